/*
 * Drives the accounts-receivable posting slip screen. The header holds one receivable amount, and
 * the offsetting rows are kept client-side in detailRows as String arrays indexed by the COL_
 * constants, with three hidden payable values from COL_AP. Each server action sets values with
 * addSendValues, calls request(TARGET_SERVLET), then reads getResult or getResultObject.
 * refreshJournal redraws the table and sumTotal recomputes the totals, and settling needs a zero
 * debit-credit difference. oldDenNo carries a slip held for modification to the next INIT or load
 * request, and the three digit fields decide how amounts are formatted.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import java.awt.Frame;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.common.ui.AR0020AccountsPayableBalanceListDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputPatternSarchDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputSeachDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.account.gl.entity.ArHeader;
import jp.co.zaltefen.trans.account.gl.entity.Detail;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AR_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 売掛計上伝票入力(AR0010)の画面コントロール.
 * <p>
 * ヘッダ(得意先、請求区分、振込口座、請求額、売掛科目)と明細(売上などの行)を入力し、サーブレットの FLAG で処理を選ぶ:
 * INIT_CHECK/INIT(起動)、名称の取得、initByCurCode(金額計算)、checkSlipDate/checkSlip(確定前のチェック)、
 * modifySlip/copySlip と FIND_SWKDTL(伝票の読込)、DELETE_SLIP、SETTLE(登録)、JOURNAL_DICTIONARY(仕訳辞書)、
 * REPORT/EXCEL(伝票と請求書). 登録ではヘッダの売掛の行(自動仕訳区分 1)を明細の後に加える.
 */
public class AR0010AccountsReceivableAppropriateSlipInputInstructionPanelCtrl extends TPanelCtrlBase {

	/** サーブレット */
	protected static final String TARGET_SERVLET = "AR0010AccountsReceivableAppropriateServlet";

	/** プログラムID */
	protected static final String PROGRAM_ID = "AR0010";

	/** 伝票種別 */
	protected static final String DEN_SYU_CODE = "031";

	/** データ区分 */
	protected static final String DATA_KBN = "31";

	/** 一覧の列数 */
	protected static final int COLUMNS = 47;

	/** 列: 貸借 */
	protected static final int COL_DC = 0;

	/** 列: 計上会社 */
	protected static final int COL_KAI = 1;

	/** 列: 部門(次の列は名称. 科目・補助・内訳・取引先・社員も同じ) */
	protected static final int COL_DEP = 2;

	/** 列: 科目 */
	protected static final int COL_KMK = 4;

	/** 列: 補助科目 */
	protected static final int COL_HKM = 6;

	/** 列: 内訳科目 */
	protected static final int COL_UKM = 8;

	/** 列: 通貨 */
	protected static final int COL_CUR = 10;

	/** 列: 税区分(次の列は名称) */
	protected static final int COL_ZEI = 11;

	/** 列: レート */
	protected static final int COL_RATE = 13;

	/** 列: 税込(1)/税抜(0) */
	protected static final int COL_ZEI_KBN = 15;

	/** 列: 入力消費税額 */
	protected static final int COL_IN_ZEI = 16;

	/** 列: 邦貨金額 */
	protected static final int COL_KIN = 17;

	/** 列: 邦貨消費税額 */
	protected static final int COL_ZEI_KIN = 18;

	/** 列: 行摘要コード */
	protected static final int COL_TEK_CODE = 22;

	/** 列: 行摘要 */
	protected static final int COL_TEK = 23;

	/** 列: 取引先 */
	protected static final int COL_TRI = 24;

	/** 列: 社員 */
	protected static final int COL_EMP = 26;

	/** 列: 管理1(コードと名称の組が管理6まで続く) */
	protected static final int COL_KNR = 28;

	/** 列: 発生日 */
	protected static final int COL_HAS_DATE = 40;

	/** 列: 非会計明細1(3まで続く) */
	protected static final int COL_HM = 41;

	/** 列: 入力金額 */
	protected static final int COL_IN_KIN = 44;

	/** 列(表示しない): 貸借区分の値 */
	protected static final int COL_DC_VALUE = 45;

	/** 行の値(表示しない): 買掛残高の伝票日付・伝票番号・行番号 */
	protected static final int COL_AP = 47;

	/** 行の値の数 */
	protected static final int ROW_LENGTH = 50;

	/** 処理: 新規 */
	protected static final String OP_INSERT = "insertSlip";

	/** 処理: 修正 */
	protected static final String OP_MODIFY = "modifySlip";

	/** 処理: 複写 */
	protected static final String OP_COPY = "copySlip";

	/** 一覧の列名の単語ID(パネルの列と同じ順) */
	protected static final String[] TITLE_IDS = { "C00570", "C01052", "C00698", "C00467", "C00572", "C00077",
		"C00890", "C00487", "C00603", "C00024", "C00312", "C00573", "C00774", "C01554", "C00123", "C00665", "C01555",
		"C01556", "C01557", "C00674", "C01558", "C01559", "C01560", "C00119", "C00786", "C00408", "C00697", "C00246",
		"C01561", "C01025", "C01562", "C01027", "C01563", "C01029", "C01564", "C01031", "C01565", "C01033", "C01566",
		"C01035", "C00431", "C01291", "C01292", "C01293", "C00574" };

	/** パネル */
	protected AR0010AccountsReceivableAppropriateSlipInputInstructionPanel panel;

	/** 処理区分 */
	protected String operation = OP_INSERT;

	/** 排他中の伝票番号 */
	protected String oldDenNo = "";

	/** 基軸通貨 */
	protected String baseCurrencyCode;

	/** 基軸通貨の小数点以下桁数 */
	protected int baseDigit;

	/** 請求通貨の小数点以下桁数 */
	protected int headerDigit;

	/** 明細通貨の小数点以下桁数 */
	protected int detailDigit;

	/** 起動時の取得データ */
	protected Map initMap = new HashMap();

	/** 明細行の値(一覧の行と同じ順) */
	protected List<String[]> detailRows = new ArrayList<String[]>();

	/** 選択中の明細行(-1 は新しい行) */
	protected int currentRow = -1;

