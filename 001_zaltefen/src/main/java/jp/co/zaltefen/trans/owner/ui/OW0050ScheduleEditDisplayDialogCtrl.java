package jp.co.zaltefen.trans.owner.ui;

import java.awt.Dialog;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import java.text.DecimalFormat;
import java.text.ParseException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import com.klg.jclass.table.JCEditCellEvent;
import com.klg.jclass.table.TableDataModel;
import java.util.Collections;
import java.util.Comparator;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import java.util.HashMap;
import jp.co.zaltefen.trans.owner.entity.BaseLoanParam;
import jp.co.zaltefen.trans.owner.entity.LoanDetail;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.text.NumberFormat;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.owner.entity.RepaymentList;

/**
 * 
 * スケジュール編集画面のコントロール
 * 
 * 
 */
public class OW0050ScheduleEditDisplayDialogCtrl extends TAppletClientBase {

	/** プログラムID */
	protected static final String PROGRAM_ID = "OW0050";

	/** 船借人借入サーブレット */
	protected static final String TRAGET_SERVLET = "OW0050LoansPayableMasterServlet";

	/**
	 * 日のformat
	 */
	protected static final SimpleDateFormat DATE_FORMAT_DD = new SimpleDateFormat("dd");

	/** スケジュール編集画面 */
	public OW0050ScheduleEditDisplayDialog dialogSchedule;

	/** 一覧内容保持箱 */
	public Vector<Vector> Lendercells = new Vector<Vector>();

	/** 借入画面 */
	public OW0050LoanEditDisplayDialog dialogLoan;

	/** 返済画面 */
	public OW0050RepaymentEditDisplayDialog dialogRepayment;

	/** 通貨画面 */
	public OW0050CurOptionEditDisplayDialog dialogCurOption;

	/** メモ画面 */
	public OW0050MemoEditDisplayDialog dialogMemo;

	/** 費用画面 */
	public OW0050FeeEditDisplayDialog dialogFee;
	
	/** 編集画面コントロール */
	public OW0050EditDisplayDialogCtrl editCtrl ;

	public OW0050LoanEditDisplayDialogCtrl dialogLoanCtrl;

	public OW0050RepaymentEditDisplayDialogCtrl dialogRepaymentCtrl;

	public OW0050CurOptionEditDisplayDialogCtrl dialogCurOptionCtrl;

	public OW0050MemoEditDisplayDialogCtrl dialogMemoCtrl;

	public OW0050FeeEditDisplayDialogCtrl dialogFeeCtrl;

	/** 単位（日本円）*/
	protected static final String JPY = Currency.getInstance(Locale.JAPAN).getCurrencyCode();

	/** 単位（米ドル）*/
	protected static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();

	/** 為替レートの精度  */
	protected static final String FORMAT_STR_P6 = "#0.000000";

	/** 金利の精度  */
	protected static final String FORMAT_STR_L_P6 = "##0.000000";

	/** 日数の精度 */
	protected static final String FORMAT_STR_DAYS_P = "##0";

	/**	参照金利区分（Libor） */
	protected static final String LIBOR = "02";

	/**	参照金利区分（Tibor） */
	protected static final String TIBOR = "03";

	/**	参照金利区分（LTPR） */
	protected static final String LTPR = "04";

	/** Fix */
	protected static final int FIX = 1;

	/**	銀行採用レートが円→外貨の場合適用される区分 */
	public String convKbnJPY = "0";

	/**	銀行採用レートが外貨→円の場合適用される区分 */
	public String convKbnUSD = "0";

	/** 丸める際に用いる10の乗数 */
	public String decKetaJPY = "0";

	/** 丸める際に用いる10の乗数 */
	public String decKetaUSD = "0";

	/**	スケジュール番号 */
	public String scheduleNO = "";

	/**	スケジュール */
	protected Vector<Vector> scheduleCell;

	/** Copy of the schedule rows */
	protected Vector<Vector> cellCopy;

	/** true when no schedule exists yet */
	public boolean IS_INSERT = false;

	/**	船借人借入ID */
	public String loanDataNo = "";

	/**	引渡日 */
	public Date deliveryDate = null;

	/** Row index of the delivery */
	public int deliveryIndex = -1;

	/**	序段契約１最終レコードの残高 */
	public double finalRemainAmount = 0.0;

	/**	引渡終了日 */
	public Date deliveryEndDate = null;

	/**	為替レート */
	public double curConvertRate = 0.0;

	/**
	 * 返済金額順序を検出ための構成因子
	 */
	protected boolean ScheduleFlag = false;

	/** 引渡日、日数計算 */
	protected boolean reCalculateFlag = false;

	/** Currency was reflected again */
	protected boolean reCurFlag = false;

	/** 編集された、元銀行入金日を保持する */
	String oldBankPayMentDate = "";

	/** 編集された、利息を保持する */
	String oldInterest = "";

	/**　特別返済を入れる際の行数 */
	int addRow = -1;

	/** 以前の返済金額の記憶用 */
	String oldPayMentAmount = "";

	/** 通貨変更金利再計算 */
	boolean reflectionInterestFlag = false;

	/** Currency symbol before the last reflection */
	String oldCur = "$";

	public String payIndex = "";

	/** 元借入通貨の銀行採用レート区分 */
	protected String baseCur = "";

	/**	借入金額セル */
	Vector<Vector> loanAmountCell;

	/**	船借人借入編集画面のセル内容 */
	public Vector<Vector> editCell = new Vector<Vector>();

	/** Currency was changed */
	protected boolean curFlag = false;

	/** Currency code of the loaded data */
	protected String initCurCode = "";

	/** 返済日が月末が否か */
	protected boolean repMonthEnd = false;

	/** 入力.月末利払チェックボックス */
	protected boolean interMonthEnd = false;

	/** Start index of the currency reflection */
	protected String curIndex = "";

	/** Payments before update */
	protected List<String> oldPayMentList = new LinkedList<String>();
	
	/** 返済時額 */
	BigDecimal principalAmount;

	/**
	 * 上場会社の決算期
	 */
	protected int initialMonth;

	/** Focus制御に使用する、通貨コード */
	public String cur = "";

	/** イベント番号 契約 */
	public String event = "Delivery";

	/** 借入日 */
	public Date loanDate = null;

	/** 借入日応当日 */
	public Date loanDateLA = null;

	/** 借入日最小値+28日 */
	public Date loanDateMin = null;

	/** 序文契約情報(1) */
	public Vector<Vector> contract1Cell;

	/** 序文契約情報（2） */
	public Vector<Vector> contract2Cell;

	/** 序文契約情報（3） */
	public Vector<Vector> contract3Cell;

	/** キールレイ情報 */
	public Vector<Vector> keelCell;

	/** 進水情報 */
	public Vector<Vector> launchingCell;

	/** 精算情報 */
	public Vector<Vector> adjustmentCell;

	/** 引渡情報 */
	public Vector<Vector> deliveryCell;

	/**	その他情報 */
	public Vector<Vector> othersCell;

	/** 金利区分（0：変動、1：固定） */
	public int rateType = 0;

	/** 金利 */
	public double rate = 0;

	/**
	 * 外貨通貨金利
	 * 浮動の場合：銀行ベース金利
	 * 固定の場合：該当値
	 */
	public double baseInputRate = 0;

	/**	参照金利区分 */
	protected String BankRateKbn = LIBOR;

	/**	基準日区分（360 or 365） */
	public int baseDays = 360;

	/**	分数区分（0：日割、1：月割） */
	public int fraction_Kbn = 0;

	/**	返済方法（規則返済：0、個別返済：1） */
	public int repaymentMethod = 0;

	/**	約定返済開始日 */
	public Date repaymentStart = null;

	/**	約定返済サイクル  */
	public int repaymentCycle = 1;

	/**	金利後払い開始日 */
	public Date interestRepaymentStart = null;

	/**	金利後払いサイクル  */
	public int interestRepaymentCycle = 1;

	/**	約定返済額 */
	public double repaymentAmount = 0;

	/**	Balloon返済額 */
	public double balloonAmount = 0;

	/**	返済期日 */
	public Date termEnd = null;

	/**	支払タイミング方式  金利先払い : 0 金利後払い :1  */
	public int rateKbn = 1;

	/**	返済情報件数 */
	public int repaymentCount = 0;

	/**	返済情報 */
	public Vector<Vector> repayMentInfo;

	/**
	 * 初期化の時、「Delivery Date」のOthersデータ設定判断
	 */
	protected boolean isOther = false;

	/** ｲﾍﾞﾝﾄｺｰﾄﾞ 受取 */
	protected String eventDelivery = "06";

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 */
	public OW0050ScheduleEditDisplayDialogCtrl(Dialog parent) {
		// Creates the schedule dialog and passes this controller to it; the size and resizable
		// setting are fixed here, before any data is loaded.
		dialogSchedule = new OW0050ScheduleEditDisplayDialog(parent, true, this);
		dialogSchedule.setSize(800, 700);
		dialogSchedule.setResizable(true);
		// Every row holder starts as an empty vector, so size() checks such as checkUse and the
		// event checks in setBeforeDelivery see no rows instead of failing on null.
		scheduleCell = new Vector<Vector>();
		cellCopy = new Vector<Vector>();
		repayMentInfo = new Vector<Vector>();

		contract1Cell = new Vector<Vector>();
		contract2Cell = new Vector<Vector>();
		contract3Cell = new Vector<Vector>();
		keelCell = new Vector<Vector>();
		launchingCell = new Vector<Vector>();
		adjustmentCell = new Vector<Vector>();
		deliveryCell = new Vector<Vector>();
		othersCell = new Vector<Vector>();

		loanAmountCell = new Vector<Vector>();	
		
		// The display flags start cleared, because setDataList and copyCell read curFlag,
		// ScheduleFlag and reCalculateFlag on the very first display.
		curFlag = false;
		reCurFlag = false;
		initCurCode = "";
		repMonthEnd = false;
		interMonthEnd = false;

		reCalculateFlag = false;
		ScheduleFlag = false;

		payIndex = "";
		baseCur = "";
		curIndex = "";
		oldPayMentList = new LinkedList<String>();
	}


	/**
	 * Hides this dialog and hands control to the edit controller's loan lookup; isSettle is
	 * cleared first so isSettle() reports false once the dialog is gone. Any exception is reported
	 * against the loan dialog's frame.
	 */
	protected void insertLoan() {
		try {

			dialogSchedule.isSettle = Boolean.FALSE;
			disposeDialog();
			editCtrl.findLoan();

		} catch (Exception e) {
			this.errorHandler(dialogLoan.getParentFrame(), e, "W00083");
		}
	}

	/**
	 * Same sequence as insertLoan, but control goes to the edit controller's repayment lookup and
	 * errors are reported against the repayment dialog's frame.
	 */
	protected void insertRepayment() {
		try {

			dialogSchedule.isSettle = Boolean.FALSE;
			disposeDialog();
			editCtrl.findRepayment();

		} catch (Exception e) {
			this.errorHandler(dialogRepayment.getParentFrame(), e, "W00083");
		}

	}

	/**
	 * Same sequence as insertLoan, but control goes to the edit controller's currency lookup and
	 * errors are reported against the currency dialog's frame.
	 */
	protected void insertCurOption() {
		try {

			dialogSchedule.isSettle = Boolean.FALSE;
			disposeDialog();
			editCtrl.findCur();

		} catch (Exception e) {
			this.errorHandler(dialogCurOption.getParentFrame(), e, "W00083");
		}
	}

	/**
	 * Same sequence as insertLoan, but control goes to the edit controller's memo lookup and
	 * errors are reported against the memo dialog's frame.
	 */
	protected void insertMemo() {
		try {

			dialogSchedule.isSettle = Boolean.FALSE;
			disposeDialog();
			editCtrl.findMemo();

		} catch (Exception e) {
			this.errorHandler(dialogMemo.getParentFrame(), e, "W00083");
		}
	}

	/**
	 * Same sequence as insertLoan, but control goes to the edit controller's fee lookup and errors
	 * are reported against the fee dialog's frame.
	 */
	protected void insertFee() {
		try {

			dialogSchedule.isSettle = Boolean.FALSE;
			disposeDialog();
			editCtrl.findFee();

		} catch (Exception e) {
			this.errorHandler(dialogFee.getParentFrame(), e, "W00083");
		}

	}

	/**
	 * 修正画面を表示します。
	 * 
	 * @param isEnabledCurCode 画面表示可否
	 */
	protected void show(boolean isEnabledCurCode) {
		// Resets the per-session state before the dialog is used. getInitialMonth asks the servlet
		// for the company's first fiscal month, which getFiscalYear later uses to place every rate
		// date in a fiscal year, so it must be loaded before any getCurrentRate call.
		try {

			// スケジュールの開始月を求める
			initialMonth = getInitialMonth();
			reflectionInterestFlag = false;
			ScheduleFlag = false;
			addRow = -1;

			// Clears the range, rate and interest inputs and puts 1 back into the lump-refund
			// number, the same default numLumpRefundNoFocusLost restores when the field is left
			// empty or zero.
			dialogSchedule.numBeginModifyObjectNo.setValue("");
			dialogSchedule.numEndModifyObjectNo.setValue("");
			dialogSchedule.numInterest.setValue("");
			dialogSchedule.numRate.setValue("");
			dialogSchedule.numInterest.setValue("");
			dialogSchedule.numLumpRefundNo.setValue("1");

			// Lendercells is replaced rather than cleared, so the next setValues call appends its
			// lender rows to a fresh list instead of after the rows of an earlier session.
			Lendercells = new Vector<Vector>();
			curFlag = false;
			reCurFlag = false;
			repMonthEnd = false;
			interMonthEnd = false;

			// The argument decides whether the dialog is shown or hidden; the flags and holders
			// below are reset only after setVisible returns.
			this.dialogSchedule.setVisible(isEnabledCurCode);

			reCalculateFlag = false;
			ScheduleFlag = false;

			// 返済画面の選択状態から支払タイミング方式を更新
			if (dialogRepayment != null) {
				// rateKbn follows the repayment dialog's pay-first radio: selected gives 0
				// (interest in advance), anything else 1 (interest in arrears). Without a
				// repayment dialog the previous value is kept.
				if (dialogRepayment.rdoPayFirst.isSelected()) {

					//先払い
					rateKbn = 0;
				} else {

					//後払い
					rateKbn = 1;

				}
			}

			// These holders are reset so the next reflectionCur works out curIndex again from its
			// start number, and oldPayMentList is rebuilt by the next load or expansion.
			payIndex = "";
			baseCur = "";
			curIndex = "";
			oldPayMentList = new LinkedList<String>();

			repayMentInfo = new Vector<Vector>();

			// repaymentMethod goes back to 0 until getElement reads the repayment dialog's method
			// radios again.
			repaymentMethod = 0;

		} catch (IOException ex) {
			// Only getInitialMonth throws IOException in this block, so on that failure none of
			// the resets after it run and only the generic handler is called.
			errorHandler(dialogSchedule);
		}
	}

	/**
	 * 
	 * 画面を閉じます
	 */
	protected void disposeDialog() {
		// Hides the dialog rather than disposing of it, so the same dialog, table and controller
		// state can be shown again by show().
		this.dialogSchedule.setVisible(Boolean.FALSE);
	}

	/**
	 * Settle状態を返します。
	 * 
	 * @return Settle状態
	 */
	protected boolean isSettle() {
		return this.dialogSchedule.isSettle;
	}

	/**
	 * 選択データのリストを取得
	 * 
	 * @param i
	 * @param kaiCode 会社コード
	 * @return データリスト
	 */
	public String getDataList(int i, String kaiCode) {

		// Builds the 16 fields of one row for the scheduleUpdate request and returns them as an
		// HTML-escaped string; the row is read straight from scheduleCell, not from the table, so
		// edits must already have been written back there.
		String[] strData = new String[16];

		// セルを定義
		Vector<String> list = new Vector<String>();
		list = scheduleCell.elementAt(i);
		// The 1-based row number is left-padded by prepending ten zeros and keeping the last ten
		// characters, e.g. row index 11 gives "000000000012" and then "0000000012". This local
		// hides the scheduleNO field.
		String scheduleNO = "0000000000" + String.valueOf(i + 1);
		strData[0] = kaiCode;
		strData[1] = loanDataNo;
		strData[2] = scheduleNO.substring(scheduleNO.length() - 10);
		// events
		strData[3] = list.get(17);
		// 日付
		strData[4] = list.get(0);
		// 通貨
		if (Util.isNullOrEmpty(list.get(1))) {
			// Slot 1 is required; when it is null or empty a message is shown and an empty string
			// is returned, which the caller receives in place of the row's data.
			this.showMessage(dialogSchedule, "I00002", new Object[] { "C01927" });
			return "";
		}
		// 通貨コード
		strData[5] = list.get(1);
		// 配当金
		if (!Util.isNullOrEmpty(list.get(4))) {
			// Null or empty slots are sent as empty strings so every position is filled; slot 4
			// goes to position 6, 16 to 7, 13 to 8, 10 to 9, 11 to 10 and 9 to 11.
			strData[6] = list.get(4);
		} else {
			strData[6] = "";
		}
		// 邦貨配当金
		if (!Util.isNullOrEmpty(list.get(16))) {
			strData[7] = list.get(16);
		} else {
			strData[7] = "";
		}
		// 為替レート
		if (!Util.isNullOrEmpty(list.get(13))) {
			strData[8] = list.get(13);
		} else {
			strData[8] = "";
		}
		// 元金
		if (!Util.isNullOrEmpty(list.get(10))) {
			strData[9] = list.get(10);
		} else {
			strData[9] = "";
		}

		// 金利
		if (!Util.isNullOrEmpty(list.get(11))) {
			strData[10] = list.get(11);
		} else {
			strData[10] = "";
		}

		// 残高
		if (!Util.isNullOrEmpty(list.get(9))) {
			strData[11] = list.get(9);
		} else {
			strData[11] = "";
		}

		// 通貨単位
		if (list.get(3).equals("$")) {
			// Only the "$" symbol in slot 3 maps to USD; any other symbol, including the yen sign,
			// is sent as JPY.
			strData[12] = USD;
		} else {
			strData[12] = JPY;
		}

		//為替レート
		if (!Util.isNullOrEmpty(list.get(8))) {
			// The remaining positions follow the same rule: slot 8 goes to position 13, slot 6 to
			// 14 and slot 7 to 15.
			strData[13] = list.get(8);
		} else {
			strData[13] = "";
		}

		//借入配当金
		if (!Util.isNullOrEmpty(list.get(6))) {
			strData[14] = list.get(6);
		} else {
			strData[14] = "";
		}
		//借入邦货配当金
		if (!Util.isNullOrEmpty(list.get(7))) {
			strData[15] = list.get(7);
		} else {
			strData[15] = "";
		}

		// HTMLエスケープした文字列を返す
		return StringUtil.toHTMLEscapeString(strData).toString();

	}

	/**
	 * スケジュール情報登録
	 * 
	 * @return 登録に成功した場合 true
	 * @throws IOException
	 */
	protected boolean modify() throws IOException {
		// 初期化
		super.clearSendValues();
		// フラグを追加
		this.addSendValues("flag", "scheduleUpdate");
		// プログラムIDを追加
		this.addSendValues("prgID", PROGRAM_ID);
		// ユーザーIDを追加
		this.addSendValues("usrID", getLoginUserID());

		// Every row of scheduleCell becomes one strData value, in table order, all tagged with the
		// company code shown in the dialog; the request flag, program ID and user ID are added
		// once before them.
		String kaiCode = dialogSchedule.ctrlOwnerCompany.getValue();
		// スケジュール情報を追加
		int i = 0;
		for (i = 0; i < this.scheduleCell.size(); i++) {
			this.addSendValues("strData", getDataList(i, kaiCode));
		}
		// With no rows nothing is sent and false is returned, so the servlet is only called when
		// at least one row was added.
		if (i == 0) {
			return false;
		}

		// A failed request is reported through errorHandler and false returned; true only means
		// the request call succeeded.
		if (!this.request(TRAGET_SERVLET)) {
			// エラー処理
			this.errorHandler(dialogSchedule.getParentFrame(), "E00009");
			return false;
		}
		return true;
	}

	/**
	 * スケジュールの内容を更新
	 * 　
	 */
	protected void update() {
		try {
			// An empty table stops before the confirmation question, with the settle button
			// regaining focus.
			if (dialogSchedule.ssJournal.getDataSource().getNumRows() == 0) {
				this.showMessage(dialogSchedule, "W00155");
				dialogSchedule.btnSettle.requestFocus();
				return;
			}

			// 登録確認
			if (!this.showConfirmMessage(dialogSchedule, "Q00004")) {
				// Declining the confirmation leaves everything unsaved and returns focus to the
				// settle button.
				dialogSchedule.btnSettle.requestFocus();
				return;
			}

			// スケジュール情報を登録
			if (!modify()) {
				// When modify fails or had no rows, focus goes to the return button instead of the
				// settle button.
				dialogSchedule.btnReturn.requestFocus();
				return;
			}

			dialogSchedule.btnSettle.requestFocus();
		} catch (Exception e) {
			this.errorHandler(dialogSchedule.getParentFrame(), e, "W00083");
		}
	}

