/*
 * Writes report bytes received from the server to a file in a new folder under the system temp
 * directory. Both the file and the folder are registered for deletion when the JVM exits. The file
 * is then opened with the desktop's default application when the platform supports that action.
 */
package jp.co.zaltefen.trans2.common.print;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.co.zaltefen.trans.common.log.ClientLogger;

/**
 * 帳票の表示. サーバから受け取ったバイナリ(xls・pdf)を一時フォルダへファイル名どおりに保存し、既定のアプリで開く。
 */
public class TPrinter {

	/**
	 * 保存して開く
	 * 
	 * @param data バイナリ
	 * @param fileName ファイル名(拡張子で開くアプリが決まる)
	 * @throws IOException 保存に失敗した場合
	 */
	public void preview(byte[] data, String fileName) throws IOException {
		// The folder name carries the current milliseconds, so previews of the same file name made
		// at different times land in separate folders.
		File dir = new File(System.getProperty("java.io.tmpdir"), "trans-" + System.currentTimeMillis());
		dir.mkdirs();
		// Characters that are invalid in file names become underscores, so "a/b:c.pdf" becomes
		// "a_b_c.pdf".
		File file = new File(dir, fileName.replaceAll("[\\\\/:*?\"<>|]", "_"));
		FileOutputStream out = new FileOutputStream(file);
		try {
			out.write(data);
		} finally {
			out.close();
		}
		file.deleteOnExit();
		dir.deleteOnExit();
		// When the desktop cannot open files, the method returns quietly and leaves the file
		// saved.
		if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
			try {
				Desktop.getDesktop().open(file);
			} catch (IOException e) {
				// 開くアプリが無い(デスクトップの無い画面など): ファイルは置いたので処理は成功
				ClientLogger.error(file.getPath(), e);
			}
		}
	}
}
