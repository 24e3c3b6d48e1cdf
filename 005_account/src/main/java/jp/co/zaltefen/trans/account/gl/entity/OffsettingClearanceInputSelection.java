package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * トランザクションBean(お客様情報)
 */
public class OffsettingClearanceInputSelection implements TInterfaceHasToObjectArray {
	/** 支払先コード */
	private String sUM_CODE = "";

	/** 振込先名称 */
	private String tRI_NAME_S = "";

	/** 通貨コード */
	private String sWK_CUR_CODE = "";

	/** 買掛金 */
	private String sWK_DTL_SUM = "";

	/** 出金借方、振込手数料、その他手数料 */
	private String kIN_DR = "";

	/** 出金貸方 */
	private String kIN_CR = "";

	/** 小数点桁数 */
	private int dEC_KETA;

	/**
	 * 支払先コード
	 * @param sUM_CODE 支払先コード
	 */
	public void setSUM_CODE(String sUM_CODE) {
		this.sUM_CODE = sUM_CODE;
	}

	/**
	 * 振込先名称
	 * @param tRI_NAME_S 振込先名称
	 */
	public void setTRI_NAME_S(String tRI_NAME_S) {
		this.tRI_NAME_S = tRI_NAME_S;
	}

	/**
	 * 通貨コード
	 * @param sWK_CUR_CODE 通貨コード
	 */
	public void setSWK_CUR_CODE(String sWK_CUR_CODE) {
		this.sWK_CUR_CODE = sWK_CUR_CODE;
	}

	/**
	 * 買掛金
	 * @param sWK_DTL_SUM 買掛金
	 */
	public void setSWK_DTL_SUM(String sWK_DTL_SUM) {
		this.sWK_DTL_SUM = sWK_DTL_SUM;
	}

	/**
	 * 出金借方、振込手数料、その他手数料
	 * @param kIN_DR 出金借方、振込手数料、その他手数料
	 */
	public void setKIN_DR(String kIN_DR) {
		this.kIN_DR = kIN_DR;
	}

	/**
	 * 出金貸方
	 * @param kIN_CR 出金貸方
	 */
	public void setKIN_CR(String kIN_CR) {
		this.kIN_CR = kIN_CR;
	}

	/**
	 * 小数点桁数
	 * @param dEC_KETA 小数点桁数
	 */
	public void setDEC_KETA(int dEC_KETA) {
		this.dEC_KETA = dEC_KETA;
	}

	/**
	 * 支払先コード
	 * @return 支払先コード
	 */
	public String getSUM_CODE() {
		return sUM_CODE;
	}

	/**
	 * 振込先名称
	 * @return 振込先名称
	 */
	public String getTRI_NAME_S() {
		return tRI_NAME_S;
	}

	/**
	 * 通貨コード
	 * @return 通貨コード
	 */
	public String getSWK_CUR_CODE() {
		return sWK_CUR_CODE;
	}

	/**
	 * 買掛金
	 * @return 買掛金
	 */
	public String getSWK_DTL_SUM() {
		return sWK_DTL_SUM;
	}

	/**
	 * 出金借方、振込手数料、その他手数料
	 * @return 出金借方、振込手数料、その他手数料
	 */
	public String getKIN_DR() {
		return kIN_DR;
	}

	/**
	 * 出金貸方
	 * @return 出金貸方
	 */
	public String getKIN_CR() {
		return kIN_CR;
	}

	/**
	 * 小数点桁数
	 * @return 小数点桁数
	 */
	public int getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * 文字列型変換
	 * @return    文字列
	 */
	@Override
	public String toString() {
		StringBuffer strBuff = new StringBuffer("");

		// Same field order as toObjectArray. The last value, dEC_KETA, has no trailing "/".
		strBuff.append(sUM_CODE).append("/");
		strBuff.append(tRI_NAME_S).append("/");
		strBuff.append(sWK_DTL_SUM).append("/");
		strBuff.append(sWK_CUR_CODE).append("/");
		strBuff.append(kIN_DR).append("/");
		strBuff.append(kIN_CR).append("/");
		strBuff.append(dEC_KETA);

		return strBuff.toString();
	}

	/**
	 * 配列返信処理
	 * @return    配列
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();

		// Positional contract: the amount (sWK_DTL_SUM) comes before the currency code, unlike the
		// field order. Callers read by index, so any reordering must also change them.
		list.add(sUM_CODE);
		list.add(tRI_NAME_S);
		list.add(sWK_DTL_SUM);
		list.add(sWK_CUR_CODE);
		list.add(kIN_DR);
		list.add(kIN_CR);
		// dEC_KETA is added as a boxed Integer. It is the only non-String element, and it stays
		// last in the list.
		list.add(dEC_KETA);

		return list;
	}
}
