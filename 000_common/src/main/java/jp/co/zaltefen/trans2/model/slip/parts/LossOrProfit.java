package jp.co.zaltefen.trans2.model.slip.parts;

import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.Slip;

/**
 * 伝票の差損益: 借方と貸方の(基軸通貨の)差額を為替差損益の行で埋める.
 */
public interface LossOrProfit {

	/**
	 * @param company 会社
	 */
	public void setCompany(Company company);

	/**
	 * @param slip 伝票
	 * @param currencyType 通貨区分
	 */
	public void addLossOrProfit(Slip slip, CurrencyType currencyType);
}
