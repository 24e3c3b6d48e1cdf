/*
 * Drives a modal dialog for editing one vessel divestment record (sale or scrap) and sends the
 * result to a servlet as an insert or an update. The constructor builds the dialog, and setValues
 * fills it from a map whose keys match the map that getDataList later builds back from the
 * widgets. update() runs the steps in order: checkDialog, then findRecord (insert mode only), then
 * a confirmation, then modify, and it hides the dialog only when all of them succeed. The public
 * IS_INSERT field chooses between the insert and update paths. The vessel field depends on the
 * owner company field: changing the company clears the vessel, and vessel lookups need a company
 * code.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Frame;
import java.io.IOException;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 売却/解撤編集ダイアログControl
 */
public class OW0040EditDisplayDialogCtrl extends TAppletClientBase {

    /**
     * Servlet that receives the findrecord, insert and update requests from findRecord and modify.
     */
    private static final String TRAGET_SERVLET = "OW0040DivestmentEntryServlet";

    /**
     * ISO code taken from Locale.JAPAN; getDataList uses it as curCode when the currency combo is
     * at any index other than 0.
     */
    private static final String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();

    /**
     * ISO code taken from Locale.US; it matches combo index 0, and setValues maps a "USD" curCode
     * back to that index.
     */
    private static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();

    /** 検索サーブレット */
    private static final String FINDNM_SERVLET = "CodeNameRefServlet";

    /** プログラムコード */
    private static final String PROGRAM_ID = "OW0040";

    /** 表示ダイアログ */
    public OW0040EditDisplayDialog dialog;

    /**
     * Defaults to true and is set from outside. When true, checkDialog also rejects unresolved
     * code names, and update() runs findRecord before saving.
     */
    public boolean IS_INSERT = true;

    /**
     * コンストラクタ
     *
     * @param parent
     * @param titleid
     */
    OW0040EditDisplayDialogCtrl(Frame parent, String titleid) {
        dialog = new OW0040EditDisplayDialog(parent, true, this, titleid);
        dialog.setSize(600, 310);
    }

    /**
     * 表示ダイアログ表示
     */
    void show() {
        dialog.setVisible(true);
    }

    /**
     * Every value read from the map is cast to String. For the radio and combo choices, only "01"
     * (status, divKbn) or "USD" (curCode) selects the first option; anything else, including a
     * missing key, selects the second.
     */
    void setValues(Map map) {
        try {
            dialog.ctrlOwnerCompany.setValue((String)map.get("kaiCode"));
            dialog.ctrlOwnerCompany.setNoticeValue((String)map.get("kaiName"));
            dialog.ctrlVesselName.setValue((String)map.get("vessCode"));
            dialog.ctrlVesselName.setNoticeValue((String)map.get("vessName"));
            dialog.numDivestYear.setValue((String)map.get("divYear"));

            if ("01".equals(map.get("statusCode"))) {
                dialog.rdoContract.setSelected(true);
            } else {
                dialog.rdoSimulation.setSelected(true);
            }

            if ("01".equals(map.get("divKbn"))) {
                dialog.rdoSale.setSelected(true);
            } else {
                dialog.rdoScrap.setSelected(true);
            }

            // Stored amounts may carry spaces and thousands separators. For example, " 1,200,000 "
            // becomes "1200000" before it is shown.
            dialog.numDivestAmount.setValue(toNumberStr((String)map.get("divAmount")));

            if ("USD".equals(map.get("curCode"))) {
                dialog.cmbDivestAmount.setSelectedIndex(0);
            } else {
                dialog.cmbDivestAmount.setSelectedIndex(1);
            }

            // When flag is "update", the company and vessel fields and their lookup buttons are
            // disabled, so the record's key cannot be changed while editing.
            dialog.ctrlOwnerCompany.setEditable(!"update".equals(map.get("flag")));
            dialog.ctrlOwnerCompany.getButton().setEnabled(!"update".equals(map.get("flag")));
            dialog.ctrlVesselName.setEditable(!"update".equals(map.get("flag")));
            dialog.ctrlVesselName.getButton().setEnabled(!"update".equals(map.get("flag")));

            // Length limits are set after the values, so they restrict later typing in these
            // fields.
            dialog.ctrlOwnerCompany.setMaxLength(10);
            dialog.ctrlVesselName.setMaxLength(10);
            dialog.numDivestAmount.setMaxLength(12);
        } catch (Exception e) {
        }
    }

    /**
     * ダイアログを閉じる
     */
    void disposeDialog() {
        dialog.setVisible(false);
    }

