package jp.co.zaltefen.trans.master.common;

import java.io.Serializable;

/**
 * Excel 出力のセルに書く文字列と、その寄せ位置
 */
public class AlignString implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 文字列 */
	private String value;

	/** 寄せ位置 (HSSFCellStyle の ALIGN_* の値) */
	private int align;

	/**
	 * @param value 文字列
	 * @param align 寄せ位置 (HSSFCellStyle の ALIGN_* の値)
	 */
	public AlignString(String value, int align) {
		this.value = value;
		this.align = align;
	}

	/**
	 * @return 寄せ位置
	 */
	public int getAlign() {
		return align;
	}

	/**
	 * @return 文字列
	 */
	@Override
	public String toString() {
		return value == null ? "" : value;
	}
}
