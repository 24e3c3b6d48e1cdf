/*
 * Drives a dialog that edits one shipbuilding contract, meaning its header fields plus a
 * nine-column payment schedule grid (evds is the data, ssPaymentSchedult the view), and exchanges
 * data with a servlet through the inherited send-value and request calls. The constructor fills
 * the ship-type combo and styles the grid. setValues then loads the header from a map and the
 * detail rows from the server. While the user edits, the before-edit hook saves old cell values
 * into fields and the after-edit hook validates, restores or recomputes derived amounts. Changing
 * a due date triggers a rate lookup. update commits pending edits, runs checkDialog, does an
 * optional duplicate lookup when IS_INSERT is set, asks for confirmation, and calls modify to send
 * everything.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.cell.editors.JCComboBoxCellEditor;
import com.klg.jclass.cell.editors.JCStringCellEditor;
import com.klg.jclass.cell.renderers.JCComboBoxCellRenderer;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCEditCellAdapter;
import com.klg.jclass.table.JCEditCellEvent;
import com.klg.jclass.table.JCEditCellListener;
import com.klg.jclass.table.JCTableDataEvent;
import com.klg.jclass.table.JCTableDataListener;
import com.klg.jclass.table.TableDataModel;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.JLabel;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TDatePlainDocument;
import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * おーなー管理>>造船契約情報登録 ダイアログコントローラ
 * 
 */
