/*
 * Drives a 48-column journal-detail grid (field.ssJournal) for slip entry and keeps its column
 * widths and button states in line with the company settings read at login. Rows live in a
 * JCVectorDataSource. Each row holds display strings in columns 0–46 and the SWK_DTL bean itself
 * in column 47, which is where getDetailListData and getRowDetailData read it back from. Any
 * change to the row list goes through setJournalDataList, which rebuilds the data source and
 * headers, and is then followed by setBtnState. Widths come from a saved record fetched from
 * TSlipDetailTableServlet, from INIT_WIDTHS when there is none, or from the display-setting
 * dialog.
 */
package jp.co.zaltefen.trans.account.common.bizui.ctrl;

import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.common.bizui.TSlipDetailTable;
import jp.co.zaltefen.trans.account.common.ui.SlipInputDisplaySettingDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.define.ColEvn;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.COL_SLT_MST;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * TSlipDetailTableCtrl
 */
public class TSlipDetailTableCtrl extends TAppletClientBase {

    /**
     * Backing store for the grid's rows. It is swapped for a fresh instance on every
     * setJournalDataList call, so hold a reference only as long as the current data source lasts.
     */
    protected JCVectorDataSource ds = new JCVectorDataSource();

    /** 接続先サーブレット */
    protected static final String TARGET_SERVLET = "TSlipDetailTableServlet";

    /** 列サイズ（表示可否の定義） */
    protected String[] WIDTHS = new String[48];
    /** 列サイズ（表示可否の定義）（画面サイズ初期化用） */
    protected String[] INIT_WIDTHS = new String[48];

    /** 為替レートの少数桁数 */
    protected final static int rateDigit = 4;

    /** TSlipDetailTable */
    protected TSlipDetailTable field = null;

    /**
     * コンストラクタ
     * 
     * @param field TSlipDetailTable
     */
    public TSlipDetailTableCtrl(TSlipDetailTable field) {
        // The company flags must be read before initWidths runs, because initWidths blanks
        // INIT_WIDTHS entries from isUseManageDivs, nonAccountingDetailDivs and
        // isUseBreakDownItem; calling it first would index null arrays.
        super();

        this.field = field;

        try {

            TCompanyInfo cmpInfo = TClientLoginInfo.getInstance().getCompanyInfo();

            isUseManageDivs = cmpInfo.isUseManageDivs();

            nonAccountingDetailDivs = cmpInfo.getNonAccountingDetailDivs();

            isUseBreakDownItem = TClientLoginInfo.getCompanyInfo().isUseBreakDownItem();

            // ヘッダ初期化
            initWidths();

        } catch (Exception e) {
            // Any failure here, including a missing company info, is reported through
            // errorHandler. The flags may then stay null, so later width logic can fail.
            errorHandler(field, e);
        }
    }

