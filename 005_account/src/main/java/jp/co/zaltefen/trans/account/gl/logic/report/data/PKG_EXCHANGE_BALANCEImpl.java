/*
 * Revalues foreign-currency balances for one company, program and user, and writes the result into
 * the work table named T_ followed by the program id. exchangeBalance first fills BalanceParam
 * with derived values: the rate date, base currency code, its decimal digits, the rate power,
 * fiscal year and month, and the company's rate division. It then clears the caller's earlier rows
 * and runs one INSERT ... SELECT. insertExtractionData reads all of those fields, so it must run
 * after they are set. getRevaluationRateDate supplies the rate date from the GL control master.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.data;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.GL_CTL_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;

import org.seasar.framework.container.S2Container;

/**
 * 為替評価一時表作成パッケージ
 */
public class PKG_EXCHANGE_BALANCEImpl implements PKG_EXCHANGE_BALANCE {

	/** 期初月翌期加算 */
	private static final int EXC_RATE_KBN_FIRST_NEXT_MONTH = 1;

	/**
	 * Injected container; the DAOs for CMP_MST and GL_CTL_MST are looked up from it on each call
	 * rather than held.
	 */
	private S2Container container;

	/**
	 * コンストラクタ
	 * @param container
	 */
	public PKG_EXCHANGE_BALANCEImpl(S2Container container) {
		this.container = container;
	}

	/**
	 * 為替評価実行
	 * @param param
	 * @throws TException 
	 */
	@Override
	public void exchangeBalance(BalanceParam param) throws TException {

		// Any ParseException raised in this block, starting with parsing the evaluation date, is
		// rethrown as a TException.
		try {
			// 引数.評価年月日からレートマスタ用日付を取得
			final Date inDate = DateUtil.toYMDate(param.getExchangeYMDate());
			// Only rates whose STR_DATE is on or before this date can be chosen later, via the
			// MAX(STR_DATE) subqueries in insertExtractionData.
			final Date dtRateDate = getRevaluationRateDate(param.getCompanyCode(), inDate);
			// Stored as a Timestamp because it is bound as a JDBC parameter against
			// RATE_MST.STR_DATE.
			param.setRateDate(new Timestamp(dtRateDate.getTime()));

			// 基軸通貨コードの取得
			param.setCurrencyCode(BizUtil.getBaseCurrency(param.getCompanyCode()));

			// 基軸通貨小数桁取得
			param.setCurrencyDigit(BizUtil.getBaseCurrencyDigit(param.getCompanyCode()));

			// 基軸通貨マスタからレートの単位を取得
			param.setRatePow(BizUtil
				.getCurrency(param.getCurrencyCode(), param.getCompanyCode()).getRATE_POW());

			// 会計期間・会計月をセットする
			param.setFiscalYear(BizUtil.getFiscalYear(inDate, param.getCompanyCode()));
			// The fiscal month is pasted straight into column names rather than bound; for
			// example, month 3 makes the query read KRZ_ZAN_3 and KRZ_ZAN_G_3.
			param.setFiscalMonth(BizUtil.getFiscalMonth(inDate, param.getCompanyCode()));

			// レート区分
			CMP_MSTDao cmpMstDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
			// A missing company row stops the run with W00084 before the delete, so the work table
			// is left untouched.
			CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(param.getCompanyCode());
			if (cmpMst == null) {
				throw new TException("W00084", new Object[] { "C00910", param.getCompanyCode() });
			}
			// Passed through unchanged as the last argument of ConvertKeyIntoForeign.
			param.setRateDivision(cmpMst.getRATE_KBN());

			// 一時表指定ユーザのデータを削除
			deleteTempTable(param.getProgramId(), param.getCompanyCode(), param.getUserCode());

			// 外貨残高評価ワークファイルに対し、外貨残高の評価を行い、基軸通貨に変換してデータを抽出
			insertExtractionData(param);

		} catch (ParseException ex) {
			// Reported with the same exception type as the lookup failures above.
			throw new TException(ex);
		}
	}

