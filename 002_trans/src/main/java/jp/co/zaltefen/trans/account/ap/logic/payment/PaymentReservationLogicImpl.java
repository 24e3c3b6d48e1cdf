/*
 * Backs a payment reservation screen: it searches payable balance rows and slip numbers, checks a
 * chosen payment date, totals payable amounts and saves reservation changes. DAOs arrive through
 * setters and the Seasar container through the constructor; the container supplies AP_ZAN entities
 * and the PayableBalanceLogic that does the real update. updatePayable turns each string row into
 * an AP_ZAN, fills its bank and branch codes from the bank master using the transfer account code,
 * and passes the whole list to PayableBalanceLogic in one call. checkSihaData returns a code for
 * why a date is rejected, or null when the date passes.
 */
package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.ApZanSumDao;
import jp.co.zaltefen.trans.account.ap.dao.PaymentMethodModifyReservationInputDao;
import jp.co.zaltefen.trans.account.ap.dao.SlipInfoSearchDao;
import jp.co.zaltefen.trans.account.ap.entity.ApZanSum;
import jp.co.zaltefen.trans.account.ap.logic.payablebalance.PayableBalanceLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.AP_CBK_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.AP_ZAN;

import org.seasar.framework.container.S2Container;

/**
 * 支払予約のLogic
 */
public class PaymentReservationLogicImpl implements PaymentReservationLogic {

	/**
	 * Used only by searchData and set through setSearchDao.
	 */
	private PaymentMethodModifyReservationInputDao searchDao;

	/**
	 * Used by both slip-number searches.
	 */
	private SlipInfoSearchDao slipnumSearchDao;

	/**
	 * Queried three times in each searchAPSum call.
	 */
	private ApZanSumDao apzansumDao;

	/**
	 * Gives bank and branch codes for each record in updatePayable.
	 */
	private AP_CBK_MSTDao apCbkMstDao;

	/**
	 * Supplies the AP_ZAN entity for each record and the PayableBalanceLogic in updatePayable.
	 */
	private S2Container container;

	/**
	 * コンストラクタ
	 * 
	 * @param container
	 */
	public PaymentReservationLogicImpl(S2Container container) {

		// The only dependency set at construction; the DAO fields stay null until their setters
		// are called.
		this.container = container;
	}

	/**
	 * 買掛合計データを設定
	 * 
	 * @param apzansumDao
	 */
	public void setApzansumDao(ApZanSumDao apzansumDao) {

		this.apzansumDao = apzansumDao;
	}

	/**
	 * 伝票情報を設定
	 * 
	 * @param slipnumSearchDao
	 */
	public void setSlipnumSearchDao(SlipInfoSearchDao slipnumSearchDao) {

		this.slipnumSearchDao = slipnumSearchDao;
	}

	/**
	 * 支払方法設定Daoを設定
	 * 
	 * @param searchDao
	 */
	public void setSearchDao(PaymentMethodModifyReservationInputDao searchDao) {

		this.searchDao = searchDao;
	}

