/*
 * Carries out cash-receipt erasing: erasingCash copies the screen's parameters and row lists from
 * a condition map into instance fields, then writes receipt, erased-result, receivable-balance and
 * customer-master records in a fixed order. The protected helpers read those fields, so they only
 * work after erasingCash has filled them. The fee tax rate, rounding mode and currency digits are
 * looked up once per call and reused for every receipt row. The two injected DTOs, arZanDto and
 * arKesDatDto, are filled and written once per row and reused across rows and calls.
 */
package jp.co.zaltefen.trans.account.ar.logic.erase.impl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ar.dao.AR_KES_DATDao;
import jp.co.zaltefen.trans.account.ar.dao.AR_NHS_MSTDao;
import jp.co.zaltefen.trans.account.ar.dao.AR_ZANDao;
import jp.co.zaltefen.trans.account.ar.dao.BalanceListDao;
import jp.co.zaltefen.trans.account.ar.dao.CashEraseListDao;
import jp.co.zaltefen.trans.account.ar.entity.AR_KES_DATDto;
import jp.co.zaltefen.trans.account.ar.entity.AR_NHS_MSTDto;
import jp.co.zaltefen.trans.account.ar.entity.AR_NYU_DATDto;
import jp.co.zaltefen.trans.account.ar.entity.AR_ZANDto;
import jp.co.zaltefen.trans.account.ar.logic.erase.CashErasingLogic;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.SZEI_MSTDao;
import jp.co.zaltefen.trans.master.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;

public class CashErasingLogicImpl implements CashErasingLogic {

	// 入金認識金Dao
	protected AR_NHS_MSTDao arNhsDao;

	// 消費税マスタDao
	protected SZEI_MSTDao szeiMstDao;

	// 売掛残リストDao
	protected BalanceListDao balanceListDao;

	// 入金消込Dao
	protected CashEraseListDao cashEraseListDao;

	// 入金消込(AR_KES_DAT)dao
	protected AR_KES_DATDao arKesDatDao;

	// 会社マスターのDao
	protected CMP_MSTDao cmpMstDao;

	// 通貨マスターのDao
	protected CUR_MSTDao curMstDao;

	// 取引先マスターのDao
	protected TRI_MSTDao triMstDao;

	// 売掛残(AR_ZAN)のDto
	protected AR_ZANDto arZanDto;

	// 売掛残(AR_ZAN)のDao
	protected AR_ZANDao arZanDao;

	// 入金消込(AR_KES_DAT)のDto
	protected AR_KES_DATDto arKesDatDto;

	// 画面から取得するパラメータ値
	protected String prgId = "";

	protected String kaiCode = "";

	protected String usrId = "";

	/**
	 * Mode value from the screen; "1" and "2" make erasingCash delete existing erased rows before
	 * inserting and update the balance table afterwards, while any other value skips both steps.
	 */
	protected String chkErasing = "";

	protected String cashInAcceptNumber = "";

	/**
	 * Set from the map at the start of erasingCash, then overwritten by insertEraseResult with
	 * each bill row's CASH_IN_DUEDATE, so after that loop it holds the last processed row's value.
	 */
	protected String cashInDueDate = "";

	/**
	 * Receipt rows from the screen, each a map of string values keyed by column name such as
	 * NYU_GYO_NO; read by updateCashIn and updateCustomerMaster.
	 */
	protected List<Map> cashInDataList = null;

	/**
	 * Receivable rows from the screen; read by updateBill, insertEraseResult and
	 * updateCustomerMaster.
	 */
	protected List<Map> billDataList = null;

	// 消費税取得したデータ
	protected int uskbn;

	/**
	 * Together with uskbn and digit, filled by erasingCash and used by updateCashIn for each row's
	 * tax-inclusive calculation.
	 */
	protected double zeiRate;

	protected int digit;

