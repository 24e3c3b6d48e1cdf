/*
 * Calls a method chosen by the client on a container component. The class and method names come
 * from request parameters and the arguments from the decoded "args" object, and the return value
 * becomes the reply object. Any exception, including one thrown inside the called method, ends in
 * handledException.
 */
package jp.co.zaltefen.trans.common.server;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.client.ModelRequest;

import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * trans2 のモデル呼び出し(ModelRequest): モデルをインタフェースでコンテナから取り出し、メソッドを呼んでその戻り値を返す.
 */
public class TModelServlet extends TServletBase {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) {
		try {
			// Loads the class through the context class loader and runs its static initializer
			// before the container lookup.
			Class<?> type = Class.forName(req.getParameter(ModelRequest.CLASS), true,
				Thread.currentThread().getContextClassLoader());
			Object model = SingletonS2ContainerFactory.getContainer().getComponent(type);
			// A missing args object is treated as a call with no arguments.
			Object[] args = (Object[]) getObjectParameter(req, ModelRequest.ARGS);
			if (args == null) {
				args = new Object[0];
			}
			Method method = findMethod(type, req.getParameter(ModelRequest.METHOD), args);
			try {
				dispatchResultObject(req, resp, method.invoke(model, args));
			} catch (InvocationTargetException e) {
				// Unwraps the called method's own exception so that a TException it throws reaches
				// handledException with its message ID; a cause that is an Error stays wrapped.
				throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
			}
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * Picks the first public method, inherited ones included, in getMethods order whose name,
	 * parameter count and argument types fit; when two overloads both accept the arguments, that
	 * unspecified order decides.
	 */
	private static Method findMethod(Class<?> type, String name, Object[] args) throws NoSuchMethodException {
		for (Method m : type.getMethods()) {
			if (m.getName().equals(name) && m.getParameterCount() == args.length && accepts(m.getParameterTypes(), args)) {
				return m;
			}
		}
		throw new NoSuchMethodException(type.getName() + "." + name);
	}

	private static boolean accepts(Class<?>[] types, Object[] args) {
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			// A null argument fits any reference parameter but no primitive one; a non-null
			// argument must be an instance of the boxed parameter type, so Integer 5 fits an int
			// but Long 5 does not, as no widening is done.
			if (args[i] == null ? t.isPrimitive() : !box(t).isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}

	private static Class<?> box(Class<?> t) {
		if (!t.isPrimitive()) {
			return t;
		}
		// Character is the fallback and covers char.
		return t == int.class ? Integer.class : t == long.class ? Long.class : t == boolean.class ? Boolean.class
			: t == double.class ? Double.class : t == float.class ? Float.class : t == short.class ? Short.class
				: t == byte.class ? Byte.class : Character.class;
	}
}
