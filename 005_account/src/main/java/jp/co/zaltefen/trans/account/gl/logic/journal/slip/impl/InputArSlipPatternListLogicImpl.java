/*
 * Saves an accounts-receivable journal pattern as one header row and several numbered detail rows,
 * then passes the slip to a consumption-tax component. insertSlipPattern splits the escaped header
 * string into fields, and setArSwkHdr builds the inherited arSwkPtnHdr and sets strDenNo from
 * them. For a modify operation the stored pattern is deleted before the new header is inserted.
 * Each detail string then goes through setSwkDtl, which builds swkPtnDtl from its own fields, the
 * header's dates and a map of header values. setArSwkHdr must run before the detail loop, because
 * setSwkDtl reads the header dates and the slip number it leaves behind in instance fields.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputArSlipPatternListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts.ConsumptionTax;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.AR_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_PTN_DTL;

import org.seasar.framework.container.S2Container;

/**
 * 伝票登録弊社入力データ ビジネスロジック<br>
 * 仕訳書式パターンの登録を行う
 */
public class InputArSlipPatternListLogicImpl extends SlipArPatternLogicImpl implements InputArSlipPatternListLogic {

	/** 仕訳書式明細データ */
	private SWK_PTN_DTL swkPtnDtl = null;

	/** 伝票番号 */
	private String strDenNo = null;

	/** DI */
	private S2Container container;

