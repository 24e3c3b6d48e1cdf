/*
 * Controls the vessel master list: a company-code range search fills a six-column grid, and add,
 * edit, copy and delete keep that grid in step without running the search again. After the edit
 * dialog settles, the saved record is fetched again with findOne; an insert or copy appends it to
 * the grid's cell vector, and an edit replaces the current row. A delete sends the key to the
 * servlet and removes the current row locally. The grid columns are, in order, company code,
 * company name, vessel code, vessel name, short name and kana name, and update, copy and delete
 * read them by index. The edit, copy and delete buttons are enabled only while the grid has rows.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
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
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 船情報マスタメンテナンス - 一覧画面(コントロールクラス)
 */
public class OW0130VesselMasterPanelCtrl extends TPanelCtrlBase {

	/** 名称参照用サーブレット名 */
	private static final String FINDNM_SERVLET = "CodeNameRefServlet";

	/** INSERT(コピー)区分 */
	private static int INSERT_KBN = 0;

	/** UPD 区分 */
	private static int UPD_KBN = 1;

	/** サーブレット名 */
	private static final String TRAGET_SERVLET = "OW0130VesselMasterServlet";

	/** 船情報マスタ 一覧画面 */
	private OW0130VesselMasterPanel panel;

	/**
	 * コンストラクタ
	 */
	public OW0130VesselMasterPanelCtrl() {
		// lockBtn(false) disables the edit, copy and delete buttons, since despite its parameter
		// name, true enables them; they stay off until a search returns rows.
		panel = new OW0130VesselMasterPanel(this);
		lockBtn(false);
	}

	/**
	 * ボタンを変える
	 *
	 * @param bLock ボタンをロックする
	 */
	private void lockBtn(boolean bLock) {
		this.panel.btnDelete.setEnabled(bLock);
		this.panel.btnEdit.setEnabled(bLock);
		this.panel.btnCopy.setEnabled(bLock);
	}