    /**
     * テーブルのヘッダ初期化
     */
    protected void initWidths() {

        // WIDTHS holds the widths offered to the display-setting dialog. Columns set to "0" (42,
        // 43, 47) start collapsed.
        WIDTHS[ColEvn.COL0.ordinal()] = "100";// 区分
        WIDTHS[ColEvn.COL1.ordinal()] = "140";// 区分名称
        WIDTHS[ColEvn.COL2.ordinal()] = "100";// 部門
        WIDTHS[ColEvn.COL3.ordinal()] = "140";// 部門名称
        WIDTHS[ColEvn.COL4.ordinal()] = "100";// 勘定科目コード
        WIDTHS[ColEvn.COL5.ordinal()] = "140";// 勘定科目名称
        WIDTHS[ColEvn.COL6.ordinal()] = "100";// 補助コード
        WIDTHS[ColEvn.COL7.ordinal()] = "140";// 補助名称
        WIDTHS[ColEvn.COL8.ordinal()] = "100";// 内訳コード
        WIDTHS[ColEvn.COL9.ordinal()] = "140";// 内訳名称
        WIDTHS[ColEvn.COL10.ordinal()] = "50";// Ｄ／Ｃ
        WIDTHS[ColEvn.COL11.ordinal()] = "80";// 税区分
        WIDTHS[ColEvn.COL12.ordinal()] = "140";// 税区分名称
        WIDTHS[ColEvn.COL13.ordinal()] = "80";// 税率
        WIDTHS[ColEvn.COL14.ordinal()] = "150";// 本体金額（円貨）
        WIDTHS[ColEvn.COL15.ordinal()] = "150";// 通貨コード
        WIDTHS[ColEvn.COL16.ordinal()] = "150";// 為替レート
        WIDTHS[ColEvn.COL17.ordinal()] = "100";// 本体金額（外貨）
        WIDTHS[ColEvn.COL18.ordinal()] = "300";// 本体内容
        WIDTHS[ColEvn.COL19.ordinal()] = "100";// 消費税額
        WIDTHS[ColEvn.COL20.ordinal()] = "140";// 消費税額（円貨）
        WIDTHS[ColEvn.COL21.ordinal()] = "100";// 消費税額（外貨）
        WIDTHS[ColEvn.COL22.ordinal()] = "140";// 消費税額（円貨）
        WIDTHS[ColEvn.COL23.ordinal()] = "100";// 管理１コード
        WIDTHS[ColEvn.COL24.ordinal()] = "140";// 管理１名称
        WIDTHS[ColEvn.COL25.ordinal()] = "100";// 管理２コード
        WIDTHS[ColEvn.COL26.ordinal()] = "140";// 管理２名称
        WIDTHS[ColEvn.COL27.ordinal()] = "100";// 管理３コード
        WIDTHS[ColEvn.COL28.ordinal()] = "140";// 管理３名称
        WIDTHS[ColEvn.COL29.ordinal()] = "100";// 管理４コード
        WIDTHS[ColEvn.COL30.ordinal()] = "140";// 管理４名称
        WIDTHS[ColEvn.COL31.ordinal()] = "100";// 管理５コード
        WIDTHS[ColEvn.COL32.ordinal()] = "140";// 管理５名称
        WIDTHS[ColEvn.COL33.ordinal()] = "100";// 管理６コード
        WIDTHS[ColEvn.COL34.ordinal()] = "140";// 管理６名称
        WIDTHS[ColEvn.COL35.ordinal()] = "100";// 非会計１
        WIDTHS[ColEvn.COL36.ordinal()] = "100";// 非会計２
        WIDTHS[ColEvn.COL37.ordinal()] = "100";// 非会計３
        WIDTHS[ColEvn.COL38.ordinal()] = "80";// 計上部門
        WIDTHS[ColEvn.COL39.ordinal()] = "80";// 負担部門
        WIDTHS[ColEvn.COL40.ordinal()] = "150";// 発生日
        WIDTHS[ColEvn.COL41.ordinal()] = "150";// 支払期日
        WIDTHS[ColEvn.COL42.ordinal()] = "0";// 汎用項目
        WIDTHS[ColEvn.COL43.ordinal()] = "0";// 汎用項目2
        WIDTHS[ColEvn.COL44.ordinal()] = "150";// 入力金額相当
        WIDTHS[ColEvn.COL45.ordinal()] = "150";// 相殺伝票番号
        WIDTHS[ColEvn.COL46.ordinal()] = "100";// 相殺区分

        // Column 47 carries the SWK_DTL bean and is never meant to be seen, so its width stays 0
        // in every width set.
        WIDTHS[ColEvn.COL47.ordinal()] = "0";// 保存用明細
        // ヘッダ初期化(画面サイズ初期化用)
        INIT_WIDTHS[ColEvn.COL0.ordinal()] = "";// 区分
        // An empty string in INIT_WIDTHS becomes width 0 in convertIntWidths, which hides the
        // column. In the reset layout, code columns are hidden and only their name columns show.
        INIT_WIDTHS[ColEvn.COL1.ordinal()] = "140";// 区分名称
        INIT_WIDTHS[ColEvn.COL2.ordinal()] = "";// 部門
        INIT_WIDTHS[ColEvn.COL3.ordinal()] = "140";// 部門名称
        INIT_WIDTHS[ColEvn.COL4.ordinal()] = "";// 勘定科目コード
        INIT_WIDTHS[ColEvn.COL5.ordinal()] = "140";// 勘定科目名称
        INIT_WIDTHS[ColEvn.COL6.ordinal()] = "";// 補助コード
        INIT_WIDTHS[ColEvn.COL7.ordinal()] = "140";// 補助名称
        INIT_WIDTHS[ColEvn.COL8.ordinal()] = "";// 内訳コード
        INIT_WIDTHS[ColEvn.COL9.ordinal()] = "140";// 内訳名称
        INIT_WIDTHS[ColEvn.COL10.ordinal()] = "50";// Ｄ／Ｃ
        INIT_WIDTHS[ColEvn.COL11.ordinal()] = "";// 税区分
        INIT_WIDTHS[ColEvn.COL12.ordinal()] = "";// 税区分名称
        INIT_WIDTHS[ColEvn.COL13.ordinal()] = "";// 税率
        INIT_WIDTHS[ColEvn.COL14.ordinal()] = "150";// 本体金額（円貨）
        INIT_WIDTHS[ColEvn.COL15.ordinal()] = "150";// 通貨コード
        INIT_WIDTHS[ColEvn.COL16.ordinal()] = "150";// 為替レート
        INIT_WIDTHS[ColEvn.COL17.ordinal()] = "";// 本体金額（外貨）
        INIT_WIDTHS[ColEvn.COL18.ordinal()] = "300";// 本体内容
        INIT_WIDTHS[ColEvn.COL19.ordinal()] = "";// 消費税額
        INIT_WIDTHS[ColEvn.COL20.ordinal()] = "140";// 消費税額（円貨）
        INIT_WIDTHS[ColEvn.COL21.ordinal()] = "";// 消費税額（外貨）
        INIT_WIDTHS[ColEvn.COL22.ordinal()] = "140";// 消費税額（円貨）
        INIT_WIDTHS[ColEvn.COL23.ordinal()] = "";// 管理１コード
        INIT_WIDTHS[ColEvn.COL24.ordinal()] = "140";// 管理１名称
        INIT_WIDTHS[ColEvn.COL25.ordinal()] = "";// 管理２コード
        INIT_WIDTHS[ColEvn.COL26.ordinal()] = "140";// 管理２名称
        INIT_WIDTHS[ColEvn.COL27.ordinal()] = "";// 管理３コード
        INIT_WIDTHS[ColEvn.COL28.ordinal()] = "140";// 管理３名称
        INIT_WIDTHS[ColEvn.COL29.ordinal()] = "";// 管理４コード
        INIT_WIDTHS[ColEvn.COL30.ordinal()] = "140";// 管理４名称
        INIT_WIDTHS[ColEvn.COL31.ordinal()] = "";// 管理５コード
        INIT_WIDTHS[ColEvn.COL32.ordinal()] = "140";// 管理５名称
        INIT_WIDTHS[ColEvn.COL33.ordinal()] = "";// 管理６コード
        INIT_WIDTHS[ColEvn.COL34.ordinal()] = "140";// 管理６名称
        INIT_WIDTHS[ColEvn.COL35.ordinal()] = "100";// 非会計１
        INIT_WIDTHS[ColEvn.COL36.ordinal()] = "100";// 非会計２
        INIT_WIDTHS[ColEvn.COL37.ordinal()] = "100";// 非会計３
        INIT_WIDTHS[ColEvn.COL38.ordinal()] = "80";// 計上部門
        INIT_WIDTHS[ColEvn.COL39.ordinal()] = "80";// 負担部門
        INIT_WIDTHS[ColEvn.COL40.ordinal()] = "";// 発生日
        INIT_WIDTHS[ColEvn.COL41.ordinal()] = "";// 支払期日
        INIT_WIDTHS[ColEvn.COL42.ordinal()] = "";// 汎用項目
        INIT_WIDTHS[ColEvn.COL43.ordinal()] = "";// 汎用項目2
        INIT_WIDTHS[ColEvn.COL44.ordinal()] = "150";// 入力金額相当
        INIT_WIDTHS[ColEvn.COL45.ordinal()] = "150";// 相殺伝票番号
        INIT_WIDTHS[ColEvn.COL46.ordinal()] = "100";// 相殺区分
        INIT_WIDTHS[ColEvn.COL47.ordinal()] = "";
        // 会社情報で使用しない項目は幅を表示しない
        if (!isUseManageDivs[0]) {
            // Each management item the company does not use also loses its name column. For
            // example, when isUseManageDivs[2] is false, COL28 becomes "" and therefore width 0;
            // its code column COL27 is already "".
            INIT_WIDTHS[ColEvn.COL24.ordinal()] = "";
        }
        if (!isUseManageDivs[1]) {
            INIT_WIDTHS[ColEvn.COL26.ordinal()] = "";
        }
        if (!isUseManageDivs[2]) {
            INIT_WIDTHS[ColEvn.COL28.ordinal()] = "";
        }
        if (!isUseManageDivs[3]) {
            INIT_WIDTHS[ColEvn.COL30.ordinal()] = "";
        }
        if (!isUseManageDivs[4]) {
            INIT_WIDTHS[ColEvn.COL32.ordinal()] = "";
        }
        if (!isUseManageDivs[5]) {
            INIT_WIDTHS[ColEvn.COL34.ordinal()] = "";
        }
        // A non-accounting setting of 0 marks that item as unused, so its single column is hidden
        // in the reset layout.
        if (nonAccountingDetailDivs[0] == 0) {
            INIT_WIDTHS[ColEvn.COL35.ordinal()] = "";
        }
        if (nonAccountingDetailDivs[1] == 0) {
            INIT_WIDTHS[ColEvn.COL36.ordinal()] = "";
        }
        if (nonAccountingDetailDivs[2] == 0) {
            INIT_WIDTHS[ColEvn.COL37.ordinal()] = "";
        }
        // COL8, the breakdown code, is already blank above, so only the name column needs hiding
        // here.
        if (!isUseBreakDownItem) {
            // 内訳を使用しない場合、内訳名称を非表示に
            INIT_WIDTHS[ColEvn.COL9.ordinal()] = "";
        }
    }

