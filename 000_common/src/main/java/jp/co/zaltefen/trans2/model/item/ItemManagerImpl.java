/*
 * Looks up accounting items at three levels, each kept in its own master table, and returns all of
 * them as Item beans. Each get overload turns its condition into a filtered, ordered query and
 * maps each row. In the mapped bean, code, names and namek describe that level, the codes of the
 * higher levels are filled in from the row, the lower levels stay null, and preferedItem points to
 * the bean itself. getItem chooses one of the three lookups from which codes are filled in and
 * returns the first match. Each query opens a connection and closes it in finally, and an
 * SQLException becomes a TException.
 */
package jp.co.zaltefen.trans2.model.item;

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
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 科目マネージャの実装(科目 KMK_MST、補助科目 HKM_MST、内訳科目 UKM_MST を読む)
 */
public class ItemManagerImpl extends TModel implements ItemManager {

	public List<Item> get(ItemSearchCondition condition) throws TException {
		SQLCreator sql = new SQLCreator();
		sql.add("SELECT kmk.KAI_CODE, kmk.KMK_CODE, kmk.KMK_CODE, kmk.KMK_NAME_S, kmk.KMK_NAME_K,");
		sql.add("  kmk.TRI_CODE_FLG, kmk.EMP_CODE_FLG, kmk.ZEI_CODE");
		sql.add("FROM KMK_MST kmk");
		// The clause is always true, so each optional filter below can be added as an AND clause.
		sql.add("WHERE 1 = 1");
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.add("  AND kmk.KAI_CODE = ?", condition.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(condition.getCode())) {
			sql.add("  AND kmk.KMK_CODE = ?", condition.getCode());
		}
		if (!Util.isNullOrEmpty(condition.getCodeLike())) {
			// codeLike "11" becomes "11%" and keeps codes such as 1100 and 1120.
			sql.add("  AND kmk.KMK_CODE LIKE ?", condition.getCodeLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getNamesLike())) {
			sql.add("  AND kmk.KMK_NAME_S LIKE ?", "%" + condition.getNamesLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getNamekLike())) {
			sql.add("  AND kmk.KMK_NAME_K LIKE ?", "%" + condition.getNamekLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
			sql.add("  AND kmk.KMK_CODE >= ?", condition.getCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getCodeTo())) {
			sql.add("  AND kmk.KMK_CODE <= ?", condition.getCodeTo());
		}
		if (condition.getValidTerm() != null) {
			// A missing STR_DATE or END_DATE is replaced by a far-past or far-future literal, so
			// rows with an open start or end pass; both bounds are inclusive.
			sql.addToDateParam("  AND NVL(kmk.STR_DATE, DATE '1900-01-01') <= ?", condition.getValidTerm());
			sql.addToDateParam("  AND NVL(kmk.END_DATE, DATE '9999-12-31') >= ?", condition.getValidTerm());
		}
		sql.add("ORDER BY kmk.KAI_CODE, kmk.KMK_CODE");
		List<Item> list = new ArrayList<Item>();
		Connection conn = DBUtil.getConnection();
		try {
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				Item bean = new Item();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setItemCode(rs.getString("KMK_CODE"));
				// At item level the level code is the item code itself; subItemCode and
				// detailItemCode stay null.
				bean.setCode(rs.getString("KMK_CODE"));
				bean.setNames(rs.getString("KMK_NAME_S"));
				bean.setNamek(rs.getString("KMK_NAME_K"));
				// Only a TRI_CODE_FLG equal to CustomerType.NONE.value is mapped, to NONE; any
				// other flag value leaves clientType null.
				bean.setClientType(rs.getInt("TRI_CODE_FLG") == CustomerType.NONE.value ? CustomerType.NONE : null);
				// Any non-zero flag means an employee must be entered; a NULL is read as 0 and
				// gives false.
				bean.setUseEmployee(rs.getInt("EMP_CODE_FLG") != 0);
				bean.setConsumptionTax(rs.getString("ZEI_CODE"));
				// The bean is its own most specific item, because nothing below it was looked up.
				bean.setPreferedItem(bean);
				list.add(bean);
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		// Returns an empty list, not null, when no row matches.
		return list;
	}

	public List<Item> get(SubItemSearchCondition condition) throws TException {
		SQLCreator sql = new SQLCreator();
		sql.add("SELECT hkm.KAI_CODE, hkm.KMK_CODE, hkm.HKM_CODE, hkm.HKM_NAME_S, hkm.HKM_NAME_K,");
		sql.add("  hkm.TRI_CODE_FLG, hkm.EMP_CODE_FLG, hkm.ZEI_CODE");
		sql.add("FROM HKM_MST hkm");
		sql.add("WHERE 1 = 1");
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.add("  AND hkm.KAI_CODE = ?", condition.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(condition.getCode())) {
			// This filters on HKM_CODE only; itemCode is what ties the result to one parent item.
			sql.add("  AND hkm.HKM_CODE = ?", condition.getCode());
		}
		if (!Util.isNullOrEmpty(condition.getCodeLike())) {
			sql.add("  AND hkm.HKM_CODE LIKE ?", condition.getCodeLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getNamesLike())) {
			sql.add("  AND hkm.HKM_NAME_S LIKE ?", "%" + condition.getNamesLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getNamekLike())) {
			sql.add("  AND hkm.HKM_NAME_K LIKE ?", "%" + condition.getNamekLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
			sql.add("  AND hkm.HKM_CODE >= ?", condition.getCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getCodeTo())) {
			sql.add("  AND hkm.HKM_CODE <= ?", condition.getCodeTo());
		}
		if (condition.getValidTerm() != null) {
			sql.addToDateParam("  AND NVL(hkm.STR_DATE, DATE '1900-01-01') <= ?", condition.getValidTerm());
			sql.addToDateParam("  AND NVL(hkm.END_DATE, DATE '9999-12-31') >= ?", condition.getValidTerm());
		}
		if (!Util.isNullOrEmpty(condition.getItemCode())) {
			sql.add("  AND hkm.KMK_CODE = ?", condition.getItemCode());
		}
		// Rows are sorted by parent item first, so the sub-items of one item come out together in
		// code order.
		sql.add("ORDER BY hkm.KAI_CODE, hkm.KMK_CODE, hkm.HKM_CODE");
		List<Item> list = new ArrayList<Item>();
		Connection conn = DBUtil.getConnection();
		try {
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				Item bean = new Item();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setItemCode(rs.getString("KMK_CODE"));
				bean.setSubItemCode(rs.getString("HKM_CODE"));
				bean.setCode(rs.getString("HKM_CODE"));
				bean.setNames(rs.getString("HKM_NAME_S"));
				bean.setNamek(rs.getString("HKM_NAME_K"));
				bean.setClientType(rs.getInt("TRI_CODE_FLG") == CustomerType.NONE.value ? CustomerType.NONE : null);
				bean.setUseEmployee(rs.getInt("EMP_CODE_FLG") != 0);
				bean.setConsumptionTax(rs.getString("ZEI_CODE"));
				bean.setPreferedItem(bean);
				list.add(bean);
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return list;
	}

	public List<Item> get(DetailItemSearchCondition condition) throws TException {
		SQLCreator sql = new SQLCreator();
		sql.add("SELECT ukm.KAI_CODE, ukm.KMK_CODE, ukm.HKM_CODE, ukm.UKM_CODE, ukm.UKM_NAME_S, ukm.UKM_NAME_K,");
		sql.add("  ukm.TRI_CODE_FLG, ukm.EMP_CODE_FLG, ukm.ZEI_CODE");
		sql.add("FROM UKM_MST ukm");
		sql.add("WHERE 1 = 1");
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.add("  AND ukm.KAI_CODE = ?", condition.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(condition.getCode())) {
			sql.add("  AND ukm.UKM_CODE = ?", condition.getCode());
		}
		if (!Util.isNullOrEmpty(condition.getCodeLike())) {
			sql.add("  AND ukm.UKM_CODE LIKE ?", condition.getCodeLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getNamesLike())) {
			sql.add("  AND ukm.UKM_NAME_S LIKE ?", "%" + condition.getNamesLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getNamekLike())) {
			sql.add("  AND ukm.UKM_NAME_K LIKE ?", "%" + condition.getNamekLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
			sql.add("  AND ukm.UKM_CODE >= ?", condition.getCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getCodeTo())) {
			sql.add("  AND ukm.UKM_CODE <= ?", condition.getCodeTo());
		}
		if (condition.getValidTerm() != null) {
			sql.addToDateParam("  AND NVL(ukm.STR_DATE, DATE '1900-01-01') <= ?", condition.getValidTerm());
			sql.addToDateParam("  AND NVL(ukm.END_DATE, DATE '9999-12-31') >= ?", condition.getValidTerm());
		}
		if (!Util.isNullOrEmpty(condition.getItemCode())) {
			sql.add("  AND ukm.KMK_CODE = ?", condition.getItemCode());
		}
		// With itemCode and subItemCode both set, only detail items under that one sub-item are
		// returned.
		if (!Util.isNullOrEmpty(condition.getSubItemCode())) {
			sql.add("  AND ukm.HKM_CODE = ?", condition.getSubItemCode());
		}
		sql.add("ORDER BY ukm.KAI_CODE, ukm.KMK_CODE, ukm.HKM_CODE, ukm.UKM_CODE");
		List<Item> list = new ArrayList<Item>();
		Connection conn = DBUtil.getConnection();
		try {
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				Item bean = new Item();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setItemCode(rs.getString("KMK_CODE"));
				bean.setSubItemCode(rs.getString("HKM_CODE"));
				// All three codes are filled in, and the level code equals the detail-item code.
				bean.setDetailItemCode(rs.getString("UKM_CODE"));
				bean.setCode(rs.getString("UKM_CODE"));
				bean.setNames(rs.getString("UKM_NAME_S"));
				bean.setNamek(rs.getString("UKM_NAME_K"));
				bean.setClientType(rs.getInt("TRI_CODE_FLG") == CustomerType.NONE.value ? CustomerType.NONE : null);
				bean.setUseEmployee(rs.getInt("EMP_CODE_FLG") != 0);
				bean.setConsumptionTax(rs.getString("ZEI_CODE"));
				bean.setPreferedItem(bean);
				list.add(bean);
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return list;
	}

	/**
	 * The deepest code that is not empty decides the table. For example, ("C1", "1100", "20", "")
	 * skips the detail lookup because the detail code is empty, and runs the sub-item search for
	 * code 20 under item 1100.
	 */
	public Item getItem(String companyCode, String itemCode, String subItemCode, String detailItemCode) throws TException {
		List<Item> list;
		if (!Util.isNullOrEmpty(detailItemCode)) {
			DetailItemSearchCondition condition = new DetailItemSearchCondition();
			condition.setCompanyCode(companyCode);
			condition.setItemCode(itemCode);
			condition.setSubItemCode(subItemCode);
			// subItemCode is passed as given. If it is null or empty, the sub-item filter is
			// dropped, and a detail code under any sub-item of the item can match.
			condition.setCode(detailItemCode);
			list = get(condition);
		} else if (!Util.isNullOrEmpty(subItemCode)) {
			SubItemSearchCondition condition = new SubItemSearchCondition();
			condition.setCompanyCode(companyCode);
			condition.setItemCode(itemCode);
			condition.setCode(subItemCode);
			list = get(condition);
		} else {
			ItemSearchCondition condition = new ItemSearchCondition();
			condition.setCompanyCode(companyCode);
			condition.setCode(itemCode);
			// Only the item code is passed, as the level code, and the returned bean has null
			// sub-item and detail codes.
			list = get(condition);
		}
		// No branch sets validTerm, so rows outside their valid period can be returned. With
		// several matches the first in query order wins, and with none the result is null.
		return list.isEmpty() ? null : list.get(0);
	}
}
