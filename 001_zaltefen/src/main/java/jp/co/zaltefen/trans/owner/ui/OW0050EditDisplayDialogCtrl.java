/*
 * Drives the edit dialog for one loan master record. It fills the form from a map, validates it,
 * registers the record and its lender list through OW0050LoansPayableMasterServlet, and opens six
 * sub-dialog controllers, each given a map snapshot of the form from getDataList. Code fields are
 * resolved to display names through CodeNameRefServlet, either by a lookup dialog or when a field
 * loses focus. The lender list lives in the cells Vector as three-element rows (name, rate, code),
 * edited by fix and del and pushed to the grid by setDataList. Every server call clears the shared
 * send values, adds its own, calls request, then reads getResult or getResultList.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.TableDataModel;

import java.awt.Frame;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * <br>
 * [OW0050 貸付データ 貸付マスタ EditDisplay画面]<br>
 */
public class OW0050EditDisplayDialogCtrl extends TAppletClientBase {

    /** 貸付先リスト 貸付先 */
    protected static int LENDER_NAME = 0;

    /** 貸付先リスト 比率 */
    protected static int LENDER_RATE = 1;

    /** 貸付先リスト コード */
    protected static int LENDER_CODE = 2;

    /** 貸付通貨：デフォルトUSD */
    protected static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();

    /** サーブレット：貸付マスタ */
    protected static final String TRAGET_SERVLET = "OW0050LoansPayableMasterServlet";

    /** サーブレット */
    protected static final String FINDNM_SERVLET = "CodeNameRefServlet";

    /** ダイアログ */
    public OW0050EditDisplayDialog dialogEdit;

    /** 貸付先リスト明細 */
    protected Vector<Vector> cells = new Vector<Vector>();

    /** プログラムID */
    protected static final String PROGRAM_ID = "OW0050";

    /** 貸付先リスト送信データ */
    protected String lenderValue;

    /** 新規モード */
    public boolean isInsert = true;

    /** 登録ボタン：新規 */
    public boolean isInsertEdit = true;

    /** 選択済みフラグ */
    public boolean isSelect = false;

    /** 貸付データ番号 */
    protected String loanDataNo = "";

    /** 資金使途区分 */
    protected String yotKbn = "1";

    /** データリスト */
    protected List list = new ArrayList();

    /** 借入一覧データ */
    protected List loanArray = new ArrayList();

    /** 初期フラグ：借入一覧データ */
    boolean loan_Flag = true;

    /** 初期フラグ：約定リスト */
    boolean repayment_Flag = true;

    /** 初期フラグ：通貨opションリスト */
    boolean cur_Flag = true;

    /** 初期フラグ：コメントリスト */
    boolean memo_Flag = true;

    /** 初期フラグ：料金一覧データ */
    boolean fee_Flag = true;

    /** 初期フラグ：金利一覧データ */
    boolean schedule_Flag = true;

    /** ダイアログ */
    public OW0050LoanEditDisplayDialogCtrl dialogLoanCtrl;

    /** ダイアログ */
    public OW0050RepaymentEditDisplayDialogCtrl dialogRepaymentCtrl;

    /** ダイアログ */
    protected OW0050CurOptionEditDisplayDialogCtrl dialogCurOptionCtrl;

    /** ダイアログ */
    protected OW0050FeeEditDisplayDialogCtrl dialogFeeCtrl;

    /** ダイアログ */
    protected OW0050MemoEditDisplayDialogCtrl dialogMemoCtrl;

    /** ダイアログ */
    protected OW0050ScheduleEditDisplayDialogCtrl dialogCtrlSchedule;

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param isInsert_
     * @param title
     */
    public OW0050EditDisplayDialogCtrl(Frame parent, boolean isInsert_, String title) {
        // The dialog is built first because every button and sub-controller below refers to
        // dialogEdit. isInsert keeps the mode this controller was created with. isInsertEdit
        // starts with the same value and is cleared by modify after the first successful
        // registration, so a second press of the register button sends an update instead of an
        // insert.
        dialogEdit = new OW0050EditDisplayDialog(parent, true, this, title);
        this.isInsert = isInsert_;
        this.isInsertEdit = isInsert_;

        // ボタンの初期制御
        if (isInsert) {
            // In insert mode the six sub-dialog buttons stay disabled until update succeeds and
            // enables them. In edit mode they are usable at once.
            dialogEdit.btnLoan.setEnabled(false);
            dialogEdit.btnRepayment.setEnabled(false);
            dialogEdit.btnFee.setEnabled(false);
            dialogEdit.btnCurOption.setEnabled(false);
            dialogEdit.btnMemo.setEnabled(false);
            dialogEdit.btnSchedule.setEnabled(false);

        } else {
            dialogEdit.btnLoan.setEnabled(true);
            dialogEdit.btnRepayment.setEnabled(true);
            dialogEdit.btnFee.setEnabled(true);
            dialogEdit.btnCurOption.setEnabled(true);
            dialogEdit.btnMemo.setEnabled(true);
            dialogEdit.btnSchedule.setEnabled(true);

        }
        // Each sub-controller is created here against dialogEdit. The find* handlers replace them
        // with fresh instances on every button press, so state held by these first instances is
        // not carried into those handlers.
        dialogCurOptionCtrl = new OW0050CurOptionEditDisplayDialogCtrl(dialogEdit);

        dialogRepaymentCtrl = new OW0050RepaymentEditDisplayDialogCtrl(dialogEdit);

        dialogMemoCtrl = new OW0050MemoEditDisplayDialogCtrl(dialogEdit);

        dialogFeeCtrl = new OW0050FeeEditDisplayDialogCtrl(dialogEdit);

        dialogLoanCtrl = new OW0050LoanEditDisplayDialogCtrl(dialogEdit);

        dialogCtrlSchedule = new OW0050ScheduleEditDisplayDialogCtrl(dialogEdit);

    }

    /**
     * ダイアログの表示
     */
    protected void show() {
        dialogEdit.setVisible(true);
    }