    /** 管理項目の使用有無 */
    boolean[] isUseManageDivs;
    /**
     * One setting per non-accounting item, indexed 0–2. Throughout this class a value of 0 hides
     * the matching column (35–37) and any other value shows it.
     */
    int[] nonAccountingDetailDivs;
    /** 内訳表示有無*/
    protected boolean isUseBreakDownItem;

    /**
     * 明細表示設定
     */
    public void btnDisplaySetting() {

        // Applies a column layout chosen in the dialog. The dialog receives both the defaults
        // (WIDTHS) and the current pixel widths (clamped by getSpreadWidths) so it can show and
        // edit them.
        try {

            // 画面表示選択ダイアログを表示
            SlipInputDisplaySettingDialogCtrl dialog = new SlipInputDisplaySettingDialogCtrl(field
                .getParentFrame(), field.getProgramId(), WIDTHS, getSpreadWidths(field.ssJournal));

            // Runs before flg is read. The result code in flg decides what happens next.
            dialog.show(true);

            // The preset array is replaced in both branches that use it, so its 48 zeros are never
            // applied.
            int[] widths = new int[48];// 48明細

            // flg 1 applies the widths the user entered. flg 2 resets to INIT_WIDTHS, the
            // company-filtered layout. Any other value leaves the grid unchanged.
            if (dialog.flg == 1) {
                widths = convertIntWidths(dialog.getWidths());
                // 列の幅を変更する
                field.ssJournal.setCustomColumnWidths(widths);
            } else if (dialog.flg == 2) {
                widths = convertIntWidths(INIT_WIDTHS);
                // 列の幅を変更する
                field.ssJournal.setCustomColumnWidths(widths);
            }

            // 保存しないフラグの場合

            if (dialog.flg == 0) {
                // flg 0 returns before the save check, so nothing is stored. A flg outside 0–2
                // still reaches the save check below.
                return;
            }

            // Saving is a separate choice from applying. The widths now on the grid are the ones
            // stored.
            if (dialog.isSave()) {
                // 列の幅を保存する
                field.ssJournal.saveColumnWidths();
            }

        } catch (Exception e) {
            // Any exception, including a NumberFormatException from a non-numeric width in the
            // dialog, is reported with message E00009.
            errorHandler(field, e, "E00009");
        }
    }

    /**
     * 明細行削除
     * 
     * @return true:正常、false:異常
     */
    public boolean deleteRowSlip() {

        // The row is kept when the user declines the confirmation, and false is returned.
        if (!super.showConfirmMessage(field.getParentFrame(), "Q00007")) {
            return false;
        }

        // 現在選択行
        int curRow = field.ssJournal.getCurrentRow();
        // 削除対象へセット
        Vector<Vector> cells = getDs().getCells();

        // 対象の行を削除
        cells.remove(curRow);

        // Rebuilding the data source from the trimmed vector refreshes the row count. The
        // selection is then reset before setBtnState reads it.
        setJournalDataList(cells);

        // ボタン状態設定
        setBtnState();
        return true;
    }

    /**
     * スプレッドに明細をセットします。
     * 
     * @param cells Vector
     */
    public void setJournalDataList(Vector cells) {
        // A new data source is built on every call rather than updating the old one. As a result
        // getDs() afterwards returns this new object, and the headers are rebuilt from the current
        // company info each time.
        ds = new JCVectorDataSource();
        ds.setColumnLabels(getSpreadTitle());

        ds.setCells(cells);

        // The column count is fixed at 48 to match the row vectors built in addRowData, including
        // the hidden bean column 47.
        ds.setNumColumns(48);
        // The row count is taken from the vector size. An empty vector gives an empty grid, which
        // setBtnState treats as the zero-row case.
        ds.setNumRows(cells.size());
        field.ssJournal.setDataSource(ds);
        field.ssJournal.setRowSelection(-999, 0);
    }

