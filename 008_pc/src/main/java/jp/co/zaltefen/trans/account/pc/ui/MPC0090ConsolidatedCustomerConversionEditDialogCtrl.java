/*
 * Runs a modal dialog for adding or editing a record that links a consolidated customer code to a
 * company code and an individual customer code for a begin/end date range. The constructor builds
 * the dialog, picks update or add mode from the title ID, and wires three code-lookup controllers
 * in init. A caller then fills the fields through setValues when editing, shows the dialog, and
 * after it closes reads isSettle and getDataList. Closing with OK runs checkDialog. In add mode,
 * that check asks the servlet through checkCode whether the company/individual pair already
 * exists.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.util.Util;

public class MPC0090ConsolidatedCustomerConversionEditDialogCtrl extends PanelAndDialogCtrlBase {

	/** 画面 */
	private MPC0090ConsolidatedCustomerConversionEditDialog dialog;

	/** 対象サーブレット */
	private static final String TARGET_SERVLET = "MPC0090ConsolidatedCustomerConversionMasterServlet";

	/** 更新フラグ */
	private boolean isUpdate;

	/** 連結得意先コントローラ */
	REFDialogCtrl triCode;

	/** 連結得意先ヘルプコントローラ */
	private REFDialogCtrl ref1;

	/** 会社コードヘルプコントローラ */
	private REFDialogCtrl ref2;

	/** 個別コードヘルプコントローラ */
	private REFDialogCtrl ref3;

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param titleID
	 */
	public MPC0090ConsolidatedCustomerConversionEditDialogCtrl(Frame parent,
		String titleID) {
		dialog = new MPC0090ConsolidatedCustomerConversionEditDialog(parent,
			true, this, titleID);
		dialog.setSize(460, 220);
		// Only the title ID "C00977" selects update mode; any other title means add mode, which
		// turns on the duplicate check in checkDialog and leaves the company and individual fields
		// editable in setValues.
		isUpdate = "C00977".equals(titleID);
		init();
	}

	/**
	 * 画面表示
	 */
	void show() {
		dialog.setVisible(true);
	}

	/**
	 * ダイアログの開閉処理
	 */
	void disposeDialog() {
		// When OK was pressed but validation fails, the dialog stays visible so the user can
		// correct the input; cancel hides it without any check.
		if (dialog.isSettle) { // OK

			if (checkDialog()) { // 入力チェックOK

				dialog.setVisible(false);
			} else { // 入力チェックNG

				return;
			}
		} else { // キャンセル

			dialog.setVisible(false);
		}
	}

	/**
	 * OKクリックされたかチェック
	 * 
	 * @return OKクリックされた場合はtrue
	 */
	boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:入力項目有効
	 */
	boolean checkDialog() {

		// The checks run in screen order and stop at the first failure, which shows one message,
		// moves focus to the offending field and returns false.
		try {
			// コードが入力されているか
			if (Util.isNullOrEmpty(dialog.ctrlConsolidatedCustomer.getField()
				.getText())) {
				super.showMessage(dialog, "I00002", new Object[] { "C10075" });
				dialog.ctrlConsolidatedCustomer.requestTextFocus();
				return false;
			}

			// コードが入力されているか
			if (Util.isNullOrEmpty(dialog.ctrlCompany.getField().getText())) {
				super.showMessage(dialog, "I00002", new Object[] { "C00053" });
				dialog.ctrlCompany.requestTextFocus();
				return false;
			}

			// コードが入力されているか
			if (Util.isNullOrEmpty(dialog.ctrlIndividualCustomer.getField()
				.getText())) {
				super.showMessage(dialog, "I00002", new Object[] { "C01067" });
				dialog.ctrlIndividualCustomer.requestTextFocus();
				return false;
			}

			if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
				super.showMessage(dialog, "W00034", new Object[] { "C00055" });
				dialog.dtBeginDate.requestTextFocus();
				return false;
			}

			if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
				super.showMessage(dialog, "W00034", new Object[] { "C00261" });
				dialog.dtEndDate.requestTextFocus();
				return false;
			}

			// 開始日＜＞終了日
			if ((!Util.isNullOrEmpty(dialog.dtBeginDate.getValue()))
				&& (!Util.isNullOrEmpty(dialog.dtEndDate.getValue()))) {

				// Both dates are known to be non-empty here, so the pair is rejected with W00035
				// whenever Util.isSmallerThenByYMD does not accept the begin date against the end
				// date, compared by year, month and day.
				if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(),
					dialog.dtEndDate.getValue())) {
					super.showMessage(dialog, "W00035", new Object[] { "" });
					dialog.dtBeginDate.requestTextFocus();
					return false;
				}
			}

			// 追加、且つ入力済みの場合のみチェック
			if (!isUpdate
				&& checkCode(dialog.ctrlCompany.getField().getText(),
					dialog.ctrlIndividualCustomer.getField().getText())) {
				// Reached only in add mode when checkCode found the company/individual pair on the
				// server, so the new record is refused as already existing.
				this.showMessage(dialog, "W00005", new Object[] { getWord("C00221")
					+ getWord("C00174") });
				dialog.ctrlConsolidatedCustomer.requestTextFocus();
				return false;
			}

		} catch (IOException e) {
			// An IOException from the server request in checkCode counts as invalid input, so the
			// dialog stays open.
			errorHandler(dialog);
			return false;
		}

		return true;
	}

	/**
	 * コンポーネント
	 */
	void init() {

		// 連結得意先コード
		ref1 = new REFDialogCtrl(dialog.ctrlConsolidatedCustomer,
			dialog.getParentDialog());
		// Consolidated customer codes are looked up through another servlet, limited to the login
		// user's company by the kaiCode key below.
		ref1.setTargetServlet("MPC0080ConsolidatedCustomerMasterServlet");
		ref1.setTitleID(getWord("C10075") + getWord("C00500"));
		ref1.setColumnLabels("C10076", "C10079", "C10078");
		// The input verifier set below reports unknown codes itself with W00081.
		ref1.setShowsMsgOnError(false);
		ref1.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map keys = new HashMap();
				keys.put("kaiCode", getLoginUserCompanyCode());
				return keys;
			}
		});
		ref1.addIgnoredButton(dialog.btnReturn);
		// リスナー一覧
		dialog.ctrlConsolidatedCustomer.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				ref1.refreshName();

				// After refreshName, a non-empty code with an empty notice label is treated as an
				// unknown code: the message is shown, the field's old text is cleared, and false
				// rejects the commit.
				if (!Util.isNullOrEmpty(dialog.ctrlConsolidatedCustomer
					.getValue().trim())
					&& Util.isNullOrEmpty(dialog.ctrlConsolidatedCustomer
						.getNotice().getText().trim())) {
					showMessage(dialog, "W00081",
						new Object[] { dialog.ctrlConsolidatedCustomer
							.getField().getText() });
					dialog.ctrlConsolidatedCustomer.getField().clearOldText();
					return false;
				}

				return true;

			}
		});

		// 会社コード
		ref2 = new REFDialogCtrl(dialog.ctrlCompany, dialog.getParentDialog());
		ref2.setTargetServlet("MPC0160GroupCompanyMasterServlet");
		ref2.setTitleID(getWord("C00053") + getWord("C00500"));
		ref2.setColumnLabels("C10058", "C10062", "C10061");
		ref2.setShowsMsgOnError(false);
		ref2.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map map = new HashMap();
				map.put("kaiCode", getLoginUserCompanyCode());
				return map;
			}

			@Override
			public void goodCodeInputted() {
				// A valid company enables the individual customer input, because ref3 searches
				// individual customers by the company typed here.
				dialog.ctrlIndividualCustomer.getField().setEditable(true);
				dialog.ctrlIndividualCustomer.getButton().setEnabled(true);
			}

			@Override
			public void badCodeInputted() {
				// An invalid company clears and locks the individual customer field, so no
				// individual code remains paired with a bad company.
				dialog.ctrlIndividualCustomer.getField().setText(null);
				dialog.ctrlIndividualCustomer.getField().setEditable(false);
				dialog.ctrlIndividualCustomer.getButton().setEnabled(false);
				// メッセージをクリア
				dialog.ctrlIndividualCustomer.getNotice().setText(null);
			}

			@Override
			public void codeChanged() {
				// The individual code belonged to the previous company, so it and its name label
				// are cleared whenever the company code changes.
				dialog.ctrlIndividualCustomer.getField().setText(null);
				// メッセージをクリア
				dialog.ctrlIndividualCustomer.getNotice().setText(null);
			}

		});

		ref2.addIgnoredButton(dialog.btnReturn);
		// リスナー一覧
		dialog.ctrlCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				ref2.refreshName();

				if (!Util.isNullOrEmpty(dialog.ctrlCompany.getValue().trim())
					&& Util
						.isNullOrEmpty(dialog.ctrlCompany.getNotice().getText()
							.trim())) {
					showMessage(dialog, "W00081",
						new Object[] { dialog.ctrlCompany.getField().getText() });
					dialog.ctrlCompany.getField().clearOldText();
					return false;
				}

				return true;

			}
		});

		// 個別コード
		ref3 = new REFDialogCtrl(dialog.ctrlIndividualCustomer,
			dialog.getParentDialog());
		ref3.setTargetServlet("MG0150CustomerMasterServlet");

		ref3.setTitleID(getWord("C00408") + getWord("C00500"));
		ref3.setColumnLabels("C00786", "C00787", "C00836");
		ref3.setShowsMsgOnError(false);
		ref3.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map map = new HashMap();
				// This lookup keys on the company code currently in the dialog, not the login
				// company, and the kind value narrows the search on the servlet side.
				map.put("kaiCode", dialog.ctrlCompany.getField().getText());
				map.put("kind", "CustomerWithoutSumCode");
				return map;
			}
		});

		ref3.addIgnoredButton(dialog.btnReturn);
		// リスナー一覧
		dialog.ctrlIndividualCustomer.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(javax.swing.JComponent comp) {
				ref3.refreshName();

				if (!Util.isNullOrEmpty(dialog.ctrlIndividualCustomer
					.getValue().trim())
					&& Util.isNullOrEmpty(dialog.ctrlIndividualCustomer
						.getNotice().getText().trim())) {
					showMessage(dialog, "W00081",
						new Object[] { dialog.ctrlIndividualCustomer
							.getField().getText() });
					dialog.ctrlIndividualCustomer.getField().clearOldText();
					return false;
				}

				return true;

			}
		});
		// 初期条件
		dialog.ctrlIndividualCustomer.getButton().setEnabled(false);
		// The individual customer lookup starts locked until the company lookup reports a good
		// code.
		dialog.ctrlIndividualCustomer.getField().setEditable(false);

		dialog.addWindowListener(new WindowAdapter() {

			@Override
			public void windowClosing(WindowEvent ev) {
				// Closing the window clicks the return button, so the close box goes through the
				// same cancel handling as that button.
				dialog.btnReturn.doClick();
			}
		});

		dialog.setResizable(false); // 画面の伸縮を無効とする
		dialog.ctrlConsolidatedCustomer.requestTextFocus(); // 初期所在
	}

	/**
	 * 値セット
	 * 
	 * @param map
	 */
	void setValues(Map map) {
		// The keys match those written by getDataList, so a map produced there can be loaded back
		// here.
		dialog.ctrlConsolidatedCustomer.setValue((String) map.get("triCode"));
		dialog.ctrlCompany.setValue((String) map.get("thnKaiCode"));
		dialog.ctrlIndividualCustomer.setValue((String) map.get("thnTriCode"));
		dialog.dtBeginDate.setValue((Date) map.get("strDate"));
		dialog.dtEndDate.setValue((Date) map.get("endDate"));
		dialog.ctrlConsolidatedCustomer.requestTextFocus(); // 初期所在

		// 更新モード

		dialog.ctrlCompany.getButton().setEnabled(!isUpdate);
		// In update mode the company and individual codes become read-only; only the consolidated
		// code and the dates stay editable.
		dialog.ctrlIndividualCustomer.getButton().setEnabled(!isUpdate);
		dialog.ctrlCompany.getField().setEditable(!isUpdate);
		dialog.ctrlIndividualCustomer.getField().setEditable(!isUpdate);

		// Refreshing the names fills the notice labels for the loaded codes; the input verifiers
		// read those labels to decide whether a code is valid.
		ref1.refreshName();
		ref2.refreshName();
		ref3.refreshName();

	}

	/**
	 * データを取得
	 * 
	 * @return 入力値のMap
	 */
	Map getDataList() {

		Map map = new HashMap();
		// Values are taken as the raw field text, without trimming.
		map.put("triCode", dialog.ctrlConsolidatedCustomer.getField().getText());
		map.put("thnKaiCode", dialog.ctrlCompany.getField().getText());
		map.put("thnTriCode", dialog.ctrlIndividualCustomer.getField()
			.getText());
		map.put("strDate", dialog.dtBeginDate.getValue());
		map.put("endDate", dialog.dtEndDate.getValue());

		return map;
	}

	/**
	 * 入力したコードは存在するかどうかをチェック
	 * 
	 * @param thnKaiCode
	 * @param thnTriCode
	 * @return true:存在する、false:存在しない
	 * @throws IOException
	 */
	boolean checkCode(String thnKaiCode, String thnTriCode) throws IOException {
		// If either code is empty, the method returns false without a server request; checkDialog
		// has already rejected empty fields before calling it.
		if (Util.isNullOrEmpty(thnKaiCode)
			|| Util.isNullOrEmpty(thnTriCode)) {
			return false;
		}
		// The request carries the "checkcode" flag and the login company together with the pair
		// being checked.
		addSendValues("flag", "checkcode");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("thnKaiCode", thnKaiCode);
		addSendValues("thnTriCode", thnTriCode);

		// If the request fails, the error is reported here and false is returned, so the caller
		// treats the pair as not existing.
		if (!request(TARGET_SERVLET)) {
			errorHandler(dialog);
			return false;
		}

		List list = super.getResultList();
		// Any returned row, for example a single match, means the pair already exists.
		if (list.size() > 0) {
			return true;
		}
		return false;
	}

}