    /**
     * ダイアログの表示
     * 
     * @param ctrl
     * @return 常にnull
     * @throws ParseException
     * @throws IOException
     */
    public String showDialog(String ctrl) throws ParseException, IOException {
        // Only the string "dialogLoanCtrl" is handled, and only while that field is null. The new
        // loan controller is loaded from the current form by setValues, reflesh and refleshList
        // before show(false).
        if ("dialogLoanCtrl".equals(ctrl)) {
            if (dialogLoanCtrl == null) {
                dialogLoanCtrl = new OW0050LoanEditDisplayDialogCtrl(dialogEdit);
                dialogLoanCtrl.setValues(getDataList());
                dialogLoanCtrl.reflesh();
                dialogLoanCtrl.refleshList();
                dialogLoanCtrl.show(false);
            }
        }

        // The return value is null on every path.
        return null;
    }

    /**
     * 入力検証
     */
    protected boolean checkDialog() {
        // Required fields are checked in this order: loan number, owner company, vessel, agent,
        // purpose. The first empty one shows a message, takes focus and ends the check with false,
        // so only one message appears per call.
        if (Util.isNullOrEmpty(dialogEdit.ctrlLoanNo.getValue())) {
            super.showMessage(dialogEdit, "I00002", "C00649");
            dialogEdit.ctrlLoanNo.requestTextFocus();
            return false;
        }
        if (Util.isNullOrEmpty(dialogEdit.ctrlOwnerCompany.getValue())) {
            super.showMessage(dialogEdit, "I00002", "C00633");
            dialogEdit.ctrlOwnerCompany.requestTextFocus();
            return false;
        }
        if (Util.isNullOrEmpty(dialogEdit.ctrlVessel.getValue())) {
            super.showMessage(dialogEdit, "I00002", "C00638");
            dialogEdit.ctrlVessel.requestTextFocus();
            return false;
        }
        // The agent is required only when the lender grid has no rows. For example, with two
        // lender rows an empty agent passes, and with zero rows it fails.
        TableDataModel model = dialogEdit.ssLender.getDataSource();
        if (model.getNumRows() <= 0) {
            if (Util.isNullOrEmpty(dialogEdit.ctrlAgent.getValue())) {
                super.showMessage(dialogEdit, "I00002", "C00653");
                dialogEdit.ctrlAgent.requestTextFocus();
                return false;
            }
        }

        if (Util.isNullOrEmpty(dialogEdit.ctrlPurpose.getValue())) {
            super.showMessage(dialogEdit, "I00002", "C00650");
            dialogEdit.ctrlPurpose.requestTextFocus();
            return false;
        }

        // true means every required field is filled. disposeDialog, update and the find* handlers
        // all rely on this result.
        return true;
    }

    /**
     * 画面データ設定 設定
     * 
     * @param map
     * @throws IOException
     */
    protected void setValues(Map map) throws IOException {
        // The agent code is read here under "agentcode", while getDataList writes it as "triCode".
        // The map given to this method therefore uses different keys from a getDataList map.
        dialogEdit.ctrlLoanNo.setValue((String) map.get("loanNo"));
        dialogEdit.ctrlOwnerCompany.setValue((String) map.get("kaiCode"));
        dialogEdit.ctrlOwnerCompany.setNoticeValue((String) map.get("kaiName_S"));
        dialogEdit.ctrlVessel.setValue((String) map.get("vesselCode"));
        dialogEdit.ctrlVessel.setNoticeValue((String) map.get("vesselNames"));
        dialogEdit.ctrlAgent.setValue((String) map.get("agentcode"));
        dialogEdit.ctrlAgent.setNoticeValue((String) map.get("triNames"));
        dialogEdit.ctrlPurpose.setValue((String) map.get("yotCode"));
        dialogEdit.ctrlPurpose.setNoticeValue((String) map.get("yotNames"));
        dialogEdit.ctrlArranger.setValue((String) map.get("arranger"));
        // yotKbn is kept outside the form so getDataList can send it with the purpose code. A
        // purpose lookup or a purpose focus loss replaces it later.
        yotKbn = (String) map.get("yotKbn");

        // Only "01" selects the contract radio button; any other value, including null, selects
        // simulation. getDataList maps these back to "01" and "02".
        if ("01".equals(map.get("rdostatus"))) {
            dialogEdit.rdoContract.setSelected(true);
        } else {
            dialogEdit.rdoSimulation.setSelected(true);
        }

        // With flag "update", the owner company and vessel fields and their lookup buttons are
        // locked, and modify resends those same codes with the update. Any other flag leaves them
        // editable.
        dialogEdit.ctrlOwnerCompany.setEditable(!"update".equals(map.get("flag")));
        dialogEdit.ctrlVessel.setEditable(!"update".equals(map.get("flag")));

        dialogEdit.ctrlOwnerCompany.getButton().setEnabled(!"update".equals(map.get("flag")));
        dialogEdit.ctrlVessel.getButton().setEnabled(!"update".equals(map.get("flag")));

        // ボタンの制御
        dialogEdit.btnLoan.setEnabled(!"insert".equals(map.get("flag")));
        // Only flag "insert" disables the six sub-dialog buttons (btnLoan through btnSchedule).
        // Null or any other flag value enables them.
        dialogEdit.btnRepayment.setEnabled(!"insert".equals(map.get("flag")));
        dialogEdit.btnMemo.setEnabled(!"insert".equals(map.get("flag")));
        dialogEdit.btnFee.setEnabled(!"insert".equals(map.get("flag")));
        dialogEdit.btnCurOption.setEnabled(!"insert".equals(map.get("flag")));
        dialogEdit.btnSchedule.setEnabled(!"insert".equals(map.get("flag")));
        // loanDataNo and the owner company value must both be set before reflesh, because reflesh
        // sends them to the servlet to load the lender rows.
        loanDataNo = (String) map.get("loanDataNo");
        reflesh();

    }

