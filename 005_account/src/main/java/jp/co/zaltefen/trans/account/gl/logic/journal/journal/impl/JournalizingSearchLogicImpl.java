/*
 * Backs the journal search screen: it reads group, item-master and option data, maintains the
 * saved journal-selection master and its per-column display settings, and fills the work table
 * T_GL0360 with joined journal rows for one KAI_CODE and user. makeData is the main path: it
 * deletes that pair's earlier rows from T_GL0360, then for each of the GL, AR and AP header tables
 * whose condition is set (or all three when none is) runs one INSERT assembled from createDtlSql,
 * createHeadSql and createCmpSql. Its bind values must follow the order in which those builders
 * emit placeholders. Writes to the selection master and column settings replace existing rows by
 * deleting before inserting. getMasterData opens its own JDBC connection from the DataSource held
 * by the S2Container; other database work goes through the injected DAOs or DBUtil.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.journal.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import jp.co.zaltefen.trans.account.gl.dao.JournalizingSearchDao;
import jp.co.zaltefen.trans.account.gl.dao.SEJ_COL_TBLDao;
import jp.co.zaltefen.trans.account.gl.dao.SER_TBLDao;
import jp.co.zaltefen.trans.account.gl.dao.SerOptionDao;
import jp.co.zaltefen.trans.account.gl.entity.JournalizingSearch;
import jp.co.zaltefen.trans.account.gl.entity.SEJ_COL_TBL;
import jp.co.zaltefen.trans.account.gl.entity.SerOption;
import jp.co.zaltefen.trans.account.gl.logic.journal.journal.JournalizingSearchLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.log.ServerLogger;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;

/**
 * 仕訳検索ロジック実装クラス
 */
public class JournalizingSearchLogicImpl implements JournalizingSearchLogic {

	/** 仕訳検索DAO */
	private JournalizingSearchDao journalizingSearchDao;

	/** 仕訳選択表示対象項目マスタDAO */
	private SER_TBLDao serTblDao ;

	/** 仕訳選択表示対象項目計算フラグDAO */
	private SerOptionDao optionDao ;

	/** 仕訳選択表示対象項目テーブルDAO */
	private SEJ_COL_TBLDao sejColDao;

	/** S2Container */
	private S2Container s2container;

	/**
	 * コンストラクタ
	 * @param container
	 */
	public JournalizingSearchLogicImpl(S2Container container) {
		// Kept so that getMasterData can look up the DataSource component on each call; no other
		// method here reads it.
		this.s2container = container;
	}

	/**
	 * 仕訳検索DAOを設定する
	 * @param journalizingSearchDao 仕訳検索DAO
	 */
	public void setJournalizingSearchDao(JournalizingSearchDao journalizingSearchDao) {
		// Setter injection: each DAO field stays null until its setter runs, so every method that
		// delegates to a DAO needs that setter called first.
		this.journalizingSearchDao = journalizingSearchDao;
	}

	/**
	 * 仕訳選択表示対象項目計算フラグDAOを設定する
	 * @param optionDao
	 */
	public void setOptionDao(SerOptionDao optionDao) {
		this.optionDao = optionDao;
	}

	/**
	 * 仕訳選択表示対象項目マスタDAOを設定する
	 * @param serTblDao
	 */
	public void setSerTblDao(SER_TBLDao serTblDao) {
		this.serTblDao = serTblDao;
	}

	/**
	 * 仕訳選択表示対象項目テーブルDAO を設定します
	 * @param sejColDao
	 */
	public void setSejColDao(SEJ_COL_TBLDao sejColDao) {
		this.sejColDao = sejColDao;
	}

	/**
	 * グループ情報の取得
	 * @return グループ情報
	 */
	public List getGrpData() {
		return journalizingSearchDao.getGrpData("");
	}

	/**
	 * 権限内の項目マスタのデータ取得
	 * @param grpCode
	 * @return 権限内の項目マスタデータ
	 */
	public List getSerData(String grpCode) {
		return serTblDao.getSER_TBLByGroupCode(grpCode);
	}

	/**
	 * 仕訳選択区分の設定を取得
	 * @param sejCode
	 * @param sumKbn
	 * @return SejColTblBean
	 */
	public List<Object> getSejColTblData(String sejCode, String sumKbn) {
		return sejColDao.getSejColTblListBySejCode(sejCode, sumKbn);
	}

	/**
	 * 仕訳選択区分のデータを削除
	 * @param sejCode
	 * @param sumKbn
	 */
	public void deleteSejColTblData(String sejCode, String sumKbn) {
		// Only the exact string "0" takes the first delete; any other value, null included, goes
		// to the summary delete.
		if ("0".equals(sumKbn)) {
			sejColDao.deleteNon0Err(sejCode);
		} else {
			sejColDao.deleteSummaryNon0Err(sejCode);
		}
	}

	/**
	 * 一覧に表示される設定を仕訳選択区分にInsert
	 * @param sejColData
	 * @param conditonMap
	 */
	@Override
	public void insertSejColTblData(String[] sejColData, Map<String, String> conditonMap) {

		String sumKbn = conditonMap.get("SUM_KBN");
		// SEJ_CODE here only scopes the delete; each inserted row takes its selection code from
		// field 0 of its own column entry, not from this map value, and a missing SUM_KBN key
		// gives null and so the summary delete.
		String sejCode = conditonMap.get("SEJ_CODE");

		// 既存レコードを削除
		deleteSejColTblData(sejCode, sumKbn);

		// Insertする
		for (int i = 0; i < sejColData.length; i++) {

			// Each entry is one encoded column setting that StringUtil turns into a field array
			// for setSejColTblDtl. An empty sejColData array leaves only the delete, so the
			// existing settings are cleared and nothing is added.
			String[] arrayColData = StringUtil.toArrayFromHTMLEscapeString(sejColData[i]);

			SEJ_COL_TBL sejColTblBeen = setSejColTblDtl(arrayColData, conditonMap);

			// Rows go in array order; a NumberFormatException or DAO failure on a later entry
			// stops the loop after the delete and the earlier inserts have already run.
			sejColDao.insert(sejColTblBeen);
		}
	}

	/**
	 * 仕訳選択区分のデータ設定
	 * @param arrayColData
	 * @param conditonMap
	 * @return SEJ_COL_TBL
	 */
	public SEJ_COL_TBL setSejColTblDtl(String[] arrayColData, Map<String, String> conditonMap) {

		// A map without USR_ID gives the bean a null user ID.
		String usrId = conditonMap.get("USR_ID");
		// The current date is fetched on each call rather than once per batch, so every row built
		// in insertSejColTblData's loop gets its own read.
		Date Date = Util.getCurrentDate();

		// Expected fields: 0 selection code, 1 kind, 2 column order, 3 item number. Fewer than
		// four elements throws ArrayIndexOutOfBoundsException, and non-numeric text at 2 or 3
		// throws NumberFormatException. Example: {"S01","1","3","12"} gives COL_SEQ 3 and COL_NO
		// 12.
		SEJ_COL_TBL sejColTblBeen = new SEJ_COL_TBL();
		// 仕訳選択コード
		sejColTblBeen.setSEJ_CODE(arrayColData[0]);
		// 区分
		sejColTblBeen.setSEJ_KBN(arrayColData[1]);
		// 列順
		sejColTblBeen.setCOL_SEQ(Integer.parseInt(arrayColData[2]));
		// 項目No
		sejColTblBeen.setCOL_NO(Integer.parseInt(arrayColData[3]));
		// 登録日
		sejColTblBeen.setINP_DATE(Date);
		// ユーザID
		sejColTblBeen.setUSR_ID(usrId);

		return sejColTblBeen;
	}

