/*
 * Drives an edit dialog for one segment conversion record, which links a consolidated segment code
 * to a company and an individual segment code over a begin and end date. The constructor builds
 * the dialog and wires three lookup controllers. Their input verifiers reject any code the server
 * cannot name, and radio and combo events later change which servlet each lookup queries. A caller
 * either loads a row through setValues or starts blank. The settle action then runs disposeDialog,
 * which validates the fields, queries the company master for its per-division segment flags and,
 * for new rows only, asks the server whether the key already exists. The fields company,
 * segmentDivision, bmnSgmKbn and isUpdate carry state between these callbacks, so bmnSgmKbn must
 * be fetched before setIndSegtObjAndIndSegtObjDiv reads it.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.except.ClientErrorHandler;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.util.Util;

/**
 *　セグメント換算マスタダイアログコントローラ
 */
public class MPC0130SegmentConversionMasterEditDialogCtrl extends PanelAndDialogCtrlBase {

    /** 本ダイアログ */
    private MPC0130SegmentConversionMasterEditDialog dialog;

    /** 送信先サーブレット名 */
    private static final String TARGET_SERVLET = "MPC0130SegmentConversionMasterServlet";

    /** 参照用　セグメントコード　ダイアログコントローラ */
    REFDialogCtrl refSgmKbn;

    /** 参照用　統一セグメントコード　ダイアログコントローラ */
    REFDialogCtrl refSet;

    /** 参照用　部門コード　ダイアログコントローラ */
    REFDialogCtrl refBmn;

    /** 編集の場合FLG true","false */
    private boolean isUpdate;

    /** セグメント区分マップ */
    private Map<String, String> sgmKbnMap;

    /** 部門セグメント区分マップ */
    private Map<String, String> bmnSgmKbn;

    /**
     * Company code last applied by the company verifier, setValues or
     * setIndSegtObjAndIndSegtObjDiv. Together with segmentDivision it lets the unused-division
     * warning be skipped when neither the company nor the selected division has changed since
     * then.
     */
    private String company = "";

    /** セグメント区分 */
    private String segmentDivision = "";

    /** セグメント区分 */
    String knrKbn;

    /** 個別セグメント区分 */
    int hsnSgmKbn = 0;

    /** 個別セグメント送信先サーブレット名 */
    String KBNTARGET_SERVLET;

    /** 統一セグメント送信先サーブレット名 */
    String KNRTARGET_SERVLET;

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param strTitleID
     */
    MPC0130SegmentConversionMasterEditDialogCtrl(Frame parent, String strTitleID) {
        // The dialog is given this controller, so its button and selection events can call back
        // into the methods below.
        dialog = new MPC0130SegmentConversionMasterEditDialog(parent, true, this, strTitleID);
        dialog.setSize(580, 320);

        // ウィンドウの閉じるボタン押下時の処理
        dialog.addWindowListener(new WindowAdapter() {

            // Closing through the window button counts as cancel: isSettle is cleared so
            // isSettle() reports false, and the dialog is only hidden, not disposed.
            public void windowClosing(WindowEvent ev) {
                dialog.isSettle = Boolean.FALSE;
                dialog.setVisible(false);
            }
        });

        // 画面に初期値をセット
        init();

        // 個別セグメントオブジェクト
        dialog.ctrlIndividualSegmentObject.setEnabled(false);
    }

