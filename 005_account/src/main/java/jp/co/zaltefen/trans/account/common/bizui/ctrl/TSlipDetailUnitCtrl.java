/*
 * Controls the slip detail entry area of a journal slip screen, moving values between the detail
 * input fields, a table of SWK_DTL rows and servlets. The servlets supply the slip type's tax
 * setting, tax amounts, currency data and row lock release. A row is typed into the fields,
 * validated by checkFunSettle and built into an SWK_DTL by getSwkDtlValue. It is then appended to
 * the table or written over the selected row, after which initEach resets the fields and
 * calculateSumKin rebuilds the debit, credit, tax and difference totals. Rows imported from the
 * receivable and payable balance dialogs carry an AR or AP kind, which locks most fields when such
 * a row is reselected. The fields rowOperation, isSpreadSeleted, isSettle and booZeiKbn carry
 * state between calls: selecting a row sets rowOperation to "selectRow" so the next settle
 * replaces it, and the reset paths put it back to "settle".
 */
package jp.co.zaltefen.trans.account.common.bizui.ctrl;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.common.bizui.TSlipDetailUnit;
import jp.co.zaltefen.trans.account.common.ui.AR0020AccountsPayableBalanceListDialogCtrl;
import jp.co.zaltefen.trans.account.common.ui.AR0020AccountsReceivableErasingBalanceListDialogCtrl;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 伝票明細ユニットのコントロール
 */
public class TSlipDetailUnitCtrl extends TAppletClientBase {

	/** Servlet */
	protected static final String TARGET_SERVLET = "TSlipDetailUnitServlet";

	/** 通貨Servlet */
	private static final String CUR_TARGET_SERVLET = "MG0300CurrencyMasterServlet";

	/** Panel */
	protected TSlipDetailUnit panel;

	/** 借方金額合計 */
	protected BigDecimal numDebitAmountTotal = BigDecimal.ZERO;

	/** 左消費税金額合計 */
	protected BigDecimal numLeftConsumptionTaxAmountTotal = BigDecimal.ZERO;

	/** 貸方金額合計 */
	protected BigDecimal numCreditAmountTotal = BigDecimal.ZERO;

	/** 右消費税金額合計 */
	protected BigDecimal numRightConsumptionTaxAmountTotal = BigDecimal.ZERO;

	/** 差額 */
	protected BigDecimal numDifference = BigDecimal.ZERO;

	/** 小数点桁数 */
	protected int digit;

	/** 精算か精算しないかのフラグ */
	public boolean isSettle = true;

	/** 伝票種別の消費税区分 */
	protected boolean booZeiKbn;

	/** 明細テーブルの行が選択されているかのフラグ */
	public boolean isSpreadSeleted = false;

	/** 基準通貨コード */
	public String baseCurrCode;

	/** 削除用データを格納 */
	protected SWK_DTL deleteBean;

	/** 行操作 */
	protected String rowOperation = "settle";

	/** 計上日 */
	public Date slipDate;

	/**
	 * コンストラクタ.
	 * @param panel
	 */
	public TSlipDetailUnitCtrl(TSlipDetailUnit panel) {

		// The panel is stored first because every method reaches the screen through it. digit, the
		// base currency's decimal places, must be set before initSetValue, which formats the
		// totals with it. Any exception is reported with message code E00010, and one thrown
		// before the last step leaves baseCurrCode null.
		try {
			this.panel = panel;

			digit = TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit();

			// 画面情報初期化
			initSetValue();

			// ログイン会社の基準通貨を取得
			baseCurrCode = TClientLoginInfo.getCompanyInfo().getBaseCurrencyCode();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}

	}

	/**
	 * 画面情報初期化.
	 */
	protected void initSetValue() {

		// Only displays the five totals as they are held in the fields, each formatted with the
		// base currency digit count. Callers must update the fields first, as calculateSumKin and
		// initAllComponents do after setKinZero or summing.
		panel.getNumDebitAmountTotal().setValue(NumberFormatUtil.formatNumber(numDebitAmountTotal, digit));
		panel.getNumLeftConsumptionTaxAmountTotal().setValue(
			NumberFormatUtil.formatNumber(numLeftConsumptionTaxAmountTotal, digit));
		panel.getNumCreditAmountTotal().setValue(NumberFormatUtil.formatNumber(numCreditAmountTotal, digit));
		panel.getNumDifference().setValue(NumberFormatUtil.formatNumber(numDifference, digit));
		panel.getNumRightConsumptionTaxAmountTotal().setValue(
			NumberFormatUtil.formatNumber(numRightConsumptionTaxAmountTotal, digit));

	}

