/*
 * Builds a two-line journal slip from a ship-build order or invoice. createSlip loads the
 * auto-journal account kinds 18, 19 and 20 and creates a fresh Slip in the slip field. It fills
 * the header from the order header and detail and from the current user, then adds a debit line
 * and a credit line whose accounts come from those kinds, and lets LossOrProfit finish the slip.
 * Account and payment-method lookups are cached in instance maps that persist across calls, while
 * autoItemMap and slip are replaced on each createSlip. The static helpers convert an input amount
 * to the key currency using the company's conversion type and rounding setting.
 */
package jp.co.zaltefen.trans2.ow.model.slip;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.ConvertType;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.CustomerType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.define.PaymentDateType;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.payment.PaymentMethod;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodManager;
import jp.co.zaltefen.trans2.model.payment.PaymentMethodSearchCondition;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;
import jp.co.zaltefen.trans2.model.slip.SlipType;
import jp.co.zaltefen.trans2.model.slip.SlipTypeManager;
import jp.co.zaltefen.trans2.model.slip.parts.LossOrProfit;
import jp.co.zaltefen.trans2.ow.define.OwnerContractType;
import jp.co.zaltefen.trans2.ow.model.shipbuild.OW_SHIPBUILD_DTL;
import jp.co.zaltefen.trans2.ow.model.shipbuild.OW_SHIPBUILD_HDR;
import jp.co.zaltefen.trans2.ow.model.shipbuild.ShipBuildDetail;

/**
 * 造船注文・請求仕訳
 */
public class ShipBuildSlipFactory extends TModel {
	
	/** 仕訳 */
	protected Slip slip = null;
	
	/** 科目MAP */
	protected Map<String, Item> itemMap = new HashMap<String, Item>();
	
	/** 支払方法 */
	protected Map<String, PaymentMethod> paymentMethodMap = new HashMap<String, PaymentMethod>();
	
	/** 自動仕訳科目情報 */
	protected Map<Integer, AutoJornalAccount> autoItemMap = null;
	
	/**
	 * 伝票種区
	 * 
	 * @return 伝票種区
	 */
	public String getSlipTypeCode() {
		// setupHeader passes this code to getSlipType, so it decides which slip-type master row
		// the slip takes, along with its state and approver handling.
		return "OAP";
	}
	
	/**
	 * 自動仕訳科目設定
	 * 
	 * @throws TException
	 */
	protected void getAutoItem() throws TException {
		// Kinds are read for getCompanyCode(), not for the company code on the order header.
		SlipManager sm = getComponent(SlipManager.class);
		List<AutoJornalAccount> ajal = sm.getAutoJornalAccounts(getCompanyCode(), new int[] { 18, 19, 20 });
		// The map is rebuilt on every createSlip, so kinds loaded for an earlier order never leak
		// into the next one.
		autoItemMap = new HashMap<Integer, AutoJornalAccount>();
		// A null result leaves the map empty, and setupDetails then fails with I00586 on the debit
		// line.
		if (ajal == null) return;
		
		for (AutoJornalAccount bean : ajal) {
			// If two rows share a kind, the later one in the list overwrites the earlier one.
			autoItemMap.put(bean.getKind(), bean);
		}
	}

	/**
	 * 自動仕訳科目
	 * 
	 * @param type
	 * @param dc
	 * @return 自動仕訳科目
	 */
	protected int getAutoItemKind(OwnerContractType type, Dc dc) {
		
		// 貸方
		if (Dc.CREDIT.equals(dc)) {
			// Every credit line takes kind 20, whatever the contract type is.
			return 20;
		}
		
		// 借方
		switch (type) {
			// 財務
			case FINANCE:
				// Only the debit side depends on the contract type. For example, FINANCE with
				// DEBIT gives 19, and any other type with DEBIT gives 18.
				return 19;
			// 通常
			default:
				return 18;
		}
	}