    /**
     * ボタン活性制御
     */
    public void setBtnState() {

        // 行数が0の場合

        if (field.ssJournal.getNumRows() == 0) {
            // With no rows, every row-level action is disabled, since there is nothing to copy,
            // delete or move.
            field.btnCopyRow.setEnabled(false);
            field.btnDeleteRow.setEnabled(false);
            field.btnUp.setEnabled(false);
            field.btnDown.setEnabled(false);
            return;
        }

        // 行数が1の場合

        if (field.ssJournal.getNumRows() == 1) {
            // A single row can be copied or deleted but has nowhere to move.
            field.btnCopyRow.setEnabled(true);
            field.btnDeleteRow.setEnabled(true);
            field.btnUp.setEnabled(false);
            field.btnDown.setEnabled(false);
            return;
        }

        // 行数が2以上の場合

        field.btnCopyRow.setEnabled(true);
        // With two or more rows, the move buttons depend on where the first selected range starts.
        // For example, with 3 rows and start_row 2, Up is enabled and Down is disabled.
        field.btnDeleteRow.setEnabled(true);
        // 選択しているセル
        JCCellRange jcCell = (JCCellRange) field.ssJournal.getSelectedCells().toArray()[0];
        // 先頭行
        int startRow = jcCell.start_row;
        // Row 0 cannot move up.
        if (startRow == 0) {
            field.btnUp.setEnabled(false);
        } else {
            field.btnUp.setEnabled(true);
        }
        // The last row (numRows - 1) cannot move down.
        if (startRow == field.ssJournal.getNumRows() - 1) {
            field.btnDown.setEnabled(false);
        } else {
            field.btnDown.setEnabled(true);
        }
    }

    /**
     * スプレッドの列幅を取得する
     * 
     * @param sJournal TTable
     * @return 列幅Array
     */
    protected String[] getSpreadWidths(TTable sJournal) {

        // Reads the grid's actual pixel widths into strings for the dialog. Entries for indices
        // not covered by ColEvn stay null.
        String[] widths = new String[48];

        for (ColEvn col : ColEvn.values()) {
            // 999を上限、負の値は空白にする
            widths[col.ordinal()] = String.valueOf(sJournal.getPixelWidth(col.ordinal()));
            // String.valueOf on an int always gives digits, so this check passes every time.
            // Values above 999 are capped, for example 1200 becomes "999", and negative values
            // become "", for example -1 becomes "".
            if (!Util.isNullOrEmpty(widths[col.ordinal()])) {
                if (Integer.parseInt(widths[col.ordinal()]) > 999) {
                    widths[col.ordinal()] = "999";
                }
                if (Integer.parseInt(widths[col.ordinal()]) < 0) {
                    widths[col.ordinal()] = "";
                }
            }
        }

        return widths;
    }

