/*
 * Drives a screen that lists shipbuilding contract records in a table, searched by owner-company
 * and vessel code ranges. Search, delete and report output all go to one servlet through the base
 * class's send-value, request and result calls. Insert, update and copy open an edit dialog and,
 * once it is settled, re-query the saved company/vessel pair and splice the returned rows into the
 * table. Each row is a 34-slot vector matched on column 10 (company code) and column 8 (vessel
 * code), and updRow carries the row to select from setModifyCell to modifySpreadRow.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.io.IOException;
import java.text.ParseException;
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
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 造船契約情報登録画面
 */
public class OW0010ShipbuildingContractInformationRegistrationPanelCtrl extends TPanelCtrlBase {

	/** サーブレット名 */
	protected static final String FINDNM_SERVLET = "OW0010ShipbuildingContractInformationRegistrationServlet";

	/** コンポーネント */
	protected OW0010ShipbuildingContractInformationRegistrationPanel panel;

	/** 挿入区分 */
	protected static int INSERT_KBN = 0;

	/** 更新区分 */
	protected static int UPD_KBN = 1;

	/** 更新したデータがある行番号 */
	protected int updRow = 0;

	/**
	 * コンストラクタ。
	 */
	public OW0010ShipbuildingContractInformationRegistrationPanelCtrl() {
		super();
		try {

			// The panel is built with this controller, and the delete, edit and copy buttons start
			// disabled because the table has no rows until a search or insert fills it.
			panel = new OW0010ShipbuildingContractInformationRegistrationPanel(this);

			// ボタンコントロール
			lockBtn(false);

		} catch (Exception e) {
			errorHandler(panel, e, "E00010");
		}
	}

