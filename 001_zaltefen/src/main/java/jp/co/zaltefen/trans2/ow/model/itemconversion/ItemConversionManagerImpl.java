/*
 * Reads and maintains rows of OW_KMK_CNV_MST, each tying a company's account code, with optional
 * sub and detail codes, to a projection item code. get builds a filtered query joined to the name
 * masters and turns each row into an ItemConversion through mapping, and getExcel hands that same
 * list to the spreadsheet builder. entry, modify and delete each open their own connection and run
 * one statement, with modify and delete finding the row through addKeyWhere. Every public method
 * wraps a failure in TException and closes its connection in finally.
 */
package jp.co.zaltefen.trans2.ow.model.itemconversion;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.excel.ItemConversionExcel;

/**
 * 科目振替情報Manager実装クラス(OW_KMK_CNV_MST)
 */
public class ItemConversionManagerImpl extends TModel implements ItemConversionManager {

	@Override
	public List<ItemConversion> get(ItemConversionSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<ItemConversion> list = new ArrayList<ItemConversion>();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("  cnv.KAI_CODE ");
			sql.add(" ,env.KAI_NAME_S ");
			sql.add(" ,cnv.CFP_KMK_CODE ");
			sql.add(" ,kmk.CFP_KMK_NAME ");
			sql.add(" ,cnv.KMK_CODE ");
			sql.add(" ,acc.KMK_NAME_S ");
			sql.add(" ,cnv.HKM_CODE ");
			sql.add(" ,hkm.HKM_NAME_S ");
			sql.add(" ,cnv.UKM_CODE ");
			sql.add(" ,ukm.UKM_NAME_S ");
			sql.add(" FROM OW_KMK_CNV_MST cnv ");
			// All joins are LEFT OUTER JOIN, so a conversion row is still returned when its
			// company, projection item or account has no name row; that name then comes back null.
			sql.add(" LEFT OUTER JOIN ENV_MST env ON env.KAI_CODE = cnv.KAI_CODE ");
			sql.add(" LEFT OUTER JOIN OW_KMK_MST kmk ON kmk.CFP_KMK_CODE = cnv.CFP_KMK_CODE ");
			sql.add(" LEFT OUTER JOIN KMK_MST acc ON acc.KAI_CODE = cnv.KAI_CODE AND acc.KMK_CODE = cnv.KMK_CODE ");
			// Sub and detail names are matched on the whole code chain from company down, so a sub
			// code is named only within its own account and a detail code only within its own
			// account and sub code.
			sql.add(" LEFT OUTER JOIN HKM_MST hkm ON hkm.KAI_CODE = cnv.KAI_CODE AND hkm.KMK_CODE = cnv.KMK_CODE ");
			sql.add("                            AND hkm.HKM_CODE = cnv.HKM_CODE ");
			sql.add(" LEFT OUTER JOIN UKM_MST ukm ON ukm.KAI_CODE = cnv.KAI_CODE AND ukm.KMK_CODE = cnv.KMK_CODE ");
			sql.add("                            AND ukm.HKM_CODE = cnv.HKM_CODE AND ukm.UKM_CODE = cnv.UKM_CODE ");
			// 1 = 1 lets each optional filter below start with AND, whichever of them are present.
			sql.add(" WHERE 1 = 1 ");

			// From and To bounds include both ends: From 100 with To 199 keeps rows coded 100 and
			// 199 as well as those between.
			if (!Util.isNullOrEmpty(condition.getCompanyCodeFrom())) {
				sql.add(" AND cnv.KAI_CODE >= ? ", condition.getCompanyCodeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getCompanyCodeTo())) {
				sql.add(" AND cnv.KAI_CODE <= ? ", condition.getCompanyCodeTo());
			}
			if (!Util.isNullOrEmpty(condition.getProjectionItemCodeFrom())) {
				sql.add(" AND cnv.CFP_KMK_CODE >= ? ", condition.getProjectionItemCodeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getProjectionItemCodeTo())) {
				sql.add(" AND cnv.CFP_KMK_CODE <= ? ", condition.getProjectionItemCodeTo());
			}
			// Account, sub and detail codes are exact matches, and an empty sub or detail
			// condition means no filter on that column, not a match on rows where it is absent.
			if (!Util.isNullOrEmpty(condition.getItemCode())) {
				sql.add(" AND cnv.KMK_CODE = ? ", condition.getItemCode());
			}
			if (!Util.isNullOrEmpty(condition.getSubItemCode())) {
				sql.add(" AND cnv.HKM_CODE = ? ", condition.getSubItemCode());
			}
			if (!Util.isNullOrEmpty(condition.getDetailItemCode())) {
				sql.add(" AND cnv.UKM_CODE = ? ", condition.getDetailItemCode());
			}
			sql.add(" ORDER BY cnv.KAI_CODE, cnv.CFP_KMK_CODE, cnv.KMK_CODE, cnv.HKM_CODE, cnv.UKM_CODE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				// mapping reads only the current row, so it is called only after rs.next() has
				// returned true.
				list.add(mapping(rs));
			}

			DBUtil.close(rs);
			DBUtil.close(statement);
			return list;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 検索結果の現在行を科目振替情報に変換する
	 * 
	 * @param rs 検索結果
	 * @return 科目振替情報
	 * @throws Exception
	 */
	protected ItemConversion mapping(ResultSet rs) throws Exception {
		ItemConversion bean = new ItemConversion();
		bean.setCompanyCode(rs.getString("KAI_CODE"));
		bean.setCompanyName(rs.getString("KAI_NAME_S"));
		bean.setProjectionItemCode(rs.getString("CFP_KMK_CODE"));
		bean.setProjectionItemName(rs.getString("CFP_KMK_NAME"));
		bean.setItemCode(rs.getString("KMK_CODE"));
		bean.setItemName(rs.getString("KMK_NAME_S"));
		// addNullable treats a null and an empty code alike, so a bean read here can be passed
		// back to modify or delete whether a missing code arrives as null or as an empty string.
		bean.setSubItemCode(Util.avoidNull(rs.getString("HKM_CODE")));
		bean.setSubItemName(rs.getString("HKM_NAME_S"));
		bean.setDetailItemCode(Util.avoidNull(rs.getString("UKM_CODE")));
		bean.setDetailItemName(rs.getString("UKM_NAME_S"));
		return bean;
	}

	@Override
	public void entry(ItemConversion detail) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" INSERT INTO OW_KMK_CNV_MST ( ");
			sql.add("  KAI_CODE ");
			sql.add(" ,CFP_KMK_CODE ");
			sql.add(" ,KMK_CODE ");
			sql.add(" ,HKM_CODE ");
			sql.add(" ,UKM_CODE ");
			// The input time, program and user come from the model, not from detail; UPD_DATE is
			// not set by this insert.
			sql.add(" ,INP_DATE ");
			sql.add(" ,PRG_ID ");
			sql.add(" ,USR_ID ");
			sql.add(" ) VALUES ( ");
			sql.add("  ? ", detail.getCompanyCode());
			sql.add(" ,? ", detail.getProjectionItemCode());
			sql.add(" ,? ", detail.getItemCode());
			sql.add(" ,? ", detail.getSubItemCode());
			sql.add(" ,? ", detail.getDetailItemCode());
			sql.addYMDHMS(" ,? ", getNow());
			sql.add(" ,? ", getProgramCode());
			sql.add(" ,? ", getUserCode());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 科目振替情報データ更新. 画面は入力値、変更前の値の順に渡す。
	 * 
	 * @param key 入力値
	 * @param detail 変更前の値(更新する行のキー)
	 */
	@Override
	public void modify(ItemConversion key, ItemConversion detail) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			// Only account, sub and detail codes are rewritten; company and projection item code
			// stay as in the row that detail locates.
			sql.add(" UPDATE OW_KMK_CNV_MST SET ");
			sql.add("  KMK_CODE = ? ", key.getItemCode());
			sql.add(" ,HKM_CODE = ? ", key.getSubItemCode());
			sql.add(" ,UKM_CODE = ? ", key.getDetailItemCode());
			sql.addYMDHMS(" ,UPD_DATE = ? ", getNow());
			sql.add(" ,PRG_ID = ? ", getProgramCode());
			sql.add(" ,USR_ID = ? ", getUserCode());
			// Placeholders are positional, so the key values must be added after the SET values,
			// and addKeyWhere opens with WHERE.
			addKeyWhere(sql, detail);

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public void delete(ItemConversion detail) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" DELETE FROM OW_KMK_CNV_MST ");
			addKeyWhere(sql, detail);

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 1行を特定する条件を付ける
	 * 
	 * @param sql SQL
	 * @param bean 科目振替情報
	 */
	protected void addKeyWhere(SQLCreator sql, ItemConversion bean) {
		// These three columns are always compared with =, and SQL = never matches NULL, so a null
		// value here finds no row.
		sql.add(" WHERE KAI_CODE = ? ", bean.getCompanyCode());
		sql.add(" AND CFP_KMK_CODE = ? ", bean.getProjectionItemCode());
		sql.add(" AND KMK_CODE = ? ", bean.getItemCode());
		addNullable(sql, "HKM_CODE", bean.getSubItemCode());
		addNullable(sql, "UKM_CODE", bean.getDetailItemCode());
	}

	/**
	 * 空のとき IS NULL、それ以外は一致の条件を付ける
	 * 
	 * @param sql SQL
	 * @param column 列名
	 * @param value 値
	 */
	protected void addNullable(SQLCreator sql, String column, String value) {
		// An absent code needs IS NULL because = never matches NULL: sub code "" gives AND
		// HKM_CODE IS NULL, while "01" gives AND HKM_CODE = ? bound to 01. column is spliced into
		// the SQL text rather than bound, so callers pass fixed column names as addKeyWhere does.
		if (Util.isNullOrEmpty(value)) {
			sql.add(" AND " + column + " IS NULL ");
		} else {
			sql.add(" AND " + column + " = ? ", value);
		}
	}

	@Override
	public byte[] getExcel(ItemConversionSearchCondition condition) throws TException {
		List<ItemConversion> list = get(condition);
		// Returns null rather than an empty workbook when nothing is found, so callers must check
		// before using the bytes; the builder is given the current user's language.
		if (list == null || list.isEmpty()) {
			return null;
		}
		ItemConversionExcel exl = new ItemConversionExcel(getUser().getLanguage());
		return exl.getExcel(list);
	}
}
