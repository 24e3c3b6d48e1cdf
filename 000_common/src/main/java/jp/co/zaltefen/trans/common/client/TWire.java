package jp.co.zaltefen.trans.common.client;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.OutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * クライアントとサーバの間の通信形式(両端で使う).
 * <p>
 * 要求: HTTP POST. 送信値はフォームのパラメータ、オブジェクトは Java 直列化して Base64 にした
 * パラメータ {@link #OBJECTS} (名前とオブジェクトの Map). ファイルを送るときは multipart/form-data.
 * 応答: 直列化した {@link Reply} ひとつ.
 */
public final class TWire {

	/** オブジェクト(名前 → オブジェクトの Map)のパラメータ名 */
	public static final String OBJECTS = "trans.objects";

	/** ログイン会社コードのパラメータ名 */
	public static final String COMPANY = "trans.company";

	/** ログインユーザコードのパラメータ名 */
	public static final String USER = "trans.user";

	/** 言語コードのパラメータ名 */
	public static final String LANGUAGE = "trans.language";

	/** プログラムコードのパラメータ名 */
	public static final String PROGRAM = "trans.program";

	/** ファイルのパート名 */
	public static final String FILE = "trans.file";

	/** 同じ名前の二つ目からの送信値の名前に付く印(この印から後は送らない) */
	public static final String MORE = "\u0000";

	private TWire() {
	}

	/**
	 * サーバの応答.
	 */
	public static class Reply implements Serializable {

		private static final long serialVersionUID = 1L;

		/** 結果の値(dispatchResult, dispatchResultMap) */
		public Map<String, Object> values;

		/** 結果のオブジェクト(一覧、DTO、真偽値 …) */
		public Object object;

		/** ファイルの中身 */
		public byte[] file;

		/** ファイル名 */
		public String fileName;

		/** エラーのメッセージID(null なら成功) */
		public String errorID;

		/** エラーのメッセージ引数 */
		public Object[] errorArgs;
	}

	/**
	 * 要求を送り応答を受け取る.
	 *
	 * @param url サーブレットの URL
	 * @param values 送信値
	 * @param objects 送信オブジェクト
	 * @param files 送信ファイル(なければ null)
	 * @return 応答
	 * @throws IOException 通信の失敗
	 */
	public static Reply post(URL url, Map<String, String> values, Map<String, Object> objects, List<File> files)
		throws IOException {
		Map<String, String> params = new java.util.LinkedHashMap<String, String>(values);
		if (!objects.isEmpty()) {
			params.put(OBJECTS, encode(new HashMap<String, Object>(objects)));
		}
		HttpURLConnection con = (HttpURLConnection) url.openConnection();
		con.setRequestMethod("POST");
		con.setDoOutput(true);
		if (files == null) {
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(e.getKey().split(MORE)[0], "UTF-8")).append('=')
					.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
			try (OutputStream out = con.getOutputStream()) {
				out.write(sb.toString().getBytes("UTF-8"));
			}
		} else {
			String boundary = "----trans" + System.nanoTime();
			con.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
			try (DataOutputStream out = new DataOutputStream(con.getOutputStream())) {
				for (Map.Entry<String, String> e : params.entrySet()) {
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey().split(MORE)[0]
						+ "\"\r\nContent-Type: text/plain; charset=UTF-8\r\n\r\n").getBytes("UTF-8"));
					out.write(e.getValue().getBytes("UTF-8"));
					out.write("\r\n".getBytes("UTF-8"));
				}
				for (File f : files) {
					out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + FILE
						+ "\"; filename=\"" + f.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
						.getBytes("UTF-8"));
					out.write(Files.readAllBytes(f.toPath()));
					out.write("\r\n".getBytes("UTF-8"));
				}
				out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
			}
		}
		if (con.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + con.getResponseCode() + " " + url);
		}
		try (InputStream in = con.getInputStream()) {
			return (Reply) read(in);
		}
	}

	/**
	 * @param obj オブジェクト
	 * @return 直列化して Base64 にした文字列
	 * @throws IOException 直列化の失敗
	 */
	public static String encode(Object obj) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		write(bytes, obj);
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}

	/**
	 * @param text {@link #encode(Object)} の結果
	 * @return オブジェクト
	 * @throws IOException 復元の失敗
	 */
	public static Object decode(String text) throws IOException {
		return read(new ByteArrayInputStream(Base64.getDecoder().decode(text)));
	}

	/**
	 * オブジェクトを直列化して書く. Serializable でない Bean はフィールドの値で送る.
	 *
	 * @param out 出力先
	 * @param obj オブジェクト
	 * @throws IOException 書き込みの失敗
	 */
	public static void write(OutputStream out, Object obj) throws IOException {
		ObjectOutputStream o = new ObjectOutputStream(out) {
			{
				enableReplaceObject(true);
			}

			@Override
			protected Object replaceObject(Object obj) throws IOException {
				return obj == null || obj instanceof Serializable ? obj : new Fields(obj);
			}
		};
		o.writeObject(obj);
		o.flush();
	}

	/**
	 * @param in 入力元
	 * @return {@link #write(OutputStream, Object)} で書いたオブジェクト
	 * @throws IOException 読み込みの失敗
	 */
	public static Object read(InputStream in) throws IOException {
		ObjectInputStream o = new ObjectInputStream(in) {
			{
				enableResolveObject(true);
			}

			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				try {
					return Class.forName(desc.getName(), false, Thread.currentThread().getContextClassLoader());
				} catch (ClassNotFoundException e) {
					return super.resolveClass(desc);
				}
			}

			@Override
			protected Object resolveObject(Object obj) throws IOException {
				return obj instanceof Fields ? ((Fields) obj).restore() : obj;
			}
		};
		try {
			return o.readObject();
		} catch (ClassNotFoundException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Serializable でないオブジェクトの代わりに送る、クラス名とフィールドの値.
	 */
	private static class Fields implements Serializable {

		private static final long serialVersionUID = 1L;

		private final String className;

		private final HashMap<String, Object> values = new HashMap<String, Object>();

		Fields(Object obj) throws IOException {
			className = obj.getClass().getName();
			try {
				for (Class<?> c = obj.getClass(); c != Object.class; c = c.getSuperclass()) {
					for (Field f : c.getDeclaredFields()) {
						if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())) {
							f.setAccessible(true);
							values.put(c.getName() + "." + f.getName(), f.get(obj));
						}
					}
				}
			} catch (ReflectiveOperationException | RuntimeException e) {
				throw new IOException("cannot send " + className, e);
			}
		}

		Object restore() throws IOException {
			try {
				Class<?> type = Class.forName(className, false, Thread.currentThread().getContextClassLoader());
				Constructor<?> k = type.getDeclaredConstructor();
				k.setAccessible(true);
				Object obj = k.newInstance();
				for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
					for (Field f : c.getDeclaredFields()) {
						String key = c.getName() + "." + f.getName();
						if (values.containsKey(key) && !Modifier.isStatic(f.getModifiers())
							&& !Modifier.isFinal(f.getModifiers())) {
							f.setAccessible(true);
							f.set(obj, values.get(key));
						}
					}
				}
				return obj;
			} catch (ReflectiveOperationException | RuntimeException e) {
				throw new IOException("cannot receive " + className, e);
			}
		}
	}

	/**
	 * 一覧・Map の値を画面に渡す文字列にする(日付は yyyy/MM/dd、時刻があれば yyyy/MM/dd HH:mm:ss).
	 * 一覧はその要素を(値のない要素は空文字)、それ以外のオブジェクトはそのまま返す.
	 *
	 * @param value 値
	 * @return 文字列にした値
	 */
	public static Object text(Object value) {
		if (value instanceof Date) {
			Calendar cal = Calendar.getInstance();
			cal.setTime((Date) value);
			boolean noTime = cal.get(Calendar.HOUR_OF_DAY) == 0 && cal.get(Calendar.MINUTE) == 0
				&& cal.get(Calendar.SECOND) == 0;
			return noTime ? DateUtil.toYMDString((Date) value) : DateUtil.toYMDHMSString((Date) value);
		}
		if (value instanceof BigDecimal) {
			return ((BigDecimal) value).toPlainString();
		}
		if (value instanceof Number || value instanceof Boolean || value instanceof Character) {
			return value.toString();
		}
		if (value instanceof List) {
			List<Object> list = new ArrayList<Object>();
			for (Object o : (List<?>) value) {
				list.add(o == null ? "" : text(o));
			}
			return list;
		}
		return value;
	}
}
