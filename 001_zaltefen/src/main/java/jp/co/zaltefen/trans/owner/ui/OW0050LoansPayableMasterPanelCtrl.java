/*
 * Drives a loan master screen: it checks range conditions, fetches matching loan records from a
 * servlet into a table, and keeps that table in step with inserts, edits, copies and deletes. Each
 * server call first fills the send values held by the base class, then calls request with a
 * servlet name, and finally reads getResultList or getResult. Insert, edit and copy open an edit
 * dialog. After a save they fetch the saved record again by company code and loan data number,
 * then append it or replace the current row. Delete, edit and copy stay disabled while the table
 * is empty, and the lookup handlers keep the vessel and agent fields tied to the owner company on
 * the same side.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.text.ParseException;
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
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 貸付金マスター
 */
public class OW0050LoansPayableMasterPanelCtrl extends TPanelCtrlBase {

	/** サーブレット名 */
	protected static final String TRAGET_SERVLET = "OW0050LoansPayableMasterServlet";

	/**
	 * Servlet used only by the lost-focus handlers, with flag findName, to turn a typed code into
	 * its display name.
	 */
	protected static final String FINDNM_SERVLET = "CodeNameRefServlet";

	/** panel */
	protected OW0050LoansPayableMasterPanel panelLoans;

	/**
	 * Set just before each edit dialog is built and passed into its constructor: true for insert
	 * and copy, false for update.
	 */
	public boolean IS_INSERT = true;

	/**
	 * Mode value for modifySpreadRow and setModifyCell: the refetched record is appended as a new
	 * last row.
	 */
	private static int INSERT_KBN = 0;

	/**
	 * Mode value for modifySpreadRow and setModifyCell: the refetched record replaces the table's
	 * current row.
	 */
	private static int UPD_KBN = 1;

