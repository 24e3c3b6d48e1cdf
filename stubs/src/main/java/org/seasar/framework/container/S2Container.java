/*
 * Stand-in for Seasar2, written for this project (Seasar2 is not served by any reachable registry).
 */
package org.seasar.framework.container;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import javassist.util.proxy.Proxy;
import javassist.util.proxy.ProxyFactory;

import org.aopalliance.intercept.MethodInterceptor;
import org.seasar.dao.DaoHandler;
import org.seasar.extension.tx.RequestTransaction;
import org.seasar.framework.util.ResourceNotFoundRuntimeException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The component container, read from a dicon file and the files it includes.
 * <p>
 * Format: {@code <components namespace=".."><include path="x.dicon"/>
 * <component name=".." class=".." instance="prototype"><aspect>interceptorName</aspect></component></components>}.
 * Components are singletons (unless instance="prototype": a new one each time, or "request": one per server request
 * of {@link RequestTransaction}, a new one each time outside a request), created on first use. They are found by name
 * (also "namespace.name") or by their class, any superclass or interface (where several have it: the one
 * whose class it is, else the one whose class the others extend). A component whose class is an
 * interface is a DAO implemented by {@link DaoHandler}. A new component gets its constructor arguments,
 * setter arguments and null fields injected by type: S2Container, an interface one component implements,
 * or a class registered as a component. An aspect wraps the component in a proxy over its interfaces
 * that runs the named MethodInterceptor components. A component of a logic package (".logic.") is made of a
 * subclass whose calls run as Seasar2's required transaction ({@link RequestTransaction#required}).
 */
public class S2Container {

	/** one component definition */
	private static final class Def {
		final String name;
		final String className;
		final boolean prototype;
		final boolean request;
		final List<String> aspects = new ArrayList<String>();
		Class<?> type;
		Object instance;

		Def(String name, String className, String instance) {
			this.name = name;
			this.className = className;
			this.prototype = "prototype".equals(instance);
			this.request = "request".equals(instance);
		}
	}

	private final ClassLoader loader;
	private final List<Def> defs = new ArrayList<Def>();
	private final Map<String, Def> byName = new HashMap<String, Def>();
	private final Set<String> loadedPaths = new HashSet<String>();
	private Map<Class<?>, List<Def>> byType;

	/**
	 * Reads the dicon file at path (a classpath resource) and the files it includes.
	 *
	 * @param path root dicon path
	 */
	public S2Container(String path) {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		loader = cl != null ? cl : S2Container.class.getClassLoader();
		include(path);
	}

	/**
	 * Components are created on first use, so there is nothing left to do here.
	 */
	public void init() {
	}

	/**
	 * @param key component name (String) or a class the component has
	 * @return the component
	 */
	public synchronized Object getComponent(Object key) {
		if (key instanceof Class) {
			Class<?> type = (Class<?>) key;
			if (type == S2Container.class) {
				return this;
			}
			List<Def> list = index().get(type);
			if (list == null || list.isEmpty()) {
				throw new RuntimeException("component not found: " + type.getName());
			}
			if (list.size() > 1) {
				for (Def d : list) {
					if (d.type == type) {
						return get(d);
					}
				}
				Def base = list.get(0);
				for (Def d : list) {
					base = d.type.isAssignableFrom(base.type) ? d : base;
				}
				for (Def d : list) {
					if (!base.type.isAssignableFrom(d.type)) {
						throw new RuntimeException("more than one component of " + type.getName());
					}
				}
				return get(base);
			}
			return get(list.get(0));
		}
		Def d = byName.get(String.valueOf(key));
		if (d == null) {
			throw new RuntimeException("component not found: " + key);
		}
		return get(d);
	}

	// ---------------------------------------------------------------- dicon files