	/**
	 * 項目マスタ汎用取得
	 * @param compCode
	 * @param table
	 * @param codeColumn
	 * @param nameColumn
	 * @return 項目マスタ情報
	 */
	@Override
	public List getMasterData(String compCode, String table, String codeColumn, String nameColumn) {

		// Generic code/name lookup: table and column names are spliced into the SQL text, only the
		// company value is bound, and the result columns are aliased CODE and NAME so one
		// SerOption mapping serves every master table.
		try {
			List list = new LinkedList();

			// Example: table BMN_MST, codeColumn DEP_CODE and nameColumn DEP_NAME give SELECT
			// DEP_CODE CODE, DEP_NAME NAME FROM BMN_MST WHERE KAI_CODE = ? ORDER BY CODE.
			StringBuilder sql = new StringBuilder("SELECT ");

			sql.append(codeColumn).append(" CODE, ");
			sql.append(nameColumn).append(" NAME");
			sql.append(" FROM ").append(table);
			sql.append(" WHERE KAI_CODE = ?");
			sql.append(" ORDER BY CODE");

			// A connection is taken from the container's DataSource on every call and closed
			// before returning, apart from whatever the DAOs use.
			DataSource dataSource = (DataSource) s2container.getComponent(DataSource.class);
			Connection con = dataSource.getConnection();
			// The nested try/finally blocks close the ResultSet, then the statement, then the
			// connection, each one even when an inner step throws.
			try {
				ServerLogger.debug(sql.toString());
				PreparedStatement statement = con.prepareStatement(sql.toString());
				try {
					statement.setString(1, compCode);
					ResultSet rs = statement.executeQuery();
					try {
						while (rs.next()) {
							SerOption bean = new SerOption();
							bean.setCode(rs.getString("CODE"));
							bean.setName(rs.getString("NAME"));
							// Rows keep the ORDER BY CODE order; a query with no rows returns an
							// empty list, not null.
							list.add(bean);
						}
					} finally {
						rs.close();
					}
				} finally {
					statement.close();
				}
			} finally {
				con.close();
			}
			return list;
		}
		catch (SQLException ex) {
			// Any SQLException, including one thrown by a close in the finally blocks, is rethrown
			// as an unchecked TRuntimeException with message code W00230.
			throw new TRuntimeException(ex, "W00230");
		}
	}


	/**
	 * 計算フラグを取得
	 * @param grpCode
	 * @param serCode
	 * @return 計算フラグ
	 */
	public List getOptionData(String grpCode, String serCode) {
		return optionDao.getOptionData(grpCode, serCode);
	}

	/**
	 * 仕訳選択マスタ取得
	 * @param sejCode
	 * @param sejName
	 * @return 仕訳選択マスタ
	 */
	public List getSejMst(String sejCode, String sejName) {
		return journalizingSearchDao.getSejMst(sejCode, sejName);
	}

	/**
	 * 仕訳選択マスタ取得
	 * @param sejCode
	 * @return 仕訳選択マスタ
	 */
	public List getSejMstList(String sejCode) {
		return journalizingSearchDao.getSejMstList(sejCode);
	}

	/**
	 * 仕訳選択マスタ登録
	 * @param sejCode
	 * @param inputDtoList
	 * @throws TException
	 */
	public void insertSEJ(String sejCode, List<JournalizingSearch> inputDtoList) throws TException {

		// If any master row already exists for sejCode, TException W00005/C00675 is thrown before
		// anything is inserted, so this method never overwrites an entry; updateSEJ is the path
		// that replaces one.
		List datas = this.getSejMstList(sejCode);

		if (!datas.isEmpty()) {
			throw new TException("W00005", "C00675");
		}

		// Each DTO becomes one row; an empty list passes the check but inserts nothing.
		for (JournalizingSearch jourSearch : inputDtoList) {
			journalizingSearchDao.insertSEJ(jourSearch);
		}
	}

	/**
	 * 仕訳選択マスタ更新
	 * @param sejCode
	 * @param inputDtoList
	 */
	public void updateSEJ(String sejCode, List<JournalizingSearch> inputDtoList) {
		// Delete-then-insert replace: deleteSEJ removes the master rows and also calls
		// sejColDao.deleteALLNon0Err for the same code, and this method does not restore what that
		// call removes.
		this.deleteSEJ(sejCode);

		for (JournalizingSearch journalizingSearch : inputDtoList) {
			journalizingSearchDao.insertSEJ(journalizingSearch);
		}
	}

	/**
	 * 仕訳選択マスタ削除
	 * @param sejCode
	 */
	public void deleteSEJ(String sejCode) {
		// Master rows are deleted before the column-setting rows; both deletes use the same
		// sejCode.
		journalizingSearchDao.deleteSEJ(sejCode);
		sejColDao.deleteALLNon0Err(sejCode);
	}

	/**
	 * 仕訳データの取得
	 * @param kaiCode
	 * @param userCode
	 * @return 仕訳データ
	 */
	public List getDataList(String kaiCode, String userCode) {
		return journalizingSearchDao.getDataList(kaiCode, userCode);
	}

