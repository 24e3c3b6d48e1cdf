/*
 * Builds a payment total table from rows the user selected. getData, getPDFReportDetailData and
 * getExcelReportData each first call setAp0290, which rebuilds the T_AP0290 work rows for the
 * company and user. Those rows are detail rows (ROW_TYPE "0") followed by subtotal rows at coarser
 * levels: "1" by account, "2" by payment method, "3" by slip number, "4" by payment date, and "5"
 * as totals. Each caller then reads the rebuilt rows back through PaymentTotalTableDao. Any
 * exception during the rebuild or the read makes the caller return null.
 */
package jp.co.zaltefen.trans.account.ap.report.form;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.dao.Ap0290InitDataDao;
import jp.co.zaltefen.trans.account.ap.dao.ApCtlDataDao;
import jp.co.zaltefen.trans.account.ap.dao.PaymentTotalTableDao;
import jp.co.zaltefen.trans.account.ap.dao.T_AP0290Dao;
import jp.co.zaltefen.trans.account.ap.entity.Ap0290InitData;
import jp.co.zaltefen.trans.account.ap.entity.T_AP0290;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

public class PaymentTotalTableLogicImpl implements PaymentTotalTableLogic {

	private PaymentTotalTableDao paymentTotalTableDao;

	private T_AP0290Dao tap0290Dao;

	private Ap0290InitDataDao ap0290InitDataDao;

	private ApCtlDataDao apCtlDataDao;

	private ENV_MSTDao envMstDao;

	public PaymentTotalTableLogicImpl(
			PaymentTotalTableDao paymentTotalTableDao,
			T_AP0290Dao tap0290Dao,
			Ap0290InitDataDao ap0290InitDataDao,
			ApCtlDataDao apCtlDataDao,
			ENV_MSTDao envMstDao) {
		this.paymentTotalTableDao = paymentTotalTableDao;
		this.tap0290Dao = tap0290Dao;
		this.ap0290InitDataDao = ap0290InitDataDao;
		this.apCtlDataDao = apCtlDataDao;
		this.envMstDao = envMstDao;
	}

	public List<Object> getInitData(String kaiCode) {
		return this.apCtlDataDao.getApCtlData(kaiCode);
	}
	

	/**
	 * Only KaiName is added to the caller's map and the same map is returned. KaiName is an empty
	 * string when the company has no ENV_MST row.
	 */
	public Map<String, Object> getPDFReportHeadData(Map<String, Object> mapPara) {

		String kaiCode = Util.avoidNull(mapPara.get("KaiCode"));
		ENV_MST envMstBean = this.envMstDao.getENV_MSTByKaicode(kaiCode);
		String strKaiName = envMstBean != null ? envMstBean.getKAI_NAME() : "";
		mapPara.put("KaiName", strKaiName);
		
		return mapPara;
	}

	/**
	 * Catching Exception means a failed rebuild and a failed read both surface to callers only as
	 * null.
	 */
	public List<Object> getExcelReportData(Map<String, Object> mapPara) {

		try {
			
			String kaiCode = Util.avoidNull(mapPara.get("KaiCode"));
			String usrId = Util.avoidNull(mapPara.get("UsrId"));
			
			setAp0290(mapPara);

			return this.paymentTotalTableDao.getExcelData(kaiCode, usrId);
		} catch (Exception e) {
			return null;
		}
	}

