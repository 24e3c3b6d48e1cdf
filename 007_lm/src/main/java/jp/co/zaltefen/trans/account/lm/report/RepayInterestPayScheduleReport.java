/*
 * Builds a paged loan repayment and interest schedule report. The constructor stores the header
 * entity, the list of schedule rows and the target period, and then createDocument walks the rows
 * in order and lays them into JClass page tables on a JCFlow. Rows that share company code,
 * capital kind and loan number form a group; each group gets a header block from makePageTitle and
 * a 16-column detail table from makeDetailTable. A new page starts when the group changes or a
 * table fills up. writeRow fills one detail row after writeSumRow has decided whether a
 * fiscal-year subtotal row must come first, and writeSumRow and getIsCheck also write group total
 * rows. rowNumber, the running repayment and interest sums, the stored bank dates and curDecKeta
 * are state shared across these methods, so the methods depend on the order in which
 * createDocument calls them.
 */
package jp.co.zaltefen.trans.account.lm.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCPageTemplate;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.io.StringReader;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.RepayInterestPayScheduleDto;
import jp.co.zaltefen.trans.common.except.TEnvironmentException;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

/**
 * ´ü¼«ÍÏºÑ¾ÙÉ½ ¥ì¥Ý¡¼¥È
 */
public class RepayInterestPayScheduleReport extends ReportLayout {

    /** JCPageTable */
    private JCPageTable jcPageTable = null;

    /**
     * Flow that puts header and detail tables onto document pages. createDocument creates it, and
     * getIsCheck reuses it when it must print a table and break the page itself.
     */
    private JCFlow flow = null;

    /** ÊÔ½¸ÍÑJCTextStyle */
    private JCTextStyle currentStyle = createCurrentStyle();

    /** ÊÔ½¸ÍÑJCTextStyle */
    private JCTextStyle centerStyle = createCenterStyle(8);

    /** ÊÔ½¸ÍÑJCTextStyle */
    private JCTextStyle leftStyle = createLeftStyle(8);

    /** ÊÔ½¸ÍÑJCTextStyle */
    private JCTextStyle rightStyle = createRightStyle(8);

    /** ÊÔ½¸ÍÑJCDrawStyle */
    private JCDrawStyle nonLineStyle = this.createNonLineStyle();

    /** ÊÔ½¸ÍÑJCDrawStyle */
    private JCDrawStyle boldLineStyle = this.createBoldLineStyle();

    /** Ãº°ÌÅù¤Î¥×¥í¥Ñ¥Æ¥£Ì¾ */
    private String strPage = getWord("C01585"); // ¥Ú¡¼¥¸¡§
    /**
     * Labels are fetched once by message code through getWord while the instance fields are
     * initialised; the layout methods only concatenate them with a colon and a value.
     */
    private String strProDay = getWord("C00902"); // °õ»úÆü»þ£º
    private String strTime = getWord("C00903"); // »þ¡¡Ã¦£º
    private String strKeyCurr = getWord("C00907"); // ´ð´Ö³Û²Ý·×Ä¢²ÝÌÜ¤Î¹ßÎó
    private String strBorrowingNo = getWord("C01895"); // Ç°ÆþºÑ¶âÈÖ¹æ
    private String strBorrowingCustomer = getWord("C02690"); // ¸Ä¡¹Ê¬
    private String strOldBorrowing = getWord("C02858"); // Ç°ÆþºÑÈÖ¹æ
    private String strCurName = getWord("C00371"); // Ä¢»ÙÄ¢²Ý
    private String strManMumber = getWord("C02857");
    private String strClassKbn = getWord("C00478"); // ¶èÊ¬
    private String strUseName = getWord("C00533"); // ÍÑÅÓ
    private String strObjDate = getWord("C02762"); // Âбþ´ü´Ö
    private String strBorrowingSumKin = getWord("C02691"); // ÆþºÑ¶âºÇÂç³Û
    private String strReturnTime = getWord("C03241"); // ÊÖºÑÌÚ¹î´ü¸Â
    private String strReturnMethod = getWord("C01312"); // ÊÖºÑÊýË¡
    private String strReturnUnitKbn = getWord("C02903"); // ÊÖºÑ¿­Î¨
    private String strReturnCycle = getWord("C02692"); // ÊÖºÑÖÜ´ü
    private String strKinKbn = getWord("C01041"); // ¶â³Û¶èÊ¬
    private String strInterestKbn = getWord("C03242");// Íø»Ò¹×´»µ¡
    private String strDate = getWord("C01039"); // Æü¿ô
    private String strFractionMethod = getWord("C03243"); // Í¾²Ùȯ¸ýµ¡½à
    private String strRete = getWord("C01042"); // Íø»ÒÎ¨
    private String strConNumber = getWord("C03054"); // £Î¡¡£ï
    private String strBorrowed = getWord("C03093"); // ´Êʧ
    private String strRefund = getWord("C00483"); // ÊÖºÑ
    private String strInterest = getWord("C02702"); // Íø»Ò
    private String strPayDate = getWord("C01098"); // ¹Ô¡¡¡Ý¸¡º÷á®¡Ý¡¡
    private String strBnkDate = getWord("C01927"); // Í½¿ô·×»»ÆüÉÕ
    private String strMoneyBalance = getWord("C03094"); // ´Êʧ¶â»Ä¹â
    private String strKinMoney = getWord("C00126"); // ´ü¶â³Û
    private String strBeginDate = getWord("C01936"); // º£²ó³«»ÏÆü
    private String strEndDate = getWord("C01937"); // º£²óº¹¤·°Ì
    private String strDataNum = getWord("C00416"); // Æü¿ô¿ô
    private String strOriginal = getWord("C01933"); // ·×»»¸µËÜ¶â³Û
    private String strOriginalSum = getWord("C02761"); // ·×»»·×
    private String strShipNo = getWord("C00605"); // »§¤Á³°é¶â³Û
    private String strShipDate = getWord("C00599"); // Í½¿ô¿Ê¤Î¥¹¥Æ¡¼¥¿¥¹
    /**
     * strSmall and strBig wrap strSumYear to build the total and subtotal label printed in column
     * 5 of a detail row.
     */
    private String strSmall = getWord("C01533"); // ¡ÖÌ¾
    private String strBig = getWord("C01534"); // ¡Ê¹ç·×¡Ë¡×
    /**
     * Report title, printed in row 0 of every header block.
     */
    private String title = getWord("C02827"); // ´ü¼«ÆþºÑ¶â»Ä¹â¥ê¥¹¥È

    /**
     * ´ü¼«ÍÏºÑ¾ÙÉ½¥ì¥Ý¡¼¥È °Ü´ÉÍÑ
     */
    protected static final int MAX_COUNT = 24;

    /** ¹ÔÈÖ¹æ */
    private int rowNumber = 0;

    /** Ì¾ÄÌ¹×¤ß³ÚÌò¹çÌÜ */
    private String strSumYear = getWord("C02763"); // ·Ñ³­Í½¹ç°Ì

    /**
     * ÊÖºÑÄÌ²ÝÂÔÈð»þ¡ÐµÄ°Ì¡Ñ¹ç·× ÊÖºÑÄÌ²ÝÍø»ÒÌó¶â³Û¹ç·×
     */
    private BigDecimal bigSumHenKin = BigDecimal.ZERO;

    /** ÊÖºÑÄÌ²ÝÍø»ÒÌó¶â³Û¹ç·× */
    private BigDecimal bigSumInterestKin = BigDecimal.ZERO;

