/*
 * Drives the fixed-asset registration dialog: it fills the dialog from a record map, validates the
 * fields and gathers them back into a map, and sends insert or update requests to the registration
 * servlet through the request methods inherited from TAppletClientBase. Focus-lost and
 * lookup-button handlers resolve company, vessel, asset kind, asset number and outline codes to
 * display names through the code-name servlet, clearing dependent fields as they go. setMethod
 * fetches depreciation method codes per company and asset kind and keeps them in strDeprMethod1
 * and strDeprMethod2; fixDeprRate turns them into percentage rates from two fixed tables. All
 * requests share one send-value buffer, so each one starts with clearSendValues. IS_INSERT must be
 * set before setValues, because it decides which key fields stay editable.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.awt.Frame;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 固定資産情報登録
 */
public class OW0060EditDisplayDialogCtrl extends TAppletClientBase {

    /** Dialogインスタンス */
    public OW0060EditDisplayDialog dialog;

    /** プログラムID */
    private static final String PROGRAM_ID = "OW0060";

    /** コード名称取得Servlet */
    private static final String FINDNM_SERVLET = "CodeNameRefServlet";

    /** 固定資産情報登録Servlet */
    private static final String TRAGET_SERVLET = "OW0060FixedAssetInformationRegistrationServlet";

    /** 資産No */
    private String strCapNo = "";

    /** データ種別 */
    private String strRecType = "";
    
    /** 追加モードかどうか */
    public boolean IS_INSERT = true;

    /** 資産マスタ取込区分 */
    public String strTakeinKen = "";
    
    /** 資産マスタデータ連番 */
    public String strLoanDataNo = "";

    /** 会計減価償却方法区分 */
    public String strDeprMethod1 = "0";

    /** 財務減価償却方法区分 */
    public String strDeprMethod2 = "0";
    
    /**
     * コンストラクタ
     *
     * @param parent Dialogの親Frame
     * @param strTitleID タイトルID
     */
    public OW0060EditDisplayDialogCtrl(Frame parent, String strTitleID) {
        // Builds the dialog with this controller passed in, so the dialog's events call back into
        // the handlers below. The financial-side fields hidden below still receive values in
        // setValues and are still read by getDataList, so their contents are sent to the server
        // even though the user cannot see them.
        dialog = new OW0060EditDisplayDialog(parent, true, this, strTitleID);
        dialog.setSize(900, 415);
        
        // GUI多言語化対応      
        dialog.setLangMessageID(strTitleID);
        
        // 非表示にする項目
        dialog.pnlRangeSpecification3.setVisible(false);

        // 財務耐用年数
        dialog.numUsefulLife.setVisible(false);

        // 旧償却率
        dialog.numExtinguishmentRate.setVisible(false);

        // 財務残減価
        dialog.numSalvageValue.setVisible(false);

        // 財務減価償却方法
        dialog.numExtinguishmentMethod.setVisible(false);
    }

    /**
     * 表示します。
     */
    void show() {
        // Nothing here fills the fields, so any record data must already have been loaded with
        // setValues.
        dialog.setVisible(true);
    }

