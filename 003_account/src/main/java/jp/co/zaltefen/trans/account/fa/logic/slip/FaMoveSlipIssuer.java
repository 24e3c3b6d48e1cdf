/*
 * Builds a transfer slip for a fixed-asset move from a move-from trade and a move-to trade found
 * in the list. The source side credits the asset account. Under the indirect method it also debits
 * accumulated depreciation and the impairment counter account, for the amounts being removed. The
 * destination side mirrors this: it debits its asset account and, when indirect, credits
 * accumulated depreciation and the impairment counter. Whether a side is direct or indirect is
 * decided separately from each side's asset kind. Company settings, currency, tax codes and the
 * slip header come from the move-from trade, and a negative acquisition cost on that trade turns
 * the slip into a cancel journal.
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
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.account.master.entity.KmkMst;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 移動仕訳作成
 */
public class FaMoveSlipIssuer extends FaSlipIssuer {

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.slip.FaSlipIssuer#getSlip(java.util.List)
	 */
	@Override
	public Slip getSlip(List<FaTradeDtl> trades) throws Exception {

		// Each trade is assigned by its TRANSACT_KBN. If two trades share a kind, the later one
		// wins; trades of any other kind are ignored.
		FaTradeDtl trade = null;
		FaTradeDtl tradeTo = null;
		
		// 取引区分 2:移動元、3:移動先
		for (FaTradeDtl moveTrade : trades) {
			if (moveTrade.getTRANSACT_KBN() == FaConst.TRADE_MOVE_FROM) {
				trade = moveTrade;
			} else if (moveTrade.getTRANSACT_KBN() == FaConst.TRADE_MOVE_TO) {
				tradeTo = moveTrade;
			}		
		}

		// The config, base currency and FaControll tax codes below are read once from the
		// move-from side. They are then used for the destination lines too.
		FaConfig config = super.getFaConfig();

		FaAssetKindMst assetKind = super.getAssetKind(trade); // 移動元

		FaAssetKindMst assetKindTo = super.getAssetKind(tradeTo); // 移動先

		String keyCurrencyCode = BizUtil.getBaseCurrency(trade.getKAI_CODE());

		FaControll faControl = super.getFaControll(trade.getKAI_CODE());

		// 直接償却法で仕訳するかどうか
		boolean isDirectDepreciationJournal = FaSlipIssuer.isDirectDepreciationJournal(assetKind);
		boolean isDirectDepreciationJournalTo = FaSlipIssuer.isDirectDepreciationJournal(assetKindTo);

		// The slip header is built from the move-from trade, not the move-to trade.
		TransferSlip slip = (TransferSlip) super.getDefaultSlip(trade);

		// 貸方 固定資産勘定
		SlipDetail detail = new SlipDetail();
		detail.setDcKbn(AccountConst.CREDIT); // 貸借区分

		// 固定資産勘定
		KmkMst kosKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getKOS_KMK_CODE(), assetKind.getKOS_HKM_CODE(),
			assetKind.getKOS_UKM_CODE());

		if (kosKmk == null) {
			throw new TException("W00001",
				new Object[] { "資産種類" + assetKind.getASSETKIND_CODE() + "の固定資産勘定科目コードが設定されていません。" });
		}

		detail.setKmks(kosKmk); // 勘定科目

		detail.setDepCode(trade.getDEP_CODE()); // 部門コード
		detail.setDepName(trade.getDEP_NAME_S()); // 部門略

		// Under the direct method the asset account carries the book value (DEC_BOKA_COST). Under
		// the indirect method it carries the full acquisition cost, and the difference is removed
		// by the debit lines that follow.
		if (isDirectDepreciationJournal) {
			detail.setKin(trade.getDEC_BOKA_COST().abs()); // 金額
			detail.setInKin(trade.getDEC_BOKA_COST().abs()); // 基軸通貨額
		} else {
			detail.setKin(trade.getDEC_SYUTOKU_COST().abs()); // 金額
			detail.setInKin(trade.getDEC_SYUTOKU_COST().abs()); // 基軸通貨額
		}