    /** ¶è»ØÈ½ÃÇ */
    private boolean[] cmpKnbArray = null;

    /** °û»ÍÌ¾Î¾ÏÂ */
    private String[] cmpNameArray = null;

    /** È¾Ãê */
    private String cmpCode = null;

    /** °Ü¹Ô¶è¹æ */
    private int intCapKbn = 0;

    /** °Ü¹Ô¶è¹æ */
    private String loanNo = null;

    /** ¥×¥é¥ó¾ðÊó */
    private RepayInterestPayScheduleDto doInitEntity = null;

    /** Á°¹ÔJCPageTableÊ¸»ú¥¹¥¿¥¤¥ë */
    private RepayInterestPayScheduleDto OldLstRow;

    /** ´ð´Ö³Û²Ý·×Ä¢²Ý¾®¿ôÅÀ·å¿ô */
    private int curDecKeta = 0;

    /** ¼è¤ê¹þ¤ß³«»ÏÆü */
    private Date strObjBnkDate = null;

    /** ¼è¤ê¹þ¤ß½ªÎ»Æü */
    private Date endObjBnkDate = null;

    /** µ­¿ÏÊÝÂ¸ÍÑ¤Î·îÎ¹ÔÆüÉÕ */
    private Date dtOldBnk = null;

    /** µ­¿ÏÊÝÂ¸ÍÑ¤Î¹ç·× */
    private Date dtOldBnk1 = null;

    /** ¸½ºß·ÐºÑ¾ÙÉ÷¾ðÊó¤Î²ñ·×Æü */
    private Date dtNowBnk = null;

    /** ÇÑ²Ù¤¬È¯À¸¤¹¤ë·î¤ÎÄê½ý·Ïºî¹ç ²ñ·×Æü */
    private Date dtSimMonthBnk = null;

    /** ´ü¼­ÄÌȯ¤Î´ðËÜÊÝÂ¸ÍÑ */
    private List<RepayInterestPayScheduleDto> payScheduleEntity = null;

    /** ¥Ú¡¼¥¸Ë¬Àé¥Õ¥é¥° */
    private boolean isChangePage = false;

    /** ¥ì¥Ý¡¼¥È¥×¥í¥°¥é¥àÌ¾ */
    private String strSysDate;

    /** ¥ì¥Ý¡¼¥È¥×¥í¥°¥é¥àÌ¾ */
    private String strSysTime;

    /** ¿·ÅÚ¼ïÊÌ°Ìõ´Ä§ ½é´ü·î */
    private int beginMonth = 1;

    /** °ÌÆ³¿ô¤ÎÁí¸Â */
    private static int RATE_DEC = 6;

    /**
     * ¥³¥ó¥¹¥È¥é¥¯¥¿ ¥ï¡¼¥Ç¥£¥ó¥°
     * @param lang
     * @param entity
     * @param payScheduleList
     * @param dtBeginPayment
     * @param dtEndPayment
     * @throws TException
     */
    public RepayInterestPayScheduleReport(String lang, RepayInterestPayScheduleDto entity,
            List<RepayInterestPayScheduleDto> payScheduleList, Date dtBeginPayment, Date dtEndPayment)
            throws TException {
        // Instance field initialisers, including the getWord label lookups and the style creation,
        // run after this call returns, so they see whatever ReportLayout has set up for the
        // language.
        super(lang);
        this.doInitEntity = entity;
        this.strObjBnkDate = dtBeginPayment;
        this.endObjBnkDate = dtEndPayment;
        payScheduleEntity = payScheduleList;
        // Month in which a fiscal period starts for this company; writeSumRow uses it to decide
        // where subtotal rows break the schedule.
        beginMonth = BizUtil.getInitialMonth(doInitEntity.getKaiCode());
        // Date and time are taken once, so every page header shows the same print date and time.
        strSysDate = DateUtil.toYMDString(Util.getCurrentDate());
        strSysTime = DateUtil.toHMSString(Util.getCurrentDate());
        // The whole document is built inside the constructor, so every field read by the layout
        // methods (doInitEntity, the period dates, beginMonth, the print date and time) must be
        // assigned before this call.
        createDocument(payScheduleEntity);
    }

    /**
     * ¥Æ¥ó¥×¥ì¡¼¥È¤òÅÐÏ¿¤¹¤ë¡£
     * @return
     */
    protected List getTemplate() {
        // Defines a single page of 30.7 by 21 cm with one flow frame of 28.7 by 19 cm placed 1 cm
        // from the left and 2 cm from the top; all header and detail tables flow into that frame.
        try {
            StringBuilder buff = new StringBuilder();
            buff.append("<?xml version=\"1.0\"?>");
            buff.append("<!DOCTYPE JCPAGETEMPLATE SYSTEM \"JCPageTemplate.dtd\">\n");
            buff.append("<JCPAGETEMPLATE TITLE=\"a4side\">\n");
            buff.append("    <PAGE NAME=\"a4side\" UNIT=\"cm\">");
            buff.append("        <LOCATION X=\"0\" Y=\"0\"/>");
            buff.append("        <SIZE WIDTH=\"30.7\"  HEIGHT=\"21\"/>");
            buff.append("        <FRAME NAME=\"detail\" UNIT=\"cm\">");
            buff.append("            <LOCATION X=\"1\" Y=\"2\"/>");
            buff.append("            <SIZE WIDTH=\"28.7\"  HEIGHT=\"19\"/>");
            buff.append("        </FRAME>");
            buff.append("        <FLOWFRAME NAME=\"detail\"/>");
            buff.append("        <FLOWPAGE NAME=\"a4side\"/>");
            buff.append("        <FLOWSECTION NAME=\"a4side\"/>");
            buff.append("    </PAGE>");
            buff.append("</JCPAGETEMPLATE>\n");
            // The XML is parsed from memory. Any failure in building or loading it is rethrown
            // below as TEnvironmentException, which must be unchecked because this method declares
            // no throws clause.
            return JCPageTemplate.loadTemplates(new StringReader(buff.toString()));
        } catch (Exception ex) {
            throw new TEnvironmentException(ex);
        }

    }

    /**
     * ¥×¥é¥ó¾ðÊóÀßÄê
     * @param curCode
     */
    private int doInit(String curCode) {

        // Linear search of the currency master rows held by the header entity for the loan's
        // currency code.
        List list = doInitEntity.getListCurData();
        for (int row = 0; row < list.size(); row++) {
            CUR_MST curMst = (CUR_MST) list.get(row);
            if (curCode.equals(curMst.getCUR_CODE())) {
                // Number of decimal places for that currency; it becomes curDecKeta and is used
                // for every amount printed until the next header.
                return curMst.getDEC_KETA();
            }
        }
        // An unknown currency code gives 0, so amounts are then formatted without decimals.
        return 0;
    }

    /**
     * @param value
     * @return value, or zero when it is null
     */
    private static BigDecimal zeroIfNull(BigDecimal value) {
        // Every amount added to or subtracted from the running sums goes through this, so a null
        // amount counts as zero.
        return value == null ? BigDecimal.ZERO : value;
    }

    /**
     * ¶â³Û·×»»¹ç·×¹Ô¤Î»Ä¹ç¼è°·¹ç·×Åù¡¢²¼Ã¼Ì¾Î¾·íµ¯¤½¤í¤¦¤·
     * @param row ¹Ô
     */
    private void setBalanceBoldRowBorder(int row) {
        // Draws a bold line above body row `row` by giving each of the 16 cells of the row before
        // it a bold bottom border. For example, row 3 changes the cells of row 2.
        int i = 0;
        for (i = 0; i < 16; i++) {
            // Row 0 has no row above it, so nothing is drawn; the bold header border already
            // separates it.
            if (row != 0) {
                jcPageTable.getCell(row - 1, i).setBottomBorderStyle(boldLineStyle);
            }
        }
    }

