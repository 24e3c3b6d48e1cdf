/*
 * Builds a paged expense-settlement list from a list of ApSlipUnit rows and draws it with the
 * JClass page API through one JCFlow. setDocument walks the rows in list order and writes two
 * table rows per slip with writeRow. It emits employee, department and grand-total rows with
 * writeFiledSumRow when the department or employee code changes, and calls setPageBreak on group
 * changes and when the row counter passes its limit. The fields jcPageTable, rowNumber, flow,
 * digit and the base currency are shared by these methods, and jcPageTable holds the page header
 * table and the detail table in turn, so each table must be printed before the next one is built.
 * Groups are detected only between consecutive rows, so rows of one department or employee must be
 * adjacent.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * 社員別支払一覧表のレポートクラス
 */
public class EmployeeExpSettleListTableReport extends ReportLayout {

	/** 1ページの最大明細行数 */
	private static final int intMaxCount = 32;

	/** テーブルレイアウト＆データ */
	private JCPageTable jcPageTable = null;

	/** 印字プロパティ */
	// タイトル
	private JCTextStyle currentStyle = createCurrentStyle();
	// 会社特定情報左
	private JCTextStyle subTitleLeftStyle = createLeftStyle(10);
	// 会社特定情報真ん中
	private JCTextStyle subTitleCenterStyle = createCenterStyle(10);
	// 会社特定情報右
	private JCTextStyle subTitleRightStyle = createRightStyle(10);
	// 明細行左
	private JCTextStyle subLeftStyle = createLeftStyle(8);
	// 明細行真ん中
	private JCTextStyle subCenterStyle = createCenterStyle(8);
	// 明細行右
	private JCTextStyle subRightStyle = createRightStyle(8);
	// 枠設定線
	private JCDrawStyle boldLineStyle = createBoldLineStyle();
	// 線無し
	private JCDrawStyle nonLineStyle = createNonLineStyle();
	
	/**
	 * Decimal places of the base currency, looked up in setDocument from the base currency and
	 * company code before any row is written; writeRow and writeFiledSumRow format every
	 * base-currency amount with it.
	 */
	private int digit;

	/** 行番号 */
	private int rowNumber = 0;

	/** フロー */
	private JCFlow flow = null;

	/** 現在時刻 */
	private Date currentDate;

	/** Word */
	private String strTitle = getWord("C04257");

	private String strDepCode = getWord("C00863"); // 部門:

	private String strEmp = getWord("C00246"); // 社員

	private String strKeihiKin = getWord("C04251"); // 経費金

	private String strTmpPayDate = getWord("C04249"); // 仮払日付

	private String strKariKin = getWord("C04258"); // 仮払金額

	private String strSihaMaxKin = getWord("C04254"); // 支払金額（マイナス）

	private String strSihaMinKin = getWord("C04259"); // 支払金額（プラス）

	private String strDenDate = getWord("C00599"); // 伝票日付

	private String strPayDate = getWord("C01098"); // 支払日

	private String strEvidenceNo = getWord("C01178"); // 証憑番号

	private String strSlipMemo = getWord("C00569"); // 伝票摘要

	private String strPage = getWord("C01585"); // ページ:

	private String strProDay = getWord("C00902"); // 処理日:

	private String strTime = getWord("C00903"); // 時刻:

	private String strKeyCurr = getWord("C00907"); // 基軸通貨:

	private String strEmpKin = getWord("C04247"); // 社員合計

	private String strDepKin = getWord("C02506"); // 部門合計

	private String strTotKin = getWord("C01787"); // 総合計

	/**
	 * setDocument wraps the employee, department and grand-total labels between strSmall and
	 * strBig to form the column 0 text of each sum row.
	 */
	private String strSmall = getWord("C01533"); // ＜

	private String strBig = getWord("C01534"); // ＞

	/** 基準通貨 */
	private String strBaseCurCode;
	
	/** 会社コード */
	private String strKaiCode;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @throws TException 例外時
	 */
	public EmployeeExpSettleListTableReport(String lang) throws TException {
		super(lang);
	}

