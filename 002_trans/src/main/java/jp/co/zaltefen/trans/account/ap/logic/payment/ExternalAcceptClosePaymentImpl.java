/*
 * Handles the processing-log side of foreign-currency payment confirmation, and each method
 * fetches its DAO from the singleton Seasar container on every call. The log row travels in the
 * map under dto as an AP_CTL. insert saves it, procedure reads its dates, receipt number and user
 * to call the confirmation stored procedure, and update stamps end and update times on that same
 * object and saves it again. cancelExternalAcceptClose removes one receipt number's rows from
 * three data tables and from the log. Both stored-procedure methods turn a failing status into a
 * TException.
 */
package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.AP_CTLDao;
import jp.co.zaltefen.trans.account.ap.dao.AP_HMS_DATDao;
import jp.co.zaltefen.trans.account.ap.dao.AP_HSH_DATDao;
import jp.co.zaltefen.trans.account.ap.dao.AP_HSK_DATDao;
import jp.co.zaltefen.trans.account.ap.dao.PRO_AP0130Dao;
import jp.co.zaltefen.trans.account.ap.dao.PRO_AP0131Dao;
import jp.co.zaltefen.trans.account.ap.entity.AP_CTL;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.log.ServerLogger;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 外貨支払確定処理中ログ実装
 */
