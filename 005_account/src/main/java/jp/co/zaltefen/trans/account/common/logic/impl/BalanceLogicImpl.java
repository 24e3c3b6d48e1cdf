/*
 * Keeps accounts-payable and accounts-receivable balance records in line with slip entries,
 * reading every input from a condition map under fixed keys such as kaiCode, denNo and swkDtl and
 * passing it to ApBalanceDao or ArBalanceDao. Searches parse the two date filters and pass the
 * name and number filters through DBUtil.getLikeStatement before querying. AP updates call the
 * payment-cancel update for the slip number first, then apply each AP detail row. AR updates
 * delete the slip's existing balance rows when operation is modifySlip, then insert one AR_ZAN per
 * AR detail row, from either escaped string rows or SwkDtl beans. currentDate is captured once per
 * instance and passed to AP updates and set as INP_DATE on AR inserts.
 */
package jp.co.zaltefen.trans.account.common.logic.impl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.common.dao.ApBalanceDao;
import jp.co.zaltefen.trans.account.common.dao.ArBalanceDao;
import jp.co.zaltefen.trans.account.common.logic.BalanceLogic;
import jp.co.zaltefen.trans.account.gl.entity.SwkDtl;
import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.AR_ZAN;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 残高管理共通サービスクラス
 */
public class BalanceLogicImpl implements BalanceLogic{

	/** ApBalanceDao */
	private ApBalanceDao apBalanceDao_ = null;

	/** ArBalanceDao */
	private ArBalanceDao arBalanceDao_ = null;

	/** システム日付の取得 */
	private Date currentDate = Util.getCurrentDate();

	/** AP */
	private static final String AP_FLAG = "AP";

	/** AR */
	private static final String AR_FLAG = "AR";

	/**
	 * コンストラクタ
	 * 
	 * @param apDao
	 * @param arDao
	 * 
	 */
	public BalanceLogicImpl(ApBalanceDao apDao, ArBalanceDao arDao){
		// Both DAOs are stored without checks; a null one fails only when one of its methods is
		// first used.
		this.apBalanceDao_ = apDao;
		this.arBalanceDao_ = arDao;
	}

	/**
	 * 対象データを取得
	 * 
	 * @param conditonMap 条件
	 * @exception java.text.ParseException
	 * @return 対象データ
	 * 
	 */
	public List searchApBalanceData(Map conditonMap) throws ParseException {

		// Filters are read under fixed key names and handed to the DAO in a fixed positional
		// order, so a key renamed on the caller's side stops filtering without any error here.
		String kaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
		String triNameS = Util.avoidNull(conditonMap.get("triNameS"));
		String triCodeBegin = Util.avoidNull(conditonMap.get("triCodeBegin"));
		String triCodeEnd = Util.avoidNull(conditonMap.get("triCodeEnd"));
		String depCodeBegin = Util.avoidNull(conditonMap.get("depCodeBegin"));
		String depCodeEnd = Util.avoidNull(conditonMap.get("depCodeEnd"));
		String seiNo = Util.avoidNull(conditonMap.get("seiNo"));
		String seiDenNo = Util.avoidNull(conditonMap.get("seiDenNo"));

		// 請求日
		Date seiDate = null;
		// 期日
		Date arDate = null;

		// A ParseException from either date propagates to the caller, unlike searchArBalanceData,
		// which returns null for the same failure.
		seiDate = DateUtil.toYMDDate(Util.avoidNull(conditonMap.get("seiDate")));
		arDate = DateUtil.toYMDDate(Util.avoidNull(conditonMap.get("arDate")));

		String denNo = Util.avoidNull(conditonMap.get("denNo"));

		// ワイルドカードの変換
		triNameS = DBUtil.getLikeStatement(triNameS, 2);
		// The second argument picks the pattern style per field; seiDenNo uses a different one
		// from triNameS and seiNo, so keep each value paired with its field.
		seiNo = DBUtil.getLikeStatement(seiNo, 2);
		seiDenNo = DBUtil.getLikeStatement(seiDenNo, 4);

		// The DAO takes eleven positional parameters; the order here must match its signature
		// exactly.
		return apBalanceDao_.searchApBalanceData(kaiCode, triNameS,
				triCodeBegin, triCodeEnd, depCodeBegin, depCodeEnd, seiNo,
				seiDenNo, seiDate, arDate, denNo);
	}

