package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;

import jp.co.zaltefen.trans.common.util.DecimalUtil;

/**
 * 会計の SQL が呼ぶデータベース関数(H2 の CREATE ALIAS: schema/005_account.sql).
 */
public final class GlDbFunctions {

	private GlDbFunctions() {
	}

	/**
	 * AvoidNull(値, 代わり)
	 * 
	 * @param value 値
	 * @param alt 値が null のときの値
	 * @return 値(null なら代わり). DOUBLE で返す: H2 はその SUM を DECFLOAT にし、SUM(..) / SUM(..) が Oracle の
	 *         NUMBER と同じく小数で割れる(NUMERIC で返すと商の位取りが 0 になる)
	 */
	public static Double avoidNull(BigDecimal value, BigDecimal alt) {
		BigDecimal result = value == null ? alt : value;
		return result == null ? null : Double.valueOf(result.doubleValue());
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

	/**
	 * ConvertKeyIntoForeign(外貨額, レート, 基軸通貨の桁数, レート乗数, 通貨, 基軸通貨, 換算区分, レート端数処理):
	 * 外貨額を基軸通貨額にする. 換算区分 0 はレート(×10^乗数)を掛け、それ以外は割る. 基軸通貨の額はそのまま.
	 *
	 * @return 基軸通貨額(外貨額かレートが null なら null)
	 */
	public static BigDecimal convertKeyIntoForeign(BigDecimal amount, BigDecimal rate, int digits, int ratePow,
		String curCode, String baseCurCode, int convKbn, int rateKbn) {
		if (amount == null || curCode != null && curCode.equals(baseCurCode)) {
			return amount;
		}
		if (rate == null) {
			return null;
		}
		BigDecimal factor = rate.scaleByPowerOfTen(ratePow);
		BigDecimal value = convKbn == 0 ? amount.multiply(factor) : amount.divide(factor, 10, RoundingMode.HALF_UP);
		switch (rateKbn) {
			case 0:
				return DecimalUtil.truncateNum(value, digits);
			case 1:
				return DecimalUtil.ceilingNum(value, digits);
			default:
				return DecimalUtil.roundNum(value, digits);
		}
	}
}
