/*
 * Drives a list screen for a segment master: it searches a code range, shows the results in a
 * grid, and adds, edits, copies, deletes and exports entries through one servlet. Each server call
 * stages parameters with addSendValues, sends them with request, and then reads getResultList.
 * Edits go through an edit dialog, and after the server write modifySpreadRow re-queries only that
 * code to append or replace one grid row rather than reload the list. The management name from
 * companyControl prefixes headings and lookup buttons, and the edit, copy and delete buttons are
 * enabled only while the grid has rows.
 */
package jp.co.zaltefen.trans.account.pc.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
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

import org.apache.commons.lang.StringEscapeUtils;

/**
 * セグメント3マスタ　コントロール
 * 
 */
public class MPC0120SegmentDivision3MasterListPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "MPC0120";

	/** 新規フラグ */
	private static int INSERT_KBN = 0;

	/** 修正フラグ */
	private static int UPD_KBN = 1;
	
	/** サーブレット */
	private static final String TARGET_SERVLET = "MPC0120SegmentDivision3MasterServlet";

	/** 画面クラス */
	private MPC0120SegmentDivision3MasterListPanel panel;

	/** 一覧の列名 */
	public String[] columnName;

	/**
	 * コンストラクタ
	 */
	public MPC0120SegmentDivision3MasterListPanelCtrl() {
		// knrName is already set here because field initializers, including knrName =
		// companyControl(), run before the constructor body; column positions 5 and 6 are the
		// start and end dates that other methods reformat and center.
		columnName = new String[] { "C00596", knrName + getWord("C00174"),// 会社コード、セグメント3コード
				knrName + getWord("C00518"), knrName + getWord("C00548"),// セグメント3名称、セグメント3略称
				knrName + getWord("C00160"), "C00055", "C00261" };// セグメント3検索名称、開始日、終了日
		try {
			panel = new MPC0120SegmentDivision3MasterListPanel(this);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}

		// init is queued on the event thread so it runs after construction finishes and panel is
		// assigned.
		EventQueue.invokeLater(new Runnable() {

			public void run() {
				init();
			}
		});
	}

	/**
	 * パネル取得
	 * 
	 * @return 画面クラス
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 新規
	 */
	void insert() {
		try {

			// The dialog's settle flag decides everything: when the user cancels, the method
			// returns before any server call or grid change.
			MPC0120SegmentDivision3MasterEditDialogCtrl dialog = new MPC0120SegmentDivision3MasterEditDialogCtrl(
			        panel.getParentFrame(), "C01698");// セグメント3 新規登録
			dialog.show();
			if (!dialog.isSettle()) {
				return;
			} else {
				// If modify throws because the request failed, the catch below reports it and the
				// grid is left unchanged.
				modify(dialog.getDataList(), true);
			}
			modifySpreadRow(dialog.getDataList().get("knrCode").toString(), INSERT_KBN);
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 修正
	 */
	void update() {
		try {
			MPC0120SegmentDivision3MasterEditDialogCtrl dialog = new MPC0120SegmentDivision3MasterEditDialogCtrl(
			        panel.getParentFrame(), "C00977");// セグメント3 修正更新
			// getSelectedRecord parses the row's date cells back to Date; a cell showing "(Error)"
			// throws ParseException, which lands in the catch below before the dialog opens.
			Map map = getSelectedRecord();
			dialog.setValues(map);
			dialog.show();

			if (!dialog.isSettle()) {
				return;
			} else {
				modify(dialog.getDataList(), false);
			}
			modifySpreadRow(dialog.getDataList().get("knrCode").toString(), UPD_KBN);
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 複写
	 */
	public void copy() {
		try {
			MPC0120SegmentDivision3MasterEditDialogCtrl dialog = new MPC0120SegmentDivision3MasterEditDialogCtrl(
			        panel.getParentFrame(), "C01738");// セグメント3 コピー
			// Copy pre-fills the dialog from the selected row like update, but sends the result as
			// an insert and appends a new grid row.
			Map map = getSelectedRecord();
			dialog.setValues(map);
			dialog.show();

			if (!dialog.isSettle()) {
				return;
			} else {
				modify(dialog.getDataList(), true);
			}

			modifySpreadRow(dialog.getDataList().get("knrCode").toString(), INSERT_KBN);
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 一覧に選択したマスタセットを反映する
	 * 
	 * @param krnCode
	 * @param updKbn
	 * @throws TRequestException
	 * @throws IOException
	 */
	@SuppressWarnings("unchecked")
	private void modifySpreadRow(String krnCode, int updKbn) throws TRequestException, IOException {
		// row is captured before setDataList re-attaches the data source, so an update can restore
		// the selection and scroll to the row that was edited.
		Vector<Vector> cells = setModifyCell(krnCode, updKbn);
		TTable ssPanelSpread = panel.ssJournal;
		int row = ssPanelSpread.getCurrentRow();

		setDataList(cells);

		// An empty grid is handled on its own so no row index is selected.
		if (cells.size() == 0) {
			ssPanelSpread.setRowSelection(-999, 0);
		} else {
			if (updKbn == INSERT_KBN) {
				if (cells.size() != 1) {
					// With ten rows, lastRow is 9 and the vertical scrollbar moves to 9 times the
					// row pixel height, bringing the appended row into view.
					int lastRow = cells.size() - 1;
					selectSpreadRow(lastRow);
					ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
				} else {
					selectSpreadRow(0);
				}
			} else if (updKbn == UPD_KBN) {
				selectSpreadRow(row);
				ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));
			}
			ssPanelSpread.getHorizSB().setValue(0);
		}
		// Button state is recomputed from the row count actually held by the data source.
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * @param krnCode
	 * @param updKbn
	 * @return cells
	 * @throws IOException
	 * @throws TRequestException
	 */
	@SuppressWarnings("unchecked")
	private Vector<Vector> setModifyCell(String krnCode, int updKbn) throws IOException, TRequestException {
		String kaiCode = getLoginUserCompanyCode();
		addSendValues("flag", "find");
		addSendValues("kaiCode", kaiCode);
		// Begin and end are both the one edited code, so the query returns just that entry.
		addSendValues("beginKnrCode", Util.avoidNull(krnCode));
		addSendValues("endKnrCode", Util.avoidNull(krnCode));
		if (!request(TARGET_SERVLET)) {
			throw new TRequestException();
		}

		JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		Vector<Vector> cells = modifyDs.getCells();

		Iterator recordIte = ((List) getResultList()).iterator();

		// With no match, the current cells are returned unchanged after the warning, so the caller
		// re-shows the existing grid.
		if (!recordIte.hasNext()) {
			showMessage(panel, "W00084", new Object[] { getWord("C10308") + getWord("C00500") });
			panel.ctrlBeginSegment.requestTextFocus();
			return cells;
		}

		// One record Vector receives the values of every result row, and each value is inserted at
		// its column index.
		Vector record = new Vector();
		int row = 0;

		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();
			int column = 0;
			while (dataIte.hasNext()) {
				record.add(column, dataIte.next());
				column++;
			}

			try {
				// Dates are parsed and reformatted for display; an unparsable value is shown as
				// "(Error)" instead of stopping the refresh.
				record.set(5, DateUtil.toYMDString(DateUtil.toYMDDate((String) record.get(5))));
			} catch (ParseException ex) {
				record.set(5, "(Error)");
			}

			try {
				record.set(6, DateUtil.toYMDString(DateUtil.toYMDDate((String) record.get(6))));
			} catch (ParseException ex) {
				record.set(6, "(Error)");
			}
			row++;
		}

		// Insert appends the fetched record at the end; update overwrites the grid row at the
		// current selection.
		if (updKbn == INSERT_KBN) {
			cells.add(cells.size(), record);
		} else if (updKbn == UPD_KBN) {
			cells.set(panel.ssJournal.getCurrentRow(), record);
		}
		return cells;
	}

	/**
	 * 検索
	 * 
	 * @return true:検索したデータがあるの場合、false:検索したデータがないの場合
	 */
	boolean find() {

		try {
			// When the range check fails, the warning is shown and focus returns to the begin
			// field without any server call.
			if (!Util.isSmallerThen(panel.ctrlBeginSegment.getValue(), panel.ctrlEndSegment.getValue())) {
				super.showMessage(panel, "W00036", new Object[] { "" });// 開始コードが終了コードより大きいです。
				panel.ctrlBeginSegment.requestTextFocus();
				return false;
			}

			return refresh(); // 照会する
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 画面初期化
	 */
	void init() {
		// Each lookup dialog sends the login company and the opposite field's text (endCode for
		// the begin field, beginCode for the end field) with its query.
		ref1 = new REFDialogCtrl(panel.ctrlBeginSegment, panel.getParentFrame());
		ref1.setTargetServlet(TARGET_SERVLET);
		ref1.setTitleID(getWord("C10011") + getWord("C00500"));
		ref1.setPrefixID(knrName);
		ref1.setShowsMsgOnError(false);
		ref1.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map keys = new HashMap();
				keys.put("kaiCode", getLoginUserCompanyCode());
				keys.put("endCode", panel.ctrlEndSegment.getField().getText());
				return keys;
			}
		});
		// On commit the verifier refreshes the displayed name next to the code and always accepts
		// the input.
		panel.ctrlBeginSegment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				ref1.refreshName();
				return true;
			}
		});

		ref2 = new REFDialogCtrl(panel.ctrlEndSegment, panel.getParentFrame());
		ref2.setTargetServlet(TARGET_SERVLET);
		ref2.setTitleID(getWord("C10011") + getWord("C00500"));
		ref2.setPrefixID(knrName);
		ref2.setShowsMsgOnError(false);
		ref2.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {
				Map keys = new HashMap();
				keys.put("kaiCode", getLoginUserCompanyCode());
				keys.put("beginCode", panel.ctrlBeginSegment.getField().getText());
				return keys;
			}
		});
		panel.ctrlEndSegment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				ref2.refreshName();
				return true;
			}
		});
		panel.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ev) {
				delete();
			}
		});
		panel.ctrlBeginSegment.getButton().setText(knrName);
		panel.ctrlEndSegment.getButton().setText(knrName);
		// The action buttons start disabled and are enabled only once a search or edit leaves rows
		// in the grid.
		panel.btnCopy.setEnabled(false);
		panel.btnDelete.setEnabled(false);
		panel.btnEdit.setEnabled(false);
	}

	/**
	 * ref1 serves the begin code field and ref2 the end code field; both are created in init.
	 */
	@SuppressWarnings("unchecked")
	private REFDialogCtrl ref1, ref2;

	/**
	 * Set to the number of rows after each full refresh.
	 */
	private int recordCount = 0;
	private String knrKbn;
	/**
	 * Evaluated during field initialization, which also sends a company policy request before the
	 * constructor body runs.
	 */
	private String knrName = companyControl();

	/**
	 * セグメント3に関する情報を取得し、画面上のテーブルを更新します.
	 * 
	 * @return true:検索したデータがあるの場合、false:検索したデータがないの場合
	 * @throws IOException
	 */
	@SuppressWarnings("unchecked")
	private boolean refresh() throws IOException {

		// Unlike setModifyCell, refresh builds a fresh Vector for each result row and replaces the
		// whole grid.
		boolean dataExists = true;
		addSendValues("flag", "find");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("beginKnrCode", Util.avoidNull(panel.ctrlBeginSegment.getValue()));
		addSendValues("endKnrCode", Util.avoidNull(panel.ctrlEndSegment.getValue()));

		// On a failed request the error is reported and false is returned, leaving the previous
		// grid contents in place.
		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
			return false;
		}

		Vector cells = new Vector();
		Iterator recordIte = ((List) getResultList()).iterator();

		int row = 0;
		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();
			Vector record = new Vector();
			int column = 0;

			while (dataIte.hasNext()) {
				record.add(column, dataIte.next());
				column++;
			}

			try {
				record.set(5, DateUtil.toYMDString(DateUtil.toYMDDate((String) record.get(5))));
			} catch (ParseException ex) {
				record.set(5, "(Error)");
			}

			try {
				record.set(6, DateUtil.toYMDString(DateUtil.toYMDDate((String) record.get(6))));
			} catch (ParseException ex) {
				record.set(6, "(Error)");
			}

			cells.add(row, record);
			row++;
		}
		// setDataList also enables or disables the buttons, so an empty result leaves them
		// disabled.
		setDataList(cells);
		recordCount = cells.size();
		dataExists = recordCount > 0;
		if (!dataExists) {
			showMessage(panel, "W00084", new Object[] { getWord("C10308") + getWord("C00500") });
			panel.ctrlBeginSegment.requestTextFocus();
		}
		return dataExists;
	}

	/**
	 * @param cells
	 */
	private void setDataList(Vector cells) {
		// The row count is set from the new cells before the data source is re-attached so the
		// table redraws with the right number of rows.
		panel.ds.setCells(cells);
		panel.ds.setNumRows(cells.size());
		panel.ssJournal.setDataSource(panel.ds);
		CellStyleModel defaultStyle = panel.ssJournal.getDefaultCellStyle();
		// The centered style copies the default style, so only the alignment of the two date
		// columns differs.
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		centerStyle.setHorizontalAlignment(0);
		panel.ssJournal.setCellStyle(-997, 5, centerStyle);
		panel.ssJournal.setCellStyle(-997, 6, centerStyle);

		panel.btnCopy.setEnabled(cells.size() > 0);
		panel.btnDelete.setEnabled(cells.size() > 0);
		panel.btnEdit.setEnabled(cells.size() > 0);

	}

	/**
	 * @return リクエストマップ
	 * @throws ParseException
	 */
	@SuppressWarnings("unchecked")
	private Map getSelectedRecord() throws ParseException {
		int nomRow = panel.ssJournal.getCurrentRow();
		TableDataModel model = panel.ssJournal.getDataSource();
		Map map = new HashMap();
		// Map keys match those read by modify and the edit dialog; column 0, the company code, is
		// not copied.
		map.put("knrCode", model.getTableDataItem(nomRow, 1));
		map.put("knrName", model.getTableDataItem(nomRow, 2));
		map.put("knrName_S", model.getTableDataItem(nomRow, 3));
		map.put("knrName_K", model.getTableDataItem(nomRow, 4));
		// Dates are turned back into Date objects because modify later casts these entries to
		// Date.
		map.put("strDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 5)));
		map.put("endDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 6)));
		return map;
	}

	/**
	 * マスタデータに対する処理を一括で行う
	 * 
	 * @param map データリスト
	 * @param isInsert true:新規 false:修正
	 * @throws IOException サーバ通信時に、例外が発生した場合
	 */
	private void modify(Map map, boolean isInsert) throws IOException, TRequestException {

		// The same method serves insert, update and copy, and only the flag differs; dates go out
		// in full date-time format.
		addSendValues("flag", isInsert ? "insert" : "update");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("knrCode", (String) map.get("knrCode"));
		addSendValues("knrName", (String) map.get("knrName"));
		addSendValues("knrName_S", (String) map.get("knrName_S"));
		addSendValues("knrName_K", (String) map.get("knrName_K"));
		addSendValues("strDate", DateUtil.toYMDHMSString((Date) map.get("strDate")));
		addSendValues("endDate", DateUtil.toYMDHMSString((Date) map.get("endDate")));
		addSendValues("prgID", "MPC0120");
		// A failed request throws so the calling action skips the grid update.
		if (!request(TARGET_SERVLET)) {
			throw new TRequestException();
		}
	}

	/**
	 * 対象データを削除する
	 */
	void delete() {

		if (showConfirmMessage(panel, "Q00016", new Object[] { "" })) {// 削除しますか
			try {
				int nomRow = panel.ssJournal.getCurrentRow();
				TableDataModel model = panel.ssJournal.getDataSource();
				// The company code comes from column 0 of the selected row, not from the login
				// user.
				String kaiCode = (String) model.getTableDataItem(nomRow, 0);
				String knrCode = (String) model.getTableDataItem(nomRow, 1);
				addSendValues("flag", "delete");
				addSendValues("kaiCode", kaiCode);
				addSendValues("knrCode", knrCode);
				// The grid row is removed only after the server reports success.
				if (request(TARGET_SERVLET)) {
					deleteSpreadRow(); // 一覧grid削除後、選択行
				} else {
					errorHandler(panel);
				}
			} catch (IOException e) {
				errorHandler(panel, e, "E00009");
			}
		} else {
			return;
		}
	}

	/**
	 * 画面削除後、一覧gridを処理する
	 */
	@SuppressWarnings("unchecked")
	private void deleteSpreadRow() {
		int row = panel.ssJournal.getCurrentRow();

		JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		Vector<Vector> cells = deleteDs.getCells();
		// The row is removed by its contents, not by index, so the current selection decides which
		// row goes.
		Vector rowData = cells.get(row);
		cells.remove(rowData);

		deleteDs.setCells(cells);
		deleteDs.setNumRows(cells.size());
		panel.ssJournal.setDataSource(deleteDs);

		// After a deletion the selection and both scrollbars go back to the first row.
		if (cells.size() == 0) {
			panel.ssJournal.setRowSelection(-999, 0);
		} else {
			selectSpreadRow(0);
			panel.ssJournal.getVertSB().setValue(0);
			panel.ssJournal.getHorizSB().setValue(0);
		}
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * 指定した行を選択する
	 * 
	 * @param row
	 */
	private void selectSpreadRow(int row) {
		panel.ssJournal.setRowSelection(row, row);
		panel.ssJournal.setCurrentCell(row, 0);
	}

	/**
	 * ボタン制御
	 * 
	 * @param boo
	 */
	void lockBtn(boolean boo) {
		// Same rule setDataList applies: these three actions need a selected row to exist.
		panel.btnDelete.setEnabled(boo);// removeボタン
		panel.btnEdit.setEnabled(boo);// editボタン
		panel.btnCopy.setEnabled(boo);// copyボタン
	}

	/**
	 * Excel出力ボタン制御
	 */
	void outptExcel() {
		// 出力しますか
		if (!showConfirmMessage(panel, "Q00011", new Object[] { "" })) {
			return;
		}
		try {
			panel.ctrlBeginSegment.getField().requestFocus();

			Map params = new HashMap();
			params.put("flag", "report");
			params.put("langCode", getLoginLanguage());
			// escapeJava turns characters such as quotes and non-ASCII letters into Java escape
			// sequences before the name is sent.
			params.put("prefixID", StringEscapeUtils.escapeJava(knrName));
			params.put("kaiCode", getLoginUserCompanyCode());
			params.put("beginKnrCode", panel.ctrlBeginSegment.getValue());
			params.put("endKnrCode", panel.ctrlEndSegment.getValue());

			// download receives the parameter map directly instead of values staged with
			// addSendValues.
			download(panel, TARGET_SERVLET, params);
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 管理区分、管理名称を取得する
	 * 
	 * @return 管理名称
	 */
	@SuppressWarnings("unchecked")
	public String companyControl() {
		try {
			String servletName = "MPC0010ConsolidatedCompanyPolicyMasterServlet";
			// Fetches the company policy record from a different servlet, using the login company.
			addSendValues("flag", "findone");
			addSendValues("kaiCode", getLoginUserCompanyCode());

			if (!request(servletName)) {
				errorHandler(panel);
			} else {
				List result = super.getResultList();
				if (result != null && result.size() > 0) {
					List inner = (List) result.get(0);
					// Positions 8 and 11 of the first result row hold the management division and
					// name.
					knrKbn = (String) inner.get(8);
					knrName = (String) inner.get(11);
				}
				// A missing division, division "0" or an empty name falls back to the C10011 word.
				if (Util.isNullOrEmpty(knrKbn) || "0".equals(knrKbn) || Util.isNullOrEmpty(knrName)) {
					knrKbn = "0";
					knrName = getWord("C10011");
				}

				return knrName;
			}
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
		// If the request or I/O fails, whatever knrName already holds is returned unchanged.
		return knrName;
	}
}
