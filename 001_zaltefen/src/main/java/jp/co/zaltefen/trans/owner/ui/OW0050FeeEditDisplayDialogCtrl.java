/*
 * Handles the fee section of a loan edit dialog: commitment, management and agency fees, plus a
 * fee payment schedule table. setValues fills read-only loan header fields from a map passed by
 * the loan edit controller. It also stores editCtrl and curDigit, which later methods read, so it
 * must run first. reflesh and refleshBottom load the fee settings and schedule from
 * OW0050LoansPayableMasterServlet, and update/modify send them back as a feeInsert or feeUpdate
 * request, chosen by isInsert. The schedule can also be built locally by expansionSchedule from
 * the loan's drawdown table, then adjusted by editing payment dates and running recountSchedule.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.JCEditCellEvent;
import com.klg.jclass.table.TableDataModel;

import java.awt.Dialog;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 融資参照 手数料情報-コントローラクラス
 */
public class OW0050FeeEditDisplayDialogCtrl extends TAppletClientBase {

	/** プログラムID */
	protected static final String PROGRAM_ID = "OW0050";

	/** 日本円の通貨記号 */
	protected static final String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();

	/** 米ドルの通貨記号 */
	protected static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();

	/** サーブレット */
	protected static final String TRAGET_SERVLET = "OW0050LoansPayableMasterServlet";

	/** loanDataNo */
	protected String loanDataNo = "";

	/** ～ */
	protected String tildeLabel;

	/** 入金日 */
	protected String strPaymentDate = "";

	/** 通貨小数点桁数 */
	protected int curDigit;

	/** Insert */
	protected boolean isInsert = true;

	/** Vector */
	protected Vector<Vector> cells = new Vector<Vector>();

	/** OW0050FeeEditDisplayDialog */
	protected OW0050FeeEditDisplayDialog dialogFee;

	/** OW0050EditDisplayDialogCtrl */
	public OW0050EditDisplayDialogCtrl editCtrl;

	/**
	 * コンストラクタ.
	 *
	 * @param parent
	 */
	public OW0050FeeEditDisplayDialogCtrl(Dialog parent) {
		// The tilde label is fetched once here and reused as the fixed middle column of every row
		// built by addVectorRow; curDigit stays 0 until setValues reads the loan currency's
		// digits.
		tildeLabel = getWord("C01333");
		curDigit = 0;
		dialogFee = new OW0050FeeEditDisplayDialog(parent, true, this);
		dialogFee.setSize(800, 710);
		dialogFee.setResizable(true);
		dialogFee.setLangMessageID("C02002");
	}

	/**
	 * Hides this dialog and asks the loan edit controller to open its loan section; isSettle is
	 * cleared first so disposeDialog hides without checking the schedule rows. Any failure is
	 * reported with W00083.
	 */
	protected void insertLoan() {

		try {
			// 条件で保存ボタンのステータスはfalse
			dialogFee.isSettle = false;
			// ダイアログ表示
			disposeDialog();
			editCtrl.findLoan();

		} catch (Exception e) {
			errorHandler(dialogFee, e, "W00083");
		}

	}

	/**
	 * Same hide-then-switch pattern as insertLoan, moving to the repayment section through
	 * editCtrl.findRepayment.
	 */
	protected void insertRepayment() {

		try {
			// 条件で保存ボタンのステータスはfalse
			dialogFee.isSettle = false;
			// ダイアログ表示
			disposeDialog();
			editCtrl.findRepayment();

		} catch (Exception e) {
			errorHandler(dialogFee, e, "W00083");
		}

	}

	/**
	 * Same hide-then-switch pattern, moving to the currency section through editCtrl.findCur.
	 */
	protected void insertCurOption() {

		try {
			// 条件で保存ボタンのステータスはfalse
			dialogFee.isSettle = false;
			// ダイアログ表示
			disposeDialog();
			editCtrl.findCur();

		} catch (Exception e) {
			errorHandler(dialogFee, e, "W00083");
		}

	}

	/**
	 * Same hide-then-switch pattern, moving to the memo section through editCtrl.findMemo.
	 */
	protected void insertMemo() {

		try {
			// 条件で保存ボタンのステータスはfalse
			dialogFee.isSettle = false;
			// ダイアログ表示
			disposeDialog();
			editCtrl.findMemo();

		} catch (Exception e) {
			errorHandler(dialogFee, e, "W00083");
		}

	}

	/**
	 * 元帳
	 * 
	 */
	protected void insertSchedule() {

		// Same hide-then-switch pattern, moving to the schedule section through
		// editCtrl.findSchedule.
		try {
			dialogFee.isSettle = false;
			// ダイアログ表示
			disposeDialog();
			editCtrl.findSchedule();

		} catch (Exception e) {
			errorHandler(dialogFee, e, "W00083");
		}

	}

	/**
	 * ダイアログを表示
	 * 
	 * @param isEnabledCurCode boolean true:表示 false:非表示
	 */
	protected void show(boolean isEnabledCurCode) {
		// The flag only sets visibility: true shows the dialog and false hides it.
		dialogFee.setVisible(isEnabledCurCode);
	}

	/**
	 * When isSettle is set, the dialog is hidden only if the schedule table has at least one row,
	 * so an empty schedule keeps it open; otherwise it is hidden unconditionally.
	 */
	protected void disposeDialog() {

		if (dialogFee.isSettle) {
			if (checkDialog()) {
				dialogFee.setVisible(false);
			}
		} else {
			dialogFee.setVisible(false);
		}

	}

	/**
	 * Value設定
	 * 
	 * @param map
	 */
	protected void setValues(Map map) {

		// loanDataNo is kept for every later server request; the header codes are shown and locked
		// against editing, with their names alongside.
		loanDataNo = (String) map.get("loanDataNo");
		dialogFee.ctrlLoanNo.setValue((String) map.get("loanNo"));
		dialogFee.ctrlLoanNo.setEditable(false);
		dialogFee.ctrlOwnerCompany.setValue((String) map.get("kaiCode"));
		dialogFee.ctrlOwnerCompany.setEditable(false);
		dialogFee.txtOwnerCompanyName.setValue(map.get("kaiName_S"));
		dialogFee.ctrlVessel.setValue((String) map.get("vesselCode"));
		dialogFee.ctrlVessel.setEditable(false);
		dialogFee.txtVesselName.setValue(map.get("vesselNames"));
		dialogFee.ctrlAgent.setValue((String) map.get("triCode"));
		dialogFee.ctrlAgent.setEditable(false);
		dialogFee.txtAgentName.setValue(map.get("triNames"));
		dialogFee.ctrlPurpose.setValue((String) map.get("yotCode"));
		dialogFee.ctrlPurpose.setEditable(false);
		dialogFee.txtPurpose.setValue(map.get("yotNames"));
		dialogFee.ctrlArranger.setValue((String) map.get("arranger"));
		dialogFee.ctrlArranger.setEditable(false);

		// statusCode "01" selects the contract radio button; any other value, including null,
		// selects simulation. Both buttons are then disabled so the status can't be changed here.
		if ("01".equals(map.get("statusCode"))) {
			dialogFee.rdoContract.setSelected(true);
		} else {
			dialogFee.rdoSimulation.setSelected(true);
		}
		dialogFee.rdoContract.setEnabled(false);
		dialogFee.rdoSimulation.setEnabled(false);

		// editCtrl must be assigned before the curDigit lookup at the end of this method, which
		// reads through it.
		editCtrl = (OW0050EditDisplayDialogCtrl) map.get("editCtrl");

		// Lender rows are copied into new Vectors for setCells; clearing first keeps rows from an
		// earlier call from piling up.
		cells.clear();

		List<List<String>> list = (List<List<String>>) map.get("list");

		for (List<String> columns : list) {
			Vector<String> colum = new Vector<String>();

			for (String value : columns) {
				colum.add(value);
			}

			cells.add(colum);
		}

		setssLendersdsDataList(cells);

		// Decimal places of the loan currency; toSpreadData and dround use it for every amount
		// this controller formats or rounds.
		curDigit = editCtrl.dialogLoanCtrl.getCurrencyDigit();
	}

