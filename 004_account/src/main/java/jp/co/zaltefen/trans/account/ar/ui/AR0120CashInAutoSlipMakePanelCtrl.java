/*
 * Drives the cash-receipt auto-journal screen. The constructor builds the panel and calls
 * initPanel, which posts an "initialize" request to the servlet and then calls reflesh. reflesh
 * posts "find" and loads the returned records into the grid, putting a checkbox in column 0 of
 * each row. The execute path (slipMake to runAccount) needs exactly one checked row and a
 * confirmation. It then sends that row's column 4 and column 1 values with flag "runProcess",
 * shows the returned count and reloads the list. Send values build up in the base class, so
 * runAccount and reflesh clear them before adding their own.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.TableDataModel;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 入金自動仕訳作成 PanelControl
 */
public class AR0120CashInAutoSlipMakePanelCtrl extends TPanelCtrlBase {

    /** 画面インスタンス */
    private AR0120CashInAutoSlipMakePanel panel;

    /** 仕訳情報 */
    private Vector<Vector> cells;

    /** プログラムCD */
    public String programID = getProgramCode();

    /** 入金自動仕訳作成サーブレット */
    private static final String TRAGET_SERVLET = "AR0120CashInAutoSlipMakeServlet";

    /**
     * コンストラクタ。 画面の構築を行います。
     */
    public AR0120CashInAutoSlipMakePanelCtrl() {

        // initPanel runs only after panel is assigned, because every path through it reads panel
        // fields.
        try {
            // 画面インスタンスを生成
            panel = new AR0120CashInAutoSlipMakePanel(this);
            // 画面制御処理
            initPanel();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00010");
        }
    }

    /**
     * 業務パネルを戻します
     * 
     * @return 戻し値
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 実行ボタンの有効/無効を制御します
     * 
     * @param enabled
     */
    protected void lockBtn(boolean enabled) {
        // ボタンの有効/無効を設定
        panel.btnExecution.setEnabled(enabled);
    }

    /**
     * 伝票作成処理
     */
    protected void slipMake() {

        // 伝票作成処理を実行
        runAccount();
    }

