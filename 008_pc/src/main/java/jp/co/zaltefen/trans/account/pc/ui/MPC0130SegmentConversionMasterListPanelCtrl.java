/*
 * Runs a list screen for segment conversion records. It reads the company policy to decide which
 * of three management divisions can be chosen, then loads rows from
 * MPC0130SegmentConversionMasterServlet for a begin/end code range. It keeps the JClass table in
 * step after each insert, update, copy or delete. Each server call except the print download
 * queues parameters with addSendValues, calls request, then reads getResultList as a list of
 * string lists. In each loaded row the raw column 6 code is copied to column 11 and column 6 is
 * replaced by a label from sgmKbnMap, so later reads of the division must use column 11. The two
 * range pickers are built in init, which runs later on the event queue, because their servlet
 * depends on the radio that getDrillDown selects.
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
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
 * セグメント変換マスタ一覧Controler
 */
public class MPC0130SegmentConversionMasterListPanelCtrl extends TPanelCtrlBase {

	/** PROGRAM_ID */
	private static final String PROGRAM_ID = "MPC0130";

	/** InsertKBN */
	private static int INSERT_KBN = 0;

	/** UpdateKBN */
	private static int UPD_KBN = 1;

	/** サーブレットクラス名 */
	private static final String TARGET_SERVLET = "MPC0130SegmentConversionMasterServlet";

	/** メンテナンスパネル */
	private MPC0130SegmentConversionMasterListPanel panel;

	/** 管理区分マップ */
	private Map<String, String> knrKbnMap;

	/** セグメント区分マップ */
	private Map<String, String> sgmKbnMap;

	/** 管理区分 */
	String knrKbn;

	/** Segmentマスター サーブレットクラス名 */
	String KNRTARGET_SERVLET;

	/** 振替先セグメント(開始) */
	REFDialogCtrl refBeginSet;

	/** 振替先セグメント(終了) */
	REFDialogCtrl refEndSet;

	/**
	 * パネルコントローラ
	 */
	public MPC0130SegmentConversionMasterListPanelCtrl() {

		// Builds the panel and sets up the division radios before sgmKbnMap exists; getDrillDown
		// never reads that map, so this order is allowed.
		try {
			// メイン画面
			panel = new MPC0130SegmentConversionMasterListPanel(this);
			// Enables and selects the division radios from the company policy; init later reads
			// that selection through knrKbnRef.
			getDrillDown();

			// セグメント区分マップ
			sgmKbnMap = new LinkedHashMap<String, String>();
			// Maps the division codes "0" to "8" to display labels, in insertion order, and this
			// map is also passed to the edit dialogs. Code "0" maps to null, so a row with that
			// code shows an empty cell in column 6.
			sgmKbnMap.put("0", null);// 直仕訳
			sgmKbnMap.put("1", getWord("C00467"));// 科目
			sgmKbnMap.put("2", getWord("C00408"));// 補助
			sgmKbnMap.put("3", getWord("C01025") + getWord("C00127"));// ｾｸﾞ1-
			sgmKbnMap.put("4", getWord("C01027") + getWord("C00127"));// ｾｸﾞ2-
			sgmKbnMap.put("5", getWord("C01029") + getWord("C00127"));// ｾｸﾞ3-
			sgmKbnMap.put("6", getWord("C01031") + getWord("C00127"));// ｾｸﾞ4-
			sgmKbnMap.put("7", getWord("C01033") + getWord("C00127"));// ｾｸﾞ5-
			sgmKbnMap.put("8", getWord("C01035") + getWord("C00127"));// ｾｸﾞ6-

			// ボタンロック
			this.lockBtn(false);
		} catch (Exception e) {
			// Any exception from building the panel or the maps is reported with message E00010,
			// and the constructor still goes on to schedule init.
			errorHandler(panel.getParentFrame(), e, "E00010", new Object[0]);
		}

		// Deferring init until after the constructor returns means refBeginSet and refEndSet stay
		// null until this Runnable has run on the event thread.
		EventQueue.invokeLater(new Runnable() {

			public void run() {
				// Wires the two range pickers, then applies the current radio choice to them.
				init();
			}
		});
	}