	/**
	 * 仕訳検索データ作成
	 * @param argValue
	 * @param binds argValue の位置ごとの、その条件の ? に入る値
	 * @throws TException
	 */
	public void makeData(String[] argValue, List<List<Object>> binds) throws TException {

		// PreparedStatementへのBind値配列
		Object[] dateList = null;

		// argValue positions read: 1 the value bound to every KAI_CODE column, 2 the value stored
		// as TMP_USR_ID, 3 and 4 period start and end text, 5 condition placed after extra-table
		// joins, 6 comma-separated extra table names, 7 detail condition, 8 GL header condition, 9
		// AP header condition, 10 AR header condition. binds uses the same positions, so it must
		// hold at least eleven lists when an AR pass runs.
		try {
			// 検索期間の開始日・終了日
			Timestamp fromDate = DateUtil.toTimestamp(DateUtil.toYMDDate(argValue[3]));
			Timestamp toDate   = DateUtil.toTimestamp(DateUtil.toYMDDate(argValue[4]));
			// 同一Tempテーブルに前回残存データを削除
			// 今回の検索データ作成を行う
			String strSql = "DELETE T_GL0360 WHERE TMP_KAI_CODE = ? AND TMP_USR_ID = ?";

			// Clears the rows written earlier for the same KAI_CODE and user, so each run leaves
			// T_GL0360 holding only this search's results for that pair.
			DBUtil.execute(strSql, new Object[]{argValue[1], argValue[2]});

			// 検索条件の補正
			// 開始日
			argValue[3] = argValue[3].substring(0,10);
			// 終了日
			argValue[4] = argValue[4].substring(0,10);

			// GLのヘッド項目表示設定フラグ
			boolean glFlg  = (!Util.isNullOrEmpty(argValue[8]));
			// ARのヘッド項目表示設定フラグ
			boolean arFlg  = (!Util.isNullOrEmpty(argValue[10]));
			// APのヘッド項目表示設定フラグ
			boolean apFlg  = (!Util.isNullOrEmpty(argValue[9]));

			// The date strings in the caller's array have just been cut to their first 10
			// characters; shorter text throws StringIndexOutOfBoundsException, which neither catch
			// handles. Pass 0 uses GL headers, 1 AR and 2 AP. A pass runs when its own condition
			// is non-empty, or every pass runs when all three are empty. Example: only
			// argValue[10] set gives one INSERT with AR headers; none set gives three INSERTs.
			for (int i = 0; i < 3; i++) {

				if ((glFlg && i == 0)     // GL
						|| (arFlg && i == 1)  // AR
						|| (apFlg && i == 2)  // AP
						|| ((!glFlg) && (!apFlg) && (!arFlg)))  // 日付のみ
						 {

					// The INSERT names no target columns, so T_GL0360's columns must match, in
					// order, the detail columns, then the header columns, then the company
					// columns; this is why createHeadSql emits one fixed column list for all three
					// header tables.
					StringBuffer strSqlBuff = new StringBuffer().append("\n");
					strSqlBuff.append("INSERT INTO T_GL0360 (").append("\n");
					strSqlBuff.append(" SELECT").append("\n");
					strSqlBuff.append("  DTL.*,").append("\n");
					strSqlBuff.append("  HDR.*,").append("\n");
					strSqlBuff.append("  CMP.*").append("\n");
					strSqlBuff.append(" FROM").append("\n");
					strSqlBuff.append(new StringBuilder("(").append(createDtlSql(argValue)).append(") DTL,").toString()).append("\n");
					strSqlBuff.append(new StringBuilder("(").append(createHeadSql(argValue,i)).append(") HDR,").toString()).append("\n");
					strSqlBuff.append(new StringBuilder("(").append(createCmpSql(argValue[1])).append(") CMP").toString()).append("\n");
					// Detail rows pair with headers on KAI_CODE, slip date and slip number, and
					// with the company row on KAI_CODE; a detail with no header in the chosen
					// table gives no row in that pass.
					strSqlBuff.append(" WHERE").append("\n");
					strSqlBuff.append("      DTL.SWK_KAI_CODE = HDR.HEAD_KAI_CODE").append("\n");
					strSqlBuff.append("  AND DTL.SWK_DEN_DATE = HDR.HEAD_SWK_DEN_DATE").append("\n");
					strSqlBuff.append("  AND DTL.SWK_DEN_NO   = HDR.HEAD_SWK_DEN_NO").append("\n");
					strSqlBuff.append("  AND DTL.SWK_KAI_CODE = CMP.CMP_KAI_CODE").append("\n");
					strSqlBuff.append(")");

					// Bindの配列設定(明細、その他のテーブル、ヘッダの条件の値はそれぞれの期間の後)
					List<Object> bind = new ArrayList<Object>(Arrays.asList(argValue[1], argValue[2], argValue[1], fromDate, toDate));
					bind.addAll(binds.get(7));
					bind.addAll(binds.get(5));
					bind.addAll(Arrays.asList(argValue[1], fromDate, toDate));
					bind.addAll(binds.get(i == 0 ? 8 : i == 1 ? 10 : 9));
					bind.add(argValue[1]);
					dateList = bind.toArray();

					DBUtil.execute(strSqlBuff.toString(), dateList);
				}
			}
			 return;

		} catch (jp.co.zaltefen.trans.common.except.TRuntimeException ex) {
			// A TRuntimeException whose cause is an SQLException becomes the checked TException
			// W00225, carrying the original exception as its argument; any other TRuntimeException
			// is rethrown unchanged.
			if (ex.getCause() != null && ex.getCause() instanceof SQLException) {
				throw new TException("W00225", new Object[]{ex});
			} else {
				throw ex;
			}
		} catch (ParseException ex) {
			// Only the two date conversions at the start raise this, before any SQL runs.
			throw new TException(ex, "E00009");
		}
	}

