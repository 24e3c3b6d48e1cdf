/*
 * Button field whose button opens a directory-only chooser that starts at the current value, and
 * stores the chosen folder's absolute path as the value.
 */
package jp.co.zaltefen.trans.common.bizui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;

import jp.co.zaltefen.trans.common.gui.TButtonField;

/**
 * フォルダ指定フィールド. ボタンでフォルダを選び、パスを値にする.
 */
public class TFolderSettingField extends TButtonField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public TFolderSettingField() {
		super();
		// The notice part is removed, leaving only the button and the path field.
		remove(getNotice());
		// Spaces must be accepted because folder paths can contain them.
		getField().setAllowedSpace(true);
		addButtonActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				JFileChooser chooser = new JFileChooser(getValue());
				chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				// Cancelling or closing the chooser leaves the value unchanged.
				if (chooser.showOpenDialog(TFolderSettingField.this) == JFileChooser.APPROVE_OPTION) {
					setValue(chooser.getSelectedFile().getAbsolutePath());
				}
			}
		});
	}
}
