/*
 * Runs the list screen for consolidated item system names. find checks the begin/end code range,
 * then reflesh queries the servlet and rebuilds the grid. insert, update and copy open the edit
 * dialog, save through modify, then re-query just the saved code in setModifyCell to append or
 * replace one grid row. delete removes the current row on the server and then locally, and
 * outptExcel downloads a report for the typed range. Each of the two code lookup fields sends the
 * other field's text with its lookup, and after every grid change the row buttons are enabled or
 * disabled by row count.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.EventQueue;
import java.io.IOException;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.pc.common.REFAdapter;
import jp.co.zaltefen.trans.account.pc.common.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 品目体系名マスタメンテナンス一覧コントロールクラス
 */
public class MPC0060ConsolidatedItemSystemNameMasterListPanelCtrl extends TPanelCtrlBase {

	/** ビュークラス */
	private MPC0060ConsolidatedItemSystemNameMasterListPanel panel;
	/** プログラムID */
	private static final String PROGRAM_ID = "MPC0060";

	/**
	 * Row-update modes for modifySpreadRow and setModifyCell: INSERT_KBN appends the saved row,
	 * UPD_KBN replaces the current row.
	 */
	private static int INSERT_KBN = 0;

	private static int UPD_KBN = 1;
	/** サーブレット名 */
	private static final String TARGET_SERVLET = "MPC0060ConsolidatedItemSystemNameMasterServlet";

	/**
	 * コントロールクラスのコンストラクタ
	 *
	 */
	public MPC0060ConsolidatedItemSystemNameMasterListPanelCtrl() {
		try {
			panel = new MPC0060ConsolidatedItemSystemNameMasterListPanel(this);

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}

		// init runs later on the event thread, so the lockBtn call below disables the row buttons
		// before the lookup fields are set up.
		EventQueue.invokeLater(new Runnable() {

			public void run() {
				init();
			}
		});
		lockBtn(false);
	}

    /**
     * 画面の初期化
     */
  	@SuppressWarnings("serial")
	void init() {
  		// 開始 品目体系Codeの設定
  		final REFDialogCtrl refBegin = new REFDialogCtrl(panel.ctrlBeginConsolidatedItemSystem, panel.getParentFrame());

  		// サーブレットの設定
  		refBegin.setTargetServlet(TARGET_SERVLET);

  		// The same title text is used by both lookup dialogs and by the not-found warnings in
  		// reflesh and setModifyCell.
  		String strTitleID = getWord("C10072") + getWord("C00500");
  		refBegin.setTitleID(strTitleID);

  		// カラムタイトル
  		refBegin.setColumnLabels("C10069", "C10071", "C10070");
  		// エラーハンドリング
  		refBegin.setShowsMsgOnError(false);

  		// REFListenerの設定
  		refBegin.setREFListener(new REFAdapter() {

			// The begin-code lookup passes the company code and the current end-code text as
			// endCode.
			@Override
			public Map primaryKeysAppending() {
				Map<String, String> keys = new HashMap<String, String>();
				keys.put("kaiCode", getLoginUserCompanyCode());
				keys.put("endCode", panel.ctrlEndConsolidatedItemSystem.getField().getText());
				return keys;
			}
		});

        // 開始 品目体系Codeフォーカスロストチェック
  		panel.ctrlBeginConsolidatedItemSystem.setInputVerifier(new TInputVerifier() {

  			/**
  			 * @see jp.co.zaltefen.trans.common.gui.TInputVerifier#verifyCommit(javax.swing.JComponent)
  			 */
  			public boolean verifyCommit(JComponent comp) {

  				// On focus loss the name shown for the typed code is refreshed; returning true
  				// means leaving the field is never blocked.
  				refBegin.refreshName();

  				return true;
  			}
  		});

  		// 終了 品目体系Codeコード設定
  		final REFDialogCtrl refEnd = new REFDialogCtrl(panel.ctrlEndConsolidatedItemSystem, panel.getParentFrame());

  		//	REFダイアログの設定
  		// サーブレットの設定
  		refEnd.setTargetServlet(TARGET_SERVLET);
  		// タイトル
  		refEnd.setTitleID(strTitleID);
  		// カラムタイトル
  		refEnd.setColumnLabels("C10069", "C10071", "C10070");
  		// エラーハンドリング
  		refEnd.setShowsMsgOnError(false);

  		// REFListenerの設定
  		refEnd.setREFListener(new REFAdapter() {

			// Mirror of the begin lookup: the end-code lookup passes the current begin-code text
			// as beginCode.
			@Override
			public Map primaryKeysAppending() {
				Map<String, String> keys = new HashMap<String, String>();
				keys.put("kaiCode", getLoginUserCompanyCode());
				keys.put("beginCode", panel.ctrlBeginConsolidatedItemSystem.getField().getText());
				return keys;
			}
		});

  		// 終了 品目体系Codeフォーカスロストチェック
  		panel.ctrlEndConsolidatedItemSystem.setInputVerifier(new TInputVerifier() {

  			/**
  			 * @see jp.co.zaltefen.trans.common.gui.TInputVerifier#verifyCommit(javax.swing.JComponent)
  			 */
  			public boolean verifyCommit(JComponent comp) {

  				refEnd.refreshName();

  				return true;
  			}
  		});
	}