	private void include(String path) {
		if (!loadedPaths.add(path)) {
			return;
		}
		InputStream in = loader.getResourceAsStream(path.startsWith("/") ? path.substring(1) : path);
		if (in == null) {
			throw new ResourceNotFoundRuntimeException(path);
		}
		Document doc;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setValidating(false);
			f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder b = f.newDocumentBuilder();
			doc = b.parse(in);
			in.close();
		} catch (Exception e) {
			throw new RuntimeException("cannot read " + path + ": " + e.getMessage(), e);
		}
		Element root = doc.getDocumentElement();
		String ns = root.getAttribute("namespace");
		for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (!(n instanceof Element)) {
				continue;
			}
			Element e = (Element) n;
			if ("include".equals(e.getTagName())) {
				include(e.getAttribute("path").trim());
			} else if ("component".equals(e.getTagName())) {
				String name = e.getAttribute("name").trim();
				Def d = new Def(name, e.getAttribute("class").trim(), e.getAttribute("instance"));
				NodeList aspects = e.getElementsByTagName("aspect");
				for (int i = 0; i < aspects.getLength(); i++) {
					d.aspects.add(aspects.item(i).getTextContent().trim());
				}
				defs.add(d);
				if (name.length() > 0) {
					register(name, d);
					if (ns.length() > 0) {
						register(ns + "." + name, d);
					}
				}
			}
		}
	}

	private void register(String name, Def d) {
		if (byName.put(name, d) != null) {
			throw new RuntimeException("component name registered twice: " + name);
		}
	}

	/** types (class, superclasses, interfaces) to their components, built on first lookup by class */
	private Map<Class<?>, List<Def>> index() {
		if (byType == null) {
			Map<Class<?>, List<Def>> map = new HashMap<Class<?>, List<Def>>();
			for (Def d : defs) {
				for (Class<?> t : typesOf(type(d), new HashSet<Class<?>>())) {
					List<Def> list = map.get(t);
					if (list == null) {
						list = new ArrayList<Def>();
						map.put(t, list);
					}
					list.add(d);
				}
			}
			byType = map;
		}
		return byType;
	}

	private static Set<Class<?>> typesOf(Class<?> c, Set<Class<?>> out) {
		if (c == null || c == Object.class || !out.add(c)) {
			return out;
		}
		typesOf(c.getSuperclass(), out);
		for (Class<?> i : c.getInterfaces()) {
			typesOf(i, out);
		}
		return out;
	}

	private Class<?> type(Def d) {
		if (d.type == null) {
			try {
				d.type = Class.forName(d.className, false, loader);
			} catch (ClassNotFoundException e) {
				throw new RuntimeException("component class not found: " + d.className, e);
			}
		}
		return d.type;
	}

	// ---------------------------------------------------------------- creation and injection

	private Object get(Def d) {
		Map<Object, Object> scope = d.request ? RequestTransaction.components() : null;
		if (scope != null && scope.containsKey(d)) {
			return scope.get(d);
		}
		if (!d.prototype && !d.request && d.instance != null) {
			return d.instance;
		}
		Class<?> c = type(d);
		Object target = c.isInterface() ? DaoHandler.create(c) : construct(logic(c));
		if (target instanceof Proxy) {
			((Proxy) target).setHandler((self, m, proceed, args) -> RequestTransaction.required(self, proceed, args));
		}
		Object component = target;
		if (!d.aspects.isEmpty()) {
			List<MethodInterceptor> chain = new ArrayList<MethodInterceptor>();
			for (String a : d.aspects) {
				chain.add((MethodInterceptor) getComponent(a));
			}
			component = AspectHandler.wrap(target, chain);
		}
		if (scope != null) {
			scope.put(d, component);
		} else if (!d.prototype && !d.request) {
			d.instance = component;
		}
		if (!c.isInterface()) {
			inject(target, d);
		}
		return component;
	}

	/** the class of a logic package's component: a subclass whose methods (but Object's) call the handler */
	private static Class<?> logic(Class<?> c) {
		if (!c.getName().contains(".logic.") || Modifier.isFinal(c.getModifiers())) {
			return c;
		}
		ProxyFactory f = new ProxyFactory();
		f.setSuperclass(c);
		f.setFilter(m -> m.getDeclaringClass() != Object.class);
		return f.createClass();
	}

	/** the component injected for a value of this type, or null when none (or more than one) fits */
	private Object resolve(Class<?> t, Def self) {
		if (t == S2Container.class) {
			return this;
		}
		if (t.isPrimitive() || t.isArray() || t.getName().startsWith("java")) {
			return null;
		}
		List<Def> list = index().get(t);
		if (list == null) {
			return null;
		}
		Def found = null;
		for (Def d : list) {
			if (d.type == t) {
				found = d;
				break;
			}
			if (t.isInterface()) {
				if (found != null) {
					return null;
				}
				found = d;
			}
		}
		return found == null || found == self ? null : get(found);
	}

	/** the public no-argument constructor, else the one with most parameters that can all be injected */
	private Object construct(Class<?> c) {
		try {
			Constructor<?> best = null;
			Object[] bestArgs = null;
			for (Constructor<?> k : c.getConstructors()) {
				if (k.getParameterCount() == 0) {
					return k.newInstance();
				}
			}
			for (Constructor<?> k : c.getConstructors()) {
				Class<?>[] ps = k.getParameterTypes();
				Object[] args = new Object[ps.length];
				boolean ok = best == null || ps.length > bestArgs.length;
				for (int i = 0; i < ps.length && ok; i++) {
					args[i] = resolve(ps[i], null);
					ok = ps[i].isInstance(args[i]);
				}
				if (ok) {
					best = k;
					bestArgs = args;
				}
			}
			if (best == null) {
				throw new RuntimeException("no usable public constructor: " + c.getName());
			}
			return best.newInstance(bestArgs);
		} catch (InvocationTargetException e) {
			throw new RuntimeException("cannot create " + c.getName() + ": " + e.getCause(), e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("cannot create " + c.getName(), e);
		}
	}

	private void inject(Object target, Def self) {
		try {
			for (Method m : target.getClass().getMethods()) {
				if (m.getName().startsWith("set") && m.getParameterCount() == 1
					&& !Modifier.isStatic(m.getModifiers())) {
					Object v = resolve(m.getParameterTypes()[0], self);
					if (m.getParameterTypes()[0].isInstance(v)) {
						m.invoke(target, v);
					}
				}
			}
			for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					int mod = f.getModifiers();
					if (Modifier.isStatic(mod) || Modifier.isFinal(mod)) {
						continue;
					}
					f.setAccessible(true);
					if (f.get(target) == null) {
						Object v = resolve(f.getType(), self);
						if (f.getType().isInstance(v)) {
							f.set(target, v);
						}
					}
				}
			}
		} catch (InvocationTargetException e) {
			throw new RuntimeException("cannot inject into " + target.getClass().getName(), e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("cannot inject into " + target.getClass().getName(), e);
		}
	}
}
