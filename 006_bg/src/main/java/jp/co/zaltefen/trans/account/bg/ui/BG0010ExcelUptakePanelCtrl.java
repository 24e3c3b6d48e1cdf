/*
 * Drives the Excel import screen: it reads .xls files from a chosen folder, uploads them to its
 * servlet, moves them to a backup folder and shows the server's per-file results in a table. Each
 * exchange clears the shared send values, adds a "flag" naming the server action, then calls
 * request or download. After every server action, init() reloads the list and setDataList rebuilds
 * the data source and the column-0 checkboxes that the other methods read back. Execute needs
 * checked rows with one year and one type code and no read errors, then takes a server lock, sends
 * one request per file and unlocks. The file lists filled by checkReadDate are used later by
 * readData.
 */
package jp.co.zaltefen.trans.account.bg.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JLabel;

import jp.co.zaltefen.trans.account.bg.entity.GA_YI_YAO;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * エクセル取込のコントローラー
 */
public class BG0010ExcelUptakePanelCtrl extends TPanelCtrlBase {

	/** 画面クラス */
	protected BG0010ExcelUptakePanel panel;

	/** サーブレット名 */
	private static final String TRAGET_SERVLET = "BG0010ExcelUptakeServlet";

	/** カラー(赤) */
	private static final Color COLOR_RED = Color.RED;

	/** カラー(黑) */
	private static final Color COLOR_BLA = Color.BLACK;

	/** プログラムID */
	private static final String prgId = "BG0010";

	/** 取込フォルダ配下Excel ファイルリスト */
	List<File> fileList = new ArrayList<File>();

	/** 取込フォルダ配下Excel ファイル名リスト */
	List<String> fileListName = new ArrayList<String>();

	/** 読込エラーファイル名リスト */
	List<String> readErrNameList = new ArrayList<String>();

	/** 執行エラーファイル名リスト */
	List<String> doErrNameList = new ArrayList<String>();

	/** データソース */
	JCVectorDataSource ds = new JCVectorDataSource();

	/** パネル部分の入力が入る */
	public BG0010ExcelUptakePanelCtrl() {

		// メイン画面
		panel = new BG0010ExcelUptakePanel(this);

		try {
			// ｾﾙスタイル(センタリング）
			CellStyleModel defaultStyle = panel.ssJournal.getDefaultCellStyle();

			// ---------------------------------------------------------------
			// データ一覧
			// ---------------------------------------------------------------
			// 年度 (-997: 全行, 0: 中央揃え)
			JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
			centerStyle.setHorizontalAlignment(0);
			panel.ssJournal.setCellStyle(-997, 2, centerStyle);

			// ---------------------------------------------------------------
			// データ一覧
			// ---------------------------------------------------------------
			// 件数 (4: 右揃え)
			JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
			rightStyle.setHorizontalAlignment(4);
			panel.ssJournal.setCellStyle(-997, 5, rightStyle);
			panel.ssJournal.setCellStyle(-997, 6, rightStyle);
			panel.ssJournal.setCellStyle(-997, 7, rightStyle);

			// Runs only after the column alignments are set; it fetches the list from the servlet
			// and fills the table.
			init();

			// checked in error listing
			panel.chkErrorListing.setSelected(true);

		} catch (Exception e) {
			// Any exception here, including one from init(), is reported with code E00010 rather
			// than thrown, so the controller is still built.
			errorHandler(panel, e, "E00010");
		}
	}

	/**
	 * 初期化
	 */
	private void init() {

		// Sends the "find" action and, on success, replaces the table with one row per returned
		// record.
		try {
			clearSendValues();

			// 自身のServletを呼び出し
			addSendValues("flag", "find");

			// On a failed request the old table is left untouched, because clearDataList has not
			// run yet.
			if (!request(TRAGET_SERVLET)) {
				errorHandler(this.panel);
				return;
			}

			// Empties the table and disables Delete and Execute; setDataList turns them on again
			// only if records come back.
			clearDataList();

			List<GA_YI_YAO> recordData = super.getResultDtoList(GA_YI_YAO.class);
			// An empty result moves focus to the Read button but still goes through setDataList,
			// which leaves the table empty.
			if (Util.isNullOrEmpty(recordData) || recordData.isEmpty()) {
				this.panel.btnReading.requestFocus();
			}

			// The text colours are set while the rows are built, before the new data source is
			// attached.
			setDataList(getOutPutData(recordData));

			this.panel.ssJournal.setRowSelection(0, 0);
			this.panel.ssJournal.setCurrentCell(0, 0);

		} catch (IOException e) {
			errorHandler(this.panel, e);
		}
	}

