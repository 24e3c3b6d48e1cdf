/*
 * Builds the transfer journal for retiring a fixed asset from the first trade in the list. It
 * posts a credit line to the asset account, then adds debit lines for accumulated depreciation,
 * the impairment counterpart and the retirement loss as the amounts require. Each line's account
 * comes from the asset kind master, and a missing account raises TException before the slip is
 * returned. A negative acquisition cost turns the finished slip into a cancellation journal
 * through SlipManager.
 */
package jp.co.zaltefen.trans.account.fa.logic.slip;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.common.entity.SlipDetail;
import jp.co.zaltefen.trans.account.common.entity.TransferSlip;
import jp.co.zaltefen.trans.account.common.logic.slip.SlipManager;
import jp.co.zaltefen.trans.account.common.util.AccountConst;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.account.fa.entity.FaConfig;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.master.entity.KmkMst;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 固定資産除却仕訳Logic
 */
public class FaRemoveSlipIssuer extends FaSlipIssuer {

	/**
	 * 仕訳の取得
	 * @see jp.co.zaltefen.trans.account.fa.logic.slip.FaSlipIssuer#getSlip(java.util.List)
	 */
	@Override
	public Slip getSlip(List<FaTradeDtl> trades) throws Exception {
		// 先頭の取引のみ処理する
		FaTradeDtl trade = trades.get(0);
		// The config is handed to setKnr for every line added below.
		FaConfig config = super.getFaConfig();
		FaAssetKindMst assetKind = super.getAssetKind(trade);

		// Every line is booked in the company's base currency at rate 1.0, so Kin and InKin always
		// get the same value.
		String keyCurrencyCode = BizUtil.getBaseCurrency(trade.getKAI_CODE()); // 基軸通貨
		// The control record supplies the purchase and sales tax codes chosen per account below.
		FaControll faControl = super.getFaControll(trade.getKAI_CODE());

		// The cast requires getDefaultSlip to return a TransferSlip, otherwise a
		// ClassCastException is thrown.
		TransferSlip slip = (TransferSlip) super.getDefaultSlip(trade);

		/**
		 * 貸方::固定資産勘定
		 */
		// 直接償却かどうか
		boolean isDirectDepreciationJournal = FaSlipIssuer.isDirectDepreciationJournal(assetKind);
		// The credit line is always added, even when its amount is zero.
		SlipDetail detail = new SlipDetail();
		detail.setDcKbn(AccountConst.CREDIT);

		KmkMst kosKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getKOS_KMK_CODE(),
			assetKind.getKOS_HKM_CODE(), assetKind.getKOS_UKM_CODE());
		if (kosKmk == null) {
			throw new TException("W00001", new Object[] {"資産種類" + assetKind.getASSETKIND_CODE() + "の固定資産勘定科目コードが設定されていません。"});
		}
		detail.setKmks(kosKmk);
		detail.setDepCode(trade.getDEP_CODE());
		detail.setDepName(trade.getDEP_NAME_S());

		// 直接償却の場合は簿価、それ以外は取得価格
		if (isDirectDepreciationJournal) {
			// With direct depreciation the asset is carried at book value, and no accumulated
			// depreciation or impairment lines follow, so this credit is matched only by the loss
			// debit: book 300 gives credit 300 and debit 300.
			detail.setKin(trade.getDEC_BOKA_COST().abs());
			detail.setInKin(trade.getDEC_BOKA_COST().abs());

		} else {
			// Otherwise the credit is the acquisition cost and the debits below add up to it: cost
			// 1000, book 300, impairment 200 give debits of 500, 200 and 300.
			detail.setKin(trade.getDEC_SYUTOKU_COST().abs());
			detail.setInKin(trade.getDEC_SYUTOKU_COST().abs());
		}
		detail.setGyoTekCode(trade.getTEK_CODE());
		detail.setGyoTek(trade.getTEK());
		setTri(kosKmk, trade, detail);
		setKnr(kosKmk, config, trade, detail);
		detail.setCurCode(keyCurrencyCode);
		detail.setCurRate(new BigDecimal("1.0"));
		// The tax classification stays none; only the tax code follows the account's purchase or
		// sales tax flag, and it is left unset when neither flag is on.
		detail.setZeiKbn(AccountConst.ZEI_KBN_NONE);
		// 消費税対象なら
		if (kosKmk.getPreferredItem().isSirZei()) {
			detail.setZeiCode(faControl.getBUY_ZEI_CODE());
		} else if (kosKmk.getPreferredItem().isUriZei()) {
			detail.setZeiCode(faControl.getSELL_ZEI_CODE());
		}
		// 計上日入力が必要なら
		if (kosKmk.getPreferredItem().isHasDate()) {
			// The posting date is filled only for accounts that demand one.
			detail.setHasDate(trade.getTRANSACT_DATE());
		}
		slip.addDetail(detail);