public class ExternalAcceptClosePaymentImpl implements ExternalAcceptClosePayment, Payment {

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.co.zaltefen.trans.account.ap.logic.payment.ExternalAcceptClosePayment#
	 * searchApCtl(java.util.Map)
	 */
	@Override
	public List<Object> searchApCtl(Map map) {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 外貨支払確定処理中ログデータDAO
		AP_CTLDao apCltDao = (AP_CTLDao) container.getComponent(AP_CTLDao.class);

		// 会社CODE
		String kaiCode = (String) map.get("kaiCode");

		// Only kaiCode is read from the map; any other entries are ignored.
		return apCltDao.getDataByAPCTL(kaiCode);
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans.account.ap.logic.payment.ExternalAcceptClosePayment#
	 * cancelExternalAcceptClose(java.util.Map)
	 */
	@Override
	public void cancelExternalAcceptClose(Map map) {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		String kaiCode = (String) map.get("kaiCode");
		String utkNo = (String) map.get("utkNo");

		// AP_HSK_DAT DAO
		AP_HSK_DATDao apHskDatDao = (AP_HSK_DATDao) container.getComponent(AP_HSK_DATDao.class);

		// Rows are removed from the three data tables first and the log entry last, each keyed by
		// company code and receipt number.
		apHskDatDao.delete(kaiCode, utkNo);

		// AP_HSH_DAT DAO
		AP_HSH_DATDao apHshDatDao = (AP_HSH_DATDao) container.getComponent(AP_HSH_DATDao.class);

		apHshDatDao.delete(kaiCode, utkNo);

		// AP_HMS_DAT DAO
		AP_HMS_DATDao apHmsDatDao = (AP_HMS_DATDao) container.getComponent(AP_HMS_DATDao.class);

		apHmsDatDao.delete(kaiCode, utkNo);

		// 支払確定処理中ログDAO
		AP_CTLDao apCltDao = (AP_CTLDao) container.getComponent(AP_CTLDao.class);

		// Here utkNo is parsed into a BigDecimal, while the three deletes above use it as a
		// String. A value that is not a decimal number therefore throws NumberFormatException only
		// after those deletes have been issued.
		apCltDao.deleteList(kaiCode, new BigDecimal(utkNo));
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans.account.ap.logic.payment.ExternalAcceptClosePayment#
	 * insert(java.util.Map)
	 */
	@Override
	public void insert(Map map) {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// データを取得
		AP_CTL entity = (AP_CTL) map.get("dto");

		// 支払確定処理中ログDAO
		AP_CTLDao apCltDao = (AP_CTLDao) container.getComponent(AP_CTLDao.class);

		// The entity is saved exactly as given and no fields are set here, so the caller must have
		// filled it in.
		apCltDao.insert(entity);
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans.account.ap.logic.payment.ExternalAcceptClosePayment#
	 * update(java.util.Map)
	 */
	@Override
	public void update(Map map) {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// データを取得
		AP_CTL entity = (AP_CTL) map.get("dto");

		// Because the entity is the map's dto, these stamps also remain on the caller's object
		// after the save.
		entity.setCNT_END_DATE(Util.getCurrentDate());
		entity.setUPD_DATE(Util.getCurrentDate());

		// 支払確定処理中ログDAO
		AP_CTLDao apCltDao = (AP_CTLDao) container.getComponent(AP_CTLDao.class);

		apCltDao.update(entity);
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans.account.ap.logic.payment.ExternalAcceptClosePayment#
	 * procedure(java.util.Map)
	 */
	@Override
	public void procedure(Map map) throws TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// データを取得
		AP_CTL entity = (AP_CTL) map.get("dto");

		// 支払日
		Timestamp cntSihaDate = new Timestamp(entity.getCNT_CUR_SIHA_DATE().getTime());
		// 振込日
		Timestamp cntFuriDate = new Timestamp(entity.getCNT_FURI_DATE().getTime());
		// 受取NO
		String cntUtkNo = entity.getCNT_UTK_NO();

		// 会社コード
		String kaiCode = (String) map.get("kaiCode");

		// ユーザID
		String usrID = entity.getUSR_ID();

		// 支払方法(全て)
		String sihaKbnZen = (String) map.get("sihaKbnZen");

		// 外貨支払確定プロシージャDAO
		PRO_AP0130Dao proAp0130Dao = (PRO_AP0130Dao) container.getComponent(PRO_AP0130Dao.class);

		// The dates are converted from the entity's Date getters, so a null date throws
		// NullPointerException before the procedure runs. sihaKbnZen comes from the map rather
		// than from the entity.
		Map msgmap = proAp0130Dao.doPROAP0130(kaiCode, usrID, sihaKbnZen, cntSihaDate, cntUtkNo, cntFuriDate);

		// Any OUTSTATUS whose avoidNull form is not the string 0 counts as a failure.
		if (!"0".equals(Util.avoidNull(msgmap.get("OUTSTATUS")))) {

			// The raw status is logged as a warning before the exception is built.
			ServerLogger.warning(Util.avoidNull(msgmap.get("OUTSTATUS")));

			// The first comma piece of OUTMSG becomes the exception's message code and the rest
			// become its arguments. For example, three pieces give a two-element args array
			// holding pieces 1 and 2 at indexes 0 and 1.
			String[] outMsgs = StringUtil.toArrayByComma(Util.avoidNull(msgmap.get("OUTMSG")));

			Object[] args = new Object[outMsgs.length - 1];
			for (int i = 1; i < outMsgs.length; i++) {
				args[i - 1] = outMsgs[i];
			}
			throw new TException(outMsgs[0], args);
		}
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans.account.ap.logic.payment.ExternalAcceptClosePayment#
	 * procedurelogic(java.lang.String, java.lang.String, java.util.Date,
	 * java.lang.String)
	 */
	@Override
	public void procedurelogic(String kaiCode, String userID, Date sihaDate, String acceptanceNo) throws TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();

		PRO_AP0131Dao proAp0131Dao = (PRO_AP0131Dao) container.getComponent(PRO_AP0131Dao.class);

		// The status handling matches procedure, but the payment date and receipt number are
		// passed in directly instead of being read from a dto.
		Map msgmap = proAp0131Dao.doPROAP0131(kaiCode, userID, new Timestamp(sihaDate.getTime()), acceptanceNo);

		if (!"0".equals(Util.avoidNull(msgmap.get("OUTSTATUS")))) {

			ServerLogger.warning(Util.avoidNull(msgmap.get("OUTSTATUS")));

			String[] outMsgs = StringUtil.toArrayByComma(Util.avoidNull(msgmap.get("OUTMSG")));

			Object[] args = new Object[outMsgs.length - 1];
			for (int i = 1; i < outMsgs.length; i++) {
				args[i - 1] = outMsgs[i];
			}
			throw new TException(outMsgs[0], args);
		}
	}
}
