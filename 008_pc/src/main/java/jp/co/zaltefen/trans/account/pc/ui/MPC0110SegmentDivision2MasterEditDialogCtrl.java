/*
 * Runs the add/edit dialog for one segment 2 division master record. The constructor builds the
 * dialog and sets the isUpdate mode. init labels the fields. The caller may then call setValues to
 * fill the fields from a map before calling show, and afterwards reads isSettle and getDataList.
 * disposeDialog hides a confirmed dialog only once checkDialog passes. In add mode, checkDialog
 * also asks the server through checkCode whether the code already exists.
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

import jp.co.zaltefen.trans.common.util.Util;

/**
 * セグメント２区分マスタ編集画面
 */
public class MPC0110SegmentDivision2MasterEditDialogCtrl extends PanelAndDialogCtrlBase {

	// ----------------------------------------
	// フィールド変数
	// ----------------------------------------

	/**
	 *  ダイアログフィールド
	 */
	private MPC0110SegmentDivision2MasterEditDialog dialog;

	/**
	 * 対象サーブレット名
	 */
	private static final String TARGET_SERVLET = "MPC0110SegmentDivision2MasterServlet";

	/**
	 * 更新かどうか
	 */
	private boolean isUpdate;

	// ----------------------------------------
	// コンストラクタ
	// ----------------------------------------

	/**
	 * コンストラクタ
	 * @param parent
	 * @param titleID
	 */
	public MPC0110SegmentDivision2MasterEditDialogCtrl(Frame parent, String titleID) {
		dialog = new MPC0110SegmentDivision2MasterEditDialog(parent, true, this, titleID);
		dialog.setSize(615, 245);
		// isUpdate selects edit mode versus add mode; it later locks the code field, moves the
		// initial focus and skips the server duplicate check.
		isUpdate = (titleID == "C00977") ? true : false;
		init();
	}

	/**
	 * 表示します
	 */
	void show() {
		dialog.setVisible(true);
	}

	/**
	 * ダイアログを破棄します
	 */
	void disposeDialog() {

		// A confirmed dialog stays open until validation passes, leaving focus on the field in
		// error; otherwise it closes without validation.
		if (dialog.isSettle) {
			// 入力値検証
			if (checkDialog()) {
				dialog.setVisible(false);
			}
		} else {
			dialog.setVisible(false);
		}
	}

	/**
	 * 確定しているかどうか
	 * @return true:確定している
	 */
	boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * 入力値検証をします
	 * @return true:入力値OK
	 */
	boolean checkDialog() {

		// Checks run in a fixed order and stop at the first failure, so each attempt reports one
		// error; for example, an empty code and an empty name show only the code message.
		try {

			// セグメント２区分コード入力チェック
			if (Util.isNullOrEmpty(dialog.ctrlSegment2Code.getValue())) {
				showMessage(dialog, "I00002", new Object[] { dialog.ctrlSegment2Code.getLabel().getText() });
				dialog.ctrlSegment2Code.requestTextFocus();
				return false;
			}

			// セグメント２区分名称入力チェック
			if (Util.isNullOrEmpty(dialog.ctrlSegment2Name.getValue())) {
				showMessage(dialog, "I00002", new Object[] { dialog.ctrlSegment2Name.getLabel().getText() });
				dialog.ctrlSegment2Name.requestTextFocus();
				return false;
			}

			// セグメント２区分略称入力チェック
			if (Util.isNullOrEmpty(dialog.ctrlSegment2AbbreviationName.getValue())) {
				showMessage(dialog,
									  "I00002",
									  new Object[] { dialog.ctrlSegment2AbbreviationName.getLabel().getText() });
				dialog.ctrlSegment2AbbreviationName.requestTextFocus();
				return false;
			}

			// セグメント２区分検索用名称入力チェック
			if (Util.isNullOrEmpty(dialog.ctrlSegment2NameForSearch.getValue())) {
				showMessage(dialog,
									  "I00002",
									  new Object[] { dialog.ctrlSegment2NameForSearch.getLabel().getText() });
				dialog.ctrlSegment2NameForSearch.requestTextFocus();
				return false;
			}

			// セグメント２区分開始日
			if (Util.isNullOrEmpty(dialog.dtBeginDate.getValue())) {
				super.showMessage(dialog, "W00034", new Object[] { "C00055" });
				dialog.dtBeginDate.requestTextFocus();
				return false;
			}

			// セグメント２区分終了日
			if (Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
				super.showMessage(dialog, "W00034", new Object[] { "C00261" });
				dialog.dtEndDate.requestTextFocus();
				return false;
			}

			// セグメント２区分日付妥当性チェック
			if (!Util.isNullOrEmpty(dialog.dtBeginDate.getValue()) &&
				!Util.isNullOrEmpty(dialog.dtEndDate.getValue())) {
				// Both dates are present here, so this only compares their order; on failure,
				// focus returns to the begin date.
				if (!Util.isSmallerThenByYMD(dialog.dtBeginDate.getValue(), dialog.dtEndDate.getValue())) {
					super.showMessage(dialog, "W00035", new Object[] { "" });
					dialog.dtBeginDate.requestTextFocus();
					return false;
				}
			}

			// 追加の場合で、且つ、区分が既にDBに存在する場合、エラー。
			if (!isUpdate) {
				if (checkCode(dialog.ctrlSegment2Code.getValue())) { // サーバー側の値チェックを利用する。
					showMessage(dialog,
								"W00005",
								new Object[] { dialog.ctrlSegment2Code.getLabel().getText() });
					dialog.ctrlSegment2Code.requestTextFocus();
					return false;
				}
			}

			return true;

		} catch (IOException e) {
			// サーバーエラーメッセージ表示
			errorHandler(dialog);
			return false;
		}
	}

