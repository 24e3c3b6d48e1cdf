/*
 * Drives the criteria panel of a budget list report: it sets default choices, loads settings for a
 * chosen budget type from the servlet, validates the input, packs it into a BudgetListParam and
 * requests a preview or an Excel download. Both output actions run the same chain: doCheck for
 * local input rules, checkCodeCount for the column limit (preview only), a confirmation dialog,
 * then checkData, which sends the parameters and checks the hit count before download is called.
 * The fields intFraKbn and strSyuName are filled by doBudgetClassChange and reach the server only
 * through getData, so they keep their last loaded values, or their initial 0 and empty string,
 * until a budget type is found. Each step reports a problem with a message code on the panel and
 * stops by returning false or returning early.
 */
package jp.co.zaltefen.trans.account.bg.ui;

import java.io.IOException;
import java.util.Map;

import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.entity.BudgetListParam;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 予算実績比較一覧表
 */
public class BG0130BudgetResultCmpListPanelCtrl extends TPanelCtrlBase {

    /** 検索パネル */
    protected BG0130BudgetResultCmpListPanel panel;

    /** プログラム */
    protected static final String PROGRAM_ID = "BG0130";

    /** サーブレット */
    protected static final String TRAGET_SERVLET = "BG0130BudgetResultCmpListServlet";

    /** Excel最大行数 */
    protected static final int MAXEXCELROWS = 65535;

    /** 表示科目数の最大数 */
    protected static final int COLNUM = 3;

    /** 桁区分 */
    protected int intFraKbn = 0;

    /** 予算種類名 */
    protected String strSyuName = "";

    /** 表示科目数 */
    protected int intNum = 0;

    /** 科目表示数 */
    protected int intPageNum = 0;

    /**
     * コンストラクタです。
     */
    public BG0130BudgetResultCmpListPanelCtrl() {

        // パネル作成
        panel = new BG0130BudgetResultCmpListPanel(this);

        // The panel is built before doInit because doInit sets its controls. Any exception while
        // setting the defaults is shown with message E00010 instead of escaping the constructor.
        try {
            doInit();
        } catch (Exception e) {
            errorHandler(panel, e, "E00010");
        }
    }

    /**
     * 初期化
     */
    protected void doInit() {
        // 科目集計周期(項目あり)
        panel.ctrlItemSumLevel.rdoItem.setSelected(true);

        // 金額単位(一の位)
        panel.ctrlAmountOfMoneyUnit.getOneButton().setSelected(true);

        // レポート項目へのブレークなし
        panel.rdoNo.setSelected(true);
        // The key radios are disabled to match the "no break" default. checkCodeCount ignores a key
        // radio while it is disabled.
        panel.ctrlManagementOptionRangeUnit.setRdoKeyEnable(false);
    }

