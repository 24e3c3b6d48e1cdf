/*
 * Drives an edit dialog for one consolidated cash-flow master record. The constructor builds and
 * sizes the dialog, then wires two code-lookup fields. setValue loads a record map into the
 * controls, and getDataList reads them back as trimmed strings and "1"/"0" codes under the same
 * keys. When the dialog is confirmed, disposeDialog hides it only after checkDialog passes; for
 * new records that check also asks the server whether the code already exists. The isUpdate flag
 * set by setValue decides whether that server check runs, so setValue has to be called before the
 * user confirms.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 連結キャッシュ・フローマスタ編集ダイアログのコントロール
 */
public class MPC0190ConsolidatedCashFlowMasterEditDialogCtrl extends PanelAndDialogCtrlBase {

    /** ダイアログ */
    private MPC0190ConsolidatedCashFlowMasterEditDialog dialog;

    /** 会社コード */
    private static final String KAICODE = TClientLoginInfo.getInstance().getCompanyCode();
    
    /** 言語 */
    private static final String LANGCODE = TClientLoginInfo.getInstance().getUserLanguage();
    /** 増減事由マスタサーブレット名 */
    private static final String PC_RNA_MST_SERVLET = "MPC0140ConsolidatedIncreaseDecreaseReasonMasterServlet";
    
    /**
     * Lookup servlet for the consolidated item field, which is wired in init.
     */
    private static final String PC_KMK_MST_SERVLET = "MPC0020ConsolidatedItemMasterServlet";

    /**
     * Servlet that checkDialog passes to checkCode for the duplicate-code query on new records.
     */
    private static final String PC_CFL_MST_SERVLET = "MPC0190ConsolidatedCashFlowMasterServlet";

    /** フラグ */
    private boolean isUpdate = false;
        
    /**
     * コンストラクタ
     * 
     * @param parent 親フレーム
     * @param strTitleID タイトル名称のメッセージID
     */
    MPC0190ConsolidatedCashFlowMasterEditDialogCtrl(Frame parent, String strTitleID) {

        // The dialog receives this controller, and init reads the dialog's controls, so the dialog
        // must be created first.
        dialog = new MPC0190ConsolidatedCashFlowMasterEditDialog(parent, true, this, strTitleID);

        dialog.setSize(800, 270);

        init();
    }

