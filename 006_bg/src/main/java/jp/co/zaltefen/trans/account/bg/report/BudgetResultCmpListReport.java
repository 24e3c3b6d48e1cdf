/*
 * Builds the budget-versus-actual comparison list as a paged document from a list of T_BG0130
 * records, using the JClass page flow inherited through ReportLayout. createDocument walks the
 * records in order. For each page it calls makePageTitle, which prints the title and a borderless
 * 100-column header table, then makeDetailTitle, which replaces jcPageTable with a detail table
 * whose leading columns depend on the parameters. putData fills one detail row per record at
 * intRowNum, with amounts scaled and rounded by doRoundKin. A page break prints the filled detail
 * table first; it happens when the department changes, when a selected management code changes, or
 * when the row limit is passed.
 */
package jp.co.zaltefen.trans.account.bg.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BudgetListParam;
import jp.co.zaltefen.trans.account.bg.entity.T_BG0130;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 予算実績対比一覧PDF作成クラスです。
 */
public class BudgetResultCmpListReport extends ReportLayout {

	/** 印字範囲(行) */
	private static final int INT_DETAIL_MAX_ROW_NUM = 29;

	/** 単位 1 */
	private static final String STR_ONE = "1";

	/** 単位 1,000 */
	private static final String STR_THOUSAND = "1,000";

	/** 単位 1,000,000 */
	private static final String STR_MILLION = "1,000,000";

	/** JCPageTable：帳票共通ヘッダー部分等のデータ保持用 */
	private JCPageTable jcPageTable = null;

	/** JCFlow：帳票印字制御 */
	private JCFlow flow = null;

	/** 基本文字スタイル */
	private JCTextStyle currentStyle = createCurrentStyle();

	/** センタリング文字スタイル(7ポイント) */
	private JCTextStyle centerStyle = createCenterStyle(7);

	/** 左寄せ(7ポイント) */
	private JCTextStyle leftStyle = createLeftStyle(7);

	/** 右寄せ(7ポイント) */
	private JCTextStyle rightStyle = createRightStyle(7);

	/** 左寄せ(8ポイント):タイトル出力用 */
	private JCTextStyle leftStyleTitle = createLeftStyle(8);

	/** 右寄せ(8ポイント)：日時等出力用 */
	private JCTextStyle rightStyleTitle = createRightStyle(8);

	/** 罫線：無し */
	private JCDrawStyle nonLineStyle = createNonLineStyle();

	/** 罫線：太線(ヘッダー用) */
	private JCDrawStyle boldLineStyle = createBoldLineStyle();

	// --- 各種言語リソース
	/** 左括弧 */
	private String strLeftPare = getShortWord("C03451");

	/** 右括弧 */
	private String strRightPare = getShortWord("C03452");

	/** 現在 */
	private String strNow = getShortWord("C01784");

	/** 予算区分(10文字分空白付加) */
	private String strBudgetClass = StringUtil.leftBX(getShortWord("C03237"), 10);

	/** 組織コード(10文字分空白付加) */
	private String strOrgizationCode = StringUtil.leftBX(getShortWord("C00335"), 10);

	/** 集計\集約(10文字分空白付加) */
	private String strSubDep = StringUtil.leftBX(getShortWord("C00904"), 10);

	/** 部門(10文字分空白付加) */
	private String strDep = StringUtil.leftBX(getShortWord("C03440"), 10);

	/** 金額(10文字分空白付加) */
	private String strKin = StringUtil.leftBX(getShortWord("C03249"), 10);

	/** 表示レベル(10文字分空白付加) */
	private String strShowLevel = StringUtil.leftBX(getShortWord("C00906"), 10);

	/** 含有 */
	private String strInclude = getShortWord("C00461");

	/** 除外 */
	private String strExclude = getShortWord("C00460");

	/** ページ */
	private String strPage = getShortWord("C01585");

	/** 作成日 */
	private String strProDay = getShortWord("C00902");

	/** 時刻 */
	private String strTime = getShortWord("C00903");

	/** 基軸通貨 */
	private String strKeyCurr = getShortWord("C00907");

	/** 年間予算 */
	private String strAnnBudget = getShortWord("C03441");

	/** 当月 */
	private String strThisMonth = getShortWord("C00396");

	/** 予算B */
	private String strBudgetB = getShortWord("C03442");

	/** 実績C */
	private String strResultsC = getShortWord("C03443");

	/** 差異D */
	private String strDiffD = getShortWord("C03444");

	/** 累計(至当月) */
	private String strTotUntMonth = getShortWord("C03453");

	/** 予算E */
	private String strBudgetE = getShortWord("C03445");

