/*
 * Drives the agency account master screen. It fills the panel's table from server queries and
 * opens the edit dialog for new, edited and copied rows. It also deletes rows on the server and in
 * the table, requests the spreadsheet download, and looks up names for the begin and end code
 * fields. Server calls add named parameters with addSendValues, call request on a servlet, and
 * then read getResultList as a list of records whose columns are strings. After a dialog is
 * confirmed, only the affected account is queried again and spliced into the table, and the row
 * buttons are re-enabled or disabled to match the table through lockBtn and setBtnDefault.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller paired with HB0170AgencyAccountMasterPanel, which is created with this instance; each
 * server call adds its parameters immediately before request and reads getResultList right after
 * it.
 */
public class HB0170AgencyAccountMasterPanelCtrl extends TPanelCtrlBase {

	/**
	 * サーブレットのパス
	 */
	private static final String TRAGET_SERVLET = "HB0170AgencyAccountServlet";

	/**
	 * サーブレットのパス
	 */
	private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";

	/**
	 * プログラムID
	 */
	private static final String PROGRAM_ID = "HB0170";

	/** INSERT区分 **/
	private static int INSERT_KBN = 0;

	/** UPD区分 **/
	private static int UPD_KBN = 1;

	/** パネルクラス **/
	private HB0170AgencyAccountMasterPanel panel;

	/** 空文字 **/
	private static final String EMPTY = "";

