/*
 * Registers, modifies and deletes accounts-payable slips from screen input, where the header and
 * each detail row arrive as HTML-escaped delimited strings that are split into positional arrays.
 * insertSlip and companyTransAccount both run setApSwkHdr first, which fills the inherited
 * apSwkHdr entity and the strDenNo and strReversingDenNo fields; convertSWK_DTL then reads that
 * header and a shared condition map to build each detail row, so the order of calls matters.
 * insertSlip writes the header and rows itself, while companyTransAccount hands them to the
 * CompanyTransfer component. Both finish with a consumption tax insert through the ConsumptionTax
 * component, and for a modification both first remove the old slip under the same number.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputApSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts.CompanyTransfer;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts.ConsumptionTax;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

import org.seasar.framework.container.S2Container;

/**
 * 買掛明細データ登録、変更、削除の実装
 */
public class InputApSlipListLogicImpl extends SlipApLogicImpl implements InputApSlipListLogic {

	/** 新規伝票番号 */
	private String strDenNo = null;

	/** 前伝票番号 */
	private String strReversingDenNo = null;

	/** 採用する番号体系のprefix */
	private String prefix = "AP";

	/** DIコンテナ */
	private S2Container container;

	/**
	 * The container is kept so that the "ConsumptionTax" and "AP-CompanyTransfer" components can
	 * be looked up by name on each call.
	 */
	public InputApSlipListLogicImpl(S2Container container) {
		super();
		this.container = container;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputApSlipListLogic#getStrDenNo()
	 */
	@Override
	public String getStrDenNo() {
		// Holds the number chosen by the most recent setApSwkHdr call and stays null until one has
		// run.
		return strDenNo;
	}

	/**
	 * @return reversingDenNo 前伝票番号.
	 */
	public String getReversingDenNo() {
		// Set alongside strDenNo in setApSwkHdr and may be null when no reversing date or earlier
		// number was given.
		return strReversingDenNo;
	}

	/**
	 * 伝票番号生成時に使用する接頭辞prefixを変更する
	 * 
	 * @param value
	 */
	@Override
	public void setPrefix(String value) {
		// Affects only slip numbers generated after this call; the default is "AP".
		this.prefix = value;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputApSlipListLogic#insertSlip(java.util.Map)
	 */
	@Override
	public void insertSlip(Map conditonMap) throws TException, ParseException {
		// ヘッダデータ
		String swkHdr = (String) conditonMap.get("apSwkHdr");
		// The positions in this array are fixed: setApSwkHdr reads, for example, the slip date at
		// index 1 and the slip number at index 2.
		String[] arrayApSwkHdr = StringUtil.toArrayFromHTMLEscapeString(swkHdr);

		// 明細データ
		String[] arraySwkDtl = (String[]) conditonMap.get("swkDtl");

		// ヘッダデータを設定する
		setApSwkHdr(conditonMap, arrayApSwkHdr);

		// These values are read back from the header that setApSwkHdr built, so they already
		// reflect the stored values when the slip is modified.
		String strKaiCode = apSwkHdr.getKAI_CODE();
		String strSlipDate = DateUtil.toYMDHMSString(apSwkHdr.getSWK_DEN_DATE());
		String strDensyuCode = apSwkHdr.getSWK_DEN_SYU();
		String strDataKbn = apSwkHdr.getSWK_DATA_KBN();

		// strDenNo was just set from the submitted number, so this calls the superclass's
		// two-argument delete on the old slip before it is re-inserted under the same number; the
		// four-argument override below is bypassed, so no deleted-detail copy is made.
		if ("modifySlip".equals(conditonMap.get("operation"))) {
			// 修正処理の場合、まず旧伝票の明細を削除する
			super.deleteSlip(strKaiCode, strDenNo);
		}

		// Inserted only after any old slip has been deleted, because the header keeps the same
		// company code and slip number.
		apSwkHdrDao.insert(apSwkHdr);

		// Swk_Dtlに値設定
		Map<String, Object> mapConditon = new HashMap<String, Object>();
		mapConditon.put("operation", conditonMap.get("operation"));
		mapConditon.put("kaiCode", strKaiCode);
		mapConditon.put("denNo", strDenNo);
		mapConditon.put("slipDate", strSlipDate);
		mapConditon.put("currentDate", Util.getCurrentDate());
		mapConditon.put("dcFlag", "0");
		// The fiscal year and month come from the slip date and company and are stored as strings;
		// convertSWK_DTL turns them back into ints for every row.
		mapConditon.put("nendo", String.valueOf(BizUtil.getFiscalYear(strSlipDate, strKaiCode)));
		mapConditon.put("tukido", String.valueOf(BizUtil.getFiscalMonth(strSlipDate, strKaiCode)));
		mapConditon.put("densyuCode", strDensyuCode);
		mapConditon.put("dataKbn", strDataKbn);

		// Row numbers are 1-based in input order; three detail strings get line numbers 1, 2 and
		// 3, since convertSWK_DTL does not set them.
		for (int i = 0; i < arraySwkDtl.length; i++) {
			SWK_DTL swkDtl = convertSWK_DTL(mapConditon, arraySwkDtl[i]);
			swkDtl.setSWK_GYO_NO(i + 1);

			swkDtlDao.insert(swkDtl);
		}

		// 消費税データの登録
		ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");
		// Runs after every detail row is inserted, for the same company and slip number; the
		// header date is passed through its string form and then back to a Date.
		taxLogic.insert(strKaiCode, DateUtil.toYMDDate(strSlipDate), strDenNo);
	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputApSlipListLogic#companyTransAccount(java.util.Map)
	 */
	@Override
	public void companyTransAccount(Map conditonMap) throws ParseException, TException {
		// ヘッダデータ
		String swkHdr = (String) conditonMap.get("apSwkHdr");
		// Input parsing matches insertSlip; unlike it, this method writes nothing to the header or
		// detail tables directly.
		String[] arrayApSwkHdr = StringUtil.toArrayFromHTMLEscapeString(swkHdr);

		// 明細データ
		String[] arraySwkDtl = (String[]) conditonMap.get("swkDtl");

		// ヘッダデータを設定する
		setApSwkHdr(conditonMap, arrayApSwkHdr);

		String strKaiCode = apSwkHdr.getKAI_CODE();
		String strSlipDate = DateUtil.toYMDHMSString(apSwkHdr.getSWK_DEN_DATE());
		String strDensyuCode = apSwkHdr.getSWK_DEN_SYU();
		String strDataKbn = apSwkHdr.getSWK_DATA_KBN();

		// As in insertSlip, the old slip is removed first using the number that setApSwkHdr kept.
		if ("modifySlip".equals(conditonMap.get("operation"))) {
			// 修正処理の場合、まず旧伝票の明細を削除する
			super.deleteSlip(strKaiCode, strDenNo);
		}

		// 加工後明細部リスト
		List<SWK_DTL> partList = new ArrayList<SWK_DTL>(arraySwkDtl.length);
		// 自社と全部移動先会社コードを保管
		Set<String> kKaiCodeList = new HashSet<String>();
		// The own company is added first, and because this is a set, each company appears only
		// once however many rows name it.
		kKaiCodeList.add(strKaiCode);

		// Swk_Dtlに値設定
		Map<String, Object> mapConditon = new HashMap<String, Object>();
		// Unlike insertSlip, no fiscal year, fiscal month or current date is put into this map, so
		// converted rows get no values from those keys.
		mapConditon.put("operation", conditonMap.get("operation"));
		mapConditon.put("kaiCode", strKaiCode);
		mapConditon.put("denNo", strDenNo);
		mapConditon.put("slipDate", strSlipDate);
		mapConditon.put("dcFlag", "0");
		mapConditon.put("densyuCode", strDensyuCode);
		mapConditon.put("dataKbn", strDataKbn);

		// 明細を変換し、移動先会社コードを収集する
		for (String strDtl : arraySwkDtl) {
			// Rows are converted but not numbered or inserted here; the whole list goes to the
			// transfer component below.
			SWK_DTL swkDtl = convertSWK_DTL(mapConditon, strDtl);
			partList.add(swkDtl);

			String kaiCode = swkDtl.getKAI_CODE();
			String kkaiCode = swkDtl.getSWK_K_KAI_CODE();

			// A row whose counterpart company differs from the slip's company adds that
			// counterpart; a null counterpart code is unequal and is therefore added as well.
			if (!kaiCode.equals(kkaiCode)) {
				kKaiCodeList.add(kkaiCode);
			}
		}

		// 会社間取引処理 AP
		CompanyTransfer compTransfer = (CompanyTransfer) container.getComponent("AP-CompanyTransfer");
		// partList と仕訳ヘッダから関連会社（相手会社-企業間）取引作成
		compTransfer.transfer(apSwkHdr, partList);

		// Parsed once so that every company's tax insert uses the same date.
		Date slipDate = DateUtil.toYMDDate(strSlipDate);
		// 自社と全部移動先会社で消費税処理
		ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");

		// Runs one tax insert per distinct company, all under the same slip number; HashSet
		// iteration means the order between companies is not fixed.
		for (String kKaiCode : kKaiCodeList) {
			taxLogic.insert(kKaiCode, slipDate, strDenNo);
		}
	}

	/**
	 * 買掛仕訳ヘッダ情報を設定
	 * 
	 * @param conditonMap
	 * @param arrayApSwkHdr
	 * @throws ParseException
	 * @throws TException
	 */
	protected void setApSwkHdr(Map conditonMap, String[] arrayApSwkHdr) throws ParseException, TException {
		// A fresh entity replaces the inherited header on every call, so nothing is carried over
		// from a previous slip unless the modify branch loads it.
		apSwkHdr = new AP_SWK_HDR();
		// 処理フラグ
		String strOperation = (String) conditonMap.get("operation");

		// 会社コード
		String strKaiCode = (String) conditonMap.get("kaiCode");

		// ログインユーザコード
		String strUsrCode = (String) conditonMap.get("usrId");

		// ログイン部門コード
		String strDepCode = (String) conditonMap.get("depCode");

		// 伝票日付
		String strSlipDate = arrayApSwkHdr[1];

		// 前票伝票日付
		String strReversingDate = arrayApSwkHdr[56];

		// 伝票番号
		String denNo = arrayApSwkHdr[2];

		// Default earlier-slip number from the input; the modify branch replaces it with the
		// stored value, and new numbering replaces it only when a reversing date is given.
		String strBeforeDenNo = arrayApSwkHdr[25];

		// 依頼日付
		Date iraiDate = Util.getCurrentDate();
		// 入力日付
		Date inpDate = Util.getCurrentDate();
		// 修正日付
		Date updDate = null;

		// データ区分
		String strDataKbn = (String) conditonMap.get("dataKbn");

		// 伝票種別
		String strDenSyu = (String) conditonMap.get("densyuCode");

		// 修正回数
		int strUpdCnt = Util.avoidNullAsInt(arrayApSwkHdr[47]);

		// システム区分
		String sysKbn = Util.avoidNull(arrayApSwkHdr[44]);

		// 修正の場合は既存ヘッダの値を引き継ぎ、登録の場合は伝票番号を採番する
		if ("modifySlip".equals(strOperation)) {
			// The reads that follow show this leaves the stored header in apSwkHdr, so for a
			// modification any field not overwritten below keeps its stored value.
			findApSwkHdrByKey(strKaiCode, denNo);

			iraiDate = apSwkHdr.getSWK_IRAI_DATE();

			inpDate = apSwkHdr.getSWK_INP_DATE();
			updDate = Util.getCurrentDate();

			strDenSyu = apSwkHdr.getSWK_DEN_SYU();
			// Each save raises the stored count by one, so a slip saved with count 2 is written
			// back with count 3; the submitted count is ignored when modifying.
			strUpdCnt = apSwkHdr.getSWK_UPD_CNT().intValue() + 1;

			strDataKbn = apSwkHdr.getSWK_DATA_KBN();
			sysKbn = apSwkHdr.getSWK_SYS_KBN();
			strBeforeDenNo = apSwkHdr.getSWK_BEFORE_DEN_NO();

		} else if (Util.isNullOrEmpty(denNo)) {

			// 番号体系に基づき、新しい伝票番号を生成する
			denNo = BizUtil.getSlipNo(strKaiCode, strUsrCode, strDepCode, prefix, strSlipDate, 1);

			// 前票伝票番号を設定する
			if (!Util.isNullOrEmpty(strReversingDate)) {
				// Uses the same prefix as the new number, but is dated with the reversing date
				// instead of the slip date.
				strBeforeDenNo = BizUtil.getSlipNo(strKaiCode, strUsrCode, strDepCode, prefix, strReversingDate, 1);
			}

			// 伝票番号の長さが20以下をチェック
			if (denNo.length() > 20) {
				// W00159=伝票番号の採番に失敗しました。
				throw new TException("W00159");
			}
		}

		// 新規伝票番号を保存する
		strDenNo = denNo;

		// 前伝票番号を保存する
		strReversingDenNo = strBeforeDenNo;

		// strDenNo and strReversingDenNo are assigned only after the length check, so a W00159
		// failure leaves both holding their previous values.
		apSwkHdr.setKAI_CODE(Util.avoidNull(strKaiCode));
		apSwkHdr.setSWK_DEN_DATE(DateUtil.toYMDDate(Util.avoidNull(strSlipDate)));
		apSwkHdr.setSWK_DEN_NO(Util.avoidNull(denNo));
		apSwkHdr.setSWK_SEI_NO(Util.avoidNull(arrayApSwkHdr[20]));

		apSwkHdr.setSWK_KMK_CODE(Util.avoidNull(arrayApSwkHdr[3]));
		apSwkHdr.setSWK_HKM_CODE(Util.avoidNull(arrayApSwkHdr[4]));
		apSwkHdr.setSWK_UKM_CODE(Util.avoidNull(arrayApSwkHdr[5]));
		apSwkHdr.setSWK_DEP_CODE(Util.avoidNull(arrayApSwkHdr[6]));
		apSwkHdr.setSWK_TRI_CODE(Util.avoidNull(arrayApSwkHdr[7]));
		apSwkHdr.setSWK_TJK_CODE(Util.avoidNull(arrayApSwkHdr[38]));

		// 支払方法
		apSwkHdr.setSWK_HOH_CODE(Util.avoidNull(arrayApSwkHdr[57]));
		// Index 57 holds the payment method and index 51 is read right after it; the array
		// positions do not follow field order.
		apSwkHdr.setSWK_CBK_CODE(Util.avoidNull(arrayApSwkHdr[51]));

		apSwkHdr.setSWK_EMP_CODE(Util.avoidNull(arrayApSwkHdr[8]));
		apSwkHdr.setSWK_SIHA_DATE(DateUtil.toYMDDate(Util.avoidNull(arrayApSwkHdr[13])));
		// These amounts are parsed unconditionally, unlike the optional block near the end, which
		// parses only non-blank entries.
		apSwkHdr.setSWK_IN_SIHA_KIN(new BigDecimal(Util.avoidNull(arrayApSwkHdr[43])));
		apSwkHdr.setSWK_SIHA_KIN(new BigDecimal(Util.avoidNull(arrayApSwkHdr[16])));
		apSwkHdr.setSWK_SIHA_KBN(Util.avoidNull(arrayApSwkHdr[10]));
		apSwkHdr.setSWK_HORYU_KBN(Util.avoidNullAsInt(arrayApSwkHdr[9]));

		apSwkHdr.setSWK_DATA_KBN(strDataKbn);

		apSwkHdr.setSWK_UKE_DEP_CODE(Util.avoidNull(arrayApSwkHdr[22]));
		apSwkHdr.setSWK_TEK_CODE(Util.avoidNull(arrayApSwkHdr[23]));
		apSwkHdr.setSWK_TEK(Util.avoidNull(arrayApSwkHdr[24]));
		// Not passed through avoidNull, so a missing earlier-slip number is stored as null.
		apSwkHdr.setSWK_BEFORE_DEN_NO(strBeforeDenNo);
		apSwkHdr.setSWK_UPD_KBN(Util.avoidNullAsInt(arrayApSwkHdr[26]));
		// Approval employee and date are cleared on every insert and every modification.
		apSwkHdr.setSWK_SYO_EMP_CODE(null);
		apSwkHdr.setSWK_SYO_DATE(null);
		apSwkHdr.setSWK_IRAI_EMP_CODE(Util.avoidNull(arrayApSwkHdr[29]));
		apSwkHdr.setSWK_IRAI_DEP_CODE(Util.avoidNull(arrayApSwkHdr[30]));
		apSwkHdr.setSWK_IRAI_DATE(iraiDate);
		apSwkHdr.setSWK_SHR_KBN(Util.avoidNullAsInt(arrayApSwkHdr[32]));
		apSwkHdr.setSWK_KSN_KBN(Util.avoidNullAsInt(arrayApSwkHdr[33]));

		// 入力、修正処理によって変わる値
		// --------------------------
		apSwkHdr.setSWK_INP_DATE(inpDate);
		// Null for a new slip, or the current date when modifying; convertSWK_DTL copies this
		// value onto each detail row.
		apSwkHdr.setUPD_DATE(updDate);
		apSwkHdr.setPRG_ID(Util.avoidNull(Util.avoidNull(arrayApSwkHdr[36])));
		apSwkHdr.setUSR_ID(Util.avoidNull(Util.avoidNull(arrayApSwkHdr[37])));
		apSwkHdr.setSWK_CUR_CODE(Util.avoidNull(arrayApSwkHdr[39]));
		apSwkHdr.setSWK_CUR_RATE(new BigDecimal(Util.avoidNull(arrayApSwkHdr[40])));
		apSwkHdr.setSWK_SYS_KBN(sysKbn);
		apSwkHdr.setSWK_DEN_SYU(strDenSyu);
		apSwkHdr.setSWK_UPD_CNT(strUpdCnt);
		apSwkHdr.setSWK_TUKE_KBN(Util.avoidNullAsInt(arrayApSwkHdr[46]));

		apSwkHdr.setSWK_INV_CUR_CODE(Util.avoidNull(arrayApSwkHdr[48]));
		apSwkHdr.setSWK_INV_CUR_RATE(new BigDecimal(Util.avoidNull(arrayApSwkHdr[49])));
		apSwkHdr.setSWK_INV_KIN(new BigDecimal(Util.avoidNull(arrayApSwkHdr[50])));

		// 集計用のデータ（値がある場合のみ設定）
		// ------------------------------------
		if (!Util.isNullOrEmpty(arrayApSwkHdr[41])) {
			apSwkHdr.setSWK_IN_KARI_KIN(new BigDecimal(arrayApSwkHdr[41]));
		}

		if (!Util.isNullOrEmpty(arrayApSwkHdr[42])) {
			apSwkHdr.setSWK_IN_KEIHI_KIN(new BigDecimal(arrayApSwkHdr[42]));
		}

		if (!Util.isNullOrEmpty(arrayApSwkHdr[14])) {
			apSwkHdr.setSWK_KARI_KIN(new BigDecimal(arrayApSwkHdr[14]));
		}

		if (!Util.isNullOrEmpty(arrayApSwkHdr[15])) {
			apSwkHdr.setSWK_KEIHI_KIN(new BigDecimal(arrayApSwkHdr[15]));
		}

		if (!Util.isNullOrEmpty(arrayApSwkHdr[17])) {
			apSwkHdr.setSWK_KARI_DR_DEN_NO(arrayApSwkHdr[17]);
		}

		if (!Util.isNullOrEmpty(arrayApSwkHdr[18])) {
			apSwkHdr.setSWK_KARI_CR_DEN_NO(arrayApSwkHdr[18]);
		}

		if (!Util.isNullOrEmpty(arrayApSwkHdr[19])) {
			apSwkHdr.setSWK_KESAI_KBN(Util.avoidNullAsInt(arrayApSwkHdr[19]));
		}

		if (!Util.isNullOrEmpty(arrayApSwkHdr[11])) {
			apSwkHdr.setSWK_KARI_DEP_CODE(arrayApSwkHdr[11]);
		}

		if (!Util.isNullOrEmpty(arrayApSwkHdr[52])) {
			apSwkHdr.setSWK_SSY_DATE(DateUtil.toYMDDate(arrayApSwkHdr[52]));
		}

		if (!Util.isNullOrEmpty(arrayApSwkHdr[53])) {
			apSwkHdr.setSWK_UTK_NO(arrayApSwkHdr[53]);
		}

		if (!Util.isNullOrEmpty(arrayApSwkHdr[54])) {
			apSwkHdr.setSWK_KARI_CUR_CODE(arrayApSwkHdr[54]);
		}

		if (!Util.isNullOrEmpty(arrayApSwkHdr[55])) {
			apSwkHdr.setSWK_KARI_CUR_RATE(new BigDecimal(arrayApSwkHdr[55]));
		}
	}

	/**
	 * 明細部分の設定
	 * 
	 * @param conditonMap
	 * @param swkDtlInfo
	 * @return SWK_DTL 仕訳データ明細エンティティ
	 * @throws ParseException
	 */
	private SWK_DTL convertSWK_DTL(Map conditonMap, String swkDtlInfo) throws ParseException {

		SWK_DTL swkDtl = new SWK_DTL();

		// A blank tax class at index 12 defaults to "2" and a blank tax rate at index 16 defaults
		// to 0.
		String[] arraySwkDtl = StringUtil.toArrayFromHTMLEscapeString(swkDtlInfo);

		// 現地消費税区分
		String strZeiKbn = (Util.isNullOrEmpty(arraySwkDtl[12])) ? "2" : arraySwkDtl[12];

		// 現地消費税率
		Float zeiRate = (Util.isNullOrEmpty(arraySwkDtl[16])) ? (new Float(0.0)) : (new Float(arraySwkDtl[16]));

		// 入力日付
		Date inpDate = apSwkHdr.getSWK_INP_DATE();

		// 修正日付
		Date updDate = null;

		// 修正の場合、ヘッダの入力日付・修正日付を引き継ぐ
		if ("modifySlip".equals(conditonMap.get("operation"))) {
			// inpDate already comes from the header; in the modify case the header's UPD_DATE is
			// the current date set by setApSwkHdr, otherwise rows get null.
			inpDate = apSwkHdr.getSWK_INP_DATE();
			updDate = apSwkHdr.getUPD_DATE();
		}

		// 明細部の金額
		BigDecimal swkKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[13]) ? "0" : arraySwkDtl[13]);

		// 明細部の消費税金額
		BigDecimal swkZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[14]) ? "0" : arraySwkDtl[14]);

