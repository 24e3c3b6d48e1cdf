/*
 * Writes one object to a file with Java serialization and reads it back. On the read side, every
 * failure is turned into a null result.
 */
package jp.co.zaltefen.trans2.common.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import jp.co.zaltefen.trans.common.except.TRuntimeException;

/**
 * オブジェクトをファイルに保存し、読み戻す(Java の直列化).
 */
public class FileUtil {

	/**
	 * @param obj 保存するオブジェクト(直列化できるもの)
	 * @param path ファイルのパス
	 */
	public static void saveObject(Object obj, String path) {
		try {
			// FileOutputStream replaces any existing file at the path.
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path));
			try {
				out.writeObject(obj);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			// Write failures, including objects that cannot be serialized
			// (NotSerializableException is an IOException), become unchecked.
			throw new TRuntimeException(e);
		}
	}

	/**
	 * @param path ファイルのパス
	 * @return 保存したオブジェクト(ファイルがない・読めないときは null)
	 */
	public static Object getObject(String path) {
		// A missing path or a directory gives null before any stream is opened.
		if (!new File(path).isFile()) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(path));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// A null result cannot be told apart from a stored null object or a missing file.
			return null;
		} catch (ClassNotFoundException e) {
			return null;
		}
	}
}
