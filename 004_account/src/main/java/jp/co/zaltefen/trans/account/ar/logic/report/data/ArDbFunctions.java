package jp.co.zaltefen.trans.account.ar.logic.report.data;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;

/**
 * 売掛の帳票の SQL が呼ぶデータベースの関数(H2 の CREATE ALIAS で登録する).
 */
public final class ArDbFunctions {

	private ArDbFunctions() {
	}

	/**
	 * TODATESTRING(日付, 書式)
	 *
	 * @param date 日付
	 * @param format 書式('YYYYMMDD' など)
	 * @return 日付の文字列(null は null)
	 */
	public static String toDateString(Timestamp date, String format) {
		if (date == null) {
			return null;
		}
		return new SimpleDateFormat(format.replace("YYYY", "yyyy").replace("DD", "dd")).format(date);
	}
}