	/**
	 * Value取得
	 * 
	 * @return isSettel
	 */
	protected boolean isSettle() {
		return dialogFee.isSettle;
	}

	/**
	 * Dialog数据
	 * 
	 * @return boolean
	 */
	protected boolean checkDialog() {
		// Reports whether the schedule table has any rows; update and disposeDialog use this to
		// decide whether the schedule matters.
		TableDataModel model = dialogFee.ssJournal.getDataSource();
		// 数据没有
		if (model.getNumRows() <= 0) {
			return false;
		}
		return true;
	}

	/**
	 * 更新
	 */
	protected void update() {

		// Save flow: schedule validation runs only when the schedule has rows, then the user
		// confirms Q00004, then modify sends everything. Every exit path returns focus to the
		// settle button.
		try {
			// 入金条件チェック
			if (checkDialog()) {
				if (!checkRecountSchedule()) {
					dialogFee.btnSettle.requestFocus();
					return;
				}
			}
			// 确认信息
			if (!showConfirmMessage(dialogFee, "Q00004")) {
				dialogFee.btnSettle.requestFocus();
				return;
			}
			// 更新
			if (!modify(getDataList(), isInsert)) {
				dialogFee.btnSettle.requestFocus();
				return;
			}

			dialogFee.btnSettle.requestFocus();

		} catch (Exception e) {
			errorHandler(dialogFee.getParentFrame(), e, "W00083");
		}

	}

	/**
	 * データの取得を行う。(画面行数分) <br>
	 * 通信ロジック部
	 * 
	 * @param map Map 更新対象Map
	 * @param isInsert モード true:追加,false:変更
	 * @return true:成功,false:失敗
	 * @throws IOException 入出力例外
	 */
	protected boolean modify(Map map, boolean isInsert) throws IOException {

		// パラメータ送信JavaBeanをクリア
		super.clearSendValues();
		// 処理区分
		super.addSendValues("flag", isInsert ? "feeInsert" : "feeUpdate");
		// 银行代码
		super.addSendValues("kaiCode", (String) map.get("kaiCode"));
		// 贷款号
		super.addSendValues("loanDataNo", (String) map.get("loanDataNo"));
		// 手数料通貨
		super.addSendValues("mANAGEMENT_FEE_CUR", (String) map.get("mANAGEMENT_FEE_CUR"));
		// 管理手数料(前期払)
		super.addSendValues("mANAGEMENT_FEE_01", (String) map.get("mANAGEMENT_FEE_01"));
		// 管理手数料支払日(前期払)
		super.addSendValues("mANAGEMENT_FEE_DATE_01", (String) map.get("mANAGEMENT_FEE_DATE_01"));
		// 管理手数料(後期払)
		super.addSendValues("mANAGEMENT_FEE_02", (String) map.get("mANAGEMENT_FEE_02"));
		// 管理手数料支払日(後期払)
		super.addSendValues("mANAGEMENT_FEE_DATE_02", (String) map.get("mANAGEMENT_FEE_DATE_02"));
		// Commitment Fee
		super.addSendValues("cOMMITMENT_FEE", (String) map.get("cOMMITMENT_FEE"));
		// Commitment Feeカウント開始日
		super.addSendValues("cOMMITMENT_FEE_START_DATE", (String) map.get("cOMMITMENT_FEE_START_DATE"));
		// Commitment Fee支払日周期
		super.addSendValues("cOMMITMENT_FEE_CYCLE", (String) map.get("cOMMITMENT_FEE_CYCLE"));
		// AGENCY FEE年間
		super.addSendValues("aGENCY_FEE", (String) map.get("aGENCY_FEE"));
		// 貸主通貨
		super.addSendValues("mANAGEMENT_FEE_CUR", (String) map.get("mANAGEMENT_FEE_CUR"));
		// AGENCY FEE通貨
		super.addSendValues("aGENCY_FEE_CUR", (String) map.get("aGENCY_FEE_CUR"));
		// プロラムID
		super.addSendValues("pRG_ID", PROGRAM_ID);
		// 社員No
		super.addSendValues("uSR_ID", getLoginUserID());

		// カウンター
		int int_Rows = 0;
		// 送信行数
		int int_RowNums = dialogFee.ssJournal.getNumRows();

		// One slot per schedule row in each array; each array is later packed into a single
		// request parameter, so all arrays share the same length and row order.
		String[] arr_KaiCode = new String[int_RowNums];
		String[] arr_LoanDataNo = new String[int_RowNums];
		String[] arr_PaymentDate = new String[int_RowNums];
		String[] arr_BankPaymentDate = new String[int_RowNums];
		String[] arr_Amount = new String[int_RowNums];
		String[] arr_RemainAmount = new String[int_RowNums];
		String[] arr_TermStart = new String[int_RowNums];
		String[] arr_TermEnd = new String[int_RowNums];
		String[] arr_InpDate = new String[int_RowNums];
		String[] arr_PrgId = new String[int_RowNums];
		String[] arr_UsrId = new String[int_RowNums];

		// detail tells the servlet whether the per-row arrays carry data; with zero rows the
		// arrays are empty and detail is "false".
		TableDataModel model = dialogFee.ssJournal.getDataSource();
		// 数据没有
		if (model.getNumRows() <= 0) {
			addSendValues("detail", "false");
		} else {
			addSendValues("detail", "true");
		}

		for (int i = 0; i < int_RowNums; i++) {
			// 行データ
			arr_KaiCode[int_Rows] = (String) map.get("kaiCode");
			arr_LoanDataNo[int_Rows] = (String) map.get("loanDataNo");
			// Columns 0 and 1 are sent as shown. The amount and remaining columns (3 and 4) lose
			// their thousands separators through toNumberStr, so "1,250" is sent as "1250".
			arr_PaymentDate[int_Rows] = model.getTableDataItem(i, 0).toString();
			arr_BankPaymentDate[int_Rows] = model.getTableDataItem(i, 1).toString();
			arr_Amount[int_Rows] = toNumberStr(model.getTableDataItem(i, 3).toString());
			arr_RemainAmount[int_Rows] = toNumberStr(model.getTableDataItem(i, 4).toString());
			arr_TermStart[int_Rows] = model.getTableDataItem(i, 5).toString();
			// Column 7 is the term end. Column 6 holds only the tilde label, and the days column
			// is not sent.
			arr_TermEnd[int_Rows] = model.getTableDataItem(i, 7).toString();
			// 登録日
			arr_InpDate[int_Rows] = Util.getCurrentDateString().substring(0, 10);
			// プロラムID
			arr_PrgId[int_Rows] = PROGRAM_ID;
			// 社員No
			arr_UsrId[int_Rows] = getLoginUserID();

			int_Rows++;
		}
		// 银行代码
		String str_KaiCode = StringUtil.toHTMLEscapeString(arr_KaiCode);
		// 贷款号
		String str_LoanDataNo = StringUtil.toHTMLEscapeString(arr_LoanDataNo);
		// 入金日
		String str_PaymentDate = StringUtil.toHTMLEscapeString(arr_PaymentDate);
		// 銀行入金日
		String str_BankPaymentDate = StringUtil.toHTMLEscapeString(arr_BankPaymentDate);
		// 入金額
		String str_Amount = StringUtil.toHTMLEscapeString(arr_Amount);
		// 残高
		String str_RemainAmount = StringUtil.toHTMLEscapeString(arr_RemainAmount);
		// 利息計算開始日
		String str_TermStart = StringUtil.toHTMLEscapeString(arr_TermStart);
		// 利息計算終了日
		String str_TermEnd = StringUtil.toHTMLEscapeString(arr_TermEnd);
		// プロラムID
		String str_PrgId = StringUtil.toHTMLEscapeString(arr_PrgId);
		// 社員No
		String str_UsrId = StringUtil.toHTMLEscapeString(arr_UsrId);

		// Each column array has already been packed into one string by
		// StringUtil.toHTMLEscapeString, so the servlet receives one parameter per column rather
		// than one per row.
		addSendValues("str_KaiCode", str_KaiCode);
		addSendValues("str_LoanDataNo", str_LoanDataNo);
		addSendValues("str_PaymentDate", str_PaymentDate);
		addSendValues("str_BankPaymentDate", str_BankPaymentDate);
		addSendValues("str_Amount", str_Amount);
		addSendValues("str_RemainAmount", str_RemainAmount);
		addSendValues("str_TermStart", str_TermStart);
		addSendValues("str_TermEnd", str_TermEnd);
		addSendValues("str_PrgId", str_PrgId);
		addSendValues("str_UsrId", str_UsrId);

		// サーブレットに接続 (結果は受信後モデルにセットされる)
		if (!request(TRAGET_SERVLET)) {
			// 更新処理に失敗しました。
			errorHandler(dialogFee.getParentFrame(), "E00009");
			// On failure isInsert is left as it was, so a retry uses the same insert or update
			// mode.
			return false;
		}

		// After a successful save the fee record exists on the server, so later saves send
		// feeUpdate.
		this.isInsert = false;
		return true;
	}

