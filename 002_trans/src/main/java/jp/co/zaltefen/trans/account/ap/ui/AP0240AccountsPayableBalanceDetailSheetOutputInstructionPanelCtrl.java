/*
 * Drives the accounts-payable balance detail screen: it reads the filter inputs on the panel,
 * sends them to the report servlet, and shows, prints, previews or exports the result. Searching
 * builds a parameter map from the inputs and posts it. It then reshapes each returned row into
 * fourteen display strings, loads them into the journal table, and enables drill-down only when
 * rows came back. Drill-down reads the date and number columns of the current table row and opens
 * a dialog for them. Printing makes two servlet requests, detail rows then header data, before
 * handing both to the report logic. The digit and kmkName fields, loaded at start, feed amount
 * formatting, column titles and the report parameters.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JScrollBar;

import jp.co.zaltefen.trans.account.ap.report.AccountsPayableBalanceDetailSheetReportLogic;
import jp.co.zaltefen.trans.account.common.ui.APDrillDownDialogCtrl;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 買掛金残高内訳表の画面コントローラ
 */
public class AP0240AccountsPayableBalanceDetailSheetOutputInstructionPanelCtrl extends TPanelCtrlBase {

    /** 画面 */
    protected AP0240AccountsPayableBalanceDetailSheetOutputInstructionPanel panel;

    /** プログラムID */
    protected static final String PROGRAM_ID = "AP0240";

    /** 帳票のサーブレット */
    protected static final String TRAGET_SERVLET = "AP0240AccountsPayableBalanceDetailSheetServlet";

    /** 補助情報のサーブレット */
    protected static final String SEARCH_SERVLET = "REFDialogAPServlet";

    /** 基軸通貨の小数点以下桁数 */
    protected String digit = "";

    /** 科目項目名称 */
    protected String kmkName;