	/**
	 * コンストラクタ
	 * 
	 * @param container DIコンテナ
	 */
	public InputArSlipPatternListLogicImpl(S2Container container) {
		// Kept so insertSlipPattern can look up the "ConsumptionTax" component after the rows are
		// written.
		this.container = container;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputArSlipPatternListLogic#getStrDenNo()
	 */
	@Override
	public String getStrDenNo() {
		// Returns the slip number set by the most recent setArSwkHdr call, and null before any
		// insert has run on this instance.
		return this.strDenNo;
	}

	/**
	 * 仕訳書式パターンの登録を行う
	 * 
	 * @param conditonMap arSwkHdr=ヘッダ, swkDtl=明細 operation=登録操作
	 * @throws ParseException
	 */
	@Override
	public void insertSlipPattern(Map conditonMap) throws ParseException {

		// The header arrives as one escaped string and the details as an array of escaped strings;
		// each is split into a positional field array by StringUtil.toArrayFromHTMLEscapeString.
		String swkHdr = (String) conditonMap.get("arSwkHdr");
		String[] arrayArSwkHdr = StringUtil.toArrayFromHTMLEscapeString((swkHdr));
		String[] arraySwkDtl = (String[]) conditonMap.get("swkDtl");

		// 入力された情報を、伝票ヘッダに格納する。
		setArSwkHdr(conditonMap, arrayArSwkHdr);
		// These are read after setArSwkHdr, so for a modify they hold the stored header's values
		// (slip type, data kind) rather than those sent in the request map.
		String strKaiCode = arSwkPtnHdr.getKAI_CODE();
		String strSlipDate = DateUtil.toYMDHMSString(arSwkPtnHdr.getSWK_DEN_DATE());
		String strDensyuCode = arSwkPtnHdr.getSWK_DEN_SYU();
		String strDataKbn = arSwkPtnHdr.getSWK_DATA_KBN();
		// 更新の場合、元のデータを削除
		if ("modifySlip".equals(conditonMap.get("operation"))) {
			// The delete uses strDenNo from setArSwkHdr, which for a modify is the number read
			// back from the stored header, so the new header and rows replace the old pattern
			// instead of being added beside it.
			super.deleteSlipPattern(strKaiCode, strDenNo);
		}

		// DBに格納する。
		this.arSwkPtnHdrDao.insert(arSwkPtnHdr);

		// 配列から取り出した値をMAPに格納する
		Map<String, Object> mapConditon = new HashMap<String, Object>();

		// This map carries header values into setSwkDtl; slipDate is a YMDHMS string that
		// setSwkDtl parses back with DateUtil.toYMDDate.
		mapConditon.put("operation", conditonMap.get("operation")); // 登録操作表
		mapConditon.put("kaiCode", strKaiCode);
		mapConditon.put("denNo", strDenNo);
		mapConditon.put("slipDate", strSlipDate);
		mapConditon.put("dcFlag", "0"); // 貸借区分を表す（貸方の場合は、桁が1であること）
		mapConditon.put("densyuCode", strDensyuCode); // 伝票種別コード
		mapConditon.put("dataKbn", strDataKbn); // データ区分

		// Row numbers follow array order from 1, e.g. three detail strings give rows 1, 2 and 3; a
		// null swkDtl entry in the map throws here.
		for (int i = 0; i < arraySwkDtl.length; i++) {
			// 入力された情報をSWK_PTN_DTLに格納する。
			setSwkDtl(mapConditon, arraySwkDtl[i]);
			// Set after setSwkDtl because that method creates a new SWK_PTN_DTL on each call,
			// which would drop a number set earlier.
			swkPtnDtl.setSWK_GYO_NO(i + 1); // 行No

			swkPtnDtlDao.insert(swkPtnDtl);
		}

		// Runs only after the header and every detail row are inserted, and receives the company
		// code, the slip date truncated to a day, and the slip number.
		ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");
		taxLogic.insertPattern(strKaiCode, DateUtil.toYMDDate(strSlipDate), strDenNo);
	}

	/**
	 * 入力された情報をAR_SWK_PTN_HDRに格納する
	 * 
	 * @param conditonMap 条件のマップ
	 * @param arrayArSwkHdr AR_SWK_PTN_HDR
	 * @throws ParseException
	 */
	private void setArSwkHdr(Map conditonMap, String[] arrayArSwkHdr) throws ParseException {
		// A fresh header replaces the inherited field. For a modify, the getters below read
		// arSwkPtnHdr after findArSwkPtnHdrByKey, and the setters further down overwrite that same
		// object.
		arSwkPtnHdr = new AR_SWK_PTN_HDR();

		String strOperation = (String) conditonMap.get("operation"); // 操作
		String strKaiCode = (String) conditonMap.get("kaiCode"); // 会社コード
		// Header fields are positional: 1 slip date, 2 slip number, 12 receivable date, 17 source
		// slip number, 33 system kind and 35 update count. Index 37 is read too, so the array
		// needs at least 38 entries.
		String strSlipDate = arrayArSwkHdr[1];// 伝票日付
		String strDenNo1 = arrayArSwkHdr[2];// 伝票番号

		String strArDate = arrayArSwkHdr[12];// 売掛計上日付
		String strBeforeDenNo = arrayArSwkHdr[17];
		// Defaults for a new pattern are a request date and input date of now and no update date.
		Date iraiDate = Util.getCurrentDate();
		Date inpDate = Util.getCurrentDate();
		Date updDate = null;
		String strDataKbn = (String) conditonMap.get("dataKbn"); // データ区分
		String strDenSyu = (String) conditonMap.get("densyuCode"); // 伝票種別
		// For a new pattern the update count comes from the request; for a modify it is replaced
		// by the stored count plus one, e.g. 3 becomes 4.
		int strUpdCnt = Util.avoidNullAsInt(arrayArSwkHdr[35]);
		String sysKbn = Util.avoidNull(arrayArSwkHdr[33]);

		// 更新時:
		if ("modifySlip".equals(strOperation)) {
			// 元のヘッダデータを取得する
			findArSwkPtnHdrByKey(strKaiCode, strDenNo1);

			// A modify keeps the stored request and input dates, slip type, data kind, system
			// kind, slip number and source slip number; only the update date is set to now.
			iraiDate = arSwkPtnHdr.getSWK_IRAI_DATE();
			inpDate = arSwkPtnHdr.getINP_DATE();
			updDate = Util.getCurrentDate();
			strDenSyu = arSwkPtnHdr.getSWK_DEN_SYU();
			strUpdCnt = arSwkPtnHdr.getSWK_UPD_CNT() + 1;
			strDataKbn = arSwkPtnHdr.getSWK_DATA_KBN();
			sysKbn = arSwkPtnHdr.getSWK_SYS_KBN();
			strDenNo1 = arSwkPtnHdr.getSWK_DEN_NO();
			strBeforeDenNo = arSwkPtnHdr.getSWK_BEFORE_DEN_NO();
		}

		// insertSlipPattern and getStrDenNo read this slip number afterwards for the delete, the
		// detail rows and the tax call.
		this.strDenNo = strDenNo1;

		arSwkPtnHdr.setKAI_CODE(Util.avoidNull(strKaiCode)); // 会社コード
		arSwkPtnHdr.setSWK_DEN_DATE(DateUtil.toYMDDate(Util.avoidNull(strSlipDate)));// 伝票日付
		arSwkPtnHdr.setSWK_DEN_NO(Util.avoidNull(strDenNo1)); // 伝票番号
		arSwkPtnHdr.setSWK_SEI_NO(Util.avoidNull(arrayArSwkHdr[3])); // 請求書番号
		arSwkPtnHdr.setSWK_SEI_KBN(Util.avoidNull(arrayArSwkHdr[4])); // 請求区分
		arSwkPtnHdr.setSWK_KMK_CODE(Util.avoidNull(arrayArSwkHdr[5])); // 貸方科目コード
		arSwkPtnHdr.setSWK_HKM_CODE(Util.avoidNull(arrayArSwkHdr[6])); // 貸方補助科目コード
		arSwkPtnHdr.setSWK_UKM_CODE(Util.avoidNull(arrayArSwkHdr[7])); // 内訳科目コード
		arSwkPtnHdr.setSWK_DEP_CODE(Util.avoidNull(arrayArSwkHdr[8])); // 部門コード
		arSwkPtnHdr.setSWK_TRI_CODE(Util.avoidNull(arrayArSwkHdr[9])); // 取引先コード
		arSwkPtnHdr.setSWK_EMP_CODE(Util.avoidNull(arrayArSwkHdr[10])); // 社員コード
		// Amount text is parsed as BigDecimal, so non-numeric text throws NumberFormatException
		// and stops the save.
		arSwkPtnHdr.setSWK_KIN(new BigDecimal(Util.avoidNull(arrayArSwkHdr[11])));// 金額

		arSwkPtnHdr.setSWK_AR_DATE(DateUtil.toYMDDate(Util.avoidNull(strArDate)));// 売掛計上日付
		arSwkPtnHdr.setSWK_DATA_KBN(strDataKbn);// データ区分
		arSwkPtnHdr.setSWK_UKE_DEP_CODE(Util.avoidNull(arrayArSwkHdr[14])); // 受付部門コード
		arSwkPtnHdr.setSWK_TEK_CODE(Util.avoidNull(arrayArSwkHdr[15]));// 摘要コード
		arSwkPtnHdr.setSWK_TEK(Util.avoidNull(arrayArSwkHdr[16])); // 摘要
		arSwkPtnHdr.setSWK_BEFORE_DEN_NO(strBeforeDenNo);// 元伝票番号
		arSwkPtnHdr.setSWK_UPD_KBN(Util.avoidNullAsInt(arrayArSwkHdr[18]));// 更新区分
		// Approver and approval date are cleared whatever the request holds.
		arSwkPtnHdr.setSWK_SYO_EMP_CODE(null);// 承認者
		arSwkPtnHdr.setSWK_SYO_DATE(null);// 承認日付
		arSwkPtnHdr.setSWK_IRAI_EMP_CODE(Util.avoidNull(arrayArSwkHdr[21]));// 依頼社員コード
		arSwkPtnHdr.setSWK_IRAI_DEP_CODE(Util.avoidNull(arrayArSwkHdr[22]));// 依頼部門コード
		arSwkPtnHdr.setSWK_IRAI_DATE(iraiDate);// 依頼日付
		arSwkPtnHdr.setSWK_SHR_KBN(Util.avoidNullAsInt(arrayArSwkHdr[24]));// 支払区分
		arSwkPtnHdr.setSWK_KSN_KBN(Util.avoidNullAsInt(arrayArSwkHdr[25]));// 仮払・仮受区分
		arSwkPtnHdr.setINP_DATE(inpDate); // 入力日付
		arSwkPtnHdr.setUPD_DATE(updDate); // 更新日

		// 初期プログラムID
		arSwkPtnHdr.setPRG_ID(Util.avoidNull(Util.avoidNull(arrayArSwkHdr[28])));
		// ログインユーザーID
		arSwkPtnHdr.setUSR_ID(Util.avoidNull(Util.avoidNull(arrayArSwkHdr[29])));

		// Currency code, rate and input amount come from positions 30 to 32; the rate and amount
		// are parsed as BigDecimal like the amount above.
		arSwkPtnHdr.setSWK_CUR_CODE(Util.avoidNull(arrayArSwkHdr[30])); // 通貨コード
		arSwkPtnHdr.setSWK_CUR_RATE(new BigDecimal(Util.avoidNull(arrayArSwkHdr[31])));// 通貨レート

		arSwkPtnHdr.setSWK_IN_KIN(new BigDecimal(Util.avoidNull(arrayArSwkHdr[32])));// 伝票入力金額

		arSwkPtnHdr.setSWK_SYS_KBN(sysKbn);// システム区分
		arSwkPtnHdr.setSWK_DEN_SYU(strDenSyu);// 伝票種別
		arSwkPtnHdr.setSWK_UPD_CNT(strUpdCnt);// 更新回数
		arSwkPtnHdr.setSWK_CBK_CODE(Util.avoidNull(arrayArSwkHdr[36])); // カードコード
		arSwkPtnHdr.setSWK_TUKE_KBN(Util.avoidNullAsInt(arrayArSwkHdr[37]));// 通期区分

	}

	/**
	 * 入力された情報をSWK_PTN_DTLに格納する
	 * 
	 * @param conditonMap 条件のマップ
	 * @param swkDtlInfo 仕訳明細情報
	 * @throws ParseException
	 */
	private void setSwkDtl(Map conditonMap, String swkDtlInfo) throws ParseException {

		// Each call builds a new detail object from a single escaped detail string.
		swkPtnDtl = new SWK_PTN_DTL();
		String[] arraySwkDtl = StringUtil.toArrayFromHTMLEscapeString(swkDtlInfo);

		// A blank tax kind defaults to "2" and a blank tax rate to 0.0; only kind "1" triggers the
		// tax-included subtraction below.
		String strZeiKbn = Util.isNullOrEmpty(arraySwkDtl[12]) ? "2" : arraySwkDtl[12];
		Float zeiRate = Util.isNullOrEmpty(arraySwkDtl[16]) ? new Float(0.0) : new Float(arraySwkDtl[16]);
		// For a new pattern the input date is the header's current time and the update date stays
		// null. For a modify, both come from the header, so the update date is the time set in
		// setArSwkHdr.
		Date inpDate = arSwkPtnHdr.getINP_DATE();
		Date updDate = null;

		// 更新の場合、元のデータを参照する
		if ("modifySlip".equals(conditonMap.get("operation"))) {
			inpDate = arSwkPtnHdr.getINP_DATE();
			updDate = arSwkPtnHdr.getUPD_DATE();
		}

		// 伝票金額=本体金額
		BigDecimal swkKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[13]) ? "0" : arraySwkDtl[13]);