	/**
	 * 一時表指定ユーザのデータを削除
	 * @param prgId
	 * @param compCode
	 * @param userCode
	 */
	protected void deleteTempTable(String prgId, String compCode, String userCode) {

		StringBuilder sql = new StringBuilder();

		// Each program id has its own work table, and the same id is also stored in the PRG_ID
		// column.
		sql.append("DELETE FROM T_").append(prgId);
		sql.append(" WHERE KAI_CODE = ?");
		sql.append(" AND PRG_ID = ?");
		sql.append(" AND USR_ID = ?");

		// Bind order matches the placeholders: company, program, user. This runs before the
		// insert, so a rerun by the same user replaces that user's rows instead of adding
		// duplicates.
		DBUtil.execute(sql.toString(), new Object[] { compCode, prgId , userCode });
	}

	/**
	 * 外貨残高評価ワークファイルに対し、外貨残高の評価を行い、基軸通貨に変換してデータを抽出
	 * @param param
	 */
	protected void insertExtractionData(BalanceParam param) {

		// Bind values in the order their '?' markers appear in the SQL text; each args.add sits
		// right after the append that introduces its marker, so moving one without the other
		// misaligns every later parameter.
		List<Object> args = new LinkedList<Object>();

		StringBuilder sql = new StringBuilder();

		// Same table as deleteTempTable, and it is keyed by the same program and user values bound
		// just below.
		sql.append("INSERT INTO T_").append(param.getProgramId()).append(" (").append("\n");
		sql.append("  KAI_CODE,").append("\n");
		sql.append("  PRG_ID,").append("\n");
		sql.append("  USR_ID,").append("\n");
		sql.append("  KMK_CODE,").append("\n");
		sql.append("  HKM_CODE,").append("\n");
		sql.append("  UKM_CODE,").append("\n");
		sql.append("  DEP_CODE,").append("\n");
		sql.append("  TRI_CODE,").append("\n");
		sql.append("  EMP_CODE,").append("\n");
		sql.append("  KNR_CODE_1,").append("\n");
		sql.append("  KNR_CODE_2,").append("\n");
		sql.append("  KNR_CODE_3,").append("\n");
		sql.append("  KNR_CODE_4,").append("\n");
		sql.append("  KNR_CODE_5,").append("\n");
		sql.append("  KNR_CODE_6,").append("\n");
		sql.append("  CUR_CODE,").append("\n");
		sql.append("  FOREIGN_BALANCE,").append("\n");
		sql.append("  BEFORE_KEY_BALANCE,").append("\n");
		sql.append("  RATE,").append("\n");
		sql.append("  AFTER_KEY_BALANCE,").append("\n");
		sql.append("  EXCHANGE_LOSS,").append("\n");
		sql.append("  EXCHANGE_GAIN").append("\n");
		sql.append(")").append("\n");
		sql.append("  SELECT").append("\n");
		sql.append("    tmp.KAI_CODE,").append("\n");
		sql.append("    ?,").append("\n");
		args.add(param.getProgramId());
		sql.append("    ?,").append("\n");
		args.add(param.getUserCode());
		sql.append("    tmp.KRZ_KMK_CODE,").append("\n");
		sql.append("    tmp.KRZ_HKM_CODE,").append("\n");
		sql.append("    tmp.KRZ_UKM_CODE,").append("\n");
		sql.append("    tmp.KRZ_DEP_CODE,").append("\n");
		sql.append("    tmp.KRZ_TRI_CODE,").append("\n");
		sql.append("    tmp.KRZ_EMP_CODE,").append("\n");
		sql.append("    tmp.KRZ_KNR_CODE_1,").append("\n");
		sql.append("    tmp.KRZ_KNR_CODE_2,").append("\n");
		sql.append("    tmp.KRZ_KNR_CODE_3,").append("\n");
		sql.append("    tmp.KRZ_KNR_CODE_4,").append("\n");
		sql.append("    tmp.KRZ_KNR_CODE_5,").append("\n");
		sql.append("    tmp.KRZ_KNR_CODE_6,").append("\n");
		sql.append("    tmp.KRZ_CUR_CODE,").append("\n");
		// The foreign balance and the pre-revaluation base balance are both summed for the fiscal
		// month's column only.
		sql.append("    SUM(tmp.KRZ_ZAN_G_").append(param.getFiscalMonth()).append("),").append("\n");
		sql.append("    SUM(tmp.KRZ_ZAN_").append(param.getFiscalMonth()).append("),").append("\n");
		sql.append("    tmp.RATE,").append("\n");
		sql.append("    SUM(tmp.AFTER_ZAN),").append("\n");
		// Exchange loss per row: with DC_KBN 0 and the revalued amount below the old one, the loss
		// is old minus new; with DC_KBN 1 and the revalued amount above the old one, it is new
		// minus old; otherwise it is 0. For example, DC_KBN 0, old 1000 and new 950 give a loss of
		// 50.
		sql.append("    SUM(CASE").append("\n");
		sql.append("          WHEN kmk2.DC_KBN = 0 AND tmp.AFTER_ZAN < tmp.KRZ_ZAN_").append(param.getFiscalMonth()).append("\n");
		sql.append("            THEN tmp.KRZ_ZAN_").append(param.getFiscalMonth()).append(" - tmp.AFTER_ZAN").append("\n");
		sql.append("          WHEN kmk2.DC_KBN = 1 AND tmp.AFTER_ZAN > tmp.KRZ_ZAN_").append(param.getFiscalMonth()).append("\n");
		sql.append("            THEN tmp.AFTER_ZAN - tmp.KRZ_ZAN_").append(param.getFiscalMonth()).append("\n");
		sql.append("          ELSE 0").append("\n");
		sql.append("        END), -- 為替差損").append("\n");
		// Gain mirrors the loss with the DC_KBN values swapped, so each row adds to at most one of
		// the two columns. For example, DC_KBN 0, old 1000 and new 1080 give a gain of 80 and a
		// loss of 0.
		sql.append("    SUM(CASE").append("\n");
		sql.append("          WHEN kmk2.DC_KBN = 1 AND tmp.AFTER_ZAN < tmp.KRZ_ZAN_").append(param.getFiscalMonth()).append("\n");
		sql.append("            THEN tmp.KRZ_ZAN_").append(param.getFiscalMonth()).append(" - tmp.AFTER_ZAN").append("\n");
		sql.append("          WHEN kmk2.DC_KBN = 0 AND tmp.AFTER_ZAN > tmp.KRZ_ZAN_").append(param.getFiscalMonth()).append("\n");
		sql.append("            THEN tmp.AFTER_ZAN - tmp.KRZ_ZAN_").append(param.getFiscalMonth()).append("\n");
		sql.append("          ELSE 0").append("\n");
		sql.append("        END) -- 為替差益").append("\n");
		sql.append("  FROM (").append("\n");
		// The inner query works row by row on KRZ_ZAN, adding the rate and the revalued balance
		// AFTER_ZAN to each row.
		sql.append("      SELECT").append("\n");
		sql.append("        zan.KAI_CODE,").append("\n");
		sql.append("        zan.KRZ_KMK_CODE,").append("\n");
		sql.append("        zan.KRZ_HKM_CODE,").append("\n");
		sql.append("        zan.KRZ_UKM_CODE,").append("\n");
		sql.append("        zan.KRZ_DEP_CODE,").append("\n");
		sql.append("        zan.KRZ_TRI_CODE,").append("\n");
		sql.append("        zan.KRZ_EMP_CODE,").append("\n");
		sql.append("        zan.KRZ_KNR_CODE_1,").append("\n");
		sql.append("        zan.KRZ_KNR_CODE_2,").append("\n");
		sql.append("        zan.KRZ_KNR_CODE_3,").append("\n");
		sql.append("        zan.KRZ_KNR_CODE_4,").append("\n");
		sql.append("        zan.KRZ_KNR_CODE_5,").append("\n");
		sql.append("        zan.KRZ_KNR_CODE_6,").append("\n");
		sql.append("        zan.KRZ_CUR_CODE,").append("\n");
		sql.append("        zan.KRZ_ZAN_G_").append(param.getFiscalMonth()).append(",   -- 外貨残高").append("\n");
		sql.append("        zan.KRZ_ZAN_").append(param.getFiscalMonth()).append(",     -- 評価前邦貨残高").append("\n");
		// The rate is 1 for the base currency. Otherwise it is CUR_RATE from the RATE_MST row with
		// the latest STR_DATE on or before the rate date. If no such row exists, the scalar
		// subquery yields NULL.
		sql.append("        (CASE WHEN zan.KRZ_CUR_CODE = ? THEN").append("\n");
		args.add(param.getCurrencyCode());
		sql.append("            -- 基軸通貨と同じ場合は1固定").append("\n");
		sql.append("            1").append("\n");
		sql.append("         ELSE").append("\n");
		sql.append("            -- レート取得").append("\n");
		sql.append("            (SELECT CUR_RATE FROM RATE_MST").append("\n");
		sql.append("              WHERE KAI_CODE = ?").append("\n");
		args.add(param.getCompanyCode());
		sql.append("                AND CUR_CODE = zan.KRZ_CUR_CODE").append("\n");
		sql.append("                AND STR_DATE = (SELECT MAX(STR_DATE) FROM RATE_MST").append("\n");
		sql.append("                                 WHERE KAI_CODE = ?").append("\n");
		args.add(param.getCompanyCode());
		sql.append("                                   AND CUR_CODE = zan.KRZ_CUR_CODE").append("\n");
		sql.append("                                   AND STR_DATE <= ? )").append("\n");
		args.add(param.getRateDate());
		sql.append("            )").append("\n");
		sql.append("         END             ").append("\n");
		sql.append("        ) RATE, -- 為替レート").append("\n");
		sql.append(" ").append("\n");
		// Database function whose name is prefixed with the configured table space. Its arguments
		// are the foreign balance, the rate, the base digits, the rate power, the row currency,
		// the base currency, CONV_KBN and the rate division; its result becomes AFTER_ZAN.
		sql.append(ServerConfig.getTableSpaceName()).append("ConvertKeyIntoForeign(").append("\n");
		sql.append("              zan.KRZ_ZAN_G_").append(param.getFiscalMonth()).append(",").append("\n");
		sql.append("              -- 為替レート").append("\n");
		// The rate expression is written out again because SQL cannot refer to the RATE alias
		// within the same select list; each copy needs its own set of bound values.
		sql.append("              (CASE WHEN zan.KRZ_CUR_CODE = ? THEN").append("\n");
		args.add(param.getCurrencyCode());
		sql.append("              1").append("\n");
		sql.append("            ELSE").append("\n");
		sql.append("              (SELECT CUR_RATE FROM RATE_MST").append("\n");
		sql.append("                WHERE KAI_CODE = ?").append("\n");
		args.add(param.getCompanyCode());
		sql.append("                  AND CUR_CODE = zan.KRZ_CUR_CODE").append("\n");
		sql.append("                  AND STR_DATE = (SELECT MAX(STR_DATE) FROM RATE_MST").append("\n");
		sql.append("                                   WHERE KAI_CODE = ?").append("\n").append("\n");
		args.add(param.getCompanyCode());
		sql.append("                                     AND CUR_CODE = zan.KRZ_CUR_CODE").append("\n");
		sql.append("                                     AND STR_DATE <= ? )").append("\n");
		args.add(param.getRateDate());
		sql.append("              )").append("\n");
		sql.append("            END             ").append("\n");
		sql.append("           ),").append("\n");
		sql.append("              ?,").append("\n");
		// Scale and rate-unit arguments come from the base currency, and are the same for every
		// row.
		args.add(param.getCurrencyDigit());
		sql.append("              ?,").append("\n");
		args.add(param.getRatePow());
		sql.append("              zan.KRZ_CUR_CODE,").append("\n");
		sql.append("              ?,").append("\n");
		args.add(param.getCurrencyCode());
		sql.append("              cur.CONV_KBN,").append("\n");
		sql.append("              ? -- CMP_MSTより").append("\n");
		args.add(param.getRateDivision());
		sql.append("        ) AFTER_ZAN  -- 評価後邦貨残高(外貨→基軸通貨)").append("\n");
		sql.append("").append("\n");
		sql.append("      FROM").append("\n");
		sql.append("        KRZ_ZAN zan").append("\n");
		// The inner join drops balances whose account has no KMK_MST row. The left joins keep rows
		// with no sub-account or sub-sub-account master, and those rows then have a NULL EXC_FLG.
		sql.append("          INNER JOIN KMK_MST kmk ON  zan.KAI_CODE = kmk.KAI_CODE").append("\n");
		sql.append("                                 AND zan.KRZ_KMK_CODE = kmk.KMK_CODE").append("\n");
		sql.append("          LEFT OUTER JOIN HKM_MST hkm ON  zan.KAI_CODE = hkm.KAI_CODE").append("\n");
		sql.append("                                      AND zan.KRZ_KMK_CODE = hkm.KMK_CODE").append("\n");
		sql.append("                                      AND zan.KRZ_HKM_CODE = hkm.HKM_CODE").append("\n");
		sql.append("          LEFT OUTER JOIN UKM_MST ukm ON  zan.KAI_CODE = ukm.KAI_CODE").append("\n");
		sql.append("                                      AND zan.KRZ_KMK_CODE = ukm.KMK_CODE").append("\n");
		sql.append("                                      AND zan.KRZ_HKM_CODE = ukm.HKM_CODE").append("\n");
		sql.append("                                      AND zan.KRZ_UKM_CODE = ukm.UKM_CODE").append("\n");
		// Supplies CONV_KBN and excludes rows in the base currency.
		sql.append("          INNER JOIN CUR_MST cur ON  zan.KAI_CODE = cur.KAI_CODE").append("\n");
		sql.append("                                 AND zan.KRZ_CUR_CODE = cur.CUR_CODE").append("\n");
		sql.append("                                 AND cur.CUR_CODE <> ?").append("\n");
		args.add(param.getCurrencyCode());
		sql.append("").append("\n");
		sql.append("      WHERE zan.KAI_CODE = ?").append("\n");
		args.add(param.getCompanyCode());
		// Only the fiscal year is filtered here; the month is chosen through the column names.
		sql.append("        AND zan.KRZ_NENDO = ?").append("\n");
		args.add(param.getFiscalYear());
		// The most specific non-null EXC_FLG wins: UKM, then HKM, then KMK. The row is kept only
		// when that flag is at least 1. For example, a NULL ukm flag and an hkm flag of 0 exclude
		// the row even if kmk's flag is 1.
		sql.append("        AND CASE").append("\n");
		sql.append("              WHEN ukm.EXC_FLG IS NOT NULL THEN ukm.EXC_FLG").append("\n");
		sql.append("              WHEN hkm.EXC_FLG IS NOT NULL THEN hkm.EXC_FLG").append("\n");
		sql.append("              ELSE kmk.EXC_FLG").append("\n");
		sql.append("            END >= 1").append("\n");
		sql.append("").append("\n");

		// Each account-code bound is optional and inclusive; a null or empty value adds no
		// condition and no bind value.
		if (!Util.isNullOrEmpty(param.getItemCodeFrom())) {
			sql.append("            AND zan.KRZ_KMK_CODE >= ?").append("\n");
			args.add(param.getItemCodeFrom());
			sql.append("").append("\n");
		}
		if (!Util.isNullOrEmpty(param.getItemCodeTo())) {
			sql.append("          AND zan.KRZ_KMK_CODE <= ?").append("\n");
			args.add(param.getItemCodeTo());
			sql.append("").append("\n");
		}

		// KMK_MST is joined again outside the subquery to supply DC_KBN for the gain and loss CASE
		// expressions.
		sql.append("     ) tmp").append("\n");
		sql.append("        INNER JOIN KMK_MST kmk2 ON  tmp.KAI_CODE = kmk2.KAI_CODE").append("\n");
		sql.append("                                AND tmp.KRZ_KMK_CODE = kmk2.KMK_CODE").append("\n");
		// RATE depends only on the currency and values bound for the whole query, so grouping by
		// it does not split groups of the same currency.
		sql.append("  GROUP BY           ").append("\n");
		sql.append("    tmp.KAI_CODE,").append("\n");
		sql.append("    tmp.KRZ_KMK_CODE,").append("\n");
		sql.append("    tmp.KRZ_HKM_CODE,").append("\n");
		sql.append("    tmp.KRZ_UKM_CODE,").append("\n");
		sql.append("    tmp.KRZ_DEP_CODE,").append("\n");
		sql.append("    tmp.KRZ_TRI_CODE,").append("\n");
		sql.append("    tmp.KRZ_EMP_CODE,").append("\n");
		sql.append("    tmp.KRZ_KNR_CODE_1,").append("\n");
		sql.append("    tmp.KRZ_KNR_CODE_2,").append("\n");
		sql.append("    tmp.KRZ_KNR_CODE_3,").append("\n");
		sql.append("    tmp.KRZ_KNR_CODE_4,").append("\n");
		sql.append("    tmp.KRZ_KNR_CODE_5,").append("\n");
		sql.append("    tmp.KRZ_KNR_CODE_6,").append("\n");
		sql.append("    tmp.KRZ_CUR_CODE,").append("\n");
		sql.append("    tmp.RATE").append("\n");
		// Groups are dropped when their summed foreign balance is 0, or when revaluation leaves
		// the base balance unchanged.
		sql.append("  HAVING").append("\n");
		sql.append("    SUM(tmp.KRZ_ZAN_G_").append(param.getFiscalMonth()).append(") <> 0 AND");
		sql.append("    SUM(tmp.KRZ_ZAN_").append(param.getFiscalMonth()).append(") <> SUM(tmp.AFTER_ZAN)");

		// The args list order must match the placeholder order in the finished SQL, including the
		// optional range bounds.
		DBUtil.execute(sql.toString(), args);
	}