	/**
	 * 造船注文・請求から仕訳作成
	 * 
	 * @param shipbuild
	 * @return 仕訳
	 * @throws TException
	 */
	public Slip createSlip(ShipBuildDetail shipbuild) throws TException {
		
		// 自動仕訳設定
		getAutoItem();
		
		// setupHeader, setupDetails and addLossOrProfit all write into this field, so they must
		// run in this order, after it is replaced.
		slip = new Slip();
		
		// Throws I00052 when the company does not exist, before any header value is set. The
		// company is stored on the slip here because addLossOrProfit reads it back from the slip.
		Company company = getCompany(shipbuild.getHeader().getCOMPANY_CODE());
		slip.setCompany(company);
		
		// ヘッダ設定
		setupHeader(shipbuild);
		
		// 明細設定
		setupDetails(shipbuild);
		
		// 差損益設定
		addLossOrProfit();
		
		return slip;
	}
	
	/**
	 * 伝票ヘッダ作成
	 * 
	 * @param shipbuild
	 * @throws TException
	 */
	protected void setupHeader(ShipBuildDetail shipbuild) throws TException {
		// 造船注文・請求
		OW_SHIPBUILD_HDR hdr = shipbuild.getHeader();
		OW_SHIPBUILD_DTL dtl = shipbuild.getDetail();
		
		SWK_HDR slipHeader = slip.getHeader();
		slipHeader.setKAI_CODE(hdr.getCOMPANY_CODE());
		slipHeader.setSWK_DEN_DATE(dtl.getDUE_DATE());
		slipHeader.setSWK_SEI_NO(dtl.getSEI_NO()); // NO.
		slipHeader.setSWK_DEP_CODE(hdr.getVESSEL_CODE()); // 船名コード
		slipHeader.setSWK_DEP_NAME(hdr.getVESSEL_NAME()); // 船名名称
		slipHeader.setSWK_TRI_CODE(hdr.getSELLER_CODE()); // 仕入先コード
		slipHeader.setSWK_TRI_NAME(hdr.getSELLER_NAME()); // 仕入先名称

		// 伝票種区
		setupSlipType(slip, getSlipType(hdr.getCOMPANY_CODE(), getSlipTypeCode()));

		// 依頼データ
		slipHeader.setSWK_IRAI_EMP_CODE(getUser().getEmployee().getCode());
		slipHeader.setSWK_IRAI_EMP_NAME(getUser().getEmployee().getName());
		slipHeader.setSWK_IRAI_DEP_CODE(getUser().getDepartment().getCode());
		slipHeader.setSWK_IRAI_DEP_NAME(getUser().getDepartment().getName());
		slipHeader.setSWK_IRAI_DATE(getNow());
		slipHeader.setSWK_SHR_KBN(0); // 請求書区分
		slipHeader.setSWK_TUKE_KBN(0); // 付箋区分
		slipHeader.setAccountBook(AccountBook.BOTH); // 部門I/O

		// 受付部門コード
		slipHeader.setSWK_UKE_DEP_CODE(hdr.getSELLER_CODE());

		// 通貨
		slipHeader.setSWK_CUR_CODE(shipbuild.getCurrencyCode());

		// 支払区分
		slipHeader.setSWK_SIHA_KBN(PaymentDateType.TEMPORARY.value);
		// With the TEMPORARY payment-date type, the payment date is the order's due date.
		slipHeader.setSWK_SIHA_DATE(dtl.getDUE_DATE());

		// 仕入先コード
		slipHeader.setSWK_TRI_CODE(hdr.getSELLER_CODE());

		// 支払条件
		slipHeader.setPaymentSetting(shipbuild.getPaymentSetting());

		// 支払方法
		slipHeader.setPaymentMethod(getPaymentMethod(hdr.getCOMPANY_CODE()));

		// 銀行口座
		slipHeader.setBankAccount(shipbuild.getBankAccount());
		
		// NO.
		slipHeader.setSWK_SEI_NO(dtl.getSEI_NO());
		
		// 通貨換算
		slipHeader.setSWK_CUR_RATE(shipbuild.getRate()); // 通貨レート
		// The header keeps the signed input and key amounts, while each line stores their absolute
		// values and shows the sign through its debit or credit side.
		slipHeader.setSWK_IN_SIHA_KIN(shipbuild.getInputAmount()); // 入力金額
		slipHeader.setSWK_SIHA_KIN(shipbuild.getKeyAmount()); // 基軸金額
		slipHeader.setSWK_CUR_DEC_KETA(shipbuild.getDigits()); // 小数点桁数
		
		// 摘要
		slipHeader.setSWK_TEK_CODE(shipbuild.getTekCode()); // 摘要コード
		slipHeader.setSWK_TEK(shipbuild.getTekNames()); // 摘要名称
	}