    /**
     * 詳細データを設定します。
     *
     * @param map 表示データ
     */
    void setValues(Map map) {

        // Everything runs inside one try. An exception, such as a missing deprMethod1 reaching
        // equals, is reported with E00009, and the remaining steps are skipped, including the
        // mode-dependent locking.
        try {
            // 資本的支出ボタン
            if ("0".equals(map.get("assetKbn"))) {
                // Any assetKbn other than "0", including a missing one, selects the
                // capital-expenditure button; getDataList maps the two buttons back to "0" and
                // "1".
                dialog.rdoBody.setSelected(true);
            } else {
                dialog.rdoCapitalExpenditures.setSelected(true);
            }

            // データ状態ボタン
            if ("01".equals(map.get("status"))) {
                // Likewise, status "01" selects the contract button and anything else selects
                // simulation, which getDataList writes back as "02".
                dialog.rdoContract.setSelected(true);
            } else {
                dialog.rdoSimulation.setSelected(true);
            }

            // 会社コード
            dialog.ctrlOwnerCompany.setValue((String) map.get("kaiCode"));
            // Each code field holds the code as its value and the looked-up name as its notice
            // text; getDataList reads both back under the same key pairs.
            dialog.ctrlOwnerCompany.setNoticeValue((String) map.get("kaiName"));

            // 船コード
            dialog.ctrlVesselCode.setValue((String) map.get("vessCode"));
            dialog.ctrlVesselCode.setNoticeValue((String) map.get("vessName"));

            // 資産Noコード
            dialog.ctrlAssetsNumber.setValue((String) map.get("trueAsset"));
            // For the asset number field, the notice slot holds assetNo rather than a name. Later
            // lookups overwrite that notice with the number returned by getMaxAssetNumber or with
            // "000000".
            dialog.ctrlAssetsNumber.setNoticeValue((String) map.get("assetNo"));

            // 資産種類コード
            dialog.ctrlAssetsKind.setValue((String) map.get("assetKind"));
            dialog.ctrlAssetsKind.setNoticeValue((String) map.get("assetKindName"));

            // 資産名称
            dialog.ctrlAssetsName.setValue((String) map.get("assetName"));

            // 取得年月日
            if (map.get("acqDate") != null && !map.get("acqDate").equals("")) {
                // Null and empty strings both leave the date blank; any other string is parsed by
                // DateUtil.toYMDDate.
                dialog.dtGetDate.setValue(DateUtil.toYMDDate((String) map.get("acqDate")));
            } else {
                dialog.dtGetDate.setValue(null);
            }

            // 償却開始年月
            if (map.get("startYm") != null && !map.get("startYm").equals("")) {
                // "/01" is appended to startYm to make a full date for the picker; getDataList
                // cuts the formatted date back to its first seven characters.
                dialog.dtExtinguishmentBeginDate.setValue(DateUtil.toYMDDate((String) map.get("startYm") + "/01"));
            } else {
                dialog.dtExtinguishmentBeginDate.setValue(null);
            }

            // 期首簿価
            dialog.numBeginningOfYearBookValue.setValue(toNumberStr((String) map.get("beginCost")));

            // 取得金額
            dialog.numNumAmount.setValue(toNumberStr((String) map.get("cost")));

            // 会計耐用年数
            dialog.numAccountingUsefulLife.setValue(toNumberStr((String) map.get("estimatedLife")));

            // 会計残減価
            dialog.numAccountingSalvageValue.setValue(toNumberStr((String) map.get("salvageAmount")));

            // 財務耐用年数
            dialog.numUsefulLife.setValue(toNumberStr((String) map.get("estimatedLife2")));

            // 財務残減価
            dialog.numSalvageValue.setValue(toNumberStr((String) map.get("salvageAmount2")));

            // 摘要名称
            dialog.ctrlOutline.setNoticeValue((String) map.get("outLine"));
            // 摘要コード
            dialog.ctrlOutline.setValue((String) map.get("outLineCode"));

            // 資産No
            strCapNo = (String) map.get("capNo");

            // データ種別
            strRecType = (String) map.get("recType");

            // 会計減価償却方法区分
            strDeprMethod1 = (String) map.get("deprMethod1");

            // 財務減価償却方法区分
            strDeprMethod2 = (String) map.get("deprMethod2");

            // 会計減価償却方法区分
            if (strDeprMethod1.equals("1")) {
                // The method code is stored first and then shown as a localized word. Codes other
                // than 1, 2, 4 and 5 leave the label as it was, whereas setMethod clears it in
                // that case.
                dialog.numAccountingExtinguishmentMethod.setValue(getWord("C00376"));
            } else if (strDeprMethod1.equals("2")) {
                dialog.numAccountingExtinguishmentMethod.setValue(getWord("C02236"));
            } else if (strDeprMethod1.equals("4")) {
                dialog.numAccountingExtinguishmentMethod.setValue(getWord("C02237"));
            } else if (strDeprMethod1.equals("5")) {
                dialog.numAccountingExtinguishmentMethod.setValue(getWord("C02238"));
            }

            // 財務減価償却方法区分
            if (strDeprMethod2.equals("1")) {
                // The financial label follows the same code-to-word mapping and is filled even
                // though the constructor hid it.
                dialog.numExtinguishmentMethod.setValue(getWord("C00376"));
            } else if (strDeprMethod2.equals("2")) {
                dialog.numExtinguishmentMethod.setValue(getWord("C02236"));
            } else if (strDeprMethod2.equals("4")) {
                dialog.numExtinguishmentMethod.setValue(getWord("C02237"));
            } else if (strDeprMethod2.equals("5")) {
                dialog.numExtinguishmentMethod.setValue(getWord("C02238"));
            }

            // 財務耐用年数値により、旧償却率を設定
            setNumUsefulLife(dialog.numUsefulLife, strDeprMethod2, dialog.numExtinguishmentRate);

            // 会計耐用年数値により、償却率を設定
            setNumUsefulLife(dialog.numAccountingUsefulLife, strDeprMethod1, dialog.numAccountingExtinguishmentRate);

            // Both rates are computed above only after the life fields and both method codes are
            // loaded, because setNumUsefulLife reads all of them. In update mode the key codes,
            // their lookup buttons, the radio buttons and btnTake are locked, so the record key
            // shown cannot be changed.
            if (!IS_INSERT) {
                // 更新モードの場合、キー部品を操作不可と設定
                dialog.ctrlOwnerCompany.setEditable(false);
                // Each lookup button is disabled along with its text field, because the click
                // handlers write the selected code straight into the field.
                dialog.ctrlOwnerCompany.getButton().setEnabled(false);
                dialog.ctrlVesselCode.setEditable(false);
                dialog.ctrlVesselCode.getButton().setEnabled(false);
                dialog.ctrlAssetsNumber.setEditable(false);
                dialog.ctrlAssetsNumber.getButton().setEnabled(false);
                dialog.ctrlAssetsKind.setEditable(false);
                dialog.ctrlAssetsKind.getButton().setEnabled(false);
                dialog.rdoBody.setEnabled(false);
                dialog.rdoCapitalExpenditures.setEnabled(false);
                dialog.rdoContract.setEnabled(false);
                dialog.rdoSimulation.setEnabled(false);
                dialog.btnTake.setEnabled(false);

            } else {
                // 追加モードの場合、キー部品を操作可と設定   
                dialog.ctrlOwnerCompany.setEnabled(true);
                dialog.ctrlVesselCode.setEnabled(true);
                dialog.ctrlAssetsNumber.setEnabled(true);
                dialog.ctrlAssetsKind.setEnabled(true);
                dialog.rdoBody.setEnabled(true);
                dialog.rdoCapitalExpenditures.setEnabled(true);
                dialog.rdoContract.setEnabled(true);
                dialog.rdoSimulation.setEnabled(true);
                dialog.btnTake.setEnabled(true);
            }
            
            // 資産Noを取得する処理
            if (IS_INSERT && !dialog.ctrlAssetsNumber.getValue().equals(""))
                doAssetsNumberLostFocus(dialog.ctrlAssetsNumber);

            // 期首簿価を設定
            if (map.get("deginCostMst") != null && map.get("deginCostMst").equals("0"))
                setBeginningOfYearBookValue(false);
        } catch (Exception ex) {
            // The dialog stays open with whatever fields were filled before the failure.
            errorHandler(dialog, ex, "E00009");

        }
    }

    /**
     * ダイアログを閉じます。
     */
    void disposeDialog() {
        // The dialog is only hidden, not disposed, so the caller can still read its fields and its
        // isSettle flag afterwards.
        dialog.setVisible(Boolean.FALSE);
    }

    /**
     * 確定されたかどうかを返します。
     *
     * @return 確定された場合true
     */
    boolean isSettle() {
        // Returns the flag kept on the dialog itself; no code in this controller writes it.
        return dialog.isSettle;
    }