		// 消費税額
		BigDecimal swkZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[14]) ? "0" : arraySwkDtl[14]);

		// 伝票入力金額
		BigDecimal swkInKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[45]) ? "0" : arraySwkDtl[45]);
		// 入力消費税額
		BigDecimal swkInZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[47]) ? "0" : arraySwkDtl[47]);

		// 本体金額
		// 内税の場合、伝票金額 = 本体金額 - 消費税額
		if ("1".equals(strZeiKbn)) {
			// When tax is included, the stored amount is net of tax, e.g. 1100 - 100 = 1000; the
			// input-currency amount is reduced by the input tax in the same way.
			swkKin = swkKin.subtract(swkZeiKin);
			swkInKin = swkInKin.subtract(swkInZeiKin);
		}

		String kaiCode = (String) conditonMap.get("kaiCode");
		String slipDate = (String) conditonMap.get("slipDate");

		swkPtnDtl.setKAI_CODE(kaiCode);
		swkPtnDtl.setSWK_DEN_DATE(DateUtil.toYMDDate(slipDate)); // 伝票日付
		swkPtnDtl.setSWK_DEN_NO((String) conditonMap.get("denNo")); // 伝票No

		// Fiscal year and month are derived by BizUtil from the slip date and company code, so
		// every row of one slip gets the same values.
		swkPtnDtl.setSWK_NENDO(BizUtil.getFiscalYear(slipDate, kaiCode)); // 年度

		swkPtnDtl.setSWK_TUKIDO(BizUtil.getFiscalMonth(slipDate, kaiCode)); // 月度

		// Detail fields are positional, running from 6 up to 53, so each detail string must split
		// into at least 54 entries or an ArrayIndexOutOfBoundsException is thrown.
		swkPtnDtl.setSWK_SEI_NO(arraySwkDtl[6]); // 請求書No
		swkPtnDtl.setSWK_DC_KBN(Util.avoidNullAsInt(arraySwkDtl[7])); // 貸借区分
		swkPtnDtl.setSWK_KMK_CODE(arraySwkDtl[8]);// 科目コード
		swkPtnDtl.setSWK_HKM_CODE(arraySwkDtl[9]);// 補助科目コード
		swkPtnDtl.setSWK_UKM_CODE(arraySwkDtl[10]);// 内訳科目コード
		swkPtnDtl.setSWK_DEP_CODE(arraySwkDtl[11]); // 部門コード
		swkPtnDtl.setSWK_ZEI_KBN(Util.avoidNullAsInt(strZeiKbn)); // 消費税区分

		swkPtnDtl.setSWK_KIN(swkKin);// 本体金額
		swkPtnDtl.setSWK_ZEI_KIN(swkZeiKin);// 消費税額
		swkPtnDtl.setSWK_ZEI_CODE(arraySwkDtl[15]); // 消費税コード
		swkPtnDtl.setSWK_ZEI_RATE(zeiRate);// 消費税率

		swkPtnDtl.setSWK_GYO_TEK_CODE(arraySwkDtl[17]);// 行摘要コード
		swkPtnDtl.setSWK_GYO_TEK(arraySwkDtl[18]);// 行摘要
		swkPtnDtl.setSWK_TRI_CODE(arraySwkDtl[19]); // 取引先コード

		swkPtnDtl.setSWK_EMP_CODE(arraySwkDtl[20]);// 社員コード

		// 管理コード1～6
		swkPtnDtl.setSWK_KNR_CODE_1(arraySwkDtl[21]);
		swkPtnDtl.setSWK_KNR_CODE_2(arraySwkDtl[22]);
		swkPtnDtl.setSWK_KNR_CODE_3(arraySwkDtl[23]);
		swkPtnDtl.setSWK_KNR_CODE_4(arraySwkDtl[24]);
		swkPtnDtl.setSWK_KNR_CODE_5(arraySwkDtl[25]);
		swkPtnDtl.setSWK_KNR_CODE_6(arraySwkDtl[26]);

		// 枝番1～3
		swkPtnDtl.setSWK_HM_1(arraySwkDtl[27]);
		swkPtnDtl.setSWK_HM_2(arraySwkDtl[28]);
		swkPtnDtl.setSWK_HM_3(arraySwkDtl[29]);

		// 自動仕訳区分
		swkPtnDtl.setSWK_AUTO_KBN(Util.avoidNullAsInt(arraySwkDtl[30]));

		// データ区分
		swkPtnDtl.setSWK_DATA_KBN((String) conditonMap.get("dataKbn"));
		// 更新区分
		swkPtnDtl.setSWK_UPD_KBN(1);
		// 仮払・仮受区分
		swkPtnDtl.setSWK_KSN_KBN(Util.avoidNullAsInt(arraySwkDtl[33]));

		// 相手科目コード
		swkPtnDtl.setSWK_AT_KMK_CODE(arraySwkDtl[34]);
		// 相手補助科目コード
		swkPtnDtl.setSWK_AT_HKM_CODE(arraySwkDtl[35]);
		// 相手内訳科目コード
		swkPtnDtl.setSWK_AT_UKM_CODE(arraySwkDtl[36]);
		// 相手部門コード
		swkPtnDtl.setSWK_AT_DEP_CODE(arraySwkDtl[37]);

		// 入力日付と更新日付はヘッダの値を入れる
		swkPtnDtl.setINP_DATE(inpDate);
		// The same update date from the header is written into every detail row, so all rows of
		// one slip share it.
		swkPtnDtl.setUPD_DATE(updDate);

		// 初期プログラムID
		swkPtnDtl.setPRG_ID(arraySwkDtl[40]);
		// ログインユーザーID
		swkPtnDtl.setUSR_ID(arraySwkDtl[41]);
		// 海外子会社コード
		swkPtnDtl.setSWK_K_KAI_CODE(arraySwkDtl[42]);
		// 通貨コード
		swkPtnDtl.setSWK_CUR_CODE(arraySwkDtl[43]);
		// 通貨レート
		swkPtnDtl.setSWK_CUR_RATE(Util.isNullOrEmpty(arraySwkDtl[44]) ? null : new BigDecimal(arraySwkDtl[44]));
		// 伝票入力金額
		swkPtnDtl.setSWK_IN_KIN(swkInKin);
		// 通貨区分
		swkPtnDtl.setSWK_TUKE_KBN(0);
		// 入力消費税額
		swkPtnDtl.setSWK_IN_ZEI_KIN(swkInZeiKin);

		// 消込日付
		swkPtnDtl.setSWK_KESI_DATE(null);
		// 消込伝票番号
		swkPtnDtl.setSWK_KESI_DEN_NO(null);
		// 相殺日付
		swkPtnDtl.setSWK_SOUSAI_DATE(null);
		// 相殺伝票番号
		swkPtnDtl.setSWK_SOUSAI_DEN_NO(null);

		// 発生日付(振込日付)
		swkPtnDtl.setHAS_DATE(DateUtil.toYMDDate(arraySwkDtl[53]));

		// 伝票種別
		swkPtnDtl.setDEN_SYU_CODE((String) conditonMap.get("densyuCode"));

	}

}