    /**
     * 画面の動作制御
     */
    public void initPanel() {

        try {
            // ユーザー共通情報を取得する
            String strKaiCode = getLoginUserCompanyCode();// 会社コード
            String strUserId = getLoginUserID();// ユーザーコード

            // These values are added without clearing first; reflesh clears them before its own
            // request.
            super.addSendValues("KAI_CODE", strKaiCode);
            super.addSendValues("flag", "initialize"); // フラグ（初期化の事を示す）
            // Falls back to the fixed ID "AR0120" when getProgramCode gave null or an empty
            // string.
            super.addSendValues("PRG_ID", Util.isNullOrEmpty(programID) ? "AR0120" : programID); // プログラムID
            super.addSendValues("USER_ID", strUserId);

            // 初期化処理のサーブレットを呼び出す
            if (!request(TRAGET_SERVLET)) {
                // When the initialize call fails, the execute button is disabled and reflesh is
                // never reached, so the list stays unloaded.
                panel.btnExecution.setEnabled(false);
                showMessage(panel.getParentFrame(), getErrorMessage());
                return;
            }

            reflesh();

        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 伝票作成処理
     */
    private void runAccount() {

        try {

            // 入力チェック処理
            if (!inputCheck()) {
                return;
            }

            // 確認メッセージを表示
            boolean settle = showConfirmMessage(panel.getParentFrame(), "Q00004");
            if (!settle) {
                return;
            }

            // inputCheck has already ensured exactly one box is checked, so this is that row and
            // never -1.
            int nowRow = getCurrentRow();

            // 伝票作成処理のサーブレットの呼び出し用情報を設定
            TableDataModel model = panel.ssJournal.getDataSource();
            // Column indexes follow the layout built in reflesh: column 1 holds the receipt unique
            // key and column 4 the country-branch code.
            String cNT_CBK_CODE = (String) model.getTableDataItem(nowRow, 4); // ｶﾝﾄﾘｰﾌﾞﾗﾝﾁｺｰﾄﾞ
            String nYU_UTK_NO = (String) model.getTableDataItem(nowRow, 1); // 入金ユニークキー番号
            // ----------------------------------
            super.clearSendValues();
            // ----------------------------------
            super.addSendValues("flag", "runProcess"); // flag

            super.addSendValues("cNT_CBK_CODE", cNT_CBK_CODE); // ｶﾝﾄﾘｰﾌﾞﾗﾝﾁｺｰﾄﾞ
            super.addSendValues("nYU_UTK_NO", nYU_UTK_NO); // 入金ユニークキー番号
            // ----------------------------------
            // サーブレット呼び出し
            // ----------------------------------
            if (!super.request(TRAGET_SERVLET)) {
                errorHandler();
                return;
            }
            // サーブレットで取得した情報を取得
            Map emap = super.getResult();

            // 処理件数に応じたメッセージ表示
            if ("0".equals(emap.get("OUTSYORICNT"))) {
                // 対象データがありません
                super.showMessage(panel, "W00100");
            } else if (!"0".equals(emap.get("OUTSYORICNT"))) {
                // %1 件を処理しました
                String outSyoriCnt = (String) emap.get("OUTSYORICNT");
                // Any value other than "0", including a missing key, reaches this branch and is
                // passed as the message parameter; for example "3" fills the %1 of I00017.
                super.showMessage(panel, "I00017", outSyoriCnt);

            }
            // 画面リフレッシュ
            reflesh();

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 一覧の検索を行います
     */
    protected void reflesh() {

        try {

            // Clears earlier keys so that initialize or runProcess values are not sent again with
            // the find request.
            super.clearSendValues();

            // 検索処理のサーブレットの呼び出し用情報を設定
            super.addSendValues("flag", "find"); // フラグ（検索される事を示す）

            if (!super.request(TRAGET_SERVLET)) {
                // On a failed find the method returns before touching the grid or the button, so
                // the previous rows stay on screen.
                errorHandler();
                return;
            }

            // イニシャル後の処理
            cells = new Vector<Vector>();
            // 内部サーブレットから取得した情報を画面のLIST型のフィールドへ格納フォーマットを指定
            Iterator recordIte = super.getResultList().iterator();
            // row counts the records added, so cells index i matches the i-th record in result
            // order.
            int row = 0;
            while (recordIte.hasNext()) {
                Iterator dataIte = ((List) recordIte.next()).iterator();
                Vector<String> colum = new Vector<String>();
                // setSize(8) fills indexes 0 to 7 with null so set() by index works. Index 0 stays
                // null for the checkbox column, and any field a short record lacks also stays
                // null.
                colum.setSize(8);
                // 入金ﾕﾆｰｸｷｰ
                if (dataIte.hasNext()) colum.set(1, (String) dataIte.next());
                // 入金日付
                if (dataIte.hasNext()) colum.set(2, formatDate((String) dataIte.next()));
                // The third field is a second date, formatted the same way into column 3.
                if (dataIte.hasNext()) colum.set(3, formatDate((String) dataIte.next()));
                // ｶﾝﾄﾘｰﾌﾞﾗﾝﾁｺｰﾄﾞ
                if (dataIte.hasNext()) colum.set(4, (String) dataIte.next());
                // 銀行名・支店名
                if (dataIte.hasNext()) {

                    // Bank name and branch name are two consecutive fields joined by a space into
                    // column 5, so "A" and "B" give "A B". If only the bank name is present it is
                    // consumed, but column 5 stays null.
                    String bNK_NAME_S = (String) dataIte.next();
                    if (dataIte.hasNext()) {
                        String bNK_STN_NAME_S = (String) dataIte.next();
                        colum.set(5, bNK_NAME_S + " " + bNK_STN_NAME_S);
                    }
                }
                // ｶﾝﾄﾘｰﾌﾞﾗﾝﾁ預金区分
                if (dataIte.hasNext()) {

                    String cBK_YKN_KBN = (String) dataIte.next();

                    // Deposit-type codes "1" to "4" map to words looked up by fixed IDs; any other
                    // code leaves column 6 null.
                    if ("1".equals(cBK_YKN_KBN)) {
                        colum.set(6, getWord("C00463"));
                    } else if ("2".equals(cBK_YKN_KBN)) {
                        colum.set(6, getWord("C00397"));
                    } else if ("3".equals(cBK_YKN_KBN)) {
                        colum.set(6, getWord("C00045"));
                    } else if ("4".equals(cBK_YKN_KBN)) {
                        colum.set(6, getWord("C00368"));
                    }

                }
                // The last field read, formatted into column 7; any further fields in the record
                // are ignored.
                if (dataIte.hasNext()) colum.set(7, formatDate((String) dataIte.next()));

                cells.add(row, colum);
                row++;
            }

        } catch (IOException e) {
            // Execution continues past this catch, so the grid is rebuilt from whatever cells
            // holds at that point.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }

        // 一覧に情報を設定
        setDataList(cells);
        // 実行ボタン制御
        lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);

    }

    /**
     * 日付フォーマット
     * 
     * @param dateYMDHMS フォーマット前日付
     * @return フォーマット後日付
     */
    private String formatDate(String dateYMDHMS) {

        // The result is "" when the input cannot be parsed, so a bad date blanks one cell instead
        // of stopping the row loop.
        String dateYMD = "";

        try {
            // A round trip: DateUtil parses the string to a date, then formats it back as a YMD
            // string.
            dateYMD = DateUtil.toYMDString(DateUtil.toYMDDate(dateYMDHMS));

        } catch (ParseException e) {
            dateYMD = "";
        }

        return dateYMD;
    }

    /**
     * 一覧に情報を設定して表示する
     * 
     * @param cells
     */
    private void setDataList(Vector cells) {
        // ★明細情報リスト初期化
        panel.ds.setCells(cells);
        // ★明細行数指定
        panel.ds.setNumRows(cells.size());
        // ★明細表示行数指定
        panel.ssJournal.setVisibleRows(20);
        // ★データソース指定
        panel.ssJournal.setDataSource(panel.ds);
        // ★フォーカス指定
        panel.ssJournal.setRowSelection(0, 0);
        // Focus goes to the first row; the same calls run when the list is empty.
        panel.ssJournal.setCurrentCell(0, 0);

        // チェックボックス情報
        for (int i = 0; i < cells.size(); i++) {
            Vector<String> colum = (Vector) cells.get(i);
            // Rows built by reflesh always have size 8, so every row gets a checkbox. inputCheck
            // and getCurrentRow cast column 0 of every row to TCheckBox and rely on this.
            if (colum != null && colum.size() > 0) {
                TCheckBox tCheckBox = new TCheckBox();
                tCheckBox.setOpaque(false);
                tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
                // All row checkboxes share one listener.
                tCheckBox.addItemListener(cbxListener);
                panel.ssJournal.setComponent(i, 0, tCheckBox);
            }
        }
    }

    /**
     * リスナークラス
     */
    private ItemListener cbxListener = new ItemListener() {

        /**
         * 明細のチェックボックスが選択された時に処理します。
         * 
         * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
         */
        public void itemStateChanged(ItemEvent e) {

            // Uses the table's current row rather than the event source, so the highlight follows
            // the cell that was clicked.
            int focusRow = panel.ssJournal.getCurrentRow();

            panel.ssJournal.setRowSelection(focusRow, focusRow);
        }
    };

    /**
     * 入力チェック
     */
    boolean inputCheck() {

        TableDataModel model = panel.ssJournal.getDataSource();

        // チェック数
        int count = 0;

        // チェックボックスが選択された数をカウント
        for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
            // Counts across every model row, not only the visible ones.
            if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {
                count++;
            }
        }

        // Exactly one checked row is required. Zero shows W00215, two or more shows W00141, and
        // both return false so runAccount stops.
        if (count == 0) {
            // 未選択
            super.showMessage(panel.getParentFrame(), "W00215");
            return false;
        } else if (1 < count) {
            // 複数選択
            super.showMessage(panel.getParentFrame(), "W00141");
            return false;

        }

        return true;
    }

    /**
     * チェックボックスを押した対象データ
     * 
     * @return 選択行（未選択時は-1）
     */
    public int getCurrentRow() {

        TableDataModel model = panel.ssJournal.getDataSource();

        // The loop does not break, so if several boxes are checked the last one wins; with none
        // checked the result stays -1.
        int nomRow = -1;
        for (int i = 0; i < model.getNumRows(); i++) {
            if (((TCheckBox) panel.ssJournal.getComponent(i, 0)).isSelected()) {
                nomRow = i;
            }
        }
        return nomRow;
    }

    /**
     * Returns the live panel instance, not a copy.
     */
    public AR0120CashInAutoSlipMakePanel getSuperPanel() {
        return panel;
    }

    /**
     * Returns the vector from the last successful reflesh; it is null until one completes.
     */
    public Vector<Vector> getSuperCells() {
        return cells;
    }

}
