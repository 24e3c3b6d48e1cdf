/*
 * Runs a server-side update for a chosen slip date. The constructor builds the panel and
 * synchronously asks the servlet for the system date and the last read date, disabling the screen
 * if that call fails. execution checks that a slip date is set, asks for confirmation, then sends
 * the company, user, program ID and date asynchronously. It shows the message code the servlet
 * returns and refreshes the last read date on success. Both requests go to one servlet and are
 * told apart by the FLAG value.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.util.Map;

import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 内容参照・更新指示パネルコントローラ
 */
public class GL0060ContentsUpdatelInstructionPanelCtrl extends TPanelCtrlBase {

	/**
	 * 内容参照・更新指示パネルクラス<br>
	 */
	protected GL0060ContentsUpdatelInstructionPanel panel;

	/** プログラムID */
	private static final String PROGRAM_ID = "GL0060";

	/** サーブレットID */
	private static final String TARGET_SERVLET = "GL0060ContentsUpdatelInstructionServlet";

	/**
	 * コンストラクタ<br>
	 */
	public GL0060ContentsUpdatelInstructionPanelCtrl() {
		super();
		try {
			panel = new GL0060ContentsUpdatelInstructionPanel(this);
			initialization();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009"); // データ取得に失敗しました。
		}
	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 初期化処理を行う.<br>
	 */
	protected void initialization() {
		try {
			// 会社コード

			super.addSendValues("KAI_CODE", getLoginUserCompanyCode());
			super.addSendValues("FLAG", "initialize");
			super.addSendValues("PRG_ID", PROGRAM_ID);
			super.addSendValues("USER_ID", getLoginUserID());

			// <CALL SERVLET>
			if (!request(TARGET_SERVLET)) {
				// 初期化処理に失敗しました。
				errorHandler(panel);

				// A failed initialization disables the panel, both date fields and the execute
				// button, so execution cannot be started.
				setEnabledAll(false);
				return;
			}

			Map mapInfo = super.getResult();

			if (!mapInfo.isEmpty()) {
				// システム日付
				String strSysTime = Util.avoidNull(mapInfo.get("SYSTIME"));
				// 最終読込年月日
				String strNitijiDate = Util.avoidNull(mapInfo.get("NITIJI_DATE"));

				// The last read date is shown only when the server sent one. The slip date
				// defaults to the server's system date and receives focus.
				if (!Util.isNullOrEmpty(strNitijiDate)) {
					panel.dtLastStrDay.setValue(DateUtil.toYMDDate(strNitijiDate));
				}// 伝票日付
				panel.dtSlipDate.setValue(DateUtil.toYMDDate(strSysTime));
				panel.dtSlipDate.grabFocus();
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009"); // データ取得に失敗しました。
		}
	}

	/**
	 * コンポーネントを非活性にします。
	 * 
	 * @param b trueの場合利用可能
	 */
	private void setEnabledAll(boolean b) {
		panel.setEnabled(b);
		panel.dtSlipDate.setEnabled(b);
		panel.dtLastStrDay.setEnabled(b);
		panel.btnExecution.setEnabled(b);
	}

	/**
	 * 入力チェック処理を行う。<br>
	 * 
	 * @return 入力チェック結果　True：成功、False：失敗
	 */
	protected boolean checkFun() {
		// 入力された伝票日付をチェックする。
		if (panel.dtSlipDate.getValue() == null) {
			// 伝票日付が未入力の場合。
			super.showMessage(panel, "I00037", "C00599"); // 伝票日付
			// フォーカスセット
			panel.dtSlipDate.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 実行ボタンを押下時に
	 * 
	 */
	protected void execution() {
		// 入力チェック処理
		if (!checkFun()) {
			return;
		}
		// 伝票日付
		String strDtSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getValue());

		// 会社コード
		String strKaiCode = getLoginUserCompanyCode();
		// ログインユーザーID
		String strUserId = getLoginUserID();
		// <SHOW CONFIRM>
		if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) return;
		// 送るパラメータをセット
		super.addSendValues("KAI_CODE", strKaiCode);
		// The full date-time string from toYMDHMSString is sent, unlike the date-only strings that
		// find sends in the slip inquiry.
		super.addSendValues("USER_ID", strUserId);
		super.addSendValues("SLIP_DATE", strDtSlipDate);
		// プログラムID
		super.addSendValues("PRG_ID", PROGRAM_ID);
		super.addSendValues("FLAG", "Execute");
		super.requestAsync(TARGET_SERVLET, new TAsyncListener() {

			public void after(boolean isSuccess) {
				try {
					if (!isSuccess) {
						errorHandler();
						return;
					}

					String strGetMessages = "";
					String strNitijiDate = "";

					Map mapInfo = getResult();

					// An empty result map shows no message.
					if (!mapInfo.isEmpty()) {
						// サーブレットから返されたメッセージ
						strGetMessages = Util.avoidNull(mapInfo.get("MESSAGE"));

						// Codes I00008 and I00013 are both shown as I00013 and refresh the last
						// read date. Any other code is shown unchanged.
						if ("I00008".equals(strGetMessages) || "I00013".equals(strGetMessages)) {

							strGetMessages = "I00013";
							// 最終読込年月日
							strNitijiDate = Util.avoidNull(mapInfo.get("NITIJI_DATE").toString());
							// NITIJI_DATE is read with toString directly, so a missing value
							// throws NullPointerException, and the catch below reports it as
							// E00009.
							panel.dtLastStrDay.setValue(DateUtil.toYMDDate(strNitijiDate));
						}
						// メッセージを表示します。
						showMessage(panel.getParentFrame(), strGetMessages);
					}
				} catch (Exception e) {
					errorHandler(panel.getParentFrame(), e, "E00009"); // データ取得に失敗しました。
				}
			}
		});

	}
}
