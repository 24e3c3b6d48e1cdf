/*
 * Builds one transfer slip from a list of impairment trades, adding a balanced pair of lines for
 * each trade. The debit line posts to the asset kind's impairment account and the credit line to
 * its impairment counter account, both for the absolute INC_GENSON_COST. The company code, base
 * currency, tax codes and slip header all come from the first trade. If that first trade's amount
 * is negative, SlipManager turns the whole finished slip into a cancel journal.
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
 * 減損仕訳作成
 */
public class FaImpairmentSlipIssuer extends FaSlipIssuer {

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.slip.FaSlipIssuer#getSlip(java.util.List)
	 */
	@Override
	public Slip getSlip(List<FaTradeDtl> trades) throws Exception {

		// An empty list fails here with IndexOutOfBoundsException. The first trade alone decides
		// the company, base currency, tax codes, header and cancel sign for every line, so the
		// list is expected to belong to one company and one sign.
		FaTradeDtl firstTrade = trades.get(0);
		FaConfig config = getFaConfig();
		String keyCurrencyCode = BizUtil.getBaseCurrency(firstTrade.getKAI_CODE());

		FaControll faControl = getFaControll(firstTrade.getKAI_CODE());

		// The cast requires getDefaultSlip to return a TransferSlip; any other Slip type throws
		// ClassCastException.
		TransferSlip slip = (TransferSlip) getDefaultSlip(firstTrade);

		for (FaTradeDtl trade : trades) {

			// The asset kind is looked up per trade, so each trade's pair of lines can post to
			// different accounts.
			FaAssetKindMst assetKind = getAssetKind(trade);

			// 借方：損金減損勘定、貸方：減損相手勘定

			// 借方 損金減損勘定
			SlipDetail detail = new SlipDetail();
			detail.setDcKbn(AccountConst.DEBIT); // 貸借

			// 損金減損勘定
			KmkMst genKmk = getKmk(assetKind.getKAI_CODE(), assetKind.getGENSON_KMK_CODE(),
				assetKind.getGENSON_HKM_CODE(), assetKind.getGENSON_UKM_CODE());

			// A missing account aborts the whole slip with W00001, even if lines for earlier
			// trades were already added.
			if (genKmk == null) {
				throw new TException("W00001",
					new Object[] { "資産種類" + assetKind.getASSETKIND_CODE() + "の減損勘定科目コードが設定されていません。" });
			}

			detail.setKmks(genKmk); // 勘定科目

			detail.setDepCode(trade.getDEP_CODE()); // 部門コード
			detail.setDepName(trade.getDEP_NAME_S()); // 部門略
			// The absolute value keeps the line on the debit side even for a negative amount, e.g.
			// -5000 posts 5000. The reversal is expressed afterwards by the cancel journal. Debit
			// and credit use the same amount, so each pair balances.
			detail.setKin(trade.getINC_GENSON_COST().abs()); // 金額
			detail.setInKin(trade.getINC_GENSON_COST().abs()); // 基軸通貨額

			// The tax class is always none, but a tax code is still set from FaControll when the
			// account prefers purchase tax (BUY_ZEI_CODE) or sales tax (SELL_ZEI_CODE). Otherwise
			// it stays unset.
			detail.setZeiKbn(AccountConst.ZEI_KBN_NONE); // 消費税区分

			// 消費税コード
			if (genKmk.getPreferredItem().isSirZei()) {
				detail.setZeiCode(faControl.getBUY_ZEI_CODE());
			} else if (genKmk.getPreferredItem().isUriZei()) {
				detail.setZeiCode(faControl.getSELL_ZEI_CODE());
			}

			detail.setGyoTekCode(trade.getTEK_CODE()); // 明細摘要コード
			detail.setGyoTek(trade.getTEK()); // 明細摘要名

			setTri(genKmk, trade, detail); // 科目取引先マスタ
			setKnr(genKmk, config, trade, detail); // 伝票補助項目

			detail.setCurCode(keyCurrencyCode); // 通貨コード
			// A rate of 1.0 matches amounts already in the base currency, which is why Kin and
			// InKin are equal.
			detail.setCurRate(new BigDecimal("1.0")); // 為替レート

			// 支払期日
			if (genKmk.getPreferredItem().isHasDate()) {
				// The transaction date fills the due date only for accounts that require one.
				detail.setHasDate(trade.getTRANSACT_DATE());
			}

			slip.addDetail(detail);

			// 貸方 減損相手勘定
			detail = new SlipDetail();
			detail.setDcKbn(AccountConst.CREDIT); // 貸借

			KmkMst genAiteKmk = getKmk(assetKind.getKAI_CODE(), assetKind.getGENSON_AIT_KMK_CODE(),
				assetKind.getGENSON_AIT_HKM_CODE(), assetKind.getGENSON_AIT_UKM_CODE());

			if (genAiteKmk == null) {
				throw new TException("W00001",
					new Object[] { "資産種類" + assetKind.getASSETKIND_CODE() + "の減損相手勘定科目コードが設定されていません。" });
			}

			detail.setKmks(genAiteKmk); // 勘定科目

			detail.setDepCode(trade.getDEP_CODE()); // 部門コード
			detail.setDepName(trade.getDEP_NAME_S()); // 部門略
			detail.setKin(trade.getINC_GENSON_COST().abs()); // 金額
			detail.setInKin(trade.getINC_GENSON_COST().abs()); // 基軸通貨額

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

		// 金額がマイナスの場合は取消仕訳にする
		if (firstTrade.getINC_GENSON_COST().compareTo(BigDecimal.ZERO) < 0) {

			// The sign is taken from the first trade only: with INC_GENSON_COST of -5000 the whole
			// slip becomes a cancel journal. SlipManager is fetched from the singleton S2Container
			// at the time of the call.
			S2Container container = SingletonS2ContainerFactory.getContainer();
			SlipManager sm = (SlipManager) container.getComponent(SlipManager.class);

			sm.setCancelJournal(slip);
		}

		return slip;
	}

}
