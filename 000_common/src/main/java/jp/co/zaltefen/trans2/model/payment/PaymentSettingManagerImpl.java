/*
 * Reads payment settings of customers from TRI_SJ_MST and fills in the linked payment method and
 * source in-house account. get first runs one query with optional filters and keeps only the
 * method code and account code in placeholder objects. After its connection is closed, it replaces
 * each placeholder with the record fetched through PaymentMethodManager and BankAccountManager,
 * obtained via getComponent, with one lookup per code per row. Results are ordered by company,
 * customer code, then setting code.
 */
package jp.co.zaltefen.trans2.model.payment;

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
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 取引先の支払条件マネージャの実装(取引先条件マスタ TRI_SJ_MST を読む)
 */
public class PaymentSettingManagerImpl extends TModel implements PaymentSettingManager {

	public List<PaymentSetting> get(PaymentSettingSearchCondition condition) throws TException {
		SQLCreator sql = new SQLCreator();
		sql.add("SELECT sj.KAI_CODE, sj.TRI_CODE, sj.TJK_CODE, sj.YKN_NAME, sj.YKN_KANA, sj.YKN_NO,");
		sql.add("  sj.SIHA_HOU_CODE, sj.FURI_CBK_CODE");
		sql.add("FROM TRI_SJ_MST sj");
		sql.add("WHERE 1 = 1");
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.add("  AND sj.KAI_CODE = ?", condition.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(condition.getCode())) {
			sql.add("  AND sj.TJK_CODE = ?", condition.getCode());
		}
		if (!Util.isNullOrEmpty(condition.getCodeLike())) {
			sql.add("  AND sj.TJK_CODE LIKE ?", condition.getCodeLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getNamesLike())) {
			sql.add("  AND sj.YKN_NAME LIKE ?", "%" + condition.getNamesLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getNamekLike())) {
			sql.add("  AND sj.YKN_KANA LIKE ?", "%" + condition.getNamekLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
			sql.add("  AND sj.TJK_CODE >= ?", condition.getCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getCodeTo())) {
			sql.add("  AND sj.TJK_CODE <= ?", condition.getCodeTo());
		}
		if (condition.getValidTerm() != null) {
			sql.addToDateParam("  AND NVL(sj.STR_DATE, DATE '1900-01-01') <= ?", condition.getValidTerm());
			sql.addToDateParam("  AND NVL(sj.END_DATE, DATE '9999-12-31') >= ?", condition.getValidTerm());
		}
		// The customer filter is an exact match on TRI_CODE; without it, settings of every
		// customer come back together.
		if (!Util.isNullOrEmpty(condition.getCustomerCode())) {
			sql.add("  AND sj.TRI_CODE = ?", condition.getCustomerCode());
		}
		sql.add("ORDER BY sj.KAI_CODE, sj.TRI_CODE, sj.TJK_CODE");
		List<PaymentSetting> list = new ArrayList<PaymentSetting>();
		Connection conn = DBUtil.getConnection();
		try {
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				PaymentSetting bean = new PaymentSetting();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCustomerCode(rs.getString("TRI_CODE"));
				bean.setCode(rs.getString("TJK_CODE"));
				bean.setNames(rs.getString("YKN_NAME"));
				bean.setNamek(rs.getString("YKN_KANA"));
				bean.setAccountNo(rs.getString("YKN_NO"));
				// The placeholders hold just the codes read here, so the loop below has a company
				// code and a lookup code for each row.
				bean.setPaymentMethod(new PaymentMethod());
				bean.getPaymentMethod().setCode(rs.getString("SIHA_HOU_CODE"));
				bean.setBankAccount(new BankAccount());
				bean.getBankAccount().setCode(rs.getString("FURI_CBK_CODE"));
				list.add(bean);
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		// 支払方法と振込元口座
		for (PaymentSetting bean : list) {
			// Each placeholder is replaced, not merged. If its code is null or empty, or no master
			// row matches, the field becomes null, so callers must allow a setting with no method
			// or account.
			bean.setPaymentMethod(getPaymentMethod(bean.getCompanyCode(), bean.getPaymentMethod().getCode()));
			bean.setBankAccount(getBankAccount(bean.getCompanyCode(), bean.getBankAccount().getCode()));
		}
		return list;
	}

	/**
	 * @param companyCode 会社コード
	 * @param code 支払方法コード
	 * @return 支払方法(無ければnull)
	 * @throws TException
	 */
	protected PaymentMethod getPaymentMethod(String companyCode, String code) throws TException {
		// A null or empty code returns null without running a query.
		if (Util.isNullOrEmpty(code)) {
			return null;
		}
		// Only company and code are set. validTerm stays null, the kind list stays empty and both
		// payment flags stay true, so no period, kind or HOH_SIH_KBN filter applies.
		PaymentMethodSearchCondition condition = new PaymentMethodSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(code);
		List<PaymentMethod> list = getComponent(PaymentMethodManager.class).get(condition);
		// If several rows match, the first in the manager's returned order is taken.
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * @param companyCode 会社コード
	 * @param code 社内口座コード
	 * @return 社内口座(無ければnull)
	 * @throws TException
	 */
	protected BankAccount getBankAccount(String companyCode, String code) throws TException {
		if (Util.isNullOrEmpty(code)) {
			return null;
		}
		// The account lookup works the same way: only company and code are set, so the account's
		// validity period is not checked, and the first match is returned.
		BankAccountSearchCondition condition = new BankAccountSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.setCode(code);
		List<BankAccount> list = getComponent(BankAccountManager.class).get(condition);
		return list.isEmpty() ? null : list.get(0);
	}
}