    /**
     * ¾µ¼õ¾ðÊó
     * @param lstResult ¾µ¼õ¾ðÊó
     * @throws TException
     */
    public void createDocument(List<RepayInterestPayScheduleDto> lstResult) throws TException {
        try {
            // The flow writes into the inherited document, and the current text style applies to
            // anything printed without an explicit style.
            flow = new JCFlow(document);
            flow.setCurrentTextStyle(currentStyle);
            // The first row's company code, loan number and capital kind seed the group keys that
            // getIsCheck compares against. An empty list fails here with an index error, which the
            // catch below wraps.
            cmpCode = Util.avoidNull(lstResult.get(0).getKaiCode());
            loanNo = Util.avoidNull(lstResult.get(0).getLmhKariNo());
            intCapKbn = lstResult.get(0).getLmhCapitalKbn();
            for (int i = 0; i < lstResult.size(); i++) {
                RepayInterestPayScheduleDto rowEntity = lstResult.get(i);
                // OldLstRow holds the previous row so that getIsCheck can head a carried-over
                // total page with the previous group's data.
                if (i != 0) {
                    OldLstRow = lstResult.get(i - 1);
                }
                // Because || short-circuits, getIsCheck is reached here only when i is not 0 and
                // rowNumber is below MAX_COUNT. On a group change it writes the previous group's
                // total and resets the keys and rowNumber before it returns true. After a row
                // written at index 23, rowNumber is 24, so the next row opens a new page even
                // within the same group. A subtotal inserted in writeRow can push rowNumber to 25,
                // which the <= test also catches.
                if (i == 0 || (RepayInterestPayScheduleReport.MAX_COUNT) <= rowNumber || getIsCheck(rowNumber, rowEntity, OldLstRow)) {
                    // ±é»»Ê¬È½ÃÇ
                    isChangePage = getIsCheck(rowNumber, rowEntity, OldLstRow);
                    // No detail table exists yet only for the first row. Otherwise the finished
                    // table is handed to the flow and a page break starts the next block.
                    if (!Util.isNullOrEmpty(jcPageTable)) { // ËÜ»ÈÍÑÅª¤Ê¤Ï¥Ö¥ë¥Ðµ½¡¦¥Ä¥ê±Ä¶È°õ»úÀè¤Î½ñÎà¤Î¤¿¤á
                        flow.print(jcPageTable);
                        flow.newPage();
                        this.rowNumber = 0;
                    }
                    // A header block and a fresh detail table are built for the row that opens the
                    // page; the detail table is printed only later, once it is full or the data
                    // ends.
                    makePageTitle(flow, rowEntity);
                    makeDetailTable();
                }
                // ¹Ô¥ÇÆüÉ÷¥»¥Ã¥ÈÔ¼ÂÁ
                writeRow(rowNumber, rowEntity);

                // After the last data row, the final group total goes into the next free row of
                // the same table and the sums are cleared.
                if (i == (lstResult.size() - 1)) {
                    writeSumRow(rowNumber, rowEntity, true);
                }
            }
            // The last detail table reaches the flow only here; the earlier ones were printed when
            // their page broke.
            flow.print(jcPageTable);
        } catch (Exception e) {
            // Any failure, including the index error on an empty list or an EndOfFrameException
            // from the library, is reported as TException with message code W00112.
            throw new TException(e, "W00112");
        }

    }

    /**
     * @param nRowNum
     * @param rowEntity
     * @param OldlstRow
     * @return ±é»»Ê¬È½ÃÇ
     * @throws EndOfFrameException
     */
    private boolean getIsCheck(int nRowNum, RepayInterestPayScheduleDto rowEntity, RepayInterestPayScheduleDto OldlstRow)
            throws EndOfFrameException {

        // Matching company code, capital kind and loan number mean the same group, so nothing is
        // written. A row with a null company code or loan number never matches, because
        // equals(null) is false, and so it counts as a new group.
        if (this.cmpCode.equals(rowEntity.getKaiCode()) && intCapKbn == rowEntity.getLmhCapitalKbn()
                && loanNo.equals(rowEntity.getLmhKariNo())) {
            // Èþ³ä¹ÔÈ½ÃÇ
            return false;
        } else {
            // The table holds exactly MAX_COUNT rows, so the previous group's total gets a page of
            // its own. If rowNumber has gone past MAX_COUNT, which a subtotal row can cause, the
            // else branch writes the total into the current table instead.
            if (nRowNum == (RepayInterestPayScheduleReport.MAX_COUNT)) {

                // The full table is printed before the page break, as in createDocument.
                if (!Util.isNullOrEmpty(jcPageTable)) { // ±éÔ»ÀÚ¤êÂØ¤¨
                    flow.print(jcPageTable);
                    flow.newPage();
                    this.rowNumber = 0;
                }
                // Headed with the previous row, so the page shows the group whose total it
                // carries. makePageTitle also sets curDecKeta from that row's currency, so the
                // totals below use the previous group's decimals.
                makePageTitle(flow, OldlstRow);
                makeDetailTable();
                // Row 0 of the new table holds the total. The sums are not cleared here; the next
                // group's first row replaces them because isChangePage is then true.
                this.jcPageTable.printToCell(0, 5, this.centerStyle, strSmall + strSumYear + strBig);
                this.jcPageTable.printToCell(0, 11, this.rightStyle, "" + NumberFormatUtil.formatNumber(bigSumHenKin, curDecKeta));
                this.jcPageTable.printToCell(0,
                                             12,
                                             this.rightStyle,
                                             "" + NumberFormatUtil.formatNumber(bigSumInterestKin, curDecKeta));

            } else {
                // Writes the group total in the next free row of the current table and clears the
                // sums.
                writeSumRow(nRowNum, rowEntity, true);
            }
        }
        // The row that broke the group becomes the new key for later comparisons.
        cmpCode = Util.avoidNull(rowEntity.getKaiCode());
        loanNo = Util.avoidNull(rowEntity.getLmhKariNo());
        intCapKbn = rowEntity.getLmhCapitalKbn();
        // Clearing dtOldBnk1 stops writeSumRow from running the fiscal boundary test for the first
        // row of the new group.
        dtOldBnk1 = null;
        // rowNumber 0 sends the next writeSumRow call into its first-row branch.
        this.rowNumber = 0;
        return true;
    }

