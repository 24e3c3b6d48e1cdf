package jp.co.zaltefen.trans.common.config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * サーバの設定. システムプロパティを優先し、なければクラスパスの server.properties から読む.
 */
public class ServerConfig {

	/** 設定ファイル */
	private static final Properties PROPERTIES = load("server.properties");

	/**
	 * @param name クラスパス上のファイル名
	 * @return 読んだ設定(ファイルがなければ空)
	 */
	static Properties load(String name) {
		Properties p = new Properties();
		InputStream in = ServerConfig.class.getClassLoader().getResourceAsStream(name);
		if (in != null) {
			try {
				p.load(in);
				in.close();
			} catch (IOException e) {
				throw new IllegalStateException(name, e);
			}
		}
		return p;
	}

	/**
	 * @param key キー
	 * @return 設定値(なければ null)
	 */
	public static String getProperty(String key) {
		return System.getProperty(key, PROPERTIES.getProperty(key));
	}

	/**
	 * @param key キー
	 * @return 設定値が "true" か
	 */
	public static boolean isFlagOn(String key) {
		return "true".equalsIgnoreCase(getProperty(key));
	}

	/**
	 * @return SQL の関数・表の前に付けるスキーマ名("TRANS." の形、既定は "")
	 */
	public static String getTableSpaceName() {
		String name = getProperty("trans.db.schema");
		return name == null || name.length() == 0 ? "" : name + ".";
	}

	/**
	 * @return ストアドプロシージャの前に付けるスキーマ名(getTableSpaceName と同じ)
	 */
	public static String getSchemaName() {
		return getTableSpaceName();
	}

	/**
	 * @return サーバの言語コード(既定は "ja")
	 */
	public static String getSystemLanguageCode() {
		String lang = getProperty("trans.system.language");
		return lang == null ? "ja" : lang;
	}
}
