/*
 * Controls the cash-flow display-name dialog: it creates the dialog, fills it from a map,
 * validates it, and returns its contents as a map. A caller constructs it, optionally calls
 * setValues, then calls show, which blocks because the dialog is modal, and afterwards reads
 * isSettle and getDataList. Each server lookup queues parameters with addSendValues and then calls
 * request on TARGET_SERVLET. The "flag" parameter selects the operation: "findname" checks that a
 * code exists and fetches its name, and "findSumName" checks whether a code is already a summary
 * target. The constructor's int flag chooses the starting field and whether checkDialog runs the
 * summary-target check.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Frame;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * CashFlows表示名登録ダイアログ
 */
public class MG0410EditDisplayDialogCtrl extends TAppletClientBase {

	/** TARGET_SERVLET */
	private static final String TARGET_SERVLET = "MG0410CashFlowsSummaryMasterServlet";

	/** 画面 */
	private MG0410EditDisplayDialog dialog;

	/** 呼び元画面フラグ */
	private int flag = 0;

	/**
	 * Constructer
	 * 
	 * @param parent 親フレーム
	 * @param modeFlg 呼び元画面フラグ
	 * @param titleid タイトルID
	 */
	public MG0410EditDisplayDialogCtrl(Frame parent, int modeFlg, String titleid) {
		// The dialog is modal and gets this controller. The title and a fixed 750x210 size
		// (replacing the packed size) are applied before the initial focus is set.
		dialog = new MG0410EditDisplayDialog(parent, true, this);

		// 画面タイトルを設定
		dialog.setTitle(getWord(titleid));

		// 画面サイズを設定
		dialog.setSize(750, 210);
		flag = modeFlg;
		dialog.initFocus(modeFlg);

	}

	/**
	 * 画面表示
	 */
	protected void show()
	{
		// Because the dialog is modal, this call returns only after disposeDialog hides it.
		dialog.setVisible(true);
	}

	/**
	 * 画面終了
	 */
	protected void disposeDialog()
	{
		// Hiding rather than disposing leaves the field values readable for isSettle and
		// getDataList afterwards.
		dialog.setVisible(false);
	}

	/**
	 * 設定ボタンで閉じられたかどうか
	 * 
	 * @return true or false
	 */
	protected boolean isSettle()
	{
		return dialog.isSettle;
	}

	/**
	 * 確認メッセージ表示
	 * 
	 * @return true or false
	 */
	protected boolean confirmMessage()
	{

		if (super.showConfirmMessage(dialog, "Q00004")) {
			return true;
		}

		return false;

	}