	/**
	 * 支払方法（海外送金）
	 * 
	 * @param companyCode
	 * @return 支払方法（海外送金、なければnull）
	 * @throws TException
	 */
	protected PaymentMethod getPaymentMethod(String companyCode) throws TException {
		// キャッシュ
		if (paymentMethodMap.containsKey(companyCode)) {
			// The check uses containsKey, so a cached null result (no method found) is returned
			// here and the manager is not queried again.
			return paymentMethodMap.get(companyCode);
		}
		
		PaymentMethod paymentMethod = null;
		PaymentMethodManager bean = getComponent(PaymentMethodManager.class);
		
		PaymentMethodSearchCondition condition = new PaymentMethodSearchCondition();
		condition.setCompanyCode(companyCode);
		condition.addPaymentKind(new PaymentKind[] { PaymentKind.EX_PAY_REMITTANCE_ABROAD });

		List<PaymentMethod> list = bean.get(condition);

		if (list != null && !list.isEmpty()) {
			// When several methods match, the first one in the list is used.
			paymentMethod = list.get(0);
		}
		
		paymentMethodMap.put(companyCode, paymentMethod);
		return paymentMethod;
	}
	
	/**
	 * 伝票種区設定
	 * 
	 * @param slip 対象伝票
	 * @param slipType 伝票種区
	 */
	public void setupSlipType(Slip slip, SlipType slipType) {

		slip.setSlipType(slipType);

		// 更新区分
		slip.getHeader().setSWK_UPD_KBN(slipType.getSlipState().value);

		// 入力者以外はすべて承認者設定
		// 自動仕訳の場合は承認者にする
		if (slipType.getSlipState() != SlipState.ENTRY) {
			// The approver is filled in only when the slip type's state is not ENTRY, so ENTRY
			// slips are left without an approver.
			slip.getHeader().setSWK_SYO_EMP_CODE(getUser().getEmployee().getCode());
			slip.getHeader().setSWK_SYO_EMP_NAME(getUser().getEmployee().getName());
			slip.getHeader().setSWK_SYO_DATE(getNow());
		}
	}

	/**
	 * 仕訳明細作成
	 * 
	 * @param shipbuild
	 * @throws TException
	 */
	protected void setupDetails(ShipBuildDetail shipbuild) throws TException {
		// 造船注文・請求
		OW_SHIPBUILD_HDR hdr = shipbuild.getHeader();
		OW_SHIPBUILD_DTL dtl = shipbuild.getDetail();
		
		// Throws I00586 with the company code and the missing kind if either side's auto-journal
		// account is not configured.
		OwnerContractType type = OwnerContractType.get(hdr.getCONTRACT_TYPE());

		// 借方
		SWK_DTL debitDetail = createDetail(shipbuild, Dc.DEBIT);
		int debitKind = getAutoItemKind(type, Dc.DEBIT);
		AutoJornalAccount debitAuto = autoItemMap.get(debitKind);
		// The check runs before the item lookup, so a missing kind is reported as I00586 rather
		// than as the item-not-found error I00414.
		if (debitAuto == null) {
			throw new TException(getMessage("I00586", new Object[0]),
					new Object[] { hdr.getCOMPANY_CODE(), debitKind });
		}
		Item debitItem = getItem(debitAuto);
		setupItem(debitDetail, debitItem, shipbuild);
		// 貸方(AP)
		SWK_DTL creditDetail = createDetail(shipbuild, Dc.CREDIT);
		int creditKind = getAutoItemKind(type, Dc.CREDIT);
		AutoJornalAccount creditAuto = autoItemMap.get(creditKind);
		if (creditAuto == null) {
			throw new TException(getMessage("I00586", new Object[0]),
					new Object[] { hdr.getCOMPANY_CODE(), creditKind });
		}
		Item creditItem = getItem(creditAuto);
		setupItem(creditDetail, creditItem, shipbuild);

		// The debit line is added before the credit line.
		slip.addDetail(debitDetail);
		slip.addDetail(creditDetail);
		// 科目ヘッダーはAP側の科目にする
		slip.getHeader().setItem(creditItem);
		// 伝票行番号
		dtl.setDEN_GYO_NO(1);
		// 基軸化金額を請求・発注に設定
		dtl.setAmountBase(shipbuild.getKeyAmount());
	}