    /**
     * 初期化
     */
	void init() {

		// 集計連結項目マスタ
		final REFDialogCtrl refConsolidatedItem = new REFDialogCtrl(dialog.ctrlConsolidatedItem, dialog
			.getParentDialog());
		// The lookup window title joins two words fetched in the login user's language, each
		// trimmed so no padding appears between them.
		refConsolidatedItem.setTargetServlet(PC_KMK_MST_SERVLET);
		String strConsolidatedItem = MessageUtil.getWord(LANGCODE, "C10066").trim();
		String strMasterName = MessageUtil.getWord(LANGCODE, "C00500").trim();
		refConsolidatedItem.setTitleID(strConsolidatedItem + strMasterName);
		refConsolidatedItem.setColumnLabels("C10279", "C10282", "C10280");
        // 不正コードが入力されてもエラー信号を発しない。
        refConsolidatedItem.setShowsMsgOnError(false);
		// Each lookup query gets a fresh key map holding the login company code, so only that
		// company's items can be found.
		refConsolidatedItem.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map keys = new HashMap();
				keys.put("kaiCode", KAICODE);
				return keys;
			}
		});
		// ボタン
		refConsolidatedItem.addIgnoredButton(dialog.btnReturn);

		// On commit, a code that is filled in but resolves to no name is rejected. For example, an
		// unknown code leaves the notice at "", so W00081 is shown with that code, the field is
		// reset and refocused, and false keeps focus here. An empty code passes; checkDialog
		// reports it later as a missing required value.
		dialog.ctrlConsolidatedItem.setInputVerifier(new TInputVerifier() {

			/**
			 * @see jp.co.zaltefen.trans.common.gui.TInputVerifier#verifyCommit(javax.swing.JComponent)
			 */
			public boolean verifyCommit(JComponent comp) {

				// The name must be refreshed before the check below, because a blank notice is the
				// only sign here that the code matched nothing.
				refConsolidatedItem.refreshName();

				if (!Util.isNullOrEmpty(dialog.ctrlConsolidatedItem.getValue())
					&& dialog.ctrlConsolidatedItem.getNotice().getText().equals("")) {
					showMessage(dialog, "W00081", new Object[] { dialog.ctrlConsolidatedItem.getValue() });
					dialog.ctrlConsolidatedItem.getField().clearOldText();
					dialog.ctrlConsolidatedItem.getField().requestFocus();
					return false;
				}
				return true;
			}
		});

		// 増減事由マスタ
		final REFDialogCtrl refIncreaseDecreaseReason = new REFDialogCtrl(dialog.ctrlIncreaseDecreaseReason, dialog
			.getParentDialog());
		// Same wiring as the item lookup, but with a fixed title message ID instead of composed
		// words.
		refIncreaseDecreaseReason.setTargetServlet(PC_RNA_MST_SERVLET);
		refIncreaseDecreaseReason.setTitleID("C10284");
		refIncreaseDecreaseReason.setColumnLabels("C10084", "C10088", "C10087");
		refIncreaseDecreaseReason.setShowsMsgOnError(false);
		refIncreaseDecreaseReason.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map keys = new HashMap();
				keys.put("kaiCode", KAICODE);
				return keys;
			}
		});
		// ボタン
		refIncreaseDecreaseReason.addIgnoredButton(dialog.btnReturn);

		// Same rule as the item field: a non-empty code with no resolved name is refused and focus
		// stays in the field.
		dialog.ctrlIncreaseDecreaseReason.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				refIncreaseDecreaseReason.refreshName();

				if (!Util.isNullOrEmpty(dialog.ctrlIncreaseDecreaseReason.getValue())
					&& dialog.ctrlIncreaseDecreaseReason.getNotice().getText().equals("")) {
					showMessage(dialog, "W00081", new Object[] { dialog.ctrlIncreaseDecreaseReason.getValue() });
					dialog.ctrlIncreaseDecreaseReason.getField().clearOldText();
					dialog.ctrlIncreaseDecreaseReason.getField().requestFocus();
					return false;
				}
				return true;
			}
		});

		// Closing from the window frame counts as a cancel, so isSettle() reports false
		// afterwards.
		dialog.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent ev) {
				dialog.isSettle = false;
				dialog.setVisible(false);
			}
		});
	}

    /**
     * 表示
     */
    void show() {

        dialog.setVisible(true);
    }

    /**
     * ダイアログを閉じる
     */
    void disposeDialog() {
        // A confirmed dialog is hidden only if validation passes. If it fails, the flag is cleared
        // and the dialog stays open, so a caller never sees a confirmed state with invalid input.
        if (dialog.isSettle) {
            if (checkDialog()) {
                dialog.setVisible(false);
            } else {
                dialog.isSettle = false;
            }
        } else {
            dialog.setVisible(false);
        }
    }

    /**
     * ダイアログ確定フラグを返す
     * 
     * @return ダイアログ確定フラグ
     */
    boolean isSettle() {
        // Read by the caller after show() returns, to tell confirm from cancel.
        return dialog.isSettle;
    }

    /**
     * 画面にデータをセットする
     * 
     * @param map 表示するデータ
     */
    void setValue(Map map) {

        // The name entries fill only the notice labels; getDataList returns codes, not names.
        dialog.ctrlConsolidatedCashFlowCode.setValue((String) map.get("cFL_CODE"));
        dialog.ctrlConsolidatedCashFlowName.setValue((String) map.get("cFL_NAME"));
        dialog.ctrlConsolidatedCashFlowAbbreviationName.setValue((String) map.get("cFL_NAME_S"));
        dialog.ctrlConsolidatedCashFlowNameForSearch.setValue((String) map.get("cFL_NAME_K"));
        dialog.ctrlConsolidatedItem.setValue((String) map.get("kMK_CODE"));
        dialog.ctrlConsolidatedItem.setNoticeValue((String) map.get("kMK_NAME"));
        dialog.ctrlIncreaseDecreaseReason.setValue((String) map.get("rNZ_CODE"));
        dialog.ctrlIncreaseDecreaseReason.setNoticeValue((String) map.get("rNZ_NAME"));

        // "1" selects rdoTotal and unlocks the reason lookup. Any other value locks it and clears
        // both code and name, so getDataList then sends "" for rNZ_CODE. The radio checks below
        // select a button only for "1"; other values leave the dialog's initial selection in
        // place.
        if (map.get("gAKU_HYG_KBN").equals("1")) {
            dialog.rdoTotal.setSelected(true);
            dialog.ctrlIncreaseDecreaseReason.setEnabled(true);
            dialog.ctrlIncreaseDecreaseReason.setEditable(true);
            dialog.ctrlIncreaseDecreaseReason.setButtonEnabled(true);
        } else {
             dialog.ctrlIncreaseDecreaseReason.setEnabled(true);
             dialog.ctrlIncreaseDecreaseReason.setEditable(false);
             dialog.ctrlIncreaseDecreaseReason.setButtonEnabled(false);
             dialog.ctrlIncreaseDecreaseReason.getField().setValue("");
             dialog.ctrlIncreaseDecreaseReason.getNotice().setValue("");
        }
        
        if (map.get("cFL_KBN").equals("1")) {
            dialog.rdoSubtraction.setSelected(true);
        }

        if (map.get("sUM_KBN").equals("1")) {
            dialog.rdoSummary.setSelected(true);
        }
        
        if (map.get("zEI_CNT_KBN").equals("1")) {
            dialog.rdoPrepacksNetIncome.setSelected(true);
        }

        if (map.get("cASH_CNT_KBN").equals("1")) {
            dialog.rdoCashAndCashEquivalentBeginningOfYearBalance.setSelected(true);
        }
        
        // An update locks the code field and sets isUpdate, which makes checkDialog skip the
        // duplicate-code query.
        if (map.get("flag").equals("update")) {
            isUpdate = true;
            dialog.ctrlConsolidatedCashFlowCode.setEditable(false);
        } else {
            dialog.ctrlConsolidatedCashFlowCode.setEditable(true);
        }
    }

    /**
     * 画面からデータを取り出す
     * 
     * @return 画面からの各データ。連想配列
     */
    Map getDataList() {

        // TreeMap keeps the keys sorted. Each text value is trimmed, so "  A1 " is sent as "A1".
        Map<String, Object> map = new TreeMap<String, Object>();

        map.put("cFL_CODE", dialog.ctrlConsolidatedCashFlowCode.getValue().toString().trim());
        map.put("cFL_NAME", dialog.ctrlConsolidatedCashFlowName.getValue().toString().trim());
        map.put("cFL_NAME_S", dialog.ctrlConsolidatedCashFlowAbbreviationName.getValue().toString().trim());
        map.put("cFL_NAME_K", dialog.ctrlConsolidatedCashFlowNameForSearch.getValue().toString().trim());
        map.put("kMK_CODE", dialog.ctrlConsolidatedItem.getValue().toString().trim());
        map.put("rNZ_CODE", dialog.ctrlIncreaseDecreaseReason.getValue().toString().trim());

        // Each radio choice collapses to "1" or "0", the same codes setValue tests, so a loaded
        // record round-trips unchanged.
        if (dialog.rdoTotal.isSelected()) {
            map.put("gAKU_HYG_KBN", "1");
        } else {
            map.put("gAKU_HYG_KBN", "0");
        }

        if (dialog.rdoSubtraction.isSelected()) {
            map.put("cFL_KBN", "1");
        } else {
            map.put("cFL_KBN", "0");
        }

        if (dialog.rdoSummary.isSelected()) {
            map.put("sUM_KBN", "1");
        } else {
            map.put("sUM_KBN", "0");
        }

        if (dialog.rdoPrepacksNetIncome.isSelected()) {
            map.put("zEI_CNT_KBN", "1");
        } else {
            map.put("zEI_CNT_KBN", "0");
        }
        
        if (dialog.rdoCashAndCashEquivalentBeginningOfYearBalance.isSelected()) {
            map.put("cASH_CNT_KBN", "1");
        } else {
            map.put("cASH_CNT_KBN", "0");
        }

        return map;
    } // getDataList()メソッドの終了

    /**
     * メインのテキストフィールドデータをバリデーションする
     * 
     * @return true:OK
     */
    boolean checkDialog() {

        // Checks run in screen order, and the first failure shows I00002 with that field's label
        // ID, moves focus there and stops. The user therefore sees one problem at a time.
        if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCashFlowCode.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00627" });
            dialog.ctrlConsolidatedCashFlowCode.requestTextFocus();
            return false;
        }
        
        // Only new records are checked against existing codes. The raw field text is sent, and
        // checkCode trims it.
        if(!isUpdate){
            if (checkCode(dialog.ctrlConsolidatedCashFlowCode.getField().getText(), "cFL_CODE", PC_CFL_MST_SERVLET)) {
                showMessage(dialog, "W00005", new Object[] { "C00627" });
                return false;
            }
        }

        if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCashFlowName.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00628" });
            dialog.ctrlConsolidatedCashFlowName.requestTextFocus();
            return false;
        }
        
        if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCashFlowAbbreviationName.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00629" });
            dialog.ctrlConsolidatedCashFlowAbbreviationName.requestTextFocus();
            return false;
        }
        
        if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCashFlowNameForSearch.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00630" });
            dialog.ctrlConsolidatedCashFlowNameForSearch.requestTextFocus();
            return false;
        }

        // The item field lives inside a lookup control, so focus goes to its inner field rather
        // than through requestTextFocus.
        if (Util.isNullOrEmpty(dialog.ctrlConsolidatedItem.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C10066" });
            dialog.ctrlConsolidatedItem.getField().requestFocus();
            return false;
        }

        // The reason is required only when rdoTotal is selected, matching the cases where setValue
        // leaves the reason field editable.
        if (dialog.rdoTotal.isSelected() && Util.isNullOrEmpty(dialog.ctrlIncreaseDecreaseReason.getValue())) {
            super.showMessage(dialog, "I00002", new Object[] { "C00336" });
            dialog.ctrlIncreaseDecreaseReason.getField().requestFocus();
            return false;
        }

        return true;
    }

    /**
     * コードの重複チェック
     * 
     * @param strCode
     * @param strFlg
     * @param strServletName
     * @return true:重複あり
     */
    boolean checkCode(String strCode, String strFlg, String strServletName) {
        try {
            // The request carries flag "checkcode", the company code, and the code under the key
            // given by strFlg, so the same method works for any code column and servlet.
            addSendValues("flag", "checkcode");
            addSendValues("kaiCode", KAICODE);
            addSendValues(strFlg, strCode.trim());

            // If the request fails, the error is reported and false is returned, so the caller
            // treats the code as not duplicated.
            if (!request(strServletName)) {
                errorHandler(dialog);
                return false;
            }

            List result = super.getResultList();
            // Any returned row means the code already exists for this company, so true is
            // returned.
            if (result.size() > 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            // On an exception true is returned, so checkDialog treats the code as a duplicate and
            // the dialog stays open.
            errorHandler(dialog.getParentFrame(), e, "E00009", new Object[0]);
            return true;
        }
    } // checkCode()メソッドの終了
}
