/*
 * Builds the accounts receivable list report either as binary data or as a printed document.
 * getReport and print each create a new AccountsReceivableListReport, with a flag for printing.
 * Both then fill it through createBaseDocument, which copies the header entries, including the
 * begin and end dates and the sort key, from headData onto the layout. Only after that does it
 * build the document from the detail rows. The layout field is replaced on every call.
 */
package jp.co.zaltefen.trans.account.ar.report;

import com.klg.jclass.page.JCDocument;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 
 * 売掛金一覧レポートロジック<br>
 */
public class AccountsReceivableListReportLogic {

	/** 言語設定 */
	private String lang;

	/** レイアウト */
	private AccountsReceivableListReport layout;

	/**
	 * コンストラクタ。
	 * 
	 * @param lang
	 */
	public AccountsReceivableListReportLogic(String lang) {
		// Only the language is kept, and each call gets a new layout built from it.
		this.lang = lang;
	}

	/**
	 * バイナリを生成して返す。
	 * 
	 * @param headData
	 * @param detailData
	 * @return バイナリ
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	public byte[] getReport(Map<String, Object> headData, List detailData) throws TException {

		// レイアウトを作成
		layout = new AccountsReceivableListReport(lang, false);

		// ドキュメント作成共通部分
		createBaseDocument(headData, detailData);

		// Read after createBaseDocument has built the document.
		return layout.getBinary();
	}

	/**
	 * レポートを印刷する。
	 * 
	 * @param headData
	 * @param detailData
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	public void print(Map<String, Object> headData, List detailData) throws TException {

		// レイアウトを作成
		layout = new AccountsReceivableListReport(lang, true);

		// ドキュメント作成共通部分
		createBaseDocument(headData, detailData);

		// 印刷
		JCDocument jcDocument = layout.getDocument();
		// Sends the filled document to print, using the layout that was created with the print
		// flag set to true.
		jcDocument.print();

	}

	/**
	 * ドキュメントを作成する
	 * 
	 * @param headData
	 * @param detailData
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	private void createBaseDocument(Map<String, Object> headData, List detailData) throws TException {

		// パラメータを設定
		layout.setCmpName((String) headData.get("KaiName"));
		layout.setKMKName((String) headData.get("KmkName"));
		// The period comes from "BeginDate" and "EndDate", unlike the detail report, which takes a
		// single "strDate".
		layout.setFromDay((String) headData.get("BeginDate"));
		layout.setToDay((String) headData.get("EndDate"));
		layout.setOrgCode((String) headData.get("OrgCode"));
		layout.setIsIncludeDownDept((Boolean) headData.get("SuboDept"));
		layout.setisIncludeEntry((Boolean) headData.get("HasEntry"));
		layout.setisIncludeApprove((Boolean) headData.get("HasApprove"));
		// The sort key is passed as text to the layout.
		layout.setSortByKey((String) headData.get("SortByKey"));
		layout.setKeyCurr((String) headData.get("KeyCurrency"));
		layout.setProcessDate((String) headData.get("ProcessDate"));
		layout.setTime((String) headData.get("Time"));
		// "Digit" must hold numeric text, because Integer.parseInt throws NumberFormatException on
		// null or on anything that is not a number.
		layout.setDigit(Integer.parseInt((String) headData.get("Digit")));

		// ドキュメントを生成
		layout.createDocument(detailData);
	}
}
