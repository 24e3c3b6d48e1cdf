package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * 帳票の SQL が呼ぶデータベース関数(H2 の CREATE ALIAS: schema/002_trans.sql).
 */
public final class SqlFunctions {

	private SqlFunctions() {
	}

	/**
	 * TODATESTRING(日付, 書式)
	 * 
	 * @param date 日付
	 * @param format 書式('YYYY/MM/DD', 'YYYYMMDD' など)
	 * @return 日付の文字列(null は null)
	 */
	public static String toDateString(Timestamp date, String format) {
		if (date == null) {
			return null;
		}
		return new SimpleDateFormat(format.replace("YYYY", "yyyy").replace("DD", "dd")).format(date);
	}
}
