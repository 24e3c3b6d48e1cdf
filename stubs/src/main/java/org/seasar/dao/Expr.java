/*
 * Stand-in for Seasar2, written for this project (Seasar2 is not served by any reachable registry).
 */
package org.seasar.dao;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The expressions of 2-way SQL comments: names and paths (a.b), method calls (x.size(), s.length()),
 * literals ('s', "s", 12, null, true, false), ==, !=, &lt;, &gt;, &lt;=, &gt;=, !, &amp;&amp;, ||
 * (also and, or, not) and parentheses. A member of null is null.
 */
final class Expr {

	/** gives the value of a root name */
	interface Names {
		Object value(String name);
	}

	private final String src;
	private final Names names;
	private int pos;

	private Expr(String src, Names names) {
		this.src = src;
		this.names = names;
	}

	static Object eval(String src, Names names) {
		Expr e = new Expr(src, names);
		Object v = e.or();
		e.skip();
		if (e.pos < src.length()) {
			throw e.error();
		}
		return v;
	}

	static boolean isTrue(Object v) {
		if (v instanceof Boolean) {
			return (Boolean) v;
		}
		if (v == null) {
			return false;
		}
		throw new RuntimeException("not a boolean: " + v);
	}

	private RuntimeException error() {
		return new RuntimeException("cannot read expression at " + pos + ": " + src);
	}

	private void skip() {
		while (pos < src.length() && Character.isWhitespace(src.charAt(pos))) {
			pos++;
		}
	}

	private boolean eat(String token) {
		skip();
		if (src.startsWith(token, pos)) {
			boolean word = Character.isLetter(token.charAt(0));
			int end = pos + token.length();
			if (word && end < src.length() && Character.isJavaIdentifierPart(src.charAt(end))) {
				return false;
			}
			pos = end;
			return true;
		}
		return false;
	}

	private Object or() {
		Object v = and();
		while (eat("||") || eat("or")) {
			Object r = and();
			v = isTrue(v) || isTrue(r);
		}
		return v;
	}

	private Object and() {
		Object v = not();
		while (eat("&&") || eat("and")) {
			Object r = not();
			v = isTrue(v) && isTrue(r);
		}
		return v;
	}

	private Object not() {
		if (eat("!=")) {
			throw error();
		}
		if (eat("!") || eat("not")) {
			return !isTrue(not());
		}
		return compare();
	}

	/**
	 * Only comparison operators are read between operands, so arithmetic such as x + 1 stops the
	 * parse at the + and eval throws the error of error(); this stub does less than Seasar2, whose
	 * OGNL expressions do evaluate arithmetic.
	 */
	private Object compare() {
		Object l = primary();
		String[] ops = { "==", "!=", "<=", ">=", "<", ">" };
		for (String op : ops) {
			if (eat(op)) {
				Object r = primary();
				if ("==".equals(op)) {
					return same(l, r);
				}
				if ("!=".equals(op)) {
					return !same(l, r);
				}
				if (l == null || r == null) {
					return false;
				}
				int c = order(l, r);
				return "<".equals(op) ? c < 0 : ">".equals(op) ? c > 0 : "<=".equals(op) ? c <= 0 : c >= 0;
			}
		}
		return l;
	}

	private static boolean same(Object l, Object r) {
		if (l == null || r == null) {
			return l == r;
		}
		BigDecimal a = number(l);
		BigDecimal b = number(r);
		if (a != null && b != null && (l instanceof Number || r instanceof Number)) {
			return a.compareTo(b) == 0;
		}
		if (l instanceof Character || r instanceof Character) {
			return l.toString().equals(r.toString());
		}
		return l.equals(r) || (l instanceof String || r instanceof String) && l.toString().equals(r.toString());
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static int order(Object l, Object r) {
		BigDecimal a = number(l);
		BigDecimal b = number(r);
		if (a != null && b != null) {
			return a.compareTo(b);
		}
		return ((Comparable) l).compareTo(r);
	}

	private static BigDecimal number(Object v) {
		if (v instanceof Number) {
			return new BigDecimal(v.toString());
		}
		if (v instanceof String) {
			try {
				return new BigDecimal(((String) v).trim());
			} catch (NumberFormatException e) {
				return null;
			}
		}
		return null;
	}

	private Object primary() {
		skip();
		if (pos >= src.length()) {
			throw error();
		}
		char c = src.charAt(pos);
		Object v;
		if (c == '(') {
			pos++;
			v = or();
			if (!eat(")")) {
				throw error();
			}
		} else if (c == '\'' || c == '"') {
			int end = src.indexOf(c, pos + 1);
			if (end < 0) {
				throw error();
			}
			v = src.substring(pos + 1, end);
			pos = end + 1;
		} else if (Character.isDigit(c) || c == '-') {
			int start = pos++;
			while (pos < src.length() && (Character.isDigit(src.charAt(pos)) || src.charAt(pos) == '.')) {
				pos++;
			}
			v = new BigDecimal(src.substring(start, pos));
			if (pos < src.length() && "LlDdFf".indexOf(src.charAt(pos)) >= 0) {
				pos++;
			}
		} else if (Character.isJavaIdentifierStart(c)) {
			String name = ident();
			if ("null".equals(name)) {
				v = null;
			} else if ("true".equals(name) || "false".equals(name)) {
				v = Boolean.valueOf(name);
			} else {
				v = names.value(name);
			}
		} else {
			throw error();
		}
		while (true) {
			skip();
			if (pos < src.length() && src.charAt(pos) == '.' && !src.startsWith("..", pos)) {
				pos++;
				skip();
				String member = ident();
				if (eat("(")) {
					List<Object> args = new ArrayList<Object>();
					if (!eat(")")) {
						do {
							args.add(or());
						} while (eat(","));
						if (!eat(")")) {
							throw error();
						}
					}
					v = call(v, member, args);
				} else {
					v = Beans.get(v, member);
				}
			} else {
				return v;
			}
		}
	}

	private String ident() {
		int start = pos;
		while (pos < src.length() && Character.isJavaIdentifierPart(src.charAt(pos))) {
			pos++;
		}
		if (start == pos) {
			throw error();
		}
		return src.substring(start, pos);
	}

	private Object call(Object target, String name, List<Object> args) {
		if (target == null) {
			return null;
		}
		Method m = method(target.getClass(), name, args.size(), new java.util.HashSet<Class<?>>());
		if (m == null) {
			throw new RuntimeException("no method " + name + " in " + src);
		}
		try {
			Object[] a = new Object[args.size()];
			for (int i = 0; i < a.length; i++) {
				a[i] = Beans.convert(args.get(i), m.getParameterTypes()[i]);
			}
			return m.invoke(target, a);
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			throw new RuntimeException("cannot call " + name + " in " + src, e);
		}
	}

	/** the method as declared by a public class or interface (callable from here) */
	private static Method method(Class<?> c, String name, int count, java.util.Set<Class<?>> seen) {
		if (c == null || !seen.add(c)) {
			return null;
		}
		if (Modifier.isPublic(c.getModifiers())) {
			for (Method m : c.getMethods()) {
				if (m.getName().equals(name) && m.getParameterCount() == count && !Modifier.isStatic(m.getModifiers())) {
					return m;
				}
			}
		}
		for (Class<?> i : c.getInterfaces()) {
			Method m = method(i, name, count, seen);
			if (m != null) {
				return m;
			}
		}
		return method(c.getSuperclass(), name, count, seen);
	}
}
