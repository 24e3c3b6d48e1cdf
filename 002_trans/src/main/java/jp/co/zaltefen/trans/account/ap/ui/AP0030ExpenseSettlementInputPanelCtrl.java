/*
 * Runs the expense settlement slip entry screen: it fills the panel from server defaults, keeps
 * the payment and settlement fields in step as the user edits, and posts a journal header with its
 * detail rows to the servlet. Each server call sets a "flag" naming the operation with
 * addSendValues, then calls request or download, then reads getResult or getResultValue. Several
 * fields are shared between methods: model, which decides whether the slip number and revision
 * count are sent; naiCode and apHohMst, taken from the chosen payment method; the four account
 * codes that setKmkInfo fills; and kariDenInfo/kariDenNo, which link a temporary payment slip. A
 * save runs check, a confirmation, setKmkInfo and checkSlip, then builds the header and details
 * again for the insert request. After that it releases the slip locks and resets the screen.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.entity.TemporaryPaymentInputParam;
import jp.co.zaltefen.trans.account.common.ui.ApSlipInputSearchDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.CommonApSlipInputPatternSearchDialogCtrl;
import jp.co.zaltefen.trans.account.gl.entity.ApHeader;
import jp.co.zaltefen.trans.account.gl.entity.Detail;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.common.bizui.TEnhanceTable;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.define.ColEvn;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.AP_HOH_MST;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 経費精算入力コントローラ
 */
public class AP0030ExpenseSettlementInputPanelCtrl extends TPanelCtrlBase {

		/** ターゲットサーブレット */
	protected static final String TRAGET_SERVLET = "AP0030ExpenseSettlementInputServlet";

	/** パネル */
	protected AP0030ExpenseSettlementInputPanel panel;

	/**画面からの値を保持 */
	public ApSlipUnit kariDenInfo = null;
	
	/**
	 * Slip number of the linked temporary payment slip. The empty string means no link. unLock
	 * returns at once on an empty value, so callers pass this field whether or not a link exists.
	 */
	public String kariDenNo ="";
	//仕訳データ区分
	public String dataKbn = "22";
	//伝票種別
	public String denSyuCode = "022";

	/**
	 * Read once in the constructor. It supplies the base currency, the print defaults, and the
	 * login employee and department codes used in reSet, createHdr and setValues.
	 */
	public TUserInfo userInfo;
	
	/**
	 * Result map of the "init" request. reSet reads slipDate, naiCode, hohCode, cbkCode and
	 * payDate from it, and check reads closeDate. It must be filled before reSet runs.
	 */
	public Map<String, String> map;

	/**
	 * Entry mode. It stays empty until reSet sets MODEL_INSERT. Only MODEL_MODIFY changes what is
	 * built: createHdr, createDtl and getSwkDtl then carry the existing slip number, and createHdr
	 * sends the shown revision count plus one.
	 */
	public String model = "";
	
	//選択された支払方法マスタ情報
	private AP_HOH_MST apHohMst;

	/**入力モデル**/
	public static String MODEL_INSERT ="INSERT";
	/**
	 * Set by doModifySlip before setValues. In this mode setValues also loads the slip and payment
	 * dates, the slip number, the revision count and the temporary payment fields.
	 */
	public static String MODEL_MODIFY ="MODIFY";
	/**
	 * Held only while setValues runs for a journal dictionary pattern. Because it is not
	 * MODEL_MODIFY, setValues treats the pattern like a copy and clears the temporary payment
	 * link.
	 */
	public static String MODEL_JOURNAL ="JOURNAL";
	
	/**内外区分**/
	public String naiCode;
	/**
	 * With this code the bank account is cleared and locked and the payment date follows the slip
	 * date. check skips the bank account requirement only for this code.
	 */
	protected static String NAI_CODE_CASH ="01";
	/**
	 * With this code the bank account is editable, and check still requires it. The payment date
	 * is editable and defaults to the next business day after the slip date. It also triggers the
	 * server's payDate range check in payDateChangeState and check.
	 */
	protected static String NAI_CODE_ACCRUED ="03";
	
	/**基軸通貨**/
	public String baseCurCode ="";
	/**
	 * Decimal digit count of the base currency. It formats the expense total, the temporary
	 * payment base amount and the settlement base amount.
	 */
	public int baseCurDigit =0;
	
	/**
	 * Recomputed on each doTemporaryPayAmount call from model and handed to the dialog with
	 * setModify.
	 */
	private boolean isModify = false;
	
	/**プログラムID**/
	private static String PRG_ID = "AP0030";

	//支払方法より取得される科目情報
	public String strKmkCode ="";
	/**
	 * These four codes are filled by setKmkInfo just before checkSlip. createHdr reads them, and
	 * so does getSwkDtl for settlement rows. They keep their values until the next setKmkInfo
	 * call.
	 */
	public String strHkmCode ="";
	public String strUkmCode ="";
	public String strDepCode ="";
	
	/**システム区分**/
	public static String SYS_KBN = "AP";

	/**
	 * コンストラクタ
	 */
	public AP0030ExpenseSettlementInputPanelCtrl() {
		// The parent constructor runs before the panel exists; all panel-dependent setup follows
		// inside the try block.
		super();

		// Any exception while building the panel, reading the login info or running init is passed
		// to errorHandler, and the constructor returns normally.
		try {
			// 画面パネルを生成
			panel = new AP0030ExpenseSettlementInputPanel(this);
			// userInfo and the base currency must be set before init, because reSet reads the
			// employee code, print settings and currency digits from them.
			userInfo = TClientLoginInfo.getInstance();
			baseCurCode = userInfo.getCompanyInfo().getBaseCurrencyCode();
			baseCurDigit = userInfo.getCompanyInfo().getBaseCurrencyDigit();
			

			// Runs last, so that reSet finds the panel and the base currency ready.
			init();
		} catch (Exception e) {
			errorHandler(panel);
		}
	}

	protected void init(){
		// Asks the servlet for screen defaults. If the request fails, map stays unset and reSet is
		// not run.
		addSendValues("flag", "init");
		try{
			if (!request(TRAGET_SERVLET)) {
				errorHandler(panel);
				return ;
			}
			
			// Keeps the whole result map; later resets reuse it without asking the server again.
			map = super.getResult();

			// IOException from the request goes to errorHandler, and the screen is then left
			// without defaults.
			reSet();
		}catch(IOException e){
			errorHandler(panel, e, "E00009");
		}
	}
	/**
	 * リセット
	 */
	public void reSet(){
		// Puts the screen back into a blank insert state. It drops any loaded slip and temporary
		// payment link, reapplies the defaults from map, recomputes the fields that depend on the
		// payment method, and rebuilds the detail table from a zero expense total. A
		// ParseException from date conversion goes to errorHandler and skips the remaining steps.
		try{
		model = MODEL_INSERT;
		kariDenInfo = null;
		kariDenNo ="";
		// Deleting is allowed only after doModifySlip has loaded a slip.
		panel.btnDeleteSlip.setEnabled(false);
		
		//日付
		if(!Util.isNullOrEmpty(map.get("slipDate"))){
			panel.dtSlipDate.setValue(DateUtil.toYMDDate(map.get("slipDate")));
		}
		//伝票番号
		panel.ctrlSlipNo.getField().clear();
		// The revision count shows 0. createHdr reads it only in modify mode.
		panel.ctrlNumOfModfications.setText("0");
		//社員
		panel.ctrlEmployee.setValue(userInfo.getEmployerCode());
		//経費明細(入力)レートセット
		panel.ctrlCurExchange.getCurrencyField().setValue(baseCurCode);
		
		// The total is held as text; later reads convert it with DecimalUtil or getDoubleValue.
		panel.ctrlExpensesTotal.setValue("0");
		panel.ctrlExpensesTotal.setNumericFormat(NumberFormatUtil.makeNumberFormat(baseCurDigit));
		//仮払情報（入力）通貨
		panel.ctrlTemporaryPayCurrency.setValue("");
		// An empty currency with rate 0 is the screen's way of showing that no temporary payment
		// is linked.
		panel.ctrlTemporaryPayRate.setValue("0");
		//仮払情報（入力）金額
		panel.numTemporaryPayInputAmount.setValue("0");
		
		// Formats the temporary input amount with the digit count of whatever currency the
		// temporary currency field now holds.
		String cur =panel.ctrlTemporaryPayCurrency.getValue();
		int tmpDigit = userInfo.getCompanyInfo().getCurrencyDigit(cur);
		panel.numTemporaryPayInputAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(tmpDigit));
		
		panel.numTemporaryPayCurrencyAmount.setValue("0");
		// The temporary payment base amount always uses base currency digits, whatever the
		// temporary slip's own currency is.
		panel.numTemporaryPayCurrencyAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(baseCurDigit));
		
		//精算入力金額
		panel.numSettlementInputAmount.setValue("0");
		
