package jp.co.zaltefen.trans.account.ar.report;

import com.klg.jclass.page.JCDocument;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 入金明細リストロジッククラス
 */
public class CashInDetailListReportLogic {

	/** 言語コード */
	private String lang;

	/** レポートインスタンス */
	private CashInDetailListReport layout;

	/**
	 * コンストラクタ.
	 * 
	 * @param lang 言語コード
	 */
	public CashInDetailListReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * 帳票バイナリ作成関数.
	 * 
	 * @param headData ヘッダー情報
	 * @param detailData 明細情報
	 * @return バイナリファイル
	 * @throws TException 
	 */
	public byte[] getReport(Map<String, Object> headData, List detailData) throws TException {

		// false selects byte output, which getBinary returns.
		layout = new CashInDetailListReport(lang, false);

		// The layout field is replaced on every call, so one instance renders one report at a
		// time.
		createBaseDocument(headData, detailData);

		return layout.getBinary();
	}

	/**
	* プリント関数.
	* 
	* @param headData ヘッダー情報
	* @param detailData 明細情報
	* @throws TException
	*/
	public void print(Map<String, Object> headData, List detailData) throws TException {

		// true builds the layout for sending straight to the printer.
		layout = new CashInDetailListReport(lang, true);

		createBaseDocument(headData, detailData);

		JCDocument jcDocument = layout.getDocument();

		jcDocument.print();
	}

	/**
	 * 基本ドキュメントを作成. <br>
	 * レポートのひな形を作成する.
	 * 
	 * @param headData ヘッダー情報
	 * @param detailData 明細情報
	 * @throws TException 
	 */
	private void createBaseDocument(Map<String, Object> headData, List detailData) throws TException {

		// 会社名
		layout.setCmpName((String) headData.get("KaiName"));
		// 通貨
		layout.setKeyCurr((String) headData.get("KeyCurrency"));
		// 処理日付
		layout.setProcessDate((String) headData.get("ProcessDate"));
		// 時刻
		layout.setTime((String) headData.get("Time"));
		// 通貨桁
		layout.setDigit(Integer.parseInt((String) headData.get("Digit")));
		//消込区分 
		String nuKesiFlag = (String) headData.get("NuKesiFlag");
		String hasKesiFlag = (String) headData.get("HasKesiFlag");
		String jogaiFlag = (String) headData.get("JogaiFlag");
		// Each flag counts only when it equals "1". Any other value, including null, leaves its
		// label out.
		layout.setKesiKbn(nuKesiFlag, hasKesiFlag, jogaiFlag);

		// Runs last because each page title reads the header values set above. A missing or
		// non-numeric Digit has already thrown NumberFormatException before this line.
		layout.createDocument(detailData);
	}
}