	/**
	 * コンストラクタ
	 */
	public OW0050LoansPayableMasterPanelCtrl() {
		// The panel is built with this controller, so its buttons and fields can call back into
		// the handlers here.
		try {
			panelLoans = new OW0050LoansPayableMasterPanel(this);
			// The table starts empty, so delete, edit and copy start disabled until a search
			// returns rows.
			lockBtn(false);
		} catch (Exception e) {
			errorHandler(panelLoans, e, "E00010");
		}
	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	public TPanelBusiness getPanel() {
		// Returns the panel created in the constructor; it is the same instance that every handler
		// reads and updates.
		return panelLoans;
	}

	/**
	 * 検索の入力チェック
	 * 
	 * @return true/false
	 */
	protected boolean checkPanel() {

		// 融資番号範囲は小の値を先に入力してください。
		if (!Util.isSmallerThen(panelLoans.ctrlBeginLoanNo.getValue(), panelLoans.ctrlEndLoanNo.getValue())) {
			// Each failed range check shows W00036 with a label code for that range, moves focus
			// to the range's begin field and stops at the first failure, so only one message is
			// ever shown.
			super.showMessage(panelLoans, "W00036", new Object[] { "C00923" });
			panelLoans.ctrlBeginLoanNo.requestTextFocus();
			return false;
		}

		// オーナー会社範囲は小の値を先に入力してください。
		if (!Util.isSmallerThen(panelLoans.ctrlBeginOwnerCompany.getValue(), panelLoans.ctrlEndOwnerCompany.getValue())) {
			super.showMessage(panelLoans, "W00036", new Object[] { "C00827" });
			panelLoans.ctrlBeginOwnerCompany.requestTextFocus();
			return false;
		}

		// 船範囲は小の値を先に入力してください。
		if (!Util.isSmallerThen(panelLoans.ctrlBeginVessel.getValue(), panelLoans.ctrlEndVessel.getValue())) {
			// 始末、終末のオーナー会社コードが同じ場合
			if (panelLoans.ctrlBeginOwnerCompany.getValue().equals(panelLoans.ctrlEndOwnerCompany.getValue())) {
				// Vessel codes are looked up per owner company, so a reversed vessel range is only
				// rejected when both ends name the same owner company. For example, owners A..B
				// with vessels 900..100 passes, while A..A with 900..100 fails here.
				super.showMessage(panelLoans, "W00036", new Object[] { "C00922" });
				panelLoans.ctrlBeginVessel.requestTextFocus();
				return false;
			}
		}

		// 代理店範囲は小の値を先に入力してください。
		if (!Util.isSmallerThen(panelLoans.ctrlBeginAgent.getValue(), panelLoans.ctrlEndAgent.getValue())) {
			// 始末、終末のオーナー会社コードが同じ場合
			if (panelLoans.ctrlBeginOwnerCompany.getValue().equals(panelLoans.ctrlEndOwnerCompany.getValue())) {
				// Same rule as the vessel range: agent codes are compared only when the begin and
				// end owner companies match.
				super.showMessage(panelLoans, "W00036", new Object[] { "C00931" });
				panelLoans.ctrlBeginAgent.requestTextFocus();
				return false;
			}
		}

		// 用途範囲は小の値を先に入力してください。
		if (!Util.isSmallerThen(panelLoans.ctrlBeginPurpose.getValue(), panelLoans.ctrlEndPurpose.getValue())) {
			// Purpose codes are looked up without a company code, so this range is checked
			// regardless of the owner company fields.
			super.showMessage(panelLoans, "W00036", new Object[] { "C00533" });
			panelLoans.ctrlBeginPurpose.requestTextFocus();
			return false;
		}

		// Reached only when all five ranges are in order, or when a reversed vessel or agent range
		// spans two different owner companies.
		return true;
	}

	/**
	 * 行追加(insert按钮)
	 * 
	 */
	protected void insert() {
		try {

			// Must be set before the dialog is constructed, because the constructor reads it to
			// open in insert mode.
			IS_INSERT = true;
			OW0050EditDisplayDialogCtrl dialog = new OW0050EditDisplayDialogCtrl(panelLoans.getParentFrame(), IS_INSERT,
			        "C01698");

			// Opens the dialog; the code after it reads isSettle and getDataList, so it relies on
			// show returning only once the dialog is closed.
			dialog.show();
			// CANCELボタン処理の場合
			if (!dialog.isSettle()) {
				// On cancel nothing was saved, so the table and buttons are left unchanged.
				return;
			}

			// The dialog's saved company code and loan data number are the keys setModifyCell uses
			// to fetch the stored record.
			String kaiCode = dialog.getDataList().get("kaiCode").toString();
			String loanDataNo = dialog.getDataList().get("loanDataNo").toString();

			// 保存後エラーなしの場合
			modifySpreadRow(kaiCode, loanDataNo, INSERT_KBN);
		} catch (Exception e) {
			// Any failure, including a missing key in the dialog's data list, ends here with
			// E00009 and leaves the table as it was.
			errorHandler(panelLoans, e, "E00009");
		}
	}

	/**
	 * 行修正：編集按钮
	 * 
	 */
	protected void update() {
		try {
			IS_INSERT = false;
			OW0050EditDisplayDialogCtrl dialog = new OW0050EditDisplayDialogCtrl(panelLoans.getParentFrame(), IS_INSERT,
			        "C00977");
			// Copies the whole current row into the dialog. The column order 0 to 14 must match
			// what reflesh and setModifyCell place in each row vector.
			int nomRow = panelLoans.ssLoansPayableInformation.getCurrentRow();
			TableDataModel model = panelLoans.ssLoansPayableInformation.getDataSource();

			// TreeMap keeps the keys in sorted order; the dialog reads them by name.
			Map<String, Object> map = new TreeMap<String, Object>();

			map.put("loanNo", model.getTableDataItem(nomRow, 0));
			map.put("kaiName_S", model.getTableDataItem(nomRow, 1));
			map.put("vesselNames", model.getTableDataItem(nomRow, 2));
			map.put("triNames", model.getTableDataItem(nomRow, 3));
			map.put("yotNames", model.getTableDataItem(nomRow, 4));
			// Column 5 holds the amount formatted by toSpreadData, so digit separators are
			// stripped before editing; for example " 1,234,567 " becomes "1234567".
			map.put("loanAmount", toNumberStr(((String) model.getTableDataItem(nomRow, 5))));
			map.put("pepaymentStart", model.getTableDataItem(nomRow, 6));
			map.put("kaiCode", model.getTableDataItem(nomRow, 7));
			map.put("vesselCode", model.getTableDataItem(nomRow, 8));
			map.put("yotCode", model.getTableDataItem(nomRow, 9));
			map.put("arranger", model.getTableDataItem(nomRow, 10));
			map.put("agentcode", model.getTableDataItem(nomRow, 11));
			map.put("rdostatus", model.getTableDataItem(nomRow, 12));
			// Column 13, together with column 7, identifies the record on the server; delete uses
			// the same two columns.
			map.put("loanDataNo", model.getTableDataItem(nomRow, 13));
			map.put("yotKbn", model.getTableDataItem(nomRow, 14));
			// Tells the dialog to save an existing record rather than create one.
			map.put("flag", "update");
			dialog.setValues(map);
			dialog.show();

			// CANCELボタン処理の場合
			if (!dialog.isSettle()) {
				return;
			}

			// 保存後エラーなしの場合
			String kaiCode = dialog.getDataList().get("kaiCode").toString();
			String loanDataNo = dialog.getDataList().get("loanDataNo").toString();
			// Replaces the current row in place, because the selection has not moved while the
			// modal dialog was open.
			modifySpreadRow(kaiCode, loanDataNo, UPD_KBN);
		} catch (Exception e) {
			errorHandler(panelLoans, e, "E00009");
		}
	}

	/**
	 * 行複写 複写按钮を押下する時
	 * 
	 */
	public void copy() {
		try {
			// Copy reuses the edit-style prefill but saves as a new record, so the dialog is
			// opened in insert mode.
			IS_INSERT = true;
			OW0050EditDisplayDialogCtrl dialog = new OW0050EditDisplayDialogCtrl(panelLoans.getParentFrame(), IS_INSERT,
			        "C01738");

			int nomRow = panelLoans.ssLoansPayableInformation.getCurrentRow();
			TableDataModel model = panelLoans.ssLoansPayableInformation.getDataSource();

			Map<String, Object> map = new TreeMap<String, Object>();

			map.put("loanNo", model.getTableDataItem(nomRow, 0));
			map.put("kaiName_S", model.getTableDataItem(nomRow, 1));
			map.put("vesselNames", model.getTableDataItem(nomRow, 2));
			map.put("triNames", model.getTableDataItem(nomRow, 3));
			map.put("yotNames", model.getTableDataItem(nomRow, 4));
			map.put("loanAmount", toNumberStr(((String) model.getTableDataItem(nomRow, 5))));
			map.put("pepaymentStart", model.getTableDataItem(nomRow, 6));
			map.put("kaiCode", model.getTableDataItem(nomRow, 7));
			map.put("vesselCode", model.getTableDataItem(nomRow, 8));
			map.put("yotCode", model.getTableDataItem(nomRow, 9));
			map.put("arranger", model.getTableDataItem(nomRow, 10));
			map.put("agentcode", model.getTableDataItem(nomRow, 11));
			map.put("rdostatus", model.getTableDataItem(nomRow, 12));
			map.put("loanDataNo", model.getTableDataItem(nomRow, 13));
			map.put("yotKbn", model.getTableDataItem(nomRow, 14));
			// Unlike update, the flag is insert, so the prefilled values are saved as a new
			// record, and the result is appended below with INSERT_KBN.
			map.put("flag", "insert");
			dialog.setValues(map);

			dialog.show();

			// CANCELボタン処理の場合
			if (!dialog.isSettle()) {
				return;
			}

			// 保存後エラーなしの場合
			String kaiCode = dialog.getDataList().get("kaiCode").toString();
			String loanDataNo = dialog.getDataList().get("loanDataNo").toString();
			// The copied record becomes a new last row; the source row is left untouched.
			modifySpreadRow(kaiCode, loanDataNo, INSERT_KBN);
		} catch (Exception e) {
			errorHandler(panelLoans, e, "E00009");
		}
	}

	/**
	 * Spread行の追加・修正
	 * 
	 * @param companyCode
	 * @param loanDataNo
	 * @param updKbn
	 *            0:追加、1:修正
	 * @throws TRequestException
	 * @throws IOException
	 */
	private void modifySpreadRow(String companyCode, String loanDataNo, int updKbn) throws TRequestException, IOException {
		// Must run before setDataList, because setModifyCell reads the table's current row to know
		// which row to replace.
		Vector<Vector> cells = setModifyCell(companyCode, loanDataNo, updKbn);
		TTable ssPanelSpread = panelLoans.ssLoansPayableInformation;

		// Captured before setDataList, which resets the current cell to row 0; without this the
		// edited row and its scroll offset would be lost.
		int row = ssPanelSpread.getCurrentRow();
		setDataList(cells);
		// 検索結果が0件の場合
		if (cells.size() == 0) {
			// Empty result: a row selection of -999 is passed instead of selecting a real row.
			ssPanelSpread.setRowSelection(-999, 0);
		} else {
			if (updKbn == INSERT_KBN) {
				if (cells.size() != 1) {
					// An appended record is always the last row, so it is selected and scrolled
					// into view. For example, 10 rows with a pixel height of 20 give lastRow 9 and
					// a scroll value of 180.
					int lastRow = cells.size() - 1;
					selectSpreadRow(lastRow);
					ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
				} else {
					// With a single row there is nothing to scroll, so row 0 is selected directly.
					selectSpreadRow(0);
				}
			} else if (updKbn == UPD_KBN) {
				// After an update the same row index holds the refreshed record; it is selected
				// again and scrolled to using row times pixel height.
				selectSpreadRow(row);
				ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
			}

			// Horizontal scrolling is reset so the first columns are visible after the change.
			ssPanelSpread.getHorizSB().setValue(0);
		}

		// Delete, edit and copy act on the current row, so they are enabled only while the table
		// has at least one row.
		lockBtn(ssPanelSpread.getDataSource().getNumRows() != 0);
	}

	/**
	 * spreadの変更されたラインを設定する<br>
	 * 追加の場合、末尾に追加し、変更の場合、カレントリを変更する
	 * 
	 * @param companyCode
	 * @param loanDataNo
	 * @param updKbn
	 * @return Vector
	 * @throws IOException
	 * @throws TRequestException
	 */
	private Vector<Vector> setModifyCell(String companyCode, String loanDataNo, int updKbn) throws IOException,
	        TRequestException {
		// findOne asks the servlet for the single record with this owner company and loan data
		// number; avoidNull keeps null keys out of the request.
		super.addSendValues("flag", "findOne");
		addSendValues("ownerCompany", Util.avoidNull(companyCode));
		addSendValues("loanDataNo", Util.avoidNull(loanDataNo));
		// A failed request throws, so modifySpreadRow stops before the table is touched, and the
		// caller reports E00009.
		boolean rt = request(TRAGET_SERVLET);
		if (!rt) {
			throw new TRequestException();
		}

		JCVectorDataSource modifyDs = (JCVectorDataSource) panelLoans.ssLoansPayableInformation.getDataSource();
		// Works on the table's existing row vectors, so the result keeps every current row and
		// only adds or replaces one.
		Vector<Vector> cells = modifyDs.getCells();
		Iterator recordIte = super.getResultList().iterator();
		// 0件の場合
		if (!recordIte.hasNext()) {
			// A warning is shown when nothing came back, but processing continues with an empty
			// row vector.
			showMessage(panelLoans, "W00100");
		}

		Vector<String> colum = new Vector<String>();
		int row = 0;
		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();
			int column = 0;
			while (dataIte.hasNext()) {
				// Column 5 is the amount, formatted with no decimal places, and column 6 is the
				// repayment start date, normalized by toDateForm. This conversion must match
				// reflesh so refreshed rows look the same as searched rows.
				if (column == 5) {
					String strValue = (String) dataIte.next();
					colum.add(column, toSpreadData(strValue, 0));
				} else if (column == 6) {
					String repaymentStart = (String) dataIte.next();
					colum.add(column, toDateForm(repaymentStart));
				} else {
					colum.add(column, (String) dataIte.next());
				}
				column++;
			}
			row++;
		}

		if (updKbn == INSERT_KBN) {
			// Insert appends at the end, which is why modifySpreadRow selects the last row for
			// INSERT_KBN.
			cells.add(cells.size(), colum);
		} else if (updKbn == UPD_KBN) {
			// Still the edited row here, because setDataList, which resets the current cell, runs
			// only after this method returns.
			cells.set(panelLoans.ssLoansPayableInformation.getCurrentRow(), colum); // 修正後カレントリーにデータセット
		}

		return cells;

	}