	/**
	 * 対象データを更新
	 * 
	 * @param conditonMap 条件
	 * @exception java.text.ParseException
	 * 
	 */
	public void updateApBalanceData(Map conditonMap) throws ParseException {

		// prgId and usrId are cast directly, so a non-String value in the map raises
		// ClassCastException.
		String kaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
		String prgId = (String) conditonMap.get("prgId");
		String usrId = (String) conditonMap.get("usrId");
		String denNo = Util.avoidNull(conditonMap.get("denNo"));
		// swkDtl must be a String[] here; a missing entry makes the loop below fail on length.
		String[] arraySwkDtl = (String[]) conditonMap.get("swkDtl");

		// 未払残高更新（未払取消）
		apBalanceDao_.updatePayCancelApBalanceData(kaiCode, prgId, usrId,
				currentDate, denNo);

		// The loop runs only after the payment-cancel call for denNo, so each AP row's update
		// follows it.
		for (int i = 0; i < arraySwkDtl.length; i++) {

			// Each entry is an HTML-escaped row split into a String[] with fixed positions: 55
			// holds the AP/AR flag, 1 the clearing slip date, 59 to 61 the invoice slip date,
			// number and line; a row shorter than 62 elements throws
			// ArrayIndexOutOfBoundsException.
			String[] arraySwkDtlRow = StringUtil
					.toArrayFromHTMLEscapeString(arraySwkDtl[i]);

			// Calling equals on the constant keeps a null flag element from throwing.
			if (AP_FLAG.equals(arraySwkDtlRow[55])) {

				// 消込伝票日付
				Date denDate = DateUtil.toYMDDate(arraySwkDtlRow[1]);
				int gyoNo = i + 1;
				// 請求伝票日付
				Date denDateUnPaid = DateUtil.toYMDDate(arraySwkDtlRow[59]);
				// 請求伝票番号
				String denNoUnPaid = arraySwkDtlRow[60];
				// 請求明細行番号
				int gyoNoUnPaid = Integer.parseInt(arraySwkDtlRow[61]);

				// 未払残高更新
				apBalanceDao_.updatePayApBalanceData(kaiCode, prgId, usrId,
						currentDate, denDate, denNo, gyoNo, denDateUnPaid,
						denNoUnPaid, gyoNoUnPaid);
			}
		}
	}

	/**
	 * 対象データを削除
	 * 
	 * @param conditonMap 条件
	 * 
	 */
	public void deleteApBalanceData(Map conditonMap) {

		// Deleting AP data runs only the same payment-cancel update used at the start of
		// updateApBalanceData; no rows are removed here.
		String kaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
		String prgId = (String) conditonMap.get("prgId");
		String usrId = (String) conditonMap.get("usrId");
		String denNo = Util.avoidNull(conditonMap.get("denNo"));

		// 未払残高更新（未払取消）
		apBalanceDao_.updatePayCancelApBalanceData(kaiCode, prgId, usrId,
				currentDate, denNo);
	}

	/**
	 * 売掛残高情報を取得
	 * 
	 * @param conditonMap 条件
	 * @return 対象データ
	 * 
	 */
	public List searchArBalanceData(Map conditonMap) {

		String kaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
		String triNameS = Util.avoidNull(conditonMap.get("triNameS"));
		String triCodeBegin = Util.avoidNull(conditonMap.get("triCodeBegin"));
		String triCodeEnd = Util.avoidNull(conditonMap.get("triCodeEnd"));
		String depCodeBegin = Util.avoidNull(conditonMap.get("depCodeBegin"));
		String depCodeEnd = Util.avoidNull(conditonMap.get("depCodeEnd"));
		String seiNo = Util.avoidNull(conditonMap.get("seiNo"));
		String seiDenNo = Util.avoidNull(conditonMap.get("seiDenNo"));

		// 請求日
		Date seiDate = null;
		// 期日
		Date arDate = null;

		// A date parse failure returns null rather than throwing, so callers must handle a null
		// result as well as a list.
		try {

			seiDate = DateUtil.toYMDDate(Util.avoidNull(conditonMap.get("seiDate")));
			arDate = DateUtil.toYMDDate(Util.avoidNull(conditonMap.get("arDate")));

		} catch (ParseException e) {
			return null;
		}

		String denNo = Util.avoidNull(conditonMap.get("denNo"));

		// ワイルドカードの変換
		triNameS = DBUtil.getLikeStatement(triNameS, 2);
		seiNo = DBUtil.getLikeStatement(seiNo, 2);
		seiDenNo = DBUtil.getLikeStatement(seiDenNo, 4);

		return arBalanceDao_.searchArBalanceData(kaiCode, triNameS,
				triCodeBegin, triCodeEnd, depCodeBegin, depCodeEnd, seiNo,
				seiDenNo, seiDate, arDate, denNo);
	}