	/** 実績F */
	private String strResultsF = getShortWord("C03446");

	/** 発生額G */
	private String strDiffG = getShortWord("C03447");

	/** 残予算 */
	private String strRemBudget = getShortWord("C03436");

	/** 差異H */
	private String strDiffH = getShortWord("C03448");

	/** 発生額見込 */
	private String strAmFutInd = getShortWord("C03437");

	/** 差異I */
	private String strDiffI = getShortWord("C03449");

	/** 期末発生見込 */
	private String strAutPerReExp = getShortWord("C03438");

	/** 差異J */
	private String strDiffJ = getShortWord("C03450");

	/** 予算実績対比一覧 */
	private String strTitle = getShortWord("C03439");

	/** 作成日(タイトル)(帳票指定日ではない) */
	private String strSysDate;

	/** 作成時刻 */
	private String strSysTime;

	/** Bean:BG0130 */
	T_BG0130 tBg0130;

	/** パラメータ情報 */
	private BudgetListParam param;

	/** 詳細ループカウンタ */
	private int intLoop = 0;

	/** 詳細印字行用ローカルカウンタ */
	private int intRowNum = 0;

	/**
	 * コンストラクタ<br>
	 * 
	 * @param param
	 * @throws TException
	 */
	public BudgetResultCmpListReport(BudgetListParam param) throws TException {
		// Instance field initializers, including every getShortWord lookup above, run only after
		// this call returns, so they run once the superclass has received the language code.
		super(param.getLangCode());
		this.param = param;
		// The creation date and time are captured once here, so every page prints the same stamp
		// however long rendering takes.
		strSysDate = DateUtil.toYMDString(Util.getCurrentDate());
		strSysTime = DateUtil.toHMSString(Util.getCurrentDate());
	}

