/*
 * Drives a panel for entering foreign-currency adjustments against the payment slips of one
 * receipt number. Construction takes a program-level lock through the servlet, loads the base
 * currency master and installs the grid's edit listeners. setUkeNotice fetches the receipt's
 * payment units into payList and fills the bank account choices. searchData filters those units,
 * and setTableDs builds a nine-column grid whose last column holds each unit. Cell edits recompute
 * the base amount and the exchange difference, which is the slip base amount minus the adjusted
 * base amount; values saved by beforeEditCell undo an overflowing edit. settleAdjust and
 * deleteAdjust send one AP_ADJ_DAT per row under an insert or delete flag, and both clear the
 * panel afterwards.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.cell.editors.JCStringCellEditor;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCEditCellAdapter;
import com.klg.jclass.table.JCEditCellEvent;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCEditableVectorDataSource;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.JLabel;

import jp.co.zaltefen.trans.account.ap.entity.AP_ADJ_DAT;
import jp.co.zaltefen.trans.account.ap.entity.AP_DEN_DAT;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.ExPaymentUnit;
import jp.co.zaltefen.trans.account.ap.logic.journal.payment.PaymentParam;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.model.security.TExclusive;
import jp.co.zaltefen.trans2.model.security.TExclusiveControlMethod;
import jp.co.zaltefen.trans2.model.security.TProgramExclusiveControlMethod;

/**
 * 外貨調整入力コントローラ
 */
public class AP0421ForeignAdjustmentInputPanelCtrl extends TPanelCtrlBase implements TExclusive {

    /** Panel */
    protected AP0421ForeignAdjustmentInputPanel panel = new AP0421ForeignAdjustmentInputPanel(this);

    /** プログラムID */
    private static final String PROGRAM_ID = "AP0421";

    /** 外貨調整入力サーブレット */
    private static final String TARGET_SERVLET = "AP0421ForeignAdjustmentInputServlet";

    /** 伝票情報 */
    protected List<ExPaymentUnit> payList;

    /** 基軸通貨の小数点 */
    protected int baseDec;

    /** 基軸通貨 */
    protected String baseCur;

    /** 為替レート 小数点 */
    protected static final int rateDec = 4;

    /** 以前のレート */
    protected BigDecimal oldRate;

    /** 以前の円貨 */
    protected BigDecimal oldKin;

    /** 以前の外貨 */
    protected BigDecimal oldInKin;

    /** 基軸通貨のマスターデータ */
    protected CUR_MST baseCur_mst;

    /**
     * テーブル列への情報
     */
    public static enum EnumFAList {

        /** 伝票通貨コード */
        DEN_CUR_CODE,

        /** 伝票外貨 */
        DEN_IN_KIN,

        /** 伝票円貨 */
        DEN_KIN,

        /** 調整通貨コード */
        AD_CUR_CODE,

        /** 適用レート */
        AD_RATE,

        /** 外貨調整額 */
        AD_IN_KIN,

        /** 円貨調整額 */
        AD_KIN,

        /** 為替差額 */
        TRANS_KIN,

        /** 伝票オブジェクト */
        OBJECT

    }

    /**
     * コンストラクタ
     */
    public AP0421ForeignAdjustmentInputPanelCtrl() {
        // All setup runs from the constructor; the panel field is initialised before the
        // constructor body runs, so it already exists when initCtrl uses it.
        initCtrl();
    }