		// The tax class is always none. The tax code follows the account's preference, purchase
		// tax giving BUY_ZEI_CODE and sales tax giving SELL_ZEI_CODE; with neither preference the
		// code is left unset.
		detail.setZeiKbn(AccountConst.ZEI_KBN_NONE); // 消費税区分

		// 消費税コード
		if (kosKmk.getPreferredItem().isSirZei()) {
			detail.setZeiCode(faControl.getBUY_ZEI_CODE());
		} else if (kosKmk.getPreferredItem().isUriZei()) {
			detail.setZeiCode(faControl.getSELL_ZEI_CODE());
		}

		detail.setGyoTekCode(trade.getTEK_CODE()); // 明細摘要コード
		detail.setGyoTek(trade.getTEK()); // 明細摘要名

		setTri(kosKmk, trade, detail); // 科目取引先マスタ
		setKnr(kosKmk, config, trade, detail); // 伝票補助項目

		detail.setCurCode(keyCurrencyCode); // 通貨コード
		// The amounts are in the base currency, so the rate is 1.0 and Kin equals InKin.
		detail.setCurRate(new BigDecimal("1.0")); // 為替レート

		// 支払期日
		if (kosKmk.getPreferredItem().isHasDate()) {
			detail.setHasDate(trade.getTRANSACT_DATE());
		}

		slip.addDetail(detail);

		// 移動元の資産種類を使用 減価償却累計勘定
		if (!isDirectDepreciationJournal) {

			// 減価償却累計額の算出
			BigDecimal ruikeiKin = trade.getDEC_SYUTOKU_COST().subtract(trade.getDEC_BOKA_COST()).subtract(
				avoidNull(trade.getDEC_GENSON_COST()));

			// 減価償却累計額が0円以外の場合は仕訳作成
			if (ruikeiKin.compareTo(BigDecimal.ZERO) != 0) {
				// 借方 償却累計勘定
				detail = new SlipDetail();

				// The accumulated amount is acquisition minus book minus impairment. For example,
				// 1,000,000 − 600,000 − 100,000 gives 300,000, debited here. The 100,000
				// impairment is debited on its own line below, so the source lines total 400,000
				// debit against a 1,000,000 credit. The line is skipped when the result is zero.
				detail.setDcKbn(AccountConst.DEBIT); // 貸借

				KmkMst ruikeiKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getSYOU_KMK_CODE(),
					assetKind.getSYOU_HKM_CODE(), assetKind.getSYOU_UKM_CODE());

				if (ruikeiKmk == null) {
					throw new TException("W00001", new Object[] { "資産種類" + assetKind.getASSETKIND_CODE()
						+ "の減価償却累計勘定科目コードが設定されていません。" });
				}

				detail.setKmks(ruikeiKmk); // 勘定科目

				detail.setDepCode(trade.getDEP_CODE()); // 部門コード
				detail.setDepName(trade.getDEP_NAME_S()); // 部門略

				// The absolute value keeps the line on the debit side; a negative move is reversed
				// later as a whole by the cancel journal.
				detail.setKin(ruikeiKin.abs()); // 金額
				detail.setInKin(ruikeiKin.abs()); // 基軸通貨額

				detail.setGyoTekCode(trade.getTEK_CODE()); // 明細摘要コード
				detail.setGyoTek(trade.getTEK()); // 明細摘要名

				setTri(ruikeiKmk, trade, detail); // 科目取引先マスタ
				setKnr(ruikeiKmk, config, trade, detail); // 伝票補助項目

				detail.setCurCode(keyCurrencyCode); // 通貨コード
				detail.setCurRate(new BigDecimal("1.0")); // 為替レート

				detail.setZeiKbn(AccountConst.ZEI_KBN_NONE); // 消費税区分

				// 消費税コード
				if (ruikeiKmk.getPreferredItem().isSirZei()) {
					detail.setZeiCode(faControl.getBUY_ZEI_CODE());
				} else if (ruikeiKmk.getPreferredItem().isUriZei()) {
					detail.setZeiCode(faControl.getSELL_ZEI_CODE());
				}

				// 支払期日
				if (ruikeiKmk.getPreferredItem().isHasDate()) {
					detail.setHasDate(trade.getTRANSACT_DATE());
				}

				slip.addDetail(detail);
			}

