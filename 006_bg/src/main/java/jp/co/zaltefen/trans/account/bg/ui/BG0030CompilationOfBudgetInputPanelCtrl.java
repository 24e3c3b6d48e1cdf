/*
 * Drives a budget compilation input screen. It fills a 40-column grid with budget rows fetched
 * from a servlet, and it sends insert, update, copy, delete and report requests to that servlet,
 * each tagged with a "flag" value. State loaded from the server steers later calls. bgSyuMst, set
 * by getBudgetKbn, controls visible columns, sort choices, rounding and the allowed year range.
 * updKbn, set by getUpdKbn, blocks editing. blnBudgetKbn and intKmkKbn go to the edit dialog and
 * the report. Edit actions take a server lock in commonCheck before a dialog opens; a declined
 * delete sends an unlock.
 */
package jp.co.zaltefen.trans.account.bg.ui;

import com.klg.jclass.table.DataViewModel;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BGInfo;
import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZANParam;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN_HDR;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 予算編成入力控制
 */
public class BG0030CompilationOfBudgetInputPanelCtrl extends TPanelCtrlBase {

    /**
     * パネル
     */
    protected BG0030CompilationOfBudgetInputPanel panel;

    /**
     * サーブレット
     */
    private static final String TARGET_SERVLET = "BG0030CompilationOfBudgetInputServlet";

    /**
     * ・データ保持
     */
    JCVectorDataSource ds = new JCVectorDataSource();

    /** 画面ＩＤ */
    private String prgId = "BG0030";

    /**
     * 期数　DECEMBER
     */
    private static final String DECEMBER = "12";

    /**
     * 列ヘッダー名称
     */
    private String[] strsTitle;

    /**
     * 予算コード
     */
    private BG_SYU_MST bgSyuMst = new BG_SYU_MST();

    /**
     * 更新区分
     */
    protected boolean updKbn = false;

    /**
     * 予算条件項目
     */
    private boolean[] blnBudgetKbn = new boolean[8];

    /**
     * 科目区分
     */

    private int intKmkKbn = BG_SYU_MST.KMK_KBN.ITEM;

    /**
     * 印刷データ
     */
    private List<BG_ZANParam> recordData;

    /**
     * コンストラクター
     */
    public BG0030CompilationOfBudgetInputPanelCtrl() {
        // The panel must exist before init runs, because init writes to its grid and sort combos;
        // the panel is handed this controller so its events can call back here.
        panel = new BG0030CompilationOfBudgetInputPanel(this);

        // A failure anywhere in setup is shown as message E00010, but construction still finishes,
        // so the panel object is still available through getPanel.
        try {
            // 画面の初期化
            init();
        } catch (Exception e) {
            // The exception is passed on so the handler can report it together with the message
            // code.
            errorHandler(panel, e, "E00010");
        }
    }

    /**
     * 初期化
     */
    private void init() {

        // 列数を設定
        ds.setNumColumns(39);
        // The grid starts with no rows; rows only arrive through setDataList after a search.
        ds.setNumRows(0);
        // Binding the data source here lets the header labels set at the end of init show on the
        // grid before any search.
        panel.ssJournal.setDataSource(ds);

        // 並べ順ドロップ
        createNarabiDrop();

        // 会社マスタ
        TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();
        // 管理１～６の名称
        String[] mngNames = compInfo.getManageDivNames();

        // The three item-level names come from the company master, so the headers of columns 6 to
        // 11 follow each company's own terms.
        String strItem = compInfo.getItemName();
        String strSubItem = compInfo.getSubItemName();
        String strBreakDownItem = compInfo.getBreakDownItemName();

        // The first month of the fiscal period; the twelve month headers are counted on from it.
        int beginMonth = compInfo.getBeginningOfPeriodMonth();
        // 1ヶ月目
        String strBeginMonth;
        // Each month label uses (beginMonth + k) % 12, and a result of 0 is printed as "12". For
        // example, beginMonth 4 gives 4, 5 … 11, then (4 + 8) % 12 = 0 becomes 12, and the labels
        // continue 1, 2, 3. Without the zero case, December would show as "0".
        if (beginMonth % 12 == 0) {
            strBeginMonth = DECEMBER + getWord("C02782"); // "12月"
        } else {
            strBeginMonth = beginMonth % 12 + getWord("C02782"); // 月
        }

        // 2ヶ月目
        String strBeginMonth1;
        // Same rule shifted by one month. With beginMonth 11, this gives (11 + 1) % 12 = 0, so the
        // second label reads 12.
        if ((beginMonth + 1) % 12 == 0) {
            strBeginMonth1 = DECEMBER + getWord("C02782"); // "12月"
        } else {
            strBeginMonth1 = (beginMonth + 1) % 12 + getWord("C02782"); // 月
        }

        // 3ヶ月目
        String strBeginMonth2;
        if ((beginMonth + 2) % 12 == 0) {
            strBeginMonth2 = DECEMBER + getWord("C02782"); // "12月"
        } else {
            strBeginMonth2 = (beginMonth + 2) % 12 + getWord("C02782"); // 月
        }

        // 4ヶ月目
        String strBeginMonth3;
        if ((beginMonth + 3) % 12 == 0) {
            strBeginMonth3 = DECEMBER + getWord("C02782"); // "12月"
        } else {
            strBeginMonth3 = (beginMonth + 3) % 12 + getWord("C02782"); // 月
        }

        // 5ヶ月目
        String strBeginMonth4;
        if ((beginMonth + 4) % 12 == 0) {
            strBeginMonth4 = DECEMBER + getWord("C02782"); // "12月"
        } else {
            strBeginMonth4 = (beginMonth + 4) % 12 + getWord("C02782"); // 月
        }

        // 6ヶ月目
        String strBeginMonth5;
        if ((beginMonth + 5) % 12 == 0) {
            strBeginMonth5 = DECEMBER + getWord("C02782"); // "12月"
        } else {
            strBeginMonth5 = (beginMonth + 5) % 12 + getWord("C02782"); // 月
        }

        // 7ヶ月目
        String strBeginMonth6;
        if ((beginMonth + 6) % 12 == 0) {
            strBeginMonth6 = DECEMBER + getWord("C02782"); // "12月"
        } else {
            strBeginMonth6 = (beginMonth + 6) % 12 + getWord("C02782"); // 月
        }

        // 8ヶ月目
        String strBeginMonth7;
        if ((beginMonth + 7) % 12 == 0) {
            strBeginMonth7 = DECEMBER + getWord("C02782"); // "12月"
        } else {
            strBeginMonth7 = (beginMonth + 7) % 12 + getWord("C02782"); // 月
        }

        // 9ヶ月目
        String strBeginMonth8;
        if ((beginMonth + 8) % 12 == 0) {
            strBeginMonth8 = DECEMBER + getWord("C02782"); // "12月"
        } else {
            strBeginMonth8 = (beginMonth + 8) % 12 + getWord("C02782"); // 月
        }

        // 10ヶ月目
        String strBeginMonth9;
        if ((beginMonth + 9) % 12 == 0) {
            strBeginMonth9 = DECEMBER + getWord("C02782"); // "12月"
        } else {
            strBeginMonth9 = (beginMonth + 9) % 12 + getWord("C02782"); // 月
        }

        // 11ヶ月目
        String strBeginMonth10;
        if ((beginMonth + 10) % 12 == 0) {
            strBeginMonth10 = DECEMBER + getWord("C02782"); // "12月"
        } else {
            strBeginMonth10 = (beginMonth + 10) % 12 + getWord("C02782"); // 月
        }

        // 12ヶ月目
        String strBeginMonth11;
        if ((beginMonth + 11) % 12 == 0) {
            strBeginMonth11 = DECEMBER + getWord("C02782"); // "12月"
        } else {
            // The twelfth label closes the cycle. With beginMonth 1, (1 + 11) % 12 = 0, so the
            // year ends on month 12.
            strBeginMonth11 = (beginMonth + 11) % 12 + getWord("C02782"); // 月
        }

        // 列ヘッダー名称定義
        String clabel[] = {
                "",
                "C10305",
                "C03238",
                "C03237",
                "C00698",
                "C00467",
                strItem + getWord("C00174"),
                strItem,
                strSubItem + getWord("C00174"),
                strSubItem,
                strBreakDownItem + getWord("C00174"),
                strBreakDownItem,
                "C00786",
                "C00408",
                "C00697",
                "C00246",
                mngNames[0] + getWord("C00174"),
                mngNames[0],
                mngNames[1] + getWord("C00174"),
                mngNames[1],
                mngNames[2] + getWord("C00174"),
                mngNames[2],
                mngNames[3] + getWord("C00174"),
                mngNames[3],
                mngNames[4] + getWord("C00174"),
                mngNames[4],
                mngNames[5] + getWord("C00174"),
                mngNames[5],
                strBeginMonth,
                strBeginMonth1,
                strBeginMonth2,
                strBeginMonth3,
                strBeginMonth4,
                strBeginMonth5,
                strBeginMonth6,
                strBeginMonth7,
                strBeginMonth8,
                strBeginMonth9,
                strBeginMonth10,
                strBeginMonth11 };

        // The label order must match the cell order built in reflesh. Index 0 is the checkbox
        // column, 1 to 27 are codes and names, and 28 to 39 are the twelve monthly amounts.
        strsTitle = getWordList(clabel);
        // The converted labels are kept in strsTitle as well as shown as the column headers.
        ds.setColumnLabels(strsTitle);

    }