	/**
	 * 行削除处理
	 * 
	 */
	protected void delete() {

		try {
			// 削除確認
			if (!super.showConfirmMessage(panelLoans, FocusButton.NO, "Q00007")) {
				return;
			}

			// カレントリより会社コードと融資データ番号を取る。
			int nomRow = panelLoans.ssLoansPayableInformation.getCurrentRow();
			TableDataModel model = panelLoans.ssLoansPayableInformation.getDataSource();

			// Column 7 holds the company code and column 13 the loan data number, the same keys
			// that update and findOne use.
			String kaiCode = (String) model.getTableDataItem(nomRow, 7);
			String loanDataNo = (String) model.getTableDataItem(nomRow, 13);
			super.addSendValues("flag", "delete");
			super.addSendValues("kaiCode", kaiCode);
			super.addSendValues("loanDataNo", loanDataNo);
			// On a failed request the table row is kept, so the screen never drops a record the
			// server did not delete.
			boolean rt = request(TRAGET_SERVLET);
			// 削除失敗
			if (!rt) {
				errorHandler(panelLoans, "E00009");
				return;
			}
			// 削除スプレードのカレントリー行
			deleteSpreadRow();
		} catch (IOException e) {
			errorHandler(panelLoans, e, "E00009");
		}
	}

