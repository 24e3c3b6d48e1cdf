/*
 * Lists slips for approval, approves them, and cancels approvals on one panel. On construction,
 * the slip-type grid is filled from a "findSlipInfo" request. search validates the form and calls
 * reflesh, which sends a "find" request and rebuilds the journal grid. Ticking rows goes through
 * setBtnDefault to enable the buttons. update then sends the ticked slip numbers whose flag
 * matches the request, after a checkCancel pre-check when cancelling, and reloads the grid. Office
 * and charge-person codes are resolved to names through the common search servlet, either on focus
 * loss or through a lookup dialog. officeCodeSearched remembers the office used by the last
 * reload.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振替仕訳承認
 */
public class HB0060TransactionApproveListPanelCtrl extends TPanelCtrlBase {

    /** プログラムＩＤ */
    private static final String PROGRAM_ID = "HB0060";

    /** 転送サーブレット */
    private static final String TRAGET_SERVLET = "HB0060TransactionApproveServlet";

    /** 共通コンボ用サーブレット */
    private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";

    /** ガイドパネル */
    private HB0060TransactionApproveListPanel panel;

    /** 空白 */
    private static final String EMPTY = "";

    /** 担当部門検索入力保持用 */
    private String officeCodeSearched = "";

    /**
     * コンストラクタ
     */
    public HB0060TransactionApproveListPanelCtrl() {

        // panel must exist before findSlipInfo and lockBtn run, because both read its grids and
        // buttons.
        try {
            // 一覧パネルを取得する
            panel = new HB0060TransactionApproveListPanel(this);
            // 取得している伝票区分を一覧パネルに表示
            findSlipInfo();
            // Approve and cancel start disabled; drilldown is enabled only if the journal grid
            // already has rows.
            lockBtn(false);

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }

    }

