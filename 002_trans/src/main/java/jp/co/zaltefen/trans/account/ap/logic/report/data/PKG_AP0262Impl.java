/*
 * Fills the work table T_AP0262 with payment schedule rows for one program, company and user, then
 * adds subtotal and total rows computed from that same table. doProcess first deletes that
 * caller's earlier rows and reads the company's currency code from CMP_MST. It then inserts detail
 * rows from AP_ZAN filtered by the caller's criteria, and, when the update-kind pattern matches,
 * more detail rows from AP_SWK_HDR. Last, six INSERT ... SELECT statements over the work table add
 * total rows marked by GOUKEI_FLG 1, 2 or 3. The SQL builder methods keep their text in instance
 * fields that are overwritten on each call. The localized deposit-type words must be set before
 * the SELECT builders run, because those builders splice the words into the SQL.
 */
package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 支払予定表データ作成クラスです。
 */
public class PKG_AP0262Impl implements PKG_AP0262 {

	/** テーブルスペース名 */
	private static String strTableSpace = ServerConfig.getTableSpaceName();

	/** Concat関数 */
	private static String CONCAT = strTableSpace + "Concat";

	/** AvoidNULL関数 */
	private static String AVOIDNULL = strTableSpace + "AvoidNull";

	/** 預金種目名（YKN_KBN='1'） */
	private String wordNOMAL;

	/** 預金種目名（YKN_KBN='2'） */
	private String wordINTERIM;

	/** 預金種目名（YKN_KBN='3'） */
	private String wordFCURRENCY;

	/** 預金種目名（その他） */
	private String wordSAVINGS;

	/** 可変SQL文字列 */
	private String vSql;

	/** 可変Select文字列 */
	private String vSqlSelect;

	/** 可変Insert文字列 */
	private String vSqlInsert;

	/** 取得した通貨コードを保持する */
	private String vCUR_CODE = "";

	/** SQL */
	private StringBuilder sql;

