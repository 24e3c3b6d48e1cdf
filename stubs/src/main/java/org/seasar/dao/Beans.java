/*
 * Stand-in for Seasar2, written for this project (Seasar2 is not served by any reachable registry).
 */
package org.seasar.dao;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * JavaBean properties (getX/isX and setX, matched to names case-insensitively and then with
 * underscores ignored, so KAI_CODE matches getKAI_CODE and getKaiCode) and value conversion.
 */
final class Beans {

	/** properties of one class */
	static final class Props {
		final Map<String, Method> getters = new HashMap<String, Method>();
		final Map<String, Method> setters = new HashMap<String, Method>();
	}

	private static final Map<Class<?>, Props> CACHE = new ConcurrentHashMap<Class<?>, Props>();

	private Beans() {
	}

	/** lower case, underscores dropped */
	static String norm(String name) {
		return name.replace("_", "").toLowerCase();
	}

	static Props props(Class<?> c) {
		Props p = CACHE.get(c);
		if (p == null) {
			p = new Props();
			for (Method m : c.getMethods()) {
				if (Modifier.isStatic(m.getModifiers()) || m.getDeclaringClass() == Object.class) {
					continue;
				}
				String n = m.getName();
				if (m.getParameterCount() == 0 && m.getReturnType() != void.class) {
					if (n.startsWith("get") && n.length() > 3) {
						put(p.getters, n.substring(3), m);
					} else if (n.startsWith("is") && n.length() > 2
						&& (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
						put(p.getters, n.substring(2), m);
					}
				} else if (m.getParameterCount() == 1 && n.startsWith("set") && n.length() > 3) {
					put(p.setters, n.substring(3), m);
				}
			}
			CACHE.put(c, p);
		}
		return p;
	}

	private static void put(Map<String, Method> map, String name, Method m) {
		String lower = name.toLowerCase();
		if (!map.containsKey(lower)) {
			map.put(lower, m);
		}
		String n = "_" + norm(name);
		if (!map.containsKey(n)) {
			map.put(n, m);
		}
	}

	/** the method for name in a getter or setter map, or null */
	static Method find(Map<String, Method> map, String name) {
		Method m = map.get(name.toLowerCase());
		return m != null ? m : map.get("_" + norm(name));
	}

	/**
	 * Value of a property: a Map entry, an array's length, a getter or a field.
	 */
	static Object get(Object bean, String name) {
		if (bean == null) {
			return null;
		}
		if (bean instanceof Map) {
			Map<?, ?> map = (Map<?, ?>) bean;
			if (map.containsKey(name)) {
				return map.get(name);
			}
			for (Map.Entry<?, ?> e : map.entrySet()) {
				if (name.equalsIgnoreCase(String.valueOf(e.getKey()))) {
					return e.getValue();
				}
			}
			return null;
		}
		if (bean.getClass().isArray() && "length".equals(name)) {
			return Array.getLength(bean);
		}
		Method g = find(props(bean.getClass()).getters, name);
		try {
			if (g != null) {
				return g.invoke(bean);
			}
			Field f = field(bean.getClass(), name);
			if (f != null) {
				return f.get(bean);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("cannot read " + name + " of " + bean.getClass().getName(), e);
		}
		throw new RuntimeException("no property " + name + " in " + bean.getClass().getName());
	}

	/** whether get(bean, name) finds something */
	static boolean has(Object bean, String name) {
		return bean instanceof Map || find(props(bean.getClass()).getters, name) != null
			|| field(bean.getClass(), name) != null;
	}

	/** a non-static field of the name (any case), made accessible, or null */
	static Field field(Class<?> c, String name) {
		for (; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()) && f.getName().equalsIgnoreCase(name)) {
					f.setAccessible(true);
					return f;
				}
			}
		}
		return null;
	}

	/** values passed as one value: not a bean whose properties are read */
	static boolean isSimple(Class<?> c) {
		return c.isPrimitive() || c.isEnum() || CharSequence.class.isAssignableFrom(c) || Number.class.isAssignableFrom(c)
			|| java.util.Date.class.isAssignableFrom(c) || c == Boolean.class || c == Character.class
			|| c == Object.class || c == byte[].class || java.time.temporal.Temporal.class.isAssignableFrom(c);
	}

	/**
	 * Converts a database or argument value to the type t (null stays null; a primitive gets null
	 * too and the caller leaves it unset).
	 */
	static Object convert(Object v, Class<?> t) {
		try {
			if (v instanceof Clob) {
				Clob c = (Clob) v;
				v = c.getSubString(1, (int) c.length());
			} else if (v instanceof Blob) {
				Blob b = (Blob) v;
				v = b.getBytes(1, (int) b.length());
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		if (v == null || t == Object.class || t.isInstance(v)) {
			return v;
		}
		if (t.isPrimitive()) {
			t = wrapper(t);
			if (t.isInstance(v)) {
				return v;
			}
		}
		if (t == String.class) {
			return v instanceof BigDecimal ? ((BigDecimal) v).toPlainString() : v.toString();
		}
		if (v instanceof String && Number.class.isAssignableFrom(t)) {
			String s = ((String) v).trim();
			if (s.length() == 0) {
				return null;
			}
			v = new BigDecimal(s);
		}
		if (v instanceof Boolean && Number.class.isAssignableFrom(t)) {
			v = ((Boolean) v) ? 1 : 0;
		}
		if (v instanceof Number) {
			Number n = (Number) v;
			if (t == BigDecimal.class) {
				return n instanceof Double || n instanceof Float ? BigDecimal.valueOf(n.doubleValue()) : new BigDecimal(n.toString());
			}
			if (t == Integer.class) {
				return n.intValue();
			}
			if (t == Long.class) {
				return n.longValue();
			}
			if (t == Double.class) {
				return n.doubleValue();
			}
			if (t == Float.class) {
				return n.floatValue();
			}
			if (t == Short.class) {
				return n.shortValue();
			}
			if (t == Byte.class) {
				return n.byteValue();
			}
			if (t == BigInteger.class) {
				return new BigDecimal(n.toString()).toBigInteger();
			}
			if (t == Boolean.class) {
				return n.intValue() != 0;
			}
		}
		if (t == Boolean.class) {
			String s = v.toString().trim();
			return "1".equals(s) || "true".equalsIgnoreCase(s);
		}
		if (t == Character.class) {
			String s = v.toString();
			return s.length() == 0 ? null : s.charAt(0);
		}
		if (v instanceof LocalDateTime) {
			v = Timestamp.valueOf((LocalDateTime) v);
		} else if (v instanceof LocalDate) {
			v = java.sql.Date.valueOf((LocalDate) v);
		}
		if (v instanceof java.util.Date) {
			long ms = ((java.util.Date) v).getTime();
			if (t == Timestamp.class) {
				return new Timestamp(ms);
			}
			if (t == java.sql.Date.class) {
				return new java.sql.Date(ms);
			}
			if (t == java.util.Date.class) {
				return v;
			}
		}
		if (v instanceof String && java.util.Date.class.isAssignableFrom(t)) {
			return convert(Timestamp.valueOf((String) v), t);
		}
		return v;
	}

	/** value to bind as a statement parameter */
	static Object bindValue(Object v) {
		if (v instanceof java.util.Date && !(v instanceof Timestamp) && !(v instanceof java.sql.Date)
			&& !(v instanceof java.sql.Time)) {
			return new Timestamp(((java.util.Date) v).getTime());
		}
		if (v instanceof Character) {
			return v.toString();
		}
		if (v instanceof Enum) {
			return ((Enum<?>) v).name();
		}
		return v;
	}

	private static Class<?> wrapper(Class<?> p) {
		if (p == int.class) {
			return Integer.class;
		}
		if (p == long.class) {
			return Long.class;
		}
		if (p == double.class) {
			return Double.class;
		}
		if (p == boolean.class) {
			return Boolean.class;
		}
		if (p == float.class) {
			return Float.class;
		}
		if (p == short.class) {
			return Short.class;
		}
		if (p == byte.class) {
			return Byte.class;
		}
		return Character.class;
	}

	/** the default value of a primitive type (null for others) */
	static Object zero(Class<?> t) {
		if (!t.isPrimitive() || t == void.class) {
			return null;
		}
		if (t == boolean.class) {
			return Boolean.FALSE;
		}
		if (t == char.class) {
			return Character.valueOf((char) 0);
		}
		return convert(0, t);
	}
}
