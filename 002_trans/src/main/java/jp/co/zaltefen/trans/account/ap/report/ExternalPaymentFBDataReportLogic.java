/*
 * Turns a list of T_CAP0150 entities into rows of Strings, one list per entity with every column
 * converted through Util.avoidNullNT. It sets the company name and the current date and time on a
 * new ExternalPaymentFBDataReport, then returns the laid-out document as bytes.
 */
package jp.co.zaltefen.trans.account.ap.report;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.T_CAP0150;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * AP0160(外部支払堤供データ作成)用のロジック
 */
public class ExternalPaymentFBDataReportLogic {
	
	/** 即時/保留 */
	private boolean isDirect;
	/**
	 * Language given to the layout on each getReport call.
	 */
	private String lang;
	
	/** layout */
	private ExternalPaymentFBDataReport layout;

	/**
	 * コンストラクタ
	 * @param lang 言語
	 * @param isDirect 即時/保留
	 */
	public ExternalPaymentFBDataReportLogic(String lang, boolean isDirect) {

		this.isDirect = isDirect;
		this.lang = lang;
	}

	/**
	 * 外部支払堤供データ作成のレポートをBYTE[]で、返す.<br>
	 * @param recordIte 明細データ
	 * @param kaiName 会社名
	 * @return 外部支払堤供データ作成のレポート
	 * @throws TException
	 */
	public byte[] getReport(List<Object> recordIte, String kaiName) throws TException {
		
		layout = new ExternalPaymentFBDataReport(lang, isDirect);

		//明細
		List<List<String>> cells = new ArrayList<List<String>>();

		// Every element must be a T_CAP0150, or the cast throws ClassCastException; an empty list
		// still produces a header.
		for (int row = 0; row < recordIte.size(); row++) {
			T_CAP0150 t_CAP0150 = (T_CAP0150) recordIte.get(row);
			List dataIte = t_CAP0150.toObjectArray();
	
			//行単位
			List<String> colum = new ArrayList<String>();
	
			for (int col = 0; col < dataIte.size(); col++) {
				
					colum.add(Util.avoidNullNT(dataIte.get(col)));
			}
			// Because the index equals the current size of cells, rows keep their input order.
			cells.add(row, colum);
		}

		layout.setKaiName(kaiName);
		// Formats the current time as a date-and-time string; only its time part is used below.
		String curTime = DateUtil
			.toYMDHMSString(Util.getCurrentDate());
		layout
				.setStrProDayValue(DateUtil.toYMDString(Util
						.getCurrentDate()));
		// Keeps the characters from index 11 onward, which is the time part after the date and its
		// separator.
		layout.setStrTimeValue(curTime.substring(11));
		
		// The header values must be set before the rows are laid out, because each page header is
		// built while the rows are processed.
		layout.getBaseDocument(cells);
		return layout.getBinary();
	}
}