    /**
     * スプレットのタイトルを取得
     * 
     * @return String[]
     */
    public String[] getSpreadTitle() {

        // Builds the 48 header labels. Names the company has configured override the default
        // words, and each code column label is its name label plus the word C00174.
        TCompanyInfo cmpInfo = TClientLoginInfo.getInstance().getCompanyInfo();
        String itemName = cmpInfo.getItemName();
        String subItemName = cmpInfo.getSubItemName();
        String breakDownItemName = cmpInfo.getBreakDownItemName();
        String[] manageDivNames = cmpInfo.getManageDivNames();
        String[] nonAccountingDetailNames = cmpInfo.getNonAccountingDetailNames();
        String str = "";

        // Name columns are filled before their code columns because each code header is built by
        // appending to the name header already in the array.
        String[] strArySpreadTitle = new String[48];
        // 0：区分
        strArySpreadTitle[ColEvn.COL0.ordinal()] = getWord("C00570");
        // １：区分名
        strArySpreadTitle[ColEvn.COL1.ordinal()] = getWord("C01052");
        // 2：部門コード     
        strArySpreadTitle[ColEvn.COL2.ordinal()] = getWord("C00698");
        // 3：部門略称名
        strArySpreadTitle[ColEvn.COL3.ordinal()] = getWord("C00467");
        // 5:勘定科目 
        strArySpreadTitle[ColEvn.COL5.ordinal()] = Util.isNullOrEmpty(itemName) ? getWord("C00077")
            : itemName;
        // 4:勘定科目コード   
        strArySpreadTitle[ColEvn.COL4.ordinal()] = strArySpreadTitle[ColEvn.COL5.ordinal()]
            + getWord("C00174");
        // 7:補助科目 
        strArySpreadTitle[ColEvn.COL7.ordinal()] = Util.isNullOrEmpty(subItemName) ? getWord("C00487")
            : subItemName;
        // 6:補助科目コード
        strArySpreadTitle[ColEvn.COL6.ordinal()] = strArySpreadTitle[ColEvn.COL7.ordinal()]
            + getWord("C00174");
        // 9:内訳項目 
        strArySpreadTitle[ColEvn.COL9.ordinal()] = Util.isNullOrEmpty(breakDownItemName) ? getWord("C00024")
            : breakDownItemName;
        // 8:内訳項目コード
        strArySpreadTitle[ColEvn.COL8.ordinal()] = strArySpreadTitle[ColEvn.COL9.ordinal()]
            + getWord("C00174");
        // 10:貸借区分  
        strArySpreadTitle[ColEvn.COL10.ordinal()] = getWord("C00312");
        // 11:消費税率
        strArySpreadTitle[ColEvn.COL11.ordinal()] = getWord("C00573");
        // 12:消費税名称
        strArySpreadTitle[ColEvn.COL12.ordinal()] = getWord("C00774");
        //13:消費税額
        strArySpreadTitle[ColEvn.COL13.ordinal()] = getWord("C01554");
        // 41:摘要
        strArySpreadTitle[ColEvn.COL41.ordinal()] = getWord("C00123");
        // 42:汎用項目1 
        strArySpreadTitle[ColEvn.COL42.ordinal()] = getWord("C00665") + getWord("C00432");
        // 43:汎用項目2 
        strArySpreadTitle[ColEvn.COL43.ordinal()] = getWord("C01555") + getWord("C00432");
        // 44:入力金額相当  
        strArySpreadTitle[ColEvn.COL44.ordinal()] = getWord("C01556");
        // 14:本体金額 
        strArySpreadTitle[ColEvn.COL14.ordinal()] = getWord("C01557");
        // 15:通貨
        strArySpreadTitle[ColEvn.COL15.ordinal()] = getWord("C00674");
        // 45:相殺伝票番号
        strArySpreadTitle[ColEvn.COL45.ordinal()] = getWord("C01558");
        // 16:相殺区分  
        strArySpreadTitle[ColEvn.COL16.ordinal()] = getWord("C01559");
        // 17:支払日  
        strArySpreadTitle[ColEvn.COL17.ordinal()] = getWord("C01560");
        // 18:本体内容 
        strArySpreadTitle[ColEvn.COL18.ordinal()] = getWord("C00119");
        // 19
        strArySpreadTitle[ColEvn.COL19.ordinal()] = getWord("C00786");
        // 20
        strArySpreadTitle[ColEvn.COL20.ordinal()] = getWord("C00408");
        // 21
        strArySpreadTitle[ColEvn.COL21.ordinal()] = getWord("C00697");
        // 22
        strArySpreadTitle[ColEvn.COL22.ordinal()] = getWord("C00246");
        // 23, 24:管理1
        str = getWord("C01025");
        // Falls back to the default word when the company leaves a management item unnamed.
        // manageDivNames must have at least 6 entries or this block throws.
        strArySpreadTitle[ColEvn.COL24.ordinal()] = Util.isNullOrEmpty(manageDivNames[0]) ? str : manageDivNames[0];
        strArySpreadTitle[ColEvn.COL23.ordinal()] = strArySpreadTitle[ColEvn.COL24.ordinal()] + getWord("C00174");
        // 25, 26:管理2
        str = getWord("C01027");
        strArySpreadTitle[ColEvn.COL26.ordinal()] = Util.isNullOrEmpty(manageDivNames[1]) ? str : manageDivNames[1];
        strArySpreadTitle[ColEvn.COL25.ordinal()] = strArySpreadTitle[ColEvn.COL26.ordinal()] + getWord("C00174");
        // 27, 28:管理3
        str = getWord("C01029");
        strArySpreadTitle[ColEvn.COL28.ordinal()] = Util.isNullOrEmpty(manageDivNames[2]) ? str : manageDivNames[2];
        strArySpreadTitle[ColEvn.COL27.ordinal()] = strArySpreadTitle[ColEvn.COL28.ordinal()] + getWord("C00174");
        // 29, 30:管理4
        str = getWord("C01031");
        strArySpreadTitle[ColEvn.COL30.ordinal()] = Util.isNullOrEmpty(manageDivNames[3]) ? str : manageDivNames[3];
        strArySpreadTitle[ColEvn.COL29.ordinal()] = strArySpreadTitle[ColEvn.COL30.ordinal()] + getWord("C00174");
        // 31, 32:管理5
        str = getWord("C01033");
        strArySpreadTitle[ColEvn.COL32.ordinal()] = Util.isNullOrEmpty(manageDivNames[4]) ? str : manageDivNames[4];
        strArySpreadTitle[ColEvn.COL31.ordinal()] = strArySpreadTitle[ColEvn.COL32.ordinal()] + getWord("C00174");
        // 33, 34:管理6
        str = getWord("C01035");
        strArySpreadTitle[ColEvn.COL34.ordinal()] = Util.isNullOrEmpty(manageDivNames[5]) ? str : manageDivNames[5];
        strArySpreadTitle[ColEvn.COL33.ordinal()] = strArySpreadTitle[ColEvn.COL34.ordinal()] + getWord("C00174");
        // 46:相殺区分
        strArySpreadTitle[ColEvn.COL46.ordinal()] = getWord("C00431");
        // 35～37:非会計1～3
        strArySpreadTitle[ColEvn.COL35.ordinal()] = Util.isNullOrEmpty(nonAccountingDetailNames[0]) ? getWord("C01291") : nonAccountingDetailNames[0];
        // nonAccountingDetailNames must have at least 3 entries. A blank name falls back to its
        // default word.
        strArySpreadTitle[ColEvn.COL36.ordinal()] = Util.isNullOrEmpty(nonAccountingDetailNames[1]) ? getWord("C01292") : nonAccountingDetailNames[1];
        strArySpreadTitle[ColEvn.COL37.ordinal()] = Util.isNullOrEmpty(nonAccountingDetailNames[2]) ? getWord("C01293") : nonAccountingDetailNames[2];
        // 40:起票部門 
        strArySpreadTitle[ColEvn.COL40.ordinal()] = getWord("C00574");
        // 38:汎用項目1
        strArySpreadTitle[ColEvn.COL38.ordinal()] = getWord("C00665");
        // 39:汎用項目2
        strArySpreadTitle[ColEvn.COL39.ordinal()] = getWord("C01555");
        // 保存用明細
        strArySpreadTitle[ColEvn.COL47.ordinal()] = "";
        // COL47 gets an empty header because it holds the bean, not display text.
        return strArySpreadTitle;
    }

    /**
     * @return ds
     */
    public JCVectorDataSource getDs() {
        // Returns the current data source. It is replaced each time setJournalDataList runs.
        return ds;
    }

    /**
     * @param ds 設定する ds
     */
    public void setDs(JCVectorDataSource ds) {
        // Keeps the field from being null. A value that Util.isNullOrEmpty rejects is replaced
        // with an empty data source.
        this.ds = ds;
        if (Util.isNullOrEmpty(ds)) {
            this.ds = new JCVectorDataSource();
        }
    }

    /**
     * スプレッド、ボタン透過処理
     */
    public void initAllComponent() {
        try {
            // Sets the start-up button state. Copy, Delete, Up and Down begin disabled and are
            // recalculated by setBtnState at the end.
            field.btnAccountsReceivableBalance.setEnabled(true);
            field.btnAccountsPayableBalance.setEnabled(true);

            field.btnDisplaySetting.setEnabled(true);
            field.btnNewRow.setEnabled(true);
            // 選択行を複写ボタン
            field.btnCopyRow.setEnabled(false);
            // 選択行を削除ボタン
            field.btnDeleteRow.setEnabled(false);
            // 残高セットボタン
            field.btnSettleRow.setEnabled(true);

            // 上移動ボタン
            field.btnUp.setEnabled(false);
            // 下移動ボタン
            field.btnDown.setEnabled(false);

            // 指定したServletとCONTEXTパラメータのリクエストをする
            addSendValues("flag", "getWidths");
            // Asks the servlet for the saved width record for this program ID, using the getWidths
            // flag.
            addSendValues("programId", field.getProgramId());
            // A failed request is reported, but the method carries on. getResultDto may then
            // return null, which leads to the default layout.
            if (!request(TARGET_SERVLET)) {
                errorHandler(field);
            }
            // 結果を取得する
            COL_SLT_MST bean = getResultDto(COL_SLT_MST.class);

            // 該当データが無い場合、初期化する
            int[] widths;
            // No saved record means the company-filtered reset layout is used. Otherwise the saved
            // widths are used, filtered again by company settings in getDBWidths.
            if (bean == null) {
                widths = convertIntWidths(INIT_WIDTHS);
            } else {
                widths = getDBWidths(bean);
            }

            // 列の幅を変更する
            field.ssJournal.setCustomColumnWidths(widths);

            // スプレッドの初期化
            setJournalDataList(new Vector());

            // ボタンを透過
            setBtnState();

        } catch (IOException e) { // 例外時
            // Only IOException is caught here. Other exceptions propagate to the caller.
            errorHandler(field);
        }
    }