    /**
     * ダイアログの物件をチェックします。
     * 
     * @return boolean ダイアログチェック結果
     */
    boolean checkDialog() {

        // 会社コード入力チェック
        if (Util.isNullOrEmpty(dialog.ctrlOwnerCompany.getValue())) {
            // 会社コードを入力してください。
            super.showMessage(dialog, "I00002", dialog.ctrlOwnerCompany.getLangMessageID());
            // Checks run in a fixed order and stop at the first empty field. Each shows I00002
            // with that field's label ID and moves focus there, so only one message appears per
            // attempt.
            dialog.ctrlOwnerCompany.requestTextFocus();
            return false;
        }

        // 船コード入力チェック
        if (Util.isNullOrEmpty(dialog.ctrlVesselCode.getValue())) {
            // 船コードを入力してください。
            super.showMessage(dialog, "I00002", dialog.ctrlVesselCode.getLangMessageID());
            dialog.ctrlVesselCode.requestTextFocus();
            return false;
        }

        // 資産種類コード入力チェック
        if (Util.isNullOrEmpty(dialog.ctrlAssetsKind.getValue())) {
            // 資産種類コードを入力してください。
            super.showMessage(dialog, "I00002", dialog.ctrlAssetsKind.getLangMessageID());
            dialog.ctrlAssetsKind.requestTextFocus();
            return false;
        }

        // 資産Noコード入力チェック
        if (Util.isNullOrEmpty(dialog.ctrlAssetsNumber.getValue())) {
            // 資産Noコードを入力してください。
            super.showMessage(dialog, "I00002", dialog.ctrlAssetsNumber.getLangMessageID());
            dialog.ctrlAssetsNumber.requestTextFocus();
            return false;
        }

        // 取得年月日入力チェック
        if (Util.isNullOrEmpty(dialog.dtGetDate.getValue())) {
            // 取得年月日を入力してください。
            super.showMessage(dialog, "I00002", dialog.dtGetDate.getLangMessageID());
            dialog.dtGetDate.requestTextFocus();
            return false;
        }

        // 資産名称入力チェック
        if (Util.isNullOrEmpty(dialog.ctrlAssetsName.getValue())) {
            // 資産名称を入力してください。
            super.showMessage(dialog, "I00002", dialog.ctrlAssetsName.getLangMessageID());
            dialog.ctrlAssetsName.requestTextFocus();
            return false;
        }

        // 取得金額入力チェック
        if (Util.isNullOrEmpty(dialog.numNumAmount.getValue())) {
            // 取得金額を入力してください。
            super.showMessage(dialog, "I00002", dialog.numNumAmount.getLangMessageID());
            dialog.numNumAmount.requestTextFocus();
            return false;
        }

        // 会計耐用年数
        if (Util.isNullOrEmpty(dialog.numAccountingUsefulLife.getValue())) {
            // 会計耐用年数を入力してください。
            super.showMessage(dialog, "I00002", dialog.numAccountingUsefulLife.getLangMessageID());
            // Only the accounting life is required among the numeric fields; the hidden financial
            // life, both salvage values and the beginning book value may stay empty.
            dialog.numAccountingUsefulLife.requestTextFocus();
            return false;
        }

        // 摘要名称入力チェック
        if (Util.isNullOrEmpty(dialog.ctrlOutline.getNoticeValue())) {
            //　摘要名称を入力してください。
            super.showMessage(dialog, "I00002", "C00384");
            // For the outline, the name in the notice text is required rather than the code. The
            // message uses the fixed label ID C00384, and focus goes to the notice component
            // instead of the text field.
            dialog.ctrlOutline.getNotice().requestFocus();
            return false;
        }

        // Returning true means every required field passed; update relies on this before sending
        // any request.
        return true;
    }

    /**
     * 追加処理モードでデータベースに該当のデータがあるかないかを検索します。
     *
     * @param map 画面データ
     * @return true : とれた, false : とれなかった
     * @throws IOException
     */
    private boolean findRecord(Map map) throws IOException {
        // リクエスト送信
        super.clearSendValues();
        // update calls this only in insert mode, with a fresh getDataList snapshot. The flag
        // findrecord selects the servlet operation. The vessel code goes out as vesselCode here
        // but as vessCode in modify.
        super.addSendValues("flag", "findrecord");
        super.addSendValues("kaiCode", (String) map.get("kaiCode"));
        super.addSendValues("trueAsset", (String) map.get("trueAsset"));
        super.addSendValues("assetKbn", (String) map.get("assetKbn"));
        super.addSendValues("assetNo", (String) map.get("assetNo"));
        // capNo and recType are the values stored by setValues, not values the user can edit.
        super.addSendValues("capNo", (String) map.get("capNo"));
        super.addSendValues("recType", (String) map.get("recType"));
        super.addSendValues("assetKind", (String) map.get("assetKind"));
        super.addSendValues("vesselCode", (String) map.get("vessCode"));

        // Only the boolean outcome is used; no result map is read. Failure is reported through
        // errorHandler before returning false.
        boolean success = request(TRAGET_SERVLET);
        
        if (!success) {
            errorHandler(dialog);
            return false;
        }

        return true;
    }

