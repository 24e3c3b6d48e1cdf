/*
 * Backs a screen that lists processed loan records for one transaction month and lets the user
 * export them or enter slips for the rows they tick. The constructor builds the panel, then doInit
 * fetches the cutoff date and six management-division flags from the servlet, and initManageDiv
 * builds the 48-column grid source from those flags. doSearch validates the dates through
 * checkPanel, requests the records, turns each BorrowedProcessingParam into a grid row with
 * getOutPutData, and installs the rows through setDataList. setDataList puts a check box in column
 * 0 of every row. doEnterSlip then sends keys for the checked rows, read by getJekList from the
 * entity kept in column 47, and doExcel reruns the search before downloading. The fields ds,
 * rowCount, transactionDate and managerKbnArr carry state between these calls, and each servlet
 * call is chosen by the "flag" value sent with it.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.lm.entity.BorrowedProcessingParam;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.logic.journal.JournalExtractionKey;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 繰入返戻処理パネルコントローラ
 */
public class LM0030ReturnProcessingPanelCtrl extends TPanelCtrlBase {

    /** プログラムID*/
    protected static final String PROGRAM_ID = "LM0030";

    /** サーブレット名*/
    protected static final String TRAGET_SERVLET = "LM0030ReturnProcessingServlet";

    /** 繰入返戻処理パネル*/
    protected LM0030ReturnProcessingPanel panel;

    /** エクセル出力行数上限値 */
    protected static final int MAXEXCELROWS = 65535;

    /** データの件数*/
    protected int rowCount = 0;

    /** 一覧のデータソース*/
    protected JCVectorDataSource ds;

    /** 振替日*/
    protected Date transactionDate;

    /** 管理区分④～⑨使用フラグを定義*/
    protected boolean[] managerKbnArr = new boolean[6];

    /** 基軸通貨小数点桁数 */
    protected int baseDigit = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyDigit();

    /**
     * コンストラクタ.
     */
    public LM0030ReturnProcessingPanelCtrl() {
        // The panel is created first because doInit writes into its date controls, and doInit must
        // run before initManageDiv because initManageDiv reads the managerKbnArr flags that doInit
        // fills. An exception from either step is reported with message E00010 and does not leave
        // the constructor.
        panel = new LM0030ReturnProcessingPanel(this);
        try {
            doInit();

            initManageDiv();
        } catch (Exception e) {
            errorHandler(panel, e, "E00010");
        }
    }

    /**
     * 初回検索
     * @throws IOException
     * @throws ParseException
     */
    protected void doInit() throws IOException, ParseException {
        // The "flag" value selects the servlet action; "init" returns the cutoff date and the
        // ManagerKbn1 to ManagerKbn6 flags read below.
        addSendValues("flag", "init");

        // On a failed request the fields keep their defaults: transactionDate stays null and every
        // managerKbnArr slot stays false, so initManageDiv then hides all six management column
        // pairs.
        if (!request(TRAGET_SERVLET)) {
            errorHandler(panel);
            return;
        }

        Map<String, String> map = getResult();

        Date cuttoffDate = DateUtil.toYMDDate(map.get("CuttoffDate"));

        // The transaction date is one month after the cutoff date, so a cutoff in month M gives a
        // transaction date in month M+1.
        transactionDate = DateUtil.addMonth(cuttoffDate, 1);

        // The default payment range covers the whole transaction month, first to last day. This is
        // the same window that checkPanel accepts.
        Date paymentDateBegin = DateUtil.getFirstDate(transactionDate);
        Date paymentDateEnd = DateUtil.getLastDate(transactionDate);

        panel.ctrlTransactionDate.setValue(transactionDate);
        panel.ctrlPaymentDateBegin.setValue(paymentDateBegin);
        panel.ctrlPaymentDateEnd.setValue(paymentDateEnd);

        // Slip entry stays disabled until a search returns at least one row.
        panel.btnEnterSlip.setEnabled(false);

        // 管理区分④～⑨使用フラグを設定する
        managerKbnArr[0] = BooleanUtil.toBoolean(map.get("ManagerKbn1"));
        // Flags ManagerKbn1 to ManagerKbn6 fill slots 0 to 5. Slot n later controls grid columns
        // 13+2n and 14+2n.
        managerKbnArr[1] = BooleanUtil.toBoolean(map.get("ManagerKbn2"));
        managerKbnArr[2] = BooleanUtil.toBoolean(map.get("ManagerKbn3"));
        managerKbnArr[3] = BooleanUtil.toBoolean(map.get("ManagerKbn4"));
        managerKbnArr[4] = BooleanUtil.toBoolean(map.get("ManagerKbn5"));
        managerKbnArr[5] = BooleanUtil.toBoolean(map.get("ManagerKbn6"));
    }

