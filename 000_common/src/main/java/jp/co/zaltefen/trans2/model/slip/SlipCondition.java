package jp.co.zaltefen.trans2.model.slip;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.zaltefen.trans2.define.CurrencyType;

/**
 * 伝票の検索・排他の条件
 */
public class SlipCondition implements Serializable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 会社コード */
	protected String companyCode;

	/** 伝票番号 */
	protected String slipNo;

	/** 通貨区分 */
	protected CurrencyType currencyType;

	/** 自動区分(-1は問わない) */
	protected int autoDivision = -1;

	/** 明細の並び(列名) */
	protected List<String> orders = new ArrayList<String>();

	/** 排他の状態(1:排他 0:解除) */
	protected int lockState;

	/** プログラムコード */
	protected String programCode;

	/** ユーザコード */
	protected String userCode;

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
	 * @return 伝票番号
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * @param slipNo 伝票番号
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * @return 通貨区分
	 */
	public CurrencyType getCurrencyType() {
		return currencyType;
	}

	/**
	 * @param currencyType 通貨区分
	 */
	public void setCurrencyType(CurrencyType currencyType) {
		this.currencyType = currencyType;
	}

	/**
	 * @return 自動区分(-1は問わない)
	 */
	public int getAutoDivision() {
		return autoDivision;
	}

	/**
	 * @param autoDivision 自動区分(-1は問わない)
	 */
	public void setAutoDivision(int autoDivision) {
		this.autoDivision = autoDivision;
	}

	/**
	 * @return 明細の並び(列名)
	 */
	public List<String> getOrders() {
		return orders;
	}

	/**
	 * @return 排他の状態(1:排他 0:解除)
	 */
	public int getLockState() {
		return lockState;
	}

	/**
	 * @param lockState 排他の状態(1:排他 0:解除)
	 */
	public void setLockState(int lockState) {
		this.lockState = lockState;
	}

	/**
	 * @return プログラムコード
	 */
	public String getProgramCode() {
		return programCode;
	}

	/**
	 * @param programCode プログラムコード
	 */
	public void setProgramCode(String programCode) {
		this.programCode = programCode;
	}

	/**
	 * @return ユーザコード
	 */
	public String getUserCode() {
		return userCode;
	}

	/**
	 * @param userCode ユーザコード
	 */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * @param columns 明細の並び(列名)を後ろに加える
	 */
	public void addOrder(String[] columns) {
		orders.addAll(Arrays.asList(columns));
	}

}