    /**
     * データベースを更新します。
     *
     * @param map 画面データ
     * @param isInsert true : 追加 false : 更新
     * @return true : 成功, false : 失敗
     * @throws IOException IOExceptionが起きました。
     */
    private boolean modify(Map map, boolean isInsert) throws IOException {
        // リクエスト送信
        super.clearSendValues();
        // One request serves both insert and update, and the flag is the only difference. Names
        // are sent along with codes, together with the import fields, the program ID and the login
        // user.
        super.addSendValues("flag", isInsert ? "insert" : "update");
        super.addSendValues("assetKbn", (String) map.get("assetKbn"));
        super.addSendValues("status", (String) map.get("status"));
        super.addSendValues("kaiCode", (String) map.get("kaiCode"));
        super.addSendValues("kaiName", (String) map.get("kaiName"));
        super.addSendValues("vessCode", (String) map.get("vessCode"));
        super.addSendValues("vessName", (String) map.get("vessName"));
        super.addSendValues("assetKind", (String) map.get("assetKind"));
        super.addSendValues("assetKindName", (String) map.get("assetKindName"));
        super.addSendValues("trueAsset", (String) map.get("trueAsset"));
        super.addSendValues("assetNo", (String) map.get("assetNo"));
        super.addSendValues("assetName", (String) map.get("assetName"));
        super.addSendValues("acqDate", (String) map.get("acqDate"));
        super.addSendValues("startYm", (String) map.get("startYm"));
        super.addSendValues("beginCost", (String) map.get("beginCost"));
        super.addSendValues("cost", (String) map.get("cost"));
        super.addSendValues("estimatedLife", (String) map.get("estimatedLife"));
        super.addSendValues("salvageAmount", (String) map.get("salvageAmount"));
        super.addSendValues("estimatedLife2", (String) map.get("estimatedLife2"));
        super.addSendValues("salvageAmount2", (String) map.get("salvageAmount2"));
        super.addSendValues("outLine", (String) map.get("outLine"));
        // These two come from controller fields, not from the map, so they keep whatever value an
        // earlier import left in them.
        super.addSendValues("takeinKbn", strTakeinKen);
        super.addSendValues("loanDataNo", strLoanDataNo);
        // capNo and recType are empty strings unless setValues stored other values.
        super.addSendValues("capNo", (String) map.get("capNo"));
        super.addSendValues("recType", (String) map.get("recType"));
        super.addSendValues("prgID", PROGRAM_ID);
        super.addSendValues("usrID", getLoginUserID());

        boolean success = request(TRAGET_SERVLET);
        // On failure focus first returns to the company code; update then moves it on to
        // btnReturn.
        if (!success) {
            errorHandler(dialog);
            dialog.ctrlOwnerCompany.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * データをデータベースに登録します。
     */
    void update() {

        // Order matters: validation first, then the existence check by findRecord (insert only),
        // then the Q00004 confirmation, then the write. Each failed step moves focus and returns,
        // leaving the dialog open.
        try {
            // ダイアログの物件をチェックします。
            if (!checkDialog()) return;

            // getDataList is called separately for findRecord and for modify, so each request
            // reads the fields as they are at that moment.
            if (IS_INSERT && !findRecord(getDataList())) {
                dialog.ctrlOwnerCompany.requestTextFocus();
                return;
            }

            // 登録してよろしいですか？
            if (!showConfirmMessage(dialog, "Q00004")) {
                // Declining the confirmation puts focus on btnSettle so the user can confirm
                // again.
                dialog.btnSettle.requestFocus();
                return;
            }

            // データベースを更新します。
            if (!modify(getDataList(), IS_INSERT)) {
                dialog.btnReturn.requestFocus();
                return;
            }

            // Only a successful write hides the dialog; isSettle is not touched here.
            disposeDialog();
        } catch (Exception ex) {
            // Any exception, including an IOException from findRecord or modify, is reported with
            // W00083 and leaves the dialog open.
            errorHandler(dialog, ex, "W00083");
        }
    }

    /**
     * @return map data
     */
    Map getDataList() {
        // A TreeMap keeps the keys sorted. Numeric fields pass through toNumberStr, so "1,234" is
        // stored as "1234".
        Map map = new TreeMap();

        // 資本的支出ボタン
        if (dialog.rdoBody.isSelected()) {
            // rdoBody gives "0" and otherwise "1", matching the test in setValues.
            map.put("assetKbn", "0");
        } else {
            map.put("assetKbn", "1");
        }

        // データ状態ボタン
        if (dialog.rdoContract.isSelected()) {
            map.put("status", "01");
        } else {
            map.put("status", "02");
        }

        // 会社コード
        map.put("kaiCode", dialog.ctrlOwnerCompany.getValue());
        map.put("kaiName", dialog.ctrlOwnerCompany.getNoticeValue());

        // 船コード
        map.put("vessCode", dialog.ctrlVesselCode.getValue());
        map.put("vessName", dialog.ctrlVesselCode.getNoticeValue());

        // 資産種類コード
        map.put("assetKind", dialog.ctrlAssetsKind.getValue());
        map.put("assetKindName", dialog.ctrlAssetsKind.getNoticeValue());

        // 資産コード
        map.put("trueAsset", dialog.ctrlAssetsNumber.getValue());
        map.put("assetNo", dialog.ctrlAssetsNumber.getNoticeValue());

        // 資産名称
        map.put("assetName", dialog.ctrlAssetsName.getValue());

        // 取得日
        if (dialog.dtGetDate.getValue() != null) {
            // With no acquisition date the key is left out entirely, whereas startYm below gets an
            // empty string. In that case map.get("acqDate") returns null in findRecord and modify.
            map.put("acqDate", DateUtil.toYMDString(dialog.dtGetDate.getValue()));
        }

        // 償却開始年月
        if (dialog.dtExtinguishmentBeginDate.getValue() != null) {
            // Only the first seven characters of the formatted date are kept. setValues pads them
            // with "/01" when loading.
            map.put("startYm", DateUtil.toYMDString(dialog.dtExtinguishmentBeginDate.getValue()).substring(0, 7));
        } else {
            map.put("startYm", "");
        }

        // 期首帳簿価額
        map.put("beginCost", toNumberStr(dialog.numBeginningOfYearBookValue.getValue()));

        // 取得金額
        map.put("cost", toNumberStr(dialog.numNumAmount.getValue()));

        // 会計耐用年数
        map.put("estimatedLife", toNumberStr(dialog.numAccountingUsefulLife.getValue()));

        // 会計残減価
        map.put("salvageAmount", toNumberStr(dialog.numAccountingSalvageValue.getValue()));

        // 財務耐用年数
        map.put("estimatedLife2", toNumberStr(dialog.numUsefulLife.getValue()));

        // 財務残減価
        map.put("salvageAmount2", toNumberStr(dialog.numSalvageValue.getValue()));

        // 摘要
        map.put("outLine", dialog.ctrlOutline.getNoticeValue());

        // 資産No
        map.put("capNo", strCapNo);

        // データ種別
        map.put("recType", strRecType);

        return map;
    }

    /**
     * 資産の取込を行います。
     */
    void insert() {

        // 資産の取込を行うかの確認
        OW0060VesselPriceEditDisplayDialogCtrl dialogCtrl = new OW0060VesselPriceEditDisplayDialogCtrl(dialog, this);
        // The capture dialog receives this controller. Once it returns, an empty strTakeinKen
        // means nothing was chosen, and the method ends without any request.
        dialogCtrl.show();

        // 取込区分が設定されていない場合
        if (strTakeinKen.equals("")) return;

        try {
            // "000000" stays as the asset number notice when getMaxAssetNumber fails. The request
            // is keyed by the current company and asset number codes.
            String strAssetNumber = "000000";

            // リクエスト送信
            clearSendValues();
            addSendValues("kaiCode", dialog.ctrlOwnerCompany.getValue());
            addSendValues("flag", "getMaxAssetNumber");
            addSendValues("trueAsset", dialog.ctrlAssetsNumber.getValue());

            boolean success1 = request(TRAGET_SERVLET);

            if (success1) {
                // The result's maxAssetNumber entry becomes the new notice value.
                Map map1 = getResult();
                strAssetNumber = Util.avoidNull(map1.get("maxAssetNumber"));
            }

            // After a capture the asset kind is cleared and the beginning book value made
            // editable. setMethod then reloads the methods for the company with the now-empty
            // asset kind.
            dialog.ctrlAssetsNumber.setNoticeValue(strAssetNumber);
            dialog.ctrlAssetsKind.setValue("");
            dialog.ctrlAssetsKind.setNoticeValue("");

            setBeginningOfYearBookValue(true);
            setMethod(dialog.ctrlOwnerCompany.getValue());
        } catch (IOException e) {
            // Only IOException is caught here; the capture dialog runs before the try.
            errorHandler(dialog, e, "E00009");
        }
    }

    /**
     * 会社コードのFocus lostイベント
     *
     * @param bfield 会社コード
     * @return boolean
     */
    boolean doOwnerCompanyLostFocus(TButtonField bfield) {

        // Every dependent field is reset before the code is read, so leaving the company field
        // clears vessel, asset kind, asset number, outline, and the method and rate displays even
        // when the code did not change. The accounting rate resets to "0", while the financial
        // rate becomes empty.
        try {
            bfield.setNoticeValue("");
            dialog.ctrlVesselCode.setValue("");
            dialog.ctrlVesselCode.setNoticeValue("");
            dialog.ctrlAssetsKind.setValue("");
            dialog.ctrlAssetsKind.setNoticeValue("");
            dialog.ctrlAssetsNumber.setValue("");
            dialog.ctrlAssetsNumber.setNoticeValue("000000");
            dialog.ctrlOutline.setValue("");
            dialog.ctrlOutline.setNoticeValue("");
            dialog.numAccountingExtinguishmentMethod.setValue("");
            dialog.numExtinguishmentMethod.setValue("");
            dialog.numAccountingExtinguishmentRate.setValue("0");
            dialog.numExtinguishmentRate.setValue("");

            String code = bfield.getValue();

            // コードが空白の時
            if (Util.isNullOrEmpty(code)) {
                // An empty code stops here with everything cleared and returns true.
                return true;
            }

            // コードを条件に名称取得
            clearSendValues();
            // Company lookup sends an empty kaiCode, because the company is itself the code being
            // resolved.
            addSendValues("flag", "findName");
            addSendValues("findType", "T_KAICODE");
            addSendValues("code", code);
            addSendValues("kaiCode", "");
            addSendValues("optParam1", "");
            addSendValues("optParam2", "");

            boolean success = request(FINDNM_SERVLET);

            if (success) {
                Map map = getResult();
                // The result's key entry becomes the notice text; setMethod then reloads the
                // method codes for this company.
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                setMethod(code);

                return true;
            }

            // On lookup failure the error is shown, the field's old text is cleared, focus is put
            // back, and false is returned.
            errorHandler(dialog);
            bfield.clearOldText();
            bfield.requestTextFocus();
            return false;
        } catch (IOException e) {
            // An IOException is reported with E00009, and the method falls through to return true.
            errorHandler(dialog, e, "E00009");
        }

        return true;
    }

    /**
     * 選択した会社のイベントを行います。
     *
     * @param bfield 会社コード
     */
    void doBtnOwnerCompanyClick(TButtonField bfield) {

        try {

            // Opens the shared code-name selection dialog for companies with no company filter.
            // isSettle is read only after show(true) returns.
            String findType = "T_KAICODE";
            String kaiCode = "";
            String optParam1 = "";
            String optParam2 = "";

            CodeNameRefDisplayDialogCtrl dialog1 = new CodeNameRefDisplayDialogCtrl(dialog, findType, kaiCode, optParam1, optParam2, "");
            dialog1.show(true);

            if (dialog1.isSettle()) {
                String[] info = dialog1.getSelectedInfo();
                // info[0] is the selected code and info[1] its name. The dependent fields are
                // cleared as in the focus-lost handler, but the method labels are left for
                // setMethod to rewrite or clear when its request succeeds.
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                dialog.ctrlVesselCode.setValue("");
                dialog.ctrlVesselCode.setNoticeValue("");
                dialog.ctrlAssetsKind.setValue("");
                dialog.ctrlAssetsKind.setNoticeValue("");
                dialog.ctrlAssetsNumber.setValue("");
                dialog.ctrlAssetsNumber.setNoticeValue("000000");
                dialog.ctrlOutline.setValue("");
                dialog.ctrlOutline.setNoticeValue("");
                dialog.ctrlOwnerCompany.requestTextFocus();
                setMethod(bfield.getValue());
            }
        } catch (Exception ex) {
            errorHandler(dialog, ex, "E00009");
        }
    }

    /**
     * 選択した船のイベントを行います。
     *
     * @param bfield 船コード
     */
    void doBtnVesselActionClick(TButtonField bfield) {

        try {
            String findType = "T_VESSCODE";
            // Vessel selection is filtered by the current company. An empty company shows I00003
            // and moves focus to the company field before any dialog opens.
            String kaiCode = dialog.ctrlOwnerCompany.getValue();
            String optParam1 = "";
            String optParam2 = "";

            if (Util.isNullOrEmpty(kaiCode)) {
                // 会社コード
                super.showMessage(dialog, "I00003", "C00633");
                dialog.ctrlOwnerCompany.requestTextFocus();
                return;
            }

            CodeNameRefDisplayDialogCtrl dialog1 = new CodeNameRefDisplayDialogCtrl(dialog, findType, kaiCode, optParam1, optParam2, "");
            dialog1.show(true);

            if (dialog1.isSettle()) {
                String[] info = dialog1.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                // Choosing a vessel changes nothing else and does not reload the methods.
                dialog.ctrlVesselCode.requestTextFocus();
            }
        } catch (Exception ex) {
            errorHandler(dialog, ex, "E00009");
        }
    }

    /**
     * 選択した資産種類コードのイベントを行います。
     *
     * @param bfield 資産種類コード
     */
    void doBtnAssetKindActionClick(TButtonField bfield) {

        try {
            // Same company-filtered pattern; in addition, info[3] from the selection decides
            // whether the beginning book value is locked.
            String findType = "T_ASSETKINDCODE"; 
            String kaiCode = dialog.ctrlOwnerCompany.getValue();
            String optParam1 = "";
            String optParam2 = "";

            if (Util.isNullOrEmpty(kaiCode)) {
                // 会社コード
                super.showMessage(dialog, "I00003", "C00633");
                dialog.ctrlOwnerCompany.requestTextFocus();
                return;
            }

            CodeNameRefDisplayDialogCtrl dialog1 = new CodeNameRefDisplayDialogCtrl(dialog, findType, kaiCode, optParam1, optParam2, "");
            dialog1.show(true);

            if (dialog1.isSettle()) {
                String[] info = dialog1.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);

                if ("0".equals(info[3])) {
                    // "0" locks the beginning book value at 0; any other value makes it editable
                    // again.
                    setBeginningOfYearBookValue(false);
                } else {
                    setBeginningOfYearBookValue(true);
                }

                dialog.ctrlAssetsNumber.requestTextFocus();
                // setMethod runs after the new asset kind is written into the field, because it
                // sends dialog.ctrlAssetsKind.getValue() along with the company.
                setMethod(kaiCode);
            }

        } catch (Exception ex) {
            errorHandler(dialog, ex, "E00009");
        }
    }

    /**
     * 選択した摘要コードのイベントを行います。
     *
     * @param bfield 摘要コード
     */
    void doBtnOutLineActionClick(TButtonField bfield) {

        try {
            // Same company-filtered selection, with no follow-up beyond filling the code and the
            // name.
            String findType = "T_TEKCODE"; 
            String kaiCode = dialog.ctrlOwnerCompany.getValue();
            String optParam1 = "";
            String optParam2 = "";

            if (Util.isNullOrEmpty(kaiCode)) {
                // 会社コード
                super.showMessage(dialog, "I00003", "C00633");
                dialog.ctrlOwnerCompany.requestTextFocus();
                return;
            }

            CodeNameRefDisplayDialogCtrl dialog1 = new CodeNameRefDisplayDialogCtrl(dialog, findType, kaiCode, optParam1, optParam2, "");
            dialog1.show(true);

            if (dialog1.isSettle()) {
                String[] info = dialog1.getSelectedInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
            }

        } catch (Exception ex) {
            errorHandler(dialog, ex, "E00009");
        }
    }

    /**
     * 船コードのFocus lostイベント
     *
     * @param bfield 船コード
     * @return boolean
     */
    boolean doVesselLostFocus(TButtonField bfield) {

        try {
            // The old name is cleared first, so an empty or rejected code never keeps a name from
            // earlier.
            bfield.setNoticeValue("");

            String code = bfield.getValue();

            // コードが空の場合
            if (Util.isNullOrEmpty(code)) {
                return true;
            }

            // 会社コードを取得
            String kaiCode = dialog.ctrlOwnerCompany.getValue();

            // A vessel code without a company is refused with I00003 and false, but the vessel
            // code itself is kept.
            if (Util.isNullOrEmpty(kaiCode)) {
                // 会社コードを先に設定してください。
                super.showMessage(dialog, "I00003", "C00633");
                dialog.ctrlOwnerCompany.requestTextFocus();
                return false;
            }

            // コードを条件に名称取得
            clearSendValues();
            addSendValues("flag", "findName");
            addSendValues("findType", "T_VESSCODE");
            addSendValues("code", code);
            addSendValues("kaiCode", kaiCode);
            addSendValues("optParam1", "");
            addSendValues("optParam2", "");

            boolean success = request(FINDNM_SERVLET);

            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                // Only the name is updated; the vessel does not affect the method or rate fields.
                return true;
            }

            errorHandler(dialog);
            bfield.clearOldText();
            bfield.requestTextFocus();
            return false;
        } catch (IOException e) {
            errorHandler(dialog, e, "E00009");
        }

        return true;
    }

