/*
 * Display row for the cost up-rate list, adding a cost item name and an auto-up flag to the cost
 * item master entity. The up rate and the cost code are held in this class's own fields, so the
 * overridden accessors bypass the inherited state.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_MST;

/**
 * 費用UPレート一覧表示用のDto ※OW_CFP_KMK_MSTテーブルのDtoを継承
 */
public class ExpenseUpRateMasterListDto extends OW_CFP_KMK_MST {

	/** シリアルID */
	private static final long serialVersionUID = 297963985635686980L;

	/** 原価構成名 */
	private String cFP_SUBJECT_NAME;

	/** アップレート */
	private int uP_RATE;

	/** 原価コード */
	private String cFP_SUBJECT_CODE;

	/** アップチェックボックス */
	private int auto_UP;

	/**
	 * @see jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_MST#getUP_RATE()
	 */
	@Override
	public int getUP_RATE() {
		// Reads the subclass field, not the superclass value, so a rate stored only through the
		// superclass is not seen here.
		return uP_RATE;
	}

	/**
	 * @see jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_MST#setUP_RATE(int)
	 */
	@Override
	public void setUP_RATE(int up_rate) {
		uP_RATE = up_rate;
	}

	/**
	 * 原価構成名
	 * 
	 * @return 原価構成名
	 */
	public String getCFP_SUBJECT_NAME() {
		return cFP_SUBJECT_NAME;
	}

	/**
	 * 原価構成名セット
	 * 
	 * @param cfp_subject_name
	 */
	public void setCFP_SUBJECT_NAME(String cfp_subject_name) {
		cFP_SUBJECT_NAME = cfp_subject_name;
	}

	/**
	 * @see jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_MST#getCFP_SUBJECT_CODE()
	 */
	@Override
	public String getCFP_SUBJECT_CODE() {
		return cFP_SUBJECT_CODE;
	}

	/**
	 * @see jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_MST#setCFP_SUBJECT_CODE(java.lang.String)
	 */
	@Override
	public void setCFP_SUBJECT_CODE(String cfp_subject_code) {
		cFP_SUBJECT_CODE = cfp_subject_code;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {

		// Only name, rate and code are joined, for example "Fuel/3/F01".
		StringBuffer buff = new StringBuffer("");
		buff.append("");
		buff.append(cFP_SUBJECT_NAME);
		buff.append("/");
		buff.append(uP_RATE);
		buff.append("/");
		buff.append(cFP_SUBJECT_CODE);
		buff.append("");

		return buff.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<Object> toObjectArray() {

		// The fourth value is the auto-up flag, which toString leaves out.
		List<Object> array = new ArrayList<Object>();
		array.add(cFP_SUBJECT_NAME);
		array.add(uP_RATE);
		array.add(cFP_SUBJECT_CODE);
		array.add(auto_UP);
		return array;
	}

	public int getAuto_UP() {
		return auto_UP;
	}

	public void setAuto_UP(int auto_UP) {
		this.auto_UP = auto_UP;
	}

}
