/*
 * Drives the payable booking-slip entry screen by sending FLAG-keyed requests to one servlet and
 * copying the result maps into the panel. Header fields hold the payee, terms, method, drawing
 * account, currency and payment amount. Detail rows are String arrays in detailRows, kept in table
 * order; refreshJournal redraws them and recomputes the debit and credit totals, with the header
 * home-currency amount counted on the credit side. The handlers share several fields: operation
 * (insert, modify or copy), oldDenNo (the slip loaded for modify, sent back as denNoOld) and the
 * decimal digits of the base, header and detail currencies. Settling validates the slip, sends the
 * header and each row as escaped arrays, and clears the screen back to a new slip.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.common.ui.AR0020AccountsReceivableErasingBalanceListDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.ApSlipInputSearchDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.CommonApSlipInputPatternSearchDialogCtrl;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.bizui.TAppropriateCompanyField;
import jp.co.zaltefen.trans.common.bizui.TEmployeeField;
import jp.co.zaltefen.trans.common.bizui.TManagementField;
import jp.co.zaltefen.trans.common.bizui.TMasterField;
import jp.co.zaltefen.trans.common.bizui.TSlipMemoField;
import jp.co.zaltefen.trans.common.bizui.TTaxField;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.message.FocusButton;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * 買掛計上伝票入力(AP0010)の画面コントロール.
 * <p>
 * 伝票ヘッダ(支払先、支払条件、支払方法、支払額)と明細(借方の費用行)を入力し、サーブレットの FLAG で処理を選ぶ:
 * INIT_CHECK/INIT(起動)、FIND_xxx(名称の取得)、initByCurCode(金額計算)、checkSlipDate、modifySlip/copySlip と
 * FIND_SWKDTL(伝票の読込)、DELETE_SLIP、SETTLE(登録)、JOURNAL_DICTIONARY(仕訳辞書)。
 */
public class AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl extends TPanelCtrlBase {

	/** プログラムID */
	protected static final String PROGRAM_ID = "AP0010";

	/** 伝票種別 */
	protected static final String DEN_SYU_CODE = "023";

	/** データ区分 */
	protected static final String DATA_KBN = "23";

	/** 明細一覧の列数 */
	protected static final int COLUMNS = 47;

	/** 明細一覧の列: 貸借 */
	protected static final int COL_DC = 0;

	/** 列: 計上会社 */
	protected static final int COL_KAI = 1;

	/** 列: 部門 */
	protected static final int COL_DEP = 2;

	/** 列: 部門名 */
	protected static final int COL_DEP_NAME = 3;

	/** 列: 科目 */
	protected static final int COL_KMK = 4;

	/** 列: 補助科目 */
	protected static final int COL_HKM = 6;

	/** 列: 内訳科目 */
	protected static final int COL_UKM = 8;

	/** 列: 通貨 */
	protected static final int COL_CUR = 10;

	/** 列: 税区分コード */
	protected static final int COL_ZEI = 11;

	/** 列: 税区分名 */
	protected static final int COL_ZEI_NAME = 12;

	/** 列: レート */
	protected static final int COL_RATE = 13;

	/** 列: 入力金額 */
	protected static final int COL_IN_KIN = 14;

	/** 列: 税込/税抜 */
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

	/** 列: 管理1(以降6まで続く) */
	protected static final int COL_KNR = 28;

	/** 列: 管理名称1(以降6まで続く) */
	protected static final int COL_KNR_NAME = 34;

	/** 列: 発生日 */
	protected static final int COL_HAS_DATE = 40;

	/** 列: 非会計明細1(以降3まで続く) */
	protected static final int COL_HM = 41;

	/** 列: 貸借区分の値 */
	protected static final int COL_DC_VALUE = 45;

	/** 行の値(表示しない): 消し込む売掛残高の請求伝票日付・伝票番号・行番号・期日・請求書番号 */
	protected static final int COL_AR = 47;

	/** 行の値の数 */
	protected static final int ROW_LENGTH = 52;

	/** 列: 補助科目名(他の名称列も科目コードの次) */
	protected static final int COL_NAME_OFFSET = 1;

	/** 処理: 新規 */
	protected static final String OP_INSERT = "insertSlip";

	/** 処理: 修正 */
	protected static final String OP_MODIFY = "modifySlip";

	/** 処理: 複写 */
	protected static final String OP_COPY = "copySlip";

	/** パネル */
	protected AP0010AccountsPayableAppropriateSlipInputInstructionPanel panel;

	/** 処理区分 */
	protected String operation = OP_INSERT;

	/** 排他中の伝票番号 */
	protected String oldDenNo = "";

	/** 基軸通貨 */
	protected String baseCurrencyCode;

	/** 基軸通貨の小数点以下桁数 */
	protected int baseDigit;

	/** 支払通貨の小数点以下桁数 */
	protected int headerDigit;

	/** 明細通貨の小数点以下桁数 */
	protected int detailDigit;

	/** 起動時の取得データ */
	protected Map initMap = new HashMap();

	/** 明細行の値 (一覧の行と同じ順) */
	protected List<String[]> detailRows = new ArrayList<String[]>();

	/** 選択中の明細行 (-1 は新しい行) */
	protected int currentRow = -1;

	/**
	 * コンストラクタ
	 */
	public AP0010AccountsPayableAppropriateSlipInputInstructionPanelCtrl() {
		// The base currency and its digits are read first because createPanel and init use them;
		// the header and detail digits start at the base digits until a currency is chosen.
		baseCurrencyCode = TClientLoginInfo.getCompanyInfo().getBaseCurrencyCode();
		baseDigit = TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit();
		headerDigit = baseDigit;
		detailDigit = baseDigit;
		// panel must be assigned before init, which sends requests at once and writes to the
		// panel's fields.
		panel = createPanel();
		init();
	}

	/**
	 * パネルを作る
	 * 
	 * @return パネル
	 */
	protected AP0010AccountsPayableAppropriateSlipInputInstructionPanel createPanel() {
		return new AP0010AccountsPayableAppropriateSlipInputInstructionPanel(this);
	}

	/**
	 * @return サーブレット名
	 */
	protected String getTargetServlet() {
		return "AP0010AccountsPayableAppropriateSlipInputInstructionServlet";
	}

	/**
	 * @return プログラムID
	 */
	protected String getPrgId() {
		return PROGRAM_ID;
	}

	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	@Override
	public TPanelBusiness getPanel() {
		return panel;
	}

	// ----------------------------------------------------------------
	// 起動・クリア
	// ----------------------------------------------------------------

