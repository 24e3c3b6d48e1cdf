/*
 * Runs a screen that lists chartering-income slips and sends the checked rows to a servlet that
 * creates them automatically. The constructor builds the panel, fills a checkbox table of slip
 * types through the common search servlet, and disables the execute button. search validates the
 * inputs, then reflesh sends a "find" request and fills the journal table; makingExecution sends
 * an "update" request for the checked journal rows and then refreshes. upKbn is set only in
 * reflesh, which also fills the table that makingExecution reads. lostFocus and searchDialog turn
 * office and other codes into names.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 用船収入自動作成パネルコントローラ
 * 
 */
public class HB0100CharteringIncomeAutomaticOperationSortMakingListPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	private static final String PROGRAM_ID = "HB0100";

	/** 共通検索サーブレット */
	private static final String SEARCH_SERVLET = "REF0000CommonSearchServlet";

	/**
	 * Target servlet for both list ("find") and create ("update") requests.
	 */
	private static final String TRAGET_SERVLET = "HB0100AutoMakingListServlet";

	/** 空白 */
	private static final String EMPTY = "";

	/** 画面クラス */
	private HB0100CharteringIncomeAutomaticOperationSortMakingListPanel panel;

	/** 作成区分（0:未作成、1:作成済） */
	private String upKbn;

	/**
	 * コンストラクタ
	 */
	public HB0100CharteringIncomeAutomaticOperationSortMakingListPanelCtrl() {
		try {
			// The panel must exist before findSlipInfo and lockBtn, because both use its
			// components.
			panel = new HB0100CharteringIncomeAutomaticOperationSortMakingListPanel(this);

			// 伝票種別初期表示用
			findSlipInfo();

			// ボタン設定
			lockBtn(false);
		} catch (Exception e) {
			// Any failure during setup is reported with message E00010.
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * 伝票種別表示
	 * 
	 * @throws IOException
	 */
	void findSlipInfo() throws IOException {
		String kaiCode = getLoginUserCompanyCode();

		// daoName picks the query on the common search servlet; the only condition is the company
		// code.
		String daoName = "SlipTypeDao_getSlipType";
		List<String> lstCondition = new ArrayList<String>();
		lstCondition.add(kaiCode);

		// 送信
		super.addSendList(lstCondition);
		super.addSendValues("daoName", daoName);

		// After a failed request the method still goes on to read getResultList.
		if (!request(SEARCH_SERVLET)) {
			errorHandler(panel);
		}

		// 各項目の設定
		Vector<Vector> cells = new Vector<Vector>();
		Iterator recordIte = super.getResultList().iterator();
		if (super.getResultList().size() == 0) {
			// An empty result shows warning W00103, but an empty list is still set on the panel.
			super.showMessage(panel, "W00103", EMPTY);
		}
		int row = 0;
		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();
			Vector<Object> colum = new Vector<Object>();
			// Column 0 holds the checkbox state, so server values shift right by one; record
			// [a,b,c] becomes row [false,a,b,c].
			colum.add(0, new Boolean(false));
			int column = 1;
			while (dataIte.hasNext()) {
				colum.add(column, dataIte.next());
				column++;
			}
			cells.add(row, colum);
			row++;
		}

		panel.setSlipList(cells);
	}

	/**
	 * 用船収入自動作成画面クラスの取得
	 * 
	 * @return 用船収入自動作成画面クラス
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 検索ボタンを押下すると実行
	 */
	void search() {

		try {
			// 営業所は必須、計上部門
			if (Util.isNullOrEmpty(panel.ctrlOffice.getValue())) {
				super.showMessage(panel, "I00002", "C00580");
				panel.ctrlOffice.requestTextFocus();
				return;
			}

			// 伝票種別のチェック
			String syuCode = EMPTY;
			TableDataModel modelSlip = panel.ssTransactionDetail.getDataSource();

			// Builds a comma-terminated list of the column-2 values of checked rows; rows 0 and 2
			// checked with values A and C give "A,C,".
			for (int i = 0; i < modelSlip.getNumRows(); i++) {
				if (Boolean.TRUE.equals(((TCheckBox) panel.ssTransactionDetail.getComponent(i, 0)).isSelected())) {
					syuCode = syuCode + modelSlip.getTableDataItem(i, 2) + ",";
				}
			}

			// An empty list means no slip type is checked.
			if (EMPTY.equals(syuCode)) {
				super.showMessage(panel, "I00002", "C00917");
				panel.ssTransactionDetail.requestFocus();
				return;
			}

			// 伝票NO(開始<=終了)
			if (!Util.isSmallerThen(panel.ctrlBeginNo.getValue(), panel.ctrlEndNo.getValue())) {

				// The start slip number must not be greater than the end number.
				super.showMessage(panel, "W00036", "C00918");
				panel.ctrlBeginNo.requestTextFocus();
				return;
			}

			// 伝票日付(開始<=終了)
			if ((panel.dtBegin.getValue() != null) && (panel.dtEnd.getValue() != null)) {
				if (!Util.isSmallerThenByYMD(panel.dtBegin.getValue(), panel.dtEnd.getValue())) {
					super.showMessage(panel, "W00035", "C01605");
					panel.dtBegin.requestTextFocus();
					return;
				}
			}

			// 一覧表示
			reflesh();
			// Warning W00100 is shown when the refreshed list has no rows.
			if (panel.ssJournal.getDataSource().getNumRows() == 0) {

				super.showMessage(panel, "W00100");

			}
		} catch (IOException e) {
			// On a communication error the execute button is disabled.
			lockBtn(false);
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * ボタンロック
	 * 
	 * @param boo
	 */
	private void lockBtn(boolean boo) {
		panel.btnExecution.setEnabled(boo);
	}

	/**
	 * 一覧表示
	 * 
	 * @throws IOException
	 */
	private void reflesh() throws IOException {

		String kaiCode = getLoginUserCompanyCode();
		String dateFrom;
		// A missing date is sent as an empty string.
		if (panel.dtBegin.getValue() != null) {
			dateFrom = Util.avoidNull(DateUtil.toYMDString(panel.dtBegin.getValue()));
		} else {
			dateFrom = EMPTY;
		}

		String dateTo;
		if (panel.dtEnd.getValue() != null) {
			dateTo = Util.avoidNull(DateUtil.toYMDString(panel.dtEnd.getValue()));
		} else {
			dateTo = EMPTY;
		}
		String denNoFrom = Util.avoidNull(panel.ctrlBeginNo.getValue());
		String denNoTo = Util.avoidNull(panel.ctrlEndNo.getValue());
		String officeCode = Util.avoidNull(panel.ctrlOffice.getValue());
		String empCode = Util.avoidNull(panel.ctrlChargePerson.getValue());

		// upKbn is "0" when the not-yet-made radio is selected and "1" otherwise; makingExecution
		// reuses it.
		if (panel.rdoNotYetMake.isSelected()) {
			upKbn = "0";
		} else {
			upKbn = "1";
		}

		// 伝票種別のチェック
		String syuCode = EMPTY;
		TableDataModel modelSlip = panel.ssTransactionDetail.getDataSource();

		// The slip-type list is built again because search's copy is local to that method.
		for (int i = 0; i < modelSlip.getNumRows(); i++) {
			if (Boolean.TRUE.equals(((TCheckBox) panel.ssTransactionDetail.getComponent(i, 0)).isSelected())) {
				syuCode = syuCode + modelSlip.getTableDataItem(i, 2) + ",";
			}
		}

		addSendValues("flag", "find");
		addSendValues("kaiCode", kaiCode);
		addSendValues("dateFrom", dateFrom);
		addSendValues("dateTo", dateTo);
		addSendValues("denNoFrom", denNoFrom);
		addSendValues("denNoTo", denNoTo);
		addSendValues("officeCode", officeCode);
		addSendValues("empCode", empCode);
		addSendValues("upKbn", upKbn);
		addSendValues("syuCode", syuCode);
		// The result of this request is not checked before the result list is read.
		request(TRAGET_SERVLET);

		// 各項目の設定
		Vector<Vector> cells = new Vector<Vector>();
		Iterator recordIte = getResultList().iterator();

		int row = 0;
		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) recordIte.next()).iterator();
			Vector<Object> colum = new Vector<Object>();
			colum.add(0, new Boolean(false));
			int column = 1;
			int num = 1;
			// Drops the ninth server value: values 1–8 go to table columns 1–8, value 9 is read
			// and discarded, and value 10 onward go to column 9 onward. A 16-value record becomes
			// a 16-column row: the checkbox plus 15 values.
			while (dataIte.hasNext()) {

				// 9番目の項目は表示しない
				if (column < 9) {
					num = column;
					colum.add(num, dataIte.next());
				} else if (column == 9) {
					dataIte.next();
				} else {
					num = column - 1;
					colum.add(num, dataIte.next());

				}

				column++;
			}
			cells.add(row, colum);
			row++;
		}

		// The table is replaced, so no row is checked afterward and the button is disabled.
		panel.setDataList(cells);

		// ボタン設定
		lockBtn(false);
	}

	/**
	 * 自動作成実行
	 */
	public void makingExecution() {
		try {
			// 実行ボタンが無効の場合は何もしない
			if (!panel.btnExecution.isEnabled()) {

				// Returns without a message when the button is disabled, for example when no row
				// has been checked.
				return;
			}

			// Q00020 confirms a run over rows that are already made (upKbn "1"), and Q00011
			// confirms a run over rows not yet made.
			if (upKbn == "1") {
				if (!showConfirmMessage(panel.getParentFrame(), "Q00020")) {
					return;
				}
			} else {
				if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) {
					return;
				}
			}

			String kaiCode = getLoginUserCompanyCode();

			StringBuffer isTrans = new StringBuffer();
			StringBuffer denNo = new StringBuffer();
			StringBuffer isZero = new StringBuffer();
			StringBuffer isCon = new StringBuffer();

			TableDataModel modelDetails = panel.ssJournal.getDataSource();

			for (int i = 0; i < modelDetails.getNumRows(); i++) {
				// For each checked row, appends one comma-terminated entry to each of the four
				// lists, so the n-th entries of all lists belong to the same row. isTrans takes
				// column 12, or column 15 when column 12 is "-1".
				if (Boolean.TRUE.equals(((TCheckBox) panel.ssJournal.getComponent(i, 0)).isSelected())) {
					if (!"-1".equals(modelDetails.getTableDataItem(i, 12))) {
						isTrans.append(modelDetails.getTableDataItem(i, 12)).append(",");
					} else {
						isTrans.append(modelDetails.getTableDataItem(i, 15)).append(",");
					}
					denNo.append(modelDetails.getTableDataItem(i, 2)).append(",");
					// Commas inside the column 11 and 14 values are removed so they cannot add
					// extra entries to the comma-separated list.
					isZero.append(Util.avoidNull(modelDetails.getTableDataItem(i, 11)).replaceAll(",", "")).append(",");
					isCon.append(Util.avoidNull(modelDetails.getTableDataItem(i, 14)).replaceAll(",", "")).append(",");
				}
			}

			if (EMPTY.equals(isTrans.toString())) {

				// No row is checked; focus moves to the slip-type table.
				super.showMessage(panel, "I00002", "C00917");
				panel.ssTransactionDetail.requestFocus();
				return;
			}

			// 送信パラメーターの設定
			addSendValues("flag", "update");
			// Besides the row lists, the update request sends upKbn and the program and user IDs.
			addSendValues("kaiCode", kaiCode);
			addSendValues("isTrans", Util.avoidNull(isTrans));
			addSendValues("denNo", Util.avoidNull(denNo));
			addSendValues("isZero", Util.avoidNull(isZero));
			addSendValues("isCon", Util.avoidNull(isCon));
			addSendValues("upKbn", upKbn);
			addSendValues("prgID", PROGRAM_ID);
			addSendValues("usrID", getLoginUserID());

			// サーブレットの呼び出し
			if (!request(TRAGET_SERVLET)) {
				// After a failed request the error is reported, but the list is still refreshed.
				errorHandler(panel);
			}

			// 一覧表示
			reflesh();

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * ボタン状態セット
	 */
	void setBtnDefault() {

		TableDataModel model = panel.ssJournal.getDataSource();
		int checkCount = 0;
		// Counts the checked rows. Exactly one enables the button and zero disables it; two or
		// more leave it as it was, and it is still enabled from the first check.
		for (int i = 0; i < model.getNumRows(); i++) {
			if (Boolean.TRUE.equals(((TCheckBox) panel.ssJournal.getComponent(i, 0)).isSelected())) {
				checkCount++;
			}
		}

		if (checkCount == 1) {
			lockBtn(true);
		} else if (checkCount == 0) {
			lockBtn(false);
		}
	}

	/**
	 * フィールドフォーカスアウト時のチェック処理
	 * 
	 * @param bfield TButtonField
	 * @param bfieldName 名前
	 * @return 正常の場合true
	 */
	boolean lostFocus(TButtonField bfield, String bfieldName) {

		try {

			// フィールドの入力文字を取得
			String code = Util.avoidNull(bfield.getValue());
			String kaiCode = getLoginUserCompanyCode();
			String usrCode = getLoginUserID();

			// 空欄の場合は何もしない
			if (Util.isNullOrEmpty(code)) {

				// An empty field clears the shown name and passes the check.
				bfield.setNoticeValue(EMPTY);
				return true;
			}

			// 検索条件設定
			List<String> lstCondition = new ArrayList<String>();

			// 名称取得用サーブレットへ送信
			if ("ctrlOffice".equals(bfieldName)) {
				// The office lookup sends the company, the user, the code and two blanks; other
				// fields send the company, the code and three blanks to a different DAO.
				lstCondition.add(kaiCode);
				lstCondition.add(usrCode);
				lstCondition.add(code);
				lstCondition.add(EMPTY);
				lstCondition.add(EMPTY);
				super.addSendList(lstCondition);
				super.addSendValues("titleName", EMPTY);
				super.addSendValues("daoName", "CommonSearchDao_getNameByOfficeMlti");

			} else {
				lstCondition.add(kaiCode);
				lstCondition.add(code);
				lstCondition.add(EMPTY);
				lstCondition.add(EMPTY);
				lstCondition.add(EMPTY);
				super.addSendList(lstCondition);
				super.addSendValues("titleName", EMPTY);
				super.addSendValues("daoName", "CommonSearchDao_getNameByInputFlagInfo");
			}

			super.addSendValues("lostFocus", "1");

			boolean success = super.request(SEARCH_SERVLET);
			if (success) {
				List list = super.getResultList();

				if (list.size() > 0) {
					// The name is the second value of the first returned record.
					bfield.setNoticeValue((String) ((List) list.get(0)).get(1));
					return true;
				} else {
					bfield.setNoticeValue(EMPTY);
					// When nothing matches, warning W00081 shows the code, the old text is
					// cleared, focus returns, and false tells the caller the check failed.
					super.showMessage(panel, "W00081", code);
					bfield.clearOldText();
					bfield.requestTextFocus();
					return false;
				}
			} else {
				errorHandler(panel);
				bfield.clearOldText();
				bfield.requestTextFocus();
				return false;
			}

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		// Also reached after an IOException, so the method returns true in that case.
		return true;
	}

	/**
	 * 共通検索ダイアログ
	 * 
	 * @param bfield TButtonField
	 * @param buttonName String
	 */
	void searchDialog(TButtonField bfield, String buttonName) {

		try {
			String titleName = EMPTY;
			String daoName = EMPTY;
			String[] colNames = null;
			String[] conditions = null;
			boolean[] setFlags = null;

			String code = bfield.getValue();
			String kaiCode = getLoginUserCompanyCode();
			String usrCode = getLoginUserID();

			// "営業所"ボタンが押下された場合
			if ("office".equals(buttonName)) {
				// Office dialog: the conditions are the company, the user and blanks, with one set
				// flag for each condition position.
				titleName = "C01716";
				daoName = "CommonSearchDao_getNameByOfficeMlti";
				colNames = new String[] { "C00580", "C00210", "C00582" };
				conditions = new String[] { kaiCode, usrCode, EMPTY, EMPTY, EMPTY };
				setFlags = new boolean[] { true, false, true, true, true };

			}
			// それ以外のボタンが押下された場合
			else {
				titleName = "C01718";
				daoName = "CommonSearchDao_getNameByInputFlagInfo";
				colNames = new String[] { "C01712", "C01714", "C01713" };
				// For other buttons, the field's current value is passed as the second condition.
				conditions = new String[] { kaiCode, code, EMPTY, EMPTY, EMPTY };
				setFlags = new boolean[] { true, true, true, true, false };
			}

			// 共通検索ダイアログを開く
			REF0000DisplayDialogCtrl dialog = new REF0000DisplayDialogCtrl(panel.getParentFrame(),
				titleName,
				daoName,
				colNames,
				conditions,
				setFlags);

			dialog.show();

			// The code and name are copied into the field only when the dialog was settled; focus
			// returns to the field either way.
			if (dialog.isSettle()) {

				// 選択されたデータを取得
				String[] info = dialog.getNameInfo();

				// 選択された値を設定
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);

			}
			bfield.requestTextFocus();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}
}