    /**
     * 資産種類コードのFocus lostイベント
     *
     * @param bfield 資産種類コード
     * @return boolean
     */
    boolean doAssetKindLostFocus(TButtonField bfield) {

        try {
            // Method and rate displays are reset and the beginning book value made editable before
            // the lookup. An empty code therefore leaves the book value editable with its current
            // value.
            bfield.setNoticeValue("");
            dialog.numAccountingExtinguishmentMethod.setValue("");
            dialog.numExtinguishmentMethod.setValue("");
            dialog.numAccountingExtinguishmentRate.setValue("0");
            dialog.numExtinguishmentRate.setValue("");

            setBeginningOfYearBookValue(true);

            String code = bfield.getValue();

            // コードが空の場合
            if (Util.isNullOrEmpty(code)) {
                return true;
            }

            // 会社コードを取得
            String kaiCode1 = dialog.ctrlOwnerCompany.getValue();

            // kaiCode1 is used only for this check; the same value is read again into kaiCode for
            // the request.
            if (Util.isNullOrEmpty(kaiCode1)) {
                // 会社コード
                super.showMessage(dialog, "I00003", "C00633");
                dialog.ctrlOwnerCompany.requestTextFocus();
                return false;
            }

            // 会社コードを取得
            String kaiCode = dialog.ctrlOwnerCompany.getValue();

            // コードを条件に名称取得
            clearSendValues();
            addSendValues("flag", "findName");
            addSendValues("findType", "T_ASSETKINDCODE");
            addSendValues("code", code);
            addSendValues("kaiCode", kaiCode);
            addSendValues("optParam1", "");
            addSendValues("optParam2", "");

            boolean success = request(FINDNM_SERVLET);

            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));

