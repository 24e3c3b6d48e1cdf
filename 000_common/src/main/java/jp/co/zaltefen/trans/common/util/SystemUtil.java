/*
 * Returns the JVM's temporary directory, read from the java.io.tmpdir system property.
 */
package jp.co.zaltefen.trans.common.util;

/**
 * 実行環境の情報.
 */
public class SystemUtil {

	/**
	 * @return 一時フォルダ
	 */
	public static String getTemporaryDir() {
		return System.getProperty("java.io.tmpdir");
	}
}