	/**
	 * 仕訳検索領域データ作成
	 * @param argValue
	 * @return 仕訳検索領域データ
	 */
	private String createDtlSql(String[] argValue) {
			// Detail subquery: journal detail rows for one KAI_CODE and period, with master names
			// fetched by LEFT JOIN so a missing master row yields null names instead of dropping
			// the detail. The first two selected columns are placeholders, so every row carries
			// the caller's KAI_CODE and user ID.
			StringBuffer strSql = new StringBuffer();
			strSql.append("SELECT TBL.* FROM").append("\n");
			strSql.append("  (SELECT").append("\n");
			strSql.append("    ?     TMP_KAI_CODE,").append("\n");
			strSql.append("    ?     TMP_USR_ID,").append("\n");
			strSql.append("    SWK_DTL.KAI_CODE          SWK_KAI_CODE,").append("\n");
			strSql.append("    SWK_DTL.SWK_DEN_DATE      SWK_DEN_DATE,").append("\n");
			strSql.append("    SWK_DTL.SWK_DEN_NO        SWK_DEN_NO,").append("\n");
			strSql.append("    SWK_DTL.SWK_GYO_NO        SWK_GYO_NO,").append("\n");
			strSql.append("    SWK_DTL.SWK_NENDO         SWK_NENDO,").append("\n");
			strSql.append("    SWK_DTL.SWK_TUKIDO        SWK_TUKIDO,").append("\n");
			strSql.append("    SWK_DTL.SWK_DC_KBN        SWK_DC_KBN,").append("\n");
			strSql.append("    SWK_DTL.SWK_KMK_CODE      SWK_KMK_CODE,").append("\n");
			strSql.append("    KMK_MST.KMK_NAME          SWK_KMK_NAME,").append("\n");
			strSql.append("    KMK_MST.DC_KBN            KMK_DC_KBN,").append("\n");
			strSql.append("    SWK_DTL.SWK_HKM_CODE      SWK_HKM_CODE,").append("\n");
			strSql.append("    HKM_MST.HKM_NAME          SWK_HKM_NAME,").append("\n");
			strSql.append("    SWK_DTL.SWK_UKM_CODE      SWK_UKM_CODE,").append("\n");
			strSql.append("    UKM_MST.UKM_NAME          SWK_UKM_NAME,").append("\n");
			strSql.append("    SWK_DTL.SWK_DEP_CODE      SWK_DEP_CODE,").append("\n");
			strSql.append("    BMN_MST.DEP_NAME          SWK_DEP_NAME,").append("\n");
			strSql.append("    SWK_DTL.SWK_ZEI_KBN       SWK_ZEI_KBN,").append("\n");
			strSql.append("    SWK_DTL.SWK_CUR_CODE      SWK_CUR_CODE,").append("\n");
			strSql.append("    SWK_DTL.SWK_CUR_RATE      SWK_CUR_RATE,").append("\n");
			// The same input amount fills both the DR and CR columns unchanged; only the OC column
			// applies a sign.
			strSql.append("    SWK_DTL.SWK_IN_KIN        SWK_DR_IN_KIN,").append("\n");
			strSql.append("    SWK_DTL.SWK_IN_KIN        SWK_CR_IN_KIN,").append("\n");
			// The amount keeps its sign when the detail's DC_KBN equals the account's DC_KBN and
			// is negated otherwise. Example: 1000 with equal values gives 1000, with differing
			// values -1000. With no matching KMK_MST row, KMK_MST.DC_KBN is null, the comparison
			// is not true, and the ELSE branch negates.
			strSql.append("    (CASE WHEN KMK_MST.DC_KBN = SWK_DTL.SWK_DC_KBN").append("\n");
			strSql.append("       THEN SWK_DTL.SWK_IN_KIN").append("\n");
			strSql.append("       ELSE SWK_DTL.SWK_IN_KIN * -1").append("\n");
			strSql.append("       END )    SWK_OC_IN_KIN,").append("\n");
			strSql.append("    SWK_DTL.SWK_IN_ZEI_KIN    SWK_DR_IN_ZEI_KIN,").append("\n");
			strSql.append("    SWK_DTL.SWK_IN_ZEI_KIN    SWK_CR_IN_ZEI_KIN,").append("\n");
			// Tax amounts and, below, base amounts follow the same sign rule.
			strSql.append("    (CASE WHEN KMK_MST.DC_KBN = SWK_DTL.SWK_DC_KBN").append("\n");
			strSql.append("       THEN SWK_DTL.SWK_IN_ZEI_KIN").append("\n");
			strSql.append("       ELSE SWK_DTL.SWK_IN_ZEI_KIN * -1").append("\n");
			strSql.append("       END )    SWK_OC_IN_ZEI_KIN,").append("\n");
			strSql.append("    SWK_DTL.SWK_KIN           SWK_DR_KIN,").append("\n");
			strSql.append("    SWK_DTL.SWK_KIN           SWK_CR_KIN,").append("\n");
			strSql.append("    (CASE WHEN KMK_MST.DC_KBN = SWK_DTL.SWK_DC_KBN").append("\n");
			strSql.append("       THEN SWK_DTL.SWK_KIN").append("\n");
			strSql.append("       ELSE SWK_DTL.SWK_KIN * -1").append("\n");
			strSql.append("       END )    SWK_OC_KIN,").append("\n");
			strSql.append("    SWK_DTL.SWK_ZEI_CODE      SWK_ZEI_CODE,").append("\n");
			strSql.append("    SZEI_MST.ZEI_NAME         SWK_ZEI_NAME,").append("\n");
			strSql.append("    SWK_DTL.SWK_ZEI_RATE      SWK_ZEI_RATE,").append("\n");
			strSql.append("    SWK_DTL.SWK_GYO_TEK_CODE  SWK_GYO_TEK_CODE,").append("\n");
			strSql.append("    SWK_DTL.SWK_GYO_TEK       SWK_GYO_TEK,").append("\n");
			strSql.append("    SWK_DTL.SWK_TRI_CODE      SWK_TRI_CODE,").append("\n");
			strSql.append("    TRI_MST.TRI_NAME          SWK_TRI_NAME,").append("\n");
			strSql.append("    SWK_DTL.SWK_EMP_CODE      SWK_EMP_CODE,").append("\n");
			strSql.append("    EMP_MST.EMP_NAME          SWK_EMP_NAME_S,").append("\n");
			strSql.append("    SWK_DTL.SWK_KNR_CODE_1    SWK_KNR_CODE_1,").append("\n");
			strSql.append("    KNR1_MST.KNR_NAME_1       SWK_KNR_NAME_1,").append("\n");
			strSql.append("    SWK_DTL.SWK_KNR_CODE_2    SWK_KNR_CODE_2,").append("\n");
			strSql.append("    KNR2_MST.KNR_NAME_2       SWK_KNR_NAME_2,").append("\n");
			strSql.append("    SWK_DTL.SWK_KNR_CODE_3    SWK_KNR_CODE_3,").append("\n");
			strSql.append("    KNR3_MST.KNR_NAME_3       SWK_KNR_NAME_3,").append("\n");
			strSql.append("    SWK_DTL.SWK_KNR_CODE_4    SWK_KNR_CODE_4,").append("\n");
			strSql.append("    KNR4_MST.KNR_NAME_4       SWK_KNR_NAME_4,").append("\n");
			strSql.append("    SWK_DTL.SWK_KNR_CODE_5    SWK_KNR_CODE_5,").append("\n");
			strSql.append("    KNR5_MST.KNR_NAME_5       SWK_KNR_NAME_5,").append("\n");
			strSql.append("    SWK_DTL.SWK_KNR_CODE_6    SWK_KNR_CODE_6,").append("\n");
			strSql.append("    KNR6_MST.KNR_NAME_6       SWK_KNR_NAME_6,").append("\n");
			strSql.append("    SWK_DTL.HAS_DATE          SWK_HAS_DATE,").append("\n");
			strSql.append("    SWK_DTL.SWK_HM_1          SWK_HM_1,").append("\n");
			strSql.append("    SWK_DTL.SWK_HM_2          SWK_HM_2,").append("\n");
			strSql.append("    SWK_DTL.SWK_HM_3          SWK_HM_3,").append("\n");
			strSql.append("    SWK_DTL.SWK_AUTO_KBN      SWK_AUTO_KBN,").append("\n");
			strSql.append("    SWK_DTL.SWK_AT_KMK_CODE   SWK_AT_KMK_CODE,").append("\n");
			strSql.append("    SWK_DTL.SWK_AT_HKM_CODE   SWK_AT_HKM_CODE,").append("\n");
			strSql.append("    SWK_DTL.SWK_AT_UKM_CODE   SWK_AT_UKM_CODE,").append("\n");
			strSql.append("    SWK_DTL.SWK_AT_DEP_CODE   SWK_AT_DEP_CODE,").append("\n");
			strSql.append("    SWK_DTL.SWK_KESI_KBN      SWK_KESI_KBN,").append("\n");
			strSql.append("    SWK_DTL.INP_DATE          SWK_INP_DATE,").append("\n");
			strSql.append("    SWK_DTL.UPD_DATE          SWK_UPD_DATE,").append("\n");
			strSql.append("    SWK_DTL.PRG_ID            SWK_PRG_ID,").append("\n");
			strSql.append("    SWK_DTL.USR_ID            SWK_USR_ID,").append("\n");
			strSql.append("    SWK_DTL.SWK_SEI_NO        SWK_SEI_NO,").append("\n");
			// Decimal digits of the detail's currency; null when CUR_MST has no matching row.
			strSql.append("    CUR_MST.DEC_KETA          SWK_CUR_MST").append("\n");
			strSql.append("  FROM").append("\n");
			strSql.append("    SWK_DTL SWK_DTL").append("\n");
			strSql.append("    LEFT JOIN KMK_MST KMK_MST").append("\n");
			strSql.append("    ON ( SWK_DTL.KAI_CODE = KMK_MST.KAI_CODE").append("\n");
			strSql.append("        AND SWK_DTL.SWK_KMK_CODE = KMK_MST.KMK_CODE)").append("\n");
			strSql.append("    LEFT JOIN HKM_MST HKM_MST").append("\n");
			strSql.append("    ON ( SWK_DTL.KAI_CODE = HKM_MST.KAI_CODE").append("\n");
			strSql.append("        AND SWK_DTL.SWK_KMK_CODE = HKM_MST.KMK_CODE").append("\n");
			strSql.append("        AND SWK_DTL.SWK_HKM_CODE = HKM_MST.HKM_CODE)").append("\n");
			strSql.append("    LEFT JOIN UKM_MST UKM_MST").append("\n");
			strSql.append("    ON ( SWK_DTL.KAI_CODE = UKM_MST.KAI_CODE").append("\n");
			strSql.append("        AND SWK_DTL.SWK_KMK_CODE = UKM_MST.KMK_CODE").append("\n");
			strSql.append("        AND SWK_DTL.SWK_HKM_CODE = UKM_MST.HKM_CODE").append("\n");
			strSql.append("        AND SWK_DTL.SWK_UKM_CODE = UKM_MST.UKM_CODE)").append("\n");
			strSql.append("    LEFT JOIN BMN_MST BMN_MST").append("\n");
			strSql.append("    ON ( SWK_DTL.KAI_CODE = BMN_MST.KAI_CODE").append("\n");
			strSql.append("        AND SWK_DTL.SWK_DEP_CODE = BMN_MST.DEP_CODE)").append("\n");
			strSql.append("    LEFT JOIN SZEI_MST SZEI_MST").append("\n");
			strSql.append("    ON ( SWK_DTL.KAI_CODE = SZEI_MST.KAI_CODE").append("\n");
			strSql.append("        AND SWK_DTL.SWK_ZEI_CODE = SZEI_MST.ZEI_CODE)").append("\n");
			strSql.append("    LEFT JOIN TRI_MST TRI_MST").append("\n");
			strSql.append("    ON ( SWK_DTL.KAI_CODE = TRI_MST.KAI_CODE").append("\n");
			strSql.append("        AND SWK_DTL.SWK_TRI_CODE = TRI_MST.TRI_CODE)").append("\n");
			strSql.append("    LEFT JOIN EMP_MST EMP_MST").append("\n");
			strSql.append("    ON ( SWK_DTL.KAI_CODE = EMP_MST.KAI_CODE").append("\n");
			strSql.append("        AND SWK_DTL.SWK_EMP_CODE = EMP_MST.EMP_CODE)").append("\n");
			strSql.append("    LEFT JOIN KNR1_MST KNR1_MST").append("\n");
			strSql.append("    ON ( SWK_DTL.KAI_CODE = KNR1_MST.KAI_CODE").append("\n");
			strSql.append("        AND SWK_DTL.SWK_KNR_CODE_1 = KNR1_MST.KNR_CODE_1)").append("\n");
			strSql.append("    LEFT JOIN KNR2_MST KNR2_MST").append("\n");
			strSql.append("    ON ( SWK_DTL.KAI_CODE = KNR2_MST.KAI_CODE").append("\n");
			strSql.append("        AND SWK_DTL.SWK_KNR_CODE_2 = KNR2_MST.KNR_CODE_2)").append("\n");
			strSql.append("    LEFT JOIN KNR3_MST KNR3_MST").append("\n");
			strSql.append("    ON ( SWK_DTL.KAI_CODE = KNR3_MST.KAI_CODE").append("\n");
			strSql.append("        AND SWK_DTL.SWK_KNR_CODE_3 = KNR3_MST.KNR_CODE_3)").append("\n");
			strSql.append("    LEFT JOIN KNR4_MST KNR4_MST").append("\n");
			strSql.append("    ON ( SWK_DTL.KAI_CODE = KNR4_MST.KAI_CODE").append("\n");
			strSql.append("        AND SWK_DTL.SWK_KNR_CODE_4 = KNR4_MST.KNR_CODE_4)").append("\n");
			strSql.append("    LEFT JOIN KNR5_MST KNR5_MST").append("\n");
			strSql.append("    ON ( SWK_DTL.KAI_CODE = KNR5_MST.KAI_CODE").append("\n");
			strSql.append("        AND SWK_DTL.SWK_KNR_CODE_5 = KNR5_MST.KNR_CODE_5)").append("\n");
			strSql.append("    LEFT JOIN KNR6_MST KNR6_MST").append("\n");
			strSql.append("    ON ( SWK_DTL.KAI_CODE = KNR6_MST.KAI_CODE").append("\n");
			strSql.append("        AND SWK_DTL.SWK_KNR_CODE_6 = KNR6_MST.KNR_CODE_6)").append("\n");
			strSql.append("    LEFT JOIN CUR_MST CUR_MST").append("\n");
			strSql.append("    ON ( SWK_DTL.KAI_CODE = CUR_MST.KAI_CODE").append("\n");
			strSql.append("        AND SWK_DTL.SWK_CUR_CODE = CUR_MST.CUR_CODE)").append("\n");
			strSql.append("  WHERE").append("\n");
			// These placeholders take KAI_CODE and the from and to Timestamps; both ends of the
			// period are inclusive.
			strSql.append("        SWK_DTL.KAI_CODE = ?").append("\n");
			strSql.append("    AND SWK_DTL.SWK_DEN_DATE >= ?").append("\n");
			strSql.append("    AND SWK_DTL.SWK_DEN_DATE <= ?").append("\n");

			// argValue[7] is inserted as SQL text inside parentheses, which keeps an OR within it
			// from escaping the preceding AND; each ? it contains needs a value in binds.get(7).
			if (!Util.isNullOrEmpty(argValue[7])) {
				strSql.append("  AND (").append(argValue[7]).append(")\n");
			}
			strSql.append("  ) TBL").append("\n");
			// argValue[6] is split on commas without trimming, so each name must match exactly;
			// "KMK_MST,BMN_MST" adds ,KMK_MST KMK_MST,BMN_MST BMN_MST after TBL. These tables only
			// filter, since the outer SELECT returns TBL columns alone.
			if (!Util.isNullOrEmpty(argValue[6])) {
				String[] tableList = argValue[6].split(",");
				for (int i = 0; i < tableList.length; i++) {
					strSql.append(new StringBuilder(",").append(tableList[i]).append(" ").append(tableList[i]).toString());
				}
				// WHERE 1 = 1 lets every condition that follows begin with AND, whichever tables
				// matched.
				strSql.append(" WHERE 1 = 1").append("\n");
				for (int i = 0; i < tableList.length; i++) {

					// Each recognised name adds conditions tying that table to the detail row's
					// codes; a name matching no branch is placed in FROM with no condition from
					// this method.
					if ("ENV_MST".equals(tableList[i])) {
						strSql.append(" AND TBL.SWK_KAI_CODE = ENV_MST.KAI_CODE").append("\n");
					}

					if ("BMN_MST".equals(tableList[i])) {
						strSql.append(" AND TBL.SWK_KAI_CODE = BMN_MST.KAI_CODE").append("\n");
						strSql.append(" AND TBL.SWK_DEP_CODE = BMN_MST.DEP_CODE").append("\n");
					}

					if ("KMK_MST".equals(tableList[i])) {
						strSql.append(" AND TBL.SWK_KAI_CODE = KMK_MST.KAI_CODE").append("\n");
						strSql.append(" AND TBL.SWK_KMK_CODE = KMK_MST.KMK_CODE").append("\n");
					}

					if ("HKM_MST".equals(tableList[i])) {
						strSql.append(" AND TBL.SWK_KAI_CODE = HKM_MST.KAI_CODE").append("\n");
						strSql.append(" AND TBL.SWK_KMK_CODE = HKM_MST.KMK_CODE").append("\n");
						strSql.append(" AND TBL.SWK_HKM_CODE = HKM_MST.HKM_CODE").append("\n");
					}

					if ("UKM_MST".equals(tableList[i])) {
						strSql.append(" AND TBL.SWK_KAI_CODE = UKM_MST.KAI_CODE").append("\n");
						strSql.append(" AND TBL.SWK_KMK_CODE = UKM_MST.KMK_CODE").append("\n");
						strSql.append(" AND TBL.SWK_HKM_CODE = UKM_MST.HKM_CODE").append("\n");
						strSql.append(" AND TBL.SWK_UKM_CODE = UKM_MST.UKM_CODE").append("\n");
					}

					if ("TRI_MST".equals(tableList[i])) {
						strSql.append(" AND TBL.SWK_KAI_CODE = TRI_MST.KAI_CODE").append("\n");
						strSql.append(" AND TBL.SWK_TRI_CODE = TRI_MST.TRI_CODE").append("\n");
					}

					if ("EMP_MST".equals(tableList[i])) {
						strSql.append(" AND TBL.SWK_KAI_CODE = EMP_MST.KAI_CODE").append("\n");
						strSql.append(" AND TBL.SWK_EMP_CODE = EMP_MST.EMP_CODE").append("\n");
					}

					if ("KNR1_MST".equals(tableList[i])) {
						strSql.append(" AND TBL.SWK_KAI_CODE = KNR1_MST.KAI_CODE").append("\n");
						strSql.append(" AND TBL.SWK_KNR_CODE_1 = KNR1_MST.KNR_CODE_1").append("\n");
					}

					if ("KNR2_MST".equals(tableList[i])) {
						strSql.append(" AND TBL.SWK_KAI_CODE = KNR2_MST.KAI_CODE").append("\n");
						strSql.append(" AND TBL.SWK_KNR_CODE_2 = KNR2_MST.KNR_CODE_2").append("\n");
					}

					if ("KNR3_MST".equals(tableList[i])) {
						strSql.append(" AND TBL.SWK_KAI_CODE = KNR3_MST.KAI_CODE").append("\n");
						strSql.append(" AND TBL.SWK_KNR_CODE_3 = KNR3_MST.KNR_CODE_3").append("\n");
					}

					if ("KNR4_MST".equals(tableList[i])) {
						strSql.append(" AND TBL.SWK_KAI_CODE = KNR4_MST.KAI_CODE").append("\n");
						strSql.append(" AND TBL.SWK_KNR_CODE_4 = KNR4_MST.KNR_CODE_4").append("\n");
					}

					if ("KNR5_MST".equals(tableList[i])) {
						strSql.append(" AND TBL.SWK_KAI_CODE = KNR5_MST.KAI_CODE").append("\n");
						strSql.append(" AND TBL.SWK_KNR_CODE_5 = KNR5_MST.KNR_CODE_5").append("\n");
					}

					if ("KNR6_MST".equals(tableList[i])) {
						strSql.append(" AND TBL.SWK_KAI_CODE = KNR6_MST.KAI_CODE").append("\n");
						strSql.append(" AND TBL.SWK_KNR_CODE_6 = KNR6_MST.KNR_CODE_6").append("\n");
					}

					if ("SZEI_MST".equals(tableList[i])) {
						strSql.append(" AND TBL.SWK_KAI_CODE = SZEI_MST.KAI_CODE").append("\n");
						strSql.append(" AND TBL.SWK_ZEI_CODE = SZEI_MST.ZEI_CODE").append("\n");
					}

					if ("CUR_MST".equals(tableList[i])) {
						strSql.append(" AND TBL.SWK_KAI_CODE = CUR_MST.KAI_CODE").append("\n");
						strSql.append(" AND TBL.SWK_CUR_CODE = CUR_MST.CUR_CODE").append("\n");
					}

					// TEK_MST rows are limited to TEK_KBN equal to the literal '1' before the line
					// summary code is matched.
					if ("TEK_MST".equals(tableList[i])) {
						strSql.append(" AND TBL.SWK_KAI_CODE = TEK_MST.KAI_CODE").append("\n");
						strSql.append(" AND '1' = TEK_MST.TEK_KBN").append("\n");
						strSql.append(" AND TBL.SWK_GYO_TEK_CODE = TEK_MST.TEK_CODE").append("\n");
					}

				}
				// argValue[5] is appended after the join conditions, only when extra tables are
				// listed, so it can refer to their columns; its placeholders are filled from
				// binds.get(5).
				strSql.append(" AND (").append(argValue[5]).append(")\n");
			}


			return strSql.toString();
		}