    /**
     * ダイアログを閉じる
     */
    protected void disposeDialog() {
        // A successful update sets isSelect, which forces isSettle so that closing after
        // registration runs the validation below.
        if (isSelect) {
            dialogEdit.isSettle = true;
        }
        // When settled, the dialog stays visible if checkDialog fails and closes if it passes;
        // when not settled, it closes without validation. Example: isSettle true with an empty
        // vessel field keeps the dialog open with the vessel message shown.
        dialogEdit.setVisible(dialogEdit.isSettle ? !checkDialog() : false);
    }

    /**
     * 選択処理
     * 
     * @return 選択の場合、true
     */
    protected boolean isSettle() {
        // Callers read this after the dialog closes to learn whether it ended with a settle.
        return dialogEdit.isSettle;
    }

    /**
     * 船舶コードと船会社コードが同時に同じなレコードがチェック
     * 
     * @return チェック結果
     * @throws IOException
     */
    protected boolean findRecord(Map map) throws IOException {
        // The result only reports whether the request succeeded; the servlet's result object is
        // not read here, and no error handler runs on failure. update uses a false result as the
        // branch into the loan-number check.
        super.clearSendValues();
        super.addSendValues("flag", "findrecord");
        super.addSendValues("kaiCode", (String) map.get("kaiCode"));
        super.addSendValues("vesselCode", (String) map.get("vesselCode"));

        if (!request(TRAGET_SERVLET)) {
            return false;
        }

        return true;
    }

    /**
     * 貸付番号、船会社、船舶の同時にレコードがチェック
     * 
     * @param map
     * @return チェック結果
     * @throws IOException
     */
    protected boolean findLoanRecord(Map map) throws IOException {
        // Sends owner company, vessel and loan number together. On success the result object is
        // cast to Boolean, so the servlet must answer this flag with a Boolean.
        super.clearSendValues();
        addSendValues("flag", "findloanrecord");
        super.addSendValues("kaiCode", (String) map.get("kaiCode"));
        super.addSendValues("vesselCode", (String) map.get("vesselCode"));
        super.addSendValues("loanNo", (String) map.get("loanNo"));

        // A failed request reports through errorHandler and returns false, which update treats the
        // same as a false answer from the servlet.
        if (!request(TRAGET_SERVLET)) {
            errorHandler(dialogEdit);
            return false;
        }

        return (Boolean) getResultObject();
    }

    /**
     * 
     * 新規、変更 処理 選択
     * 
     * @param map
     * @param isInsert_
     * @return 選択の場合、true
     * @throws IOException
     */
    protected boolean modify(Map map, boolean isInsert_) throws IOException {

        // Builds the insert or update request from a getDataList map. The map's "triCode" is sent
        // under the key "agentcode", and "statusCode" carries the "01"/"02" value from the radio
        // buttons.
        super.clearSendValues();
        super.addSendValues("flag", isInsert_ ? "insert" : "update");
        super.addSendValues("loanNo", (String) map.get("loanNo"));
        super.addSendValues("kaiCode", (String) map.get("kaiCode"));
        super.addSendValues("vesselCode", (String) map.get("vesselCode"));
        super.addSendValues("agentcode", (String) map.get("triCode"));
        super.addSendValues("yotCode", (String) map.get("yotCode"));
        super.addSendValues("arranger", (String) map.get("arranger"));
        super.addSendValues("statusCode", (String) map.get("statusCode"));
        // loanDataNo comes from the field, not the map, so on an insert it is whatever setValues
        // supplied or the initial empty string.
        super.addSendValues("loanDataNo", loanDataNo);
        super.addSendValues("prgID", PROGRAM_ID);
        super.addSendValues("usrID", getLoginUserID());

        // On failure focus returns to the owner company field and isInsertEdit is left unchanged,
        // so the next attempt repeats the same insert or update.
        if (!request(TRAGET_SERVLET)) {
            errorHandler(dialogEdit);
            dialogEdit.ctrlOwnerCompany.requestTextFocus();
            return false;
        }
        if (isInsert_) {
            // After an insert the server may return a new loanDataNo; an empty value keeps the
            // current one.
            Map requestmap = getResult();

            if (!"".equals(Util.avoidNull(requestmap.get("loanDataNo")))) {
                loanDataNo = Util.avoidNull(requestmap.get("loanDataNo"));
            }

            // Once inserted, owner company and vessel can no longer be typed, which matches the
            // locked state setValues gives an existing record.
            dialogEdit.ctrlOwnerCompany.setEditable(false);
            dialogEdit.ctrlVessel.setEditable(false);
        }
        // From here on, update sends "update" requests whether this record began as an insert or
        // an edit.
        isInsertEdit = false;
        return true;
    }

    /**
     * (登録)処理
     */
    protected void update() {
        try {
            // Registration runs in a fixed order: validate, duplicate check and confirmation,
            // modify, then updateLender. Each step returns early on failure, so later steps never
            // run for a rejected record.
            if (!checkDialog()) {
                return;
            }
            // This branch applies only while still inserting. If findRecord returns false,
            // findLoanRecord must return true or the W00005 warning stops the insert; after that,
            // a confirmation with extra message ids is asked. When findRecord returns true, or in
            // update mode, the plain Q00004 confirmation is asked instead.
            if (isInsertEdit && !findRecord(getDataList())) {
                if (isInsertEdit && !findLoanRecord(getDataList())) {
                    showMessage(dialogEdit, "W00005");
                    dialogEdit.ctrlLoanNo.requestTextFocus();
                    return;
                }
                if (!showConfirmMessage(dialogEdit, "Q00037", "C00922", "C03549")) {
                    dialogEdit.ctrlLoanNo.requestTextFocus();
                    return;
                }
            } else {
                if (!showConfirmMessage(dialogEdit, "Q00004")) {
                    dialogEdit.btnSettle.requestFocus();
                    return;
                }
            }
            // modify runs before updateLender, so a newly inserted record's loanDataNo is already
            // in the field when updateLender sends it.
            if (!modify(getDataList(), isInsertEdit)) {
                dialogEdit.btnSettle.requestFocus();
                return;
            }

            // 貸付先リスト設定処理
            if (!updateLender()) {
                return;
            }

            // isSelect makes disposeDialog treat the dialog as settled. The sub-dialog buttons are
            // enabled here only for a controller created in insert mode, since in edit mode the
            // constructor already enabled them.
            isSelect = true;
            if (isInsert) {
                dialogEdit.btnLoan.setEnabled(true);
                dialogEdit.btnRepayment.setEnabled(true);
                dialogEdit.btnFee.setEnabled(true);
                dialogEdit.btnCurOption.setEnabled(true);
                dialogEdit.btnMemo.setEnabled(true);
                dialogEdit.btnSchedule.setEnabled(true);
            }
            dialogEdit.btnSettle.requestFocus();
        } catch (Exception e) {
            // Any exception thrown by the steps above is reported with W00083.
            errorHandler(dialogEdit, e, "W00083");
        }
    }