    /**
     * 予算種類変更時
     */
    protected void doBudgetClassChange() {
        // Runs when the budget type changes: it asks the servlet for that type's settings and
        // copies them into the panel. Any exception lands in the catch at the end, including a
        // NumberFormatException when a map value is missing or not numeric, and the controls
        // already changed stay changed.
        try {
            if (panel.ctrlBudgetClassification.isEmpty()) {
                // An empty budget type leaves the panel, intFraKbn and strSyuName untouched.
                return;
            }

            // データ検索
            super.addSendValues("flag", "getBudgetData");
            // The text in the budget type field is the lookup key. Each request in this class
            // sends its own flag value to the same servlet: getBudgetData here, and checkData,
            // preview or excel elsewhere.
            super.addSendValues("bgSyuCode", panel.ctrlBudgetClassification.getField().getText());
            if (!request(TRAGET_SERVLET)) {
                // エラー表示
                errorHandler(panel);
            }
            // The result is read as a map of strings, and every number below is parsed from it.
            Map<String, String> map = (Map<String, String>) getResult();

            // データ判定
            if (Integer.parseInt(map.get("kmkKbn")) == -1) {
                // A kmkKbn of -1 returns before any field or control is changed, so intFraKbn and
                // strSyuName keep the values of the last budget type that was found.
                return;
            }

            // 科目集計周期
            int intKmkKbn = Integer.parseInt(map.get("kmkKbn"));

            // 金額単位
            int intKinKetaKbn = Integer.parseInt(map.get("kinKetaKbn"));

            // 桁区分
            intFraKbn = Integer.parseInt(map.get("fraKbn"));

            // 予算種類名
            strSyuName = map.get("bgSyuName");

            // 科目選択集計
            if (intKmkKbn == BG_SYU_MST.KMK_KBN.ITEM) {
                // 項目
                panel.ctrlItemSumLevel.rdoItem.setSelected(true);
            } else if (intKmkKbn == BG_SYU_MST.KMK_KBN.SUB) {
                // 補助項目
                panel.ctrlItemSumLevel.rdoSubItem.setSelected(true);
            } else if (intKmkKbn == BG_SYU_MST.KMK_KBN.BREAKDOWN) {
                // 内訳項目
                panel.ctrlItemSumLevel.rdoDetailItem.setSelected(true);
            }

            // 金額単位
            if (intKinKetaKbn == BG_SYU_MST.KIN_KETA_KBN.ONE_KBN) {
                // 1円単位
                panel.ctrlAmountOfMoneyUnit.getOneButton().setSelected(true);
            } else if (intKinKetaKbn == BG_SYU_MST.KIN_KETA_KBN.MILLENAR_KBN) {
                // 千円単位
                panel.ctrlAmountOfMoneyUnit.getThousandButton().setSelected(true);
            } else if (intKinKetaKbn == BG_SYU_MST.KIN_KETA_KBN.MILLION_KBN) {
                // 百万円単位
                panel.ctrlAmountOfMoneyUnit.getMillionButton().setSelected(true);
            }

            // レポート項目へのブレークなし
            panel.rdoNo.setSelected(true);
            // Both radio groups above keep their previous choice when the servlet value matches
            // none of the three constants. Loading a budget type always resets the break option to
            // no and disables the key radios, as doInit does, so a key radio chosen before the
            // change no longer counts in checkCodeCount.
            panel.ctrlManagementOptionRangeUnit.setRdoKeyEnable(false);

            // The range unit receives the new budget type code. The three display-order combos are
            // then put back to index 0, which doCheck treats as not specified, so the user starts
            // with no report items.
            panel.ctrlManagementOptionRangeUnit.setSyuCode(panel.ctrlBudgetClassification.getField().getText());

            // 表示順１
            panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.setSelectedIndex(0);

            // 表示順２
            panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.setSelectedIndex(0);

            // 表示順３
            panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.setSelectedIndex(0);

        } catch (Exception e) {
            // The error is only shown. The method then returns normally to the event that called
            // it.
            super.errorHandler(panel, e);

        }
    }

    /**
     * 科目体系変更時<br />
     * 科目体系コードを組織フィールドに連動します。
     */
    protected void setItemChange() {
        // 科目体系コードの変更内容を部門階層管理項目にセット
        if (panel.ctrlItemSystemField.isValueChanged()) {
            // The organization field gets the item system code only when isValueChanged reports a
            // change. Otherwise it keeps the code it already has.
            panel.ctrlOrganizationField.setItemSystemCode(panel.ctrlItemSystemField.getField().getText());
        }
    }