		// The settlement input amount starts read-only. curExchangeChangeValue and setValues make
		// it editable only when the chosen currency differs from the base currency.
		panel.numSettlementInputAmount.setEditable(false);
		// Uses the digit count of the currency selected in the exchange control, not the base
		// currency.
		int settDigit = panel.ctrlCurExchange.getDigit();
		panel.numSettlementInputAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(settDigit));
		//精算邦貨金額（固定）
		panel.numSettlementCurrencyAmount.setValue("0");
		panel.numSettlementCurrencyAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(baseCurDigit));
		//証憑番号
		panel.ctrlEvidenceNo.getField().clear();
		//支払方法
		naiCode = Util.avoidNull(map.get("naiCode"));
		panel.ctrlPaymentMethod.setValue(map.get("hohCode"));
		// Stores the value just set as the field's old text before payMethodChangeState derives
		// naiCode, the bank account state and the payment date from it.
		panel.ctrlPaymentMethod.getField().pushOldText();
		payMethodChangeState();
		//口座
		panel.ctrlBankAccountField.setValue(map.get("cbkCode"));
		//支払日
		if(!Util.isNullOrEmpty(map.get("payDate"))){
			// This runs after payMethodChangeState, so the server's default payment date, or null,
			// replaces whatever that call chose.
			panel.dtPaymentDate.setValue(DateUtil.toYMDDate(map.get("payDate")));
		}else{
			panel.dtPaymentDate.setValue(null);
		}
		//伝票摘要
		panel.ctrlSlipMemo.clear();
		//伝票印刷停止フラグ
		if (userInfo.getCompanyInfo().getPrintDef() == 0) {
			// A print default of 0 selects the print stop box. doSettleSlip then uploads without
			// producing a slip PDF.
			panel.chkSlipPrintStop.setSelected(true);
		} else {
			panel.chkSlipPrintStop.setSelected(false);
		}
		// 伝票印刷区分
		if (userInfo.getCompanyInfo().getPrintKbn() == 0) {
			// チェックボックス非表示
			panel.chkSlipPrintStop.setVisible(false);
		} else {
			// チェックボックス表示
			panel.chkSlipPrintStop.setVisible(true);
		}
		
		// 決算ロール以外は非表示
		if (!userInfo.isAccountChargePerson()) {
			// Hidden for users without the accounting role. createHdr then sends settlement kind
			// 0.
			panel.ctrlSettlement.setVisible(false);
		}
		panel.ctrlSettlement.setSlipDate(panel.dtSlipDate.getValue());
		//決算修正仕訳チェックボックス
		panel.ctrlSettlement.getClosingEntry().setSelected(false);
		
		// Marks the account item input of the detail unit with expense input flag "1".
		panel.ctrlSlipDetailUnit.getCtrlDepItem().getCtrlAccountItemUnit().getInputParameter().setExpenseInputFlag("1");

		
		// Detail type 1 is the credit side, per getSwkDtl's comment. This credit row carries the
		// current expense total with zero tax and is handed to the detail unit as its header data.
		// The same block reruns whenever the total changes.
		SWK_DTL swkDtl = new SWK_DTL();
		swkDtl.setSWK_DC_KBN(1);
		swkDtl.setSWK_KIN(DecimalUtil.toBigDecimal(panel.ctrlExpensesTotal.getValue()));
		swkDtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
		panel.ctrlSlipDetailUnit.setHeadrData(swkDtl);

		// The order matters. payDateChangeState validates the default payment date first.
		// denDateChangeState then pushes the slip date to the settlement, rate and term controls,
		// and for non-accrued methods it overwrites the payment date with the slip date.
		payDateChangeState();
		denDateChangeState(panel.dtSlipDate.getValue());
		
		// Clears the detail rows after the header data is set, so the empty table starts from the
		// new total.
		panel.ctrlSlipDetailUnit.init();
		
		//ポップアップ月メニュー制御
		panel.ctrlSlipDetailUnit.getCtrlRowOutline().setMemoType(1);
		// Passes this screen's journal data type "22" to the row outline control.
		panel.ctrlSlipDetailUnit.getCtrlRowOutline().setSlipDataType(dataKbn);
		// Both balance buttons are hidden on this screen.
		panel.ctrlSlipDetailUnit.getTSlipDtailTable().getBtnAccountsPayableBalance().setVisible(false);
		panel.ctrlSlipDetailUnit.getTSlipDtailTable().getBtnAccountsReceivableBalance().setVisible(false);

		panel.dtSlipDate.requestFocus();
		} catch (ParseException e) {
			errorHandler(panel, e, "E00009");
		}

	}
	
	/**
	 * 支払日制御
	 */
	protected boolean payMethodChangeState(){
		// Derives naiCode, the bank account state and the payment date from the selected payment
		// method. It returns false only when an exception occurs. With no method entered it acts
		// like cash, but it restores naiCode from the server default.
		try{
		//未入力時
		if (Util.isNullOrEmpty(panel.ctrlPaymentMethod.getValue())){
			panel.ctrlBankAccountField.setEmpKbn(false);
			panel.ctrlBankAccountField.setEditMode(false);
			panel.ctrlBankAccountField.clear();
			panel.dtPaymentDate.setEditable(false);
			// 伝票日付のセット
			panel.dtPaymentDate.setValue(panel.dtSlipDate.getValue());
			naiCode = Util.avoidNull(map.get("naiCode"));
			return true;
		}

		// Kept in apHohMst for setKmkInfo. If no bean is found, naiCode and the fields keep their
		// previous state and the method returns true.
		apHohMst = panel.ctrlPaymentMethod.getBean();
		
		if (apHohMst == null) {
			return true;
		}

		// naiCode now comes from the master record and picks one of the three branches below.
		naiCode = apHohMst.getHOH_NAI_CODE();
		
		if (NAI_CODE_CASH.equals(naiCode)){
			//内外区分 =  "01".現金の場合
			//必須入力制御（支払い方法が"01"の場合、口座コードは入力不可）
			panel.ctrlBankAccountField.setEmpKbn(false);
			// In the cash branch the account is not editable and is cleared.
			panel.ctrlBankAccountField.setEditMode(false);
			panel.ctrlBankAccountField.clear();
			panel.dtPaymentDate.setEditable(false);
			// 伝票日付のセット
			panel.dtPaymentDate.setValue(panel.dtSlipDate.getValue());
			
		}else if(NAI_CODE_ACCRUED.equals(naiCode)){
			//内外区分 =  "03".未払費用
			//口座コードは空白で入力不可
			panel.ctrlBankAccountField.setEmpKbn(true);
			// In the accrued branch the account is editable and cleared, and the payment date can
			// be edited by the user.
			panel.ctrlBankAccountField.setEditMode(true);
			panel.ctrlBankAccountField.clear();
			panel.dtPaymentDate.setEditable(true);
			//支払日付は伝票日付＋１営業日
			Date date = DateUtil.addDay(panel.dtSlipDate.getValue(), 1);
			// The payment date becomes getNextBusinessDay(slip date + 1 day); the servlet decides
			// which day counts as a business day.
			panel.dtPaymentDate.setValue(getNextBusinessDay(date));
		}else{
			// Any other code leaves the account editable but empty, and ties the payment date to
			// the slip date.
			panel.ctrlBankAccountField.setEmpKbn(false);
			panel.ctrlBankAccountField.setEditMode(true);
			panel.ctrlBankAccountField.clear();
			panel.dtPaymentDate.setEditable(false);
			// 伝票日付のセット
			panel.dtPaymentDate.setValue(panel.dtSlipDate.getValue());
		}

		return true;
		} catch (Exception e) {
			// An exception here returns false after errorHandler has reported it.
			errorHandler(panel, e, "E00009");
			return false;
		}
}
	
	/**
	 * 支払日付チェック
	 */
	protected boolean payDateChangeState(){
		
		//未入力時
		if (Util.isNullOrEmpty(panel.dtPaymentDate.getValue())) {
			// An empty payment date passes; check reports a missing date later at save time.
			return true;
		}
		// 内部区分＝未払費用の場合 有効日付（終了）チェック
		if((NAI_CODE_ACCRUED.equals(naiCode) && !checkDate(panel.dtPaymentDate.getValue(), "payDate"))){
			// Only accrued methods get this server range check. A failure shows a message, focuses
			// the date and returns false. Other methods always pass.
			showMessage(panel, "I00049");
			//アクティブを取得
			panel.dtPaymentDate.requestFocus();
			return false;
		}
		
		return true;

	}
	
	/**
	 * 
	 * Slip日付「onchange」
	 */
	protected void denDateChangeState(java.util.Date date) {
		try {
			// A null or empty date leaves every dependent control unchanged.
			if (Util.isNullOrEmpty(date)) return;
				//填補済精算情報パネル制御の業務日付
			panel.ctrlSettlement.setSlipDate(date);
				//レート選択欄にＳＬＩＰ日付セット
			panel.ctrlCurExchange.setSelectedDate(date);
				//期間内基準日付
			panel.ctrlSlipDetailUnit.setTermBasisDate(DateUtil.toYMDString(date));
			

			
			
				//支払日付の前提条件
			if (!NAI_CODE_ACCRUED.equals(naiCode)) {
				//内外区分 !=  "03".未払費用の場合
				panel.dtPaymentDate.setValue(date);
			}
			// slip日付
			if (NAI_CODE_ACCRUED.equals(naiCode) && panel.dtSlipDate.isValueChanged()) {
				// When the slip date field reports a change for an accrued method, the payment
				// date is moved to the next business day.
				date = DateUtil.addDay(date, 1);
				// 次営業日チェック
				panel.dtPaymentDate.setValue(getNextBusinessDay(date));
			}

		} catch (Exception e) {
			// Exceptions, including IOException from getNextBusinessDay, go to errorHandler, and
			// the remaining updates are skipped.
			errorHandler(panel, e);
		}
	}

	/**
	 * 次営業日チェック
	 * @param baseDate
	 * @return 次営業日
	 * @throws IOException 
	 * @throws ParseException 
	 */
	private Date getNextBusinessDay(Date baseDate) throws IOException, ParseException {
		
		// Reuses the servlet's request pattern. The base date is sent as the string that
		// DateUtil.toYMDString produces.
		addSendValues("flag", "getNextBusinessDay");
		addSendValues("baseDate", DateUtil.toYMDString(baseDate));
		if (!request(TRAGET_SERVLET)) {
			errorHandler(panel);
			// When the request fails this returns null, and callers pass that null straight to the
			// payment date field.
			return null;
		}

		// The server's "nextBusinessDay" string is parsed back with toYMDDate; a parse failure
		// propagates as ParseException.
		return DateUtil.toYMDDate((getResultValue("nextBusinessDay")));
  }

	
	/**
	 * 経費合計
	 */
	protected boolean expensesTotalChangeValue(){

		// Recomputes the settlement as expense total minus temporary payment, both in base
		// currency. It then asks the server to convert that amount into the selected currency at
		// the current rate, and refreshes the detail header row with the total.
		try{
		//通貨が未選択時
		if (Util.isNullOrEmpty(panel.ctrlCurExchange.getCurrencyField().getValue())) {
			// No currency is chosen yet, so nothing is computed and the method reports success.
			return true;
		}
		
		//選択された通貨が基本通貨以外の場合、その通貨のレート
		if(panel.ctrlCurExchange.getCurrencyField().isEditable() &&
				DecimalUtil.isNullOrZero(
						new BigDecimal(panel.ctrlCurExchange.getNumRate().getDoubleValue())
						)){
			// A foreign currency (editable field) with rate 0 also returns true early, so the old
			// settlement values stay on screen.
			return true;
		}
		
		//経費合計
		BigDecimal expenTotal = new BigDecimal(panel.ctrlExpensesTotal.getDoubleValue());
		//精算邦貨金額
		BigDecimal tempPayCurAmount= new BigDecimal(panel.numTemporaryPayCurrencyAmount.getDouble());
		// For example, a total of 12000 with a temporary payment of 10000 gives 2000. A total of
		// 8000 gives -2000, which createDtl later turns into a debit row for 2000.
		BigDecimal setCurrencyAmount = expenTotal.subtract(tempPayCurAmount);
		panel.numSettlementCurrencyAmount.setValue(setCurrencyAmount.toPlainString());
		//精算入力金額
		int settDigit = panel.ctrlCurExchange.getDigit();
		BigDecimal rate =new BigDecimal(panel.ctrlCurExchange.getNumRate().getDoubleValue());
		
		// The servlet converts the signed settlement amount with the given rate and currency, and
		// returns "setInputAmount" as text.
		addSendValues("flag", "convKbn");
		addSendValues("setCurrencyAmount", setCurrencyAmount.toPlainString());
		addSendValues("rate", rate.toPlainString());
		addSendValues("curCode", panel.ctrlCurExchange.getCurrencyField().getValue());
		
		if (!request(TRAGET_SERVLET)) {
			errorHandler(panel);
			return false;
		}
		String setInputAmount = (getResultValue("setInputAmount"));
		panel.numSettlementInputAmount.setValue(setInputAmount);
		// The format is applied after the value, using the digits of the selected currency.
		panel.numSettlementInputAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(settDigit));

		
		SWK_DTL swkDtl = new SWK_DTL();
		swkDtl.setSWK_DC_KBN(1);
		swkDtl.setSWK_KIN(expenTotal);
		swkDtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
		// Keeps the detail unit's header row in step with the new expense total.
		panel.ctrlSlipDetailUnit.setHeadrData(swkDtl);

		
		
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
		
		// Also reached after an IOException, because that catch only reports the error.
		return true;

	}
	
	/**
	 * 社員{onchange}初期化処理
	 */
	protected void employeeChangeValue(){
		//仮払邦貨金額
		panel.numTemporaryPayInputAmount.setValue("0");
		// Changing the employee drops the linked temporary payment: both amounts go to zero, then
		// unLock releases the old temporary slip while kariDenNo still holds its number.
		panel.numTemporaryPayCurrencyAmount.setValue("0");
		//仮払情報解除
		unLock(kariDenNo);

		// The link is cleared only after unLock has used kariDenNo.
		kariDenInfo =null;
		kariDenNo = "";
		//経費合計加工処理
		expensesTotalChangeValue();
	}
	
	
	/**
	 * 仮払邦貨金額
	 */
	protected void doTemporaryPayAmount(){
		//社員コード未入力時
		if (Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
			// The temporary slip list is filtered by employee, so an employee code is required
			// first.
			showMessage(panel, "I00002", "C00697");
			panel.ctrlEmployee.requestTextFocus();
			return ;
		}
		// Tells the dialog whether the current slip is being modified, together with the slip
		// number and the currently linked temporary slip.
		if(model.equals(MODEL_MODIFY)){
			isModify = true;
		}else{
			isModify = false;
		}
		
		// 引数はパネル
		TemporaryPaySlipListDialogCtrl dialog = new TemporaryPaySlipListDialogCtrl(panel.getParentFrame(),"C04278");
		dialog.setEmpCode(panel.ctrlEmployee.getValue());
		dialog.setSlipNo(panel.ctrlSlipNo.getValue());
		dialog.setModify(isModify);
		dialog.setKariDenNo(kariDenNo);
		dialog.setPrgId(PRG_ID);
		// init must run before show, so the dialog has the employee, slip and program settings
		// when it loads its list.
		dialog.init();

		// 画面起動
		dialog.show();

		// returnState 1 loads the chosen temporary slip and returnState 2 clears the link. Any
		// other value leaves the screen untouched.
		if (dialog.returnState == 1) {
			// 取得
			ApSlipUnit bean = dialog.getKariDenInfo();
			
			//仮払邦貨金額
			int tempDigit = Integer.parseInt(bean.getHDR_CUR_DEC_KETA());
			// The input amount format uses the temporary slip's own currency digits, read from the
			// bean as a string.
			panel.numTemporaryPayInputAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(tempDigit));
			panel.numTemporaryPayInputAmount.setValue(bean.getHDR_IN_KARI_KIN().toPlainString());
			panel.numTemporaryPayCurrencyAmount.setValue(bean.getHDR_KARI_KIN().toPlainString());
			panel.ctrlTemporaryPayCurrency.setValue(bean.getHDR_CUR_CODE());
			panel.ctrlTemporaryPayRate.setValue(bean.getHDR_CUR_RATE().toPlainString());
			
			// The bean is stored for createHdr and getSwkDtl, which take its department, currency
			// and rate.
			kariDenInfo = bean;
			kariDenNo = Util.avoidNull(bean.getDEN_NO());
			
				//経費合計加工処理
			expensesTotalChangeValue();
			

			
		} else if (dialog.returnState == 2) {

			// クリアボタン押下時
			//仮払邦貨金額
			panel.numTemporaryPayInputAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(0));
			// After clearing, the input amount is formatted with zero decimal places.
			panel.numTemporaryPayInputAmount.setValue("0");
			panel.numTemporaryPayCurrencyAmount.setValue(0);
			panel.ctrlTemporaryPayCurrency.setValue("");
			panel.ctrlTemporaryPayRate.setValue("0");
			
			kariDenInfo= null;
			kariDenNo = "";
			
			//経費合計加工処理
			expensesTotalChangeValue();
		}
	}
	
	/**
	 * 支払方法、利用方法、決算修正日付チェック
	 * @param date
	 * @param flg
	 * @return false:範囲外
	 */
	private boolean checkDate(java.util.Date date, String flg) {
		// Asks the server whether date lies in the valid range for the use named by flg; the
		// callers here pass "payDate" or "ksnDate". A failed request returns false.
		boolean result = true;
		try{
		
		addSendValues("flag", "checkDate");
		addSendValues("useFlag", flg);
		addSendValues("date", DateUtil.toYMDString(date));
		if (!request(TRAGET_SERVLET)) {
			errorHandler(panel);
			return false;
		}
		// The server answer is text and is read with BooleanUtil.toBoolean.
		result = BooleanUtil.toBoolean(getResultValue("result"));
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
		return result;
		
	}
/**
 * 規則JOB{新規}処理
 */
	public void doNewSlip() {
		
		//新規リセット
		if (!showConfirmMessage(panel, "Q00018")) {
				// Declining the confirmation leaves the screen and all locks as they were.
				return;
		}
		// The mode is set before unLock and reSet; reSet sets it again.
		model = MODEL_INSERT;
		//伝票情報解除
		unLock(panel.ctrlSlipNo.getValue());
		//仮払情報解除
		unLock(kariDenNo);
		
		// The link is cleared after both unLock calls have used the old slip numbers.
		kariDenInfo =null;
		kariDenNo = "";
		//リセット
		reSet();
		
	}
	/**
	 * 修正
	 */
	public void doModifySlip() {

		// Opens the search dialog in modify mode for this screen's data type and slip kind. It
		// passes the current slip and temporary slip numbers and asks the dialog to lock the
		// temporary slip as well.
		try {

			// 引数はパネル
			ApSlipInputSearchDialogCtrl dialog = new ApSlipInputSearchDialogCtrl(panel.getParentFrame(), ApSlipInputSearchDialogCtrl.TYPE_MODIFY);
			dialog.setDataKbn(new String[] { dataKbn });
			dialog.setDenSyuCode(new String[] { denSyuCode });
			dialog.setPrgId(PRG_ID);
			dialog.setOldDenNo(panel.ctrlSlipNo.getValue());
			dialog.setOldKariDenNo(kariDenNo);
			dialog.setKariLockFlg(true);
			dialog.show();

			// 確定時、ロックは解放されている
			if (dialog.isSettle()) {

				// The mode must be MODEL_MODIFY before setValues, because setValues decides on it
				// whether to load dates, the slip number, the revision count and the temporary
				// payment.
				model = MODEL_MODIFY;
				// Deleting is possible only for a loaded slip.
				panel.btnDeleteSlip.setEnabled(true);

				setValues(dialog.getApSlipUnit());
			}
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}
	
	/**
	 * 複写制御
	 */
	public void doCopySlip() {

		// Same search as doModifySlip but in copy mode and without the temporary slip lock flag.
		try {

			// 引数はパネル
			ApSlipInputSearchDialogCtrl dialog = new ApSlipInputSearchDialogCtrl(panel.getParentFrame(), ApSlipInputSearchDialogCtrl.TYPE_COPY);
			dialog.setDataKbn(new String[] { dataKbn });
			dialog.setDenSyuCode(new String[] { denSyuCode });
			dialog.setPrgId(PRG_ID);
			dialog.setOldDenNo(panel.ctrlSlipNo.getValue());
			dialog.setOldKariDenNo(kariDenNo);

			dialog.show();

			if (dialog.isSettle()) {
				// 画面設定
				model = MODEL_INSERT;
				setValues(dialog.getApSlipUnit());
			}
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}

	}
	/**
	 * 規則JOB{削除}ボタン押
	 */
	public void doDeleteSlip() {
		// The confirmation comes first, so the user is asked even when no slip number is present.
		try {
			// 削除の確認メッセージ
			if (!showConfirmMessage(panel, "Q00007")) {
				return;
			}

			if (Util.isNullOrEmpty(panel.ctrlSlipNo.getValue())) {
				// With no slip number there is nothing to delete, and the method returns silently.
				return;
			}

			addSendValues("flag", "delete");
			addSendValues("denNo", panel.ctrlSlipNo.getValue());
			addSendValues("prgId", PRG_ID);
			
			// On success only the temporary slip lock is released here, then the screen resets and
			// a message is shown.
			if (request(TRAGET_SERVLET)) {
				unLock(kariDenNo);
				reSet();
				showMessage(panel, "I00013");
			} else {
				errorHandler(panel);
				return;
			}
			

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}
	
	/**
	 * 規則JOB{決定}ボタン押
	 */
	public void doSettleSlip() {

		// Save sequence: validate the input, confirm, fill the account codes, run the server
		// consistency check, then send. Any step that fails stops the save with the screen
		// unchanged.
		try {
			
			//入力チェック
			if (!check()) {
				return;
			}
			
			//決定の確認メッセージ
			if (!showConfirmMessage(panel, "Q00004")) {
				return;
			}
			
			// Must run before checkSlip and createHdr, because both read the account codes it
			// sets.
			setKmkInfo();

			//DB存在チェック(例外処理)を行う
			if (!checkSlip()) {
				return;
			}
			
			// The header and details are built a second time after checkSlip. With a temporary
			// payment, each build asks the server again for the temporary payment accounts.
			TemporaryPaymentInputParam param = new TemporaryPaymentInputParam();
			param.setHeader(createHdr());
			param.setDetailList(createDtl());
			// "1" only when the print box is visible and not checked; in every other case "0".
			String outPdfFlg = "0";
			

			//伝票印刷区分
			if (panel.chkSlipPrintStop.isVisible()) {
				//CheckBox Not Check
				//伝票印刷確認画面を表示
				if (!panel.chkSlipPrintStop.isSelected()) {
					outPdfFlg = "1";
				} else {
					outPdfFlg = "0";
				}
			} else {
				outPdfFlg = "0";
			}
			
			//送信
			addSendValues("flag", "insert");
			addSendValues("model", model);
			addSendValues("prgId", PRG_ID);
			addSendValues("outPdfFlg", outPdfFlg);
			// The parameter object travels with the flag, model, program ID and print flag in the
			// same request.
			addSendObject(param);
			
            //帳票印刷「あり」の場合、ダウンロード出力
			if (panel.chkSlipPrintStop.isVisible() && !panel.chkSlipPrintStop.isSelected()) {
				// When printing applies, the server response is downloaded through the panel;
				// otherwise a plain request is sent.
				if (!download(panel, TRAGET_SERVLET)) {
					errorHandler(panel);
					return;
				}
            //帳票印刷「なし」の場合、サーバアップロードのみ
			} else {
				if (!request(TRAGET_SERVLET)) {
					errorHandler(panel);
					return;
				}
			}
			// After a successful save, both slip locks are released and the screen starts over in
			// insert mode.
			unLock(panel.ctrlSlipNo.getValue());
			unLock(kariDenNo);
			reSet();
			showMessage(panel, "I00013");
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}
	
	
	/**
	 * 仕訳辞書{新規}起動
	 */
	public void doJournalDictionary() {
		// Opens the journal pattern dialog for this screen's data type and slip kind.
		try{
			List<ApSlipUnit> listApSlipUnit = null;
		// 引数はパネル
		CommonApSlipInputPatternSearchDialogCtrl dialog = new CommonApSlipInputPatternSearchDialogCtrl(
				panel.getParentFrame(), panel.ctrlSlipNo);
		// The dialog filters patterns by the same "22" and "022" codes that the slip searches use.
		dialog.setSwkDataKbn(dataKbn);
		dialog.setSwkDenSyu(denSyuCode);
		dialog.show();

		// 選択されたか判定
		if (dialog.isSettle()) {

					//対象伝票情報一覧表取得
				listApSlipUnit = dialog.getApSlipUnit();
				//画面設定
				model = MODEL_JOURNAL;
				// Locks on the current slip and temporary slip are released before the pattern
				// replaces the screen content.
				unLock(panel.ctrlSlipNo.getValue());
				unLock(kariDenNo);
				setValues(listApSlipUnit);
				// MODEL_JOURNAL is held only during setValues, so a later save is handled as a new
				// slip.
				model = MODEL_INSERT;
				
		}
		}catch(IOException e){
			errorHandler(panel,e,"E00009");
		}
		
	}
	
	/**
	 * Builds the journal header from the panel and the shared fields. checkSlip calls it, and so
	 * does doSettleSlip, once each per save.
	 */
	private AP_SWK_HDR createHdr() {

		// Company and user IDs come from the login info through the base class getters.
		AP_SWK_HDR hdr = new AP_SWK_HDR();
		// 会社コード
		hdr.setKAI_CODE(getLoginUserCompanyCode());
		//伝票日付
		hdr.setSWK_DEN_DATE(panel.dtSlipDate.getValue());
		//伝票番号
		if (model.equals(MODEL_MODIFY)) {
			// The slip number is sent only when modifying.
			hdr.setSWK_DEN_NO(panel.ctrlSlipNo.getValue());
		}
		//科目、補助科目、内訳、部門
		hdr.setSWK_KMK_CODE(strKmkCode);
		// These codes come from setKmkInfo: the payment method's accounts for cash or accrued
		// methods, otherwise the bank account's accounts.
		hdr.setSWK_HKM_CODE(strHkmCode);
		hdr.setSWK_UKM_CODE(strUkmCode);
		hdr.setSWK_DEP_CODE(strDepCode);
		//社員;
		hdr.setSWK_EMP_CODE(panel.ctrlEmployee.getValue());
		//支払日付(仮払)
		hdr.setSWK_SIHA_DATE(panel.dtPaymentDate.getValue());
		//支払方法
		hdr.setSWK_HOH_CODE(panel.ctrlPaymentMethod.getValue());
		// 支払保留区分
		hdr.setSWK_HORYU_KBN(0);
		//仮払邦貨金額
		hdr.setSWK_KARI_KIN(DecimalUtil.toBigDecimal(
				panel.numTemporaryPayCurrencyAmount.getValue().toString())
				);
		//経費合計
		hdr.setSWK_KEIHI_KIN(DecimalUtil.toBigDecimal(
				panel.ctrlExpensesTotal.getValue())
				);
		//精算邦貨金額
		hdr.setSWK_SIHA_KIN(DecimalUtil.toBigDecimal(
				panel.numSettlementCurrencyAmount.getText())
				);

		//仮払の伝票番号
		hdr.setSWK_KARI_DR_DEN_NO(kariDenNo);
		//精算区分
		hdr.setSWK_KESAI_KBN(0);
		//証憑番号
		hdr.setSWK_SEI_NO(panel.ctrlEvidenceNo.getValue());
		//申請部門
		hdr.setSWK_UKE_DEP_CODE(userInfo.getDepartmentCode());
		//摘要コード
		hdr.setSWK_TEK_CODE(panel.ctrlSlipMemo.getValue());
		//摘要
		hdr.setSWK_TEK(panel.ctrlSlipMemo.getNoticeValue());
		//更新区分;
		hdr.setSWK_UPD_KBN(1);
		//依頼者（社員）;
		hdr.setSWK_IRAI_EMP_CODE(userInfo.getEmployerCode());
		//依頼者（部門）;
		hdr.setSWK_IRAI_DEP_CODE(userInfo.getDepartmentCode());
		//仮払の部門コード;
		if(kariDenInfo !=null){
			// Department of the linked temporary slip, or the empty string when none is linked.
			hdr.setSWK_KARI_DEP_CODE(kariDenInfo.getHDR_DEP_CODE());
		}else{
			hdr.setSWK_KARI_DEP_CODE("");
		}
		//出金状態;
		hdr.setSWK_SHR_KBN(0);
		//決算区分
		if(!panel.ctrlSettlement.isVisible()){
			// A hidden settlement control sends 0. createDtl and getSwkDtl read the control's
			// value whether it is visible or not.
			hdr.setSWK_KSN_KBN(0);
		}else{
			hdr.setSWK_KSN_KBN(panel.ctrlSettlement.getValue());
		}

		//プログラムID;
		hdr.setPRG_ID(PRG_ID);
		//ユーザ;
		hdr.setUSR_ID(getLoginUserID());
		//通貨コード;
		hdr.setSWK_CUR_CODE(panel.ctrlCurExchange.getCurrencyField().getValue());
		//通貨レート;
		hdr.setSWK_CUR_RATE(DecimalUtil.toBigDecimal(
				panel.ctrlCurExchange.getNumRate().getValue())
				);
		//入力仮払金額
		hdr.setSWK_IN_KARI_KIN(DecimalUtil.toBigDecimal(
				panel.numTemporaryPayInputAmount.getValue().toString())
				);
		//入力経費合計
		hdr.setSWK_IN_KEIHI_KIN(BigDecimal.ZERO);
		//精算入力金額
		hdr.setSWK_IN_SIHA_KIN(DecimalUtil.toBigDecimal(
				panel.numSettlementInputAmount.getValue().toString())
				);
		//SWK_SYS_KBN;			システム区分
		hdr.setSWK_SYS_KBN(SYS_KBN);
		//SWK_TUKE_KBN;			付属区分
		hdr.setSWK_TUKE_KBN(0);
		//SWK_UPD_CNT;			修正回数
		if(model.equals(MODEL_MODIFY)){
			// Modify mode sends the shown revision count plus one, for example 2 becomes 3; any
			// other mode sends 0.
			hdr.setSWK_UPD_CNT(new Integer(panel.ctrlNumOfModfications.getValue().toString())+1);
		}else{
			hdr.setSWK_UPD_CNT(0);
		}
		//SWK_CBK_CODE;			口座コード
		hdr.setSWK_CBK_CODE(panel.ctrlBankAccountField.getValue());
		//SWK_SSY_DATE;			仕訳(起票)日付
		hdr.setSWK_SSY_DATE(null);
		//SWK_KARI_CUR_CODE;	仮払通貨コード
		if(kariDenInfo !=null){
			// The currency and rate of the temporary slip are copied from kariDenInfo, or empty
			// and null when no slip is linked.
			hdr.setSWK_KARI_CUR_CODE(kariDenInfo.getHDR_CUR_CODE());
		}else{
			hdr.setSWK_KARI_CUR_CODE("");
		}
		//SWK_KARI_CUR_RATE;	仮払通貨レート
		if(kariDenInfo !=null){
			hdr.setSWK_KARI_CUR_RATE(kariDenInfo.getHDR_CUR_RATE());
		}else{
			hdr.setSWK_KARI_CUR_RATE(null);
		}
	
		// The settlement input amount was read from getValue, while the base amounts above were
		// read from getText.
		return hdr;
	}

	/**
	 * 
	 * @return 明細情報リスト
	 * @throws IOException 
	 */
	private List<SWK_DTL> createDtl() throws IOException {
		// Collects the user's rows from the detail table, stamps header-level fields on each of
		// them, then appends the automatic settlement and temporary payment rows.
		List<SWK_DTL> lst = new ArrayList<SWK_DTL>();
		TableDataModel tableDataModel = panel.ctrlSlipDetailUnit.getTSlipDtailTable().getSsJournal().getDataSource();
				
		for (int nomRow = 0; nomRow < tableDataModel.getNumRows(); nomRow++) {
			// Each row's SWK_DTL object sits in column COL47. The object is changed in place, so
			// the table's own beans get these values too.
			SWK_DTL bean = (SWK_DTL)tableDataModel.getTableDataItem(nomRow, ColEvn.COL47.ordinal());
			//SWK_AUTO_KBN;							自動処理区分
			bean.setSWK_AUTO_KBN(0);
			//SWK_TUKE_KBN;						付属区分
			bean.setSWK_TUKE_KBN(0);
			//SWK_KESI_DATE;					消込支払日付
			bean.setSWK_KESI_DATE(null);
			//SWK_KESI_DEN_NO;					消込伝票番号
			bean.setSWK_KESI_DEN_NO("");
			//SWK_SOUSAI_DATE;					相殺伝票日付
			bean.setSWK_SOUSAI_DATE(null);
			//SWK_SOUSAI_DEN_NO;			相殺伝票番号
			bean.setSWK_SOUSAI_DEN_NO("");
			//	会社コード
			bean.setKAI_CODE(getLoginUserCompanyCode());
			//	伝票日付
			bean.setSWK_DEN_DATE(panel.dtSlipDate.getValue());
			//	伝票番号
			if (model.equals(MODEL_MODIFY)) {
				// As in createHdr, the slip number is stamped only in modify mode.
				bean.setSWK_DEN_NO(panel.ctrlSlipNo.getValue());
			}
			//プログラムID
			bean.setPRG_ID(PRG_ID);
			//ユーザID
			bean.setUSR_ID(getLoginUserID());
			//更新区分
			bean.setSWK_UPD_KBN(1);
			//決算区分
			bean.setSWK_KSN_KBN(panel.ctrlSettlement.getValue());
			//証憑番号
			bean.setSWK_SEI_NO(panel.ctrlEvidenceNo.getValue());
			// User rows keep the automatic processing flag 0; setValues relies on this when it
			// reloads a slip.
			lst.add(bean);
		}
		
		//精算金額取得
		BigDecimal settlementCurrencyAmount = DecimalUtil.toBigDecimal(panel.numSettlementCurrencyAmount.getText());
		//精算金額が0より大きい場合
		if(settlementCurrencyAmount.compareTo(BigDecimal.ZERO) > 0){
			// A positive settlement adds a credit row. For example, 2000 gives getSwkDtl(0) with
			// amount 2000.
			SWK_DTL  inputAmountBean = getSwkDtl(0);
			lst.add(inputAmountBean);
		}
		
		//精算金額が0より小さい場合
		if(settlementCurrencyAmount.compareTo(BigDecimal.ZERO) < 0){
			// A negative settlement adds a debit row with the sign flipped. For example, -2000
			// gives getSwkDtl(1) with amount 2000. A zero settlement adds no row.
			SWK_DTL  inputAmountBean = getSwkDtl(1);
			lst.add(inputAmountBean);
		}
		//仮払金額取得
		BigDecimal temporaryPayAmount = DecimalUtil.toBigDecimal(panel.numTemporaryPayCurrencyAmount.getText());
		//仮払金額が0以外の場合
		if(temporaryPayAmount.compareTo(BigDecimal.ZERO) != 0){
			// Any non-zero temporary payment adds one more credit row with the temporary slip's
			// accounts.
			SWK_DTL  temporaryPayAmountBean = getSwkDtl(2);
			lst.add(temporaryPayAmountBean);
		}
		
		// Row order is the user rows, then the settlement row if any, then the temporary payment
		// row if any.
		return lst;
	}

	/**
	 * 
	 * @param kbn
	 * @return 貸借区分に合う明細情報
	 * @throws IOException 
	 */
	private SWK_DTL getSwkDtl(int kbn) throws IOException{
		
		// kbn 0 is a positive settlement, 1 a negative settlement and 2 a temporary payment. The
		// row gets tax type 2, zero tax and automatic flag 1.
		SWK_DTL dtl = new SWK_DTL();
		
		// 会社コード
		dtl.setKAI_CODE(getLoginUserCompanyCode());
		//伝票日付
		dtl.setSWK_DEN_DATE(panel.dtSlipDate.getValue());
		//伝票番号
		if (model.equals(MODEL_MODIFY)) {
			dtl.setSWK_DEN_NO(panel.ctrlSlipNo.getValue());
		}
		//貸借区分
		if (kbn == 1) {
			// Only kbn 1 is a debit (0); kbn 0 and 2 are credits (1).
			dtl.setSWK_DC_KBN(0);// 借方
		} else {
			dtl.setSWK_DC_KBN(1);// 貸方
		}
		// 仮払金額の場合
		if (kbn == 2) {
			//仮払の科目、補助、内訳を取得する
			addSendValues("flag", "getEmpTempItem");
			// For a temporary payment the servlet returns its account, sub-account and breakdown
			// codes as KMK_CODE, HKM_CODE and UKM_CODE. A failed request returns null.
			if (!request(TRAGET_SERVLET)) {
				errorHandler(panel);
				return null;
			}
			Map<String, String> itemMap = super.getResult();
			// The department is then taken from the linked temporary slip header.
			dtl.setSWK_KMK_CODE(itemMap.get("KMK_CODE"));
			dtl.setSWK_HKM_CODE(itemMap.get("HKM_CODE"));
			dtl.setSWK_UKM_CODE(itemMap.get("UKM_CODE"));
			//部門は仮払伝票の部門
			dtl.setSWK_DEP_CODE(kariDenInfo.getHDR_DEP_CODE());
		} else {
			// 仮払以外
			dtl.setSWK_KMK_CODE(strKmkCode);
			dtl.setSWK_HKM_CODE(strHkmCode);
			dtl.setSWK_UKM_CODE(strUkmCode);
			dtl.setSWK_DEP_CODE(strDepCode);
		}

		//税区分
		dtl.setSWK_ZEI_KBN(2);
		//精算金額取得
		BigDecimal settlementCurrencyAmount = DecimalUtil.toBigDecimal(panel.numSettlementCurrencyAmount.getText());
		
		//計上
		if(kbn == 0){
			// kbn 0 keeps the settlement base amount as it is.
			dtl.setSWK_KIN(settlementCurrencyAmount);//SWK_KIN;     			仕訳明細邦貨金額
		//マイナス
		}else if(kbn == 1){
			// kbn 1 negates the negative settlement, so the stored amount is positive: -2000
			// becomes 2000.
			dtl.setSWK_KIN(settlementCurrencyAmount.multiply(new BigDecimal(-1)));
		//仮払
		}else if(kbn == 2){
			// kbn 2 uses the temporary payment base amount as shown.
			dtl.setSWK_KIN(DecimalUtil.toBigDecimal(panel.numTemporaryPayCurrencyAmount.getText()));
		}
		
		//邦貨消費税金額（税抜）	
		dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
		//税率;
		dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);
		//摘要;
		dtl.setSWK_GYO_TEK(panel.ctrlSlipMemo.getNoticeValue());
		
		//伝票処理より社員コードを取得
		dtl.setSWK_EMP_CODE(panel.ctrlEmployee.getValue());

		//自動処理区分;
		dtl.setSWK_AUTO_KBN(1);
		//決済会社コード;
		dtl.setSWK_K_KAI_CODE(getLoginUserCompanyCode());
		//通貨コード;
		if(kbn == 2){
			// Temporary rows carry the temporary slip's currency and rate; settlement rows carry
			// the selected currency and rate.
			dtl.setSWK_CUR_CODE(kariDenInfo.getHDR_CUR_CODE());
		}else{
			dtl.setSWK_CUR_CODE(panel.ctrlCurExchange.getCurrencyField().getValue());
		}
		//通貨レート;
		if(kbn == 2){
			dtl.setSWK_CUR_RATE(kariDenInfo.getHDR_CUR_RATE());
		}else{
			dtl.setSWK_CUR_RATE(DecimalUtil.toBigDecimal(panel.ctrlCurExchange.getNumRate().getValue()));
		}
		//入力明細金額
		BigDecimal settlementInputAmount = DecimalUtil.toBigDecimal(panel.numSettlementInputAmount.getText());
		
		//計上
		if(kbn == 0){
			// Input amounts follow the same sign rules as the base amounts above, using the
			// settlement input field.
			dtl.setSWK_IN_KIN(settlementInputAmount);//SWK_KIN;     			仕訳明細入力金額
		//マイナス
		}else if(kbn == 1){
			dtl.setSWK_IN_KIN(settlementInputAmount.multiply(new BigDecimal(-1)));
		//仮払
		}else if(kbn == 2){
			// The temporary row's input amount is the temporary slip's amount in its own currency.
			dtl.setSWK_IN_KIN(DecimalUtil.toBigDecimal(panel.numTemporaryPayInputAmount.getText()));
		}
		
		//SWK_TUKE_KBN;						付属区分
		dtl.setSWK_TUKE_KBN(0);
		//SWK_IN_ZEI_KIN;					入力消費税（税抜）	
		dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		//プログラムID
		dtl.setPRG_ID(PRG_ID);
		//ユーザID
		dtl.setUSR_ID(getLoginUserID());
		// 更新区分
		dtl.setSWK_UPD_KBN(1);
		// 決算区分
		dtl.setSWK_KSN_KBN(panel.ctrlSettlement.getValue());
		// 明細証憑番号
		dtl.setSWK_SEI_NO(panel.ctrlEvidenceNo.getValue());
		// The detail row number is not set here.
		return dtl;
	}
	
	/**
	 * 
	 * 科目をセットする
	 */
	public void setKmkInfo() {
		//銀行口座ＤＢラッチを実行
		AP_CBK_MST apCbkMst = panel.ctrlBankAccountField.getBean();
		//支払方法の貸方；現金、未払費用
		if (NAI_CODE_CASH.equals(naiCode) || NAI_CODE_ACCRUED.equals(naiCode)) {
			// Cash and accrued methods take the four codes from the payment method master. If no
			// method bean was loaded, all four become empty strings.
			if (Util.isNullOrEmpty(apHohMst)) {
				strKmkCode = "";
				strHkmCode = "";
				strUkmCode = "";
				strDepCode = "";
			} else {
				strKmkCode = apHohMst.getHOH_KMK_CODE();
				strHkmCode = apHohMst.getHOH_HKM_CODE();
				strUkmCode = apHohMst.getHOH_UKM_CODE();
				strDepCode = apHohMst.getHOH_DEP_CODE();
			}
		// 貸方、現金、未払費用以外
		} else{
				// Any other method takes the codes from the bank account master bean. If no
				// account bean is found, all four become empty.
				if (Util.isNullOrEmpty(apCbkMst)) {
					strKmkCode ="";
					strHkmCode ="";
					strUkmCode ="";
					strDepCode ="";
				}else{
					strKmkCode = apCbkMst.getCBK_KMK_CODE();
					strHkmCode = apCbkMst.getCBK_HKM_CODE();
					strUkmCode = apCbkMst.getCBK_UKM_CODE();
					strDepCode = apCbkMst.getCBK_DEP_CODE();
				}
		}
	}
	/**
	 * checks
	 * @return the result
	 */
	private boolean check() {
		
			// SLIP日付チェック
			if (Util.isNullOrEmpty(panel.dtSlipDate.getValue())) {
				// Checks run in a fixed order. The first failure shows its message, focuses the
				// field concerned and returns false, so later checks are skipped.
				showMessage(panel, "I00002", "C00599");
				panel.dtSlipDate.requestFocus();
				return false;
			}
			//月次ロック日付（以前)に値が入っている。（仕訳伝票）
			if(Util.isSmallerThen(DateUtil.toYMDString(panel.dtSlipDate.getValue())
				,map.get("closeDate"))){
				// Compares the slip date string with the server's closeDate from map. The slip is
				// rejected when isSmallerThen reports the slip date below it.
				showMessage(panel,"W00139");
				panel.dtSlipDate.requestFocus();
				return false;
			}
			//　有効日付（開始から終了まで）に値が入っていない場合
			if(panel.ctrlSettlement.isVisible() && 
					panel.ctrlSettlement.getClosingEntry().isSelected() &&
					!checkDate(panel.dtSlipDate.getValue(), "ksnDate")){
				// This server range check applies only when the settlement control is visible and
				// the closing entry box is checked.
				showMessage(panel,"I00045");
				panel.dtSlipDate.requestFocus();
				return false;
				
			}
			
			//社員コード未入力
			if (Util.isNullOrEmpty(panel.ctrlEmployee.getValue())) {
				showMessage(panel, "I00002", "C00697");
				panel.ctrlEmployee.requestTextFocus();
				return false;
			}
			
			//通貨コード未入力
			if (Util.isNullOrEmpty(panel.ctrlCurExchange.getCurrencyField().getValue())) {
				// A currency for the expense total must be chosen.
				showMessage(panel, "I00002", "C04274");
				panel.ctrlCurExchange.getCurrencyField().requestTextFocus();
				return false;
			}

			//選択された通貨が基本通貨以外の場合、その通貨のレート
			if(panel.ctrlCurExchange.getCurrencyField().isEditable() &&
					(Util.isNullOrEmpty(panel.ctrlCurExchange.getNumRate().getValue()) ||
					DecimalUtil.isNullOrZero(
							new BigDecimal(panel.ctrlCurExchange.getNumRate().getValue())
							)
					)){
				// An editable, that is foreign, currency needs a rate that is neither empty nor
				// zero.
				showMessage(panel, "I00002", "C04275");
				panel.ctrlCurExchange.getNumRate().requestFocus();
				return false;
			}
			
			
			//精算情報が未入力
			if(Util.isNullOrEmpty(panel.ctrlExpensesTotal.getValue())||
					DecimalUtil.isNullOrZero(new BigDecimal(panel.ctrlExpensesTotal.getValue()))){
				// An expense total of zero counts as not entered.
				showMessage(panel,"I00002","C04273");
				panel.ctrlExpensesTotal.requestFocus();
				return false;
			}
			//精算金額
			BigDecimal bigSettlementCurrencyAmount = new BigDecimal(panel.numSettlementCurrencyAmount.getDouble());
			//精算入力金額
			BigDecimal bigSettlementInputAmount = new BigDecimal(panel.numSettlementInputAmount.getDouble());
			//精算金額が0以外で精算入力金額が0の場合
			if(!DecimalUtil.isNullOrZero(bigSettlementCurrencyAmount) && DecimalUtil.isNullOrZero(bigSettlementInputAmount)){
				// A non-zero settlement base amount whose converted input amount is zero is
				// rejected, for example when the conversion returned 0.
				showMessage(panel,"I00002","C04281");
				panel.numSettlementInputAmount.requestFocus();
				return false;
			}
			
			//摘要を入力されていない場合
			if(Util.isNullOrEmpty(panel.ctrlSlipMemo.getNoticeValue())){
				// The slip memo text is required.
				showMessage(panel,"I00002","C00569");
				panel.ctrlSlipMemo.getNotice().requestFocus();
				return false;
			}
			// 支払方法コードが未入力
			if (Util.isNullOrEmpty(panel.ctrlPaymentMethod.getValue())) {
				showMessage(panel, "I00002", "C00864");
				panel.ctrlPaymentMethod.requestTextFocus();
				return false;
			}
			
			//口座コード
			if(!NAI_CODE_CASH.equals(naiCode)
				&& Util.isNullOrEmpty(panel.ctrlBankAccountField.getValue())){
				// Every method except cash needs a bank account.
				showMessage(panel,"I00002","C01879");
				panel.ctrlBankAccountField.requestTextFocus();
				return false;
			}
			//支払日付
			if(Util.isNullOrEmpty(panel.dtPaymentDate.getValue())){
				showMessage(panel,"I00002","C01098");
				panel.dtPaymentDate.requestFocus();
				return false;
			}
			
			// 内部区分＝未払費用の場合、支払日付と現在日付の比較
			if (NAI_CODE_ACCRUED.equals(naiCode)
					&& (!Util.isSmallerThenByYMD(Util.getCurrentDate(), panel.dtPaymentDate.getValue()))) {
				// For accrued methods, isSmallerThenByYMD must hold between today and the payment
				// date.
				showMessage(panel, "I00047");
				panel.dtPaymentDate.requestFocus();
				return false;
			}
			// 伝票日付と支払日付の比較
			if (!Util.isSmallerThenByYMD(panel.dtSlipDate.getValue(), panel.dtPaymentDate.getValue())) {
				// For all methods, isSmallerThenByYMD must hold between the slip date and the
				// payment date.
				showMessage(panel, "I00046");
				panel.dtPaymentDate.requestFocus();
				return false;
			}
			// 内部区分＝"02"の場合、有効日付チェック
			if("02".equals(naiCode) && !checkDate(panel.dtPaymentDate.getValue(), "payDate")){
				// Payment method code "02" gets the server payDate range check, with its own
				// message.
				showMessage(panel, "I00048");
				//アクティブを取得
				panel.dtPaymentDate.requestFocus();
				return false;
			}
			// 内部区分＝未払費用の場合 有効日付（終了）チェック
			if((NAI_CODE_ACCRUED.equals(naiCode) && !checkDate(panel.dtPaymentDate.getValue(), "payDate"))){
				// Accrued methods get the same payDate check as payDateChangeState, but with a
				// different message.
				showMessage(panel, "W00238");
				//アクティブを取得
				panel.dtPaymentDate.requestFocus();
				return false;
			}



			// spr必須入力チェック
			int rowData = panel.ctrlSlipDetailUnit.getTSlipDtailTable().getSsJournal().getNumRows();
			//明細数0の場合
			if (rowData <= 0) {
				// At least one detail row is required.
				super.showMessage(panel, "I00002", "C01766");
				panel.ctrlSlipDetailUnit.requestFocus(); // フォーカス
				return false;
			}

			// 明細必須チェック
			TableDataModel sprList = panel.ctrlSlipDetailUnit.getTSlipDtailTable().getSsJournal().getDataSource();
			for (int nomRow = 0; nomRow < sprList.getNumRows(); nomRow++) {
				// Each row needs a rate, an input amount and a base amount; an input tax amount is
				// also needed whenever the tax rate is non-zero. The first failing row is selected
				// and scrolled into view.
				SWK_DTL dtlbean = (SWK_DTL) sprList.getTableDataItem(nomRow, ColEvn.COL47.ordinal());
						if(DecimalUtil.isNullOrZero(dtlbean.getSWK_CUR_RATE())){
							showMessage(panel, "I00002","C00556");
							setDtlRowFocus(nomRow);
							return false;
						}
						if(DecimalUtil.isNullOrZero(dtlbean.getSWK_IN_KIN())){
							showMessage(panel, "I00002","C00574");
							setDtlRowFocus(nomRow);
							return false;
						}
						if(!DecimalUtil.isNullOrZero(dtlbean.getSWK_ZEI_RATE())
							&& DecimalUtil.isNullOrZero(dtlbean.getSWK_IN_ZEI_KIN())){
							showMessage(panel, "I00002","C00575");
							setDtlRowFocus(nomRow);
							return false;
						}
						if(DecimalUtil.isNullOrZero(dtlbean.getSWK_KIN())){
							showMessage(panel, "I00002","C00576");
							setDtlRowFocus(nomRow);
							return false;
						}
			}
			
			// 貸借差額チェック
			BigDecimal expensesTotal = DecimalUtil.toBigDecimal(panel.ctrlExpensesTotal.getValue());
			// Balance check: the sum of debits must equal the sum of credits plus the expense
			// total. Tax is added only to rows with tax type 0.
			BigDecimal debitAmountTotal = BigDecimal.ZERO;
			BigDecimal creditAmountTotal = BigDecimal.ZERO;
			TableDataModel tableDataModel = panel.ctrlSlipDetailUnit.getTSlipDtailTable().getSsJournal().getDataSource();
			for (int nomRow = 0; nomRow < tableDataModel.getNumRows(); nomRow++) {
				SWK_DTL bean = (SWK_DTL)tableDataModel.getTableDataItem(nomRow, ColEvn.COL47.ordinal());
				//借貸金額
				BigDecimal debitAmount = DecimalUtil.avoidNull(bean.getSWK_DR_KIN());
				BigDecimal creditAmount =DecimalUtil.avoidNull(bean.getSWK_CR_KIN());
				//借方税金額
				BigDecimal debitTaxAmount = DecimalUtil.avoidNull(bean.getSWK_ZEI_KIN());
				if (bean.getSWK_DC_KBN() == 0) {// 借方
					if (bean.getSWK_ZEI_KBN() == 0) {// 0 = 税抜
						// For example, a debit of 10000 with tax type 0 and tax 1000 adds 11000.
						// With no credit rows, an expense total of 11000 then balances.
						debitAmountTotal = debitAmountTotal.add(debitAmount.add(debitTaxAmount));
					} else {
						debitAmountTotal = debitAmountTotal.add(debitAmount);
					}
				} else {// 貸方
						if (bean.getSWK_ZEI_KBN() == 0) {// 0 = 税抜
							creditAmountTotal = creditAmountTotal.add(creditAmount.add(debitTaxAmount));
						} else {
							creditAmountTotal = creditAmountTotal.add(creditAmount);
						}
				}
			}
			// Any mismatch, even a fractional one, fails, because compareTo ignores scale but not
			// value.
			if (debitAmountTotal.compareTo(creditAmountTotal.add(expensesTotal)) != 0) {
					showMessage(panel, "W00121");
					return false;
			}
		return true;
	}

	/**
	 * Selects the given row, makes its first cell current and focuses the table.
	 */
	private void setDtlRowFocus(int row){
		TEnhanceTable ctrlSsJournal = panel.ctrlSlipDetailUnit.getTSlipDtailTable().getSsJournal();
		ctrlSsJournal.setRowSelection(row, row);
		ctrlSsJournal.setCurrentCell(row, 0);
		ctrlSsJournal.requestFocus();
		// The scroll position is the row index times that row's pixel height; for example row 5 at
		// 20 pixels scrolls to 100.
		ctrlSsJournal.getVertSB().setValue(row * ctrlSsJournal.getPixelHeight(row));
		
		// Notifies both the detail unit and its table of the new selection.
		panel.ctrlSlipDetailUnit.doSelected();
		panel.ctrlSlipDetailUnit.getTSlipDtailTable().doSelected();
		
	}

	/**
	 * 画面設定
	 * 
	 * @param listApSlipUnit 仕訳伝票リスト
	 * @throws IOException 
	 */
	private void setValues(List<ApSlipUnit> listApSlipUnit) throws IOException {

		// The first element supplies the header values; every element whose automatic flag is not
		// 1 becomes a detail row.
		ApSlipUnit bean = listApSlipUnit.get(0);
		// Only modify mode overwrites the dates, slip number and revision count; copy and pattern
		// loads keep those on screen.
		if (model.equals(MODEL_MODIFY)) {
			//日付：伝票日付
			panel.dtSlipDate.setValue(bean.getDEN_DATE());
			//日付:支払日付
			panel.dtPaymentDate.setValue(bean.getHDR_SIHA_DATE());
			//伝票番号
			panel.ctrlSlipNo.setValue(bean.getDEN_NO());
			//更新回数
			panel.ctrlNumOfModfications.setValue(bean.getHDR_UPD_CNT());
		}
		//社員
		panel.ctrlEmployee.setValue(bean.getHDR_EMP_CODE());
		//経費合計（通貨・レート）
		panel.ctrlCurExchange.getCurrencyField().setValue(bean.getHDR_CUR_CODE());
		// A missing rate is shown as "0", and a missing expense total below is treated the same
		// way.
		panel.ctrlCurExchange.getNumRate().setValue((bean.getHDR_CUR_RATE()==null)?"0": bean.getHDR_CUR_RATE().toPlainString());
		//経費合計
		panel.ctrlExpensesTotal.setValue((bean.getHDR_KEIHI_KIN()==null)?"0":bean.getHDR_KEIHI_KIN().toPlainString());
		//仮払情報入力
		if (model.equals(MODEL_MODIFY)) {
			// Only a modified slip brings its temporary payment amounts, currency and rate back
			// onto the screen.
			panel.numTemporaryPayInputAmount.setValue((bean.getHDR_IN_KARI_KIN()==null) ? "0" : bean.getHDR_IN_KARI_KIN().toPlainString());
			panel.numTemporaryPayCurrencyAmount.setValue((bean.getHDR_KARI_KIN() == null) ? "0" : bean.getHDR_KARI_KIN().toPlainString());
			panel.ctrlTemporaryPayCurrency.setValue(bean.getHDR_KARI_CUR_CODE());
			panel.ctrlTemporaryPayRate.setValue((bean.getHDR_KARI_CUR_RATE()==null)? "0": bean.getHDR_KARI_CUR_RATE().toPlainString());
			//仮払（入力）初期化処理
			String cur =panel.ctrlTemporaryPayCurrency.getValue();
			// The temporary input amount format follows the loaded temporary currency's digits.
			int tmpDigit = userInfo.getCompanyInfo().getCurrencyDigit(cur);
			panel.numTemporaryPayInputAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(tmpDigit));
		}
		
		//精算入力金額
		panel.numSettlementInputAmount.setValue((bean.getHDR_IN_SIHA_KIN() == null) ? "0": bean.getHDR_IN_SIHA_KIN().toPlainString());
		int settDigit = panel.ctrlCurExchange.getDigit();
		panel.numSettlementInputAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(settDigit));
		//選択された通貨が基本通貨以外
		if (!panel.ctrlCurExchange.getCurrencyField().getValue().equals(baseCurCode)) {
			// Becomes editable for a foreign currency; this block does not set it back to
			// read-only for the base currency.
			panel.numSettlementInputAmount.setEditable(true);
		}
		//精算邦貨金額
		panel.numSettlementCurrencyAmount.setValue((bean.getHDR_SIHA_KIN() == null) ? "0": bean.getHDR_SIHA_KIN().toPlainString());
		// Copy and pattern loads recompute the settlement from the loaded total instead of
		// trusting the stored amounts.
		if(!model.equals(MODEL_MODIFY)){
			//経費合計加工処理
			expensesTotalChangeValue();
		}

		//証憑番号
		panel.ctrlEvidenceNo.setValue(bean.getSEI_NO());
		//支払方法
		panel.ctrlPaymentMethod.setValue(bean.getHDR_HOH_CODE());
		//支払方法チェック
		payMethodChangeState();
		//口座コード
		panel.ctrlBankAccountField.setValue(bean.getHDR_CBK_CODE());
		// 伝票摘要
		panel.ctrlSlipMemo.setValue(bean.getHDR_TEK_CODE());
		// The memo code and the memo text are set separately; createHdr reads them back through
		// getValue and getNoticeValue.
		panel.ctrlSlipMemo.getNotice().setValue(bean.getHDR_TEK());
		
		//伝票印刷停止フラグ
		if (userInfo.getCompanyInfo().getPrintDef() == 0) {
			panel.chkSlipPrintStop.setSelected(true);
		} else {
			panel.chkSlipPrintStop.setSelected(false);
		}
		// 伝票印刷区分
		if (userInfo.getCompanyInfo().getPrintKbn() == 0) {
			// チェックボックス非表示
			panel.chkSlipPrintStop.setVisible(false);
		} else {
			// チェックボックス表示
			panel.chkSlipPrintStop.setVisible(true);
		}
		//決算区分
		//ビットが立っている場合チェック
		if(bean.getKSN_KBN()!=0){
			// A non-zero settlement kind checks the closing entry box and restores the kind; zero
			// only unchecks the box.
			panel.ctrlSettlement.getClosingEntry().setSelected(true);
			panel.ctrlSettlement.setValue(bean.getKSN_KBN());
		}else{
			panel.ctrlSettlement.getClosingEntry().setSelected(false);
		}
		
		if(model.equals(MODEL_MODIFY)){
			// Modify mode restores the temporary slip number and fetches its header from the
			// server, for createHdr and getSwkDtl.
			kariDenNo =Util.avoidNull(bean.getHDR_KARI_DR_DEN_NO());
					
			//仮払情報
			kariDenInfo = getTemporaryPayInfo(bean.getHDR_KARI_DR_DEN_NO());
			
		}else{
			// Other modes drop any temporary link. The settlement is then recomputed with zero
			// temporary amounts, so for example a total of 5000 gives a settlement of 5000.
			kariDenNo = "";
			kariDenInfo = null;
			panel.numTemporaryPayInputAmount.setValue("0");
			panel.numTemporaryPayCurrencyAmount.setValue("0");
			panel.ctrlTemporaryPayCurrency.setValue("");
			panel.ctrlTemporaryPayRate.setValue("0");
			//経費合計加工処理
			expensesTotalChangeValue();
		}
		
		// The detail header row is rebuilt from the total just loaded before the table is cleared.
		SWK_DTL swkDtl = new SWK_DTL();
		swkDtl.setSWK_DC_KBN(1);
		swkDtl.setSWK_KIN(DecimalUtil.toBigDecimal(panel.ctrlExpensesTotal.getValue()));
		swkDtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
		panel.ctrlSlipDetailUnit.setHeadrData(swkDtl);
		
		// 前画面クリア
		panel.ctrlSlipDetailUnit.init();
		
		
		List<SWK_DTL> lstSwkDtl = new ArrayList<SWK_DTL>();

		for(ApSlipUnit apSlipUnit :listApSlipUnit){
			// Rows with automatic flag 1 are the settlement and temporary rows that getSwkDtl
			// created. Skipping them stops a reloaded slip from gaining a second copy when
			// createDtl appends them again.
			if(apSlipUnit.getSWK_AUTO_KBN()!=1){
				lstSwkDtl.add(getSwkDtlData(apSlipUnit));
			}
		}
		
		// The remaining rows refill the detail table.
		panel.ctrlSlipDetailUnit.fillSpreadData(lstSwkDtl);
		
		//日付:支払日付
		if(model.equals(MODEL_MODIFY)){
		// Set again because payMethodChangeState had overwritten the payment date.
		panel.dtPaymentDate.setValue(bean.getHDR_SIHA_DATE());
		}
		

	}
	/***
	 * 転送データから今使うDTLデータのみ作る
	 * 
	 * @param bean
	 * @return SWK_DTL
	 */
	public SWK_DTL getSwkDtlData(ApSlipUnit bean) {

		// Copies one loaded slip line into a detail bean field by field. Header-level getters
		// supply the voucher number, data kind, update flag, settlement kind and slip kind, and
		// the short-name getters supply the account, sub-account, breakdown and department names.
		SWK_DTL swkBean = new SWK_DTL();

		// 会社コード
		swkBean.setKAI_CODE(bean.getKAI_CODE());
		// 伝票日付
		swkBean.setSWK_DEN_DATE(bean.getDEN_DATE());
		// 伝票番号
		swkBean.setSWK_DEN_NO(bean.getDEN_NO());
		// 行番号
		swkBean.setSWK_GYO_NO(bean.getSWK_GYO_NO());
		// 年度
		swkBean.setSWK_NENDO(bean.getSWK_NENDO());
		// 月度
		swkBean.setSWK_TUKIDO(bean.getSWK_TUKIDO());
		// 証跡番号
		swkBean.setSWK_SEI_NO(bean.getSEI_NO());
		// 貸借区分
		swkBean.setSWK_DC_KBN(bean.getSWK_DC_KBN());
		// 科目コード
		swkBean.setSWK_KMK_CODE(bean.getSWK_KMK_CODE());
		// 科目名
		swkBean.setSWK_KMK_NAME(bean.getSWK_KMK_NAME_S());
		// 補助科目コード
		swkBean.setSWK_HKM_CODE(bean.getSWK_HKM_CODE());
		// 補助科目名
		swkBean.setSWK_HKM_NAME(bean.getSWK_HKM_NAME_S());
		// 内訳コード
		swkBean.setSWK_UKM_CODE(bean.getSWK_UKM_CODE());
		// 内訳名
		swkBean.setSWK_UKM_NAME(bean.getSWK_UKM_NAME_S());
		// 部門コード
		swkBean.setSWK_DEP_CODE(bean.getSWK_DEP_CODE());
		// 部門名
		swkBean.setSWK_DEP_NAME(bean.getSWK_DEP_NAME_S());
		// 税区分;
		swkBean.setSWK_ZEI_KBN(bean.getSWK_ZEI_KBN());
		// 邦貨消費税金額（税抜）
		swkBean.setSWK_ZEI_KIN(bean.getSWK_ZEI_KIN());
		// 税コード;
		swkBean.setSWK_ZEI_CODE(bean.getSWK_ZEI_CODE());
		// 税名称;
		swkBean.setSWK_ZEI_NAME(bean.getSWK_ZEI_NAME());
		// 税率;
		swkBean.setSWK_ZEI_RATE(bean.getSWK_ZEI_RATE());
		// 仕訳明細邦貨金額
		swkBean.setSWK_KIN(bean.getSWK_KIN());
		// 摘要コード;
		swkBean.setSWK_GYO_TEK_CODE(bean.getSWK_GYO_TEK_CODE());
		// 摘要;
		swkBean.setSWK_GYO_TEK(bean.getSWK_GYO_TEK());
		// 取引先コード;
		swkBean.setSWK_TRI_CODE(bean.getSWK_TRI_CODE());
		// 取引先名;
		swkBean.setSWK_TRI_NAME(bean.getSWK_TRI_NAME());
		// 社員コード;
		swkBean.setSWK_EMP_CODE(bean.getSWK_EMP_CODE());
		// 社員名;
		swkBean.setSWK_EMP_NAME(bean.getSWK_EMP_NAME());
		// 機管理1;
		swkBean.setSWK_KNR_CODE_1(bean.getSWK_KNR_CODE_1());
		// 機管理1;
		swkBean.setSWK_KNR_NAME_1(bean.getSWK_KNR_NAME_1());
		// 機管理2;
		swkBean.setSWK_KNR_CODE_2(bean.getSWK_KNR_CODE_2());
		// 機管理2;
		swkBean.setSWK_KNR_NAME_2(bean.getSWK_KNR_NAME_2());
		// 機管理3;
		swkBean.setSWK_KNR_CODE_3(bean.getSWK_KNR_CODE_3());
		// 機管理3;
		swkBean.setSWK_KNR_NAME_3(bean.getSWK_KNR_NAME_3());
		// 機管理4;
		swkBean.setSWK_KNR_CODE_4(bean.getSWK_KNR_CODE_4());
		// 機管理4;
		swkBean.setSWK_KNR_NAME_4(bean.getSWK_KNR_NAME_4());
		// 機管理5;
		swkBean.setSWK_KNR_CODE_5(bean.getSWK_KNR_CODE_5());
		// 機管理5;
		swkBean.setSWK_KNR_NAME_5(bean.getSWK_KNR_NAME_5());
		// 機管理6;
		swkBean.setSWK_KNR_CODE_6(bean.getSWK_KNR_CODE_6());
		// 機管理6;
		swkBean.setSWK_KNR_NAME_6(bean.getSWK_KNR_NAME_6());
		// ヘッダ・明細・メモ
		swkBean.setSWK_HM_1(bean.getSWK_HM_1());
		// ヘッダ・明細・メモ
		swkBean.setSWK_HM_2(bean.getSWK_HM_2());
		// ヘッダ・明細・メモ
		swkBean.setSWK_HM_3(bean.getSWK_HM_3());
		// 自動処理区分
		swkBean.setSWK_AUTO_KBN(bean.getSWK_AUTO_KBN());
		// データ区分
		swkBean.setSWK_DATA_KBN(bean.getDATA_KBN());
		// 更新区分
		swkBean.setSWK_UPD_KBN(bean.getUPD_KBN());
		// 決算区分
		swkBean.setSWK_KSN_KBN(bean.getKSN_KBN());
		// 自動仕訳科目コード;
		swkBean.setSWK_AT_KMK_CODE(bean.getSWK_AT_KMK_CODE());
		// 自動仕訳補助科目コード;
		swkBean.setSWK_AT_HKM_CODE(bean.getSWK_AT_HKM_CODE());
		// 自動仕訳内訳コード;
		swkBean.setSWK_AT_UKM_CODE(bean.getSWK_AT_UKM_CODE());
		// 自動仕訳部門コード;
		swkBean.setSWK_AT_DEP_CODE(bean.getSWK_AT_DEP_CODE());
		// プログラムID;
		swkBean.setPRG_ID(bean.getPRG_ID());
		// ユーザID;
		swkBean.setUSR_ID(bean.getUSR_ID());
		// 決済会社コード;
		swkBean.setSWK_K_KAI_CODE(bean.getSWK_K_KAI_CODE());
		// 決済会社名;
		swkBean.setSWK_K_KAI_NAME(bean.getSWK_K_KAI_NAME());
		// 通貨コード;
		swkBean.setSWK_CUR_CODE(bean.getSWK_CUR_CODE());
		// 通貨レート;
		swkBean.setSWK_CUR_RATE(bean.getSWK_CUR_RATE());
		// 入力明細金額;
		swkBean.setSWK_IN_KIN(bean.getSWK_IN_KIN());
		// 付属区分;
		swkBean.setSWK_TUKE_KBN(bean.getSWK_TUKE_KBN());
		// 入力消費税（税抜）;
		swkBean.setSWK_IN_ZEI_KIN(bean.getSWK_IN_ZEI_KIN());
		// 消込区分;
		swkBean.setSWK_KESI_KBN(bean.getSWK_KESI_KBN());
		// 消込支払日付;
		swkBean.setSWK_KESI_DATE(bean.getSWK_KESI_DATE());
		// 消込伝票番号;
		swkBean.setSWK_KESI_DEN_NO(bean.getSWK_KESI_DEN_NO());
		// 相殺伝票日付;
		swkBean.setSWK_SOUSAI_DATE(bean.getSWK_SOUSAI_DATE());
		// 相殺伝票番号;
		swkBean.setSWK_SOUSAI_DEN_NO(bean.getSWK_SOUSAI_DEN_NO());
		// 発生日付;
		swkBean.setHAS_DATE(bean.getSWK_HAS_DATE());
		// 伝票種別;
		swkBean.setDEN_SYU_CODE(bean.getDEN_SYU());

		// The result carries the stored automatic flag, which setValues uses to leave out
		// automatic rows.
		return swkBean;
	}
	/**
	 * 通貨コードが取得した時、レートとか処理を走る
	 */
	public void curExchangeChangeValue() {
		// Reads the digit count of the newly chosen currency for the settlement input format.
		int exDigit = panel.ctrlCurExchange.getDigit();
		//選択された通貨が基本通貨以外
		if(!baseCurCode.equals(panel.ctrlCurExchange.getCurrencyField().getValue())){
			// Only a foreign currency lets the user edit the converted settlement amount.
			panel.numSettlementInputAmount.setEditable(true);
		}else{
			panel.numSettlementInputAmount.setEditable(false);
		}
		// After the format is applied, the settlement is recomputed at the new currency's rate.
		panel.numSettlementInputAmount.setNumericFormat(NumberFormatUtil.makeNumberFormat(exDigit));
		//経費合計加工処理
		expensesTotalChangeValue();
	}
	
	/**
	 * 規則JOB{解除}処理 <BR>
	 * 使用中状態にある場合、解除する。<BR>
	 */
	public void unLock(String denNo) {
		try {
			// An empty slip number means nothing is locked, so no request is sent.
			if (Util.isNullOrEmpty(denNo))return;
			// 送信
			addSendValues("flag","unLock");
			addSendValues("denNo", denNo);
			addSendValues("prgId", PRG_ID);
			// Asks the servlet to release the lock held on denNo for this program. A failure is
			// only reported, and callers go on regardless.
			if (!request(TRAGET_SERVLET )) {
				errorHandler(panel);
				return;
			}
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}
	
	
	/**
	 * 親パネルの取得
	 * 
	 * @return 親パネル
	 */
	public TPanelBusiness getPanel() {
		// Gives callers the panel this controller built.
		return panel;
	}
	/**
	 * 仮払情報を取得する
	 * @param kariDrDenNO 仮払の伝票番号
	 * @return 仮払情報
	 * @throws IOException
	 */
	private ApSlipUnit getTemporaryPayInfo(String kariDrDenNO) throws IOException {

		// Without a slip number, kariDenInfo is cleared here and null is returned.
		if (Util.isNullOrEmpty(kariDrDenNO)) {
			kariDenInfo = null;
			return null;
		}
		// 送信
		ApSlipParameter param = new ApSlipParameter();
		// Searches the temporary payment list servlet by company and slip number, with an empty
		// payment status filter.
		param.setKaiCode(TClientLoginInfo.getInstance().getCompanyCode());
		param.setDenNo(kariDrDenNO);
		param.setShrKbn("");
		addSendValues("flag", "search");
		addSendDto(param);
		if (!request("TemporaryPaySlipListServlet")) {
			errorHandler(panel);
			return null;
		}
		// 情報取得
		List<ApSlipUnit> listApipUnit = super.getResultDtoList(ApSlipUnit.class);

		// No match clears kariDenInfo and returns null; otherwise the first match is used.
		if (Util.isNullOrEmpty(listApipUnit) || listApipUnit.isEmpty()) {
			kariDenInfo= null;
			return null;
		}
		// 設定
		return listApipUnit.get(0);
	}

	/**
	 * 
	 * @return OK/NG データの整合性チェック
	 */
	protected boolean checkSlip() {

		try {

			// Wraps the same header and details that the save will send in a SlipData object, for
			// a server-side consistency check.
			SlipData slipData = new SlipData();
			ApHeader dr = new ApHeader();
			AP_SWK_HDR dsr = createHdr();
			dr.setHdr(dsr);
			slipData.setHdr(dr);

			// This createDtl call stamps the table beans in place, before the save builds them
			// again.
			List<SWK_DTL> listSwkDtl = createDtl();
			for (SWK_DTL swkDtl : listSwkDtl) {
				Detail detail = new Detail();
				detail.setSwkDtl(swkDtl);
				slipData.addDetail(detail);
			}
			// 送信
			addSendValues("flag", "checkSlip");
			addSendObject(slipData);
			// The server returns a list of messages; any non-empty list is shown and blocks the
			// save.
			if (!request("AP0030ExpenseSettlementInputServlet")) {
				errorHandler(panel);
				return false;
			}
			@SuppressWarnings("unchecked")
			List<String> listResult = (List<String>) getResultObject();

			if(listResult != null && listResult.size() >0){
				showListMessage(panel, listResult);
				return false;
			}
			return true;
		} catch (Exception e) {
			// Any exception, including from createHdr or createDtl, is reported and blocks the
			// save.
			errorHandler(panel, e, "E00009");
			return false;
		}
	}
}
