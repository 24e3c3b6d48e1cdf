/*
 * Stand-in for Seasar2, written for this project (Seasar2 is not served by any reachable registry).
 */
package org.seasar.dao;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import org.seasar.extension.tx.RequestTransaction;
import org.seasar.framework.exception.SQLRuntimeException;

/**
 * Implements a DAO interface over JDBC by the S2Dao convention, reading the interface's constants:
 * <ul>
 * <li>{@code BEAN}: the entity class; its table is its {@code TABLE} constant or its simple name.</li>
 * <li>{@code m_PROCEDURE_CALL}: calls the procedure with the fields of the DTO argument marked "in"/"inout" by
 * their {@code field_PROCEDURE_PARAMETER} constants (declaration order); the "out"/"inout" fields are set from
 * the columns of the first row the call returns (by name, or the only column for a single out field).</li>
 * <li>{@code m_PROCEDURE}: calls the procedure with the method's arguments; returns the first row it returns
 * as a Map.</li>
 * <li>SQL file {@code DaoName_m.sql} beside the interface, else {@code m_SQL}: 2-way SQL with the arguments named
 * by {@code m_ARGS} (a single bean argument also lends its properties; without ARGS the names bind the
 * arguments in order); run as a query when it starts with SELECT/WITH, else as an update.</li>
 * <li>methods starting with insert/update/delete with a bean, array or List of beans: the statement built
 * from the bean's properties that are columns of its table (less {@code m_NO_PERSISTENT_PROPS}, or only
 * {@code m_PERSISTENT_PROPS}); update and delete find rows by the table's primary key.</li>
 * <li>{@code m_QUERY}: the condition (and/or ORDER BY) of a SELECT (or, for delete methods, DELETE) of the
 * table; else the condition is built from the {@code m_ARGS} columns (none: all rows).</li>
 * </ul>
 * Query rows become beans (columns to properties by name), Maps, single values, or Lists of them, as the
 * return type asks. The statement runs on the request's connection (RequestTransaction) when one is bound.
 */
public final class DaoHandler implements InvocationHandler {

	private static final Object NONE = new Object();
	private static final Map<String, Object> SQL_FILES = new ConcurrentHashMap<String, Object>();
	private static final Map<String, List<String>> COLUMNS = new ConcurrentHashMap<String, List<String>>();
	private static final Map<String, List<String>> KEYS = new ConcurrentHashMap<String, List<String>>();

	private final Class<?> dao;
	private final Class<?> bean;

	private DaoHandler(Class<?> dao) {
		this.dao = dao;
		Object b = constant(dao, "BEAN");
		this.bean = b instanceof Class ? (Class<?>) b : null;
	}

	/**
	 * @param dao DAO interface
	 * @return its implementation
	 */
	public static Object create(Class<?> dao) {
		return Proxy.newProxyInstance(dao.getClassLoader(), new Class<?>[] { dao }, new DaoHandler(dao));
	}

