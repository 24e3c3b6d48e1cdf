/*
 * Drives the edit screen for one company's consolidated-company policy record, loading the login
 * company's name and policy from the servlet when built and letting the user switch to another
 * company code through a reference dialog. Server exchanges follow one pattern: addSendValues with
 * a "flag" naming the operation and the company code, request(TARGET_SERVLET), then getResultList.
 * getDataList and setValues convert between the panel and a keyed map, and mapRef keeps the last
 * snapshot so cancel can roll the screen back to it. Saving runs checkNew, a confirmation,
 * checkCode and then an insert or update request, and isEditable re-derives which dependent fields
 * are editable after each bulk change.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.EventQueue;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.ClientErrorHandler;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 連結会社方針マスタのコントローラー
 */
public class MPC0010ConsolidatedCompanyPolicyMasterEditPanelCtrl extends TPanelCtrlBase {

    /** プログラムID */
    private static final String PROGRAM_ID = "MPC0010";

    /**
     * Snapshot of the panel values taken by getDataList after each load, default fill or save;
     * cancel hands it to setValues to undo unsaved edits, so any path that changes the "clean"
     * state must refresh it.
     */
    Map<String, Object> mapRef = new TreeMap<String, Object>();

    /** ターゲットサーブレット名 */
    private static final String TARGET_SERVLET = "MPC0010ConsolidatedCompanyPolicyMasterServlet";

    /**
     * The screen this controller reads and writes; it is created in the constructor before any
     * other method touches it.
     */
    private MPC0010ConsolidatedCompanyPolicyMasterEditPanel panel;

    /**
     * コンストラクタ
     */
    public MPC0010ConsolidatedCompanyPolicyMasterEditPanelCtrl() {

        // Order matters: the panel must exist before setCompanyName writes the code and name
        // fields, and reflesh runs only when the name lookup found the login company, so an
        // unknown company leaves the disabled state set by setCompanyName.
        try {
            panel = new MPC0010ConsolidatedCompanyPolicyMasterEditPanel(this);
            if (setCompanyName()) {
                reflesh();
            }
            panel.ctrlParentCompanyCode.getButton().requestFocus();
        } catch (IOException e) {
            ClientErrorHandler.handledException(e);
        } catch (Exception e) {
            // Any other failure during construction, including one thrown while building the
            // panel, is reported with message E00010.
            errorHandler(panel.getParentFrame(), e, "E00010");
        }

        // The reference dialog and input verifier are wired later on the event thread, after the
        // constructor has returned and the initial data is on screen.
        EventQueue.invokeLater(new Runnable() {

            public void run() {
                init();
            }
        });
    }

