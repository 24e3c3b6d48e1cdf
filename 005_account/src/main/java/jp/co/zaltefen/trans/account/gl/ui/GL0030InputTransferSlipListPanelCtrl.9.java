package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.common.ui.AR0020AccountsPayableBalanceListDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.AR0020AccountsReceivableErasingBalanceListDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振替伝票入力画面のコントローラ
 */
public class GL0030InputTransferSlipListPanelCtrl extends TPanelCtrlBase {

    // ------------------------------------------------------------------ 定義

    /** プログラムID */
    protected String programId = getProgramCode();

    /** Form */
    protected GL0030InputTransferSlipListPanel panel = null;

    /** 自社情報 */
    protected Map CMP_MST_MAP = null;

    /** 基軸通貨 */
    protected String baseCurrencyCode = "";
    /** 基軸通貨の数値フォーマット */
    protected String baseCurrencyNumberFormat = "#,##0";

    /** 一覧テーブル上での選択行 */
    protected int rowFlag = 0;

    /** ヘッダ情報（フラグ1） */
    protected String hmFlg1 = "";

    /** ヘッダ情報（フラグ2） */
    protected String hmFlg2 = "";

    /** ヘッダ情報（フラグ3） */
    protected String hmFlg3 = "";

    // ----------------------------------------------------------------- 初期化
    /**
     * 列幅のマップを作成する（自社情報で名称が未設定の列は幅0）
     * @param strArySpreadWidth 列幅
     * @return Map
     */
    protected Map<String, String> editColmnMap(String[] strArySpreadWidth) {
        // CMP_MST_MAP must be set before this is called, and strArySpreadWidth needs at least 45
        // entries. A column pair is forced to width "0" when the matching company name is null or
        // empty per Util.isNullOrEmpty. For example, an empty KNR_NAME_1 gives "0" for both
        // WIDTH_23 and WIDTH_24.
        Map<String, String> contorolmap = new HashMap<String, String>();

        contorolmap.put("WIDTH_00", strArySpreadWidth[0]);
        contorolmap.put("WIDTH_01", strArySpreadWidth[1]);
        contorolmap.put("WIDTH_02", strArySpreadWidth[2]);
        contorolmap.put("WIDTH_03", strArySpreadWidth[3]);
        contorolmap.put("WIDTH_04", strArySpreadWidth[4]);
        contorolmap.put("WIDTH_05", strArySpreadWidth[5]);
        contorolmap.put("WIDTH_06", strArySpreadWidth[6]);
        contorolmap.put("WIDTH_07", strArySpreadWidth[7]);
        contorolmap.put("WIDTH_08", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : strArySpreadWidth[8]);
        contorolmap.put("WIDTH_09", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : strArySpreadWidth[9]);
        contorolmap.put("WIDTH_10", strArySpreadWidth[10]);
        contorolmap.put("WIDTH_11", strArySpreadWidth[11]);
        contorolmap.put("WIDTH_12", strArySpreadWidth[12]);
        contorolmap.put("WIDTH_13", strArySpreadWidth[13]);
        contorolmap.put("WIDTH_14", strArySpreadWidth[14]);
        contorolmap.put("WIDTH_15", strArySpreadWidth[15]);
        contorolmap.put("WIDTH_16", strArySpreadWidth[16]);
        contorolmap.put("WIDTH_17", strArySpreadWidth[17]);
        contorolmap.put("WIDTH_18", strArySpreadWidth[18]);
        contorolmap.put("WIDTH_19", strArySpreadWidth[19]);
        contorolmap.put("WIDTH_20", strArySpreadWidth[20]);
        contorolmap.put("WIDTH_21", strArySpreadWidth[21]);
        contorolmap.put("WIDTH_22", strArySpreadWidth[22]);
        contorolmap.put("WIDTH_23", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : strArySpreadWidth[23]);
        contorolmap.put("WIDTH_24", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : strArySpreadWidth[24]);
        contorolmap.put("WIDTH_25", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : strArySpreadWidth[25]);
        contorolmap.put("WIDTH_26", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : strArySpreadWidth[26]);
        contorolmap.put("WIDTH_27", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : strArySpreadWidth[27]);
        contorolmap.put("WIDTH_28", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : strArySpreadWidth[28]);
        contorolmap.put("WIDTH_29", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : strArySpreadWidth[29]);
        contorolmap.put("WIDTH_30", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : strArySpreadWidth[30]);
        contorolmap.put("WIDTH_31", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : strArySpreadWidth[31]);
        contorolmap.put("WIDTH_32", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : strArySpreadWidth[32]);
        contorolmap.put("WIDTH_33", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : strArySpreadWidth[33]);
        contorolmap.put("WIDTH_34", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : strArySpreadWidth[34]);
        contorolmap.put("WIDTH_35", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_1")) ? "0" : strArySpreadWidth[35]);
        contorolmap.put("WIDTH_36", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_2")) ? "0" : strArySpreadWidth[36]);
        contorolmap.put("WIDTH_37", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_3")) ? "0" : strArySpreadWidth[37]);
        contorolmap.put("WIDTH_38", strArySpreadWidth[38]);
        contorolmap.put("WIDTH_39", strArySpreadWidth[39]);
        contorolmap.put("WIDTH_40", strArySpreadWidth[40]);
        contorolmap.put("WIDTH_41", strArySpreadWidth[41]);

        // Keys jump from WIDTH_41 to WIDTH_44, so input entries 42, 43 and 44 are stored under
        // WIDTH_44, WIDTH_45 and WIDTH_46. WIDTH_42 and WIDTH_43 are never put.
        contorolmap.put("WIDTH_44", strArySpreadWidth[42]);
        contorolmap.put("WIDTH_45", strArySpreadWidth[43]);
        contorolmap.put("WIDTH_46", strArySpreadWidth[44]);

        return contorolmap;
    }

    /**
     * テーブルのタイトルを取得する
     * @return strArySpreadTitle スプレッドタイトル
     */
    public String[] getSpreadTitle() {

        String strArySpreadTitle[] = new String[45];
        strArySpreadTitle[0] = getWord("C00570");
        strArySpreadTitle[1] = getWord("C01052");
        strArySpreadTitle[2] = getWord("C00698");
        strArySpreadTitle[3] = getWord("C00467");
        // The fixed word is used only when CMP_MST_MAP itself is null. If the map exists but lacks
        // the key, the title comes from Util.avoidNull of the missing value instead.
        strArySpreadTitle[5] = CMP_MST_MAP == null ? getWord("C00077") : Util.avoidNull(CMP_MST_MAP.get("CMP_KMK_NAME"));
        // The name column is filled before its neighbour because the neighbour is built from it.
        // With CMP_KMK_NAME "X", title 4 becomes "X" followed by the C00174 word. The same pattern
        // repeats for 6/7, 8/9 and the pairs from 28 to 39.
        strArySpreadTitle[4] = strArySpreadTitle[5] + getWord("C00174");
        strArySpreadTitle[7] = CMP_MST_MAP == null ? getWord("C00487") : Util.avoidNull(CMP_MST_MAP.get("CMP_HKM_NAME"));
        strArySpreadTitle[6] = strArySpreadTitle[7] + getWord("C00174");
        strArySpreadTitle[9] = CMP_MST_MAP == null ? getWord("C00024") : Util.avoidNull(CMP_MST_MAP.get("CMP_UKM_NAME"));
        strArySpreadTitle[8] = strArySpreadTitle[9] + getWord("C00174");
        strArySpreadTitle[10] = getWord("C00312");
        strArySpreadTitle[11] = getWord("C00573");
        strArySpreadTitle[12] = getWord("C00774");
        strArySpreadTitle[13] = getWord("C01554");
        strArySpreadTitle[14] = getWord("C00123");
        strArySpreadTitle[15] = getWord("C00665");

        StringBuffer sbTitle16 = new StringBuffer();
        sbTitle16.append(getWord("C00371"));
        sbTitle16.append(getWord("C00556"));
        strArySpreadTitle[16] = sbTitle16.toString();

        StringBuffer sbTitle17 = new StringBuffer();
        sbTitle17.append(getWord("C00080"));
        sbTitle17.append(getWord("C00123"));
        sbTitle17.append("(");
        sbTitle17.append(getWord("C00045"));
        sbTitle17.append(")");
        strArySpreadTitle[17] = sbTitle17.toString();

        StringBuffer sbTitle18 = new StringBuffer();
        sbTitle18.append(getWord("C00080"));
        sbTitle18.append(getWord("C00123"));

        strArySpreadTitle[18] = sbTitle18.toString();

        strArySpreadTitle[19] = getWord("C00674");

        StringBuffer sbTitle20 = new StringBuffer();
        sbTitle20.append(getWord("C00068"));
        sbTitle20.append(getWord("C00123"));
        sbTitle20.append("(");
        sbTitle20.append(getWord("C00045"));
        sbTitle20.append(")");
        strArySpreadTitle[20] = sbTitle20.toString();

        StringBuffer sbTitle21 = new StringBuffer();
        sbTitle21.append(getWord("C00068"));
        sbTitle21.append(getWord("C00123"));

        strArySpreadTitle[21] = sbTitle21.toString();

        strArySpreadTitle[22] = getWord("C01560");

        strArySpreadTitle[23] = getWord("C00119");
        strArySpreadTitle[24] = getWord("C00786");
        strArySpreadTitle[25] = getWord("C00408");
        strArySpreadTitle[26] = getWord("C00697");
        strArySpreadTitle[27] = getWord("C00246");

        // ------------------------------------------------ 管理1 BEGIN
        String str = "";

        // The default title for a management item is the C00094 word with the item number
        // appended, e.g. word + "1". It is used only when CMP_MST_MAP is null.
        str = getWord("C00094") + "1";
        strArySpreadTitle[29] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_1"));
        strArySpreadTitle[28] = strArySpreadTitle[29] + getWord("C00174");
        // ------------------------------------------------ 管理1 END

        // ------------------------------------------------ 管理2 BEGIN
        str = getWord("C00094") + "2";
        strArySpreadTitle[31] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_2"));
        strArySpreadTitle[30] = strArySpreadTitle[31] + getWord("C00174");
        // ------------------------------------------------ 管理2 END

        // ------------------------------------------------ 管理3 BEGIN
        str = getWord("C00094") + "3";
        strArySpreadTitle[33] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_3"));
        strArySpreadTitle[32] = strArySpreadTitle[33] + getWord("C00174");
        // ------------------------------------------------ 管理3 END

        // ------------------------------------------------ 管理4 BEGIN
        str = getWord("C00094") + "4";
        strArySpreadTitle[35] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_4"));
        strArySpreadTitle[34] = strArySpreadTitle[35] + getWord("C00174");
        // ------------------------------------------------ 管理4 END

        // ------------------------------------------------ 管理5 BEGIN
        str = getWord("C00094") + "5";
        strArySpreadTitle[37] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_5"));
        strArySpreadTitle[36] = strArySpreadTitle[37] + getWord("C00174");
        // ------------------------------------------------ 管理5 END

        // ------------------------------------------------ 管理6 BEGIN
        str = getWord("C00094") + "6";
        strArySpreadTitle[39] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_6"));
        strArySpreadTitle[38] = strArySpreadTitle[39] + getWord("C00174");
        // ------------------------------------------------ 管理6 END

        strArySpreadTitle[40] = getWord("C00431");
        strArySpreadTitle[41] = CMP_MST_MAP == null ? getWord("C01291") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_1"));
        strArySpreadTitle[42] = CMP_MST_MAP == null ? getWord("C01292") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_2"));
        strArySpreadTitle[43] = CMP_MST_MAP == null ? getWord("C01293") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_3"));

        strArySpreadTitle[44] = getWord("C00574");

        return strArySpreadTitle;
    }

    /**
     * 空文字の場合、”0”を返す
     * @param obj 文字列
     * @return String 空文字の場合、”0”を返す
     */
    protected String convertBlankStringToZero(Object obj) {
        // Whatever Util.avoidNull yields as "" becomes "0". Any other value is returned as
        // avoidNull gives it.
        if ("".equals(Util.avoidNull(obj)))
            return "0";
        else {
            return Util.avoidNull(obj);
        }
    }

    /**
     * 外貨から基準通貨に変換
     * @param money 金額
     * @param rate 換算レート
     * @param date 伝票日付
     * @param curCode 外貨通貨コード
     * @param kaiCode 会社コード
     * @return 基準通貨
     */
    protected String convertForeign(String money, double rate, String date, String curCode, String kaiCode) {
        String baseMoney = "";
        // The amount is returned unchanged, with no server call, when the rate counts as empty to
        // Util.isNullOrEmpty or the currency already is the base currency.
        if (Util.isNullOrEmpty(rate) || baseCurrencyCode.equals(curCode)) {
            return money;
        }

        try {

            // ------------------- 外貨から基準通貨に変換のためのサーバ処理 ↓
            addSendValues("flag", "convertForeign");
            addSendValues("kaiCode", kaiCode);
            addSendValues("slipDate", date);
            addSendValues("baseCurCode", baseCurrencyCode);
            addSendValues("foreginCurCode", curCode);
            addSendValues("money", String.valueOf(money));
            addSendValues("rate", String.valueOf(rate));

            request("GL0030InputTransferSlipListServlet");

            Map<String, String> result = getResult();
            baseMoney = Util.avoidNull(result.get("baseMoney")); // 基準金額
            // ------------------- 外貨から基準通貨に変換のためのサーバ処理 ↑
        } catch (Exception e) {
            // On failure the error is shown and an empty string is returned, not the original
            // amount, so callers must cope with "".
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        return baseMoney;
    }

    // ----------------------------------------------------------------------
    /**
     * 画面の初期データの取得
     * @return Map 戻る情報
     */
    protected Map getDeta() {
        addSendValues("flag", "init");
        addSendValues("kaiCode", getLoginUserCompanyCode());
        addSendValues("usrId", getLoginUserID());
        addSendValues("prgId", programId);
        Map<String, String> result;

        try {
            request("GL0030InputTransferSlipListServlet");

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        // getResult runs whether or not the request threw, since the IOException is only reported.
        result = getResult();

        return result;
    }

    /**
     * 計上会社をチェックする
     * @return　true：ログイン会社と同じ、またはサーバ判定で該当あり  false：サーバ判定で該当なし
     */
    protected boolean isAppropriateCompanyReplace() {
        String kaiCode = super.getLoginUserCompanyCode();
        String appropriateKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
        // When the recording company matches the login company, true is returned without a server
        // call.
        if (kaiCode.equals(appropriateKaiCode)) {
            return true;
        }
        addSendValues("flag", "isAppropriateCompanyReplace");
        addSendValues("kaiCode", super.getLoginUserCompanyCode());
        addSendValues("appropriateKaiCode", appropriateKaiCode);
        Map<String, String> result;

        try {
            request("GL0030InputTransferSlipListServlet");

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        result = getResult();
        // Only an existFlag of exactly "0" gives false. Any other value, including a missing flag,
        // gives true.
        if ("0".equals(result.get("existFlag"))) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * テキストボックスの変更をチェック
     * @param tfield フィールド
     * @param numberFormat 数値フォーマット
     * @return true：変更あり
     */
    protected boolean isValueChanged(TLabelNumericField tfield, String numberFormat) {
        BigDecimal oldValue;
        String oldText = tfield.getField().getOldText();
        // Blank old or new text counts as 0 through the obj2Str default.
        oldValue = new BigDecimal(obj2Str(oldText, "0"));

        BigDecimal newValue;
        String text = tfield.getField().getText();
        newValue = new BigDecimal(obj2Str(text, "0"));

        // The field is rewritten in numberFormat on every call, even when the value has not
        // changed.
        tfield.setValue(getFormattedNumber(newValue, numberFormat));

        // compareTo ignores scale, so "100" and "100.00" count as unchanged.
        if (newValue.compareTo(oldValue) != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 仕訳情報を一行上に移動
     */
    public void btnUpActionPerformed() {
        // Only the first selected range is used, and its start row is the row that moves. With
        // nothing selected, toArray()[0] throws.
        JCCellRange jcCell = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];
        int startRow = jcCell.start_row;

        // 選択行が先頭の時、処理を抜ける
        if (startRow == 0) return;

        // 選択行の一行上げ
        Vector<Vector> cells = panel.getDs().getCells();
        Vector<String> currentRow1 = (Vector) panel.getDs().getCells().get(startRow - 1);
        Vector<String> currentRow2 = (Vector) panel.getDs().getCells().get(startRow);

        // 上移動
        cells.set(startRow, currentRow1);
        // The two rows are swapped in place in the data source's row vector.
        cells.set(startRow - 1, currentRow2);

        // 移動後、選択行
        rowFlag = startRow - 1;
        // The table selection follows the moved row, so later actions apply to it.
        panel.ssJournal.setRowSelection(startRow - 1, startRow - 1);
        panel.ssJournal.setCurrentCell(startRow - 1, 0);

        // Moving into row 0 disables Up. Down is always re-enabled because the moved row now has a
        // row below it.
        if (startRow == 1) {
            panel.btnUp.setEnabled(false);
        }

        panel.btnDown.setEnabled(true);
    }

    /**
     * 仕訳情報を一行下に移動
     */
    public void btnDownPerformed() {
        JCCellRange jcCell = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];
        int startRow = jcCell.start_row;

        JCVectorDataSource model = (JCVectorDataSource) panel.ssJournal.getDataSource();

        // 選択行が最終の時、処理を抜ける
        if (startRow == model.getNumRows() - 1) return;

        // 選択行の一行下げ
        Vector<Vector> cells = panel.getDs().getCells();
        Vector<String> currentRow1 = (Vector) panel.getDs().getCells().get(startRow + 1);
        Vector<String> currentRow2 = (Vector) panel.getDs().getCells().get(startRow);

        // 下移動
        cells.set(startRow, currentRow1);
        cells.set(startRow + 1, currentRow2);

        // 移動後、選択行
        rowFlag = startRow + 1;
        // The table selection follows the moved row, matching rowFlag.
        panel.ssJournal.setRowSelection(startRow + 1, startRow + 1);
        panel.ssJournal.setCurrentCell(startRow + 1, 0);

        // 下限に達する場合、下へ移動のBtnを無効に
        if (startRow == panel.ssJournal.getNumRows() - 2) {
            panel.btnDown.setEnabled(false);
        }

        // Up is always re-enabled because the moved row now has a row above it.
        panel.btnUp.setEnabled(true);
    }

    /**
     * 「売掛金消込一覧」ダイアログ起動処理
     */
    public void btnAccountsReceivableBalance() {
        try {
            String denNo = Util.avoidNull(panel.ctrlSlipNumber.getValue()); // 伝票番号

            // 「売掛金消込一覧」ダイアログ初期化
            AR0020AccountsReceivableErasingBalanceListDialogCtrl ctrl = new AR0020AccountsReceivableErasingBalanceListDialogCtrl(panel.getParentFrame(),
                denNo,
                programId);
            // Only the receivable dialog is given the current journal rows.
            ctrl.setSlipDataSource(panel.getDs());
            ctrl.show();

            if (ctrl.isSettle()) {

                List data = ctrl.getSelectCellList(); // 選択行情報
                for (int i = 0; i < data.size(); i++) {

                    // Rows are re-read from the data source on every pass, so each selected item
                    // is appended after the ones added before it.
                    Vector<Vector> cells = panel.getDs().getCells(); // 一覧の全行情報
                    Vector<String> row = getAccountsReceivableErasingData((String[]) data.get(i)); // 追加する行情報

                    // 仕訳情報に１行を追加
                    if (cells != null) {
                        // 伝票一覧空でない場合
                        cells.add(cells.size(), row);
                    } else {
                        // 伝票一覧が空の場合
                        cells = new Vector<Vector>();
                        // When the data source has no row vector, a new one is created and shown
                        // through setJournalDataList.
                        cells.add(0, row);
                    }
                    panel.setJournalDataList(cells); // 伝票一覧を表示
                }
            }

            // Totals are recalculated even when the dialog is closed without settling.
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 「買掛金消込一覧」ダイアログ起動処理
     */
    public void btnAccountsPayableBalance() {
        try {
            String denNo = Util.avoidNull(panel.ctrlSlipNumber.getValue()); // 伝票番号

            // 「買掛金消込一覧」ダイアログ初期化
            AR0020AccountsPayableBalanceListDialogCtrl ctrl = new AR0020AccountsPayableBalanceListDialogCtrl(panel.getParentFrame(),
                denNo,
                programId);
            ctrl.show();

            if (ctrl.isSettle()) {

                List data = ctrl.getSelectCellList(); // 選択行情報
                for (int i = 0; i < data.size(); i++) {

                    // Rows are re-read from the data source on every pass, so each selected item
                    // is appended after the ones added before it.
                    Vector<Vector> cells = panel.getDs().getCells(); // 一覧の全行情報
                    Vector<String> row = getAccountsPayableData((String[]) data.get(i)); // 追加する行情報

                    // 仕訳情報に１行を追加
                    if (cells != null) {
                        // 伝票一覧空でない場合
                        cells.add(cells.size(), row);
                    } else {
                        // 伝票一覧が空の場合
                        cells = new Vector<Vector>();
                        cells.add(0, row);
                    }
                    panel.setJournalDataList(cells); // 伝票一覧を表示
                }
            }

            // Totals are recalculated even when the dialog is closed without settling.
            calculateSumKin();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 追加する行情報の作成
     * @param data 「売掛金消込一覧」選択したデータ
     * @return Vector<String> 追加する行情報
     */
    protected Vector<String> getAccountsReceivableErasingData(String[] data) {

        Vector<String> nowRow = new Vector<String>(); // 戻る行情報

        // Each nowRow.add(index, value) inserts at that position, and the index must not exceed
        // the current size. The adds must therefore stay in ascending order from 0 with no gaps.
        // The finished row holds 94 cells, 0 through 93.
        nowRow.add(0, data[0]);
        nowRow.add(1, data[1]);
        nowRow.add(2, data[24]);
        nowRow.add(3, data[25]);
        nowRow.add(4, data[8]);
        nowRow.add(5, data[9]);
        nowRow.add(6, data[10]);
        nowRow.add(7, data[11]);
        nowRow.add(8, data[12]);
        nowRow.add(9, data[13]);
        nowRow.add(10, getWord("C01971"));
        nowRow.add(11, "");
        nowRow.add(12, "");
        nowRow.add(13, "");

        // Columns 14 and 21 are both formatted from data[19] with the base currency format, while
        // column 20 keeps data[18] as given.
        nowRow.add(14, getFormattedNumber(data[19], baseCurrencyNumberFormat));

        nowRow.add(15, data[15]);

        // レート
        nowRow.add(16, getFormattedNumber(data[16], "#,##0.0000"));

        nowRow.add(17, "");
        nowRow.add(18, "");
        nowRow.add(19, "");

        nowRow.add(20, data[18]);

        // 金額
        nowRow.add(21, getFormattedNumber(data[19], baseCurrencyNumberFormat));

        nowRow.add(22, "");
        // 摘要
        nowRow.add(23, data[14] + " " + data[7] + " " + data[26]);

        nowRow.add(24, data[2]);
        nowRow.add(25, data[3]);
        nowRow.add(26, "");
        nowRow.add(27, "");

        for (int i = 28; i < 40; i++) {
            nowRow.add(i, "");
        }

        nowRow.add(40, "");
        nowRow.add(41, "");
        nowRow.add(42, "");
        nowRow.add(43, "");

        // data[18]が"0"以外ならdata[18]、それ以外はdata[19]
        nowRow.add(44, !"0".equals(data[18]) ? data[18] : data[19]);
        // 伝票区分
        nowRow.add(45, "2");
        // 会社コード
        nowRow.add(46, getLoginUserCompanyCode());
        for (int i = 47; i < 53; i++) {
            nowRow.add(i, "");
        }
        // 明細番号
        nowRow.add(53, "1");
        for (int i = 54; i < 75; i++) {
            nowRow.add(i, "");
        }

        // data[17] goes to column 75. Columns 78 to 80 take hmFlg1 to hmFlg3 as they stand when
        // the row is built.
        nowRow.add(75, data[17]);
        nowRow.add(76, "");
        nowRow.add(77, "");
        nowRow.add(78, hmFlg1);
        nowRow.add(79, hmFlg2);
        nowRow.add(80, hmFlg3);
        // Rows built here carry "AR" in column 81.
        nowRow.add(81, "AR");
        nowRow.add(82, data[4]);
        nowRow.add(83, data[5]);
        nowRow.add(84, data[6]);
        nowRow.add(85, "");
        nowRow.add(86, "");
        nowRow.add(87, "");
        nowRow.add(88, data[14]);
        nowRow.add(89, data[7]);
        nowRow.add(90, "");
        nowRow.add(91, "");
        nowRow.add(92, "");
        nowRow.add(93, "");

        return nowRow;
    }


}