    /**
     * int幅に変更する
     * 
     * @param strWidths
     * @return 幅
     */
    protected int[] convertIntWidths(String[] strWidths) {

        // The output has the same length as the input. Null or empty entries become 0 and negative
        // numbers become 0, so ["", "140", "-5"] gives [0, 140, 0]. A non-numeric string throws
        // NumberFormatException.
        int[] widths = new int[strWidths.length];
        for (int i = 0; i < strWidths.length; i++) {
            if (Util.isNullOrEmpty(strWidths[i])) {
                widths[i] = 0;
            } else {
                widths[i] = Integer.parseInt(strWidths[i]);
                if (widths[i] < 0) widths[i] = 0;
            }
        }

        return widths;
    }
    

    /**
     * 幅を取得
     * 
     * @param bean
     * @return 幅を取得
     */
    protected int[] getDBWidths(COL_SLT_MST bean) {

        // Builds widths from the saved record, but forces "0" for columns whose feature is
        // switched off in the current company settings. A layout saved before a feature was turned
        // off therefore cannot show its columns.
        String[] widths = new String[48];
        TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

        widths[ColEvn.COL0.ordinal()] = Util.avoidNull(bean.getWIDTH_00());
        widths[ColEvn.COL1.ordinal()] = Util.avoidNull(bean.getWIDTH_01());
        widths[ColEvn.COL2.ordinal()] = Util.avoidNull(bean.getWIDTH_02());
        widths[ColEvn.COL3.ordinal()] = Util.avoidNull(bean.getWIDTH_03());
        widths[ColEvn.COL4.ordinal()] = Util.avoidNull(bean.getWIDTH_04());
        widths[ColEvn.COL5.ordinal()] = Util.avoidNull(bean.getWIDTH_05());
        widths[ColEvn.COL6.ordinal()] = Util.avoidNull(bean.getWIDTH_06());
        widths[ColEvn.COL7.ordinal()] = Util.avoidNull(bean.getWIDTH_07());
        
        // Unlike INIT_WIDTHS, which hides only the name column, here both the breakdown code and
        // name columns are collapsed.
        if (compInfo.isUseBreakDownItem()) {
            widths[ColEvn.COL8.ordinal()] = Util.avoidNull(bean.getWIDTH_08());
            widths[ColEvn.COL9.ordinal()] = Util.avoidNull(bean.getWIDTH_09());
        }else {
            widths[ColEvn.COL8.ordinal()] = "0";
            widths[ColEvn.COL9.ordinal()] = "0";
        }
        
        widths[ColEvn.COL10.ordinal()] = Util.avoidNull(bean.getWIDTH_10());
        widths[ColEvn.COL11.ordinal()] = Util.avoidNull(bean.getWIDTH_11());
        widths[ColEvn.COL12.ordinal()] = Util.avoidNull(bean.getWIDTH_12());
        widths[ColEvn.COL13.ordinal()] = Util.avoidNull(bean.getWIDTH_13());
        widths[ColEvn.COL14.ordinal()] = Util.avoidNull(bean.getWIDTH_14());
        widths[ColEvn.COL15.ordinal()] = Util.avoidNull(bean.getWIDTH_15());
        widths[ColEvn.COL16.ordinal()] = Util.avoidNull(bean.getWIDTH_16());
        widths[ColEvn.COL17.ordinal()] = Util.avoidNull(bean.getWIDTH_17());
        widths[ColEvn.COL18.ordinal()] = Util.avoidNull(bean.getWIDTH_18());

        widths[ColEvn.COL19.ordinal()] = Util.avoidNull(bean.getWIDTH_19());
        widths[ColEvn.COL20.ordinal()] = Util.avoidNull(bean.getWIDTH_20());
        widths[ColEvn.COL21.ordinal()] = Util.avoidNull(bean.getWIDTH_21());
        widths[ColEvn.COL22.ordinal()] = Util.avoidNull(bean.getWIDTH_22());

        // Management items 1–6 map to column pairs (23,24) through (33,34). Each pair is hidden
        // together when that item is unused.
        if (compInfo.isUseManageDivs()[0]) {
            widths[ColEvn.COL23.ordinal()] = Util.avoidNull(bean.getWIDTH_23());
            widths[ColEvn.COL24.ordinal()] = Util.avoidNull(bean.getWIDTH_24());
        }else {
            widths[ColEvn.COL23.ordinal()] = "0";
            widths[ColEvn.COL24.ordinal()] = "0";
        }
        if (compInfo.isUseManageDivs()[1]) {
            widths[ColEvn.COL25.ordinal()] = Util.avoidNull(bean.getWIDTH_25());
            widths[ColEvn.COL26.ordinal()] = Util.avoidNull(bean.getWIDTH_26());
        }else {
            widths[ColEvn.COL25.ordinal()] = "0";
            widths[ColEvn.COL26.ordinal()] = "0";
        }
        if (compInfo.isUseManageDivs()[2]) {
            widths[ColEvn.COL27.ordinal()] = Util.avoidNull(bean.getWIDTH_27());
            widths[ColEvn.COL28.ordinal()] = Util.avoidNull(bean.getWIDTH_28());
        }else {
            widths[ColEvn.COL27.ordinal()] = "0";
            widths[ColEvn.COL28.ordinal()] = "0";
        }
        if (compInfo.isUseManageDivs()[3]) {
            widths[ColEvn.COL29.ordinal()] = Util.avoidNull(bean.getWIDTH_29());
            widths[ColEvn.COL30.ordinal()] = Util.avoidNull(bean.getWIDTH_30());
        }else {
            widths[ColEvn.COL29.ordinal()] = "0";
            widths[ColEvn.COL30.ordinal()] = "0";
        }
        if (compInfo.isUseManageDivs()[4]) {
            widths[ColEvn.COL31.ordinal()] = Util.avoidNull(bean.getWIDTH_31());
            widths[ColEvn.COL32.ordinal()] = Util.avoidNull(bean.getWIDTH_32());
        }else {
            widths[ColEvn.COL31.ordinal()] = "0";
            widths[ColEvn.COL32.ordinal()] = "0";
        }
        if (compInfo.isUseManageDivs()[5]) {
            widths[ColEvn.COL33.ordinal()] = Util.avoidNull(bean.getWIDTH_33());
            widths[ColEvn.COL34.ordinal()] = Util.avoidNull(bean.getWIDTH_34());
        }else {
            widths[ColEvn.COL33.ordinal()] = "0";
            widths[ColEvn.COL34.ordinal()] = "0";
        }
        // Non-zero means the non-accounting item is used. This is the same test initWidths applies
        // to nonAccountingDetailDivs.
        if (compInfo.getNonAccountingDetailDivs()[0]!=0) {
            widths[ColEvn.COL35.ordinal()] = Util.avoidNull(bean.getWIDTH_35());
        }else {
            widths[ColEvn.COL35.ordinal()] = "0";
        }
        if (compInfo.getNonAccountingDetailDivs()[1]!=0) {
            widths[ColEvn.COL36.ordinal()] = Util.avoidNull(bean.getWIDTH_36());
        }else {
            widths[ColEvn.COL36.ordinal()] = "0";
        }
        if (compInfo.getNonAccountingDetailDivs()[2]!=0) {
            widths[ColEvn.COL37.ordinal()] = Util.avoidNull(bean.getWIDTH_37());
        }else {
            widths[ColEvn.COL37.ordinal()] = "0";
        }
        widths[ColEvn.COL38.ordinal()] = Util.avoidNull(bean.getWIDTH_38());
        widths[ColEvn.COL39.ordinal()] = Util.avoidNull(bean.getWIDTH_39());
        widths[ColEvn.COL40.ordinal()] = Util.avoidNull(bean.getWIDTH_40());
        widths[ColEvn.COL41.ordinal()] = Util.avoidNull(bean.getWIDTH_41());
        widths[ColEvn.COL42.ordinal()] = Util.avoidNull(bean.getWIDTH_42());
        widths[ColEvn.COL43.ordinal()] = Util.avoidNull(bean.getWIDTH_43());
        widths[ColEvn.COL44.ordinal()] = Util.avoidNull(bean.getWIDTH_44());
        widths[ColEvn.COL45.ordinal()] = Util.avoidNull(bean.getWIDTH_45());
        widths[ColEvn.COL46.ordinal()] = Util.avoidNull(bean.getWIDTH_46());


        // The bean column never takes a saved width; "" becomes 0.
        widths[ColEvn.COL47.ordinal()] = "";

        // Each saved string passes through the same parsing as INIT_WIDTHS, so blank or negative
        // values collapse the column.
        return convertIntWidths(widths);
    }


