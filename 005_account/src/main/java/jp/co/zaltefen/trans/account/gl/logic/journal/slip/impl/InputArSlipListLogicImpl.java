/*
 * Builds accounts-receivable slip headers and their detail lines from screen input, given either
 * as HTML-escaped delimited strings or as entity beans, and writes them through the inherited
 * header and detail DAOs. Each entry point first calls a header builder. The builder fills the
 * inherited arSwkHdr field and the strDenNo and strReversingDenNo fields, and every later step
 * reads that shared state, so the builder must run first. On a modify operation the stored header
 * is looked up, its audit values are carried over, and the old slip is deleted before the rows are
 * inserted again. Detail conversion reads a per-slip condition map, and consumption tax rows are
 * created last through a component taken from the Seasar container.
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

import jp.co.zaltefen.trans.account.gl.entity.SwkDtl;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputArSlipListLogic;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts.CompanyTransfer;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.parts.ConsumptionTax;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.AR_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

import org.seasar.framework.container.S2Container;

/**
 * AR伝票入力ロジック
 */
public class InputArSlipListLogicImpl extends SlipArLogicImpl implements InputArSlipListLogic {

	/**
	 * Slip number chosen by the last header build: taken from input, read from the stored header
	 * on modify, or newly generated. The insert paths copy it into the header, the detail rows and
	 * the tax call, and getStrDenNo exposes it afterwards.
	 */
	private String strDenNo = null;

	/**
	 * Number generated for the reversing slip when a new slip has a reversing date, or the stored
	 * SWK_BEFORE_DEN_NO on modify; otherwise the value from input. Each header builder sets it
	 * together with strDenNo.
	 */
	private String strReversingDenNo = null;

	/**
	 * Prefix passed to BizUtil.getSlipNo for both the slip number and the reversing number. It
	 * defaults to AR and can be replaced through setPrefix before a header is built.
	 */
	private String prefix = "AR";

	/**
	 * Seasar container used to look up the ConsumptionTax and AR-CompanyTransfer components each
	 * time they are needed.
	 */
	private S2Container container;

