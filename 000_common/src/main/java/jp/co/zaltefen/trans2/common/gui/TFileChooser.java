/*
 * An open-file dialog that reports its result as a small enum and wraps the chosen file in a
 * TFile.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

import jp.co.zaltefen.trans2.common.file.TFile;

/**
 * ファイル選択ダイアログ.
 */
public class TFileChooser extends JFileChooser {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 選択の結果 */
	public enum FileStatus {
		/** 選ばれた */
		Selected,
		/** 取り消された */
		Cancel,
		/** エラー */
		Error
	}

	/**
	 * 開くダイアログを表示する
	 * 
	 * @param parent 親
	 * @return 選択の結果
	 */
	public FileStatus show(Component parent) {
		switch (showOpenDialog(parent)) {
			case APPROVE_OPTION:
				return FileStatus.Selected;
			case CANCEL_OPTION:
				return FileStatus.Cancel;
			default:
				// Any other return code, such as ERROR_OPTION, maps to Error.
				return FileStatus.Error;
		}
	}

	/**
	 * @return 選ばれたファイル(無ければnull)
	 */
	public TFile getSelectedTFile() {
		File file = getSelectedFile();
		// A null selection gives null rather than a TFile around null.
		return file == null ? null : new TFile(file);
	}
}