		// Accumulated depreciation and impairment lines apply only under indirect depreciation.
		if (!isDirectDepreciationJournal) {
			//
			// 取得価格-簿価-減損額が0でなければ、減価償却累計勘定を借方に計上する
			//
			if (trade.getDEC_SYUTOKU_COST().subtract(trade.getDEC_BOKA_COST()).subtract(
				avoidNull(trade.getDEC_GENSON_COST())).compareTo(BigDecimal.ZERO) != 0) {

				// The line is skipped when cost minus book minus impairment is zero, e.g. 1000 −
				// 300 − 700; a null impairment counts as zero through avoidNull.
				detail = new SlipDetail();
				detail.setDcKbn(AccountConst.DEBIT);

				KmkMst ruikeiKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getSYOU_KMK_CODE(),
					assetKind.getSYOU_HKM_CODE(), assetKind.getSYOU_UKM_CODE());
				if (ruikeiKmk == null) {
					throw new TException("W00001", new Object[] {"資産種類" + assetKind.getASSETKIND_CODE()
						+ "の減価償却累計勘定科目コードが設定されていません。"});
				}
				detail.setKmks(ruikeiKmk);
				detail.setDepCode(trade.getDEP_CODE());
				detail.setDepName(trade.getDEP_NAME_S());
				// 取得価格-簿価-減損額が、減価償却累計金額
				detail.setKin(trade.getDEC_SYUTOKU_COST().subtract(trade.getDEC_BOKA_COST()).subtract(
					avoidNull(trade.getDEC_GENSON_COST())).abs());
				detail.setInKin(trade.getDEC_SYUTOKU_COST().subtract(trade.getDEC_BOKA_COST()).subtract(
					avoidNull(trade.getDEC_GENSON_COST())).abs());
				detail.setGyoTekCode(trade.getTEK_CODE());
				detail.setGyoTek(trade.getTEK());
				setTri(ruikeiKmk, trade, detail);
				setKnr(ruikeiKmk, config, trade, detail);
				detail.setCurCode(keyCurrencyCode);
				detail.setCurRate(new BigDecimal("1.0"));
				detail.setZeiKbn(AccountConst.ZEI_KBN_NONE);
				// 仕入れ消費税区分なら
				if (ruikeiKmk.getPreferredItem().isSirZei()) {
					detail.setZeiCode(faControl.getBUY_ZEI_CODE());
				} else if (ruikeiKmk.getPreferredItem().isUriZei()) {
					detail.setZeiCode(faControl.getSELL_ZEI_CODE());
				}
				// 計上日入力が必要なら
				if (ruikeiKmk.getPreferredItem().isHasDate()) {
					detail.setHasDate(trade.getTRANSACT_DATE());
				}
				slip.addDetail(detail);
			}

