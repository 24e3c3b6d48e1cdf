/*
 * Drives a list screen of records keyed by uscCode and uscOfficeCode. A begin/end user code range
 * is read from the panel, matching rows are requested from HB0140UsrctlMasterServlet, and the
 * results are loaded into the ssJournal table. Insert, copy, edit and delete each act on one row
 * through a dialog or server request. After a dialog is settled, only the affected record is
 * fetched again and appended or written over the current row, instead of reloading the list. Paths
 * that change the table finish by enabling or disabling the delete, edit and copy buttons
 * according to whether rows remain. The code fields look up names through the common search
 * servlet and a selection dialog, and the list can be downloaded in report mode.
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
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * ユーザ管理 一覧
 */
public class HB0140UserManagementListMasterPanelCtrl extends TPanelCtrlBase {

	/** 共通プログラムID */
	private static final String PROGRAM_ID = "HB0140";

	/** サーブレット */
	private static final String TRAGET_SERVLET = "HB0140UsrctlMasterServlet";

	/** サーブレット */
	private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";

	/** 登録区分 */
	private static int INSERT_KBN = 0;

	/** 更新区分 */
	private static int UPD_KBN = 1;

	/** コンポーネントクラス */
	private HB0140UserManagementListMasterPanel panel;

	/** 空文字 */
	private static final String EMPTY = "";

