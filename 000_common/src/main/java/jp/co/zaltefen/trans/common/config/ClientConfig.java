/*
 * Client settings loaded once when the class is initialized: defaults come from the classpath
 * client.properties through ServerConfig.load, and the working-directory file is layered over
 * them. getProperty checks system properties first, then that file, then the defaults.
 */
package jp.co.zaltefen.trans.common.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * クライアントの設定. システムプロパティ、作業ディレクトリの client.properties、
 * クラスパスの client.properties(既定値)の順に探す.
 */
public class ClientConfig {

	/** 既定値 */
	private static final Properties DEFAULTS = ServerConfig.load("client.properties");

	/** 作業ディレクトリの設定 */
	private static final Properties PROPERTIES = loadWorkingFile();

	private static Properties loadWorkingFile() {
		// Using DEFAULTS as the fallback table makes keys missing from the working file resolve to
		// the classpath values.
		Properties p = new Properties(DEFAULTS);
		File file = new File("client.properties");
		if (file.isFile()) {
			try {
				InputStream in = new FileInputStream(file);
				try {
					p.load(in);
				} finally {
					in.close();
				}
			} catch (IOException e) {
				// Thrown during static initialization, so an unreadable file makes ClientConfig
				// fail with ExceptionInInitializerError on first use.
				throw new IllegalStateException(file.getAbsolutePath(), e);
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
		// The comparison ignores case, so "TRUE" counts; a missing key or any other value gives
		// false.
		return "true".equalsIgnoreCase(getProperty(key));
	}
}
