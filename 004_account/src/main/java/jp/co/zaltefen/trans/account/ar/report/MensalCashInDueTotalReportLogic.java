package jp.co.zaltefen.trans.account.ar.report;

import com.klg.jclass.page.JCDocument;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Bytes come from getReport and direct printing from print. Both share the setup in
 * createBaseDocument.
 */
public class MensalCashInDueTotalReportLogic {

	/** 言語 */
	private String lang;

	/** 帳票 */
	private MensalCashInDueTotalReport layout;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public MensalCashInDueTotalReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * 帳票出力(返却)
	 * 
	 * @param headData ヘッダ部
	 * @param detailData 明細部
	 * @return byte[] 出力ファイル
	 * @throws TException
	 */
	public byte[] getReport(Map<String, Object> headData, List detailData) throws TException {

		// 帳票準備
		layout = new MensalCashInDueTotalReport(lang, false);

		// レポート設定
		createBaseDocument(headData, detailData);

		// バイナリ取得
		return layout.getBinary();
	}

	/**
	 * 帳票出力(印刷)
	 * 
	 * @param headData ヘッダ部
	 * @param detailData 明細部
	 * @throws TException
	 */
	public void print(Map<String, Object> headData, List detailData) throws TException {

		// 帳票準備
		layout = new MensalCashInDueTotalReport(lang, true);

		// レポート設定
		createBaseDocument(headData, detailData);

		// On this path the layout was created with isDirect true, so the document is printed
		// rather than returned.
		JCDocument jcDocument = layout.getDocument();

		jcDocument.print();
	}

	/**
	 * レポート設定
	 * 
	 * @param headData ヘッダ部
	 * @param detailData 明細部
	 * @throws TException
	 */
	private void createBaseDocument(Map<String, Object> headData, List detailData) throws TException {
		layout.setCmpName((String) headData.get("KaiName"));
		// Only the first seven characters of StrDate are kept as the month. A null value throws
		// NullPointerException, and a shorter string throws StringIndexOutOfBoundsException.
		String yearMonth = ((String) headData.get("StrDate")).substring(0, 7);
		layout.setStrMonth(yearMonth);
		layout.setOrgCode((String) headData.get("orgCode"));
		// These three entries must be Boolean objects, or the cast throws ClassCastException.
		layout.setIsIncludeDownDept((Boolean) headData.get("SuboDept"));
		layout.setisIncludeEntry((Boolean) headData.get("HasEntry"));
		layout.setisIncludeApprove((Boolean) headData.get("HasApprove"));
		layout.setKeyCurr((String) headData.get("KeyCurrency"));
		layout.setProcessDate((String) headData.get("ProcessDate"));
		layout.setTime((String) headData.get("Time"));
		// "Digit" must be a decimal integer string. Otherwise NumberFormatException is thrown
		// before createDocument runs.
		layout.setDigit(Integer.parseInt((String) headData.get("Digit")));
		layout.createDocument(detailData);
	}
}