	/**
	 * 出力パラメ−タを設定すする
	 *
	 * @param recordData GA_YI_YAOList
	 * @return Vector
	 */
	private Vector getOutPutData(List<GA_YI_YAO> recordData) {

		// 出力バー
		Vector<Object> cells = new Vector<Object>();

		// カラム
		Vector<Object> colum = null;

		// columId is the table row index of the record being built, and bgSysNum walks its 8
		// columns.
		int columId = 0;

		int bgSysNum = 0;

		// 出力パラメ−タを設定すする
		for (GA_YI_YAO gyyBean : recordData) {

			// The row vector's positions match the table columns: 0 is a blank placeholder under
			// the checkbox component, 1 is the file name, 2 and 3 are the keys used by lock and
			// checkCell, and 5 to 7 are counts.
			colum = new Vector<Object>();

			// チェック
			colum.add(0, "");

			// ファイル名
			colum.add(1, gyyBean.getFILE_NAME());

			// 年度
			colum.add(2, gyyBean.getNENDO());

			// 種別コード
			colum.add(3, gyyBean.getBG_SYU_CODE());

			// 種別名称
			colum.add(4, gyyBean.getBG_SYU_NAME());

			// 取込行数
			colum.add(5, gyyBean.getCNT_DAT());

			// エラー件数
			colum.add(6, gyyBean.getCNT_Y_ERR());

			// エラー件数(仕訳)
			colum.add(7, gyyBean.getCNT_J_ERR());

			cells.add(colum);

			// エラー件数がない場合、黒色
			if (gyyBean.getCNT_Y_ERR() == 0 && gyyBean.getCNT_J_ERR() == 0) {

				for (bgSysNum = 0; bgSysNum < 8; bgSysNum++) {
					// Cloning the cell's current style and changing only its foreground keeps the
					// alignment set in the constructor.
					CellStyleModel style = (CellStyleModel) panel.ssJournal.getCellStyle(columId, bgSysNum).clone();
					style.setForeground(COLOR_BLA);
					panel.ssJournal.setCellStyle(columId, bgSysNum, style);
				}
			} else {

				// エラーがある場合、赤
				for (bgSysNum = 0; bgSysNum < 8; bgSysNum++) {
					CellStyleModel style = (CellStyleModel) panel.ssJournal.getCellStyle(columId, bgSysNum).clone();
					style.setForeground(COLOR_RED);
					panel.ssJournal.setCellStyle(columId, bgSysNum, style);
				}
			}

			columId++;
		}

		return cells;
	}

	/**
	 * データリストをクリアする
	 */
	private void clearDataList() {
		setDataList(new Vector());
	}

	/**
	 * セットデータ
	 *
	 * @param cells
	 */
	void setDataList(Vector cells) {

		// A new data source replaces ds on every call, so later reads of the table see only what
		// was loaded last.
		ds = new JCVectorDataSource();
		// Starts at 8 columns, then takes the width of the first row when there is one.
		ds.setNumColumns(8);
		ds.setNumRows(0);
		ds.setCells(cells);

		// 列数取得
		if (cells.size() > 0) {
			Vector rec = (Vector) cells.get(0);
			ds.setNumColumns(rec.size());
		}

		ds.setNumRows(cells.size());

		// Every row gets its own checkbox in column 0. The other methods cast getComponent(row, 0)
		// to TCheckBox, so each row relies on this.
		for (int i = 0; i < cells.size(); i++) {
			TCheckBox tCheckBox = new TCheckBox();
			tCheckBox.setOpaque(false);
			tCheckBox.setHorizontalAlignment(JLabel.CENTER);
			tCheckBox.addItemListener(cbxListener);
			panel.ssJournal.setComponent(i, 0, tCheckBox);
		}

		this.panel.ssJournal.setDataSource(ds);
		this.panel.ssJournal.setRowSelection(0, 0);
		this.panel.ssJournal.setCurrentCell(0, 0);

		// データがない時
		if (cells.size() > 0) {
			panel.btnDelete.setEnabled(true);
			panel.btnExecution.setEnabled(true);
		} else {
			panel.btnDelete.setEnabled(false);
			panel.btnExecution.setEnabled(false);
		}
	}