public class OW0010ShipbuildingContractInformationRegistrationEditDisplayDialogCtrl extends
	TAppletClientBase implements AWTEventListener {

	/**
	 * Sent as the "prgID" parameter at the end of every insert or update request built by modify.
	 */
	protected static final String PROGRAM_ID = "OW0010";

	/**
	 * Handles the "finddtl", "findrecord", "insert"/"update" and "findRate" requests; the flag
	 * parameter selects which.
	 */
	protected static final String TRAGET_SERVLET = "OW0010ShipbuildingContractInformationRegistrationServlet";

	/**
	 * Used only for the "findName" lookups run when the owner company or vessel field loses focus.
	 */
	protected static final String FINDNM_SERVLET = "CodeNameRefServlet";

	/** ダイアログ */
	protected OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog dialog;

	/** 消込状態 */
	protected String[] status = { getWord("C02251"), getWord("C02252") };

	/** 判断 */
	protected boolean flag = true;

	/** INSERTかを判断 */
	public boolean IS_INSERT = true;

	/** 編集前の率_USD */
	protected String strIntOldPUSD;
	/** 編集前の率_JPY */
	protected String strIntOldPJPY;
	/** 編集前の金額_USD */
	protected String strLongOldPUSD;
	/** 編集前の金額_JPY */
	protected String strLongOldPJPY;
	/** 編集前の支払予定日 */
	protected String strDueDate;

	/** setDataListでのセル編集リスナー登録済みか */
	private boolean dataListEditListenerAdded = false;

	/**
	 * Order matters: the dialog must exist before the combo is filled, and doInitSpread registers
	 * the grid listeners and styles before any caller runs setValues, which replaces the grid data
	 * through setDataList.
	 */
	public OW0010ShipbuildingContractInformationRegistrationEditDisplayDialogCtrl(Frame parent, String titleid) {
		dialog = new OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog(parent, true, this, titleid);
		dialog.setLangMessageID(titleid);
		dialog.setSize(800, 600);

		// Fills the ship-type combo; its index order is what setValues and doComboBoxTypeAction
		// select by, and its labels are what modify maps back to codes.
		setLabelDataList();
		// 明細テーブルの初期化
		doInitSpread();
	}

	/**
	 * @see java.awt.event.AWTEventListener#eventDispatched(java.awt.AWTEvent)
	 */
	@Override
	public void eventDispatched(AWTEvent event) {
		// 基本なし
	}

	/**
	 * 最初の画面を表示する。初期化完了後に呼ばれる。
	 */
	protected void show() {
		// Only makes the dialog visible; data should already be loaded through setValues.
		dialog.setVisible(true);
	}

	/**
	 * パラメータで取得した情報をダイアログに表示する。
	 * 
	 * @param map 関連情報の值
	 * @throws Exception
	 */

	protected void setValues(Map map) throws Exception {
		// Header fields come from the caller's map, with the detail rows fetched from the server
		// further down using kaiCode and vessCode from the same map.
		dialog.ctrlOwnerCompany.setValue((String) map.get("kaiCode"));
		dialog.ctrlOwnerCompany.setNoticeValue((String) map.get("kaiName"));
		dialog.ctrlVesselName.setValue((String) map.get("vessCode"));
		dialog.ctrlVesselName.setNoticeValue((String) map.get("vessName"));

		// コピー時以外は船主会社・船名を編集不可にする
		String flag1 = (String) map.get("flag");
		// Only the "copy" flag leaves the owner company and vessel editable; any other flag,
		// including a missing one, makes both fields read-only and disables their lookup buttons,
		// so the record key cannot change while editing.
		if ("copy".equals(flag1)) {
			dialog.ctrlOwnerCompany.setEnabled(true);
			dialog.ctrlVesselName.setEnabled(true);
		} else {
			dialog.ctrlOwnerCompany.setEditable(false);
			dialog.ctrlOwnerCompany.getButton().setEnabled(false);
			dialog.ctrlVesselName.setEditable(false);
			dialog.ctrlVesselName.getButton().setEnabled(false);
		}

		// Contract/Simulation
		String statusValue = (String) map.get("contractStatus");
		// contractStatus arrives here as display text and is compared to the word for C01364; any
		// other value, null included, selects Simulation. getDataList sends codes "01"/"02"
		// instead.
		if (getWord("C01364").equals(statusValue)) {
			dialog.rdoContract.setSelected(true);
			dialog.rdoSimulation.setSelected(false);

		} else {
			dialog.rdoContract.setSelected(false);
			dialog.rdoSimulation.setSelected(true);
		}

		// Contract Type
		String contractType = (String) map.get("contractType");
		// Codes "01", "02" and "03" set the same editability as the three radio action handlers;
		// an unknown code leaves the radios and fields as they were. Unlike
		// doRdoShipbuildingAction, this branch does not reset the contract date label.
		if ("01".equals(contractType)) {
			dialog.rdoShipbuilding.setSelected(true);
			dialog.ctrlYard.setEditable(true);
			dialog.ctrlContractor.setValue(null);
			dialog.ctrlSeller.setValue(null);
			dialog.ctrlContractor.setEditable(false);
			dialog.ctrlSeller.setEditable(false);
		}

		if ("02".equals(contractType)) {
			dialog.rdoConstructionAndSale.setSelected(true);
			dialog.ctrlYard.setEditable(true);
			dialog.ctrlContractor.setEditable(true);
			dialog.ctrlSeller.setEditable(true);
		}

		if ("03".equals(contractType)) {
			dialog.dtBuildingContract.setLabelText(getWord("C01996"));
			dialog.rdoMemorandomOfAgreement.setSelected(true);
			dialog.ctrlYard.setValue(null);
			dialog.ctrlYard.setEditable(false);
			dialog.ctrlContractor.setEditable(true);
			dialog.ctrlSeller.setValue(null);
			dialog.ctrlSeller.setEditable(false);
		}

		// Ship Type
		String shipType = (String) map.get("shipType");
		// Ship type codes "01" to "05" select combo indices 0 to 4; indices 0 and 3 use unit word
		// C02242 and the rest C02243, the same mapping as doComboBoxTypeAction.
		if ("01".equals(shipType)) {
			dialog.ctrlType.getComboBox().setSelectedIndex(0);
			dialog.txtCapacityUnt.setValue(getWord("C02242"));
		}
		if ("02".equals(shipType)) {
			dialog.ctrlType.getComboBox().setSelectedIndex(1);
			dialog.txtCapacityUnt.setValue(getWord("C02243"));
		}
		if ("03".equals(shipType)) {
			dialog.ctrlType.getComboBox().setSelectedIndex(2);
			dialog.txtCapacityUnt.setValue(getWord("C02243"));
		}
		if ("04".equals(shipType)) {
			dialog.ctrlType.getComboBox().setSelectedIndex(3);
			dialog.txtCapacityUnt.setValue(getWord("C02242"));
		}
		if ("05".equals(shipType)) {
			dialog.ctrlType.getComboBox().setSelectedIndex(4);
			dialog.txtCapacityUnt.setValue(getWord("C02243"));
		}
		dialog.ctrlHullNo.setValue((String) map.get("hullNo"));
		// toNumberStr trims and strips commas, so a server value like " 1,200 " becomes "1200";
		// null becomes "".
		dialog.numCapacity.setValue(toNumberStr((String) map.get("capacity")));
		dialog.ctrlOwnerCompany.setValue((String) map.get("kaiCode"));
		dialog.ctrlOwnerCompany.setNoticeValue((String) map.get("kaiName"));
		dialog.ctrlVesselName.setValue((String) map.get("vessCode"));
		dialog.ctrlVesselName.setNoticeValue((String) map.get("vessName"));
		dialog.dtBuildingContract.setValue((Date) map.get("builtDate"));
		dialog.dtBuilt.setValue((Date) map.get("built"));
		dialog.ctrlBulder.setValue((String) map.get("builder"));
		dialog.ctrlYard.setValue((String) map.get("yard"));
		dialog.ctrlContractor.setValue((String) map.get("contractor"));
		dialog.ctrlSeller.setValue((String) map.get("seller"));
		dialog.ctrlFlag.setValue((String) map.get("shipFlag"));
		dialog.numContractPriceDollar.setValue(toNumberStr((String) map.get("contractPriceUSD")));
		dialog.numContractPriceYen.setValue(toNumberStr((String) map.get("contractPriceJPY")));

		// Contract Assignment or Refundment Guarantee
		String strContract = Util.avoidNull(map.get("contractAssignment"));
		String strRefund = Util.avoidNull(map.get("refundGuarantee"));
		if ("01".equals(strContract)) {
			dialog.ctrlContractAssignment.setSelected(false);

		} else {
			dialog.ctrlContractAssignment.setSelected(true);
		}

		if ("01".equals(strRefund)) {
			dialog.ctrlRefundmentGuarantee.setSelected(false);
		} else {
			dialog.ctrlRefundmentGuarantee.setSelected(true);
		}
		// The guarantee name field follows the checkbox, and the stored name is shown only when
		// the box is checked.
		dialog.txtRefundmentGuarantee.setEnabled(dialog.ctrlRefundmentGuarantee.isSelected());
		if (dialog.ctrlRefundmentGuarantee.isSelected()) {
			dialog.txtRefundmentGuarantee.setValue(map.get("refundGuaranteeName"));
		}
		dialog.ctrlRemarks.setValue((String) map.get("remarks"));
		// The send-value list is shared by every request in this class, so it is cleared before
		// each new request is built.
		clearSendValues();
		addSendValues("flag", "finddtl");
		addSendValues("kaiCode", (String) map.get("kaiCode"));
		addSendValues("vessCode", (String) map.get("vessCode"));

		// サーバー処理
		boolean rt = super.request(TRAGET_SERVLET);
		// On failure the method returns before the grid is rebuilt and before the input length
		// limits below are set.
		if (!rt) {
			errorHandler(dialog);
			return;
		}
		// Each result row is an ArrayList read as: 0 event code, 1 due date, 2 status code, 3 USD
		// rate, 4 USD amount, 5 JPY rate, 6 JPY amount, 7 exchange rate.
		Iterator recordIte = super.getResultList().iterator();

		// currentRow counts grid rows emitted (server rows plus blanks), while row counts only
		// server records and is used for the pixel-height call.
		Vector<Vector> cells = new Vector();
		int currentRow = 0;
		int row = 0;

		while (recordIte.hasNext()) {

			Vector<Object> colum = new Vector();
			colum.setSize(9);

			ArrayList al = (ArrayList) recordIte.next();
			String strEvent = (String) al.get(0);
			String strStats = "";
			String strAJPY = "";
			double dRate = 0;
			dialog.ssPaymentSchedult.setPixelHeight(row, 22);
			// 支払予定日がなければappend 空明細
			while (currentRow < 6 && ("0" + (currentRow + 1)).compareTo(strEvent) < 0) {
				Vector<Object> blankCol = new Vector();
				blankCol = getNullRow("0" + (currentRow + 1));
				currentRow++;
				cells.add(blankCol);
			}

			if (strEvent.equals("01")) {
				colum.set(0, getWord("C02244"));
			}
			if (strEvent.equals("02")) {
				colum.set(0, getWord("C02245"));
			}
			if (strEvent.equals("03")) {
				colum.set(0, getWord("C02246"));
			}
			if (strEvent.equals("04")) {
				colum.set(0, getWord("C02247"));

			}
			if (strEvent.equals("05")) {
				colum.set(0, getWord("C02248"));

			}
			if (strEvent.equals("06")) {
				colum.set(0, getWord("C02249"));

			}
			// Any numeric code above 6 gets the word for C02250; a non-numeric code gets an empty
			// label.
			try {
				if (Integer.parseInt(strEvent) > 6) {
					colum.set(0, getWord("C02250"));

				}
			} catch (NumberFormatException e) {
				colum.set(0, "");
			}

			// Status "01" or "02" becomes its word; any other code leaves column 1 null.
			strStats = (String) al.get(2);
			if (strStats.equals("01")) {
				colum.set(1, getWord("C02251"));

			}
			if (strStats.equals("02")) {
				colum.set(1, getWord("C02252"));

			}
			// Parsing and reformatting normalises the server date text to the same year-month-day
			// string form used elsewhere in the grid.
			colum.set(2, DateUtil.toYMDString(DateUtil.toYMDDate((String) al.get(1))));

			// The rates are Integer and the amounts Long; a non-numeric server value throws
			// NumberFormatException out of setValues.
			colum.set(3, new Integer((String) al.get(3)));
			colum.set(4, new Long((String) al.get(4)));
			colum.set(5, new Integer((String) al.get(5)));
			strAJPY = (String) al.get(6);
			colum.set(6, new Long(strAJPY));

			String strRate = (String) al.get(7);
			dRate = Double.parseDouble(strRate);

			// The rate is kept as two-decimal text without commas because liveTable1AfterEditCell
			// reads column 7 with Double.parseDouble.
			colum.set(7, toSpreadDataNonComma(strRate, 2));
			double dAJPU = Double.parseDouble(strAJPY);
			// Column 8 is the JPY amount divided by the rate, rounded to whole units and shown
			// with commas, e.g. 1,100,000 / 110.00 gives 10,000. A zero rate is written as 0,
			// because the double division would give Infinity and the BigDecimal constructor
			// rejects that.
			if (dRate != 0) {
				BigDecimal big = DecimalUtil.roundNum(new BigDecimal(dAJPU / dRate), 0);
				colum.set(8, toSpreadData(new Long(big.longValue()).toString(), 0));
			} else {
				colum.set(8, new Long(0));
			}
			currentRow++;
			cells.add(colum);
			row++;
		}
		// When the server returns fewer than six events, blank rows are appended so the first six
		// event slots always exist.
		while (currentRow < 6) {
			Vector<Object> blankCol = new Vector();
			blankCol = getNullRow("0" + (currentRow + 1));
			currentRow++;
			cells.add(blankCol);
		}
		// setDataList puts the rows into evds and reapplies every column style and editor.
		setDataList(cells);

		// 入力桁数の制限
		dialog.ctrlHullNo.setMaxLength(10);
		// The two contract price limits of 12 digits match the 999999999999 upper bound used for
		// schedule amounts in liveTable1AfterEditCell.
		dialog.numCapacity.setMaxLength(6);
		dialog.ctrlOwnerCompany.setMaxLength(10);
		dialog.ctrlVesselName.setMaxLength(10);
		dialog.ctrlBulder.setMaxLength(30);
		dialog.ctrlYard.setMaxLength(30);
		dialog.ctrlContractor.setMaxLength(30);
		dialog.ctrlSeller.setMaxLength(30);
		dialog.ctrlFlag.setMaxLength(30);
		dialog.numContractPriceDollar.setMaxLength(12);
		dialog.numContractPriceYen.setMaxLength(12);
		dialog.txtRefundmentGuarantee.setMaxLength(30);
		dialog.ctrlRemarks.setMaxLength(80);
	}

	protected String toSpreadData(String data, int digit) {
		return toSpreadData(data, digit, true);
	}

	protected String toSpreadDataNonComma(String data, int digit) {
		return toSpreadData(data, digit, false);
	}

	/**
	 * Returns "" for null or empty input, a formatted number when Util.isNumber accepts the text
	 * (with or without thousands separators per hasCommma and digit decimals), and otherwise the
	 * text unchanged.
	 */
	protected String toSpreadData(String data, int digit, boolean hasCommma) {

		if (Util.isNullOrEmpty(data)) {
			return "";
		}

		if (Util.isNumber(data)) {
			return hasCommma ? NumberFormatUtil.formatNumber(data, digit) : NumberFormatUtil.formatNumberNonComma(data,
				digit);
		}

		return data;

	}

	/**
	 * スプレッドの空行を作成して返す
	 * 
	 * @param strEvent イベント区分
	 * @return 空行
	 */
	protected Vector<Object> getNullRow(String strEvent) {
		// Builds a blank row with the same column types setValues produces, so later parsing in
		// the edit hooks, checkDialog and getDTL works on it. Event codes "01" to "06" get their
		// own word; any other code gets C02250.
		Vector<Object> row = new Vector();
		row.setSize(9);

		if (strEvent.equals("01")) {
			row.set(0, getWord("C02244"));
		} else if (strEvent.equals("02")) {
			row.set(0, getWord("C02245"));
		} else if (strEvent.equals("03")) {
			row.set(0, getWord("C02246"));
		} else if (strEvent.equals("04")) {
			row.set(0, getWord("C02247"));
		} else if (strEvent.equals("05")) {
			row.set(0, getWord("C02248"));
		} else if (strEvent.equals("06")) {
			row.set(0, getWord("C02249"));
		} else {
			row.set(0, getWord("C02250"));
		}

		// New rows start with the first status word, an empty due date, zero rates and amounts,
		// and a "0.00" exchange rate.
		row.set(1, status[0]);
		row.set(2, "");
		row.set(3, new Integer(0));
		row.set(4, new Long(0));
		row.set(5, new Integer(0));
		row.set(6, new Long(0));
		row.set(7, "0.00");
		row.set(8, new Long(0));

		return row;
	}

	/**
	 * ダイアログを閉じる。<br>
	 * <strong> 基本的なし </strong>
	 */
	protected void disposeDialog() {
		// Only hides the dialog; the caller can still read isSettle afterwards.
		dialog.setVisible(false);
	}

	/**
	 * 確定か取消し。<br>
	 * 
	 * @return <strong>true:確定</strong> <br>
	 *         <strong>false:取消し</strong>
	 */
	protected boolean isSettle() {
		// Reads the flag kept by the dialog itself; this controller never sets it.
		return dialog.isSettle;
	}

	/**
	 * 前データの更新
	 * 
	 */
	protected void update() {
		// commitEdit must run first so a cell still being typed reaches evds before checkDialog
		// reads it. Each later step stops on failure and moves focus. The dialog closes only after
		// modify succeeds. Any exception is reported with W00083 and leaves the dialog open.
		try {
			// ｽﾌﾟﾚｯﾄﾞ内容更新
			dialog.ssPaymentSchedult.commitEdit(true);
			// チェック
			if (!checkDialog()) {
				return;
			}
			// 重複チェック
			if (IS_INSERT && !findRecord(getDataList())) {
				// The duplicate lookup is keyed on owner company and vessel, so focus returns to
				// the owner company field.
				dialog.ctrlOwnerCompany.requestTextFocus();
				return;
			}

			// 履歴を更新しますか？
			if (!showConfirmMessage(dialog, "Q00004")) {
				dialog.btnSettle.requestFocus();
				return;
			}

			// 登録処理
			if (!modify(getDataList(), IS_INSERT)) {
				dialog.btnReturn.requestFocus();
				return;
			}

			// Reached only after the server accepted the insert or update.
			disposeDialog();

		} catch (Exception e) {
			errorHandler(dialog, e, "W00083");// 更新に失敗しました。
		}
	}

	/**
	 * 明細行追加ボタンクリック時
	 */
	protected void doBtnAddAdjustmentMouseClicked() {

		// スプレッドの内容更新
		dialog.ssPaymentSchedult.commitEdit(true);
		// 現在行数を記録する
		int nowRow = dialog.ssPaymentSchedult.getNumRows();
		// Guards against a negative count so the new row index is never below 0.
		if (nowRow < 0) {
			nowRow = 0;
		}
		// 行を追加する
		nowRow++;
		// Grows the model by one row; the new row's index is nowRow - 1.
		dialog.evds.setNumRows(nowRow);

		// 「支払予定日」列を中央揃えにする
		CellStyleModel stCenter = (CellStyleModel) dialog.ssPaymentSchedult.getCellStyle(2, 2).clone();
		stCenter.setHorizontalAlignment(JLabel.CENTER);
		// All grid styles are rebuilt on each add, using the -997 row argument that the class uses
		// for whole-column styles, and setDataList at the end applies them again.
		dialog.ssPaymentSchedult.setCellStyle(-997, 2, stCenter);

		// 支払予定日はキーボード入力の日付エディタ
		JCStringCellEditor editorDate = new JCStringCellEditor();
		editorDate.setHorizontalAlignment(JLabel.CENTER);
		// TDatePlainDocument limits what can be typed into the due-date editor.
		editorDate.setDocument(new TDatePlainDocument(editorDate));

		stCenter.setCellEditor(editorDate);

		// USD率、JPY率列は右揃えにする
		CellStyleModel stRight = (CellStyleModel) dialog.ssPaymentSchedult.getCellStyle(3, 6).clone();
		stRight.setHorizontalAlignment(JLabel.RIGHT);
		dialog.ssPaymentSchedult.setCellStyle(-997, 3, stRight);
		dialog.ssPaymentSchedult.setCellStyle(-997, 5, stRight);

		// USD金額、JPY金額列は右揃え・正数のみ
		CellStyleModel stRightPositiveOnly = (CellStyleModel) dialog.ssPaymentSchedult.getCellStyle(7, 8).clone();
		stRightPositiveOnly.setHorizontalAlignment(JLabel.RIGHT);

		JCStringCellEditor editorNumeric = new JCStringCellEditor();
		editorNumeric.setHorizontalAlignment(JLabel.RIGHT);
		TNumericPlainDocument positive = new TNumericPlainDocument(editorNumeric);
		// Amount cells accept positive numbers only, so the after-edit lower bound of 0 is rarely
		// reached by typing.
		positive.setPositiveOnly(true);
		editorNumeric.setDocument(positive);

		stRightPositiveOnly.setCellEditor(editorNumeric);

		dialog.ssPaymentSchedult.setCellStyle(-997, 4, stRightPositiveOnly);
		dialog.ssPaymentSchedult.setCellStyle(-997, 6, stRightPositiveOnly);

		// 為替レート・換算額列は編集不可
		CellStyleModel stEditNONE = (CellStyleModel) dialog.ssPaymentSchedult.getCellStyle(7, 8).clone();
		// Rate and converted columns are read-only; they are filled only by the rate lookup in
		// ctrlDataChanged and the recomputation in liveTable1AfterEditCell.
		stEditNONE.setEditable(false);
		stEditNONE.setHorizontalAlignment(JLabel.RIGHT);
		dialog.ssPaymentSchedult.setCellStyle(-997, 7, stEditNONE);
		dialog.ssPaymentSchedult.setCellStyle(-997, 8, stEditNONE);

		// The edit and data listeners were registered once by doInitSpread.

		// 状態列をコンボボックス化
		JCCellStyle comboboxStyle = new JCCellStyle(dialog.ssPaymentSchedult.getDefaultCellStyle());

		// Uses the status field's words; setDataList then rebuilds the same combo with words
		// fetched through getWordForDialog.
		comboboxStyle.setCellEditor(new JCComboBoxCellEditor(status));
		comboboxStyle.setCellRenderer(new JCComboBoxCellRenderer(status));

		dialog.ssPaymentSchedult.setCellStyle(-997, 1, comboboxStyle);

		// Rows added here are always labelled C02250 regardless of position; getDTL replaces the
		// code of any row past index 5 with its position.
		dialog.evds.setCell(nowRow - 1, 0, getWord("C02250"));

		dialog.evds.setCell(nowRow - 1, 1, status[0]);

		dialog.evds.setCell(nowRow - 1, 2, "");

		dialog.evds.setCell(nowRow - 1, 3, new Integer(0));

		dialog.evds.setCell(nowRow - 1, 4, new Long(0));
		dialog.evds.setCell(nowRow - 1, 5, new Integer(0));
		dialog.evds.setCell(nowRow - 1, 6, new Long(0));
		dialog.evds.setCell(nowRow - 1, 7, "0.00");
		dialog.evds.setCell(nowRow - 1, 8, new Long(0));
		// Gives the new row the same 22-pixel height as loaded rows.
		dialog.ssPaymentSchedult.setPixelHeight(nowRow - 1, 22);
		// スプレッドの内容を再設定
		dialog.ssPaymentSchedult.setAutoEdit(true);
		dialog.ssPaymentSchedult.setSelectionPolicy(1);
		// Sends the model's own cell vector back through setDataList so styles and the data source
		// are rebound with the extra row.
		Vector celltemp = dialog.evds.getCells();
		setDataList(celltemp);
	}

	/**
	 * セル編集後の処理
	 * 
	 * @param evt 編集イベント
	 */
	protected void liveTable1AfterEditCell(JCEditCellEvent evt) {
		// Reads both contract prices and the edited row's columns 3 to 7, replacing null cells
		// with zeros. It then branches on the edited column to validate the value and recompute
		// dependent cells. Out-of-range values are restored from the strXxx fields saved by
		// liveTable1BeforeEditCell. A ClassCastException or NumberFormatException anywhere ends
		// the method with the cell left as it is.
		try {
			int intRow = evt.getRow();
			int intColum = evt.getColumn();
			// 支払予定金額の上下限
			long Lmax = Long.parseLong("999999999999");
			long Lmin = Long.parseLong("0");

			// 支払予定金額
			String tempdoller = dialog.numContractPriceDollar.getValue();
			String tempyen = dialog.numContractPriceYen.getValue();
			long priceUSD = 0;
			long priceJPY = 0;
			// A blank contract price counts as 0, so editing a rate against it yields an amount of
			// 0.
			if (tempdoller != null && !tempdoller.equals("")) {
				priceUSD = Long.parseLong(tempdoller);
			} else {
				priceUSD = 0;
			}

			if (tempyen != null && !tempyen.equals("")) {
				priceJPY = Long.parseLong(tempyen);
			} else {
				priceJPY = 0;
			}

			int ipriceUSD = 0;

			// Writing 0 into a null cell keeps later parsing in checkDialog and getDTL from
			// hitting null.
			if (dialog.evds.getTableDataItem(intRow, 3) == null) {
				dialog.evds.setCell(intRow, 3, 0);
			} else {
				ipriceUSD = Util.isNullOrEmpty(dialog.evds.getTableDataItem(intRow, 3)) ? 0 : Integer.parseInt(String
					.valueOf(dialog.evds.getTableDataItem(intRow, 3)));
			}

			// 項目
			long lAmountUSD = 0;
			if (dialog.evds.getTableDataItem(intRow, 4) == null) {
				dialog.evds.setCell(intRow, 4, new Long(0));

			} else {
				// Amounts are stored formatted, e.g. "1,234", so commas are removed before
				// parsing.
				lAmountUSD = Util.isNullOrEmpty(dialog.evds.getTableDataItem(intRow, 4)) ? 0 : Long
					.parseLong(String.valueOf(dialog.evds.getTableDataItem(intRow, 4)).replace(",", ""));
			}

			int ipriceJPY = 0;

			if (dialog.evds.getTableDataItem(intRow, 5) == null) {
				dialog.evds.setCell(intRow, 5, 0);
			} else {
				ipriceJPY = Util.isNullOrEmpty(dialog.evds.getTableDataItem(intRow, 5)) ? 0 : Integer.parseInt(String
					.valueOf(dialog.evds.getTableDataItem(intRow, 5)).replace(",", ""));
			}

			// 項目
			long lAmountJPY = 0;
			if (dialog.evds.getTableDataItem(intRow, 6) == null) {
				dialog.evds.setCell(intRow, 6, new Long(0));
			} else {
				lAmountJPY = Util.isNullOrEmpty(dialog.evds.getTableDataItem(intRow, 6)) ? 0 : Long
					.parseLong(String.valueOf(dialog.evds.getTableDataItem(intRow, 6)).replace(",", ""));

			}

			double dRate = 0;

			if (dialog.evds.getTableDataItem(intRow, 7) == null) {
				dialog.evds.setCell(intRow, 7, "0.00");
			} else {
				// Column 7 must hold a String; any other type raises ClassCastException, which the
				// outer catch absorbs.
				dRate = Double.parseDouble((String) dialog.evds.getTableDataItem(intRow, 7));
			}

			// Column 3 is a USD percentage of the contract USD price. Example: price 5,000,000 and
			// rate 10 give 5,000,000 * 10 / 100 = 500,000, written to column 4 as "500,000". Long
			// division truncates, so price 999 and rate 10 give 99. A rate beyond plus or minus
			// 999 restores the saved text.
			if (intColum == 3) {
				try {
					if (ipriceUSD > 999) {
						throw new Exception();
					}
					if (ipriceUSD < -999) {
						throw new Exception();
					}

					if (Util.isNullOrEmpty(dialog.evds.getTableDataItem(intRow, 3))) {
						dialog.evds.setCell(intRow, 3, 0);

					}

					dialog.evds.setCell(intRow, 4, NumberFormatUtil.formatNumber(new Long(priceUSD * ipriceUSD / 100)
						.longValue()));

				} catch (Exception e) {
					// Restores the text that liveTable1BeforeEditCell saved for this column.
					dialog.evds.setCell(intRow, 3, strIntOldPUSD);
				}
			}

			// Column 4 accepts 0 to 999999999999 and is rewritten with commas. Out of range, the
			// saved pre-edit text is parsed back into a Long.
			if (intColum == 4) {

				try {
					// 支払予定金額の範囲チェック
					if (lAmountUSD > Lmax) {
						throw new Exception();
					}
					if (lAmountUSD < Lmin) {
						throw new Exception();
					}

					dialog.evds.setCell(intRow, 4, NumberFormatUtil.formatNumber(String.valueOf(lAmountUSD)));
				} catch (Exception e) {
					dialog.evds.setCell(intRow, 4, new Long(strLongOldPUSD));
				}
			}

			// Column 5 is a JPY percentage. Example: price 100,000,000 at rate 20 gives 20,000,000
			// in column 6. At a column-7 rate of 125.00, column 8 becomes 20,000,000 / 125 =
			// 160,000.
			if (intColum == 5) {
				try {
					if (ipriceJPY > 999) {
						throw new Exception();
					}
					if (ipriceJPY < -999) {
						throw new Exception();
					}

					if (Util.isNullOrEmpty(dialog.evds.getTableDataItem(intRow, 5))) {
						dialog.evds.setCell(intRow, 5, 0);
					}

					long ltemp = priceJPY * ipriceJPY / 100;
					dialog.evds.setCell(intRow, 6, NumberFormatUtil.formatNumber(new Long(ltemp).longValue()));
					double dtemp = 0;

					// With a zero rate, column 8 keeps its previous value here, whereas
					// ctrlDataChanged writes 0 in the same case.
					if (dRate != 0) {
						dtemp = ltemp / dRate;
						BigDecimal big = DecimalUtil.roundNum(new BigDecimal(dtemp), 0);
						dialog.evds.setCell(intRow, 8, toSpreadData(new Long(big.longValue()).toString(), 0));

					}

				} catch (Exception e) {
					dialog.evds.setCell(intRow, 5, strIntOldPJPY);

				}
			}

			// Column 6 is range checked like column 4 and then converted with the row's rate, e.g.
			// 1,250,000 / 125.00 gives 10,000 in column 8, before the amount itself is reformatted
			// with commas.
			if (intColum == 6) {
				try {

					// 支払予定金額の範囲チェック
					if (lAmountJPY > Lmax) {
						throw new Exception();
					}
					if (lAmountJPY < Lmin) {
						throw new Exception();
					}

					double dtemp = 0;

					if (dRate != 0) {
						dtemp = lAmountJPY / dRate;

						BigDecimal big = DecimalUtil.roundNum(new BigDecimal(dtemp), 0);
						dialog.evds.setCell(intRow, 8, toSpreadData(new Long(big.longValue()).toString(), 0));

					}

					dialog.evds.setCell(intRow, 6, NumberFormatUtil.formatNumber(String.valueOf(lAmountJPY)));
				} catch (Exception e) {
					dialog.evds.setCell(intRow, 6, new Long(strLongOldPJPY));
				}
			}

			// A non-date entry or a date outside the year 1900 to 2099 window restores the saved
			// text. Rate lookup for a valid date happens separately in ctrlDataChanged, which
			// fires on the model change.
			if (intColum == 2) {

				if (!Util.isNullOrEmpty(dialog.evds.getTableDataItem(intRow, 2))) {

					String dueDate = dialog.evds.getTableDataItem(intRow, 2).toString();
					if (!DateUtil.isYMDDate(dueDate)) {

						dialog.evds.setCell(intRow, 2, strDueDate);
					} else {

						try {
							// 年フォーマットのチェック
							Date DueCalender = DateUtil.toYMDDate(dueDate);
							Date BeginDate = DateUtil.toYMDDate("1900/01/01");
							Date EndDate = DateUtil.toYMDDate("2099/12/31");
							// 値チェック
							if (Util.isSmallerThenByYMD(BeginDate, DueCalender)
								&& Util.isSmallerThenByYMD(DueCalender, EndDate)) {
								// Valid dates return here with the cell untouched, so the other
								// column branches are not reached.
								return;
							} else {
								dialog.evds.setCell(intRow, 2, strDueDate);
								return;
							}
						} catch (ParseException e) {
							// A parse failure after isYMDDate accepted the text goes to the shared
							// error handler without restoring the cell.
							errorHandler(dialog);
						}
					}
				}
			}
		} catch (ClassCastException e) {

		} catch (NumberFormatException e) {

		}
	}

	/**
	 * セル編集前の値を保持する
	 * 
	 * @param evt 編集イベント
	 */
	protected void liveTable1BeforeEditCell(JCEditCellEvent evt) {
		// Saves the pre-edit text of the date, rate and amount columns so liveTable1AfterEditCell
		// can roll back. One field per column is kept, so a saved value is only meaningful for the
		// row currently being edited.
		int intRow = evt.getRow();
		int intColum = evt.getColumn();
		if (intColum == 2) {
			strDueDate = Util.avoidNull(dialog.evds.getTableDataItem(intRow, intColum));
		}

		if (intColum == 3) {
			strIntOldPUSD = Util.avoidNull(dialog.evds.getTableDataItem(intRow, intColum));
		}

		if (intColum == 4) {
			strLongOldPUSD = Util.avoidNull(dialog.evds.getTableDataItem(intRow, intColum));
		}

		if (intColum == 5) {
			strIntOldPJPY = Util.avoidNull(dialog.evds.getTableDataItem(intRow, intColum));
		}
		if (intColum == 6) {
			strLongOldPJPY = Util.avoidNull(dialog.evds.getTableDataItem(intRow, intColum));

		}
	}

	/**
	 * 入力チェック
	 * 
	 * @return true:OK false:NG
	 */

	protected boolean checkDialog() {
		// 編集中の入力を確定させる
		dialog.btnSettle.transferFocus();
		// 船体No
		if (Util.isNullOrEmpty(dialog.ctrlHullNo.getValue())) {
			// 船体Noは入力必須項目です。
			super.showMessage(dialog, "I00002", new Object[] { "C01403" });
			// Each check that fails shows its message, moves focus to the offending field and
			// returns false, so only the first problem is reported.
			dialog.ctrlHullNo.requestTextFocus();
			return false;
		}

		// 積載量
		if (Util.isNullOrEmpty(dialog.numCapacity.getValue())) {
			// 積載量は入力必須項目です。
			super.showMessage(dialog, "I00002", new Object[] { "C01355" });
			dialog.numCapacity.requestTextFocus();
			return false;
		}

		// numCapacity is required above, so the parse sees digits; any capacity of 1 or less is
		// rejected.
		Long temp = Long.parseLong(dialog.numCapacity.getValue());

		if (temp <= 1) {
			// [積載量]の入力は{0}（以上・以下）で指定してください。
			super.showMessage(dialog, "W00150", new Object[] { "", "C01355", "1" });
			dialog.numCapacity.requestTextFocus();
			return false;
		}

		// 船主会社
		if (Util.isNullOrEmpty(dialog.ctrlOwnerCompany.getValue())) {
			// 船主会社は入力必須項目です。
			super.showMessage(dialog, "I00002", new Object[] { "C00633" });
			dialog.ctrlOwnerCompany.requestTextFocus();
			return false;
		}

		// 船名
		if (Util.isNullOrEmpty(dialog.ctrlVesselName.getValue())) {
			// 船名は入力必須項目です。
			super.showMessage(dialog, "I00002", new Object[] { "C00634" });
			dialog.ctrlVesselName.requestTextFocus();
			return false;
		}

		// 引渡日
		if (Util.isNullOrEmpty(dialog.dtBuilt.getValue())) {
			// C01353が未指定の場合
			super.showMessage(dialog, "W00034", new Object[] { "C01353" });
			dialog.dtBuilt.requestTextFocus();
			return false;
		}

		// 契約金額$
		if (Util.isNullOrEmpty(dialog.numContractPriceDollar.getValue())) {
			// A blank price is written back as "0" into the field itself, so getDataList and
			// modify later send "0" instead of an empty value.
			dialog.numContractPriceDollar.setValue("0");
		}

		// 契約金額¥
		if (Util.isNullOrEmpty(dialog.numContractPriceYen.getValue())) {
			dialog.numContractPriceYen.setValue("0");
		}

		// The two contract prices are added without conversion, and the dialog is rejected when
		// that raw sum is 1 or less.
		Long tempJPY = Long.parseLong(dialog.numContractPriceYen.getValue());
		Long tempUSD = Long.parseLong(dialog.numContractPriceDollar.getValue());
		// C01843合計USD金額がゼロ以下です。C01845合計JPY金額がゼロ以下です。
		if ((tempJPY + tempUSD) <= 1) {
			// 総合計{0}がゼロ以下です。 契約金額:
			super.showMessage(dialog, "W00167", new Object[] { "" });
			dialog.numContractPriceDollar.requestTextFocus();
			return false;
		}

		// 備考
		if (Util.isNullOrEmpty(dialog.ctrlRemarks.getValue())) {
			// 備考は入力必須項目です。
			super.showMessage(dialog, "I00002", new Object[] { "C00932" });

			dialog.ctrlRemarks.requestTextFocus();
			return false;
		}

		// First pass: any row with a nonzero USD or JPY amount must have a due date. Column 2 is
		// cast to String and trimmed, so every row needs a non-null date cell.
		int intRows = getRowNum();

		for (int i = 0; i < intRows; i++) {
			String strDuedate = ((String) dialog.evds.getTableDataItem(i, 2)).trim();

			long lAMOUNT_USD = Long.parseLong(String.valueOf(dialog.evds.getTableDataItem(i, 4)).replace(",", ""));
			long lAMOUNT_JPY = Long.parseLong(String.valueOf(dialog.evds.getTableDataItem(i, 6)).replace(",", ""));

			if ((lAMOUNT_USD != 0 || lAMOUNT_JPY != 0) && Util.avoidNull(strDuedate).equals("")) {
				super.showMessage(dialog, "I00002", new Object[] { "C01387" });

				// Selects the offending row's date cell so the user lands on it.
				dialog.ssPaymentSchedult.setRowSelection(i, 2);
				dialog.ssPaymentSchedult.setCurrentCell(i, 2);
				return false;
			}
		}

		// 支払予定日の順序チェック
		TableDataModel model = dialog.ssPaymentSchedult.getDataSource();
		// int_Befor and int_After are 1-based payment numbers shown in the messages. int_Befor
		// follows the last row with a date, because blank rows are skipped and do not advance it.
		int int_Befor = 1;
		int int_After = 1;

		String str_Delivery = "";
		// 検証日
		String str_BeforDate = ((String) model.getTableDataItem(0, 2)).trim();

		// Dates are compared as year/month/day strings, which order correctly as text. Row indices
		// 1 to 4 must be strictly later than the previous dated row, and index 5 likewise. Index
		// 5's text is kept in str_Delivery, every dated row after it must be earlier than that
		// text, and from index 7 each must also be later than the previous dated row.
		for (int i = 1; i < intRows; i++) {

			String str_AfterDate = ((String) model.getTableDataItem(i, 2)).trim();

			int_After = i + 1;

			// 4. 前回支払予定日 < 次回支払予定日でない
			if (i == 5) {
				str_Delivery = str_AfterDate;
			}

			if (str_AfterDate != null && !str_AfterDate.equals("")) {

				if (i < 5 && str_AfterDate.compareTo(str_BeforDate) <= 0) {
					// 支払予定日は第{0}支払から、
					super.showMessage(dialog, "W00156", new Object[] { "", String.valueOf(int_Befor),
						String.valueOf(int_After) });
					return false;
				}

				if (i == 5 && str_AfterDate.compareTo(str_BeforDate) <= 0) {
					super.showMessage(dialog, "W00157", new Object[] { "", String.valueOf(int_Befor) });
					return false;
				}

				if (i > 5 && str_AfterDate.compareTo(str_Delivery) >= 0) {
					super.showMessage(dialog, "W00157", new Object[] { "", String.valueOf(int_After) });
					return false;
				}

				if (i > 6 && str_AfterDate.compareTo(str_BeforDate) <= 0) {
					// 支払予定日は第{0}支払から、
					super.showMessage(dialog, "W00156", new Object[] { "", String.valueOf(int_Befor),
						String.valueOf(int_After) });
					return false;
				}

				str_BeforDate = str_AfterDate;
				int_Befor = int_After;
			}

		}

		// USD金額
		long lausa = 0;
		long lajpy = 0;

		long sumausa = 0;
		long sumajpy = 0;

		// Rows labelled C02249 or C02250 must have USD plus JPY above zero. A row whose amounts
		// fail to parse is reset to zeros and left out of the totals.
		for (int i = 0; i < intRows; i++) {

			// USD金額、JPY金額は消込フラグに
			// かかわらず入力必須、ゼロ以下エラーとする
			try {

				if (((String) dialog.evds.getTableDataItem(i, 0)).equals(getWord("C02250"))
					|| ((String) dialog.evds.getTableDataItem(i, 0)).equals(getWord("C02249"))) {
					long ausa = Long.parseLong(String.valueOf(dialog.evds.getTableDataItem(i, 4)).replace(",", ""));
					long ajpy = Long.parseLong(String.valueOf(dialog.evds.getTableDataItem(i, 6)).replace(",", ""));

					if ((ausa + ajpy) <= 0) {
						// {0}の第一項目支払予定日の支払総金額がゼロ以下です。
						super.showMessage(dialog, "W00198", new Object[] { "" });
						dialog.ssPaymentSchedult.setRowSelection(i, 0);
						dialog.ssPaymentSchedult.setCurrentCell(i, 0);
						return false;
					}
				}

				lausa = Long.parseLong(String.valueOf(dialog.evds.getTableDataItem(i, 4)).replace(",", ""));
				lajpy = Long.parseLong(String.valueOf(dialog.evds.getTableDataItem(i, 6)).replace(",", ""));

				sumausa += lausa;
				sumajpy += lajpy;

			} catch (Exception e) {

				dialog.evds.setCell(i, 4, new Long(0));

				dialog.evds.setCell(i, 6, new Long(0));
			}
		}

		// The schedule as a whole must carry some amount in at least one currency.
		if ((sumausa + sumajpy) <= 0) {

			// 総合計{0}がゼロ以下です。支払予定
			super.showMessage(dialog, "W00166", new Object[] { "" });
			return false;
		}

		// 支払予定
		long sumUsdAmount = 0;
		long sumJpyAmount = 0;

		// Sums are taken over the table's data source, which setDataList points at evds. Each
		// total must then match its contract price field as decimal text, e.g. field "500000" and
		// sum 500000 match.
		for (int i = 0; i < model.getNumRows(); i++) {
			sumUsdAmount += Long.parseLong(String.valueOf(model.getTableDataItem(i, 4)).replace(",", ""));
			sumJpyAmount += Long.parseLong(String.valueOf(model.getTableDataItem(i, 6)).replace(",", ""));

		}

		// 契約額 ＜＞　支払予定　のチェック
		if (!String.valueOf(dialog.numContractPriceDollar.getValue()).equals(String.valueOf(sumUsdAmount))) {
			// {0}と{1}が一致しません。
			super.showMessage(dialog, "W00129", new Object[] { "C01837", "C01843" });
			dialog.numContractPriceDollar.requestTextFocus();
			return false;
		}

		if (!String.valueOf(dialog.numContractPriceYen.getValue()).equals(String.valueOf(sumJpyAmount))) {
			// {0}と{1}が一致しません。
			super.showMessage(dialog, "W00129", new Object[] { "C01838", "C01845" });
			dialog.numContractPriceYen.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * ダイアログ情報取得
	 * 
	 */
	protected Map getDataList() {

		// Values keep their widget types: Strings for text fields, Dates for builtDate and built,
		// and the combo's display label for shipType, which modify converts to a code.
		Map<String, Object> map = new TreeMap<String, Object>();

		map.put("kaiCode", dialog.ctrlOwnerCompany.getValue());
		map.put("kaiName", dialog.ctrlOwnerCompany.getNoticeValue());

		map.put("vessCode", dialog.ctrlVesselName.getValue());
		map.put("vessName", dialog.ctrlVesselName.getNoticeValue());

		// Contract-01/Simulation-02
		if (dialog.rdoContract.isSelected()) {
			// Contract status is sent as a code, "01" for Contract and "02" otherwise.
			map.put("contractStatus", "01");
		} else {
			map.put("contractStatus", "02");
		}

		// contractType is written only for a selected radio; with none selected the key is absent
		// and modify sends null.
		if (dialog.rdoShipbuilding.isSelected()) {
			map.put("contractType", "01");
		}

		if (dialog.rdoConstructionAndSale.isSelected()) {
			map.put("contractType", "02");
		}

		if (dialog.rdoMemorandomOfAgreement.isSelected()) {
			map.put("contractType", "03");
		}

		map.put("hullNo", dialog.ctrlHullNo.getValue());

		map.put("shipType", dialog.ctrlType.getComboBox().getSelectedItem());

		map.put("capacity", dialog.numCapacity.getValue());

		map.put("capacityUnt", dialog.txtCapacityUnt.getValue());

		map.put("builtDate", dialog.dtBuildingContract.getValue());

		map.put("built", dialog.dtBuilt.getValue());

		map.put("builder", dialog.ctrlBulder.getValue());

		map.put("yard", dialog.ctrlYard.getValue());

		map.put("contractor", dialog.ctrlContractor.getValue());

		map.put("seller", dialog.ctrlSeller.getValue());

		map.put("shipFlag", dialog.ctrlFlag.getValue());

		map.put("contractPriceUSD", dialog.numContractPriceDollar.getValue());

		map.put("contractPriceJPY", dialog.numContractPriceYen.getValue());

		// Checked boxes map to "02" and unchecked to "01", the reverse of how setValues reads
		// them.
		if (dialog.ctrlContractAssignment.isSelected()) {

			map.put("contractAssignment", "02");
		} else {
			map.put("contractAssignment", "01");

		}

		if (dialog.ctrlRefundmentGuarantee.isSelected()) {

			map.put("refundGuarantee", "02");
		} else {
			map.put("refundGuarantee", "01");

		}

		// The guarantee name is included whether or not its checkbox is checked.
		map.put("refundGuaranteeName", dialog.txtRefundmentGuarantee.getValue());

		map.put("remarks", dialog.ctrlRemarks.getValue());

		return map;
	}

	/**
	 * 同一データチェック
	 * 
	 * @param map
	 * @return boolean
	 * @throws IOException
	 */
	protected boolean findRecord(Map map) throws IOException {
		// Only the owner company and vessel codes are sent; the result depends solely on whether
		// the request succeeds, and on failure errorHandler shows the server's error.
		super.clearSendValues();
		super.addSendValues("flag", "findrecord");
		super.addSendValues("kaiCode", (String) map.get("kaiCode"));
		super.addSendValues("vessCode", (String) map.get("vessCode"));
		if (!request(TRAGET_SERVLET)) {
			errorHandler(dialog);
			return false;
		}

		return true;
	}

	/**
	 * DB更新処理
	 * 
	 * @param map
	 * @param isInsert
	 * @return boolean
	 * @throws IOException
	 */
	protected boolean modify(Map map, boolean isInsert) throws IOException {
		super.clearSendValues();
		// IS_INSERT from update arrives here as isInsert and selects the flag value.
		super.addSendValues("flag", isInsert ? "insert" : "update");
		super.addSendValues("contractStatus", (String) map.get("contractStatus"));
		super.addSendValues("contractType", (String) map.get("contractType"));
		super.addSendValues("hullNo", (String) map.get("hullNo"));

		// Converts the combo label back to a code using the same word IDs as setLabelDataList; an
		// unmatched label sends null.
		String strShipTypeLabel = (String) map.get("shipType");
		String strShipTypeValue = null;
		if (getWord("C02253").equals(strShipTypeLabel)) {
			strShipTypeValue = "01";
		}
		if (getWord("C02254").equals(strShipTypeLabel)) {
			strShipTypeValue = "02";
		}
		if (getWord("C02255").equals(strShipTypeLabel)) {
			strShipTypeValue = "03";
		}
		if (getWord("C02256").equals(strShipTypeLabel)) {
			strShipTypeValue = "04";
		}
		if (getWord("C02257").equals(strShipTypeLabel)) {
			strShipTypeValue = "05";
		}

		super.addSendValues("shipType", strShipTypeValue);
		super.addSendValues("kaiCode", (String) map.get("kaiCode"));
		super.addSendValues("kaiName", (String) map.get("kaiName"));

		super.addSendValues("vessCode", (String) map.get("vessCode"));
		super.addSendValues("vessName", (String) map.get("vessName"));

		super.addSendValues("capacity", (String) map.get("capacity"));

		// builtDate may be empty and is sent as null, while built is formatted directly because
		// checkDialog requires it.
		Date builtDate = (Date) map.get("builtDate");
		if (builtDate == null) {
			super.addSendValues("builtDate", null);
		} else {
			super.addSendValues("builtDate", DateUtil.toYMDString(builtDate));
		}

		super.addSendValues("built", DateUtil.toYMDString((Date) map.get("built")));
		super.addSendValues("builder", (String) map.get("builder"));

		super.addSendValues("yard", (String) map.get("yard"));
		super.addSendValues("contractor", (String) map.get("contractor"));
		super.addSendValues("seller", (String) map.get("seller"));
		super.addSendValues("shipFlag", (String) map.get("shipFlag"));
		super.addSendValues("contractPriceUSD", (String) map.get("contractPriceUSD"));

		super.addSendValues("contractPriceJPY", (String) map.get("contractPriceJPY"));
		super.addSendValues("contractAssignment", (String) map.get("contractAssignment"));
		super.addSendValues("refundGuarantee", (String) map.get("refundGuarantee"));
		super.addSendValues("refundGuaranteeName", (String) map.get("refundGuaranteeName"));
		super.addSendValues("remarks", (String) map.get("remarks"));

		// Only rows with a due date are sent, each added under the same "shipdetail" key as one
		// escaped string from getDTL; the rate and converted columns are not sent.
		int rows = getRowNum();
		if (rows > 0) {
			for (int i = 0; i < rows; i++) {
				String strDueDate = (String) dialog.evds.getTableDataItem(i, 2);
				// 支払予定日のある明細のみ送信する
				if (!Util.avoidNull(strDueDate).equals("")) {
					super.addSendValues("shipdetail", getDTL(i));
				}

			}

		}

		// The program and user identifiers are added after all data values.
		super.addSendValues("prgID", PROGRAM_ID);
		super.addSendValues("usrID", getLoginUserID());

		// On failure the owner company field gets focus and update leaves the dialog open.
		if (!request(TRAGET_SERVLET)) {
			errorHandler(dialog);
			dialog.ctrlOwnerCompany.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 船主会社のフォーカスロスト時
	 * 
	 * @param bfield
	 * @return true : 正常 , false : エラー
	 */
	protected boolean doOwnerCompanyLostFocus(TButtonField bfield) {
		// The notice text and the vessel field are cleared before the lookup, since a vessel is
		// looked up under its owner company. An empty code returns true with those fields left
		// cleared.
		try {

			bfield.setNoticeValue("");
			dialog.ctrlVesselName.setValue("");
			dialog.ctrlVesselName.setNoticeValue("");
			String code = bfield.getValue();
			if (Util.isNullOrEmpty(code)) {
				return true;
			}

			clearSendValues();
			// The name servlet gets the code with type T_KAICODE and empty kaiCode and option
			// parameters.
			addSendValues("flag", "findName");
			addSendValues("findType", "T_KAICODE");
			addSendValues("code", code);
			addSendValues("kaiCode", "");
			addSendValues("optParam1", "");
			addSendValues("optParam2", "");

			boolean success = request(FINDNM_SERVLET);

			if (success) {
				Map map = getResult();
				// The looked-up name comes back under the "key" entry of the result map.
				bfield.setNoticeValue(Util.avoidNull(map.get("key")));
				return true;
			} else {
				// {0}に該当するデータはありません
				errorHandler(dialog, "W00081", new Object[] { dialog.ctrlOwnerCompany.getLangMessageID() });
				// clearOldText and refocus keep the user in the field after a failed lookup.
				bfield.clearOldText();
				bfield.requestTextFocus();
				return false;
			}

		} catch (IOException e) {
			// Communication failures report E00009 and count as an error for the caller.
			errorHandler(dialog, e, "E00009"); // 通信に失敗しました。
			return false;
		}
	}

	/**
	 * 船名のフォーカスロスト時
	 * 
	 * @param bfield
	 * @return true : 正常 , false : エラー
	 */
	protected boolean doVesselLostFocus(TButtonField bfield) {
		// Same lookup as the owner company, except the vessel is searched under the current owner
		// company, which must be filled in first.
		try {

			bfield.setNoticeValue("");

			String code = bfield.getValue();
			if (Util.isNullOrEmpty(code)) {
				return true;
			}

			String kaiCode = dialog.ctrlOwnerCompany.getValue();
			if (Util.isNullOrEmpty(kaiCode)) {
				showMessage(dialog, "I00003", new Object[] { "C00633" }); // {0}を選択してください
				dialog.ctrlOwnerCompany.requestTextFocus();
				return false;
			}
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
				return true;
			} else {

				// {0}に該当するデータはありません
				errorHandler(dialog, "W00081", new Object[] { dialog.ctrlVesselName.getLangMessageID() });
				bfield.clearOldText();
				bfield.requestTextFocus();
				return false;
			}

		} catch (IOException e) {
			// 通信に失敗しました。
			errorHandler(dialog, e, "E00009");
			return false;
		}
	}

	/**
	 * 内容選択ボタンクリック時
	 * 
	 * @param bfield
	 */
	@SuppressWarnings("unused")
	protected void doBtnOwnerCompanyClick(TButtonField bfield) {

		// Opens the code lookup dialog for T_KAICODE. When it is settled, info[0] becomes the code
		// and info[1] the displayed name, and the vessel is cleared because it depended on the
		// previous owner.
		try {

			String findType = "T_KAICODE";
			String kaiCode = "";
			String optParam1 = "";
			String optParam2 = "";

			CodeNameRefDisplayDialogCtrl dlg = new CodeNameRefDisplayDialogCtrl(dialog, findType, kaiCode, optParam1,
				optParam2, "");
			dlg.show(true);

			if (dlg.isSettle()) {
				String[] info = dlg.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				dialog.ctrlVesselName.setValue("");
				dialog.ctrlVesselName.setNoticeValue("");
				dialog.ctrlOwnerCompany.requestTextFocus();
			}

		} catch (Exception e) {
			// 通信に失敗しました。
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * 内容選択ボタンクリック時
	 * 
	 * @param bfield
	 */
	@SuppressWarnings("unused")
	protected void doBtnVesselActionClick(TButtonField bfield) {

		try {

			String findType = "T_VESSCODE";
			// The vessel picker needs the owner company code as its filter, so an empty owner
			// stops here with a prompt.
			String kaiCode = dialog.ctrlOwnerCompany.getValue();
			String optParam1 = "";
			String optParam2 = "";

			if (Util.isNullOrEmpty(kaiCode)) {
				showMessage(dialog, "I00003", new Object[] { "C00633" }); // {0}を選択してください
				dialog.ctrlOwnerCompany.requestTextFocus();
				return;
			}

			CodeNameRefDisplayDialogCtrl dlg = new CodeNameRefDisplayDialogCtrl(dialog, findType, kaiCode, optParam1,
				optParam2, "");
			dlg.show(true);

			if (dlg.isSettle()) {

				String[] info = dlg.getSelectedInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				dialog.ctrlVesselName.requestTextFocus();

			}

		} catch (Exception e) {

			// 通信に失敗しました。
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * 指定日付のチェック
	 * 
	 * @param sYear 年
	 * @param sMon 月
	 * @param sDay 日
	 * @return 0:nuldate, -1:NG, 1:OK
	 */
	public int checkDate(String sYear, String sMon, String sDay) {
		// 各月の限界値
		int iDays_In_Mon[] = new int[] { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
		// Returns 0 when all three parts are empty, -1 when only some are empty or the values are
		// out of range or fail to parse, and 1 otherwise. The per-month table is a local copy, so
		// setting February to 29 for a leap year affects only this call.
		Calendar cal = Calendar.getInstance();

		try {
			if (sYear.equals("") && sMon.equals("") && sDay.equals("")) {
				return 0;
			}
			// 入力不可
			if (sYear.equals("") || sMon.equals("") || sDay.equals("")) {
				return -1;
			}

			int iYear = Integer.parseInt(sYear);
			// The year must pass checkYear (four digits from 1000 to 9999) before the month and
			// day are tested.
			if (checkYear(sYear) <= 0) {
				return -1;
			}

			// The default Calendar is cast to GregorianCalendar for isLeapYear, so a year
			// divisible by 100 but not by 400 keeps February at 28 days.
			if (((GregorianCalendar) cal).isLeapYear(iYear)) {
				iDays_In_Mon[1] = 29;
			}
			if ((1 > Integer.parseInt(sMon)) || (Integer.parseInt(sMon) > 12) || (1 > Integer.parseInt(sDay))
				|| (Integer.parseInt(sDay) > iDays_In_Mon[Integer.parseInt(sMon) - 1])) {
				return -1;
			}
		} catch (Exception e) {
			return -1;
		}

		return 1;
	}

	/**
	 * 年のチェック
	 * 
	 * @param sYear 年
	 * @return 0:null -1:NG 1:OK
	 */
	public int checkYear(String sYear) {
		// Returns 0 for an empty year, -1 for non-numeric text or values outside 1000 to 9999, and
		// 1 otherwise.
		if (sYear.equals("")) {
			return 0;
		}

		try {
			int iYear = Integer.parseInt(sYear);
			if (iYear > 9999 || iYear < 1000) {
				return -1;
			}
		} catch (Exception e) {
			return -1;
		}

		return 1;
	}

	/**
	 * テーブルデータ変更呼び出し
	 * 
	 * @param event
	 */
	public void ctrlDataChanged(JCTableDataEvent event) {
		// Reacts only to due-date changes. Valid text must differ from the saved pre-edit value,
		// be at least 8 characters, split into three parts on "/", and pass checkDate. It is then
		// rewritten in normalised form, and the exchange rate for the entered text is fetched into
		// column 7, with column 8 recomputed from column 6. Every rejection ends in the catch
		// below, which blanks the cell.
		int rowNow = 0;
		String strTemp = "";
		if (event.getColumn() == 2) {

			rowNow = event.getRow();
			strTemp = (String) dialog.evds.getTableDataItem(rowNow, 2);
			double dRate = 0;
			try {
				if (strTemp.equals(strDueDate)) {
					// Text equal to the value saved by liveTable1BeforeEditCell is also routed to
					// the catch, so it is blanked as well.
					throw new Exception();
				}
				if (strTemp.length() < 8) {
					throw new Exception();
				}
				int i = strTemp.split("/").length;

				if (i != 3) {

					throw new Exception();
				}
				String[] a = strTemp.split("/");
				int k = checkDate(a[0], a[1], a[2]);
				if (k != 1) {
					throw new Exception();
				}

				// 入力された値をフォーマット

				Date date = DateUtil.toYMDDate(strTemp);

				// Keeps the first ten characters of the formatted timestamp, its year/month/day
				// part.
				dialog.evds.setCell(rowNow, 2, DateUtil.toYMDHMSString(date).substring(0, 10));
				// 為替レートを取得する
				clearSendValues();
				addSendValues("flag", "findRate");
				// The server receives the text as the user typed it under the "year" key, not the
				// reformatted value.
				addSendValues("year", strTemp);

				boolean rt = super.request(TRAGET_SERVLET);
				if (rt) {
					Map<String, String> map = super.getResult();
					String strRate = map.get("rate");

					dRate = Double.parseDouble(strRate);
					dialog.evds.setCell(rowNow, 7, toSpreadDataNonComma(strRate, 2));

					long ltemp = Long.parseLong(String.valueOf(dialog.evds.getTableDataItem(rowNow, 6)).replace(",", ""));

					double dtemp = 0;

					// Example: column 6 holds 1,250,000 and the rate is 125.00, so column 8
					// becomes 10,000. A zero rate writes 0 instead.
					if (dRate != 0) {
						dtemp = ltemp / dRate;
						BigDecimal bigAmount = DecimalUtil.roundNum(new BigDecimal(dtemp), 0);
						dialog.evds.setCell(rowNow, 8, toSpreadData(new Long(bigAmount.longValue()).toString(), 0));

					} else {
						dialog.evds.setCell(rowNow, 8, new Long(0));

						return;
					}

				} else {
					errorHandler(dialog);
					return;

				}
			} catch (Exception e) {

				dialog.evds.setCell(rowNow, 2, "");
				return;
			}
		}
	}

	/**
	 * 建造ラジオボタンアクション
	 */
	public void doRdoShipbuildingAction() {
		// Shipbuilding uses the C01352 label, allows a yard, and clears and locks contractor and
		// seller.
		dialog.dtBuildingContract.setLabelText(getWord("C01352"));
		dialog.ctrlYard.setEditable(true);
		dialog.ctrlContractor.setValue(null);
		dialog.ctrlContractor.setEditable(false);
		dialog.ctrlSeller.setValue(null);
		dialog.ctrlSeller.setEditable(false);
	}

	/**
	 * 建造 and 販売ラジオボタンアクション
	 */

	public void doRdoConstructionAndSaleAction() {
		// Construction and sale uses the C01352 label and allows all three parties.
		dialog.dtBuildingContract.setLabelText(getWord("C01352"));
		dialog.ctrlYard.setEditable(true);
		dialog.ctrlContractor.setEditable(true);
		dialog.ctrlSeller.setEditable(true);
	}

	/**
	 * 契約状態 MEMORANDOM OF AGREEMENTHラジオボタンアクション
	 */
	public void doRdoMemorandomOfAgreementAction() {
		// The memorandum type switches the date label to C01996, clears and locks yard and seller,
		// and leaves only the contractor editable.
		dialog.dtBuildingContract.setLabelText(getWord("C01996"));

		dialog.ctrlYard.setValue(null);
		dialog.ctrlYard.setEditable(false);
		dialog.ctrlContractor.setEditable(true);
		dialog.ctrlSeller.setValue(null);
		dialog.ctrlSeller.setEditable(false);
	}

	/**
	 * 削除明細ボタンアクション
	 */
	protected void doBtnDELAdjustmentMouseClicked() {
		// スプレッドの内容更新
		dialog.ssPaymentSchedult.commitEdit(true);
		// Rows 0 to 5 are the fixed event rows and cannot be deleted; only rows from index 6 on
		// are removed, and a negative current row does nothing.
		int nowRow = dialog.ssPaymentSchedult.getCurrentRow();
		if (nowRow >= 6) {

			dialog.evds.deleteRows(nowRow, 1);
		}
	}

	/**
	 * セルにデータを設定
	 * 
	 */
	public void setDataList(Vector cells) {

		// 状態列をコンボボックス化
		JCCellStyle comboboxStyle = new JCCellStyle(dialog.ssPaymentSchedult.getDefaultCellStyle());
		// Builds the status combo from the same two words as the status field, fetched through
		// getWordForDialog.
		String[] status1 = { getWordForDialog("C02251"), getWordForDialog("C02252") };
		comboboxStyle.setCellEditor(new JCComboBoxCellEditor(status1));
		comboboxStyle.setCellRenderer(new JCComboBoxCellRenderer(status1));

		dialog.ssPaymentSchedult.setCellStyle(-997, 1, comboboxStyle);

		// 「支払予定日」列のエディタを中央揃えにする
		CellStyleModel stCenter = (CellStyleModel) dialog.ssPaymentSchedult.getCellStyle(2, 2).clone();

		JCStringCellEditor editorDate = new JCStringCellEditor();
		editorDate.setHorizontalAlignment(JLabel.CENTER);
		editorDate.setDocument(new TDatePlainDocument(editorDate));
		stCenter.setCellEditor(editorDate);
		// Selecting all text on focus lets typing replace the date. Committing on focus loss
		// pushes the text into evds, which fires ctrlDataChanged and the after-edit hook.
		editorDate.addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
				editorDate.selectAll();
			}

			@Override
			public void focusLost(FocusEvent e) {

				dialog.ssPaymentSchedult.commitEdit(true);
			}

		});
		dialog.ssPaymentSchedult.setCellStyle(-997, 2, stCenter);

		// USD率、JPY率列は3桁の数値入力
		CellStyleModel stRight = (CellStyleModel) dialog.ssPaymentSchedult.getCellStyle(3, 6).clone();
		stRight.setEditable(true);

		JCStringCellEditor rate = new JCStringCellEditor();
		rate.setHorizontalAlignment(JLabel.RIGHT);

		TNumericPlainDocument ratePlain = new TNumericPlainDocument(rate, 3, 0);
		rate.setDocument(ratePlain);
		stRight.setCellEditor(rate);
		rate.addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
				// Amounts and rates are stored with commas, so they are stripped when editing
				// starts to keep the numeric document from seeing them.
				rate.setCellEditorText(rate.getCellEditorText().replace(",", ""));
				rate.selectAll();
			}

			@Override
			public void focusLost(FocusEvent e) {
				dialog.ssPaymentSchedult.commitEdit(true);
			}

		});
		dialog.ssPaymentSchedult.setCellStyle(-997, 3, stRight);
		dialog.ssPaymentSchedult.setCellStyle(-997, 5, stRight);

		// USD金額、JPY金額列は右揃え・正数のみ
		CellStyleModel stRightPositiveOnly = (CellStyleModel) dialog.ssPaymentSchedult.getCellStyle(7, 8).clone();
		stRightPositiveOnly.setEditable(true);
		stRightPositiveOnly.setHorizontalAlignment(JLabel.RIGHT);
		JCStringCellEditor editorNumeric = new JCStringCellEditor();
		editorNumeric.setHorizontalAlignment(JLabel.RIGHT);
		TNumericPlainDocument positive = new TNumericPlainDocument(editorNumeric);
		positive.setPositiveOnly(true);
		editorNumeric.setDocument(positive);

		stRightPositiveOnly.setCellEditor(editorNumeric);
		editorNumeric.addFocusListener(new FocusListener() {

			@Override
			public void focusGained(FocusEvent e) {
				editorNumeric.setCellEditorText(editorNumeric.getCellEditorText().replace(",", ""));
				editorNumeric.selectAll();

			}

			@Override
			public void focusLost(FocusEvent e) {

				dialog.ssPaymentSchedult.commitEdit(true);
			}
		});
		dialog.ssPaymentSchedult.setCellStyle(-997, 4, stRightPositiveOnly);
		dialog.ssPaymentSchedult.setCellStyle(-997, 6, stRightPositiveOnly);

		// イベント列は編集不可・左揃え
		CellStyleModel stDefaultLeft = dialog.ssPaymentSchedult.getDefaultCellStyle();
		// The event label column is read-only and left-aligned because getDTL derives event codes
		// from its text.
		CellStyleModel stLeft = new JCCellStyle(stDefaultLeft);
		stLeft.setEditable(false);
		stLeft.setHorizontalAlignment(JLabel.LEFT);
		dialog.ssPaymentSchedult.setCellStyle(-997, 0, stLeft);

		// 為替レート・換算額列は編集不可
		CellStyleModel stEditNONE = (CellStyleModel) dialog.ssPaymentSchedult.getCellStyle(7, 8).clone();
		stEditNONE.setEditable(false);
		stEditNONE.setHorizontalAlignment(JLabel.RIGHT);
		dialog.ssPaymentSchedult.setCellStyle(-997, 7, stEditNONE);
		dialog.ssPaymentSchedult.setCellStyle(-997, 8, stEditNONE);

		// The flag makes repeated setDataList calls (from doInitSpread, setValues and row adds)
		// attach this adapter only once.
		if (!dataListEditListenerAdded) {
			dataListEditListenerAdded = true;
			dialog.ssPaymentSchedult.addEditCellListener(new JCEditCellAdapter() {

				public void beforeEditCell(JCEditCellEvent evt) {
					liveTable1BeforeEditCell(evt);
				}

				public void afterEditCell(JCEditCellEvent evt) {
					liveTable1AfterEditCell(evt);
				}

			});
		}

		// The cells go in first, then the 9-column and row-count dimensions, and only then is evds
		// bound as the data source and the sheet initialised with the dialog's labels and widths.
		dialog.evds.setCells(cells);
		dialog.evds.setNumColumns(9);
		dialog.evds.setNumRows(cells.size());

		dialog.ssPaymentSchedult.setDataSource(dialog.evds);
		dialog.ssPaymentSchedult.addMouseMotionListener(dialog);

		dialog.ssPaymentSchedult.initSpreadSheet(dialog.clabel, dialog.columnWidths);

		dialog.ssPaymentSchedult.setAutoEdit(true);
		dialog.ssPaymentSchedult.setSelectionPolicy(1);

	}

	/**
	 * Row count comes from the model, so it includes blank padding rows.
	 */
	protected int getRowNum() {
		return dialog.evds.getNumRows();
	}

	/**
	 * Packs one grid row into an escaped string in the order event code, status code, due date,
	 * USD rate, USD amount, JPY rate, JPY amount, "end". Amounts are sent as stored, possibly with
	 * commas.
	 */
	protected String getDTL(int nowRow) {
		String strReturn = null;

		String strTempEvent = (String) dialog.evds.getTableDataItem(nowRow, 0);

		if (getWord("C02244").equals(strTempEvent)) {
			strTempEvent = "01";
		}
		if (getWord("C02245").equals(strTempEvent)) {
			strTempEvent = "02";
		}
		if (getWord("C02246").equals(strTempEvent)) {
			strTempEvent = "03";
		}
		if (getWord("C02247").equals(strTempEvent)) {
			strTempEvent = "04";
		}
		if (getWord("C02248").equals(strTempEvent)) {
			strTempEvent = "05";
		}
		if (getWord("C02249").equals(strTempEvent)) {
			strTempEvent = "06";
		}
		// Rows past index 5 take their code from position, e.g. index 6 gives "07" and index 11
		// gives "12", overriding any label match above.
		if (nowRow > 5) {
			strTempEvent = coverInteger(nowRow + 1);
		}

		String strTempStats = (String) dialog.evds.getTableDataItem(nowRow, 1);

		// Only the C02252 word maps to "02"; anything else, including null, becomes "01".
		if (getWord("C02252").equals(strTempStats)) {
			strTempStats = "02";
		} else {
			strTempStats = "01";
		}
		String[] strTemp = { strTempEvent, strTempStats, (String) dialog.evds.getTableDataItem(nowRow, 2),
			dialog.evds.getTableDataItem(nowRow, 3).toString(), dialog.evds.getTableDataItem(nowRow, 4).toString(),
			dialog.evds.getTableDataItem(nowRow, 5).toString(), dialog.evds.getTableDataItem(nowRow, 6).toString(),
			"end" };
		strReturn = StringUtil.toHTMLEscapeString(strTemp);
		return strReturn;
	}

	protected void setLabelDataList() {
		// Index order 0 to 4 holds C02253 to C02257, the order that setValues,
		// doComboBoxTypeAction and modify all depend on.
		TComboBox tcCompensation = dialog.ctrlType.getComboBox();
		tcCompensation.removeAllItems();
		tcCompensation.addItem(getWord("C02253"));
		tcCompensation.addItem(getWord("C02254"));
		tcCompensation.addItem(getWord("C02255"));
		tcCompensation.addItem(getWord("C02256"));
		tcCompensation.addItem(getWord("C02257"));
	}

	/**
	 * 船体TYPEコンボボックス選択時
	 * 
	 * @param event ActionEvent
	 */
	public void doComboBoxTypeAction(ActionEvent event) {
		// Indices 0 and 3 show unit C02242 and indices 1, 2 and 4 show C02243, matching setValues.
		TComboBox comboboxType = (TComboBox) event.getSource();
		int i = comboboxType.getSelectedIndex();
		if (i == 0) {
			dialog.txtCapacityUnt.setValue(getWord("C02242"));
		}
		if (i == 1) {
			dialog.txtCapacityUnt.setValue(getWord("C02243"));
		}
		if (i == 2) {
			dialog.txtCapacityUnt.setValue(getWord("C02243"));
		}
		if (i == 3) {
			dialog.txtCapacityUnt.setValue(getWord("C02242"));
		}
		if (i == 4) {
			dialog.txtCapacityUnt.setValue(getWord("C02243"));
		}

	}

	/**
	 * Returns "" for null, otherwise the trimmed text without commas, e.g. " 12,345 " becomes
	 * "12345".
	 */
	protected String toNumberStr(String strNumber) {
		if (strNumber == null) {
			return "";
		}

		String temp = strNumber.trim();
		temp = temp.replace(",", "");
		return temp;
	}

	/**
	 * An empty word ID short-circuits to "" without calling getWord.
	 */
	public String getWordForDialog(String strWordID) {
		if (Util.isNullOrEmpty(strWordID)) {
			return "";
		}
		return super.getWord(strWordID);
	}

	/**
	 * Formats a 1-based row number as two digits: 7 to 9 become "07" to "09", 10 to 99 stay as is,
	 * and anything else becomes "".
	 */
	protected String coverInteger(int row) {
		String temp = "";
		if (row > 6 && row < 10) {

			temp = "0" + String.valueOf(row);
		}

		if (row >= 10 && row <= 99) {

			temp = String.valueOf(row);
		}
		return temp;
	}

	/**
	 * Runs once from the constructor. It applies the column styles, registers the edit listener
	 * and the only table-data listener on evds, and then hands the current cells to setDataList.
	 */
	protected void doInitSpread() {
		dialog.ssPaymentSchedult.commitEdit(true);
		// Copies the sheet's current row count into the model before any data exists.
		int nowRow = dialog.ssPaymentSchedult.getNumRows();
		dialog.evds.setNumRows(nowRow);

		CellStyleModel stCenter = (CellStyleModel) dialog.ssPaymentSchedult.getCellStyle(2, 2).clone();
		stCenter.setHorizontalAlignment(JLabel.CENTER);
		dialog.ssPaymentSchedult.setCellStyle(-997, 2, stCenter);

		JCStringCellEditor editorDate = new JCStringCellEditor();
		editorDate.setHorizontalAlignment(JLabel.CENTER);
		editorDate.setDocument(new TDatePlainDocument(editorDate));

		stCenter.setCellEditor(editorDate);

		CellStyleModel stRight = (CellStyleModel) dialog.ssPaymentSchedult.getCellStyle(3, 6).clone();
		stRight.setHorizontalAlignment(JLabel.RIGHT);
		dialog.ssPaymentSchedult.setCellStyle(-997, 3, stRight);
		dialog.ssPaymentSchedult.setCellStyle(-997, 5, stRight);

		CellStyleModel stRightPositiveOnly = (CellStyleModel) dialog.ssPaymentSchedult.getCellStyle(7, 8).clone();
		stRightPositiveOnly.setHorizontalAlignment(JLabel.RIGHT);

		JCStringCellEditor editorNumeric = new JCStringCellEditor();
		editorNumeric.setHorizontalAlignment(JLabel.RIGHT);
		TNumericPlainDocument positive = new TNumericPlainDocument(editorNumeric);
		positive.setPositiveOnly(true);
		editorNumeric.setDocument(positive);

		stRightPositiveOnly.setCellEditor(editorNumeric);

		dialog.ssPaymentSchedult.setCellStyle(-997, 4, stRightPositiveOnly);
		dialog.ssPaymentSchedult.setCellStyle(-997, 6, stRightPositiveOnly);

		// 為替レート・換算額列は編集不可
		CellStyleModel stEditNONE = (CellStyleModel) dialog.ssPaymentSchedult.getCellStyle(7, 8).clone();
		stEditNONE.setEditable(false);
		stEditNONE.setHorizontalAlignment(JLabel.RIGHT);
		dialog.ssPaymentSchedult.setCellStyle(-997, 7, stEditNONE);
		dialog.ssPaymentSchedult.setCellStyle(-997, 8, stEditNONE);

		// セル編集リスナー
		dialog.ssPaymentSchedult.addEditCellListener(new JCEditCellListener() {

			public void beforeEditCell(JCEditCellEvent evt) {
				liveTable1BeforeEditCell(evt);
			}

			public void editCell(JCEditCellEvent evt) {
				// none
			}

			public void afterEditCell(JCEditCellEvent evt) {
				liveTable1AfterEditCell(evt);
			}
		});

		// table data event
		dialog.evds.addTableDataListener(new JCTableDataListener() {

			// Exceptions thrown while handling a cell change are reported through errorHandler
			// instead of reaching the grid.
			public void dataChanged(JCTableDataEvent event) {
				try {
					ctrlDataChanged(event);

				} catch (Exception e) {
					errorHandler(dialog, e);
				}
			}
		});

		// 状態列をコンボボックス化
		JCCellStyle comboboxStyle = new JCCellStyle(dialog.ssPaymentSchedult.getDefaultCellStyle());

		comboboxStyle.setCellEditor(new JCComboBoxCellEditor(status));
		comboboxStyle.setCellRenderer(new JCComboBoxCellRenderer(status));

		dialog.ssPaymentSchedult.setCellStyle(-997, 1, comboboxStyle);

		dialog.ssPaymentSchedult.setAutoEdit(true);
		dialog.ssPaymentSchedult.setSelectionPolicy(1);
		Vector celltemp = dialog.evds.getCells();
		setDataList(celltemp);
	}
}
