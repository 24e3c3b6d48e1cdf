/*
 * Runs payment settlement for one company and slip number against the AP_CTL control row. doExcute
 * first marks the row as started through doExecuteUpdate, then runs the PKG_AP0140 procedure
 * through doExecutePro. If the procedure reports a failure, errupdata closes the row. On success,
 * noerrupdata records confirmation and FB dates. Every helper looks up its component from the
 * singleton S2Container and reads kaiCode, cntUtkNo, prgID and usrID from the same caller map, so
 * these keys must be present for the whole run.
 */
package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.AP_CTLDao;
import jp.co.zaltefen.trans.account.ap.entity.AP_CTL;
import jp.co.zaltefen.trans.account.ap.logic.payablebalance.PayableBalanceLogic;
import jp.co.zaltefen.trans.account.ap.logic.report.data.PKG_AP0140;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 支払/ 支払処理Logic。
 */
public class PaymentSettleMainLogicImpl implements PaymentProcessLogic, PaymentSettleMainLogic {

	/**
	 * @see jp.co.zaltefen.trans.account.ap.logic.payment.PaymentProcessLogic#find(java.util.Map)
	 */
	public List<Object> find(Map map) {

		// コンテナ
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// Dao
		AP_CTLDao ctlDao = (AP_CTLDao) container.getComponent(AP_CTLDao.class);

		// 会社コード
		String kaiCode = Util.avoidNull(map.get("kaiCode"));

		// Only kaiCode is read from the map; other keys are ignored here.
		return ctlDao.getPaymentDataByAPCTL(kaiCode);

	}

	/**
	 * @see jp.co.zaltefen.trans.account.ap.logic.payment.PaymentProcessLogic#doExcute(java.util.Map)
	 */
	public Map<String, Object> doExcute(Map map) {

		// Sums the row counts of every step that succeeds. For example, a first update of 1, an
		// OUTUPDCNT of 5 and a final update of 1 give a count of 7.
		int executeCount = 0;
		int executeUpdateExecuteCount = 0;
		int executeUpdateExecuteCtlCount = 0;

		String errMsg = null;
		// Result code: "1" when the first update fails, "2" when the procedure fails and "0" on
		// full success. It stays "" when the final update fails and errupdata runs instead.
		String kbn = "";

		// 更新AP_CTL
		executeUpdateExecuteCount = doExecuteUpdate(map);

		// A value of -1 covers both an exception and no matching control row, and in either case
		// the procedure is skipped.
		if (executeUpdateExecuteCount == -1) {
			kbn = "1";
		} else {
			executeCount += executeUpdateExecuteCount;

			// 支払・請求プロシージャ
			Map<String, Object> resultMap = doExecutePro(map);

			BigDecimal outCnt = new BigDecimal(0);

			// OUTUPDCNT may be missing, and outCnt then stays 0; when present it must be a
			// BigDecimal.
			if (!Util.isNullOrEmpty(Util.avoidNull(resultMap.get("OUTUPDCNT")))) {
				outCnt = (BigDecimal) resultMap.get("OUTUPDCNT");
			}

			// OUTSTATUS is read with no null check, so doExecutePro must return a map holding it.
			// Any nonzero status counts as failure.
			if (((BigDecimal) resultMap.get("OUTSTATUS")).intValue() != 0) {

				// 支払・請求プロシージャ実行が失敗の場合、更新AP_CTL
				executeUpdateExecuteCtlCount = errupdata(map);
				// On failure, the procedure's OUTUPDCNT is not added; only the error update count
				// is.
				executeCount += executeUpdateExecuteCtlCount;
				errMsg = Util.avoidNull(resultMap.get("OUTMSG"));
				kbn = "2";

			} else {

				executeCount += outCnt.intValue();

				executeUpdateExecuteCtlCount = noerrupdata(map);

				// 更新AP_CTL
				if (executeUpdateExecuteCtlCount == -1) {
					// The count from this error update is not added, and kbn is left as "".
					executeUpdateExecuteCtlCount = errupdata(map);
				} else {
					executeCount += executeUpdateExecuteCtlCount;
					kbn = "0";
				}

			}
		}

		// This is a new map for the caller, separate from the procedure's resultMap.
		HashMap<String, Object> resultMap = new HashMap<String, Object>();
		resultMap.put("count", executeCount);
		resultMap.put("resultKbn", kbn);
		resultMap.put("msg", errMsg);
		return resultMap;

	}