	/**
	 * コンストラクタ
	 */
	public HB0170AgencyAccountMasterPanelCtrl() {
		// The panel is built first, then the delete, edit and copy buttons start disabled because
		// no row is loaded yet; a failure is reported with E00010.
		try {
			// パネルクラス取得
			panel = new HB0170AgencyAccountMasterPanel(this);
			// ボタンの初期化状況の設定
			lockBtn(false);
		} catch (Exception e) {
			// エラー時のメッセージ表示
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * パネル取得
	 * 
	 * @return TPanelBusiness パネル
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * マスタへ登録
	 */
	protected void insert() {
		// Opens the new-entry dialog; on confirmation the saved account code is queried again and
		// the record is appended as the last table row.
		try {
			// ダイアログクラスの生成
			HB0170EditDisplayDialogCtrl dialog = new HB0170EditDisplayDialogCtrl(panel.getParentFrame(), HB0170EditDisplayDialogCtrl.TYPE_NEW);
			// ダイアログ表示
			dialog.show();
			// 確定されたかを判断
			if (!dialog.isSettle()) {
				// Cancelling the dialog leaves the table untouched.
				return;
			}
			// 取得値を設定
			Map dataList = dialog.getDataList();
			// Resultデータをスプレッドの表示データに追加
			modifySpreadRow(dataList.get("accountCode").toString(), INSERT_KBN);

		} catch (Exception e) {
			// エラー時のメッセージ表示
			errorHandler(panel.getParentFrame(), e, "E00016");
		}
	}

	/**
	 * マスタへ編集
	 */
	protected void update() {
		// Does nothing while the edit button is disabled; lockBtn and setBtnDefault tie that
		// button to whether the table has rows.
		if (panel.btnEdit.isEnabled()) {
			try {
				// ダイアログクラスの生成
				HB0170EditDisplayDialogCtrl dialog = new HB0170EditDisplayDialogCtrl(panel.getParentFrame(), HB0170EditDisplayDialogCtrl.TYPE_UPD);
				// Pre-fills the dialog from the current row, with flag set to update through
				// getSpreadValue.
				dialog.setValues(getSpreadValue("update"));
				// ダイアログ表示
				dialog.show();

				// 確定されたかを判断
				if (dialog.isSettle()) {
					// 更新した後のデータ取得する。
					Map dataList = dialog.getDataList();
					// スプレッドデータを更新する。
					modifySpreadRow(dataList.get("accountCode").toString(), UPD_KBN);
				}
			} catch (Exception e) {
				// エラー時のメッセージ表示
				errorHandler(panel.getParentFrame(), e, "E00017");
			}
		}

	}

	/**
	 * マスタへ複写
	 */
	public void copy() {
		// Copy uses the current row to pre-fill the dialog but is handled as an insert, so the
		// confirmed account is appended rather than replacing the selected row.
		if (panel.btnCopy.isEnabled()) {
			try {
				// ダイアログクラスの生成
				HB0170EditDisplayDialogCtrl dialog = new HB0170EditDisplayDialogCtrl(panel.getParentFrame(), HB0170EditDisplayDialogCtrl.TYPE_CPY);
				// スプレッドから表示データを取得
				dialog.setValues(getSpreadValue("copy"));
				// ダイアログ表示
				dialog.show();
				// 確定されたかを判断
				if (dialog.isSettle()) {
					// 取得値を設定
					Map dataList = dialog.getDataList();
					// Resultデータをスプレッドの表示データに追加
					modifySpreadRow(dataList.get("accountCode").toString(), INSERT_KBN);
				}
			} catch (Exception e) {
				// エラー時のメッセージ表示
				errorHandler(panel.getParentFrame(), e, "E00016");
			}
		}
	}

	/**
	 * スプレッドの表示データを修正する
	 * 
	 * @param accountCode
	 * @param updKbn 区分
	 * @throws TRequestException
	 * @throws IOException
	 */
	private void modifySpreadRow(String accountCode, int updKbn) throws TRequestException, IOException {
		// スプレッドの表示データを修正
		Vector cells = setModifyCell(accountCode, updKbn);
		// The current row is read before setDataList so that the update case can reselect and
		// scroll back to the same row.
		TTable ssPanelSpread = panel.ssJournal;
		// 選択中の行
		int row = ssPanelSpread.getCurrentRow();
		// スプレッドにデータを設定
		panel.setDataList(cells);
		// データなしの場合、選択を解除
		if (cells.size() == 0) {
			// -999 is the row value this class uses for no selection; setBtnDefault tests the
			// current row against it.
			ssPanelSpread.setRowSelection(-999, 0);
		} else {
			// INSERTの場合
			if (updKbn == INSERT_KBN) {
				// A single row after an insert means the table held no rows before, so row 0 is
				// selected without scrolling.
				if (cells.size() != 1) {
					// スプレッドの表示データを追加時、所定行を選択
					int lastRow = cells.size() - 1;

					// The scroll offset multiplies the last row index by the height of the
					// previously current row, e.g. lastRow 5 with a height of 20 gives 100.
					selectSpreadRow(lastRow);
					// スクロールバを所定位置
					ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
				} else {
					// ｽﾌﾟﾚｯﾄﾞの表示
					selectSpreadRow(0);
				}
			} else if (updKbn == UPD_KBN) {
				// スプレッドの表示データを更新時、所定行を選択
				selectSpreadRow(row);
				// スクロールバを所定位置
				ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
			}

			// The horizontal scroll bar returns to the first column after any insert or update.
			ssPanelSpread.getHorizSB().setValue(0);
		}
		// ボタンの初期化状況の設定

		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * スプレッドの表示データを修正する
	 * 
	 * @param accountCode
	 * @param updKbn 区分
	 * @return オブジェクト
	 * @throws IOException
	 * @throws TRequestException
	 */
	private Vector setModifyCell(String accountCode, int updKbn) throws IOException, TRequestException {

		// Sends accountCode as both begin and end code with the same find flag that reflesh uses,
		// so the query is limited to that one account; the result becomes one display row that is
		// added to or replaces a row in the table's cells.
		String kaiCode = getLoginUserCompanyCode();
		// 条件を指定し、DBから情報を取出する。
		addSendValues("flag", "find");
		addSendValues("kaiCode", kaiCode);
		addSendValues("beginCode", accountCode);
		addSendValues("endCode", accountCode);
		// サーブレットへ文字列を送信
		if (!request(TRAGET_SERVLET)) {
			// A failed request throws here before the table cells are read or changed; each caller
			// reports it under its own error code.
			throw new TRequestException();
		}
		// データ保管用
		JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		// The cells come from the table's current data source and are returned with the new row
		// added or replaced.
		Vector cells = ((Vector) modifyDs.getCells());

		// データを取得する。
		Iterator recordIte = getResultList().iterator();
		// An empty result only shows warning W00100; processing continues past this point.
		if (!recordIte.hasNext()) {
			super.showMessage(panel, "W00100", EMPTY);
		}
		// データ行
		int row = 0;
		// データ列：専用リスト
		Vector colum = new Vector();
		// データ行の取り出し
		while (recordIte.hasNext()) {
			// Every result record writes into the single colum vector created above, with column
			// positions starting from 0 for each record.
			List record = (List) recordIte.next();
			Iterator dataIte = record.iterator();
			// データ列
			int column = 0;
			while (dataIte.hasNext()) {
				// 取得した種別をIDから名称に変更する。
				if (column == 4) {
					// Column 4 holds a type code; 0, 1, 2 and 9 become word-resource labels, and
					// any other value, including null, becomes an empty string.
					String strType = (String) dataIte.next();
					if ("0".equals(strType)) {
						colum.add(column, getWord("C00352"));
					} else if ("1".equals(strType)) {
						colum.add(column, getWord("C01232"));
					} else if ("2".equals(strType)) {
						colum.add(column, getWord("C00496"));
					} else if ("9".equals(strType)) {
						colum.add(column, getWord("C00012"));
					} else {
						colum.add(column, EMPTY);
					}
				} else {
					colum.add(column, (String) dataIte.next());
				}
				column++;
			}
			row++;
		}
		// スプレッドの表示データを追加
		if (updKbn == INSERT_KBN) {
			// INSERT appends at the end, e.g. a table with 3 rows gains the new row at index 3.
			cells.add(cells.size(), colum);
		} else if (updKbn == UPD_KBN) {
			// UPD replaces the row that is current at this moment, which is the row the dialog was
			// filled from.
			cells.set(panel.ssJournal.getCurrentRow(), colum);
		}

		return cells;
	}

	/**
	 * マスタの代理店情報の削除
	 */
	protected void delete() {
		// Does nothing when the delete button is disabled.
		if (panel.btnDelete.isEnabled()) {
			try {
				// The row is captured before the confirmation dialog; its column 0 supplies the
				// account code sent as acCode.
				int nomRow = panel.ssJournal.getCurrentRow();
				// 選択情報の削除より削除を本当に実行しますかを問い合わせる
				if (super.showConfirmMessage(panel.getParentFrame(), "Q00016")) {
					// 選択情報の取得
					TableDataModel model = panel.ssJournal.getDataSource();
					// 代理店コードの取得
					String acCode = (String) model.getTableDataItem(nomRow, 0);
					String kaiCode = getLoginUserCompanyCode();
					// コードによって削除
					addSendValues("flag", "delete");
					addSendValues("kaiCode", kaiCode);
					addSendValues("acCode", acCode);
					// サーブレットへ文字列を送信
					if (!request(TRAGET_SERVLET)) {
						// On a request failure the method returns, so the table keeps the row.
						errorHandler(panel);
						return;
					}
					// スプレッドの表示データを削除する
					deleteSpreadRow();
				}
			} catch (Exception e) {
				// エラー時のメッセージ表示
				errorHandler(panel.getParentFrame(), e, "E00018");
			}
		}
	}

	/**
	 * スプレッドの選択データを削除する
	 */
	private void deleteSpreadRow() {
		// 選択されたセルのアクセス
		int row = panel.ssJournal.getCurrentRow();
		// データモデルの切り替え表示
		JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		// データ設定
		Vector cells = (Vector) deleteDs.getCells();
		// 削除対象の行データ
		Vector rowData = (Vector) cells.get(row);
		// データ削除
		cells.remove(rowData);
		// データの設定
		deleteDs.setCells(cells);
		// 行数の設定
		deleteDs.setNumRows(cells.size());
		// データソースの設定
		panel.ssJournal.setDataSource(deleteDs);

		// After the removal, row 0 is selected and both scroll bars are reset; when the table is
		// now empty, the selection is cleared with -999 instead.
		if (cells.size() == 0) {
			panel.ssJournal.setRowSelection(-999, 0);
		} else {
			// ｽﾌﾟﾚｯﾄﾞの表示
			selectSpreadRow(0);
			// スクロールバを所定位置
			panel.ssJournal.getVertSB().setValue(0);
			// スクロールバを所定位置
			panel.ssJournal.getHorizSB().setValue(0);
		}
		// ボタンの初期化状況の設定

		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);

	}

	/**
	 * スプレッドの選択データ表示
	 * 
	 * @param row
	 */
	private void selectSpreadRow(int row) {
		// スプレッドの選択行を選択
		panel.ssJournal.setRowSelection(row, row);
		// スプレッドの能動行を設定
		panel.ssJournal.setCurrentCell(row, 0);
	}

	/**
	 * スプレッドに情報を設定する
	 */
	protected void find() {
		// Checks the code range, reloads the table and warns W00100 when no rows came back; an
		// IOException from reflesh disables the row buttons and reports E00009.
		try {
			// コードの範囲の整合性チェック、開始コードが終了コード以下であること。
			if (!Util.isSmallerThen(panel.ctrlBeginAccount.getValue(), panel.ctrlEndAccount.getValue())) {
				// ｴﾗｰﾒｯｾｰｼﾞ表示
				super.showMessage(panel, "W00036", "C00090");
				// コードのテキストフィールドなフォーカスを設定
				panel.ctrlBeginAccount.requestTextFocus();
				// A failed range check leaves the current table contents as they are.
				return;
			}
			// 再表示
			reflesh();
			// データなしの場合
			if (!(panel.ssJournal.getDataSource().getNumRows() != 0)) {
				// メッセージ表示
				super.showMessage(panel, "W00100");
			}
		} catch (IOException e) {
			// ボタンの初期化状況の設定

			lockBtn(false);
			// エラー時のメッセージ表示
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * ボタンの初期化状況の設定
	 * 
	 * @param boo
	 */
	private void lockBtn(boolean boo) {
		// Only delete, edit and copy are toggled; the list output button is enabled by reflesh and
		// setBtnDefault.
		panel.btnDelete.setEnabled(boo);
		panel.btnEdit.setEnabled(boo);
		panel.btnCopy.setEnabled(boo);
	}

	/**
	 * スプレッドに情報を取得
	 * 
	 * @param flg 修正フラグ
	 * @return map マップ
	 */
	protected Map getSpreadValue(String flg) {
		// Builds the dialog input from the current row; acType and acPrintKbn come from columns 14
		// and 15, not from column 4, which holds the converted type label.
		int nomRow = panel.ssJournal.getCurrentRow();

		// 選択情報の取得
		TableDataModel model = panel.ssJournal.getDataSource();
		// TreeMap keeps the keys sorted; the company code comes from the login user, not from the
		// table.
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("kaiCode", getLoginUserCompanyCode());
		map.put("acCode", model.getTableDataItem(nomRow, 0));
		map.put("acName", model.getTableDataItem(nomRow, 1));
		map.put("acNames", model.getTableDataItem(nomRow, 2));
		map.put("acReading", model.getTableDataItem(nomRow, 3));
		map.put("acType", model.getTableDataItem(nomRow, 14));
		map.put("acPrintKbn", model.getTableDataItem(nomRow, 15));

		map.put("kmkCode", model.getTableDataItem(nomRow, 6));
		map.put("kmkName", model.getTableDataItem(nomRow, 7));
		map.put("hkmCode", model.getTableDataItem(nomRow, 8));
		map.put("hkmName", model.getTableDataItem(nomRow, 9));
		map.put("ukmCode", model.getTableDataItem(nomRow, 10));
		map.put("ukmName", model.getTableDataItem(nomRow, 11));
		map.put("strDate", model.getTableDataItem(nomRow, 12));
		map.put("endDate", model.getTableDataItem(nomRow, 13));
		map.put("flag", flg);

		return map;

	}

	/**
	 * 帳簿エクセル出力クリック処理
	 */
	protected void outptExcel() {
		try {
			// A disabled list output button makes the method return at once; focus moves to the
			// begin field before the confirmation and again after a cancel.
			if (!panel.btnListOutput.isEnabled()) {
				return;
			}
			panel.ctrlBeginAccount.getField().requestFocus();
			// 出力確認メッセージ表示
			if (!super.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				panel.ctrlBeginAccount.getField().requestFocus();
				return;
			}

			// コードの整合性チェック
			if (!Util.isSmallerThen(panel.ctrlBeginAccount.getValue(), panel.ctrlEndAccount.getValue())) {
				// ｴﾗｰﾒｯｾｰｼﾞ表示
				super.showMessage(panel, "W00036", "C00090");
				// コードのテキストフィールドなフォーカスを設定
				panel.ctrlBeginAccount.requestTextFocus();
				return;
			}
			// The begin and end codes pass through Util.avoidNull before being sent, together with
			// flag report and the program id HB0170.
			String kaiCode = this.getLoginUserCompanyCode();
			String beginCode = Util.avoidNull(panel.ctrlBeginAccount.getValue());
			String endCode = Util.avoidNull(panel.ctrlEndAccount.getValue());
			String prgID = PROGRAM_ID;
			String flag = "report";

			// パラメータをマップに詰めてダウンロード（帳簿出力）
			Map<String, Object> mapUrl = new HashMap<String, Object>();
			mapUrl.put("kaiCode", kaiCode);
			mapUrl.put("beginCode", beginCode);
			mapUrl.put("endCode", endCode);
			mapUrl.put("flag", flag);
			mapUrl.put("prgID", prgID);
			// Unlike the find queries, the download parameters are collected in a map passed to
			// download rather than added with addSendValues.
			download(panel, TRAGET_SERVLET, mapUrl);

		} catch (Exception e) {
			super.errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}

	/**
	 * スプレッドに情報を設定する
	 * 
	 * @throws IOException
	 */
	protected void reflesh() throws IOException {
		String kaiCode = getLoginUserCompanyCode();
		String beginCode = Util.avoidNull(panel.ctrlBeginAccount.getValue());
		String endCode = Util.avoidNull(panel.ctrlEndAccount.getValue());

		// 条件を指定し、DBから情報を取出する。
		addSendValues("flag", "find");
		addSendValues("kaiCode", kaiCode);
		addSendValues("beginCode", beginCode);
		addSendValues("endCode", endCode);
		// サーブレットへ文字列を送信
		if (!request(TRAGET_SERVLET)) {
			errorHandler(panel);
		}
		// データ保管用
		Vector cells = new Vector();
		// データを取得する。
		Iterator recordIte = getResultList().iterator();
		// データ行
		int row = 0;
		// データ行の取り出し
		while (recordIte.hasNext()) {
			// Each record gets a fresh colum vector stored at the next row index, so rows keep the
			// order of the result list.
			List record = (List) recordIte.next();
			Iterator dataIte = record.iterator();
			// データ列：専用リスト
			Vector colum = new Vector();
			// データ列
			int column = 0;
			while (dataIte.hasNext()) {
				// 取得した種別をIDから名称に変更する。
				if (column == 4) {
					// Same type-code-to-label mapping as in setModifyCell.
					String strType = (String) dataIte.next();
					if ("0".equals(strType)) {
						colum.add(column, getWord("C00352"));
					} else if ("1".equals(strType)) {
						colum.add(column, getWord("C01232"));
					} else if ("2".equals(strType)) {
						colum.add(column, getWord("C00496"));
					} else if ("9".equals(strType)) {
						colum.add(column, getWord("C00012"));
					} else {
						colum.add(column, EMPTY);
					}
				} else {
					colum.add(column, (String) dataIte.next());
				}
				column++;
			}
			cells.add(row, colum);
			row++;
		}
		// データの設定
		panel.setDataList(cells);
		// An empty result disables the row buttons and returns without changing the list output
		// button.
		if (cells.size() == 0) {
			// ボタンの初期化状況の設定

			lockBtn(false);
			return;
		}
		// デフォルトのボタンを設定
		setBtnDefault();

		if (cells.size() != 0) {
			panel.btnListOutput.setEnabled(true);
		}

	}

	/**
	 * ダイアログ
	 * 
	 * @param bfield
	 * @param buttonName ボタン名
	 */
	protected void searchDialog(TButtonField bfield, String buttonName) {
		// Opens the common agency search dialog; when the other bound is already filled, its
		// trimmed value and a TO or FROM marker go into slots 4 and 5 of the six conditions, e.g.
		// opening from the begin field with end code 500 sends kaiCode, three empties, 500, TO.
		try {
			// 表示名称
			String titleName = "";
			// DAO名称
			String daoName = "";
			// 表示リスト
			String[] colNames = null;
			// 検索条件
			String[] conditions = null;
			// 表示リスト表示フラグ
			boolean[] setFlags = null;
			// コードを取得
			String kaiCode = getLoginUserCompanyCode();

			// The title, DAO and column word codes are the same for both fields; only the
			// conditions depend on buttonName, and on confirmation info[0] becomes the code and
			// info[1] the name.
			titleName = "C01731";
			daoName = "CommonSearchDao_getAgencyNameByCode";
			colNames = new String[] { "C00592", "C00594", "C00595" };
			// コード
			if ("beginCode".equals(buttonName)) {
				// 終了コードが入力済みの場合、範囲条件を設定
				if (!EMPTY.equals(Util.avoidNull(panel.ctrlEndAccount.getValue()))) {
					conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY, panel.ctrlEndAccount.getValue().trim(),
							"TO" };
					// The set flags are the same in every branch; only the conditions differ.
					setFlags = new boolean[] { true, true, true, true, false, false };
				} else {
					conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY };
					setFlags = new boolean[] { true, true, true, true, false, false };
				}

			} else {

				// 開始コードが入力済みの場合、範囲条件を設定
				if (!EMPTY.equals(Util.avoidNull(panel.ctrlBeginAccount.getValue()))) {
					conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY,
							panel.ctrlBeginAccount.getValue().trim(), "FROM" };
					setFlags = new boolean[] { true, true, true, true, false, false };
				} else {
					conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY, EMPTY, EMPTY };
					setFlags = new boolean[] { true, true, true, true, false, false };
				}
			}
			// 共通ダイアログ生成
			REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(), titleName, daoName,
				colNames, conditions, setFlags);
			// ダイアログ表示
			dialog.show();
			// 確認ボタン判断
			if (dialog.isSettle()) {
				// パラメータを取得
				String[] info = dialog.getNameInfo();
				// コード値の設定
				bfield.setValue(info[0]);
				// 名称値の設定
				bfield.setNoticeValue(info[1]);
			}
			// Focusの設定
			bfield.requestTextFocus();
		} catch (Exception e) {
			// エラー時のメッセージ表示
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * コードのフォーカス外れた後の副作用
	 * 
	 * @param bfield
	 * @param bfieldName ボタン名
	 * @return boolean true:成功、false:未成功
	 */
	protected boolean lostFocus(TButtonField bfield, String bfieldName) {
		// Looks up the name for the code in bfield and shows it as the notice value; returns false
		// only when the search request fails, and true after clearing an empty code, after a
		// lookup, or after an IOException has been reported.
		try {
			// 画面上でコードを取得
			String code = bfield.getValue();
			// コードを設定
			String kaiCode = getLoginUserCompanyCode();

			String BeginCode = Util.avoidNull(panel.ctrlBeginAccount.getValue());
			String EndCode = Util.avoidNull(panel.ctrlEndAccount.getValue());
			// lostFocusのフラグ
			addSendValues("lostFocus", "1");
			// A blank code clears both the value and the name without calling the search servlet.
			if (Util.isNullOrEmpty(code)) {
				// コードの名称が表示させるテキストフィールドの設定
				bfield.setNoticeValue(EMPTY);
				bfield.setValue(EMPTY);
				return true;
			}
			// 送る
			List<String> lstCondition = new ArrayList<String>();
			// The code sent is read from the panel's begin or end field rather than from bfield; a
			// bfieldName other than beginCode or endCode sends no condition list.
			if ("beginCode".equals(bfieldName)) {

				lstCondition.add(kaiCode);
				lstCondition.add(BeginCode);
				lstCondition.add(EMPTY);
				lstCondition.add(EMPTY);
				lstCondition.add(EMPTY);
				lstCondition.add(EMPTY);
				// 条件リストを送信
				addSendList(lstCondition);
				// ダイアログのTitle名称
				addSendValues("titleName", EMPTY);
				// DAO
				addSendValues("daoName", "CommonSearchDao_getAgencyNameByCode");
			} else if ("endCode".equals(bfieldName)) {

				lstCondition.add(kaiCode);
				lstCondition.add(EndCode);
				lstCondition.add(EMPTY);
				lstCondition.add(EMPTY);
				lstCondition.add(EMPTY);
				lstCondition.add(EMPTY);
				// 条件リストを送信
				addSendList(lstCondition);
				// ダイアログのTitle名称
				addSendValues("titleName", EMPTY);
				// DAO
				addSendValues("daoName", "CommonSearchDao_getAgencyNameByCode");

			}

			// ｻｰﾌﾞﾚｯﾄを呼び出し
			if (!request(SEARCH_SERVLET)) {
				errorHandler(panel);
				// コード入力区分にフォーカスをセットする
				bfield.requestTextFocus();
				return false;
			}
			List list = getResultList();
			// Only the first result row is used, with its column 1 taken as the name; no match
			// clears the name.
			if (list.size() > 0) {
				String name = (String) ((List) list.get(0)).get(1);
				// コードの名称が表示させるテキストフィールドの設定
				bfield.setNoticeValue(name);
			} else {
				// コードの名称が表示させるテキストフィールドの設定
				bfield.setNoticeValue(EMPTY);
			}
		} catch (IOException e) {
			// エラー時のメッセージ表示
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		return true;
	}

	/**
	 * デフォルトのボタンを設定
	 */
	protected void setBtnDefault() {
		// The row buttons are enabled only when a row is current and the table has data; list
		// output is enabled when there is data but is never disabled here.
		if (panel.ssJournal.getCurrentRow() != -999 && panel.ssJournal.getDataSource().getNumRows() != 0) {
			// ボタンの初期化状況の設定

			lockBtn(true);
		} else {
			// ボタンの初期化状況の設定

			lockBtn(false);
		}
		if (panel.ssJournal.getDataSource().getNumRows() != 0) {
			panel.btnListOutput.setEnabled(true);
		}

	}

}
