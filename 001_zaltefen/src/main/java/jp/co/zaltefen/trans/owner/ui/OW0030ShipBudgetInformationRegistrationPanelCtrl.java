/*
 * Drives a screen that searches ship budget records by owner and vessel code ranges, shows them in
 * a grid, and lets the user add, edit, copy, delete and export them to Excel. A search builds a
 * MasterSearchDto from the four range fields, fetches rows from the manager on the server, and
 * writes one grid row per record in Spread column order, with the record itself kept in the last
 * column. Edit, copy and delete read that stored record back from the selected row, and every
 * change that succeeds ends with reflesh(), which reloads the grid and re-enables or disables the
 * row buttons. The owner and vessel fields look up display names through a code-name servlet or a
 * picker dialog, and a vessel lookup needs the matching owner code filled in first.
 */
package jp.co.zaltefen.trans.owner.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.info.MasterSearchDto;
import jp.co.zaltefen.trans.owner.logic.shipbudget.ShipBudgetListViewObject;
import jp.co.zaltefen.trans.owner.model.shipBudget.COST_KBN;
import jp.co.zaltefen.trans.owner.model.shipBudget.OW0030ShipBudgetInformationRegistrationManager;
import jp.co.zaltefen.trans.owner.model.shipBudget.ShipBudget;
import jp.co.zaltefen.trans2.common.client.TController;

/**
 * The panel is built by this controller with itself passed in, so button and field events on the
 * panel call back into the handlers below.
 */
public class OW0030ShipBudgetInformationRegistrationPanelCtrl extends TController {

	/**
	 * 艀船費用情報登録画面
	 */
	protected OW0030ShipBudgetInformationRegistrationPanel panel;

	/**
	 * 表示フォーマット(整数)
	 */
	protected static final String FORMAT_STR_P0 = "##,###,##0";

	/**
	 * コード名称参照Servlet名称
	 */
	protected static final String FINDNM_SERVLET = "CodeNameRefServlet";

	/**
	 * Each constant's ordinal is a grid column index: getDataList(list) builds rows by ordinal and
	 * getRowValueAt reads the Object column, so reordering constants moves columns. The budget has
	 * ten periods, 0 to 9, each with a manager amount, an owner amount and their sum.
	 */
	protected enum Spread {
		/** 資産コード */
		VESSEL_CODE,

		/** 資産名称 */
		VESSEL_NAME,

		/** オーダー */
		ODR,

		/** 区分 */
		TYPE,

		/** 積載量 */
		CAPACITY,

		/** オーナー */
		OWNER_COMPANY_CODE,

		/** オーナー名称 */
		OWNER_COMPANY_NAME,

		/** 建造年月 */
		BUILT_DATE,

		/** 船齢 */
		AGE,

		/** 管理会社 */
		MANAGER_COMPANY_CODE,

		/** 管理会社名称 */
		MANAGER_COMPANY_NAME,

		/** 船籍 */
		SHIP_FLAG,

		/** 乗組員 */
		CREW_INFO,

		/** P&I会社 */
		P_I_CUST,

		/** P&I */
		P_I_AMOUNT,

		/** 備考 */
		REMARKS,

		/** 科目 */
		SUBJECT_CODE,

		/** 科目名称 */
		SUBJECT_NAME,

		/** upRate */
		UP_RATE,

		/** m0 */
		M_0,

		/** o0 */
		O_0,

		/** SUM0 */
		SUM_0,

		/** m1 */
		M_1,

		/** o1 */
		O_1,

		/** SUM1 */
		SUM_1,

		/** m2 */
		M_2,

		/** o2 */
		O_2,

		/** SUM2 */
		SUM_2,

		/** m3 */
		M_3,

		/** o3 */
		O_3,

		/** SUM3 */
		SUM_3,

		/** m4 */
		M_4,

		/** o4 */
		O_4,

		/** SUM4 */
		SUM_4,

		/** m5 */
		M_5,

