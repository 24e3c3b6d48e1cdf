/*
 * Produces the payable-balance detail sheet for PDF and Excel. getData copies request values into
 * an AP0240Param, runs the PKG_AP0240 component taken from the Seasar2 singleton container, then
 * reads rows through T_AP0240Dao with a flag naming the output format. The header call builds a
 * fresh map from selected request values. It adds the company name from the environment master and
 * the account name from getkmkName, and leaves the caller's map unchanged.
 */
package jp.co.zaltefen.trans.account.ap.report.form;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.GetKmkNameDao;
import jp.co.zaltefen.trans.account.ap.dao.T_AP0240Dao;
import jp.co.zaltefen.trans.account.ap.entity.KmkNameCMP_MST;
import jp.co.zaltefen.trans.account.ap.logic.report.data.AP0240Param;
import jp.co.zaltefen.trans.account.ap.logic.report.data.PKG_AP0240;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class AccountsPayableBalanceDetailSheetLogicImpl implements AccountsPayableBalanceDetailSheetLogic {

	protected T_AP0240Dao tAp0240dao;

	protected GetKmkNameDao getKmkNamedao;

	protected ENV_MSTDao envMstDao;

	public AccountsPayableBalanceDetailSheetLogicImpl(T_AP0240Dao tAp0240dao, GetKmkNameDao getKmkNamedao,
		ENV_MSTDao envMstDao) {

		this.tAp0240dao = tAp0240dao;
		this.getKmkNamedao = getKmkNamedao;
		this.envMstDao = envMstDao;
	}

	/**
	 * Copies only the listed keys; a key absent from mapPara is stored as null.
	 */
	public Map<String, Object> getPDFReportHeadData(Map<String, Object> mapPara) {
		Map<String, Object> mapHead = new HashMap<String, Object>();
		String strKaiCode = (String) mapPara.get("KaiCode");

		mapHead.put("ApproDate", mapPara.get("ApproDate"));

		ENV_MST envMstBean = envMstDao.getENV_MSTByKaicode(strKaiCode);
		// Uses an empty name when no environment row comes back for the company.
		String strKaiName = envMstBean != null ? envMstBean.getKAI_NAME() : "";
		mapHead.put("KaiName", strKaiName);
		mapHead.put("DpkSsk", mapPara.get("DpkSsk"));
		mapHead.put("isIncludeDownDep", mapPara.get("isIncludeDownDep"));
		mapHead.put("SortOrder", mapPara.get("SortOrder"));
		mapHead.put("BaseCurCode", mapPara.get("BaseCurCode"));
		String kmkName = Util.avoidNull(getkmkName(strKaiCode));
		mapHead.put("KmkName", kmkName);
		mapHead.put("Digit", mapPara.get("Digit"));
		mapHead.put("SystemTime", Util.getCurrentDateString());

		return mapHead;
	}

	public List<Object> getPDFReportDetailData(Map<String, Object> mapPara) {
		return getData(mapPara, "pdf");
	}

	public List<Object> getExcelReportData(Map<String, Object> mapPara) {
		return getData(mapPara, "excel");
	}

	/**
	 * The PDF and Excel calls differ only in strFlg ("pdf" or "excel"), which is passed to the
	 * DAO. The procedure parameters are the same for both.
	 */
	protected List<Object> getData(Map paraMap, String strFlg) {

		String kaiCode = (String) paraMap.get("KaiCode");
		String approDate = (String) paraMap.get("ApproDate");
		String orgCode = (String) paraMap.get("DpkSsk");
		String dpkLvl = (String) paraMap.get("DpkLvl");
		String downDepKbn = (String) paraMap.get("isIncludeDownDep");
		String upDepCode = (String) paraMap.get("UpDepCode");
		String depCode = (String) paraMap.get("DepCode");
		String triCode = (String) paraMap.get("TriCode");
		String kmkCode = (String) paraMap.get("KmkCode");
		String sortOrder = (String) paraMap.get("SortOrder");
		String userId = (String) paraMap.get("UserID");

		String hasEntry = (String) paraMap.get("HasEntry");
		String hasApprove = (String) paraMap.get("HasApprove");
		// Joins the two flags with a fixed "4", so "1" and "0" give "104". Java string
		// concatenation turns a missing flag into the text "null".
		String updateDivision = hasEntry + hasApprove + "4";

		S2Container container = SingletonS2ContainerFactory.getContainer();

		AP0240Param param = new AP0240Param();
		PKG_AP0240 proc = (PKG_AP0240) container.getComponent(PKG_AP0240.class);
		param.setPKAICODE(kaiCode);
		// A parse failure goes to ServerErrorHandler. If that returns, PENDDATE stays unset and
		// the procedure still runs.
		try {

			param.setPENDDATE(new Timestamp(DateUtil.toYMDDate(approDate).getTime()));

		} catch (ParseException ex1) {
			ServerErrorHandler.handledException(ex1);
		}
		param.setPDPKSSK(orgCode);
		param.setPDPKLVL(dpkLvl);
		param.setPLOWDEP(downDepKbn);
		param.setPUPPERDEPCODE(upDepCode);
		param.setPDEPCODE(depCode);
		param.setPTRICODE(triCode);
		param.setPKMKCODE(kmkCode);
		param.setPSORT(sortOrder);
		param.setPUSER_CODE(userId);
		param.setPUPDKBN(updateDivision);
		// The procedure runs before the DAO read. The read uses the same company, user and sort
		// order set on the parameter here.
		proc.doProcess(param);

		return tAp0240dao.getAP0240Info(kaiCode, userId, sortOrder, strFlg);

	}

	/**
	 * Takes the first row from GetKmkNameDao. At least one row is expected, because an empty list
	 * makes get(0) throw IndexOutOfBoundsException.
	 */
	public String getkmkName(String kaiCode) {

		List<Object> list;

		list = getKmkNamedao.getKmkName(kaiCode);

		KmkNameCMP_MST entity = (KmkNameCMP_MST) list.get(0);

		return entity.getCMP_KMK_NAME();

	}
}