    /**
     * 決定か取消
     *
     * @return true:決定
     */
    boolean isSettle() {
        return dialog.isSettle;
    }

    /**
     * 指定箇所チェック
     *
     * @return false 不当入力あり
     */
    boolean checkDialog() {
        // 入力をテーブルへ反映
        dialog.btnSettle.transferFocus();

        // In insert mode, a code with an empty name means the lost-focus lookup already failed and
        // showed its own warning, so this returns false without a second message.
        if (IS_INSERT && !Util.isNullOrEmpty(dialog.ctrlOwnerCompany.getValue())
            && Util.isNullOrEmpty(dialog.ctrlOwnerCompany.getNoticeValue())) {
            return false;
        }

        if (IS_INSERT && !Util.isNullOrEmpty(dialog.ctrlVesselName.getValue())
            && Util.isNullOrEmpty(dialog.ctrlVesselName.getNoticeValue())) {
            return false;
        }

        // 会社名
        if (Util.isNullOrEmpty(dialog.ctrlOwnerCompany.getValue())) {
            // The required fields are checked in the order company, vessel, year, amount. The
            // first empty one gets message I00002 with its label ID and takes focus.
            super.showMessage(dialog, "I00002", new Object[]{dialog.ctrlOwnerCompany.getLangMessageID()});
            dialog.ctrlOwnerCompany.requestTextFocus();
            return false;
        }

        // 船名
        if (Util.isNullOrEmpty(dialog.ctrlVesselName.getValue())) {
            super.showMessage(dialog, "I00002", new Object[]{dialog.ctrlVesselName.getLangMessageID()});
            dialog.ctrlVesselName.requestTextFocus();
            return false;
        }
        // 年度
        if (Util.isNullOrEmpty(dialog.numDivestYear.getValue())) {
            super.showMessage(dialog, "I00002", new Object[]{dialog.numDivestYear.getLangMessageID()});
            dialog.numDivestYear.requestTextFocus();
            return false;
        }
        // 売却/解撤金額
        if (Util.isNullOrEmpty(dialog.numDivestAmount.getValue())) {
            super.showMessage(dialog, "I00002", new Object[]{dialog.numDivestAmount.getLangMessageID()});
            dialog.numDivestAmount.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * レコードを取得する
     *
     * @param map 編集した値のMap
     * @return true:正常
     * @throws IOException
     */
    private boolean findRecord(Map map) throws IOException {
        // The parameter set is cleared first, so only the flag and the two key codes go to the
        // servlet.
        super.clearSendValues();
        super.addSendValues("flag", "findrecord");
        super.addSendValues("kaiCode", (String)map.get("kaiCode"));
        super.addSendValues("vessCode", (String)map.get("vessCode"));

        boolean result = request(TRAGET_SERVLET);

        // A false result is shown through errorHandler and stops update() before the confirmation
        // step.
        if (!result) {
            errorHandler(dialog);
            return false;
        }

        return true;
    }

    /**
     * 更新・登録を行う
     *
     * @param map 編集した値のMap
     * @param IS_INSERT true:登録
     * @return true:正常
     * @throws IOException
     */
    private boolean modify(Map map, boolean IS_INSERT) throws IOException {
        super.clearSendValues();
        // This parameter hides the field of the same name; update() passes the field's value in.
        super.addSendValues("flag", IS_INSERT ? "insert" : "update");
        super.addSendValues("kaiCode", (String)map.get("kaiCode"));
        super.addSendValues("vessCode", (String)map.get("vessCode"));
        super.addSendValues("statusCode", (String)map.get("statusCode"));
        super.addSendValues("divYear", (String)map.get("divYear"));
        super.addSendValues("divKbn", (String)map.get("divKbn"));
        super.addSendValues("curCode", (String)map.get("curCode"));
        super.addSendValues("divAmount", (String)map.get("divAmount"));

        // This literal has the same value as PROGRAM_ID.
        super.addSendValues("prgID", "OW0040");
        super.addSendValues("usrID", getLoginUserID());

        boolean result = request(TRAGET_SERVLET);

        if (!result) {
            errorHandler(dialog);
            dialog.ctrlOwnerCompany.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 売却/解撤情報の更新・登録
     */
    void update() {
        try {

            // Validation runs first, so no server request is made while a required field is empty.
            if (!checkDialog()) {
                return;
            }

            if (IS_INSERT) {
                // findRecord receives a fresh map read from the widgets; update mode skips this
                // lookup.
                if (!findRecord(getDataList())) {
                    dialog.ctrlOwnerCompany.requestTextFocus();
                    return;
                }
            }

            // If the user declines, focus goes back to the settle button and the dialog stays open
            // for further edits.
            if (!showConfirmMessage(dialog, "Q00004", new Object[0])) {
                dialog.btnSettle.requestFocus();
                return;
            }

            // The map is rebuilt from the widgets rather than reused from the lookup step.
            if (!modify(getDataList(), IS_INSERT)) {
                dialog.btnReturn.requestFocus();
                return;
            }

            // The dialog is hidden only after a successful save; every earlier exit leaves it
            // visible.
            disposeDialog();
        } catch (Exception e) {
            // Any exception from the steps above, including IOException from the requests, is
            // reported as W00083.
            errorHandler(dialog, e, "W00083", new Object[0]);
        }
    }

    /**
     * 編集した値のMapを返す
     *
     * @return 編集した値のMap
     */
    Map getDataList() {
        // A TreeMap keeps the keys sorted. The same map feeds findRecord and modify, and can be
        // passed back to setValues.
        Map map = new TreeMap();

        map.put("kaiCode", dialog.ctrlOwnerCompany.getValue());
        map.put("kaiName", dialog.ctrlOwnerCompany.getNoticeValue());
        
        map.put("vessCode", dialog.ctrlVesselName.getValue());
        map.put("vessName", dialog.ctrlVesselName.getNoticeValue());

        // Each choice stores both a code and a display word, "01" for contract and "02" for
        // simulation, so callers can show the name without another lookup.
        if (dialog.rdoContract.isSelected()) {
            map.put("statusCode", "01");
            map.put("statusName", getWord("C01364"));
        } else {
            map.put("statusCode", "02");
            map.put("statusName", getWord("C01470"));
        }

        String year = dialog.numDivestYear.getValue();
        map.put("divYear", year);

        // The division code is "01" when rdoSale is selected, otherwise "02", paired with its
        // display word.
        if (dialog.rdoSale.isSelected()) {
            map.put("divKbn", "01");
            map.put("divKbnName", getWord("C01461"));
        } else {
            map.put("divKbn", "02");
            map.put("divKbnName", getWord("C01463"));
        }

        // Index 0 gives USD and any other index gives JPY. This mirrors setValues, so a loaded
        // record keeps its currency when saved again.
        if (dialog.cmbDivestAmount.getSelectedIndex() == 0) {
            map.put("curCode", USD);
            map.put("curName", getWord("C01334"));
        } else {
            map.put("curCode", JPY);
            map.put("curName", getWord(Character.toString('¥')));
        }

        map.put("divAmount", dialog.numDivestAmount.getValue());

        return map;
    }

    /**
     * 会社コードのフォーカスを外れた時に、名称を表示する
     *
     * @param bfield 選択された部品
     * @return true:正常
     */
    boolean doOwnerCompanyLostFocus(TButtonField bfield) {
        try {
            // A new company code makes the chosen vessel invalid, because vessel lookups are
            // filtered by company, so the vessel code and name are cleared too.
            bfield.setNoticeValue(""); // 一度、表示エリアをクリアする
            dialog.ctrlVesselName.setValue("");
            dialog.ctrlVesselName.setNoticeValue("");

            String code = bfield.getValue();

            // An empty code is not an error: the name stays blank and the lookup is skipped.
            if (Util.isNullOrEmpty(code)) {
                return true;
            }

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
                // The name is read from the "key" entry of the result, and a missing value becomes
                // an empty string.
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));

                return true;
            }

            // On a failed lookup the name stays empty. Insert-mode checkDialog later relies on
            // that empty name to block saving.
            errorHandler(dialog, "W00081",
                         new Object[]{dialog.ctrlOwnerCompany.getLangMessageID()});

            bfield.clearOldText();
            bfield.requestTextFocus();

            return false;

        } catch (IOException e) {
            // I/O failures during the lookup are reported as E00009 and the method returns false.
            errorHandler(dialog, e, "E00009", new Object[0]);
            return false;
        }
    }

    /**
     * 船コードのフォーカスを外れた時に、名称を表示する
     *
     * @param bfield 選択された部品
     * @return true:正常
     */
    boolean doVesselLostFocus(TButtonField bfield) {
        try {
            bfield.setNoticeValue(""); // 一度、表示エリアをクリアする

            String code = bfield.getValue();

            if (Util.isNullOrEmpty(code)) {
                return true;
            }

            // A vessel code is resolved only together with its company, so a company code must be
            // entered first.
            String kaiCode = dialog.ctrlOwnerCompany.getValue();

            if (Util.isNullOrEmpty(kaiCode)) {
                showMessage(dialog, "I00003",
                            new Object[]{dialog.ctrlOwnerCompany.getLangMessageID()});
                bfield.requestTextFocus();

                return false;
            }

            clearSendValues();
            addSendValues("flag", "findName");
            addSendValues("findType", "T_VESSCODE04");
            addSendValues("code", code);
            // The company code narrows the T_VESSCODE04 lookup to vessels of that company.
            addSendValues("kaiCode", kaiCode);
            addSendValues("optParam1", "");
            addSendValues("optParam2", "");

            boolean success = request(FINDNM_SERVLET);

            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));

                return true;
            }