	/**
	 * 仕訳検索ヘッダーデータをセット<br>
	 * intNo=0：GL　intNo=1：AR　intNo=2：AP
	 * @param argValue
	 * @param intNo
	 * @return 仕訳検索ヘッダーデータ
	 *
	 */
		private String createHeadSql(String[] argValue, int intNo) {

			// Header subquery for one header table: 0 reads GL_SWK_HDR, 1 AR_SWK_HDR, 2
			// AP_SWK_HDR. All three variants emit the same aliases in the same order, with null
			// where a table lacks a column, so each can feed the same T_GL0360 INSERT.
			StringBuffer strSql = new StringBuffer();
			strSql.append(" SELECT").append("\n");
			strSql.append("  SWK_HDR.KAI_CODE      HEAD_KAI_CODE,").append("\n");
			strSql.append("  SWK_HDR.SWK_DEN_DATE  HEAD_SWK_DEN_DATE,").append("\n");
			strSql.append("  SWK_HDR.SWK_DEN_NO    HEAD_SWK_DEN_NO,").append("\n");
			strSql.append("  SWK_HDR.SWK_DATA_KBN  HEAD_SWK_DATA_KBN,").append("\n");
			strSql.append("  SWK_HDR.SWK_UPD_KBN   HEAD_SWK_UPD_KBN,").append("\n");
			strSql.append("  SWK_HDR.SWK_KSN_KBN   HEAD_SWK_KSN_KBN,").append("\n");
			strSql.append("  SWK_HDR.SWK_KMK_CODE  HEAD_SWK_KMK_CODE,").append("\n");
			strSql.append("  KMK_MST.KMK_NAME      HEAD_SWK_KMK_NAME,").append("\n");
			strSql.append("  SWK_HDR.SWK_HKM_CODE  HEAD_SWK_HKM_CODE,").append("\n");
			strSql.append("  HKM_MST.HKM_NAME      HEAD_SWK_HKM_NAME,").append("\n");
			strSql.append("  SWK_HDR.SWK_UKM_CODE  HEAD_SWK_UKM_CODE,").append("\n");
			strSql.append("  UKM_MST.UKM_NAME      HEAD_SWK_UKM_NAME,").append("\n");
			strSql.append("  SWK_HDR.SWK_DEP_CODE  HEAD_SWK_DEP_CODE,").append("\n");
			strSql.append("  BMN_MST.DEP_NAME      HEAD_SWK_DEP_NAME,").append("\n");
			strSql.append("  SWK_HDR.SWK_TRI_CODE  HEAD_SWK_TRI_CODE,").append("\n");
			strSql.append("  TRI_MST.TRI_NAME      HEAD_SWK_TRI_NAME,").append("\n");

			// GL and AR leave the TJK and EMP columns null; GL places its SWK_IN_KIN and SWK_KIN
			// under the two SIHA aliases while AR leaves them null; AP reads all seven from its
			// own header and EMP_MST.
			switch (intNo) {
			case 0://GL
				strSql.append("  null                     HEAD_SWK_TJK_CODE,").append("\n");
				strSql.append("  null                     HEAD_SWK_EMP_CODE,").append("\n");
				strSql.append("  null                     HEAD_SWK_EMP_NAME,").append("\n");
				strSql.append("  SWK_HDR.SWK_CUR_CODE     HEAD_SWK_CUR_CODE,").append("\n");
				strSql.append("  SWK_HDR.SWK_CUR_RATE     HEAD_SWK_CUR_RATE,").append("\n");
				strSql.append("  SWK_HDR.SWK_IN_KIN       HEAD_SWK_IN_SIHA_KIN,").append("\n");
				strSql.append("  SWK_HDR.SWK_KIN          HEAD_SWK_SIHA_KIN,").append("\n");
				break;
			case 1://AR
				strSql.append("  null                     HEAD_SWK_TJK_CODE,").append("\n");
				strSql.append("  null                     HEAD_SWK_EMP_CODE,").append("\n");
				strSql.append("  null                     HEAD_SWK_EMP_NAME,").append("\n");
				strSql.append("  SWK_HDR.SWK_CUR_CODE     HEAD_SWK_CUR_CODE,").append("\n");
				strSql.append("  SWK_HDR.SWK_CUR_RATE     HEAD_SWK_CUR_RATE,").append("\n");
				strSql.append("  null                     HEAD_SWK_IN_SIHA_KIN,").append("\n");
				strSql.append("  null                     HEAD_SWK_SIHA_KIN,").append("\n");
				break;
			case 2://AP
				strSql.append("  SWK_HDR.SWK_TJK_CODE     HEAD_SWK_TJK_CODE,").append("\n");
				strSql.append("  SWK_HDR.SWK_EMP_CODE     HEAD_SWK_EMP_CODE,").append("\n");
				strSql.append("  EMP_MST.EMP_NAME         HEAD_SWK_EMP_NAME,").append("\n");
				strSql.append("  SWK_HDR.SWK_CUR_CODE     HEAD_SWK_CUR_CODE,").append("\n");
				strSql.append("  SWK_HDR.SWK_CUR_RATE     HEAD_SWK_CUR_RATE,").append("\n");
				strSql.append("  SWK_HDR.SWK_IN_SIHA_KIN  HEAD_SWK_IN_SIHA_KIN,").append("\n");
				strSql.append("  SWK_HDR.SWK_SIHA_KIN     HEAD_SWK_SIHA_KIN,").append("\n");
				break;
			}
			strSql.append("  SWK_HDR.SWK_TEK_CODE       HEAD_SWK_TEK_CODE,").append("\n");
			strSql.append("  SWK_HDR.SWK_TEK            HEAD_SWK_TEK,").append("\n");
			strSql.append("  SWK_HDR.SWK_BEFORE_DEN_NO  HEAD_SWK_BEFORE_DEN_NO,").append("\n");
			strSql.append("  SWK_HDR.SWK_SYO_EMP_CODE   HEAD_SWK_SYO_EMP_CODE,").append("\n");
			strSql.append("  SWK_HDR.SWK_SYO_DATE       HEAD_SWK_SYO_DATE,").append("\n");
			strSql.append("  SWK_HDR.SWK_IRAI_EMP_CODE  HEAD_SWK_IRAI_EMP_CODE,").append("\n");
			strSql.append("  SWK_HDR.SWK_IRAI_DEP_CODE  HEAD_SWK_IRAI_DEP_CODE,").append("\n");
			strSql.append("  SWK_HDR.SWK_IRAI_DATE      HEAD_SWK_IRAI_DATE,").append("\n");
			strSql.append("  SWK_HDR.SWK_SHR_KBN        HEAD_SWK_SHR_KBN,").append("\n");
			strSql.append("  SWK_HDR.SWK_SYS_KBN        HEAD_SWK_SYS_KBN,").append("\n");
			strSql.append("  DEN_SYU_MST.DEN_SYU_NAME   HEAD_SWK_DEN_SYU_NAME,").append("\n");
			strSql.append("  SWK_HDR.SWK_UPD_CNT        HEAD_SWK_UPD_CNT,").append("\n");

			// The eighteen columns here are read only from the AP header; GL and AR emit eighteen
			// nulls under the same aliases so the column count stays equal.
			switch (intNo) {
			case 0://GL
			case 1://AR
				strSql.append("  null  HEAD_SWK_SIHA_KBN,").append("\n");
				strSql.append("  null  HEAD_SWK_SIHA_DATE,").append("\n");
				strSql.append("  null  HEAD_SWK_HOH_CODE,").append("\n");
				strSql.append("  null  HEAD_SWK_HOH_HOH_NAME,").append("\n");
				strSql.append("  null  HEAD_SWK_HORYU_KBN,").append("\n");
				strSql.append("  null  HEAD_SWK_KARI_DEP_CODE,").append("\n");
				strSql.append("  null  HEAD_SWK_KARI_CUR_CODE,").append("\n");
				strSql.append("  null  HEAD_SWK_KARI_CUR_RATE,").append("\n");
				strSql.append("  null  HEAD_SWK_IN_KARI_KIN,").append("\n");
				strSql.append("  null  HEAD_SWK_KARI_KIN,").append("\n");
				strSql.append("  null  HEAD_SWK_IN_KEIHI_KIN,").append("\n");
				strSql.append("  null  HEAD_SWK_KEIHI_KIN,").append("\n");
				strSql.append("  null  HEAD_SWK_KARI_DR_DEN_NO,").append("\n");
				strSql.append("  null  HEAD_SWK_KARI_CR_DEN_NO,").append("\n");
				strSql.append("  null  HEAD_SWK_KESAI_KBN,").append("\n");
				strSql.append("  null  HEAD_SWK_SSY_DATE,").append("\n");
				strSql.append("  null  HEAD_SWK_UTK_NO,").append("\n");
				strSql.append("  null  HEAD_SWK_CBK_CODE,").append("\n");
				break;

			case 2://AP
				strSql.append("  SWK_HDR.SWK_SIHA_KBN        HEAD_SWK_SIHA_KBN,").append("\n");
				strSql.append("  SWK_HDR.SWK_SIHA_DATE       HEAD_SWK_SIHA_DATE,").append("\n");
				strSql.append("  SWK_HDR.SWK_HOH_CODE        HEAD_SWK_HOH_CODE,").append("\n");
				strSql.append("  AP_HOH_MST.HOH_HOH_NAME     HEAD_SWK_HOH_HOH_NAME,").append("\n");
				strSql.append("  SWK_HDR.SWK_HORYU_KBN       HEAD_SWK_HORYU_KBN,").append("\n");
				strSql.append("  SWK_HDR.SWK_KARI_DEP_CODE   HEAD_SWK_KARI_DEP_CODE,").append("\n");
				strSql.append("  SWK_HDR.SWK_KARI_CUR_CODE   HEAD_SWK_KARI_CUR_CODE,").append("\n");
				strSql.append("  SWK_HDR.SWK_KARI_CUR_RATE   HEAD_SWK_KARI_CUR_RATE,").append("\n");
				strSql.append("  SWK_HDR.SWK_IN_KARI_KIN     HEAD_SWK_IN_KARI_KIN,").append("\n");
				strSql.append("  SWK_HDR.SWK_KARI_KIN        HEAD_SWK_KARI_KIN,").append("\n");
				strSql.append("  SWK_HDR.SWK_IN_KEIHI_KIN    HEAD_SWK_IN_KEIHI_KIN,").append("\n");
				strSql.append("  SWK_HDR.SWK_KEIHI_KIN       HEAD_SWK_KEIHI_KIN,").append("\n");
				strSql.append("  SWK_HDR.SWK_KARI_DR_DEN_NO  HEAD_SWK_KARI_DR_DEN_NO,").append("\n");
				strSql.append("  SWK_HDR.SWK_KARI_CR_DEN_NO  HEAD_SWK_KARI_CR_DEN_NO,").append("\n");
				strSql.append("  SWK_HDR.SWK_KESAI_KBN       HEAD_SWK_KESAI_KBN,").append("\n");
				strSql.append("  SWK_HDR.SWK_SSY_DATE        HEAD_SWK_SSY_DATE,").append("\n");
				strSql.append("  SWK_HDR.SWK_UTK_NO          HEAD_SWK_UTK_NO,").append("\n");
				strSql.append("  SWK_HDR.SWK_CBK_CODE        HEAD_SWK_CBK_CODE,").append("\n");
				break;
			}

			// Closes the column list with no trailing comma, since FROM follows; only AR reads
			// SWK_SEI_KBN and SWK_AR_DATE.
			switch (intNo) {
			case 0://GL
			case 2://AP
				strSql.append("  null  HEAD_SWK_SEI_KBN,").append("\n");
				strSql.append("  null  HEAD_SWK_AR_DATE").append("\n");
				break;
			case 1://AR
				strSql.append("  SWK_HDR.SWK_SEI_KBN  HEAD_SWK_SEI_KBN,").append("\n");
				strSql.append("  SWK_HDR.SWK_AR_DATE  HEAD_SWK_AR_DATE").append("\n");
				break;
			}

			strSql.append(" FROM").append("\n");

			// Picks the header table under the common alias SWK_HDR; makeData passes only 0, 1 or
			// 2.
			switch (intNo) {
			case 0://GL
				strSql.append(" GL_SWK_HDR SWK_HDR").append("\n");
				break;
			case 1://AR
				strSql.append(" AR_SWK_HDR SWK_HDR").append("\n");
				break;
			case 2://AP
				strSql.append(" AP_SWK_HDR SWK_HDR").append("\n");
				break;
			}

			strSql.append("   LEFT JOIN KMK_MST KMK_MST").append("\n");
			strSql.append("     ON (SWK_HDR.KAI_CODE = KMK_MST.KAI_CODE").append("\n");
			strSql.append("       AND SWK_HDR.SWK_KMK_CODE = KMK_MST.KMK_CODE)").append("\n");
			strSql.append("   LEFT JOIN HKM_MST HKM_MST").append("\n");
			strSql.append("     ON (SWK_HDR.KAI_CODE = HKM_MST.KAI_CODE").append("\n");
			strSql.append("       AND SWK_HDR.SWK_KMK_CODE = HKM_MST.KMK_CODE").append("\n");
			strSql.append("       AND SWK_HDR.SWK_HKM_CODE = HKM_MST.HKM_CODE)").append("\n");
			strSql.append("   LEFT JOIN UKM_MST UKM_MST").append("\n");
			strSql.append("     ON (SWK_HDR.KAI_CODE = UKM_MST.KAI_CODE").append("\n");
			strSql.append("       AND SWK_HDR.SWK_KMK_CODE = UKM_MST.KMK_CODE").append("\n");
			strSql.append("       AND SWK_HDR.SWK_HKM_CODE = UKM_MST.HKM_CODE").append("\n");
			strSql.append("       AND SWK_HDR.SWK_UKM_CODE = UKM_MST.UKM_CODE)").append("\n");
			strSql.append("   LEFT JOIN BMN_MST BMN_MST").append("\n");
			strSql.append("     ON (SWK_HDR.KAI_CODE = BMN_MST.KAI_CODE").append("\n");
			strSql.append("       AND SWK_HDR.SWK_DEP_CODE = BMN_MST.DEP_CODE)").append("\n");
			strSql.append("   LEFT JOIN TRI_MST TRI_MST").append("\n");
			strSql.append("     ON (SWK_HDR.KAI_CODE = TRI_MST.KAI_CODE").append("\n");
			strSql.append("       AND SWK_HDR.SWK_TRI_CODE = TRI_MST.TRI_CODE)").append("\n");
			strSql.append("   LEFT JOIN DEN_SYU_MST DEN_SYU_MST").append("\n");
			strSql.append("     ON (SWK_HDR.KAI_CODE = DEN_SYU_MST.KAI_CODE").append("\n");
			strSql.append("       AND SWK_HDR.SWK_DEN_SYU = DEN_SYU_MST.DEN_SYU_CODE)").append("\n");
			// Only the AP variant joins EMP_MST and AP_HOH_MST, because only its column list reads
			// EMP_NAME and HOH_HOH_NAME; giving GL or AR those columns would need these joins as
			// well.
			if (intNo == 2) {
				strSql.append("    LEFT JOIN EMP_MST EMP_MST").append("\n");
				strSql.append("      ON (SWK_HDR.KAI_CODE = EMP_MST.KAI_CODE").append("\n");
				strSql.append("        AND SWK_HDR.SWK_EMP_CODE = EMP_MST.EMP_CODE)").append("\n");
				strSql.append("    LEFT JOIN AP_HOH_MST AP_HOH_MST").append("\n");
				strSql.append("      ON (SWK_HDR.KAI_CODE = AP_HOH_MST.KAI_CODE").append("\n");
				strSql.append("        AND SWK_HDR.SWK_HOH_CODE = AP_HOH_MST.HOH_HOH_CODE)").append("\n");
			}
			// These three placeholders are bound right after the detail values in makeData's list.
			strSql.append(" WHERE").append("\n");
			strSql.append("  SWK_HDR.KAI_CODE = ?").append("\n");
			strSql.append("  AND SWK_HDR.SWK_DEN_DATE >= ?").append("\n");
			strSql.append("  AND SWK_HDR.SWK_DEN_DATE <= ?").append("\n");

			// Each pass appends its own header condition in parentheses: GL argValue[8], AR
			// argValue[10], AP argValue[9], the same pairing makeData uses to pick the bind list.
			switch (intNo) {
			case 0:
				if (!Util.isNullOrEmpty(argValue[8])) {
					strSql.append("  AND (").append(argValue[8]).append(")\n");
				}
				break;
			case 1:
				if (!Util.isNullOrEmpty(argValue[10])) {
					strSql.append("  AND (").append(argValue[10]).append(")\n");
				}
				break;
			case 2:
				if (!Util.isNullOrEmpty(argValue[9])) {
					strSql.append("  AND (").append(argValue[9]).append(")\n");
				}
				break;
			}

			return strSql.toString();
		}