	/**
	 * 手数料情報を再読込
	 * 
	 * @throws ParseException
	 * @throws IOException
	 */
	public void reflesh() throws ParseException, IOException {
		// パラメータ送信JavaBeanに値セット
		String kaiCode = dialogFee.ctrlOwnerCompany.getValue().trim();
		// 処理区分
		addSendValues("flag", "findFee");
		addSendValues("loanDataNo", Util.avoidNull(loanDataNo));
		addSendValues("kaiCode", Util.avoidNull(kaiCode));
		// サーブレットに接続 (結果は受信後モデルにセットされる)
		boolean success = request(TRAGET_SERVLET);
		if (success) {
			// An empty result means no fee record yet: the dialog switches to insert mode, sets
			// the cycle combo to index 1 and clears both management fee dates. Otherwise the
			// stored values are shown and later saves update.
			Map map = getResult();
			if (map.size() <= 0) {
				isInsert = true;
				// 毎期
				dialogFee.ctrlCycle.getComboBox().setSelectedIndex(1);
				// 前期払
				dialogFee.dtFirstTimePayMent.setValue(null);
				// 後期払
				dialogFee.dtSecondTimePayMent.setValue(null);
			} else {
				isInsert = false;
				editCtrl.fee_Flag = false;
				// 管理手数料(前期払)通貨
				if (map.get("mANAGEMENT_FEE_CUR").equals(JPY)) {
					// Combo index 1 stands for JPY and index 0 for USD. getDataList maps the
					// indexes back the same way, so the two must change together.
					dialogFee.ctrlFrontEndFeeCur.getComboBox().setSelectedIndex(1);
				} else {
					dialogFee.ctrlFrontEndFeeCur.getComboBox().setSelectedIndex(0);
				}
				// 管理手数料(前期払)
				dialogFee.numFirstTimeFrontEndFee.setValue(Util.avoidNull(map.get("mANAGEMENT_FEE_01")));
				// 管理手数料支払日(前期払)
				if (Util.avoidNull(map.get("mANAGEMENT_FEE_DATE_01")).equals("")) {
					// Blank dates clear the field instead of being parsed; non-blank ones go
					// through DateUtil.toYMDDate.
					dialogFee.dtFirstTimePayMent.setValue(null);
				} else {
					dialogFee.dtFirstTimePayMent.setValue(DateUtil.toYMDDate(Util.avoidNull(map
						.get("mANAGEMENT_FEE_DATE_01"))));
				}
				// 管理手数料(後期払)
				dialogFee.numSecondTimeFrontEndFee.setValue(Util.avoidNull(map.get("mANAGEMENT_FEE_02")));
				// 管理手数料支払日(後期払)
				if (Util.avoidNull(map.get("mANAGEMENT_FEE_DATE_02")).equals("")) {
					dialogFee.dtSecondTimePayMent.setValue(null);
				} else {
					dialogFee.dtSecondTimePayMent.setValue(DateUtil.toYMDDate(Util.avoidNull(map
						.get("mANAGEMENT_FEE_DATE_02"))));
				}
				// コミットメントフィー
				dialogFee.numComitmentFee.setValue(Util.avoidNull(map.get("cOMMITMENT_FEE")));
				// Commitment Feeカウント開始日
				if (Util.avoidNull(map.get("cOMMITMENT_FEE_START_DATE")).equals("")) {
					dialogFee.dtStartDate.setValue(null);
				} else {
					dialogFee.dtStartDate.setValue(DateUtil.toYMDDate(Util.avoidNull(map
						.get("cOMMITMENT_FEE_START_DATE"))));
				}
				// Commitment Fee周期
				if (Util.avoidNull(map.get("cOMMITMENT_FEE_CYCLE")).equals("1")) {
					// A stored cycle of "1" selects index 0; anything else selects index 1.
					// getDataList writes index 0 as "1" and index 1 as "2", and expansionSchedule
					// reads index 0 as one month and index 1 as three months.
					dialogFee.ctrlCycle.getComboBox().setSelectedIndex(0);
				} else {
					dialogFee.ctrlCycle.getComboBox().setSelectedIndex(1);
				}
				// AGENCY FEE
				dialogFee.numAgencyFee.setValue(Util.avoidNull(map.get("aGENCY_FEE")));
				// AGENCY FEE貸主通貨
				if (Util.avoidNull(map.get("aGENCY_FEE_CUR")).equals(JPY)) {
					dialogFee.ctrlAgencyFeeCur.getComboBox().setSelectedIndex(1);
				} else {
					dialogFee.ctrlAgencyFeeCur.getComboBox().setSelectedIndex(0);
				}

			}
		}
	}