	public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
		if (m.getDeclaringClass() == Object.class) {
			String n = m.getName();
			return "equals".equals(n) ? proxy == args[0] : "hashCode".equals(n) ? System.identityHashCode(proxy)
				: dao.getName() + "@S2Dao";
		}
		args = args == null ? new Object[0] : args;
		String name = m.getName();
		Object proc = constant(dao, name + "_PROCEDURE_CALL");
		if (proc != null) {
			callWithDto(proc.toString(), args[0]);
			return null;
		}
		proc = constant(dao, name + "_PROCEDURE");
		if (proc != null) {
			return callWithArgs(proc.toString(), m, args);
		}
		String sql = sqlFile(m);
		if (sql == null) {
			sql = (String) constant(dao, name + "_SQL");
		}
		if (sql != null) {
			return execute(sql, m, args);
		}
		String query = (String) constant(dao, name + "_QUERY");
		String kind = name.startsWith("insert") ? "insert" : name.startsWith("update") ? "update"
			: name.startsWith("delete") ? "delete" : null;
		if (kind != null && query == null && args.length == 1 && args[0] != null && isBeans(args[0])) {
			return write(kind, m, args[0]);
		}
		if ("insert".equals(kind) || "update".equals(kind) || "delete".equals(kind) && query == null && args.length == 0) {
			throw noSql(m);
		}
		if (bean == null || bean == Object.class) {
			throw noSql(m);
		}
		String table = table(bean);
		String where;
		if (query != null) {
			query = query.trim();
			where = query.length() == 0 ? "" : query.toUpperCase().startsWith("ORDER BY") ? " " + query : " WHERE " + query;
		} else {
			where = argsWhere(table, m, args);
		}
		return execute(("delete".equals(kind) ? "DELETE FROM " : "SELECT * FROM ") + table + where, m, args);
	}

	// ---------------------------------------------------------------- statements

	/** WHERE of the ARGS columns, bound in order by ? */
	private String argsWhere(String table, Method m, Object[] args) {
		Object a = constant(dao, m.getName() + "_ARGS");
		if (a == null) {
			if (args.length > 0) {
				throw noSql(m);
			}
			return "";
		}
		String[] names = a.toString().split(",");
		List<String> cols = columns(table);
		StringBuilder w = new StringBuilder();
		for (int i = 0; i < names.length && i < args.length; i++) {
			if (args[i] != null && !Beans.isSimple(args[i].getClass())) {
				throw noSql(m);
			}
			w.append(i == 0 ? " WHERE " : " AND ").append(column(cols, names[i].trim())).append(" = ?");
		}
		return w.toString();
	}

	private RuntimeException noSql(Method m) {
		return new RuntimeException("no SQL for " + dao.getName() + "." + m.getName() + " (SQL file "
			+ dao.getName().replace('.', '/') + "_" + m.getName() + ".sql)");
	}

	private Object execute(String sql, Method m, Object[] args) {
		Ctx ctx = new Ctx(m, args);
		TwoWaySql.Out out = TwoWaySql.parse(sql).build(ctx);
		String text = out.sql.toString().trim();
		while (text.endsWith(";")) {
			text = text.substring(0, text.length() - 1).trim();
		}
		Connection con = RequestTransaction.getConnection();
		try {
			PreparedStatement ps = con.prepareStatement(text);
			try {
				bind(ps, out.params);
				if (isQuery(text)) {
					ResultSet rs = ps.executeQuery();
					try {
						return result(rs, m);
					} finally {
						rs.close();
					}
				}
				return count(ps.executeUpdate(), m.getReturnType());
			} finally {
				ps.close();
			}
		} catch (SQLException e) {
			throw new SQLRuntimeException(e, text);
		} finally {
			close(con);
		}
	}

	private static boolean isQuery(String sql) {
		String s = sql.replaceAll("^[\\s(]+", "").toUpperCase();
		return s.startsWith("SELECT") || s.startsWith("WITH");
	}

	private static Object count(int n, Class<?> t) {
		if (t == boolean.class || t == Boolean.class) {
			return Boolean.TRUE;
		}
		if (t == int[].class) {
			return new int[] { n };
		}
		return t == void.class ? null : Beans.convert(n, t);
	}

	/** insert, update or delete of a bean (or each of an array or List of beans) by its table */
	private Object write(String kind, Method m, Object arg) {
		List<Object> list = new ArrayList<Object>();
		if (arg instanceof Collection) {
			list.addAll((Collection<?>) arg);
		} else if (arg.getClass().isArray()) {
			for (int i = 0; i < Array.getLength(arg); i++) {
				list.add(Array.get(arg, i));
			}
		} else {
			list.add(arg);
		}
		int[] counts = new int[list.size()];
		Connection con = RequestTransaction.getConnection();
		String sql = null;
		try {
			for (int i = 0; i < counts.length; i++) {
				Object b = list.get(i);
				String table = table(b.getClass());
				List<String> cols = new ArrayList<String>();
				List<String> keys = new ArrayList<String>();
				for (String c : columns(table)) {
					if (Beans.find(Beans.props(b.getClass()).getters, c) != null) {
						cols.add(c);
					}
				}
				if (!"insert".equals(kind)) {
					keys = keys(table);
					if (keys.isEmpty()) {
						throw new RuntimeException("table " + table + " has no primary key (" + dao.getName() + "." + m.getName() + ")");
					}
				}
				Set<String> skip = persistentFilter(m.getName(), b.getClass(), cols);
				List<String> set = new ArrayList<String>();
				for (String c : cols) {
					if (!skip.contains(c) && !keys.contains(c)) {
						set.add(c);
					}
				}
				StringBuilder s = new StringBuilder();
				List<String> order = new ArrayList<String>();
				if ("insert".equals(kind)) {
					s.append("INSERT INTO ").append(table).append(" (");
					StringBuilder q = new StringBuilder();
					for (String c : set) {
						s.append(order.isEmpty() ? "" : ", ").append(c);
						q.append(order.isEmpty() ? "?" : ", ?");
						order.add(c);
					}
					s.append(") VALUES (").append(q).append(')');
				} else {
					if ("update".equals(kind)) {
						s.append("UPDATE ").append(table).append(" SET ");
						for (String c : set) {
							s.append(order.isEmpty() ? "" : ", ").append(c).append(" = ?");
							order.add(c);
						}
					} else {
						s.append("DELETE FROM ").append(table);
					}
					for (int k = 0; k < keys.size(); k++) {
						s.append(k == 0 ? " WHERE " : " AND ").append(keys.get(k)).append(" = ?");
						order.add(keys.get(k));
					}
				}
				sql = s.toString();
				List<Object> params = new ArrayList<Object>();
				for (String c : order) {
					params.add(Beans.get(b, c));
				}
				PreparedStatement ps = con.prepareStatement(sql);
				try {
					bind(ps, params);
					counts[i] = ps.executeUpdate();
				} finally {
					ps.close();
				}
			}
		} catch (SQLException e) {
			throw new SQLRuntimeException(e, sql);
		} finally {
			close(con);
		}
		Class<?> t = m.getReturnType();
		if (t == int[].class) {
			return counts;
		}
		int sum = 0;
		for (int c : counts) {
			sum += c;
		}
		return count(sum, t);
	}

	/** columns left out by m_NO_PERSISTENT_PROPS, or not named by m_PERSISTENT_PROPS (on the DAO or the bean) */
	private Set<String> persistentFilter(String method, Class<?> beanClass, List<String> cols) {
		Set<String> skip = new HashSet<String>();
		Object no = constant(dao, method + "_NO_PERSISTENT_PROPS");
		if (no == null) {
			no = constant(beanClass, method + "_NO_PERSISTENT_PROPS");
		}
		Object only = constant(dao, method + "_PERSISTENT_PROPS");
		if (only == null) {
			only = constant(beanClass, method + "_PERSISTENT_PROPS");
		}
		Set<String> noSet = normSet(no);
		Set<String> onlySet = normSet(only);
		for (String c : cols) {
			String n = Beans.norm(c);
			if (noSet.contains(n) || only != null && !onlySet.contains(n)) {
				skip.add(c);
			}
		}
		return skip;
	}

	private static Set<String> normSet(Object list) {
		Set<String> s = new HashSet<String>();
		if (list != null) {
			for (String p : list.toString().split(",")) {
				if (p.trim().length() > 0) {
					s.add(Beans.norm(p.trim()));
				}
			}
		}
		return s;
	}

	// ---------------------------------------------------------------- procedures

	private void callWithDto(String proc, Object dto) {
		List<Field> in = new ArrayList<Field>();
		List<Field> outs = new ArrayList<Field>();
		List<Class<?>> chain = new ArrayList<Class<?>>();
		for (Class<?> c = dto.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			chain.add(0, c);
		}
		for (Class<?> c : chain) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers())) {
					continue;
				}
				Object dir = constant(c, f.getName() + "_PROCEDURE_PARAMETER");
				if (dir == null) {
					continue;
				}
				f.setAccessible(true);
				String d = dir.toString().trim().toLowerCase();
				if (d.startsWith("in")) {
					in.add(f);
				}
				if (d.endsWith("out")) {
					outs.add(f);
				}
			}
		}
		try {
			List<Object> values = new ArrayList<Object>();
			for (Field f : in) {
				values.add(f.get(dto));
			}
			Map<String, Object> row = call(proc, values);
			for (Field f : outs) {
				Object v = null;
				boolean found = false;
				for (Map.Entry<String, Object> e : row.entrySet()) {
					if (e.getKey().equalsIgnoreCase(f.getName())) {
						v = e.getValue();
						found = true;
					}
				}
				if (!found && outs.size() == 1 && row.size() == 1) {
					v = row.values().iterator().next();
					found = true;
				}
				if (found) {
					v = Beans.convert(v, f.getType());
					if (v != null || !f.getType().isPrimitive()) {
						f.set(dto, v);
					}
				}
			}
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	private Object callWithArgs(String proc, Method m, Object[] args) {
		Map<String, Object> row = call(proc, Arrays.asList(args));
		Class<?> t = m.getReturnType();
		if (t == void.class) {
			return null;
		}
		if (Map.class.isAssignableFrom(t)) {
			return row;
		}
		Object v = row.isEmpty() ? null : row.values().iterator().next();
		v = Beans.convert(v, t);
		return v == null ? Beans.zero(t) : v;
	}

	/** calls the procedure; the first row it returns as column name to value */
	private static Map<String, Object> call(String proc, List<Object> values) {
		StringBuilder s = new StringBuilder("{call ").append(proc).append('(');
		for (int i = 0; i < values.size(); i++) {
			s.append(i == 0 ? "?" : ", ?");
		}
		String sql = s.append(")}").toString();
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		Connection con = RequestTransaction.getConnection();
		try {
			CallableStatement cs = con.prepareCall(sql);
			try {
				bind(cs, values);
				if (cs.execute()) {
					ResultSet rs = cs.getResultSet();
					try {
						if (rs.next()) {
							ResultSetMetaData md = rs.getMetaData();
							for (int i = 1; i <= md.getColumnCount(); i++) {
								row.put(md.getColumnLabel(i), rs.getObject(i));
							}
						}
					} finally {
						rs.close();
					}
				}
			} finally {
				cs.close();
			}
		} catch (SQLException e) {
			throw new SQLRuntimeException(e, sql);
		} finally {
			close(con);
		}
		return row;
	}

	// ---------------------------------------------------------------- results

	private Object result(ResultSet rs, Method m) throws SQLException {
		Class<?> t = m.getReturnType();
		if (t == void.class) {
			return null;
		}
		if (Collection.class.isAssignableFrom(t)) {
			Class<?> elem = null;
			Type g = m.getGenericReturnType();
			if (g instanceof ParameterizedType) {
				Type a = ((ParameterizedType) g).getActualTypeArguments()[0];
				if (a instanceof Class) {
					elem = (Class<?>) a;
				} else if (a instanceof ParameterizedType) {
					elem = (Class<?>) ((ParameterizedType) a).getRawType();
				}
			}
			if (elem == null || elem == Object.class) {
				elem = bean == null || bean == Object.class ? Map.class : bean;
			}
			List<Object> list = new ArrayList<Object>();
			RowMapper mapper = new RowMapper(rs, elem);
			while (rs.next()) {
				list.add(mapper.row());
			}
			return list;
		}
		if (!rs.next()) {
			return Beans.zero(t);
		}
		Object v = new RowMapper(rs, t).row();
		return v == null ? Beans.zero(t) : v;
	}

	/** makes one object of the wanted type from each row */
	private static final class RowMapper {
		private final ResultSet rs;
		private final Class<?> type;
		private final String[] labels;
		private final Method[] setters;

		RowMapper(ResultSet rs, Class<?> type) throws SQLException {
			this.rs = rs;
			this.type = type;
			ResultSetMetaData md = rs.getMetaData();
			labels = new String[md.getColumnCount()];
			setters = new Method[labels.length];
			boolean beanType = !Map.class.isAssignableFrom(type) && !Beans.isSimple(type);
			for (int i = 0; i < labels.length; i++) {
				labels[i] = md.getColumnLabel(i + 1);
				if (beanType) {
					setters[i] = Beans.find(Beans.props(type).setters, labels[i]);
				}
			}
		}

		Object row() throws SQLException {
			if (Map.class.isAssignableFrom(type)) {
				Map<String, Object> map = type.isAssignableFrom(HashMap.class) ? new HashMap<String, Object>()
					: new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
				for (int i = 0; i < labels.length; i++) {
					map.put(labels[i], Beans.convert(rs.getObject(i + 1), Object.class));
				}
				return map;
			}
			if (Beans.isSimple(type)) {
				return Beans.convert(rs.getObject(1), type);
			}
			try {
				Object o = type.getDeclaredConstructor().newInstance();
				for (int i = 0; i < labels.length; i++) {
					if (setters[i] != null) {
						Object v = Beans.convert(rs.getObject(i + 1), setters[i].getParameterTypes()[0]);
						if (v != null || !setters[i].getParameterTypes()[0].isPrimitive()) {
							setters[i].invoke(o, v);
						}
					}
				}
				return o;
			} catch (ReflectiveOperationException | IllegalArgumentException e) {
				throw new RuntimeException("cannot map a row onto " + type.getName(), e);
			}
		}
	}

	// ---------------------------------------------------------------- names and values of the call

	/** the names a statement reads: ARGS names, arg0.., a single bean's properties, or the arguments in order */
	private final class Ctx implements TwoWaySql.Context {
		private final Object[] args;
		private final String[] names;
		private final boolean named;
		private final Map<String, Integer> byOrder = new HashMap<String, Integer>();
		private int next;

		Ctx(Method m, Object[] args) {
			this.args = args;
			Object a = constant(dao, m.getName() + "_ARGS");
			named = a != null;
			names = new String[args.length];
			String[] given = named ? a.toString().split(",") : new String[0];
			for (int i = 0; i < args.length; i++) {
				names[i] = i < given.length && given[i].trim().length() > 0 ? given[i].trim() : "arg" + i;
			}
		}

		public Object nextPositional() {
			if (next >= args.length) {
				throw new RuntimeException("more ? than arguments");
			}
			return args[next++];
		}

		public Object value(String name) {
			for (int i = 0; i < names.length; i++) {
				if (names[i].equalsIgnoreCase(name)) {
					return args[i];
				}
			}
			if (args.length == 1 && args[0] != null && !Beans.isSimple(args[0].getClass())
				&& !(args[0] instanceof Collection) && !args[0].getClass().isArray() && Beans.has(args[0], name)) {
				return Beans.get(args[0], name);
			}
			if (!named) {
				Integer i = byOrder.get(name);
				if (i == null) {
					i = byOrder.size();
					byOrder.put(name, i);
				}
				if (i < args.length) {
					return args[i];
				}
			}
			throw new RuntimeException("unknown name " + name + " in the SQL of " + dao.getName());
		}
	}

	// ---------------------------------------------------------------- helpers

	private static void bind(PreparedStatement ps, List<Object> params) throws SQLException {
		for (int i = 0; i < params.size(); i++) {
			ps.setObject(i + 1, Beans.bindValue(params.get(i)));
		}
	}

	private static void close(Connection con) {
		try {
			con.close();
		} catch (SQLException e) {
			throw new SQLRuntimeException(e);
		}
	}

	/** whether the argument is a bean, or an array or Collection of beans */
	private static boolean isBeans(Object arg) {
		Object first = arg;
		if (arg instanceof Collection) {
			Collection<?> c = (Collection<?>) arg;
			first = c.isEmpty() ? null : c.iterator().next();
		} else if (arg.getClass().isArray()) {
			first = Array.getLength(arg) == 0 ? null : Array.get(arg, 0);
		}
		return first == null || !Beans.isSimple(first.getClass()) && !(first instanceof Map);
	}

	/** a public static constant of the class (or its interfaces and superclasses), or null */
	static Object constant(Class<?> c, String name) {
		try {
			Field f = c.getField(name);
			return Modifier.isStatic(f.getModifiers()) ? f.get(null) : null;
		} catch (NoSuchFieldException e) {
			return null;
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	/** the table of an entity class: its TABLE constant or its simple name */
	private static String table(Class<?> c) {
		Object t = constant(c, "TABLE");
		return t != null ? t.toString() : c.getSimpleName();
	}

	/** the column of the table whose name matches (case, underscores ignored), or the name itself */
	private static String column(List<String> cols, String name) {
		for (String c : cols) {
			if (c.equalsIgnoreCase(name)) {
				return c;
			}
		}
		for (String c : cols) {
			if (Beans.norm(c).equals(Beans.norm(name))) {
				return c;
			}
		}
		return name;
	}

	private static List<String> columns(String table) {
		String key = table.toUpperCase();
		List<String> cols = COLUMNS.get(key);
		if (cols == null) {
			cols = new ArrayList<String>();
			Connection con = RequestTransaction.getConnection();
			String sql = "SELECT * FROM " + table + " WHERE 1 = 0";
			try {
				PreparedStatement ps = con.prepareStatement(sql);
				try {
					ResultSetMetaData md = ps.executeQuery().getMetaData();
					for (int i = 1; i <= md.getColumnCount(); i++) {
						cols.add(md.getColumnName(i));
					}
				} finally {
					ps.close();
				}
			} catch (SQLException e) {
				throw new SQLRuntimeException(e, sql);
			} finally {
				close(con);
			}
			COLUMNS.put(key, cols);
		}
		return cols;
	}

	private static List<String> keys(String table) {
		String key = table.toUpperCase();
		List<String> keys = KEYS.get(key);
		if (keys == null) {
			String schema = null;
			String name = key;
			if (key.indexOf('.') > 0) {
				schema = key.substring(0, key.indexOf('.'));
				name = key.substring(key.indexOf('.') + 1);
			}
			TreeMap<Integer, String> seq = new TreeMap<Integer, String>();
			Connection con = RequestTransaction.getConnection();
			try {
				DatabaseMetaData md = con.getMetaData();
				ResultSet rs = md.getPrimaryKeys(null, schema, name);
				try {
					while (rs.next()) {
						seq.put(rs.getInt("KEY_SEQ"), rs.getString("COLUMN_NAME"));
					}
				} finally {
					rs.close();
				}
			} catch (SQLException e) {
				throw new SQLRuntimeException(e);
			} finally {
				close(con);
			}
			keys = new ArrayList<String>(seq.values());
			KEYS.put(key, keys);
		}
		return keys;
	}

	/** text of the SQL file DaoName_method.sql beside the DAO interface, or null */
	private String sqlFile(Method m) {
		String path = dao.getName().replace('.', '/') + "_" + m.getName() + ".sql";
		Object text = SQL_FILES.get(path);
		if (text == null) {
			text = NONE;
			InputStream in = dao.getClassLoader().getResourceAsStream(path);
			if (in != null) {
				try {
					ByteArrayOutputStream buf = new ByteArrayOutputStream();
					byte[] b = new byte[8192];
					for (int n; (n = in.read(b)) > 0;) {
						buf.write(b, 0, n);
					}
					in.close();
					text = new String(buf.toByteArray(), StandardCharsets.UTF_8);
				} catch (IOException e) {
					throw new RuntimeException("cannot read " + path, e);
				}
			}
			SQL_FILES.put(path, text);
		}
		return text == NONE ? null : (String) text;
	}
}
