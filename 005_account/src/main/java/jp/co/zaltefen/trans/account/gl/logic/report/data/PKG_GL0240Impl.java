/*
 * Builds the working data for a general-ledger report by running a fixed sequence of SQL
 * statements through DBUtil. The statements are assembled as text from the search DTO. doProcess
 * first clears the company's rows in T_GL0240 and T2_GL0240. It then loads opening balances and
 * earlier journal amounts into T_GL0240 and aggregates them there. Those summaries are copied into
 * T2_GL0240, next to the period's journal details and the balance, zero-balance, total and
 * day-total rows built from them. Rows in T2_GL0240 are told apart by REC_KBN and the three
 * ODR_KBN codes. Later statements read rows that earlier ones wrote, so the order of execution
 * matters. getParam turns strings into quoted SQL literals for the text.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Holds no fields, so each call depends only on the DTO passed in and on what the database
 * contains.
 */
public class PKG_GL0240Impl implements PKG_GL0240 {

	/**
	 * Runs synchronously and returns a map whose only entry is outstrMsg, set to an empty string;
	 * any failure surfaces only as whatever DBUtil.execute throws. prgId must be non-null because
	 * equals is called on it. The program id, together with ukmDispLvl, decides whether HKM_CODE
	 * and UKM_CODE are kept or replaced by NULL in every aggregation step.
	 */
	@Override
	public Map doProcess(LedgerSearchDto bean) {
		Map<String, String> resultMap = new HashMap<>();

		// dto and bean refer to the same object, and the rest of the method uses both names.
		LedgerSearchDto dto = bean;
		// 作業表の前回の行を消す(下の集計は会社だけで絞るので、ほかのプログラム・ユーザーの行も)
		for (String table : new String[] { "T_GL0240", "T2_GL0240" }) {
			// The table name comes only from the fixed two-element array; the company code is
			// bound through the placeholder.
			DBUtil.execute("DELETE FROM " + table + " WHERE KAI_CODE = ?", dto.getKaiCode());
		}
		// Shared template for the journal-detail and carry-forward queries. The bracketed tokens
		// are swapped for dtl or zan columns below, so any new condition must use the same tokens
		// to reach both. It always joins KMK_SUM_MST as sum on company and account and filters it
		// by the item system code.
		String sqlWhereKmk = " AND 	[REPLACE_KAI_CODE] = sum.KAI_CODE " + " AND 	[REPLACE_KMK_CODE] = sum.KMK_CODE "
			+ " AND	sum.KMT_CODE = " + getParam(dto.getItemSystem());
		// Each account bound is optional and inclusive, so either end may be given alone.
		if (!Util.isNullOrEmpty(dto.getFromKmkCode())) {
			sqlWhereKmk += " AND	[REPLACE_KMK_CODE] >= " + getParam(dto.getFromKmkCode());
		}
		if (!Util.isNullOrEmpty(dto.getToKmkCode())) {
			sqlWhereKmk += " AND	[REPLACE_KMK_CODE] <= " + getParam(dto.getToKmkCode());
		}
		// 前方部分一致
		if (!Util.isNullOrEmpty(dto.getFromHkmCode())) {
			// Pads the account and sub-account codes to 10 characters with trailing zeros and
			// joins them into one 20-character key, so the bound is tested on the pair. For
			// example, account 81 with sub-account 3 becomes 8100000000 followed by 3000000000.
			// The account half of the bound is taken from fromKmkCode through getParam.
			sqlWhereKmk += " AND SUBSTR([REPLACE_KMK_CODE] || '0000000000', 1, 10) || "
				+ " SUBSTR([REPLACE_HKM_CODE] || '0000000000', 1, 10) >= " + " SUBSTR(" + getParam(dto.getFromKmkCode())
				+ " || '0000000000', 1, 10) || " + " SUBSTR(" + getParam(dto.getFromHkmCode())
				+ " || '0000000000', 1, 10) ";
		}
		// 前方部分一致
		if (!Util.isNullOrEmpty(dto.getToHkmCode())) {
			// Upper bound of the same padded pair, built from toKmkCode and toHkmCode.
			sqlWhereKmk += " AND SUBSTR([REPLACE_KMK_CODE] || '0000000000', 1, 10) || "
				+ " SUBSTR([REPLACE_HKM_CODE] || '0000000000', 1, 10) <= " + " SUBSTR(" + getParam(dto.getToKmkCode())
				+ " || '0000000000', 1, 10) || " + " SUBSTR(" + getParam(dto.getToHkmCode())
				+ " || '0000000000', 1, 10) ";
		}

		// 勘定科目条件エラー回避用の条件上書き
		if (dto.getPrgId().equals("GL0110")) {
			// 科目集計区分
			sqlWhereKmk += " AND	kmk.SUM_KBN = 0 "
			// 勘定科目内部制御：[04]日次
				+ " AND 	kmk.KMK_CNT_GL = '04' ";
		}

		// 伝票明細用
		String strSqlWhereKmkDtl = sqlWhereKmk;
		// replace swaps every occurrence of a token, and Java strings are immutable, so
		// sqlWhereKmk stays intact for the carry-forward copy made below.
		strSqlWhereKmkDtl = strSqlWhereKmkDtl.replace("[REPLACE_KAI_CODE]", "dtl.KAI_CODE");
		strSqlWhereKmkDtl = strSqlWhereKmkDtl.replace("[REPLACE_KMK_CODE]", "dtl.SWK_KMK_CODE");
		strSqlWhereKmkDtl = strSqlWhereKmkDtl.replace("[REPLACE_HKM_CODE]", "dtl.SWK_HKM_CODE");

		// 繰越残高用
		String strSqlWhereKmkZan = sqlWhereKmk;
		// The same template, now pointed at the KRZ_ZAN columns.
		strSqlWhereKmkZan = strSqlWhereKmkZan.replace("[REPLACE_KAI_CODE]", "zan.KAI_CODE");
		strSqlWhereKmkZan = strSqlWhereKmkZan.replace("[REPLACE_KMK_CODE]", "zan.KRZ_KMK_CODE");
		strSqlWhereKmkZan = strSqlWhereKmkZan.replace("[REPLACE_HKM_CODE]", "zan.KRZ_HKM_CODE");

		// Management-item conditions are built in parallel because the detail and balance column
		// names come from different getters (SwkKnrColN and ZanKnrColN). Those column names are
		// appended as raw SQL, not through getParam.
		String strSqlWhereKnrDtl = "";
		String strSqlWhereKnrZan = "";

		// 管理項目1
		if (!Util.isNullOrEmpty(dto.getSwkKnrCol1())) {
			// 範囲指定なし
			if (Util.isNullOrEmpty(dto.getBeginCode0()) && Util.isNullOrEmpty(dto.getEndCode0())) {
				// With an item column chosen but no range, only rows where that column has a value
				// are kept.
				strSqlWhereKnrDtl += " AND	" + dto.getSwkKnrCol1() + " IS NOT NULL ";
				strSqlWhereKnrZan += " AND	" + dto.getZanKnrCol1() + " IS NOT NULL ";
			} else {
				// 範囲指定あり
				if (!Util.isNullOrEmpty(dto.getBeginCode0())) {
					// Begin and end codes are each optional and inclusive.
					strSqlWhereKnrDtl += " AND	" + dto.getSwkKnrCol1() + " >= " + getParam(dto.getBeginCode0());
					strSqlWhereKnrZan += " AND	" + dto.getZanKnrCol1() + " >= " + getParam(dto.getBeginCode0());
				}
				if (!Util.isNullOrEmpty(dto.getEndCode0())) {
					strSqlWhereKnrDtl += " AND	" + dto.getSwkKnrCol1() + " <= " + getParam(dto.getEndCode0());
					strSqlWhereKnrZan += " AND	" + dto.getZanKnrCol1() + " <= " + getParam(dto.getEndCode0());
				}
			}
		}

		// 管理項目2
		if (!Util.isNullOrEmpty(dto.getSwkKnrCol2())) {
			// 範囲指定なし
			if (Util.isNullOrEmpty(dto.getBeginCode1()) && Util.isNullOrEmpty(dto.getEndCode1())) {
				// Same rules as item 1, using beginCode1 and endCode1.
				strSqlWhereKnrDtl += " AND	" + dto.getSwkKnrCol2() + " IS NOT NULL ";
				strSqlWhereKnrZan += " AND	" + dto.getZanKnrCol2() + " IS NOT NULL ";
			} else {
				// 範囲指定あり
				if (!Util.isNullOrEmpty(dto.getBeginCode1())) {
					strSqlWhereKnrDtl += " AND	" + dto.getSwkKnrCol2() + " >= " + getParam(dto.getBeginCode1());
					strSqlWhereKnrZan += " AND	" + dto.getZanKnrCol2() + " >= " + getParam(dto.getBeginCode1());
				}
				if (!Util.isNullOrEmpty(dto.getEndCode1())) {
					strSqlWhereKnrDtl += " AND	" + dto.getSwkKnrCol2() + " <= " + getParam(dto.getEndCode1());
					strSqlWhereKnrZan += " AND	" + dto.getZanKnrCol2() + " <= " + getParam(dto.getEndCode1());
				}
			}
		}

		// 管理項目3
		if (!Util.isNullOrEmpty(dto.getSwkKnrCol3())) {
			// 範囲指定なし
			if (Util.isNullOrEmpty(dto.getBeginCode2()) && Util.isNullOrEmpty(dto.getEndCode2())) {
				// Same rules as item 1, using beginCode2 and endCode2.
				strSqlWhereKnrDtl += " AND	" + dto.getSwkKnrCol3() + " IS NOT NULL ";
				strSqlWhereKnrZan += " AND	" + dto.getZanKnrCol3() + " IS NOT NULL ";
			} else {
				// 範囲指定あり
				if (!Util.isNullOrEmpty(dto.getBeginCode2())) {
					strSqlWhereKnrDtl += " AND	" + dto.getSwkKnrCol3() + " >= " + getParam(dto.getBeginCode2());
					strSqlWhereKnrZan += " AND	" + dto.getZanKnrCol3() + " >= " + getParam(dto.getBeginCode2());
				}
				if (!Util.isNullOrEmpty(dto.getEndCode2())) {
					strSqlWhereKnrDtl += " AND	" + dto.getSwkKnrCol3() + " <= " + getParam(dto.getEndCode2());
					strSqlWhereKnrZan += " AND	" + dto.getZanKnrCol3() + " <= " + getParam(dto.getEndCode2());
				}
			}
		}

		// 部門
		String strSqlWhereDpk = " AND 	dpk.DPK_SSK = " + getParam(dto.getDpkSsk()) + " AND 	dpk.DPK_LVL_"
			+ Integer.toString(dto.getDpkLvl()) + " IS NOT NULL ";
		// 指定レベルの部門のみ
		if (dto.getUdrDepKbn() == 1) {
			// When UdrDepKbn is 1, only departments whose own level equals dpkLvl are kept.
			// Otherwise, any department with a non-null DPK_LVL_dpkLvl column qualifies.
			strSqlWhereDpk += " AND 	dpk.DPK_LVL = " + Integer.toString(dto.getDpkLvl());
		}
		// 部門コード
		if (!Util.isNullOrEmpty(dto.getDepCode())) {
			// The department code is matched in the level column named by dpkLvl.
			strSqlWhereDpk += " AND 	dpk.DPK_LVL_" + Integer.toString(dto.getDpkLvl()) + " = "
				+ getParam(dto.getDepCode());
		}
		// 上位部門コード
		if (!Util.isNullOrEmpty(dto.getUprDepCode())) {
			// The upper department is matched one level up, in DPK_LVL_(dpkLvl-1). With dpkLvl 3,
			// for example, this tests DPK_LVL_2.
			strSqlWhereDpk += " AND 	dpk.DPK_LVL_" + Integer.toString(dto.getDpkLvl() - 1) + " = "
				+ getParam(dto.getUprDepCode());
		}
		// 部門コードかつ上位部門コードかつ下位部門コード
		if (!Util.isNullOrEmpty(dto.getUprDepCode()) && !Util.isNullOrEmpty(dto.getDepCode())
			&& !Util.isNullOrEmpty(dto.getKjlDepCode())) {
			// The lower department code at level kjlLvl is applied only when the department, upper
			// and lower codes are all present.
			strSqlWhereDpk += " AND 	dpk.DPK_LVL_" + Integer.toString(dto.getKjlLvl()) + " = "
				+ getParam(dto.getKjlDepCode());
		}

		// 繰越残高月初
		String strKrzZan = "";
		String strKrzZanG = "";
		// Picks the opening-balance column by start month. Month 1 reads KRZ_STR_SUM; any other
		// month m reads the month m-1 columns. For example, fromMonthTukido 4 gives KRZ_ZAN_3 and
		// KRZ_ZAN_G_3.
		if (dto.getFromMonthTukido() == 1) {
			strKrzZan = "zan.KRZ_STR_SUM";
			// 外貨金額（基軸通貨は0）
			strKrzZanG = "CASE WHEN zan.KRZ_CUR_CODE = " + getParam(dto.getBaseCurCode()) + " THEN 0"
				+ " ELSE zan.KRZ_STR_SUM_G END ";
		} else {
			strKrzZan = "zan.KRZ_ZAN_" + String.valueOf(dto.getFromMonthTukido() - 1);
			// 外貨金額（基軸通貨は0）
			strKrzZanG = "CASE WHEN zan.KRZ_CUR_CODE = " + getParam(dto.getBaseCurCode()) + " THEN 0"
				+ " ELSE zan.KRZ_ZAN_G_" + String.valueOf(dto.getFromMonthTukido() - 1) + " END ";
		}

		// 繰越残高抽出条件
		String strSqlWhereZan = " WHERE zan.KAI_CODE = " + getParam(dto.getKaiCode()) + " AND 	zan.KRZ_NENDO = "
			+ Integer.toString(dto.getFromMonthNendo()) + " AND 	zan.KAI_CODE = dpk.KAI_CODE "
			+ " AND 	zan.KRZ_DEP_CODE = dpk.DPK_DEP_CODE ";
		// Every appended piece starts with AND, so the pieces can be concatenated after the
		// company, year and department join in any combination.
		strSqlWhereZan += strSqlWhereKmkZan;
		strSqlWhereZan += strSqlWhereKnrZan;
		strSqlWhereZan += strSqlWhereDpk;

		// 仕訳明細抽出条件
		String strSqlWhereDtl = " WHERE	dtl.KAI_CODE = " + getParam(dto.getKaiCode()) + " AND 	dtl.KAI_CODE = dpk.KAI_CODE "
			+
			// 部門
			" AND 	dtl.SWK_DEP_CODE = dpk.DPK_DEP_CODE " + strSqlWhereKmkDtl + strSqlWhereKnrDtl + strSqlWhereDpk;

		// 更新区分
		String strUpdKbn = Util.avoidNull(dto.getUpdKbn());
		// 繰越計上日まで抽出するときの変数
		int numNendoTmp = 0;
		int numTukidoTmp = 0;
		int numPlKmkDelFlg = 0;
		String strSqlWhereZanMon = null;
		// Journals posted after the last close but before the start month are added only when an
		// update-class list is given. That list goes into IN (...) as raw text.
		if (!Util.isNullOrEmpty(dto.getUpdKbn())) {
			if (dto.getCloseDayNendo() < dto.getFromMonthNendo()) {
				numNendoTmp = dto.getCloseDayNendo();
				// When the close lies in an earlier year, the start month is restated in the close
				// year's numbering by adding 12 per year. For example, close year 5 month 10 with
				// start year 6 month 2 gives year 5 month 14. The flag then triggers the
				// prior-year delete further down.
				numTukidoTmp = dto.getFromMonthTukido() + (12 * (dto.getFromMonthNendo() - dto.getCloseDayNendo()));
				numPlKmkDelFlg = 1;
			} else {
				numNendoTmp = dto.getFromMonthNendo();
				numTukidoTmp = dto.getFromMonthTukido();
				numPlKmkDelFlg = 0;
			}

			// Compares year*100+month; in the example above, 510 < 514, so the gap query is built.
			// In SQL, rows after the close use year*1000+month*10+KSN_KBN, which puts the
			// settlement class in the last digit (year 5, month 10, class 1 gives 5101). Rows
			// before the start month use year*100+month.
			if (dto.getCloseDayNendo() * 100 + dto.getCloseDayTukido() < numNendoTmp * 100 + numTukidoTmp) {
				strSqlWhereZanMon = strSqlWhereDtl
					+ " AND 	dtl.SWK_NENDO * 1000 + dtl.SWK_TUKIDO * 10 + dtl.SWK_KSN_KBN > "
					+ Integer.toString(dto.getCloseDayNendo() * 1000 + dto.getCloseDayTukido() * 10
						+ dto.getCloseDayKsnKbn())
					+ " AND 	dtl.SWK_NENDO * 100 + dtl.SWK_TUKIDO < "
					+ Integer.toString(dto.getFromMonthNendo() * 100 + dto.getFromMonthTukido())
					+ " AND 	dtl.SWK_UPD_KBN IN (" + strUpdKbn + ")"
					+ " AND 	dtl.KAI_CODE = kmk.KAI_CODE "
					+
					// 勘定科目コード
					" AND 	dtl.SWK_KMK_CODE = kmk.KMK_CODE ";
			}
		}

		// Rebuilt for the period queries, and it always includes class 4; for example, updKbn 1,2
		// becomes 1,2,4.
		strUpdKbn = "";
		String strSqlWhereZanDay = null;
		if (!Util.isNullOrEmpty(dto.getUpdKbn())) {
			strUpdKbn = dto.getUpdKbn() + ",4";
		} else {
			strUpdKbn = "4";
		}

		// Holds the two dates for the two ? in strSqlWhereZanDay, in order.
		List kuriBind = new LinkedList();
		// 月初から開始日前日までを繰越に含める場合
		if (dto.isDayCarryOver()) {
			// Covers the first day of the start month up to, but not including, strDate. These
			// entries are inserted into T_GL0240 and so count toward the opening balance.
			strSqlWhereZanDay = strSqlWhereDtl
			// 伝票日付
				+ " AND 	dtl.SWK_DEN_DATE >= ?"
				+ " AND 	dtl.SWK_DEN_DATE < ?"
				// 更新区分
				+ " AND 	dtl.SWK_UPD_KBN IN (" + strUpdKbn + ") "
				// 勘定科目コード
				+ " AND 	dtl.KAI_CODE = kmk.KAI_CODE " + " AND 	dtl.SWK_KMK_CODE = kmk.KMK_CODE ";

			kuriBind.add(DateUtil.toYMDDate(dto.getFromMonthFirstDay()));
			kuriBind.add(DateUtil.toYMDDate(dto.getStrDate()));
		}

		// Receives three dates per header-table branch below, nine in total. They match the ?
		// order of strSqlWhereSwk: start date, end date, then end date again for LAST_DAY.
		List hasseiBind = new LinkedList();
		// The period runs from strDate to endDate inclusive. The settlement test only takes effect
		// on the last day of the end date's month, where SWK_KSN_KBN must be at most
		// dto.getKsnKbn(). On other days the CASE compares a non-null column with itself and
		// passes.
		String strSqlWhereSwk = strSqlWhereDtl
		// 伝票日付
			+ " AND 	dtl.SWK_DEN_DATE >= ?" + " AND 	dtl.SWK_DEN_DATE <= ?"
			// 更新区分
			+ " AND 	dtl.SWK_UPD_KBN IN (" + strUpdKbn + ") "
			// 決算区分
			+ " AND 	dtl.SWK_KSN_KBN <= " + " CASE WHEN dtl.SWK_DEN_DATE = " + ServerConfig.getTableSpaceName()
			+ "LAST_DAY(?) " + " THEN " + dto.getKsnKbn() + " ELSE dtl.SWK_KSN_KBN END ";

		// 一時テーブル登録
		String strSqlTmpInsert = " INSERT INTO T_GL0240 ( KAI_CODE,  PRG_ID,  USR_ID, "
			+ "DEP_CODE_H,  KNR_CODE_H0,  KNR_CODE_H1,  KNR_CODE_H2,  "
			+ "KMK_CODE,  HKM_CODE,  UKM_CODE,  DEP_CODE,  KIN,  CUR_CODE,  KIN_G,  "
			+ "KSN_KBN,  KMK_SHU,  NENDO,  TUKIDO,  ODR_KBN_U,  ODR_KBN_H,  ODR_KBN_K  " + ") ";

		// 伝票明細SELECT
		String strSqlTmpSelectDtl = " SELECT " + getParam(dto.getKaiCode()) + ", " + getParam(dto.getPrgId()) + ", "
			+ getParam(dto.getUsrId()) + ", " + " dpk.DPK_LVL_" + Integer.toString(dto.getDpkLvl()) + ", "
			+ ((Util.isNullOrEmpty(dto.getSwkKnrCol1())) ? "NULL" : dto.getSwkKnrCol1()) + ", "
			+ ((Util.isNullOrEmpty(dto.getSwkKnrCol2())) ? "NULL" : dto.getSwkKnrCol2()) + ", "
			+ ((Util.isNullOrEmpty(dto.getSwkKnrCol3())) ? "NULL" : dto.getSwkKnrCol3()) + ", "
			+ " dtl.SWK_KMK_CODE, "
			+ " dtl.SWK_HKM_CODE, "
			+ " dtl.SWK_UKM_CODE, "
			+ " dtl.SWK_DEP_CODE, "
			+
			// 金額
			" CASE WHEN kmk.DC_KBN = 0 THEN (1 - 2 * dtl.SWK_DC_KBN) * dtl.SWK_KIN " + " ELSE (2 * dtl.SWK_DC_KBN - 1) * dtl.SWK_KIN END, "
			+ " dtl.SWK_CUR_CODE, "
			+
			// 外貨金額
			" CASE WHEN dtl.SWK_CUR_CODE = " + getParam(dto.getBaseCurCode()) + " THEN 0"
			+ " ELSE CASE WHEN kmk.DC_KBN = 0 THEN (1 - 2 * dtl.SWK_DC_KBN) * dtl.SWK_IN_KIN "
			+ "ELSE (2 * dtl.SWK_DC_KBN - 1) * dtl.SWK_IN_KIN END END, " + " dtl.SWK_KSN_KBN, " + " kmk.KMK_SHU, "
			+ " dtl.SWK_NENDO, " + " dtl.SWK_TUKIDO, " + " 0, " + " 0, " + " 0 " + " FROM " + " SWK_DTL dtl, "
			+ " DPK_MST dpk, " + " KMK_MST kmk, " + " KMK_SUM_MST sum ";

		// 一時テーブル2登録
		String strSqlTmp2Insert = " INSERT INTO T2_GL0240 ("
			+ "  KAI_CODE,  PRG_ID,  USR_ID,  DEP_CODE_H,  KNR_CODE_H0,  KNR_CODE_H1,"
			+ "  KNR_CODE_H2,  DEN_DATE,  DEN_NO,  SNO,  GYO_NO,  DC_KBN,  KMK_CODE,"
			+ "  HKM_CODE,  UKM_CODE,  DEP_CODE,  ZENZAN,  DR_KIN,  CR_KIN,  ZANKIN,  "
			+ "CUR_CODE,  ZENZAN_G,  DR_KIN_G,  CR_KIN_G,  ZANKIN_G,  GYOTEK,  TRI_CODE,  EMP_CODE,"
			+ "  KNR_CODE_1,  KNR_CODE_2,  KNR_CODE_3,  KNR_CODE_4,  KNR_CODE_5,  KNR_CODE_6,"
			+ "  HM1,  HM2,  HM3,  AT_KMK_CODE,  AT_HKM_CODE,  AT_UKM_CODE,  DATA_KBN,  UPD_KBN,"
			+ "  KSN_KBN,  UKE_DEP_CODE,  TEK_CODE,  TEK,  IRAI_EMP_CODE,  IRAI_DEP_CODE,  DEN_SYU,"
			+ "  UPD_CNT,  REC_KBN,  ODR_KBN_U,  ODR_KBN_H,  ODR_KBN_K )" + "";

		// 補助明細SELECT
		String strSqlTmp2SelectDtl = "";
		// Builds three identical SELECTs, one per [HDR_TABLE_i] token, joined by UNION ALL. The
		// tokens are replaced later with GL_SWK_HDR, AP_SWK_HDR and AR_SWK_HDR.
		for (int i = 0; i < 3; i++) {

			// Splits each detail into debit (1-DC)*KIN and credit DC*KIN; for example, DC_KBN 1
			// with KIN 500 gives debit 0 and credit 500. Foreign amounts are 0 for the base
			// currency. Rows are tagged REC_KBN 2 with order codes 2,2,2, and ZENZAN and ZANKIN
			// start at 0.
			strSqlTmp2SelectDtl += " SELECT " + getParam(dto.getKaiCode()) + ", " + getParam(dto.getPrgId()) + ", "
				+ getParam(dto.getUsrId()) + ", " + " dpk.DPK_LVL_" + Integer.toString(dto.getDpkLvl()) + ", "
				+ ((Util.isNullOrEmpty(dto.getSwkKnrCol1())) ? "NULL, " : dto.getSwkKnrCol1() + ", ")
				+ ((Util.isNullOrEmpty(dto.getSwkKnrCol2())) ? "NULL, " : dto.getSwkKnrCol2() + ", ")
				+ ((Util.isNullOrEmpty(dto.getSwkKnrCol3())) ? "NULL, " : dto.getSwkKnrCol3() + ", ")
				+ " dtl.SWK_DEN_DATE, " + " dtl.SWK_DEN_NO, " + " dtl.SWK_SEI_NO, " + " dtl.SWK_GYO_NO, "
				+ " dtl.SWK_DC_KBN, " + " dtl.SWK_KMK_CODE, " + " dtl.SWK_HKM_CODE, " + " dtl.SWK_UKM_CODE, "
				+ " dtl.SWK_DEP_CODE, " + " 0, " + " (1 - dtl.SWK_DC_KBN) * dtl.SWK_KIN, "
				+ " dtl.SWK_DC_KBN * dtl.SWK_KIN, " + " 0, " + " dtl.SWK_CUR_CODE, "
				+ " 0, "
				+
				// 外貨借方
				" CASE WHEN dtl.SWK_CUR_CODE = " + getParam(dto.getBaseCurCode()) + " THEN 0"
				+ " ELSE (1 - dtl.SWK_DC_KBN) * dtl.SWK_IN_KIN END, "
				+
				// 外貨貸方
				" CASE WHEN dtl.SWK_CUR_CODE = " + getParam(dto.getBaseCurCode()) + " THEN 0"
				+ " ELSE dtl.SWK_DC_KBN * dtl.SWK_IN_KIN END,"
				+ " 0,"
				+ " dtl.SWK_GYO_TEK, "
				+
				// 取引先
				" dtl.SWK_TRI_CODE, " + " dtl.SWK_EMP_CODE, " + " dtl.SWK_KNR_CODE_1, " + " dtl.SWK_KNR_CODE_2, "
				+ " dtl.SWK_KNR_CODE_3, " + " dtl.SWK_KNR_CODE_4, " + " dtl.SWK_KNR_CODE_5, "
				+ " dtl.SWK_KNR_CODE_6, " + " dtl.SWK_HM_1, " + " dtl.SWK_HM_2, " + " dtl.SWK_HM_3, "
				+ " dtl.SWK_AT_KMK_CODE, " + " dtl.SWK_AT_HKM_CODE, " + " dtl.SWK_AT_UKM_CODE, "
				// データ区分
				+ " dtl.SWK_DATA_KBN, " +
				// 更新区分
				" dtl.SWK_UPD_KBN, " +
				// 決算区分
				" dtl.SWK_KSN_KBN, " + " hdr.SWK_UKE_DEP_CODE, " + " hdr.SWK_TEK_CODE, " + " hdr.SWK_TEK, "
				+ " hdr.SWK_IRAI_EMP_CODE, " + " hdr.SWK_IRAI_DEP_CODE, " + " hdr.SWK_DEN_SYU, "
				+ " hdr.SWK_UPD_CNT, "
				// 抽出元
				+ " 2, " +
				// 並び順区分
				" 2, " + " 2, " + " 2 " + " FROM " + " DPK_MST dpk, " + " [HDR_TABLE_" + i + "] hdr, "
				+ " SWK_DTL dtl, " + " KMK_SUM_MST sum ";
			// GL0110's account conditions refer to kmk, so KMK_MST is added to FROM only for that
			// program.
			if (dto.getPrgId().equals("GL0110")) {
				strSqlTmp2SelectDtl += ", KMK_MST kmk ";
			}
			// Each branch brings three ? through strSqlWhereSwk. The header is joined on company,
			// slip date and slip number.
			strSqlTmp2SelectDtl += strSqlWhereSwk + " AND dtl.KAI_CODE = hdr.KAI_CODE "
				+ " AND dtl.SWK_DEN_DATE = hdr.SWK_DEN_DATE " + " AND dtl.SWK_DEN_NO = hdr.SWK_DEN_NO ";

			// Added once per branch so the bind list stays aligned with the ? of the UNION ALL.
			hasseiBind.add(DateUtil.toYMDDate(dto.getStrDate()));
			hasseiBind.add(DateUtil.toYMDDate(dto.getEndDate()));
			hasseiBind.add(DateUtil.toYMDDate(dto.getEndDate()));

			if (dto.getPrgId().equals("GL0110")) {
				// 勘定科目抽出条件エラー回避用の条件を付け足す
				strSqlTmp2SelectDtl += " AND dtl.KAI_CODE = kmk.KAI_CODE " + " AND dtl.SWK_KMK_CODE = kmk.KMK_CODE "
					+ " AND kmk.SUM_KBN = 0 " + " AND kmk.KMK_CNT_GL = '04' ";
			}

			// The separator goes between branches only. The next branch begins with a space, so
			// the keywords do not run together.
			if (i != 2) {
				strSqlTmp2SelectDtl += "UNION ALL";
			}
		}

		// 繰越残高登録
		String strSql = strSqlTmpInsert + " SELECT " + getParam(dto.getKaiCode()) + ", " + getParam(dto.getPrgId())
			+ ", " + getParam(dto.getUsrId()) + ", "
			+ " dpk.DPK_LVL_" + Integer.toString(dto.getDpkLvl()) + ", "
			+ ((Util.isNullOrEmpty(dto.getZanKnrCol1())) ? "NULL" : dto.getZanKnrCol1()) + ", "
			+ ((Util.isNullOrEmpty(dto.getZanKnrCol2())) ? "NULL" : dto.getZanKnrCol2()) + ", "
			+ ((Util.isNullOrEmpty(dto.getZanKnrCol3())) ? "NULL" : dto.getZanKnrCol3()) + ", "
			+ " zan.KRZ_KMK_CODE, "
			+ " zan.KRZ_HKM_CODE, "
			+ " zan.KRZ_UKM_CODE, "
			+ " zan.KRZ_DEP_CODE, "
			+ strKrzZan
			+ ", "
			+ " zan.KRZ_CUR_CODE, "
			+
			// 外貨金額
			strKrzZanG + ", " + " zan.KRZ_KSN_KBN, " + " NULL, " + " NULL, " + " NULL, " + " 0, " + " 0, " + " 0 "
			+ " FROM " + " KRZ_ZAN zan, " + " DPK_MST dpk, " + " KMK_SUM_MST sum ";
		// Same reason as in the detail branches: the GL0110 account conditions inside
		// strSqlWhereZan need kmk.
		if (dto.getPrgId().equals("GL0110")) {
			strSql += ", KMK_MST kmk ";
		}
		strSql += strSqlWhereZan;
		if (dto.getPrgId().equals("GL0110")) {
			// 勘定科目抽出条件エラー回避用の条件を付け足す
			strSql += " AND 	zan.KAI_CODE = kmk.KAI_CODE "
				+
				// 勘定科目コード
				" AND 	zan.KRZ_KMK_CODE = kmk.KMK_CODE ";
		}

		// Opening balances from KRZ_ZAN go into T_GL0240 first, tagged 0,0,0, with KMK_SHU, NENDO
		// and TUKIDO set to NULL. This insert and the optional ones after it feed the aggregation
		// below.
		DBUtil.execute(strSql);

		// 締め以降から開始月前までの仕訳を繰越に加算する
		if (!Util.isNullOrEmpty(strSqlWhereZanMon)) {
			// Reuses the detail SELECT, which signs each amount by the account's normal side. For
			// DC_KBN 0, (1-2*SWK_DC_KBN)*KIN turns a 500 debit into +500 and a 500 credit into
			// -500; DC_KBN 1 flips the sign. These rows carry KMK_SHU and NENDO, which the delete
			// below relies on.
			strSql = strSqlTmpInsert
			// 繰越計上分
				+ strSqlTmpSelectDtl + strSqlWhereZanMon;
			// No bind list is needed because strSqlWhereZanMon contains no ?.
			DBUtil.execute(strSql);
		}

		// 前年度分の科目種別0以外（前期繰越科目を除く）を削除する
		if (numPlKmkDelFlg == 1) {
			// Removes rows from years before the start year whose KMK_SHU is not 0, except for the
			// account zenKuriKmkCode. Carry-forward rows have NULL NENDO, so NENDO < n is not true
			// for them and they remain.
			strSql = " DELETE  FROM 	T_GL0240  WHERE KAI_CODE = " + getParam(dto.getKaiCode())
				+ " AND 	NENDO < " + Integer.toString(dto.getFromMonthNendo())
				+ " AND 	KMK_SHU <> '0' " + " AND 	KMK_CODE <> "
				+ getParam(dto.getZenKuriKmkCode());

			DBUtil.execute(strSql);
		}

		// 月初から開始日前日までを繰越に含める場合
		if (!Util.isNullOrEmpty(strSqlWhereZanDay)) {
			strSql = strSqlTmpInsert
			// 当月分
				+ strSqlTmpSelectDtl + strSqlWhereZanDay;
			// Executed with kuriBind because this clause has exactly two ?.
			DBUtil.execute(strSql, kuriBind);
		}

		// Aggregation template over T_GL0240. [HKM_CODE], [UKM_CODE], [CUR_CODE] and [ODR_KBN] are
		// filled for each pass, and the select list must keep the 21 columns named in
		// strSqlTmpInsert.
		String strSqlTmpTotal = " SELECT " + getParam(dto.getKaiCode()) + ", " + getParam(dto.getPrgId()) + ", "
			+ getParam(dto.getUsrId()) + ", " + " DEP_CODE_H, " + " KNR_CODE_H0, " + " KNR_CODE_H1, "
			+ " KNR_CODE_H2, " + " KMK_CODE, " + " [HKM_CODE], " + " [UKM_CODE], " + " NULL, "
			+ " SUM(KIN), " + " [CUR_CODE], " + " SUM(KIN_G), " + " NULL, " + " NULL, " + " NULL, "
			+ " NULL, " + " [ODR_KBN] " + " FROM T_GL0240 " + " WHERE	KAI_CODE = " + getParam(dto.getKaiCode());

		String strTmpTotalTmp = strSqlTmpTotal;
		// 補助
		if (bean.getPrgId().equals("GL0110") || bean.getPrgId().equals("GL0130") || bean.getPrgId().equals("GL0240")) {
			// The sub-account is kept only for GL0110, GL0130 and GL0240. The GROUP BY below adds
			// HKM_CODE under the same test, so the two must change together.
			strTmpTotalTmp = strTmpTotalTmp.replace("[HKM_CODE]", "HKM_CODE");
		} else {
			strTmpTotalTmp = strTmpTotalTmp.replace("[HKM_CODE]", "NULL");
		}

		// 内訳
		if (bean.getPrgId().equals("GL0110") || bean.getUkmDispLvl() == 1) {
			// The breakdown code is kept for GL0110 or when ukmDispLvl is 1, mirrored in the GROUP
			// BY further down.
			strTmpTotalTmp = strTmpTotalTmp.replace("[UKM_CODE]", "UKM_CODE");
		} else {
			strTmpTotalTmp = strTmpTotalTmp.replace("[UKM_CODE]", "NULL");
		}

		// 通貨
		strTmpTotalTmp = strTmpTotalTmp.replace("[CUR_CODE]", "CUR_CODE");

		// Raw 0,0,0 rows are summed into per-currency summary rows tagged 2,2,1.
		strTmpTotalTmp = strTmpTotalTmp.replace("[ODR_KBN]", "2, 2, 1");

		// 無条件抽出
		strSql = strSqlTmpInsert + strTmpTotalTmp + " AND 	ODR_KBN_U = 0 " + " AND 	ODR_KBN_H = 0 "
			+ " AND 	ODR_KBN_K = 0 " + " GROUP BY " + " DEP_CODE_H, " + " KMK_CODE, ";

		if (bean.getPrgId().equals("GL0110") || bean.getPrgId().equals("GL0130") || bean.getPrgId().equals("GL0240")) {
			strSql += " HKM_CODE, ";
		}

		if (bean.getPrgId().equals("GL0110") || bean.getUkmDispLvl() == 1) {
			strSql += " UKM_CODE, ";
		}

		strSql += " KNR_CODE_H0, KNR_CODE_H1, KNR_CODE_H2, CUR_CODE ";

		DBUtil.execute(strSql);

		// The second pass reads only the 2,2,1 rows just written and merges currencies into one
		// row with CUR_CODE NULL, tagged 1,1,1. It must run after the first pass.
		strTmpTotalTmp = strSqlTmpTotal;
		strTmpTotalTmp = strTmpTotalTmp.replace("[HKM_CODE]", "HKM_CODE");
		strTmpTotalTmp = strTmpTotalTmp.replace("[UKM_CODE]", "UKM_CODE");
		strTmpTotalTmp = strTmpTotalTmp.replace("[CUR_CODE]", "NULL");
		strTmpTotalTmp = strTmpTotalTmp.replace("[ODR_KBN]", "1, 1, 1");

		// 補助＋内訳
		// 両方登録する場合
		strSql = strSqlTmpInsert + strTmpTotalTmp + " AND ODR_KBN_U = 2 " + " AND ODR_KBN_H = 2 " + " AND ODR_KBN_K = 1 "
			+ " GROUP BY " + " DEP_CODE_H, " + " KMK_CODE, " + " HKM_CODE, " + " UKM_CODE, " + " KNR_CODE_H0, "
			+ " KNR_CODE_H1, " + " KNR_CODE_H2 ";

		// Both passes leave the raw 0,0,0 rows in place; the next step excludes them by their
		// codes.
		DBUtil.execute(strSql);

		// 計算
		// ----- LEVEL4
		strSql = strSqlTmp2Insert + " SELECT " + getParam(dto.getKaiCode()) + ", " + getParam(dto.getPrgId()) + ", "
			+ getParam(dto.getUsrId()) + ", " + " DEP_CODE_H, " + " KNR_CODE_H0, " + " KNR_CODE_H1, "
			+ " KNR_CODE_H2, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, "
			+ " KMK_CODE, " + " HKM_CODE, " + " UKM_CODE, " + " NULL, " + " KIN, " + " 0, " + " 0, " + " 0, "
			+ " CUR_CODE, " + " KIN_G, " + " 0, " + " 0, " + " 0, " + getParam(dto.getKuri()) + ", "
			+ " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, "
			+ " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, "
			+ " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, "
			+
			// レコード区分
			" 2, " +
			// 科目単位でソート
			" ODR_KBN_U, " + " ODR_KBN_H, " + " ODR_KBN_K " + " FROM " + " T_GL0240 "
			+ " WHERE	KAI_CODE = " + getParam(dto.getKaiCode()) + " AND "
			+ ServerConfig.getTableSpaceName() + "CONCAT(" + ServerConfig.getTableSpaceName()
			+ "CONCAT(ODR_KBN_U,ODR_KBN_H),ODR_KBN_K) <> '000' ";

		// Copies every summary row (2,2,1 and 1,1,1) into T2_GL0240 as an opening line. KIN goes
		// to ZENZAN, KIN_G to ZENZAN_G and dto.getKuri() to GYOTEK, with REC_KBN 2 and the order
		// codes kept. Skipping the concatenated code 000 drops the raw rows.
		DBUtil.execute(strSql);

		// ----- LEVEL3
		// 仕訳が存在した場合
		strSql = strSqlTmp2Insert + strSqlTmp2SelectDtl.replace("[HDR_TABLE_0]", "GL_SWK_HDR").replace(
			"[HDR_TABLE_1]",
			"AP_SWK_HDR").replace("[HDR_TABLE_2]", "AR_SWK_HDR");

		// Replaces the three header tokens and inserts the period's detail rows, with the nine
		// dates of hasseiBind in branch order.
		DBUtil.execute(strSql, hasseiBind);

		// Column fragments for the balance and total inserts, chosen by the same program rules as
		// the GROUP BY lists.
		String tmpTableHKM = (bean.getPrgId().equals("GL0110") || bean.getPrgId().equals("GL0130") || bean.getPrgId().equals(
			"GL0240")) ? " tmp.HKM_CODE, " : " NULL, ";
		String tmpTableUKM = (bean.getPrgId().equals("GL0110") || bean.getUkmDispLvl() == 1) ? " tmp.UKM_CODE, "
			: " NULL, ";

		// 残高行
		strSql = strSqlTmp2Insert + " SELECT " + getParam(dto.getKaiCode()) + ", " + getParam(dto.getPrgId()) + ", "
			+ getParam(dto.getUsrId()) + ", " + " tmp.DEP_CODE_H, " + " tmp.KNR_CODE_H0, " + " tmp.KNR_CODE_H1, "
			+ " tmp.KNR_CODE_H2, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, "
			+ " tmp.KMK_CODE, " + tmpTableHKM + tmpTableUKM + " NULL, " + " 0, " + " 0, " + " 0, "
			+ " SUM(tmp.ZENZAN + (tmp.DR_KIN - tmp.CR_KIN) * (-2 * kmk.DC_KBN + 1)), "
			+ " tmp.CUR_CODE, " + " 0, " + " 0, " + " 0, "
			+ " SUM(tmp.ZENZAN_G + (tmp.DR_KIN_G - tmp.CR_KIN_G) * (-2 * kmk.DC_KBN + 1)), "
			+ getParam(dto.getZiKuri()) + ", " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, "
			+ " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, "
			+ " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, "
			+ " NULL, " + " NULL, " + " NULL, " +
			// レコード区分
			" 2, " + " 2, " +
			// 科目単位でソート
			" 2, " + " 3 " + " FROM " + " T2_GL0240 tmp, " + " KMK_MST kmk "
			+ " WHERE tmp.KAI_CODE = " + getParam(dto.getKaiCode())
			// 通貨別の行のみ
			+ " AND 	tmp.CUR_CODE IS NOT NULL " + " AND 	tmp.KAI_CODE = kmk.KAI_CODE "
			+ " AND 	tmp.KMK_CODE = kmk.KMK_CODE " + " GROUP BY " + " tmp.DEP_CODE_H, " + " tmp.KMK_CODE, ";

		// The GROUP BY must include exactly the columns that tmpTableHKM and tmpTableUKM keep.
		if (bean.getPrgId().equals("GL0110") || bean.getPrgId().equals("GL0130") || bean.getPrgId().equals("GL0240")) {
			strSql += " tmp.HKM_CODE,";
		}
		if (bean.getPrgId().equals("GL0110") || bean.getUkmDispLvl() == 1) {
			strSql += " tmp.UKM_CODE,";
		}

		strSql += " tmp.KNR_CODE_H0, " + " tmp.KNR_CODE_H1, " + " tmp.KNR_CODE_H2, " + " tmp.CUR_CODE ";

		// Computes the balance per currency as ZENZAN plus the movement signed by (-2*DC_KBN+1).
		// With ZENZAN 100, debit 30 and credit 10, DC_KBN 0 gives 120 and DC_KBN 1 gives 80.
		// CUR_CODE IS NOT NULL leaves out the currency-merged 1,1,1 openings so they are not
		// counted twice. Rows are tagged 2,2,3 with GYOTEK dto.getZiKuri().
		DBUtil.execute(strSql);

		// Template over T2_GL0240 restricted to REC_KBN 2 with order 2,2,3. [ODR_KBN] supplies
		// REC_KBN followed by the three order codes.
		String strSqlTmp2Total = " SELECT " + getParam(dto.getKaiCode()) + ", " + getParam(dto.getPrgId()) + ", "
			+ getParam(dto.getUsrId()) + ", " + " DEP_CODE_H, " + " KNR_CODE_H0, " + " KNR_CODE_H1, "
			+ " KNR_CODE_H2, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, "
			+ " KMK_CODE, " + " [HKM_CODE], " + " [UKM_CODE], " + " NULL, " + " 0, " + " 0, " + " 0, "
			+ " SUM(ZANKIN), " + " NULL, " + " 0, " + " 0, " + " 0, "
			+ " SUM(ZANKIN_G), " + getParam(dto.getZiKuri()) + ", " + " NULL, " + " NULL, " + " NULL, "
			+ " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, "
			+ " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, "
			+ " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " [ODR_KBN] "
			+ " FROM " + " T2_GL0240 " + " WHERE KAI_CODE = " + getParam(dto.getKaiCode())
			// 補助行
			+ " AND 	REC_KBN = 2 " + " AND 	ODR_KBN_U = 2 " + " AND 	ODR_KBN_H = 2 " + " AND 	ODR_KBN_K = 3 ";

		String strTmp2TotalTmp = strSqlTmp2Total;
		// Sums the 2,2,3 per-currency balances across currencies into one row per key, with
		// CUR_CODE NULL and tags 2 / 3,3,3.
		strTmp2TotalTmp = strTmp2TotalTmp.replace("[ODR_KBN]", "2, 3, 3, 3");
		strTmp2TotalTmp = strTmp2TotalTmp.replace("[HKM_CODE]", "HKM_CODE");
		strTmp2TotalTmp = strTmp2TotalTmp.replace("[UKM_CODE]", "UKM_CODE");
		// 通貨をまとめた残高合計
		strSql = strSqlTmp2Insert
			+ strTmp2TotalTmp
			+ " GROUP BY "
			+ " DEP_CODE_H, "
			+ " KMK_CODE, "
			+ " HKM_CODE, "
			+ " UKM_CODE, "
			+ " KNR_CODE_H0, "
			+ " KNR_CODE_H1, " + " KNR_CODE_H2 ";

		DBUtil.execute(strSql);

		// Template for zero opening rows. For each key that has 2,2,2 details but no row carrying
		// the [ODR_STRING] tag, it inserts an all-zero line with dto.getKuri(). The NOT EXISTS is
		// left open here, and each variant below closes it.
		strSqlTmp2Total = " SELECT " + getParam(dto.getKaiCode()) + ", " + getParam(dto.getPrgId()) + ", "
			+ getParam(dto.getUsrId()) + ", " + " tmp.DEP_CODE_H, " + " tmp.KNR_CODE_H0, " + " tmp.KNR_CODE_H1, "
			+ " tmp.KNR_CODE_H2, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, "
			+ " tmp.KMK_CODE, " + " [HKM_CODE], " + " [UKM_CODE], " + " NULL, " + " 0, " + " 0, "
			+ " 0, " + " 0, " + " [CUR_CODE], " + " 0, " + " 0, " + " 0, " + " 0, "
			+ getParam(dto.getKuri()) + ", " + " NULL, " + " NULL, " + " NULL, " + " NULL, "
			+ " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, "
			+ " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, "
			+ " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, " + " NULL, "
			+ " [ODR_KBN] "

			+ " FROM " + " T2_GL0240 tmp " + " WHERE	tmp.KAI_CODE = " + getParam(dto.getKaiCode())
			// 補助行
			+ " AND 	tmp.REC_KBN = 2 "
			+ " AND 	tmp.ODR_KBN_U = 2 "
			+ " AND 	tmp.ODR_KBN_H = 2 "
			+ " AND 	tmp.ODR_KBN_K = 2 "
			+
			// 同じキーの行が既に存在しない場合のみ
			" AND 	NOT EXISTS( " + " SELECT 'X' " + " FROM T2_GL0240 tmp2 " + " WHERE	tmp.KAI_CODE = tmp2.KAI_CODE "
			+ " AND 	tmp.KMK_CODE = tmp2.KMK_CODE " + " AND 	tmp.DEP_CODE_H = tmp2.DEP_CODE_H "
			+ " AND " + ServerConfig.getTableSpaceName() + "CONCAT(" + ServerConfig.getTableSpaceName()
			+ "CONCAT(tmp2.REC_KBN,tmp2.ODR_KBN_U),"
			+ ServerConfig.getTableSpaceName() + "CONCAT(tmp2.ODR_KBN_H,tmp2.ODR_KBN_K)) = '[ODR_STRING]'";

		// Snapshot taken before the HKM, UKM and currency match conditions, so the currency-merged
		// variant can restart from it without the currency test.
		String strTmpTotalTmp2Bak = strSqlTmp2Total;

		if (bean.getPrgId().equals("GL0110") || bean.getPrgId().equals("GL0130") || bean.getPrgId().equals("GL0240")) {

			// NULLだとＥＸＩＳＴが上手くいかないので、比較用置換文字に変更
			strSqlTmp2Total += " AND CASE WHEN tmp.HKM_CODE IS NULL THEN '@' " + " ELSE tmp.HKM_CODE END = "
				+ " CASE WHEN tmp2.HKM_CODE IS NULL THEN '@' " + " ELSE tmp2.HKM_CODE END ";
		}
		if (bean.getPrgId().equals("GL0110") || bean.getUkmDispLvl() == 1) {

			// NULLだとＥＸＩＳＴが上手くいかないので、比較用置換文字に変更
			strSqlTmp2Total += " AND CASE WHEN tmp.UKM_CODE IS NULL THEN '@' " + " ELSE tmp.UKM_CODE END = "
				+ " CASE WHEN tmp2.UKM_CODE IS NULL THEN '@' " + " ELSE tmp2.UKM_CODE END ";
		}

		// The currency match closes the NOT EXISTS subquery for the per-currency variant.
		strSqlTmp2Total += " AND CASE WHEN tmp.CUR_CODE IS NULL THEN '@' " + " ELSE tmp.CUR_CODE END  = "
			+ " CASE WHEN tmp2.CUR_CODE IS NULL THEN '@' " + " ELSE tmp2.CUR_CODE END )";

		// 通貨別の合計行
		strTmp2TotalTmp = strSqlTmp2Total;
		if (bean.getPrgId().equals("GL0110") || bean.getPrgId().equals("GL0130") || bean.getPrgId().equals("GL0240")) {
			strTmp2TotalTmp = strTmp2TotalTmp.replace("[HKM_CODE]", "HKM_CODE");
		} else {
			strTmp2TotalTmp = strTmp2TotalTmp.replace("[HKM_CODE]", "NULL");
		}
		if (bean.getPrgId().equals("GL0110") || bean.getUkmDispLvl() == 1) {
			strTmp2TotalTmp = strTmp2TotalTmp.replace("[UKM_CODE]", "UKM_CODE");
		} else {
			strTmp2TotalTmp = strTmp2TotalTmp.replace("[UKM_CODE]", "NULL");
		}

		strTmp2TotalTmp = strTmp2TotalTmp.replace("[CUR_CODE]", "tmp.CUR_CODE");

		strTmp2TotalTmp = strTmp2TotalTmp.replace("[ODR_KBN]", "2, 2, 2, 1");

		// Per-currency variant: a key and currency get a zero row only when no 2221 row exists for
		// them. A 2221 row is the LEVEL4 copy of a 2,2,1 summary. So details in a currency that
		// has no opening balance still get an opening line.
		strTmp2TotalTmp = strTmp2TotalTmp.replace("[ODR_STRING]", "2221");
		strSql = strSqlTmp2Insert
			+ strTmp2TotalTmp
			+ " GROUP BY "
			+ " tmp.DEP_CODE_H, "
			+ " tmp.KMK_CODE, ";
		if (bean.getPrgId().equals("GL0110") || bean.getPrgId().equals("GL0130") || bean.getPrgId().equals("GL0240")) {
			strSql += " tmp.HKM_CODE,";
		}

		if (bean.getPrgId().equals("GL0110") || bean.getUkmDispLvl() == 1) {
			strSql += " tmp.UKM_CODE,";
		}

		strSql += " tmp.KNR_CODE_H0, " + " tmp.KNR_CODE_H1, " + " tmp.KNR_CODE_H2, " + " tmp.CUR_CODE ";

		// Runs before the currency-merged variant; the two variants look for different tags, 2221
		// and 2111, so neither affects the other's NOT EXISTS.
		DBUtil.execute(strSql);

		// 通貨をまとめた合計行
		strSqlTmp2Total = strTmpTotalTmp2Bak;
		if (bean.getPrgId().equals("GL0110") || bean.getPrgId().equals("GL0130") || bean.getPrgId().equals("GL0240")) {
			// NULLだとＥＸＩＳＴが上手くいかないので、比較用置換文字に変更
			strSqlTmp2Total += " AND CASE WHEN tmp.HKM_CODE IS NULL THEN '@' " + " ELSE tmp.HKM_CODE END = "
				+ " CASE WHEN tmp2.HKM_CODE IS NULL THEN '@' " + " ELSE tmp2.HKM_CODE END ";
		}
		if (bean.getPrgId().equals("GL0110") || bean.getUkmDispLvl() == 1) {
			// NULLだとＥＸＩＳＴが上手くいかないので、比較用置換文字に変更
			strSqlTmp2Total += " AND CASE WHEN tmp.UKM_CODE IS NULL THEN '@' " + " ELSE tmp.UKM_CODE END = "
				+ " CASE WHEN tmp2.UKM_CODE IS NULL THEN '@' " + " ELSE tmp2.UKM_CODE END ";
		}

		if (bean.getPrgId().equals("GL0110") || bean.getPrgId().equals("GL0130") || bean.getPrgId().equals("GL0240")) {
			strSqlTmp2Total = strSqlTmp2Total.replace("[HKM_CODE]", "HKM_CODE");
		} else {
			strSqlTmp2Total = strSqlTmp2Total.replace("[HKM_CODE]", "NULL");
		}
		if (bean.getPrgId().equals("GL0110") || bean.getUkmDispLvl() == 1) {
			strSqlTmp2Total = strSqlTmp2Total.replace("[UKM_CODE]", "UKM_CODE");
		} else {
			strSqlTmp2Total = strSqlTmp2Total.replace("[UKM_CODE]", "NULL");
		}
		// Currency-merged variant: CUR_CODE NULL, tag 2,1,1,1, tested against 2111 rows (the
		// LEVEL4 copies of the 1,1,1 summaries). It has no currency match.
		strSqlTmp2Total = strSqlTmp2Total.replace("[CUR_CODE]", "NULL");
		strSqlTmp2Total = strSqlTmp2Total.replace("[ODR_KBN]", "2, 1, 1, 1");

		strSqlTmp2Total = strSqlTmp2Total.replace("[ODR_STRING]", "2111");

		// The extra parenthesis closes the NOT EXISTS, because this variant lacks the currency
		// clause that closes it in the per-currency one.
		strSql = strSqlTmp2Insert + strSqlTmp2Total + ") " + " GROUP BY " + " tmp.DEP_CODE_H, " + " tmp.KMK_CODE, ";

		if (bean.getPrgId().equals("GL0110") || bean.getPrgId().equals("GL0130") || bean.getPrgId().equals("GL0240")) {
			strSql += " tmp.HKM_CODE,";
		}
		if (bean.getPrgId().equals("GL0110") || bean.getUkmDispLvl() == 1) {
			strSql += " tmp.UKM_CODE,";
		}

		// 外貨項目はGROUP BYしない
		strSql += " tmp.KNR_CODE_H0, " + " tmp.KNR_CODE_H1, " + " tmp.KNR_CODE_H2 ";

		DBUtil.execute(strSql);

		// The word is fetched in the caller's language and written between quotes into GYOTEK of
		// the total rows.
		String totalWord = MessageUtil.getWord(bean.getLanguageCode(), "C01899");
		// パレント登録
		strSql = " INSERT INTO T2_GL0240 ("
			+ "  KAI_CODE,  PRG_ID,  USR_ID,  DEP_CODE_H,  KNR_CODE_H0,  "
			+ "KNR_CODE_H1,  KNR_CODE_H2,  KMK_CODE,  HKM_CODE,  UKM_CODE,  "
			+ "DR_KIN,  CR_KIN,  ZANKIN,  CUR_CODE,  "
			+ "DR_KIN_G,  CR_KIN_G,  ZANKIN_G,  GYOTEK,  REC_KBN,  ODR_KBN_U,"
			+ "  ODR_KBN_H,  ODR_KBN_K  ) "
			+ " SELECT "
			+ " tmp.KAI_CODE, "
			+ " tmp.PRG_ID, "
			+ " tmp.USR_ID, "
			+ " tmp.DEP_CODE_H, "
			+ " tmp.KNR_CODE_H0, "
			+ " tmp.KNR_CODE_H1, "
			+ " tmp.KNR_CODE_H2, "
			+ " tmp.KMK_CODE, "
			+ tmpTableHKM
			+ tmpTableUKM
			+ " SUM(tmp.DR_KIN), "
			+ " SUM(tmp.CR_KIN), "
			+ " SUM(CASE WHEN kmk.DC_KBN = 0 THEN tmp.DR_KIN - tmp.CR_KIN ELSE -1 * (tmp.DR_KIN - tmp.CR_KIN) END), "
			+ " tmp.CUR_CODE, "
			+ " SUM(tmp.DR_KIN_G), "
			+ " SUM(tmp.CR_KIN_G), "
			+ " SUM(CASE WHEN kmk.DC_KBN = 0 THEN tmp.DR_KIN_G - tmp.CR_KIN_G ELSE -1 *(tmp.DR_KIN_G - tmp.CR_KIN_G) END), "
			+ " '"
			+ totalWord
			+ "', "
			+ " 2, "
			+ " 2, "
			+ " 3, "
			+
			// パレント
			" 2 "
			+ " FROM "
			+ " T2_GL0240 tmp "
			+ " INNER JOIN KMK_MST kmk "
			+ " ON	tmp.KAI_CODE = kmk.KAI_CODE "
			+ " AND	tmp.KMK_CODE = kmk.KMK_CODE "
			+ " WHERE 	tmp.KAI_CODE = "
			+ getParam(dto.getKaiCode())
			+ " AND	    tmp.REC_KBN = 2 "
			+ " AND		tmp.ODR_KBN_U = 2 "
			+ " AND		tmp.ODR_KBN_H = 2 "
			+ " AND		tmp.ODR_KBN_K = 2 "
			+
			// 科目単位でＧＲＯＵＰ
			" GROUP BY " + " tmp.KAI_CODE, " + " tmp.PRG_ID, " + " tmp.USR_ID, " + " tmp.DEP_CODE_H, "
			+ " tmp.KNR_CODE_H0, " + " tmp.KNR_CODE_H1, " + " tmp.KNR_CODE_H2, " + " tmp.KMK_CODE, ";

		// The GROUP BY mirrors tmpTableHKM and tmpTableUKM in the select list.
		if (bean.getPrgId().equals("GL0110") || bean.getPrgId().equals("GL0130") || bean.getPrgId().equals("GL0240")) {
			strSql += " tmp.HKM_CODE, ";
		}

		if (bean.getPrgId().equals("GL0110") || bean.getUkmDispLvl() == 1) {
			strSql += " tmp.UKM_CODE, ";
		}

		strSql += " tmp.CUR_CODE ";

		// Writes per-currency total rows from the 2,2,2 details: debit and credit sums, plus the
		// net movement signed by DC_KBN without any opening balance. They are tagged REC_KBN 2,
		// order 2,3,2.
		DBUtil.execute(strSql);

		// Looked up on every call, though only the GL0110 branch uses it.
		String dayTotalWord = MessageUtil.getWord(bean.getLanguageCode(), "C02563");
		// 日次のみ
		if (bean.getPrgId().equals("GL0110")) {
			// 日合計登録
			strSql = " INSERT INTO T2_GL0240 ("
				+ "  KAI_CODE,  PRG_ID,  USR_ID,  DEP_CODE_H,  KNR_CODE_H0,  "
				+ "KNR_CODE_H1,  KNR_CODE_H2,  DEN_DATE,  KMK_CODE,  HKM_CODE,  UKM_CODE,  "
				+ "DR_KIN,  CR_KIN,  ZANKIN,  CUR_CODE,  "
				+ "DR_KIN_G,  CR_KIN_G,  ZANKIN_G,  GYOTEK,  REC_KBN,  ODR_KBN_U,  "
				+ "ODR_KBN_H,  ODR_KBN_K  ) "
				+ " SELECT "
				+ " tmp.KAI_CODE, "
				+ " tmp.PRG_ID, "
				+ " tmp.USR_ID, "
				+ " tmp.DEP_CODE_H, "
				+ " tmp.KNR_CODE_H0, "
				+ " tmp.KNR_CODE_H1, "
				+ " tmp.KNR_CODE_H2, "
				+ " tmp.DEN_DATE, "
				+ " tmp.KMK_CODE, "
				+ " tmp.HKM_CODE, "
				+ " tmp.UKM_CODE, "
				+ " SUM(DR_KIN), "
				+ " SUM(CR_KIN), "
				+ " SUM(CASE WHEN kmk.DC_KBN = 0 THEN tmp.DR_KIN - tmp.CR_KIN ELSE -1 * (tmp.DR_KIN - tmp.CR_KIN) END), "
				+ " CUR_CODE, "
				+ " SUM(DR_KIN_G), "
				+ " SUM(CR_KIN_G), "
				+ " SUM(CASE WHEN kmk.DC_KBN = 0 THEN tmp.DR_KIN_G - tmp.CR_KIN_G ELSE -1 *(tmp.DR_KIN_G -tmp.CR_KIN_G) END), "
				+ " '"
				+ dayTotalWord
				+ "', "
				+ " 3, "
				+ " 2, "
				+ " 2, "
				+
				// パレント
				" 2 "
				+ " FROM "
				+ " T2_GL0240 tmp "
				+ " INNER JOIN KMK_MST kmk "
				+ " ON	tmp.KAI_CODE = kmk.KAI_CODE "
				+ " AND	tmp.KMK_CODE = kmk.KMK_CODE "
				+ " WHERE 	tmp.KAI_CODE = "
				+ getParam(dto.getKaiCode())
				+ " AND		tmp.REC_KBN = 2 "
				+ " AND		tmp.ODR_KBN_U = 2 "
				+ " AND		tmp.ODR_KBN_H = 2 "
				+ " AND		tmp.ODR_KBN_K = 2 "
				+ " GROUP BY "
				+ " tmp.KAI_CODE, "
				+ " tmp.PRG_ID, "
				+ " tmp.USR_ID, "
				+ " tmp.DEP_CODE_H, "
				+ " tmp.KNR_CODE_H0, "
				+ " tmp.KNR_CODE_H1, "
				+ " tmp.KNR_CODE_H2, "
				+ " tmp.DEN_DATE, "
				+ " tmp.KMK_CODE, "
				+ " tmp.HKM_CODE, "
				+ " tmp.UKM_CODE, " + " tmp.CUR_CODE ";

			// GL0110 day totals also group by DEN_DATE and are tagged REC_KBN 3, order 2,2,2.
			// HKM_CODE and UKM_CODE are always kept here because GL0110 keeps both in every pass.
			DBUtil.execute(strSql);
		}

		// 成功メッセージ
		resultMap.put("outstrMsg", "");

		// An empty outstrMsg marks success.
		return resultMap;

	}

	/**
	 * Renders a string as a SQL literal: null becomes unquoted NULL, otherwise the value is
	 * wrapped in single quotes with each quote doubled, so O'K becomes 'O''K'. Numbers and column
	 * names elsewhere in the class are concatenated directly, not through this method.
	 */
	private String getParam(String param) {
		if (param == null) {
			return "NULL";
		}
		// 単一引用符をエスケープして文字列リテラル化する
		return "'" + param.replace("'", "''") + "'";
	}
}
