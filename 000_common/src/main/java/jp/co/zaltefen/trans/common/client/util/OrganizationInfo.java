/*
 * Immutable, serializable value carrying a department's display hierarchy level, as returned from
 * the server by InformationUtil.
 */
package jp.co.zaltefen.trans.common.client.util;

import java.io.Serializable;

/**
 * 組織(部門階層)の中の部門の情報.
 */
public class OrganizationInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 表示階層レベル */
	private final int displayLevel;

	/**
	 * @param displayLevel 表示階層レベル
	 */
	public OrganizationInfo(int displayLevel) {
		this.displayLevel = displayLevel;
	}

	/**
	 * @return 表示階層レベル
	 */
	public int getDisplayLevel() {
		return displayLevel;
	}
}