	/**
	 * コンストラクタ
	 * 
	 * @param container container
	 */
	public InputArSlipListLogicImpl(S2Container container) {
		this.container = container;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.journal.slip.InputArSlipListLogic#getStrDenNo()
	 */
	@Override
	public String getStrDenNo() {
		// Null until a header builder has run on this instance.
		return strDenNo;
	}

	/**
	 * 振替元伝票番号を返します。
	 * 
	 * @return 振替元伝票番号
	 */
	public String getReversingDenNo() {
		// Null until a header builder has run on this instance.
		return strReversingDenNo;
	}

	/**
	 * 伝票番号接頭辞を設定する
	 * 
	 * @param value 伝票番号接頭辞
	 */
	@Override
	public void setPrefix(String value) {
		// Affects only numbers generated after this call; a number already held in strDenNo is not
		// changed.
		prefix = value;
	}

	/**
	 * 伝票ヘッダと伝票明細を登録する。
	 * 
	 * @param conditonMap conditonMap
	 * @throws TException Exception
	 * @throws ParseException ParseException
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void insertSlip(Map conditonMap) throws TException, ParseException {

		// The header arrives as one HTML-escaped string, which StringUtil splits into the
		// positional array that setArSwkHdr reads by index. The details arrive as an array of such
		// strings, one per line.
		String swkHdr = (String) conditonMap.get("arSwkHdr");
		String[] arrayArSwkHdr = StringUtil.toArrayFromHTMLEscapeString(swkHdr);

		String[] arraySwkDtl = (String[]) conditonMap.get("swkDtl");

		// Must run before the lines below, because it replaces arSwkHdr and sets strDenNo, and the
		// delete, the inserts and the tax call all use them.
		setArSwkHdr(conditonMap, arrayArSwkHdr);

		String strKaiCode = arSwkHdr.getKAI_CODE();
		// Kept as text because the condition map carries it as a string; convertSWK_DTL parses it
		// back with DateUtil.toYMDDate, and the fiscal helpers take the string.
		String strSlipDate = DateUtil.toYMDHMSString(arSwkHdr.getSWK_DEN_DATE());
		String strDensyuCode = arSwkHdr.getSWK_DEN_SYU();
		String strDataKbn = arSwkHdr.getSWK_DATA_KBN();

		// 伝票修正の場合のみ、以前の登録データを削除してから登録する
		if ("modifySlip".equals(conditonMap.get("operation"))) {
			// Removes the previously stored slip under the same number before the header and
			// details are inserted again, so a modify replaces the rows instead of adding new
			// ones. This calls the parent's two-argument delete rather than this class's override,
			// so insertDelDtl does not run here.
			super.deleteSlip(strKaiCode, strDenNo);
		}

		arSwkHdrDao.insert(arSwkHdr);

		// Per-slip values shared by every converted detail line. The fiscal year and month are
		// worked out once from the slip date and company code through BizUtil.
		Map<String, Object> mapConditon = new HashMap<String, Object>();
		mapConditon.put("operation", conditonMap.get("operation"));
		mapConditon.put("kaiCode", strKaiCode);
		mapConditon.put("denNo", strDenNo);
		mapConditon.put("slipDate", strSlipDate);
		mapConditon.put("currentDate", Util.getCurrentDate());
		mapConditon.put("dcFlag", "0");
		mapConditon.put("nendo", String.valueOf(BizUtil.getFiscalYear(strSlipDate, strKaiCode)));
		mapConditon.put("tukido", String.valueOf(BizUtil.getFiscalMonth(strSlipDate, strKaiCode)));
		mapConditon.put("densyuCode", strDensyuCode);
		mapConditon.put("dataKbn", strDataKbn);

		for (int i = 0; i < arraySwkDtl.length; i++) {

			SWK_DTL swkDtl = convertSWK_DTL(mapConditon, arraySwkDtl[i]);
			swkDtl.setSWK_GYO_NO(i + 1);
			swkDtlDao.insert(swkDtl);
		}

		// Tax rows are created only after all details are inserted, for this company and slip
		// number, with the slip date string parsed back to a Date.
		ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");
		taxLogic.insert(strKaiCode, DateUtil.toYMDDate(strSlipDate), strDenNo);
	}

	/**
	 * 伝票ヘッダと伝票明細を登録する。
	 * 
	 * @param conditonMap conditonMap
	 * @throws TException Exception
	 * @throws ParseException ParseException
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void insertSlipBean(Map conditonMap) throws TException, ParseException {

		// Header bean
		AR_SWK_HDR arrayArSwkHdr = (AR_SWK_HDR) conditonMap.get("arSwkHdr");

		// Detail bean
		List<SwkDtl> arraySwkDtl = (List<SwkDtl>) conditonMap.get("swkDtl");

		// Bean counterpart of insertSlip: the steps run in the same order, but the header builder
		// reads bean getters instead of array positions.
		setArSwkHdrBean(conditonMap, arrayArSwkHdr);

		String strKaiCode = arSwkHdr.getKAI_CODE();
		// The local toYMDString returns an empty string for a null date, and the fiscal helpers
		// then receive that empty string.
		String strSlipDate = toYMDString(arSwkHdr.getSWK_DEN_DATE());
		String strDensyuCode = arSwkHdr.getSWK_DEN_SYU();
		String strDataKbn = arSwkHdr.getSWK_DATA_KBN();

		// 伝票修正の場合のみ、以前の登録データを削除してから登録する
		if ("modifySlip".equals(conditonMap.get("operation"))) {
			super.deleteSlip(strKaiCode, strDenNo);
		}

		arSwkHdrDao.insert(arSwkHdr);

		Map<String, Object> mapConditon = new HashMap<String, Object>();
		mapConditon.put("operation", conditonMap.get("operation"));
		mapConditon.put("kaiCode", strKaiCode);
		mapConditon.put("denNo", strDenNo);
		// Unlike insertSlip, the slip date is stored here as a Date, because convertSWK_DTLBean
		// casts this entry to Date. A map built by one path therefore cannot be used with the
		// other path's converter.
		mapConditon.put("slipDate", arSwkHdr.getSWK_DEN_DATE());
		mapConditon.put("currentDate", Util.getCurrentDate());
		mapConditon.put("dcFlag", "0");
		mapConditon.put("nendo", String.valueOf(BizUtil.getFiscalYear(strSlipDate, strKaiCode)));
		mapConditon.put("tukido", String.valueOf(BizUtil.getFiscalMonth(strSlipDate, strKaiCode)));
		mapConditon.put("densyuCode", strDensyuCode);
		mapConditon.put("dataKbn", strDataKbn);

		// The counter is pre-incremented, so numbering again starts at 1 and follows list order.
		int i = 0;
		for (SwkDtl swk_dtl : arraySwkDtl) {

			SWK_DTL swkDtl = convertSWK_DTLBean(mapConditon, swk_dtl);

			swkDtl.setSWK_GYO_NO(++i);
			swkDtlDao.insert(swkDtl);
		}

		ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");
		taxLogic.insert(strKaiCode, DateUtil.toYMDDate(strSlipDate), strDenNo);
	}

	/**
	 * 会社間振替を行い、伝票を登録する。
	 * 
	 * @param conditonMap conditonMap
	 * @throws ParseException ParseException
	 * @throws TException Exception
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void companyTransAccount(Map conditonMap) throws ParseException, TException {

		// Builds the header and details the same way insertSlip does, but hands them to the
		// AR-CompanyTransfer component instead of inserting them here, then creates tax rows for
		// each company involved.
		String swkHdr = (String) conditonMap.get("arSwkHdr");
		String[] arrayArSwkHdr = StringUtil.toArrayFromHTMLEscapeString(swkHdr);

		String[] arraySwkDtl = (String[]) conditonMap.get("swkDtl");

		setArSwkHdr(conditonMap, arrayArSwkHdr);

		String strKaiCode = arSwkHdr.getKAI_CODE();
		String strSlipDate = DateUtil.toYMDHMSString(arSwkHdr.getSWK_DEN_DATE());
		String strDensyuCode = arSwkHdr.getSWK_DEN_SYU();
		String strDataKbn = arSwkHdr.getSWK_DATA_KBN();

		// 伝票修正の場合のみ、以前の登録データを削除してから登録する
		if ("modifySlip".equals(conditonMap.get("operation"))) {
			super.deleteSlip(strKaiCode, strDenNo);
		}

		// Collects the converted details in input order for the transfer component.
		List<SWK_DTL> partList = new ArrayList<SWK_DTL>(arraySwkDtl.length);

		// Holds the company codes that need tax rows: the slip's own company plus every
		// counterpart code that differs from its detail's company. As a HashSet it drops
		// duplicates. For example, own company A with counterpart codes A, B and B gives {A, B},
		// so tax is inserted twice.
		Set<String> kKaiCodeList = new HashSet<String>();
		kKaiCodeList.add(strKaiCode);

		// Unlike insertSlip, this map has no nendo, tukido or currentDate entries, so
		// convertSWK_DTL finds those keys absent on this path.
		Map<String, Object> mapConditon = new HashMap<String, Object>();
		mapConditon.put("operation", conditonMap.get("operation"));
		mapConditon.put("kaiCode", strKaiCode);
		mapConditon.put("denNo", strDenNo);
		mapConditon.put("slipDate", strSlipDate);
		mapConditon.put("dcFlag", "0");
		mapConditon.put("densyuCode", strDensyuCode);
		mapConditon.put("dataKbn", strDataKbn);

		for (String strDtl : arraySwkDtl) {

			SWK_DTL swkDtl = convertSWK_DTL(mapConditon, strDtl);
			partList.add(swkDtl);

			String kaiCode = swkDtl.getKAI_CODE();
			String kkaiCode = swkDtl.getSWK_K_KAI_CODE();

			// The detail's company code comes from the map's kaiCode, so this test compares each
			// counterpart code with the slip's own company.
			if (!kaiCode.equals(kkaiCode)) {
				kKaiCodeList.add(kkaiCode);
			}
		}

		CompanyTransfer compTransfer = (CompanyTransfer) container.getComponent("AR-CompanyTransfer");
		// Header and details go to the transfer component together; this method itself calls
		// neither DAO's insert.
		compTransfer.transfer(arSwkHdr, partList);

		Date slipDate = DateUtil.toYMDDate(strSlipDate);
		ConsumptionTax taxLogic = (ConsumptionTax) container.getComponent("ConsumptionTax");

		// Tax inserts run in HashSet iteration order, not in the order the codes were added.
		for (String kKaiCode : kKaiCodeList) {
			taxLogic.insert(kKaiCode, slipDate, strDenNo);
		}
	}

	/**
	 * 画面パラメータより伝票ヘッダレコードを作成する。
	 * 
	 * @param conditonMap conditionMap
	 * @param arrayArSwkHdr 画面パラメータ
	 * @throws ParseException ParseException
	 * @throws TException Exception
	 */
	protected void setArSwkHdr(Map conditonMap, String[] arrayArSwkHdr) throws ParseException, TException {

		// Always starts from a new header object. On modify, the values read below come from
		// arSwkHdr after findArSwkHdrByKey, so that lookup is expected to leave the stored header
		// in this field.
		arSwkHdr = new AR_SWK_HDR();

		String strOperation = (String) conditonMap.get("operation");
		String strKaiCode = (String) conditonMap.get("kaiCode");
		String strUsrCode = (String) conditonMap.get("usrId");
		String strDepCode = (String) conditonMap.get("depCode");
		// Fixed positions in the screen array: 1 slip date, 2 slip number, 12 AR date, 17
		// before-slip number, 33 system kbn, 35 update count, 38 reversing date. The remaining
		// header fields are copied from their own positions further down.
		String strSlipDate = arrayArSwkHdr[1];
		String strReversingDate = arrayArSwkHdr[38];
		String str_DenNo = arrayArSwkHdr[2];
		String strArDate = arrayArSwkHdr[12];
		String strBeforeDenNo = arrayArSwkHdr[17];

		// Defaults for a new slip: the request and input dates are the current date, and the
		// update date stays null unless the slip is modified.
		Date iraiDate = Util.getCurrentDate();
		Date inpDate = Util.getCurrentDate();
		Date updDate = null;

		String strDataKbn = (String) conditonMap.get("dataKbn");
		String strDenSyu = (String) conditonMap.get("densyuCode");
		// Update count and system kbn from the screen; on modify both are replaced by values from
		// the stored header.
		int strUpdCnt = Util.avoidNullAsInt(arrayArSwkHdr[35]);
		String sysKbn = Util.avoidNull(arrayArSwkHdr[33]);

		// Modify keeps the stored header's audit values and raises its update count by one, for
		// example from 3 to 4, ignoring what the screen sent for these fields.
		if ("modifySlip".equals(strOperation)) {
			// 伝票修正の場合

			findArSwkHdrByKey(strKaiCode, str_DenNo);

			iraiDate = arSwkHdr.getSWK_IRAI_DATE();
			inpDate = arSwkHdr.getINP_DATE();
			updDate = Util.getCurrentDate();
			strDenSyu = arSwkHdr.getSWK_DEN_SYU();
			strUpdCnt = arSwkHdr.getSWK_UPD_CNT() + 1;
			strDataKbn = arSwkHdr.getSWK_DATA_KBN();
			sysKbn = arSwkHdr.getSWK_SYS_KBN();
			strBeforeDenNo = arSwkHdr.getSWK_BEFORE_DEN_NO();

		} else if (Util.isNullOrEmpty(str_DenNo)) {
			// 新規登録の場合、伝票番号を採番する

			str_DenNo = BizUtil.getSlipNo(strKaiCode, strUsrCode, strDepCode, prefix, strSlipDate, 1);

			// On a new slip with no number, the number was just generated from company, user,
			// department, prefix and slip date. A reversing number comes from the same generator
			// using the reversing date, and only when that date is non-empty.
			if (!Util.isNullOrEmpty(strReversingDate)) {
				strBeforeDenNo = BizUtil.getSlipNo(strKaiCode, strUsrCode, strDepCode, prefix, strReversingDate, 1);
			}

			// A generated number longer than 20 characters is rejected with TException W00159.
			// When a number is supplied and the operation is not modify, neither branch runs, and
			// the given slip and before-slip numbers are used as they are, with no length check.
			if (str_DenNo.length() > 20) {
				throw new TException("W00159");
			}
		}

		// Copied to the shared fields whichever branch ran, so callers see the same number the
		// header receives.
		strDenNo = str_DenNo;
		strReversingDenNo = strBeforeDenNo;

		arSwkHdr.setKAI_CODE(Util.avoidNull(strKaiCode));
		arSwkHdr.setSWK_DEN_DATE(DateUtil.toYMDDate(Util.avoidNull(strSlipDate)));
		arSwkHdr.setSWK_DEN_NO(Util.avoidNull(str_DenNo));
		arSwkHdr.setSWK_SEI_NO(Util.avoidNull(arrayArSwkHdr[3]));
		arSwkHdr.setSWK_SEI_KBN(Util.avoidNull(arrayArSwkHdr[4]));
		arSwkHdr.setSWK_KMK_CODE(Util.avoidNull(arrayArSwkHdr[5]));
		arSwkHdr.setSWK_HKM_CODE(Util.avoidNull(arrayArSwkHdr[6]));
		arSwkHdr.setSWK_UKM_CODE(Util.avoidNull(arrayArSwkHdr[7]));
		arSwkHdr.setSWK_DEP_CODE(Util.avoidNull(arrayArSwkHdr[8]));
		arSwkHdr.setSWK_TRI_CODE(Util.avoidNull(arrayArSwkHdr[9]));
		arSwkHdr.setSWK_EMP_CODE(Util.avoidNull(arrayArSwkHdr[10]));
		// SWK_KIN, SWK_CUR_RATE and SWK_IN_KIN are parsed with new BigDecimal, which throws
		// NumberFormatException for text that is not a decimal number.
		arSwkHdr.setSWK_KIN(new BigDecimal(Util.avoidNull(arrayArSwkHdr[11])));
		arSwkHdr.setSWK_AR_DATE(DateUtil.toYMDDate(Util.avoidNull(strArDate)));
		arSwkHdr.setSWK_DATA_KBN(strDataKbn);
		arSwkHdr.setSWK_UKE_DEP_CODE(Util.avoidNull(arrayArSwkHdr[14]));
		arSwkHdr.setSWK_TEK_CODE(Util.avoidNull(arrayArSwkHdr[15]));
		arSwkHdr.setSWK_TEK(Util.avoidNull(arrayArSwkHdr[16]));
		arSwkHdr.setSWK_BEFORE_DEN_NO(strBeforeDenNo);
		arSwkHdr.setSWK_UPD_KBN(Util.avoidNullAsInt(arrayArSwkHdr[18]));
		// SWK_SYO_EMP_CODE and SWK_SYO_DATE are set to null on every build, including modify.
		arSwkHdr.setSWK_SYO_EMP_CODE(null);
		arSwkHdr.setSWK_SYO_DATE(null);
		arSwkHdr.setSWK_IRAI_EMP_CODE(Util.avoidNull(arrayArSwkHdr[21]));
		arSwkHdr.setSWK_IRAI_DEP_CODE(Util.avoidNull(arrayArSwkHdr[22]));
		arSwkHdr.setSWK_IRAI_DATE(iraiDate);
		arSwkHdr.setSWK_SHR_KBN(Util.avoidNullAsInt(arrayArSwkHdr[24]));
		arSwkHdr.setSWK_KSN_KBN(Util.avoidNullAsInt(arrayArSwkHdr[25]));
		arSwkHdr.setINP_DATE(inpDate);
		arSwkHdr.setUPD_DATE(updDate);
		arSwkHdr.setPRG_ID(Util.avoidNull(Util.avoidNull(arrayArSwkHdr[28])));
		arSwkHdr.setUSR_ID(Util.avoidNull(Util.avoidNull(arrayArSwkHdr[29])));
		arSwkHdr.setSWK_CUR_CODE(Util.avoidNull(arrayArSwkHdr[30]));
		arSwkHdr.setSWK_CUR_RATE(new BigDecimal(Util.avoidNull(arrayArSwkHdr[31])));
		arSwkHdr.setSWK_IN_KIN(new BigDecimal(Util.avoidNull(arrayArSwkHdr[32])));
		arSwkHdr.setSWK_SYS_KBN(sysKbn);
		arSwkHdr.setSWK_DEN_SYU(strDenSyu);
		arSwkHdr.setSWK_UPD_CNT(strUpdCnt);
		arSwkHdr.setSWK_CBK_CODE(Util.avoidNull(arrayArSwkHdr[36]));
		arSwkHdr.setSWK_TUKE_KBN(Util.avoidNullAsInt(arrayArSwkHdr[37]));
	}

	/**
	 * 画面パラメータより伝票ヘッダレコードを作成する。
	 * 
	 * @param conditonMap conditionMap
	 * @param arrayArSwkHdr 画面パラメータ
	 * @throws ParseException ParseException
	 * @throws TException Exception
	 */
	protected void setArSwkHdrBean(Map conditonMap, AR_SWK_HDR arrayArSwkHdr) throws ParseException, TException {

		// Follows the same rules as setArSwkHdr, but reads getters of the input bean instead of
		// array positions.
		arSwkHdr = new AR_SWK_HDR();

		String strOperation = (String) conditonMap.get("operation");
		String strKaiCode = (String) conditonMap.get("kaiCode");
		String strUsrCode = (String) conditonMap.get("usrId");
		String strDepCode = (String) conditonMap.get("depCode");

		String strSlipDate = toYMDString(arrayArSwkHdr.getSWK_DEN_DATE());
		// The reversing date is taken from the input bean's INP_DATE. A null date becomes an empty
		// string through toYMDString, so no reversing number is generated below.
		String strReversingDate = toYMDString(arrayArSwkHdr.getINP_DATE());
		String strDenNoTemp = arrayArSwkHdr.getSWK_DEN_NO();
		String strArDate = toYMDString(arrayArSwkHdr.getSWK_AR_DATE());
		String strBeforeDenNo = arrayArSwkHdr.getSWK_BEFORE_DEN_NO();

		Date iraiDate = Util.getCurrentDate();
		Date inpDate = Util.getCurrentDate();
		Date updDate = null;

		String strDataKbn = (String) conditonMap.get("dataKbn");
		String strDenSyu = (String) conditonMap.get("densyuCode");
		int strUpdCnt = arrayArSwkHdr.getSWK_UPD_CNT();
		String sysKbn = Util.avoidNull(arrayArSwkHdr.getSWK_SYS_KBN());

		if ("modifySlip".equals(strOperation)) {
			// 伝票修正の場合

			findArSwkHdrByKey(strKaiCode, strDenNoTemp);

			iraiDate = arSwkHdr.getSWK_IRAI_DATE();
			inpDate = arSwkHdr.getINP_DATE();
			updDate = Util.getCurrentDate();
			strDenSyu = arSwkHdr.getSWK_DEN_SYU();
			strUpdCnt = arSwkHdr.getSWK_UPD_CNT() + 1;
			strDataKbn = arSwkHdr.getSWK_DATA_KBN();
			sysKbn = arSwkHdr.getSWK_SYS_KBN();
			strBeforeDenNo = arSwkHdr.getSWK_BEFORE_DEN_NO();

		} else if (Util.isNullOrEmpty(strDenNoTemp)) {
			// 新規登録の場合、伝票番号を採番する

			strDenNoTemp = BizUtil.getSlipNo(strKaiCode, strUsrCode, strDepCode, prefix, strSlipDate, 1);

			if (!Util.isNullOrEmpty(strReversingDate)) {
				strBeforeDenNo = BizUtil.getSlipNo(strKaiCode, strUsrCode, strDepCode, prefix, strReversingDate, 1);
			}

			if (strDenNoTemp.length() > 20) {
				throw new TException("W00159");
			}
		}

		strDenNo = strDenNoTemp;
		strReversingDenNo = strBeforeDenNo;

		arSwkHdr.setKAI_CODE(Util.avoidNull(strKaiCode));
		arSwkHdr.setSWK_DEN_DATE(DateUtil.toYMDDate(Util.avoidNull(strSlipDate)));
		arSwkHdr.setSWK_DEN_NO(Util.avoidNull(strDenNoTemp));
		arSwkHdr.setSWK_SEI_NO(Util.avoidNull(arrayArSwkHdr.getSWK_SEI_NO()));
		arSwkHdr.setSWK_SEI_KBN(Util.avoidNull(arrayArSwkHdr.getSWK_SEI_KBN()));
		arSwkHdr.setSWK_KMK_CODE(Util.avoidNull(arrayArSwkHdr.getSWK_KMK_CODE()));
		arSwkHdr.setSWK_HKM_CODE(Util.avoidNull(arrayArSwkHdr.getSWK_HKM_CODE()));
		arSwkHdr.setSWK_UKM_CODE(Util.avoidNull(arrayArSwkHdr.getSWK_UKM_CODE()));
		arSwkHdr.setSWK_DEP_CODE(Util.avoidNull(arrayArSwkHdr.getSWK_DEP_CODE()));
		arSwkHdr.setSWK_TRI_CODE(Util.avoidNull(arrayArSwkHdr.getSWK_TRI_CODE()));
		arSwkHdr.setSWK_EMP_CODE(Util.avoidNull(arrayArSwkHdr.getSWK_EMP_CODE()));
		arSwkHdr.setSWK_KIN(new BigDecimal(Util.avoidNull(arrayArSwkHdr.getSWK_KIN())));
		arSwkHdr.setSWK_AR_DATE(DateUtil.toYMDDate(Util.avoidNull(strArDate)));
		arSwkHdr.setSWK_DATA_KBN(strDataKbn);
		arSwkHdr.setSWK_UKE_DEP_CODE(Util.avoidNull(arrayArSwkHdr.getSWK_UKE_DEP_CODE()));
		arSwkHdr.setSWK_TEK_CODE(Util.avoidNull(arrayArSwkHdr.getSWK_TEK_CODE()));
		arSwkHdr.setSWK_TEK(Util.avoidNull(arrayArSwkHdr.getSWK_TEK()));
		arSwkHdr.setSWK_BEFORE_DEN_NO(strBeforeDenNo);

		// An input SWK_UPD_KBN of 0 is replaced by 1; any other value is kept, for example 2 stays
		// 2.
		if (arrayArSwkHdr.getSWK_UPD_KBN() != 0) {
			arSwkHdr.setSWK_UPD_KBN(arrayArSwkHdr.getSWK_UPD_KBN());
		} else {
			arSwkHdr.setSWK_UPD_KBN(1);
		}

		arSwkHdr.setSWK_UPD_KBN(Util.avoidNullAsInt(arSwkHdr.getSWK_UPD_KBN()));
		arSwkHdr.setSWK_SYO_EMP_CODE(null);
		arSwkHdr.setSWK_SYO_DATE(null);
		arSwkHdr.setSWK_IRAI_EMP_CODE(Util.avoidNull(arrayArSwkHdr.getSWK_IRAI_EMP_CODE()));
		arSwkHdr.setSWK_IRAI_DEP_CODE(Util.avoidNull(arrayArSwkHdr.getSWK_IRAI_DEP_CODE()));
		arSwkHdr.setSWK_IRAI_DATE(iraiDate);
		arSwkHdr.setSWK_SHR_KBN(Util.avoidNullAsInt(arrayArSwkHdr.getSWK_SHR_KBN()));
		arSwkHdr.setSWK_KSN_KBN(Util.avoidNullAsInt(arrayArSwkHdr.getSWK_KSN_KBN()));
		arSwkHdr.setINP_DATE(inpDate);
		arSwkHdr.setUPD_DATE(updDate);
		arSwkHdr.setPRG_ID(Util.avoidNull(Util.avoidNull(arrayArSwkHdr.getPRG_ID())));
		arSwkHdr.setUSR_ID(Util.avoidNull(Util.avoidNull(arrayArSwkHdr.getUSR_ID())));
		arSwkHdr.setSWK_CUR_CODE(Util.avoidNull(arrayArSwkHdr.getSWK_CUR_CODE()));
		arSwkHdr.setSWK_CUR_RATE(new BigDecimal(Util.avoidNull(arrayArSwkHdr.getSWK_CUR_RATE())));
		arSwkHdr.setSWK_IN_KIN(new BigDecimal(Util.avoidNull(arrayArSwkHdr.getSWK_IN_KIN())));
		arSwkHdr.setSWK_SYS_KBN(sysKbn);
		arSwkHdr.setSWK_DEN_SYU(strDenSyu);
		arSwkHdr.setSWK_UPD_CNT(strUpdCnt);
		arSwkHdr.setSWK_CBK_CODE(Util.avoidNull(arrayArSwkHdr.getSWK_CBK_CODE()));
		arSwkHdr.setSWK_TUKE_KBN(Util.avoidNullAsInt(arrayArSwkHdr.getSWK_TUKE_KBN()));
	}

	/**
	 * 画面パラメータをもとに伝票明細レコードを作成する。
	 * 
	 * @param conditonMap conditionMap
	 * @param swkDtlInfo 画面パラメータ
	 * @return 伝票明細
	 * @throws ParseException ParseException
	 */
	private SWK_DTL convertSWK_DTL(Map conditonMap, String swkDtlInfo) throws ParseException {

		// Splits one HTML-escaped detail string into positions. Positions 6 to 37 hold line
		// fields, 42 the counterpart company, 43 and 44 the currency code and rate, 45 and 47 the
		// input amount and its tax, and 51 to 53 the SOUSAI fields and HAS_DATE.
		SWK_DTL swkDtl = new SWK_DTL();
		String[] arraySwkDtl = StringUtil.toArrayFromHTMLEscapeString(swkDtlInfo);
		// An empty tax kbn defaults to 2 and an empty tax rate to 0; empty amounts below default
		// to 0.
		String strZeiKbn = Util.isNullOrEmpty(arraySwkDtl[12]) ? "2" : arraySwkDtl[12];
		Float zeiRate = Util.isNullOrEmpty(arraySwkDtl[16]) ? new Float(0) : new Float(arraySwkDtl[16]);

		// The input date always comes from the header built earlier, so a header builder must run
		// first. The update date is taken from the header only on modify, where the builder set it
		// to the current date.
		Date inpDate = arSwkHdr.getINP_DATE();
		Date updDate = null;

		if ("modifySlip".equals(conditonMap.get("operation"))) {
			// 伝票修正の場合

			inpDate = arSwkHdr.getINP_DATE();
			updDate = arSwkHdr.getUPD_DATE();
		}

		BigDecimal swkKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[13]) ? "0" : arraySwkDtl[13]);
		BigDecimal swkZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[14]) ? "0" : arraySwkDtl[14]);
		BigDecimal swkInKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[45]) ? "0" : arraySwkDtl[45]);
		BigDecimal swkInZeiKin = new BigDecimal(Util.isNullOrEmpty(arraySwkDtl[47]) ? "0" : arraySwkDtl[47]);

		// 税区分が「1：内税」の場合、残高＝金額－税金額とする
		if ("1".equals(strZeiKbn)) {
			// For example, with tax kbn 1, an amount of 1100 and a tax of 100, SWK_KIN is stored
			// as 1000; the input amount pair at positions 45 and 47 is reduced the same way. Any
			// other kbn leaves the amounts unchanged.
			swkKin = swkKin.subtract(swkZeiKin);
			swkInKin = swkInKin.subtract(swkInZeiKin);
		}

		swkDtl.setKAI_CODE((String) conditonMap.get("kaiCode"));
		// Header-level values come from the condition map, so every line of a slip shares its
		// company, number, date and fiscal period.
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
		swkDtl.setSWK_ZEI_RATE(new BigDecimal(zeiRate));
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
		// The line update kbn is fixed at 1 and SWK_TUKE_KBN at 0 whatever the input says, and
		// both KESI fields start as null.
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
		swkDtl.setSWK_K_KAI_CODE(arraySwkDtl[42]);
		swkDtl.setSWK_CUR_CODE(arraySwkDtl[43]);
		// An empty currency rate is stored as null rather than zero.
		swkDtl.setSWK_CUR_RATE(Util.isNullOrEmpty(arraySwkDtl[44]) ? null : new BigDecimal(arraySwkDtl[44]));
		swkDtl.setSWK_IN_KIN(swkInKin);
		swkDtl.setSWK_TUKE_KBN(0);
		swkDtl.setSWK_IN_ZEI_KIN(swkInZeiKin);
		swkDtl.setSWK_KESI_DATE(null);
		swkDtl.setSWK_KESI_DEN_NO(null);

		if (Util.isNullOrEmpty(arraySwkDtl[51])) {
			swkDtl.setSWK_SOUSAI_DATE(null);
		} else {
			swkDtl.setSWK_SOUSAI_DATE(DateUtil.toYMDDate(arraySwkDtl[51]));
		}

		swkDtl.setSWK_SOUSAI_DEN_NO(Util.avoidNull(arraySwkDtl[52]));
		swkDtl.setHAS_DATE(DateUtil.toYMDDate(arraySwkDtl[53]));
		swkDtl.setDEN_SYU_CODE((String) conditonMap.get("densyuCode"));

		return swkDtl;
	}

	/**
	 * 画面パラメータをもとに伝票明細レコードを作成する。
	 * 
	 * @param conditonMap conditionMap
	 * @param swkDtlInfo 画面パラメータ
	 * @return 伝票明細
	 */
	private SWK_DTL convertSWK_DTLBean(Map conditonMap, SwkDtl swkDtlInfo) {

		// Bean version of convertSWK_DTL, with the same defaults and the same subtraction for tax
		// kbn 1; the differences are noted below.
		SWK_DTL swkDtl = new SWK_DTL();
		SwkDtl arraySwkDtl = swkDtlInfo;
		int strZeiKbn = Util.isNullOrEmpty(arraySwkDtl.getSWK_ZEI_KBN()) ? 2 : arraySwkDtl.getSWK_ZEI_KBN();
		Float zeiRate = Util.isNullOrEmpty(arraySwkDtl.getSWK_ZEI_RATE()) ? new Float(0) : new Float(arraySwkDtl
			.getSWK_ZEI_RATE().floatValue());

		Date inpDate = arSwkHdr.getINP_DATE();
		Date updDate = null;

		if ("modifySlip".equals(conditonMap.get("operation"))) {
			// 伝票修正の場合

			inpDate = arSwkHdr.getINP_DATE();
			updDate = arSwkHdr.getUPD_DATE();
		}

		BigDecimal swkKin = Util.isNullOrEmpty(arraySwkDtl.getSWK_KIN()) ? BigDecimal.ZERO : arraySwkDtl.getSWK_KIN();
		BigDecimal swkZeiKin = Util.isNullOrEmpty(arraySwkDtl.getSWK_ZEI_KIN()) ? BigDecimal.ZERO : arraySwkDtl
			.getSWK_ZEI_KIN();
		BigDecimal swkInKin = Util.isNullOrEmpty(arraySwkDtl.getSWK_IN_KIN()) ? BigDecimal.ZERO : arraySwkDtl
			.getSWK_IN_KIN();
		BigDecimal swkInZeiKin = Util.isNullOrEmpty(arraySwkDtl.getSWK_IN_ZEI_KIN()) ? BigDecimal.ZERO : arraySwkDtl
			.getSWK_IN_ZEI_KIN();

		// 税区分が「1：内税」の場合、残高＝金額－税金額とする
		if (strZeiKbn == 1) {
			swkKin = swkKin.subtract(swkZeiKin);
			swkInKin = swkInKin.subtract(swkInZeiKin);
		}

		swkDtl.setKAI_CODE((String) conditonMap.get("kaiCode"));
		// The map's slip date must be a Date here; it goes through DateUtil.toYMDDate, and a null
		// date stays null.
		swkDtl.setSWK_DEN_DATE(toYMDDate((Date) conditonMap.get("slipDate")));
		swkDtl.setSWK_DEN_NO((String) conditonMap.get("denNo"));
		swkDtl.setSWK_NENDO(Util.avoidNullAsInt(conditonMap.get("nendo")));
		swkDtl.setSWK_TUKIDO(Util.avoidNullAsInt(conditonMap.get("tukido")));
		swkDtl.setSWK_SEI_NO(arraySwkDtl.getSWK_SEI_NO());
		swkDtl.setSWK_DC_KBN(Util.avoidNullAsInt(arraySwkDtl.getSWK_DC_KBN()));
		swkDtl.setSWK_KMK_CODE(arraySwkDtl.getSWK_KMK_CODE());
		swkDtl.setSWK_HKM_CODE(arraySwkDtl.getSWK_HKM_CODE());
		swkDtl.setSWK_UKM_CODE(arraySwkDtl.getSWK_UKM_CODE());
		swkDtl.setSWK_DEP_CODE(arraySwkDtl.getSWK_DEP_CODE());
		swkDtl.setSWK_ZEI_KBN(Util.avoidNullAsInt(strZeiKbn));
		swkDtl.setSWK_KIN(swkKin);
		swkDtl.setSWK_ZEI_KIN(swkZeiKin);
		swkDtl.setSWK_ZEI_CODE(arraySwkDtl.getSWK_ZEI_CODE());
		swkDtl.setSWK_ZEI_RATE(new BigDecimal(zeiRate));
		swkDtl.setSWK_GYO_TEK_CODE(arraySwkDtl.getSWK_GYO_TEK_CODE());
		swkDtl.setSWK_GYO_TEK(arraySwkDtl.getSWK_GYO_TEK());
		swkDtl.setSWK_TRI_CODE(arraySwkDtl.getSWK_TRI_CODE());
		swkDtl.setSWK_EMP_CODE(arraySwkDtl.getSWK_EMP_CODE());
		swkDtl.setSWK_KNR_CODE_1(arraySwkDtl.getSWK_KNR_CODE_1());
		swkDtl.setSWK_KNR_CODE_2(arraySwkDtl.getSWK_KNR_CODE_2());
		swkDtl.setSWK_KNR_CODE_3(arraySwkDtl.getSWK_KNR_CODE_3());
		swkDtl.setSWK_KNR_CODE_4(arraySwkDtl.getSWK_KNR_CODE_4());
		swkDtl.setSWK_KNR_CODE_5(arraySwkDtl.getSWK_KNR_CODE_5());
		swkDtl.setSWK_KNR_CODE_6(arraySwkDtl.getSWK_KNR_CODE_6());
		swkDtl.setSWK_HM_1(arraySwkDtl.getSWK_HM_1());
		swkDtl.setSWK_HM_2(arraySwkDtl.getSWK_HM_2());
		swkDtl.setSWK_HM_3(arraySwkDtl.getSWK_HM_3());
		swkDtl.setSWK_AUTO_KBN(Util.avoidNullAsInt(arraySwkDtl.getSWK_AUTO_KBN()));
		swkDtl.setSWK_DATA_KBN((String) conditonMap.get("dataKbn"));

		// Unlike the string path, an input update kbn is kept unless it is 0, in which case it
		// becomes 1.
		if (arraySwkDtl.getSWK_UPD_KBN() != 0) {
			swkDtl.setSWK_UPD_KBN(arraySwkDtl.getSWK_UPD_KBN());
		} else {
			swkDtl.setSWK_UPD_KBN(1);
		}

		swkDtl.setSWK_KSN_KBN(Util.avoidNullAsInt(arraySwkDtl.getSWK_KSN_KBN()));
		swkDtl.setSWK_AT_KMK_CODE(arraySwkDtl.getSWK_AT_KMK_CODE());
		swkDtl.setSWK_AT_HKM_CODE(arraySwkDtl.getSWK_AT_HKM_CODE());
		swkDtl.setSWK_AT_UKM_CODE(arraySwkDtl.getSWK_AT_UKM_CODE());
		swkDtl.setSWK_AT_DEP_CODE(arraySwkDtl.getSWK_AT_DEP_CODE());
		swkDtl.setINP_DATE(inpDate);
		swkDtl.setUPD_DATE(updDate);
		swkDtl.setPRG_ID(arraySwkDtl.getPRG_ID());
		swkDtl.setUSR_ID(arraySwkDtl.getUSR_ID());
		swkDtl.setSWK_K_KAI_CODE(arraySwkDtl.getSWK_K_KAI_CODE());
		swkDtl.setSWK_CUR_CODE(arraySwkDtl.getSWK_CUR_CODE());
		// The currency rate is copied as given, with no conversion of an empty value to null.
		swkDtl.setSWK_CUR_RATE(arraySwkDtl.getSWK_CUR_RATE());
		swkDtl.setSWK_IN_KIN(swkInKin);
		swkDtl.setSWK_TUKE_KBN(0);
		swkDtl.setSWK_IN_ZEI_KIN(swkInZeiKin);
		swkDtl.setSWK_KESI_DATE(null);
		swkDtl.setSWK_KESI_DEN_NO(null);

		if (Util.isNullOrEmpty(arraySwkDtl.getSWK_SOUSAI_DATE())) {
			swkDtl.setSWK_SOUSAI_DATE(null);
		} else {
			swkDtl.setSWK_SOUSAI_DATE(DateUtil.toYMDDate(arraySwkDtl.getSWK_SOUSAI_DATE()));
		}

		swkDtl.setSWK_SOUSAI_DEN_NO(Util.avoidNull(arraySwkDtl.getSWK_SOUSAI_DEN_NO()));
		swkDtl.setHAS_DATE(toYMDDate(arraySwkDtl.getHAS_DATE()));
		swkDtl.setDEN_SYU_CODE((String) conditonMap.get("densyuCode"));

		return swkDtl;
	}

	/**
	 * 伝票ヘッダーテーブルへのインサート。
	 * 
	 * @param ar_Swk_Hdr 伝票ヘッダ
	 */
	public void insertGlSwkHdr(AR_SWK_HDR ar_Swk_Hdr) {
		// Inserts the given header as it is. No header builder runs, so strDenNo and arSwkHdr keep
		// their current values.
		arSwkHdrDao.insert(ar_Swk_Hdr);
	}

	/**
	 * 伝票番号をもとに伝票レコードを削除する。
	 * 
	 * @param kaiCode 会社CODE
	 * @param slipNumber 伝票番号
	 * @param prgId プログラムID
	 * @param usrId User ID
	 */
	@Override
	public void deleteSlip(String kaiCode, String slipNumber, String prgId, String usrId) {
		// insertDelDtl is called with the same key before the parent deletes the slip, so it runs
		// while the slip still exists.
		insertDelDtl(kaiCode, slipNumber);
		super.deleteSlip(kaiCode, slipNumber);
	}

	private String toYMDString(Date value) {
		// A null date becomes an empty string, so callers can test it with Util.isNullOrEmpty and
		// pass it to helpers that take strings.
		if (value == null) {
			return "";
		}
		return DateUtil.toYMDString(value);
	}

	private Date toYMDDate(Date value) {
		// Lets optional dates such as HAS_DATE pass through as null instead of reaching
		// DateUtil.toYMDDate.
		if (value == null) {
			return null;
		}
		return DateUtil.toYMDDate(value);
	}

}