	/**
	 * 手数料スケジュールを再読込
	 * 
	 * @throws IOException
	 */
	public void refleshBottom() throws IOException {
		// パラメータ送信JavaBeanに値セット
		String kaiCode = dialogFee.ctrlOwnerCompany.getValue().trim();
		// Requests the stored schedule rows with findFeeBottom. A failed request shows W00081 and
		// leaves the table as it was.
		addSendValues("flag", "findFeeBottom");
		addSendValues("loanDataNo", Util.avoidNull(loanDataNo));
		addSendValues("kaiCode", Util.avoidNull(kaiCode));
		// サーブレットに接続 (結果は受信後モデルにセットされる)
		if (!request(TRAGET_SERVLET)) {
			// 明細データの取得に失敗しました
			errorHandler(dialogFee.getParentFrame(), "W00081");
			return;
		}
		Vector<Vector> cells_ = new Vector<Vector>();
		Iterator recordIte = getResultList().iterator();
		int row = 0;
		Iterator dataIte;
		while (recordIte.hasNext()) {
			dataIte = ((List) recordIte.next()).iterator();
			// Each server record is read by position into a 10-slot row. setSize fills the slots
			// with null, so a short record leaves its trailing columns empty.
			Vector<String> colum = new Vector<String>();
			colum.setSize(10);

			// Payment Date
			if (dataIte.hasNext()) {
				// Date values keep their first 10 characters with '-' turned into '/', so a
				// yyyy-MM-dd value with a time part becomes yyyy/MM/dd. A value shorter than 10
				// characters throws.
				colum.set(0, dataIte.next().toString().substring(0, 10).replace("-", "/"));
			}
			// Bank Payment Date
			if (dataIte.hasNext()) {
				colum.set(1, dataIte.next().toString().substring(0, 10).replace("-", "/"));
			}
			// Next Payment Date
			if (dataIte.hasNext()) {
				colum.set(2, dataIte.next().toString().substring(0, 10).replace("-", "/"));
			}
			// 金額
			if (dataIte.hasNext()) {
				String strValue = dataIte.next().toString();
				// Amounts are formatted to the currency's decimal places by toSpreadData; curDigit
				// is only correct once setValues has run.
				colum.set(3, toSpreadData(strValue, curDigit));
			}
			// 残券
			if (dataIte.hasNext()) {
				String strValue = dataIte.next().toString();
				colum.set(4, toSpreadData(strValue, curDigit));
			}
			// TERM START
			if (dataIte.hasNext()) {
				colum.set(5, dataIte.next().toString().substring(0, 10).replace("-", "/"));
			}
			// TERM ～
			colum.set(6, getWord("C01333"));
			// TERM END
			if (dataIte.hasNext()) {
				colum.set(7, dataIte.next().toString().substring(0, 10).replace("-", "/"));
			}
			// DAYS
			if (dataIte.hasNext()) {
				// The days value and the registration date are stored as received, with no
				// reformatting.
				colum.set(8, dataIte.next().toString());
			}
			// 登録日
			if (dataIte.hasNext()) {
				colum.set(9, dataIte.next().toString());
			}

			cells_.add(row, colum);
			row++;
		}

		// Replaces the schedule table's contents; this also enables the recalculate button only
		// when rows came back.
		setssJournaldsDataList(cells_);
		dialogFee.ssJournal.clearSelectedCells();
		dialogFee.ssJournal.setCurrentCell(0, -997);

	}

	/**
	 * 表示データ
	 * 
	 * @param data
	 * @param digit
	 * @return 表示データ
	 */
	protected String toSpreadData(String data, int digit) {
		// Null or empty input becomes an empty cell. Numeric text is formatted to digit decimal
		// places by NumberFormatUtil, and any other text is shown unchanged.
		if (Util.isNullOrEmpty(data)) {
			return "";
		}
		if (Util.isNumber(data)) {
			return NumberFormatUtil.formatNumber(data, digit);
		} else {
			return data;
		}
	}

	/**
	 * 取得Data
	 * 
	 * @return Map
	 */
	protected Map getDataList() {
		// Collects the fee settings that modify sends. Empty date fields become "" through
		// toYMDDateStr.
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("loanDataNo", loanDataNo);
		map.put("kaiCode", dialogFee.ctrlOwnerCompany.getValue());
		// 管理手数料(前期払)通貨
		if (dialogFee.ctrlFrontEndFeeCur.getComboBox().getSelectedIndex() == 0) {
			map.put("mANAGEMENT_FEE_CUR", USD);
		} else {
			map.put("mANAGEMENT_FEE_CUR", JPY);
		}
		// 管理手数料(前期払) 管理手数料支払日(前期払)
		map.put("mANAGEMENT_FEE_01", dialogFee.numFirstTimeFrontEndFee.getValue());
		map.put("mANAGEMENT_FEE_DATE_01", toYMDDateStr(dialogFee.dtFirstTimePayMent.getValue()));
		// 管理手数料(後期払) 管理手数料支払日(後期払)
		map.put("mANAGEMENT_FEE_02", dialogFee.numSecondTimeFrontEndFee.getValue());
		map.put("mANAGEMENT_FEE_DATE_02", toYMDDateStr(dialogFee.dtSecondTimePayMent.getValue()));
		// Commitment Fee
		map.put("cOMMITMENT_FEE", dialogFee.numComitmentFee.getValue());
		map.put("cOMMITMENT_FEE_START_DATE", toYMDDateStr(dialogFee.dtStartDate.getValue()));
		// Commitment Fee支払日周期
		if (dialogFee.ctrlCycle.getComboBox().getSelectedIndex() == 0) {
			map.put("cOMMITMENT_FEE_CYCLE", "1");
		} else {
			map.put("cOMMITMENT_FEE_CYCLE", "2");
		}

		map.put("aGENCY_FEE", dialogFee.numAgencyFee.getValue());
		// 管理手数料(前期払)通貨
		if (dialogFee.ctrlFrontEndFeeCur.getComboBox().getSelectedIndex() == 0) {
			map.put("mANAGEMENT_FEE_CUR", USD);
		} else {
			map.put("mANAGEMENT_FEE_CUR", JPY);
		}

		// AGENCY FEE通貨
		if (dialogFee.ctrlAgencyFeeCur.getComboBox().getSelectedIndex() == 0) {
			map.put("aGENCY_FEE_CUR", USD);
		} else {
			map.put("aGENCY_FEE_CUR", JPY);
		}
		return map;
	}