	@Override
	/** 入金消込のビジネスロジック(消込ボタン押下) */
	public void erasingCash(Map<String, Object> conditionMap) {

		// Only ParseException, raised by the date conversions in insertEraseResult, is caught and
		// rethrown wrapped in TRuntimeException; other exceptions propagate unchanged.
		try {
			// 画面から取得するパラメータ値
			prgId = (String) conditionMap.get("prgId");
			kaiCode = (String) conditionMap.get("kaiCode");
			usrId = (String) conditionMap.get("usrId");
			chkErasing = (String) conditionMap.get("chkErasing");
			cashInAcceptNumber = (String) conditionMap.get("cashInAcceptNumber");
			cashInDueDate = (String) conditionMap.get("cashInDueDate");
			cashInDataList = (List<Map>) conditionMap.get("cashInDataList");
			billDataList = (List<Map>) conditionMap.get("billDataList");

			// 入金認識金マスター
			AR_NHS_MSTDto arNhsMst = arNhsDao.getArNhsMst(kaiCode);

			// 消費税の取得
			SZEI_MST szeiMst = szeiMstDao.getSZEI_MSTByKaicodeSzeicode(kaiCode, arNhsMst
					.getNHS_TESU_ZEI_CODE());
			// The tax code used here is the fee tax code from the AR_NHS_MST row fetched just
			// above, so this rate and rounding mode apply to fee amounts.
			uskbn = szeiMst.getUS_KBN();
			zeiRate = szeiMst.getZEI_RATE().doubleValue();

			// 通貨小数点
			digit = BizUtil.getCurrencyDigit(BizUtil.getBaseCurrency(kaiCode), kaiCode);

			// 入金残チェックを本日日付で更新
			cashEraseListDao.updateArNyuDat(kaiCode, chkErasing, cashInAcceptNumber, usrId, prgId,
					Util.getCurrentDate());

			// 入金データの更新
			updateCashIn();

			// 自動消込の場合か、消込見込みの場合
			if ("1".equals(chkErasing) || "2".equals(chkErasing)) {

				// 入金書消し済ＤＢの削除
				balanceListDao.deleteArKesDat(kaiCode, cashInAcceptNumber);
			}

			// 入金書消し済ＤＢの登録
			insertEraseResult();

			// Same mode check as above; it runs after insertEraseResult, so the balance update
			// follows the writing of this call's erased rows.
			if ("1".equals(chkErasing) || "2".equals(chkErasing)) {

				// 売掛残のの更新
				balanceListDao.updateArZan(kaiCode, cashInAcceptNumber);
			}

			// 売掛残チェック情報の更新
			updateBill();

			// 取引先マスターの更新
			updateCustomerMaster();

		} catch (ParseException e) {
			throw new TRuntimeException(e);
		}
	}

	/**
	 * 入金データを更新
	 */
	protected void updateCashIn() {

		// Only rows whose NYU_KESI_KBN is "1" are written. For a kept row the fee string, for
		// example "330", is parsed twice: as BigDecimal for the tax calculation and as Double for
		// the stored fee, so NYU_TESU_KIN must be a numeric string on every kept row.
		for (Map condition : cashInDataList) {
			String nyuGyoNo = (String) condition.get("NYU_GYO_NO");
			String nyuKesiKbn = (String) condition.get("NYU_KESI_KBN");
			String nyuTesuKin = (String) condition.get("NYU_TESU_KIN");
			String nyuTriCode = (String) condition.get("NYU_TRI_CODE");

			if (!"1".equals(nyuKesiKbn)) {
				continue;
			}

			// 消費税を算出
			BigDecimal zeiKin = BizUtil.calculateTaxInside(new BigDecimal(nyuTesuKin), zeiRate,
					uskbn, digit, kaiCode);

			AR_NYU_DATDto entity = new AR_NYU_DATDto();
			entity.setKAI_CODE(kaiCode);
			entity.setNYU_UTK_NO(cashInAcceptNumber);
			entity.setNYU_GYO_NO(Integer.parseInt(nyuGyoNo));
			entity.setNYU_TESU_KIN(Double.valueOf(nyuTesuKin));
			entity.setNYU_TRI_CODE(Util.avoidNull(nyuTriCode));
			entity.setNYU_ZEI_KIN(zeiKin.doubleValue());
			entity.setUPD_DATE(Util.getCurrentDate());
			entity.setPRG_ID(prgId);
			entity.setUSR_ID(usrId);

			// 入金用残データを書き込み（同一キーがあれば更新し、無ければ登録を行う）
			cashEraseListDao.updateArNyuChk(entity);
		}
	}