	/**
	 * {@inheritDoc}
	 * @see jp.co.zaltefen.trans.account.ap.logic.report.data.PKG_AP0262#doProcess(jp.co.zaltefen.trans.account.ap.logic.report.data.AP0262Param)
	 */
	@Override
	public void doProcess(AP0262Param param) {

		// 言語取得
		String lang = param.getLanguageCode();

		// 言語別の文字列
		wordNOMAL = MessageUtil.getWord(lang, "C00463");
		// These words are read before any SELECT is built because getvSqlSelect and
		// getJnlvSqlSelect paste them into the SQL text as quoted literals inside a CASE on
		// sj.YKN_KBN.
		wordINTERIM = MessageUtil.getWord(lang, "C00397");
		wordFCURRENCY = MessageUtil.getWord(lang, "C00045");
		wordSAVINGS = MessageUtil.getWord(lang, "C00368");

		// 本体用
		String vSqlZanWhere = "";

		// 仕訳用
		String vSqlJnlWhere = "";

		// Holds the extra settlement code '3'. It is set, and later bound into the IN list, only
		// when the third payment-state digit is on.
		String tmpShihaState = "";

		// 支払予定表ワークテーブルデータ削除
		DBUtil.execute(getDeleteT_AP0262SQL(), //
		new Object[] { param.getProgId(), //
						param.getCmpCode(), //
						param.getUsrCode() });// ログインユーザID

		// 通貨コードを取得
		setvCUR_CODE(getSelectCMP_MSTSQL(), param.getCmpCode());

		// SQLバインド変数値用リスト
		List<Object> args = new LinkedList<Object>();
		// The first three values fill the company, program and user placeholders at the head of
		// the SELECT list. The next three fill its WHERE clause (company, start date, end date).
		// Each filter value added below fills a placeholder that vSqlZanWhere gains, in the same
		// order.
		args.add(param.getCmpCode());// KAI_CODE
		args.add(param.getProgId());// PRG_ID
		args.add(param.getUsrCode());// USR_ID
		args.add(param.getCmpCode());// KAI_CODE
		args.add(param.getStrDate());
		args.add(param.getEndDate());

		// 支払状態（各桁 1:ON, 0:OFF）
		String[] vShihaState = new String[4];

		// getShihaState must have at least four characters, or charAt throws
		// StringIndexOutOfBoundsException. Each character is compared below only against "0" and
		// "1".
		for (int i = 0; i < 4; i++) {
			vShihaState[i] = String.valueOf(param.getShihaState().charAt(i));
		}

		vSqlZanWhere = "";
		vSqlJnlWhere = "";
		vSql = "";

		// 取引先指定時の検索句
		if (!Util.isNullOrEmpty(param.getTRI_CODE())) {

			// Each optional filter adds a clause to both the AP_ZAN and the journal WHERE text but
			// adds its value to args only once. The journal statement runs later with its own bind
			// list, rebuilt in this same filter order.
			vSqlZanWhere += " AND zan.ZAN_SIHA_CODE = ?" + "\n";
			vSqlJnlWhere += " AND jnl.SWK_TRI_CODE  = ?" + "\n";
			args.add(param.getTRI_CODE());
		}

		// 方法指定時の検索句
		if (!Util.isNullOrEmpty(param.getHouCode())) {

			vSqlZanWhere += " AND zan.ZAN_HOH_CODE = ?" + "\n";
			vSqlJnlWhere += " AND jnl.SWK_HOH_CODE = ?" + "\n";
			args.add(param.getHouCode());
		}

		// 銀行口座指定時の検索句
		if (!Util.isNullOrEmpty(param.getCbkCode())) {

			vSqlZanWhere += " AND zan.ZAN_FURI_CBK_CODE = ?" + "\n";
			vSqlJnlWhere += " AND jnl.SWK_CBK_CODE = ?" + "\n";
			args.add(param.getCbkCode());
		}

		// 部門指定時の検索句
		if (!Util.isNullOrEmpty(param.getDEP_CODE())) {

			vSqlZanWhere += " AND zan.ZAN_DEP_CODE = ?" + "\n";
			vSqlJnlWhere += " AND jnl.SWK_DEP_CODE = ?" + "\n";
			args.add(param.getDEP_CODE());
		}

		// Skipped when the first three digits are all "0", so no settlement condition is added.
		// Otherwise each on digit becomes a code and each off digit binds "" in its slot. For
		// example, "1010" gives IN ('0', '', '2', '3').
		if (!(vShihaState[0].equals("0") && (vShihaState[1].equals("0") && vShihaState[2].equals("0")))) {
			// From here the first three elements hold codes, not flags. Only vShihaState[3] still
			// holds its "1"/"0" flag, which the tests below read.
			if (vShihaState[0].equals("1")) {
				vShihaState[0] = "0";
			} else {
				vShihaState[0] = "";
			}

			if (vShihaState[1].equals("1")) {
				vShihaState[1] = "1";
			} else {
				vShihaState[1] = "";
			}

			if (vShihaState[2].equals("1")) {
				vShihaState[2] = "2";
				tmpShihaState = "3";
			} else {
				vShihaState[2] = "";
			}

			// With the fourth digit on, the text opens "AND (... IN (...) OR" without closing it.
			// The held-row clause appended at the block after this one supplies the closing
			// parenthesis.
			if (vShihaState[3].equals("1")) {
				// vShihaState[2] is now "2" or "", so this asks whether the third digit was on,
				// which adds the fourth placeholder for code '3'.
				if (vShihaState[2].equals("2")) {
					vSqlZanWhere += " AND (zan.ZAN_KESAI_KBN IN (?, ?, ?, ?) OR " + "\n";
					args.add(vShihaState[0]);
					args.add(vShihaState[1]);
					args.add(vShihaState[2]);
					args.add(tmpShihaState);
				} else {
					vSqlZanWhere += " AND (zan.ZAN_KESAI_KBN IN (?, ?, ?) OR " + "\n";
					args.add(vShihaState[0]);
					args.add(vShihaState[1]);
					args.add(vShihaState[2]);
				}
			} else {
				if (vShihaState[2].equals("2")) {
					vSqlZanWhere += " AND zan.ZAN_KESAI_KBN IN (?, ?, ?, ?)" + "\n";
					args.add(vShihaState[0]);
					args.add(vShihaState[1]);
					args.add(vShihaState[2]);
					args.add(tmpShihaState);
				} else {
					vSqlZanWhere += " AND zan.ZAN_KESAI_KBN IN (?, ?, ?)" + "\n";
					args.add(vShihaState[0]);
					args.add(vShihaState[1]);
					args.add(vShihaState[2]);
				}
			}
		}

		// Fourth digit off: held rows are excluded from both sources. "0001": only held rows from
		// both sources. Fourth digit on with any other state on: AP_ZAN rows match either the
		// chosen settlement codes or the held flag, and the journal gets no held-flag condition.
		if (vShihaState[3].equals("1")) {
			if (param.getShihaState().equals("0001")) {// 保留のみ指定
				vSqlZanWhere += " AND zan.ZAN_HORYU_KBN = 1 " + "\n";
				vSqlJnlWhere += " AND jnl.SWK_HORYU_KBN = 1 " + "\n";
			} else {
				// Has no leading AND because it completes the "AND (... OR" opened above. For
				// example, "1001" yields "AND (zan.ZAN_KESAI_KBN IN ('0', '', '') OR
				// zan.ZAN_HORYU_KBN = 1)".
				vSqlZanWhere += "     zan.ZAN_HORYU_KBN = 1) " + "\n";
			}
		} else {
			vSqlZanWhere += " AND zan.ZAN_HORYU_KBN = 0 " + "\n";
			vSqlJnlWhere += " AND jnl.SWK_HORYU_KBN = 0 " + "\n";
		}

		// 支払対象区分
		String shihaKbn = param.getShihaKbn();

		// getShihaKbn needs at least two characters. The first picks the transfer code '00' and
		// the second the non-transfer code '10'. "00" or any other value is treated like "11" and
		// selects both codes.
		if (('1' == shihaKbn.charAt(0)) && ('1' == shihaKbn.charAt(1))) {
			// 振込、振込以外
			vSqlZanWhere += " AND (zan.ZAN_SIHA_KBN = '00' OR zan.ZAN_SIHA_KBN = '10')" + "\n";
			vSqlJnlWhere += " AND (jnl.SWK_SIHA_KBN = '00' OR jnl.SWK_SIHA_KBN = '10')" + "\n";
		} else if (('1' == shihaKbn.charAt(0)) && ('0' == shihaKbn.charAt(1))) {
			// 振込
			vSqlZanWhere += " AND zan.ZAN_SIHA_KBN = '00' " + "\n";
			vSqlJnlWhere += " AND jnl.SWK_SIHA_KBN = '00' " + "\n";
		} else if (('0' == shihaKbn.charAt(0)) && ('1' == shihaKbn.charAt(1))) {
			// 振込以外
			vSqlZanWhere += " AND zan.ZAN_SIHA_KBN = '10' " + "\n";
			vSqlJnlWhere += " AND jnl.SWK_SIHA_KBN = '10' " + "\n";
		} else {
			// 振込、振込以外
			vSqlZanWhere += " AND (zan.ZAN_SIHA_KBN = '00' OR zan.ZAN_SIHA_KBN = '10')" + "\n";
			vSqlJnlWhere += " AND (jnl.SWK_SIHA_KBN = '00' OR jnl.SWK_SIHA_KBN = '10')" + "\n";
		}

		// Detail rows from AP_ZAN. The INSERT column list, the SELECT and the accumulated WHERE
		// text are joined, and args already holds the values for every placeholder in that order.
		vSql = getvSqlInsert() + getvSqlSelect() + vSqlZanWhere;
		DBUtil.execute(vSql, args);

		// 伝票種類チェック
		// 0:伝票種類の検索句を作成した
		// 1:該当する組み合わせがない
		int vSwkFlg = 0;

		// updKbn
		// 123
		if (String.valueOf(param.getUpdKbn().charAt(0)).equals("1")
			&& String.valueOf(param.getUpdKbn().charAt(1)).equals("2")
			&& String.valueOf(param.getUpdKbn().charAt(2)).equals("3")) {
			// The three update-kind characters are matched as whole patterns. "123" selects 1, 11,
			// 12, 2 and 3; "023" selects 2 and 3; "100" selects 1, 11 and 12. Any other pattern,
			// such as "120", sets vSwkFlg to 1 so no journal rows are inserted. getUpdKbn needs at
			// least three characters.
			vSqlJnlWhere += " AND jnl.SWK_UPD_KBN IN (1,11,12,2,3)	" + "\n";
		} else if (String.valueOf(param.getUpdKbn().charAt(0)).equals("0")
					&& String.valueOf(param.getUpdKbn().charAt(1)).equals("2")
					&& String.valueOf(param.getUpdKbn().charAt(2)).equals("3")) {
			// 023
			vSqlJnlWhere += " AND jnl.SWK_UPD_KBN IN (2,3)	" + "\n";
		} else if (String.valueOf(param.getUpdKbn().charAt(0)).equals("1")
					&& String.valueOf(param.getUpdKbn().charAt(1)).equals("0")
					&& String.valueOf(param.getUpdKbn().charAt(2)).equals("0")) {
			// 100
			vSqlJnlWhere += " AND jnl.SWK_UPD_KBN IN (1,11,12)	" + "\n";
		} else {
			// どの状況にも当てはまらない場合
			vSwkFlg = 1;
		}

		if (vSwkFlg == 0) {
			vSql = getvSqlInsert() + getJnlvSqlSelect() + vSqlJnlWhere;

			// The list is rebuilt from scratch because the AP_ZAN list may also hold
			// settlement-state values, and the journal WHERE text has no placeholders for them.
			args.clear();
			args.add(param.getCmpCode());// KAI_CODE
			args.add(param.getProgId());// PRG_ID
			args.add(param.getUsrCode());// USR_ID
			args.add(param.getCmpCode());// KAI_CODE
			args.add(param.getStrDate());
			args.add(param.getEndDate());

			// 取引先指定時の検索句
			if (!Util.isNullOrEmpty(param.getTRI_CODE())) {
				args.add(param.getTRI_CODE());
			}

			// 方法指定時の検索句
			if (!Util.isNullOrEmpty(param.getHouCode())) {
				args.add(param.getHouCode());
			}

			// 銀行口座指定時の検索句
			if (!Util.isNullOrEmpty(param.getCbkCode())) {
				args.add(param.getCbkCode());
			}

			// 部門指定時の検索句
			if (!Util.isNullOrEmpty(param.getDEP_CODE())) {
				args.add(param.getDEP_CODE());
			}

			DBUtil.execute(vSql, args);

		}

		// Total rows are built from the work table itself, so this must run after both detail
		// inserts. Cases 3 to 6 read only GOUKEI_FLG = 0 rows. Case 2 has no such filter but runs
		// right after case 1, whose rows have KIN 0 and reuse existing payee/date pairs, so case
		// 2's sums are unchanged.
		vSql = getvSqlInsert() + getvSql(1);

		// insert1のバインド変数
		args.clear();
		args.add(param.getCmpCode());// KAI_CODE
		args.add(param.getProgId());// PRG_ID
		args.add(param.getUsrCode());// USR_ID
		// The company currency fills the "CUR_CODE <> ?" test, so this subtotal covers only rows
		// in other currencies.
		args.add(vCUR_CODE);
		args.add(param.getCmpCode());// KAI_CODE
		args.add(param.getProgId());// PRG_ID
		args.add(param.getUsrCode());// USR_ID

		DBUtil.execute(vSql, args);

		vSql = getvSqlInsert() + getvSql(2);

		// insert2のバインド変数
		args.clear();
		args.add(param.getCmpCode());// KAI_CODE
		args.add(param.getProgId());// PRG_ID
		args.add(param.getUsrCode());// USR_ID
		args.add(param.getCmpCode());// KAI_CODE
		args.add(param.getProgId());// PRG_ID
		args.add(param.getUsrCode());// USR_ID

		DBUtil.execute(vSql, args);

		vSql = getvSqlInsert() + getvSql(3);

		// insert3のバインド変数
		args.clear();
		args.add(param.getCmpCode());// KAI_CODE
		args.add(param.getProgId());// PRG_ID
		args.add(param.getUsrCode());// USR_ID
		args.add(vCUR_CODE);
		args.add(param.getCmpCode());// KAI_CODE
		args.add(param.getProgId());// PRG_ID
		args.add(param.getUsrCode());// USR_ID

		DBUtil.execute(vSql, args);

		vSql = getvSqlInsert() + getvSql(4);

		// insert4のバインド変数
		args.clear();
		args.add(param.getCmpCode());// KAI_CODE
		args.add(param.getProgId());// PRG_ID
		args.add(param.getUsrCode());// USR_ID
		args.add(param.getCmpCode());// KAI_CODE
		args.add(param.getProgId());// PRG_ID
		args.add(param.getUsrCode());// USR_ID

		DBUtil.execute(vSql, args);

		vSql = getvSqlInsert() + getvSql(5);

		// insert5のバインド変数
		args.clear();
		args.add(param.getCmpCode());// KAI_CODE
		args.add(param.getProgId());// PRG_ID
		args.add(param.getUsrCode());// USR_ID
		// Grand-total rows get this fixed far-future timestamp as SIHA_DATE in place of a grouped
		// date. It fills the ? that stands in the SIHA_DATE position of the case-5 SELECT.
		args.add(DateUtil.toTimestamp(DateUtil.getDate(9999, 12, 31)));
		args.add(vCUR_CODE);
		args.add(param.getCmpCode());// KAI_CODE
		args.add(param.getProgId());// PRG_ID
		args.add(param.getUsrCode());// USR_ID

		DBUtil.execute(vSql, args);

		vSql = getvSqlInsert() + getvSql(6);

		// insert6のバインド変数
		args.clear();
		args.add(param.getCmpCode());// KAI_CODE
		args.add(param.getProgId());// PRG_ID
		args.add(param.getUsrCode());// USR_ID
		// Same fixed date as the case-5 rows, bound ahead of the company, program and user WHERE
		// values.
		args.add(DateUtil.toTimestamp(DateUtil.getDate(9999, 12, 31)));
		args.add(param.getCmpCode());// KAI_CODE
		args.add(param.getProgId());// PRG_ID
		args.add(param.getUsrCode());// USR_ID

		DBUtil.execute(vSql, args);
	}