                // other1 from the lookup plays the role of info[3] in the button handler: "0"
                // locks the beginning book value at 0.
                if ("0".equals(Util.avoidNull(map.get("other1")))) {
                    setBeginningOfYearBookValue(false);
                } else {
                    setBeginningOfYearBookValue(true);
                }

                // setMethod sends the asset kind now in the field together with the company, so
                // the method codes follow the kind just entered.
                setMethod(kaiCode);
                return true;
            }

            errorHandler(dialog);
            bfield.clearOldText();
            bfield.requestTextFocus();
            return false;
        } catch (IOException e) {
            errorHandler(dialog, e, "E00009");
        }

        return true;
    }

    /**
     * 摘要コードのFocus lostイベント
     *
     * @param bfield 摘要コード
     * @return boolean
     */
    boolean doOutLineLostFocus(TButtonField bfield) {

        try {
            String code = bfield.getValue();

            // コードが空の場合
            if (Util.isNullOrEmpty(code)) {
                return true;
            }

            // 会社コードを取得
            String kaiCode = dialog.ctrlOwnerCompany.getValue();

            if (Util.isNullOrEmpty(kaiCode)) {
                // 会社コード
                super.showMessage(dialog, "I00003", "C00633");
                dialog.ctrlOwnerCompany.requestTextFocus();
                return false;
            }

            // コードを条件に名称取得
            clearSendValues();
            addSendValues("flag", "findName");
            addSendValues("findType", "T_TEKCODE");
            addSendValues("code", code);
            addSendValues("kaiCode", kaiCode);
            addSendValues("optParam1", "");
            addSendValues("optParam2", "");

            boolean success = request(FINDNM_SERVLET);

            if (success) {
                Map map = getResult();
                bfield.setNoticeValue(Util.avoidNull(map.get("key")));
                return true;
            }

            errorHandler(dialog);
            bfield.clearOldText();
            bfield.requestTextFocus();
            return false;
        } catch (IOException e) {
            errorHandler(dialog, e, "E00009");
        }

        return true;
    }

    /**
     * 資産Noのフォーカスアウト処理。
     *
     * @param bfield 資産Noコード
     * @return 処理結果 true : 成功, false : 失敗
     */
    boolean doAssetsNumberLostFocus(TButtonField bfield) {

        try {
            // The notice is reset to "000000" first. It ends up holding the next number only when
            // both requests below succeed.
            bfield.setNoticeValue("000000");

            String code = bfield.getValue();

            // コードが空の場合
            if (Util.isNullOrEmpty(code)) {
                return true;
            }

            // 会社コードを取得
            String kaiCode = dialog.ctrlOwnerCompany.getValue();

            if (Util.isNullOrEmpty(kaiCode)) {
                // 会社コード
                super.showMessage(dialog, "I00003", "C00633");
                dialog.ctrlOwnerCompany.requestTextFocus();
                return false;
            }

            // コードを条件に名称取得
            clearSendValues();
            addSendValues("flag", "findName");
            // The code is first checked through the code-name servlet with findType T_VESSCODE and
            // the current company. Only if that succeeds is the next asset number requested.
            addSendValues("findType", "T_VESSCODE");
            addSendValues("code", code);
            addSendValues("kaiCode", kaiCode);
            addSendValues("optParam1", "");
            addSendValues("optParam2", "");

            boolean success = request(FINDNM_SERVLET);

            if (success) {
                String strAssetNumber = "000000";

                // リクエスト送信
                clearSendValues();
                // getMaxAssetNumber is keyed by company and the entered code. If this second
                // request fails, the notice stays "000000" and the method still returns true.
                addSendValues("kaiCode", dialog.ctrlOwnerCompany.getValue());
                addSendValues("flag", "getMaxAssetNumber");
                addSendValues("trueAsset", code);

                boolean success1 = request(TRAGET_SERVLET);

                if (success1) {
                    Map map1 = getResult();
                    strAssetNumber = Util.avoidNull(map1.get("maxAssetNumber"));
                }

                bfield.setNoticeValue(strAssetNumber);

                return true;
            }

            // A failed first lookup clears the field's old text, returns focus to it and returns
            // false.
            errorHandler(dialog);
            bfield.clearOldText();
            bfield.requestTextFocus();
            return false;
        } catch (IOException e) {
            errorHandler(dialog, e, "E00009");
        }

        return true;
    }

    /**
     * 選択した資産Noコードのイベントを行います。
     *
     * @param bfield 資産Noコード
     */
    void doBtnAssetsNumberActionClick(TButtonField bfield) {

        try {
            // The selection list uses findType T_VESSCODE for the current company. After a choice
            // only info[0] is written, and the notice comes from getMaxAssetNumber rather than
            // from the selection's name.
            String findType = "T_VESSCODE";
            String kaiCode = dialog.ctrlOwnerCompany.getValue();
            String optParam1 = "";
            String optParam2 = "";

            if (Util.isNullOrEmpty(kaiCode)) {
                // 会社コード
                super.showMessage(dialog, "I00003", "C00633");
                dialog.ctrlOwnerCompany.requestTextFocus();
                return;
            }

            CodeNameRefDisplayDialogCtrl dialog1 = new CodeNameRefDisplayDialogCtrl(dialog, findType, kaiCode, optParam1, optParam2, "");
            dialog1.show(true);

            if (dialog1.isSettle()) {
                String[] info = dialog1.getSelectedInfo();
                bfield.setValue(info[0]);

                String strAssetNumber = "000000";

                // リクエスト送信
                clearSendValues();
                addSendValues("kaiCode", dialog.ctrlOwnerCompany.getValue());
                addSendValues("flag", "getMaxAssetNumber");
                addSendValues("trueAsset", bfield.getValue());

                boolean success1 = request(TRAGET_SERVLET);

                if (success1) {
                    Map map1 = getResult();
                    strAssetNumber = Util.avoidNull(map1.get("maxAssetNumber"));
                }

                bfield.setNoticeValue(strAssetNumber);
                // Focus moves on to the asset name once the number is set.
                dialog.ctrlAssetsName.requestTextFocus();
            }

        } catch (Exception ex) {
            errorHandler(dialog, ex, "E00009");
        }
    }

    /**
     * 耐用年数のFocusイベント。
     */
    void doNumUsefulLifeFocus() {
        // Focus on a life field clears the method and rate displays and asks setMethod to reload
        // them. If its request succeeds, setMethod also recomputes both rates from the current
        // life values.
        dialog.numAccountingExtinguishmentMethod.setValue("");
        dialog.numExtinguishmentMethod.setValue("");
        dialog.numAccountingExtinguishmentRate.setValue("0");
        dialog.numExtinguishmentRate.setValue("");

        setMethod(dialog.ctrlOwnerCompany.getValue());
    }

    /**
     * 償却率を設定します。
     *
     * @param numUsefulLife 耐用年数
     * @param deprMethod 方法
     * @param numExtinguishmentRate 償却率
     */
    void setNumUsefulLife(TLabelNumericField numUsefulLife, String deprMethod, TLabelNumericField numExtinguishmentRate) {

        // A stored method code of "0", the initial value of strDeprMethod1 and strDeprMethod2,
        // skips the calculation and leaves the rate field unchanged. Otherwise the life text goes
        // to fixDeprRate and the result is written with String.valueOf; for example, life 4 under
        // method "1" gives "25.0".
        if (numUsefulLife.getValue() != "" && !deprMethod.equals("0")) {
            double dlDeprRate = fixDeprRate(deprMethod, numUsefulLife.getValue());
            numExtinguishmentRate.setValue(String.valueOf(dlDeprRate));
        }
    }

    /**
     * 償却率を設定します。
     *
     * @param strDeprMethod 方法
     * @param strEstimatedLif 耐用年数
     * @return 償却率
     */
    double fixDeprRate(String strDeprMethod, String strEstimatedLif) {

        // 耐用年数別の償却率（方法1・5）
        double[] dlFixedRate1;
        // Index n-1 holds the rate for a life of n years, so the 99 entries cover lives 1 to 99;
        // for example, life 5 reads dlFixedRate1[4] = 0.2.
        dlFixedRate1 = new double[] { 0.999, 0.5, 0.333, 0.25, 0.2, 0.166, 0.142, 0.125, 0.111, 0.1, 0.09, 0.083, 0.076, 0.071, 0.066, 0.062, 0.058, 0.055, 0.052, 0.05,
                0.048, 0.046, 0.044, 0.042, 0.04, 0.039, 0.037, 0.036, 0.035, 0.034, 0.033, 0.032, 0.031, 0.03, 0.029, 0.028, 0.027, 0.027, 0.026, 0.025, 0.025, 0.024,
                0.024, 0.023, 0.023, 0.022, 0.022, 0.021, 0.021, 0.02, 0.02, 0.02, 0.019, 0.019, 0.019, 0.018, 0.018, 0.018, 0.017, 0.017, 0.017, 0.017, 0.016, 0.016,
                0.016, 0.016, 0.015, 0.015, 0.015, 0.015, 0.014, 0.014, 0.014, 0.014, 0.014, 0.014, 0.013, 0.013, 0.013, 0.013, 0.013, 0.013, 0.012, 0.012, 0.012, 0.012,
                0.012, 0.012, 0.012, 0.012, 0.011, 0.011, 0.011, 0.011, 0.011, 0.011, 0.011, 0.011, 0.011 };

        // 耐用年数別の償却率（方法2）
        double[] dlFixedRate2;
        // Same layout with 99 entries, used only for method "2"; for example, life 10 reads
        // dlFixedRate2[9] = 0.206.
        dlFixedRate2 = new double[] { 0.999, 0.684, 0.536, 0.438, 0.369, 0.319, 0.28, 0.25, 0.226, 0.206, 0.189, 0.175, 0.162, 0.152, 0.142, 0.134, 0.127, 0.12, 0.114, 0.109,
                0.104, 0.099, 0.095, 0.092, 0.088, 0.085, 0.082, 0.079, 0.076, 0.074, 0.072, 0.069, 0.067, 0.066, 0.064, 0.062, 0.06, 0.059, 0.057, 0.056, 0.055, 0.053,
                0.052, 0.051, 0.05, 0.049, 0.048, 0.047, 0.046, 0.045, 0.044, 0.043, 0.043, 0.042, 0.041, 0.04, 0.04, 0.039, 0.038, 0.038, 0.037, 0.036, 0.036, 0.035,
                0.035, 0.034, 0.034, 0.033, 0.032, 0.032, 0.032, 0.032, 0.031, 0.031, 0.03, 0.03, 0.03, 0.029, 0.029, 0.028, 0.028, 0.028, 0.027, 0.027, 0.026, 0.026,
                0.026, 0.026, 0.026, 0.025, 0.025, 0.025, 0.025, 0.024, 0.024, 0.024, 0.023, 0.023, 0.023 };

        double numDeprRate;
        // inDeprMethod stays 0 for any method other than "1", "2" and "5", including "4", which
        // yields a rate of 0.
        int inDeprMethod = 0;
        int inEstimatedLif = 0;

        // 耐用年数が０の場合、償却率が０と設定します。
        if (strEstimatedLif.equals("0")) return 00.0;

        // 方法の判断
        if (strDeprMethod.equals("1") || strDeprMethod.equals("5")) {
            // Methods "1" and "5" share the first table.
            inDeprMethod = 1;
        } else if (strDeprMethod.equals("2")) {
            inDeprMethod = 2;
        }

        // 耐用年数の判断
        try {
            // A non-numeric life returns 0.0, and so does a life above 99. The length check on
            // dlFixedRate1 also covers dlFixedRate2, because both hold 99 rates.
            inEstimatedLif = Integer.parseInt(strEstimatedLif);

            if (inEstimatedLif > dlFixedRate1.length) {
                return 0.0;
            }
        } catch (Exception ex) {
            return 0.0;
        }

        // 償却率の設定
        numDeprRate = 0.0;

        if (inDeprMethod == 1) {
            // Lookup is by life minus one, since index 0 holds the one-year rate.
            numDeprRate = dlFixedRate1[inEstimatedLif - 1];
        } else if (inDeprMethod == 2) {
            numDeprRate = dlFixedRate2[inEstimatedLif - 1];
        } else {
            numDeprRate = 0.0;
        }

        // Rates are returned as percentages: 0.25 becomes 25.0, and the one-year 0.999 becomes
        // about 99.9.
        return numDeprRate * 100.0;
    }

    /**
     * カンマを外し数字に戻します。
     *
     * @param strNumber 数字列
     * @return 戻した数字の結果
     */
    private String toNumberStr(String strNumber) {
        // Null becomes an empty string. Otherwise surrounding spaces and every comma are removed,
        // so " 1,234,000 " becomes "1234000"; no other formatting is checked.
        if (strNumber == null) {
            return "";
        }

        String temp = strNumber.trim();
        temp = temp.replace(",", "");

        return temp;
    }

    /**
     * 会計と財務減価償却方法を設定します。
     *
     * @param kaiCode 会社コード
     */
    private void setMethod(String kaiCode) {

        // Queries deprMethodFind with the company and whatever asset kind is in its field at call
        // time, so callers that change the kind must write it into the field first.
        try {
            // 方法を設定します
            clearSendValues();
            addSendValues("flag", "deprMethodFind");
            addSendValues("kaiCode", kaiCode);
            addSendValues("assetKind", dialog.ctrlAssetsKind.getValue());

            boolean success = request(TRAGET_SERVLET);

            // When the request fails nothing changes: the stored codes, labels and rates keep
            // their previous values, and no error is shown.
            if (success) {
                Map map = getResult();

                // 会計減価償却方式
                strDeprMethod1 = Util.avoidNull(map.get("deprMethod1"));

                // The new code replaces the stored one before the label is set. Unlike in
                // setValues, any other code clears the label.
                if (strDeprMethod1.equals("1")) {
                    dialog.numAccountingExtinguishmentMethod.setValue(getWord("C00376"));
                } else if (strDeprMethod1.equals("2")) {
                    dialog.numAccountingExtinguishmentMethod.setValue(getWord("C02236"));
                } else if (strDeprMethod1.equals("4")) {
                    dialog.numAccountingExtinguishmentMethod.setValue(getWord("C02237"));
                } else if (strDeprMethod1.equals("5")) {
                    dialog.numAccountingExtinguishmentMethod.setValue(getWord("C02238"));
                } else {
                    dialog.numAccountingExtinguishmentMethod.setValue("");
                }

                // 財務減価償却方式
                strDeprMethod2 = Util.avoidNull(map.get("deprMethod2"));

                // The financial code is handled the same way, and setNumUsefulLife below uses
                // these freshly stored codes.
                if (strDeprMethod2.equals("1")) {
                    dialog.numExtinguishmentMethod.setValue(getWord("C00376"));
                } else if (strDeprMethod2.equals("2")) {
                    dialog.numExtinguishmentMethod.setValue(getWord("C02236"));
                } else if (strDeprMethod2.equals("4")) {
                    dialog.numExtinguishmentMethod.setValue(getWord("C02237"));
                } else if (strDeprMethod2.equals("5")) {
                    dialog.numExtinguishmentMethod.setValue(getWord("C02238"));
                } else {
                    dialog.numExtinguishmentMethod.setValue("");
                }

                // 財務耐用年数
                setNumUsefulLife(dialog.numUsefulLife, strDeprMethod2, dialog.numExtinguishmentRate);

                // 会計耐用年数
                setNumUsefulLife(dialog.numAccountingUsefulLife, strDeprMethod1, dialog.numAccountingExtinguishmentRate);
            }
        } catch (IOException e) {
            // Only an IOException from the request reaches this handler.
            errorHandler(dialog, e, "E00009");
        }
    }

    /**
     * 期首簿価を編集可にするかを設定します。
     *
     * @param temp true : 編集可, false : 編集不可
     */
    private void setBeginningOfYearBookValue(Boolean temp) {
        // The Boolean parameter is unboxed, so it must not be null. false makes the field
        // read-only and sets it to "0". true makes it editable and writes its current value back
        // unchanged, so an earlier "0" stays until the user edits it.
        dialog.numBeginningOfYearBookValue.setEditable(temp);
       
        if (!temp) {
            dialog.numBeginningOfYearBookValue.setValue("0");
        } else {
            String tempBeginningValue = dialog.numBeginningOfYearBookValue.getValue();
            dialog.numBeginningOfYearBookValue.setValue(tempBeginningValue);
        }
    }
}