	/**
	 * コンストラクタ
	 */
	public HB0140UserManagementListMasterPanelCtrl() {
		super();
		try {
			// The panel is built around this controller, and the row buttons start disabled
			// because the table has no rows before the first search.
			panel = new HB0140UserManagementListMasterPanel(this);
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
	 * 登録処理
	 */
	void insert() {
		try {
			HB0140UserManagementDialogCtrl dialog = new HB0140UserManagementDialogCtrl(
				panel.getParentFrame(), true, "insert", "C01698");
			// isSettle() after show() decides whether anything was entered; only a settled
			// dialog's uscCode and uscOfficeCode are used to fetch and append the new row.
			dialog.show();

			// 入力せずにダイアログを閉じる場合
			if (!dialog.isSettle()) {
				return;
			}

			// 設定されたユーザコード・所属コードを設定する。
			String uscCode = dialog.getDataList().get("uscCode").toString();
			// A missing key makes toString throw, and the catch below reports it as E00009.
			String uscOfficeCode = dialog.getDataList().get("uscOfficeCode")
				.toString();

			// スプレッド行を追加
			modifySpreadRow(uscCode, uscOfficeCode, INSERT_KBN);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 照会処理
	 */
	void search() {
		// 開始・終了入力チェック
		if (!Util.isSmallerThen(panel.ctrlBeginCode.getValue(), panel.ctrlEndCode.getValue())) {
			// エラーメッセージ表示
			super.showMessage(panel, "W00036", "C00528");
			// No request is sent when the range check fails; focus returns to the begin code so
			// the range can be corrected.
			panel.ctrlBeginCode.requestTextFocus();
			return;
		}
		try {
			//一覧をリフレッシュ
			reflesh();
			// ボタンの使用可否を設定する
			setBtnDefault();
			// An empty result is not an error: reflesh has already loaded the empty list and
			// disabled the row buttons, so only the W00100 notice follows.
			if (panel.ssJournal.getDataSource().getNumRows() != 0) {
				return;
			}
			// W00100=該当データはありません
			super.showMessage(panel, "W00100");
			return;
		} catch (IOException e) {
			// A failed read disables the row buttons before the error is reported.
			lockBtn(false);
			errorHandler(panel.getParentFrame(), e, "E00009");

		}
	}

	/**
	 * 編集処理
	 */
	void update() {
		try {
			// 表示されたボタンのみ処理を行う
			if (!panel.btnEdit.isEnabled()) {
				// The button's enabled state is the guard, so calls made while lockBtn has
				// disabled it do nothing.
				return;
			}
			// ダイアログ生成
			HB0140UserManagementDialogCtrl dialog = new HB0140UserManagementDialogCtrl(
				panel.getParentFrame(), false, "update", "C00977");
			// 該当行を取得
			int nomRow = panel.ssJournal.getCurrentRow();
			// スプレッドから値を取得
			TableDataModel model = panel.ssJournal.getDataSource();
			// ダイアログに該当値の画面設定
			// 一覧の各項目を取得（ユーザコード/ユーザ名略称/所属コード/名称/判断/開始日/終了日/判別）
			Map<String, Object> map = new TreeMap<String, Object>();
			// Columns 0 to 3 and 7 are passed unchanged; column 4 holds the display word made from
			// the type code, so the raw code is taken from column 7 instead.
			map.put("uscCode", model.getTableDataItem(nomRow, 0));
			map.put("uscName_s", model.getTableDataItem(nomRow, 1));
			map.put("uscOfficeCode", model.getTableDataItem(nomRow, 2));
			map.put("officeNames", model.getTableDataItem(nomRow, 3));
			map.put("uscOfficeType", model.getTableDataItem(nomRow, 7));
			// Dates are held as strings in the table and converted with DateUtil.toYMDDate before
			// they reach the dialog; a non-String cell would fail the cast.
			map.put("strDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 5)));
			map.put("endDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 6)));
			// 処理モード:update(修正)、insert（複写）
			map.put("flag", "update");
			// The flag lets the shared dialog tell edit ("update") from copy ("insert").
			dialog.setValues(map);
			dialog.show();

			// 入力せずにダイアログを閉じる場合
			if (!dialog.isSettle()) {
				return;
			}
			// 設定されたユーザコード・所属コードを設定する。
			String uscCode = dialog.getDataList().get("uscCode").toString();
			String uscOfficeCode = dialog.getDataList().get("uscOfficeCode")
				.toString();
			// UPD_KBN makes setModifyCell overwrite the current row, so the selection must still
			// be on the edited row when this runs.
			modifySpreadRow(uscCode, uscOfficeCode, UPD_KBN);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 複写処理
	 */
	public void copy() {
		try {
			// 表示されたボタンのみ処理を行う
			if (!panel.btnCopy.isEnabled()) {
				return;
			}
			// ダイアログ生成
			HB0140UserManagementDialogCtrl dialog = new HB0140UserManagementDialogCtrl(
			panel.getParentFrame(), true, "copy", "C01738");
			// 選択行取得
			int nomRow = panel.ssJournal.getCurrentRow();
			// スプレッドから設定を取出す
			TableDataModel model = panel.ssJournal.getDataSource();
			// 設定を取得
			// 一覧の各項目を取得（ユーザコード/所属コード/名称/開始日/終了日/状態）
			// 画面設定
			Map<String, Object> map = new TreeMap<String, Object>();
			// Copy prefills the dialog exactly as update does but with flag "insert", and the
			// result is appended as a new row through INSERT_KBN.
			map.put("uscCode", model.getTableDataItem(nomRow, 0));
			map.put("uscName_s", model.getTableDataItem(nomRow, 1));
			map.put("uscOfficeCode", model.getTableDataItem(nomRow, 2));
			map.put("officeNames", model.getTableDataItem(nomRow, 3));
			map.put("uscOfficeType", model.getTableDataItem(nomRow, 7));
			map.put("strDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 5)));
			map.put("endDate", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 6)));
			// 処理モード:update(修正)、insert（複写）
			map.put("flag", "insert");
			dialog.setValues(map);
			dialog.show();
			// 入力せずにダイアログを閉じる場合
			if (!dialog.isSettle()) {
				return;
			}
			// 設定されたユーザコード・所属コードを設定する。
			String uscCode = dialog.getDataList().get("uscCode").toString();
			String uscOfficeCode = dialog.getDataList().get("uscOfficeCode")
				.toString();
			modifySpreadRow(uscCode, uscOfficeCode, INSERT_KBN);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 明細行の処理（登録・編集）
	 * 
	 * @param uscCode ユーザコード
	 * @param uscOfficeCode 所属コード
	 * @param updKbn 登録・更新区分
	 * @throws TRequestException
	 * @throws IOException
	 */
	private void modifySpreadRow(String uscCode, String uscOfficeCode, int updKbn)
		throws TRequestException, IOException {
		// データ設定
		Vector<Vector> cells = setModifyCell(uscCode, uscOfficeCode, updKbn);

		TTable ssPanelSpread = panel.ssJournal;
		// The current row is read before setDataList replaces the data, so an edited row can be
		// reselected and scrolled to afterwards.
		int row = ssPanelSpread.getCurrentRow();

		panel.setDataList(cells);
		// An empty list clears the selection with row -999, the same value setBtnDefault checks
		// for.
		if (cells.size() == 0) {
			// 選択無し
			ssPanelSpread.setRowSelection(-999, 0);
		} else {
			// 登録ボタン押下の場合
			if (updKbn == INSERT_KBN) {
				// 該当データが2件以上の場合
				if (cells.size() != 1) {
					// Example: an insert leaves 10 rows, so lastRow is 9; with a 20-pixel row
					// height the vertical scroll bar is set to 180. The height is taken from the
					// previously current row.
					int lastRow = cells.size() - 1;
					// 一覧の最終行を選択状態にする
					selectSpreadRow(lastRow);
					// スクロールバーのスクロール
					ssPanelSpread.getVertSB().setValue(
						lastRow * ssPanelSpread.getPixelHeight(row));
				} else {
					// 一覧の最終行を選択状態にする
					selectSpreadRow(0);
				}
				// 編集ボタンの場合
			} else if (updKbn == UPD_KBN) {
				// 選択行を選択状態にする
				selectSpreadRow(row);
				// スクロールバーのスクロール
				ssPanelSpread.getVertSB().setValue(
					row * ssPanelSpread.getPixelHeight(row));
			}
			// The horizontal scroll returns to the first column after both insert and update.
			ssPanelSpread.getHorizSB().setValue(0);
		}
		// Button state follows the row count of the data source now shown.
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * 列の設定（登録・編集）
	 * 
	 * @param uscCode ユーザコード
	 * @param uscOfficeCode 所属コード
	 * @param updKbn 登録・更新区分
	 * @return Vector 列データ
	 * @throws IOException
	 * @throws TRequestException
	 */
	private Vector<Vector> setModifyCell(String uscCode, String uscOfficeCode, int updKbn)
		throws IOException, TRequestException {

		// 会社コード
		String kaiCode = getLoginUserCompanyCode();

		// This is the same find request as a search, but begin and end are both the single user
		// code and uscOfficeCode narrows it, so only the saved record is fetched.
		addSendValues("flag", "find");
		addSendValues("kaiCode", kaiCode);
		addSendValues("beginUscCode", Util.avoidNull(uscCode));
		addSendValues("endUscCode", Util.avoidNull(uscCode));
		addSendValues("uscOfficeCode", Util.avoidNull(uscOfficeCode));

		// A refused request becomes TRequestException and reaches the caller's catch before the
		// table is touched.
		if (!request(TRAGET_SERVLET)) {
			throw new TRequestException();
		}

		// データ表示
		// JCVectorDataSourceオブジェクトを取得し、getCellsメソッドでrowsを取得
		JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssJournal
			.getDataSource();
		// Rows are taken from the table's current data source, so the fetched row is combined with
		// the rows already shown.
		Vector<Vector> cells = modifyDs.getCells();

		Iterator recordIte = getResultList().iterator();
		// An empty result only shows W00100 and processing continues, so an empty row vector is
		// still added or set.
		if (!recordIte.hasNext()) {
			//W00100=該当データはありません
			showMessage(panel, "W00100", EMPTY);
		}

		// 1行目から各項目を設定する
		Vector<String> colum = new Vector<String>();

		for (int row = 0; recordIte.hasNext(); row++) {
			Iterator dataIte = ((List) recordIte.next()).iterator();
			for (int column = 0; dataIte.hasNext(); column++) {
				// 選択可能(0)、初期表示(1)変換
				if (column == 4) {
					// Column 4 carries a type code. "0" becomes the word C01211, and any other
					// value, null included, becomes C01162. All other columns are copied as
					// strings.
					String strType = (String) dataIte.next();
					if ("0".equals(strType)) {
						// 選択可能
						colum.add(column, getWord("C01211"));
					} else {
						// 初期表示
						colum.add(column, getWord("C01162"));

					}
				}else{
				colum.add(column, (String) dataIte.next());
				}
			}
		}

		// INSERT_KBN appends at the end; UPD_KBN replaces the current row, which must therefore be
		// a valid index.
		if (updKbn == INSERT_KBN) {
			// 登録ボタン押下の場合
			cells.add(cells.size(), colum);
		} else if (updKbn == UPD_KBN) {
			// 更新ボタン押下の場合
			cells.set(panel.ssJournal.getCurrentRow(), colum);
		}

		return cells;
	}

	/**
	 * 削除処理
	 */
	void delete() {
		try {
			// 表示されたボタンのみ処理を行う。
			if (!panel.btnDelete.isEnabled()) {
				return;
			}
			// 選択行を取得する
			int nomRow = panel.ssJournal.getCurrentRow();
			// 確認メッセージ
			if (!showConfirmMessage(panel.getParentFrame(), "Q00016")) {
				return;
			}
			// スプレッドから削除対象設定を取出す
			TableDataModel model = panel.ssJournal.getDataSource();
			// 会社コード
			String kaiCode = getLoginUserCompanyCode();
			// The delete request identifies the record by company code, user code, office code and
			// the type code in column 7.
			String uscCode = (String) model.getTableDataItem(nomRow, 0);
			String uscOfficeCode = (String) model.getTableDataItem(nomRow, 2);
			String uscOfficeType = (String) model.getTableDataItem(nomRow, 7);
			// サーブレットリクエスト
			addSendValues("flag","delete");
			addSendValues("kaiCode", kaiCode);
			addSendValues("uscCode", uscCode);
			addSendValues("uscOfficeCode", uscOfficeCode);
			if("選択可能".equals(model.getTableDataItem(nomRow, 4))){
				addSendValues("uscOfficeType", "0");
			}else if("初期表示".equals(model.getTableDataItem(nomRow, 4))){
				addSendValues("uscOfficeType", "1");
			}
			addSendValues("uscOfficeType", uscOfficeType);
			addSendValues("prgID", PROGRAM_ID);
			addSendValues("usrID", getLoginUserID());
			// サーブレットリクエスト
			if (!request(TRAGET_SERVLET)) {
				// On refusal the table is left as it was; the row is removed locally only after
				// the server accepts the delete.
				errorHandler(panel);
				return;
			}

			deleteSpreadRow();
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 明細行の削除
	 */
	private void deleteSpreadRow() {
		// 選択行数を取得する
		int row = panel.ssJournal.getCurrentRow();
		// JCVectorDataSourceオブジェクトを取得し、getCellsメソッドでrowsというVectorを取得
		JCVectorDataSource deleteDs = (JCVectorDataSource) panel.ssJournal
			.getDataSource();
		// Vectorからデータを取得
		Vector<Vector> cells = deleteDs.getCells();
		// 削除対象行取得
		Vector rowData = cells.get(row);
		// 行削除
		cells.remove(rowData);
		// Vector.remove(Object) drops the first row equal to the selected one. The cells are then
		// written back with the new row count, and the data source is reassigned.
		deleteDs.setCells(cells);
		deleteDs.setNumRows(cells.size());
		panel.ssJournal.setDataSource(deleteDs);

		//該当データがない場合、ボタンをロック
		if (cells.size() == 0) {
			// 選択無し
			panel.ssJournal.setRowSelection(-999, 0);
		} else {
			// 先頭行を選択状態にする
			selectSpreadRow(0);
			// スクロールバーのスクロール
			panel.ssJournal.getVertSB().setValue(0);
			// After a delete, the selection moves to the first row and both scroll bars return to
			// the top-left, not to a row next to the removed one.
			panel.ssJournal.getHorizSB().setValue(0);
		}
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * 選択行をアクティブ状態にする
	 * 
	 * @param row
	 */
	private void selectSpreadRow(int row) {
		// Both the row selection and the current cell are set, so getCurrentRow, which update,
		// copy and delete read, points at this row.
		panel.ssJournal.setRowSelection(row, row);
		panel.ssJournal.setCurrentCell(row, 0);
	}

	/**
	 * ボタンロック<br>
	 * ボタンを使用不可にする、または使用可能にする
	 * 
	 * @param boo --true:使用可 --false:使用不可
	 */
	void lockBtn(boolean boo) {
		// Only the three row-level buttons are toggled; btnListOutput is not.
		panel.btnDelete.setEnabled(boo);
		panel.btnEdit.setEnabled(boo);
		panel.btnCopy.setEnabled(boo);
	}

	/**
	 * 画面表示処理
	 * 
	 * @throws IOException
	 */
	private void reflesh() throws IOException {
		String kaiCode = getLoginUserCompanyCode();
		String beginUscCode = panel.ctrlBeginCode.getValue();
		String endUscCode = panel.ctrlEndCode.getValue();

		addSendValues("flag", "find");
		addSendValues("kaiCode", kaiCode);
		addSendValues("beginUscCode", Util.avoidNull(beginUscCode));
		addSendValues("endUscCode", Util.avoidNull(endUscCode));

		if (!request(TRAGET_SERVLET)) {
			errorHandler(panel);
		}
		// データ表示
		Vector<Vector> cells = new Vector<Vector>();
		Iterator recordIte = getResultList().iterator();

		// Unlike setModifyCell, each record gets its own vector, so each returned record becomes
		// one table row, in the order the results list them.
		int row = 0;
		for (; recordIte.hasNext(); row++) {
			Iterator dataIte = ((List) recordIte.next()).iterator();
			Vector<String> colum = new Vector<String>();
			// 該当列
			int column = 0;
			for (; dataIte.hasNext(); column++) {
				// 選択可能(0)、初期表示(1)変換
				if (column == 4) {
					String strType = (String) dataIte.next();
					if ("0".equals(strType)) {
						// 選択可能
						colum.add(column, getWord("C01211"));
					} else {
						// 初期表示
						colum.add(column, getWord("C01162"));

					}
				}else{
				colum.add(column, (String) dataIte.next());
				}
			}
			cells.add(row, colum);
		}
		// The new vector replaces the whole table contents, which drops rows added or edited since
		// the last search.
		panel.setDataList(cells);
		//結果一覧表示する。
		lockBtn(panel.ssJournal.getDataSource().getNumRows() != 0);
	}

	/**
	 * 出力処理<br>
	 * 検索条件に該当する結果一覧をExcelファイルにより出力する
	 */
	void outptExcel() {
		try {
			// ボタン使用可能チェック
			if (!panel.btnListOutput.isEnabled()) {
				return;
			}
			// 開始・終了入力チェック
			panel.ctrlBeginCode.getField().requestFocus();
			// Q00011=出力しますか？
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				panel.ctrlBeginCode.getField().requestFocus();
				return;
			}

			// The range check runs only after output is confirmed and uses the same
			// Util.isSmallerThen test and W00036 message as search.
			if (!Util.isSmallerThen(panel.ctrlBeginCode.getValue(), panel.ctrlEndCode.getValue())) {
				super.showMessage(panel, "W00036", "C00528");
				// 開始・終了にフォーカス
				panel.ctrlBeginCode.requestTextFocus();
				return;
			}

			// 画面サーバ共有情報
			String kaiCode = getLoginUserCompanyCode();
			String beginUscCode = panel.ctrlBeginCode.getValue();
			String endUscCode = panel.ctrlEndCode.getValue();
			// 設定モード
			String flag = "report";
			// プログラムID
			String prgId = PROGRAM_ID;

			// ファイル出力するためのサーバ側へのパラメータ設定
			Map<String, Object> mapUrl = new HashMap<String, Object>();
			// These parameters go to download in a map rather than through addSendValues. Flag
			// "report" selects the output mode, and the codes are passed as getValue returns them.
			mapUrl.put("kaiCode", kaiCode);
			mapUrl.put("beginUscCode", beginUscCode);
			mapUrl.put("endUscCode", endUscCode);
			mapUrl.put("flag", flag);
			mapUrl.put("prgId", prgId);

			download(panel, TRAGET_SERVLET, mapUrl);
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * ユーザコード・ロストフォーカス処理
	 * 
	 * @param bfield TButtonField
	 * @param bfieldName bfieldの名称
	 * @return 処理結果：true:正常処理終了 false:異常発生
	 */
	boolean lostFocus(TButtonField bfield, String bfieldName) {
		try {
			String kaiCode = getLoginUserCompanyCode();
			String uscCode = Util.avoidNull(bfield.getValue());

			// コードが空白の場合は名称も空にする。
			if (Util.isNullOrEmpty(uscCode)) {
				// A blank code clears the displayed name and counts as success without contacting
				// the server.
				bfield.setNoticeValue(EMPTY);
				return true;
			}
			// The lookup sends four positional conditions: company code, user code and two empty
			// strings; daoName names the query for REF0000CommonSearchServlet.
			List<String> lstCondition = new ArrayList<String>();
			// 送信データ取得
			if ("uscCode".equals(bfieldName)) {
				// 会社コード
				lstCondition.add(kaiCode);
				// ユーザコード
				lstCondition.add(uscCode);
				lstCondition.add("");
				lstCondition.add("");
				addSendList(lstCondition);
				addSendValues("daoName", "CommonSearchDao_getNameByUsr");
				addSendValues("lostFocus", "1");
			}
			// リクエストを送信
			boolean success = request(SEARCH_SERVLET);
			// 成功の場合
			if (success) {
				List list = getResultList();
				if (list.size() > 0) {
					// The name comes from column 1 of the first result row. No rows leaves the
					// name empty but still returns true, so an unknown code is not treated as an
					// error.
					bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
					return true;
				}
				bfield.setNoticeValue(EMPTY);
				return true;
			}
			// 失敗の場合
			errorHandler(panel);
			// After a failed request, focus goes back to the field and false is returned so the
			// caller can stop.
			bfield.requestTextFocus();
			return false;

		} catch (IOException e) {

			errorHandler(panel.getParentFrame(), e, "E00009");
			return false;
		}
	}

	/**
	 * コード・ダイアログ検索
	 * 
	 * @param bfield
	 * @param buttonName
	 */
	void searchDialog(TButtonField bfield, String buttonName) {
		try {
			String titleName = EMPTY;
			String daoName = EMPTY;
			String[] colNames = null;
			String[] conditions = null;
			boolean[] setFlags = null;

			// 開始コード、終了コード
			// 前提パラメータ設定
			// 会社コード
			String kaiCode = getLoginUserCompanyCode();

			// コード
			String uscCode = Util.avoidNull(bfield.getValue());
			// ダイアログタイトル（ユーザ検索）C01734
			titleName = "C01734";
			// Title, query and column headings are fixed; only the condition array depends on
			// which button was pressed and on the opposite field.
			daoName = "CommonSearchDao_getUsrNameByCode";
			// ユーザコード・ユーザ名略称・所属コード・所属式
			colNames = new String[] { "C00589", "C00692", "C00693" };
			// 開始 /ユーザ
			if ("BeginCode".equals(buttonName)) {
				// 終了コードが空でない場合
				if (!"".equals(Util.avoidNull(panel.ctrlEndCode.getValue()))) {
					// コード
					conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY,
						panel.ctrlEndCode.getValue().trim(), "TO" };
					// When the end code is filled, the typed begin code is ignored and the trimmed
					// end code is sent with "TO" in the fifth and sixth slots; otherwise the
					// second slot carries the typed code and the last two stay empty.
					setFlags = new boolean[] { true, true, true, true, false, false };
				} else {
					// コード
					conditions = new String[] { kaiCode, uscCode, EMPTY, EMPTY,
						EMPTY, EMPTY };
					setFlags = new boolean[] { true, true, true, true, false, false };
				}
				// 終了 /ユーザ
			} else {
				// 開始コードが空でない場合
				if (!"".equals(Util.avoidNull(panel.ctrlBeginCode.getValue()))) {
					// コード
					conditions = new String[] { kaiCode, EMPTY, EMPTY, EMPTY,
						panel.ctrlBeginCode.getValue().trim(), "FROM" };
					// This mirrors the begin case: a filled begin code is sent with "FROM".
					setFlags = new boolean[] { true, true, true, true, false, false };
				} else {
					// コード
					conditions = new String[] { kaiCode, uscCode, EMPTY, EMPTY,
						EMPTY, EMPTY };
					setFlags = new boolean[] { true, true, true, true, false, false };
				}
			}
			// ダイアログ表示
			REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(
				panel.getParentFrame(), titleName, daoName, colNames,
				conditions, setFlags);
			dialog.show();

			// Only a settled dialog writes back, taking the code from info[0] and the name from
			// info[1]; focus returns to the field either way.
			if (dialog.isSettle()) {
				String[] info = dialog.getNameInfo();
				// コード
				bfield.setValue(info[0]);
				// 名称
				bfield.setNoticeValue(info[1]);
			}
			bfield.requestTextFocus();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * スプレッドシート：クリック
	 */
	void setBtnDefault() {
		// Row buttons are enabled only when a current row exists (not -999) and the table has at
		// least one row.
		if (panel.ssJournal.getCurrentRow() != -999 && panel.ssJournal.getDataSource().getNumRows()!=0) {
			lockBtn(true);
		}else{
			lockBtn(false);
		}
	}
}