	/**
	 * 売掛残高情報を更新
	 * 
	 * @param conditonMap 条件
	 * @exception java.text.ParseException
	 * 
	 */
	public void updateArBalanceData(Map conditonMap) throws ParseException {

		// This initial instance is replaced by a fresh one for each AR row.
		AR_ZAN arZan = new AR_ZAN();
		String kaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
		String[] arraySwkDtl = (String[]) conditonMap.get("swkDtl");
		String denNo = Util.avoidNull(conditonMap.get("denNo"));

		// Only a modifySlip operation clears the slip's existing balance rows before inserting, so
		// they are rebuilt from the current detail; any other operation only inserts.
		if ("modifySlip".equals(conditonMap.get("operation"))) {

			// The result is assumed non-null; the delete is issued only when at least one row
			// exists.
			List zanList = arBalanceDao_.findArBalanceData(kaiCode, denNo);

			if (zanList.size() != 0){

				arBalanceDao_.deleteArBalanceData(kaiCode, denNo);
			}
		}

		for (int i = 0; i < arraySwkDtl.length; i++) {

			String[] arraySwkDtlRow = StringUtil
					.toArrayFromHTMLEscapeString(arraySwkDtl[i]);

			// The raw escaped string is passed on and parsed again inside getEditArZanData.
			if (AR_FLAG.equals(arraySwkDtlRow[55])) {

				arZan = getEditArZanData(conditonMap, arraySwkDtl[i], i + 1);
				arBalanceDao_.insertArBalanceData(arZan);
			}
		}
	}

    /**
     * 売掛残高情報を更新
     * 
     * @param conditonMap 条件
     * 
     */
    public void updateArBalanceDataBeans(Map conditonMap) {

        AR_ZAN arZan = new AR_ZAN();
        String kaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
        // The cast is unchecked; a list holding other types fails with ClassCastException when the
        // loop reads an element.
        List<SwkDtl> arraySwkDtl = (List<SwkDtl>)conditonMap.get("swkDtl");
        String denNo = Util.avoidNull(conditonMap.get("denNo"));
        
        if ("modifySlip".equals(conditonMap.get("operation"))) {
            
            List zanList = arBalanceDao_.findArBalanceData(kaiCode, denNo);
            
            if (zanList.size() != 0){
                
                arBalanceDao_.deleteArBalanceData(kaiCode, denNo);
            }
        }
        // The line number counts every row, AR or not, as in updateArBalanceData; for rows AP, AR,
        // AR the inserted lines are 2 and 3.
        int i = 0;
        for (SwkDtl dtl : arraySwkDtl) {
        	
            i += 1;
            // The AP/AR flag comes from getAPAR_KBN instead of row position 55.
            if (AR_FLAG.equals(dtl.getAPAR_KBN())) {
            	
                arZan = getEditArZanDataBeans(conditonMap, dtl, i);
                arBalanceDao_.insertArBalanceData(arZan);
            }
        }
    }

	/**
	 * 売掛残高情報を削除
	 * 
	 * @param conditonMap 条件
	 * 
	 */
	public void deleteArBalanceData(Map conditonMap) {

		// Unlike the update methods, this deletes whenever rows exist for the slip, with no
		// operation check.
		String kaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
		String denNo = Util.avoidNull(conditonMap.get("denNo"));

		List zanList = arBalanceDao_.findArBalanceData(kaiCode, denNo);

		if (zanList.size() != 0){

			arBalanceDao_.deleteArBalanceData(kaiCode, denNo);
		}
	}