			//
			// 減損額がある場合、減損相手勘定を借方に計上する
			//
			if (trade.getDEC_GENSON_COST() != null && trade.getDEC_GENSON_COST().compareTo(BigDecimal.ZERO) != 0) {
				// The impairment line needs a non-null, non-zero impairment amount; its absolute
				// value is posted.
				detail = new SlipDetail();
				detail.setDcKbn(AccountConst.DEBIT);
				KmkMst genAiteKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getGENSON_AIT_KMK_CODE(),
					assetKind.getGENSON_AIT_HKM_CODE(), assetKind.getGENSON_AIT_UKM_CODE());
				if (genAiteKmk == null) {
					throw new TException("W00001", new Object[] {"資産種類" + assetKind.getASSETKIND_CODE()
						+ "減損相手勘定科目コードが設定されていません。"});
				}
				detail.setKmks(genAiteKmk);
				detail.setDepCode(trade.getDEP_CODE());
				detail.setDepName(trade.getDEP_NAME_S());
				detail.setKin(trade.getDEC_GENSON_COST().abs());
				detail.setInKin(trade.getDEC_GENSON_COST().abs());
				detail.setGyoTekCode(trade.getTEK_CODE());
				detail.setGyoTek(trade.getTEK());
				setTri(genAiteKmk, trade, detail);
				setKnr(genAiteKmk, config, trade, detail);
				detail.setCurCode(keyCurrencyCode);
				detail.setCurRate(new BigDecimal("1.0"));
				detail.setZeiKbn(AccountConst.ZEI_KBN_NONE);
				// 仕入れ消費税区分なら
				if (genAiteKmk.getPreferredItem().isSirZei()) {
					detail.setZeiCode(faControl.getBUY_ZEI_CODE());
				} else if (genAiteKmk.getPreferredItem().isUriZei()) {
					detail.setZeiCode(faControl.getSELL_ZEI_CODE());
				}
				// 計上日入力が必要なら
				if (genAiteKmk.getPreferredItem().isHasDate()) {
					detail.setHasDate(trade.getTRANSACT_DATE());
				}
				slip.addDetail(detail);
			}
		}

		/**
		 * 借方:: 特別損失 :: 固定資産除却勘定ここから
		 */
		if (BigDecimal.ZERO.compareTo(trade.getDEC_BOKA_COST()) != 0) {
			// The loss line appears only when book value is non-zero; a fully written-down asset
			// leaves the cost covered by the lines above.
			detail = new SlipDetail();
			detail.setDcKbn(AccountConst.DEBIT);
			KmkMst lostKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getJYO_KMK_CODE(),
				assetKind.getJYO_HKM_CODE(), assetKind.getJYO_UKM_CODE());
			if (lostKmk == null) {
				throw new TException("W00001", new Object[] {"資産種類" + assetKind.getASSETKIND_CODE() + "除却損勘定科目コードが設定されていません。"});
			}
			detail.setKmks(lostKmk);
			detail.setDepCode(trade.getDEP_CODE());
			detail.setDepName(trade.getDEP_NAME_S());
			detail.setKin(trade.getDEC_BOKA_COST().abs());
			detail.setInKin(trade.getDEC_BOKA_COST().abs());
			detail.setGyoTekCode(trade.getTEK_CODE());
			detail.setGyoTek(trade.getTEK());
			setTri(lostKmk, trade, detail);
			setKnr(lostKmk, config, trade, detail);
			detail.setCurCode(keyCurrencyCode);
			detail.setCurRate(new BigDecimal("1.0"));
			detail.setZeiKbn(AccountConst.ZEI_KBN_NONE);
			// 仕入れ消費税区分なら
			if (lostKmk.getPreferredItem().isSirZei()) {
				detail.setZeiCode(faControl.getBUY_ZEI_CODE());
			} else if (lostKmk.getPreferredItem().isUriZei()) {
				detail.setZeiCode(faControl.getSELL_ZEI_CODE());
			}
			// 計上日入力が必要なら
			if (lostKmk.getPreferredItem().isHasDate()) {
				detail.setHasDate(trade.getTRANSACT_DATE());
			}
			slip.addDetail(detail);
		}
		/**
		 * 借方:: 特別損失 :: 固定資産除却勘定ここまで
		 */

		/**
		 * 取得価格が負の場合、取消仕訳にする
		 */
		if (trade.getDEC_SYUTOKU_COST().compareTo(BigDecimal.ZERO) < 0) {
			// All amounts above were absolute values, so a negative cost reaches the slip only
			// through this call, which gets SlipManager from the Seasar2 singleton container.
			S2Container container = SingletonS2ContainerFactory.getContainer();
			SlipManager sm = (SlipManager) container.getComponent(SlipManager.class);
			sm.setCancelJournal(slip);
		}

		/**
		 * 戻す
		 */
		return slip;
	}

	/**
	 * 金額のNULL回避
	 * @param val
	 * @return valがnullの場合、ゼロ返す
	 */
	protected BigDecimal avoidNull(BigDecimal val) {
		// Keeps a missing impairment amount from making the subtraction above throw a
		// NullPointerException.
		if (val == null) {
			return BigDecimal.ZERO;
		}
		return val;

	}
}
