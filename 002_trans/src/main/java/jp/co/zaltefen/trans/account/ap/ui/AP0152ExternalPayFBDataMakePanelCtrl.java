/*
 * Drives the screen that builds FB transfer files for external payments, talking to one servlet
 * through a "flag" parameter that selects each server action. The constructor asks the server for
 * the program lock, disables the controls if the lock is refused or the table is empty, and reads
 * the output directory from the client configuration. On execute, the selected record is checked
 * and confirmed, its receipt number and transfer date are sent for processing, and the server
 * returns either an error list, which is printed, or the list of files to write into the output
 * directory.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AP_CTL;
import jp.co.zaltefen.trans.account.ap.entity.T_CAP0150;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.config.ClientConfig;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;

public class AP0152ExternalPayFBDataMakePanelCtrl extends TPanelCtrlBase {

	/** 自プログラムのID. */
	private static final String PROGRAM_ID = "AP0152";

	/** 自サーブレットのID. */
	private static final String TARGET_SERVLET = "AP0152ExternalPayFBDataMakeServlet";

	/** 画面 */
	private AP0152ExternalPayFBDataMakePanel panel;

	/** 出力ディレクトリのパス．設定より読み込み */
	private String dirPath;

	/**コンストラクター */
	public AP0152ExternalPayFBDataMakePanelCtrl() {
		try {
			// 画面生成
			panel = new AP0152ExternalPayFBDataMakePanel(this);

			// The lock request runs before init(); a refused lock or a failed request disables
			// both the execute button and the table, so the screen stays read-only.
			if (!islockProgram()) {
				// ボタンを非活性とする。
				lockBtn(false);
			}

			// 初期化
			init();
			// dirPath is read only here, after init(), and inputCheck() verifies that it exists
			// before any execution sends data.
			dirPath = ClientConfig.getProperty("trans.AP0150.output.dir");

		} catch (Exception e) {
			// エラー処理
			errorHandler(panel, e, "E00010");
		}
	}

	/**
	 * 初期化
	 */
	private void init() {
		// An empty journal table shows I00051 and disables the controls, so doExecute() returns at
		// its first guard.
		if (panel.ssJournal.getDataSource().getNumRows() < 1) {
			// エラーメッセージを表示する
			super.showMessage(panel, "I00051");
			lockBtn(false);
		}
	}

	/**
	 * 排他チェック
	 * @return True:成功 False：失敗
	 * @throws IOException
	 */
	private boolean islockProgram() throws IOException {

		// 送信パラメータ設定
		// フラグ設定
		addSendValues("flag", "CheckLock");
		// Program and user IDs let the servlet decide whether this user may hold the lock for
		// AP0152.
		addSendValues("PrgID", PROGRAM_ID);
		addSendValues("UsrID", getLoginUserID());

		// サーブレットにリクエスト
		if (!request(TARGET_SERVLET)) {
			// エラー処理
			errorHandler(panel);
			return false;
		}

		// 結果取得
		boolean isSuccess = getResultBoolean();
		// A false result means the lock was not granted; the caller then disables the controls.
		if (!isSuccess) {
			showMessage(panel, "I00050");
			return false;
		}
		return true;
	}

	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 再作成ボタン押下
	 */
	void doExecute() {

		try {
			// A disabled button, because of a refused lock or no data, makes execution a silent
			// no-op.
			if (!panel.btnExecution.isEnabled()) {
				return;
			}

			// inputCheck() shows its own messages, so a failure here just stops.
			if (!inputCheck()) {
				return;
			}

			if (!showConfirmMessage(panel, "Q00011")) { // 処理を実行しますか？
				return;
			}

			// 再作成確認
			if (!remakeConfirm()) {
				// Declining the re-creation prompt for any one listed record cancels the whole
				// run.
				return;
			}

			List<AP_CTL> listApCtl = panel.ssJournal.getApCtlList();

			// 送信パラメータ設定
			addSendValues("flag", "execute");
			addSendValues("UsrID", getLoginUserID());
			// The receipt number and the transfer date, formatted by DateUtil.toYMDString, come
			// from element 0 of the AP_CTL list. makeFile() later sends the same pair.
			addSendValues("UtkNo", listApCtl.get(0).getCNT_UTK_NO());
			addSendValues("FuriDate", (DateUtil.toYMDString(listApCtl.get(0).getCNT_FURI_DATE())));

			// サーブレットにリクエスト
			if (!request(TARGET_SERVLET)) {
				// エラー処理
				errorHandler(panel);
				// The table is refreshed even after a failed request, so it shows the state the
				// server holds.
				panel.ssJournal.refresh();
				return;
			}

			// エラーリストを取得
			@SuppressWarnings("unchecked")
            List<T_CAP0150> errList = (List<T_CAP0150>) getResultObject();

			// エラー出力
			if (errList.size() > 0) {
				// A non-empty error list is sent back for printing, and no files are created. The
				// table is not refreshed on this path.
				printErrList(errList);
				return;
			}

			// ファイル作成
			makeFile();

			// 画面内の表示再構築を行う
			panel.ssJournal.refresh();

			// データがない場合、実行ボタンを非活性とする
			if (panel.ssJournal.getNumRows() == 0) {
				// ボタンを非活性とする。
				lockBtn(false);
			}

		} catch (Exception e) {
			// エラー処理
			errorHandler(panel, e);

		}
	}

	/**
	 * エラーデータの印刷を行う
	 *
	 * @param errList
	 */
	private void printErrList(List<T_CAP0150> errList) {

		// 送信パラメータ設定
		addSendValues("flag", "Print");
		addSendValues("PrgID", PROGRAM_ID);
		addSendValues("UsrID", getLoginUserID());
		// The error rows themselves are posted with the Print flag, and the servlet's reply is
		// handled as a download.
		addSendObject("errList", errList);

		// サーブレットにリクエスト
		// ダウンロード処理
		download(panel, TARGET_SERVLET);

	}

	/**
	 * FBファイルの作成を行う。
	 *
	 * @throws IOException
	 */
	private void makeFile() throws IOException {

		// 選択した行のリストを取得
		List<AP_CTL> listApCtl = panel.ssJournal.getApCtlList();

		// 送信パラメータ設定
		// フラグ設定
		addSendValues("flag", "FileList");
		addSendValues("UtkNo", listApCtl.get(0).getCNT_UTK_NO());
		addSendValues("FuriDate", (DateUtil.toYMDString(listApCtl.get(0).getCNT_FURI_DATE())));
		addSendValues("UsrID", getLoginUserID());

		// This second request fetches the generated file list; a failure stops before anything is
		// written.
		if (!request(TARGET_SERVLET)) {
			// エラー処理
			errorHandler(panel);
			return;
		}

		// サーバから返ってきたデータ
		@SuppressWarnings("unchecked")
        List<String[]> list = (List<String[]>) getResultObject();

		// A null or empty list shows I00023 and writes nothing.
		if (list == null || list.size() <= 0) {
			// 取得データなしの場合、メッセージ処理
			showMessage(panel, "I00023");
			return;
		}

		// Each element holds the file name at [0] and the content at [1]. Each pair is a separate
		// Download request written into dirPath, so a failure stops the loop while files already
		// written stay on disk.
		for (String[] strFbData : list) {

			// 送信パラメータ設定
			addSendValues("flag", "Download");
			addSendValues("fileName", strFbData[0]);
			addSendValues("fileContent", strFbData[1]);

			// サーブレットにリクエスト
			if (!super.downloadFileCreateOnly(panel, TARGET_SERVLET, new HashMap<String, Object>(), dirPath)) {
				// エラー処理
				errorHandler(panel);
				return;
			}
		}

		// 作成完了
		showMessage(panel, "I00023");

	}

	/**
	 * 再作成確認
	 *
	 * @return false:再作成しない
	 */
	private boolean remakeConfirm() {

		List<AP_CTL> listApCtl = panel.ssJournal.getApCtlList();

		// One confirmation per entry, showing its receipt number; with two entries the user
		// answers up to two prompts.
		for (AP_CTL bean : listApCtl) {
			if (!showConfirmMessage(panel, "Q00023", bean.getCNT_UTK_NO())) {
				// 再作成しません。
				return false;
			}
		}

		return true;
	}

	/**
	 * ボタンのロック
	 *
	 * @param isEnabled true:活性 false:非活性
	 */
	void lockBtn(boolean isEnabled) {

		// 設定
		panel.btnExecution.setEnabled(isEnabled);
		// The table is locked together with the button, so the selection cannot change while
		// execution is unavailable.
		panel.ssJournal.setEnabled(isEnabled);

	}

	/**
	 * 入力チェック
	 *
	 * @return true:ok
	 */
	boolean inputCheck() {

		// ファイル存在チェック
		if (!ResourceUtil.isFilePathExists(dirPath)) {
			// A missing output directory shows I00057 before any selection check.
			showMessage(panel, "I00057");
			return false;
		}

		// Execution needs at least one selected row and then exactly one; either check failing
		// stops it.
		if (!panel.ssJournal.isSelected(panel)) {
			return false;
		}

		if (!panel.ssJournal.isSelectedOne(panel)) {
			return false;
		}

		return true;
	}
}