			// 減損額が存在する場合のみ仕訳作成
			if (trade.getDEC_GENSON_COST() != null && trade.getDEC_GENSON_COST().compareTo(BigDecimal.ZERO) != 0) {

				// 借方 減損相手勘定
				detail = new SlipDetail();

				// This line needs a non-null, nonzero DEC_GENSON_COST. The
				// accumulated-depreciation calculation counts null as zero through avoidNull, so
				// the two amounts never count the impairment twice.
				detail.setDcKbn(AccountConst.DEBIT); // 貸借

				// 減損相手勘定
				KmkMst genAiteKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getGENSON_AIT_KMK_CODE(),
					assetKind.getGENSON_AIT_HKM_CODE(), assetKind.getGENSON_AIT_UKM_CODE());

				if (genAiteKmk == null) {
					throw new TException("W00001", new Object[] { "資産種類" + assetKind.getASSETKIND_CODE()
						+ "減損相手勘定科目コードが設定されていません。" });
				}

				detail.setKmks(genAiteKmk); // 勘定科目

				detail.setDepCode(trade.getDEP_CODE()); // 部門コード
				detail.setDepName(trade.getDEP_NAME_S()); // 部門略
				detail.setKin(trade.getDEC_GENSON_COST().abs()); // 金額
				detail.setInKin(trade.getDEC_GENSON_COST().abs()); // 基軸通貨額

				detail.setGyoTekCode(trade.getTEK_CODE()); // 明細摘要コード
				detail.setGyoTek(trade.getTEK()); // 明細摘要名

				setTri(genAiteKmk, trade, detail); // 科目取引先マスタ
				setKnr(genAiteKmk, config, trade, detail); // 伝票補助項目

				detail.setCurCode(keyCurrencyCode); // 通貨コード
				detail.setCurRate(new BigDecimal("1.0")); // 為替レート

				// 消費税
				detail.setZeiKbn(AccountConst.ZEI_KBN_NONE); // 消費税区分

				// 消費税コード
				if (genAiteKmk.getPreferredItem().isSirZei()) {
					detail.setZeiCode(faControl.getBUY_ZEI_CODE());
				} else if (genAiteKmk.getPreferredItem().isUriZei()) {
					detail.setZeiCode(faControl.getSELL_ZEI_CODE());
				}

				// 支払期日
				if (genAiteKmk.getPreferredItem().isHasDate()) {
					detail.setHasDate(trade.getTRANSACT_DATE());
				}

