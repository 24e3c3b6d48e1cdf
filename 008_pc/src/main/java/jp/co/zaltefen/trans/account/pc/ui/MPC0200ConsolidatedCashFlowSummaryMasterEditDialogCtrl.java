/*
 * Controller that builds the edit dialog, wires its two code lookups and checks its input before a
 * settle is accepted. The caller prepares it with setValues, blocks in show while the modal dialog
 * is open, then reads isSettle and getDataList. setValues and getDataList share the keys cflCode,
 * cflSumCode, cflOdr and cflHyjKbn. Hiding is gated in disposeDialog: a settle passes only when
 * checkDialog succeeds, and that check includes a server existence test through checkCode when the
 * cash-flow code is editable.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Frame;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 連結キャッシュフロー集計マスタ(明細)コントローラ
 */
public class MPC0200ConsolidatedCashFlowSummaryMasterEditDialogCtrl extends PanelAndDialogCtrlBase {

	/** マスタ明細画面 */
	private MPC0200ConsolidatedCashFlowSummaryMasterEditDialog dialog;

	/** MPC0200 */
	private static final String TARGET_SERVLET = "MPC0200ConsolidatedCashFlowSummaryMasterServlet";

	/** MPC0190 */
	private static final String TARGET_REF_SERVLET = "MPC0190ConsolidatedCashFlowMasterServlet";

	/** 修正モード */
	private boolean isUpdate = false;

	// 会社コード	
	private static final String KAI_CODE = TClientLoginInfo.getInstance().getCompanyCode();

	/**
	 * インスタンスを生成する。
	 */
	MPC0200ConsolidatedCashFlowSummaryMasterEditDialogCtrl(Frame zParent, String stitle) {

		// UIクラス生成
		this.dialog = new MPC0200ConsolidatedCashFlowSummaryMasterEditDialog(zParent, true, this, stitle);

		// 画面サイズ設定
		this.dialog.setSize(630, 190);

        dialog.setLangMessageID(stitle);
        
		// init has to run after the dialog exists, because it attaches lookups and verifiers to
		// the dialog's fields.
		init();

		dialog.addWindowListener(new java.awt.event.WindowAdapter() {

			public void windowClosing(java.awt.event.WindowEvent evt) {

				// Closing from the window frame counts as a cancel: the flag is cleared and the
				// dialog is hidden without validation.
				dialog.isSettle = false;
				dialog.setVisible(false);
			}
		});

		// This is the initial focus; setValues later moves focus again depending on new or update
		// mode.
		dialog.ctrlCashFlowsCode.requestTextFocus();
	}

