/*
 * Extends the asset kind master entity with columns for list display: the short company name and
 * the book detail values for book number, book name, prorate code, depreciation method and the two
 * rates. Both rates are held as text, and the book number defaults to "1". toObjectArray and
 * toString expose the same thirteen values in the same order.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_ASSETKIND_MST;

/**
 * 資産種類リスト表示用のDto ※OW_ASSETKIND_MSTテーブルのDtoを継承
 */
public class AssetkindListDto extends OW_ASSETKIND_MST {

	/** シリアルID */
	private static final long serialVersionUID = 297963695635686980L;

	/** 会社名（略称） */
	private String kAI_NAME_S;

	/** 資産詳細テーブルのbook_name */
	private String bOOK_NAME;

	/** 資産詳細テーブルのprorate_code */
	private int pRORATE_CODE;

	/** 資産詳細テーブルのdepr_method */
	private int dEPR_METHOD;

	/** 資産詳細テーブルのdepr_lim_rate */
	private String dEPR_LIM_RATE;

	/** 資産詳細テーブルのsalvage_rate */
	private String sALVAGE_RATE;

	/** 帳簿番号(BOOK_NO) */
	private String bOOK_NO = "1";

	/** {@inheritDoc} */
	@Override
	public List<Object> toObjectArray() {

		// The column order is fixed: the inherited company code, then the short company name, the
		// four inherited asset kind fields and the begin cost, then the book values ending with
		// the book number; consumers that read by position depend on this order.
		List<Object> array = new ArrayList<Object>();
		array.add(super.getKAI_CODE());
		array.add(kAI_NAME_S);
		array.add(super.getASSET_KIND());
		array.add(super.getASSET_KIND_NAME());
		array.add(super.getASSET_KIND_NAMES());
		array.add(super.getASSET_KIND_NAMEK());
		array.add(super.getBEGIN_COST());
		array.add(bOOK_NAME);
		array.add(pRORATE_CODE);
		array.add(dEPR_METHOD);
		array.add(dEPR_LIM_RATE);
		array.add(sALVAGE_RATE);
		array.add(bOOK_NO);
		return array;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {

		// Joins the same thirteen values with slashes; a null field shows as the text null, and
		// the empty appends at the start and end add nothing.
		StringBuffer buff = new StringBuffer("");
		buff.append("");
		buff.append(super.getKAI_CODE());
		buff.append("/");
		buff.append(kAI_NAME_S);
		buff.append("/");
		buff.append(super.getASSET_KIND());
		buff.append("/");
		buff.append(super.getASSET_KIND_NAME());
		buff.append("/");
		buff.append(super.getASSET_KIND_NAMES());
		buff.append("/");
		buff.append(super.getASSET_KIND_NAMEK());
		buff.append("/");
		buff.append(super.getBEGIN_COST());
		buff.append("/");
		buff.append(bOOK_NAME);
		buff.append("/");
		buff.append(pRORATE_CODE);
		buff.append("/");
		buff.append(dEPR_METHOD);
		buff.append("/");
		buff.append(dEPR_LIM_RATE);
		buff.append("/");
		buff.append(sALVAGE_RATE);
		buff.append("/");
		buff.append(bOOK_NO);
		buff.append("");

		return buff.toString();
	}

	/**
	 * bOOK_NAMEを取得します。
	 * 
	 * @return bOOK_NAME
	 */
	public String getBOOK_NAME() {
		return bOOK_NAME;
	}

	/**
	 * bOOK_NAMEを設定します。
	 * 
	 * @param book_name
	 */
	public void setBOOK_NAME(String book_name) {
		bOOK_NAME = book_name;
	}

	/**
	 * bOOK_NOを取得します。
	 * 
	 * @return bOOK_NO
	 */
	public String getBOOK_NO() {
		// Book number stays "1" unless a caller sets it; the update logic writes book number 1
		// regardless of this value.
		return bOOK_NO;
	}

	/**
	 * bOOK_NOを設定します。
	 * 
	 * @param book_no
	 */
	public void setBOOK_NO(String book_no) {
		bOOK_NO = book_no;
	}

	/**
	 * dEPR_LIM_RATEを取得します。
	 * 
	 * @return dEPR_LIM_RATE
	 */
	public String getDEPR_LIM_RATE() {
		return dEPR_LIM_RATE;
	}

	/**
	 * dEPR_LIM_RATEを設定します。
	 * 
	 * @param depr_lim_rate
	 */
	public void setDEPR_LIM_RATE(String depr_lim_rate) {
		// Stored unparsed; the update logic turns it into a double, so it must hold numeric text
		// by the time update runs.
		dEPR_LIM_RATE = depr_lim_rate;
	}

	/**
	 * dEPR_METHODを取得します。
	 * 
	 * @return dEPR_METHOD
	 */
	public int getDEPR_METHOD() {
		return dEPR_METHOD;
	}

	/**
	 * dEPR_METHODを設定します。
	 * 
	 * @param depr_method
	 */
	public void setDEPR_METHOD(int depr_method) {
		dEPR_METHOD = depr_method;
	}

	/**
	 * kAI_NAME_Sを取得します。
	 * 
	 * @return kAI_NAME_S
	 */
	public String getKAI_NAME_S() {
		return kAI_NAME_S;
	}

	/**
	 * kAI_NAME_Sを設定します。
	 * 
	 * @param kai_name_s
	 */
	public void setKAI_NAME_S(String kai_name_s) {
		kAI_NAME_S = kai_name_s;
	}

	/**
	 * pRORATE_CODEを取得します。
	 * 
	 * @return pRORATE_CODE
	 */
	public int getPRORATE_CODE() {
		return pRORATE_CODE;
	}

	/**
	 * pRORATE_CODEを設定します。
	 * 
	 * @param prorate_code
	 */
	public void setPRORATE_CODE(int prorate_code) {
		pRORATE_CODE = prorate_code;
	}

	/**
	 * sALVAGE_RATEを取得します。
	 * 
	 * @return sALVAGE_RATE
	 */
	public String getSALVAGE_RATE() {
		return sALVAGE_RATE;
	}

	/**
	 * sALVAGE_RATEを設定します。
	 * 
	 * @param salvage_rate
	 */
	public void setSALVAGE_RATE(String salvage_rate) {
		// Like the depreciation limit rate, this is kept as text until the update logic parses it.
		sALVAGE_RATE = salvage_rate;
	}
}
