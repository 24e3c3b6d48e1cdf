package jp.co.zaltefen.trans.common.info;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * ログイン会社の情報(会社マスタ・環境設定から).
 */
public class TCompanyInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 通貨ごとの小数点以下桁数 */
	private final Map<String, Integer> currencyDigits = new HashMap<String, Integer>();

	/** 会社コード */
	private String companyCode;

	/** 会社名称 */
	private String companyName;

	/** 基軸通貨コード */
	private String baseCurrencyCode;

	/** 基軸通貨の小数点以下桁数 */
	private int baseCurrencyDigit;

	/** 期首月 */
	private int beginningOfPeriodMonth = 1;

	/** 科目の名称 */
	private String itemName;

	/** 補助科目の名称 */
	private String subItemName;

	/** 内訳科目の名称 */
	private String breakDownItemName;

	/** 内訳科目を使うか */
	private boolean useBreakDownItem;

	/** 管理区分1～6を使うか */
	private boolean[] useManageDivs = new boolean[6];

	/** 管理区分1～6の名称 */
	private String[] manageDivNames = new String[6];

	/** 非会計明細区分1～3(0:使わない) */
	private int[] nonAccountingDetailDivs = new int[3];

	/** 非会計明細1～3の名称 */
	private String[] nonAccountingDetailNames = new String[3];

	/** 印刷の既定 */
	private int printDef;

	/** 印刷区分 */
	private int printKbn;

	/** レート換算端数処理 */
	private int rateConversionFraction;

	/** 元帳で日別残高を表示するか */
	private boolean ledgerEachDayBalanceView;

	/**
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @return 会社名称
	 */
	public String getCompanyName() {
		return companyName;
	}

	/**
	 * @param companyName 会社名称
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	/**
	 * @return 基軸通貨コード
	 */
	public String getBaseCurrencyCode() {
		return baseCurrencyCode;
	}

	/**
	 * @param baseCurrencyCode 基軸通貨コード
	 */
	public void setBaseCurrencyCode(String baseCurrencyCode) {
		this.baseCurrencyCode = baseCurrencyCode;
	}

	/**
	 * @return 基軸通貨の小数点以下桁数
	 */
	public int getBaseCurrencyDigit() {
		return baseCurrencyDigit;
	}

	/**
	 * @param baseCurrencyDigit 基軸通貨の小数点以下桁数
	 */
	public void setBaseCurrencyDigit(int baseCurrencyDigit) {
		this.baseCurrencyDigit = baseCurrencyDigit;
	}

	/**
	 * @return 期首月
	 */
	public int getBeginningOfPeriodMonth() {
		return beginningOfPeriodMonth;
	}

	/**
	 * @param beginningOfPeriodMonth 期首月
	 */
	public void setBeginningOfPeriodMonth(int beginningOfPeriodMonth) {
		this.beginningOfPeriodMonth = beginningOfPeriodMonth;
	}

	/**
	 * @return 科目の名称
	 */
	public String getItemName() {
		return itemName;
	}

	/**
	 * @param itemName 科目の名称
	 */
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	/**
	 * @return 補助科目の名称
	 */
	public String getSubItemName() {
		return subItemName;
	}

	/**
	 * @param subItemName 補助科目の名称
	 */
	public void setSubItemName(String subItemName) {
		this.subItemName = subItemName;
	}

	/**
	 * @return 内訳科目の名称
	 */
	public String getBreakDownItemName() {
		return breakDownItemName;
	}

	/**
	 * @param breakDownItemName 内訳科目の名称
	 */
	public void setBreakDownItemName(String breakDownItemName) {
		this.breakDownItemName = breakDownItemName;
	}

	/**
	 * @return 内訳科目を使うか
	 */
	public boolean isUseBreakDownItem() {
		return useBreakDownItem;
	}

	/**
	 * @param useBreakDownItem 内訳科目を使うか
	 */
	public void setUseBreakDownItem(boolean useBreakDownItem) {
		this.useBreakDownItem = useBreakDownItem;
	}

	/**
	 * @return 管理区分1～6を使うか
	 */
	public boolean[] isUseManageDivs() {
		return useManageDivs;
	}

	/**
	 * @param useManageDivs 管理区分1～6を使うか
	 */
	public void setUseManageDivs(boolean[] useManageDivs) {
		this.useManageDivs = useManageDivs;
	}

	/**
	 * @return 管理区分1～6の名称
	 */
	public String[] getManageDivNames() {
		return manageDivNames;
	}

	/**
	 * @param manageDivNames 管理区分1～6の名称
	 */
	public void setManageDivNames(String[] manageDivNames) {
		this.manageDivNames = manageDivNames;
	}

	/**
	 * @return 非会計明細区分1～3(0:使わない)
	 */
	public int[] getNonAccountingDetailDivs() {
		return nonAccountingDetailDivs;
	}

	/**
	 * @param nonAccountingDetailDivs 非会計明細区分1～3(0:使わない)
	 */
	public void setNonAccountingDetailDivs(int[] nonAccountingDetailDivs) {
		this.nonAccountingDetailDivs = nonAccountingDetailDivs;
	}

	/**
	 * @return 非会計明細1～3の名称
	 */
	public String[] getNonAccountingDetailNames() {
		return nonAccountingDetailNames;
	}

	/**
	 * @param nonAccountingDetailNames 非会計明細1～3の名称
	 */
	public void setNonAccountingDetailNames(String[] nonAccountingDetailNames) {
		this.nonAccountingDetailNames = nonAccountingDetailNames;
	}

	/**
	 * @return 印刷の既定
	 */
	public int getPrintDef() {
		return printDef;
	}

	/**
	 * @param printDef 印刷の既定
	 */
	public void setPrintDef(int printDef) {
		this.printDef = printDef;
	}

	/**
	 * @return 印刷区分
	 */
	public int getPrintKbn() {
		return printKbn;
	}

	/**
	 * @param printKbn 印刷区分
	 */
	public void setPrintKbn(int printKbn) {
		this.printKbn = printKbn;
	}

	/**
	 * @return レート換算端数処理
	 */
	public int getRateConversionFraction() {
		return rateConversionFraction;
	}

	/**
	 * @param rateConversionFraction レート換算端数処理
	 */
	public void setRateConversionFraction(int rateConversionFraction) {
		this.rateConversionFraction = rateConversionFraction;
	}

	/**
	 * @return 元帳で日別残高を表示するか
	 */
	public boolean isLedgerEachDayBalanceView() {
		return ledgerEachDayBalanceView;
	}

	/**
	 * @param ledgerEachDayBalanceView 元帳で日別残高を表示するか
	 */
	public void setLedgerEachDayBalanceView(boolean ledgerEachDayBalanceView) {
		this.ledgerEachDayBalanceView = ledgerEachDayBalanceView;
	}

	/**
	 * @param currencyCode 通貨コード
	 * @return その通貨の小数点以下桁数(登録のない通貨は基軸通貨の桁数)
	 */
	public int getCurrencyDigit(String currencyCode) {
		Integer digit = currencyDigits.get(currencyCode);
		return digit == null ? baseCurrencyDigit : digit.intValue();
	}

	/**
	 * @param currencyCode 通貨コード
	 * @param digit 小数点以下桁数
	 */
	public void setCurrencyDigit(String currencyCode, int digit) {
		currencyDigits.put(currencyCode, Integer.valueOf(digit));
	}
}