	/**
	 * Panelを取得</br>
	 *
	 * @return パネルを返す
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 一覧の明細を取得する
	 */
	void findByKey() {
		try {
			// 入力チェック
			if (!checkPanel()) {
				return;
			}

			// データを取得。
			reflesh();

			// A search with zero matching rows disables the row buttons and shows a message; any
			// other count enables them.
			if (panel.ssJournal.getDataSource().getNumRows() == 0) {
				lockBtn(false);
				super.showMessage(panel, "W00100"); // 一致データがありません。
				return;
			} else {
				lockBtn(true);
			}

		} catch (IOException e) {
			lockBtn(false);
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * データを取得する。
	 *
	 * @throws IOException
	 */
	private void reflesh() throws IOException {
		// A null result means the request failed and the error was already shown, so the grid
		// keeps its previous contents.
		Vector cells = getDataList();
		if (cells == null) {
			return;
		}
		setDataList(cells);
	}

	/**
	 * Grid に値をセットする
	 *
	 * @param cells
	 */
	void setDataList(Vector cells) {
		panel.ds.setCells(cells);
		// The column count is fixed at six to match the column indexes read in update, copy and
		// delete.
		panel.ds.setNumColumns(6);
		panel.ds.setNumRows(cells.size());

		panel.ssJournal.setDataSource(panel.ds);
		// Selecting row 0 makes getCurrentRow point at the first row for a later edit or delete.
		panel.ssJournal.setRowSelection(0, 0);
		panel.ssJournal.setCurrentCell(0, 0);
	}

	/**
	 * サーバーへのデータ参照
	 *
	 * @return Vectore
	 * @throws IOException
	 */
	private Vector getDataList() throws IOException {

		String beginCompanyCode = panel.ctrlBeginOwnerCompany.getValue();
		String endCompanyCode = panel.ctrlEndOwnerCompany.getValue();

		beginCompanyCode = beginCompanyCode.trim();
		endCompanyCode = endCompanyCode.trim();

		super.clearSendValues();

		super.addSendValues("flag", "find");
		super.addSendValues("beginKaiCode", beginCompanyCode);
		super.addSendValues("endKaiCode", endCompanyCode);

		if (!super.request(TRAGET_SERVLET)) {
			errorHandler(panel);
			return null;
		}

		Vector cells = new Vector();
		Iterator recordIte = super.getResultList().iterator();

		// Each result record is a List of strings, and each becomes one Vector row in server
		// order; for example, two records of six values give a 2 by 6 grid.
		for (int row = 0; recordIte.hasNext(); row++) {

			Iterator dataIte = ((List) recordIte.next()).iterator();
			Vector colum = new Vector();

			for (int column = 0; dataIte.hasNext(); column++) {
				colum.add(column, (String) dataIte.next());
			}
			cells.add(row, colum);
		}
		return cells;
	}

	/**
	 * 追加 ボタン押下(押すとDialog表示)
	 *
	 */
	void insert() {
		try {
			OW0130EditDisplayDialogCtrl dialogCtrl = new OW0130EditDisplayDialogCtrl(panel.getParentFrame(), "C01698"); // タイトル「追加」セット

			// Insertフラグセット
			dialogCtrl.IS_INSERT = true;

			dialogCtrl.show();
			if (!dialogCtrl.isSettle()) {
				return;
			}
			// 追加o編集o複写したマスタキーを取得する
			String kaiCode = dialogCtrl.getDataList().get("ownerCompany").toString();
			String vesselCode = dialogCtrl.getDataList().get("vesselCode").toString();

			// 追加フラグ(値:0)と追加したマスタのキー値を渡してプロパティに保存する。
			modifySpreadRow(kaiCode, vesselCode, this.INSERT_KBN);

			lockBtn(true);

		} catch (Exception e) {
			errorHandler(panel, e, "W00083");
		}
	}

	/**
	 * 編集 ボタン押下
	 *
	 */
	void update() {
		try {
			OW0130EditDisplayDialogCtrl dialogCtrl = new OW0130EditDisplayDialogCtrl(panel.getParentFrame(), "C00977"); // タイトル「編集」セット

			// 選択行を取得。
			int nomRow = panel.ssJournal.getCurrentRow();

			// 選択された行の情報を取得。修正対称の列を変数に持つ。
			TableDataModel ds = panel.ssJournal.getDataSource();
			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("ownerCompany", ds.getTableDataItem(nomRow, 0)); // 会社コード
			map.put("ownerCompanyName", ds.getTableDataItem(nomRow, 1)); // 会社コード名称
			map.put("vesselCode", ds.getTableDataItem(nomRow, 2)); // 船コード
			map.put("vesselName", ds.getTableDataItem(nomRow, 3)); // 船名
			map.put("vesselNameS", ds.getTableDataItem(nomRow, 4)); // 船略名
			map.put("vesselNameK", ds.getTableDataItem(nomRow, 5)); // 船名 カナ
			// The update flag makes setValues lock the key fields, so the key sent with findOne
			// matches the row being replaced.
			map.put("flag", "update");

			// Insert必要無し。
			dialogCtrl.IS_INSERT = false;

			// 変更対称がdialogのtextフィールドにセット
			dialogCtrl.setValues(map);

			dialogCtrl.show();
			if (!dialogCtrl.isSettle()) {
				return;
			}

			// 追加o編集o複写したマスタキーを取得する
			String kaiCode = dialogCtrl.getDataList().get("ownerCompany").toString();
			String vesselCode = dialogCtrl.getDataList().get("vesselCode").toString();

			// 更新フラグ(値:1)と編集したマスタのキー値を渡してプロパティに保存する。
			modifySpreadRow(kaiCode, vesselCode, this.UPD_KBN);

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * コピー ボタン押下</br>
	 * 選択した行が変更対称（編集ボタンを押した時）
	 */
	public void copy() {
		try {
			OW0130EditDisplayDialogCtrl dialogCtrl = new OW0130EditDisplayDialogCtrl(panel.getParentFrame(), "C01738"); // タイトル「複写」セット

			// 選択行を取得。
			int nomRow = panel.ssJournal.getCurrentRow();
			// 選択された行の情報を取得。修正対称の列を変数に持つ。
			TableDataModel ds = panel.ssJournal.getDataSource();
			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("ownerCompany", ds.getTableDataItem(nomRow, 0)); // 会社コード
			map.put("ownerCompanyName", ds.getTableDataItem(nomRow, 1)); // 会社コード名称
			map.put("vesselCode", ds.getTableDataItem(nomRow, 2)); // 船コード
			map.put("vesselName", ds.getTableDataItem(nomRow, 3)); // 船名
			map.put("vesselNameS", ds.getTableDataItem(nomRow, 4)); // 船略名
			map.put("vesselNameK", ds.getTableDataItem(nomRow, 5)); // 船名 カナ
			// A copy preloads the selected row but keeps the key fields editable, and it runs the
			// insert path, including the findrecord request.
			map.put("flag", "insert");

			// Insert必要有り。
			dialogCtrl.IS_INSERT = true;

			// 変更対称がdialogのtextフィールドにセット
			dialogCtrl.setValues(map);

			dialogCtrl.show();
			if (!dialogCtrl.isSettle()) {
				return;
			}

			// 追加o編集o複写したマスタキーを取得する
			String kaiCode = dialogCtrl.getDataList().get("ownerCompany").toString();
			String vesselCode = dialogCtrl.getDataList().get("vesselCode").toString();

			// 追加フラグ(値:0)と追加したマスタのキー値を渡してプロパティに保存する。
			modifySpreadRow(kaiCode, vesselCode, this.INSERT_KBN);
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * Dialogで変更された内容を反映
	 *
	 * @param kaiCode 会社コード
	 * @param vesselCode 船コード
	 * @param updKbn UPD区分
	 * @throws TRequestException
	 * @throws IOException
	 */
	private void modifySpreadRow(String kaiCode, String vesselCode, int updKbn) throws TRequestException, IOException {

		// 変更対称に変更後の内容をセット
		Vector cells = setModifyCell(kaiCode, vesselCode, updKbn);
		// The current row is read before setDataList, because setDataList moves the current cell
		// to row 0.
		TTable ssPanelSpread = this.panel.ssJournal;

		// 選択行セット(画面を更新する前)
		int row = ssPanelSpread.getCurrentRow();

		// 画面を更新
		this.setDataList(cells);

		if (cells.size() == 0) {

			// 追加or編集の時、更新後のデータが無い場合。
			ssPanelSpread.setRowSelection(-999, 0);

		} else {

			// An insert has added the new row at the end of the grid, so the selection goes to
			// that last row.
			if (updKbn == INSERT_KBN) {

				if (cells.size() != 1) {
					// The scroll offset is the last row index times the pixel height of the
					// previously current row; for example, with 5 rows and a 20-pixel row, the new
					// row is 4 and the scroll value is 80.
					int lastRow = cells.size() - 1;
					this.selectSpreadRow(lastRow);
					// 選択した行が画面に見えるようにスクロールバーを移動。
					ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(row));
				} else {
					this.selectSpreadRow(0);
				}
			} else if (updKbn == UPD_KBN) {

				// An edit replaced the row in place, so the same index is selected again and
				// scrolled into view the same way.
				this.selectSpreadRow(row);
				// 選択した行が画面に見えるようにスクロールバーを移動。
				ssPanelSpread.getVertSB().setValue(row * ssPanelSpread.getPixelHeight(row));

			}
			// 文字列が横に表示しきれない数値が大きい場合内容を表示するため、追加や編集後は左に戻す。
			ssPanelSpread.getHorizSB().setValue(0);

		}

		// 表示されるデータがあれば削除ボタン/編集ボタンを使えるようにする。
		this.lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * 変更された内容を一覧に更新する
	 *
	 * @param kaiCode  会社コード
	 * @param vesselCode  船コード
	 * @param updKbn UPD区分
	 * @return Vector
	 * @throws IOException
	 * @throws TRequestException
	 *
	 */
	private Vector setModifyCell(String kaiCode, String vesselCode, int updKbn) throws IOException,
		TRequestException {

		// The saved record is fetched again by company code and vessel code; a failed request
		// throws TRequestException, which the callers catch as Exception.
		super.addSendValues("flag", "findOne");
		super.addSendValues("companyCode", kaiCode);
		super.addSendValues("vesselCode", vesselCode);

		if (!request(TRAGET_SERVLET)) {
			throw new TRequestException();
		}
		// getCells returns the grid's own cell vector, which is changed in place below and then
		// handed back to setDataList.
		JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal.getDataSource();

		// 一覧テーブルの全内容にアクセス。
		Vector cells = modifyDs.getCells();

		Iterator recordIte = getResultList().iterator();
		if (!recordIte.hasNext()) {
			showMessage(panel, "W00100", ""); // 一致データがありません。
		}

		// colsはRow配列である。
		Vector colum = new Vector();
		// Values from every returned record go into the single colum vector, so one returned
		// record gives one six-item row.
		for (int column = 0, row = 0; recordIte.hasNext(); row++) {

			// columはrow配列の一つである。
			Iterator dataIte = ((List) recordIte.next()).iterator();

			for (column = 0; dataIte.hasNext(); column++) {
				colum.add(column, (String) dataIte.next());
			}
		}
		if (updKbn == INSERT_KBN) {

			// The row is appended at the end, and this is why modifySpreadRow selects the last row
			// after an insert.
			cells.add(cells.size(), colum);

		} else if (updKbn == UPD_KBN) {
			cells.set(panel.ssJournal.getCurrentRow(), colum);
		}
		return cells;
	}

	/**
	 * 削除ボタン 押下 TableからValueObjectを作成し、サーブレットに送る
	 */
	void delete() {
		try {
			// The confirmation opens with focus on No, and declining sends nothing.
			if (!showConfirmMessage(this.panel, FocusButton.NO, "Q00007")) {
				return;
			}

			// 選択された行の情報を取得。修正対称の列を変数に持つ。
			int nomRow = panel.ssJournal.getCurrentRow();

			TableDataModel ds = panel.ssJournal.getDataSource();
			// Columns 0 and 2 hold the company code and the vessel code, which together identify
			// the record to delete.
			String kaiCode = (String) ds.getTableDataItem(nomRow, 0); // 会社コード
			String curCode = (String) ds.getTableDataItem(nomRow, 2); // 船コード

			/** サーブレットに送る値 */
			super.clearSendValues();
			super.addSendValues("flag", "delete");
			super.addSendValues("kaiCode", kaiCode);
			super.addSendValues("vesselCode", curCode);

			// If the request fails, the grid is left as it is, so it still shows the row.
			if (!super.request(TRAGET_SERVLET)) {
				errorHandler(panel);
				return;
			}

			// 一覧から対象領域を削除する
			deleteSpreadRow();

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 削除処理に対し、成功したら画面を更新
	 *
	 */
	private void deleteSpreadRow() {

		// 選択された行の情報を取得。修正対称の列を変数に持つ。
		int row = panel.ssJournal.getCurrentRow();
		JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal.getDataSource();

		// 一覧テーブルの全内容にアクセス。
		Vector cells = deleteDs.getCells();
		// Vector.remove(Object) removes the first element equal to this row, so if two rows are
		// identical, the earlier one goes.
		Vector rowData = (Vector) cells.get(row);
		cells.remove(rowData);

		deleteDs.setCells(cells);
		deleteDs.setNumRows(cells.size());

		panel.ssJournal.setDataSource(deleteDs);

		// With rows left, the selection and both scroll bars go back to the top.
		if (cells.size() == 0) {
			panel.ssJournal.setRowSelection(-999, 0);
		} else {
			// 最初に表示している部分にカーソルを持っていく。
			selectSpreadRow(0);
			panel.ssJournal.getVertSB().setValue(0);
			panel.ssJournal.getHorizSB().setValue(0);

		}

		// 削除して表示されるデータが0なら削除/編集ボタンを無効にする。
		this.lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * Spreadの行を選択する。
	 *
	 * @param row
	 */
	private void selectSpreadRow(int row) {

		// Both the selection and the current cell are set, because edit, copy and delete read the
		// target row from getCurrentRow.
		panel.ssJournal.setRowSelection(row, row);
		panel.ssJournal.setCurrentCell(row, 0);
	}

	/**
	 * Excel出力処理 T_KAIの値を元にデータを取得
	 *
	 */
	void outptExcel() {

		try {
			if (!checkPanel()) {
				return;
			}

			// The download uses the same trimmed range as the search and differs only in its
			// report flag.
			if (!showConfirmMessage(panel, "Q00011")) {
				return;
			}

			panel.ctrlBeginOwnerCompany.getField().requestFocus();

			String beginCompanyCode = panel.ctrlBeginOwnerCompany.getValue();
			String endCompanyCode = panel.ctrlEndOwnerCompany.getValue();

			beginCompanyCode = beginCompanyCode.trim();
			endCompanyCode = endCompanyCode.trim();

			// download
			Map param = new TreeMap();
			param.put("flag", "report");
			param.put("beginKaiCode", beginCompanyCode);
			param.put("endKaiCode", endCompanyCode);

			download(panel, TRAGET_SERVLET, param);

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 入力チェック
	 *
	 * @return true:エラーがない場合
	 */
	boolean checkPanel() {
		// 大小関係チェック
		if (!Util.isSmallerThen(panel.ctrlBeginOwnerCompany.getValue(), panel.ctrlEndOwnerCompany.getValue())) {
			// The range is checked with Util.isSmallerThen on the raw begin and end values; if it
			// fails, a message is shown and focus goes back to the begin field.
			super.showMessage(panel, "W00036", new Object[] { "C00827" });
			panel.ctrlBeginOwnerCompany.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * 指定船 会社枠でLost Focus
	 *
	 * @param bfield
	 * @return true:成功
	 */
	boolean doOwnerCompanyLostFocus(TButtonField bfield) {
		try {
			// The name is cleared first; a failed lookup only leaves it blank, and the method
			// returns true in every case.
			bfield.setNoticeValue("");

			String code = bfield.getValue();
			if (!Util.isNullOrEmpty(code)) {

				this.clearSendValues();
				this.addSendValues("flag", "findName");
				this.addSendValues("findType", "T_KAICODE");
				this.addSendValues("code", code);
				this.addSendValues("kaiCode", "");
				this.addSendValues("optParam1", "");
				this.addSendValues("optParam2", "");

				boolean success = this.request(FINDNM_SERVLET);
				if (success) {
					Map map = getResult();
					bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				}
			}
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
		return true;
	}

	/**
	 * 指定船 補助検索画面からの戻り
	 * @param bfield
	 */
	void doOwnerCompanyClick(TButtonField bfield) {
		try {
			// T_KAICODEをセット
			String findType = "T_KAICODE";

			//会社コード
			String kaiCode = "";
			//オプション検索string１
			String optParam1 = "";
			//オプション検索string２
			String optParam2 = "";
			String startCode = "";
			String endCode = "";

			// The search dialog is limited by the other end of the range: choosing the begin code
			// passes the current end code as an upper bound, and choosing the end code passes the
			// begin code as a lower bound.
			if (bfield == panel.ctrlBeginOwnerCompany) {
				startCode = "";
				endCode = panel.ctrlEndOwnerCompany.getValue();
			} else {
				startCode = panel.ctrlBeginOwnerCompany.getValue();
				endCode = "";
			}

			CodeNameRefDisplayDialogCtrl dialog;

			dialog = new CodeNameRefDisplayDialogCtrl(this.panel.getParentFrame(), //親windowオブジェクト
														findType, //コードタイプ
														startCode,//コード値 始め
														endCode,//コード値 終り
														kaiCode,//会社コード　列テーブルのみ用
														optParam1,//オプション検索string１
														optParam2,//オプション検索string２
														"");
			dialog.show(true);
			if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				// After a choice, focus moves to the field that follows the one just filled.
				if (bfield == panel.ctrlBeginOwnerCompany) {
					panel.ctrlEndOwnerCompany.transferFocus();
				} else {
					panel.ssJournal.transferFocus();
				}
			}
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}
}