    /**
     * 上ボタン
     */
    public void btnUpActionPerformed() {

        // Swaps the current row with the one above it directly in the data source's cell vector,
        // then moves the selection and current cell so they follow the moved row.
        int startRow = field.ssJournal.getCurrentRow();

        // The top row has no row above, so nothing changes.
        if (startRow == 0) {
            return;
        }
        
        // 入力情報詳細情報リストを取得
        Vector<Vector> cells = getDs().getCells();
        // 上の行情報
        Vector currentRow1 = getDs().getCells().get(startRow - 1);
        // 先頭行情報
        Vector currentRow2 = getDs().getCells().get(startRow);

        // Both rows were fetched before either set call, so the swap does not overwrite one row
        // with the other.
        cells.set(startRow, currentRow1);
        cells.set(startRow - 1, currentRow2);
        // Selection moves to the new position of the moved row, which is one row up.
        field.ssJournal.setRowSelection(startRow - 1, startRow - 1);
        field.ssJournal.setCurrentCell(startRow - 1, 0);

    }

    /**
     * 下ボタン
     */
    public void btnDownPerformed() {

        // Mirror of btnUpActionPerformed. The bottom-row check uses the row count of the data
        // source attached to the grid.
        int startRow = field.ssJournal.getCurrentRow();
        JCVectorDataSource model = (JCVectorDataSource) field.ssJournal.getDataSource();
        // The last row has nothing below it, so nothing changes.
        if (startRow == model.getNumRows() - 1) {
            return;
        }

        // 入力情報詳細情報リストを取得
        Vector<Vector> cells = getDs().getCells();
        // 下の行情報
        Vector currentRow1 = getDs().getCells().get(startRow + 1);
        // 対象行情報
        Vector currentRow2 = getDs().getCells().get(startRow);
        // Swaps the target row with the row below, using both values read beforehand.
        cells.set(startRow, currentRow1);
        cells.set(startRow + 1, currentRow2);
        field.ssJournal.setRowSelection(startRow + 1, startRow + 1);
        field.ssJournal.setCurrentCell(startRow + 1, 0);

    }

    /**
     * 明細情報
     * 
     * @return 明細データ
     */
    public List<SWK_DTL> getDetailListData() {
        // Returns null, not an empty list, when the grid has no rows. Callers must check for null.
        if (field.ssJournal.getNumRows() <= 0) {
            return null;
        }
        List<SWK_DTL> listData = new ArrayList<SWK_DTL>();
        TableDataModel model = field.ssJournal.getDataSource();

        // 明細情報
        for (int row = 0; row < model.getNumRows(); row++) {
            // Column 47 holds the SWK_DTL bean stored by addRowData. The list follows the grid's
            // current row order, so moves made with Up and Down are reflected.
            SWK_DTL bean = (SWK_DTL) model.getTableDataItem(row, 47);
            listData.add(bean);
        }
        return listData;
    }