	/**
	 * 表示スケジュールを展開
	 */
	public void expansionSchedule() {
		// チェック
		if (!checkExpansionSchedule()) {
			// checkExpansionSchedule shows its own message, so a failed check just stops here.
			return;
		}

		// 契約日
		String dateofLADate = "";
		// フィーカウント開始日
		String feeStartDate = "";
		// 消化残高
		double dremainAmount = 0.0;
		// フィーカウントの周期
		int feeCycle = 1;
		// フィーレート
		double dFeeRate = 0;
		// 開始日
		String dateFromDate = "";
		// 終了日
		String dateToDate = "";
		// DelivertyEnd
		String deliverEnd = "";

		// 编辑数据
		Vector ssVector = new Vector();
		// 契约日
		Vector vLoanDate = new Vector();
		// 契约金额
		Vector vLoanAmount = new Vector();

		try {
			if (Util.isNullOrEmpty(dialogFee.numComitmentFee.getValue())) {
				// コミットメントフィーを入力してください
				super.showMessage(dialogFee, "I00002", new Object[] { "C01362" });
				dialogFee.numComitmentFee.requestTextFocus();
				return;
			} else {
				// The rate is the commitment fee percentage. Non-numeric text throws here and is
				// reported as E00009 by the catch below.
				dFeeRate = Double.parseDouble(dialogFee.numComitmentFee.getValue());
				feeStartDate = DateUtil.toYMDString(dialogFee.dtStartDate.getValue());
			}

			// Commitment Fee支払日周期
			if (dialogFee.ctrlCycle.getComboBox().getSelectedIndex() == 0) {
				// Index 0 steps fee dates by one month and index 1 by three months.
				feeCycle = 1;
			} else {
				feeCycle = 3;
			}

			// The sum of column 3 over all drawdown rows is the starting remaining amount, which
			// each passed drawdown later reduces.
			TableDataModel loanmModel = editCtrl.dialogLoanCtrl.dialogLoan.ssDrawdown.getDataSource();
			// 貸付残高算出
			for (int row = 0; row < loanmModel.getNumRows(); row++) {

				dremainAmount = dremainAmount + StringTodouble(loanmModel.getTableDataItem(row, 3).toString());
			}
			// 契約日
			dateofLADate = DateUtil.toYMDString(editCtrl.dialogLoanCtrl.dialogLoan.dtDateOfLA.getValue());

			// 貸付情報を取得
			TableDataModel model = editCtrl.dialogLoanCtrl.dialogLoan.ssDrawdown.getDataSource();
			// Only the first six drawdown rows that have both a date (column 2) and an amount
			// (column 3) feed the schedule; a row with either blank is skipped. The last collected
			// date becomes deliverEnd.
			for (int i = 0; i < model.getNumRows(); i++) {

				// 先頭6行まで
				if (i > 5) break;

				if (!Util.isNullOrEmpty(model.getTableDataItem(i, 2))
					&& !Util.isNullOrEmpty(model.getTableDataItem(i, 3))) {
					// 日程取得
					vLoanDate.addElement(model.getTableDataItem(i, 2));
					// 借入金額取得
					vLoanAmount.addElement(toNumberStr((String) model.getTableDataItem(i, 3)));
				}
			}
			// Deliverty End
			deliverEnd = (String) vLoanDate.get(vLoanDate.size() - 1);

			// 日程
			int loanDay = 0;
			// Periods chain, each row starting where the previous one ended, so the first period
			// starts at the contract date. dloanAmount holds the last drawdown passed and is
			// subtracted only when the next row is built. So a row's remaining amount is the total
			// minus the drawdowns dated at or before its start. Example: total 300, drawdowns of
			// 100 then 200, fee start on the first drawdown date. The first row runs from the
			// contract date to the first drawdown with remaining 300; later rows show 200.
			dateToDate = dateofLADate;
			double dloanAmount = 0.0;

			// Drawdowns dated on or before the fee start split the span up to the fee start, and
			// their rows show the fee start as payment date. Dates are compared as strings, which
			// orders correctly only for fixed-width year-first text.
			while (loanDay < vLoanDate.size() && feeStartDate.compareTo((String) vLoanDate.get(loanDay)) >= 0) {

				// 開始日
				dateFromDate = dateToDate;
				dateToDate = (String) vLoanDate.get(loanDay);

				String todate = feeStartDate;

				dremainAmount = dremainAmount - dloanAmount;

				addVectorRow(ssVector, dateFromDate, dateToDate, todate, dremainAmount, dFeeRate);

				dloanAmount = Double.parseDouble((String) vLoanAmount.get(loanDay));
				loanDay++;
			}

			// ライン
			String lindDate = feeStartDate;
			// Fee dates run from the fee start date in steps of feeCycle months and stop once they
			// reach the last collected drawdown date.
			String feeDateArrive = deliverEnd;

			while (lindDate.compareTo(feeDateArrive) < 0) {

				// 貸付予定日算出
				while (loanDay < vLoanDate.size() && lindDate.compareTo((String) vLoanDate.get(loanDay)) >= 0) {
					// 開始日
					dateFromDate = dateToDate;
					// Drawdowns up to the current fee date cut the running period first. Each
					// gives a row that ends on the drawdown date and is paid on the current fee
					// date.
					dateToDate = (String) vLoanDate.get(loanDay);

					String todate = lindDate;

					dremainAmount = dremainAmount - dloanAmount;

					addVectorRow(ssVector, dateFromDate, dateToDate, todate, dremainAmount, dFeeRate);

					dloanAmount = Double.parseDouble((String) vLoanAmount.get(loanDay));
					loanDay++;
				}

				// 開始日
				dateFromDate = dateToDate;
				// 終了日
				dateToDate = lindDate;
				// 予備データ
				String todate = lindDate;

				// Closes the period at the fee date itself. dloanAmount is then reset because the
				// pending drawdown has just been deducted.
				dremainAmount = dremainAmount - dloanAmount;

				addVectorRow(ssVector, dateFromDate, dateToDate, todate, dremainAmount, dFeeRate);

				dloanAmount = 0;

				// フィーカウント周期
				lindDate = DateUtil.toYMDString(DateUtil.addMonth(DateUtil.toYMDDate(lindDate), feeCycle));
			}

			// After the last fee date, drawdowns strictly before the delivery end still split the
			// final stretch; their rows are paid on the delivery end date.
			while (loanDay < vLoanDate.size() && feeDateArrive.compareTo((String) vLoanDate.get(loanDay)) > 0) {

				// 開始日
				dateFromDate = dateToDate;
				dateToDate = (String) vLoanDate.get(loanDay);
				// 予備データ
				String hiddate = feeDateArrive;

				dremainAmount = dremainAmount - dloanAmount;

				addVectorRow(ssVector, dateFromDate, dateToDate, hiddate, dremainAmount, dFeeRate);

				dloanAmount = Double.parseDouble((String) vLoanAmount.get(loanDay));
				loanDay++;
			}

			// 開始日
			dateFromDate = dateToDate;
			// 終了日
			dateToDate = feeDateArrive;
			// 予備データ
			String todate = feeDateArrive;

			// The final row runs to the delivery end; if that equals the previous boundary, its
			// zero days make addVectorRow drop it.
			dremainAmount = dremainAmount - dloanAmount;

			addVectorRow(ssVector, dateFromDate, dateToDate, todate, dremainAmount, dFeeRate);

			// データをクリアーする
			dialogFee.ssJournalds.setNumRows(0);

			// スケジュールを表示
			setssJournaldsDataList(ssVector);
		} catch (Exception ex) {
			// Any parse or lookup failure above, including having no qualifying drawdown, ends
			// here with E00009. The table is cleared only after all rows are built, so the
			// existing schedule stays untouched.
			errorHandler(dialogFee.getParentFrame(), ex, "E00009");

		}

	}