	/**
	 * ドキュメント作成処理
	 * 
	 * @param list
	 * @throws TException
	 */
	public void createDocument(List<T_BG0130> list) throws TException {
		try {
			// document is the inherited page document; all later print and newPage calls write to
			// it through this flow.
			flow = new JCFlow(document);

			// アンダーライン
			currentStyle.setUnderlining(2);
			// The underlined style becomes the flow's current text style before any title is
			// printed, so it applies to plain text written through the flow.
			flow.setCurrentTextStyle(currentStyle);
			// ---------------------------------

			// 管理のページめくりブレイク
			/** 部門ﾌﾞﾚｲｸチェック用 */
			String strDepPage = null;

			/** 科目管理コード1ﾌﾞﾚｲｸチェック用 */
			String strKnrPage1 = null;

			/** 科目管理コード2ﾌﾞﾚｲｸチェック用 */
			String strKnrPage2 = null;

			/** 科目管理コード3ﾌﾞﾚｲｸチェック用 */
			String strKnrPage3 = null;

			// ---------------------------------

			/** 科目管理コード1ﾌﾞﾚｲｸ判定 */
			boolean blnKnrPage1 = false;

			/** 科目管理コード2ﾌﾞﾚｲｸ判定 */
			boolean blnKnrPage2 = false;

			/** 科目管理コード3ﾌﾞﾚｲｸ判定 */
			boolean blnKnrPage3 = false;

			for (intLoop = 0; intLoop < list.size(); intLoop++) {

				// tBg0130 must be set before makePageTitle, makeDetailTitle and putData run,
				// because all three read the current record from this field rather than from a
				// parameter.
				tBg0130 = list.get(intLoop);

				// On the first record the page and detail headers are built and the break keys are
				// seeded from that same record, so every comparison below matches and the first
				// record goes straight into row 0.
				if (intLoop == 0) {
					makePageTitle();// タイトル部分
					makeDetailTitle();// 明細ヘッダ部

					// 初期値
					strDepPage = Util.avoidNull(tBg0130.getDEP_CODE());
					// Both sides of each comparison go through Util.avoidNull, so a missing code
					// is compared the same way on the stored side and the current side.
					strKnrPage1 = Util.avoidNull(tBg0130.getKNR_CODE_1());
					strKnrPage2 = Util.avoidNull(tBg0130.getKNR_CODE_2());
					strKnrPage3 = Util.avoidNull(tBg0130.getKNR_CODE_3());

				}

				// -----------ページめくりの際のチェック -----------

				// チェック(科目に関わらず、常にﾌﾞﾚｲｸ判定はtrue)
				if (param.getIntManagementChangePage() == 0) {
					// Mode 0 lets no management code force a page; only the department and the row
					// count can break.
					blnKnrPage1 = true;
					blnKnrPage2 = true;
					blnKnrPage3 = true;
				} else if (param.getIntManagementChangePage() == 1) { // 第1管理のみ改頁対象(科目に関わらず、第2管理以下は常にﾌﾞﾚｲｸ判定はtrue)
					// Mode 1 compares only the first management code with the previous record;
					// levels two and three are ignored.
					blnKnrPage1 = strKnrPage1.equals(Util.avoidNull(tBg0130.getKNR_CODE_1()));
					blnKnrPage2 = true;
					blnKnrPage3 = true;
				} else if (param.getIntManagementChangePage() == 2) { // 第2管理以下は改頁対象(科目に関わらず、第3管理以下は常にﾌﾞﾚｲｸ判定はtrue)
					// Mode 2 compares the first two codes. For a mode value outside 0 to 3 no flag
					// is ever set, so all stay false and every record starts a new page.
					blnKnrPage1 = strKnrPage1.equals(Util.avoidNull(tBg0130.getKNR_CODE_1()));
					blnKnrPage2 = strKnrPage2.equals(Util.avoidNull(tBg0130.getKNR_CODE_2()));
					blnKnrPage3 = true;
				} else if (param.getIntManagementChangePage() == 3) { // すべての管理が改頁対象
					// Mode 3 compares all three codes, so a change at any management level starts
					// a new page.
					blnKnrPage1 = strKnrPage1.equals(Util.avoidNull(tBg0130.getKNR_CODE_1()));
					blnKnrPage2 = strKnrPage2.equals(Util.avoidNull(tBg0130.getKNR_CODE_2()));
					blnKnrPage3 = strKnrPage3.equals(Util.avoidNull(tBg0130.getKNR_CODE_3()));
				}

				// A record stays on the current page only if its department matches, every flag is
				// true and fewer than 30 rows were written. intRowNum starts at 0 and the test is
				// <= 29, so rows 0 to 29 fit and the 31st record (intRowNum 30) breaks.
				if (strDepPage.equals(Util.avoidNull(tBg0130.getDEP_CODE())) && // 部門ブレイクのチェック
				blnKnrPage1 && blnKnrPage2 && blnKnrPage3 && // 管理のブレイク判定
				intRowNum <= INT_DETAIL_MAX_ROW_NUM // 行数ﾌﾞﾚｲｸ判定
				) {

					// ブレイクの条件でない場合は印字処理
					putData();
					// intRowNum is also the body row index that putData writes to next.
					intRowNum++;

					// The keys are refreshed after every printed row, so each break compares
					// against the immediately preceding record.
					strDepPage = Util.avoidNull(tBg0130.getDEP_CODE());
					strKnrPage1 = Util.avoidNull(tBg0130.getKNR_CODE_1());
					strKnrPage2 = Util.avoidNull(tBg0130.getKNR_CODE_2());
					strKnrPage3 = Util.avoidNull(tBg0130.getKNR_CODE_3());

				} else {
					// 印字処理
					flow.print(jcPageTable);
					flow.newPage();
					// Resetting to 0 makes putData write into the first body row of the fresh
					// detail table.
					intRowNum = 0;

					// タイトル部分再印字
					makePageTitle();// タイトル部分
					// The headers now read the record that caused the break, so the new page shows
					// its department and management codes.
					makeDetailTitle();// 明細ヘッダ部
					putData();
					intRowNum++;

					strDepPage = Util.avoidNull(tBg0130.getDEP_CODE());
					strKnrPage1 = Util.avoidNull(tBg0130.getKNR_CODE_1());
					strKnrPage2 = Util.avoidNull(tBg0130.getKNR_CODE_2());
					strKnrPage3 = Util.avoidNull(tBg0130.getKNR_CODE_3());
				}

			}
			// 残りの印字
			flow.print(jcPageTable);

		} catch (Exception e) {
			// Any exception, including those from the JClass calls, is rethrown as a TException
			// with message code W00112, and the caught exception is passed along.
			throw new TException(e, "W00112");
		}
	}