	/**
	 * 仕訳明細作成
	 * 
	 * @param shipbuild
	 * @param dc
	 * @return 仕訳明細
	 */
	public SWK_DTL createDetail(ShipBuildDetail shipbuild, Dc dc) {
		// 造船注文・請求
		OW_SHIPBUILD_HDR hdr = shipbuild.getHeader();
		OW_SHIPBUILD_DTL dtl = shipbuild.getDetail();

		SWK_DTL detail = new SWK_DTL();
		detail.setKAI_CODE(hdr.getCOMPANY_CODE());
		detail.setSWK_DEN_DATE(dtl.getDUE_DATE());
		detail.setSWK_K_KAI_CODE(detail.getKAI_CODE());
		// The sign of the key amount is checked only after the side is set.
		detail.setDC(dc);
		// 基軸金額がマイナスの場合はDC反転
		if (shipbuild.getKeyAmount().compareTo(BigDecimal.ZERO) == -1) {
			// A negative key amount flips both lines. For example, a key amount of -500 makes the
			// debit-requested line a credit and the credit-requested line a debit, each storing
			// 500, so the slip still balances.
			detail.reverseDC();
		}
		
		// NO.
		detail.setSWK_SEI_NO(dtl.getSEI_NO());
		// 船名
		detail.setSWK_DEP_CODE(hdr.getVESSEL_CODE());
		detail.setSWK_DEP_NAME(hdr.getVESSEL_NAME());
		//　発生日
		detail.setHAS_DATE(detail.getSWK_DEN_DATE());
		
		// 通貨
		detail.setSWK_CUR_CODE(shipbuild.getCurrencyCode());
		// 入力金額
		detail.setSWK_IN_KIN(shipbuild.getInputAmount().abs());
		// 本体
		detail.setSWK_KIN(shipbuild.getKeyAmount().abs());
		// レート
		detail.setSWK_CUR_RATE(shipbuild.getRate());
		// 内消費税区分
		detail.setSWK_ZEI_KBN(2);
		// 内消費税率(0%)
		detail.setSWK_ZEI_RATE(BigDecimal.ZERO);

		// 摘要
		detail.setSWK_GYO_TEK(shipbuild.getTekNames());

		// 自動区分
		detail.setSWK_AUTO_KBN(detail.isDR() ? 0 : 1);
		// 付箋区分
		detail.setSWK_TUKE_KBN(0);
		// 内税金額
		detail.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
		// 消込区分
		detail.setSWK_KESI_KBN(0);
		// 会計帳簿
		detail.setAccountBook(AccountBook.BOTH);
		
		// 通貨区分
		detail.setCurrencyType(CurrencyType.KEY);

		return detail;
	}
	