	/**
	 * 画面入力チェック
	 * 
	 * @return true：OK、false:NG
	 */
	protected boolean checkDialog()
	{

		// 表示名は必須選択項目
		if (Util.isNullOrEmpty(dialog.ctrlCashFlows.getValue())) {
			// The checks run in order: main code required, main code exists, summary code exists
			// if one is given, output order required, output order in range, and, for flag 1 or 3,
			// the main code is not already a summary target. The first failure shows a message,
			// focuses the field and returns false.
			super.showMessage(dialog, "I00002", new Object[] { "C00872" });
			dialog.ctrlCashFlows.clearOldText();
			dialog.ctrlCashFlows.getField().requestFocus();
			dialog.ctrlCashFlows.setValue("");
			return false;
		}

		try {
			String code = dialog.ctrlCashFlows.getValue();
			// 入力された表示名は存在性チェック
			addSendValues("flag", "findname");
			addSendValues("kaiCode", getLoginUserCompanyCode());
			addSendValues("cflCode", code);

			// A false result from the lookup is treated as an unknown code, so the field is
			// cleared for re-entry. An IOException goes to errorHandler, and checking then
			// continues with the next step.
			boolean success = request(TARGET_SERVLET);
			if (!success) {
				super.showMessage(dialog, "W00081", new Object[] { code });
				dialog.ctrlCashFlows.clearOldText();
				dialog.ctrlCashFlows.setValue("");
				dialog.ctrlCashFlows.getField().requestFocus();
				return false;
			}
		} catch (IOException e) {
			errorHandler(dialog, e, "E00009");
		}

		if (!Util.isNullOrEmpty(dialog.ctrlSummaryCoCashFlows.getValue())) {

			try {
				String code = dialog.ctrlSummaryCoCashFlows.getValue();
				// 入力された表示名は存在性チェック
				addSendValues("flag", "findname");
				addSendValues("kaiCode", getLoginUserCompanyCode());
				addSendValues("cflCode", code);

				boolean success = request(TARGET_SERVLET);
				if (!success) {
					super.showMessage(dialog, "W00081", new Object[] { code });

					dialog.ctrlSummaryCoCashFlows.clearOldText();
					dialog.ctrlSummaryCoCashFlows.clearOldText();
					dialog.ctrlSummaryCoCashFlows.getField().requestFocus();
					dialog.ctrlSummaryCoCashFlows.setValue("");
					return false;
				}
			} catch (IOException e) {
				errorHandler(dialog, e, "E00009");
			}
		}

		// 出力順は必須選択項目
		if (Util.isNullOrEmpty(dialog.numOutputOrder.getValue())) {
			super.showMessage(dialog, "I00002", new Object[] { "C00776" });
			dialog.numOutputOrder.requestTextFocus();
			return false;
		}

		// Grouping commas from the display format are removed before parsing, for example "1,234"
		// becomes 1234.
		String numOutputOrder = dialog.numOutputOrder.getValue();
		numOutputOrder = numOutputOrder.replaceAll(",", "");

		long lMax = 9999999999L;
		// 出力順0から9999999999以内
		long outputOrder = Long.parseLong(numOutputOrder);

		if (outputOrder < 0 || outputOrder > lMax) {
			// アラートメッセージ表示
			super.showMessage(dialog, "W00065", new Object[] { "0", "9999999999" });
			// 出力順にフォーカスを当てる
			dialog.numOutputOrder.requestTextFocus();
			return Boolean.FALSE;
		}

		try {
			// Here the meaning of request's result is reversed: success means the code is already
			// registered as a summary target, so settling is refused.
			if (flag == 1 || flag == 3) {

				String code = dialog.ctrlCashFlows.getValue();
				// 集計先として登録済みかチェック
				addSendValues("flag", "findSumName");
				addSendValues("kaiCode", getLoginUserCompanyCode());
				addSendValues("cflSumCode", code);

				boolean success = request(TARGET_SERVLET);
				if (success) {
					super.showMessage(dialog, "I00006", new Object[] { code });
					dialog.ctrlCashFlows.getField().requestFocus();
					return false;
				}
			}
		} catch (IOException e) {
			errorHandler(dialog, e, "E00009");
		}

		return true;
	}

	/**
	 * 画面に値をセットする
	 * 
	 * @param map データ
	 */
	protected void setValues(Map map)
	{
		// キャッシュ・フロー
		dialog.ctrlCashFlows.setValue((String) map.get("cflCode"));
		// Each code is set first and then looked up so that its name appears in the notice area.
		// An unknown code is cleared with a warning.
		getCflName(dialog.ctrlCashFlows);

		// 集計元キャッシュ・フロー
		dialog.ctrlSummaryCoCashFlows.setValue((String) map.get("cflSummaryCode"));
		getCflName(dialog.ctrlSummaryCoCashFlows);

		// 出力順
		String numOutputOrder = (String) map.get("numOutputOrder");

		// Commas are stripped so the numeric field receives plain digits.
		dialog.numOutputOrder.setValue(numOutputOrder.replaceAll(",", ""));

		// 表示区分
		boolean boo = BooleanUtil.toBoolean(Integer.parseInt((String) map.get("displayDivision")));
		dialog.rdoNotVisible.setSelected(!boo);
		dialog.rdoVisible.setSelected(boo);

		// 更新時はキャッシュ・フローを変更不可にする
		dialog.ctrlCashFlows.getButton().setEnabled(!"update".equals(map.get("flag")));
		dialog.ctrlCashFlows.getField().setEditable(!"update".equals(map.get("flag")));

		// 最大の長さ
		dialog.ctrlCashFlows.setMaxLength(10);
		dialog.ctrlSummaryCoCashFlows.setMaxLength(10);
		dialog.numOutputOrder.setMaxLength(10);
	}