	/**
	 * 登録に関する情報を取得します
	 * 
	 * @param conditonMap 条件
	 * @param swkDtlInfo 伝票明細情報
	 * @param gyoNo 行
	 * @return 対象データ
	 * 
	 */
	private AR_ZAN getEditArZanData(Map conditonMap, String swkDtlInfo,
		int gyoNo) throws ParseException {

		AR_ZAN arZan = new AR_ZAN();
		String[] arraySwkDtl = StringUtil
				.toArrayFromHTMLEscapeString(swkDtlInfo);

		String kaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
		String denNo = Util.avoidNull(conditonMap.get("denNo"));
		String dataKbn = Util.avoidNull(conditonMap.get("dataKbn"));

		// Empty amounts at index 13 become zero; a non-numeric value throws NumberFormatException.
		BigDecimal swkKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[13])
				? "0" : arraySwkDtl[13]);
		// When the row's currency at index 43 equals the company's base currency, this index-45
		// value is replaced by the index-13 amount: amount 1000 with in-amount 0 in base currency
		// stores 1000 for both.
		BigDecimal swkInKin = new BigDecimal(Util
				.isNullOrEmpty(arraySwkDtl[45]) ? "0" : arraySwkDtl[45]);

		// 基軸通貨（会社情報）を取得
		String baseCurCode = BizUtil.getBaseCurrency(kaiCode);

		// 基軸通貨の場合
		if(arraySwkDtl[43].equals(baseCurCode)) {

			//swk_in_kinにswk_kinと同じ値を設定
			swkInKin = swkKin;
		}

		// The customer code at index 19 drives the name lookup and is also stored below.
		String triCode = arraySwkDtl[19];

		// ItemInfoLogic is fetched from the Seasar singleton container on every call, so that
		// container must already be initialized.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic logic = (ItemInfoLogic) container
			.getComponent(ItemInfoLogic.class);
		Map<String,String> mapCondition = new HashMap<String,String>();
		mapCondition.put("kaiCode", kaiCode);
		mapCondition.put("triCode", triCode);
		// The other keys are given as empty strings.
		mapCondition.put("slipDate", "");
		mapCondition.put("kmkCode", "");
		mapCondition.put("hkmCode", "");
		mapCondition.put("ukmCode", "");

		//取引先コードから取引先名称を取得する。
		String triName = logic.getTriName(mapCondition);

		//登録用のクラスにセット
		arZan.setKAI_CODE(kaiCode);
		// Fixed row positions: 11 department, 19 customer, 63 invoice number, 56 to 58 invoice
		// slip date, number and line, 8 to 10 account codes, 62 due date.
		arZan.setZAN_DEP_CODE(arraySwkDtl[11]);
		arZan.setZAN_TRI_CODE(arraySwkDtl[19]);
		arZan.setZAN_SEI_NO(arraySwkDtl[63]);
		// Each date position is parsed here; a bad value throws ParseException out through
		// updateArBalanceData.
		arZan.setZAN_SEI_DEN_DATE(DateUtil.toYMDDate(arraySwkDtl[56]));
		arZan.setZAN_SEI_DEN_NO(arraySwkDtl[57]);
		arZan.setZAN_SEI_GYO_NO(Util
				.avoidNullAsInt(arraySwkDtl[58]));
		arZan.setZAN_DATA_KBN(dataKbn);
		arZan.setZAN_KESI_DEN_DATE(DateUtil.toYMDDate(arraySwkDtl[1]));
		arZan.setZAN_KESI_DEN_NO(denNo);
		arZan.setZAN_KESI_GYO_NO(gyoNo);
		arZan.setZAN_KMK_CODE(arraySwkDtl[8]);
		arZan.setZAN_HKM_CODE(arraySwkDtl[9]);
		arZan.setZAN_UKM_CODE(arraySwkDtl[10]);
		arZan.setZAN_AR_DATE(DateUtil.toYMDDate(arraySwkDtl[62]));
		arZan.setZAN_KESI_KIN(swkKin);
		arZan.setZAN_TRI_NAME(triName);
		arZan.setINP_DATE(currentDate);
		// UPD_DATE is left null because this record is always inserted, never updated.
		arZan.setUPD_DATE(null);
		// Program and user IDs come from row positions 40 and 41, not from the condition map as in
		// the AP update.
		arZan.setPRG_ID(arraySwkDtl[40]);
		arZan.setUSR_ID(arraySwkDtl[41]);
		arZan.setZAN_CUR_CODE(arraySwkDtl[43]);
		// The rate at index 44 has no empty-to-zero default, so it must hold a number.
		arZan.setZAN_CUR_RATE(new BigDecimal(arraySwkDtl[44]));
		arZan.setZAN_KESI_IN_KIN(swkInKin);

		return arZan;
	}

    /**
     * 登録に関する情報を取得します
     * 
     * @param conditonMap 条件
     * @param swkDtlInfo 伝票明細情報
     * @param gyoNo 行
     * @return 対象データ
     * 
     */
    private AR_ZAN getEditArZanDataBeans(Map conditonMap, SwkDtl swkDtlInfo, int gyoNo) {

        AR_ZAN arZan = new AR_ZAN();
        SwkDtl arraySwkDtl = swkDtlInfo;

        String kaiCode = Util.avoidNull(conditonMap.get("kaiCode"));
        String denNo = Util.avoidNull(conditonMap.get("denNo"));
        String dataKbn = Util.avoidNull(conditonMap.get("dataKbn"));
        // eraseKbn is read only by this bean variant; the string-row path has no cancel handling.
        String eraseKbn = Util.avoidNull(conditonMap.get("eraseKbn"));

        // Null or empty amounts become BigDecimal.ZERO, so the multiplication below never meets
        // null.
        BigDecimal swkKin = (Util.isNullOrEmpty(arraySwkDtl.getSWK_KIN()) ? BigDecimal.ZERO : arraySwkDtl.getSWK_KIN());
        BigDecimal swkInKin = (Util.isNullOrEmpty(arraySwkDtl.getSWK_IN_KIN()) ? BigDecimal.ZERO : arraySwkDtl.getSWK_IN_KIN());

        // A cancel flips both amounts: 1500 becomes -1500. This path has no base-currency
        // substitution; SWK_IN_KIN is stored as given.
        if ("cancel".equals(eraseKbn)) {

            swkKin = swkKin.multiply(new BigDecimal(-1));
            swkInKin = swkInKin.multiply(new BigDecimal(-1));
        }

        String triCode = arraySwkDtl.getSWK_TRI_CODE();

        S2Container container = SingletonS2ContainerFactory.getContainer();
        ItemInfoLogic logic = (ItemInfoLogic)container.getComponent(ItemInfoLogic.class);
        Map<String, String> mapCondition = new HashMap<String, String>();
        mapCondition.put("kaiCode", kaiCode);
        mapCondition.put("triCode", triCode);
        mapCondition.put("slipDate", "");
        mapCondition.put("kmkCode", "");
        mapCondition.put("hkmCode", "");
        mapCondition.put("ukmCode", "");

        // 取引先コードから取引先名称を取得する。
        String triName = logic.getTriName(mapCondition);

        // 登録用のクラスにセット
        arZan.setKAI_CODE(kaiCode);
        arZan.setZAN_DEP_CODE(arraySwkDtl.getSWK_DEP_CODE());
        arZan.setZAN_TRI_CODE(arraySwkDtl.getSWK_TRI_CODE());
        arZan.setZAN_SEI_NO(arraySwkDtl.getAR_SEI_NO());
        // Dates go through the local toYMDDate so a missing bean date stays null.
        arZan.setZAN_SEI_DEN_DATE(toYMDDate(arraySwkDtl.getAR_DEN_DATE()));
        arZan.setZAN_SEI_DEN_NO(arraySwkDtl.getAR_DEN_NO());
        arZan.setZAN_SEI_GYO_NO(Util.avoidNullAsInt(arraySwkDtl.getAR_GYO_NO()));
        arZan.setZAN_DATA_KBN(dataKbn);
        arZan.setZAN_KESI_DEN_DATE(toYMDDate(arraySwkDtl.getSWK_DEN_DATE()));
        arZan.setZAN_KESI_DEN_NO(denNo);
        arZan.setZAN_KESI_GYO_NO(gyoNo);
        arZan.setZAN_KMK_CODE(arraySwkDtl.getSWK_KMK_CODE());
        arZan.setZAN_HKM_CODE(arraySwkDtl.getSWK_HKM_CODE());
        arZan.setZAN_UKM_CODE(arraySwkDtl.getSWK_UKM_CODE());
        arZan.setZAN_AR_DATE(toYMDDate(arraySwkDtl.getAR_DATE()));
        arZan.setZAN_KESI_KIN(swkKin);
        arZan.setZAN_TRI_NAME(triName);
        arZan.setINP_DATE(currentDate);
        arZan.setUPD_DATE(null);
        // Program and user IDs come from the bean itself.
        arZan.setPRG_ID(arraySwkDtl.getPRG_ID());
        arZan.setUSR_ID(arraySwkDtl.getUSR_ID());
        arZan.setZAN_CUR_CODE(arraySwkDtl.getSWK_CUR_CODE());
        arZan.setZAN_CUR_RATE(arraySwkDtl.getSWK_CUR_RATE());
        arZan.setZAN_KESI_IN_KIN(swkInKin);

        return arZan;
    }
    
	/**
	 * 日付を年月日に変換する（nullはそのまま返す）
	 * 
	 * @param value 日付
	 * @return 変換後の日付
	 */
	private Date toYMDDate(Date value) {

		// A null date is returned unchanged, so optional bean dates need no check before calling;
		// other values are converted by DateUtil.toYMDDate.
		if (value == null) {

			return null;
		}

		return DateUtil.toYMDDate(value);
	}
}
