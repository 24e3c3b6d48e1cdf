/*
 * Client-side controller for a master-maintenance screen that lists records in a grid and changes
 * them through a servlet. Search sends a begin/end code range with flag "find" and rebuilds the
 * grid from the returned rows. Add, edit and copy open an edit dialog, send insert or update, then
 * fetch just that one code again and append or replace a single grid row instead of re-running the
 * search. Delete removes the current row on the server and then from the grid. Every request
 * queues values with addSendValues before request(getServletName()) and reads the reply through
 * getResultList or getResult, and the edit buttons are re-enabled only while the grid holds rows.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 科目体系マスター
 */
public class MG0065ItemSystemNameMasterPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "MG0065";

	/** 追加時の区分 */
	private static int INSERT_KBN = 0;

	/** 変更時の区分 */
	private static int UPD_KBN = 1;

	/** パネルエリア */
	protected MG0065ItemSystemNameMasterPanel panel;

	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getServletName()
	 */
	protected String getServletName() {
		// Each request in this controller targets this servlet name, including the report
		// download.
		return "MG0065ItemSystemNameMasterServlet";
	}

	/**
	 * コンストラクタ
	 */
	public MG0065ItemSystemNameMasterPanelCtrl() {
		try {
			// 初期化
			panel = new MG0065ItemSystemNameMasterPanel(this);

			// Five message keys that are turned into localized column headings; modifySpreadRow
			// and reflesh build the same array, so all three must change together if the grid
			// columns change.
			String[] clabel = new String[] { "C00596", "C00617", "C00618", "C00619", "C00620" };

			// 科目名称の名称を取得
			clabel = MessageUtil.getWordList(getLoginLanguage(), clabel);

			// The screen opens with an empty grid, so nothing is listed until the first search.
			panel.setDataList(clabel, new Vector<Vector>());

			// ボタンロック
			lockBtn(false);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}

	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 編集用ボタンのロック
	 * 
	 * @param boo 有効にする場合はtrue、ロックする場合はfalse
	 */
	protected void lockBtn(boolean boo) {
		// Only edit, delete and copy depend on a selected row; the add button is never locked
		// here.
		panel.btnDelete.setEnabled(boo);
		panel.btnEdit.setEnabled(boo);
		panel.btnCopy.setEnabled(boo);
	}

	/**
	 * 引数の対比較
	 * 
	 * @param strCheckBegin
	 * @param strCheckEnd
	 * @return true：strCheckBegin <= strCheckEnd
	 */
	protected boolean isSmallerThen(String strCheckBegin, String strCheckEnd) {
		// 引数の対比較を行う
		if (!"".equals(strCheckBegin) && !"".equals(strCheckEnd) && strCheckBegin != null && strCheckEnd != null) {

			// Comparison is by String order, not by number: "10" against "9" gives a negative
			// result, so a range of 10 to 9 passes. An empty or null bound on either side always
			// passes, leaving that end of the range open.
			if (strCheckBegin.compareTo(strCheckEnd) <= 0) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	/**
	 * 範囲チェック
	 * 
	 * @return boolean, true:開始コード <= 終了コードなのでOK false:NG
	 */
	protected boolean checkNew() {

		// 科目体系対比較
		if (!isSmallerThen(panel.ctrlBeginItemSystem.getValue(), panel.ctrlEndItemSystem.getValue())) {
			// The warning names the heading C00617, and focus goes back to the begin field so the
			// user can correct the range.
			showMessage(panel.getParentFrame(), "W00036", new Object[] { "C00617" });
			panel.ctrlBeginItemSystem.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 追加
	 */
	protected void insert() {
		try {
			// The integer picks the dialog's opening mode: add passes 1, edit 2 and copy 3.
			MG0065EditDisplayDialogCtrl dialog = new MG0065EditDisplayDialogCtrl(panel.getParentFrame(), 1);
			dialog.show();
			// Focus returns to the begin field before the settle check, so it is restored on
			// cancel too.
			panel.ctrlBeginItemSystem.getField().requestFocus();
			if (!dialog.isSettle()) {
				return;
			}
			// modify throws when the server request fails, so the grid is only changed after a
			// successful write.
			modify(dialog.getDataList(), true);

			modifySpreadRow(dialog.getDataList().get("kmtCode").toString(), INSERT_KBN);
			lockBtn(!(panel.ssItemSystemList.getDataSource().getNumRows() == 0));

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}

	/**
	 * 検索
	 */
	protected void find() {
		try {
			reflesh();
			panel.ctrlBeginItemSystem.getField().requestFocus();
		} catch (IOException e) {
			lockBtn(false);
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 編集
	 */
	protected void update() {
		try {
			MG0065EditDisplayDialogCtrl dialog = new MG0065EditDisplayDialogCtrl(panel.getParentFrame(), 2);

			// GridのボタンクリックRowよりデータを取得する
			int nomRow = panel.ssItemSystemList.getCurrentRow();

			TableDataModel model = panel.ssItemSystemList.getDataSource();

			Map<String, Object> map = new TreeMap<String, Object>();
			// Grid columns 1 to 4 map to the dialog keys; column 0 is not passed to the dialog.
			map.put("kmtCode", model.getTableDataItem(nomRow, 1));
			map.put("kmtName", model.getTableDataItem(nomRow, 2));
			map.put("kmtName_S", model.getTableDataItem(nomRow, 3));
			map.put("katName_K", model.getTableDataItem(nomRow, 4));

			// Edit marks the values as "update", while copy passes the same row as "insert" so it
			// is saved as a new record.
			map.put("flag", "update");

			dialog.setValues(map);

			dialog.show();
			panel.ctrlBeginItemSystem.getField().requestFocus();
			if (!dialog.isSettle()) {
				return;
			}
			modify(dialog.getDataList(), false);

			// UPD_KBN makes setModifyCell overwrite the current grid row in place instead of
			// appending.
			modifySpreadRow(dialog.getDataList().get("kmtCode").toString(), UPD_KBN);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}

	/**
	 * コピー
	 */
	protected void copy() {
		try {
			MG0065EditDisplayDialogCtrl dialog = new MG0065EditDisplayDialogCtrl(panel.getParentFrame(), 3);

			// GridのボタンクリックRowよりデータを取得する
			int nomRow = panel.ssItemSystemList.getCurrentRow();

			TableDataModel model = panel.ssItemSystemList.getDataSource();

			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("kmtCode", model.getTableDataItem(nomRow, 1));
			map.put("kmtName", model.getTableDataItem(nomRow, 2));
			map.put("kmtName_S", model.getTableDataItem(nomRow, 3));
			map.put("katName_K", model.getTableDataItem(nomRow, 4));

			map.put("flag", "insert");

			dialog.setValues(map);

			dialog.show();
			panel.ctrlBeginItemSystem.getField().requestFocus();
			if (!dialog.isSettle()) {
				return;
			}
			modify(dialog.getDataList(), true);

			modifySpreadRow(dialog.getDataList().get("kmtCode").toString(), INSERT_KBN);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}

	/**
	 * Gridの行の画面表示を変更する
	 * 
	 * @param kmtCode
	 * @param updKbn
	 * @throws TRequestException
	 * @throws IOException
	 */
	private void modifySpreadRow(String kmtCode, int updKbn) throws TRequestException, IOException {

		// Grid内の行データを取得する
		Vector<Vector> cells = setModifyCell(kmtCode, updKbn);

		// The current row is read before setDataList rebuilds the grid; it is the row reselected
		// after an update and also the row whose pixel height sets the scroll step.
		TTable ssPanelSpread = panel.ssItemSystemList;

		// 現在フォーカス行を取得する
		int row = ssPanelSpread.getCurrentRow();

		// Grid内の項目名を取得する
		String[] clabel = new String[] { "C00596", "C00617", "C00618", "C00619", "C00620" };

		clabel = MessageUtil.getWordList(getLoginLanguage(), clabel);

		// Gridに行データと項目名をセットする
		panel.setDataList(clabel, cells);

		// 行数が0行の場合
		if (cells.size() == 0) {
			// GRID無選択
			ssPanelSpread.setRowSelection(-999, 0);
		} else {
			// 追加の場合
			if (updKbn == INSERT_KBN) {
				// 変更後の行数が1行でない場合
				if (cells.size() != 1) {
					// 最終行を選択する
					int lastRow = cells.size() - 1;

					// With 5 rows, lastRow is 4, and a 20-pixel row height scrolls the bar to 80,
					// which brings the new last row into view.
					selectSpreadRow(lastRow);

					// スクロールバーを調整する（追加された行を見せる）
					ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
				} else {
					// 1行目を選択する
					selectSpreadRow(0);
				}

			} else if (updKbn == UPD_KBN) {
				// 選択行を変更する
				selectSpreadRow(row);

				// スクロールバーを調整する（変更された行を見せる）
				ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
			}
			// The view always returns to the leftmost column after a change.
			ssPanelSpread.getHorizSB().setValue(0);
		}

		// The buttons stay usable only if at least one row remains.
		lockBtn(!(panel.ssItemSystemList.getDataSource().getNumRows() == 0));
	}

	/**
	 * Grid内の行データを取得する
	 * 
	 * @param kmtCode
	 * @param updKbn
	 * @return Gridの行データ
	 * @throws IOException
	 * @throws TRequestException
	 */
	private Vector<Vector> setModifyCell(String kmtCode, int updKbn) throws IOException, TRequestException {
		// The single changed record is fetched again by sending its code as both the begin and the
		// end of the range.
		String kaiCode = getLoginUserCompanyCode();

		addSendValues("flag", "find");
		addSendValues("kaiCode", kaiCode);
		addSendValues("beginKmtCode", Util.avoidNull(kmtCode));
		addSendValues("endKmtCode", Util.avoidNull(kmtCode));

		// 送信開始
		if (!request(getServletName())) {
			throw new TRequestException();
		}

		// 修正後のデータ取得し
		JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssItemSystemList.getDataSource();

		// 行データ格納変数
		Vector<Vector> cells = modifyDs.getCells();
		// サーバより戻ってきたのレコードリストを取得する
		Iterator recordIte = getResultList().iterator();

		// レコードがない場合
		if (!recordIte.hasNext()) {
			// The warning is shown, but the method carries on with an empty column vector.
			showMessage(panel, "W00100", new Object[] { "" });
			panel.ctrlBeginItemSystem.requestTextFocus();
		}

		// 画面表示用の科目体系の値
		Vector<String> colum = new Vector<String>();

		// 行
		int row = 0;

		// レコード取得
		while (recordIte.hasNext()) {
			// カラム取得
			Iterator dataIte = ((List) recordIte.next()).iterator();
			// カラム
			int column = 0;

			// データ取得
			while (dataIte.hasNext()) {
				// データ
				colum.add(column, Util.avoidNull(dataIte.next()));

				++column;
			}

			++row;
		}

		// Insert appends at the end of the grid; update replaces the row at the grid's current row
		// index.
		if (updKbn == INSERT_KBN) {
			// 最終行に追加する
			cells.add(cells.size(), colum);
		} else if (updKbn == UPD_KBN) {
			// 現在の行を編集行と入れ替わる
			cells.set(panel.ssItemSystemList.getCurrentRow(), colum);
		}

		// 行データを返す
		return cells;
	}

	/**
	 * 追加・変更内容をサーバへ送信する
	 * 
	 * @param map
	 * @param isInsert true：insert，false：update
	 * @throws IOException
	 */
	protected void modify(Map map, boolean isInsert) throws IOException, TRequestException {
		// The flag tells the servlet to insert or update; the company code always comes from the
		// logged-in user, not from the dialog.
		addSendValues("flag", isInsert ? "insert" : "update");
		addSendValues("kaiCode", getLoginUserCompanyCode());

		addSendValues("kmtCode", Util.avoidNull(map.get("kmtCode")));
		addSendValues("kmtName", Util.avoidNull(map.get("kmtName")));
		addSendValues("kmtName_S", Util.avoidNull(map.get("kmtName_S")));
		addSendValues("katName_K", Util.avoidNull(map.get("katName_K")));

		// プログラムID
		addSendValues("prgID", PROGRAM_ID);
		addSendValues("usrID", getLoginUserID());

		// サーバと定数のプログラム情報を渡す。
		if (!request(getServletName())) {
			throw new TRequestException();
		}
	}

	/**
	 * 削除
	 */
	protected void delete() {
		try {
			// Focus moves first, and cancelling the Q00016 confirmation returns before anything is
			// sent.
			panel.ctrlBeginItemSystem.getField().requestFocus();

			if (!showConfirmMessage(panel.getParentFrame(), "Q00016")) {
				return;
			}

			// GridのボタンクリックRowよりデータを取得する
			int nomRow = panel.ssItemSystemList.getCurrentRow();

			TableDataModel model = panel.ssItemSystemList.getDataSource();

			// Delete takes the company code from column 0 of the selected row, while the other
			// requests use the login company code.
			String kaiCode = Util.avoidNull(model.getTableDataItem(nomRow, 0));// 会社コード
			String kmtCode = Util.avoidNull(model.getTableDataItem(nomRow, 1));// 科目体系コード

			addSendValues("flag", "delete");
			addSendValues("kaiCode", kaiCode);
			addSendValues("kmtCode", kmtCode);

			// If the server call fails, the grid is left unchanged.
			if (!request(getServletName())) {
				errorHandler(panel);
				return;
			}
			deleteSpreadRow();

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 削除された行をGridから削除する
	 */
	private void deleteSpreadRow() {
		// 現在フォーカス行を取得する
		int row = panel.ssItemSystemList.getCurrentRow();

		JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssItemSystemList.getDataSource();

		Vector<Vector> cells = deleteDs.getCells();

		// 削除する
		Vector rowData = cells.get(row);
		// Vector.remove(Object) drops the first row whose contents equal the selected row.
		cells.remove(rowData);

		// グリッドに反映
		deleteDs.setCells(cells);
		// The row count is set again so the data source matches the shortened vector before it is
		// reattached to the table.
		deleteDs.setNumRows(cells.size());
		panel.ssItemSystemList.setDataSource(deleteDs);

		// 行数が0行の場合
		if (cells.size() == 0) {
			// Gridの選択行無
			panel.ssItemSystemList.setRowSelection(-999, 0);
		} else {
			// 最初の行を表示させる
			selectSpreadRow(0);

			// After a delete, selection and both scroll bars return to the top-left.
			panel.ssItemSystemList.getVertSB().setValue(0);
			panel.ssItemSystemList.getHorizSB().setValue(0);
		}

		lockBtn(!(panel.ssItemSystemList.getDataSource().getNumRows() == 0));

	}

	/**
	 * Gridの選択行を変更する
	 * 
	 * @param row
	 */
	private void selectSpreadRow(int row) {
		// 指定した行を選択する
		panel.ssItemSystemList.setRowSelection(row, row);
		// 指定した行にカーソルを移動する
		panel.ssItemSystemList.setCurrentCell(row, 0);
	}

	/**
	 * リフレッシュ
	 */
	protected void reflesh() throws IOException {
		String[] clabel = new String[] { "C00596", "C00617", "C00618", "C00619", "C00620" };
		clabel = MessageUtil.getWordList(getLoginLanguage(), clabel);

		// The grid is cleared before the range check, so a rejected range or a failed search
		// leaves it empty.
		panel.setDataList(clabel, new Vector<Vector>());

		String kaiCode = getLoginUserCompanyCode();
		String beginKmtCode = Util.avoidNull(panel.ctrlBeginItemSystem.getValue());
		String endKmtCode = Util.avoidNull(panel.ctrlEndItemSystem.getValue());

		addSendValues("flag", "find");
		addSendValues("kaiCode", kaiCode);
		addSendValues("beginKmtCode", beginKmtCode);
		addSendValues("endKmtCode", endKmtCode);

		// 範囲チェック
		if (checkNew()) {
			// サーバと定数のプログラム情報を渡す。
			if (!request(getServletName())) {
				errorHandler(panel);
			}
		} else {
			// ボタンロック
			lockBtn(false);
			// When the range is invalid, no request is sent and the buttons stay locked.
			return;
		}

		// 画面表示用の科目体系の値
		Vector<String> colum;
		// 行データ
		Vector<Vector> cells = new Vector<Vector>();
		// サーバより戻ってきたのレコードリストを取得する
		Iterator recordIte = getResultList().iterator();

		// 行
		int row = 0;

		// Each returned record is a List of column values; nulls are turned into strings by
		// Util.avoidNull.
		while (recordIte.hasNext()) {
			// カラム取得
			Iterator dataIte = ((List) recordIte.next()).iterator();
			// カラム
			int column = 0;

			// 前クリア
			colum = new Vector<String>();

			// データ取得
			while (dataIte.hasNext()) {
				// データ
				colum.add(column, Util.avoidNull(dataIte.next()));
				// A new column vector for each record keeps every grid row a separate object.
				++column;
			}
			// 検索結果行が後ろに追加される
			cells.add(row, colum);

			++row;
		}

		// 行ごとにデータが格納され、それを行数分セットする
		panel.setDataList(clabel, cells);
		lockBtn(!(panel.ssItemSystemList.getDataSource().getNumRows() == 0));

		if (panel.ssItemSystemList.getDataSource().getNumRows() == 0) {
			// An empty result locks the buttons and shows W00100, then focus goes back to the
			// begin field.
			showMessage(panel.getParentFrame(), "W00100");
			panel.ctrlBeginItemSystem.requestTextFocus();
			return;
		}

	}

	/**
	 * EXCEL出力
	 */
	protected void outputExcel() {
		try {
			// The export asks for confirmation before the range check, so cancelling skips
			// validation.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}
			panel.ctrlBeginItemSystem.getField().requestFocus();

			if (!checkNew()) {
				return;
			}

			// The report request uses the keys beginCode and endCode, not the beginKmtCode and
			// endKmtCode used by find, and it passes the login language.
			String kaiCode = getLoginUserCompanyCode();
			String beginCode = Util.avoidNull(panel.ctrlBeginItemSystem.getValue());
			String endCode = Util.avoidNull(panel.ctrlEndItemSystem.getValue());
			String flag = "report";
			String lang = getLoginLanguage();

			Map<String, Object> mapUrl = new HashMap<String, Object>();
			mapUrl.put("kaiCode", kaiCode);
			mapUrl.put("beginCode", beginCode);
			mapUrl.put("endCode", endCode);
			mapUrl.put("flag", flag);
			mapUrl.put("lang", lang);

			// サーバと定数のプログラム情報を渡す。
			download(panel, getServletName(), mapUrl);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 科目体系の存在チェック
	 * 
	 * @param bfield
	 * @return boolean
	 */
	protected boolean verifyInput(TButtonField bfield) {
		try {
			// The previous name is cleared first, so an empty or unknown code leaves the notice
			// blank.
			bfield.setNoticeValue("");

			// Leftover queued values are cleared before this lookup.
			clearSendValues();
			String code = Util.avoidNull(bfield.getValue());

			if (!Util.isNullOrEmpty(code)) {
				addSendValues("flag", "findname");
				addSendValues("kaiCode", getLoginUserCompanyCode());
				addSendValues("kmtCode", code);
				boolean success = request(getServletName());

				if (success) {
					Map map = getResult();
					// On success the servlet's "key" entry is shown next to the field as its name.
					bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				}
			}
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		// Every path returns true, so this check never rejects the field value.
		return true;
	}

	/**
	 * ユーザーが開始コードを検索するときボタンを押す場合
	 * 
	 * @param bfield
	 */
	protected void beginSearch(TButtonField bfield) {
		try {

			// The lookup dialog is limited by the current end code, so the list is presumably
			// restricted to codes up to it.
			REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KMK_TK_MST);
			dialog.setEndCode(panel.ctrlEndItemSystem.getValue());
			dialog.setKaiCode(getLoginUserCompanyCode());

			// 科目体系の初期値
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				// When the field already holds a code, the dialog starts searching from it.
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false);
			}

			dialog.show();
			if (dialog.isSettle()) {
				// On settle, element 0 becomes the field value and element 1 its displayed name.
				String[] info = dialog.getCurrencyInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.requestTextFocus();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}

	/**
	 * ユーザーが最終コードを検索するときボタンを押す場合
	 * 
	 * @param bfield
	 */
	protected void endSearch(TButtonField bfield) {
		try {

			REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.KMK_TK_MST);

			// This mirrors beginSearch, but the lookup is limited by the begin code instead.
			dialog.setStartCode(panel.ctrlBeginItemSystem.getValue());
			dialog.setKaiCode(getLoginUserCompanyCode());

			// 科目体系の初期値
			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false);
			}

			dialog.show();
			if (dialog.isSettle()) {
				String[] info = dialog.getCurrencyInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
			}

			bfield.requestTextFocus();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}
}
