/*
 * A file chooser filter that shows directories and files whose names end in one of the given
 * extensions.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import jp.co.zaltefen.trans2.define.ExtensionType;

/**
 * 拡張子で絞り込むファイルフィルタ.
 */
public class TFileFilter extends FileFilter {

	/** 説明 */
	protected String description;

	/** 拡張子 */
	protected ExtensionType[] types;

	/**
	 * コンストラクタ
	 * 
	 * @param description 説明
	 * @param types 拡張子
	 */
	public TFileFilter(String description, ExtensionType[] types) {
		this.description = description;
		this.types = types;
	}

	@Override
	public boolean accept(File file) {
		if (file.isDirectory()) {
			// Directories always pass, so the user can still browse into folders.
			return true;
		}
		// Only the file name is lowercased; each extension's value is compared as it stands after
		// a leading dot.
		String name = file.getName().toLowerCase();
		for (ExtensionType type : types) {
			if (name.endsWith("." + type.value)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
