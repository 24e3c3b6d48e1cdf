/*
 * Builds the external payment bank report from a header map and a list of detail entities, either
 * returning it as bytes (getReport) or sending it to the printer (print). Each public call creates
 * a new ExternalPaymentBankReport from the stored language and isDirect flag, so no header values
 * carry over between calls. setHeadValue writes into that new layout, so it can only run after the
 * layout has been created.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.JCDocument;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.entity.ExternalPaymentBankTransferRequestOutputInstruction;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * AP0160(外部支払堤供データ作成)用のロジック
 */
public class ExternalPaymentBankReportLogic{
	
	/** 即時/保留 */
	private boolean isDirect;
	/**
	 * Language passed to every layout this object creates; it has no other use here.
	 */
	private String lang;
	
	/** layout */
	private ExternalPaymentBankReport layout;

	
	/**
	 * コンストラクタ
	 * @param lang 言語
	 * @param isDirect 即時/保留
	 */
	public ExternalPaymentBankReportLogic(String lang, boolean isDirect) {

		this.isDirect = isDirect;
		this.lang = lang;
	}

	/**
	 * レポートをBYTE[]で、返す.<br>
	 * @param headData ヘッダデータ
	 * @param recordIte 明細データ
	 * @return レポート
	 * @throws TException
	 */
	public byte[] getReport(Map<String, Object> headData,
		List<Object> recordIte) throws TException {
		
		// setHeadValue and the detail output both go through this field, so it must be assigned
		// before either of them runs.
		layout = new ExternalPaymentBankReport(lang, isDirect);

		//明細
		List<List> cells = new ArrayList<List>();

		// Every element must be an ExternalPaymentBankTransferRequestOutputInstruction, or the
		// cast throws ClassCastException; an empty list gives a report with no detail rows.
		for (int row = 0; row < recordIte.size(); row++) {
			ExternalPaymentBankTransferRequestOutputInstruction entity = (ExternalPaymentBankTransferRequestOutputInstruction) recordIte.get(row);
			List dataIte = entity.toObjectArray();
	
			//行単位
			List<String> colum = new ArrayList<String>();
	
			for (int col = 0; col < dataIte.size(); col++) {
				
					// Each column value goes through Util.avoidNullNT, so every cell in the row
					// list is a String.
					colum.add(Util.avoidNullNT(dataIte.get(col)));
			}
			// cells already holds exactly row entries here, so adding at index row appends to the
			// end.
			cells.add(row, colum);
		}
		//抬頭部分
		setHeadValue(headData);
		//DATA部分
		layout.getBaseDocument(cells);
		return layout.getBinary();
	}
	
	/**
	 * Reads the keys BaseCur, NowDate, KaiName and Digit; if NowDate or Digit is missing, a
	 * NullPointerException is thrown.
	 */
	private void setHeadValue(Map<String, Object> headData) {
		
		//通貨
		layout.setStrKeyCurrValue((String) headData.get("BaseCur"));
		
		//出力日時
		String dateNow = (String) headData.get("NowDate");
		// NowDate must have at least 11 characters; a 19-character value gives characters 0–9 as
		// the day and 11–18 as the time, and the character at index 10 is dropped.
		String dayNow = dateNow.substring(0,10);
		String timeNow = dateNow.substring(11,dateNow.length());
		
		layout.setStrProDayValue(dayNow);
		layout.setStrTimeValue(timeNow);
		
		//会社名
		layout.setKaiName((String)headData.get("KaiName"));
		
		//小数点以下桁数
		int digit = Integer.parseInt((String) headData.get("Digit"));
		// Digit must be an integer string, otherwise parseInt throws NumberFormatException.
		layout.setDecKetaMesai(digit);
	}

	/**
	 * データを元に出力
	 * @param headData ヘッダデータ
	 * @param detailData 明細データ
	 * @throws TException
	 */
	public void print(Map<String, Object> headData, List detailData) throws TException {
		// Unlike getReport, detailData goes to the layout unchanged, so its rows must already be
		// in the form the layout expects.
		layout = new ExternalPaymentBankReport(lang, isDirect);
		//抬頭部分
		setHeadValue(headData);
		//DATA部分
		layout.getBaseDocument(detailData);
		JCDocument jcDocument = layout.getDocument();
		jcDocument.print();

}
}
