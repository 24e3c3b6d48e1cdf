/*
 * Builds a two-line transfer slip for an asset acquisition from the first trade in the list: a
 * debit to the asset kind's fixed-asset account and a credit to its temporary-payment account.
 * Both lines use the company's base currency at rate 1.0 and copy department, description and
 * management items from the trade. After the two lines are added, SlipManager from the Seasar
 * container appends the tax journal, and a negative acquisition cost then turns the slip into a
 * cancel journal. A missing account master stops the build with TException W00001.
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
 * 取得仕訳作成
 * 
 */
public class FaAcquisitionSlipIssuer extends FaSlipIssuer {

	@Override
	public Slip getSlip(List<FaTradeDtl> trades) throws Exception {
		// Only the first trade is read, so any further entries have no effect here; an empty list
		// makes get(0) throw.
		FaTradeDtl trade = trades.get(0);
		FaConfig config = super.getFaConfig();
		FaAssetKindMst assetKind = super.getAssetKind(trade);
		String keyCurrencyCode = BizUtil.getBaseCurrency(trade.getKAI_CODE());
		FaControll faControl = super.getFaControll(trade.getKAI_CODE());

		// 振替伝票作成
		TransferSlip slip = (TransferSlip) super.getDefaultSlip(trade);

		SlipDetail detail = new SlipDetail();

		// 貸借区分 = 借
		detail.setDcKbn(AccountConst.DEBIT);

		// 固定資産勘定科目を取得
		KmkMst kosKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getKOS_KMK_CODE(), assetKind
			.getKOS_HKM_CODE(), assetKind.getKOS_UKM_CODE());

		// A null account means the asset kind has no fixed-asset account configured, so no slip is
		// built and W00001 names the asset kind code.
		if (kosKmk == null) {
			throw new TException("W00001", new Object[] {
					"資産種類" + assetKind.getASSETKIND_CODE() + "の固定資産勘定科目コードが設定されていません。" });
		}

		detail.setKmks(kosKmk);

		detail.setDepCode(trade.getDEP_CODE());
		detail.setDepName(trade.getDEP_NAME_S());

		// 金額 = 取得価額の絶対値
		detail.setKin(trade.getINC_SYUTOKU_COST().abs());

		// 内貨 = 取得価額の絶対値
		detail.setInKin(trade.getINC_SYUTOKU_COST().abs());

		// 消費税区分・消費税コード・消費税額・内貨消費税額の取り込み
		detail.setZeiKbn(trade.getSYUTOKU_ZEI_KBN());
		detail.setZeiCode(trade.getSYUTOKU_ZEI_CODE());
		// Tax amounts are made absolute like the cost, so a negative acquisition still yields
		// positive line amounts; the reversal comes from setCancelJournal at the end.
		detail.setZeiKin(trade.getSYUTOKU_ZEI_KIN().abs());
		detail.setInZeiKin(trade.getSYUTOKU_ZEI_KIN().abs());

		// 行摘要コード = 取引の摘要コード
		detail.setGyoTekCode(trade.getTEK_CODE());

		// 行摘要 = 取引の摘要
		detail.setGyoTek(trade.getTEK());

		// 管理項目 == 取引の管理項目、勘定科目マスターで項目の設定が無い場合は未設定
		super.setTri(kosKmk, trade, detail);
		super.setKnr(kosKmk, config, trade, detail);

		// 通貨コード = 会社の基軸通貨
		detail.setCurCode(keyCurrencyCode);

		// 換算レート = 1.0
		detail.setCurRate(new BigDecimal("1.0"));

		// 発生日 == 取引の発生日
		if (kosKmk.getPreferredItem().isHasDate()) {
			detail.setHasDate(trade.getTRANSACT_DATE());
		}

		slip.addDetail(detail);

		// 貸方明細作成
		detail = new SlipDetail();

		// 貸借区分 = 貸
		detail.setDcKbn(AccountConst.CREDIT);

		// 取得仮払金の勘定科目を取得
		KmkMst kariKmk = super.getKmk(assetKind.getKAI_CODE(), assetKind.getKARI_KMK_CODE(), assetKind
			.getKARI_HKM_CODE(), assetKind.getKARI_UKM_CODE());

		if (kariKmk == null) {
			throw new TException("W00001", new Object[] {
					"資産種類" + assetKind.getASSETKIND_CODE() + "の仮払勘定科目コードが設定されていません。" });
		}

		// The credit amount below adds tax before taking abs(): cost 100000 with tax 10000 gives
		// 110000, and cost -100000 with tax -10000 also gives 110000, while the debit line shows
		// 100000 with 10000 as its tax amount.
		detail.setKmks(kariKmk);

		detail.setDepCode(trade.getDEP_CODE());
		detail.setDepName(trade.getDEP_NAME_S());

		// 金額 = 取得価額＋取得税額の絶対値
		detail.setKin(trade.getINC_SYUTOKU_COST().add(trade.getSYUTOKU_ZEI_KIN()).abs());

		// 内貨 = 取得価額＋取得税額の絶対値
		detail.setInKin(trade.getINC_SYUTOKU_COST().add(trade.getSYUTOKU_ZEI_KIN()).abs());

		// 行摘要コード = 取引の摘要コード
		detail.setGyoTekCode(trade.getTEK_CODE());

		// 行摘要 = 取引の摘要
		detail.setGyoTek(trade.getTEK());

		// 管理項目 == 取引の管理項目、勘定科目マスターで項目の設定が無い場合は未設定
		super.setTri(kariKmk, trade, detail);
		super.setKnr(kariKmk, config, trade, detail);

		// 通貨コード = 会社の基軸通貨
		detail.setCurCode(keyCurrencyCode);

		// 換算レート = 1.0
		detail.setCurRate(new BigDecimal("1.0"));

		// 消費税区分 = 勘定科目マスターの設定で変更
		detail.setZeiKbn(AccountConst.ZEI_KBN_NONE);

		// Tax class stays none on this line; the tax code is filled from the company control only
		// when the account is flagged, and the purchase flag is checked first, so it wins if both
		// are set.
		if (kariKmk.getPreferredItem().isSirZei()) {
			// 仕入税額コード == 自社マスターの仕入税額コード
			detail.setZeiCode(faControl.getBUY_ZEI_CODE());

		} else if (kariKmk.getPreferredItem().isUriZei()) {
			// 売上税額コード == 自社マスターの売上税額コード
			detail.setZeiCode(faControl.getSELL_ZEI_CODE());
		}

		// 発生日 == 取引の発生日
		if (kariKmk.getPreferredItem().isHasDate()) {
			detail.setHasDate(trade.getTRANSACT_DATE());
		}

		slip.addDetail(detail);

		// 消費税仕訳の追加、取得価額がマイナスの場合は取消仕訳にする
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The SlipManager is looked up from the singleton S2 container, which must already be
		// initialised.
		SlipManager sm = (SlipManager) container.getComponent(SlipManager.class);
		// Tax lines are added before the sign check, so the cancel step runs on a slip that
		// already holds them.
		sm.addTaxJournal(slip);

		// A zero cost is not below zero, so it stays a normal journal.
		if (trade.getINC_SYUTOKU_COST().compareTo(BigDecimal.ZERO) < 0) {
			sm.setCancelJournal(slip);
		}

		return slip;
	}

}