    /**
     * 管理区分の設定する
     */
    protected void initManageDiv() {
        // The first source is empty but has 48 columns. Columns 0 to 46 hold display values and
        // column 47 holds each row's BorrowedProcessingParam, which getJekList reads back.
        ds = new JCVectorDataSource();
        ds.setCells(new Vector<Object>());
        ds.setNumRows(0);
        ds.setNumColumns(48);
        ds.setColumnLabels(getWordList(panel.ssJournal.getColumnTitleMessageID()));

        // 会社情報
        TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();
        String[] manageDivNames = compInfo.getManageDivNames();
        // Management columns start at index 13 and come in pairs, the same order getOutPutData
        // uses (code, then name). The six passes label columns 13 through 24, so getManageDivNames
        // must return at least six names.
        int i = 13;

        for (int j = 0; j < 6; j++) {
            ds.setColumnLabel(i++, manageDivNames[j] + getWord("C00174"));
            ds.setColumnLabel(i++, manageDivNames[j] + getWord("C00518"));
        }

        // Slot 0 hides columns 13 and 14, slot 1 hides 15 and 16, and so on up to slot 5, which
        // hides 23 and 24. A true flag leaves its pair visible.
        if (!managerKbnArr[0]) {
            panel.ssJournal.setColumnHidden(13, true);
            panel.ssJournal.setColumnHidden(14, true);
        }

        if (!managerKbnArr[1]) {
            panel.ssJournal.setColumnHidden(15, true);
            panel.ssJournal.setColumnHidden(16, true);
        }

        if (!managerKbnArr[2]) {
            panel.ssJournal.setColumnHidden(17, true);
            panel.ssJournal.setColumnHidden(18, true);
        }

        if (!managerKbnArr[3]) {
            panel.ssJournal.setColumnHidden(19, true);
            panel.ssJournal.setColumnHidden(20, true);
        }

        if (!managerKbnArr[4]) {
            panel.ssJournal.setColumnHidden(21, true);
            panel.ssJournal.setColumnHidden(22, true);
        }

        if (!managerKbnArr[5]) {
            panel.ssJournal.setColumnHidden(23, true);
            panel.ssJournal.setColumnHidden(24, true);
        }

        panel.ssJournal.setDataSource(ds);
    }

    /**
     *　処理済データの検索条件に従って、検索して、画面に表示する
     * @return true:検索成功
     */
    public boolean doSearch() {

        try {
            // If validation fails, the method returns before the current list is cleared or any
            // search is sent.
            if (!checkPanel()) {
                return false;
            }
            // 検索結果をクリアする
            clearDataList();

            // An unset begin date falls back to the first day of the transaction month, and an
            // unset end date to its last day, so the server receives a closed range in every case.
            addSendValues("flag", "search");
            if (panel.ctrlPaymentDateBegin.getValue() != null) {
                addSendValues("paymentDateBegin",
                              DateUtil.toYMDString(panel.ctrlPaymentDateBegin.getValue()));
            } else {
                addSendValues("paymentDateBegin",
                              DateUtil.toYMDString(DateUtil.getFirstDate(panel.ctrlTransactionDate.getValue())));
            }

            if (panel.ctrlPaymentDateEnd.getValue() != null) {
                addSendValues("paymentDateEnd",
                              DateUtil.toYMDString(panel.ctrlPaymentDateEnd.getValue()));
            } else {
                addSendValues("paymentDateEnd",
                              DateUtil.toYMDString(DateUtil.getLastDate(panel.ctrlTransactionDate.getValue())));
            }

            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel);
                return false;
            }

            // The search response is read as a list of BorrowedProcessingParam, one per grid row.
            List<BorrowedProcessingParam> recordData = super.getResultDtoList(BorrowedProcessingParam.class);

            // When nothing matches, the list stays cleared, focus goes back to the begin date,
            // slip entry is disabled, and false tells doExcel to stop.
            if (recordData.isEmpty() || recordData.isEmpty()) {
                showMessage(panel, "W00100");
                panel.ctrlPaymentDateBegin.requestFocus();
                panel.btnEnterSlip.setEnabled(false);

                return false;
            }
            panel.btnEnterSlip.setEnabled(true);
            // rowCount keeps the last search size for the row limit in doExcel.
            rowCount = recordData.size();