    /**
     * ¥ì¥Ý¡¼¥È¥Ç¡¼¥¿Éô¤Î¥ì¥¤¥¢¥¦¥È (¥Ú¡¼¥¸Âç¾¾£É£ÄÂô)
     * @param pageFlow 
     * @param rowEntity
     */
    private void makePageTitle(JCFlow pageFlow, RepayInterestPayScheduleDto rowEntity) {

        // intKbn and strKbnName are reused for each coded field below; each block maps one code to
        // a label word.
        int intKbn = 0; // ¶è¹æ
        String strKbnName = ""; // ¶è¹æ¤ÎÌ¾Î¾
        // ¿·Æþ¥Ú¡¼¥¸»ØÄê
        jcPageTable = new JCPageTable(document, 100, new JCUnit.Measure(JCUnit.CM, 0.27));

        // ¡Ö´ü¼«½çÊý¥ê¥¹¥È¡ÍÏºÑ¶â¡Ù
        jcPageTable.spanCells(0, 20, 1, 60);
        // The header block is a 100-column grid of 0.27 cm cells, 27 cm wide in all; each field
        // spans a range of columns. The title uses a 16-point style with no top margin.
        jcPageTable.getCell(0, 25).setTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
        jcPageTable.printToCell(0, 25, createCurrentStyle(16), title);
        // ´ÛÌ¾Î¾
        jcPageTable.spanCells(1, 0, 1, 20);
        // Company name comes from the row that opens the page; row 2 is an empty spacer.
        jcPageTable.printToCell(1, 1, createLeftStyle(10), Util.avoidNull(rowEntity.getKaiName()));
        // °õ»úÂÐ¾ÝÄ¢²ÝÌ¾
        jcPageTable.spanCells(2, 0, 1, 20);
        jcPageTable.printToCell(2, 1, createLeftStyle(10), "");
        // ¥Ú¡¼¥¸ÃÍ±¦Â¦
        jcPageTable.spanCells(3, 88, 1, 6);
        // The right-hand block on rows 3 to 6 pairs a label in columns 88 to 93 with its value in
        // columns 94 to 99.
        jcPageTable.spanCells(3, 94, 1, 6);
        jcPageTable.spanCells(4, 88, 1, 6);
        jcPageTable.spanCells(4, 94, 1, 6);
        jcPageTable.spanCells(5, 88, 1, 6);
        jcPageTable.spanCells(5, 94, 1, 6);
        jcPageTable.spanCells(6, 88, 1, 6);
        jcPageTable.spanCells(6, 94, 1, 6);
        jcPageTable.printToCell(3, 88, this.rightStyle, strPage + ":");
        // The document's page count at the moment this header is built serves as the page number.
        jcPageTable.printToCell(3, 94, this.rightStyle, "" + NumberFormatUtil.formatNumber(document.getPageCount()));
        jcPageTable.printToCell(4, 88, this.rightStyle, strProDay + ":");
        jcPageTable.printToCell(4, 94, this.rightStyle, strSysDate);
        jcPageTable.printToCell(5, 88, this.rightStyle, strTime + ":");
        jcPageTable.printToCell(5, 94, this.rightStyle, strSysTime);
        jcPageTable.printToCell(6, 88, this.rightStyle, strKeyCurr + ":");
        // The key currency comes from the header entity, so it is the same on every page.
        jcPageTable.printToCell(6, 94, this.rightStyle, Util.avoidNull(doInitEntity.getStrPageCurCode()));

        //±Ä¶ÈÀè¶è¹æ
        intKbn = rowEntity.getLmhCapitalKbn();

        // Capital kind maps to one of three words; any other value leaves the cell blank.
        if (intKbn == LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL) {
            strKbnName = getWord("C00093");// °õ»úÀè
        } else if (intKbn == LM_LOAN_HDR.CAPITAL_KBN_DEBT) {
            strKbnName = getWord("C02891");// È¿ÊÖÀè
        } else if (intKbn == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
            strKbnName = getWord("C02892");// Íø»ÒÀè
        } else {
            strKbnName = "";
        }
        // Rows 3 and 4 hold the loan identifiers and parties, laid out left to right at columns 0,
        // 21, 45 and 63.
        jcPageTable.spanCells(3, 0, 1, 6);
        jcPageTable.printToCell(3, 0, leftStyle, strKbnName);

        // ¶âÄ¢¹æ
        jcPageTable.spanCells(3, 21, 1, 16);
        jcPageTable.printToCell(3, 21, leftStyle, strBorrowingNo + ":" + Util.avoidNull(rowEntity.getLmhKariNo()));

        // Ë´±ä¹æÈÖ
        jcPageTable.spanCells(3, 45, 1, 17);
        jcPageTable.printToCell(3, 45, leftStyle, strOldBorrowing + ":" + Util.avoidNull(rowEntity.getLmhMotoNo()));

        // Ä¢²Ý
        jcPageTable.spanCells(3, 63, 1, 9);
        jcPageTable.printToCell(3, 63, leftStyle, strCurName + ":" + Util.avoidNull(rowEntity.getLmhCurCode()));
        // Decimal places for this loan's currency; they stay in force for all amounts written
        // until the next header, totals included.
        curDecKeta = doInit(Util.avoidNull(rowEntity.getLmhCurCode()));

        jcPageTable.spanCells(4, 0, 1, 20);
        jcPageTable.printToCell(4, 0, leftStyle, strManMumber + ":" + Util.avoidNull(rowEntity.getLmhKnrNo()));

        jcPageTable.spanCells(4, 21, 1, 24);
        // The customer name goes through StringUtil.leftBX with width 22, as do the use name and
        // the management names further down.
        jcPageTable.printToCell(4, 21, leftStyle, strBorrowingCustomer + ":"
                + StringUtil.leftBX(Util.avoidNull(rowEntity.getTriName()), 22));

        // ¶è
        intKbn = rowEntity.getUseGroupKbn();
        // Class codes 1, 2 and 9 each pick a word; other codes print only the label.
        if (intKbn == 1) {
            strKbnName = getWord("C02759");
        } else if (intKbn == 2) {
            strKbnName = getWord("C02760");
        } else if (intKbn == 9) {
            strKbnName = getWord("C00338");
        } else {
            strKbnName = "";
        }
        jcPageTable.spanCells(4, 45, 1, 10);
        jcPageTable.printToCell(4, 45, leftStyle, strClassKbn + ":" + strKbnName);

        //ÍÑÅÓÌ¾
        jcPageTable.spanCells(4, 63, 1, 24);
        jcPageTable.printToCell(4, 63, leftStyle, strUseName + ":"
                + StringUtil.leftBX(Util.avoidNull(rowEntity.getUseName()), 22));

        // Target period: begin date ~ end date
        jcPageTable.spanCells(5, 0, 1, 7);
        jcPageTable.printToCell(5, 0, leftStyle, strObjDate + ":");
        jcPageTable.spanCells(5, 7, 1, 6);
        jcPageTable.printToCell(5, 8, leftStyle, DateUtil.toYMDString(strObjBnkDate));
        jcPageTable.spanCells(5, 13, 1, 2);
        // The tilde between the period dates appears when at least one of the two constructor
        // dates is present.
        if (strObjBnkDate != null || endObjBnkDate != null) {
            jcPageTable.printToCell(5, 13, centerStyle, "\uff5e");
        }
        jcPageTable.spanCells(5, 15, 1, 6);
        jcPageTable.printToCell(5, 15, leftStyle, DateUtil.toYMDString(endObjBnkDate));

        // The maximum amount is formatted with the currency's decimals; when it is null only the
        // label and colon appear.
        if (rowEntity.getLmhInKin() != null) {
            jcPageTable.spanCells(5, 21, 1, 24);
            jcPageTable.printToCell(5, 21, leftStyle, strBorrowingSumKin + ":"
                    + NumberFormatUtil.formatNumber(rowEntity.getLmhInKin(), curDecKeta));
        } else {
            jcPageTable.spanCells(5, 21, 1, 24);
            jcPageTable.printToCell(5, 21, leftStyle, strBorrowingSumKin + ":");
        }

        // A null repayment end date leaves only the label.
        if (rowEntity.getLmhEndDate() != null) {
            jcPageTable.spanCells(5, 45, 1, 16);
            jcPageTable.printToCell(5, 45, leftStyle, strReturnTime + ":"
                    + DateUtil.toYMDString(rowEntity.getLmhEndDate()));
        } else {
            jcPageTable.spanCells(5, 45, 1, 16);
            jcPageTable.printToCell(5, 45, leftStyle, strReturnTime + ":");
        }

        // Repayment method codes 1 to 4 pick a word; other codes give a blank.
        intKbn = rowEntity.getLmhHenHoh();
        if (intKbn == 1) {
            strKbnName = getWord("C01061");
        } else if (intKbn == 2) {
            strKbnName = getWord("C02861");
        } else if (intKbn == 3) {
            strKbnName = getWord("C01062");
        } else if (intKbn == 4) {
            strKbnName = getWord("C00338");
        } else {
            strKbnName = "";
        }
        jcPageTable.spanCells(5, 63, 1, 16);
        jcPageTable.printToCell(5, 63, leftStyle, strReturnMethod + ":" + strKbnName);

        // Repayment unit codes 0 to 2 pick a word; other codes give a blank.
        intKbn = rowEntity.getLmhHenKbn();
        if (intKbn == 0) {
            strKbnName = getWord("C03419");
        } else if (intKbn == 1) {
            strKbnName = getWord("C03420");
        } else if (intKbn == 2) {
            strKbnName = getWord("C03421");
        } else {
            strKbnName = "";
        }
        // The unit is not shown for repayment method 2
        if (rowEntity.getLmhHenHoh() == 2) {
            // For repayment method 2 the unit is blanked whatever its code.
            strKbnName = "";
        }
        jcPageTable.spanCells(6, 0, 1, 12);
        jcPageTable.printToCell(6, 0, leftStyle, strReturnUnitKbn + ":" + strKbnName);

        // The cycle is shown only when an end date exists; without one the label stands alone even
        // if a cycle value is present.
        if (rowEntity.getLmhEndDate() != null) {
            jcPageTable.spanCells(6, 12, 1, 11);
            jcPageTable.printToCell(6, 12, leftStyle, strReturnCycle + ":"
                    + Util.avoidNull(rowEntity.getLmhCycle()));
        } else {
            jcPageTable.spanCells(6, 12, 1, 11);
            jcPageTable.printToCell(6, 12, leftStyle, strReturnCycle + ":");
        }

        // Interest rate kind: 0 and 1 each pick a word.
        intKbn = rowEntity.getLmhInterestRateKbn();
        if (intKbn == 0) {
            strKbnName = getWord("C00498");
        } else if (intKbn == 1) {
            strKbnName = getWord("C00005");
        } else {
            strKbnName = "";
        }
        jcPageTable.spanCells(6, 23, 1, 10);
        jcPageTable.printToCell(6, 23, leftStyle, strKinKbn + ":" + strKbnName);

        // Calculation kind: codes 0 and 1 pick a word.
        intKbn = rowEntity.getLmhCalcKbn();
        if (intKbn == 0) {
            strKbnName = getWord("C02888");
        } else if (intKbn == 1) {
            strKbnName = getWord("C02889");
        }
        jcPageTable.spanCells(6, 33, 1, 12);
        jcPageTable.printToCell(6, 33, leftStyle, strInterestKbn + ":" + strKbnName);

        // Base day codes 1 and 2 pick a word; others give a blank.
        intKbn = rowEntity.getLmhBaseDay();
        if (intKbn == 1) {
            strKbnName = getWord("C02897");
        } else if (intKbn == 2) {
            strKbnName = getWord("C02898");
        } else {
            strKbnName = "";
        }
        jcPageTable.spanCells(6, 45, 1, 12);
        jcPageTable.printToCell(6, 45, leftStyle, strDate + ":" + strKbnName);

        // Fraction handling codes 0 to 2 pick a word; others give a blank.
        intKbn = rowEntity.getLmhFraction();
        if (intKbn == 0) {
            strKbnName = getWord("C01207");
        } else if (intKbn == 1) {
            strKbnName = getWord("C01208");
        } else if (intKbn == 2) {
            strKbnName = getWord("C00215");
        } else {
            strKbnName = "";
        }
        jcPageTable.spanCells(6, 63, 1, 13);
        jcPageTable.printToCell(6, 63, leftStyle, strFractionMethod + ":" + strKbnName);

        // Rate convention codes 0 to 2 pick a word; others give a blank.
        intKbn = rowEntity.getLmhIntCon();
        if (intKbn == 0) {
            strKbnName = getWord("C02875");
        } else if (intKbn == 1) {
            strKbnName = getWord("C02874");
        } else if (intKbn == 2) {
            strKbnName = getWord("C02873");
        } else {
            strKbnName = "";
        }
        jcPageTable.spanCells(6, 77, 1, 11);
        jcPageTable.printToCell(6, 77, leftStyle, strRete + ":" + strKbnName);

        // ¹¥°ÌÌ¾1-3
        int countNum = 0;
        int countNum1 = 0;
        // The flag and name arrays come from the header entity. Index i pairs a flag, a label and
        // the loan's management name getLmhKnrName(i+1) for i from 0 to 5.
        cmpKnbArray = doInitEntity.getCmpKbnArray();
        cmpNameArray = doInitEntity.getCmpNameArray();
        String strKbnNameKnrName = null;
        // The loop runs over the whole flag array; only flagged entries print, each 30 columns
        // wide.
        for (int i = 0; i < doInitEntity.getCmpKbnArray().length; i++) {
            if (cmpKnbArray[i]) {
                // countNum places up to three names on row 7 at columns 0, 30 and 60. When the
                // fourth flagged entry arrives, countNum is already 90, so it skips row 7.
                if (countNum < 90) {

                    if (i == 0) {
                        strKbnNameKnrName = StringUtil.leftBX(Util.avoidNull(rowEntity.getLmhKnrName1()), 22);
                    } else if (i == 1) {
                        strKbnNameKnrName = StringUtil.leftBX(Util.avoidNull(rowEntity.getLmhKnrName2()), 22);
                    } else if (i == 2) {
                        strKbnNameKnrName = StringUtil.leftBX(Util.avoidNull(rowEntity.getLmhKnrName3()), 22);
                    } else if (i == 3) {
                        strKbnNameKnrName = StringUtil.leftBX(Util.avoidNull(rowEntity.getLmhKnrName4()), 22);
                    } else if (i == 4) {
                        strKbnNameKnrName = StringUtil.leftBX(Util.avoidNull(rowEntity.getLmhKnrName5()), 22);
                    } else if (i == 5) {
                        strKbnNameKnrName = StringUtil.leftBX(Util.avoidNull(rowEntity.getLmhKnrName6()), 22);
                    }

                    jcPageTable.spanCells(7, countNum, 1, 30);
                    jcPageTable.printToCell(7, countNum, leftStyle, StringUtil.leftBX(cmpNameArray[i], 8) + ":"
                            + strKbnNameKnrName);
                }

                // The position advances even for entries that did not print on row 7; this is how
                // later entries move on to row 8.
                countNum = countNum + 30;

                // Trace: the fourth flagged entry raises countNum from 90 to 120, so it prints on
                // row 8 at column 0, the fifth at column 30 and the sixth at column 60.
                if (90 < countNum) {

                    if (i == 0) {
                        strKbnNameKnrName = StringUtil.leftBX(Util.avoidNull(rowEntity.getLmhKnrName1()), 22);
                    } else if (i == 1) {
                        strKbnNameKnrName = StringUtil.leftBX(Util.avoidNull(rowEntity.getLmhKnrName2()), 22);
                    } else if (i == 2) {
                        strKbnNameKnrName = StringUtil.leftBX(Util.avoidNull(rowEntity.getLmhKnrName3()), 22);
                    } else if (i == 3) {
                        strKbnNameKnrName = StringUtil.leftBX(Util.avoidNull(rowEntity.getLmhKnrName4()), 22);
                    } else if (i == 4) {
                        strKbnNameKnrName = StringUtil.leftBX(Util.avoidNull(rowEntity.getLmhKnrName5()), 22);
                    } else if (i == 5) {
                        strKbnNameKnrName = StringUtil.leftBX(Util.avoidNull(rowEntity.getLmhKnrName6()), 22);
                    }
                    // countNum1 tracks the column position on row 8 separately from row 7.
                    jcPageTable.spanCells(8, countNum1, 1, 30);
                    jcPageTable.printToCell(8, countNum1, leftStyle, StringUtil.leftBX(cmpNameArray[i], 8) + ":"
                            + strKbnNameKnrName);
                    countNum1 = countNum1 + 30;
                }
            }
        }

        // The header block is printed without any lines.
        jcPageTable.setEdgeBorders(nonLineStyle);
        jcPageTable.setColumnBorder(nonLineStyle);
        jcPageTable.setRowBorder(nonLineStyle);

        // The header block goes to the flow at once, while the detail table is printed later by
        // the caller.
        pageFlow.print(jcPageTable);
    }