    /**
     * 始点行の明細
     * 
     * @return SWK_DTL
     */
    public SWK_DTL getRowDetailData() {

        // 現在選択行
        int row = field.ssJournal.getCurrentRow();
        // A negative current row means no row is current, so null is returned.
        if (row < 0) {
            return null;
        }
        TableDataModel model = field.ssJournal.getDataSource();
        // 明細情報
        return (SWK_DTL) model.getTableDataItem(row, 47);
    }

    /**
     * 指定の明細行を追加する。
     * 
     * @param bean
     */
    public void addRowData(SWK_DTL bean) {
        // Builds one 48-element row vector. Indices are added in order 0–47, so each add(i, ...)
        // appends.
        Vector colum = new Vector();
        //通貨小数点
        int digit = TClientLoginInfo.getInstance().getCompanyInfo().getCurrencyDigit(bean.getSWK_CUR_CODE());
        // Amounts at base-currency precision use this digit count. Foreign-currency amounts (17,
        // 20, 44) use the digit count for the row's own currency code.
        int baseCurDigit = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyDigit();
        colum.add(0, bean.getSWK_K_KAI_CODE());
        colum.add(1, bean.getSWK_K_KAI_NAME());
        colum.add(2, bean.getSWK_DEP_CODE());
        colum.add(3, bean.getSWK_DEP_NAME());
        colum.add(4, bean.getSWK_KMK_CODE());
        colum.add(5, bean.getSWK_KMK_NAME());
        colum.add(6, bean.getSWK_HKM_CODE());
        colum.add(7, bean.getSWK_HKM_NAME());
        colum.add(8, bean.getSWK_UKM_CODE());
        colum.add(9, bean.getSWK_UKM_NAME());
        // Column 10 text depends on SWK_ZEI_KBN: 0, 1 and 2 each map to a word, and any other
        // value gives an empty cell.
        if (bean.getSWK_ZEI_KBN() == 0) {
            colum.add(10, getWord("C00337"));
        } else if (bean.getSWK_ZEI_KBN() == 1) {
            colum.add(10, getWord("C00023"));
        } else if (bean.getSWK_ZEI_KBN() == 2) {
            colum.add(10, getWord("C01971"));
        } else {
            colum.add(10, "");
        }
        colum.add(11, bean.getSWK_ZEI_CODE());
        colum.add(12, bean.getSWK_ZEI_NAME());
        colum.add(13, bean.getSWK_ZEI_RATE());
        // Empty amounts become "" through getFormatNumber rather than a formatted zero.
        colum.add(14, getFormatNumber(bean.getSWK_KIN(), baseCurDigit));
        colum.add(15, bean.getSWK_CUR_CODE());
        // The exchange rate is always shown with rateDigit (4) decimals, whatever the currency.
        colum.add(16, getFormatNumber(bean.getSWK_CUR_RATE(), rateDigit));
        colum.add(17, getFormatNumber(bean.getSWK_DR_KIN_G(), digit));
        colum.add(18, getFormatNumber(bean.getSWK_DR_KIN(), baseCurDigit));
        colum.add(19, getFormatNumber(bean.getSWK_ZEI_KIN(), baseCurDigit));
        colum.add(20, getFormatNumber(bean.getSWK_CR_KIN_G(), digit));
        colum.add(21, getFormatNumber(bean.getSWK_CR_KIN(), baseCurDigit));
        colum.add(22, bean.getSWK_GYO_TEK_CODE());
        colum.add(23, bean.getSWK_GYO_TEK());
        colum.add(24, bean.getSWK_TRI_CODE());
        colum.add(25, bean.getSWK_TRI_NAME());
        colum.add(26, bean.getSWK_EMP_CODE());
        colum.add(27, bean.getSWK_EMP_NAME());
        colum.add(28, bean.getSWK_KNR_CODE_1());
        colum.add(29, bean.getSWK_KNR_NAME_1());
        colum.add(30, bean.getSWK_KNR_CODE_2());
        colum.add(31, bean.getSWK_KNR_NAME_2());
        colum.add(32, bean.getSWK_KNR_CODE_3());
        colum.add(33, bean.getSWK_KNR_NAME_3());
        colum.add(34, bean.getSWK_KNR_CODE_4());
        colum.add(35, bean.getSWK_KNR_NAME_4());
        colum.add(36, bean.getSWK_KNR_CODE_5());
        colum.add(37, bean.getSWK_KNR_NAME_5());
        colum.add(38, bean.getSWK_KNR_CODE_6());
        colum.add(39, bean.getSWK_KNR_NAME_6());
        colum.add(40, DateUtil.toYMDString(bean.getHAS_DATE()));
        colum.add(41, bean.getSWK_HM_1());
        colum.add(42, bean.getSWK_HM_2());
        colum.add(43, bean.getSWK_HM_3());

        // Columns 45 and 46 are filled with "".
        colum.add(44, getFormatNumber(bean.getSWK_IN_KIN(), digit));
        colum.add(45, "");
        colum.add(46, "");
        // Stores the bean itself so that getDetailListData and getRowDetailData can return it
        // unchanged.
        colum.add(47, bean);

        // Appends to the current cells, or starts a new vector when there are none, then rebuilds
        // the whole data source so the grid shows the added row.
        Vector spreadData = getDs().getCells();
        if (spreadData != null) {
            spreadData.add(spreadData.size(), colum);
        } else {
            spreadData = new Vector();
            spreadData.add(0, colum);
        }
        setJournalDataList(spreadData);
    }

    /**
     * 数字をフォーマットする。
     * 
     * @param value
     * @param digit
     * @return 数字をフォーマットする。
     */
    protected String getFormatNumber(Object value, int digit) {
        // A value that Util.isNullOrEmpty rejects is shown as an empty cell. Anything else is
        // formatted by NumberFormatUtil with the given number of decimals, for example a rate
        // formatted with 4.
        if (Util.isNullOrEmpty(value)) {
            return "";
        }

        return NumberFormatUtil.formatNumber(value, Integer.valueOf(digit));
    }
}