    /**
     * 確定 処理
     */
    protected void fix() {
        // Adds or replaces one lender row from the entry fields, keyed by lender code. The
        // add(index, value) calls must run in the order 0, 1, 2. This works only because
        // LENDER_NAME, LENDER_RATE and LENDER_CODE are 0, 1 and 2; Vector.add with an index past
        // the current size throws.
        Vector<String> colum = new Vector<String>();
        // データの追加処理

        String lender = dialogEdit.ctrlLender.getValue();
        String per = dialogEdit.numPer.getValue();
        String triName = dialogEdit.ctrlLender.getNoticeValue();
        boolean Exist = false;
        // Owner company is checked first, then lender code, then rate. Each failure focuses its
        // field and leaves cells unchanged.
        if (Util.isNullOrEmpty(dialogEdit.ctrlOwnerCompany.getValue())) {
            dialogEdit.ctrlOwnerCompany.requestTextFocus();
            showMessage(dialogEdit, "I00003", "C00633");
            return;
        }
        if (Util.isNullOrEmpty(dialogEdit.ctrlLender.getValue())) {
            super.showMessage(dialogEdit, "I00002", "C01416");
            dialogEdit.ctrlLender.requestTextFocus();
            return;
        }
        if (Util.isNullOrEmpty(dialogEdit.numPer.getValue())) {
            super.showMessage(dialogEdit, "I00002", "C01332");
            dialogEdit.numPer.requestTextFocus();
            return;
        }
        // A row whose code equals the entered code is replaced in place. Example: cells holds [A,
        // 50, L1]; entering L1 with 60 makes it [current name, 60, L1]. Entering L2 with 40
        // instead appends [name, 40, L2].
        int RowCount = cells.size();
        for (int row = 0; row < RowCount; row++) {
            Vector RowDate = cells.get(row);

            if (RowDate.get(LENDER_CODE).equals(lender)) {
                colum.add(LENDER_NAME, triName);
                colum.add(LENDER_RATE, per);
                colum.add(LENDER_CODE, lender);
                Exist = true;
                cells.set(row, colum);
            }
        }
        // When no code matches, the row is appended at the end, so the grid keeps entry order.
        if (!Exist) {
            colum.add(LENDER_NAME, triName);
            colum.add(LENDER_RATE, per);
            colum.add(LENDER_CODE, lender);
            cells.add(cells.size(), colum);
        }

        // The entry fields are cleared and the grid rebuilt from cells. The lender rows reach the
        // server only when updateLender runs during update.
        clearTxt();
        setDataList(cells);

    }

    /**
     * 削除 処理
     */
    protected void del() {
        // The row under the grid's current cell is removed from cells. The grid row index matches
        // the cells index because setDataList loads the grid from cells.
        int nomRow = dialogEdit.ssLender.getCurrentRow();

        cells.remove(nomRow);
        setDataList(cells);
        // list and cells now refer to the same Vector, so later edits to cells also appear in the
        // list that getDataList passes on.
        list = cells;
        dialogEdit.ssLender.clearSelectedCells();
        dialogEdit.ssLender.setCurrentCell(0, -997);

    }

    /**
     * 画面データ設定 クリア
     * 
     */
    protected void clearTxt() {
        // Empties the lender code, name and rate entry fields so the next fix starts blank.
        dialogEdit.ctrlLender.setValue("");
        dialogEdit.ctrlLender.setNoticeValue("");
        dialogEdit.numPer.setValue("");
    }

    /**
     * 画面データ設定 再表示
     * @throws IOException 
     */
    protected void reflesh() throws IOException {
        // Asks the servlet with flag "findfix" for the lender rows of the current owner company
        // and loanDataNo.
        clearSendValues();
        addSendValues("flag", "findfix");
        addSendValues("kaiCode", dialogEdit.ctrlOwnerCompany.getValue());
        addSendValues("loanDataNo", loanDataNo);

        // On failure the error is shown, and cells and the grid are left as they were.
        if (!request(TRAGET_SERVLET)) {
            errorHandler(dialogEdit, "E00009");
            return;
        }

        // Each server row is [code, rate, name] and is rearranged into grid order [name, rate,
        // code]; for example, [L1, 50, A] becomes [A, 50, L1]. The rows are appended to the
        // existing cells.
        List<List<String>> resultlist = getResultList();
        for (List<String> list2 : resultlist) {
            Vector<String> colum = new Vector<String>();
            colum.add(LENDER_NAME, list2.get(2));
            colum.add(LENDER_RATE, list2.get(1));
            colum.add(LENDER_CODE, list2.get(0));
            cells.add(colum);
        }
        setDataList(cells);
        // list is made to share cells so getDataList passes the loaded lender rows to the
        // sub-dialogs.
        list = cells;

    }

    /**
     * 
     * 返済予定ボタン 処理
     * 
     */
    protected void findRepayment() {
        // Each find* handler validates first, then builds a fresh sub-controller from getDataList,
        // loads it and shows it with show(true). A failed checkDialog opens nothing.
        try {
            if (!checkDialog()) {
                return;
            }

            dialogRepaymentCtrl = new OW0050RepaymentEditDisplayDialogCtrl(dialogEdit);
            dialogRepaymentCtrl.setValues(getDataList());
            dialogRepaymentCtrl.reflesh();
            dialogRepaymentCtrl.show(true);

        } catch (Exception e) {
            errorHandler(dialogEdit, e, "E00009");
        }
    }