	/**
	 * タイトル部分作成
	 * 
	 * @throws Exception
	 */
	private void makePageTitle() throws Exception {

		// The page header uses its own grid of 100 columns at 0.27 cm each (27 cm wide); positions
		// such as 35, 48, 88 and 94 below are column offsets in this grid.
		jcPageTable = new JCPageTable(document, 100, new JCUnit.Measure(JCUnit.CM, 0.27));

		// 会社名
		jcPageTable.spanCells(0, 0, 1, 20);
		jcPageTable.printToCell(0, 0, createLeftStyle(10), Util.avoidNull(param.getCmpName()));

		// 計上月
		jcPageTable.spanCells(0, 35, 1, 30);
		// Account code and name are joined with a colon and centered across columns 35 to 64.
		jcPageTable.printToCell(0, 35, createCenterStyle(10), Util.avoidNull(param.getStrKmkCode()) + ":"
			+ Util.avoidNull(param.getStrKmkName()));

		String strDateYM = StringUtil.leftBX(DateUtil.toYMDString(param.getDtDateYM()), 7);
		jcPageTable.spanCells(1, 35, 1, 30);
		jcPageTable.printToCell(1, 35, createCenterStyle(10), strLeftPare + strDateYM + " " + strNow
			+ strRightPare);

		// ページ
		jcPageTable.spanCells(2, 88, 1, 6);
		jcPageTable.printToCell(2, 88, rightStyleTitle, strPage + ":");

		jcPageTable.spanCells(2, 94, 1, 6);
		// The page number is read from document.getPageCount() when this header is built, which in
		// createDocument is right after flow.newPage.
		jcPageTable.printToCell(2, 94, rightStyleTitle,
			String.valueOf(NumberFormatUtil.formatNumber(document.getPageCount())));

		// 作成日
		jcPageTable.spanCells(3, 88, 1, 6);
		jcPageTable.printToCell(3, 88, rightStyleTitle, strProDay + ":");

		jcPageTable.spanCells(3, 94, 1, 6);
		// Creation date and time come from the constructor's single capture.
		jcPageTable.printToCell(3, 94, rightStyleTitle, strSysDate);

		// 時刻
		jcPageTable.spanCells(4, 88, 1, 6);
		jcPageTable.printToCell(4, 88, rightStyleTitle, strTime + ":");

		jcPageTable.spanCells(4, 94, 1, 6);
		jcPageTable.printToCell(4, 94, rightStyleTitle, strSysTime);

		// 基軸通貨
		jcPageTable.spanCells(5, 88, 1, 6);
		jcPageTable.printToCell(5, 88, rightStyleTitle, strKeyCurr + ":");

		jcPageTable.spanCells(5, 94, 1, 6);
		jcPageTable.printToCell(5, 94, rightStyleTitle, Util.avoidNull(param.getStrBaseCurrency()));

		// 予算区分
		jcPageTable.spanCells(2, 0, 1, 6);
		jcPageTable.printToCell(2, 0, leftStyleTitle, strBudgetClass);

		jcPageTable.printToCell(2, 6, leftStyleTitle, ":");

		jcPageTable.spanCells(2, 7, 1, 28);
		jcPageTable.printToCell(2, 7, leftStyleTitle, Util.avoidNull(param.getStrSyuCode()) + " "
			+ Util.avoidNull(param.getStrSyuName()));

		// 組織コード
		jcPageTable.spanCells(3, 0, 1, 6);
		jcPageTable.printToCell(3, 0, leftStyleTitle, strOrgizationCode);

		jcPageTable.printToCell(3, 6, leftStyleTitle, ":");

		jcPageTable.spanCells(3, 7, 1, 20);
		jcPageTable.printToCell(3, 7, leftStyleTitle, Util.avoidNull(param.getStrDpkSsk()));

		// 集計\集約
		jcPageTable.spanCells(4, 0, 1, 6);
		jcPageTable.printToCell(4, 0, leftStyleTitle, strSubDep);

		jcPageTable.printToCell(4, 6, leftStyleTitle, ":");

		jcPageTable.spanCells(4, 7, 1, 20);
		if (param.isBoolIncludeSelected()) {
			jcPageTable.printToCell(4, 7, leftStyleTitle, strInclude);
		} else {
			jcPageTable.printToCell(4, 7, leftStyleTitle, strExclude);
		}

		// 部門
		jcPageTable.spanCells(5, 0, 1, 6);
		jcPageTable.printToCell(5, 0, leftStyleTitle, strDep);

		jcPageTable.printToCell(5, 6, leftStyleTitle, ":");

		jcPageTable.spanCells(5, 7, 1, 28);
		// The department comes from the current record. It holds for the whole page because a
		// department change always forces a page break in createDocument.
		jcPageTable.printToCell(5, 7, leftStyleTitle, Util.avoidNull(tBg0130.getDEP_CODE()) + " "
			+ Util.avoidNull(tBg0130.getDEP_NAME()));

		// 金額
		jcPageTable.spanCells(3, 35, 1, 6);
		jcPageTable.printToCell(3, 35, leftStyleTitle, strKin);
		jcPageTable.printToCell(3, 41, leftStyleTitle, ":");
		jcPageTable.spanCells(3, 42, 1, 6);
		// Codes 1, 2 and 3 label the unit, and doRoundKin divides amounts by the same factor, so
		// the label and the values agree; any other value leaves this cell blank and the amounts
		// undivided.
		if (param.getIntAmountKbn() == 1) {
			jcPageTable.printToCell(3, 42, leftStyleTitle, STR_ONE); // 1
		} else if (param.getIntAmountKbn() == 2) {
			jcPageTable.printToCell(3, 42, leftStyleTitle, STR_THOUSAND); // 1,000
		} else if (param.getIntAmountKbn() == 3) {
			jcPageTable.printToCell(3, 42, leftStyleTitle, STR_MILLION); // 1,000,000
		}

		// 表示ﾚﾍﾞﾙ
		jcPageTable.spanCells(4, 35, 1, 6);
		jcPageTable.printToCell(4, 35, leftStyleTitle, strShowLevel);
		jcPageTable.printToCell(4, 41, leftStyleTitle, ":");
		jcPageTable.spanCells(4, 42, 1, 6);
		// The display level label follows intItem: 0 account, 1 auxiliary, 2 internal; any other
		// value prints nothing.
		if (param.getIntItem() == 2) {
			jcPageTable.printToCell(4, 42, leftStyleTitle, Util.avoidNull(param.getStrUmkHeaderName()));// 内部科目
		} else if (param.getIntItem() == 1) {
			jcPageTable.printToCell(4, 42, leftStyleTitle, Util.avoidNull(param.getStrHmkHeaderName()));// 補助科目
		} else if (param.getIntItem() == 0) {
			jcPageTable.printToCell(4, 42, leftStyleTitle, Util.avoidNull(param.getStrKmkHeaderName()));// 科目
		} else if (param.getIntItem() == 2) {
			jcPageTable.printToCell(4, 42, leftStyleTitle, Util.avoidNull(param.getStrUmkHeaderName()));// 内部科目
		}

		// 管理
		// 第1管理
		jcPageTable.spanCells(3, 48, 1, 6);
		// A management level appears in this header only when it is a page-break key (mode > 0, >
		// 1, == 3), matching the flags in createDocument, so its code and name stay constant for
		// the page.
		if (param.getIntManagementChangePage() > 0) {
			jcPageTable.spanCells(3, 54, 1, 1);
			jcPageTable.spanCells(3, 55, 1, 30);
			String strKnrCode1 = Util.avoidNull(tBg0130.getKNR_CODE_1()) + " "
				+ Util.avoidNull(tBg0130.getKNR_NAME_1());
			jcPageTable.printToCell(3, 48, leftStyleTitle, Util.avoidNull(param.getStrSortHeaderName1()));
			jcPageTable.printToCell(3, 54, leftStyleTitle, ":");
			jcPageTable.printToCell(3, 55, leftStyleTitle, strKnrCode1);
		} else {
			jcPageTable.printToCell(3, 48, rightStyleTitle, "");
		}

		// 第2管理
		jcPageTable.spanCells(4, 48, 1, 6);
		if (1 < param.getIntManagementChangePage()) {
			jcPageTable.spanCells(4, 54, 1, 1);
			jcPageTable.spanCells(4, 55, 1, 30);
			String strKnrCode2 = Util.avoidNull(tBg0130.getKNR_CODE_2()) + " "
				+ Util.avoidNull(tBg0130.getKNR_NAME_2());
			jcPageTable.printToCell(4, 48, leftStyleTitle, Util.avoidNull(param.getStrSortHeaderName2()));
			jcPageTable.printToCell(4, 54, leftStyleTitle, ":");
			jcPageTable.printToCell(4, 55, leftStyleTitle, strKnrCode2);
		} else {
			jcPageTable.printToCell(4, 48, rightStyleTitle, "");
		}

		// 第3管理
		jcPageTable.spanCells(5, 48, 1, 6);
		if (param.getIntManagementChangePage() == 3) {
			jcPageTable.spanCells(5, 54, 1, 1);
			jcPageTable.spanCells(5, 55, 1, 30);
			String strKnrCode3 = Util.avoidNull(tBg0130.getKNR_CODE_3()) + " "
				+ Util.avoidNull(tBg0130.getKNR_NAME_3());
			jcPageTable.printToCell(5, 48, leftStyleTitle, Util.avoidNull(param.getStrSortHeaderName3()));
			jcPageTable.printToCell(5, 54, leftStyleTitle, ":");
			jcPageTable.printToCell(5, 55, leftStyleTitle, strKnrCode3);
		} else {
			jcPageTable.printToCell(5, 48, rightStyleTitle, "");
		}

		// jcPageTableに罫線設定 （罫線無し）
		jcPageTable.setEdgeBorders(nonLineStyle);
		jcPageTable.setColumnBorder(nonLineStyle);
		jcPageTable.setRowBorder(nonLineStyle);

		// 印字処理
		flow.print(strTitle);
		// The title string and this header table are printed to the flow immediately. jcPageTable
		// is then reused by makeDetailTitle, so this method must run first on every page.
		flow.print(jcPageTable);

	}