	/**
	 * Spread行の削除
	 * 
	 */
	private void deleteSpreadRow() {
		// Read before the data source is replaced, so this is the row the user confirmed to
		// delete.
		int row = panelLoans.ssLoansPayableInformation.getCurrentRow();
		JCVectorDataSource deleteDs = (JCVectorDataSource) panelLoans.ssLoansPayableInformation.getDataSource();
		Vector<Vector> cells = deleteDs.getCells();
		Vector rowData = cells.get(row);
		// remove with a row object drops the first row equal to it.
		cells.remove(rowData);
		deleteDs.setCells(cells);
		// The row count is set again after the removal so the table does not show a stale extra
		// row.
		deleteDs.setNumRows(cells.size());
		panelLoans.ssLoansPayableInformation.setDataSource(deleteDs);

		// 削除後の状態を設定する
		// 後にはデータなし
		if (cells.size() == 0) {
			// With no rows left, the same -999 selection as in modifySpreadRow is used instead of
			// selecting a real row.
			panelLoans.ssLoansPayableInformation.setRowSelection(-999, 0);
		} else {
			// After a deletion the selection and both scroll bars go back to the top-left instead
			// of staying near the removed row.
			selectSpreadRow(0);
			panelLoans.ssLoansPayableInformation.getVertSB().setValue(0);
			panelLoans.ssLoansPayableInformation.getHorizSB().setValue(0);
		}

		lockBtn(panelLoans.ssLoansPayableInformation.getDataSource().getNumRows() != 0);
	}

	/**
	 * Sptreadのカレントリを設定する
	 * 
	 * @param row
	 */
	private void selectSpreadRow(int row) {
		// Selects the whole row and moves the current cell to its first column, so the edit, copy
		// and delete handlers read this row through getCurrentRow.
		panelLoans.ssLoansPayableInformation.setRowSelection(row, row);
		panelLoans.ssLoansPayableInformation.setCurrentCell(row, 0);
	}

	/**
	 * 検索按钮
	 */
	protected void find() {
		try {
			// An invalid range stops the search before any request is sent.
			if (!checkPanel()) {
				return;
			}

			// reflesh sends the search and reloads the table, and it can return early when the
			// request fails.
			reflesh();

			// ボタン非活性
			lockBtn(panelLoans.ssLoansPayableInformation.getDataSource().getNumRows() != 0);

			// データがあるか。
			if (panelLoans.ssLoansPayableInformation.getDataSource().getNumRows() != 0) {
				return;
			} else {
				// An empty result only shows W00100; the table is already empty and the buttons
				// are already disabled.
				super.showMessage(panelLoans, "W00100");
				return;
			}
		} catch (IOException e) {
			// An IOException during the request is reported as E00009.
			errorHandler(panelLoans, e, "E00009");
		}
	}

	/**
	 * 削除・編集・複写ボタンのロック及び解除
	 * 
	 * @param boo
	 */
	protected void lockBtn(boolean boo) {
		// The same flag drives all three buttons, because each needs a current row to act on.
		panelLoans.btnDelete.setEnabled(boo);
		panelLoans.btnEdit.setEnabled(boo);
		panelLoans.btnCopy.setEnabled(boo);
	}

