/*
 * Builds the accounts receivable report either as binary data or as a printed document. getReport
 * and print each create a new AccountsReceivableDtReport, with a flag for printing and the report
 * type. Both then go through createBaseDocument, which copies the header entries from headData
 * onto the layout before passing on the detail rows. The layout field holds the layout of the most
 * recent call.
 */
package jp.co.zaltefen.trans.account.ar.report;

import com.klg.jclass.page.JCDocument;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 
 * 売掛金レポートロジック<br>
 */
public class AccountsReceivableDtReportLogic {

	/** レポート種別 */
	public final static int TYPE_TABLE_DT = 1;

	/**
	 * The second report type value that can be given to the constructor.
	 */
	public final static int TYPE_TABLE_LIST = 2;

	/** 言語設定 */
	private String lang;

	/** type */
	private int type;

	/** レイアウト */
	private AccountsReceivableDtReport layout;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @param type
	 */
	public AccountsReceivableDtReportLogic(String lang, int type) {

		this.lang = lang;
		// The type is passed to each new layout without being checked against the TYPE_TABLE
		// constants.
		this.type = type;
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
		layout = new AccountsReceivableDtReport(lang, false, type);

		// ドキュメント作成共通部分
		createBaseDocument(headData, detailData);

		// Read only after createBaseDocument, so the binary holds the filled document.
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
		layout = new AccountsReceivableDtReport(lang, true, type);

		// ドキュメント作成共通部分
		createBaseDocument(headData, detailData);

		// 印刷
		JCDocument jcDocument = layout.getDocument();
		// Prints the document that createBaseDocument filled on the layout created with the print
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

		// The header keys are case-sensitive and differ from the list report, which uses "strDate"
		// and "orgCode" here against "BeginDate" and "OrgCode" there.
		layout.setCmpName((String) headData.get("KaiName"));
		layout.setKMKName((String) headData.get("KmkName"));
		layout.setFromDay((String) headData.get("strDate"));
		layout.setOrgCode((String) headData.get("orgCode"));
		// A missing Boolean entry gives null to the setter.
		layout.setIsIncludeDownDept((Boolean) headData.get("SuboDept"));
		layout.setisIncludeEntry((Boolean) headData.get("HasEntry"));
		layout.setisIncludeApprove((Boolean) headData.get("HasApprove"));
		layout.setKeyCurr((String) headData.get("KeyCurrency"));
		layout.setProcessDate((String) headData.get("ProcessDate"));
		layout.setTime((String) headData.get("Time"));
		// Digit must be numeric text; a missing or non-numeric value throws NumberFormatException
		// before the document is built.
		layout.setDigit(Integer.parseInt((String) headData.get("Digit")));
		layout.setOrderKbn((String) headData.get("OrderKbn"));

		// Called last, so every header value is already set on the layout when the document is
		// built.
		layout.createDocument(detailData);
	}
}