	/**
	 * ロードされたデータをJTableに編集
	 * 
	 * @param ssVector Vector
	 * @param dateFromDate String
	 * @param dateToDate String
	 * @param todate String
	 * @param dremainAmount double
	 * @param dFeeRate double
	 * @throws Exception
	 */
	protected void addVectorRow(Vector ssVector, String dateFromDate, String dateToDate, String todate,
		double dremainAmount, double dFeeRate) throws Exception {

		// Builds one row in the column layout used by the table, recountSchedule and modify: 0–2
		// payment dates, 3 fee, 4 remaining, 5 start, 6 tilde, 7 end, 8 days. Fee = remaining ×
		// rate/100 × days/360, rounded by dround; 1,000,000 at rate 0.5 for 90 days gives 1,250.
		Vector ssRow = new Vector();
		// 日数
		long feedays = getBetweenDays(DateUtil.toYMDDate(dateToDate), DateUtil.toYMDDate(dateFromDate));
		// 金額算出
		double dfeeAmount = dround(dremainAmount * (dFeeRate / 100) * feedays / 360);
		// A zero-day period, where start and end are the same day, adds no row.
		if (feedays == 0) {
			return;
		}
		// 次回入金日チェックの次回お支払い日
		ssRow.add(todate);
		// 編集用　次回入金日
		ssRow.add(todate);
		// 編集用　入金日
		ssRow.add(todate);
		// 金額
		ssRow.add(toSpreadData(DecimalUtil.doubleToString(dfeeAmount), curDigit));
		// 残券
		ssRow.add(toSpreadData(DecimalUtil.doubleToString(dremainAmount), curDigit));
		// TERM START
		ssRow.add(dateFromDate);
		// ～
		ssRow.add(tildeLabel);
		// TERM END
		ssRow.add(dateToDate);
		// DAYS
		ssRow.add(feedays + "");

		// Only nine columns are filled here; the registration date column that refleshBottom fills
		// is absent from rows built locally.
		ssVector.add(ssRow);

	}

	/**
	 * 表示スケジュールを再計算ボタン押してチェック
	 * 
	 * @return チェック結果
	 */
	public boolean checkRecountSchedule() {
		// 期限(Delivery Begin)
		String dateDeliveryBegin = "";
		// 開始日(フィーカウント開始日)
		String feeDateStartDate = "";
		// 契約日
		String dateDateofLA = "";
		// 入金日
		String dateBankPayment = "";
		// Applies the same preconditions as expansionSchedule before checking each edited payment
		// date.
		if (!checkExpansionSchedule()) {
			return false;
		}
		dateDateofLA = DateUtil.toYMDString(editCtrl.dialogLoanCtrl.dialogLoan.dtDateOfLA.getValue());
		feeDateStartDate = DateUtil.toYMDString(dialogFee.dtStartDate.getValue());
		// 貸付情報を取得
		TableDataModel modelLoan = editCtrl.dialogLoanCtrl.dialogLoan.ssDrawdown.getDataSource();
		// Delivery begin is chosen the same way as in checkExpansionSchedule.
		if (modelLoan.getNumRows() == 1) {
			dateDeliveryBegin = (String) modelLoan.getTableDataItem(0, 2);
		} else {
			dateDeliveryBegin = (String) modelLoan.getTableDataItem(5, 2);
		}

		// 表示スケジュールを展開してチェック
		if (!checkExpansionSchedule()) {
			return false;
		}

		try {
			// 貸付情報を取得
			TableDataModel model = dialogFee.ssJournal.getDataSource();

			// 前回ループの入金日
			String predateBankPayment = "";
			// Each row's column 1 date must not fall before the previous row's, must not be after
			// delivery begin, and must not be before the fee start or the contract date. The first
			// failure shows a message with the 1-based row number and stops. The first row is
			// compared against "", so it never fails the order test.
			for (int i = 0; i < dialogFee.ssJournal.getNumRows(); i++) {
				// 入金日
				dateBankPayment = (String) model.getTableDataItem(i, 1);
				// 前の行より日付が小さい場合
				if (predateBankPayment.compareTo(dateBankPayment) > 0) {
					// W00161 {0}行目の入金日は{1}行目の入金日より小さいです
					super.showMessage(dialogFee, "W00161", new String[] { String.valueOf(i + 1),
						String.valueOf(i) });
					return false;
				}
				// 前回ループの入金日として入金日を保持
				predateBankPayment = dateBankPayment;
				// 入金日が期限より後、フィー開始日・契約日より前の場合
				if (dateDeliveryBegin.compareTo(dateBankPayment) < 0) {
					// W00151 {0}行目の{1}は{2}以前の日付を入力してください。
					super.showMessage(dialogFee,
						"W00151",
						new String[] { String.valueOf(i + 1), "C01927", "C02207" });
					return false;
				}
				if (feeDateStartDate.compareTo(dateBankPayment) > 0) {
					super.showMessage(dialogFee,
						"W00152",
						new String[] { String.valueOf(i + 1), "C01927", "C01471" });
					return false;
				}
				if (dateDateofLA.compareTo(dateBankPayment) > 0) {
					super.showMessage(dialogFee,
						"W00152",
						new String[] { String.valueOf(i + 1), "C01927", "C01376" });
					return false;
				}
			}
			return true;
		} catch (Exception e) {
			errorHandler(dialogFee.getParentFrame(), e, "E00009");
		}

		return true;
	}