	/**
	 * レポートを作成する。
	 * 
	 * @param list 社員別支払一覧表出力データ
	 * @param param 社員別支払一覧表パラメータ
	 * @throws TException 例外時
	 */
	public void setDocument(List<ApSlipUnit> list, ApSlipParameter param) throws TException {
		// 現在時刻
		currentDate = Util.getCurrentDate();

		// A new flow over the inherited document is made on each call; setPageBreak and
		// makeHeaderTable use it through this field, so neither can run before setDocument sets
		// it.
		flow = new JCFlow(document);

		// 明細
		Date dtPayDate = param.getSihaDate();

		ApSlipUnit bean;

		// The first row supplies the base currency for the whole report, so the list must hold at
		// least one element; an empty list makes get(0) throw IndexOutOfBoundsException.
		strBaseCurCode = list.get(0).getBASE_CUR_CODE();

		// Codes of the previous row; they start empty and are only compared from the second row
		// on, because the first row takes the i == 0 branch.
		String depCode = "";
		String empCode = "";

		// 経費金 セット
		// 社員経費金
		BigDecimal empKeihiKin = BigDecimal.ZERO;
		// 社員仮払金
		BigDecimal empKariKin = BigDecimal.ZERO;
		// 社員支払金(マイナス)
		BigDecimal empMinSihaKin = BigDecimal.ZERO;
		// 社員支払金（プラス）
		BigDecimal empMaxSihaKin = BigDecimal.ZERO;
		// 部門経費金
		BigDecimal depKeihiKin = BigDecimal.ZERO;
		// 部門仮払金
		BigDecimal depKariKin = BigDecimal.ZERO;
		// 部門支払金（マイナス）
		BigDecimal depMinSihaKin = BigDecimal.ZERO;
		// 部門支払金（プラス）
		BigDecimal depMaxSihaKin = BigDecimal.ZERO;
		// 総合経費金
		BigDecimal totalKeihiKin = BigDecimal.ZERO;
		// 総合仮払金
		BigDecimal totalKariKin = BigDecimal.ZERO;
		// 総合支払金（マイナス）
		BigDecimal totalMinSihaKin = BigDecimal.ZERO;
		// 総合支払金（プラス）
		BigDecimal totalMaxSihaKin = BigDecimal.ZERO;
		
		// 小数点以下桁数セット
		strKaiCode = param.getKaiCode();
		// digit must be set here, before the loop, because the first writeRow call already formats
		// amounts with it.
		digit = BizUtil.getCurrencyDigit(strBaseCurCode,strKaiCode);

		// データ追加
		for (int i = 0; i < list.size(); i++) {
			bean = list.get(i);

			// The first row opens the first page: its header table is built and printed, and only
			// then is a fresh detail table created, since both are held in jcPageTable.
			if (i == 0) {

				// ヘッダ印字
				makeHeaderTable(bean, dtPayDate);
				flow.print(jcPageTable);

				// 表印字
				makeDetailTable();

			} else if (!depCode.equals(bean.getHDR_DEP_CODE())) {

				// 社員タイトルレコード
				writeFiledSumRow(empKeihiKin, empKariKin, empMinSihaKin, empMaxSihaKin, strSmall + strEmpKin + strBig);
				// On a department change the closing employee's totals are written first and
				// reset, so the next employee starts from zero.
				empKeihiKin = BigDecimal.ZERO;
				empKariKin = BigDecimal.ZERO;
				empMinSihaKin = BigDecimal.ZERO;
				empMaxSihaKin = BigDecimal.ZERO;

				// 改ページ
				if (33 < rowNumber) {
					// If the page has already gone past 33 rows, the department total goes onto a
					// new page whose header still shows the previous row's department and
					// employee, because list.get(i - 1) is passed.
					setPageBreak(list.get(i - 1), dtPayDate);
				}

				// 部門タイトルレコード
				writeFiledSumRow(depKeihiKin, depKariKin, depMinSihaKin, depMaxSihaKin, strSmall + strDepKin + strBig);
				// Department totals are reset after their row is written, and the new department
				// then always starts on a fresh page headed with the current row.
				depKeihiKin = BigDecimal.ZERO;
				depKariKin = BigDecimal.ZERO;
				depMinSihaKin = BigDecimal.ZERO;
				depMaxSihaKin = BigDecimal.ZERO;

				// ヘッダ印字
				setPageBreak(bean, dtPayDate);

			} else if (!Util.avoidNull(empCode).equals(bean.getHDR_EMP_CODE())) {

				// 社員タイトルレコード
				writeFiledSumRow(empKeihiKin, empKariKin, empMinSihaKin, empMaxSihaKin, strSmall + strEmpKin + strBig);
				// An employee change within the same department closes that employee's totals and
				// always starts a new page for the next employee.
				empKeihiKin = BigDecimal.ZERO;
				empKariKin = BigDecimal.ZERO;
				empMinSihaKin = BigDecimal.ZERO;
				empMaxSihaKin = BigDecimal.ZERO;

				// ヘッダ印字
				setPageBreak(bean, dtPayDate);
			}

			// 状態をセットする。
			writeRow(bean);

			// 改ページ
			if (intMaxCount < rowNumber) {
				// Each slip takes two table rows, so with intMaxCount at 32 the break comes once
				// rowNumber reaches 34: starting from 0 with no sum rows, the 17th slip moves
				// rowNumber from 32 to 34 and triggers it.
				setPageBreak(bean, dtPayDate);
			}

			// Codes are recorded after the slip is written, so the next iteration compares against
			// this row. The sums below add the slip to the employee, department and grand totals
			// and split the payment amount by sign: -500 adds -500 to the minus total and 0 to the
			// plus total, 300 does the reverse, and a null amount counts as zero.
			depCode = bean.getHDR_DEP_CODE();
			empCode = bean.getHDR_EMP_CODE();

			// 経費金 セット
			// 社員経費金
			empKeihiKin = empKeihiKin.add(DecimalUtil.avoidNull(bean.getHDR_KEIHI_KIN()));
			// 社員仮払金
			if (!bean.getDATA_KBN().equals("21")) {// 未計上ＦＬ
				// Rows with DATA_KBN "21" add nothing to the advance totals, matching writeRow,
				// which prints zero in their advance column; DATA_KBN must be non-null because
				// equals is called on it.
				empKariKin = empKariKin.add(DecimalUtil.avoidNull(bean.getHDR_KARI_KIN()));
			}
			// 社員支払金(マイナス)
			empMinSihaKin = empMinSihaKin.add(DecimalUtil.avoidNull(bean.getHDR_SIHA_KIN()).compareTo(new BigDecimal(0)) < 0 ? DecimalUtil
				.avoidNull(bean.getHDR_SIHA_KIN()) : new BigDecimal(0));
			// 社員支払金（プラス）
			empMaxSihaKin = empMaxSihaKin.add(DecimalUtil.avoidNull(bean.getHDR_SIHA_KIN()).compareTo(new BigDecimal(0)) > 0 ? DecimalUtil
				.avoidNull(bean.getHDR_SIHA_KIN()) : new BigDecimal(0));

			// 部門経費金
			depKeihiKin = depKeihiKin.add(DecimalUtil.avoidNull(bean.getHDR_KEIHI_KIN()));
			// 部門仮払金
			if (!bean.getDATA_KBN().equals("21")) {// 未計上ＦＬ
				depKariKin = depKariKin.add(DecimalUtil.avoidNull(bean.getHDR_KARI_KIN()));
			}
			// 部門支払金（マイナス）
			depMinSihaKin = depMinSihaKin.add(DecimalUtil.avoidNull(bean.getHDR_SIHA_KIN()).compareTo(new BigDecimal(0)) < 0 ? DecimalUtil
				.avoidNull(bean.getHDR_SIHA_KIN()) : new BigDecimal(0));
			// 部門支払金（プラス）
			depMaxSihaKin = depMaxSihaKin.add(DecimalUtil.avoidNull(bean.getHDR_SIHA_KIN()).compareTo(new BigDecimal(0)) > 0 ? DecimalUtil
				.avoidNull(bean.getHDR_SIHA_KIN()) : new BigDecimal(0));

			// 総合経費金
			totalKeihiKin = totalKeihiKin.add(DecimalUtil.avoidNull(bean.getHDR_KEIHI_KIN()));
			// 総合仮払金
			if (!bean.getDATA_KBN().equals("21")) {// 未計上ＦＬ
				// Grand totals are never reset, so they cover every row in the list.
				totalKariKin = totalKariKin.add(DecimalUtil.avoidNull(bean.getHDR_KARI_KIN()));
			}
			// 総合支払金（マイナス）
			totalMinSihaKin = totalMinSihaKin.add(DecimalUtil.avoidNull(bean.getHDR_SIHA_KIN())
				.compareTo(new BigDecimal(0)) < 0 ? DecimalUtil.avoidNull(bean.getHDR_SIHA_KIN()) : new BigDecimal(0));
			// 総合支払金（プラス）
			totalMaxSihaKin = totalMaxSihaKin.add(DecimalUtil.avoidNull(bean.getHDR_SIHA_KIN())
				.compareTo(new BigDecimal(0)) > 0 ? DecimalUtil.avoidNull(bean.getHDR_SIHA_KIN()) : new BigDecimal(0));
		}

		// 社員タイトルレコード
		writeFiledSumRow(empKeihiKin, empKariKin, empMinSihaKin, empMaxSihaKin, strSmall + strEmpKin + strBig);

		// 改ページ
		if (intMaxCount < rowNumber) {
			// After the last row, the employee and department totals are written with a
			// page-overflow check after each one; the header of any overflow page uses the last
			// row.
			setPageBreak(list.get(list.size() - 1), dtPayDate);
		}

		// 部門タイトルレコード
		writeFiledSumRow(depKeihiKin, depKariKin, depMinSihaKin, depMaxSihaKin, strSmall + strDepKin + strBig);

		// 改ページ
		if (intMaxCount < rowNumber) {
			// This check keeps the grand-total row from running past the page limit; the last
			// detail table is only sent to the flow by the print call after the grand total.
			setPageBreak(list.get(list.size() - 1), dtPayDate);
		}

		// 総合計タイトルレコード
		writeFiledSumRow(totalKeihiKin, totalKariKin, totalMinSihaKin, totalMaxSihaKin, strSmall + strTotKin + strBig);

		// 印字する
		flow.print(jcPageTable);
	}

