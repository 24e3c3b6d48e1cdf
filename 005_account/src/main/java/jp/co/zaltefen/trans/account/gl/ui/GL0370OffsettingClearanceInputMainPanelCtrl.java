package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.common.ui.APDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.ARDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputSeachDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.GLDrillDownDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAsyncListener;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 相殺消込入力 コントローラクラス
 */
public class GL0370OffsettingClearanceInputMainPanelCtrl extends TPanelCtrlBase {

	/** Form */
	protected GL0370OffsettingClearanceInputMainPanel panel;

	/** プログラムID */
	private static final String PROGRAM_ID = "GL0370";

	/** サーバ処理名 */
	private static final String TARGET_SERVLET = "GL0370OffsettingClearanceInputPanelServlet";

	/** 初期情報 */
	private Map<String, String> initInfo = null;

	/** 得意先選択するparam */
	private Map<String, String> searchMap = null;

	/** 得意先選択->得意先コード取得用param */
	private Map<String, String> initdataMap = null;

	/** modifySlipDataの伝票コード */
	private String oldDenNo = "";

	/** operationの初期情報 */
	private String operation = "initial";

	/** 借方金額 */
	protected BigDecimal debitAmount;

	/** 貸方金額 */
	protected BigDecimal creditAmount;

	/** 借方金額(本邦) */
	private BigDecimal jpyDebitAmount;

	/**
	 * Base-currency credit total of the checked rows, kept alongside jpyDebitAmount; both are
	 * added to or subtracted from in ssCbxChanged and set back to zero in initAmount.
	 */
	private BigDecimal jpyCreditAmount;

	/** 精算用変数 */
	private BigDecimal forexDebit;

	/**
	 * Exchange gain/loss amounts in base currency; calcTotalAmount puts the gap between the two
	 * base-currency sides into at most one of forexDebit and forexCredit, and settleSlip adds a
	 * journal line for each one that is above zero.
	 */
	private BigDecimal forexCredit;

	/**
	 * Clearance difference in transaction currency: when the checked credit total exceeds the
	 * debit total this holds credit minus debit, otherwise calcTotalAmount leaves it at zero.
	 */
	private BigDecimal clearanceDebit;

	/**
	 * Holds debit minus credit when the debit total is at least the credit total; compared with
	 * clearanceDebit it decides the data class in getSwkInfoMap and which of the receipt or
	 * payment sections is editable.
	 */
	private BigDecimal clearanceCredit;

	/** 消込差額借方(本邦) */
	private BigDecimal JpyClearanceDebit;

	/** 消込差額貸方(本邦) */
	private BigDecimal JpyClearanceCredit;

	/** KAI_KBN */
	private String swkKKaiCode = "";

	/** rate */
	private double rate = 0;

	/** 通貨コード */
	private String curCode;

	/** 小数点桁数 */
	protected String decKeta;

	/** tableの行番号 */
	private int rowCount = 0;

	/** 支払方法コード */
	private String hohNaiCode = "";

	/**
	 * Set to "fainaraiz" after a successful delete or settle so that the following resetPanel
	 * keeps the slip date the user entered; resetPanel then sets it back to "initial", so the
	 * marker lasts for one reset only.
	 */
	private String slipDateOperationFlg = "initial";

	/** DataSource */
	private JCVectorDataSource ds;

	/** ItemListener */
	private ItemListener cbxListener = new ItemListener() {

		// Fired when a row's check box changes; the box carries its row index, so the row's
		// amounts are added or subtracted first with flag 1 and only then are the footer totals
		// recomputed, which also opens the receipt or payment fields that fit the new balance.
		@Override
		public void itemStateChanged(ItemEvent e) {

			// 行
			int rowNo = ((TCheckBox) e.getSource()).getIndex();

			ssCbxChanged(rowNo, 1);

			calcTotalAmount();

			// tableの選択行を設定する。
			int focusRow = panel.ssOffsettingClearanceInput.getCurrentRow();
			// Keeps the table's row selection on the current row after the check-box click.
			panel.ssOffsettingClearanceInput.setRowSelection(focusRow, focusRow);

		}
	};

	/**
	 * コンストラクタ
	 */
	public GL0370OffsettingClearanceInputMainPanelCtrl() {

		// Builds the panel, then makes a blocking INIT request for the login company; its result
		// becomes initInfo, which later steps read for column labels, hidden-column flags, account
		// codes, decimal places and print settings.
		try {
			// 画面クラス生成
			panel = new GL0370OffsettingClearanceInputMainPanel(this);

			// network process
			addSendValues("FLAG", "INIT");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());

			// On failure the header buttons get flag 2, which switches every button off, and the
			// receipt and payment sections are cleared before the error is shown; initInfo then
			// stays null.
			if (!request(TARGET_SERVLET)) {
				// ボタン制御
				setHeaderButton(2);
				setNyuInfo(false);
				setSihaInfo(false);
				// 画面表示
				errorHandler(panel.getParentFrame());
				return;
			}

			initInfo = getResult();

			// The payment-division combo gets two entries; makeApHdr sends index 0 as SIHA_KBN
			// "10" and index 1 as "00", and a server SIHA_KBN of "10" selects index 0 when data is
			// loaded.
			String[] paymentDivision = { getWord("C00380"), getWord("C00555") };
			panel.cmbPaymentDivisionTemporaryOntime.getComboBox().setModel(
					new DefaultComboBoxModel<String>(paymentDivision));

			// ボタン制御
			setHeaderButton(0);

			// 入金情報
			setNyuInfo(false);
			// 支払情報
			setSihaInfo(false);

			// 起動時の初期化
			initAmount();

			// 初期化 spread
			initJournal();

			// 伝票印字フラグの初期化
			String strPrintKbn = initInfo.get("PRINT_KBN");
			// PRINT_KBN "1" shows an enabled print-stop box; "0" and any other value hide it.
			if ("0".equals(strPrintKbn)) {
				// 未使用
				panel.chkSlipPrintStop.setVisible(false);
			} else if ("1".equals(strPrintKbn)) {
				// 選択可能
				panel.chkSlipPrintStop.setVisible(true);
				panel.chkSlipPrintStop.setEnabled(true);
			} else {
				// 選択不可
				panel.chkSlipPrintStop.setVisible(false);
			}

			String strPrintDef = initInfo.get("PRINT_DEF");

			// PRINT_DEF "1" leaves the print-stop box unchecked, so settleSlip prints the slip;
			// "0" and any other value check it.
			if ("0".equals(strPrintDef)) {
				// 印字しない
				panel.chkSlipPrintStop.setSelected(true);
			} else if ("1".equals(strPrintDef)) {
				// 印字する
				panel.chkSlipPrintStop.setSelected(false);
			} else {
				// 印字しない
				panel.chkSlipPrintStop.setSelected(true);
			}

		} catch (Exception ex) {
			errorHandler(panel.getParentFrame(), ex, "E00010");
		}

	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * Clears the header fields; the slip date is reset to the server's CLOSE_DATE unless the
	 * marker from a just-finished delete or settle is present, and an unparsable CLOSE_DATE leaves
	 * the date empty.
	 */
	private void initHeader() {
		if (slipDateOperationFlg != "fainaraiz") {
			try {
				panel.dtClearanceSlipDate.setValue(DateUtil.toYMDDate(initInfo.get("CLOSE_DATE")));
			} catch (ParseException e) {
				
				panel.dtClearanceSlipDate.setValue(null);
			}
		}

		panel.ctrlCustomerCode.setValue("");
		panel.txtCustomerName.setValue("");
		panel.ctrlSlipNumber.setValue("");
		panel.numSlipModifyNumberOfTimes.setValue("");
		panel.dtCuttoffDate.setValue(null);
	}

	private void initJournal() {

		// Creates a fresh data source with 36 columns but only 29 labels; labels 4, 8 to 10 and 13
		// to 20 are names taken from initInfo, the rest are word codes resolved by getWordList.
		// Columns 27 to 35 are hidden but still hold server values, such as the data class at
		// column 28 that drillDownSearch reads.
		ds = new JCVectorDataSource();

		// タイトル
		String clabel[] = new String[29];
		clabel[0] = "";
		clabel[1] = "C00431";
		clabel[2] = "C01178";
		clabel[3] = "";
		clabel[4] = initInfo.get("KNR_NAME_1");
		clabel[5] = "C00384";
		clabel[6] = "C00080";
		clabel[7] = "C00068";
		clabel[8] = initInfo.get("CMP_KMK_NAME");
		clabel[9] = initInfo.get("CMP_HKM_NAME");
		clabel[10] = initInfo.get("CMP_UKM_NAME");
		clabel[11] = "C00467";
		clabel[12] = "C00408";
		clabel[13] = initInfo.get("KNR_NAME_2");
		clabel[14] = initInfo.get("KNR_NAME_3");
		clabel[15] = initInfo.get("KNR_NAME_4");
		clabel[16] = initInfo.get("KNR_NAME_5");
		clabel[17] = initInfo.get("KNR_NAME_6");
		clabel[18] = initInfo.get("CMP_HM_NAME_1");
		clabel[19] = initInfo.get("CMP_HM_NAME_2");
		clabel[20] = initInfo.get("CMP_HM_NAME_3");
		clabel[21] = "C00556";
		clabel[22] = "C01631";
		clabel[23] = "C01632";
		clabel[24] = "C00599";
		clabel[25] = "C00605";
		clabel[26] = "C01599";
		clabel[27] = "";
		clabel[28] = "";

		ds.setNumRows(0);
		ds.setNumColumns(36);
		ds.setColumnLabels(getWordList(clabel));
		panel.ssOffsettingClearanceInput.setDataSource(ds);
		// Column 3, which holds the original line number, is always hidden.
		panel.ssOffsettingClearanceInput.setColumnHidden(3, true);

		// Optional management, item and non-accounting detail columns are hidden when their KBN
		// flag in initInfo is "0"; any other value keeps them visible.
		if ("0".equals(initInfo.get("KNR_KBN_1"))) {
			panel.ssOffsettingClearanceInput.setColumnHidden(4, true);
		}
		if ("0".equals(initInfo.get("CMP_UKM_KBN"))) {
			panel.ssOffsettingClearanceInput.setColumnHidden(10, true);
		}
		if ("0".equals(initInfo.get("KNR_KBN_2"))) {
			panel.ssOffsettingClearanceInput.setColumnHidden(13, true);
		}
		if ("0".equals(initInfo.get("KNR_KBN_3"))) {
			panel.ssOffsettingClearanceInput.setColumnHidden(14, true);
		}
		if ("0".equals(initInfo.get("KNR_KBN_4"))) {
			panel.ssOffsettingClearanceInput.setColumnHidden(15, true);
		}
		if ("0".equals(initInfo.get("KNR_KBN_5"))) {
			panel.ssOffsettingClearanceInput.setColumnHidden(16, true);
		}
		if ("0".equals(initInfo.get("KNR_KBN_6"))) {
			panel.ssOffsettingClearanceInput.setColumnHidden(17, true);
		}
		if ("0".equals(initInfo.get("CMP_HM_KBN_1"))) {
			panel.ssOffsettingClearanceInput.setColumnHidden(18, true);
		}
		if ("0".equals(initInfo.get("CMP_HM_KBN_2"))) {
			panel.ssOffsettingClearanceInput.setColumnHidden(19, true);
		}
		if ("0".equals(initInfo.get("CMP_HM_KBN_3"))) {
			panel.ssOffsettingClearanceInput.setColumnHidden(20, true);
		}

		panel.ssOffsettingClearanceInput.setColumnHidden(27, true);
		panel.ssOffsettingClearanceInput.setColumnHidden(28, true);
		panel.ssOffsettingClearanceInput.setColumnHidden(29, true);
		panel.ssOffsettingClearanceInput.setColumnHidden(30, true);
		panel.ssOffsettingClearanceInput.setColumnHidden(31, true);
		panel.ssOffsettingClearanceInput.setColumnHidden(32, true);
		panel.ssOffsettingClearanceInput.setColumnHidden(33, true);
		panel.ssOffsettingClearanceInput.setColumnHidden(34, true);
		panel.ssOffsettingClearanceInput.setColumnHidden(35, true);

	}

	/**
	 * テーブルにデータを設定する
	 * 
	 * @param cells
	 */
	void setTableData(Vector<Vector> cells) {
		// Replaces all rows and rebuilds one TCheckBox per row in column 0, each tagged with its
		// row index so cbxListener can find the row; the box's state comes from the Boolean at
		// index 0 of the row vector. setSpread and setModifySlipDataAfter call initAmount after
		// this returns.
		ds.setNumRows(cells.size());
		// 表格数据
		ds.setCells(cells);
		panel.ssOffsettingClearanceInput.setDataSource(ds);
		for (int i = 0; i < cells.size(); i++) {
			TCheckBox checkBox = new TCheckBox(i);
			checkBox.setOpaque(false);
			checkBox.setHorizontalAlignment(SwingConstants.CENTER);
			checkBox.addItemListener(cbxListener);
			panel.ssOffsettingClearanceInput.setComponent(i, 0, checkBox);
		}
		for (int i = 0; i < cells.size(); i++) {
			Vector row = cells.get(i);
			Boolean isSelected = ((Boolean) row.get(0));
			((TCheckBox) panel.ssOffsettingClearanceInput.getComponent(i, 0)).setSelected(isSelected);
		}

		// Puts the selection and current cell on the first row, which drillDownSearch and the
		// listener read through getCurrentRow.
		panel.ssOffsettingClearanceInput.setRowSelection(0, 0);
		panel.ssOffsettingClearanceInput.setCurrentCell(0, 0);
	}

	/**
	 * 入金部分の編集可能
	 * 
	 * @param flg
	 */
	private void setNyuEditableEnable(boolean flg) {
		// Switches only the editable state of the receipt fields without touching their values;
		// calcTotalAmount calls it each time the totals change.
		panel.ctrlTransferAccount.setEditable(flg);
		panel.ctrlTransferAccount.getButton().setEnabled(flg);
		panel.ctrlCashInDueDate.setEnabled(flg);
	}