	/**
	 * 連動をさしていたところはフォーカスをカレントに戻す
	 */
	private ItemListener cbxListener = new ItemListener() {

		// Toggling a checkbox puts the row selection back on the current row.
		public void itemStateChanged(ItemEvent e) {
			// カレントをフォーカスする
			int focusRow = panel.ssJournal.getCurrentRow();
			panel.ssJournal.setRowSelection(focusRow, focusRow);
		}
	};

	/**
	 * 読込
	 */
	protected void readData() {
		// Order: check the folders and collect the .xls files, upload them, move them to the
		// backup folder, reload the list, then optionally send the names of files with read
		// errors.
		try {

			// 読込ボタン押下処理
			if (!checkReadDate()) {
				return;
			}

			// アップロ-ド
			if (!uploadFiles(panel, TRAGET_SERVLET, fileList)) {
				return;
			}

			// ファイル移動
			String errFileName = null;
			// removeFile returns the name of the file whose move failed, or null. Its warning is
			// shown only after the reload and the error-list step.
			errFileName = removeFile(fileList, panel.ctrlEvacuationFolder.getValue());

			// 情報
			init();

			// データ一覧
			TableDataModel model = panel.ssJournal.getDataSource();

			// 読込のエラーファイルリストリセット
			readErrNameList = new ArrayList<String>();

			// エラーリスト
			if (panel.chkErrorListing.isSelected()) {

				// Collects each reloaded row whose file name is among the files just read and
				// whose column 6 count is not "0". For example, a just-read file showing 2 errors
				// is added.
				for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

					for (int intFileNameId = 0; intFileNameId < fileListName.size(); intFileNameId++) {

						if (fileListName.get(intFileNameId).equals(model.getTableDataItem(nomRow, 1).toString())
								&& !"0".equals(model.getTableDataItem(nomRow, 6).toString())) {

							readErrNameList.add(model.getTableDataItem(nomRow, 1).toString());
						}
					}
				}

				// サーバーエラーリスト対象処理
				if (readErrNameList.size() > 0) {

					// サーバ側
					super.addSendValues("flag", "insertReadErr");

					// プログラムID
					super.addSendValues("PrgID", prgId);

					// エラーリスト
					super.addSendList(readErrNameList);

					// A failed download returns before the move warning below is shown.
					if (!download(panel, TRAGET_SERVLET)) {
						return;
					}
				}
			}

			if (errFileName != null) {
				super.showMessage(panel, "W00291");
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 削除ボタン押す処理
	 */
	protected boolean delete() {
		// Gathers the checked file names, sends them with the "delete" action, then reloads the
		// list.
		try {

			List<String> checkedFileName = new ArrayList<String>();

			// 削除前のチェック
			if (!checkEnterSlip(checkedFileName)) {
				this.panel.btnDelete.requestFocus();
				return false;
			}

			super.clearSendValues();

			// 削除
			super.addSendValues("flag", "delete");

			// チェックしたリスト
			super.addSendList(checkedFileName);

			if (!request(TRAGET_SERVLET)) {
				errorHandler(this.panel);
				return false;
			}

			// 初期化
			init();

			// カーソル
			if (panel.btnDelete.isEnabled()) {

				// Focus returns to Delete only if rows remain, since an empty table disables it.
				this.panel.btnDelete.requestFocus();

			}

		} catch (IOException e) {

			errorHandler(panel, e);
		}

		// Also reached after an IOException, because the catch block does not return.
		return true;
	}

	/**
	 * 執行ボタン押す処理
	 */
	protected boolean doEnter() {

		// チェックされている行インデックス
		ArrayList intCount = new ArrayList();

		try {

			// 執行前のチェック
			if (!this.checkEnterSlip(null)) {
				this.panel.btnExecution.requestFocus();
				return false;
			}

			// チェック
			if (!checkCell()) {
				super.showMessage(panel, "W01095");
				this.panel.btnExecution.requestFocus();
				return false;
			}

			// チェック
			if (!checkNull()) {
				super.showMessage(panel, "W00283");
				this.panel.btnExecution.requestFocus();
				return false;
			}

			// ロック
			if (!lock()) {
				super.showMessage(panel, "W00023");
				this.panel.btnExecution.requestFocus();
				return false;
			}

			// データ一覧
			TableDataModel model = panel.ssJournal.getDataSource();

			// The checked row indexes are kept in intCount so they can be matched against the
			// table after the reload.
			for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

				if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {

					intCount.add(nomRow);

					// 一括追加
					if (panel.rdoAddition.isSelected()) {
						// The addition radio sends 1 and any other choice sends 0, passed on as
						// motoKbn.
						budgetDateInsert(model.getTableDataItem(nomRow, 1).toString(), 1);
					} else {
						// 一括更新
						budgetDateInsert(model.getTableDataItem(nomRow, 1).toString(), 0);
					}
				}
			}

			// A failed unlock only shows a message; the reload and the error list still run.
			if (!unlock()) {
				this.panel.btnExecution.requestFocus();
				super.showMessage(panel, "W00007", "C03512");
			}

			// 情報
			init();

			// データ一覧
			model = this.panel.ssJournal.getDataSource();

			doErrNameList = new ArrayList<String>();

			// エラーリスト
			if (panel.chkErrorListing.isSelected()) {

				// Matches the remembered indexes against the reloaded rows and collects those
				// whose column 7 count is not "0". For example, with rows 0 and 2 checked and row
				// 2 showing 1, only row 2's name is sent.
				for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

					for (int i = 0; i < intCount.size(); i++) {

						if (nomRow == Integer.parseInt(intCount.get(i).toString())
								&& !"0".equals(model.getTableDataItem(nomRow, 7).toString())) {

							doErrNameList.add(model.getTableDataItem(nomRow, 1).toString());
						}
					}
				}

				// サーバーエラーリスト対象処理
				if (doErrNameList.size() > 0) {

					// サーバ側
					super.addSendValues("flag", "insertDoErr");

					// プログラムID
					super.addSendValues("PrgID", prgId);

					// エラーリスト
					super.addSendList(doErrNameList);

					if (!download(panel, TRAGET_SERVLET)) {
						return false;
					}

				}

				return true;

			} else {

				return true;
			}

		} catch (IOException e) {
			errorHandler(this.panel, e);
			return false;
		}
	}