	/**
	 * 起動時チェックと初期値の取得
	 */
	protected void init() {
		try {
			// INIT_CHECK runs before anything else; a failed request or a non-empty ERROR_CODE
			// disables the action buttons through lockPanel and skips loading any initial data.
			addSendValues("FLAG", "INIT_CHECK");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("USR_ID", getLoginUserID());
			if (!request(getTargetServlet())) {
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
			// Payment division items are "00" and "10", and reservation items are "0" and "1";
			// clearSlip selects "10" and "0", and setPaymentDay maps "10" to DIVISION "0" and any
			// other value to "1".
			panel.ctrlPaymentDivision.getComboBox().addTextValueItem("00", getWord("C00555"));
			panel.ctrlPaymentDivision.getComboBox().addTextValueItem("10", getWord("C00380"));
			panel.ctrlReservationDivision.getComboBox().addTextValueItem("0", "");
			panel.ctrlReservationDivision.getComboBox().addTextValueItem("1", getWord("C10267"));
			panel.initJournal();
			// requestInitial fills initMap, which clearSlip then reads for the close date and
			// default department, so this order must stay.
			requestInitial();
			clearSlip();
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 初期値 (締め日、部門など) を取得する. 排他中の伝票はここで解除される.
	 * 
	 * @throws IOException
	 */
	protected void requestInitial() throws IOException {
		addSendValues("FLAG", "INIT");
		addSendValues("KAI_CODE", getLoginUserCompanyCode());
		addSendValues("USR_CODE", getLoginUserID());
		addSendValues("PRG_ID", getPrgId());
		// oldDenNo is the slip kept from an earlier modify; it is reset only after a successful
		// response, so after a failure it is sent again on the next request.
		addSendValues("denNoOld", oldDenNo);
		addSendValues("denSyuCode", DEN_SYU_CODE);
		addSendValues("dataKbn", DATA_KBN);
		if (!request(getTargetServlet())) {
			errorHandler(panel);
			return;
		}
		// initMap is replaced only on success; on failure the previous map, the table column
		// settings and oldDenNo stay as they were.
		initMap = getResult();
		oldDenNo = "";
		panel.setJournalTableColumn(initMap);
	}

	/**
	 * 起動できないときは全て入力不可
	 */
	protected void lockPanel() {
		// Only the slip and row buttons are disabled; the input fields stay editable.
		panel.btnNewSlip.setEnabled(false);
		panel.btnModifySlip.setEnabled(false);
		panel.btnCopySlip.setEnabled(false);
		panel.btnDeleteSlip.setEnabled(false);
		panel.btnSettleSlip.setEnabled(false);
		panel.btnNewRow.setEnabled(false);
		panel.btnSettleRow.setEnabled(false);
	}

	/**
	 * 伝票をクリアして新規入力の状態にする
	 */
	protected void clearSlip() {
		// Resets to insert mode; the slip date comes from getCloseDate and the header department
		// from DEP_CODE and DEP_NAME_S in initMap.
		operation = OP_INSERT;
		Date slipDate = getCloseDate();
		panel.ctrlSlipNumber.setValue("");
		panel.numNumberOfSlipModify.setValue(0);
		panel.dtSlipDate.setValue(slipDate);
		panel.ctrlHeaderAppropriateDepartment.setValue(Util.avoidNull(initMap.get("DEP_CODE")));
		panel.ctrlHeaderAppropriateDepartment.setNoticeValue(Util.avoidNull(initMap.get("DEP_NAME_S")));
		panel.ctrlHeaderItemUnit.clearCode();
		panel.ctrlPayee.clear();
		panel.ctrlHeaderPaymentTerms.clear();
		panel.ctrlPaymentMethod.clear();
		panel.ctrlDrawingBank.clear();
		panel.ctrlPayeeBank.setValue("");
		panel.ctrlAccountNumber.setValue("");
		panel.ctrlInvoiceNumber.setValue("");
		panel.ctrlSlipOutline.clear();
		panel.ctrlPaymentDivision.getComboBox().setSelectedItemValue("10");
		panel.ctrlReservationDivision.getComboBox().setSelectedItemValue("0");
		panel.dtPaymentDate.setValue(null);
		// The header currency goes back to base with rate 1.0000 and headerDigit back to
		// baseDigit, so amounts are formatted for that currency again.
		panel.ctrlPaymentCurrency.setValue(baseCurrencyCode);
		panel.ctrlPaymentCurrency.setNoticeValue("");
		headerDigit = baseDigit;
		panel.numHeaderRate.setValue("1.0000");
		panel.numPaymentMoney.setValue("0");
		panel.numHeaderJapaneseCurrencyAmount.setValue("0");
		panel.chkClosingEntry.setSelected(false);
		panel.numClosingAccountsStage.setValue("");
		panel.numClosingAccountsStage.setEditable(false);
		panel.chkSlipPrintStop.setSelected(false);
		// The header is reset before clearDetail because clearDetail copies the header department,
		// currency and rate into the detail inputs.
		detailRows.clear();
		refreshJournal();
		clearDetail();
		panel.btnDeleteSlip.setEnabled(false);
		panel.ctrlSlipNumber.setEditable(false);
		panel.dtSlipDate.requestTextFocus();
	}

	/**
	 * @return 締め日の次 (取得できなければ今日)
	 */
	protected Date getCloseDate() {
		try {
			// CLOSE_DATE is parsed as a YMD string; an empty value or a parse failure falls back
			// to the current date.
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
	 * 明細入力欄をクリアする
	 */
	protected void clearDetail() {
		// -1 marks the inputs as a new row, so settleRowSlip appends rather than replaces.
		currentRow = -1;
		panel.rdoDebit.setSelected(true);
		panel.ctrlAppropriateCompany.setValue(getLoginUserCompanyCode());
		panel.ctrlAppropriateCompany.setNoticeValue("");
		// Detail defaults follow the header (department, currency, rate and digits); the
		// occurrence date below follows the slip date.
		panel.ctrlDetailAppropriateDepartment.setValue(panel.ctrlHeaderAppropriateDepartment.getValue());
		panel.ctrlDetailAppropriateDepartment.setNoticeValue(panel.ctrlHeaderAppropriateDepartment.getNoticeValue());
		panel.ctrlDetailItemUnit.clearCode();
		panel.ctrlCurrency.setValue(panel.ctrlPaymentCurrency.getValue());
		detailDigit = headerDigit;
		panel.numDetailRate.setValue(panel.numHeaderRate.getValue());
		panel.ctrlTaxDivision.clear();
		panel.rdoTaxExclusive.setSelected(true);
		panel.numInputAmount.setValue("0");
		panel.numInputConsumptionTaxAmount.setValue("0");
		panel.numDetailJapaneseCurrencyAmount.setValue("0");
		panel.ctrlRowOutline.clear();
		panel.ctrlCustomer.clear();
		panel.ctrlEmployee.clear();
		for (TButtonField field : getManagementFields()) {
			field.clear();
		}
		panel.ctrlNonAccountingDetail.setHm1Value("");
		panel.ctrlNonAccountingDetail.setHm2Value("");
		panel.ctrlNonAccountingDetail.setHm3Value("");
		panel.dtOccurrenceDate.setValue(panel.dtSlipDate.getValue());
		// Row buttons stay off until a table row is selected.
		panel.btnCopyRow.setEnabled(false);
		panel.btnDeleteRow.setEnabled(false);
		panel.btnUp.setEnabled(false);
		panel.btnDown.setEnabled(false);
	}

	/**
	 * @return 管理1～6の入力欄
	 */
	protected TButtonField[] getManagementFields() {
		return new TButtonField[] { panel.ctrlManagement1, panel.ctrlManagement2, panel.ctrlManagement3,
			panel.ctrlManagement4, panel.ctrlManagement5, panel.ctrlManagement6 };
	}

	// ----------------------------------------------------------------
	// 伝票ボタン
	// ----------------------------------------------------------------

	/**
	 * 新規
	 */
	void insertSlip() {
		try {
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
		// Delete is enabled only when a slip was chosen and both the header and the detail reads
		// succeeded.
		String denNo = selectSlip(ApSlipInputSearchDialogCtrl.TYPE_MODIFY);
		if (denNo != null && loadSlip(denNo, OP_MODIFY)) {
			panel.btnDeleteSlip.setEnabled(true);
		}
	}

	/**
	 * 複写: 伝票を選んで新しい伝票として読み込む
	 */
	void copySlip() {
		String denNo = selectSlip(ApSlipInputSearchDialogCtrl.TYPE_COPY);
		// loadSlip has already set operation; the slip number and revision count are blanked so
		// the slip settles as new, since getHeaderArray sends a number only when modifying.
		if (denNo != null && loadSlip(denNo, OP_COPY)) {
			operation = OP_COPY;
			panel.ctrlSlipNumber.setValue("");
			panel.numNumberOfSlipModify.setValue(0);
			panel.btnDeleteSlip.setEnabled(false);
		}
	}

	/**
	 * 伝票検索ダイアログで伝票を選ぶ
	 * 
	 * @param type 修正/複写
	 * @return 伝票番号 (選ばなければ null)
	 */
	protected String selectSlip(int type) {
		try {
			ApSlipInputSearchDialogCtrl dialog = new ApSlipInputSearchDialogCtrl(panel.getParentFrame(), type);
			dialog.setDataKbn(new String[] { DATA_KBN });
			dialog.setDenSyuCode(new String[] { DEN_SYU_CODE });
			dialog.setPrgId(getPrgId());
			dialog.setOldDenNo(oldDenNo);
			dialog.show();
			// A cancelled dialog, or a null or empty selection, returns null; only the first
			// selected unit is used.
			if (!dialog.isSettle() || dialog.getApSlipUnit() == null || dialog.getApSlipUnit().isEmpty()) {
				return null;
			}
			ApSlipUnit unit = dialog.getApSlipUnit().get(0);
			return unit.getDEN_NO();
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
			return null;
		}
	}

	/**
	 * 伝票のヘッダと明細を読み込む
	 * 
	 * @param denNo 伝票番号
	 * @param flag modifySlip/copySlip
	 * @return 読めたとき true
	 */
	protected boolean loadSlip(String denNo, String flag) {
		try {
			// The header is read first; only after success is operation set, and only modify keeps
			// denNo in oldDenNo, so later requests send it as denNoOld.
			addSendValues("FLAG", flag);
			addSendValues("PRG_ID", getPrgId());
			addSendValues("SWK_DEN_NO", denNo);
			addSendValues("denNoOld", oldDenNo);
			if (!request(getTargetServlet())) {
				errorHandler(panel);
				return false;
			}
			Map map = getResult();
			operation = flag;
			if (OP_MODIFY.equals(flag)) {
				oldDenNo = denNo;
			}
			// setHeader makes its own lookups (department, payee, method, drawing account) before
			// the detail request below.
			setHeader(map);

			// The second request reads the journal rows; if it fails, the header already applied
			// stays on screen and false is returned.
			addSendValues("FLAG", "FIND_SWKDTL");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("SWK_DEN_NO", denNo);
			if (!request(getTargetServlet())) {
				errorHandler(panel);
				return false;
			}
			// setDetails reads operation, already set above, to decide whether receivable links
			// are kept.
			setDetails((List) getResultObject());
			return true;
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 読み込んだヘッダを画面に設定する
	 * 
	 * @param map ヘッダ
	 * @throws ParseException
	 */
	protected void setHeader(Map map) throws ParseException {
		panel.ctrlSlipNumber.setValue(Util.avoidNull(map.get("DEN_NO")));
		panel.numNumberOfSlipModify.setValue(Util.avoidNull(map.get("UPD_CNT")));
		String denDate = Util.avoidNull(map.get("DEN_DATE"));
		// An empty DEN_DATE leaves the slip date empty; a malformed one throws ParseException,
		// which loadSlip reports as E00009.
		panel.dtSlipDate.setValue(Util.isNullOrEmpty(denDate) ? null : DateUtil.toYMDDate(denDate));
		panel.ctrlInvoiceNumber.setValue(Util.avoidNull(map.get("SEI_NO")));
		panel.ctrlSlipOutline.setValue(Util.avoidNull(map.get("TEK_CODE")));
		panel.ctrlSlipOutline.setNoticeValue(Util.avoidNull(map.get("TEK")));
		// KSN_KBN 0 means no closing entry: the checkbox is off and the stage blank; any other
		// value checks it and shows the number.
		int ksnKbn = Util.avoidNullAsInt(map.get("KSN_KBN"));
		panel.chkClosingEntry.setSelected(ksnKbn != 0);
		panel.numClosingAccountsStage.setValue(ksnKbn == 0 ? "" : String.valueOf(ksnKbn));
		panel.ctrlHeaderItemUnit.setItemCode(Util.avoidNull(map.get("KMK_CODE")));
		panel.ctrlHeaderItemUnit.setSubItemCode(Util.avoidNull(map.get("HKM_CODE")));
		panel.ctrlHeaderItemUnit.setBreakDownItemCode(Util.avoidNull(map.get("UKM_CODE")));
		panel.ctrlHeaderAppropriateDepartment.setValue(Util.avoidNull(map.get("DEP_CODE")));
		findName(panel.ctrlHeaderAppropriateDepartment, "FIND_BMNMST", "DEP_CODE", "DEP_NAME_S");
		panel.ctrlPayee.setValue(Util.avoidNull(map.get("TRI_CODE")));
		findName(panel.ctrlPayee, "FIND_TRIMST", "TRI_CODE", "TRI_NAME_S");
		panel.ctrlHeaderPaymentTerms.setValue(Util.avoidNull(map.get("TJK_CODE")));
		panel.ctrlPaymentMethod.setValue(Util.avoidNull(map.get("HOH_CODE")));
		// The focus-lost handlers are reused to fetch the method name and the drawing account's
		// name and number; the account lookup gets an empty FB flag.
		paymentMethodLostFocus(panel.ctrlPaymentMethod);
		panel.ctrlDrawingBank.setValue(Util.avoidNull(map.get("CBK_CODE")));
		paymentLostFocus(panel.ctrlDrawingBank, "");
		panel.ctrlPaymentCurrency.setValue(Util.avoidNull(map.get("CUR_CODE")));
		// Header digits come from DEC_KETA_HDR when present, otherwise the base digits, and must
		// be set before IN_KIN is formatted below.
		headerDigit = Util.isNullOrEmpty(Util.avoidNull(map.get("DEC_KETA_HDR"))) ? baseDigit : Util
			.avoidNullAsInt(map.get("DEC_KETA_HDR"));
		panel.numHeaderRate.setValue(formatRate(toDecimal(map.get("CUR_RATE"))));
		panel.numPaymentMoney.setValue(format(toDecimal(map.get("IN_KIN")), headerDigit));
		panel.numHeaderJapaneseCurrencyAmount.setValue(format(toDecimal(map.get("KIN")), baseDigit));
		Object sihaDate = map.get("SIHA_DATE");
		// SIHA_DATE may arrive as a Date or as a YMD string; both are accepted, and an empty value
		// gives null.
		panel.dtPaymentDate.setValue(sihaDate instanceof Date ? (Date) sihaDate : Util.isNullOrEmpty(Util
			.avoidNull(sihaDate)) ? null : DateUtil.toYMDDate(Util.avoidNull(sihaDate)));
		panel.ctrlReservationDivision.getComboBox().setSelectedItemValue(Util.avoidNull(map.get("HORYU_KBN")));
		panel.ctrlPaymentDivision.getComboBox().setSelectedItemValue(Util.avoidNull(map.get("SIHA_KBN")));
	}

	/**
	 * 読み込んだ明細(SwkDtl/SwkPtnDtl の値の並び)を一覧に設定する
	 * 
	 * @param list 仕訳明細
	 */
	protected void setDetails(List list) {
		// Each server row is a List read by fixed position; those positions belong to the server
		// list, not to the table columns.
		detailRows.clear();
		for (Object o : list == null ? new ArrayList<Object>() : list) {
			List d = (List) o;
			String[] row = new String[ROW_LENGTH];
			row[COL_KAI] = Util.avoidNull(d.get(0));
			// Positions 2 to 12 copy to the same indices; index COL_CUR (10) is then overwritten
			// with position 15.
			for (int i = COL_DEP; i <= COL_ZEI_NAME; i++) {
				row[i] = Util.avoidNull(d.get(i));
			}
			row[COL_CUR] = Util.avoidNull(d.get(15));
			row[COL_RATE] = formatRate(toDecimal(d.get(16)));
			row[COL_IN_KIN] = Util.avoidNull(d.get(44));
			row[COL_ZEI_KBN] = Util.avoidNull(d.get(45));
			row[COL_IN_ZEI] = Util.avoidNull(d.get(68));
			row[COL_KIN] = Util.avoidNull(d.get(54));
			row[COL_ZEI_KIN] = Util.avoidNull(d.get(93));
			// Indices 22 to 27 (memo code and memo, customer and name, employee and name) copy the
			// same positions, while the six management codes and names come from the alternating
			// positions 28 to 39.
			for (int i = 0; i < 6; i++) {
				row[COL_TEK_CODE + i] = Util.avoidNull(d.get(22 + i));
				row[COL_KNR + i] = Util.avoidNull(d.get(28 + 2 * i));
				row[COL_KNR_NAME + i] = Util.avoidNull(d.get(29 + 2 * i));
			}
			// Indices 40 to 43 (occurrence date and the three non-accounting details) also copy
			// the same positions.
			for (int i = COL_HAS_DATE; i <= COL_HM + 2; i++) {
				row[i] = Util.avoidNull(d.get(i));
			}
			// The debit/credit value comes from position 53; everywhere in this class "1" means
			// credit.
			row[COL_DC_VALUE] = Util.avoidNull(d.get(53));
			// 消し込んだ売掛残高(SwkDtl の 81 が "AR": 82-84 請求伝票、88 期日、89 請求書番号). 修正でだけ残す(複写は同じ残高を二度消し込む)
			if (OP_MODIFY.equals(operation) && "AR".equals(d.get(81))) {
				// Date values become YMD strings, so getDetailArray can send them as text like the
				// other fields.
				int[] ar = { 82, 83, 84, 88, 89 };
				for (int i = 0; i < ar.length; i++) {
					Object v = d.get(ar[i]);
					row[COL_AR + i] = v instanceof Date ? DateUtil.toYMDString((Date) v) : Util.avoidNull(v);
				}
			}
			detailRows.add(row);
		}
		// The table is redrawn and the inputs cleared because every old row index is now invalid.
		refreshJournal();
		clearDetail();
	}

	/**
	 * 削除
	 */
	void deleteSlip() {
		try {
			// A slip without a number (new or copied) has nothing to delete; the confirmation
			// defaults to No.
			if (Util.isNullOrEmpty(panel.ctrlSlipNumber.getValue())) {
				return;
			}
			if (!showConfirmMessage(panel, FocusButton.NO, "Q00007")) {
				return;
			}
			addSendValues("FLAG", "DELETE_SLIP");
			addSendValues("SWK_DEN_NO", panel.ctrlSlipNumber.getValue());
			addSendValues("PRG_ID", getPrgId());
			if (!request(getTargetServlet())) {
				errorHandler(panel);
				return;
			}
			showMessage(panel, "I00013");
			// oldDenNo is cleared so the next INIT does not send the deleted slip as denNoOld.
			oldDenNo = "";
			clearSlip();
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 確定: 入力チェックの後、ヘッダと明細をサーブレットに送って登録する
	 */
	void settleSlip() {
		try {
			// Validation comes first, then a confirmation that defaults to Yes; either one can
			// stop the settle before anything is sent.
			if (!checkSlip()) {
				return;
			}
			if (!showConfirmMessage(panel, FocusButton.YES, "Q00004")) {
				return;
			}
			String kaiCode = getLoginUserCompanyCode();
			boolean otherCompany = false;
			// settleFlag becomes "1" when any row names a company other than the login company;
			// rows with an empty company count as the login company.
			for (String[] row : detailRows) {
				if (!Util.isNullOrEmpty(row[COL_KAI]) && !kaiCode.equals(row[COL_KAI])) {
					otherCompany = true;
				}
			}
			addSendValues("FLAG", "SETTLE");
			// Copy and insert both settle as insertSlip; only modify sends modifySlip, matching
			// the slip number that getHeaderArray sends.
			addSendValues("OPERATION", OP_MODIFY.equals(operation) ? OP_MODIFY : OP_INSERT);
			addSendValues("AP_SWK_HDR", StringUtil.toHTMLEscapeString(getHeaderArray()));
			// One SWK_DTL value per row, in table order, each HTML-escaped like the header.
			for (String[] row : detailRows) {
				addSendValues("SWK_DTL", StringUtil.toHTMLEscapeString(getDetailArray(row)));
			}
			addSendValues("prgId", getPrgId());
			addSendValues("settleFlag", otherCompany ? "1" : "0");
			if (!request(getTargetServlet())) {
				errorHandler(panel);
				return;
			}
			// The server returns the assigned number in strSlipNumber; it is shown in I00008
			// before the screen is reset.
			String denNo = Util.avoidNull(getResult().get("strSlipNumber"));
			showMessage(panel, "I00008", denNo);
			oldDenNo = "";
			clearSlip();
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 伝票の入力チェック
	 * 
	 * @return 正しいとき true
	 */
	protected boolean checkSlip() {
		// Checks run in order (slip date, department, payee, method, payment date, at least one
		// row, server date check, totals); the first failure focuses its field and stops.
		if (panel.dtSlipDate.getValue() == null) {
			showMessage(panel, "I00002", "C00599");
			panel.dtSlipDate.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.ctrlHeaderAppropriateDepartment.getValue())) {
			showMessage(panel, "I00002", "C00863");
			panel.ctrlHeaderAppropriateDepartment.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.ctrlPayee.getValue())) {
			showMessage(panel, "I00002", "C01690");
			panel.ctrlPayee.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.ctrlPaymentMethod.getValue())) {
			showMessage(panel, "I00002", "C00233");
			panel.ctrlPaymentMethod.requestTextFocus();
			return false;
		}
		if (panel.dtPaymentDate.getValue() == null) {
			showMessage(panel, "I00002", "C01098");
			panel.dtPaymentDate.requestTextFocus();
			return false;
		}
		if (detailRows.isEmpty()) {
			showMessage(panel, "I00003");
			return false;
		}
		if (!checkSlipDate()) {
			return false;
		}
		// 支払額(邦貨)と明細の合計が合うこと
		BigDecimal total = getTotal(COL_KIN).add(getTotal(COL_ZEI_KIN));
		// The totals net out credit rows. Example: a debit row of 10,000 with tax 1,000 and a
		// credit row of 2,000 give 9,000, which must equal the header home-currency amount;
		// compareTo ignores scale, so 9000 equals 9000.00.
		if (total.compareTo(toDecimal(panel.numHeaderJapaneseCurrencyAmount.getValue())) != 0) {
			showMessage(panel, "W00067");
			return false;
		}
		return true;
	}

	/**
	 * 伝票日付のチェックをサーバで行う
	 * 
	 * @return 正しいとき true
	 */
	protected boolean checkSlipDate() {
		try {
			addSendValues("FLAG", "checkSlipDate");
			addSendValues("kaiCode", getLoginUserCompanyCode());
			// The slip date is not null here, because checkSlip and lostDtSlipDateFocus check it
			// before calling.
			addSendValues("slipDate", DateUtil.toYMDString(panel.dtSlipDate.getValue()));
			addSendValues("chkClosingEntry", panel.chkClosingEntry.isSelected() ? "1" : "0");
			addSendValues("numClosingAccountsStage", panel.numClosingAccountsStage.getValue());
			addSendValues("cmpKisyu", Util.avoidNull(initMap.get("CMP_KISYU")));
			if (!request(getTargetServlet())) {
				errorHandler(panel);
				return false;
			}
			Map map = getResult();
			// The first flag whose value is "wrong" stops the check with its own message, in the
			// order close, fiscal, monthDay; any other value passes.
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
	 * 確定ボタンの前提チェック (明細の行ボタン用)
	 * 
	 * @return 明細を確定できるとき true
	 */
	boolean checkFunSettle() {
		// Only the slip date is needed before a row can be settled.
		if (panel.dtSlipDate.getValue() == null) {
			showMessage(panel, "I00002", "C00599");
			panel.dtSlipDate.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * @return サーバに送るヘッダの値の並び
	 */
	protected String[] getHeaderArray() {
		// 58 positional values, all set to "" first, so unset positions are sent empty rather than
		// null.
		String[] hdr = new String[58];
		java.util.Arrays.fill(hdr, "");
		hdr[0] = getLoginUserCompanyCode();
		hdr[1] = DateUtil.toYMDString(panel.dtSlipDate.getValue());
		// The slip number is sent only when modifying; insert and copy send it empty, which marks
		// a new slip.
		hdr[2] = OP_MODIFY.equals(operation) ? panel.ctrlSlipNumber.getValue() : "";
		hdr[3] = Util.avoidNull(panel.ctrlHeaderItemUnit.getItemCode());
		hdr[4] = Util.avoidNull(panel.ctrlHeaderItemUnit.getSubItemCode());
		hdr[5] = Util.avoidNull(panel.ctrlHeaderItemUnit.getBreakDownItemCode());
		hdr[6] = panel.ctrlHeaderAppropriateDepartment.getValue();
		hdr[7] = panel.ctrlPayee.getValue();
		hdr[9] = Util.avoidNull(panel.ctrlReservationDivision.getComboBox().getSelectedItemValue());
		hdr[10] = Util.avoidNull(panel.ctrlPaymentDivision.getComboBox().getSelectedItemValue());
		hdr[13] = DateUtil.toYMDString(panel.dtPaymentDate.getValue());
		// Amounts and rates are sent as plain numbers without grouping commas, e.g. "1,234" is
		// sent as "1234".
		hdr[16] = toPlain(toDecimal(panel.numHeaderJapaneseCurrencyAmount.getValue()));
		hdr[20] = panel.ctrlInvoiceNumber.getValue();
		hdr[21] = DATA_KBN;
		hdr[22] = Util.avoidNull(TClientLoginInfo.getInstance().getDepartmentCode());
		hdr[23] = panel.ctrlSlipOutline.getValue();
		hdr[24] = panel.ctrlSlipOutline.getNoticeValue();
		hdr[26] = "1";
		hdr[29] = Util.avoidNull(TClientLoginInfo.getInstance().getEmployerCode());
		hdr[30] = Util.avoidNull(TClientLoginInfo.getInstance().getDepartmentCode());
		hdr[32] = panel.chkSlipPrintStop.isSelected() ? "1" : "0";
		// The closing stage is sent only when the checkbox is on; otherwise "0". The same rule is
		// used for each row.
		hdr[33] = panel.chkClosingEntry.isSelected() ? Util.avoidNull(panel.numClosingAccountsStage.getValue()) : "0";
		hdr[36] = getPrgId();
		hdr[37] = getLoginUserID();
		hdr[38] = panel.ctrlHeaderPaymentTerms.getValue();
		hdr[39] = panel.ctrlPaymentCurrency.getValue();
		hdr[40] = toPlain(toDecimal(panel.numHeaderRate.getValue()));
		hdr[43] = toPlain(toDecimal(panel.numPaymentMoney.getValue()));
		hdr[44] = "AP";
		hdr[45] = DEN_SYU_CODE;
		hdr[46] = "0";
		hdr[47] = Util.avoidNull(panel.numNumberOfSlipModify.getValue());
		hdr[48] = panel.ctrlPaymentCurrency.getValue();
		// Positions 48 to 50 repeat the currency, rate and input amount from 39, 40 and 43.
		hdr[49] = hdr[40];
		hdr[50] = hdr[43];
		hdr[51] = panel.ctrlDrawingBank.getValue();
		hdr[57] = panel.ctrlPaymentMethod.getValue();
		return hdr;
	}

	/**
	 * @param row 一覧の行
	 * @return サーバに送る明細の値の並び
	 */
	protected String[] getDetailArray(String[] row) {
		// 64 positional values set to "" first; rows from the receivable dialog can hold nulls,
		// which the final loop also turns into "".
		String[] dtl = new String[64];
		java.util.Arrays.fill(dtl, "");
		dtl[1] = hdrDate();
		dtl[6] = panel.ctrlInvoiceNumber.getValue();
		dtl[7] = row[COL_DC_VALUE];
		dtl[8] = row[COL_KMK];
		dtl[9] = row[COL_HKM];
		dtl[10] = row[COL_UKM];
		dtl[11] = row[COL_DEP];
		dtl[12] = row[COL_ZEI_KBN];
		// 行は税抜で持つ. サーバは税込(1)の行から税を引くので税込の額で送る
		boolean inclusive = "1".equals(row[COL_ZEI_KBN]);
		// Example: a tax-inclusive row stored as 1,000 net with tax 100 is sent as 1,100 here, and
		// its input amount at position 45 likewise; tax-exclusive rows are sent as stored.
		dtl[13] = inclusive ? toPlain(toDecimal(row[COL_KIN]).add(toDecimal(row[COL_ZEI_KIN]))) : row[COL_KIN];
		dtl[14] = row[COL_ZEI_KIN];
		dtl[15] = row[COL_ZEI];
		dtl[17] = row[COL_TEK_CODE];
		dtl[18] = row[COL_TEK];
		dtl[19] = row[COL_TRI];
		dtl[20] = row[COL_EMP];
		for (int i = 0; i < 6; i++) {
			dtl[21 + i] = row[COL_KNR + i];
		}
		dtl[27] = row[COL_HM];
		dtl[28] = row[COL_HM + 1];
		dtl[29] = row[COL_HM + 2];
		dtl[30] = "0";
		dtl[31] = DATA_KBN;
		dtl[33] = panel.chkClosingEntry.isSelected() ? Util.avoidNull(panel.numClosingAccountsStage.getValue()) : "0";
		dtl[40] = getPrgId();
		dtl[41] = getLoginUserID();
		dtl[42] = row[COL_KAI];
		dtl[43] = row[COL_CUR];
		dtl[44] = toPlain(toDecimal(row[COL_RATE]));
		dtl[45] = inclusive ? toPlain(toDecimal(row[COL_IN_KIN]).add(toDecimal(row[COL_IN_ZEI]))) : row[COL_IN_KIN];
		dtl[47] = row[COL_IN_ZEI];
		// An empty occurrence date falls back to the slip date.
		dtl[53] = Util.isNullOrEmpty(row[COL_HAS_DATE]) ? hdrDate() : row[COL_HAS_DATE];
		dtl[54] = DEN_SYU_CODE;
		// Receivable link values are sent only when the row holds a receivable slip number;
		// positions 55 to 58 and 62 to 63 then carry "AR", slip date, number, line, due date and
		// invoice number.
		if (!Util.isNullOrEmpty(row[COL_AR + 1])) {
			dtl[55] = "AR";
			dtl[56] = row[COL_AR];
			dtl[57] = row[COL_AR + 1];
			dtl[58] = row[COL_AR + 2];
			dtl[62] = row[COL_AR + 3];
			dtl[63] = row[COL_AR + 4];
		}
		// Every position ends non-null, including values copied from rows that never set some
		// indices.
		for (int i = 0; i < dtl.length; i++) {
			dtl[i] = Util.avoidNull(dtl[i]);
		}
		return dtl;
	}

	/**
	 * @return 伝票日付の文字列
	 */
	private String hdrDate() {
		return DateUtil.toYMDString(panel.dtSlipDate.getValue());
	}

	/**
	 * 仕訳辞書: 登録されたパターンを読み込む
	 */
	void journalDictionary() {
		try {
			CommonApSlipInputPatternSearchDialogCtrl dialog = new CommonApSlipInputPatternSearchDialogCtrl(panel
				.getParentFrame(), panel.ctrlSlipNumber);
			dialog.setSwkDataKbn(DATA_KBN);
			dialog.setSwkDenSyu(DEN_SYU_CODE);
			dialog.setOldDenNo(oldDenNo);
			dialog.show();
			// Cancel leaves the screen as it is; the first selected unit's number is used as the
			// pattern number.
			if (!dialog.isSettle()) {
				return;
			}
			String patternNo = dialog.getApSlipUnit().get(0).getDEN_NO();
			addSendValues("FLAG", "JOURNAL_DICTIONARY");
			addSendValues("FETCH_FlAG", "HEAD");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("SWK_DEN_NO", patternNo);
			addSendValues("denNoOld", oldDenNo);
			addSendValues("PRG_ID", getPrgId());
			if (!request(getTargetServlet())) {
				errorHandler(panel);
				return;
			}
			Map map = getResult();
			// The pattern loads as a new slip: oldDenNo is cleared and operation set to insert
			// before setHeader, so setDetails drops receivable links. The slip number and revision
			// count are blanked, and the date goes back to the close date.
			oldDenNo = "";
			operation = OP_INSERT;
			setHeader(map);
			panel.ctrlSlipNumber.setValue("");
			panel.numNumberOfSlipModify.setValue(0);
			panel.dtSlipDate.setValue(getCloseDate());

			// The second request reads the pattern's detail rows; if it fails, the header already
			// applied stays on screen.
			addSendValues("FLAG", "JOURNAL_DICTIONARY");
			addSendValues("FETCH_FlAG", "DETAIL");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("SWK_DEN_NO", patternNo);
			if (!request(getTargetServlet())) {
				errorHandler(panel);
				return;
			}
			setDetails((List) getResultObject());
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 売掛残高参照: 選んだ売掛残高を消し込む行(貸方)として加える
	 */
	void btnAccountsReceivableBalance() {
		try {
			AR0020AccountsReceivableErasingBalanceListDialogCtrl dialog = new AR0020AccountsReceivableErasingBalanceListDialogCtrl(
				panel.getParentFrame(), panel.ctrlSlipNumber.getValue(), getPrgId());
			dialog.setCollectionCustomer(panel.ctrlPayee.getValue());
			dialog.show();
			if (!dialog.isSettle()) {
				return;
			}
			// Each selected receivable becomes a credit row ("1"); indices COL_KMK to COL_KMK+5
			// take the item, sub-item and breakdown codes and names from source positions 8 to 13.
			for (Object o : dialog.getSelectCellList()) {
				String[] data = (String[]) o;
				String[] row = new String[ROW_LENGTH];
				row[COL_DC_VALUE] = "1";
				row[COL_KAI] = data[0];
				row[COL_DEP] = data[24];
				row[COL_DEP_NAME] = data[25];
				for (int i = 0; i < 6; i++) {
					row[COL_KMK + i] = data[8 + i];
				}
				row[COL_CUR] = data[15];
				row[COL_RATE] = formatRate(toDecimal(data[16]));
				// The input amount is source position 18, or 19 when 18 is empty; the home amount
				// is always 19, and the tax fields stay null, which toDecimal reads as 0.
				row[COL_IN_KIN] = toPlain(toDecimal(Util.isNullOrEmpty(data[18]) ? data[19] : data[18]));
				row[COL_KIN] = toPlain(toDecimal(data[19]));
				row[COL_TRI] = data[2];
				row[COL_TRI + COL_NAME_OFFSET] = data[3];
				// The five values fill COL_AR to COL_AR+4; the slip number at COL_AR+1 is what
				// makes getDetailArray send the link.
				String[] ar = { data[4], data[5], data[6], data[14], data[7] };
				System.arraycopy(ar, 0, row, COL_AR, ar.length);
				detailRows.add(row);
			}
			// Rows are only appended; the detail inputs and currentRow are left as they were.
			refreshJournal();
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 表示設定: 明細一覧の列幅を起動時の設定に戻す
	 */
	void btnDisplaySetting() {
		// Reapplies the column settings from the stored initMap without sending a request.
		panel.setJournalTableColumn(initMap);
	}

	/**
	 * 決算仕訳のチェック: 決算段階の入力可否
	 */
	void processClosingEntry() {
		// Unchecking blanks and locks the stage; checking asks the server for the stage of the
		// slip date and makes it editable.
		if (!panel.chkClosingEntry.isSelected()) {
			panel.numClosingAccountsStage.setValue("");
			panel.numClosingAccountsStage.setEditable(false);
			return;
		}
		try {
			addSendValues("FLAG", "ACCOUNT_STAGE");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("SLIP_DATE", hdrDate());
			if (!request(getTargetServlet())) {
				errorHandler(panel);
				return;
			}
			panel.numClosingAccountsStage.setValue(Util.avoidNull(getResult().get("KSN_KBN")));
			panel.numClosingAccountsStage.setEditable(true);
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	// ----------------------------------------------------------------
	// 明細の行
	// ----------------------------------------------------------------

	/**
	 * 行追加: 入力欄をクリアして新しい行にする
	 */
	void newRowSlip() {
		clearDetail();
		panel.ctrlDetailItemUnit.getTItemField().requestTextFocus();
	}

	/**
	 * 行複写: 選んだ行の値のまま新しい行にする
	 */
	void copyRowSlip() {
		// The input values are kept but detached from the selected row, so the next row settle
		// appends a copy instead of overwriting.
		currentRow = -1;
		panel.btnCopyRow.setEnabled(false);
		panel.btnDeleteRow.setEnabled(false);
	}

	/**
	 * 行削除
	 */
	void deleteRowSlip() {
		// Does nothing for an out-of-range currentRow, including -1 for a new row.
		if (currentRow < 0 || currentRow >= detailRows.size()) {
			return;
		}
		detailRows.remove(currentRow);
		refreshJournal();
		clearDetail();
	}

	/**
	 * 行確定: 入力欄の値を一覧の行にする
	 */
	void settleRowSlip() {
		if (!checkDetail()) {
			return;
		}
		String[] row = getDetailRow();
		// New or out-of-range rows are appended; replacing an existing row first copies its
		// receivable link values (COL_AR onward) into the new array, because getDetailRow leaves
		// them empty.
		if (currentRow < 0 || currentRow >= detailRows.size()) {
			detailRows.add(row);
		} else {
			System.arraycopy(detailRows.get(currentRow), COL_AR, row, COL_AR, ROW_LENGTH - COL_AR);
			detailRows.set(currentRow, row);
		}
		refreshJournal();
		clearDetail();
		panel.ctrlDetailItemUnit.getTItemField().requestTextFocus();
	}

	/**
	 * 明細の入力チェック
	 * 
	 * @return 正しいとき true
	 */
	protected boolean checkDetail() {
		// Department, item code and a non-zero input amount are required; a negative amount
		// passes.
		if (Util.isNullOrEmpty(panel.ctrlDetailAppropriateDepartment.getValue())) {
			showMessage(panel, "I00002", "C00863");
			panel.ctrlDetailAppropriateDepartment.requestTextFocus();
			return false;
		}
		if (Util.isNullOrEmpty(panel.ctrlDetailItemUnit.getItemCode())) {
			showMessage(panel, "I00002", "C00572");
			panel.ctrlDetailItemUnit.getTItemField().requestTextFocus();
			return false;
		}
		if (toDecimal(panel.numInputAmount.getValue()).signum() == 0) {
			showMessage(panel, "I00002", "C00574");
			panel.numInputAmount.requestTextFocus();
			return false;
		}
		return true;
	}

	/**
	 * @return 入力欄の値からの一覧の行
	 */
	protected String[] getDetailRow() {
		String[] row = new String[ROW_LENGTH];
		boolean debit = panel.rdoDebit.isSelected();
		// Debit is stored as "0" and credit as "1"; the stored value, not the label, drives the
		// totals and what is sent to the server.
		row[COL_DC] = getWord(debit ? "C00080" : "C00068");
		row[COL_DC_VALUE] = debit ? "0" : "1";
		row[COL_KAI] = panel.ctrlAppropriateCompany.getValue();
		row[COL_DEP] = panel.ctrlDetailAppropriateDepartment.getValue();
		row[COL_DEP_NAME] = panel.ctrlDetailAppropriateDepartment.getNoticeValue();
		TAccountItemUnit unit = panel.ctrlDetailItemUnit;
		row[COL_KMK] = unit.getItemCode();
		row[COL_KMK + COL_NAME_OFFSET] = unit.getTItemField().getNoticeValue();
		row[COL_HKM] = unit.getSubItemCode();
		row[COL_HKM + COL_NAME_OFFSET] = unit.getTSubItemField().getNoticeValue();
		row[COL_UKM] = unit.getBreakDownItemCode();
		row[COL_UKM + COL_NAME_OFFSET] = unit.getTBreakDownItemField().getNoticeValue();
		row[COL_CUR] = panel.ctrlCurrency.getValue();
		row[COL_ZEI] = panel.ctrlTaxDivision.getValue();
		row[COL_ZEI_NAME] = panel.ctrlTaxDivision.getNoticeValue();
		row[COL_RATE] = formatRate(toDecimal(panel.numDetailRate.getValue()));
		row[COL_ZEI_KBN] = panel.rdoTaxInclusive.isSelected() ? "1" : "0";
		BigDecimal inKin = toDecimal(panel.numInputAmount.getValue());
		BigDecimal inZei = toDecimal(panel.numInputConsumptionTaxAmount.getValue());
		BigDecimal kin = toDecimal(panel.numDetailJapaneseCurrencyAmount.getValue());
		// Home-currency tax is the input tax for base-currency rows; otherwise it is converted at
		// the detail rate and rounded HALF_UP to base digits. Example: tax 10.50 at rate 110.2500
		// with 0 base digits gives 1157.625, rounded to 1158.
		BigDecimal zeiKin = baseCurrencyCode.equals(row[COL_CUR]) ? inZei : convert(inZei, panel.numDetailRate
			.getValue());
		// Example: a tax-inclusive input of 1,100 with tax 100 and a home amount of 1,100 in base
		// currency is stored as 1,000 and 1,000, with tax 100.
		if (panel.rdoTaxInclusive.isSelected()) {
			// 税込の入力は税抜にして持つ
			inKin = inKin.subtract(inZei);
			kin = kin.subtract(zeiKin);
		}
		row[COL_IN_KIN] = toPlain(inKin);
		row[COL_IN_ZEI] = toPlain(inZei);
		row[COL_KIN] = toPlain(kin);
		row[COL_ZEI_KIN] = toPlain(zeiKin);
		row[COL_TEK_CODE] = panel.ctrlRowOutline.getValue();
		row[COL_TEK] = panel.ctrlRowOutline.getNoticeValue();
		row[COL_TRI] = panel.ctrlCustomer.getValue();
		row[COL_TRI + COL_NAME_OFFSET] = panel.ctrlCustomer.getNoticeValue();
		row[COL_EMP] = panel.ctrlEmployee.getValue();
		row[COL_EMP + COL_NAME_OFFSET] = panel.ctrlEmployee.getNoticeValue();
		TButtonField[] knr = getManagementFields();
		for (int i = 0; i < 6; i++) {
			row[COL_KNR + i] = knr[i].getValue();
			row[COL_KNR_NAME + i] = knr[i].getNoticeValue();
		}
		// An empty occurrence date is stored as "", which getDetailArray later replaces with the
		// slip date.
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
		// Table rows and detailRows share indices, because refreshJournal builds the table from
		// detailRows in order.
		int row = panel.ssJournal.getCurrentRow();
		if (row < 0 || row >= detailRows.size()) {
			return;
		}
		currentRow = row;
		String[] r = detailRows.get(row);
		// Any value other than "1", including null, shows as debit.
		boolean debit = !"1".equals(r[COL_DC_VALUE]);
		panel.rdoDebit.setSelected(debit);
		panel.rdoCredit.setSelected(!debit);
		panel.ctrlAppropriateCompany.setValue(Util.avoidNull(r[COL_KAI]));
		panel.ctrlDetailAppropriateDepartment.setValue(Util.avoidNull(r[COL_DEP]));
		panel.ctrlDetailAppropriateDepartment.setNoticeValue(Util.avoidNull(r[COL_DEP_NAME]));
		panel.ctrlDetailItemUnit.setItemCode(Util.avoidNull(r[COL_KMK]));
		panel.ctrlDetailItemUnit.setSubItemCode(Util.avoidNull(r[COL_HKM]));
		panel.ctrlDetailItemUnit.setBreakDownItemCode(Util.avoidNull(r[COL_UKM]));
		panel.ctrlCurrency.setValue(Util.avoidNull(r[COL_CUR]));
		panel.numDetailRate.setValue(Util.avoidNull(r[COL_RATE]));
		panel.ctrlTaxDivision.setValue(Util.avoidNull(r[COL_ZEI]));
		panel.ctrlTaxDivision.setNoticeValue(Util.avoidNull(r[COL_ZEI_NAME]));
		// 行は税抜で持つ. 税込の行は税込の額で出す
		boolean inclusive = "1".equals(r[COL_ZEI_KBN]);
		panel.rdoTaxInclusive.setSelected(inclusive);
		panel.rdoTaxExclusive.setSelected(!inclusive);
		// Tax-inclusive rows show the gross amount: stored 1,000 plus tax 100 shows 1,100. The
		// current detailDigit is used, not digits saved with the row.
		panel.numInputAmount.setValue(format(toDecimal(r[COL_IN_KIN]).add(inclusive ? toDecimal(r[COL_IN_ZEI])
			: BigDecimal.ZERO), detailDigit));
		panel.numInputConsumptionTaxAmount.setValue(format(toDecimal(r[COL_IN_ZEI]), detailDigit));
		panel.numDetailJapaneseCurrencyAmount.setValue(format(toDecimal(r[COL_KIN]).add(inclusive ? toDecimal(r[COL_ZEI_KIN])
			: BigDecimal.ZERO), baseDigit));
		panel.ctrlRowOutline.setValue(Util.avoidNull(r[COL_TEK_CODE]));
		panel.ctrlRowOutline.setNoticeValue(Util.avoidNull(r[COL_TEK]));
		panel.ctrlCustomer.setValue(Util.avoidNull(r[COL_TRI]));
		panel.ctrlCustomer.setNoticeValue(Util.avoidNull(r[COL_TRI + COL_NAME_OFFSET]));
		panel.ctrlEmployee.setValue(Util.avoidNull(r[COL_EMP]));
		panel.ctrlEmployee.setNoticeValue(Util.avoidNull(r[COL_EMP + COL_NAME_OFFSET]));
		TButtonField[] knr = getManagementFields();
		for (int i = 0; i < 6; i++) {
			knr[i].setValue(Util.avoidNull(r[COL_KNR + i]));
			knr[i].setNoticeValue(Util.avoidNull(r[COL_KNR_NAME + i]));
		}
		panel.ctrlNonAccountingDetail.setHm1Value(Util.avoidNull(r[COL_HM]));
		panel.ctrlNonAccountingDetail.setHm2Value(Util.avoidNull(r[COL_HM + 1]));
		panel.ctrlNonAccountingDetail.setHm3Value(Util.avoidNull(r[COL_HM + 2]));
		try {
			// A date that does not parse shows empty instead of raising an error.
			panel.dtOccurrenceDate.setValue(Util.isNullOrEmpty(r[COL_HAS_DATE]) ? null : DateUtil
				.toYMDDate(r[COL_HAS_DATE]));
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
		int row = panel.ssJournal.getCurrentRow();
		int to = row + step;
		// An out-of-range source or target, such as moving the first row up, does nothing.
		if (row < 0 || row >= detailRows.size() || to < 0 || to >= detailRows.size()) {
			return;
		}
		// Remove, then insert at the target: for rows A, B, C, moving B down gives A, C, B; the
		// selection and currentRow follow the moved row.
		String[] moved = detailRows.remove(row);
		detailRows.add(to, moved);
		refreshJournal();
		panel.ssJournal.setRowSelection(to, to);
		panel.ssJournal.setCurrentCell(to, 0);
		currentRow = to;
	}

	/**
	 * 明細一覧と合計を描き直す
	 */
	protected void refreshJournal() {
		// Each table row takes the first COLUMNS (47) values; the receivable link values at 47 to
		// 51 are never shown.
		Vector<Vector<String>> cells = new Vector<Vector<String>>();
		for (String[] row : detailRows) {
			Vector<String> cell = new Vector<String>(COLUMNS);
			for (int i = 0; i < COLUMNS; i++) {
				String value = Util.avoidNull(row[i]);
				// The debit/credit label is always recomputed from COL_DC_VALUE, so loaded and
				// receivable rows, which never set COL_DC, still show it.
				if (i == COL_DC) {
					value = getWord("1".equals(row[COL_DC_VALUE]) ? "C00068" : "C00080");
				} else if (i == COL_IN_KIN || i == COL_IN_ZEI) {
					// Input amounts use the current detailDigit for every row; home amounts use
					// baseDigit.
					value = format(toDecimal(row[i]), detailDigit);
				} else if (i == COL_KIN || i == COL_ZEI_KIN) {
					value = format(toDecimal(row[i]), baseDigit);
				}
				cell.add(value);
			}
			cells.add(cell);
		}
		panel.setJournalDataList(cells);
		sumTotal();
	}

	/**
	 * 借方・貸方の合計と差額
	 */
	protected void sumTotal() {
		BigDecimal debit = BigDecimal.ZERO;
		BigDecimal credit = BigDecimal.ZERO;
		BigDecimal debitTax = BigDecimal.ZERO;
		BigDecimal creditTax = BigDecimal.ZERO;
		for (String[] row : detailRows) {
			// Rows whose value is not "1" count as debit.
			if ("1".equals(row[COL_DC_VALUE])) {
				credit = credit.add(toDecimal(row[COL_KIN]));
				creditTax = creditTax.add(toDecimal(row[COL_ZEI_KIN]));
			} else {
				debit = debit.add(toDecimal(row[COL_KIN]));
				debitTax = debitTax.add(toDecimal(row[COL_ZEI_KIN]));
			}
		}
		// ヘッダの支払額は貸方(買掛金)
		credit = credit.add(toDecimal(panel.numHeaderJapaneseCurrencyAmount.getValue()));
		// Totals include tax, and the difference is (debit + tax) − (credit + tax). Example: debit
		// 10,000 plus tax 1,000 against a header amount of 11,000 gives a difference of 0.
		panel.numDebitAmountTotal.setValue(format(debit.add(debitTax), baseDigit));
		panel.numLeftConsumptionTaxAmountTotal.setValue(format(debitTax, baseDigit));
		panel.numCreditAmountTotal.setValue(format(credit.add(creditTax), baseDigit));
		panel.numRightConsumptionTaxAmountTotal.setValue(format(creditTax, baseDigit));
		panel.numDifference.setValue(format(debit.add(debitTax).subtract(credit.add(creditTax)), baseDigit));
	}

	/**
	 * @param column 列
	 * @return 借方の行の列の合計 (貸方の行は引く)
	 */
	protected BigDecimal getTotal(int column) {
		// Credit rows are subtracted; checkSlip calls this for COL_KIN and COL_ZEI_KIN.
		BigDecimal total = BigDecimal.ZERO;
		for (String[] row : detailRows) {
			BigDecimal value = toDecimal(row[column]);
			total = "1".equals(row[COL_DC_VALUE]) ? total.subtract(value) : total.add(value);
		}
		return total;
	}

	/**
	 * @return 明細一覧の列名
	 */
	String[] getSpreadTitle() {
		// Only the listed columns get a title; the others stay "" without a word lookup.
		String[] ids = new String[COLUMNS];
		java.util.Arrays.fill(ids, "");
		ids[COL_DC] = "C01125";
		ids[COL_KAI] = "C01052";
		ids[COL_DEP] = "C00863";
		ids[COL_KMK] = "C00572";
		ids[COL_HKM] = "C00602";
		ids[COL_UKM] = "C00603";
		ids[COL_CUR] = "C01510";
		ids[COL_ZEI] = "C00673";
		ids[COL_RATE] = "C00556";
		ids[COL_IN_KIN] = "C00574";
		ids[COL_IN_ZEI] = "C00575";
		ids[COL_KIN] = "C00576";
		ids[COL_TEK] = "C00119";
		ids[COL_TRI] = "C00408";
		ids[COL_EMP] = "C01508";
		ids[COL_HAS_DATE] = "C00431";
		String[] titles = new String[COLUMNS];
		for (int i = 0; i < COLUMNS; i++) {
			titles[i] = Util.isNullOrEmpty(ids[i]) ? "" : getWord(ids[i]);
		}
		return titles;
	}

	// ----------------------------------------------------------------
	// 金額・レート・税
	// ----------------------------------------------------------------

	/**
	 * 支払額(入力)の変更: 邦貨額を計算する
	 */
	void sumKin() {
		// The input amount is reformatted to headerDigit; the home amount equals it for base
		// currency, otherwise it is converted at the header rate and rounded to base digits.
		// Example: 1,000.00 at rate 110.2500 gives 110250.
		BigDecimal inKin = toDecimal(panel.numPaymentMoney.getValue());
		panel.numPaymentMoney.setValue(format(inKin, headerDigit));
		if (baseCurrencyCode.equals(panel.ctrlPaymentCurrency.getValue())) {
			panel.numHeaderJapaneseCurrencyAmount.setValue(format(inKin, baseDigit));
		} else {
			panel.numHeaderJapaneseCurrencyAmount.setValue(format(convert(inKin, panel.numHeaderRate.getValue()),
				baseDigit));
		}
		sumTotal();
	}

	/**
	 * 支払額(邦貨)の変更: 合計を計算し直す
	 */
	void sumJapaneseKin() {
		// A home amount typed by hand is only reformatted, and the totals are redone; the input
		// amount is not recalculated.
		panel.numHeaderJapaneseCurrencyAmount.setValue(format(toDecimal(panel.numHeaderJapaneseCurrencyAmount
			.getValue()), baseDigit));
		sumTotal();
	}

	/**
	 * 支払通貨の変更
	 * 
	 * @return 通貨があるとき true
	 */
	boolean paymentCurrencyFocusLost() {
		String curCode = panel.ctrlPaymentCurrency.getValue();
		// An empty currency is accepted without a lookup.
		if (Util.isNullOrEmpty(curCode)) {
			return true;
		}
		Map map = findCurrency(curCode);
		if (map == null || map.isEmpty()) {
			showMessage(panel, "W00081", "C01510");
			return false;
		}
		// headerDigit is set from DEC_KETA before the rate fetch and before sumKin formats the
		// amounts; the rate is taken for the slip date.
		headerDigit = Util.avoidNullAsInt(map.get("DEC_KETA"));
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
		panel.numHeaderRate.setValue(formatRate(toDecimal(panel.numHeaderRate.getValue())));
		sumKin();
		return true;
	}

	/**
	 * 明細のレートの変更
	 * 
	 * @return 常に true
	 */
	boolean numDetailRateLostFocus() {
		panel.numDetailRate.setValue(formatRate(toDecimal(panel.numDetailRate.getValue())));
		// A rate change reformats the input amount and reruns the server tax calculation.
		numInputAmountLostFocus();
		return true;
	}

	/**
	 * 入力金額の変更: 消費税と邦貨額を計算する
	 */
	void numInputAmountLostFocus() {
		panel.numInputAmount.setValue(format(toDecimal(panel.numInputAmount.getValue()), detailDigit));
		taxKeisan();
	}

	/**
	 * 入力消費税額の変更
	 */
	void lostNumInputConsumptionTaxAmountFocus() {
		// Only reformats; a tax typed by hand does not change the home amount or the totals.
		panel.numInputConsumptionTaxAmount.setValue(format(toDecimal(panel.numInputConsumptionTaxAmount.getValue()),
			detailDigit));
	}

	/**
	 * 明細の邦貨額の変更
	 */
	void lostDetailnumJapaneseCurrencyAmountFocus() {
		panel.numDetailJapaneseCurrencyAmount.setValue(format(toDecimal(panel.numDetailJapaneseCurrencyAmount
			.getValue()), baseDigit));
	}

	/**
	 * 消費税と邦貨額をサーバで計算する (税込・税抜の切替、金額の変更)
	 */
	void taxKeisan() {
		try {
			// The boolean result is ignored; only an IOException is reported, as E00009.
			requestMoneyInfo("lostInputAmountFocus");
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 金額計算を依頼して結果を入力欄に出す
	 * 
	 * @param operationFlag 処理の種類
	 * @return 対象 (通貨・税) があるとき true
	 * @throws IOException
	 */
	protected boolean requestMoneyInfo(String operationFlag) throws IOException {
		addSendValues("FLAG", "initByCurCode");
		addSendValues("kaiCode", getLoginUserCompanyCode());
		addSendValues("slipDate", hdrDate());
		// The occurrence date falls back to the slip date.
		addSendValues("occurDate", panel.dtOccurrenceDate.getValue() == null ? hdrDate() : DateUtil
			.toYMDString(panel.dtOccurrenceDate.getValue()));
		addSendValues("curCode", panel.ctrlCurrency.getValue());
		addSendValues("numRate", toPlain(toDecimal(panel.numDetailRate.getValue())));
		addSendValues("inputAmount", toPlain(toDecimal(panel.numInputAmount.getValue())));
		addSendValues("zeiCode", panel.ctrlTaxDivision.getValue());
		addSendValues("kmkCode", Util.avoidNull(panel.ctrlDetailItemUnit.getItemCode()));
		addSendValues("hkmCode", Util.avoidNull(panel.ctrlDetailItemUnit.getSubItemCode()));
		addSendValues("ukmCode", Util.avoidNull(panel.ctrlDetailItemUnit.getBreakDownItemCode()));
		// zeiFlag is "home" for tax-inclusive input and empty otherwise.
		addSendValues("zeiFlag", panel.rdoTaxInclusive.isSelected() ? "home" : "");
		addSendValues("baseCurrencyCode", baseCurrencyCode);
		addSendValues("operationFlag", operationFlag);
		if (!request(getTargetServlet())) {
			errorHandler(panel);
			return false;
		}
		Map map = getResult();
		// existFlag "0" means no target: the inputs stay unchanged and false is returned.
		// Otherwise the rate, tax and home amount are each updated only when their value came back
		// non-empty.
		if ("0".equals(Util.avoidNull(map.get("existFlag")))) {
			return false;
		}
		setMoney(map, "curRate", panel.numDetailRate, -1);
		setMoney(map, "szeiMoney", panel.numInputConsumptionTaxAmount, detailDigit);
		setMoney(map, "baseMoney", panel.numDetailJapaneseCurrencyAmount, baseDigit);
		return true;
	}

	/**
	 * 結果の金額を入力欄に出す (無い値はそのまま)
	 * 
	 * @param map 結果
	 * @param key キー
	 * @param field 入力欄
	 * @param digit 小数点以下桁数 (-1 はレート)
	 */
	protected void setMoney(Map map, String key, jp.co.zaltefen.trans.common.gui.TLabelNumericField field, int digit) {
		String value = Util.avoidNull(map.get(key));
		if (Util.isNullOrEmpty(value)) {
			return;
		}
		// A digit of -1 selects rate formatting with 4 decimals.
		field.setValue(digit < 0 ? formatRate(toDecimal(value)) : format(toDecimal(value), digit));
	}

	/**
	 * 貸借の切替: 貸方の行は費用でない (税区分をクリア)
	 */
	void debitCreditKbn() {
		// Switching to credit clears the tax division and sets the tax to 0 before the
		// recalculation.
		if (panel.rdoCredit.isSelected()) {
			panel.ctrlTaxDivision.clear();
			panel.numInputConsumptionTaxAmount.setValue("0");
		}
		taxKeisan();
	}

	/**
	 * 税区分の変更
	 * 
	 * @param field 税区分
	 * @return 税区分があるとき true
	 */
	boolean taxDivisionLostFocus(TButtonField field) {
		// An empty tax division is accepted without a request; existFlag "0" reports W00081, and a
		// failed request also returns false.
		if (Util.isNullOrEmpty(field.getValue())) {
			field.setNoticeValue("");
			return true;
		}
		try {
			if (!requestMoneyInfo("lostTaxDivisionFocus")) {
				showMessage(panel, "W00081", "C00673");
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
		String curCode = panel.ctrlCurrency.getValue();
		// The rate is fetched again only for a foreign currency with a date set; base or empty
		// currencies keep their rate.
		if (!Util.isNullOrEmpty(curCode) && !baseCurrencyCode.equals(curCode) && panel.dtOccurrenceDate.getValue() != null) {
			panel.numDetailRate.setValue(formatRate(findRate(curCode, panel.dtOccurrenceDate.getValue())));
			taxKeisan();
		}
	}

	/**
	 * 伝票日付の変更: 日付のチェック、支払日と明細の発生日
	 */
	void lostDtSlipDateFocus() {
		// With no slip date, or a failed date check, the occurrence and payment dates are left
		// unchanged.
		if (panel.dtSlipDate.getValue() == null) {
			return;
		}
		if (!checkSlipDate()) {
			return;
		}
		// The detail occurrence date in the inputs is overwritten with the new slip date.
		panel.dtOccurrenceDate.setValue(panel.dtSlipDate.getValue());
		setPaymentDay();
	}

	/**
	 * 支払区分・支払先・支払条件から支払日を求める
	 */
	void setPaymentDay() {
		if (panel.dtSlipDate.getValue() == null) {
			return;
		}
		try {
			String division = Util.avoidNull(panel.ctrlPaymentDivision.getComboBox().getSelectedItemValue());
			addSendValues("FLAG", "GET_SIHA_DATE");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("CLOSE_DATE", hdrDate());
			addSendValues("TRI_CODE", panel.ctrlPayee.getValue());
			addSendValues("TRI_SJ_CODE", panel.ctrlHeaderPaymentTerms.getValue());
			// DIVISION is "0" for payment division "10" and "1" for anything else, including "00"
			// or no selection.
			addSendValues("DIVISION", "10".equals(division) ? "0" : "1");
			addSendValues("PAY_DATE", "");
			addSendObject(Boolean.FALSE);
			if (!request(getTargetServlet())) {
				errorHandler(panel);
				return;
			}
			// An empty SIHA_DATE clears the payment date; a parse error is reported as E00009.
			String sihaDate = Util.avoidNull(getResultValue("SIHA_DATE"));
			panel.dtPaymentDate.setValue(Util.isNullOrEmpty(sihaDate) ? null : DateUtil.toYMDDate(sihaDate));
		} catch (Exception e) {
			errorHandler(panel, e, "E00009");
		}
	}

	// ----------------------------------------------------------------
	// コードの入力 (名称の取得)
	// ----------------------------------------------------------------

	/**
	 * 名称を取得して入力欄に出す
	 * 
	 * @param field 入力欄
	 * @param flag FLAG
	 * @param codeKey コードのパラメータ名
	 * @param nameKey 結果の名称のキー
	 * @return あるとき (空のときも) true
	 */
	protected boolean findName(TButtonField field, String flag, String codeKey, String nameKey) {
		String code = field.getValue();
		// An empty code clears the name and counts as valid; existFlag "0" clears the name and
		// shows W00081 with the field's own label ID.
		if (Util.isNullOrEmpty(code)) {
			field.setNoticeValue("");
			return true;
		}
		try {
			addSendValues("FLAG", flag);
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues(codeKey, code);
			addSendValues("SLIP_DATE", hdrDate());
			if (!request(getTargetServlet())) {
				errorHandler(panel);
				return false;
			}
			Map map = getResult();
			if ("0".equals(Util.avoidNull(map.get("existFlag")))) {
				field.setNoticeValue("");
				showMessage(panel, "W00081", field.getLangMessageID());
				return false;
			}
			field.setNoticeValue(Util.avoidNull(map.get(nameKey)));
			return true;
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * ヘッダの計上部門
	 * 
	 * @param field 部門
	 * @return あるとき true
	 */
	boolean headderAppropriateDepartmentLostFocus(TButtonField field) {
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
	 * 支払先: 名称、支払条件と支払日
	 * 
	 * @param field 支払先
	 * @return あるとき true
	 */
	boolean payeeLostFocus(TButtonField field) {
		// The payee must exist first. FIND_SIHAINFO then supplies default terms; when present,
		// they trigger the terms lookup, which runs setPaymentDay itself, and setPaymentDay runs
		// again here.
		if (!findName(field, "FIND_TRIMST", "TRI_CODE", "TRI_NAME_S")) {
			return false;
		}
		if (Util.isNullOrEmpty(field.getValue())) {
			return true;
		}
		try {
			addSendValues("FLAG", "FIND_SIHAINFO");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("TRI_CODE", field.getValue());
			addSendValues("SLIP_DATE", hdrDate());
			if (!request(getTargetServlet())) {
				errorHandler(panel);
				return false;
			}
			Map map = getResult();
			if (map != null && !Util.isNullOrEmpty(Util.avoidNull(map.get("triSjcode")))) {
				panel.ctrlHeaderPaymentTerms.setValue(Util.avoidNull(map.get("triSjcode")));
				headerPaymentTermsLostFocus(panel.ctrlHeaderPaymentTerms);
			}
			setPaymentDay();
			return true;
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 支払条件: 支払先の銀行と支払方法
	 * 
	 * @param field 支払条件
	 * @return あるとき true
	 */
	boolean headerPaymentTermsLostFocus(TButtonField field) {
		// Empty terms clear both the terms name and the payee bank.
		if (Util.isNullOrEmpty(field.getValue())) {
			field.setNoticeValue("");
			panel.ctrlPayeeBank.setValue("");
			return true;
		}
		try {
			addSendValues("FLAG", "FIND_BNKCODE");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("TRI_CODE", panel.ctrlPayee.getValue());
			addSendValues("TJK_CODE", field.getValue());
			addSendValues("SLIP_DATE", hdrDate());
			if (!request(getTargetServlet())) {
				errorHandler(panel);
				return false;
			}
			Map map = getResult();
			if (map == null || map.isEmpty()) {
				showMessage(panel, "W00081", field.getLangMessageID());
				return false;
			}
			// The payee bank is always replaced, but the payment method only when the server
			// returns one.
			panel.ctrlPayeeBank.setValue(Util.avoidNull(map.get("bnkname")));
			if (!Util.isNullOrEmpty(Util.avoidNull(map.get("shihahouCode")))) {
				panel.ctrlPaymentMethod.setValue(Util.avoidNull(map.get("shihahouCode")));
				paymentMethodLostFocus(panel.ctrlPaymentMethod);
			}
			setPaymentDay();
			return true;
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 支払方法
	 * 
	 * @param field 支払方法
	 * @return あるとき true
	 */
	boolean paymentMethodLostFocus(TButtonField field) {
		if (Util.isNullOrEmpty(field.getValue())) {
			field.setNoticeValue("");
			return true;
		}
		try {
			addSendValues("FLAG", "FIND_PAYMETHOD");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("HOH_HOH_CODE", field.getValue());
			if (!request(getTargetServlet())) {
				errorHandler(panel);
				return false;
			}
			Map map = getResult();
			// 支払区分が 1 (支払先)でない支払方法は無い扱い(existflag 0)
			if (map == null || !"1".equals(map.get("existflag"))) {
				field.setNoticeValue("");
				showMessage(panel, "W00081", "C00233");
				return false;
			}
			field.setNoticeValue(Util.avoidNull(map.get("shihahohName")));
			return true;
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 振出銀行(支払口座)
	 * 
	 * @param field 銀行口座
	 * @param fbKbn FB区分
	 * @return あるとき true
	 */
	boolean paymentLostFocus(TButtonField field, String fbKbn) {
		// An empty drawing account clears its name and the account number.
		if (Util.isNullOrEmpty(field.getValue())) {
			field.setNoticeValue("");
			panel.ctrlAccountNumber.setValue("");
			return true;
		}
		try {
			addSendValues("FLAG", "PaymentBankAccount");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("CBK_CBK_CODE", field.getValue());
			addSendValues("CBK_OUT_FB_KBN", fbKbn);
			if (!request(getTargetServlet())) {
				errorHandler(panel);
				return false;
			}
			Map map = getResult();
			if (map == null || map.isEmpty()) {
				field.setNoticeValue("");
				panel.ctrlAccountNumber.setValue("");
				showMessage(panel, "W00081", "C01634");
				return false;
			}
			// The account lookup fills both the name and the account number.
			field.setNoticeValue(Util.avoidNull(map.get("huriname")));
			panel.ctrlAccountNumber.setValue(Util.avoidNull(map.get("CBK_YKN_NO")));
			return true;
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 伝票摘要
	 * 
	 * @param field 伝票摘要
	 * @return あるとき true
	 */
	boolean slipOutLineCodeFocusLost(TButtonField field) {
		// tekKbn "0" looks up slip memos; rowOutlineLostFocus passes "1" for row memos.
		return findTek(field, "0");
	}

	/**
	 * 行摘要
	 * 
	 * @param field 行摘要
	 * @return あるとき true
	 */
	boolean rowOutlineLostFocus(TButtonField field) {
		return findTek(field, "1");
	}

	/**
	 * 摘要の名称
	 * 
	 * @param field 摘要
	 * @param tekKbn 摘要区分
	 * @return あるとき true
	 */
	protected boolean findTek(TButtonField field, String tekKbn) {
		// Unlike findName, an empty code returns without clearing the name, and an unknown code
		// shows W00081 while leaving the previous name as it is.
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
			if (!request(getTargetServlet())) {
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
	 * 計上会社
	 * 
	 * @param field 計上会社
	 * @return あるとき true
	 */
	boolean appropriateCompanyFocusLost(TButtonField field) {
		if (Util.isNullOrEmpty(field.getValue())) {
			field.setNoticeValue("");
			return true;
		}
		try {
			// KAI_CODE here is the entered company, not the login company; the base currency is
			// sent with it.
			addSendValues("FLAG", "FIND_ENVMST");
			addSendValues("KAI_CODE", field.getValue());
			addSendValues("CUR_CODE", baseCurrencyCode);
			if (!request(getTargetServlet())) {
				errorHandler(panel);
				return false;
			}
			Map map = getResult();
			if ("0".equals(Util.avoidNull(map.get("existFlag")))) {
				field.setNoticeValue("");
				showMessage(panel, "W00081", "C01052");
				return false;
			}
			field.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
			// A company other than the login company must also pass isAppropriateCompanyReplace;
			// only after both checks is the item unit's company set, so later item lookups use it.
			if (!getLoginUserCompanyCode().equals(field.getValue())) {
				addSendValues("FLAG", "isAppropriateCompanyReplace");
				addSendValues("kaiCode", getLoginUserCompanyCode());
				addSendValues("appropriateKaiCode", field.getValue());
				if (!request(getTargetServlet())) {
					errorHandler(panel);
					return false;
				}
				if ("0".equals(Util.avoidNull(getResult().get("existFlag")))) {
					showMessage(panel, "W00081", "C01052");
					return false;
				}
			}
			panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(field.getValue());
			return true;
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 取引先
	 * 
	 * @param field 取引先
	 * @return あるとき true
	 */
	boolean customerLostFocus(TButtonField field) {
		return findName(field, "FIND_TRIMST", "TRI_CODE", "TRI_NAME_S");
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
			if (!request(getTargetServlet())) {
				errorHandler(panel);
				return false;
			}
			Map map = getResult();
			if ("0".equals(Util.avoidNull(map.get("existFlag")))) {
				field.setNoticeValue("");
				showMessage(panel, "W00081", field.getLangMessageID());
				return false;
			}
			// The name key takes the last character of knrFlg: "kari3" reads KNR_NAME_S_3.
			field.setNoticeValue(Util.avoidNull(map.get("KNR_NAME_S_" + knrFlg.substring(knrFlg.length() - 1))));
			return true;
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 科目の選択: 明細の入力可否を科目の設定に合わせる
	 * 
	 * @param isHeader ヘッダの科目のとき true
	 */
	void selectItemScreenControl(boolean isHeader) {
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
	 * 科目の設定 (取引先・社員・管理・多通貨・発生日の入力有無、税区分) を明細欄に反映する
	 * 
	 * @param isHeader ヘッダの科目のとき true (明細欄は変えない)
	 */
	protected void controlByItem(boolean isHeader) {
		// Header item selections change nothing in the detail inputs.
		if (isHeader) {
			return;
		}
		AccountItemOutputParameter out = panel.ctrlDetailItemUnit.getOutputParameter();
		// Without an existing item result, the inputs stay as they are.
		if (out == null || !out.isExist()) {
			return;
		}
		setEditable(panel.ctrlCustomer, out.isIncludeCustomerInputFlag());
		setEditable(panel.ctrlEmployee, out.isIncludeEmployeeInputFlag());
		boolean[] knr = { out.isIncludeManagement1InputFlag(), out.isIncludeManagement2InputFlag(),
			out.isIncludeManagement3InputFlag(), out.isIncludeManagement4InputFlag(),
			out.isIncludeManagement5InputFlag(), out.isIncludeManagement6InputFlag() };
		TButtonField[] fields = getManagementFields();
		for (int i = 0; i < 6; i++) {
			setEditable(fields[i], knr[i]);
		}
		setEditable(panel.ctrlCurrency, out.isIncludeMultipleCurrencyInputFlag());
		// An item without multi-currency input forces base currency, rate 1.0000 and base digits.
		if (!out.isIncludeMultipleCurrencyInputFlag()) {
			panel.ctrlCurrency.setValue(baseCurrencyCode);
			panel.numDetailRate.setValue("1.0000");
			detailDigit = baseDigit;
		}
		panel.dtOccurrenceDate.setEditable(out.isIncludeAccrualDateInputFlag());
		// The item's default tax code is applied only while no tax division has been entered.
		if (!Util.isNullOrEmpty(out.getConsumptionTaxCode()) && Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {
			panel.ctrlTaxDivision.setValue(out.getConsumptionTaxCode());
			panel.ctrlTaxDivision.setNoticeValue(Util.avoidNull(out.getConsumptionTaxAbbrName()));
		}
	}

	/**
	 * 入力可否 (不可なら値を消す)
	 * 
	 * @param field 入力欄
	 * @param editable 入力可
	 */
	protected void setEditable(TButtonField field, boolean editable) {
		// Disabling a field also disables its button and clears its value.
		field.setEditable(editable);
		field.getButton().setEnabled(editable);
		if (!editable) {
			field.clear();
		}
	}

	// ----------------------------------------------------------------
	// 検索ダイアログ
	// ----------------------------------------------------------------

	/**
	 * 参照ダイアログで選んだ値を入力欄に出す
	 * 
	 * @param field 入力欄
	 * @param kind 画面区分
	 * @param serverName 検索フラグ
	 * @param titleIDs タイトル・コード・略称・カナの単語ID
	 * @return 選んだとき true
	 */
	protected boolean refer(TButtonField field, int kind, String serverName, String... titleIDs) {
		Map<String, String> param = new HashMap<String, String>();
		// titleIDs needs at least four entries, read by position as title, code, short name and
		// kana name.
		param.put("top", titleIDs[0]);
		param.put("code", titleIDs[1]);
		param.put("nameS", titleIDs[2]);
		param.put("nameK", titleIDs[3]);
		REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), kind, param);
		if (serverName != null) {
			dialog.setServerName(serverName);
		}
		Map<String, String> paramMap = new HashMap<String, String>();
		// The payee code is passed as triCode to every dialog opened through this method.
		paramMap.put("triCode", panel.ctrlPayee.getValue());
		dialog.setParamMap(paramMap);
		dialog.setKaiCode(getLoginUserCompanyCode());
		// An existing code is searched in advance so the dialog opens on it.
		if (!Util.isNullOrEmpty(field.getValue())) {
			dialog.setCode(field.getValue());
			dialog.searchData(false);
		}
		dialog.show(true);
		if (!dialog.isSettle()) {
			return false;
		}
		String[] info = dialog.getCurrencyInfo();
		// The first element of getCurrencyInfo is the code; the second, when present, is the name.
		field.setValue(info[0]);
		field.setNoticeValue(info.length > 1 ? info[1] : "");
		return true;
	}

	/**
	 * マスタ欄の参照ダイアログで選んだ値を入力欄に出す
	 * 
	 * @param ref マスタ欄
	 * @param field 入力欄
	 * @return 選んだとき true
	 */
	protected boolean refer(TMasterField ref, TButtonField field) {
		// The slip date is the basis date, and clicking the button opens the search; an unchanged
		// value with no name counts as a cancel and returns false.
		ref.setTermBasisDate(hdrDate());
		ref.setValueOnly(field.getValue());
		ref.getButton().doClick();
		if (Util.avoidNull(ref.getValue()).equals(Util.avoidNull(field.getValue()))
			&& Util.isNullOrEmpty(ref.getNoticeValue())) {
			return false;
		}
		field.setValue(ref.getValue());
		field.setNoticeValue(ref.getNoticeValue());
		return true;
	}

	/**
	 * 支払先の検索
	 * 
	 * @param field 支払先
	 */
	void payeeSearch(TButtonField field) {
		// After a pick, the full payee chain runs: name, default terms, bank, method and payment
		// date.
		if (refer(field, REFDialogCtrl.PAMENTER, "Paymenter", "C01690", "C00786", "C00830", "C00831")) {
			payeeLostFocus(field);
		}
	}

	/**
	 * 支払条件の検索
	 * 
	 * @param field 支払条件
	 */
	void paymenttermsSearch(TButtonField field) {
		if (refer(field, REFDialogCtrl.PAYEE_BANK_MST, "PayeeBank", "C00238", "C00238", "C00781", "C00782")) {
			headerPaymentTermsLostFocus(field);
		}
	}

	/**
	 * 支払方法の検索
	 * 
	 * @param field 支払方法
	 * @param flag 検索フラグ
	 */
	void paymentmethodSearch(TButtonField field, String flag) {
		if (refer(field, REFDialogCtrl.PAMENTER, flag, "C00233", "C00233", "C00781", "C00782")) {
			paymentMethodLostFocus(field);
		}
	}

	/**
	 * 振出銀行の検索
	 * 
	 * @param field 振出銀行
	 */
	void drawingbankSearch(TButtonField field) {
		if (refer(field, REFDialogCtrl.BANK_ACCOUNT, "BankAccount", "C01634", "C01879", "C00781", "C00782")) {
			paymentLostFocus(field, "");
		}
	}

	/**
	 * 通貨の検索
	 * 
	 * @param flag HEAD/DETAIL
	 */
	void curMstSearch(String flag) {
		// "HEAD" picks the header currency; any other flag picks the detail currency.
		TButtonField field = "HEAD".equals(flag) ? panel.ctrlPaymentCurrency : panel.ctrlCurrency;
		if (!refer(field, REFDialogCtrl.CUR_MST, null, "C01510", "C00665", "C00881", "C00882")) {
			return;
		}
		if ("HEAD".equals(flag)) {
			paymentCurrencyFocusLost();
		} else {
			detailCurrencyChanged();
		}
	}

	/**
	 * 明細の通貨の入力
	 * 
	 * @return 通貨があるとき true
	 */
	boolean detail1CurrencyCodeFocusLost() {
		// An empty currency is accepted; a found one leads to detailCurrencyChanged, which looks
		// the currency up a second time.
		String curCode = panel.ctrlCurrency.getValue();
		if (Util.isNullOrEmpty(curCode)) {
			return true;
		}
		Map map = findCurrency(curCode);
		if (map == null || map.isEmpty()) {
			showMessage(panel, "W00081", "C01510");
			return false;
		}
		detailCurrencyChanged();
		return true;
	}

	/**
	 * 明細の通貨の変更: 桁数とレート
	 */
	protected void detailCurrencyChanged() {
		String curCode = panel.ctrlCurrency.getValue();
		Map map = findCurrency(curCode);
		if (map == null || map.isEmpty()) {
			return;
		}
		// Digits are set first, then the rate for the occurrence date (or the slip date when there
		// is none), then the tax calculation.
		detailDigit = Util.avoidNullAsInt(map.get("DEC_KETA"));
		Date date = panel.dtOccurrenceDate.getValue() == null ? panel.dtSlipDate.getValue() : panel.dtOccurrenceDate
			.getValue();
		panel.numDetailRate.setValue(formatRate(findRate(curCode, date)));
		taxKeisan();
	}

	/**
	 * 部門の検索
	 * 
	 * @param field 部門
	 * @param flag HEAD/DETAIL
	 */
	void bmnMstSearch(TButtonField field, String flag) {
		// Only the dialog pick is made; the name comes from the dialog and no lookup follows.
		refer(field, REFDialogCtrl.DEPARTMENT, null, "C00863", "C00698", "C00724", "C00725");
	}

	/**
	 * 計上会社の検索
	 * 
	 * @param field 計上会社
	 */
	void envSearch(TButtonField field) {
		// A fresh company field is used for the search, then the same validation as on focus loss
		// runs.
		if (refer(new TAppropriateCompanyField(), field)) {
			appropriateCompanyFocusLost(field);
		}
	}

	/**
	 * 摘要の検索
	 * 
	 * @param tekKbn DEN_TEK_KBN(伝票摘要)/GYO_TEK_KBN(行摘要)
	 */
	void tekMstSearch(String tekKbn) {
		boolean slip = "DEN_TEK_KBN".equals(tekKbn);
		// "DEN_TEK_KBN" uses memo kind 0 for the slip memo; any other value uses kind 1 for the
		// row memo.
		refer(new TSlipMemoField(slip ? 0 : 1), slip ? panel.ctrlSlipOutline : panel.ctrlRowOutline);
	}

	/**
	 * 取引先の検索
	 * 
	 * @param field 取引先
	 */
	void customerSearch(TButtonField field) {
		refer(field, REFDialogCtrl.TRI_MST, null, "C00408", "C00786", "C00830", "C00831");
	}

	/**
	 * 社員の検索
	 * 
	 * @param field 社員
	 */
	void empSearch(TButtonField field) {
		refer(new TEmployeeField(), field);
	}

	/**
	 * 税区分の検索
	 * 
	 * @param field 税区分
	 */
	void szeiMstSearch(TButtonField field) {
		if (refer(new TTaxField(), field)) {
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
		// "KNR3".substring(3) gives 3; a non-numeric suffix throws NumberFormatException.
		refer(new TManagementField(Integer.parseInt(knr.substring(3))), field);
	}

	// ----------------------------------------------------------------
	// 共通
	// ----------------------------------------------------------------

	/**
	 * @param curCode 通貨
	 * @return 通貨の桁数など (無ければ空)
	 */
	protected Map findCurrency(String curCode) {
		// Returns null on a failed request or an IOException, so callers treat null and an empty
		// map alike.
		try {
			addSendValues("FLAG", "FIND_CURMST");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("CUR_CODE", curCode);
			addSendValues("SLIP_DATE", hdrDate());
			if (!request(getTargetServlet())) {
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
	 * @return レート (基軸通貨、取得できないときは 1)
	 */
	protected BigDecimal findRate(String curCode, Date date) {
		// Returns 1 without a request when the currency is empty or base, or the date is null, and
		// also on failure; an empty CUR_RATE gives 0 through toDecimal.
		if (Util.isNullOrEmpty(curCode) || baseCurrencyCode.equals(curCode) || date == null) {
			return BigDecimal.ONE;
		}
		try {
			addSendValues("FLAG", "FIND_RATE");
			addSendValues("KAI_CODE", getLoginUserCompanyCode());
			addSendValues("CUR_CODE", curCode);
			addSendValues("OCCUR_DATE", DateUtil.toYMDString(date));
			if (!request(getTargetServlet())) {
				errorHandler(panel);
				return BigDecimal.ONE;
			}
			return toDecimal(getResult().get("CUR_RATE"));
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
			return BigDecimal.ONE;
		}
	}

	/**
	 * @param kin 外貨額
	 * @param rate レート
	 * @return 邦貨額 (基軸通貨の桁で四捨五入)
	 */
	protected BigDecimal convert(BigDecimal kin, String rate) {
		// The rate string goes through toDecimal, so a comma-grouped rate such as "1,102.5000" is
		// accepted.
		return kin.multiply(toDecimal(rate)).setScale(baseDigit, RoundingMode.HALF_UP);
	}

	/**
	 * @param value 値 (カンマ付きの文字列も可)
	 * @return 数値 (空は 0)
	 */
	protected static BigDecimal toDecimal(Object value) {
		if (value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		// Commas are removed and the string trimmed: "1,234.50" gives 1234.50 and "" gives 0; any
		// other non-number throws NumberFormatException.
		String str = Util.avoidNull(value).replaceAll(",", "").trim();
		if (Util.isNullOrEmpty(str)) {
			return BigDecimal.ZERO;
		}
		return new BigDecimal(str);
	}

	/**
	 * @param value 値
	 * @return カンマなしの文字列 (null は空)
	 */
	protected static String toPlain(BigDecimal value) {
		// toPlainString avoids exponent form: 1E+3 gives "1000".
		return value == null ? "" : value.toPlainString();
	}

	/**
	 * @param value 金額
	 * @param digit 小数点以下桁数
	 * @return 表示用の金額
	 */
	protected static String format(BigDecimal value, int digit) {
		// null is formatted as 0.
		return NumberFormatUtil.formatNumber(value == null ? BigDecimal.ZERO : value, digit);
	}

	/**
	 * @param rate レート
	 * @return 表示用のレート
	 */
	protected static String formatRate(BigDecimal rate) {
		// Rates always show 4 decimals, and null shows as 1.
		return NumberFormatUtil.formatNumber(rate == null ? BigDecimal.ONE : rate, 4);
	}
}