    /**
     * ¥ì¥Ý¡¼¥È¥Ç¡¼¥¿Éô¤Î¥ì¥¤¥¢¥¦¥È (¥Ú¡¼¥¸Âç¾¾£É£ÄÂô)
     * @throws EndOfFrameException
     */
    private void makeDetailTable() throws EndOfFrameException {
        // ¿·Æþ¥Ú¡¼¥¸»ØÄê
        jcPageTable = new JCPageTable(document, 16, new JCUnit.Measure(JCUnit.CM, 1.80));

        // Every column gets an explicit width, which overrides the 1.80 cm default; the widths add
        // up to 27.24 cm, inside the 28.7 cm frame.
        jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 0.75));
        jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 0.75));
        jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 0.75));
        jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 0.75));
        jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 1.60));
        jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 1.60));
        jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.86));
        jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 1.30));
        jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 1.60));
        jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 1.60));
        jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 0.80));
        jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 2.91));
        jcPageTable.setColumnWidth(12, new JCUnit.Measure(JCUnit.CM, 2.51));
        jcPageTable.setColumnWidth(13, new JCUnit.Measure(JCUnit.CM, 2.86));
        jcPageTable.setColumnWidth(14, new JCUnit.Measure(JCUnit.CM, 3.00));
        jcPageTable.setColumnWidth(15, new JCUnit.Measure(JCUnit.CM, 1.60));

        // ¥Ø¥Ã¥À¹Ô(¥ì¥Ý¡¼¥È¥Ö¥ì¡¼¥¯²ÄÇ½¤Ë¤¹¤ë)
        final JCPageTable header = jcPageTable.createHeaders();
        // The labels go into a separate header table, so body rows start at index 0 below it.
        // Column 12 reuses the strInterest label that column 3 also shows.
        header.getCellFrame(0, 0).print(centerStyle, strConNumber); // £Î¡¡£ï
        header.getCellFrame(0, 1).print(centerStyle, strBorrowed); // ´Êʧ
        header.getCellFrame(0, 2).print(centerStyle, strRefund); // ÊÖºÑ
        header.getCellFrame(0, 3).print(centerStyle, strInterest); // Íø»Ò
        header.getCellFrame(0, 4).print(centerStyle, strPayDate); // ¹Ô¡¡¡Ý¸¡º÷á®¡Ý¡¡
        header.getCellFrame(0, 5).print(centerStyle, strBnkDate); // Í½¿ô·×»»ÆüÉÕ
        header.getCellFrame(0, 6).print(centerStyle, strMoneyBalance); // ´Êʧ»Ä¹â
        header.getCellFrame(0, 7).print(centerStyle, strKinMoney); // ´ü¶â³Û
        header.getCellFrame(0, 8).print(centerStyle, strBeginDate); // º£²ó³«»ÏÆü
        header.getCellFrame(0, 9).print(centerStyle, strEndDate); // º£²óº¹¤·°Ì
        header.getCellFrame(0, 10).print(centerStyle, strDataNum); // Æü¿ô¿ô
        header.getCellFrame(0, 11).print(centerStyle, strOriginal); // ·×»»¸µËÜ¶â³Û
        header.getCellFrame(0, 12).print(centerStyle, strInterest); // Íø»Ò
        header.getCellFrame(0, 13).print(centerStyle, strOriginalSum); // ·×»»·×
        header.getCellFrame(0, 14).print(centerStyle, strShipNo); // ¶âÄ¢¹æ
        header.getCellFrame(0, 15).print(centerStyle, strShipDate); // Í½¿ô¿Ê¤Î¥¹¥Æ¡¼¥¿¥¹

        // Bold outer, header and column borders. The horizontal lines between body rows come only
        // from setBalanceBoldRowBorder.
        jcPageTable.setHeaderBorder(this.boldLineStyle);
        jcPageTable.setBottomBorder(this.boldLineStyle);
        jcPageTable.setTopBorder(this.boldLineStyle);
        jcPageTable.setColumnBorder(this.boldLineStyle);
        jcPageTable.setRightBorder(this.boldLineStyle);
        jcPageTable.setLeftBorder(this.boldLineStyle);
    }

    /**
     * ¤È¤¤¤ï¤»»ÈÍÑ¤·¤Þ¤¹ ¼èÆÀ¥Ç¡¼¥¿ÉôÊ¬¤ÎÊÔ½¸ ©¸¥ì¥Ý¡¼¥È¥Ö¥ì¡¼¥¯²ÄÇ½ ¹Ô¤ß¤Ê»ÙÅù
     * @param nRowNum
     * @param row
     */
    private void writeRow(int nRowNum, RepayInterestPayScheduleDto row) {
        // Reused for the three code columns below.
        int intKbn = 0; // ¶è¹æ
        String strKbnName = ""; // ¶è¹æÌ¾
        // ¹ç·×¹Ô½èÍýÌµ¤·¤Î¤È¤­¤ÎÊÖºÑºÑÂ­Íø»ÒÃ¼¿ô½èÍý¤Î³Ø½¬ ¿ùÆ¬¼Ì¤Ð¤ì¤¿¤Þ¤Þ
        nRowNum = writeSumRow(nRowNum, row, false);

        // ¹ç·×¹Ô¤«¤é¤«¤ÎÏ¢ÈÖ
        jcPageTable.printToCell(nRowNum, 0, this.rightStyle, Util.avoidNull(row.getLmdSeqNo()));

        /** Ï¢¶â¶è¹æ */
        intKbn = row.getLmdIntKbn();
        // Columns 1 to 3 show a word only for code 1; code 2 and any other code leave the cell
        // blank.
        if (intKbn == 1) {
            strKbnName = getWord("C03093"); // ´Êʧ
        } else if (intKbn == 2) {
            strKbnName = "";
        } else {
            strKbnName = "";
        }
        jcPageTable.printToCell(nRowNum, 1, this.centerStyle, strKbnName);
        // »º½ÐÊÖº÷¶è¹æ
        intKbn = row.getLmdOutKbn();
        if (intKbn == 1) {
            strKbnName = getWord("C00483"); // ÊÖºÑ
        } else if (intKbn == 2) {
            strKbnName = "";
        } else {
            strKbnName = "";
        }
        jcPageTable.printToCell(nRowNum, 2, this.centerStyle, strKbnName);
        // Íø»Ò¶è¹æ
        intKbn = row.getLmdInterestKbn();
        if (intKbn == 1) {
            strKbnName = getWord("C02702"); // Íø»Ò
        } else if (intKbn == 2) {
            strKbnName = "";
        } else {
            strKbnName = "";
        }
        jcPageTable.printToCell(nRowNum, 3, this.centerStyle, strKbnName);
        // ¹Ô¡ÝÌò½ð»ú¤á¡Ý
        if (row.getLmdSihaDate() != null) {
            jcPageTable.printToCell(nRowNum, 4, this.centerStyle, DateUtil.toYMDString(row.getLmdSihaDate()));
        } else {
            jcPageTable.printToCell(nRowNum, 4, this.centerStyle, "");
        }
        // Í½¿ô·×»»ÆüÉÕ
        if (row.getLmdBnkDate() != null) {
            jcPageTable.printToCell(nRowNum, 5, this.centerStyle, DateUtil.toYMDString(row.getLmdBnkDate()));
        } else {
            jcPageTable.printToCell(nRowNum, 5, this.centerStyle, "");
        }
        // ´Êʧ»Ä¹â
        if (row.getLmdZanKin() != null) {
            // A null balance is printed as zero, formatted with the currency's decimals, so the
            // column never shows an empty cell.
            jcPageTable.printToCell(nRowNum,
                                    6,
                                    this.rightStyle,
                                    NumberFormatUtil.formatNumber(row.getLmdZanKin(), curDecKeta));
        } else {
            jcPageTable.printToCell(nRowNum,
                                    6,
                                    this.rightStyle,
                                    NumberFormatUtil.formatNumber(0.0, curDecKeta));
        }
        // Íø»ÒÎ¨
        if (row.getLmdRate() != null) {
            // The rate uses RATE_DEC (6) decimal places whatever the currency.
            jcPageTable.printToCell(nRowNum,
                                    7,
                                    this.rightStyle,
                                    NumberFormatUtil.formatNumber(row.getLmdRate(), RATE_DEC));
        } else {
            // A null rate leaves the cell empty, using the overload that takes no style.
            jcPageTable.printToCell(nRowNum, 7, "");
        }
        // ÍøÉÕ³«»ÏÆü
        if (row.getLmdStrDate() != null) {
            jcPageTable.printToCell(nRowNum, 8, this.centerStyle, DateUtil.toYMDString(row.getLmdStrDate()));
        } else {
            jcPageTable.printToCell(nRowNum, 8, this.centerStyle, "");
        }
        // ÍøÉÕºÇ½ªÆü
        if (row.getLmdEndDate() != null) {
            jcPageTable.printToCell(nRowNum, 9, this.centerStyle, DateUtil.toYMDString(row.getLmdEndDate()));
        } else {
            jcPageTable.printToCell(nRowNum, 9, this.centerStyle, "");
        }
        // Íø»ÒÆü¿ô
        jcPageTable.printToCell(nRowNum, 10, this.rightStyle, row.getLmdDays() + "");
        // ½ÐÍè¿Ê¸µËÜ
        if (row.getLmdHenKin() != null) {
            // Column 11 carries the amount that the running sum bigSumHenKin adds up, and column
            // 12 the one for bigSumInterestKin, so subtotal and total rows line up under these
            // columns.
            jcPageTable.printToCell(nRowNum,
                                    11,
                                    this.rightStyle,
                                    NumberFormatUtil.formatNumber(row.getLmdHenKin(), curDecKeta));
        } else {
            jcPageTable.printToCell(nRowNum,
                                    11,
                                    this.rightStyle,
                                    NumberFormatUtil.formatNumber(0.0, curDecKeta));
        }
        // Íø»Ò
        if (row.getLmdInterestKin() != null) {
            jcPageTable.printToCell(nRowNum,
                                    12,
                                    this.rightStyle,
                                    NumberFormatUtil.formatNumber(row.getLmdInterestKin(), curDecKeta));
        } else {
            jcPageTable.printToCell(nRowNum,
                                    12,
                                    this.rightStyle,
                                    NumberFormatUtil.formatNumber(row.getLmdInterestKin(), curDecKeta));
        }

        // A null total is printed as a formatted zero.
        if (row.getLmdTotalKin() != null) {
            jcPageTable.printToCell(nRowNum,
                                    13,
                                    this.rightStyle,
                                    NumberFormatUtil.formatNumber(row.getLmdTotalKin(), curDecKeta));
        } else {
            jcPageTable.printToCell(nRowNum,
                                    13,
                                    this.rightStyle,
                                    NumberFormatUtil.formatNumber(0.0, curDecKeta));
        }
        // The slip number goes in column 14 and its date in column 15; both are blank when
        // missing.
        if (!Util.isNullOrEmpty(row.getLmdDenNo())) {
            jcPageTable.printToCell(nRowNum, 14, this.leftStyle, Util.avoidNull(row.getLmdDenNo()));
        } else {
            jcPageTable.printToCell(nRowNum, 14, this.leftStyle, "");
        }
        // Ê¼¼±ÆüÉÕ
        if (row.getLmdDenDate() != null) {
            jcPageTable.printToCell(nRowNum, 15, this.centerStyle, DateUtil.toYMDString(row.getLmdDenDate()));
        } else {
            jcPageTable.printToCell(nRowNum, 15, this.centerStyle, "");
        }

        // rowNumber becomes the next free row. For example, a subtotal at row 4 shifts this row to
        // 5, so rowNumber becomes 6.
        rowNumber = nRowNum + 1;
    }

    /**
     * ¥ì¥Ý¡¼¥È¥Ç¡¼¥¿Éô¤Î¹ç·×¹Ô¤Î½èÍý
     * @param nRowNum
     * @param row
     * @param isLastRow
     * @return
     */
    private int writeSumRow(int nRowNum, RepayInterestPayScheduleDto row, boolean isLastRow) {

        // This branch writes a group or final total at nRowNum without advancing it, so callers
        // pass the next free row.
        if (isLastRow) { // ºÇ½ª¹Ô¤Î¤È¤­

            // ·îÌµ¤·¤Î¾ì¹ç¤ÎºÇ½ª¹Ô¤Ï¹ç·×¤Ï¤Ê¤·
            setBalanceBoldRowBorder(nRowNum);
            // setBalanceBoldRowBorder above puts a bold line between the last detail row and this
            // total row.
            this.jcPageTable.printToCell(nRowNum, 5, this.centerStyle, strSmall + strSumYear + strBig);
            this.jcPageTable.printToCell(nRowNum,
                                         11,
                                         this.rightStyle,
                                         "" + NumberFormatUtil.formatNumber(bigSumHenKin, curDecKeta));
            this.jcPageTable.printToCell(nRowNum,
                                         12,
                                         this.rightStyle,
                                         "" + NumberFormatUtil.formatNumber(bigSumInterestKin, curDecKeta));
            // ¥Ö¥ì¡¼¥¯
            bigSumHenKin = BigDecimal.ZERO;
            // The sums are cleared so the next group starts from zero.
            bigSumInterestKin = BigDecimal.ZERO;
        } else if (nRowNum == 0) { // ºÇ½é¤ÎÉ÷»ÑÁíÌðÂô
            // First body row of a table: it may be the start of a group, or the same group
            // continued after a page break.
            dtOldBnk = row.getLmdBnkDate();
            // isChangePage is true only when getIsCheck moved the previous group's total to its
            // own page; the sums then restart from this row's amounts.
            if (isChangePage) {
                bigSumHenKin = zeroIfNull(row.getLmdHenKin());
                bigSumInterestKin = zeroIfNull(row.getLmdInterestKin());
            } else {
                // Otherwise the sums keep accumulating across the page break.
                bigSumHenKin = bigSumHenKin.add(zeroIfNull(row.getLmdHenKin()));
                bigSumInterestKin = bigSumInterestKin.add(zeroIfNull(row.getLmdInterestKin()));
                // dtOldBnk1 holds the previous row's date within the same group. getIsCheck clears
                // it on a group change, so the first row of a group skips the boundary test.
                if (!Util.isNullOrEmpty(dtOldBnk1)) {
                    //¸½ºß·ÐºÑ¾ÙÉ÷¾ðÊó
                    dtNowBnk = row.getLmdBnkDate();
                    int intY = DateUtil.getYear(row.getLmdBnkDate());
                    // The fiscal boundary is the first day of beginMonth in the current row's
                    // year. With beginMonth 4 and a row dated 2023-04-10, it is 2023-04-01.
                    dtSimMonthBnk = DateUtil.getDate(intY, this.beginMonth, 1);
                    // A subtotal is due when the previous date lies before the day before the
                    // boundary and the boundary lies before the current date, or when the current
                    // date is the boundary itself. With previous 2023-03-20, current 2023-04-10
                    // and boundary 2023-04-01, both parts of the first test hold.
                    if (((Util.isSmallerThenByYMD(dtOldBnk1, DateUtil.addDay(dtSimMonthBnk, -1))) && Util.isSmallerThenByYMD(dtSimMonthBnk,
                                                                                                                            dtNowBnk))
                        || (Util.equalsByYMD(dtSimMonthBnk, dtNowBnk))) {

                        // 7·Î20Æü´Ö¤«¤Ä7·ÎÃæ¤Ë2ÎóÌÜ¤òÊÝÂ¸¤·¡¢µªÎÎ»Ê²Á³Û¤¬È¯À¸¤¹¤ë£³·î£²£´Æü¤¬¾­»ÎÆü¤Ç»î
                        // ¤«¤Ä£³·Î£³£°Æü¤Î²óÇü¹Ô±¿Åù¤Ï²óÇü³Æ¼°Â°¿­¤òÍøÍÑ
                        setBalanceBoldRowBorder(nRowNum);
                        // At row 0 the first call draws nothing; the second puts a bold line under
                        // row 0, which separates the subtotal from the detail below.
                        setBalanceBoldRowBorder(nRowNum + 1);

                        this.jcPageTable.printToCell(nRowNum, 5, this.centerStyle, strSmall + strSumYear + strBig);
                        // The sums already include this row, added above, so its amounts are
                        // subtracted to print only the earlier rows. If the sum is 1500 and this
                        // row contributes 300, the subtotal shows 1200.
                        this.jcPageTable.printToCell(nRowNum, 11, this.rightStyle, ""
                                + NumberFormatUtil.formatNumber(bigSumHenKin.subtract(zeroIfNull(row.getLmdHenKin())), curDecKeta));
                        this.jcPageTable.printToCell(nRowNum, 12, this.rightStyle, ""
                                + NumberFormatUtil.formatNumber(bigSumInterestKin.subtract(zeroIfNull(row.getLmdInterestKin())),
                                                                curDecKeta));
                        // The dates and sums are cleared once the subtotal is written.
                        dtOldBnk1 = null;
                        dtNowBnk = null;
                        dtSimMonthBnk = null;
                        bigSumHenKin = BigDecimal.ZERO;
                        bigSumInterestKin = BigDecimal.ZERO;
                        // The detail row moves down to row 1, below the subtotal.
                        nRowNum++;
                    }
                }
            }

        } else {

            //¸½ºß·ÐºÑ¾ÙÉ÷¾ðÊó
            dtNowBnk = row.getLmdBnkDate();
            // Later rows: the boundary test compares against dtOldBnk, the previous row's date in
            // this table.
            int intY = DateUtil.getYear(row.getLmdBnkDate());
            dtSimMonthBnk = DateUtil.getDate(intY, this.beginMonth, 1);
            // The same test as in the first-row branch. With beginMonth 4, previous 2023-03-15 and
            // current 2023-04-01, the equality part alone triggers the subtotal.
            if (((Util.isSmallerThenByYMD(dtOldBnk, DateUtil.addDay(dtSimMonthBnk, -1))) && Util.isSmallerThenByYMD(dtSimMonthBnk,
                                                                                                                    dtNowBnk))
                || (Util.equalsByYMD(dtSimMonthBnk, dtNowBnk))) {

                // 7·Î20Æü´Ö¤«¤Ä7·ÎÃæ¤Ë2ÎóÌÜ¤òÊÝÂ¸¤·¡¢µªÎÎ»Ê²Á³Û¤¬È¯À¸¤¹¤ë£³·î£²£´Æü¤¬¾­»ÎÆü¤Ç»î
                // ¤«¤Ä£³·Î£³£°Æü¤Î²óÇü¹Ô±¿Åù¤Ï²óÇü³Æ¼°Â°¿­¤òÍøÍÑ
                setBalanceBoldRowBorder(nRowNum);
                // Bold lines above and below the subtotal row set it apart from the detail rows
                // around it.
                setBalanceBoldRowBorder(nRowNum + 1);

                this.jcPageTable.printToCell(nRowNum, 5, this.centerStyle, strSmall + strSumYear + strBig);
                // This row has not been added yet, so the subtotal covers only the rows before the
                // boundary.
                this.jcPageTable.printToCell(nRowNum,
                                             11,
                                             this.rightStyle,
                                             "" + NumberFormatUtil.formatNumber(bigSumHenKin, curDecKeta));
                this.jcPageTable.printToCell(nRowNum,
                                             12,
                                             this.rightStyle,
                                             "" + NumberFormatUtil.formatNumber(bigSumInterestKin, curDecKeta));
                // The period state is cleared before this row starts the new period.
                dtOldBnk = null;
                dtNowBnk = null;
                dtSimMonthBnk = null;
                bigSumHenKin = BigDecimal.ZERO;
                bigSumInterestKin = BigDecimal.ZERO;
                // The detail row goes below the inserted subtotal; the caller writes at the
                // returned index.
                nRowNum++;
            }
            // This row's amounts are added after the test, so they count toward the period that
            // begins with it.
            bigSumHenKin = bigSumHenKin.add(zeroIfNull(row.getLmdHenKin()));
            bigSumInterestKin = bigSumInterestKin.add(zeroIfNull(row.getLmdInterestKin()));
            // Stores this row's date for the next comparison; the dtOldBnk1 copy lets the first
            // row on the next page run the boundary test too.
            dtOldBnk = row.getLmdBnkDate();
            dtOldBnk1 = dtOldBnk;
        }

        // ¹Ô¿ô¤òÊÖ¤¹(¥Ú¡¼¥¸²þ¾¡=¥Ú¡¼¥¸°ÙÆ°¡=¥Ã¥×¥»¥Ã¥È»ÙÅù¤ÎÃæ¤ÇÊÖ½èÍý¤ò¹Ô¤¦¾ì¹ç¤Ë»ÈÍÑ¤¹¤ë)
        return nRowNum;
    }
}