    /**
     * 
     * コメントボタン 処理
     * 
     */
    protected void findMemo() {
        try {
            if (!checkDialog()) {
                return;
            }

            // A new memo controller is made on each press, so nothing from a previous memo dialog
            // carries over through this field.
            dialogMemoCtrl = new OW0050MemoEditDisplayDialogCtrl(dialogEdit);
            dialogMemoCtrl.setValues(getDataList());
            dialogMemoCtrl.reflesh();
            dialogMemoCtrl.show(true);

        } catch (Exception e) {
            errorHandler(dialogEdit, e, "E00009");
        }
    }

    /**
     * 
     * 通貨opションボタン 処理
     * 
     */
    protected void findCur() {
        try {
            if (!checkDialog()) {
                return;
            }

            // The loan controller is built, loaded and given setFeeData before the currency-option
            // controller is created; it is not shown by this handler.
            dialogLoanCtrl = new OW0050LoanEditDisplayDialogCtrl(dialogEdit);
            dialogLoanCtrl.setValues(getDataList());
            dialogLoanCtrl.reflesh();
            dialogLoanCtrl.setFeeData();
            String strTemp = "";
            // The value passed to setAlternativeC is the code "USD" from Currency for Locale.US
            // when loanArray is empty. Otherwise it is the fourth element of loanArray as text.
            if (loanArray.isEmpty()) {
                strTemp = USD;
            } else {
                strTemp = loanArray.get(3).toString();
            }

            dialogCurOptionCtrl = new OW0050CurOptionEditDisplayDialogCtrl(dialogEdit);
            dialogCurOptionCtrl.setValues(getDataList());
            dialogCurOptionCtrl.reflesh();
            dialogCurOptionCtrl.setAlternativeC(strTemp);
            dialogCurOptionCtrl.show(true);

        } catch (Exception e) {
            errorHandler(dialogEdit, e, "E00009");
        }
    }

    /**
     * 
     * 料金一覧ボタン 処理
     * 
     */
    protected void findFee() {
        try {
            if (!checkDialog()) {
                return;
            }

            // Loan data is loaded, with refleshList and setFeeData, before the fee controller is
            // built. The fee controller then runs reflesh and refleshBottom before it is shown.
            dialogLoanCtrl = new OW0050LoanEditDisplayDialogCtrl(dialogEdit);
            dialogLoanCtrl.setValues(getDataList());
            dialogLoanCtrl.reflesh();
            dialogLoanCtrl.refleshList();
            dialogLoanCtrl.setFeeData();
            dialogFeeCtrl = new OW0050FeeEditDisplayDialogCtrl(dialogEdit);
            dialogFeeCtrl.setValues(getDataList());
            dialogFeeCtrl.reflesh();
            dialogFeeCtrl.refleshBottom();
            dialogFeeCtrl.show(true);

        } catch (Exception e) {
            errorHandler(dialogEdit, e, "E00009");
        }
    }

    /**
     * 
     * 貸付ボタン 処理
     * 
     */
    protected void findLoan() {
        try {
            if (!checkDialog()) {
                return;
            }
            dialogLoanCtrl = new OW0050LoanEditDisplayDialogCtrl(dialogEdit);
            dialogLoanCtrl.setValues(getDataList());
            dialogLoanCtrl.reflesh();
            dialogLoanCtrl.refleshList();
            dialogLoanCtrl.show(true);

        } catch (Exception e) {
            errorHandler(dialogEdit, e, "E00009");
        }
    }

    /**
     * 
     * スケジュールボタン 処理
     * 
     */
    protected void findSchedule() {
        try {
            if (!checkDialog()) {
                return;
            }
            // Loan and repayment controllers are loaded first, in that order, and only then the
            // schedule controller, which calls refleshTable rather than reflesh. Neither of the
            // first two is shown here.
            dialogLoanCtrl = new OW0050LoanEditDisplayDialogCtrl(dialogEdit);
            dialogLoanCtrl.setValues(getDataList());
            dialogLoanCtrl.reflesh();
            dialogLoanCtrl.refleshList();
            dialogRepaymentCtrl = new OW0050RepaymentEditDisplayDialogCtrl(dialogEdit);
            dialogRepaymentCtrl.setValues(getDataList());
            dialogRepaymentCtrl.reflesh();
            dialogCtrlSchedule = new OW0050ScheduleEditDisplayDialogCtrl(dialogEdit);
            dialogCtrlSchedule.setValues(getDataList());
            dialogCtrlSchedule.refleshTable();
            dialogCtrlSchedule.show(true);

        } catch (Exception e) {
            errorHandler(dialogEdit, e, "E00009");
        }
    }

    /**
     * ダイアログから入力値を取得
     * 
     * @return 入力値
     */
    protected Map getDataList() {
        // Snapshot of the form used by modify, findRecord, findLoanRecord and every
        // sub-controller. Values are read when the method is called, so each call reflects the
        // current field contents. TreeMap keeps the keys sorted.
        Map<String, Object> map = new TreeMap<String, Object>();

        map.put("loanNo", dialogEdit.ctrlLoanNo.getValue());
        map.put("kaiCode", dialogEdit.ctrlOwnerCompany.getValue());
        map.put("kaiName_S", dialogEdit.ctrlOwnerCompany.getNoticeValue());
        map.put("vesselCode", dialogEdit.ctrlVessel.getValue());
        map.put("vesselNames", dialogEdit.ctrlVessel.getNoticeValue());
        map.put("triCode", dialogEdit.ctrlAgent.getValue());
        map.put("triNames", dialogEdit.ctrlAgent.getNoticeValue());
        map.put("yotCode", dialogEdit.ctrlPurpose.getValue());
        map.put("yotNames", dialogEdit.ctrlPurpose.getNoticeValue());
        map.put("arranger", dialogEdit.ctrlArranger.getValue());
        map.put("yotKbn", yotKbn);
        // Contract maps to "01" and any other state to "02", the same codes setValues reads from
        // "rdostatus" and modify sends as statusCode.
        if (dialogEdit.rdoContract.isSelected()) {
            map.put("statusCode", "01");
        } else {
            map.put("statusCode", "02");
        }

        map.put("loanDataNo", loanDataNo);
        // list holds whatever Vector reflesh, del or updateLender last assigned, which in each of
        // those cases is cells itself.
        map.put("list", list);
        // ctrlEdit is put in the map as the control object itself, not as a string value.
        map.put("editCtrl", dialogEdit.ctrlEdit);

        return map;
    }

