package jp.co.zaltefen.trans.account.ap.logic.journal.payment;

import java.util.LinkedList;
import java.util.List;

/**
 * 立替金支払起票データ
 * 
 */
public class ExPaySlipData {

	/** 取消伝票番号,登録伝票番号 */
	private String sihaDenNo;

	/**
	 * コンストラクタ
	 * 
	 * @param sihaDenNo 取消伝票番号,登録伝票番号
	 */
	public ExPaySlipData(String sihaDenNo) {
		// The same number serves as the cancelled and the registered slip number.
		this.sihaDenNo = sihaDenNo;
	}

	/** ExPaymentUnitリスト */
	private List<ExPaymentUnit> unitList = new LinkedList<ExPaymentUnit>();

	/**
	 * 取消伝票番号,登録伝票番号の取得
	 * 
	 * @return 取消伝票番号,登録伝票番号
	 */
	public String getSihaDenNo() {
		return sihaDenNo;
	}

	/**
	 * ExPaymentUnitリスト取得
	 * 
	 * @return ExPaymentUnitリスト
	 */
	public List<ExPaymentUnit> getUnitList() {
		// Returns the live list, not a copy; units stay in the order they were added.
		return unitList;
	}

	/**
	 * ExPaymentUnit追加
	 * 
	 * @param unit ExPaymentUnit
	 */
	public void addUnitList(ExPaymentUnit unit) {
		unitList.add(unit);
	}
}