	/**
	 * 再表示
	 * 
	 * @throws IOException
	 */
	protected void reflesh() throws IOException {
		// 融資番号(始)
		String beginLoanNo = panelLoans.ctrlBeginLoanNo.getValue().trim();

		// 融資番号(終)
		String endLoanNo = panelLoans.ctrlEndLoanNo.getValue().trim();

		// オーナー会社(始
		String beginOwnerCompany = panelLoans.ctrlBeginOwnerCompany.getValue().trim();

		// オーナー会社(終)
		String endOwnerCompany = panelLoans.ctrlEndOwnerCompany.getValue().trim();

		// 船(始)
		String beginVessel = panelLoans.ctrlBeginVessel.getValue().trim();

		// 船(終)
		String endVessel = panelLoans.ctrlEndVessel.getValue().trim();

		// 代理店(始)
		String beginAgent = panelLoans.ctrlBeginAgent.getValue().trim();

		// 代理店(終)
		String endAgent = panelLoans.ctrlEndAgent.getValue().trim();

		// 用途(始)
		String beginPurpose = panelLoans.ctrlBeginPurpose.getValue().trim();

		// 用途（終）
		String endPurpose = panelLoans.ctrlEndPurpose.getValue().trim();

		// All fields are trimmed before sending, so values made only of spaces go as empty
		// strings. The purpose range is sent under the keys begintButtonField3 and
		// begintButtonField4, the same keys the Excel request uses.
		super.addSendValues("flag", "find");
		addSendValues("beginLoanNo", Util.avoidNull(beginLoanNo));
		addSendValues("endLoanNo", Util.avoidNull(endLoanNo));
		addSendValues("beginOwnerCompany", Util.avoidNull(beginOwnerCompany));
		addSendValues("endOwnerCompany", Util.avoidNull(endOwnerCompany));
		addSendValues("beginVessel", Util.avoidNull(beginVessel));
		addSendValues("endVessel", Util.avoidNull(endVessel));
		addSendValues("beginAgent", Util.avoidNull(beginAgent));
		addSendValues("endAgent", Util.avoidNull(endAgent));
		addSendValues("begintButtonField3", Util.avoidNull(beginPurpose));
		addSendValues("begintButtonField4", Util.avoidNull(endPurpose));

		boolean rt = request(TRAGET_SERVLET);
		if (!rt) {
			// On failure the error is shown and the table keeps its previous rows.
			errorHandler(panelLoans, "E00009");
			return;
		}

		// A new vector is built, so a search replaces all rows rather than adding to them.
		Vector<Vector> cells = new Vector<Vector>();
		Iterator recordIte = getResultList().iterator();
		Vector<String> colum;
		int row = 0;
		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();
			// Each record gets a fresh row vector; each row is a List from the result whose
			// position gives the table column.
			colum = new Vector<String>();
			int column = 0;
			while (dataIte.hasNext()) {
				// Same conversion as setModifyCell: column 5 is the amount with no decimals and
				// column 6 is the repayment start date.
				if (column == 5) {
					String strValue = (String) dataIte.next();
					colum.add(column, toSpreadData(strValue, 0));
				} else if (column == 6) {
					String repaymentStart = (String) dataIte.next();
					colum.add(column, toDateForm(repaymentStart));
				} else {
					colum.add(column, (String) dataIte.next());
				}
				column++;
			}
			cells.add(row, colum);
			row++;
		}
		// Installs the rows and selects row 0.
		setDataList(cells);
		// ボタン非活性
		lockBtn(panelLoans.ssLoansPayableInformation.getDataSource().getNumRows() != 0);
	}

	/**
	 * スプレッドの数値型の文字列を指定桁数でフォーマットする
	 * 
	 * @param data
	 * @param digit
	 * @return String
	 */
	protected String toSpreadData(String data, int digit) {

		// データＮＵＬＬの場合
		if (Util.isNullOrEmpty(data)) {
			// Null or empty amounts are shown as an empty cell.
			return "";
		}
		// 数値チェック
		if (Util.isNumber(data)) {
			// 桁数を貼り付け
			return NumberFormatUtil.formatNumber(data, digit);
		}
		// Text that is not numeric is shown unchanged instead of being rejected.
		return data;
	}

	/**
	 * Excel出力ボタン押下時の処理
	 */
	protected void outptExcel() {
		try {

			// 入力項目のチェックを行う。
			if (!checkPanel()) {
				// The export uses the same range rules as the search.
				return;
			}

			// 確認メッセージを表示する。はいボタン処理の場合、処理を実行する。
			if (!super.showConfirmMessage(panelLoans.getParentFrame(), "Q00011")) {
				return;
			}

			// The report conditions go into a separate URL map handed to download, instead of the
			// shared send values. Note that the vessel range keys here are beginVessl and
			// endVessl.
			Map<String, Object> mapUrl = new HashMap<String, Object>();
			// 出力条件を設定する。
			mapUrl.put("flag", "report");
			// Values are read straight from the fields and trimmed, with no avoidNull as in
			// reflesh.
			mapUrl.put("beginLoanNo", panelLoans.ctrlBeginLoanNo.getValue().trim());
			mapUrl.put("endLoanNo", panelLoans.ctrlEndLoanNo.getValue().trim());
			mapUrl.put("beginOwnerCompany", panelLoans.ctrlBeginOwnerCompany.getValue().trim());
			mapUrl.put("endOwnerCompany", panelLoans.ctrlEndOwnerCompany.getValue().trim());
			mapUrl.put("beginVessl", panelLoans.ctrlBeginVessel.getValue().trim());
			mapUrl.put("endVessl", panelLoans.ctrlEndVessel.getValue().trim());
			mapUrl.put("beginAgent", panelLoans.ctrlBeginAgent.getValue().trim());
			mapUrl.put("endAgent", panelLoans.ctrlEndAgent.getValue().trim());
			mapUrl.put("begintButtonField3", panelLoans.ctrlBeginPurpose.getValue().trim());
			mapUrl.put("begintButtonField4", panelLoans.ctrlEndPurpose.getValue().trim());

			// The flag report selects the export on the same servlet that handles the search.
			download(panelLoans, "OW0050LoansPayableMasterServlet", mapUrl);
		} catch (Exception e) {
			// Any exception from the confirmation, the field reads or the download is reported as
			// E00009.
			errorHandler(panelLoans, e, "E00009");
		}
	}

	/**
	 * オーナー会社ＦＯＣＵＳ処理
	 * 
	 * @param bfield
	 * @return true:正常、false:異常
	 */
	protected boolean doOwnerCompanyLostFocus(TButtonField bfield) {

		try {
			// The old name is cleared first, so a blank or failed lookup leaves no stale name
			// beside the code.
			bfield.setNoticeValue("");
			// オーナー会社の始値を変更する場合
			if (bfield == panelLoans.ctrlBeginOwnerCompany) {
				// 始船、代理店をクリアー
				panelLoans.ctrlBeginVessel.setValue("");
				// Vessel and agent lookups depend on the owner company, so leaving an owner field
				// empties the vessel and agent on the same side; the other side is not touched.
				panelLoans.ctrlBeginVessel.setNoticeValue("");
				panelLoans.ctrlBeginAgent.setValue("");
				panelLoans.ctrlBeginAgent.setNoticeValue("");
			} else {
				// 終船、代理店をクリアー
				panelLoans.ctrlEndVessel.setValue("");
				panelLoans.ctrlEndVessel.setNoticeValue("");
				panelLoans.ctrlEndAgent.setValue("");
				panelLoans.ctrlEndAgent.setNoticeValue("");
			}

			// 選択されたデータ
			String code = bfield.getValue();

			// 値が存在ないの場合
			if (Util.isNullOrEmpty(code)) {
				// An empty code skips the lookup, after the dependent fields have already been
				// cleared.
				return true;
			}

			// Clears leftover send values so this lookup does not carry keys from an earlier
			// request.
			clearSendValues();

			addSendValues("flag", "findName");
			// Owner company lookups are not scoped by company, so kaiCode is sent empty.
			addSendValues("findType", "T_KAICODE");
			addSendValues("code", code);
			addSendValues("kaiCode", "");
			addSendValues("optParam1", "");
			addSendValues("optParam2", "");

			boolean success = request(FINDNM_SERVLET);

			if (success) {
				Map map = getResult();
				// On success the name under the result key "key" is shown; on failure the notice
				// stays empty.
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
			}
		} catch (IOException e) {
			errorHandler(panelLoans, e, "E00009");
		}
		// Returns true on every path, including IOException, so leaving the owner field is never
		// blocked.
		return true;
	}

	/**
	 * 船ＦＯＣＵＳ処理
	 * 
	 * @param bfield
	 * @return true:正常、false:異常
	 */
	protected boolean doVesselLostFocus(TButtonField bfield) {

		try {
			// The old vessel name is cleared before any check, so a rejected code shows no name.
			bfield.setNoticeValue("");

			// 選択されたデータ
			String code = bfield.getValue();
			// 値が存在ないの場合
			if (Util.isNullOrEmpty(code)) {
				return true;
			}

			// 会社コートを取る
			String kaiCode = "";
			TButtonField tbOwnerCompany = null;
			// 始値が選択された場合
			if (bfield == panelLoans.ctrlBeginVessel) {
				// A vessel code is looked up within the owner company on the same side: begin
				// vessel with begin owner, end vessel with end owner.
				kaiCode = panelLoans.ctrlBeginOwnerCompany.getValue();
				tbOwnerCompany = panelLoans.ctrlBeginOwnerCompany;
			} else {
				kaiCode = panelLoans.ctrlEndOwnerCompany.getValue();
				tbOwnerCompany = panelLoans.ctrlEndOwnerCompany;
			}
			// 会社コートがあるの場合
			if (!Util.isNullOrEmpty(kaiCode)) {

				clearSendValues();

				addSendValues("flag", "findName");
				addSendValues("findType", "T_VESSCODE");
				addSendValues("code", code);
				addSendValues("kaiCode", kaiCode);
				addSendValues("optParam1", "");
				addSendValues("optParam2", "");

				boolean success = request(FINDNM_SERVLET);

				if (success) {
					Map map = getResult();
					bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				}
				return true;
			} else {

				// With no owner company, the vessel code is cleared, focus moves to that owner
				// field, and false is returned to report an invalid entry.
				showMessage(panelLoans, "I00003", new Object[] { "C00633" });
				bfield.setValue("");
				// オーナー会社にFocus当てる
				tbOwnerCompany.requestTextFocus();
				return false;
			}
		} catch (IOException e) {
			errorHandler(panelLoans, e, "E00009");
		}
		// Reached only after an IOException; the error is shown and true is returned.
		return true;
	}

	/**
	 * 代理店ＦＯＣＵＳ処理
	 * 
	 * @param bfield
	 * @return true:正常、false:異常
	 */
	protected boolean doAgentLostFocus(TButtonField bfield) {

		try {
			bfield.setNoticeValue("");

			// 選択されたデータ
			String code = bfield.getValue();
			// 値が存在ないの場合
			if (Util.isNullOrEmpty(code)) {
				return true;
			}

			// 会社コートを取る
			String kaiCode = "";
			TButtonField tbOwnerCompany = null;
			// 始値が選択された場合
			if (bfield == panelLoans.ctrlBeginAgent) {
				// Like the vessel handler, an agent code is resolved within the owner company on
				// its own side, and it is rejected when that company is empty.
				kaiCode = panelLoans.ctrlBeginOwnerCompany.getValue();
				tbOwnerCompany = panelLoans.ctrlBeginOwnerCompany;
			} else {
				kaiCode = panelLoans.ctrlEndOwnerCompany.getValue();
				tbOwnerCompany = panelLoans.ctrlEndOwnerCompany;
			}
			// 会社コートがあるの場合
			if (!Util.isNullOrEmpty(kaiCode)) {

				clearSendValues();

				addSendValues("flag", "findName");
				addSendValues("findType", "T_TRICODE");
				addSendValues("code", code);
				addSendValues("kaiCode", kaiCode);
				addSendValues("optParam1", "");
				addSendValues("optParam2", "");

				boolean success = request(FINDNM_SERVLET);

				if (success) {
					Map map = getResult();
					bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				}
				return true;
			} else {

				// Same message and handling as the vessel handler: the agent code is cleared, the
				// matching owner field gets focus, and false is returned.
				showMessage(panelLoans, "I00003", new Object[] { "C00633" });
				bfield.setValue("");
				// オーナー会社にFocus当てる
				tbOwnerCompany.requestTextFocus();
				return false;
			}
		} catch (IOException e) {
			errorHandler(panelLoans, e, "E00009");
		}
		return true;
	}

	/**
	 * 用途ＦＯＣＵＳ処理
	 * 
	 * @param bfield
	 * @return true:正常、false:異常
	 */
	protected boolean doPurposeLostFocus(TButtonField bfield) {

		try {
			bfield.setNoticeValue("");

			// 選択されたデータ
			String code = bfield.getValue();
			// 値が存在ないの場合
			if (Util.isNullOrEmpty(code)) {
				return true;
			}

			// Purpose codes are not tied to a company, so the lookup always sends an empty company
			// code and never requires an owner.
			String kaiCode = "";

			clearSendValues();

			addSendValues("flag", "findName");
			addSendValues("findType", "T_YOTCODE");
			addSendValues("code", code);
			addSendValues("kaiCode", kaiCode);
			addSendValues("optParam1", "");
			addSendValues("optParam2", "");

			boolean success = request(FINDNM_SERVLET);

			if (success) {
				Map map = getResult();
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
			}

		} catch (IOException e) {
			errorHandler(panelLoans, e, "E00009");
		}
		// Returns true on every path, so leaving the purpose field is never blocked.
		return true;
	}

	/**
	 * 会社コードを取ってくる
	 * 
	 * @param bfield
	 */
	protected void doOwnerCompanyClick(TButtonField bfield) {

		try {

			// The picker's options are bounded by the opposite end of the range. The begin picker
			// gets the end value as its upper bound and the end picker gets the begin value as its
			// lower bound, which helps keep the chosen range in order.
			String findType = "T_KAICODE";
			String kaiCode = "";
			String optParam1 = "";
			String optParam2 = "";
			String startCode = "";// 開始コード
			String endCode = "";// 終了コード

			// オーナー会社の始値を変更する場合
			if (bfield == panelLoans.ctrlBeginOwnerCompany) {
				startCode = "";
				endCode = panelLoans.ctrlEndOwnerCompany.getValue();
			} else {
				startCode = panelLoans.ctrlBeginOwnerCompany.getValue();
				endCode = "";
			}

			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panelLoans.getParentFrame(), findType,
			        startCode, endCode, kaiCode, optParam1, optParam2, "");
			dialog.show(true);
			if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();
				// The selection array holds the code at index 0 and the name at index 1.
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				// オーナー会社にフォーカスを当てる
				// オーナー会社の始値を変更する場合
				if (bfield == panelLoans.ctrlBeginOwnerCompany) {
					// Picking a new owner company clears the vessel and agent on the same side,
					// matching doOwnerCompanyLostFocus, since those codes belong to the previous
					// company.
					panelLoans.ctrlBeginOwnerCompany.requestTextFocus();
					// 始船、代理店をクリアー
					panelLoans.ctrlBeginVessel.setValue("");
					panelLoans.ctrlBeginVessel.setNoticeValue("");
					panelLoans.ctrlBeginAgent.setValue("");
					panelLoans.ctrlBeginAgent.setNoticeValue("");
				} else {
					panelLoans.ctrlEndOwnerCompany.requestTextFocus();
					// 終船、代理店をクリアー
					panelLoans.ctrlEndVessel.setValue("");
					panelLoans.ctrlEndVessel.setNoticeValue("");
					panelLoans.ctrlEndAgent.setValue("");
					panelLoans.ctrlEndAgent.setNoticeValue("");
				}

			}
		} catch (Exception e) {
			// Errors while building or showing the picker are reported as E00009, and the fields
			// keep their previous values.
			errorHandler(panelLoans, e, "E00009");
		}

	}

	/**
	 * 船ＬＯＯＫ処理
	 * 
	 * @param bfield
	 * 
	 */
	protected void doVesselActionClick(TButtonField bfield) {

		try {

			String findType = "T_VESSCODE";
			String kaiCode = "";
			String optParam1 = "";
			String optParam2 = "";
			String startCode = "";// 開始コード
			String endCode = "";// 終了コード
			// Both owner codes are read so the opposite vessel is used as a bound only when both
			// sides name the same company, the same rule checkPanel applies. For example, owners A
			// and B leave the bound empty.
			String startCompCode = panelLoans.ctrlBeginOwnerCompany.getValue();
			String endCompCode = panelLoans.ctrlEndOwnerCompany.getValue();

			if (bfield == panelLoans.ctrlBeginVessel) {
				kaiCode = panelLoans.ctrlBeginOwnerCompany.getValue();
				startCode = "";
				// 会社が同じ場合
				endCode = startCompCode.equals(endCompCode) ? panelLoans.ctrlEndVessel.getValue() : "";
				// オーナー会社が選択されていない場合
				if (Util.isNullOrEmpty(kaiCode)) {
					this.showMessage(panelLoans, "I00003", new Object[] { "C00633" });
					panelLoans.ctrlBeginOwnerCompany.requestTextFocus();
					return;
				}

			} else {
				kaiCode = panelLoans.ctrlEndOwnerCompany.getValue();
				startCode = startCompCode.equals(endCompCode) ? panelLoans.ctrlBeginVessel.getValue() : "";
				endCode = "";
				// オーナー会社が選択されていない場合
				if (Util.isNullOrEmpty(kaiCode)) {
					this.showMessage(panelLoans, "I00003", new Object[] { "C00633" });
					panelLoans.ctrlEndOwnerCompany.requestTextFocus();
					return;
				}
			}

			// kaiCode limits the picker to vessels of the owner company on this side.
			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panelLoans.getParentFrame(), findType,
			        startCode, endCode, kaiCode, optParam1, optParam2, "");
			dialog.show(true);
			if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				// 船にフォーカスを当てる
				if (bfield == panelLoans.ctrlBeginVessel) {
					panelLoans.ctrlBeginVessel.requestTextFocus();
				} else {
					panelLoans.ctrlEndVessel.requestTextFocus();
				}

			}

		} catch (Exception e) {
			errorHandler(panelLoans, e, "E00009");
		}
	}

	/**
	 * 代理店ＬＯＯＫ処理
	 * 
	 * @param bfield
	 * 
	 */
	protected void doAgentActionClick(TButtonField bfield) {

		try {

			String findType = "T_TRICODE";
			String kaiCode = "";
			String optParam1 = "";
			String optParam2 = "";
			String startCode = "";// 開始コード
			String endCode = "";// 終了コード
			// Same rule as the vessel picker: the opposite agent bounds this picker only when both
			// owner companies are equal.
			String startCompCode = panelLoans.ctrlBeginOwnerCompany.getValue();
			String endCompCode = panelLoans.ctrlEndOwnerCompany.getValue();

			if (bfield == panelLoans.ctrlBeginAgent) {
				kaiCode = panelLoans.ctrlBeginOwnerCompany.getValue();
				startCode = "";
				// 会社が同じ場合
				endCode = startCompCode.equals(endCompCode) ? panelLoans.ctrlEndAgent.getValue() : "";
				// オーナー会社が選択されていない場合
				if (Util.isNullOrEmpty(kaiCode)) {
					this.showMessage(panelLoans, "I00003", new Object[] { "C00633" });
					panelLoans.ctrlBeginOwnerCompany.requestTextFocus();
					return;
				}

			} else {
				kaiCode = panelLoans.ctrlEndOwnerCompany.getValue();
				startCode = startCompCode.equals(endCompCode) ? panelLoans.ctrlBeginAgent.getValue() : "";
				endCode = "";
				// オーナー会社が選択されていない場合
				if (Util.isNullOrEmpty(kaiCode)) {
					this.showMessage(panelLoans, "I00003", new Object[] { "C00633" });
					panelLoans.ctrlEndOwnerCompany.requestTextFocus();
					return;
				}
			}

			// The agent picker is filtered by the owner company on this side.
			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panelLoans.getParentFrame(), findType,
			        startCode, endCode, kaiCode, optParam1, optParam2, "");
			dialog.show(true);
			if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				// 代理店にフォーカスを当てる
				if (bfield == panelLoans.ctrlBeginAgent) {
					panelLoans.ctrlBeginAgent.requestTextFocus();
				} else {
					panelLoans.ctrlEndAgent.requestTextFocus();
				}

			}

		} catch (Exception e) {
			errorHandler(panelLoans, e, "E00009");
		}
	}

	/**
	 * 用途ＬＯＯＫ処理
	 * 
	 * @param bfield
	 */
	protected void doPurposeActionClick(TButtonField bfield) {

		try {

			String findType = "T_YOTCODE";
			String kaiCode = "";
			String optParam1 = "";
			String optParam2 = "";
			String startCode = "";// 開始コード
			String endCode = "";// 終了コード

			// 用途の始値を変更する場合
			if (bfield == panelLoans.ctrlBeginPurpose) {
				// Purpose uses the same opposite-bound rule as the owner company picker, with no
				// company filter.
				startCode = "";
				endCode = panelLoans.ctrlEndPurpose.getValue();
			} else {
				startCode = panelLoans.ctrlBeginPurpose.getValue();
				endCode = "";
			}

			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panelLoans.getParentFrame(), findType,
			        startCode, endCode, kaiCode, optParam1, optParam2, "");
			dialog.show(true);
			if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();
				bfield.setValue(info[0]);
				// Unlike the owner company picker, choosing a purpose clears no other field.
				bfield.setNoticeValue(info[1]);
				// 用途にフォーカスを当てる
				if (bfield == panelLoans.ctrlBeginPurpose) {
					panelLoans.ctrlBeginPurpose.requestTextFocus();
				} else {
					panelLoans.ctrlEndPurpose.requestTextFocus();
				}

			}

		} catch (Exception e) {
			// Errors while building or showing the picker are reported as E00009.
			errorHandler(panelLoans, e, "E00009");
		}
	}

	/**
	 * 桁区切りのカンマを除いた数値文字列を返す
	 * 
	 * @param strNumber
	 * @return String
	 */
	protected String toNumberStr(String strNumber) {
		if (strNumber == null) {
			// Null becomes an empty string, so the edit dialog never receives a null amount.
			return "";
		}
		String temp = strNumber.trim();
		// Removes every comma, not only the separators between digit groups, so "1,000,000"
		// becomes "1000000".
		temp = temp.replace(",", "");
		return temp;

	}

	/**
	 * data set
	 * 
	 * @param cells
	 */
	protected void setDataList(Vector cells) {

		// Always writes to the panel's own data source, so callers that built rows from the
		// table's cells reinstall them through the same object.
		panelLoans.ds.setCells(cells);
		panelLoans.ds.setNumRows(cells.size());
		for (int i = 0; i < cells.size(); i++) {
			// Row labels are numbered from 1: three rows get the labels 1, 2 and 3.
			panelLoans.ds.setRowLabel(i, i + 1);
		}
		panelLoans.ds.setNumColumns(14);
		panelLoans.ds.setNumRows(cells.size());
		// The table shows 20 rows without scrolling, whatever the row count.
		panelLoans.ssLoansPayableInformation.setVisibleRows(20);
		panelLoans.ssLoansPayableInformation.setDataSource(panelLoans.ds);
		// Every reload selects row 0, so callers that need the previous current row must read it
		// before calling this.
		panelLoans.ssLoansPayableInformation.setRowSelection(0, 0);
		panelLoans.ssLoansPayableInformation.setCurrentCell(0, 0);
	}

	/**
	 * date form
	 * 
	 * @param inDate
	 * @return "yyyy/MM/dd"
	 */
	protected String toDateForm(String inDate) {
		String returnDate = "";
		// Null or empty dates become an empty cell.
		if (Util.isNullOrEmpty(inDate)) {
			returnDate = "";
		} else {
			try {
				// The date is parsed and formatted again, so any input DateUtil accepts is shown
				// in one format.
				returnDate = DateUtil.toYMDString(DateUtil.toYMDDate(inDate));
			} catch (ParseException e) {
				// An unparsable date becomes an empty cell instead of stopping the table load.
				returnDate = "";
			}
		}
		return returnDate;
	}
}
