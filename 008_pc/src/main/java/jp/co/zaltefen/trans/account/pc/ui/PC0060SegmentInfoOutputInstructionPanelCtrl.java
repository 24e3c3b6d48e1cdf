/*
 * Drives an output-instruction screen: it builds the panel, loads its defaults from one servlet
 * and sends the chosen conditions back for a preview or spreadsheet download. The constructor
 * fetches the consolidated item system, requests "init" data and fills the combos through
 * setInitInfo, while initControl, queued on the event thread, wires lookup dialogs and input
 * verifiers onto the code fields. CMB_MANAGEMENT, filled in setInitInfo, maps each segment-kind
 * combo index to a kind and is read by knrKbnRef, transferServer and checkNew's callers alike.
 * checkNew validates the form, and doPreview and doExcel ask for confirmation before calling
 * transferServer.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.EventQueue;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * All server traffic and messages go through the inherited addSendValues, request, getResult,
 * download, showMessage and errorHandler; each instance creates and owns exactly one panel, which
 * every method below dereferences.
 */
public class PC0060SegmentInfoOutputInstructionPanelCtrl extends TPanelCtrlBase {

    /** プログラムID */
    private static final String PROGRAM_ID = "PC0060";

    /** 機能ＩＤ(セグメント情報) **/
    private static final String TARGET_SERVLET = "PC0060SegmentInfoServlet";

    /** セグメント区分ごとの参照用サーブレット名 初期値="" */
    String SEGMENT_TARGET_SERVLET = "";

    /** 階層レベルコンボボックス設定用変数 */
    private String[] strHierarchicalLevel = getWordList(new String[] { "C00722", "C01751", "C01752", "C01753",
            "C01754", "C01755", "C01756", "C01757", "C01758", "C01759" });

    /** 画面クラス */
    private PC0060SegmentInfoOutputInstructionPanel panel;

    /** セグメント区分コンボボックスのインデックスと区分の対応 */
    private Map<Integer, String> CMB_MANAGEMENT = new HashMap<Integer, String>();

    private static final String SEGMENT_KBN = "1";

    /** 取引先 */
    private static final String TRI = "TRI";

    // セグメント区分コンボボックスの区分
    // "SEGMENT_KBN1" -> 管理区分1
    // "SEGMENT_KBN2" -> 管理区分2
    // "SEGMENT_KBN3" -> 管理区分3
    private static final String SEGMENT_KBN1 = "SEGMENT_KBN1";

    private static final String SEGMENT_KBN2 = "SEGMENT_KBN2";

    private static final String SEGMENT_KBN3 = "SEGMENT_KBN3";

    // セグメント1、セグメント2、セグメント3の開始・終了コード参照
    /** 開始コード1 */
    REFDialogCtrl refBeginSet;

    /** 終了コード1 */
    REFDialogCtrl refEndSet;

    /** 開始コード2 */
    REFDialogCtrl refBeginSet2;

    /** 終了コード2 */
    REFDialogCtrl refEndSet2;

    /** 開始コード3 */
    REFDialogCtrl refBeginSet3;

    /** 終了コード3 */
    REFDialogCtrl refEndSet3;

