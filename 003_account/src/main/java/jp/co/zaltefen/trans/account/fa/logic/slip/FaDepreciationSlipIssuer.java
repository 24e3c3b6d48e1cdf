/*
 * Builds a depreciation transfer slip by first merging the given trades into one synthetic trade
 * whose depreciation cost is their sum. The trade month plus a fixed suffix becomes the header
 * description and both line descriptions. The debit goes to the asset kind's depreciation expense
 * account on the expense-charging department; the credit goes to the fixed-asset account when
 * isDirectDepreciationJournal holds for the asset kind, and otherwise to the accumulated
 * depreciation account, on the trade's own department. Unlike the acquisition slip, no tax journal
 * or cancel step is applied, so amounts are used with their sign as summed.
 */
package jp.co.zaltefen.trans.account.fa.logic.slip;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.common.entity.SlipDetail;
import jp.co.zaltefen.trans.account.common.entity.TransferSlip;
import jp.co.zaltefen.trans.account.common.util.AccountConst;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.account.fa.entity.FaConfig;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.master.entity.KmkMst;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 減価償却仕訳
 * 
 */
public class FaDepreciationSlipIssuer extends FaSlipIssuer {

	@Override
	public Slip getSlip(List<FaTradeDtl> trades) throws Exception {
		// The merged trade takes its non-amount fields from the last list entry, so every later
		// lookup (asset kind, company, departments) is driven by that entry.
		FaTradeDtl trade = this.getDepreciationTrade(trades);
		FaConfig config = super.getFaConfig();
		FaAssetKindMst assetKind = super.getAssetKind(trade);
		String keyCurrencyCode = BizUtil.getBaseCurrency(trade.getKAI_CODE());
		FaControll faControl = super.getFaControll(trade.getKAI_CODE());

		// 振替伝票作成
		TransferSlip slip = (TransferSlip) super.getDefaultSlip(trade);

		// Built once and reused for the header and both lines, so all three descriptions always
		// match.
		String tek = DateUtil.toYMString(trade.getTRANSACT_DATE()) + "分減価償却";
		slip.getHeader().setTek(tek);

		// Evaluated up front because it only decides which account the credit line uses.
		boolean isDirectDepreciationJournal = FaSlipIssuer.isDirectDepreciationJournal(assetKind);

		SlipDetail detail = new SlipDetail();

		// 貸借区分 = 借
		detail.setDcKbn(AccountConst.DEBIT);

		// 減価償却費勘定科目を取得
		KmkMst deprKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getGENKA_KMK_CODE(), assetKind
			.getGENKA_HKM_CODE(), assetKind.getGENKA_UKM_CODE());

		if (deprKmk == null) {
			throw new TException("W00001", new Object[] {
					"資産種類" + assetKind.getASSETKIND_CODE() + "の減価償却費勘定科目コードが設定されていません。" });
		}

		detail.setKmks(deprKmk);

		// 賦課部門コード = [取引の償却費用計上部門コード]
		detail.setDepCode(trade.getCHARGE_DEP_CODE());
		// The debit is charged to the expense-bearing department, while the credit below uses the
		// asset's own department.
		detail.setDepName(trade.getCHARGE_DEP_NAME());

		// 金額 = 取引の当期償却費
		detail.setKin(trade.getINC_DEPR_COST());

		// 内貨 = 取引の当期償却費
		detail.setInKin(trade.getINC_DEPR_COST());

		// 行摘要 = 取引年月 + 「分減価償却」
		detail.setGyoTek(tek);

		// 管理項目 == 取引の管理項目、勘定科目マスターで項目の設定が無い場合は未設定
		super.setTri(deprKmk, trade, detail);
		// Amounts here are not made absolute, so a negative summed depreciation appears as a
		// negative debit and credit.
		super.setKnr(deprKmk, config, trade, detail);

		// 通貨コード = 会社の基軸通貨
		detail.setCurCode(keyCurrencyCode);

		// 換算レート = 1.0
		detail.setCurRate(new BigDecimal("1.0"));

		// 消費税区分 = 勘定科目マスターの設定に依存
		detail.setZeiKbn(AccountConst.ZEI_KBN_NONE);

		if (deprKmk.getPreferredItem().isSirZei()) {
			// 仕入税額コード == 自社マスターの仕入税額コード
			detail.setZeiCode(faControl.getBUY_ZEI_CODE());

		} else if (deprKmk.getPreferredItem().isUriZei()) {
			// 売上税額コード == 自社マスターの売上税額コード
			detail.setZeiCode(faControl.getSELL_ZEI_CODE());
		}

		// 発生日 == 取引の発生日
		if (deprKmk.getPreferredItem().isHasDate()) {
			detail.setHasDate(trade.getTRANSACT_DATE());
		}

		slip.addDetail(detail);

		detail = new SlipDetail();

		// 貸借区分 = 貸
		detail.setDcKbn(AccountConst.CREDIT);

		// 直接法の場合は固定資産勘定科目、それ以外は償却累計勘定科目
		KmkMst kosKmk = null;

		if (isDirectDepreciationJournal) {
			kosKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getKOS_KMK_CODE(), assetKind
				.getKOS_HKM_CODE(), assetKind.getKOS_UKM_CODE());