	/**
	 * 表示スケジュールを展開ボタン押してチェック
	 * 
	 * @return チェック結果
	 */
	public boolean checkExpansionSchedule() {
		// 期限
		String dateDeliveryBegin = "";
		// Feeカウント開始日
		String feeDateStartDate = "";
		// 契約日
		String dateDateofLA = "";
		// 貸付情報を取得
		TableDataModel modelLoan = editCtrl.dialogLoanCtrl.dialogLoan.ssDrawdown.getDataSource();
		// Delivery begin is column 2 of the only drawdown row, or of the sixth row when the table
		// has any other row count.
		if (modelLoan.getNumRows() == 1) {
			dateDeliveryBegin = (String) modelLoan.getTableDataItem(0, 2);
		} else {
			dateDeliveryBegin = (String) modelLoan.getTableDataItem(5, 2);
		}

		// Required values are checked in order (contract date, delivery begin, fee start date,
		// commitment fee); the first missing one shows I00002 with its label code.
		if (Util.isNullOrEmpty(editCtrl.dialogLoanCtrl.dialogLoan.dtDateOfLA.getValue())) {

			// {0}を入力してください
			super.showMessage(dialogFee, "I00002", new Object[] { "C01376" });
			return false;
		}
		if (Util.isNullOrEmpty(dateDeliveryBegin)) {
			// {0}を入力してください
			super.showMessage(dialogFee, "I00002", new Object[] { "C01862" });
			return false;
		}

		if (Util.isNullOrEmpty(dialogFee.dtStartDate.getValue())) {
			// {0}を入力してください
			super.showMessage(dialogFee, "I00002", new Object[] { "C01471" });
			dialogFee.dtStartDate.requestFocus();
			return false;
		}
		if (Util.isNullOrEmpty(dialogFee.numComitmentFee.getValue())) {
			// コミットメントフィーを入力してください
			super.showMessage(dialogFee, "I00002", new Object[] { "C01362" });
			dialogFee.numComitmentFee.requestTextFocus();
			return false;

		}
		// 契約日
		dateDateofLA = DateUtil.toYMDString(editCtrl.dialogLoanCtrl.dialogLoan.dtDateOfLA.getValue());
		// 契約日がフィーカウント開始日より後の場合
		feeDateStartDate = DateUtil.toYMDString(dialogFee.dtStartDate.getValue());
		// The dates must then satisfy contract date ≤ fee start ≤ delivery begin, with equality
		// passing. Both failures move focus back to the start date field.
		if (dateDateofLA.compareTo(feeDateStartDate) > 0) {
			// W00149 {0}{1}日付を{2}以降の日付を入力してください。
			super.showMessage(dialogFee, "W00149", new Object[] { "", "C01376", "C01471" });
			dialogFee.dtStartDate.requestFocus();

			return false;
		}
		// フィーカウント開始日が期限より後の場合
		if (feeDateStartDate.compareTo(dateDeliveryBegin) > 0) {
			super.showMessage(dialogFee, "W00149", new Object[] { "", "C01471", "C02207" });
			dialogFee.dtStartDate.requestFocus();

			return false;
		}
		return true;
	}

	/**
	 * 表示スケジュールを再計算
	 */

	public void recountSchedule() {
		// Adjusts an expanded schedule after payment dates were edited in column 1, then
		// recomputes every row's fee from its remaining amount, the rate and its days.
		try {
			// 入金条件チェック
			if (!checkRecountSchedule()) {
				return;
			}
			// フィーカウント開始日
			String feeDateStartDate = DateUtil.toYMDString(dialogFee.dtStartDate.getValue());
			// 金額
			double feeAmount = 0.0;
			// 消化残高
			double remainAmount = 0.0;
			double feeRate = 0.0;
			// 入金日
			String str_PaymentDate = new String();
			// 予備データ　入金日
			String str_PaymentDateHid = new String();
			// 開始日
			String str_BeginDate = new String();
			// 終了日
			String str_EndDate = new String();
			// 日数
			long feeDays = 0L;
			// Feeレート取得
			feeRate = Double.parseDouble(dialogFee.numComitmentFee.getValue());
			// 貸付情報取得
			TableDataModel model = dialogFee.ssJournal.getDataSource();
			// Column 2 holds the payment date as generated, so a column 1 value that differs marks
			// a row the user edited. feeDays starts from the row's start and end as read here; a
			// start moved by the previous row is seen when the model is ssJournalds, as
			// setssJournaldsDataList makes it.
			for (int i = 0; i < dialogFee.ssJournal.getNumRows(); i++) {
				// 入金日
				str_PaymentDate = model.getTableDataItem(i, 1).toString();
				// 予備データで保持している入金日
				str_PaymentDateHid = model.getTableDataItem(i, 2).toString();
				// 開始日
				str_BeginDate = model.getTableDataItem(i, 5).toString();
				// 終了日
				str_EndDate = model.getTableDataItem(i, 7).toString();
				// 日数
				feeDays = getBetweenDays(DateUtil.toYMDDate(str_EndDate), DateUtil.toYMDDate(str_BeginDate));
				// 入金日が元の入金日から変更されている場合
				if (!str_PaymentDate.equals(str_PaymentDateHid)) {
					// Only rows ending on or after the fee start move. The edited date becomes the
					// row's end date and its column 0 and 2 values, and the next row's start moves
					// to it so periods stay contiguous.
					if (str_EndDate.compareTo(feeDateStartDate) >= 0) {
						// 入金日を次回入金日にセット
						dialogFee.ssJournalds.setCell(i, 0, str_PaymentDate);
						// 編集用に入金日を隠し領域にセット
						dialogFee.ssJournalds.setCell(i, 2, str_PaymentDate);
						// 終了日を入金日でセット
						dialogFee.ssJournalds.setCell(i, 7, str_PaymentDate);
						// 日数計算
						feeDays = getBetweenDays(DateUtil.toYMDDate(str_PaymentDate),
							DateUtil.toYMDDate(str_BeginDate));
						// 変更後の日数をセット
						dialogFee.ssJournalds.setCell(i, 8, feeDays);
						// 入金スケジュールの最終行でない場合
						if (i != dialogFee.ssJournal.getNumRows() - 1) {
							// 次行の終了日を取得
							str_EndDate = model.getTableDataItem(i + 1, 7).toString();
							// 次行の開始日に変更後の終了日をセット
							dialogFee.ssJournalds.setCell(i + 1, 5, str_PaymentDate);
							// 日数計算してセット
							dialogFee.ssJournalds.setCell(i + 1, 8, getBetweenDays(DateUtil.toYMDDate(str_EndDate),
								DateUtil.toYMDDate(str_PaymentDate)));
						}
					}
				}
				// 消化残高取得
				remainAmount = Double.parseDouble(toNumberStr(model.getTableDataItem(i, 4).toString()));
				// 金額を再計算
				feeAmount = dround(remainAmount * (feeRate / 100) * (feeDays / 360.0));

				// 金額をセット
				dialogFee.ssJournalds.setCell(i, 3, toSpreadData(DecimalUtil.doubleToString(feeAmount), curDigit));
			}
		} catch (Exception e) {
			// A parse failure, such as a non-numeric rate or remaining amount, stops the loop with
			// E00009; earlier rows keep their updates.
			errorHandler(dialogFee, e, "E00009");
		}
	}

	/**
	 * 差の日数を取得
	 * 
	 * @param ToDate
	 * @param FromDate
	 * @return long
	 */
	protected long getBetweenDays(Date ToDate, Date FromDate) {
		// Counts whole days from FromDate to ToDate. The millisecond difference is divided down
		// and truncated toward zero, so an earlier ToDate gives a negative count and a 36-hour gap
		// gives 1.
		Calendar Fromcalendar = Calendar.getInstance();
		Calendar Tocalendar = Calendar.getInstance();
		Date Fromtime;
		Date Totime;
		long reDays = 0;
		Fromcalendar.setTime(FromDate);
		Tocalendar.setTime(ToDate);
		Fromtime = Fromcalendar.getTime();
		Totime = Tocalendar.getTime();

		reDays = (Totime.getTime() - Fromtime.getTime()) / 1000 / 60 / 60 / 24;
		return reDays;
	}

