/*
 * Drives the other-system data receipt screen by sending requests to one servlet and turning the
 * replies into table rows. Construction builds the panel, checks the function lock and then loads
 * the imported-data list. After that, each button calls one method here, and most of them first
 * require exactly one checked row, clear the error list, send a request and reload the list on
 * success. Most requests name their operation in a "flag" value, and the checked row's receipt
 * object is sent as "SelectedData". The action buttons are locked while the list is empty, and
 * Excel export is enabled only while error rows exist.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.account.gl.entity.AnotherSystemDataReceipt2;
import jp.co.zaltefen.trans.account.gl.entity.ErrDat;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 他システムデータ受信残高更新 コントロール
 */
public class GL0321AnotherSystemDataReceiptPanelCtrl extends TPanelCtrlBase {

	/** 他システムデータ受信残高更新サーブレット */
	protected static final String TARGET_SERVLET = "GL0321AnotherSystemDataReceiptServlet";

	/** 日付フォーマット(yyyyMMdd) */
	private static final SimpleDateFormat YMD = new SimpleDateFormat("yyyyMMdd");

	/** パネルへの参照 */
	protected GL0321AnotherSystemDataReceiptPanel panel = null;

	/**
	 * コンストラクタ
	 */
	public GL0321AnotherSystemDataReceiptPanelCtrl() {
		try {
			// The panel is created with this controller before initPanel runs, because initPanel
			// reads the panel's buttons.
			panel = new GL0321AnotherSystemDataReceiptPanel(this);
			initPanel();
		} catch (Exception e) {
			// Any failure while building or initializing is reported with code E00010.
			errorHandler(panel, e, "E00010");
		}
	}

	/**
	 * 
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 *  パネル初期化
	 */
	protected void initPanel() {
		// 排他チェック
		if (!checkFunctionLock()) {
			// When the lock check fails, checkFunctionLock has already disabled every button, so
			// nothing more is initialized.
			return;
		}
		// ボタン制御
		lockBtn();
		// 他システムデータエラー一覧をクリア
		clearErrDataList();
		// データ取得
		reflesh();
		// 初期フォーカス
		panel.btnCSVTake.requestFocusInWindow();
	}

	/**
	 * 機能ロックチェック
	 * 
	 * @return true:処理続行可
	 */
	protected boolean checkFunctionLock() {
		try {
			addSendValues("flag", "init");
			addSendValues("programID", getProgramCode());

			// A refused request disables all five buttons, including the read button. An
			// IOException is reported but still returns true, so initialization continues.
			if (request(TARGET_SERVLET)) {
				return true;
			} else {
				errorHandler(panel);
				this.setEnabledAllButton(false);
				return false;
			}
		} catch (IOException ex) {
			errorHandler(panel, ex);
			return true;
		}
	}

	/**
	 * エラーデータ 一覧をクリア
	 */
	protected void clearErrDataList() {
		// An empty vector gives the error table zero rows, which also makes unlockBtn leave Excel
		// disabled.
		setErrDataList(new Vector(0));
	}

	/**
	 * 取込データCSVファイル読込
	 */
	protected void readCsv() {
		// Old errors are cleared before the upload so that errors from an earlier run are not left
		// beside newly read data.
		clearErrDataList();

		uploadTXTAsync(panel, TARGET_SERVLET, new TAsyncListener() {

			public void after(boolean isSuccess) {
				if (!isSuccess) {
					errorHandler();
					return;
				}
				// On success the list is reloaded and I00013 is shown, the same code that execute
				// shows on a normal end.
				reflesh();
				showMessage(panel, "I00013");
			}
		});
	}

	/**
	 * 取込データCSVファイル取込
	 */
	protected void makeCsv() {
		try {
			if (!checkCount()) {
				return;
			}
			// The flag goes into the download parameters, while the selected receipt object is
			// queued with addSendObject.
			Map<String, Object> param = new TreeMap<String, Object>();
			param.put("flag", "makeCsv");
			addSendObject("SelectedData", this.getSelectedData());
			downloadAsync(panel, TARGET_SERVLET, param);
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 削除
	 */
	protected void delete() {
		// checkCount runs before getSelectedData, which relies on exactly one row being checked.
		if (!checkCount()) {
			return;
		}
		// 削除確認
		if (!showConfirmMessage(panel, "Q00007")) {
			return;
		}
		// 他システムデータエラー一覧をクリア
		clearErrDataList();

		// The error list is cleared only after confirmation, so cancelling keeps the current
		// errors on screen.
		addSendValues("flag", "delete");
		addSendObject("SelectedData", this.getSelectedData());

		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			public void after(boolean isSucess) {
				if (!isSucess) {
					errorHandler();
					return;
				}
				// データ取得
				reflesh();
			}
		});
	}

