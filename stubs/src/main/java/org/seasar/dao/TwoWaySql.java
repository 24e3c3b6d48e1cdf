/*
 * Stand-in for Seasar2, written for this project (Seasar2 is not served by any reachable registry).
 */
package org.seasar.dao;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 2-way SQL: {@code /*name* /'dummy'} binds a value (a Collection or array after IN expands to
 * (?, ?, ..)), {@code /*$name* /} embeds it as text, {@code /*IF expr* /.. -- ELSE ../*END* /} keeps or
 * drops a part, {@code /*BEGIN* /../*END* /} is kept only when an IF inside is true (the first true IF
 * loses a leading AND/OR right after WHERE), and {@code ?} binds the next argument in order.
 */
final class TwoWaySql {

	/** values the statement reads */
	interface Context extends Expr.Names {
		/** the argument for the next ? */
		Object nextPositional();
	}

	/** the statement built: text and parameters */
	static final class Out {
		final StringBuilder sql = new StringBuilder();
		final List<Object> params = new ArrayList<Object>();
	}

	private interface Node {
		void apply(Context ctx, Out out, Scope begin);
	}

	private static final class Text implements Node {
		final String text;

		Text(String text) {
			this.text = text;
		}

		public void apply(Context ctx, Out out, Scope begin) {
			out.sql.append(text);
		}
	}

	private static final class Positional implements Node {
		public void apply(Context ctx, Out out, Scope begin) {
			out.sql.append('?');
			out.params.add(ctx.nextPositional());
		}
	}

	private static final class Bind implements Node {
		final String expr;
		final boolean embed;

		Bind(String expr, boolean embed) {
			this.expr = expr;
			this.embed = embed;
		}

		public void apply(Context ctx, Out out, Scope begin) {
			Object v = Expr.eval(expr, ctx);
			if (embed) {
				out.sql.append(v == null ? "" : v.toString());
			} else if (v instanceof Collection || v != null && v.getClass().isArray() && !(v instanceof byte[])) {
				List<Object> list = new ArrayList<Object>();
				if (v instanceof Collection) {
					list.addAll((Collection<?>) v);
				} else {
					for (int i = 0; i < Array.getLength(v); i++) {
						list.add(Array.get(v, i));
					}
				}
				if (list.isEmpty()) {
					list.add(null);
				}
				out.sql.append('(');
				for (int i = 0; i < list.size(); i++) {
					out.sql.append(i == 0 ? "?" : ", ?");
					out.params.add(list.get(i));
				}
				out.sql.append(')');
			} else {
				out.sql.append('?');
				out.params.add(v);
			}
		}
	}

	private static class Block implements Node {
		final List<Node> body = new ArrayList<Node>();

		public void apply(Context ctx, Out out, Scope begin) {
			applyBody(ctx, out, begin);
		}

		final void applyBody(Context ctx, Out out, Scope begin) {
			for (Node n : body) {
				n.apply(ctx, out, begin);
			}
		}
	}

	/** the part of an IF after ELSE */
	private static final class Else extends Block {
	}

	private static final class If extends Block {
		final String expr;
		Else otherwise;

		If(String expr) {
			this.expr = expr;
		}

		@Override
		public void apply(Context ctx, Out out, Scope begin) {
			boolean yes = Expr.isTrue(Expr.eval(expr, ctx));
			if (!yes && otherwise == null) {
				return;
			}
			boolean first = begin != null && !begin.any && (afterWhere(out.sql) || out.sql.toString().trim().length() == 0
				&& afterWhere(begin.outer.sql));
			if (begin != null) {
				begin.any = true;
			}
			if (!first) {
				(yes ? (Block) this : otherwise).applyBody(ctx, out, begin);
				return;
			}
			Out part = new Out();
			(yes ? (Block) this : otherwise).applyBody(ctx, part, begin);
			String s = part.sql.toString();
			String t = s.trim().toUpperCase();
			int drop = t.startsWith("AND") && t.length() > 3 && !Character.isLetterOrDigit(t.charAt(3)) ? 3
				: t.startsWith("OR") && t.length() > 2 && !Character.isLetterOrDigit(t.charAt(2)) ? 2 : 0;
			if (drop > 0) {
				int lead = s.length() - s.replaceAll("^\\s+", "").length();
				s = s.substring(0, lead) + s.substring(lead + drop);
			}
			out.sql.append(s);
			out.params.addAll(part.params);
		}
	}

	/** state of one BEGIN block while the statement is built */
	private static final class Scope {
		final Out outer;
		boolean any;

		Scope(Out outer) {
			this.outer = outer;
		}
	}

	/** whether the text ends with WHERE, so that a leading AND/OR after it goes */
	private static boolean afterWhere(CharSequence sql) {
		String t = sql.toString().trim().toUpperCase();
		return t.endsWith("WHERE") && (t.length() == 5 || !Character.isLetterOrDigit(t.charAt(t.length() - 6)));
	}

	private static final class Begin extends Block {
		@Override
		public void apply(Context ctx, Out out, Scope outer) {
			Scope scope = new Scope(out);
			Out part = new Out();
			applyBody(ctx, part, scope);
			if (scope.any) {
				out.sql.append(part.sql);
				out.params.addAll(part.params);
			}
		}
	}

	private static final Map<String, Block> CACHE = new ConcurrentHashMap<String, Block>();

	private final Block root;

	private TwoWaySql(Block root) {
		this.root = root;
	}

	static TwoWaySql parse(String sql) {
		Block b = CACHE.get(sql);
		if (b == null) {
			b = new Parser(sql).parse();
			CACHE.put(sql, b);
		}
		return new TwoWaySql(b);
	}

	Out build(Context ctx) {
		Out out = new Out();
		root.applyBody(ctx, out, null);
		return out;
	}

	/** reads the SQL text into nodes */
	private static final class Parser {
		private final String s;
		private int pos;
		private final StringBuilder text = new StringBuilder();
		private final List<Block> stack = new ArrayList<Block>();

		Parser(String s) {
			this.s = s;
		}

		private Block top() {
			return stack.get(stack.size() - 1);
		}

		private void flush() {
			if (text.length() > 0) {
				top().body.add(new Text(text.toString()));
				text.setLength(0);
			}
		}

		private void add(Node n) {
			flush();
			top().body.add(n);
		}

		Block parse() {
			stack.add(new Block());
			while (pos < s.length()) {
				char c = s.charAt(pos);
				if (c == '\'') {
					int end = quoted(pos);
					text.append(s, pos, end);
					pos = end;
				} else if (c == '?') {
					add(new Positional());
					pos++;
				} else if (s.startsWith("--", pos)) {
					int end = s.indexOf('\n', pos);
					end = end < 0 ? s.length() : end;
					if ("ELSE".equals(s.substring(pos + 2, end).trim())) {
						elseMarker();
					}
					pos = end;
				} else if (s.startsWith("/*", pos)) {
					int end = s.indexOf("*/", pos + 2);
					if (end < 0) {
						throw new RuntimeException("unclosed comment in SQL: " + s);
					}
					comment(s.substring(pos + 2, end), end + 2);
				} else {
					text.append(c);
					pos++;
				}
			}
			flush();
			if (stack.size() != 1) {
				throw new RuntimeException("IF/BEGIN without END in SQL: " + s);
			}
			return stack.get(0);
		}

		private void comment(String body, int after) {
			String t = body.trim();
			pos = after;
			if (body.startsWith("+")) {
				text.append("/*").append(body).append("*/");
			} else if (t.startsWith("IF ") || t.startsWith("IF(")) {
				If n = new If(t.substring(2).trim());
				add(n);
				stack.add(n);
			} else if ("BEGIN".equals(t)) {
				Begin n = new Begin();
				add(n);
				stack.add(n);
			} else if ("END".equals(t)) {
				flush();
				if (stack.size() < 2) {
					throw new RuntimeException("END without IF/BEGIN in SQL: " + s);
				}
				if (stack.remove(stack.size() - 1) instanceof Else) {
					stack.remove(stack.size() - 1);
				}
			} else if ("ELSE".equals(t)) {
				elseMarker();
			} else if (t.startsWith("$")) {
				add(new Bind(t.substring(1).trim(), true));
				skipDummy();
			} else if (t.length() > 0 && !Character.isWhitespace(body.charAt(0))
				&& t.matches("[A-Za-z_$][\\w$]*(\\s*\\.\\s*\\w+(\\(\\))?)*")) {
				add(new Bind(t, false));
				skipDummy();
			}
			// other comments are dropped
		}

		/** -- ELSE inside an IF: what follows up to END goes to the IF's other branch */
		private void elseMarker() {
			flush();
			Block b = top();
			if (!(b instanceof If)) {
				throw new RuntimeException("ELSE outside IF in SQL: " + s);
			}
			((If) b).otherwise = new Else();
			stack.add(((If) b).otherwise);
		}

		/** skips the dummy value written after a bind comment */
		private void skipDummy() {
			int p = pos;
			while (p < s.length() && (s.charAt(p) == ' ' || s.charAt(p) == '\t')) {
				p++;
			}
			if (p >= s.length()) {
				return;
			}
			char c = s.charAt(p);
			boolean adjacent = p == pos;
			if (c == '\'') {
				pos = quoted(p);
			} else if (c == '(') {
				pos = parens(p);
			} else if (Character.isDigit(c) || c == '-' && p + 1 < s.length() && Character.isDigit(s.charAt(p + 1))) {
				p++;
				while (p < s.length() && (Character.isDigit(s.charAt(p)) || s.charAt(p) == '.')) {
					p++;
				}
				pos = p;
			} else if (adjacent && Character.isLetter(c)) {
				while (p < s.length() && (Character.isLetterOrDigit(s.charAt(p)) || s.charAt(p) == '_' || s.charAt(p) == '.')) {
					p++;
				}
				pos = p < s.length() && s.charAt(p) == '(' ? parens(p) : p;
			}
		}

		/** end of the quoted literal starting at p */
		private int quoted(int p) {
			int i = p + 1;
			while (i < s.length()) {
				if (s.charAt(i) == '\'') {
					if (i + 1 < s.length() && s.charAt(i + 1) == '\'') {
						i += 2;
						continue;
					}
					return i + 1;
				}
				i++;
			}
			return s.length();
		}

		/** end of the parenthesised part starting at p */
		private int parens(int p) {
			int depth = 0;
			int i = p;
			while (i < s.length()) {
				char c = s.charAt(i);
				if (c == '\'') {
					i = quoted(i);
					continue;
				}
				if (c == '(') {
					depth++;
				} else if (c == ')' && --depth == 0) {
					return i + 1;
				}
				i++;
			}
			return s.length();
		}
	}
}
