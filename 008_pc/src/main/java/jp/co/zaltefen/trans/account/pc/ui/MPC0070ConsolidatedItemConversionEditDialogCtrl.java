/*
 * Drives a dialog that edits one mapping row, made of a subsidiary code, an individual item, sub
 * and breakdown code, a consolidated item, sub and breakdown code, and a begin and end date. init
 * wires each of the seven code fields to a lookup (REFDialogCtrl) and an input verifier so they
 * form two cascades: company, then individual item, sub and breakdown; and consolidated item, then
 * sub and breakdown. Changing a parent clears its children, and a valid parent code asks the
 * servlet through getKbn whether the next child may be edited. Callers fill the fields with
 * setValues, open the dialog with show, and close it through disposeDialog, which runs checkDialog
 * when isSettle is set; getDataList then reads the entries back. isUpdate and oldKeys are set in
 * setValues and read in checkDialog. Every server call queues parameters with addSendValues, sends
 * them with request and reads getResultList.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.util.Util;

public class MPC0070ConsolidatedItemConversionEditDialogCtrl extends
    PanelAndDialogCtrlBase {

	/** SERVLET名 */
	private static final String TARGET_SERVLET = "MPC0070ConsolidatedItemConversionMasterServlet";

	/** SERVLET名 */
	private static final String MPC0020_SERVLET = "MPC0020ConsolidatedItemMasterServlet";

	/** SERVLET名 */
	private static final String MPC0030_SERVLET = "MPC0030ConsolidatedSubMasterServlet";

	/** SERVLET名 */
	private static final String MPC0040_SERVLET = "MPC0040ConsolidatedBreakDownMasterServlet";

	/** SERVLET名 */
	private static final String MG0080_SERVLET = "MG0080ItemMasterServlet";

	/** SERVLET名 */
	private static final String MG0090_SERVLET = "MG0090SubItemMasterServlet";

	/** SERVLET名 */
	private static final String MG0100_SERVLET = "MG0100BreakDownItemMasterServlet";

	/** SERVLET名 */
	private static final String MPC0160_SERVLET = "MPC0160GroupCompanyMasterServlet";

	/** ダイアログ */
	private MPC0070ConsolidatedItemConversionEditDialog dialog;

	/** 更新時はtrue */
    private boolean isUpdate;

    /** 画面の値表示用 */
	private String pC_CMP_HKM_NAME = MPC0070ConsolidatedItemConversionListPanelCtrl.PC_CMP_HKM_NAME;
	/**
	 * Copied from the list panel when the instance is created, before the constructor body runs,
	 * so init already sees it. "0" hides the consolidated sub field. "1" lets a valid consolidated
	 * item decide, through getKbn, whether the sub field is editable. Any other value shows the
	 * field but never calls getKbn for it.
	 */
	private String pC_CMP_HKM_KBN = MPC0070ConsolidatedItemConversionListPanelCtrl.PC_CMP_HKM_KBN;
	/**
	 * Used as the button text and as the prefix of the lookup column labels for the consolidated
	 * breakdown field.
	 */
	private String pC_CMP_UKM_NAME = MPC0070ConsolidatedItemConversionListPanelCtrl.PC_CMP_UKM_NAME;
	/**
	 * "0" hides the consolidated breakdown field. "1" makes the consolidated sub's
	 * goodCodeInputted call getKbn to decide whether the breakdown is editable.
	 */
	private String pC_CMP_UKM_KBN = MPC0070ConsolidatedItemConversionListPanelCtrl.PC_CMP_UKM_KBN;

	/** 変更チェック用 統一勘定コード */
    private Map<String, Object> oldKeys = new TreeMap<String, Object>() ;

    /**
     * インスタンスを生成します
     *
     * @param parent 親フレーム
     * @param strTitleID タイトル文字列
     */
    public MPC0070ConsolidatedItemConversionEditDialogCtrl(Frame parent,
        String strTitleID) {

        // The dialog must exist before init, because init attaches listeners and verifiers to its
        // controls.
        dialog = new MPC0070ConsolidatedItemConversionEditDialog(parent, true,
            this, strTitleID);
        dialog.setSize(800, 260);

        // All lookup and cascade wiring is done once here. show and setValues only change values
        // and editability afterwards.
        init();
    }

    /**
     * イニシャライズ
     */
    private void init() {

        // Closing from the window frame counts as a cancel. isSettle is cleared so disposeDialog
        // and isSettle() treat the dialog as not settled.
        dialog.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent ev) {

                dialog.isSettle = false;
                // All seven code fields are blanked, so a reused dialog does not carry codes into
                // the next opening. The two dates are left as they were.
                dialog.ctrlCompany.setValue("");
                dialog.ctrlIndividualItem.setValue("");
                dialog.ctrlIndividualSub.setValue("");
                dialog.ctrlIndividualBreakDown.setValue("");
                dialog.ctrlConsolidatedItem.setValue("");
                dialog.ctrlConsolidatedSub.setValue("");
                dialog.ctrlConsolidatedBreakDown.setValue("");
                // The dialog is hidden, not disposed, so the same instance and its listeners can
                // be shown again.
                dialog.setVisible(false);
            }
        });

        // ラジオボタン【0】選択時は非表示、【1】選択時は 親科目コードのラベルを変更
        if(pC_CMP_HKM_KBN.equals("0")){
        	// The sub field is only hidden. Its lookup and verifier are not created, so its value
        	// stays whatever setValues or getDataList puts there.
        	dialog.ctrlConsolidatedSub.setVisible(false);
        }else{
        	dialog.ctrlConsolidatedSub.setButtonText(pC_CMP_HKM_NAME);

        	// 統一補助科目
        	final REFDialogCtrl refConsolidatedSub = new REFDialogCtrl(dialog.ctrlConsolidatedSub,
        			dialog);
        	refConsolidatedSub.setTargetServlet(MPC0030_SERVLET);
        	// The lookup window title joins two message words. The three column labels below join
        	// the configured sub name with a word each.
        	final String strConsolidatedSubID = getWord("C10051")
        			+ getWord("C00500");
        	refConsolidatedSub.setTitleID(strConsolidatedSubID);

        	final String strConsolidatedSubCode = pC_CMP_HKM_NAME
        			+ getWord("C00174");
        	final String strConsolidatedSubNameK = pC_CMP_HKM_NAME
        			+ getWord("C00548");
        	final String strConsolidatedSubNameS = pC_CMP_HKM_NAME
        			+ getWord("C00160");
        	refConsolidatedSub.setColumnLabels(strConsolidatedSubCode,
        			strConsolidatedSubNameK, strConsolidatedSubNameS);

        	// The lookup does not show its own error. The verifier below reports an unknown code
        	// with W00081 instead.
        	refConsolidatedSub.setShowsMsgOnError(false);

        	refConsolidatedSub.setREFListener(new REFAdapter() {

        		/**
        		 * 主キーをセットします。
        		 *
        		 * @return Map 主キー
        		 */
        		public Map primaryKeysAppending() {

        			// The sub lookup is limited to the login company and the consolidated item
        			// currently typed, so its list follows the parent field.
        			Map<String, String> keys = new HashMap<String, String>();
        			keys.put("kaiCode", getLoginUserCompanyCode());
        			keys.put("kmkCode",
                            dialog.ctrlConsolidatedItem.getValue());
        			return keys;
        		}

        		/**
        		 * 汎用マスタにコード値が入力された場合処理
        		 */
        		public void goodCodeInputted() {

        			// Example: with the breakdown flag "1", item "A" and sub "B", this calls
        			// getKbn("A","B","",""). Because the first code is not empty, getKbn sends the
        			// login company as kaiCode. A returned "1" unlocks the breakdown field, and
        			// anything else locks it.
        			if (pC_CMP_UKM_KBN.equals("1")) {
        				boolean isExist = getKbn(dialog.ctrlConsolidatedItem.getValue(), dialog.ctrlConsolidatedSub.getValue(), "", "");
        				/** 区分が1の場合、内訳科目を【入力可】にする */
            			dialog.ctrlConsolidatedBreakDown.setEditable(isExist);
            			dialog.ctrlConsolidatedBreakDown.setButtonEnabled(isExist);
        			}


        		}

        		/**
        		 * 汎用マスタの文字列が変更された場合処理
        		 */
        		public void codeChanged() {

        			// 統一内訳科目
        			dialog.ctrlConsolidatedBreakDown.setValue("");
        			// A new sub code makes the old breakdown meaningless, so its code and name are
        			// cleared here. Editability is decided later by goodCodeInputted or the
        			// verifier.
        			dialog.ctrlConsolidatedBreakDown.setNoticeValue("");
        		}
        	});

        	// 閉じるボタンは値を糾さない
        	refConsolidatedSub.addIgnoredButton(dialog.btnReturn);

        	// The verifier runs when focus leaves the field. Returning false keeps focus in it
        	// until a known code or an empty value is entered.
        	dialog.ctrlConsolidatedSub
        			.setInputVerifier(new TInputVerifier() {

        				public boolean verifyCommit(JComponent comp) {

        					// コードから名称を導く
        					refConsolidatedSub.refreshName();

        					// refreshName has just looked up the name. A non-blank code whose name
        					// is still blank is treated as not found. An empty code passes to the
        					// change check below.
        					if (!Util.isNullOrEmpty(dialog.ctrlConsolidatedSub
        							.getValue().trim())
        							&& Util.isNullOrEmpty(dialog.ctrlConsolidatedSub
        									.getNotice().getText().trim())) {
        						showMessage(dialog, "W00081",
                                    new Object[]{dialog.ctrlConsolidatedSub.getValue()});

            					dialog.ctrlConsolidatedSub.setNoticeValue("");

            					// The rejected sub code cannot own a breakdown, so the breakdown
            					// is cleared and locked before focus returns to the sub field.
            					dialog.ctrlConsolidatedBreakDown.setValue("");
		            			dialog.ctrlConsolidatedBreakDown.setNoticeValue("");
		            			dialog.ctrlConsolidatedBreakDown.setEditable(false);
		            			dialog.ctrlConsolidatedBreakDown.setButtonEnabled(false);

            					dialog.ctrlConsolidatedSub.getField()
            							.clearOldText();
            					dialog.ctrlConsolidatedSub.requestTextFocus();
            					// The value is left in place and focus goes back to the field, so
            					// the user must correct it before moving on.
            					return false;
            				}

        					// 値の変更があれば、子コンポーネントをクリアする
        					if (dialog.ctrlConsolidatedSub.isValueChanged()) {
        						// Emptying the sub locks the breakdown. Any change at all clears
        						// the breakdown value, because it belonged to the old sub.
        						if (Util.isNullOrEmpty(dialog.ctrlConsolidatedSub
        								.getValue())) {
        							dialog.ctrlConsolidatedBreakDown.setEditable(false);
        							dialog.ctrlConsolidatedBreakDown.setButtonEnabled(false);
        						}

        						// 統一内訳科目
        						dialog.ctrlConsolidatedBreakDown.setValue("");
            					dialog.ctrlConsolidatedBreakDown.setNoticeValue("");
        					}
        					return true;
        				}

        			});

        }

    	// ラジオボタン【0】選択時は非表示、【1】選択時は 親科目コードのラベルを変更
        if(pC_CMP_UKM_KBN.equals("0")){
        	// Without a breakdown level the field is hidden, and no lookup or verifier is attached
        	// to it.
        	dialog.ctrlConsolidatedBreakDown.setVisible(false);
        }else{
        	dialog.ctrlConsolidatedBreakDown.setButtonText(pC_CMP_UKM_NAME);

        	// 統一内訳科目
        	final REFDialogCtrl refConsolidatedBreakDown = new REFDialogCtrl(dialog.ctrlConsolidatedBreakDown,
        			dialog);
        	// This breakdown lookup uses its own servlet. The label prefix and title follow the
        	// same pattern as the sub field above.
        	refConsolidatedBreakDown.setTargetServlet(MPC0040_SERVLET);
        	final String strConsolidatedBreakDownID = getWord("C10073")
        			+ getWord("C00500");
        	refConsolidatedBreakDown.setTitleID(strConsolidatedBreakDownID);

        	final String strConsolidatedBreakDownCode = pC_CMP_UKM_NAME
        			+ getWord("C00174");
        	final String strConsolidatedBreakDownNameK = pC_CMP_UKM_NAME
        			+ getWord("C00548");
        	final String strConsolidatedBreakDownNameS = pC_CMP_UKM_NAME
        			+ getWord("C00160");
        	refConsolidatedBreakDown.setColumnLabels(strConsolidatedBreakDownCode,
        			strConsolidatedBreakDownNameK, strConsolidatedBreakDownNameS);

        	refConsolidatedBreakDown.setShowsMsgOnError(false);

        	refConsolidatedBreakDown.setREFListener(new REFAdapter() {

        		/**
        		 * 主キーをセットします。
        		 *
        		 * @return Map 主キー
        		 */
        		public Map primaryKeysAppending() {

        			// Both consolidated parents are passed, so the list holds only breakdowns
        			// under the chosen item and sub.
        			Map<String, String> keys = new HashMap<String, String>();
        			keys.put("kaiCode", getLoginUserCompanyCode());
        			keys.put("kmkCode",
                            dialog.ctrlConsolidatedItem.getValue());
        			keys.put("hkmCode",
                            dialog.ctrlConsolidatedSub.getValue());
        			return keys;
        		}

        		/**
        		 * 不正なコードが入力された場合は何もしない
        		 */
        		public void badCodeInputted() {
        		}
        	});

        	// 閉じるボタンは値を糾さない
        	refConsolidatedBreakDown.addIgnoredButton(dialog.btnReturn);

        	dialog.ctrlConsolidatedBreakDown
        			.setInputVerifier(new TInputVerifier() {

        				public boolean verifyCommit(JComponent comp) {

        					// コードから名称を導く
        					refConsolidatedBreakDown.refreshName();

        					// The breakdown is the last consolidated level, so a failed check only
        					// clears its own name and refocuses. It has no children to reset.
        					if (!Util.isNullOrEmpty(dialog.ctrlConsolidatedBreakDown
        							.getValue().trim())
        							&& Util.isNullOrEmpty(dialog.ctrlConsolidatedBreakDown
        									.getNotice().getText().trim())) {
        						showMessage(dialog, "W00081",
                                    new Object[]{dialog.ctrlConsolidatedBreakDown.getValue()});
        						dialog.ctrlConsolidatedBreakDown.setNoticeValue("");

        						dialog.ctrlConsolidatedBreakDown.getField()
            							.clearOldText();
        						dialog.ctrlConsolidatedBreakDown.requestTextFocus();
            					return false;
        					}
        					return true;
        				}

        			});
        }

        // 統一科目
        final REFDialogCtrl refConsolidatedItem = new REFDialogCtrl(dialog.ctrlConsolidatedItem,
                dialog);
        refConsolidatedItem.setTargetServlet(MPC0020_SERVLET);
        final String strConsolidatedItemID = getWord("C10066")
                + getWord("C00500");
        refConsolidatedItem.setTitleID(strConsolidatedItemID);

        // Unlike the other lookups, all three column labels are passed as word IDs without being
        // joined to another word.
        refConsolidatedItem.setColumnLabels("C10279", "C10282", "C10280");

        refConsolidatedItem.setShowsMsgOnError(false);

        refConsolidatedItem.setREFListener(new REFAdapter() {

            /**
             * 主キーをセットします。
             *
             * @return Map 主キー
             */
            public Map primaryKeysAppending() {

                // The consolidated item list comes from the login company. The "kind" key tells
                // the servlet which list to return.
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", getLoginUserCompanyCode());
                keys.put("kind", "InputItem");
                return keys;
            }

            /**
             * 汎用マスタにコード値が入力された場合処理
             */
            public void goodCodeInputted() {

	        	if (pC_CMP_HKM_KBN.equals("1")) {
                    // Only the item position is filled, so getKbn sends the login company. For
                    // example, item "A" gives getKbn("A","","",""), and a returned "1" unlocks the
                    // sub field.
                    boolean isExist = getKbn(dialog.ctrlConsolidatedItem.getValue(), "", "", "");
                    /** 区分が1の場合、補助科目を【入力可】にする */
                    dialog.ctrlConsolidatedSub.setEditable(isExist);
                    dialog.ctrlConsolidatedSub.setButtonEnabled(isExist);
                }
            }

            /**
             * 汎用マスタの文字列が変更された場合処理
             */
            public void codeChanged() {

                // 統一補助科目
                dialog.ctrlConsolidatedSub.setValue("");
                // Editing the item clears both lower levels and locks the breakdown. The sub's
                // editability waits for goodCodeInputted on the new item.
                dialog.ctrlConsolidatedSub.setNoticeValue("");

                // 統一内訳科目
                dialog.ctrlConsolidatedBreakDown.setValue("");
    			dialog.ctrlConsolidatedBreakDown.setNoticeValue("");
    			dialog.ctrlConsolidatedBreakDown.setEditable(false);
    			dialog.ctrlConsolidatedBreakDown.setButtonEnabled(false);
            }
        });

        // 閉じるボタンは値を糾さない
        refConsolidatedItem.addIgnoredButton(dialog.btnReturn);

        dialog.ctrlConsolidatedItem
                .setInputVerifier(new TInputVerifier() {

                    public boolean verifyCommit(JComponent comp) {

                        // コードから名称を導く
                    	refConsolidatedItem.refreshName();

                        // Same not-found rule as the other verifiers: a non-blank code with no
                        // resolved name is rejected, and both lower consolidated levels are
                        // cleared and locked.
                        if (!Util.isNullOrEmpty(dialog.ctrlConsolidatedItem
                                .getValue().trim())
                                && Util.isNullOrEmpty(dialog.ctrlConsolidatedItem
                                        .getNotice().getText().trim())) {
                            showMessage(dialog, "W00081",
                                    new Object[]{dialog.ctrlConsolidatedItem.getValue()});

                            dialog.ctrlConsolidatedItem.setNoticeValue("");

                            // 統一補助科目
                            dialog.ctrlConsolidatedSub.setValue("");
        	    			dialog.ctrlConsolidatedSub.setNoticeValue("");
        	    			dialog.ctrlConsolidatedSub.setEditable(false);
        	    			dialog.ctrlConsolidatedSub.setButtonEnabled(false);

        	    			// 統一内訳科目
        	    			dialog.ctrlConsolidatedBreakDown.setValue("");
        	    			dialog.ctrlConsolidatedBreakDown.setNoticeValue("");
        	    			dialog.ctrlConsolidatedBreakDown.setEditable(false);
        	    			dialog.ctrlConsolidatedBreakDown.setButtonEnabled(false);

                            dialog.ctrlConsolidatedItem.getField()
                                    .clearOldText();
                            dialog.ctrlConsolidatedItem.requestTextFocus();
                            return false;
                        }

                        // 値の変更があれば、子コンポーネントをクリアする
                        if (dialog.ctrlConsolidatedItem.isValueChanged()) {
        	    			// An emptied item locks the sub. Any change clears sub and breakdown,
        	    			// and the breakdown stays locked until a valid sub unlocks it.
        	    			if (Util.isNullOrEmpty(dialog.ctrlConsolidatedItem
                                    .getValue())) {
        	    				dialog.ctrlConsolidatedSub.setEditable(false);
        	    				dialog.ctrlConsolidatedSub.setButtonEnabled(false);
        	    			}

        	    			// 統一補助科目
        	    			dialog.ctrlConsolidatedSub.setValue("");
        	    			dialog.ctrlConsolidatedSub.setNoticeValue("");

        	    			// 統一内訳科目
        	    			dialog.ctrlConsolidatedBreakDown.setValue("");
        	    			dialog.ctrlConsolidatedBreakDown.setNoticeValue("");
        	    			dialog.ctrlConsolidatedBreakDown.setEditable(false);
        	    			dialog.ctrlConsolidatedBreakDown.setButtonEnabled(false);
        	            }
                        return true;
                    }

                });

        // 子会社
        final REFDialogCtrl refCompany = new REFDialogCtrl(dialog.ctrlCompany,
                dialog);
        // The company lookup is the root of the individual cascade. Its value becomes kaiCode for
        // the individual item, sub and breakdown lookups and for getKbn.
        refCompany.setTargetServlet(MPC0160_SERVLET);
        final String strCompanyID = getWord("C10031")
                + getWord("C00500");
        refCompany.setTitleID(strCompanyID);

        final String strCompanySerchName = getWord("C10031")
                + getWord("C00160");
        refCompany.setColumnLabels("C02449", "C02450", strCompanySerchName);

        refCompany.setShowsMsgOnError(false);

        refCompany.setREFListener(new REFAdapter() {

            /**
             * 主キーをセットします。
             *
             * @return Map 主キー
             */
            public Map primaryKeysAppending() {

                Map<String, String> keys = new HashMap<String, String>();
                // Only the login company is sent, so the list holds the companies tied to it.
                keys.put("kaiCode", getLoginUserCompanyCode());
                return keys;
            }

            /**
             * 汎用マスタにコード値が入力された場合処理
             */
            public void goodCodeInputted() {

                // 加工科目
                dialog.ctrlIndividualItem.setEditable(true);
                dialog.ctrlIndividualItem.setButtonEnabled(true);

            }

            /**
             * 汎用マスタの文字列が変更された場合処理
             */
            public void codeChanged() {

                // 加工科目
                dialog.ctrlIndividualItem.setValue("");
                // A new company clears all three individual levels and locks sub and breakdown.
                // The item stays editable because a company code is being typed.
                dialog.ctrlIndividualItem.setNoticeValue("");

                // 加工補助科目
                dialog.ctrlIndividualSub.setValue("");
    			dialog.ctrlIndividualSub.setNoticeValue("");
    			dialog.ctrlIndividualSub.setEditable(false);
    			dialog.ctrlIndividualSub.setButtonEnabled(false);

    			// 加工内訳科目
    			dialog.ctrlIndividualBreakDown.setValue("");
    			dialog.ctrlIndividualBreakDown.setNoticeValue("");
    			dialog.ctrlIndividualBreakDown.setEditable(false);
    			dialog.ctrlIndividualBreakDown.setButtonEnabled(false);
            }
        });

        // 閉じるボタンは値を糾さない
        refCompany.addIgnoredButton(dialog.btnReturn);

        dialog.ctrlCompany
                .setInputVerifier(new TInputVerifier() {

                    public boolean verifyCommit(JComponent comp) {

                        // コードから名称を導く
                    	refCompany.refreshName();

                        // An unknown company rejects focus change and resets every individual
                        // level beneath it, so no codes from another company can remain.
                        if (!Util.isNullOrEmpty(dialog.ctrlCompany
                                .getValue().trim())
                                && Util.isNullOrEmpty(dialog.ctrlCompany
                                        .getNotice().getText().trim())) {
                            showMessage(dialog, "W00081",
                                    new Object[]{dialog.ctrlCompany.getValue()});

                            dialog.ctrlCompany.setNoticeValue("");

                            // 加工科目
                            dialog.ctrlIndividualItem.setValue("");
                            dialog.ctrlIndividualItem.setNoticeValue("");
                            dialog.ctrlIndividualItem.setEditable(false);
                            dialog.ctrlIndividualItem.setButtonEnabled(false);

                            // 加工補助科目
                            dialog.ctrlIndividualSub.setValue("");
                            dialog.ctrlIndividualSub.setNoticeValue("");
                            dialog.ctrlIndividualSub.setEditable(false);
                            dialog.ctrlIndividualSub.setButtonEnabled(false);

                            // 加工内訳科目
                            dialog.ctrlIndividualBreakDown.setValue("");
                            dialog.ctrlIndividualBreakDown.setNoticeValue("");
                            dialog.ctrlIndividualBreakDown.setEditable(false);
                            dialog.ctrlIndividualBreakDown.setButtonEnabled(false);

                            dialog.ctrlCompany.getField().clearOldText();
                            dialog.ctrlCompany.requestTextFocus();
                            return false;
                        }

                        // 値の変更があれば、子コンポーネントをクリアする
                        if (dialog.ctrlCompany.isValueChanged()) {
        	    			// Emptying the company locks the individual item. Any change clears
        	    			// all three levels and locks sub and breakdown.
        	    			if (Util.isNullOrEmpty(dialog.ctrlCompany
                                    .getValue())) {
        	    				dialog.ctrlIndividualItem.setEditable(false);
        	    				dialog.ctrlIndividualItem.setButtonEnabled(false);
        	    			}
            		    	// 加工科目
            		    	dialog.ctrlIndividualItem.setValue("");
                            dialog.ctrlIndividualItem.setNoticeValue("");

                            // 加工補助科目
                            dialog.ctrlIndividualSub.setValue("");
                            dialog.ctrlIndividualSub.setNoticeValue("");
                            dialog.ctrlIndividualSub.setEditable(false);
                            dialog.ctrlIndividualSub.setButtonEnabled(false);

                            // 加工内訳科目
                            dialog.ctrlIndividualBreakDown.setValue("");
                            dialog.ctrlIndividualBreakDown.setNoticeValue("");
                            dialog.ctrlIndividualBreakDown.setEditable(false);
                            dialog.ctrlIndividualBreakDown.setButtonEnabled(false);
        	            }
                        return true;
                    }

                });

        // 加工科目
        final REFDialogCtrl refIndividualItem = new REFDialogCtrl(dialog.ctrlIndividualItem,
                dialog);
        refIndividualItem.setTargetServlet(MG0080_SERVLET);
        final String strIndividualItemID = getWord("C10032")
                + getWord("C00500");
        refIndividualItem.setTitleID(strIndividualItemID);

        final String strIndividualItemSerchName = getWord("C10032")
                + getWord("C00160");
        refIndividualItem.setColumnLabels("C02429", "C02430", strIndividualItemSerchName);

        refIndividualItem.setShowsMsgOnError(false);

        refIndividualItem.setREFListener(new REFAdapter() {

            /**
             * 主キーをセットします。
             *
             * @return Map 主キー
             */
            public Map primaryKeysAppending() {

                Map<String, String> keys = new HashMap<String, String>();
                // The individual item list is read for the company typed into ctrlCompany, not the
                // login company.
                keys.put("kaiCode", dialog.ctrlCompany.getValue());
                keys.put("kind", "Item");
                return keys;
            }

            /**
             * 汎用マスタにコード値が入力された場合処理
             */
            public void goodCodeInputted() {


                // With an empty first argument, getKbn sends ctrlCompany's value as kaiCode. The
                // call is unconditional here, while the consolidated side only calls it when its
                // flag is "1".
                boolean isExist = getKbn("", "", dialog.ctrlIndividualItem.getValue(), "");
                /** 区分が1の場合、補助科目を【入力可】にする */
                dialog.ctrlIndividualSub.setEditable(isExist);
                dialog.ctrlIndividualSub.setButtonEnabled(isExist);
            }

            /**
             * 汎用マスタの文字列が変更された場合処理
             */
            public void codeChanged() {

                // 加工補助科目
                dialog.ctrlIndividualSub.setValue("");
    			// A new individual item clears sub and breakdown and locks the breakdown. Sub
    			// editability is settled by goodCodeInputted or the verifier.
    			dialog.ctrlIndividualSub.setNoticeValue("");

    			// 加工内訳科目
    			dialog.ctrlIndividualBreakDown.setValue("");
    			dialog.ctrlIndividualBreakDown.setNoticeValue("");
    			dialog.ctrlIndividualBreakDown.setEditable(false);
    			dialog.ctrlIndividualBreakDown.setButtonEnabled(false);

            }
        });

        // 閉じるボタンは値を糾さない
        refIndividualItem.addIgnoredButton(dialog.btnReturn);

        dialog.ctrlIndividualItem
                .setInputVerifier(new TInputVerifier() {

                    public boolean verifyCommit(JComponent comp) {

                        // コードから名称を導く
                    	refIndividualItem.refreshName();

                        if (!Util.isNullOrEmpty(dialog.ctrlIndividualItem
                                .getValue().trim())
                                && Util.isNullOrEmpty(dialog.ctrlIndividualItem
                                        .getNotice().getText().trim())) {
                            showMessage(dialog, "W00081",
                                    new Object[]{dialog.ctrlIndividualItem.getValue()});

                            dialog.ctrlIndividualItem.setNoticeValue("");

                            // 加工補助科目
                            dialog.ctrlIndividualSub.setValue("");
                            dialog.ctrlIndividualSub.setNoticeValue("");
                            dialog.ctrlIndividualSub.setEditable(false);
                            dialog.ctrlIndividualSub.setButtonEnabled(false);

                            // 加工内訳科目
                            dialog.ctrlIndividualBreakDown.setValue("");
                            dialog.ctrlIndividualBreakDown.setNoticeValue("");
                            dialog.ctrlIndividualBreakDown.setEditable(false);
                            dialog.ctrlIndividualBreakDown.setButtonEnabled(false);

                            dialog.ctrlIndividualItem.getField()
                                    .clearOldText();
                            dialog.ctrlIndividualItem.requestTextFocus();
                            // Returning false keeps focus on the individual item after its sub and
                            // breakdown have been cleared and locked.
                            return false;
                        }

                        // 値の変更があれば、子コンポーネントをクリアする
                        if (dialog.ctrlIndividualItem.isValueChanged()) {
        	    			// Emptying the item locks the sub. Any change clears sub and breakdown
        	    			// and locks the breakdown.
        	    			if (Util.isNullOrEmpty(dialog.ctrlIndividualItem
                                    .getValue())) {
        	    				dialog.ctrlIndividualSub.setEditable(false);
        	    				dialog.ctrlIndividualSub.setButtonEnabled(false);
        	    			}
        	    			// 加工補助科目
        	    			dialog.ctrlIndividualSub.setValue("");
                			dialog.ctrlIndividualSub.setNoticeValue("");

                			// 加工内訳科目
                			dialog.ctrlIndividualBreakDown.setValue("");
                			dialog.ctrlIndividualBreakDown.setNoticeValue("");
                			dialog.ctrlIndividualBreakDown.setEditable(false);
                			dialog.ctrlIndividualBreakDown.setButtonEnabled(false);
        	            }
                        return true;
                    }

                });

        // 加工補助科目
        final REFDialogCtrl refIndividualSub = new REFDialogCtrl(dialog.ctrlIndividualSub,
                dialog);
        refIndividualSub.setTargetServlet(MG0090_SERVLET);
        final String strIndividualSubID = getWord("C10030")
                + getWord("C00500");
        refIndividualSub.setTitleID(strIndividualSubID);

        final String strIndividualSubSerchName = getWord("C10030")
                + getWord("C00160");
        refIndividualSub.setColumnLabels("C02431", "C02432", strIndividualSubSerchName);

        refIndividualSub.setShowsMsgOnError(false);

        refIndividualSub.setREFListener(new REFAdapter() {

            /**
             * 主キーをセットします。
             *
             * @return Map 主キー
             */
            public Map primaryKeysAppending() {

                // The company and the item field's current text scope the sub list.
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", dialog.ctrlCompany.getValue());
                keys.put("kmkCode", dialog.ctrlIndividualItem.getField()
                        .getText());
                return keys;
            }

            /**
             * 汎用マスタにコード値が入力された場合処理
             */
            public void goodCodeInputted() {

                // Example: item "X" and sub "Y" give getKbn("","","X","Y") with kaiCode from
                // ctrlCompany. A returned "1" unlocks the breakdown, and anything else locks it.
                boolean isExist = getKbn("", "", dialog.ctrlIndividualItem.getValue(), dialog.ctrlIndividualSub.getValue());
                /** 区分が1の場合、内訳科目を【入力可】にする */
                dialog.ctrlIndividualBreakDown.setEditable(isExist);
                dialog.ctrlIndividualBreakDown.setButtonEnabled(isExist);

            }

            // A bad sub code blanks its own name and clears and locks the breakdown, so no
            // breakdown stays unlocked under an unknown sub.
            public void badCodeInputted() {
            	dialog.ctrlIndividualSub.setNoticeValue("");

            	dialog.ctrlIndividualBreakDown.setValue("");
    			dialog.ctrlIndividualBreakDown.setNoticeValue("");
    			dialog.ctrlIndividualBreakDown.setEditable(false);
    			dialog.ctrlIndividualBreakDown.setButtonEnabled(false);
            }

            /**
             * 汎用マスタの文字列が変更された場合処理
             */
            public void codeChanged() {

                // 加工内訳科目
                dialog.ctrlIndividualBreakDown.setValue("");
    			// A new sub clears the breakdown's code and name but leaves its editability for
    			// goodCodeInputted or badCodeInputted to decide.
    			dialog.ctrlIndividualBreakDown.setNoticeValue("");


            }
        });

        // 閉じるボタンは値を糾さない
        refIndividualSub.addIgnoredButton(dialog.btnReturn);

        dialog.ctrlIndividualSub
                .setInputVerifier(new TInputVerifier() {

                    public boolean verifyCommit(JComponent comp) {

                        // コードから名称を導く
                    	refIndividualSub.refreshName();

                        if (!Util.isNullOrEmpty(dialog.ctrlIndividualSub
                                .getValue().trim())
                                && Util.isNullOrEmpty(dialog.ctrlIndividualSub
                                        .getNotice().getText().trim())) {
                            showMessage(dialog, "W00081",
                                    new Object[]{dialog.ctrlIndividualSub.getValue()});

                            dialog.ctrlIndividualSub.setNoticeValue("");

                            // 加工内訳科目
                            dialog.ctrlIndividualBreakDown.setValue("");
                            dialog.ctrlIndividualBreakDown.setNoticeValue("");
                            dialog.ctrlIndividualBreakDown.setEditable(false);
                            dialog.ctrlIndividualBreakDown.setButtonEnabled(false);

                            dialog.ctrlIndividualSub.getField()
                                    .clearOldText();
                            dialog.ctrlIndividualSub.requestTextFocus();
                            return false;
                        }

                        // 値の変更があれば、子コンポーネントをクリアする
                        if (dialog.ctrlIndividualSub.isValueChanged()) {
        	    			// 加工内訳科目
        	    			dialog.ctrlIndividualBreakDown.setValue("");
                			dialog.ctrlIndividualBreakDown.setNoticeValue("");
        	            }
                        return true;
                    }

                });

        // 加工内訳科目
        final REFDialogCtrl refIndividualBreakDown = new REFDialogCtrl(dialog.ctrlIndividualBreakDown,
                dialog);
        refIndividualBreakDown.setTargetServlet(MG0100_SERVLET);
        final String strIndividualBreakDownID = getWord("C10033")
                + getWord("C00500");
        refIndividualBreakDown.setTitleID(strIndividualBreakDownID);

        final String strIndividualBreakDownSerchName = getWord("C10033")
                + getWord("C00160");
        refIndividualBreakDown.setColumnLabels("C02433", "C02434", strIndividualBreakDownSerchName);

        refIndividualBreakDown.setShowsMsgOnError(false);

        refIndividualBreakDown.setREFListener(new REFAdapter() {

            /**
             * 主キーをセットします。
             *
             * @return Map 主キー
             */
            public Map primaryKeysAppending() {

                // All three parent levels are sent, so the breakdown list depends on company, item
                // and sub together.
                Map<String, String> keys = new HashMap<String, String>();
                keys.put("kaiCode", dialog.ctrlCompany.getValue());
                keys.put("kmkCode", dialog.ctrlIndividualItem.getField()
                        .getText());
                keys.put("hkmCode", dialog.ctrlIndividualSub.getField()
                        .getText());
                return keys;
            }
        });

        // 閉じるボタンは値を糾さない
        refIndividualBreakDown.addIgnoredButton(dialog.btnReturn);

        dialog.ctrlIndividualBreakDown
                .setInputVerifier(new TInputVerifier() {

                    public boolean verifyCommit(JComponent comp) {

                        // コードから名称を導く
                    	refIndividualBreakDown.refreshName();

                        // The breakdown is the last individual level, so a failed check only
                        // clears its own name and refocuses.
                        if (!Util.isNullOrEmpty(dialog.ctrlIndividualBreakDown
                                .getValue().trim())
                                && Util.isNullOrEmpty(dialog.ctrlIndividualBreakDown
                                        .getNotice().getText().trim())) {
                            showMessage(dialog, "W00081",
                                    new Object[]{dialog.ctrlIndividualBreakDown.getValue()});

                            dialog.ctrlIndividualBreakDown.setNoticeValue("");

                            dialog.ctrlIndividualBreakDown.getField()
                                    .clearOldText();
                            dialog.ctrlIndividualBreakDown.requestTextFocus();
                            return false;
                        }
                        return true;
                    }

                });
    }

    /**
     * 画面表示
     */
    void show() {

		// Focus starts on the consolidated item, and its current text is recorded with pushOldText
		// before the dialog becomes visible.
		dialog.ctrlConsolidatedItem.getField().requestFocus();

		dialog.ctrlConsolidatedItem.getField().pushOldText();

		dialog.setVisible(true);
    }

    /**
     * 列テーブルから渡された値を表示してくれます
     *
     * @param data 選択したDBのデータ
     */
    void setValues(Map data) {

        // 統一科目コード
        if (!Util.isNullOrEmpty(data.get("khnKmkCode"))) {
            // Each code and name is copied only when present and non-empty. A missing key leaves
            // whatever the field already holds.
            dialog.ctrlConsolidatedItem.setValue((String)data.get("khnKmkCode"));
        }

        // 統一科目名称
        if (!Util.isNullOrEmpty(data.get("khnKmkNameS"))) {
        	dialog.ctrlConsolidatedItem.setNoticeValue((String)data.get("khnKmkNameS"));
        }

        // 統一補助科目コード
        if (!Util.isNullOrEmpty(data.get("khnHkmCode"))) {
        	dialog.ctrlConsolidatedSub.setValue((String)data.get("khnHkmCode"));

        	// A loaded sub code also unlocks the field. Otherwise it would only be unlocked
        	// through the item's goodCodeInputted and getKbn.
        	dialog.ctrlConsolidatedSub.setEditable(true);
        	dialog.ctrlConsolidatedSub.setButtonEnabled(true);
        }

        // 統一補助科目名称
        if (!Util.isNullOrEmpty(data.get("khnHkmNameS"))) {
        	dialog.ctrlConsolidatedSub.setNoticeValue((String)data.get("khnHkmNameS"));
        }

        // 統一内訳科目コード
        if (!Util.isNullOrEmpty(data.get("khnUkmCode"))) {
        	dialog.ctrlConsolidatedBreakDown.setValue((String)data.get("khnUkmCode"));

        	// A loaded breakdown code unlocks the field, matching what a valid sub would do
        	// through getKbn.
        	dialog.ctrlConsolidatedBreakDown.setEditable(true);
        	dialog.ctrlConsolidatedBreakDown.setButtonEnabled(true);
        }

        // 統一内訳科目名称
        if (!Util.isNullOrEmpty(data.get("khnUkmNameS"))) {
        	dialog.ctrlConsolidatedBreakDown.setNoticeValue((String)data.get("khnUkmNameS"));
        }

        // 子会社コード
        if (!Util.isNullOrEmpty(data.get("khnKaiCode"))) {
        	dialog.ctrlCompany.setValue((String)data.get("khnKaiCode"));
        }

        // 子会社名称
        if (!Util.isNullOrEmpty(data.get("khnKaiNameS"))) {
        	dialog.ctrlCompany.setNoticeValue((String)data.get("khnKaiNameS"));
        }

        // 加工科目コード
        if (!Util.isNullOrEmpty(data.get("kmkCode"))) {
        	// The individual item and its lower levels are unlocked when a code is loaded. In
        	// update mode they are locked again below.
        	dialog.ctrlIndividualItem.setValue((String)data.get("kmkCode"));

        	dialog.ctrlIndividualItem.setEditable(true);
        	dialog.ctrlIndividualItem.setButtonEnabled(true);
        }

        // 加工科目名称
        if (!Util.isNullOrEmpty(data.get("kmkNameS"))) {
        	dialog.ctrlIndividualItem.setNoticeValue((String)data.get("kmkNameS"));
        }

        // 加工補助科目コード
        if (!Util.isNullOrEmpty(data.get("hkmCode"))) {
        	dialog.ctrlIndividualSub.setValue((String)data.get("hkmCode"));

        	dialog.ctrlIndividualSub.setEditable(true);
        	dialog.ctrlIndividualSub.setButtonEnabled(true);
        }

        // 加工補助科目名称
        if (!Util.isNullOrEmpty(data.get("hkmNameS"))) {
        	dialog.ctrlIndividualSub.setNoticeValue((String)data.get("hkmNameS"));
        }

        // 加工内訳科目コード
        if (!Util.isNullOrEmpty(data.get("ukmCode"))) {
        	dialog.ctrlIndividualBreakDown.setValue((String)data.get("ukmCode"));

        	dialog.ctrlIndividualBreakDown.setEditable(true);
        	dialog.ctrlIndividualBreakDown.setButtonEnabled(true);
        }

        // 加工内訳科目名称
        if (!Util.isNullOrEmpty(data.get("ukmNameS"))) {
        	dialog.ctrlIndividualBreakDown.setNoticeValue((String)data.get("ukmNameS"));
        }

		//開始日
		dialog.dtBeginDate.setValue((Date)data.get("strDate"));
		//終了日
		dialog.dtEndDate.setValue((Date)data.get("endDate"));

        // 更新モード
		isUpdate = "update".equals(data.get("flag"));

		// In update mode the four individual key fields are locked. Their loaded values are saved
		// as oldKeys so checkDialog can tell whether the key changed.
		if (isUpdate) {

			dialog.ctrlCompany.setEditable(false);
			dialog.ctrlCompany.setButtonEnabled(false);
			dialog.ctrlIndividualItem.setEditable(false);
			dialog.ctrlIndividualItem.setButtonEnabled(false);
			dialog.ctrlIndividualSub.setEditable(false);
			dialog.ctrlIndividualSub.setButtonEnabled(false);
			dialog.ctrlIndividualBreakDown.setEditable(false);
			dialog.ctrlIndividualBreakDown.setButtonEnabled(false);

			setOldKeys(data);
		}
    }

    /**
     * ダイアログを破棄します
     */
    void disposeDialog() {

    	// An unsettled dialog (closed or cancelled) is hidden at once. A settled one stays open
    	// until checkDialog passes, so the user can correct the input.
    	if (dialog.isSettle) {
    		if (checkDialog()) {
    			dialog.setVisible(false);
    		}

    	} else {
    		dialog.setVisible(false);
    	}
    }

    /**
     * ダイアログを破棄するかを返します
     *
     * @return true:ダイアログを破棄する
     */
    boolean isSettle() {

    	// The caller reads this after the dialog closes to decide whether to use getDataList.
    	return dialog.isSettle;
    }

    /**
     * ﾀﾞｲｱﾛｸﾞのﾊﾞﾘﾃﾞｰｼｮﾝ
     *
     * @return true:OK
     */
    boolean checkDialog() {

    	try {
			// Checks run top to bottom and stop at the first failure, which shows a message and
			// moves focus to the failing field.
			if (Util.isNullOrEmpty(dialog.ctrlConsolidatedItem.getValue())) {
				super.showMessage(dialog, "I00002", new Object[]{"C10066"});
				dialog.ctrlConsolidatedItem.requestTextFocus();
				return false;
			}

			// 統一補助科目が入力可の場合
			if (dialog.ctrlConsolidatedSub.getField().isEditable()) {
				// 統一補助科目が入力されていない場合
				if (Util.isNullOrEmpty(dialog.ctrlConsolidatedSub.getValue())) {
					super.showMessage(dialog, "I00002", new Object[]{"C10051"});
					dialog.ctrlConsolidatedSub.requestTextFocus();
					return false;
				}
			}

			// 統一内訳科目が入力可の場合
			if (dialog.ctrlConsolidatedBreakDown.getField().isEditable()) {
				// 統一内訳科目が入力されていない場合
				if (Util.isNullOrEmpty(dialog.ctrlConsolidatedBreakDown.getValue())) {
					super.showMessage(dialog, "I00002", new Object[]{"C10073"});
					dialog.ctrlConsolidatedBreakDown.requestTextFocus();
					return false;
				}
			}

			// The company is always required. The individual levels are required only while their
			// fields are editable.
			if (Util.isNullOrEmpty(dialog.ctrlCompany.getValue())) {
				super.showMessage(dialog, "I00002", new Object[]{"C00053"});
				dialog.ctrlCompany.requestTextFocus();
				return false;
			}
			if ( dialog.ctrlIndividualItem.getField().isEditable()
					&& Util.isNullOrEmpty(dialog.ctrlIndividualItem.getValue())) {
				super.showMessage(dialog, "I00002", new Object[]{"C10032"});
				dialog.ctrlIndividualItem.requestTextFocus();
				return false;
			}
			if ( dialog.ctrlIndividualSub.getField().isEditable()
					&& Util.isNullOrEmpty(dialog.ctrlIndividualSub.getValue())) {
				super.showMessage(dialog, "I00002", new Object[]{"C10030"});
				dialog.ctrlIndividualSub.requestTextFocus();
				return false;
			}
			if ( dialog.ctrlIndividualBreakDown.getField().isEditable()
					&& Util.isNullOrEmpty(dialog.ctrlIndividualBreakDown.getValue())) {
				super.showMessage(dialog, "I00002", new Object[]{"C10033"});
				dialog.ctrlIndividualBreakDown.requestTextFocus();
				return false;
			}
	        // Both dates are required (W00034), then their order is checked with
	        // Util.isSmallerThenByYMD. When that returns false, W00035 is shown and focus goes to
	        // the begin date.
	        if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
	            super.showMessage(dialog, "W00034", new Object[]{"C00055"});
	            dialog.dtBeginDate.requestTextFocus();
	            return false;
	        }
	        if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
	            super.showMessage(dialog, "W00034", new Object[]{"C00261"});
	            dialog.dtEndDate.requestTextFocus();
	            return false;
	        }
	        if ( !Util.isNullOrEmpty(dialog.dtBeginDate.getValue()) &&
	        	 !Util.isNullOrEmpty(dialog.dtEndDate.getValue()) ) {
	        	if(!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())){
	        		super.showMessage(dialog, "W00035", new Object[]{""});
	        		dialog.dtBeginDate.requestTextFocus();
	        		return false;
	        	}
	        }

			// In update mode the duplicate query runs only when the key differs from oldKeys.
			// Example: if the loaded map had no "hkmCode", oldhkmCode is null, "".equals(null) is
			// false, and checkCode runs.
			if (isUpdate) {
				boolean isoldkhnKaiCode = dialog.ctrlCompany.getField().getText().equals(
						oldKeys.get("oldkhnKaiCode"));
				boolean isoldkmkCode = dialog.ctrlIndividualItem.getField().getText().equals(
						oldKeys.get("oldkmkCode"));
				boolean isoldhkmCode = dialog.ctrlIndividualSub.getField().getText().equals(
						oldKeys.get("oldhkmCode"));
				boolean isoldukmCode = dialog.ctrlIndividualBreakDown.getField().getText().equals(
						oldKeys.get("oldukmCode"));

				if (isoldkhnKaiCode && isoldkmkCode && isoldhkmCode && isoldukmCode) {
					return true ;
				} else {
					// checkCode returning true means a row with the same company and individual
					// codes exists. W00005 is shown and the row is not accepted.
					if(checkCode()){
	                    String errMsg = getWord("C00221") + getWord("C00174");
						super.showMessage(dialog, "W00005", new Object[]{errMsg});
						dialog.ctrlCompany.getField().requestFocus();
						return false;
					}else{
						return true;
					}
				}
			}else{
				// A new row is always checked for duplicates before it is accepted.
				if(checkCode()){
                    String errMsg = getWord("C00221") + getWord("C00174");
					super.showMessage(dialog, "W00005", new Object[]{errMsg});
					dialog.ctrlCompany.getField().requestFocus();
					return false;
				}else{
					return true;
				}
			}
		} catch (IOException e) {
			// A failed request from checkCode goes to errorHandler and counts as a failed check,
			// so a settled dialog stays open.
			errorHandler(dialog);
			return false;
		}
    }

    /**
     * データが重複していないかチェック
     *
     * @return true:重複あり
     * @throws IOException
     */
    boolean checkCode() throws IOException {

		// The duplicate key is the login company plus the four codes typed in the subsidiary and
		// individual fields. The consolidated codes and the dates are not sent.
		String khnKaiCode = dialog.ctrlCompany.getValue();
		String kmkCode = dialog.ctrlIndividualItem.getValue();
		String hkmCode = dialog.ctrlIndividualSub.getValue();
		String ukmCode = dialog.ctrlIndividualBreakDown.getValue();

		addSendValues("flag", "checkcode");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("khnKaiCode", khnKaiCode);
		addSendValues("kmkCode", kmkCode);
		addSendValues("hkmCode", hkmCode);
		addSendValues("ukmCode", ukmCode);

		// A false result from request becomes an IOException, which checkDialog catches.
		if (!request(TARGET_SERVLET)) {
			// 通信エラーが発生しました。
			throw new IOException();
		}

		List result = (List) super.getResultList();

		// Any returned row counts as a duplicate. The row contents are not examined.
		if (result.size() > 0) {

			return true;
		} else {
			return false;
		}
    }

    /**
     * データを返す
     *
     * @return 画面の入力データ
     */
    Map getDataList() {

		// The map uses the same key names setValues reads for codes and dates, so a loaded row can
		// be sent back with its keys unchanged. Names are not included.
		Map<String, Object> map = new TreeMap<String, Object>();

		map.put("khnKmkCode", dialog.ctrlConsolidatedItem.getValue());
		map.put("khnHkmCode", dialog.ctrlConsolidatedSub.getValue());
		map.put("khnUkmCode", dialog.ctrlConsolidatedBreakDown.getValue());
		map.put("khnKaiCode", dialog.ctrlCompany.getValue());
		map.put("kmkCode", dialog.ctrlIndividualItem.getValue());
		map.put("hkmCode", dialog.ctrlIndividualSub.getValue());
		map.put("ukmCode", dialog.ctrlIndividualBreakDown.getValue());
		map.put("strDate", dialog.dtBeginDate.getValue());
		map.put("endDate", dialog.dtEndDate.getValue());

		return map;
    }

    /**
     * 変更チェック用のキーを保持する
     *
     * @param data 選択したDBのデータ
     */
    void setOldKeys(Map data) {

        // The raw values from the row are stored and may be null when a key was absent.
        // checkDialog compares field text against them.
        oldKeys.put("oldkhnKaiCode", data.get("khnKaiCode"));
        oldKeys.put("oldkmkCode", data.get("kmkCode"));
        oldKeys.put("oldhkmCode", data.get("hkmCode"));
        oldKeys.put("oldukmCode", data.get("ukmCode"));
    }

    /**
     * @return oldKeysを戻します。
     */
    Map getoldKeys() {
        // The field itself is returned, so changes made by a caller are seen by the next
        // checkDialog.
        return oldKeys;
    }


    /**
	 * 区分を取得する <br>
	 * 1：入力可<br>
	 * 0：入力不可
	 *
	 * @return true:1 ^ false:0
	 */
	private boolean getKbn(String khnKmkCode, String khnHkmCode, String kmkCode, String hkmCode) {

		// Stays null when no row has enough columns, which leads to false below.
		String Result = null;

		// The four codes always go in fixed positions, and callers send empty strings where a
		// position does not apply. For example, the individual sub-item lookup calls getKbn("",
		// "", item, sub). This uses the same servlet as the duplicate check, told apart by the
		// "flag" value.
		// The individual codes belong to the subsidiary typed into ctrlCompany, the consolidated
		// ones to the login company.
		addSendValues("kaiCode", Util.isNullOrEmpty(khnKmkCode) ? dialog.ctrlCompany.getValue() : getLoginUserCompanyCode());
		addSendValues("khnKmkCode", khnKmkCode);
		addSendValues("khnHkmCode", khnHkmCode);
		addSendValues("kmkCode", kmkCode);
		addSendValues("hkmCode", hkmCode);
	    // The "getKbn" flag tells TARGET_SERVLET to return the setting rows instead of running the
	    // duplicate check.
	    addSendValues("flag", "getKbn");

		try {
			// An IOException locks the dependent field by returning false. Any rows read below
			// come from getResultList.
			request(TARGET_SERVLET);
		} catch (IOException e) {
			// 入力不可にする
			return false;
		}

		// For each row the column counter starts at zero, so the value taken is the element at
		// index 21. The break leaves only the inner loop, so a later row overwrites an earlier
		// one.
		Iterator recordIte = getResultList().iterator();
		int row = 0;
		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();
			int column = 0;
			while (dataIte.hasNext()) {
				if (column == 21) {//21列目
					Result = (String) dataIte.next();//区分
					break;
				}
				dataIte.next();
				column++;
			}
			row++;
		}

		// Example: rows giving "1" then "0" leave Result "0", so false. Only "1" returns true.
		// Null, empty and any other value return false and keep the dependent field locked.
		if (Util.isNullOrEmpty(Result)) {
			return false;
		} else if (Result.equals("0")) {
			// 入力不可にする
			return false;
		} else if (Result.equals("1")) {
			return true;
		}
		return false;
	}

}
