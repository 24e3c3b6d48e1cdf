package jp.co.zaltefen.trans.logic.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.seasar.framework.exception.SQLRuntimeException;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

/**
 * 会社の設定(会社・通貨・レート・締め・カレンダー・採番・排他)による業務共通処理.
 * 読み書きは要求のトランザクションの接続で行う.
 */
public class BizUtil {

	/** 端数処理: 切り捨て */
	private static final int FRACTION_DOWN = 0;

	/** 端数処理: 切り上げ */
	private static final int FRACTION_UP = 1;

	/** 消費税の使用区分: 売上 */
	private static final int US_KBN_URI = 1;

	/** 決算入力区分ごとの締め月(期首からの月数) */
	private static final int[][] CLOSING_MONTHS = { { 12 }, { 6, 12 }, { 3, 6, 9, 12 },
		{ 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 } };

	// ---------------------------------------------------------------- DB

	/**
	 * @param sql 検索の SQL
	 * @param args 値
	 * @return 全行(各行は列の配列)
	 */
	private static List<Object[]> query(String sql, Object... args) {
		Connection conn = DBUtil.getConnection();
		try {
			PreparedStatement statement = DBUtil.createPreparedStatement(conn, sql, args);
			try {
				ResultSet rs = statement.executeQuery();
				List<Object[]> rows = new ArrayList<Object[]>();
				int count = rs.getMetaData().getColumnCount();
				while (rs.next()) {
					Object[] row = new Object[count];
					for (int i = 0; i < count; i++) {
						row[i] = rs.getObject(i + 1);
					}
					rows.add(row);
				}
				return rows;
			} finally {
				statement.close();
			}
		} catch (SQLException e) {
			throw new SQLRuntimeException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @return 最初の行(なければ null)
	 */
	private static Object[] queryRow(String sql, Object... args) {
		List<Object[]> rows = query(sql, args);
		return rows.isEmpty() ? null : rows.get(0);
	}

	private static int toInt(Object value) {
		return value == null ? 0 : ((Number) value).intValue();
	}

	private static Date toDate(Object value) {
		return value == null ? null : new Date(((Date) value).getTime());
	}

	// ---------------------------------------------------------------- 会社・通貨

	/**
	 * @param kaiCode 会社コード
	 * @return 会社マスタ(基軸通貨、期首、端数処理、採番桁数)。なければ null
	 */
	private static CMP_MST getCompany(String kaiCode) {
		Object[] row = queryRow(
			"SELECT CUR_CODE, CMP_KISYU, RATE_KBN, KU_KBN, KB_KBN, AUTO_NO_KETA FROM CMP_MST WHERE KAI_CODE = ?", kaiCode);
		if (row == null) {
			return null;
		}
		CMP_MST cmp = new CMP_MST();
		cmp.setKAI_CODE(kaiCode);
		cmp.setCUR_CODE((String) row[0]);
		cmp.setCMP_KISYU(row[1] == null ? null : Integer.valueOf(toInt(row[1])));
		cmp.setRATE_KBN(toInt(row[2]));
		cmp.setKU_KBN(toInt(row[3]));
		cmp.setKB_KBN(toInt(row[4]));
		cmp.setAUTO_NO_KETA(toInt(row[5]));
		return cmp;
	}

	/**
	 * @param curCode 通貨コード
	 * @param kaiCode 会社コード
	 * @return 通貨マスタ(なければ null)
	 */
	public static CUR_MST getCurrency(String curCode, String kaiCode) {
		Object[] row = queryRow("SELECT DEC_KETA, RATE_POW, CONV_KBN FROM CUR_MST WHERE KAI_CODE = ? AND CUR_CODE = ?",
			kaiCode, curCode);
		if (row == null) {
			return null;
		}
		CUR_MST cur = new CUR_MST();
		cur.setKAI_CODE(kaiCode);
		cur.setCUR_CODE(curCode);
		cur.setDEC_KETA(toInt(row[0]));
		cur.setRATE_POW(toInt(row[1]));
		cur.setCONV_KBN(toInt(row[2]));
		return cur;
	}

	/**
	 * @param kaiCode 会社コード
	 * @return 基軸通貨コード(会社がなければ null)
	 */
	public static String getBaseCurrency(String kaiCode) {
		CMP_MST cmp = getCompany(kaiCode);
		return cmp == null ? null : cmp.getCUR_CODE();
	}

	/**
	 * @param curCode 通貨コード
	 * @param kaiCode 会社コード
	 * @return 小数点以下桁数(通貨がなければ 0)
	 */
	public static int getCurrencyDigit(String curCode, String kaiCode) {
		CUR_MST cur = getCurrency(curCode, kaiCode);
		return cur == null ? 0 : cur.getDEC_KETA();
	}

	/**
	 * @param kaiCode 会社コード
	 * @return 基軸通貨の小数点以下桁数
	 */
	public static int getBaseCurrencyDigit(String kaiCode) {
		return getCurrencyDigit(getBaseCurrency(kaiCode), kaiCode);
	}

	/**
	 * @param kaiCode 会社コード
	 * @return 期首月(会社がなければ 1)
	 */
	public static int getInitialMonth(String kaiCode) {
		CMP_MST cmp = getCompany(kaiCode);
		return cmp == null || cmp.getCMP_KISYU() == null ? 1 : cmp.getCMP_KISYU().intValue();
	}

	/**
	 * @param kaiCode 会社コード
	 * @return 会社マスタに登録された会社か(計上会社として使えるか)
	 */
	public static boolean isAppropriateCompanyReplace(String kaiCode, String appropriateKaiCode) {
		return !Util.isNullOrEmpty(appropriateKaiCode)
			&& queryRow("SELECT KAI_CODE FROM CMP_MST WHERE KAI_CODE = ?", appropriateKaiCode) != null;
	}

	/**
	 * @param kaiCode 会社コード
	 * @return 元帳に日別残高を表示するか(サーバ設定 trans.ledger.eachDayBalanceView)
	 */
	public static boolean isLedgerEachDayBalanceView(String kaiCode) {
		return ServerConfig.isFlagOn("trans.ledger.eachDayBalanceView");
	}

	// ---------------------------------------------------------------- レート・換算・税

	/**
	 * @param curCode 通貨コード
	 * @param date 日付
	 * @param kaiCode 会社コード
	 * @return その日に有効なレート(開始日がその日以前で最新のもの)。登録がなければ -1(換算しない)
	 */
	public static double getCurrencyRate(String curCode, Date date, String kaiCode) {
		BigDecimal rate = getCurrencyRateDecimal(curCode, date, kaiCode);
		return rate.doubleValue();
	}

	/**
	 * @param curCode 通貨コード
	 * @param date 日付
	 * @param kaiCode 会社コード
	 * @return その日に有効なレート。登録がなければ -1
	 */
	public static BigDecimal getCurrencyRateDecimal(String curCode, Date date, String kaiCode) {
		Object[] row = queryRow("SELECT CUR_RATE FROM RATE_MST WHERE KAI_CODE = ? AND CUR_CODE = ? AND STR_DATE = "
			+ "(SELECT MAX(STR_DATE) FROM RATE_MST WHERE KAI_CODE = ? AND CUR_CODE = ? AND STR_DATE <= ?)", kaiCode,
			curCode, kaiCode, curCode, DateUtil.toTimestamp(DateUtil.toYMDDate(date)));
		if (row == null || row[0] == null) {
			return BigDecimal.valueOf(-1);
		}
		return new BigDecimal(row[0].toString());
	}

	/**
	 * @param value 値
	 * @param digits 桁数
	 * @param fraction 端数処理(0 切り捨て、1 切り上げ、それ以外 四捨五入)
	 * @return 端数処理した値
	 */
	private static BigDecimal fraction(BigDecimal value, int digits, int fraction) {
		switch (fraction) {
			case FRACTION_DOWN:
				return DecimalUtil.truncateNum(value, digits);
			case FRACTION_UP:
				return DecimalUtil.ceilingNum(value, digits);
			default:
				return DecimalUtil.roundNum(value, digits);
		}
	}

	/**
	 * @return 基軸通貨の換算係数(レート×10^RATE_POW)
	 */
	private static BigDecimal factor(double rate, CUR_MST baseCur) {
		return BigDecimal.valueOf(rate).scaleByPowerOfTen(baseCur.getRATE_POW());
	}

	/**
	 * 外貨額を基軸通貨額にする. 基軸通貨の換算区分が 0 ならレート(×10^RATE_POW)を掛け、それ以外は割る.
	 * 基軸通貨の桁数に会社のレート端数処理で丸める.
	 * 
	 * @param amount 外貨額
	 * @param rate レート
	 * @param baseCur 基軸通貨
	 * @param foreignCur 外貨
	 * @param cmp 会社
	 * @return 基軸通貨額
	 */
	public static BigDecimal convertToBaseCurrency(BigDecimal amount, double rate, CUR_MST baseCur, CUR_MST foreignCur,
		CMP_MST cmp) {
		BigDecimal value = DecimalUtil.avoidNull(amount);
		BigDecimal factor = factor(rate, baseCur);
		if (baseCur.getCONV_KBN() == 0) {
			value = value.multiply(factor);
		} else {
			value = value.divide(factor, 10, RoundingMode.HALF_UP);
		}
		return fraction(value, baseCur.getDEC_KETA(), cmp.getRATE_KBN());
	}

	/**
	 * @param amount 外貨額
	 * @param rate レート
	 * @param baseCurCode 基軸通貨コード
	 * @param foreignCurCode 外貨コード
	 * @param kaiCode 会社コード
	 * @return 基軸通貨額
	 */
	public static BigDecimal convertToBaseCurrency(BigDecimal amount, double rate, String baseCurCode,
		String foreignCurCode, String kaiCode) {
		return convertToBaseCurrency(amount, rate, getCurrency(baseCurCode, kaiCode), getCurrency(foreignCurCode, kaiCode),
			getCompany(kaiCode));
	}

	/**
	 * 基軸通貨額を外貨額にする(convertToBaseCurrency の逆). 外貨の桁数に会社のレート端数処理で丸める.
	 * 
	 * @param amount 基軸通貨額
	 * @param rate レート
	 * @param curCode 外貨コード
	 * @param kaiCode 会社コード
	 * @return 外貨額
	 */
	public static BigDecimal convertToForeignCurrency(BigDecimal amount, double rate, String curCode, String kaiCode) {
		CMP_MST cmp = getCompany(kaiCode);
		CUR_MST baseCur = getCurrency(cmp.getCUR_CODE(), kaiCode);
		CUR_MST foreignCur = getCurrency(curCode, kaiCode);
		BigDecimal value = DecimalUtil.avoidNull(amount);
		BigDecimal factor = factor(rate, baseCur);
		if (baseCur.getCONV_KBN() == 0) {
			value = value.divide(factor, 10, RoundingMode.HALF_UP);
		} else {
			value = value.multiply(factor);
		}
		return fraction(value, foreignCur.getDEC_KETA(), cmp.getRATE_KBN());
	}

	/**
	 * @return 売上は会社の仮受消費税の端数処理、それ以外は仮払消費税の端数処理で丸めた税額
	 */
	private static BigDecimal taxFraction(BigDecimal tax, int usKbn, int digits, String kaiCode) {
		CMP_MST cmp = getCompany(kaiCode);
		int kbn = cmp == null ? -1 : (usKbn == US_KBN_URI ? cmp.getKU_KBN() : cmp.getKB_KBN());
		return fraction(tax, digits, kbn);
	}

	/**
	 * 内税の税額: 金額 × 税率 / (100 + 税率).
	 * 
	 * @param amount 税込金額
	 * @param taxRate 税率(%)
	 * @param usKbn 使用区分(1 売上、2 仕入)
	 * @param digits 小数点以下桁数
	 * @param kaiCode 会社コード
	 * @return 税額
	 */
	public static BigDecimal calculateTaxInside(BigDecimal amount, double taxRate, int usKbn, int digits,
		String kaiCode) {
		BigDecimal rate = BigDecimal.valueOf(taxRate);
		BigDecimal tax = DecimalUtil.avoidNull(amount).multiply(rate).divide(rate.add(BigDecimal.valueOf(100)), 10,
			RoundingMode.HALF_UP);
		return taxFraction(tax, usKbn, digits, kaiCode);
	}

	/**
	 * 外税の税額: 金額 × 税率 / 100.
	 * 
	 * @param amount 税抜金額
	 * @param taxRate 税率(%)
	 * @param usKbn 使用区分(1 売上、2 仕入)
	 * @param digits 小数点以下桁数
	 * @param kaiCode 会社コード
	 * @return 税額
	 */
	public static BigDecimal calculateTaxOutside(BigDecimal amount, double taxRate, int usKbn, int digits,
		String kaiCode) {
		BigDecimal tax = DecimalUtil.avoidNull(amount).multiply(BigDecimal.valueOf(taxRate)).divide(
			BigDecimal.valueOf(100), 10, RoundingMode.HALF_UP);
		return taxFraction(tax, usKbn, digits, kaiCode);
	}

	// ---------------------------------------------------------------- 年度・月度・締め

	/**
	 * @param date 日付
	 * @param kaiCode 会社コード
	 * @return 会計年度(期首月の属する暦年)
	 */
	public static int getFiscalYear(Date date, String kaiCode) {
		int month = DateUtil.getMonth(date);
		int year = DateUtil.getYear(date);
		return month < getInitialMonth(kaiCode) ? year - 1 : year;
	}

	/**
	 * @param date "yyyy/MM/dd"
	 * @param kaiCode 会社コード
	 * @return 会計年度
	 * @throws ParseException 日付でない
	 */
	public static int getFiscalYear(String date, String kaiCode) throws ParseException {
		return getFiscalYear(DateUtil.toYMDDate(date), kaiCode);
	}

	/**
	 * @param date 日付
	 * @param kaiCode 会社コード
	 * @return 会計月度(期首月を 1 とする)
	 */
	public static int getFiscalMonth(Date date, String kaiCode) {
		return Util.getFiscalMonth(getInitialMonth(kaiCode), DateUtil.getMonth(date));
	}

	/**
	 * @param date "yyyy/MM/dd"
	 * @param kaiCode 会社コード
	 * @return 会計月度
	 * @throws ParseException 日付でない
	 */
	public static int getFiscalMonth(String date, String kaiCode) throws ParseException {
		return getFiscalMonth(DateUtil.toYMDDate(date), kaiCode);
	}

	private static Date parse(String date) {
		try {
			return DateUtil.toYMDDate(date);
		} catch (ParseException e) {
			throw new IllegalArgumentException(date, e);
		}
	}

	/**
	 * @return 締め管理(年度, 締めた月度, 決算段階)
	 */
	private static int[] getCloseState(String kaiCode) {
		Object[] row = queryRow("SELECT NENDO, SIM_MON, KSN_KBN FROM SIM_CTL WHERE KAI_CODE = ?", kaiCode);
		if (row == null) {
			return null;
		}
		return new int[] { toInt(row[0]), toInt(row[1]), toInt(row[2]) };
	}

	/**
	 * 締めた最後の日(締め管理の年度の期首から締めた月度までの月末)から月数だけ進めた月の末日.
	 * 締め管理がなければ今日の前月末を締めた日とする.
	 * 
	 * @param months 締めた月から進める月数(0 は締めた日そのもの、負は戻す)
	 * @param kaiCode 会社コード
	 * @return "yyyy/MM/dd"
	 */
	public static String getCloseDate(int months, String kaiCode) {
		int[] state = getCloseState(kaiCode);
		Date closed;
		if (state == null) {
			closed = DateUtil.addDay(DateUtil.getFirstDate(Util.getCurrentDate()), -1);
		} else {
			Date start = DateUtil.getDate(state[0], getInitialMonth(kaiCode), 1);
			closed = DateUtil.addDay(DateUtil.addMonth(start, state[1]), -1);
		}
		return DateUtil.toYMDString(DateUtil.getLastDate(DateUtil.addMonth(DateUtil.getFirstDate(closed), months)));
	}

	/**
	 * @param stage 締めた日から進める月数(getCloseDate と同じ)
	 * @param kaiCode 会社コード
	 * @return "yyyy/MM/dd"
	 */
	public static String getCloseDateForAccountStage(int stage, String kaiCode) {
		return getCloseDate(stage, kaiCode);
	}

	/**
	 * @param kaiCode 会社コード
	 * @return 締め管理の決算段階
	 */
	public static int getAccountStageDivision(String kaiCode) {
		int[] state = getCloseState(kaiCode);
		return state == null ? 0 : state[2];
	}

	/**
	 * @param date 日付
	 * @param kaiCode 会社コード
	 * @return 決算月(GL コントロールの決算入力区分による締め月)の末日か
	 */
	public static boolean isKsnMonth(Date date, String kaiCode) {
		if (date == null || !Util.equalsByYMD(date, DateUtil.getLastDate(date))) {
			return false;
		}
		Object[] row = queryRow("SELECT KSN_NYU_KBN FROM GL_CTL_MST WHERE KAI_CODE = ?", kaiCode);
		int kind = row == null ? 0 : toInt(row[0]);
		if (kind < 0 || kind >= CLOSING_MONTHS.length) {
			kind = CLOSING_MONTHS.length - 1;
		}
		int month = getFiscalMonth(date, kaiCode);
		for (int m : CLOSING_MONTHS[kind]) {
			if (m == month) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @param slipDate 伝票日付 "yyyy/MM/dd"
	 * @param closeDate 締め日 "yyyy/MM/dd"
	 * @return 伝票日付が締め日より後か
	 * @throws ParseException 日付でない
	 */
	public static boolean isSlipDateGoAhead(String slipDate, String closeDate) throws ParseException {
		return DateUtil.toYMDDate(slipDate).compareTo(DateUtil.toYMDDate(closeDate)) > 0;
	}

	// ---------------------------------------------------------------- カレンダー・支払日

	/**
	 * @return 支払可能日(支払カレンダーの CAL_HARAI が 0)か
	 */
	private static boolean isBusinessDay(String kaiCode, Date date) {
		Object[] row = queryRow("SELECT CAL_HARAI FROM AP_CAL_MST WHERE KAI_CODE = ? AND CAL_DATE = ?", kaiCode,
			DateUtil.toTimestamp(DateUtil.toYMDDate(date)));
		return row != null && toInt(row[0]) == 0;
	}

	/**
	 * @param kaiCode 会社コード
	 * @param date "yyyy/MM/dd"
	 * @return 支払カレンダーに登録された日か
	 */
	public static boolean isRegisteredCalender(String kaiCode, String date) {
		return queryRow("SELECT CAL_DATE FROM AP_CAL_MST WHERE KAI_CODE = ? AND CAL_DATE = ?", kaiCode,
			DateUtil.toTimestamp(parse(date))) != null;
	}

	/**
	 * @param kaiCode 会社コード
	 * @param date 日付
	 * @param division 支払区分(支払可能日は区分によらずカレンダーの CAL_HARAI 0 の日)
	 * @return 支払可能日か
	 */
	public static boolean isPayDate(String kaiCode, Date date, int division) {
		return date != null && isBusinessDay(kaiCode, date);
	}

	/**
	 * @param kaiCode 会社コード
	 * @param date 日付
	 * @param division 支払区分
	 * @return 支払可能日か
	 */
	public static boolean isPayBusinessDate(String kaiCode, Date date, int division) {
		return isPayDate(kaiCode, date, division);
	}

	/**
	 * @param kaiCode 会社コード
	 * @param date 基準日 "yyyy/MM/dd"
	 * @param division 区分
	 * @param step 1 は基準日以降、-1 は基準日以前を探す
	 * @return 支払可能日(カレンダーにない範囲に出たら null)
	 */
	private static Date findBusinessDay(String kaiCode, String date, int step) {
		String sql = step > 0
			? "SELECT MIN(CAL_DATE) FROM AP_CAL_MST WHERE KAI_CODE = ? AND CAL_HARAI = 0 AND CAL_DATE >= ?"
			: "SELECT MAX(CAL_DATE) FROM AP_CAL_MST WHERE KAI_CODE = ? AND CAL_HARAI = 0 AND CAL_DATE <= ?";
		Object[] row = queryRow(sql, kaiCode, DateUtil.toTimestamp(parse(date)));
		return row == null ? null : toDate(row[0]);
	}

	/**
	 * @param kaiCode 会社コード
	 * @param date 基準日 "yyyy/MM/dd"
	 * @param division 区分(探し方は区分によらない)
	 * @return 基準日以降で最初の支払可能日(なければ null)
	 */
	public static Date getNextBusinessDay(String kaiCode, String date, int division) {
		return findBusinessDay(kaiCode, date, 1);
	}

	/**
	 * @param kaiCode 会社コード
	 * @param date 基準日 "yyyy/MM/dd"
	 * @param division 区分(探し方は区分によらない)
	 * @return 基準日以前で最後の支払可能日(なければ null)
	 */
	public static Date getPreviousBusinessDay(String kaiCode, String date, int division) {
		return findBusinessDay(kaiCode, date, -1);
	}

	/**
	 * @param kaiCode 会社コード
	 * @param sihaDate 支払日 "yyyy/MM/dd"
	 * @param sihaKbn 支払区分
	 * @return 口座振替日(支払日以降で最初の支払可能日、なければ支払日) "yyyy/MM/dd"
	 * @throws ParseException 日付でない
	 */
	public static String getDateTransferToAccount(String kaiCode, String sihaDate, String sihaKbn)
		throws ParseException {
		DateUtil.toYMDDate(sihaDate);
		Date date = getNextBusinessDay(kaiCode, sihaDate, 0);
		return date == null ? sihaDate : DateUtil.toYMDString(date);
	}

	/**
	 * 締日・支払月・支払日から支払日を求める. 締日・支払日の 0 と月の日数以上は月末. 日付が締日より後なら翌月締め.
	 * 
	 * @param date 基準日 "yyyy/MM/dd"
	 * @param closeDay 締日
	 * @param months 締めた月から支払月までの月数
	 * @param payDay 支払日
	 * @return 支払日 "yyyy/MM/dd"
	 * @throws ParseException 日付でない
	 */
	public static String getBalanceDate(String date, int closeDay, int months, int payDay) throws ParseException {
		Date base = DateUtil.toYMDDate(date);
		Date closeMonth = DateUtil.getFirstDate(base);
		int last = DateUtil.getLastDay(DateUtil.getYear(base), DateUtil.getMonth(base));
		if (closeDay > 0 && closeDay < last && DateUtil.getDay(base) > closeDay) {
			closeMonth = DateUtil.addMonth(closeMonth, 1);
		}
		Date payMonth = DateUtil.addMonth(closeMonth, months);
		int payLast = DateUtil.getLastDay(DateUtil.getYear(payMonth), DateUtil.getMonth(payMonth));
		int day = payDay <= 0 || payDay > payLast ? payLast : payDay;
		return DateUtil.toYMDString(DateUtil.getDate(DateUtil.getYear(payMonth), DateUtil.getMonth(payMonth), day));
	}

	/**
	 * 取引先の支払条件(TRI_SJ_MST の締日・支払月・支払日)から初回の期日を求める.
	 * 
	 * @param kaiCode 会社コード
	 * @param triCode 取引先コード
	 * @param tjkCode 取引条件コード
	 * @param date 基準日 "yyyy/MM/dd"
	 * @param kind 0 支払、1 入金(どちらも取引先の支払条件から)
	 * @return 期日 "yyyy/MM/dd"(条件がなければ "")
	 * @throws ParseException 日付でない
	 */
	public static String getInitialBalanceDate(String kaiCode, String triCode, String tjkCode, String date, int kind)
		throws ParseException {
		Object[] row = queryRow(
			"SELECT SJC_DATE, SJR_MON, SJP_DATE FROM TRI_SJ_MST WHERE KAI_CODE = ? AND TRI_CODE = ? AND TJK_CODE = ?",
			kaiCode, triCode, tjkCode);
		if (row == null || Util.isNullOrEmpty(date)) {
			return "";
		}
		return getBalanceDate(date, Util.avoidNullAsInt(row[0]), Util.avoidNullAsInt(row[1]),
			Util.avoidNullAsInt(row[2]));
	}

	// ---------------------------------------------------------------- 採番

	/**
	 * 採番管理(AUTO_CTL)の接頭辞ごとの番号を count 進めて最後の番号を返す.
	 */
	private static int nextNumber(String kaiCode, String prefix, String usrId, int count) {
		Object[] row = queryRow("SELECT LAST_NO FROM AUTO_CTL WHERE KAI_CODE = ? AND PRIFIX = ? FOR UPDATE", kaiCode,
			prefix);
		Timestamp now = new Timestamp(System.currentTimeMillis());
		int last = (row == null ? 0 : toInt(row[0])) + count;
		if (row == null) {
			DBUtil.execute("INSERT INTO AUTO_CTL (KAI_CODE, PRIFIX, LAST_NO, INP_DATE, UPD_DATE, USR_ID) "
				+ "VALUES (?, ?, ?, ?, ?, ?)", kaiCode, prefix, Integer.valueOf(last), now, now, usrId);
		} else {
			DBUtil.execute("UPDATE AUTO_CTL SET LAST_NO = ?, UPD_DATE = ?, USR_ID = ? WHERE KAI_CODE = ? AND PRIFIX = ?",
				Integer.valueOf(last), now, usrId, kaiCode, prefix);
		}
		return last;
	}

	private static String pad(int number, int digits) {
		String s = String.valueOf(number);
		StringBuilder sb = new StringBuilder();
		for (int i = s.length(); i < digits; i++) {
			sb.append('0');
		}
		return sb.append(s).toString();
	}

	private static int numberDigits(String kaiCode) {
		CMP_MST cmp = getCompany(kaiCode);
		return cmp == null || cmp.getAUTO_NO_KETA() <= 0 ? 6 : cmp.getAUTO_NO_KETA();
	}

	/**
	 * 伝票番号を count 件分採番する. 番号はシステム区分を接頭辞に、会社の採番桁数(未設定は 6)で 0 埋めする.
	 * 
	 * @param kaiCode 会社コード
	 * @param usrId ユーザ
	 * @param depCode 部門
	 * @param sysKbn システム区分(接頭辞)
	 * @param slipDate 伝票日付
	 * @param count 件数
	 * @return 採番した最後の伝票番号
	 */
	public static String getSlipNo(String kaiCode, String usrId, String depCode, String sysKbn, String slipDate,
		int count) {
		String prefix = Util.avoidNull(sysKbn);
		return prefix + pad(nextNumber(kaiCode, prefix, usrId, count), numberDigits(kaiCode));
	}

	/**
	 * @param kaiCode 会社コード
	 * @param usrId ユーザ・プログラム
	 * @return 新しい支払受付番号(数字のまま: 受付を数で読む画面と手続きがある)
	 */
	public static String getAcceptanceNo(String kaiCode, String usrId) {
		return String.valueOf(nextNumber(kaiCode, "UTK", usrId, 1));
	}

	// ---------------------------------------------------------------- 伝票

	/**
	 * @param kaiCode 会社コード
	 * @param denSyuCode 伝票種別コード
	 * @return 伝票種別名称(なければ "")
	 */
	public static String getSlipTitle(String kaiCode, String denSyuCode) {
		Object[] row = queryRow("SELECT DEN_SYU_NAME FROM DEN_SYU_MST WHERE KAI_CODE = ? AND DEN_SYU_CODE = ?", kaiCode,
			denSyuCode);
		return row == null ? "" : Util.avoidNull(row[0]);
	}

	/**
	 * @param kaiCode 会社コード
	 * @param kmkCnt 自動仕訳科目の種類
	 * @return 科目・補助科目・内訳科目・部門のコード(なければ 4 つとも null)
	 */
	public static String[] getAutoSwkItem(String kaiCode, int kmkCnt) {
		Object[] row = queryRow("SELECT KMK_CODE, HKM_CODE, UKM_CODE, DEP_CODE FROM SWK_KMK_MST WHERE KAI_CODE = ? "
			+ "AND KMK_CNT = ?", kaiCode, Integer.valueOf(kmkCnt));
		String[] item = new String[4];
		for (int i = 0; row != null && i < item.length; i++) {
			item[i] = (String) row[i];
		}
		return item;
	}

	/**
	 * 伝票の各明細に相手科目を設定する. 相手科目は反対の貸借で金額が最も大きい明細(同額なら行番号の小さいもの)の科目.
	 * 
	 * @param kaiCode 会社コード
	 * @param denNo 伝票番号
	 */
	public static void setOtherItem(String kaiCode, String denNo) {
		List<Object[]> rows = query("SELECT SWK_DC_KBN, SWK_KMK_CODE, SWK_HKM_CODE, SWK_UKM_CODE, SWK_DEP_CODE "
			+ "FROM SWK_DTL WHERE KAI_CODE = ? AND SWK_DEN_NO = ? ORDER BY SWK_KIN DESC, SWK_GYO_NO", kaiCode, denNo);
		for (int dc = 0; dc <= 1; dc++) {
			for (Object[] row : rows) {
				if (toInt(row[0]) != 1 - dc) {
					continue;
				}
				DBUtil.execute("UPDATE SWK_DTL SET SWK_AT_KMK_CODE = ?, SWK_AT_HKM_CODE = ?, SWK_AT_UKM_CODE = ?, "
					+ "SWK_AT_DEP_CODE = ? WHERE KAI_CODE = ? AND SWK_DEN_NO = ? AND SWK_DC_KBN = ?", row[1], row[2],
					row[3], row[4], kaiCode, denNo, Integer.valueOf(dc));
				break;
			}
		}
	}

	/**
	 * 和暦(平成・令和)の2桁の年を西暦にする. 31 以上は平成、それ未満は令和とする.
	 * 
	 * @param year 和暦の年
	 * @return 西暦の年(4桁)
	 */
	public static String convertJapaneseEraToChristianEra(String year) {
		int y = Util.avoidNullAsInt(year);
		return String.valueOf(y >= 31 ? 1988 + y : 2018 + y);
	}

	// ---------------------------------------------------------------- 排他

	/**
	 * @param kaiCode 会社コード
	 * @param prgId プログラム
	 * @param usrId ユーザ
	 * @return ロックできたか
	 */
	public static boolean isProgramLockOn(String kaiCode, String prgId, String usrId) {
		return isProgramLockOn(kaiCode, prgId, prgId, usrId);
	}

	/**
	 * 処理(バッチ ID)の排他. 他のユーザが処理中ならロックできない. 同じユーザなら取り直しとして成功する.
	 * 
	 * @param kaiCode 会社コード
	 * @param batId 排他する処理
	 * @param prgId プログラム
	 * @param usrId ユーザ
	 * @return ロックできたか
	 */
	public static boolean isProgramLockOn(String kaiCode, String batId, String prgId, String usrId) {
		Object[] row = queryRow("SELECT USR_ID FROM BAT_CTL WHERE KAI_CODE = ? AND BAT_ID = ?", kaiCode, batId);
		if (row != null) {
			return Util.equals(Util.avoidNull(row[0]), Util.avoidNull(usrId));
		}
		Timestamp now = new Timestamp(System.currentTimeMillis());
		DBUtil.execute("INSERT INTO BAT_CTL (KAI_CODE, BAT_ID, BAT_STR_DATE, INP_DATE, PRG_ID, USR_ID) "
			+ "VALUES (?, ?, ?, ?, ?, ?)", kaiCode, batId, now, now, prgId, usrId);
		return true;
	}

	/**
	 * @param kaiCode 会社コード
	 * @param batId 排他した処理
	 * @param prgId プログラム
	 * @param usrId ユーザ
	 * @return 解除したか(ユーザのロックがなくても true)
	 */
	public static boolean isProgramLockOff(String kaiCode, String batId, String prgId, String usrId) {
		DBUtil.execute("DELETE FROM BAT_CTL WHERE KAI_CODE = ? AND BAT_ID = ? AND USR_ID = ?", kaiCode, batId, usrId);
		return true;
	}

	/**
	 * コード(伝票番号など)の排他. 他のユーザがロック中ならロックできない. 同じユーザなら成功する.
	 * 行番号は記録するだけで、排他はコードごと.
	 * 
	 * @param kaiCode 会社コード
	 * @param division 対象区分
	 * @param code コード
	 * @param gyoNo 行番号
	 * @param usrId ユーザ
	 * @param prgId プログラム
	 * @return ロックできたか
	 */
	public static boolean isCodeLockOn(String kaiCode, String division, String code, String gyoNo, String usrId,
		String prgId) {
		Object[] row = queryRow("SELECT USR_ID FROM HAITA_CTL WHERE KAI_CODE = ? AND SHORI_KBN = ? AND TRI_CODE = ?",
			kaiCode, division, code);
		if (row != null) {
			return Util.equals(Util.avoidNull(row[0]), Util.avoidNull(usrId));
		}
		DBUtil.execute("INSERT INTO HAITA_CTL (KAI_CODE, SHORI_KBN, TRI_CODE, GYO_NO, USR_ID, PRG_ID, INP_DATE) "
			+ "VALUES (?, ?, ?, ?, ?, ?, ?)", kaiCode, division, code, emptyToNull(gyoNo), usrId, prgId, new Timestamp(
			System.currentTimeMillis()));
		return true;
	}

	private static String emptyToNull(String s) {
		return Util.isNullOrEmpty(s) ? null : s;
	}

	/**
	 * @param kaiCode 会社コード
	 * @param usrId ユーザ
	 * @return ユーザのコード排他をすべて解除したか(常に true)
	 */
	public static boolean isCodeLockOff(String kaiCode, String usrId) {
		DBUtil.execute("DELETE FROM HAITA_CTL WHERE KAI_CODE = ? AND USR_ID = ?", kaiCode, usrId);
		return true;
	}

	/**
	 * @param kaiCode 会社コード
	 * @param usrId ユーザ
	 * @param prgId プログラム
	 * @return ユーザのそのプログラムのコード排他を解除したか(常に true)
	 */
	public static boolean isCodeLockOff(String kaiCode, String usrId, String prgId) {
		DBUtil.execute("DELETE FROM HAITA_CTL WHERE KAI_CODE = ? AND USR_ID = ? AND PRG_ID = ?", kaiCode, usrId, prgId);
		return true;
	}

	/**
	 * @param kaiCode 会社コード
	 * @param code コード
	 * @param division 対象区分
	 * @param gyoNo 行番号(排他はコードごとなので見ない)
	 * @param usrId ユーザ
	 * @return ユーザのその排他があって解除したか
	 */
	public static boolean isCodeLockOffOption(String kaiCode, String code, String division, String gyoNo,
		String usrId) {
		return DBUtil.execute("DELETE FROM HAITA_CTL WHERE KAI_CODE = ? AND SHORI_KBN = ? AND TRI_CODE = ? AND USR_ID = ?",
			kaiCode, division, code, usrId) > 0;
	}
}