	/**
	 * 売掛残データの更新
	 */
	protected void updateBill() {

		// A row is processed only when ZAN_NYU_UTK_NO is "1"; the same arZanDto is filled and
		// handed to the DAO for each kept row.
		for (Map condition : billDataList) {
			String zanSeiGyoNo = (String) condition.get("ZAN_SEI_GYO_NO");
			String nyuKesiKbn = (String) condition.get("ZAN_NYU_UTK_NO"); // ← 課題
																			// 入金区分のIDは入金受付番号
																			// に
																			// なっています
			String zanSeiDenNo = (String) condition.get("ZAN_SEI_DEN_NO");
			String zanNyuGyoNo = (String) condition.get("ZAN_NYU_GYO_NO");
			String zanKesiInKin = (String) condition.get("UNDER_CASE_CASH");

			if (!"1".equals(nyuKesiKbn)) {
				continue;
			}

			arZanDto.setKAI_CODE(kaiCode);

			// Blank or null values are not set, so the DTO keeps whatever an earlier row or call
			// left in that field.
			if (!"".equals(zanSeiDenNo) && zanSeiDenNo != null) {
				arZanDto.setZAN_SEI_DEN_NO(zanSeiDenNo);
			}

			if (!"".equals(zanSeiGyoNo) && zanSeiGyoNo != null) {
				arZanDto.setZAN_SEI_GYO_NO(Long.valueOf(zanSeiGyoNo));
			}

			arZanDto.setZAN_NYU_UTK_NO(cashInAcceptNumber);

			if (!"".equals(zanNyuGyoNo) && zanNyuGyoNo != null) {
				arZanDto.setZAN_NYU_GYO_NO(Integer.parseInt(zanNyuGyoNo));
			}

			// Double.valueOf throws on null or non-numeric text, so every kept row needs
			// UNDER_CASE_CASH.
			arZanDto.setZAN_KESI_IN_KIN(Double.valueOf(zanKesiInKin));
			arZanDto.setUPD_DATE(Util.getCurrentDate());
			arZanDto.setPRG_ID(prgId);
			arZanDto.setUSR_ID(usrId);

			// 売掛残の入金残チェックを更新
			balanceListDao.updateArZanCheck(arZanDto);
		}
	}

	/**
	 * 取引先マスタを更新
	 */
	protected void updateCustomerMaster() {

		Date nowDate = Util.getCurrentDate();

		// 入金データリスト
		// --------------------------------------------------
		// nyuGyoNoを要素とし、以下を構成要素とするList。
		// [[nyuGyoNo, iraiName], [nyuGyoNo, iraiName], ...]
		// --------------------------------------------------
		List<String[]> studyFlagList = new LinkedList<String[]>();

		// Collects [receipt line number, requester name] pairs for receipts with STU_FLAG "1" and
		// a non-empty requester name.
		for (Map condition : cashInDataList) {
			String studyFlag = (String) condition.get("STU_FLAG");
			String nyuGyoNo = (String) condition.get("NYU_GYO_NO");
			String nyuIraiName = (String) condition.get("NYU_IRAI_NAME");

			if ("1".equals(studyFlag) && !Util.isNullOrEmpty(nyuIraiName)) {
				studyFlagList.add(new String[] { nyuGyoNo, nyuIraiName });
			}
		}

		List<String> customerList = new LinkedList<String>();

		// Pairs are walked from last to first, and each customer is updated only at its first
		// match, so when several receipts map to one customer the latest receipt in the list wins.
		// For example, receipts 1 and 2 both matching customer C give C the requester name from
		// receipt 2.
		for (int i = studyFlagList.size() - 1; i >= 0; i--) {
			String[] cashin = studyFlagList.get(i);

			for (int j = billDataList.size() - 1; j >= 0; j--) {
				Map condition = billDataList.get(j);
				String nyuGyoNo = (String) condition.get("ZAN_NYU_GYO_NO");

				if (cashin[0].equals(nyuGyoNo)) {

					String nyuTriCode = (String) condition.get("ZAN_TRI_COE");

					// A code is added even when no master row exists, so each customer is read and
					// written at most once per call.
					if (!customerList.contains(nyuTriCode)) {
						customerList.add(nyuTriCode);

						// 取引先
						TRI_MST trimst = triMstDao.getTRI_MSTByKaicodeTricode(kaiCode, nyuTriCode);

						if (trimst != null) {
							// 依頼人名を書き込み
							trimst.setIRAI_NAME(Util.avoidNull(cashin[1]));
							trimst.setUPD_DATE(nowDate);
							trimst.setUSR_ID(usrId);
							trimst.setPRG_ID(prgId);

							// 取引先情報の更新
							triMstDao.update(trimst);
						}
					}
				}
			}
		}
	}