		// 運用通貨金額
		BigDecimal swkInKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[45]) ? "0" : arraySwkDtl[45]);

		// 運用通貨消費税金額
		BigDecimal swkInZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[47]) ? "0" : arraySwkDtl[47]);

		// 内税の場合、金額-消費税金額
		if ("1".equals(strZeiKbn)) {
			// Tax-inclusive class "1" stores the net amount, so an amount of 1100 with tax 100 is
			// saved as 1000, and the same is done for the operating-currency amounts.
			swkKin = swkKin.subtract(swkZeiKin);
			swkInKin = swkInKin.subtract(swkInZeiKin);
		}

		// Company, date, slip number and fiscal period come from the condition map, not from the
		// row string, so every row shares the header's values.
		swkDtl.setKAI_CODE((String) conditonMap.get("kaiCode"));
		swkDtl.setSWK_DEN_DATE(DateUtil.toYMDDate((String) conditonMap.get("slipDate")));
		swkDtl.setSWK_DEN_NO((String) conditonMap.get("denNo"));
		swkDtl.setSWK_NENDO(Util.avoidNullAsInt(conditonMap.get("nendo")));
		swkDtl.setSWK_TUKIDO(Util.avoidNullAsInt(conditonMap.get("tukido")));
		swkDtl.setSWK_SEI_NO(arraySwkDtl[6]);
		swkDtl.setSWK_DC_KBN(Util.avoidNullAsInt(arraySwkDtl[7]));
		swkDtl.setSWK_KMK_CODE(arraySwkDtl[8]);
		swkDtl.setSWK_HKM_CODE(arraySwkDtl[9]);
		swkDtl.setSWK_UKM_CODE(arraySwkDtl[10]);
		swkDtl.setSWK_DEP_CODE(arraySwkDtl[11]);
		swkDtl.setSWK_ZEI_KBN(Util.avoidNullAsInt(strZeiKbn));
		swkDtl.setSWK_KIN(swkKin);
		swkDtl.setSWK_ZEI_KIN(swkZeiKin);
		swkDtl.setSWK_ZEI_CODE(arraySwkDtl[15]);
		// The rate passes through a float, so the BigDecimal carries the float's binary expansion
		// rather than the decimal text entered.
		swkDtl.setSWK_ZEI_RATE(new BigDecimal(zeiRate.floatValue()));
		swkDtl.setSWK_GYO_TEK_CODE(arraySwkDtl[17]);
		swkDtl.setSWK_GYO_TEK(arraySwkDtl[18]);
		swkDtl.setSWK_TRI_CODE(arraySwkDtl[19]);
		swkDtl.setSWK_EMP_CODE(arraySwkDtl[20]);
		swkDtl.setSWK_KNR_CODE_1(arraySwkDtl[21]);
		swkDtl.setSWK_KNR_CODE_2(arraySwkDtl[22]);
		swkDtl.setSWK_KNR_CODE_3(arraySwkDtl[23]);
		swkDtl.setSWK_KNR_CODE_4(arraySwkDtl[24]);
		swkDtl.setSWK_KNR_CODE_5(arraySwkDtl[25]);
		swkDtl.setSWK_KNR_CODE_6(arraySwkDtl[26]);
		swkDtl.setSWK_HM_1(arraySwkDtl[27]);
		swkDtl.setSWK_HM_2(arraySwkDtl[28]);
		swkDtl.setSWK_HM_3(arraySwkDtl[29]);
		swkDtl.setSWK_AUTO_KBN(Util.avoidNullAsInt(arraySwkDtl[30]));
		swkDtl.setSWK_DATA_KBN((String) conditonMap.get("dataKbn"));

		// The update class is fixed at 1 and the posting class at 0 (set below) for every row,
		// whatever the input holds.
		swkDtl.setSWK_UPD_KBN(1);

		swkDtl.setSWK_KSN_KBN(Util.avoidNullAsInt(arraySwkDtl[33]));

		swkDtl.setSWK_AT_KMK_CODE(arraySwkDtl[34]);
		swkDtl.setSWK_AT_HKM_CODE(arraySwkDtl[35]);
		swkDtl.setSWK_AT_UKM_CODE(arraySwkDtl[36]);
		swkDtl.setSWK_AT_DEP_CODE(arraySwkDtl[37]);
		swkDtl.setINP_DATE(inpDate);
		swkDtl.setUPD_DATE(updDate);

		swkDtl.setPRG_ID(arraySwkDtl[40]);
		swkDtl.setUSR_ID(arraySwkDtl[41]);
		// This counterpart company code is what companyTransAccount compares with KAI_CODE to
		// decide which companies get a tax insert.
		swkDtl.setSWK_K_KAI_CODE(arraySwkDtl[42]);
		swkDtl.setSWK_CUR_CODE(arraySwkDtl[43]);
		// A blank rate is stored as null, while blank amounts above become zero.
		swkDtl.setSWK_CUR_RATE(Util.isNullOrEmpty(arraySwkDtl[44]) ? null : new BigDecimal(arraySwkDtl[44]));
		swkDtl.setSWK_IN_KIN(swkInKin);
		swkDtl.setSWK_TUKE_KBN(0);

		swkDtl.setSWK_IN_ZEI_KIN(swkInZeiKin);
		swkDtl.setSWK_KESI_DATE(null);
		swkDtl.setSWK_KESI_DEN_NO(null);
		// A blank offset date stays null; otherwise it is parsed as a date.
		if (Util.isNullOrEmpty(arraySwkDtl[51])) {
			swkDtl.setSWK_SOUSAI_DATE(null);
		} else {
			swkDtl.setSWK_SOUSAI_DATE(DateUtil.toYMDDate(arraySwkDtl[51]));
		}
		swkDtl.setSWK_SOUSAI_DEN_NO(Util.avoidNull(arraySwkDtl[52]));

		// Unlike the offset date, index 53 is parsed without a blank check.
		swkDtl.setHAS_DATE(DateUtil.toYMDDate(arraySwkDtl[53]));

		swkDtl.setDEN_SYU_CODE((String) conditonMap.get("densyuCode"));

		return swkDtl;
	}

	/**
	 * 買掛仕訳ヘッダテーブルにデータを新規登録する。
	 * 
	 * @param hdr 買掛仕訳ヘッダエンティティ
	 */
	public void insertGlSwkHdr(AP_SWK_HDR hdr) {
		// Inserts the header passed in and neither reads nor changes the apSwkHdr field.
		apSwkHdrDao.insert(hdr);
	}

	/**
	 * 伝票を削除する
	 * 
	 * @param kaiCode 会社コード
	 * @param slipNumber 伝票番号
	 * @param prgId プログラムID
	 * @param usrId ユーザID
	 */
	@Override
	public void deleteSlip(String kaiCode, String slipNumber, String prgId, String usrId) {

		// 削除データを削除明細テーブルに登録する
		insertDelDtl(kaiCode, slipNumber);

		// The rows are copied to the deleted-detail table first, while they still exist, and only
		// then does the superclass delete them.
		super.deleteSlip(kaiCode, slipNumber);
	}

}