	/**
	 * Dtoから取得.
	 */
	public void init() {
		// Asks TARGET_SERVLET for the slip type master of panel.getDenSyuCode() and applies its
		// tax kind. ZEI_KBN 1 selects the tax-inclusive radio and sets booZeiKbn false; 0 selects
		// tax-exclusive and sets it true; other values or an empty result change nothing.
		// booZeiKbn is read later by initEach and initAllComponents to restore the default radio
		// after each reset.
		try {
			addSendValues("flag", "init");
			addSendValues("denNo", panel.getDenSyuCode());

			// サーバ通信
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;
			}
			DEN_SYU_MST denMst = getResultDto(DEN_SYU_MST.class);

			// エンティティを画面に戻す
			if (!Util.isNullOrEmpty(denMst)) {
				// 0 = 外税、1 = 内税
				switch (denMst.getZEI_KBN()) {
				case 1:
					panel.getRdoTaxInclusive().setSelected(true);
					booZeiKbn = false;
					break;
				case 0:
					panel.getRdoTaxExclusive().setSelected(true);
					booZeiKbn = true;
					break;
				default:
					break;
				}
			}

			// 部門科目のタブエンターを制御
			panel.getCtrlSlipManeger().setSlipItemUnit(panel.getCtrlDepItem());
		} catch (IOException e) {
			// An IOException from the request is only printed here, whereas setDenSyuCode reports
			// it through errorHandler as E00009.
			e.printStackTrace();
		}
	}

	/**
	 * Sends the same request as init but only refreshes booZeiKbn, leaving the radio buttons as
	 * they are. The new default shows up at the next initEach or initAllComponents.
	 */
	public void setDenSyuCode() {
		try {
			addSendValues("flag", "init");
			addSendValues("denNo", panel.getDenSyuCode());

			// サーバ通信
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;
			}
			DEN_SYU_MST denMst = getResultDto(DEN_SYU_MST.class);

			// エンティティを画面に戻す
			if (!Util.isNullOrEmpty(denMst)) {
				// 0 = 外税、1 = 内税
				switch (denMst.getZEI_KBN()) {
				case 0:
					booZeiKbn = true;
					break;
				case 1:
					booZeiKbn = false;
					break;
				default:
					break;
				}
			}

		} catch (IOException e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 計上欄金額をゼロに設定する.
	 */
	protected void setKinZero() {
		// Resets the five totals in memory only; the display keeps the old values until
		// initSetValue runs.
		numDebitAmountTotal = BigDecimal.ZERO;
		numLeftConsumptionTaxAmountTotal = BigDecimal.ZERO;
		numCreditAmountTotal = BigDecimal.ZERO;
		numRightConsumptionTaxAmountTotal = BigDecimal.ZERO;
		numDifference = BigDecimal.ZERO;
	}

	/**
	 * 科目制御を行う。
	 * @param kaiCode 会社コード
	 * @param outputParameter 科目制御パラメータ
	 */
	public void setValueControl(String kaiCode, AccountItemOutputParameter outputParameter) {

		// 発生日
		if (outputParameter.isIncludeAccrualDateInputFlag()) {
			// 在
			panel.getDtOccurrenceDate().setEditable(true);
		} else {
			// 無
			panel.getDtOccurrenceDate().setEditable(false);
			// When the account takes no occurrence date, the field is locked and also cleared.
			// This keeps a stale date out of HAS_DATE in getSwkDtlValue and out of the currency's
			// selected date set at the end of this method.
			panel.getDtOccurrenceDate().setValue(null);
		}

		// 通貨
		if (outputParameter.isIncludeMultipleCurrencyInputFlag()) {
			// 複数通貨入力 = 在
			panel.getCtrlCurrency().getCurrencyField().setEditMode(true); // 編集可
		} else {
			// 複数通貨入力 = 無
			panel.getCtrlCurrency().getCurrencyField().setEditMode(false); // 通貨編集不可
			// Without multi-currency input the currency is forced to the login company's base
			// currency, and further down the rate is locked and set to 1.
			panel.getCtrlCurrency().getCurrencyField().setValue(baseCurrCode);
		}

		// 為替レート
		if (outputParameter.isIncludeMultipleCurrencyInputFlag()) {
			// 複数通貨入力 = 在
			if (baseCurrCode.equals(panel.getCtrlCurrency().getCurrencyField())) {
				// 基準通貨の場合
				panel.getCtrlCurrency().getNumRate().setEditable(true);
			}
		} else {
			// 複数通貨入力 = 無
			panel.getCtrlCurrency().getNumRate().setEditable(false);
			panel.getCtrlCurrency().getNumRate().getField().setNumber(1);
		}

		// 消費税区分
		if (!outputParameter.isIncludeSalesTaxInputFlag() && !outputParameter.isIncludePurchaseTaxationInputFlag()) {
			// 売上税・仕入税とも無
			panel.getCtrlTaxDivision().getButton().setEnabled(false);
			panel.getCtrlTaxDivision().getField().setEditable(false);
			// With neither sales nor purchase tax allowed, the tax division is emptied and locked.
			// isKinNull later treats the empty tax code as no tax and zeroes the tax amount.
			panel.getCtrlTaxDivision().setValue("");
			panel.getCtrlTaxDivision().setNoticeValue("");
		} else {
			// 有
			panel.getCtrlTaxDivision().setValue(outputParameter.getConsumptionTaxCode()); // 消費税区分取得
			panel.getCtrlTaxDivision().getButton().setEnabled(true);
			panel.getCtrlTaxDivision().getField().setEditable(true);
		}
		// The company code and the sales and purchase usage flags are set after both branches, so
		// the tax division is scoped to kaiCode and to the account's tax kinds whichever branch
		// ran.
		panel.getCtrlTaxDivision().setCompanyCode(kaiCode);
		panel.getCtrlTaxDivision().setUsKbnSales(outputParameter.isIncludeSalesTaxInputFlag());
		panel.getCtrlTaxDivision().setUsKbnPurchase(outputParameter.isIncludePurchaseTaxationInputFlag());

		// 通貨パネルの会社コードの設定
		panel.getCtrlCurrency().getCurrencyField().setCompanyCode(kaiCode);

		// 選択日を何れかの表示にする。優先順位は発生日→伝票日。
		if (outputParameter.isIncludeAccrualDateInputFlag()
			&& !Util.isNullOrEmpty(panel.getDtOccurrenceDate().getValue())) {
			// The currency control's selected date is the occurrence date when the account accepts
			// one and it is filled. Otherwise it falls back to Util.getCurrentDate(), not
			// slipDate.
			panel.getCtrlCurrency().setSelectedDate(panel.getDtOccurrenceDate().getValue());
		} else {
			panel.getCtrlCurrency().setSelectedDate(Util.getCurrentDate());
		}

	}

	/**
	 * 仕訳行の科目を変更した際の、パネル内の制御を行う。
	 */
	public void initItemChange() {
		// 発生日
		panel.getDtOccurrenceDate().setEditable(false);
		// Runs when the account changes. Every field governed by account settings is locked and
		// reset until setValueControl is applied for the new account: no occurrence date, base
		// currency, rate 1 and an empty tax division.
		panel.getDtOccurrenceDate().setValue(null);

		// 通貨
		panel.getCtrlCurrency().getCurrencyField().getButton().setEnabled(false);
		panel.getCtrlCurrency().getCurrencyField().getField().setEditable(false);
		panel.getCtrlCurrency().getCurrencyField().setValue(baseCurrCode);

		// 通貨レート
		panel.getCtrlCurrency().getNumRate().setEditable(false);
		panel.getCtrlCurrency().getNumRate().getField().setValue(1);

		// 消費税区分
		panel.getCtrlTaxDivision().getButton().setEnabled(false);
		panel.getCtrlTaxDivision().getField().setEditable(false);
		panel.getCtrlTaxDivision().setValue("");
		panel.getCtrlTaxDivision().setNoticeValue("");
	}

	/**
	 * 行情報入力用タブの発生日変更時に呼び出される。
	 */
	public void occDateChange() {
		// 選択日を何れかの表示にする。優先順位は発生日→伝票日。
		if (Util.isNullOrEmpty(panel.getDtOccurrenceDate().getValue())) {
			// Same date choice as at the end of setValueControl, but here an empty occurrence date
			// falls back to the current date without checking whether the account accepts one.
			panel.getCtrlCurrency().setSelectedDate(Util.getCurrentDate());
		} else {
			panel.getCtrlCurrency().setSelectedDate(panel.getDtOccurrenceDate().getValue());
		}

		// 為替レートの再取得。
		String strCurCode = panel.getCtrlCurrency().getCurrencyField().getValue();
		// Writing an empty code and then the original one, rather than leaving the field
		// untouched, is what makes the rate lookup run again for the newly selected date.
		panel.getCtrlCurrency().getCurrencyField().setValue("");
		panel.getCtrlCurrency().getCurrencyField().setValue(strCurCode);
	}

	/**
	 * 選択した通貨の情報を取得する。
	 * @param code 通貨コード
	 * @return Servletより取得した通貨データ
	 * @throws IOException
	 */
	protected List<List<String>> findCurrencyData(String code) throws IOException {
		// Asks the currency master servlet for one currency of the currency field's company. It
		// returns null after errorHandler when the request fails, so callers must check for null
		// before reading rows.
		addSendValues("flag", "refCurrency");
		addSendValues("kaiCode", panel.getCtrlCurrency().getCurrencyField().getCompanyCode());
		addSendValues("curCode", code);

		// サーバ側へ送信
		if (!request(CUR_TARGET_SERVLET)) {
			errorHandler(panel);
			return null;
		}

		// DTO取得
		return getResultList();
	}

	/**
	 * EVENT[OnBlur]:消費税計算.
	 */
	public void zeiKeisai() {
		// Runs when an amount field loses focus. isKinNull first handles a missing tax code,
		// amount or rate and recomputes the totals itself; only when it returns false is the
		// server asked for the tax. zeiFlag is sent as 0 for tax-inclusive and 1 otherwise, the
		// reverse of ZEI_KBN's 1 = inclusive. digit is the input currency's decimal count, not the
		// base one.
		try {
			if (this.isKinNull()) {
				return;
			}

			// フラグ
			addSendValues("flag", "findZeiInfo");

			// 入力金額
			addSendValues("money", panel.getCtrlCurrency().getNumInputAmount().getValue());

			// 消費税区分
			addSendValues("zeiFlag", String.valueOf(panel.getRdoTaxInclusive().isSelected() ? 0 : 1));

			// 小数点桁数
			addSendValues("digit", String.valueOf(panel.getCtrlCurrency().getDigit()));

			// 会社コード
			addSendValues("kaiCode", panel.getCtrlDepItem().getCmpCode());

			// 消費税区分コード
			addSendValues("zeiCode", panel.getCtrlTaxDivision().getValue());

			// サーバ通信
			if (!request(TARGET_SERVLET)) {
				errorHandler(panel);
				return;
			}

			// サーバにより消費税計算し返してきた消費税金額
			Map<String, String> map = getResult();
			// An empty or missing szeiMoney means the server returned no tax, so the tax field is
			// cleared and locked and the base tax amount set to zero. Otherwise the field is
			// filled first, because setTaxAmount reads that field to derive the base-currency tax.
			String szeiMoney = map.get("szeiMoney");

			if (Util.isNullOrEmpty(szeiMoney)) {
				panel.getNumInputConsumptionTaxAmount().setEditable(false);
				panel.getNumInputConsumptionTaxAmount().setValue("");
				panel.setTaxAmount(BigDecimal.ZERO);
			} else {
				panel.getNumInputConsumptionTaxAmount().setEditable(true);
				panel.getNumInputConsumptionTaxAmount().setValue(
					NumberFormatUtil.formatNumber(szeiMoney, panel.getCtrlCurrency().getDigit()));
				setTaxAmount();
			}

			// 消費税を含む金額を計算する
			calculateSumKin();

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 金額が取れないときもしくは入力するフラグ.
	 * @return 金額取れないもしくは入力フラグ
	 */
	public boolean isKinNull() {
		// Has two early exits; both recompute the totals and return true so that zeiKeisai skips
		// the server. With no tax code, the tax field is emptied and locked. With a tax code but
		// no input amount or rate, the field shows "0" and stays editable so a tax can be typed by
		// hand. Only a filled tax code, amount and rate give false.
		if (Util.isNullOrEmpty(panel.getCtrlTaxDivision().getValue())) {
			panel.getNumInputConsumptionTaxAmount().setValue("");
			panel.getNumInputConsumptionTaxAmount().setEditable(false);
			panel.setTaxAmount(BigDecimal.ZERO);

			// 消費税を含む金額を計算する
			calculateSumKin();

			return true;
		}

		if (Util.isNullOrEmpty(panel.getCtrlCurrency().getNumInputAmount().getValue())
			|| Util.isNullOrEmpty(panel.getCtrlCurrency().getNumRate().getValue())) {
			panel.getNumInputConsumptionTaxAmount().setValue("0");
			panel.getNumInputConsumptionTaxAmount().setEditable(true);
			panel.setTaxAmount(BigDecimal.ZERO);

			// 消費税を含む金額を計算する
			calculateSumKin();

			return true;
		}

		return false;
	}

	/**
	 * 消費税を入力時に、明細行数字ﾌｫｰﾏｯﾄを行う.
	 */
	public void InputConsumptionTaxDigit() {
		// Only reformats a typed tax amount to the input currency's decimals and re-totals. It
		// does not call setTaxAmount, so panel.getTaxAmount() keeps its earlier value.
		if (!Util.isNullOrEmpty(panel.getNumInputConsumptionTaxAmount().getValue())) {
			panel.getNumInputConsumptionTaxAmount().setValue(
				NumberFormatUtil.formatNumber(panel.getNumInputConsumptionTaxAmount().getValue(),
					panel.getCtrlCurrency().getDigit()));

			// 消費税を含む金額を計算する
			calculateSumKin();
		}
	}

	/**
	 * 消費税計算.
	 */
	public void setTaxAmount() {
		// For the base currency the typed tax already is a base amount and is stored as is. For
		// any other currency the servlet converts the input tax with the rate and currency code
		// and returns baseMoney, which becomes the panel's tax amount. A missing baseMoney goes
		// through Util.avoidNull before conversion, and a failed request leaves the earlier tax
		// amount in place.
		try {

			// 入力通貨は基準通貨の設定
			if (baseCurrCode.equals(panel.getCtrlCurrency().getCurrencyField().getValue())) {
				panel.setTaxAmount(DecimalUtil.toBigDecimal(panel.getNumInputConsumptionTaxAmount().getValue()));
				return;
			}

			// フラグ
			addSendValues("flag", "taxAmount");

			// 消費税の金額を取得する
			addSendValues("inputAmount", panel.getNumInputConsumptionTaxAmount().getValue());

			// 為替レート
			addSendValues("rate", panel.getCtrlCurrency().getNumRate().getValue());

			// 通貨コード
			addSendValues("curCode", panel.getCtrlCurrency().getCurrencyField().getValue());

			if (request(TARGET_SERVLET)) {
				Map<String, String> map = getResult();
				String baseMoney = Util.avoidNull(map.get("baseMoney"));

				// 計上欄の為替レート後の消費税金額を範囲内で表示できること。
				panel.setTaxAmount(DecimalUtil.toBigDecimal(baseMoney));

			} else {
				errorHandler(panel);
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 通貨を切り替える時、明細行の金額NマスにFormat操作.
	 */
	public void getFormat() {
		// Reformats the tax field with the newly chosen currency's decimals. An empty field stays
		// empty, because getFormatNumber returns "" for empty input.
		panel.getNumInputConsumptionTaxAmount().setValue(
			getFormatNumber(panel.getNumInputConsumptionTaxAmount().getValue(), panel.getCtrlCurrency().getDigit()));
	}

	/**
	 * 売掛金残代ボタンクリック.
	 */
	public void btnAccountsReceivableBalance() {
		// Once the receivable balance dialog's show returns, each selected row is converted by
		// getAccountsReceivableErasingData and appended to the table, then the fields and totals
		// are reset. isSettle is held false from before the rows are added until the totals are
		// rebuilt. Nothing changes when the dialog reports isSettle() false.
		try {
			AR0020AccountsReceivableErasingBalanceListDialogCtrl ctrl = new AR0020AccountsReceivableErasingBalanceListDialogCtrl(
				panel.getParentFrame(), panel.getSlipNumber(), panel.getProgramId());
			ctrl.show();

			// 設定ボタンクリックの時、テーブルデータ取得して伝票明細テーブルに追加
			if (ctrl.isSettle()) {
				isSettle = false;
				// Each selected row must be a String array. A cast or parse failure is reported as
				// E00009 and stops at the failing row, so rows added before it stay in the table.
				List data = ctrl.getSelectCellList();
				for (int i = 0; i < data.size(); i++) {
					SWK_DTL swkBean = getAccountsReceivableErasingData((String[]) data.get(i));

					// データ追加
					panel.getTSlipDtailTable().addRowData(swkBean);
				}

				// 文言を初期化
				initEach();
				isSpreadSeleted = false;

				// 金額合算処理
				calculateSumKin();
				isSettle = true;
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 買掛金残代ボタンクリック.
	 */
	public void btnAccountsPayableBalance() {
		// Follows the receivable flow with two differences. isSettle is not changed here, and
		// initEach, the isSpreadSeleted reset and calculateSumKin run even when the dialog ends
		// without settling, so the entry fields are reset in both cases.
		try {
			AR0020AccountsPayableBalanceListDialogCtrl ctrl = new AR0020AccountsPayableBalanceListDialogCtrl(
				panel.getParentFrame(), panel.getSlipNumber(), panel.getProgramId());
			ctrl.show();

			// 設定ボタンクリックの時、テーブルデータ取得して伝票明細テーブルに追加
			if (ctrl.isSettle()) {
				List data = ctrl.getSelectCellList();
				for (int i = 0; i < data.size(); i++) {
					SWK_DTL swkBean = getAccountsPayableData((String[]) data.get(i));

					// データ追加
					panel.getTSlipDtailTable().addRowData(swkBean);
				}
			}

			// 文言を初期化
			initEach();
			isSpreadSeleted = false;

			// 金額合算処理
			calculateSumKin();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * テーブルデータを取得して、SWK_DTLに格納.
	 * @param data
	 * @return SWK_DTL
	 * @throws ParseException
	 */
	protected SWK_DTL getAccountsReceivableErasingData(String[] data) throws ParseException {
		// Maps one receivable dialog row, by fixed column positions, to a credit row (SWK_DC_KBN
		// 1) of kind "AR". Commas are removed from column 19 before it is formatted with the base
		// digit for both SWK_KIN and SWK_CR_KIN. The input amount and SWK_CR_KIN_G use column 18
		// unless it is empty, and then column 19. Columns 4 and 14 must parse as dates and column
		// 6 as an integer, or a ParseException or NumberFormatException ends the import.
		SWK_DTL swkBean = new SWK_DTL();
		swkBean.setSWK_K_KAI_CODE(data[0]);
		swkBean.setSWK_K_KAI_NAME(data[1]);
		swkBean.setSWK_DEP_CODE(data[24]);
		swkBean.setSWK_DEP_NAME(data[25]);
		swkBean.setSWK_KMK_CODE(data[8]);
		swkBean.setSWK_KMK_NAME(data[9]);
		swkBean.setSWK_HKM_CODE(data[10]);
		swkBean.setSWK_HKM_NAME(data[11]);
		swkBean.setSWK_UKM_CODE(data[12]);
		swkBean.setSWK_UKM_NAME(data[13]);
		swkBean.setSWK_KIN(DecimalUtil.toBigDecimal(NumberFormatUtil.formatNumber(data[19].replace(",", ""), digit)));
		swkBean.setSWK_CUR_CODE(data[15]);
		swkBean.setSWK_CUR_RATE(DecimalUtil.toBigDecimal(NumberFormatUtil.formatNumber(data[16], digit)));
		swkBean.setSWK_CR_KIN_G(DecimalUtil.toBigDecimal(Util.isNullOrEmpty(data[18]) ? data[19] : data[18]));
		swkBean.setSWK_CR_KIN(DecimalUtil.toBigDecimal(NumberFormatUtil.formatNumber(data[19].replace(",", ""), digit)));
		swkBean.setSWK_DC_KBN(1);
		// The row description joins columns 14, 7 and 26 with single spaces; for example "A", "B"
		// and "C" give "A B C".
		swkBean.setSWK_GYO_TEK(data[14] + " " + data[7] + " " + data[26]);
		swkBean.setSWK_TRI_CODE(data[2]);
		swkBean.setSWK_TRI_NAME(data[3]);
		swkBean.setSWK_IN_KIN(DecimalUtil.toBigDecimal(Util.isNullOrEmpty(data[18]) ? data[19] : data[18]));
		swkBean.setKAI_CODE(getLoginUserCompanyCode());
		swkBean.setSWK_APAR_KBN("AR");
		swkBean.setAR_DEN_NO(data[5]);
		swkBean.setAR_DEN_DATE(DateUtil.toYMDDate(data[4]));
		swkBean.setAR_GYO_NO(Integer.parseInt(data[6]));
		swkBean.setAR_SEI_NO(data[7]);
		swkBean.setAR_DATE(DateUtil.toYMDDate(data[14]));
		return swkBean;
	}

	/**
	 * テーブルデータを取得して、SWK_DTLに格納.
	 * @param data
	 * @return SWK_DTL
	 * @throws ParseException
	 */
	protected SWK_DTL getAccountsPayableData(String[] data) throws ParseException {
		// Payable counterpart: builds a debit row (SWK_DC_KBN 0) of kind "AP" with tax kind fixed
		// at 2. The department comes from columns 20 and 21 and the description from column 22
		// alone. Columns 4 and 6 must parse as a date and an integer.
		SWK_DTL swkBean = new SWK_DTL();
		swkBean.setSWK_K_KAI_CODE(data[0]);
		swkBean.setSWK_K_KAI_NAME(data[1]);
		swkBean.setSWK_DEP_CODE(data[20]);
		swkBean.setSWK_DEP_NAME(data[21]);
		swkBean.setSWK_KMK_CODE(data[8]);
		swkBean.setSWK_KMK_NAME(data[9]);
		swkBean.setSWK_HKM_CODE(data[10]);
		swkBean.setSWK_HKM_NAME(data[11]);
		swkBean.setSWK_UKM_CODE(data[12]);
		swkBean.setSWK_UKM_NAME(data[13]);
		swkBean.setSWK_KIN(DecimalUtil.toBigDecimal(NumberFormatUtil.formatNumber(data[19].replace(",", ""), digit)));
		swkBean.setSWK_CUR_CODE(data[15]);
		swkBean.setSWK_CUR_RATE(DecimalUtil.toBigDecimal(NumberFormatUtil.formatNumber(data[16], digit)));
		swkBean.setSWK_DR_KIN_G(DecimalUtil.toBigDecimal(data[18]));
		swkBean.setSWK_DR_KIN(DecimalUtil.toBigDecimal(NumberFormatUtil.formatNumber(data[19].replace(",", ""), digit)));
		swkBean.setSWK_DC_KBN(0);
		swkBean.setSWK_GYO_TEK(data[22]);
		swkBean.setSWK_TRI_CODE(data[2]);
		swkBean.setSWK_TRI_NAME(data[3]);
		// Column 18 is used as the input amount unless it equals the string "0"; an empty string
		// is not treated like "0" here, unlike in the receivable mapping. For example, column 18
		// "0" with column 19 "500" gives an input amount of 500.
		swkBean.setSWK_IN_KIN(DecimalUtil.toBigDecimal(!"0".equals(data[18]) ? data[18] : data[19]));
		swkBean.setSWK_ZEI_KBN(2);
		swkBean.setKAI_CODE(getLoginUserCompanyCode());
		swkBean.setSWK_APAR_KBN("AP");
		swkBean.setAP_DEN_DATE(DateUtil.toYMDDate(data[4]));
		swkBean.setAP_DEN_NO(data[5]);
		swkBean.setAP_GYO_NO(Integer.parseInt(data[6]));
		return swkBean;
	}

	/**
	 * 新規行起案ボタンクリック.
	 */
	public void newRowSlip() {
		// Clears the row being edited without adding anything. The department/account unit,
		// description, amounts and tax are emptied, initEach restores the defaults, and the totals
		// are rebuilt with isSpreadSeleted false, so every table row is counted. rowOperation
		// returns to "settle", so a previously selected row is no longer replaced by the next
		// settle.
		isSettle = false;

		// 新規行起案ボタンはクリックの場合、部門科目Unitクリア
		panel.getCtrlDepItem().initEachComponent();

		panel.getCtrlRowOutline().setValue("");
		panel.getCtrlRowOutline().setNoticeValue("");
		panel.getCtrlCurrency().getNumInputAmount().setValue("");
		panel.getNumInputConsumptionTaxAmount().setValue("");
		panel.getNumInputConsumptionTaxAmount().setEditable(false);
		panel.getCtrlCurrency().getNumBaseCurrencyAmount().setValue("");
		panel.getCtrlCurrency().getNumBaseCurrencyAmount().setEditable(false);

		// 文言を初期化
		initEach();
		isSpreadSeleted = false;

		// 金額合算処理
		calculateSumKin();
		isSettle = true;

		rowOperation = "settle";

	}

	/**
	 * コンポネント初期化.
	 * @param tCalendar
	 * @param value
	 * @param enable
	 */
	protected void setCalendarComponent(TLabelPopupCalendar tCalendar, Date value, boolean enable) {
		// Enabled and editable are set together from the one flag before the value is written.
		tCalendar.setEnabled(enable);
		tCalendar.setEditable(enable);
		tCalendar.setValue(value);
	}

	/**
	 * 清算ボタンクリック.
	 * @return true 清算進む false 清算進まない
	 */
	public boolean settleRowSlip() {
		// When any check fails, nothing in the table or fields is changed.
		if (!checkFunSettle()) {
			return false;
		}

		// 入力データを取得して、伝票明細テーブルに追加
		SWK_DTL swkDtl = getSwkDtlValue();
		List<SWK_DTL> list = panel.getTSlipDtailTable().getDetailData();
		// Any rowOperation other than "settle" means a table row was loaded by
		// setCurrentRowToDetail. The new bean takes over that row's AR/AP kind and link fields,
		// because getSwkDtlValue sets SWK_APAR_KBN to "" and the link would otherwise be lost.
		if (!"settle".equals(rowOperation)) {

			// 起案フラグの処理
			SWK_DTL bean = panel.getTSlipDtailTable().getRowDetailData();
			swkDtl.setSWK_APAR_KBN(bean.getSWK_APAR_KBN());
			swkDtl.setAR_DEN_NO(bean.getAR_DEN_NO());
			swkDtl.setAR_DEN_DATE(bean.getAR_DEN_DATE());
			swkDtl.setAR_GYO_NO(bean.getAR_GYO_NO());
			swkDtl.setAR_SEI_NO(bean.getAR_SEI_NO());
			swkDtl.setAR_DATE(bean.getAR_DATE());
			swkDtl.setAP_DEN_DATE(bean.getAP_DEN_DATE());
			swkDtl.setAP_DEN_NO(bean.getAP_DEN_NO());
			swkDtl.setAP_GYO_NO(bean.getAP_GYO_NO());

			// The table is rebuilt from list, which was read before setDs(null), with the bean at
			// the current row index swapped for the new one. The vertical scroll position is saved
			// first and restored afterwards so the view stays in place. For example, rows A, B, C
			// with current row 1 become A, new, C.
			int verSB = panel.getTSlipDtailTable().getSsJournal().getVertSB().getValue();

			panel.getTSlipDtailTable().setDs(null);

			int row = panel.getTSlipDtailTable().getSsJournal().getCurrentRow();

			for (int i = 0; i < list.size(); i++) {
				if (i == row) {
					panel.getTSlipDtailTable().addRowData(swkDtl);
				} else {
					panel.getTSlipDtailTable().addRowData(list.get(i));
				}
			}
			panel.getTSlipDtailTable().getSsJournal().getVertSB().setValue(verSB);
		} else {
			// In settle mode the new bean is appended after the last row.
			panel.getTSlipDtailTable().addRowData(swkDtl);
		}
		rowOperation = "settle";
		initEach();
		isSpreadSeleted = false;

		// 金額合算処理
		calculateSumKin();
		return true;
	}

	/**
	 * 金額欄の初期化.
	 */
	protected void initNumBaseCurrencyAmount() {
		// Clears the input and base amounts and the tax field, and locks the base amount and the
		// tax. The input amount's editability is left as it is; initEach makes it editable right
		// after calling this.
		panel.getCtrlCurrency().getNumInputAmount().setValue("");
		panel.getCtrlCurrency().getNumBaseCurrencyAmount().setValue("");
		panel.getCtrlCurrency().getNumBaseCurrencyAmount().setEditable(false);
		panel.getNumInputConsumptionTaxAmount().setValue("");
		panel.getNumInputConsumptionTaxAmount().setEditable(false);
	}

	/**
	 * 転送用beanを取得.
	 * @return swkDtl
	 */
	protected SWK_DTL getSwkDtlValue() {
		// Builds a new SWK_DTL from what the screen currently shows and changes no field. Amounts
		// go to the debit (_DR_) or credit (_CR_) fields according to the radio, with SWK_DC_KBN 0
		// for debit and 1 for credit, the convention calculateSumKin sums by.
		SWK_DTL swkDtl = new SWK_DTL();

		// 会社コード
		swkDtl.setKAI_CODE(TClientLoginInfo.getCompanyInfo().getCompanyCode());

		// 伝票日付
		swkDtl.setSWK_DEN_DATE(slipDate);

		if (panel.getRdoDebit().isSelected()) {
			// 借方金額
			swkDtl.setSWK_DC_KBN(0);
			swkDtl.setSWK_DR_KIN_G(DecimalUtil.toBigDecimal(panel.getCtrlCurrency().getNumInputAmount().getValue()));
			swkDtl.setSWK_DR_KIN(DecimalUtil.toBigDecimal(panel.getCtrlCurrency().getNumBaseCurrencyAmount().getValue()));
		} else {
			// 貸方金額
			swkDtl.setSWK_DC_KBN(1);
			swkDtl.setSWK_CR_KIN_G(DecimalUtil.toBigDecimal(panel.getCtrlCurrency().getNumInputAmount().getValue()));
			swkDtl.setSWK_CR_KIN(DecimalUtil.toBigDecimal(panel.getCtrlCurrency().getNumBaseCurrencyAmount().getValue()));
		}

		// 科目
		swkDtl.setSWK_KMK_CODE(panel.getCtrlDepItem().getCtrlAccountItemUnit().getTItemField().getValue());
		swkDtl.setSWK_KMK_NAME(panel.getCtrlDepItem().getCtrlAccountItemUnit().getTItemField().getNoticeValue());
		swkDtl.setSWK_HKM_CODE(panel.getCtrlDepItem().getCtrlAccountItemUnit().getTSubItemField().getValue());
		swkDtl.setSWK_HKM_NAME(panel.getCtrlDepItem().getCtrlAccountItemUnit().getTSubItemField().getNoticeValue());
		swkDtl.setSWK_UKM_CODE(panel.getCtrlDepItem().getCtrlAccountItemUnit().getTBreakDownItemField().getValue());
		swkDtl.setSWK_UKM_NAME(panel.getCtrlDepItem().getCtrlAccountItemUnit().getTBreakDownItemField().getNoticeValue());

		// 部門
		swkDtl.setSWK_DEP_CODE(panel.getCtrlDepItem().getCtrlDepartmentField().getValue());
		swkDtl.setSWK_DEP_NAME(panel.getCtrlDepItem().getCtrlDepartmentField().getNoticeValue());

		// 消費税区分
		if (panel.getRdoTaxInclusive().isSelected()) {
			// 内税
			swkDtl.setSWK_ZEI_KBN(1);
		} else {
			// 外税
			swkDtl.setSWK_ZEI_KBN(0);
		}
		// A tax division whose rate is zero overrides the radio's kind 1 or 0 with kind 2; for
		// example, a 0% code on a tax-inclusive row is stored as kind 2. The rate is copied
		// through its string form. When no rate is available, SWK_ZEI_RATE is left unset and the
		// radio's kind stays.
		if (!Util.isNullOrEmpty(panel.getCtrlTaxDivision().getRate())) {
			if (panel.getCtrlTaxDivision().getRate().floatValue() == 0) {
				// 非課税
				swkDtl.setSWK_ZEI_KBN(2);
			}
			// 税率
			swkDtl.setSWK_ZEI_RATE(DecimalUtil.toBigDecimal(String.valueOf(panel.getCtrlTaxDivision().getRate())));
		}
		// 消費税区分
		swkDtl.setSWK_ZEI_CODE(panel.getCtrlTaxDivision().getValue());
		swkDtl.setSWK_ZEI_NAME(panel.getCtrlTaxDivision().getNoticeValue());

		// 摘要
		swkDtl.setSWK_GYO_TEK_CODE(panel.getCtrlRowOutline().getValue());
		swkDtl.setSWK_GYO_TEK(panel.getCtrlRowOutline().getNoticeValue());

		// 取引先
		swkDtl.setSWK_TRI_CODE(panel.getCtrlSlipManeger().getCustomerCode());
		swkDtl.setSWK_TRI_NAME(panel.getCtrlSlipManeger().getCustomerName());

		// 社員
		swkDtl.setSWK_EMP_CODE(panel.getCtrlSlipManeger().getEmployeeCode());
		swkDtl.setSWK_EMP_NAME(panel.getCtrlSlipManeger().getEmployeeName());

		// 管理1
		swkDtl.setSWK_KNR_CODE_1(panel.getCtrlSlipManeger().getManagement1Code());
		swkDtl.setSWK_KNR_NAME_1(panel.getCtrlSlipManeger().getManagement1Name());

		// 管理2
		swkDtl.setSWK_KNR_CODE_2(panel.getCtrlSlipManeger().getManagement2Code());
		swkDtl.setSWK_KNR_NAME_2(panel.getCtrlSlipManeger().getManagement2Name());

		// 管理3
		swkDtl.setSWK_KNR_CODE_3(panel.getCtrlSlipManeger().getManagement3Code());
		swkDtl.setSWK_KNR_NAME_3(panel.getCtrlSlipManeger().getManagement3Name());

		// 管理4
		swkDtl.setSWK_KNR_CODE_4(panel.getCtrlSlipManeger().getManagement4Code());
		swkDtl.setSWK_KNR_NAME_4(panel.getCtrlSlipManeger().getManagement4Name());

		// 管理5
		swkDtl.setSWK_KNR_CODE_5(panel.getCtrlSlipManeger().getManagement5Code());
		swkDtl.setSWK_KNR_NAME_5(panel.getCtrlSlipManeger().getManagement5Name());

		// 管理6
		swkDtl.setSWK_KNR_CODE_6(panel.getCtrlSlipManeger().getManagement6Code());
		swkDtl.setSWK_KNR_NAME_6(panel.getCtrlSlipManeger().getManagement6Name());

		// 非会計管理1
		String hm1 = Util.avoidNull(panel.getCtrlSlipManeger().getctrlNonAccountingDetail1Code());
		// A non-accounting item of division 3 holds a date and is stored as text. It uses
		// toYMDHMString when the calendar type is 5, toYMDString otherwise, and "" when the item's
		// code value is empty. Other divisions store the code unchanged. Items 2 and 3 below
		// follow the same rule.
		if (panel.getCtrlSlipManeger().getCtrlNonAccountingDetail().getHmDivision1() == 3) {
			swkDtl.setSWK_HM_1(Util.isNullOrEmpty(hm1) ? "" : (panel.getCtrlSlipManeger().getCtrlNonAccountingDetail()
				.getHm1Date().getCalendarType() == 5) ? DateUtil.toYMDHMString(panel.getCtrlSlipManeger()
				.getCtrlNonAccountingDetail().getHm1Date().getValue()) : DateUtil.toYMDString(panel.getCtrlSlipManeger()
				.getCtrlNonAccountingDetail().getHm1Date().getValue()));
		} else {
			swkDtl.setSWK_HM_1(panel.getCtrlSlipManeger().getctrlNonAccountingDetail1Code());
		}

		// 非会計管理2
		String hm2 = Util.avoidNull(panel.getCtrlSlipManeger().getctrlNonAccountingDetail2Code());
		if (panel.getCtrlSlipManeger().getCtrlNonAccountingDetail().getHmDivision2() == 3) {
			swkDtl.setSWK_HM_2(Util.isNullOrEmpty(hm2) ? "" : (panel.getCtrlSlipManeger().getCtrlNonAccountingDetail()
				.getHm2Date().getCalendarType() == 5) ? DateUtil.toYMDHMString(panel.getCtrlSlipManeger()
				.getCtrlNonAccountingDetail().getHm2Date().getValue()) : DateUtil.toYMDString(panel.getCtrlSlipManeger()
				.getCtrlNonAccountingDetail().getHm2Date().getValue()));
		} else {
			swkDtl.setSWK_HM_2(panel.getCtrlSlipManeger().getctrlNonAccountingDetail2Code());
		}

		// 非会計管理3
		String hm3 = Util.avoidNull(panel.getCtrlSlipManeger().getctrlNonAccountingDetail3Code());
		if (panel.getCtrlSlipManeger().getCtrlNonAccountingDetail().getHmDivision3() == 3) {
			swkDtl.setSWK_HM_3(Util.isNullOrEmpty(hm3) ? "" : (panel.getCtrlSlipManeger().getCtrlNonAccountingDetail()
				.getHm3Date().getCalendarType() == 5) ? DateUtil.toYMDHMString(panel.getCtrlSlipManeger()
				.getCtrlNonAccountingDetail().getHm3Date().getValue()) : DateUtil.toYMDString(panel.getCtrlSlipManeger()
				.getCtrlNonAccountingDetail().getHm3Date().getValue()));
		} else {
			swkDtl.setSWK_HM_3(panel.getCtrlSlipManeger().getctrlNonAccountingDetail3Code());
		}

		// 計上会社
		swkDtl.setSWK_K_KAI_CODE(panel.getCtrlDepItem().getCtrlAppropriateCompany().getValue());
		swkDtl.setSWK_K_KAI_NAME(panel.getCtrlDepItem().getCtrlAppropriateCompany().getNoticeValue());

		// 通貨コード
		swkDtl.setSWK_CUR_CODE(panel.getCtrlCurrency().getCurrencyField().getValue());

		// 基準通貨合計金額 SWK_KIN
		if (panel.getMode() == 1
			&& Util.isNullOrEmpty(panel.getCtrlCurrency().getNumBaseCurrencyAmount().getValue())) {
			// In mode 1, an empty base amount, rate or input amount is stored as zero. In any
			// other mode the field text is converted as it is.
			swkDtl.setSWK_KIN(BigDecimal.ZERO);
		} else {
			swkDtl.setSWK_KIN(DecimalUtil.toBigDecimal(panel.getCtrlCurrency().getNumBaseCurrencyAmount().getValue()));
		}

		// 基準通貨消費税金額
		if ((panel.getMode() == 1 && Util.isNullOrEmpty(panel.getTaxAmount()))
			|| (panel.getNumInputConsumptionTaxAmount().isEditable() && Util.isNullOrEmpty(panel.getTaxAmount()))) {
			// The base tax is panel.getTaxAmount(), replaced by zero when it is empty and either
			// the mode is 1 or the tax field is editable. The input-currency tax below follows the
			// same rule using the tax field's text.
			swkDtl.setSWK_ZEI_KIN(BigDecimal.ZERO);
		} else {
			swkDtl.setSWK_ZEI_KIN(panel.getTaxAmount());
		}

		// 通貨レート
		if (panel.getMode() == 1
			&& Util.isNullOrEmpty(panel.getCtrlCurrency().getNumRate().getValue())) {
			swkDtl.setSWK_CUR_RATE(BigDecimal.ZERO);
		} else {
			swkDtl.setSWK_CUR_RATE(DecimalUtil.toBigDecimal(panel.getCtrlCurrency().getNumRate().getValue()));
		}

		// 入力通貨金額
		if (panel.getMode() == 1
			&& Util.isNullOrEmpty(panel.getCtrlCurrency().getNumInputAmount().getValue())) {
			swkDtl.setSWK_IN_KIN(BigDecimal.ZERO);
		} else {
			swkDtl.setSWK_IN_KIN(DecimalUtil.toBigDecimal(panel.getCtrlCurrency().getNumInputAmount().getValue()));
		}

		// 入力通貨消費税金額
		if ((panel.getMode() == 1 && Util.isNullOrEmpty(panel.getNumInputConsumptionTaxAmount()
			.getValue()))
			|| (panel.getNumInputConsumptionTaxAmount().isEditable() && Util.isNullOrEmpty(panel
				.getNumInputConsumptionTaxAmount().getValue()))) {
			swkDtl.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		} else {
			swkDtl.setSWK_IN_ZEI_KIN(DecimalUtil.toBigDecimal(panel.getNumInputConsumptionTaxAmount().getValue()));
		}

		// 発生日
		swkDtl.setHAS_DATE(panel.getDtOccurrenceDate().getValue());

		// 起案フラグ
		swkDtl.setSWK_APAR_KBN("");

		// 小数点桁数
		swkDtl.setDigit(panel.getCtrlCurrency().getDigit());

		// SWK_APAR_KBN is always "" on the returned bean; settleRowSlip copies the kind back when
		// it replaces an imported row.
		return swkDtl;
	}

	/**
	 * 清算時のチェック.
	 * @return true 処理通る false 処理できない
	 */
	protected boolean checkFunSettle() {
		// 入力チェック
		if (!panel.getCtrlDepItem().checkEachComponent()) {
			// Checks run in a fixed order and stop at the first failure, which shows a message and
			// focuses the offending field. The order is: department/account unit, occurrence date
			// when editable, currency, tax division when its button is enabled, the amounts, and
			// finally the management items.
			return false;
		}

		// 発生日
		if (panel.getDtOccurrenceDate().isEditable() && Util.isNullOrEmpty(panel.getDtOccurrenceDate().getValue())) {
			super.showMessage(panel, "W00034", "C00431");
			panel.getDtOccurrenceDate().requestTextFocus();
			return false;
		}

		// 通貨コード
		if (panel.getCtrlCurrency().getCurrencyField().isEmpty()) {
			super.showMessage(panel, "I00002", "C00665");
			panel.getCtrlCurrency().getCurrencyField().requestTextFocus();
			return false;
		}

		// 消費税区分
		if (panel.getCtrlTaxDivision().getButton().isEnabled() && Util.isNullOrEmpty(panel.getCtrlTaxDivision().getValue())) {
			super.showMessage(panel, "I00002", "C00573");
			panel.getCtrlTaxDivision().requestTextFocus();
			return false;
		}

		// 金額関連はモード0の場合のみチェック
		if (panel.getMode() == 0) {
			// 入力通貨金額
			if (Util.isNullOrEmpty(panel.getCtrlCurrency().getNumInputAmount().getValue())
				|| Double.parseDouble(panel.getCtrlCurrency().getNumInputAmount().getValue()) == 0) {
				// Amounts are checked only in mode 0. An input amount that is empty or parses to
				// zero is rejected, so for example "0.00" fails. The base amount and the rate are
				// required only while their fields are editable.
				super.showMessage(panel, "I00002", "C00574");
				panel.getCtrlCurrency().getNumInputAmount().requestTextFocus();
				return false;
			}

			// 基準通貨金額
			if (panel.getCtrlCurrency().getNumBaseCurrencyAmount().isEditable()
				&& Util.isNullOrEmpty(panel.getCtrlCurrency().getNumBaseCurrencyAmount().getValue())) {
				super.showMessage(panel, "I00002", "C00576");
				panel.getCtrlCurrency().getNumBaseCurrencyAmount().requestTextFocus();
				return false;
			}

			// レート
			if (panel.getCtrlCurrency().getNumRate().isEditable()
				&& Util.isNullOrEmpty(panel.getCtrlCurrency().getNumRate().getValue())) {
				super.showMessage(panel, "I00002", "C00556");
				panel.getCtrlCurrency().getNumRate().requestTextFocus();
				return false;
			}
		}

		// 摘要はチェックしない

		// 管理チェック
		if (!panel.getCtrlSlipManeger().isBlankCheck()) {
			// A false result from the management unit's isBlankCheck stops the settle.
			return false;
		}

		return true;
	}

	/**
	 * 複写ボタンクリック.
	 * @return true:複写処理が正常にできた場合 false:複写処理ができなかった場合
	 */
	public boolean copyRowSlip() {
		// Validates like settleRowSlip but always appends a new row, even after a row was
		// selected. The selected row stays unchanged and the copy goes to the end. The
		// department/account unit is cleared here and again inside initEach.
		if (!checkFunSettle()) {
			return false;
		}

		isSettle = false;
		SWK_DTL swkDtl = getSwkDtlValue();
		panel.getTSlipDtailTable().addRowData(swkDtl);

		// 伝票入力部分のコンポーネント文言を初期化すること
		panel.getCtrlDepItem().initEachComponent();

		// 文言を初期化
		initEach();
		isSpreadSeleted = false;

		// 金額合算処理
		calculateSumKin();
		isSettle = true;
		rowOperation = "settle";

		return true;
	}

	/**
	 * 計上欄の金額及び借貸差額を算出.
	 */
	public void calculateSumKin() {

		// The totals are rebuilt from zero on each call rather than adjusted, so repeated calls on
		// the same screen state give the same figures.
		setKinZero();

		// 伝票明細テーブルからデータ取得
		List<SWK_DTL> list = panel.getTSlipDtailTable().getDetailData();
		int row = panel.getTSlipDtailTable().getSsJournal().getCurrentRow();
		if (!Util.isNullOrEmpty(list)) {
			for (int i = 0; i <= list.size() - 1; i++) {
				// While a table row is loaded for editing (isSpreadSeleted true), that row is
				// skipped here and counted through the entry fields below instead, so it is not
				// counted twice.
				if (i == row && isSpreadSeleted) {
					continue;
				}

				// 基準通貨合計金額
				if (list.get(i).getSWK_DC_KBN() == 0) {
					numDebitAmountTotal = numDebitAmountTotal.add(DecimalUtil.avoidNull(list.get(i).getSWK_KIN()));

					// For a tax-exclusive row (SWK_ZEI_KBN 0), the tax is added to that side's
					// amount total as well as to its tax total. Inclusive rows and kind-2 rows add
					// their tax to the tax total only. Example: a debit row with SWK_KIN 1000, tax
					// 100 and kind 0 adds 1100 to the debit total and 100 to the left tax total;
					// with kind 1 it adds 1000 and 100.
					if (list.get(i).getSWK_ZEI_KBN() == 0) {
						numDebitAmountTotal = numDebitAmountTotal.add(DecimalUtil.avoidNull(list.get(i).getSWK_ZEI_KIN()));
					}

					numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(DecimalUtil.avoidNull(list
						.get(i).getSWK_ZEI_KIN()));
				} else {
					numCreditAmountTotal = numCreditAmountTotal.add(DecimalUtil.avoidNull(list.get(i).getSWK_KIN()));

					if (list.get(i).getSWK_ZEI_KBN() == 0) {
						numCreditAmountTotal = numCreditAmountTotal
							.add(DecimalUtil.avoidNull(list.get(i).getSWK_ZEI_KIN()));
					}

					numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(DecimalUtil.avoidNull(list
						.get(i).getSWK_ZEI_KIN()));
				}
			}
		}

		// 現在編集中の画面の入力を加算
		if (!Util.isNullOrEmpty(panel.getCtrlCurrency().getNumBaseCurrencyAmount().getValue())
			&& Double.parseDouble(panel.getCtrlCurrency().getNumBaseCurrencyAmount().getValue()) != 0d) {
			// The row being edited counts only when its base amount is non-empty and does not
			// parse to zero. The radios choose the side and decide whether the tax is added to the
			// amount, mirroring the rule for table rows.
			if (panel.getRdoDebit().isSelected()) {
				numDebitAmountTotal = numDebitAmountTotal.add(DecimalUtil.toBigDecimal(panel.getCtrlCurrency()
					.getNumBaseCurrencyAmount().getValue()));

				if (panel.getRdoTaxExclusive().isSelected()) {
					numDebitAmountTotal = numDebitAmountTotal.add(DecimalUtil.avoidNull(panel.getTaxAmount()));
				}

				numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(DecimalUtil.avoidNull(panel
					.getTaxAmount()));
			} else {
				numCreditAmountTotal = numCreditAmountTotal.add(DecimalUtil.toBigDecimal(panel.getCtrlCurrency()
					.getNumBaseCurrencyAmount().getValue()));

				if (panel.getRdoTaxExclusive().isSelected()) {
					numCreditAmountTotal = numCreditAmountTotal.add(DecimalUtil.avoidNull(panel.getTaxAmount()));
				}

				if (panel.getTaxAmount() != null) {
					numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(DecimalUtil
						.avoidNull(panel.getTaxAmount()));
				}
			}
		}

		// ヘッダデータ
		if (panel.getHeadrData() != null) {
			// Header data, when present, adds its amount and tax to the side given by its
			// SWK_DC_KBN, with no tax-exclusive addition to the amount.
			if (panel.getHeadrData().getSWK_DC_KBN() == 0) {
				numDebitAmountTotal = numDebitAmountTotal.add(DecimalUtil.avoidNull(panel.getHeadrData().getSWK_KIN()));

				numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(DecimalUtil.avoidNull(panel
					.getHeadrData().getSWK_ZEI_KIN()));
			} else {
				numCreditAmountTotal = numCreditAmountTotal.add(DecimalUtil.avoidNull(panel.getHeadrData().getSWK_KIN()));

				numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(DecimalUtil.avoidNull(panel
					.getHeadrData().getSWK_ZEI_KIN()));
			}
		}

		// The difference is debit minus credit. For example, debit 1100 and credit 1000 give 100,
		// and a slip with more on the credit side gives a negative value.
		numDifference = numDebitAmountTotal.subtract(numCreditAmountTotal);
		// 画面に戻す。
		initSetValue();

	}

	/**
	 * 基準日をセット.
	 * @param termBasisDate
	 */
	public void setTermBasisDate(String termBasisDate) {
		try {
			// Passes the base date string to each lookup control; the department unit and slipDate
			// need it parsed into a Date. If parsing fails, the exception is printed. The three
			// controls set before that keep the new date, while the remaining control and slipDate
			// keep their old values.
			panel.getCtrlTaxDivision().setTermBasisDate(termBasisDate);
			panel.getCtrlCurrency().getCurrencyField().setTermBasisDate(termBasisDate);
			panel.getCtrlSlipManeger().setTermBasisDate(termBasisDate);
			panel.getCtrlDepItem().setTermBasisDate(DateUtil.toYMDDate(termBasisDate));
			panel.getCtrlRowOutline().setTermBasisDate(termBasisDate);

			// slipDate becomes SWK_DEN_DATE on every row later built by getSwkDtlValue.
			slipDate = DateUtil.toYMDDate(termBasisDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 金額のカンマを除去する。空の場合は"0".
	 * @param kin 金額
	 * @return カンマ除去後の金額
	 */
	protected String getKin(String kin) {
		// For example "1,234" gives "1234", and null or "" gives "0".
		return Util.isNullOrEmpty(kin) ? "0" : kin.replace(",", "");
	}

	/**
	 * 削除用データを把握する.
	 */
	public void getDeleteData() {
		// Must run before deleteRowSlip, which reads deleteBean without a null check.
		deleteBean = panel.getTSlipDtailTable().getRowDetailData();
	}

	/**
	 * 削除した明細行のロック解除処理を行う.
	 */
	public void deleteRowSlip() {
		// Only rows imported from a balance dialog (non-empty SWK_APAR_KBN) ask the server to
		// release their lock; ordinary rows only reset rowOperation. When the request fails, the
		// method returns before that reset.
		try {
			// 行単位でロック解除サーブレットに処理.
			if (!Util.isNullOrEmpty(deleteBean.getSWK_APAR_KBN())) {

				addSendValues("flag", "lockOff");

				// 伝票番号
				addSendValues("denNo", deleteBean.getSWK_DEN_NO());

				// 買掛金残代、売掛金残代識別文字。
				addSendValues("aparKbn", String.valueOf(deleteBean.getSWK_APAR_KBN()));
				addSendValues("gyoNo", String.valueOf(deleteBean.getSWK_GYO_NO()));

				// サーバ通信
				if (!request(TARGET_SERVLET)) {
					errorHandler(panel);
					return;
				}
			}
			rowOperation = "settle";

		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 伝票明細テーブルから選択行を部門科目表示すること.
	 */
	public void setCurrentRowToDetail() {

		// 伝票明細テーブルから選択行取得
		isSettle = false;
		// Loads the selected table row into the entry fields. isSettle stays false from here until
		// every field is filled.
		SWK_DTL bean = panel.getTSlipDtailTable().getRowDetailData();

		// 伝票明細ユニットパネルにセット
		// 部門科目Unit
		panel.getCtrlDepItem().getCtrlAppropriateCompany().setValue(bean.getSWK_K_KAI_CODE());
		panel.getCtrlDepItem().getCtrlDepartmentField().setValue(bean.getSWK_DEP_CODE());
		panel.getCtrlDepItem().getCtrlAccountItemUnit().getTItemField().setValue(bean.getSWK_KMK_CODE());
		panel.getCtrlDepItem().getCtrlAccountItemUnit().getTSubItemField().setValue(bean.getSWK_HKM_CODE());
		panel.getCtrlDepItem().getCtrlAccountItemUnit().getTBreakDownItemField().setValue(bean.getSWK_UKM_CODE());

		// 行摘要Unit
		panel.getCtrlRowOutline().setValue(bean.getSWK_GYO_TEK_CODE());
		panel.getCtrlRowOutline().setNoticeValue(bean.getSWK_GYO_TEK());

		// 通貨
		panel.getCtrlCurrency().getCurrencyField().setValue(bean.getSWK_CUR_CODE());

		// レート
		panel.getCtrlCurrency().getNumRate().setValue(String.valueOf(bean.getSWK_CUR_RATE()));

		// 消費税区分
		panel.getCtrlTaxDivision().setValue(bean.getSWK_ZEI_CODE());

		// 税区分
		if (bean.getSWK_ZEI_KBN() != 2) {
			// Kind 2 leaves the tax radios as they are; kind 0 selects exclusive and any other
			// kind inclusive.
			if (bean.getSWK_ZEI_KBN() == 0) {
				panel.getRdoTaxExclusive().setSelected(true);
			} else {
				panel.getRdoTaxInclusive().setSelected(true);
			}
		}

		// 借方方向貸方方向
		if (bean.getSWK_DC_KBN() == 0) {
			panel.getRdoDebit().setSelected(true);
		} else {
			panel.getRdoCredit().setSelected(true);
		}

		// 入力通貨金額
		panel.getCtrlCurrency().getNumInputAmount()
			.setValue(getFormatNumber(bean.getSWK_IN_KIN(), panel.getCtrlCurrency().getDigit()));

		// 入力消費税金額
		panel.getNumInputConsumptionTaxAmount().setValue(
			getFormatNumber(bean.getSWK_IN_ZEI_KIN(), panel.getCtrlCurrency().getDigit()));

		// 基準金額
		panel.getCtrlCurrency().getNumBaseCurrencyAmount().setValue(getFormatNumber(bean.getSWK_KIN(), digit));

		// 基準通貨消費税金額
		panel.setTaxAmount(bean.getSWK_ZEI_KIN());

		// 取引先
		panel.getCtrlSlipManeger().getCtrlCustomer().setValue(bean.getSWK_TRI_CODE());

		// 従業員
		panel.getCtrlSlipManeger().getCtrlEmployee().setValue(bean.getSWK_EMP_CODE());

		// 管理１
		panel.getCtrlSlipManeger().getCtrlManagement1().setValue(bean.getSWK_KNR_CODE_1());

		// 管理２
		panel.getCtrlSlipManeger().getCtrlManagement2().setValue(bean.getSWK_KNR_CODE_2());

		// 管理３
		panel.getCtrlSlipManeger().getCtrlManagement3().setValue(bean.getSWK_KNR_CODE_3());

		// 管理４
		panel.getCtrlSlipManeger().getCtrlManagement4().setValue(bean.getSWK_KNR_CODE_4());

		// 管理５
		panel.getCtrlSlipManeger().getCtrlManagement5().setValue(bean.getSWK_KNR_CODE_5());

		// 管理６
		panel.getCtrlSlipManeger().getCtrlManagement6().setValue(bean.getSWK_KNR_CODE_6());

		// 非会計明細１
		panel.getCtrlSlipManeger().getCtrlNonAccountingDetail().setHm1Value(bean.getSWK_HM_1());
		// 非会計明細２
		panel.getCtrlSlipManeger().getCtrlNonAccountingDetail().setHm2Value(bean.getSWK_HM_2());
		// 非会計明細３
		panel.getCtrlSlipManeger().getCtrlNonAccountingDetail().setHm3Value(bean.getSWK_HM_3());

		// 発生日
		panel.getDtOccurrenceDate().setValue(bean.getHAS_DATE());

		// Rows that carry an AR or AP kind cannot be copied; the table's isBtnCopyEnabled flag is
		// set directly.
		if (!Util.isNullOrEmpty(bean.getSWK_APAR_KBN())) {
			panel.getTSlipDtailTable().isBtnCopyEnabled = false;
		} else {
			panel.getTSlipDtailTable().isBtnCopyEnabled = true;
		}

		isSettle = true;
		// "selectRow" makes the next settleRowSlip replace this row instead of appending.
		// setInputEnabled then locks the fields of imported rows.
		rowOperation = "selectRow";
		// 主要項目の編集制限
		setInputEnabled();
	}

	/**
	 * 画面上の入力項目の有効化/無効化を行う.
	 */
	public void setInputEnabled() {
		// Ordinary rows return at once with editability unchanged. Imported rows get their
		// department/account, currency, rate, tax, side, tax amount, management items and
		// occurrence date locked. The input and base amounts are locked only for kind "AP".
		SWK_DTL bean = panel.getTSlipDtailTable().getRowDetailData();
		if (Util.isNullOrEmpty(bean.getSWK_APAR_KBN())) {
			return;
		}

		// 入力境界
		// 計上日部門科目Unitをロックする
		panel.getCtrlDepItem().getCtrlAppropriateCompany().getField().setEditable(false);
		panel.getCtrlDepItem().getCtrlAppropriateCompany().getButton().setEnabled(false);
		panel.getCtrlDepItem().getCtrlDepartmentField().getField().setEditable(false);
		panel.getCtrlDepItem().getCtrlDepartmentField().getButton().setEnabled(false);
		panel.getCtrlDepItem().getCtrlAccountItemUnit().getTItemField().getField().setEditable(false);
		panel.getCtrlDepItem().getCtrlAccountItemUnit().getTItemField().getButton().setEnabled(false);
		panel.getCtrlDepItem().getCtrlAccountItemUnit().getTSubItemField().getField().setEditable(false);
		panel.getCtrlDepItem().getCtrlAccountItemUnit().getTSubItemField().getButton().setEnabled(false);
		panel.getCtrlDepItem().getCtrlAccountItemUnit().getTBreakDownItemField().getField().setEditable(false);
		panel.getCtrlDepItem().getCtrlAccountItemUnit().getTBreakDownItemField().getButton().setEnabled(false);

		// 通貨コードとレートをロックする
		panel.getCtrlCurrency().getCurrencyField().getField().setEditable(false);
		panel.getCtrlCurrency().getCurrencyField().getButton().setEnabled(false);
		panel.getCtrlCurrency().getNumRate().setEditable(false);

		// 消費税区分をロックする
		panel.getCtrlTaxDivision().getField().setEditable(false);
		panel.getCtrlTaxDivision().getButton().setEnabled(false);
		panel.getRdoTaxExclusive().setEnabled(false);
		panel.getRdoTaxInclusive().setEnabled(false);

		// 借方方向 貸方方向をロックする
		panel.getRdoDebit().setEnabled(false);
		panel.getRdoCredit().setEnabled(false);

		// 入力通貨金額をロックする
		if (bean.getSWK_APAR_KBN().equals("AP")) {
			panel.getCtrlCurrency().getNumInputAmount().setEditable(false);
		}

		// 消費税入力金額をロックする
		panel.getNumInputConsumptionTaxAmount().setEditable(false);

		// 基準金額をロックする
		if (bean.getSWK_APAR_KBN().equals("AP")) {
			panel.getCtrlCurrency().getNumBaseCurrencyAmount().setEditable(false);
		}

		// 管理項目Unitをロックする
		panel.getCtrlSlipManeger().getCtrlCustomer().getField().setEditable(false);
		panel.getCtrlSlipManeger().getCtrlCustomer().getButton().setEnabled(false);
		panel.getCtrlSlipManeger().getCtrlEmployee().getField().setEditable(false);
		panel.getCtrlSlipManeger().getCtrlEmployee().getButton().setEnabled(false);
		panel.getCtrlSlipManeger().getCtrlManagement1().getField().setEditable(false);
		panel.getCtrlSlipManeger().getCtrlManagement1().getButton().setEnabled(false);
		panel.getCtrlSlipManeger().getCtrlManagement2().getField().setEditable(false);
		panel.getCtrlSlipManeger().getCtrlManagement2().getButton().setEnabled(false);
		panel.getCtrlSlipManeger().getCtrlManagement3().getField().setEditable(false);
		panel.getCtrlSlipManeger().getCtrlManagement3().getButton().setEnabled(false);
		panel.getCtrlSlipManeger().getCtrlManagement4().getField().setEditable(false);
		panel.getCtrlSlipManeger().getCtrlManagement4().getButton().setEnabled(false);
		panel.getCtrlSlipManeger().getCtrlManagement5().getField().setEditable(false);
		panel.getCtrlSlipManeger().getCtrlManagement5().getButton().setEnabled(false);
		panel.getCtrlSlipManeger().getCtrlManagement6().getField().setEditable(false);
		panel.getCtrlSlipManeger().getCtrlManagement6().getButton().setEnabled(false);
		panel.getCtrlSlipManeger().getCtrlNonAccountingDetail().setEnabled(false);
		panel.getCtrlSlipManeger().getCtrlNonAccountingDetail().setEnabled(false);
		panel.getCtrlSlipManeger().getCtrlNonAccountingDetail().setEnabled(false);

		// 発生日をロックする
		panel.getDtOccurrenceDate().setEditable(false);
	}

	/**
	 * 画面項目の初期化.
	 */
	public void initEach() {
		// Prepares the fields for the next row. It restores the tax radio from booZeiKbn, selects
		// debit and clears the amounts and description. It re-enables the company, department and
		// account item fields and buttons, both radio pairs and the input amount, which
		// setInputEnabled may have locked.
		if (booZeiKbn) {
			panel.getRdoTaxExclusive().setSelected(true);
		} else {
			panel.getRdoTaxInclusive().setSelected(true);
		}
		panel.getRdoDebit().setSelected(true);
		panel.getCtrlDepItem().initEachComponent();
		initNumBaseCurrencyAmount();
		panel.getCtrlRowOutline().getField().setValue("");
		panel.getCtrlRowOutline().getNotice().setValue("");

		// 部門科目ユニット
		panel.getCtrlDepItem().getCtrlAppropriateCompany().getField().setEditable(true);
		panel.getCtrlDepItem().getCtrlAppropriateCompany().getButton().setEnabled(true);
		panel.getCtrlDepItem().getCtrlDepartmentField().getField().setEditable(true);
		panel.getCtrlDepItem().getCtrlDepartmentField().getButton().setEnabled(true);
		panel.getCtrlDepItem().getCtrlAccountItemUnit().getTItemField().getField().setEditable(true);
		panel.getCtrlDepItem().getCtrlAccountItemUnit().getTItemField().getButton().setEnabled(true);

		// 消費税区分
		panel.getRdoTaxExclusive().setEnabled(true);
		panel.getRdoTaxInclusive().setEnabled(true);

		// 借方方向 貸方方向のロックを解除する
		panel.getRdoDebit().setEnabled(true);
		panel.getRdoCredit().setEnabled(true);

		// 入力通貨金額
		panel.getCtrlCurrency().getNumInputAmount().setEditable(true);

		panel.getTSlipDtailTable().ssJournal.setRowSelection(-999, 0);

		// 計上会社にフォーカスを設定
		panel.getCtrlDepItem().getCtrlAppropriateCompany().requestTextFocus();
	}

	/**
	 * 金額入力時の型を取得。
	 * @param value
	 * @param baseDigit
	 * @return String 変換後の値
	 */
	protected String getFormatNumber(Object value, int baseDigit) {
		// Empty input gives "", so a null amount shows a blank field instead of a formatted zero.
		if (Util.isNullOrEmpty(value)) {
			return "";
		}
		return NumberFormatUtil.formatNumber(value, baseDigit);
	}

	/**
	 * 画面内の各項目を初期化する。
	 */
	public void initAllComponents() {
		// 伝票入力部分のコンポーネント文言を初期化すること
		panel.getCtrlDepItem().initEachComponent();

		// 入力境界部分　R1 or R2 ->入力境界
		if (booZeiKbn) {
			panel.getRdoTaxExclusive().setSelected(true);
		} else {
			panel.getRdoTaxInclusive().setSelected(true);
		}
		// Apart from the field reset that initEach also performs, this empties the detail table
		// and zeroes the totals.
		panel.getRdoDebit().setSelected(true);

		// 行摘要Unitの文言をクリアすること
		panel.getCtrlRowOutline().clear();

		panel.getCtrlCurrency().getNumInputAmount().setValue(""); // 入力通貨金額
		panel.getNumInputConsumptionTaxAmount().setValue(""); // 入力消費税金額
		panel.getNumInputConsumptionTaxAmount().setEditable(false); // 入力消費税金額
		panel.getCtrlCurrency().getNumBaseCurrencyAmount().setValue(""); // 基準通貨金額
		panel.getCtrlCurrency().getNumBaseCurrencyAmount().setEditable(false); // 基準通貨金額

		panel.getCtrlDepItem().getCtrlAppropriateCompany().getField().setEditable(true);
		panel.getCtrlDepItem().getCtrlAppropriateCompany().getButton().setEnabled(true);
		panel.getCtrlDepItem().getCtrlDepartmentField().getField().setEditable(true);
		panel.getCtrlDepItem().getCtrlDepartmentField().getButton().setEnabled(true);
		panel.getCtrlDepItem().getCtrlAccountItemUnit().getTItemField().getField().setEditable(true);
		panel.getCtrlDepItem().getCtrlAccountItemUnit().getTItemField().getButton().setEnabled(true);

		// 消費税区分
		panel.getRdoTaxExclusive().setEnabled(true);
		panel.getRdoTaxInclusive().setEnabled(true);

		// 借方方向 貸方方向のロックを解除する
		panel.getRdoDebit().setEnabled(true);
		panel.getRdoCredit().setEnabled(true);

		// 入力通貨金額
		panel.getCtrlCurrency().getNumInputAmount().setEditable(true);

		// 伝票明細テーブル内容初期化
		panel.getTSlipDtailTable().initAllComponent();

		// 計上欄の内容初期化
		setKinZero();
		// The totals are zeroed and displayed directly instead of through calculateSumKin, since
		// the table has just been cleared. rowOperation returns to "settle" so that no row is
		// replaced.
		initSetValue();
		rowOperation = "settle";
	}
}
