/*
 * Converts payment total entities into rows of strings and drives PaymentTotalTableReport2 with
 * them. getReport builds the document and returns getBinary's bytes; print accepts rows already as
 * strings and prints the JCDocument. Each call builds a new PaymentTotalTableReport2, so its row
 * counter, first-row flag and recorded values start fresh. setReportHead must run after that and
 * before getBaseDocument, because makeHeaderTable prints the company name, processing date, time
 * and base currency.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.JCDocument;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.entity.PaymentTotalTable;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 総合振込銀行総括表No2レポートロジック
 */
public class PaymentTotalTableReportLogic2 {

	/** ダイレクトプリントの場合はtrue、PDFを出力する場合はfalse */
	private boolean isDirect = false;

	/** 言語 */
	private String lang;

	/** レポート用クラス */
	private PaymentTotalTableReport2 layout;

	/**
	 * コンストラクター
	 * 
	 * @param lang 言語
	 * @param isDirect ダイレクトプリントの場合はtrue、PDFを出力する場合はfalse
	 */
	public PaymentTotalTableReportLogic2(String lang, boolean isDirect) {
		this.isDirect = isDirect;
		this.lang = lang;
	}

	/**
	 * レポート出力
	 * 
	 * @param recordIte データ
	 * @param paraMap パラメータ
	 * @return PDF形式に変換されたデータ
	 * @throws TException
	 */
	public byte[] getReport(List<Object> recordIte, Map<String, Object> paraMap) throws TException {

		layout = new PaymentTotalTableReport2(lang, isDirect);
		List<List<String>> cells = new ArrayList<List<String>>();

		// Each entity's toObjectArray values become strings through Util.avoidNullNT, giving the
		// positional columns the report reads; adding at index row appends, since row equals the
		// list size.
		for (int row = 0; row < recordIte.size(); row++) {

			PaymentTotalTable paymentTotalTable = (PaymentTotalTable) recordIte.get(row);
			List dataIte = paymentTotalTable.toObjectArray();

			List<String> colum = new ArrayList<String>();
			for (int col = 0; col < dataIte.size(); col++) {

				colum.add(Util.avoidNullNT(dataIte.get(col)));
			}

			cells.add(row, colum);
		}

		// Must precede getBaseDocument: the first header table is built there and reads these
		// values.
		setReportHead(paraMap);

		layout.getBaseDocument(cells);

		return layout.getBinary();
	}

	/**
	 * 印刷
	 * 
	 * @param recordIte データ
	 * @param paraMap パラメータ
	 * @throws TException
	 */
	public void print(List<List<String>> recordIte, Map<String, Object> paraMap) throws TException {
		layout = new PaymentTotalTableReport2(lang, isDirect);
		setReportHead(paraMap);

		// Rows passed here must already follow the column positions getBaseDocument reads, up to
		// column 13.
		layout.getBaseDocument(recordIte);

		JCDocument jcDocument = layout.getDocument();

		jcDocument.print();
	}

	/**
	 * ヘッダ情報設定
	 * 
	 * @param paraMap パラメータ
	 */
	private void setReportHead(Map<String, Object> paraMap) {

		String kaiName = Util.avoidNull(paraMap.get("KaiName"));
		String baseCur = Util.avoidNull(paraMap.get("BaseCur"));

		// 会社
		layout.setKaiName(kaiName);

		// 基軸通貨
		layout.setStrKeyCurrValue(baseCur);

		// 処理日と処理時間
		String curTime = DateUtil.toYMDHMSString(Util.getCurrentDate());

		layout.setStrProDayValue(DateUtil.toYMDString(Util.getCurrentDate()));
		// The time shown in the header is the toYMDHMSString text from index 11 onward.
		layout.setStrTimeValue(curTime.substring(11));
	}
}