    /**
     * 検索結果一覧よりダイアログに入力します
     */
    protected void fillText() {
        // Nothing happens on an empty grid or when no row is current (index below zero).
        if (dialogEdit.ssLender.getNumRows() == 0) {
            return;
        }

        int nomRow = dialogEdit.ssLender.getCurrentRow();
        if (nomRow < 0) {
            return;
        }
        // Values are read from the grid's data source, so fillText reverses fix: code, name and
        // rate go back into the three entry fields.
        TableDataModel model = dialogEdit.ssLender.getDataSource();

        // The columns match the layout written by fix and reflesh.
        dialogEdit.ctrlLender.setValue((String) model.getTableDataItem(nomRow, LENDER_CODE));
        dialogEdit.ctrlLender.setNoticeValue((String) model.getTableDataItem(nomRow, LENDER_NAME));
        dialogEdit.numPer.setValue((String) model.getTableDataItem(nomRow, LENDER_RATE));
    }

    /**
     * 船会社 - 検索ボタン 押下時の処理
     * 
     * @param bfield
     */
    protected void doCtrlOwnerCompanyActionClick(TButtonField bfield) {
        try {
            // The owner company lookup is not narrowed by any company, so kaiCode is sent empty.
            // The vessel, agent, purpose and lender lookups pass the current owner company
            // instead.
            final String findType = "T_KAICODE";
            final String kaiCode = "";
            final String optParam1 = "";
            final String optParam2 = "";
            CodeNameRefDisplayDialogCtrl dlg = new CodeNameRefDisplayDialogCtrl(dialogEdit, findType, kaiCode,
                    optParam1, optParam2, "");
            dlg.show(true);

            // Cancelling the lookup changes nothing.
            if (!dlg.isSettle()) {
                return;
            }

            String[] info = dlg.getSelectedInfo();

            // info[0] is the code and info[1] the name. The field is overwritten when a different
            // code is picked or the field was edited since its last value; picking the same
            // unchanged code only refocuses.
            if (!bfield.getValue().equals(info[0]) || bfield.isValueChanged()) {
                // 選択後値設定

                bfield.setValue(info[0]);
                // The vessel is cleared because vessel lookups and name checks are filtered by the
                // owner company code.
                bfield.setNoticeValue(info[1]);
                // 船舶初期化
                dialogEdit.ctrlVessel.setValue("");
                dialogEdit.ctrlVessel.setNoticeValue("");

                dialogEdit.ctrlOwnerCompany.requestTextFocus();
            } else {
                bfield.getField().requestFocus();
            }
        } catch (Exception e) {
            errorHandler(dialogEdit, e, "E00009");
        }
    }

    /**
     * 貨物船 - 検索ボタン 押下時の処理
     * 
     * @param bfield
     */
    protected void doCtrlVesselActionClick(TButtonField bfield) {
        try {
            final String findType = "T_VESSCODE";
            final String kaiCode = dialogEdit.ctrlOwnerCompany.getValue();
            final String optParam1 = "";
            final String optParam2 = "";

            // A vessel lookup needs an owner company code. Without one, focus goes back to that
            // field and no dialog opens.
            if (Util.isNullOrEmpty(kaiCode)) {
                dialogEdit.ctrlOwnerCompany.requestTextFocus();
                showMessage(dialogEdit, "I00003", "C00633");

                return;
            }

            CodeNameRefDisplayDialogCtrl dialog1 = new CodeNameRefDisplayDialogCtrl(dialogEdit, findType, kaiCode,
                    optParam1, optParam2, "");
            dialog1.show(true);
            if (dialog1.isSettle()) {

                // Only a settled lookup writes code and name; cancelling leaves the field
                // untouched.
                String[] info = dialog1.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                dialogEdit.ctrlVessel.requestTextFocus();
            }
        } catch (Exception e) {
            errorHandler(dialogEdit, e, "E00009");
        }
    }

    /**
     * 受託機関 - 検索ボタン 押下時の処理
     * 
     * @param bfield
     */
    protected void doCtrlAgentActionClick(TButtonField bfield) {
        try {
            // Agent and lender share lookup type T_TRICODE, and both are filtered by the owner
            // company.
            final String findType = "T_TRICODE";
            final String kaiCode = dialogEdit.ctrlOwnerCompany.getValue();
            final String optParam1 = "";
            final String optParam2 = "";

            if (Util.isNullOrEmpty(kaiCode)) {
                dialogEdit.ctrlOwnerCompany.requestTextFocus();
                showMessage(dialogEdit, "I00003", "C00633");

                return;
            }

            CodeNameRefDisplayDialogCtrl dialog1 = new CodeNameRefDisplayDialogCtrl(dialogEdit, findType, kaiCode,
                    optParam1, optParam2, "");
            dialog1.show(true);
            if (dialog1.isSettle()) {

                String[] info = dialog1.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                dialogEdit.ctrlAgent.requestTextFocus();
            }
        } catch (Exception e) {
            errorHandler(dialogEdit, e, "E00009");
        }
    }

    /**
     * 資金使途 - 検索ボタン 押下時の処理
     * 
     * @param bfield
     */
    protected void doCtrlPurposeActionClick(TButtonField bfield) {
        try {
            // Unlike the vessel, agent and lender lookups, the purpose lookup opens even with an
            // empty owner company.
            final String findType = "T_YOTCODE";
            final String kaiCode = dialogEdit.ctrlOwnerCompany.getValue();
            final String optParam1 = "";
            final String optParam2 = "";

            CodeNameRefDisplayDialogCtrl dialog1 = new CodeNameRefDisplayDialogCtrl(dialogEdit, findType, kaiCode,
                    optParam1, optParam2, "");
            dialog1.show(true);
            if (dialog1.isSettle()) {

                String[] info = dialog1.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                // info[3] becomes yotKbn, which getDataList sends with the purpose.
                // doCtrlPurposeFocusLost sets the same field from "other1" of the servlet result.
                yotKbn = info[3];

                dialogEdit.ctrlPurpose.requestTextFocus();
            }
        } catch (Exception e) {
            errorHandler(dialogEdit, e, "E00009");
        }
    }

