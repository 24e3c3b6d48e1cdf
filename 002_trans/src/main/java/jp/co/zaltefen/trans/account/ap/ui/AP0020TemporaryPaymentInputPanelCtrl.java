/*
 * Drives a temporary-payment slip entry screen: it builds the panel, loads start-up values from
 * the servlet into a string map, fills and resets the fields, and then registers, edits, deletes
 * and unlocks slips through the same servlet. Every server call adds a "flag" value naming the
 * operation (init, getNextBusinessDay, checkDate, checkSlip, insert, outPdf, delete, unLock)
 * before request or download. State is shared through fields: map holds the start-up values,
 * naiCode and apHohMst follow the chosen payment method, and model records whether a new or an
 * edited slip is being saved. The account codes are filled by setKmkInfo and then read by
 * createHdr and createDtl, so setKmkInfo must run before either of them. Saving runs check, a
 * confirmation, setKmkInfo, a server-side slip check and then the insert.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.entity.TemporaryPaymentInputParam;
import jp.co.zaltefen.trans.account.common.ui.ApSlipInputSearchDialogCtrl;
import jp.co.zaltefen.trans.account.gl.entity.ApHeader;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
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
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 仮払い伝票入力画面コントローラー
 */
public class AP0020TemporaryPaymentInputPanelCtrl extends TPanelCtrlBase {

	/** サーブレット先 */
	protected static final String TRAGET_SERVLET = "AP0020TemporaryPaymentInputServlet";

	/** 画面 */
	protected AP0020TemporaryPaymentInputPanel panel;

	/** 支払条件コード(01:現金) */
	protected String naiCode;

	/** 支払条件が「現金」の場合 */
	protected static String NAI_CODE_CASH = "01";

	/** 支払条件が「未払」の場合 */
	protected static String NAI_CODE_ACCRUED = "03";

	/** 支払条件マスター */
	protected AP_HOH_MST apHohMst;

	/** 処理モードが新規の場合 */
	protected static String MODEL_INSERT = "INSERT";

	/** 処理モードが修正の場合 */
	protected static String MODEL_EDIT = "EDIT";

	/** PRG_ID */
	protected static String PRG_ID = "AP0020";

	/** SYS_KBN */
	protected static String SYS_KBN = "AP";

	/** 実行モード */
	protected String model;

	/** 取引先銀行口座マスター */
	protected AP_CBK_MST apCbkMst;

	/** 仕入科目コード */
	protected String strKmkCode = "";

	/** 仕入補助 */
	protected String strHkmCode = "";

	/** 仕入内訳 */
	protected String strUkmCode = "";

	/** 仕入部門 */
	protected String strDepCode = "";

	/** ユーザー情報 */
	protected TUserInfo userInfo;

	/** 初期化情報 */
	protected Map<String, String> map;

	/** 初期化フラグ */
	protected boolean isInit = false;

	/** 入力金額 */
	protected String inputKin;

	/** 換算後金額 */
	protected String baseKin;

	/**
	 * コンストラクタ。
	 */
	public AP0020TemporaryPaymentInputPanelCtrl() {

		// The panel is created first because init and reSet write to its fields, and errorHandler
		// is given the panel.
		try {
			// 画面
			panel = new AP0020TemporaryPaymentInputPanel(this);
			// Must be set before init, because reSet reads company and user settings from
			// userInfo.
			userInfo = TClientLoginInfo.getInstance();

			init();
		} catch (Exception e) {
			errorHandler(panel);
		}
	}

	/**
	 * 初期化
	 */
	protected void init() {

		// Selects the start-up operation; the result is read back through getResult as a map.
		addSendValues("flag", "init");

		try {
			// サーバーへ情報を取得
			if (!request(TRAGET_SERVLET)) {
				// 初期化失敗
				errorHandler(panel);
				// On failure the method returns without calling reSet, so map stays unset and the
				// fields keep their panel defaults.
				return;
			}

			// Keys read later are naiCode, hohCode, slipDate, cbkCode, payDate and closeDate.
			// isInit is set to true so that the next reSet takes a snapshot of the amounts instead
			// of restoring them.
			map = (Map<String, String>) super.getResult();
			isInit = true;

			// 初期情報をセットする
			reSet();
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}

	}

