/*
 * Turns the ledger screen parameters into the settings LedgerExcel needs and returns the finished
 * workbook bytes. The constructor reads the company code and fills hiddenIndexs with logical
 * column pairs to hide: the sub-account pair for the two general ledger types, and each management
 * pair whose key is not one of the known codes. It also copies the account names and the base
 * currency into titleMap. setHeadData must be called before getExcelReport whenever a management
 * column is shown, because the header reads the names from headData. getExcelReport then looks up
 * the company's base-currency digits and day-balance mode and builds the sheet.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.gl.entity.LedgerSearchData;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * Excel出力 総勘定元帳,現預金出納帳,補助元帳 共通
 */
public class LedgerExcelLogic {

	/** 現預金出納帳 */
	public static final int TYPE_CASH_AND_BANK_BOOK = 110;

	/** 総勘定元帳 */
	public static final int TYPE_GENERAL = 120;

	/** 補助元帳 */
	public static final int TYPE_SUBSIDIARY = 130;

	/** 総勘定元帳(集計) */
	public static final int TYPE_GENERAL_BY_MANAGEMENT = 230;

	/** 補助元帳(集計) */
	public static final int TYPE_SUBSIDIARY_BY_MANAGEMENT = 240;

	/** 管理キー:"TRI" */
	private static final String TRI = "TRI";

	/** 管理キー:"EMPL" */
	private static final String EMPL = "EMPL";

	/** 管理キー 1 */
	private static final String KNR1 = "KNR1";

	/** 管理キー 2 */
	private static final String KNR2 = "KNR2";

	/** 管理キー 3 */
	private static final String KNR3 = "KNR3";

	/** 管理キー 4 */
	private static final String KNR4 = "KNR4";

	/** 管理キー 5 */
	private static final String KNR5 = "KNR5";

	/** 管理キー 6 */
	private static final String KNR6 = "KNR6";

	/** 言語 */
	private String lang;

	/** 会社コード */
	private String compCode;

	/** 種別 */
	private int type;

	/** 非表示フラグ */
	private List hiddenIndexs = new LinkedList();

	/** 共通ヘッダーデータ */
	private Map titleMap = new TreeMap();

	/** ヘッダデータ */
	private Map headData;

	/**
	 * コンストラクタ.
	 * 
	 * @param lang
	 * @param type 総勘定元帳：lr.TYPE_GENERAL、補助元帳：lr.TYPE_SUBSIDIARY、現預金出納帳：lr.TYPE_CASH_AND_BANK_BOOK
	 *            補助元帳(集計)：lr.TYPE_SUBSIDIARY_BY_MANAGEMENT
	 *            総勘定元帳(集計)：lr.TYPE_GENERAL_BY_MANAGEMENT
	 * @param param 画面の入力パラメータ
	 */
	public LedgerExcelLogic(String lang, int type, Map param) {
		this.lang = lang;
		this.type = type;

		// Used only by getExcelReport for the company lookups; a KAI_CODE value that is not a
		// String throws ClassCastException here.
		compCode = (String) param.get("KAI_CODE");

		// 総勘定元帳、総勘定元帳(集計)の場合、補助科目は非表示
		if (type == TYPE_GENERAL || type == TYPE_GENERAL_BY_MANAGEMENT) {
			// 補助科目
			hiddenIndexs.add(4);
			hiddenIndexs.add(5);
		}

		// 管理1が非表示の場合
		if (!isNotHidden(Util.avoidNull(param.get("MANAGEMENT_0")))) {
			// 管理1
			hiddenIndexs.add(8);
			// Indexes 8 and 9 are the management 1 code and name, hidden when MANAGEMENT_0 is not
			// one of the eight keys accepted by isNotHidden; the next two checks do the same for
			// pairs 10/11 and 12/13.
			hiddenIndexs.add(9);
		}

		// 管理2が非表示の場合
		if (!isNotHidden(Util.avoidNull(param.get("MANAGEMENT_1")))) {
			// 管理2
			hiddenIndexs.add(10);
			hiddenIndexs.add(11);
		}

		// 管理3が非表示の場合
		if (!isNotHidden(Util.avoidNull(param.get("MANAGEMENT_2")))) {
			// 管理3
			hiddenIndexs.add(12);
			hiddenIndexs.add(13);
		}

		// 共通ヘッダーデータ
		titleMap.put("CMP_KMK_NAME", param.get("CMP_KMK_NAME"));
		titleMap.put("CMP_HKM_NAME", param.get("CMP_HKM_NAME"));
		titleMap.put("CMP_UKM_NAME", param.get("CMP_UKM_NAME"));
		// LedgerExcel compares this value with each row's currency to choose how the base-currency
		// balances appear.
		titleMap.put("BASE_CURRENCY", Util.avoidNull(param.get("BASE_CURRENCY")));
	}

	/**
	 * ヘッダデータ
	 * 
	 * @param headData
	 */
	public void setHeadData(Map headData) {
		this.headData = headData;
	}

	/**
	 * Excelダウンロード：
	 * 
	 * @param lstData レポート内容
	 * @param isUkmOutput true:内訳科目
	 * @return WEBのバイナリ
	 * @throws IOException
	 */
	public byte[] getExcelReport(List<LedgerSearchData> lstData, boolean isUkmOutput) throws IOException {

		// レイアウト定義取得
		LedgerExcel layout = new LedgerExcel(lang, type, titleMap, headData);

		// 明細行の金額フォーマットを決める
		int decBase = BizUtil.getBaseCurrencyDigit(compCode);
		layout.setBaseDigit(decBase);

		// 表示モードを取得する
		boolean isViewDayBalance = BizUtil.isLedgerEachDayBalanceView(compCode);
		layout.setViewDayBalance(isViewDayBalance);

		// 内訳科目
		if (!isUkmOutput) {
			// Indexes 6 and 7 are the breakdown-account pair, hidden unless isUkmOutput is true;
			// they are added to the same list the constructor filled.
			hiddenIndexs.add(6);
			hiddenIndexs.add(7);
		}

		// レポート作成
		layout.createReport(lstData, hiddenIndexs);

		// The returned bytes come from the base class after createReport has filled the sheet.
		return layout.getBinary();
	}

	/**
	 * 管理が非表示かどうか.
	 * 
	 * @param kanri
	 * @return true：表示
	 */
	private boolean isNotHidden(String kanri) {
		// Returns true only for exact, case-sensitive matches of the eight keys; any other value
		// means the pair is hidden.
		if (TRI.equals(kanri) || EMPL.equals(kanri) || KNR1.equals(kanri) || KNR2.equals(kanri) || KNR3.equals(kanri)
			|| KNR4.equals(kanri) || KNR5.equals(kanri) || KNR6.equals(kanri)) {
			return true;
		} else {
			return false;
		}
	}
}
