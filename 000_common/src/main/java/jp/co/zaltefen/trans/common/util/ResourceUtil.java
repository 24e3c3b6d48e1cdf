package jp.co.zaltefen.trans.common.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * リソースとファイルの扱い.
 */
public class ResourceUtil {

	/**
	 * クラスと同じパッケージのリソースを開く. なければクラスパスの直下を探す.
	 * 
	 * @param clazz 基準のクラス
	 * @param name リソース名
	 * @return ストリーム(なければ null)
	 */
	public static InputStream getResourceAsStream(Class<?> clazz, String name) {
		InputStream in = clazz.getResourceAsStream(name);
		if (in == null) {
			in = clazz.getClassLoader().getResourceAsStream(name);
		}
		return in;
	}

	/**
	 * クラスパスのリソースを開く.
	 * 
	 * @param name リソース名(クラスパスの直下から)
	 * @return ストリーム(なければ null)
	 */
	public static InputStream getResourceAsStream(String name) {
		return ResourceUtil.class.getClassLoader().getResourceAsStream(name);
	}

	/**
	 * @param path パス
	 * @return ファイル・フォルダがあるか
	 */
	public static boolean isFilePathExists(String path) {
		return path != null && path.length() > 0 && new File(path).exists();
	}

	/**
	 * @param file ファイル
	 * @return 拡張子(小文字、"." なし、なければ "")
	 */
	public static String getExtension(File file) {
		return file == null ? "" : getExtension(file.getName());
	}

	/**
	 * @param name ファイル名
	 * @return 拡張子(小文字、"." なし、なければ "")
	 */
	public static String getExtension(String name) {
		if (name == null) {
			return "";
		}
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1).toLowerCase();
	}

	/**
	 * @param out 閉じるストリーム(null 可)
	 */
	public static void closeOutputStream(OutputStream out) {
		if (out != null) {
			try {
				out.close();
			} catch (IOException e) {
				// 閉じられなくても続ける
			}
		}
	}
}
