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

	protected Vector<Vector> cellCopy;

	public boolean IS_INSERT = false;

	/**	船借人借入ID */
	public String loanDataNo = "";

	/**	引渡日 */
	public Date deliveryDate = null;

	public int deliveryIndex = -1;

	/**	序段契約１最終レコードの残高 */
	public double finalRemainAmount = 0.0;

	/**	引渡終了日 */
	public Date deliveryEndDate = null;

	/**	為替レート */
	public double curConvertRate = 0.0;

	protected boolean ScheduleFlag = false;

	/** 引渡日、日数計算 */
	protected boolean reCalculateFlag = false;

	protected boolean reCurFlag = false;

	String oldBankPayMentDate = "";

	String oldInterest = "";

	/**　特別返済を入れる際の行数 */
	int addRow = -1;

	/** 以前の返済金額の記憶用 */
	String oldPayMentAmount = "";

	/** 通貨変更金利再計算 */
	boolean reflectionInterestFlag = false;

	String oldCur = "$";

	public String payIndex = "";

	/** 元借入通貨の銀行採用レート区分 */
	protected String baseCur = "";

	/**	借入金額セル */
	Vector<Vector> loanAmountCell;

	/**	船借人借入編集画面のセル内容 */
	public Vector<Vector> editCell = new Vector<Vector>();

	protected boolean curFlag = false;

	protected String initCurCode = "";

	protected boolean repMonthEnd = false;

	protected boolean interMonthEnd = false;

	protected String curIndex = "";

	protected List<String> oldPayMentList = new LinkedList<String>();
	
	BigDecimal principalAmount;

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

	protected boolean isOther = false;

	protected String eventDelivery = "06";

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 */
	public OW0050ScheduleEditDisplayDialogCtrl(Dialog parent) {
		// The dialog receives this controller so its events can call back into it.
		dialogSchedule = new OW0050ScheduleEditDisplayDialog(parent, true, this);
		dialogSchedule.setSize(800, 700);
		dialogSchedule.setResizable(true);
		// All cell lists start empty, never null, so later size() and add() calls need no null
		// checks.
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
	 * Clears the settle state before hiding the dialog so isSettle() reports false, then hands
	 * over to editCtrl.findLoan().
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
	 * Same sequence as insertLoan, handing over to editCtrl.findRepayment().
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
	 * Same sequence as insertLoan, handing over to editCtrl.findCur().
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
	 * Same sequence as insertLoan, handing over to editCtrl.findMemo().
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
	 * Same sequence as insertLoan, handing over to editCtrl.findFee().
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
		try {

			// スケジュールの開始月を求める
			initialMonth = getInitialMonth();
			// Per-display state is reset here so nothing from an earlier showing carries into the
			// new schedule.
			reflectionInterestFlag = false;
			ScheduleFlag = false;
			addRow = -1;

			dialogSchedule.numBeginModifyObjectNo.setValue("");
			dialogSchedule.numEndModifyObjectNo.setValue("");
			dialogSchedule.numInterest.setValue("");
			dialogSchedule.numRate.setValue("");
			dialogSchedule.numInterest.setValue("");
			// The lump refund number starts at 1 on every display.
			dialogSchedule.numLumpRefundNo.setValue("1");

			// A fresh list replaces the previous grid contents before setValues() fills it again.
			Lendercells = new Vector<Vector>();
			curFlag = false;
			reCurFlag = false;
			repMonthEnd = false;
			interMonthEnd = false;

			this.dialogSchedule.setVisible(isEnabledCurCode);

			reCalculateFlag = false;
			ScheduleFlag = false;

			// 返済画面の選択状態から支払タイミング方式を更新
			if (dialogRepayment != null) {
				if (dialogRepayment.rdoPayFirst.isSelected()) {

					//先払い
					rateKbn = 0;
				} else {

					//後払い
					rateKbn = 1;

				}
			}

			payIndex = "";
			baseCur = "";
			curIndex = "";
			oldPayMentList = new LinkedList<String>();

			repayMentInfo = new Vector<Vector>();

			// Every display starts in regular repayment mode (0).
			repaymentMethod = 0;

		} catch (IOException ex) {
			errorHandler(dialogSchedule);
		}
	}

	/**
	 * 
	 * 画面を閉じます
	 */
	protected void disposeDialog() {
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

		// The sixteen fields are sent in this fixed order, so the servlet reads them by position;
		// each row must have at least 18 columns because column 17 is read.
		String[] strData = new String[16];

		// セルを定義
		Vector<String> list = new Vector<String>();
		list = scheduleCell.elementAt(i);
		// Pads the 1-based row index to ten digits, keeping the last ten; row index 4 gives
		// "0000000005".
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
			// A row without a currency code shows a message and yields an empty string instead of
			// field data; modify() still adds that string to the send values.
			this.showMessage(dialogSchedule, "I00002", new Object[] { "C01927" });
			return "";
		}
		// 通貨コード
		strData[5] = list.get(1);
		// 配当金
		if (!Util.isNullOrEmpty(list.get(4))) {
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
			strData[12] = USD;
		} else {
			strData[12] = JPY;
		}

		//為替レート
		if (!Util.isNullOrEmpty(list.get(8))) {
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

		String kaiCode = dialogSchedule.ctrlOwnerCompany.getValue();
		// スケジュール情報を追加
		int i = 0;
		// i ends equal to the row count, so zero means the schedule is empty and nothing is sent.
		for (i = 0; i < this.scheduleCell.size(); i++) {
			this.addSendValues("strData", getDataList(i, kaiCode));
		}
		if (i == 0) {
			return false;
		}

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
			// An empty grid is rejected before the confirmation prompt, so the user is never asked
			// to register nothing.
			if (dialogSchedule.ssJournal.getDataSource().getNumRows() == 0) {
				this.showMessage(dialogSchedule, "W00155");
				dialogSchedule.btnSettle.requestFocus();
				return;
			}

			// 登録確認
			if (!this.showConfirmMessage(dialogSchedule, "Q00004")) {
				dialogSchedule.btnSettle.requestFocus();
				return;
			}

			// スケジュール情報を登録
			if (!modify()) {
				// On a failed or empty registration focus goes to Return rather than Settle.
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
		// editCtrl must be taken from the map before the rdoDays checks below, which read through
		// it.
		editCtrl = (OW0050EditDisplayDialogCtrl) map.get("editCtrl");
		// Only status "01" selects Contract; any other or missing status selects Simulation.
		if ("01".equals(map.get("statusCode"))) {
			dialogSchedule.rdoContract.setSelected(true);
		} else {
			dialogSchedule.rdoSimulation.setSelected(true);
		}
		dialogSchedule.rdoContract.setEnabled(false);
		dialogSchedule.rdoSimulation.setEnabled(false);
		// Each record is copied column by column as strings and appended to Lendercells; only
		// show() resets that list, so a second call without show() adds the rows again.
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
		// Day-count basis follows the repayment dialog; with neither option selected it falls back
		// to 360.
		if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoDays360.isSelected()) {
			baseDays = 360;

		} else if (editCtrl.dialogRepaymentCtrl.dialogRepayment.rdoDays365.isSelected()) {
			baseDays = 365;
		} else {
			baseDays = 360;
		}

		// Company code input is limited to 10 characters.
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

		try {
			// 実行
			if (!this.request(TRAGET_SERVLET)) {
				// エラー処理
				this.errorHandler(dialogSchedule.getParentFrame(), "W00081");
				return;
			}

			// Expects at least two result rows, the first for JPY and the second for USD, with the
			// conversion kind in column 6 and the rounding digits in column 7.
			Iterator recordIte = getResultList().iterator();
			List list = (List) recordIte.next();
			this.convKbnJPY = list.get(6).toString();
			this.decKetaJPY = list.get(7).toString();
			list = (List) recordIte.next();
			this.convKbnUSD = list.get(6).toString();
			this.decKetaUSD = list.get(7).toString();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