	/**
	 * 画面初期化
	 */
	void init() {

        // The lookup for the cash-flow code queries the MPC0190 servlet, with this dialog as the
        // parent of its search window.
        final REFDialogCtrl refCashFlowsCode = new REFDialogCtrl(dialog.ctrlCashFlowsCode, dialog
            .getParentDialog());

        // 検索画面呼出
        refCashFlowsCode.setTargetServlet(TARGET_REF_SERVLET);

        // 検索画面タイトル設定
        refCashFlowsCode.setTitleID("C10274");

        // カラムラベル設定
        refCashFlowsCode.setColumnLabels("C10045", "C10049", "C10048");
        
        // Lookup errors are not shown here because the input verifier below shows its own W00081
        // warning.
        refCashFlowsCode.setShowsMsgOnError(false);

        // コールバック設定
        refCashFlowsCode.setREFListener(new REFAdapter() {

            // The search is narrowed by the login company and by whatever code is typed in the
            // field at that moment.
            public Map primaryKeysAppending() {
                Map keys = new HashMap();
                keys.put("kaiCode", getLoginUserCompanyCode());
                keys.put("cflCode", dialog.ctrlCashFlowsCode.getValue());
                return keys;
            }
        });

        // エラー時にフォーカスを無視
        refCashFlowsCode.addIgnoredButton(dialog.btnReturn);

        // フォーカス喪失時のチェックを追加
        dialog.ctrlCashFlowsCode.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

                // The name is looked up again on every commit. A non-empty code whose notice stays
                // blank means no match, so the old text is cleared and focus is kept by returning
                // false. An empty code passes here and is caught later by checkDialog.
                refCashFlowsCode.refreshName();
                if (!Util.isNullOrEmpty(dialog.ctrlCashFlowsCode.getValue())
                    && dialog.ctrlCashFlowsCode.getNotice().getText().equals("")) {
                    showMessage(dialog, "W00081", dialog.ctrlCashFlowsCode.getValue());

                    dialog.ctrlCashFlowsCode.getField().clearOldText();
                    dialog.ctrlCashFlowsCode.getField().requestFocus();
                    return false;
                }
                return true;
            }
        });

        // The summary-code lookup uses the same servlet and title as the cash-flow lookup but
        // different column labels.
        final REFDialogCtrl refSummaryCashFlowCode = new REFDialogCtrl(dialog.ctrlSummaryCashFlowCode, dialog
            .getParentDialog());

        // 検索画面呼出
        refSummaryCashFlowCode.setTargetServlet(TARGET_REF_SERVLET);

        // 検索画面タイトル設定
        refSummaryCashFlowCode.setTitleID("C10274");

        // カラムラベル設定
        refSummaryCashFlowCode.setColumnLabels("C10038", "C02447", "C10048");
        
        refSummaryCashFlowCode.setShowsMsgOnError(false);

        // コールバック設定
        refSummaryCashFlowCode.setREFListener(new REFAdapter() {

            public Map primaryKeysAppending() {
                Map keys = new HashMap();
                keys.put("kaiCode", getLoginUserCompanyCode());
                // Unlike the cash-flow lookup, this filter sends a fixed sUM_KBN of "1" rather
                // than the typed code.
                keys.put("sUM_KBN", "1");
                return keys;
            }
        });

        // エラー時にフォーカスを無視
        refSummaryCashFlowCode.addIgnoredButton(dialog.btnReturn);

        // フォーカス喪失時のチェックを追加
        dialog.ctrlSummaryCashFlowCode.setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {

            	// Same rule as the cash-flow verifier: a typed code with no resolved name is
            	// refused and focus stays in the field.
            	refSummaryCashFlowCode.refreshName();
                if (!Util.isNullOrEmpty(dialog.ctrlSummaryCashFlowCode.getValue())
                    && dialog.ctrlSummaryCashFlowCode.getNotice().getText().equals("")) {
                    showMessage(dialog, "W00081", dialog.ctrlSummaryCashFlowCode.getValue());

                    dialog.ctrlSummaryCashFlowCode.getField().clearOldText();
                    dialog.ctrlSummaryCashFlowCode.getField().requestFocus();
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
		// Because the dialog is modal, this call returns only after disposeDialog or the
		// window-close handler hides it.
		dialog.setVisible(true);
	}

	/**
	 * 画面を閉じる(画面のチェック付き)。
	 */
	void disposeDialog() {
		// 確定ボタンで閉じる場合のみ入力チェックを行う
		if (dialog.isSettle) {
			// 入力チェック
			boolean chk = checkDialog();

			// chk为true则表示ok
			if (chk) {
				dialog.setVisible(false);

			} else {
				// Resetting the flag means a later window close or Close click is treated as a
				// cancel, while the dialog stays open for correction.
				dialog.isSettle = false;
			}

		} else {
			dialog.setVisible(false);
		}
	}

	/**
	 * 確定されたかどうかを取得
	 */
	boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * 画面に値を設定
	 * @param map (Map)
	 */
	void setValues(Map map) {

		// The summary field is editable again on every call, whatever mode a previous call left it
		// in.
		dialog.ctrlSummaryCashFlowCode.getButton().setEnabled(true);
		dialog.ctrlSummaryCashFlowCode.getField().setEditable(true);
		
		dialog.ctrlCashFlowsCode.setValue((String) map.get("cflCode"));
		dialog.ctrlCashFlowsCode.setNoticeValue((String) map.get("cflName"));
		dialog.ctrlSummaryCashFlowCode.setValue((String) map.get("cflSumCode"));
		dialog.ctrlSummaryCashFlowCode.setNoticeValue((String) map.get("cflSumName"));
		// Thousands separators are stripped before display, for example "1,200" becomes "1200".
		dialog.numOutputOrder.setValue(String.valueOf(map.get("cflOdr")).replace(",", ""));

		// The display flag must be a numeric string, or parseInt throws; getDataList writes "1"
		// for show and "0" for hide.
		if (BooleanUtil.toBoolean(Integer.parseInt((String) map.get("cflHyjKbn")))) {
			dialog.rdoShow.setSelected(true);
			dialog.rdoNotVisible.setSelected(false);
		} else {
			dialog.rdoShow.setSelected(false);
			dialog.rdoNotVisible.setSelected(true);
		}

		// 流程区分
		isUpdate = "update".equals(map.get("flag"));

		// コントロールの設定
		dialog.ctrlCashFlowsCode.setEditable(!isUpdate);
		// In update mode the cash-flow code is locked, and because checkDialog tests isEditable,
		// this also skips the duplicate-code check.
		dialog.ctrlCashFlowsCode.setButtonEnabled(!isUpdate);

		if (isUpdate) {
			dialog.ctrlSummaryCashFlowCode.requestTextFocus();
		} else {
			dialog.ctrlCashFlowsCode.requestTextFocus();
		}
	}

	/**
	 * 画面から値を取得
	 * @return 画面の値 (Map)
	 */
	Map getDataList() {

		// A TreeMap keeps the four keys in alphabetical order.
		Map map = new TreeMap();

		map.put("cflCode", dialog.ctrlCashFlowsCode.getValue());
		map.put("cflSumCode", dialog.ctrlSummaryCashFlowCode.getValue());
		map.put("cflOdr", dialog.numOutputOrder.getValue());

		if (dialog.rdoShow.isSelected()) {
			int rdo = 1;
			map.put("cflHyjKbn", String.valueOf(rdo));
		} else {
			int rdo = 0;
			map.put("cflHyjKbn", String.valueOf(rdo));
		}

		return map;
	}

	/**
	 * 入力チェック
	 * @return 正常:true、異常:false。
	 */
	boolean checkDialog() {

		// 连结CF代码
		if (Util.isNullOrEmpty(dialog.ctrlCashFlowsCode.getValue())) {
			super.showMessage(dialog, "I00002", "C00627");

			dialog.ctrlCashFlowsCode.requestTextFocus();
			return false;
		}

		// 集计CF代码
		if (Util.isNullOrEmpty(dialog.ctrlSummaryCashFlowCode.getValue())) {
			super.showMessage(dialog, "I00002", "C10038");

			dialog.ctrlSummaryCashFlowCode.requestTextFocus();
			return false;
		}

		// 出力順
		if (Util.isNullOrEmpty(dialog.numOutputOrder.getValue())) {
			// The field is set to an empty string before the message, so it is left blank rather
			// than holding a null or whitespace value.
			dialog.numOutputOrder.setValue("");

			super.showMessage(dialog, "I00002", "C00776");

			dialog.numOutputOrder.requestTextFocus();
			return false;
		}

		// The value is trimmed and parsed. The default "0" parses to 0 and fails the check below
		// with W00065, which gives the range 1 to 9,999,999,999.
		Long num = new Long(dialog.numOutputOrder.getValue().trim());
		if (num <= 0) {

			// 小于1位
			super.showMessage(dialog, "W00065", "1", "9,999,999,999");

			dialog.numOutputOrder.requestTextFocus();
			return false;
		}

		// 编辑可能の且
		if (dialog.ctrlCashFlowsCode.isEditable() && !Util.isNullOrEmpty(dialog.ctrlCashFlowsCode.getValue())
			&& checkCode(dialog.ctrlCashFlowsCode.getValue())) {
			// 入力されたコードが既に存在する
			showMessage(dialog, "W00005", "C00627");

			// The duplicate test only runs while the code is editable, so only new entries are
			// checked against existing codes.
			dialog.ctrlCashFlowsCode.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * checkCode
	 * @param strCflCode String
	 * @return true：コードが存在する（または通信エラー） false：存在しない（またはリクエスト失敗）
	 */
	boolean checkCode(String strCflCode) {

		try {
			// The request carries a checkcode flag, the login company and the trimmed code; a
			// non-empty result list means the code already exists.
			addSendValues("flag", "checkcode");
			addSendValues("kaiCode", KAI_CODE);
			addSendValues("cflCode", strCflCode.trim());

			if (!request(TARGET_SERVLET)) {
				errorHandler(this.dialog);
				// A failed request is reported and then counted as not existing, so checkDialog
				// lets the settle go ahead.
				return false;
			}

			List result = super.getResultList();
			if (result.size() > 0) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			errorHandler(this.dialog.getParentFrame(), e, "E00009");
			// An exception is reported as E00009 and counted as existing, so checkDialog blocks
			// the settle.
			return true;
		}
	}
}