    /**
     * コンストラクタ
     */
    public AP0240AccountsPayableBalanceDetailSheetOutputInstructionPanelCtrl() {
        super();

        // The panel is created before initializePanel runs because initialization writes into the
        // panel's controls; a failure in either step goes to the error handler with code E00010
        // instead of leaving the constructor.
        try {
            // 画面
            this.panel = new AP0240AccountsPayableBalanceDetailSheetOutputInstructionPanel(this);
            // 画面初期処理
            initializePanel();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * @return 画面基底
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 画面初期化
     */
    protected void initializePanel() {
        // The base-currency decimal count and the item label are read once from the logged-in
        // company; digit is kept as a string and later parsed, so each use replaces an empty value
        // with "0" first.
        TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();
        this.digit = String.valueOf(compInfo.getBaseCurrencyDigit());
        this.kmkName = compInfo.getItemName();
        panel.dtObjectAppropriateDay.setValue(Util.getCurrentDate());// システム日付
        // Resets the filters to their defaults: payer radio selected and both status check boxes
        // cleared, with the processing date already set to the current date.
        panel.rdoPayer.setSelected(true);
        panel.chkEntry.setSelected(false);
        panel.chkApprove.setSelected(false);

        // The item radio is labelled with the company's item name, and the item lookup control
        // gets control division "01" before any lookup happens.
        panel.rdoItem.setText(kmkName);
        panel.ctrlItem.getInputParameter().setApItemCtrlDivision("01");// 補助科目コントロール区分
        // ボタン無効化
        lockBtn(false);
    }

    /**
     * Enables or disables only the drill-down button; it starts disabled and doSearch enables it
     * only when a search returns rows, and doDrillDown returns early while it is disabled.
     */
    protected void lockBtn(boolean isTrue) {
        panel.btnDrillDown.setEnabled(isTrue);
    }

    /**
     * 必須入力チェック
     * 
     * @return 正常な値はTRUE
     */
    protected boolean checkDetail() {
        // The processing date is the only required input; when it is empty a warning is shown,
        // focus moves to the date field and false is returned, which makes each caller stop before
        // contacting the server.
        if (panel.dtObjectAppropriateDay.getValue() == null) {
            super.showMessage(panel, "W00034", "C10255");// {0}が指定されていません。
            panel.dtObjectAppropriateDay.requestTextFocus();
            return false;
        }
        return true;
    }

    /**
     * 検索処理
     */
    protected void doSearch() {
        try {
            if (!checkDetail()) {
                return;
            }

            // The search sends the same parameter map as preview and Excel output, differing only
            // in Flag "search", so a filter added to outputFile reaches all three.
            addSendValues(outputFile("search"));

            // A failed request becomes a TException carrying the server's message, so the catch
            // below reports it with code E00009.
            if (!request(TRAGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }
            // Each element of the result list is itself a list of column values for one row;
            // getOutPutData reshapes them and setDataList replaces the table contents.
            @SuppressWarnings("rawtypes")
            List list = super.getResultList();
            // 検索
            setDataList(getOutPutData(list));
            // 制御
            if (list == null || list.size() == 0) {
                // With no rows the table has still been refreshed above to an empty grid;
                // drill-down is disabled and a no-data warning shown, otherwise drill-down is
                // enabled.
                lockBtn(false);
                super.showMessage(panel, "W00100", "");// 該当するデータはありません。
            } else {
                lockBtn(true);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 行編集
     * 
     * @param recordData
     * @return 表示のリスト
     */
    @SuppressWarnings("unchecked")
    protected Vector<Vector> getOutPutData(List recordData) {
        // Builds one Vector of fourteen display strings per server row, in arrival order; each
        // source row must hold at least sixteen values because indexes up to 15 are read directly.
        Vector<Vector> cells = new Vector<Vector>();
        List dataIte;
        Iterator recordIte = recordData.iterator();
        int row = 0;
        // The sort-order flag, taken from the item radio, decides which three source values fill
        // display columns 4 to 6; setDataList computes it the same way so titles and data switch
        // together.
        String sortOrder = BooleanUtil.toString(panel.rdoItem.isSelected());
        double zanKin;
        double zanKinG;
        while (recordIte.hasNext()) {
            dataIte = (List) recordIte.next();
            Vector<String> colum = new Vector<String>();
            colum.add(0, Util.avoidNull(dataIte.get(0)));
            colum.add(1, Util.avoidNull(dataIte.get(1)));
            colum.add(2, Util.avoidNull(dataIte.get(2)));

            colum.add(3, Util.avoidNull(dataIte.get(3)));

            // 並び順により項目位置を切り替える
            if ("0".equals(sortOrder)) {
                // With flag "0" source values 4, 5 and 6 are copied and source 7 is ignored;
                // otherwise source 5, 6 and 7 are copied and source 4 is ignored, so exactly three
                // values land here either way.
                colum.add(4, Util.avoidNull(dataIte.get(4)));
                colum.add(5, Util.avoidNull(dataIte.get(5)));
                colum.add(6, Util.avoidNull(dataIte.get(6)));

            } else {
                colum.add(4, Util.avoidNull(dataIte.get(5)));
                colum.add(5, Util.avoidNull(dataIte.get(6)));
                colum.add(6, Util.avoidNull(dataIte.get(7)));
            }
            colum.add(7, Util.avoidNull(dataIte.get(8))); // 通貨
            // Source 9 is the base-currency balance; an empty value counts as zero instead of
            // reaching parseDouble, while a non-numeric string throws and is reported by the catch
            // in doSearch.
            if (Util.isNullOrEmpty(dataIte.get(9))) {
                zanKin = 0;
            } else {
                zanKin = Double.parseDouble((String) dataIte.get(9));
            }

            int zanKinDec;
            // digit is normalised here too, so with no company digit setting, source "1234.5" with
            // digit "" becomes formatNumber(1234.5, 0).
            if (Util.isNullOrEmpty(digit)) {
                digit = "0";
            }
            zanKinDec = Integer.parseInt(digit);
            colum.add(8, NumberFormatUtil.formatNumber(zanKin, zanKinDec));// 残金額(基軸)
            if (Util.isNullOrEmpty(dataIte.get(10))) {
                zanKinG = 0;
            } else {
                zanKinG = Double.parseDouble((String) dataIte.get(10));
            }

            // 通貨の金額小数点以下桁数を取得
            int zanKinGDec;
            // Source 15 gives the row currency's own decimal count for the foreign amount; empty
            // means 0 decimals, while "2" formats a source 10 value such as "10.5" with two
            // decimal places.
            if (Util.isNullOrEmpty(dataIte.get(15))) {
                zanKinGDec = 0;
            } else {
                zanKinGDec = Integer.parseInt((String) dataIte.get(15));
            }

            // 基軸通貨が現在の通貨の場合
            String baseCurrencyCode = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode();
            // The foreign-currency column is blank when the row currency (source 8) equals the
            // company's base currency, so only foreign-currency rows show a value there; null
            // codes on either side compare as empty strings.
            if (Util.avoidNull(baseCurrencyCode).equals(Util.avoidNull(dataIte.get(8)))) {
                colum.add(9, "");// 残金額(外貨)
            } else {
                colum.add(9, NumberFormatUtil.formatNumber(zanKinG, zanKinGDec));// 残金額(外貨)
            }

            // Source values 11 to 14 fill display columns 10 to 13; doDrillDown later reads
            // columns 11 and 12, which therefore come from source 12 and 13.
            colum.add(10, Util.avoidNull(dataIte.get(11)));
            colum.add(11, Util.avoidNull(dataIte.get(12)));
            colum.add(12, Util.avoidNull(dataIte.get(13)));
            colum.add(13, Util.avoidNull(dataIte.get(14)));

            // ロー追加
            cells.add(row, colum);
            row++;
        }

        return cells;
    }

    /**
     * 表再設定
     * 
     * @param cells
     */
    protected void setDataList(Vector<Vector> cells) {
        // Rebuilds the journal table from scratch: titles, widths, alignments and a new data
        // source holding the given rows. The fourteen titles must match the fourteen values per
        // row built by getOutPutData.
        TTable ssJournal = panel.ssJournal;

        String sortOrder = BooleanUtil.toString(panel.rdoItem.isSelected());
        List<String> title = new ArrayList<String>();
        title.add(getWord("C00467"));
        title.add(getWord("C00723"));
        // The five titles at positions 2 to 6 follow the sort-order switch: with "0" the three
        // word-coded titles precede the two item titles, otherwise the item titles come first.
        if ("0".equals(sortOrder)) {
            title.add(getWord("C01690"));
            title.add(getWord("C02467"));
            title.add(getWord("C00581"));
            // Without a company item name, fixed word codes give the two item titles; otherwise
            // each is the item name followed by the word for C00174 or C00518.
            if ("".equals(Util.avoidNull(kmkName))) {
                title.add(getWord("C00572"));
                title.add(getWord("C00700"));
            } else {
                title.add(kmkName + getWord("C00174"));
                title.add(kmkName + getWord("C00518"));
            }
        } else {
            if ("".equals(Util.avoidNull(kmkName))) {
                title.add(getWord("C00572"));
                title.add(getWord("C00700"));
            } else {
                title.add(kmkName + getWord("C00174"));
                title.add(kmkName + getWord("C00518"));
            }
            title.add(getWord("C01690"));
            title.add(getWord("C02467"));
            title.add(getWord("C00581"));
        }

        title.add(getWord("C00371"));
        title.add(getWord("C00123"));
        title.add(getWord("C10377"));
        title.add(getWord("C01100"));
        title.add(getWord("C00599"));
        title.add(getWord("C00605"));
        title.add(getWord("C01708"));

        String[] clabel = new String[] {};
        // Fourteen titles were added above, so every slot of the 14-element array is filled.
        clabel = title.toArray(new String[14]);

        // Widths are in characters: columns 0 to 6 get 10, currency column 7 gets 3, the balance
        // columns 8 and 9 get 17, columns 10 and 11 get 10 and columns 12 and 13 get 12.
        ssJournal.setCharWidth(0, 10);
        ssJournal.setCharWidth(1, 10);

        if ("0".equals(sortOrder)) {
            ssJournal.setCharWidth(2, 10);
            ssJournal.setCharWidth(3, 10);
            ssJournal.setCharWidth(4, 10);
            ssJournal.setCharWidth(5, 10);
            ssJournal.setCharWidth(6, 10);
        } else {
            ssJournal.setCharWidth(2, 10);
            ssJournal.setCharWidth(3, 10);
            ssJournal.setCharWidth(4, 10);
            ssJournal.setCharWidth(5, 10);
            ssJournal.setCharWidth(6, 10);
        }

        ssJournal.setCharWidth(7, 3);
        ssJournal.setCharWidth(8, 17);
        ssJournal.setCharWidth(9, 17);
        ssJournal.setCharWidth(10, 10);
        ssJournal.setCharWidth(11, 10);
        ssJournal.setCharWidth(12, 12);
        ssJournal.setCharWidth(13, 12);

        ssJournal.setColumnLabelDisplay(true);
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);
        ssJournal.setRowLabelDisplay(true);
        ssJournal.setFocusable(true);

        ssJournal.setSelectIncludeLabels(true);

        ssJournal.setAllowResizeBy(2);

        ssJournal.add(new JScrollBar());

        ssJournal.setRowLabelNumber(true);

        CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
        labelStyle.setHorizontalAlignment(0);

        // 残金額セルのスタイルを設定
        CellStyleModel st1 = (CellStyleModel) ssJournal.getCellStyle(0, 14).clone();

        // The balance columns 8 and 9 share one cloned style with horizontal alignment 4, applied
        // from row 0 to row cells.size().
        st1.setHorizontalAlignment(4);

        ssJournal.setCellStyle(new JCCellRange(0, 8, cells.size(), 8), st1);
        ssJournal.setCellStyle(new JCCellRange(0, 9, cells.size(), 9), st1);

        CellStyleModel st2 = (CellStyleModel) ssJournal.getCellStyle(0, 14).clone();

        // A second clone with alignment 0 is applied to columns 7, 10 and 11 over the same row
        // range.
        st2.setHorizontalAlignment(0);

        ssJournal.setCellStyle(new JCCellRange(0, 7, cells.size(), 7), st2);
        ssJournal.setCellStyle(new JCCellRange(0, 10, cells.size(), 10), st2);
        ssJournal.setCellStyle(new JCCellRange(0, 11, cells.size(), 11), st2);

        // The column count is fixed at 14 and the row count follows the number of row vectors, so
        // an empty list gives a table with titles and no rows.
        JCVectorDataSource ds = new JCVectorDataSource();
        ds.setColumnLabels(clabel);
        ds.setCells(cells);
        ds.setNumColumns(14);
        ds.setNumRows(cells.size());

        ssJournal.setDataSource(ds);
        // Row 0 is selected and made current so doDrillDown has a current row straight after a
        // search.
        ssJournal.setRowSelection(0, 0);
        ssJournal.setCurrentCell(0, 0);

    }

    /**
     * ドリルダウン
     */
    protected void doDrillDown() {
        try {
            // ボタンが無効の場合何もしない
            if (!panel.btnDrillDown.isEnabled()) {
                return;
            }
            // The date check runs here as well, so drill-down is refused while the processing date
            // field is empty even though the dialog does not receive that date.
            if (!checkDetail()) {
                return;
            }

            int nomRow = panel.ssJournal.getCurrentRow();
            TableDataModel model = panel.ssJournal.getDataSource();

            String strKaiCode = getLoginUserCompanyCode();

            // Column 11 holds the value copied from source 12; avoidNull turns a null cell into an
            // empty string before DateUtil.toYMDDate parses it, and column 12 supplies the number
            // passed with the login company code.
            String date = Util.avoidNull(model.getTableDataItem(nomRow, 11));
            Date dt = DateUtil.toYMDDate(date);

            String strNo = Util.avoidNull(model.getTableDataItem(nomRow, 12));

            APDrillDownDialogCtrl drillDownDialog = new APDrillDownDialogCtrl(panel.getParentFrame(), strKaiCode,
                dt,
                strNo);
            drillDownDialog.show();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * 印刷処理
     */
    @SuppressWarnings("unchecked")
    protected void doPrint() {

        // Confirmation is asked before validation, so cancelling never shows the date warning.
        // Detail rows are fetched before the header, and an empty detail list stops with a no-data
        // message before the header request is made.
        try {
            // 確認
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {// 処理を実行しますか?
                return;
            }
            if (!this.checkDetail()) {
                return;
            }

            // 明細データの取得
            List resultList = this.getDataList();
            if (resultList.isEmpty()) {
                showMessage(panel.getParentFrame(), "W00100");// 該当するデータはありません。
                return;
            }

            // ヘッダーデータの取得
            Map<String, Object> titleMap = this.getHeadData();
            if (titleMap == null) {
                return;
            }

            String lang = getLoginLanguage();

            // Unlike preview and Excel, which download from the servlet, printing hands the
            // fetched header map and rows to the report logic created with the login language.
            AccountsPayableBalanceDetailSheetReportLogic reportLogic = new AccountsPayableBalanceDetailSheetReportLogic(
                lang, true);
            reportLogic.print(titleMap, resultList);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e);
        }
    }

    /**
     * 買掛金残高内訳表を取得する。
     * 
     * @return データリスト
     * @throws IOException
     * @throws TException
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
    protected List getDataList() throws IOException, TException {

        // Sends the print request with Flag "print"; the parameters mirror outputFile except that
        // BaseCurCode is not sent. All values must be added to the send buffer before request is
        // called below.
        addSendValues("Flag", "print");
        addSendValues("KaiCode", getLoginUserCompanyCode());// 会社
        addSendValues("ApproDate", DateUtil.toYMDString(panel.dtObjectAppropriateDay.getValue()));// 処理日
        addSendValues("DpkSsk", panel.ctrlOrganizationUnit.getOrganizationCode());// 組織統一コード
        addSendValues("DpkLvl", String.valueOf(panel.ctrlOrganizationUnit.getHierarchicalLevel()));// 階層レベル
        addSendValues("isIncludeDownDep", BooleanUtil.toString(panel.ctrlOrganizationUnit.getRdoExclude().isSelected()));// 下位部門含む
        addSendValues("UpDepCode", panel.ctrlOrganizationUnit.getUpperCodeField().getValue());// 上位部門コード
        addSendValues("DepCode", panel.ctrlOrganizationUnit.getCodeField().getValue());// 部門コード
        addSendValues("HasEntry", BooleanUtil.toString(panel.chkEntry.isSelected()));// 起票済のみ出力

        // The approved-only check box is sent as status "23" when checked and "00" when not, the
        // same mapping outputFile uses, so both must change together.
        String hasApprove = BooleanUtil.toString(panel.chkApprove.isSelected());
        if ("0".equals(hasApprove)) {
            hasApprove = "00";
        } else {
            hasApprove = "23";
        }
        addSendValues("HasApprove", hasApprove);// 伝票ステータス(承認済)

        addSendValues("TriCode", panel.ctrlPayer.getValue());// 支払先
        addSendValues("KmkCode", panel.ctrlItem.getValue());// 補助科目
        addSendValues("SortOrder", BooleanUtil.toString(panel.rdoItem.isSelected()));// 並び順

        addSendValues("UserID", getLoginUserID()); // ユーザＩＤ
        // An empty digit is replaced by "0" and stored back into the field, so later requests and
        // the header map see "0" as well.
        if (Util.isNullOrEmpty(digit)) {
            digit = "0";
        }
        addSendValues("Digit", digit); // 金額小数点以下桁数
        addSendValues("Lang", getLoginLanguage()); // 言語
        addSendValues("PrgID", PROGRAM_ID); // プログラムID

        if (!super.request(TRAGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }

        // The result list is returned as received; doPrint gives it to the report logic without
        // the display reshaping done by getOutPutData.
        return getResultList();
    }

    /**
     * 買掛金残高内訳表のヘッダー部を取得する。
     * 
     * @return ヘッダー部に表示
     * @throws IOException
     * @throws TException
     */
    protected Map<String, Object> getHeadData() throws IOException, TException {

        // Makes a separate header request with Flag "head" and a smaller parameter set, then
        // builds the header map mostly from panel values, taking only company name, system time
        // and sort order from the reply.
        addSendValues("Flag", "head");
        addSendValues("ApproDate", DateUtil.toYMDString(panel.dtObjectAppropriateDay.getValue()));
        addSendValues("KaiCode", getLoginUserCompanyCode());// 会社
        addSendValues("DpkSsk", panel.ctrlOrganizationUnit.getOrganizationCode());// 組織統一コード
        addSendValues("isIncludeDownDep", BooleanUtil.toString(panel.ctrlOrganizationUnit.getRdoExclude().isSelected()));// 下位部門含む
        addSendValues("DepCode", panel.ctrlOrganizationUnit.getCodeField().getValue());// 部門コード
        addSendValues("SortOrder", BooleanUtil.toString(panel.rdoItem.isSelected()));
        addSendValues("BaseCurCode", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode());

        if (Util.isNullOrEmpty(digit)) {
            digit = "0";
        }
        addSendValues("Digit", digit); // 金額小数点以下桁数

        if (!request(TRAGET_SERVLET)) {
            throw new TException(getErrorMessage());
        }

        @SuppressWarnings("rawtypes")
        Map infoMap = getResult();

        Map<String, Object> titleMap = new HashMap<String, Object>();
        titleMap.put("ApproDate", DateUtil.toYMDString(panel.dtObjectAppropriateDay.getValue()));// 処理日

        // SystemTime is passed through avoidNull, while KaiName and SortOrder are copied from the
        // reply as returned.
        titleMap.put("KaiName", infoMap.get("KaiName"));// 会社名

        titleMap.put("DpkSsk", panel.ctrlOrganizationUnit.getOrganizationCode());// 組織統一コード
        titleMap.put("isIncudeDownDep", BooleanUtil.toString(panel.ctrlOrganizationUnit.getRdoExclude().isSelected()));// 下位部門含む
        titleMap.put("DepCode", panel.ctrlOrganizationUnit.getCodeField().getValue());// 部門コード
        titleMap.put("SystemTime", Util.avoidNull(infoMap.get("SystemTime")));// システム時刻
        titleMap.put("BaseCurCode", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode());// 基軸通貨コード

        if (Util.isNullOrEmpty(digit)) {
            digit = "0";
        }
        titleMap.put("Digit", digit); // 金額小数点以下桁数
        // The header's sort order comes from the server reply, not from the radio button that was
        // read for the request.
        titleMap.put("SortOrder", infoMap.get("SortOrder"));// 並び順指定

        titleMap.put("KmkName", kmkName); // 科目項目名称

        return titleMap;
    }

    /**
     * 印刷プレビュー
     */
    protected void showPrint() {
        // Preview downloads a file from the report servlet using the outputFile parameters with
        // Flag "preview"; confirmation comes before validation, as in doPrint.
        try {
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {// 処理を実行しますか?
                return;
            }

            if (!checkDetail()) {
                return;
            }

            // 印刷プレビューダウンロード
            download(panel, TRAGET_SERVLET, outputFile("preview"));
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");// 検索に失敗しました。
        }
    }

    /**
     * Excel出力
     */
    protected void doExcel() {
        try {
            // Calls made while the Excel button is disabled return without a prompt.
            if (!panel.btnExcel.isEnabled()) {
                return;
            }

            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {// 処理を実行しますか?
                return;
            }

            if (!checkDetail()) {
                return;
            }
            // Excel出力ダウンロード
            download(panel, TRAGET_SERVLET, outputFile("excel"));
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");// 検索に失敗しました。
        }
    }

    /**
     * 画面に入力した条件に対してファイルを設定する。
     * 
     * @param strFlag
     * @return {@link Map}
     */
    protected Map<String, Object> outputFile(String strFlag) {
        // Collects the filters into a new map for search, preview and Excel, with the flag
        // choosing the servlet action. Unlike getDataList it carries BaseCurCode, and unlike
        // getHeadData it carries level, upper department, entry, approval, payer, item, user,
        // language and program ID.
        String hasApprove = BooleanUtil.toString(panel.chkApprove.isSelected());
        if ("0".equals(hasApprove)) {
            hasApprove = "00";
        } else {
            hasApprove = "23";
        }

        Map<String, Object> param = new HashMap<String, Object>();

        param.put("Flag", strFlag); // フラグ
        param.put("KaiCode", getLoginUserCompanyCode());// 会社
        // Each caller runs checkDetail first, so the processing date is set when it is formatted
        // here.
        param.put("ApproDate", DateUtil.toYMDString(panel.dtObjectAppropriateDay.getValue()));// 処理日
        param.put("DpkSsk", panel.ctrlOrganizationUnit.getOrganizationCode());// 組織統一コード
        param.put("DpkLvl", String.valueOf(panel.ctrlOrganizationUnit.getHierarchicalLevel()));// 階層レベル
        param.put("isIncludeDownDep", BooleanUtil.toString(panel.ctrlOrganizationUnit.getRdoExclude().isSelected()));// 下位部門含む
        param.put("UpDepCode", panel.ctrlOrganizationUnit.getUpperCodeField().getValue());// 上位部門コード
        param.put("DepCode", panel.ctrlOrganizationUnit.getCodeField().getValue());// 部門コード
        param.put("HasEntry", BooleanUtil.toString(panel.chkEntry.isSelected()));// 起票済のみ出力

        param.put("HasApprove", hasApprove);// 伝票ステータス(承認済)
        param.put("TriCode", panel.ctrlPayer.getValue());// 支払先
        param.put("KmkCode", panel.ctrlItem.getValue());// 補助科目
        param.put("SortOrder", BooleanUtil.toString(panel.rdoItem.isSelected()));// 並び順
        param.put("UserID", getLoginUserID());
        param.put("Lang", getLoginLanguage());
        param.put("PrgID", PROGRAM_ID);

        param.put("BaseCurCode", TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyCode());
        if (Util.isNullOrEmpty(digit)) {
            digit = "0";
        }
        param.put("Digit", digit); // 金額小数点以下桁数

        return param;
    }

    /**
     * <p>
     * フォーカスが移動した際補助情報を表示します。<br>
     * </p>
     * 
     * @param bfield
     * @param bfieldName
     * @return boolean
     */
    boolean lostFocus(TButtonField bfield, String bfieldName) {
        // Looks up the typed code when focus leaves a button field and shows its name beside it.
        // An empty code clears the shown name and returns true without a server call; false is
        // returned after focus is put back on the field.
        try {
            String kaiCode = getLoginUserCompanyCode();
            String code = Util.avoidNull(bfield.getValue());
            if (Util.isNullOrEmpty(code)) {
                bfield.setNoticeValue("");
                return true;
            }

            // Only the "triCode" field adds search parameters: FLAG "searchTri" with the company
            // and payer codes.
            if ("triCode".equals(bfieldName)) {
                addSendValues("FLAG", "searchTri");
                addSendValues("KaiCode", kaiCode);
                addSendValues("TriCode", code);
            }

            if (!request(SEARCH_SERVLET)) {
                errorHandler(panel);
                bfield.requestTextFocus();
                return false;
            }

            @SuppressWarnings("rawtypes")
            List list = getResultList();
            // The second value of the first matching row becomes the notice text; any further rows
            // are ignored.
            if (list.size() > 0) {
                // 補助情報を設定します。
                bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
                return true;
            }

            // With no match, only the payer field shows a not-found warning; the notice is cleared
            // and focus returned to the field in every case.
            if ("triCode".equals(bfieldName)) {
                // {0}が存在しません。
                super.showMessage(panel, "W00081", "C01690");
            }

            bfield.setNoticeValue("");
            bfield.getField().requestFocus();
            return false;
        } catch (IOException e) {
            // Only IOException is caught here; a request that reports failure is handled above
            // through errorHandler and refocusing.
            errorHandler(panel.getParentFrame(), e, "E00009");// 検索に失敗しました。
            return false;
        }
    }

    /**
     * <p>
     * 検索ボタン押下時、各補助検索ダイアログを表示します。<br>
     * </p>
     * 
     * @param bfield
     * @param buttonName
     */
    void searchDialog(TButtonField bfield, String buttonName) {
        // Opens the payer master lookup only for the "triCode" button; when the field already
        // holds a code the dialog is preset with it and searched before being shown, then
        // showDialog copies any choice back.
        try {
            if ("triCode".equals(buttonName)) {
                REFDialogCtrl searchDialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.TRI_MST,
                    setSearchDialogParam(buttonName));
                if (!Util.isNullOrEmpty(bfield.getValue())) {
                    searchDialog.setCode(String.valueOf(bfield.getValue()));
                    searchDialog.searchData(false);
                }

                searchDialog.show(true);
                showDialog(searchDialog, bfield);
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");// 検索に失敗しました。
        }
    }

    /**
     * <p>
     * 検索ボタン押下後に表示する、各補助検索ダイアログのパラメーターを設定します。<br>
     * </p>
     * 
     * @param buttonName フィールド名
     * @return Map 補助検索ダイアログパラメータ
     */
    protected Map setSearchDialogParam(String buttonName) {

        // Returns the dialog title and the word codes for the code and name columns; for any
        // button other than "triCode" the map is empty.
        Map<String, String> param = new HashMap<String, String>();

        if ("triCode".equals(buttonName)) {
            param.put("top", getWord("C01690") + getWord("C02406"));// 支払先情報設定
            param.put("code", "C10309");// コード
            param.put("nameS", "C02534"); // 名称(略称)
            param.put("nameK", "C02535"); // 名称(カナ)
        }

        return param;
    }

    /**
     * <p>
     * 選択した補助情報を確認し、ダイアログを表示します。<br>
     * </p>
     * 
     * @param dialog
     * @param bfield
     */
    protected void showDialog(REFDialogCtrl dialog, TButtonField bfield) {

        // Only a settled dialog changes the field: info[0] becomes the code and info[1] the shown
        // name. Focus returns to the field whether or not a choice was made.
        if (dialog.isSettle()) {
            String[] info = dialog.getCurrencyInfo();
            // フィールドに設定
            bfield.setValue(info[0]);
            bfield.setNoticeValue(info[1]);
            bfield.getField().requestFocus();
        }
        // フォーカス移動
        bfield.getField().requestFocus();
    }

}