	/**
	 * 初期化します
	 */
	void init() {

		// The list panel controller is created only to supply the companyControl prefix added to
		// each label.
		MPC0110SegmentDivision2MasterListPanelCtrl ctrl = new MPC0110SegmentDivision2MasterListPanelCtrl();
		dialog.ctrlSegment2Code.getLabel()
			.setText(ctrl.companyControl() + getWord("C00174")); // セグメント２区分コード
		dialog.ctrlSegment2Name.getLabel()
			.setText(ctrl.companyControl() + getWord("C00518")); // セグメント２区分名称
		dialog.ctrlSegment2AbbreviationName.getLabel()
			.setText(ctrl.companyControl() + getWord("C00548")); // セグメント２区分略称
		dialog.ctrlSegment2NameForSearch.getLabel()
			.setText(ctrl.companyControl() + getWord("C00160")); // セグメント２区分検索名称

		// Closing the window through its frame clicks the return button, so it follows the same
		// path as that button.
		dialog.addWindowListener(new WindowAdapter() {

			public void windowClosing(WindowEvent ev) {
				dialog.btnReturn.doClick();
			}
		});

		dialog.setResizable(false);
		dialog.ctrlSegment2Code.requestTextFocus();
	}

	/**
	 * データをセットします
	 * @param map セットするデータが格納されたマップ
	 */
	void setValues(Map map) {

		dialog.ctrlSegment2Code.setValue((String) map.get("knrCode")); // セグメント２区分コード
		dialog.ctrlSegment2Name.setValue((String) map.get("knrName")); // セグメント２区分名称
		dialog.ctrlSegment2AbbreviationName.setValue((String) map.get("knrName_S")); // セグメント２区分略称
		dialog.ctrlSegment2NameForSearch.setValue((String) map.get("knrName_K")); // セグメント２区分検索名称
		dialog.dtBeginDate.setValue((Date) map.get("strDate")); // 適用開始日
		dialog.dtEndDate.setValue((Date) map.get("endDate")); // 適用終了日

		// 方法別フォーカス処理
		if (isUpdate) {
			// In edit mode the code is locked, so focus moves to the name; in add mode the focus
			// set by init stays on the code.
			dialog.ctrlSegment2Name.requestTextFocus();
		}

		// 修正の場合、コードを入力不可。
		dialog.ctrlSegment2Code.setEditable(!isUpdate);
	}

	/**
	 * ダイアログのフィールドの値をMapに格納し返します
	 * @return Mapで纏められたダイアログのフィールドの値
	 */
	Map getDataList() {

		// The keys match those read in setValues, so a map returned here can be passed back to it.
		Map<String,Object> map = new HashMap<String,Object>();

		map.put("knrCode", dialog.ctrlSegment2Code.getValue()); // セグメント２区分コード
		map.put("knrName", dialog.ctrlSegment2Name.getValue()); // セグメント２区分名称
		map.put("knrName_S", dialog.ctrlSegment2AbbreviationName.getValue()); // セグメント２区分略称
		map.put("knrName_K", dialog.ctrlSegment2NameForSearch.getValue()); // セグメント２区分検索名称
		map.put("strDate", dialog.dtBeginDate.getValue()); // 適用開始日
		map.put("endDate", dialog.dtEndDate.getValue()); // 適用終了日

		return map;
	}

	/**
	 * 入力コードが既にマスタに登録されている場合 true、登録されていない場合、false を
	 * 返します
	 * @param segment2code チェックするコード
	 * @return true：入力コードが既にマスタに登録されている
	 * @throws IOException 送受信エラー
	 */
	boolean checkCode(String segment2code) throws IOException {

		// An empty code returns false without a request; checkDialog already rejects an empty code
		// before calling this.
		if (Util.isNullOrEmpty(segment2code)) {
			return false;
		}

		// flag selects the code-check operation, and the login user's company code scopes the
		// lookup.
		addSendValues("flag", "checkcode");
		addSendValues("kaiCode", super.getLoginUserCompanyCode());
		addSendValues("knrCode", segment2code);

		// A failed request shows the error and returns false, the same result as a code that is
		// not found.
		if (!request(TARGET_SERVLET)) { // サーバーエラーの場合
			// サーバーエラーメッセージ表示
			errorHandler(dialog);
			return false;
		}

		List result = super.getResultList();

		// Any row returned for this company and code means the code is already registered.
		if (result.size() > 0) {
			return true;
		}

		return false;
	}
}
