/*
 * Produces one of four report variants, chosen by the type code given to the constructor: trial
 * balance, income statement, balance sheet, or trial balance by management item. getReport returns
 * the layout's bytes and printPDF prints its document. Both create a new layout that carries the
 * type, then copy the header map and lay out the rows through createBaseDocument.
 */
package jp.co.zaltefen.trans.account.pc.report;

import com.klg.jclass.page.JCDocument;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 *  決算書出力指示書
 */
public class ConsolidatedTrialBalanceOutputInstructionReportLogic extends ReportEntityLogic {

	/** 照会 合計残高試算表 */
	public static final int TYPE_TRIAL_BALANCE = 1;

	/** 照会 損益計算書 */
	public static final int TYPE_INCOME_STATEMENT = 2;

	/** 照会 貸借対照表 */
	public static final int TYPE_BALANCE_SHEET = 3;

	/** 照会 管理項目別合計残高試算表 */
	public static final int TYPE_TRIAL_BALANCE_BY_MANAGEMENT = 4;

	/** 言語 */
	private String lang;

	/** タイプ */
	private int type;

	/** レポート自身 */
	private ConsolidatedTrialBalanceOutputInstructionReport layout;

	/**
	 * @param lang
	 * @param type
	 */
	public ConsolidatedTrialBalanceOutputInstructionReportLogic(String lang, int type) {
		this.lang = lang;
		this.type = type;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.report.ReportEntityLogic#getReport(java.util.Map, java.util.List)
	 */
	@Override
	public byte[] getReport(Map<String, Object> headData, List detailData) throws TException {
		layout = new ConsolidatedTrialBalanceOutputInstructionReport(lang, false, type);

		createBaseDocument(headData, detailData);

		return layout.getBinary();
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.report.ReportEntityLogic#printPDF(java.util.Map, java.util.List)
	 */
	@Override
	public void printPDF(Map<String, Object> headData, List detailData) throws TException {
		layout = new ConsolidatedTrialBalanceOutputInstructionReport(lang, true, type);

		createBaseDocument(headData, detailData);

		JCDocument jcDocument = layout.getDocument();
		jcDocument.print();
	}

	/**
	 * テンプレートを作成
	 * 
	 * @param headData
	 * @param detailData
	 * @throws TException
	 */
	private void createBaseDocument(Map<String, Object> headData, List detailData) throws TException {
		
		// All header values are copied into the layout before either build call; the casts require
		// these keys to hold String values.
		layout.setCmpName((String) headData.get("KaiName")); // 会社名
		layout.setHKMName((String) headData.get("HkmName")); // 補助科目名称
		layout.setUKMName((String) headData.get("UkmName")); // 内訳科目名称
		layout.setFromDay((String) headData.get("strDate")); // 開始日
		layout.setToDay((String) headData.get("endDate")); // 終了日
		layout.setOrgCode((String) headData.get("orgCode")); // 組織コード
		layout.setIsIncludeDownDept((Boolean) headData.get("SuboDept")); // 下位組織の部門を含むか
		layout.setLjKbn((Boolean) headData.get("LjKbn"));
		// DispLevel must hold a non-null Integer, since it is unboxed here.
		int dispLevel = (Integer) headData.get("DispLevel");
		layout.setDispLevel(dispLevel); // 表示階層
		layout.setKeyCurr((String) headData.get("KeyCurrency")); // 基軸通貨
		layout.setProcessDate((String) headData.get("ProcessDate")); // 処理日
		layout.setTime((String) headData.get("Time")); // 時間
		// Digit arrives as text and must parse as an integer, otherwise NumberFormatException
		// stops the report.
		layout.setDigit(Integer.parseInt((String) headData.get("Digit")));
		// Every other type uses createDocument.
		if (type == TYPE_TRIAL_BALANCE_BY_MANAGEMENT) {
			// The display level is shifted by one: DispLevel 0 calls createDocument1 with 1, 1
			// calls it with 2, and any other value, such as 2 or 5, calls it with 3.
			if ("0".equals(headData.get("DispLevel").toString())) {
				layout.createDocument1(detailData, 1);
			} else if ("1".equals(headData.get("DispLevel").toString())) {
				layout.createDocument1(detailData, 2);
			} else {
				layout.createDocument1(detailData, 3);
			}

		} else {
			// Types 1 to 3 share this single build call; the layout already received the type in
			// its constructor.
			layout.createDocument(detailData);
		}
	}
}