	/**
	 * 明細ヘッダ作成処理
	 * 
	 * @throws Exception
	 */
	private void makeDetailTitle() throws Exception {

		/** 可変カラム数 */
		int dispLevel = 1; // ベースレベル1

		/** カラム調整用 */
		int idx = 1;

		// 表示ﾚﾍﾞﾙ
		if (param.getIntItem() > 0) {
			// dispLevel counts the leading text columns: account always, plus auxiliary when
			// intItem > 0 and internal when intItem > 1.
			dispLevel++;
		}

		if (1 < param.getIntItem()) {
			dispLevel++;
		}

		// 第1管理
		if ((param.getSort1() != 1) && (param.getIntManagementChangePage() == 0)) {
			// A management level gets a detail column only when it is not a page-break key for the
			// current mode and its sort value is not 1. These same conditions appear in the header
			// code below and in putData and must stay identical, or names and amounts shift under
			// the wrong headings.
			dispLevel++;
		}

		// 第2管理
		if ((param.getSort2() != 1)
			&& ((param.getIntManagementChangePage() == 0) || (param.getIntManagementChangePage() == 1))) {
			dispLevel++;
		}

		// 第3管理
		if ((param.getSort3() != 1) && (param.getIntManagementChangePage() != 3)) {
			// Example: intItem 1, mode 1 and every sort value 0 give 1 + 1 + level two + level
			// three = 4.
			dispLevel++;
		}

		// ------- 明細設定 ---------

		// 「表示レベル」「管理コード」(可変)
		// 「年間予算」「当月予算B」「当月実績C」「当月予実差異D」「累計予算E」「累計実績F」「累計発生額G」「差異H」「差異I」「差異J」(固定) 計１０列

		jcPageTable = new JCPageTable(document, dispLevel + 10);

		for (int i = 0; i < dispLevel; i++) {
			// The variable columns share 9 cm equally (dispLevel 4 gives 2.25 cm each), so the
			// table stays 9 + 10 × 1.8 = 27 cm wide whatever the parameters.
			jcPageTable.setColumnWidth(i, new JCUnit.Measure(JCUnit.CM, Double.valueOf(9) / dispLevel));
		}

		// 固定明細部は1セル1.8CM
		for (int i = 0; i < 10; i++) {
			jcPageTable.setColumnWidth(dispLevel + i, new JCUnit.Measure(JCUnit.CM, 1.8));
		}

		// The header rows belong to the detail table; putData numbers its body rows from 0.
		JCPageTable header = jcPageTable.createHeaders();

		// ---------------- 1段目 ----------------
		// 科目
		header.spanCells(0, 0, 2, 1);
		// Every leading column spans both header rows, and the 0.18 cm top margin pushes its
		// single label down inside that taller cell.
		header.getCell(0, 0).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.18));
		header.getCellFrame(0, 0).print(centerStyle, StringUtil.leftBX(Util.avoidNull(param.getStrKmkHeaderName()), 22));

		// 補助科目
		if (param.getIntItem() > 0) {
			header.spanCells(0, idx, 2, 1);
			header.getCell(0, idx).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.18));
			// Each optional column advances idx, so idx equals dispLevel when the fixed amount
			// columns begin.
			header.getCellFrame(0, idx++).print(centerStyle,
				StringUtil.leftBX(Util.avoidNull(param.getStrHmkHeaderName()), 22));
		}

		// 内部科目
		if (1 < param.getIntItem()) {
			header.spanCells(0, idx, 2, 1);
			header.getCell(0, idx).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.18));
			header.getCellFrame(0, idx++).print(centerStyle,
				StringUtil.leftBX(Util.avoidNull(param.getStrUmkHeaderName()), 22));
		}

		// 第1管理
		if ((param.getSort1() != 1) && (param.getIntManagementChangePage() == 0)) {
			header.spanCells(0, idx, 2, 1);
			header.getCell(0, idx).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.18));
			header.getCellFrame(0, idx++).print(centerStyle,
				StringUtil.leftBX(Util.avoidNull(param.getStrSortHeaderName1()), 22));
		}

		// 第2管理
		if ((param.getSort2() != 1)
			&& ((param.getIntManagementChangePage() == 0) || (param.getIntManagementChangePage() == 1))) {
			header.spanCells(0, idx, 2, 1);
			header.getCell(0, idx).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.18));
			header.getCellFrame(0, idx++).print(centerStyle,
				StringUtil.leftBX(Util.avoidNull(param.getStrSortHeaderName2()), 22));
		}

		// 第3管理
		if ((param.getSort3() != 1) && (param.getIntManagementChangePage() != 3)) {
			header.spanCells(0, idx, 2, 1);
			header.getCell(0, idx).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.18));
			header.getCellFrame(0, idx++).print(centerStyle,
				StringUtil.leftBX(Util.avoidNull(param.getStrSortHeaderName3()), 22));
		}

		// 年間予算
		header.spanCells(0, idx, 2, 1);
		header.getCell(0, idx).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0.18));
		header.getCellFrame(0, idx++).print(centerStyle, strAnnBudget);

		// 当月 予算B 実績C 当月予実差異D
		header.spanCells(0, idx, 1, 3);
		// The month and cumulative groups each put one label across three columns in row 0, with
		// one sub-heading per column in row 1.
		header.getCellFrame(0, idx).print(centerStyle, strThisMonth);
		header.getCellFrame(1, idx++).print(centerStyle, strBudgetB);
		header.getCellFrame(1, idx++).print(centerStyle, strResultsC);
		header.getCellFrame(1, idx++).print(centerStyle, strDiffD);

		// 累計 予算E 実績F 発生額G
		header.spanCells(0, idx, 1, 3);
		header.getCellFrame(0, idx).print(centerStyle, strTotUntMonth);
		header.getCellFrame(1, idx++).print(centerStyle, strBudgetE);
		header.getCellFrame(1, idx++).print(centerStyle, strResultsF);
		header.getCellFrame(1, idx++).print(centerStyle, strDiffG);

		// 残予算 予実差異H
		header.getCellFrame(0, idx).print(centerStyle, strRemBudget);
		// The last three columns have their own label in each header row instead of a span.
		header.getCellFrame(1, idx++).print(centerStyle, strDiffH);

		// 発生見込 予実差異I
		header.getCellFrame(0, idx).print(centerStyle, strAmFutInd);
		header.getCellFrame(1, idx++).print(centerStyle, strDiffI);

		// 期末発生見込
		header.getCellFrame(0, idx).print(centerStyle, strAutPerReExp);
		// There is no increment here, so idx ends on the last column, dispLevel + 9, which the
		// border steps below rely on.
		header.getCellFrame(1, idx).print(centerStyle, strDiffJ);

		jcPageTable.setEdgeBorders(boldLineStyle);
		jcPageTable.setHeaderBorder(boldLineStyle);

		// 右端3列は1段目と2段目の間の罫線を消す
		header.getCell(0, idx--).setBottomBorderStyle(nonLineStyle);
		header.getCell(0, idx--).setBottomBorderStyle(nonLineStyle);
		header.getCell(0, idx--).setBottomBorderStyle(nonLineStyle);
	}

	/**
	 * データ登録処理
	 * 
	 * @throws Exception
	 */
	private void putData() throws Exception {

		// k walks the columns in the same order and under the same conditions as makeDetailTitle,
		// so each value lands under its heading.
		int k = 0;

		// Names pass through StringUtil.leftBX with width 22, the same width used for the header
		// labels.
		jcPageTable.getCellFrame(intRowNum, k++).print(leftStyle, StringUtil.leftBX(Util.avoidNull(tBg0130.getKOK_NAME()), 22));

		// 補助科目
		if (param.getIntItem() > 0) {
			jcPageTable.getCellFrame(intRowNum, k++).print(leftStyle, StringUtil.leftBX(Util.avoidNull(tBg0130.getHKM_NAME()), 22));
		}

		// 内部科目
		if (1 < param.getIntItem()) {
			jcPageTable.getCellFrame(intRowNum, k++).print(leftStyle, StringUtil.leftBX(Util.avoidNull(tBg0130.getUKM_NAME()), 22));
		}

		// 第1管理
		if ((param.getSort1() != 1) && (param.getIntManagementChangePage() == 0)) {
			jcPageTable.getCellFrame(intRowNum, k++).print(leftStyle, StringUtil.leftBX(Util.avoidNull(tBg0130.getKNR_NAME_1()), 22));
		}

		// 第2管理
		if ((param.getSort2() != 1)
			&& ((param.getIntManagementChangePage() == 0) || (param.getIntManagementChangePage() == 1))) {
			jcPageTable.getCellFrame(intRowNum, k++).print(leftStyle, StringUtil.leftBX(Util.avoidNull(tBg0130.getKNR_NAME_2()), 22));
		}

		// 第3管理
		if ((param.getSort3() != 1) && (param.getIntManagementChangePage() != 3)) {
			jcPageTable.getCellFrame(intRowNum, k++).print(leftStyle, StringUtil.leftBX(Util.avoidNull(tBg0130.getKNR_NAME_3()), 22));
		}

		// When KMK_SUM_KBN is 2, only the name columns are written and the ten amount cells stay
		// empty. Otherwise each amount goes through doRoundKin, and then goes to
		// NumberFormatUtil.formatNumber as a double with the same intDigit used for rounding.
		if (tBg0130.getKMK_SUM_KBN() != 2) { // 合計行以外は印字
			// 年間予算
			jcPageTable.getCellFrame(intRowNum, k++).print(rightStyle,
				NumberFormatUtil.formatNumber(doRoundKin(tBg0130.getNENDO_YSN()).doubleValue(), param.getIntDigit()));

			// 当月予算B
			jcPageTable.getCellFrame(intRowNum, k++).print(rightStyle,
				NumberFormatUtil.formatNumber(doRoundKin(tBg0130.getMONTH_YSN()).doubleValue(), param.getIntDigit()));

			// 当月実績C
			jcPageTable.getCellFrame(intRowNum, k++).print(rightStyle,
				NumberFormatUtil.formatNumber(doRoundKin(tBg0130.getMONTH_JISEKI()).doubleValue(), param.getIntDigit()));

			// 当月予実差異D
			jcPageTable.getCellFrame(intRowNum, k++).print(rightStyle,
				NumberFormatUtil.formatNumber(doRoundKin(tBg0130.getMONTH_DIFF()).doubleValue(), param.getIntDigit()));

			// 累計予算E
			jcPageTable.getCellFrame(intRowNum, k++).print(rightStyle,
				NumberFormatUtil.formatNumber(doRoundKin(tBg0130.getAMOUNT_YSN_SUM()).doubleValue(), param.getIntDigit()));

			// 累計実績F
			jcPageTable.getCellFrame(intRowNum, k++).print(
				rightStyle,
				NumberFormatUtil.formatNumber(doRoundKin(tBg0130.getAMOUNT_JISEKI_SUM()).doubleValue(),
					param.getIntDigit()));

			// 累計発生額G
			jcPageTable.getCellFrame(intRowNum, k++).print(rightStyle,
				NumberFormatUtil.formatNumber(doRoundKin(tBg0130.getAMOUNT_DIFF()).doubleValue(), param.getIntDigit()));

			// 残予算H
			jcPageTable.getCellFrame(intRowNum, k++).print(
				rightStyle,
				NumberFormatUtil.formatNumber(doRoundKin(tBg0130.getBALANCE_BUDGET()).doubleValue(),
					param.getIntDigit()));

			// 発生見込I
			jcPageTable.getCellFrame(intRowNum, k++).print(
				rightStyle,
				NumberFormatUtil.formatNumber(doRoundKin(tBg0130.getFUT_REQ_AMOUNT()).doubleValue(),
					param.getIntDigit()));

			// 期末発生見込J
			jcPageTable.getCellFrame(intRowNum, k++).print(rightStyle,
				NumberFormatUtil.formatNumber(doRoundKin(tBg0130.getPER_EXP_RESULTS()).doubleValue(), param.getIntDigit()));

		}
	}

	/**
	 * 金額フォーマット
	 * 
	 * @param kin
	 * @return フォーマット化されたデータ
	 */
	private BigDecimal doRoundKin(BigDecimal kin) {

		if (kin == null) {
			// A null amount is printed as zero, without scaling or rounding.
			return BigDecimal.ZERO;
		}

		// 単位補正。
		// 1, 1,000, 1,000,000
		if (param.getIntAmountKbn() == 2) {
			// Dividing by a power of ten always gives a finite exact result, so the plain
			// BigDecimal divide never fails here; e.g. 1234567 with code 2 becomes 1234.567.
			kin = kin.divide(new BigDecimal(1000));
		} else if (param.getIntAmountKbn() == 3) {
			kin = kin.divide(new BigDecimal(1000000));
		}

		// 四捨五入、切捨て、切り上げ処理
		if (param.getIntFraKbn() == 1) { // round
			// intFraKbn 1, 2 and 3 pick the DecimalUtil helper, each given intDigit; for 1234.567
			// that scaled value is what the helper receives.
			return DecimalUtil.roundNum(kin, param.getIntDigit());
		} else if (param.getIntFraKbn() == 2) { // truncate
			return DecimalUtil.truncateNum(kin, param.getIntDigit());
		} else if (param.getIntFraKbn() == 3) { // ceiling
			return DecimalUtil.ceilingNum(kin, param.getIntDigit());
		}

		// For any other intFraKbn the scaled value is returned unrounded.
		return kin;
	}

}