	/**
	 * 選択チェック
	 * 
	 * @return true:選択済み
	 */
	protected boolean checkCount() {
		// 取込データのテーブル参照
		TableDataModel model = panel.ssTakeDataList.getDataSource();
		// Counts checked boxes in column 0 across all rows. For example, two checked rows give a
		// count of 2 and message I00044, no checked rows give I00043, and only a count of exactly
		// one returns true.
		int count = 0;
		// チェックされた行数を数える
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
			if (panel.ssTakeDataList.isCheckedCheckBox(nomRow, 0)) {
				count++;
			}
		}
		if (count == 0) {
			// 取込履歴が未選択です
			showMessage(panel, "I00043");
			return false;
		}
		if (count > 1) {
			// 取込履歴が複数選択されました。1つ選択してください。
			showMessage(panel, "I00044");
			return false;
		}
		return true;
	}

	/**
	 * 実行
	 */
	protected void execute() {
		if (!checkCount()) {
			return;
		}
		// 実行確認
		if (!showConfirmMessage(panel, "Q00011")) {
			return;
		}
		// 他システムデータエラー一覧をクリア
		clearErrDataList();

		// flagを"execute"にします。
		addSendValues("flag", "execute");
		addSendObject("SelectedData", getSelectedData());
		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			public void after(boolean isSuccess) {
				if (!isSuccess) {
					errorHandler();
					return;
				}
				// An OUTSTATUS of "0" takes the normal-end path. Any other or missing status shows
				// the returned errlist as data errors.
				Map mapResult = (Map) getResultObject();
				if (!(Util.isNullOrEmpty(mapResult.get("OUTSTATUS"))) && "0".equals(mapResult.get("OUTSTATUS"))) {
					// 一覧を再取得します。
					reflesh();
					// 正常終了メッセージ
					showMessage(panel, "I00013");
				} else {
					//データエラー一覧情報
					List<ErrDat> list = (List<ErrDat>) mapResult.get("errlist");
					// Each ErrDat becomes five strings in ERRDATALABEL column order, and the line
					// number is converted with String.valueOf for the right-aligned column 3.
					Vector<Vector> cells = new Vector<Vector>();
					for (ErrDat errDat : list) {
						Vector<String> colum = new Vector<String>(5);
						// 連携元システム
						colum.add(errDat.getSYS_KBN());
						// 連携データ区分
						colum.add(errDat.getDATA_KBN());
						// 伝票番号
						colum.add(errDat.getDEN_NO());
						// 行番号
						colum.add(String.valueOf(errDat.getGYO_NO()));
						// エラーテキスト
						colum.add(errDat.getERR_TXT());
						cells.add(colum);
					}
					// エラーデータ一覧をセットします
					setErrDataList(cells);
					// ボタン制御
					unlockBtn();
					// 選択行をセットします。
					panel.ssErrorDataList.setRowSelection(0, 0);
					// unlockBtn runs after setErrDataList, so it sees the new error rows and
					// enables Excel. The first error row and cell are then selected.
					panel.ssErrorDataList.setCurrentCell(0, 0);
					// メッセージコードが返された場合、メッセージを表示します。
					if (mapResult.get("OUTMSG") != null) {
						// A message code returned by the server is shown instead of the default
						// warning W00200.
						showMessage(panel, String.valueOf(mapResult.get("OUTMSG")));
					} else {
						// 警告メッセージ
						showMessage(panel, "W00200");
					}
				}
			}
		});
	}

	/**
	 * Excel作成
	 */
	protected void makeExcel() {
		try {
			// 確認メッセージ
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}
			// Only the flag is sent. Unlike makeCsv, this needs no checked row and no
			// SelectedData.
			Map<String, Object> param = new TreeMap<String, Object>();
			param.put("flag", "makeExcel");
			downloadAsync(panel, TARGET_SERVLET, param);
		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 一覧を取込
	 */
	protected void reflesh() {
		// The reload is asynchronous: rows and button states change only when the reply arrives,
		// so callers such as initPanel continue before the rows exist.
		addSendValues("flag", "findIfSwkDat");
		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			public void after(boolean isSuccess) {
				if (!isSuccess) {
					errorHandler();
					return;
				}
				// 他システムデータ受信一覧情報
				Vector<Vector> cells = new Vector<Vector>();
				// Each receipt becomes seven items: an empty placeholder for the check box, five
				// display values, and the receipt object itself, which getSelectedData later reads
				// back.
				List<AnotherSystemDataReceipt2> resultList = (List<AnotherSystemDataReceipt2>) getResultObject();
				for (AnotherSystemDataReceipt2 bean : resultList) {
					Vector<Object> colum = new Vector<Object>();
					// チェックボックス
					colum.add("");
					// 連携元システム
					colum.add(bean.getSYS_KBN_NAME_S());
					// 伝票種別
					colum.add(bean.getDEN_SYU_NAME_S());
					// 伝票番号
					colum.add(bean.getSWK_DEN_NO());
					// 伝票受信日
					colum.add(toFormat(bean.getSWK_UKE_DATE()));
					// データ数
					colum.add(bean.getDATASUM());
					// 他システムデータ受信オブジェクト
					colum.add(bean);
					cells.add(colum);
				}
				// 取込データ一覧をセットします
				setTakeDataList(cells);
				// A non-empty list selects its first row and unlocks the actions. An empty list
				// locks them again, leaving only the read button usable.
				if (!cells.isEmpty()) {
					// 選択行をセットします。
					panel.ssTakeDataList.setRowSelection(0, 0);
					panel.ssTakeDataList.setCurrentCell(0, 0);
					// ボタン制御
					unlockBtn();
				} else {
					lockBtn();
				}
			}
		});
	}

	/**
	 * 日付編集
	 * @param strDate yyyyMMdd形式の日付
	 * @return 編集後の日付文字列
	 */
	private String toFormat(String strDate) {

		try {
			// The shared parser reads yyyyMMdd text, and unparseable text becomes a
			// TRuntimeException. SimpleDateFormat is lenient by default, so out-of-range digits
			// roll over instead of failing.
			Date date = YMD.parse(strDate);
			return DateUtil.toYMDString(date);
		} catch (ParseException ex) {
			// 解析処理で例外が発生しました。
			throw new TRuntimeException(ex);
		}
	}

	/**
	 * 取込データ 変換
	 * @param cells 取込データ一覧
	 */
	protected void setTakeDataList(Vector cells) {
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setCells(cells);
		// Six columns match TAKEDATALABEL, and the seventh item of each row stays in the data
		// outside the table's columns.
		ds.setNumColumns(6);
		ds.setNumRows(cells.size());
		// The whole data source is replaced, and the check box components are then set up again
		// for the new rows.
		panel.ssTakeDataList.setDataSource(ds);
		// チェックボックスの設定
		panel.ssTakeDataList.setCheckBoxComponents();
	}

	/**
	 * エラーデータ処理 変換
	 * 
	 * @param cells エラーデータ一覧
	 */
	protected void setErrDataList(Vector cells) {
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setCells(cells);
		// Five columns match ERRDATALABEL and the five strings that execute puts in each error
		// row.
		ds.setNumColumns(5);
		ds.setNumRows(cells.size());
		panel.ssErrorDataList.setDataSource(ds);
	}

	/**
	 * 選択
	 * @return 選択行の他システムデータ受信オブジェクト
	 */
	protected Object getSelectedData() {
		// 選択チェックボックスの行数
		int numRow = -1;
		// 取込データのテーブル参照
		TableDataModel model = panel.ssTakeDataList.getDataView();
		// Unlike checkCount, this scans the table's data view and stops at the first checked row.
		// With nothing checked, numRow stays -1, which is why callers run checkCount first.
		for (int i = 0; i < model.getNumRows(); i++) {
			// チェックボックスの情報取得
			if (panel.ssTakeDataList.isCheckedCheckBox(i, 0)) {
				numRow = i;
				break;
			}
		}
		// Column 6 is the seventh row item, the AnotherSystemDataReceipt2 that reflesh placed
		// there.
		return model.getTableDataItem(numRow, 6);
	}

	/**
	 * ボタンのロック
	 */
	protected void lockBtn() {
		// CSV取込ボタン
		panel.btnCSVMaking.setEnabled(false);
		//削除ボタン
		panel.btnDelete.setEnabled(false);
		//実行ボタン
		panel.btnExecution.setEnabled(false);
		//Excelボタン
		panel.btnExcel.setEnabled(false);
	}

	/**
	 * ボタンのアンロック
	 */
	protected void unlockBtn() {
		// CSV取込ボタン
		panel.btnCSVMaking.setEnabled(true);
		//削除ボタン
		panel.btnDelete.setEnabled(true);
		//実行ボタン
		panel.btnExecution.setEnabled(true);
		//Excelボタン (エラーデータがある場合のみ)
		TableDataModel model = panel.ssErrorDataList.getDataSource();
		// Excel follows the error table: a null model or zero rows disables it. For example, after
		// readCsv clears the errors and reflesh unlocks the buttons, Excel stays off.
		panel.btnExcel.setEnabled(model != null && model.getNumRows() != 0);
	}

	/**
	 * 全ボタン制御
	 * 
	 * @param enable true:使用可
	 */
	protected void setEnabledAllButton(boolean enable) {
		// 読取ボタン
		panel.btnCSVTake.setEnabled(enable);
		// 取込ボタン
		panel.btnCSVMaking.setEnabled(enable);
		// 削除ボタン
		panel.btnDelete.setEnabled(enable);
		// 実行ボタン
		panel.btnExecution.setEnabled(enable);
		// Excelボタン
		panel.btnExcel.setEnabled(enable);
	}
}