	/**
	 * 更新AP_CTL
	 * 
	 * @param parameter
	 * @return int
	 */
	private int doExecuteUpdate(Map parameter) {

		try {
			// Stays -1 when no row matches, so the caller treats a missing row as a failure.
			int update = -1;

			// コンテナ
			S2Container container = SingletonS2ContainerFactory.getContainer();

			// Dao
			AP_CTLDao ctlDao = (AP_CTLDao) container.getComponent(AP_CTLDao.class);

			// Entity
			AP_CTL ctlEntity = new AP_CTL();

			// 会社コード
			String kaiCode = Util.avoidNull(parameter.get("kaiCode"));
			// 伝票No.
			String cntUtkNo = Util.avoidNull(parameter.get("cntUtkNo"));

			// プログラムID
			String prgID = Util.avoidNull(parameter.get("prgID"));
			// ユーザID
			String usrID = Util.avoidNull(parameter.get("usrID"));

			// new BigDecimal throws on an empty or non-numeric slip number; the catch below turns
			// that into -1.
			List data = ctlDao.getPaymentDataupByAPCTL(kaiCode, new BigDecimal(cntUtkNo));

			if (!Util.isNullOrEmpty(data) && data.size() != 0) {
				ctlEntity = (AP_CTL) data.get(0);

				ctlEntity.setSTR_DATE(Util.getCurrentDate());
				// Clearing END_DATE marks the run as in progress until errupdata or noerrupdata
				// sets it.
				ctlEntity.setEND_DATE(null);
				ctlEntity.setUPD_DATE(Util.getCurrentDate());
				ctlEntity.setPRG_ID(prgID);
				ctlEntity.setUSR_ID(usrID);
				update = ctlDao.update(ctlEntity);
			}

			return update;
		} catch (Exception e) {
			return -1;
		}

	}

	/**
	 * 支払・請求プロシージャ実行
	 * 
	 * @param parameter
	 * @return Map
	 */
	private Map<String, Object> doExecutePro(Map parameter) {

		// Stays null when the payment date cannot be parsed.
		Map<String, Object> map = null;

		// コンテナ
		try {
			S2Container container = SingletonS2ContainerFactory.getContainer();

			// 会社コード
			String kaiCode = Util.avoidNull(parameter.get("kaiCode"));
			// 支払部門コード
			String depCode = Util.avoidNull(parameter.get("depCode"));
			// 伝票No.
			String cntUtkNo = Util.avoidNull(parameter.get("cntUtkNo"));
			String cntApId = Util.avoidNull(parameter.get("cntApId"));
			Timestamp cntCurSihaDate = null;
			// The payment date is optional and is passed as null when empty.
			if (!Util.isNullOrEmpty(Util.avoidNull(parameter.get("cntCurSihaDate")))) {
				cntCurSihaDate = new Timestamp(DateUtil.toYMDDate(
						Util.avoidNull(parameter.get("cntCurSihaDate"))).getTime());
			}
			String usrID = Util.avoidNull(parameter.get("usrID"));

			PKG_AP0140 proc = (PKG_AP0140) container.getComponent(PKG_AP0140.class);

			// Argument order differs from the map keys: company, user, AP id, date, slip,
			// department.
			map = proc.doProcess(kaiCode, usrID, cntApId, cntCurSihaDate, cntUtkNo, depCode);
		} catch (ParseException e) {
			// 予期せぬエラーです。
			ServerErrorHandler.handledException(e);
		}

		return map;

	}

