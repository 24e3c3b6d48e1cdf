/*
 * Saves a journal pattern from a request map: one header, its detail rows, then the matching
 * consumption-tax pattern. insertSlipPattern first calls setGlSwkHdr, which builds the inherited
 * glSwkPtnHdr from an HTML-escaped header string and stores the slip number in strDenNo. For a
 * "modifySlip" operation the existing pattern is deleted before the new rows are inserted. Each
 * detail string is then turned by setSwkDtl into the swkPtnDtl field, numbered and inserted. The
 * steps hand data to each other through these instance fields, so the header must be built before
 * any detail or delete call reads them.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputCashFlowPatternListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts.ConsumptionTax;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.GL_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_PTN_DTL;

import org.seasar.framework.container.S2Container;

/**
 * キャッシュフローパターンLogic Implement
 */
public class InputCashFlowPatternListLogicImpl extends SlipGlPatternLogicImpl
		implements InputCashFlowPatternListLogic {

	/** 仕訳明細 */
	private SWK_PTN_DTL swkPtnDtl = null;

	/** 伝票番号 */
	private String strDenNo = null;

	/** 連携用コンテナ */
	private S2Container container;

	/**
	 * @param container
	 */
	public InputCashFlowPatternListLogicImpl(S2Container container) {
		// Kept only to look up the ConsumptionTax component by name after the header and detail
		// rows are inserted.
		this.container = container;
	}

	/**
	 * 仕訳パターン情報単位に登録
	 * 
	 * @param conditonMap
	 * @throws java.text.ParseException
	 */
	public void insertSlipPattern(Map conditonMap) throws ParseException {

		// 引数から仕訳ヘッダ情報及び仕訳明細情報を抜き出す
		String swkHdr = (String) conditonMap.get("glSwkHdr");

		// Splits the escaped header string into positional fields; setGlSwkHdr reads indexes 1
		// through 34, so a shorter array fails there.
		String[] arrayGlSwkHdr = StringUtil.toArrayFromHTMLEscapeString(swkHdr);

		// Each element is one detail row in the same escaped, positional form, parsed separately
		// by setSwkDtl.
		String[] arraySwkDtl = (String[]) conditonMap.get("swkDtl");

		// Must run first: it fills glSwkPtnHdr and this.strDenNo, which the following lines, the
		// delete and every detail row read.
		setGlSwkHdr(conditonMap, arrayGlSwkHdr);

		String strKaiCode = glSwkPtnHdr.getKAI_CODE();

		// The date is turned back into a string so the detail rows and the tax call can parse it
		// again from the condition map.
		String strSlipDate = DateUtil.toYMDHMSString(glSwkPtnHdr
				.getSWK_DEN_DATE());

		String strDensyuCode = glSwkPtnHdr.getSWK_DEN_SYU();

		String strDataKbn = glSwkPtnHdr.getSWK_DATA_KBN();

		// 編集の場合は既存の仕訳パターンを削除
		if ("modifySlip".equals(conditonMap.get("operation"))) {
			// Uses the slip number fixed by setGlSwkHdr, which for a modify is the stored header's
			// number rather than the submitted one.
			super.deleteSlipPattern(strKaiCode, strDenNo);
		}

		// 仕訳ヘッダ情報を登録する
		glSwkPtnHdrDao.insert(glSwkPtnHdr);

		// Shared parameters for every detail row, so each row gets the same company, slip number,
		// date, slip type and data kind as the header.
		Map<String, Object> mapConditon = new HashMap<String, Object>();

		mapConditon.put("operation", conditonMap.get("operation"));

		mapConditon.put("kaiCode", strKaiCode);

		mapConditon.put("denNo", strDenNo);

		// setSwkDtl parses this string for the row date and for the fiscal year and month.
		mapConditon.put("slipDate", strSlipDate);

		// 借方貸方区分の仕訳情報
		mapConditon.put("dcFlag", "0");

		mapConditon.put("densyuCode", strDensyuCode);

		mapConditon.put("dataKbn", strDataKbn);

		// 仕訳明細情報を登録する
		for (int i = 0; i < arraySwkDtl.length; i++) {
			// Replaces swkPtnDtl with a fresh object built from this row, so the insert below
			// always sees the current row.
			setSwkDtl(mapConditon, arraySwkDtl[i]);

			// Row numbers are 1-based in array order, e.g. the third element is stored as row 3,
			// whatever order the rows had before an edit.
			swkPtnDtl.setSWK_GYO_NO(i + 1);

			swkPtnDtlDao.insert(swkPtnDtl);
		}

		// 仕訳パターン消費税情報を登録する
		ConsumptionTax taxLogic = (ConsumptionTax) container
				.getComponent("ConsumptionTax");

		// Runs after the header and all rows exist, keyed by company, slip date and slip number.
		taxLogic.insertPattern(strKaiCode, DateUtil.toYMDDate(strSlipDate),
				strDenNo);
	}

	/**
	 * 仕訳ヘッダ情報を設定
	 * 
	 * @param conditonMap
	 * @param arrayGlSwkHdr
	 * @throws ParseException
	 */
	private void setGlSwkHdr(Map conditonMap, String[] arrayGlSwkHdr)
			throws ParseException {
		// A new header object each call; the modify branch below reads the stored values back from
		// glSwkPtnHdr after the key lookup.
		glSwkPtnHdr = new GL_SWK_PTN_HDR();

		// 処理区分
		String strOperation = (String) conditonMap.get("operation");

		// 会社コード
		String strKaiCode = (String) conditonMap.get("kaiCode");
		// 伝票日付
		String strSlipDate = arrayGlSwkHdr[1];
		// 伝票番号
		String strDenNo = arrayGlSwkHdr[2];
		// 伝票発生もと伝票
		String strBeforeDenNo = arrayGlSwkHdr[15];

		// Defaults for a new pattern: request and input dates are now and the update date stays
		// null.
		Date iraiDate = Util.getCurrentDate();
		Date inpDate = Util.getCurrentDate();
		Date updDate = null;

		// For a new pattern the data kind and slip type come from the request map; a modify
		// replaces both with the stored values.
		String strDataKbn = (String) conditonMap.get("dataKbn");

		String strDenSyu = (String) conditonMap.get("densyuCode");
		// 変更回数
		int strUpdCnt = Util.avoidNullAsInt(arrayGlSwkHdr[33]);
		// システム区分
		String sysKbn = Util.avoidNull(arrayGlSwkHdr[31]);

		// On modify, creation values, slip type, data kind, system kind, slip number and source
		// slip are kept from the stored header. Only the update date becomes now, and the change
		// counter goes up by one, e.g. a stored 3 is saved as 4.
		if ("modifySlip".equals(strOperation)) {
			// 修正の場合
			findGlSwkPtnHdrByKey(strKaiCode, strDenNo);
			iraiDate = glSwkPtnHdr.getSWK_IRAI_DATE();
			inpDate = glSwkPtnHdr.getINP_DATE();
			updDate = Util.getCurrentDate();
			// 伝票種類
			strDenSyu = glSwkPtnHdr.getSWK_DEN_SYU();
			// 変更回数
			strUpdCnt = glSwkPtnHdr.getSWK_UPD_CNT().intValue() + 1;
			// データ区分
			strDataKbn = glSwkPtnHdr.getSWK_DATA_KBN();
			// システム区分
			sysKbn = glSwkPtnHdr.getSWK_SYS_KBN();
			// 伝票番号
			strDenNo = glSwkPtnHdr.getSWK_DEN_NO();
			// 伝票発生もと伝票
			strBeforeDenNo = glSwkPtnHdr.getSWK_BEFORE_DEN_NO();
		}

		// 伝票番号
		this.strDenNo = strDenNo;

		// 会社コード
		glSwkPtnHdr.setKAI_CODE(Util.avoidNull(strKaiCode));
		// 伝票日付
		glSwkPtnHdr.setSWK_DEN_DATE(DateUtil.toYMDDate(Util
				.avoidNull(strSlipDate)));
		// 伝票番号
		glSwkPtnHdr.setSWK_DEN_NO(Util.avoidNull(strDenNo));
		// 成生番号
		glSwkPtnHdr.setSWK_SEI_NO(Util.avoidNull(arrayGlSwkHdr[3]));
		// 科目コード
		glSwkPtnHdr.setSWK_KMK_CODE(Util.avoidNull(arrayGlSwkHdr[4]));
		// 補助コード
		glSwkPtnHdr.setSWK_HKM_CODE(Util.avoidNull(arrayGlSwkHdr[5]));
		// 内訳コード
		glSwkPtnHdr.setSWK_UKM_CODE(Util.avoidNull(arrayGlSwkHdr[6]));
		// 部門コード
		glSwkPtnHdr.setSWK_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[7]));
		// 取引先コード
		glSwkPtnHdr.setSWK_TRI_CODE(Util.avoidNull(arrayGlSwkHdr[8]));
		// 社員コード
		glSwkPtnHdr.setSWK_EMP_CODE(Util.avoidNull(arrayGlSwkHdr[9]));
		// 金額
		glSwkPtnHdr.setSWK_KIN(new BigDecimal(Util.avoidNull(arrayGlSwkHdr[10])));
		// データ区分
		glSwkPtnHdr.setSWK_DATA_KBN(strDataKbn);
		// 受取部門コード
		glSwkPtnHdr.setSWK_UKE_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[12]));
		// 摘要コード
		glSwkPtnHdr.setSWK_TEK_CODE(Util.avoidNull(arrayGlSwkHdr[13]));
		// 摘要
		glSwkPtnHdr.setSWK_TEK(Util.avoidNull(arrayGlSwkHdr[14]));
		// 伝票発生もと伝票
		glSwkPtnHdr.setSWK_BEFORE_DEN_NO(strBeforeDenNo);
		// 更新区分
		glSwkPtnHdr.setSWK_UPD_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[16]));
		// 承認者コード
		glSwkPtnHdr.setSWK_SYO_EMP_CODE(null);
		// 承認日付
		glSwkPtnHdr.setSWK_SYO_DATE(null);
		// 依頼社員コード
		glSwkPtnHdr.setSWK_IRAI_EMP_CODE(Util.avoidNull(arrayGlSwkHdr[19]));
		// 依頼部門コード
		glSwkPtnHdr.setSWK_IRAI_DEP_CODE(Util.avoidNull(arrayGlSwkHdr[20]));
		// 依頼日付
		glSwkPtnHdr.setSWK_IRAI_DATE(iraiDate);
		// 出納区分
		glSwkPtnHdr.setSWK_SHR_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[22]));
		// 管理区分
		glSwkPtnHdr.setSWK_KSN_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[23]));
		// 登録日付
		glSwkPtnHdr.setINP_DATE(inpDate);
		// 更新日付
		glSwkPtnHdr.setUPD_DATE(updDate);
		// プログラムID
		glSwkPtnHdr.setPRG_ID(Util.avoidNull(Util.avoidNull(
				arrayGlSwkHdr[26])));
		// ユーザID
		glSwkPtnHdr.setUSR_ID(Util.avoidNull(Util.avoidNull(
				arrayGlSwkHdr[27])));
		// 通貨コード
		glSwkPtnHdr.setSWK_CUR_CODE(Util.avoidNull(arrayGlSwkHdr[28]));
		// 通貨レート
		glSwkPtnHdr.setSWK_CUR_RATE(new BigDecimal(Util
				.avoidNull(arrayGlSwkHdr[29])));
		// 外貨金額
		glSwkPtnHdr
				.setSWK_IN_KIN(new BigDecimal(Util.avoidNull(arrayGlSwkHdr[30])));
		// システム区分
		glSwkPtnHdr.setSWK_SYS_KBN(sysKbn);
		// 伝票種類
		glSwkPtnHdr.setSWK_DEN_SYU(strDenSyu);
		// 変更回数
		glSwkPtnHdr.setSWK_UPD_CNT(strUpdCnt);
		// 消費税区分
		glSwkPtnHdr.setSWK_TUKE_KBN(Util.avoidNullAsInt(arrayGlSwkHdr[34]));
	}

	/**
	 * 仕訳明細情報を設定する
	 * 
	 * @param conditonMap
	 * @param swkDtlInfo
	 * @throws ParseException
	 */
	private void setSwkDtl(Map conditonMap, String swkDtlInfo)
			throws ParseException {

		// One new detail object per row, left in the field for insertSlipPattern to number and
		// insert.
		swkPtnDtl = new SWK_PTN_DTL();

		// Indexes up to 53 are read below, so each row string must carry that many positions.
		String[] arraySwkDtl = StringUtil
				.toArrayFromHTMLEscapeString(swkDtlInfo);

		// 税区分
		String strZeiKbn = Util.isNullOrEmpty(arraySwkDtl[12]) ? "2"

		: arraySwkDtl[12];

		// 税率
		Float zeiRate =

		Util.isNullOrEmpty(arraySwkDtl[16]) ? new Float(0) : new Float(
				arraySwkDtl[16]);

		// Rows share the header's input date, so all rows of one save carry the same creation
		// time.
		Date inpDate = glSwkPtnHdr.getINP_DATE();
		Date updDate = null;

		// Only a modify copies the header's update date; a new pattern leaves it null on both
		// header and rows.
		if ("modifySlip".equals(conditonMap.get("operation"))) {
			// 修正の場合
			inpDate = glSwkPtnHdr.getINP_DATE();
			updDate = glSwkPtnHdr.getUPD_DATE();
		}

		// 金額
		BigDecimal swkKin = new BigDecimal(Util
				.isNullOrEmpty(arraySwkDtl[13]) ? "0" : arraySwkDtl[13]);
		// 消費税金額
		BigDecimal swkZeiKin =

		new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[14]) ? "0"
				: arraySwkDtl[14]);
		// 外貨金額
		BigDecimal swkInKin = new BigDecimal(Util
				.isNullOrEmpty(arraySwkDtl[45]) ? "0" : arraySwkDtl[45]);
		// 外貨消費税額
		BigDecimal swkInZeiKin =

		new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[47]) ? "0"
				: arraySwkDtl[47]);

		// Tax kind "1" means the entered amounts include tax, so tax is taken out of both the base
		// and foreign-currency amounts. For example, 1100 with tax 100 is stored as 1000. An empty
		// tax kind defaults to "2" above and leaves the amounts as entered.
		if ("1".equals(strZeiKbn)) {
			// 内税の場合、税抜を計算する
			swkKin = swkKin.subtract(swkZeiKin);
			swkInKin = swkInKin.subtract(swkInZeiKin);
		}

		// The date string here is the one rebuilt from the header in insertSlipPattern, not the
		// row's own text.
		String kaiCode = (String) conditonMap.get("kaiCode");

		String slipDate = (String) conditonMap.get("slipDate");

		// 会社コード
		swkPtnDtl.setKAI_CODE(kaiCode);
		// 伝票日付
		swkPtnDtl.setSWK_DEN_DATE(DateUtil.toYMDDate(slipDate));
		// 伝票番号
		swkPtnDtl.setSWK_DEN_NO((String) conditonMap.get("denNo"));
		// 伝票年度
		swkPtnDtl.setSWK_NENDO(BizUtil.getFiscalYear(slipDate, kaiCode));
		// 伝票月度
		swkPtnDtl.setSWK_TUKIDO(BizUtil.getFiscalMonth(slipDate, kaiCode));
		// 成生番号
		swkPtnDtl.setSWK_SEI_NO(arraySwkDtl[6]);
		// 貸借区分
		swkPtnDtl.setSWK_DC_KBN(Util.avoidNullAsInt(arraySwkDtl[7]));
		// 科目コード
		swkPtnDtl.setSWK_KMK_CODE(arraySwkDtl[8]);
		// 補助コード
		swkPtnDtl.setSWK_HKM_CODE(arraySwkDtl[9]);
		// 内訳コード
		swkPtnDtl.setSWK_UKM_CODE(arraySwkDtl[10]);
		// 部門コード
		swkPtnDtl.setSWK_DEP_CODE(arraySwkDtl[11]);
		// 税区分
		swkPtnDtl.setSWK_ZEI_KBN(Util.avoidNullAsInt(strZeiKbn));
		// 金額
		swkPtnDtl.setSWK_KIN(swkKin);
		// 消費税額
		swkPtnDtl.setSWK_ZEI_KIN(swkZeiKin);
		// 税コード
		swkPtnDtl.setSWK_ZEI_CODE(arraySwkDtl[15]);
		// 税率
		swkPtnDtl.setSWK_ZEI_RATE(zeiRate);
		// 行摘要コード
		swkPtnDtl.setSWK_GYO_TEK_CODE(arraySwkDtl[17]);
		// 行摘要
		swkPtnDtl.setSWK_GYO_TEK(arraySwkDtl[18]);
		// 取引先コード
		swkPtnDtl.setSWK_TRI_CODE(arraySwkDtl[19]);
		// 社員コード
		swkPtnDtl.setSWK_EMP_CODE(arraySwkDtl[20]);
		// 管理コード1
		swkPtnDtl.setSWK_KNR_CODE_1(arraySwkDtl[21]);
		// 管理コード2
		swkPtnDtl.setSWK_KNR_CODE_2(arraySwkDtl[22]);
		// 管理コード3
		swkPtnDtl.setSWK_KNR_CODE_3(arraySwkDtl[23]);
		// 管理コード4
		swkPtnDtl.setSWK_KNR_CODE_4(arraySwkDtl[24]);
		// 管理コード5
		swkPtnDtl.setSWK_KNR_CODE_5(arraySwkDtl[25]);
		// 管理コード6
		swkPtnDtl.setSWK_KNR_CODE_6(arraySwkDtl[26]);
		// ヘッダ1
		swkPtnDtl.setSWK_HM_1(arraySwkDtl[27]);
		// ヘッダ2
		swkPtnDtl.setSWK_HM_2(arraySwkDtl[28]);
		// ヘッダ3
		swkPtnDtl.setSWK_HM_3(arraySwkDtl[29]);
		// 自動作成区分
		swkPtnDtl.setSWK_AUTO_KBN(Util.avoidNullAsInt(arraySwkDtl[30]));
		// データ区分
		swkPtnDtl.setSWK_DATA_KBN((String) conditonMap.get("dataKbn"));
		// 更新区分
		swkPtnDtl.setSWK_UPD_KBN(1);
		// 管理区分
		swkPtnDtl.setSWK_KSN_KBN(Util.avoidNullAsInt(arraySwkDtl[33]));
		// 相手科目コード
		swkPtnDtl.setSWK_AT_KMK_CODE(arraySwkDtl[34]);
		// 相手補助コード
		swkPtnDtl.setSWK_AT_HKM_CODE(arraySwkDtl[35]);
		// 相手部門コード
		swkPtnDtl.setSWK_AT_DEP_CODE(arraySwkDtl[36]);
		// 相手内訳コード
		swkPtnDtl.setSWK_AT_UKM_CODE(arraySwkDtl[37]);
		// 登録日付
		swkPtnDtl.setINP_DATE(inpDate);
		// 更新日付
		swkPtnDtl.setUPD_DATE(updDate);
		// プログラムID
		swkPtnDtl.setPRG_ID(arraySwkDtl[40]);
		// ユーザID
		swkPtnDtl.setUSR_ID(arraySwkDtl[41]);
		// 振替会社コード
		swkPtnDtl.setSWK_K_KAI_CODE(arraySwkDtl[42]);
		// 通貨コード
		swkPtnDtl.setSWK_CUR_CODE(arraySwkDtl[43]);
		// 通貨レート
		swkPtnDtl.setSWK_CUR_RATE(Util.isNullOrEmpty(arraySwkDtl[44]) ? null
				: new BigDecimal(arraySwkDtl[44]));
		// 外貨金額
		swkPtnDtl.setSWK_IN_KIN(swkInKin);
		// 消費税区分
		swkPtnDtl.setSWK_TUKE_KBN(0);
		// 外貨消費税額
		swkPtnDtl.setSWK_IN_ZEI_KIN(swkInZeiKin);
		// 決済日付
		swkPtnDtl.setSWK_KESI_DATE(null);
		// 決済伝票番号
		swkPtnDtl.setSWK_KESI_DEN_NO(null);
		// 相殺日付
		swkPtnDtl.setSWK_SOUSAI_DATE(null);
		// 相殺伝票番号
		swkPtnDtl.setSWK_SOUSAI_DEN_NO(null);
		// 起票日付
		swkPtnDtl.setHAS_DATE(DateUtil.toYMDDate(arraySwkDtl[53]));
		// 取引伝票種類
		swkPtnDtl.setDEN_SYU_CODE((String) conditonMap.get("densyuCode"));
	}
}