	/**
	 * 改ページを処理する。
	 * 
	 * @param bean 社員別支払一覧表出力データ
	 * @param dtPayDate 支払日
	 * @throws TException
	 */
	private void setPageBreak(ApSlipUnit bean, Date dtPayDate) throws TException {

		// A table is printed and a new page started, with rowNumber reset, only when
		// Util.isNullOrEmpty reports jcPageTable as not null or empty; it must be printed here
		// before makeHeaderTable replaces jcPageTable.
		if (!Util.isNullOrEmpty(jcPageTable)) {
			// 印字する
			flow.print(jcPageTable);
			flow.newPage();

			// 行番号リセット
			rowNumber = 0;
		}

		// ヘッダ印字
		makeHeaderTable(bean, dtPayDate);
		// At this point jcPageTable holds the header table just built, so this prints the page
		// header before makeDetailTable starts an empty detail table for the rows that follow.
		flow.print(jcPageTable);

		makeDetailTable();
	}

	/**
	 * 支払一覧表の合計行を作成する。
	 * 
	 * @param keihiKin 経費金
	 * @param kariKin 仮払金
	 * @param minSihaKin 支払金（マイナス）
	 * @param maxSihaKin 支払金（プラス）
	 * @param totalName タイトル
	 */
	private void writeFiledSumRow(BigDecimal keihiKin, BigDecimal kariKin, BigDecimal minSihaKin, BigDecimal maxSihaKin, String totalName) {

		// A sum row has the label in column 0, then base currency and amount pairs in columns 1–2,
		// 4–5, 6–7 and 8–9; columns 3, 10 and 11 stay empty.
		jcPageTable.getRow(rowNumber).setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.05));
		jcPageTable.getRow(rowNumber).setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.03));

		// タイトル
		jcPageTable.printToCell(rowNumber, 0, subCenterStyle, totalName);

		// 経費金
		jcPageTable.printToCell(rowNumber, 1, subCenterStyle, strBaseCurCode);
		jcPageTable.printToCell(rowNumber, 2, subRightStyle, NumberFormatUtil.formatNumber(keihiKin, digit));

		// 仮払金
		jcPageTable.printToCell(rowNumber, 4, subCenterStyle, strBaseCurCode);
		jcPageTable.printToCell(rowNumber, 5, subRightStyle, NumberFormatUtil.formatNumber(kariKin, digit));

		// 支払金(マイナス)
		if (minSihaKin.compareTo(new BigDecimal(0)) >= 0) {
			// A minus total of zero or more prints a blank currency and a formatted zero; with
			// only positive payments, for example, the minus total stays 0 and this branch is
			// taken.
			jcPageTable.printToCell(rowNumber, 6, subCenterStyle, "");
			jcPageTable.printToCell(rowNumber, 7, subRightStyle, NumberFormatUtil.formatNumber(BigDecimal.ZERO, digit));
		} else {
			jcPageTable.printToCell(rowNumber, 6, subCenterStyle, strBaseCurCode);
			jcPageTable.printToCell(rowNumber, 7, subRightStyle, NumberFormatUtil.formatNumber(minSihaKin, digit));
		}

		// 支払金(プラス)
		if (maxSihaKin.compareTo(new BigDecimal(0)) <= 0) {
			jcPageTable.printToCell(rowNumber, 8, subCenterStyle, "");
			// rowNumber advances once, by the post-increment on the last cell in either branch, so
			// each sum row uses exactly one table row.
			jcPageTable.printToCell(rowNumber++, 9, subRightStyle, NumberFormatUtil.formatNumber(BigDecimal.ZERO, digit));
		} else {
			jcPageTable.printToCell(rowNumber, 8, subCenterStyle, strBaseCurCode);
			jcPageTable.printToCell(rowNumber++, 9, subRightStyle, NumberFormatUtil.formatNumber(maxSihaKin, digit));
		}

	}

	/**
	 * 状態をセットする。
	 * 
	 * @param bean 社員別支払一覧表出力データ
	 */
	private void writeRow(ApSlipUnit bean) {

		// Each slip uses two table rows, rowNumber and rowNumber + 1, and both get the same
		// margins as sum rows.
		jcPageTable.getRow(rowNumber).setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.05));
		jcPageTable.getRow(rowNumber).setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.03));
		jcPageTable.getRow(rowNumber + 1).setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.05));
		jcPageTable.getRow(rowNumber + 1).setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.03));

		// Columns 0, 3, 10 and 11 are given a two-row span, while the currency and amount columns
		// keep separate top and bottom cells.
		jcPageTable.spanCells(rowNumber, 0, 2, 1);
		jcPageTable.spanCells(rowNumber, 3, 2, 1);
		jcPageTable.spanCells(rowNumber, 10, 2, 1);
		jcPageTable.spanCells(rowNumber, 11, 2, 1);

		// ヘッダ部
		// 伝票日付
		jcPageTable.printToCell(rowNumber, 0, subCenterStyle, DateUtil.toYMDString(bean.getDEN_DATE()));
		// 基準通貨
		jcPageTable.printToCell(rowNumber, 1, subCenterStyle, "");
		// 経費金
		jcPageTable.printToCell(rowNumber, 2, subRightStyle, "");

		// The bottom row holds the expense amount in base currency with base-currency decimals;
		// the top row's expense cells are left blank.
		jcPageTable.printToCell(rowNumber + 1, 1, subCenterStyle, strBaseCurCode);
		jcPageTable.printToCell(rowNumber + 1, 2, subRightStyle, NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean
			.getHDR_KEIHI_KIN()), digit));

		// 仮払日付
		if (bean.getDATA_KBN().equals("21")) { // 未計上ＦＬ
			// Rows with DATA_KBN "21" get no advance date.
			jcPageTable.printToCell(rowNumber, 3, subCenterStyle, "");
		} else {
			jcPageTable.printToCell(rowNumber, 3, subCenterStyle, Util.avoidNull(DateUtil.toYMDString(bean
				.getTMP_PAY_DATE())));
		}

		// 仮払通貨
		String strTmpCurCode = "";
		// The advance currency comes from HDR_CUR_CODE for "21" rows and from HDR_KARI_CUR_CODE
		// otherwise, and is printed only when it differs from the base currency; strTmpCurCode
		// stays empty when it matches, which blanks the top advance amount below.
		if (bean.getDATA_KBN().equals("21")) { // 未計上ＦＬ
			if (strBaseCurCode.equals(bean.getHDR_CUR_CODE())) {
				jcPageTable.printToCell(rowNumber, 4, subCenterStyle, "");
			} else {
				strTmpCurCode = Util.avoidNull(bean.getHDR_CUR_CODE());
				jcPageTable.printToCell(rowNumber, 4, subCenterStyle, strTmpCurCode);
			}
		} else {
			if (strBaseCurCode.equals(bean.getHDR_KARI_CUR_CODE())) {
				jcPageTable.printToCell(rowNumber, 4, subCenterStyle, "");
			} else {
				strTmpCurCode = Util.avoidNull(bean.getHDR_KARI_CUR_CODE());
				jcPageTable.printToCell(rowNumber, 4, subCenterStyle, strTmpCurCode);
			}
		}

		// 仮払金
		if ("".equals(strTmpCurCode)) {
			jcPageTable.printToCell(rowNumber, 5, subRightStyle, "");
		} else {
			// A foreign advance is formatted with that currency's own decimal places from
			// BizUtil.getCurrencyDigit; "21" rows show zero and other rows show HDR_IN_KARI_KIN.
			int tmpDigit = 0;
			// 小数点以下桁数セット
			tmpDigit = BizUtil.getCurrencyDigit(strTmpCurCode,strKaiCode);
			if (bean.getDATA_KBN().equals("21")) { // 未計上ＦＬ
				jcPageTable.printToCell(rowNumber, 5, subRightStyle, NumberFormatUtil.formatNumber(
					new BigDecimal(0), tmpDigit));
			} else {
				jcPageTable.printToCell(rowNumber, 5, subRightStyle, NumberFormatUtil.formatNumber(DecimalUtil
					.avoidNull(bean.getHDR_IN_KARI_KIN()), tmpDigit));
			}
		}

		// The bottom row always shows the base currency and HDR_KARI_KIN in base decimals, or zero
		// for "21" rows, which matches what setDocument adds to the advance totals.
		jcPageTable.printToCell(rowNumber + 1, 4, subCenterStyle, strBaseCurCode);
		if (bean.getDATA_KBN().equals("21")) { // 未計上ＦＬ
			jcPageTable.printToCell(rowNumber + 1, 5, subRightStyle, NumberFormatUtil.formatNumber(new BigDecimal(0),
				digit));
		} else {
			jcPageTable.printToCell(rowNumber + 1, 5, subRightStyle, NumberFormatUtil.formatNumber(DecimalUtil
				.avoidNull(bean.getHDR_KARI_KIN()), digit));
		}

		// 支払金（マイナス）
		if (!strBaseCurCode.equals(bean.getHDR_CUR_CODE())
			&& DecimalUtil.avoidNull(bean.getHDR_IN_SIHA_KIN()).compareTo(new BigDecimal(0)) < 0) {
			// The top cells of the minus columns show the slip currency and HDR_IN_SIHA_KIN, with
			// HDR_CUR_DEC_KETA decimals, only when that currency differs from the base and the
			// amount is below zero.
			jcPageTable.printToCell(rowNumber, 6, subCenterStyle, Util.avoidNull(bean.getHDR_CUR_CODE()));
		} else {
			jcPageTable.printToCell(rowNumber, 6, subCenterStyle, "");
		}

		if (!strBaseCurCode.equals(bean.getHDR_CUR_CODE())
			&& DecimalUtil.avoidNull(bean.getHDR_IN_SIHA_KIN()).compareTo(new BigDecimal(0)) < 0) {
			jcPageTable.printToCell(rowNumber, 7, subRightStyle, NumberFormatUtil.formatNumber(DecimalUtil
				.avoidNull(bean.getHDR_IN_SIHA_KIN()), bean.getHDR_CUR_DEC_KETA()));
		} else {
			jcPageTable.printToCell(rowNumber, 7, subRightStyle, "");
		}
		// The bottom cells of the minus columns show the base currency and HDR_SIHA_KIN only when
		// it is negative; for HDR_SIHA_KIN = -1200, columns 6–7 are filled and 8–9 stay blank,
		// while a zero amount leaves all four bottom cells blank.
		if (DecimalUtil.avoidNull(bean.getHDR_SIHA_KIN()).compareTo(new BigDecimal(0)) >= 0) {
			jcPageTable.printToCell(rowNumber + 1, 6, subCenterStyle, "");
		} else {
			jcPageTable.printToCell(rowNumber + 1, 6, subCenterStyle, strBaseCurCode);
		}
		if (DecimalUtil.avoidNull(bean.getHDR_SIHA_KIN()).compareTo(new BigDecimal(0)) >= 0) {
			jcPageTable.printToCell(rowNumber + 1, 7, subRightStyle, "");
		} else {
			jcPageTable.printToCell(rowNumber + 1, 7, subRightStyle, NumberFormatUtil.formatNumber(DecimalUtil
				.avoidNull(bean.getHDR_SIHA_KIN()), digit));
		}

		// 支払金（プラス）
		if (!strBaseCurCode.equals(bean.getHDR_CUR_CODE())
			&& DecimalUtil.avoidNull(bean.getHDR_IN_SIHA_KIN()).compareTo(new BigDecimal(0)) > 0) {
			// The plus columns mirror the minus ones, with the test changed to greater than zero.
			jcPageTable.printToCell(rowNumber, 8, subCenterStyle, Util.avoidNull(bean.getHDR_CUR_CODE()));
		} else {
			jcPageTable.printToCell(rowNumber, 8, subCenterStyle, "");
		}

		if (!strBaseCurCode.equals(bean.getHDR_CUR_CODE())
			&& DecimalUtil.avoidNull(bean.getHDR_IN_SIHA_KIN()).compareTo(new BigDecimal(0)) > 0) {
			jcPageTable.printToCell(rowNumber, 9, subRightStyle, NumberFormatUtil.formatNumber(DecimalUtil
				.avoidNull(bean.getHDR_IN_SIHA_KIN()), bean.getHDR_CUR_DEC_KETA()));
		} else {
			jcPageTable.printToCell(rowNumber, 9, subRightStyle, "");
		}
		if (DecimalUtil.avoidNull(bean.getHDR_SIHA_KIN()).compareTo(new BigDecimal(0)) <= 0) {
			jcPageTable.printToCell(rowNumber + 1, 8, subCenterStyle, "");
		} else {
			jcPageTable.printToCell(rowNumber + 1, 8, subCenterStyle, strBaseCurCode);
		}
		if (DecimalUtil.avoidNull(bean.getHDR_SIHA_KIN()).compareTo(new BigDecimal(0)) <= 0) {
			jcPageTable.printToCell(rowNumber + 1, 9, subRightStyle, "");
		} else {
			jcPageTable.printToCell(rowNumber + 1, 9, subRightStyle, NumberFormatUtil.formatNumber(DecimalUtil
				.avoidNull(bean.getHDR_SIHA_KIN()), digit));
		}

		// 証憑番号
		jcPageTable.printToCell(rowNumber, 10, subLeftStyle, StringUtil.leftBX(bean.getSEI_NO(), 20));

		// 伝票摘要
		jcPageTable.printToCell(rowNumber, 11, subLeftStyle, StringUtil.leftBX(bean.getHDR_TEK(), 40));
		// The second row of column 11 gets the part of the memo past 40 bytes, up to 80, from
		// getSecondString, which starts where the 40 passed to leftBX above ends.
		jcPageTable.printToCell(rowNumber + 1, 11, subLeftStyle, getSecondString(bean.getHDR_TEK()));
		// rowNumber is the next free row in the current detail table; setDocument compares it
		// against intMaxCount after this call, and setPageBreak resets it to 0.
		rowNumber = rowNumber + 2;

	}

	/**
	 * 文字の40バイトを超える部分を、80バイト目まで取得する。
	 * 
	 * @param str 文字
	 * @return 生成した文字
	 */
	public String getSecondString(String str) {

		// Byte counts use String.getBytes() with the platform default charset, so where a
		// character falls depends on that charset.
		int length = 40;

		// Null, empty and strings of at most 40 bytes have no second part.
		if (str == null || "".equals(str)) {
			return "";
		} else if (str.getBytes().length <= length) {
			return "";
		}

		StringBuffer apendSb = new StringBuffer();
		String s;
		int byteCnt = 0;
		for (int i = 0; i < str.length(); i++) {
			// Characters are taken one char at a time and their bytes added to a running count; a
			// char is kept when the count after it lies in 41 to 80, and the loop stops once the
			// count passes 80.
			s = str.substring(i, i + 1);
			byteCnt += s.getBytes().length;
			if (80 < byteCnt) {
				break;
			} else if (length < byteCnt) {
				// For a string of 50 characters that are each 2 bytes in the charset, the count
				// reaches 42 at the 21st character, the first one appended, and 82 at the 41st,
				// which ends the loop, so characters 21 to 40 are returned.
				apendSb.append(s);
			}
		}

		return apendSb.toString();
	}

	/**
	 * 表レイアウトを設定する。
	 * 
	 * @throws TException
	 */
	private void makeDetailTable() throws TException {

		try {

			// A new 12-column detail table replaces jcPageTable; the widths below add up to 28.55
			// cm, inside the 29.5 cm frame set by makeHeaderTable.
			jcPageTable = new JCPageTable(document, 12, new JCUnit.Measure(JCUnit.CM, 3.0));
			jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.015));
			jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.015));

			jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.7));
			jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 0.65));
			jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 1.7));
			jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 0.65));
			jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 0.65));
			jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 0.65));
			jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 3.0));
			jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 5.95));

			// テーブルヘッダ
			JCPageTable header = jcPageTable.createHeaders();
			header.getCellFrame(0, 0).print(subCenterStyle, strDenDate);
			// Each amount label spans two columns in the one header row, covering a currency
			// column and its amount column.
			header.spanCells(0, 1, 1, 2);
			header.getCellFrame(0, 1).print(subCenterStyle, strKeihiKin);
			header.getCellFrame(0, 3).print(subCenterStyle, strTmpPayDate);
			header.spanCells(0, 4, 1, 2);
			header.getCellFrame(0, 4).print(subCenterStyle, strKariKin);
			header.spanCells(0, 6, 1, 2);
			header.getCellFrame(0, 6).print(subCenterStyle, strSihaMaxKin);
			header.spanCells(0, 8, 1, 2);
			header.getCellFrame(0, 8).print(subCenterStyle, strSihaMinKin);
			header.getCellFrame(0, 10).print(subCenterStyle, strEvidenceNo);
			header.getCellFrame(0, 11).print(subCenterStyle, strSlipMemo);
			jcPageTable.setAllBorders(boldLineStyle);

		} catch (EndOfFrameException e) {
			// The JClass EndOfFrameException is wrapped in a TException with message code W00112,
			// so callers see only TException.
			throw new TException("W00112", new Object[] { e });
		}
	}

	/**
	 * ヘッダを設定する。
	 * 
	 * @param bean 社員別支払一覧表出力データ
	 * @param dtPayDate 支払日
	 */
	private void makeHeaderTable(ApSlipUnit bean, Date dtPayDate) {

		// The current frame is positioned and sized on every call, including after flow.newPage()
		// in setPageBreak, so each page uses the same 29.5 by 23.0 cm area.
		JCFrame frame = flow.getCurrentFrame();
		frame.setLocation(new JCUnit.Point(JCUnit.CM, 0.1, 2.1));
		frame.setSize(new JCUnit.Dimension(JCUnit.CM, 29.5, 23.0));

		// The 4-column header table is built in jcPageTable itself; callers print it right after
		// this returns, before makeDetailTable overwrites the field.
		jcPageTable = new JCPageTable(document, 4, new JCUnit.Measure(JCUnit.CM, 7.9));
		jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.0));

		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 9.5));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 9.65));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 7.3));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.2));
		jcPageTable.setAlignment(4);

		jcPageTable.spanCells(0, 0, 2, 4);
		// In rows 4 and 5, column 0 spans two columns for the department and employee lines.
		jcPageTable.spanCells(4, 0, 1, 2);
		jcPageTable.spanCells(5, 0, 1, 2);
		jcPageTable.setAlignment(4);

		jcPageTable.getRow(0).setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.3));
		jcPageTable.getRow(1).setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.08));
		jcPageTable.getRow(2).setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.08));
		jcPageTable.getRow(3).setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.08));

		jcPageTable.setAllBorders(nonLineStyle);

		// タイトル
		jcPageTable.printToCell(1, 1, currentStyle, strTitle);

		// 会社名
		jcPageTable.printToCell(2, 0, subTitleLeftStyle, StringUtil.leftBX(bean.getKAI_NAME(), 40));
		// Company name, department and employee all come from the bean passed in, so a page header
		// shows whichever row setPageBreak was given; the pay date comes from the parameter.
		jcPageTable.printToCell(2, 1, subTitleCenterStyle, strPayDate + ":" + DateUtil.toYMDString(dtPayDate));

		// 部門
		jcPageTable.printToCell(4, 0, subTitleLeftStyle, strDepCode + "：" + Util.avoidNull(bean.getHDR_DEP_CODE()) + " "
			+ Util.avoidNull(bean.getHDR_DEP_NAME()));

		// 社員
		jcPageTable.printToCell(5, 0, subTitleLeftStyle, strEmp + "    ：" + Util.avoidNull(bean.getHDR_EMP_CODE())
			+ " " + Util.avoidNull(bean.getHDR_EMP_NAME()));

		// ページ
		jcPageTable.printToCell(2, 2, subTitleRightStyle, strPage + " ： ");
		// The page number is the document's page count at the moment this header is built.
		jcPageTable.printToCell(2, 3, subTitleRightStyle, String.valueOf(document.getPageCount()));

		// 処理日
		jcPageTable.printToCell(3, 2, subTitleRightStyle, strProDay + " ： ");
		// Processing date and time come from currentDate, captured once in setDocument, so every
		// page shows the same moment.
		jcPageTable.printToCell(3, 3, subTitleRightStyle, DateUtil.toYMDString(currentDate));

		// 時間
		jcPageTable.printToCell(4, 2, subTitleRightStyle, strTime + " ： ");
		jcPageTable.printToCell(4, 3, subTitleRightStyle, DateUtil.toHMSString(currentDate));

		// 基軸通貨
		jcPageTable.printToCell(5, 2, subTitleRightStyle, strKeyCurr + " ： ");
		jcPageTable.printToCell(5, 3, subTitleRightStyle, strBaseCurCode);

	}
}