	/**
	 * 画面を取得する
	 * @return TPanelBusiness
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * ペインル更新、削除、複写ボタン
	 * 更新、削除、複写
	 * @param boo
	 */
	void lockBtn(boolean boo) {
		// Only the three row-dependent buttons change here; the list output button is left as it
		// is, unlike in unlockBtn.
		panel.btnDelete.setEnabled(boo);
		panel.btnEdit.setEnabled(boo);
		panel.btnCopy.setEnabled(boo);
	}

	/**
	 * ペインル更新、削除、複写ボタン
	 * 更新、削除、複写、出力
	 */
	void unlockBtn() {
		panel.btnDelete.setEnabled(true);
		panel.btnEdit.setEnabled(true);
		panel.btnCopy.setEnabled(true);
		panel.btnListOutput.setEnabled(true);

	}

	/**
	 * カレント行の品目体系項目をダイアログに渡す
	 * @param strOperationFlag
	 * @return Map
	 * @throws ParseException
	 */
	private Map getSelectedRecord(String strOperationFlag) throws ParseException {
		// 選択行
		int nomRow = panel.ssJournal.getCurrentRow();

		// Column 0 holds the company code (delete reads it), and columns 1 to 6 map to the dialog
		// keys. Dates are parsed from grid strings, so a bad date raises ParseException, which the
		// caller reports as E00009.
		TableDataModel model = panel.ssJournal.getDataSource();

		Map<String, Object> map = new HashMap<String, Object>();

		map.put("kmtCode", model.getTableDataItem(nomRow, 1));
		map.put("kmtName", model.getTableDataItem(nomRow, 2));
		map.put("kmtNameS", model.getTableDataItem(nomRow, 3));
		map.put("kmtNameK", model.getTableDataItem(nomRow, 4));
		map.put("beginKmtDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 5)));
		map.put("endKmtDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 6)));
		map.put("flag", strOperationFlag);

		return map;
	}

	/**
	 *　新規ボタンクリック
	 */
	void insert() {
		// A new record starts with an empty dialog, and nothing is sent unless the user confirmed.
		try {
			MPC0060ConsolidatedItemSystemNameMasterEditDialogCtrl dialog
        		= new MPC0060ConsolidatedItemSystemNameMasterEditDialogCtrl(panel.getParentFrame(), "C01698");
			dialog.show();

			if (!dialog.isSettle()) return;
			// modify throws on a failed request, so the grid is refreshed only after a successful
			// save; the unlockBtn result is then set again by the lockBtn call in modifySpreadRow
			// from the row count.
			modify(dialog.getDataList(), true);
			// ペイン左右リバースボタン更新、削除、複写を解禁する
			unlockBtn();
			// 変更後,一覧を再表示する
			modifySpreadRow(dialog.getDataList().get("kmtCode").toString(), INSERT_KBN);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 *　更新ボタンクリック
	 */
	void update() {
		try {
			MPC0060ConsolidatedItemSystemNameMasterEditDialogCtrl dialog
        		= new MPC0060ConsolidatedItemSystemNameMasterEditDialogCtrl(panel.getParentFrame(), "C00977");
			// Update mode locks the code field, so the saved code still matches the current row
			// that setModifyCell replaces.
			Map map = getSelectedRecord("update");
			dialog.setValues(map);
			dialog.show();

			if (!dialog.isSettle()) return;
			modify(dialog.getDataList(), false);
			// 変更後,一覧を再表示する
			modifySpreadRow(dialog.getDataList().get("kmtCode").toString(), UPD_KBN);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}
	/**
	 * 複写時ボタンクリック
	 *
	 */
	public void copy() {
		try {
			MPC0060ConsolidatedItemSystemNameMasterEditDialogCtrl dialog
        		= new MPC0060ConsolidatedItemSystemNameMasterEditDialogCtrl(panel.getParentFrame(), "C01738");
			// Copy loads the current row with flag "insert", so the code stays editable and is
			// checked for duplicates, and the result is appended as a new row.
			Map map = getSelectedRecord("insert");
			dialog.setValues(map);
			dialog.show();

			if (!dialog.isSettle()) return;

			modify(dialog.getDataList(), true);

			// 変更後,一覧を再表示する
			modifySpreadRow(dialog.getDataList().get("kmtCode").toString(), INSERT_KBN);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 追加、変更後,一覧を更新する
	 * @param kmtCode
	 * @param updKbn
	 * @throws TRequestException
	 * @throws IOException
	 * @throws ParseException
	 */
	@SuppressWarnings("unchecked")
    private void modifySpreadRow(String kmtCode, int updKbn)
			throws TRequestException, IOException, ParseException {
		// 変更後,一覧を再表示する
		Vector<Vector> cells = setModifyCell(kmtCode, updKbn);

		// 検索するMultiSpread
		TTable ssPanelSpread = panel.ssJournal;
		// カレント行
		int row = ssPanelSpread.getCurrentRow();
		// The grid is redrawn from the edited vector; the current row was read before this call
		// and is reused below for the update selection and scroll.
		panel.setDataList(cells);

		// An empty list gets the selection -999, 0 instead of a row index.
		if (cells.size() == 0) {
			// 一覧のrowselectionはない場合、      rownum
			ssPanelSpread.setRowSelection(-999, 0);

		} else {

			// Example: with 3 rows before an insert, cells has 4, so lastRow is 3, row 3 is
			// selected, and the vertical scroll is set to 3 times the pixel height of the
			// previously current row.
			if (updKbn == INSERT_KBN ) {
				// 挿入行番号....
				if (cells.size() != 1) {
					int lastRow = cells.size() - 1;
					// rowSelection
					selectSpreadRow(lastRow);
					// verticalScroll
					ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
				} else {
					// rowSelection 0
					selectSpreadRow(0);
				}
			} else if (updKbn == UPD_KBN) {
				// rowSelection
				selectSpreadRow(row);
				// verticalScroll
				ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
			}
			// 横スクロール リング
			ssPanelSpread.getHorizSB().setValue(0);
		}

		// 覧更新、削除、複写ボタンlock
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0 ? true : false);
	}

	/**
	 * 変更後,一覧を更新する
	 * @param kmtCode
	 * @param updKbn
	 * @return Vector<Vector>
	 * @throws IOException
	 * @throws TRequestException
	 * @throws ParseException
	 */
	@SuppressWarnings("unchecked")
    private Vector<Vector> setModifyCell(String kmtCode, int updKbn)
			throws IOException, TRequestException, ParseException {
		// Reuses the find request with begin and end both set to the saved code, so the result
		// holds that record as the server now returns it.
		String kaiCode = getLoginUserCompanyCode();
		// 更新フラグ一覧情報
		addSendValues("flag", "find");
		addSendValues("kaiCode", kaiCode);
		addSendValues("beginKmtCode", Util.avoidNull(kmtCode));
		addSendValues("endKmtCode", Util.avoidNull(kmtCode));
		// 更新後のDataを取得
		if (!request(TARGET_SERVLET)) throw new TRequestException();

		// 更新 スプレッド
		JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		// cells is the grid's own vector, so the change below edits the data source in place
		// before modifySpreadRow passes it to setDataList.
		Vector<Vector> cells = modifyDs.getCells();

		Iterator recordIte = getResultList().iterator();

		// Warns when the saved code is not found and leaves the grid's rows as they are.
		if (!recordIte.hasNext()) {
			String strErr = getWord("C10072") + getWord("C00500");
			showMessage(panel, "W00084", new Object[]{ strErr});
			return cells;
		}

		// 最新データ
		Vector<String> colum = new Vector<String>();
		int row = 0;
		while (recordIte.hasNext()) {

			Iterator dataIte = ((List) recordIte.next()).iterator();
			int column = 0;
			while (dataIte.hasNext()) {

				// データを取得
				colum.add(column, (String) dataIte.next());
				column++;
			}

			// Columns 5 and 6 are dates; parsing and then formatting them gives the same YMD
			// string form that reflesh puts in the grid.
			colum.set(5, DateUtil.toYMDString((DateUtil.toYMDDate(colum.get(5)))));
			colum.set(6, DateUtil.toYMDString((DateUtil.toYMDDate(colum.get(6)))));
			row++;
		}
		// Insert adds at the end; update overwrites the grid's current row, which is the row
		// update() read into the dialog.
		if (updKbn == INSERT_KBN) {
			cells.add(cells.size(), colum);
		} else if (updKbn == UPD_KBN) {
			cells.set(panel.ssJournal.getCurrentRow(), colum);
		}

		return cells;
	}

	/**
	 * 品目体系名一覧情報を取得
	 * @return ture or falseを返却する
	 */
	boolean find() {

		try {

			// The range test runs before any request; on failure the begin field takes focus and
			// the grid is left unchanged.
			if (!Util.isSmallerThen(panel.ctrlBeginConsolidatedItemSystem.getValue(),
					panel.ctrlEndConsolidatedItemSystem.getValue())) {

				super.showMessage(panel, "W00036", new Object[] { "" });
				panel.ctrlBeginConsolidatedItemSystem.requestTextFocus();
				return false;
			}

			// Any exception from the request or date parsing is reported as E00009 and makes find
			// return false.
			return reflesh();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		}
	}

	/**
	 *　品目体系削除
	 */
	void delete() {
		if (showConfirmMessage(panel, "Q00016", new Object[]{""})) {
			try {
				// 選択行
				int nomRow = panel.ssJournal.getCurrentRow();

				TableDataModel model = panel.ssJournal.getDataSource();

				// The company code comes from column 0 of the row, not from the login, and the
				// item code from column 1.
				String kaiCode = (String) model.getTableDataItem(nomRow, 0);
				String kmtCode = (String) model.getTableDataItem(nomRow, 1);

				addSendValues("flag", "delete");
				addSendValues("kaiCode", kaiCode);
				addSendValues("kmtCode", kmtCode);

				// The row is removed locally only after the server accepts the delete, so the list
				// is not re-queried.
				if (request(TARGET_SERVLET)) {
					deleteSpreadRow();
				} else {
					errorHandler(panel);
				}
			} catch (Exception e) {
				errorHandler(panel.getParentFrame(), e, "E00009");
			}
		}
	}

	/**
	 * 削除行削除
	 */
	@SuppressWarnings("unchecked")
    private void deleteSpreadRow() {
		// カレント行
		int row = panel.ssJournal.getCurrentRow();
		JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		Vector<Vector> cells = deleteDs.getCells();
		Vector rowData = cells.get(row);
		// The row is removed by value, then the cells, row count and data source are set again so
		// the grid shows one row fewer.
		cells.remove(rowData);
		deleteDs.setCells(cells);
		deleteDs.setNumRows(cells.size());
		panel.ssJournal.setDataSource(deleteDs);

		// After a delete the selection goes back to the first row and both scrollbars to their
		// start, rather than staying near the deleted row.
		if (cells.size() == 0) {
			// 一覧のrowselectionはない場合、      rownum
			panel.ssJournal.setRowSelection(-999, 0);

		} else {
			// rowSelection
			selectSpreadRow(0);
			// verticalScroll
			panel.ssJournal.getVertSB().setValue(0);
			// 横スクロール リング
			panel.ssJournal.getHorizSB().setValue(0);
		}

		// 覧更新、削除、複写ボタンlock
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0 ? true : false);
	}

	/**
	 * スプレッド選択
	 * @param row
	 */
	private void selectSpreadRow(int row) {
		// Selects the whole row and puts the current cell in column 0, so later getCurrentRow
		// calls by update, copy and delete see this row.
		panel.ssJournal.setRowSelection(row, row);
		panel.ssJournal.setCurrentCell(row, 0);
	}


	/**
	 * レポートに出力
	 */
	void outptExcel() {
		try {
			if(!showConfirmMessage(panel, "Q00011", new Object[]{""})) return;
			// 一覧の先頭の行設定
			panel.ctrlBeginConsolidatedItemSystem.getField().requestFocus();
			// The report uses the range fields as typed, not the rows in the grid, plus the login
			// language; these conditions go to download in one map.
			Map<String, Object> conds = new HashMap<String, Object>();
			conds.put("flag", "report");
			conds.put("kaiCode", getLoginUserCompanyCode());
			conds.put("beginKmtCode", panel.ctrlBeginConsolidatedItemSystem.getValue());
			conds.put("endKmtCode", panel.ctrlEndConsolidatedItemSystem.getValue());
			conds.put("langCode", getLoginLanguage());

			download(panel, TARGET_SERVLET, conds);

		} catch (Exception e) {
			// 自動的に、メッセージを出す
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 品目体系項目の登録、更新を行う
	 * @param map
	 * @param isInsert true：新規
	 * @throws IOException
	 */
	private void modify(Map map, boolean isInsert) throws IOException, TRequestException {

		// 処理内容 更新
		super.addSendValues("flag", isInsert ? "insert" : "update");
		super.addSendValues("kaiCode", getLoginUserCompanyCode());
		super.addSendValues("kmtCode", (String) map.get("kmtCode"));
		super.addSendValues("kmtName", (String) map.get("kmtName"));
		super.addSendValues("kmtNameS", (String) map.get("kmtNameS"));
		super.addSendValues("kmtNameK", (String) map.get("kmtNameK"));
		// Dates are sent as full date-time strings, while the grid holds YMD strings; prgID and
		// usrID name this program and the login user.
		super.addSendValues("beginKmtDate", DateUtil.toYMDHMSString((Date) map.get("beginKmtDate")));
		super.addSendValues("endKmtDate", DateUtil.toYMDHMSString((Date) map.get("endKmtDate")));
		super.addSendValues("prgID", PROGRAM_ID);
		super.addSendValues("usrID", getLoginUserID());

		// On failure this method throws, so callers report the error and do not refresh the list.
		if (!request(TARGET_SERVLET)) {
			throw new TRequestException();
		}

	}

	/**
	 *品目体系名情報一覧Ｓｅｔ
	 * @return true:該当データ有り　
	 * @throws IOException
	 * @throws ParseException
	 */
	@SuppressWarnings("unchecked")
    private boolean reflesh() throws IOException, ParseException {

		// Stays true unless the query returns no rows.
		boolean dataExists = true;
		// 会社code取得
		String kaiCode = getLoginUserCompanyCode();
		//開始品目体系Codeの取得
		String beginKmtCode = panel.ctrlBeginConsolidatedItemSystem.getValue().trim();
		//終了品目体系Codeの取得
		String endKmtCode = panel.ctrlEndConsolidatedItemSystem.getValue().trim();
		// 更新フラグ一覧情報
		addSendValues("flag", "find");
		addSendValues("kaiCode", kaiCode);
		// Begin and end are trimmed before sending, so surrounding spaces in either field do not
		// change the query.
		addSendValues("beginKmtCode", Util.avoidNull(beginKmtCode));
		addSendValues("endKmtCode", Util.avoidNull(endKmtCode));

		// Data
		if (!request(TARGET_SERVLET)) {
			// A failed find is reported here and the grid keeps its old rows.
			errorHandler(panel);
			return false;
		}

		Vector<Vector> cells = new Vector<Vector>();

		Iterator recordIte = getResultList().iterator();

		// With no rows the warning is shown, yet setDataList still runs with the empty vector, so
		// the grid is cleared and false is returned.
		if (!recordIte.hasNext()) {
			panel.ctrlBeginConsolidatedItemSystem.getField().requestFocus();
			String strErr = getWord("C10072") + getWord("C00500");
			showMessage(panel, "W00084", new Object[]{strErr});
			dataExists = false;
		}

		int row = 0;
		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();
			// A new vector per record; each record is a list of strings in grid column order, with
			// dates in columns 5 and 6.
			Vector<String> colum = new Vector<String>();
			int column = 0;
			while (dataIte.hasNext()) {

				// データを取得
				colum.add(column, (String) dataIte.next());
				column++;
			}
			// 取得した日付を字符列まで変換
			colum.set(5, DateUtil.toYMDString((DateUtil.toYMDDate(colum.get(5)))));
			colum.set(6, DateUtil.toYMDString((DateUtil.toYMDDate(colum.get(6)))));
			//cellsに表示
			cells.add(row, colum);
			row++;
		}
		// 品目体系名情報一覧の表示
		panel.setDataList(cells);
		return dataExists;

	}
}