	// 入金情報
	private void setNyuInfo(boolean flg) throws ParseException {

		// Same switching as setNyuEditableEnable, followed by clearing the receipt section for
		// false or filling it from initdataMap for true.
		panel.ctrlTransferAccount.setEditable(flg);
		panel.ctrlTransferAccount.getButton().setEnabled(flg);
		panel.ctrlCashInDueDate.setEnabled(flg);

		if (!flg) {
			panel.numCashInConditionDateClose.setValue("");
			panel.numCashInConditionAfterMonths.setValue("");
			panel.numCashInConditionDailyPayment.setValue("");
			panel.ctrlTransferAccount.getField().setValue("");
			panel.ctrlTransferAccount.getNotice().setValue("");
			panel.txtTransferAccountNumber.setValue("");
			panel.ctrlCashInDueDate.setValue(null);
		} else {
			// Filling needs initdataMap, so getInitTriSjMastDate or setModifySlipData must have
			// loaded it first.
			String cDate = initdataMap.get("NJ_C_DATE");
			String pDate = initdataMap.get("NJ_P_DATE");

			// A value of "99" is shown as the word C02651 instead of the number; any other value
			// is shown as it is.
			if ("99".equals(cDate)) {
				panel.numCashInConditionDateClose.setValue(getWord("C02651"));
			} else {
				panel.numCashInConditionDateClose.setValue(cDate);
			}

			if ("99".equals(pDate)) {
				panel.numCashInConditionDailyPayment.setValue(getWord("C02651"));
			} else {
				panel.numCashInConditionDailyPayment.setValue(pDate);
			}

			panel.numCashInConditionAfterMonths.setValue(initdataMap.get("NJ_R_MON"));
			panel.ctrlTransferAccount.getField().setValue(initdataMap.get("NKN_CBK_CODE"));
			panel.ctrlTransferAccount.getNotice().setValue(initdataMap.get("FRI_KOMI_NAME"));
			panel.txtTransferAccountNumber.setValue(initdataMap.get("FRI_KOMI_YKN_NO"));

			// 入金日
			String nyuDate = initdataMap.get("NYU_DATE");
			// An empty NYU_DATE leaves the date blank; otherwise it is parsed, and a bad format
			// throws ParseException to the caller.
			if (Util.isNullOrEmpty(nyuDate)) {
				panel.ctrlCashInDueDate.setValue(null);
			} else {
				panel.ctrlCashInDueDate.setValue(DateUtil.toYMDDate(nyuDate));
			}
		}
	}

	/**
	 * 支払フラグの編集可能
	 * 
	 * @param flg
	 */
	private void setSihaEditableEnable(Boolean flg) {
		// Payment-side counterpart of setNyuEditableEnable; it only switches editability of the
		// transfer-point, payment-method, drawing-account, division and payment-date fields.
		panel.ctrlTransferPointAccountButton.setEditable(flg);// 振込先コード
		panel.ctrlTransferPointAccountButton.getButton().setEnabled(flg);
		panel.ctrlPaymentMethod.setEditable(flg);// 支払方法コード
		panel.ctrlPaymentMethod.getButton().setEnabled(flg);
		panel.ctrlDrawingAccount.setEditable(flg);
		panel.ctrlDrawingAccount.getButton().setEnabled(flg);// 振込元口座名
		panel.cmbPaymentDivisionTemporaryOntime.setEnabled(flg);// 支払区分
		panel.ctrlPaymentDueDate.setEnabled(flg);// 支払日
	}