	/**
	 * Creates the begin and end reference controls for the range fields and gives each one lookup
	 * keys and a commit hook, then runs knrKbnRef to set their servlet.
	 */
	void init() {

		// 開始セグメント
		refBeginSet = new REFDialogCtrl(panel.ctrlBeginConsolidatedSegment, panel.getParentFrame());

		// The same column labels and title words are used for both pickers, so the begin and end
		// lookups look the same.
		refBeginSet.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160")); // 列ラベル
		refBeginSet.setShowsMsgOnError(false); // エラー時のメッセージ表示
		// Each lookup sends the login company plus the other field's current text ("endCode" here,
		// "beginCode" for the end picker), so each picker can take the opposite end of the range
		// into account.
		refBeginSet.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {

				Map<String, String> keys = new HashMap<String, String>();
				keys.put("kaiCode", getLoginUserCompanyCode());
				keys.put("endCode", panel.ctrlEndConsolidatedSegment.getField().getText());
				return keys;
			}
		});
		// The verifier refreshes the displayed name and always returns true, so focus can leave
		// the field even when the code is not found.
		panel.ctrlBeginConsolidatedSegment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				refBeginSet.refreshName();
				return true;
			}
		});

		// 終了セグメント
		refEndSet = new REFDialogCtrl(panel.ctrlEndConsolidatedSegment, panel.getParentFrame());

		refEndSet.setColumnLabels("C02462", "C02463", getWord("C10276") + getWord("C00160")); // 列ラベル
		refEndSet.setShowsMsgOnError(false); // エラー時のメッセージ表示
		refEndSet.setREFListener(new REFAdapter() {

			@Override
			public Map primaryKeysAppending() {

				Map<String, String> keys = new HashMap<String, String>();
				keys.put("kaiCode", getLoginUserCompanyCode());
				keys.put("beginCode", panel.ctrlBeginConsolidatedSegment.getField().getText());
				return keys;
			}
		});
		panel.ctrlEndConsolidatedSegment.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				refEndSet.refreshName();
				return true;
			}
		});
		knrKbnRef();
	}

	/**
	 * セグメント区分設定
	 */
	void knrKbnRef() {
		// The three radios are checked one after another and each match overwrites the title and
		// servlet, so if none is selected KNRTARGET_SERVLET keeps its earlier value.
		if (panel.rdoSegment1Division.isSelected()) {
			// 振替先
			refBeginSet.setTitleID(getWord("C10009") + getWord("C00319") + getWord("C00500"));
			refEndSet.setTitleID(getWord("C10009") + getWord("C00319") + getWord("C00500"));
			KNRTARGET_SERVLET = "MPC0100SegmentDivision1MasterServlet";
		}

		if (panel.rdoSegment2Division.isSelected()) {
			// 振替先
			refBeginSet.setTitleID(getWord("C10010") + getWord("C00319") + getWord("C00500"));
			refEndSet.setTitleID(getWord("C10010") + getWord("C00319") + getWord("C00500"));
			KNRTARGET_SERVLET = "MPC0110SegmentDivision2MasterServlet";
		}

		if (panel.rdoSegment3Division.isSelected()) {
			// 振替先
			refBeginSet.setTitleID(getWord("C10011") + getWord("C00319") + getWord("C00500"));
			refEndSet.setTitleID(getWord("C10011") + getWord("C00319") + getWord("C00500"));
			KNRTARGET_SERVLET = "MPC0120SegmentDivision3MasterServlet";
		}

		// Both pickers point to the same division master servlet, so begin and end codes come from
		// one list.
		refBeginSet.setTargetServlet(KNRTARGET_SERVLET);
		refEndSet.setTargetServlet(KNRTARGET_SERVLET);
		// Clears both codes and their notice text so a code picked under another division is not
		// carried over.
		panel.ctrlBeginConsolidatedSegment.setValue("");
		panel.ctrlBeginConsolidatedSegment.setNoticeValue("");

		panel.ctrlEndConsolidatedSegment.setValue("");
		panel.ctrlEndConsolidatedSegment.setNoticeValue("");

	}

	/**
	 * パネル取得
	 * 
	 * @return TPanelBusiness
	 */
	public TPanelBusiness getPanel() {
		// Returns the panel that the base class shows.
		return panel;
	}

	/**
	 * マスタ情報検索
	 */
	boolean finds() {
		// The range check runs on the client. If it fails, no request is sent, the begin field
		// gets focus and false is returned.
		try {

			// 開始<=終了のチェック
			if (!Util.isSmallerThen(panel.ctrlBeginConsolidatedSegment.getValue(),
					panel.ctrlEndConsolidatedSegment.getValue())) {
				this.showMessage(panel, "W00036", "");
				panel.ctrlBeginConsolidatedSegment.getField().requestFocus();
				return false;
			}
			// Returns reflesh's result, which is false when the request fails or the search finds
			// no rows.
			return reflesh();
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
			return false;
		}
	}

	/**
	 * 新規按鈕行為控制
	 */
	void insert() {
		// Opens the edit dialog for a new record, saves it, then reloads only that record into the
		// table.
		try {
			MPC0130SegmentConversionMasterEditDialogCtrl dialog = new MPC0130SegmentConversionMasterEditDialogCtrl(panel
				.getParentFrame(), "C01698");

			// デフォルトセット
			String kbn = "1";
			// kbn starts as "1", so the dialog opens on division 1 even when no radio is selected.
			if (panel.rdoSegment1Division.isSelected()) {
				kbn = "1";
			} else if (panel.rdoSegment2Division.isSelected()) {
				kbn = "2";
			} else if (panel.rdoSegment3Division.isSelected()) {
				kbn = "3";
			}

			// The dialog takes both maps and the preset division before show, and it is read right
			// after show returns.
			dialog.setSgmKbnMap(sgmKbnMap);
			dialog.setKnrKbn(knrKbnMap, kbn);
			dialog.knrKbnRef(kbn);
			dialog.show();

			// 設定ボタンで終了か確認
			if (!dialog.isSettle()) {
				return;
			}
			// Sends the insert; if the request fails, TRequestException skips the table update and
			// ends in the catch below.
			modify(dialog.getDataList(), true);

			// 保存成功後、ボタンアンロック、仕訳出力ボタンをアンロック
			unlockBtn();

			// 得到返回值
			String sgmKbn = dialog.getDataList().get("knrKbn").toString();
			// These four dialog values are the key used to fetch the saved record back. A missing
			// key here gives a NullPointerException, which the catch reports.
			String hsnKaiCode = dialog.getDataList().get("hsnKaiCode").toString();
			String hsnSgmKbn = dialog.getDataList().get("hsnSgmKbn").toString();
			String hsnSgmCode = dialog.getDataList().get("hsnSgmCode").toString();

			// spreadsheet追加行取得
			modifySpreadRow(sgmKbn, hsnKaiCode, hsnSgmKbn, hsnSgmCode, INSERT_KBN);
			// unlockBtn has already run, but modifySpreadRow sets the delete, edit and copy
			// buttons again from the row count.
			return;

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}
	}

	/**
	 * 変更按鈕行為控制
	 */
	void update() {
		try {

			MPC0130SegmentConversionMasterEditDialogCtrl dialog = new MPC0130SegmentConversionMasterEditDialogCtrl(panel
				.getParentFrame(), "C00977");

			// Reads the current row; nothing happens when its column 1 division is empty.
			int nomRow = panel.ssJournal.getCurrentRow();

			TableDataModel model = panel.ssJournal.getDataSource();

			// セグメント区分がNullの場合、処理終了
			if (Util.isNullOrEmpty(model.getTableDataItem(nomRow, 1))) {
				return;
			}

			Map<String, Object> map = new TreeMap<String, Object>();

			// 変更先
			map = getSelectedRecord();
			// getSelectedRecord sets flag "insert", so this overwrites it to tell the dialog the
			// record is being changed.
			map.put("flag", "update");

			// Unlike insert, no preset division is passed; the dialog gets its values from the
			// selected row through setValues.
			dialog.setKnrKbn(knrKbnMap);
			dialog.setSgmKbnMap(sgmKbnMap);
			dialog.setValues(map);
			dialog.show();

			// 設定ボタンで終了か確認
			if (!dialog.isSettle()) {
				// Cancelling the dialog leaves the server and the table unchanged.
				return;
			}
			// 変更処理
			modify(dialog.getDataList(), false);

			// 得到返回值
			String sgmKbn = dialog.getDataList().get("knrKbn").toString();
			// The record is fetched again by the key returned from the dialog, and UPD_KBN makes
			// it replace the current row.
			String hsnKaiCode = dialog.getDataList().get("hsnKaiCode").toString();
			String hsnSgmKbn = dialog.getDataList().get("hsnSgmKbn").toString();
			String hsnSgmCode = dialog.getDataList().get("hsnSgmCode").toString();

			// spreadsheet更新行取得
			modifySpreadRow(sgmKbn, hsnKaiCode, hsnSgmKbn, hsnSgmCode, UPD_KBN);
			return;

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}
	}

	/**
	 * 複写按鈕行為控制
	 */
	public void copy() {
		try {
			MPC0130SegmentConversionMasterEditDialogCtrl dialog = new MPC0130SegmentConversionMasterEditDialogCtrl(panel
				.getParentFrame(), "C01738");

			// A copy starts from the selected row but is saved with modify(..., true) and appended
			// as a new row.
			int nomRow = panel.ssJournal.getCurrentRow();

			TableDataModel model = panel.ssJournal.getDataSource();

			// セグメント区分がNullの場合、処理終了
			if (Util.isNullOrEmpty(model.getTableDataItem(nomRow, 1))) {
				return;
			}

			Map<String, Object> map = new TreeMap<String, Object>();

			// 複写元
			map = getSelectedRecord();
			// Puts "insert" in again, which is the same value getSelectedRecord already stored.
			map.put("flag", "insert");

			dialog.setKnrKbn(knrKbnMap);
			dialog.setSgmKbnMap(sgmKbnMap);
			dialog.setValues(map);
			dialog.show();

			// 設定ボタンで終了か確認
			if (!dialog.isSettle()) {
				return;
			}
			// 追加処理
			modify(dialog.getDataList(), true);

			// 得到返回值
			String sgmKbn = dialog.getDataList().get("knrKbn").toString();
			String hsnKaiCode = dialog.getDataList().get("hsnKaiCode").toString();
			String hsnSgmKbn = dialog.getDataList().get("hsnSgmKbn").toString();
			String hsnSgmCode = dialog.getDataList().get("hsnSgmCode").toString();

			// spreadsheet追加行取得
			modifySpreadRow(sgmKbn, hsnKaiCode, hsnSgmKbn, hsnSgmCode, INSERT_KBN);
			return;

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}
	}

	/**
	 * spreadsheet更新行取得
	 * 
	 * @param sgmKbn セグメント区分
	 * @param hsnKaiCode 会社コード
	 * @param hsnSgmKbn 振替先
	 * @param hsnSgmCode 振替先コード
	 * @param updKbn 修正区分
	 * 
	 * @throws TRequestException
	 * @throws IOException
	 */
	private void modifySpreadRow(String sgmKbn, String hsnKaiCode, String hsnSgmKbn, String hsnSgmCode, int updKbn)
		throws TRequestException, IOException {

		// Fetches the saved record and places it in the row list: appended for INSERT_KBN, or
		// replacing the current row for UPD_KBN.
		Vector<Vector> cells = setModifyCell(sgmKbn, hsnKaiCode, hsnSgmKbn, hsnSgmCode, updKbn);

		TTable ssPanelSpread = panel.ssJournal;
		// The current row is read before setDataList, so the update branch and the scroll height
		// use the row that was selected before the refresh.
		int row = ssPanelSpread.getCurrentRow();

		// The full list goes back to the panel, even when the fetch found nothing and cells is
		// unchanged.
		panel.setDataList(cells);

		// spreadsheet選択更新行
		if (cells.size() == 0) {

			// With no rows there is nothing to select, so the selection call gets a negative row.
			ssPanelSpread.setRowSelection(-999, 0);
		} else {

			// 修正区分により、選択行が異なる
			if (updKbn == INSERT_KBN) {

				// After an append the new record is the last row. For example, 5 rows gives
				// lastRow 4, and with a 20-pixel row height the vertical scroll is set to 80.
				if (cells.size() != 1) {
					int lastRow = cells.size() - 1;
					this.selectSpreadRow(lastRow);
					ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
				} else {
					// With one row, that row is the new record, so it is selected without
					// scrolling.
					this.selectSpreadRow(0);
				}

			} else if (updKbn == UPD_KBN) {

				// spreadsheet選択1行
				this.selectSpreadRow(row);
				// Keeps the edited row selected and scrolls by its index times the row height.
				ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));

			}

			// 表選択一番左
			ssPanelSpread.getHorizSB().setValue(0);
		}

		// データ無し場合、ボタンロック
		this.lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * 新規した情報を取得
	 * 
	 * @param sgmKbn セグメント区分
	 * @param hsnKaiCode 会社コード
	 * @param hsnSgmKbn 振替先
	 * @param hsnSgmCode 振替先コード
	 * @param updKbn 修正区分
	 * @return Vector
	 * @throws IOException
	 * @throws TRequestException
	 */
	private Vector<Vector> setModifyCell(String sgmKbn, String hsnKaiCode, String hsnSgmKbn, String hsnSgmCode,
		int updKbn) throws IOException, TRequestException {
		// Queries the saved record by its full key and returns the table's cell vector after
		// inserting or replacing that record.
		String kaiCode = getLoginUserCompanyCode();

		// flag "find" with the key fields gets the matching record back from the same servlet that
		// reflesh uses.
		addSendValues("flag", "find");
		addSendValues("kaiCode", kaiCode);
		addSendValues("knrKbn", Util.avoidNull(sgmKbn));
		addSendValues("hsnKaiCode", Util.avoidNull(hsnKaiCode));
		addSendValues("hsnSgmKbn", Util.avoidNull(hsnSgmKbn));
		addSendValues("hsnSgmCode", Util.avoidNull(hsnSgmCode));
		// pkKaiCode takes the same value as hsnKaiCode.
		addSendValues("pkKaiCode", Util.avoidNull(hsnKaiCode));

		// A failed request throws, so the caller's catch reports it and the table is not changed.
		if (!request(TARGET_SERVLET)) {
			throw new TRequestException();
		}

		// 表セル情報を取得
		JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		// Works on the vector returned by the table's data source rather than on a new vector,
		// unlike reflesh.
		Vector<Vector> cells = modifyDs.getCells();
		Iterator recordIte = getResultList().iterator();

		// 検索結果ない場合、エラーメッセージ
		if (!recordIte.hasNext()) {
			// When nothing is found the user is warned, focus goes to the begin field, and cells
			// is returned unchanged.
			this.showMessage(panel, "W00084", "C10160");
			panel.ctrlBeginConsolidatedSegment.getField().requestFocus();
			return cells;
		}

		// One vector is filled for the fetched record; when more than one record comes back, later
		// values overwrite earlier ones by column index.
		Vector<String> colum = new Vector<String>();

		int row = 0;

		while (recordIte.hasNext()) {

			// Each record is a list of strings copied into columns by position.
			Iterator dataIte = ((List) recordIte.next()).iterator();
			int column = 0;
			while (dataIte.hasNext()) {
				// 右表の情報を置き換え
				colum.add(column, (String) dataIte.next());
				// Every record needs at least 12 columns, because Vector.set(11, ...) throws when
				// the size is 11 or less.
				column++;
			}

			// 右表セグメント区分(セグメント1)情報を詰める
			colum.set(11, colum.get(6));

			// (摘要)区分コードを日本語に変換
			colum.set(6, sgmKbnMap.get(colum.get(6)));

			// 開始日、終了日フォーマット
			try {
				// Parsing and then formatting the dates brings columns 9 and 10 to the YMD display
				// form. A ParseException is reported and the loop goes on with the raw text left
				// in place.
				colum.set(9, DateUtil.toYMDString(DateUtil.toYMDDate(colum.get(9))));
				colum.set(10, DateUtil.toYMDString(DateUtil.toYMDDate(colum.get(10))));
			} catch (ParseException ex) {
				errorHandler(panel.getParentFrame(), ex);
			}
			row++;
		}

		// 修正区分により、挿入位置が異なる
		if (updKbn == INSERT_KBN) {
			// INSERT_KBN appends the record, matching the last-row selection in modifySpreadRow.
			cells.add(cells.size(), colum);
		} else if (updKbn == UPD_KBN) {
			// UPD_KBN overwrites the current row in place, so the row index must still point at
			// the edited record.
			cells.set(panel.ssJournal.getCurrentRow(), colum);
		}

		return cells;
	}

	/**
	 * 選択したレコード
	 * 
	 * @return map
	 * @throws ParseException
	 */
	private Map<String, Object> getSelectedRecord() throws ParseException {

		// Builds the dialog input map from the current row's cells.
		int nomRow = panel.ssJournal.getCurrentRow();
		TableDataModel model = panel.ssJournal.getDataSource();

		Map<String, Object> map = new TreeMap<String, Object>();

		// Column 1 holds the management division and columns 2 and 3 hold the management code and
		// name.
		map.put("knrKbn", model.getTableDataItem(nomRow, 1));
		map.put("hsnKnrCode", model.getTableDataItem(nomRow, 2));
		map.put("hsnKnrNameS", model.getTableDataItem(nomRow, 3));

		map.put("hsnKaiCode", model.getTableDataItem(nomRow, 4));
		map.put("hsnKaiNames", model.getTableDataItem(nomRow, 5));

		// Column 11 is used because column 6 has been replaced by the label from sgmKbnMap, while
		// column 11 still holds the raw code.
		map.put("hsnSgmKbn", model.getTableDataItem(nomRow, 11));
		map.put("hsnSgmCode", model.getTableDataItem(nomRow, 7));
		map.put("hsnSgmNameS", model.getTableDataItem(nomRow, 8));

		// 開始日
		map.put("strDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 9)));
		// 終了日
		map.put("endDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 10)));

		// Callers can overwrite this flag: update sets "update" and copy keeps "insert".
		map.put("flag", "insert");

		return map;
	}

	/**
	 * 画面起動時データ取得とドリルダウン
	 */
	public void getDrillDown() {
		try {
			// Loads the company policy and uses columns 6, 7 and 8 of its first record as the
			// on/off flags for the three divisions.
			String kaiCode = getLoginUserCompanyCode();

			// flag "findone" asks the policy servlet for one record of the login company.
			addSendValues("flag", "findone");
			addSendValues("kaiCode", kaiCode);

			// If the request fails, errorHandler is called and the screen is left in its initial
			// state.
			if (!request("MPC0010ConsolidatedCompanyPolicyMasterServlet")) {
				errorHandler(panel);
				return;
			}
			List result = super.getResultList();

			// knrKbnMap is created before the empty check, so it is empty, not null, when no
			// policy row exists.
			knrKbnMap = new LinkedHashMap<String, String>();
			Iterator ite = result.iterator();

			// 取得結果がない場合、入力不可
			if (!ite.hasNext()) {

				// Without a policy row the screen is made read-only: search, add and print are
				// disabled, and the range fields stay enabled but cannot be edited or opened.
				panel.btnNew.setEnabled(false); // 追加ボタン
				panel.btnSearch.setEnabled(false); // 検索ボタン

				panel.btnListOutput.setEnabled(false); // 印刷ボタン

				panel.ctrlBeginConsolidatedSegment.setEnabled(true);
				panel.ctrlBeginConsolidatedSegment.setEditable(false);
				panel.ctrlBeginConsolidatedSegment.setButtonEnabled(false);

				panel.ctrlEndConsolidatedSegment.setEnabled(true);
				panel.ctrlEndConsolidatedSegment.setEditable(false);
				panel.ctrlEndConsolidatedSegment.setButtonEnabled(false);

				panel.ssJournal.setEnabled(false); // Spread本体
				panel.rdoSegment1Division.setEnabled(false);
				panel.rdoSegment2Division.setEnabled(false);
				panel.rdoSegment3Division.setEnabled(false);
				return;
			}
			// Only the first record is read; any further records are ignored.
			List inner = (List) ite.next();
			// The flags are stored under knrKbn1 to knrKbn3, and this map is passed to each edit
			// dialog.
			knrKbnMap.put("knrKbn1", (String) inner.get(6));
			knrKbnMap.put("knrKbn2", (String) inner.get(7));
			knrKbnMap.put("knrKbn3", (String) inner.get(8));

			// When all three flags are "0", the screen is locked the same way as when the policy
			// is missing.
			if (knrKbnMap.get("knrKbn1").equals("0") && knrKbnMap.get("knrKbn2").equals("0")
				&& knrKbnMap.get("knrKbn3").equals("0")) {

				panel.btnNew.setEnabled(false); // 追加ボタン
				panel.btnSearch.setEnabled(false); // 検索ボタン

				panel.btnListOutput.setEnabled(false); // 印刷ボタン

				panel.ctrlBeginConsolidatedSegment.setEnabled(true);
				panel.ctrlBeginConsolidatedSegment.setEditable(false);
				panel.ctrlBeginConsolidatedSegment.setButtonEnabled(false);

				panel.ctrlEndConsolidatedSegment.setEnabled(true);
				panel.ctrlEndConsolidatedSegment.setEditable(false);
				panel.ctrlEndConsolidatedSegment.setButtonEnabled(false);

				panel.ssJournal.setEnabled(false); // Spread本体
				panel.rdoSegment1Division.setEnabled(false);
				panel.rdoSegment2Division.setEnabled(false);
				panel.rdoSegment3Division.setEnabled(false);
				return;
			}
			// A radio is enabled only when its flag is exactly "1"; any other value leaves it
			// disabled.
			panel.rdoSegment1Division.setEnabled(knrKbnMap.get("knrKbn1").equals("1"));
			panel.rdoSegment2Division.setEnabled(knrKbnMap.get("knrKbn2").equals("1"));
			panel.rdoSegment3Division.setEnabled(knrKbnMap.get("knrKbn3").equals("1"));

			// The first enabled division is selected, in order 1, 2, 3. For example, flags
			// "0","1","1" select division 2.
			if (knrKbnMap.get("knrKbn1").equals("1")) {
				panel.rdoSegment1Division.setSelected(true);
				return;
			} else if (knrKbnMap.get("knrKbn2").equals("1")) {
				panel.rdoSegment2Division.setSelected(true);
				return;
			} else if (knrKbnMap.get("knrKbn3").equals("1")) {
				panel.rdoSegment3Division.setSelected(true);
				return;
			}

		} catch (Exception e) {
			// Exceptions in this method, including a NullPointerException from a null flag value,
			// are reported with message E00009.
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}
	}

	/**
	 * 明細情報検索
	 * 
	 * @return データが存在する場合true
	 * @throws IOException
	 */
	private boolean reflesh() throws IOException {

		// Loads every record for the selected division and code range and replaces the whole table
		// with them.
		boolean isDataFind = true;

		String kaiCode = getLoginUserCompanyCode();

		// 開始セグメント
		String beginHsnKnrCode = panel.ctrlBeginConsolidatedSegment.getValue().trim();
		// 終了セグメント
		String endHsnKnrCode = panel.ctrlEndConsolidatedSegment.getValue().trim();

		// 左表検索
		addSendValues("flag", "find");
		// knrKbn is sent only for a selected radio, and when none is selected the request carries
		// no division.
		addSendValues("kaiCode", kaiCode);

		// The radios are checked one after another, so each match overwrites any knrKbn queued
		// earlier.
		if (panel.rdoSegment1Division.isSelected()) {
			addSendValues("knrKbn", "1");
		}

		if (panel.rdoSegment2Division.isSelected()) {
			addSendValues("knrKbn", "2");
		}

		if (panel.rdoSegment3Division.isSelected()) {
			addSendValues("knrKbn", "3");
		}
		addSendValues("beginHsnKnrCode", Util.avoidNull(beginHsnKnrCode)); // セグメント
		addSendValues("endHsnKnrCode", Util.avoidNull(endHsnKnrCode)); // セグメント

		// If the request fails, the old table contents stay and false is returned.
		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
			return false;
		}

		// 表セル情報を取得
		Vector<Vector> cells = new Vector<Vector>();
		// An empty result still goes through setDataList below, so a search with no hits clears
		// the table.
		Iterator recordIte = getResultList().iterator();

		// 検索結果ない場合、エラーメッセージ
		if (!recordIte.hasNext()) {
			this.showMessage(panel, "W00084", "C10160");
			panel.ctrlBeginConsolidatedSegment.getField().requestFocus();
			// The warning is shown, but the method goes on so that the empty row list is still
			// set.
			isDataFind = false;
		}

		int row = 0;
		while (recordIte.hasNext()) {

			// Each record gets its own vector, so rows do not share storage as they can in
			// setModifyCell.
			Iterator dataIte = ((List) recordIte.next()).iterator();

			// 左表セルに情報を詰める
			Vector<String> colum = new Vector<String>();
			int column = 0;
			while (dataIte.hasNext()) {
				colum.add(column, (String) dataIte.next());
				column++;
			}
			// 右表セグメント区分(セグメント1)情報を詰める
			colum.set(11, colum.get(6));

			// (摘要)区分コードを日本語に変換
			colum.set(6, sgmKbnMap.get(colum.get(6)));
			// 開始日付、終了日付かフォーマット
			try {
				// A ParseException is reported, and the row keeps its raw date text but is still
				// added.
				colum.set(9, DateUtil.toYMDString(DateUtil.toYMDDate(colum.get(9))));
				colum.set(10, DateUtil.toYMDString(DateUtil.toYMDDate(colum.get(10))));
			} catch (ParseException ex) {
				errorHandler(panel.getParentFrame(), ex);
			}
			// Rows are added in the order the server returns them.
			cells.add(row, colum);
			row++;
		}
		// Hands the new rows to the panel, which rebuilds the table from them.
		panel.setDataList(cells);

		return isDataFind;
	}

	/**
	 * 表フォーカスをとる時の処理 右表の情報を表示
	 */
	void enter() {
		try {
			// Runs when the table gets focus and enables or disables the row buttons from the
			// current row.
			int nomRow = panel.ssJournal.getCurrentRow();

			TableDataModel model = panel.ssJournal.getDataSource();

			// セグメント区分 null、ボタンロック
			if (Util.isNullOrEmpty(model.getTableDataItem(nomRow, 1))) {
				// A row with an empty division disables delete, edit and copy.
				this.lockBtn(false);
			} else {
				this.unlockBtn();
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e);
		}
	}

	/**
	 * 当画面で、追加あるいは、修正する情報を、サーバに連絡
	 * 
	 * @param map
	 * @param isInsert 追加の場合true
	 * @throws IOException
	 */
	private void modify(Map map, boolean isInsert) throws IOException, TRequestException {

		// The same call serves insert and update, chosen by isInsert.
		super.addSendValues("flag", isInsert ? "insert" : "update");
		super.addSendValues("kaiCode", getLoginUserCompanyCode());
		super.addSendValues("knrKbn", (String) map.get("knrKbn"));
		super.addSendValues("hsnKnrCode", (String) map.get("hsnKnrCode"));
		super.addSendValues("hsnKaiCode", (String) map.get("hsnKaiCode"));
		super.addSendValues("hsnSgmKbn", (String) map.get("hsnSgmKbn"));
		super.addSendValues("hsnSgmCode", (String) map.get("hsnSgmCode"));

		// strDate and endDate must be Date objects in the map; any other type throws
		// ClassCastException before the request is sent.
		super.addSendValues("strDate", DateUtil.toYMDHMSString((Date) map.get("strDate")));
		super.addSendValues("endDate", DateUtil.toYMDHMSString((Date) map.get("endDate")));

		// The program ID and user ID are sent with every insert or update.
		super.addSendValues("prgID", PROGRAM_ID); // プログラムID
		super.addSendValues("usrID", getLoginUserID()); // ユーザID

		// A failed request is thrown, so callers stop and report it.
		if (!request(TARGET_SERVLET)) {
			throw new TRequestException();
		}
	}

	/**
	 * 削除ボタン
	 */
	void delete() {

		// 確認ダイアログを表示(削除しますか？)
		if (this.showConfirmMessage(panel, "Q00016", "")) {
			// The server work runs only after the user confirms.
			try {
				// 現在選択した行削除
				int nomRow = panel.ssJournal.getCurrentRow();

				TableDataModel model = panel.ssJournal.getDataSource();

				// The key comes from the row's own cells: column 0 for the company and column 11
				// for the raw division code, not the displayed label in column 6.
				String kaiCode = (String) model.getTableDataItem(nomRow, 0);
				String knrKbn1 = (String) model.getTableDataItem(nomRow, 1);
				String hsnKaiCode = (String) model.getTableDataItem(nomRow, 4);
				String hsnSgmKbn = (String) model.getTableDataItem(nomRow, 11);
				String hsnSgmCode = (String) model.getTableDataItem(nomRow, 7);

				super.addSendValues("flag", "delete");
				super.addSendValues("kaiCode", kaiCode);
				super.addSendValues("knrKbn", knrKbn1);
				super.addSendValues("hsnKaiCode", hsnKaiCode);
				super.addSendValues("hsnSgmKbn", hsnSgmKbn);
				super.addSendValues("hsnSgmCode", hsnSgmCode);

				// If the request fails the row stays in the table and the error is shown.
				if (!request(TARGET_SERVLET)) {
					errorHandler(panel);
					return;
				}
				// Spread行削除
				deleteSpreadRow();

			} catch (IOException e) {
				errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
			}
		}
	}

	/**
	 * spreadsheet選択行DELETE
	 */
	private void deleteSpreadRow() {

		// Removes the current row from the data source, then selects the first row or clears the
		// selection.
		int row = panel.ssJournal.getCurrentRow();
		JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();
		Vector<Vector> cells = deleteDs.getCells();
		// remove(Object) drops the first element equal to the current row's vector, not an element
		// chosen by index.
		Vector rowData = cells.get(row);
		cells.remove(rowData);

		// The data source is given its cells and row count again, then reattached, so the table
		// redraws with one row fewer.
		deleteDs.setCells(cells);
		deleteDs.setNumRows(cells.size());

		panel.ssJournal.setDataSource(deleteDs);

		// When rows are left, selection moves to row 0 and both scroll bars go back to the start.
		if (cells.size() == 0) {
			panel.ssJournal.setRowSelection(-999, 0);
		} else {
			// spreadsheet選択1行
			this.selectSpreadRow(0);
			// Scrolling to the top matches the move of the selection to row 0.
			panel.ssJournal.getVertSB().setValue(0);
			panel.ssJournal.getHorizSB().setValue(0);
		}

		// データ無し場合、ボタンロック
		this.lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * spreadsheet選択1行
	 * 
	 * @param row
	 */
	private void selectSpreadRow(int row) {
		// Selects one whole row and puts the current cell in its first column.
		panel.ssJournal.setRowSelection(row, row);
		panel.ssJournal.setCurrentCell(row, 0);
	}

	/**
	 * データ無し場合、ボタンロック <br>
	 * 選択行無し場合、ボタンロック
	 * 
	 * @param boo
	 */
	void lockBtn(boolean boo) {

		// データ無し場合、ボタンロック
		panel.btnDelete.setEnabled(boo); // 削除ボタン
		// Delete, edit and copy are always switched together; the print button is not changed
		// here.
		panel.btnEdit.setEnabled(boo); // 変更ボタン
		panel.btnCopy.setEnabled(boo); // 複写ボタン
	}

	/**
	 * 保存成功後、ボタンアンロック、仕訳出力ボタンをアンロック
	 */
	void unlockBtn() {
		// 保存成功後、ボタンアンロック、仕訳出力ボタンをアンロック
		panel.btnDelete.setEnabled(true);
		// Unlike lockBtn, this also enables the print button.
		panel.btnEdit.setEnabled(true);
		panel.btnCopy.setEnabled(true);
		// Print is enabled here because a save has just added data to list.
		panel.btnListOutput.setEnabled(true);
	}

	/**
	 * 印刷
	 */
	void outptExcel() {

		// Sends the same filters as reflesh to the print servlet and hands the file to download.
		try {
			// 確認ダイアログを表示
			if (!this.showConfirmMessage(panel, "Q00011", "")) {
				return;
			}
			// フォーカスを開始セグメントへ
			panel.ctrlBeginConsolidatedSegment.getField().requestFocus();

			// The conditions go in a map passed to download, not through addSendValues.
			Map<String, Object> conds = new HashMap<String, Object>();

			// 印刷用サーブレット呼び出し
			conds.put("flag", "report");
			// 左表反映用
			String kaiCode = getLoginUserCompanyCode();
			String beginHsnKnrCode = panel.ctrlBeginConsolidatedSegment.getValue().trim(); // セグメント開始
			String endHsnKnrCode = panel.ctrlEndConsolidatedSegment.getValue().trim(); // セグメント終了

			conds.put("kaiCode", kaiCode);

			// As in reflesh, knrKbn is left out when no radio is selected.
			if (panel.rdoSegment1Division.isSelected()) {
				conds.put("knrKbn", "1");
			}

			if (panel.rdoSegment2Division.isSelected()) {
				conds.put("knrKbn", "2");
			}

			if (panel.rdoSegment3Division.isSelected()) {
				conds.put("knrKbn", "3");
			}

			// Both ends of the range are trimmed and null-guarded the same way as in reflesh.
			conds.put("beginHsnKnrCode", Util.avoidNull(beginHsnKnrCode));
			conds.put("endHsnKnrCode", Util.avoidNull(endHsnKnrCode));
			// The login language is sent only with the print request.
			conds.put("langCode", getLoginLanguage());
			// flag "report" tells TARGET_SERVLET to produce the printed list instead of table
			// data; any exception is reported with message E00009.
			download(panel, TARGET_SERVLET, conds);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
		}

	}

}