	/**
	 * 基軸金額計算(円転後基軸金額)
	 *
	 * @param inputAmount 入力金額
	 * @param rate レート
	 * @param detail 計算に必要なparam設定済みの仕訳
	 * @return 基軸金額
	 */
	public static BigDecimal convertKeyAmount(BigDecimal inputAmount, BigDecimal rate, ShipBuildDetail detail) {
		// Returns zero when the input amount or rate is null or zero, or when the order has no
		// company.
		Company company = detail.getCompany();
		
		if (DecimalUtil.isNullOrZero(inputAmount) || DecimalUtil.isNullOrZero(rate) || company == null) {
			return BigDecimal.ZERO;
		}
		
		AccountConfig config = company.getAccountConfig();
		// Results are scaled to the key currency's decimal places and rounded by the company's
		// ExchangeFraction setting.
		int amountDecimal = config.getKeyCurrency().getDecimalPoint();
		ConvertType convertType = config.getConvertType();
		ExchangeFraction exchangeFraction = config.getExchangeFraction();

		if (ConvertType.MULTIPLICATION.equals(convertType)) {
			// MULTIPLICATION multiplies. For example, input 100 at rate 110 gives 11000, which is
			// then rounded to the key-currency digits. Any other ConvertType divides the input by
			// the rate.
			return fraction(inputAmount.multiply(rate), amountDecimal, exchangeFraction);
		} else {
			return divide(inputAmount, rate, amountDecimal, exchangeFraction);
		}
	}

	/**
	 * 端数処理
	 * 
	 * @param number 計算値
	 * @param digits 小数点桁数
	 * @param exchangeFraction 端数処理
	 * @return 端数処理結果
	 */
	public static BigDecimal fraction(BigDecimal number, int digits, ExchangeFraction exchangeFraction) {
		switch (exchangeFraction) {
			case TRUNCATE: // 切捨 の場合
				return DecimalUtil.truncateNum(number, digits);
			case ROUND_UP: // 切上 の場合
				return DecimalUtil.ceilingNum(number, digits);
			case ROUND_OFF: // 四捨五入 の場合
				return DecimalUtil.roundNum(number, digits);
			default:
				// An ExchangeFraction other than the three listed cases yields zero rather than
				// the unrounded number.
				return BigDecimal.ZERO;
			}
	}
	
	/**
	 * @param number1
	 * @param number2
	 * @param digits
	 * @param exchangeFraction
	 * @return 除算時端数処理結果
	 */
	public static BigDecimal divide(BigDecimal number1, BigDecimal number2, int digits, ExchangeFraction exchangeFraction) {
		if (DecimalUtil.isNullOrZero(number2)) {
			// A null or zero divisor returns zero before any rounding is chosen. A null dividend
			// is passed through avoidNull instead of being rejected.
			return BigDecimal.ZERO;
		}

		switch (exchangeFraction) {
			case TRUNCATE: // 切捨 の場合
				return DecimalUtil.divideTruncate(DecimalUtil.avoidNull(number1), number2, digits);
			case ROUND_UP: // 切上 の場合
				return DecimalUtil.divideCeiling(DecimalUtil.avoidNull(number1), number2, digits);
			case ROUND_OFF: // 四捨五入 の場合
				return DecimalUtil.divideRound(DecimalUtil.avoidNull(number1), number2, digits);
			default:
				// As in fraction, an unlisted ExchangeFraction gives zero.
				return BigDecimal.ZERO;
			}
	}

