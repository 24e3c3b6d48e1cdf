package jp.co.zaltefen.trans2.model.slip;

import java.io.Serializable;

import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TReferable;

/**
 * 伝票種別
 */
public class SlipType implements Serializable, TReferable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 会社コード */
	protected String companyCode;

	/** 伝票種別コード */
	protected String code;

	/** 略称 */
	protected String names;

	/** 検索名称 */
	protected String namek;

	/** データ区分 */
	protected String dataKbn;

	/** システム区分 */
	protected String systemKbn;

	/** 伝票を作る時の状態(更新区分) */
	protected SlipState slipState;

	/**
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return 伝票種別コード
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code 伝票種別コード
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return 略称
	 */
	public String getNames() {
		return names;
	}

	/**
	 * @param names 略称
	 */
	public void setNames(String names) {
		this.names = names;
	}

	/**
	 * @return 検索名称
	 */
	public String getNamek() {
		return namek;
	}

	/**
	 * @param namek 検索名称
	 */
	public void setNamek(String namek) {
		this.namek = namek;
	}

	/**
	 * @return データ区分
	 */
	public String getDataKbn() {
		return dataKbn;
	}

	/**
	 * @param dataKbn データ区分
	 */
	public void setDataKbn(String dataKbn) {
		this.dataKbn = dataKbn;
	}

	/**
	 * @return システム区分
	 */
	public String getSystemKbn() {
		return systemKbn;
	}

	/**
	 * @param systemKbn システム区分
	 */
	public void setSystemKbn(String systemKbn) {
		this.systemKbn = systemKbn;
	}

	/**
	 * @return 伝票を作る時の状態(更新区分)
	 */
	public SlipState getSlipState() {
		return slipState;
	}

	/**
	 * @param slipState 伝票を作る時の状態(更新区分)
	 */
	public void setSlipState(SlipState slipState) {
		this.slipState = slipState;
	}

}
