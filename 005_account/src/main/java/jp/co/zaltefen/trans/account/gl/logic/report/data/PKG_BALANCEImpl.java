/*
 * Builds a balance report for one company and user in two stages: a series of INSERT ... SELECT
 * statements fills the work table T_BALANCE_WORK with opening balance rows (ROW_TYPE 0) from
 * KRZ_ZAN and SWK_DTL and, when requested, period debit and credit rows (ROW_TYPE 1), which are
 * then optionally rolled up through KMK_SUM_MST and copied with names into the output table T2_
 * plus the program id. doProcess drives the whole run, and each static helper returns a SQL
 * fragment while pushing that fragment's bind values onto the shared static list args. Because the
 * request, args and the builders are static, doProcess holds a class-wide lock, and every fragment
 * must be appended right after it is built so that values and ? markers stay in the same order.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.dao.T2GL0140DpkMstDao;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.log.ServerLogger;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.SWK_KMK_MSTDao;
import jp.co.zaltefen.trans.master.entity.DPK_MST;
import jp.co.zaltefen.trans.master.entity.SWK_KMK_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * T_BALANCE_WORKにデータを取得する
 */
public class PKG_BALANCEImpl implements PKG_BALANCE {

	/** 前期繰越フラグ */
	public static final int ROW_TYPE_PREVIOUS_BALANCE = 0;

	/** 明細フラグ */
	public static final int ROW_TYPE_DETAIL = 1;

	/** 検索DTO */
	protected static BalanceSearchDto dto = null;

	/** 配列 */
	protected static List args = null;

	/** 前残共通Where句 */
	protected static StringBuilder strSQLZanComWhere = null;

	/** 伝票共通Where句 */
	protected static StringBuilder strSQLSwkComWhere = null;

	/** 前残科目Where句 */
	protected static StringBuilder strSQLZanKmkWhere = null;

	/** 伝票科目Where句 */
	protected static StringBuilder strSQLSwkKmkWhere = null;

	/** 科目残高Where句 */
	protected static StringBuilder strSQLTmpKmkWhere = null;

	/** 前残分析コード抽出条件 */
	protected static StringBuilder inZanKnrCondition = null;

	/** 伝票分析情報領域抽出条件 */
	protected static StringBuilder inSwkKnrCondition = null;

	/** 伝票更新区分抽出条件 */
	protected static StringBuilder strSQLSwkUpdWhere = null;

	/** 前残分析項目領域抽出条件 */
	protected static StringBuilder inZanKnrColumns = null;

	/** 前残分析項目領域(GROUP BY) */
	protected static StringBuilder inZanKnrGroupColumn = null;

	/** 伝票分析項目領域抽出条件 */
	protected static StringBuilder inSwkKnrColumns = null;

	/** 伝票分析項目領域(GROUP BY) */
	protected static StringBuilder inSwkKnrGroupColumn = null;

	/** 部門階層マスタDAO */
	protected T2GL0140DpkMstDao dpkMstDao = null;

