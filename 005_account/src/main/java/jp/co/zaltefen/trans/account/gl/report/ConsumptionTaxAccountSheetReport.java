/*
 * Lays out a consumption tax calculation sheet on a JClass page document, with one page for fiscal
 * months 1 to 6 and one for months 7 to 12, printing only the halves that the requested range
 * touches. The header setters must be called before setBaseDocument. For each page,
 * setBaseDocument has makePageTitle print the header block and prepare an empty detail table. It
 * then fills that table with the sales, cumulative sales, purchase and cumulative purchase
 * sections and a footer. The shared row counter indexes the detail table currently being filled.
 */
package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.report.ConsumptionTaxAccountSheetLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class ConsumptionTaxAccountSheetReport extends ReportLayout {

	/**
	 * Blank row of 14 cells: name, code and twelve monthly amounts at indices 2 to 13, so fiscal
	 * month f sits at index f + 1. The array is shared, so any code that fills cells clones it
	 * first.
	 */
	private static final String[] EMPTY_ARRAY = { "", "", "", "", "", "", "", "", "", "", "", "", "", "" };

	/**
	 * Indent for plain account rows; SECOND_SPACE is the deeper indent for total, tax and ratio
	 * rows.
	 */
	private static final String FIRST_SPACE = "  ";

    private static final String SECOND_SPACE = "        ";

    /** Css現在　 */
    private JCTextStyle currentStyle;

    /** Document */
    private JCDocument jcDocument = null;

    /** 表 */
    private JCPageTable jcPageTable = null;

    /** Css文字スタイル */
    private JCTextStyle leftStyle;
    private JCTextStyle rightStyle;
    private JCTextStyle centerStyle;
    private JCTextStyle columnStyle;

    /** Css線スタイル */
    private JCDrawStyle boldLineStyle;
    private JCDrawStyle noneLineStyle;

    /** タイトル名称(C01700) */
    private String strTitle;

    /** ページ(C01585) */
    private String strPage;

    /** 処理日付(C00902) */
    private String strProDay;

    /** 時間(C00903) */
    private String strTime;

    /** 対象年月 */
    private String targetMonthLabel;
    private String betweenLabel;

    /** 通貨(C00907) */
    private String currencyLabel;

    /** 更新区分 */
    private String updateKbnLabel;
    private String entryLabel;
    private String approveLabel;
    private String updateLabel;

    /** 明細ラベル */
    private String taxNameLabel;
    private String taxCodeLabel;
    private String salesLabel;
    private String stockLabel;
    private String salesTotalLabel;
    private String propOfTaxSalesLabel;
    private String recevConsumTaxLabel;
    private String cumulativeSalesLabel;

    private String purcharseAmountLabel;
    private String paymentConsumTaxLabel;
    private String cumulativePurchLabel;
    private String taxBalanceLabel;
    private String simplTaxMethodLabel;

    /** 会社名 */
    private String cmpName = "";

    /** 対象年月（FROM） */
    private String objTaiYmStr = "";

    /** 対象年月（TO） */
    private String objTaiYmEnd = "";

    /** エントリー／承認 */
    private boolean isIncludeEntry;
    private boolean isIncludeApprove;

    /** 処理日付 */
    private String processDay = "";

    /** 処理時間 */
    private String processTime = "";

    /** 基軸通貨 */
    private String baseCurrency = "";

    /** 期首月 */
    private Date initialMonth = new Date();

    /**
     * Decimal places for amount cells, set by setBaseDecimalPoint; ratio rows override it with 3.
     */
    private int baseDigits = 0;

    /**
     * Index of the last row written to the current detail table. At -1 the next addDataRow writes
     * row 0, so it must go back to -1 whenever a new detail table starts.
     */
    private int row = -1;

    /**
     * First fiscal month (1 to 12) to show; with endFiscal it decides which pages print and which
     * month cells stay blank.
     */
    private int beginFiscal;

	private int endFiscal;

    /**
     * コンストラクタ
     *
     * @param lang 言語コード
     * @param blSuper
     * @throws TException
     */
    public ConsumptionTaxAccountSheetReport(String lang, boolean blSuper) throws TException {
        super(lang, blSuper, 1);
        // Css現在スタイル作成
        currentStyle = createCurrentStyle();
        // Css文字左スタイル作成サイズ7
        leftStyle = createLeftStyle(7);
        // Css文字右スタイル作成サイズ7
        rightStyle = createRightStyle(7);
        // Css文字センタースタイル作成サイズ7
        centerStyle = createCenterStyle(7);
        // Cssライン列スタイル作成サイズ7
        columnStyle = createColumnStyle(7);
        // Css太線スタイル作成
        boldLineStyle = createBoldLineStyle();
        // Cssなしライン列スタイル作成
        noneLineStyle = createNonLineStyle();

        // タイトル名称(C01700)
        strTitle = getWord("C01700");
        // ページ(C01585)
        strPage = getWord("C01585");
        // 処理日付(C00902)
        strProDay = getWord("C00902");
        // 時間(C00903)
        strTime = getWord("C00903");

        // 対象年月
        targetMonthLabel = getWord("C00606");
        betweenLabel = getWord("C01333");

        // 通貨(C00907)
        currencyLabel = getWord("C00907");

        // 更新区分
        updateKbnLabel = getWord("C01069");
        entryLabel = getWord("C01258");
        approveLabel = getWord("C01168");
        updateLabel = getWord("C00169");

        taxNameLabel = getWord("C00774");
        taxCodeLabel = getWord("C00573");
        salesLabel = "<" + getWord("C00026") + ">";
        stockLabel = "<" + getWord("C00201") + ">";
        salesTotalLabel = getWord("C01621");
        propOfTaxSalesLabel = getWord("C01622") + "(%)";
        recevConsumTaxLabel = getWord("C01623");
        cumulativeSalesLabel = "<" + getWord("C01624") + ">";

        purcharseAmountLabel = getWord("C01625");
        paymentConsumTaxLabel = getWord("C01626");
        cumulativePurchLabel = "<" + getWord("C01627") + ">";
        // The footer balance label joins the received-tax and paid-tax words with a minus sign.
        taxBalanceLabel = getWord("C01623") + " - " + getWord("C01626");
        simplTaxMethodLabel = getWord("C01629");

        // JCDocumentにDocument作成
        jcDocument = document;
    }

    /**
     * データ設定
     *
     * @param dataMap
     */
    public void setBaseDocument(Map<Integer, List> dataMap, int beginFiscal, int endFiscal) throws TException {

    	try {
    		this.beginFiscal = beginFiscal;
    		this.endFiscal = endFiscal;

        	// JCFlow
            JCFlow jcFlow = new JCFlow(jcDocument);

            // 現在スタイルを設定する
            currentStyle.setUnderlining(2);
            jcFlow.setCurrentTextStyle(currentStyle);

            // 上期（1～6月目）と下期（7～12月目）をそれぞれ1ページに出力する
			Date initDate = (Date) initialMonth.clone();
			// First-half page, printed only when the range starts in months 1 to 6. For example,
			// beginFiscal 3 and endFiscal 9 print this page with months 3 to 6 filled and months 1
			// and 2 blank.
			if (beginFiscal <= 6) {
				makePageTitle(jcFlow, initDate);
				makeDetail(dataMap, true, ConsumptionTaxAccountSheetLogic.SALES);
				makeDetail(dataMap, true, ConsumptionTaxAccountSheetLogic.SUM_SALES);
				makeDetail(dataMap, true, ConsumptionTaxAccountSheetLogic.PURCHARSE);
				makeDetail(dataMap, true, ConsumptionTaxAccountSheetLogic.SUM_PURCHARSE);
				makeFooterDitail(dataMap, true);
				jcFlow.print(jcPageTable);
			}
			// Second-half page, headed from the first month plus six; with the range 3 to 9 it
			// shows months 7 to 9 and leaves 10 to 12 blank.
			if (7 <= endFiscal) {
				// The page break and row reset are needed only after a first page, because
				// makePageTitle builds a new detail table whose rows start again at 0.
				if (beginFiscal <= 6) {
					jcFlow.newPage();
					row = -1;
				}
				makePageTitle(jcFlow, DateUtil.addMonth(initDate, 6));
				makeDetail(dataMap, false, ConsumptionTaxAccountSheetLogic.SALES);
				makeDetail(dataMap, false, ConsumptionTaxAccountSheetLogic.SUM_SALES);
				makeDetail(dataMap, false, ConsumptionTaxAccountSheetLogic.PURCHARSE);
				makeDetail(dataMap, false, ConsumptionTaxAccountSheetLogic.SUM_PURCHARSE);
				makeFooterDitail(dataMap, false);
				jcFlow.print(jcPageTable);
			}

        } catch (EndOfFrameException e) {
        	throw new TException("W00112", new Object[] { e });
        }
    }

    /**
     * Appends one section: a boxed title row, a blank row, one row per entry of the map's list for
     * this type, and a closing blank row. isUppder chooses fiscal months 1 to 6 or 7 to 12, and
     * the list for the type must be present in the map.
     */
    private void makeDetail(Map<Integer, List> dataMap, boolean isUppder, int type) {

        String title = "";
        boolean isSales = false;
        // Both sales sections use the sales wording in their subtotal rows and both purchase
        // sections use the purchase wording; an unknown type leaves the title empty.
        switch (type) {
            case ConsumptionTaxAccountSheetLogic.SALES:
                title = salesLabel;
                isSales = true;
                break;

            case ConsumptionTaxAccountSheetLogic.SUM_SALES:
                title = cumulativeSalesLabel;
                isSales = true;
                break;

            case ConsumptionTaxAccountSheetLogic.PURCHARSE:
                title = stockLabel;
                break;

            case ConsumptionTaxAccountSheetLogic.SUM_PURCHARSE:
                title = cumulativePurchLabel;
                break;

            default:
                break;
        }

        addTitleRow(title);

        addEmptyRow();

        List<Object[]> rowList = dataMap.get(type);

        for (Object[] list : rowList) {
            // Element 14 tags the row kind; element 0 is replaced by a label for tagged rows or
            // indented for plain account rows.
            String keyword = (String) list[14];

            int digit = baseDigits;
            if ("total".equals(keyword)) {
                list[0] = SECOND_SPACE + (isSales ? salesTotalLabel : purcharseAmountLabel);

            } else if ("tax".equals(keyword)) {
                list[0] = SECOND_SPACE + (isSales ? recevConsumTaxLabel : paymentConsumTaxLabel);

            } else if ("ratio".equals(keyword)) {
                list[0] = SECOND_SPACE + propOfTaxSalesLabel;
                // Ratio rows show a percentage with three decimals instead of the currency digits.
                digit = 3;

            } else {
                list[0] = FIRST_SPACE + Util.avoidNull(list[0]);
            }

            // Start month 1 or 7 picks which six fiscal months go into the six month columns.
            addDataRow(isUppder ? 1 : 7, list, digit);
        }

        addEmptyRow();
    }

    /**
     * Closes the page body: a bold line under the last row written, then the tax balance row and
     * the simplified-method row. These come from the first two entries of the FOOTER list, which
     * must hold at least two rows.
     */
    private void makeFooterDitail(Map<Integer, List> dataMap, boolean isUppder) {

        // 罫引き
        drowBoldRow(row);

        List<Object[]> footer = dataMap.get(ConsumptionTaxAccountSheetLogic.FOOTER);

        // 税金の収支

        Object[] balance = footer.get(0);
        balance[0] = FIRST_SPACE + taxBalanceLabel;

        Object[] paymentOftaxes = footer.get(1);
        paymentOftaxes[0] = FIRST_SPACE + simplTaxMethodLabel;

        // Footer rows follow the same month range as the body and always use the currency digits.
        addDataRow(isUppder ? 1 : 7, balance, baseDigits);
        addDataRow(isUppder ? 1 : 7, paymentOftaxes, baseDigits);

    }

    /**
     * ページタイトル
     *
     * @param jcFlow フロー
     * @param calDate 開始年月
     * @throws EndOfFrameException
     */
    private void makePageTitle(JCFlow jcFlow, Date calDate) throws EndOfFrameException {
        // Prints the title and a 9-column header block with columns 0 to 6 at 2.84 cm, a 4.1 cm
        // label column and a 1.52 cm value column. The block spans 4 rows: company name at (0,0)
        // across 3 columns, the period at (1,3) across 3, update kinds at (3,0) across 3, and
        // page, date, time and currency as label and value pairs in columns 7 and 8.
        jcFlow.print(strTitle);

        // 表を生成する
        jcPageTable = new JCPageTable(jcDocument, 9, new JCUnit.Measure(JCUnit.CM, 2.84));
        // 表列幅を設定する 1列
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 2.84));
        // 表列幅を設定する
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.84));
        // 表列幅を設定する
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.84));
        // 表列幅を設定する
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.84));
        // 表列幅を設定する
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.84));
        // 表列幅を設定する
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.84));
        // 表列幅を設定する
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.84));
        // 表列幅を設定する
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 4.1));
        // 表列幅を設定する
        jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 1.52));
        // セル結合
        jcPageTable.spanCells(0, 0, 1, 3);
        // セル結合
        jcPageTable.spanCells(0, 7, 1, 1);
        // セル結合
        jcPageTable.spanCells(0, 8, 1, 1);
        // セル結合
        jcPageTable.spanCells(1, 3, 1, 3);
        // セル結合
        jcPageTable.spanCells(1, 7, 1, 1);
        // セル結合
        jcPageTable.spanCells(1, 8, 1, 1);
        // セル結合
        jcPageTable.spanCells(2, 7, 1, 1);
        // セル結合
        jcPageTable.spanCells(2, 8, 1, 1);
        // セル結合
        jcPageTable.spanCells(3, 0, 1, 3);
        // セル結合
        jcPageTable.spanCells(3, 7, 1, 1);
        // セル結合
        jcPageTable.spanCells(3, 8, 1, 1);
        // ノードは、左余白を設定する
        jcPageTable.getCell(0, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        // ノードは、左余白を設定する
        jcPageTable.getCell(3, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        // 右余白を設定する
        jcPageTable.getCell(0, 7).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        // 右余白を設定する
        jcPageTable.getCell(1, 7).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        // 右余白を設定する
        jcPageTable.getCell(2, 7).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        // 右余白を設定する
        jcPageTable.getCell(3, 7).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        // 右余白を設定する
        jcPageTable.getCell(0, 8).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        // 右余白を設定する
        jcPageTable.getCell(1, 8).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        // 右余白を設定する
        jcPageTable.getCell(2, 8).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        // 右余白を設定する
        jcPageTable.getCell(3, 8).setRightMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
        // 表全体線スタイル
        jcPageTable.setAllBorders(noneLineStyle);

        // 表は、セル（0,0）を印刷する
        jcPageTable.printToCell(0, 0, leftStyle, cmpName);

        // 対象期間
        String targetYM = "( " + targetMonthLabel + "： " + objTaiYmStr + " " + betweenLabel + " " + objTaiYmEnd + " )";
        // The period text is the label, the start, the between word and the end, inside
        // parentheses and centred across columns 3 to 5.
        jcPageTable.printToCell(1, 3, centerStyle, targetYM);

        // ページ(C01585)
        jcPageTable.printToCell(0, 7, rightStyle, strPage + "：");
        // ページ数
        jcPageTable.printToCell(0, 8, rightStyle, String.valueOf(jcDocument.getPageCount()));

        // 処理日付(C00902)
        jcPageTable.printToCell(1, 7, rightStyle, strProDay + "：");
        // 処理日付
        jcPageTable.printToCell(1, 8, rightStyle, processDay);

        // 時間(C00903)
        jcPageTable.printToCell(2, 7, rightStyle, strTime + "：");
        // 処理時間
        jcPageTable.printToCell(2, 8, rightStyle, processTime);

        // エントリー／承認

        String entry = isIncludeEntry ? entryLabel + " " : "";
        // Each included kind adds its word and a space ahead of the update word; with both flags
        // set the line reads entry, approve, then update.
        String approve = isIncludeApprove ? approveLabel + " " : "";

        // 表は、セル（3,0）を印刷する
        jcPageTable.printToCell(3, 0, leftStyle, updateKbnLabel + "：" + entry + approve + updateLabel);

        // 通貨(C00907)
        jcPageTable.printToCell(3, 7, rightStyle, currencyLabel + "：");
        // After the header block is printed, an 8-column detail table is prepared but not printed:
        // name 5 cm, code 2.1 cm and six 3.1 cm month columns, 25.7 cm in all, with bold edges.
        // makeDetail must not run before this.
        jcPageTable.printToCell(3, 8, rightStyle, baseCurrency);

        // 表を印刷する
        jcFlow.print(jcPageTable);

        // 表を生成する
        jcPageTable = new JCPageTable(jcDocument, 8, new JCUnit.Measure(JCUnit.CM, 4.0));

        // 表列幅を設定する、１列
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 5));
        // 表列幅を設定する
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.1));
        // 表列幅を設定する
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 3.1));
        // 表列幅を設定する
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3.1));
        // 表列幅を設定する
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 3.1));
        // 表列幅を設定する
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 3.1));
        // 表列幅を設定する
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 3.1));
        // 表列幅を設定する
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 3.1));

        // 表縁線スタイル
        jcPageTable.setEdgeBorders(boldLineStyle);

        // ヘッダを作成する、表コンポーネントは、ヘッダ領域
        JCPageTable header = jcPageTable.createHeaders();

        // 表ヘッドエッジ線スタイル
        jcPageTable.setHeaderBorder(boldLineStyle);

        // 税区分名称(C00774)
        header.getCellFrame(0, 0).print(columnStyle, taxNameLabel);

        // 税区分コード(C00573)
        header.getCellFrame(0, 1).print(columnStyle, StringUtil.leftBX(taxCodeLabel, 15));

        // Six month headings, each one month after the previous one and starting at calDate; the
        // second page passes the first month plus six.
        for (int i = 0; i < 6; i++, calDate = DateUtil.addMonth(calDate, 1)) {
            header.getCellFrame(0, i + 2).print(columnStyle, formatYM(calDate));
        }
    }

    /**
     * Advances the row counter with every cell blank; the shared blank array is only read here.
     */
    private void addEmptyRow() {
        addDataRow(1, EMPTY_ARRAY);
    }

    /**
     * Writes a section title row and draws bold lines above and below it.
     */
    private void addTitleRow(String title) {
        // Cloned so that the shared blank array stays blank.
        String[] saleRow = EMPTY_ARRAY.clone();
        saleRow[0] = title;
        addDataRow(1, saleRow);

        // The line above is drawn as the previous row's bottom border; when the title is row 0
        // there is no previous row, so this step is skipped.
        if (row != 0) {
            drowBoldRow(row - 1);
        }

        drowBoldRow(row);
    }

    /**
     * データ追加
     *
     * @param list データリスト
     * @param digits 小数点
     */
    private void addDataRow(int startMonth, Object[] list, int digits) {

        // String arrays are already formatted and go straight to the string overload.
        if (list instanceof String[]) {
            addDataRow(startMonth, (String[]) list);
            return;
        }

        // Expected input: name, code, twelve Double monthly amounts, then a trailing tag that is
        // not printed. If the name is empty, the code and amounts stay blank.
        String[] slist = EMPTY_ARRAY.clone();
        // 科目名（略称）
        slist[0] = (String) list[0];

        if (!Util.isNullOrEmpty(slist[0])) {
            // 科目コード／税区分コード
            slist[1] = (String) list[1];
            // 月別金額
            for (int i = 2; i < list.length - 1; i++) {

                // The loop stops before the last element, so a 15-element row formats indices 2 to
                // 13 and skips the tag at 14; each of these must be a non-null Double.
                double value = (Double) list[i];
                slist[i] = NumberFormatUtil.formatNumber(value, digits);
            }
        }

        addDataRow(startMonth, slist);
    }

    /**
     * Writes one row: name, code, then six month columns. Fiscal month startMonth + i is read from
     * index fiscal + 1 into column i + 2; for example, startMonth 7 and i 0 read index 8 (month 7)
     * into column 2. Empty values and months outside beginFiscal to endFiscal stay blank.
     */
    private void addDataRow(int startMonth, String[] list) {
        // Incremented first, so row always names the row just written.
        row++;

        jcPageTable.printToCell(row, 0, leftStyle, list[0]);
        jcPageTable.printToCell(row, 1, centerStyle, list[1]);
        for (int i = 0; i < 6; i++) {
        	int fiscal = startMonth + i;
            if (!Util.isNullOrEmpty(list[fiscal + 1])
            		&& beginFiscal <= fiscal
            		&& fiscal <= endFiscal) {
                jcPageTable.printToCell(row, i + 2, rightStyle, list[fiscal + 1]);
            }
        }
    }

    /**
     * 太線
     *
     * @param rowNum
     */
    private void drowBoldRow(int rowNum) {
        // Puts a bold bottom border on all eight detail columns; rowNum must already exist in the
        // table.
        jcPageTable.getRow(rowNum).getCell(0).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getRow(rowNum).getCell(1).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getRow(rowNum).getCell(2).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getRow(rowNum).getCell(3).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getRow(rowNum).getCell(4).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getRow(rowNum).getCell(5).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getRow(rowNum).getCell(6).setBottomBorderStyle(boldLineStyle);
        jcPageTable.getRow(rowNum).getCell(7).setBottomBorderStyle(boldLineStyle);
    }

    public void setCmpName(String cmpName) {
        this.cmpName = cmpName;
    }

    public void setIsIncludeEntry(boolean isInclude) {
        this.isIncludeEntry = isInclude;
    }

    public void setIsIncludeApprove(boolean isInclude) {
        this.isIncludeApprove = isInclude;
    }

    public void setTaiYmStart(String taiYmStr) {
        this.objTaiYmStr = taiYmStr;
    }

    public void setTaiYmEnd(String taiYmEnd) {
        this.objTaiYmEnd = taiYmEnd;
    }

    public void setProcessDay(String day) {
        this.processDay = day;
    }

    public void setProcessTime(String time) {
        this.processTime = time;
    }

    public void setBaseCurrency(String currency) {
        this.baseCurrency = currency;
    }

    /**
     * Month that fiscal month 1 maps to in the page headings; if unset, it defaults to the time
     * the object was created.
     */
    public void setInitialMonth(Date initialMonth) {
        this.initialMonth = initialMonth;
    }

    /**
     * 小数点桁数を設定する
     *
     * @param digits 桁数
     */
    public void setBaseDecimalPoint(int digits) {
        // Decimal places for every amount row except ratio rows.
        baseDigits = digits;
    }

}