		/** o5 */
		O_5,

		/** SUM5 */
		SUM_5,

		/** m6 */
		M_6,

		/** o6 */
		O_6,

		/** SUM6 */
		SUM_6,

		/** m7 */
		M_7,

		/** o7 */
		O_7,

		/** SUM7 */
		SUM_7,

		/** m8 */
		M_8,

		/** o8 */
		O_8,

		/** SUM8 */
		SUM_8,

		/** m9 */
		M_9,

		/** o9 */
		O_9,

		/** SUM9 */
		SUM_9,

		/** 実体(ShipBudgetListViewObject) */
		Object;
	}

	/**
	 * コンストラクタ
	 */
	public OW0030ShipBudgetInformationRegistrationPanelCtrl() {
		try {
			panel = new OW0030ShipBudgetInformationRegistrationPanel(this, getCompany());
			// The grid is empty until the first search, so delete, edit and copy start disabled.
			lockBtn(false);
		} catch (Exception e) {
			errorHandler(panel, e, "E00010");
		}
	}

	/**
	 * @see jp.co.zaltefen.trans2.common.client.TController#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 新規ボタン
	 */
	protected void insert() {
		try {
			// The argument is a word code for the dialog title; Entry mode opens an empty form.
			OW0030EditDisplayDialogCtrl dialog = createEditDialog("C01698");
			dialog.mode = OW0030EditDisplayDialogCtrl.Mode.Entry;
			dialog.show(true);

			// isSettle is read after show returns; a cancelled dialog leaves the grid as it was,
			// and only a settled one triggers the reload.
			if (!dialog.isSettle()) {
				return;
			}

			reflesh();

		} catch (Exception e) {
			errorHandler(panel, e, "W00083");
		}
	}

	/**
	 * 新規・編集ダイアログの生成
	 * 
	 * @param title 文言コード
	 * @return ダイアログ
	 * @throws TException
	 */
	public OW0030EditDisplayDialogCtrl createEditDialog(String title) throws TException {
		// Shared by insert, update and copy, which differ only in title code, mode and the values
		// set afterwards.
		return new OW0030EditDisplayDialogCtrl(panel, title);
	}

	/**
	 * 検索前のチェック
	 * 
	 * @return true:OK
	 */
	protected boolean checkDialog() {
		// オーナーの大小比較チェック
		if (!Util.isSmallerThen(panel.ctrlBeginOwnerCompany.getValue(), panel.ctrlEndOwnerCompany.getValue())) {
			// The second code names the field in the message, and focus moves to the begin field
			// so the user can correct it.
			super.showMessage(panel, "W00036", "C01436");
			panel.ctrlBeginOwnerCompany.requestTextFocus();
			return false;
		}

		// 資産コードの大小比較チェック
		if (!Util.isSmallerThen(panel.ctrlBeginVessel.getValue(), panel.ctrlEndVessel.getValue())) {
			super.showMessage(panel, "W00036", "C01479");
			panel.ctrlBeginVessel.requestTextFocus();
			return false;
		}

		// Both find and outptExcel call this before any server request, so an inverted range never
		// reaches the server.
		return true;
	}

	/**
	 * 削除・編集・コピーボタンのロック/ロック解除をします。
	 * 
	 * @param lock
	 */
	protected void lockBtn(boolean lock) {
		// A true argument enables the three buttons and false disables them; callers pass whether
		// the grid has rows, so these actions are only offered when a row can be selected.
		panel.btnDelete.setEnabled(lock);
		panel.btnEdit.setEnabled(lock);
		panel.btnCopy.setEnabled(lock);
	}