	/**
	 * 消し済データを登録
	 * @throws ParseException
	 */
	protected void insertEraseResult() throws ParseException {

		// Writes one AR_KES_DAT row per bill row flagged "1" in ZAN_NYU_UTK_NO, reusing
		// arKesDatDto; the data kind is fixed at "32", the original amount at 0, the rate at 1 and
		// the currency at the company's base currency.
		for (Map condition : billDataList) {
			if (!"1".equals(condition.get("ZAN_NYU_UTK_NO"))) {
				continue;
			}

			arKesDatDto.setKAI_CODE(kaiCode);
			arKesDatDto.setZAN_DEP_CODE((String) condition.get("ZAN_DEP_CODE"));
			arKesDatDto.setZAN_TRI_CODE((String) condition.get("ZAN_TRI_COE"));

			// An empty ZAN_SEI_NO is stored as a single space; a null value throws
			// NullPointerException because equals is called on it.
			if (((String) condition.get("ZAN_SEI_NO")).equals("")) {
				arKesDatDto.setZAN_SEI_NO(" ");
			} else {
				arKesDatDto.setZAN_SEI_NO((String) condition.get("ZAN_SEI_NO"));
			}

			String zanSeiDenDate = (String) condition.get("ZAN_SEI_DEN_DATE");
			// Optional fields like this date are set only when non-blank, so a blank value leaves
			// the previous row's value in the reused DTO.
			if (!"".equals(zanSeiDenDate) && zanSeiDenDate != null) {
				arKesDatDto.setZAN_SEI_DEN_DATE(DateUtil.toYMDDate(zanSeiDenDate));
			}

			String zanSeiDenNo = (String) condition.get("ZAN_SEI_DEN_NO");
			if (!"".equals(zanSeiDenNo) && zanSeiDenNo != null) {
				arKesDatDto.setZAN_SEI_DEN_NO(zanSeiDenNo);
			}

			String zanSeiGyoNo = (String) condition.get("ZAN_SEI_GYO_NO");
			if (!"".equals(zanSeiGyoNo) && zanSeiGyoNo != null) {
				arKesDatDto.setZAN_SEI_GYO_NO(Long.valueOf(zanSeiGyoNo));
			}

			arKesDatDto.setZAN_DATA_KBN("32");
			arKesDatDto.setZAN_KESI_DEN_DATE(null);
			arKesDatDto.setZAN_KESI_DEN_NO(null);
			arKesDatDto.setZAN_KESI_GYO_NO(null);

			arKesDatDto.setZAN_KMK_CODE((String) condition.get("ZAN_KMK_CODE"));

			String hkmCode = (String) condition.get("ZAN_HKM_CODE");
			if (!"".equals(hkmCode) && hkmCode != null) {
				arKesDatDto.setZAN_HKM_CODE(hkmCode);
			}

			String ukmCode = (String) condition.get("ZAN_UKM_CODE");
			if (!"".equals(ukmCode) && ukmCode != null) {
				arKesDatDto.setZAN_UKM_CODE(ukmCode);
			}

			// Overwrites the cashInDueDate field with this row's value before converting it to the
			// receivable date.
			cashInDueDate = (String) condition.get("CASH_IN_DUEDATE");
			if (!"".equals(cashInDueDate) && cashInDueDate != null) {
				arKesDatDto.setZAN_AR_DATE(DateUtil.toYMDDate(cashInDueDate));
			}

			arKesDatDto.setZAN_SEI_KIN(Double.valueOf("0"));
			// The same UNDER_CASE_CASH amount is stored both here as ZAN_KESI_KIN and below as
			// ZAN_KESI_IN_KIN.
			arKesDatDto.setZAN_KESI_KIN(Double.valueOf((String) condition.get("UNDER_CASE_CASH")));

			String triNames = (String) condition.get("TRI_NAME_S");
			if (!"".equals(triNames) && triNames != null) {
				arKesDatDto.setZAN_TRI_NAME(triNames);
			}

			arKesDatDto.setINP_DATE(Util.getCurrentDate());
			arKesDatDto.setUPD_DATE(null);
			// prgId and usrId are trimmed only for this insert; other tables receive them
			// untrimmed, and a null value throws NullPointerException here.
			arKesDatDto.setPRG_ID(prgId.trim());
			arKesDatDto.setUSR_ID(usrId.trim());
			arKesDatDto.setZAN_SOUSAI_FLG(0L);
			arKesDatDto.setZAN_SOUSAI_DATE(null);
			arKesDatDto.setZAN_SIHA_KBN(null);
			arKesDatDto.setZAN_UTK_NO(null);
			arKesDatDto.setZAN_CBK_CODE(null);
			arKesDatDto.setZAN_CUR_CODE(BizUtil.getBaseCurrency(kaiCode));
			arKesDatDto.setZAN_CUR_RATE(Long.valueOf(1L).longValue());
			arKesDatDto.setZAN_SEI_IN_KIN(Long.valueOf(0L).longValue());
			arKesDatDto.setZAN_KESI_IN_KIN(Double.parseDouble((String) condition
					.get("UNDER_CASE_CASH")));
			arKesDatDto.setZAN_NYU_UTK_NO(cashInAcceptNumber);

			String zanNyuGyoNo = (String) condition.get("ZAN_NYU_GYO_NO");
			if (!"".equals(zanNyuGyoNo) && zanNyuGyoNo != null) {
				arKesDatDto.setZAN_NYU_GYO_NO(Integer.parseInt(zanNyuGyoNo));
			}

			// 入金書消し済み残DBの登録
			arKesDatDao.insert(arKesDatDto);
		}

	}