    /**
     * ガイドパネルを戻す
     *
     * @return ガイドパネル
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 更新処理
     * @param chargeflag
     */
    void update(String chargeflag) {
        try {
            // setBtnDefault and lockBtn always switch these two buttons together, so this passes
            // only after at least one row has been ticked since the last reload.
            if ((!panel.btnApprove.isEnabled()) || (!panel.btnApprovalCancel.isEnabled())) {
                return;
            }
            // 解除処理
            if ("2".equals(chargeflag)) {
                // Flag "2" sends its own "Count" request through checkCancel before the update
                // request is built.
                if (!checkCancel(chargeflag)) {
                    return;
                }
            }
            TableDataModel model = panel.ssJournal.getDataSource();
            // 会社コード
            String kaiCode = getLoginUserCompanyCode();
            String condition = "";
            String depNo = "";
            int count = 0;
            // データ行分ループ
            for (int row = 0; row < model.getNumRows(); row++) {
                // 行見出しのチェックボックスがTrueの場合
                if (Boolean.TRUE.equals(((TCheckBox) panel.ssJournal.getComponent(row, 0)).isSelected())) {
                    // Column 14 holds the row's flag; ticked rows with another flag are skipped
                    // silently. For example, with rows ticked as "1", "1" and "2", update("1")
                    // sends only the first two slip numbers.
                    if (!chargeflag.equals(model.getTableDataItem(row, 14))) {
                        continue;
                    }
                    depNo = (model.getTableDataItem(row, 2)).toString();
                    // Slip numbers are joined with a trailing comma, so slips A and B give "A,B,".
                    condition = condition + depNo + ",";
                    count++;
                }
            }
            // When no ticked row matches, nothing is sent and no message is shown.
            if (count == 0) {
                return;
            }

            // サーブレットへセット
            addSendValues("flag", "update");
            // 更新区分
            addSendValues("chargeflag", chargeflag);
            // 会社コード
            addSendValues("KaiCode", kaiCode);
            // 伝票番号リスト
            addSendValues("Condition", condition);
            // プログラムＩＤ
            addSendValues("PrgId", "HB0060");
            // ユーザＩＤ
            addSendValues("UsrId", getLoginUserID());

            boolean success = request(TRAGET_SERVLET);
            if (!success) {
                errorHandler(panel);
            }
            // The grid is reloaded from the current search fields even after a failed request;
            // reflesh also disables approve and cancel again.
            reflesh();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 解除処理
     * @param chargeflag
     * @return boolean
     * @throws IOException
     */
    @SuppressWarnings("unchecked")
    boolean checkCancel(String chargeflag) throws IOException {
        // The grid is scanned twice with the same filter: first to size the arrays, then to fill
        // them, so index never passes selectedCount.
        TableDataModel model = panel.ssJournal.getDataSource();

        int selectedCount = 0;

        for (int row = 0; row < model.getNumRows(); row++) {
            // 行見出しのチェックボックスがTrueの場合
            if (Boolean.TRUE.equals(((TCheckBox) panel.ssJournal.getComponent(row, 0)).isSelected())) {
                if (!chargeflag.equals(model.getTableDataItem(row, 14))) {
                    continue;
                }
                selectedCount++;
            }
        }

        String[] denNoS = new String[selectedCount];
        String[] altFlgS = new String[selectedCount];

        int index = 0;
        String altflg = "";
        String denNo = "";

        for (int row = 0; row < model.getNumRows(); row++) {
            // 行見出しのチェックボックスがTrueの場合
            if (Boolean.TRUE.equals(((TCheckBox) panel.ssJournal.getComponent(row, 0)).isSelected())) {
                if (!chargeflag.equals(model.getTableDataItem(row, 14))) {
                    continue;
                }
                // Column 17 is kept per slip and checked after the server count; "1" blocks the
                // cancel.
                altflg = (model.getTableDataItem(row, 17)).toString();
                denNo = (model.getTableDataItem(row, 2)).toString();
                denNoS[index] = denNo;
                altFlgS[index] = altflg;
                index++;
            }
        }

        String kaiCode = getLoginUserCompanyCode();

        // サーブレットにセット
        addSendValues("flag", "Count");
        addSendValues("KaiCode", kaiCode);
        // The slip numbers go through StringUtil.toHTMLEscapeString before being sent.
        addSendValues("DenNo", StringUtil.toHTMLEscapeString(denNoS));

        boolean success = request(TRAGET_SERVLET);
        if (!success) {
            errorHandler(panel);
        }

        Map<String, String> mapCount = (Map<String, String>) getResult();
        String strCount = mapCount.get("Count");
        // Any count other than "0", including a missing key, rejects the whole cancel with W00264.
        if (!"0".equals(strCount)) {
            // 未登録及び更新された伝票は解除出来ません。
            super.showMessage(panel, "W00264", EMPTY);
            return false;
        }

        // This is reached only when the server count is "0"; a single slip with flag "1" rejects
        // all of them with W00265.
        for (int i = 0; i < altFlgS.length; i++) {
            if ("1".equals(altFlgS[i])) {
                // 取消依頼中の伝票は解除出来ません。
                super.showMessage(panel, "W00265", EMPTY);
                return false;
            }
        }

        return true;
    }

    /**
     * 詳細ボタン押下イベントの処理
     */
    void drilldown() {

        // Drilldown uses the grid's current row, not the ticked rows. Column 2 is the slip number
        // and column 8 is the slip type code, passed to a new reference dialog each time.
        try {
            // 指定されている行数を保持
            int row = panel.ssJournal.getCurrentRow();

            HB0060TransactionApproveReferDialogCtrl dialog = new HB0060TransactionApproveReferDialogCtrl(panel.getParentFrame());

            TableDataModel model = panel.ssJournal.getDataSource();

            // 伝票番号取得
            String denCode = (String) model.getTableDataItem(row, 2);

            // 伝票種類コード取得
            String syuCode = (String) model.getTableDataItem(row, 8);

            // ヘッダーにセット
            dialog.setHeadValues(denCode, syuCode);

            // 明細行にセット
            dialog.setDetailValues(denCode);

            // 読取専用のDialogを表示する
            dialog.show();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "W00083");
        }
    }

    /**
     * 検索ボタン押下イベントの処理
     */
    void search() {
        // 必須チェック(部門)
        if (Util.isNullOrEmpty(panel.ctrlOffice.getValue())) {
            // Checks run in a fixed order: office, number range, date range, slip types. The first
            // failure shows its message, focuses the field and stops.
            super.showMessage(panel, "I00002", "C00580");
            panel.ctrlOffice.requestTextFocus();
            return;
        }
        // 伝票番号の逆転チェック
        if (!Util.isSmallerThen(panel.ctrlBeginNumber.getValue(), panel.ctrlEndNumber.getValue())) {// {0}が不正です。|伝票番号
            super.showMessage(panel, "W00036", "C00410");
            panel.ctrlBeginNumber.requestTextFocus();
            return;
        }
        // 伝票日の逆転チェック
        if (panel.dtBeginAppropriateDate.getValue() != null && panel.dtEndAppropriateDate.getValue() != null) {
            // The date order is checked only when both dates are set; a single open end is
            // allowed.
            if (!Util.isSmallerThenByYMD(panel.dtBeginAppropriateDate.getValue(), panel.dtEndAppropriateDate.getValue())) {
                // {0}が不正です。|起票日
                super.showMessage(panel, "W00036", "C00598");
                panel.dtBeginAppropriateDate.requestTextFocus();
                return;
            }
        }
        // 必須チェック(伝票種類)
        String syuCode = "";
        // The type list is built here only to test that one is ticked; reflesh builds it again for
        // the request.
        TableDataModel modelSlip = panel.ssTransactionDetail.getDataSource();
        for (int index = 0; index < modelSlip.getNumRows(); index++) {
            if (Boolean.TRUE.equals(((TCheckBox) panel.ssTransactionDetail.getComponent(index, 0)).isSelected())) {
                syuCode += modelSlip.getTableDataItem(index, 2) + ",";
            }
        }
        if (EMPTY.equals(syuCode)) {
            // {0}が選択されていません|伝票種類
            super.showMessage(panel, "W00012", "C00917");
            panel.ssTransactionDetail.requestFocus();
            return;
        }
        try {
            // 一覧を再作成する
            reflesh();

            // Rows come from the reload just done, so an empty result shows W00100 and leaves the
            // buttons locked.
            if (panel.ssJournal.getDataSource().getNumRows() == 0) {
                // 該当データはありません。
                super.showMessage(panel, "W00100");
                return;
            }
        } catch (IOException e) {
            // On a failed reload, approve and cancel are disabled before the error is shown.
            lockBtn(false);
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * ボタンのロック処理
     *
     * @param boo true：使用可 false：使用不可
     */
    private void lockBtn(boolean boo) {
        // The approve and cancel buttons follow boo, but drilldown depends only on whether the
        // journal grid has rows.
        panel.btnApprove.setEnabled(boo);
        panel.btnApprovalCancel.setEnabled(boo);
        // SSJournalが0行の場合、抽出ボタンをロックする
        boolean bol = panel.ssJournal.getDataSource().getNumRows() == 0;
        panel.btnDrilldown.setEnabled(!bol);
    }

    /**
     * ボタンのデフォルト処理
     */
    void setBtnDefault() {
        TableDataModel model = panel.ssJournal.getDataSource();
        int checkCount = 0;
        for (int row = 0; row < model.getNumRows(); row++) {
            if (Boolean.TRUE.equals(((TCheckBox) panel.ssJournal.getComponent(row, 0)).isSelected())) {
                checkCount++;
            }
        }
        // One ticked row goes through lockBtn(true), which also refreshes drilldown. Several
        // ticked rows enable the two buttons directly. None disables them.
        if (checkCount == 1) {
            lockBtn(true);
        } else if (checkCount == 0) {
            lockBtn(false);
        } else {
            panel.btnApprove.setEnabled(true);
            panel.btnApprovalCancel.setEnabled(true);
        }
    }

    /**
     * グリッドの一覧を再作成する
     *
     * @throws IOException
     */
    private void reflesh() throws IOException {
        // 会社コード
        String kaiCode = getLoginUserCompanyCode();

        // An unset date is sent as an empty string rather than omitted.
        String dateFrom = "";
        String dateTo = "";

        if (panel.dtBeginAppropriateDate.getValue() != null) {
            dateFrom = DateUtil.toYMDString(panel.dtBeginAppropriateDate.getValue());
        }
        if (panel.dtEndAppropriateDate.getValue() != null) {
            dateTo = DateUtil.toYMDString(panel.dtEndAppropriateDate.getValue());
        }
        String denNoFrom = Util.avoidNull(panel.ctrlBeginNumber.getValue());
        String denNoTo = Util.avoidNull(panel.ctrlEndNumber.getValue());
        // This office code is also stored in officeCodeSearched, which searchDialog compares
        // against.
        String officeCode = Util.avoidNull(panel.ctrlOffice.getValue());
        String empCode = Util.avoidNull(panel.ctrlChargePerson.getValue());
        // The radio buttons map to "1", "2" or "3"; when none is selected, an empty string is
        // sent.
        String upKbn = EMPTY;
        if (panel.rdoEntry.isSelected()) {
            upKbn = "1";
        } else if (panel.rdoApprove.isSelected()) {
            upKbn = "2";
        } else if (panel.rdoAll.isSelected()) {
            upKbn = "3";
        }
        // 伝票種類コード
        String syuCode = "";
        TableDataModel modelSlip = panel.ssTransactionDetail.getDataSource();
        for (int index = 0; index < modelSlip.getNumRows(); index++) {
            if (Boolean.TRUE.equals(((TCheckBox) panel.ssTransactionDetail.getComponent(index, 0)).isSelected())) {
                syuCode += modelSlip.getTableDataItem(index, 2) + ",";
            }
        }

        // 部門入力検索保持
        officeCodeSearched = officeCode;
        // サーブレットにセット
        addSendValues("flag", "find");
        addSendValues("KaiCode", kaiCode);
        addSendValues("DateFrom", dateFrom);
        addSendValues("DateTo", dateTo);
        addSendValues("DenNoFrom", denNoFrom);
        addSendValues("DenNoTo", denNoTo);
        addSendValues("officeCode", officeCode);
        addSendValues("EmpCode", empCode);
        addSendValues("UpKbn", upKbn);
        addSendValues("SyuCode", syuCode);

        boolean success = request(TRAGET_SERVLET);
        if (!success) {
            errorHandler(panel);
        }

        // Each record becomes a row with an unticked checkbox at column 0 and server values from
        // column 1. A record [a, b, c] becomes [false, a, b, c]. The column numbers read elsewhere
        // (2, 8, 14, 17) refer to these shifted positions.
        Vector<Vector> cells = new Vector<Vector>();
        Iterator recordIte = super.getResultList().iterator();
        int row = 0;
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            Vector<Object> colum = new Vector<Object>();

            // チェックボックス
            colum.add(0, new Boolean(false));
            // 列番号
            int column = 1;
            while (dataIte.hasNext()) {
                // The ninth server value, placed in column 9, is replaced by a word: "1" gives
                // C01258, "2" gives C01168, anything else an empty string.
                if (column == 9) {
                    String strType = (String) dataIte.next();
                    if ("1".equals(strType)) {
                        // 変更
                        colum.add(column, getWord("C01258"));
                    } else if ("2".equals(strType)) {
                        // 削除
                        colum.add(column, getWord("C01168"));
                    } else {
                        // 追加
                        colum.add(column, EMPTY);
                    }
                } else {
                    colum.add(column, dataIte.next());
                }
                column++;
            }
            cells.add(row, colum);
            row++;
        }

        // 明細を再度設定する
        panel.setDataList(cells);

        // ボタンのロック処理
        lockBtn(false);
    }

    /**
     * 伝票区分を取得し、グリッドに表示する
     *
     * @throws IOException
     */
    void findSlipInfo() throws IOException {

        // 会社コード
        String kaiCode = getLoginUserCompanyCode();

        // サーブレットにセット
        addSendValues("flag", "findSlipInfo");
        addSendValues("KaiCode", kaiCode);

        boolean success = request(TRAGET_SERVLET);
        if (!success) {
            errorHandler(panel);
        }

        // Rows are built the same way as in reflesh, with no value translation. Column 2 then
        // holds the slip type code that search and reflesh collect from ticked rows.
        Vector<Vector> cells = new Vector<Vector>();
        Iterator recordIte = super.getResultList().iterator();
        int row = 0;
        while (recordIte.hasNext()) {
            Iterator dataIte = ((List) recordIte.next()).iterator();
            Vector<Object> colum = new Vector<Object>();

            // チェックボックス
            colum.add(0, new Boolean(false));
            // 列番号
            int column = 1;
            while (dataIte.hasNext()) {
                colum.add(column, dataIte.next());
                column++;
            }
            cells.add(row, colum);
            row++;
        }

        // 明細を再度設定する
        panel.setSlipList(cells);
    }

    /**
     * フィールドEnter時に呼ばれる処理
     *
     * @param bfield
     */
    void enterFocus(TButtonField bfield) {
        // enter時に選択状態にする
        bfield.getField().selectAll();
    }

    /**
     * フィールドFocusLost時に呼ばれる処理
     *
     * @param bfield フィールド
     * @param bfieldName フィールドの種類
     * @return true：成功 false：失敗
     */
    boolean lostFocus(TButtonField bfield, String bfieldName) {

        try {
            String code = Util.avoidNull(bfield.getValue());
            String kaiCode = getLoginUserCompanyCode();
            String usrCode = getLoginUserID();

            // A blank code sends no request and returns true. For the office field, it also
            // empties the journal grid and disables the buttons.
            if (Util.isNullOrEmpty(code)) {
                if ("ctrlOffice".equals(bfieldName)) {
                    // 部門がブランクの場合、グリッドの明細を全件削除し、ボタンをロックする
                    panel.setDataList(new Vector());
                    lockBtn(false);
                }
                // フィールドの設定
                bfield.setNoticeValue(EMPTY);
                return true;
            }

            List<String> lstCondition = new ArrayList<String>();

            if ("ctrlOffice".equals(bfieldName)) {
                // The office lookup sends company, user, code and two blanks. The grid is emptied
                // on every successful office lookup, even when the code is unchanged.
                lstCondition.add(kaiCode);
                lstCondition.add(usrCode);
                lstCondition.add(code);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);

                // 共通コード取得用サーブレットにセット
                addSendList(lstCondition);
                // タイトルの設定
                addSendValues("titleName", EMPTY);
                // daoの設定
                addSendValues("daoName", "CommonSearchDao_getNameByOfficeMlti");
                panel.setDataList(new Vector());
            } else if ("ctrlChargePerson".equals(bfieldName)) {
                // The charge-person lookup sends company, code and three blanks, and leaves the
                // grid alone.
                lstCondition.add(kaiCode);
                lstCondition.add(code);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);
                lstCondition.add(EMPTY);

                // 共通コード取得用サーブレットにセット
                addSendList(lstCondition);
                // タイトルの設定
                addSendValues("titleName", EMPTY);
                // daoの設定
                addSendValues("daoName", "CommonSearchDao_getNameByInputFlagInfo");
            }
            addSendValues("lostFocus", "1");

            // On a failed request, focus moves on and true is returned, so the field is accepted
            // as typed.
            boolean success = request(SEARCH_SERVLET);
            if (!success) {
                // エラーを処理する
                errorHandler(panel);
                bfield.transferFocus();
                return true;
            }

            List list = getResultList();

            // The name is taken from the second value of the first result row.
            if (list.size() > 0) {
                // コードに該当する名称を表示
                bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
                return true;
            } else {
                // コードに該当する名称はありません
                bfield.setNoticeValue(EMPTY);
                lockBtn(false);
                // {0}は存在しません。
                super.showMessage(panel, "W00081", code);
                bfield.clearOldText();
                bfield.requestTextFocus();
                return false;
            }
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        // Reached only after an IOException has been reported, and still returns true.
        return true;
    }

    /**
     * フィールド横のボタンが押下された時に呼ばれる処理
     *
     * @param bfield フィールド
     * @param buttonName 種類
     */
    void searchDialog(TButtonField bfield, String buttonName) {
        try {
            String titleName = EMPTY;
            String daoName = EMPTY;
            String[] colNames = null;
            String[] conditions = null;
            boolean[] setFlags = null;

            String code = Util.avoidNull(bfield.getValue());
            String kaiCode = getLoginUserCompanyCode();
            String usrCode = getLoginUserID();

            // Each button type sets the dialog title, lookup name, three column headings, five
            // conditions and five flags. Code, company and user fill the same condition slots as
            // in lostFocus.
            if ("office".equals(buttonName)) {
                titleName = "C01716";
                daoName = "CommonSearchDao_getNameByOfficeMlti";
                colNames = new String[] { "C00580", "C00210", "C00582" };
                conditions = new String[] { kaiCode, usrCode, code, EMPTY, EMPTY };
                setFlags = new boolean[] { true, false, true, true, true };
            } else if ("chargePerson".equals(buttonName)) {
                titleName = "C01718";
                daoName = "CommonSearchDao_getNameByInputFlagInfo";
                colNames = new String[] { "C00589", "C00692", "C00693" };
                conditions = new String[] { kaiCode, code, EMPTY, EMPTY, EMPTY };
                setFlags = new boolean[] { true, true, true, true, false };
            }

            REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(), titleName, daoName, colNames, conditions,
                                                                           setFlags);

            dialog.show();

            // When the dialog settles, info[0] is taken as the code and info[1] as the name.
            if (dialog.isSettle()) {
                String[] info = dialog.getNameInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                if ("office".equals(buttonName)) {
                    // The grid is emptied only when the chosen office differs from the one used by
                    // the last reload. lostFocus, by contrast, empties it on every office lookup.
                    if (!info[0].equals(officeCodeSearched)) {
                        panel.setDataList(new Vector());
                        lockBtn(false);
                    }
                }
            }
            bfield.requestTextFocus();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

}