	/**
	 *
	 * @see jp.co.zaltefen.trans.account.gl.logic.report.data.PKG_BALANCE#doProcess(BalanceSearchDto)
	 */
	public String doProcess(BalanceSearchDto param) {

		// The request, args and every fragment builder live in static fields shared by all
		// instances, so locking the class object lets only one doProcess run at a time; two
		// overlapping runs would otherwise interleave bind values and SQL text. The static helpers
		// below read the same state, so they only make sense while this lock is held and after dto
		// and args have been set.
		synchronized (PKG_BALANCEImpl.class) {
		// Any SQLException raised while querying or writing is rethrown as an unchecked
		// RuntimeException that wraps the original, so a caller sees either the empty string
		// returned at the end or that exception.
		try {
			// 値取得
			dto = new BalanceSearchDto();

			// args holds the positional values of the statement currently being built. The rule
			// kept throughout is that values are added in exactly the order their ? markers appear
			// in the SQL text, and the list is emptied with clear() after each execute so the next
			// statement starts from an empty list.
			args = new LinkedList();

			// Where句StringBuilder初期化
			strSQLZanComWhere = new StringBuilder();
			// Fresh builders mean no text from an earlier call survives in these static fields.
			// Most of them are recreated again just before use inside each statement, because the
			// helpers that fill them also push bind values and therefore must run at the point
			// where their fragment is appended.
			strSQLSwkComWhere = new StringBuilder();
			strSQLZanKmkWhere = new StringBuilder();
			strSQLSwkKmkWhere = new StringBuilder();
			strSQLTmpKmkWhere = new StringBuilder();
			inZanKnrCondition = new StringBuilder();
			inSwkKnrCondition = new StringBuilder();
			strSQLSwkUpdWhere = new StringBuilder();
			inZanKnrColumns = new StringBuilder();
			inSwkKnrColumns = new StringBuilder();
			inZanKnrGroupColumn = new StringBuilder();
			inSwkKnrGroupColumn = new StringBuilder();

			// From here on the helpers read the request only through this static reference, so it
			// must be set before any fragment is built.
			dto = param;

			// 会社・ユーザーの前回の作業データを消す
			DBUtil.execute("DELETE FROM T_BALANCE_WORK WHERE KAI_CODE = ? AND USR_ID = ?",
				new Object[] { dto.getKaiCode(), dto.getUsrId() });
			// The output table name is assembled from the program id, so each program writes to
			// its own T2_ table. Both deletes remove only this company and user's rows; since
			// every step below only inserts, skipping them would add the new figures on top of the
			// previous run's rows.
			DBUtil.execute("DELETE FROM T2_" + dto.getPrgId() + " WHERE KAI_CODE = ? AND USR_ID = ?",
				new Object[] { dto.getKaiCode(), dto.getUsrId() });

			// 前期繰越利益科目取得
			S2Container container = SingletonS2ContainerFactory.getContainer();
			// The DAO is fetched from the singleton Seasar container. The account code of the
			// record it returns is excluded by the year query below and by step (2), and is the
			// only account step (3) reads.
			SWK_KMK_MSTDao swkKmkMstDao = (SWK_KMK_MSTDao) container.getComponent(SWK_KMK_MSTDao.class);
			SWK_KMK_MST retainedEarnings = swkKmkMstDao.getSWK_KMK_MSTByKaicodeKmkcnt(dto.getKaiCode(), 1);

			// Maps the request's update code to a filter on swk.SWK_UPD_KBN: "100" keeps 1, 11 and
			// 12, "023" keeps 2 and 3, "123" keeps all five, and any other code adds no filter.
			// The fragment has no ? markers, so unlike the other fragments it can be built once
			// here and appended to every voucher statement.
			if (dto.getUpdKbn().equals("100")) {
				strSQLSwkUpdWhere.append(" AND swk.SWK_UPD_KBN IN (1, 11, 12) ");

			} else if (dto.getUpdKbn().equals("023")) {
				strSQLSwkUpdWhere.append(" AND swk.SWK_UPD_KBN IN (2, 3) ");

			} else if (dto.getUpdKbn().equals("123")) {
				strSQLSwkUpdWhere.append(" AND swk.SWK_UPD_KBN IN (1, 11, 12, 2, 3) ");

			} else {
				strSQLSwkUpdWhere.append("");
			}

			// numSequence serves as three different counters: the pass number in step (4), the
			// SEQUENCE level being rolled up in the item summary loop, and the pass number of the
			// final output loop.
			int numSequence = 0;

			// 分析条件①〜③
			// 前残分析項目領域の作成
			setColumnName(dto.getZanKnrCol1(), inZanKnrColumns);
			// The analysis columns are rendered once because they carry no bind values.
			// setColumnName emits one select item per slot, a column or NULL, so the three
			// GROUPn_CODE targets stay aligned, while setGroupColumnName emits only the columns
			// actually given, so the GROUP BY lists built from inZanKnrGroupColumn and
			// inSwkKnrGroupColumn hold only real columns.
			setGroupColumnName(dto.getZanKnrCol1(), inZanKnrGroupColumn);
			setColumnName(dto.getZanKnrCol2(), inZanKnrColumns);
			setGroupColumnName(dto.getZanKnrCol2(), inZanKnrGroupColumn);
			setColumnName(dto.getZanKnrCol3(), inZanKnrColumns);
			setGroupColumnName(dto.getZanKnrCol3(), inZanKnrGroupColumn);

			// 伝票分析項目領域で使用するカラムの設定
			setColumnName(dto.getSwkKnrCol1(), inSwkKnrColumns);
			setGroupColumnName(dto.getSwkKnrCol1(), inSwkKnrGroupColumn);
			setColumnName(dto.getSwkKnrCol2(), inSwkKnrColumns);
			setGroupColumnName(dto.getSwkKnrCol2(), inSwkKnrGroupColumn);
			setColumnName(dto.getSwkKnrCol3(), inSwkKnrColumns);
			setGroupColumnName(dto.getSwkKnrCol3(), inSwkKnrGroupColumn);

			// （1）開始月度前の累計データ出力
			if (dto.getFromMonthTukido() != 1) {

				// 累計データを取得するSQL文の作成
				StringBuilder insertPlZanData = new StringBuilder();
				// Step (1) runs unless the start month is month 1. It copies, one work row per
				// KRZ_ZAN row and without grouping, the balance of accounts whose kmk.KMK_SHU is
				// '1' from year previousMonthNendo, leaving out the account
				// dto.getZenKuriKmkCode(); accounts whose KMK_SHU is not '1' are handled by step
				// (2).
				insertPlZanData.append(" INSERT INTO T_BALANCE_WORK ").append("\n");
				insertPlZanData.append(" ( ").append("\n");
				insertPlZanData.append(" KAI_CODE, ").append("\n");
				insertPlZanData.append(" USR_ID, ").append("\n");
				insertPlZanData.append(" PRG_ID, ").append("\n");
				insertPlZanData.append(" DEP_CODE, ").append("\n");
				insertPlZanData.append(" KMK_CODE, ").append("\n");
				insertPlZanData.append(" HKM_CODE, ").append("\n");
				insertPlZanData.append(" UKM_CODE, ").append("\n");
				insertPlZanData.append(" SUM_KMK_CODE, ").append("\n");
				insertPlZanData.append(" GROUP1_CODE, ").append("\n");
				insertPlZanData.append(" GROUP2_CODE, ").append("\n");
				insertPlZanData.append(" GROUP3_CODE, ").append("\n");
				insertPlZanData.append(" PREVIOUS_BALANCE, ").append("\n");
				insertPlZanData.append(" PREVIOUS_BALANCE_G, ").append("\n");
				insertPlZanData.append(" CUR_CODE, ").append("\n");
				insertPlZanData.append(" ROW_TYPE, ").append("\n");
				insertPlZanData.append(" SEQUENCE ").append("\n");
				insertPlZanData.append(" ) ").append("\n");
				insertPlZanData.append(" SELECT ").append("\n");
				insertPlZanData.append(" ?, ").append("\n");
				// The first three ? markers are company, user and program id, so those three
				// values open args for this INSERT and the fragments built below add theirs after
				// them.
				args.add(dto.getKaiCode());
				insertPlZanData.append(" ?, ").append("\n");
				args.add(dto.getUsrId());
				insertPlZanData.append(" ?, ").append("\n");
				args.add(dto.getPrgId());
				// The department written is the code at the requested hierarchy level of the
				// DPK_MST row joined to the balance, so with dpkLvl 2 the select reads
				// dpk.DPK_LVL_2 and every department under one level-2 node lands on the same
				// code.
				insertPlZanData.append(" dpk.DPK_LVL_").append(dto.getDpkLvl()).append(", ").append("\n");

				insertPlZanData.append(" zan.KRZ_KMK_CODE, ").append("\n");

				// 表示階層が科目のみの場合
				if (dto.getDispLvl() == 0) {
					// dispLvl decides how deep the account key goes, and the statements below
					// apply the same rule: 0 leaves both HKM_CODE and UKM_CODE NULL, 1 fills
					// HKM_CODE only, 2 fills both. The grouped statements add the same columns to
					// GROUP BY under the same tests so the select list and the grouping agree.
					insertPlZanData.append(" NULL, ").append("\n");
				} else {
					insertPlZanData.append(" zan.KRZ_HKM_CODE, ").append("\n");
				}

				// 表示階層が内訳科目まででない場合
				if (dto.getDispLvl() != 2) {
					insertPlZanData.append(" NULL, ").append("\n");
				} else {
					insertPlZanData.append(" zan.KRZ_UKM_CODE, ").append("\n");
				}

				// 集計科目の場合
				if (dto.getIsItemSummary()) {
					// The kmksum alias comes from the KMK_SUM_MST join that setSQLZanComWhere
					// adds, and that helper adds it only when an item system code is set.
					insertPlZanData.append(" kmksum.SUM_CODE, ").append("\n");
				} else {
					insertPlZanData.append(" NULL, ").append("\n");
				}

				// 前残分析項目設定
				insertPlZanData.append(inZanKnrColumns);

				// Reads the month column whose number is previousMonthTukido, for example 3
				// selects zan.KRZ_ZAN_3.
				insertPlZanData.append(" zan.KRZ_ZAN_").append(dto.getPreviousMonthTukido()).append(", ");
				insertPlZanData.append("\n");

				// 海外通貨機能稼動
				if (!dto.getIsForeignCurrency()) {
					// Without the foreign currency feature two NULLs fill PREVIOUS_BALANCE_G and
					// CUR_CODE; the else branch supplies the same two slots from the month's _G
					// column and the row's currency, so both branches add exactly two items.
					insertPlZanData.append(" NULL, ").append("\n");
					insertPlZanData.append(" NULL, ").append("\n");
				} else {
					insertPlZanData.append(" zan.KRZ_ZAN_G_").append(dto.getPreviousMonthTukido()).append(", ");
					insertPlZanData.append("\n");
					insertPlZanData.append(" zan.KRZ_CUR_CODE, ").append("\n");
				}

				// ROW_TYPE '0' is the same marker as ROW_TYPE_PREVIOUS_BALANCE, and SEQUENCE 0
				// marks a row taken from source data rather than produced by the roll-up, which
				// reads level 0 first.
				insertPlZanData.append(" '0', ").append("\n");
				insertPlZanData.append(" 0 ").append("\n");

				insertPlZanData.append(" FROM ").append("\n");
				insertPlZanData.append(" KRZ_ZAN zan ").append("\n");

				// 前残共通Where句の作成
				strSQLZanComWhere = new StringBuilder();
				// Building the common join fragment here, after the three select values, adds the
				// hierarchy code, the optional item system code and any department filter values
				// to args in the same order as their markers appear after FROM.
				setSQLZanComWhere(strSQLZanComWhere);
				insertPlZanData.append(strSQLZanComWhere);

				// The WHERE values follow the join values in args, matching their position in the
				// text.
				insertPlZanData.append(" WHERE zan.KAI_CODE = ? ").append("\n");
				args.add(dto.getKaiCode());
				insertPlZanData.append(" AND zan.KRZ_NENDO = ? ").append("\n");
				args.add(dto.getPreviousMonthNendo());
				insertPlZanData.append(" AND zan.KRZ_KMK_CODE <> ? ").append("\n");
				args.add(dto.getZenKuriKmkCode());
				// This KMK_SHU = '1' test divides the accounts with step (2), which keeps KMK_SHU
				// <> '1'.
				insertPlZanData.append(" AND kmk.KMK_SHU = '1' ").append("\n");

				// 前残分析コードWhere句の作成
				inZanKnrCondition = new StringBuilder();
				// The begin and end codes pair with the analysis columns by position: column 1
				// with code 0, column 2 with code 1, column 3 with code 2. A slot with neither
				// code given adds nothing to the text or to args.
				setConditionProperty(dto.getZanKnrCol1(), dto.getBeginCode0(), dto.getEndCode0(), inZanKnrCondition);
				setConditionProperty(dto.getZanKnrCol2(), dto.getBeginCode1(), dto.getEndCode1(), inZanKnrCondition);
				setConditionProperty(dto.getZanKnrCol3(), dto.getBeginCode2(), dto.getEndCode2(), inZanKnrCondition);
				insertPlZanData.append(inZanKnrCondition);

				// 前残科目Where句の作成
				strSQLZanKmkWhere = new StringBuilder();
				// The account range is appended last, so its values are the last ones added to
				// args before this statement runs.
				setSQLZanKmkWhere(strSQLZanKmkWhere);
				insertPlZanData.append(strSQLZanKmkWhere);

				// The list becomes an array in the order it was filled, which is the order of the
				// markers; clear() afterwards empties it for the next statement.
				Object[] argumentInsertPlZanData = args.toArray(new Object[args.size()]);
				// SQL文実行する
				DBUtil.execute(insertPlZanData.toString(), argumentInsertPlZanData);

				args.clear();
			}

			// （2）開始月入力データ作成
			// 前残高の年度を取得
			StringBuilder nendoData = new StringBuilder();
			// Finds the newest year held in KRZ_ZAN for the company, ignoring the DAO's account.
			// MAX over no rows gives NULL, which the CASE turns into 0, so bsZanNendo is 0 when
			// there are no such balances, and for any positive previousMonthNendo the year tests
			// below then take their first branch.
			nendoData.append(" SELECT").append("\n");
			nendoData.append(" CASE WHEN MAX(KRZ_NENDO) IS NULL THEN  0 ELSE MAX(KRZ_NENDO) END NENDO").append("\n");
			nendoData.append(" FROM\t KRZ_ZAN").append("\n");
			nendoData.append(" WHERE  KAI_CODE = ? ").append("\n");
			nendoData.append(" AND    KRZ_KMK_CODE <> ? ").append("\n");

			int bsZanNendo = 0;
			PreparedStatement statement = DBUtil.createPreparedStatement(DBUtil.getConnection(),
					nendoData.toString(), new Object[] { dto.getKaiCode(), retainedEarnings.getKMK_CODE() });
			// An aggregate without GROUP BY returns one row even when nothing matches, so
			// rs.next() normally succeeds; if it does not, bsZanNendo keeps 0.
			ResultSet rs = statement.executeQuery();
			if (rs.next()) {
				bsZanNendo = rs.getInt("NENDO");
			}

			DBUtil.close(statement);

			// 前残高を集計するSQL文の作成
			StringBuilder insertBsZanData = new StringBuilder();
			// Step (2) writes one grouped opening balance per department level code, account,
			// optional sub and breakdown codes, summary code, analysis codes and currency, for
			// accounts whose KMK_SHU is not '1', other than the DAO's account.
			insertBsZanData.append(" INSERT INTO T_BALANCE_WORK ").append("\n");
			insertBsZanData.append(" ( ").append("\n");
			insertBsZanData.append(" KAI_CODE, ").append("\n");
			insertBsZanData.append(" USR_ID, ").append("\n");
			insertBsZanData.append(" PRG_ID, ").append("\n");
			insertBsZanData.append(" DEP_CODE, ").append("\n");
			insertBsZanData.append(" KMK_CODE, ").append("\n");
			insertBsZanData.append(" HKM_CODE, ").append("\n");
			insertBsZanData.append(" UKM_CODE, ").append("\n");
			insertBsZanData.append(" SUM_KMK_CODE, ").append("\n");
			insertBsZanData.append(" GROUP1_CODE, ").append("\n");
			insertBsZanData.append(" GROUP2_CODE, ").append("\n");
			insertBsZanData.append(" GROUP3_CODE, ").append("\n");
			insertBsZanData.append(" PREVIOUS_BALANCE, ").append("\n");
			insertBsZanData.append(" PREVIOUS_BALANCE_G, ").append("\n");
			insertBsZanData.append(" CUR_CODE, ").append("\n");
			insertBsZanData.append(" ROW_TYPE, ").append("\n");
			insertBsZanData.append(" SEQUENCE ").append("\n");
			insertBsZanData.append(" ) ").append("\n");
			insertBsZanData.append(" SELECT ").append("\n");
			insertBsZanData.append(" ?, ").append("\n");
			args.add(dto.getKaiCode());
			insertBsZanData.append(" ?, ").append("\n");
			args.add(dto.getUsrId());
			insertBsZanData.append(" ?, ").append("\n");
			args.add(dto.getPrgId());
			insertBsZanData.append("dpk.DPK_LVL_").append(Integer.toString(dto.getDpkLvl())).append(", ").append("\n");

			insertBsZanData.append("zan.KRZ_KMK_CODE, ").append("\n");

			// 表示階層が科目のみの場合
			if (dto.getDispLvl() == 0) {
				insertBsZanData.append(" NULL KRZ_HKM_CODE, ").append("\n");
			} else {
				insertBsZanData.append(" zan.KRZ_HKM_CODE, ").append("\n");
			}

			// 表示階層が内訳科目まででない場合
			if (dto.getDispLvl() != 2) {
				insertBsZanData.append(" NULL KRZ_UKM_CODE, ").append("\n");
			} else {
				insertBsZanData.append(" zan.KRZ_UKM_CODE, ").append("\n");
			}

			// 集計科目の場合
			if (dto.getIsItemSummary()) {
				insertBsZanData.append(" kmksum.SUM_CODE, ").append("\n");
			} else {
				insertBsZanData.append(" NULL SUM_CODE, ").append("\n");
			}

			// 前残明細情報領域
			// 前残分析項目１の場合
			if (!Util.isNullOrEmpty(dto.getZanKnrCol1())) {
				// The analysis columns are written inline here, with NULL in an empty slot, which
				// gives the same select items as inZanKnrColumns.
				insertBsZanData.append(dto.getZanKnrCol1() + ",");
			} else {
				insertBsZanData.append(" NULL, ");
			}

			// 前残分析項目２の場合
			if (!Util.isNullOrEmpty(dto.getZanKnrCol2())) {
				insertBsZanData.append(dto.getZanKnrCol2() + ",");
			} else {
				insertBsZanData.append(" NULL, ");
			}

			// 前残分析項目３の場合
			if (!Util.isNullOrEmpty(dto.getZanKnrCol3())) {
				insertBsZanData.append(dto.getZanKnrCol3() + ",");
			} else {
				insertBsZanData.append(" NULL, ");
			}

			// 集計年度による使用カラムを設定する
			if (bsZanNendo < dto.getPreviousMonthNendo()) {
				insertBsZanData.append(" SUM(zan.KRZ_ZAN_12), ").append("\n");

				if (dto.isForeignCurrency) {
					// With the feature on, the foreign currency counterpart of the chosen column
					// is summed; with it off PREVIOUS_BALANCE_G receives the literal 0 rather than
					// the NULL step (1) writes.
					insertBsZanData.append(" SUM(zan.KRZ_ZAN_G_12), ").append("\n");
				} else {
					insertBsZanData.append("0, ").append("\n");
				}

			} else if ((dto.getPreviousMonthTukido() == 12) && ((dto.getPreviousMonthNendo() + 1) <= bsZanNendo)) {
				insertBsZanData.append(" SUM(zan.KRZ_STR_SUM), ").append("\n");

				if (dto.isForeignCurrency) {
					insertBsZanData.append(" SUM(zan.KRZ_STR_SUM_G), ").append("\n");
				} else {
					insertBsZanData.append("0, ").append("\n");
				}

			} else {
				insertBsZanData.append(" SUM(zan.KRZ_ZAN_").append(Integer.toString(dto.getPreviousMonthTukido()))
						.append("), ").append("\n");

				if (dto.isForeignCurrency) {
					insertBsZanData.append(" SUM(zan.KRZ_ZAN_G_").append(Integer.toString(dto.getPreviousMonthTukido()))
							.append("), ").append("\n");
				} else {
					insertBsZanData.append("0, ").append("\n");
				}
			}

			// 海外通貨機能稼動の場合
			if (dto.isForeignCurrency) {
				// CUR_CODE comes from the balance row only with the feature on; GROUP BY adds the
				// same column under the same test below.
				insertBsZanData.append(" zan.KRZ_CUR_CODE, ").append("\n");
			} else {
				insertBsZanData.append(" NULL, ").append("\n");
			}

			// ROW_TYPE_PREVIOUS_BALANCE renders as 0 and SEQUENCE as 0, the same markers step (1)
			// writes.
			insertBsZanData.append(Integer.toString(ROW_TYPE_PREVIOUS_BALANCE) + ", 0 ").append("\n");

			insertBsZanData.append(" FROM ").append("\n");
			insertBsZanData.append(" KRZ_ZAN zan ").append("\n");

			// 前残共通Where句の作成
			strSQLZanComWhere = new StringBuilder();
			setSQLZanComWhere(strSQLZanComWhere);
			insertBsZanData.append(strSQLZanComWhere);

			insertBsZanData.append(" WHERE zan.KAI_CODE = ? ").append("\n");
			args.add(dto.getKaiCode());

			// 集計年度による使用カラムを設定する
			if (bsZanNendo < dto.getPreviousMonthNendo()) {
				// The year is written into the text as a literal rather than bound, so it adds
				// nothing to args. The three branches mirror the column choice above, giving year
				// 3, year 5 or previousMonthNendo in the examples there.
				insertBsZanData.append(" AND\tzan.KRZ_NENDO = ").append(Integer.toString(bsZanNendo)).append("\n");
			} else if ((dto.getPreviousMonthTukido() == 12) && ((dto.getPreviousMonthNendo() + 1) <= bsZanNendo)) {
				insertBsZanData.append(" AND\tzan.KRZ_NENDO = ").append(Integer.toString(dto.getPreviousMonthNendo() + 1))
						.append("\n");
			} else {
				insertBsZanData.append(" AND\tzan.KRZ_NENDO = ").append(Integer.toString(dto.getPreviousMonthNendo()))
						.append("\n");
			}

			// The DAO's account is excluded here and read on its own in step (3), so steps (2) and
			// (3) do not both count it.
			insertBsZanData.append(" AND\tzan.KRZ_KMK_CODE <> ? ").append("\n");
			args.add(retainedEarnings.getKMK_CODE());
			insertBsZanData.append(" AND\tkmk.KMK_SHU <> '1' ").append("\n");

			// 前残コードWhere句の作成
			inZanKnrCondition = new StringBuilder();
			setConditionProperty(dto.getZanKnrCol1(), dto.getBeginCode0(), dto.getEndCode0(), inZanKnrCondition);
			setConditionProperty(dto.getZanKnrCol2(), dto.getBeginCode1(), dto.getEndCode1(), inZanKnrCondition);
			setConditionProperty(dto.getZanKnrCol3(), dto.getBeginCode2(), dto.getEndCode2(), inZanKnrCondition);
			insertBsZanData.append(inZanKnrCondition);

			// 前残科目Where句の作成
			strSQLZanKmkWhere = new StringBuilder();
			setSQLZanKmkWhere(strSQLZanKmkWhere);
			insertBsZanData.append(strSQLZanKmkWhere);

			// The grouping mirrors the select list: account, then sub and breakdown codes and
			// summary code under the same tests, the three analysis slots, currency, and finally
			// the department level column, which has no trailing comma and so closes the list.
			insertBsZanData.append(" GROUP BY  zan.KRZ_KMK_CODE, ").append("\n");

			// 表示階層が科目のみでない場合
			if (dto.getDispLvl() != 0) {
				insertBsZanData.append(" zan.KRZ_HKM_CODE, ").append("\n");
			}

			// 表示階層が内訳科目までの場合
			if (dto.getDispLvl() == 2) {
				insertBsZanData.append(" zan.KRZ_UKM_CODE, ").append("\n");
			}

			// 集計科目の場合
			if (dto.getIsItemSummary()) {
				insertBsZanData.append(" kmksum.SUM_CODE, ").append("\n");
			}

			// 分析条件①〜③
			// 前残分析項目１の場合
			if (!Util.isNullOrEmpty(dto.getZanKnrCol1())) {
				// An empty slot puts the constant NULL into GROUP BY, matching the NULL in the
				// select list.
				insertBsZanData.append(dto.getZanKnrCol1() + ",").append("\n");
			} else {
				insertBsZanData.append(" NULL, ").append("\n");
			}

			// 前残分析項目２の場合
			if (!Util.isNullOrEmpty(dto.getZanKnrCol2())) {
				insertBsZanData.append(dto.getZanKnrCol2() + ",").append("\n");
			} else {
				insertBsZanData.append(" NULL, ").append("\n");
			}

			// 前残分析項目３の場合
			if (!Util.isNullOrEmpty(dto.getZanKnrCol3())) {
				insertBsZanData.append(dto.getZanKnrCol3() + ",").append("\n");
			} else {
				insertBsZanData.append(" NULL, ").append("\n");
			}

			// 海外通貨機能利用するの場合
			if (dto.getIsForeignCurrency()) {
				insertBsZanData.append(" zan.KRZ_CUR_CODE, ").append("\n");
			}

			insertBsZanData.append(" dpk.DPK_LVL_").append(Integer.toString(dto.getDpkLvl())).append("\n");

			Object[] argumentInsertBsZanData = args.toArray(new Object[args.size()]);
			// SQL文実行する
			DBUtil.execute(insertBsZanData.toString(), argumentInsertBsZanData);

			args.clear();

			// （３）開始月前期繰越入力データ作成
			// 前期繰越残高を集計するSQL文の作成
			StringBuilder insertZenKuriData = new StringBuilder();
			// Step (3) repeats the shape of step (2) for the DAO's account alone, so its opening
			// balance arrives as separate grouped rows.
			insertZenKuriData.append(" INSERT INTO T_BALANCE_WORK ").append("\n");
			insertZenKuriData.append(" ( ").append("\n");
			insertZenKuriData.append(" KAI_CODE, ").append("\n");
			insertZenKuriData.append(" USR_ID, ").append("\n");
			insertZenKuriData.append(" PRG_ID, ").append("\n");
			insertZenKuriData.append(" DEP_CODE, ").append("\n");
			insertZenKuriData.append(" KMK_CODE, ").append("\n");
			insertZenKuriData.append(" HKM_CODE, ").append("\n");
			insertZenKuriData.append(" UKM_CODE, ").append("\n");
			insertZenKuriData.append(" SUM_KMK_CODE, ").append("\n");
			insertZenKuriData.append(" GROUP1_CODE, ").append("\n");
			insertZenKuriData.append(" GROUP2_CODE, ").append("\n");
			insertZenKuriData.append(" GROUP3_CODE, ").append("\n");
			insertZenKuriData.append(" PREVIOUS_BALANCE, ").append("\n");
			insertZenKuriData.append(" PREVIOUS_BALANCE_G, ").append("\n");
			insertZenKuriData.append(" CUR_CODE, ").append("\n");
			insertZenKuriData.append(" ROW_TYPE, ").append("\n");
			insertZenKuriData.append(" SEQUENCE ").append("\n");
			insertZenKuriData.append(" ) ").append("\n");
			insertZenKuriData.append(" SELECT ").append("\n");
			insertZenKuriData.append(" ?, ").append("\n");
			args.add(dto.getKaiCode());
			insertZenKuriData.append(" ?, ").append("\n");
			args.add(dto.getUsrId());
			insertZenKuriData.append(" ?, ").append("\n");
			args.add(dto.getPrgId());
			insertZenKuriData.append(" dpk.DPK_LVL_").append(Integer.toString(dto.getDpkLvl())).append(", ").append(
					"\n");

			insertZenKuriData.append(" zan.KRZ_KMK_CODE, ").append("\n");

			// 表示階層が科目のみの場合
			if (dto.getDispLvl() == 0) {
				insertZenKuriData.append(" NULL KRZ_HKM_CODE, ").append("\n");
			} else {
				insertZenKuriData.append(" zan.KRZ_HKM_CODE, ").append("\n");
			}

			// 表示階層が内訳科目まででない場合
			if (dto.getDispLvl() != 2) {
				insertZenKuriData.append(" NULL KRZ_UKM_CODE, ").append("\n");
			} else {
				insertZenKuriData.append(" zan.KRZ_UKM_CODE, ").append("\n");
			}

			// 集計科目の場合
			if (dto.getIsItemSummary()) {
				insertZenKuriData.append(" kmksum.SUM_CODE, ").append("\n");
			} else {
				insertZenKuriData.append(" NULL SUM_CODE, ").append("\n");
			}

			// 前残明細情報領域
			// 前残分析項目１の場合
			if (!Util.isNullOrEmpty(dto.getZanKnrCol1())) {
				insertZenKuriData.append(dto.getZanKnrCol1() + ",").append("\n");
			} else {
				insertZenKuriData.append(" NULL, ").append("\n");
			}

			// 前残分析項目２の場合
			if (!Util.isNullOrEmpty(dto.getZanKnrCol2())) {
				insertZenKuriData.append(dto.getZanKnrCol2() + ",").append("\n");
			} else {
				insertZenKuriData.append(" NULL, ").append("\n");
			}

			// 前残分析項目３の場合
			if (!Util.isNullOrEmpty(dto.getZanKnrCol3())) {
				insertZenKuriData.append(dto.getZanKnrCol3() + ",").append("\n");
			} else {
				insertZenKuriData.append(" NULL, ").append("\n");
			}

			// 集計年度による使用カラムを設定する
			if (dto.getPreviousMonthTukido() == 12) {
				// The balance column depends only on the previous month: when it is 12 KRZ_STR_SUM
				// is summed, otherwise the month column, for example KRZ_ZAN_5 when
				// previousMonthTukido is 5. The year is chosen separately below.
				insertZenKuriData.append(" SUM(zan.KRZ_STR_SUM), ").append("\n");

				if (dto.getIsForeignCurrency()) {
					insertZenKuriData.append(" SUM(zan.KRZ_STR_SUM_G), ").append("\n");
				} else {
					insertZenKuriData.append("0, ").append("\n");
				}

			} else {
				insertZenKuriData.append(" SUM(zan.KRZ_ZAN_").append(Integer.toString(dto.getPreviousMonthTukido()))
						.append("), ").append("\n");

				if (dto.getIsForeignCurrency()) {
					insertZenKuriData.append(" SUM(zan.KRZ_ZAN_G_").append(
							Integer.toString(dto.getPreviousMonthTukido())).append("), ").append("\n");
				} else {
					insertZenKuriData.append("0, ").append("\n");
				}
			}

			// 海外通貨機能稼動の場合
			if (dto.getIsForeignCurrency()) {
				insertZenKuriData.append(" zan.KRZ_CUR_CODE, ").append("\n");
			} else {
				insertZenKuriData.append(" NULL, ").append("\n");
			}

			insertZenKuriData.append(Integer.toString(ROW_TYPE_PREVIOUS_BALANCE) + ", ").append(" 0 ").append(
					" FROM ").append(" KRZ_ZAN zan ").append("\n");

			// 前残共通Where句の作成
			strSQLZanComWhere = new StringBuilder();
			setSQLZanComWhere(strSQLZanComWhere);
			insertZenKuriData.append(strSQLZanComWhere);

			insertZenKuriData.append(" WHERE zan.KAI_CODE = ? ").append("\n");
			args.add(dto.getKaiCode());

			// The year test differs from step (2): if the year after the newest balance year is
			// not later than previousMonthNendo, that following year is used (bsZanNendo 3 and
			// previousMonthNendo 4 give year 4); otherwise a previous month of 12 selects
			// previousMonthNendo + 1, and anything else previousMonthNendo itself.
			if (bsZanNendo + 1 <= dto.getPreviousMonthNendo()) {
				insertZenKuriData.append(" AND\tzan.KRZ_NENDO = ").append(Integer.toString(bsZanNendo + 1)).append(
						"\n");
			} else if (dto.getPreviousMonthTukido() == 12) {
				insertZenKuriData.append(" AND\tzan.KRZ_NENDO = ").append(
						Integer.toString(dto.getPreviousMonthNendo() + 1)).append("\n");
			} else {
				insertZenKuriData.append(" AND\tzan.KRZ_NENDO = ").append(Integer.toString(dto.getPreviousMonthNendo()))
						.append("\n");
			}

			// Restricts to the DAO's account, the complement of the exclusion in step (2).
			insertZenKuriData.append(" AND\tzan.KRZ_KMK_CODE = ? ").append("\n");
			args.add(retainedEarnings.getKMK_CODE());

			// 前残コードWhere句の作成
			inZanKnrCondition = new StringBuilder();
			setConditionProperty(dto.getZanKnrCol1(), dto.getBeginCode0(), dto.getEndCode0(), inZanKnrCondition);
			setConditionProperty(dto.getZanKnrCol2(), dto.getBeginCode1(), dto.getEndCode1(), inZanKnrCondition);
			setConditionProperty(dto.getZanKnrCol3(), dto.getBeginCode2(), dto.getEndCode2(), inZanKnrCondition);
			insertZenKuriData.append(inZanKnrCondition).append("\n");

			// 前残科目Where句の作成
			strSQLZanKmkWhere = new StringBuilder();
			setSQLZanKmkWhere(strSQLZanKmkWhere);
			insertZenKuriData.append(strSQLZanKmkWhere).append("\n");

			insertZenKuriData.append(" GROUP BY  zan.KRZ_KMK_CODE, ").append("\n");

			// 表示階層が科目のみでない場合
			if (dto.getDispLvl() != 0) {
				insertZenKuriData.append(" zan.KRZ_HKM_CODE, ").append("\n");
			}

			// 表示階層が内訳科目までの場合
			if (dto.getDispLvl() == 2) {
				insertZenKuriData.append(" zan.KRZ_UKM_CODE, ").append("\n");
			}

			// 集計科目の場合
			if (dto.getIsItemSummary()) {
				insertZenKuriData.append(" kmksum.SUM_CODE, ").append("\n");
			}

			// 分析条件①〜③
			// 前残分析項目１の場合
			if (!Util.isNullOrEmpty(dto.getZanKnrCol1())) {
				insertZenKuriData.append(dto.getZanKnrCol1() + ",").append("\n");
			} else {
				insertZenKuriData.append(" NULL, ").append("\n");
			}

			// 前残分析項目２の場合
			if (!Util.isNullOrEmpty(dto.getZanKnrCol2())) {
				insertZenKuriData.append(dto.getZanKnrCol2() + ",").append("\n");
			} else {
				insertZenKuriData.append(" NULL, ").append("\n");
			}

			// 前残分析項目３の場合
			if (!Util.isNullOrEmpty(dto.getZanKnrCol3())) {
				insertZenKuriData.append(dto.getZanKnrCol3() + ",").append("\n");
			} else {
				insertZenKuriData.append(" NULL, ").append("\n");
			}

			// 海外通貨機能利用するの場合
			if (dto.getIsForeignCurrency()) {
				insertZenKuriData.append(" zan.KRZ_CUR_CODE, ").append("\n");
			}

			insertZenKuriData.append(" dpk.DPK_LVL_").append(Integer.toString(dto.getDpkLvl())).append("\n");

			ServerLogger.debug("2.01 前期繰越利益残高取得");

			Object[] argumentInsertZenKuriData = args.toArray(new Object[args.size()]);
			// SQL文実行する
			DBUtil.execute(insertZenKuriData.toString(), argumentInsertZenKuriData);

			args.clear();

			// （４）開始月〜終了月残高データ出力
			// 伝票データ出力
			if (dto.getEntryFlg() || dto.getApproveFlg()) {
				// Step (4) adds vouchers dated strictly after simDate and strictly before strDate
				// to the opening balances. One builder serves both passes and is emptied with
				// setLength(0) at the end of each.
				StringBuilder insertBsPlSwkData = new StringBuilder();
				// Pass 0 takes accounts whose KMK_SHU is not '1' plus the account
				// dto.getZenKuriKmkCode(); pass 1 takes the KMK_SHU '1' accounts other than that
				// account and further requires a date on or after kisyuDate.
				for (numSequence = 0; numSequence < 2; numSequence++) {

					insertBsPlSwkData.append(" INSERT INTO T_BALANCE_WORK ").append("\n");
					insertBsPlSwkData.append(" ( ").append("\n");
					insertBsPlSwkData.append(" KAI_CODE, ").append("\n");
					insertBsPlSwkData.append(" USR_ID, ").append("\n");
					insertBsPlSwkData.append(" PRG_ID, ").append("\n");
					insertBsPlSwkData.append(" DEP_CODE, ").append("\n");
					insertBsPlSwkData.append(" KMK_CODE, ").append("\n");
					insertBsPlSwkData.append(" HKM_CODE, ").append("\n");
					insertBsPlSwkData.append(" UKM_CODE, ").append("\n");
					insertBsPlSwkData.append(" SUM_KMK_CODE, ").append("\n");
					insertBsPlSwkData.append(" GROUP1_CODE, ").append("\n");
					insertBsPlSwkData.append(" GROUP2_CODE, ").append("\n");
					insertBsPlSwkData.append(" GROUP3_CODE, ").append("\n");
					insertBsPlSwkData.append(" PREVIOUS_BALANCE, ").append("\n");
					insertBsPlSwkData.append(" PREVIOUS_BALANCE_G, ").append("\n");
					insertBsPlSwkData.append(" CUR_CODE, ").append("\n");
					insertBsPlSwkData.append(" ROW_TYPE, ").append("\n");
					insertBsPlSwkData.append(" SEQUENCE ").append("\n");
					insertBsPlSwkData.append(" ) ").append("\n");
					insertBsPlSwkData.append(" SELECT ").append("\n");
					insertBsPlSwkData.append(" ?, ").append("\n");
					args.add(dto.getKaiCode());
					insertBsPlSwkData.append(" ?, ").append("\n");
					args.add(dto.getUsrId());
					insertBsPlSwkData.append(" ?, ").append("\n");
					args.add(dto.getPrgId());
					insertBsPlSwkData.append(" dpk.DPK_LVL_").append(dto.getDpkLvl()).append(", ").append("\n");

					insertBsPlSwkData.append(" swk.SWK_KMK_CODE, ").append("\n");

					// 表示階層が科目のみの場合
					if (dto.getDispLvl() == 0) {
						insertBsPlSwkData.append(" NULL, ").append("\n");
					} else {
						insertBsPlSwkData.append(" swk.SWK_HKM_CODE, ").append("\n");
					}

					// 表示階層が内訳科目まででない場合
					if (dto.getDispLvl() != 2) {
						insertBsPlSwkData.append(" NULL, ").append("\n");
					} else {
						insertBsPlSwkData.append(" swk.SWK_UKM_CODE, ").append("\n");
					}

					// 集計科目の場合
					if (dto.getIsItemSummary()) {
						insertBsPlSwkData.append(" kmksum.SUM_CODE, ").append("\n");
					} else {
						insertBsPlSwkData.append(" NULL, ").append("\n");
					}

					insertBsPlSwkData.append(inSwkKnrColumns).append("\n");

					// The amount is signed toward the account's own side: a line whose SWK_DC_KBN
					// equals kmk.DC_KBN adds, the other side subtracts. For an account with DC_KBN
					// 0, lines of 500 on side 0 and 200 on side 1 give 300.
					insertBsPlSwkData.append(" SUM(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN ").append(" swk.SWK_KIN ELSE -1 * swk.SWK_KIN END), ").append(
							"\n");

					// 海外通貨機能稼動の場合
					if (dto.getIsForeignCurrency()) {
						insertBsPlSwkData.append(" SUM(CASE WHEN swk.SWK_DC_KBN = kmk.DC_KBN THEN ").append(
								" swk.SWK_IN_KIN ELSE -1 * swk.SWK_IN_KIN END), ").append("\n");

						insertBsPlSwkData.append(" swk.SWK_CUR_CODE, ").append("\n");
					} else {
						// Without the feature two NULLs fill PREVIOUS_BALANCE_G and CUR_CODE, the
						// same two slots the foreign branch fills with the signed SWK_IN_KIN sum
						// and the line's currency.
						insertBsPlSwkData.append(" NULL, NULL, ").append("\n");
					}

					insertBsPlSwkData.append(" '0', ").append("\n");
					insertBsPlSwkData.append(" 0 ").append("\n");

					insertBsPlSwkData.append(" FROM ").append("\n");
					insertBsPlSwkData.append(" SWK_DTL swk ").append("\n");

					// 伝票共通Where句の作成
					strSQLSwkComWhere = new StringBuilder();
					setSQLSwkComWhere(strSQLSwkComWhere);
					insertBsPlSwkData.append(strSQLSwkComWhere);

					// The company is bound after the join values added by setSQLSwkComWhere, and
					// the account range values follow it, in the order their markers appear.
					insertBsPlSwkData.append(" WHERE swk.KAI_CODE = ? ");
					args.add(dto.getKaiCode());

					// 伝票科目Where句の作成
					strSQLSwkKmkWhere = new StringBuilder();
					setSQLSwkKmkWhere(strSQLSwkKmkWhere);
					insertBsPlSwkData.append(strSQLSwkKmkWhere);

					// Pass 0 conditions; the dates are strict on both ends, so vouchers dated
					// exactly simDate or strDate are not included.
					if (numSequence == 0) {
						insertBsPlSwkData.append(" AND swk.SWK_DEN_DATE > ? ").append("\n");
						args.add(dto.getSimDate());
						insertBsPlSwkData.append(" AND swk.SWK_DEN_DATE < ? ").append("\n");
						args.add(dto.getStrDate());
						insertBsPlSwkData.append(" AND (kmk.KMK_SHU <> '1' ").append("\n");
						insertBsPlSwkData.append(" OR swk.SWK_KMK_CODE = ? ").append("\n");
						args.add(dto.getZenKuriKmkCode());
						insertBsPlSwkData.append(") ").append("\n");
					} else {
						// Pass 1 conditions: the same window, further limited to dates on or after
						// kisyuDate.
						insertBsPlSwkData.append(" AND  swk.SWK_DEN_DATE > ? ").append("\n");
						args.add(dto.getSimDate());
						insertBsPlSwkData.append(" AND  swk.SWK_DEN_DATE >= ? ").append("\n");
						args.add(dto.getKisyuDate());
						insertBsPlSwkData.append(" AND  swk.SWK_DEN_DATE < ? ").append("\n");
						args.add(dto.getStrDate());
						insertBsPlSwkData.append(" AND  kmk.KMK_SHU = '1' ").append("\n");
						insertBsPlSwkData.append(" AND  swk.SWK_KMK_CODE <> ? ").append("\n");
						args.add(dto.getZenKuriKmkCode());
					}

					// 伝票情報Where句の作成
					inSwkKnrCondition = new StringBuilder();
					// Voucher analysis columns use the same begin and end codes as the balance
					// columns, paired by slot.
					setConditionProperty(dto.getSwkKnrCol1(), dto.getBeginCode0(), dto.getEndCode0(), inSwkKnrCondition);
					setConditionProperty(dto.getSwkKnrCol2(), dto.getBeginCode1(), dto.getEndCode1(), inSwkKnrCondition);
					setConditionProperty(dto.getSwkKnrCol3(), dto.getBeginCode2(), dto.getEndCode2(), inSwkKnrCondition);
					insertBsPlSwkData.append(inSwkKnrCondition).append("\n");

					// The update filter built at the start has no markers, so appending it adds
					// nothing to args.
					insertBsPlSwkData.append(strSQLSwkUpdWhere).append("\n");

					// The grouping repeats the select's key columns under the same tests;
					// kmk.DC_KBN closes the list, so the trailing comma of each optional item is
					// followed by a column.
					insertBsPlSwkData.append(" GROUP BY ").append("\n");
					insertBsPlSwkData.append(" dpk.DPK_LVL_").append(dto.getDpkLvl()).append(", ").append("\n");
					insertBsPlSwkData.append(" swk.SWK_KMK_CODE, ").append("\n");

					// 表示階層が科目のみでない場合
					if (dto.getDispLvl() != 0) {
						insertBsPlSwkData.append(" swk.SWK_HKM_CODE, ").append("\n");
					}

					// 表示階層が内訳科目までの場合
					if (dto.getDispLvl() == 2) {
						insertBsPlSwkData.append(" swk.SWK_UKM_CODE, ").append("\n");
					}

					// 集計科目の場合
					if (dto.getIsItemSummary()) {
						insertBsPlSwkData.append(" kmksum.SUM_CODE, ").append("\n");
					}

					// 明細情報SQL文(GROUP BY)
					insertBsPlSwkData.append(inSwkKnrGroupColumn).append("\n");

					// 海外通貨機能稼動の場合
					if (dto.getIsForeignCurrency()) {
						insertBsPlSwkData.append(" swk.SWK_CUR_CODE, ").append("\n");
					}

					insertBsPlSwkData.append(" kmk.DC_KBN ").append("\n");

					Object[] argumentInsertBsPlSwkData = args.toArray(new Object[args.size()]);
					// SQL文実行する
					DBUtil.execute(insertBsPlSwkData.toString(), argumentInsertBsPlSwkData);

					args.clear();
					// Emptying the builder and args lets the second pass build a complete
					// statement from scratch.
					insertBsPlSwkData.setLength(0);
				}

				// （５）開始月前期繰越入力データ作成
				// 開始月年度 > 年度決算
				if ((dto.getFromMonthNendo() > dto.getCloseDayNendo()) && dto.getRetainedEarningsFlg()) {

					// Step (5) runs only when the start month's year is later than
					// dto.getCloseDayNendo() and the retained earnings flag is set. It writes a
					// row for the dto.getZenKuriKmkCode() account that totals vouchers of earlier
					// years on the other KMK_SHU '1' accounts. Unlike the other inserts it leaves
					// out the GROUPn_CODE and PREVIOUS_BALANCE_G columns.
					StringBuilder insertZenKuriSwkData = new StringBuilder();

					insertZenKuriSwkData.append(" INSERT INTO T_BALANCE_WORK ").append("\n");
					insertZenKuriSwkData.append(" ( ").append("\n");
					insertZenKuriSwkData.append(" KAI_CODE, ").append("\n");
					insertZenKuriSwkData.append(" USR_ID, ").append("\n");
					insertZenKuriSwkData.append(" PRG_ID, ").append("\n");
					insertZenKuriSwkData.append(" DEP_CODE, ").append("\n");
					insertZenKuriSwkData.append(" KMK_CODE, ").append("\n");
					insertZenKuriSwkData.append(" HKM_CODE, ").append("\n");
					insertZenKuriSwkData.append(" UKM_CODE, ").append("\n");
					insertZenKuriSwkData.append(" SUM_KMK_CODE, ").append("\n");
					insertZenKuriSwkData.append(" PREVIOUS_BALANCE, ").append("\n");
					insertZenKuriSwkData.append(" CUR_CODE, ").append("\n");
					insertZenKuriSwkData.append(" ROW_TYPE, ").append("\n");
					insertZenKuriSwkData.append(" SEQUENCE ").append("\n");
					insertZenKuriSwkData.append(" ) ").append("\n");
					insertZenKuriSwkData.append(" SELECT ").append("\n");

					insertZenKuriSwkData.append(" ?, ").append("\n");
					args.add(dto.getKaiCode());
					insertZenKuriSwkData.append(" ?, ").append("\n");
					args.add(dto.getUsrId());
					insertZenKuriSwkData.append(" ?, ").append("\n");
					args.add(dto.getPrgId());

					// 部門階層利用可能区分
					if (dto.getUdrDepKbn() == 0) {

						// 振替元伝票部門を取得する
						DPK_MST dpk = dpkMstDao.getUpperDemartment(dto.getKaiCode(), dto.getDpkSsk(), dto
								.getZenKuriDepCode());

						// When udrDepKbn is 0 the department is taken from the hierarchy row
						// returned by getUpperDemartment: the code at level dpkLvl of that row is
						// bound, NULL is written when that level is empty, and a dpkLvl outside 0
						// to 8 falls through to level 9.
						if (dto.getDpkLvl() == 0) {
							if (!Util.isNullOrEmpty(dpk.getDPK_LVL_0())) {
								// 指定階層部門=振替元伝票部門
								if (dpk.getDPK_LVL_0().equals(dto.getZenKuriDepCode())) {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dto.getZenKuriDepCode());
								} else {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dpk.getDPK_LVL_0());
								}

							} else {
								insertZenKuriSwkData.append(" NULL, ").append("\n");
							}

						} else if (dto.getDpkLvl() == 1) {
							if (!Util.isNullOrEmpty(dpk.getDPK_LVL_1())) {
								// 指定階層部門=振替元伝票部門
								if (dpk.getDPK_LVL_1().equals(dto.getZenKuriDepCode())) {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dto.getZenKuriDepCode());
								} else {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dpk.getDPK_LVL_1());
								}

							} else {
								insertZenKuriSwkData.append(" NULL, ").append("\n");
							}

						} else if (dto.getDpkLvl() == 2) {
							if (!Util.isNullOrEmpty(dpk.getDPK_LVL_2())) {
								// 指定階層部門=振替元伝票部門
								if (dpk.getDPK_LVL_2().equals(dto.getZenKuriDepCode())) {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dto.getZenKuriDepCode());
								} else {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dpk.getDPK_LVL_2());
								}

							} else {
								insertZenKuriSwkData.append(" NULL, ").append("\n");
							}

						} else if (dto.getDpkLvl() == 3) {
							if (!Util.isNullOrEmpty(dpk.getDPK_LVL_3())) {
								// 指定階層部門=振替元伝票部門
								if (dpk.getDPK_LVL_3().equals(dto.getZenKuriDepCode())) {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dto.getZenKuriDepCode());
								} else {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dpk.getDPK_LVL_3());
								}

							} else {
								insertZenKuriSwkData.append(" NULL, ").append("\n");
							}

						} else if (dto.getDpkLvl() == 4) {
							if (!Util.isNullOrEmpty(dpk.getDPK_LVL_4())) {
								// 指定階層部門=振替元伝票部門
								if (dpk.getDPK_LVL_4().equals(dto.getZenKuriDepCode())) {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dto.getZenKuriDepCode());
								} else {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dpk.getDPK_LVL_4());
								}

							} else {
								insertZenKuriSwkData.append(" NULL, ").append("\n");
							}

						} else if (dto.getDpkLvl() == 5) {
							if (!Util.isNullOrEmpty(dpk.getDPK_LVL_5())) {
								// 指定階層部門=振替元伝票部門
								if (dpk.getDPK_LVL_5().equals(dto.getZenKuriDepCode())) {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dto.getZenKuriDepCode());
								} else {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dpk.getDPK_LVL_5());
								}

							} else {
								insertZenKuriSwkData.append(" NULL, ").append("\n");
							}

						} else if (dto.getDpkLvl() == 6) {
							if (!Util.isNullOrEmpty(dpk.getDPK_LVL_6())) {
								// 指定階層部門=振替元伝票部門
								if (dpk.getDPK_LVL_6().equals(dto.getZenKuriDepCode())) {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dto.getZenKuriDepCode());
								} else {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dpk.getDPK_LVL_6());
								}

							} else {
								insertZenKuriSwkData.append(" NULL, ").append("\n");
							}

						} else if (dto.getDpkLvl() == 7) {
							if (!Util.isNullOrEmpty(dpk.getDPK_LVL_7())) {
								// 指定階層部門=振替元伝票部門
								if (dpk.getDPK_LVL_7().equals(dto.getZenKuriDepCode())) {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dto.getZenKuriDepCode());
								} else {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dpk.getDPK_LVL_7());
								}

							} else {
								insertZenKuriSwkData.append(" NULL, ").append("\n");
							}

						} else if (dto.getDpkLvl() == 8) {
							if (!Util.isNullOrEmpty(dpk.getDPK_LVL_8())) {
								// 指定階層部門=振替元伝票部門
								if (dpk.getDPK_LVL_8().equals(dto.getZenKuriDepCode())) {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dto.getZenKuriDepCode());
								} else {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dpk.getDPK_LVL_8());
								}

							} else {
								insertZenKuriSwkData.append(" NULL, ").append("\n");
							}

						} else {
							if (!Util.isNullOrEmpty(dpk.getDPK_LVL_9())) {
								// 指定階層部門=振替元伝票部門
								if (dpk.getDPK_LVL_9().equals(dto.getZenKuriDepCode())) {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dto.getZenKuriDepCode());
								} else {
									insertZenKuriSwkData.append(" ?, ").append("\n");
									args.add(dpk.getDPK_LVL_9());
								}

							} else {
								insertZenKuriSwkData.append(" NULL, ").append("\n");
							}
						}

					} else {
						// With any other udrDepKbn the department code from the request is bound
						// as given.
						insertZenKuriSwkData.append(" ?, ").append("\n");
						args.add(dto.getZenKuriDepCode());
					}

					insertZenKuriSwkData.append(" ?, ").append("\n");
					// The account, sub and breakdown codes written are the request's carry-over
					// codes, NULL where the sub or breakdown code is empty; each given code adds
					// its own marker and value.
					args.add(dto.getZenKuriKmkCode());

					// 前期繰越補助科目が未指定の場合
					if (Util.isNullOrEmpty(dto.getZenKuriHkmCode())) {
						insertZenKuriSwkData.append(" NULL, ").append("\n");
					} else {
						insertZenKuriSwkData.append(" ?, ").append("\n");
						args.add(dto.getZenKuriHkmCode());
					}

					// 前期繰越内訳科目が未指定の場合
					if (Util.isNullOrEmpty(dto.getZenKuriUkmCode())) {
						insertZenKuriSwkData.append(" NULL, ").append("\n");
					} else {
						insertZenKuriSwkData.append(" ?, ").append("\n");
						args.add(dto.getZenKuriUkmCode());
					}

					// 集計科目の場合
					if (dto.getIsItemSummary()) {
						insertZenKuriSwkData.append(" kmksum.SUM_CODE, ").append("\n");
					} else {
						insertZenKuriSwkData.append(" NULL, ").append("\n");
					}

					// Here the sign is fixed rather than taken from the account: side 1 adds and
					// any other side subtracts, so lines of 800 on side 1 and 300 on side 0 give
					// 500.
					insertZenKuriSwkData.append(" SUM(CASE WHEN swk.SWK_DC_KBN = 1 THEN ").append(" swk.SWK_KIN ").append(
							"ELSE -swk.SWK_KIN END), ").append("\n");

					// 海外通貨機能稼動の場合
					if (dto.getIsForeignCurrency()) {
						// With the feature on, the currency written is the base currency code from
						// the request rather than the voucher's own.
						insertZenKuriSwkData.append(" ?, ").append("\n");
						args.add(dto.getBaseCurCode());
					} else {
						insertZenKuriSwkData.append(" NULL, ").append("\n");
					}

					insertZenKuriSwkData.append(" '0', ").append("\n");

					insertZenKuriSwkData.append(" 0 ").append("\n");

					insertZenKuriSwkData.append(" FROM ").append("\n");
					insertZenKuriSwkData.append(" SWK_DTL swk ").append("\n");
					// The summary join is pinned to the carry-over account and the item system but
					// linked to the voucher only by company, so it supplies that account's summary
					// code to each voucher row rather than filtering vouchers by their own
					// account.
					insertZenKuriSwkData.append(" INNER JOIN KMK_SUM_MST kmksum ").append("\n");
					insertZenKuriSwkData.append(" ON  swk.KAI_CODE = kmksum.KAI_CODE ").append("\n");
					insertZenKuriSwkData.append(" AND  kmksum.KMT_CODE = ? ").append("\n");
					args.add(dto.getItemSystem());
					insertZenKuriSwkData.append(" AND  kmksum.KMK_CODE = ? ").append("\n");
					args.add(dto.getZenKuriKmkCode());
					insertZenKuriSwkData.append(" INNER JOIN KMK_MST kmk ").append("\n");
					insertZenKuriSwkData.append(" ON  swk.KAI_CODE = kmk.KAI_CODE ").append("\n");
					insertZenKuriSwkData.append(" AND  swk.SWK_KMK_CODE = kmk.KMK_CODE ").append("\n");

					// Vouchers of years before fromMonthNendo, on KMK_SHU '1' accounts other than
					// the carry-over account itself.
					insertZenKuriSwkData.append(" WHERE swk.KAI_CODE = ? ").append("\n");
					args.add(dto.getKaiCode());
					insertZenKuriSwkData.append(" AND  swk.SWK_NENDO < ? ").append("\n");
					args.add(dto.getFromMonthNendo());
					insertZenKuriSwkData.append(" AND  swk.SWK_KMK_CODE <> ? ").append("\n");
					args.add(dto.getZenKuriKmkCode());

					insertZenKuriSwkData.append(" AND  kmk.KMK_SHU = '1' ").append("\n");

					// 伝票情報Where句の作成
					inSwkKnrCondition = new StringBuilder();
					// The analysis ranges filter the vouchers being summed, even though the row
					// written carries no analysis codes.
					setConditionProperty(dto.getSwkKnrCol1(), dto.getBeginCode0(), dto.getEndCode0(), inSwkKnrCondition);
					setConditionProperty(dto.getSwkKnrCol2(), dto.getBeginCode1(), dto.getEndCode1(), inSwkKnrCondition);
					setConditionProperty(dto.getSwkKnrCol3(), dto.getBeginCode2(), dto.getEndCode2(), inSwkKnrCondition);
					insertZenKuriSwkData.append(inSwkKnrCondition).append("\n");

					// 伝票状態
					insertZenKuriSwkData.append(strSQLSwkUpdWhere).append("\n");

					// 集計科目有無が1の場合
					if (dto.isItemSummary) {
						insertZenKuriSwkData.append(" GROUP BY ").append("\n");
						insertZenKuriSwkData.append(" kmksum.SUM_CODE ").append("\n");
					}

					Object[] argumentInsertZenKuriSwkData = args.toArray(new Object[args.size()]);
					// SQL文実行する
					DBUtil.execute(insertZenKuriSwkData.toString(), argumentInsertZenKuriSwkData);

					args.clear();
				}
			}

			// （６）開始月〜終了月発生データ出力
			if (dto.isOccurGet) {
				// 発生月度設定
				int numOccurFromTukido = dto.getFromMonthTukido();
				// Step (6) runs only when period movements are requested. Months before the end
				// month are summed from KRZ_ZAN directly, so the upper bound is the end month
				// minus one; the end month itself is summed separately under the KRZ_KSN_KBN
				// filter.
				int numOccurToTukido = dto.getToMonthTukido();
				numOccurToTukido--;

				// SQL文の発生金額を集計するカラムの作成
				StringBuilder strSQLKrzDROccurColumn = new StringBuilder();
				StringBuilder strSQLKrzCROccurColumn = new StringBuilder();
				StringBuilder strSQLKrzDRGOccurColumn = new StringBuilder();
				StringBuilder strSQLKrzCRGOccurColumn = new StringBuilder();

				// Builds one addition expression per amount column. For months 4 to 6 the bound is
				// 5 and the debit text becomes " KRZ_DR_4 +  KRZ_DR_5"; the plus sign goes only
				// between terms. When start and end month are equal the loop adds nothing.
				for (int numTukidoCounter = numOccurFromTukido; numTukidoCounter <= numOccurToTukido; numTukidoCounter++) {
					strSQLKrzDROccurColumn.append(" KRZ_DR_").append(numTukidoCounter);
					strSQLKrzCROccurColumn.append(" KRZ_CR_").append(numTukidoCounter);
					strSQLKrzDRGOccurColumn.append(" KRZ_DR_G_").append(numTukidoCounter);
					strSQLKrzCRGOccurColumn.append(" KRZ_CR_G_").append(numTukidoCounter);

					if (numTukidoCounter < numOccurToTukido) {
						strSQLKrzDROccurColumn.append(" + ");
						strSQLKrzCROccurColumn.append(" + ");
						strSQLKrzDRGOccurColumn.append(" + ");
						strSQLKrzCRGOccurColumn.append(" + ");
					}
				}

				// The earlier-months insert is built only when the check finds text in the debit
				// expression; the end-month insert below runs in either case.
				if (!Util.isNullOrEmpty(strSQLKrzDROccurColumn)) {

					// 累計データを取得するSQL文の作成
					StringBuilder insertHasUpdZanData = new StringBuilder();
					// Writes ROW_TYPE '1' rows holding debit and credit totals for the start month
					// through the month before the end month of year fromMonthNendo, keyed like
					// the balance rows.
					insertHasUpdZanData.append(" INSERT INTO T_BALANCE_WORK ").append("\n");
					insertHasUpdZanData.append(" ( ").append("\n");
					insertHasUpdZanData.append(" KAI_CODE, ").append("\n");
					insertHasUpdZanData.append(" USR_ID, ").append("\n");
					insertHasUpdZanData.append(" PRG_ID, ").append("\n");
					insertHasUpdZanData.append(" DEP_CODE, ").append("\n");
					insertHasUpdZanData.append(" KMK_CODE, ").append("\n");
					insertHasUpdZanData.append(" HKM_CODE, ").append("\n");
					insertHasUpdZanData.append(" UKM_CODE, ").append("\n");
					insertHasUpdZanData.append(" SUM_KMK_CODE, ").append("\n");
					insertHasUpdZanData.append(" GROUP1_CODE, ").append("\n");
					insertHasUpdZanData.append(" GROUP2_CODE, ").append("\n");
					insertHasUpdZanData.append(" GROUP3_CODE, ").append("\n");
					insertHasUpdZanData.append(" DEBIT, ").append("\n");
					insertHasUpdZanData.append(" CREDIT, ").append("\n");
					insertHasUpdZanData.append(" DEBIT_G, ").append("\n");
					insertHasUpdZanData.append(" CREDIT_G, ").append("\n");
					insertHasUpdZanData.append(" CUR_CODE, ").append("\n");
					insertHasUpdZanData.append(" ROW_TYPE, ").append("\n");
					insertHasUpdZanData.append(" SEQUENCE ").append("\n");
					insertHasUpdZanData.append(" ) ").append("\n");
					insertHasUpdZanData.append(" SELECT ").append("\n");
					insertHasUpdZanData.append(" ?, ").append("\n");
					args.add(dto.getKaiCode());
					insertHasUpdZanData.append(" ?, ").append("\n");
					args.add(dto.getUsrId());
					insertHasUpdZanData.append(" ?, ").append("\n");
					args.add(dto.getPrgId());
					insertHasUpdZanData.append(" dpk.DPK_LVL_").append(dto.getDpkLvl()).append(", ").append("\n");
					insertHasUpdZanData.append(" zan.KRZ_KMK_CODE, ").append("\n");

					// 表示階層が科目のみの場合
					if (dto.getDispLvl() == 0) {
						insertHasUpdZanData.append(" NULL, ").append("\n");
					} else {
						insertHasUpdZanData.append(" zan.KRZ_HKM_CODE, ").append("\n");
					}

					// 表示階層が内訳科目まででない場合
					if (dto.getDispLvl() != 2) {
						insertHasUpdZanData.append(" NULL, ").append("\n");
					} else {
						insertHasUpdZanData.append(" zan.KRZ_UKM_CODE, ").append("\n");
					}

					// 集計科目の場合
					if (dto.isItemSummary) {
						insertHasUpdZanData.append(" kmksum.SUM_CODE, ").append("\n");
					} else {
						insertHasUpdZanData.append(" NULL, ").append("\n");
					}

					// 残高明細情報領域
					insertHasUpdZanData.append(inZanKnrColumns).append("\n");

					// Each SUM wraps the whole month expression, for example SUM( KRZ_DR_4 +
					// KRZ_DR_5), so every balance row contributes all its months before grouping.
					insertHasUpdZanData.append(" SUM(").append(strSQLKrzDROccurColumn);
					insertHasUpdZanData.append("), ").append("\n");
					insertHasUpdZanData.append(" SUM(").append(strSQLKrzCROccurColumn);
					insertHasUpdZanData.append("), ").append("\n");

					if (dto.getIsForeignCurrency()) {
						insertHasUpdZanData.append(" SUM(").append(strSQLKrzDRGOccurColumn);
						insertHasUpdZanData.append("), ").append("\n");
						insertHasUpdZanData.append(" SUM(").append(strSQLKrzCRGOccurColumn);
						insertHasUpdZanData.append("), ").append("\n");
						insertHasUpdZanData.append(" zan.KRZ_CUR_CODE, ").append("\n");
					} else {
						// Three NULLs stand for DEBIT_G, CREDIT_G and CUR_CODE, the three items
						// the foreign branch supplies.
						insertHasUpdZanData.append(" NULL, NULL, NULL, ").append("\n");
					}

					// 残高修正
					insertHasUpdZanData.append(" '1', ").append("\n");
					// With the '1' just above, the row is tagged as a movement row, and SEQUENCE 0
					// again makes it a starting row for the roll-up.
					insertHasUpdZanData.append(" 0 ").append("\n");

					insertHasUpdZanData.append(" FROM ").append("\n");
					insertHasUpdZanData.append(" KRZ_ZAN zan ").append("\n");

					// 前残共通Where句をセットする
					strSQLZanComWhere = new StringBuilder();
					setSQLZanComWhere(strSQLZanComWhere);
					insertHasUpdZanData.append(strSQLZanComWhere).append("\n");

					insertHasUpdZanData.append(" WHERE zan.KAI_CODE = ? ").append("\n");
					args.add(dto.getKaiCode());
					// Movements are read from the start month's year only.
					insertHasUpdZanData.append(" AND  zan.KRZ_NENDO = ? ").append("\n");
					args.add(dto.getFromMonthNendo());

					// 前残コードWhere句の作成
					inZanKnrCondition = new StringBuilder();
					setConditionProperty(dto.getZanKnrCol1(), dto.getBeginCode0(), dto.getEndCode0(),
							inZanKnrCondition);
					setConditionProperty(dto.getZanKnrCol2(), dto.getBeginCode1(), dto.getEndCode1(),
							inZanKnrCondition);
					setConditionProperty(dto.getZanKnrCol3(), dto.getBeginCode2(), dto.getEndCode2(),
							inZanKnrCondition);
					insertHasUpdZanData.append(inZanKnrCondition);

					// 前残科目Where句をセットする
					strSQLZanKmkWhere = new StringBuilder();
					setSQLZanKmkWhere(strSQLZanKmkWhere);
					insertHasUpdZanData.append(strSQLZanKmkWhere);

					insertHasUpdZanData.append(" GROUP BY ").append("\n");
					insertHasUpdZanData.append(" dpk.DPK_LVL_").append(dto.getDpkLvl()).append(", ");
					insertHasUpdZanData.append(" zan.KRZ_KMK_CODE, ").append("\n");

					// 表示階層が科目のみでない場合
					if (dto.getDispLvl() != 0) {
						insertHasUpdZanData.append(" zan.KRZ_HKM_CODE, ").append("\n");
					}

					// 表示階層が内訳科目までの場合
					if (dto.getDispLvl() == 2) {
						insertHasUpdZanData.append(" zan.KRZ_UKM_CODE, ").append("\n");
					}

					// 集計科目利用の場合
					if (dto.isItemSummary) {
						insertHasUpdZanData.append(" kmksum.SUM_CODE, ").append("\n");
					}

					// 残高集計明細領域
					insertHasUpdZanData.append(inZanKnrGroupColumn).append("\n");

					// 海外通貨機能利用の場合
					if (dto.isForeignCurrency) {
						insertHasUpdZanData.append(" zan.KRZ_CUR_CODE, ").append("\n");
					}

					// kmk.DC_KBN closes the GROUP BY so the optional items before it always end
					// with a comma followed by a column.
					insertHasUpdZanData.append(" kmk.DC_KBN ").append("\n");

					Object[] argumentInsertHasUpdZanData = args.toArray(new Object[args.size()]);
					// SQL文実行する
					DBUtil.execute(insertHasUpdZanData.toString(), argumentInsertHasUpdZanData);

					args.clear();
				}

				// 累計データを取得するSQL文の作成
				StringBuilder insertHasUpdZanDataKsn = new StringBuilder();
				// The end month is summed on its own so that only balance rows whose KRZ_KSN_KBN
				// does not exceed dto.getKsnKbn() contribute to it; the months before it were
				// taken above without that test.
				insertHasUpdZanDataKsn.append(" INSERT INTO T_BALANCE_WORK ").append("\n");
				insertHasUpdZanDataKsn.append(" ( ").append("\n");
				insertHasUpdZanDataKsn.append(" KAI_CODE, ").append("\n");
				insertHasUpdZanDataKsn.append(" USR_ID, ").append("\n");
				insertHasUpdZanDataKsn.append(" PRG_ID, ").append("\n");
				insertHasUpdZanDataKsn.append(" DEP_CODE, ").append("\n");
				insertHasUpdZanDataKsn.append(" KMK_CODE, ").append("\n");
				insertHasUpdZanDataKsn.append(" HKM_CODE, ").append("\n");
				insertHasUpdZanDataKsn.append(" UKM_CODE, ").append("\n");
				insertHasUpdZanDataKsn.append(" SUM_KMK_CODE, ").append("\n");
				insertHasUpdZanDataKsn.append(" GROUP1_CODE, ").append("\n");
				insertHasUpdZanDataKsn.append(" GROUP2_CODE, ").append("\n");
				insertHasUpdZanDataKsn.append(" GROUP3_CODE, ").append("\n");
				insertHasUpdZanDataKsn.append(" DEBIT, ").append("\n");
				insertHasUpdZanDataKsn.append(" CREDIT, ").append("\n");
				insertHasUpdZanDataKsn.append(" DEBIT_G, ").append("\n");
				insertHasUpdZanDataKsn.append(" CREDIT_G, ").append("\n");
				insertHasUpdZanDataKsn.append(" CUR_CODE, ").append("\n");
				insertHasUpdZanDataKsn.append(" ROW_TYPE, ").append("\n");
				insertHasUpdZanDataKsn.append(" SEQUENCE ").append("\n");
				insertHasUpdZanDataKsn.append(" ) ").append("\n");
				insertHasUpdZanDataKsn.append(" SELECT ").append("\n");
				insertHasUpdZanDataKsn.append(" ?, ").append("\n");
				args.add(dto.getKaiCode());
				insertHasUpdZanDataKsn.append(" ?, ").append("\n");
				args.add(dto.getUsrId());
				insertHasUpdZanDataKsn.append(" ?, ").append("\n");
				args.add(dto.getPrgId());
				insertHasUpdZanDataKsn.append(" dpk.DPK_LVL_").append(dto.getDpkLvl()).append(", ").append("\n");
				insertHasUpdZanDataKsn.append(" zan.KRZ_KMK_CODE, ").append("\n");

				// 表示階層が科目の場合
				if (dto.getDispLvl() == 0) {
					insertHasUpdZanDataKsn.append(" NULL, ").append("\n");
				} else {
					insertHasUpdZanDataKsn.append(" zan.KRZ_HKM_CODE, ").append("\n");
				}

				// 表示階層が内訳科目まででない場合
				if (dto.getDispLvl() != 2) {
					insertHasUpdZanDataKsn.append(" NULL, ").append("\n");
				} else {
					insertHasUpdZanDataKsn.append(" zan.KRZ_UKM_CODE, ").append("\n");
				}

				// 集計科目の場合
				if (dto.isItemSummary) {
					insertHasUpdZanDataKsn.append(" kmksum.SUM_CODE, ").append("\n");
				} else {
					insertHasUpdZanDataKsn.append(" NULL, ").append("\n");
				}

				// 残高明細情報領域
				insertHasUpdZanDataKsn.append(inZanKnrColumns).append("\n");

				// The end month's columns are addressed by number, for example KRZ_DR_6 and
				// KRZ_CR_6 for end month 6.
				insertHasUpdZanDataKsn.append(" SUM(KRZ_DR_").append(dto.getToMonthTukido()).append("), ")
						.append("\n");
				insertHasUpdZanDataKsn.append(" SUM(KRZ_CR_").append(dto.getToMonthTukido()).append("), ")
						.append("\n");

				if (dto.isForeignCurrency) {
					insertHasUpdZanDataKsn.append(" SUM(KRZ_DR_G_").append(dto.getToMonthTukido()).append("), ").append(
							"\n");
					insertHasUpdZanDataKsn.append(" SUM(KRZ_CR_G_").append(dto.getToMonthTukido()).append("), ").append(
							"\n");
					insertHasUpdZanDataKsn.append(" zan.KRZ_CUR_CODE, ").append("\n");
				} else {
					insertHasUpdZanDataKsn.append(" NULL, NULL, NULL, ").append("\n");
				}

				insertHasUpdZanDataKsn.append(" '1', ").append("\n");
				insertHasUpdZanDataKsn.append(" 0 ").append("\n");

				insertHasUpdZanDataKsn.append(" FROM ").append("\n");
				insertHasUpdZanDataKsn.append(" KRZ_ZAN zan ").append("\n");

				// 前残共通Where句をセットする
				strSQLZanComWhere = new StringBuilder();
				setSQLZanComWhere(strSQLZanComWhere);
				insertHasUpdZanDataKsn.append(strSQLZanComWhere).append("\n");

				insertHasUpdZanDataKsn.append(" WHERE zan.KAI_CODE = ? ").append("\n");
				args.add(dto.getKaiCode());
				insertHasUpdZanDataKsn.append(" AND  zan.KRZ_NENDO = ? ").append("\n");
				args.add(dto.getFromMonthNendo());
				insertHasUpdZanDataKsn.append(" AND  zan.KRZ_KSN_KBN <= ? ").append("\n");
				args.add(dto.getKsnKbn());

				// 前残コードWhere句の作成
				inZanKnrCondition = new StringBuilder();
				setConditionProperty(dto.getZanKnrCol1(), dto.getBeginCode0(), dto.getEndCode0(), inZanKnrCondition);
				setConditionProperty(dto.getZanKnrCol2(), dto.getBeginCode1(), dto.getEndCode1(), inZanKnrCondition);
				setConditionProperty(dto.getZanKnrCol3(), dto.getBeginCode2(), dto.getEndCode2(), inZanKnrCondition);
				insertHasUpdZanDataKsn.append(inZanKnrCondition);

				// 前残科目Where句をセットする
				strSQLZanKmkWhere = new StringBuilder();
				setSQLZanKmkWhere(strSQLZanKmkWhere);
				insertHasUpdZanDataKsn.append(strSQLZanKmkWhere);

				insertHasUpdZanDataKsn.append(" GROUP BY ").append("\n");
				insertHasUpdZanDataKsn.append(" dpk.DPK_LVL_").append(dto.getDpkLvl()).append(", ").append("\n");
				insertHasUpdZanDataKsn.append(" zan.KRZ_KMK_CODE, ").append("\n");

				// 表示階層が科目のみでない場合
				if (dto.getDispLvl() != 0) {
					insertHasUpdZanDataKsn.append(" zan.KRZ_HKM_CODE, ").append("\n");
				}

				// 表示階層が内訳科目までの場合
				if (dto.getDispLvl() == 2) {
					insertHasUpdZanDataKsn.append(" zan.KRZ_UKM_CODE, ").append("\n");
				}

				// 集計科目利用の場合
				if (dto.getIsItemSummary()) {
					insertHasUpdZanDataKsn.append(" kmksum.SUM_CODE, ").append("\n");
				}

				// 残高集計明細領域
				insertHasUpdZanDataKsn.append(inZanKnrGroupColumn).append("\n");

				// 海外通貨機能稼動の場合
				if (dto.getIsForeignCurrency()) {
					insertHasUpdZanDataKsn.append(" zan.KRZ_CUR_CODE, ").append("\n");
				}

				insertHasUpdZanDataKsn.append(" kmk.DC_KBN ").append("\n");

				Object[] argumentInsertHasUpdZanDataKsn = args.toArray(new Object[args.size()]);
				// SQL文を実行する
				DBUtil.execute(insertHasUpdZanDataKsn.toString(), argumentInsertHasUpdZanDataKsn);

				args.clear();

				// 入力・承認データ出力
				if (dto.getEntryFlg() || dto.getApproveFlg()) {
					// Vouchers dated from strDate to endDate are added as further movement rows
					// when entry or approval data is requested.
					StringBuilder insertHasEntryApproveZanData = new StringBuilder();
					insertHasEntryApproveZanData.append(" INSERT INTO T_BALANCE_WORK ").append("\n");
					insertHasEntryApproveZanData.append(" ( ").append("\n");
					insertHasEntryApproveZanData.append(" KAI_CODE, ").append("\n");
					insertHasEntryApproveZanData.append(" USR_ID, ").append("\n");
					insertHasEntryApproveZanData.append(" PRG_ID, ").append("\n");
					insertHasEntryApproveZanData.append(" DEP_CODE, ").append("\n");
					insertHasEntryApproveZanData.append(" KMK_CODE, ").append("\n");
					insertHasEntryApproveZanData.append(" HKM_CODE, ").append("\n");
					insertHasEntryApproveZanData.append(" UKM_CODE, ").append("\n");
					insertHasEntryApproveZanData.append(" SUM_KMK_CODE, ").append("\n");
					insertHasEntryApproveZanData.append(" GROUP1_CODE, ").append("\n");
					insertHasEntryApproveZanData.append(" GROUP2_CODE, ").append("\n");
					insertHasEntryApproveZanData.append(" GROUP3_CODE, ").append("\n");
					insertHasEntryApproveZanData.append(" DEBIT, ").append("\n");
					insertHasEntryApproveZanData.append(" CREDIT, ").append("\n");
					insertHasEntryApproveZanData.append(" DEBIT_G, ").append("\n");
					insertHasEntryApproveZanData.append(" CREDIT_G, ").append("\n");
					insertHasEntryApproveZanData.append(" CUR_CODE, ").append("\n");
					insertHasEntryApproveZanData.append(" ROW_TYPE, ").append("\n");
					insertHasEntryApproveZanData.append(" SEQUENCE ").append("\n");
					insertHasEntryApproveZanData.append(" ) ").append("\n");
					insertHasEntryApproveZanData.append(" SELECT ").append("\n");
					insertHasEntryApproveZanData.append(" ?, ").append("\n");
					args.add(dto.getKaiCode());
					insertHasEntryApproveZanData.append(" ?, ").append("\n");
					args.add(dto.getUsrId());
					insertHasEntryApproveZanData.append(" ?, ").append("\n");
					args.add(dto.getPrgId());
					insertHasEntryApproveZanData.append(" dpk.DPK_LVL_").append(dto.getDpkLvl()).append(", ")
							.append("\n");
					insertHasEntryApproveZanData.append(" swk.SWK_KMK_CODE, ").append("\n");

					// 表示階層が科目の場合
					if (dto.getDispLvl() == 0) {
						insertHasEntryApproveZanData.append(" NULL, ").append("\n");
					} else {
						insertHasEntryApproveZanData.append(" swk.SWK_HKM_CODE, ").append("\n");
					}

					// 表示階層が内訳科目まででない場合
					if (dto.getDispLvl() != 2) {
						insertHasEntryApproveZanData.append(" NULL, ").append("\n");
					} else {
						insertHasEntryApproveZanData.append(" swk.SWK_UKM_CODE, ").append("\n");
					}

					if (dto.getIsItemSummary()) {
						insertHasEntryApproveZanData.append(" kmksum.SUM_CODE, ").append("\n");
					} else {
						insertHasEntryApproveZanData.append(" NULL, ").append("\n");
					}

					insertHasEntryApproveZanData.append(inSwkKnrColumns).append("\n");

					// Side 0 fills DEBIT and side 1 fills CREDIT, each with the plain amount; a
					// line of 300 on side 0 adds 300 to DEBIT and 0 to CREDIT.
					insertHasEntryApproveZanData.append(" SUM(CASE WHEN swk.SWK_DC_KBN = 0 THEN ").append(
							" swk.SWK_KIN ELSE 0 END), ").append("\n");
					insertHasEntryApproveZanData.append(" SUM(CASE WHEN swk.SWK_DC_KBN = 1 THEN ").append(
							" swk.SWK_KIN ELSE 0 END), ").append("\n");

					if (dto.getIsForeignCurrency()) {
						insertHasEntryApproveZanData.append(" SUM(CASE WHEN swk.SWK_DC_KBN = 0 THEN ").append(
								" swk.SWK_IN_KIN ELSE 0 END), ").append("\n");
						insertHasEntryApproveZanData.append(" SUM(CASE WHEN swk.SWK_DC_KBN = 1 THEN ").append(
								" swk.SWK_IN_KIN ELSE 0 END), ").append("\n");

						insertHasEntryApproveZanData.append(" swk.SWK_CUR_CODE, ").append("\n");
					} else {
						insertHasEntryApproveZanData.append(" NULL, NULL, NULL, ").append("\n");
					}

					insertHasEntryApproveZanData.append(" '1', ").append("\n");
					insertHasEntryApproveZanData.append(" 0 ").append("\n");

					insertHasEntryApproveZanData.append(" FROM ").append("\n");
					insertHasEntryApproveZanData.append(" SWK_DTL swk ").append("\n");

					// 伝票共通Where句をセットする
					strSQLSwkComWhere = new StringBuilder();
					setSQLSwkComWhere(strSQLSwkComWhere);
					insertHasEntryApproveZanData.append(strSQLSwkComWhere);

					insertHasEntryApproveZanData.append(" WHERE swk.KAI_CODE = ? ").append("\n");
					args.add(dto.getKaiCode());

					// Both bounds are inclusive here, so vouchers dated strDate, which step (4)
					// left out of the opening data, are counted as movement.
					insertHasEntryApproveZanData.append(" AND  swk.SWK_DEN_DATE >= ? ").append("\n");
					args.add(dto.getStrDate());
					insertHasEntryApproveZanData.append(" AND  swk.SWK_DEN_DATE <= ? ").append("\n");
					args.add(dto.getEndDate());

					// The KSN_KBN limit applies only to lines of the end month: for other months
					// the CASE yields 0, which passes whenever ksnKbn is at least 0. With end
					// month 6, a month 5 line passes on that test while a month 6 line needs
					// SWK_KSN_KBN <= ksnKbn.
					insertHasEntryApproveZanData.append(" AND ").append("\n");
					insertHasEntryApproveZanData.append(" CASE ").append("\n");
					insertHasEntryApproveZanData.append(" WHEN swk.SWK_TUKIDO = ? THEN ");
					args.add(dto.getToMonthTukido());
					insertHasEntryApproveZanData.append(" swk.SWK_KSN_KBN ELSE 0 END <= ? ").append("\n");
					args.add(dto.getKsnKbn());

					// 伝票情報領域Where句をセットする
					inSwkKnrCondition = new StringBuilder();
					setConditionProperty(dto.getSwkKnrCol1(), dto.getBeginCode0(), dto.getEndCode0(), inSwkKnrCondition);
					setConditionProperty(dto.getSwkKnrCol2(), dto.getBeginCode1(), dto.getEndCode1(), inSwkKnrCondition);
					setConditionProperty(dto.getSwkKnrCol3(), dto.getBeginCode2(), dto.getEndCode2(), inSwkKnrCondition);
					insertHasEntryApproveZanData.append(inSwkKnrCondition).append("\n");

					// 伝票状態
					insertHasEntryApproveZanData.append(strSQLSwkUpdWhere).append("\n");

					// 伝票科目Where句をセットする
					strSQLSwkKmkWhere = new StringBuilder();
					// The account range comes after the update filter in this statement; since the
					// update filter has no markers, the bind order still follows the text.
					setSQLSwkKmkWhere(strSQLSwkKmkWhere);
					insertHasEntryApproveZanData.append(strSQLSwkKmkWhere);

					insertHasEntryApproveZanData.append(" GROUP BY ").append("\n");
					insertHasEntryApproveZanData.append(" dpk.DPK_LVL_").append(dto.getDpkLvl()).append(", ").append(
							"\n");
					insertHasEntryApproveZanData.append(" swk.SWK_KMK_CODE, ").append("\n");

					// 表示階層が科目のみでない場合
					if (dto.getDispLvl() != 0) {
						insertHasEntryApproveZanData.append(" swk.SWK_HKM_CODE, ").append("\n");
					}

					// 表示階層が内訳科目までの場合
					if (dto.getDispLvl() == 2) {
						insertHasEntryApproveZanData.append(" swk.SWK_UKM_CODE, ").append("\n");
					}

					if (dto.getIsItemSummary()) {
						insertHasEntryApproveZanData.append(" kmksum.SUM_CODE, ").append("\n");
					}

					insertHasEntryApproveZanData.append(inSwkKnrGroupColumn).append("\n");

					if (dto.getIsForeignCurrency()) {
						insertHasEntryApproveZanData.append(" swk.SWK_CUR_CODE, ").append("\n");
					}

					insertHasEntryApproveZanData.append(" kmk.DC_KBN ").append("\n");

					Object[] argumentInsertHasEntryApproveZanData = args.toArray(new Object[args.size()]);
					// SQL文を実行する
					DBUtil.execute(insertHasEntryApproveZanData.toString(), argumentInsertHasEntryApproveZanData);

					args.clear();
				}
			}

			// 集計科目利用
			if (dto.getIsItemSummary()) {
				// The roll-up lifts work rows to their summary account one level per iteration:
				// rows at SEQUENCE n that have a summary account become rows at SEQUENCE n + 1
				// keyed by that account, whose own summary code is looked up for the next round.
				StringBuilder insertHasSumData = new StringBuilder();

				numSequence = 0;
				// The loop has no fixed bound. For a chain 111 to 110 to 100 where 100 has no
				// summary code, levels 0, 1 and 2 are written, and the iteration reading level 2
				// inserts nothing, which ends it.
				while (true) {
					// 累計データを取得するSQL文の作成
					insertHasSumData.append(" INSERT INTO T_BALANCE_WORK ").append("\n");
					insertHasSumData.append(" ( ").append("\n");
					insertHasSumData.append(" KAI_CODE, ").append("\n");
					insertHasSumData.append(" USR_ID, ").append("\n");
					insertHasSumData.append(" PRG_ID, ").append("\n");
					insertHasSumData.append(" DEP_CODE, ").append("\n");
					insertHasSumData.append(" KMK_CODE, ").append("\n");
					insertHasSumData.append(" SUM_KMK_CODE, ").append("\n");
					insertHasSumData.append(" GROUP1_CODE, ").append("\n");
					insertHasSumData.append(" GROUP2_CODE, ").append("\n");
					insertHasSumData.append(" GROUP3_CODE, ").append("\n");
					insertHasSumData.append(" PREVIOUS_BALANCE, ").append("\n");
					insertHasSumData.append(" PREVIOUS_BALANCE_G, ").append("\n");
					insertHasSumData.append(" DEBIT, ").append("\n");
					insertHasSumData.append(" CREDIT, ").append("\n");
					insertHasSumData.append(" DEBIT_G, ").append("\n");
					insertHasSumData.append(" CREDIT_G, ").append("\n");
					insertHasSumData.append(" CUR_CODE, ").append("\n");
					insertHasSumData.append(" ROW_TYPE, ").append("\n");
					insertHasSumData.append(" SEQUENCE ").append("\n");
					insertHasSumData.append(" ) ").append("\n");
					insertHasSumData.append(" SELECT ").append("\n");
					// The child's summary account becomes the new row's KMK_CODE and that
					// account's own SUM_CODE from KMK_SUM_MST becomes its SUM_KMK_CODE; sub and
					// breakdown codes are not carried, so rolled-up rows have none.
					insertHasSumData.append(" tmp.KAI_CODE, ").append("\n");
					insertHasSumData.append(" tmp.USR_ID, ").append("\n");
					insertHasSumData.append(" tmp.PRG_ID, ").append("\n");
					insertHasSumData.append(" tmp.DEP_CODE, ").append("\n");
					insertHasSumData.append(" tmp.SUM_KMK_CODE, ").append("\n");
					insertHasSumData.append(" kmksum.SUM_CODE, ").append("\n");
					insertHasSumData.append(" tmp.GROUP1_CODE, ").append("\n");
					insertHasSumData.append(" tmp.GROUP2_CODE, ").append("\n");
					insertHasSumData.append(" tmp.GROUP3_CODE, ").append("\n");
					insertHasSumData.append(" SUM( ").append("\n");
					insertHasSumData.append(" CASE ").append("\n");
					// Rows whose summary account is the carry-over account contribute 0 to every
					// amount, so that account's totals are not built up from its children; the
					// code is bound six times, once per amount.
					insertHasSumData.append(" WHEN tmp.SUM_KMK_CODE = ?  THEN 0 ");
					args.add(dto.getZenKuriKmkCode());
					insertHasSumData.append(" ELSE ").append("\n");
					// kmk is the summary account and kmk2 the child, so a child balance keeps its
					// sign when both have the same DC_KBN and is negated otherwise; a child
					// balance of 400 under a parent on the other side contributes -400. DEBIT and
					// CREDIT are summed without any sign change.
					insertHasSumData.append(" CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.PREVIOUS_BALANCE ").append(
							" ELSE -tmp.PREVIOUS_BALANCE END ").append("\n");
					insertHasSumData.append(" END ").append("\n");
					insertHasSumData.append(" ), ").append("\n");
					insertHasSumData.append(" SUM( ").append("\n");
					insertHasSumData.append(" CASE ").append("\n");
					insertHasSumData.append(" WHEN tmp.SUM_KMK_CODE = ?  THEN 0 ");
					args.add(dto.getZenKuriKmkCode());
					insertHasSumData.append(" ELSE ").append("\n");
					insertHasSumData.append(" CASE WHEN kmk.DC_KBN = kmk2.DC_KBN THEN tmp.PREVIOUS_BALANCE_G ").append(
							" ELSE -tmp.PREVIOUS_BALANCE_G END ").append("\n");
					insertHasSumData.append(" END ").append("\n");
					insertHasSumData.append(" ), ").append("\n");
					insertHasSumData.append(" SUM( ").append("\n");
					insertHasSumData.append(" CASE ").append("\n");
					insertHasSumData.append(" WHEN tmp.SUM_KMK_CODE = ?  THEN 0 ");
					args.add(dto.getZenKuriKmkCode());
					insertHasSumData.append(" ELSE tmp.DEBIT END ").append("\n");
					insertHasSumData.append(" ), ").append("\n");
					insertHasSumData.append(" SUM( ").append("\n");
					insertHasSumData.append(" CASE ").append("\n");
					insertHasSumData.append(" WHEN tmp.SUM_KMK_CODE = ?  THEN 0 ").append(
							"\n");
					args.add(dto.getZenKuriKmkCode());
					insertHasSumData.append(" ELSE tmp.CREDIT END ").append("\n");
					insertHasSumData.append(" ), ").append("\n");
					insertHasSumData.append(" SUM( ").append("\n");
					insertHasSumData.append(" CASE ").append("\n");
					insertHasSumData.append(" WHEN tmp.SUM_KMK_CODE = ?  THEN 0 ");
					args.add(dto.getZenKuriKmkCode());
					insertHasSumData.append(" ELSE tmp.DEBIT_G END ").append("\n");
					insertHasSumData.append(" ), ").append("\n");
					insertHasSumData.append(" SUM( ").append("\n");
					insertHasSumData.append(" CASE ").append("\n");
					insertHasSumData.append(" WHEN tmp.SUM_KMK_CODE = ?  THEN 0 ").append(
							"\n");
					args.add(dto.getZenKuriKmkCode());
					insertHasSumData.append(" ELSE tmp.CREDIT_G END ").append("\n");
					insertHasSumData.append(" ), ").append("\n");
					insertHasSumData.append(" tmp.CUR_CODE, ").append("\n");
					insertHasSumData.append(" tmp.ROW_TYPE, ").append("\n");
					// The new rows get level n + 1 while the WHERE below reads level n, so each
					// iteration consumes only what the previous one wrote.
					insertHasSumData.append(" ? ").append("\n");
					args.add(numSequence + 1);

					insertHasSumData.append(" FROM ").append("\n");
					insertHasSumData.append(" T_BALANCE_WORK tmp ").append("\n");
					insertHasSumData.append(" INNER JOIN KMK_SUM_MST kmksum ").append("\n");
					insertHasSumData.append(" ON  tmp.KAI_CODE = kmksum.KAI_CODE ").append("\n");
					insertHasSumData.append(" AND  tmp.SUM_KMK_CODE = kmksum.KMK_CODE ").append("\n");
					insertHasSumData.append(" AND  kmksum.KMT_CODE = ? ").append("\n");
					// Only summary accounts registered in the requested item system are joined, so
					// a child whose summary account is not registered there is not lifted.
					args.add(dto.getItemSystem());
					insertHasSumData.append(" INNER JOIN KMK_MST kmk ").append("\n");
					insertHasSumData.append(" ON  tmp.KAI_CODE = kmk.KAI_CODE ").append("\n");
					insertHasSumData.append(" AND  tmp.SUM_KMK_CODE = kmk.KMK_CODE ").append("\n");
					insertHasSumData.append(" INNER JOIN KMK_MST kmk2 ").append("\n");
					insertHasSumData.append(" ON  tmp.KAI_CODE = kmk2.KAI_CODE ").append("\n");
					// kmk2 joins the child's own account master so its DC_KBN can be compared with
					// the parent's.
					insertHasSumData.append(" AND  tmp.KMK_CODE = kmk2.KMK_CODE ").append("\n");

					insertHasSumData.append(" WHERE tmp.KAI_CODE = ? ").append("\n");
					args.add(dto.getKaiCode());
					insertHasSumData.append(" AND tmp.SUM_KMK_CODE IS NOT NULL ").append("\n");
					insertHasSumData.append(" AND tmp.SEQUENCE = ? ").append("\n");
					args.add(numSequence);

					insertHasSumData.append(" GROUP BY ").append("\n");
					insertHasSumData.append(" tmp.KAI_CODE, ").append("\n");
					insertHasSumData.append(" tmp.USR_ID, ").append("\n");
					insertHasSumData.append(" tmp.PRG_ID, ").append("\n");
					insertHasSumData.append(" tmp.DEP_CODE, ").append("\n");
					insertHasSumData.append(" tmp.SUM_KMK_CODE, ").append("\n");
					insertHasSumData.append(" kmksum.SUM_CODE, ").append("\n");
					insertHasSumData.append(" tmp.GROUP1_CODE, ").append("\n");
					insertHasSumData.append(" tmp.GROUP2_CODE, ").append("\n");
					insertHasSumData.append(" tmp.GROUP3_CODE, ").append("\n");
					insertHasSumData.append(" tmp.CUR_CODE, ").append("\n");
					insertHasSumData.append(" tmp.ROW_TYPE ").append("\n");

					Object[] argumentInsertHasSumData = args.toArray(new Object[args.size()]);
					// SQL文を実行する
					int numKmkSumCount = DBUtil.execute(insertHasSumData.toString(), argumentInsertHasSumData);

					args.clear();
					insertHasSumData.setLength(0);

					// DBUtil.execute's return value is the stop test: 0 after the insert means no
					// row at the current level had a summary account left to lift.
					if (numKmkSumCount == 0) {
						break;
					}

					numSequence++;
				}
			}

			// The output is written in one pass per display level: dispLvl 0 gives one pass of
			// account lines, 1 adds sub-account lines and 2 adds breakdown lines; any other value
			// also gives one pass.
			int numTotalRowCount = 1;

			// 表示階層ごとを設定する
			if (dto.getDispLvl() == 1) {
				numTotalRowCount = 2;
			} else if (dto.getDispLvl() == 2) {
				numTotalRowCount = 3;
			}

			// 科目集計
			StringBuilder insertKmkSumData = new StringBuilder();
			// Each pass writes its own rows into the output table, so with dispLvl 2 an account
			// can appear as an account total, as sub-account totals and as breakdown totals.
			for (numSequence = 0; numSequence < numTotalRowCount; numSequence++) {
				// 累計データを取得するSQL文の作成
				insertKmkSumData.append(" INSERT INTO T2_").append(dto.getPrgId()).append("\n");
				insertKmkSumData.append(" ( ").append("\n");
				insertKmkSumData.append(" KAI_CODE, ").append("\n");
				insertKmkSumData.append(" USR_ID, ").append("\n");
				insertKmkSumData.append(" TMP_ODR, ").append("\n");
				insertKmkSumData.append(" TMP_DEP_CODE, ").append("\n");
				insertKmkSumData.append(" TMP_DEP_NAME, ").append("\n");
				insertKmkSumData.append(" TMP_KMK_CODE, ").append("\n");
				insertKmkSumData.append(" TMP_KMK_NAME, ").append("\n");
				insertKmkSumData.append(" TMP_HKM_CODE, ").append("\n");
				insertKmkSumData.append(" TMP_HKM_NAME, ").append("\n");
				insertKmkSumData.append(" TMP_UKM_CODE, ").append("\n");
				insertKmkSumData.append(" TMP_UKM_NAME, ").append("\n");
				insertKmkSumData.append(" TMP_SUM_KBN, ").append("\n");
				insertKmkSumData.append(" TMP_KNR_CODE_1, ").append("\n");
				insertKmkSumData.append(" TMP_KNR_CODE_2, ").append("\n");
				insertKmkSumData.append(" TMP_KNR_CODE_3, ").append("\n");
				insertKmkSumData.append(" TMP_ZEN_ZAN, ").append("\n");
				insertKmkSumData.append(" TMP_DR_KIN, ").append("\n");
				insertKmkSumData.append(" TMP_CR_KIN, ").append("\n");

				// TMP_CUR_CODE is listed only with the feature on, matching the single
				// tmp.CUR_CODE item the foreign branch adds to the select.
				if (dto.getIsForeignCurrency()) {
					insertKmkSumData.append(" TMP_CUR_CODE, ").append("\n");
				}

				insertKmkSumData.append(" TMP_DC_KBN, ").append("\n");
				insertKmkSumData.append(" TMP_KMK_SHU ").append("\n");
				insertKmkSumData.append(" ) ").append("\n");
				insertKmkSumData.append(" SELECT ").append("\n");
				insertKmkSumData.append(" kmksum.KAI_CODE, ").append("\n");
				insertKmkSumData.append(" ?, ").append("\n");
				args.add(dto.getUsrId());
				// kmksum.ODR is copied into TMP_ODR, and department and account names come from
				// the joined masters.
				insertKmkSumData.append(" kmksum.ODR, ").append("\n");
				insertKmkSumData.append(" dpk.DPK_LVL_").append(dto.getDpkLvl()).append(", ").append("\n");
				insertKmkSumData.append(" bmn.DEP_NAME, ").append("\n");
				insertKmkSumData.append(" kmksum.KMK_CODE, ").append("\n");

				// 科目のみ
				if (numSequence == 0) {
					// Pass 0 writes account totals with the four sub and breakdown slots NULL.
					// TMP_SUM_KBN is 0 when only accounts are shown; otherwise it is 1 where
					// kmk.HKM_KBN is 1 and 0 elsewhere.
					insertKmkSumData.append(" kmksum.KOK_NAME, NULL, NULL, NULL, NULL, ").append("\n");

					// 表示階層が科目の場合
					if (dto.getDispLvl() == 0) {
						insertKmkSumData.append(" 0, ").append("\n");
					} else {
						insertKmkSumData.append(" CASE WHEN kmk.HKM_KBN = 1 THEN 1 ELSE 0 END, ").append("\n");
					}

					// 補助科目まで
				} else if (numSequence == 1) {
					// Pass 1 adds the sub-account code and name. TMP_SUM_KBN is 0 when
					// sub-accounts are the deepest level shown; otherwise it is 1 where
					// hkm.UKM_KBN is 1 and 0 elsewhere.
					insertKmkSumData.append(" kmksum.KOK_NAME, tmp.HKM_CODE, hkm.HKM_NAME, NULL, NULL, ").append("\n");

					// 表示階層が補助科目の場合
					if (dto.getDispLvl() == 1) {
						insertKmkSumData.append(" 0, ").append("\n");
					} else {
						insertKmkSumData.append(" CASE WHEN hkm.UKM_KBN = 1 THEN 1 ELSE 0 END, ").append("\n");
					}

					// 内訳科目まで
				} else {
					// Pass 2 carries all three levels of codes and names, and TMP_SUM_KBN is the
					// literal 0.
					insertKmkSumData
							.append(
									" kmksum.KOK_NAME, tmp.HKM_CODE, hkm.HKM_NAME, tmp.UKM_CODE, ukm.UKM_NAME, 0, ")
							.append("\n");
				}

				insertKmkSumData.append(" tmp.GROUP1_CODE, ").append("\n");
				insertKmkSumData.append(" tmp.GROUP2_CODE, ").append("\n");
				insertKmkSumData.append(" tmp.GROUP3_CODE, ").append("\n");

				if (dto.getIsForeignCurrency()) {
					// Each amount is passed to AvoidNull in the schema named by
					// ServerConfig.getTableSpaceName(), with a second value that is NULL when
					// kmk.SUM_KBN is '2' and 0 otherwise, then summed. With the feature on only
					// the _G amounts go into TMP_ZEN_ZAN, TMP_DR_KIN and TMP_CR_KIN; otherwise the
					// base amounts do.
					insertKmkSumData.append(" SUM(").append(ServerConfig.getTableSpaceName()).append(
					"AvoidNull(tmp.PREVIOUS_BALANCE_G, CASE WHEN kmk.SUM_KBN = '2' THEN NULL ELSE 0 END)), ").append("\n");
					insertKmkSumData.append(" SUM(").append(ServerConfig.getTableSpaceName()).append(
					"AvoidNull(tmp.DEBIT_G, CASE WHEN kmk.SUM_KBN = '2' THEN NULL ELSE 0 END)), ").append("\n");
					insertKmkSumData.append(" SUM(").append(ServerConfig.getTableSpaceName()).append(
					"AvoidNull(tmp.CREDIT_G, CASE WHEN kmk.SUM_KBN = '2' THEN NULL ELSE 0 END)),  ").append("\n");
					insertKmkSumData.append(" tmp.CUR_CODE, ").append("\n");
				} else {
					insertKmkSumData.append(" SUM(").append(ServerConfig.getTableSpaceName()).append(
					"AvoidNull(tmp.PREVIOUS_BALANCE, CASE WHEN kmk.SUM_KBN = '2' THEN NULL ELSE 0 END)), ").append("\n");
					insertKmkSumData.append(" SUM(").append(ServerConfig.getTableSpaceName()).append(
					"AvoidNull(tmp.DEBIT, CASE WHEN kmk.SUM_KBN = '2' THEN NULL ELSE 0 END)), ").append("\n");
					insertKmkSumData.append(" SUM(").append(ServerConfig.getTableSpaceName()).append(
					"AvoidNull(tmp.CREDIT, CASE WHEN kmk.SUM_KBN = '2' THEN NULL ELSE 0 END)), ").append("\n");
				}

				insertKmkSumData.append(" kmk.DC_KBN, ").append("\n");
				insertKmkSumData.append(" kmk.KMK_SHU ").append("\n");
				insertKmkSumData.append(" FROM ").append("\n");
				// KMK_SUM_MST of the chosen item system drives the select and the work rows are
				// left-joined to it, so a summary account with no work rows for a department can
				// still produce a line with NULL work columns.
				insertKmkSumData.append(" KMK_SUM_MST kmksum ").append("\n");
				insertKmkSumData.append(" INNER JOIN DPK_MST dpk ").append("\n");
				insertKmkSumData.append(" ON kmksum.KAI_CODE = dpk.KAI_CODE ").append("\n");
				// Department rows of the chosen hierarchy and level are joined, and setSqlWhereDpk
				// adds the request's department filters to the same ON clause, so its values
				// follow the level's value in args.
				insertKmkSumData.append(" AND dpk.DPK_SSK = ? ").append("\n");
				args.add(dto.getDpkSsk());
				insertKmkSumData.append(" AND dpk.DPK_LVL = ? ").append("\n");
				args.add(dto.getDpkLvl());

				// 部門コードWhere句をセットする
				setSqlWhereDpk(insertKmkSumData);

				// Work rows are matched by company, account, department code and program id.
				insertKmkSumData.append(" LEFT OUTER JOIN T_BALANCE_WORK tmp ").append("\n");
				insertKmkSumData.append(" ON kmksum.KAI_CODE = tmp.KAI_CODE ").append("\n");
				insertKmkSumData.append(" AND kmksum.KMK_CODE = tmp.KMK_CODE ").append("\n");
				insertKmkSumData.append(" AND dpk.KAI_CODE = tmp.KAI_CODE ").append("\n");
				insertKmkSumData.append(" AND dpk.DPK_DEP_CODE = tmp.DEP_CODE ").append("\n");
				insertKmkSumData.append(" AND tmp.PRG_ID = ? ").append("\n");
				args.add(dto.getPrgId());

				insertKmkSumData.append(" LEFT OUTER JOIN BMN_MST bmn ").append("\n");
				insertKmkSumData.append(" ON dpk.KAI_CODE = bmn.KAI_CODE ").append("\n");
				insertKmkSumData.append(" AND dpk.DPK_DEP_CODE = bmn.DEP_CODE ").append("\n");

				insertKmkSumData.append(" INNER JOIN KMK_MST kmk ").append("\n");
				insertKmkSumData.append(" ON kmksum.KAI_CODE = kmk.KAI_CODE ").append("\n");
				insertKmkSumData.append(" AND kmksum.KMK_CODE = kmk.KMK_CODE ").append("\n");

				insertKmkSumData.append(" LEFT OUTER JOIN HKM_MST hkm ").append("\n");
				insertKmkSumData.append(" ON tmp.KAI_CODE = hkm.KAI_CODE ").append("\n");
				insertKmkSumData.append(" AND tmp.KMK_CODE = hkm.KMK_CODE ").append("\n");
				insertKmkSumData.append(" AND tmp.HKM_CODE = hkm.HKM_CODE ").append("\n");
				insertKmkSumData.append(" LEFT OUTER JOIN UKM_MST ukm ").append("\n");
				insertKmkSumData.append(" ON tmp.KAI_CODE = ukm.KAI_CODE ").append("\n");
				insertKmkSumData.append(" AND tmp.KMK_CODE = ukm.KMK_CODE ").append("\n");
				insertKmkSumData.append(" AND tmp.HKM_CODE = ukm.HKM_CODE ").append("\n");
				insertKmkSumData.append(" AND tmp.UKM_CODE = ukm.UKM_CODE ").append("\n");

				// Company and item system values come after the program id in args, as their
				// markers do in the text.
				insertKmkSumData.append(" WHERE kmksum.KAI_CODE = ? ").append("\n");
				args.add(dto.getKaiCode());
				insertKmkSumData.append(" AND kmksum.KMT_CODE = ? ").append("\n");
				args.add(dto.getItemSystem());

				// 科目残高Where句をセットする
				strSQLTmpKmkWhere = new StringBuilder();
				// The account range is applied to the work rows' codes, with the same shape as the
				// voucher and balance ranges.
				setSQLTmpKmkWhere(strSQLTmpKmkWhere);
				insertKmkSumData.append(strSQLTmpKmkWhere);

				// 補助科目まで表示の場合
				if (numSequence == 1) {
					// Pass 1 keeps only work rows with a sub-account code and pass 2 only those
					// with a breakdown code, so each pass totals just the rows that have detail at
					// its level.
					insertKmkSumData.append(" AND tmp.HKM_CODE IS NOT NULL ").append("\n");

					// 内訳科目まで表示
				} else if (numSequence == 2) {
					insertKmkSumData.append(" AND tmp.UKM_CODE IS NOT NULL ").append("\n");
				}

				// Grouping repeats each non-aggregate select item of the pass, plus kmk.HKM_KBN
				// and hkm.UKM_KBN, which the TMP_SUM_KBN CASE reads.
				insertKmkSumData.append(" GROUP BY ").append("\n");
				insertKmkSumData.append(" kmksum.KAI_CODE, ").append("\n");
				insertKmkSumData.append(" kmksum.ODR, ").append("\n");
				insertKmkSumData.append(" dpk.DPK_LVL_").append(dto.getDpkLvl()).append(", ").append("\n");
				insertKmkSumData.append(" bmn.DEP_NAME, ").append("\n");
				insertKmkSumData.append(" kmksum.KMK_CODE, ").append("\n");

				if (numSequence == 0) {
					insertKmkSumData.append(" kmksum.KOK_NAME, ").append("\n");
				} else if (numSequence == 1) {
					insertKmkSumData.append(" kmksum.KOK_NAME, tmp.HKM_CODE, hkm.HKM_NAME, ").append("\n");
				} else if (numSequence == 2) {
					insertKmkSumData.append(
							" kmksum.KOK_NAME, tmp.HKM_CODE, hkm.HKM_NAME, tmp.UKM_CODE, ukm.UKM_NAME, ").append("\n");
				}

				insertKmkSumData.append(" tmp.GROUP1_CODE, ").append("\n");
				insertKmkSumData.append(" tmp.GROUP2_CODE, ").append("\n");
				insertKmkSumData.append(" tmp.GROUP3_CODE, ").append("\n");

				if (dto.getIsForeignCurrency()) {
					insertKmkSumData.append(" tmp.CUR_CODE, ");
				}

				insertKmkSumData.append(" kmk.DC_KBN, ").append("\n");
				insertKmkSumData.append(" kmk.HKM_KBN, ").append("\n");
				insertKmkSumData.append(" hkm.UKM_KBN, ").append("\n");
				insertKmkSumData.append(" kmk.KMK_SHU ").append("\n");

				Object[] argumentInsertKmkSumData = args.toArray(new Object[args.size()]);
				// SQL文を実行する
				DBUtil.execute(insertKmkSumData.toString(), argumentInsertKmkSumData);

				// Both the list and the builder are emptied so the next pass starts from nothing.
				args.clear();
				insertKmkSumData.setLength(0);
			}
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
		// Successful
		return "";
		}
	}

	/**
	 * 部門コードWhere句セットする
	 *
	 * @param sqlWhereDpk 部門コードWhere句
	 *
	 */
	protected static void setSqlWhereDpk(StringBuilder sqlWhereDpk) {
		// Adds department filters to a DPK_MST join and pushes their values, in this order: the
		// level when udrDepKbn is 1, the chosen department at DPK_LVL_ plus dpkLvl, the upper
		// department one level up, and, only when all three codes are given, the lower department
		// at DPK_LVL_ plus kjlLvl. With dpkLvl 3 and an upper code the test reads dpk.DPK_LVL_2 =
		// ?. Empty codes add nothing.
		StringBuilder strSqlWhereDpk = new StringBuilder();

		// 部門階層の場合
		if (dto.getUdrDepKbn() == 1) {

			// 部門階層
			strSqlWhereDpk.append(" AND dpk.DPK_LVL = ? ").append("\n");
			args.add(dto.getDpkLvl());
		}

		// 部門コードが指定してある場合
		if (!Util.isNullOrEmpty(dto.getDepCode())) {

			// 指定された部門
			strSqlWhereDpk.append(" AND dpk.DPK_LVL_" + String.valueOf(dto.getDpkLvl())).append(" = ? ").append("\n");
			args.add(dto.getDepCode());
		}

		// 上位部門が指定してある場合
		if (!Util.isNullOrEmpty(dto.getUprDepCode())) {

			// 上位部門
			strSqlWhereDpk.append(" AND dpk.DPK_LVL_" + String.valueOf(dto.getDpkLvl() - 1)).append(" = ? ").append(
					"\n");
			args.add(dto.getUprDepCode());
		}

		// 指定，上位，下位が指定してある場合
		if (!Util.isNullOrEmpty(dto.getUprDepCode()) && !Util.isNullOrEmpty(dto.getDepCode())
				&& !Util.isNullOrEmpty(dto.getKjlDepCode())) {

			// 下位部門
			strSqlWhereDpk.append(" AND dpk.DPK_LVL_" + String.valueOf(dto.getKjlLvl()) + "").append(" = ").append("?");
			// This last fragment ends without a newline; the text callers append next starts with
			// a space, so the words stay separated.
			args.add(dto.getKjlDepCode());
		}

		sqlWhereDpk.append(strSqlWhereDpk);
	}

	/**
	 * 伝票共通Where句セットする
	 *
	 * @param sqlSwkComWhere 伝票共通Where句
	 */
	protected static void setSQLSwkComWhere(StringBuilder sqlSwkComWhere) {
		// Writes the joins the voucher statements of steps (4) and (6) need: KMK_MST as kmk on the
		// account, DPK_MST as dpk on the voucher department within the requested hierarchy, and
		// KMK_SUM_MST as kmksum when an item system code is set, followed by the department
		// filters. Values go into args as the text is written, so the caller must append the
		// result right after calling it.
		StringBuilder strSQLSwkComWhere_ = new StringBuilder();

		// 科目マスタ
		strSQLSwkComWhere_.append(" INNER JOIN KMK_MST kmk ").append("\n");
		strSQLSwkComWhere_.append(" ON  swk.KAI_CODE = kmk.KAI_CODE ").append("\n");
		strSQLSwkComWhere_.append(" AND  swk.SWK_KMK_CODE = kmk.KMK_CODE ").append("\n");

		// 部門マスタ
		strSQLSwkComWhere_.append(" INNER JOIN DPK_MST dpk ").append("\n");
		strSQLSwkComWhere_.append(" ON  swk.KAI_CODE = dpk.KAI_CODE ").append("\n");
		strSQLSwkComWhere_.append(" AND  swk.SWK_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");
		strSQLSwkComWhere_.append(" AND  dpk.DPK_SSK = ? ").append("\n");
		args.add(dto.getDpkSsk());

		// 集計科目の場合
		if (!Util.isNullOrEmpty(dto.getItemSystem())) {

			strSQLSwkComWhere_.append(" INNER JOIN KMK_SUM_MST kmksum ").append("\n");
			strSQLSwkComWhere_.append(" ON  swk.KAI_CODE = kmksum.KAI_CODE ").append("\n");
			strSQLSwkComWhere_.append(" AND  swk.SWK_KMK_CODE = kmksum.KMK_CODE ").append("\n");
			strSQLSwkComWhere_.append(" AND  kmksum.KMT_CODE = ? ").append("\n");
			args.add(dto.getItemSystem());
		}

		// 部門コードをセットする
		setSqlWhereDpk(strSQLSwkComWhere_);

		sqlSwkComWhere.append(strSQLSwkComWhere_);
	}

	/**
	 * 前残共通Where句セットする
	 *
	 * @param sqlZanComWhere 前残共通Where句
	 */
	protected static void setSQLZanComWhere(StringBuilder sqlZanComWhere) {
		// The balance-table counterpart of setSQLSwkComWhere: the same joins keyed on
		// zan.KRZ_KMK_CODE and zan.KRZ_DEP_CODE, with values pushed in the same order.
		StringBuilder strSqlZanComWhere = new StringBuilder();

		// 科目マスタ
		strSqlZanComWhere.append(" INNER JOIN KMK_MST kmk ").append("\n");
		strSqlZanComWhere.append(" ON  zan.KAI_CODE = kmk.KAI_CODE ").append("\n");
		strSqlZanComWhere.append(" AND  zan.KRZ_KMK_CODE = kmk.KMK_CODE ").append("\n");

		// 部門マスタ
		strSqlZanComWhere.append(" INNER JOIN DPK_MST dpk ").append("\n");
		strSqlZanComWhere.append(" ON  zan.KAI_CODE = dpk.KAI_CODE ").append("\n");
		strSqlZanComWhere.append(" AND  zan.KRZ_DEP_CODE = dpk.DPK_DEP_CODE ").append("\n");
		strSqlZanComWhere.append(" AND  dpk.DPK_SSK = ? ").append("\n");
		args.add(dto.getDpkSsk());

		// 集計科目の場合
		if (!Util.isNullOrEmpty(dto.getItemSystem())) {

			strSqlZanComWhere.append(" INNER JOIN KMK_SUM_MST kmksum ").append("\n");
			strSqlZanComWhere.append(" ON  zan.KAI_CODE = kmksum.KAI_CODE ").append("\n");
			strSqlZanComWhere.append(" AND  zan.KRZ_KMK_CODE = kmksum.KMK_CODE ").append("\n");
			strSqlZanComWhere.append(" AND  kmksum.KMT_CODE = ? ").append("\n");
			args.add(dto.getItemSystem());
		}

		// 部門コードをセットする
		setSqlWhereDpk(strSqlZanComWhere);

		sqlZanComWhere.append(strSqlZanComWhere);
	}

	/**
	 * 伝票科目Where句をセットする
	 *
	 * @param sqlSwkKmkWhere 伝票科目Where句
	 */
	protected static void setSQLSwkKmkWhere(StringBuilder sqlSwkKmkWhere) {
		// Limits vouchers to an account range refined by sub and breakdown codes, compared as a
		// composite key. With from account 100 and from sub 20, accounts from 100 up are kept
		// except account 100 with a sub below 20; adding from breakdown 5 also drops account 100,
		// sub 20 with a breakdown below 5. The upper bound mirrors this with > for <. A sub or
		// breakdown bound counts only when the level above is given.
		StringBuilder strSqlSwkKmkWhere = new StringBuilder();

		// 開始科目コードが指定してある場合
		if (!Util.isNullOrEmpty(dto.getFromKmkCode())) {
			strSqlSwkKmkWhere.append(" AND swk.SWK_KMK_CODE >= ? ").append("\n");
			args.add(dto.getFromKmkCode());

			// 開始補助科目コードが指定してある場合
			if (!Util.isNullOrEmpty(dto.getFromHkmCode())) {
				strSqlSwkKmkWhere.append(" AND NOT (swk.SWK_KMK_CODE = ? ").append("\n");
				args.add(dto.getFromKmkCode());
				strSqlSwkKmkWhere.append(" AND swk.SWK_HKM_CODE < ? ");
				args.add(dto.getFromHkmCode());
				strSqlSwkKmkWhere.append(") ");

				// 開始内訳科目コードが指定してある場合
				if (!Util.isNullOrEmpty(dto.getFromUkmCode())) {
					strSqlSwkKmkWhere.append(" AND NOT (swk.SWK_KMK_CODE = ? ").append("\n");
					args.add(dto.getFromKmkCode());
					strSqlSwkKmkWhere.append(" AND swk.SWK_HKM_CODE = ? ").append("\n");
					args.add(dto.getFromHkmCode());
					strSqlSwkKmkWhere.append(" AND swk.SWK_UKM_CODE < ? ").append("\n");
					args.add(dto.getFromUkmCode());
					strSqlSwkKmkWhere.append(") ");
				}
			}
		}

		// 終了科目コードが指定してある場合
		if (!Util.isNullOrEmpty(dto.getToKmkCode())) {
			strSqlSwkKmkWhere.append(" AND swk.SWK_KMK_CODE <= ? ").append("\n");
			args.add(dto.getToKmkCode());

			// 終了補助科目コードが指定してある場合
			if (!Util.isNullOrEmpty(dto.getToHkmCode())) {
				strSqlSwkKmkWhere.append(" AND NOT (swk.SWK_KMK_CODE = ? ");
				args.add(dto.getToKmkCode());
				strSqlSwkKmkWhere.append(" AND swk.SWK_HKM_CODE > ? ").append("\n");
				args.add(dto.getToHkmCode());
				strSqlSwkKmkWhere.append(") ");

				// 終了内訳科目コードが指定してある場合
				if (!Util.isNullOrEmpty(dto.getToUkmCode())) {
					strSqlSwkKmkWhere.append(" AND NOT (swk.SWK_KMK_CODE = ? ").append("\n");
					args.add(dto.getToKmkCode());
					strSqlSwkKmkWhere.append(" AND swk.SWK_HKM_CODE = ? ").append("\n");
					args.add(dto.getToHkmCode());
					strSqlSwkKmkWhere.append(" AND swk.SWK_UKM_CODE > ? ").append("\n");
					args.add(dto.getToUkmCode());
					strSqlSwkKmkWhere.append(") ").append("\n");
				}
			}
		}

		sqlSwkKmkWhere.append(strSqlSwkKmkWhere);
	}

	/**
	 * 前残科目Where句セットする
	 *
	 * @param sqlZanKmkWhere 前残科目Where句
	 */
	protected static void setSQLZanKmkWhere(StringBuilder sqlZanKmkWhere) {
		// Same range rule as setSQLSwkKmkWhere, applied to the zan columns of KRZ_ZAN.
		StringBuilder strSqlZanKmkWhere = new StringBuilder();

		// 開始科目コードが指定してある場合
		if (!Util.isNullOrEmpty(dto.getFromKmkCode())) {
			strSqlZanKmkWhere.append(" AND zan.KRZ_KMK_CODE >= ? ").append("\n");
			args.add(dto.getFromKmkCode());

			// 開始補助科目コードが指定してある場合
			if (!Util.isNullOrEmpty(dto.getFromHkmCode())) {
				strSqlZanKmkWhere.append(" AND NOT (zan.KRZ_KMK_CODE = ? ").append("\n");
				args.add(dto.getFromKmkCode());
				strSqlZanKmkWhere.append(" AND zan.KRZ_HKM_CODE < ? ");
				args.add(dto.getFromHkmCode());
				strSqlZanKmkWhere.append(") ");

				// 開始内訳科目コードが指定してある場合
				if (!Util.isNullOrEmpty(dto.getFromUkmCode())) {
					strSqlZanKmkWhere.append(" AND NOT (zan.KRZ_KMK_CODE = ? ").append("\n");
					args.add(dto.getFromKmkCode());
					strSqlZanKmkWhere.append(" AND zan.KRZ_HKM_CODE = ? ").append("\n");
					args.add(dto.getFromHkmCode());
					strSqlZanKmkWhere.append(" AND zan.KRZ_UKM_CODE < ? ").append("\n");
					args.add(dto.getFromUkmCode());
					strSqlZanKmkWhere.append(") ");
				}
			}
		}

		// 終了科目コードが指定してある場合
		if (!Util.isNullOrEmpty(dto.getToKmkCode())) {
			strSqlZanKmkWhere.append(" AND zan.KRZ_KMK_CODE <= ? ").append("\n");
			args.add(dto.getToKmkCode());

			// 終了補助科目コードが指定してある場合
			if (!Util.isNullOrEmpty(dto.getToHkmCode())) {
				strSqlZanKmkWhere.append(" AND NOT (zan.KRZ_KMK_CODE = ? ");
				args.add(dto.getToKmkCode());
				strSqlZanKmkWhere.append(" AND zan.KRZ_HKM_CODE > ? ").append("\n");
				args.add(dto.getToHkmCode());
				strSqlZanKmkWhere.append(") ");

				// 終了内訳科目コードが指定してある場合
				if (!Util.isNullOrEmpty(dto.getToUkmCode())) {
					strSqlZanKmkWhere.append(" AND NOT (zan.KRZ_KMK_CODE = ? ").append("\n");
					args.add(dto.getToKmkCode());
					strSqlZanKmkWhere.append(" AND zan.KRZ_HKM_CODE = ? ").append("\n");
					args.add(dto.getToHkmCode());
					strSqlZanKmkWhere.append(" AND zan.KRZ_UKM_CODE > ? ").append("\n");
					args.add(dto.getToUkmCode());
					strSqlZanKmkWhere.append(") ").append("\n");
				}
			}
		}

		sqlZanKmkWhere.append(strSqlZanKmkWhere);
	}

	/**
	 * 科目残高Where句
	 *
	 * @param sqlTmpKmkWhere 科目残高Where句
	 */
	protected static void setSQLTmpKmkWhere(StringBuilder sqlTmpKmkWhere) {
		// Same range rule again, applied to the work table alias tmp in the final output
		// statement.
		StringBuilder strSqlTmpKmkWhere = new StringBuilder();

		// 開始科目コードが指定してある場合
		if (!Util.isNullOrEmpty(dto.getFromKmkCode())) {
			strSqlTmpKmkWhere.append(" AND tmp.KMK_CODE >= ? ").append("\n");
			args.add(dto.getFromKmkCode());

			// 開始補助科目コードが指定してある場合
			if (!Util.isNullOrEmpty(dto.getFromHkmCode())) {
				strSqlTmpKmkWhere.append(" AND NOT (tmp.KMK_CODE = ? ").append("\n");
				args.add(dto.getFromKmkCode());
				strSqlTmpKmkWhere.append(" AND tmp.HKM_CODE < ? ");
				args.add(dto.getFromHkmCode());
				strSqlTmpKmkWhere.append(") ");

				// 開始内訳科目コードが指定してある場合
				if (!Util.isNullOrEmpty(dto.getFromUkmCode())) {
					strSqlTmpKmkWhere.append(" AND NOT (tmp.KMK_CODE = ? ").append("\n");
					args.add(dto.getFromKmkCode());
					strSqlTmpKmkWhere.append(" AND tmp.HKM_CODE = ? ").append("\n");
					args.add(dto.getFromHkmCode());
					strSqlTmpKmkWhere.append(" AND tmp.UKM_CODE < ? ").append("\n");
					args.add(dto.getFromUkmCode());
					strSqlTmpKmkWhere.append(") ");
				}
			}
		}

		// 終了科目コードが指定してある場合
		if (!Util.isNullOrEmpty(dto.getToKmkCode())) {
			strSqlTmpKmkWhere.append(" AND tmp.KMK_CODE <= ? ").append("\n");
			args.add(dto.getToKmkCode());

			// 終了補助科目コードが指定してある場合
			if (!Util.isNullOrEmpty(dto.getToHkmCode())) {
				strSqlTmpKmkWhere.append(" AND NOT (tmp.KMK_CODE = ? ");
				args.add(dto.getToKmkCode());
				strSqlTmpKmkWhere.append(" AND tmp.HKM_CODE > ? ").append("\n");
				args.add(dto.getToHkmCode());
				strSqlTmpKmkWhere.append(") ");

				// 終了内訳科目コードが指定してある場合
				if (!Util.isNullOrEmpty(dto.getToUkmCode())) {
					strSqlTmpKmkWhere.append(" AND NOT (tmp.KMK_CODE = ? ").append("\n");
					args.add(dto.getToKmkCode());
					strSqlTmpKmkWhere.append(" AND tmp.HKM_CODE = ? ").append("\n");
					args.add(dto.getToHkmCode());
					strSqlTmpKmkWhere.append(" AND tmp.UKM_CODE > ? ").append("\n");
					args.add(dto.getToUkmCode());
					strSqlTmpKmkWhere.append(") ").append("\n");
				}
			}
		}

		sqlTmpKmkWhere.append(strSqlTmpKmkWhere);

	}

	/**
	 * 分析コードWhere句をセットする
	 *
	 * @param strColumnName カラム名
	 * @param instrFromCode 開始コード
	 * @param instrToCode 終了コード
	 * @param sqlCondition 分析コード
	 */
	protected static void setConditionProperty(String strColumnName, String instrFromCode, String instrToCode,
			StringBuilder sqlCondition) {
		// Adds an inclusive range on one analysis column: a from code gives >= ?, a to code gives
		// <= ?, each pushing its value, and with both empty the builder is left unchanged. The
		// fragment ends without a newline, so the text that follows relies on starting with a
		// space or on the caller's appended newline.
		StringBuilder strSQLCondition = new StringBuilder();

		// 開始コードが入力してある場合
		if (!Util.isNullOrEmpty(instrFromCode)) {
			strSQLCondition.append(" AND ").append(strColumnName).append(" >= ").append("?");
			args.add(instrFromCode);
		}

		// 終了コードが入力してある場合
		if (!Util.isNullOrEmpty(instrToCode)) {
			strSQLCondition.append(" AND ").append(strColumnName).append(" <= ").append("?");
			args.add(instrToCode);
		}

		sqlCondition.append(strSQLCondition);
	}

	/**
	 * カラム名に設定する。
	 *
	 * @param columnName カラム名
	 * @param strColumn StringBuilder（カラム名）
	 */
	protected static void setColumnName(String columnName, StringBuilder strColumn) {
		// Appends exactly one select item, the column name or the constant NULL, each followed by
		// a comma, so three calls fill the three GROUPn_CODE slots in order.
		StringBuilder strColumnName = new StringBuilder();

		// カラム名が入力してある場合
		if (!Util.isNullOrEmpty(columnName)) {
			strColumnName.append(columnName).append(", ").append("\n");
		} else {
			strColumnName.append(" NULL, ").append("\n");
		}

		strColumn.append(strColumnName);
	}

	/**
	 * カラム名(GROUP BY)に設定
	 *
	 * @param columnName カラム名
	 * @param strColumn StringBuilder（カラム名）
	 */
	protected static void setGroupColumnName(String columnName, StringBuilder strColumn) {
		// Appends the column with a trailing comma, or only whitespace when none is given, so an
		// unused slot disappears from GROUP BY; each statement using the result puts another
		// column after it, so that comma is followed by a column.
		StringBuilder strColumnName = new StringBuilder();

		// カラム名が入力してある場合
		if (!Util.isNullOrEmpty(columnName)) {
			strColumnName.append(columnName).append(", ").append("\n");
		} else {
			strColumnName.append(" ").append("\n");
		}

		strColumn.append(strColumnName);
	}

	/**
	 * 部門階層マスタDAOを設定する
	 *
	 * @param dPK_MSTDao 部門階層マスタDAO
	 */
	public void setDPK_MSTDao(T2GL0140DpkMstDao dPK_MSTDao) {
		// Supplies the DAO that step (5) calls when udrDepKbn is 0. Unlike the rest of the state
		// it is an instance field, so it must be set on the very instance whose doProcess runs.
		this.dpkMstDao = dPK_MSTDao;
	}

}