	/**
	 * 支払予定表ワークテーブルデータ削除
	 * @return SQL文字列
	 */
	protected String getDeleteT_AP0262SQL() {

		// Each builder replaces the shared sql field, so the string must be used before another
		// builder runs.
		sql = new StringBuilder();

		// Only this program, company and user's rows are removed, so other runs kept in the same
		// table remain. The placeholder order PRG_ID, KAI_CODE, USR_ID matches the array doProcess
		// passes.
		sql.append("DELETE FROM T_AP0262").append("\n");
		sql.append("WHERE PRG_ID = ?").append("\n");
		sql.append("  AND KAI_CODE = ?").append("\n");
		sql.append("  AND USR_ID = ?").append("\n");

		return sql.toString();
	}

	/**
	 * 通貨コード取得処理
	 * @param SQL
	 * @param code 会社コード
	 */
	protected void setvCUR_CODE(String SQL, String code) {

		Connection con = null;

		try {
			con = DBUtil.getConnection();

			// The company code fills the single KAI_CODE placeholder of the CMP_MST query.
			PreparedStatement statement = DBUtil.createPreparedStatement(con, SQL, new Object[] { code });

			ResultSet rs = statement.executeQuery();

			// Only the first row's first column is read. When no row matches, vCUR_CODE keeps
			// whatever it held before: "" on a new instance, or a previous run's code on a reused
			// one.
			if (rs.next()) {
				vCUR_CODE = Util.avoidNull(rs.getString(1));
			}

			rs.close();
			DBUtil.close(statement);
		} catch (SQLException ex) {
			// An SQLException is handed to ServerErrorHandler.handledException. The connection is
			// still closed by the finally block.
			ServerErrorHandler.handledException(ex);
		} finally {
			DBUtil.close(con);
		}
	}