    /**
     * 並べ順ドロップ作成
     */
    public void createNarabiDrop() {

        // 会社マスタ
        TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();
        // A TreeMap keeps the options ordered by key, so with keys 0, 1 and 2 the combo index
        // equals the key. The key is later read through getSelectedItemValue and passed to
        // getSort, which turns 0 into an empty sort expression.
        Map<Object, String> map = new TreeMap<Object, String>();
        map.put(0, String.valueOf(getWord("C01748")));
        map.put(1, String.valueOf(getWord("C00698")));
        map.put(2, compInfo.getItemName() + getWord("C00174"));

        panel.cmbOrder1.setModel(map);
        // The first sort key defaults to key 1, which getSort maps to the department code.
        panel.cmbOrder1.setSelectedIndex(1);

        panel.cmbOrder2.setModel(map);
        // The second sort key defaults to key 2, which getSort maps to the item code.
        panel.cmbOrder2.setSelectedIndex(2);

        panel.cmbOrder3.setModel(map);
        // The third to fifth sort keys default to key 0, which means no sort. checkPanel treats
        // repeated zeros as distinct, so these defaults pass its duplicate check.
        panel.cmbOrder3.setSelectedIndex(0);

        panel.cmbOrder4.setModel(map);
        panel.cmbOrder4.setSelectedIndex(0);

        panel.cmbOrder5.setModel(map);
        panel.cmbOrder5.setSelectedIndex(0);

        return;
    }

    /**
     * 検索
     */
    public void doSearch() {

        // Validation runs before any column or server work, so a rejected search leaves the
        // current grid untouched.
        if (!checkPanel()) {
            return;
        }
        // 列表示　
        setSpreadShow();

        // Columns are shown or hidden before the data is fetched, so the new rows appear with the
        // layout of the current budget classification.
        try {
            // 予算編成入力一覧データを取得
            reflesh();
        } catch (IOException e) {
            // On any failure, delete, edit and copy are disabled, so no action can run against
            // rows that may not match the screen.
            lockBtn(false);
            errorHandler(panel);
        } catch (Exception ex) {
            lockBtn(false);
            errorHandler(panel);
        }
    }

    /**
     * 列表示
     */
    protected void setSpreadShow() {

        // Visibility follows the classification loaded by getBudgetKbn. KMK_KBN other than 1 shows
        // 8 and 9, KMK_KBN 3 also shows 10 and 11, and each of TRI_KBN, EMP_KBN and KNR_KBN_1 to 6
        // shows its own pair from 12 to 27.
        if (bgSyuMst.getKMK_KBN() != BG_SYU_MST.KMK_KBN.ITEM) {
            panel.ssJournal.setColumnHidden(8, false);
        } else {
            panel.ssJournal.setColumnHidden(8, true);
        }
        if (bgSyuMst.getKMK_KBN() != BG_SYU_MST.KMK_KBN.ITEM) {
            panel.ssJournal.setColumnHidden(9, false);
        } else {
            panel.ssJournal.setColumnHidden(9, true);
        }
        if (bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.BREAKDOWN) {
            panel.ssJournal.setColumnHidden(10, false);
        } else {
            panel.ssJournal.setColumnHidden(10, true);
        }
        if (bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.BREAKDOWN) {
            panel.ssJournal.setColumnHidden(11, false);
        } else {
            panel.ssJournal.setColumnHidden(11, true);
        }
        // Each code column and its name column use the same condition, so a code/name pair is
        // never shown half.
        if (bgSyuMst.isTRI_KBN()) {
            panel.ssJournal.setColumnHidden(12, false);
        } else {
            panel.ssJournal.setColumnHidden(12, true);
        }
        if (bgSyuMst.isTRI_KBN()) {
            panel.ssJournal.setColumnHidden(13, false);
        } else {
            panel.ssJournal.setColumnHidden(13, true);
        }
        if (bgSyuMst.isEMP_KBN()) {
            panel.ssJournal.setColumnHidden(14, false);
        } else {
            panel.ssJournal.setColumnHidden(14, true);
        }
        if (bgSyuMst.isEMP_KBN()) {
            panel.ssJournal.setColumnHidden(15, false);
        } else {
            panel.ssJournal.setColumnHidden(15, true);
        }
        if (bgSyuMst.isKNR_KBN_1()) {
            panel.ssJournal.setColumnHidden(16, false);
        } else {
            panel.ssJournal.setColumnHidden(16, true);
        }
        if (bgSyuMst.isKNR_KBN_1()) {
            panel.ssJournal.setColumnHidden(17, false);
        } else {
            panel.ssJournal.setColumnHidden(17, true);
        }
        if (bgSyuMst.isKNR_KBN_2()) {
            panel.ssJournal.setColumnHidden(18, false);
        } else {
            panel.ssJournal.setColumnHidden(18, true);
        }
        if (bgSyuMst.isKNR_KBN_2()) {
            panel.ssJournal.setColumnHidden(19, false);
        } else {
            panel.ssJournal.setColumnHidden(19, true);
        }
        if (bgSyuMst.isKNR_KBN_3()) {
            panel.ssJournal.setColumnHidden(20, false);
        } else {
            panel.ssJournal.setColumnHidden(20, true);
        }
        if (bgSyuMst.isKNR_KBN_3()) {
            panel.ssJournal.setColumnHidden(21, false);
        } else {
            panel.ssJournal.setColumnHidden(21, true);
        }
        if (bgSyuMst.isKNR_KBN_4()) {
            panel.ssJournal.setColumnHidden(22, false);
        } else {
            panel.ssJournal.setColumnHidden(22, true);
        }
        if (bgSyuMst.isKNR_KBN_4()) {
            panel.ssJournal.setColumnHidden(23, false);
        } else {
            panel.ssJournal.setColumnHidden(23, true);
        }
        if (bgSyuMst.isKNR_KBN_5()) {
            panel.ssJournal.setColumnHidden(24, false);
        } else {
            panel.ssJournal.setColumnHidden(24, true);
        }
        if (bgSyuMst.isKNR_KBN_5()) {
            panel.ssJournal.setColumnHidden(25, false);
        } else {
            panel.ssJournal.setColumnHidden(25, true);
        }
        if (bgSyuMst.isKNR_KBN_6()) {
            panel.ssJournal.setColumnHidden(26, false);
        } else {
            panel.ssJournal.setColumnHidden(26, true);
        }
        if (bgSyuMst.isKNR_KBN_6()) {
            panel.ssJournal.setColumnHidden(27, false);
        } else {
            panel.ssJournal.setColumnHidden(27, true);
        }

    }