	public List<Object> getPDFReportDetailData(Map<String, Object> mapPara) {

		try {
			String kaiCode = Util.avoidNull(mapPara.get("KaiCode"));
			String usrId = Util.avoidNull(mapPara.get("UsrId"));

			setAp0290(mapPara);
			
			return this.paymentTotalTableDao.getPDFData(kaiCode, usrId);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Unlike the PDF and Excel paths, this one also passes RowType to the final query.
	 */
	public List<Object> getData(Map<String, Object> mapPara) {

		try {
			
			String kaiCode = Util.avoidNull(mapPara.get("KaiCode"));
			String usrId = Util.avoidNull(mapPara.get("UsrId"));
			String rowType = Util.avoidNull(mapPara.get("RowType"));
			
			setAp0290(mapPara);

			return this.paymentTotalTableDao.getData(kaiCode, usrId, rowType);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Detail rows get the fixed program id AP0290, and the subtotal rows copy PRG_ID from the
	 * summed rows. The delete runs first so that repeated calls by the same user replace the work
	 * rows instead of adding to them. A missing SelectedRows entry makes list.size() throw
	 * NullPointerException, which the public callers turn into null.
	 */
	private void setAp0290(Map<String, Object> paraMap) throws Exception {

		String kaiCode = Util.avoidNull(paraMap.get("KaiCode"));
		String usrId = Util.avoidNull(paraMap.get("UsrId"));
		String prgId = "AP0290";
		
		List list = (List) paraMap.get("SelectedRows");
		
		// Each subtotal pass queries the table after the earlier inserts, so the order of these
		// calls decides which rows exist when each sum query runs.
		this.tap0290Dao.delete(kaiCode, usrId);
		initAp0290(list, kaiCode, prgId, usrId);
		
		this.insByKoza(kaiCode, usrId);
		this.insByHoh(kaiCode, usrId);
		this.insByUtkNo(kaiCode, usrId);
		this.insBySihaDate(kaiCode, usrId);
		this.insByAll(kaiCode, usrId);
	}

	private void initAp0290(List list, String kaiCode,
			String prgId, String usrId) throws Exception {
		
		String[] paras = null;
		
		for (int i = 0; i < list.size(); i++) {

			// Each selected entry must be a comma-separated string with at least three parts, and
			// its second part must parse with DateUtil.toYMDDate. An entry with only two parts
			// throws ArrayIndexOutOfBoundsException at paras[2].
			paras = StringUtil.split((String) list.get(i), ",");

			List initList = this.ap0290InitDataDao
					.getInitData(kaiCode, paras[0], DateUtil
							.toYMDDate(paras[1]), paras[2]);

			// One selected entry can yield several rows, and each one becomes its own T_AP0290
			// detail row.
			for (int j = 0; j < initList.size(); j++) {
				Ap0290InitData tap0290Init = (Ap0290InitData) initList.get(j);

				T_AP0290 tap0290InitIns = new T_AP0290();

				tap0290InitIns.setKAI_CODE(kaiCode);
				tap0290InitIns.setPRG_ID(prgId);
				tap0290InitIns.setUSR_ID(usrId);

				tap0290InitIns.setSIHA_KBN(tap0290Init.getHSH_SIHA_KBN());
				tap0290InitIns.setSIHA_DATE(tap0290Init.getHSH_SIHA_DATE());
				tap0290InitIns.setUTK_NO(tap0290Init.getHSH_UTK_NO());
				tap0290InitIns
						.setHOH_CODE(tap0290Init.getHSH_SIHA_HOH_CODE());
				tap0290InitIns.setKOZA_CODE(tap0290Init.getHSH_CBK_CODE());
				tap0290InitIns.setTRI_CODE(tap0290Init.getHSH_SIHA_CODE());
				tap0290InitIns.setCURCODE(tap0290Init.getHSH_CUR_CODE());
				tap0290InitIns.setSIHA_KIN(tap0290Init.getHSH_SIHA_KIN());
				// Detail rows are the only ones that keep TRI_CODE; every subtotal level below
				// clears it.
				tap0290InitIns.setROW_TYPE("0");

				this.tap0290Dao.insert(tap0290InitIns);
			}

		}
		
	}

	/**
	 * 口座番号ごとに金額を取得
	 */
	private void insByKoza(String kaiCode, String usrId) {

		// Keeps slip, payment method and account columns while clearing the customer, so each
		// summed row becomes one ROW_TYPE "1" row.
		List listKoza = this.tap0290Dao.getDataBySumKoza(kaiCode, usrId);

		for (int i = 0; i < listKoza.size(); i++) {
			T_AP0290 tap0290 = (T_AP0290) listKoza.get(i);

			T_AP0290 tap0290Ins = new T_AP0290();

			tap0290Ins.setKAI_CODE(tap0290.getKAI_CODE());
			tap0290Ins.setPRG_ID(tap0290.getPRG_ID());
			tap0290Ins.setUSR_ID(tap0290.getUSR_ID());

			tap0290Ins.setSIHA_KBN(tap0290.getSIHA_KBN());
			tap0290Ins.setSIHA_DATE(tap0290.getSIHA_DATE());
			tap0290Ins.setUTK_NO(tap0290.getUTK_NO());
			tap0290Ins.setHOH_CODE(tap0290.getHOH_CODE());
			tap0290Ins.setKOZA_CODE(tap0290.getKOZA_CODE());
			tap0290Ins.setTRI_CODE(null);
			tap0290Ins.setCURCODE(tap0290.getCURCODE());
			tap0290Ins.setSIHA_KIN(tap0290.getSIHA_KIN());

			tap0290Ins.setROW_TYPE("1");

			this.tap0290Dao.insert(tap0290Ins);

		}
	}

	/**
	 * 支払方法ごとに金額を取得
	 */
	private void insByHoh(String kaiCode, String usrId) {

		// Clears the account column as well, so each row totals across accounts within a payment
		// method.
		List listKoza = this.tap0290Dao.getDataBySumHoh(kaiCode, usrId);

		for (int i = 0; i < listKoza.size(); i++) {
			T_AP0290 tap0290 = (T_AP0290) listKoza.get(i);

			T_AP0290 tap0290Ins = new T_AP0290();

			tap0290Ins.setKAI_CODE(tap0290.getKAI_CODE());
			tap0290Ins.setPRG_ID(tap0290.getPRG_ID());
			tap0290Ins.setUSR_ID(tap0290.getUSR_ID());

			tap0290Ins.setSIHA_KBN(tap0290.getSIHA_KBN());
			tap0290Ins.setSIHA_DATE(tap0290.getSIHA_DATE());
			tap0290Ins.setUTK_NO(tap0290.getUTK_NO());
			tap0290Ins.setHOH_CODE(tap0290.getHOH_CODE());
			tap0290Ins.setKOZA_CODE(null);
			tap0290Ins.setTRI_CODE(null);
			tap0290Ins.setCURCODE(tap0290.getCURCODE());
			tap0290Ins.setSIHA_KIN(tap0290.getSIHA_KIN());

			tap0290Ins.setROW_TYPE("2");

			this.tap0290Dao.insert(tap0290Ins);

		}
	}

	/**
	 * 伝票番号ごとに金額を取得
	 */
	private void insByUtkNo(String kaiCode, String usrId) {

		// Keeps the payment division, payment date and slip number; payment method, account and
		// customer are all cleared.
		List listKoza = this.tap0290Dao.getDataBySumUtkNo(kaiCode, usrId);

		for (int i = 0; i < listKoza.size(); i++) {
			T_AP0290 tap0290 = (T_AP0290) listKoza.get(i);

			T_AP0290 tap0290Ins = new T_AP0290();

			tap0290Ins.setKAI_CODE(tap0290.getKAI_CODE());
			tap0290Ins.setPRG_ID(tap0290.getPRG_ID());
			tap0290Ins.setUSR_ID(tap0290.getUSR_ID());

			tap0290Ins.setSIHA_KBN(tap0290.getSIHA_KBN());
			tap0290Ins.setSIHA_DATE(tap0290.getSIHA_DATE());
			tap0290Ins.setUTK_NO(tap0290.getUTK_NO());
			tap0290Ins.setHOH_CODE(null);
			tap0290Ins.setKOZA_CODE(null);
			tap0290Ins.setTRI_CODE(null);
			tap0290Ins.setCURCODE(tap0290.getCURCODE());
			tap0290Ins.setSIHA_KIN(tap0290.getSIHA_KIN());

			tap0290Ins.setROW_TYPE("3");

			this.tap0290Dao.insert(tap0290Ins);

		}
	}

	/**
	 * SihaDateごとに金額を取得
	 */
	private void insBySihaDate(String kaiCode, String usrId) {

		// Only payment division and payment date remain as keys for ROW_TYPE "4".
		List listKoza = this.tap0290Dao.getDataBySumSihaDate(kaiCode, usrId);

		for (int i = 0; i < listKoza.size(); i++) {

			T_AP0290 tap0290 = (T_AP0290) listKoza.get(i);

			T_AP0290 tap0290Ins = new T_AP0290();

			tap0290Ins.setKAI_CODE(tap0290.getKAI_CODE());
			tap0290Ins.setPRG_ID(tap0290.getPRG_ID());
			tap0290Ins.setUSR_ID(tap0290.getUSR_ID());

			tap0290Ins.setSIHA_KBN(tap0290.getSIHA_KBN());
			tap0290Ins.setSIHA_DATE(tap0290.getSIHA_DATE());
			tap0290Ins.setUTK_NO(null);
			tap0290Ins.setHOH_CODE(null);
			tap0290Ins.setKOZA_CODE(null);
			tap0290Ins.setTRI_CODE(null);
			tap0290Ins.setCURCODE(tap0290.getCURCODE());
			tap0290Ins.setSIHA_KIN(tap0290.getSIHA_KIN());

			tap0290Ins.setROW_TYPE("4");

			this.tap0290Dao.insert(tap0290Ins);
		}
	}

	/**
	 * 合計金額を取得
	 */
	private void insByAll(String kaiCode, String usrId) {

		// All key columns are cleared, and only the currency code and amount carry over. One row
		// is inserted for each row the sum query returns.
		List listKoza = this.tap0290Dao.getDataBySumAll(kaiCode, usrId);

		for (int i = 0; i < listKoza.size(); i++) {
			T_AP0290 tap0290 = (T_AP0290) listKoza.get(i);

			T_AP0290 tap0290Ins = new T_AP0290();

			tap0290Ins.setKAI_CODE(tap0290.getKAI_CODE());
			tap0290Ins.setPRG_ID(tap0290.getPRG_ID());
			tap0290Ins.setUSR_ID(tap0290.getUSR_ID());

			tap0290Ins.setSIHA_KBN(null);
			tap0290Ins.setSIHA_DATE(null);
			tap0290Ins.setUTK_NO(null);
			tap0290Ins.setHOH_CODE(null);
			tap0290Ins.setKOZA_CODE(null);
			tap0290Ins.setTRI_CODE(null);
			tap0290Ins.setCURCODE(tap0290.getCURCODE());
			tap0290Ins.setSIHA_KIN(tap0290.getSIHA_KIN());

			tap0290Ins.setROW_TYPE("5");

			this.tap0290Dao.insert(tap0290Ins);
		}
	}


}