	/**
	 * 画面に値を設定します。
	 * 
	 * @param map 設定値
	 */
	protected void setValues(Map map) {
		// Copies the header values from the map into the dialog and locks each field read-only;
		// the map keys are the ones the caller fills.
		dialogSchedule.ctrlOwnerCompany.setValue((String) map.get("kaiCode"));
		dialogSchedule.ctrlOwnerCompany.setEditable(false);
		dialogSchedule.txtOwnerCompanyName.setValue(map.get("kaiName_S"));
		dialogSchedule.txtOwnerCompanyName.setEditable(false);
		dialogSchedule.ctrlLoanNo.setValue((String) map.get("loanNo"));
		dialogSchedule.ctrlLoanNo.setEditable(false);
		dialogSchedule.ctrlVessel.setValue((String) map.get("vesselCode"));
		dialogSchedule.ctrlVessel.setEditable(false);
		dialogSchedule.txtVesselName.setValue(map.get("vesselNames"));
		dialogSchedule.txtVesselName.setEditable(false);
		dialogSchedule.ctrlAgent.setValue((String) map.get("triCode"));
		dialogSchedule.ctrlAgent.setEditable(false);
		dialogSchedule.txtAgentName.setValue(map.get("triNames"));
		dialogSchedule.txtAgentName.setEditable(false);
		dialogSchedule.ctrlPurpose.setValue((String) map.get("yotCode"));
		dialogSchedule.ctrlPurpose.setEditable(false);
		dialogSchedule.txtPurpose.setValue(map.get("yotNames"));
		dialogSchedule.txtPurpose.setEditable(false);
		dialogSchedule.ctrlArranger.setValue((String) map.get("arranger"));
		dialogSchedule.ctrlArranger.setEditable(false);
		// editCtrl comes from the same map and must be set before the baseDays check below and
		// before any expansion, because both reach the loan and repayment dialogs through it.
		editCtrl = (OW0050EditDisplayDialogCtrl) map.get("editCtrl");
		// Status code "01" selects the contract radio and any other value the simulation radio;
		// both radios are then disabled so the status cannot be changed here.
		if ("01".equals(map.get("statusCode"))) {
			dialogSchedule.rdoContract.setSelected(true);
		} else {
			dialogSchedule.rdoSimulation.setSelected(true);
		}
		dialogSchedule.rdoContract.setEnabled(false);
		dialogSchedule.rdoSimulation.setEnabled(false);
		// Each record of the "list" entry becomes one row of Lendercells, copied value by value as
		// strings in their original order, and the rows are shown in the lenders table.
		Iterator recordIte = ((List) map.get("list")).iterator();
		int row = 0;
		while (recordIte.hasNext()) {
			Iterator dataIte = ((List) (recordIte.next())).iterator();
			Vector<String> colum = new Vector<String>();
			int column = 0;
			while (dataIte.hasNext()) {
				colum.add(column, (String) dataIte.next());
				column++;
			}
			this.Lendercells.add(row, colum);
			row++;
		}
		setssLendersdsDataList(this.Lendercells);
		loanDataNo = (String) map.get("loanDataNo");
		// baseDays follows the repayment dialog's day-count radios: 365 only when the 365 radio is
		// selected, 360 otherwise. getElement sets it again from the same radios before any
		// expansion.
		if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoDays360.isSelected()) {
			baseDays = 360;

		} else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoDays365.isSelected()) {
			baseDays = 365;
		} else {
			baseDays = 360;
		}

		dialogSchedule.ctrlOwnerCompany.setMaxLength(10);

	}

	/**
	 * 会社の通貨情報を取得します。
	 */
	public void setScheduleFindCurInfo() {

		// 会社コードを取得
		String kaiCode = dialogSchedule.ctrlOwnerCompany.getValue().trim();
		// 初期化
		super.clearSendValues();
		// フラグを追加
		this.addSendValues("flag", "findCurInfo");
		// パラメータを追加
		this.addSendValues("kaiCode", Util.avoidNull(kaiCode));

		// Expects at least two result records: the first supplies the JPY conversion kind and
		// decimal digits, the second the USD ones, each from positions 6 and 7 of its record.
		try {
			// 実行
			if (!this.request(TRAGET_SERVLET)) {
				// エラー処理
				this.errorHandler(dialogSchedule.getParentFrame(), "W00081");
				return;
			}

			Iterator recordIte = getResultList().iterator();
			List list = (List) recordIte.next();
			// decKetaJPY and decKetaUSD set the number of decimal places that dblToString and
			// setAmountfraction use, and the conversion kinds are passed to convertCur by
			// reflectionCur.
			this.convKbnJPY = list.get(6).toString();
			this.decKetaJPY = list.get(7).toString();
			list = (List) recordIte.next();
			this.convKbnUSD = list.get(6).toString();
			this.decKetaUSD = list.get(7).toString();

		} catch (Exception e) {
			// Any failure, including fewer than two records, only prints a stack trace and leaves
			// the previous values in place, "0" when nothing was ever loaded.
			e.printStackTrace();
		}

	}

    /**
     * Loads the schedule and refreshes the table.
     * 
     * @return true when a schedule was loaded
     */
    @SuppressWarnings("unchecked")
    public boolean refleshTable() throws IOException {

        try {
            // Both the rows and the display copy start empty, so a failed load does not leave rows
            // from an earlier schedule behind.
            scheduleCell = new Vector();
            cellCopy = new Vector();
            String kaiCode = dialogSchedule.ctrlOwnerCompany.getValue().trim();
            // The currency digits are loaded first, because every amount read below is formatted
            // with dblToString, which reads decKetaJPY and decKetaUSD.
            setScheduleFindCurInfo();
            super.clearSendValues();
            addSendValues("flag", "findSchedule");
            addSendValues("loanDataNo", Util.avoidNull(loanDataNo));
            addSendValues("kaiCode", Util.avoidNull(kaiCode));
            if (!request("OW0050LoansPayableMasterServlet")) {

                errorHandler(dialogSchedule.getParentFrame(), "W00081", new Object[0]);
                return false;
            }
            Iterator recordIte = getResultList().iterator();
            // No records means no saved schedule yet: IS_INSERT is set and false returned, with
            // scheduleCell left empty.
            if (!recordIte.hasNext()) {
                IS_INSERT = true;
                return false;
            }
            // Loading resets the delivery markers; setEvent then sets deliveryIndex to 0 and
            // deliveryDate on the first "06" row it meets.
            loanAmountCell = new Vector();
            scheduleCell = new Vector();
            deliveryEndDate = null;
            deliveryIndex = -1;
            String strEvent = "";
            Vector<String> colum = new Vector<String>();
            Vector<String> loanAmountColum = new Vector<String>();
            // The result is walked again with a fresh iterator. Values arrive in a fixed order and
            // each is read only if present, so a short record leaves its remaining slots null.
            recordIte = getResultList().iterator();
            oldPayMentList = new LinkedList<String>();
            boolean deliveryFound = false;
            int row = 0;
            while (recordIte.hasNext()) {
                Iterator dataIte = ((List)recordIte.next()).iterator();
                colum = new Vector<String>();
                loanAmountColum = new Vector<String>();
                // setSize(18) gives every slot a null value, so set() by index works for all of
                // them.
                colum.setSize(18);
                String strStart = "";
                String strEnd = "";
                double loanAmount = 0;
                double payMent = 0;
                double interest = 0;
                String str = "";
                String strCur = "";
                if (dataIte.hasNext()) {
                    // The first two values are dates, normalised through a parse and a format
                    // before going into slots 0 and 1.
                    colum.set(0, DateUtil.toYMDString(DateUtil.toYMDDate(dataIte.next().toString())));
                }
                if (dataIte.hasNext()) {
                    colum.set(1, DateUtil.toYMDString(DateUtil.toYMDDate(dataIte.next().toString())));
                }
                // event code
                if (dataIte.hasNext()) {
                    strEvent = dataIte.next().toString();
                    setEvent(strEvent, colum);
                }
                // currency code
                if (dataIte.hasNext()) {
                    strCur = dataIte.next().toString();
                    // initCurCode ends up holding the currency code of the last record; copyCell
                    // formats interest and totals with it when curFlag is set and no recalculation
                    // was made.
                    initCurCode = strCur;
                    // USD
                    if (strCur.equals(USD)) {
                        // USD is shown as "$"; any other currency code is shown as the yen sign.
                        colum.set(3, "$");
                    } else {
                        // JPY
                        colum.set(3, "\uFFE5");
                    }
                }
                // loan amount
                if (dataIte.hasNext()) {
                    str = "";
                    str = dataIte.next().toString();
                    if (!Util.isNullOrEmpty(str)) {
                        // A present loan amount is also kept as an (event code, raw amount) pair
                        // in loanAmountCell, which getLoanAmount searches by event code.
                        loanAmount = Double.parseDouble(str);
                        colum.set(4, dblToString(strCur, loanAmount));
                        loanAmountColum.setSize(2);
                        loanAmountColum.set(0, strEvent);
                        loanAmountColum.set(1, str);
                    }

                }
                // payment
                if (dataIte.hasNext()) {
                    str = "";
                    str = dataIte.next().toString();
                    if (!Util.isNullOrEmpty(str)) {
                        // The payment goes into slot 5 for display and slot 16 as the stored
                        // value. oldPayMentList gets one entry per record that has this value, ""
                        // when it is empty, so its indexes follow the row indexes.
                        payMent = Double.parseDouble(str);
                        colum.set(5, dblToString(strCur, payMent));
                        colum.set(16, dblToString(strCur, payMent));
                        oldPayMentList.add(dblToString(strCur, payMent));
                    } else {
                        (oldPayMentList).add("");
                    }
                }
                // remaining amount
                if (dataIte.hasNext()) {
                    double amount = Double.parseDouble(dataIte.next().toString());
                    colum.set(6, dblToString(strCur, amount));
                    // On the first "06" row setEvent has just set deliveryIndex to 0, so this
                    // records that row's index and its remaining amount as finalRemainAmount;
                    // deliveryFound keeps later rows from replacing them.
                    if (deliveryIndex == 0 && !deliveryFound) {
                        deliveryIndex = row;
                        finalRemainAmount = amount;
                        deliveryFound = true;
                    }
                }
                // rate
                if (dataIte.hasNext()) {
                    str = "";
                    str = dataIte.next().toString();
                    if (!Util.isNullOrEmpty(str)) {
                        // curConvertRate ends as the last non-empty rate read, and slot 7 gets the
                        // rate in six-decimal form.
                        curConvertRate = Double.parseDouble(str);
                        colum.set(7, dblToString2(str));
                    }
                }
                if (dataIte.hasNext()) {
                    double amount = Double.parseDouble(dataIte.next().toString());
                    colum.set(8, dblToString(strCur, amount));
                }
                // interest rate
                if (dataIte.hasNext()) {
                    str = "";
                    str = dataIte.next().toString();
                    if (!Util.isNullOrEmpty(str)) {
                        // The interest rate goes into slot 9 with six decimals, e.g. "2.5" becomes
                        // "2.500000".
                        colum.set(9, dblToString1(str));
                    }
                }
                // interest start date
                if (dataIte.hasNext()) {
                    str = "";
                    str = DateUtil.toYMDString(DateUtil.toYMDDate(dataIte.next().toString()));
                    if (!Util.isNullOrEmpty(str)) {
                        strStart = str;
                        colum.set(10, str);
                    }
                }
                // interest end date and day count
                if (dataIte.hasNext()) {
                    str = "";
                    str = DateUtil.toYMDString(DateUtil.toYMDDate(dataIte.next().toString()));
                    if (!Util.isNullOrEmpty(str)) {
                        strEnd = str;
                        colum.set(11, str);
                        if (!Util.isNullOrEmpty(strStart) && (!Util.isNullOrEmpty(strEnd))) {
                            // The day count is the millisecond difference divided by one day, e.g.
                            // 2024/01/10 to 2024/02/10 gives 31; it is only written when both
                            // period dates are present.
                            long count = (DateUtil.toYMDDate(strEnd).getTime() - DateUtil.toYMDDate(strStart).getTime())
                                    / (24 * 3600 * 1000);
                            colum.set(12, String.valueOf(count));
                        }
                    }
                }
                // interest
                if (dataIte.hasNext()) {
                    str = "";
                    str = dataIte.next().toString();
                    if (!Util.isNullOrEmpty(str)) {
                        interest = Double.parseDouble(str);
                        colum.set(13, dblToString(strCur, interest));
                    }
                }
                // total
                if (dataIte.hasNext()) {
                    double total = 0;

                    // The total adds the loan, payment and interest as read from this record; any
                    // of them missing counts as zero.
                    total = loanAmount + payMent + interest;

                    colum.set(14, dblToString(strCur, total));

                }
                // StatusFlag
                colum.set(15, "Normal");
                // Event NUM
                colum.set(17, strEvent);
                // Only rows that carried a loan amount are kept in loanAmountCell, so its entries
                // are never half filled.
                if (loanAmountColum.size() == 2) {
                    loanAmountCell.add(loanAmountColum);
                }
                scheduleCell.add(row, colum);
                row++;

            }
            // The loaded schedule must contain a delivery row. Without a "06" row, the first "00"
            // row is taken as the delivery row, as calculateScheduleAgain does. Otherwise
            // deliveryIndex is still -1 and elementAt throws ArrayIndexOutOfBoundsException, which
            // the ParseException handler does not catch.
            if (deliveryIndex == -1) {
                for (int i = 0; i < scheduleCell.size(); i++) {
                    if ("00".equals(scheduleCell.elementAt(i).elementAt(17))) {
                        deliveryIndex = i;
                        deliveryDate = DateUtil.toYMDDate((String) scheduleCell.elementAt(i).elementAt(1));
                        finalRemainAmount = Double.parseDouble((String) scheduleCell.elementAt(i).elementAt(6));
                        break;
                    }
                }
            }
            colum = scheduleCell.elementAt(deliveryIndex);
            // The currency symbols come from the loan dialog's currency combo, index 0 meaning "$"
            // and anything else the yen sign. cur, oldCur and baseCur start equal, so
            // reflectionCur does nothing until another currency is picked.
            if (editCtrl.dialogLoanCtrl.dialogLoan.ctrlCur.getComboBox().getSelectedIndex() == 0) {
                // USD
                cur = "$";
                oldCur = "$";
                baseCur = "$";
                dialogSchedule.ctrlCur.getComboBox().setSelectedIndex(0);

            } else {
                // JPY
                cur = "\uFFE5";
                oldCur = "\uFFE5";
                baseCur = "\uFFE5";
                dialogSchedule.ctrlCur.getComboBox().setSelectedIndex(1);
            }

            // rows with a loan amount carry no interest period
            for (int i = 0; i < scheduleCell.size(); i++) {
                // Rows that carry a loan amount lose their interest period, day count and
                // interest, so only repayment and interest rows show those columns.
                colum = scheduleCell.elementAt(i);

                if (!Util.isNullOrEmpty(colum.elementAt(4))) {
                    colum.set(10, "");
                    colum.set(11, "");
                    colum.set(12, "");
                    colum.set(13, "");
                    scheduleCell.set(i, colum);
                }
            }

            // setCellEdited must run after deliveryIndex is final, because it walks rows 0 to
            // deliveryIndex.
            setCellEdited();
            dialogSchedule.initTable();
            // copyCell with flag 0 formats the amounts for display; setDataList then copies slot
            // 16 into slot 5 for rows after deliveryIndex because curFlag is not set.
            setDataList(copyCell(scheduleCell, 0));
            dialogSchedule.ssJournal.clearSelectedCells();
            dialogSchedule.ssJournal.setCurrentCell(0, -997);
        } catch (ParseException exception) {
            // A date that fails to parse ends the load with false; rows read so far stay in
            // scheduleCell but the table is not redrawn.
            errorHandler(dialogSchedule.getParentFrame(), "E00009", new Object[0]);
            return false;

        }

        return true;
    }

    /**
     * Sets the event name of a schedule row.
     * 
     * @param strEvent event code
     * @param colum row
     * @throws ParseException
     */
    public void setEvent(String strEvent, Vector<String> colum) throws ParseException {
        // Codes "00" to "06" each get their own display word and any numeric code of 7 or more one
        // shared word; a non-numeric code outside those makes parseInt throw
        // NumberFormatException.
        if (strEvent.equals("00")) {
            colum.set(2, getWord("C02375"));
        } else if (strEvent.equals("01")) {
            colum.set(2, getWord("C02244"));
        } else if (strEvent.equals("02")) {
            colum.set(2, getWord("C02245"));
        } else if (strEvent.equals("03")) {
            colum.set(2, getWord("C02246"));
        } else if (strEvent.equals("04")) {
            colum.set(2, getWord("C02247"));
        } else if (strEvent.equals("05")) {
            colum.set(2, getWord("C02248"));
        } else if (strEvent.equals("06")) {
            // delivery
            colum.set(2, getWord("C02249"));
            // Only the first delivery row sets deliveryIndex, to 0 as a marker that refleshTable
            // turns into the real row index, together with deliveryDate from slot 1.
            if (deliveryIndex == -1) {
                deliveryIndex = 0;
                deliveryDate = DateUtil.toYMDDate(colum.elementAt(1));
            }
        } else if (Integer.parseInt(strEvent) >= 7) {
            colum.set(2, getWord("C02250"));
        }
    }

    /**
     * Sets the interest rate on the selected rows.
     */
    public void reflectionInterest() {
        if (!checkReflectionInterest()) {
            return;
        }
        // Start and end are 1-based and inclusive, so 2 to 4 rewrites slot 9 of the rows at
        // indexes 1, 2 and 3 with the rate string exactly as typed.
        int beginNO = Integer.parseInt(dialogSchedule.numBeginModifyObjectNo.getValue());
        int endNO = Integer.parseInt(dialogSchedule.numEndModifyObjectNo.getValue());
        String strInterest = dialogSchedule.numInterest.getValue();
        Vector<String> colum = new Vector<String>();
        for (int i = beginNO - 1; i < endNO; i++) {
            colum = scheduleCell.elementAt(i);
            colum.set(9, strInterest);
            scheduleCell.setElementAt(colum, i);
        }
        // reflectionInterestFlag records that rates were changed by hand; show and
        // calculateScheduleAgain clear it again.
        reflectionInterestFlag = true;
        setDataList(copyCell(scheduleCell, 0));
    }

    /**
     * Checks the input for the interest reflection.
     * 
     * @return True: valid False: check error
     */
    protected boolean checkReflectionInterest() {
        // Checks in order: start given and at least 1, end given and at least 1, start not after
        // end, end not past the row count, and a rate given. Each failure shows a message and
        // usually focuses the field; a non-numeric number makes parseInt throw and ends in the
        // generic message with false.
        try {
            String strBeginModifyObjectNo = dialogSchedule.numBeginModifyObjectNo.getValue();
            String strEndModifyObjectNo = dialogSchedule.numEndModifyObjectNo.getValue();
            if (Util.isNullOrEmpty(strBeginModifyObjectNo)) {
                showMessage(dialogSchedule, "I00002", "C01142");
                dialogSchedule.numBeginModifyObjectNo.requestFocus();
                return false;
            }
            if (Integer.parseInt(strBeginModifyObjectNo) < 1) {
                showMessage(dialogSchedule, "W00065", "1", "9999");
                dialogSchedule.numBeginModifyObjectNo.requestFocus();
                return false;
            }

            if (Util.isNullOrEmpty(strEndModifyObjectNo)) {
                showMessage(dialogSchedule, "I00002", "C01142");
                dialogSchedule.numEndModifyObjectNo.requestFocus();
                return false;
            }
            if (Integer.parseInt(strEndModifyObjectNo) < 1) {
                showMessage(dialogSchedule, "W00065", "1", "9999");
                dialogSchedule.numEndModifyObjectNo.requestFocus();
                return false;
            }
            // the start number must not exceed the end number
            if (Integer.parseInt(strBeginModifyObjectNo) > Integer.parseInt(strEndModifyObjectNo)) {
                showMessage(dialogSchedule, "W00177", new Object[0]);
                dialogSchedule.numBeginModifyObjectNo.requestFocus();
                return false;
            }
            // An end number equal to the row count passes, since the loop in reflectionInterest
            // uses it as an exclusive index limit.
            if (Integer.parseInt(strEndModifyObjectNo) > scheduleCell.size()) {
                showMessage(dialogSchedule, "W00178", new Object[0]);
                return false;
            }
            if (Util.isNullOrEmpty(dialogSchedule.numInterest.getValue())) {
                showMessage(dialogSchedule, "I00002", "C00126");
                dialogSchedule.numInterest.requestFocus();
                return false;
            }
        } catch (Exception exception) {
            showMessage(dialogSchedule, "E00003", new Object[0]);
            return false;
        }
        return true;
    }

    /**
     * Converts the currency of the rows from the start number on.
     */
    public void reflectionCur() {
        if (!checkReflectionCur()) {
            return;
        }
        // The rate field becomes the new conversion rate stored in curConvertRate;
        // checkReflectionCur has already made sure the field is not empty.
        curConvertRate = Double.parseDouble(dialogSchedule.numRate.getValue());
        String startNO = dialogSchedule.numBeginModifyObjectNo.getValue();

        if (Util.isNullOrEmpty(startNO)) {
            startNO = "1";
        }

        String strCur = "";
        String curKbn = "";
        String curCode = "";
        int cur_Code = dialogSchedule.ctrlCur.getComboBox().getSelectedIndex();
        // Combo index 0 targets USD ("$") using convKbnJPY, index 1 targets JPY using convKbnUSD;
        // convertCur multiplies for kind "1" and divides for "0". With kind "0", 1,500,000 at rate
        // 150 becomes 10,000.
        if (cur_Code == 0) {
            // USD
            curCode = USD;
            strCur = "$";
            curKbn = convKbnJPY;
        } else if (cur_Code == 1) {
            // JPY
            curCode = JPY;
            strCur = "\uFFE5";
            curKbn = convKbnUSD;
        }
        // Picking the currency already in force returns at once, so reflecting twice with the same
        // choice does not convert the amounts twice.
        if (strCur.equals(oldCur)) {
            return;
        }
        double chgRate = Double.parseDouble(dialogSchedule.numRate.getValue());
        // curIndex keeps the first start row ever used here, 0-based, and is only cleared again by
        // show or the constructor.
        if (curIndex == null || curIndex.equals("")) {
            curIndex = String.valueOf(Integer.parseInt(dialogSchedule.numBeginModifyObjectNo.getValue()) - 1);
        }
        double loanAmount = 0;
        double payMentAmount = 0;
        double remAmount = 0;
        Vector<String> colum = new Vector<String>();
        String strFormat;
        // Rows from the start number to the end that are not yet in the target currency are
        // converted; rows already in it are left as they are.
        for (int i = Integer.parseInt(startNO) - 1; i < scheduleCell.size(); i++) {
            colum = scheduleCell.elementAt(i);
            if (!strCur.equals(colum.elementAt(3))) {
                // curFlag stops the next setDataList from copying slot 16 into slot 5 and is
                // cleared by it; reCurFlag is set too and expandScheduleExcude clears it.
                curFlag = true;
                reCurFlag = true;
                colum.set(3, strCur);
                // loan amount
                if (!Util.isNullOrEmpty(colum.elementAt(4))) {
                    // Each amount is converted, rounded by setAmountfraction to the target
                    // currency's digits under the chosen rounding kind, and then formatted.
                    loanAmount = Double.parseDouble(convertCur(curKbn, Double.parseDouble(colum.elementAt(4)), chgRate));
                    loanAmount = setAmountfraction(curCode, loanAmount);
                    colum.set(4, dblToString(curCode, loanAmount));
                }
                // payment
                if (!Util.isNullOrEmpty(colum.elementAt(5))) {
                    // The payment is converted from slot 16, the stored value, and written to
                    // slots 5 and 16 and to the same index of oldPayMentList, which must therefore
                    // hold an entry for this row.
                    payMentAmount = Double.parseDouble(convertCur(curKbn,
                                                                  Double.parseDouble(colum.elementAt(16)),
                                                                  chgRate));
                    payMentAmount = setAmountfraction(curCode, payMentAmount);
                    colum.set(5, dblToString(curCode, payMentAmount));
                    colum.set(16, dblToString(curCode, payMentAmount));
                    oldPayMentList.set(i, dblToString(curCode, payMentAmount));
                }
                // Slot 8, the balance in the row currency, is converted; slot 6 keeps its
                // base-currency value.
                remAmount = Double.parseDouble(convertCur(curKbn, Double.parseDouble(colum.elementAt(8)), chgRate));
                remAmount = setAmountfraction(curCode, remAmount);
                colum.set(8, dblToString(curCode, remAmount));
                // rate
                strFormat = NumberFormatUtil.makeNumberFormat(2);
                colum.set(7, new DecimalFormat(strFormat).format(curConvertRate).toString().replace(",", ""));
                scheduleCell.setElementAt(colum, i);
            }
        }

        // oldCur moves to the new symbol, so choosing the same currency again is skipped by the
        // check above.
        oldCur = strCur;

        setCellEdited();
        dialogSchedule.initTable();
        // The table is rebuilt through copyCellCur, which formats slots 4, 5 and 8 by each row's
        // currency and groups only the integer part of slots 6, 13 and 14.
        setDataList(copyCellCur(scheduleCell));
    }

    /**
     * Checks the input for the currency reflection.
     * 
     * @return True: valid False: check error
     */
    protected boolean checkReflectionCur() {
        // Needs a start number from 1 up to the row count and a rate; unlike
        // checkReflectionInterest, the end number is not read. Non-numeric input ends in the
        // generic message with false.
        try {
            String startNO = dialogSchedule.numBeginModifyObjectNo.getValue();
            if (Util.isNullOrEmpty(startNO)) {
                showMessage(dialogSchedule, "I00002", "C01142");
                dialogSchedule.numBeginModifyObjectNo.requestFocus();
                return false;
            }
            if (Integer.parseInt(startNO) < 1) {
                showMessage(dialogSchedule, "W00065", "1", "9999");
                dialogSchedule.numBeginModifyObjectNo.requestFocus();
                return false;
            }
            if (Integer.parseInt(startNO) > scheduleCell.size()) {
                showMessage(dialogSchedule, "W00178", new Object[0]);
                dialogSchedule.numBeginModifyObjectNo.requestFocus();
                return false;
            }
            if (Util.isNullOrEmpty(dialogSchedule.numRate.getValue())) {
                showMessage(dialogSchedule, "I00002", "C00556");
                dialogSchedule.numRate.requestFocus();
                return false;
            }
            return true;
        } catch (Exception exception) {
            showMessage(dialogSchedule, "E00003", new Object[0]);
            return false;
        }
    }

    /**
     * Repays the remainder at the given row in one sum and removes the later rows.
     * 
     * @param strNum row number
     */
    public void doLumpRefund(String strNum) {
        // Empty, non-numeric or past-the-end row numbers return without any change or message.
        if (Util.isNullOrEmpty(strNum)) {
            return;
        }
        int i;
        try {
            i = Integer.parseInt(strNum) - 1;
        } catch (Exception e) {
            return;
        }
        if (i + 1 > scheduleCell.size()) {
            return;
        }
        Vector<String> colum = new Vector<String>();
        colum = scheduleCell.elementAt(i);
        String curCode = "";
        if (colum.elementAt(3).equals("$")) {
            curCode = USD;
        } else {
            curCode = JPY;
        }
        String str = colum.elementAt(16);

        // A row without a stored payment in slot 16 cannot take the lump sum; a message is shown
        // and nothing changes.
        if (Util.isNullOrEmpty(str)) {
            showMessage(dialogSchedule, "W00289", new Object[] { "C00997" });
            return;
        }
        // payment plus the remaining amount
        str = dblToString(curCode, Double.parseDouble(str) + Double.parseDouble(colum.elementAt(8)));
        // The row's payment becomes its stored payment plus its slot 8 remainder, e.g. 1,000 due
        // with 9,000 left gives 10,000, and both remainders become 0.
        colum.set(5, str);
        colum.set(16, str);
        colum.set(6, "0");
        colum.set(8, "0");
        // total
        double total = (Double.parseDouble(str) + StringTodouble(colum.elementAt(13)));

        // The total is the new payment plus the slot 13 interest, a missing interest counting as
        // 0.
        colum.set(14, dblToString(curCode, total));

        scheduleCell.set(i, colum);
        // remove the rows after the repaid one
        for (int numRow = scheduleCell.size() - 1; i < numRow; numRow--) {
            scheduleCell.removeElementAt(numRow);
        }
        // oldPayMentList is rebuilt from slot 5 of the remaining rows, one entry per row and ""
        // for no payment; a row without a symbol keeps the previous row's currency for formatting.
        oldPayMentList = new LinkedList<String>();
        String strCur = "";
        for (int j = 0; j < scheduleCell.size(); j++) {
            colum = new Vector<String>();
            colum = scheduleCell.get(j);
            if (!Util.isNullOrEmpty(colum.get(3))) {
                strCur = colum.get(3);
            }
            if (strCur.equals("$")) {
                curCode = USD;
            } else if (strCur.equals("\uFFE5")) {
                curCode = JPY;
            }
            if (!Util.isNullOrEmpty(colum.get(5))) {
                oldPayMentList.add(dblToString(curCode, Double.parseDouble(colum.get(5).replace(",", ""))));
            } else {
                oldPayMentList.add("");
            }
        }
        setDataList(copyCell(scheduleCell, 0));
    }

    /**
     * Adds a row after the given row.
     * 
     * @param nowRow current row
     */
    public void addRow(int nowRow) {
        // Pending cell edits are committed before the current row is read and copied.
        dialogSchedule.ssJournal.commitEdit(true);
        // The addRow field records the table's current row plus one, not the nowRow argument;
        // deleteRow and show reset it to -1.
        addRow = dialogSchedule.ssJournal.getCurrentRow() + 1;
        Vector<String> nowColum = new Vector<String>();
        Vector<String> newColum = new Vector<String>();
        // The new row copies the dates, event name, currency, remainders and event code from the
        // row above, leaves the payment null and the interest empty, and is marked "ADD" so
        // calculate skips it and checkInterest allows deleting it.
        newColum.setSize(18);
        nowColum = scheduleCell.elementAt(nowRow);
        newColum.set(0, nowColum.elementAt(0));
        newColum.set(1, nowColum.elementAt(1));
        newColum.set(2, nowColum.elementAt(2));
        newColum.set(3, nowColum.elementAt(3));
        newColum.set(5, null);
        newColum.set(6, nowColum.elementAt(6));
        newColum.set(8, nowColum.elementAt(8));
        newColum.set(13, "");
        // StatusFlag
        newColum.set(15, "ADD");
        newColum.set(16, "");
        newColum.set(17, nowColum.elementAt(17));

        scheduleCell.insertElementAt(newColum, nowRow + 1);
        // oldPayMentList gets a matching "" entry when the list reaches that far, keeping its
        // indexes aligned with the rows.
        if (nowRow + 1 <= oldPayMentList.size()) {
            oldPayMentList.add(nowRow + 1, "");
        }
        dialogSchedule.initTable();
        setDataList(copyCell(scheduleCell, 0));
        // Selection and the current cell move to the new row at column 13, ready for interest to
        // be typed.
        dialogSchedule.ssJournal.setRowSelection(nowRow + 1, nowRow + 1);
        dialogSchedule.ssJournal.setCurrentCell(nowRow + 1, 13);
    }

    /**
     * Checks the payment date against the neighbouring rows and sets it.
     * 
     * @param nowRow current row
     * @param strDate payment date
     * @return true: valid false: out of order
     */
    protected boolean checkBankPayMentDate(int nowRow, String strDate) {
        Vector<String> preColum = new Vector<String>();
        Vector<String> nextColum = new Vector<String>();
        Date previousDate = null;
        Date nextDate = null;
        Date nowDate;
        // An unparsable date is rejected without a message.
        try {
            nowDate = DateUtil.toYMDDate(strDate);
        } catch (Exception e) {
            return false;
        }
        // The first row has no previous row and the last row compares with itself, so only real
        // neighbours limit the date.
        if (nowRow != 0) {
            preColum = scheduleCell.elementAt(nowRow - 1);
        }
        if (nowRow != scheduleCell.size() - 1) {
            nextColum = scheduleCell.elementAt(nowRow + 1);
        } else {
            nextColum = scheduleCell.elementAt(nowRow);
        }
        try {
            if (!Util.isNullOrEmpty(preColum)) {
                previousDate = DateUtil.toYMDDate(preColum.elementAt(1));
            }
            nextDate = DateUtil.toYMDDate(nextColum.elementAt(1));
        } catch (Exception e) {
            return false;
        }

        // unless this is the last row, the date must not be after the next row's
        if (nowRow != scheduleCell.size() - 1 && nowDate.after(nextDate)) {
            // A date later than the next row's is rejected; the message names the next row and
            // this row in 1-based numbers, e.g. row index 2 gives "4" and "3".
            showMessage(dialogSchedule, "W00161", String.valueOf(nowRow + 2), String.valueOf(nowRow + 1));
            return false;
        }
        if (!Util.isNullOrEmpty(previousDate)) {
            // the date must not be before the previous row's
            if (nowDate.before(previousDate)) {
                showMessage(dialogSchedule, "W00161", String.valueOf(nowRow + 1), String.valueOf(nowRow));
                return false;
            }
        }
        // Only a date between its neighbours, equal dates allowed, is written to slot 1, after
        // which the whole table is redrawn.
        Vector<String> Colum = new Vector<String>();
        Colum = scheduleCell.elementAt(nowRow);
        Colum.set(1, strDate);
        scheduleCell.set(nowRow, Colum);
        setDataList(copyCell(scheduleCell, 0));
        return true;
    }

	/**
	 * 銀行日チェック.
	 *
	 * @param nowRow
	 * @param strDate
	 * @return true:OK,false:NG
	 */
	protected boolean checkBankDayOnly(int nowRow, String strDate) {

		// Same neighbour check as checkBankPayMentDate, but on success only the one table cell is
		// updated instead of redrawing the whole table.
		Vector<String> preColum = new Vector();

		Vector<String> nextColum = new Vector();

		Date previousDate = null;

		Date nextDate = null;

		Date nowDate;

		try {
			nowDate = DateUtil.toYMDDate(strDate);
		} catch (Exception e) {
			return false;
		}

		if (nowRow != 0) {
			preColum = scheduleCell.elementAt(nowRow - 1);
		}

		if (nowRow != scheduleCell.size() - 1) {
			nextColum = scheduleCell.elementAt(nowRow + 1);
		} else {
			nextColum = scheduleCell.elementAt(nowRow);
		}

		// 存在データー判断
		try {
			if (!Util.isNullOrEmpty(preColum)) {
				previousDate = DateUtil.toYMDDate(preColum.elementAt(1));
			}
			nextDate = DateUtil.toYMDDate(nextColum.elementAt(1));
		} catch (Exception e) {
			return false;
		}

		// A date equal to a neighbour's passes; only a date strictly later than the next row's or
		// earlier than the previous row's fails.
		if ((nowRow != scheduleCell.size() - 1) && nowDate.after(nextDate)) {
			showMessage(dialogSchedule, "W00161", new Object[] {
				String.valueOf(nowRow + 2), String.valueOf(nowRow + 1)});
			return false;
		}
		// 前行のDateより前であってはならない
		if (!Util.isNullOrEmpty(previousDate) && nowDate.before(previousDate)) {
			showMessage(dialogSchedule, "W00161", new Object[] {
				String.valueOf(nowRow + 1), String.valueOf(nowRow)});
			return false;
		}

		Vector<String> Colum = new Vector();
		Colum = scheduleCell.elementAt(nowRow);
		Colum.set(1, strDate);
		scheduleCell.set(nowRow, Colum);
		// The new date goes into both scheduleCell and the table model cell.
		dialogSchedule.ds.setCell(nowRow, 1, strDate);

		return true;
	}

	/**
	 * 利息チェック.
	 *
	 * @param nowRow
	 * @param strInterest
	 * @return true:OK,false:NG
	 */
	protected boolean checkInterest(int nowRow, String strInterest) {

		// キーが入っていない場合エラー
		if (Util.isNullOrEmpty(strInterest)) {
			// Empty interest shows a message naming the 1-based row and puts the cursor back on
			// column 13 of that row.
			showMessage(dialogSchedule, "W00179", new Object[] {String.valueOf(nowRow + 1)});
			dialogSchedule.ssJournal.setRowSelection(nowRow, 13);
			dialogSchedule.ssJournal.setCurrentCell(nowRow, 13);
			return false;
		}

		// 数値ではない場合エラー
		try {
			// The value must parse as a number once commas are stripped, and a string longer than
			// 8 characters is rejected without a message.
			Double.parseDouble(stringFormat(strInterest));

			if (strInterest.length() > 8) {
				return false;
			}

			// 数値以外の文字が入っている場合エラー
		} catch (Exception e) {
			showMessage(dialogSchedule, "E00003", new Object[] {"C00235"});
			dialogSchedule.ssJournal.setCurrentCell(nowRow, 13);
			return false;
		}

		// The accepted string is stored in slot 13 as typed; for an added row slot 14 gets the
		// same value, since that row has no payment of its own.
		Vector<String> Colum = new Vector();
		Colum = scheduleCell.elementAt(nowRow);
		Colum.set(13, strInterest);

		// AddしたRowの場合 RemainAmountが未計算ため、ここに計算する
		if (Colum.elementAt(15).equals("ADD")) {
			// Interest = Amount
			Colum.set(14, strInterest);
		}

		scheduleCell.set(nowRow, Colum);
		// テーブルに表示
		setDataList(copyCell(scheduleCell, 0));
		return true;
	}

	/**
	 * テーブルのCell編集完了後イベントを処理する。
	 *
	 * @param evt テーブルのCell編集完了後イベント
	 */
	public void tableAfterEdit(JCEditCellEvent evt) {
		// 編集したRow
		int intRow = evt.getRow();
		// 編集したColum
		int nowColumn = evt.getColumn();
		String strTemp = "";

		// The edited value is read back from the table model; slot 3 of the same row picks USD for
		// "$" and JPY for anything else, used when formatting the payment.
		strTemp = (String) dialogSchedule.ds.getTableDataItem(intRow, nowColumn);

		String curCode = (String) dialogSchedule.ds.getTableDataItem(intRow, 3);
		if (curCode.equals("$")) {
			curCode = USD;
		} else {
			curCode = JPY;
		}

		// 入金日
		if (nowColumn == 1) {
			// Clearing the date ends here without writing anything back.
			if ("".equals(Util.avoidNull(strTemp))) {
				return;
			}

			// On a failed neighbour check the value saved by tableBeforeEdit is put back into both
			// scheduleCell and the table cell.
			if (!checkBankDayOnly(intRow, strTemp)) {
				Vector<String> Colum = new Vector();
				Colum = scheduleCell.elementAt(intRow);
				Colum.set(1, oldBankPayMentDate);
				scheduleCell.set(intRow, Colum);
				dialogSchedule.ds.setCell(intRow, nowColumn, oldBankPayMentDate);
				return;
			}
			try {
				// The text must also split into three "/" parts forming a real date under chkDate;
				// e.g. "2024/02/30" fails because February 2024 has 29 days, and the table cell
				// gets the old value back.
				int i = (strTemp.split("/")).length;
				if (i != 3) {
					throw new Exception();
				}

				String[] a = strTemp.split("/");
				int k = chkDate(a[0], a[1], a[2]);
				if (k != 1) {
					throw new Exception();
				}

				// A valid date is normalised through a parse and a format before it is stored in
				// scheduleCell and the table cell.
				Date date = DateUtil.toYMDDate(strTemp);
				scheduleCell.get(intRow).set(1, DateUtil.toYMDString(date));
				dialogSchedule.ds.setCell(intRow, nowColumn, DateUtil.toYMDString(date));
			} catch (Exception e) {
				dialogSchedule.ds.setCell(intRow, nowColumn, oldBankPayMentDate);
			}
		}

		// 返済金額
		if (nowColumn == 5) {
			if (strTemp == null)
				strTemp = "";

			// A rejected payment puts the saved old amount back into slot 5 and redraws;
			// scheduleCell is then rebuilt from cellCopy with flag 1, so it holds the displayed
			// values with commas stripped.
			if (!checkPayMentAmount(intRow, strTemp)) {
				Vector<String> Colum = new Vector();
				Colum = scheduleCell.elementAt(intRow);
				Colum.set(5, oldPayMentAmount);
				scheduleCell.set(intRow, Colum);
				// テーブルに表示
				setDataList(copyCell(scheduleCell, 0));
				scheduleCell = copyCell(cellCopy, 1);
				return;
			}

			// 返済額が変更した時のみにする。
			if (!oldPayMentAmount.equals(strTemp.replace(",", ""))) {
				oldPayMentList.set(intRow, oldPayMentAmount);
			}

			Vector<String> Colum = new Vector();
			Colum = scheduleCell.elementAt(intRow);
			// The new amount goes into both slot 5 and slot 16 without commas, so later arithmetic
			// can parse it.
			Colum.set(5, strTemp.replace(",", ""));
			Colum.set(16, strTemp.replace(",", ""));
			scheduleCell.set(intRow, Colum);

			// テーブルに表示
			setDataList(copyCell(scheduleCell, 0));

			// After the redraw, the one edited cell is shown formatted to the row currency's
			// digits.
			strTemp = stringFormat(strTemp);
			dialogSchedule.ds.setCell(intRow, nowColumn, dblToString(curCode, strTemp));

		}

		// 利息
		if (nowColumn == 13) {
			// Commas are stripped before the check; a failure puts oldInterest back into slot 13
			// and redraws, a success enables the add-row button.
			strTemp = strTemp.replace(",", "");
			// 利息チェック
			if (!checkInterest(intRow, strTemp)) {
				Vector<String> Colum = new Vector();
				Colum = scheduleCell.elementAt(intRow);
				Colum.set(13, oldInterest);
				scheduleCell.set(intRow, Colum);
				// テーブルに表示
				setDataList(copyCell(scheduleCell, 0));
			} else {
				dialogSchedule.btnRowAdd.setEnabled(true);
			}

		}

		// Every edit ends by replacing scheduleCell with a comma-free copy of cellCopy, the rows
		// last passed through copyCell, so later calculations parse plain numbers.
		scheduleCell = copyCell(cellCopy, 1);

	}

	/**
	 * テーブルのCell編集前イベントを処理する。
	 *
	 * @param evt テーブルのCell編集前イベント
	 */
	public void tableBeforeEdit(JCEditCellEvent evt) {

		// Before an edit starts, the current value of the date, payment or interest cell is saved
		// so tableAfterEdit can put it back; commas are removed from the amounts. A null cell
		// leaves the value saved for an earlier edit unchanged.
		int nowColumn = evt.getColumn();
		// テーブルモデルを取得する
		TableDataModel model = dialogSchedule.ssJournal.getDataSource();
		// 入金日
		if (nowColumn == 1) {
			if (model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 1) != null
				&& model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 1) != "") {
				oldBankPayMentDate = model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 1).toString();
			}
		}

		// 返済金額
		if (nowColumn == 5) {
			if (model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 5) != null
				&& model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 5) != "") {
				oldPayMentAmount = stringFormat(model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 5).toString());
			}
		}

		// 利息
		if (nowColumn == 13) {
			if (model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 13) != null
				&& model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 13) != "") {
				oldInterest = stringFormat(model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 13).toString());
			}
		}

	}

	/**
	 * 返済金額チェック
	 *
	 * @param nowRow
	 * @param strPayMentAmount
	 * @return true:OK,false:NG
	 */
	protected boolean checkPayMentAmount(int nowRow, String strPayMentAmount) {

		// キーが入っていない場合エラー
		if (Util.isNullOrEmpty(strPayMentAmount)) {
			// An empty payment fails without a message.
			return false;
		} else {
			strPayMentAmount.replace(",", "");
		}

		// 数値ではない場合エラー
		try {
			// The value must parse after commas are removed and be at most 14 characters long,
			// e.g. "1,234,567.89" becomes "1234567.89", 10 characters, and passes.
			Double.parseDouble(stringFormat(strPayMentAmount));
			if (stringFormat(strPayMentAmount).length() > 14) {
				return false;
			}

			// 数値以外の文字が入っている場合エラー
		} catch (Exception e) {
			e.printStackTrace();
			// A non-numeric payment prints a stack trace and moves the cursor to column 13 of the
			// row.
			dialogSchedule.ssJournal.setCurrentCell(nowRow, 13);
			return false;
		}
		return true;
	}

	/**
	 * Row Delete.
	 *
	 * @param nowRow
	 */
	public void deleteRow(int nowRow) {
		// Removes the row together with its oldPayMentList entry so both stay aligned, then
		// redraws and clears the add-row marker.
		dialogSchedule.ssJournal.commitEdit(true);
		scheduleCell.remove(nowRow);
		if (nowRow < oldPayMentList.size()) {
			oldPayMentList.remove(nowRow);
		}
		dialogSchedule.initTable();
		setDataList(copyCell(scheduleCell, 0));
		addRow = -1;
	}

	/**
	 * 返済方法チェックと処理
	 */
	public void checkInterest() {

		try {

			// テーブルモデルを取得する
			TableDataModel model = dialogSchedule.ssJournal.getDataSource();
			// 行追加
			if (dialogSchedule.ssJournal.getCurrentRow() != dialogSchedule.ds.getNumRows() - 1
				&& !Util.isNullOrEmpty(dialogSchedule.ds.getTableDataItem(
					dialogSchedule.ssJournal.getCurrentRow(), 5))) {
				// Adding is allowed on any row except the last, and only when that row shows a
				// payment in column 5.
				dialogSchedule.btnRowAdd.setEnabled(true);
			} else {
				dialogSchedule.btnRowAdd.setEnabled(false);
			}
			// 行削除
			if (model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 15).toString().equals("ADD")) {
				// Deleting is allowed for rows added by addRow, or rows with no interest, no
				// payment and no loan amount.
				dialogSchedule.btnRowDelete.setEnabled(true);
			} else if (Util.isNullOrEmpty(model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 13))
				&& Util.isNullOrEmpty(model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 5))
				&& Util.isNullOrEmpty(model.getTableDataItem(dialogSchedule.ssJournal.getCurrentRow(), 4))) {
				dialogSchedule.btnRowDelete.setEnabled(true);
			} else {
				dialogSchedule.btnRowDelete.setEnabled(false);
			}
		} catch (Exception e) {
			errorHandler(dialogSchedule, e);
		}
	}

	/**
	 * スケジュールを展開する.
	 */
	public void doNewSchedule() {
		// Wraps expandSchedule so any exception it lets through is reported with a fixed error
		// message on the parent frame.
		try {
			expandSchedule();
		} catch (Exception e) {
			errorHandler(dialogSchedule.getParentFrame(), "E00009", new Object[]{});
		}
	}

	/**
	 * Contract#1の先頭行の区分を取得する.
	 *
	 * @return 区分(データなしの場合は空文字)
	 */
	protected String checkUse() {

		// Returns the first value of the only Contract#1 row, which getElement copies from column
		// 0 of drawdown row 0; "" when no Contract#1 row was read. expandScheduleExcude compares
		// it with "00".
		String use = "";
		if (contract1Cell.size() != 0) {
			Vector<String> Colum = new Vector<String>();
			Colum = contract1Cell.elementAt(0);
			use = Colum.elementAt(0);
		}
		return use;
	}

	/**
	 * 行「00」設定.
	 */
	protected void setFirstRow(Vector<String> Colum) throws IOException, ParseException {

		// Starts a new scheduleCell holding a single "00" row built from an input row laid out as
		// getElement builds them: index 2 a date and index 3 an amount.
		scheduleCell = new Vector();
		String curCode = "";
		if (cur.equals("$")) {
			curCode = USD;
		} else {
			curCode = JPY;
		}
		String eventName = getWord("C02375");
		String eventId = "00";
		Vector<String> newColum = new Vector<String>();
		// The date fills slots 0 and 1, the input amount slots 4 and 6, finalRemainAmount slots 8,
		// 14 and 16, and slot 9 comes from getCurrentRate, which may ask the servlet for the rate
		// of the date's fiscal year.
		newColum.setSize(18);
		// Delivery Date
		newColum.set(0, Colum.elementAt(2));
		// Bank Pay Date
		newColum.set(1, Colum.elementAt(2));
		// Event
		newColum.set(2, eventName);
		// Currency
		newColum.set(3, cur);
		// Remain Amount($)
		newColum.set(4, Colum.elementAt(3));
		// Amout
		newColum.set(5, "");
		// Remain($)
		newColum.set(6, Colum.elementAt(3));
		// Amout
		newColum.set(7, "");
		// Remain(Y)
		newColum.set(8, dblToString(curCode, finalRemainAmount));
		// Rate
		newColum.set(9, dblToString1(String.valueOf(getCurrentRate(Colum.elementAt(2)))));
		// Amout
		newColum.set(10, "");
		// Remain(Y)
		newColum.set(11, "");
		// Interest(Y)
		newColum.set(12, "");
		// Amount(欄)
		newColum.set(13, "");
		// Interest(欄) Remain(欄)
		newColum.set(14, dblToString(curCode, finalRemainAmount));
		// 行区分
		newColum.set(15, "Normal");
		// Amount¥ 表示用
		newColum.set(16, dblToString(curCode, finalRemainAmount));
		// EventID
		newColum.set(17, eventId);

		scheduleCell.add(newColum);

		// deliveryIndex 0 makes this row the start of the detail that the generators and
		// setInterestDetailA or setInterestDetailC then extend.
		deliveryIndex = 0;
	}

	/**
	 * 展開スケージュル
	 */
	public void expandSchedule() {
		dialogSchedule.ssJournal.commitEdit(true);
		// All source holders are emptied so rows from an earlier expansion are not reused;
		// getElement only replaces the holders it finds data for.
		contract1Cell = new Vector();
		contract2Cell = new Vector();
		contract3Cell = new Vector();
		keelCell = new Vector();
		adjustmentCell = new Vector();
		deliveryCell = new Vector();
		launchingCell = new Vector();
		othersCell = new Vector();

		// isOther is cleared and set again by expandScheduleExcude when the first row comes from
		// Others or from a "00" Contract#1 row.
		isOther = false;
		// 各種データを取得する。
		if (!getElement()) {
			// Expansion stops when getElement or checkDate fails; they show a message, or print a
			// trace or return silently on an exception.
			return;
		}

		// 日付チェック
		if (!checkDate()) {
			return;
		}
		expandScheduleExcude();
	}

	/**
	 * 展開スケージュル
	 */
	public void expandScheduleExcude() {
		try {
			// Three ways to seed the schedule: a "00" Contract#1 row, else the first Others row,
			// else the per-event rows built by setBeforeDelivery.
			if (!"00".equals(checkUse())) {
				if (othersCell.size() != 0) {
					Vector<String> Colum = new Vector();
					Colum = othersCell.elementAt(0);
					// Ohtersデータありの場合、初期化時に「引渡日」設定判断
					isOther = true;
					// The Others row gives deliveryDate from index 2 and finalRemainAmount from
					// index 3 with commas removed; both are needed by setFirstRow and by the
					// generators below.
					String date = Colum.elementAt(2);
					deliveryDate = DateUtil.toYMDDate(date);
					String Amount = Colum.elementAt(3).replace(",", "");
					finalRemainAmount = Double.parseDouble(Amount);
					setFirstRow(Colum);
				} else {
					// Others行がなしな場合、Dicion行解析
					if (!setBeforeDelivery()) {
						return;
					}
				}
			} else {
				Vector<String> Colum = new Vector();
				Colum = contract1Cell.elementAt(0);

				String date = Colum.elementAt(2);
				deliveryDate = DateUtil.toYMDDate(date);
				String Amount = Colum.elementAt(3).replace(",", "");
				finalRemainAmount = Double.parseDouble(Amount);

				isOther = true;
				// 行「00」設定.
				setFirstRow(Colum);
			}

			// 引渡日前のデータ分析データ分析
			if (repaymentMethod == 0) {
				// Rule-based repayment (method 0) is worked out by the servlet through
				// setTestAmount. The annuity method uses getRapayMentAmountEqual when both cycles
				// are monthly and the two start dates fall on different days of month, otherwise
				// setInterestAndRepaymentDetailB; toDDString compares only the day, so 2024/05/15
				// and 2024/06/15 count as equal.
				setTestAmount();
			} else {
				if (repaymentCycle == 1 && interestRepaymentCycle == 1) {
					// 元金均等と利息が共に毎月の場合、返済日が一致しなければ別計算
					if (!toDDString(repaymentStart).equals(toDDString(interestRepaymentStart))) {
						getRapayMentAmountEqual();
					} else {
						setInterestAndRepaymentDetailB();
					}
				} else {
					setInterestAndRepaymentDetailB();
				}
			}

			if (cur.equals("$")) {
				// initCurCode follows cur as a currency code, "USD" or "JPY", not as a symbol.
				initCurCode = "USD";

			} else {
				initCurCode = "JPY";
			}
			// cellに表示内容セット
			setCellEdited();

			dialogSchedule.initTable();
			// ScheduleFlag makes the next setDataList trim trailing all-zero rows through
			// cellTreat; reCurFlag is cleared because the rows are freshly built.
			ScheduleFlag = true;
			reCurFlag = false;
			oldPayMentList = new LinkedList();
			// oldPayMentList is rebuilt from slot 16, one entry per row, so its indexes match
			// scheduleCell.
			for (int i = 0; i < scheduleCell.size(); i++) {
				if (!Util.isNullOrEmpty(scheduleCell.get(i).get(16))) {
					oldPayMentList.add((String) scheduleCell.get(i).get(16));
				} else {
					oldPayMentList.add("");
				}
			}

			// テーブルに表示
			setDataList(copyCell(scheduleCell, 0));

			// setDataList may have dropped trailing rows from the displayed copy; when the table
			// row count differs from scheduleCell's, one row is removed from the end of
			// scheduleCell.
			TableDataModel model = dialogSchedule.ssJournal.getDataSource();
			if (scheduleCell.size() != model.getNumRows()) {
				scheduleCell.remove(scheduleCell.size() - 1);
			}

		} catch (Exception e) {
			errorHandler(dialogSchedule, e);
		}
	}

	/**
	 * 新しく追加するデータの挿入位置を取得する.
	 *
	 * @param str
	 * @return 挿入位置
	 */
	public int compare(String str) {
		// Returns the index of the first row whose slot 15 string sorts after str, or the row
		// count when none does; setBeforeDelivery inserts there. Only a strictly greater key stops
		// the scan, so a row with an equal key goes after the existing one, and keys starting
		// "2024/03/10" sort before "2024/04/10".
		int counter = 0;
		boolean flag = false;
		Vector<String> Colum = new Vector();

		for (; counter < scheduleCell.size(); counter++) {

			Colum = new Vector();
			Colum = scheduleCell.elementAt(counter);
			if (str.compareTo(Colum.elementAt(15).toString()) < 0) {
				flag = true;
				break;
			}
		}

		if (flag) {
			return counter;
		} else {
			return scheduleCell.size();
		}

	}

	/**
	 * 各行の残高を再計算する
	 *
	 * @param curCode
	 */
	public void setRemainAmount(String curCode) {
		// Keeps a running balance that starts from row 0's slot 4 loan amount; each later row adds
		// its own loan amount, if any, and stores the sum in slots 6 and 8, e.g. loans of 100, 50
		// and 30 give 100, 150 and 180. Row 0 itself is not rewritten.
		Vector<String> Colum = new Vector();
		int index = 1;

		Colum = scheduleCell.elementAt(0);
		// 計算済金額
		double remAmount = Double.parseDouble(Colum.elementAt(4));
		while (true) {

			Colum = new Vector();
			if (index >= scheduleCell.size()) {
				break;
			}
			Colum = scheduleCell.elementAt(index);

			if (!Util.isNullOrEmpty(Colum.elementAt(4))) {
				remAmount = remAmount + Double.parseDouble(Colum.elementAt(4));
			}

			// Remain Amount($)　計算済金額
			Colum.set(6, dblToString(curCode, remAmount));

			// Remain Amount(Y)　計算済金額
			Colum.set(8, dblToString(curCode, remAmount));

			scheduleCell.setElementAt(Colum, index);
			index++;
		}

		// The last running sum becomes finalRemainAmount, the balance the repayment generators
		// start from.
		finalRemainAmount = remAmount;
	}

	/**
	 * 条件の設定もとで、遷移
	 */
	public boolean setBeforeDelivery() throws ParseException, IOException {

		Vector<Vector> cell = new Vector();
		Vector<String> Colum = new Vector<String>();
		// A placeholder row with "1" in slot 15 sits at index 0 so compare has a first key; it is
		// removed once all event rows are merged.
		Colum.setSize(18);
		// Add
		Colum.set(15, "1");

		scheduleCell = new Vector();
		// ここに第一行を加える## 中身がない
		scheduleCell.add(Colum);
		// Contract#1 rows are appended as built; each later event's rows are placed by compare on
		// the slot 15 key, so the merged rows end up in key order.
		if (contract1Cell.size() != 0) {
			cell = new Vector();
			cell = setBeforeInterest(contract1Cell);
			for (int i = 0; i < cell.size(); i++) {
				Colum = new Vector();
				Colum = cell.elementAt(i);
				scheduleCell.add(Colum);
			}
		}
		if (contract2Cell.size() != 0) {
			cell = new Vector();
			cell = setBeforeInterest(contract2Cell);
			for (int i = 0; i < cell.size(); i++) {
				Colum = new Vector();
				Colum = cell.elementAt(i);
				// 並び順に従って挿入位置を決める
				if (compare(Colum.elementAt(15)) == scheduleCell.size()) {
					scheduleCell.add(Colum);
				} else {
					scheduleCell.insertElementAt(Colum, compare(Colum.elementAt(15)));
				}
			}
		}
		if (contract3Cell.size() != 0) {
			cell = new Vector();
			cell = setBeforeInterest(contract3Cell);
			for (int i = 0; i < cell.size(); i++) {
				Colum = new Vector();
				Colum = cell.elementAt(i);
				if (compare(Colum.elementAt(15)) == scheduleCell.size()) {
					scheduleCell.add(Colum);
				} else {
					scheduleCell.insertElementAt(Colum, compare(Colum.elementAt(15)));
				}
			}
		}
		if (keelCell.size() != 0) {
			cell = new Vector();
			cell = setBeforeInterest(keelCell);
			for (int i = 0; i < cell.size(); i++) {
				Colum = new Vector();
				Colum = cell.elementAt(i);
				if (compare(Colum.elementAt(15)) == scheduleCell.size()) {
					scheduleCell.add(Colum);
				} else {
					scheduleCell.insertElementAt(Colum, compare(Colum.elementAt(15)));
				}
			}
		}

		if (launchingCell.size() != 0) {
			cell = new Vector();
			cell = setBeforeInterest(launchingCell);
			for (int i = 0; i < cell.size(); i++) {
				Colum = new Vector();
				Colum = cell.elementAt(i);
				if (compare(Colum.elementAt(15)) == scheduleCell.size()) {
					scheduleCell.add(Colum);
				} else {
					scheduleCell.insertElementAt(Colum, compare(Colum.elementAt(15)));
				}
			}
		}

		// Adjustment rows are expanded one at a time, and only those with a date at index 2.
		if (adjustmentCell.size() != 0) {
			for (int row = 0; row < adjustmentCell.size(); row++) {
				Vector<String> Colum1 = new Vector<String>();
				Colum1 = adjustmentCell.elementAt(row);
				if (!Util.isNullOrEmpty(Colum1.elementAt(2))) {
					cell = new Vector();
					cell.add(Colum1);
					cell = setBeforeInterest(cell);
					for (int i = 0; i < cell.size(); i++) {
						Colum = new Vector();
						Colum = cell.elementAt(i);
						if (compare(Colum.elementAt(15)) == scheduleCell.size()) {
							scheduleCell.add(Colum);
						} else {
							scheduleCell.insertElementAt(Colum, compare(Colum.elementAt(15)));
						}
					}
				}

			}
		}

		// Delivery rows are appended last without ordering; deliveryIndex is set to the
		// second-to-last index, which points at the last row once the placeholder is removed.
		if (deliveryCell.size() != 0) {
			cell = new Vector();
			cell = setBeforeInterest(deliveryCell);
			for (int i = 0; i < cell.size(); i++) {
				Colum = new Vector();
				Colum = cell.elementAt(i);
				scheduleCell.add(Colum);
			}

			deliveryIndex = scheduleCell.size() - 2;
		}

		String curCode = "";
		if (cur.equals("$")) {
			curCode = USD;
		} else {
			curCode = JPY;
		}
		// With event rows present the placeholder is dropped and balances rebuilt from the first
		// row's loan amount; otherwise only the placeholder is dropped, leaving an empty schedule.
		if (scheduleCell.size() != 1) {
			scheduleCell.removeElementAt(0);
			// Remain Amountを再計算する
			setRemainAmount(curCode);
		} else {
			scheduleCell.removeElementAt(0);
		}
		// Ohtersデータを表示
		if (othersCell.size() != 0) {
			// The first schedule row is removed, the first Others row appended at the end, and
			// deliveryIndex set to 0.
			scheduleCell.removeElementAt(0);
			scheduleCell.add(othersCell.elementAt(0));
			deliveryIndex = 0;
		}

		return true;
	}

    /**
     * 日付のComparator.
     * 
     */
    protected class DateComparator implements Comparator {

        /**
         * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
         */
        @Override
        public int compare(Object o1, Object o2) {
            // Orders rows by the date in slot 1; Collections.sort is stable, so rows with the same
            // date keep their insertion order.
            Date o1Date = null;
            Date o2Date = null;

            try {
                o1Date = DateUtil.toYMDDate((String) ((Vector)o1).elementAt(1));
                o2Date = DateUtil.toYMDDate((String) ((Vector)o2).elementAt(1));
            } catch (ParseException e) {
                // A date that fails to parse only prints a trace; the null date then makes
                // compareTo throw NullPointerException.
                e.printStackTrace();
            }
            return o1Date.compareTo(o2Date);
        }
    }

    /**
     * 利息逆算処理
     * 
     * @param cell 逆算用data
     * @return 逆算後data
     * @throws ParseException 
     * @throws IOException 
     */ 
    public Vector setBeforeInterest(Vector<Vector> cell) throws ParseException, IOException {
        // Expands one drawdown row (event value, name value, date, amount) into a loan row
        // followed by interest rows up to deliveryDate. The rows are appended to the given vector
        // itself and its first element, the source row, is removed at the end, so the caller's
        // holder is replaced in place by the generated rows.
        Vector<String> Colum = new Vector<String>();
        Colum.setSize(18);
        
        Colum = cell.elementAt(0);
        String eventID = Colum.elementAt(0);
        String loanEvent = Colum.elementAt(1);
        Date loanDt = DateUtil.toYMDDate(Colum.elementAt(2));
        int day = DateUtil.getDay(loanDt);
        double loanAmnt = Double.parseDouble(Colum.elementAt(3));
        Date startDate = loanDt;
        Date endDate = null;
        int counter = 0;
        String curCode = "";
        if (cur.equals("$")) {
            curCode = USD;
        } else {
            curCode = JPY;
        }
        while (true) {
            // 納品検収日より大めの場合、実行しない
            if (loanDt.after(deliveryDate) != false) {
                // A loan dated after deliveryDate produces no rows, so the method returns an empty
                // vector.
                break;
            }
            
            Colum = new Vector<String>();
            Colum.setSize(18);
            // The first row carries the loan amount in slots 4, 6, 8 and 14 and uses the date
            // alone as its slot 15 key.
            if (counter == 0) {
                Colum.set(0,DateUtil.toYMDString(loanDt));
                Colum.set(1,DateUtil.toYMDString(loanDt));
                Colum.set(2,loanEvent);
                Colum.set(3,cur);
                Colum.set(4,dblToString(curCode, loanAmnt));
                Colum.set(5,"");   
                Colum.set(6,dblToString(curCode, loanAmnt));
                Colum.set(7,"");
                Colum.set(8,dblToString(curCode, loanAmnt));
                Colum.set(9,"");
                Colum.set(10,"");
                Colum.set(11,"");
                Colum.set(12,"");
                Colum.set(13,"");
                Colum.set(14,dblToString(curCode, loanAmnt));
                Colum.set(15,DateUtil.toYMDString(loanDt) + "");
                Colum.set(17,eventID);
                
                // For interest in arrears (rateKbn 1) the first period ends where it starts, at
                // the loan date, so the next pass begins from there.
                if (rateKbn == 1) {
                    endDate = startDate;                
                    
                }
                
            } else {
                // In arrears each row is dated at its period end: the start plus
                // interestRepaymentCycle months, capped at deliveryDate. Example: a 1,000,000 loan
                // on 2024/01/10, delivery 2024/03/20, monthly, gives rows on 02/10 (31 days),
                // 03/10 (29 days) and 03/20 (10 days).
                if (rateKbn == 1) {
                    // 2月で数値小めかどう
                    if (DateUtil.getMonth(startDate) == 2 && DateUtil.getDay(startDate) < day) {
                        endDate = DateUtil.addMonth(startDate, interestRepaymentCycle);
                        endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8) + String.valueOf(day));
                    } else {
                        endDate = DateUtil.addMonth(startDate, interestRepaymentCycle);
                    }
                    if(endDate.after(deliveryDate)) {
                        endDate = deliveryDate;    
                    }
                    loanDt = endDate;         

                } else if (rateKbn == 0) {
                    // In advance (rateKbn 0) each row is dated at its period start, and the period
                    // runs one cycle forward, capped at deliveryDate.
                    loanDt = startDate;
                    if (DateUtil.getMonth(startDate) == 2 && DateUtil.getDay(startDate) < day) {
                        endDate = DateUtil.addMonth(startDate, interestRepaymentCycle);
                        endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8) + String.valueOf(day));
                    } else {
                        endDate = DateUtil.addMonth(startDate, interestRepaymentCycle);                
                    }
                    if(endDate.after(deliveryDate)) {
                        endDate = deliveryDate;    
                    }
                }
                
                Colum.set(0,DateUtil.toYMDString(loanDt));
                Colum.set(1,DateUtil.toYMDString(loanDt));
                Colum.set(2,loanEvent);
                Colum.set(3,cur);
                Colum.set(4,"");
                Colum.set(5,"");
                Colum.set(6,dblToString(curCode, loanAmnt));
                Colum.set(7,"");
                Colum.set(8,dblToString(curCode, loanAmnt));
                // The rate is looked up for the period start and may cost one servlet call per
                // row.
                double tempRate = getCurrentRate(DateUtil.toYMDString(startDate));
                Colum.set(9,dblToString1(String.valueOf(tempRate)));
                Colum.set(10,DateUtil.toYMDString(startDate));
                Colum.set(11,DateUtil.toYMDString(endDate));
                // Days are whole 24-hour units between the period dates.
                long days = (endDate.getTime()-startDate.getTime())/(24*60*60*1000);
                Colum.set(12,new DecimalFormat("##0").format(days).toString());
                // Interest is the loan amount times rate/100 times days over baseDays, then
                // rounded; with a 2% rate on 360 days the example periods give 1,722.22, 1,611.11
                // and 555.56 before rounding.
                double interest = getInterestCalculate(loanAmnt, days, tempRate);
                interest = setAmountfraction(curCode,interest);
                Colum.set(13,DecimalUtil.doubleToString(interest));
                Colum.set(14,DecimalUtil.doubleToString(interest));
                // The slot 15 key is the date followed by the event value, which compare uses to
                // order rows from several events.
                Colum.set(15,DateUtil.toYMDString(loanDt) + loanEvent);
                Colum.set(17,eventID);
                
                // 2月で数値小めかどう
                if (DateUtil.getMonth(startDate) == 2 && DateUtil.getDay(startDate) < day) {
                    // When the start is in February with a day below the source day, the month is
                    // added and the source day set again, so e.g. 2024/02/29 with source day 31
                    // continues as 2024/03/31.
                    startDate = DateUtil.addMonth(startDate,interestRepaymentCycle);
                    startDate = DateUtil.toYMDDate(DateUtil.toYMDString(startDate).subSequence(0, 8) + String.valueOf(day));
                } else {
                    startDate = DateUtil.addMonth(startDate,interestRepaymentCycle);
                }

                // The start never passes deliveryDate, which is what lets the loop reach its stop
                // test.
                if(startDate.after(deliveryDate)) {
                    startDate = deliveryDate;    
                }

            }
            counter++;
            cell.add(Colum);
            // The loop ends once the next period start has reached deliveryDate.
            if ((DateUtil.getMonth(startDate) == DateUtil.getMonth(deliveryDate))
                    && (startDate.equals(deliveryDate))) {
                break;
            }
        }

        // Removes the source row, leaving only the generated rows in the returned vector.
        cell.removeElementAt(0);

        return cell;

    }
 
    /**
     * 元本、利息両更新
     * @return 正常化否
     * @throws IOException
     * @throws ParseException 
     */
    protected boolean getRapayMentAmountEqual() throws IOException, ParseException {
        // Builds an annuity schedule with the delivery event name and code "06";
        // repaymentDetailsMaking switches them to "00" when isOther is set.
        String eventName = getWord("C02249");
        String eventId = "06";

        return repaymentDetailsMaking(eventName,eventId);

    }
    
    /**
     * 返済明細作成処理
     * 
     * @param eventName
     * @param eventId
     * @return 正常化否
     * @throws IOException
     * @throws ParseException 
     */
    protected boolean repaymentDetailsMaking(String eventName,String eventId) throws IOException, ParseException {
        String curCode = "";
        if (isOther) {
            eventName = getWord("C02375");
            eventId = "00";
        }
        
        if (cur.equals("$")) {
            curCode = USD;
        } else {
            curCode = JPY;
        }

        int count = 0;
        double remainAmount = finalRemainAmount; 
        // tempRate is the annual rate scaled to one repayment cycle, e.g. 6.0% with a 3-month
        // cycle gives 1.5 per period.
        double tempRate = rate * repaymentCycle / 12;
        // principalAmoutSum is the level instalment from getTotalAmount, rounded to the currency
        // digits; 1,200,000 with no balloon, a per-period rate of 0.5 and 12 repayments gives
        // about 103,279.7 before rounding.
        double principalAmoutSum = setAmountfraction(curCode, getTotalAmount(remainAmount,tempRate));
        double repAmount = 0;
        Date ProcessDate = repaymentStart;
        Date startDate = null;
        Date endDate = null;              
        int interestDays;
        Date bankDate;
        boolean isEndDetail = true;
        Vector<String> Colum = null;
        while (isEndDetail) {
            Colum = new Vector<String>();
            Colum.setSize(18);
            // The first instalment's interest runs from loanDate to one month after
            // repaymentStart; in-advance rows are dated at repaymentStart, in-arrears rows at the
            // period end.
            if (count == 0) {
                startDate = loanDate;
                endDate = DateUtil.addMonth(ProcessDate, 1);
                interestDays = DateUtil.getDayCountFC(startDate, endDate);
                if (rateKbn == 0) {
                    bankDate = ProcessDate;
                } else {
                    bankDate = endDate;
                }

                // The principal part is the instalment less the interest, and the balance drops by
                // that part.
                double interest = getInterestCalculate(remainAmount,interestDays,tempRate);
                repAmount = principalAmoutSum - interest;
                remainAmount = remainAmount - repAmount;
                Colum.set(0,DateUtil.toYMDString(bankDate));
                Colum.set(1,DateUtil.toYMDString(bankDate));
                Colum.set(2,eventName);
                Colum.set(3,cur);
                Colum.set(4,"");
                Colum.set(5,dblToString(curCode,repAmount));   
                Colum.set(6,dblToString(curCode,remainAmount));
                Colum.set(7,"");
                Colum.set(8,dblToString(curCode,remainAmount));
                Colum.set(9,dblToString1(String.valueOf(rate)));
                Colum.set(10,"");
                Colum.set(11,"");
                Colum.set(12,"");
                Colum.set(13,"");
                Colum.set(14,"");
                Colum.set(15,"Normal");
                Colum.set(16,dblToString(curCode,repAmount));
                Colum.set(17,eventId);
                scheduleCell.add(Colum);
                count++;
            } else {
                // Each later row steps ProcessDate by one month, snapped to month end when the
                // repayment start is a month end.
                ProcessDate = DateUtil.addMonth(ProcessDate, 1);

                if (repMonthEnd) {
                    ProcessDate = DateUtil.getLastDate(ProcessDate);
                }

                startDate = ProcessDate;
                endDate = DateUtil.addMonth(ProcessDate, 1);
                if (repMonthEnd) {
                    endDate = DateUtil.getLastDate(endDate);
                }
                interestDays = DateUtil.getDayCountFC(startDate, endDate);
                if (rateKbn == 0) {
                    bankDate = startDate;
                } else {
                    bankDate = endDate;
                }

                double interest = getInterestCalculate(remainAmount, interestDays, tempRate);
                double tempZan = remainAmount + interest - principalAmoutSum;
                // The schedule ends at the repaymentCount-th row, or earlier once balance plus
                // interest no longer exceeds the instalment; that last row repays the whole
                // remaining balance.
                if (count == repaymentCount - 1) {
                    repAmount = remainAmount;
                    remainAmount = 0;
                    isEndDetail = false;
                } else if(tempZan <= 0) {
                    repAmount = remainAmount;
                    remainAmount = 0;
                    isEndDetail = false;
                } else {
                    repAmount = principalAmoutSum - interest;
                    remainAmount = remainAmount - repAmount;
                }
                Colum.set(0,DateUtil.toYMDString(bankDate));
                Colum.set(1,DateUtil.toYMDString(bankDate));
                Colum.set(2,eventName);
                Colum.set(3,cur);
                Colum.set(4,"");
                Colum.set(5,dblToString(curCode,repAmount));
                Colum.set(6,dblToString(curCode,remainAmount));
                Colum.set(7,"");
                Colum.set(8,dblToString(curCode,remainAmount));
                Colum.set(9,dblToString1(String.valueOf(rate)));
                Colum.set(10,"");
                Colum.set(11,"");
                Colum.set(12,"");
                Colum.set(13,"");
                Colum.set(14,"");
                Colum.set(15,"Normal");
                Colum.set(16,dblToString(curCode,repAmount));
                Colum.set(17,eventId);
                scheduleCell.add(Colum);
                count++;

            }
        }
        
        // Interest-only rows are then added from interestRepaymentStart up to the last repayment
        // date and merged by a stable date sort, after which setInterestDetailC rewrites balances
        // and interest after deliveryIndex.
        Vector<String> lastRow = scheduleCell.get(scheduleCell.size() -1);
        Date finalDate = DateUtil.toYMDDate(lastRow.get(1));
        setInterestCells(finalDate,eventId,eventName);
        
        // deliveryEndDate keeps the end of the last instalment period.
        deliveryEndDate = endDate;
        Collections.sort(scheduleCell, new DateComparator());
        
        setInterestDetailC(curCode);
        
        return true;
    }

    /**
     * 最終行の金額を元本として計算結果の行に置き換える
     * @throws IOException 
     * @throws ParseException 
     */
    @SuppressWarnings("unchecked")
    protected void setTestAmount() throws ParseException, IOException{
        // Replaces the last row with the servlet's detail: its slot 4 loan amount becomes
        // principalAmount for getloanParam, the row is removed, deliveryIndex points at where the
        // returned rows start, and they are appended.
        int index = scheduleCell.size();
        
        principalAmount = stringToBigDecimal((String) scheduleCell.get(index - 1).get(4));
        
        Vector<Vector<String>> list = getcalculate();
        
        scheduleCell.remove(scheduleCell.size()-1);
        deliveryIndex = scheduleCell.size();
        for (int i = 0; i < list.size(); i++) {
            scheduleCell.add(list.get(i));
        }
    }

    /**
     * 初期元本設定
     * 
     * @return 正常化否
     * @throws ParseException 
     * @throws IOException 
     */
    public boolean setRepayMentAmountDetailA() throws ParseException, IOException {
        // Builds rule-based repayment rows with the delivery event name and code "06";
        // repaymentDetailsAddition switches them to "00" when isOther is set.
        String eventName = getWord("C02249");
        String eventId = "06";

        return repaymentDetailsAddition(eventName, eventId);
    }


    /**
     * 返済明細作成処理
     * 
     * @param eventName
     * @param eventId 
     * @return　正常化否
     * @throws ParseException
     * @throws IOException 
     */
    public boolean repaymentDetailsAddition(String eventName,String eventId) throws ParseException, IOException {
        String curCode = "";
        Vector<String> Colum = new Vector<String>();
        int count = 0;
        double remainAmount = finalRemainAmount; 
        double repAmount = 0;
        Date loanDate_ = repaymentStart;
        Date termEnd_ = null;
        Date oldLoanDate = null;
        // The last repayMentInfo entry's term end becomes the schedule end; each entry holds
        // (amount per repayment, term end date) as getElement reads them from the refund table.
        Colum = repayMentInfo.elementAt(repayMentInfo.size() -1);
        Date finalTermEnd = DateUtil.toYMDDate(Colum.elementAt(1));
        
        if (isOther) {
            eventName = getWord("C02375");
            eventId = "00";
        }
        
        if (cur.equals("$")) {
            curCode = USD;
        } else {
            curCode = JPY;
        }

        // Each repayment band emits rows every repaymentCycle months with that band's amount; the
        // first band may first emit a row at repaymentStart when that date is on or before its
        // term end.
        for (int i = 0; i < repayMentInfo.size(); i++) {
            Colum = new Vector<String>();
            Colum.setSize(18);
            Colum = repayMentInfo.elementAt(i);
            termEnd_ = DateUtil.toYMDDate(Colum.elementAt(1));
            repAmount = Double.parseDouble(Colum.elementAt(0));
            boolean isTermEnd = true;
            // Only the first pass can emit the starting row; count then stays above 0 for the rest
            // of the method.
            if (count == 0) {
                if (loanDate_.equals(termEnd_)) {
                    Colum = new Vector<String>();
                    Colum.setSize(18);
                    Colum.set(0, DateUtil.toYMDString(loanDate_));
                    Colum.set(1, DateUtil.toYMDString(loanDate_));
                    Colum.set(2, eventName);
                    Colum.set(3, cur);
                    Colum.set(4, "");
                    Colum.set(5, dblToString(curCode,repAmount));
                    remainAmount = remainAmount - repAmount;
                    Colum.set(6, dblToString(curCode,remainAmount));
                    Colum.set(7, "");
                    Colum.set(8, dblToString(curCode,remainAmount));
                    Colum.set(9, dblToString1(String.valueOf(getCurrentRate(DateUtil.toYMDString(loanDate_)))));
                    Colum.set(10, "");
                    Colum.set(11, "");
                    Colum.set(12, "");
                    Colum.set(13, "");
                    Colum.set(14, "");
                    Colum.set(15, "Normal");
                    Colum.set(16, dblToString(curCode,repAmount));
                    Colum.set(17, eventId);
                    scheduleCell.add(Colum);
                    count++;
                } else if(loanDate_.before(termEnd_)) {
                    Colum = new Vector<String>();
                    Colum.setSize(18);
                    Colum.set(0, DateUtil.toYMDString(loanDate_));
                    Colum.set(1, DateUtil.toYMDString(loanDate_));
                    Colum.set(2, eventName);
                    Colum.set(3, cur);
                    Colum.set(4, "");
                    Colum.set(5, dblToString(curCode,repAmount));
                    remainAmount = remainAmount - repAmount;
                    Colum.set(6, dblToString(curCode,remainAmount));
                    Colum.set(7, "");
                    Colum.set(8, dblToString(curCode,remainAmount));
                    Colum.set(9, dblToString1(String.valueOf(getCurrentRate(DateUtil.toYMDString(loanDate_)))));
                    Colum.set(10, "");
                    Colum.set(11, "");
                    Colum.set(12, "");
                    Colum.set(13, "");
                    Colum.set(14, "");
                    Colum.set(15, "Normal");
                    Colum.set(16, dblToString(curCode,repAmount));
                    Colum.set(17, eventId);
                    scheduleCell.add(Colum);
                    count++;
                }
            
                oldLoanDate = loanDate_;
            }
            
            // Each pass of this loop emits one row, stepping the date first once any row exists.
            while (isTermEnd) {
                oldLoanDate = loanDate_;
                if (count != 0) {
                    // A February date with a day below repaymentStart's day is stepped and set
                    // back to that day, so a short month does not pull later dates earlier.
                    if (DateUtil.getMonth(loanDate_) == 2 && DateUtil.getDay(loanDate_) < DateUtil.getDay(repaymentStart)) {
                        loanDate_ = DateUtil.addMonth(loanDate_, repaymentCycle);
                        loanDate_ = DateUtil.toYMDDate(DateUtil.toYMDString(loanDate_).subSequence(0, 8) + String.valueOf(DateUtil.getDay(repaymentStart)));
                    } else {
                        loanDate_ = DateUtil.addMonth(loanDate_, repaymentCycle);
                    }

                    if(repMonthEnd){
                        loanDate_ = getMonthEnd(loanDate_);
                    }
                    
                    // Except in the last band, a date past the band's term end is undone and the
                    // next band starts from the last emitted date.
                    if (i != repayMentInfo.size() - 1 && loanDate_.after(termEnd_)) {
                        loanDate_ = oldLoanDate;
                        break;
                    }
                    // Near the end the payment is cut to the remaining balance: once the balance
                    // is at most balloon plus payment the whole balance is paid, e.g. 1,500 left
                    // with payment 1,000 and balloon 600 pays 1,500.
                    if (remainAmount <= balloonAmount + repAmount) {
                        repAmount = remainAmount;
                    } else if (remainAmount <= repAmount) {
                        repAmount = remainAmount;
                    }
                }

                Colum = new Vector<String>();
                Colum.setSize(18);
                Colum.set(0, DateUtil.toYMDString(loanDate_));
                Colum.set(1, DateUtil.toYMDString(loanDate_));
                Colum.set(2, eventName);
                Colum.set(3, cur);
                Colum.set(4, "");
                Colum.set(5, dblToString(curCode,repAmount));
                remainAmount = remainAmount - repAmount;
                Colum.set(6, dblToString(curCode,remainAmount));
                Colum.set(7, "");
                Colum.set(8, dblToString(curCode,remainAmount));
                Colum.set(9, dblToString1(String.valueOf(getCurrentRate(DateUtil.toYMDString(loanDate_)))));
                Colum.set(10, "");
                Colum.set(11, "");
                Colum.set(12, "");
                Colum.set(13, "");
                Colum.set(14, "");
                Colum.set(15, "Normal");
                Colum.set(16, dblToString(curCode,repAmount));
                Colum.set(17, eventId);
                scheduleCell.add(Colum);
                count++;
                
                // In the last band the loop continues until the balance is exactly 0; in earlier
                // bands it stops as soon as the emitted date is before the band's term end.
                if (i == repayMentInfo.size() - 1) {
                    if (remainAmount == 0) {
                        isTermEnd = false;
                    }
                } else {
                    if (loanDate_.before(termEnd_)) {
                        isTermEnd = false;
                    }
                }
            }
            // A zero balance ends all remaining bands.
            if (remainAmount == 0) {
                break;
            }

        }

        deliveryEndDate = finalTermEnd;
        
        // Method 0 with monthly cycles and different start days removes rows from deliveryIndex on
        // that have no loan, payment or balance, adds interest-only rows, sorts by date and
        // reworks them with setInterestDetailC.
        if (repaymentMethod == 0 && repaymentCycle == 1 && interestRepaymentCycle == 1
                && !toDDString(repaymentStart).equals(toDDString(interestRepaymentStart))) {

            for (int i = deliveryIndex; i < scheduleCell.size(); i++) {
                Vector<String> row = scheduleCell.get(i);
                if (isNullorZero(row.get(4)) && isNullorZero(row.get(5)) && isNullorZero(row.get(6))) {
                    // i-- keeps the index on the element that slid into the removed row's place.
                    scheduleCell.remove(i);
                    i--;
                }
            }

            Vector<String> lastRow = scheduleCell.get(scheduleCell.size() -1);
            Date finalDate = DateUtil.toYMDDate(lastRow.get(1));
            setInterestCells(finalDate,eventId,eventName);
            Collections.sort(scheduleCell, new DateComparator());            
            
            setInterestDetailC(curCode);
            return true;
        }
        
        // In all other cases setInterestDetailA fills in the interest rows between the repayment
        // rows.
        setInterestDetailA();
        return true;
    }

	/**
	 * fix金額に関連する金利詳細併せてiterestcell設定
	 * @param loanDate_ ローン返済終了日
	 * @param eventCode 該当イベントコード
	 * @param eventName 該当イベント名
	 * @throws IOException
	 * @throws ParseException
	 */
	protected void setInterestCells(Date loanDate_, String eventCode, String eventName) throws IOException,
			ParseException {

		// Adds interest-only rows one month apart, starting at interestRepaymentStart with a first
		// period from loanDate, until a period would end after loanDate_. Amounts and balances are
		// left empty for setInterestDetailC to fill.
		Date dWork1 = interestRepaymentStart;
		Date dWork2 = loanDate_;
		boolean bStart = true;
		boolean bIf = true;

		dWork1 = interestRepaymentStart;

		while (bIf) {

			Vector<String> vWork;
			Date wStartDate1 = null;
			Date wStartDate2 = null;
			Date wEndDate = null;

			vWork = new Vector<String>();
			vWork.setSize(18);
			// The first period starts at loanDate; in advance it ends one month after
			// interestRepaymentStart, in arrears at interestRepaymentStart itself.
			if (bStart) {
				wStartDate1 = dWork1;
				wStartDate2 = loanDate;
				if (rateKbn == 0) {
					dWork1 = DateUtil.addMonth(dWork1, 1);
				}
				wEndDate = dWork1;

			} else {
				wStartDate1 = dWork1;
				wStartDate2 = dWork1;
				dWork1 = DateUtil.addMonth(dWork1, 1);
				wEndDate = dWork1;
			}

			double wDbl = 0;

			// In-advance rows are dated at their period start (the first at
			// interestRepaymentStart), in-arrears rows at their period end; both take the rate at
			// the period start.
			if (rateKbn == 0) {
				vWork.set(0, DateUtil.toYMDString(wStartDate2));
				vWork.set(1, DateUtil.toYMDString(wStartDate2));
				if (bStart) {
					vWork.set(0, DateUtil.toYMDString(wStartDate1));
					vWork.set(1, DateUtil.toYMDString(wStartDate1));
				}
				wDbl = getCurrentRate(DateUtil.toYMDString(wStartDate2));
				vWork.set(9, dblToString1(String.valueOf(wDbl)));
			} else {
				vWork.set(0, DateUtil.toYMDString(wEndDate));

				vWork.set(1, DateUtil.toYMDString(wEndDate));

				wDbl = getCurrentRate(DateUtil.toYMDString(wStartDate2));
				vWork.set(9, dblToString1(String.valueOf(wDbl)));

			}
			vWork.set(2, eventName); // ｲﾍﾞﾝﾄ名
			vWork.set(3, cur);

			vWork.set(4, "");

			vWork.set(5, "");

			// 元金残高円貨
			vWork.set(6, "");

			vWork.set(7, "");

			// 元金残高金種
			vWork.set(8, "");

			// 利息期間開始日
			vWork.set(10, DateUtil.toYMDString(wStartDate2));

			// 利息期間終了日
			vWork.set(11, DateUtil.toYMDString(wEndDate));

			// 利息計算日数
			vWork.set(12, String.valueOf(DateUtil.getDayCount(wStartDate2, wEndDate)));

			// 利息
			vWork.set(13, "");

			vWork.set(14, "");

			vWork.set(15, "Normal");
			
			vWork.set(16, "");

			// ｲﾍﾞﾝﾄコード
			vWork.set(17, eventCode);

			// スケジュールセル返済日次第iterestcell設定
			if (Util.isSmallerThenByYMD(dWork2, wEndDate)) {
				// When Util.isSmallerThenByYMD(loanDate_, period end) holds, an in-advance row is
				// kept with its period cut to end at loanDate_, an in-arrears row is dropped, and
				// the loop stops.
				if (rateKbn == 0) {
					vWork.set(11, DateUtil.toYMDString(dWork2));
					vWork.set(12, String.valueOf(DateUtil.getDayCount(wStartDate2, dWork2)));
					scheduleCell.add(vWork);
				}
				bIf = false;
			} else {
				scheduleCell.add(vWork);
			}

			bStart = false;
		}
	}

	/**
	 * fix金額に関連する金利(残高元金併せて)再設定
	 * @param curCode 通貨コード
	 * @throws NumberFormatException
	 * @throws IOException
	 * @throws ParseException
	 */
	protected void setInterestDetailC(String curCode) throws NumberFormatException, IOException, ParseException {
		// 受取日の次の行,nextstep利息再計算用
		int column = deliveryIndex + 1;
		// 最後まで行に元金残高,金利を再設定
		Vector temp = scheduleCell.elementAt(deliveryIndex);
		// Walks the rows after deliveryIndex keeping two balances: liquidatedAmount after the
		// payments seen so far, and liquidatedAmount2 as it stood at the previous interest row.
		// Both start from the delivery row's slot 6.
		double liquidatedAmount = StringTodouble((String) temp.get(6));
		double liquidatedAmount2 = liquidatedAmount;
		for (int i = column; i < scheduleCell.size(); i++) {

			Vector colum = scheduleCell.elementAt(i);
			Vector colum1 = scheduleCell.elementAt(i - 1);
			double amount = 0;
			double interest = 0;
			// A payment row lowers the balance, and its total in slot 14 becomes the payment.
			if (!Util.isNullOrEmpty(colum.elementAt(5))) {
				// 返済額取得
				amount = StringTodouble((String) colum.elementAt(5));
				liquidatedAmount = liquidatedAmount - amount;
				scheduleCell.get(i).set(14, dblToString(curCode, amount));
			}
			// An interest row (slot 10 set) gets the current balance in slots 6 and 8. In advance
			// its interest is on that balance at this row's rate, in arrears on the previous
			// interest row's balance at the previous row's rate; 1,000,000 at 2% for 30 days on
			// 360 gives 1,666.67.
			if (!Util.isNullOrEmpty(colum.elementAt(10))) {
				scheduleCell.get(i).set(6, dblToString(curCode, liquidatedAmount));
				scheduleCell.get(i).set(8, dblToString(curCode, liquidatedAmount));
				// 利息
				if (rateKbn == 0) {
					interest = getInterestCalculate(liquidatedAmount, Integer.parseInt((String) colum.get(12)),
							getCurrentRate((String) colum.get(1)));
					scheduleCell.get(i).set(13, dblToString(curCode, interest));
					scheduleCell.get(i).set(14, dblToString(curCode, interest));
				} else {
					// 前回の元金残高と前行の金利で計算
					interest = getInterestCalculate(liquidatedAmount2, Integer.parseInt((String) colum.get(12)),
							getCurrentRate((String) colum1.get(1)));
					scheduleCell.get(i).set(13, dblToString(curCode, interest));
					scheduleCell.get(i).set(14, dblToString(curCode, interest));
				}
				// 次の利息計算用に元金残高を保持
				liquidatedAmount2 = liquidatedAmount;
			}
			// In arrears, a last row with a payment gets an interest period from the previous
			// row's date to its own, and its total becomes interest plus the payment read on this
			// pass.
			if (rateKbn == 1 && i == scheduleCell.size() - 1
					&& colum.elementAt(5) != null) {
				// 利息期間設定
				Date startDate = DateUtil.toYMDDate((String) scheduleCell.get(i - 1).get(1));
				Date endDate = DateUtil.toYMDDate((String) scheduleCell.get(i).get(1));
				scheduleCell.get(i).set(10, DateUtil.toYMDString(startDate));
				scheduleCell.get(i).set(11, DateUtil.toYMDString(endDate));

				scheduleCell.get(i).set(12, String.valueOf(DateUtil.getDayCount(startDate, endDate)));

				// 利息計算
				interest = getInterestCalculate(liquidatedAmount2, Integer.parseInt((String) colum.get(12)),
						getCurrentRate((String) colum.get(1)));
				scheduleCell.get(i).set(13, dblToString(curCode, interest));
				scheduleCell.get(i).set(14, dblToString(curCode, interest + amount));
			}
		}
	}

	/**
	 * 利息詳細計算
	 * @return boolean
	 * @throws ParseException
	 * @throws IOException
	 */
	public boolean setInterestDetailA() throws ParseException, IOException {
		// From deliveryIndex on, each pair of adjacent rows is passed to setInterestDetailA(cycle,
		// row, next); the next row is removed and replaced by the returned rows, which end with
		// that next row filled in.
		Vector tempCells = new Vector();
		Vector iterestcell = new Vector();
		Vector<String> colum1 = new Vector<String>();
		Vector<String> colum2 = new Vector<String>();
		Vector<String> colum = new Vector<String>();

		// 受取日の行から開始
		int column1 = deliveryIndex;
		int column2 = 0;
		int i = 0;

		while (column1 + 1 < scheduleCell.size()) {

			colum = new Vector<String>();
			colum1 = new Vector<String>();
			colum2 = new Vector<String>();
			colum.setSize(18);
			colum1.setSize(18);
			colum2.setSize(18);

			column2 = column1 + 1;
			colum1 = scheduleCell.elementAt(column1);
			colum2 = scheduleCell.elementAt(column2);

			tempCells = setInterestDetailA(interestRepaymentCycle, colum1, colum2);

			// When nothing comes back, the removed next row is appended at the end instead of
			// being put back in place.
			scheduleCell.removeElementAt(column2);
			if (tempCells.size() == 0) {
				scheduleCell.add(colum2);
			}
			for (i = 0; i < tempCells.size(); i++) {
				iterestcell = (Vector) tempCells.elementAt(i);
				scheduleCell.insertElementAt(iterestcell, column1 + i + 1);
			}
			// In arrears the work stops once the next row's balance is at or below the balloon; in
			// advance the last row's total is set to its payment in that case and the scan goes
			// on.
			if (rateKbn == 1) {
				if (Double.parseDouble(colum2.elementAt(6)) <= balloonAmount) {
					return true;
				}
			} else {
				if (Double.parseDouble(colum2.elementAt(6)) <= balloonAmount) {
					colum = scheduleCell.get(scheduleCell.size() - 1);
					colum.set(14, colum.get(5));
					scheduleCell.set(scheduleCell.size() - 1, colum);
				}
			}
			// The position moves forward by the number of inserted rows, landing on the last of
			// them, the filled-in next row.
			column1 = column1 + tempCells.size();
			i++;
		}// while終了

		return true;
	}

	/**
	 * 利息詳細計算
	 * @return boolean
	 * @throws ParseException
	 */
	public boolean setInterestDetailB() throws ParseException {
		Vector tempCells = new Vector();
		Vector iterestcell = new Vector();
		Vector<String> colum1 = new Vector<String>();
		Vector<String> colum2 = new Vector<String>();
		Vector<String> colum = new Vector<String>();

		// 受取日の次の行,nextstep利息情報取得用
		int column1 = deliveryIndex;
		// In advance with equal start dates the delivery row itself is skipped, so the first pair
		// starts one row later.
		if (rateKbn == 0 && repaymentStart.equals(interestRepaymentStart)) {
			column1++;
		}
		// 最後行取得用
		colum = scheduleCell.elementAt(scheduleCell.size() - 1);

		int column2 = 0;
		int i = 0;
		int repCount = 0;
		while (column1 + 1 < scheduleCell.size()) {
			colum = new Vector<String>();
			colum1 = new Vector<String>();
			colum2 = new Vector<String>();
			colum.setSize(18);
			colum1.setSize(18);
			colum2.setSize(18);

			column2 = column1 + 1;
			// 利息詳細情報取得用
			colum1 = scheduleCell.elementAt(column1);
			colum2 = scheduleCell.elementAt(column2);

			// ローン返済開始日以降の行を対象とする
			Date colloanDate = DateUtil.toYMDDate(colum1.elementAt(1));
			// Rows dated before repaymentStart are passed over. From there each pair (row, next)
			// is expanded by setInterestDetailB into interest rows plus the reworked next row,
			// which replace the next row.
			if (colloanDate.before(repaymentStart)) {
				column1++;
			} else {
				// 取得した一部の情報をtempCellsに設定
				if (repCount == 0) {
					// ローン返済開始日＝利息開始日(定額)の場合は１行目を処理しない
					if (!(rateKbn == 0 && repaymentStart.equals(interestRepaymentStart))) {
						tempCells = setInterestDetailB(repaymentCycle, interestRepaymentCycle, colum1, colum2);
						scheduleCell.removeElementAt(column2);
					}
				} else {
					tempCells = setInterestDetailB(repaymentCycle, interestRepaymentCycle, colum1, colum2);
					scheduleCell.removeElementAt(column2);
				}

				for (i = 0; i < tempCells.size(); i++) {
					iterestcell = (Vector) tempCells.elementAt(i);
					scheduleCell.insertElementAt(iterestcell, column1 + i + 1);
				}

				// 初回で処理しなかった場合は行位置を進めない
				// ---------------------------------------------------------
				if (repCount == 0 && rateKbn == 0
						&& repaymentStart.equals(interestRepaymentStart)) {
					// 何もしない
				} else {
					// The position moves to the last inserted row, except on the skipped first
					// pass, where nothing was inserted.
					column1 = column1 + tempCells.size();
				}
				// ---------------------------------------------------------
			}
		i++;
		repCount++;
		} // while終了

		// 最終行の一個前から元金残高取得
		// 最後行金額0
		colum = scheduleCell.elementAt(scheduleCell.size() - 2);
		// The last row is closed out: it repays the balance of the row before it, its balances
		// become 0, and its total is that payment plus its own interest, e.g. 50,000 left with
		// interest 250 gives payment 50,000 and total 50,250.
		double liquidatedAmount = Double.parseDouble(colum.get(6));

		// 最後行設定
		colum = scheduleCell.elementAt(scheduleCell.size() - 1);
		colum.setElementAt("0", 6);
		colum.setElementAt("0", 8);
		colum.setElementAt(DecimalUtil.doubleToString(liquidatedAmount), 5);
		colum.setElementAt(DecimalUtil.doubleToString(liquidatedAmount), 16);
		liquidatedAmount = liquidatedAmount + Double.parseDouble(colum.get(13));
		colum.setElementAt(DecimalUtil.doubleToString(liquidatedAmount), 14);
		scheduleCell.set(scheduleCell.size() - 1, colum);

		return true;
	}

	/**
	 * 利息詳細計算
	 * @param repaymentCycle 返済サイクル
	 * @param interestCycle 利息サイクル
	 * @param row1 1行目
	 * @param row2 2行目
	 * @return Vector
	 * @throws ParseException
	 */
	public Vector setInterestDetailB(int repaymentCycle, int interestCycle, Vector<String> row1, Vector<String> row2)
			throws ParseException {

		// Builds the rows between row1 and row2 and returns them followed by row2, which is filled
		// in place; row1 may also be changed in place on the first in-advance pass.
		Vector tempCells = new Vector();
		Vector<String> colum = new Vector<String>();

		double wRate = rate;

		long diffDate = 0;

		double wInterest = 0;
		double wDbl = 0;

		Date startDate = null;
		Date endDate = null;

		Date sDate = DateUtil.toYMDDate(row1.elementAt(1));
		Date eDate = DateUtil.toYMDDate(row2.elementAt(1));

		// 月末日を返済日としてｽｹｼﾞｭｰﾙ作成をする(true)場合は月末に変換
		if (repMonthEnd) {
			// With a month-end repayment start both ends snap to month end before any interval is
			// counted.
			sDate = getMonthEnd(sDate);
			eDate = getMonthEnd(eDate);
		}

		int column1 = 0;

		String curCode = "";

		if (cur.equals("$")) {
			curCode = USD;
		} else {
			curCode = JPY;
		}

		// On the in-advance pass at repaymentStart, when repaymentStart is after
		// interestRepaymentStart, row1 gets one interest cycle from repaymentStart on
		// finalRemainAmount, or on row1's slot 6 when the start dates match, and its total becomes
		// interest plus its slot 16 payment.
		if (sDate.equals(repaymentStart) && rateKbn == 0) {

			if (!repaymentStart.equals(interestRepaymentStart)) {
				wDbl = finalRemainAmount;
			} else {
				wDbl = Double.parseDouble(row1.elementAt(6));
			}
			// 利息情報行計算
			// 利息開始日＜ローン返済開始日の時に利息情報作成
			if (repaymentStart.after(interestRepaymentStart)) {

				startDate = repaymentStart;

				// ２月で日が返済開始日の日より小さい場合は返済開始日の日に合わせる
				if (DateUtil.getMonth(startDate) == 2
						&& DateUtil.getDay(startDate) < DateUtil.getDay(repaymentStart)) {
					endDate = DateUtil.addMonth(startDate, interestRepaymentCycle);
					endDate = DateUtil.toYMDDate((DateUtil.toYMDString(endDate)).subSequence(0, 8)
							+ String.valueOf(DateUtil.getDay(repaymentStart)));
				} else {
					endDate = DateUtil.addMonth(startDate, interestRepaymentCycle);
				}

				if (repMonthEnd) {
					endDate = getMonthEnd(endDate);
				}
				//条件再设定を行う
				row1.set(10, DateUtil.toYMDString(startDate));// 利息期間開始日
				row1.set(11, DateUtil.toYMDString(endDate));// 利息期間終了日

				// 日数計算
				diffDate = (endDate.getTime() - startDate.getTime()) / (60 * 60 * 1000 * 24);
				row1.set(12, String.valueOf(diffDate));
				wInterest = getInterestCalculate(wDbl, diffDate, wRate);

				// 取得陪を定められた小数点小数点に変換
				wInterest = setAmountfraction(curCode, wInterest);

				row1.set(13, DecimalUtil.doubleToString(wInterest));
				row1.set(14, dblToString(curCode, wInterest + Double.parseDouble(row1.elementAt(16))));
			}
		}

		// 利息サマリー行期間開始情報取得
		int wPutInRow = getInterval(sDate, eDate) / interestCycle - 1;
		// The number of middle rows is the month gap between the two rows divided by the interest
		// cycle, less one: 2024/01/15 to 2024/07/15 with a 3-month cycle gives 6 / 3 - 1 = 1.
		Date wDate = DateUtil.toYMDDate(row1.elementAt(1));
		endDate = wDate;
		startDate = endDate;

		for (int i = 0; i < wPutInRow; i++) {
			colum = new Vector<String>();
			colum.setSize(18);
			// 借入元金残高円貨＜＝＞前行残高円貨
			wDbl = Double.parseDouble(row1.elementAt(6));
			// ※利息サマリ計算
			// ====期間開始日終了日start===
			if (DateUtil.getMonth(wDate) == 2 && DateUtil.getDay(wDate) < DateUtil.getDay(repaymentStart)) {
				wDate = DateUtil.addMonth(wDate, interestCycle);
				wDate = DateUtil.toYMDDate((DateUtil.toYMDString(wDate)).subSequence(0, 8)
						+ String.valueOf(DateUtil.getDay(repaymentStart)));
			} else {
				wDate = DateUtil.addMonth(wDate, interestCycle);
			}
			// 利息後払い
			if (rateKbn == 1) {
				// In arrears a middle period runs from the previous end to the new date.
				startDate = endDate;
				endDate = wDate;
			// 利息前払い
			} else if (rateKbn == 0) {
				// In advance a middle period runs from the new date one interest cycle forward,
				// with the same February correction.
				startDate = wDate;
				if (DateUtil.getMonth(wDate) == 2 && DateUtil.getDay(wDate) < DateUtil.getDay(repaymentStart)) {
					endDate = DateUtil.addMonth(wDate, interestCycle);
					endDate = DateUtil.toYMDDate((DateUtil.toYMDString(endDate)).subSequence(0, 8)
							+ String.valueOf(DateUtil.getDay(repaymentStart)));
				} else {
					endDate = DateUtil.addMonth(wDate, interestCycle);
				}
			}

			// ====期間開始日終了日===
			if (repMonthEnd) {
				// With month-end repayment the row date and both period ends are moved to the end
				// of their month.
				wDate = getMonthEnd(wDate);
				startDate = getMonthEnd(startDate);
				endDate = getMonthEnd(endDate);
			}
			// -------
			// 開始日、開始日
			colum.set(column1, DateUtil.toYMDString(wDate));
			// column1 walks the slots: 0 and 1 the date, 2 row1's event name, 3 the currency, 4
			// and 5 left null, 6 the balance, 7 null, 8 the balance, 9 the rate, then 10 to 14 for
			// the period, days and interest twice, 15 "Normal", 16 null and 17 eventDelivery.
			column1++;
			colum.set(column1, DateUtil.toYMDString(wDate));
			column1++;

			// ｲﾍﾞﾝﾄ名
			colum.set(column1, row1.elementAt(2));
			column1++;
			// 通貨
			colum.set(column1, cur);
			column1++;

			column1++;

			column1++;

			// 借入元金残高円貨
			colum.set(column1, dblToString(curCode, wDbl));
			column1++;

			column1++;
			// 借入元金残高金種
			colum.set(column1, dblToString(curCode, wDbl));

			column1++;
			// 金利set
			// 借入金利(金種ごと)
			colum.set(column1, dblToString1(String.valueOf(rate)));

			column1 = 10;
			// 利息期間開始日
			colum.set(column1, DateUtil.toYMDString(startDate));
			column1++;
			// 利息期間終了日
			colum.set(column1, DateUtil.toYMDString(endDate));
			column1++;
			// 日数
			diffDate = (endDate.getTime() - startDate.getTime()) / (60 * 60 * 1000 * 24);
			colum.set(column1, String.valueOf(diffDate));
			column1++;
			// 利息
			// 利息計算,取得陪を定められた小数点小数点に変換
			wInterest = getInterestCalculate(wDbl, diffDate, wRate);
			// Interest is on row1's balance for the period, then rounded by setAmountfraction;
			// e.g. 1,000,000 at 2% for 92 days on 360 gives 5,111.11.
			wInterest = setAmountfraction(curCode, wInterest);
			colum.set(column1, DecimalUtil.doubleToString(wInterest));
			column1++;
			colum.set(column1, DecimalUtil.doubleToString(wInterest));
			column1++;

			// 返済区分
			colum.set(column1, "Normal");
			column1++;

			column1++;
			// ｲﾍﾞﾝﾄｺｰﾄﾞ 受取
			colum.set(column1, eventDelivery);
			column1 = 0;

			tempCells.add(colum);
		}

		// 最終ｻﾏﾘｰ
		if (rateKbn == 1) {
			// Both timing kinds take row1's slot 6 as the balance for the closing period.
			wDbl = Double.parseDouble(row1.elementAt(6));
		} else if (rateKbn == 0) {
			wDbl = Double.parseDouble(row1.elementAt(6));
		}
			// 残りの日数繰り越す
		if (rateKbn == 1) {

			// In arrears row2's period runs from the last middle end (row1's date when there were
			// none) to row2's date, with the rate written as a plain number.
			row2.set(9, DecimalUtil.doubleToString(wRate));
			column1 = 10;
			// 利息期間開始日
			row2.set(column1, DateUtil.toYMDString(endDate));
			column1++;
			// 利息期間終了日
			row2.set(column1, DateUtil.toYMDString(eDate));
			column1++;
			// 日数
			diffDate = (eDate.getTime() - endDate.getTime()) / (60 * 60 * 1000 * 24);
			row2.set(column1, String.valueOf(diffDate));
			column1++;
			// 利息 取得陪を定められた小数点小数点に変換
			wInterest = getInterestCalculate(wDbl, diffDate, wRate);
			wInterest = setAmountfraction(curCode, wInterest);
			row2.set(column1, DecimalUtil.doubleToString(wInterest));
			column1++;
			// 最終
			column1 = 0;
			// 元金返済設定
			// ================================================
			wRate = rate * repaymentCycle / 12;
			// The payment is the level instalment on finalRemainAmount at rate × repaymentCycle /
			// 12, less the rounded term interest on the balance after balloon; an instalment of
			// 103,279 with term interest 2,000 gives 101,279.
			double wAmount = getTotalAmount(finalRemainAmount, wRate);

			// 取得陪を定められた小数点小数点に変換
			wAmount = setAmountfraction(curCode, wAmount);

			// getTermInterestCalculate takes the annual rate, not the per-cycle one, and subtracts
			// balloonAmount from the balance first.
			double dTermInterest = getTermInterestCalculate(wDbl, diffDate, rate);
			// 取得陪を定められた小数点小数点に変換
			dTermInterest = setAmountfraction(curCode, dTermInterest);
			wAmount = wAmount - dTermInterest;
			// ================================================
			// 開始日終了日計算済、利息、次設定
			row2.set(5, dblToString(curCode, wAmount));
			row2.set(16, dblToString(curCode, wAmount));
			// row2's balance is row1's balance less the payment, and its total is payment plus
			// interest.
			wDbl = wDbl - wAmount;
			row2.set(6, dblToString(curCode, wDbl));
			row2.set(8, dblToString(curCode, wDbl));
			double dTemp = wAmount + wInterest;
			row2.set(14, dblToString(curCode, dTemp));
			tempCells.add(row2);

		}
		// 最終ｻﾏﾘｰ(定額)
		else if (rateKbn == 0 && !eDate.equals(deliveryEndDate)) {

			// In advance, unless row2 falls on deliveryEndDate, row2's period starts at its own
			// date and runs one interest cycle forward, and its payment, balance and total are
			// worked out as in the arrears case; on deliveryEndDate row2 is left out of the
			// returned rows.
			row2.set(9, DecimalUtil.doubleToString(wRate));
			column1 = 10;
			row2.set(column1, DateUtil.toYMDString(eDate));
			// 利息期間開始日
			column1++;
			// 利息期間終了日
			if (DateUtil.getMonth(eDate) == 2 && DateUtil.getDay(eDate) < DateUtil.getDay(repaymentStart)) {
				endDate = DateUtil.addMonth(eDate, interestRepaymentCycle);
				endDate = DateUtil.toYMDDate((DateUtil.toYMDString(endDate)).subSequence(0, 8)
						+ String.valueOf(DateUtil.getDay(repaymentStart)));
			} else {
				endDate = DateUtil.addMonth(eDate, interestRepaymentCycle);
			}
			row2.set(column1, DateUtil.toYMDString(endDate));

			// With repMonthEnd the shown end date is recomputed as the month end of row2's date
			// plus the cycle, and the day count uses the month end of endDate.
			if (repMonthEnd) {
				row2.set(column1,
						DateUtil.toYMDString(getMonthEnd(DateUtil.addMonth(eDate, interestRepaymentCycle))));
			}
			column1++;

			// 日数.繰り越し計算,
			// ------------------------
			if (repMonthEnd) {
				diffDate = (getMonthEnd(endDate).getTime() - eDate.getTime())
						/ (60 * 60 * 1000 * 24);
			} else {
				diffDate = (endDate.getTime() - eDate.getTime())
						/ (60 * 60 * 1000 * 24);
			}

			row2.set(column1, String.valueOf(diffDate));
			column1++;
			wInterest = getInterestCalculate(wDbl, diffDate, wRate);
			wInterest = setAmountfraction(curCode, wInterest);
			row2.set(column1, DecimalUtil.doubleToString(wInterest));

			column1++;
			// 終り
			column1 = 0;
			// ================================================
			wRate = rate * repaymentCycle / 12;

			double wAmount = getTotalAmount(finalRemainAmount, wRate);

			// 取得陪を定められた小数点小数点に変換
			wAmount = setAmountfraction(curCode, wAmount);

			// 利息終り
			double dTermInterest = getTermInterestCalculate(wDbl, diffDate, rate);
			// 取得陪を定められた小数点小数点に変換
			dTermInterest = setAmountfraction(curCode, dTermInterest);
			wAmount = wAmount - dTermInterest;
			// ================================================

			// 開始日終了日計算済、利息、次設定
			row2.set(5, dblToString(curCode, wAmount));
			row2.set(16, dblToString(curCode, wAmount));
			wDbl = wDbl - wAmount;
			row2.set(6, dblToString(curCode, wDbl));
			row2.set(8, dblToString(curCode, wDbl));
			double dTemp = wAmount + wInterest;
			row2.set(14, dblToString(curCode, dTemp));

			tempCells.add(row2);
		}

		// The caller inserts these rows after row1 in place of row2.
		return tempCells;
	}

    /**
     * Specify interest setting.
     *
     * @param interestCycle Interest collection cycle
     * @param loanRecord Loan Record Information
     * @param Colum2 Final Record Information
     * @return Setting Information
     * @throws ParseException
     * @throws IOException
     */
    public Vector setInterestDetailA(int interestCycle, Vector<String> loanRecord, Vector<String> Colum2) throws ParseException,
                                                                                                     IOException {

        // Builds the middle rows between this row (loanRecord) and the final row (Colum2), then fills
        // Colum2's interest fields in place and appends it last. loanRecord itself is never added.
        // loanRecord needs a date at index 1 and the schedule number at 2, plus a numeric balance at 6
        // in the second branch. Colum2 needs at least 17 slots, with a date at 1 and numbers at 6
        // and 16 where they are read, or parsing throws.
        Vector<Vector> cell = new Vector<Vector>();

        Vector<String> Colum = new Vector<String>();
        long days = 0;
        double interest = 0;
        double remAmount = 0; // Amount after repayment
        Date startDate = null;
        Date endDate = null;
        Date loanDate1 = DateUtil.toYMDDate(loanRecord.elementAt(1));  // この行のInterest start date
        Date loanDate2 = DateUtil.toYMDDate(Colum2.elementAt(1));// 最終行のInterest start date
        int counter = 0;
        String curCode = "";
        if (cur.equals("$")) {
            curCode = USD;
        } else {
            curCode = JPY;
        }

        // Two cases: when row1 is before repaymentStart, interest rows run from
        // interestRepaymentStart up to repaymentStart on finalRemainAmount; otherwise middle rows
        // run between row1 and Colum2 on row1's balance.
        if (loanDate1.before(repaymentStart)) {
            // 残存残高を変数にいれる
            remAmount = finalRemainAmount;
            // When the interest and repayment starts differ, a first interest row dated at
            // interestRepaymentStart covers deliveryDate to that date in arrears, or in advance
            // one month on (three months when the cycle is not monthly).
            if (!interestRepaymentStart.equals(repaymentStart)) {
                Date loanDate_ = interestRepaymentStart;
                startDate = deliveryDate; // Disbursement
                if ((rateKbn == 1)) {
                    // 借入日:指定利率を利用 イベント区分06
                    endDate = loanDate_;
                } else if (rateKbn == 0) {
                    // 借入日:基準利率を利用 イベント区分06
                    // 日付整理
                    if (interestRepaymentCycle == 1) {
                        if (DateUtil.getMonth(loanDate_) == 2 && DateUtil.getDay(loanDate_) < DateUtil.getDay(interestRepaymentStart)) {
                            // 利払日.月が2月かつ日 < 利払日.日
                            endDate = DateUtil.addMonth(loanDate_, 1);
                            endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8)
                                                         + String.valueOf(DateUtil.getDay(interestRepaymentStart)));// Interest settlement
                            // date
                        } else {
                            endDate = DateUtil.addMonth(loanDate_, 1);// Interest settlement date
                        }
                    } else {
                        if (!interestRepaymentStart.equals(repaymentStart)) {

                            if (DateUtil.getMonth(loanDate_) == 2 && DateUtil.getDay(loanDate_) < DateUtil.getDay(interestRepaymentStart)) {
                                // 利払日.月が2月かつ日 < 利払日.日
                                endDate = DateUtil.addMonth(loanDate_, 3);// Interest settlement date
                                // 利払日.日をセット
                                endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8)
                                                             + String.valueOf(DateUtil.getDay(interestRepaymentStart)));
                            } else {
                                endDate = DateUtil.addMonth(loanDate_, 3);
                            }

                        } else {
                            // 利払日==返済期日開始
                            endDate = interestRepaymentStart;
                        }
                    }
                }
                // 月末設定
                if (interMonthEnd) {
                    // 月末
                    endDate = getMonthEnd(endDate);
                }
                // endDate.exceed repaymentstart date
                if (endDate.after(repaymentStart)) {
                    // No interest period may end after repaymentStart.
                    endDate = repaymentStart;
                }

                Colum = new Vector<String>();
                Colum.setSize(18);
                Colum.set(0, DateUtil.toYMDString(loanDate_)); // Interest Collection Date
                Colum.set(1, DateUtil.toYMDString(loanDate_)); // Repayment Date
                Colum.set(2, loanRecord.elementAt(2)); // Schedule No
                Colum.set(3, cur);
                Colum.set(6, dblToString(curCode, remAmount));
                Colum.set(8, dblToString(curCode, remAmount));
                Colum.set(9, dblToString1(String.valueOf(getCurrentRate(DateUtil.toYMDString(startDate)))));
                Colum.set(10, DateUtil.toYMDString(startDate)); // Interest start

                Colum.set(11, DateUtil.toYMDString(endDate)); // Interest end date
                // Days calculation
                days = (endDate.getTime() - startDate.getTime()) / 86400000L;
                Colum.set(12, String.valueOf(days));
                // Interest Amount Calculation
                interest = getInterestCalculate(finalRemainAmount,
                                                days,
                                                getCurrentRate(DateUtil.toYMDString(startDate)));
                // Interest amount (decimal point display adjustment)
                interest = setAmountfraction(curCode, interest);
                // Interest Amount Display
                Colum.set(13, DecimalUtil.doubleToString(interest));
                // Interest + Reduction Amount Remaining
                Colum.set(14, DecimalUtil.doubleToString(interest));
                // The interest uses finalRemainAmount and the rate at the period start, rounded to
                // the currency digits, and fills both slot 13 and slot 14.
                Colum.set(15, "Normal"); // Interest Repayment/Deposit
                Colum.set(17, eventDelivery); // Logic EventCategory

                cell.add(Colum);

            } else {
                // 返済期日開始と利払開始が同一
                endDate = deliveryDate;
            }

            // Number of interest collections between the interest start and the repayment start, less one.
            counter = getInterval(interestRepaymentStart, repaymentStart) / interestCycle - 1;

            // Set the interest collection date of the first record.
            Date loanDate_ = interestRepaymentStart;
            // For each interest collection
            for (int i = 0; i < counter; i++) {
                // Set the next interest collection date with the interest collection cycle added to the interest collection date.
                Colum = new Vector<String>();
                // For example interestRepaymentStart 2024/01/31 and repaymentStart 2024/07/31 on a
                // monthly cycle give 6 / 1 - 1 = 5 more interest rows, each one cycle after the
                // previous.
                Colum.setSize(18);
                if (DateUtil.getMonth(loanDate_) == 2 && DateUtil.getDay(loanDate_) < DateUtil.getDay(interestRepaymentStart)) {
                    // 計算日付.月が2月か計算日付.日<利払日.日
                    loanDate_ = DateUtil.addMonth(loanDate_, interestCycle);
                    // 利払日.日をセット
                    loanDate_ = DateUtil.toYMDDate(DateUtil.toYMDString(loanDate_).subSequence(0, 8)
                                                   + String.valueOf(DateUtil.getDay(interestRepaymentStart)));// Interest settlement date
                } else {
                    loanDate_ = DateUtil.addMonth(loanDate_, interestCycle);
                }

                if ((rateKbn == 1)) {
                    // Borrowing date: Use of designated interest rate EventCategory 06

                    // The previous interest end date becomes the interest start date.
                    startDate = endDate;
                    // Set the next interest collection date as interest end date
                    endDate = loanDate_;

                } else if (rateKbn == 0) {
                    // 借入日:基準利率を利用 イベントコード06
                    startDate = loanDate_;
                    // 次の日付計算
                    if (DateUtil.getMonth(loanDate_) == 2
                        && DateUtil.getDay(loanDate_) < DateUtil.getDay(interestRepaymentStart)) {
                        endDate = DateUtil.addMonth(loanDate_, interestCycle);
                        // 利払日.日をセット
                        endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8)
                                                     + String.valueOf(DateUtil.getDay(interestRepaymentStart)));
                        // Interest settlement date
                    } else {
                        endDate = DateUtil.addMonth(loanDate_, interestCycle);// Interest settlement date
                    }
                }
                // 月末設定
                if (interMonthEnd) {
                    // 月末
                    startDate = getMonthEnd(startDate);
                    loanDate_ = getMonthEnd(loanDate_);
                    endDate = getMonthEnd(endDate);
                }

                // endDate.exceed repaymentstart date
                if (endDate.after(repaymentStart)) {
                    endDate = repaymentStart;
                    // When a period is clipped at repaymentStart, i is set to counter so this row
                    // is the last one built.
                    i = counter;
                }
                // Set interest collection date
                Colum.set(0, DateUtil.toYMDString(loanDate_));
                // Set Repayment Date
                Colum.set(1, DateUtil.toYMDString(loanDate_)); // Repayment Date
                Colum.set(2, loanRecord.elementAt(2)); // Schedule No
                Colum.set(3, cur);
                Colum.set(6, dblToString(curCode, remAmount));
                Colum.set(8, dblToString(curCode, remAmount));
                // Set Rate
                Colum.set(9, dblToString1(String.valueOf(getCurrentRate(DateUtil.toYMDString(startDate)))));
                // Set interest start date
                Colum.set(10, DateUtil.toYMDString(startDate)); // Interest start
                // Set interest end date
                Colum.set(11, DateUtil.toYMDString(endDate)); // Interest end date

                // Days calculation
                days = (endDate.getTime() - startDate.getTime()) / 86400000L;
                Colum.set(12, String.valueOf(days));

                // 金利計算
                interest = getInterestCalculate(finalRemainAmount,
                                                days,
                                                getCurrentRate(DateUtil.toYMDString(startDate)));
                // Interest amount (decimal point display adjustment)
                interest = setAmountfraction(curCode, interest);
                // Interest Amount Displayed
                Colum.set(13, DecimalUtil.doubleToString(interest));
                // Interest + Reduction Amount Remaining
                Colum.set(14, DecimalUtil.doubleToString(interest));
                Colum.set(15, "Normal"); // Interest Repayment/Deposit
                Colum.set(17, eventDelivery); // Logic EventCategory
                cell.add(Colum);

            }

            // Rate of the last row
            Colum2.set(9, String.valueOf(getCurrentRate(DateUtil.toYMDString(endDate))));

            // Colum2's rate is taken at the last period end. In arrears its period runs from that
            // end to its own date; in advance from its own date, or from the last period end when
            // it falls on repaymentStart, one interest cycle forward.
            if ((rateKbn == 1)) {
                // Borrowing date: Use of designated interest rate EventCategory 06
                Colum2.set(10, DateUtil.toYMDString(endDate));// Start of interest
                Colum2.set(11, DateUtil.toYMDString(loanDate2));// Interest end date
                // Interest Repayment Duration Calculation
                days = (loanDate2.getTime() - endDate.getTime()) / 86400000L;
                Colum2.set(12, String.valueOf(days));
            } else {
                // 借入日:基準利率を利用
                Colum2.set(10, DateUtil.toYMDString(loanDate2));// Start of interest
                if (repaymentStart.equals(loanDate2)) {
                    Colum2.set(10, DateUtil.toYMDString(endDate));// Start of interest
                }
                Date tempDate = loanDate2;
                // 日付計算
                if (DateUtil.getMonth(tempDate) == 2
                    && DateUtil.getDay(tempDate) < DateUtil.getDay(interestRepaymentStart)) {
                    tempDate = DateUtil.addMonth(tempDate, interestRepaymentCycle);
                    // 利払日.日をセット
                    tempDate = DateUtil.toYMDDate(DateUtil.toYMDString(tempDate).subSequence(0, 8)
                                                  + String.valueOf(DateUtil.getDay(interestRepaymentStart)));
                    // Interest settlement date
                } else {
                    tempDate = DateUtil.addMonth(tempDate, interestRepaymentCycle);
                }
                // 月末設定
                if (repMonthEnd) {
                    // 月末
                    tempDate = getMonthEnd(tempDate);
                }
                Colum2.set(11, DateUtil.toYMDString(tempDate));// Interest end date
                if (repaymentStart.equals(loanDate2)) {
                    // 日数 = (利払最終日 - 利払開始日)
                    days = (tempDate.getTime() - endDate.getTime()) / 86400000L;
                } else {
                    // 日数 = (利払最終日 - 最終利払日)
                    days = (tempDate.getTime() - loanDate2.getTime()) / 86400000L;
                }
                Colum2.set(12, String.valueOf(days)); // Days
            }

            // In advance the interest is on Colum2's slot 6 balance, in arrears on
            // finalRemainAmount; with repaymentMethod 0 the total in slot 14 becomes slot 16 plus
            // the interest.
            if (rateKbn == 0) {
                interest = getInterestCalculate(Double.parseDouble(Colum2.elementAt(6)),
                                                days,
                                                getCurrentRate(DateUtil.toYMDString(endDate)));
            } else {
                interest = getInterestCalculate(finalRemainAmount,
                                                days,
                                                getCurrentRate(DateUtil.toYMDString(endDate)));
            }
            // Interest amount (decimal point display adjustment)
            interest = setAmountfraction(curCode, interest);

            // Interest Amount Displayed
            Colum2.set(13, String.valueOf(interest));
            if (repaymentMethod == 0) {
                // Nominal Remaining = Nominal Remaining + Interest
                Colum2.set(14, dblToString(curCode, Double.parseDouble(Colum2.elementAt(16)) + interest));
            }
            cell.add(Colum2);

            return cell;
        } else {

            // Number of interest collections between this row and the last row, less one.
            counter = getInterval(loanDate1, loanDate2) / interestCycle - 1;

            // Set the interest collection date of the first record.
            Date loanDate_ = DateUtil.toYMDDate(loanRecord.elementAt(1));
            // Middle rows step from row1's date by the cycle, using repaymentStart's day in the
            // February case, and each is charged on row1's slot 6 balance.
            endDate = loanDate_;
            startDate = endDate;
            // For each interest collection
            for (int i = 0; i < counter; i++) {
                // Set the next interest collection date with the interest collection cycle added to the interest collection date.
                Colum = new Vector<String>();
                Colum.setSize(18);
                remAmount = Double.parseDouble(loanRecord.elementAt(6)); // スケジュール初期値に代入
                if (DateUtil.getMonth(loanDate_) == 2 && DateUtil.getDay(loanDate_) < DateUtil.getDay(repaymentStart)) {
                    // 計算日付.月が2月か計算日付.日<返済期日.日
                    loanDate_ = DateUtil.addMonth(loanDate_, interestCycle);
                    // 返済期日.日をセット
                    loanDate_ = DateUtil.toYMDDate(DateUtil.toYMDString(loanDate_).subSequence(0, 8)
                                                   + String.valueOf(DateUtil.getDay(repaymentStart)));// Interest settlement date
                } else {
                    loanDate_ = DateUtil.addMonth(loanDate_, interestCycle);
                }

                if ((rateKbn == 1)) {
                    // Borrowing date: Use of designated interest rate EventCategory 06

                    // The previous interest end date becomes the interest start date.
                    startDate = endDate;

                    // Set the next interest collection date as interest end date
                    endDate = loanDate_;

                } else if (rateKbn == 0) {
                    // 借入日:基準利率を利用 イベント区分 06

                    // 利払い期間を日数計算に使用する
                    startDate = loanDate_;

                    // 日付計算
                    if (DateUtil.getMonth(loanDate_) == 2 && DateUtil.getDay(loanDate_) < DateUtil.getDay(repaymentStart)) {
                        endDate = DateUtil.addMonth(loanDate_, interestCycle);
                        // 返済期日.日をセット
                        endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8)
                                                     + String.valueOf(DateUtil.getDay(repaymentStart)));
                        // Interest settlement date
                    } else {
                        endDate = DateUtil.addMonth(loanDate_, interestCycle);// Interest settlement date
                    }
                }
                // 月末設定
                if (repMonthEnd) {
                    // 月末
                    loanDate_ = getMonthEnd(loanDate_);
                    // With a month-end repayment start the row date and both period ends move to
                    // month end.
                    startDate = getMonthEnd(startDate);
                    endDate = getMonthEnd(endDate);
                }

                // Set interest collection date
                Colum.set(0, DateUtil.toYMDString(loanDate_));
                // Set Repayment Date
                Colum.set(1, DateUtil.toYMDString(loanDate_)); // Repayment Date
                Colum.set(2, loanRecord.elementAt(2)); // Schedule No
                Colum.set(3, cur);
                Colum.set(6, dblToString(curCode, remAmount));
                Colum.set(8, dblToString(curCode, remAmount));
                // Set Rate
                Colum.set(9, dblToString1(String.valueOf(getCurrentRate(DateUtil.toYMDString(startDate)))));
                // Set interest start date
                Colum.set(10, DateUtil.toYMDString(startDate)); // Interest start
                // Set interest end date
                Colum.set(11, DateUtil.toYMDString(endDate)); // Interest end date
                // Days calculation
                days = (endDate.getTime() - startDate.getTime()) / 86400000L;
                Colum.set(12, String.valueOf(days));

                // 金利計算
                // Interest Amount Calculation
                interest = getInterestCalculate(remAmount, // スケジュール初期値
                                                days,
                                                getCurrentRate(DateUtil.toYMDString(startDate)));

                // Interest amount (decimal point display adjustment)
                interest = setAmountfraction(curCode, interest);
                // Interest Amount Display
                Colum.set(13, DecimalUtil.doubleToString(interest));
                // Interest + Reduction Amount Remaining
                Colum.set(14, DecimalUtil.doubleToString(interest));
                Colum.set(15, "Normal"); // Interest Repayment/Deposit
                Colum.set(17, eventDelivery); // Logic EventCategory
                cell.add(Colum);
            }

            // Amount after repayment
            if ((rateKbn == 1)) {
                // Borrowing date: Use of designated interest rate EventCategory06
                remAmount = Double.parseDouble(loanRecord.elementAt(6));
            } else if (rateKbn == 0) {
                // Borrowing date: Use of base interest rate EventCategory 06
                remAmount = Double.parseDouble(Colum2.elementAt(6));
            }
            // Last row
            if ((rateKbn == 1)) {
                // Borrowing date: Use of designated rate EventCategory 06

                Colum2.set(9, String.valueOf(getCurrentRate(DateUtil.toYMDString(endDate))));
                // In arrears Colum2's period runs from the last middle end to its own date,
                // charged on row1's balance.
                Colum2.set(10, DateUtil.toYMDString(endDate));// Start of interest
                Colum2.set(11, DateUtil.toYMDString(loanDate2));// Interest end date
                // 日数 = (利払最終日 - 利払開始日)
                days = (loanDate2.getTime() - endDate.getTime()) / 86400000L;
                Colum2.set(12, String.valueOf(days));
                // Interest Amount Calculation
                interest = getInterestCalculate(remAmount,
                                                days,
                                                getCurrentRate(DateUtil.toYMDString(endDate)));
                // Interest amount (decimal point display adjustment)
                interest = setAmountfraction(curCode, interest);
                Colum2.set(13, DecimalUtil.doubleToString(interest));
                // Nominal Remaining = Nominal Balance + Interest
                if (repaymentMethod == 0) {
                    Colum2.set(14, dblToString(curCode, Double.parseDouble(Colum2.elementAt(16)) + interest));
                }
                cell.add(Colum2);
            } else if (rateKbn == 0) {
                // Borrowing date: Use of base interest rate EventCategory06

                Colum2.set(9, String.valueOf(getCurrentRate(DateUtil.toYMDString(loanDate2))));
                // In advance Colum2's period starts at its own date and runs one interest cycle
                // forward, charged on Colum2's own balance, after which the rows are returned.
                Colum2.set(10, DateUtil.toYMDString(loanDate2));// Interest start date
                // 利払日・月末設定
                if (repMonthEnd) {
                    // 月末
                    Colum2.set(11, DateUtil.toYMDString(getMonthEnd(DateUtil.addMonth(loanDate2,
                                                                                      interestRepaymentCycle))));
                } else {
                    // Interest end date = interest start date + cycle
                    if (DateUtil.getMonth(loanDate2) == 2 && DateUtil.getDay(loanDate2) < DateUtil.getDay(repaymentStart)) {
                        // 利払日.月が2月か利払日.日<返済日.日
                        endDate = DateUtil.addMonth(loanDate2, interestRepaymentCycle);
                        endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8)
                                                     + String.valueOf(DateUtil.getDay(repaymentStart)));// Interest end date
                    } else {
                        endDate = DateUtil.addMonth(loanDate2, interestRepaymentCycle);// Interest end
                        // date
                    }
                    // 利払最終日
                    Colum2.set(11, DateUtil.toYMDString(endDate));
                }
                // Days calculation
                days = (DateUtil.toYMDDate(Colum2.get(11)).getTime() - loanDate2.getTime()) / 86400000L;
                Colum2.set(12, String.valueOf(days));
                // Interest Amount Calculation
                interest = getInterestCalculate(remAmount,
                                                days,
                                                getCurrentRate(DateUtil.toYMDString(loanDate2)));
                // Interest amount (decimal point display adjustment)
                interest = setAmountfraction(curCode, interest);
                Colum2.set(13, DecimalUtil.doubleToString(interest));
                // Nominal Remaining = Nominal Balance + Interest
                if (repaymentMethod == 0) {
                    Colum2.set(14, dblToString(curCode, Double.parseDouble(Colum2.elementAt(16)) + interest));
                }
                cell.add(Colum2);
                return cell;
            } else {
                // Other patterns: the last row has no interest period
                Colum2.set(9, String.valueOf(getCurrentRate(Colum2.get(1))));
                // Any other rateKbn leaves Colum2 without an interest period and totals it from
                // slot 16 alone.
                Colum2.set(10, ""); // Interest Start
                Colum2.set(11, ""); // Interest end date
                Colum2.set(12, ""); // Days
                Colum2.set(14, dblToString(curCode, Double.parseDouble(Colum2.elementAt(16))));
                cell.add(Colum2);
                return cell;
            }

            return cell;
        }

    }

	/**
	 * 利息明細データを生成
	 * @throws ParseException
	 */
	public void setInterestAndRepaymentDetailB() throws ParseException {

		// Appends annuity rows to scheduleCell: when repayment starts after the interest start,
		// interest-only rows come first and then a repayment row; otherwise every row both repays
		// and charges interest. Event names switch to the "00" pair when isOther is set.
		Vector<String> Colum = new Vector<>();
		long days = 0;
		double interest = 0.0;
		double payInterest = 0.0;
		double remAmount = finalRemainAmount;
		// tempRate is the annual rate scaled to one repayment cycle and is used only for the
		// instalment; interest is charged at the annual rate.
		double tempRate = rate * repaymentCycle / 12;
		double tempTotalAmount = 0.0;
		double totalAmount = 0.0;
		double repAmount = 0.0;
		boolean flag = false;

		Date startDate = null;
		Date endDate = null;
		Date loanDt = null;

		String curCode = "";
		String eventName = super.getWord("C02249");
		String eventId = this.eventDelivery;

		if (isOther) {
			eventName = super.getWord("C02375");
			eventId = "00";
		}

		if (this.cur.equals("$")) {
			curCode = USD;
		} else {
			curCode = JPY;
		}

		for (int counter = 0; counter < repaymentCount; counter++) {
			Colum = new Vector<>();

			// The first pass covers the gap between interestRepaymentStart and repaymentStart.
			if (counter == 0 && repaymentStart.after(interestRepaymentStart)) {
				// 1.利払時の計算
				// 初回の利息と返済金額はつけない
				// 返済金額なしの行を追加する
				startDate = deliveryDate;

				if (rateKbn == 1) {
					loanDt = interestRepaymentStart;
					endDate = loanDt;
				} else {
					// 一周期進める
					loanDt = interestRepaymentStart;
					endDate = DateUtil.addMonth(interestRepaymentStart, interestRepaymentCycle);
				}
				// inter is the number of interest cycles between the two start dates, e.g.
				// 2024/01/10 to 2024/04/10 on a monthly cycle gives 3 interest-only rows.
				int inter = 0;
				if (rateKbn == 0) {
					// 利払回数

					inter = getInterval(interestRepaymentStart, repaymentStart) / interestRepaymentCycle;
				} else {

					inter = getInterval(interestRepaymentStart, repaymentStart) / interestRepaymentCycle;
				}

				for (int i = 0; i < inter; i++) {
					Colum = new Vector<>();
					Colum.setSize(18);
					Colum.set(0, DateUtil.toYMDString(loanDt));
					Colum.set(1, DateUtil.toYMDString(loanDt));
					Colum.set(2, eventName);
					Colum.set(3, this.cur);
					Colum.set(6, dblToString(curCode, remAmount));
					Colum.set(8, dblToString(curCode, remAmount));
					Colum.set(9, dblToString1(String.valueOf(rate)));
					Colum.set(10, DateUtil.toYMDString(startDate));
					Colum.set(11, DateUtil.toYMDString(endDate));
					// Interest-only rows charge the annual rate on the unchanged balance and carry
					// no payment.
					days = (endDate.getTime() - startDate.getTime()) / 86400000L;
					Colum.set(12, String.valueOf(days));
					// 利息
					interest = getInterestCalculate(remAmount, days, rate);
					interest = setAmountfraction(curCode, interest);
					Colum.set(13, dblToString(curCode, interest));
					Colum.set(14, dblToString(curCode, interest));

					Colum.set(15, "Normal");
					Colum.set(17, eventId);

					// 利払日を進め、返済日
					if (rateKbn == 1) {
						// 利払日と返済日も進む
						if (DateUtil.getMonth(loanDt) == 2
							&& DateUtil.getDay(loanDt) <= DateUtil.getDay(interestRepaymentStart)) {
							// 2月の場合
							loanDt = DateUtil.addMonth(loanDt, interestRepaymentCycle);
							// In February, when the day is at or below interestRepaymentStart's
							// day, the date is stepped and set back to that day.
							loanDt = DateUtil.toYMDDate(DateUtil.toYMDString(loanDt).subSequence(0, 8)
								+ String.valueOf(DateUtil.getDay(interestRepaymentStart)));
						} else {
							// 2月以外の月
							loanDt = DateUtil.addMonth(loanDt, interestRepaymentCycle);
						}

						startDate = endDate;
						endDate = loanDt;
					} else {
						// 動かす日と利払日に違う

						if (DateUtil.getMonth(loanDt) == 2
							&& DateUtil.getDay(loanDt) <= DateUtil.getDay(interestRepaymentStart)) {
							// 2月の場合
							loanDt = DateUtil.addMonth(loanDt, interestRepaymentCycle);
							loanDt = DateUtil.toYMDDate(DateUtil.toYMDString(loanDt).subSequence(0, 8)
								+ String.valueOf(DateUtil.getDay(interestRepaymentStart)));
						} else {
							// 2月以外の月
							loanDt = DateUtil.addMonth(loanDt, interestRepaymentCycle);
						}

						startDate = loanDt;

						if (DateUtil.getMonth(endDate) == 2
							&& DateUtil.getDay(endDate) <= DateUtil.getDay(interestRepaymentStart)) {
							// 2月の場合
							endDate = DateUtil.addMonth(loanDt, interestRepaymentCycle);
							endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8)
								+ String.valueOf(DateUtil.getDay(interestRepaymentStart)));
						} else {
							// 2月以外の月
							endDate = DateUtil.addMonth(loanDt, interestRepaymentCycle);
						}

					}

					// 月末つけの場合
					if (interMonthEnd) {
						// With a month-end interest start all three dates move to month end.
						loanDt = getMonthEnd(loanDt);
						endDate = getMonthEnd(endDate);
						startDate = getMonthEnd(startDate);
					}

					scheduleCell.add(Colum);
				}

				// 月末つけの場合
				if (repMonthEnd) {
					loanDt = getMonthEnd(loanDt);
					endDate = getMonthEnd(endDate);
				}

				// 返済
				days = (endDate.getTime() - startDate.getTime()) / 86400000L;
				// The first repayment row pays the level instalment less the term interest on the
				// balance after balloon, while the interest shown is on the full balance; e.g.
				// 1,000,000, balloon 200,000, 2% for 30 days on 360 gives term interest 1,333.33
				// and shown interest 1,666.67.
				tempTotalAmount = getTotalAmount(remAmount, tempRate);// 元利均等
				tempTotalAmount = setAmountfraction(curCode, tempTotalAmount);
				interest = getTermInterestCalculate(finalRemainAmount, days, rate);
				interest = setAmountfraction(curCode, interest);
				// 利息
				payInterest = getInterestCalculate(finalRemainAmount, days, rate);

				// 返済金額計算
				repAmount = tempTotalAmount - interest;

				// 残金計算
				remAmount = remAmount - repAmount;

				Colum = new Vector<>();
				Colum.setSize(18);
				Colum.set(0, DateUtil.toYMDString(loanDt));
				Colum.set(1, DateUtil.toYMDString(loanDt));
				Colum.set(2, eventName);
				Colum.set(3, this.cur);
				Colum.set(5, dblToString(curCode, repAmount));
				Colum.set(6, dblToString(curCode, remAmount));
				Colum.set(8, dblToString(curCode, remAmount));
				Colum.set(9, dblToString1(String.valueOf(rate)));
				Colum.set(10, DateUtil.toYMDString(startDate));
				Colum.set(11, DateUtil.toYMDString(endDate));
				Colum.set(12, String.valueOf(days));

				// 利息
				Colum.set(13, dblToString(curCode, payInterest));
				totalAmount = repAmount + payInterest;
				Colum.set(14, dblToString(curCode, totalAmount));
				Colum.set(15, "Normal");
				Colum.set(16, dblToString(curCode, repAmount));

				Colum.set(17, eventId);

				scheduleCell.add(Colum);

				// flag tells the next in-advance row to start from repaymentStart when its date is
				// still before it.
				flag = true;
			} else {
				if (counter > 0) {
					if (rateKbn == 1) {
						if (DateUtil.getMonth(loanDt) == 2 && DateUtil.getDay(loanDt) < DateUtil.getDay(repaymentStart)) {
							// 2月の場合
							loanDt = DateUtil.addMonth(loanDt, repaymentCycle);
							loanDt = DateUtil.toYMDDate(DateUtil.toYMDString(loanDt).subSequence(0, 8)
								+ String.valueOf(DateUtil.getDay(repaymentStart)));
						} else {
							// 2月以外の月
							loanDt = DateUtil.addMonth(loanDt, repaymentCycle);
						}

						startDate = endDate;
						endDate = loanDt;

					} else {
						// In advance, the row right after the interest-only block, or after the
						// first row, jumps to repaymentStart when its date is still earlier,
						// otherwise it steps one repayment cycle.
						if (flag) {
							if (loanDt.before(repaymentStart)) {
								loanDt = repaymentStart;
							} else {
								if (DateUtil.getMonth(loanDt) == 2
									&& DateUtil.getDay(loanDt) < DateUtil.getDay(repaymentStart)) {
									// 2月の場合
									loanDt = DateUtil.addMonth(loanDt, repaymentCycle);
									loanDt = DateUtil.toYMDDate(DateUtil.toYMDString(loanDt).subSequence(0, 8)
										+ String.valueOf(DateUtil.getDay(repaymentStart)));
								} else {
									// 2月以外の月
									loanDt = DateUtil.addMonth(loanDt, repaymentCycle);
								}

							}

							startDate = loanDt;

							if (DateUtil.getMonth(loanDt) == 2
								&& DateUtil.getDay(loanDt) < DateUtil.getDay(repaymentStart)) {
								// 2月の場合
								endDate = DateUtil.addMonth(loanDt, repaymentCycle);
								endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8)
									+ String.valueOf(DateUtil.getDay(repaymentStart)));
							} else {
								// 2月以外の月
								endDate = DateUtil.addMonth(loanDt, repaymentCycle);
							}
							flag = false;

						} else {

							if (DateUtil.getMonth(loanDt) == 2
								&& DateUtil.getDay(loanDt) < DateUtil.getDay(repaymentStart)) {
								// 2月の場合
								loanDt = DateUtil.addMonth(loanDt, repaymentCycle);
								loanDt = DateUtil.toYMDDate(DateUtil.toYMDString(loanDt).subSequence(0, 8)
									+ String.valueOf(DateUtil.getDay(repaymentStart)));
							} else {
								// 2月以外の月
								loanDt = DateUtil.addMonth(loanDt, repaymentCycle);
							}

							startDate = loanDt;

							if (DateUtil.getMonth(loanDt) == 2
								&& DateUtil.getDay(loanDt) < DateUtil.getDay(repaymentStart)) {
								// 2月の場合
								endDate = DateUtil.addMonth(loanDt, repaymentCycle);
								endDate = DateUtil.toYMDDate(DateUtil.toYMDString(endDate).subSequence(0, 8)
									+ String.valueOf(DateUtil.getDay(repaymentStart)));
							} else {
								// 2月以外の月
								endDate = DateUtil.addMonth(loanDt, repaymentCycle);
							}
						}

					}

					// 月末つけの場合
					if (repMonthEnd) {
						loanDt = getMonthEnd(loanDt);
						startDate = getMonthEnd(startDate);
						endDate = getMonthEnd(endDate);
					}

				} else {
					// 初回の日付を設定
					if (rateKbn == 1) {
						// Without an interest-only block the first period starts at deliveryDate:
						// in arrears it ends at interestRepaymentStart and the row is dated there,
						// in advance the row is dated at deliveryDate.
						loanDt = interestRepaymentStart;
						startDate = this.deliveryDate;
						endDate = loanDt;

					} else {
						// 動かす日と利払日に違う
						loanDt = this.deliveryDate;
						startDate = this.deliveryDate;
						endDate = interestRepaymentStart;
					}

					// 月末つけの場合
					if (interMonthEnd) {
						loanDt = getMonthEnd(loanDt);
						startDate = getMonthEnd(startDate);
						endDate = getMonthEnd(endDate);
					}
				}

				// Each row uses the instalment from getTotalAmount on finalRemainAmount; its
				// principal is that instalment less the term interest on the balance after
				// balloon, and its shown interest is on the full balance.
				days = (endDate.getTime() - startDate.getTime()) / 86400000L;
				tempTotalAmount = getTotalAmount(finalRemainAmount, tempRate);// 元利均等
				tempTotalAmount = setAmountfraction(curCode, tempTotalAmount);
				interest = getTermInterestCalculate(remAmount, days, rate);
				interest = setAmountfraction(curCode, interest);

				// 実際の利息
				payInterest = getInterestCalculate(remAmount, days, rate);

				// 残金計算
				double tempZan = remAmount + payInterest - tempTotalAmount;

				// 最後の返済金額
				if (counter == repaymentCount - 1) {
					// The final count pays off the whole remaining balance.
					repAmount = remAmount;
					remAmount = 0.0;
				} else {

					if (tempZan <= 0) {
						repAmount = remAmount;
						remAmount = 0.0;
						// A balance plus interest at or below the instalment also pays everything
						// off, and setting counter to repaymentCount ends the loop after this row.
						counter = repaymentCount;
					} else {
						repAmount = tempTotalAmount - interest;
						// 残金計算
						remAmount = remAmount - repAmount;
					}
				}
				Colum = new Vector<>();
				Colum.setSize(18);
				Colum.set(0, DateUtil.toYMDString(loanDt));
				Colum.set(1, DateUtil.toYMDString(loanDt));
				Colum.set(2, eventName);
				Colum.set(3, this.cur);
				Colum.set(5, dblToString(curCode, repAmount));
				Colum.set(6, dblToString(curCode, remAmount));
				Colum.set(8, dblToString(curCode, remAmount));
				Colum.set(9, dblToString1(String.valueOf(rate)));
				Colum.set(10, DateUtil.toYMDString(startDate));
				Colum.set(11, DateUtil.toYMDString(endDate));
				Colum.set(12, String.valueOf(days));

				// 利息
				Colum.set(13, dblToString(curCode, payInterest));
				totalAmount = repAmount + payInterest;
				Colum.set(14, dblToString(curCode, totalAmount));
				Colum.set(15, "Normal");
				Colum.set(16, dblToString(curCode, repAmount));

				Colum.set(17, eventId);

				if (counter == 0) {
					// 利払日を逆算
					if (repaymentStart.equals(interestRepaymentStart) && rateKbn == 0) {
						// After the first row, in advance with equal start dates, loanDt is set
						// one repayment cycle before interestRepaymentStart (month end when
						// repMonthEnd), so the next row moves to repaymentStart; otherwise loanDt
						// becomes interestRepaymentStart.
						if (DateUtil.getMonth(interestRepaymentStart) == 2
							&& DateUtil.getDay(interestRepaymentStart) < DateUtil.getDay(repaymentStart)) {
							// 2月の場合
							loanDt = DateUtil.addMonth(interestRepaymentStart, -repaymentCycle);
							loanDt = DateUtil.toYMDDate(DateUtil.toYMDString(loanDt).subSequence(0, 8)
								+ String.valueOf(DateUtil.getDay(repaymentStart)));
						} else {
							// 2月以外の月
							loanDt = DateUtil.addMonth(interestRepaymentStart, -repaymentCycle);
						}

						if (repMonthEnd) {
							loanDt = getMonthEnd(loanDt);
						}
					} else {
						loanDt = interestRepaymentStart;
					}

					flag = true;
				}

				scheduleCell.add(Colum);

			}

		}

		// Different repayment and interest cycles add interest rows between the repayments through
		// setInterestDetailB.
		if (repaymentCycle != interestRepaymentCycle) {
			// 利息を　インターバル毎に利息金額を登録
			setInterestDetailB();
		}

	}

	/**
	 * バルーンを除いた金額の利息計算
	 * @param amount 金額
	 * @param days 日数
	 * @param tempRate 金利
	 * @return 利息
	 */
	protected double getTermInterestCalculate(double amount, long days, double tempRate) {
		// Simple interest on the amount less balloonAmount, unrounded: (amount - balloon) × rate /
		// 100 × days / baseDays, e.g. 1,000,000 with balloon 400,000 at 3% for 90 days on 360
		// gives 4,500.
		double interest = 0.0;

		amount -= balloonAmount; // balloon
		interest = amount * (tempRate / 100) * days / baseDays;

		return interest;
	}

	/**
	 * 利息のみ(実際利息)の計算
	 * @param amount 金額
	 * @param days 日数
	 * @param tempRate 金利
	 * @return 利息
	 */
	protected double getInterestCalculate(double amount, long days, double tempRate) {
		// Simple interest, unrounded: amount × rate / 100 × days / baseDays, e.g. 500,000 at 2.5%
		// for 31 days on 365 gives 1,061.64.
		double interest = 0.0;

		interest = amount * (tempRate / 100) * days / baseDays;

		return interest;
	}

	/**
	 * 支払総額計算
	 * @param remAmount 残高
	 * @param tempRate 金利
	 * @return 支払総額
	 */
	protected double getTotalAmount(double remAmount, double tempRate) {
		double amount = 0.0;

		// Level instalment (remaining - balloon) × r × (1 + r)^n / ((1 + r)^n - 1) with r =
		// tempRate / 100 and n = repaymentCount; a zero rate makes this 0 / 0, which yields NaN.
		double rateCount = Math.pow((1 + tempRate / 100), repaymentCount);
		amount = (remAmount - balloonAmount) * (tempRate / 100) * rateCount / (rateCount - 1);

		return amount;
	}

	/**
	 * 受渡日の前までの金利のみ明細を再計算
	 *
	 * @param model
	 * @param tempIndex 受渡日の前までの金利のみ元帳の最後列
	 * @throws ParseException
	 */
	protected void reCalculatePreDelivery(TableDataModel model, int tempIndex) throws ParseException {

		// 受渡日の最終行
		int deliveryRow = tempIndex;

		// イベント毎の金額
		Map<String, Double> amountMap = new HashMap<>();

		// Reworks interest on rows before the delivery row that have no loan amount, charging the
		// last loan amount seen for the same event code, which amountMap holds; a row with a loan
		// amount only updates that map.
		for (int i = 0; i < deliveryRow; i++) {
			// 再計算で更新する項目
			String eventId = "";
			Date bankDate = null;
			Date strDate = null;
			Date endDate = null;
			String rateColum = "";
			int nissuu = 0;
			String risoku = "";

			// In arrears a row's period runs from the nearest earlier row of the same event to
			// this row.
			if (rateKbn == 1) {
				Vector<String> Colum = scheduleCell.elementAt(i);
				eventId = (String) model.getTableDataItem(i, 17);

				// 金額あり＝＞金額変数の設定
				if (Util.isNullOrEmpty(model.getTableDataItem(i, 4))) {
					// 計算行の場合、計算処理を行う

					// 支払日・着日
					bankDate = DateUtil.toYMDDate((String) model.getTableDataItem(i, 1));
					endDate = DateUtil.toYMDDate((String) model.getTableDataItem(i, 1));

					// Searches backwards for the nearest earlier row of this event; j = -1 ends
					// the loop once it is found.
					for (int j = i - 1; j >= 0; j--) {
						if (eventId.equals(model.getTableDataItem(j, 17))) {
							strDate = DateUtil.toYMDDate((String) model.getTableDataItem(j, 1));

							j = -1;
						}
					}

					// 利息日数
					nissuu = DateUtil.getDayCount(strDate, endDate);

					// 利率
					rateColum = (String) model.getTableDataItem(i, 9);

					// 利息
					risoku = calculate(amountMap.get(eventId).doubleValue(), rateColum, nissuu);

					// 番号-支払日
					Colum.set(1, DateUtil.toYMDString(bankDate));
					// 開始日
					Colum.set(10, DateUtil.toYMDString(strDate));
					// 終了日
					Colum.set(11, DateUtil.toYMDString(endDate));
					// 利息日数
					Colum.set(12, String.valueOf(nissuu));
					// 支払
					Colum.set(13, risoku);
					// 利息
					Colum.set(14, risoku);

					// The dates go back into slots 1, 10 and 11, the days into 12, and the
					// interest, as unrounded text from calculate, into both 13 and 14.
					scheduleCell.set(i, Colum);
				} else {
					// 計算行以外の場合、金額を格納する
					amountMap.put(eventId, Double.parseDouble(stringFormat((String) model.getTableDataItem(i, 4))));
				}
			} else {
				Vector<String> Colum = scheduleCell.elementAt(i);
				eventId = (String) model.getTableDataItem(i, 17);

				// 金額あり＝＞金額変数の設定
				if (Util.isNullOrEmpty(model.getTableDataItem(i, 4))) {
					// 計算行の場合、計算処理を行う

					// 支払日・着日
					bankDate = DateUtil.toYMDDate((String) model.getTableDataItem(i, 1));
					// In advance a row's period runs from this row to the next row of the same
					// event before the delivery row.
					strDate = DateUtil.toYMDDate((String) model.getTableDataItem(i, 1));

					for (int j = i + 1; j < deliveryRow; j++) {
						if (eventId.equals(model.getTableDataItem(j, 17))) {
							endDate = DateUtil.toYMDDate((String) model.getTableDataItem(j, 1));
							j = deliveryRow;
						}
					}

					// Without a later row of the same event the period ends at the delivery row's
					// date.
					if (endDate == null) {
						endDate = DateUtil.toYMDDate((String) model.getTableDataItem(deliveryRow, 1));
					}

					// 利息日数
					nissuu = DateUtil.getDayCount(strDate, endDate);

					// 利率
					rateColum = (String) model.getTableDataItem(i, 9);

					// 利息
					risoku = calculate(amountMap.get(eventId).doubleValue(), rateColum, nissuu);

					// 番号-支払日
					Colum.set(1, DateUtil.toYMDString(bankDate));
					// 開始日
					Colum.set(10, DateUtil.toYMDString(strDate));
					// 終了日
					Colum.set(11, DateUtil.toYMDString(endDate));
					// 利息日数
					Colum.set(12, String.valueOf(nissuu));
					// 支払
					Colum.set(13, risoku);
					// 利息
					Colum.set(14, risoku);

					scheduleCell.set(i, Colum);
				} else {
					// 計算行以外の場合、金額を格納する
					amountMap.put(eventId, Double.parseDouble(stringFormat((String) model.getTableDataItem(i, 4))));
				}
			}

		}
	}

	/**
	 * 既存明細を再計算し、画面上に反映する
	 */
	public void calculateScheduleAgain() {
		try {
			// テーブル上のデータ
			TableDataModel model = dialogSchedule.ssJournal.getDataSource();
			// テーブルの編集状態に伴って画面上のデータをテーブルデータに反映
			dialogSchedule.ssJournal.commitEdit(true);

			// An empty or missing table model only shows a message.
			if (model == null || model.getNumRows() == 0) {
				showMessage(dialogSchedule, "W00155", new Object[0]);
				return;
			}

			// 受渡行の検索
			int deliveryTempIndex = 0;
			// The delivery row is the first with event "06" or "00"; with none, index 0 is used.
			for (int i = 0; i < model.getNumRows(); i++) {
				if (eventDelivery.equals(model.getTableDataItem(i, 17))
					|| "00".equals(model.getTableDataItem(i, 17))) {
					deliveryTempIndex = i;
					break;
				}
			}

			// Rows before the delivery row are reworked locally only when there are any.
			if (deliveryTempIndex != 0) {
				// 受渡日前の明細を再計算
				reCalculatePreDelivery(model, deliveryTempIndex);
			}

			// 再計算してから新しい明細データ
			List<LoanDetail> detailList = new LinkedList<>();
			// Rows from the delivery row on become LoanDetail objects and are sent with the header
			// from getloanParam under flag "recal".
			for (int i = deliveryTempIndex; i < model.getNumRows(); i++) {
				Vector<String> colum = scheduleCell.get(i);
				LoanDetail detail = getDetail(colum);
				detailList.add(detail);
			}

			// 表示された新しい元帳ヘッダデータ
			BaseLoanParam param = getloanParam();
			addSendValues("flag", "recal");
			addSendObject("base", param);
			addSendObject("detail", detailList);

			if (!request("OW0050LoansPayableMasterServlet")) {
				errorHandler(dialogSchedule);
			}

			// 再計算を行った新規明細データ
			List<LoanDetail> reDetail = (List<LoanDetail>) getResultObject();
			// When the header's start date equals the loan dialog's loan date, the second returned
			// detail gets a zero loan amount, as in getcalculate.
			if (param.getLMH_STR_DATE().equals(editCtrl.dialogLoanCtrl.dialogLoan.dtLoanDate.getValue())) {
				reDetail.get(1).setLMD_KARI_KIN(BigDecimal.ZERO);
			}
			// The rows before the delivery row are kept and the returned rows replace the rest.
			Vector<Vector<String>> scheduleList = new Vector<>();

			Vector<Vector<String>> addlist = getVectorList(reDetail);

			if (deliveryTempIndex != 0) {
				for (int i = 0; i < deliveryTempIndex; i++) {
					scheduleList.add(scheduleCell.get(i));
				}
			}
			for (Vector<String> vector : addlist) {
				scheduleList.add(vector);

			}

			scheduleCell.removeAllElements();
			for (Vector<String> schedule : scheduleList) {
				scheduleCell.add(schedule);

			}
			// deliveryIndex moves to the delivery row found above, so setCellEdited and
			// setDataList treat the rows after it as detail.
			deliveryIndex = deliveryTempIndex;

			// reCalculateFlag makes the next setDataList trim trailing all-zero rows and makes
			// copyCell format interest and totals by each row's currency when curFlag is set.
			reCalculateFlag = true;
			reflectionInterestFlag = false;

			// 状態(INSERT DELETE UPDATE)
			setCellEdited();

			// 再表示
			dialogSchedule.initTable();
			setDataList(copyCell(scheduleCell, 0));

		} catch (Exception e) {
			errorHandler(dialogSchedule, e);
		}
	}

	/**
	 * 明細リストを表示用のベクタリストに変換
	 * @param list
	 * @return Vector
	 */
	protected Vector<Vector<String>> getVectorList(List<LoanDetail> list) {
		// Converts each LoanDetail to an 18-slot display row, keeping list order.
		Vector vector = new Vector();

		for (LoanDetail detail : list) {
			Vector<String> colum = getVectorList(detail);
			vector.add(colum);

		}
		return vector;
	}

    /**
     * Returns the amount of the last loanAmountCell entry whose event matches, or 0 when none
     * does.
     */
    public double getLoanAmount(String eventID) {
        double loanamount = 0;
        for (int r = 0; r < loanAmountCell.size(); r++) {
            if (eventID.equals(loanAmountCell.get(r).get(0).toString())) {
                loanamount = Double.parseDouble(loanAmountCell.get(r).get(1).toString());
            }
        }
        return loanamount;
    }

    /**
     * Unrounded simple interest as text; strRate must parse as a number. E.g. 200,000 at rate
     * "2.5" for 36 days on 360 gives "500.0".
     */
    public String calculate(double amount, String strRate, int days) {

        String strInterest = "";

        strInterest = String.valueOf(amount * (Double.parseDouble(strRate) / 100) * days / baseDays);

        return strInterest;

    }

    /**
     * Recomputes interest and totals from row to the end; row must be at least 1 because every row
     * reads the one before it.
     */
    public void calculate(int row) throws ParseException {
        Vector<String> Colum;
        Vector<String> Colum1;
        Vector<String> Colum2;
        double remAmount = 0;
        double interAmount = 0;
        double payInterest = 0;
        double totalAmount = 0;
        long days = 0;
        double tempRate = 0;
        double tempChgRate = 0;
        // The dialog's rate field is the starting conversion rate; it is replaced by a row's slot
        // 7 rate where one is set.
        if (!Util.isNullOrEmpty(dialogSchedule.numRate.getValue())) {
            tempChgRate = Double.parseDouble(dialogSchedule.numRate.getValue());
        }

        Colum = new Vector();
        Colum1 = new Vector();
        Colum2 = new Vector();

        Colum.setSize(18);
        Colum = scheduleCell.elementAt(row - 1);
        String curCode = "";
        if (Colum.elementAt(3).equals("$")) {
            curCode = USD;
        } else if (Colum.elementAt(3).equals("\uffe5")) {
            curCode = JPY;
        }

        // Rule-based repayment (method 0) path.
        if (repaymentMethod == 0) {
            Colum1 = new Vector();
            Colum2 = new Vector();
            for (int r = row; r < scheduleCell.size(); r++) {
                remAmount = 0;
                interAmount = 0;
                Colum1 = new Vector();
                Colum2 = new Vector();
                Colum1.setSize(18);
                Colum2.setSize(18);

                Colum1 = scheduleCell.elementAt(r - 1);
                Colum2 = scheduleCell.elementAt(r);

                // Rows with no loan amount, no payment and no interest start are skipped, and so
                // are rows added by addRow.
                if ((Util.isNullOrEmpty(Colum2.get(4)) && Util.isNullOrEmpty(Colum2.get(5)) && Util.isNullOrEmpty(Colum2
                    .get(10)))
                    || Colum2.get(15).equals("ADD")) {
                    continue;
                }
                if (!Util.isNullOrEmpty(Colum2.elementAt(9))) {
                    tempRate = Double.parseDouble(stringFormat(Colum2.elementAt(9)));
                }
                // Except on the last row, the next row's slot 7 rate, when set, becomes the
                // conversion rate.
                if (r != scheduleCell.size() - 1) {
                    if (!Util.isNullOrEmpty((String) (scheduleCell.get(r + 1)).get(7))) {
                        tempChgRate = Double.parseDouble((String) (scheduleCell.get(r + 1)).get(7));
                    }
                }
                // The balance comes from the previous row's slot 8 and is converted when the
                // currency changes: from "$" with kind "0" (divide), otherwise with kind "1"
                // (multiply).
                remAmount = Double.parseDouble(stringFormat(Colum1.elementAt(8)));
                if (!Colum2.get(3).equals(Colum1.elementAt(3))) {
                    if (Colum1.elementAt(3).equals("$")) {
                        remAmount = Double.parseDouble(convertCur("0", remAmount, tempChgRate));
                    } else {
                        remAmount = Double.parseDouble(convertCur("1", remAmount, tempChgRate));
                    }
                }

                // Number of days between the start date (column 10) and the end date (column 11)
                if (!Util.isNullOrEmpty(Colum2.elementAt(11)) && !Util.isNullOrEmpty(Colum2.elementAt(10))) {
                    days = (DateUtil.toYMDDate(Colum2.elementAt(11)).getTime()
                        - DateUtil.toYMDDate(Colum2.elementAt(10)).getTime()) / (1000 * 60 * 60 * 24);
                }
                if (Colum2.elementAt(3).equals("$")) {
                    curCode = USD;
                } else if (Colum2.elementAt(3).equals("\uffe5")) {
                    curCode = JPY;
                }
                // The last row repays the whole balance: payment equals balance, balances become
                // 0, and interest is charged only in arrears, e.g. 300,000 at 2% for 30 days on
                // 360 gives 500 and a total of 300,500.
                if (r == scheduleCell.size() - 1) {
                    totalAmount = remAmount;
                    Colum2.setElementAt(dblToString(curCode, remAmount), 5);
                    Colum2.setElementAt("0", 6);
                    Colum2.setElementAt("0", 8);
                    if (rateKbn == 1) {
                        interAmount = getInterestCalculate(remAmount, days, tempRate);
                        interAmount = setAmountfraction(curCode, interAmount);
                    }

                    Colum2.setElementAt(dblToString(curCode, interAmount), 13);
                    Colum2.setElementAt(dblToString(curCode, totalAmount + interAmount), 14);
                    Colum2.setElementAt(dblToString(curCode, remAmount), 16);
                } else {
                    // With a payment, in advance the interest is on the balance less this row's
                    // payment, in arrears on the full balance; the total is slot 16 plus interest,
                    // rounded.
                    if (!Util.isNullOrEmpty(Colum2.elementAt(5))) {
                        if (rateKbn == 0) {
                            interAmount = getInterestCalculate(remAmount - StringTodouble(Colum2.elementAt(5)),
                                days,
                                tempRate);
                            interAmount = setAmountfraction(curCode, interAmount);
                        } else {
                            interAmount = getInterestCalculate(remAmount, days, tempRate);
                            interAmount = setAmountfraction(curCode, interAmount);
                        }

                        totalAmount = Double.parseDouble(Colum2.elementAt(16)) + interAmount;
                        totalAmount = setAmountfraction(curCode, totalAmount);
                    } else {
                        // A row without a payment totals its interest alone.
                        interAmount = getInterestCalculate(remAmount, days, tempRate);
                        interAmount = setAmountfraction(curCode, interAmount);
                        totalAmount = interAmount;
                    }
                    if (!Util.isNullOrEmpty(Colum1.elementAt(16))) {
                        remAmount = remAmount - StringTodouble(Colum2.elementAt(16));
                    }

                    Colum2.setElementAt(dblToString(curCode, interAmount), 13);
                    Colum2.setElementAt(dblToString(curCode, totalAmount), 14);
                }
                scheduleCell.setElementAt(Colum2, r);
            }

        } else {
            // Annuity path: every row not added by addRow is reworked from the previous row's slot
            // 8 balance.
            totalAmount = 0;
            double repAmount = 0;

            for (int r = row; r < scheduleCell.size(); r++) {

                Colum = new Vector();
                Colum1 = new Vector();

                Colum.setSize(18);

                Colum = scheduleCell.elementAt(r);
                Colum1 = scheduleCell.elementAt(r - 1);
                repAmount = 0;
                totalAmount = 0;
                payInterest = 0;
                interAmount = 0;
                remAmount = 0;
                days = 0;

                if (Colum.get(15).equals("ADD")) {
                    continue;
                }
                if (Colum.elementAt(3).equals("$")) {
                    curCode = USD;
                } else if (Colum.elementAt(3).equals("\uffe5")) {
                    curCode = JPY;
                }
                if (!Util.isNullOrEmpty(Colum.elementAt(9))) {
                    tempRate = Double.parseDouble(Colum.elementAt(9));
                }
                if (!Util.isNullOrEmpty(Colum.elementAt(7))) {
                    tempChgRate = Double.parseDouble(stringFormat(Colum.elementAt(7)));
                }
                remAmount = Double.parseDouble(stringFormat(Colum1.elementAt(8)));
                if (!Colum.get(3).equals(Colum1.elementAt(3))) {
                    if (Colum1.elementAt(3).equals("$")) {
                        remAmount = Double.parseDouble(convertCur("0", remAmount, tempChgRate));
                    } else {
                        remAmount = Double.parseDouble(convertCur("1", remAmount, tempChgRate));
                    }
                }
                // The last row repays the whole balance with rounded interest, and its total is
                // balance plus interest.
                if (r == scheduleCell.size() - 1) {
                    Colum.setElementAt(dblToString(curCode, remAmount), 5);
                    Colum.setElementAt(dblToString(curCode, remAmount), 16);
                    Colum.setElementAt("0", 6);
                    Colum.setElementAt("0", 8);

                    if (!Util.isNullOrEmpty(Colum.elementAt(11)) && !Util.isNullOrEmpty(Colum.elementAt(10))) {
                        days = (DateUtil.toYMDDate(Colum.elementAt(11)).getTime()
                            - DateUtil.toYMDDate(Colum.elementAt(10)).getTime()) / (1000 * 60 * 60 * 24);
                    }

                    payInterest = getInterestCalculate(remAmount, days, tempRate);
                    payInterest = setAmountfraction(curCode, payInterest);
                    Colum.setElementAt(dblToString(curCode, payInterest), 13);
                    totalAmount = remAmount + payInterest;
                    Colum.setElementAt(dblToString(curCode, totalAmount), 14);

                } else {
                    // Other rows show unrounded interest on the full balance; the total adds the
                    // slot 16 payment when both payment slots are filled, otherwise it is the
                    // interest alone.
                    if (!Util.isNullOrEmpty(Colum.elementAt(11)) && !Util.isNullOrEmpty(Colum.elementAt(10))) {
                        days = (DateUtil.toYMDDate(Colum.elementAt(11)).getTime()
                            - DateUtil.toYMDDate(Colum.elementAt(10)).getTime()) / (1000 * 60 * 60 * 24);
                    }
                    interAmount = getTermInterestCalculate(remAmount, days, tempRate);
                    interAmount = setAmountfraction(curCode, interAmount);
                    payInterest = getInterestCalculate(remAmount, days, tempRate);
                    repAmount = Double.parseDouble(Colum.get(16));
                    if (Util.isNullOrEmpty(Colum.elementAt(5)) || Util.isNullOrEmpty(Colum.elementAt(16))) {
                        Colum.setElementAt(dblToString(curCode, payInterest), 13);
                        Colum.setElementAt(dblToString(curCode, payInterest), 14);
                    } else {
                        Colum.setElementAt(dblToString(curCode, payInterest), 13);
                        totalAmount = repAmount + payInterest;
                        Colum.setElementAt(dblToString(curCode, totalAmount), 14);
                    }
                }
                scheduleCell.setElementAt(Colum, r);
            }
        }
    }

    /**
     * After a payment edit at row, recomputes that row's balances and the next row's from the
     * previous row's slot 8, converting between currencies with the row's slot 7 rate and keeping
     * slot 6 in baseCur.
     */
    public void calculate2(int row, String str) {
        Vector<String> Colum;
        Vector<String> Colum1;
        Colum = new Vector();
        Colum.setSize(18);
        Colum = scheduleCell.elementAt(row - 1);

        double remAmount = 0;
        double interAmount = 0;
        double tempChgRate = 0;
        if (!Util.isNullOrEmpty(dialogSchedule.numRate.getValue())) {
            tempChgRate = Double.parseDouble(dialogSchedule.numRate.getValue());
        }
        String curCode = "";
        // Nothing is done when row is the last row.
        if (row != scheduleCell.size() - 1) {

            // The balance is taken only for rows after the delivery row; for earlier rows it
            // starts from 0.
            if (row >= deliveryIndex + 1) {
                remAmount = Double.parseDouble(Colum.elementAt(8).replace(",", ""));
                if (!Util.isNullOrEmpty((String) (scheduleCell.elementAt(row)).get(7))) {
                    tempChgRate = Double.parseDouble((String) (scheduleCell.elementAt(row)).get(7));
                }
                if (!scheduleCell.elementAt(row - 1).get(3).equals(
                    scheduleCell.elementAt(row).get(3))) {
                    if (scheduleCell.elementAt(row).get(3).equals("$")) {
                        remAmount = Double.parseDouble(convertCur("1", remAmount, tempChgRate));
                    } else {
                        remAmount = Double.parseDouble(convertCur("0", remAmount, tempChgRate));
                    }
                }
            }

            Colum = new Vector();

            Colum = scheduleCell.elementAt(row);
            if (Colum.elementAt(3).equals("$")) {
                curCode = USD;
            } else if (Colum.elementAt(3).equals("\uffe5")) {
                curCode = JPY;
            }
            // The payment str is taken off the balance, e.g. 500,000 less a payment of 50,000
            // leaves 450,000 in slot 8.
            remAmount = remAmount - Double.parseDouble(str);
            if (!Util.isNullOrEmpty((String) (scheduleCell.elementAt(row)).get(7))) {
                tempChgRate = Double.parseDouble((String) (scheduleCell.elementAt(row)).get(7));
            }
            // Slot 6 stays in baseCur: a row in the other currency converts its balance back with
            // kind "1" when baseCur is "$" and "0" otherwise.
            if (!Colum.get(3).equals(baseCur)) {
                if (baseCur.equals("$")) {
                    Colum.setElementAt(dblToString(USD, Double.parseDouble(convertCur("1", remAmount, tempChgRate))), 6);
                } else {
                    Colum.setElementAt(dblToString(JPY, Double.parseDouble(convertCur("0", remAmount, tempChgRate))), 6);
                }

            } else {
                Colum.setElementAt(dblToString(curCode, remAmount), 6);
            }
            Colum.setElementAt(dblToString(curCode, remAmount), 8);
            Colum.setElementAt(str, 16);
            Colum.setElementAt(str, 5);
            Colum.setElementAt(dblToString(curCode, Double.parseDouble(str) + Double.parseDouble(Colum.get(13))),
                14);
            scheduleCell.setElementAt(Colum, row);

            // The next row is reworked from this row's new balance, converted when its currency
            // differs.
            Colum1 = scheduleCell.elementAt(row + 1);

            if (!Util.isNullOrEmpty(Colum1.elementAt(7))) {
                tempChgRate = Double.parseDouble(stringFormat(Colum1.elementAt(7)));
            }
            if (Colum1.elementAt(3).equals("$")) {
                curCode = USD;
            } else {
                curCode = JPY;
            }
            if (!Colum1.get(3).equals(Colum.get(3))) {
                if (Colum1.get(3).equals("$")) {
                    remAmount = Double.parseDouble(convertCur("1", remAmount, tempChgRate));
                } else {
                    remAmount = Double.parseDouble(convertCur("0", remAmount, tempChgRate));
                }
            }
            // The converted balance is rounded through dblToString's format before the next row's
            // slot 16 payment is taken off.
            remAmount = Double.parseDouble(dblToString(curCode, remAmount));
            remAmount = remAmount - Double.parseDouble(Colum1.get(16));
            if (!Colum1.elementAt(3).equals(baseCur)) {
                if (baseCur.equals("$")) {
                    Colum1.setElementAt(dblToString(USD, Double.parseDouble(convertCur("1", remAmount, tempChgRate))),
                        6);
                } else {
                    Colum1.setElementAt(dblToString(JPY, Double.parseDouble(convertCur("0", remAmount, tempChgRate))),
                        6);
                }

            } else {
                Colum1.setElementAt(dblToString(curCode, remAmount), 6);
            }
            if (!Colum1.elementAt(3).equals(baseCur)) {
                if (baseCur.equals("$")) {
                    Colum1.setElementAt(dblToString(curCode, Double.parseDouble(convertCur("0", Double.parseDouble(Colum1
                        .get(6)), tempChgRate))), 8);
                } else {
                    Colum1.setElementAt(dblToString(curCode, Double.parseDouble(convertCur("1", Double.parseDouble(Colum1
                        .get(6)), tempChgRate))), 8);
                }

            } else {
                Colum1.setElementAt(dblToString(curCode, remAmount), 8);
            }
            // The next row's total becomes its payment plus its existing interest, or the interest
            // alone when it has no payment.
            interAmount = StringTodouble(Colum1.get(13));
            if (!Util.isNullOrEmpty(Colum1.get(16))) {
                Colum1.setElementAt(dblToString(curCode, Double.parseDouble(Colum1.get(16)) + interAmount),
                    14);
            } else {
                Colum1.setElementAt(dblToString(curCode, interAmount), 14);
            }

            scheduleCell.setElementAt(Colum1, row + 1);
        }
    }

    /**
     * Rolls balances forward from row to the end: each non-last row takes its slot 16 payment,
     * when slot 5 is set, off the previous row's slot 8 balance after any currency conversion.
     */
    public void reCalculateBalance(int row) {

        Vector<String> Colum1;
        Vector<String> Colum2;
        double remAmount = 0;
        double tempChgRate = 0;
        double repAmount = 0;
        String curCode = "";

        for (int r = row; r < scheduleCell.size(); r++) {
            Colum1 = new Vector();
            Colum2 = new Vector();
            Colum1 = scheduleCell.elementAt(r - 1);
            Colum2 = scheduleCell.elementAt(r);

            // The dialog's rate field is read again for every row and replaced by the row's own
            // slot 7 rate when set.
            if (!Util.isNullOrEmpty(dialogSchedule.numRate.getValue())) {
                tempChgRate = Double.parseDouble(dialogSchedule.numRate.getValue());
            }
            if (Colum2.elementAt(3).equals("$")) {
                curCode = USD;
            } else if (Colum2.elementAt(3).equals("\uffe5")) {
                curCode = JPY;
            }

            if (r != scheduleCell.size() - 1) {
                remAmount = Double.parseDouble(Colum1.elementAt(8).replace(",", ""));
                if (!Util.isNullOrEmpty((String) (scheduleCell.elementAt(r)).get(7))) {
                    tempChgRate = Double.parseDouble((String) (scheduleCell.elementAt(r)).get(7));
                }
                if (!scheduleCell.elementAt(r - 1).get(3).equals(
                    scheduleCell.elementAt(r).get(3))) {
                    if (scheduleCell.elementAt(r).get(3).equals("$")) {
                        remAmount = Double.parseDouble(convertCur("1", remAmount, tempChgRate));
                    } else {
                        remAmount = Double.parseDouble(convertCur("0", remAmount, tempChgRate));
                    }
                }
                repAmount = 0;
                if (!Util.isNullOrEmpty(Colum2.get(5))) {
                    repAmount = Double.parseDouble(Colum2.get(16));
                }
                remAmount = remAmount - repAmount;
                if (!Colum2.get(3).equals(baseCur)) {
                    if (baseCur.equals("$")) {
                        Colum2.setElementAt(dblToString(USD, Double.parseDouble(convertCur("1", remAmount, tempChgRate))), 6);
                    } else {
                        Colum2.setElementAt(dblToString(JPY, Double.parseDouble(convertCur("0", remAmount, tempChgRate))), 6);
                    }

                } else {
                    Colum2.setElementAt(dblToString(curCode, remAmount), 6);
                }
                Colum2.setElementAt(dblToString(curCode, remAmount), 8);
                scheduleCell.setElementAt(Colum2, r);
            } else {

                // The last row's payment becomes the whole remaining balance, in baseCur when its
                // currency differs.
                Colum1 = scheduleCell.elementAt(r - 1);
                Colum2 = scheduleCell.elementAt(r);
                remAmount = Double.parseDouble(Colum1.elementAt(8).replace(",", ""));
                if (!Util.isNullOrEmpty((String) (scheduleCell.elementAt(r)).get(7))) {
                    tempChgRate = Double.parseDouble((String) (scheduleCell.elementAt(r)).get(7));
                }
                if (!scheduleCell.elementAt(r - 1).get(3).equals(
                    scheduleCell.elementAt(r).get(3))) {
                    if (scheduleCell.elementAt(r).get(3).equals("$")) {
                        remAmount = Double.parseDouble(convertCur("1", remAmount, tempChgRate));
                    } else {
                        remAmount = Double.parseDouble(convertCur("0", remAmount, tempChgRate));
                    }
                }
                if (!Colum2.get(3).equals(baseCur)) {
                    if (baseCur.equals("$")) {
                        Colum2.setElementAt(dblToString(USD, Double.parseDouble(convertCur("1", remAmount, tempChgRate))),
                            5);
                        Colum2.setElementAt(dblToString(USD, Double.parseDouble(convertCur("1", remAmount, tempChgRate))),
                            16);
                    } else {
                        Colum2.setElementAt(dblToString(JPY, Double.parseDouble(convertCur("0", remAmount, tempChgRate))),
                            5);
                        Colum2.setElementAt(dblToString(JPY, Double.parseDouble(convertCur("0", remAmount, tempChgRate))),
                            16);
                    }
                } else {
                    Colum2.setElementAt(dblToString(curCode, remAmount), 5);
                    Colum2.setElementAt(dblToString(curCode, remAmount), 16);
                }
                scheduleCell.setElementAt(Colum2, r);
            }
        }
        // A start row at or past the end reworks only the last row's payment from the row before
        // it, which needs at least two rows.
        if (row >= (scheduleCell.size())) {

            Colum1 = scheduleCell.elementAt(scheduleCell.size() - 2);
            Colum2 = scheduleCell.elementAt(scheduleCell.size() - 1);
            remAmount = Double.parseDouble(Colum1.elementAt(8).replace(",", ""));
            if (!Util.isNullOrEmpty((String) (scheduleCell.elementAt(scheduleCell.size() - 1)).get(7))) {
                tempChgRate = Double.parseDouble((String) (scheduleCell.elementAt(scheduleCell.size() - 1))
                    .get(7));
            }
            if (!scheduleCell.elementAt(scheduleCell.size() - 2).get(3).equals(
                scheduleCell.elementAt(scheduleCell.size() - 1).get(3))) {
                if (scheduleCell.elementAt(scheduleCell.size() - 1).get(3).equals("$")) {
                    remAmount = Double.parseDouble(convertCur("1", remAmount, tempChgRate));
                } else {
                    remAmount = Double.parseDouble(convertCur("0", remAmount, tempChgRate));
                }
            }
            if (!Colum2.get(3).equals(baseCur)) {
                if (baseCur.equals("$")) {
                    Colum2
                        .setElementAt(dblToString(USD, Double.parseDouble(convertCur("1", remAmount, tempChgRate))), 5);
                    Colum2.setElementAt(dblToString(USD, Double.parseDouble(convertCur("1", remAmount, tempChgRate))),
                        16);
                } else {
                    Colum2
                        .setElementAt(dblToString(JPY, Double.parseDouble(convertCur("0", remAmount, tempChgRate))), 5);
                    Colum2.setElementAt(dblToString(JPY, Double.parseDouble(convertCur("0", remAmount, tempChgRate))),
                        16);
                }
            } else {
                Colum2.setElementAt(dblToString(curCode, remAmount), 5);
                Colum2.setElementAt(dblToString(curCode, remAmount), 16);
            }
            scheduleCell.setElementAt(Colum2, scheduleCell.size() - 1);
        }

    }

    /**
     * 月末日を取得する<br>
     * 
     * @param paymentDate 支払日
     * @return 月末日
     */
    protected Date getMonthEnd(Date paymentDate) {
        // 月末日
        int lDay = DateUtil.getLastDay(DateUtil.getYear(paymentDate), DateUtil.getMonth(paymentDate));
        // YYYYMMDD形式に支払日を変換する
        String ymd8 = DateUtil.toYMDString(paymentDate);

        // lastDay
        ymd8 = ymd8.substring(0, 8) + String.valueOf(lDay);
        // Builds the month end by replacing the day part of the formatted date, e.g. 2024/02/10
        // gives 2024/02/29; a parse failure prints a trace and returns the date unchanged.
        try {
            paymentDate = DateUtil.toYMDDate(ymd8);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return paymentDate;
    }

    /**
     * ダイアログから要素を取得<br>
     * 
     * @return 取得結果：true／false
     */
    public boolean getElement() {
        // Reads all inputs from the loan and repayment dialogs through editCtrl into fields.
        // Returns false after a message when a required value is missing, or after a stack trace
        // on any exception.
        try {
            // 金額明細の取得
            TableDataModel model;

            // 通貨の取得
            if (editCtrl.dialogLoanCtrl.dialogLoan.ctrlCur.getComboBox().getSelectedIndex() == 0) {
                // Combo index 0 means "$" and anything else the yen sign; cur and baseCur start
                // equal.
                cur = "$";
                baseCur = "$";
            } else {
                cur = "\uffe5";
                baseCur = "\uffe5";
            }

            // LA日
            loanDateLA = editCtrl.dialogLoanCtrl.dialogLoan.dtDateOfLA.getValue();

            // 開始日・借入実行日
            loanDate = editCtrl.dialogLoanCtrl.dialogLoan.dtLoanDate.getValue();

            // モデルの取得
            model = editCtrl.dialogLoanCtrl.dialogLoan.ssDrawdown.getDataSource();

            Vector<String> Colum = new Vector<String>();

            loanAmountCell = new Vector<Vector>();
            Vector<String> loanAmountColum = new Vector<String>();

            // With balloon or purpose "3" only drawdown row 0 is read, as Others. Otherwise rows 0
            // to 4 each become a one-row holder (Contract 1 to 3, Keel, Launching) when both date
            // (column 2) and amount (column 3) are filled, rows past 5 become adjustments, and row
            // 5 is the delivery row. Each also adds an (event, amount) pair to loanAmountCell.
            if (editCtrl.dialogLoanCtrl.dialogLoan.chkBalloon.isSelected()
                || dialogSchedule.ctrlPurpose.getValue().equals("3")) {
                // バルーンの時は一番目のデータ
                // 用途が"3"の時も一番目のデータ

                // 空文字じゃなければ
                if (!Util.isNullOrEmpty(model.getTableDataItem(0, 2))
                    && !(Util.isNullOrEmpty(model.getTableDataItem(0, 3)))) {
                    othersCell = new Vector<Vector>();
                    Colum = new Vector<String>();

                    // バルーン・その他
                    loanAmountColum = new Vector<String>();
                    Colum.add(model.getTableDataItem(0, 0).toString());
                    Colum.add(model.getTableDataItem(0, 1).toString());
                    Colum.add(model.getTableDataItem(0, 2).toString());
                    Colum.add(stringFormat(model.getTableDataItem(0, 3).toString()));
                    othersCell.add(Colum);

                    loanAmountColum.add(model.getTableDataItem(0, 0).toString());
                    loanAmountColum.add(stringFormat(model.getTableDataItem(0, 3).toString()));
                    loanAmountCell.add(loanAmountColum);
                }
            } else {
                // Contract1
                // 空文字じゃなければ
                if (!Util.isNullOrEmpty(model.getTableDataItem(0, 2))
                    && !(Util.isNullOrEmpty(model.getTableDataItem(0, 3)))) {
                    contract1Cell = new Vector<Vector>();

                    Colum = new Vector<String>();

                    Colum.add(model.getTableDataItem(0, 0).toString());
                    Colum.add(model.getTableDataItem(0, 1).toString());
                    Colum.add(model.getTableDataItem(0, 2).toString());
                    Colum.add(stringFormat(model.getTableDataItem(0, 3).toString()));

                    contract1Cell.add(Colum);

                    loanAmountColum = new Vector<String>();

                    loanAmountColum.add(model.getTableDataItem(0, 0).toString());
                    loanAmountColum.add(stringFormat(model.getTableDataItem(0, 3).toString()));

                    loanAmountCell.add(loanAmountColum);
                }

                // Contract2
                // 空文字じゃなければ
                if (!Util.isNullOrEmpty(model.getTableDataItem(1, 2))
                    && !(Util.isNullOrEmpty(model.getTableDataItem(1, 3)))) {
                    contract2Cell = new Vector<Vector>();

                    Colum = new Vector<String>();

                    Colum.add(model.getTableDataItem(1, 0).toString());
                    Colum.add(model.getTableDataItem(1, 1).toString());
                    Colum.add(model.getTableDataItem(1, 2).toString());
                    Colum.add(stringFormat(model.getTableDataItem(1, 3).toString()));

                    contract2Cell.add(Colum);

                    loanAmountColum = new Vector<String>();

                    loanAmountColum.add(model.getTableDataItem(1, 0).toString());
                    loanAmountColum.add(stringFormat(model.getTableDataItem(1, 3).toString()));

                    loanAmountCell.add(loanAmountColum);
                }

                // Contract3
                // 空文字じゃなければ
                if (!Util.isNullOrEmpty(model.getTableDataItem(2, 2))
                    && !(Util.isNullOrEmpty(model.getTableDataItem(2, 3)))) {
                    contract3Cell = new Vector<Vector>();

                    Colum = new Vector<String>();

                    Colum.add(model.getTableDataItem(2, 0).toString());
                    Colum.add(model.getTableDataItem(2, 1).toString());
                    Colum.add(model.getTableDataItem(2, 2).toString());
                    Colum.add(stringFormat(model.getTableDataItem(2, 3).toString()));

                    contract3Cell.add(Colum);

                    loanAmountColum = new Vector<String>();

                    loanAmountColum.add(model.getTableDataItem(2, 0).toString());
                    loanAmountColum.add(stringFormat(model.getTableDataItem(2, 3).toString()));

                    loanAmountCell.add(loanAmountColum);
                }

                // Keel
                // 空文字じゃなければ
                if (!Util.isNullOrEmpty(model.getTableDataItem(3, 2))
                    && !(Util.isNullOrEmpty(model.getTableDataItem(3, 3)))) {
                    keelCell = new Vector<Vector>();

                    Colum = new Vector<String>();

                    Colum.add(model.getTableDataItem(3, 0).toString());
                    Colum.add(model.getTableDataItem(3, 1).toString());
                    Colum.add(model.getTableDataItem(3, 2).toString());
                    Colum.add(stringFormat(model.getTableDataItem(3, 3).toString()));

                    keelCell.add(Colum);

                    loanAmountColum = new Vector<String>();

                    loanAmountColum.add(model.getTableDataItem(3, 0).toString());
                    loanAmountColum.add(stringFormat(model.getTableDataItem(3, 3).toString()));

                    loanAmountCell.add(loanAmountColum);
                }

                // Launching
                // 空文字じゃなければ
                if (!Util.isNullOrEmpty(model.getTableDataItem(4, 2))
                    && !(Util.isNullOrEmpty(model.getTableDataItem(4, 3)))) {
                    launchingCell = new Vector<Vector>();

                    Colum = new Vector<String>();

                    Colum.add(model.getTableDataItem(4, 0).toString());
                    Colum.add(model.getTableDataItem(4, 1).toString());
                    Colum.add(model.getTableDataItem(4, 2).toString());
                    Colum.add(stringFormat(model.getTableDataItem(4, 3).toString()));

                    launchingCell.add(Colum);

                    loanAmountColum = new Vector<String>();

                    loanAmountColum.add(model.getTableDataItem(4, 0).toString());
                    loanAmountColum.add(stringFormat(model.getTableDataItem(4, 3).toString()));

                    loanAmountCell.add(loanAmountColum);
                }

                // その他の調整
                if (model.getNumRows() > 6) {
                    // Adjustment rows are taken without a check for empty cells; setBeforeDelivery
                    // later skips those without a date.
                    adjustmentCell = new Vector<Vector>();
                    for (int i = 6; i < model.getNumRows(); i++) {
                        Colum = new Vector<String>();

                        Colum.add(model.getTableDataItem(i, 0).toString());
                        Colum.add(model.getTableDataItem(i, 1).toString());
                        Colum.add(model.getTableDataItem(i, 2).toString());
                        Colum.add(stringFormat(model.getTableDataItem(i, 3).toString()));

                        adjustmentCell.add(Colum);

                        loanAmountColum = new Vector<String>();

                        loanAmountColum.add(model.getTableDataItem(i, 0).toString());
                        loanAmountColum.add(stringFormat(model.getTableDataItem(i, 3).toString()));

                        loanAmountCell.add(loanAmountColum);
                    }
                }

                // 納品
                // 空文字じゃなければ
                if (!Util.isNullOrEmpty(model.getTableDataItem(5, 2))
                    && !(Util.isNullOrEmpty(model.getTableDataItem(5, 3)))) {
                    deliveryCell = new Vector<Vector>();

                    Colum = new Vector<String>();

                    Colum.add(model.getTableDataItem(5, 0).toString());
                    Colum.add(model.getTableDataItem(5, 1).toString());
                    Colum.add(model.getTableDataItem(5, 2).toString());

                    // The delivery row's date becomes deliveryDate, which bounds the interest rows
                    // of every earlier event.
                    deliveryDate = DateUtil.toYMDDate(model.getTableDataItem(5, 2).toString());

                    Colum.add(stringFormat(model.getTableDataItem(5, 3).toString()));

                    deliveryCell.add(Colum);

                    loanAmountColum = new Vector<String>();

                    loanAmountColum.add(model.getTableDataItem(5, 0).toString());
                    loanAmountColum.add(stringFormat(model.getTableDataItem(5, 3).toString()));

                    loanAmountCell.add(loanAmountColum);
                }

            }

            // 元金返済方法
            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoOriginalPrincipalSame.isSelected()
                || editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoEtcOriginalPrincipalSame.isSelected()
                || editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoEtc.isSelected()) {
                // The principal-equal kinds and the other kind give method 0; the interest-equal
                // kinds give method 1 and need a repayment count; nothing selected gives 0.
                repaymentMethod = 0;
            } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoOriginalInterestSame.isSelected()
                || editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoEtcOriginalInterestSame.isSelected()) {
                repaymentMethod = 1;

                // Method 1 without a repayment count stops with a message, since the instalment
                // formula needs that count.
                if (Util.isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.numNoOfRepayment.getValue())) {
                    showMessage(dialogSchedule, "I00002", new Object[] { "C01431" });
                    return false;
                } else {
                    repaymentCount =
                        Integer.parseInt(editCtrl.dialogRepaymentCtrl.dialogRepayment.numNoOfRepayment.getValue());
                }
            } else {
                repaymentMethod = 0;
            }

            // バルーン金額
            if (!Util.isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.numBalloonAmount.getValue())) {
                // An empty balloon field keeps the previous balloonAmount.
                balloonAmount =
                    Double.parseDouble(editCtrl.dialogRepaymentCtrl.dialogRepayment.numBalloonAmount.getValue());
            }

            // 元金返済開始日
            repaymentStart = editCtrl.dialogRepaymentCtrl.dialogRepayment.dtRepaymentStart.getValue();

            // 元金返済周期
            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.ctrlRepaymentCycle.getComboBox().getSelectedIndex() == 1) {
                // 3 : 三か月
                repaymentCycle = 3;
            } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.ctrlRepaymentCycle.getComboBox().getSelectedIndex() == 0) {
                // 1 : 一か月
                repaymentCycle = 1;
            } else {
                // Combo index 0 means a one-month cycle; index 1 and any other index give three
                // months.
                repaymentCycle = 3;
            }

            // モデルの取得
            model = editCtrl.dialogRepaymentCtrl.dialogRepayment.ssRefundInfo.getDataSource();

            // 返済金額設定
            repayMentInfo = new Vector<Vector>();
            // Each refund row is stored as (amount without commas, term end text), the layout
            // repaymentDetailsAddition and getloanParam read.
            for (int i = 0; i < model.getNumRows(); i++) {
                Colum = new Vector<String>();

                Colum.add(stringFormat(model.getTableDataItem(i, 0).toString()));
                Colum.add(model.getTableDataItem(i, 1).toString());

                repayMentInfo.add(Colum);
            }

            // 利息変動方法
            if (Util.isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.numRate.getValue())) {
                // A rate is required in every case.
                showMessage(dialogSchedule, "I00002", new Object[] { "C01455" });
                return false;
            } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoFix.isSelected()) {
                // 固定
                rateType = 1;
                // Fixed rate: rate is the typed value and rateType 1, so getCurrentRate returns
                // baseInputRate without asking the servlet.
                rate = Double.parseDouble(editCtrl.dialogRepaymentCtrl.dialogRepayment.numRate.getValue());
            } else {
                // 変動
                rateType = 0;

                // Floating: rate is the base plus the spread when one is given, e.g. 0.5 + 1.25 =
                // 1.75; BankRateKbn picks "02", "03" or "04" from the reference-rate radios, "04"
                // when neither of the first two is selected.
                if (!Util.isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.numRatePlus.getValue())) {
                    rate =
                        Double.parseDouble(editCtrl.dialogRepaymentCtrl.dialogRepayment.numRate.getValue())
                            + Double.parseDouble(editCtrl.dialogRepaymentCtrl.dialogRepayment.numRatePlus.getValue());
                } else {
                    rate = Double.parseDouble(editCtrl.dialogRepaymentCtrl.dialogRepayment.numRate.getValue());
                }

                if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoLibor.isSelected()) {
                    BankRateKbn = "02";
                } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoTibor.isSelected()) {
                    BankRateKbn = "03";
                } else {
                    BankRateKbn = "04";
                }

            }

            // ベースレート
            baseInputRate = Double.parseDouble(editCtrl.dialogRepaymentCtrl.dialogRepayment.numRate.getValue());

            // 利息支払周期
            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.ctrlInterestCycle.getComboBox().getSelectedIndex() == 1) {
                // 3 : 三か月
                interestRepaymentCycle = 3;
            } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.ctrlInterestCycle.getComboBox().getSelectedIndex() == 0) {
                // 1 : 一か月
                interestRepaymentCycle = 1;
            } else {
                // The interest cycle uses the same mapping as the repayment cycle: index 0 one
                // month, anything else three.
                interestRepaymentCycle = 3;
            }

            // 利息支払開始日
            if (Util.isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.dtInterestPaymentStart.getValue())) {
                // A missing interest start stops with a message.
                showMessage(dialogSchedule, "I00002", new Object[] { "C01407" });
                return false;
            } else {
                interestRepaymentStart = editCtrl.dialogRepaymentCtrl.dialogRepayment.dtInterestPaymentStart.getValue();
            }

            // 利息計算区分(先払・後払)
            // 0-先払ラジオボタン選択時、1-後払ラジオボタン選択時
            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoPayFirst.isSelected()) {
                // Pay-first gives rateKbn 0, pay-later 1, and neither gives 0.
                rateKbn = 0;
            } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoPayLater.isSelected()) {
                rateKbn = 1;
            } else {
                rateKbn = 0;
            }

            // 端数処理区分
            // 選択した値に応じて値を取得
            // 0-切捨て、1-切上げ、2-四捨五入

            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoRoundDown.isSelected()) {
                // 切捨て
                fraction_Kbn = 0;
            } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoRoundUp.isSelected()) {
                // 切上げ
                fraction_Kbn = 1;
            } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoHalfAdjust.isSelected()) {
                // 四捨五入
                fraction_Kbn = 2;
            } else {
                // 切捨て
                fraction_Kbn = 0;
            }

            // 日数区分
            // 360 -360日ラジオボタン選択時、 365 -365日ラジオボタン選択時

            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoDays360.isSelected()) {
                // 360
                baseDays = 360;
                // The rounding kind fraction_Kbn, set above, is 0 truncate, 1 round up or 2 half
                // adjust, truncate by default, and setAmountfraction applies it. Every path
                // reaching the day-count choice returns true; baseDays is 365 only when that radio
                // is selected.
                return true;
            } else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoDays365.isSelected()) {
                // 365
                baseDays = 365;
                return true;
            } else {
                // 既定値
                baseDays = 360;
                return true;
            }

        } catch (Exception ex) {
            // Any exception, e.g. an unparsable number or date, prints a trace and returns false
            // without a message.
            ex.printStackTrace();
            return false;
        }

    }

    /**
     * 日付の入力チェック
     * 
     * @return true：入力チェックを通過した false：チェック通過しないこと。
     */
    public boolean checkDate() {
        // Checks in order, stopping at the first failure with a message: loan date and LA date
        // present, loan date not before the LA date, interest start present and not before the
        // loan date.
        try {
            if (Util.isNullOrEmpty(editCtrl.dialogLoanCtrl.dialogLoan.dtLoanDate.getValue())) {
                showMessage(dialogSchedule, "I00002", new Object[] { "C01420" });
                return false;
            }

            if (Util.isNullOrEmpty(editCtrl.dialogLoanCtrl.dialogLoan.dtDateOfLA.getValue())) {
                showMessage(dialogSchedule, "I00002", new Object[] { "C01376" });
                return false;
            }

            if (editCtrl.dialogLoanCtrl.dialogLoan.dtLoanDate.getValue().before(
                editCtrl.dialogLoanCtrl.dialogLoan.dtDateOfLA.getValue())) {
                showMessage(dialogSchedule, "W00149", new Object[] { "", "C01376", "C01420" });
                return false;
            }

            if (Util.isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.dtInterestPaymentStart.getValue())) {
                showMessage(dialogSchedule, "I00002", new Object[] { "C02209" });
                return false;
            }

            if (editCtrl.dialogLoanCtrl.dialogLoan.dtLoanDate.getValue().after(
                editCtrl.dialogRepaymentCtrl.dialogRepayment.dtInterestPaymentStart.getValue())) {
                showMessage(dialogSchedule,
                    "W00228",
                    new Object[] { "",
                            "C01420",
                            "C02209" });
                return false;
            }

            TableDataModel model = editCtrl.dialogLoanCtrl.dialogLoan.ssDrawdown.getDataSource();
            // Drawdown row 5's date is the delivery date that the other drawdown dates are
            // compared with.
            Date delDate = DateUtil.toYMDDate((String) model.getTableDataItem(5, 2));
            // Every filled date in column 2 is compared with the delivery date, when one is given.
            // The first filled date must also not be earlier than dtDateOfLA.
            boolean laChecked = false;
            for (int i = 0; i < model.getNumRows(); i++) {
                if (delDate != null && !Util.isNullOrEmpty(model.getTableDataItem(i, 2))) {
                    // Rows 0 to 4 may fall on the delivery date; rows after 5 must be strictly
                    // before it.
                    if (i < 5) {
                        if (!Util.isNullOrEmpty(model.getTableDataItem(i, 2))) {
                            if (DateUtil.toYMDDate((model.getTableDataItem(i, 2)).toString()).after(delDate)) {
                                showMessage(dialogSchedule,
                                    "W00157",
                                    new Object[] { String.valueOf(i + 1), "" });
                                return false;
                            }
                        }
                    } else if (i > 5) {
                        if (!Util.isNullOrEmpty(model.getTableDataItem(i, 2))) {
                            if (DateUtil.toYMDDate((model.getTableDataItem(i, 2)).toString()).after(delDate)
                                || DateUtil.toYMDDate((model.getTableDataItem(i, 2)).toString()).equals(delDate)) {
                                showMessage(dialogSchedule,
                                    "W00157",
                                    new Object[] { String.valueOf(i + 1), "" });
                                return false;
                            }
                        }
                    }
                }
                if (!laChecked && !Util.isNullOrEmpty(model.getTableDataItem(i, 2))) {
                    if (editCtrl.dialogLoanCtrl.dialogLoan.dtDateOfLA.getValue().after(
                        DateUtil.toYMDDate((model.getTableDataItem(i, 2)).toString()))) {
                        showMessage(dialogSchedule,
                            "W00149",
                            new Object[] { "", "C02206", "C01376" });
                        return false;
                    }
                    laChecked = true;
                }
            }

            if (Util.isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.dtRepaymentStart.getValue())) {
                showMessage(dialogSchedule, "I00002", new Object[] { "C01459" });
                return false;
            }

            // repMonthEnd and interMonthEnd record whether each start date is the last day of its
            // month: 2024/02/29 and 2023/02/28 are, 2024/02/28 is not.
            Date repStart = editCtrl.dialogRepaymentCtrl.dialogRepayment.dtRepaymentStart.getValue();
            Date interStart = editCtrl.dialogRepaymentCtrl.dialogRepayment.dtInterestPaymentStart.getValue();
            int repmentDay = Integer
                .parseInt(DateUtil.toYMDString(repStart).substring(8, 10));
            int repmentLastDay = DateUtil.getLastDay(DateUtil.getYear(repStart), DateUtil.getMonth(repStart));
            int interestDay = Integer
                .parseInt(DateUtil.toYMDString(interStart).substring(8, 10));
            int interestLastDay = DateUtil.getLastDay(DateUtil.getYear(interStart), DateUtil.getMonth(interStart));

            // Both flags are cleared here and set to true only for a month-end start date.
            repMonthEnd = false;
            interMonthEnd = false;
            if (repmentDay == repmentLastDay) {
                repMonthEnd = true;
            }

            if (interestDay == interestLastDay) {
                interMonthEnd = true;
            }

            // The repayment start must not be before the interest start.
            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.dtRepaymentStart.getValue().before(
                editCtrl.dialogRepaymentCtrl.dialogRepayment.dtInterestPaymentStart.getValue())) {
                showMessage(dialogSchedule,
                    "W00149",
                    new Object[] { "", "C02209", "C01459" });
                return false;
            }

            // For a three-month interest cycle with method 1, the interest start stepped by three
            // months must reach the repayment start's month; unless both are month ends, their
            // days of month must also match.
            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.ctrlInterestCycle.getComboBox().getSelectedIndex() == 1) {
                int repLastDay = DateUtil.getLastDay(DateUtil.getYear(repStart), DateUtil.getMonth(repStart));
                int repDay = Integer.parseInt(DateUtil.toYMDString(repStart).substring(8, 10));
                int interLastDay = DateUtil.getLastDay(DateUtil.getYear(interStart), DateUtil.getMonth(interStart));
                int interDay = Integer.parseInt(DateUtil.toYMDString(interStart).substring(8, 10));

                if (repLastDay == repDay && interLastDay == interDay) {
                    if (repaymentMethod != 0) {
                        String strInterStart = DateUtil.toYMDString(interStart);
                        String strRepStart = DateUtil.toYMDString(repStart);
                        // Only the year and month prefix is compared: interest start 2024/01/31
                        // steps to 2024/04 and 2024/07 and matches a repayment start in 2024/07,
                        // while one in 2024/06 fails.
                        while (strInterStart.substring(0, 8).compareTo(strRepStart.substring(0, 8)) < 0) {
                            interStart = DateUtil.addMonth(interStart, 3);
                            strInterStart = DateUtil.toYMDString(interStart);
                        }
                        if (!strInterStart.substring(0, 8).equals(strRepStart.substring(0, 8))) {
                            showMessage(dialogSchedule, "W00227", new Object[] { "", "C02203",
                                    "C02204" });
                            return false;
                        }
                    }
                } else {
                    // When the two dates are not both month ends, different days of month are
                    // rejected before the month stepping is tried.
                    if (repaymentMethod != 0) {
                        if (Util.isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.dtRepaymentStart.getValue())
                            || Util
                                .isNullOrEmpty(editCtrl.dialogRepaymentCtrl.dialogRepayment.dtInterestPaymentStart.getValue())) {
                            return false;
                        }

                        String strRepStartDD = DateUtil.toYMDString(editCtrl.dialogRepaymentCtrl.dialogRepayment.dtRepaymentStart.getValue());
                        String strIntStartDD = DateUtil.toYMDString(editCtrl.dialogRepaymentCtrl.dialogRepayment.dtInterestPaymentStart.getValue());

                        if (!strRepStartDD.substring(8, 10).equals(strIntStartDD.substring(8, 10))) {
                            showMessage(dialogSchedule, "W00148", new Object[] { "", "C02203",
                                    "C02204" });
                            return false;
                        } else {
                            String strInterStart = DateUtil.toYMDString(interStart);
                            String strRepStart = DateUtil.toYMDString(repStart);
                            while (strInterStart.substring(0, 8).compareTo(strRepStart.substring(0, 8)) < 0) {
                                interStart = DateUtil.addMonth(interStart, 3);
                                strInterStart = DateUtil.toYMDString(interStart);
                            }
                            if (!strInterStart.substring(0, 8).equals(strRepStart.substring(0, 8))) {
                                showMessage(dialogSchedule, "W00227", new Object[] { "", "C02203",
                                        "C02204" });
                                return false;
                            }
                        }
                    }
                }
            }

            // そんなスケジュールパターンが存在すれば
            if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoOriginalPrincipalSame.isSelected()
                || editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoEtcOriginalPrincipalSame.isSelected()
                || editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoEtc.isSelected()) {
                // 1回目返済日が各パターンの期間終了日より前であることをチェックする
                for (int i = 0; i < repayMentInfo.size(); i++) {
                    // For the rule-based kinds, repaymentStart must pass Util.isSmallerThenByYMD
                    // against every band's term end.
                    Vector<String> Colum = repayMentInfo.elementAt(i);
                    Date termEnd_ = DateUtil.toYMDDate(Colum.elementAt(1));
                    if (!Util.isSmallerThenByYMD(repaymentStart, termEnd_)) {
                        showMessage(dialogSchedule, "W00231", new Object[] { "C01474", "C01459" });
                        return false;
                    }

                }
            }
            return true;
        } catch (Exception e) {
            // Any exception ends the check with false and no message.
            return false;
        }
    }

    /**
     * 基軸通貨、振替通貨フォーマット変換(戻り値：String)
     * 
     * @param curCode 通貨コード
     * @param dbl 数字データ
     * @return String (文字列データ)
     */
    public String dblToString(String curCode, double dbl) {
        // Formats with the currency's decimal digits from the servlet, 0 for other codes, and
        // removes grouping commas, so the text parses back with Double.parseDouble.
        int i = 0;
        if (curCode.equals(JPY)) {
            i = Integer.parseInt(decKetaJPY);
        } else if (curCode.equals(USD)) {
            i = Integer.parseInt(decKetaUSD);
        }
        String strFormat = NumberFormatUtil.makeNumberFormat(i);
        return new DecimalFormat(strFormat).format(dbl).toString().replace(",", "");
    }

    /**
     * 小数点以下6桁のフォーマット変換
     * 
     * @param str 文字列データ
     * @return 変換後の文字列データ
     */
    public String dblToString1(String str) {
        // Six decimals, e.g. "2.5" gives "2.500000"; null and "" pass through unchanged.
        String strTemp = "";
        if (!Util.isNullOrEmpty(str)) {
            strTemp = str;
            strTemp = new DecimalFormat("#0.000000").format(Double.parseDouble(strTemp)).toString();
        } else {
            strTemp = str;
        }
        return strTemp;
    }

    /**
     * 小数点以下6桁のフォーマット変換
     * 
     * @param str 文字列データ
     * @return 変換後の文字列データ
     */
    public String dblToString2(String str) {
        // Gives the same six-decimal text as dblToString1 for the same input.
        String strTemp = "";
        if (!Util.isNullOrEmpty(str)) {
            strTemp = str;
            strTemp = new DecimalFormat("##0.000000").format(Double.parseDouble(strTemp)).toString();
        } else {
            strTemp = str;
        }
        return strTemp;
    }

    /**
     * 基軸通貨、振替通貨フォーマット変換(戻り値：String)
     * 
     * @param curCode 通貨コード
     * @param str 文字列データ
     * @return String (文字列データ)
     */
    public String dblToString(String curCode, String str) {
        // Parses after removing commas and formats with the currency's digits; unlike the double
        // overload it does not strip commas from the result. Null and "" pass through.
        if (!Util.isNullOrEmpty(str)) {
            int i = 0;
            if (curCode.equals(JPY)) {
                i = Integer.parseInt(decKetaJPY);
            } else if (curCode.equals(USD)) {
                i = Integer.parseInt(decKetaUSD);
            }
            String strFormat = NumberFormatUtil.makeNumberFormat(i);
            return new DecimalFormat(strFormat).format(Double.parseDouble(str.replace(",", ""))).toString();
        } else {
            return str;
        }
    }

    /**
     * 整数部のフォーマット変換（小数部はそのまま付ける）
     * 
     * @param str 入力文字列
     * @return 出力文字列
     */
    public String dblToString3(String str) {
        // Formats only the integer part with an empty DecimalFormat pattern and appends the
        // original fraction text unchanged, so the decimals are never rounded.
        String strTemp = str;
        String strTemp1 = "";
        if (str.indexOf(".") > 0) {
            strTemp = str.substring(0, str.indexOf("."));
            strTemp1 = str.substring(str.indexOf("."));
        }
        if (!Util.isNullOrEmpty(str)) {
            strTemp = new DecimalFormat("").format(Double.parseDouble(strTemp)).toString();
            strTemp += strTemp1;
            return strTemp;
        } else {
            return str;
        }
    }

    /**
     * format変換（カンマを除く）
     * 
     * @param str 文字列データ
     * @return カンマを除いた文字列データ
     */
    public String stringFormat(String str) {
        // Removes grouping commas; null and "" come back unchanged.
        if (!Util.isNullOrEmpty(str)) {
            return str.replace(",", "");
        } else {
            return str;
        }
    }

    /**
     * 文字列(String)から数値(double)に変換(戻り値:double)
     * 
     * @param str 文字列型
     * @return double
     */
    protected double StringTodouble(String str) {
        // null and "" give 0; commas are removed before parsing.
        if (str == null) {
            return 0.00;
        } else if (str.equals("")) {
            return 0.00;
        } else {
            return Double.parseDouble(str.replace(",", ""));
        }
    }

    /**
     * チェック日期
     * 
     * @param sYear 年
     * @param sMon 月
     * @param sDay 日
     * @return チェックResult
     */
    public int chkDate(String sYear, String sMon, String sDay) {
        // Returns 0 when all three parts are empty, 1 for a valid date, and -1 for a partly empty
        // date, a year outside 1000 to 9999, a month outside 1 to 12, a day past the month's
        // length or any non-number; "2023","2","29" gives -1 and "2024","2","29" gives 1.
        int[] aTable = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
        Calendar cal = Calendar.getInstance();
        try {
            // 空白の場合
            if (sYear.equals("") && sMon.equals("") && sDay.equals("")) {
                return 0;
            }
            // 年月日のいずれかが空白の場合
            if ((sYear.equals("")) || (sMon.equals("")) || (sDay.equals(""))) {
                return -1;
            }
            int iYear = Integer.parseInt(sYear);
            if (chkYear(sYear) <= 0) {
                return -1;
            }
            // 閏年か否かチェック
            if (((GregorianCalendar) cal).isLeapYear(iYear)) {
                // A leap year under GregorianCalendar gives February 29 days.
                aTable[1] = 29;
            }
            // 月日範囲チェック
            if ((1 > Integer.parseInt(sMon)) || (Integer.parseInt(sMon) > 12) || (1 > Integer.parseInt(sDay))
                || (Integer.parseInt(sDay) > aTable[Integer.parseInt(sMon) - 1])) {
                return -1;
            } else {
                return 1;
            }

        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * チェック年
     * 
     * @param sYear チェック年
     * @return チェックResult
     */
    public int chkYear(String sYear) {
        // "" gives 0, a four-digit year 1, anything else -1.
        if (sYear.equals("")) {
            return 0;
        }

        try {
            int iYear = Integer.parseInt(sYear);
            if (iYear > 9999 || iYear < 1000) {
                return -1;
            }
            return 1;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 開始日付と終了日付の間の月数を返す(戻り値：int)
     * 
     * @param date1 開始日付
     * @param date2 終了日付
     * @return 開始日付と終了日付の間の月数
     */
    public int getInterval(Date date1, Date date2) {
        // Month difference from the year and month text only, ignoring days: 2023/11/30 to
        // 2024/02/01 gives 1 × 12 + (2 - 11) = 3. A failure prints a trace and returns 0.
        int interval = 0;
        try {
            String str1 = DateUtil.toYMDString(date1);
            String str2 = DateUtil.toYMDString(date2);

            int year = Integer.parseInt(str2.substring(0, 4)) - Integer.parseInt(str1.substring(0, 4));
            int month = Integer.parseInt(str2.substring(5, 7)) - Integer.parseInt(str1.substring(5, 7));

            interval = year * 12 + month;
            return interval;

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * セルのコピー
     * 
     * @param cell コピーセル
     * @param flag 0:スケジュールを入力処理を表す | 1：スケジュールを変更してから処理を入力表す
     * @return コピーしたデータリスト
     */
    public Vector<Vector> copyCell(Vector<Vector> cell, int flag) {
        // Builds a formatted copy of every row, stores it in cellCopy and returns it;
        // tableAfterEdit later turns cellCopy back into scheduleCell with flag 1.
        cellCopy = new Vector<Vector>();
        Vector<String> Column = new Vector<String>();
        Vector<String> ColumnCopy = new Vector<String>();
        String str = "";
        String curCode = "";
        String baseCurCode = "";

        if (this.cur.equals("$")) {
            baseCurCode = USD; // 基軸通貨 外貨 USD
        } else {
            baseCurCode = JPY; // 基軸通貨 内貨 JPY
        }

        for (int i = 0; i < cell.size(); i++) {
            Column = new Vector<String>();
            Column = cell.elementAt(i);

            // Each row's own currency comes from slot 3: "$" means USD, anything else JPY; slot 6
            // uses the base currency from cur instead.
            if (Column.elementAt(3).equals("$")) {
                curCode = USD;
            } else {
                curCode = JPY;
            }

            ColumnCopy = new Vector<String>();
            for (int j = 0; j < Column.size(); j++) {
                str = Column.elementAt(j);

                // 外貨符号は表される場合
                if (curFlag) {
                    // 返済金額/利息/利息余額の小数点は振替通貨小数点で表す
                    if ((j == 4 || j == 5 || j == 8)) {
                        // With curFlag set, slots 4, 5 and 8 use the row currency's digits, 13, 14
                        // and 16 the row currency after a recalculation and initCurCode otherwise,
                        // 6 the base currency, and 9 six decimals.
                        if (!Util.isNullOrEmpty(str)) {
                            str = dblToString(curCode, str);
                        }
                    }

                    // 上端端数/不足金/充当額の場合：再計算する場合、振替通貨で表す：再計算しない場合、初期通貨で表す
                    if ((j == 13 || j == 14 || j == 16)) {
                        if (!Util.isNullOrEmpty(str)) {
                            if (this.reCalculateFlag) {
                                str = dblToString(curCode, str);
                            } else {
                                str = dblToString(this.initCurCode, str);
                            }
                        }
                    }

                    // 元本残高基軸通貨小数点は表される
                    if (j == 6) {
                        str = dblToString(baseCurCode, str);
                    }

                    // 経過日数小数点は表される
                    if (j == 9) {
                        if (!Util.isNullOrEmpty(str)) {
                            str = dblToString1(str);
                        }
                    }

                } else {
                    // 適用レートを除き、数字データformat変換処理データ係る
                    if (flag == 0) { // スケジュールを入力処理

                        // Flag 0 formats slots 4, 5, 8, 13, 14 and 16 by the row currency, 6 by
                        // the base currency and 9 to six decimals.
                        if (j == 4 || j == 5 || j == 8 || j == 13 || j == 14 || j == 16) {
                            if (!Util.isNullOrEmpty(str)) {
                                str = dblToString(curCode, str);
                            }
                        }

                        // 元本残高基軸通貨小数点は表される
                        if (j == 6) {
                            str = dblToString(baseCurCode, str);
                        }

                        // 経過日数小数点は表される
                        if (j == 9) {
                            if (!Util.isNullOrEmpty(str)) {
                                str = dblToString1(str);
                            }
                        }

                    } else { // スケジュールを変更してから処理を入力

                        // Flag 1 only strips commas, turning display text back into parseable
                        // numbers.
                        if (j == 4 || j == 5 || j == 6 || j == 8 || j == 13 || j == 14 || j == 16) {
                            if (!Util.isNullOrEmpty(str)) {
                                str = stringFormat(str);
                            }
                        }

                        // 経過日数のカンマを除く
                        if (j == 9) {
                            if (!Util.isNullOrEmpty(str)) {
                                str = stringFormat(str);
                            }
                        }
                    }
                }
                ColumnCopy.add(str);
            }
            this.cellCopy.add(ColumnCopy);
        }
        return this.cellCopy;

    }

    /**
     * セルのコピー-セルの通貨符号の変化する時、
     * 
     * @param cell コピーセル
     * @return コピーしたデータリスト
     */
    public Vector<Vector> copyCellCur(Vector<Vector> cell) {
        // Builds the display copy after a currency change and stores it in cellCopy as well as
        // returning it.
        cellCopy = new Vector<Vector>();
        Vector<String> Column = new Vector<String>();
        Vector<String> ColumnCopy = new Vector<String>();
        String str = "";
        String curCode = "";
        for (int i = 0; i < cell.size(); i++) {
            Column = new Vector<String>();
            Column = cell.elementAt(i);
            if (Column.elementAt(3).equals("$")) {
                curCode = USD;
            } else {
                curCode = JPY;
            }
            ColumnCopy = new Vector<String>();
            for (int j = 0; j < Column.size(); j++) {
                str = Column.elementAt(j);

                // Slots 4, 5 and 8 use each row's currency digits; 6, 13 and 14 only get their
                // integer part grouped.
                if ((j == 4 || j == 5 || j == 8)) {
                    if (!Util.isNullOrEmpty(str)) {
                        str = dblToString(curCode, str);
                    }
                }

                if ((j == 6 || j == 13 || j == 14)) {
                    if (!Util.isNullOrEmpty(str)) {
                        str = dblToString3(str);
                    }
                }

                ColumnCopy.add(str);
            }
            this.cellCopy.add(ColumnCopy);
        }
        return this.cellCopy;

    }

    /**
     * 端数区分に従って金額の端数を処理する
     * 
     * @param curCode 通貨コード
     * @param amount 金額
     * @return amount 金額
     */
    public double setAmountfraction(String curCode, double amount) {
        // Rounds to the currency's digits by fraction_Kbn: 0 truncates, 1 rounds up, 2 half
        // adjusts; 1,234.567 with 2 digits gives 1,234.56, 1,234.57 and 1,234.57. Other currency
        // codes use 0 digits.
        String strAmount = "";
        int i = 0;
        if (curCode.equals(JPY)) {
            i = Integer.parseInt(decKetaJPY);
        } else if (curCode.equals(USD)) {
            i = Integer.parseInt(decKetaUSD);
        }

        // 切り捨て
        if (this.fraction_Kbn == 0) {
            strAmount = DecimalUtil.truncateNum(new BigDecimal(amount), i).toString();
        } else if (this.fraction_Kbn == 1) {
            // 繰り上げ
            strAmount = DecimalUtil.ceilingNum(new BigDecimal(amount), i).toString();
        } else if (this.fraction_Kbn == 2) {
            // 四捨五入
            strAmount = String.valueOf(DecimalUtil.roundNum(new BigDecimal(amount), i));
        }

        return Double.parseDouble(strAmount);
    }

    /**
     * 操作セルセットを設定
     */
    public void setCellEdited() {
        // Lists the editable cells as (row, column) pairs for rows 0 to deliveryIndex: column 5
        // for each row, and column 1 too when the row has a loan amount. With deliveryIndex -1 the
        // list is empty.
        editCell = new Vector<Vector>();
        Vector<String> Column1 = new Vector<String>();
        Vector<String> Column2 = new Vector<String>();
        for (int i = 0; i <= this.deliveryIndex; i++) {
            Column1 = this.scheduleCell.elementAt(i);
            if (!Util.isNullOrEmpty(Column1.elementAt(4))) { // 返済金額
                Column2 = new Vector<String>();
                Column2.add(String.valueOf(i));
                Column2.add("1");
                editCell.add(Column2);
            }

            Column2 = new Vector<String>();
            Column2.add(String.valueOf(i));
            Column2.add("5");
            editCell.add(Column2);

        }
    }

    /**
     * 金額の換算(String)
     * 
     * @param strConvKbn 換算区分（1：乗算、0：除算）
     * @param amount 基準値
     * @param tempRate 換算レート
     * @return 換算値
     */
    public String convertCur(String strConvKbn, double amount, double tempRate) {
        // Kind "1" multiplies and "0" divides, e.g. 10,000 at 150 gives "1500000.0" or
        // "66.66666666666667"; any other kind gives "".
        String str = "";
        if (strConvKbn.equals("1")) {
            str = String.valueOf((amount * tempRate));
        } else if (strConvKbn.equals("0")) {
            str = String.valueOf((amount / tempRate));
        }
        return str;
    }

    /**
     * スケジュールテーブルデータリスト設定
     * 
     * @param cells データリスト
     */
    protected void setDataList(Vector<Vector> cells) {
        // After an expansion or recalculation, trailing all-zero rows past deliveryIndex are
        // dropped from the display copy.
        if (ScheduleFlag || reCalculateFlag) {
            cells = cellTreat(cells);
        }

        Vector<String> colum = new Vector<String>();
        String str = "";
        // Unless a currency was just reflected, slot 16 is copied into slot 5 for rows after
        // deliveryIndex, so the shown payment is the stored one.
        if (!curFlag) { // 外貨換算計算
            for (int i = deliveryIndex + 1; i < cells.size(); i++) {
                colum = new Vector<String>();
                colum.setSize(18);
                colum = cells.get(i);
                str = colum.get(16);
                colum.set(5, str);
                cells.set(i, colum);
            }
        }
        // All three flags are cleared here, so each one affects a single display only.
        this.curFlag = false;
        this.ScheduleFlag = false;
        this.reCalculateFlag = false;
        dialogSchedule.ds.setCells(cells);
        dialogSchedule.ds.setNumRows(cells.size());
        // The table is declared with 17 columns; the model still holds slot 17, the event code,
        // which calculateScheduleAgain reads back.
        dialogSchedule.ds.setNumColumns(17);
        dialogSchedule.ssJournal.setDataSource(dialogSchedule.ds);
        // 先頭行を選択する
        dialogSchedule.ssJournal.setRowSelection(0, 0);
        dialogSchedule.ssJournal.setCurrentCell(0, 0);
    }

    /**
     * スケジュールテーブルデータ加工
     * 
     * @param cells データリスト
     * @return cells データリスト
     */
    protected Vector<Vector> cellTreat(Vector<Vector> cells) {
        // Cuts the list at the first row after deliveryIndex whose amounts are all zero or empty,
        // removing it and every row after it; with 10 rows and row 7 empty, rows 7 to 9 go.
        Vector<String> colum = new Vector<String>();
        for (int i = deliveryIndex + 1; i < cells.size(); i++) {
            colum = cells.get(i);
            if (!checkCell(colum)) {
                int count = cells.size() - i;
                for (int j = 0; j < count; j++) {
                    cells.removeElementAt(cells.size() - 1);
                }
                break;
            }
        }
        return cells;
    }

    /**
     * 行金額をチェックする
     * 
     * @param colum 調べる必要も行データ
     * @return true:いずれかの金額が0以外 false:すべての金額が0または空白
     */
    protected boolean checkCell(Vector<String> colum) {
        // true as soon as any of slots 4, 5, 6, 8, 13 or 14 holds a non-zero number, commas
        // ignored; false when all are zero or empty.
        double returnMoney = 0.0;
        if (!Util.isNullOrEmpty(colum.get(4))) {
            returnMoney = Double.parseDouble(colum.get(4).replace(",", ""));
            if (returnMoney != 0.0) { // 返済金額
                return true;
            }
        }

        if (!Util.isNullOrEmpty(colum.get(5))) {
            returnMoney = Double.parseDouble(colum.get(5).replace(",", ""));
            if (returnMoney != 0.0) { // 利息
                return true;
            }
        }

        if (!Util.isNullOrEmpty(colum.get(6))) {
            returnMoney = Double.parseDouble(colum.get(6).replace(",", ""));
            if (returnMoney != 0.0) { // 元本残高
                return true;
            }
        }

        if (!Util.isNullOrEmpty(colum.get(8))) {
            returnMoney = Double.parseDouble(colum.get(8).replace(",", ""));
            if (returnMoney != 0.0) { // 利息余額
                return true;
            }
        }

        if (!Util.isNullOrEmpty(colum.get(13))) {
            returnMoney = Double.parseDouble(colum.get(13).replace(",", ""));
            if (returnMoney != 0.0) { // 上端端数
                return true;
            }
        }

        if (!Util.isNullOrEmpty(colum.get(14))) {
            returnMoney = Double.parseDouble(colum.get(14).replace(",", ""));
            if (returnMoney != 0.0) { // 不足金
                return true;
            }
        }

        return false;
    }

	/**
	 * スケジュール部分の表計算にデータを移す<br>
	 * @param cells
	 */
	protected void setssLendersdsDataList(Vector cells) {
		// Shows the rows in the lenders table and selects its first cell.
		dialogSchedule.ssLendersds.setCells(cells);
		dialogSchedule.ssLendersds.setNumRows(cells.size());
		dialogSchedule.ssLenders.setDataSource(dialogSchedule.ssLendersds);
		dialogSchedule.ssLenders.setRowSelection(0, 0);
		dialogSchedule.ssLenders.setCurrentCell(0, 0);
	}

	/**
	 * 金利見直回数FocusLost<br>
	 * @return boolean
	 */
	protected boolean numLumpRefundNoFocusLost() {
		// 金利見直回数未入力の場合、1表示
		if ("".equals(dialogSchedule.numLumpRefundNo.getValue()) || "0".equals(dialogSchedule.numLumpRefundNo.getValue())) {
			// An empty or "0" value is put back to 1; the method always reports true.
			dialogSchedule.numLumpRefundNo.setValue("1");
		}

		return true;
	}

	/**
	 * 「返済日」より、見直し月のレートの取得<br>
	 * @param date
	 * @return 共通レート
	 * @throws IOException
	 * @throws ParseException
	 */
	protected double getCurrentRate(String date) throws IOException, ParseException {

		// A fixed rate returns baseInputRate and the annuity method returns rate. Otherwise the
		// result is baseInputRate plus the reference rate the servlet returns for the date's
		// fiscal year, with 0 added when there is no date, no result or a failed request.
		double reRate = 0.0;

		// 金利基準
		if (rateType == 1) {

			return this.baseInputRate;
		}

		// 固定金利
		if (repaymentMethod == 1) {

			return this.rate;
		}

		if (Util.isNullOrEmpty(date)) {

			reRate = 0.0;

		} else {

			// The fiscal year depends on initialMonth, which show loads through getInitialMonth.
			String fiscalYear = this.getFiscalYear(DateUtil.toYMDDate(date));

			this.addSendValues("flag", "findRepaymentRate");
			this.addSendValues("rateType", Util.avoidNull(BankRateKbn));
			this.addSendValues("fiscalYear", Util.avoidNull(fiscalYear));

			boolean success = this.request("OW0050LoansPayableMasterServlet");

			if (success) {
				Map map = getResult();

				// レートを取得できない場合の処理
				if (map == null) {
					reRate = 0.0;

				} else {

					reRate = Double.parseDouble((String) map.get("rate"));
				}

			} else {
				errorHandler(dialogSchedule.getParentFrame(), "E00009", new Object[] {});
			}
		}

		return this.baseInputRate + reRate;
	}

	/**
	 * 返済月から決算期算出<br>
	 * @param date
	 * @return String
	 */
	protected String getFiscalYear(Date date) {

		// A month before initialMonth counts in the previous year: with initialMonth 4, 2024/03/15
		// gives "2023" and 2024/04/01 gives "2024".
		int year = DateUtil.getYear(date);

		int month = DateUtil.getMonth(date);

		if (this.initialMonth > month) {
			year--;
		}

		return String.valueOf(year);
	}

	/**
	 * 会社情報マスタ決算期の取得<br>
	 * @return int
	 * @throws IOException
	 */
	protected int getInitialMonth() throws IOException {
		// Asks for flag "fiscalYear" and unboxes the result as an Integer; a failed request is
		// reported but the result is still read.
		this.addSendValues("flag", "fiscalYear");

		if (!this.request("OW0050LoansPayableMasterServlet")) {
			errorHandler(dialogSchedule);
		}

		return (Integer) this.getResultObject();
	}

	/**
	 * 日を取得する
	 * 
	 * @param dt 日付
	 * @return 日
	 */
	protected String toDDString(Date dt) {
		// Two-digit day of month, e.g. 2024/05/07 gives "07"; null gives "".
		if (dt == null) {
			return "";
		}
		return DATE_FORMAT_DD.format(dt);
	}

	/**
	 * null、０のチェック
	 * 
	 * @param str 数字
	 * @return true:null or 0 の場合、false:null or 0以外
	 */
	protected boolean isNullorZero(String str) {

		// true for null, "" or any text that parses to 0, commas ignored.
		if (Util.isNullOrEmpty(str) == true) {
			return true;
		}

		if (0 == this.StringTodouble(str)) {
			return true;
		}
		return false;
	}

	/**
	 * 計算ロジックを呼び出す
	 * 
	 * @return 计算结果(Vector<Vector<String>>)
	 * @throws ParseException
	 * @throws IOException
	 */
	protected Vector<Vector<String>> getcalculate() throws ParseException, IOException {

		// Sends the loan header under flag "getdetails" and turns the returned LoanDetail list
		// into display rows.
		Vector vector = new Vector();

		// ローンパラメータ情報の取得

		BaseLoanParam param = this.getloanParam();

		this.addSendValues("flag", "getdetails");

		this.addSendObject(param);

		if (!this.request("OW0050LoansPayableMasterServlet")) {
			errorHandler(dialogSchedule);
		}

		List<LoanDetail> listDetail = (List) this.getResultObject();
		// 借入実行の場合、2番目のスケジュールの貸しるが0に置く
		if (param.getLMH_STR_DATE().equals(editCtrl.dialogLoanCtrl.dialogLoan.dtLoanDate.getValue())) {
			// When the header's start date equals the loan dialog's loan date, the second detail's
			// loan amount is set to zero before converting, so the list must hold at least two
			// details.
			listDetail.get(1).setLMD_KARI_KIN(BigDecimal.ZERO);
		}
		for (LoanDetail detail : listDetail) {
			Vector<String> colum = this.getVectorList(detail);
			vector.add(colum);
		}
		return vector;
	}

	/**
	 * VectorのパラメータをBaseLoanParamに代入する<br>
	 * 割引方式スケジュール画面からのデータ<br>
	 * @return BaseLoanParam
	 * @throws ParseException
	 */
	protected BaseLoanParam getloanParam() throws ParseException {

		// Collects the loan settings into one header object for the servlet; getElement must have
		// filled the fields first.
		BaseLoanParam param = new BaseLoanParam();

		param.setKAI_CODE(TClientLoginInfo.getCompanyInfo().getCompanyCode());
		param.setLibor_flag(rateType);
		param.setBaseDay(this.baseDays);
		param.setLMH_RATE(doubleToBigDecimal(this.baseInputRate));
		param.setLMH_LIBOR_KBN(BankRateKbn);
		param.setLMH_FRACTION(fraction_Kbn);
		param.setLMH_HEN_HOH(repaymentMethod);
		param.setLMH_STR_DATE(repaymentStart);
		param.setEventKbn(isOther);
		param.setEventId(isOther ? "00" : this.eventDelivery);
		param.setLMH_KARI_DATE(deliveryDate);

		param.setPrincipalAmount(principalAmount);

		// 換算桁数の取得

		int keta = 0;

		// Digits come from decKetaJPY for the yen sign and decKetaUSD for "$"; the currency symbol
		// itself is sent as the currency code.
		if (cur.equals("￥")) {

			keta = Integer.parseInt(decKetaJPY);

		} else if (cur.equals("$")) {

			keta = Integer.parseInt(decKetaUSD);
		}

		param.setLMH_CUR_CODE(cur);

		param.setDecKeta(keta);

		// 返済方法の設定
		if (repaymentMethod == 0) {

			// The rule-based method sends each refund band as term end and amount, and the last
			// band's term end as the end date.
			List<RepaymentList> repayList = new LinkedList<RepaymentList>();

			for (int i = 0; i < repayMentInfo.size(); i++) {

				Vector<String> Colum = new Vector<String>();

				Colum.setSize(18);

				Colum = repayMentInfo.elementAt(i);

				Date termEnd_ = DateUtil.toYMDDate(Colum.elementAt(1));

				// 現在行の'返済金額'を取得（手動返済金額の自動取得対応）
				BigDecimal repAmount = new BigDecimal(Colum.elementAt(0));

				RepaymentList repay = new RepaymentList();

				repay.setReDate(termEnd_);

				repay.setRepaySum(repAmount);

				repayList.add(repay);

				if (i == repayMentInfo.size() - 1) {

					// 終了データの設定
					param.setLMH_END_DATE(termEnd_);
				}
			}
			param.setRepayInfo(repayList);
		}

		param.setLMH_CYCLE(this.repaymentCycle);
		param.setLMH_INTEREST_CYCLE(this.interestRepaymentCycle);
		param.setLMH_INTEREST_STR_DATE(this.interestRepaymentStart);
		param.setBln_Amount(doubleToBigDecimal(this.balloonAmount));

		// A balloon of 0 marks the loan as non-balloon.
		if (this.balloonAmount == 0) {
			param.setLMH_BLN_KBN(BaseLoanParam.BLN_KBN_NOT_BALOON);
		} else {
			param.setLMH_BLN_KBN(BaseLoanParam.BLN_KBN_BALOON);
		}

		param.setLMH_INTEREST_RATE_KBN(rateKbn);

		// 残高（最後の計算に利用する中間データ）

		param.setLMH_IN_KIN(doubleToBigDecimal(this.finalRemainAmount));

		// 残高（マスター登録用データ）
		param.setLMH_KIN(doubleToBigDecimal(this.finalRemainAmount));

		return param;
	}

	/**
	 * List何情報よりLoanDetailに代入<br>
	 * @param list
	 * @return LoanDetail
	 * @throws ParseException
	 */
	protected LoanDetail getDetail(Vector<String> list) throws ParseException {
		// Turns a display row back into a LoanDetail; empty amounts become zero and empty dates
		// null. The interest kind is 1 when there is a start date, the repayment kind 1 when the
		// payment is not zero, and the loan kind 1 when the loan amount is not zero, 2 otherwise.
		LoanDetail detail = new LoanDetail();
		detail.setLMD_SIHA_DATE(toYMDDate(list.get(0)));
		detail.setLMD_BNK_DATE(toYMDDate(list.get(1)));
		detail.setEventName(list.get(2));
		detail.setCurCode(list.get(3));
		detail.setLMD_KARI_KIN(stringToBigDecimal(list.get(4)));
		detail.setLMD_HEN_KIN(stringToBigDecimal(list.get(5)));
		detail.setLMD_ZAN_KIN(stringToBigDecimal(list.get(6)));
		detail.setLMD_HEN_RATE(stringToBigDecimal(list.get(7)));
		detail.setLMD_RATE_ZAN_KIN(stringToBigDecimal(list.get(8)));
		detail.setLMD_RATE(stringToBigDecimal(list.get(9)));
		// The interest start date is sent one day later than shown, e.g. 2024/03/10 goes as
		// 2024/03/11.
		detail.setLMD_STR_DATE(toYMDDateAsPlus(list.get(10)));// 開始日：＋DAYONE
		detail.setLMD_END_DATE(toYMDDate(list.get(11)));
		detail.setLMD_DAYS(forStringToInteger(list.get(12))); // 計算日数：表示に０のが表す"”。
		detail.setLMD_INTEREST_KIN(stringToBigDecimal(list.get(13)));
		detail.setLMD_TOTAL_KIN(stringToBigDecimal(list.get(14)));
		detail.setEventId(list.get(17));

		// 通貨と帳簿通貨が違う場合、外貨換算区分設定
		if (!cur.equals(list.get(3))) {

			if (cur.equals("￥")) {

				// 外貨換算区分（外貨換算→帳簿通貨）
				detail.setDetaliRateKbn(LoanDetail.RATE_USD);

			} else if (cur.equals("$")) {

				// 外貨換算区分（帳簿通貨→外貨換算）
				detail.setDetaliRateKbn(LoanDetail.RATE_JPY);
			}

		} else {
			// 通貨と帳簿通貨が同じの場合、0を設定
			detail.setDetaliRateKbn(LoanDetail.NON_RATE);
		}

		// 利息区分：
		if (detail.getLMD_STR_DATE() != null) {
			// 1:利息返済日 開始日が存在する場合
			detail.setLMD_INTEREST_KBN(1);
		} else {
			// 2:利息返済日以外 開始日が存在しない場合
			detail.setLMD_INTEREST_KBN(2);
		}

		// 返済区分：
		if (!detail.getLMD_HEN_KIN().equals(BigDecimal.ZERO)) {
			// 1:返済日 返済金額 ≠0の場合
			detail.setLMD_OUT_KBN(1);
		} else {
			// 2:返済日以外 返済金額 =0の場合
			detail.setLMD_OUT_KBN(2);
		}

		// 借入区分：
		if (!detail.getLMD_KARI_KIN().equals(BigDecimal.ZERO)) {
			// 1:借入日 借入金額 ≠0 の場合
			detail.setLMD_INT_KBN(1);

		} else {
			// 2:借入日以外 借入金額 =0 の場合
			detail.setLMD_INT_KBN(2);
		}

		return detail;

	}

	/**
	 * LoanDetailをVectorに移す
	 * 
	 * @param detail
	 * @return VectorList
	 */
	protected Vector<String> getVectorList(LoanDetail detail) {
		// Builds an 18-slot display row: zero or null amounts show as "" except the balances in
		// slots 6 and 8 and the total in 14, and a day count of 0 shows as "". Slot 15 is "Normal"
		// and slot 16 repeats the payment.
		Vector<String> colum = new Vector<String>(18);

		colum.add(0, forYMDString(detail.getLMD_SIHA_DATE()));
		colum.add(1, forYMDString(detail.getLMD_BNK_DATE()));
		colum.add(2, detail.getEventName());
		colum.add(3, detail.getCurCode());
		colum.add(4, formatNumberAsNull(detail.getLMD_KARI_KIN()));
		colum.add(5, formatNumberAsNull(detail.getLMD_HEN_KIN()));
		colum.add(6, formatNumber(detail.getLMD_ZAN_KIN()));
		colum.add(7, formatNumberAsNull(detail.getLMD_HEN_RATE()));
		colum.add(8, formatNumber(detail.getLMD_RATE_ZAN_KIN()));
		colum.add(9, formatNumberAsNull(detail.getLMD_RATE()));
		colum.add(10, forYMDString(detail.getLMD_STR_DATE()));
		colum.add(11, forYMDString(detail.getLMD_END_DATE()));
		colum.add(12, forIntegerToString(detail.getLMD_DAYS()));
		colum.add(13, formatNumberAsNull(detail.getLMD_INTEREST_KIN()));
		colum.add(14, formatNumber(detail.getLMD_TOTAL_KIN()));
		colum.add(15, "Normal");
		colum.add(16, formatNumberAsNull(detail.getLMD_HEN_KIN()));
		colum.add(17, detail.getEventId());

		return colum;
	}

	/**
	 * 計算日数の変換
	 * 
	 * @param stringValue
	 * @return 計算日数
	 */
	protected int forStringToInteger(String stringValue) {

		// "" or null gives 0; any other text must be a whole number.
		if (Util.isNullOrEmpty(stringValue)) {
			return 0;
		}

		return Integer.valueOf(stringValue).intValue();
	}

	/**
	 * 計算日数の変換
	 * 
	 * @param intValue
	 * @return String
	 */
	protected String forIntegerToString(int intValue) {

		// 0 shows as an empty cell.
		if (intValue == 0) {
			return "";
		} else {
			return String.valueOf(intValue);
		}
	}

	/**
	 * 日付変換
	 * 
	 * @param dateValue
	 * @return String 返済日、交付日、見積利息金額開始日、終了日、未払利息計算開始
	 *         ・終了日
	 */
	protected String forYMDString(Date dateValue) {

		// null gives ""; other dates use DateUtil's format.
		if (dateValue == null) {

			return "";

		} else {
			return DateUtil.toYMDString(dateValue);
		}
	}

	/**
	 * Empty text gives null instead of a parse error.
	 */
	protected Date toYMDDate(String stringValue) throws ParseException {

		if (Util.isNullOrEmpty(stringValue)) {
			return null;
		}

		return DateUtil.toYMDDate(stringValue);
	}

	/**
	 * 行テーブルの開始日にＤＡＹＯＮＥ増える
	 * 
	 * @param stringValue
	 * @return Date 利息計算開始日、利息返済開始日
	 * @throws ParseException
	 */
	protected Date toYMDDateAsPlus(String stringValue) throws ParseException {

		// Adds one day to the parsed date; empty text gives null.
		if (Util.isNullOrEmpty(stringValue)) {
			return null;
		}

		return DateUtil.addDay(DateUtil.toYMDDate(stringValue), 1);
	}

	/**
	 * 仕訳データ貸借合計欄に数字変換
	 * 
	 * @param bigDecimal
	 * @return String
	 */
	protected String formatNumberAsNull(BigDecimal bigDecimal) {

		// Null or zero gives ""; other values show up to six decimals with no grouping, e.g.
		// 1234.5 gives "1234.5".
		if (null == bigDecimal || bigDecimal.equals(BigDecimal.ZERO) == true) {
			return "";
		}

		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		// 小数点以下は最大6桁まで表示
		numberFormat.setMaximumFractionDigits(6);
		// 桁区切り記号を使用しない
		numberFormat.setGroupingUsed(false);
		return numberFormat.format(bigDecimal);
	}

	/**
	 * 仕訳データ貸借合計欄に数字変換
	 * 
	 * @param bigDecimal
	 * @return String
	 */
	protected String formatNumber(BigDecimal bigDecimal) {

		// Null gives ""; zero shows as "0", unlike formatNumberAsNull.
		if (null == bigDecimal) {
			return "";
		}

		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		// 小数点以下は最大6桁まで表示
		numberFormat.setMaximumFractionDigits(6);
		// 桁区切り記号を使用しない
		numberFormat.setGroupingUsed(false);
		return numberFormat.format(bigDecimal);
	}

	/**
	 * doubleをBigDecimalに変換する。
	 * 
	 * @param doubleItem
	 * @return BigDecimal
	 */
	protected BigDecimal doubleToBigDecimal(double doubleItem) {

		// Goes through String.valueOf, so 0.1 becomes 0.1 rather than the binary expansion new
		// BigDecimal(0.1) would give; 0 maps to BigDecimal.ZERO.
		if (doubleItem == 0) {
			return BigDecimal.ZERO;
		}

		return new BigDecimal(String.valueOf(doubleItem));
	}

	/**
	 * 金額文字列（桁区切りを含む）をBigDecimalに変換する。
	 * 
	 * @param amount 金額
	 * @return BigDecimal
	 */
	protected BigDecimal stringToBigDecimal(String amount) {

		// "" or null gives zero; commas are removed before parsing, so "1,234.5" becomes 1234.5.
		if (Util.isNullOrEmpty(amount)) {
			return BigDecimal.ZERO;
		}

		BigDecimal decimal = BigDecimal.ZERO;

		amount = amount.replace(",", "");

		decimal = new BigDecimal(amount);

		return decimal;
	}

}