    /**
     * データ取得
     * 
     * @return boolean
     * @throws Exception
     */
    private boolean reflesh() throws Exception {

        // The result tells outputExcel whether any rows came back; doSearch ignores it.
        boolean dataExists = true;

        // 予算編成入力パラメータ
        BGDataParam param = new BGDataParam();
        // 年度
        param.setStrYear(Util.avoidNull(DateUtil.toYString(panel.dtObjectYear.getCalendar().getValue())));
        // 予算区分コード
        param.setBgSyuCode(Util.avoidNull(panel.ctrlBudgetClassification.getField().getValue()));
        // 科目コード開始
        param.setBeginKmkCode(Util.avoidNull(panel.ctrlItemRangeField.getBeginCode()));
        // 科目コード終了
        param.setEndKmkCode(Util.avoidNull(panel.ctrlItemRangeField.getEndCode()));
        // 部門コード開始
        param.setBeginDepCode(Util.avoidNull(panel.ctrlDepartmentRangeField.getBeginCode()));
        // 部門コード終了
        param.setEndDepCode(Util.avoidNull(panel.ctrlDepartmentRangeField.getEndCode()));
        // 第１ポイント取得
        param.setSort1(getSort(panel.cmbOrder1.getSelectedItemValue().toString()));
        // 第２ポイント取得
        param.setSort2(getSort(panel.cmbOrder2.getSelectedItemValue().toString()));
        // 第３ポイント取得
        param.setSort3(getSort(panel.cmbOrder3.getSelectedItemValue().toString()));
        // 第４ポイント取得
        param.setSort4(getSort(panel.cmbOrder4.getSelectedItemValue().toString()));
        // 第５ポイント取得
        param.setSort5(getSort(panel.cmbOrder5.getSelectedItemValue().toString()));

        // 予算編成入力一覧を取得処理
        addSendValues("flag", "find");
        // The parameter object travels with flag "find", which the servlet uses to pick the search
        // branch.
        super.addSendDto(param);
        // When the request fails, the grid keeps its old rows and recordData keeps its previous
        // value.
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
            return false;
        }

        // 予算編成入力一覧データ
        recordData = super.getResultDtoList(BG_ZANParam.class);