	/**
	 * 会社マスタ通貨コード取得
	 * @return SQL文字列
	 */
	protected String getSelectCMP_MSTSQL() {

		sql = new StringBuilder();

		sql.append("SELECT CUR_CODE").append("\n");
		sql.append("	FROM CMP_MST").append("\n");
		sql.append("	WHERE KAI_CODE = ?").append("\n");

		return sql.toString();
	}

	/**
	 * T_AP0262テーブルへのインサート文作成
	 * @return SQL文字列
	 */
	protected String getvSqlInsert() {

		vSqlInsert = "";
		// These 33 columns are filled by position by every SELECT appended after this text. Adding
		// or reordering a column means changing getvSqlSelect, getJnlvSqlSelect and all six
		// getvSql cases together.
		vSqlInsert += "INSERT INTO T_AP0262 (" + "\n";
		vSqlInsert += "  KAI_CODE," + "\n"; // 会社コード
		vSqlInsert += "  PRG_ID," + "\n"; // プログラムID
		vSqlInsert += "  USR_ID," + "\n"; // ユーザID
		vSqlInsert += "  FURI_KOZA_CODE1," + "\n"; // 振込口座コード１
		vSqlInsert += "  SIHA_DATE," + "\n"; // 支払日付
		vSqlInsert += "  SIHA_CODE," + "\n"; // 支払先コード
		vSqlInsert += "  TJKCODE," + "\n"; // 条件コード
		vSqlInsert += "  TRINAME," + "\n"; // 取引先名
		vSqlInsert += "  DENNO," + "\n"; // 伝票番号
		vSqlInsert += "  DENDATE," + "\n"; // 伝票日付
		vSqlInsert += "  KMKCODE," + "\n"; // 科目コード
		vSqlInsert += "  KMKNAME," + "\n"; // 科目略称
		vSqlInsert += "  IN_SIHA_KIN," + "\n"; // 外貨支払金額
		vSqlInsert += "  KIN," + "\n"; // 支払金額
		vSqlInsert += "  SIHA_DENNO," + "\n"; // 支払伝票番号
		vSqlInsert += "  KESAI_KBN," + "\n"; // 決済区分
		vSqlInsert += "  SIHA_KBN," + "\n"; // 支払区分
		vSqlInsert += "  HOHNAME," + "\n"; // 方法略称
		vSqlInsert += "  HORYU," + "\n"; // 保留
		vSqlInsert += "  CUR_CODE," + "\n"; // 通貨コード
		vSqlInsert += "  FURI_KOZA_CODE2," + "\n"; // 振込口座コード２
		vSqlInsert += "  DEC_KETA," + "\n"; // 小数点位置
		vSqlInsert += "  GOUKEI_FLG," + "\n"; // 合計行フラグ
		vSqlInsert += "  DEPNAME," + "\n"; // 部門名
		vSqlInsert += "  SEI_NO," + "\n"; // 請求書番号
		vSqlInsert += "  UTK_NO,TEK," + "\n"; // 仕訳摘要
		vSqlInsert += "  FURI_KOZA_CODE," + "\n"; // 振込口座コード
		vSqlInsert += "  FURI_BNK_NAME," + "\n"; // 振込銀行名 支店略称
		vSqlInsert += "  HOH_CODE," + "\n"; // 方法コード
		vSqlInsert += "  HOH_NAME," + "\n"; // 方法名
		vSqlInsert += "  DEPCODE," + "\n"; // 部門コード
		vSqlInsert += "  TRINAMEK" + "\n"; // 取引先名カナ
		vSqlInsert += ") " + "\n";

		return vSqlInsert;
	}