            setDataList(getOutPutData(recordData));

            // The first row is selected and made current so the grid opens on row 0.
            panel.ssJournal.setRowSelection(0, 0);
            panel.ssJournal.setCurrentCell(0, 0);

            return true;

        } catch (Exception e) {
            errorHandler(panel, e);
            return false;
        }
    }

    /**
     * エクセル出力実行
     * EXCEL出力処理
     */
    public void doExcel() {

        try {
            // The export runs the search again so it follows the current conditions and refreshes
            // rowCount. A failed or empty search ends the export here.
            if (!doSearch()) {
                return;
            }

            // Above MAXEXCELROWS (65535) rows, message W00213 is shown and no file is requested.
            if (rowCount > MAXEXCELROWS) {
                super.showMessage(panel, "W00213");
                return;
            } else if (rowCount == 0) {
                return;
            } else {
                // The "excel" flag and the program ID go to the servlet, and download streams back
                // the file it builds.
                addSendValues("flag", "excel");

                addSendValues("PrgID", PROGRAM_ID);
                download(panel, TRAGET_SERVLET);
            }
        } catch (Exception e) {
            super.errorHandler(panel, e);
        }
    }

    /**
     * 伝票起票利息配賦処理
     */
    public void doEnterSlip() {

        try {
            // checkEnterSlip shows its own message when it fails, so this method just returns.
            if (!checkEnterSlip()) {
                return;
            }

            // Nothing is sent unless the user accepts confirmation Q00004.
            if (!super.showConfirmMessage(panel, "Q00004")) {
                return;
            }

            // 処理済データをサーバに渡す為、取得する
            List<JournalExtractionKey> jekList = getJekList();

            // DetailsPrint and DataUpdate carry the two option boxes as "1" or "0". checkEnterSlip
            // has already made sure at least one is on.
            addSendValues("flag", "enterSlip");
            addSendValues("PrgID", PROGRAM_ID);
            addSendValues("DetailsPrint",
                          panel.chkConfirmationDetailsPrint.isSelected() ? "1" : "0");
            addSendValues("DataUpdate",
                          panel.chkDateTrayCase.isSelected() ? "1" : "0");

            // Only the keys of checked rows are sent, in grid order.
            addSendDtoList(jekList);

            // With details printing on, the response comes back as a downloaded file; otherwise a
            // plain request is made. A failure on either path returns before completion message
            // I00008.
            if (panel.chkConfirmationDetailsPrint.isSelected()) {
                if (!download(panel, TRAGET_SERVLET)) {
                    return;
                }

            } else if (!request(TRAGET_SERVLET)) {
                errorHandler(panel);
                return;
            }

            super.showMessage(panel, "I00008");

            // After a data update the list is cleared, and setDataList then disables slip entry
            // because the list is empty.
            if (panel.chkDateTrayCase.isSelected()) {
                clearDataList();
            }

        } catch (Exception e) {
            super.errorHandler(panel, e);
        }

    }

    /**
     * 伝票起票利息配賦処理画面チェック
     * @return true:成功
     */
    public boolean checkEnterSlip() {
        // At least one of the two option boxes must be on; otherwise W00012 is shown and focus
        // moves to the print box.
        if ((!panel.chkConfirmationDetailsPrint.isSelected()) && (!panel.chkDateTrayCase.isSelected())) {
            super.showMessage(panel, "W00012", "C02829");
            panel.chkConfirmationDetailsPrint.requestFocus();
            return false;
        }

        TableDataModel model = panel.ssJournal.getDataSource();
        // An empty grid fails with W00215.
        if (model.getNumRows() <= 0) {
            super.showMessage(panel, "W00215");
            return false;
        }
        // Returns true at the first row whose column-0 check box is selected. Those boxes are the
        // ones setDataList puts in each row.
        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
            if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {
                return true;
            }

        }
        // Rows exist but none is checked, which shows the same W00215 as an empty grid.
        super.showMessage(panel, "W00215");

        return false;
    }

    /**
     * 処理済のデータを取得する
     * @return JournalExtractionKey
     */
    protected List<JournalExtractionKey> getJekList() {
        List<JournalExtractionKey> jekList = new ArrayList<JournalExtractionKey>();

        TableDataModel model = panel.ssJournal.getDataSource();

        // A key object is built for every row but added only when that row is checked. It is
        // filled from the entity stored in column 47 plus the login company code.
        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
            JournalExtractionKey jek = new JournalExtractionKey();

            if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {
                // 借入金データの取得
                BorrowedProcessingParam bean = (BorrowedProcessingParam) model.getTableDataItem(nomRow, 47);

                // 会社コードの設定
                jek.setKaiCode(TClientLoginInfo.getInstance().getCompanyCode());

                // 資金区分の設定
                jek.setCapitalDivsion(bean.getCapitalKbn());

                // 借入NO.の設定
                jek.setBorrowingNo(bean.getKariNo());

                // 連番の設定
                jek.setConsecutiveNum(bean.getSeqNo());

                // The list order follows the grid row order.
                jekList.add(jek);
            }
        }
        return jekList;
    }

    /**
     * パネルチェック＆サーバーチェック
     * @return false（失敗）
     * @throws IOException
     */
    public boolean checkPanel() throws IOException {

        // A begin date is valid only when it lies within the transaction month, first and last day
        // included; otherwise W01036 is shown. Unset dates skip this check.
        if (panel.ctrlPaymentDateBegin.getValue() != null) {
            if (!(((panel.ctrlPaymentDateBegin.getValue()).compareTo(DateUtil.getFirstDate(panel.ctrlTransactionDate.getValue())) < 0) || (DateUtil.getLastDate(panel.ctrlTransactionDate.getValue())).compareTo(panel.ctrlPaymentDateBegin.getValue()) < 0)) {
            } else {
                super.showMessage(panel, "W01036", "C03247");
                panel.ctrlPaymentDateBegin.requestFocus();
                return false;
            }
        }
        // The end date gets the same month-window check, using label C03248.
        if (panel.ctrlPaymentDateEnd.getValue() != null) {
            if (!(((panel.ctrlPaymentDateEnd.getValue()).compareTo(DateUtil.getFirstDate(panel.ctrlTransactionDate.getValue())) < 0) || (DateUtil.getLastDate(panel.ctrlTransactionDate.getValue())).compareTo(panel.ctrlPaymentDateEnd.getValue()) < 0)) {
            } else {
                super.showMessage(panel, "W01036", "C03248");
                panel.ctrlPaymentDateEnd.requestFocus();
                return false;
            }

        }
        // When both dates are set, Util.isSmallerThenByYMD must accept the begin date against the
        // end date; otherwise W00035 is shown.
        if (panel.ctrlPaymentDateBegin.getValue() != null && panel.ctrlPaymentDateEnd.getValue() != null) {
            if (!Util.isSmallerThenByYMD(panel.ctrlPaymentDateBegin.getValue(), panel.ctrlPaymentDateEnd.getValue())) {
                super.showMessage(panel, "W00035", "");
                panel.ctrlPaymentDateBegin.requestFocus();
                return false;
            }
        }

        // An empty string stands for an unset date, in both the server call and the test below.
        String paymentDateBegin = "";
        if (panel.ctrlPaymentDateBegin.getValue() != null) {
            paymentDateBegin = DateUtil.toYMDString(panel.ctrlPaymentDateBegin.getValue());
        }

        String paymentDateEnd = "";
        if (panel.ctrlPaymentDateEnd.getValue() != null) {
            paymentDateEnd = DateUtil.toYMDString(panel.ctrlPaymentDateEnd.getValue());
        }

        // The server date check runs only if at least one date is set. With both empty, validation
        // passes without a request.
        if (!Util.isNullOrEmpty(paymentDateBegin) || !Util.isNullOrEmpty(paymentDateEnd)) {
            addSendValues("flag", "checkDate");
            addSendValues("paymentDateBegin", paymentDateBegin);
            addSendValues("paymentDateEnd", paymentDateEnd);

            if (!request(TRAGET_SERVLET)) {
                errorHandler(panel);
                return false;
            }

            // The server returns dateBeginTF and dateEndTF as text. Only the exact value "false"
            // fails, and the begin date is checked first.
            Map map = getResult();
            String dateBeginTF = (String) map.get("dateBeginTF");
            String dateEndTF = (String) map.get("dateEndTF");

            if (dateBeginTF.equals("false")) {
                super.showMessage(panel, "W00138", "");
                panel.ctrlPaymentDateBegin.requestFocus();
                return false;

            }

            if (dateEndTF.equals("false")) {
                super.showMessage(panel, "W00138", "");
                panel.ctrlPaymentDateEnd.requestFocus();
                return false;

            }

        }

        return true;
    }

    /**
     * 処理済のデータ格納
     * @param recordData リコードデータ
     * @return リコードデータ
     */
    protected Vector<Object> getOutPutData(List<BorrowedProcessingParam> recordData) {
        // Builds one Vector per record, with indexes that match the column labels set in
        // initManageDiv.
        Vector<Object> cells = new Vector<Object>();
        for (BorrowedProcessingParam bean : recordData) {
            Vector<Object> colum = new Vector<Object>();

            // 金額小数点桁数の取得
            int digit = bean.getDigit();

            // Column 0 stays empty because setDataList places the row's check box there.
            colum.add(0, "");
            // Util.avoidNull is applied to text fields so each display cell gets a value even when
            // the bean field is null.
            colum.add(1, Util.avoidNull(bean.getKariNo()));
            colum.add(2, Util.avoidNull(bean.getSeqNo()));
            colum.add(3, getCapitalName(bean.getCapitalKbn()));
            colum.add(4, Util.avoidNull(bean.getInKbn()));
            colum.add(5, Util.avoidNull(bean.getOutKbn()));
            colum.add(6, Util.avoidNull(bean.getInterestKbn()));
            colum.add(7, Util.avoidNull(bean.getRollOver()));
            colum.add(8, Util.avoidNull(bean.getTek()));
            colum.add(9, Util.avoidNull(bean.getTriCode()));
            colum.add(10, Util.avoidNull(bean.getTriName()));
            colum.add(11, Util.avoidNull(bean.getUsrCode()));
            colum.add(12, Util.avoidNull(bean.getUsrName()));
            colum.add(13, Util.avoidNull(bean.getKnrCode1()));
            colum.add(14, Util.avoidNull(bean.getKnrName1()));
            colum.add(15, Util.avoidNull(bean.getKnrCode2()));
            colum.add(16, Util.avoidNull(bean.getKnrName2()));
            colum.add(17, Util.avoidNull(bean.getKnrCode3()));
            colum.add(18, Util.avoidNull(bean.getKnrName3()));
            colum.add(19, Util.avoidNull(bean.getKnrCode4()));
            colum.add(20, Util.avoidNull(bean.getKnrName4()));
            colum.add(21, Util.avoidNull(bean.getKnrCode5()));
            colum.add(22, Util.avoidNull(bean.getKnrName5()));
            colum.add(23, Util.avoidNull(bean.getKnrCode6()));
            colum.add(24, Util.avoidNull(bean.getKnrName6()));
            // Dates are shown as year-month-day strings.
            colum.add(25, DateUtil.toYMDString(bean.getKariDate()));
            colum.add(26, Util.avoidNull(bean.getCurCode()));
            // The rate uses 4 decimals and the amount in column 28 uses the base currency's
            // digits. The other amounts use the record's own digit count, so two rows can show
            // different precision.
            colum.add(27, getFormatNumber(bean.getRate(), 4));
            colum.add(28, getFormatNumber(bean.getKin(), baseDigit));
            colum.add(29, getFormatNumber(bean.getInKin(), digit));
            colum.add(30, Util.avoidNull(bean.getMotoNo()));
            colum.add(31, DateUtil.toYMDString(bean.getLmhStrDate()));
            colum.add(32, DateUtil.toYMDString(bean.getLmhEndDate()));
            colum.add(33, Util.avoidNull(bean.getKozaCode()));
            colum.add(34, Util.avoidNull(bean.getBmnCode()));
            colum.add(35, DateUtil.toYMDString(bean.getSihaDate()));
            colum.add(36, DateUtil.toYMDString(bean.getBnkDate()));
            colum.add(37, getFormatNumber(bean.getKariKin(), digit));
            colum.add(38, getFormatNumber(bean.getHenKin(), digit));
            colum.add(39, getFormatNumber(bean.getZanKin(), digit));
            // The rate in column 40 uses 6 decimals and the day count in column 43 uses 0.
            colum.add(40, getFormatNumber(bean.getLmhRate(), 6));
            colum.add(41, DateUtil.toYMDString(bean.getLmdStrDate()));
            colum.add(42, DateUtil.toYMDString(bean.getLmdEndDate()));
            colum.add(43, getFormatNumber(bean.getDays(), 0));
            colum.add(44, getFormatNumber(bean.getInterestKin(), digit));
            colum.add(45, getFormatNumber(bean.getTotalKin(), digit));
            colum.add(46, Util.avoidNull(bean.getDenNo()));

            // エンティティ格納
            colum.add(47, bean);

            // Column 47 holds the entity itself, so checkEnterSlip and getJekList can rebuild keys
            // without parsing display text.
            cells.add(colum);
        }

        return cells;

    }

    /**
     * リストをクリアする
     */
    protected void clearDataList() {
        // Clearing goes through setDataList, which also disables slip entry and drops the old
        // check boxes from the visible rows.
        setDataList(new Vector<Object>());
    }

    /**
     * 一覧にデータを設定する
     * @param cells 行情報
     */
    void setDataList(Vector cells) {

        // データを表示する
        JCVectorDataSource oldDs = ds;
        // Each call installs a new data source instead of editing the old one. The column count
        // comes from the first row, or from the previous source when the list is empty, so an
        // empty list keeps the 48 columns.
        ds = new JCVectorDataSource();

        ds.setCells(cells);
        if (cells.size() > 0) {
            Vector rec = (Vector) cells.get(0);
            ds.setNumColumns(rec.size());
        } else if (oldDs != null) {
            ds.setNumColumns(oldDs.getNumColumns());
        }
        // The row count must match cells.size() so the grid does not read past the vector.
        ds.setNumRows(cells.size());

        // The column labels, including the management division names, carry over to the new source.
        if (oldDs != null) {
            // Labels are copied only up to the smaller column count, so a narrower new source
            // takes the first labels and a wider one leaves its extra columns unlabelled.
            for (int c = 0; c < oldDs.getNumColumns() && c < ds.getNumColumns(); c++) {
                ds.setColumnLabel(c, oldDs.getTableColumnLabel(c));
            }
        }

        // チェックボックスの設定、初期化
        for (int i = 0; i < cells.size(); i++) {
            // Each row gets a new, non-opaque, centred check box, and every box shares
            // cbxListener.
            TCheckBox tCheckBox = new TCheckBox();
            tCheckBox.setOpaque(false);
            tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
            tCheckBox.addItemListener(cbxListener);
            panel.ssJournal.setComponent(i, 0, tCheckBox);
        }

        panel.ssJournal.setDataSource(ds);
        panel.ssJournal.setRowSelection(0, 0);
        panel.ssJournal.setCurrentCell(0, 0);

        // Slip entry is enabled exactly when the new list has rows.
        panel.btnEnterSlip.setEnabled(cells.size() > 0);
    }

    /**
     * 資金区分
     * @param capitalKbn 資金区分
     * @return 資金区分名
     **/
    protected String getCapitalName(int capitalKbn) {
        // Any code other than the three capital-division constants gives an empty name.
        String capital = "";
        switch (capitalKbn) {
            case LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL:
                // 借入
                capital = getWord("C00093");
                break;
            case LM_LOAN_HDR.CAPITAL_KBN_DEBT:
                // 社内貸付
                capital = getWord("C02891");
                break;
            case LM_LOAN_HDR.CAPITAL_KBN_CREDIT:
                // 資本金関連
                capital = getWord("C02892");
                break;
        }
        return capital;
    }

    /**
     * 数値を指定桁数でフォーマットする
     * @param value 値
     * @param digit 小数点桁数
     * @return フォーマット後の文字列（値が空の場合は空文字）
     */
    protected String getFormatNumber(Object value, int digit) {
        // Null or empty values give an empty cell instead of being passed to NumberFormatUtil.
        if (Util.isNullOrEmpty(value)) {
            return "";
        } else {
            return NumberFormatUtil.formatNumber(value, digit);
        }
    }

    /**
     * @return panel
     */
    public TPanelBusiness getPanel() {
        // Gives callers the panel as its TPanelBusiness base type.
        return panel;
    }

    /**
     * ItemListener
     */
    protected ItemListener cbxListener = new ItemListener() {

        // Ticking or clearing any box selects the table's current row again, so the focused row
        // stays highlighted after the click.
        @Override
        public void itemStateChanged(ItemEvent e) {
            // フォーカスのある行
            int focusRow = panel.ssJournal.getCurrentRow();
            panel.ssJournal.setRowSelection(focusRow, focusRow);
        }
    };
}
