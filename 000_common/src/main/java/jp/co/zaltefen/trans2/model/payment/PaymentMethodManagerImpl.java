/*
 * Reads payment methods from AP_HOH_MST. get builds the query from a PaymentMethodSearchCondition
 * with the usual optional code, name and period filters plus two HOH_SIH_KBN exclusions, and maps
 * each row to a PaymentMethod. It then drops in memory any method whose payment kind is not in the
 * condition's kind list. The kind is not a column: getPaymentKind derives it from HOH_NAI_CODE,
 * which is why that filter runs after the rows are read. Results are ordered by company code, then
 * method code.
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
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 支払方法マネージャの実装(支払方法マスタ AP_HOH_MST を読む)
 */
public class PaymentMethodManagerImpl extends TModel implements PaymentMethodManager {

	public List<PaymentMethod> get(PaymentMethodSearchCondition condition) throws TException {
		SQLCreator sql = new SQLCreator();
		sql.add("SELECT hoh.KAI_CODE, hoh.HOH_HOH_CODE, hoh.HOH_HOH_NAME, hoh.HOH_HOH_NAME_K, hoh.HOH_NAI_CODE,");
		sql.add("  hoh.HOH_KMK_CODE, hoh.HOH_HKM_CODE, hoh.HOH_UKM_CODE, hoh.HOH_DEP_CODE");
		sql.add("FROM AP_HOH_MST hoh");
		sql.add("WHERE 1 = 1");
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.add("  AND hoh.KAI_CODE = ?", condition.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(condition.getCode())) {
			sql.add("  AND hoh.HOH_HOH_CODE = ?", condition.getCode());
		}
		if (!Util.isNullOrEmpty(condition.getCodeLike())) {
			sql.add("  AND hoh.HOH_HOH_CODE LIKE ?", condition.getCodeLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getNamesLike())) {
			sql.add("  AND hoh.HOH_HOH_NAME LIKE ?", "%" + condition.getNamesLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getNamekLike())) {
			sql.add("  AND hoh.HOH_HOH_NAME_K LIKE ?", "%" + condition.getNamekLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
			sql.add("  AND hoh.HOH_HOH_CODE >= ?", condition.getCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getCodeTo())) {
			sql.add("  AND hoh.HOH_HOH_CODE <= ?", condition.getCodeTo());
		}
		if (condition.getValidTerm() != null) {
			sql.addToDateParam("  AND NVL(hoh.STR_DATE, DATE '1900-01-01') <= ?", condition.getValidTerm());
			sql.addToDateParam("  AND NVL(hoh.END_DATE, DATE '9999-12-31') >= ?", condition.getValidTerm());
		}
		// NVL counts a null HOH_SIH_KBN as 1, so such rows are removed by the second exclusion,
		// not this one; with both flags false, only rows whose value is neither 0 nor 1 remain.
		if (!condition.isUseEmployeePayment()) {
			sql.add("  AND NVL(hoh.HOH_SIH_KBN, 1) <> 0");
		}
		if (!condition.isUseExPayment()) {
			sql.add("  AND NVL(hoh.HOH_SIH_KBN, 1) <> 1");
		}
		sql.add("ORDER BY hoh.KAI_CODE, hoh.HOH_HOH_CODE");
		List<PaymentMethod> list = new ArrayList<PaymentMethod>();
		Connection conn = DBUtil.getConnection();
		try {
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				PaymentMethod bean = new PaymentMethod();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("HOH_HOH_CODE"));
				bean.setNames(rs.getString("HOH_HOH_NAME"));
				bean.setNamek(rs.getString("HOH_HOH_NAME_K"));
				bean.setInternalCode(rs.getString("HOH_NAI_CODE"));
				// The internal code must be set before this call because getPaymentKind receives
				// it from the bean.
				bean.setPaymentKind(getPaymentKind(bean.getInternalCode()));
				bean.setItemCode(rs.getString("HOH_KMK_CODE"));
				bean.setSubItemCode(rs.getString("HOH_HKM_CODE"));
				bean.setDetailItemCode(rs.getString("HOH_UKM_CODE"));
				bean.setDepartmentCode(rs.getString("HOH_DEP_CODE"));
				list.add(bean);
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		// 支払区分で絞り込む
		if (!condition.getPaymentKindList().isEmpty()) {
			// An empty kind list, the default, skips this step and keeps every row. Otherwise the
			// query order is kept, and each method appears once however often its kind is listed.
			List<PaymentMethod> result = new ArrayList<PaymentMethod>();
			for (PaymentMethod bean : list) {
				if (condition.getPaymentKindList().contains(bean.getPaymentKind())) {
					result.add(bean);
				}
			}
			list = result;
		}
		return list;
	}

	/**
	 * @param internalCode 支払内部コード
	 * @return 支払区分(内部コードの数値が区分の値。該当が無ければその他)
	 */
	protected PaymentKind getPaymentKind(String internalCode) {
		// Kinds are tried in declaration order, and the first whose value, as a string, equals the
		// trimmed code wins: " 12 " matches a kind whose value is 12. A null code or no match
		// gives OTHER.
		for (PaymentKind kind : PaymentKind.values()) {
			if (internalCode != null && internalCode.trim().equals(String.valueOf(kind.value))) {
				return kind;
			}
		}
		return PaymentKind.OTHER;
	}
}