	/**
	 * 支払銀行マスタdaoを設定
	 * 
	 * @param apCbkMstDao
	 */
	public void setAP_CBK_MSTDao(AP_CBK_MSTDao apCbkMstDao) {

		this.apCbkMstDao = apCbkMstDao;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.ap.logic.payment.PaymentReservationLogic#searchData(java.util.Map)
	 */
	public List<Object> searchData(Map<String, String> map) throws ParseException {

		// 会社コード
		String kaiCode = map.get("kaiCode");
		// 支払先コードから
		String shihaCode = map.get("shihaCode");
		// 部門コードから
		String depCode = map.get("depCode");
		// 伝票番号から
		String denNo = map.get("denNo");
		// 請求書番号から
		String seiNo = map.get("seiNo");
		// 支払日
		String sihaDate = map.get("sihaDate");
		// Map values go to the DAO as read and may be null; only sihaDate is parsed, and a
		// ParseException from DateUtil.toYMDDate reaches the caller.
		return searchDao.getApZanByInfo(kaiCode, shihaCode, depCode, denNo, seiNo, DateUtil.toYMDDate(sihaDate));

	}

	/**
	 * @see jp.co.zaltefen.trans.account.ap.logic.payment.PaymentReservationLogic#updatePayable(java.lang.String, java.util.Date,
	 *      java.util.List)
	 */
	@SuppressWarnings("unchecked")
	public void updatePayable(String compCode, Date paymentDate, List<String[]> recordList) throws TException {

		try {
			// Sized to the record count, it holds one entity per input row in input order.
			List<AP_ZAN> list = new ArrayList<AP_ZAN>(recordList.size());

			for (String[] record : recordList) {

				List<String> arrayList = new ArrayList<String>(record.length);
				// The array is copied into a list for reflectFromArray, so each array's field
				// order must match what AP_ZAN reads.
				Collections.addAll(arrayList, record);

				// A lookup is made for each record, and the entity is filled and added before the
				// next record.
				AP_ZAN entity = (AP_ZAN) container.getComponent(AP_ZAN.class);
				entity.reflectFromArray(arrayList);

				// 支払予定日更新画面の振替口座コードを使用して、支払情報のデータに銀行、支店コードを取得して保存する
				String cbkCode = entity.getZAN_FURI_CBK_CODE();
				// Stays null when the account code is empty, which leads to the branch that clears
				// the bank and branch codes.
				AP_CBK_MST apCbk = null;
				if (!Util.isNullOrEmpty(cbkCode)) {
					apCbk = apCbkMstDao.getAP_CBK_MSTByKaicodecbkcbkcode(compCode, cbkCode);
				}

				// 手形口座コード
				entity.setZAN_TEG_CBK_CODE(cbkCode);
				// One master row fills both the transfer and the bill bank/branch codes, so the
				// two pairs match; an account code with no master row gives four nulls.
				if (apCbk != null) {
					// 振替銀行コード
					entity.setZAN_FURI_BNK_CODE(apCbk.getCBK_BNK_CODE());

					// 振替支店コード
					entity.setZAN_FURI_STN_CODE(apCbk.getCBK_STN_CODE());

					// 手形銀行コード
					entity.setZAN_TEG_BNK_CODE(apCbk.getCBK_BNK_CODE());

					// 手形支店コード
					entity.setZAN_TEG_STN_CODE(apCbk.getCBK_STN_CODE());
				} else {
					// 振替銀行コード
					entity.setZAN_FURI_BNK_CODE(null);

					// 振替支店コード
					entity.setZAN_FURI_STN_CODE(null);

					// 手形銀行コード
					entity.setZAN_TEG_BNK_CODE(null);

					// 手形支店コード
					entity.setZAN_TEG_STN_CODE(null);
				}

				list.add(entity);
			}

			// The update runs once, after the loop, so a ParseException while building any record
			// stops the method before PayableBalanceLogic is called.
			PayableBalanceLogic pbLogic = (PayableBalanceLogic) container.getComponent(PayableBalanceLogic.class);
			pbLogic.paymentReservationUpdate(compCode, paymentDate, list);
		} catch (ParseException ex) {
			// A ParseException is wrapped as TException, the checked exception this method
			// declares; unchecked exceptions pass through unchanged.
			throw new TException(ex);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans.account.ap.logic.payment.PaymentReservationLogic#checkSihaData(java.util.Map)
	 */
	public String checkSihaData(Map<String, String> map) throws ParseException {
		// 会社コード
		String kaiCode = Util.avoidNull(map.get("kaiCode"));
		// 支払区分
		String sihaKbn = Util.avoidNull(map.get("sihaKbn"));
		// 支払期日
		String sihaDate = Util.avoidNull(map.get("sihaDate"));
		// 次起票日
		if (DateUtil.toYMDDate(sihaDate).compareTo(DateUtil.toYMDDate(BizUtil.getCloseDate(0, kaiCode))) <= 0) {
			// Dates on or before the closing date from BizUtil.getCloseDate(0, kaiCode) are
			// rejected first with "20"; e.g. a payment date equal to the closing date returns "20"
			// without the business-day check.
			return "20";
		}

		// sihaKbn "00" chooses division 1 and any other value 0 for the business-day test.
		int division = "00".equals(sihaKbn) ? 1 : 0;
		if (!BizUtil.isPayBusinessDate(kaiCode, DateUtil.toYMDDate(sihaDate), division)) {
			// When the date is not a payable business day, the payment division itself is returned
			// as the rejection code.
			return sihaKbn;
		}

		// null means both checks passed.
		return null;
	}

	/**
	 * 伝票番号(マスタ参照)対象データ取得
	 *
	 * @param condition
	 * @return List<Object>
	 */
	public List<Object> searchSlipNum(Map<String, String> condition) {
		// 会社コードから
		String kaiCode = condition.get("kaiCode");
		// 仕入先コードから
		String triCode = condition.get("triCode");
		// 部門コードから
		String depCode = condition.get("depCode");
		// 伝票番号から
		String denNo = condition.get("denNo");
		// 残高摘要から
		String zanTek = condition.get("zanTek");
		// 残高通貨ＣＤから
		String zanCurCode = condition.get("zanCurCode");
		// マスタ画面参照の対象データ取得
		return slipnumSearchDao.getSlipData(kaiCode, triCode, depCode, denNo, zanTek, zanCurCode);

	}

	/**
	 * 伝票番号(マスタ参照)対象データ取得
	 *
	 * @param condition
	 * @return List<Object>
	 */
	public List<Object> searchSlipNumByCondition(Map<String, String> condition) {
		// 会社コードから
		String kaiCode = condition.get("kaiCode");
		// 仕入先コードから
		String triCode = condition.get("triCode");
		// 部門コードから
		String depCode = condition.get("depCode");
		// 伝票番号から
		String denNo = condition.get("denNo");
		// 残高摘要から
		String zanTek = condition.get("zanTek");
		// 残高通貨ＣＤから
		String zanCurCode = condition.get("zanCurCode");
		// マスタ画面参照の対象データ取得
		return slipnumSearchDao.getSlipDataByCondition(kaiCode, triCode, depCode, denNo, zanTek, zanCurCode);

	}

	/**
	 * 買掛合計データ取得
	 * 
	 * @param kaiCode
	 * @param shihaCode
	 * @param denNo
	 * @param paymentDate
	 * @return ApZanSum
	 */
	public ApZanSum searchAPSum(String kaiCode, String shihaCode, String denNo, Date paymentDate) {
		// The key fields are copied from the arguments, so the result names its query even when no
		// totals are found.
		ApZanSum result = new ApZanSum();
		result.setCompanyCode(kaiCode);
		result.setPayeeCode(shihaCode);
		result.setSlipNumber(denNo);
		result.setPaymentDate(paymentDate);

		// 請求金額合計を取得
		ApZanSum invoice = apzansumDao.getAP_ZANBySum(kaiCode, shihaCode, denNo, paymentDate, null);
		// With no matching row, both the amount and the currency amount become zero instead of
		// null.
		if (invoice == null) {
			result.setInvoiceAmount(BigDecimal.ZERO);
			result.setCurrencyInvoiceAmount(BigDecimal.ZERO);
		} else {
			// SUM_ZAN_IN_SIHA_KIN fills the plain amount and SUM_ZAN_KIN the currency amount, and
			// the same mapping is used for the other two totals.
			result.setInvoiceAmount(invoice.getSUM_ZAN_IN_SIHA_KIN());
			result.setCurrencyInvoiceAmount(invoice.getSUM_ZAN_KIN());
		}

		// 完了済金額合計を取得
		ApZanSum finish = apzansumDao.getAP_ZANBySum(kaiCode, shihaCode, denNo, paymentDate, true);
		// Same query as above with true as the last argument in place of null, again falling back
		// to zeros.
		if (finish == null) {
			result.setFinishAmount(BigDecimal.ZERO);
			result.setCurrencyFinishAmount(BigDecimal.ZERO);
		} else {
			result.setFinishAmount(finish.getSUM_ZAN_IN_SIHA_KIN());
			result.setCurrencyFinishAmount(finish.getSUM_ZAN_KIN());
		}

		// 未決済金額合計を取得
		ApZanSum accrued = apzansumDao.getAP_ZANBySum(kaiCode, shihaCode, denNo, paymentDate, false);
		// The third query passes false and uses the same zero fallback.
		if (accrued == null) {
			result.setAccruedAmount(BigDecimal.ZERO);
			result.setCurrencyAccruedAmount(BigDecimal.ZERO);
		} else {
			result.setAccruedAmount(accrued.getSUM_ZAN_IN_SIHA_KIN());
			result.setCurrencyAccruedAmount(accrued.getSUM_ZAN_KIN());
		}

		// All six amounts are set, each non-null unless the DAO row itself holds a null sum.
		return result;
	}

}