	/**
	 * T_AP0262テーブルへの作成用Select文作成
	 * @return SQL文字列
	 */
	protected String getvSqlSelect() {

		vSqlSelect = "";
		vSqlSelect += "SELECT " + "\n";
		vSqlSelect += "  ?," + "\n"; // KAI_CODE
		vSqlSelect += "  ?," + "\n"; // PRG_ID
		vSqlSelect += "  ?," + "\n"; // USR_ID
		// Nested calls to the tablespace-prefixed Concat function join the account code, a space,
		// the bank short name, a space and the branch short name into one display string.
		vSqlSelect += "  " + CONCAT + "(" + CONCAT + "(" + CONCAT + "(" + CONCAT + "(zan.ZAN_FURI_CBK_CODE ,' '), b.BNK_NAME_S), ' '), b.BNK_STN_NAME_S), " + "\n";
		// Uses ZAN_JSK_DATE when it is not null, otherwise ZAN_SIHA_DATE. The WHERE range below
		// repeats this exact expression, so the stored SIHA_DATE is the value that was filtered.
		vSqlSelect += "  CASE WHEN zan.ZAN_JSK_DATE IS NULL THEN zan.ZAN_SIHA_DATE ELSE zan.ZAN_JSK_DATE END," + "\n";
		vSqlSelect += "  zan.ZAN_SIHA_CODE," + "\n";
		vSqlSelect += "  zan.ZAN_TJK_CODE, " + "\n";
		vSqlSelect += "  " + CONCAT + "(" + CONCAT + "(tri.TRI_NAME,' '),tri.JIG_NAME)," + "\n";
		vSqlSelect += "  zan.ZAN_DEN_NO," + "\n";
		vSqlSelect += "  zan.ZAN_DEN_DATE," + "\n";
		vSqlSelect += "  zan.ZAN_KMK_CODE," + "\n";
		vSqlSelect += "  kmk.KMK_NAME," + "\n";
		vSqlSelect += "  " + AVOIDNULL + "(zan.ZAN_IN_SIHA_KIN, 0)," + "\n";
		vSqlSelect += "  " + AVOIDNULL + "(zan.ZAN_KIN, 0)," + "\n";
		vSqlSelect += "  zan.ZAN_SIHA_DEN_NO," + "\n";
		vSqlSelect += "  zan.ZAN_KESAI_KBN," + "\n";
		vSqlSelect += "  zan.ZAN_SIHA_KBN," + "\n";
		vSqlSelect += "  " + CONCAT + "(" + CONCAT + "(zan.ZAN_HOH_CODE ,' '), hoh.HOH_HOH_NAME)," + "\n";
		vSqlSelect += "  zan.ZAN_HORYU_KBN," + "\n";
		vSqlSelect += "  zan.ZAN_CUR_CODE, " + "\n";
		// FURI_KOZA_CODE2 takes the bank from the payee's TRI_SJ_MST entry. It joins bank, branch,
		// the deposit-type word chosen by YKN_KBN ('1', '2', '3' or any other value) and the
		// account number, with spaces between.
		vSqlSelect += "  " + CONCAT + "(" + CONCAT + "(" + CONCAT + "(" + CONCAT + "(" + CONCAT + "("
		+ CONCAT + "(sjb.BNK_NAME_S,' '),sjb.BNK_STN_NAME_S),' '), (CASE sj.YKN_KBN  WHEN  '1' THEN '"
		+ wordNOMAL + "' WHEN '2' THEN '" + wordINTERIM + "' WHEN '3' THEN '" + wordFCURRENCY + "' ELSE '"
		+ wordSAVINGS + "' END)),' '),sj.YKN_NO)," + "\n";
		vSqlSelect += "  cur.DEC_KETA," + "\n";
		// GOUKEI_FLG 0 marks a detail row. Total rows use 1, 2 and 3, and the later totals read
		// only flag-0 rows.
		vSqlSelect += "  0," + "\n";
		vSqlSelect += "  bmn.DEP_NAME," + "\n";
		vSqlSelect += "  zan.ZAN_SEI_NO," + "\n";
		vSqlSelect += "  zan.ZAN_UTK_NO," + "\n";
		vSqlSelect += "  jnl.SWK_TEK," + "\n";
		vSqlSelect += "  zan.ZAN_FURI_CBK_CODE," + "\n";
		vSqlSelect += "  " + CONCAT + "(" + CONCAT + "(b.BNK_NAME_S,' '), b.BNK_STN_NAME_S)," + "\n";
		vSqlSelect += "  zan.ZAN_HOH_CODE," + "\n";
		vSqlSelect += "  hoh.HOH_HOH_NAME," + "\n";
		vSqlSelect += "  zan.ZAN_DEP_CODE," + "\n";
		vSqlSelect += "  tri.TRI_NAME_K" + "\n";
		vSqlSelect += "FROM AP_ZAN zan" + "\n";
		vSqlSelect += " LEFT JOIN TRI_MST tri ON ( zan.KAI_CODE = tri.KAI_CODE" + "\n";
		vSqlSelect += "                       AND  zan.ZAN_SIHA_CODE = tri.TRI_CODE )" + "\n";
		vSqlSelect += " LEFT JOIN CUR_MST cur ON ( zan.KAI_CODE = cur.KAI_CODE" + "\n";
		vSqlSelect += "                       AND  zan.ZAN_CUR_CODE  = cur.CUR_CODE )" + "\n";
		vSqlSelect += " LEFT JOIN KMK_MST kmk ON ( zan.KAI_CODE = kmk.KAI_CODE" + "\n";
		vSqlSelect += "                       AND  zan.ZAN_KMK_CODE = kmk.KMK_CODE )" + "\n";
		vSqlSelect += " LEFT JOIN AP_HOH_MST hoh ON ( zan.KAI_CODE = hoh.KAI_CODE" + "\n";
		vSqlSelect += "                          AND  zan.ZAN_HOH_CODE = hoh.HOH_HOH_CODE )" + "\n";
		vSqlSelect += " LEFT JOIN AP_CBK_MST c ON ( zan.KAI_CODE = c.KAI_CODE" + "\n";
		vSqlSelect += "                        AND  zan.ZAN_FURI_CBK_CODE = c.CBK_CBK_CODE )" + "\n";
		// Bank and branch come from codes stored on the AP_ZAN row itself. The journal SELECT
		// instead reaches BNK_MST through AP_CBK_MST.
		vSqlSelect += " LEFT JOIN BNK_MST b ON ( zan.ZAN_FURI_BNK_CODE = b.BNK_CODE" + "\n";
		vSqlSelect += "                     AND  zan.ZAN_FURI_STN_CODE = b.BNK_STN_CODE )" + "\n";
		vSqlSelect += " LEFT JOIN BMN_MST bmn ON ( zan.KAI_CODE = bmn.KAI_CODE" + "\n";
		vSqlSelect += "                       AND  zan.ZAN_DEP_CODE = bmn.DEP_CODE )" + "\n";
		vSqlSelect += " LEFT JOIN TRI_SJ_MST sj ON ( zan.KAI_CODE = sj.KAI_CODE" + "\n";
		vSqlSelect += "                         AND  zan.ZAN_SIHA_CODE = sj.TRI_CODE" + "\n";
		vSqlSelect += "                         AND  zan.ZAN_TJK_CODE = sj.TJK_CODE )" + "\n";
		vSqlSelect += " LEFT JOIN  BNK_MST sjb ON ( sj.BNK_CODE = sjb.BNK_CODE" + "\n";
		vSqlSelect += "                        AND  sj.BNK_STN_CODE = sjb.BNK_STN_CODE )" + "\n";
		// The header is matched by company, slip date and slip number. Here it supplies only the
		// SWK_TEK column.
		vSqlSelect += " LEFT JOIN AP_SWK_HDR jnl ON ( zan.KAI_CODE = jnl.KAI_CODE" + "\n";
		vSqlSelect += "                          AND  zan.ZAN_DEN_DATE = jnl.SWK_DEN_DATE" + "\n";
		vSqlSelect += "                          AND  zan.ZAN_DEN_NO = jnl.SWK_DEN_NO )" + "\n";
		// Both date bounds are inclusive. The three placeholders take company, start date and end
		// date, in that order.
		vSqlSelect += "WHERE zan.KAI_CODE = ?" + "\n"; // KAI_CODE
		vSqlSelect += " AND (CASE WHEN zan.ZAN_JSK_DATE IS NULL THEN zan.ZAN_SIHA_DATE ELSE zan.ZAN_JSK_DATE END) >= ?"
		+ "\n"; // 開始日付
		vSqlSelect += " AND (CASE WHEN zan.ZAN_JSK_DATE IS NULL THEN zan.ZAN_SIHA_DATE ELSE zan.ZAN_JSK_DATE END) <= ?"
		+ "\n"; // 終了日付

		return vSqlSelect;
	}