            errorHandler(dialog, "W00081", new Object[]{dialog.ctrlVesselName.getLangMessageID()});
            bfield.clearOldText();
            bfield.requestTextFocus();

            return false;

        } catch (IOException e) {
            errorHandler(dialog, e, "E00009", new Object[0]);
            return false;
        }
    }

    /**
     * 会社アクションクリック
     *
     * @param bfield ボタンフィールド
     */
    void doBtnOwnerCompanyClick(TButtonField bfield) {
        try {
            // 取得するデータ
            String findType = "T_KAICODE";

            // 条件や成否条件
            String kaiCode = "";
            String optParam1 = "";
            String optParam2 = "";

            // A code and name picker for companies, with no extra conditions.
            CodeNameRefDisplayDialogCtrl dlg = new CodeNameRefDisplayDialogCtrl(dialog,
                findType, kaiCode, optParam1, optParam2, "");

            dlg.show(true);

            // The picker's result is read after show returns; a cancelled picker leaves the field
            // unchanged.
            if (dlg.isSettle()) {
                // 選択されたコードと名称を取得
                String[] info = dlg.getSelectedInfo();
                // info[0] holds the selected code and info[1] its display name.
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                // ロストフォーカス
                dialog.ctrlVesselName.setValue("");
                dialog.ctrlVesselName.setNoticeValue("");
                // The vessel fields were cleared above for the same reason as in
                // doOwnerCompanyLostFocus, and focus returns to the company field.
                dialog.ctrlOwnerCompany.requestTextFocus();
            }

        } catch (Exception e) {
            errorHandler(dialog, e, "E00009", new Object[0]);
        }
    }

    /**
     * 船アクションクリック
     *
     * @param bfield ボタンフィールド
     */
    void doBtnVesselActionClick(TButtonField bfield) {
        try {
            // 取得するデータ
            String findType = "T_VESSCODE04";

            String kaiCode = dialog.ctrlOwnerCompany.getValue();
            String optParam1 = "";
            String optParam2 = "";

            // 会社名未選択時はメッセージ表示
            if (Util.isNullOrEmpty(kaiCode)) {
                // The label is the fixed message ID "C00633" rather than the field's
                // getLangMessageID, unlike in doVesselLostFocus.
                showMessage(dialog, "I00003", new Object[]{"C00633"});
                dialog.ctrlOwnerCompany.requestTextFocus();
                return;
            }

            // The picker is limited to the chosen company through kaiCode.
            CodeNameRefDisplayDialogCtrl dlg = new CodeNameRefDisplayDialogCtrl(dialog,
                findType, kaiCode, optParam1, optParam2, "");

            dlg.show(true);

            if (dlg.isSettle()) {
                // 選択されたコードと名称を取得
                String[] info = dlg.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                // ロストフォーカス
                dialog.ctrlVesselName.requestTextFocus();
            }

        } catch (Exception e) {
            errorHandler(dialog, e, "E00009", new Object[0]);
        }
    }

    /**
     * スペース及びカンマ文字削除
     * @param strNumber
     * @return カンマ文字削除後の文字列
     */
    private String toNumberStr(String strNumber) {
        // A null amount becomes an empty string, which checkDialog then treats as missing.
        if (strNumber == null){
            return "";
        }
        String temp = strNumber.trim();
        temp = temp.replace(",","");
        return temp;
    }

    /**
     * 言語IDより、メッセージを取得する
     *
     * @param langMessageID 言語メッセージID
     * @return メッセージ
     */
    public String getWordByID(String langMessageID) {
        // Public access to the inherited getWord, for resolving a message ID to its display text.
        return getWord(langMessageID);
    }

}