    /**
     * コンストラクタ
     */
    public PC0060SegmentInfoOutputInstructionPanelCtrl() {
        // The panel is built first because every later step, including the queued initControl,
        // reads its fields; the panel receives this controller so its own events can call back
        // into methods such as changeOrgCode, doPreview and doExcel.
        panel = new PC0060SegmentInfoOutputInstructionPanel(this);

        // Any failure in the server calls or in setInitInfo is caught below and handed to
        // errorHandler, so the constructor always returns and the panel keeps whatever defaults
        // were set before the failure.
        try {
            // 画面コントロール初期化
            EventQueue.invokeLater(new Runnable() {

                public void run() {
                    // invokeLater queues this on the event dispatch thread; when the constructor
                    // itself runs on that thread, initControl runs only after the constructor
                    // returns, so knrKbnRef("init") at its end sees the combo models and
                    // CMB_MANAGEMENT entries that setInitInfo builds below.
                    initControl();
                }
            });

            // 連結項目マスタ情報取得
            getKmkTkMstInfo(false);

            // 階層レベルコンボボックス設置
            panel.ctrlHierarchicalLevel.getComboBox().setModel(new DefaultComboBoxModel(strHierarchicalLevel));

            // 親会社コード(非活性)
            setTButtonFieldEnable(panel.ctrlUpperCompany, false);

            // 「init」モードで初期情報を取得
            setupSendValues("init");
            // request returns false on a server-side failure; the error text is wrapped in a
            // TException so the catch below reports it and setInitInfo is skipped.
            if (!request(PC0060SegmentInfoOutputInstructionPanelCtrl.TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }

            // サーバから情報を取得
            Map infoMap = super.getResult();

            // 画面初期値設定
            setInitInfo(infoMap);
        } catch (Exception e) {
            // Reports the failure on the panel instead of propagating it, so a controller object
            // is always produced even when the server is unreachable.
            errorHandler(panel, e);
        }
    }

    /**
     * 画面を返す
     */
    public TPanelBusiness getPanel() {
        return panel;
    }

    /**
     * 画面コントロール初期化
     */
    private void initControl() {
        // 連結項目体系
        this.panel.ctrlConsolidatedItemSystem.getField().setValue("00");

        // 親会社コード
        final REFDialogCtrl ref1 = new REFDialogCtrl(this.panel.ctrlUpperCompany, this.panel.ctrlCompany,
                this.panel.getParentFrame());
        // The parent-company lookup shares TARGET_SERVLET with the init and output requests; the
        // dialogFlag key below tells the server which list to return.
        ref1.setTargetServlet(TARGET_SERVLET);
        ref1.setTitleID("C10152");
        ref1.setColumnLabels("C10058", "C10062", "C10061");
        // The dialog shows no error itself; the verifier attached below reports an unresolved code
        // with message W00081 instead.
        ref1.setShowsMsgOnError(false);
        ref1.setREFListener(new REFAdapter() {

            // Called each time the lookup runs, so the keys reflect the current company text,
            // organization selection and level at that moment rather than at setup time.
            public Map primaryKeysAppending() {
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", TClientLoginInfo.getInstance().getCompanyCode());
                keys.put("downCode", PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlCompany.getField()
                        .getText());
                keys.put("orgCode", Util.avoidNull(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlOrganizationCode
                        .getComboBox().getSelectedItem()));
                // The level is sent as the selected index of the level combo (0 to 9 for the ten
                // words loaded into it), the same number transferServer sends as DpkLvl.
                keys.put("levCode", Util.avoidNull(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlHierarchicalLevel
                        .getComboBox().getSelectedIndex()));

                // All three segment keys are fixed at "0" for this lookup; changeOrgCode builds
                // the same three values.
                keys.put("hsnSgmKbn1", "0");
                keys.put("hsnSgmKbn2", "0");
                keys.put("hsnSgmKbn3", "0");
                // PC_BMN_MST_UP here versus PC_BMN_MST on the company lookup is what separates the
                // two otherwise similar key sets on the shared servlet.
                keys.put("dialogFlag", "PC_BMN_MST_UP");
                return keys;
            }
        });
        this.panel.ctrlUpperCompany.setInputVerifier(new TInputVerifier() {

            // refreshName resolves the typed code to a name in the notice label; a non-blank code
            // that yields a blank name is treated as unknown.
            public boolean verifyCommit(JComponent comp) {
                // 親会社コード
                ref1.refreshName();

                // 入力されてもテキストは表示されない場合、エラーメッセージを表示
                if (!Util.isNullOrEmpty(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlUpperCompany.getValue()
                        .trim())
                        && Util.isNullOrEmpty(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlUpperCompany
                                .getNotice().getText().trim())) {

                    // The rejected code itself is passed as the message argument so the warning
                    // names what was typed.
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.showMessage(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel, "W00081",
                            new Object[] { PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlUpperCompany.getValue() });
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlUpperCompany.getField().requestFocus();
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlUpperCompany.getField().clearOldText();
                    // Returning false keeps focus in the field after requestFocus and
                    // clearOldText, so the user cannot leave it with an unknown code.
                    return false;
                }
                // A blank field passes, so leaving the parent company empty is allowed here;
                // checkNew does not check it either.
                return true;

            }
        });

        // 会社コード
        final REFDialogCtrl ref2 = new REFDialogCtrl(this.panel.ctrlCompany, null, this.panel.getParentFrame());
        // The company lookup uses the same title and column labels as the parent lookup; only its
        // keys differ.
        ref2.setTargetServlet(TARGET_SERVLET);
        ref2.setTitleID("C10152");
        ref2.setColumnLabels("C10058", "C10062", "C10061");
        ref2.setShowsMsgOnError(false);
        ref2.setREFListener(new REFAdapter() {

            // Mirrors the parent lookup, but sends the current parent-company text as upCode
            // instead of the company text as downCode.
            public Map primaryKeysAppending() {
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", TClientLoginInfo.getInstance().getCompanyCode());
                keys.put("upCode", PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlUpperCompany.getField()
                        .getText());
                keys.put("orgCode", Util.avoidNull(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlOrganizationCode
                        .getComboBox().getSelectedItem()));
                keys.put("levCode", Util.avoidNull(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlHierarchicalLevel
                        .getComboBox().getSelectedIndex()));

                keys.put("hsnSgmKbn1", "0");
                keys.put("hsnSgmKbn2", "0");
                keys.put("hsnSgmKbn3", "0");
                // Selects the plain company list on the shared servlet, as opposed to
                // PC_BMN_MST_UP on the parent lookup.
                keys.put("dialogFlag", "PC_BMN_MST");
                return keys;
            }
        });
        this.panel.ctrlCompany.setInputVerifier(new TInputVerifier() {

            // Same rule as the parent verifier: a code whose name does not resolve triggers
            // W00081, refocuses and blocks leaving the field.
            public boolean verifyCommit(JComponent comp) {
                // 会社コード
                ref2.refreshName();

                // 入力されてもテキストは表示されない場合、エラーメッセージを表示
                if (!Util.isNullOrEmpty(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlCompany.getValue()
                        .trim())
                        && Util.isNullOrEmpty(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlCompany
                                .getNotice().getText().trim())) {

                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.showMessage(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel, "W00081",
                            new Object[] { PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlCompany.getValue() });
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlCompany.getField().requestFocus();
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlCompany.getField().clearOldText();
                    return false;
                }
                return true;

            }
        });

        // 連結項目体系の参照
        final REFDialogCtrl ref3 = new REFDialogCtrl(this.panel.ctrlConsolidatedItemSystem, null,
                this.panel.getParentFrame());
        // The item-system lookup needs only the login company and its dialogFlag, unlike the
        // company lookups that also depend on organization and level.
        ref3.setTargetServlet(TARGET_SERVLET);
        // The title is composed from two word IDs rather than one, so both words must exist in the
        // word list.
        ref3.setTitleID(getWord("C10072") + getWord("C00500")); // 連結項目体系一覧
        ref3.setColumnLabels("C10069", "C10071", "C10070");
        ref3.setShowsMsgOnError(false);
        ref3.setREFListener(new REFAdapter() {

            public Map primaryKeysAppending() {
                Map<String, String> keys = new HashMap<String, String>();

                keys.put("kaiCode", TClientLoginInfo.getInstance().getCompanyCode());
                keys.put("dialogFlag", "PC_KMK_TK_MST");
                return keys;
            }
        });
        // Rejects an item-system code that refreshName cannot turn into a name;
        // getKmkTkMstInfo(true) applies the same W00081 rule when called with checking on.
        this.panel.ctrlConsolidatedItemSystem.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // 連結項目体系
                ref3.refreshName();

                // 入力されてもテキストは表示されない場合、エラーメッセージを表示
                if (!Util.isNullOrEmpty(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlConsolidatedItemSystem
                        .getValue().trim())
                        && Util.isNullOrEmpty(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlConsolidatedItemSystem
                                .getNotice().getText().trim())) {

                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.showMessage(
                            PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel,
                            "W00081",
                            new Object[] { PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlConsolidatedItemSystem
                                    .getValue() });
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlConsolidatedItemSystem.getField()
                            .requestFocus();
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlConsolidatedItemSystem.getField()
                            .clearOldText();
                    return false;
                }
                return true;

            }
        });

        // 開始コード(Segment 1)
        this.refBeginSet = new REFDialogCtrl(this.panel.ctrlBeginSegmentDivision1, null, this.panel.getParentFrame());
        // No target servlet is set here; knrKbnRef assigns it from the kind chosen in the first
        // segment combo, so lookups only work after that call.
        this.refBeginSet.setShowsMsgOnError(false);
        this.refBeginSet.setREFListener(new REFAdapter() {

            // The start lookup passes the current end code as endCode, so the server side receives
            // both bounds of the range; the end lookup mirrors this with beginCode.
            public Map primaryKeysAppending() {
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", TClientLoginInfo.getInstance().getCompanyCode());
                keys.put("endCode", PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision1
                        .getField().getText());
                return keys;
            }
        });
        this.panel.ctrlBeginSegmentDivision1.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // Resolves the start code against whatever master knrKbnRef pointed this dialog
                // at, so the same code can resolve differently when the segment kind changes.
                PC0060SegmentInfoOutputInstructionPanelCtrl.this.refBeginSet.refreshName();

                // 入力されてもテキストは表示されない場合、エラーメッセージを表示
                String tValue = PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision1
                        .getValue();
                // Only a non-blank code with a blank resolved name is rejected; clearing the field
                // is always accepted.
                if (!Util.isNullOrEmpty(tValue.trim())
                        && Util.isNullOrEmpty(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision1
                                .getNotice().getText().trim())) {
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.showMessage(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel, "W00081",
                            new Object[] { PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision1.getValue() });
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision1.getField()
                            .requestFocus();
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision1.getField()
                            .clearOldText();
                    return false;
                }
                return true;

            }
        });

        // 終了コード(Segment 1)
        this.refEndSet = new REFDialogCtrl(this.panel.ctrlEndSegmentDivision1, null, this.panel.getParentFrame());
        // Set up like the start field; title, labels and servlet also come from knrKbnRef.
        this.refEndSet.setShowsMsgOnError(false);
        this.refEndSet.setREFListener(new REFAdapter() {

            // Supplies the start code as beginCode, the counterpart of endCode on the start
            // lookup.
            public Map primaryKeysAppending() {
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", TClientLoginInfo.getInstance().getCompanyCode());
                keys.put("beginCode", PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision1
                        .getField().getText());
                return keys;
            }
        });
        this.panel.ctrlEndSegmentDivision1.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // Same check as the start field: an unresolved end code shows W00081 and keeps
                // focus here.
                PC0060SegmentInfoOutputInstructionPanelCtrl.this.refEndSet.refreshName();

                // 入力されてもテキストは表示されない場合、エラーメッセージを表示
                if (!Util.isNullOrEmpty(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision1
                        .getValue().trim())
                        && Util.isNullOrEmpty(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision1
                                .getNotice().getText().trim())) {

                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.showMessage(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel, "W00081",
                            new Object[] { PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision1.getValue() });
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision1.getField().requestFocus();
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision1.getField().clearOldText();
                    return false;
                }
                return true;

            }
        });

        // 開始コード(Segment 2)
        this.refBeginSet2 = new REFDialogCtrl(this.panel.ctrlBeginSegmentDivision2, null, this.panel.getParentFrame());
        // Segment 2 repeats the segment 1 wiring, but its kind comes from the second combo and its
        // fields from the second start/end pair.
        this.refBeginSet2.setShowsMsgOnError(false);
        this.refBeginSet2.setREFListener(new REFAdapter() {

            // Sends the segment 2 end code, not the segment 1 one, so each pair only sees its own
            // bounds.
            public Map primaryKeysAppending() {
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", TClientLoginInfo.getInstance().getCompanyCode());
                keys.put("endCode", PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision2
                        .getField().getText());
                return keys;
            }
        });
        this.panel.ctrlBeginSegmentDivision2.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // Resolves against the master chosen for the second combo in knrKbnRef.
                PC0060SegmentInfoOutputInstructionPanelCtrl.this.refBeginSet2.refreshName();

                // 入力されてもテキストは表示されない場合、エラーメッセージを表示
                String tValue = PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision2
                        .getValue();
                if (!Util.isNullOrEmpty(tValue.trim())
                        && Util.isNullOrEmpty(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision2
                                .getNotice().getText().trim())) {
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.showMessage(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel, "W00081",
                            new Object[] { PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision2.getValue() });
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision2.getField()
                            .requestFocus();
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision2.getField()
                            .clearOldText();
                    return false;
                }
                return true;

            }
        });

        // 終了コード(Segment 2)
        this.refEndSet2 = new REFDialogCtrl(this.panel.ctrlEndSegmentDivision2, null, this.panel.getParentFrame());
        // End field of segment 2, configured the same way as segment 1's end field.
        this.refEndSet2.setShowsMsgOnError(false);
        this.refEndSet2.setREFListener(new REFAdapter() {

            // Passes the segment 2 start code as beginCode.
            public Map primaryKeysAppending() {
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", TClientLoginInfo.getInstance().getCompanyCode());
                keys.put("beginCode", PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision2
                        .getField().getText());
                return keys;
            }
        });
        this.panel.ctrlEndSegmentDivision2.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                PC0060SegmentInfoOutputInstructionPanelCtrl.this.refEndSet2.refreshName();

                // 入力されてもテキストは表示されない場合、エラーメッセージを表示
                if (!Util.isNullOrEmpty(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision2
                        .getValue().trim())
                        && Util.isNullOrEmpty(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision2
                                .getNotice().getText().trim())) {

                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.showMessage(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel, "W00081",
                            new Object[] { PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision2.getValue() });
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision2.getField().requestFocus();
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision2.getField().clearOldText();
                    return false;
                }
                return true;

            }
        });

        // 開始コード(Segment 3)
        this.refBeginSet3 = new REFDialogCtrl(this.panel.ctrlBeginSegmentDivision3, null, this.panel.getParentFrame());
        // Segment 3 follows the same pattern with the third combo and the third start/end pair.
        this.refBeginSet3.setShowsMsgOnError(false);
        this.refBeginSet3.setREFListener(new REFAdapter() {

            // Passes the segment 3 end code as endCode.
            public Map primaryKeysAppending() {
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", TClientLoginInfo.getInstance().getCompanyCode());
                keys.put("endCode", PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision3
                        .getField().getText());
                return keys;
            }
        });
        this.panel.ctrlBeginSegmentDivision3.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // Resolves against the master chosen for the third combo.
                PC0060SegmentInfoOutputInstructionPanelCtrl.this.refBeginSet3.refreshName();

                // 入力されてもテキストは表示されない場合、エラーメッセージを表示
                String tValue = PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision3
                        .getValue();
                if (!Util.isNullOrEmpty(tValue.trim())
                        && Util.isNullOrEmpty(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision3
                                .getNotice().getText().trim())) {
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.showMessage(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel, "W00081",
                            new Object[] { PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision3.getValue() });
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision3.getField()
                            .requestFocus();
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision3.getField()
                            .clearOldText();
                    return false;
                }
                return true;

            }
        });

        // 終了コード(Segment 3)
        this.refEndSet3 = new REFDialogCtrl(this.panel.ctrlEndSegmentDivision3, null, this.panel.getParentFrame());
        // End field of segment 3; its servlet is also assigned only in knrKbnRef.
        this.refEndSet3.setShowsMsgOnError(false);
        this.refEndSet3.setREFListener(new REFAdapter() {

            // Passes the segment 3 start code as beginCode.
            public Map primaryKeysAppending() {
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", TClientLoginInfo.getInstance().getCompanyCode());
                keys.put("beginCode", PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlBeginSegmentDivision3
                        .getField().getText());
                return keys;
            }
        });
        this.panel.ctrlEndSegmentDivision3.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // Rejects an end code that does not resolve to a name, as for the other pairs.
                PC0060SegmentInfoOutputInstructionPanelCtrl.this.refEndSet3.refreshName();

                // 入力されてもテキストは表示されない場合、エラーメッセージを表示
                if (!Util.isNullOrEmpty(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision3
                        .getValue().trim())
                        && Util.isNullOrEmpty(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision3
                                .getNotice().getText().trim())) {

                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.showMessage(PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel, "W00081",
                            new Object[] { PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision3.getValue() });
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision3.getField().requestFocus();
                    PC0060SegmentInfoOutputInstructionPanelCtrl.this.panel.ctrlEndSegmentDivision3.getField().clearOldText();
                    return false;
                }
                return true;

            }
        });

        // KNR_KBN_1, KNR_KBN_2, KNR_KBN_3の変動準備
        // initモード
        knrKbnRef("init");
    }

    /**
     * KNR_KBN_1, KNR_KBN_2, KNR_KBN_3の変動準備
     */
    void knrKbnRef(String flag) {
        // For each of the three combos in turn, the selected index is looked up in CMB_MANAGEMENT
        // and at most one of the four kind branches fires, setting that pair's dialog title,
        // column labels and servlet name. Index 0 has no entry, so the get returns null and no
        // branch matches.
        if (TRI.equals(CMB_MANAGEMENT.get(panel.cmbSegmentDivision1.getSelectedIndex()))) {
            refBeginSet.setTitleID("C02326");
            refEndSet.setTitleID("C02326");
            refBeginSet.setColumnLabels("C00786", "C00787", "C00836");
            refEndSet.setColumnLabels("C00786", "C00787", "C00836");
            // SEGMENT_TARGET_SERVLET is a single shared field, so the three blocks must run in
            // this order: a block whose combo matches no kind passes on the servlet name stored by
            // the block before it, or by the previous call.
            SEGMENT_TARGET_SERVLET = "PC0060TriMasterServlet";
        }

        // The four kinds are exclusive values of the map, so the TRI block and these three never
        // both fire for the same combo.
        if (SEGMENT_KBN1.equals(CMB_MANAGEMENT.get(panel.cmbSegmentDivision1.getSelectedIndex()))) {
            refBeginSet.setTitleID(getWord("C10009") + getWord("C00319") + getWord("C00500"));
            refEndSet.setTitleID(getWord("C10009") + getWord("C00319") + getWord("C00500"));
            refBeginSet.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            refEndSet.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            SEGMENT_TARGET_SERVLET = "PC0060SegmentDivision1MasterServlet";
        }
        if (SEGMENT_KBN2.equals(CMB_MANAGEMENT.get(panel.cmbSegmentDivision1.getSelectedIndex()))) {
            refBeginSet.setTitleID(getWord("C10010") + getWord("C00319") + getWord("C00500"));
            refEndSet.setTitleID(getWord("C10010") + getWord("C00319") + getWord("C00500"));
            refBeginSet.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            refEndSet.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            SEGMENT_TARGET_SERVLET = "PC0060SegmentDivision2MasterServlet";
        }
        if (SEGMENT_KBN3.equals(CMB_MANAGEMENT.get(panel.cmbSegmentDivision1.getSelectedIndex()))) {
            refBeginSet.setTitleID(getWord("C10011") + getWord("C00319") + getWord("C00500"));
            refEndSet.setTitleID(getWord("C10011") + getWord("C00319") + getWord("C00500"));
            refBeginSet.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            refEndSet.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            SEGMENT_TARGET_SERVLET = "PC0060SegmentDivision3MasterServlet";
        }

        // Titles and labels above are refreshed for all three pairs on every call, but the servlet
        // is assigned and the fields cleared only for "init" (all pairs) or the pair named by
        // "segment1", "segment2" or "segment3".
        if ("init".equals(flag) || "segment1".equals(flag)) {
            refBeginSet.setTargetServlet(SEGMENT_TARGET_SERVLET);
            // Both ends of the pair always point at the same master, so start and end codes are
            // looked up in one list.
            refEndSet.setTargetServlet(SEGMENT_TARGET_SERVLET);
            // cmbSegmentDivision
            // Clear

            panel.ctrlBeginSegmentDivision1.setValue("");
            // Clearing both codes and names stops a code picked from the previous master from
            // surviving a change of kind.
            panel.ctrlBeginSegmentDivision1.setNoticeValue("");
            panel.ctrlEndSegmentDivision1.setValue("");
            panel.ctrlEndSegmentDivision1.setNoticeValue("");
        }
        // The second combo is read from the same CMB_MANAGEMENT map; since all three combos share
        // one model array, a given index means the same kind in each.
        if (TRI.equals(CMB_MANAGEMENT.get(panel.cmbSegmentDivision2.getSelectedIndex()))) {
            refBeginSet2.setTitleID("C02326");
            refEndSet2.setTitleID("C02326");
            refBeginSet2.setColumnLabels("C00786", "C00787", "C00836");
            refEndSet2.setColumnLabels("C00786", "C00787", "C00836");
            SEGMENT_TARGET_SERVLET = "PC0060TriMasterServlet";
        }
        if (SEGMENT_KBN1.equals(CMB_MANAGEMENT.get(panel.cmbSegmentDivision2.getSelectedIndex()))) {
            refBeginSet2.setTitleID(getWord("C10009") + getWord("C00319") + getWord("C00500"));
            refEndSet2.setTitleID(getWord("C10009") + getWord("C00319") + getWord("C00500"));
            refBeginSet2.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            refEndSet2.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            SEGMENT_TARGET_SERVLET = "PC0060SegmentDivision1MasterServlet";
        }
        if (SEGMENT_KBN2.equals(CMB_MANAGEMENT.get(panel.cmbSegmentDivision2.getSelectedIndex()))) {
            refBeginSet2.setTitleID(getWord("C10010") + getWord("C00319") + getWord("C00500"));
            refEndSet2.setTitleID(getWord("C10010") + getWord("C00319") + getWord("C00500"));
            refBeginSet2.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            refEndSet2.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            SEGMENT_TARGET_SERVLET = "PC0060SegmentDivision2MasterServlet";
        }
        if (SEGMENT_KBN3.equals(CMB_MANAGEMENT.get(panel.cmbSegmentDivision2.getSelectedIndex()))) {
            refBeginSet2.setTitleID(getWord("C10011") + getWord("C00319") + getWord("C00500"));
            refEndSet2.setTitleID(getWord("C10011") + getWord("C00319") + getWord("C00500"));
            refBeginSet2.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            refEndSet2.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            SEGMENT_TARGET_SERVLET = "PC0060SegmentDivision3MasterServlet";
        }

        // Only "init" or "segment2" rebinds and clears the second pair; changing combo 1 with
        // "segment1" leaves this pair untouched.
        if ("init".equals(flag) || "segment2".equals(flag)) {
            refBeginSet2.setTargetServlet(SEGMENT_TARGET_SERVLET);
            refEndSet2.setTargetServlet(SEGMENT_TARGET_SERVLET);
            // cmbSegmentDivision
            // Clear

            panel.ctrlBeginSegmentDivision2.setValue("");
            panel.ctrlBeginSegmentDivision2.setNoticeValue("");
            panel.ctrlEndSegmentDivision2.setValue("");
            panel.ctrlEndSegmentDivision2.setNoticeValue("");
        }
        // The third combo is evaluated last, so SEGMENT_TARGET_SERVLET holds its choice after the
        // method returns.
        if (TRI.equals(CMB_MANAGEMENT.get(panel.cmbSegmentDivision3.getSelectedIndex()))) {
            refBeginSet3.setTitleID("C02326");
            refEndSet3.setTitleID("C02326");
            refBeginSet3.setColumnLabels("C00786", "C00787", "C00836");
            refEndSet3.setColumnLabels("C00786", "C00787", "C00836");
            SEGMENT_TARGET_SERVLET = "PC0060TriMasterServlet";
        }

        if (SEGMENT_KBN1.equals(CMB_MANAGEMENT.get(panel.cmbSegmentDivision3.getSelectedIndex()))) {
            refBeginSet3.setTitleID(getWord("C10009") + getWord("C00319") + getWord("C00500"));
            refEndSet3.setTitleID(getWord("C10009") + getWord("C00319") + getWord("C00500"));
            refBeginSet3.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            refEndSet3.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            SEGMENT_TARGET_SERVLET = "PC0060SegmentDivision1MasterServlet";
        }
        if (SEGMENT_KBN2.equals(CMB_MANAGEMENT.get(panel.cmbSegmentDivision3.getSelectedIndex()))) {
            refBeginSet3.setTitleID(getWord("C10010") + getWord("C00319") + getWord("C00500"));
            refEndSet3.setTitleID(getWord("C10010") + getWord("C00319") + getWord("C00500"));
            refBeginSet3.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            refEndSet3.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            SEGMENT_TARGET_SERVLET = "PC0060SegmentDivision2MasterServlet";
        }
        if (SEGMENT_KBN3.equals(CMB_MANAGEMENT.get(panel.cmbSegmentDivision3.getSelectedIndex()))) {
            refBeginSet3.setTitleID(getWord("C10011") + getWord("C00319") + getWord("C00500"));
            refEndSet3.setTitleID(getWord("C10011") + getWord("C00319") + getWord("C00500"));
            refBeginSet3.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            refEndSet3.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160"));
            SEGMENT_TARGET_SERVLET = "PC0060SegmentDivision3MasterServlet";
        }

        // Only "init" or "segment3" rebinds and clears the third pair.
        if ("init".equals(flag) || "segment3".equals(flag)) {
            refBeginSet3.setTargetServlet(SEGMENT_TARGET_SERVLET);
            refEndSet3.setTargetServlet(SEGMENT_TARGET_SERVLET);
            // cmbSegmentDivision
            // Clear

            panel.ctrlBeginSegmentDivision3.setValue("");
            panel.ctrlBeginSegmentDivision3.setNoticeValue("");
            panel.ctrlEndSegmentDivision3.setValue("");
            panel.ctrlEndSegmentDivision3.setNoticeValue("");
        }
    }

    /**
     * 連結項目体系取得
     * 
     * @param isCheck
     * @return true:処理成功
     */
    public boolean getKmkTkMstInfo(boolean isCheck) {

        // Returns false when the request or the optional check fails, after errorHandler has
        // reported it; the caller in the constructor ignores the result.
        try {
            // フラグを「取得」にセットし、情報取得
            addSendValues("flag", "GET_ITEM_SYSTEM");
            // The values are queued on the base class and consumed by the request below, together
            // with the GET_ITEM_SYSTEM flag.
            addSendValues("KaiCode", TClientLoginInfo.getInstance().getCompanyCode());
            // The current field text is sent as the item system to look up; Util.avoidNull guards
            // against a null text.
            addSendValues("ItemSystem", Util.avoidNull(panel.ctrlConsolidatedItemSystem.getField().getText()));

            // A failed request raises a TException carrying the server message, which the catch
            // below reports.
            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }
            Map resultMap = super.getResult();

            // 連結項目体系
            String strKmtCode = Util.avoidNull(resultMap.get("KMT_CODE"));
            // The field is overwritten with the returned code, becoming empty when the server
            // returns no KMT_CODE.
            panel.ctrlConsolidatedItemSystem.getField().setText(strKmtCode);

            // エラーの場合で、取得に失敗の場合メッセージを表示する。
            if (isCheck && Util.isNullOrEmpty(strKmtCode)) {
                // With isCheck true an empty result counts as an unknown item system: the field is
                // cleared and focused before the warning is raised.
                panel.ctrlConsolidatedItemSystem.clearOldText();
                panel.ctrlConsolidatedItemSystem.requestTextFocus();
                // The thrown warning lands in the catch below, so this path ends in errorHandler
                // and a false return, not an exception to the caller.
                throw new TException("W00081", new Object[] { "C10069" });
            } else {
                // 連結項目体系名
                String strKmtName = Util.avoidNull(resultMap.get("KMT_NAME_S"));
                // With isCheck false an empty result still reaches here, and the notice then shows
                // whatever KMT_NAME_S holds, possibly empty.
                panel.ctrlConsolidatedItemSystem.setNoticeValue(strKmtName);
            }

        } catch (Exception e) {
            errorHandler(panel, e);
            // Every failure, server or validation, is reported here once and turned into false.
            return false;
        }

        return true;
    }

    /**
     * サーバに送る値をセットアップする
     * 
     * @param argFlag String
     */
    private void setupSendValues(String argFlag) {

        // These four values are queued with the base class and sent by the next request; the
        // constructor calls this right before its "init" request.
        super.addSendValues("flag", argFlag); // フラグ
        super.addSendValues("KaiCode", TClientLoginInfo.getInstance().getCompanyCode());
        super.addSendValues("UserID", TClientLoginInfo.getInstance().getUserCode());
        super.addSendValues("PrgID", PROGRAM_ID);
    }

    /**
     * 画面初期値を表示
     * 
     * @param infoMap
     * @throws ParseException
     */
    private void setInitInfo(Map infoMap) throws ParseException {

        /** 今期開始年月日 */
        String strDate = Util.avoidNull(infoMap.get("strSimStrDate"));
        /** 組織コード一覧（"/"区切り） */
        String strOrgCode = Util.avoidNull(infoMap.get("strDpkSsk"));
        /** 補助科目の有無 */
        String strCmpHkmKbnFlag = Util.avoidNull(infoMap.get("CmpHkmKbn"));
        /** 内訳管理項目の有無 */
        String strUtiwakeFlag = Util.avoidNull(infoMap.get("CmpUkmKbn"));

        // 対象年月
        if (!Util.isNullOrEmpty(strDate)) {
            // Both ends of the period start at the same returned date; transferServer later widens
            // the end through DateUtil.getLastDate.
            panel.dtBeginObjectYears.setValue(DateUtil.toYMDDate(strDate));
            panel.dtEndObjectYears.setValue(DateUtil.toYMDDate(strDate));
        }
        // 組織コード
        if (!Util.isNullOrEmpty(strOrgCode)) {
            // The organization codes arrive as one slash-separated string, for example "A01/B02"
            // becomes the two items "A01" and "B02".
            String[] orgCode = strOrgCode.split("/");
            panel.ctrlOrganizationCode.getComboBox().setModel(new DefaultComboBoxModel(orgCode));
            // The first organization is preselected, so the org lookups and transferServer always
            // have a selection when the list is non-empty.
            panel.ctrlOrganizationCode.getComboBox().setSelectedIndex(0);
        }
        // 補助科目の有無
        if (!Util.isNullOrEmpty(strCmpHkmKbnFlag) && "0".equals(strCmpHkmKbnFlag)) {
            // Only the value "0" hides this radio; any other non-empty value or a missing key
            // leaves it visible.
            panel.rdoConsolidatedSub1.setVisible(false);
        }
        // 内訳管理項目の有無
        if (!Util.isNullOrEmpty(strUtiwakeFlag) && "0".equals(strUtiwakeFlag)) {
            // Same rule for the breakdown radio: it is hidden only when the flag is exactly "0".
            panel.rdoBreakDownItem.setVisible(false);
        }
        // 連結勘定科目
        panel.rdoConsolidatedItem.setText(getWord("C10066"));
        // 連結補助科目1名
        panel.rdoConsolidatedSub1.setText(Util.avoidNull(infoMap.get("HkmName")));
        // 内訳科目名
        panel.rdoBreakDownItem.setText(Util.avoidNull(infoMap.get("UkmName")));
        // セグメント区分コンボボックスの表示設定
        List<String> lstCmbManagement = new ArrayList<String>();
        // index tracks the combo position of the next item, so each CMB_MANAGEMENT key matches the
        // list position of its label; position 0, the leading no-kind item, never gets a map
        // entry.
        int index = 0;
        // 先頭項目（区分なし）
        lstCmbManagement.add(getWord("C00278") + getWord("C00412"));
        index++;
        // 取引先
        lstCmbManagement.add(getWord("C00408"));
        // TRI is always at index 1, whatever the server returns, because its entry is added
        // unconditionally.
        CMB_MANAGEMENT.put(index, TRI);
        index++;

        // [1:seg1・0:セグメント1非表示]
        if ("1".equals(Util.avoidNull(infoMap.get("KNR_KBN_1")))) {
            lstCmbManagement.add(Util.avoidNull(infoMap.get("KNR_NAME_1")));
            // Enabled kinds take the next free index: with KNR_KBN_1 "0" and KNR_KBN_2 and
            // KNR_KBN_3 "1", the list is [none, TRI, name 2, name 3] and the map is {1: TRI, 2:
            // SEGMENT_KBN2, 3: SEGMENT_KBN3}.
            CMB_MANAGEMENT.put(index, SEGMENT_KBN1);
            index++;
        }
        // [1:seg2・0:セグメント2非表示]
        if ("1".equals(Util.avoidNull(infoMap.get("KNR_KBN_2")))) {
            lstCmbManagement.add(Util.avoidNull(infoMap.get("KNR_NAME_2")));
            CMB_MANAGEMENT.put(index, SEGMENT_KBN2);
            index++;
        }
        // [1:seg3・0:セグメント3非表示]
        if ("1".equals(Util.avoidNull(infoMap.get("KNR_KBN_3")))) {
            lstCmbManagement.add(Util.avoidNull(infoMap.get("KNR_NAME_3")));
            CMB_MANAGEMENT.put(index, SEGMENT_KBN3);
            index++;
        }

        // セグメント1、セグメント2、セグメント3の区分Combobox
        String[] strsManagement = lstCmbManagement.toArray(new String[lstCmbManagement.size()]);
        // セグメント1 先頭を選択
        panel.cmbSegmentDivision1.setModel(new DefaultComboBoxModel(strsManagement));
        // Every combo starts on the no-kind item, and setTButtonFieldEnable(false) both locks the
        // start/end pair and clears it, so no codes are sent until a kind is chosen and the pair
        // is re-enabled.
        panel.cmbSegmentDivision1.setSelectedIndex(0);
        setTButtonFieldEnable(panel.ctrlBeginSegmentDivision1, false);
        setTButtonFieldEnable(panel.ctrlEndSegmentDivision1, false);

        // Each combo gets its own model over the same array, so selections stay independent while
        // indexes keep the same meaning in all three.
        panel.cmbSegmentDivision2.setModel(new DefaultComboBoxModel(strsManagement));
        panel.cmbSegmentDivision2.setSelectedIndex(0);
        setTButtonFieldEnable(panel.ctrlBeginSegmentDivision2, false);
        setTButtonFieldEnable(panel.ctrlEndSegmentDivision2, false);

        panel.cmbSegmentDivision3.setModel(new DefaultComboBoxModel(strsManagement));
        // All three combos start at index 0, which checkNew treats as distinct per combo so this
        // starting state passes its duplicate check.
        panel.cmbSegmentDivision3.setSelectedIndex(0);
        setTButtonFieldEnable(panel.ctrlBeginSegmentDivision3, false);
        setTButtonFieldEnable(panel.ctrlEndSegmentDivision3, false);
    }

    /**
     * 組織コード変更
     * 
     * @return true:処理成功
     */
    public boolean changeOrgCode() {

        // Any exception is reported via errorHandler and turned into false; success returns true.
        try {
            // 階層レベルをリセット
            panel.ctrlHierarchicalLevel.getComboBox().setSelectedIndex(0);

            // 組織コード等の条件を設定
            Map<String, Object> mapOrg = new HashMap<String, Object>();
            // The selected organization and company are read here; Util.avoidNull guards a null
            // selection or value.
            String strOrgCode = Util.avoidNull(panel.ctrlOrganizationCode.getComboBox().getSelectedItem());
            String strCmpCode = Util.avoidNull(panel.ctrlCompany.getValue());
            mapOrg.put("orgCode", strOrgCode);
            mapOrg.put("cmpCode", strCmpCode);
            mapOrg.put("hsnSgmKbn1", "0");
            mapOrg.put("hsnSgmKbn2", "0");
            mapOrg.put("hsnSgmKbn3", "0");

            // 部門コード入力状態を変更
            changeHierarchicalLevelItem();

        } catch (Exception e) {
            // Reports the failure on the panel and signals it to the caller through the false
            // return.
            errorHandler(panel, e);
            return false;
        }

        return true;
    }

    /**
     * 部門入力状態を変更する
     */
    public void changeHierarchicalLevelItem() {

        // The selected index is the level itself; index 0 is the whole-display level, the only one
        // that locks the parent company field.
        int level = panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex();

        // 親部門コード
        boolean isEditUpper;
        String upperCode;
        String upperName;
        // 階層レベルが"全体表示"は入力不可
        isEditUpper = level > 0;
        // The parent code and name are always reset to empty, whatever the level, so a change of
        // level or organization discards any previous parent.
        upperCode = "";
        upperName = "";
        // 入力可否
        panel.ctrlUpperCompany.getField().setEditable(isEditUpper);
        panel.ctrlUpperCompany.getButton().setEnabled(isEditUpper);
        panel.ctrlUpperCompany.setValue(upperCode);
        panel.ctrlUpperCompany.setNoticeValue(upperName);

        // 部門コード
        boolean isEditDept;
        String deptCode;
        String deptName;
        // 階層レベルが"全体表示"は入力可 or 親部門コードが設定されている場合は入力可
        isEditDept = (level == 0) ? true : !panel.ctrlUpperCompany.getValue().equals("");
        // Company code and name are also always reset to empty.
        deptCode = "";
        deptName = "";
        // 入力可否
        panel.ctrlCompany.getField().setEditable(isEditDept);
        panel.ctrlCompany.getButton().setEnabled(isEditDept);
        panel.ctrlCompany.setValue(deptCode);
        panel.ctrlCompany.setNoticeValue(deptName);
    }

    /**
     * プレビューメソッド
     */
    public void doPreview() {

        try {
            // The user can cancel at the Q00011 confirmation, in which case nothing is sent.
            if (!showConfirmMessage(panel.getParentFrame(), "Q00011", new Object[0])) {
                return;
            }

            // Any exception from collecting values or downloading goes to errorHandler below.
            transferServer("preview");

        } catch (Exception e) {
            errorHandler(panel, e);
        }
    }

    /**
     * エクセルメソッド
     */
    public void doExcel() {

        try {
            // Same confirmation as doPreview; only the flag passed to transferServer differs.
            if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011", new Object[0])) {
                return;
            }

            // Sends the "excel" flag, which transferServer routes to download just like "preview".
            transferServer("excel");

        } catch (Exception e) {
            super.errorHandler(panel, e);
        }
    }

    /**
     * サーバと通信する
     * 
     * @param argFlag String
     * @throws TException 例外
     * @throws IOException
     */
    private void transferServer(String argFlag) throws TException, IOException {
        /** 開始日 */
        String strStrDate = DateUtil.toYMDString(panel.dtBeginObjectYears.getValue());
        /** 終了日 */
        Date endDate = panel.dtEndObjectYears.getValue();

        // The end date goes through DateUtil.getLastDate before formatting, so the server receives
        // that adjusted date rather than the exact date picked.
        String strEndDate = DateUtil.toYMDString(DateUtil.getLastDate(endDate));
        /** 連結項目体系 */
        String strKmtCode = panel.ctrlConsolidatedItemSystem.getValue();
        /** 連結組織(親)コード、または単体組織コード */
        String strDpkSsk = (String) panel.ctrlOrganizationCode.getComboBox().getSelectedItem();

        /** 開始レベル */
        String strDpkLvl = String.valueOf(panel.ctrlHierarchicalLevel.getComboBox().getSelectedIndex());
        /** 下位部門の有無 0：あり、1：なし */
        String strDownDepKbn = panel.rdoInclude.isSelected() ? "0" : "1";
        /** 仕訳区分 0：含む、 1：含まない */
        String strJournalDivision = panel.rdoConsolidatedEntryDivisionInclude.isSelected() ? "0" : "1";
        /** 上位部門コード */
        String strUpDepCode = panel.ctrlUpperCompany.getValue();
        /** 部門コード */
        String strDepCode = panel.ctrlCompany.getValue();
        /** 表示レベル(チェックを入れたラジオボタンの値を取得)0:連結勘定科目 1:連結補助科目1 2：内訳科目 */
        String strDispLvl = "";
        // The three radios are checked in order and the breakdown level "2" is the fallback, so it
        // is sent whenever neither of the first two is selected, including when they are hidden.
        if (panel.rdoConsolidatedItem.isSelected()) {
            strDispLvl = "0";
        } else if (panel.rdoConsolidatedSub1.isSelected()) {
            strDispLvl = "1";
        } else {
            strDispLvl = "2";
        }

        /** 修正区分 */
        String strUpdKbn = "";
        // The same radio drives both JournalDivision and UpdKbn: selected gives "0" and "123",
        // unselected gives "1" and "000".
        if (panel.rdoConsolidatedEntryDivisionInclude.isSelected()) {

            strUpdKbn = "123";
        } else {

            strUpdKbn = "000";
        }
        // KsnKbn is sent as a fixed "9" for every request from this screen.
        String strKsnKbn = "9";

        // A TreeMap keeps the keys in sorted order in the parameter map passed to download or
        // addSendValues.
        Map<String, Object> param = new TreeMap<String, Object>();

        param.put("flag", argFlag);
        param.put("KaiCode", TClientLoginInfo.getInstance().getCompanyCode());

        param.put("StrDate", strStrDate);
        param.put("EndDate", strEndDate);
        param.put("KmtCode", strKmtCode);
        param.put("KsnKbn", strKsnKbn);
        param.put("UpdKbn", strUpdKbn);
        param.put("DpkSsk", strDpkSsk);
        param.put("DpkLvl", strDpkLvl);

        param.put("DownDepKbn", strDownDepKbn);
        param.put("JournalDivision", strJournalDivision);
        param.put("UpDepCode", strUpDepCode);
        param.put("DepCode", strDepCode);

        param.put("DispLvl", strDispLvl);
        param.put("PrgID", PROGRAM_ID);
        param.put("UserID", TClientLoginInfo.getInstance().getUserCode());
        // セグメント1 strSegmentKbn1
        String strSegmentKbn1 = Util.avoidNull(CMB_MANAGEMENT.get(panel.cmbSegmentDivision1.getSelectedIndex()));
        // Combo index to kind to code: with the map {1: TRI, 2: SEGMENT_KBN2}, index 2 gives
        // "SEGMENT_KBN2", which getSegmentValue turns into "3"; index 0 has no map entry.
        param.put("SegmentKbn1", getSegmentValue(strSegmentKbn1));

        // セグメント2 strSegmentKbn2
        String strSegmentKbn2 = Util.avoidNull(CMB_MANAGEMENT.get(panel.cmbSegmentDivision2.getSelectedIndex()));
        param.put("SegmentKbn2", getSegmentValue(strSegmentKbn2));

        // セグメント3 strSegmentKbn3
        String strSegmentKbn3 = Util.avoidNull(CMB_MANAGEMENT.get(panel.cmbSegmentDivision3.getSelectedIndex()));
        param.put("SegmentKbn3", getSegmentValue(strSegmentKbn3));

        // セグメント1 開始コード strBeginSegmentDivision1
        String strBeginSegmentDivision1 = panel.ctrlBeginSegmentDivision1.getField().getText();
        // The codes are taken as raw field text without trimming, and are empty while a pair is
        // disabled and cleared.
        param.put("BeginSegmentDivision1", strBeginSegmentDivision1);

        // セグメント1 終了コード strEndSegmentDivision1
        String strEndSegmentDivision1 = panel.ctrlEndSegmentDivision1.getField().getText();
        param.put("EndSegmentDivision1", strEndSegmentDivision1);

        // セグメント2 開始コード strBeginSegmentDivision2
        String strBeginSegmentDivision2 = panel.ctrlBeginSegmentDivision2.getField().getText();
        param.put("BeginSegmentDivision2", strBeginSegmentDivision2);

        // セグメント2 終了コード strEndSegmentDivision2
        String strEndSegmentDivision2 = panel.ctrlEndSegmentDivision2.getField().getText();
        param.put("EndSegmentDivision2", strEndSegmentDivision2);

        // セグメント3 開始コード strBeginSegmentDivision3
        String strBeginSegmentDivision3 = panel.ctrlBeginSegmentDivision3.getField().getText();
        param.put("BeginSegmentDivision3", strBeginSegmentDivision3);

        // セグメント3 終了コード strEndSegmentDivision3
        String strEndSegmentDivision3 = panel.ctrlEndSegmentDivision3.getField().getText();
        param.put("EndSegmentDivision3", strEndSegmentDivision3);

        // SubSumFlg is always sent as "0".
        param.put("SubSumFlg", "0");
        // リストを出力する処理
        if ("excel".equals(argFlag) || "preview".equals(argFlag)) {
            // Both output flags take this branch, and doPreview and doExcel pass only these, so
            // output goes through download.
            download(panel, TARGET_SERVLET, param);
        } else {
            // Any other flag would instead queue the map and make a plain request, failing with
            // the server message if request returns false.
            super.addSendValues(param);

            if (!request(TARGET_SERVLET)) {
                throw new TException(getErrorMessage());
            }

        }
    }

    /**
     * セグメント区分に値をセットする
     * 
     * @param segmentKbn
     * @return セグメント値
     */
    private String getSegmentValue(String segmentKbn) {

        // Converts a CMB_MANAGEMENT kind into the code sent to the server. TRI gives "1",
        // SEGMENT_KBN1 gives "2", SEGMENT_KBN2 gives "3" and SEGMENT_KBN3 gives "4" (the segment
        // columns 1 to 3 of PKG_PC_BALANCE and the PC_SET1_MST to PC_SET3_MST names). Anything
        // else, including an empty string or null, gives "0".
        String strSegmentValue = "";
        if (TRI.equals(segmentKbn)) {

            strSegmentValue = "1";
        } else if (SEGMENT_KBN1.equals(segmentKbn)) {

            strSegmentValue = "2";
        } else if (SEGMENT_KBN2.equals(segmentKbn)) {

            strSegmentValue = "3";
        } else if (SEGMENT_KBN3.equals(segmentKbn)) {

            strSegmentValue = "4";
        } else {

            strSegmentValue = "0";
        }
        return strSegmentValue;
    }

    /**
     * ボタン付きフィールドの入力可否を設定し、値をクリアする
     * 
     * @param tbuttonField
     * @param boo
     */
    public void setTButtonFieldEnable(TButtonField tbuttonField, boolean boo) {

        // Button and editability follow the flag, but the value and name are cleared in both
        // cases, so enabling a pair also empties it.
        tbuttonField.getButton().setEnabled(boo);
        tbuttonField.getField().setEditable(boo);
        tbuttonField.setValue("");
        tbuttonField.setNoticeValue("");
    }

    /**
     * チェック処理
     * 
     * @return true:成功
     */
    boolean checkNew() {

        // Both dates are read before the null checks but used only by the fiscal-year test, which
        // runs after both are known to be non-null.
        Date str = panel.dtBeginObjectYears.getValue();
        Date end = panel.dtEndObjectYears.getValue();

        // 対象年開始月日
        if (panel.dtBeginObjectYears.getValue() == null) {
            // Checks run in a fixed order and stop at the first failure, each showing its message,
            // focusing the offending field and returning false.
            super.showMessage(panel, "W00034", new Object[] { "C10398" });
            panel.dtBeginObjectYears.requestTextFocus();
            return false;
        }
        // 対象年終了月日
        if (panel.dtEndObjectYears.getValue() == null) {
            super.showMessage(panel, "W00034", new Object[] { "C10399" });
            panel.dtEndObjectYears.requestTextFocus();
            return false;
        }

        // 開始年月日＜＝終了年月日
        if (!Util.isSmallerThenByYMD(panel.dtBeginObjectYears.getValue(), panel.dtEndObjectYears.getValue())) {
            // W00035 is raised when Util.isSmallerThenByYMD rejects the begin/end pair, and focus
            // goes to the start date.
            super.showMessage(panel, "W00035", new Object[] { "C00606" });
            panel.dtBeginObjectYears.requestTextFocus();
            return false;
        }

        // 年度外エラーチェック
        if (ClientUtil.getFiscalYear(str) != ClientUtil.getFiscalYear(end)) {
            // Both dates must map to the same ClientUtil.getFiscalYear value, so a period crossing
            // a fiscal-year boundary is refused.
            showMessage(panel, "W00082", new Object[0]);
            panel.dtBeginObjectYears.requestTextFocus();
            return false;
        }
        // The organization check reads the control's label text, not its selected item.
        if (Util.isNullOrEmpty(panel.ctrlOrganizationCode.getLabelText())) {
            super.showMessage(panel, "I00002", new Object[] { "C00335" });
            panel.ctrlOrganizationCode.requestTextFocus();
            return false;
        }
        // 連結項目体系
        if (Util.isNullOrEmpty(panel.ctrlConsolidatedItemSystem.getValue())) {
            // The consolidated item system must be non-empty; whether it resolves to a name is
            // left to its verifier.
            super.showMessage(panel, "I00002", new Object[] { "C10069" });
            panel.ctrlConsolidatedItemSystem.requestTextFocus();
            return false;
        }
        // Like the organization, the level is checked through its label text.
        if (Util.isNullOrEmpty(panel.ctrlHierarchicalLevel.getLabelText())) {
            super.showMessage(panel, "I00002", new Object[] { "C00060" });
            panel.ctrlHierarchicalLevel.requestTextFocus();
            return false;
        }

        // セグメント1の利用範囲(開始)＜＝セグメント1の利用範囲(終了)
        if (!Util.isSmallerThen(panel.ctrlBeginSegmentDivision1.getValue(), panel.ctrlEndSegmentDivision1.getValue())) {
            // Each pair is compared with Util.isSmallerThen on its raw values; the message
            // argument names the segment number that failed.
            super.showMessage(panel.getParentFrame(), "W00036", new Object[] { "C10009" });
            panel.ctrlBeginSegmentDivision1.getField().requestFocus(true);
            return false;
        }

        // セグメント2の利用範囲(開始)＜＝セグメント2の利用範囲(終了)
        if (!Util.isSmallerThen(panel.ctrlBeginSegmentDivision2.getValue(), panel.ctrlEndSegmentDivision2.getValue())) {
            super.showMessage(panel.getParentFrame(), "W00036", new Object[] { "C10010" });
            panel.ctrlBeginSegmentDivision2.getField().requestFocus(true);
            return false;
        }

        // セグメント3の利用範囲(開始)＜＝セグメント3の利用範囲(終了)
        if (!Util.isSmallerThen(panel.ctrlBeginSegmentDivision3.getValue(), panel.ctrlEndSegmentDivision3.getValue())) {
            super.showMessage(panel.getParentFrame(), "W00036", new Object[] { "C10011" });
            panel.ctrlBeginSegmentDivision3.getField().requestFocus(true);
            return false;
        }

        // 先頭項目の場合は重複と判定されないよう、コンボごとに異なる値に置き換える
        int intSelIndex1 = panel.cmbSegmentDivision1.getSelectedIndex() == 0 ? 10 : panel.cmbSegmentDivision1
                .getSelectedIndex();
        int intSelIndex2 = panel.cmbSegmentDivision2.getSelectedIndex() == 0 ? 11 : panel.cmbSegmentDivision2
                .getSelectedIndex();
        int intSelIndex3 = panel.cmbSegmentDivision3.getSelectedIndex() == 0 ? 12 : panel.cmbSegmentDivision3
                .getSelectedIndex();
        // セグメント1 ≠ セグメント2、セグメント3
        if (intSelIndex1 == intSelIndex2 || intSelIndex1 == intSelIndex3) {
            // The warning text is built from two words plus the W00027 message and passed as a
            // ready-made message with no arguments.
            String strMessage = getWord("C02630") + getWord("C10014")
                    + getMessage("W00027", new Object[0]);
            super.showMessage(panel.getParentFrame(), strMessage, new Object[0]);
            panel.cmbSegmentDivision1.requestFocus();
            return false;
        }

        // セグメント2 ≠ セグメント3
        if (intSelIndex2 == intSelIndex3) {
            // Checked separately so that focus goes to the second combo when only segments 2 and 3
            // clash.
            String strMessage = getWord("C02630") + getWord("C10014")
                    + getMessage("W00027", new Object[0]);
            super.showMessage(panel.getParentFrame(), strMessage, new Object[0]);
            panel.cmbSegmentDivision2.requestFocus();
            return false;
        }
        // Reached only when dates, organization, item system, level, all three ranges and the kind
        // choices pass.
        return true;
    }
}
