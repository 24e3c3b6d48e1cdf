/*
 * Stand-in for Seasar2, written for this project (Seasar2 is not served by any reachable registry).
 */
package org.seasar.framework.container;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * Proxy over a component's interfaces that runs its interceptors around each call.
 */
final class AspectHandler implements InvocationHandler {

	private final Object target;
	private final List<MethodInterceptor> chain;

	private AspectHandler(Object target, List<MethodInterceptor> chain) {
		this.target = target;
		this.chain = chain;
	}

	static Object wrap(Object target, List<MethodInterceptor> chain) {
		Set<Class<?>> interfaces = new LinkedHashSet<Class<?>>();
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			addInterfaces(c, interfaces);
		}
		// Unlike Seasar2, which builds an enhanced subclass of the component class for its
		// aspects, this stub makes a JDK proxy over the collected interfaces only, so the result
		// cannot be cast to the component's own class.
		return Proxy.newProxyInstance(target.getClass().getClassLoader(), interfaces.toArray(new Class<?>[0]),
			new AspectHandler(target, chain));
	}

	private static void addInterfaces(Class<?> c, Set<Class<?>> out) {
		for (Class<?> i : c.getInterfaces()) {
			if (out.add(i)) {
				addInterfaces(i, out);
			}
		}
	}

	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		if (method.getDeclaringClass() == Object.class) {
			return call(method, args);
		}
		return new Invocation(method, args == null ? new Object[0] : args).proceed();
	}

	private Object call(Method method, Object[] args) throws Throwable {
		try {
			return method.invoke(target, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	/** one call passing through the interceptors */
	private final class Invocation implements MethodInvocation {
		private final Method method;
		private final Object[] args;
		private int next;

		Invocation(Method method, Object[] args) {
			this.method = method;
			this.args = args;
		}

		public Method getMethod() {
			return method;
		}

		public Object[] getArguments() {
			return args;
		}

		public Object proceed() throws Throwable {
			if (next < chain.size()) {
				return chain.get(next++).invoke(this);
			}
			return call(method, args);
		}

		public Object getThis() {
			return target;
		}

		public AccessibleObject getStaticPart() {
			return method;
		}
	}
}