	/**
	 * arKesDatDaoを設定します
	 * @param arKesDatDao セットする arKesDatDao
	 */
	public void setArKesDatDao(AR_KES_DATDao arKesDatDao) {
		this.arKesDatDao = arKesDatDao;
	}

	/**
	 * 入金書消し済み残データを設定します
	 * @param arKesDatDto セットする arKesDatDto
	 */
	public void setArKesDatDto(AR_KES_DATDto arKesDatDto) {
		this.arKesDatDto = arKesDatDto;
	}

	/**
	 * 入金認識金マスタデータを設定します
	 * @param arNhsDao セットする arNhsDao
	 */
	public void setArNhsDao(AR_NHS_MSTDao arNhsDao) {
		this.arNhsDao = arNhsDao;
	}

	/**
	 * 売掛残データを設定します
	 * @param arZanDao セットする arZanDao
	 */
	public void setArZanDao(AR_ZANDao arZanDao) {
		this.arZanDao = arZanDao;
	}

	/**
	 * 売掛残データを設定します
	 * @param arZanDto セットする arZanDto
	 */
	public void setArZanDto(AR_ZANDto arZanDto) {
		this.arZanDto = arZanDto;
	}

	/**
	 * 消費税データを設定します
	 * @param szeiMstDao the szeiMstDao セットする szeiMstDao
	 */
	public void setSzeiMstDao(SZEI_MSTDao szeiMstDao) {
		this.szeiMstDao = szeiMstDao;
	}

	/**
	 * 取引先マスタデータを設定します
	 * @param triMstDao the triMstDao セットする triMstDao
	 */
	public void setTriMstDao(TRI_MSTDao triMstDao) {
		this.triMstDao = triMstDao;
	}

	/**
	 * 残データを設定します
	 * @param balanceListDao the balanceListDao セットする balanceListDao
	 */
	public void setBalanceListDao(BalanceListDao balanceListDao) {
		this.balanceListDao = balanceListDao;
	}

	/**
	 * cashEraseListDao
	 * @param cashEraseListDao セットする cashEraseListDao
	 */
	public void setCashEraseListDao(CashEraseListDao cashEraseListDao) {
		this.cashEraseListDao = cashEraseListDao;
	}

	/**
	 * 会社マスタDao
	 * @param cmpMstDao セットする cmpMstDao
	 */
	public void setCmpMstDao(CMP_MSTDao cmpMstDao) {
		this.cmpMstDao = cmpMstDao;
	}

	/**
	 * 通貨マスターを設定します
	 * @param curMstDao セットする curMstDao
	 */
	public void setCurMstDao(CUR_MSTDao curMstDao) {
		this.curMstDao = curMstDao;
	}
}