	/**
	 * 支払う情報表示
	 * 
	 * @param flg
	 */
	private void setSihaInfo(Boolean flg) {
		// Switches the payment fields like setSihaEditableEnable, then clears them or fills them
		// from initdataMap; unlike setNyuInfo, a date parse error is reported here instead of
		// being thrown.
		try {
			panel.ctrlTransferPointAccountButton.setEditable(flg);// 振込先コード
			panel.ctrlTransferPointAccountButton.getButton().setEnabled(flg);
			panel.ctrlPaymentMethod.setEditable(flg);// 支払方法コード
			panel.ctrlPaymentMethod.getButton().setEnabled(flg);
			panel.ctrlDrawingAccount.setEditable(flg);
			panel.ctrlDrawingAccount.getButton().setEnabled(flg);// 振込元口座名
			panel.cmbPaymentDivisionTemporaryOntime.setEnabled(flg);// 支払区分
			panel.ctrlPaymentDueDate.setEnabled(flg);// 支払日

			if (!flg) {
				panel.ctrlTransferPointAccountButton.getField().setValue("");
				panel.ctrlTransferPointAccountButton.getNotice().setValue("");
				panel.txtTransferPointAccountNumber.setValue("");
				panel.numBalanceTermsDateClose.setValue("");
				panel.numBalanceTermsAfterMonths.setValue("");
				panel.numBalanceTermsDailyPayment.setValue("");
				panel.ctrlPaymentMethod.getField().setValue("");
				panel.ctrlPaymentMethod.getNotice().setValue("");

				panel.ctrlDrawingAccount.getField().setValue("");
				panel.ctrlDrawingAccount.getNotice().setValue("");
				panel.txtDrawingAccountNumber.setValue("");
				panel.ctrlPaymentDueDate.setValue(null);
			} else {
				panel.ctrlTransferPointAccountButton.getField().setValue(initdataMap.get("TJK_CODE"));
				panel.ctrlTransferPointAccountButton.getNotice().setValue(initdataMap.get("FRI_SAKI_NAME"));
				panel.txtTransferPointAccountNumber.setValue(initdataMap.get("FRI_SAKI_YKN_NO"));
				String cDate = initdataMap.get("SJC_DATE");
				String pDate = initdataMap.get("SJP_DATE");

				if ("99".equals(cDate)) {
					panel.numBalanceTermsDateClose.setValue(getWord("C02651"));
				} else {
					panel.numBalanceTermsDateClose.setValue(cDate);
				}

				if ("99".equals(pDate)) {
					panel.numBalanceTermsDailyPayment.setValue(getWord("C02651"));
				} else {
					panel.numBalanceTermsDailyPayment.setValue(pDate);
				}

				panel.numBalanceTermsAfterMonths.setValue(initdataMap.get("SJR_MON"));
				panel.ctrlPaymentMethod.getField().setValue(initdataMap.get("SIHA_HOU_CODE"));
				panel.ctrlPaymentMethod.getNotice().setValue(initdataMap.get("HOH_NAME"));

				// The internal payment-method code is kept in hohNaiCode because drawingbankSearch
				// and getFuridasiCbkName change their lookups when it is "13".
				hohNaiCode = initdataMap.get("HOH_NAI_CODE");

				// For internal codes "11", "17" and "99" the drawing account is locked without
				// being filled; any other code fills it from the loaded master data.
				if ("11".equals(hohNaiCode) || "17".equals(hohNaiCode) || "99".equals(hohNaiCode)) {
					panel.ctrlDrawingAccount.setEditable(false);
					panel.ctrlDrawingAccount.getButton().setEnabled(false);
					panel.txtDrawingAccountNumber.setEditable(false);
				} else {
					panel.ctrlDrawingAccount.getField().setValue(initdataMap.get("FURI_CBK_CODE"));
					panel.ctrlDrawingAccount.getNotice().setValue(initdataMap.get("FRI_DASI_NAME"));
					panel.txtDrawingAccountNumber.setValue(initdataMap.get("FRI_DASI_YKN_NO"));
				}

				// SIHA_KBN "10" selects the first division entry; every other value, including
				// null, selects the second.
				if ("10".equals(initdataMap.get("SIHA_KBN"))) {
					panel.cmbPaymentDivisionTemporaryOntime.getComboBox().setSelectedIndex(0);
				} else {
					panel.cmbPaymentDivisionTemporaryOntime.getComboBox().setSelectedIndex(1);
				}

				String sihaDate = initdataMap.get("SIHA_DATE");
				if (Util.isNullOrEmpty(sihaDate) || "".equals(sihaDate)) {
					panel.ctrlPaymentDueDate.setValue(null);
				} else {
					panel.ctrlPaymentDueDate.setValue(DateUtil.toYMDDate(sihaDate));
				}
			}
		} catch (ParseException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}

	/**
	 * 処理区分ボタン活性制御
	 * 
	 * @param initFlg 初期化フラグ
	 */
	private void setHeaderButton(int initFlg) {
		// 初期化
		boolean initBol = false;
		// 削除
		boolean deleteBol = false;
		// 請求選択&相殺伝票訂正
		boolean modifBol = false;

		// Flag 0 enables only customer selection and slip modification, flag 1 also enables
		// drill-down, Excel and settle, and any other value disables all of them. Delete is always
		// disabled here; setModifySlipDataAfter enables it separately once an existing slip is
		// loaded.
		switch (initFlg) {

			case 0:// 初期, 新規, 無効
				modifBol = true;
				break;

			case 1:// 得意先選択後
				initBol = true;
				modifBol = true;
				break;

			default:
				break;
		}

		// ドリルダウン
		panel.btnDrillDown.setEnabled(initBol);
		// エクセル参照
		panel.btnExcel.setEnabled(initBol);
		// 確定
		panel.btnSettleSlip.setEnabled(initBol);

		// 削除のみ可
		panel.btnDelete.setEnabled(deleteBol);

		// 選択
		panel.btnSelectionCustomer.setEnabled(modifBol);
		// 伝票修正
		panel.btnModifySlip.setEnabled(modifBol);

	}

	/**
	 * Blanks every footer total; calcTotalAmount refills them from the amount fields.
	 */
	private void initFooter() {
		panel.ctrlTotalAmountCurrency.setValue("");
		panel.numTotalAmountTransactionAmountDebit.setValue("");
		panel.numTotalAmountTransactionAmountCredit.setValue("");
		panel.numTotalAmountJapaneseCurrencyAmountDebit.setValue("");
		panel.numTotalAmountJapaneseCurrencyAmountCredit.setValue("");

		panel.ctrlClearanceAmountDifferenceCurrency.setValue("");
		panel.numClearanceAmountDifferenceTransactionAmountDebit.setValue("");
		panel.numClearanceAmountDifferenceTransactionAmountCredit.setValue("");
		panel.numClearanceAmountDifferenceTranslateRate.setValue("");
		panel.numClearanceAmountDifferenceJapaneseCurrencyAmountDebit.setValue("");
		panel.numClearanceAmountDifferenceJapaneseCurrencyAmountCredit.setValue("");

		panel.ctrlForexGainLossDebit.setValue("");
		panel.numForexGainLossCredit.setValue("");

		panel.ctrlDebitCreditTotalDebit.setValue("");
		panel.numDebitCreditTotalCredit.setValue("");
	}

	/**
	 * 請求選択
	 */
	void selectionCustomerSearch() {

		// 画面クラス生成
		GL0370OffsettingClearanceInputSelectionDialogCtrl dialog = new GL0370OffsettingClearanceInputSelectionDialogCtrl(
				panel.getParentFrame(), searchMap);

		// The dialog is seeded with the previous search criteria, and only a confirmed dialog
		// replaces them and starts loading; cancelling leaves the screen unchanged.
		dialog.show();
		if (dialog.isSettle()) {
			searchMap = dialog.getSearchMap();

			panel.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

			setSpread(dialog.getCurrencyInfo(), dialog.getDtClearanceClose());

			panel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

		}

	}

	/**
	 * Loads the unsettled lines for the chosen customer with flag GET_NONSETTLE; from the dialog
	 * array it uses index 0 as customer code, 1 as name, 3 as currency and 6 as the summary class.
	 * The response handler rebuilds the screen in a fixed order.
	 */
	private void setSpread(final String[] cstInfo, final Date closeDate) {

		addSendValues("FLAG", "GET_NONSETTLE");
		addSendValues("KAI_CODE", super.getLoginUserCompanyCode());
		addSendValues("TRI_CODE", cstInfo[0]);
		addSendValues("CUR_CODE", cstInfo[3]);
		addSendValues("CLOSE_DATE", DateUtil.toYMDString(closeDate));
		addSendValues("SUM_KBN", cstInfo[6]);
		addSendValues("OPERATION", operation);

		// 伝票修正の場合選択した伝票コードを取得する
		addSendValues("DEN_NO", Util.avoidNull(panel.ctrlSlipNumber.getValue()));
		// SYS_KBN is sent only while modifying, since initdataMap then holds the loaded slip's
		// header; otherwise an empty value goes out.
		if ("modifySlip".equals(operation)) {
			addSendValues("SYS_KBN", Util.avoidNull(initdataMap.get("SYS_KBN")));
		} else {
			addSendValues("SYS_KBN", "");
		}
		// programId
		addSendValues("PROGRAM_ID", PROGRAM_ID);

		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			public void after(boolean isSuccess) {

				try {

					// On failure the whole screen is reset so no half-loaded customer remains.
					if (!isSuccess) {
						// 画面表示
						errorHandler(panel.getParentFrame());
						resetPanel();
						return;
					}

					// initHeader blanks the customer fields, so it must run before they are set
					// from cstInfo below.
					initHeader();

					// spread
					setTableData(setListData(getResultList()));

					// DILOG取得した情報設定
					panel.dtCuttoffDate.setValue(closeDate);
					panel.ctrlCustomerCode.setValue(cstInfo[0]);
					panel.txtCustomerName.setText(cstInfo[1]);

					// 得意先マスタ情報
					if (!getInitTriSjMastDate(cstInfo[0])) {
						resetPanel();
						return;
					}

					// 入金情報
					setNyuInfo(true);
					// 支払情報
					setSihaInfo(true);

					// 入金・振込金額・消込金額
					initFooter();
					// Totals are zeroed after the table is filled; ssCbxChangedAll with flag 0
					// below only recolours rows, so the totals stay zero until a box is toggled.
					initAmount();

					// 得意先選択初期化
					curCode = cstInfo[3];

					// Runs after curCode is set, because setLatestRate sends curCode.
					setLatestRate();
					ssCbxChangedAll(0);// 行の色を設定
					setHeaderButton(1);// 得意先選択後のボタン設定
					slipDateOperationFlg = "initial";
					// From here on the screen counts as a new slip; settleSlip sends this value as
					// OPERATION.
					operation = "newSlip";

				} catch (Exception ex) {
					errorHandler(ex);
				}

			}
		});
	}

	/**
	 * テーブル表示用のデータを作成する
	 * 
	 * @throws ParseException
	 */
	private Vector<Vector> setListData(List ResultList) throws ParseException {

		// Maps each server record, a list of at least 37 strings, to one table row: positions 0 to
		// 29 go to columns 0 to 29 in order, position 30 (the decimal places) is skipped, and
		// positions 31 to 36 fill columns 30 to 35. Both date fields are parsed and reformatted,
		// so a bad date throws ParseException.
		Vector<Vector> cells = new Vector<Vector>();

		int i = 0;
		Iterator recordIte = ResultList.iterator();
		while (recordIte.hasNext()) {
			List<String> list = ((List) recordIte.next());

			Vector<Object> column = new Vector<Object>();
			// decKeta is taken from the first record only; with no records it keeps its previous
			// value.
			if (i == 0) {
				decKeta = list.get(30);// 小数点桁数
			}

			column.add(BooleanUtil.toBoolean(list.get(0)));// チェック
			column.add(DateUtil.toYMDString(DateUtil.toYMDDate(list.get(1))));// 伝票日付
			column.add(list.get(2)); // 伝票番号
			column.add(list.get(3)); // 行番号
			column.add(list.get(4)); // 管理1
			column.add(list.get(5)); // 摘要
			// Transaction amounts use each record's own decimal count at position 30, while the
			// base-currency amounts in columns 22 and 23 use initInfo's decKeta and the rate is
			// formatted to four places.
			column.add(NumberFormatUtil.formatNumber(list.get(6), list.get(30))); // 借方金額
			column.add(NumberFormatUtil.formatNumber(list.get(7), list.get(30))); // 貸方金額
			column.add(list.get(8)); // 勘定科目
			column.add(list.get(9)); // 補助科目
			column.add(list.get(10)); // 内訳科目
			column.add(list.get(11)); // 部門
			column.add(list.get(12)); // 取引先
			column.add(list.get(13)); // 管理2
			column.add(list.get(14)); // 管理3
			column.add(list.get(15)); // 管理4
			column.add(list.get(16)); // 管理5
			column.add(list.get(17)); // 管理6
			column.add(list.get(18)); // 非会計明細1
			column.add(list.get(19)); // 非会計明細2
			column.add(list.get(20)); // 非会計明細3
			column.add(NumberFormatUtil.formatNumber(list.get(21), Integer.valueOf(4))); // レート
			column.add(NumberFormatUtil.formatNumber(list.get(22), initInfo.get("decKeta")));// 本邦借方金額
			column.add(NumberFormatUtil.formatNumber(list.get(23), initInfo.get("decKeta")));// 本邦貸方金額
			column.add(DateUtil.toYMDString(DateUtil.toYMDDate(list.get(24))));// 相殺日付
			column.add(list.get(25)); // 相殺伝票番号
			column.add(list.get(26)); // 相殺行番号
			column.add(list.get(27));
			column.add(list.get(28)); // データ区分
			column.add(list.get(29));
			column.add(list.get(31));
			column.add(list.get(32));
			column.add(list.get(33));

			column.add(list.get(34));
			column.add(list.get(35));
			column.add(list.get(36));

			cells.add(i, column);
			i = i + 1;

		}

		return cells;

	}

	/**
	 * 最新レートを取得する
	 */
	private void setLatestRate() {

		// 本邦通貨の取得
		TUserInfo userInfo = TClientLoginInfo.getInstance();
		// 本邦通貨と選択通貨の値を判断
		if (userInfo.getCompanyInfo().getBaseCurrencyCode().equals(curCode)) {
			// 本邦通貨の場合レートは1
			rate = 1.0;
			// For the company's base currency the rate is fixed at 1 and no server call is made.
			return;
		}

		// network process
		addSendValues("FLAG", "GET_RATE");
		// Otherwise the server is asked for curCode's rate on the slip date; on a failed request
		// the previous rate stays and focus goes to the slip date.
		addSendValues("KAI_CODE", super.getLoginUserCompanyCode());
		addSendValues("CUR_CODE", this.curCode);
		addSendValues("DATE", DateUtil.toYMDString(panel.dtClearanceSlipDate.getValue()));

		try {
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel.getParentFrame());
				panel.dtClearanceSlipDate.requestTextFocus();
				return;
			}

			Map<String, String> map = getResult();

			// A non-numeric RATE throws NumberFormatException, which is reported and leaves rate
			// at its previous value.
			rate = Double.parseDouble(map.get("RATE"));

		} catch (NumberFormatException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * @param setAmountFlg
	 */
	private void ssCbxChangedAll(int setAmountFlg) {
		// Applies ssCbxChanged to every row with the same flag: 0 only recolours, 2 also adds each
		// checked row's amounts to the totals.
		int rowCount1 = panel.ssOffsettingClearanceInput.getDataSource().getNumRows();

		for (int i = 0; i < rowCount1; i++) {
			ssCbxChanged(i, setAmountFlg);
		}
	}

	/**
	 * Shows the checked row in red and updates the amounts. setAmountFlg: 【1】: the check box of the row
	 * was changed, 【2】: the row was loaded, 【0】: only the color is set
	 * 
	 * @param row
	 * @param setAmountFlg
	 */
	private void ssCbxChanged(int row, int setAmountFlg) {

		// ソース列行
		CellStyleModel model;

		// 通常の色
		Color defaultColor = panel.ssOffsettingClearanceInput.getDefaultCellStyle().getForeground();

		// Recolours every cell of the row red when its box is checked and back to the table's
		// default foreground when not, setting a copy of each cell's current style.
		JCVectorDataSource ds1 = (JCVectorDataSource) panel.ssOffsettingClearanceInput.getDataSource();

		int columnCount = ds1.getNumColumns();

		TCheckBox tCheckBox = (TCheckBox) panel.ssOffsettingClearanceInput.getComponent(row, 0);

		Vector rows = ds1.getCells().get(row);

		for (int column = 0; column < columnCount; column++) {

			model = (CellStyleModel) panel.ssOffsettingClearanceInput.getCellStyle(row, column).clone();

			if (tCheckBox.isSelected()) {
				model.setForeground(Color.RED);
			} else {
				model.setForeground(defaultColor);
			}
			panel.ssOffsettingClearanceInput.setCellStyle(row, column, model);

		}

		// calc
		BigDecimal debit = new BigDecimal(((String) rows.get(6)).replace(",", ""));
		// Amount cells hold formatted text, so commas are stripped before parsing; for example
		// "1,234.50" becomes 1234.50. A cell that is not a number throws NumberFormatException.
		BigDecimal credit = new BigDecimal(((String) rows.get(7)).replace(",", ""));
		BigDecimal jpyDebit = new BigDecimal(((String) rows.get(22)).replace(",", ""));
		BigDecimal jpyCredit = new BigDecimal(((String) rows.get(23)).replace(",", ""));

		switch (setAmountFlg) {

			// 選択した列
			case 1:

				// Flag 1 subtracts the row when its box was just cleared; when it was just checked
				// there is no break, so control falls into case 2 and adds the row. Example: a
				// debit total of 500 and a row with debit 200 give 700 when checked and 500 again
				// when unchecked.
				if (!tCheckBox.isSelected()) {
					// 借方金額
					debitAmount = debitAmount.subtract(debit);
					// 貸方
					creditAmount = creditAmount.subtract(credit);
					// 本邦通貨計借方
					jpyDebitAmount = jpyDebitAmount.subtract(jpyDebit);
					// 本邦通貨計貸方
					jpyCreditAmount = jpyCreditAmount.subtract(jpyCredit);
					break;
				}

				// 選択された場合は加算する

			// load
			case 2:

				// Flag 2 adds the row only when it is checked, which is how a loaded slip's totals
				// are built up from zero.
				if (tCheckBox.isSelected()) {
					debitAmount = debitAmount.add(debit);
					creditAmount = creditAmount.add(credit);
					jpyDebitAmount = jpyDebitAmount.add(jpyDebit);
					jpyCreditAmount = jpyCreditAmount.add(jpyCredit);
				}

				break;

			default:
				break;
		}

	}

	/**
	 * Initializes the amounts.
	 */
	private void initAmount() {

		// Zeroes every running total and derived difference; the constructor calls it so the
		// totals are not null when the first check box changes.
		debitAmount = BigDecimal.ZERO;
		creditAmount = BigDecimal.ZERO;

		jpyDebitAmount = BigDecimal.ZERO;
		jpyCreditAmount = BigDecimal.ZERO;

		forexDebit = BigDecimal.ZERO;
		forexCredit = BigDecimal.ZERO;

		clearanceDebit = BigDecimal.ZERO;
		clearanceCredit = BigDecimal.ZERO;

		JpyClearanceDebit = BigDecimal.ZERO;
		JpyClearanceCredit = BigDecimal.ZERO;

	}

	/**
	 * Total calculation. get total debit amount set the value to label
	 */
	private void calcTotalAmount() {
		// 一時変数
		BigDecimal kariForexDebit = BigDecimal.ZERO; //振込・為替差損益借方
		// Recomputes the footer from the running totals. The clearance difference is the gap
		// between the debit and credit totals, placed on the smaller side; getMoney has the server
		// convert each side to base currency, and the exchange difference then balances the
		// base-currency sides. Example: debit 1,000 and credit 1,500 give clearanceDebit 500; with
		// base totals 100,000 and 152,000 and a converted 51,000, the sides are 151,000 and
		// 152,000, so forexDebit is 1,000 and both totals become 152,000.
		BigDecimal kariForexCredit = BigDecimal.ZERO; //振込・為替差損益貸方
		BigDecimal totalDebit = BigDecimal.ZERO; //借方金額計
		BigDecimal totalCredit = BigDecimal.ZERO; //貸方金額計

		// The derived fields are zeroed first so that only one side of each pair can be non-zero
		// after this run.
		forexDebit = BigDecimal.ZERO;//為替差損益借方
		forexCredit = BigDecimal.ZERO;//為替差損益貸方
		clearanceDebit = BigDecimal.ZERO;//消込差額借方
		clearanceCredit = BigDecimal.ZERO;//消込差額貸方
		JpyClearanceDebit = BigDecimal.ZERO;
		JpyClearanceCredit = BigDecimal.ZERO;

		panel.ctrlTotalAmountCurrency.setValue(curCode); //通貨コード
		panel.numTotalAmountTransactionAmountDebit.setText(NumberFormatUtil.formatNumber(debitAmount, decKeta)); //借方金額（振込）
		panel.numTotalAmountTransactionAmountCredit.setText(NumberFormatUtil.formatNumber(creditAmount, decKeta)); //貸方金額(振込)
		panel.numTotalAmountJapaneseCurrencyAmountDebit.setText(NumberFormatUtil.formatNumber(jpyDebitAmount,
			initInfo.get("decKeta"))); //本円借方金額（振込）
		panel.numTotalAmountJapaneseCurrencyAmountCredit.setText(NumberFormatUtil.formatNumber(jpyCreditAmount,
			initInfo.get("decKeta"))); //本円貸方金額(振込)

		panel.ctrlClearanceAmountDifferenceCurrency.setValue(curCode);//通貨コード 

		// Only a result of -1 counts as a payment; equal totals take the else branch, leaving
		// clearanceCredit zero and shown as "0".
		if (debitAmount.compareTo(creditAmount) == -1) {//借方金額＜貸方金額の場合（支払）
			clearanceDebit = creditAmount.subtract(debitAmount);
			panel.numClearanceAmountDifferenceTransactionAmountDebit.setText(BigDecimal.ZERO
				.compareTo(clearanceDebit) == 0 ? "0" : NumberFormatUtil.formatNumber(clearanceDebit, decKeta)); //外貨建消込差額(借方)
			panel.numClearanceAmountDifferenceTransactionAmountCredit.setText("0"); //外貨建消込差額(貸方) 
		} else {//借方金額≧貸方金額の場合（入金）
			clearanceCredit = debitAmount.subtract(creditAmount);
			panel.numClearanceAmountDifferenceTransactionAmountDebit.setText("0"); //外貨建消込差額(借方)
			panel.numClearanceAmountDifferenceTransactionAmountCredit.setText(BigDecimal.ZERO
				.compareTo(clearanceCredit) == 0 ? "0" : NumberFormatUtil.formatNumber(clearanceCredit, decKeta)); //外貨建消込差額(貸方) 
		}

		panel.numClearanceAmountDifferenceTranslateRate.setText(NumberFormatUtil.formatNumber(rate, 4));//レート
		// getMoney makes a blocking server call for each side, including the side that is zero; a
		// failed call returns null.
		JpyClearanceDebit = getMoney(clearanceDebit);
		JpyClearanceCredit = getMoney(clearanceCredit);

		panel.numClearanceAmountDifferenceJapaneseCurrencyAmountDebit.setText(BigDecimal.ZERO
			.compareTo(JpyClearanceDebit) == 0 ? "0" : NumberFormatUtil.formatNumber(JpyClearanceDebit,
			initInfo.get("decKeta"))); //本円消込差額(借方) 
		panel.numClearanceAmountDifferenceJapaneseCurrencyAmountCredit.setText(BigDecimal.ZERO
			.compareTo(JpyClearanceCredit) == 0 ? "0" : NumberFormatUtil.formatNumber(JpyClearanceCredit,
			initInfo.get("decKeta"))); //本円消込差額(貸方) 

		kariForexDebit = jpyDebitAmount.add(JpyClearanceDebit); //振込・為替差損益借方金額
		kariForexCredit = jpyCreditAmount.add(JpyClearanceCredit);//振込・為替差損益貸方金額

		// 為替差損益借方/為替差損益貸方計算
		if (kariForexDebit.compareTo(kariForexCredit) == -1) {
			forexDebit = kariForexCredit.subtract(kariForexDebit);
			panel.ctrlForexGainLossDebit.setValue(NumberFormatUtil.formatNumber(forexDebit, initInfo.get("decKeta")));//為替差損益借方金額
			panel.numForexGainLossCredit.setValue("0");//為替差損益貸方金額
		} else {
			forexCredit = kariForexDebit.subtract(kariForexCredit);
			panel.ctrlForexGainLossDebit.setValue("0");//為替差損益借方金額
			panel.numForexGainLossCredit.setValue(NumberFormatUtil.formatNumber(forexCredit, initInfo.get("decKeta")));//為替差損益貸方金額
		}

		// 借方金額/貸方計
		totalDebit = jpyDebitAmount.add(JpyClearanceDebit).add(forexDebit);//借方計算
		totalCredit = jpyCreditAmount.add(JpyClearanceCredit).add(forexCredit);//貸方計算
		panel.ctrlDebitCreditTotalDebit.setValue(NumberFormatUtil.formatNumber(totalDebit, initInfo.get("decKeta")));//借方計
		panel.numDebitCreditTotalCredit.setValue(NumberFormatUtil.formatNumber(totalCredit, initInfo.get("decKeta")));//貸方計

		// 入金・支払情報の編集可否
		if (clearanceDebit.compareTo(clearanceCredit) == 1) {

			setNyuEditableEnable(false);
			setSihaEditableEnable(true);

		} else if (clearanceDebit.compareTo(clearanceCredit) == -1) {

			setNyuEditableEnable(true);
			setSihaEditableEnable(false);

		} else {
			setNyuEditableEnable(false);
			setSihaEditableEnable(false);

		}
	}

	/**
	 * @param clearanceDebit1
	 * @return Money
	 */
	private BigDecimal getMoney(BigDecimal clearanceDebit1) {
	
		// Asks the server with flag CALCULATE to convert an amount in curCode at the current rate;
		// an empty MONEY gives zero. On a failed request or IOException it returns null after
		// showing the error.
		try {
			addSendValues("FLAG", "CALCULATE");
			addSendValues("KAI_CODE", Util.avoidNull(getLoginUserCompanyCode()));
			addSendValues("MONEY", String.valueOf(clearanceDebit1));
			addSendValues("RATE", String.valueOf(rate));
			addSendValues("CUR_CODE", curCode);

			if (!request(TARGET_SERVLET)) {
				errorHandler(panel.getParentFrame());
				panel.dtClearanceSlipDate.requestFocus();
				return null;
			}

			Map<String, String> map = getResult();

			return Util.isNullOrEmpty(map.get("MONEY")) ? BigDecimal.ZERO : new BigDecimal(map.get("MONEY"));

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
		return null;
	}

	/**
	 * drillDown
	 */
	protected void drillDownSearch() {

		try {

			// Reads the current row's offset slip date (column 24), slip number (column 25) and
			// data class (column 28); class "23" opens the AP dialog, "31" the AR dialog and
			// anything else the GL dialog, which also receives the class. Buttons stay locked
			// while a dialog is open and are unlocked on both the normal and the error path.
			int nomRow = panel.ssOffsettingClearanceInput.getCurrentRow();
			TableDataModel model = panel.ssOffsettingClearanceInput.getDataSource();

			String kaiCode = getLoginUserCompanyCode();

			String swkDenNo = Util.avoidNull(model.getTableDataItem(nomRow, 25));
			String swkDenDate = Util.avoidNull(model.getTableDataItem(nomRow, 24));
			String dataKbn = Util.avoidNull(model.getTableDataItem(nomRow, 28));

			// ボタン非活性
			locked(true);

			if ("23".equals(dataKbn)) {
				// AP Drilldown
				APDrillDownDialogCtrl dialog = new APDrillDownDialogCtrl(panel.getParentFrame(), kaiCode, DateUtil
					.toYMDDate(swkDenDate), swkDenNo);
				dialog.show();

			} else if ("31".equals(dataKbn)) {
				// AR Drilldown
				ARDrillDownDialogCtrl dialog = new ARDrillDownDialogCtrl(panel.getParentFrame(), kaiCode, DateUtil
					.toYMDDate(swkDenDate), swkDenNo);
				dialog.show();
			} else {
				// GL Drilldown
				GLDrillDownDialogCtrl dialog = new GLDrillDownDialogCtrl(panel.getParentFrame(), kaiCode, DateUtil
					.toYMDDate(swkDenDate), swkDenNo, dataKbn);
				dialog.show();
			}
			// ボタン活性
			locked(false);
		} catch (Exception e) {
			// ボタン活性
			locked(false);
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 伝票修正処理
	 */
	void modifySlip() {

		try {
			// The current slip number is saved before the search dialog, which is bound to
			// ctrlSlipNumber, can change it; setModifySlipData sends it as OLD_SLIP_CODE.
			oldDenNo = Util.avoidNull(panel.ctrlSlipNumber.getValue());

			CommonSlipInputSeachDialogCtrl dialog = new CommonSlipInputSeachDialogCtrl(panel.getParentFrame(),
				panel.ctrlSlipNumber);
			// GL
			dialog.setModal("2");
			// 相殺:4
			dialog.setSlip("4");
			dialog.show();

			// Only a confirmed selection loads the slip; cancelling keeps the screen as it was.
			if (dialog.isSettle()) {
				// 画面表示情報を設定
				panel.ctrlSlipNumber.setValue(dialog.getSlipCode());
				setModifySlipData(dialog.getSlipCode());

			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 相殺伝票削除
	 */
	void slipDeletion() {

		// 削除確認メッセージ
		if (!super.showConfirmMessage(panel.getParentFrame(), "Q00007")) {
			return;
		}

		// network process
		addSendValues("FLAG", "DELETE");
		// Deletion reads SYS_KBN from initdataMap, so a slip must have been loaded; in this class
		// the delete button is enabled only in setModifySlipDataAfter.
		addSendValues("SYS_KBN", initdataMap.get("SYS_KBN"));
		addSendValues("DenNo", panel.ctrlSlipNumber.getValue());
		addSendValues("PROGRAM_ID", PROGRAM_ID);

		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			public void after(boolean isSuccess) {

				try {

					// A failed delete leaves the screen as it is.
					if (!isSuccess) {
						// 画面表示
						showMessage(panel, "E00018");
						return;
					}

					// complete
					showMessage(panel.getParentFrame(), "I00013");
					// The marker makes the following reset keep the entered slip date.
					slipDateOperationFlg = "fainaraiz";
					resetPanel();

				} catch (Exception e) {
					errorHandler(e);
				}

			}
		});

	}

	/**
	 * エクセル参照
	 */
	void excelOutput() {

		List<String[]> list = new ArrayList<String[]>();

		// Only checked rows are exported, each as its offset slip number and line number (columns
		// 25 and 26), HTML-escaped and joined with commas; at least one checked row is required.
		Vector spreadData = getCheckedRow();
		if (spreadData.isEmpty()) {
			showMessage(panel.getParentFrame(), "I00043");// 選択中の対象行がありません。
			return;
		}

		// Data.
		for (int count = 0; count < spreadData.size(); count++) {
			String[] swkDtl = getEcxelData((Vector) spreadData.get(count)); // Vectorを配列に変換する。
			list.add(swkDtl);
		}

		int rowCount1 = 0;
		String[] dtlDate = new String[list.size()];
		for (String[] swkDtlDetail : list) {
			dtlDate[rowCount1] = StringUtil.toHTMLEscapeString(swkDtlDetail);
			rowCount1++;
		}

		Map data = new TreeMap();
		data.put("FLAG", "REPORT");
		data.put("SWK_DTL", StringUtil.toCommaString(dtlDate));
		data.put("TRI_CODE", panel.ctrlCustomerCode.getValue());

		data.put("CLEARANSE_DEBIT", panel.numTotalAmountTransactionAmountDebit.getText());
		data.put("CLEARANSE_CREDIT", panel.numTotalAmountTransactionAmountCredit.getText());
		data.put("DEC_KETA", decKeta);

		// BALANCE_FLG follows the same debit/credit comparison as settling: "0" sends the payment
		// difference and payment date, "1" the receipt difference and receipt date, "2" blanks.
		if (debitAmount.compareTo(creditAmount) == -1) {
			data.put("BALANCE_AMOUNT", panel.numClearanceAmountDifferenceTransactionAmountDebit.getText());
			data.put("DATE", DateUtil.toYMDString(panel.ctrlPaymentDueDate.getValue()));
			data.put("BALANCE_FLG", "0");// 次回支払日

		} else if (debitAmount.compareTo(creditAmount) == 1) {
			data.put("BALANCE_AMOUNT", panel.numClearanceAmountDifferenceTransactionAmountCredit.getText());
			data.put("DATE", DateUtil.toYMDString(panel.ctrlCashInDueDate.getValue()));
			data.put("BALANCE_FLG", "1");// 次回入金日

		} else if (debitAmount.compareTo(creditAmount) == 0) {
			data.put("BALANCE_AMOUNT", "");
			data.put("DATE", "");
			data.put("BALANCE_FLG", "2");// 空白
		}

		downloadAsync(panel, TARGET_SERVLET, data);

	}

	/**
	 * 確定処理
	 */
	void settleSlip() {
		try {

			// Settling runs in a fixed order: validation, which may call the server, then
			// confirmation, then a check for at least one checked row, and only then are the
			// journal lines assembled and posted asynchronously.
			if (!checkPanel()) {
				return;
			}
			// 確定確認メッセージ
			if (!super.showConfirmMessage(panel.getParentFrame(), "Q00004")) {
				return;
			}

			Vector spreadData = getCheckedRow();
			if (spreadData.isEmpty()) {
				// 選択中の対象行がありません。
				showMessage(panel.getParentFrame(), "I00043");
				return;
			}

			List<String[]> list = new LinkedList<String[]>();
			List<String[]> updList = new LinkedList<String[]>();

			// 仕訳情報
			Map<String, String> swkInfoMap = getSwkInfoMap();

			// The number of reversing lines, which come first in SWK_DTL, is sent as
			// SOUSAI_ROW_NUM.
			int sousaiRowNum = spreadData.size();

			// 行番号を初期化
			rowCount = 0;

			// 仕訳
			for (int count = 0; count < spreadData.size(); count++) {
				// rowCount was reset to 0 just before; setSwkData, setSasonSWK and getAPARSWK each
				// take the next value, so line numbers follow build order. Example: three checked
				// rows, a debit exchange line and a payment line get 0, 1, 2, 3 and 4. setSwkData
				// also sets swkKKaiCode, which the lines built later copy.
				String[] swkDtl = setSwkData((Vector) spreadData.get(count), swkInfoMap); // Vectorを配列に変換する。
				list.add(swkDtl);
			}

			// 消込
			for (int count = 0; count < spreadData.size(); count++) {
				// The clearance list holds only the offset slip number and line number of each
				// checked row.
				String[] swkDtl = setUpdSwkData((Vector) spreadData.get(count)); // Vectorを配列に変換する。
				updList.add(swkDtl);
			}

			BigDecimal baseDec = BigDecimal.ZERO;
			// 為替差損益が有りの場合(借方)
			if (forexDebit.compareTo(baseDec) == 1) {
				// An exchange line is added only for a side above zero; calcTotalAmount leaves at
				// most one side positive.
				String[] swkDtl = setSasonSWK(0, swkInfoMap);
				list.add(swkDtl);
			}

			// 為替差損益が有りの場合(貸方)
			if (forexCredit.compareTo(baseDec) == 1) {
				String[] swkDtl = setSasonSWK(1, swkInfoMap);
				list.add(swkDtl);
			}

			String[] swkHdr = null;
			String flg = "";
			String reportFlg = "";

			// 支払
			if (debitAmount.compareTo(creditAmount) == -1) {
				// Debit total below credit total: the payment header plus a balancing line from
				// account set 8 carrying the converted clearanceDebit.
				flg = "AP_SWK_SETTLE";
				reportFlg = "AP_DEN_REPORT";

				// Hdr
				swkHdr = makeApHdr(swkInfoMap);

				String[] swkDtl = getAPARSWK(0, swkInfoMap);
				list.add(swkDtl);
			} else if (debitAmount.compareTo(creditAmount) == 1) { // 入金

				// Debit total above credit total: the receipt header plus a balancing line from
				// account set 9.
				flg = "AR_SWK_SETTLE";
				reportFlg = "AR_DEN_REPORT";

				// Hdr
				swkHdr = makeArHdr(swkInfoMap);

				String[] swkDtl = getAPARSWK(1, swkInfoMap);
				list.add(swkDtl);
			} else if (debitAmount.compareTo(creditAmount) == 0) {// 精算無し
				// Equal totals: a transfer header and no balancing line.
				flg = "GL_SWK_SETTLE";
				reportFlg = "GL_DEN_REPORT";

				// Hdr
				swkHdr = makeGlHdr(swkInfoMap);
			}

			// Counterpart account columns are filled only after every line exists, because they
			// depend on how many lines sit on each side.
			List<String[]> swklist = setAtInfo(list);

			for (String[] swkDtlDetail : swklist) {
				addSendValues("SWK_DTL", StringUtil.toHTMLEscapeString(swkDtlDetail));
			}

			for (String[] updDetail : updList) {
				addSendValues("UPD_DTL", StringUtil.toHTMLEscapeString(updDetail));
			}

			addSendValues("FLAG", flg);

			addSendValues("OPERATION", operation);
			addSendValues("SOUSAI_ROW_NUM", String.valueOf(sousaiRowNum));
			// newSlip:""、modifySlip:相殺伝票
			addSendValues("updDenNo", panel.ctrlSlipNumber.getValue());

			addSendValues("prgId", PROGRAM_ID);
			// OLD_SYS_KBN reads initdataMap, which holds either the customer master or the loaded
			// slip header.
			addSendValues("OLD_SYS_KBN", initdataMap.get("SYS_KBN"));
			addSendValues("CLOSE_DATE", DateUtil.toYMDString(panel.dtClearanceSlipDate.getValue()));
			// 伝票
			addSendValues("SWK_HDR", StringUtil.toHTMLEscapeString(swkHdr));

			// The report flag is copied into a final local so the asynchronous handler can use it.
			final String flag = reportFlg;

			requestAsync(TARGET_SERVLET, new TAsyncListener() {

				public void after(boolean isSuccess) {

					try {

						if (!isSuccess) {
							errorHandler();
							return;
						}

						Map<String, String> headData = getResult();
						// 印刷する場合
						if (!panel.chkSlipPrintStop.isSelected()) {

							// The slip is printed only when the print-stop box is not checked,
							// using the slip number the server returned.
							Map param = new TreeMap();
							param.put("FLAG", flag);
							param.put("KAI_CODE", getLoginUserCompanyCode());
							param.put("SWK_DEN_NO", headData.get("strSlipNumber"));
							download(panel, TARGET_SERVLET, param);
						}

						showMessage(panel.getParentFrame(), "I00013");
						slipDateOperationFlg = "fainaraiz";
						resetPanel();

					} catch (Exception e) {
						errorHandler();
					}

				}
			});

		} catch (Exception e) {
			errorHandler();
		}

	}

	/**
	 * 画面リセット
	 * 
	 * @throws ParseException
	 */
	private void resetPanel() throws ParseException {
		// 画面リセット
		setHeaderButton(0);
		// Restores the state after construction: buttons as flag 0, cleared header, footer,
		// receipt and payment sections, and an empty table. initHeader runs before
		// slipDateOperationFlg is set back, so a marker from a delete or settle keeps the slip
		// date this once; swkKKaiCode is cleared so the next settle takes it from its first
		// reversing line.
		initHeader();
		initFooter();

		setNyuInfo(false);
		setSihaInfo(false);

		setTableData(new Vector<Vector>(0));

		operation = "initial";
		swkKKaiCode = "";
		slipDateOperationFlg = "initial";
	}

	/**
	 * 仕訳情報取得
	 * 
	 * @return 会計期間、データ区分、摘要
	 * @throws IOException
	 */
	private Map<String, String> getSwkInfoMap() throws IOException {

		// 会計期間
		Map<String, String> swkInfoMap = getFiscalDate();
		// 伝票区分
		if (clearanceDebit.compareTo(clearanceCredit) == 1) { // 借方の場合
			// Data class from the clearance difference: "23" when clearanceDebit is larger, "31"
			// when clearanceCredit is larger, "13" when they are equal; the same three values
			// appear in the headers from makeApHdr, makeArHdr and makeGlHdr.
			swkInfoMap.put("dataKbn", "23");
		} else if (clearanceDebit.compareTo(clearanceCredit) == -1) { // 貸方の場合
			swkInfoMap.put("dataKbn", "31");
		} else if (clearanceDebit.compareTo(clearanceCredit) == 0) { // 0の場合
			swkInfoMap.put("dataKbn", "13");
		}

		// 摘要
		String simeDate = DateUtil.toYMDString(panel.dtCuttoffDate.getValue());
		String triName = panel.txtCustomerName.getText();
		// The line description starts with the cutoff date string, then word C02665, a space and
		// the customer name; setModifySlipData reads the cutoff date back from its first 10
		// characters.
		swkInfoMap.put("gyoTek", simeDate + getWord("C02665") + " " + triName);

		return swkInfoMap;
	}

	/**
	 * 選択された行を取得 配列再成
	 * 
	 * @return 選択された行
	 */
	protected Vector getCheckedRow() {

		Vector<Vector> cheackRows = new Vector<Vector>();

		JCVectorDataSource ds_ = (JCVectorDataSource) panel.ssOffsettingClearanceInput.getDataSource();

		for (int i = 0; i < ds_.getNumRows(); i++) {

			TCheckBox tCheckBox = (TCheckBox) panel.ssOffsettingClearanceInput.getComponent(i, 0);

			if (tCheckBox.isSelected()) {

				Vector rows = ds_.getCells().get(i);
				cheackRows.add(rows);
			}
		}

		return cheackRows;
	}

	/**
	 * 支払伝票ヘッダデータ
	 * 
	 * @param swkInfoMap 伝票番号など map
	 * @return 支払ヘッダ情報
	 */
	private String[] makeApHdr(Map<String, String> swkInfoMap) {

		// Builds the 58-field payment header from account set 8 in initInfo and the payment-side
		// screen fields, with the converted clearanceDebit at index 16 and the
		// transaction-currency clearanceDebit at 43 and 50.
		String[] apSwkHdr = new String[58];

		apSwkHdr[0] = getLoginUserCompanyCode();// 会社コード
		apSwkHdr[1] = DateUtil.toYMDString(panel.dtClearanceSlipDate.getValue());// 伝票日付
		apSwkHdr[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());// 伝票番号
		apSwkHdr[3] = initInfo.get("KMK_CODE8");// 借方が科目コード
		apSwkHdr[4] = initInfo.get("HKM_CODE8");//
		apSwkHdr[5] = initInfo.get("UKM_CODE8");//
		apSwkHdr[6] = TClientLoginInfo.getInstance().getDepartmentCode();//
		apSwkHdr[7] = Util.avoidNull(panel.ctrlCustomerCode.getValue());//
		apSwkHdr[8] = "";

		// The first division entry is sent as "10", the second as "00".
		if (panel.cmbPaymentDivisionTemporaryOntime.getComboBox().getSelectedIndex() == 0) {
			apSwkHdr[10] = "10"; // SIHA_KBN
		} else {
			apSwkHdr[10] = "00"; // SIHA_KBN
		}

		apSwkHdr[13] = DateUtil.toYMDString(panel.ctrlPaymentDueDate.getValue());// SEK_SIHA_DATE

		apSwkHdr[57] = Util.avoidNull(panel.ctrlPaymentMethod.getValue());

		apSwkHdr[9] = "";
		apSwkHdr[14] = "";
		apSwkHdr[15] = "";
		apSwkHdr[16] = String.valueOf(JpyClearanceDebit);
		apSwkHdr[17] = "";
		apSwkHdr[18] = "";
		apSwkHdr[19] = "";
		apSwkHdr[20] = "";
		apSwkHdr[21] = "23";
		apSwkHdr[22] = TClientLoginInfo.getInstance().getDepartmentCode();
		apSwkHdr[23] = "";
		apSwkHdr[24] = swkInfoMap.get("gyoTek");
		apSwkHdr[25] = "";
		apSwkHdr[26] = "1";
		apSwkHdr[27] = "";
		apSwkHdr[28] = "";
		apSwkHdr[29] = TClientLoginInfo.getInstance().getEmployerCode();
		apSwkHdr[30] = TClientLoginInfo.getInstance().getDepartmentCode();
		apSwkHdr[31] = "";
		apSwkHdr[32] = "0";
		apSwkHdr[33] = "0";
		apSwkHdr[34] = Util.getCurrentDateString();
		apSwkHdr[35] = "";
		apSwkHdr[36] = PROGRAM_ID;
		apSwkHdr[37] = super.getLoginUserID();
		apSwkHdr[38] = Util.avoidNull(panel.ctrlTransferPointAccountButton.getValue());
		apSwkHdr[39] = curCode;
		apSwkHdr[40] = String.valueOf(rate);
		apSwkHdr[41] = "";
		apSwkHdr[42] = "";
		apSwkHdr[43] = String.valueOf(clearanceDebit);

		apSwkHdr[44] = "FS";
		apSwkHdr[45] = initInfo.get("FSP_SYU_CODE");
		// 更新回数：＋1
		String strUpdNo = Util.avoidNull(panel.numSlipModifyNumberOfTimes.getValue());
		// The update count is the shown count plus one, for example 3 becomes 4; an empty count,
		// as for a new slip, stays empty.
		if (Util.isNullOrEmpty(strUpdNo)) {
			apSwkHdr[47] = "";
		} else {
			int updNo = Integer.parseInt(strUpdNo) + 1;
			apSwkHdr[47] = Util.avoidNull(String.valueOf(updNo));
		}
		apSwkHdr[48] = curCode;
		apSwkHdr[49] = String.valueOf(rate);
		apSwkHdr[50] = String.valueOf(clearanceDebit);

		apSwkHdr[51] = Util.avoidNull(panel.ctrlDrawingAccount.getValue());
		apSwkHdr[52] = "";
		apSwkHdr[53] = "";
		apSwkHdr[54] = "";
		apSwkHdr[55] = "";
		apSwkHdr[56] = "";

		apSwkHdr[46] = "0";

		return apSwkHdr;
	}

	/**
	 * 売掛伝票ヘッダデータ
	 * 
	 * @param swkInfoMap
	 * @return 売掛ヘッダ情報
	 */
	private String[] makeArHdr(Map<String, String> swkInfoMap) {
		// Builds the 39-field receipt header from account set 9 and the receipt-side fields, with
		// the converted clearanceCredit at index 11; the update count follows the same plus-one
		// rule as makeApHdr.
		String[] arSwkHdr = new String[39];

		arSwkHdr[0] = getLoginUserCompanyCode();// 会社
		arSwkHdr[1] = DateUtil.toYMDString(panel.dtClearanceSlipDate.getValue());// 伝票日付
		arSwkHdr[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());// 伝票番号
		arSwkHdr[3] = "";
		arSwkHdr[4] = "";
		arSwkHdr[5] = initInfo.get("KMK_CODE9");// 貸方が科目コード
		arSwkHdr[6] = initInfo.get("HKM_CODE9");//
		arSwkHdr[7] = initInfo.get("UKM_CODE9");//
		arSwkHdr[8] = TClientLoginInfo.getInstance().getDepartmentCode();//
		arSwkHdr[9] = Util.avoidNull(panel.ctrlCustomerCode.getValue()); //
		arSwkHdr[10] = "";
		arSwkHdr[11] = String.valueOf(JpyClearanceCredit);//
		arSwkHdr[12] = DateUtil.toYMDString(panel.ctrlCashInDueDate.getValue());//
		arSwkHdr[13] = "31";
		arSwkHdr[14] = TClientLoginInfo.getInstance().getDepartmentCode();//
		arSwkHdr[15] = "";
		arSwkHdr[16] = swkInfoMap.get("gyoTek");// 摘要

		arSwkHdr[17] = "";
		arSwkHdr[18] = "1";
		arSwkHdr[19] = "";
		arSwkHdr[20] = "";
		arSwkHdr[21] = TClientLoginInfo.getInstance().getEmployerCode();
		arSwkHdr[22] = TClientLoginInfo.getInstance().getDepartmentCode();
		arSwkHdr[23] = Util.getCurrentDateString();
		arSwkHdr[24] = "0";
		arSwkHdr[25] = "0";
		arSwkHdr[26] = Util.getCurrentDateString();
		arSwkHdr[27] = "";
		arSwkHdr[28] = PROGRAM_ID;
		arSwkHdr[29] = super.getLoginUserID();
		arSwkHdr[30] = curCode;
		arSwkHdr[31] = String.valueOf(rate);
		arSwkHdr[32] = String.valueOf(clearanceCredit);

		arSwkHdr[33] = "FS";
		arSwkHdr[34] = initInfo.get("FSR_SYU_CODE");

		String strUpdNo = Util.avoidNull(panel.numSlipModifyNumberOfTimes.getValue());
		if (Util.isNullOrEmpty(strUpdNo)) {
			arSwkHdr[35] = "";
		} else {
			// 更新回数:+1
			int updNo = Integer.parseInt(strUpdNo) + 1;
			arSwkHdr[35] = Util.avoidNull(String.valueOf(updNo));
		}

		arSwkHdr[36] = Util.avoidNull(panel.ctrlTransferAccount.getValue());

		arSwkHdr[37] = "0";

		arSwkHdr[38] = "";

		return arSwkHdr;
	}

	/**
	 * 振替伝票ヘッダデータ
	 * 
	 * @param swkInfoMap
	 * @return GL ヘッダ情報
	 */
	private String[] makeGlHdr(Map<String, String> swkInfoMap) {

		// Builds the 36-field transfer header used when the debit and credit totals are equal;
		// account fields 3 to 7 are null and both amount fields are "0".
		String[] glSwkHdr = new String[36];

		glSwkHdr[0] = getLoginUserCompanyCode();// 会社コード
		glSwkHdr[1] = DateUtil.toYMDString(panel.dtClearanceSlipDate.getValue());// 伝票日付
		glSwkHdr[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());// 伝票番号

		glSwkHdr[3] = null;
		glSwkHdr[4] = null;
		glSwkHdr[5] = null;
		glSwkHdr[6] = null;
		glSwkHdr[7] = null;
		glSwkHdr[8] = Util.avoidNull(panel.ctrlCustomerCode.getValue()); // 取引先コード
		glSwkHdr[9] = "";
		glSwkHdr[10] = "0";
		glSwkHdr[11] = "13";
		glSwkHdr[12] = TClientLoginInfo.getInstance().getDepartmentCode();
		glSwkHdr[13] = "";
		glSwkHdr[14] = swkInfoMap.get("gyoTek");// 摘要

		glSwkHdr[15] = "";
		glSwkHdr[16] = "1";
		glSwkHdr[17] = "";
		glSwkHdr[18] = "";
		glSwkHdr[19] = TClientLoginInfo.getInstance().getEmployerCode();
		glSwkHdr[20] = TClientLoginInfo.getInstance().getDepartmentCode();
		glSwkHdr[21] = Util.getCurrentDateString();
		glSwkHdr[22] = "0";
		glSwkHdr[23] = "0";
		glSwkHdr[24] = Util.getCurrentDateString();
		glSwkHdr[25] = "";
		glSwkHdr[26] = PROGRAM_ID;
		glSwkHdr[27] = super.getLoginUserID();
		glSwkHdr[28] = curCode;
		glSwkHdr[29] = "0";
		glSwkHdr[30] = "0";

		glSwkHdr[31] = "FS";
		glSwkHdr[32] = initInfo.get("FSL_SYU_CODE");

		String strUpdNo = Util.avoidNull(panel.numSlipModifyNumberOfTimes.getValue());
		if (Util.isNullOrEmpty(strUpdNo)) {
			glSwkHdr[33] = "";
		} else {
			// 更新回数:+1
			int updNo = Integer.parseInt(strUpdNo) + 1;
			glSwkHdr[33] = Util.avoidNull(String.valueOf(updNo));
		}

		glSwkHdr[34] = "0";
		glSwkHdr[35] = "";

		return glSwkHdr;
	}

	/**
	 * @param flg 0:借方 1:貸方
	 * @param swkInfoMap
	 * @return 仕訳データ
	 */
	private String[] getAPARSWK(int flg, Map<String, String> swkInfoMap) {

		// Builds the balancing line that carries the clearance difference: flag 0 uses account set
		// 8, debit/credit field "1" and clearanceDebit, flag 1 uses set 9, field "0" and
		// clearanceCredit. The base amount at index 13 is the server-converted value and the
		// transaction amount at 45 the unconverted one, in curCode at the current rate.
		String[] swkDtl = new String[56];

		swkDtl[0] = getLoginUserCompanyCode();// 会社
		swkDtl[1] = DateUtil.toYMDString(panel.dtClearanceSlipDate.getValue());// 伝票日付

		swkDtl[4] = swkInfoMap.get("FISCAL_YEAR");// 通算年度

		swkDtl[5] = swkInfoMap.get("FISCAL_MON");// 期末

		swkDtl[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());// 伝票番号

		swkDtl[3] = String.valueOf(rowCount);// 行番号
		rowCount = rowCount + 1;

		if (flg == 0) {// 借方row

			swkDtl[7] = "1";
			swkDtl[8] = initInfo.get("KMK_CODE8");// 科目
			swkDtl[9] = initInfo.get("HKM_CODE8");// 科目
			swkDtl[10] = initInfo.get("UKM_CODE8");// 科目
			swkDtl[13] = String.valueOf(JpyClearanceDebit);

		} else {// 貸方row
			swkDtl[7] = "0";
			swkDtl[8] = initInfo.get("KMK_CODE9");// 科目
			swkDtl[9] = initInfo.get("HKM_CODE9");// 科目
			swkDtl[10] = initInfo.get("UKM_CODE9");// 科目
			swkDtl[13] = String.valueOf(JpyClearanceCredit);
		}

		swkDtl[11] = TClientLoginInfo.getInstance().getDepartmentCode();
		swkDtl[12] = "";
		swkDtl[14] = "0";
		swkDtl[15] = "";
		swkDtl[16] = "0";
		swkDtl[17] = "";
		String gyoTek = swkInfoMap.get("gyoTek");
		swkDtl[18] = gyoTek;

		swkDtl[19] = panel.ctrlCustomerCode.getValue();
		swkDtl[20] = "";
		swkDtl[21] = "";
		swkDtl[22] = "";
		swkDtl[23] = "";
		swkDtl[24] = "";
		swkDtl[25] = "";
		swkDtl[26] = "";
		swkDtl[27] = "";
		swkDtl[28] = "";
		swkDtl[29] = "";
		swkDtl[30] = "1";
		// clearanceDebit>clearanceCredit->23
		swkDtl[31] = swkInfoMap.get("dataKbn");
		swkDtl[32] = "1";
		swkDtl[33] = "0";
		swkDtl[38] = "";
		swkDtl[39] = "";
		swkDtl[40] = PROGRAM_ID;
		swkDtl[41] = getLoginUserID();
		swkDtl[42] = swkKKaiCode;
		swkDtl[43] = curCode;
		swkDtl[44] = String.valueOf(rate);

		if (flg == 0) {
			swkDtl[45] = String.valueOf(clearanceDebit);
		} else {
			swkDtl[45] = String.valueOf(clearanceCredit);
		}

		swkDtl[46] = "0";// 興伝区分
		swkDtl[47] = "0";
		swkDtl[48] = "0";
		swkDtl[49] = "";// 外貨・円貨集計区分
		swkDtl[50] = "";
		swkDtl[51] = "";
		swkDtl[52] = "";// 明細管理プログラムＩＤ
		swkDtl[53] = "";

		// Field 54 takes the FSP, FSR or FSL code from initInfo for data class "23", "31" or "13";
		// setSasonSWK and setSwkData make the same choice.
		if ("23".equals(swkInfoMap.get("dataKbn"))) {
			swkDtl[54] = initInfo.get("FSP_SYU_CODE");
		} else if ("31".equals(swkInfoMap.get("dataKbn"))) {
			swkDtl[54] = initInfo.get("FSR_SYU_CODE");
		} else if ("13".equals(swkInfoMap.get("dataKbn"))) {
			swkDtl[54] = initInfo.get("FSL_SYU_CODE");
		}

		swkDtl[55] = "1";

		return swkDtl;

	}

	/**
	 * @param flg 1:貸方 0:借方
	 * @param swkInfoMap
	 * @return 為替差損益仕訳情報
	 */
	private String[] setSasonSWK(int flg, Map<String, String> swkInfoMap) { // 為替差損益リスト

		// Builds an exchange gain/loss line: flag 0 uses account and department set 4 with
		// forexDebit, flag 1 set 5 with forexCredit. It is booked in initInfo's currency at rate
		// "1", so the transaction amount at 45 equals the base amount at 13.
		String[] swkDtl = new String[56];

		swkDtl[0] = getLoginUserCompanyCode();// 会社
		swkDtl[1] = DateUtil.toYMDString(panel.dtClearanceSlipDate.getValue());// 伝票日付
		swkDtl[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());// 伝票番号
		swkDtl[3] = String.valueOf(rowCount);// 行番号
		rowCount = rowCount + 1;
		swkDtl[4] = swkInfoMap.get("FISCAL_YEAR");// 通算年度
		swkDtl[5] = swkInfoMap.get("FISCAL_MON");// 期末

		if (flg == 0) {
			// 借方row
			swkDtl[7] = "1";
			swkDtl[8] = initInfo.get("KMK_CODE4");
			swkDtl[9] = initInfo.get("HKM_CODE4");
			swkDtl[10] = initInfo.get("UKM_CODE4");
			swkDtl[11] = initInfo.get("DEP_CODE4");
			swkDtl[13] = String.valueOf(forexDebit);
		} else {
			// 貸方row
			swkDtl[7] = "0";
			swkDtl[8] = initInfo.get("KMK_CODE5");
			swkDtl[9] = initInfo.get("HKM_CODE5");
			swkDtl[10] = initInfo.get("UKM_CODE5");
			swkDtl[11] = initInfo.get("DEP_CODE5");
			swkDtl[13] = String.valueOf(forexCredit);
		}

		swkDtl[12] = "";
		swkDtl[14] = "0";
		swkDtl[15] = "";
		swkDtl[16] = "0";
		swkDtl[17] = "";
		String gyoTek = swkInfoMap.get("gyoTek");
		swkDtl[18] = gyoTek;
		swkDtl[19] = "";
		swkDtl[20] = "";
		swkDtl[21] = "";
		swkDtl[22] = "";
		swkDtl[23] = "";
		swkDtl[24] = "";
		swkDtl[25] = "";
		swkDtl[26] = "";
		swkDtl[27] = "";
		swkDtl[28] = "";
		swkDtl[29] = "";
		swkDtl[30] = "0";
		swkDtl[31] = swkInfoMap.get("dataKbn");// clearanceDebit>clearanceCredit->23
		swkDtl[32] = "1";
		swkDtl[33] = "0";
		swkDtl[38] = "";
		swkDtl[39] = "";
		swkDtl[40] = PROGRAM_ID;
		swkDtl[41] = getLoginUserID();
		swkDtl[42] = swkKKaiCode;
		swkDtl[43] = initInfo.get("CUR_CODE");
		swkDtl[44] = "1";

		if (flg == 0) {
			swkDtl[45] = String.valueOf(forexDebit);
		} else {
			swkDtl[45] = String.valueOf(forexCredit);
		}

		swkDtl[46] = "0";// 興伝区分
		swkDtl[47] = "0";
		swkDtl[48] = "0";
		swkDtl[49] = "";// 外貨・円貨集計区分
		swkDtl[50] = "";
		swkDtl[51] = "";
		swkDtl[52] = "";// 明細管理プログラムＩＤ
		swkDtl[53] = "";

		if ("23".equals(swkInfoMap.get("dataKbn"))) {
			swkDtl[54] = initInfo.get("FSP_SYU_CODE");
		} else if ("31".equals(swkInfoMap.get("dataKbn"))) {
			swkDtl[54] = initInfo.get("FSR_SYU_CODE");
		} else if ("13".equals(swkInfoMap.get("dataKbn"))) {
			swkDtl[54] = initInfo.get("FSL_SYU_CODE");
		}

		swkDtl[55] = "1";

		return swkDtl;

	}

	/**
	 * @param cell
	 * @return 消込情報
	 */
	private String[] setUpdSwkData(Vector<String> cell) {

		// Same two columns as getEcxelData: the offset slip number and line number of the checked
		// row.
		String[] updData = new String[2];

		updData[0] = cell.get(25);// 相殺伝票
		updData[1] = cell.get(26);// 相殺行番号

		return updData;

	}

	/**
	 * @param cell
	 * @param swkInfoMap
	 * @return 仕訳情報
	 * @throws IOException
	 */
	private String[] setSwkData(Vector<String> cell, Map<String, String> swkInfoMap) throws IOException {

		// Fetches the original journal line for the row's offset date, slip and line number with a
		// blocking server call, then copies it with the slip date, slip number, line number and
		// fiscal period replaced and the debit/credit field flipped, which reverses it. If the
		// request fails, the empty list makes list.get(0) throw, and settleSlip's catch reports
		// it.
		String slipDate = cell.get(24);
		String denNo = cell.get(25);
		String gyoNo = cell.get(26);
		List list = getSwkData(slipDate, denNo, gyoNo);
		List<String> swkList = (List) list.get(0);

		String[] swkDtl = new String[56];

		swkDtl[0] = getLoginUserCompanyCode();// 会社
		swkDtl[1] = DateUtil.toYMDString(panel.dtClearanceSlipDate.getValue());// 伝票日付
		swkDtl[2] = Util.avoidNull(panel.ctrlSlipNumber.getValue());// 伝票番号
		swkDtl[3] = String.valueOf(rowCount);// 行番号
		rowCount = rowCount + 1;
		swkDtl[4] = swkInfoMap.get("FISCAL_YEAR");// 通算年度
		swkDtl[5] = swkInfoMap.get("FISCAL_MON");// 期末

		swkDtl[6] = swkList.get(6);
		// 貸借を反転する
		if ("0".equals(swkList.get(7))) {
			// "0" becomes "1"; every other value becomes "0".
			swkDtl[7] = "1";
		} else {
			swkDtl[7] = "0";
		}

		swkDtl[8] = swkList.get(8);
		swkDtl[9] = swkList.get(9);
		swkDtl[10] = swkList.get(10);
		swkDtl[11] = swkList.get(11);
		swkDtl[12] = swkList.get(12);
		swkDtl[13] = swkList.get(13);
		swkDtl[14] = swkList.get(14);
		swkDtl[15] = swkList.get(15);
		swkDtl[16] = swkList.get(16);
		swkDtl[17] = swkList.get(17);
		swkDtl[18] = swkList.get(18);
		swkDtl[19] = swkList.get(19);
		swkDtl[20] = swkList.get(20);
		swkDtl[21] = swkList.get(21);
		swkDtl[22] = swkList.get(22);
		swkDtl[23] = swkList.get(23);
		swkDtl[24] = swkList.get(24);
		swkDtl[25] = swkList.get(25);
		swkDtl[26] = swkList.get(26);
		swkDtl[27] = swkList.get(27);
		swkDtl[28] = swkList.get(28);
		swkDtl[29] = swkList.get(29);

		swkDtl[30] = swkList.get(30);
		// clearanceDebit>clearanceCredit->23
		swkDtl[31] = swkInfoMap.get("dataKbn");
		swkDtl[32] = "1";
		swkDtl[33] = "0";
		swkDtl[38] = "";
		swkDtl[39] = "";
		swkDtl[40] = PROGRAM_ID;
		swkDtl[41] = getLoginUserID();

		// swkKKaiCode takes field 42 of the first line read while it is empty; the exchange and
		// balancing lines built after the reversing lines copy it.
		if (Util.isNullOrEmpty(swkKKaiCode)) {
			swkKKaiCode = swkList.get(42);
		}

		swkDtl[42] = swkList.get(42);
		swkDtl[43] = swkList.get(43);
		swkDtl[44] = swkList.get(44);
		swkDtl[45] = swkList.get(45);
		swkDtl[46] = swkList.get(46);
		swkDtl[47] = swkList.get(47);
		swkDtl[48] = "0";
		swkDtl[49] = "";// 外貨・円貨集計区分
		swkDtl[50] = "";
		swkDtl[51] = "";
		swkDtl[52] = "";// 明細管理プログラムＩＤ
		swkDtl[53] = swkList.get(53);

		if ("23".equals(swkInfoMap.get("dataKbn"))) {
			swkDtl[54] = initInfo.get("FSP_SYU_CODE");
		} else if ("31".equals(swkInfoMap.get("dataKbn"))) {
			swkDtl[54] = initInfo.get("FSR_SYU_CODE");
		} else if ("13".equals(swkInfoMap.get("dataKbn"))) {
			swkDtl[54] = initInfo.get("FSL_SYU_CODE");
		}

		swkDtl[55] = "1";

		return swkDtl;

	}

	/**
	 * @param slipDate (伝票日付)
	 * @param denNo (相殺伝票)
	 * @param gyoNo (相殺行番号)
	 * @return 仕訳情報
	 * @throws IOException
	 */
	private List getSwkData(String slipDate, String denNo, String gyoNo) throws IOException {
		// Blocking GET_SWK_DATA request; returns the server rows, or an empty list after showing
		// the error.
		addSendValues("FLAG", "GET_SWK_DATA");
		addSendValues("SLIP_DATE", slipDate);
		addSendValues("DEN_NO", denNo);
		addSendValues("GYO_NO", gyoNo);

		if (!request(TARGET_SERVLET)) {
			errorHandler(panel.getParentFrame());
			return Collections.EMPTY_LIST;
		}

		return getResultList();

	}

	/**
	 * @param cell
	 * @return 選択された行データ
	 */
	protected String[] getEcxelData(Vector<String> cell) {

		String[] swkDtl = new String[2];

		swkDtl[0] = cell.get(25);// 相殺伝票
		swkDtl[1] = cell.get(26);// 相殺行番号

		return swkDtl;

	}

	/**
	 * 相手科目情報の設定
	 * 
	 * @param list
	 * @return 仕訳情報
	 */
	private List<String[]> setAtInfo(List<String[]> list) {

		// Fills each line's counterpart columns 34 to 37. Lines are grouped by field 7; a "1" line
		// gets fields 8 to 11 of the "0" group only if that group has exactly one line, and every
		// other line likewise takes the single "1" line's codes, with blanks otherwise. Example:
		// one "0" line and three "1" lines: each "1" line gets the "0" line's codes, while the "0"
		// line gets blanks. The arrays are changed in place and returned in the same order.
		List<String[]> atInfoList = new ArrayList<String[]>();
		int creditCount = 0;
		int creditRowCount = 0;
		int debitCount = 0;
		int deditRowCount = 0;
		int i = 0;

		// 貸借区分の件数
		Iterator recordIte = list.iterator();
		while (recordIte.hasNext()) {
			String[] rowData = ((String[]) recordIte.next());
			if ("0".equals(rowData[7])) {
				// 借方の場合
				debitCount++;
				deditRowCount = i;
			} else if ("1".equals(rowData[7])) {
				// 貸方の場合
				creditCount++;
				creditRowCount = i;
			}
			i = i + 1;
		}

		String[] enptiyData = new String[56];
		enptiyData[8] = "";
		enptiyData[9] = "";
		enptiyData[10] = "";
		enptiyData[11] = "";

		String[] debitRowData;
		if (debitCount == 1) {
			debitRowData = list.get(deditRowCount);
		} else {
			debitRowData = enptiyData;
		}

		String[] creditRowData;
		if (creditCount == 1) {
			creditRowData = list.get(creditRowCount);
		} else {
			creditRowData = enptiyData;
		}

		// 相手側の行が1件のみの場合、その科目を設定する
		recordIte = list.iterator();
		i = 0;
		while (recordIte.hasNext()) {
			String[] rowData = ((String[]) recordIte.next());
			if ("1".equals(rowData[7])) {
				rowData[34] = debitRowData[8];
				rowData[35] = debitRowData[9];
				rowData[36] = debitRowData[10];
				rowData[37] = debitRowData[11];
			} else {
				rowData[34] = creditRowData[8];
				rowData[35] = creditRowData[9];
				rowData[36] = creditRowData[10];
				rowData[37] = creditRowData[11];
			}

			atInfoList.add(rowData);
			i = i + 1;
		}

		return atInfoList;
	}

	/**
	 * 得意振込先コード 振込先名称取得処理
	 * 
	 * @param bfield ButtonFieldインスタンス
	 * @return true 処理成功 false 処理失敗
	 */
	boolean getTriSjDate(final TButtonField bfield) {

		try {
			// Looks up the typed transfer-point code for the current customer and cutoff date and
			// refreshes the payment section from it, as setSihaInfo does from initdataMap, but
			// without storing the internal code in hohNaiCode. An empty code clears the name and
			// returns true; a failed request clears the field and returns false; an IOException or
			// parse error is shown and true is still returned.
			String code = Util.avoidNull(bfield.getValue());

			if (Util.isNullOrEmpty(code)) {
				bfield.setNoticeValue("");
				return true;
			}

			// 振込先情報取得
			// network process
			addSendValues("FLAG", "FIND_TRI_SJ");
			addSendValues("KAI_CODE", Util.avoidNull(getLoginUserCompanyCode()));
			addSendValues("TRI_CODE", panel.ctrlCustomerCode.getValue());
			addSendValues("CLOSE_DATE", DateUtil.toYMDString(panel.dtCuttoffDate.getValue()));
			addSendValues("TJK_CODE", code);

			if (!request(TARGET_SERVLET)) {
				errorHandler(panel.getParentFrame());
				bfield.clearOldText();
				bfield.setNoticeValue("");

				panel.txtTransferPointAccountNumber.setText("");

				bfield.getField().requestFocus();
				return false;
			}

			Map<String, String> map = getResult();

			panel.ctrlTransferPointAccountButton.getField().setValue(map.get("TJK_CODE"));
			panel.ctrlTransferPointAccountButton.getNotice().setValue(map.get("FRI_SAKI_NAME"));
			panel.txtTransferPointAccountNumber.setValue(map.get("FRI_SAKI_YKN_NO"));

			String cDate = map.get("SJC_DATE");
			String pDate = map.get("SJP_DATE");

			if ("99".equals(cDate)) {
				panel.numBalanceTermsDateClose.setValue(getWord("C02651"));
			} else {
				panel.numBalanceTermsDateClose.setValue(cDate);
			}

			if ("99".equals(pDate)) {
				panel.numBalanceTermsDailyPayment.setValue(getWord("C02651"));
			} else {
				panel.numBalanceTermsDailyPayment.setValue(pDate);
			}

			panel.numBalanceTermsAfterMonths.setValue(map.get("SJR_MON"));
			panel.ctrlPaymentMethod.getField().setValue(map.get("SIHA_HOU_CODE"));
			panel.ctrlPaymentMethod.getNotice().setValue(map.get("HOH_NAME"));

			String naiKbn = map.get("HOH_NAI_CODE");

			if ("11".equals(naiKbn) || "17".equals(naiKbn) || "99".equals(naiKbn)) {
				panel.ctrlDrawingAccount.setEditable(false);
				panel.ctrlDrawingAccount.getButton().setEnabled(false);
				panel.txtDrawingAccountNumber.setEditable(false);

			} else {
				panel.ctrlDrawingAccount.getField().setValue(map.get("FURI_CBK_CODE"));
				panel.ctrlDrawingAccount.getNotice().setValue(map.get("FRI_DASI_NAME"));
				panel.txtDrawingAccountNumber.setValue(map.get("FRI_DASI_YKN_NO"));
			}

			if ("10".equals(map.get("SIHA_KBN"))) {
				panel.cmbPaymentDivisionTemporaryOntime.getComboBox().setSelectedIndex(0);
			} else {
				panel.cmbPaymentDivisionTemporaryOntime.getComboBox().setSelectedIndex(1);
			}

			String sihaDate = map.get("SIHA_DATE");
			if (Util.isNullOrEmpty(sihaDate) || "".equals(sihaDate)) {
				panel.ctrlPaymentDueDate.setValue(null);
			} else {
				panel.ctrlPaymentDueDate.setValue(DateUtil.toYMDDate(sihaDate));
			}

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		} catch (ParseException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

		return true;
	}

	/**
	 * 支払情報 支払方法コード 支払方法名称取得処理
	 * 
	 * @param bfield ButtonFieldインスタンス
	 * @return true 処理成功 false 処理失敗
	 */
	boolean getHohDate(final TButtonField bfield) {

		try {

			// Looks up the typed payment-method code; the returned internal code replaces
			// hohNaiCode. For "11", "17" and "99" the drawing account is cleared and locked,
			// otherwise it is cleared and unlocked, so any change of method means the drawing
			// account must be chosen again.
			String code = Util.avoidNull(bfield.getValue());

			if (Util.isNullOrEmpty(code)) {
				bfield.setNoticeValue("");
				return true;
			}

			// 支払方法名称、内部コードを取得
			// network process
			addSendValues("FLAG", "FIND_AP_HOH");
			addSendValues("KAI_CODE", Util.avoidNull(getLoginUserCompanyCode()));
			addSendValues("HOH_HOH_CODE", code);

			if (!request(TARGET_SERVLET)) {

				errorHandler(panel.getParentFrame());
				bfield.clearOldText();
				bfield.setNoticeValue("");

				bfield.getField().requestFocus();

				return false;
			}

			Map<String, String> map = getResult();

			bfield.setNoticeValue(map.get("shihahohName"));
			hohNaiCode = map.get("hohnaicode");

			if ("11".equals(hohNaiCode) || "17".equals(hohNaiCode) || "99".equals(hohNaiCode)) {
				panel.ctrlDrawingAccount.setValue("");
				panel.ctrlDrawingAccount.setNoticeValue("");
				panel.txtDrawingAccountNumber.setText("");
				panel.ctrlDrawingAccount.setEditable(false);
				panel.ctrlDrawingAccount.getButton().setEnabled(false);
			} else {
				// 振込元口座をクリアして入力可能にする
				panel.ctrlDrawingAccount.setValue("");
				panel.ctrlDrawingAccount.setNoticeValue("");
				panel.txtDrawingAccountNumber.setText("");

				panel.ctrlDrawingAccount.setEditable(true);
				panel.ctrlDrawingAccount.getButton().setEnabled(true);
			}

			bfield.requestFocus();

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

		return true;
	}

	/**
	 * 支払情報 振込元口座名 名称取得処理
	 * 
	 * @param bfield bfield ButtonFieldインスタンス
	 * @param txtField txtField TextFieldインスタンス
	 * @param cbkFlg cbkFlg 更新フラグ
	 * @return true 処理成功 false 処理失敗
	 */
	boolean getCbkName(final TButtonField bfield, final TTextField txtField, String cbkFlg) {

		try {

			// Looks up a bank account's name and number for the given field with FIND_CBKNAME; an
			// empty code clears both, and a failed request clears them, refocuses the field and
			// returns false.
			String code = Util.avoidNull(bfield.getValue());

			if (Util.isNullOrEmpty(code)) {
				bfield.setNoticeValue("");
				txtField.setText("");
				return true;
			}

			// network process
			addSendValues("FLAG", "FIND_CBKNAME");
			addSendValues("KAI_CODE", Util.avoidNull(getLoginUserCompanyCode()));
			addSendValues("CBK_FLAG", cbkFlg);
			addSendValues("CBK_CODE", code);

			if (!request(TARGET_SERVLET)) {

				errorHandler(panel.getParentFrame());
				bfield.clearOldText();
				bfield.setNoticeValue("");
				txtField.setText("");

				bfield.getField().requestFocus();
				return false;
			}

			Map<String, String> map = getResult();

			bfield.setNoticeValue(map.get("CBK_NAME"));
			txtField.setText(map.get("CBK_YKN_NO"));

			bfield.getField().requestFocus();

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

		return true;
	}

	/**
	 * 振込先口座
	 */
	void setTransferPoint() {

		// Opens the transfer-point reference dialog for the current company and customer; an
		// existing code is searched first, only a confirmed choice replaces the code and name, and
		// focus returns to the field either way.
		try {

			// 画面クラス生成
			REFDialogCtrl Refdialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.TRI_SJ_MST);
			Refdialog.setKaiCode(super.getLoginUserCompanyCode());
			Refdialog.setTriCode(panel.ctrlCustomerCode.getValue());

			if (!Util.isNullOrEmpty(panel.ctrlTransferPointAccountButton.getValue())) {
				Refdialog.setCode(String.valueOf(panel.ctrlTransferPointAccountButton.getValue()));
				Refdialog.searchData(false);
			}
			Refdialog.show();

			if (Refdialog.isSettle()) {
				String info[] = Refdialog.getCurrencyInfo();
				panel.ctrlTransferPointAccountButton.setValue(info[0]);
				panel.ctrlTransferPointAccountButton.setNoticeValue(info[1]);
			}

			panel.ctrlTransferPointAccountButton.getField().requestFocus();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 支払方法
	 */
	void setPayment() {

		try {
			// 画面クラス生成
			REFDialogCtrl refdialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.PAMENTER);
			refdialog.setKaiCode(super.getLoginUserCompanyCode());

			if (!Util.isNullOrEmpty(panel.ctrlPaymentMethod.getValue())) {
				refdialog.setCode(String.valueOf(panel.ctrlPaymentMethod.getValue()));
				refdialog.searchData(false);
			}

			refdialog.show();
			if (refdialog.isSettle()) {
				String info[] = refdialog.getCurrencyInfo();
				panel.ctrlPaymentMethod.setValue(info[0]);
			}

			panel.ctrlPaymentMethod.getField().requestFocus();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 振込先口座設定
	 * 
	 * @param bfield ButtonFieldインスタンス
	 * @param txtField TextFieldインスタンス
	 */
	void setBankCode(TButtonField bfield, TTextField txtField) {

		try {
			// Bank reference dialog with FB class 2; a confirmed choice fills the code, the name
			// from index 1 and the account number from index 2.
			REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.AP_CBK_MST);
			dialog.setFbkFbKbn(2);
			dialog.setKaiCode(Util.avoidNull(getLoginUserCompanyCode()));

			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {
				String info[] = dialog.getCurrencyInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				txtField.setValue(info[2]);
			}

			bfield.getField().requestFocus();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 振込元口座設定
	 * 
	 * @param bfield ButtonFieldインスタンス
	 * @param txtField TextFieldインスタンス
	 */
	void drawingbankSearch(TButtonField bfield, TTextField txtField) {

		try {
			REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), REFDialogCtrl.AP_CBK_MST);
			dialog.setKaiCode(getLoginUserCompanyCode());
			// The FB class depends on the stored payment method: internal code "13" uses 1, any
			// other value 2.
			if ("13".equals(hohNaiCode)) {
				dialog.setFbkFbKbn(1);
			} else {
				dialog.setFbkFbKbn(2);
			}

			if (!Util.isNullOrEmpty(bfield.getValue())) {
				dialog.setCode(String.valueOf(bfield.getValue()));
				dialog.searchData(false);
			}

			dialog.show();

			if (dialog.isSettle()) {
				String info[] = dialog.getCurrencyInfo();
				bfield.setValue(info[0]);
				bfield.setNoticeValue(info[1]);
				txtField.setValue(info[2]);
			}

			bfield.getField().requestFocus();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 振込元口座名取得処理
	 * 
	 * @param bfield ButtonFieldインスタンス
	 * @param txtField TextFieldインスタンス
	 * @param cbkFlg 更新フラグ
	 * @return true 処理成功 false 処理失敗
	 */
	boolean getFuridasiCbkName(final TButtonField bfield, final TTextField txtField, String cbkFlg) {

		try {

			// Like getCbkName but with flag FIND_FRIDASI_NAME, plus CBK_OUT_FB_KBN "1" when the
			// stored internal payment code is "13".
			String code = Util.avoidNull(bfield.getValue());

			if (Util.isNullOrEmpty(code)) {
				bfield.setNoticeValue("");
				txtField.setText("");
				return true;
			}

			// network process
			addSendValues("FLAG", "FIND_FRIDASI_NAME");
			addSendValues("KAI_CODE", Util.avoidNull(getLoginUserCompanyCode()));
			addSendValues("CBK_FLAG", cbkFlg);
			addSendValues("CBK_CODE", code);

			if ("13".equals(hohNaiCode)) {
				addSendValues("CBK_OUT_FB_KBN", "1");
			}

			if (!request(TARGET_SERVLET)) {

				errorHandler(panel.getParentFrame());
				bfield.clearOldText();
				bfield.setNoticeValue("");
				txtField.setText("");

				bfield.getField().requestFocus();

				return false;
			}

			Map<String, String> map = getResult();

			bfield.setNoticeValue(map.get("CBK_NAME"));
			txtField.setText(map.get("CBK_YKN_NO"));

			bfield.getField().requestFocus();

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

		return true;
	}

	/**
	 * 相殺伝票画面設定
	 * 
	 * @param strSlipCode
	 */
	void setModifySlipData(final String strSlipCode) {

		// Loads an existing offset slip in two asynchronous steps: this request fetches its header
		// into initdataMap and fills the header, receipt and payment sections, then
		// setModifySlipDataAfter fetches its lines.
		addSendValues("FLAG", "GET_HEADER_DATE");
		addSendValues("KAI_CODE", super.getLoginUserCompanyCode());
		addSendValues("SLIP_CODE", strSlipCode);

		addSendValues("OPERATION", operation);

		// SYS_KBN of the slip already on screen is sent only when one was being modified.
		if ("modifySlip".equals(operation)) {
			addSendValues("SYS_KBN", Util.avoidNull(initdataMap.get("SYS_KBN")));
		} else {
			addSendValues("SYS_KBN", "");
		}

		addSendValues("PROGRAM_ID", PROGRAM_ID);
		addSendValues("OLD_SLIP_CODE", oldDenNo);

		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			public void after(boolean isSuccess) {

				try {

					if (!isSuccess) {
						// 画面表示
						errorHandler();
						resetPanel();
						return;
					}

					initdataMap = getResult();

					// 画面にDILOG選択データ表示
					panel.dtClearanceSlipDate.setValue(DateUtil.toYMDDate(initdataMap.get("DEN_DATE")));
					// The cutoff date is read from the first 10 characters of the stored
					// description, which getSwkInfoMap starts with the cutoff date string.
					panel.dtCuttoffDate.setValue(DateUtil.toYMDDate(StringUtil.leftBX(initdataMap.get("SWK_TEK"), 10)));
					panel.ctrlCustomerCode.setValue(initdataMap.get("TRI_CODE"));
					panel.txtCustomerName.setValue(initdataMap.get("TRI_NAME"));
					panel.numSlipModifyNumberOfTimes.setValue(initdataMap.get("UPD_CNT"));
					curCode = initdataMap.get("CUR_CODE");

					// 入金情報
					setNyuInfo(true);
					// 支払情報
					setSihaInfo(true);

					// 入金・振込金額・消込金額
					initFooter();
					// Totals are zeroed and the rate fetched for the slip's currency before its
					// lines are loaded.
					initAmount();

					setLatestRate();

					setModifySlipDataAfter();

				} catch (Exception e) {
					errorHandler(e);
				}

			}
		});

	}

	/**
	 * 画面表示情報を設定
	 */
	private void setModifySlipDataAfter() {

		// Fetches the slip's lines with GET_SETTLE; the cutoff date goes out in YMDHMS form,
		// unlike the YMD form of the other requests.
		addSendValues("FLAG", "GET_SETTLE");
		addSendValues("KAI_CODE", super.getLoginUserCompanyCode());
		addSendValues("CLOSE_DATE", DateUtil.toYMDHMSString(panel.dtCuttoffDate.getValue()));
		addSendValues("TRI_CODE", panel.ctrlCustomerCode.getValue());
		addSendValues("CUR_CODE", curCode);
		addSendValues("DEN_NO", panel.ctrlSlipNumber.getValue());
		addSendValues("prgId", PROGRAM_ID);

		requestAsync(TARGET_SERVLET, new TAsyncListener() {

			public void after(boolean isSuccess) {

				try {

					if (!isSuccess) {
						errorHandler();
						resetPanel();
						return;
					}
					// 画面にDILOG選択データ表示
					setTableData(setListData(getResultList()));

					// The amounts are reset after the table is set, so flag 2 sums only the checked
					// rows of the loaded slip, starting from zero.
					initAmount();
					ssCbxChangedAll(2);
					calcTotalAmount();

					setHeaderButton(1);// 得意先選択後のボタン設定
					// Delete becomes available only for a loaded slip, and the operation switches
					// to modifySlip so later loads and the settle send that slip's SYS_KBN.
					panel.btnDelete.setEnabled(true);
					operation = "modifySlip";

				} catch (Exception e) {
					errorHandler(e);
				}

			}
		});

	}

	/**
	 * @return 検証結果
	 */
	boolean isPayDate() {

		// Sends the entered payment date and division to GET_BUSINESS_DATE and compares the
		// returned SIHA_DATE with the entered one; any difference shows a warning chosen by the
		// division and returns false. On IOException or a parse error the error is shown and true
		// is returned.
		try {
			// network process
			addSendValues("FLAG", "GET_BUSINESS_DATE");
			addSendValues("KAI_CODE", super.getLoginUserCompanyCode());
			addSendValues("CLOSE_DATE", DateUtil.toYMDString(panel.ctrlPaymentDueDate.getValue()));

			int division = panel.cmbPaymentDivisionTemporaryOntime.getComboBox().getSelectedIndex();
			addSendValues("DIVISION", String.valueOf(division));

			if (!request(TARGET_SERVLET)) {
				errorHandler(panel.getParentFrame());
				return false;
			}

			Map<String, String> map = getResult();

			String oldDate = DateUtil.toYMDString(panel.ctrlPaymentDueDate.getValue());
			String newDate = DateUtil.toYMDString(DateUtil.toYMDDate(map.get("SIHA_DATE")));

			// 前と後が一致しないの場合
			if (!oldDate.equals(newDate)) {
				// 選択した支払日は銀行営業日ではない場合
				if (division == 0) {
					showMessage(panel.getParentFrame(), "W00268");
				} else {
					showMessage(panel.getParentFrame(), "W00269");
				}
				panel.ctrlPaymentDueDate.requestTextFocus();
				return false;
			}

			return true;

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return true;
		} catch (ParseException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
			return true;
		}
	}

	/**
	 * 支払予定日を取得して設定する
	 */
	void setSihaDate() {

		// Asks the server for the payment date of the current customer and transfer point; the
		// base date is the cutoff date for division 0 and the slip date otherwise.
		try {

			// network process
			addSendValues("FLAG", "GET_SIHA_DATE");
			addSendValues("KAI_CODE", super.getLoginUserCompanyCode());
			addSendValues("TRI_CODE", Util.avoidNull(panel.ctrlCustomerCode.getValue()));
			addSendValues("TRI_SJ_CODE", Util.avoidNull(panel.ctrlTransferPointAccountButton.getField().getValue()));

			int division = panel.cmbPaymentDivisionTemporaryOntime.getComboBox().getSelectedIndex();
			addSendValues("DIVISION", String.valueOf(division));

			if (division == 0) {
				addSendValues("CLOSE_DATE", DateUtil.toYMDString(panel.dtCuttoffDate.getValue()));
			} else {
				addSendValues("CLOSE_DATE", DateUtil.toYMDString(panel.dtClearanceSlipDate.getValue()));
			}

			if (!request(TARGET_SERVLET)) {
				errorHandler(panel.getParentFrame());
				return;
			}

			Map<String, String> map = getResult();

			panel.ctrlPaymentDueDate.setValue(DateUtil.toYMDDate(map.get("SIHA_DATE")));

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		} catch (ParseException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 得意先コード 得意先情報取得処理
	 * 
	 * @param triCode
	 * @return 取引先情報
	 * @throws IOException
	 */
	private boolean getInitTriSjMastDate(String triCode) throws IOException {

		// network process
		addSendValues("FLAG", "FIND_INIT_DATA");
		// Loads the customer master for the cutoff date into initdataMap, which setNyuInfo,
		// setSihaInfo and the SYS_KBN reads use; on failure initdataMap keeps its previous value
		// and false is returned.
		addSendValues("KAI_CODE", super.getLoginUserCompanyCode());
		addSendValues("TRI_CODE", triCode);
		addSendValues("CLOSE_DATE", DateUtil.toYMDString(panel.dtCuttoffDate.getValue()));

		if (!request(TARGET_SERVLET)) {
			// 画面表示
			errorHandler(panel.getParentFrame());
			panel.dtClearanceSlipDate.requestTextFocus();
			return false;
		}

		initdataMap = getResult();
		return true;

	}

	/**
	 * タイトル：伝票日付のチェック
	 * 
	 * @return 伝票日付が未入力の場合、trueを返します。
	 *         <p>
	 *         <b>該当しない場合、<tt>false</tt>を返します。</b>
	 */
	private boolean isNullOrEmptySlipDate() {

		if (Util.isNullOrEmpty(panel.dtClearanceSlipDate.getValue())) { // 未入力

			// 次のメッセージを表示します。
			super.showMessage(panel, "W00034", "C00599");

			// フォーカスを伝票日付に設定
			panel.dtClearanceSlipDate.requestTextFocus();

			return true;
		}

		return false;
	}

	/**
	 * パネルの入力チェック
	 * 
	 * @return true 入力OK,false 入力NG
	 * @throws IOException
	 */
	private boolean checkPanel() throws IOException {
		// 伝票日付未入力のチェック
		if (isNullOrEmptySlipDate()) {
			// Checks run in order: slip date entered, slip date accepted by the server for closing
			// and fiscal period, then the fields that the debit/credit balance requires; each
			// failure shows one message, focuses the field and returns false.
			return false;
		}

		Map<String, String> dateMap = checkSlipDate();

		// A null result is handled like a closing-date error; checkSlipDate returns an empty map
		// when its request fails.
		if (dateMap != null) {
			if ("wrong".equals(dateMap.get("close"))) {
				super.showMessage(panel, "W00138");
				panel.dtClearanceSlipDate.requestTextFocus();
				return false;
			}
			if ("wrong".equals(dateMap.get("fiscal"))) {
				super.showMessage(panel, "W00139");
				panel.dtClearanceSlipDate.requestTextFocus();
				return false;
			}

			// 支払
			if (debitAmount.compareTo(creditAmount) == -1) {

				// Payment side (debit total below credit total): transfer point and payment method
				// are required, the drawing account only while editable, then the payment date,
				// its isPayDate server check and its order against the slip date via
				// Util.isSmallerThenByYMD.
				if (Util.isNullOrEmpty(panel.ctrlTransferPointAccountButton.getValue())) {
					super.showMessage(panel, "I00002", "C00788");
					panel.ctrlTransferPointAccountButton.requestTextFocus();
					return false;
				}

				if (Util.isNullOrEmpty(panel.ctrlPaymentMethod.getValue())) {
					super.showMessage(panel, "I00002", "C00233");
					panel.ctrlPaymentMethod.requestTextFocus();
					return false;
				}

				if (panel.ctrlDrawingAccount.isEditable() && Util.isNullOrEmpty(panel.ctrlDrawingAccount.getValue())) {
					super.showMessage(panel, "I00002", "C00680");
					panel.ctrlDrawingAccount.requestTextFocus();
					return false;
				}

				if (Util.isNullOrEmpty(panel.ctrlPaymentDueDate.getValue())) {
					super.showMessage(panel, "I00002", "C01100");
					panel.ctrlPaymentDueDate.requestFocus();
					return false;
				}

				if (!isPayDate()) {
					return false;
				}

				// 支払日と伝票日付チェック
				if (!Util.isSmallerThenByYMD(panel.dtClearanceSlipDate.getValue(), panel.ctrlPaymentDueDate.getValue())) {
					super.showMessage(panel, "W00149", "", "C01203", "C01100");
					panel.ctrlPaymentDueDate.requestFocus();
					return false;
				}

				// 入金
			} else if (debitAmount.compareTo(creditAmount) == 1) {

				// Receipt side: transfer account and receipt date are required and the receipt
				// date is checked against the slip date; equal totals need no extra fields.
				if (Util.isNullOrEmpty(panel.ctrlTransferAccount.getValue())) {
					super.showMessage(panel, "I00002", "C00683");
					panel.ctrlTransferAccount.requestTextFocus();
					return false;
				}

				if (Util.isNullOrEmpty(panel.ctrlCashInDueDate.getValue())) {
					super.showMessage(panel, "I00002", "C01273");
					panel.ctrlCashInDueDate.requestTextFocus();
					return false;
				}

				// 入金日と伝票日付チェック
				if (!Util.isSmallerThenByYMD(panel.dtClearanceSlipDate.getValue(), panel.ctrlCashInDueDate.getValue())) {
					super.showMessage(panel, "W00149", "", "C01203", "C01273");

					panel.ctrlCashInDueDate.requestFocus();
					return false;
				}
			}

			return true;
		} else {
			super.showMessage(panel, "W00138");
			panel.dtClearanceSlipDate.requestTextFocus();
			return false;
		}
	}

	/**
	 * 伝票日付のチェック処理
	 * 
	 * @return チェック結果
	 * @throws IOException
	 */
	private Map<String, String> checkSlipDate() throws IOException {

		// clientと送信情報を設定する
		addSendValues("FLAG", "CHEAK_SLIP_DATE");
		// Sends the slip date with CHK_CLOSE_ENTRY "0"; checkPanel rejects the date when the
		// result's close or fiscal entry is "wrong".
		addSendValues("KAI_CODE", super.getLoginUserCompanyCode());

		// 伝票日付をYMD形式文字列にして設定する
		String strSlipDate = DateUtil.toYMDString(panel.dtClearanceSlipDate.getValue());
		addSendValues("SLIP_DATE", strSlipDate);
		addSendValues("CHK_CLOSE_ENTRY", "0");

		// requestにより、サーバーにアクセスを行い、内部データを取り込む
		if (!request(TARGET_SERVLET)) {
			// 画面表示
			errorHandler(panel);
			return new HashMap<String, String>();
		}

		return getResult();
	}

	/**
	 * @return 仕訳日用会計期間
	 * @throws IOException
	 */
	private Map<String, String> getFiscalDate() throws IOException {

		// Returns FISCAL_YEAR and FISCAL_MON for the slip date, or an empty map after an error, in
		// which case the journal lines get null period fields.
		addSendValues("FLAG", "GET_FISCAL");
		addSendValues("KAI_CODE", super.getLoginUserCompanyCode());

		// 伝票日付をYMD形式文字列にして設定する
		String strSlipDate = DateUtil.toYMDString(panel.dtClearanceSlipDate.getValue());
		addSendValues("SLIP_DATE", strSlipDate);

		// requestにより、サーバーにアクセスを行い、内部データを取り込む
		if (!request(TARGET_SERVLET)) {
			// 画面表示
			errorHandler(panel.getParentFrame(), "E00015");
			return new HashMap<String, String>();
		}

		return getResult();
	}
}