	/**
	 * T_AP0262テーブルへの作成用Select文作成 AP_SWK_HDR使用
	 * @return SQL文字列
	 */
	protected String getJnlvSqlSelect() {

		// Journal rows take SIHA_DATE directly from SWK_SIHA_DATE, with no fallback to another
		// date as in the AP_ZAN query.
		vSqlSelect = "";
		vSqlSelect += "SELECT " + "\n";
		vSqlSelect += "  ?," + "\n"; // KAI_CODE
		vSqlSelect += "  ?," + "\n"; // PRG_ID
		vSqlSelect += "  ?," + "\n"; // USR_ID
		vSqlSelect += "  " + CONCAT + "(" + CONCAT + "(" + CONCAT + "(" + CONCAT + "(jnl.SWK_CBK_CODE, ' '), b.BNK_NAME_S), ' '), b.BNK_STN_NAME_S)," + "\n";
		vSqlSelect += "  jnl.SWK_SIHA_DATE," + "\n";
		vSqlSelect += "  jnl.SWK_TRI_CODE," + "\n";
		vSqlSelect += "  jnl.SWK_TJK_CODE," + "\n";
		vSqlSelect += "  " + CONCAT + "(" + CONCAT + "(tri.TRI_NAME,' '), tri.JIG_NAME)," + "\n";
		vSqlSelect += "  jnl.SWK_DEN_NO," + "\n";
		vSqlSelect += "  jnl.SWK_DEN_DATE," + "\n";
		vSqlSelect += "  jnl.SWK_KMK_CODE," + "\n";
		vSqlSelect += "  kmk.KMK_NAME," + "\n";
		vSqlSelect += "  " + AVOIDNULL + "(jnl.SWK_IN_SIHA_KIN,0)," + "\n";
		vSqlSelect += "  " + AVOIDNULL + "(jnl.SWK_SIHA_KIN,0)," + "\n";
		// The journal has no payment slip number or settlement state here, so '' and 0 fill the
		// SIHA_DENNO and KESAI_KBN positions.
		vSqlSelect += "  ''," + "\n";
		vSqlSelect += "  0," + "\n";
		vSqlSelect += "  jnl.SWK_SIHA_KBN," + "\n";
		vSqlSelect += "  " + CONCAT + "(" + CONCAT + "(jnl.SWK_HOH_CODE,' '), hoh.HOH_HOH_NAME)," + "\n";
		vSqlSelect += "  jnl.SWK_HORYU_KBN," + "\n";
		vSqlSelect += "  jnl.SWK_CUR_CODE," + "\n";
		vSqlSelect += "  " + CONCAT + "(" + CONCAT + "(" + CONCAT + "(" + CONCAT
		+ "(" + CONCAT + "(" + CONCAT + "(sjb.BNK_NAME_S,' '),sjb.BNK_STN_NAME_S),' '), " + "(CASE sj.YKN_KBN  WHEN  '1' THEN '"
		+ wordNOMAL + "' WHEN '2' THEN '" + wordINTERIM + "' WHEN '3' THEN '"
		+ wordFCURRENCY + "' ELSE '" + wordSAVINGS + "' END)),' '),sj.YKN_NO)," + "\n";
		vSqlSelect += "  cur.DEC_KETA," + "\n";
		vSqlSelect += "  0," + "\n";
		vSqlSelect += "  bmn.DEP_NAME," + "\n";
		vSqlSelect += "  jnl.SWK_SEI_NO," + "\n";
		// UTK_NO is written as an empty string for journal rows.
		vSqlSelect += "  ''," + "\n";
		vSqlSelect += "  jnl.SWK_TEK," + "\n";
		vSqlSelect += "  jnl.SWK_CBK_CODE," + "\n";
		vSqlSelect += "  " + CONCAT + "(" + CONCAT + "(b.BNK_NAME_S,' '),b.BNK_STN_NAME_S)," + "\n";
		vSqlSelect += "  jnl.SWK_HOH_CODE," + "\n";
		vSqlSelect += "  hoh.HOH_HOH_NAME," + "\n";
		vSqlSelect += "  jnl.SWK_DEP_CODE," + "\n";
		vSqlSelect += "  tri.TRI_NAME_K" + "\n";
		vSqlSelect += "FROM AP_SWK_HDR jnl" + "\n";
		vSqlSelect += " LEFT JOIN TRI_MST tri ON ( jnl.KAI_CODE = tri.KAI_CODE" + "\n";
		vSqlSelect += "                       AND  jnl.SWK_TRI_CODE = tri.TRI_CODE )" + "\n";
		vSqlSelect += " LEFT JOIN CUR_MST cur ON ( jnl.KAI_CODE = cur.KAI_CODE" + "\n";
		vSqlSelect += "                       AND  jnl.SWK_CUR_CODE = cur.CUR_CODE )" + "\n";
		vSqlSelect += " LEFT JOIN KMK_MST kmk ON ( jnl.KAI_CODE = kmk.KAI_CODE" + "\n";
		vSqlSelect += "                       AND  jnl.SWK_KMK_CODE = kmk.KMK_CODE )" + "\n";
		vSqlSelect += " LEFT JOIN AP_HOH_MST hoh ON ( jnl.KAI_CODE = hoh.KAI_CODE" + "\n";
		vSqlSelect += "                          AND  jnl.SWK_HOH_CODE = hoh.HOH_HOH_CODE )" + "\n";
		vSqlSelect += " LEFT JOIN AP_CBK_MST c ON ( jnl.KAI_CODE = c.KAI_CODE" + "\n";
		vSqlSelect += "                        AND  jnl.SWK_CBK_CODE = c.CBK_CBK_CODE )" + "\n";
		// The bank name is found through the company account master c (CBK_BNK_CODE, CBK_STN_CODE)
		// joined on SWK_CBK_CODE.
		vSqlSelect += " LEFT JOIN BNK_MST b ON ( c.CBK_BNK_CODE = b.BNK_CODE" + "\n";
		vSqlSelect += "                     AND  c.CBK_STN_CODE = b.BNK_STN_CODE )" + "\n";
		vSqlSelect += " LEFT JOIN BMN_MST bmn ON ( jnl.KAI_CODE = bmn.KAI_CODE" + "\n";
		vSqlSelect += "                      AND  jnl.SWK_DEP_CODE = bmn.DEP_CODE )" + "\n";
		vSqlSelect += " LEFT JOIN TRI_SJ_MST sj ON ( jnl.KAI_CODE = sj.KAI_CODE" + "\n";
		vSqlSelect += "                         AND  jnl.SWK_TRI_CODE = sj.TRI_CODE" + "\n";
		vSqlSelect += "                         AND  jnl.SWK_TJK_CODE = sj.TJK_CODE )" + "\n";
		vSqlSelect += " LEFT JOIN BNK_MST sjb ON ( sj.BNK_CODE = sjb.BNK_CODE" + "\n";
		vSqlSelect += "                       AND  sj.BNK_STN_CODE = sjb.BNK_STN_CODE)" + "\n";
		// Same placeholder order as the AP_ZAN SELECT (company, start date, end date), so
		// doProcess's rebuilt list starts with the same six values.
		vSqlSelect += "WHERE jnl.KAI_CODE = ?" + "\n"; // KAI_CODE
		vSqlSelect += " AND jnl.SWK_SIHA_DATE >= ?" + "\n"; // 開始日付
		vSqlSelect += " AND jnl.SWK_SIHA_DATE <= ?" + "\n"; // 終了日付

		return vSqlSelect;
	}