	/**
	 * 為替評価レート日付の取得
	 * 
	 * @param inKaiCode 会社コード
	 * @param inDate 指定日
	 * @return レート日付
	 * @throws TException
	 */
	protected Date getRevaluationRateDate(String inKaiCode, Date inDate) throws TException {

		// GL control master for the company; its EXC_RATE_KBN chooses how the rate date is
		// derived.
		GL_CTL_MSTDao dao = (GL_CTL_MSTDao) container.getComponent(GL_CTL_MSTDao.class);
		GL_CTL_MST glCtlMst = dao.getGL_CTL_MSTByIKaicode(inKaiCode);
		// A missing control row stops the run with W00084 before any parameter has been filled.
		if (glCtlMst == null) {
			throw new TException("W00084", new Object[] { "C00142", inKaiCode });
		}

		// 月の最終日付
		Date dt = DateUtil.getLastDate(inDate);

		// 期初月翌期加算の場合、最終日付の１日後の日付を取得
		if (glCtlMst.getEXC_RATE_KBN() == EXC_RATE_KBN_FIRST_NEXT_MONTH) {
			// With EXC_RATE_KBN 1, the date moves one day past the date returned by
			// DateUtil.getLastDate for the evaluation date.
			dt = DateUtil.addDay(dt, 1);
		}

		// Becomes the upper bound for RATE_MST.STR_DATE when the revaluation rate is looked up.
		return dt;
	}
}