    /**
     * 貸付先 - 検索ボタン 押下時の処理
     * 
     * @param bfield
     */
    protected void doCtrlLenderActionClick(TButtonField bfield) {
        try {
            final String findType = "T_TRICODE";
            final String kaiCode = dialogEdit.ctrlOwnerCompany.getValue();
            final String optParam1 = "";
            final String optParam2 = "";

            if (Util.isNullOrEmpty(kaiCode)) {
                showMessage(dialogEdit, "I00003", "C00633");
                dialogEdit.ctrlOwnerCompany.requestTextFocus();

                return;
            }

            CodeNameRefDisplayDialogCtrl dialog1 = new CodeNameRefDisplayDialogCtrl(dialogEdit, findType, kaiCode,
                    optParam1, optParam2, "");
            dialog1.show(true);
            if (dialog1.isSettle()) {

                String[] info = dialog1.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                dialogEdit.ctrlLender.requestTextFocus();
            }
        } catch (Exception e) {
            errorHandler(dialogEdit, e, "E00009");
        }
    }

    /**
     * 船会社 - フォーカスロスト
     * 
     * @param bfield
     * @return チェック結果
     */
    protected boolean doCtrlOwnerCompanyFocusLost(TButtonField bfield) {
        try {
            // The displayed name is cleared first, so a stale name never stays beside a changed
            // code.
            bfield.setNoticeValue("");
            // 船舶初期化
            dialogEdit.ctrlVessel.setValue("");
            // The vessel is reset on every focus loss of the owner company, even when the code did
            // not change, because vessel codes are resolved per owner company.
            dialogEdit.ctrlVessel.setNoticeValue("");

            // An empty code is accepted without a server call.
            String code = bfield.getValue();
            if (Util.isNullOrEmpty(code)) {
                return true;
            }

            // Name lookups send flag "findName" with the lookup type and code, and the name comes
            // back under "key".
            clearSendValues();
            addSendValues("flag", "findName");
            addSendValues("findType", "T_KAICODE");
            addSendValues("code", code);
            addSendValues("kaiCode", "");
            addSendValues("optParam1", "");
            addSendValues("optParam2", "");

            boolean success = request(FINDNM_SERVLET);
            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                return true;
            } else {
                // An unresolved code or failed request shows W00081 with the field's language
                // message id, calls clearOldText, keeps focus in the field and returns false.
                errorHandler(dialogEdit, "W00081", dialogEdit.ctrlOwnerCompany.getLangMessageID());
                bfield.clearOldText();
                bfield.requestTextFocus();
                return false;
            }
        } catch (IOException e) {
            // An IOException here returns false, while the vessel, agent and purpose focus-loss
            // handlers return true for the same case.
            errorHandler(dialogEdit, e, "E00009");
            return false;
        }
    }

    /**
     * 貨物船 - フォーカスロスト
     * 
     * @param bfield
     * @return チェック結果
     */
    protected boolean doCtrlVesselFocusLost(TButtonField bfield) {
        try {
            bfield.setNoticeValue("");

            String code = bfield.getValue();
            if (Util.isNullOrEmpty(code)) {
                return true;
            }
            // A vessel code cannot be resolved without an owner company: the code is wiped, focus
            // moves to the owner company field and false is returned.
            String kaiCode = "";
            TButtonField tbOwnerCompany = null;
            kaiCode = dialogEdit.ctrlOwnerCompany.getValue();
            tbOwnerCompany = dialogEdit.ctrlOwnerCompany;
            if (Util.isNullOrEmpty(kaiCode)) {
                showMessage(dialogEdit, "I00003", "C00633");
                bfield.setValue("");
                tbOwnerCompany.requestTextFocus();
                return false;
            }

            clearSendValues();
            addSendValues("flag", "findName");
            addSendValues("findType", "T_VESSCODE");
            addSendValues("code", code);
            addSendValues("kaiCode", dialogEdit.ctrlOwnerCompany.getValue());
            addSendValues("optParam1", "");
            addSendValues("optParam2", "");

            boolean success = request(FINDNM_SERVLET);
            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                return true;
            } else {
                errorHandler(dialogEdit, "W00081", dialogEdit.ctrlVessel.getLangMessageID());
                bfield.clearOldText();
                bfield.requestTextFocus();
                return false;
            }
        } catch (IOException e) {
            errorHandler(dialogEdit, e, "E00009");
            // After an IOException this handler still returns true, so the caller treats the field
            // as accepted.
            return true;
        }
    }

    /**
     * 受託機関 - フォーカスロスト
     * 
     * @param bfield
     * @return チェック結果
     */
    protected boolean doCtrlAgentFocusLost(TButtonField bfield) {
        try {
            bfield.setNoticeValue("");

            String code = bfield.getValue();
            if (Util.isNullOrEmpty(code)) {
                return true;
            }
            String kaiCode = "";
            TButtonField tbOwnerCompany = null;
            kaiCode = dialogEdit.ctrlOwnerCompany.getValue();
            tbOwnerCompany = dialogEdit.ctrlOwnerCompany;
            if (Util.isNullOrEmpty(kaiCode)) {
                showMessage(dialogEdit, "I00003", "C00633");
                bfield.setValue("");
                tbOwnerCompany.requestTextFocus();
                return false;
            }
            clearSendValues();
            addSendValues("flag", "findName");
            addSendValues("findType", "T_TRICODE");
            addSendValues("code", code);
            addSendValues("kaiCode", dialogEdit.ctrlOwnerCompany.getValue());
            addSendValues("optParam1", "");
            addSendValues("optParam2", "");

            boolean success = request(FINDNM_SERVLET);
            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                return true;
            } else {
                errorHandler(dialogEdit, "W00081");
                bfield.clearOldText();
                bfield.requestTextFocus();
                return false;
            }
        } catch (IOException e) {
            errorHandler(dialogEdit, e, "E00009");
            return true;
        }
    }

    /**
     * 資金使途 - フォーカスロスト
     * 
     * @param bfield
     * @return チェック結果
     */
    protected boolean doCtrlPurposeFocusLost(TButtonField bfield) {
        try {
            bfield.setNoticeValue("");

            String code = bfield.getValue();
            if (Util.isNullOrEmpty(code)) {
                return true;
            }
            clearSendValues();
            addSendValues("flag", "findName");
            addSendValues("findType", "T_YOTCODE");
            addSendValues("code", code);
            addSendValues("kaiCode", dialogEdit.ctrlOwnerCompany.getValue());
            addSendValues("optParam1", "");
            addSendValues("optParam2", "");

            boolean success = request(FINDNM_SERVLET);
            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                // A resolved purpose also updates yotKbn from "other1"; a failed lookup leaves
                // yotKbn at its previous value.
                yotKbn = Util.avoidNull(map.get("other1"));
                return true;
            } else {
                errorHandler(dialogEdit, "W00081");
                bfield.clearOldText();
                bfield.requestTextFocus();
                return false;
            }
        } catch (IOException e) {
            errorHandler(dialogEdit, e, "E00009");
            return true;
        }
    }

    /**
     * 貸付先 - フォーカスロスト
     * 
     * @param bfield
     * @return チェック結果
     */
    protected boolean doCtrlLenderLostFocus(TButtonField bfield) {
        try {
            bfield.setNoticeValue("");

            String code = bfield.getValue();
            // Only a non-empty code is looked up. An empty code skips the lookup, still sets the
            // flag below and returns true.
            if (!Util.isNullOrEmpty(code)) {
                clearSendValues();
                addSendValues("flag", "findName");
                addSendValues("findType", "T_TRICODE");
                addSendValues("code", code);
                addSendValues("kaiCode", dialogEdit.ctrlOwnerCompany.getValue());
                addSendValues("optParam1", "");
                addSendValues("optParam2", "");

                boolean success = request(FINDNM_SERVLET);
                if (!success) {
                    errorHandler(dialogEdit, "W00081");
                    bfield.clearOldText();
                    bfield.requestTextFocus();
                    return false;
                }

                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
            }
            // ssLenderFlag is set both on success and on IOException; only a failed name lookup
            // returns false without setting it.
            dialogEdit.ssLenderFlag = true;
        } catch (IOException e) {
            dialogEdit.ssLenderFlag = true;
            errorHandler(dialogEdit, e, "E00009");
        }

        return true;
    }

    /**
     * 
     * 貸付先リストから貸付先コードと貸付割合を連結した文字列を作成
     * 
     * @param cells_
     * @return 「コード,割合;」の連結文字列
     */
    protected String getDataString(Vector cells_) {
        // Rows are read by position: LENDER_CODE is the lender code and LENDER_RATE is the rate.
        String StrData = "";
        // Builds "code,rate;" for each row. Commas are removed from the rate so that a comma only
        // separates fields. Example: rows [A, 1,500, L1] and [B, 40, L2] give "L1,1500;L2,40;",
        // and an empty list gives an empty string.
        int RowCount = cells.size();
        for (int row = 0; row < RowCount; row++) {
            Vector RowDate = (Vector) cells_.get(row);
            StrData = StrData + RowDate.get(LENDER_CODE) + "," + ((String) RowDate.get(LENDER_RATE)).replace(",", "") + ";";

        }
        return StrData;

    }

    /**
     * 貸付先リストを設定処理
     * 
     * @return true:成功
     */
    protected boolean updateLender() {
        try {
            // Sends the whole lender list as one string with flag "updateLender". The keys
            // "kaiCODE" and "loanDataNO" differ in case from the keys in the other requests and
            // must match what the servlet reads.
            lenderValue = getDataString(cells);
            super.clearSendValues();
            super.addSendValues("flag", "updateLender");
            super.addSendValues("lenderValue", lenderValue);
            super.addSendValues("kaiCODE", dialogEdit.ctrlOwnerCompany.getValue());
            super.addSendValues("loanDataNO", loanDataNo);
            super.addSendValues("prgID", PROGRAM_ID);
            super.addSendValues("usrID", getLoginUserID());
            if (!super.request(TRAGET_SERVLET)) {
                errorHandler(dialogEdit, "E00009");
                return false;
            }
            // list points at cells only after the server accepts the lender list.
            list = cells;

            return true;

        } catch (Exception e) {
            errorHandler(dialogEdit, e, "E00009");
            return false;
        }

    }

    /**
     * 画面データ設定 貸付先リスト
     * 
     */
    protected void setDataList(Vector cells) {
        // The grid is driven by dialogEdit.ds: its cells and row count are replaced, then it is
        // set again as the grid's data source.
        dialogEdit.ds.setCells(cells);
        dialogEdit.ds.setNumRows(cells.size());
        dialogEdit.ssLender.setDataSource(dialogEdit.ds);

        // 明細スタイルを変更（比率列を右寄せ）
        CellStyleModel stDefault = dialogEdit.ssLender.getDefaultCellStyle();
        // A copy of the default cell style is right-aligned and applied to the rate column.
        CellStyleModel stRight = new JCCellStyle(stDefault);
        stRight.setHorizontalAlignment(SwingConstants.RIGHT);
        dialogEdit.ssLender.setCellStyle(-997, LENDER_RATE, stRight);

        // Selection and the current cell move to the first row on every refresh.
        dialogEdit.ssLender.setRowSelection(0, 0);
        dialogEdit.ssLender.setCurrentCell(0, 0);
        // Delete is enabled only when at least one row exists, so the delete button cannot reach
        // del on an empty grid.
        if (dialogEdit.ds.getNumRows() != 0) {
            dialogEdit.btnDel.setEnabled(true);
        } else {
            dialogEdit.btnDel.setEnabled(false);
        }

    }

}