		/**
		 * 会社マスタ情報取得
		 * @param argKaiCode
		 * @return SQL
		 */
		private String createCmpSql(String argKaiCode) {

			// Company subquery: company settings plus the decimal digits of the company currency
			// through a LEFT JOIN, so a company whose currency has no CUR_MST row still yields a
			// row with a null CMP_CUR_MST.
			StringBuffer strSql = new StringBuffer();
			strSql.append(" SELECT").append("\n");
			strSql.append("  CMP_MST.KAI_CODE      CMP_KAI_CODE,").append("\n");
			strSql.append("  CMP_MST.CMP_UKM_KBN   CMP_UKM_KBN,").append("\n");
			strSql.append("  CMP_MST.KNR_KBN_1     KNR_KBN_1,").append("\n");
			strSql.append("  CMP_MST.KNR_KBN_2     KNR_KBN_2,").append("\n");
			strSql.append("  CMP_MST.KNR_KBN_3     KNR_KBN_3,").append("\n");
			strSql.append("  CMP_MST.KNR_KBN_4     KNR_KBN_4,").append("\n");
			strSql.append("  CMP_MST.KNR_KBN_5     KNR_KBN_5,").append("\n");
			strSql.append("  CMP_MST.KNR_KBN_6     KNR_KBN_6,").append("\n");
			strSql.append("  CMP_MST.CMP_HM_KBN_1  CMP_HM_KBN_1,").append("\n");
			strSql.append("  CMP_MST.CMP_HM_KBN_2  CMP_HM_KBN_2,").append("\n");
			strSql.append("  CMP_MST.CMP_HM_KBN_3  CMP_HM_KBN_3,").append("\n");
			strSql.append("  CMP_CUR_MST.DEC_KETA  CMP_CUR_MST").append("\n");
			strSql.append(" FROM").append("\n");
			strSql.append("  CMP_MST CMP_MST").append("\n");
			strSql.append("  LEFT JOIN CUR_MST CMP_CUR_MST").append("\n");
			strSql.append("  ON (   CMP_MST.KAI_CODE = CMP_CUR_MST.KAI_CODE").append("\n");
			strSql.append("   AND CMP_MST.CUR_CODE = CMP_CUR_MST.CUR_CODE)").append("\n");
			strSql.append(" WHERE").append("\n");
			// This single placeholder is filled by the last value in makeData's bind list.
			strSql.append("  CMP_MST.KAI_CODE = ?").append("\n");

			return strSql.toString();
		}

}