	/**
	 * T_AP0262の内容から合計行を作成するSELECT文を作成する。
	 * @param kbn 合計行の種類
	 * @return SQL文字列
	 */
	protected String getvSql(int kbn) {

		// A kbn outside 1 to 6 matches no case, and the method returns vSql unchanged from its
		// last value.
		switch (kbn) {
			// Flag-1 subtotal of foreign amounts for each payee, date and non-company currency,
			// with KIN 0. For example, USD rows of 100 and 50 for one payee on one date give one
			// row with IN_SIHA_KIN 150 and CUR_CODE USD.
			case 1:

				// 可変SQL文字列
				vSql = "";
				vSql += "SELECT " + "\n";
				// The three ? fill KAI_CODE, PRG_ID and USR_ID. The four WHERE placeholders take
				// the company currency, company, program and user.
				vSql += "  ?,?,?," + "\n";
				vSql += "  '',SIHA_DATE, SIHA_CODE,'','','',"
				+ "\n"; // 支払先コード
				vSql += "  '','','',SUM(IN_SIHA_KIN),0," + "\n";
				vSql += "  '','','','','',CUR_CODE,'',  DEC_KETA,1,'','','','',"
				+ "\n";
				vSql += "  '', '', '', '', '', ''" + "\n";
				vSql += "FROM T_AP0262" + "\n";
				vSql += "WHERE CUR_CODE <> ?" + "\n";
				vSql += "  AND KAI_CODE = ?" + "\n";
				vSql += "  AND PRG_ID = ?" + "\n";
				vSql += "  AND USR_ID = ?" + "\n";
				vSql += "GROUP BY CUR_CODE, DEC_KETA, SIHA_CODE, SIHA_DATE";
				break;
			// Flag-1 subtotal of KIN across all currencies for each payee and date. CUR_CODE and
			// DEC_KETA are written as empty strings.
			case 2:
				vSql = "";
				vSql += "SELECT " + "\n";
				vSql += "  ?,?,?,";
				vSql += "  '',SIHA_DATE, SIHA_CODE,'','','',"
				+ "\n"; // 支払先コード
				vSql += "  '','','',0,SUM(KIN)," + "\n";
				vSql += "  '','','','','','','',  '',1,'','','','',"
				+ "\n";
				vSql += "  '', '', '', '', '', ''" + "\n";
				vSql += "FROM T_AP0262" + "\n";
				vSql += "WHERE KAI_CODE = ?" + "\n";
				vSql += "  AND PRG_ID = ?" + "\n";
				vSql += "  AND USR_ID = ?" + "\n";
				vSql += "GROUP BY SIHA_CODE, SIHA_DATE";
				break;
			// Flag-2 subtotal of foreign amounts per date and currency, with payee blank. The
			// GOUKEI_FLG = 0 test keeps the flag-1 rows out; without it the 150 in the example
			// above would count twice, giving 300.
			case 3:
				vSql = "";
				vSql += "SELECT " + "\n";
				vSql += "  ?,?,?," + "\n";
				vSql += "  '',SIHA_DATE,'','','','',"
				+ "\n";
				vSql += "  '','','',SUM(IN_SIHA_KIN),0," + "\n";
				vSql += "  '','','','','',CUR_CODE,'',  DEC_KETA,2,'','','','',"
				+ "\n";
				vSql += "  '', '', '', '', '', ''" + "\n";
				vSql += "FROM T_AP0262" + "\n";
				vSql += "WHERE CUR_CODE <> ?" + "\n";
				vSql += "  AND KAI_CODE = ?" + "\n";
				vSql += "  AND PRG_ID = ?" + "\n";
				vSql += "  AND USR_ID = ?" + "\n";
				vSql += "  AND GOUKEI_FLG = 0" + "\n";
				vSql += "GROUP BY CUR_CODE, DEC_KETA, SIHA_DATE";
				break;
			// Flag-2 subtotal of KIN per date over detail rows only.
			case 4:
				vSql = "";
				vSql += "SELECT " + "\n";
				vSql += "  ?,?,?," + "\n";
				vSql += "  '',SIHA_DATE,'','','','',"
				+ "\n";
				vSql += "  '','','',0,SUM(KIN)," + "\n";
				vSql += "  '','','','','','','',  '',2,'','','','',"
				+ "\n";
				vSql += "  '', '', '', '', '', ''" + "\n";
				vSql += "FROM T_AP0262" + "\n";
				vSql += "WHERE KAI_CODE = ?" + "\n";
				vSql += "  AND PRG_ID = ?" + "\n";
				vSql += "  AND USR_ID = ?" + "\n";
				vSql += "  AND GOUKEI_FLG = 0" + "\n";
				vSql += "GROUP BY SIHA_DATE";
				break;
			// Flag-3 grand total of foreign amounts per currency over the whole range. The ? in
			// the SIHA_DATE position takes the fixed date doProcess binds.
			case 5:
				vSql = "";
				vSql += "SELECT " + "\n";
				vSql += "  ?,?,?," + "\n";
				vSql += "  '',?,'','','','',"
				+ "\n";
				vSql += "  '','','',SUM(IN_SIHA_KIN),0," + "\n";
				vSql += "  '','','','','',CUR_CODE,'',  DEC_KETA,3,'','','','',"
				+ "\n";
				vSql += "  '', '', '', '', '', ''" + "\n";
				vSql += "FROM T_AP0262" + "\n";
				vSql += "WHERE CUR_CODE <> ?" + "\n";
				vSql += "  AND KAI_CODE = ?" + "\n";
				vSql += "  AND PRG_ID = ?" + "\n";
				vSql += "  AND USR_ID = ?" + "\n";
				vSql += "  AND GOUKEI_FLG = 0" + "\n";
				vSql += "GROUP BY CUR_CODE, DEC_KETA";
				break;
			// Flag-3 grand total of KIN. With no GROUP BY, this aggregate yields exactly one row
			// even when there are no detail rows; in that case SUM gives null.
			case 6:
				vSql = "";
				vSql += "SELECT " + "\n";
				vSql += "  ?,?,?," + "\n";
				vSql += "  '',?,'','','','',"
				+ "\n";
				vSql += "  '','','',0,SUM(KIN)," + "\n";
				vSql += "  '','','','','','','',  '',3,'','','','',"
				+ "\n";
				vSql += "  '', '', '', '', '', ''" + "\n";
				vSql += "FROM T_AP0262" + "\n";
				vSql += "WHERE KAI_CODE = ?" + "\n";
				vSql += "  AND PRG_ID = ?" + "\n";
				vSql += "  AND USR_ID = ?" + "\n";
				vSql += "  AND GOUKEI_FLG = 0";
				break;
		}

		return vSql;
	}
}