    /**
     * Connects the company-code field to a reference dialog and an input verifier; the dialog
     * callback loads or defaults the policy for a valid code, and the verifier rejects codes that
     * have no name.
     */
    void init() {

        final REFDialogCtrl ref1 = new REFDialogCtrl(panel.ctrlParentCompanyCode, panel.getParentFrame());
        ref1.setTargetServlet(TARGET_SERVLET);
        ref1.setTitleID(getWord("C00087"));
        // Column headings and the dialog title are passed as word IDs, which getWord and the
        // dialog resolve into display text.
        ref1.setColumnLabels("C10233", "C00685", null);
        ref1.setShowsMsgOnError(false);
        ref1.setREFListener(new REFAdapter() {

            @Override
            public Map primaryKeysAppending() {
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", panel.ctrlParentCompanyCode.getValue());
                return keys;
            }

            @Override
            public void goodCodeInputted() {
                try {

                    // Enables all controls and checks every option box; both later branches
                    // overwrite the check states, so this mainly restores the enabled state a
                    // previous blank or rejected code removed.
                    SetCompanyCodeNullEditable(true);

                    String kaiCode = panel.ctrlParentCompanyCode.getValue();

                    if (kaiCode.trim().equals("")) {
                        return;
                    }

                    // 未登録の会社は初期値を設定する
                    if (!checkCode(kaiCode)) {

                        // Defaults for a new company: no item or segment options, start month 4,
                        // yearly input, and a validity range from 1900-01-01 to 2099-12-31.
                        panel.ctlrCompanyName.setValue(panel.ctrlParentCompanyCode.getNoticeValue());
                        panel.chkConsolidatedBreakDownItemManagement.setSelected(false);
                        panel.txtConsolidatedBreakDownItemManagement.setValue("");
                        panel.chkConsolidatedSubItemManagement.setSelected(false);
                        panel.txtConsolidatedSubItemManagement.setValue("");
                        panel.chkSegmentDivision1.setSelected(false);
                        panel.chkSegmentDivision2.setSelected(false);
                        panel.chkSegmentDivision3.setSelected(false);
                        panel.txtSegmentDivision1.setValue("");
                        panel.txtSegmentDivision2.setValue("");
                        panel.txtSegmentDivision3.setValue("");
                        panel.ctrlCurrencyCode.setValue("");
                        panel.numBeginningOfPeriodMonth.setValue("4");
                        panel.rdoOneYear.setSelected(true);
                        panel.rdoHalfYear.setSelected(false);
                        panel.rdoQuarter.setSelected(false);
                        panel.dtBeginDate.getCalendar().setValue(DateUtil.getDate(1900, 1, 1));
                        panel.dtEndDate.getCalendar().setValue(DateUtil.getDate(2099, 12, 31));

                        // isEditable then locks the option text fields because all boxes are
                        // unchecked, and the snapshot makes these defaults the state cancel
                        // returns to.
                        isEditable();
                        mapRef = getDataList();
                    }

                    // A second existence check stops here for unregistered codes, so only
                    // registered companies reach the findone request below; each checkCode call is
                    // its own server round trip.
                    if (!checkCode(kaiCode)) {
                        return;
                    }

                    addSendValues("flag", "findone");
                    addSendValues("kaiCode", kaiCode);
                    if (!request(TARGET_SERVLET)) {
                        errorHandler(panel);
                        return;
                    }

                    // Only the first returned record is read; its cells are copied in order so
                    // index n of colum holds column n for setPanelValue.
                    List recordList = getResultList();

                    Iterator recordIte = recordList.iterator();

                    Iterator dataIte = ((List) recordIte.next()).iterator();
                    Vector<String> colum = new Vector<String>();
                    int column = 0;
                    for (; dataIte.hasNext(); column++) {
                        colum.add(column, (String) dataIte.next());
                    }

                    // The name comes from the reference field's notice text rather than the
                    // record.
                    panel.ctlrCompanyName.setValue(panel.ctrlParentCompanyCode.getNoticeValue());

                    setPanelValue(colum);

                    isEditable();
                    // isEditable runs after setPanelValue so text fields follow the loaded check
                    // boxes, and the snapshot is taken last so cancel restores exactly what was
                    // loaded.
                    mapRef = getDataList();

                } catch (IOException e) {
                    errorHandler(panel);
                }
            }
        });

        ref1.addIgnoredButton(panel.btnReturn);

        panel.ctrlParentCompanyCode.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // refreshName looks up the name for the typed code; a blank notice afterwards
                // means the code was not found.
                ref1.refreshName();

                // Case 1: a code is typed but no name was found. The user is warned with W00081,
                // the field is cleared and keeps focus, and returning false keeps the focus from
                // leaving.
                if (!Util.isNullOrEmpty(panel.ctrlParentCompanyCode.getValue().trim())
                    && Util.isNullOrEmpty(panel.ctrlParentCompanyCode.getNotice().getText().trim())) {
                    showMessage(panel, "W00081", new Object[] { panel.ctrlParentCompanyCode.getValue() });
                    panel.ctrlParentCompanyCode.getField().clearOldText();
                    panel.ctrlParentCompanyCode.requestTextFocus();
                    panel.ctlrCompanyName.setValue("");
                    panel.chkConsolidatedBreakDownItemManagement.setSelected(false);
                    panel.chkConsolidatedSubItemManagement.setSelected(false);
                    panel.chkSegmentDivision1.setSelected(false);
                    panel.chkSegmentDivision2.setSelected(false);
                    panel.chkSegmentDivision3.setSelected(false);
                    panel.ctrlCurrencyCode.setValue("");
                    // These defaults are set before SetCompanyCodeNullEditable(false) below, which
                    // clears the currency, month and dates again, so what remains for those fields
                    // is that method's reset.
                    panel.numBeginningOfPeriodMonth.setValue("4");
                    panel.rdoOneYear.setSelected(true);
                    panel.dtBeginDate.getCalendar().setValue(DateUtil.getDate(1900, 1, 1));
                    panel.dtEndDate.getCalendar().setValue(DateUtil.getDate(2099, 12, 31));
                    SetCompanyCodeNullEditable(false);
                    isEditable();

                    return false;
                } else if (Util.isNullOrEmpty(panel.ctrlParentCompanyCode.getValue().trim())) {
                    panel.ctlrCompanyName.setValue("");
                    SetCompanyCodeNullEditable(false);
                    isEditable();
                }
                return true;
            }
        });

    }

    /**
     * 会社コード：NULL空白可
     * 
     * @param isEitable
     */
    public void SetCompanyCodeNullEditable(boolean isEitable) {

        try {
            panel.dtBeginDate.getCalendar().setValue(DateUtil.toYMDDate(""));
            panel.dtEndDate.getCalendar().setValue(DateUtil.toYMDDate(""));
            panel.chkConsolidatedBreakDownItemManagement.setSelected(isEitable);
            panel.chkConsolidatedBreakDownItemManagement.setEnabled(isEitable);
            panel.chkConsolidatedSubItemManagement.setSelected(isEitable);
            panel.chkConsolidatedSubItemManagement.setEnabled(isEitable);
            panel.chkSegmentDivision1.setSelected(isEitable);
            panel.chkSegmentDivision1.setEnabled(isEitable);
            panel.chkSegmentDivision2.setSelected(isEitable);
            panel.chkSegmentDivision2.setEnabled(isEitable);
            panel.chkSegmentDivision3.setSelected(isEitable);
            panel.chkSegmentDivision3.setEnabled(isEitable);
            panel.numBeginningOfPeriodMonth.setEditable(isEitable);
            panel.ctrlCurrencyCode.setEditable(isEitable);
            panel.rdoHalfYear.setEnabled(isEitable);
            panel.rdoOneYear.setEnabled(isEitable);
            panel.rdoQuarter.setEnabled(isEitable);
            // The return and settle buttons follow the same flag, so with false the user can
            // neither roll back nor save.
            panel.btnReturn.setEnabled(isEitable);
            panel.btnSettle.setEnabled(isEitable);
            panel.dtEndDate.setEnabled(isEitable);
            panel.dtBeginDate.setEnabled(isEitable);

            // These resets run for both flag values, so callers that want defaults such as month 4
            // must set them after this call, as goodCodeInputted does.
            panel.ctrlCurrencyCode.setValue("");
            panel.numBeginningOfPeriodMonth.setValue("");
            panel.rdoOneYear.setSelected(true);
        } catch (ParseException e) {
            ClientErrorHandler.handledException(e);

        }
    }

    /**
     * @return panel
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * @param colum
     */
    public void setPanelValue(Vector<String> colum) {
        try {
            // A flag is checked only when its cell is exactly "1"; any other value, such as "0",
            // leaves the box unchecked.
            panel.chkConsolidatedBreakDownItemManagement.setSelected((colum.get(4)).equals("1"));
            panel.txtConsolidatedBreakDownItemManagement.setValue(colum.get(5));
            panel.chkConsolidatedSubItemManagement.setSelected((colum.get(2)).equals("1"));
            panel.txtConsolidatedSubItemManagement.setValue(colum.get(3));
            panel.chkSegmentDivision1.setSelected((colum.get(6)).equals("1"));
            panel.chkSegmentDivision2.setSelected((colum.get(7)).equals("1"));
            panel.chkSegmentDivision3.setSelected((colum.get(8)).equals("1"));
            panel.txtSegmentDivision1.setValue(colum.get(9));
            panel.txtSegmentDivision2.setValue(colum.get(10));
            panel.txtSegmentDivision3.setValue(colum.get(11));
            panel.ctrlCurrencyCode.setValue(colum.get(12));
            panel.numBeginningOfPeriodMonth.setValue(colum.get(13));
            // The input period cell selects one radio: "0" yearly, "1" half-yearly, "2" quarterly;
            // with any other value none of the three is selected.
            panel.rdoOneYear.setSelected((colum.get(15)).equals("0"));
            panel.rdoHalfYear.setSelected((colum.get(15)).equals("1"));
            panel.rdoQuarter.setSelected((colum.get(15)).equals("2"));
            // Dates arrive as strings and are parsed by DateUtil.toYMDDate; if parsing fails,
            // fields set above keep their new values.
            panel.dtBeginDate.getCalendar().setValue(DateUtil.toYMDDate(colum.get(17)));
            panel.dtEndDate.getCalendar().setValue(DateUtil.toYMDDate(colum.get(18)));
        } catch (ParseException e) {
            ClientErrorHandler.handledException(e);
        }
    }

    /**
     * 「戻る」ボタン押下時処理
     */
    public void cancel() {
        // After Q00018 is confirmed, the panel is rolled back to the mapRef snapshot; declining
        // leaves the edits in place.
        if (showConfirmMessage(panel, "Q00018")) {
            try {
                setValues(mapRef);

            } catch (Exception ex) {
                errorHandler(panel.getParentFrame(), ex.getMessage());
            }
        }
    }

    /**
     * 再検索する
     * 
     * @throws IOException
     */
    private boolean reflesh() throws IOException {
        boolean dataExists = true;
        String kaiCode = getLoginUserCompanyCode();
        addSendValues("flag", "findone");
        addSendValues("kaiCode", kaiCode);
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
            return false;
        }

        List recordList = getResultList();
        Vector<Vector> cells = new Vector<Vector>();
        Iterator recordIte = recordList.iterator();
        // With no stored policy the current panel state is taken as the baseline, so cancel
        // returns to it.
        if (!recordIte.hasNext()) {
            dataExists = false;
            isEditable();
            mapRef = getDataList();
        }

        int row = 0;
        int column;
        if (recordIte.hasNext()) {

            // Each record is applied in turn, so if several come back the last one is what the
            // panel shows and what mapRef holds.
            while (recordIte.hasNext()) {
                Iterator dataIte = ((List) recordIte.next()).iterator();
                Vector<String> colum = new Vector<String>();
                column = 0;

                while (dataIte.hasNext()) {
                    colum.add(column, (String) dataIte.next());
                    column++;
                }
                setPanelValue(colum);

                isEditable();
                mapRef = getDataList();
                cells.add(row, colum);
                row++;
            }
        }
        return dataExists;
    }

    /**
     * ログイン会社の会社名を設定する。
     * 
     * @return データが存在する場合true
     * @throws IOException
     */
    public boolean setCompanyName() throws IOException {
        boolean dataExists = true;
        String kaiCode = getLoginUserCompanyCode();
        addSendValues("flag", "findname");
        addSendValues("kaiCode", kaiCode);
        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
            return false;
        }

        List recordList = getResultList();
        Iterator recordIte = recordList.iterator();
        // An empty result locks the form through SetCompanyCodeNullEditable(false), and the false
        // return stops the constructor from loading a policy.
        if (!recordIte.hasNext()) {
            dataExists = false;
            SetCompanyCodeNullEditable(false);
            isEditable();
        }

        int row = 0;
        int column;
        if (recordIte.hasNext()) {

            while (recordIte.hasNext()) {
                Iterator dataIte = ((List) recordIte.next()).iterator();
                Vector<String> colum = new Vector<String>();
                column = 0;

                while (dataIte.hasNext()) {
                    colum.add(column, (String) dataIte.next());
                    column++;
                }
                panel.ctrlParentCompanyCode.setValue(kaiCode);
                panel.ctlrCompanyName.setValue(colum.get(0));
                row++;
            }

        }
        return dataExists;
    }

    /**
     * 登録処理
     */
    void insert() {
        try {
            modify(getDataList(), true);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 更新処理
     */
    void update() {
        try {
            modify(getDataList(), false);
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 「更新」ボタン押下時処理
     */
    void edit() {

        try {

            String kaiCode = panel.ctrlParentCompanyCode.getValue();

            // checkCode returns true when its request fails, so a failed check leads to the update
            // path after its error is shown.
            if (!checkCode(kaiCode)) {
                insert();
            } else {
                update();
            }

        } catch (IOException e) {
            errorHandler(panel);
        }
    }

    /**
     * コードの存在チェックを行う。
     * 
     * @param kaiCode
     * @return コードが存在する場合true
     * @throws IOException
     */
    boolean checkCode(String kaiCode) throws IOException {

        if (Util.isNullOrEmpty(kaiCode)) {
            return false;

        }

        addSendValues("flag", "checkcode");
        addSendValues("kaiCode", kaiCode);

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);
            // A failed request reports the error and answers true, which callers treat as an
            // existing record.
            return true;
        }
        List result = super.getResultList();

        if (result.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Saves after validation: a checkNew failure stops with its own message, otherwise the user
     * confirms Q00004 and edit decides between insert and update.
     */
    void disposePanel() {

        try {

            if (!checkNew()) {
                return;
            }

            if (showConfirmMessage(panel, "Q00004")) {

                edit();

            }

        } catch (Exception ex) {
            // Also catches a NumberFormatException from checkNew when the start month is not
            // numeric, reporting the exception message.
            errorHandler(panel.getParentFrame(), ex.getMessage());
        }

    }

    /**
     * データの登録を行います。
     * 
     * @param map コードリスト
     * @param isInsert true:登録 false:修正
     * @throws IOException
     */
    private void modify(Map map, boolean isInsert) throws IOException {

        super.addSendValues("flag", isInsert ? "insert" : "update");
        super.addSendValues("kaiCode", (String) map.get("kaiCode"));// 会社コード
        super.addSendValues("kaiName", (String) map.get("kaiName"));// 会社名称
        super.addSendValues("cmpHkmKbn", (String) map.get("cmpHkmKbn"));// 科目別分管理
        super.addSendValues("cmpHkmName", (String) map.get("cmpHkmName"));// 科目別分名称(子科目名称)
        super.addSendValues("cmpUkmKbn", (String) map.get("cmpUkmKbn"));// 内訳科目別管理
        super.addSendValues("cmpUkmName", (String) map.get("cmpUkmName"));// 内訳科目別管理名称
        super.addSendValues("knrKbn1", (String) map.get("knrKbn1"));// セグメント区分１
        super.addSendValues("knrKbn2", (String) map.get("knrKbn2"));// セグメント区分２
        super.addSendValues("knrKbn3", (String) map.get("knrKbn3"));// セグメント区分３
        super.addSendValues("knrName1", (String) map.get("knrName1"));// 管理区分１名称
        super.addSendValues("knrName2", (String) map.get("knrName2"));// 管理区分２名称
        super.addSendValues("knrName3", (String) map.get("knrName3"));// 管理区分３名称
        super.addSendValues("curCode", (String) map.get("curCode"));// 通貨コード
        super.addSendValues("cmpKisYu", (String) map.get("cmpKisYu"));// 期首月
        super.addSendValues("ksnNyuKbn", (String) map.get("ksnNyuKbn"));// 業績入力区分
        // Date values are sent as strings formatted by DateUtil.toYMDHMSString.
        super.addSendValues("strDate", DateUtil.toYMDHMSString((Date) map.get("strDate")));// 有効期限開始
        super.addSendValues("endDate", DateUtil.toYMDHMSString((Date) map.get("endDate")));// 有効期限終了
        super.addSendValues("prgID", PROGRAM_ID);
        super.addSendValues("usrID", getLoginUserID());

        if (!request(TARGET_SERVLET)) {
            errorHandler(panel);

        }
        // The snapshot is refreshed after the request whether or not it succeeded, so cancel
        // afterwards returns to the values just sent.
        mapRef = getDataList();
    }

    /**
     * @return Map
     */
    Map<String, Object> getDataList() {

        Map<String, Object> map = new TreeMap<String, Object>();

        map.put("kaiCode", panel.ctrlParentCompanyCode.getValue());
        map.put("kaiName", panel.ctlrCompanyName.getValue());
        // The sub-item box maps to cmpHkmKbn and the breakdown box to cmpUkmKbn, the same pairing
        // setValues uses in reverse.
        if (panel.chkConsolidatedSubItemManagement.isSelected()) {
            map.put("cmpHkmKbn", "1");
        } else {
            map.put("cmpHkmKbn", "0");
        }

        map.put("cmpHkmName", panel.txtConsolidatedSubItemManagement.getText());

        if (panel.chkConsolidatedBreakDownItemManagement.isSelected()) {
            map.put("cmpUkmKbn", "1");
        } else {
            map.put("cmpUkmKbn", "0");
        }
        map.put("cmpUkmName", panel.txtConsolidatedBreakDownItemManagement.getText());

        if (panel.chkSegmentDivision1.isSelected()) {
            map.put("knrKbn1", "1");
        } else {
            map.put("knrKbn1", "0");
        }
        if (panel.chkSegmentDivision2.isSelected()) {
            map.put("knrKbn2", "1");
        } else {
            map.put("knrKbn2", "0");
        }
        if (panel.chkSegmentDivision3.isSelected()) {
            map.put("knrKbn3", "1");
        } else {
            map.put("knrKbn3", "0");
        }
        map.put("knrName1", panel.txtSegmentDivision1.getText());
        map.put("knrName2", panel.txtSegmentDivision2.getText());
        map.put("knrName3", panel.txtSegmentDivision3.getText());
        map.put("curCode", panel.ctrlCurrencyCode.getValue());
        map.put("cmpKisYu", panel.numBeginningOfPeriodMonth.getValue());
        // The period key holds "0", "1" or "2" for yearly, half-yearly or quarterly; when no radio
        // is selected the key is left out.
        if (panel.rdoOneYear.isSelected()) {
        	map.put("ksnNyuKbn", "0");
		} else if(panel.rdoHalfYear.isSelected()){
			map.put("ksnNyuKbn", "1");
		} else if(panel.rdoQuarter.isSelected()){
			map.put("ksnNyuKbn", "2");
		}
        
        // Dates are stored as the date fields' values, which modify casts to Date and setValues
        // puts back into the calendars.
        map.put("strDate", panel.dtBeginDate.getValue());
        map.put("endDate", panel.dtEndDate.getValue());
        return map;
    }

    /**
     * Reverse of getDataList: writes each mapped value back into its control, then re-runs
     * isEditable so text fields match the restored check boxes.
     */
    void setValues(Map map) {
        panel.ctrlParentCompanyCode.setValue((String) map.get("kaiCode"));
        panel.ctlrCompanyName.setValue((String) map.get("kaiName"));
        panel.chkConsolidatedSubItemManagement.setSelected(((String) map.get("cmpHkmKbn")).equals("1"));
        panel.txtConsolidatedSubItemManagement.setValue(map.get("cmpHkmName"));
        panel.chkConsolidatedBreakDownItemManagement.setSelected(((String) map.get("cmpUkmKbn")).equals("1"));
        panel.txtConsolidatedBreakDownItemManagement.setValue(map.get("cmpUkmName"));
        panel.chkSegmentDivision1.setSelected(((String) map.get("knrKbn1")).equals("1"));
        panel.chkSegmentDivision2.setSelected(((String) map.get("knrKbn2")).equals("1"));
        panel.chkSegmentDivision3.setSelected(((String) map.get("knrKbn3")).equals("1"));
        panel.txtSegmentDivision1.setValue(map.get("knrName1"));
        panel.txtSegmentDivision2.setValue(map.get("knrName2"));
        panel.txtSegmentDivision3.setValue(map.get("knrName3"));
        panel.ctrlCurrencyCode.setValue((String) map.get("curCode"));
        panel.numBeginningOfPeriodMonth.setValue((String) map.get("cmpKisYu"));
        // Each radio is compared with its own code, so exactly one is selected only when the
        // stored value is "0", "1" or "2".
        panel.rdoOneYear.setSelected(((String) map.get("ksnNyuKbn")).equals("0"));
        panel.rdoHalfYear.setSelected(((String) map.get("ksnNyuKbn")).equals("1"));
        panel.rdoQuarter.setSelected(((String) map.get("ksnNyuKbn")).equals("2"));
        panel.dtBeginDate.getCalendar().setValue((Date) map.get("strDate"));
        panel.dtEndDate.getCalendar().setValue((Date) map.get("endDate"));
        isEditable();



    }

    /**
     * 入力項目の編集可能、または無効を制御する。
     */
    public void isEditable() {
        // The breakdown option is allowed only under the sub-item option, so clearing sub-item
        // also disables and clears everything belonging to breakdown.
        if (panel.chkConsolidatedSubItemManagement.isSelected()) {
            panel.txtConsolidatedSubItemManagement.setEditable(true);
            panel.chkConsolidatedBreakDownItemManagement.setEnabled(true);
        } else {

            panel.txtConsolidatedSubItemManagement.setEditable(false);
            panel.txtConsolidatedSubItemManagement.setValue("");
            panel.chkConsolidatedBreakDownItemManagement.setEnabled(false);
            panel.chkConsolidatedBreakDownItemManagement.setSelected(false);
            panel.txtConsolidatedBreakDownItemManagement.setEditable(false);
            panel.txtConsolidatedBreakDownItemManagement.setValue("");
        }

        if (panel.chkSegmentDivision1.isSelected()) {
            panel.txtSegmentDivision1.setEditable(true);
        } else if (!panel.chkSegmentDivision1.isSelected()) {
            panel.txtSegmentDivision1.setEditable(false);
            panel.txtSegmentDivision1.setValue("");
        }
        if (panel.chkSegmentDivision2.isSelected()) {
            panel.txtSegmentDivision2.setEditable(true);
        } else if (!panel.chkSegmentDivision2.isSelected()) {
            panel.txtSegmentDivision2.setEditable(false);
            panel.txtSegmentDivision2.setValue("");
        }
        if (panel.chkSegmentDivision3.isSelected()) {
            panel.txtSegmentDivision3.setEditable(true);
        } else if (!panel.chkSegmentDivision3.isSelected()) {
            panel.txtSegmentDivision3.setEditable(false);
            panel.txtSegmentDivision3.setValue("");

        }

        // The breakdown check comes last so it sees the state the sub-item branch may have just
        // changed; if it ran first, an unchecked breakdown text could stay editable.
        if (panel.chkConsolidatedBreakDownItemManagement.isSelected()) {
            panel.txtConsolidatedBreakDownItemManagement.setEditable(true);
        } else if (!panel.chkConsolidatedBreakDownItemManagement.isSelected()) {
            panel.txtConsolidatedBreakDownItemManagement.setEditable(false);
            panel.txtConsolidatedBreakDownItemManagement.setValue("");
        }

    }

    boolean checkNew() {

        if (Util.isNullOrEmpty(panel.ctrlParentCompanyCode.getValue())) {
            super.showMessage(panel, "I00002", "C10233");
            panel.ctrlParentCompanyCode.requestTextFocus();
            return false;
        } else if (Util.isNullOrEmpty(panel.txtConsolidatedSubItemManagement.getText())
                    && panel.chkConsolidatedSubItemManagement.isSelected()) {
            super.showMessage(panel, "I00002", "C10293");
            panel.txtConsolidatedSubItemManagement.requestFocus();
            return false;
        } else if (Util.isNullOrEmpty(panel.txtConsolidatedBreakDownItemManagement.getText())
                    && panel.chkConsolidatedBreakDownItemManagement.isSelected()) {
            super.showMessage(panel, "I00002", "C10288");
            panel.txtConsolidatedBreakDownItemManagement.requestFocus();
            return false;
        } else if (Util.isNullOrEmpty(panel.txtSegmentDivision1.getText()) && panel.chkSegmentDivision1.isSelected()) {
            super.showMessage(panel, "I00002", "C10306");
            panel.txtSegmentDivision1.requestFocus();
            return false;
        } else if (Util.isNullOrEmpty(panel.txtSegmentDivision2.getText()) && panel.chkSegmentDivision2.isSelected()) {
            super.showMessage(panel, "I00002", "C10307");
            panel.txtSegmentDivision2.requestFocus();
            return false;
        } else if (Util.isNullOrEmpty(panel.txtSegmentDivision3.getText()) && panel.chkSegmentDivision3.isSelected()) {
            super.showMessage(panel, "I00002", "C10308");
            panel.txtSegmentDivision3.requestFocus();
            return false;
        } else if (Util.isNullOrEmpty(panel.ctrlCurrencyCode.getValue())) {
            super.showMessage(panel, "I00002", "C00665");
            panel.ctrlCurrencyCode.requestTextFocus();
            return false;
        } else if (Util.isNullOrEmpty(panel.numBeginningOfPeriodMonth.getValue())) {
            super.showMessage(panel, "I00002", "C00105");
            panel.numBeginningOfPeriodMonth.requestTextFocus();
            return false;
        } else if (Util.isNullOrEmpty(panel.dtBeginDate.getValue())) {
            super.showMessage(panel, "W00034", "C00055");
            panel.dtBeginDate.requestTextFocus();
            return false;
        } else if (Util.isNullOrEmpty(panel.dtEndDate.getValue())) {
            super.showMessage(panel, "W00034", "C00261");
            panel.dtEndDate.requestTextFocus();
            return false;
        } else if (!Util.isNullOrEmpty(panel.numBeginningOfPeriodMonth.getValue())
                   && (Integer.parseInt(panel.numBeginningOfPeriodMonth.getValue()) > 12 || Integer.parseInt(panel.numBeginningOfPeriodMonth.getValue()) < 1)) {
            super.showMessage(panel, "W00065", new Object[] { "1", "12" });
            panel.numBeginningOfPeriodMonth.requestTextFocus();
            return false;
        } else if (!Util.isNullOrEmpty(panel.dtBeginDate.getValue()) && !Util.isNullOrEmpty(panel.dtEndDate.getValue())
                   && !Util.isSmallerThenByYMD(panel.dtBeginDate.getValue(), panel.dtEndDate.getValue())) {
            super.showMessage(panel, "W00035", "");
            panel.dtBeginDate.requestTextFocus();
            return false;
        }

        return true;
    }
}
