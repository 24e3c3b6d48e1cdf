package jp.co.zaltefen.trans2.ow.model.fp;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.ManagementDivision;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.define.DisplayLevel;
import jp.co.zaltefen.trans2.ow.define.FPItem;

/**
 * 算定表の取得
 */
public class FinancialProjectionDaoImpl extends TModel implements FinancialProjectionDao {

	/** その他 */
	protected static final String OTHER = "OTHER";

	/** 百万 */
	protected static final BigDecimal MILLION = new BigDecimal(1000000);

	/** 千 */
	protected static final BigDecimal THOUSAND = new BigDecimal(1000);

	/** 一時テーブルSQL */
	protected class FPSQLCreator extends SQLCreator {

		@Override
		public String toSQL() {
			String tmp = super.toSQL();
			return tmp;
		}
	}

	/** condition */
	protected FinancialProjectionGetterCondition condition = null;

	/** 出力区分 */
	public static class OUTPUT_KBN {

		/** ヘッダ */
		public static int HEADER = 0;

		/** PL */
		public static int PL = 1;

		/** BS */
		public static int BS = 2;

		/** CF */
		public static int CF = 3;

	}

	/** 算定表 */
	protected FinancialProjectionBook book = null;

	/** conn */
	protected Connection conn = null;

	/**
	 * Builds the whole book in one connection held in the shared conn field, which every helper
	 * uses, so one instance cannot serve two calls at once. The steps fill temporary tables in
	 * order, and later steps read what earlier ones wrote.
	 */
	@Override
	public FinancialProjectionBook get(FinancialProjectionGetterCondition condition_) throws TException {

		conn = DBUtil.getConnection();

		try {

			condition = condition_;

			book = getBook();

			int count = makeHeaders();

			// No header rows means nothing to compute; null is returned and the finally block
			// still closes the connection.
			if (count == 0) {
				return null;
			}

			makeDetailBalance();

			makeHeaderOwnerRateDetails();
			// 借入

			makeHeaderLoanDetails();

			// 契約

			makeHeaderContractDetails();

			// 傭船

			makeHeaderCharteredDetails();

			// Off-Hire

			makeHeaderOffHireDetails();

			// 年間日数

			makeHeaderYearDaysDetails();

			// 日本円

			makeHeaderJPYFeeDetails();

			// 米ドル

			makeHeaderUSDFeeDetails();

			// 1 : P&L

			makeDetail_1_1();

			makeDetail_1_2();

			makeDetail_1_3();

			makeDetail_1_4();

			makeDetail_1_5();

			makeDetail_1_6();

			makeDetail_1_7();

			makeDetail_1_8();

			makeDetail_1_9();

			makeDetail_1_10();

			makeDetail_1_11();

			makeDetail_1_12();

			makeDetail_1_13();

			makeDetail_1_14();

			makeDetail_1_15();

			makeDetail_1_16();

			makeDetail_1_17();

			// 3 : Cashflow

			if (book.isDirectCashflow()) {

				makeDetail_3_1A();

				makeDetail_3_2A();

				makeDetail_3_3A();

				makeDetail_3_4A();

				makeDetail_3_5A();

			} else {

				makeDetail_3_1B();

				makeDetail_3_2B();

				makeDetail_3_3B();

				makeDetail_3_4B();

				makeDetail_3_5B();
			}

			// 2 : BS

			makeDetail_2_2();

			makeDetail_2_3();

			makeDetail_3_6();

			makeDetail_3_7();

			makeDetail_3_8();

			makeDetail_3_9();

			makeDetail_3_10();

			makeDetail_3_11();

			makeDetail_3_12_AND_13();

			FPSQLCreator sql;

			// These opening and closing cash copies must run before makeDetail_2_1, and the D2010
			// year copy after it; keep this order when adding steps.
			debug("OTHER-期首現預金当年度の値を設定する。値：現預金の前年度の値");

			sql = getItemCopy(FPItem.D2010, FPItem.D3150, OTHER, OTHER);

			execute(conn, sql);

			debug("OTHER-期末現預金当年度の値を設定する。値：現預金の前年度の値");

			sql = getItemCopy(FPItem.D2010, FPItem.D3160, OTHER, OTHER);

			execute(conn, sql);

			debug("OTHER-(期末現預金、期首現預金)は前年度のコピー");

			sql = getNendoCopy(1, FPItem.D3150, OTHER);

			execute(conn, sql);

			sql = getNendoCopy(1, FPItem.D3160, OTHER);

			execute(conn, sql);

			makeDetail_2_1();

			debug("OTHER-現預金は前年度のコピー");

			sql = getNendoCopy(0, FPItem.D2010, OTHER);

			execute(conn, sql);

			makeDetail_2_4();

			makeDetail_2_5();

			makeDetail_2_6();

			makeDetail_2_7();

			makeDetail_2_8();

			makeDetail_2_9();

			makeDetail_2_10();

			makeDetail_2_11();

			makeDetail_2_12();

			// At vessel level no company copy is made; otherwise every non-header row is copied
			// per company.
			if (condition.getDisplayLevel() != DisplayLevel.VESSEL) {
				debug("明細計算したレコードを会社毎にコピー");
				FPSQLCreator where = new FPSQLCreator();
				// ヘッダ以外
				where.add(" AND   kmk.OUTPUT_KBN <> ? ", OUTPUT_KBN.HEADER);
				String companyCopy = getCompanyCopySQL(true, where.toSQL());
				execute(conn, companyCopy);

			}

			setupBookData();

			return book;

		} catch (TException e) {
			// TException passes through unchanged; any other exception is wrapped so callers see
			// one type.
			throw e;
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 不要な会社計を削除する
	 *
	 * @param itemCodes
	 * @throws TException 例外
	 */
	protected void clearCompanyTotal(List<String> itemCodes) throws TException {
		debug("不要な会社計をクリア");
		final FPSQLCreator sql = new FPSQLCreator();
		sql.add("");
		sql.add(" DELETE FROM T_OW0270_TOTAL ");
		sql.add(" WHERE  VESSEL_CODE IS NULL ");
		sql.add(" AND    CFP_KMK_CODE IN ? ", itemCodes);
		execute(conn, sql);
	}

	/**
	 * @return 算定表
	 * @throws Exception
	 */
	protected FinancialProjectionBook getBook() throws Exception {

		book = createBook();

		book.setTitle(getWord("COW065"));

		book.setMaxRowCount(0);

		book.setCondition(condition);

		// Both temporary tables are emptied before every run, so no rows from an earlier request
		// remain.
		debug("一時テーブルのクリア");
		FPSQLCreator sql = new FPSQLCreator();
		sql.add("");
		sql.add(" DELETE FROM T_OW0270_HDR ");
		execute(conn, sql);
		// 合計
		sql = new FPSQLCreator();
		sql.add("");
		sql.add(" DELETE FROM T_OW0270_TOTAL ");
		execute(conn, sql);

		debug("ブック情報取得");

		sql = new FPSQLCreator();
		sql.add("");
		sql.add(" SELECT YEAR_TERM ");
		sql.add("       ,HOUJIN_RATE ");
		sql.add("       ,VESSEL_LINK_KBN ");
		sql.add("       ,CFP_KBN ");
		sql.add("       ,INP_DATE ");
		sql.add("       ,UPD_DATE ");
		sql.add("       ,PRG_ID ");
		sql.add("       ,USR_ID ");
		sql.add(" FROM   OW_CTL_MST ");

		Statement statement = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(statement, sql);

		// Only the first control row is used; with none, the book keeps what createBook gave it
		// and no year range is set.
		if (rs.next()) {

			mappingBook(rs);
		}

		DBUtil.close(rs);
		DBUtil.close(statement);

		return book;
	}

	/**
	 * @param rs
	 * @throws Exception
	 */
	protected void mappingBook(ResultSet rs) throws Exception {

		book.setVersionCode(condition.getVersionCode());

		book.setVersionName(condition.getVersionName());

		book.setYearTerm(rs.getInt("YEAR_TERM"));

		book.setCorporateTaxRate(rs.getBigDecimal("HOUJIN_RATE"));

		book.setDirectCashflow(rs.getInt("CFP_KBN") == 1);

		book.setYearTerm(rs.getInt("YEAR_TERM"));

		book.setVesselLink(ManagementDivision.getDivision(rs.getInt("VESSEL_LINK_KBN")));

		// 対象年度の範囲

		book.setStartYear(condition.getFiscalYear() - 1);

		// The range starts one year before the fiscal year; with fiscal year 10 and a term of 3 it
		// covers years 9 to 13.
		book.setEndYear(condition.getFiscalYear() + book.getYearTerm());

	}

}