    /**
     * 初期処理
     */
    protected void initCtrl() {

        // The lock check must come first. When islockProgram reports another user, the
        // TRuntimeException thrown here is not an IOException, so it bypasses the catch below and
        // propagates out of the constructor.
        try {
            // 同時使用不可プログラムの場合、
            if (!islockProgram()) {

                // エラーメッセージ
                throw new TRuntimeException("W00001", new Object[] { "他ユーザーが使用中です。" });
            }

            // Starts the currency request from empty send values, so the prgId added by
            // islockProgram is not sent with it.
            clearSendValues();

            // 送信値をセット
            addSendValues("flag", "findCur");
            addSendValues("curCode", TClientLoginInfo.getCompanyInfo().getBaseCurrencyCode());
            addSendValues("kaiCode", TClientLoginInfo.getInstance().getCompanyCode());

            // On failure the method returns before the buttons, base currency fields and grid
            // listeners are set, so no edit listener is installed for this instance.
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
                return;
            }

            // The base currency master supplies the DEC_KETA and RATE_POW that the edit handlers
            // and getAmountToBase use for scaling and rounding.
            baseCur_mst = (CUR_MST) getResultObject();

            // ボタン制御
            panel.btnDelete.setEnabled(false);
            // Both action buttons stay disabled until searchData finds rows to show.
            panel.btnSettle.setEnabled(false);

            // 基軸通貨取得
            TUserInfo info = TClientLoginInfo.getInstance();
            // baseDec and baseCur come from the login company info, while the edit handlers format
            // base amounts with baseCur_mst.getDEC_KETA(), so two sources supply base-currency
            // decimals.
            baseDec = info.getCompanyInfo().getBaseCurrencyDigit();
            baseCur = info.getCompanyInfo().getBaseCurrencyCode();

            // グリッド処理
            initEvent();

        } catch (IOException ex) {
            errorHandler(panel, ex);
        }
    }

    /**
     * 同時実行のチェック
     *
     * @return true:ユーザーなし
     * @throws IOException
     */
    protected boolean islockProgram() throws IOException {

        // Asks the servlet whether program AP0421 may be used now; a true result means no other
        // user holds it.
        addSendValues("flag", "programLock");
        addSendValues("prgId", PROGRAM_ID);

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
        }

        // A false result makes initCtrl stop with a warning.
        if (!getResultBoolean()) {
            return false;
        }

        return true;
    }

    /**
     * パネルの取得
     *
     * @return panel
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * "受" コンポーネントの検索ボタン処理
     */
    public void showSearchDialog() {
        // Any exception from building or showing the dialog goes to errorHandler, so it does not
        // escape the button handler.
        try {
            // 受入データ検索のダイアログを表示
            AP0421ForeignAdjustmentInputDialogCtrl searchdialog = new AP0421ForeignAdjustmentInputDialogCtrl(panel.getParentFrame());
            searchdialog.show();

            // ダイアログで選択したコードをパネルに反映
            if (searchdialog.isSettle()) {
                // The receipt field changes only when the dialog was confirmed. setUkeNotice then
                // reloads the payment units and bank account choices for that number, as if the
                // number had been typed.
                panel.fedUkeNo.setValue(searchdialog.getUkeNo());
                setUkeNotice();
            }

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * 画面一覧化
     */
    public void searchData() {

        // 画面項目未入力の項目チェック
        if (!isWrited()) {
            // isWrited has already shown a message and moved focus to the empty field.
            return;
        }

        // 外貨調整伝票
        List<ExPaymentUnit> AdjustPayDataList = new LinkedList<ExPaymentUnit>();

        // 内部コードが 12,13,18,19 のデータのみ使用
        if ((payList != null) && (!payList.isEmpty())) {
            // payList is set by setUkeNotice. It is null when no receipt is loaded, which leaves
            // the filtered list empty.
            for (ExPaymentUnit payUnit : payList) {
                // avoidNull lets a unit with no internal code reach the equals checks, where it is
                // skipped.
                String naiCode = Util.avoidNull(payUnit.getHohData().getHOH_NAI_CODE());
                // A unit is kept when all three conditions hold: its internal code is 12, 13, 18
                // or 19; its slip currency differs from its bank account data's currency; and its
                // slip bank account code equals the fedCbk value. A unit with code 13 and a
                // different currency but another bank code is dropped.
                if (naiCode.equals("12") || naiCode.equals("13") || naiCode.equals("18") || naiCode.equals("19")) {
                    // 子伝票外貨通貨 ＝ 依頼人口座通貨のデータは選択しない
                    if (!payUnit.getSlipData().getDEN_CUR_CODE().equals(payUnit.getCbkData().getCUR_CODE())
                            && payUnit.getSlipData().getDEN_CBK_CODE().equals(panel.fedCbk.getValue())) {
                        // The kept units keep the order they have in payList, which becomes the
                        // grid row order.
                        AdjustPayDataList.add(payUnit);
                    }
                }
            }
        }

        // With nothing to show, both buttons are disabled and the grid is replaced by an empty
        // nine-column source, so rows from an earlier search do not remain.
        if (AdjustPayDataList.isEmpty()) {
            // 確認メッセージ
            showMessage(panel, getWord("C02086") + getMessage("W01120"));

            // ボタン制御
            panel.btnDelete.setEnabled(false);
            panel.btnSettle.setEnabled(false);

            // 空のテーブルを作成し、テーブルを初期化
            panel.ds = new JCVectorDataSource();

            // 列数の設定
            panel.ds.setNumColumns(9);
            panel.ds.setNumRows(0);
            panel.ssJournal.setDataSource(panel.ds);

            // フォーカスセット
            if (panel.fedCbk.isEditable()) {
                // Focus goes to the bank account field when it can be edited, otherwise back to
                // the receipt number.
                panel.fedCbk.requestTextFocus();
            } else {
                panel.fedUkeNo.requestTextFocus();
            }

            return;
        }

        // 解消ボタン制御
        panel.btnDelete.setEnabled(false);

        // Cancel is enabled when at least one shown row's adjustment data carries a company code.
        // Adjust is enabled for any non-empty result.
        for (ExPaymentUnit unit : AdjustPayDataList) {
            if (!Util.isNullOrEmpty(unit.getAdjustData().getKAI_CODE())) {
                panel.btnDelete.setEnabled(true);
            }
        }

        // 調整ボタン制御
        panel.btnSettle.setEnabled(true);

        // テーブルセット
        setTableDs(AdjustPayDataList);
    }

    /**
     * 調整処理
     */
    public void settleAdjust() {

        // Checks first, then confirms, then sends; any check or confirmation refusal returns with
        // the grid unchanged.
        try {
            // 画面入力項目チェック
            if (!isAdjusted()) {
                // isAdjusted has already reported the first row with a zero rate, foreign amount
                // or base amount.
                return;
            }

            // 処理確認メッセージ表示
            if (!showConfirmMessage(panel, "Q00011")) {
                return;
            }

            // パラメータリスト作成
            List<AP_ADJ_DAT> adjList = new LinkedList<AP_ADJ_DAT>();

            // Grid cells hold formatted strings, so each numeric cell goes through getBigDecimal,
            // which removes separators and turns an empty cell into zero.
            TableDataModel model = panel.ssJournal.getDataSource();

            // Builds one AP_ADJ_DAT per row. The planned values (slip number, line, date, receipt
            // number, account codes, currency, amounts) come from the unit in the OBJECT column.
            // The actual values (currency, rate, foreign amount, base amount, exchange difference)
            // come from the edited cells.
            for (int i = 0; i < model.getNumRows(); i++) {

                // 適用レート
                BigDecimal rate = getBigDecimal(model.getTableDataItem(i, EnumFAList.AD_RATE.ordinal()).toString());

                // 外貨調整額
                BigDecimal inAmount = getBigDecimal(model.getTableDataItem(i, EnumFAList.AD_IN_KIN.ordinal())
                    .toString());

                // 円貨調整額
                BigDecimal amount = getBigDecimal(model.getTableDataItem(i, EnumFAList.AD_KIN.ordinal()).toString());

                // 為替差額
                BigDecimal trans = getBigDecimal(model.getTableDataItem(i, EnumFAList.TRANS_KIN.ordinal()).toString());

                // 調整通貨コード
                String curCode = model.getTableDataItem(i, EnumFAList.AD_CUR_CODE.ordinal()).toString();

                // エンティティ取得
                ExPaymentUnit unit = (ExPaymentUnit) model.getTableDataItem(i, EnumFAList.OBJECT.ordinal());

                // エンティティ作成
                AP_ADJ_DAT adj = new AP_ADJ_DAT();

                // 会社コード
                adj.setKAI_CODE(getLoginUserCompanyCode());

                // 発生伝票番号
                adj.setADJ_SIHA_DEN_NO(unit.getSlipData().getDEN_DEN_NO());

                // 行番号
                adj.setADJ_GYO_NO(unit.getSlipData().getDEN_GYO_NO());

                // 伝票日付
                adj.setADJ_DEN_DATE(unit.getSlipData().getDEN_DEN_DATE());

                // 受領書番号
                adj.setADJ_UTK_NO(unit.getSlipData().getDEN_UTK_NO());

                // 支払区分
                adj.setADJ_SIHA_KBN(unit.getSlipData().getDEN_SIHA_KBN());

                // 依頼人口座コード
                adj.setADJ_CBK_CODE(unit.getSlipData().getDEN_CBK_CODE());

                // 勘定科目コード
                adj.setADJ_KMK_CODE(unit.getSlipData().getDEN_KMK_CODE());

                // 補助科目コード
                adj.setADJ_HKM_CODE(unit.getSlipData().getDEN_HKM_CODE());

                // 内訳科目コード
                adj.setADJ_UKM_CODE(unit.getSlipData().getDEN_UKM_CODE());

                // 部門コード
                adj.setADJ_DEP_CODE(unit.getSlipData().getDEN_DEP_CODE());

                // 貸借区分
                adj.setADJ_DC_KBN(unit.getSlipData().getDEN_DC_KBN());

                // 計上通貨コード
                adj.setADJ_PLN_CUR_CODE(unit.getSlipData().getDEN_CUR_CODE());

                // 計上外貨
                adj.setADJ_PLN_IN_KIN(unit.getSlipData().getDEN_IN_KIN());

                // 計上円貨
                adj.setADJ_PLN_KIN(unit.getSlipData().getDEN_KIN());

                // 実際の調整通貨コード
                adj.setADJ_ACT_CUR_CODE(curCode);

                // 実際の外貨調整額
                adj.setADJ_ACT_IN_KIN(inAmount);

                // 実際の円貨調整額
                adj.setADJ_ACT_KIN(amount);

                // 実際の為替レート
                adj.setADJ_ACT_RATE(rate);

                // 為替差額
                adj.setADJ_EXC_KIN(trans);

                // An adjustment with no input date counts as new: it gets today's input date and
                // no update date. An existing one keeps its input date and gets today's update
                // date.
                if (Util.isNullOrEmpty(unit.getAdjustData().getINP_DATE())) {
                    // 登録日付
                    adj.setINP_DATE(Util.getCurrentDate());
                    // 更新日付
                    adj.setUPD_DATE(null);
                } else {
                    // 登録日付
                    adj.setINP_DATE(unit.getAdjustData().getINP_DATE());
                    // 更新日付
                    adj.setUPD_DATE(Util.getCurrentDate());
                }

                // プログラムID
                adj.setPRG_ID(PROGRAM_ID);

                // ユーザID
                adj.setUSR_ID(getLoginUserID());

                adjList.add(adj);

            }

            // The insert request carries the company code, the receipt number and the whole row
            // list as one object.
            addSendValues("flag", "insert");
            addSendValues("kaiCode", getLoginUserCompanyCode());
            addSendValues("ukeNo", panel.fedUkeNo.getValue());

            addSendObject(adjList);

            // The panel is cleared on failure as well as on success, so the receipt must be
            // reloaded either way.
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
                clearPanel();
                return;
            }

            // パネル情報クリア
            showMessage(panel, "I00013");

            clearPanel();

        } catch (IOException ex) {
            errorHandler(panel, ex);
        }
    }

    /**
     * 解消処理
     */
    public void deleteAdjust() {

        // Unlike settleAdjust, no isAdjusted check runs before cancelling, and FocusButton.NO is
        // passed to the confirmation.
        try {
            // 処理確認メッセージ表示
            if (!showConfirmMessage(panel, FocusButton.NO, "Q00011")) {
                return;
            }

            // パラメータリスト作成
            List<AP_ADJ_DAT> adjList = new LinkedList<AP_ADJ_DAT>();
            TableDataModel model = panel.ssJournal.getDataSource();

            // The slip number, the run number and a bank account code are sent per row. The bank
            // account comes from fedCbk, not from the slip.
            for (int i = 0; i < model.getNumRows(); i++) {

                // エンティティ取得
                ExPaymentUnit unit = (ExPaymentUnit) model.getTableDataItem(i, EnumFAList.OBJECT.ordinal());

                // エンティティ作成
                AP_ADJ_DAT adj = new AP_ADJ_DAT();

                // 会社コード
                adj.setKAI_CODE(getLoginUserCompanyCode());

                // 発生伝票番号
                adj.setADJ_SIHA_DEN_NO(unit.getSlipData().getDEN_DEN_NO());

                // 受領書番号
                adj.setADJ_UTK_NO(unit.getSlipData().getDEN_UTK_NO());

                // 依頼人口座コード
                adj.setADJ_CBK_CODE(panel.fedCbk.getValue());

                adjList.add(adj);

            }

            // Sends the company code, the receipt number and the row list under the delete flag;
            // only success or failure of the request is used.
            addSendValues("flag", "delete");
            addSendValues("kaiCode", getLoginUserCompanyCode());
            addSendValues("ukeNo", panel.fedUkeNo.getValue());
            addSendObject(adjList);

            // As in settleAdjust, both failure and success end with clearPanel.
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
                clearPanel();
                return;
            }

            // パネル情報クリア
            showMessage(panel, "I00013");

            clearPanel();

        } catch (IOException ex) {
            errorHandler(panel, ex);
        }
    }

    /**
     * テーブルの表示
     *
     * @param list 情報一覧
     */
    protected void setTableDs(List<ExPaymentUnit> list) {

        // One inner vector is built per unit, so the outer vector's initial capacity is the list
        // size.
        Vector<Vector> cells = new Vector<Vector>(list.size());

        // The first unit's adjustment currency decides which columns are editable for the whole
        // grid. searchData calls this method only after returning on an empty list, so get(0)
        // finds an element there.
        ExPaymentUnit tempRecord = list.get(0);

        // 1.通貨 (-997: 全行)
        CellStyleModel centerStyle = (CellStyleModel) panel.ssJournal.getDefaultCellStyle().clone();
        // Cloning the default style lets each column style change alignment and editability
        // without altering the default.
        centerStyle.setHorizontalAlignment(JLabel.CENTER);
        centerStyle.setEditable(false);

        // Both currency code columns share this centred, read-only style.
        panel.ssJournal.setCellStyle(-997, EnumFAList.DEN_CUR_CODE.ordinal(), centerStyle);

        // 1.通貨
        panel.ssJournal.setCellStyle(-997, EnumFAList.AD_CUR_CODE.ordinal(), centerStyle);

        // 2.伝票外貨欄,3.伝票円貨欄,6.円貨調整額欄, 右詰め、入力不可
        CellStyleModel rightfalseStyle = (CellStyleModel) panel.ssJournal.getDefaultCellStyle().clone();
        // The slip foreign amount, slip base amount and exchange difference columns are read-only
        // in both currency branches.
        rightfalseStyle.setHorizontalAlignment(JLabel.RIGHT);
        rightfalseStyle.setEditable(false);

        // 2.伝票外貨欄
        panel.ssJournal.setCellStyle(-997, EnumFAList.DEN_IN_KIN.ordinal(), rightfalseStyle);

        // 3.伝票円貨欄
        panel.ssJournal.setCellStyle(-997, EnumFAList.DEN_KIN.ordinal(), rightfalseStyle);

        // 7.為替差額
        panel.ssJournal.setCellStyle(-997, EnumFAList.TRANS_KIN.ordinal(), rightfalseStyle);

        // For the base currency, rate and base amount are read-only and only the foreign amount
        // can be typed. afterEditCell then sets the base amount equal to it, because
        // getAmountToBase returns the amount unchanged for that currency.
        if (baseCur.equals(tempRecord.getAdjustCur().getCUR_CODE())) {
            // 円貨通貨の場合

            CellStyleModel stDefault = panel.ssJournal.getDefaultCellStyle();
            // 6.円貨調整額欄, 右詰め、入力不可
            JCCellStyle rightStyle = new JCCellStyle(stDefault);
            rightStyle.setHorizontalAlignment(JLabel.RIGHT);
            rightStyle.setEditable(false);

            // 6.円貨調整額
            panel.ssJournal.setCellStyle(-997, EnumFAList.AD_KIN.ordinal(), rightStyle);

            // 5.適用レート入力不可
            panel.ssJournal.setCellStyle(-997, EnumFAList.AD_RATE.ordinal(), rightStyle);

            // 外貨調整額欄, 右詰め、入力可能
            JCCellStyle rightTrueStyle = new JCCellStyle(stDefault);
            rightTrueStyle.setHorizontalAlignment(JLabel.RIGHT);
            rightTrueStyle.setEditable(true);

            // JCStringCellEditorに右詰めを設定
            final JCStringCellEditor editor = new JCStringCellEditor();
            editor.setHorizontalAlignment(JLabel.RIGHT);

            // フォーカス処理追加
            editor.addFocusListener(new FocusAdapter() {

                // On focus the separators are removed and all text is selected, so the user edits
                // plain digits; afterEditCell writes the value back formatted.
                public void focusGained(FocusEvent e) {
                    // セパレータを削除
                    editor.setCellEditorText(editor.getCellEditorText().replace(",", ""));
                    // フォーカス時に全選択
                    editor.selectAll();
                }
            });

            // テキストフィールドに対するDocument取得
            TNumericPlainDocument baseDocument = new TNumericPlainDocument(editor, 17 - baseDec, baseDec);

            // 入力文字制限：数値のみ
            baseDocument.setPositiveOnly(true);

            // Documentをセット
            editor.setDocument(baseDocument);

            // The document limits this editor to positive numbers with baseDec decimals. Its two
            // size arguments always add up to 17, for example 15 and 2 when baseDec is 2.
            rightTrueStyle.setCellEditor(editor);

            // 入力可能
            panel.ssJournal.setCellStyle(-997, EnumFAList.AD_IN_KIN.ordinal(), rightTrueStyle);

        } else {
            // その以外の通貨の場合

            // 5.適用レート, 入力可能、右詰め
            CellStyleModel stDefault = (CellStyleModel) panel.ssJournal.getDefaultCellStyle().clone();
            // For any other currency three columns become editable: rate, foreign amount and base
            // amount. Each gets its own editor, focus listener and numeric document.
            CellStyleModel stEditTrueRightInterest = new JCCellStyle(stDefault);
            stEditTrueRightInterest.setEditable(true);
            stEditTrueRightInterest.setHorizontalAlignment(JLabel.RIGHT);

            final JCStringCellEditor editorInterest = new JCStringCellEditor();
            editorInterest.setHorizontalAlignment(JLabel.RIGHT);

            // フォーカス処理追加
            editorInterest.addFocusListener(new FocusAdapter() {

                public void focusGained(FocusEvent e) {
                    // セパレータを削除
                    editorInterest.setCellEditorText(editorInterest.getCellEditorText().replace(",", ""));
                    // フォーカス時に全選択
                    editorInterest.selectAll();
                }
            });

            // The rate editor accepts positive numbers with rateDec, that is four, decimals.
            TNumericPlainDocument document = new TNumericPlainDocument(editorInterest, 17, rateDec);

            // 入力文字制限：数値のみ
            document.setPositiveOnly(true);

            // Documentをセット
            editorInterest.setDocument(document);

            stEditTrueRightInterest.setCellEditor(editorInterest);

            // 適用レート
            panel.ssJournal.setCellStyle(-997, EnumFAList.AD_RATE.ordinal(), stEditTrueRightInterest);

            // 外貨調整額, 右詰め、入力可能
            stDefault = (CellStyleModel) panel.ssJournal.getDefaultCellStyle().clone();
            JCCellStyle rightTrueINStyle = new JCCellStyle(stDefault);
            rightTrueINStyle.setHorizontalAlignment(JLabel.RIGHT);
            rightTrueINStyle.setEditable(true);

            // JCStringCellEditorに右詰めを設定
            final JCStringCellEditor editor = new JCStringCellEditor();
            editor.setHorizontalAlignment(JLabel.RIGHT);

            // フォーカス処理追加
            editor.addFocusListener(new FocusAdapter() {

                public void focusGained(FocusEvent e) {
                    // セパレータを削除
                    editor.setCellEditorText(editor.getCellEditorText().replace(",", ""));
                    // フォーカス時に全選択
                    editor.selectAll();
                }
            });

            // テキストフィールドに対するDocument取得
            TNumericPlainDocument baseDocument = new TNumericPlainDocument(editor, 17 - tempRecord.getAdjustCur()
                .getDEC_KETA(), tempRecord.getAdjustCur().getDEC_KETA());

            // 入力文字制限：数値のみ
            baseDocument.setPositiveOnly(true);

            // Documentをセット
            editor.setDocument(baseDocument);

            // The foreign amount editor takes its decimals from the adjustment currency's
            // DEC_KETA, so a currency with 2 decimals gets size arguments 15 and 2.
            rightTrueINStyle.setCellEditor(editor);

            // 入力可能
            panel.ssJournal.setCellStyle(-997, EnumFAList.AD_IN_KIN.ordinal(), rightTrueINStyle);

            // 6.円貨調整額, 右詰め、入力可能
            stDefault = (CellStyleModel) panel.ssJournal.getDefaultCellStyle().clone();
            JCCellStyle rightTrueBaseStyle = new JCCellStyle(stDefault);
            rightTrueBaseStyle.setHorizontalAlignment(JLabel.RIGHT);
            rightTrueBaseStyle.setEditable(true);

            // JCStringCellEditorに右詰めを設定
            final JCStringCellEditor editorBaseKIN = new JCStringCellEditor();
            editorBaseKIN.setHorizontalAlignment(JLabel.RIGHT);

            // フォーカス処理追加
            editorBaseKIN.addFocusListener(new FocusAdapter() {

                public void focusGained(FocusEvent e) {
                    // セパレータを削除
                    editorBaseKIN.setCellEditorText(editorBaseKIN.getCellEditorText().replace(",", ""));
                    // フォーカス時に全選択
                    editorBaseKIN.selectAll();
                }
            });

            // テキストフィールドに対するDocument取得
            TNumericPlainDocument baseDocumentIn = new TNumericPlainDocument(editorBaseKIN, 17 - baseDec, baseDec);

            // 入力文字制限：数値のみ
            baseDocumentIn.setPositiveOnly(true);

            // Documentをセット
            editorBaseKIN.setDocument(baseDocumentIn);

            // The base amount editor uses baseDec decimals, like the foreign amount editor in the
            // base-currency branch.
            rightTrueBaseStyle.setCellEditor(editorBaseKIN);

            // 入力可能
            panel.ssJournal.setCellStyle(-997, EnumFAList.AD_KIN.ordinal(), rightTrueBaseStyle);

        }

        // Each row is a nine-element vector indexed by EnumFAList ordinals. Adding by ordinal in
        // ascending order fills each position in turn.
        for (ExPaymentUnit record : list) {

            // 伝票データ
            AP_DEN_DAT den = record.getSlipData();

            // 調整データ
            AP_ADJ_DAT adj = record.getAdjustData();

            Vector colum = new Vector(9);

            // 1.伝票通貨コード
            colum.add(EnumFAList.DEN_CUR_CODE.ordinal(), den.getDEN_CUR_CODE());

            // 2.伝票外貨
            colum.add(EnumFAList.DEN_IN_KIN.ordinal(), formatNumber(den.getDEN_IN_KIN(), record.getDEN_DEC_KETA()));

            // 3.伝票円貨
            colum.add(EnumFAList.DEN_KIN.ordinal(), formatNumber(den.getDEN_KIN(), baseDec));

            // 4.調整通貨コード
            colum.add(EnumFAList.AD_CUR_CODE.ordinal(), record.getAdjustCur().getCUR_CODE());

            // Base-currency rows always show a rate of 1. Other rows show the stored actual rate,
            // which formatNumber shows as zero when it is null.
            if (baseCur.equals(record.getAdjustCur().getCUR_CODE())) {

                // 5.適用レート
                colum.add(EnumFAList.AD_RATE.ordinal(), formatNumber(BigDecimal.ONE, rateDec));

            } else {

                // 5.適用レート
                colum.add(EnumFAList.AD_RATE.ordinal(), formatNumber(adj.getADJ_ACT_RATE(), rateDec));

            }

            // A null or zero stored amount is shown as an empty cell. getBigDecimal reads an empty
            // cell back as zero, which isAdjusted rejects.
            if (DecimalUtil.isNullOrZero(adj.getADJ_ACT_IN_KIN())) {
                colum.add(EnumFAList.AD_IN_KIN.ordinal(), "");
            } else {
                // 6.外貨調整額
                colum.add(EnumFAList.AD_IN_KIN.ordinal(), formatNumber(adj.getADJ_ACT_IN_KIN(),
                    record.getAdjustCur().getDEC_KETA()));
            }

            if (DecimalUtil.isNullOrZero(adj.getADJ_ACT_KIN())) {
                colum.add(EnumFAList.AD_KIN.ordinal(), "");
            } else {
                // 6.円貨調整額
                colum.add(EnumFAList.AD_KIN.ordinal(), formatNumber(adj.getADJ_ACT_KIN(), baseDec));
            }

            if (DecimalUtil.isNullOrZero(adj.getADJ_EXC_KIN())) {
                colum.add(EnumFAList.TRANS_KIN.ordinal(), "");
            } else {
                // 7.為替差額
                colum.add(EnumFAList.TRANS_KIN.ordinal(), formatNumber(adj.getADJ_EXC_KIN(), baseDec));
            }

            // The unit itself sits in the last column, where afterEditCell, settleAdjust and
            // deleteAdjust read it back.
            colum.add(EnumFAList.OBJECT.ordinal(), record);

            cells.add(colum);
        }

        // データをセット
        panel.ds = new JCEditableVectorDataSource();
        panel.ds.setCells(cells);

        // 列数の設定
        panel.ds.setNumColumns(9);
        panel.ds.setNumRows(cells.size());
        panel.ssJournal.setDataSource(panel.ds);
    }

    /**
     * クリア
     */
    protected void clearPanel() {

        // ボタン制御
        panel.btnDelete.setEnabled(false);
        // Returns the screen to its starting state: buttons disabled, receipt, bank account and
        // receipt kind cleared, bank account locked, and an empty nine-column grid. payList is not
        // reset here.
        panel.btnSettle.setEnabled(false);

        // フォームに初期値セット
        panel.fedCbk.clear();
        panel.fedUkeNo.clear();
        panel.ukeKbn.clear();
        panel.fedCbk.setEnabled(false);

        // テーブルの初期化
        panel.ds = new JCVectorDataSource();

        // 列数の設定
        panel.ds.setNumColumns(9);
        panel.ds.setNumRows(0);
        panel.ssJournal.setDataSource(panel.ds);

        // フォーカスセット
        panel.fedUkeNo.requestTextFocus();
    }

    /**
     * イベント
     */
    protected void initEvent() {

        // beforeEditCell saves the cell's current number. afterEditCell recalculates the row and
        // writes that saved number back when checkOverAmount fails.
        panel.ssJournal.addEditCellListener(new JCEditCellAdapter() {

            /*
             * (非 Javadoc)
             *
             * @see com.klg.jclass.table.JCEditCellAdapter#afterEditCell(com.klg.jclass.table.JCEditCellEvent)
             */
            public void afterEditCell(JCEditCellEvent evt) {

                int row = evt.getRow();
                int column = evt.getColumn();

                // After a rate edit, the base amount is recomputed from the row's foreign amount
                // and the new rate. The exchange difference becomes the slip base amount minus
                // that result.
                if (column == EnumFAList.AD_RATE.ordinal()) {

                    JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournal.getDataSource();
                    Vector rowVec = ds.getCells().get(row);

                    // 空判断
                    boolean isBlank = false;

                    // レート
                    BigDecimal rate = BigDecimal.ZERO;

                    // An empty rate counts as zero but is marked blank, so the base amount cell is
                    // emptied rather than filled with zero.
                    if (Util.isNullOrEmpty(rowVec.get(column))) {

                        rate = BigDecimal.ZERO;
                        isBlank = true;

                    } else {

                        rate = getBigDecimal((String) rowVec.get(column));
                    }

                    // An unchanged rate leaves the row as it is; oldRate was saved by
                    // beforeEditCell when this cell was entered.
                    if (rate.compareTo(oldRate) == 0) {
                        return;
                    }

                    // ０判断
                    boolean zeroFlag = false;

                    if (rate.compareTo(BigDecimal.ZERO) == 0) {
                        zeroFlag = true;
                    }

                    // 伝票の情報
                    ExPaymentUnit unit = (ExPaymentUnit) rowVec.get(EnumFAList.OBJECT.ordinal());

                    // 外貨調整額
                    BigDecimal inAmount = getBigDecimal((String) rowVec.get(EnumFAList.AD_IN_KIN.ordinal()));

                    // 調整外貨→基軸換算金額
                    BigDecimal sumAmount;

                    // A zero rate skips conversion and gives a zero base amount, so the exchange
                    // difference equals the slip base amount.
                    if (zeroFlag) {

                        sumAmount = BigDecimal.ZERO;

                    } else {

                        // With the multiply setting, RATE_POW 0 and base DEC_KETA 0: a foreign
                        // amount of 100 at rate 105 gives 10500. Against a slip base amount of
                        // 10000, that gives an exchange difference of -500.
                        sumAmount = getAmountToBase(inAmount, rate.doubleValue(), unit.getAdjustCur());
                    }

                    // 為替差額
                    BigDecimal transKin = unit.getSlipData().getDEN_KIN().subtract(sumAmount);

                    // 桁溢れチェック
                    if (!checkOverAmount(inAmount, sumAmount)) {

                        // On overflow the saved rate is written back and the other cells keep
                        // their previous values.
                        ds.setCell(row, column, formatNumber(oldRate, rateDec));
                        return;
                    }

                    // For a blank rate, the rate cell stays empty, the base amount is emptied and
                    // the difference shows the full slip base amount.
                    if (!isBlank) {

                        // 適用レート
                        ds.setCell(row, column, formatNumber(rate, rateDec));

                        // 基軸換算金額
                        ds.setCell(row, EnumFAList.AD_KIN.ordinal(), formatNumber(sumAmount,
                            baseCur_mst.getDEC_KETA()));

                        // 為替差額
                        ds.setCell(row, EnumFAList.TRANS_KIN.ordinal(), formatNumber(transKin,
                            baseCur_mst.getDEC_KETA()));

                    } else {

                        // 基軸換算金額
                        ds.setCell(row, EnumFAList.AD_KIN.ordinal(), "");

                        // 為替差額
                        ds.setCell(row, EnumFAList.TRANS_KIN.ordinal(), formatNumber(transKin,
                            baseCur_mst.getDEC_KETA()));

                    }
                }

                // After a foreign amount edit, the same recalculation runs using the rate already
                // in the row. Unlike the rate branch, an unchanged value does not return early.
                if (column == EnumFAList.AD_IN_KIN.ordinal()) {

                    JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournal.getDataSource();
                    Vector rowVec = ds.getCells().get(row);

                    // 空判断
                    boolean isBlank = false;

                    // 外貨調整額
                    if (Util.isNullOrEmpty(rowVec.get(column))) {
                        isBlank = true;
                    }

                    // レート
                    BigDecimal rate = getBigDecimal((String) rowVec.get(EnumFAList.AD_RATE.ordinal()));

                    // 外貨調整額
                    BigDecimal inAmount = getBigDecimal((String) rowVec.get(EnumFAList.AD_IN_KIN.ordinal()));

                    // ０判断
                    boolean zeroFlag = false;

                    // A zero rate, including one read from an empty rate cell, produces a zero
                    // base amount.
                    if (rate.compareTo(BigDecimal.ZERO) == 0) {
                        zeroFlag = true;
                    }

                    // 伝票の情報
                    ExPaymentUnit unit = (ExPaymentUnit) rowVec.get(EnumFAList.OBJECT.ordinal());

                    // 調整外貨→基軸換算金額
                    BigDecimal sumAmount;

                    if (zeroFlag) {

                        sumAmount = BigDecimal.ZERO;

                    } else {

                        // For a base-currency row, getAmountToBase returns the foreign amount
                        // itself, so the base amount mirrors what was typed.
                        sumAmount = getAmountToBase(inAmount, rate.doubleValue(), unit.getAdjustCur());
                    }

                    // 為替差額
                    BigDecimal transKin = unit.getSlipData().getDEN_KIN().subtract(sumAmount);

                    // 桁溢れチェック
                    if (!checkOverAmount(inAmount, sumAmount)) {

                        // The saved oldInKin is written back with the adjustment currency's
                        // decimals.
                        ds.setCell(row, column, formatNumber(oldInKin, unit.getAdjustCur().getDEC_KETA()));
                        return;
                    }

                    if (!isBlank) {

                        // 外貨調整額
                        ds.setCell(row, column, formatNumber(inAmount, unit.getAdjustCur().getDEC_KETA()));

                        // 基軸換算金額
                        ds
                            .setCell(row, EnumFAList.AD_KIN.ordinal(), formatNumber(sumAmount, baseCur_mst
                                .getDEC_KETA()));

                        // 為替差額
                        ds.setCell(row, EnumFAList.TRANS_KIN.ordinal(), formatNumber(transKin,
                            baseCur_mst.getDEC_KETA()));

                    } else {

                        // 基軸換算金額
                        ds.setCell(row, EnumFAList.AD_KIN.ordinal(), "");

                        // 為替差額
                        ds.setCell(row, EnumFAList.TRANS_KIN.ordinal(), formatNumber(transKin,
                            baseCur_mst.getDEC_KETA()));

                    }
                }

                // After a direct base amount edit, only the exchange difference is derived: the
                // slip base amount minus the typed amount. For example, 10000 minus 10450 gives
                // -450.
                if (column == EnumFAList.AD_KIN.ordinal()) {

                    JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournal.getDataSource();
                    Vector rowVec = ds.getCells().get(row);

                    // 空判断
                    boolean isBlank = false;

                    // 円貨調整額
                    if (Util.isNullOrEmpty(rowVec.get(column))) {
                        isBlank = true;
                    }

                    // 調整金額
                    BigDecimal amount = getBigDecimal((String) rowVec.get(EnumFAList.AD_KIN.ordinal()));

                    // 伝票の情報
                    ExPaymentUnit unit = (ExPaymentUnit) rowVec.get(EnumFAList.OBJECT.ordinal());

                    // 為替差額
                    BigDecimal transKin = unit.getSlipData().getDEN_KIN().subtract(amount);

                    // 桁溢れチェック
                    if (!checkOverAmount(BigDecimal.ZERO, amount)) {

                        // Only the base amount can overflow here, because zero is passed for the
                        // foreign amount check.
                        ds.setCell(row, column, formatNumber(oldKin, baseCur_mst.getDEC_KETA()));
                        return;
                    }

                    // A blank base amount leaves the cell empty, and the difference becomes the
                    // full slip base amount.
                    if (!isBlank) {

                        // 基軸換算金額
                        ds.setCell(row, column, formatNumber(amount, baseCur_mst.getDEC_KETA()));

                        // 為替差額
                        ds.setCell(row, EnumFAList.TRANS_KIN.ordinal(), formatNumber(transKin,
                            baseCur_mst.getDEC_KETA()));

                    } else {

                        // 為替差額
                        ds.setCell(row, EnumFAList.TRANS_KIN.ordinal(), formatNumber(transKin,
                            baseCur_mst.getDEC_KETA()));

                    }
                }
            }

            /*
             * (非 Javadoc)
             *
             * @see com.klg.jclass.table.JCEditCellAdapter#beforeEditCell(com.klg.jclass.table.JCEditCellEvent)
             */
            public void beforeEditCell(JCEditCellEvent oldevt) {

                // Saves the current rate, foreign amount or base amount before editing starts.
                // These are shared fields, so each holds the value from the cell most recently
                // entered in its column.
                int row = oldevt.getRow();
                int column = oldevt.getColumn();

                if (column == EnumFAList.AD_RATE.ordinal()) {

                    JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournal.getDataSource();
                    Vector rowVec = ds.getCells().get(row);

                    // getBigDecimal turns the formatted text into a number and an empty cell into
                    // zero.
                    oldRate = getBigDecimal((String) rowVec.get(column));

                } else if (column == EnumFAList.AD_IN_KIN.ordinal()) {

                    JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournal.getDataSource();
                    Vector rowVec = ds.getCells().get(row);

                    oldInKin = getBigDecimal((String) rowVec.get(column));

                } else if (column == EnumFAList.AD_KIN.ordinal()) {

                    JCVectorDataSource ds = (JCVectorDataSource) panel.ssJournal.getDataSource();
                    Vector rowVec = ds.getCells().get(row);

                    oldKin = getBigDecimal((String) rowVec.get(column));

                }
            }
        });

    }

    /**
     * 表示チェック
     *
     * @return True:正常、 false:異常
     */
    protected boolean isWrited() {

        // 受No未入力
        if (Util.isNullOrEmpty(panel.fedUkeNo.getValue())) {

            // The receipt number is checked before the bank account; the first empty one gets the
            // message and the focus.
            super.showMessage(panel, "I00002", new Object[] { "C10373" });
            panel.fedUkeNo.requestTextFocus();
            return false;
        }

        // 依頼人口座コード未選択
        if (Util.isNullOrEmpty(panel.fedCbk.getValue())) {

            super.showMessage(panel, "I00002", new Object[] { "C01879" });
            panel.fedCbk.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 表示チェック
     *
     * @return True:正常、 false:異常
     */
    protected boolean isAdjusted() {

        // Rows are checked in order and the first zero stops the check. The rate is tested before
        // the foreign amount and then the base amount, so a row with all three zero reports only
        // the rate.
        TableDataModel model = panel.ssJournal.getDataSource();

        for (int i = 0; i < model.getNumRows(); i++) {

            // 適用レート
            BigDecimal rate = getBigDecimal(model.getTableDataItem(i, EnumFAList.AD_RATE.ordinal()).toString());

            // 外貨調整額
            BigDecimal inAmount = getBigDecimal(model.getTableDataItem(i, EnumFAList.AD_IN_KIN.ordinal()).toString());

            // 円貨調整額
            BigDecimal amount = getBigDecimal(model.getTableDataItem(i, EnumFAList.AD_KIN.ordinal()).toString());

            // The row label word is fetched for each row and joined after the row number in the
            // message.
            String gyoume = getWord("C04288");

            if (rate.compareTo(BigDecimal.ZERO) == 0) {

                // The row number in the message is one-based, so the first grid row is reported as
                // 1.
                showMessage(panel, "I00037", new Object[] { (i + 1) + gyoume + getWord("C00556") });
                return false;

            } else if (inAmount.compareTo(BigDecimal.ZERO) == 0) {

                showMessage(panel, "I00037", new Object[] { (i + 1) + gyoume + getWord("C10376") });
                return false;

            } else if (amount.compareTo(BigDecimal.ZERO) == 0) {

                showMessage(panel, "I00037", new Object[] { (i + 1) + gyoume + getWord("C00229") });
                return false;

            }

        }

        // An empty grid passes, because the loop never runs.
        return true;
    }

    /**
     * 受Noタイプアウト（未調整差額）
     *
     * @return true:処理完了、false=処理失敗
     */
    protected boolean setUkeNotice() {

        // The grid and buttons are reset first, so a failed or empty lookup never leaves the
        // previous receipt's rows on screen.
        try {
            // ボタン制御
            panel.btnDelete.setEnabled(false);
            panel.btnSettle.setEnabled(false);

            // 空のテーブルを作成し、テーブルを初期化
            panel.ds = new JCVectorDataSource();

            // 列数の設定
            panel.ds.setNumColumns(9);
            panel.ds.setNumRows(0);
            panel.ssJournal.setDataSource(panel.ds);

            String code = panel.fedUkeNo.getValue();// 表示フィルド

            // An empty receipt number clears the dependent fields and payList without a request
            // and counts as success.
            if (Util.isNullOrEmpty(code)) {
                panel.fedUkeNo.setNoticeValue("");
                panel.ukeKbn.setText("");
                panel.fedUkeNo.clearOldText();
                panel.fedCbk.setCbkCodes(null);
                panel.fedCbk.clear();
                panel.fedCbk.setEnabled(false);

                payList = null;

                return true;
            }

            addSendValues("flag", "getUkeData");

            // 支払予定連続作成ロジックの実行
            PaymentParam param = new PaymentParam();

            // 支払予定連続作成パラメータの取得
            param = getPaymentData(code);

            // The parameters from getPaymentData are sent as one object under the getUkeData flag.
            addSendObject(param);

            // On failure, the fields that an empty number clears are cleared here too, and focus
            // returns to the receipt field.
            if (!request(TARGET_SERVLET)) {
                errorHandler(panel);
                panel.fedUkeNo.setNoticeValue("");
                panel.fedUkeNo.clearOldText(); // 前コンポーネントの旧結果をヌル
                panel.ukeKbn.setText("");
                panel.fedCbk.setCbkCodes(null);
                payList = null;
                panel.fedCbk.clear();
                panel.fedCbk.setEnabled(false);

                panel.fedUkeNo.requestTextFocus();
                return false;
            }

            // The result is the receipt's list of payment units. An empty list is reported as not
            // found and handled like a failed request.
            List<ExPaymentUnit> unitList = (List<ExPaymentUnit>) getResultObject();

            if (unitList.isEmpty()) {

                showMessage(panel, "W00081", new Object[] { "C10373" });
                panel.fedUkeNo.setNoticeValue("");
                panel.fedUkeNo.clearOldText();
                panel.ukeKbn.setText("");
                panel.fedCbk.setCbkCodes(null);
                payList = null;
                panel.fedCbk.clear();
                panel.fedCbk.setEnabled(false);

                // フォーカス設定
                panel.fedUkeNo.requestTextFocus();
                return false;
            }

            // The date notice and the receipt kind both come from the first unit's slip only.
            panel.fedUkeNo.setNoticeValue(DateUtil.toYMDString(unitList.get(0).getSlipData().getDEN_DEN_DATE()));

            // 受領書区分 << 支払い業務.注 >>
            panel.ukeKbn.setText(getApIdWord(unitList.get(0).getSlipData().getDEN_SIHA_KBN()));

            // A HashSet drops duplicate bank account codes, and empty codes are skipped. The order
            // offered in fedCbk follows the set's iteration order, which HashSet does not define.
            HashSet<String> cbkMap = new HashSet<String>();
            for (ExPaymentUnit unit : unitList) {
                // 依頼人口座
                String cbkCode = unit.getCbkData().getCBK_CBK_CODE();
                if (!Util.isNullOrEmpty(cbkCode)) {
                    cbkMap.add(cbkCode);
                }
            }
            List<String> cbkList = new LinkedList<String>();

            for (String cbk : cbkMap) {
                cbkList.add(cbk);
            }

            // The chosen bank account is cleared, so searchData cannot filter with an account left
            // from the previous receipt.
            panel.fedCbk.clear();
            panel.fedCbk.setCbkCodes(cbkList);
            panel.fedCbk.setEnabled(true);

            // payList is replaced only after a successful, non-empty lookup; searchData reads it
            // later.
            payList = unitList;

            return true;
        } catch (Exception e) {
            // Any other exception is reported and false is returned, without resetting the fields.
            errorHandler(panel, e);
        }
        return false;
    }

    /**
     * パラメータを取得する
     *
     * @param ukeCode 受領書NO
     * @return PaymentParam
     */
    protected PaymentParam getPaymentData(String ukeCode) {

        // Builds the lookup parameters for one receipt: the login company, the receipt number,
        // fixed selections for the FB relation, GSFB relation and update date, and "G" passed to
        // setLikeSihaID.
        PaymentParam param = new PaymentParam();

        // 会社コード設定
        param.setKaiCode(getLoginUserCompanyCode());

        // 受領書NO設定
        param.setUkeNo(ukeCode);

        // FBリレーション取得区分
        param.setFbDateDiv(PaymentParam.VALUE_NOT_NULL);

        // FB明細.DB更新日付を取得するかどうか
        param.setAutDateDiv(PaymentParam.VALUE_NULL);

        // GSFBリレーション取得区分
        param.setGsFbDateDiv(PaymentParam.VALUE_NOT_NULL);

        // 支払あり番と一致するデータを選択する
        param.setLikeSihaID("G");

        return param;

    }

    /**
     * 支払区分の名称取得
     *
     * @param kbn 支払区分
     * @return 支払区分名称
     */
    public String getApIdWord(String kbn) {

        // Payment types 00 and 10 map to words. Any other value, including null, gives an empty
        // string, because equals is called on the literal.
        if ("00".equals(kbn)) {
            return getWord("C10330");

        } else if ("10".equals(kbn)) {
            return getWord("C10331");
        }

        return "";
    }

    /**
     * NumberFormatによる数値表示処理。小数点を揃えます<br>
     *
     * @param value 表示する値
     * @param digit 小数点以下桁数
     * @return String num 変換された数値
     */
    protected String formatNumber(BigDecimal value, int digit) {

        // Null is mapped to zero before formatting, so NumberFormatUtil never receives null.
        if (DecimalUtil.isNullOrZero(value)) {
            value = BigDecimal.ZERO;
        }

        return NumberFormatUtil.formatNumber(value, digit);
    }

    /**
     * 数値をBigDecimalに変換
     *
     * @param str ","分離した 文字列
     * @return 数値
     */
    public BigDecimal getBigDecimal(String str) {

        BigDecimal decimalValue;

        // Null or empty text is zero. Otherwise the text is trimmed and its commas removed, so
        // "1,234.50" becomes 1234.50. Text that is still not a number makes the BigDecimal
        // constructor throw NumberFormatException.
        if (Util.isNullOrEmpty(str)) {
            decimalValue = BigDecimal.ZERO;
        } else {
            String strValue = Util.avoidNull(str).trim().replace(",", "");
            decimalValue = new BigDecimal(strValue);
        }
        return decimalValue;
    }

    /**
     * 「外貨調整額」または「円貨調整額」は桁溢れチェック
     *
     * @param inAmount 外貨調整額
     * @param amount 円貨調整額
     * @return true:正常、false:桁溢れ
     */
    public boolean checkOverAmount(BigDecimal inAmount, BigDecimal amount) {

        // 外貨調整額
        if (Util.isOverAmount(DecimalUtil.avoidNull(inAmount).toString())) {
            // Each value is tested as text by Util.isOverAmount. The first failing value shows
            // W00211 and returns false, so the message appears at most once per call.
            showMessage(panel, "W00211");
            return false;
        }

        // 円貨調整額チェック
        if (Util.isOverAmount(DecimalUtil.avoidNull(amount).toString())) {
            showMessage(panel, "W00211");
            return false;
        }

        return true;
    }

    /**
     * 外貨調整差額を基軸通貨の円貨に変換
     *
     * @param money 外貨調整額
     * @param rate レート
     * @param curFrn 外貨通貨マスタ情報
     * @return 外貨調整差額を基軸通貨の円貨
     */
    public BigDecimal getAmountToBase(BigDecimal money, double rate, CUR_MST curFrn) {

        // 基軸通貨が同じの場合、外貨調整差額を返す
        if (baseCur.equals(curFrn.getCUR_CODE())) {
            // For the base currency the amount is returned unchanged before the rate is examined,
            // so even a zero rate yields the amount.
            return money;
        }

        // 換算方式: 0の場合、掛け算; それ以外の場合、割り算
        int convKbn = TLoginInfo.getCompany().getAccountConfig().getConvertType().value;

        // 基軸通貨の端数処理区分
        int rateKbn = TClientLoginInfo.getCompanyInfo().getRateConversionFraction();

        // 適用レート＝0の場合
        if (rate == 0) {
            // A zero rate yields zero instead of dividing by zero.
            return new BigDecimal(0);
        }

        // 外貨調整差額の適用前の結果
        double ammount;

        // The rate is scaled by ten to the base currency's RATE_POW, then multiplied or divided
        // according to the company's conversion type. For example, amount 100 at rate 0.8 with
        // RATE_POW 0 gives 80 when multiplying and 125 when dividing.
        switch (convKbn) {
            case 0: // 掛け算
                ammount = money.doubleValue() * (rate * DecimalUtil.calculatePower(10.0, baseCur_mst.getRATE_POW()));
                break;
            default: // 割り算
                ammount = money.doubleValue() / (rate * DecimalUtil.calculatePower(10.0, baseCur_mst.getRATE_POW()));
                break;
        }

        // Passing the double through String.valueOf gives BigDecimal its short decimal text, such
        // as 80.0, rather than the double's full binary expansion.
        String amountStr = String.valueOf(ammount);

        BigDecimal foreignMoney = new BigDecimal(amountStr);

        // The result is cut or rounded to the base currency's DEC_KETA by the company's fraction
        // setting: 0 truncates and any other value rounds. With 2 decimals, 123.456 becomes 123.45
        // or 123.46.
        switch (rateKbn) {
            case 0: // Trunc
                return DecimalUtil.truncateNum(foreignMoney, baseCur_mst.getDEC_KETA());
            default: // Round
                return DecimalUtil.roundNum(foreignMoney, baseCur_mst.getDEC_KETA());
        }
    }

    /*
     * (非 Javadoc)
     *
     * @see jp.co.zaltefen.trans2.model.security.TExclusive#getExclusiveControlMethod()
     */
    public TExclusiveControlMethod getExclusiveControlMethod() {
        // Exclusive control is keyed by the login company code, the user ID and the program code.
        return new TProgramExclusiveControlMethod(getLoginUserCompanyCode(), getLoginUserID(), getProgramCode());
    }
}
