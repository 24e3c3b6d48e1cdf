package jp.co.zaltefen.trans2.model.slip.parts;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.define.Dc;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.item.Item;
import jp.co.zaltefen.trans2.model.item.ItemManager;
import jp.co.zaltefen.trans2.model.slip.AutoJornalAccount;
import jp.co.zaltefen.trans2.model.slip.SWK_DTL;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.slip.SlipManager;

/**
 * 伝票の差損益の実装. 借方が多ければ為替差益(自動仕訳科目 5)を貸方に、貸方が多ければ為替差損(同 4)を借方に加える.
 */
public class LossOrProfitImpl extends TModel implements LossOrProfit {

	/** 自動仕訳科目: 為替差損 */
	protected static final int EX_LOSS = 4;

	/** 自動仕訳科目: 為替差益 */
	protected static final int EX_GAIN = 5;

	/** 会社 */
	protected Company company;

	public void setCompany(Company company) {
		this.company = company;
	}

	/**
	 * Worked example: debits of 1,000 and credits of 990 give diff +10. That selects kind 5, and a
	 * credit line of 10 is added. A null amount counts as zero.
	 */
	public void addLossOrProfit(Slip slip, CurrencyType currencyType) {
		BigDecimal diff = BigDecimal.ZERO;
		for (SWK_DTL detail : slip.getDetails()) {
			BigDecimal amount = detail.getSWK_KIN() == null ? BigDecimal.ZERO : detail.getSWK_KIN();
			diff = detail.isDR() ? diff.add(amount) : diff.subtract(amount);
		}
		// A slip that already balances, or one with no details, gets no extra line.
		if (diff.signum() == 0 || slip.getDetails().isEmpty()) {
			return;
		}
		int kind = diff.signum() > 0 ? EX_GAIN : EX_LOSS;
		String companyCode = company.getCode();
		try {
			List<AutoJornalAccount> list = getComponent(SlipManager.class).getAutoJornalAccounts(companyCode,
				new int[] { kind });
			// Only the first auto-journal account of the chosen kind is used. If there is none, a
			// TException is raised carrying the company code and the kind.
			if (list.isEmpty()) {
				throw new TException("I00586", new Object[] { companyCode, kind });
			}
			AutoJornalAccount auto = list.get(0);
			Item item = getComponent(ItemManager.class).getItem(companyCode, auto.getItemCode(), auto.getSubItemCode(),
				auto.getDetailItemCode());
			if (item == null) {
				throw new TException("I00414", new Object[] { companyCode, auto.getItemCode(), auto.getSubItemCode(),
					auto.getDetailItemCode() });
			}
			// The company, dates, sequence number, tax kind and account book are copied from the
			// first detail. The department comes from the auto-journal account, unless that value
			// is null.
			SWK_DTL base = slip.getDetails().get(0);
			SWK_DTL line = new SWK_DTL();
			line.setKAI_CODE(base.getKAI_CODE());
			line.setSWK_K_KAI_CODE(base.getSWK_K_KAI_CODE());
			line.setSWK_DEN_DATE(base.getSWK_DEN_DATE());
			line.setHAS_DATE(base.getHAS_DATE());
			line.setSWK_SEI_NO(base.getSWK_SEI_NO());
			line.setSWK_DEP_CODE(auto.getDepartmentCode() == null ? base.getSWK_DEP_CODE() : auto.getDepartmentCode());
			// The new line goes on the smaller side. A positive diff (more debit) is credited and
			// a negative diff is debited, both by the absolute value.
			line.setDC(diff.signum() > 0 ? Dc.CREDIT : Dc.DEBIT);
			line.setItem(item);
			line.setTax(item.getPreferedItem().getConsumptionTax());
			// The line is in the key currency at rate one, so the input amount equals the amount.
			// Its tax rate and tax amount are zero, and its auto kind is 1.
			line.setSWK_CUR_CODE(company.getAccountConfig().getKeyCurrency().getCode());
			line.setSWK_CUR_RATE(BigDecimal.ONE);
			line.setSWK_IN_KIN(diff.abs());
			line.setSWK_KIN(diff.abs());
			line.setSWK_ZEI_KBN(base.getSWK_ZEI_KBN());
			line.setSWK_ZEI_RATE(BigDecimal.ZERO);
			line.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
			line.setSWK_AUTO_KBN(1);
			line.setAccountBook(base.getAccountBook());
			line.setCurrencyType(currencyType);
			slip.addDetail(line);
		} catch (TException e) {
			throw new TRuntimeException(e);
		}
	}
}
