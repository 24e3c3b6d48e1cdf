/*
 * Extends the PC_THN_MST entity with three short-name strings, each starting null and private to
 * this subclass. It replaces the inherited toObjectArray with a 13-value row that mixes the new
 * fields with inherited ones, which it reads through the parent's getters.
 */
package jp.co.zaltefen.trans.account.pc.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * PC_THN_MST(転表名管理マスタ)
 */
public class PC_THN_MST2 extends PC_THN_MST {

	/** 転表科目略称 */
	private String tRI_NAME_S;

	/** 転表名（系別）（略称） */
	private String tHN_KAI_NAME_S;

	/** 転表名（科目別）（略称） */
	private String tHN_TRI_NAME_S;

	/**
	 * @return tHN_KAI_NAME_S
	 */
	public String getTHN_KAI_NAME_S() {
		return tHN_KAI_NAME_S;
	}

	/**
	 * @param tHNKAINAMES tHN_KAI_NAME_S をセットする
	 */
	public void setTHN_KAI_NAME_S(String tHNKAINAMES) {
		tHN_KAI_NAME_S = tHNKAINAMES;
	}

	/**
	 * @return tHN_TRI_NAME_S
	 */
	public String getTHN_TRI_NAME_S() {
		return tHN_TRI_NAME_S;
	}

	/**
	 * @param tHNTRINAMES tHN_TRI_NAME_S をセットする
	 */
	public void setTHN_TRI_NAME_S(String tHNTRINAMES) {
		tHN_TRI_NAME_S = tHNTRINAMES;
	}

	/**
	 * @return tRI_NAME_S
	 */
	public String getTRI_NAME_S() {
		return tRI_NAME_S;
	}

	/**
	 * @param tRINAMES tRI_NAME_S をセットする
	 */
	public void setTRI_NAME_S(String tRINAMES) {
		tRI_NAME_S = tRINAMES;
	}

	@Override
	public List<Object> toObjectArray() {
		// Consumers read the row by position: tHN_TRI_NAME_S sits at index 2, tHN_KAI_NAME_S at 4
		// and tRI_NAME_S at 6, between inherited codes and ahead of the four dates and two IDs.
		List<Object> list = new ArrayList<Object>();
		list.add(getKAI_CODE());
		list.add(getTRI_CODE());
		list.add(getTHN_TRI_NAME_S());
		list.add(getTHN_KAI_CODE());
		list.add(getTHN_KAI_NAME_S());
		list.add(getTHN_TRI_CODE());
		list.add(getTRI_NAME_S());
		list.add(getSTR_DATE());
		list.add(getEND_DATE());
		list.add(getINP_DATE());
		list.add(getUPD_DATE());
		list.add(getPRG_ID());
		list.add(getUSR_ID());
		return list;
	}

}