				slip.addDetail(detail);
			}
		}

		// 借方 移動先の資産種類を使用 固定資産勘定
		detail = new SlipDetail();
		// The destination asset account comes from the move-to asset kind, so a move can change
		// the account as well as the department.
		detail.setDcKbn(AccountConst.DEBIT); // 貸借

		// 固定資産勘定
		KmkMst kosKmkTo = super.getKmk(assetKindTo.getKAI_CODE(), assetKindTo.getKOS_KMK_CODE(),
			assetKindTo.getKOS_HKM_CODE(), assetKindTo.getKOS_UKM_CODE());

		if (kosKmkTo == null) {
			throw new TException("W00001", new Object[] { "資産種類" + assetKindTo.getASSETKIND_CODE()
				+ "の固定資産勘定科目コードが設定されていません。" });
		}

		detail.setKmks(kosKmkTo); // 勘定科目

		// Department, memo and the values passed to setTri and setKnr come from tradeTo, while
		// currency and tax codes stay those of the move-from company.
		detail.setDepCode(tradeTo.getDEP_CODE()); // 部門コード
		detail.setDepName(tradeTo.getDEP_NAME_S()); // 部門略

		// In the example above, an indirect destination debits the INC_SYUTOKU_COST of 1,000,000
		// here. It then credits 300,000 and 100,000 below, so both sides total 1,400,000 when the
		// INC amounts mirror the DEC amounts.
		if (isDirectDepreciationJournalTo) {
			detail.setKin(tradeTo.getINC_BOKA_COST().abs()); // 金額
			detail.setInKin(tradeTo.getINC_BOKA_COST().abs()); // 基軸通貨額
		} else {
			detail.setKin(tradeTo.getINC_SYUTOKU_COST().abs()); // 金額
			detail.setInKin(tradeTo.getINC_SYUTOKU_COST().abs()); // 基軸通貨額
		}

		detail.setZeiKbn(AccountConst.ZEI_KBN_NONE); // 消費税区分

		// 消費税コード
		if (kosKmkTo.getPreferredItem().isSirZei()) {
			detail.setZeiCode(faControl.getBUY_ZEI_CODE());
		} else if (kosKmkTo.getPreferredItem().isUriZei()) {
			detail.setZeiCode(faControl.getSELL_ZEI_CODE());
		}

		detail.setGyoTekCode(tradeTo.getTEK_CODE()); // 明細摘要コード
		detail.setGyoTek(tradeTo.getTEK()); // 明細摘要名

		setTri(kosKmkTo, tradeTo, detail); // 科目取引先マスタ
		setKnr(kosKmkTo, config, tradeTo, detail); // 伝票補助項目

		detail.setCurCode(keyCurrencyCode); // 通貨コード
		detail.setCurRate(new BigDecimal("1.0")); // 為替レート

		// 支払期日
		if (kosKmkTo.getPreferredItem().isHasDate()) {
			detail.setHasDate(tradeTo.getTRANSACT_DATE());
		}

		slip.addDetail(detail);

		// 移動先の資産種類を使用 減価償却累計勘定
		if (!isDirectDepreciationJournalTo) {

			// 移動先の減価償却累計額算出
			BigDecimal ruikeiKinTo =
				tradeTo.getINC_SYUTOKU_COST().subtract(tradeTo.getINC_BOKA_COST()).subtract(
					avoidNull(tradeTo.getINC_GENSON_COST()));

			// 減価償却累計額が0円以外の場合は仕訳作成
			if (ruikeiKinTo.compareTo(BigDecimal.ZERO) != 0) {

				// 貸方 償却累計勘定
				detail = new SlipDetail();
				// Mirrors the source's accumulated-depreciation debit, using the destination's INC
				// amounts and the move-to asset kind's account.
				detail.setDcKbn(AccountConst.CREDIT); // 貸借

				KmkMst ruikeiKmkTo = super.getKmk(assetKindTo.getKAI_CODE(), assetKindTo.getSYOU_KMK_CODE(),
					assetKindTo.getSYOU_HKM_CODE(), assetKindTo.getSYOU_UKM_CODE());

				if (ruikeiKmkTo == null) {
					throw new TException("W00001", new Object[] { "資産種類"
						+ assetKindTo.getASSETKIND_CODE() + "の減価償却累計勘定科目コードが設定されていません。" });
				}

				detail.setKmks(ruikeiKmkTo); // 勘定科目

				detail.setDepCode(tradeTo.getDEP_CODE()); // 部門コード
				detail.setDepName(tradeTo.getDEP_NAME_S()); // 部門略
				detail.setKin(ruikeiKinTo.abs()); // 金額
				detail.setInKin(ruikeiKinTo.abs()); // 基軸通貨額

				detail.setGyoTekCode(tradeTo.getTEK_CODE()); // 明細摘要コード
				detail.setGyoTek(tradeTo.getTEK()); // 明細摘要名

				setTri(ruikeiKmkTo, tradeTo, detail); // 科目取引先マスタ
				setKnr(ruikeiKmkTo, config, tradeTo, detail); // 伝票補助項目

				detail.setCurCode(keyCurrencyCode); // 通貨コード
				detail.setCurRate(new BigDecimal("1.0")); // 為替レート

				detail.setZeiKbn(AccountConst.ZEI_KBN_NONE); // 消費税区分

				// 消費税コード
				if (ruikeiKmkTo.getPreferredItem().isSirZei()) {
					detail.setZeiCode(faControl.getBUY_ZEI_CODE());
				} else if (ruikeiKmkTo.getPreferredItem().isUriZei()) {
					detail.setZeiCode(faControl.getSELL_ZEI_CODE());
				}

				// 支払期日
				if (ruikeiKmkTo.getPreferredItem().isHasDate()) {
					detail.setHasDate(trade.getTRANSACT_DATE());
				}

				slip.addDetail(detail);
			}

			// 減損額が存在する場合のみ仕訳作成
			if (tradeTo.getINC_GENSON_COST() != null && tradeTo.getINC_GENSON_COST().compareTo(BigDecimal.ZERO) != 0) {

				// 貸方 減損相手勘定
				detail = new SlipDetail();

				// Mirrors the source's impairment counter debit, and is likewise added only for a
				// non-null, nonzero INC_GENSON_COST.
				detail.setDcKbn(AccountConst.CREDIT); // 貸借

				// 減損相手勘定
				KmkMst genAiteKmk = super.getKmk(assetKindTo.getKAI_CODE(),
						assetKindTo.getGENSON_AIT_KMK_CODE(),
						assetKindTo.getGENSON_AIT_HKM_CODE(),
						assetKindTo.getGENSON_AIT_UKM_CODE());

				if (genAiteKmk == null) {
					throw new TException("W00001", new Object[] { "資産種類" + assetKindTo.getASSETKIND_CODE() + "減損相手勘定科目コードが設定されていません。" });
				}

				detail.setKmks(genAiteKmk); // 勘定科目

				detail.setDepCode(tradeTo.getDEP_CODE()); // 部門コード
				detail.setDepName(tradeTo.getDEP_NAME_S()); // 部門略

				detail.setKin(tradeTo.getINC_GENSON_COST().abs()); // 金額
				detail.setInKin(tradeTo.getINC_GENSON_COST().abs()); // 基軸通貨額

				detail.setGyoTekCode(tradeTo.getTEK_CODE()); // 明細摘要コード
				detail.setGyoTek(tradeTo.getTEK()); // 明細摘要名

				setTri(genAiteKmk, tradeTo, detail); // 科目取引先マスタ
				setKnr(genAiteKmk, config, tradeTo, detail); // 伝票補助項目

				detail.setCurCode(keyCurrencyCode); // 通貨コード
				detail.setCurRate(new BigDecimal("1.0")); // 為替レート

				detail.setZeiKbn(AccountConst.ZEI_KBN_NONE); // 消費税区分

				// 消費税コード
				if (genAiteKmk.getPreferredItem().isSirZei()) {
					detail.setZeiCode(faControl.getBUY_ZEI_CODE());
				} else if (genAiteKmk.getPreferredItem().isUriZei()) {
					detail.setZeiCode(faControl.getSELL_ZEI_CODE());
				}

				// 支払期日
				if (genAiteKmk.getPreferredItem().isHasDate()) {
					detail.setHasDate(tradeTo.getTRANSACT_DATE());
				}

				slip.addDetail(detail);
			}
		}		

		// 金額がマイナスの場合は取消仕訳にする
		if (trade.getDEC_SYUTOKU_COST().compareTo(BigDecimal.ZERO) < 0) {

			// Only the sign of the move-from DEC_SYUTOKU_COST decides the reversal; SlipManager
			// then turns the complete slip into a cancel journal.
			S2Container container = SingletonS2ContainerFactory.getContainer();
			SlipManager sm = (SlipManager) container.getComponent(SlipManager.class);

			sm.setCancelJournal(slip);
		}

		return slip;
	}

	/**
	 * Turns a missing amount into zero so that the subtraction chains above don't fail on null.
	 */
	protected BigDecimal avoidNull(BigDecimal val) {
		return (val == null) ? BigDecimal.ZERO : val;
	}

}
