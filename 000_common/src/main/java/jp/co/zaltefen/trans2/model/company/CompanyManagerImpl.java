/*
 * Builds Company objects from one SQL query that left-joins ENV_MST to its control tables. A
 * filter is added only for each condition field that is set, and rows come back in code order.
 * Each row becomes a Company with an AccountConfig and a FiscalPeriod, and its currency code is
 * kept in a parallel list. After the result set closes, a second pass looks up the key currency,
 * JPY and USD for each company, one CurrencyManager query each. The connection is closed in
 * finally on every path.
 */
package jp.co.zaltefen.trans2.model.company;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.currency.Currency;
import jp.co.zaltefen.trans2.model.currency.CurrencyManager;
import jp.co.zaltefen.trans2.model.currency.CurrencySearchCondition;

/**
 * 会社マネージャの実装. 環境設定(ENV_MST)に会社コントロール(CMP_MST)、GLコントロール(GL_CTL_MST)、
 * 締めコントロール(SIM_CTL)と通貨(CUR_MST)を合わせる.
 */
public class CompanyManagerImpl extends TModel implements CompanyManager {

	public Company get(String companyCode) throws TException {
		// A null or empty code returns null without a query. Without this, the builder would skip
		// the code filter and return every company.
		if (Util.isNullOrEmpty(companyCode)) {
			return null;
		}
		CompanySearchCondition condition = new CompanySearchCondition();
		condition.setCode(companyCode);
		List<Company> list = get(condition);
		// Picks the first match from the code-ordered list, or null.
		return list.isEmpty() ? null : list.get(0);
	}

