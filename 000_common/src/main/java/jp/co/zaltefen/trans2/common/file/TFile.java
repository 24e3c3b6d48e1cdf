/*
 * Holds the file the user picked. Because java.io.File is serializable, the whole object can be
 * stored with FileUtil.
 */
package jp.co.zaltefen.trans2.common.file;

import java.io.File;
import java.io.Serializable;

/**
 * 画面で選んだファイル.
 */
public class TFile implements Serializable {

	private static final long serialVersionUID = 1L;

	/** ファイル */
	private final File file;

	/**
	 * @param file ファイル
	 */
	public TFile(File file) {
		this.file = file;
	}

	/**
	 * @return ファイル
	 */
	public File getFile() {
		return file;
	}
}