	/**
	 * コンストラクタ
	 */
	public AR0010AccountsReceivableAppropriateSlipInputInstructionPanelCtrl() {
		// Base currency and its digits come from the login company; header and detail digits start
		// equal to them and change only when another currency is chosen.
		baseCurrencyCode = TClientLoginInfo.getCompanyInfo().getBaseCurrencyCode();
		baseDigit = TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit();
		headerDigit = baseDigit;
		detailDigit = baseDigit;
		// The panel must exist before init runs, because init and everything it calls read and
		// write panel fields.
		panel = new AR0010AccountsReceivableAppropriateSlipInputInstructionPanel(this);
		init();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	// ---------------------------------------------------------------- 起動・クリア

	/**
	 * 起動時チェックと初期値の取得
	 */
	protected void init() {
		// Startup sends INIT_CHECK first; a failed request or a non-empty ERROR_CODE disables the
		// slip and row buttons and stops, so no initial values are fetched.
		try {
			addSendValues("FLAG", "INIT_CHECK");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("USR_ID", getLoginUserID());
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				lockPanel();
				return;
			}
			String errorCode = Util.avoidNull(getResult().get("ERROR_CODE"));
			if (!Util.isNullOrEmpty(errorCode)) {
				showMessage(panel, errorCode);
				lockPanel();
				return;
			}
			// Initial values must be loaded before clearing, because clearSlip reads the close
			// date, department and invoice flags from initMap.
			requestInitial();
			clearSlip();
		} catch (IOException e) {
			// An IOException is reported, but the buttons stay enabled.
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 初期値(締め日、部門、請求区分など)を取得する. 排他中の伝票はここで解除される.
	 *
	 * @throws IOException
	 */
	protected void requestInitial() throws IOException {
		// Sends the current oldDenNo as denNoOld together with slip type and data division; when
		// the request fails, initMap and oldDenNo keep their previous values.
		addSendValues("FLAG", "INIT");
		addSendValues("KAI_CODE", getLoginUserCompanyCode());
		addSendValues("USR_CODE", getLoginUserID());
		addSendValues("PRG_ID", PROGRAM_ID);
		addSendValues("denNoOld", oldDenNo);
		addSendValues("denSyuCode", DEN_SYU_CODE);
		addSendValues("dataKbn", DATA_KBN);
		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
			return;
		}
		initMap = getResult();
		// Cleared only after a successful request, so the next call does not send the same number
		// again.
		oldDenNo = "";
		// Column settings come from the fresh initial data; btnDisplaySetting applies the same map
		// again later.
		panel.setJournalTableColumn(initMap);
	}

	/**
	 * 起動できないときは伝票を入力できなくする
	 */
	protected void lockPanel() {
		// Seven buttons are disabled: new, modify, copy, delete, settle, new row and settle row;
		// the other buttons are left as they are.
		for (javax.swing.JButton button : new javax.swing.JButton[] { panel.btnNewSlip, panel.btnModifySlip,
			panel.btnCopySlip, panel.btnDeleteSlip, panel.btnSettleSlip, panel.btnNewRow, panel.btnSettleRow }) {
			button.setEnabled(false);
		}
	}

	/**
	 * 伝票をクリアして新規入力の状態にする
	 */
	protected void clearSlip() {
		// Returning to insert makes getHeaderArray send no slip number and makes settle send
		// insertSlip.
		operation = OP_INSERT;
		panel.ctrlSlipNumber.setValue("");
		panel.numNumberOfSlipModify.setValue(0);
		// The slip date starts at the close date from initMap, or today when that date is missing
		// or cannot be parsed.
		panel.dtSlipDate.setValue(getCloseDate());
		panel.ctrlHeaderAppropriateDepartment.setValue(Util.avoidNull(initMap.get("DEP_CODE")));
		panel.ctrlHeaderAppropriateDepartment.setNoticeValue(Util.avoidNull(initMap.get("DEP_NAME_S")));
		panel.ctrlHeaderItemUnit.clearCode();
		panel.ctrlHeaderCustomer.clear();
		panel.ctrlTransferAccount.clear();
		panel.ctrlInvoiceForm.clear();
		panel.ctrlInvoiceNo.setValue("");
		// The invoice number is editable only when NHS_SEI_NO_INP_KBN is "1"; any other value,
		// including a missing one, locks it.
		panel.ctrlInvoiceNo.setEditable("1".equals(initMap.get("NHS_SEI_NO_INP_KBN")));
		panel.dtCashInDueDate.setValue(null);
		panel.ctrlSlipOutline.clear();
		panel.ctrlHeaderCurrency.setValue(baseCurrencyCode);
		panel.ctrlHeaderCurrency.setNoticeValue("");
		headerDigit = baseDigit;
		// The base currency means rate 1, shown with four decimals by formatRate.
		panel.numHeaderRate.setValue(formatRate(BigDecimal.ONE));
		panel.numInvoiceAmount.setValue("0");
		panel.numHeaderJapaneseCurrencyAmount.setValue("0");
		panel.chkClosingEntry.setSelected(false);
		panel.numClosingAccountsStage.setValue("");
		panel.numClosingAccountsStage.setEditable(false);
		panel.chkSlipPrintStop.setSelected(false);
		// Invoice output is checked by default only when NHS_SEI_KBN is "1".
		panel.chkMakeInvoice.setSelected("1".equals(initMap.get("NHS_SEI_KBN")));
		// Rows are emptied and the table redrawn before clearDetail, so the totals reflect the
		// header amount just reset to 0, and the detail fields copy the header values set above.
		detailRows.clear();
		refreshJournal();
		clearDetail();
		// Delete becomes available again only through updateSlip after a successful load.
		panel.btnDeleteSlip.setEnabled(false);
		panel.dtSlipDate.requestTextFocus();
	}

	/**
	 * @return 締め日(取得できなければ今日)
	 */
	protected Date getCloseDate() {
		// A ParseException from a malformed CLOSE_DATE is swallowed, so the caller always gets a
		// date.
		try {
			String closeDate = Util.avoidNull(initMap.get("CLOSE_DATE"));
			if (!Util.isNullOrEmpty(closeDate)) {
				return DateUtil.toYMDDate(closeDate);
			}
		} catch (ParseException e) {
			// 日付でなければ今日
		}
		return Util.getCurrentDate();
	}

	/**
	 * 明細の入力欄をクリアする(売掛の相手の貸方の行)
	 */
	protected void clearDetail() {
		// -1 makes the next settleRowSlip append a row instead of replacing one.
		currentRow = -1;
		// A new row starts on the credit side; sumTotal counts the header receivable as debit.
		panel.rdoCredit.setSelected(true);
		panel.ctrlAppropriateCompany.setValue(getLoginUserCompanyCode());
		panel.ctrlAppropriateCompany.setNoticeValue("");
		// Department, currency, rate, customer and occurrence date default to the header values,
		// so the header fields must already be set when this runs.
		panel.ctrlDetailAppropriateDepartment.setValue(panel.ctrlHeaderAppropriateDepartment.getValue());
		panel.ctrlDetailAppropriateDepartment.setNoticeValue(panel.ctrlHeaderAppropriateDepartment.getNoticeValue());
		panel.ctrlDetailItemUnit.clearCode();
		panel.ctrlDetailCurrency.setValue(panel.ctrlHeaderCurrency.getValue());
		// The detail digits follow the header currency copied just above.
		detailDigit = headerDigit;
		panel.numDetailRate.setValue(panel.numHeaderRate.getValue());
		panel.ctrlTaxDivision.clear();
		panel.rdoTaxExclusive.setSelected(true);
		panel.numInputAmount.setValue("0");
		panel.numInputConsumptionTaxAmount.setValue("0");
		panel.numDetailJapaneseCurrencyAmount.setValue("0");
		panel.ctrlRowOutline.clear();
		panel.ctrlDetailCustomer.setValue(panel.ctrlHeaderCustomer.getValue());
		panel.ctrlDetailCustomer.setNoticeValue(panel.ctrlHeaderCustomer.getNoticeValue());
		panel.ctrlEmployee.clear();
		// All six management fields are cleared through the array built by getManagementFields.
		for (TButtonField field : getManagementFields()) {
			field.clear();
		}
		panel.dtOccurrenceDate.setValue(panel.dtSlipDate.getValue());
		// The row buttons stay disabled until a row is chosen in the list.
		panel.btnCopyRow.setEnabled(false);
		panel.btnDeleteRow.setEnabled(false);
		panel.btnUp.setEnabled(false);
		panel.btnDown.setEnabled(false);
	}

	/**
	 * @return 管理1～6の入力欄
	 */
	protected TButtonField[] getManagementFields() {
		// Builds a new array on each call, in order management 1 to 6.
		return new TButtonField[] { panel.ctrlManagement1, panel.ctrlManagement2, panel.ctrlManagement3,
			panel.ctrlManagement4, panel.ctrlManagement5, panel.ctrlManagement6 };
	}

	// ---------------------------------------------------------------- 伝票のボタン

	/**
	 * 新規
	 */
	void insertSlip() {
		try {
			// Fetches initial values again, sending any held oldDenNo, before clearing; on
			// IOException the screen is not cleared.
			requestInitial();
			clearSlip();
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 修正: 伝票を選んで読み込む
	 */
	void updateSlip() {
		// The dialog choice and both load requests must succeed before delete becomes available.
		if (selectSlip() && loadSlip(OP_MODIFY)) {
			panel.btnDeleteSlip.setEnabled(true);
		}
	}

	/**
	 * 複写: 伝票を選んで新しい伝票として読み込む
	 */
	void copySlip() {
		// After a copy load the number and modification count are cleared; operation is copySlip,
		// not modifySlip, so settling sends insertSlip with an empty slip number.
		if (selectSlip() && loadSlip(OP_COPY)) {
			panel.ctrlSlipNumber.setValue("");
			panel.numNumberOfSlipModify.setValue(0);
			panel.btnDeleteSlip.setEnabled(false);
		}
	}

	/**
	 * 伝票検索ダイアログで伝票を選ぶ(番号は伝票番号の欄に入る)
	 *
	 * @return 選んだとき true
	 */
	protected boolean selectSlip() {
		// The dialog writes into the slip number field, and the chosen code is also set explicitly
		// when the dialog ends with settle.
		CommonSlipInputSeachDialogCtrl dialog = new CommonSlipInputSeachDialogCtrl(panel.getParentFrame(),
			panel.ctrlSlipNumber);
		dialog.setSwkDataKbn(DATA_KBN);
		dialog.setSlip("3");
		dialog.show();
		if (dialog.isSettle()) {
			panel.ctrlSlipNumber.setValue(dialog.getSlipCode());
		}
		return dialog.isSettle();
	}

	/**
	 * 伝票番号の欄の伝票のヘッダと明細を読み込む
	 *
	 * @param flag modifySlip/copySlip
	 * @return 読めたとき true
	 */
	protected boolean loadSlip(String flag) {
		// Makes two requests in order: the flag request returns the header map, then FIND_SWKDTL
		// returns the detail list. operation, oldDenNo and the header fields change before the
		// second request, so if that one fails the loaded header stays next to the previous rows.
		String denNo = panel.ctrlSlipNumber.getValue();
		try {
			addSendValues("FLAG", flag);
			addSendValues("PRG_ID", PROGRAM_ID);
			addSendValues("SWK_DEN_NO", denNo);
			// The number held so far goes along as denNoOld.
			addSendValues("denNoOld", oldDenNo);
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return false;
			}
			Map map = getResult();
			operation = flag;
			// Only a modification keeps the number as held; a copy holds nothing.
			oldDenNo = OP_MODIFY.equals(flag) ? denNo : "";
			setHeader(map);
			addSendValues("FLAG", "FIND_SWKDTL");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("SWK_DEN_NO", denNo);
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return false;
			}
			// The result object must be a List of value lists; setDetails treats null as no rows.
			setDetails((List) getResultObject());
			return true;
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 読み込んだヘッダを画面に出す
	 *
	 * @param map ヘッダ
	 * @throws ParseException
	 */
	protected void setHeader(Map map) throws ParseException {
		// Map values go through avoidNull, so absent keys become empty fields; the name lookups
		// below send their own requests using the slip date set here.
		panel.ctrlSlipNumber.setValue(Util.avoidNull(map.get("DEN_NO")));
		panel.numNumberOfSlipModify.setValue(Util.avoidNull(map.get("UPD_CNT")));
		panel.dtSlipDate.setValue(toDate(map.get("DEN_DATE")));
		panel.ctrlInvoiceNo.setValue(Util.avoidNull(map.get("SEI_NO")));
		panel.ctrlInvoiceForm.setValue(Util.avoidNull(map.get("SEI_KBN")));
		panel.ctrlSlipOutline.setValue(Util.avoidNull(map.get("TEK_CODE")));
		panel.ctrlSlipOutline.setNoticeValue(Util.avoidNull(map.get("TEK")));
		// KSN_KBN 0 means no closing entry; any other value checks the box and shows the stage,
		// e.g. 2 shows "2".
		int ksnKbn = Util.avoidNullAsInt(map.get("KSN_KBN"));
		panel.chkClosingEntry.setSelected(ksnKbn != 0);
		panel.numClosingAccountsStage.setValue(ksnKbn == 0 ? "" : String.valueOf(ksnKbn));
		panel.ctrlHeaderItemUnit.setItemCode(Util.avoidNull(map.get("KMK_CODE")));
		panel.ctrlHeaderItemUnit.setSubItemCode(Util.avoidNull(map.get("HKM_CODE")));
		panel.ctrlHeaderItemUnit.setBreakDownItemCode(Util.avoidNull(map.get("UKM_CODE")));
		panel.ctrlHeaderAppropriateDepartment.setValue(Util.avoidNull(map.get("DEP_CODE")));
		// Department and customer names are fetched from the server by code, not taken from the
		// map.
		findName(panel.ctrlHeaderAppropriateDepartment, "FIND_BMNMST", "DEP_CODE", "DEP_NAME_S");
		panel.ctrlHeaderCustomer.setValue(Util.avoidNull(map.get("TRI_CODE")));
		findName(panel.ctrlHeaderCustomer, "FIND_TRIMST", "TRI_CODE", "TRI_NAME_S");
		panel.ctrlTransferAccount.setValue(Util.avoidNull(map.get("CBK_CODE")));
		// Also fills the transfer account name through findKey.
		transferLostFocus(panel.ctrlTransferAccount);
		panel.ctrlHeaderCurrency.setValue(Util.avoidNull(map.get("CUR_CODE")));
		// An empty DEC_KETA_HDR falls back to the base digits.
		headerDigit = Util.isNullOrEmpty(map.get("DEC_KETA_HDR")) ? baseDigit : Util.avoidNullAsInt(map
			.get("DEC_KETA_HDR"));
		panel.numHeaderRate.setValue(formatRate(toDecimal(map.get("CUR_RATE"))));
		// The invoice amount uses the header currency digits and the base amount uses the base
		// digits.
		panel.numInvoiceAmount.setValue(format(toDecimal(map.get("IN_KIN")), headerDigit));
		panel.numHeaderJapaneseCurrencyAmount.setValue(format(toDecimal(map.get("KIN")), baseDigit));
		panel.dtCashInDueDate.setValue(toDate(map.get("AR_DATE")));
	}

	/**
	 * 読み込んだ明細(SwkDtl の値の並び)を一覧に出す. ヘッダの売掛の行(自動仕訳区分 1)は出さない.
	 *
	 * @param list 明細
	 */
	protected void setDetails(List list) {
		// Each element is a List of slip-detail values read by fixed index, so each needs at least
		// 69 entries for the reads up to index 68.
		detailRows.clear();
		for (Object o : list == null ? new ArrayList<Object>() : list) {
			List d = (List) o;
			// A "1" at index 55 marks the header receivable row, which is skipped because
			// settleSlip builds that row again from the header fields.
			if ("1".equals(Util.avoidNull(d.get(55)))) {
				continue;
			}
			// Slots not set below, including the three COL_AP values, stay null, so loaded rows
			// are not payable-offset rows.
			String[] row = new String[ROW_LENGTH];
			row[COL_KAI] = Util.avoidNull(d.get(0));
			// Indexes 2 to 9 are the same in source and row: department, account, sub-account and
			// breakdown codes, each followed by its name.
			for (int i = COL_DEP; i < COL_CUR; i++) {
				row[i] = Util.avoidNull(d.get(i));
			}
			row[COL_CUR] = Util.avoidNull(d.get(15));
			row[COL_ZEI] = Util.avoidNull(d.get(11));
			row[COL_ZEI + 1] = Util.avoidNull(d.get(12));
			row[COL_RATE] = Util.avoidNull(d.get(16));
			// Tax mode is forced to exclusive for loaded rows, so sumTotal adds their tax to the
			// amount.
			row[COL_ZEI_KBN] = "0";
			row[COL_IN_ZEI] = Util.avoidNull(d.get(68));
			row[COL_KIN] = Util.avoidNull(d.get(54));
			row[COL_ZEI_KIN] = Util.avoidNull(d.get(19));
			// Copies 22 values in a row, source 22..43 into columns 22..43: line summary code and
			// text, customer, employee, the six management pairs, occurrence date and the three
			// non-accounting values.
			for (int i = 0; i < 22; i++) {
				row[COL_TEK_CODE + i] = Util.avoidNull(d.get(22 + i));
			}
			row[COL_IN_KIN] = Util.avoidNull(d.get(44));
			row[COL_DC_VALUE] = Util.avoidNull(d.get(53));
			// The display word comes from the stored value: "1" is credit and anything else is
			// debit.
			row[COL_DC] = dcWord(row[COL_DC_VALUE]);
			detailRows.add(row);
		}
		// Redraws, then clears the entry fields so currentRow no longer points into the replaced
		// list.
		refreshJournal();
		clearDetail();
	}

	/**
	 * 削除
	 */
	void deleteSlip() {
		try {
			// Does nothing when there is no slip number or the confirmation is declined.
			if (Util.isNullOrEmpty(panel.ctrlSlipNumber.getValue()) || !showConfirmMessage(panel, "Q00007")) {
				return;
			}
			addSendValues("FLAG", "DELETE_SLIP");
			addSendValues("SWK_DEN_NO", panel.ctrlSlipNumber.getValue());
			addSendValues("PRG_ID", PROGRAM_ID);
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;
			}
			// The deleted slip no longer needs to be held.
			oldDenNo = "";
			showMessage(panel, "I00013");
			// clearSlip does not fetch initial values again; that happens on new, after settle or
			// at startup.
			clearSlip();
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 確定: 入力とサーバのチェックの後、ヘッダと明細(売掛の行を含む)を登録し、伝票と請求書を出す
	 */
	void settleSlip() {
		try {
			// Local checks run first, so nothing is built or sent for incomplete input.
			if (!checkSettleSlip()) {
				return;
			}
			String[] hdr = getHeaderArray();
			List<String[]> list = new ArrayList<String[]>();
			// settleFlag becomes "1" when any row posts to a company other than the login company,
			// e.g. rows for A, A and B with login A give "1".
			String settleFlag = "0";
			for (String[] row : detailRows) {
				// Rows are sent in list order, and the header receivable row is appended last.
				list.add(getDetailArray(row));
				if (!getLoginUserCompanyCode().equals(row[COL_KAI])) {
					settleFlag = "1";
				}
			}
			list.add(getHeaderDetailArray());
			// The server check sees exactly the arrays that will be saved, and the user confirms
			// only after it passes.
			if (!checkSlip(hdr, list) || !showConfirmMessage(panel, "Q00004")) {
				return;
			}
			addSendValues("FLAG", "SETTLE");
			// copySlip and insertSlip both save as a new slip; only modifySlip updates.
			addSendValues("OPERATION", OP_MODIFY.equals(operation) ? OP_MODIFY : OP_INSERT);
			// Each array is HTML-escaped by StringUtil before sending, with one SWK_DTL value per
			// row.
			addSendValues("AR_SWK_HDR", StringUtil.toHTMLEscapeString(hdr));
			for (String[] dtl : list) {
				addSendValues("SWK_DTL", StringUtil.toHTMLEscapeString(dtl));
			}
			addSendValues("settleFlag", settleFlag);
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;
			}
			// The server returns the saved slip number, which both downloads use.
			String denNo = Util.avoidNull(getResult().get("strSlipNumber"));
			Map<String, String> params = new HashMap<String, String>();
			params.put("KAI_CODE", getLoginUserCompanyCode());
			params.put("SWK_DEN_NO", denNo);
			// The same params map is reused: the report is skipped when print stop is checked, and
			// for the invoice FLAG is overwritten and customer and billing division are added.
			if (!panel.chkSlipPrintStop.isSelected()) {
				params.put("FLAG", "REPORT");
				download(panel, TARGET_SERVLET, params);
			}
			if (panel.chkMakeInvoice.isSelected()) {
				params.put("FLAG", "EXCEL");
				params.put("TRI_CODE", panel.ctrlHeaderCustomer.getValue());
				params.put("SEI_CODE", panel.ctrlInvoiceForm.getValue());
				download(panel, TARGET_SERVLET, params);
			}
			// insertSlip then fetches fresh initial values and clears the screen for the next
			// slip.
			oldDenNo = "";
			showMessage(panel, "I00013");
			insertSlip();
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 確定前の入力チェック(必須、明細、貸借の差額、伝票日付)
	 *
	 * @return 正しいとき true
	 */
	protected boolean checkSettleSlip() {
		// Checks run in a fixed order and stop at the first failure, focusing that field: slip
		// date, header department, account, customer, currency, due date, at least one row, a zero
		// difference, then the server date check.
		if (panel.dtSlipDate.getValue() == null) {
			return required(panel.dtSlipDate.getLangMessageID(), panel.dtSlipDate);
		}
		TButtonField[] fields = { panel.ctrlHeaderAppropriateDepartment, panel.ctrlHeaderItemUnit.getTItemField(),
			panel.ctrlHeaderCustomer, panel.ctrlHeaderCurrency };
		for (TButtonField field : fields) {
			if (Util.isNullOrEmpty(field.getValue())) {
				showMessage(panel, "I00002", field.getLangMessageID());
				field.requestTextFocus();
				return false;
			}
		}
		if (panel.dtCashInDueDate.getValue() == null) {
			return required(panel.dtCashInDueDate.getLangMessageID(), panel.dtCashInDueDate);
		}
		if (detailRows.isEmpty()) {
			showMessage(panel, "I00002", "C01766");
			panel.ctrlDetailItemUnit.getTItemField().requestTextFocus();
			return false;
		}
		// The difference is the value sumTotal last wrote; any nonzero value blocks settling, e.g.
		// 0.01.
		if (toDecimal(panel.numDifference.getValue()).signum() != 0) {
			showMessage(panel, "W00121");
			panel.numHeaderJapaneseCurrencyAmount.requestTextFocus();
			return false;
		}
		return checkSlipDate();
	}

	/**
	 * 必須の項目がないことを知らせる
	 *
	 * @param wordId 項目の単語ID
	 * @param field 入力欄
	 * @return false
	 */
	protected boolean required(String wordId, jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar field) {
		// Always returns false, so callers can return its result directly.
		showMessage(panel, "I00002", wordId);
		field.requestTextFocus();
		return false;
	}

	/**
	 * 伝票日付をサーバで調べる(会計期間の締め、決算仕訳)
	 *
	 * @return 正しいとき true
	 */
	protected boolean checkSlipDate() {
		try {
			// Sends the slip date, the closing flag and stage, and the company's first month from
			// initMap.
			addSendValues("FLAG", "checkSlipDate");
			addSendValues("kaiCode", getLoginUserCompanyCode());
			addSendValues("slipDate", hdrDate());
			addSendValues("chkClosingEntry", panel.chkClosingEntry.isSelected() ? "1" : "0");
			addSendValues("numClosingAccountsStage", Util.avoidNull(panel.numClosingAccountsStage.getValue()));
			addSendValues("cmpKisyu", Util.avoidNull(initMap.get("cmpKisyu")));
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return false;
			}
			Map map = getResult();
			// Each result key whose value is "wrong" maps to a message; they are tested in this
			// order and only the first match is shown.
			String[][] checks = { { "close", "W00138" }, { "fiscal", "W00139" }, { "monthDay", "W00140" } };
			for (String[] check : checks) {
				if ("wrong".equals(map.get(check[0]))) {
					showMessage(panel, check[1]);
					panel.dtSlipDate.requestTextFocus();
					return false;
				}
			}
			return true;
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 伝票のコードをサーバで調べる(マスタの有無と有効期間)
	 *
	 * @param hdr ヘッダの値
	 * @param details 明細の値
	 * @return 誤りがないとき true
	 */
	protected boolean checkSlip(String[] hdr, List<String[]> details) {
		try {
			// Turns the string arrays back into entities only for the server check, reading the
			// same indexes getHeaderArray and getDetailArray wrote. The date strings must parse,
			// which holds because the slip date was checked and empty occurrence dates were
			// replaced by it.
			SlipData slipData = new SlipData();
			ArHeader arHeader = new ArHeader();
			AR_SWK_HDR h = new AR_SWK_HDR();
			arHeader.setHdr(h);
			slipData.setHdr(arHeader);
			h.setKAI_CODE(hdr[0]);
			h.setSWK_DEN_DATE(DateUtil.toYMDDate(hdr[1]));
			h.setSWK_SEI_KBN(hdr[4]);
			h.setSWK_KMK_CODE(hdr[5]);
			h.setSWK_HKM_CODE(hdr[6]);
			h.setSWK_UKM_CODE(hdr[7]);
			h.setSWK_DEP_CODE(hdr[8]);
			h.setSWK_TRI_CODE(hdr[9]);
			h.setSWK_EMP_CODE(hdr[10]);
			h.setSWK_DATA_KBN(hdr[13]);
			h.setSWK_TEK_CODE(hdr[15]);
			h.setSWK_CUR_CODE(hdr[30]);
			h.setSWK_CBK_CODE(hdr[36]);
			// Company and slip date come from the header for every detail, including the header
			// receivable row.
			for (String[] dtl : details) {
				SWK_DTL d = new SWK_DTL();
				d.setKAI_CODE(hdr[0]);
				d.setSWK_DEN_DATE(DateUtil.toYMDDate(hdr[1]));
				d.setSWK_KMK_CODE(dtl[8]);
				d.setSWK_HKM_CODE(dtl[9]);
				d.setSWK_UKM_CODE(dtl[10]);
				d.setSWK_DEP_CODE(dtl[11]);
				d.setSWK_KIN(DecimalUtil.toBigDecimal(dtl[13]));
				d.setSWK_ZEI_CODE(dtl[15]);
				d.setSWK_GYO_TEK_CODE(dtl[17]);
				d.setSWK_TRI_CODE(dtl[19]);
				d.setSWK_EMP_CODE(dtl[20]);
				d.setSWK_KNR_CODE_1(dtl[21]);
				d.setSWK_KNR_CODE_2(dtl[22]);
				d.setSWK_KNR_CODE_3(dtl[23]);
				d.setSWK_KNR_CODE_4(dtl[24]);
				d.setSWK_KNR_CODE_5(dtl[25]);
				d.setSWK_KNR_CODE_6(dtl[26]);
				// Index 30 holds the automatic-journal division: "0" for entered rows and "1" for
				// the header row.
				d.setSWK_AUTO_KBN(Util.avoidNullAsInt(dtl[30]));
				d.setSWK_K_KAI_CODE(dtl[42]);
				d.setSWK_CUR_CODE(dtl[43]);
				d.setSWK_CUR_RATE(DecimalUtil.toBigDecimal(dtl[44]));
				d.setHAS_DATE(DateUtil.toYMDDate(dtl[53]));
				Detail detail = new Detail();
				detail.setSwkDtl(d);
				slipData.addDetail(detail);
			}
			addSendValues("FLAG", "checkSlip");
			addSendObject(slipData);
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return false;
			}
			// A non-empty list of error texts rejects the slip, and all of them are shown
			// together.
			@SuppressWarnings("unchecked")
			List<String> errors = (List<String>) getResultObject();
			if (errors != null && !errors.isEmpty()) {
				showListMessage(panel, errors);
				return false;
			}
			return true;
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 明細の行ボタンの前提: 伝票日付があること
	 *
	 * @return 明細を扱えるとき true
	 */
	boolean checkFunSettle() {
		// Row actions need a slip date, because default occurrence dates and code lookups use it.
		if (panel.dtSlipDate.getValue() == null) {
			return required(panel.dtSlipDate.getLangMessageID(), panel.dtSlipDate);
		}
		return true;
	}

	/**
	 * @return サーバに送るヘッダの値の並び(売掛伝票ヘッダ)
	 */
	protected String[] getHeaderArray() {
		// 39 slots, all set to "" first, so positions not assigned are sent empty rather than
		// null.
		String[] hdr = new String[39];
		Arrays.fill(hdr, "");
		hdr[0] = getLoginUserCompanyCode();
		hdr[1] = hdrDate();
		// Only a modification sends the slip number; insert and copy send empty.
		hdr[2] = OP_MODIFY.equals(operation) ? panel.ctrlSlipNumber.getValue() : "";
		hdr[3] = panel.ctrlInvoiceNo.getValue();
		hdr[4] = panel.ctrlInvoiceForm.getValue();
		hdr[5] = Util.avoidNull(panel.ctrlHeaderItemUnit.getItemCode());
		hdr[6] = Util.avoidNull(panel.ctrlHeaderItemUnit.getSubItemCode());
		hdr[7] = Util.avoidNull(panel.ctrlHeaderItemUnit.getBreakDownItemCode());
		hdr[8] = panel.ctrlHeaderAppropriateDepartment.getValue();
		hdr[9] = panel.ctrlHeaderCustomer.getValue();
		// The login employee and department are each written twice: employee at 10 and 21,
		// department at 14 and 22.
		hdr[10] = Util.avoidNull(TClientLoginInfo.getInstance().getEmployerCode());
		// Amounts are sent through toPlain without grouping commas, e.g. 1,234 becomes 1234.
		hdr[11] = toPlain(toDecimal(panel.numHeaderJapaneseCurrencyAmount.getValue()));
		hdr[12] = DateUtil.toYMDString(panel.dtCashInDueDate.getValue());
		hdr[13] = DATA_KBN;
		hdr[14] = Util.avoidNull(TClientLoginInfo.getInstance().getDepartmentCode());
		hdr[15] = panel.ctrlSlipOutline.getValue();
		hdr[16] = panel.ctrlSlipOutline.getNoticeValue();
		hdr[18] = "1";
		hdr[21] = hdr[10];
		hdr[22] = hdr[14];
		hdr[24] = "0";
		hdr[25] = ksnKbn();
		hdr[28] = PROGRAM_ID;
		hdr[29] = getLoginUserID();
		hdr[30] = panel.ctrlHeaderCurrency.getValue();
		hdr[31] = toPlain(toDecimal(panel.numHeaderRate.getValue()));
		hdr[32] = toPlain(toDecimal(panel.numInvoiceAmount.getValue()));
		hdr[33] = "AR";
		hdr[34] = DEN_SYU_CODE;
		hdr[35] = Util.avoidNull(panel.numNumberOfSlipModify.getValue());
		hdr[36] = panel.ctrlTransferAccount.getValue();
		hdr[37] = "0";
		return hdr;
	}

	/**
	 * @return 決算段階(決算仕訳でなければ 0)
	 */
	protected String ksnKbn() {
		// The stage field counts only when closing entry is checked; otherwise "0" is sent.
		return panel.chkClosingEntry.isSelected() ? Util.avoidNull(panel.numClosingAccountsStage.getValue()) : "0";
	}

	/**
	 * @param row 一覧の行
	 * @return サーバに送る明細の値の並び
	 */
	protected String[] getDetailArray(String[] row) {
		// Maps one list row into the 62-slot send array; checkSlip reads back the same indexes.
		String[] dtl = newDetailArray();
		dtl[7] = row[COL_DC_VALUE];
		dtl[8] = row[COL_KMK];
		dtl[9] = row[COL_HKM];
		dtl[10] = row[COL_UKM];
		dtl[11] = row[COL_DEP];
		// The tax-inclusive flag is sent only when a tax code exists; without one it is empty.
		dtl[12] = Util.isNullOrEmpty(row[COL_ZEI]) ? "" : row[COL_ZEI_KBN];
		dtl[13] = row[COL_KIN];
		dtl[14] = row[COL_ZEI_KIN];
		dtl[15] = row[COL_ZEI];
		dtl[17] = row[COL_TEK_CODE];
		dtl[18] = row[COL_TEK];
		dtl[19] = row[COL_TRI];
		dtl[20] = row[COL_EMP];
		// Only the code columns of the management pairs are sent, COL_KNR plus 0, 2, ... 10; the
		// names are not.
		for (int i = 0; i < 6; i++) {
			dtl[21 + i] = row[COL_KNR + 2 * i];
		}
		for (int i = 0; i < 3; i++) {
			dtl[27 + i] = row[COL_HM + i];
		}
		// Entered rows are marked "0" in the automatic-journal division.
		dtl[30] = "0";
		dtl[42] = row[COL_KAI];
		dtl[43] = row[COL_CUR];
		dtl[44] = toPlain(toDecimal(row[COL_RATE]));
		dtl[45] = row[COL_IN_KIN];
		dtl[47] = row[COL_IN_ZEI];
		// An empty occurrence date falls back to the slip date.
		dtl[53] = Util.isNullOrEmpty(row[COL_HAS_DATE]) ? hdrDate() : row[COL_HAS_DATE];
		// A payable-offset row is recognised by its second hidden value; it is then tagged "AP"
		// and its three values go to 59 to 61.
		if (!Util.isNullOrEmpty(row[COL_AP + 1])) {
			dtl[55] = "AP";
			dtl[59] = row[COL_AP];
			dtl[60] = row[COL_AP + 1];
			dtl[61] = row[COL_AP + 2];
		}
		// Row slots can be null because rows start as new String arrays, so every slot is turned
		// into empty text.
		for (int i = 0; i < dtl.length; i++) {
			dtl[i] = Util.avoidNull(dtl[i]);
		}
		return dtl;
	}

	/**
	 * @return ヘッダの売掛の行(借方、自動仕訳区分 1)の明細の値の並び
	 */
	protected String[] getHeaderDetailArray() {
		// Builds the receivable row from header fields: debit side "0", header account,
		// department, customer, currency and rate, with the base amount at 13 and the invoice
		// amount at 45.
		String[] dtl = newDetailArray();
		dtl[6] = panel.ctrlInvoiceNo.getValue();
		dtl[7] = "0";
		dtl[8] = Util.avoidNull(panel.ctrlHeaderItemUnit.getItemCode());
		dtl[9] = Util.avoidNull(panel.ctrlHeaderItemUnit.getSubItemCode());
		dtl[10] = Util.avoidNull(panel.ctrlHeaderItemUnit.getBreakDownItemCode());
		dtl[11] = panel.ctrlHeaderAppropriateDepartment.getValue();
		dtl[13] = toPlain(toDecimal(panel.numHeaderJapaneseCurrencyAmount.getValue()));
		dtl[17] = panel.ctrlSlipOutline.getValue();
		dtl[18] = panel.ctrlSlipOutline.getNoticeValue();
		dtl[19] = panel.ctrlHeaderCustomer.getValue();
		// This "1" separates the header row from entered rows.
		dtl[30] = "1";
		dtl[42] = getLoginUserCompanyCode();
		dtl[43] = panel.ctrlHeaderCurrency.getValue();
		dtl[44] = toPlain(toDecimal(panel.numHeaderRate.getValue()));
		dtl[45] = toPlain(toDecimal(panel.numInvoiceAmount.getValue()));
		dtl[53] = hdrDate();
		return dtl;
	}

	/**
	 * @return 明細の値の並び(会社、伝票日付、決算段階、プログラム、ユーザを入れたもの)
	 */
	protected String[] newDetailArray() {
		// Shared values are filled first, so every row carries the same company, slip date,
		// invoice number, closing stage, program and user.
		String[] dtl = new String[62];
		Arrays.fill(dtl, "");
		dtl[0] = getLoginUserCompanyCode();
		dtl[1] = hdrDate();
		dtl[6] = panel.ctrlInvoiceNo.getValue();
		dtl[33] = ksnKbn();
		dtl[40] = PROGRAM_ID;
		dtl[41] = getLoginUserID();
		return dtl;
	}

	/**
	 * @return 伝票日付の文字列
	 */
	protected String hdrDate() {
		// Returns empty when no slip date is set; callers that need a real date check for it
		// first.
		return panel.dtSlipDate.getValue() == null ? "" : DateUtil.toYMDString(panel.dtSlipDate.getValue());
	}

	/**
	 * 仕訳辞書: 選んだパターンを新しい伝票として読み込む
	 */
	void journalDictionary() {
		// Loads a pattern's header and then its details through two JOURNAL_DICTIONARY requests,
		// keeping the slip date the user already entered.
		try {
			CommonSlipInputPatternSarchDialogCtrl dialog = new CommonSlipInputPatternSarchDialogCtrl(panel
				.getParentFrame(), panel.ctrlSlipNumber);
			dialog.setSwkDataKbn(DATA_KBN);
			dialog.setSwkDenSyu(DEN_SYU_CODE);
			dialog.setSlip("3");
			dialog.show();
			if (!dialog.isSettle()) {
				return;
			}
			String patternNo = dialog.getSlipCode();
			Map map = fetchPattern("HEAD", patternNo);
			if (map == null) {
				return;
			}
			// Saved because setHeader overwrites the slip date with the pattern's date.
			Date slipDate = panel.dtSlipDate.getValue();
			// A pattern always becomes a new slip: insert mode, no number and a zero modification
			// count.
			operation = OP_INSERT;
			setHeader(map);
			panel.ctrlSlipNumber.setValue("");
			panel.numNumberOfSlipModify.setValue(0);
			panel.dtSlipDate.setValue(slipDate);
			// fetchPattern returns an empty map for DETAIL on success, so the detail list is read
			// from the result object instead.
			if (fetchPattern("DETAIL", patternNo) != null) {
				setDetails((List) getResultObject());
			}
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * @param fetchFlag HEAD/DETAIL
	 * @param patternNo パターン番号
	 * @return 結果(失敗は null)
	 * @throws IOException
	 */
	protected Map fetchPattern(String fetchFlag, String patternNo) throws IOException {
		// Both fetch kinds send the same parameters and differ only in FETCH_FlAG; null means a
		// failed request that has already been reported.
		addSendValues("FLAG", "JOURNAL_DICTIONARY");
		addSendValues("FETCH_FlAG", fetchFlag);
		addSendValues("KAI_CODE", getLoginUserCompanyCode());
		addSendValues("SWK_DEN_NO", patternNo);
		addSendValues("denNoOld", oldDenNo);
		addSendValues("PRG_ID", PROGRAM_ID);
		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
			return null;
		}
		return "HEAD".equals(fetchFlag) ? getResult() : new HashMap();
	}

	/**
	 * 買掛残高参照: 選んだ得意先の買掛残高を相殺の行(借方)として加える
	 */
	void btnAccountsPayableBalance() {
		try {
			// The dialog gets the current slip number and the header customer; each selected line
			// becomes a debit row appended to the list.
			AR0020AccountsPayableBalanceListDialogCtrl dialog = new AR0020AccountsPayableBalanceListDialogCtrl(panel
				.getParentFrame(), panel.ctrlSlipNumber.getValue(), PROGRAM_ID);
			dialog.setCollectionCustomer(panel.ctrlHeaderCustomer.getValue());
			dialog.show();
			if (!dialog.isSettle()) {
				return;
			}
			for (Object o : dialog.getSelectCellList()) {
				// Each selection is a String array read by fixed index, so it needs at least 23
				// entries.
				String[] data = (String[]) o;
				String[] row = new String[ROW_LENGTH];
				row[COL_DC_VALUE] = "0";
				row[COL_DC] = dcWord("0");
				row[COL_KAI] = data[0];
				row[COL_DEP] = data[20];
				row[COL_DEP + 1] = data[21];
				// Values 8 to 13 fill columns 4 to 9: account, sub-account and breakdown codes
				// with their names.
				for (int i = 0; i < 6; i++) {
					row[COL_KMK + i] = data[8 + i];
				}
				row[COL_CUR] = data[15];
				row[COL_RATE] = data[16];
				// Amounts are stored without commas so that toDecimal and toPlain read them back
				// unchanged.
				row[COL_IN_KIN] = toPlain(toDecimal(data[18]));
				row[COL_KIN] = toPlain(toDecimal(data[19]));
				row[COL_TEK] = data[22];
				row[COL_TRI] = data[2];
				row[COL_TRI + 1] = data[3];
				// The three hidden values mark the row as a payable offset; getDetailArray sends
				// them and settleRowSlip keeps them when the row is edited.
				row[COL_AP] = data[4];
				row[COL_AP + 1] = data[5];
				row[COL_AP + 2] = data[6];
				detailRows.add(row);
			}
			// currentRow and the entry fields are left as they are.
			refreshJournal();
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 表示設定: 一覧の列幅を起動時の設定に戻す
	 */
	void btnDisplaySetting() {
		// Applies the column settings from the last INIT result again.
		panel.setJournalTableColumn(initMap);
	}

	/**
	 * 決算仕訳: 決算段階を取得して入力できるようにする
	 */
	void processClosingEntry() {
		// Unchecking clears and locks the stage; checking asks the server for the stage of the
		// slip date and unlocks the field.
		if (!panel.chkClosingEntry.isSelected()) {
			panel.numClosingAccountsStage.setValue("");
			panel.numClosingAccountsStage.setEditable(false);
			return;
		}
		try {
			addSendValues("FLAG", "ACCOUNT_STAGE");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("SLIP_DATE", hdrDate());
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;
			}
			panel.numClosingAccountsStage.setValue(Util.avoidNull(getResult().get("KSN_KBN")));
			panel.numClosingAccountsStage.setEditable(true);
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	// ---------------------------------------------------------------- 明細の行

	/**
	 * 行追加
	 */
	void newRowSlip() {
		// Resets the entry fields to header defaults with currentRow -1, so the next settle
		// appends.
		clearDetail();
		panel.ctrlDetailItemUnit.getTItemField().requestTextFocus();
	}

	/**
	 * 行複写: 選んだ行の値のまま新しい行にする
	 */
	void copyRowSlip() {
		// The entry fields keep the chosen row's values, and with currentRow -1 the next settle
		// appends them as a new row; the hidden payable values are not carried, because the append
		// path does not copy them.
		currentRow = -1;
		panel.btnCopyRow.setEnabled(false);
		panel.btnDeleteRow.setEnabled(false);
	}

	/**
	 * 行削除
	 */
	void deleteRowSlip() {
		// Nothing happens when no list row is selected.
		if (currentRow >= 0 && currentRow < detailRows.size()) {
			detailRows.remove(currentRow);
			refreshJournal();
			clearDetail();
		}
	}

	/**
	 * 行確定: 入力欄の値を一覧の行にする
	 */
	void settleRowSlip() {
		// Department and account are required and the base amount must be nonzero; a negative
		// amount is accepted.
		TButtonField[] fields = { panel.ctrlDetailAppropriateDepartment, panel.ctrlDetailItemUnit.getTItemField() };
		for (TButtonField field : fields) {
			if (Util.isNullOrEmpty(field.getValue())) {
				showMessage(panel, "I00002", field.getLangMessageID());
				field.requestTextFocus();
				return;
			}
		}
		// signum 0 also catches empty input, because toDecimal turns empty text into 0.
		if (toDecimal(panel.numDetailJapaneseCurrencyAmount.getValue()).signum() == 0) {
			showMessage(panel, "I00002", panel.numDetailJapaneseCurrencyAmount.getLangMessageID());
			panel.numInputAmount.requestTextFocus();
			return;
		}
		String[] row = getDetailRow();
		// currentRow -1, or any index outside the list, appends; otherwise the row is replaced in
		// place.
		if (currentRow < 0 || currentRow >= detailRows.size()) {
			detailRows.add(row);
		} else {
			// getDetailRow never fills the hidden payable values, so they are copied from the old
			// row to keep an edited offset row linked.
			row[COL_AP] = detailRows.get(currentRow)[COL_AP];
			row[COL_AP + 1] = detailRows.get(currentRow)[COL_AP + 1];
			row[COL_AP + 2] = detailRows.get(currentRow)[COL_AP + 2];
			detailRows.set(currentRow, row);
		}
		refreshJournal();
		clearDetail();
		panel.ctrlDetailItemUnit.getTItemField().requestTextFocus();
	}

	/**
	 * @return 入力欄の値からの一覧の行
	 */
	protected String[] getDetailRow() {
		// Builds a row of ROW_LENGTH slots from the entry fields; the hidden payable slots stay
		// null.
		String[] row = new String[ROW_LENGTH];
		row[COL_DC_VALUE] = panel.rdoCredit.isSelected() ? "1" : "0";
		row[COL_DC] = dcWord(row[COL_DC_VALUE]);
		row[COL_KAI] = panel.ctrlAppropriateCompany.getValue();
		row[COL_DEP] = panel.ctrlDetailAppropriateDepartment.getValue();
		row[COL_DEP + 1] = panel.ctrlDetailAppropriateDepartment.getNoticeValue();
		// items and cols are parallel arrays that must keep the same length and order; each field
		// writes its code at the column and its name at the next one.
		TButtonField[] items = { panel.ctrlDetailItemUnit.getTItemField(), panel.ctrlDetailItemUnit.getTSubItemField(),
			panel.ctrlDetailItemUnit.getTBreakDownItemField(), panel.ctrlTaxDivision, panel.ctrlRowOutline,
			panel.ctrlDetailCustomer, panel.ctrlEmployee, panel.ctrlManagement1, panel.ctrlManagement2,
			panel.ctrlManagement3, panel.ctrlManagement4, panel.ctrlManagement5, panel.ctrlManagement6 };
		int[] cols = { COL_KMK, COL_HKM, COL_UKM, COL_ZEI, COL_TEK_CODE, COL_TRI, COL_EMP, COL_KNR, COL_KNR + 2,
			COL_KNR + 4, COL_KNR + 6, COL_KNR + 8, COL_KNR + 10 };
		for (int i = 0; i < items.length; i++) {
			row[cols[i]] = items[i].getValue();
			row[cols[i] + 1] = items[i].getNoticeValue();
		}
		row[COL_CUR] = panel.ctrlDetailCurrency.getValue();
		row[COL_RATE] = toPlain(toDecimal(panel.numDetailRate.getValue()));
		row[COL_ZEI_KBN] = panel.rdoTaxInclusive.isSelected() ? "1" : "0";
		BigDecimal inZei = toDecimal(panel.numInputConsumptionTaxAmount.getValue());
		row[COL_IN_KIN] = toPlain(toDecimal(panel.numInputAmount.getValue()));
		row[COL_IN_ZEI] = toPlain(inZei);
		row[COL_KIN] = toPlain(toDecimal(panel.numDetailJapaneseCurrencyAmount.getValue()));
		// Base-currency rows keep the input tax as is; others convert it at the row rate, e.g. tax
		// 12.34 at rate 150.0000 with 0 base digits gives 1851.
		row[COL_ZEI_KIN] = toPlain(baseCurrencyCode.equals(row[COL_CUR]) ? inZei : convert(inZei, row[COL_RATE]));
		row[COL_HAS_DATE] = panel.dtOccurrenceDate.getValue() == null ? "" : DateUtil.toYMDString(panel.dtOccurrenceDate
			.getValue());
		row[COL_HM] = panel.ctrlNonAccountingDetail.getHm1Value();
		row[COL_HM + 1] = panel.ctrlNonAccountingDetail.getHm2Value();
		row[COL_HM + 2] = panel.ctrlNonAccountingDetail.getHm3Value();
		return row;
	}

	/**
	 * 一覧で選んだ行を入力欄に出す
	 */
	void setCurrentRowToDetail() {
		// Copies the row chosen in the table back into the entry fields and keeps its index in
		// currentRow; an index outside detailRows is ignored.
		int index = panel.ssJournal.getCurrentRow();
		if (index < 0 || index >= detailRows.size()) {
			return;
		}
		currentRow = index;
		String[] row = detailRows.get(index);
		boolean credit = "1".equals(row[COL_DC_VALUE]);
		panel.rdoCredit.setSelected(credit);
		panel.rdoDebit.setSelected(!credit);
		panel.ctrlAppropriateCompany.setValue(Util.avoidNull(row[COL_KAI]));
		panel.ctrlDetailAppropriateDepartment.setValue(Util.avoidNull(row[COL_DEP]));
		panel.ctrlDetailAppropriateDepartment.setNoticeValue(Util.avoidNull(row[COL_DEP + 1]));
		panel.ctrlDetailItemUnit.setItemCode(Util.avoidNull(row[COL_KMK]));
		panel.ctrlDetailItemUnit.setSubItemCode(Util.avoidNull(row[COL_HKM]));
		panel.ctrlDetailItemUnit.setBreakDownItemCode(Util.avoidNull(row[COL_UKM]));
		TButtonField[] fields = { panel.ctrlTaxDivision, panel.ctrlRowOutline, panel.ctrlDetailCustomer,
			panel.ctrlEmployee, panel.ctrlManagement1, panel.ctrlManagement2, panel.ctrlManagement3,
			panel.ctrlManagement4, panel.ctrlManagement5, panel.ctrlManagement6 };
		// Same parallel-array rule as getDetailRow, minus the three account fields, which are set
		// through the item unit above.
		int[] cols = { COL_ZEI, COL_TEK_CODE, COL_TRI, COL_EMP, COL_KNR, COL_KNR + 2, COL_KNR + 4, COL_KNR + 6,
			COL_KNR + 8, COL_KNR + 10 };
		for (int i = 0; i < fields.length; i++) {
			fields[i].setValue(Util.avoidNull(row[cols[i]]));
			fields[i].setNoticeValue(Util.avoidNull(row[cols[i] + 1]));
		}
		panel.ctrlDetailCurrency.setValue(Util.avoidNull(row[COL_CUR]));
		panel.numDetailRate.setValue(formatRate(toDecimal(row[COL_RATE])));
		panel.rdoTaxInclusive.setSelected("1".equals(row[COL_ZEI_KBN]));
		panel.rdoTaxExclusive.setSelected(!"1".equals(row[COL_ZEI_KBN]));
		// Amounts are formatted with the current detailDigit and baseDigit.
		panel.numInputAmount.setValue(format(toDecimal(row[COL_IN_KIN]), detailDigit));
		panel.numInputConsumptionTaxAmount.setValue(format(toDecimal(row[COL_IN_ZEI]), detailDigit));
		panel.numDetailJapaneseCurrencyAmount.setValue(format(toDecimal(row[COL_KIN]), baseDigit));
		panel.ctrlNonAccountingDetail.setHm1Value(Util.avoidNull(row[COL_HM]));
		panel.ctrlNonAccountingDetail.setHm2Value(Util.avoidNull(row[COL_HM + 1]));
		panel.ctrlNonAccountingDetail.setHm3Value(Util.avoidNull(row[COL_HM + 2]));
		// A malformed occurrence date leaves the field empty instead of failing.
		try {
			panel.dtOccurrenceDate.setValue(toDate(row[COL_HAS_DATE]));
		} catch (ParseException e) {
			panel.dtOccurrenceDate.setValue(null);
		}
	}

	/**
	 * 選んだ行を1つ上へ
	 */
	void btnUpActionPerformed() {
		moveRow(-1);
	}

	/**
	 * 選んだ行を1つ下へ
	 */
	void btnDownPerformed() {
		moveRow(1);
	}

	/**
	 * 選んだ行を動かす
	 *
	 * @param step 動かす数
	 */
	protected void moveRow(int step) {
		// Moves the selected row by step within bounds, e.g. with four rows, row 1 and step -1 it
		// runs remove(1) then add(0), so the former first row becomes second; moves past either
		// end are ignored.
		int row = panel.ssJournal.getCurrentRow();
		int to = row + step;
		if (row < 0 || row >= detailRows.size() || to < 0 || to >= detailRows.size()) {
			return;
		}
		detailRows.add(to, detailRows.remove(row));
		refreshJournal();
		// The table selection and currentRow follow the moved row.
		panel.ssJournal.setRowSelection(to, to);
		panel.ssJournal.setCurrentCell(to, 0);
		currentRow = to;
	}

	/**
	 * 一覧と合計を描き直す
	 */
	protected void refreshJournal() {
		// Only the first COLUMNS values of each row go to the table, so the hidden payable slots
		// from COL_AP are not shown.
		Vector<Vector<String>> cells = new Vector<Vector<String>>();
		for (String[] row : detailRows) {
			Vector<String> cell = new Vector<String>(COLUMNS);
			for (int i = 0; i < COLUMNS; i++) {
				String value = Util.avoidNull(row[i]);
				// Input amount and input tax use the detail digits, while base amount and base tax
				// use the base digits; every row uses the current detailDigit.
				if (i == COL_IN_KIN || i == COL_IN_ZEI) {
					value = format(toDecimal(value), detailDigit);
				} else if (i == COL_KIN || i == COL_ZEI_KIN) {
					value = format(toDecimal(value), baseDigit);
				}
				cell.add(value);
			}
			cells.add(cell);
		}
		panel.setJournalDataList(cells);
		// Totals are recomputed after every redraw.
		sumTotal();
	}

	/**
	 * 借方・貸方の合計と差額(ヘッダの請求額は借方の売掛金)
	 */
	protected void sumTotal() {
		// Index 0 is debit and 1 is credit; debit starts at the header base amount because the
		// receivable row is not part of detailRows.
		BigDecimal[] kin = { toDecimal(panel.numHeaderJapaneseCurrencyAmount.getValue()), BigDecimal.ZERO };
		BigDecimal[] zei = { BigDecimal.ZERO, BigDecimal.ZERO };
		for (String[] row : detailRows) {
			// Any value but "1" counts as debit.
			int side = "1".equals(row[COL_DC_VALUE]) ? 1 : 0;
			BigDecimal tax = toDecimal(row[COL_ZEI_KIN]);
			zei[side] = zei[side].add(tax);
			kin[side] = kin[side].add(toDecimal(row[COL_KIN]));
			// For tax-exclusive rows the tax is added to the amount, while tax-inclusive rows
			// already contain it; e.g. header 1,100 and one exclusive credit row of 1,000 with tax
			// 100 give credit 1,100 and a difference of 0.
			if (!"1".equals(row[COL_ZEI_KBN])) {
				kin[side] = kin[side].add(tax);
			}
		}
		panel.numDebitAmountTotal.setValue(format(kin[0], baseDigit));
		panel.numLeftConsumptionTaxAmountTotal.setValue(format(zei[0], baseDigit));
		panel.numCreditAmountTotal.setValue(format(kin[1], baseDigit));
		panel.numRightConsumptionTaxAmountTotal.setValue(format(zei[1], baseDigit));
		// The difference is debit minus credit, and checkSettleSlip requires it to be zero.
		panel.numDifference.setValue(format(kin[0].subtract(kin[1]), baseDigit));
	}

	/**
	 * @return 一覧の列名
	 */
	String[] getSpreadTitle() {
		// TITLE_IDS holds 45 IDs for 47 columns, so the last two titles stay empty; more than 47
		// IDs would overflow the array.
		String[] titles = new String[COLUMNS];
		Arrays.fill(titles, "");
		for (int i = 0; i < TITLE_IDS.length; i++) {
			titles[i] = getWord(TITLE_IDS[i]);
		}
		return titles;
	}

	/**
	 * @param dcKbn 貸借区分(0:借方 1:貸方)
	 * @return 表示の単語
	 */
	protected String dcWord(String dcKbn) {
		// The words come from the message IDs of the two radio buttons; any value but "1" reads as
		// debit.
		return getWord("1".equals(dcKbn) ? panel.rdoCredit.getLangMessageID() : panel.rdoDebit.getLangMessageID());
	}

	// ---------------------------------------------------------------- 金額・レート・税

	/**
	 * 請求額の変更: 邦貨額を計算する
	 */
	void sumKin() {
		// Reformats the invoice amount and derives the header base amount: unchanged for the base
		// currency, otherwise amount times rate rounded half up to the base digits, e.g. 123.45 at
		// 110.5000 with 0 digits gives 13,641.
		BigDecimal inKin = toDecimal(panel.numInvoiceAmount.getValue());
		panel.numInvoiceAmount.setValue(format(inKin, headerDigit));
		BigDecimal kin = baseCurrencyCode.equals(panel.ctrlHeaderCurrency.getValue()) ? inKin : convert(inKin,
			panel.numHeaderRate.getValue());
		panel.numHeaderJapaneseCurrencyAmount.setValue(format(kin, baseDigit));
		sumTotal();
	}

	/**
	 * 請求額(邦貨)の変更
	 */
	void sumJapaneseKin() {
		// A base amount typed here overrides the derived one until sumKin runs again.
		panel.numHeaderJapaneseCurrencyAmount.setValue(format(
			toDecimal(panel.numHeaderJapaneseCurrencyAmount.getValue()), baseDigit));
		sumTotal();
	}

	/**
	 * ヘッダの通貨: 桁数とレート
	 *
	 * @return 通貨があるとき true
	 */
	boolean headerCurrencyFocusLost() {
		// An empty currency is accepted unchanged, and an unknown one shows a message and returns
		// false; otherwise the digits and the slip-date rate are refreshed and the base amount
		// recomputed.
		String curCode = panel.ctrlHeaderCurrency.getValue();
		if (Util.isNullOrEmpty(curCode)) {
			return true;
		}
		Map map = findCurrency(curCode);
		if (map == null || map.isEmpty()) {
			showMessage(panel, "W00081", panel.ctrlHeaderCurrency.getLangMessageID());
			return false;
		}
		headerDigit = Util.avoidNullAsInt(map.get("DEC_KETA"));
		// findRate gives 1 for the base currency or when no rate is found.
		panel.numHeaderRate.setValue(formatRate(findRate(curCode, panel.dtSlipDate.getValue())));
		sumKin();
		return true;
	}

	/**
	 * ヘッダのレートの変更
	 *
	 * @return 常に true
	 */
	boolean numHeaderRateLostFocus() {
		// formatRate shows an empty or zero rate as 1.
		panel.numHeaderRate.setValue(formatRate(toDecimal(panel.numHeaderRate.getValue())));
		sumKin();
		return true;
	}

	/**
	 * 明細の通貨: 桁数とレート
	 *
	 * @return 通貨があるとき true
	 */
	boolean detailDetailCurrencyFocusLost() {
		// Works like the header version, but the rate date is the occurrence date, or the slip
		// date when that is empty, and the server tax calculation follows.
		String curCode = panel.ctrlDetailCurrency.getValue();
		if (Util.isNullOrEmpty(curCode)) {
			return true;
		}
		Map map = findCurrency(curCode);
		if (map == null || map.isEmpty()) {
			showMessage(panel, "W00081", panel.ctrlDetailCurrency.getLangMessageID());
			return false;
		}
		detailDigit = Util.avoidNullAsInt(map.get("DEC_KETA"));
		Date date = panel.dtOccurrenceDate.getValue() == null ? panel.dtSlipDate.getValue() : panel.dtOccurrenceDate
			.getValue();
		panel.numDetailRate.setValue(formatRate(findRate(curCode, date)));
		taxKeisan();
		return true;
	}

	/**
	 * 明細のレートの変更
	 *
	 * @return 常に true
	 */
	boolean numDetailRateLostFocus() {
		panel.numDetailRate.setValue(formatRate(toDecimal(panel.numDetailRate.getValue())));
		taxKeisan();
		return true;
	}

	/**
	 * 入力金額の変更: 消費税と邦貨額を計算する
	 */
	void numInputAmountLostFocus() {
		// Reformats to the detail digits before the server recomputes tax and base amount.
		panel.numInputAmount.setValue(format(toDecimal(panel.numInputAmount.getValue()), detailDigit));
		taxKeisan();
	}

	/**
	 * 入力消費税額の変更
	 */
	void lostNumInputConsumptionTaxAmountFocus() {
		// Only reformats; the next server recompute replaces this value.
		panel.numInputConsumptionTaxAmount.setValue(format(toDecimal(panel.numInputConsumptionTaxAmount.getValue()),
			detailDigit));
	}

	/**
	 * 明細の邦貨額の変更
	 */
	void lostDetailnumJapaneseCurrencyAmountFocus() {
		// Only reformats; the next server recompute replaces this value.
		panel.numDetailJapaneseCurrencyAmount.setValue(format(toDecimal(panel.numDetailJapaneseCurrencyAmount
			.getValue()), baseDigit));
	}

	/**
	 * 消費税と邦貨額をサーバで計算する(税込・税抜の切替、金額・レートの変更)
	 */
	void taxKeisan() {
		// The boolean result is dropped, so an unknown currency or tax leaves the fields as they
		// were, with no message.
		try {
			requestMoneyInfo("lostInputAmountFocus");
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 金額の計算を頼み、結果を入力欄に出す
	 *
	 * @param operationFlag 処理の種類
	 * @return 通貨・税があるとき true
	 * @throws IOException
	 */
	protected boolean requestMoneyInfo(String operationFlag) throws IOException {
		// Sends every input the server needs for the detail amounts; the occurrence date falls
		// back to the slip date.
		addSendValues("FLAG", "initByCurCode");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("slipDate", hdrDate());
		addSendValues("occurDate", panel.dtOccurrenceDate.getValue() == null ? hdrDate() : DateUtil
			.toYMDString(panel.dtOccurrenceDate.getValue()));
		addSendValues("curCode", panel.ctrlDetailCurrency.getValue());
		addSendValues("numRate", toPlain(toDecimal(panel.numDetailRate.getValue())));
		addSendValues("inputAmount", toPlain(toDecimal(panel.numInputAmount.getValue())));
		addSendValues("zeiCode", panel.ctrlTaxDivision.getValue());
		addSendValues("kmkCode", Util.avoidNull(panel.ctrlDetailItemUnit.getItemCode()));
		addSendValues("hkmCode", Util.avoidNull(panel.ctrlDetailItemUnit.getSubItemCode()));
		addSendValues("ukmCode", Util.avoidNull(panel.ctrlDetailItemUnit.getBreakDownItemCode()));
		// Tax-inclusive sends "home" and exclusive sends empty.
		addSendValues("zeiFlag", panel.rdoTaxInclusive.isSelected() ? "home" : "");
		addSendValues("baseCurrencyCode", baseCurrencyCode);
		addSendValues("operationFlag", operationFlag);
		if (!request(TARGET_SERVLET)) {
			errorHandler(panel);
			return false;
		}
		Map map = getResult();
		// existFlag "0" means the currency or tax was not found, and the fields are left
		// unchanged.
		if ("0".equals(Util.avoidNull(map.get("existFlag")))) {
			return false;
		}
		// Rate, tax and base amount are all replaced by the values the server returns.
		panel.numDetailRate.setValue(formatRate(toDecimal(map.get("curRate"))));
		panel.numInputConsumptionTaxAmount.setValue(format(toDecimal(map.get("szeiMoney")), detailDigit));
		panel.numDetailJapaneseCurrencyAmount.setValue(format(toDecimal(map.get("baseMoney")), baseDigit));
		// The tax name is filled only when a tax code is entered.
		if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
			panel.ctrlTaxDivision.setNoticeValue(Util.avoidNull(map.get("ZEI_NAME_S")));
		}
		return true;
	}

	/**
	 * 貸借の切替
	 */
	void debitCreditKbn() {
		// Switching sides runs the server calculation again.
		taxKeisan();
	}

	/**
	 * 税区分の入力
	 *
	 * @param field 税区分
	 * @return 税区分があるとき true
	 */
	boolean taxDivisionLostFocus(TButtonField field) {
		// An empty tax code clears the name and recalculates without tax; a code the server does
		// not know shows a message and returns false.
		if (Util.isNullOrEmpty(field.getValue())) {
			field.setNoticeValue("");
			taxKeisan();
			return true;
		}
		try {
			if (!requestMoneyInfo("lostTaxDivisionFocus")) {
				showMessage(panel, "W00081", field.getLangMessageID());
				return false;
			}
			return true;
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 発生日の変更: レートを取り直す
	 */
	void lostDtOccurrenceDateFocus() {
		// Only foreign-currency rows with an occurrence date fetch the rate again; the base
		// currency keeps rate 1.
		String curCode = panel.ctrlDetailCurrency.getValue();
		if (!Util.isNullOrEmpty(curCode) && !baseCurrencyCode.equals(curCode)
			&& panel.dtOccurrenceDate.getValue() != null) {
			panel.numDetailRate.setValue(formatRate(findRate(curCode, panel.dtOccurrenceDate.getValue())));
			taxKeisan();
		}
	}

	/**
	 * 伝票日付の変更: 日付のチェックと明細の発生日
	 */
	void lostDtSlipDateFocus() {
		// The occurrence date follows the slip date only when the server date check passes.
		if (panel.dtSlipDate.getValue() != null && checkSlipDate()) {
			panel.dtOccurrenceDate.setValue(panel.dtSlipDate.getValue());
		}
	}

	// ---------------------------------------------------------------- コードの入力(名称の取得)

	/**
	 * 名称を取得して入力欄に出す
	 *
	 * @param field 入力欄
	 * @param flag FLAG
	 * @param codeKey コードのパラメータ名
	 * @param nameKey 結果の名称のキー
	 * @return あるとき(空のときも) true
	 */
	protected boolean findName(TButtonField field, String flag, String codeKey, String nameKey) {
		// Returns true for an empty code and false for an unknown code or a failed request;
		// otherwise it sets the name from nameKey.
		Map map = find(field, flag, codeKey);
		if (map == null) {
			// find returns null both for an empty code and on errors, and the field value tells
			// the two apart.
			return Util.isNullOrEmpty(field.getValue());
		}
		field.setNoticeValue(Util.avoidNull(map.get(nameKey)));
		return true;
	}

	/**
	 * コードをサーバで調べる(ないときは知らせる)
	 *
	 * @param field 入力欄
	 * @param flag FLAG
	 * @param codeKey コードのパラメータ名
	 * @return 結果(空のコード、ないコード、失敗は null)
	 */
	protected Map find(TButtonField field, String flag, String codeKey) {
		// An empty code clears the name without a request; the slip date is sent along with the
		// code.
		String code = field.getValue();
		if (Util.isNullOrEmpty(code)) {
			field.setNoticeValue("");
			return null;
		}
		try {
			addSendValues("FLAG", flag);
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues(codeKey, code);
			addSendValues("SLIP_DATE", hdrDate());
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return null;
			}
			Map map = getResult();
			// existFlag "0" clears the name and shows a message naming the field.
			if ("0".equals(Util.avoidNull(map.get("existFlag")))) {
				field.setNoticeValue("");
				showMessage(panel, "W00081", field.getLangMessageID());
				return null;
			}
			return map;
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return null;
		}
	}

	/**
	 * ヘッダの計上部門
	 *
	 * @param field 部門
	 * @return あるとき true
	 */
	boolean headerAppropriateDepartmentLostFocus(TButtonField field) {
		return findName(field, "FIND_BMNMST", "DEP_CODE", "DEP_NAME_S");
	}

	/**
	 * 明細の計上部門
	 *
	 * @param field 部門
	 * @return あるとき true
	 */
	boolean detailAppropriateDepartmentLostFocus(TButtonField field) {
		return findName(field, "FIND_BMNMST", "DEP_CODE", "DEP_NAME_S");
	}

	/**
	 * 得意先: ヘッダでは名称と振込口座・入金期日、明細では名称
	 *
	 * @param field 得意先
	 * @param flag HEAD/DETAIL
	 * @return あるとき true
	 */
	boolean customerLostFocus(TButtonField field, String flag) {
		// Detail customers only get a name; the header customer uses the receivable customer
		// master and also fills the transfer account and due date.
		if (!"HEAD".equals(flag)) {
			return findName(field, "FIND_TRIMST", "TRI_CODE", "TRI_NAME_S");
		}
		Map map = find(field, "FIND_AR_TRI_MST", "TRI_CODE");
		if (map == null) {
			return Util.isNullOrEmpty(field.getValue());
		}
		field.setNoticeValue(Util.avoidNull(map.get("triNames")));
		panel.ctrlTransferAccount.setValue(Util.avoidNull(map.get("huriCode")));
		panel.ctrlTransferAccount.setNoticeValue(Util.avoidNull(map.get("huriName")));
		// An unparsable nyuDate empties the due date instead of failing.
		try {
			panel.dtCashInDueDate.setValue(toDate(map.get("nyuDate")));
		} catch (ParseException e) {
			panel.dtCashInDueDate.setValue(null);
		}
		return true;
	}

	/**
	 * 振込口座
	 *
	 * @param field 振込口座
	 * @return あるとき true
	 */
	boolean transferLostFocus(TButtonField field) {
		return findKey(field, "AR_CBK_MST", "CODE");
	}

	/**
	 * 請求区分
	 *
	 * @param field 請求区分
	 * @return あるとき true
	 */
	boolean invoiceFormFocusLost(TButtonField field) {
		return findKey(field, "AR_SEI_MST", "SEI_CODE");
	}

	/**
	 * 銀行口座・請求区分の名称(ないときはサーバのエラー)
	 *
	 * @param field 入力欄
	 * @param flag FLAG
	 * @param codeKey コードのパラメータ名
	 * @return あるとき true
	 */
	protected boolean findKey(TButtonField field, String flag, String codeKey) {
		// There is no existFlag check here: a failed request clears the name and returns false,
		// and on success the name comes from the result entry "key".
		if (Util.isNullOrEmpty(field.getValue())) {
			field.setNoticeValue("");
			return true;
		}
		try {
			addSendValues("FLAG", flag);
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues(codeKey, field.getValue());
			if (!request(TARGET_SERVLET)) {
				field.setNoticeValue("");
				errorHandler(panel);
				return false;
			}
			field.setNoticeValue(Util.avoidNull(getResult().get("key")));
			return true;
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 伝票摘要
	 *
	 * @return あるとき true
	 */
	boolean slipOutLineFocusLost() {
		return findTek(panel.ctrlSlipOutline, "0");
	}

	/**
	 * 行摘要
	 *
	 * @return あるとき true
	 */
	boolean rowRowOutlineFocusLost() {
		return findTek(panel.ctrlRowOutline, "1");
	}

	/**
	 * 摘要の名称
	 *
	 * @param field 摘要
	 * @param tekKbn 摘要区分
	 * @return あるとき true
	 */
	protected boolean findTek(TButtonField field, String tekKbn) {
		// An empty code returns true without a request and leaves the current name as it is.
		if (Util.isNullOrEmpty(field.getValue())) {
			return true;
		}
		try {
			addSendValues("FLAG", "FIND_TEKMST");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("SLIP_DATE", hdrDate());
			addSendValues("TEK_CODE", field.getValue());
			addSendValues("TEK_KBN", tekKbn);
			addSendValues("DATA_KBN", DATA_KBN);
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return false;
			}
			Map map = getResult();
			if ("0".equals(Util.avoidNull(map.get("existFlag")))) {
				showMessage(panel, "W00081", field.getLangMessageID());
				return false;
			}
			field.setNoticeValue(Util.avoidNull(map.get("TEK_NAME")));
			return true;
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 計上会社: 名称と、他社のときは付替えの可否
	 *
	 * @param field 計上会社
	 * @return あるとき true
	 */
	boolean appropriateCompanyFocusLost(TButtonField field) {
		// Another company takes two requests, FIND_ENVMST for the name and then
		// isAppropriateCompanyReplace, and existFlag "0" from either shows a message and returns
		// false; the login company needs only the first.
		if (Util.isNullOrEmpty(field.getValue())) {
			field.setNoticeValue("");
			return true;
		}
		try {
			addSendValues("FLAG", "FIND_ENVMST");
			addSendValues("KAI_CODE", field.getValue());
			addSendValues("CUR_CODE", baseCurrencyCode);
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return false;
			}
			Map map = getResult();
			if ("0".equals(Util.avoidNull(map.get("existFlag")))) {
				field.setNoticeValue("");
				showMessage(panel, "W00081", field.getLangMessageID());
				return false;
			}
			field.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
			if (!getLoginUserCompanyCode().equals(field.getValue())) {
				addSendValues("FLAG", "isAppropriateCompanyReplace");
				addSendValues("kaiCode", getLoginUserCompanyCode());
				addSendValues("appropriateKaiCode", field.getValue());
				if (!request(TARGET_SERVLET)) {
					errorHandler(panel);
					return false;
				}
				if ("0".equals(Util.avoidNull(getResult().get("existFlag")))) {
					showMessage(panel, "W00081", field.getLangMessageID());
					return false;
				}
			}
			// Later account lookups in the detail item unit use this company.
			panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(field.getValue());
			return true;
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 社員
	 *
	 * @param field 社員
	 * @return あるとき true
	 */
	boolean employeeLostFocus(TButtonField field) {
		return findName(field, "FIND_EMPNAMES", "EMP_CODE", "EMP_NAME_S");
	}

	/**
	 * 管理1～6
	 *
	 * @param field 管理
	 * @param knrFlg kari1～kari6
	 * @return あるとき true
	 */
	boolean managementLostFocus(TButtonField field, String knrFlg) {
		// knrFlg must be kari1 to kari6; the text after its fourth character picks the name key,
		// e.g. kari3 reads KNR_NAME_S_3.
		if (Util.isNullOrEmpty(field.getValue())) {
			field.setNoticeValue("");
			return true;
		}
		try {
			addSendValues("FLAG", "FIND_KNRMST");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("KNR_CODE", field.getValue());
			addSendValues("SLIP_DATE", hdrDate());
			addSendValues("KNR_FLG", knrFlg);
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return false;
			}
			Map map = getResult();
			if ("0".equals(Util.avoidNull(map.get("existFlag")))) {
				field.setNoticeValue("");
				showMessage(panel, "W00081", field.getLangMessageID());
				return false;
			}
			field.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_" + knrFlg.substring(4))));
			return true;
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 科目の選択
	 *
	 * @param isHeader ヘッダの科目のとき true
	 */
	void selectItemScreenControl(boolean isHeader) {
		// All three item-level selections share the same handling.
		controlByItem(isHeader);
	}

	/**
	 * 補助科目の選択
	 *
	 * @param isHeader ヘッダの科目のとき true
	 */
	void selectSubItemScreenControl(boolean isHeader) {
		controlByItem(isHeader);
	}

	/**
	 * 内訳科目の選択
	 *
	 * @param isHeader ヘッダの科目のとき true
	 */
	void selectBreakDownItemScreenControl(boolean isHeader) {
		controlByItem(isHeader);
	}

	/**
	 * 明細の科目の設定(取引先・社員・管理・多通貨・発生日の入力有無、税区分)を明細の入力欄に映す
	 *
	 * @param isHeader ヘッダの科目のとき true(明細の入力欄は変えない)
	 */
	protected void controlByItem(boolean isHeader) {
		// Only a found detail account changes the detail fields; header choices and unknown
		// accounts return early.
		AccountItemOutputParameter out = panel.ctrlDetailItemUnit.getOutputParameter();
		if (isHeader || out == null || !out.isExist()) {
			return;
		}
		// Each flag sets both field and button through setEditable, which also clears a field it
		// disables.
		setEditable(panel.ctrlDetailCustomer, out.isIncludeCustomerInputFlag());
		setEditable(panel.ctrlEmployee, out.isIncludeEmployeeInputFlag());
		setEditable(panel.ctrlDetailCurrency, out.isIncludeMultipleCurrencyInputFlag());
		// Without multi-currency input the row falls back to the base currency, rate 1 and base
		// digits.
		if (!out.isIncludeMultipleCurrencyInputFlag()) {
			panel.ctrlDetailCurrency.setValue(baseCurrencyCode);
			panel.numDetailRate.setValue(formatRate(BigDecimal.ONE));
			detailDigit = baseDigit;
		}
		panel.dtOccurrenceDate.setEditable(out.isIncludeAccrualDateInputFlag());
		// The account's default tax code is applied only when no tax code has been entered yet.
		if (!Util.isNullOrEmpty(out.getConsumptionTaxCode()) && Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
			panel.ctrlTaxDivision.setValue(out.getConsumptionTaxCode());
			panel.ctrlTaxDivision.setNoticeValue(Util.avoidNull(out.getConsumptionTaxAbbrName()));
		}
	}

	/**
	 * 入力の可否(不可なら値を消す)
	 *
	 * @param field 入力欄
	 * @param editable 入力可
	 */
	protected void setEditable(TButtonField field, boolean editable) {
		field.setEditable(editable);
		field.setButtonEnabled(editable);
		if (!editable) {
			field.clear();
		}
	}

	// ---------------------------------------------------------------- 検索ダイアログ

	/**
	 * 売掛の検索ダイアログで選んだコードを入力欄に出す
	 *
	 * @param field 入力欄
	 * @param kind 検索の種類(ARRefDialogCtrl の定数)
	 * @return 選んだとき true
	 */
	protected boolean refer(TButtonField field, int kind) {
		// Searches with the login company and the current slip date.
		return refer(panel.getParentFrame(), field, kind, getLoginUserCompanyCode(), hdrDate());
	}

	/**
	 * 売掛の検索ダイアログで選んだコードを入力欄に出す(MR0010 と共通)
	 *
	 * @param parent 親フレーム
	 * @param field 入力欄
	 * @param kind 検索の種類(ARRefDialogCtrl の定数)
	 * @param kaiCode 会社コード
	 * @param slipDate 伝票日付
	 * @return 選んだとき true
	 */
	static boolean refer(Frame parent, TButtonField field, int kind, String kaiCode, String slipDate) {
		// Kinds from ARRefDialogCtrl.DEN_TEK_KBN onward are mapped by offset into the array of
		// REFDialogCtrl kinds, so those ARRefDialogCtrl constants must run on without gaps in this
		// order: slip summary, line summary, currency, employee, management 1 to 6, company. A
		// kind past the eleventh entry throws ArrayIndexOutOfBoundsException.
		if (kind >= ARRefDialogCtrl.DEN_TEK_KBN) {
			// 摘要・通貨・社員・管理・会社は ARRefDialogServlet が引かないので、AR0020 と同じ共通の検索ダイアログで選ぶ
			REFDialogCtrl common = new REFDialogCtrl(parent, new int[] { REFDialogCtrl.DEN_TEK_KBN,
				REFDialogCtrl.GYO_TEK_KBN, REFDialogCtrl.CUR_MST, REFDialogCtrl.EMP_MST, REFDialogCtrl.KNR1_MST,
				REFDialogCtrl.KNR2_MST, REFDialogCtrl.KNR3_MST, REFDialogCtrl.KNR4_MST, REFDialogCtrl.KNR5_MST,
				REFDialogCtrl.KNR6_MST, REFDialogCtrl.K_KAI }[kind - ARRefDialogCtrl.DEN_TEK_KBN]);
			common.setKaiCode(kaiCode);
			common.setSlipDate(slipDate);
			common.setDataKbn(DATA_KBN);
			// When a code is already entered, the dialog opens already searched on it.
			if (!Util.isNullOrEmpty(field.getValue())) {
				common.setCode(field.getValue());
				common.searchData(false);
			}
			common.show();
			// The field is updated only when the dialog ends with settle.
			return common.isSettle() && setReferred(field, common.getCurrencyInfo());
		}
		ARRefDialogCtrl dialog = new ARRefDialogCtrl(parent, kind);
		dialog.setKaiCode(kaiCode);
		dialog.setSlipDate(slipDate);
		if (!Util.isNullOrEmpty(field.getValue())) {
			dialog.setCode(field.getValue());
			dialog.searchData(false);
		}
		dialog.show();
		return dialog.isSettle() && setReferred(field, dialog.getCurrencyInfo());
	}

	/**
	 * @param field 入力欄
	 * @param info 検索ダイアログで選んだ行(コード、名称...)
	 * @return true
	 */
	private static boolean setReferred(TButtonField field, String[] info) {
		// info[0] is the code and info[1], when present, the name.
		field.setValue(info[0]);
		field.setNoticeValue(info.length > 1 ? info[1] : "");
		field.requestTextFocus();
		return true;
	}

	/**
	 * 部門の検索
	 *
	 * @param field 部門
	 * @param flag HEAD/DETAIL
	 */
	void bmnMstSearch(TButtonField field, String flag) {
		// Header and detail departments use the same lookup.
		refer(field, ARRefDialogCtrl.AR_BMN_MST);
	}

	/**
	 * 計上会社の検索
	 *
	 * @param field 計上会社
	 */
	void envSearch(TButtonField field) {
		// A chosen company is checked right away, which also sets the company for detail account
		// lookups.
		if (refer(field, ARRefDialogCtrl.K_KAI)) {
			appropriateCompanyFocusLost(field);
		}
	}

	/**
	 * 摘要の検索
	 *
	 * @param tekKbn DEN_TEK_KBN(伝票摘要)/GYO_TEK_KBN(行摘要)
	 */
	void tekMstSearch(String tekKbn) {
		// Only "DEN_TEK_KBN" selects the slip summary; any other value selects the line summary.
		boolean slip = "DEN_TEK_KBN".equals(tekKbn);
		refer(slip ? panel.ctrlSlipOutline : panel.ctrlRowOutline, slip ? ARRefDialogCtrl.DEN_TEK_KBN
			: ARRefDialogCtrl.GYO_TEK_KBN);
	}

	/**
	 * ヘッダの得意先の検索
	 *
	 * @param field 得意先
	 */
	void headerCustomerSearch(TButtonField field) {
		// A chosen header customer also fills the transfer account and due date.
		if (refer(field, ARRefDialogCtrl.AR_TRI_MST)) {
			customerLostFocus(field, "HEAD");
		}
	}

	/**
	 * 明細の取引先の検索
	 *
	 * @param field 取引先
	 */
	void customerSearch(TButtonField field) {
		refer(field, ARRefDialogCtrl.AR_TRI_MST);
	}

	/**
	 * 振込口座の検索
	 *
	 * @param field 振込口座
	 */
	void accountSearch(TButtonField field) {
		refer(field, ARRefDialogCtrl.AR_CBK_MST);
	}

	/**
	 * 請求区分の検索
	 *
	 * @param field 請求区分
	 */
	void seiMstSearch(TButtonField field) {
		refer(field, ARRefDialogCtrl.AR_SEI_MST);
	}

	/**
	 * 通貨の検索
	 *
	 * @param flag HEAD/DETAIL
	 */
	void curMstSearch(String flag) {
		boolean head = "HEAD".equals(flag);
		// After a pick, the digits, rate and amounts for that side are refreshed.
		if (refer(head ? panel.ctrlHeaderCurrency : panel.ctrlDetailCurrency, ARRefDialogCtrl.CUR_MST)) {
			if (head) {
				headerCurrencyFocusLost();
			} else {
				detailDetailCurrencyFocusLost();
			}
		}
	}

	/**
	 * 社員の検索
	 *
	 * @param field 社員
	 */
	void empSearch(TButtonField field) {
		refer(field, ARRefDialogCtrl.EMP_MST);
	}

	/**
	 * 税区分の検索
	 *
	 * @param field 税区分
	 */
	void szeiMstSearch(TButtonField field) {
		// A chosen tax code starts the server tax calculation.
		if (refer(field, ARRefDialogCtrl.AR_SZEI_MST)) {
			taxKeisan();
		}
	}

	/**
	 * 管理1～6の検索
	 *
	 * @param field 管理
	 * @param knr KNR1～KNR6
	 */
	void knrMstSearch(TButtonField field, String knr) {
		// knr must be KNR1 to KNR6, and the digit after its third character sets the offset, e.g.
		// KNR4 gives KNR1_MST + 3, so the six constants must follow each other without gaps.
		refer(field, ARRefDialogCtrl.KNR1_MST + Integer.parseInt(knr.substring(3)) - 1);
	}

	// ---------------------------------------------------------------- 共通

	/**
	 * @param curCode 通貨
	 * @return 通貨の桁数など(ないときは空)
	 */
	protected Map findCurrency(String curCode) {
		// Returns null after a failed request; callers treat null or an empty map as an unknown
		// currency.
		try {
			addSendValues("FLAG", "FIND_CURMST");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("CUR_CODE", curCode);
			addSendValues("SLIP_DATE", hdrDate());
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return null;
			}
			return getResult();
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return null;
		}
	}

	/**
	 * @param curCode 通貨
	 * @param date 日付
	 * @return レート(基軸通貨、取得できないときは 1)
	 */
	protected BigDecimal findRate(String curCode, Date date) {
		// An empty code, the base currency or a missing date give 1 without a request, and a
		// failed request also gives 1.
		if (Util.isNullOrEmpty(curCode) || baseCurrencyCode.equals(curCode) || date == null) {
			return BigDecimal.ONE;
		}
		try {
			addSendValues("FLAG", "FIND_RATE");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("CUR_CODE", curCode);
			addSendValues("OCCUR_DATE", DateUtil.toYMDString(date));
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return BigDecimal.ONE;
			}
			// A missing CUR_RATE becomes 0, which formatRate then shows as 1.
			return toDecimal(getResult().get("CUR_RATE"));
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return BigDecimal.ONE;
		}
	}

	/**
	 * @param kin 外貨額
	 * @param rate レート
	 * @return 邦貨額(基軸通貨の桁で四捨五入)
	 */
	protected BigDecimal convert(BigDecimal kin, String rate) {
		// Rounds half up to the base digits, e.g. 10.005 at rate 1 with 2 digits gives 10.01.
		return kin.multiply(toDecimal(rate)).setScale(baseDigit, RoundingMode.HALF_UP);
	}

	/**
	 * @param value 日付の文字列か日付
	 * @return 日付(空は null)
	 * @throws ParseException
	 */
	protected static Date toDate(Object value) throws ParseException {
		// A Date is returned as it is and an empty value gives null; any other text must parse
		// with DateUtil.toYMDDate or a ParseException is thrown.
		if (value instanceof Date) {
			return (Date) value;
		}
		return Util.isNullOrEmpty(value) ? null : DateUtil.toYMDDate(Util.avoidNull(value));
	}

	/**
	 * @param value 値(カンマ付きの文字列も可)
	 * @return 数値(空は 0)
	 */
	protected static BigDecimal toDecimal(Object value) {
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		// Commas and surrounding spaces are removed first, e.g. " 1,234.50" becomes 1234.50; text
		// that is still not a number throws NumberFormatException.
		String str = Util.avoidNull(value).replaceAll(",", "").trim();
		return Util.isNullOrEmpty(str) ? BigDecimal.ZERO : new BigDecimal(str);
	}

	/**
	 * @param value 値
	 * @return カンマなしの文字列
	 */
	protected static String toPlain(BigDecimal value) {
		// null becomes empty text, and toPlainString avoids exponent form such as 1E+3.
		return value == null ? "" : value.toPlainString();
	}

	/**
	 * @param value 金額
	 * @param digit 小数点以下桁数
	 * @return 表示の金額
	 */
	protected static String format(BigDecimal value, int digit) {
		// null is shown as zero.
		return NumberFormatUtil.formatNumber(value == null ? BigDecimal.ZERO : value, digit);
	}

	/**
	 * @param rate レート
	 * @return 表示のレート
	 */
	protected static String formatRate(BigDecimal rate) {
		// null or zero is shown as 1, and four decimal digits are requested.
		return NumberFormatUtil.formatNumber(rate == null || rate.signum() == 0 ? BigDecimal.ONE : rate, 4);
	}
}