	public List<Company> get(CompanySearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add("SELECT cmp.KAI_CODE, cmp.KAI_NAME, cmp.KAI_NAME_S, ctl.CUR_CODE, ctl.CMP_KISYU, ctl.RATE_KBN,");
			sql.add("  ctl.CMP_G_SHONIN_FLG, gl.EXC_RATE_KBN,");
			sql.add("  sim.NENDO, sim.SIM_MON, sim.NITIJI_DATE");
			sql.add("FROM ENV_MST cmp");
			// The LEFT JOINs keep companies that have no control rows. The missing columns come
			// back null, and getInt reads them as 0.
			sql.add("  LEFT JOIN CMP_MST ctl ON ctl.KAI_CODE = cmp.KAI_CODE");
			sql.add("  LEFT JOIN GL_CTL_MST gl ON gl.KAI_CODE = cmp.KAI_CODE");
			sql.add("  LEFT JOIN SIM_CTL sim ON sim.KAI_CODE = cmp.KAI_CODE");
			sql.add("WHERE 1 = 1");
			if (!Util.isNullOrEmpty(condition.getCode())) {
				sql.add("  AND cmp.KAI_CODE = ?", condition.getCode());
			}
			if (!Util.isNullOrEmpty(condition.getCodeLike())) {
				// A prefix match, so "01" becomes "01%". The name filters below match anywhere in
				// the name.
				sql.add("  AND cmp.KAI_CODE LIKE ?", condition.getCodeLike() + "%");
			}
			if (!Util.isNullOrEmpty(condition.getNamesLike())) {
				sql.add("  AND cmp.KAI_NAME_S LIKE ?", "%" + condition.getNamesLike() + "%");
			}
			if (!Util.isNullOrEmpty(condition.getNamekLike())) {
				sql.add("  AND cmp.KAI_NAME LIKE ?", "%" + condition.getNamekLike() + "%");
			}
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				sql.add("  AND cmp.KAI_CODE >= ?", condition.getCodeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sql.add("  AND cmp.KAI_CODE <= ?", condition.getCodeTo());
			}
			if (condition.getValidTerm() != null) {
				// Missing start and end dates count as open-ended, so a company with no END_DATE
				// stays valid for any later date.
				sql.addToDateParam("  AND NVL(cmp.STR_DATE, DATE '1900-01-01') <= ?", condition.getValidTerm());
				sql.addToDateParam("  AND NVL(cmp.END_DATE, DATE '9999-12-31') >= ?", condition.getValidTerm());
			}
			if (condition.getKeyCurrencyCodeList() != null && !condition.getKeyCurrencyCodeList().isEmpty()) {
				sql.add("  AND ctl.CUR_CODE IN (?)", condition.getKeyCurrencyCodeList());
			}
			if (!Util.isNullOrEmpty(condition.getAddonWhereSql())) {
				sql.add(condition.getAddonWhereSql());
			}
			sql.add("ORDER BY cmp.KAI_CODE");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			List<Company> list = new ArrayList<Company>();
			List<String> keyCodes = new ArrayList<String>();
			while (rs.next()) {
				Company bean = new Company();
				bean.setCode(rs.getString("KAI_CODE"));
				bean.setNamek(rs.getString("KAI_NAME"));
				bean.setNames(rs.getString("KAI_NAME_S"));

				AccountConfig config = new AccountConfig();
				// Only code 1 gives DIVISION. A null RATE_KBN reads as 0 and gives MULTIPLICATION,
				// and so does a code such as 5.
				config.setConvertType(rs.getInt("RATE_KBN") == ConvertType.DIVISION.value ? ConvertType.DIVISION
					: ConvertType.MULTIPLICATION);
				// If no code matches, for example 7, the rounding stays null. A null column reads
				// as 0 and gives TRUNCATE.
				int fraction = rs.getInt("EXC_RATE_KBN");
				for (ExchangeFraction e : ExchangeFraction.values()) {
					if (e.value == fraction) {
						config.setExchangeFraction(e);
					}
				}
				// グループ承認のフラグが立つ会社はグループ会計とする
				config.setUseGroupAccount(rs.getInt("CMP_G_SHONIN_FLG") != 0);
				bean.setAccountConfig(config);

				FiscalPeriod period = new FiscalPeriod();
				// Null NENDO, CMP_KISYU or SIM_MON values read as 0, and a null NITIJI_DATE stays
				// null.
				period.setFiscalYear(rs.getInt("NENDO"));
				period.setStartMonth(rs.getInt("CMP_KISYU"));
				period.setClosedMonth(rs.getInt("SIM_MON"));
				period.setClosedDate(rs.getDate("NITIJI_DATE"));
				bean.setFiscalPeriod(period);

				// keyCodes follows list index by index, and the second loop pairs the two by
				// position.
				keyCodes.add(rs.getString("CUR_CODE"));
				list.add(bean);
			}
			// The result set is closed before the currency lookups below, which run their own
			// queries through CurrencyManager.
			DBUtil.close(rs);
			DBUtil.close(statement);

			// 基軸通貨、円、米ドル
			for (int i = 0; i < list.size(); i++) {
				Company bean = list.get(i);
				// A null CUR_CODE gives a null key currency, because getCurrency returns null for
				// an empty code.
				bean.getAccountConfig().setKeyCurrency(getCurrency(bean.getCode(), keyCodes.get(i)));
				// 会社コントロールに機能通貨の列は無いので、基軸通貨を機能通貨とする
				bean.getAccountConfig().setFunctionalCurrency(bean.getAccountConfig().getKeyCurrency());
				// Each company costs up to three more queries, so three companies can mean nine
				// currency queries.
				bean.setJPY(getCurrency(bean.getCode(), "JPY"));
				bean.setUSD(getCurrency(bean.getCode(), "USD"));
			}
			return list;
		} catch (SQLException e) {
			// A SQLException is wrapped in the checked TException for callers.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * @param companyCode 会社コード
	 * @param currencyCode 通貨コード
	 * @return 通貨(無ければnull)
	 * @throws TException
	 */
	protected Currency getCurrency(String companyCode, String currencyCode) throws TException {
		// An empty currency code returns null without a query.
		if (Util.isNullOrEmpty(currencyCode)) {
			return null;
		}
		CurrencySearchCondition condition = new CurrencySearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(currencyCode);
		List<Currency> list = getComponent(CurrencyManager.class).get(condition);
		// Returns the first matching currency, or null when there is none.
		return list.isEmpty() ? null : list.get(0);
	}
}