	/**
	 * 初期情報をセットする
	 */
	protected void reSet() {
		// Called at start-up, after a confirmed "new", after a delete and after a successful save.
		// It puts every field back to the start-up values held in map.
		try {
			// 処理モードと削除ボタンを設定する
			model = MODEL_INSERT;
			// Delete stays disabled until edit() loads an existing slip.
			panel.btnDelete.setEnabled(false);

			// 支払条件コードを保持する
			naiCode = map.get("naiCode");

			// 支払条件
			panel.ctrlPaymentMethodField.setValue(map.get("hohCode"));
			panel.ctrlPaymentMethodField.getField().pushOldText();
			// Runs once the method field holds its start-up value. naiCode may then be replaced by
			// the code from the method's master row, and the account and payment-date fields are
			// locked or unlocked to match.
			payMethodChangeState();

			// 伝票日付
			if (!Util.isNullOrEmpty(map.get("slipDate"))) {
				// When slipDate is empty, the date field keeps whatever value it already had.
				panel.dtSlipDate.setValue(DateUtil.toYMDDate(map.get("slipDate")));
			}
			// 支払予定日
			panel.dtDueDate.setValue(null);
			// 伝票印刷
			if (userInfo.getCompanyInfo().getPrintDef() == 0) {
				// true
				panel.chkPrintFlg.setSelected(true);
			} else {
				// false
				panel.chkPrintFlg.setSelected(false);
			}

			// 印刷有無
			if (userInfo.getCompanyInfo().getPrintKbn() == 0) {
				// 非表示
				panel.chkPrintFlg.setVisible(false);
			} else {
				// 表示
				panel.chkPrintFlg.setVisible(true);
			}
			// 決算処理
			if (!userInfo.isAccountChargePerson()) {
				// 非表示
				panel.tSettlementField.setVisible(false);
			} else {
				// false
				panel.tSettlementField.getClosingEntry().setSelected(false);
			}
			// Passed after the slip date is set, so the settlement field gets the start-up date
			// and not the previous one.
			panel.tSettlementField.setSlipDate(panel.dtSlipDate.getValue());

			// 伝票番号
			panel.ctrlSlipNo.getField().clear();
			// 修正回数
			panel.txtEditNum.setText("0");
			// 受付部門
			panel.ctrlAcceptBmn.setValue(userInfo.getDepartmentCode());
			// 社員
			panel.ctrlEmployeeField.setValue(userInfo.getEmployerCode());
			// 請求書番号
			panel.ctrlEvidenceNo.getField().clear();
			// 摘要
			panel.ctrlSlipMemo.clear();
			// 基軸通貨
			panel.tCurrencyField.getCurrencyField().setValue(userInfo.getCompanyInfo().getBaseCurrencyCode());
			// 仕入部門コード
			panel.ctrlAppropBmn.setValue(userInfo.getDepartmentCode());

			// 口座
			panel.ctrlBankAccountField.setValue(map.get("cbkCode"));

			// 支払日
			if (!Util.isNullOrEmpty(map.get("payDate"))) {
				// The start-up payDate overrides the payment date that payMethodChangeState
				// derived above; an empty payDate clears the field.
				panel.dtPaymentDate.setValue(DateUtil.toYMDDate(map.get("payDate")));
			} else {
				panel.dtPaymentDate.setValue(null);
			}

			// isInit is true only on the first reSet after init, which records the displayed
			// amounts. Later calls find it false (it is cleared just below) and put those recorded
			// amounts back into the currency field.
			if (isInit) {
				// 入力金額
				inputKin = panel.tCurrencyField.getNumInputAmount().getValue();
				// 換算後金額
				baseKin = panel.tCurrencyField.getNumBaseCurrencyAmount().getValue();
			} else {
				// 初期化時に保持した金額を戻す
				panel.tCurrencyField.getNumInputAmount().setValue(inputKin);
				panel.tCurrencyField.getNumBaseCurrencyAmount().setValue(baseKin);

			}
			isInit = false;
			// Checks the restored payment date against the accrued-payment calendar; it can show
			// I00049 even during a reset.
			payDateChangeState();
		} catch (ParseException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 支払条件フィルードの変更
	 * 
	 * @return チェック結果
	 */
	protected boolean payMethodChangeState() {
		try {
			// With no method chosen, the screen behaves as it does for cash: the account is
			// cleared and locked, the payment date is fixed to the slip date, and naiCode falls
			// back to the start-up default (never null, because of avoidNull).
			if (Util.isNullOrEmpty(panel.ctrlPaymentMethodField.getValue())) {
				// 口座
				panel.ctrlBankAccountField.setEmpKbn(false);
				panel.ctrlBankAccountField.setEditMode(false);
				panel.ctrlBankAccountField.clear();
				// 支払日
				panel.dtPaymentDate.setEditable(false);
				panel.dtPaymentDate.setValue(panel.dtSlipDate.getValue());
				// 支払条件コード
				naiCode = Util.avoidNull(map.get("naiCode"));

				return true;
			}

			// apHohMst is kept for setKmkInfo. A null bean leaves naiCode and all field states as
			// they were.
			apHohMst = panel.ctrlPaymentMethodField.getBean();

			if (apHohMst == null) {
				return true;
			}

			// 支払条件コード
			naiCode = apHohMst.getHOH_NAI_CODE();

			// Three cases. Cash ("01"): no account, and the payment date equals the slip date.
			// Accrued ("03"): the account and payment date can be edited, and the payment date is
			// computed from the calendar. Any other code: the account can be edited but the
			// payment date is still fixed to the slip date.
			if (NAI_CODE_CASH.equals(naiCode)) {
				// 口座
				panel.ctrlBankAccountField.setEmpKbn(false);
				panel.ctrlBankAccountField.setEditMode(false);
				panel.ctrlBankAccountField.clear();
				// 支払日
				panel.dtPaymentDate.setEditable(false);
				panel.dtPaymentDate.setValue(panel.dtSlipDate.getValue());

			} else if (NAI_CODE_ACCRUED.equals(naiCode)) {
				// 口座
				panel.ctrlBankAccountField.setEmpKbn(true);
				panel.ctrlBankAccountField.setEditMode(true);
				panel.ctrlBankAccountField.clear();
				// 支払日
				panel.dtPaymentDate.setEditable(true);

				// Sets the payment date to the business day on or after the day following the slip
				// date. Example: slip date the 10th, so the server is asked about the 11th and
				// returns the 11th or a later business day.
				getPaymentDate();

			} else {
				// 口座
				panel.ctrlBankAccountField.setEmpKbn(false);
				panel.ctrlBankAccountField.setEditMode(true);
				panel.ctrlBankAccountField.clear();

				// 支払日
				panel.dtPaymentDate.setEditable(false);
				panel.dtPaymentDate.setValue(panel.dtSlipDate.getValue());
			}

			return true;
		} catch (Exception e) {
			// IOException and ParseException from getPaymentDate also end here and make the method
			// return false.
			errorHandler(panel, e, "E00009");
			return false;
		}
	}

	/**
	 * 支払日を取得する
	 * 
	 * @throws IOException
	 * @throws ParseException
	 */
	protected void getPaymentDate() throws IOException, ParseException {
		// 伝票日付にプラス１日
		Date date = DateUtil.addDay(panel.dtSlipDate.getValue(), 1);
		// When the server call fails, getNextBusinessDay returns null, and the payment date is
		// cleared.
		panel.dtPaymentDate.setValue(getNextBusinessDay(date));
	}

	/**
	 * 支払日の変更
	 * 
	 * @return チェック結果
	 */
	protected boolean payDateChangeState() {
		// 支払日が未入力の場合return
		if (Util.isNullOrEmpty(panel.dtPaymentDate.getValue())) {
			// An empty date passes here; check() later reports a missing payment date.
			return true;
		}
		// Only accrued payments use the payment calendar; for the other methods the payment date
		// follows the slip date.
		if (NAI_CODE_ACCRUED.equals(naiCode)) {
			// For "payDate" as for "ksnDate" in check(), false from checkDate means rejected
			// (not a payable day of the payment calendar).
			if (!checkDate(panel.dtPaymentDate.getValue(), "payDate")) {
				showMessage(panel, "I00049");
				panel.dtPaymentDate.requestFocus();
				return false;
			}
		}
		return true;
	}

	/**
	 * 伝票日付が変更の場合
	 * 
	 * @param date 伝票日付
	 */
	protected void denDateChangeState(Date date) {
		// The new slip date goes to the settlement and currency fields, and the payment date is
		// then updated according to naiCode.
		try {
			// 決算処理用伝票日付設定
			panel.tSettlementField.setSlipDate(date);
			panel.tCurrencyField.setSelectedDate(date);
			// 支払条件「未払」以外の場合、伝票日付を支払日にする
			if (!NAI_CODE_ACCRUED.equals(naiCode)) {
				// For non-accrued methods the payment date copies the slip date, including null.
				panel.dtPaymentDate.setValue(date);

			}
			// For accrued payments the date is recomputed only when the slip-date field reports a
			// change, so a payment date the user entered is kept otherwise.
			if (NAI_CODE_ACCRUED.equals(naiCode) && panel.dtSlipDate.isValueChanged()) {

				// 伝票日付＋１の判定
				if (date != null) {
					// For accrued payment only, when the slip date has changed this sets the
					// business day on or after the day after the slip date.
					date = DateUtil.addDay(date, 1);
					panel.dtPaymentDate.setValue(getNextBusinessDay(date));
				} else {
					// A cleared slip date also clears the payment date.
					panel.dtPaymentDate.setValue(null);
				}
			}
		} catch (Exception e) {
			// Any failure is reported without a message code, and the fields are left partly
			// updated.
			errorHandler(panel, e);
		}
	}

	/**
	 * 指定した日と同じかその次の営業日を取得する
	 * 
	 * @param baseDate
	 * @return 指定した日と同じかその次の営業日
	 * @throws IOException
	 * @throws ParseException
	 */
	protected Date getNextBusinessDay(Date baseDate) throws IOException, ParseException {

		// The date is sent as a YMD string, and the reply under nextBusinessDay is parsed back
		// with the same format.
		addSendValues("flag", "getNextBusinessDay");
		addSendValues("baseDate", DateUtil.toYMDString(baseDate));

		// サーブレットを実行
		if (!request(TRAGET_SERVLET)) {
			// 失敗
			errorHandler(panel);
			// The error is shown first, and callers then receive null as the date.
			return null;
		}

		// A reply that is not a valid YMD string throws ParseException to the caller.
		return DateUtil.toYMDDate(getResultValue("nextBusinessDay"));
	}

	/**
	 * 画面を返す
	 * 
	 * @return 画面
	 */
	@Override
	public TPanelBusiness getPanel() {
		// 画面
		return panel;
	}

	/**
	 * 新規ボタン押下処理
	 */
	public void insert() {
		// If the user cancels Q00018, the slip, its lock and the mode all stay unchanged.
		if (!showConfirmMessage(panel, "Q00018")) {
			return;
		}
		// 処理モードと削除ボタンを設定する
		model = MODEL_INSERT;
		// ロック解除
		unLock();

		// Must run after unLock, because unLock reads the slip number and reSet clears it.
		reSet();
	}

	/**
	 * 修正ボタン押下処理
	 */
	public void edit() {

		// Limits the search to data kind "21" and slip type "021" for this program. The current
		// slip number is passed so the dialog knows the slip already on screen.
		ApSlipInputSearchDialogCtrl dialog = new ApSlipInputSearchDialogCtrl(panel.getParentFrame());
		dialog.setDataKbn(new String[] { "21" });
		dialog.setDenSyuCode(new String[] { "021" });
		dialog.setPrgId(PRG_ID);

		// 画面へセット
		dialog.setOldDenNo(panel.ctrlSlipNo.getValue());
		// isSettle is read right after show returns. When the user did not confirm, the screen and
		// the mode are left as they were.
		dialog.show();
		// 確定された場合
		if (dialog.isSettle()) {
			// 削除ボタン設定
			panel.btnDelete.setEnabled(true);
			// 画面へセット
			this.setValues(dialog.getApSlipUnit());
			// 処理モード設定
			model = MODEL_EDIT;
		}
	}

	/**
	 * 削除ボタン押下処理
	 */
	public void delete() {
		try {
			// The confirmation comes before the slip-number test, so with no slip loaded the user
			// is asked and nothing then happens.
			if (!showConfirmMessage(panel, "Q00007")) {
				return;
			}
			// 伝票番号が入力されていない場合return
			if (Util.isNullOrEmpty(panel.ctrlSlipNo.getValue())) {
				return;
			}

			// Sends the slip number and program id so the server deletes that slip.
			addSendValues("flag", "delete");
			addSendValues("denNo", panel.ctrlSlipNo.getValue());
			addSendValues("prgId", PRG_ID);

			// サーブレットを実行
			if (request(TRAGET_SERVLET)) {
				// 画面クリア
				reSet();
				// ロック解除
				unLock();
				// 処理完了メッセージ
				showMessage(panel, "I00013");
			} else {
				// 失敗
				errorHandler(panel);
			}

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 仮払い伝票ヘッダ検索結果の画面へのセット
	 * 
	 * @param apSlipUnit
	 */
	protected void setValues(List<ApSlipUnit> apSlipUnit) {

		// Only the first unit is shown; an empty list throws IndexOutOfBoundsException here.
		ApSlipUnit bean = apSlipUnit.get(0);
		// 支払条件
		panel.ctrlPaymentMethodField.setValue(bean.getHDR_HOH_CODE());
		// Runs before the slip date is loaded, and it clears the account. The account and payment
		// date are therefore reloaded from the bean at the end, which overrides what it set.
		payMethodChangeState();
		// 伝票日付
		panel.dtSlipDate.setValue(bean.getDEN_DATE());
		// 支払予定日
		panel.dtDueDate.setValue(bean.getHDR_SSY_DATE());
		// 伝票番号
		panel.ctrlSlipNo.setValue(bean.getDEN_NO());
		// 修正回数
		panel.txtEditNum.setValue(bean.getHDR_UPD_CNT());
		// 伝票印刷
		if (userInfo.getCompanyInfo().getPrintDef() == 0) {
			// true
			panel.chkPrintFlg.setSelected(true);
		} else {
			// false
			panel.chkPrintFlg.setSelected(false);
		}

		// 印刷有無
		if (userInfo.getCompanyInfo().getPrintKbn() == 0) {
			// 非表示
			panel.chkPrintFlg.setVisible(false);
		} else {
			// 表示
			panel.chkPrintFlg.setVisible(true);
		}
		// A non-zero settlement class ticks the closing-entry box and restores that class; 0
		// unticks the box.
		if (bean.getKSN_KBN() != 0) {
			panel.tSettlementField.getClosingEntry().setSelected(true);
			panel.tSettlementField.setValue(bean.getKSN_KBN());
		} else {
			panel.tSettlementField.getClosingEntry().setSelected(false);
		}
		// 受付部門
		panel.ctrlAcceptBmn.setValue(bean.getHDR_UKE_DEP_CODE());
		// 社員
		panel.ctrlEmployeeField.setValue(bean.getHDR_EMP_CODE());
		// 請求書番号
		panel.ctrlEvidenceNo.setValue(bean.getSEI_NO());
		// 摘要
		panel.ctrlSlipMemo.setValue(bean.getHDR_TEK_CODE());
		// The memo code and the memo text are restored separately.
		panel.ctrlSlipMemo.getNotice().setValue(bean.getHDR_TEK());
		// 基軸通貨
		panel.tCurrencyField.getCurrencyField().setValue(bean.getHDR_CUR_CODE());

		// The input amount is formatted with the slip currency's decimal places, and the base
		// amount below with the base currency's places.
		panel.tCurrencyField.getNumInputAmount().setValue(
				NumberFormatUtil.formatNumber(bean.getHDR_IN_KARI_KIN(), bean.getHDR_CUR_DEC_KETA()));

		// A null rate on the bean would throw NullPointerException here.
		panel.tCurrencyField.getNumRate().setValue(bean.getSWK_CUR_RATE().toString());

		panel.tCurrencyField.getNumBaseCurrencyAmount().setValue(
				NumberFormatUtil.formatNumber(bean.getHDR_KARI_KIN(), bean.getBASE_CUR_DEC_KETA()));

		// 仕入部門コード
		panel.ctrlAppropBmn.setValue(bean.getHDR_DEP_CODE());
		// 口座
		panel.ctrlBankAccountField.setValue(bean.getHDR_CBK_CODE());
		// 支払日
		panel.dtPaymentDate.setValue(bean.getHDR_SIHA_DATE());

	}

	/**
	 * 精算ボタン押下処理
	 */
	public void settle() {
		// Order: input check, confirmation Q00004, account codes, server slip check, save,
		// optional PDF, unlock (edit mode only), reset. Any failing step returns and keeps the
		// entered data.
		try {
			// 入力チェック
			if (!check()) {
				return;
			}

			// 確認メッセージ表示
			if (!showConfirmMessage(panel, "Q00004")) {
				return;
			}

			// 科目情報設定
			setKmkInfo();

			// 伝票作成データチェック
			if (!checkSlip()) {
				return;
			}

			// The same "insert" operation serves both new and edited slips; model tells them
			// apart.
			addSendValues("flag", "insert");
			addSendValues("model", model);
			// The parameter carries one header and the two journal lines from createDtl.
			TemporaryPaymentInputParam param = new TemporaryPaymentInputParam();
			param.setHeader(createHdr());
			param.setDetailList(createDtl());
			addSendObject(param);

			// サーブレットを実行
			if (!request(TRAGET_SERVLET)) {
				// 失敗
				errorHandler(panel);
				return;
			}

			// The PDF is requested only when the print checkbox is visible and unticked.
			if (panel.chkPrintFlg.isVisible() && !panel.chkPrintFlg.isSelected()) {

				// 伝票番号
				String denNo = getResultValue("result");

				addSendValues("flag", "outPdf");
				addSendValues("denNo", denNo);
				addSendValues("prgId", PRG_ID);

				// A failed download returns before unlock and reset, so the saved slip stays on
				// screen.
				if (!download(panel, TRAGET_SERVLET)) {
					errorHandler(panel);
					return;
				}
			}

			// Unlock comes before reSet, which clears the slip number that unLock needs.
			if (model.equals(MODEL_EDIT)) {
				// ロック解除
				unLock();
			}

			reSet();

			// 処理終了しました。
			showMessage(panel, "I00013");

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * UnLock
	 */
	protected void unLock() {
		// Does nothing when no slip number is shown. A successful request does nothing more here;
		// a failed one shows an error.
		try {
			// 伝票番号が入力されていない場合return
			if (Util.isNullOrEmpty(panel.ctrlSlipNo.getValue())) {
				return;
			}

			addSendValues("flag", "unLock");
			addSendValues("denNo", panel.ctrlSlipNo.getValue());
			addSendValues("prgId", PRG_ID);

			// サーブレットを実行
			if (request(TRAGET_SERVLET)) {
			} else {
				// 失敗
				errorHandler(panel);
			}
		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 必須項目のチェック処理
	 * 
	 * @return false:チェックエラー
	 */
	protected boolean check() {
		// 伝票日付
		if (Util.isNullOrEmpty(panel.dtSlipDate.getValue())) {
			// G0024=を入力してください。
			showMessage(panel, "I00002", "C00599");
			// Each check shows one message, focuses the field at fault and returns false, so only
			// the first problem found is reported.
			panel.dtSlipDate.requestFocus();
			return false;
		}
		// 支払予定日
		if (Util.isNullOrEmpty(panel.dtDueDate.getValue())) {
			// G0024=を入力してください。
			showMessage(panel, "I00002", "C04235");
			panel.dtDueDate.requestFocus();
			return false;
		}
		// 伝票日付＜・＝前回決算処理日
		if (Util.isSmallerThen(DateUtil.toYMDString(panel.dtSlipDate.getValue()), (map.get("closeDate")))) {
			// W0119=決算処理済みのため、仮払計上は行えません。
			showMessage(panel, "W00139");
			panel.dtSlipDate.requestFocus();
			return false;
		}

		// 決算処理チェック
		if (panel.tSettlementField.isVisible() && panel.tSettlementField.getClosingEntry().isSelected()) {

			// 前回決算処理チェック
			if (!checkDate(panel.dtSlipDate.getValue(), "ksnDate")) {
				// I0045=決算用伝票日付の入力に失敗しました。
				// 基準日より小さい場合、エラーになる
				showMessage(panel, "I00045");
				panel.dtSlipDate.requestFocus();
				return false;
			}
		}

		// 受付部門
		if (Util.isNullOrEmpty(panel.ctrlAcceptBmn.getValue())) {
			// G0024=を入力してください。
			showMessage(panel, "I00002", "C04248");
			panel.ctrlAcceptBmn.requestTextFocus();
			return false;
		}
		// 社員
		if (Util.isNullOrEmpty(panel.ctrlEmployeeField.getValue())) {
			// G0024=を入力してください。
			showMessage(panel, "I00002", "C00697");
			panel.ctrlEmployeeField.requestTextFocus();
			return false;
		}
		// 摘要
		if (Util.isNullOrEmpty(panel.ctrlSlipMemo.getNoticeValue())) {
			// G0024=を入力してください。
			showMessage(panel, "I00002", "C00569");
			panel.ctrlSlipMemo.getNotice().requestFocus();
			return false;
		}
		// 通貨コード
		if (Util.isNullOrEmpty(panel.tCurrencyField.getCurrencyField().getValue())) {
			// G0024=を入力して下さい。
			showMessage(panel, "I00002", "C00665");
			panel.tCurrencyField.getCurrencyField().requestTextFocus();
			return false;
		}
		// 通貨コード
		if (panel.tCurrencyField.getCurrencyField().isEditable()) {
			// レート
			if (Util.isNullOrEmpty(panel.tCurrencyField.getNumRate().getValue())
					|| DecimalUtil.isNullOrZero(new BigDecimal(panel.tCurrencyField.getNumRate().getValue()))) {
				// G0024=を入力してください。
				showMessage(panel, "I00002", "C00556");
				panel.tCurrencyField.getNumRate().requestFocus();
				return false;
			}
		}
		// 入力金額
		if (panel.tCurrencyField.getNumInputAmount().isEditable()) {

			// Empty text and a parsed value of zero are both rejected. For example, "0.00" fails
			// with C00574.
			if (Util.isNullOrEmpty(panel.tCurrencyField.getNumInputAmount().getValue())
					|| DecimalUtil.isNullOrZero(new BigDecimal(panel.tCurrencyField.getNumInputAmount().getValue()))) {
				// G0024=を入力してください。
				showMessage(panel, "I00002", "C00574");
				panel.tCurrencyField.getNumInputAmount().requestFocus();
				return false;
			}
		}
		// 換算後金額
		if (panel.tCurrencyField.getNumBaseCurrencyAmount().isEditable()) {

			if (Util.isNullOrEmpty(panel.tCurrencyField.getNumBaseCurrencyAmount().getValue())
					|| DecimalUtil.isNullOrZero(new BigDecimal(panel.tCurrencyField.getNumBaseCurrencyAmount()
							.getValue()))) {
				// G0024=を入力してください。
				showMessage(panel, "I00002", "C04239");
				panel.tCurrencyField.getNumBaseCurrencyAmount().requestFocus();
				return false;
			}
		}

		// 仕入部門
		if (Util.isNullOrEmpty(panel.ctrlAppropBmn.getValue())) {
			// G0024=を入力してください。
			showMessage(panel, "I00002", "C00571");
			panel.ctrlAppropBmn.requestTextFocus();
			return false;
		}
		// 支払条件
		if (Util.isNullOrEmpty(panel.ctrlPaymentMethodField.getValue())) {
			// G0024=を入力してください。
			showMessage(panel, "I00002", "C00864");
			panel.ctrlPaymentMethodField.requestTextFocus();
			return false;
		}

		// 口座
		if (!NAI_CODE_CASH.equals(naiCode) && Util.isNullOrEmpty(panel.ctrlBankAccountField.getValue())) {
			// G0024=を入力してください。
			showMessage(panel, "I00002", "C01879");
			panel.ctrlBankAccountField.requestTextFocus();
			return false;
		}

		// 支払日
		if (Util.isNullOrEmpty(panel.dtPaymentDate.getValue())) {
			// G0024=を入力してください。
			showMessage(panel, "I00002", "C01098");
			panel.dtPaymentDate.requestFocus();
			return false;
		}
		// 支払条件が「未払」の場合
		if (NAI_CODE_ACCRUED.equals(naiCode)) {
			// For accrued payments, Util.isSmallerThenByYMD(today, payment date) must hold or
			// I00047 is shown.
			if (!Util.isSmallerThenByYMD(Util.getCurrentDate(), panel.dtPaymentDate.getValue())) {
				showMessage(panel, "I00047");
				panel.dtPaymentDate.requestFocus();
				return false;
			}
		}
		// 仕訳伝票日付＜＝支払予定日
		if (!Util.isSmallerThenByYMD(panel.dtSlipDate.getValue(), panel.dtDueDate.getValue())) {
			// I0064=日付設定が不正のため、登録できません、操作をしなおしてください。
			showMessage(panel, "I00064");
			panel.dtDueDate.requestFocus();
			return false;
		}

		// 仕訳伝票日付＜・＝支払日
		if (!Util.isSmallerThenByYMD(panel.dtSlipDate.getValue(), panel.dtPaymentDate.getValue())) {
			// I0046=支払日は仕訳伝票日付より未来にしてください。
			showMessage(panel, "I00046");
			panel.dtPaymentDate.requestFocus();
			return false;
		}

		// 支払日チェック
		if (!checkPaymentDate()) {
			return false;
		}

		// 支払条件が「未払」の場合
		if (NAI_CODE_ACCRUED.equals(naiCode)) {
			// 支払日が支払可能日(支払カレンダーの営業日)か
			boolean kigen = checkDate(panel.dtPaymentDate.getValue(), "payDate");

			if (!kigen) {
				// I0049=支払日には本日以降の日付のみ指定可能です。
				showMessage(panel, "I00049");
				panel.dtPaymentDate.requestFocus();
				return false;

			}
		}

		return true;
	}

	/**
	 * 支払日の追加チェック(拡張用)
	 * 
	 * @return 判定結果
	 */
	protected boolean checkPaymentDate() {
		// Protected so that a subclass can add more payment-date rules.
		return true;
	}

	/**
	 * チェック
	 * 
	 * @param date
	 * @param flg
	 * @return 結果
	 */
	protected boolean checkDate(Date date, String flg) {

		// Starts as true, so an IOException shows E00009 and the method still returns true. Only a
		// failed request returns false.
		boolean result = true;

		try {
			addSendValues("flag", "checkDate");
			addSendValues("useFlag", flg);
			addSendValues("date", DateUtil.toYMDString(date));

			// サーブレットを実行
			if (request(TRAGET_SERVLET)) {
			} else {
				// 失敗
				errorHandler(panel);
				return false;
			}
			// The server's "result" string is turned into the return value by BooleanUtil.
			result = BooleanUtil.toBoolean(getResultValue("result"));

		} catch (IOException e) {
			errorHandler(panel, e, "E00009");
		}

		return result;
	}

	/**
	 * 科目情報設定
	 */
	protected void setKmkInfo() {
		// マスタから口座に応じた科目情報を取得する
		apCbkMst = panel.ctrlBankAccountField.getBean();

		// Cash and accrued take the account codes from the payment-method master kept by
		// payMethodChangeState. The other methods take them from the bank-account master read just
		// above. A missing master leaves all four codes empty.
		if (NAI_CODE_CASH.equals(naiCode) || NAI_CODE_ACCRUED.equals(naiCode)) {
			if (apHohMst == null) {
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
		} else if (apCbkMst == null) {
			strKmkCode = "";
			strHkmCode = "";
			strUkmCode = "";
			strDepCode = "";
		} else {
			strKmkCode = apCbkMst.getCBK_KMK_CODE();
			strHkmCode = apCbkMst.getCBK_HKM_CODE();
			strUkmCode = apCbkMst.getCBK_UKM_CODE();
			strDepCode = apCbkMst.getCBK_DEP_CODE();
		}
	}

	/**
	 * データ(ヘッダ)作成
	 * 
	 * @return データ(ヘッダ)
	 */
	protected AP_SWK_HDR createHdr() {
		// Called twice per save, once inside checkSlip and once for the insert, so both calls read
		// the same fields.
		AP_SWK_HDR hdr = new AP_SWK_HDR();

		hdr.setKAI_CODE(getLoginUserCompanyCode());
		hdr.setSWK_DEN_DATE(panel.dtSlipDate.getValue());

		// A new slip is sent without a slip number; in edit mode the displayed number is sent.
		if (model.equals(MODEL_EDIT)) {
			hdr.setSWK_DEN_NO(panel.ctrlSlipNo.getValue());
		}

		hdr.setSWK_KMK_CODE(strKmkCode);
		hdr.setSWK_HKM_CODE(strHkmCode);
		hdr.setSWK_UKM_CODE(strUkmCode);
		hdr.setSWK_DEP_CODE(panel.ctrlAppropBmn.getValue());
		hdr.setSWK_EMP_CODE(panel.ctrlEmployeeField.getValue());
		hdr.setSWK_SIHA_DATE(panel.dtPaymentDate.getValue());
		hdr.setSWK_HOH_CODE(panel.ctrlPaymentMethodField.getValue());
		hdr.setSWK_HORYU_KBN(0);
		hdr.setSWK_KEIHI_KIN(BigDecimal.ZERO);
		// Both the temporary and the payment amount take the base-currency amount. Below, both
		// input-currency amounts likewise take the input amount.
		hdr.setSWK_KARI_KIN(DecimalUtil.toBigDecimal(panel.tCurrencyField.getNumBaseCurrencyAmount().getValue()));
		hdr.setSWK_SIHA_KIN(DecimalUtil.toBigDecimal(panel.tCurrencyField.getNumBaseCurrencyAmount().getValue()));

		if (model.equals(MODEL_EDIT)) {
			hdr.setSWK_KARI_DR_DEN_NO(panel.ctrlSlipNo.getValue());
		}

		hdr.setSWK_KESAI_KBN(0);
		hdr.setSWK_SEI_NO(panel.ctrlEvidenceNo.getValue());
		hdr.setSWK_UKE_DEP_CODE(panel.ctrlAcceptBmn.getValue());
		hdr.setSWK_TEK_CODE(panel.ctrlSlipMemo.getValue());
		hdr.setSWK_TEK(panel.ctrlSlipMemo.getNoticeValue());
		hdr.setSWK_UPD_KBN(1);
		hdr.setSWK_IRAI_EMP_CODE(userInfo.getEmployerCode());
		hdr.setSWK_IRAI_DEP_CODE(userInfo.getDepartmentCode());
		hdr.setSWK_KARI_DEP_CODE(panel.ctrlAppropBmn.getValue());
		hdr.setSWK_SHR_KBN(0);

		// A hidden settlement field always gives 0, whatever value it holds.
		if (!panel.tSettlementField.isVisible()) {
			hdr.setSWK_KSN_KBN(0);
		} else {
			hdr.setSWK_KSN_KBN(panel.tSettlementField.getValue());
		}

		hdr.setPRG_ID(PRG_ID);
		hdr.setUSR_ID(getLoginUserID());
		hdr.setSWK_CUR_CODE(panel.tCurrencyField.getCurrencyField().getValue());
		hdr.setSWK_CUR_RATE(DecimalUtil.toBigDecimal(panel.tCurrencyField.getNumRate().getValue()));
		hdr.setSWK_IN_KARI_KIN(DecimalUtil.toBigDecimal(panel.tCurrencyField.getNumInputAmount().getValue()));
		hdr.setSWK_IN_SIHA_KIN(DecimalUtil.toBigDecimal(panel.tCurrencyField.getNumInputAmount().getValue()));
		hdr.setSWK_SYS_KBN(SYS_KBN);
		hdr.setSWK_TUKE_KBN(0);

		if (model.equals(MODEL_EDIT)) {
			// In edit mode the update count is the displayed count plus one; "2" gives 3. Text
			// that is not a number throws NumberFormatException.
			hdr.setSWK_UPD_CNT(new Integer(panel.txtEditNum.getText()).intValue() + 1);
		} else {
			hdr.setSWK_UPD_CNT(0);
		}

		hdr.setSWK_CBK_CODE(panel.ctrlBankAccountField.getValue());
		hdr.setSWK_SSY_DATE(panel.dtDueDate.getValue());

		return hdr;
	}

	/**
	 * データ(明細)作成
	 * 
	 * @return データ(明細)
	 */
	protected List<SWK_DTL> createDtl() {

		List<SWK_DTL> lst = new ArrayList<SWK_DTL>();

		// Builds exactly two lines with the same amount: i = 0 is the debit and i = 1 the credit,
		// so the slip balances.
		for (int i = 0; i < 2; i++) {

			// 明細DTO
			SWK_DTL dtl = new SWK_DTL();

			dtl.setKAI_CODE(getLoginUserCompanyCode());
			dtl.setSWK_DEN_DATE(panel.dtSlipDate.getValue());

			if (model.equals(MODEL_EDIT)) {
				dtl.setSWK_DEN_NO(panel.ctrlSlipNo.getValue());
			}

			dtl.setSWK_SEI_NO(panel.ctrlEvidenceNo.getValue());
			// i also serves as the debit/credit class and, further down, as the auto class.
			dtl.setSWK_DC_KBN(i);

			// i = 0 借方
			if (i == 0) {
				// 仕訳部門 = 計上部門
				dtl.setSWK_DEP_CODE(panel.ctrlAppropBmn.getValue());
			} else {
				// 勘定科目
				dtl.setSWK_KMK_CODE(strKmkCode);
				// Only the credit line gets the codes from setKmkInfo; the debit line gets only
				// the charged department.
				dtl.setSWK_HKM_CODE(strHkmCode);
				dtl.setSWK_UKM_CODE(strUkmCode);
				dtl.setSWK_DEP_CODE(strDepCode);
			}

			// Every line carries tax class 2 with zero tax amount and zero rate.
			dtl.setSWK_ZEI_KBN(2);
			dtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
			dtl.setSWK_ZEI_RATE(BigDecimal.ZERO);
			dtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
			dtl.setSWK_K_KAI_CODE(getLoginUserCompanyCode());
			dtl.setSWK_KIN(DecimalUtil.toBigDecimal(panel.tCurrencyField.getNumBaseCurrencyAmount().getValue()));
			dtl.setSWK_GYO_TEK(panel.ctrlSlipMemo.getNoticeValue());
			dtl.setSWK_EMP_CODE(panel.ctrlEmployeeField.getValue());
			dtl.setSWK_AUTO_KBN(i);
			dtl.setSWK_UPD_KBN(1);
			// Unlike the header, the detail lines take the settlement value even when the field is
			// hidden.
			dtl.setSWK_KSN_KBN(panel.tSettlementField.getValue());
			dtl.setPRG_ID(PRG_ID);
			dtl.setUSR_ID(getLoginUserID());
			dtl.setSWK_CUR_CODE(panel.tCurrencyField.getCurrencyField().getValue());
			dtl.setSWK_CUR_RATE(DecimalUtil.toBigDecimal(panel.tCurrencyField.getNumRate().getValue()));
			dtl.setSWK_IN_KIN(DecimalUtil.toBigDecimal(panel.tCurrencyField.getNumInputAmount().getValue()));
			dtl.setSWK_TUKE_KBN(0);

			// 作成データ追加
			dtl = addCreateDtl(dtl);

			// addCreateDtl may return a different object, and that returned object is the one
			// added.
			lst.add(dtl);
		}
		return lst;
	}

	/**
	 * データ(明細)追加データ作成
	 * 
	 * @param dtl
	 * @return データ(明細)
	 */
	protected SWK_DTL addCreateDtl(SWK_DTL dtl) {

		// Hook for subclasses; here the line is returned unchanged.
		return dtl;
	}

	/**
	 * 伝票内容の整合性チェックを行う。
	 * 
	 * @return boolean
	 */
	protected boolean checkSlip() {
		try {

			// The server checks only the header, wrapped in ApHeader inside SlipData.
			SlipData slipData = new SlipData();
			ApHeader dr = new ApHeader();
			AP_SWK_HDR dsr = createHdr();

			dr.setHdr(dsr);
			slipData.setHdr(dr);

			// 伝票チェックを実行
			addSendValues("flag", "checkSlip");
			addSendObject(slipData);

			if (!request(TRAGET_SERVLET)) {
				// 失敗
				errorHandler(panel);
				return false;
			}

			@SuppressWarnings("unchecked")
			List<String> listResult = (List) getResultObject();

			// A non-empty list holds messages; they are shown together and the save stops. A null
			// or empty list means the slip passed.
			if (listResult != null && listResult.size() > 0) {
				showListMessage(panel, listResult);
				return false;
			}
			return true;

		} catch (Exception e) {
			// Any exception, including one from createHdr, shows E00009 and makes the method
			// return false.
			errorHandler(panel, e, "E00009");
		}
		return false;
	}

}
