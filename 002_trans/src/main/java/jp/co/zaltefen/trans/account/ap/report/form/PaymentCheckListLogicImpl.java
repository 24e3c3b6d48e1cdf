/*
 * Builds the data for the payment check list report. getPDFReportHeadData adds header values
 * (company name, current date, currency digits) to the caller's map. The PDF detail and Excel
 * methods both delegate to getData. getData fills an AP0262Param from the request map, runs the
 * PKG_AP0262 procedure taken from the Seasar singleton container, and then reads the resulting
 * rows through T_AP0262Dao. The procedure must therefore run before the read, and both steps use
 * the same program id, company code and user code. getkmkName is a separate lookup that returns a
 * name from the first row of GetKmkNameDao.
 */
package jp.co.zaltefen.trans.account.ap.report.form;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.GetKmkNameDao;
import jp.co.zaltefen.trans.account.ap.dao.T_AP0262Dao;
import jp.co.zaltefen.trans.account.ap.entity.KmkNameCMP_MST;
import jp.co.zaltefen.trans.account.ap.logic.report.data.AP0262Param;
import jp.co.zaltefen.trans.account.ap.logic.report.data.PKG_AP0262;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class PaymentCheckListLogicImpl implements PaymentCheckListLogic {

	private T_AP0262Dao tAp0262dao;

	private GetKmkNameDao getKmkNamedao;

	private ENV_MSTDao envMstDao;

	/**
	 * All three DAOs come in through the constructor and are never reassigned, so every report
	 * call shares the same instances.
	 */
	public PaymentCheckListLogicImpl(T_AP0262Dao tAp0262dao,
			GetKmkNameDao getKmkNamedao, ENV_MSTDao envMstDao) {
		super();
		this.tAp0262dao = tAp0262dao;
		this.getKmkNamedao = getKmkNamedao;
		this.envMstDao = envMstDao;
	}

	/**
	 * Mutates and returns the caller's own map, so the added keys are also visible to whoever
	 * built it. When no ENV_MST row exists for the company, KaiName becomes an empty string
	 * instead of failing. The digit count from BizUtil is stored as a String, so an int 2 is put
	 * as "2".
	 */
	public Map<String, Object> getPDFReportHeadData(Map<String, Object> mapPara) {

		String kaiCode = (String) mapPara.get("KaiCode");
		String baseCur = (String) mapPara.get("BaseCur");

		ENV_MST envMstBean = this.envMstDao.getENV_MSTByKaicode(kaiCode);
		String strKaiName = envMstBean != null ? envMstBean.getKAI_NAME() : "";
		String digit = String.valueOf(BizUtil.getCurrencyDigit(baseCur, kaiCode));

		mapPara.put("NowDate", Util.getCurrentDateString());
		mapPara.put("Digit", digit);
		mapPara.put("KaiName", strKaiName);

		return mapPara;
	}

	public List<Object> getExcelReportData(Map<String, Object> mapPara)
			throws ParseException {
		return this.getData(mapPara);
	}

	public List<Object> getPDFReportDetailData(Map<String, Object> mapPara)
			throws ParseException {
		return this.getData(mapPara);
	}

	/**
	 * A key missing from the map yields null, and that null is passed unchanged into the procedure
	 * parameter. Note that the map key TriCode feeds the customer code and UsrId feeds the user
	 * code.
	 */
	public List<Object> getData(Map paraMap) throws ParseException {

		String kaiCode = (String) paraMap.get("KaiCode");
		String beginDate = (String) paraMap.get("BeginDate");
		String endDate = (String) paraMap.get("EndDate");
		String updateKbn = (String) paraMap.get("UpdateKbn");
		String paymentStatus = (String) paraMap.get("PaymentStatus");
		String paymentKbn = (String) paraMap.get("PaymentKbn");
		String customerCode = (String) paraMap.get("TriCode");
		String paymentMethodCode = (String) paraMap.get("PaymentMethodCode");
		String bankAccountCode = (String) paraMap.get("BankAccountCode");
		String depCode = (String) paraMap.get("DepCode");
		String prgId = (String) paraMap.get("PrgId");
		String usrCode = (String) paraMap.get("UsrId");
		String langCode = (String) paraMap.get("LangCode");

		// BeginDate and EndDate must be parseable by DateUtil.toYMDDate; a ParseException
		// propagates to both report methods. Each parsed Date becomes a Timestamp at the same
		// millisecond.
		Timestamp begin = new Timestamp(DateUtil.toYMDDate(beginDate).getTime());
		Timestamp end = new Timestamp(DateUtil.toYMDDate(endDate).getTime());

		// ストアドプロシージャ
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// ストアドプロシージャ
		PKG_AP0262 proc = (PKG_AP0262) container.getComponent(PKG_AP0262.class);

		AP0262Param param = new AP0262Param();
		param.setCmpCode(kaiCode);
		param.setStrDate(begin);
		param.setEndDate(end);
		param.setUpdKbn(updateKbn);
		param.setShihaState(paymentStatus);
		param.setShihaKbn(paymentKbn);
		param.setTRI_CODE(customerCode);
		param.setHouCode(paymentMethodCode);
		param.setCbkCode(bankAccountCode);
		param.setDEP_CODE(depCode);
		param.setProgId(prgId);
		param.setUsrCode(usrCode);
		param.setLanguageCode(langCode);

		// ストアドプロシージャ呼び出し
		proc.doProcess(param);

		// The procedure has already written its output, and this query selects the rows for the
		// same prgId, kaiCode and usrCode that were passed to it.
		return tAp0262dao.getCheckListInfo(prgId, kaiCode, usrCode);
	}

	/**
	 * Only the first row of the lookup is used and any further rows are ignored. An empty list
	 * makes list.get(0) throw IndexOutOfBoundsException.
	 */
	public String getkmkName(String kaiCode) {

		List<Object> list = getKmkNamedao.getKmkName(kaiCode);
		KmkNameCMP_MST entity = (KmkNameCMP_MST) list.get(0);
		return entity.getCMP_KMK_NAME();
	}


}
