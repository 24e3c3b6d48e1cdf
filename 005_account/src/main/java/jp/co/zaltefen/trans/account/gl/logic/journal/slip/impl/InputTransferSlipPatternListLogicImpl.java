/*
 * Saves a transfer-slip pattern from screen input. insertSlipPattern splits the escaped header
 * string into positional fields and passes them to setGlSwkHdr, which builds GL_SWK_PTN_HDR. It
 * inserts that header, then inserts one SWK_PTN_DTL per detail string, each built by setSwkDtl,
 * and finally has the container's "ConsumptionTax" component insert the pattern's tax data. For
 * the "modifySlip" operation the header keeps the stored row's dates, type, count and numbers, and
 * the old pattern is deleted before re-insert. State passes between the helpers through the fields
 * glSwkPtnHdr, strDenNo and swkPtnDtl, so setGlSwkHdr must run before the delete, the inserts and
 * setSwkDtl.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputTransferSlipPatternListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts.ConsumptionTax;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.GL_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_PTN_DTL;

import org.seasar.framework.container.S2Container;

/**
 * 伝票振替のパターン入力のロジッククラス
 */
public class InputTransferSlipPatternListLogicImpl extends SlipGlPatternLogicImpl implements
	InputTransferSlipPatternListLogic {

	/** SWK_PTN_DTL */
	private SWK_PTN_DTL swkPtnDtl = null;

	/** 伝票番号 */
	private String strDenNo = null;

	/** コンテナ */
	private S2Container container;

	/**
	 * コンストラクタ
	 */
	public InputTransferSlipPatternListLogicImpl(S2Container container) {
		// The container is used only to look up the ConsumptionTax component at the end of
		// insertSlipPattern.
		this.container = container;
	}

	/*
	 * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputTransferSlipPatternListLogic#insertSlipPattern(java.util.Map)
	 */
	@Override
	public void insertSlipPattern(Map conditonMap) throws ParseException {
		// コンディション
		String swkHdr = (String) conditonMap.get("glSwkHdr");
		// The header is positional: setGlSwkHdr reads fixed indexes up to 34, so this array needs
		// at least 35 elements or an ArrayIndexOutOfBoundsException is thrown.
		String[] arrayGlSwkHdr = StringUtil.toArrayFromHTMLEscapeString(swkHdr);

		// SWK_PTN_DTL
		String[] arraySwkDtl = (String[]) conditonMap.get("swkDtl");

		// glSwkHdr作成
		setGlSwkHdr(conditonMap, arrayGlSwkHdr);

		// These are read after setGlSwkHdr, so for a modified slip they carry the stored row's
		// data division and slip type, not the screen's.
		String strKaiCode = glSwkPtnHdr.getKAI_CODE();
		String strSlipDate = DateUtil.toYMDHMSString(glSwkPtnHdr.getSWK_DEN_DATE());
		String strDensyuCode = glSwkPtnHdr.getSWK_DEN_SYU();
		String strDataKbn = glSwkPtnHdr.getSWK_DATA_KBN();

		// 修正伝票の場合は既存パターンを削除
		if ("modifySlip".equals(conditonMap.get("operation"))) {

			// strDenNo was set by setGlSwkHdr, from the stored row when modifying; deleting first
			// makes the inserts below replace the old pattern instead of adding beside it.
			super.deleteSlipPattern(strKaiCode, strDenNo);

		}

		// GL_SWK_PTN_HDR登録
		glSwkPtnHdrDao.insert(glSwkPtnHdr);

		// SWK_PTN_DTL登録
		Map<String, Object> mapConditon = new HashMap<String, Object>();
		// setSwkDtl reads operation, kaiCode, slipDate, denNo, dataKbn and densyuCode from this
		// map for every detail line.
		mapConditon.put("operation", conditonMap.get("operation"));
		mapConditon.put("kaiCode", strKaiCode);
		mapConditon.put("denNo", strDenNo);
		mapConditon.put("slipDate", strSlipDate);
		mapConditon.put("dcFlag", "0");
		mapConditon.put("densyuCode", strDensyuCode);
		mapConditon.put("dataKbn", strDataKbn);

		// An empty detail array saves the header and tax data with no detail lines.
		for (int i = 0; i < arraySwkDtl.length; i++) {

			// swkPrtDtl作成
			setSwkDtl(mapConditon, arraySwkDtl[i]);

			// 明細行番号
			swkPtnDtl.setSWK_GYO_NO(i + 1);
			// swkPtnDtl is the field setSwkDtl just rebuilt; it must be inserted before the next
			// iteration replaces it.
			swkPtnDtlDao.insert(swkPtnDtl);
		}

		// 消費税
		ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");
		// Runs after every detail insert, keyed by the same company code, slip date and slip
		// number as the header.
		taxLogic.insertPattern(strKaiCode, DateUtil.toYMDDate(strSlipDate), strDenNo);
	}

	/**
	 * GL_SWK_PTN_HDRを作成
	 * 
	 * @param conditonMap
	 * @param arrayGlSwkHdr
	 * @throws ParseException
	 */
	private void setGlSwkHdr(Map conditonMap, String[] arrayGlSwkHdr) throws ParseException {

		// In the modify case the lookup below is followed by reads from glSwkPtnHdr, and every
		// setter afterwards writes onto that same object.
		glSwkPtnHdr = new GL_SWK_PTN_HDR();

		// コンディション
		String strOperation = (String) conditonMap.get("operation");
		// The company code comes from the condition map, not from the header array.
		String strKaiCode = (String) conditonMap.get("kaiCode");

		// 伝票通番・伝票日付の取得
		String strSlipDate = arrayGlSwkHdr[1];
		String strDenNo1 = arrayGlSwkHdr[2];
		String strBeforeDenNo = arrayGlSwkHdr[15];

		// 依頼日付
		Date iraiDate = Util.getCurrentDate();
		// 起票日付
		Date inpDate = Util.getCurrentDate();
		// 更新日付
		Date updDate = null;

		// For a new slip the data division and slip type come from the map; the modify branch
		// replaces both with stored values.
		String strDataKbn = (String) conditonMap.get("dataKbn");
		String strDenSyu = (String) conditonMap.get("densyuCode");

		int strUpdCnt = Util.avoidNullAsInt(arrayGlSwkHdr[33]);

		String sysKbn = Util.avoidNull(arrayGlSwkHdr[31]);

		// 修正伝票の場合
		if (("modifySlip".equals(strOperation))) {

			// 既存データの利用
			findGlSwkPtnHdrByKey(strKaiCode, strDenNo1);

			iraiDate = glSwkPtnHdr.getSWK_IRAI_DATE();
			inpDate = glSwkPtnHdr.getINP_DATE();
			// Only a modified slip gets an update date; a new slip keeps null, and setSwkDtl
			// copies this value to each detail line.
			updDate = Util.getCurrentDate();

			strDenSyu = glSwkPtnHdr.getSWK_DEN_SYU();

			// Each modification increments the stored count, e.g. a stored count of 2 is saved as
			// 3.
			strUpdCnt = glSwkPtnHdr.getSWK_UPD_CNT().intValue() + 1;

			strDataKbn = glSwkPtnHdr.getSWK_DATA_KBN();

			sysKbn = glSwkPtnHdr.getSWK_SYS_KBN();
			strDenNo1 = glSwkPtnHdr.getSWK_DEN_NO();
			strBeforeDenNo = glSwkPtnHdr.getSWK_BEFORE_DEN_NO();

		}

		// 伝票番号を保持
		strDenNo = strDenNo1;

		// Header fields are read by fixed index from the split array.
		glSwkPtnHdr.setKAI_CODE(Util.avoidNull(strKaiCode));// 会社コード
		glSwkPtnHdr.setSWK_DEN_DATE(DateUtil.toYMDDate(Util.avoidNull(strSlipDate)));// 伝票日付
		glSwkPtnHdr.setSWK_DEN_NO(Util.avoidNull(strDenNo1));// 伝票番号
		glSwkPtnHdr.setSWK_SEI_NO(Util.avoidNull(arrayGlSwkHdr[3]));// 成調節No
		glSwkPtnHdr.setSWK_KMK_CODE(Util.avoidNull(arrayGlSwkHdr[4]));// 科目コード(貸方)
		glSwkPtnHdr.setSWK_HKM_CODE(Util.avoidNull(arrayGlSwkHdr[5]));// 補助科目コード(貸方)
		glSwkPtnHdr.setSWK_UKM_CODE(Util.avoidNull(arrayGlSwkHdr[6]));// 内訳科目コード(貸方)
		glSwkPtnHdr.setSWK_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[7]));// 部門コード(貸方)
		glSwkPtnHdr.setSWK_TRI_CODE(Util.avoidNull(arrayGlSwkHdr[8]));// 取引先コード(貸方)
		glSwkPtnHdr.setSWK_EMP_CODE(Util.avoidNull(arrayGlSwkHdr[9]));// 社員コード(貸方)
		// Indexes 10, 29 and 30 must hold decimal text, or the BigDecimal constructor throws
		// NumberFormatException.
		glSwkPtnHdr.setSWK_KIN(new BigDecimal(Util.avoidNull(arrayGlSwkHdr[10])));// 金額(貸方)
		glSwkPtnHdr.setSWK_DATA_KBN(strDataKbn);// データ区分
		glSwkPtnHdr.setSWK_UKE_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[12]));// 受払部門コード
		glSwkPtnHdr.setSWK_TEK_CODE(Util.avoidNull(arrayGlSwkHdr[13]));// 摘要コード
		glSwkPtnHdr.setSWK_TEK(Util.avoidNull(arrayGlSwkHdr[14]));// 摘要文
		glSwkPtnHdr.setSWK_BEFORE_DEN_NO(strBeforeDenNo);// 修正前伝票番号
		glSwkPtnHdr.setSWK_UPD_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[16]));// 更新区分
		// Approver and approval date are cleared on every save, including modifications.
		glSwkPtnHdr.setSWK_SYO_EMP_CODE(null);// 承認者コード
		glSwkPtnHdr.setSWK_SYO_DATE(null);// 承認日付
		glSwkPtnHdr.setSWK_IRAI_EMP_CODE(Util.avoidNull(arrayGlSwkHdr[19]));// 依頼者コード
		glSwkPtnHdr.setSWK_IRAI_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[20]));// 依頼部門コード
		glSwkPtnHdr.setSWK_IRAI_DATE(iraiDate);// 依頼日付
		glSwkPtnHdr.setSWK_SHR_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[22]));// 支払い区分
		glSwkPtnHdr.setSWK_KSN_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[23]));// 決算区分
		glSwkPtnHdr.setINP_DATE(inpDate);// 起票日付
		glSwkPtnHdr.setUPD_DATE(updDate);// 更新日付
		glSwkPtnHdr.setPRG_ID(Util.avoidNull(Util.avoidNull(arrayGlSwkHdr[26])));// プログラムID
		glSwkPtnHdr.setUSR_ID(Util.avoidNull(Util.avoidNull(arrayGlSwkHdr[27])));// ユーザーID
		glSwkPtnHdr.setSWK_CUR_CODE(Util.avoidNull(arrayGlSwkHdr[28]));// 通貨コード
		glSwkPtnHdr.setSWK_CUR_RATE(new BigDecimal(Util.avoidNull(arrayGlSwkHdr[29])));// 通貨レート
		glSwkPtnHdr.setSWK_IN_KIN(new BigDecimal(Util.avoidNull(arrayGlSwkHdr[30])));// 入力金額
		glSwkPtnHdr.setSWK_SYS_KBN(sysKbn);// システム区分/元システム区分
		glSwkPtnHdr.setSWK_DEN_SYU(strDenSyu);// 伝票種別
		glSwkPtnHdr.setSWK_UPD_CNT(strUpdCnt);// 更新回数
		glSwkPtnHdr.setSWK_TUKE_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[34]));// 機能区分
	}

	/**
	 * SWK_PTN_DTL1件ごとに作成
	 * 
	 * @param conditonMap
	 * @param swkDtlInfo
	 * @throws ParseException
	 */
	private void setSwkDtl(Map conditonMap, String swkDtlInfo) throws ParseException {

		// A new detail object per call, so no value leaks from the previous line.
		swkPtnDtl = new SWK_PTN_DTL();

		// 配列変換
		String[] arraySwkDtl = StringUtil.toArrayFromHTMLEscapeString(swkDtlInfo);

		// 税区分
		String strZeiKbn = Util.isNullOrEmpty(arraySwkDtl[12]) ? "2" : arraySwkDtl[12];

		// 消費税率
		Float zeiRate = Util.isNullOrEmpty(arraySwkDtl[16]) ? new Float(0) : new Float(arraySwkDtl[16]);
		// ヘッダで設定した値を取り出す値
		Date inpDate = glSwkPtnHdr.getINP_DATE();
		// Detail lines take their entry date from the header; the update date stays null unless
		// the slip is being modified.
		Date updDate = null;

		// 修正伝票の場合
		if ("modifySlip".equals(conditonMap.get("operation"))) {

			// For a modified slip the header's update date, set to the current time in
			// setGlSwkHdr, is copied to the line.
			inpDate = glSwkPtnHdr.getINP_DATE();
			updDate = glSwkPtnHdr.getUPD_DATE();

		}

		// 本体金額
		BigDecimal swkKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[13]) ? "0" : arraySwkDtl[13]);
		// 消費税金額
		BigDecimal swkZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[14]) ? "0" : arraySwkDtl[14]);
		// 入力金額
		BigDecimal swkInKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[45]) ? "0" : arraySwkDtl[45]);
		// 入力消費税金額
		BigDecimal swkInZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[47]) ? "0" : arraySwkDtl[47]);

		// 税区分が内税の場合は本体金額を計算
		if ("1".equals(strZeiKbn)) {

			// Tax-inclusive lines (tax division "1"; blank defaults to "2") store the net amount,
			// e.g. 1100 with 100 tax becomes 1000, and the input amounts are split the same way.
			swkKin = swkKin.subtract(swkZeiKin);
			swkInKin = swkInKin.subtract(swkInZeiKin);

		}

		// slipDate is the string insertSlipPattern formatted from the header's slip date, so the
		// fiscal year and month below follow the header.
		String kaiCode = (String) conditonMap.get("kaiCode");
		String slipDate = (String) conditonMap.get("slipDate");

		swkPtnDtl.setKAI_CODE(kaiCode);// 会社コード
		swkPtnDtl.setSWK_DEN_DATE(DateUtil.toYMDDate(slipDate));// 伝票日付
		swkPtnDtl.setSWK_DEN_NO((String) conditonMap.get("denNo"));// 伝票番号
		// Fiscal year and month depend on both slip date and company code.
		swkPtnDtl.setSWK_NENDO(BizUtil.getFiscalYear(slipDate, kaiCode));// 年度
		swkPtnDtl.setSWK_TUKIDO(BizUtil.getFiscalMonth(slipDate, kaiCode));// 月度
		swkPtnDtl.setSWK_SEI_NO(arraySwkDtl[6]);// 成調節No
		swkPtnDtl.setSWK_DC_KBN(Util.avoidNullAsInt(arraySwkDtl[7]));// 貸借区分
		swkPtnDtl.setSWK_KMK_CODE(arraySwkDtl[8]);// 科目コード
		swkPtnDtl.setSWK_HKM_CODE(arraySwkDtl[9]);// 補助科目コード
		swkPtnDtl.setSWK_UKM_CODE(arraySwkDtl[10]);// 内訳科目コード
		swkPtnDtl.setSWK_DEP_CODE(arraySwkDtl[11]);// 部門コード
		swkPtnDtl.setSWK_ZEI_KBN(Util.avoidNullAsInt(strZeiKbn));// 税区分
		swkPtnDtl.setSWK_KIN(swkKin);// 金額
		swkPtnDtl.setSWK_ZEI_KIN(swkZeiKin);// 消費税金額
		swkPtnDtl.setSWK_ZEI_CODE(arraySwkDtl[15]);// 消費税コード
		swkPtnDtl.setSWK_ZEI_RATE(zeiRate);// 消費税率
		swkPtnDtl.setSWK_GYO_TEK_CODE(arraySwkDtl[17]);// 行摘要コード
		swkPtnDtl.setSWK_GYO_TEK(arraySwkDtl[18]);// 行摘要
		swkPtnDtl.setSWK_TRI_CODE(arraySwkDtl[19]);// 取引先コード
		swkPtnDtl.setSWK_EMP_CODE(arraySwkDtl[20]);// 社員コード
		swkPtnDtl.setSWK_KNR_CODE_1(arraySwkDtl[21]);// 管理コード1
		swkPtnDtl.setSWK_KNR_CODE_2(arraySwkDtl[22]);// 管理コード2
		swkPtnDtl.setSWK_KNR_CODE_3(arraySwkDtl[23]);// 管理コード3
		swkPtnDtl.setSWK_KNR_CODE_4(arraySwkDtl[24]);// 管理コード4
		swkPtnDtl.setSWK_KNR_CODE_5(arraySwkDtl[25]);// 管理コード5
		swkPtnDtl.setSWK_KNR_CODE_6(arraySwkDtl[26]);// 管理コード6
		swkPtnDtl.setSWK_HM_1(arraySwkDtl[27]);// 汎用マスター1
		swkPtnDtl.setSWK_HM_2(arraySwkDtl[28]);// 汎用マスター2
		swkPtnDtl.setSWK_HM_3(arraySwkDtl[29]);// 汎用マスター3
		swkPtnDtl.setSWK_AUTO_KBN(Util.avoidNullAsInt(arraySwkDtl[30]));// 自動作成区分
		swkPtnDtl.setSWK_DATA_KBN((String) conditonMap.get("dataKbn"));// データ区分
		// Update division and (at SWK_TUKE_KBN) 0 are fixed values, not taken from the detail
		// string.
		swkPtnDtl.setSWK_UPD_KBN(1);// 更新区分
		swkPtnDtl.setSWK_KSN_KBN(Util.avoidNullAsInt(arraySwkDtl[33]));// 決算区分
		swkPtnDtl.setSWK_AT_KMK_CODE(arraySwkDtl[34]);// 相手科目コード
		swkPtnDtl.setSWK_AT_HKM_CODE(arraySwkDtl[35]);// 相手補助科目コード
		swkPtnDtl.setSWK_AT_DEP_CODE(arraySwkDtl[36]);// 相手部門コード
		swkPtnDtl.setSWK_AT_UKM_CODE(arraySwkDtl[37]);// 相手内訳科目コード
		swkPtnDtl.setINP_DATE(inpDate);// 起票日付
		swkPtnDtl.setUPD_DATE(updDate);// 更新日付
		swkPtnDtl.setPRG_ID(arraySwkDtl[40]); // プログラムＩＤ
		swkPtnDtl.setUSR_ID(arraySwkDtl[41]); // ユーザーＩＤ
		swkPtnDtl.setSWK_K_KAI_CODE(arraySwkDtl[42]); // 会社コード（消費税）
		swkPtnDtl.setSWK_CUR_CODE(arraySwkDtl[43]); // 通貨コード
		// Unlike the header, a blank currency rate here is stored as null instead of being parsed.
		swkPtnDtl.setSWK_CUR_RATE(Util.isNullOrEmpty(arraySwkDtl[44]) ? null : new BigDecimal(arraySwkDtl[44])); // 通貨レート
		swkPtnDtl.setSWK_IN_KIN(swkInKin); // 入力金額
		swkPtnDtl.setSWK_TUKE_KBN(0); // 計上区分
		swkPtnDtl.setSWK_IN_ZEI_KIN(swkInZeiKin); // 入力消費税金額
		swkPtnDtl.setSWK_KESI_DATE(null); // 消込日付 画面未設定
		swkPtnDtl.setSWK_KESI_DEN_NO(null); // 消込伝票番号 画面未設定
		swkPtnDtl.setSWK_SOUSAI_DATE(null); // 相殺日付 画面未設定
		swkPtnDtl.setSWK_SOUSAI_DEN_NO(null); // 相殺伝票番号 画面未設定
		// Index 53 is read, so each detail string must split into at least 54 fields.
		swkPtnDtl.setHAS_DATE(DateUtil.toYMDDate(arraySwkDtl[53])); // 発生日付
		// densyuCode comes from the header, so a modified slip's lines get the stored slip type.
		swkPtnDtl.setDEN_SYU_CODE((String) conditonMap.get("densyuCode"));

	}
}