	/**
	 * パネルの取得。
	 * 
	 * @return TPanelBusiness
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 検索条件の範囲チェック
	 * 
	 * @return true:OK
	 */
	protected boolean checkDialog() {
		// The owner company range is checked before the vessel range, so only the first failing
		// pair is reported and gets the focus.
		if (!Util.isSmallerThen(panel.ctrlBeginOwnerCompany.getValue(), panel.ctrlEndOwnerCompany.getValue())) {
			super.showMessage(panel, "W00036", "C01436");
			panel.ctrlBeginOwnerCompany.requestTextFocus();
			return false;
		}
		if (!Util.isSmallerThen(panel.ctrlBeginVessel.getValue(), panel.ctrlEndVessel.getValue())) {
			super.showMessage(panel, "W00036", "C01479");
			panel.ctrlBeginVessel.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * [挿入ボタンを押す]
	 */
	protected void insert() {

		try {
			// 挿入画面を開く
			OW0010ShipbuildingContractInformationRegistrationEditDisplayDialogCtrl dialog = new OW0010ShipbuildingContractInformationRegistrationEditDisplayDialogCtrl(
				panel.getParentFrame(),
				"C01698");
			// IS_INSERT is set before show so the dialog opens for a new record with no preset
			// values; if the dialog is not settled the table is left untouched.
			dialog.IS_INSERT = true;
			// 画面を表示する
			dialog.show();
			// 設定で終了ではなければReturn
			if (!dialog.isSettle()) return;

			// 選択された
			String companyCode = dialog.getDataList().get("kaiCode").toString();
			// Only the saved company and vessel codes are taken back from the dialog;
			// modifySpreadRow re-queries the servlet for that exact pair to get the rows as
			// stored.
			String vessCode = dialog.getDataList().get("vessCode").toString();

			modifySpreadRow(companyCode, vessCode, INSERT_KBN);
		} catch (Exception e) {
			errorHandler(panel, e, "W00083");
		}
	}

	/**
	 * [更新ボタンを押す]
	 */
	protected void update() {

		try {
			// 更新画面を開く
			OW0010ShipbuildingContractInformationRegistrationEditDisplayDialogCtrl dialog = new OW0010ShipbuildingContractInformationRegistrationEditDisplayDialogCtrl(
				panel.getParentFrame(),
				"C00977");

			// Works on the table's current row; the column indexes read below must match the
			// layout built by setListColum and reflesh (8 vessel code, 10 company code, 12 and 13
			// dates, 21 and 22 flags).
			int nomRow = panel.ssShipbuildingContractInformation.getCurrentRow();

			TableDataModel model = panel.ssShipbuildingContractInformation.getDataSource();

			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("contractStatus", model.getTableDataItem(nomRow, 1));
			map.put("contractType", model.getTableDataItem(nomRow, 2));
			map.put("hullNo", model.getTableDataItem(nomRow, 4));
			map.put("shipType", model.getTableDataItem(nomRow, 5));
			map.put("kaiCode", model.getTableDataItem(nomRow, 10));
			map.put("kaiName", model.getTableDataItem(nomRow, 11));
			map.put("vessCode", model.getTableDataItem(nomRow, 8));
			map.put("vessName", model.getTableDataItem(nomRow, 9));
			map.put("capacity", model.getTableDataItem(nomRow, 7));
			String temp = (String) model.getTableDataItem(nomRow, 12);
			if (!Util.avoidNull(temp).equals("")) {
				// Column 12 may hold an empty string, so builtDate is only put when there is a
				// value; column 13 is converted without that check.
				map.put("builtDate", DateUtil.toYMDDate(temp));
			}
			map.put("built", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 13)));
			map.put("builder", model.getTableDataItem(nomRow, 14));
			map.put("yard", model.getTableDataItem(nomRow, 15));
			map.put("contractor", model.getTableDataItem(nomRow, 16));
			map.put("seller", model.getTableDataItem(nomRow, 17));
			map.put("shipFlag", model.getTableDataItem(nomRow, 18));
			map.put("contractPriceUSD", model.getTableDataItem(nomRow, 19));
			map.put("contractPriceJPY", model.getTableDataItem(nomRow, 20));
			// By now setDataList has turned columns 21 and 22 into Booleans, so they are turned
			// back into codes: checked gives "02" and unchecked gives "01", the reverse of
			// setDataList's rule that "01" means false.
			Boolean boo = (Boolean) model.getTableDataItem(nomRow, 21);
			if (boo) map.put("contractAssignment", "02");
			else map.put("contractAssignment", "01");
			boo = (Boolean) model.getTableDataItem(nomRow, 22);
			if (boo) map.put("refundGuarantee", "02");
			else map.put("refundGuarantee", "01");
			map.put("refundGuaranteeName", model.getTableDataItem(nomRow, 23));
			map.put("remarks", model.getTableDataItem(nomRow, 24));
			// The flag value tells the dialog which mode the preset values are for; copy sends the
			// same map with "copy".
			map.put("flag", "update");

			// 更新画面を開く
			dialog.IS_INSERT = false;
			dialog.setValues(map);

			// 画面を表示する
			dialog.show();
			// 設定で終了ではなければReturn
			if (!dialog.isSettle()) return;

			// 選択された
			String companyCode = dialog.getDataList().get("kaiCode").toString();
			String vessCode = dialog.getDataList().get("vessCode").toString();

			// UPD_KBN makes the reloaded rows replace the existing rows with the same company and
			// vessel instead of being appended.
			modifySpreadRow(companyCode, vessCode, UPD_KBN);

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * [コピー行を押す]
	 */
	public void copy() {

		try {
			// コピー画面を開く
			OW0010ShipbuildingContractInformationRegistrationEditDisplayDialogCtrl dialog = new OW0010ShipbuildingContractInformationRegistrationEditDisplayDialogCtrl(
				panel.getParentFrame(),
				"C01738");

			int nomRow = panel.ssShipbuildingContractInformation.getCurrentRow();

			TableDataModel model = panel.ssShipbuildingContractInformation.getDataSource();

			Map<String, Object> map = new TreeMap<String, Object>();
			map.put("contractStatus", model.getTableDataItem(nomRow, 1));
			map.put("contractType", model.getTableDataItem(nomRow, 2));
			map.put("hullNo", model.getTableDataItem(nomRow, 4));
			map.put("shipType", model.getTableDataItem(nomRow, 5));
			map.put("kaiCode", model.getTableDataItem(nomRow, 10));
			map.put("kaiName", model.getTableDataItem(nomRow, 11));
			map.put("vessCode", model.getTableDataItem(nomRow, 8));
			map.put("vessName", model.getTableDataItem(nomRow, 9));
			map.put("capacity", model.getTableDataItem(nomRow, 7));
			String temp = (String) model.getTableDataItem(nomRow, 12);
			if (!Util.avoidNull(temp).equals("")) {
				map.put("builtDate", DateUtil.toYMDDate(temp));
			}
			map.put("built", DateUtil.toYMDDate((String) model.getTableDataItem(nomRow, 13)));
			map.put("builder", model.getTableDataItem(nomRow, 14));
			map.put("yard", model.getTableDataItem(nomRow, 15));
			map.put("contractor", model.getTableDataItem(nomRow, 16));
			map.put("seller", model.getTableDataItem(nomRow, 17));
			map.put("shipFlag", model.getTableDataItem(nomRow, 18));
			map.put("contractPriceUSD", model.getTableDataItem(nomRow, 19));
			map.put("contractPriceJPY", model.getTableDataItem(nomRow, 20));
			Boolean boo = (Boolean) model.getTableDataItem(nomRow, 21);
			if (boo) map.put("contractAssignment", "02");
			else map.put("contractAssignment", "01");
			boo = (Boolean) model.getTableDataItem(nomRow, 22);
			if (boo) map.put("refundGuarantee", "02");
			else map.put("refundGuarantee", "01");
			map.put("refundGuaranteeName", model.getTableDataItem(nomRow, 23));
			map.put("remarks", model.getTableDataItem(nomRow, 24));
			// Same preset values as update, but IS_INSERT is true and INSERT_KBN is used
			// afterwards, so the saved record is appended as new rows and the source row stays as
			// it was.
			map.put("flag", "copy");

			// コピー画面を開く
			dialog.IS_INSERT = true;
			dialog.setValues(map);

			// 画面を表示する
			dialog.show();
			// 設定で終了ではなければReturn
			if (!dialog.isSettle()) return;

			// 選択された
			String companyCode = dialog.getDataList().get("kaiCode").toString();
			String vessCode = dialog.getDataList().get("vessCode").toString();

			modifySpreadRow(companyCode, vessCode, INSERT_KBN);

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 動かした行で更新処理を行う。
	 * 
	 * @param companyCode
	 * @param vessCode
	 * @param updKbn 0:挿入/1:更新
	 * @throws TRequestException
	 * @throws IOException
	 * @throws ParseException 
	 */
	protected void modifySpreadRow(String companyCode, String vessCode, int updKbn) throws TRequestException,
		IOException,
		ParseException {

		// 更新した後のデータをベクター型にして取得
		Vector<Vector> cells = setModifyCell(companyCode, vessCode, updKbn);

		// スプレッドの取得
		TTable ssPanelSpread = panel.ssShipbuildingContractInformation;

		// スプレッド展示処理。
		setDataList(cells);

		// An empty result selects no real row; otherwise the row that setModifyCell stored in
		// updRow is selected and scrolled to.
		if (cells.size() == 0) {
			// 対象データなし
			ssPanelSpread.setRowSelection(-999, 0);
		} else {

			if (updKbn == INSERT_KBN) {
				// With several rows the view scrolls to the last row, using updRow's pixel height
				// as the height of every row: for 5 rows of 20 pixels, lastRow is 4 and the scroll
				// value is 80. A single row simply selects row 0.
				if (cells.size() != 1) {
					// 追加した行を選択し、最終行までスクロール
					int lastRow = cells.size() - 1;
					selectSpreadRow(updRow);
					ssPanelSpread.getVertSB().setValue(lastRow * ssPanelSpread.getPixelHeight(updRow));
				} else {
					selectSpreadRow(0);
				}

			} else if (updKbn == UPD_KBN) {
				// 更新処理時は選択したデータのトップに移ります
				selectSpreadRow(updRow);
				// After an update the replacement rows start at updRow, so the scroll value is
				// updRow times the row height, e.g. updRow 3 with 20-pixel rows gives 60.
				ssPanelSpread.getVertSB().setValue((updRow) * ssPanelSpread.getPixelHeight(updRow));

			}
			// The horizontal scroll returns to the first column for both insert and update.
			ssPanelSpread.getHorizSB().setValue(0);
		}

		// ボタンコントロール。
		lockBtn(ssPanelSpread.getDataSource().getNumRows() != 0);
	}

	/**
	 * 動かした行でcellを再度設定する。
	 * 
	 * @param companyCode
	 * @param vessCode
	 * @param updKbn
	 * @return Vector
	 * @throws IOException 
	 * @throws TRequestException 
	 * @throws ParseException 
	 */
	@SuppressWarnings("cast")
	protected Vector<Vector> setModifyCell(String companyCode, String vessCode, int updKbn)
		throws IOException,
		TRequestException,
		ParseException {

		// パラメータを設定
		super.addSendValues("flag", "find");
		// Begin and end codes are both set to the same value, so the find query covers only the
		// one company and vessel just saved; a failed request throws TRequestException, which the
		// calling button method's catch reports.
		addSendValues("beginCompanyCode", companyCode);
		addSendValues("endCompanyCode", companyCode);
		addSendValues("beginVessCode", vessCode);
		addSendValues("endVessCode", vessCode);

		// サーブレットを呼び出す
		if (!request(FINDNM_SERVLET)) throw new TRequestException();

		// スプレッドのデータソースを取得
		JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssShipbuildingContractInformation.getDataSource();
		// cells and oldCells are both taken from the table's current data source; the insert
		// branch appends to cells, while the update branch reads oldCells and builds a fresh
		// vector.
		Vector<Vector> cells = modifyDs.getCells();
		Vector<Vector> oldCells = modifyDs.getCells();

		List list = null;
		Iterator recordIte = super.getResultList().iterator();
		// データの有無チェック
		if (!recordIte.hasNext()) {
			// An empty result shows a message but does not stop: the insert branch then appends
			// nothing, and the update branch drops the matching rows without adding any.
			this.showMessage(panel, "W00100");
		}

		int row = 0;
		if (updKbn == INSERT_KBN) {
			// スプレッドに新しいデータを差し込む
			while (recordIte.hasNext()) {
				// Each result record becomes one 34-column row appended after the table's existing
				// rows.
				list = (List) recordIte.next();
				Iterator dataIte = list.iterator();
				Vector<String> colum = new Vector<String>();
				setListColum(dataIte, colum);
				cells.add(cells.size(), colum);
				row++;
			}

			boolean firstFlg = true;// 最初に一致した行
			// updRow becomes the index of the first row anywhere in the table with the saved pair,
			// so an older row with that pair is chosen over the new ones. Example: 4 existing rows
			// and 1 result appended at index 4 give updRow 4 when no earlier row matches.
			for (int i = 0; i < cells.size(); i++) {
				Vector rowData = (Vector) cells.get(i);
				if (rowData.get(8).equals(vessCode) && rowData.get(10).equals(companyCode)) {
					if (firstFlg) updRow = i;
					firstFlg = false;
				}

			}

			return cells;

		} else if (updKbn == UPD_KBN) {
			boolean firstFlg = true;
			boolean addFlg = true;
			Vector<Vector> newCells = new Vector<Vector>();
			row = 0;
			int newRow = 0;//検索結果の行数
			// Rebuilds the rows in order, dropping every row with the saved pair and inserting all
			// result rows once at the position of the first match. Example: rows A, X1, B, X2
			// where X matches and results Y1, Y2 give A, Y1, Y2, B with updRow 1.
			for (int i = 0; i < oldCells.size(); i++) {
				Vector rowData = (Vector) oldCells.get(i);
				// 更新用
				// 変更したリスト行数を排除後、新しいベクターを作成します
				if (rowData.get(8).equals(vessCode) && rowData.get(10).equals(companyCode)) {
					if (addFlg) {
						newRow = 0;
						while (recordIte.hasNext()) {
							list = (List) recordIte.next();
							Iterator dataIte = list.iterator();
							Vector<String> colum = new Vector<String>();
							setListColum(dataIte, colum);
							// Before the first match row equals i, because every earlier row was
							// copied, so inserting at i + newRow appends the results in order.
							newCells.add((i + newRow), colum);
							newRow++;
						}
						addFlg = false;
						// row then advances past the inserted results so later kept rows follow
						// them; addFlg stops later matching rows from inserting the results again.
						// If no row has the pair, no results are added and updRow keeps its
						// earlier value.
						row += newRow;
						if (firstFlg) updRow = i;
						firstFlg = false;
					}

					continue;
				}
				newCells.add(row, rowData);
				row++;
			}

			return newCells;
		}

		// Reached only for an updKbn other than INSERT_KBN or UPD_KBN; every caller in this class
		// passes one of those two.
		return null;
	}

	/**
	 * 検索結果の1行を表示用の行に設定する
	 * 
	 * @param dataIte
	 * @param colum
	 * @throws ParseException 
	 */
	protected void setListColum(Iterator dataIte, Vector<String> colum) throws ParseException {
		String strValue = "";

		// Consumes exactly 34 values from dataIte, one per column in result order, so each record
		// needs at least 34 items or next() throws NoSuchElementException; reflesh repeats this
		// mapping and both must stay in step.
		colum.setSize(34);// 項目数
		colum.set(0, (String) dataIte.next());// 選択
		colum.set(1, (String) dataIte.next());// 契約状態
		colum.set(2, (String) dataIte.next());
		colum.set(3, (String) dataIte.next());
		colum.set(4, (String) dataIte.next());// ＮＯ
		colum.set(5, (String) dataIte.next());// Ｔｙｐｅ
		colum.set(6, (String) dataIte.next());// Ｔｙｐｅ

		strValue = (String) dataIte.next();
		// Numbers pass through toSpreadData with 0 as digit; an empty value becomes an empty cell.
		colum.set(7, toSpreadData(strValue, 0));// 積載容量

		colum.set(8, (String) dataIte.next());// 船名
		colum.set(9, (String) dataIte.next());
		colum.set(10, (String) dataIte.next());// 船会社
		colum.set(11, (String) dataIte.next());

		String strBuilding = (String) dataIte.next();
		// Date columns keep only the first 10 characters of values at least 10 long and reformat
		// them through DateUtil; null, empty or shorter values give an empty cell, and a parse
		// failure throws ParseException to the caller.
		if (!Util.avoidNull(strBuilding).equals("") && strBuilding.length() >= 10) {
			strBuilding = strBuilding.substring(0, 10);
			colum.set(12, DateUtil.toYMDString(DateUtil.toYMDDate(strBuilding)));// 起工日
		} else {
			colum.set(12, "");
		}

		String StrBuiltDate = (String) dataIte.next();
		if (!Util.avoidNull(StrBuiltDate).equals("") && (StrBuiltDate).length() >= 10) {
			StrBuiltDate = (StrBuiltDate).substring(0, 10);
			colum.set(13, DateUtil.toYMDString(DateUtil.toYMDDate(StrBuiltDate)));// 建造日
		} else {
			colum.set(13, "");
		}

		colum.set(14, (String) dataIte.next());// 船主/オーナー
		colum.set(15, (String) dataIte.next());// 建造所
		colum.set(16, (String) dataIte.next());// 契約担当者
		colum.set(17, (String) dataIte.next());// 売主/入札会社
		colum.set(18, (String) dataIte.next());// 船籍

		strValue = (String) dataIte.next();
		colum.set(19, toSpreadData(strValue, 0));// 船価（米ドル）

		strValue = (String) dataIte.next();
		colum.set(20, toSpreadData(strValue, 0));// 船価（円）

		colum.set(21, (String) dataIte.next());// 契約譲渡の有無
		colum.set(22, (String) dataIte.next());// 返済保証の有無
		colum.set(23, (String) dataIte.next());// 返済保証人
		colum.set(24, (String) dataIte.next());// 備考

		colum.set(25, (String) dataIte.next());

		// avoidNull keeps columns 26, 28 and 29 from holding null, since setDataList calls equals
		// on columns 26 and 29.
		colum.set(26, Util.avoidNull(dataIte.next()));// 変更事由
		
		String duedate = (String) dataIte.next();// 決済日
		if (!Util.avoidNull(duedate).equals("") && duedate.length() >= 10) {
			duedate = duedate.substring(0, 10);
			colum.set(27, DateUtil.toYMDString(DateUtil.toYMDDate(duedate)));
		} else {
			colum.set(27, "");
		}

		colum.set(28, Util.avoidNull(dataIte.next()));// 契約担当者
		colum.set(29, Util.avoidNull(dataIte.next()));// 決裁状況
		
		String perUSD = (String) dataIte.next();// 先払い(USD)グリッド用
		// The four advance-payment columns show "0" when empty, instead of the empty string
		// toSpreadData would return.
		if (Util.isNullOrEmpty(perUSD)) {
			perUSD = "0";
		} else {
			perUSD = toSpreadData(perUSD, 0);
		}
		colum.set(30, perUSD);
		
		String amountUSD = (String) dataIte.next();// 先払い額(USD)グリッド用
		if (Util.isNullOrEmpty(amountUSD)) {
			amountUSD = "0";
		} else {
			amountUSD = toSpreadData(amountUSD, 0);
		}
		colum.set(31, amountUSD);
			
		String perJPY = (String) dataIte.next();// 先払い(JPY)グリッド用
		if (Util.isNullOrEmpty(perJPY)) {
			perJPY = "0";
		} else {
			perJPY = toSpreadData(perJPY, 0);
		}
		colum.set(32, perJPY);
		
		String amountJPY = (String) dataIte.next();// 先払い額(JPY)グリッド用
		if (Util.isNullOrEmpty(amountJPY)) {
			amountJPY = "0";
		} else {
			amountJPY = toSpreadData(amountJPY, 0);
		}
		colum.set(33, amountJPY);
	}

	/**
	 * [削除ボタンを押す]
	 */
	protected void delete() {

		try {
			// Deletion goes ahead only after confirmation; the codes come from the current row's
			// columns 10 and 8.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) return;

			int nomRow = panel.ssShipbuildingContractInformation.getCurrentRow();

			TableDataModel model = panel.ssShipbuildingContractInformation.getDataSource();
			// 行で会社コードと船コードを取得
			String kaiCode = (String) model.getTableDataItem(nomRow, 10);
			String vessCode = (String) model.getTableDataItem(nomRow, 8);
			// パラメータを設定
			super.clearSendValues();
			super.addSendValues("flag", "delete");
			super.addSendValues("kaiCode", kaiCode);
			super.addSendValues("vessCode", vessCode);

			if (!super.request(FINDNM_SERVLET)) {
				// On a failed request the table is left as it was.
				errorHandler(panel);
				return;
			}

			// スプレットの表示を削除する
			deleteSpreadRow(kaiCode, vessCode);

		} catch (IOException e) {
			// Only IOException is caught here; any other exception leaves this method.
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * スプレットの表示を削除する
	 * @param companyCode
	 * @param vesselCode
	 */
	private void deleteSpreadRow(String companyCode, String vesselCode) {

		// スプレッドのデータソースを取得
		JCVectorDataSource modifyDs = (JCVectorDataSource) panel.ssShipbuildingContractInformation.getDataSource();
		Vector<Vector> cells = modifyDs.getCells();

		// Walks from the end so removing a row does not shift rows not yet visited.
		// Vector.remove(Object) drops the first element equal to rowData, which with identical
		// rows may be an earlier equal row, but each match still removes one matching row.
		for (int i = cells.size() - 1; i >= 0; i--) {

			Vector rowData = cells.get(i);

			// 会社コードと船コードが一致する行を削除
			if (rowData.get(8).equals(vesselCode) && rowData.get(10).equals(companyCode)) {

				cells.remove(rowData);
			}
		}

		// The shortened vector is written back with its new row count and re-attached to the
		// table; the rows are not passed through setDataList again.
		modifyDs.setCells(cells);
		modifyDs.setNumRows(cells.size());
		panel.ssShipbuildingContractInformation.setDataSource(modifyDs);
		// With rows left, the first row is selected and the view returns to the top-left; an empty
		// table gets no real selection.
		if (cells.size() == 0) {
			// 対象データなし
			panel.ssShipbuildingContractInformation.setRowSelection(-999, 0);
		} else {
			selectSpreadRow(0);
			panel.ssShipbuildingContractInformation.getVertSB().setValue(0);
			panel.ssShipbuildingContractInformation.getHorizSB().setValue(0);
		}
		// ボタンコントロール
		lockBtn(panel.ssShipbuildingContractInformation.getDataSource().getNumRows() != 0);
	}

	/**
	 * 指定の行を選択する
	 * @param row
	 */
	private void selectSpreadRow(int row) {
		// Selection and current cell both move to the given row, with the current cell in column
		// 0.
		panel.ssShipbuildingContractInformation.setRowSelection(row, row);
		panel.ssShipbuildingContractInformation.setCurrentCell(row, 0);
	}

	/**
	 * [検索ボタンを押す]
	 */
	protected void find() {

		try {

			// 入力チェック
			if (!checkDialog()) return;

			// reflesh's boolean result is not checked; after it, the row count alone decides the
			// button state and whether the no-data message W00100 appears.
			reflesh();
			// ボタンコントロール
			lockBtn(panel.ssShipbuildingContractInformation.getDataSource().getNumRows() != 0);
			// データの有無チェック
			if (panel.ssShipbuildingContractInformation.getDataSource().getNumRows() != 0) return;

			super.showMessage(panel, "W00100");

		} catch (IOException e) {
			// ボタンコントロール。
			lockBtn(false);
			// On a failure the buttons are locked before the error is reported.
			errorHandler(panel, e, "E00009");
		} catch (ParseException e) {
			// ボタンコントロール。
			lockBtn(false);
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * ボタンコントロール
	 * @param boo
	 */
	protected void lockBtn(boolean boo) {

		// The three buttons that act on a chosen row are switched together; the insert button is
		// not changed here.
		panel.btnDelete.setEnabled(boo);
		panel.btnEdit.setEnabled(boo);
		panel.btnCopy.setEnabled(boo);
	}

	/**
	 * 与えた値で契約情報のリフレッシュ
	 * 
	 * @return true:取得成功
	 * @throws IOException
	 * @throws ParseException 
	 */
	@SuppressWarnings("cast")
	protected boolean reflesh() throws IOException, ParseException {

		// The range values are trimmed before sending; an empty value is sent as it is.
		String beginCompanyCode = panel.ctrlBeginOwnerCompany.getValue().trim();
		String endCompanyCode = panel.ctrlEndOwnerCompany.getValue().trim();
		String beginVessCode = panel.ctrlBeginVessel.getValue().trim();
		String endVessCode = panel.ctrlEndVessel.getValue().trim();

		// パラメータを設定
		clearSendValues();
		addSendValues("flag", "find");
		addSendValues("beginCompanyCode", beginCompanyCode);
		addSendValues("endCompanyCode", endCompanyCode);
		addSendValues("beginVessCode", beginVessCode);
		addSendValues("endVessCode", endVessCode);

		// A failed request reports the error and leaves the table's previous rows in place.
		boolean rt = super.request(FINDNM_SERVLET);

		if (!rt) {
			errorHandler(panel);
			return false;
		}

		// 表示用リスト
		Vector<Vector> cells = new Vector<Vector>();

		// 検索結果を取得
		Iterator recordIte = super.getResultList().iterator();

		int row = 0;// 行数
		while (recordIte.hasNext()) {

			// 新しいｌｉｓｔは展示用ベクター型にセットされます
			Iterator dataIte = ((List) recordIte.next()).iterator();
			// 表示用の行
			Vector<String> colum = new Vector<String>();

			// Same 34-column mapping as setListColum, written out inline; the column indexes must
			// match those read by update, copy, delete and setDataList.
			colum.setSize(34);// 項目数
			colum.set(0, (String) dataIte.next());// 選択
			colum.set(1, (String) dataIte.next());// 契約状態
			colum.set(2, (String) dataIte.next());
			colum.set(3, (String) dataIte.next());
			colum.set(4, (String) dataIte.next());// ＮＯ
			colum.set(5, (String) dataIte.next());// Ｔｙｐｅ
			colum.set(6, (String) dataIte.next());// Ｔｙｐｅ

			String strValue = (String) dataIte.next();
			colum.set(7, toSpreadData(strValue, 0));// 積載容量

			colum.set(8, (String) dataIte.next());// 船名
			colum.set(9, (String) dataIte.next());
			colum.set(10, (String) dataIte.next());// 船会社
			colum.set(11, (String) dataIte.next());

			String strBuilding = (String) dataIte.next();
			if (!Util.avoidNull(strBuilding).equals("") && strBuilding.length() >= 10) {
				strBuilding = strBuilding.substring(0, 10);
				colum.set(12, DateUtil.toYMDString(DateUtil.toYMDDate(strBuilding)));// 起工日
			} else {
				colum.set(12, "");
			}

			String StrBuiltDate = (String) dataIte.next();
			if (!Util.avoidNull(StrBuiltDate).equals("") && (StrBuiltDate).length() >= 10) {
				StrBuiltDate = (StrBuiltDate).substring(0, 10);
				colum.set(13, DateUtil.toYMDString(DateUtil.toYMDDate(StrBuiltDate)));// 建造日
			} else {
				colum.set(13, "");
			}

			colum.set(14, (String) dataIte.next());// 船主/オーナー
			colum.set(15, (String) dataIte.next());// 建造所
			colum.set(16, (String) dataIte.next());// 契約担当者
			colum.set(17, (String) dataIte.next());// 売主/入札会社
			colum.set(18, (String) dataIte.next());// 船籍

			strValue = (String) dataIte.next();
			colum.set(19, toSpreadData(strValue, 0));// 船価（米ドル）

			strValue = (String) dataIte.next();
			colum.set(20, toSpreadData(strValue, 0));// 船価（円）

			colum.set(21, (String) dataIte.next());// 契約譲渡の有無
			colum.set(22, (String) dataIte.next());// 返済保証の有無
			colum.set(23, (String) dataIte.next());// 返済保証人
			colum.set(24, (String) dataIte.next());// 備考

			colum.set(25, (String) dataIte.next());

			colum.set(26, Util.avoidNull(dataIte.next()));// 変更事由
			String duedate = (String) dataIte.next();// 決済日
			if (!Util.avoidNull(duedate).equals("") && duedate.length() >= 10) {
				duedate = duedate.substring(0, 10);
				colum.set(27, DateUtil.toYMDString(DateUtil.toYMDDate(duedate)));
			} else {
				colum.set(27, "");
			}

			colum.set(28, Util.avoidNull(dataIte.next()));// 契約担当者
			colum.set(29, Util.avoidNull(dataIte.next()));// 決裁状況
			
			String perUSD = (String) dataIte.next();// 先払い(USD)グリッド用
			if (Util.isNullOrEmpty(perUSD)) {
				perUSD = "0";
			} else {
				perUSD = toSpreadData(perUSD, 0);
			}
			colum.set(30, perUSD);
			
			String amountUSD = (String) dataIte.next();// 先払い額(USD)グリッド用
			if (Util.isNullOrEmpty(amountUSD)) {
				amountUSD = "0";
			} else {
				amountUSD = toSpreadData(amountUSD, 0);
			}
			colum.set(31, amountUSD);
				
			String perJPY = (String) dataIte.next();// 先払い(JPY)グリッド用
			if (Util.isNullOrEmpty(perJPY)) {
				perJPY = "0";
			} else {
				perJPY = toSpreadData(perJPY, 0);
			}
			colum.set(32, perJPY);
			
			String amountJPY = (String) dataIte.next();// 先払い額(JPY)グリッド用
			if (Util.isNullOrEmpty(amountJPY)) {
				amountJPY = "0";
			} else {
				amountJPY = toSpreadData(amountJPY, 0);
			}
			colum.set(33, amountJPY);
			// 表示用のリストに挿入
			cells.add(row, colum);
			row++;
		}

		// setDataListで展示処理
		setDataList(cells);

		// setDataList has just selected row 0; clearing the selection afterwards means a fresh
		// search starts with no highlighted row.
		panel.ssShipbuildingContractInformation.clearSelectedCells();
		panel.ssShipbuildingContractInformation.setCurrentCell(0, -997);

		// ボタンコントロール。
		lockBtn(panel.ssShipbuildingContractInformation.getDataSource().getNumRows() != 0);
		// Returns true even when the result is empty; find reads the row count instead.
		return true;
	}

	/**
	 * 数値のstringをスプレッド表示用のフォーマットに変換する
	 * 
	 * @param data
	 * @param digit
	 * @return 数値なら整形した文字列、空なら空文字、それ以外はそのまま
	 */
	protected String toSpreadData(String data, int digit) {
		// Null or empty becomes an empty string, a numeric string is formatted by NumberFormatUtil
		// with digit as its second argument (0 at every call in this class), and any other text is
		// returned unchanged.
		if (Util.isNullOrEmpty(data)) {
			return "";
		} else if (Util.isNumber(data)) {
			return NumberFormatUtil.formatNumber(data, digit);
		} else {
			return data;
		}
	}

	/**
	 * キーワードで表示用スプレッドのデータ集計部分。
	 * 
	 * @param cells
	 */
	public void setDataList(Vector cells) {

		// The vector is handed to the shared data source first, and setCell then replaces code
		// values with display words or booleans.
		panel.ds.setCells(cells);
		panel.ds.setNumRows(cells.size());

		Vector vecTemp = null;

		// 区分値を表示用の文言に置き換える
		for (int i = 0; i < cells.size(); i++) {
			vecTemp = (Vector) cells.get(i);

			// 契約状態
			String strStatus = (String) vecTemp.get(1);
			// Values other than the known codes are written back unchanged, so rows already
			// converted by an earlier pass keep their display words when modifySpreadRow passes
			// them in again.
			if (strStatus.equals("01")) {
				panel.ds.setCell(i, 1, getWord("C01364"));
			} else if (strStatus.equals("02")) {
				panel.ds.setCell(i, 1, getWord("C01470"));
			} else {
				panel.ds.setCell(i, 1, strStatus);

			}

			// 契約タイプ
			String strContractType = (String) vecTemp.get(3);
			if (strContractType.equals("01")) {
				panel.ds.setCell(i, 3, getWord("C01468"));
			} else if (strContractType.equals("02")) {
				panel.ds.setCell(i, 3, getWord("C01363"));
			} else if (strContractType.equals("03")) {
				panel.ds.setCell(i, 3, getWord("C01426"));
			} else {
				panel.ds.setCell(i, 3, strContractType);

			}

			// 船種
			String strType = (String) vecTemp.get(6);
			if (strType.equals("01")) {
				panel.ds.setCell(i, 6, getWord("C02253"));
			} else if (strType.equals("02")) {
				panel.ds.setCell(i, 6, getWord("C02254"));
			} else if (strType.equals("03")) {
				panel.ds.setCell(i, 6, getWord("C02255"));
			} else if (strType.equals("04")) {
				panel.ds.setCell(i, 6, getWord("C02256"));
			} else if (strType.equals("05")) {
				panel.ds.setCell(i, 6, getWord("C02257"));
			} else {
				panel.ds.setCell(i, 6, strType);

			}

			// 契約譲渡の有無
			Object objContractAssignment = vecTemp.get(21);
			// Columns 21 and 22 hold code strings on a fresh row and Booleans once converted; any
			// string other than "01" counts as true, and a value that is not a string is kept as
			// it is.
			if (objContractAssignment instanceof String) {
				String strContractAssignment = (String) objContractAssignment;
				if (strContractAssignment.equals("01")) {
					// 無
					panel.ds.setCell(i, 21, false);
				} else {
					// 有
					panel.ds.setCell(i, 21, true);
				}
			} else {
				panel.ds.setCell(i, 21, objContractAssignment);
			}

			// 返済保証の有無
			Object objRefundmentGuarantee = vecTemp.get(22);
			if (objRefundmentGuarantee instanceof String) {
				String strRefundmentGuarantee = (String) objRefundmentGuarantee;
				if (strRefundmentGuarantee.equals("01")) {
					// 無
					panel.ds.setCell(i, 22, false);
				} else {
					// 有
					panel.ds.setCell(i, 22, true);
				}
			} else {
				panel.ds.setCell(i, 22, objRefundmentGuarantee);
			}

			// 変更事由
			String strEvent = (String) vecTemp.get(26);
			// Change reasons 01 to 06 each have their own word, any other numeric code shares one
			// word, and any other text is shown as it is.
			if (strEvent.equals("01")) {
				panel.ds.setCell(i, 26, getWord("C02244"));
			} else if (strEvent.equals("02")) {
				panel.ds.setCell(i, 26, getWord("C02245"));
			} else if (strEvent.equals("03")) {
				panel.ds.setCell(i, 26, getWord("C02246"));
			} else if (strEvent.equals("04")) {
				panel.ds.setCell(i, 26, getWord("C02247"));
			} else if (strEvent.equals("05")) {
				panel.ds.setCell(i, 26, getWord("C02248"));
			} else if (strEvent.equals("06")) {
				panel.ds.setCell(i, 26, getWord("C02249"));
			} else if (Util.isNumber(strEvent)) {
				// その他の数値区分
				panel.ds.setCell(i, 26, getWord("C02250"));
			} else {
				panel.ds.setCell(i, 26, strEvent);

			}

			//決裁状況
			String strStatus2 = (String) vecTemp.get(29);
			if (strStatus2.equals("01")) {
				panel.ds.setCell(i, 29, getWord("C02251"));
			} else if (strStatus2.equals("02")) {
				panel.ds.setCell(i, 29, getWord("C02252"));
			} else {
				panel.ds.setCell(i, 29, strStatus2);

			}

		}

		// Re-binding the table to the data source makes it show the new rows; row 0 becomes
		// selected and current, which reflesh and modifySpreadRow then change.
		panel.ssShipbuildingContractInformation.setDataSource(panel.ds);
		panel.ssShipbuildingContractInformation.setRowSelection(0, 0);
		panel.ssShipbuildingContractInformation.setCurrentCell(0, 0);

	}

	/**
	 * 出力ボタンを押して、Excelファイルを起動する。
	 */
	protected void outptExcel() {

		try {
			// 入力チェック
			if (!checkDialog()) return;
			// 出力確認
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) return;

			// Uses the same trimmed range as search, but sends it under beginKaiCode and
			// endKaiCode with flag report, and hands the request to download instead of filling
			// the table.
			String beginKaiCode = panel.ctrlBeginOwnerCompany.getValue().trim();
			String endKaiCode = panel.ctrlEndOwnerCompany.getValue().trim();
			String beginVessCode = panel.ctrlBeginVessel.getValue().trim();
			String endVessCode = panel.ctrlEndVessel.getValue().trim();

			Map param = new TreeMap();

			param.put("flag", "report");
			param.put("beginKaiCode", beginKaiCode);
			param.put("endKaiCode", endKaiCode);
			param.put("beginVessCode", beginVessCode);
			param.put("endVessCode", endVessCode);

			download(panel, FINDNM_SERVLET, param);

		} catch (Exception e) {
			// エラーメッセージ
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 船会社からフォーカスが離れたとき
	 * 
	 * @param bfield
	 * @return boolean
	 */
	protected boolean doOwnerCompanyLostFocus(TButtonField bfield) {

		// サーブレット名
		String FINDNM_SERVLET1 = "CodeNameRefServlet";

		try {
			// The shown name is cleared first, so a failed lookup or an empty code leaves no stale
			// name.
			bfield.setNoticeValue("");

			// 対応する船コードをクリアする
			if (bfield == panel.ctrlBeginOwnerCompany) {
				// Vessel codes are looked up within a company, so leaving a company field always
				// blanks the vessel field on the same side, even when the company code did not
				// change.
				panel.ctrlBeginVessel.setValue("");
				panel.ctrlBeginVessel.setNoticeValue("");
			} else {
				panel.ctrlEndVessel.setValue("");
				panel.ctrlEndVessel.setNoticeValue("");
			}

			String code = bfield.getValue();
			if (!Util.isNullOrEmpty(code)) {
				clearSendValues();

				addSendValues("flag", "findName");
				addSendValues("findType", "T_KAICODE");
				addSendValues("code", code);
				addSendValues("kaiCode", "");
				addSendValues("optParam1", "");
				addSendValues("optParam2", "");

				// On success the name from the result's "key" entry is shown; a failed request
				// shows no name and the method still returns true.
				boolean success = request(FINDNM_SERVLET1);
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
	 * 船からフォーカスが離れたとき
	 * 
	 * @param bfield
	 * @return boolean
	 */
	protected boolean doVesselLostFocus(TButtonField bfield) {

		// サーブレット名
		String FINDNM_SERVLET1 = "CodeNameRefServlet";

		try {
			bfield.setNoticeValue("");

			String code = bfield.getValue();

			if (!Util.isNullOrEmpty(code)) {
				String kaiCode = "";
				// A vessel needs the company on the same side; if that is empty, the vessel entry
				// is cleared, focus moves to the company and false is returned. Otherwise the
				// lookup sends that company as kaiCode.
				if (bfield == panel.ctrlBeginVessel) {
					kaiCode = panel.ctrlBeginOwnerCompany.getValue();
					if (Util.isNullOrEmpty(kaiCode)) {
						showMessage(panel, "I00003", "C00633");
						bfield.setValue("");
						panel.ctrlBeginOwnerCompany.requestTextFocus();
						return false;
					}
				} else {
					kaiCode = panel.ctrlEndOwnerCompany.getValue();
					if (Util.isNullOrEmpty(kaiCode)) {
						showMessage(panel, "I00003", "C00633");
						bfield.setValue("");
						panel.ctrlEndOwnerCompany.requestTextFocus();
						return false;
					}
				}

				clearSendValues();

				addSendValues("flag", "findName");
				addSendValues("findType", "T_VESSCODE");
				addSendValues("code", code);
				addSendValues("kaiCode", kaiCode);
				addSendValues("optParam1", "");
				addSendValues("optParam2", "");

				boolean success = request(FINDNM_SERVLET1);
				if (success) {
					Map map = getResult();
					bfield.setNoticeValue(Util.avoidNull(map.get("key")));
					return true;
				}
			}
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}

		return true;
	}

	/**
	 * 船会社選択Actionが発生すると、呼び出す
	 * 
	 * @param bfield TButtonField
	 */
	protected void doOwnerCompanyClick(TButtonField bfield) {
		try {
			String findType = "T_KAICODE";
			String kaiCode = "";
			String optParam1 = "";
			String optParam2 = "";

			String startCode = "";
			String endCode = "";

			// The picker gets the other field's value as the opposite bound: the begin field sends
			// the end code as the end bound, and the end field sends the begin code as the start
			// bound.
			if (bfield == panel.ctrlBeginOwnerCompany) {
				startCode = "";
				endCode = panel.ctrlEndOwnerCompany.getValue();
			} else {
				startCode = panel.ctrlBeginOwnerCompany.getValue();
				endCode = "";
			}
			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(),
					findType,
					startCode,
					endCode,
					kaiCode,
					optParam1,
					optParam2,
					"");

			dialog.show(true);
			if (dialog.isSettle()) {
				// info[0] is the chosen code and info[1] its name; if the dialog is not settled
				// nothing changes.
				String[] info = dialog.getSelectedInfo();
				// コードがセットする
				bfield.setValue(info[0]);
				// 名前がセットする
				bfield.setNoticeValue(info[1]);
				bfield.requestTextFocus();

				// 対応する船コードをクリアする
				if (bfield == panel.ctrlBeginOwnerCompany) {
					// Choosing a company blanks the vessel on the same side, as
					// doOwnerCompanyLostFocus does.
					panel.ctrlBeginOwnerCompany.requestTextFocus();
					panel.ctrlBeginVessel.setValue("");
					panel.ctrlBeginVessel.setNoticeValue("");
				} else {
					panel.ctrlEndOwnerCompany.requestTextFocus();
					panel.ctrlEndVessel.setValue("");
					panel.ctrlEndVessel.setNoticeValue("");
				}
			}

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 船選択Actionが発生すると、呼び出す
	 * 
	 * @param bfield TButtonField
	 */
	protected void doVesselActionClick(TButtonField bfield) {
		try {
			String findType = "T_VESSCODE";
			String kaiCode = "";
			String optParam1 = "";
			String optParam2 = "";

			String startCode = "";
			String endCode = "";

			// Like the company picker, but the company on the same side is required and sent as
			// kaiCode; if it is empty, focus goes to that company field and no dialog opens.
			if (bfield == panel.ctrlBeginVessel) {
				kaiCode = panel.ctrlBeginOwnerCompany.getValue();
				startCode = "";
				endCode = panel.ctrlEndVessel.getValue();

				//空チェック
				if (Util.isNullOrEmpty(kaiCode)) {
					showMessage(panel, "I00003", "C00633");
					panel.ctrlBeginOwnerCompany.requestTextFocus();
					return;
				}
			} else {
				kaiCode = panel.ctrlEndOwnerCompany.getValue();
				startCode = panel.ctrlBeginVessel.getValue();
				endCode = "";

				if (Util.isNullOrEmpty(kaiCode)) {
					showMessage(panel, "I00003", "C00633");
					panel.ctrlEndOwnerCompany.requestTextFocus();
					return;
				}
			}
			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(),
					findType,
					startCode,
					endCode,
					kaiCode,
					optParam1,
					optParam2,
					"");

			dialog.show(true);
			if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();
				// コードがセットする
				bfield.setValue(info[0]);
				// 名前がセットする
				bfield.setNoticeValue(info[1]);
				bfield.requestTextFocus();

				if (bfield == panel.ctrlBeginVessel) {
					panel.ctrlBeginVessel.requestTextFocus();
				} else {
					panel.ctrlEndVessel.requestTextFocus();
				}
			}

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

}