	/**
	 * 明細情報に科目情報を設定
	 * 
	 * @param detail 仕訳明細
	 * @param item 科目マスタ
	 * @param shipbuild 
	 */
	protected void setupItem(SWK_DTL detail, Item item, ShipBuildDetail shipbuild) {
		// 造船注文・請求
		OW_SHIPBUILD_HDR hdr = shipbuild.getHeader();
		// 科目相手科目セット
		detail.setItem(item);
		// Tax group, trader and employee settings come from the preferred item, not from the item
		// set on the line.
		Item prefItem = item.getPreferedItem();
		// 消費税グループ
		detail.setTax(prefItem.getConsumptionTax());
		// 得意先または仕入先
		if (prefItem.getClientType() == CustomerType.NONE) {
			// When the preferred item uses no customer type, the trader is cleared. Otherwise both
			// lines carry the seller from the order header.
			detail.setSWK_TRI_CODE(null);
			detail.setSWK_TRI_NAME(null);
		} else {
			detail.setSWK_TRI_CODE(hdr.getSELLER_CODE());
			detail.setSWK_TRI_NAME(hdr.getSELLER_NAME());
		}
		// 社員
		detail.setSWK_EMP_CODE(prefItem.isUseEmployee() ? getUser().getEmployee().getCode() : null);
		detail.setSWK_EMP_NAME(prefItem.isUseEmployee() ? getUser().getEmployee().getName() : null);
		// 管理１
		detail.setSWK_KNR_CODE_1(null);
		detail.setSWK_KNR_NAME_1(null);
		// 管理２
		detail.setSWK_KNR_CODE_2(null);
		detail.setSWK_KNR_NAME_2(null);
		// 管理３
		detail.setSWK_KNR_CODE_3(null);
		detail.setSWK_KNR_NAME_3(null);
		// 管理４
		detail.setSWK_KNR_CODE_4(null);
		detail.setSWK_KNR_NAME_4(null);
		// 管理５
		detail.setSWK_KNR_NAME_5(null);
		detail.setSWK_KNR_CODE_5(null);
		// 管理６
		detail.setSWK_KNR_CODE_6(null);
		detail.setSWK_KNR_NAME_6(null);
	}

	/**
	 * 自動勘定科目マスタの明細から科目マスタを取得する
	 * 
	 * @param ja 自動仕訳科目マスタ
	 * @return 科目マスタ
	 * @throws TException
	 */
	protected Item getItem(AutoJornalAccount ja) throws TException {
		String companyCode = ja.getCompanyCode();
		String code = ja.getItemCode();
		String subCode = ja.getSubItemCode();
		String detailCode = ja.getDetailItemCode();

		// The key joins the four codes with "<>". A null sub or detail code becomes the text
		// "null" through string concatenation, so it still forms a distinct key.
		String key = companyCode + "<>" + code + "<>" + subCode + "<>" + detailCode;

		// キャッシュ
		Item item = itemMap.get(key);

		if (item == null) {
			ItemManager itemMG = getComponent(ItemManager.class);

			// Items are cached only when found. A missing item throws I00414 with all four codes
			// on every attempt.
			item = itemMG.getItem(companyCode, code, subCode, detailCode);

			if (item == null) {
				throw new TException("I00414", new Object[] { companyCode, code, subCode, detailCode });
			}

			itemMap.put(key, item);
		}

		return item;
	}

	/**
	 * @param companyCode
	 * @return 会社
	 * @throws TException
	 */
	protected Company getCompany(String companyCode) throws TException {
		CompanyManager companyMG = getComponent(CompanyManager.class);
		Company company = companyMG.get(companyCode);

		if (company == null) {
			// \1に存在しない\2です。
			throw new TException("I00052", new Object[] { getWord("C00053"), companyCode });
		}
		return company;

	}

	/**
	 * 伝票種区
	 * 
	 * @param companyCode
	 * @param code
	 * @return 伝票種区
	 * @throws TException
	 */
	protected SlipType getSlipType(String companyCode, String code) throws TException {
		SlipType slipType;
		SlipTypeManager st = getComponent(SlipTypeManager.class);
		slipType = st.get(companyCode, code);
		if (slipType == null) {
			// \1が定義されていません。\2\3(\4) 
			throw new TException("W01124",
					new Object[] { getWord("C00053") + "[" + companyCode + "]" + getWord("C00917") + "["
							+ code + "]" });
		}

		return slipType;
	}
	
	/**
	 * 差益情報を付加する
	 */
	protected void addLossOrProfit() {
		LossOrProfit lossProfitLogic = getComponent(LossOrProfit.class);
		// This must run after both lines are added, because it works on the completed slip in
		// key-currency terms using the company stored by createSlip.
		lossProfitLogic.setCompany(slip.getCompany());
		lossProfitLogic.addLossOrProfit(slip, CurrencyType.KEY);
	}
	
}