			// Each branch has its own missing-account message, so the error tells which of the two
			// configured accounts is absent.
			if (kosKmk == null) {
				throw new TException("W00001", new Object[] {
						"資産種類" + assetKind.getASSETKIND_CODE() + "の固定資産勘定科目コードが設定されていません。" });
			}

		} else {
			// 累計勘定科目コードを取得
			kosKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getSYOU_KMK_CODE(), assetKind
				.getSYOU_HKM_CODE(), assetKind.getSYOU_UKM_CODE());

			if (kosKmk == null) {
				throw new TException("W00001", new Object[] {
						"資産種類" + assetKind.getASSETKIND_CODE() + "の償却累計勘定科目コードが設定されていません。" });
			}
		}

		detail.setKmks(kosKmk);

		detail.setDepCode(trade.getDEP_CODE());
		detail.setDepName(trade.getDEP_NAME_S());

		// 金額 = 取引の当期償却費
		detail.setKin(trade.getINC_DEPR_COST());

		// 内貨 = 取引の当期償却費
		detail.setInKin(trade.getINC_DEPR_COST());

		// 行摘要 = 取引年月 + 「分減価償却」
		detail.setGyoTek(tek);

		// 管理項目 == 取引の管理項目、勘定科目マスターで項目の設定が無い場合は未設定
		super.setTri(kosKmk, trade, detail);
		super.setKnr(kosKmk, config, trade, detail);

		// 通貨コード = 会社の基軸通貨
		detail.setCurCode(keyCurrencyCode);

		// 換算レート = 1.0
		detail.setCurRate(new BigDecimal("1.0"));

		// 消費税区分 = 勘定科目マスターの設定によって変更
		detail.setZeiKbn(AccountConst.ZEI_KBN_NONE);

		if (kosKmk.getPreferredItem().isSirZei()) {
			// 仕入税額コード == 自社マスターの仕入税額コード
			detail.setZeiCode(faControl.getBUY_ZEI_CODE());

		} else if (kosKmk.getPreferredItem().isUriZei()) {
			// 売上税額コード == 自社マスターの売上税額コード
			detail.setZeiCode(faControl.getSELL_ZEI_CODE());
		}

		// 発生日 == 取引の発生日
		if (kosKmk.getPreferredItem().isHasDate()) {
			detail.setHasDate(trade.getTRANSACT_DATE());
		}

		slip.addDetail(detail);

		// Returned without a tax journal or cancel conversion; both lines carry the same summed
		// amount, so the slip balances.
		return slip;
	}

	/**
	 * 減価償却用の取引を生成
	 * 
	 * @param trades
	 * @return 取引
	 */
	public FaTradeDtl getDepreciationTrade(List<FaTradeDtl> trades) {

		// Starts empty so the running total begins from nothing; an empty list returns this fresh
		// trade with nothing copied into it.
		FaTradeDtl trade = new FaTradeDtl();

		// Every pass overwrites the descriptive fields, so the last trade's values remain; only
		// the depreciation cost accumulates.
		for (FaTradeDtl oneTrade : trades) {
			trade.setKAI_CODE(oneTrade.getKAI_CODE());
			trade.setASSETKIND_CODE(oneTrade.getASSETKIND_CODE());
			trade.setTRANSACT_DATE(oneTrade.getTRANSACT_DATE());

			trade.setASSET_NO(oneTrade.getASSET_NO());
			trade.setASSET_SUB_NO(oneTrade.getASSET_SUB_NO());

			trade.setDEP_CODE(oneTrade.getDEP_CODE());
			trade.setDEP_NAME_S(oneTrade.getDEP_NAME_S());

			trade.setCHARGE_DEP_CODE(oneTrade.getCHARGE_DEP_CODE());
			trade.setCHARGE_DEP_NAME(oneTrade.getCHARGE_DEP_NAME());

			trade.setCHARGE_DEP_CODE(oneTrade.getCHARGE_DEP_CODE());
			trade.setCHARGE_DEP_NAME(oneTrade.getCHARGE_DEP_NAME());

			trade.setKNR_CODE_1(oneTrade.getKNR_CODE_1());
			trade.setKNR_CODE_2(oneTrade.getKNR_CODE_2());
			trade.setKNR_CODE_3(oneTrade.getKNR_CODE_3());

			trade.setKNR_NAME_1(oneTrade.getKNR_NAME_1());
			trade.setKNR_NAME_2(oneTrade.getKNR_NAME_2());
			trade.setKNR_NAME_3(oneTrade.getKNR_NAME_3());

			// Both sides go through avoidBigDecimalNull, so the first pass (no total yet) and
			// trades without a cost count as zero: costs 1000, null and 2500 give 3500.
			trade.setINC_DEPR_COST(avoidBigDecimalNull(trade.getINC_DEPR_COST()).add(
				avoidBigDecimalNull(oneTrade.getINC_DEPR_COST())));
		}

		return trade;
	}

	/**
	 * @param value
	 * @return null to zero. or value
	 */
	private BigDecimal avoidBigDecimalNull(BigDecimal value) {
		// Mapping null to zero lets the sum above call add() without a null check on either
		// operand.
		if (value == null) {
			return BigDecimal.ZERO;
		}

		return value;
	}

}
