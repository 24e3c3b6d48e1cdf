/*
 * Holds one company code string on top of MasterBase, for a header that can be serialized and
 * cloned.
 */
package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;

/**
 * 仕訳ヘッダ (AP/AR/GL) の共通部分
 */
public class SWK_HDR extends MasterBase implements Serializable, Cloneable {

	private static final long serialVersionUID = 1L;

	/**
	 * Null until setKAI_CODE runs; stored and returned unchanged, with no check.
	 */
	private String kAI_CODE;

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kAI_CODE KAI_CODE
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}
}