    /**
     * プレビューイベント
     */
    public void doPreview() {
        // Each step returns at its first failure. The local checks run before the confirmation
        // dialog and before the server round trip in checkData, so a bad input never causes a
        // request.
        try {
            // チェック1
            if (!doCheck()) {
                // When doCheck returns false it has already shown its message and moved focus to
                // the failing control.
                return;
            }

            // Only preview applies the column limit of checkCodeCount. Excel output skips it.
            if (!checkCodeCount()) {
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {// 処理を実行しますか。
                // Cancelling the confirmation stops here, before any server request.
                return;
            }

            // チェック2
            if (!checkData()) {
                // Only checkData adds the parameter object from getData to the send values. It
                // also refuses zero hits and more than MAXEXCELROWS rows, so the Excel row limit
                // bounds the preview as well.
                return;
            }

            // プレビュー
            super.addSendValues("flag", "preview");
            // The flag is set to preview only here, after checkData has already sent a request
            // with the flag checkData.
            download(panel, TRAGET_SERVLET);

        } catch (Exception e) {
            // エラー表示
            super.errorHandler(panel, e);
        }
    }

    /**
     * Excelイベント
     */
    public void doExcel() {

        // The sequence is the same as doPreview except that checkCodeCount is not called, so Excel
        // output is not limited to COLNUM columns.
        try {
            // チェック1
            if (!doCheck()) {
                return;
            }

            // 確認メッセージ
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {// 処理を実行しますか。
                // As in preview, nothing is sent to the server before the user confirms.
                return;
            }

            // チェック2
            if (!checkData()) {
                // The zero-hit and MAXEXCELROWS checks apply here too, and this call is where the
                // parameter object is added for the Excel request.
                return;
            }

            // Excel出力
            super.addSendValues("flag", "excel");
            // Same servlet and same download call as preview. Only the flag value differs.
            download(panel, TRAGET_SERVLET);

        } catch (Exception e) {
            // エラー表示
            super.errorHandler(panel, e);
        }

    }

    /**
     * データチェック
     * 
     * @return チェック結果
     * @throws IOException
     */
    protected boolean checkData() throws IOException {

        // Starts true and is cleared by any failing check, so the method has a single return at
        // the end.
        Boolean blnCheckOK = true;

        // チェック
        super.addSendValues("flag", "checkData");
        // getData reads the whole panel now, after doCheck has passed, so the request carries the
        // values the user just confirmed.
        super.addSendDto(getData());
        // When the request fails, the error is shown and the count is never read.
        if (!request(TRAGET_SERVLET)) {
            // エラー表示
            errorHandler(panel);
            blnCheckOK = false;

        } else {

            // seachCount is the row count returned by the servlet. A missing or non-numeric value
            // throws NumberFormatException to the caller, where doPreview or doExcel shows it.
            int intSeachCount = Integer.parseInt(getResultValue("seachCount"));

            // 対象件数とExcel最大行数のチェック
            if (intSeachCount == 0) {
                // 対象データがありません。
                showMessage(panel, "W00100");
                // A count of 0 means nothing matches the criteria, so output is refused.
                blnCheckOK = false;

            } else if (MAXEXCELROWS < intSeachCount) {
                // Excel入出力最大行数を超えています。
                showMessage(panel, "W00213");
                // Bounds traced: 1 to 65535 rows pass, 65535 itself included, while 65536 or more
                // is refused here.
                blnCheckOK = false;
            }
        }
        return blnCheckOK;
    }

    /**
     * 入力チェック
     * @return true:チェックOK
     */
    protected boolean doCheck() {

        // －１．入力チェック
        // ＜組織チェック＞

        // 科目体系チェック(I00002)
        if (Util.isNullOrEmpty(panel.ctrlItemSystemField.getValue())) {
            // この条件は必須項目です。
            super.showMessage(panel, "I00002", new Object[] { "C00609" });
            // Focus moves to the failing field so it can be corrected. Every check in this method
            // returns false at once, so only the first problem found is reported.
            panel.ctrlItemSystemField.requestTextFocus();
            return false;
        }

        // 予算種類チェック(I00002)
        if (Util.isNullOrEmpty(panel.ctrlBudgetClassification.getValue())) {
            // この条件は必須項目です。
            super.showMessage(panel, "I00002", new Object[] { "C03237" });
            // The budget type is checked after the item system, so with both empty only the item
            // system is reported.
            panel.ctrlBudgetClassification.requestTextFocus();
            return false;
        }

        // ＜レポート項目表示順設定＞
        // 表示順１が「指定無し」の場合は表示順２、表示順３も「指定無し」にならないとエラー(W01038)
        if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedIndex() == 0) {
            // 表示順１の項目に対して表示順２や表示順３が「指定無し」となっていない場合
            if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedIndex() != 0 || //
                panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedIndex() != 0) {
                // ■(C01025)より先に■を設定する事はできません。
                super.showMessage(panel,
                                                        "W01038",
                                                        new Object[] { "C01025" });
                // Example: combo indices 0, 2, 0 fail here because order 2 is set while order 1 is
                // empty. Focus goes to order 1.
                panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.requestFocus();
                return false;
            }
        } else {
            // 表示順１が「指定無し」以外で、表示順２が「指定無し」、表示順３が「指定無し」以外の場合はエラーとする
            // 表示順２が「指定無し」の場合
            if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedIndex() == 0) {
                // 表示順３が「指定無し」以外の場合
                if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedIndex() != 0) {
                    //■(C01027)より先に■を設定する事はできません。
                    super.showMessage(panel,
                                                            "W01038",
                                                            new Object[] { "C01027" });
                    // Example: indices 3, 0, 4 fail because order 3 is set while order 2 is empty,
                    // while 3, 4, 0 pass. With the branch above, this keeps the chosen orders
                    // packed from order 1 with no gaps.
                    panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.requestFocus();
                    return false;
                }
            }
        }

        // ＜管理項目範囲指定＞
        // 表示順１
        if (!Util.isSmallerThen(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode(),
                                panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode())) {
            // ＜ValidateUtil W00036 : ～(終了）を～(開始）以前の日付にすることはできません。＞
            super.showMessage(panel,
                                                    "W00036",
                                                    new Object[] { ((String) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedItem())
                                                            + getWord("C00174") });
            // Util.isSmallerThen must accept the begin and end codes of order 1. The message
            // argument joins the order's visible combo caption with the word C00174, and focus
            // goes to the begin field.
            panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginField().requestTextFocus();
            return false;
        }
        // 表示順２
        if (!Util.isSmallerThen(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode(),
                                panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode())) {
            // ＜ValidateUtil W00036 : ～(終了）を～(開始）以前の日付にすることはできません。＞
            super.showMessage(panel,
                                                    "W00036",
                                                    new Object[] { ((String) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedItem())
                                                            + getWord("C00174") });
            // The same range rule for order 2. It runs whatever that order's combo shows,
            // including none.
            panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginField().requestTextFocus();
            return false;
        }
        // 表示順３
        if (!Util.isSmallerThen(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode(),
                                panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode())) {
            // ～(終了）を～(開始）以前の日付にすることはできません。
            super.showMessage(panel,
                                                    "W00036",
                                                    new Object[] { ((String) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedItem())
                                                            + getWord("C00174") });
            // The same range rule for order 3. Focus goes to its begin field.
            panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginField().requestTextFocus();
            return false;
        }

        // ＜表示順を重複して設定することはできません。＞
        // 表示順１が「指定無し」の場合は10を設定する。表示順２が「指定無し」の場合は11を設定する。
        // 表示順３が「指定無し」の場合は12を設定する。
        int intSelIndex1 = panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedIndex();
        // The selected indices are read only after the range checks, so a duplicate is reported
        // only when all three ranges passed.
        int intSelIndex2 = panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedIndex();
        int intSelIndex3 = panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedIndex();

        // Index 0 means none. Replacing it with a different number for each order keeps two or
        // three none entries from matching each other below. Example: 2, 0, 0 become 2, 11, 12 and
        // pass; 2, 2, 0 become 2, 2, 12 and fail on order 2.
        intSelIndex1 = (intSelIndex1 == 0) ? 10 : panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedIndex();
        intSelIndex2 = (intSelIndex2 == 0) ? 11 : panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedIndex();
        intSelIndex3 = (intSelIndex3 == 0) ? 12 : panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedIndex();

        // 表示順３が表示順１または表示順２と重複している場合
        // 表示順１と表示順２が重複している場合
        if (intSelIndex2 == intSelIndex3 || intSelIndex1 == intSelIndex3) {
            // A clash involving order 3 is reported first, with focus on order 3. Only when order
            // 3 is distinct is order 1 compared with order 2.
            super.showMessage(panel, "W01097");
            panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.requestFocusInWindow();
            return false;
        } else if (intSelIndex1 == intSelIndex2) {
            // Here orders 1 and 2 hold the same item, so focus goes to order 2, the later of the
            // two.
            super.showMessage(panel, "W01097");
            panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.requestFocusInWindow();
            return false;
        }

        // All local rules passed. doPreview still runs checkCodeCount, and both actions still run
        // checkData.
        return true;
    }

    /**
     * パラメーター生成
     * @return パラメーター
     */
    protected BudgetListParam getData() {

        // 管理項目値範囲
        int intSort1 = 1;
        // Sort keys default to 1. The header names below and checkCodeCount both treat a combo value of
        // 1 as no report item.
        int intSort2 = 1;
        int intSort3 = 1;

        // Each report item type has a fixed combo value: 2 fills the TriCode range, 3 the EmpCode
        // range, and 4 to 9 the KnrCode1 to KnrCode6 ranges. For each value the orders are scanned
        // 1, 2, 3, and only the first order holding it gets the range and its sort key.
        BudgetListParam param = new BudgetListParam();

        // 取引先
        if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedItemValue())
                .intValue() == 2) {
            // 取引先コード(開始)
            param.setTriCodeStr(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode()));
            // 取引先コード(終了)
            param.setTriCodeEnd(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode()));
            // ソート順
            intSort1 = 2;
        } else if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedItemValue())
                .intValue() == 2) {
            // 取引先コード(開始)
            param.setTriCodeStr(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode()));
            // 取引先コード(終了)
            param.setTriCodeEnd(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode()));
            // ソート順
            intSort2 = 2;
        } else if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedItemValue())
                .intValue() == 2) {
            // 取引先コード(開始)
            param.setTriCodeStr(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode()));
            // 取引先コード(終了)
            param.setTriCodeEnd(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode()));
            // ソート順
            intSort3 = 2;
        }

        // 従業員
        if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedItemValue())
                .intValue() == 3) {
            // 従業員コード(開始)
            param.setEmpCodeStr(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode()));
            // 従業員コード(終了)
            param.setEmpCodeEnd(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode()));
            // ソート順
            intSort1 = 3;
        } else if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedItemValue())
                .intValue() == 3) {
            // 従業員コード(開始)
            param.setEmpCodeStr(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode()));
            // 従業員コード(終了)
            param.setEmpCodeEnd(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode()));
            // ソート順
            intSort2 = 3;
        } else if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedItemValue())
                .intValue() == 3) {
            // 従業員コード(開始)
            param.setEmpCodeStr(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode()));
            // 従業員コード(終了)
            param.setEmpCodeEnd(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode()));
            // ソート順
            intSort3 = 3;
        }

        // 管理１
        if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedItemValue())
                .intValue() == 4) {
            // 管理コード1(開始)
            param.setKnrCode1Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode()));
            // 管理コード1(終了)
            param.setKnrCode1End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode()));
            // ソート順
            intSort1 = 4;
        } else if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedItemValue())
                .intValue() == 4) {
            // 管理コード1(開始)
            param.setKnrCode1Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode()));
            // 管理コード1(終了)
            param.setKnrCode1End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode()));
            // ソート順
            intSort2 = 4;
        } else if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedItemValue())
                .intValue() == 4) {
            // 管理コード1(開始)
            param.setKnrCode1Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode()));
            // 管理コード1(終了)
            param.setKnrCode1End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode()));
            // ソート順
            intSort3 = 4;
        }

        // 管理２
        if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedItemValue())
                .intValue() == 5) {
            // 管理コード2(開始)
            param.setKnrCode2Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode()));
            // 管理コード2(終了)
            param.setKnrCode2End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode()));
            // ソート順
            intSort1 = 5;
        } else if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedItemValue())
                .intValue() == 5) {
            // 管理コード2(開始)
            param.setKnrCode2Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode()));
            // 管理コード2(終了)
            param.setKnrCode2End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode()));
            // ソート順
            intSort2 = 5;
        } else if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedItemValue())
                .intValue() == 5) {
            // 管理コード2(開始)
            param.setKnrCode2Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode()));
            // 管理コード2(終了)
            param.setKnrCode2End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode()));
            // ソート順
            intSort3 = 5;
        }

        // 管理３
        if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedItemValue())
                .intValue() == 6) {
            // 管理コード3(開始)
            param.setKnrCode3Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode()));
            // 管理コード3(終了)
            param.setKnrCode3End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode()));
            // ソート順
            intSort1 = 6;
        } else if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedItemValue())
                .intValue() == 6) {
            // 管理コード3(開始)
            param.setKnrCode3Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode()));
            // 管理コード3(終了)
            param.setKnrCode3End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode()));
            // ソート順
            intSort2 = 6;
        } else if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedItemValue())
                .intValue() == 6) {
            // 管理コード3(開始)
            param.setKnrCode3Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode()));
            // 管理コード3(終了)
            param.setKnrCode3End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode()));
            // ソート順
            intSort3 = 6;
        }

        // 管理４
        if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedItemValue())
                .intValue() == 7) {
            // 管理コード4(開始)
            param.setKnrCode4Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode()));
            // 管理コード4(終了)
            param.setKnrCode4End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode()));
            // ソート順
            intSort1 = 7;
        } else if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedItemValue())
                .intValue() == 7) {
            // 管理コード4(開始)
            param.setKnrCode4Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode()));
            // 管理コード4(終了)
            param.setKnrCode4End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode()));
            // ソート順
            intSort2 = 7;
        } else if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedItemValue())
                .intValue() == 7) {
            // 管理コード4(開始)
            param.setKnrCode4Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode()));
            // 管理コード4(終了)
            param.setKnrCode4End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode()));
            // ソート順
            intSort3 = 7;
        }

        // 管理５
        if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedItemValue())
                .intValue() == 8) {
            // 管理コード5(開始)
            param.setKnrCode5Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode()));
            // 管理コード5(終了)
            param.setKnrCode5End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode()));
            // ソート順
            intSort1 = 8;
        } else if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedItemValue())
                .intValue() == 8) {
            // 管理コード5(開始)
            param.setKnrCode5Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode()));
            // 管理コード5(終了)
            param.setKnrCode5End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode()));
            // ソート順
            intSort2 = 8;
        } else if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedItemValue())
                .intValue() == 8) {
            // 管理コード5(開始)
            param.setKnrCode5Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode()));
            // 管理コード5(終了)
            param.setKnrCode5End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode()));
            // ソート順
            intSort3 = 8;
        }

        // 管理６
        if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedItemValue())
                .intValue() == 9) {
            // 管理コード6(開始)
            param.setKnrCode6Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getBeginManagementCode()));
            // 管理コード6(終了)
            param.setKnrCode6End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().getEndManagementCode()));
            // ソート順
            intSort1 = 9;
        } else if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedItemValue())
                .intValue() == 9) {
            // 管理コード6(開始)
            param.setKnrCode6Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getBeginManagementCode()));
            // 管理コード6(終了)
            param.setKnrCode6End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().getEndManagementCode()));
            // ソート順
            intSort2 = 9;
        } else if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedItemValue())
                .intValue() == 9) {
            // 管理コード6(開始)
            param.setKnrCode6Str(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getBeginManagementCode()));
            // 管理コード6(終了)
            param.setKnrCode6End(Util.avoidNull(panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().getEndManagementCode()));
            // ソート順
            intSort3 = 9;
        }

        // ソート順
        param.setSort1(intSort1);
        // Example: order 1 on value 3, order 2 on value 5 and order 3 on value 1 give sort keys 3,
        // 5 and 1. The EmpCode range comes from order 1 and the KnrCode2 range from order 2.
        param.setSort2(intSort2);
        param.setSort3(intSort3);

        // ヘッダー管理項目名

        // ヘッダー管理 順１
        if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedItemValue())
                .intValue() != 1) {
            // The header name is the combo's visible caption. An order left at value 1 gets no
            // header name call at all.
            param.setStrSortHeaderName1((String) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedItem());
        }

        // ヘッダー管理 順２
        if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedItemValue())
                .intValue() != 1) {
            // The same rule for order 2.
            param.setStrSortHeaderName2((String) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedItem());
        }

        // ヘッダー管理 順３
        if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedItemValue())
                .intValue() != 1) {
            // The same rule for order 3.
            param.setStrSortHeaderName3((String) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedItem());
        }

        // ／部門階層取得
        param.setStrDpkLvl(panel.ctrlOrganizationField.getHierarchicalLevel());
        // The upper level is always one less than the chosen hierarchical level. For example,
        // level 3 sends 2 as the upper level.
        param.setStrUpDpkLvl(panel.ctrlOrganizationField.getHierarchicalLevel() - 1);

        // 科目選択集計
        if (panel.ctrlItemSumLevel.rdoItem.isSelected()) {
            // 項目
            param.setIntItem(0);

        } else if (panel.ctrlItemSumLevel.rdoSubItem.isSelected()) {
            // 補助項目
            param.setIntItem(1);

        } else if (panel.ctrlItemSumLevel.rdoDetailItem.isSelected()) {
            // 内訳項目
            param.setIntItem(2);
        }

        // 選択科目ヘッダー名設定
        param.setStrKmkHeaderName(panel.ctrlItemSumLevel.rdoItem.getText());
        // The item level is sent 0-based (0 to 2) above, unlike kmkKbn from the servlet and intNum
        // in checkCodeCount, which use 1 to 3. The amount unit keeps the servlet's 1 to 3. All three
        // radio captions are sent, whichever one is selected.
        param.setStrHmkHeaderName(panel.ctrlItemSumLevel.rdoSubItem.getText());
        // Captions are the texts of the radio buttons as shown on the panel.
        param.setStrUmkHeaderName(panel.ctrlItemSumLevel.rdoDetailItem.getText());

        // 金額単位
        if (panel.ctrlAmountOfMoneyUnit.getOneButton().isSelected()) {
            // 一の位
            param.setIntAmountKbn(BudgetListParam.AMOUNT_ONE);

        } else if (panel.ctrlAmountOfMoneyUnit.getThousandButton().isSelected()) {
            // 千の位
            param.setIntAmountKbn(BudgetListParam.AMOUNT_THOUSAND);

        } else if (panel.ctrlAmountOfMoneyUnit.getMillionButton().isSelected()) {
            // 百万
            param.setIntAmountKbn(BudgetListParam.AMOUNT_MILLION);
        }

        // 対象年月
        param.setDtDateYM(panel.dtObjectYear.getValue());

        // 予算種類コード
        param.setStrSyuCode(panel.ctrlBudgetClassification.getField().getText());

        // 科目コード
        param.setStrKmkCode(panel.ctrlItemSystemField.getField().getText());

        // 部門/組織コード
        // 部門/組織階層
        param.setStrDpkSsk(panel.ctrlOrganizationField.getOrganizationCode());

        // 下位組織を集計
        if (panel.ctrlOrganizationField.isIncludeSelected()) {
            // Only a ticked box calls the setter. Otherwise the parameter keeps the value it had
            // when it was created.
            param.setBoolIncludeSelected(true);
        }

        // 上位コード
        param.setStrUpDepCode(panel.ctrlOrganizationField.getUpperCode());

        // 部門コード
        param.setStrDepCode(panel.ctrlOrganizationField.getCode());

        // 部門名
        // ディスプレイに表示されている値を渡す 「指定なし」など
        param.setStrDepName(panel.ctrlOrganizationField.getCodeField().getNoticeValue());

        // 改ページ指定
        if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().rdoKey.isSelected()) {
            // The three key checks are independent, so when more than one key radio reports
            // selected, the last one wins: order 3 over 2, and 2 over 1.
            param.setIntManagementChangePage(1);
        }

        // Overwrites the value set for order 1 when order 2's key radio is selected too.
        if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().rdoKey.isSelected()) {
            param.setIntManagementChangePage(2);
        }

        // Order 3 has the final say among the key radios.
        if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().rdoKey.isSelected()) {
            param.setIntManagementChangePage(3);
        }

        // The break flag follows the yes radio. Anything else counts as no.
        if (panel.rdoYes.isSelected()) {
            param.setIntRdoSelected(1);

        } else {
            param.setIntRdoSelected(0);
            // With the break option on no, the page-break order is forced back to 0 whatever the
            // key radios show, so the parameter never carries a break order while the break flag
            // is 0.
            param.setIntManagementChangePage(0);
        }

        // プログラムID
        param.setPrgID(PROGRAM_ID);

        // 会社名
        param.setCmpName(Util.avoidNull(TClientLoginInfo.getInstance().getCompanyInfo().getCompanyName()));

        // 桁区分
        param.setIntFraKbn(intFraKbn);

        // 予算種類名
        param.setStrSyuName(strSyuName);

        // intFraKbn and strSyuName come from the last successful doBudgetClassChange, not from the
        // current controls.
        return param;
    }

    /**
     * 表示科目数の判定チェック
     * @return true:OK / false:NG
     */
    protected boolean checkCodeCount() {
        // intNum and intPageNum are reset on every call, so nothing carries over from an earlier
        // preview. Only this method reads them.
        intNum = 0;
        intPageNum = 0;
        // 科目表示数
        if (panel.ctrlItemSumLevel.rdoItem.isSelected()) {
            // The item level counts as columns: 1 for item, 2 for sub item, 3 for detail item.
            // With no level radio selected the count starts at 0.
            intNum = 1;
        } else if (panel.ctrlItemSumLevel.rdoSubItem.isSelected()) {
            intNum = 2;
        } else if (panel.ctrlItemSumLevel.rdoDetailItem.isSelected()) {
            intNum = 3;
        }
        // レポート項目１
        if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedItemValue())
                .intValue() != 1) {
            // Each order whose combo value is not 1 adds one column, for a maximum of 6 in total.
            intNum++;
        }
        // レポート項目２
        if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedItemValue())
                .intValue() != 1) {
            intNum++;
        }
        // レポート項目３
        if (((Integer) panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedItemValue())
                .intValue() != 1) {
            // The last of the three report orders. After this, intNum is the full column count
            // before any break.
            intNum++;
        }

        // どこからレポート項目を表示するか指定する際に使用
        intPageNum = intNum;

        // レポート項目へのブレークあり
        if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().rdoKey.isEnabled() && //
            panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().rdoKey.isSelected()) {
            // An enabled and selected key radio subtracts its own order number: order 1 removes 1,
            // order 2 removes 2, order 3 removes 3. Only the first such radio, scanned 1, 2, 3,
            // counts.
            intNum -= 1;

        } else if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().rdoKey.isEnabled() && //
                   panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().rdoKey.isSelected()) {
            // Break on order 2 removes two columns from the count.
            intNum -= 2;

        } else if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().rdoKey.isEnabled() && //
                   panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().rdoKey.isSelected()) {
            // Break on order 3 removes three columns from the count.
            intNum -= 3;
        }

        // Example: detail items (3) plus report items in orders 1 and 2 give intNum 5 and
        // intPageNum 5. With no break, 5 exceeds COLNUM and the check fails. A break on order 1
        // leaves 4 and still fails, while a break on order 2 leaves 3 and passes.
        if (intNum > COLNUM) {

            // intPageNum - COLNUM picks the order whose item W01098 names. Since intPageNum >= intNum >
            // 3 and intPageNum is at most 6, the value is always 1, 2 or 3, so one of the three
            // branches returns false. In the example above with no break, 5 - 3 = 2 names order 2.
            if (intPageNum - COLNUM == 1) {
                // 表示科目数を■(1)以下に設定して下さい
                super.showMessage(panel,
                                                        "W01098",
                                                        new Object[] { panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.getSelectedItem() });
                // Focus goes to the order's key radio when it is enabled, otherwise to its combo.
                if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().rdoKey.isEnabled()) {
                    panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().rdoKey.requestFocusInWindow();
                } else {
                    panel.ctrlManagementOptionRangeUnit.getTmanagementOption1().comboManagemetList.requestFocusInWindow();
                }
                // Order 1 is named when the total column count is exactly 4.
                return false;
            } else if (intPageNum - COLNUM == 2) {
                // A total of 5 columns names order 2, as in the example.
                super.showMessage(panel,
                                                        "W01098",
                                                        new Object[] { panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.getSelectedItem() });
                if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().rdoKey.isEnabled()) {
                    panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().rdoKey.requestFocusInWindow();
                } else {
                    panel.ctrlManagementOptionRangeUnit.getTmanagementOption2().comboManagemetList.requestFocusInWindow();
                }
                // The order 2 branch returns false after moving focus the same way as for order 1.
                return false;
            } else if (intPageNum - COLNUM == 3) {
                // A total of 6 columns, the most possible, names order 3.
                super.showMessage(panel,
                                                        "W01098",
                                                        new Object[] { panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.getSelectedItem() });
                if (panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().rdoKey.isEnabled()) {
                    panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().rdoKey.requestFocusInWindow();
                } else {
                    panel.ctrlManagementOptionRangeUnit.getTmanagementOption3().comboManagemetList.requestFocusInWindow();
                }
                // The order 3 branch also returns false after moving focus.
                return false;
            }
        }
        // Three or fewer columns pass. Excel output never runs this check.
        return true;
    }

    /**
     * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
     * @return TPanelBusiness
     */
    public TPanelBusiness getPanel() {
        // Returns the panel built in the constructor, which every handler in this class reads and
        // updates.
        return panel;
    }
}