	/**
	 * 小数点四捨五入処理
	 * 
	 * @param dnum double 処理対象
	 * @return double 処理後
	 */
	public double dround(double dnum) {
		// Rounds to curDigit decimal places through BigDecimal, so with curDigit 0 every fee
		// becomes a whole number.
		return DecimalUtil.roundNum(new BigDecimal(dnum), curDigit).doubleValue();
	}

	/**
	 * 日付チェック
	 * 
	 * @param sYear 年
	 * @param sMon 月
	 * @param sDay 日
	 * @return 1：正常、0:すべてない 、-1:一部ない
	 */
	public int chkDate(String sYear, String sMon, String sDay) {
		// Month lengths for a common year. February is raised to 29 below for leap years; the
		// array is created on each call, so the change does not persist.
		int[] aTable = new int[] { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

		Calendar cal = Calendar.getInstance();

		try {
			// All three parts empty gives 0 and only some empty gives -1. Non-numeric parts throw
			// and are caught as -1. For example, month 2 day 29 gives -1 in a non-leap year and 1
			// in a leap year.
			if (sYear.equals("") && sMon.equals("") && sDay.equals("")) {
				return 0;
			}

			if (sYear.equals("") || sMon.equals("") || sDay.equals("")) {
				return -1;
			}

			int iYear = Integer.parseInt(sYear);

			// Years outside 1000–9999 fail here, before the leap-year test.
			if (chkYear(sYear) <= 0) {
				return -1;
			}

			if (((GregorianCalendar) cal).isLeapYear(iYear)) {
				aTable[1] = 29;
			}

			if (1 <= Integer.parseInt(sMon) && Integer.parseInt(sMon) <= 12) {
			} else {
				return -1;
			}

			if (1 <= Integer.parseInt(sDay)
				&& Integer.parseInt(sDay) <= aTable[Integer.parseInt(sMon) - 1]) {
			} else {
				return -1;
			}
		} catch (Exception e) {
			return -1;
		}

		return 1;
	}

	/**
	 * 日付チェック
	 * 
	 * @param sYear 年
	 * @return 1：正常、0:なし、-1:異常
	 */
	public int chkYear(String sYear) {
		// Empty gives 0, years 1000 through 9999 give 1, and anything else, including non-numeric
		// text, gives -1.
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
	 * 編集前の入金日を保持する.
	 * 
	 * @param evt
	 */
	protected void doLiveTable1BeforeEditCell(JCEditCellEvent evt) {
		// 行
		int intRow = evt.getRow();
		// 列
		int intColum = evt.getColumn();
		// 入金日取得
		strPaymentDate = (String) dialogFee.ssJournalds.getTableDataItem(intRow, intColum);
	}

	/**
	 * 編集後の入金日をチェックし、不正な場合は編集前の値に戻す
	 * 
	 * @param evt
	 */
	protected void doLiveTable1AfterEditCell(JCEditCellEvent evt) {
		// Runs after a cell edit. strPaymentDate must have been captured by
		// doLiveTable1BeforeEditCell for the same cell, since it is the fallback value.
		String strTemp = "";
		// 行
		int intRow = evt.getRow();
		// 列
		int intColum = evt.getColumn();
		// 入金日以外はリターン
		if (intColum != 1) return;

		// A null cell value throws on length() below and so also restores the old value.
		strTemp = (String) dialogFee.ssJournalds.getTableDataItem(intRow, intColum);

		try {
			// 入金日のフォーマットをチェックする。
			if (strTemp.length() < 8) {
				throw new Exception();
			}

			// Accepted input has exactly three '/'-separated year, month and day parts that
			// chkDate approves; it is rewritten through DateUtil.toYMDString. Anything else,
			// including text under 8 characters, restores the pre-edit value.
			int i = strTemp.split("/").length;

			if (i != 3) {
				throw new Exception();
			}

			String[] a = strTemp.split("/");
			int k = this.chkDate(a[0], a[1], a[2]);
			if (k == 1) {
				Date date = DateUtil.toYMDDate(strTemp);
				// 入金日の編集用
				dialogFee.ssJournalds.setCell(intRow, intColum, DateUtil.toYMDString(date));
			} else {
				throw new Exception();
			}
		} catch (Exception e) {
			// 入金日の編集用
			dialogFee.ssJournalds.setCell(intRow, intColum, strPaymentDate);
		}
	}

	/**
	 * 数字整理
	 * 
	 * @param strNumber
	 * @return 数字整理
	 */
	protected String toNumberStr(String strNumber) {
		// Trims and strips commas, so " 1,234.50 " becomes "1234.50"; null gives "".
		if (strNumber == null) {
			return "";
		}
		String temp = strNumber.trim();
		temp = temp.replace(",", "");
		return temp;
	}

	/**
	 * Date
	 * 
	 * @param dtDate
	 * @return Date
	 */
	protected String toYMDDateStr(Date dtDate) {
		String returnDate = "";
		// A null or empty date gives "", so modify sends an empty value instead of failing.
		if (Util.isNullOrEmpty(dtDate)) {
			returnDate = "";
		} else {
			returnDate = DateUtil.toYMDString(dtDate);
		}
		return returnDate;
	}

	/**
	 * sslenders設定
	 * 
	 * @param cells
	 */
	protected void setssLendersdsDataList(Vector cells) {
		// Cells are set before the row count so the count matches the new data; the first row is
		// then selected and made current.
		dialogFee.ssLendersds.setCells(cells);
		dialogFee.ssLendersds.setNumRows(cells.size());
		dialogFee.ssLenders.setDataSource(dialogFee.ssLendersds);
		dialogFee.ssLenders.setRowSelection(0, 0);
		dialogFee.ssLenders.setCurrentCell(0, 0);
	}

	/**
	 * ssJournal設定
	 * 
	 * @param cells
	 */
	protected void setssJournaldsDataList(Vector cells) {
		// Same loading order as setssLendersdsDataList, for the schedule table.
		dialogFee.ssJournalds.setCells(cells);
		dialogFee.ssJournalds.setNumRows(cells.size());
		dialogFee.ssJournal.setDataSource(dialogFee.ssJournalds);
		dialogFee.ssJournal.setRowSelection(0, 0);
		dialogFee.ssJournal.setCurrentCell(0, 0);
		// スケジュール再計算を押し
		dialogFee.ctrlScheduleCalculateAgain.setEnabled(cells.size() > 0);
	}

	/**
	 * data変換
	 * 
	 * @param str
	 * @return data変換
	 */
	protected double StringTodouble(String str) {

		// null and "" both give 0. Commas are stripped before parsing, so "1,500" gives 1500.0;
		// other non-numeric text throws NumberFormatException.
		if (str == null) {
			return 0;
		}
		if (str.equals("")) {
			return 0;
		} else {
			return Double.parseDouble(str.replace(",", ""));
		}
	}

}