	/**
	 * 画面の入力値を取得する
	 * 
	 * @return Map データ
	 */
	protected Map getDataList()
	{
		// getDataList mirrors setValues: the same keys are used, output order loses its commas,
		// and the visible radio is converted back to a numeric string with BooleanUtil.toInt.
		Map<String, Object> map = new TreeMap<String, Object>();
		// キャッシュ・フロー
		map.put("cflCode", dialog.ctrlCashFlows.getValue());
		// 集計元キャッシュ・フロー
		map.put("cflSummaryCode", dialog.ctrlSummaryCoCashFlows.getValue());
		// 出力順
		map.put("numOutputOrder", dialog.numOutputOrder.getValue().replaceAll(",", ""));
		// 表示区分
		map.put("displayDivision", String.valueOf(BooleanUtil.toInt(dialog.rdoVisible.isSelected())));

		return map;
	}

	/**
	 * 表示名を取得する
	 * 
	 * @param bfield コンポーネント
	 */
	protected void getCflName(TButtonField bfield)
	{
		try {

			// The notice is cleared first, so an empty code or a failed lookup leaves no stale
			// name showing.
			bfield.setNoticeValue("");

			String code = bfield.getValue();
			if (Util.isNullOrEmpty(code)) return;

			addSendValues("flag", "findname");
			addSendValues("kaiCode", getLoginUserCompanyCode());
			addSendValues("cflCode", code);

			boolean success = request(TARGET_SERVLET);
			if (success) {
				// Map取得
				Map map = getResult();
				// 表示名設定
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
			} else {
				// アラートメッセージ表示
				Object[] objs = new Object[1];

				// The warning's argument is chosen by comparing identity with the dialog's two
				// fields. Any other field leaves the argument null.
				if (dialog.ctrlCashFlows == bfield) {
					objs[0] = "C00627";
				} else if (dialog.ctrlSummaryCoCashFlows == bfield) {
					objs[0] = "C10038";
				}
				super.showMessage(dialog, "W00081", objs);
				bfield.getField().requestFocus();
				bfield.setValue("");
			}
		} catch (IOException e) {
			errorHandler(dialog, e, "E00009");
		}

	}

	/**
	 * ベリファイ処理
	 * 
	 * @param bfield コンポーネント
	 * @param isSum 集計元フラグ
	 * @return true：OK、false:NG
	 */
	protected boolean verifyInput(TButtonField bfield, boolean isSum)
	{
		// verifyInput works like getCflName, but it adds sumKbn=1 for the summary field and clears
		// the old text instead of setting the value. An empty code or an IOException returns true,
		// and only a failed lookup returns false.
		bfield.setNoticeValue("");

		try {

			String code = bfield.getValue();
			if (Util.isNullOrEmpty(code)) {
				return true;
			}

			addSendValues("flag", "findname");
			addSendValues("kaiCode", getLoginUserCompanyCode());
			addSendValues("cflCode", code);
			if (isSum) {
				addSendValues("sumKbn", "1");
			}

			boolean success = request(TARGET_SERVLET);
			if (success) {
				Map map = getResult();
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
			} else {
				// アラートメッセージ表示
				Object[] objs = new Object[1];

				if (dialog.ctrlCashFlows == bfield) {
					objs[0] = "C00627";
				} else if (dialog.ctrlSummaryCoCashFlows == bfield) {
					objs[0] = "C10038";
				}
				super.showMessage(dialog, "W00081", objs);

				bfield.clearOldText();
				bfield.getField().requestFocus();
				return false;
			}
		} catch (IOException e) {
			errorHandler(dialog, e, "E00009");
		}
		return true;
	}

	/**
	 * 検索処理
	 * 
	 * @param bfield コンポーネント
	 * @param isSum 集計元フラグ
	 */
	protected void cflSearch(TButtonField bfield, boolean isSum)
	{
		try {
			// マスタ参照ダイアログ(キャッシュ・フロー)
			REFDialogCtrl dialogCfl = new REFDialogCtrl(dialog, REFDialogCtrl.CFL_MST);

			if (isSum) {
				dialogCfl.setSumKbn("1");
			}

			// 既に値が入っている場合は選択状態で開く
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				// An existing code is passed in and searched so the list opens with that entry
				// selected.
				dialogCfl.setCode(String.valueOf(bfield.getValue()));
				dialogCfl.searchData(false);
			}

			// キャッシュ・フローを選択する
			dialogCfl.show();

			if (dialogCfl.isSettle()) {
				// On settle, element 0 is written as the code and element 1 as the name shown in
				// the notice. Focus returns to the field whether or not a choice was made.
				String[] info = dialogCfl.getCurrencyInfo();
				// 選択された値をフィールドにセット
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.getField().requestFocus();

		} catch (Exception e) {
			errorHandler(dialog, e, "E00009");
		}
	}
}
