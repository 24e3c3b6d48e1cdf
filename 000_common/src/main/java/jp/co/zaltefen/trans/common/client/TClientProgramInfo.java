/*
 * Immutable holder for a program code; open sets one before creating a controller and an empty one
 * afterwards.
 */
package jp.co.zaltefen.trans.common.client;

import java.io.Serializable;

/**
 * 起動したプログラムの情報.
 */
public class TClientProgramInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** プログラムコード */
	private final String programCode;

	/**
	 * @param programCode プログラムコード
	 */
	public TClientProgramInfo(String programCode) {
		this.programCode = programCode;
	}

	/**
	 * @return プログラムコード
	 */
	public String getProgramCode() {
		return programCode;
	}
}