    /**
     * 画面に初期値をセット
     */
    void init() {

        // ＜<<統一セグメントコード＞＞
        refSet = new REFDialogCtrl(dialog.ctrlConsolidatedSegment, dialog.getParentDialog());

        // 一覧の列見出しを指定
        refSet.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));

        // エラーメッセージ表示は自分側で行います
        refSet.setShowsMsgOnError(false);

        // リスナーを設定し、主キーの追加を行う
        refSet.setREFListener(new REFAdapter() {

            // Consolidated segment lookups are always limited to the login user's company,
            // whatever company is typed in the dialog.
            public Map primaryKeysAppending() {
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", getLoginUserCompanyCode());
                return keys;
            }
        });

        // 入力チェック後に固有の限定を行う
        dialog.ctrlConsolidatedSegment.setInputVerifier(new TInputVerifier() {

            // Runs when the field is committed. refreshName looks the code up and fills the notice
            // label, so an empty label after a non-blank entry means the code was not found.
            public boolean verifyCommit(JComponent comp) {

                // セレクション検索を呼び出し[存在チェック]
                refSet.refreshName();

                // 値を入力し且つコード名がない場合、"W00081"を発生します
                if (!Util.isNullOrEmpty(dialog.ctrlConsolidatedSegment.getValue().trim())
                    && Util.isNullOrEmpty(dialog.ctrlConsolidatedSegment.getNotice().getText().trim())) {
                    showMessage(dialog, "W00081", new Object[] { dialog.ctrlConsolidatedSegment.getValue() });
                    // 入力されたコードをクリアし、入力フォーカスをセット
                    dialog.ctrlConsolidatedSegment.getField().clearOldText();
                    dialog.ctrlConsolidatedSegment.requestTextFocus();
                    // Returning false keeps the user in this field until a known code or a blank
                    // is entered.
                    return false;
                }

                return true;

            }
        });

        // 戻るボタンでチェックが外される
        refSet.addIgnoredButton(dialog.btnReturn);

        // ＜＜会社＞＞
        refBmn = new REFDialogCtrl(dialog.ctrlCompany, dialog.getParentDialog());

        // 送信先スレーブレット名
        refBmn.setTargetServlet("MPC0160GroupCompanyMasterServlet");

        // ダイアログのタイトルを指定
        refBmn.setTitleID("C10152");

        // ダイアログ一覧の列見出しを指定
        refBmn.setColumnLabels("C10058", "C10062", "C10061");

        // エラーメッセージ表示は自分側で行います
        refBmn.setShowsMsgOnError(false);

        // 主キーの追加を行う
        refBmn.setREFListener(new REFAdapter() {

            // Group company lookups are also keyed by the login company, not by anything typed in
            // the dialog.
            public Map primaryKeysAppending() {
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", getLoginUserCompanyCode());
                return keys;
            }

            // Called once a valid company code is accepted. getBmnSgmKbn then refreshes the
            // company's per-division segment flags and, for new rows, moves the segment combo to
            // match.
            public void goodCodeInputted() {
                getBmnSgmKbn();
            }
        });

        // 入力チェック後に固有の限定を行う
        dialog.ctrlCompany.setInputVerifier(new TInputVerifier() {

            // On both the not-found path and the blank path, the segment combo goes back to "0"
            // with its caption from sgmKbnMap, so a segment kind chosen for one company is not
            // kept for another.
            public boolean verifyCommit(JComponent comp) {

                // セレクション検索を呼び出し[存在チェック]
                refBmn.refreshName();

                // 値を入力し且つコード名がない場合、"W00081"を発生します
                if (!Util.isNullOrEmpty(dialog.ctrlCompany.getValue())) {
                    if (Util.isNullOrEmpty(dialog.ctrlCompany.getNotice().getText().trim())) {
                        showMessage(dialog, "W00081", new Object[] { dialog.ctrlCompany.getValue() });
                        // セグメント区分
                        setComboBoxSelectedItem(dialog.ctrlIndividualSegmentObject.getComboBox(), "0");
                        // セグメントコードカスタム
                        dialog.ctrlIndividualSegmentObjectDivision.setButtonText(sgmKbnMap.get("0"));
                        // company keeps the rejected code rather than "", so a later
                        // setIndSegtObjAndIndSegtObjDiv compares the next entry against it.
                        company = dialog.ctrlCompany.getValue();
                        // 入力されたコードをクリアし、入力フォーカスをセット
                        dialog.ctrlCompany.getField().clearOldText();
                        dialog.ctrlCompany.requestTextFocus();
                        return false;
                    }
                } else {
                    // セグメント区分
                    setComboBoxSelectedItem(dialog.ctrlIndividualSegmentObject.getComboBox(), "0");
                    // セグメントコードカスタム
                    dialog.ctrlIndividualSegmentObjectDivision.setButtonText(sgmKbnMap.get("0"));
                    // A blank company also forgets the remembered code, so the next company
                    // entered always counts as a change.
                    company = "";
                }
                return true;
            }
        });

        // 戻るボタンでチェックが外される
        refBmn.addIgnoredButton(dialog.btnReturn);

        // ＜＜セグメントオブジェクト＞＞
        refSgmKbn = new REFDialogCtrl(dialog.ctrlIndividualSegmentObjectDivision, dialog.getParentDialog());

        // エラーメッセージ表示は自分側で行います
        refSgmKbn.setShowsMsgOnError(false);

        // リスナーを設定し、主キーの追加を行う
        refSgmKbn.setREFListener(new REFAdapter() {

            // Unlike the other two lookups, this key is the company typed in the dialog, so
            // segment codes are listed for the chosen company. This is why individualSegmentObject
            // keeps this lookup off while the company is blank.
            public Map primaryKeysAppending() {
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", dialog.ctrlCompany.getValue());
                return keys;
            }
        });

        // 入力チェック後に固有の限定を行う
        dialog.ctrlIndividualSegmentObjectDivision.setInputVerifier(new TInputVerifier() {

            // Same not-found rule as the consolidated segment field. The master it checks against
            // is the servlet last set by sgmKbnRef.
            public boolean verifyCommit(JComponent comp) {

                // セレクション検索を呼び出し[存在チェック]
                refSgmKbn.refreshName();

                // 値を入力し且つコード名がない場合、"W00081"を発生します
                if (!Util.isNullOrEmpty(dialog.ctrlIndividualSegmentObjectDivision.getValue().trim())
                    && Util.isNullOrEmpty(dialog.ctrlIndividualSegmentObjectDivision.getNotice().getText().trim())) {
                    showMessage(dialog,
                                "W00081",
                                new Object[] { dialog.ctrlIndividualSegmentObjectDivision.getValue() });
                    // 入力されたコードをクリアし、入力フォーカスをセット
                    dialog.ctrlIndividualSegmentObjectDivision.getField().clearOldText();
                    dialog.ctrlIndividualSegmentObjectDivision.requestTextFocus();
                    return false;
                }

                return true;
            }
        });

        // 戻るボタンでチェックが外される
        refSgmKbn.addIgnoredButton(dialog.btnReturn);
    }

    /**
     * セグメント区分選択時（統一セグメント）
     * 
     * @param kbn セグメント区分
     */
    void knrKbnRef(String kbn) {

        // Maps management division "1", "2" or "3" to the title and servlet of that division's
        // consolidated segment master. Any other value leaves KNRTARGET_SERVLET as it was, so the
        // lookup keeps its previous target. Example: kbn "2" points refSet at the division-2
        // master servlet.
        if (kbn.equals("1")) {
            // ダイアログのタイトルを指定
            refSet.setTitleID(getWord("C10009") + getWord("C00319") + getWord("C00500"));
            // 送信先スレーブレット名
            KNRTARGET_SERVLET = "MPC0100SegmentDivision1MasterServlet";
        } else if (kbn.equals("2")) {
            // ダイアログのタイトルを指定
            refSet.setTitleID(getWord("C10010") + getWord("C00319") + getWord("C00500"));
            // 送信先スレーブレット名
            KNRTARGET_SERVLET = "MPC0110SegmentDivision2MasterServlet";
        } else if (kbn.equals("3")) {
            // ダイアログのタイトルを指定
            refSet.setTitleID(getWord("C10011") + getWord("C00319") + getWord("C00500"));
            // 送信先スレーブレット名
            KNRTARGET_SERVLET = "MPC0120SegmentDivision3MasterServlet";
        }

        // 送信先スレーブレット名
        refSet.setTargetServlet(KNRTARGET_SERVLET);

    }

    /**
     * セグメント区分選択時（個別セグメント）
     */
    void sgmKbnRef() {

        // The combo value must be a numeric string, because Integer.parseInt throws
        // NumberFormatException otherwise. individualSegmentObject calls this method only when the
        // value is not "0".
        hsnSgmKbn = Integer.parseInt(getComboBoxSelectedValue(dialog.ctrlIndividualSegmentObject.getComboBox()));

        // Each code from 1 to 8 chooses the master servlet, the dialog title and the list headings
        // for the segment code lookup. A value outside that range matches no case, so
        // KBNTARGET_SERVLET keeps its last target.
        switch (hsnSgmKbn) {
            case 1:
                // 送信先スレーブレット名
                KBNTARGET_SERVLET = "MG0060DepartmentMasterServlet";
                // ダイアログのタイトルを指定
                refSgmKbn.setTitleID("C02338");
                // ダイアログ一覧の列見出しを指定
                refSgmKbn.setColumnLabels("C00698", "C00724", "C00725");
                break;
            // Code 2 uses the same servlet name as TARGET_SERVLET, the servlet that checkCode
            // queries.
            case 2:
                // 送信先スレーブレット名
                KBNTARGET_SERVLET = "MPC0130SegmentConversionMasterServlet";
                // ダイアログのタイトルを指定
                refSgmKbn.setTitleID("C02326");
                // ダイアログ一覧の列見出しを指定
                refSgmKbn.setColumnLabels("C00786", "C00787", "C00836");
                break;
            case 3:
                // 送信先スレーブレット名
                KBNTARGET_SERVLET = "MG0180Management1MasterServlet";
                // ダイアログのタイトルを指定
                refSgmKbn.setTitleID("C02343");
                // ダイアログ一覧の列見出しを指定
                refSgmKbn.setColumnLabels("C01561", "C01657", "C01663");
                break;
            case 4:
                // 送信先スレーブレット名
                KBNTARGET_SERVLET = "MG0190Management2MasterServlet";
                // ダイアログのタイトルを指定
                refSgmKbn.setTitleID("C02344");
                // ダイアログ一覧の列見出しを指定
                refSgmKbn.setColumnLabels("C01562", "C01658", "C01664");
                break;
            case 5:
                // 送信先スレーブレット名
                KBNTARGET_SERVLET = "MG0200Management3MasterServlet";
                // ダイアログのタイトルを指定
                refSgmKbn.setTitleID("C02345");
                // ダイアログ一覧の列見出しを指定
                refSgmKbn.setColumnLabels("C01563", "C01659", "C01665");
                break;
            case 6:
                // 送信先スレーブレット名
                KBNTARGET_SERVLET = "MG0210Management4MasterServlet";
                // ダイアログのタイトルを指定
                refSgmKbn.setTitleID("C02346");
                // ダイアログ一覧の列見出しを指定
                refSgmKbn.setColumnLabels("C01564", "C01660", "C01666");
                break;
            case 7:
                // 送信先スレーブレット名
                KBNTARGET_SERVLET = "MG0220Management5MasterServlet";
                // ダイアログのタイトルを指定
                refSgmKbn.setTitleID("C02347");
                // ダイアログ一覧の列見出しを指定
                refSgmKbn.setColumnLabels("C01565", "C01661", "C01667");
                break;
            case 8:
                // 送信先スレーブレット名
                KBNTARGET_SERVLET = "MG0230Management6MasterServlet";
                // ダイアログのタイトルを指定
                refSgmKbn.setTitleID("C02348");
                // ダイアログ一覧の列見出しを指定
                refSgmKbn.setColumnLabels("C01566", "C01662", "C01668");
                break;
        }

        // 送信先スレーブレット名
        refSgmKbn.setTargetServlet(KBNTARGET_SERVLET);

    }

    /**
     * ダイアログの表示
     */
    void show() {
        dialog.setVisible(true);
    }

    /**
     * ダイアログを破棄する
     */
    void disposeDialog() {

        // When isSettle is true, the dialog stays open until checkDialog passes and, for a new
        // row, checkCode finds no existing key. Cancelling always hides it.
        try {
            if (dialog.isSettle) {

                if (this.checkDialog()) {

                    // The duplicate check runs only when adding a row. In update mode, setValues
                    // has made the company and segment code read-only, so the key is that of the
                    // loaded row.
                    if (!isUpdate && checkCode()) {
                        showMessage(dialog,
                                    "W00005",
                                    new Object[] { getWord("C00221") + getWord("C00174") });
                        // Focus goes to the company field, which is part of the key that collided.
                        dialog.ctrlCompany.getField().requestFocus();
                    } else {
                        dialog.setVisible(false);
                    }
                }

            } else {
                dialog.setVisible(false);

            }
        } catch (IOException e) {
            // Here only checkCode can throw IOException, because checkIndSegtObjDiv handles its
            // own.
            ClientErrorHandler.handledException(e);
        }
    }

    /**
     * isSettle()
     * 
     * @return boolean
     */
    boolean isSettle() {
        return dialog.isSettle;

    }

    /**
     * checkDialog()
     * 
     * @return boolean
     */
    boolean checkDialog() {

        // 統一セグメントコードが未入力時
        if (Util.isNullOrEmpty(dialog.ctrlConsolidatedSegment.getValue())) {
            // The checks run top to bottom and stop at the first failure. Each shows its message
            // and focuses the field at fault, and the message parameter is a word ID such as
            // "C10276".
            super.showMessage(dialog, "I00002", new Object[] { "C10276" });
            dialog.ctrlConsolidatedSegment.getField().requestFocus();
            return false;
        }

        // 会社コードが未入力時
        if (Util.isNullOrEmpty(dialog.ctrlCompany.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00053" });
            dialog.ctrlCompany.getField().requestFocus();
            return false;
        }

        // The company master query runs only after both codes are present, because it searches by
        // the typed company code.
        if (!checkIndSegtObjDiv()) {
            return false;
        }

        // セグメント区分が未選択時
        if (Util.isNullOrEmpty(dialog.ctrlIndividualSegmentObjectDivision.getValue())) {
            // The missing-value message names the field by the sgmKbnMap label for the selected
            // combo value. Example: with value "3" selected, the label stored under "3" is shown.
            String sgmKbn = this.getComboBoxSelectedValue(dialog.ctrlIndividualSegmentObject.getComboBox());
            super.showMessage(dialog, "I00002", new Object[] { sgmKbnMap.get(sgmKbn) });
            // A disabled lookup button means the segment code cannot be entered yet, so focus goes
            // to the company field instead.
            if (!dialog.ctrlIndividualSegmentObjectDivision.getButton().isEnabled()) {
                dialog.ctrlCompany.getField().requestFocus();
            } else {
                dialog.ctrlIndividualSegmentObjectDivision.getField().requestFocus();
            }
            return false;
        }

        // 開始年月日が未入力時
        if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
            super.showMessage(dialog, "W00034", new Object[] { "C00055" });
            dialog.dtBeginDate.requestTextFocus();
            return false;
        }

        // 終了年月日が未入力時
        if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
            super.showMessage(dialog, "W00034", new Object[] { "C00261" });
            dialog.dtEndDate.requestTextFocus();
            return false;
        }

        // 日付チェック
        if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue()) || Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
            // nullは許可
        } else if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
            // When Util.isSmallerThenByYMD rejects the begin and end pair, W00035 is shown with an
            // empty parameter and the begin date gets focus.
            super.showMessage(dialog, "W00035", new Object[] { "" });
            dialog.dtBeginDate.requestTextFocus();
            return false;
        }

        return true;
    }

    /**
     * 画面ヘデータセットする
     * 
     * @param map マップ
     */
    void setValues(Map map) {

        // isUpdate is forced to true while the row loads. As a result getBmnSgmKbn, which is
        // called below for rows not in update mode, skips setIndSegtObjAndIndSegtObjDiv and does
        // not overwrite the segment combo set from the map. The real mode is assigned at the end.
        isUpdate = true;

        // セグメント区分
        dialog.rdoSegment1Division.setSelected(((String) map.get("knrKbn")).equals("1"));
        dialog.rdoSegment2Division.setSelected(((String) map.get("knrKbn")).equals("2"));
        dialog.rdoSegment3Division.setSelected(((String) map.get("knrKbn")).equals("3"));

        // Remembering the loaded division and company means setIndSegtObjAndIndSegtObjDiv will not
        // warn later about an unused division for this same pair.
        segmentDivision = (String) map.get("knrKbn");
        company = (String) map.get("hsnKaiCode");

        // The consolidated lookup must be pointed at this division's master before its code is
        // filled in, so any later lookup or verification queries the right servlet.
        knrKbnRef(segmentDivision);

        // ＜＜統一セグメントコード＞＞
        dialog.ctrlConsolidatedSegment.setValue((String) map.get("hsnKnrCode"));
        // Notice labels are filled from the names stored in the map, not from a lookup.
        dialog.ctrlConsolidatedSegment.setNoticeValue((String) map.get("hsnKnrNameS"));

        // 会社コード
        dialog.ctrlCompany.setValue((String) map.get("hsnKaiCode"));
        dialog.ctrlCompany.setNoticeValue((String) map.get("hsnKaiNames"));

        // セグメント区分
        setComboBoxSelectedItem(dialog.ctrlIndividualSegmentObject.getComboBox(), (String) map.get("hsnSgmKbn"));

        // セグメントコード
        dialog.ctrlIndividualSegmentObjectDivision.setValue((String) map.get("hsnSgmCode"));
        // タイトル
        dialog.ctrlIndividualSegmentObjectDivision.setNoticeValue((String) map.get("hsnSgmNameS"));

        dialog.dtBeginDate.setValue((Date) map.get("strDate"));

        dialog.dtEndDate.setValue((Date) map.get("endDate"));

        // Only a "flag" of "update" locks the key. The division radios are disabled, and the
        // company and segment code fields stay enabled but cannot be edited and have their buttons
        // off. Any other flag, or none, leaves them editable and refreshes the company's segment
        // flags.
        if ("update".equals(map.get("flag"))) {

            dialog.rdoSegment1Division.setEnabled(false);
            dialog.rdoSegment2Division.setEnabled(false);
            dialog.rdoSegment3Division.setEnabled(false);

            dialog.ctrlIndividualSegmentObjectDivision.setEnabled(true);
            dialog.ctrlIndividualSegmentObjectDivision.setEditable(false);
            dialog.ctrlIndividualSegmentObjectDivision.setButtonEnabled(false);

            dialog.ctrlCompany.setEnabled(true);
            dialog.ctrlCompany.setEditable(false);
            dialog.ctrlCompany.setButtonEnabled(false);

        } else {
            getBmnSgmKbn();
        }

        // From here on, isUpdate is true only in update mode. That one flag turns off the
        // duplicate check in disposeDialog and the automatic combo selection.
        isUpdate = "update".equals(map.get("flag"));

    }

    /**
     * セグメント区分選択時
     * 
     * @param knrKbnMap マップ
     */
    void setKnrKbn(Map knrKbnMap) {

        // セグメント区分
        dialog.rdoSegment1Division.setEnabled(knrKbnMap.get("knrKbn1").equals("1"));
        // Each radio is enabled only when the map's flag for its division equals "1". The map must
        // contain knrKbn1, knrKbn2 and knrKbn3, because equals is called on each value it returns.
        dialog.rdoSegment2Division.setEnabled(knrKbnMap.get("knrKbn2").equals("1"));
        dialog.rdoSegment3Division.setEnabled(knrKbnMap.get("knrKbn3").equals("1"));

    }

    /**
     * セグメント区分選択時
     * 
     * @param knrKbnMap マップ
     * @param KnrKbn セグメント区分
     */
    void setKnrKbn(Map knrKbnMap, String KnrKbn) {

        // セグメント区分
        dialog.rdoSegment1Division.setEnabled(knrKbnMap.get("knrKbn1").equals("1"));
        // Also selects the radio that matches KnrKbn, even if that radio was just disabled.
        dialog.rdoSegment1Division.setSelected(KnrKbn.equals("1"));
        dialog.rdoSegment2Division.setEnabled(knrKbnMap.get("knrKbn2").equals("1"));
        dialog.rdoSegment2Division.setSelected(KnrKbn.equals("2"));
        dialog.rdoSegment3Division.setEnabled(knrKbnMap.get("knrKbn3").equals("1"));
        dialog.rdoSegment3Division.setSelected(KnrKbn.equals("3"));
    }

    /**
     * 部門セグメント区分
     */
    void setBmnSgmKbn() {

        // 部門セグメント区分
        bmnSgmKbn.put("hsnSgmKbn1", "");
        // Overwrites the three flags with empty strings, which never equal "0", so the
        // unused-division checks pass until the next company query. bmnSgmKbn must already exist,
        // because only getBmnSgmKbn and checkIndSegtObjDiv create it.
        bmnSgmKbn.put("hsnSgmKbn2", "");
        bmnSgmKbn.put("hsnSgmKbn3", "");

    }

    /**
     * セグメント区分マップ
     * 
     * @param sgmKbnMap マップ
     */
    void setSgmKbnMap(Map<String, String> sgmKbnMap) {
        // Must be called before the company or segment fields are used, because the verifiers and
        // segment methods read captions from this map by combo value, such as sgmKbnMap.get("0")
        // for the reset state.
        this.sgmKbnMap = sgmKbnMap;

        // コンボボックスに区分項目表示
        fillItemsToComboBox(dialog.ctrlIndividualSegmentObject.getComboBox(), sgmKbnMap, false);
    }

    /**
     * <BR>
     * 概要：　データを収集し、結果を<br>
     * 包括セグメントマスタ画面にDataListにセットする。<br>
     * 
     * @return マップ
     */
    Map getDataList() {

        // A TreeMap returns its keys in sorted order. The keys match those setValues reads, except
        // that the name and flag entries are not included.
        Map<String, Object> map = new TreeMap<String, Object>();
        // セグメント区分
        if (dialog.rdoSegment1Division.isSelected()) {
            // If no radio is selected, knrKbn is left out of the map.
            map.put("knrKbn", "1");
        }
        if (dialog.rdoSegment2Division.isSelected()) {
            map.put("knrKbn", "2");
        }
        if (dialog.rdoSegment3Division.isSelected()) {
            map.put("knrKbn", "3");
        }

        // 統一セグメント区分
        map.put("hsnKnrCode", dialog.ctrlConsolidatedSegment.getValue());

        // 会社コード
        map.put("hsnKaiCode", dialog.ctrlCompany.getValue());

        // セグメント区分
        map.put("hsnSgmKbn", getComboBoxSelectedValue(dialog.ctrlIndividualSegmentObject.getComboBox()));

        // セグメント
        map.put("hsnSgmCode", dialog.ctrlIndividualSegmentObjectDivision.getValue());

        // 開始日
        map.put("strDate", dialog.dtBeginDate.getValue());
        // 終了日
        map.put("endDate", dialog.dtEndDate.getValue());

        return map;

    }

    /**
     * checkCode()
     * 
     * @return boolean
     * @throws IOException
     */
    boolean checkCode() throws IOException {
        // どのサーブレット処理の呼び出しかのFLG
        addSendValues("flag", "checkcode");
        // 会社コード
        super.addSendValues("kaiCode", getLoginUserCompanyCode());

        // Sends flag "checkcode" with the login company, the selected division, the chosen
        // company, the combo value and the segment code. Any row that comes back means this
        // combination already exists.
        if (dialog.rdoSegment1Division.isSelected()) {
            super.addSendValues("knrKbn", "1");
        }
        if (dialog.rdoSegment2Division.isSelected()) {
            super.addSendValues("knrKbn", "2");
        }
        if (dialog.rdoSegment3Division.isSelected()) {
            super.addSendValues("knrKbn", "3");
        }

        // メイン会社コード
        super.addSendValues("hsnKaiCode", dialog.ctrlCompany.getValue());

        String sgmKbn = this.getComboBoxSelectedValue(dialog.ctrlIndividualSegmentObject.getComboBox());
        // セグメント区分
        super.addSendValues("hsnSgmKbn", sgmKbn);

        // セグメントコード
        super.addSendValues("hsnSgmCode", dialog.ctrlIndividualSegmentObjectDivision.getValue());

        // サーブレットのリクエストを送信
        boolean bool = request(TARGET_SERVLET);

        // A failed request is reported and counted as a match, so disposeDialog shows the
        // duplicate message and keeps the dialog open.
        if (!bool) {
            errorHandler(dialog);
            return true;
        }

        List result = super.getResultList();

        if (result.size() > 0) {
            return true;
        }

        return false;
    }

    /**
     * checkIndSegtObjDiv()
     * 
     * @return boolean
     */
    private boolean checkIndSegtObjDiv() {

        // Sends the typed company code as both the begin and the end of the search range, so the
        // company master returns that company's row. Util.avoidNull is applied to the code before
        // it is sent.
        try {
            // 会社コード
            String kaiCode = getLoginUserCompanyCode();

            // 会社コード
            String depCode = dialog.ctrlCompany.getValue();

            // 検索処理を示すフラグ
            addSendValues("flag", "find");
            // 会社コード
            addSendValues("kaiCode", kaiCode);
            // 開始会社コード
            addSendValues("beginDepCode", Util.avoidNull(depCode));
            // 終了会社コード
            addSendValues("endDepCode", Util.avoidNull(depCode));

            // 会社マスタデータの取得
            boolean result = request("MPC0160GroupCompanyMasterServlet");

            if (!result) {
                errorHandler(dialog.getParentFrame());
                return false;
            }

            // マップインスタンス生成
            bmnSgmKbn = new LinkedHashMap<String, String>();
            // 結果リスト
            List result2 = (List) super.getResultList();

            // 先頭行のみ使用する
            Iterator ite = result2.iterator();
            // Replaces the shared bmnSgmKbn with the first row only. Columns 7, 8 and 9 of that
            // row are the segment flags for divisions 1, 2 and 3. If no row comes back, the map
            // stays empty.
            if (ite.hasNext()) {
                // 明細データ
                List inner = (List) ite.next();
                // 部門セグメント区分１
                bmnSgmKbn.put("hsnSgmKbn1", (String) inner.get(7));
                // 部門セグメント区分２
                bmnSgmKbn.put("hsnSgmKbn2", (String) inner.get(8));
                // 部門セグメント区分３
                bmnSgmKbn.put("hsnSgmKbn3", (String) inner.get(9));
            }

            // A flag of "0" for the selected division means the company does not use that
            // division, so the save is refused with I00056.
            if (dialog.rdoSegment1Division.isSelected() && bmnSgmKbn.get("hsnSgmKbn1").equals("0")) {
                super.showMessage(dialog, "I00056", new Object[0]); // 該当の部門または会社は使用されておりません[MSG]
                return false;
            }
            if (dialog.rdoSegment2Division.isSelected() && bmnSgmKbn.get("hsnSgmKbn2").equals("0")) {
                super.showMessage(dialog, "I00056", new Object[0]); // 該当の部門または会社は使用されておりません[MSG]
                return false;
            }
            if (dialog.rdoSegment3Division.isSelected() && bmnSgmKbn.get("hsnSgmKbn3").equals("0")) {
                super.showMessage(dialog, "I00056", new Object[0]); // 該当の部門または会社は使用されておりません[MSG]
                return false;
            }

        } catch (IOException e) {
            // An IOException from the request is reported and also blocks the save.
            errorHandler(dialog);
            return false;
        }

        return true;
    }

    /**
     * 会社が変更ある時、個別セグメントオブジェクトを会社部門に設定する
     */
    void setIndSegtObjAndIndSegtObjDiv() {

        // Applies the fetched company flags to the segment combo, but only for new rows. In update
        // mode nothing changes.
        if (!isUpdate) {

            // Without a company, segment codes cannot be looked up. The field is made read-only,
            // its button is turned off and any value is cleared.
            if (dialog.ctrlCompany.getValue().equals("")) {

                // セグメント区分リセット
                dialog.ctrlIndividualSegmentObjectDivision.setEnabled(true);
                dialog.ctrlIndividualSegmentObjectDivision.setEditable(false);
                dialog.ctrlIndividualSegmentObjectDivision.setButtonEnabled(false);
                // セグメント区分
                dialog.ctrlIndividualSegmentObjectDivision.setValue("");
                dialog.ctrlIndividualSegmentObjectDivision.setNoticeValue("");

            } else {
                // For the selected division, the combo moves to the company's flag for that
                // division. Example: with division 2 selected and hsnSgmKbn2 set to "4", the combo
                // selects item "4" and the caption becomes sgmKbnMap.get("4").
                if (dialog.rdoSegment1Division.isSelected()) {

                    if (bmnSgmKbn.get("hsnSgmKbn1").equals("0")) {
                        // The warning fires only when the company or the division differs from the
                        // pair remembered last, so repeating the same unused pair warns once.
                        if (!dialog.ctrlCompany.getValue().equals(company) || !segmentDivision.equals("1")) {
                            // 該当の部門または会社は使用されていません。
                            super.showMessage(dialog, "I00056", new Object[0]);
                            dialog.ctrlCompany.requestTextFocus();
                        }
                    }

                    setComboBoxSelectedItem(dialog.ctrlIndividualSegmentObject.getComboBox(), bmnSgmKbn.get("hsnSgmKbn1"));

                    // Records the division so the next call can tell whether it changed.
                    segmentDivision = "1";

                }

                if (dialog.rdoSegment2Division.isSelected()) {

                    if (bmnSgmKbn.get("hsnSgmKbn2").equals("0")) {
                        if (!dialog.ctrlCompany.getValue().equals(company) || !segmentDivision.equals("2")) {
                            // 該当の部門または会社は使用されていません。
                            super.showMessage(dialog, "I00056", new Object[0]);
                            dialog.ctrlCompany.requestTextFocus();
                        }
                    }

                    setComboBoxSelectedItem(dialog.ctrlIndividualSegmentObject.getComboBox(), bmnSgmKbn.get("hsnSgmKbn2"));

                    segmentDivision = "2";

                }

                if (dialog.rdoSegment3Division.isSelected()) {

                    if (bmnSgmKbn.get("hsnSgmKbn3").equals("0")) {
                        if (!dialog.ctrlCompany.getValue().equals(company) || !segmentDivision.equals("3")) {

                            // 該当の部門または会社は使用されていません。
                            super.showMessage(dialog, "I00056", new Object[0]);
                            dialog.ctrlCompany.requestTextFocus();
                        }
                    }

                    setComboBoxSelectedItem(dialog.ctrlIndividualSegmentObject.getComboBox(), bmnSgmKbn.get("hsnSgmKbn3"));

                    segmentDivision = "3";
                }

                // Remembers this company for the same comparison next time, even when the warning
                // was shown.
                company = dialog.ctrlCompany.getValue();
            }

            // セグメント区分
            String sgmKbn = getComboBoxSelectedValue(dialog.ctrlIndividualSegmentObject.getComboBox());
            // セグメントコードカスタム
            dialog.ctrlIndividualSegmentObjectDivision.setButtonText(sgmKbnMap.get(sgmKbn));
        }
    }

    /**
     * セグメント区分選択時
     * 
     * @param kbn セグメント区分
     */
    void segmentDivision(String kbn) {

        // ＜<<統一セグメントコード＞＞
        knrKbnRef(kbn);

        // 値リセット
        dialog.ctrlConsolidatedSegment.setValue("");
        // Changing the division clears everything chosen under the old one: the consolidated
        // lookup is retargeted, and the codes, the company and the segment combo are reset.
        dialog.ctrlConsolidatedSegment.setNoticeValue("");
        // 会社コードリセット
        dialog.ctrlCompany.setValue("");
        dialog.ctrlCompany.setNoticeValue("");
        // セグメント区分
        dialog.ctrlIndividualSegmentObject.setSelectedIndex(0);
        // セグメントコードカスタムリセット
        dialog.ctrlIndividualSegmentObjectDivision.setValue("");
        dialog.ctrlIndividualSegmentObjectDivision.setNoticeValue("");
    }

    /**
     * セグメント選択時
     */
    void individualSegmentObject() {

        // セグメント区分
        String sgmKbn = getComboBoxSelectedValue(dialog.ctrlIndividualSegmentObject.getComboBox());

        // The segment code field is editable only when a segment kind other than "0" and a company
        // are both set. Otherwise its lookup stays off, because refSgmKbn lists codes for the
        // dialog's company.
        if (sgmKbn.equals("0") || dialog.ctrlCompany.getValue().equals("")) {

            // セグメント区分リセット
            dialog.ctrlIndividualSegmentObjectDivision.setEnabled(true);
            dialog.ctrlIndividualSegmentObjectDivision.setEditable(false);
            dialog.ctrlIndividualSegmentObjectDivision.setButtonEnabled(false);

        } else {

            // セグメント区分
            dialog.ctrlIndividualSegmentObjectDivision.setEnabled(true);
            dialog.ctrlIndividualSegmentObjectDivision.setEditable(true);
            dialog.ctrlIndividualSegmentObjectDivision.setButtonEnabled(true);

            // ＜＜セグメントコード＞＞
            sgmKbnRef();
        }

        // セグメントコードカスタム
        dialog.ctrlIndividualSegmentObjectDivision.setButtonText(sgmKbnMap.get(sgmKbn));

        // Any earlier segment code is cleared whenever the segment kind changes, because that code
        // came from another master.
        dialog.ctrlIndividualSegmentObjectDivision.setValue("");
        dialog.ctrlIndividualSegmentObjectDivision.setNoticeValue("");
    }

    /**
     * getBmnSgmKbn()
     */
    public void getBmnSgmKbn() {

        // Runs the same company master query as checkIndSegtObjDiv, but without the save checks.
        // It refreshes bmnSgmKbn and, for new rows, lets setIndSegtObjAndIndSegtObjDiv move the
        // combo. It runs when a valid company is entered and when setValues loads a row that is
        // not in update mode.
        try {
            // 会社コード
            String kaiCode = getLoginUserCompanyCode();

            // 会社コード
            String depCode = dialog.ctrlCompany.getValue();

            // 検索処理を示すフラグ
            addSendValues("flag", "find");
            // 会社コード
            addSendValues("kaiCode", kaiCode);
            // 開始会社コード
            addSendValues("beginDepCode", Util.avoidNull(depCode));
            // 終了会社コード
            addSendValues("endDepCode", Util.avoidNull(depCode));

            // 会社マスタデータの取得
            boolean result = request("MPC0160GroupCompanyMasterServlet");

            // A failed request returns before bmnSgmKbn is replaced, so the previous flags remain.
            if (!result) {
                errorHandler(dialog.getParentFrame());
                return;
            }

            // マップインスタンス生成
            bmnSgmKbn = new LinkedHashMap<String, String>();
            // 結果リスト
            List result2 = (List) super.getResultList();

            // 先頭行のみ使用する
            Iterator ite = result2.iterator();
            if (ite.hasNext()) {
                // 明細データ
                List inner = (List) ite.next();
                // 部門セグメント区分１
                bmnSgmKbn.put("hsnSgmKbn1", (String) inner.get(7));
                // 部門セグメント区分２
                bmnSgmKbn.put("hsnSgmKbn2", (String) inner.get(8));
                // 部門セグメント区分３
                bmnSgmKbn.put("hsnSgmKbn3", (String) inner.get(9));
            }

            if (!isUpdate) {
                setIndSegtObjAndIndSegtObjDiv();
            }

        } catch (Exception e) {
            // Any exception, not only IOException, is reported with E00009, and the dialog's
            // fields are left as they were.
            errorHandler(dialog.getParentFrame(), e, "E00009", new Object[0]);
        }

    }

}