        // An empty result clears the grid and shows W00100. Focus returns to the year field so the
        // user can change the condition, and the false result stops a report from being generated.
        if (recordData.isEmpty()) {
            // テーブルをクリア
            setDataList(new Vector());
            // 無し
            showMessage(panel, "W00100");
            panel.dtObjectYear.getCalendar().requestFocus();

            dataExists = false;
        } else {

            // カンマ表示処理
            /** 基本通貨の小数点以下桁数を取得する */
            TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();
            // The base currency's decimal places set both the rounding scale in getYosakikaku and
            // the display pattern below.
            int diget = compInfo.getBaseCurrencyDigit();
            /** 端数処理区分本位 */
            int fraKbn = 0;
            // 端数処理区分本位
            fraKbn = bgSyuMst.getFRA_KBN();
            // The format pattern is built from the digit count. getSelectRecord later strips ","
            // from these strings before parsing, so grouping commas in the output are expected.
            String format = NumberFormatUtil.makeNumberSharpFormat(diget);
            DecimalFormat decimalFormat = new DecimalFormat(format);

            // copy data
            Vector<Vector> cells = new Vector<Vector>();
            // Each result bean becomes one grid row, in the order the servlet returned them; that
            // order follows the five sort keys sent with the request.
            for (BG_ZANParam bean : recordData) {

                // Each indexed add appends, because every index equals the vector's current size.
                // Slot 0 is null because setDataList places a checkbox component in that column.
                Vector colum = new Vector();

                // 選択
                colum.add(0, null);
                // 年度
                colum.add(1, DateUtil.toYString(panel.dtObjectYear.getValue()));
                // 予算区分コード
                colum.add(2, Util.avoidNull(bean.getBG_SYU_CODE()));
                // 予算区分名
                colum.add(3, Util.avoidNull(bean.getBG_SYU_NAME()));
                // 部門コード
                colum.add(4, Util.avoidNull(bean.getDEP_CODE()));
                // 部門名
                colum.add(5, Util.avoidNull(bean.getDEP_NAME()));
                // 科目コード
                colum.add(6, Util.avoidNull(bean.getKMK_CODE()));
                // 科目名
                colum.add(7, Util.avoidNull(bean.getKMK_NAME()));
                // 補助コード
                colum.add(8, Util.avoidNull(bean.getHKM_CODE()));
                // 補助名
                colum.add(9, Util.avoidNull(bean.getHKM_NAME()));
                // 内訳コード
                colum.add(10, Util.avoidNull(bean.getUKM_CODE()));
                // 内訳名
                colum.add(11, Util.avoidNull(bean.getUKM_NAME()));
                // 取引先コード
                colum.add(12, Util.avoidNull(bean.getTRI_CODE()));
                // 取引先名
                colum.add(13, Util.avoidNull(bean.getTRI_NAME()));
                // 社員コード
                colum.add(14, Util.avoidNull(bean.getEMP_CODE()));
                // 社員名
                colum.add(15, Util.avoidNull(bean.getEMP_NAME()));
                // 管理１コード
                colum.add(16, Util.avoidNull(bean.getKNR_CODE_1()));
                // 管理１名
                colum.add(17, Util.avoidNull(bean.getKNR1_NAME()));
                // 管理２コード
                colum.add(18, Util.avoidNull(bean.getKNR_CODE_2()));
                // 管理２名
                colum.add(19, Util.avoidNull(bean.getKNR2_NAME()));
                // 管理３コード
                colum.add(20, Util.avoidNull(bean.getKNR_CODE_3()));
                // 管理３名
                colum.add(21, Util.avoidNull(bean.getKNR3_NAME()));
                // 管理４コード
                colum.add(22, Util.avoidNull(bean.getKNR_CODE_4()));
                // 管理４名
                colum.add(23, Util.avoidNull(bean.getKNR4_NAME()));
                // 管理５コード
                colum.add(24, Util.avoidNull(bean.getKNR_CODE_5()));
                // 管理５名
                colum.add(25, Util.avoidNull(bean.getKNR5_NAME()));
                // 管理６コード
                colum.add(26, Util.avoidNull(bean.getKNR_CODE_6()));
                // 管理６名
                colum.add(27, Util.avoidNull(bean.getKNR6_NAME()));
                // 1ヶ月目
                colum.add(28, decimalFormat.format(getYosakikaku(bean.getZAN_1(), fraKbn, diget)));
                // 2ヶ月目
                colum.add(29, decimalFormat.format(getYosakikaku(bean.getZAN_2(), fraKbn, diget)));
                // 3ヶ月目
                colum.add(30, decimalFormat.format(getYosakikaku(bean.getZAN_3(), fraKbn, diget)));
                // 4ヶ月目
                colum.add(31, decimalFormat.format(getYosakikaku(bean.getZAN_4(), fraKbn, diget)));
                // 5ヶ月目
                colum.add(32, decimalFormat.format(getYosakikaku(bean.getZAN_5(), fraKbn, diget)));
                // 6ヶ月目
                colum.add(33, decimalFormat.format(getYosakikaku(bean.getZAN_6(), fraKbn, diget)));
                // 7ヶ月目
                colum.add(34, decimalFormat.format(getYosakikaku(bean.getZAN_7(), fraKbn, diget)));
                // 8ヶ月目
                colum.add(35, decimalFormat.format(getYosakikaku(bean.getZAN_8(), fraKbn, diget)));
                // 9ヶ月目
                colum.add(36, decimalFormat.format(getYosakikaku(bean.getZAN_9(), fraKbn, diget)));
                // 10ヶ月目
                colum.add(37, decimalFormat.format(getYosakikaku(bean.getZAN_10(), fraKbn, diget)));
                // 11ヶ月目
                colum.add(38, decimalFormat.format(getYosakikaku(bean.getZAN_11(), fraKbn, diget)));
                // 12ヶ月目
                colum.add(39, decimalFormat.format(getYosakikaku(bean.getZAN_12(), fraKbn, diget)));

                // A finished row holds 40 cells, indices 0 to 39. Amounts are stored as formatted
                // strings, not numbers, which is why later readers parse them back.
                cells.add(colum);
            }

            // recordData keeps the unformatted beans, and outputExcel sends them to the report
            // rather than the grid strings.
            setDataList(cells);
        }
        return dataExists;
    }

    /**
     * データ表示
     * 
     * @param cells
     */
    private void setDataList(Vector cells) {

        // The grid's current data source replaces the field, so later reads and this update work
        // on the object actually bound to the grid.
        ds = (JCVectorDataSource) panel.ssJournal.getDataSource();
        if (ds == null) {
            ds = new JCVectorDataSource();
        }

        // The new cell vectors replace all existing rows; nothing from a previous search is
        // merged.
        ds.setCells(cells);

        if (cells.size() > 0) {
            Vector rec = (Vector) cells.get(0);
            // The column count is taken from the first row. A row from reflesh has 40 cells, one
            // more than the 39 set in init.
            ds.setNumColumns(rec.size());
        }
        // With an empty vector, the row count drops to 0 and the column count keeps its previous
        // value.
        ds.setNumRows(cells.size());

        panel.ssJournal.setDataSource(ds);

        // Edit, copy and delete become usable only when rows exist and the budget is not flagged
        // as updated (updKbn false). Example: 5 rows with updKbn true leaves all three disabled.
        panel.btnEdit.setEnabled((cells.size() > 0) && !updKbn);
        panel.btnCopy.setEnabled((cells.size() > 0) && !updKbn);
        panel.btnDelete.setEnabled((cells.size() > 0) && !updKbn);

        // 行目
        for (int i = 0; i < cells.size(); i++) {
            // A fresh checkbox is created for every row, because the component table is indexed by
            // row and old components would not match new data.
            TCheckBox tCheckBox = new TCheckBox();
            tCheckBox.setOpaque(false);
            // All checkboxes share one listener, so checking any box also selects the grid's
            // current row.
            tCheckBox.addItemListener(cbxListener);
            tCheckBox.setHorizontalAlignment(TCheckBox.CENTER);
            // Column 0 must hold a TCheckBox: update, copy, delete, checkCells and entityList all
            // cast the component there without checking its type.
            panel.ssJournal.setComponent(i, 0, tCheckBox);
        }
    }

    // 選択ＣＨＥＣＫ保持リスナー
    private ItemListener cbxListener = new ItemListener() {

        public void itemStateChanged(ItemEvent e) {

            // The grid's current row is used rather than the event source. The click on the
            // checkbox is expected to have made that row current.
            int focusRow = panel.ssJournal.getCurrentRow();

            // Selecting a one-row range highlights the row whose box was toggled.
            panel.ssJournal.setRowSelection(focusRow, focusRow);

        }

    };

    /**
     * 第１～５Point共通メソッド
     * 
     * @param sortItemValue
     * @return String
     */
    protected String getSort(String sortItemValue) {

        // A value outside 1 to 12, including the "0" no-sort key, leaves the result empty. For
        // example, "2" yields "zan.KMK_CODE" and "0" yields "".
        String strSort = "";

        // The numbers match the keys put into the sort combo maps: 1 department, 2 item, 3
        // sub-item, 4 breakdown, 5 and 6 the next two classifications, and 7 to 12 the six
        // management classifications.
        if (sortItemValue.equals("1")) {
            strSort = "zan.DEP_CODE";
        } else if (sortItemValue.equals("2")) {
            strSort = "zan.KMK_CODE";
        } else if (sortItemValue.equals("3")) {
            strSort = "zan.HKM_CODE";
        } else if (sortItemValue.equals("4")) {
            strSort = "zan.UKM_CODE";
        } else if (sortItemValue.equals("5")) {
            strSort = "zan.TRI_CODE";
        } else if (sortItemValue.equals("6")) {
            strSort = "zan.EMP_CODE";
        } else if (sortItemValue.equals("7")) {
            strSort = "zan.KNR_CODE_1";
        } else if (sortItemValue.equals("8")) {
            strSort = "zan.KNR_CODE_2";
        } else if (sortItemValue.equals("9")) {
            strSort = "zan.KNR_CODE_3";
        } else if (sortItemValue.equals("10")) {
            strSort = "zan.KNR_CODE_4";
        } else if (sortItemValue.equals("11")) {
            strSort = "zan.KNR_CODE_5";
        } else if (sortItemValue.equals("12")) {
            strSort = "zan.KNR_CODE_6";
        }

        // The returned text is an expression on a source aliased "zan" and is sent as one of the
        // five sort fields of BGDataParam.
        return strSort;

    }

    /**
     * ボタン禁止
     * 
     * @param boo
     */
    private void lockBtn(boolean boo) {

        // Passing false disables all three row actions; passing true enables them regardless of
        // updKbn or row count.
        panel.btnDelete.setEnabled(boo);
        panel.btnEdit.setEnabled(boo);
        panel.btnCopy.setEnabled(boo);
    }

    /**
     * パネルチェック
     * 
     * @return boolean
     */
    protected boolean checkPanel() {

        // 予算区分コード
        if (Util.isNullOrEmpty(panel.ctrlBudgetClassification.getValue())) {
            // A missing budget classification code shows W00009 with item C03237 and moves focus
            // to that field.
            super.showMessage(panel, "W00009", "C03237");
            panel.ctrlBudgetClassification.requestTextFocus();
            return false;
        }

        // 科目コード
        if (!Util.isSmallerThen(panel.ctrlItemRangeField.getBeginCode(), panel.ctrlItemRangeField.getEndCode())) {
            // The item range check runs on the begin and end codes; on failure, W00036 names the
            // item range and focus goes to the begin field.
            super.showMessage(panel, "W00036", "C00077");
            panel.ctrlItemRangeField.getBeginField().requestTextFocus();
            return false;
        }

        // 部門コード
        if (!Util.isSmallerThen(panel.ctrlDepartmentRangeField.getBeginCode(),
            panel.ctrlDepartmentRangeField.getEndCode())) {
            // The department range gets the same check as the item range, with its own item name
            // in the message.
            super.showMessage(panel, "W00036", "C00467");
            panel.ctrlDepartmentRangeField.getBeginField().requestTextFocus();
            return false;
        }

        // 第１point
        int intSelIndex1;
        // Index 0 (no sort) is replaced by a sentinel from 20 to 24, different for each combo, so
        // several unused combos are not seen as duplicates. Example: cmbOrder3 = 0 and cmbOrder4 =
        // 0 become 22 and 23, which pass; cmbOrder1 = 1 and cmbOrder2 = 1 fail.
        if (panel.cmbOrder1.getSelectedIndex() == 0) {
            intSelIndex1 = 20;
        } else {
            intSelIndex1 = panel.cmbOrder1.getSelectedIndex();

        }
        // 第２point
        int intSelIndex2;
        if (panel.cmbOrder2.getSelectedIndex() == 0) {
            // Sentinel 21 is used only for combo 2's empty choice. Real indices stay at most 12,
            // so sentinels cannot clash with real choices.
            intSelIndex2 = 21;
        } else {
            intSelIndex2 = panel.cmbOrder2.getSelectedIndex();

        }
        // 第３point
        int intSelIndex3;
        if (panel.cmbOrder3.getSelectedIndex() == 0) {
            intSelIndex3 = 22;
        } else {
            intSelIndex3 = panel.cmbOrder3.getSelectedIndex();

        }

        // 第４point
        int intSelIndex4;
        if (panel.cmbOrder4.getSelectedIndex() == 0) {
            intSelIndex4 = 23;
        } else {
            intSelIndex4 = panel.cmbOrder4.getSelectedIndex();

        }

        // 第５point
        int intSelIndex5;
        if (panel.cmbOrder5.getSelectedIndex() == 0) {
            intSelIndex5 = 24;
        } else {
            intSelIndex5 = panel.cmbOrder5.getSelectedIndex();

        }

        // 選択する並び順項目が重複しているへのチェック
        if (intSelIndex1 != intSelIndex2 && intSelIndex1 != intSelIndex3 && intSelIndex1 != intSelIndex4
            && intSelIndex1 != intSelIndex5) {
        } else {
            // 選択する並び順項目が重複しているへのエラー
            super.showMessage(panel, "W01037");
            // Focus goes to the later combo of the first clashing pair found. Example: orders 1, 3
            // and 5 all set to department puts focus on cmbOrder3.
            if (intSelIndex1 == intSelIndex2) {
                panel.cmbOrder2.requestFocus();
            } else if (intSelIndex1 == intSelIndex3) {
                panel.cmbOrder3.requestFocus();
            } else if (intSelIndex1 == intSelIndex4) {
                panel.cmbOrder4.requestFocus();
            } else if (intSelIndex1 == intSelIndex5) {
                panel.cmbOrder5.requestFocus();
            }

            return false;

        }

        // The second combo is then compared only with those after it, since its comparison with
        // the first is already done.
        if (intSelIndex2 != intSelIndex3 && intSelIndex2 != intSelIndex4 && intSelIndex2 != intSelIndex5) {
        } else {
            // 選択する並び順項目が重複しているへのエラー
            super.showMessage(panel, "W01037");
            if (intSelIndex2 == intSelIndex3) {
                panel.cmbOrder3.requestFocus();
            } else if (intSelIndex2 == intSelIndex4) {
                panel.cmbOrder4.requestFocus();
            } else if (intSelIndex2 == intSelIndex5) {
                panel.cmbOrder5.requestFocus();
            }

            return false;
        }

        // The third combo is compared with the fourth and fifth, completing the pairwise
        // comparisons.
        if (intSelIndex3 != intSelIndex4 && intSelIndex3 != intSelIndex5) {
        } else {
            // 選択する並び順項目が重複しているへのエラー
            super.showMessage(panel, "W01037");
            if (intSelIndex3 == intSelIndex4) {
                panel.cmbOrder4.requestFocus();
            } else if (intSelIndex3 == intSelIndex5) {
                panel.cmbOrder5.requestFocus();
            }

            return false;
        }

        // The last pair; a clash here always focuses cmbOrder5.
        if (intSelIndex4 != intSelIndex5) {
        } else {
            // 選択する並び順項目が重複しているへのエラー
            super.showMessage(panel, "W01037");
            panel.cmbOrder5.requestFocus();
            return false;
        }

        // All checks passed: a budget classification is set, both ranges are accepted, and the
        // five sort choices are pairwise distinct.
        return true;
    }

    /**
     * 予算区分コードより項目表示
     * 
     * @return boolean
     */
    protected boolean getBudgetKbn() {
        // 予算区分コード
        String bgSyuCode = panel.ctrlBudgetClassification.getValue();

        // Flag "budgetKbn" asks the servlet for the master record of the entered budget
        // classification code.
        addSendValues("flag", "budgetKbn");
        addSendValues("bgSyuCode", bgSyuCode);
        try {
            // //メイン実行処理
            if (!request(TARGET_SERVLET)) {

                // 予算区分取得不能の場合、警告をメッセージ出力し、処理を異常終了する。
                errorHandler(panel);
                // When the request fails, bgSyuMst and the sort combos keep their previous state.
                return false;
            }
        } catch (IOException e) {
            errorHandler(panel);
            return false;
        }
        // The loaded record replaces bgSyuMst. Later, setSpreadShow reads its levels, reflesh
        // reads its rounding type, and commonCheck reads its valid date range.
        bgSyuMst = super.getResultDto(BG_SYU_MST.class);

        // 会社マスタ
        TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();
        // 管理１～６の名称
        String[] mngNames = compInfo.getManageDivNames();

        // The sort options are rebuilt from scratch. Keys 0, 1 and 2 are always present, and keys
        // 3 to 12 are added only for enabled levels, so getSort can only receive columns the query
        // can fill.
        Map<Object, String> map = new TreeMap<Object, String>();
        map.put(0, String.valueOf(getWord("C01748")));
        map.put(1, String.valueOf(getWord("C00698")));
        map.put(2, compInfo.getItemName() + getWord("C00174"));

        // The level is reset to the item level first, so switching to a simpler classification
        // does not keep a deeper level.
        intKmkKbn = BG_SYU_MST.KMK_KBN.ITEM;
        // 補助
        if (bgSyuMst.getKMK_KBN() != BG_SYU_MST.KMK_KBN.ITEM) {
            // Any level other than the item level enables the sub-item; a breakdown classification
            // then raises the level again below.
            intKmkKbn = BG_SYU_MST.KMK_KBN.SUB;
            map.put(3, compInfo.getSubItemName() + getWord("C00174"));
        }
        // 内訳
        if (bgSyuMst.getKMK_KBN() == BG_SYU_MST.KMK_KBN.BREAKDOWN) {
            // Example: KMK_KBN BREAKDOWN passes both checks, so keys 3 and 4 are added and
            // intKmkKbn ends as BREAKDOWN.
            intKmkKbn = BG_SYU_MST.KMK_KBN.BREAKDOWN;
            map.put(4, compInfo.getBreakDownItemName() + getWord("C00174"));
        }
        // 取引先
        if (bgSyuMst.isTRI_KBN()) {
            // blnBudgetKbn indices: 0 is TRI_KBN, 1 is EMP_KBN, and 2 to 7 are KNR_KBN_1 to 6.
            // Every slot is rewritten on each call, so no flag carries over from the previous
            // classification.
            blnBudgetKbn[0] = true;
            map.put(5, String.valueOf(getWord("C00786")));
        } else {
            blnBudgetKbn[0] = false;
        }
        // 社員
        if (bgSyuMst.isEMP_KBN()) {
            blnBudgetKbn[1] = true;
            map.put(6, String.valueOf(getWord("C00697")));
        } else {
            blnBudgetKbn[1] = false;
        }

        // 区分１
        if (bgSyuMst.isKNR_KBN_1()) {
            blnBudgetKbn[2] = true;
            // Management names come from the company master in order, so mngNames[0] is the label
            // for key 7 and the sort column zan.KNR_CODE_1.
            map.put(7, mngNames[0] + getWord("C00174"));
        } else {
            blnBudgetKbn[2] = false;
        }
        // 区分２
        if (bgSyuMst.isKNR_KBN_2()) {
            blnBudgetKbn[3] = true;
            map.put(8, mngNames[1] + getWord("C00174"));
        } else {
            blnBudgetKbn[3] = false;
        }
        // 区分３
        if (bgSyuMst.isKNR_KBN_3()) {
            blnBudgetKbn[4] = true;
            map.put(9, mngNames[2] + getWord("C00174"));
        } else {
            blnBudgetKbn[4] = false;
        }
        // 区分４
        if (bgSyuMst.isKNR_KBN_4()) {
            blnBudgetKbn[5] = true;
            map.put(10, mngNames[3] + getWord("C00174"));
        } else {
            blnBudgetKbn[5] = false;
        }
        // 区分５
        if (bgSyuMst.isKNR_KBN_5()) {
            blnBudgetKbn[6] = true;
            map.put(11, mngNames[4] + getWord("C00174"));
        } else {
            blnBudgetKbn[6] = false;
        }
        // 区分６
        if (bgSyuMst.isKNR_KBN_6()) {
            blnBudgetKbn[7] = true;
            map.put(12, mngNames[5] + getWord("C00174"));
        } else {
            blnBudgetKbn[7] = false;
        }

        // Replacing a combo model resets its selection, so the defaults are set again after each
        // setModel. Index 1 and 2 are keys 1 and 2 because those keys always exist.
        panel.cmbOrder1.setModel(map);
        panel.cmbOrder1.setSelectedIndex(1);
        panel.cmbOrder2.setModel(map);
        panel.cmbOrder2.setSelectedIndex(2);
        panel.cmbOrder3.setModel(map);
        panel.cmbOrder3.setSelectedIndex(0);
        panel.cmbOrder4.setModel(map);
        panel.cmbOrder4.setSelectedIndex(0);
        panel.cmbOrder5.setModel(map);
        panel.cmbOrder5.setSelectedIndex(0);

        // True means the classification was loaded and the combos were rebuilt.
        return true;
    }

    /**
     * 更新区分表示
     * 
     * @return boolean
     */
    protected boolean getUpdKbn() {

        // 編集ボタン非表示
        panel.btnCopy.setEnabled(false);
        // Copy and edit are disabled before the server is asked, so they stay off if the request
        // fails.
        panel.btnEdit.setEnabled(false);

        // 予算区分コード
        String bgSyuCode = panel.ctrlBudgetClassification.getValue();
        // 年度
        String strNenDo = DateUtil.toYString(panel.dtObjectYear.getValue());

        // The update flag is checked per budget classification code and fiscal year.
        addSendValues("flag", "updKbn");
        addSendValues("bgSyuCode", bgSyuCode);
        addSendValues("strNenDo", strNenDo);
        try {
            // //メイン実行処理
            if (!request(TARGET_SERVLET)) {

                // 更新区分取得不能の場合、警告をメッセージ出力し、処理を異常終了する。
                errorHandler(panel);
                return false;
            }
        } catch (IOException e) {
            errorHandler(panel);
            return false;
        }
        // A missing header (null) counts as not updated.
        BG_ZAN_HDR bgZanHdr = super.getResultDto(BG_ZAN_HDR.class);

        // Only BG_UPD_KBN equal to 1 counts as updated. It shows the C01019 text and sets updKbn,
        // which disables row actions and makes commonCheck refuse edits.
        if (bgZanHdr != null && bgZanHdr.getBG_UPD_KBN() == 1) {
            // 更新区分
            panel.txtUpDateDivision.setValue(getWord("C01019"));
            updKbn = true;
        } else {
            // Any other value shows the C03418 text and clears updKbn.
            panel.txtUpDateDivision.setValue(getWord("C03418"));
            updKbn = false;
        }

        // The return value is false only when the server request fails.
        return true;
    }

    /**
     * パネル取得
     * 
     * @return TPanelBusiness
     */
    public TPanelBusiness getPanel() {
        // Returns the panel created in the constructor.
        return panel;
    }

    /**
     * 追加
     */
    protected void insert() {

        try {

            // commonCheck validates the screen and asks the servlet for the lock; any failure
            // stops the insert before the dialog opens.
            if (!commonCheck("insert")) {
                return;
            }

            // The dialog receives the fiscal year, the classification code and name, and the level
            // flags from getBudgetKbn, so its input fields follow the current classification.
            // C01698 is its title word code.
            BG0030CompilationOfBudgetInputDialogCtrl dialog = new BG0030CompilationOfBudgetInputDialogCtrl(panel
                .getParentFrame(), "C01698", panel.dtObjectYear.getValue(), panel.ctrlBudgetClassification.getField()
                .getText(), panel.ctrlBudgetClassification.getNotice().getText(), blnBudgetKbn, intKmkKbn);

            // 画面表示
            dialog.show();

            // If the dialog is not settled, nothing is sent to the server.
            if (!dialog.isSettle()) {
                return;
            }

            // true sends flag "insert" with the dialog's data.
            modify(dialog.getDataList(), true);

            // 一覧ボタン有効
            lockBtn(true);

            // 再表示
            doSearch();
        } catch (Exception e) {
            // Errors during insert are shown with code E00009.
            errorHandler(panel, e, "E00009");
        }
    }

    /**
     * 各排他チェック
     * 
     * @param optKbn
     * @return true:正常
     * @throws Exception
     */
    protected boolean commonCheck(String optKbn) throws Exception {

        // 年度
        if (panel.dtObjectYear.getValue() == null) {
            // A missing fiscal year shows W00009 with item C10305 and moves focus to the year
            // field.
            super.showMessage(panel, "W00009", "C10305");
            panel.dtObjectYear.requestTextFocus();
            return false;
        }

        // 予算区分コード
        if (Util.isNullOrEmpty(panel.ctrlBudgetClassification.getValue())) {
            super.showMessage(panel, "W00009", "C03237");
            panel.ctrlBudgetClassification.requestTextFocus();
            return false;
        }

        // The fiscal year, converted to a date, must lie between the classification's STR_DATE and
        // END_DATE. Both bounds come from the bgSyuMst last loaded by getBudgetKbn. A year outside
        // that range shows W01082.
        if (Util.isSmallerThenByYMD(DateUtil.toYDate(panel.dtObjectYear.getCalendar().getText()), bgSyuMst
            .getSTR_DATE())
            || Util
                .isSmallerThenByYMD(bgSyuMst.getEND_DATE(), DateUtil
                    .toYDate(panel.dtObjectYear.getCalendar().getText()))) {
            super.showMessage(panel, "W01082");
            return false;
        }
        // 更新区分表示処理準備
        if (updKbn) {
            // An updated budget refuses every action: insert shows W01083, while update, copy and
            // delete show W01084.
            if (optKbn.equals("insert")) {
                super.showMessage(panel, "W01083");
            } else {
                super.showMessage(panel, "W01084");
            }
            return false;
        }
        // 排他処理
        // 予算区分コード
        String bgSyuCode = panel.ctrlBudgetClassification.getValue();
        // 年度
        String strNenDo = DateUtil.toYString(panel.dtObjectYear.getValue());
        // Flag "lock" asks the servlet for exclusive use of the classification and year.
        // isExclusion set to false means another holder, and the result is W00023.
        addSendValues("flag", "lock");
        addSendValues("bgSyuCode", bgSyuCode);
        addSendValues("strNenDo", strNenDo);
        // //メイン実行処理
        if (!request(TARGET_SERVLET)) {
            // 排他チェック取得不能の場合、警告をメッセージ出力し、処理を異常終了する。
            errorHandler(panel);
            return false;
        }
        // The lock answer comes back as a string map, and BooleanUtil turns its isExclusion value
        // into a boolean.
        Map<String, String> map = getResult();
        boolean isExclusion = BooleanUtil.toBoolean(map.get("isExclusion"));
        if (!isExclusion) {
            // 更新できない
            super.showMessage(panel, "W00023");
            return false;
        }
        // 更新区分取得
        if (!getUpdateKbnCheck()) {
            // The update flag is read again from the server after the lock is granted, rather than
            // relying on the cached updKbn, so a change made since the last search still blocks
            // the action.
            return false;
        }

        return true;
    }

    /**
     * 更新区分チェック
     * 
     * @return boolean
     */
    protected boolean getUpdateKbnCheck() {

        // 予算区分コード
        String bgSyuCode = panel.ctrlBudgetClassification.getValue();
        // 年度
        String strNenDo = DateUtil.toYString(panel.dtObjectYear.getValue());

        // Same request as getUpdKbn, but it changes neither updKbn nor the displayed text; it only
        // decides whether the action may continue.
        addSendValues("flag", "updKbn");
        addSendValues("bgSyuCode", bgSyuCode);
        addSendValues("strNenDo", strNenDo);
        try {
            // //メイン実行処理
            if (!request(TARGET_SERVLET)) {

                // 更新区分取得不能の場合、警告をメッセージ出力し、処理を異常終了する。
                errorHandler(panel);
                return false;
            }
        } catch (IOException e) {
            errorHandler(panel);
            return false;
        }
        BG_ZAN_HDR bgZanHdr = super.getResultDto(BG_ZAN_HDR.class);

        // Only BG_UPD_KBN equal to 1 blocks, with W01084; a missing header lets the action
        // continue.
        if (bgZanHdr != null && bgZanHdr.getBG_UPD_KBN() == 1) {
            // EIS更新中
            super.showMessage(panel, "W01084");
            return false;
        }
        return true;
    }

    /**
     * 変更
     */
    protected void update() {

        try {
            // Update needs exactly one checked row; checkCells shows the reason when that is not
            // so.
            if (!checkCells()) {
                return;
            }

            if (!commonCheck("update")) {
                return;
            }

            // The dialog is built with title code C00977 and the same context values as in insert.
            BG0030CompilationOfBudgetInputDialogCtrl dialog = new BG0030CompilationOfBudgetInputDialogCtrl(panel
                .getParentFrame(), "C00977", panel.dtObjectYear.getValue(), panel.ctrlBudgetClassification.getField()
                .getText(), panel.ctrlBudgetClassification.getNotice().getText(), blnBudgetKbn, intKmkKbn);

            TableDataModel model = panel.ssJournal.getDataSource();

            // checkCells has ensured exactly one checked row, so the dialog is filled and shown
            // once.
            for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

                // The cast relies on setDataList having placed a TCheckBox in column 0 of every
                // row.
                if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {

                    // 画面からデータ取得
                    dialog.setValues(getSelectRecord(nomRow), "update");
                    // 画面表示
                    dialog.show();
                }
            }

            // An unsettled dialog means no update request is sent.
            if (!dialog.isSettle()) {
                return;
            }

            // false sends flag "update". modify shows any request failure itself, and the search
            // below still runs.
            modify(dialog.getDataList(), false);

            doSearch();
        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 複写
     */
    protected void copy() {

        try {

            // Copy has the same one-row requirement as update.
            if (!checkCells()) {
                return;
            }

            if (!commonCheck("copy")) {
                return;
            }

            BG0030CompilationOfBudgetInputDialogCtrl dialog = new BG0030CompilationOfBudgetInputDialogCtrl(panel
                .getParentFrame(), "C01738", panel.dtObjectYear.getValue(), panel.ctrlBudgetClassification.getField()
                .getText(), panel.ctrlBudgetClassification.getNotice().getText(), blnBudgetKbn, intKmkKbn);

            TableDataModel model = panel.ssJournal.getDataSource();

            for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

                // "insert" mode pre-fills the dialog from the selected row while saving the result
                // as a new record.
                if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {

                    // 画面からデータ取得
                    dialog.setValues(getSelectRecord(nomRow), "insert");
                    // 画面表示
                    dialog.show();
                }
            }

            if (!dialog.isSettle()) {
                return;
            }

            // A copied row is saved through the insert path.
            modify(dialog.getDataList(), true);

            doSearch();
        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 追加，更新処理
     * 
     * @param bgInfo
     * @param isInsert
     * @throws Exception
     */
    private void modify(BGInfo bgInfo, boolean isInsert) throws Exception {
        // The dialog's BGInfo is sent as an object together with a flag chosen by isInsert.
        super.addSendObject(bgInfo);
        super.addSendValues("flag", isInsert ? "insert" : "update");
        // A failed request is reported here and the method returns normally, so callers do not see
        // the failure.
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
            return;
        }
    }

    /**
     * チェックボックスチェック
     * 
     * @return boolean
     */
    private boolean checkCells() {

        // Checked rows are counted rather than just found, so more than one checked row can be
        // rejected.
        boolean isSelect = false;

        int multiRow = 0;

        TableDataModel model = panel.ssJournal.getDataSource();

        // テーブルのデータがないチェック
        if (model.getNumRows() <= 0) {
            // An empty grid shows W00215 before any row is inspected.
            super.showMessage(panel, "W00215");
            return false;
        }

        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

            if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {
                isSelect = true;
                multiRow++;
            }

        }

        // No checked row shows I00043.
        if (!isSelect) {
            // 選択して下さい。
            showMessage(panel, "I00043");
            return false;
        }

        // Example: two checked rows give multiRow 2, which shows I00044 and stops.
        if (multiRow > 1) {
            // 一行のみ選択可能です。
            showMessage(panel, "I00044");
            return false;
        }

        return true;
    }

    /**
     * レポート出力処理
     */
    protected void outputExcel() {

        try {

            // The report uses the same validation as a search.
            if (!checkPanel()) {
                return;
            }

            // The user confirms with Q00011 before any data is fetched or sent.
            if (!showConfirmMessage(panel, "Q00011")) {
                return;
            }
            // 列表示　
            setSpreadShow();

            // データ取得
            if (!reflesh()) {
                // With no data, reflesh has already shown W00100, so nothing else is reported
                // here.
                return;
            }

            // 帳票出力処理実行
            addSendValues("flag", "report");
            // Screen id, level, year, level flags and the raw result beans are sent together, so
            // the report matches the search just run.
            addSendValues("prgId", prgId);
            addSendValues("intKmkKbn", String.valueOf(intKmkKbn));
            addSendValues("strYear", DateUtil.toYString(panel.dtObjectYear.getValue()));
            super.addSendObject(blnBudgetKbn);
            super.addSendDtoList(recordData);
            // download sends the collected values to the servlet and receives the generated output
            // for the panel.
            download(panel, TARGET_SERVLET);

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 画面からデータ取得
     * 
     * @param nomRow
     * @return BG_ZANParam
     * @throws Exception
     */
    private BG_ZANParam getSelectRecord(int nomRow) throws Exception {

        // The row is read back from the grid cells rather than recordData. Its values are the
        // strings that reflesh wrote there.
        TableDataModel model = panel.ssJournal.getDataSource();

        // Column indices mirror those used in reflesh; a change to one layout must be made in
        // both.
        BG_ZANParam bg0030 = new BG_ZANParam();
        // 年度
        bg0030.setNENDO((String) model.getTableDataItem(nomRow, 1));
        // 予算区分コード
        bg0030.setBG_SYU_CODE((String) model.getTableDataItem(nomRow, 2));
        // 予算区分名
        bg0030.setBG_SYU_NAME((String) model.getTableDataItem(nomRow, 3));
        // 部門コード
        bg0030.setDEP_CODE((String) model.getTableDataItem(nomRow, 4));
        // 部門名
        bg0030.setDEP_NAME((String) model.getTableDataItem(nomRow, 5));
        // 科目コード
        bg0030.setKMK_CODE((String) model.getTableDataItem(nomRow, 6));
        // 科目名
        bg0030.setKMK_NAME((String) model.getTableDataItem(nomRow, 7));
        // 補助コード
        bg0030.setHKM_CODE((String) model.getTableDataItem(nomRow, 8));
        // 補助名
        bg0030.setHKM_NAME((String) model.getTableDataItem(nomRow, 9));
        // 内訳コード
        bg0030.setUKM_CODE((String) model.getTableDataItem(nomRow, 10));
        // 内訳名
        bg0030.setUKM_NAME((String) model.getTableDataItem(nomRow, 11));
        // 取引先コード
        bg0030.setTRI_CODE((String) model.getTableDataItem(nomRow, 12));
        // 取引先名
        bg0030.setTRI_NAME((String) model.getTableDataItem(nomRow, 13));
        // 社員コード
        bg0030.setEMP_CODE((String) model.getTableDataItem(nomRow, 14));
        // 社員名
        bg0030.setEMP_NAME((String) model.getTableDataItem(nomRow, 15));
        // 管理１コード
        bg0030.setKNR_CODE_1((String) model.getTableDataItem(nomRow, 16));
        // 管理１名
        bg0030.setKNR1_NAME((String) model.getTableDataItem(nomRow, 17));
        // 管理２コード
        bg0030.setKNR_CODE_2((String) model.getTableDataItem(nomRow, 18));
        // 管理２名
        bg0030.setKNR2_NAME((String) model.getTableDataItem(nomRow, 19));
        // 管理３コード
        bg0030.setKNR_CODE_3((String) model.getTableDataItem(nomRow, 20));
        // 管理３名
        bg0030.setKNR3_NAME((String) model.getTableDataItem(nomRow, 21));
        // 管理４コード
        bg0030.setKNR_CODE_4((String) model.getTableDataItem(nomRow, 22));
        // 管理４名
        bg0030.setKNR4_NAME((String) model.getTableDataItem(nomRow, 23));
        // 管理５コード
        bg0030.setKNR_CODE_5((String) model.getTableDataItem(nomRow, 24));
        // 管理５名
        bg0030.setKNR5_NAME((String) model.getTableDataItem(nomRow, 25));
        // 管理６コード
        bg0030.setKNR_CODE_6((String) model.getTableDataItem(nomRow, 26));
        // 管理６名
        bg0030.setKNR6_NAME((String) model.getTableDataItem(nomRow, 27));
        // 1ヶ月目
        bg0030.setZAN_1(new BigDecimal(((String) model.getTableDataItem(nomRow, 28)).replaceAll(",", "")));
        // 2ヶ月目
        bg0030.setZAN_2(new BigDecimal(((String) model.getTableDataItem(nomRow, 29)).replaceAll(",", "")));
        // 3ヶ月目
        bg0030.setZAN_3(new BigDecimal(((String) model.getTableDataItem(nomRow, 30)).replaceAll(",", "")));
        // 4ヶ月目
        bg0030.setZAN_4(new BigDecimal(((String) model.getTableDataItem(nomRow, 31)).replaceAll(",", "")));
        // 5ヶ月目
        bg0030.setZAN_5(new BigDecimal(((String) model.getTableDataItem(nomRow, 32)).replaceAll(",", "")));
        // 6ヶ月目
        bg0030.setZAN_6(new BigDecimal(((String) model.getTableDataItem(nomRow, 33)).replaceAll(",", "")));
        // 7ヶ月目
        bg0030.setZAN_7(new BigDecimal(((String) model.getTableDataItem(nomRow, 34)).replaceAll(",", "")));
        // 8ヶ月目
        bg0030.setZAN_8(new BigDecimal(((String) model.getTableDataItem(nomRow, 35)).replaceAll(",", "")));
        // 9ヶ月目
        bg0030.setZAN_9(new BigDecimal(((String) model.getTableDataItem(nomRow, 36)).replaceAll(",", "")));
        // 10ヶ月目
        bg0030.setZAN_10(new BigDecimal(((String) model.getTableDataItem(nomRow, 37)).replaceAll(",", "")));
        // 11ヶ月目
        bg0030.setZAN_11(new BigDecimal(((String) model.getTableDataItem(nomRow, 38)).replaceAll(",", "")));
        // 12ヶ月目
        bg0030.setZAN_12(new BigDecimal(((String) model.getTableDataItem(nomRow, 39)).replaceAll(",", "")));
        // Each amount is parsed after removing commas; for example "1,234.50" becomes 1234.50. A
        // cell in another format makes BigDecimal throw, and the calling action's catch reports
        // it.
        return bg0030;
    }

    /**
     * 削除処理
     */
    protected void delete() {

        try {

            // Delete needs only one checked row, unlike update and copy. The loop stops at the
            // first checked row found.
            boolean isSelect = false;
            DataViewModel dataView = panel.ssJournal.getDataView();

            // The data view is cast to TableDataModel to read its row count.
            for (int nomRow = 0; nomRow < ((TableDataModel) dataView).getNumRows(); nomRow++) {

                if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {
                    isSelect = true;
                    break;
                }
            }

            // No checked row shows W00215 before any lock is requested.
            if (!isSelect) {
                // 指定したデータがない場合
                super.showMessage(panel, "W00215");
                return;
            }

            // "update" is passed so an updated budget shows W01084. The lock is taken before the
            // confirmation below.
            if (!commonCheck("update")) {
                return;
            }

            // After confirmation, every checked row is deleted in one request; declining releases
            // the lock taken in commonCheck.
            if (showConfirmMessage(panel, "Q00016")) {

                // 削除
                List<BGDataParam> list = new ArrayList<BGDataParam>();
                // entityList appends to the list it is given and returns that same list.
                list = entityList(list);
                // メイン実行処理
                super.addSendValues("flag", "delete");
                super.addSendDtoList(list);
                if (!request(TARGET_SERVLET)) {
                    errorHandler(panel);
                    return;
                }
                // The grid is searched again so deleted rows disappear.
                doSearch();
            } else {
                // 排他処理
                // 予算区分コード
                String bgSyuCode = panel.ctrlBudgetClassification.getValue();
                // 年度
                String strNenDo = DateUtil.toYString(panel.dtObjectYear.getValue());
                // Flag "unlock" uses the same classification code and year as the lock request.
                addSendValues("flag", "unlock");
                addSendValues("bgSyuCode", bgSyuCode);
                addSendValues("strNenDo", strNenDo);
                // //メイン実行処理
                if (!request(TARGET_SERVLET)) {
                    errorHandler(panel);
                    return;
                }
            }

        } catch (IOException e) {
            // Both catch blocks show the same handler with no exception passed.
            errorHandler(panel);
        } catch (Exception ex) {
            errorHandler(panel);
        }
    }

    /**
     * 選択した行を格納する
     * 
     * @param list
     * @return List<BGDataParam>
     */
    private List<BGDataParam> entityList(List<BGDataParam> list) {
        // Only key columns are copied: year, budget classification code, and the codes at even
        // indices 4 to 26. Name columns are skipped because the servlet needs only keys to find
        // the records to delete.
        DataViewModel dataView = panel.ssJournal.getDataView();

        for (int nomRow = 0; nomRow < ((TableDataModel) dataView).getNumRows(); nomRow++) {
            // Every checked row produces one parameter, in grid order.
            if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {
                BGDataParam param = new BGDataParam();
                // 年度
                param.setStrYear((String) ((TableDataModel) dataView).getTableDataItem(nomRow, 1));
                // 予算区分コード
                param.setBgSyuCode((String) ((TableDataModel) dataView).getTableDataItem(nomRow, 2));
                // 部門コード
                param.setDepCode((String) ((TableDataModel) dataView).getTableDataItem(nomRow, 4));
                // 科目コード
                param.setKmkCode((String) ((TableDataModel) dataView).getTableDataItem(nomRow, 6));
                // 補助コード
                param.setHkmCode((String) ((TableDataModel) dataView).getTableDataItem(nomRow, 8));
                // 内訳コード
                param.setUkmCode((String) ((TableDataModel) dataView).getTableDataItem(nomRow, 10));
                // 取引先コード
                param.setTriCode((String) ((TableDataModel) dataView).getTableDataItem(nomRow, 12));
                // 社員コード
                param.setEmpCode((String) ((TableDataModel) dataView).getTableDataItem(nomRow, 14));
                // 管理１コード
                param.setKnrCode1((String) ((TableDataModel) dataView).getTableDataItem(nomRow, 16));
                // 管理２コード
                param.setKnrCode2((String) ((TableDataModel) dataView).getTableDataItem(nomRow, 18));
                // 管理３コード
                param.setKnrCode3((String) ((TableDataModel) dataView).getTableDataItem(nomRow, 20));
                // 管理４コード
                param.setKnrCode4((String) ((TableDataModel) dataView).getTableDataItem(nomRow, 22));
                // 管理５コード
                param.setKnrCode5((String) ((TableDataModel) dataView).getTableDataItem(nomRow, 24));
                // 管理６コード
                param.setKnrCode6((String) ((TableDataModel) dataView).getTableDataItem(nomRow, 26));
                // 格納資料
                list.add(param);

            }
        }

        // The returned list is the caller's list, now holding the new entries.
        return list;
    }

    /**
     * 端数処理
     * 
     * @param parKikaku
     * @param parFraKbn
     * @param parDiget
     * @return BigDecimal
     */
    private BigDecimal getYosakikaku(BigDecimal parKikaku, int parFraKbn, int parDiget) {

        // Starting from zero means an unknown rounding type shows the amount as 0. For example,
        // FRA_KBN 0 shows all twelve months as 0.
        BigDecimal amount = new BigDecimal(0);

        // FRA_KBN 1 rounds, 2 truncates and 3 rounds up, each to parDiget decimal places, the base
        // currency's digit count.
        switch (parFraKbn) {
            case 1: // 四捨五入
                amount = DecimalUtil.roundNum(parKikaku, parDiget);
                break;
            case 2: // 切捨て
                amount = DecimalUtil.truncateNum(parKikaku, parDiget);
                break;
            case 3:
                // 切り上げ
                amount = DecimalUtil.ceilingNum(parKikaku, parDiget);
                break;
        }

        // Returns the adjusted amount, which reflesh formats into a grid string.
        return amount;
    }

}