	/**
	 * エラーチェック
	 *
	 * @return boolean
	 */
	private boolean checkNull() {

		// データ一覧
		TableDataModel model = panel.ssJournal.getDataSource();

		// Returns false at the first checked row whose column 6 text is not exactly "0". Unchecked
		// rows are ignored, and with none checked it returns true.
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

			if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {

				if (!"0".equals(model.getTableDataItem(nomRow, 6).toString())) {
					// 0の場合以外が存在する場合
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * アンロック
	 *
	 * @throws IOException
	 */
	private boolean unlock() throws IOException {

		// Year and type code come from the first checked row only; doEnter has already made
		// checkCell confirm that all checked rows share them.
		TableDataModel model = panel.ssJournal.getDataSource();

		// 1.年度
		String year = null;

		// 2.種別コード
		String bySyuCode = null;

		// 1データ
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

			if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {

				// 1.年度
				year = Util.avoidNull(model.getTableDataItem(nomRow, 2).toString());

				// 2.種別コード
				bySyuCode = Util.avoidNull(model.getTableDataItem(nomRow, 3).toString());
				break;
			}
		}

		// 自身のServletを呼び出し
		super.clearSendValues();

		// フラグ
		super.addSendValues("flag", "unLock");

		// 1.年度
		super.addSendValues("year", year);

		// 2.種別コード
		super.addSendValues("syuCode", bySyuCode);

		if (!request(TRAGET_SERVLET)) {
			errorHandler(this.panel);
			return false;
		}

		return true;
	}

	/**
	 * 予算情報に登録
	 *
	 * @param fileName ローカルパス
	 * @param intOpen
	 * @return boolean
	 */
	private boolean budgetDateInsert(String fileName, int intOpen) {

		// Sends one request per file. An IOException is reported, and the method still returns
		// true.
		try {
			super.clearSendValues();

			super.addSendValues("PrgID", prgId);

			// 自身のServletを呼び出し
			super.addSendValues("flag", "excelRead");

			// 処理するファイル
			super.addSendValues("fileName", fileName);

			// intOpen is sent as text, so motoKbn is "1" or "0".
			super.addSendValues("motoKbn", String.valueOf(intOpen));

			if (!request(TRAGET_SERVLET)) {
				errorHandler(this.panel);
				return false;
			}

		} catch (IOException e) {
			errorHandler(this.panel, e);
		}

		return true;
	}

	/**
	 * @return サーバから返されたロック結果
	 */
	private boolean lock() {

		// Builds the same year and type-code key as unlock, plus the program ID.
		try {

			TableDataModel model = panel.ssJournal.getDataSource();

			// 1.年度
			String year = null;

			// 2.種別コード
			String bySyuCode = null;

			// 1データ
			for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

				if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {

					// 1.年度
					year = Util.avoidNull(model.getTableDataItem(nomRow, 2).toString());

					// 2.種別コード
					bySyuCode = Util.avoidNull(model.getTableDataItem(nomRow, 3).toString());
					break;
				}
			}

			// 自身のServletを呼び出し
			super.clearSendValues();

			// フラグ
			super.addSendValues("flag", "isLock");

			// プログラムID
			super.addSendValues("PrgID", prgId);

			// 1.年度
			super.addSendValues("year", year);

			// 2.種別コード
			super.addSendValues("syuCode", bySyuCode);

			if (!request(TRAGET_SERVLET)) {
				errorHandler(this.panel);
				return false;
			}

		} catch (IOException e) {
			errorHandler(this.panel, e);
			return false;
		}

		// Read only after a successful request. doEnter goes on only when the "islock" value
		// converts to true.
		Map<String, String> map = getResult();
		return BooleanUtil.toBoolean(map.get("islock"));
	}

	/**
	 * チェック3
	 *
	 * @return 実行前のチェック（false:違反がある true:違反がない）
	 */
	private boolean checkCell() {

		// データ一覧
		TableDataModel model = panel.ssJournal.getDataSource();

		// 年度
		String yearTemp = null;

		// 種別コード
		String bySyuCodeTemp = null;

		// The first pass takes the first checked row's year and type code as the reference.
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

			if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {

				// 1.年度
				yearTemp = Util.avoidNull(model.getTableDataItem(nomRow, 2)).toString();

				// 2.種別コード
				bySyuCodeTemp = Util.avoidNull(model.getTableDataItem(nomRow, 3)).toString();
				break;
			}
		}

		// データ一覧
		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

			// The second pass compares every checked row with that reference. For example, checked
			// rows with type codes "A1" and "B2" give false. With nothing checked, no comparison
			// runs and the result is true.
			if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {

				// 1.年度
				if (!yearTemp.equals(Util.avoidNull(model.getTableDataItem(nomRow, 2)).toString())) {
					return false;
				}

				// 2.種別コード
				if (!bySyuCodeTemp.equals(Util.avoidNull(model.getTableDataItem(nomRow, 3)).toString())) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * 実行・削除前のチェック
	 *
	 * @param checkedFileNameList チェックする対象 null:ある ; !null:ない
	 * @return 実行・削除前のチェック（false:違反がある true:違反がない）
	 */
	public boolean checkEnterSlip(List<String> checkedFileNameList) {

		// データ一覧
		TableDataModel model = panel.ssJournal.getDataSource();

		// An empty table always gives W00215, whatever the argument.
		if (model.getNumRows() <= 0) {
			super.showMessage(panel, "W00215");
			return false;
		}

		for (int nomRow = 0; nomRow < model.getNumRows(); nomRow++) {

			if (((TCheckBox) panel.ssJournal.getComponent(nomRow, 0)).isSelected()) {

				// A null list only asks whether any row is checked, so the first checked row ends
				// the scan.
				if (checkedFileNameList == null) {
					return true;
				}

				checkedFileNameList.add(model.getTableDataItem(nomRow, 1).toString());
			}
		}

		// With a null argument this is reached only when no row is checked. With a list, an empty
		// list means no row was checked.
		if (Util.isNullOrEmpty(checkedFileNameList) || checkedFileNameList.size() <= 0) {
			super.showMessage(panel, "W00215");
			return false;
		}

		return true;
	}

	/**
	 * 読込ボタン押す処理
	 */
	private boolean checkReadDate() {

		// 取込フォルダ
		if (Util.isNullOrEmpty(panel.ctrlUptakeFolder.getValue())) {
			super.showMessage(panel, "W00009", "C03266"); // 取込フォルダにパスを入力してください。
			panel.ctrlUptakeFolder.getButton().requestFocus();
			return false;
		}

		// 退避フォルダ
		if (Util.isNullOrEmpty(panel.ctrlEvacuationFolder.getValue())) {
			super.showMessage(panel, "W00009", "C03267"); // 退避フォルダにパスを入力してください。
			panel.ctrlEvacuationFolder.getButton().requestFocus();
			return false;
		}

		// 取込フォルダ
		File uptakeFolder = new File(panel.ctrlUptakeFolder.getValue());

		// 退避フォルダ
		File evacuationFolder = new File(panel.ctrlEvacuationFolder.getValue());

		// Only existence is tested here. A path that is not a directory makes listFiles return
		// null, which the null check below handles.
		if (!uptakeFolder.exists()) {
			super.showMessage(panel, "W00287", "C03266");
			panel.ctrlUptakeFolder.getButton().requestFocus();
			return false;
		}

		if (!evacuationFolder.exists()) {
			super.showMessage(panel, "W00287", "C03267");
			panel.ctrlEvacuationFolder.getButton().requestFocus();
			return false;
		}

		File[] xlsFile = uptakeFolder.listFiles();

		// Both lists are rebuilt on every check, so readData's upload and error matching see only
		// the folder's current files.
		fileList = new ArrayList<File>();
		fileListName = new ArrayList<String>();
		if (xlsFile != null) {

			for (File tempFile : xlsFile) {

				// Keeps names whose extension is "xls" in any case: "book.XLS" is kept, while
				// "book.xlsx" and a bare "xls" are skipped.
				if ("xls".equals(getExtension(tempFile.getName()).toLowerCase())) {

					fileList.add(tempFile);
					fileListName.add(tempFile.getName());
				}
			}
		}

		if (fileList.isEmpty()) {
			super.showMessage(panel, "W00288", "C03266");
			panel.ctrlUptakeFolder.getButton().requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 拡張子を取得
	 *
	 * @param filename
	 * @return 拡張子
	 */
	private String getExtension(String filename) {
		if ((filename != null) && (filename.length() > 0)) {
			int i = filename.lastIndexOf('.');

			// i > 0 rejects names that start with the dot, such as ".xls", and the upper bound
			// rejects a trailing dot; both return "".
			if ((i > 0) && (i < filename.length() - 1)) {
				return filename.substring(i + 1);
			}
		}

		return "";
	}

	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * ファイル移動
	 *
	 * @param parFileList ファイル名
	 * @param backUpPath バックアップフォルダパス
	 * @return String
	 */
	private String removeFile(List<File> parFileList, String backUpPath) {

		int i;
		FileInputStream input = null;
		boolean blnCopyOK;
		FileOutputStream output = null;
		String errFileName = null;
		String name = null;
		try {

			// When the two folder paths are the same string, the files stay where they are and no
			// error is returned.
			if (this.panel.ctrlEvacuationFolder.getValue().equals(this.panel.ctrlUptakeFolder.getValue())) {
				return null;
			}
			// 取り込みフォルダからEXCELファイルを全て退避フォルダへ移動する
			for (i = 0; i < parFileList.size(); i++) {

				File file = parFileList.get(i);

				String sourcePath = file.getPath();
				name = file.getName();

				// Copies each file in 5 KB chunks to backUpPath + "/" + name, replacing any file
				// of that name already there.
				input = new FileInputStream(sourcePath);
				output = new FileOutputStream(backUpPath + "/" + name);

				blnCopyOK = false;

				int len;
				byte[] b = new byte[5 * 1024];

				while ((len = input.read(b)) != -1) {
					output.write(b, 0, len);
				}

				output.flush();

				output.close();
				output = null;
				input.close();
				input = null;
				blnCopyOK = true;

				if (blnCopyOK) {
					// The source is deleted only after the copy finishes and both streams are
					// closed; the result of delete is not checked.
					file.delete();
				}
			}
		} catch (Exception e) {

			// Any exception ends the loop and returns the name of the file being moved. Earlier
			// files are already moved, and later ones stay in the source folder.
			errFileName = name;
		} finally {

			// Closes the streams left open when a copy fails partway through.
			try {

				if (input != null) {
					input.close();
				}
				if (output != null) {
					output.flush();
					output.close();
				}
			} catch (IOException ex2) {

				errFileName = name;
			}
		}

		return errFileName;
	}
}