	/**
	 * 編集ボタン
	 */
	protected void update() {

		try {
			OW0030EditDisplayDialogCtrl dialog = createEditDialog("C00977");
			// The full record is reloaded from the server rather than taken from the grid, because
			// the grid holds only the list view object.
			ShipBudget model = getSelectedRowObject();
			dialog.mode = OW0030EditDisplayDialogCtrl.Mode.Edit;
			// The "update" action makes the dialog save over the existing record.
			dialog.setValues(model, "update");
			dialog.show(true);

			if (!dialog.isSettle()) {
				return;
			}

			reflesh();

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 選択行の取得
	 * 
	 * @return 選択行のModel
	 * @throws TException
	 */
	protected ShipBudget getSelectedRowObject() throws TException {

		// 選択行のオブジェクトを取得
		int row = panel.ssShipBudgetInformation.getSelectedRow();
		// The Object column holds the ShipBudgetListViewObject placed there by getDataList(list).
		ShipBudgetListViewObject model = (ShipBudgetListViewObject) panel.ssShipBudgetInformation.getRowValueAt(row,
			Spread.Object);

		// Begin and end are set to the same owner and vessel codes, narrowing the range to exactly
		// the selected row's record.
		MasterSearchDto condition = new MasterSearchDto();
		condition.setBeginKaiCode(model.getkAI_CODE());
		condition.setEndKaiCode(model.getkAI_CODE());
		condition.setBeginVessCode(model.getvESSEL_CODE());
		condition.setEndVessCode(model.getvESSEL_CODE());

		List<ShipBudget> editData = (List<ShipBudget>) request(OW0030ShipBudgetInformationRegistrationManager.class,
			"getDataForEdit", condition);
		// Only the first result is used; an empty list would make get(0) throw
		// IndexOutOfBoundsException, which the callers route to errorHandler.
		return editData.get(0);
	}

	/**
	 * コピー
	 */
	public void copy() {

		try {
			OW0030EditDisplayDialogCtrl dialog = createEditDialog("C01738");

			ShipBudget model = getSelectedRowObject();

			dialog.mode = OW0030EditDisplayDialogCtrl.Mode.Copy;
			// The selected record's values prefill the dialog, but the "insert" action saves them
			// as a new record instead of overwriting the source.
			dialog.setValues(model, "insert");
			dialog.show(true);

			if (!dialog.isSettle()) {

				return;
			}

			reflesh();

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}

	}

	/**
	 * 削除ボタン
	 */
	protected void delete() {
		try {
			// A declined confirmation returns before any server call, so nothing is deleted.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00007")) {
				return;
			}

			int nomRow = panel.ssShipBudgetInformation.getSelectedRow();

			ShipBudgetListViewObject model = (ShipBudgetListViewObject) panel.ssShipBudgetInformation.getRowValueAt(
				nomRow, Spread.Object);

			// The record is deleted by its owner code and vessel code; the reload afterwards
			// removes the row and re-evaluates the buttons.
			request(OW0030ShipBudgetInformationRegistrationManager.class, "delete", model.getkAI_CODE(),
				model.getvESSEL_CODE());

			reflesh();

		} catch (TException e) {
			// Only TException is caught here, unlike the other handlers, which catch Exception.
			errorHandler(e);
		}
	}

	/**
	 * 検索ボタンイベント
	 */
	protected void find() {

		try {
			if (!checkDialog()) {
				return;
			}

			// The search runs through the same reload used after edits, so the grid, buttons and
			// selection all follow the new result.
			reflesh();

			// データが存在しないエラーを出力
			if (panel.ssShipBudgetInformation.getRowCount() != 0) {
				// Any rows found end the search quietly; only an empty result shows the no-data
				// message.
				return;
			}

			// 0件の場合
			super.showMessage(panel, "W00100");

		} catch (Exception e) {
			lockBtn(true);
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * データを一覧に表示します。
	 * 
	 * @throws TException
	 */
	protected void reflesh() throws TException {

		// All rows are removed first so the new result replaces, rather than appends to, the
		// previous one.
		panel.ssShipBudgetInformation.removeRow();

		// 検索条件の作成

		MasterSearchDto dto = createSearchCondition();
		// 艀船費用情報リストを取得
		List<ShipBudgetListViewObject> list = getDataList(dto);
		// Overloads: the call above fetches from the server, and this one writes the fetched list
		// into the grid.
		getDataList(list);

		// ボタンのロック/ロック解除
		lockBtn(panel.ssShipBudgetInformation.getRowCount() != 0);

		// 選択状態にする
		if (panel.ssShipBudgetInformation.getRowCount() != 0) {
			// Selecting the first row gives edit, copy and delete a row to act on without a click.
			panel.ssShipBudgetInformation.setRowSelectionInterval(0, 0);
		}
	}

	/**
	 * Excel出力ボタン処理
	 */
	protected void outptExcel() {
		try {
			// 画面入力制御
			if (!checkDialog()) {
				return;
			}
			// A declined confirmation stops before the report is requested.
			if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				return;
			}

			// ボタンのロック/ロック解除
			lockBtn(panel.ssShipBudgetInformation.getRowCount() != 0);

			// 検索条件の作成
			MasterSearchDto dto = createSearchCondition();

			// データの取得
			byte[] data = (byte[]) this.request(OW0030ShipBudgetInformationRegistrationManager.class, "report", dto);

			// データなしの場合
			if (data == null || data.length == 0) {
				showMessage(panel, "I00022");
				return;
			}

			// Excel出力処理を呼び出し
			printOutExcel(data, getWord("C01467") + ".xls");

		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 検索結果を一覧にセットする
	 * 
	 * @param list
	 */
	public void getDataList(List<ShipBudgetListViewObject> list) {
		// Declared once and overwritten for every record.
		String tempRate = "";

		for (ShipBudgetListViewObject dataIte : list) {
			// ArrayList.add(index, value) needs the index to be at most the current size; each
			// ordinal here equals the list's size at that point, so the adds append, and the calls
			// must stay in Spread order.
			List<Object> colum = new ArrayList<Object>();
			colum.add(Spread.VESSEL_CODE.ordinal(), dataIte.getvESSEL_CODE());
			colum.add(Spread.VESSEL_NAME.ordinal(), dataIte.getvESSEL_NAMES());
			colum.add(Spread.ODR.ordinal(), dataIte.getoDR());
			// The ship type carries a word ID, and getWord turns it into display text.
			colum.add(Spread.TYPE.ordinal(), getWord(dataIte.getsHIP_TYPE().wordID));
			colum.add(Spread.CAPACITY.ordinal(), formatDecimal(dataIte.getcAPACITY()));
			colum.add(Spread.OWNER_COMPANY_CODE.ordinal(), dataIte.getkAI_CODE());
			colum.add(Spread.OWNER_COMPANY_NAME.ordinal(), dataIte.getkAI_NAME_S());
			// 建造年月はstringに変更
			String strBuilt = dataIte.getbUILT_DATE().toString();
			// Keeps the first ten characters and turns hyphens into slashes, so a yyyy-MM-dd
			// prefix shows as yyyy/MM/dd.
			colum.add(Spread.BUILT_DATE.ordinal(), strBuilt.substring(0, 10).replace("-", "/"));

			// 船齢の計算
			String strAge = "";
			if (!Util.isNullOrEmpty(strBuilt)) {

				Date currentDate = Util.getCurrentDate();
				// The age is computed by the view object against the current date, so the same
				// record can show a higher age on a later search.
				int age = dataIte.getAge(currentDate);
				strAge = String.valueOf(age);

				colum.add(Spread.AGE.ordinal(), strAge);
			}

			colum.add(Spread.MANAGER_COMPANY_CODE.ordinal(), dataIte.getmANAGER_COMPANY());
			colum.add(Spread.MANAGER_COMPANY_NAME.ordinal(), dataIte.gettRI_NAME_S());
			colum.add(Spread.SHIP_FLAG.ordinal(), dataIte.getsHIP_FLAG());
			colum.add(Spread.CREW_INFO.ordinal(), dataIte.getcREW_INFO());
			colum.add(Spread.P_I_CUST.ordinal(), dataIte.getP_I_CUST());
			colum.add(Spread.P_I_AMOUNT.ordinal(), formatDecimal(dataIte.getP_I_AMOUNT()));
			colum.add(Spread.REMARKS.ordinal(), dataIte.getrEMARKS());
			colum.add(Spread.SUBJECT_CODE.ordinal(), dataIte.getsUBJECT_CODE());
			colum.add(Spread.SUBJECT_NAME.ordinal(), dataIte.getcFP_SUBJECT_NAME());
			// UpRateはString型に変更
			tempRate = dataIte.getuP_RATE().toString();
			// An empty rate string is shown as 0.
			if (Util.isNullOrEmpty(tempRate)) {
				tempRate = "0";
			}
			colum.add(Spread.UP_RATE.ordinal(), tempRate);
			// Each period i gives the manager amount, the owner amount and getTotal(i), all run
			// through the same integer format.
			colum.add(Spread.M_0.ordinal(), formatDecimal(dataIte.getAmount(0, COST_KBN.MANAGER)));
			colum.add(Spread.O_0.ordinal(), formatDecimal(dataIte.getAmount(0, COST_KBN.OWNER)));
			colum.add(Spread.SUM_0.ordinal(), formatDecimal(dataIte.getTotal(0)));
			colum.add(Spread.M_1.ordinal(), formatDecimal(dataIte.getAmount(1, COST_KBN.MANAGER)));
			colum.add(Spread.O_1.ordinal(), formatDecimal(dataIte.getAmount(1, COST_KBN.OWNER)));
			colum.add(Spread.SUM_1.ordinal(), formatDecimal(dataIte.getTotal(1)));
			colum.add(Spread.M_2.ordinal(), formatDecimal(dataIte.getAmount(2, COST_KBN.MANAGER)));
			colum.add(Spread.O_2.ordinal(), formatDecimal(dataIte.getAmount(2, COST_KBN.OWNER)));
			colum.add(Spread.SUM_2.ordinal(), formatDecimal(dataIte.getTotal(2)));
			colum.add(Spread.M_3.ordinal(), formatDecimal(dataIte.getAmount(3, COST_KBN.MANAGER)));
			colum.add(Spread.O_3.ordinal(), formatDecimal(dataIte.getAmount(3, COST_KBN.OWNER)));
			colum.add(Spread.SUM_3.ordinal(), formatDecimal(dataIte.getTotal(3)));
			colum.add(Spread.M_4.ordinal(), formatDecimal(dataIte.getAmount(4, COST_KBN.MANAGER)));
			colum.add(Spread.O_4.ordinal(), formatDecimal(dataIte.getAmount(4, COST_KBN.OWNER)));
			colum.add(Spread.SUM_4.ordinal(), formatDecimal(dataIte.getTotal(4)));
			colum.add(Spread.M_5.ordinal(), formatDecimal(dataIte.getAmount(5, COST_KBN.MANAGER)));
			colum.add(Spread.O_5.ordinal(), formatDecimal(dataIte.getAmount(5, COST_KBN.OWNER)));
			colum.add(Spread.SUM_5.ordinal(), formatDecimal(dataIte.getTotal(5)));
			colum.add(Spread.M_6.ordinal(), formatDecimal(dataIte.getAmount(6, COST_KBN.MANAGER)));
			colum.add(Spread.O_6.ordinal(), formatDecimal(dataIte.getAmount(6, COST_KBN.OWNER)));
			colum.add(Spread.SUM_6.ordinal(), formatDecimal(dataIte.getTotal(6)));
			colum.add(Spread.M_7.ordinal(), formatDecimal(dataIte.getAmount(7, COST_KBN.MANAGER)));
			colum.add(Spread.O_7.ordinal(), formatDecimal(dataIte.getAmount(7, COST_KBN.OWNER)));
			colum.add(Spread.SUM_7.ordinal(), formatDecimal(dataIte.getTotal(7)));
			colum.add(Spread.M_8.ordinal(), formatDecimal(dataIte.getAmount(8, COST_KBN.MANAGER)));
			colum.add(Spread.O_8.ordinal(), formatDecimal(dataIte.getAmount(8, COST_KBN.OWNER)));
			colum.add(Spread.SUM_8.ordinal(), formatDecimal(dataIte.getTotal(8)));
			colum.add(Spread.M_9.ordinal(), formatDecimal(dataIte.getAmount(9, COST_KBN.MANAGER)));
			colum.add(Spread.O_9.ordinal(), formatDecimal(dataIte.getAmount(9, COST_KBN.OWNER)));
			colum.add(Spread.SUM_9.ordinal(), formatDecimal(dataIte.getTotal(9)));

			// Model
			colum.add(Spread.Object.ordinal(), dataIte);

			// 資産明細情報リストに格納
			panel.ssShipBudgetInformation.addRow(colum);
		}
	}

	/**
	 * 艀船費用情報リストを検索します
	 * 
	 * @param dto 検索条件
	 * @return 艀船費用情報List
	 * @throws TException
	 */
	@SuppressWarnings("unchecked")
	protected List<ShipBudgetListViewObject> getDataList(MasterSearchDto dto) throws TException {
		// The server's "find" result is cast to the list type without a check, which the unchecked
		// warning suppression covers.
		return (List<ShipBudgetListViewObject>) request(
			OW0030ShipBudgetInformationRegistrationManager.class, "find", dto);
	}

	/**
	 * 検索条件のセット
	 * 
	 * @return 検索条件
	 */
	protected MasterSearchDto createSearchCondition() {
		MasterSearchDto dto = new MasterSearchDto();
		String beginKaiCode = panel.ctrlBeginOwnerCompany.getValue();
		String endKaiCode = panel.ctrlEndOwnerCompany.getValue();
		String beginVesselCode = panel.ctrlBeginVessel.getValue();
		String endVesselCode = panel.ctrlEndVessel.getValue();
		if (beginKaiCode != null && beginKaiCode == "") {
			beginKaiCode = Util.avoidNull(beginKaiCode);
		}
		if (endKaiCode != null && endKaiCode == "") {
			endKaiCode = endKaiCode.trim();
		}
		if (beginVesselCode != null && beginVesselCode == "") {
			beginVesselCode = beginVesselCode.trim();
		}
		if (endVesselCode != null && endVesselCode == "") {
			endVesselCode = endVesselCode.trim();
		}
		// find and report both use this dto, so the grid and the Excel output share the same
		// range.
		dto.setBeginKaiCode(beginKaiCode);
		dto.setEndKaiCode(endKaiCode);
		dto.setBeginVessCode(beginVesselCode);
		dto.setEndVessCode(endVesselCode);
		return dto;
	}

	/**
	 * BigDecimal型データのフォーマット
	 * 
	 * @param capacity 対象
	 * @return 文字列
	 */
	protected String formatDecimal(BigDecimal capacity) {
		// A new formatter is created on each call, one per amount cell.
		DecimalFormat df = new DecimalFormat(FORMAT_STR_P0);
		return df.format(capacity);
	}

	/**
	 * オーナーのフォーカスアウトイベントの処理
	 * 
	 * @param bfield
	 * @return boolean
	 */
	protected boolean doOwnerCompanyLostFocus(TButtonField bfield) {
		try {
			// The old name is cleared first, so a blank or unknown code leaves no stale name on
			// screen.
			bfield.setNoticeValue("");

			// Vessel codes are looked up per owner, so changing an owner clears the vessel field
			// on the same side, begin or end.
			if (bfield == panel.ctrlBeginOwnerCompany) {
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
				// Owners are looked up without a company scope, so kaiCode is sent empty.
				addSendValues("kaiCode", "");
				addSendValues("optParam1", "");
				addSendValues("optParam2", "");

				boolean success = request(FINDNM_SERVLET);

				// On an unsuccessful request the name stays blank; the method returns true either
				// way, so leaving the field is never blocked.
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
	 * 資産のフォーカスアウトイベントの処理
	 * 
	 * @param bfield
	 * @return boolean
	 */
	protected boolean doVesselLostFocus(TButtonField bfield) {

		try {
			bfield.setNoticeValue("");

			String code = bfield.getValue();

			if (!Util.isNullOrEmpty(code)) {
				String kaiCode = "";
				if (bfield == panel.ctrlBeginVessel) {

					// 開始が入力されているか
					kaiCode = panel.ctrlBeginOwnerCompany.getValue();
					// A vessel code can only be resolved with its side's owner code, so a missing
					// owner clears the vessel, moves focus to the owner and returns false.
					if (Util.isNullOrEmpty(kaiCode)) {
						showMessage(panel, "I00003", "C00633");
						bfield.setValue("");
						panel.ctrlBeginOwnerCompany.requestTextFocus();
						return false;
					}
				} else {
					// 終了が入力されているか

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
				// The owner code scopes the vessel name lookup to that company.
				addSendValues("kaiCode", kaiCode);
				addSendValues("optParam1", "");
				addSendValues("optParam2", "");

				boolean success = request(FINDNM_SERVLET);

				if (success) {
					Map map = getResult();
					// The name comes from the "key" entry of the result map.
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
	 * オーナーのアクションイベントの処理
	 * 
	 * @param bfield
	 */
	protected void doOwnerCompanyClick(TButtonField bfield) {

		try {
			String findType = "T_KAICODE";
			String kaiCode = "";
			String optParam1 = "";
			String optParam2 = "";
			String startCode = "";
			String endCode = "";

			// The picker is bounded by the other end of the range: the begin field passes the end
			// owner as upper limit, and the end field passes the begin owner as lower limit.
			if (bfield == panel.ctrlBeginOwnerCompany) {
				startCode = "";
				endCode = panel.ctrlEndOwnerCompany.getValue();
			} else {
				startCode = panel.ctrlBeginOwnerCompany.getValue();
				endCode = "";
			}

			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(), findType,
				startCode, endCode, kaiCode, optParam1, optParam2, "");

			dialog.show(true);

			if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();

				// info[0] is the chosen code and info[1] its name.
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);

				if (bfield == panel.ctrlBeginOwnerCompany) {
					panel.ctrlBeginOwnerCompany.requestTextFocus();
					// A newly picked owner invalidates the vessel on the same side, just as in the
					// lost-focus handler.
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
	 * 資産のアクションイベントの処理
	 * 
	 * @param bfield
	 */
	protected void doVesselActionClick(TButtonField bfield) {
		try {
			String findType = "T_VESSCODE";
			// Replaced in both branches below by the owner code on the vessel field's own side.
			String kaiCode = panel.ctrlBeginOwnerCompany.getValue();
			String optParam1 = "";
			String optParam2 = "";
			String startCode = "";
			String endCode = "";

			// The begin vessel picker is capped by the end vessel, and the end vessel picker
			// starts from the begin vessel.
			if (bfield == panel.ctrlBeginVessel) {
				kaiCode = panel.ctrlBeginOwnerCompany.getValue();
				startCode = "";
				endCode = panel.ctrlEndVessel.getValue();

				// Without an owner on the same side the picker is not opened; focus moves to that
				// owner field instead.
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

			CodeNameRefDisplayDialogCtrl dialog = new CodeNameRefDisplayDialogCtrl(panel.getParentFrame(), findType,
				startCode, endCode, kaiCode, optParam1, optParam2, "");

			dialog.show(true);

			if (dialog.isSettle()) {
				String[] info = dialog.getSelectedInfo();
				// The chosen code and name are written back, and focus returns to the same vessel
				// field.
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);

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
