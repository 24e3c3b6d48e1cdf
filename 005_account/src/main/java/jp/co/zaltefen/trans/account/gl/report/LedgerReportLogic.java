package jp.co.zaltefen.trans.account.gl.report;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 元帳情報印刷ロジック
 */
public class LedgerReportLogic {

	/** 残高明細元帳(当座帳) */
	public static final int TYPE_CASH_AND_BANK_BOOK = 110;

	/** 総勘定元帳 */
	public static final int TYPE_GENERAL = 120;

	/** 補助元帳 */
	public static final int TYPE_SUBSIDIARY = 130;

	/** 管理区分別総勘定元帳 */
	public static final int TYPE_GENERAL_BY_MANAGEMENT = 230;

	/** 管理区分別補助元帳 */
	public static final int TYPE_SUBSIDIARY_BY_MANAGEMENT = 240;

	/** 言語 */
	private String lang;

	/** タイプ */
	private int type;

	/** レイアウト */
	private LedgerReport layout;

	/**
	 * コンストラクター.
	 * 
	 */
	public LedgerReportLogic() {
		// do nothing
	}

	/**
	 * コンストラクタ.<br>
	 * 
	 * @param type 帳票タイプ
	 * @param langCode 言語コード
	 */
	public LedgerReportLogic(int type, String langCode) {
		// type is passed unchanged to LedgerReport and should be one of the TYPE_ constants.
		this.type = type;
		lang = langCode;
	}

	/**
	 * 帳票タイプセット
	 * 
	 * @param type
	 */
	public void setType(int type) {
		// After the no-argument constructor, type stays 0 and lang stays null until these setters
		// are called.
		this.type = type;
	}

	/**
	 * 言語コードセット
	 * 
	 * @param langCode 言語コード
	 */
	public void setLangageCode(String langCode) {
		this.lang = langCode;
	}

	/**
	 * PDFデータ作成.
	 * 
	 * @param titleMap
	 * @param lstResult 明細リスト
	 * @param isUkmOutput
	 * @return binary
	 * @throws TException 全ての例外
	 */
	public synchronized byte[] getBinPDFData(Map titleMap, List lstResult, boolean isUkmOutput) throws TException {

		// synchronized keeps concurrent calls on one instance from swapping the layout field
		// between creation here and getBinary.
		layout = createLayout(lang, false, type);

		// 日次残高を印刷するか
		String compCode = (String) titleMap.get("KAI_CODE");
		// On the PDF path, the day-balance setting is looked up from titleMap's KAI_CODE.
		boolean isViewDayBalance = BizUtil.isLedgerEachDayBalanceView(compCode);

		createReport(titleMap, lstResult, isUkmOutput, isViewDayBalance);

		return layout.getBinary();
	}

	/**
	 * 印刷
	 * 
	 * @param titleMap
	 * @param lstResult 明細リスト
	 * @param isUkmOutput
	 * @throws TException 全ての例外
	 */
	public void print(Map titleMap, List lstResult, boolean isUkmOutput) throws TException {

		layout = createLayout(lang, false, type);

		// 日次残高を印刷するか
		TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();
		// On the print path, the day-balance setting comes from the logged-in client's company, so
		// titleMap's KAI_CODE is not used here.
		boolean isViewDayBalance = compInfo.isLedgerEachDayBalanceView();

		createReport(titleMap, lstResult, isUkmOutput, isViewDayBalance);

		layout.getDocument().print();
	}

	/**
	 * レイアウト生成.
	 * 
	 * @param lang
	 * @param isDirect
	 * @param type
	 * @return レイアウト
	 * @throws TException 全ての例外
	 */
	protected LedgerReport createLayout(String lang, boolean isDirect, int type) throws TException {
		// Subclasses can override this hook to supply a different LedgerReport.
		return new LedgerReport(lang, isDirect, type);
	}

	/**
	 * レポート生成.
	 * 
	 * @param titleMap
	 * @param lstResult 明細リスト
	 * @param isUkmOutput
	 * @param isViewDayBalance
	 * @throws TException 全ての例外
	 */
	private void createReport(Map titleMap, List lstResult, boolean isUkmOutput, boolean isViewDayBalance)
		throws TException {

		// The output flags and the title are set before createBaseDocument builds the details.
		layout.setUkmOutputMode(isUkmOutput);
		layout.setViewDayBalance(isViewDayBalance);
		// タイトル
		layout.setTitleMap(titleMap);
		// 明細
		layout.createBaseDocument(lstResult);
	}
}