	/**
	 * 更新AP_CTL
	 * 
	 * @param parameter
	 * @return int
	 */
	private int errupdata(Map parameter) {

		// Returns 0 when no row matches. There is no try block here, so a non-numeric cntUtkNo
		// throws out of doExcute.
		int update = 0;
		// コンテナ
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// Dao
		AP_CTLDao ctlDao = (AP_CTLDao) container.getComponent(AP_CTLDao.class);

		// Entity
		AP_CTL ctlEntity = new AP_CTL();

		// 会社コード
		String kaiCode = Util.avoidNull(parameter.get("kaiCode"));

		// 伝票No.
		String cntUtkNo = Util.avoidNull(parameter.get("cntUtkNo"));
		String prgID = Util.avoidNull(parameter.get("prgID"));
		String usrID = Util.avoidNull(parameter.get("usrID"));

		// 一意データーなら、取得する
		List ctlListByPk = ctlDao.getPaymentDataByPK(kaiCode, new BigDecimal(cntUtkNo));

		if (!Util.isNullOrEmpty(ctlListByPk) && ctlListByPk.size() != 0) {
			ctlEntity = (AP_CTL) ctlListByPk.get(0);

			ctlEntity.setSTR_DATE(Util.getCurrentDate());
			// Start and end set to the same moment close the run as failed.
			ctlEntity.setEND_DATE(Util.getCurrentDate());
			ctlEntity.setUPD_DATE(Util.getCurrentDate());
			ctlEntity.setPRG_ID(prgID);
			ctlEntity.setUSR_ID(usrID);
			update = ctlDao.update(ctlEntity);
		}

		return update;

	}

	/**
	 * 更新AP_CTL
	 * 
	 * @param parameter
	 * @return int
	 */
	private int noerrupdata(Map parameter) {

		try {
			// コンテナ
			S2Container container = SingletonS2ContainerFactory.getContainer();

			// Dao
			AP_CTLDao ctlDao = (AP_CTLDao) container.getComponent(AP_CTLDao.class);

			// Entity
			AP_CTL ctlEntity = new AP_CTL();

			// Returns 0 when no row matches; only an exception yields -1.
			int update = 0;

			// 会社コード
			String kaiCode = Util.avoidNull(parameter.get("kaiCode"));

			// 伝票No.
			String cntUtkNo = Util.avoidNull(parameter.get("cntUtkNo"));
			String prgID = Util.avoidNull(parameter.get("prgID"));
			String usrID = Util.avoidNull(parameter.get("usrID"));

			// 一意データーなら、取得する
			List ctlListNoErr = ctlDao.getPaymentDataByPK(kaiCode, new BigDecimal(cntUtkNo));

			if (!Util.isNullOrEmpty(ctlListNoErr) && ctlListNoErr.size() != 0) {
				ctlEntity = (AP_CTL) ctlListNoErr.get(0);

				ctlEntity.setCNT_STR_KAKUTEI_DATE(Util.getCurrentDate());

				PayableBalanceLogic logic = (PayableBalanceLogic) container
					.getComponent(PayableBalanceLogic.class);

				Map<Object, Object> innerParameter = new HashMap<Object, Object>();
				innerParameter.put("kaiCode", parameter.get("kaiCode"));
				innerParameter.put("cntUtkNo", Util.avoidNull(parameter.get("cntUtkNo")));
				// Payable balances for this slip are queried twice, with zanNaiCode "13" and then
				// "18", reusing this map.
				innerParameter.put("zanNaiCode", "13");

				List payableListA = logic.find(innerParameter);

				// The FB date is cleared when balances are found and set to now when the list is
				// empty. If the list is rejected as null or empty, the loaded value is kept.
				if (!Util.isNullOrEmpty(payableListA)) {
					int countA = payableListA.size();
					if (countA != 0) {
						ctlEntity.setCNT_STR_FB_DATE(null);
					} else {
						ctlEntity.setCNT_STR_FB_DATE(Util.getCurrentDate());
					}
				}

				innerParameter.put("zanNaiCode", "18");

				List payableListB = logic.find(innerParameter);
				if (!Util.isNullOrEmpty(payableListB)) {
					int countB = payableListB.size();

					if (countB != 0) {
						ctlEntity.setCNT_STR_GS_FB_DATE(null);
					} else {
						ctlEntity.setCNT_STR_GS_FB_DATE(Util.getCurrentDate());
					}

				}

				// Setting END_DATE completes the run opened by doExecuteUpdate.
				ctlEntity.setEND_DATE(Util.getCurrentDate());
				ctlEntity.setUPD_DATE(Util.getCurrentDate());
				ctlEntity.setPRG_ID(prgID);
				ctlEntity.setUSR_ID(usrID);
				update = ctlDao.update(ctlEntity);
			}

			return update;
		} catch (Exception e) {
			// Any exception yields -1, and doExcute then falls back to errupdata.
			return -1;
		}
	}

}
