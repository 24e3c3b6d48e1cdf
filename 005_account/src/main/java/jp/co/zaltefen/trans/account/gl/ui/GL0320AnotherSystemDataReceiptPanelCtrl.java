/*
 * Drives a screen for receiving data from another system: it imports an uploaded text file to the
 * server, lists the imported rows with one checkbox each, and sends a single checked row to the
 * server for CSV output, deletion, execution or Excel output. Every server call goes through the
 * same servlet and is told apart by the "flag" value. After each successful import, delete or
 * execution, reflesh reloads the list and rebuilds the checkboxes. A failed execution fills a
 * second table with error rows, which is what enables the Excel button. isClick holds one flag per
 * listed row so a checkbox event can find the row that changed.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 他システムデータ受入のコントロール
 */
public class GL0320AnotherSystemDataReceiptPanelCtrl extends TPanelCtrlBase {
	/** サーブレット ID */
	protected static final String TARGET_SERVLET = "GL0320AnotherSystemDataReceiptServlet";

	/**
	 * Created once in the constructor; every method reaches the tables and buttons through this
	 * field.
	 */
	protected GL0320AnotherSystemDataReceiptPanel panel = null;

	/** テーブルクリック用 */
	protected String[] isClick = null;

	/**
	 * コンストラクタ
	 */
	public GL0320AnotherSystemDataReceiptPanelCtrl() {
		// The panel must exist before initPanel runs, because the permission check and the button
		// locks read it.
		panel = new GL0320AnotherSystemDataReceiptPanel(this);

		try {
			// An exception thrown anywhere during initialization is shown with message E00010 and
			// leaves the panel built but possibly unloaded.
			initPanel();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 初期化
	 */
	protected void initPanel() {
		// 権限チェック
		if (!checkFunctionLock()) {
			// Without permission the buttons are already disabled and the list is never loaded.
			return;
		}

		// ボタンロック
		lockBtn();
		// エラーデータクリア
		clearErrDataList();

		// 画面更新
		reflesh();
		// CSV取込にフォーカスセット
		panel.btnCSVTake.grabFocus();
	}

	/**
	 * 権限チェック
	 * @return true:権限有り false:権限無し
	 */
	protected boolean checkFunctionLock() {
		try {
			// Unlike the other requests this one is synchronous, so the permission result is known
			// before the buttons are touched.
			addSendValues("flag", "init");
			if (request(TARGET_SERVLET)) {
				return true;
			} else {
				// 権限が無い場合
				errorHandler(panel);
				// ボタンロック
				setEnabledAllButton(false);
				return false;
			}
		} catch (IOException e) {
			// After an IOException is reported, control reaches the final return true, so
			// initPanel goes on as if permission were granted.
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

		return true;
	}

	/**
	 * エラーデータクリア
	 */
	protected void clearErrDataList() {
		// An empty vector gives an error table with zero rows, which keeps the Excel button
		// disabled in unlockBtn.
		setErrDataList(new Vector<Vector>(0));
	}

	/**
	 * CSV取込
	 */
	protected void readCsv() {

		// Old error rows are dropped first so they never sit next to a new import.
		clearErrDataList();

		addSendValues("kaiCode", getLoginUserCompanyCode());

		// The server response arrives in the listener; only a successful upload refreshes the
		// list.
		uploadTXTAsync(panel, TARGET_SERVLET, new TAsyncListener() {

			public void after(boolean flag) {

				if (flag) {
					// 正常終了
					showMessage(panel, "I00013");

					// 画面更新
					reflesh();
				} else {
					errorHandler();
				}
			}
		});
	}

	/**
	 * CSV作成
	 */
	protected void makeCsv() {

		try {
			// 選択したデータの件数チェック
			int count = getSelectedDateCount();
			// Exactly one checked row is accepted: zero rows shows I00003 and two or more shows
			// W00032, the same rules as checkCount.
			if (count == 0) {
				showMessage(panel.getParentFrame(), "I00003", "C00347");
				return;
			} else if (1 < count) {
				showMessage(panel.getParentFrame(), "W00032");
				return;
			}
			
			// This request passes its own parameter map to downloadAsync instead of using
			// addSendValues.
			Map<String, Object> param = new TreeMap<String, Object>();
			param.put("flag", "makeCsv");
			param.put("kaiCode", getLoginUserCompanyCode());
			param.put("SelectedData", getSelectedData());
			downloadAsync(panel, TARGET_SERVLET, param);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}

	/**
	 * データ削除
	 */
	protected void delete() {

		// 選択したデータの件数チェック
		if (!checkCount()) {
			return;
		}

		// 対象データを削除しますか？
		if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) {
			return;
		}

		// エラーデータクリア
		clearErrDataList();

		// The confirmation and the cleared error table come before these values are queued, so
		// cancelling sends nothing.
		addSendValues("flag", "delete");
		addSendValues("SelectedData", getSelectedData());

		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			public void after(boolean flag) {

				if (flag) {
					// 画面更新
					reflesh();
				} else {
					errorHandler();
				}
			}
		});
	}

	/**
	 * 選択したデータの件数チェック
	 * @return true:1
	 */
	protected boolean checkCount() {
		// 選択したデータの件数チェック
		int count = getSelectedDateCount();
		// Zero checked rows shows I00003 and more than one shows W00032; only a count of exactly 1
		// returns true.
		if (count == 0) {
			showMessage(panel.getParentFrame(), "I00003", "C00347");
			return false;
		} else if (1 < count) {
			showMessage(panel.getParentFrame(), "W00032");
			return false;
		}

		return true;
	}

	/**
	 * 実行
	 */
	protected void execute() {

		// 選択したデータの件数チェック
		if (!checkCount()) {
			return;
		}

		// 対象データを実行しますか？
		if (!showConfirmMessage(panel, "Q00011")) {
			return;
		}

		// エラーデータクリア
		clearErrDataList();

		addSendValues("flag", "execute");
		addSendValues("SelectedData", getSelectedData());

		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			public void after(boolean flag) {

				if (flag) {

					// OUTSTATUS "0" means success. Any other value, or no value, is an error:
					// OUTMSG is shown if present, otherwise W00200, and then "errlist" is parsed
					// into the error table. unlockBtn runs after setErrDataList so the Excel
					// button sees the new row count.
					Map mapResult = getResult();

					// 正常終了の場合
					if (!Util.isNullOrEmpty(mapResult.get("OUTSTATUS"))
							&& "0".equals(mapResult.get("OUTSTATUS"))) {
						// 0:正常終了 1:エラー
						showMessage(panel, "I00013");

						// 画面更新
						reflesh();
					} else {
						// エラーの場合
						if (mapResult.get("OUTMSG") != null) {
							// 業務エラーのメッセージ表示
							showMessage(panel, String
									.valueOf(mapResult.get("OUTMSG")));
						} else {
							// エラーが発生した場合
							// 処理に失敗しました。
							showMessage(panel, "W00200");
						}

						// エラーデータの表示
						setErrDataList(getErrDataList(Util.avoidNull(mapResult
								.get("errlist"))));

						// ボタン有効化
						unlockBtn();

						// 選択したデータを0行目に設置
						panel.ssErrorDataList.setRowSelection(0, 0);
						// Places the cursor on the first error row, which setErrDataList has just
						// loaded.
						panel.ssErrorDataList.setCurrentCell(0, 0);
					}
				} else {
					errorHandler();
				}
			}
		});

	}

	/**
	 * Excel作成
	 */
	protected void makeExcel() {

		try {

			// Excelの作成しますか
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			Map<String, Object> param = new TreeMap<String, Object>();
			param.put("flag", "makeExcel");
			param.put("kaiCode", getLoginUserCompanyCode());

			// タイトルの受入日記作成
			TableDataModel model = panel.ssErrorDataList
					.getDataSource();
			// The receipt date for the Excel title is read from row 0, column 5 of the error
			// table; an exception here, like any other in this block, is reported with E00009.
			param.put("UkeDate", model.getTableDataItem(0, 5).toString());

			param.put("SelectedData", getSelectedData());

			downloadAsync(panel, TARGET_SERVLET, param);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 画面更新
	 */
	protected void reflesh() {

		// Reloads the whole list from the server; this call runs after every successful import,
		// deletion and execution.
		addSendValues("flag", "findIfSwkDat");

		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			public void after(boolean flag) {

				if (flag) {
					// 一覧データ取得
					Vector<Vector> cells = new Vector<Vector>();

					List<List<String>> resultList = getResultList();

					for (List<String> list : resultList) {

						Vector<String> colum = new Vector<String>();

						for (int column = 0; column < list.size(); column++) {

							// Each value passes through Util.avoidNull before it is checked for
							// length or date format.
							String data = Util.avoidNull(list.get(column));

							// 区切りなしの日付をスラッシュ区切りの日付に変換する
							if (column == 3 && data.length() == 8) {
								// Only column 3 with exactly 8 characters is reformatted; for
								// example "12345678" becomes "1234/56/78". Any other length is
								// kept as it is.
								data = data.substring(0, 4) + "/"
										+ data.substring(4, 6) + "/"
										+ data.substring(6, 8);
							}

							// Returns the value unchanged here; it runs on every cell after the
							// date conversion.
							data = changeDataCheck(column, data);

							colum.add(data);
						}

						cells.add(colum);
					}

					// データの一覧の設定
					setTakeDataList(cells);

					// With no rows the selection and isClick are left as they were, and lockBtn
					// disables every action except the import.
					if (cells.size() != 0) {

						panel.ssTakeDataList.setRowSelection(0, 0);
						panel.ssTakeDataList.setCurrentCell(0, 0);

						// テーブルクリックチェック用
						isClick = new String[cells.size()];
						// Every checkbox starts unchecked, so each flag starts at "0" to match;
						// the array has one slot per row.
						for (int i = 0; i < isClick.length; i++) {
							isClick[i] = "0";
						}
						// 画面ボタン開放
						unlockBtn();
					} else {
						// 画面ボタンロック
						lockBtn();
					}

				} else {
					errorHandler();
				}
			}
		});

	}

	/**
	 * データのチェック
	 * @param column
	 * @param data
	 * @return データ
	 */
	protected String changeDataCheck(int column, String data) {
		return data;
	}

	/**
	 * 取込データの一覧設定
	 * @param cells
	 */
	@SuppressWarnings("unchecked")
	protected void setTakeDataList(Vector cells) {
		// A new data source replaces the old one completely; the checkboxes and cell styles are
		// then applied row by row.
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setCells(cells);

		// カラム数
		setTakeDataColumnCount(ds);
		// 行数
		ds.setNumRows(cells.size());
		// 取込テーブルに設定
		panel.ssTakeDataList.setDataSource(ds);
		// CheckBoxを設定
		for (int i = 0; i < cells.size(); i++) {
			// A new checkbox is placed in column 0 of each row; its listener is the one shared by
			// all rows.
			TCheckBox checkBox = new TCheckBox();
			checkBox.setOpaque(false);
			checkBox.addItemListener(ssCbxListener);
			checkBox.setHorizontalAlignment(SwingConstants.CENTER);
			panel.ssTakeDataList.setComponent(i, 0, checkBox);
		}

		// 金額のスタイル
		CellStyleModel stnum = (CellStyleModel) panel.ssTakeDataList
				.getCellStyle(0, 4).clone();
		// The style is cloned from cell (0,4) so only the alignment changes, and it is applied to
		// the amount column of every row.
		stnum.setHorizontalAlignment(JLabel.RIGHT);
		panel.ssTakeDataList.setCellStyle(new JCCellRange(0, 4, cells.size(),
				4), stnum);

		// 日付のスタイル
		CellStyleModel stdate = (CellStyleModel) panel.ssTakeDataList
				.getCellStyle(0, 3).clone();
		// The date column (3) uses a centered copy of its own style.
		stdate.setHorizontalAlignment(JLabel.CENTER);
		panel.ssTakeDataList.setCellStyle(new JCCellRange(0, 3, cells.size(),
				3), stdate);

	}

	/**
	 * 取込データのカラム数
	 * @param ds
	 */
	protected void setTakeDataColumnCount(JCVectorDataSource ds) {
		// The import table has ten columns; getSelectedData reads columns 3 through 9.
		ds.setNumColumns(10);
	}

	/**
	 * エラーデータの一覧表示
	 * @param cells
	 */
	@SuppressWarnings("unchecked")
	protected void setErrDataList(Vector cells) {
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setCells(cells);
		// The error table has six columns, which matches the six fields getErrDataList keeps for
		// each record.
		ds.setNumColumns(6);
		ds.setNumRows(cells.size());

		panel.ssErrorDataList.setDataSource(ds);

		// 金額のスタイル
		CellStyleModel st = (CellStyleModel) panel.ssErrorDataList
				.getCellStyle(0, 3).clone();
		// Column 3 of the error table is right-aligned the same way as the amount column of the
		// import table.
		st.setHorizontalAlignment(JLabel.RIGHT);
		panel.ssErrorDataList.setCellStyle(
				new JCCellRange(0, 3, cells.size(), 3), st);

	}

	/**
	 * ボタンロック
	 */
	protected void lockBtn() {
		// btnCSVTake is left alone so a new file can still be imported when the list is empty.
		panel.btnCSVMaking.setEnabled(false);
		panel.btnDelete.setEnabled(false);
		panel.btnExecution.setEnabled(false);
		panel.btnExcel.setEnabled(false);
	}

	/**
	 * ボタン有効化
	 */
	protected void unlockBtn() {
		panel.btnCSVMaking.setEnabled(true);
		panel.btnDelete.setEnabled(true);
		panel.btnExecution.setEnabled(true);

		// Excel作成ボタン
		TableDataModel model = panel.ssErrorDataList
				.getDataSource();
		// Excel output is allowed only when the error table exists and has at least one row.
		panel.btnExcel.setEnabled(model != null && model.getNumRows() != 0);
	}

	/**
	 * 画面ボタン一括ロック
	 * @param b
	 */
	protected void setEnabledAllButton(boolean b) {
		// Unlike lockBtn, this also covers the import button; it is used when the permission check
		// fails.
		panel.btnCSVTake.setEnabled(b);
		panel.btnCSVMaking.setEnabled(b);
		panel.btnDelete.setEnabled(b);
		panel.btnExecution.setEnabled(b);
		panel.btnExcel.setEnabled(b);
	}

	/**
	 * エラーデータの取得
	 * @param list
	 * @return エラーデータ
	 */
	protected Vector getErrDataList(String list) {

		// Every '[' and ']' in the string is removed, not only the outer pair, before the text is
		// split.
		String strList = list.replace("[", "").replace("]", "");

		Vector<Vector> cells = new Vector<Vector>();
		// Each comma-separated piece is one record. For example "[a, b]" becomes "a, b" and then
		// two pieces, "a" and " b", each decoded into fields.
		String[] recordIte = strList.split(",");

		for (int row = 0; row < recordIte.length; row++) {

			String[] datas = StringUtil.toArrayFromHTMLEscapeString(recordIte[row]);
			// Records with fewer than six fields are dropped, and fields after the sixth are
			// ignored.
			if (datas.length >= 6) {
				Vector<String> colum = new Vector<String>();
				colum.add(0, datas[0]);
				colum.add(1, datas[1]);
				colum.add(2, datas[2]);
				colum.add(3, datas[3]);
				colum.add(4, datas[4]);
				colum.add(5, datas[5]);

				cells.add(colum);
			}
		}

		return cells;
	}

	/**
	 *選択したデータ取得
	 * @return 選択したデータ
	 */
	protected String getSelectedData() {

		StringBuffer strBuff = new StringBuffer();

		// 配列数
		TableDataModel model = panel.ssTakeDataList
				.getDataSource();

		// Rows are scanned from the top; the loop breaks at the first checked row, so at most one
		// row is ever encoded.
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
			TCheckBox tCheckBox = (TCheckBox) panel.ssTakeDataList.getComponent(
					nomRow, 0);
			if (tCheckBox.isSelected()) {

				// 年月日
				String strDate = model.getTableDataItem(nomRow, 3).toString();

				// 日付をスラッシュなしの日付に変換する
				strDate = strDate.replaceAll("/", "");
				// Builds "date/c4/c5/c6/c7/c8/c9". The slashes are removed from the date first, so
				// "1234/56/78" goes out as "12345678". If no row is checked the result is empty.
				strBuff.append(strDate);
				strBuff.append("/");
				strBuff.append(model.getTableDataItem(nomRow, 4));
				strBuff.append("/");
				strBuff.append(model.getTableDataItem(nomRow, 5));

				strBuff.append("/");
				strBuff.append(model.getTableDataItem(nomRow, 6));
				strBuff.append("/");
				strBuff.append(model.getTableDataItem(nomRow, 7));
				strBuff.append("/");
				strBuff.append(model.getTableDataItem(nomRow, 8));
				strBuff.append("/");
				strBuff.append(model.getTableDataItem(nomRow, 9));
				break;
			}
		}

		return strBuff.toString();
	}

	/**
	 * 選択したデータの件数
	 * @return 件数
	 */
	protected int getSelectedDateCount() {
		int i = 0;

		// 配列数
		TableDataModel model = panel.ssTakeDataList
				.getDataSource();

		// Counts the checkboxes in column 0 that are checked; callers require a count of exactly
		// 1.
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
			TCheckBox tCheckBox = (TCheckBox) panel.ssTakeDataList.getComponent(
					nomRow, 0);
			if (tCheckBox.isSelected()) {
				// 件数の加算
				i++;
			}
		}

		return i;
	}

	/** CheckBox Listener */
	protected ItemListener ssCbxListener = new ItemListener() {

		// Fires on every state change of any row's checkbox, including changes made from code.
		public void itemStateChanged(ItemEvent e) {
			// CheckBoxをクリックする処理
			checkBoxClicked();
		}

	};

	/**
	 * CheckBoxをクリックする処理
	 */
	protected void checkBoxClicked() {
		// 配列数
		TableDataModel model = panel.ssTakeDataList
				.getDataSource();
		// チェック状態が変わった行を選択行に設置
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {
			// A row has changed when its checkbox state differs from its isClick flag. The scan
			// finds the first such row, selects it and flips its flag, so isClick must have been
			// sized by reflesh for the current rows.
			TCheckBox tCheckBox = (TCheckBox) panel.ssTakeDataList.getComponent(
					nomRow, 0);
			if (tCheckBox.isSelected()) {
				// 他に選択した場合
				if ("0".equals(isClick[nomRow])) {
					// 選択した行を設置
					panel.ssTakeDataList.setRowSelection(nomRow, nomRow);
					// The flag now matches the checkbox, so later events skip this row until its
					// state changes again.
					isClick[nomRow] = "1";
					break;
				}
			} else {
				if ("1".equals(isClick[nomRow])) {
					// 選択した行を設置
					panel.ssTakeDataList.setRowSelection(nomRow, nomRow);
					isClick[nomRow] = "0";
					// Stopping here means each event updates at most one row.
					break;
				}
			}
		}
	}
}
