/*
 * Builds the initial screen values for entering an advance payment and checks whether a date is a
 * payment day. init picks the slip date from the closing date and today, and reads the first
 * payment-method row for the internal and method codes. It then computes a date two business days
 * after the slip date and, unless the internal code is "01", adds a bank code taken from the
 * employee record or the first common bank row. The four DAOs are injected through setters and are
 * dereferenced without checks, so they must be set before init or checkPayDate runs.
 */
package jp.co.zaltefen.trans.account.ap.logic.info;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.AP_CAL_MSTDao;
import jp.co.zaltefen.trans.master.dao.AP_CBK_MSTDao;
import jp.co.zaltefen.trans.master.dao.AP_HOH_MSTDao;
import jp.co.zaltefen.trans.master.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_CAL_MST;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.AP_HOH_MST;
import jp.co.zaltefen.trans.master.entity.ApHohMstParameter;
import jp.co.zaltefen.trans.master.entity.EMP_MST;

/**
 * AP 立替金支払情報登録Logic
 * 
 */
public class TemporaryPaymentInputLogicImpl implements TemporaryPaymentInputLogic {

	/** 支払方法マスタdao */
	private AP_HOH_MSTDao hohDao;

	/** 銀行コードマスタdao */
	private AP_CBK_MSTDao cbkDao;

	/** カレンダdao */
	private AP_CAL_MSTDao calDao;

	/** 社員マスタdao */
	private EMP_MSTDao empDao;

	/**
	 * 初期表示用の値を取得する
	 * 
	 * @param param
	 * @return 起票日、内部コード、支払方法コード、銀行コード、振込日を格納したMap
	 */
	@Override
	public Map init(ApHohMstParameter param) {
		// Which keys are present depends on the path: slipDate and tmpDate are always put, naiCode
		// and hohCode only when a method row exists, and payDate (plus cbkCode outside code "01")
		// only when naiCode is non-empty.
		Map<String, Object> map = new HashMap<String, Object>();

		// These start as empty strings so that the later isNullOrEmpty check skips the bank and
		// pay-date entries when no method row is found.
		String naiCode = "";
		String hohCode = "";

		// 締め日と現在日付を比較
		String strCloseDate = BizUtil.getCloseDate(13, param.getKaiCode());
		String strCurrentDate = DateUtil.toYMDString(Util.getCurrentDate());
		boolean isSlipDate = Util.isSmallerThen(strCurrentDate, strCloseDate);

		// 起票日と振り込み日を編集
		String slipDate = "";
		// When isSmallerThen(today, closing date) returns true, today's date becomes the slip
		// date; otherwise the closing date is used.
		if (!isSlipDate) {
			slipDate = strCloseDate;
		} else {
			slipDate = strCurrentDate;
		}
		map.put("slipDate", slipDate);

		// 支払方法マスタより内部コードと支払方法コードをセットする
		List<AP_HOH_MST> lst = hohDao.getApHohMst(param);
		// Only the first row is used when several match; an empty list leaves both codes empty and
		// puts no naiCode or hohCode key.
		if (lst.size() > 0) {
			naiCode = lst.get(0).getHOH_NAI_CODE();
			hohCode = lst.get(0).getHOH_HOH_CODE();
			map.put("naiCode", naiCode);
			map.put("hohCode", hohCode);
		}

		// 振込日
		Date date = getPayDate(param, slipDate);

		// The pay date is computed before this check, so tmpDate receives it even for code "01" or
		// when no method row was found.
		if (!Util.isNullOrEmpty(naiCode)) {
			// 内部コードが"01"現金支払の場合、
			if (!"01".equals(naiCode)) {
				// 自社銀行マスタ情報取得メソッドを呼出す。
				map.put("cbkCode", getBankCode(param.getKaiCode(), param.getEmpCode()));
				// 振込日
				map.put("payDate", date);
			} else {
				// For code "01", payDate is the slip-date String copied from the map, not the
				// computed Date, so readers of payDate must accept either type.
				map.put("payDate", map.get("slipDate"));
			}
		}

		map.put("tmpDate", date);

		return map;
	}

	/**
	 * 起票日から２営業日後取得
	 * 
	 * @param param
	 * @param slipDate
	 * @return
	 */
	protected Date getPayDate(ApHohMstParameter param, String slipDate) {
		// Passes 2 as the day count to BizUtil.getNextBusinessDay for the company; being
		// protected, a subclass can override how the date is derived.
		return BizUtil.getNextBusinessDay(param.getKaiCode(), slipDate, 2);
	}

	/**
	 * 自社銀行コード
	 * 
	 * @param kaiCode
	 * @param empCode
	 * @return
	 */
	private String getBankCode(String kaiCode, String empCode) {
		String cbkCode = "";
		// The employee's own bank code wins; only when it is empty does the common bank search
		// run, taking its first row, and "" is returned when that search is empty too.
		EMP_MST empMst = empDao.getEMP_MSTByKaicodeEmpcode(kaiCode, empCode);

		// 社員コードから取得
		if (!Util.isNullOrEmpty(empMst.getEMP_CBK_CODE())) {

			return empMst.getEMP_CBK_CODE();

		} else {
			List<AP_CBK_MST> lst = cbkDao.searchCommonCbkMstData(kaiCode, "", "", "", false, true, null);
			if (lst.size() > 0) {
				cbkCode = lst.get(0).getCBK_CBK_CODE();
			}
		}

		return cbkCode;
	}

	/**
	 * カレンダーチェック(営業日:True;休日:False)
	 * 
	 * @param kaiCode
	 * @param calDATE
	 * @return true false
	 */
	@Override
	public boolean checkPayDate(String kaiCode, Date calDATE) {
		// Returns true only when a calendar row exists for the company and date and its CAL_HARAI
		// is 0; a missing row or any other CAL_HARAI value gives false.
		AP_CAL_MST bean = calDao.getAP_CAL_MSTByKaicodeCalcode(kaiCode, calDATE);
		if (!Util.isNullOrEmpty(bean)) {
			if (bean.getCAL_HARAI() == 0) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * @param cbkDao
	 */
	public void setCbkDao(AP_CBK_MSTDao cbkDao) {
		this.cbkDao = cbkDao;
	}

	/**
	 * @param hohDao
	 */
	public void setHohDao(AP_HOH_MSTDao hohDao) {
		this.hohDao = hohDao;
	}

	/**
	 * @param calDao
	 */
	public void setCalDao(AP_CAL_MSTDao calDao) {
		this.calDao = calDao;
	}

	/**
	 * @param empDao
	 */
	public void setEmpDao(EMP_MSTDao empDao) {
		this.empDao = empDao;
	}

}
