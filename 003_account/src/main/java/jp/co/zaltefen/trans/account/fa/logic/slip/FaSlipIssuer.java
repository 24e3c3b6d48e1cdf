/*
 * Base for fixed-asset slip issuers: a subclass implements getSlip and uses these helpers to look
 * up masters and fill rows. Every helper fetches its manager or DAO from the singleton S2
 * container on each call, and the class keeps no state of its own. getDefaultSlip builds the
 * header common to a slip, while setTri and setKnr copy the trade's supplier and management items
 * onto a row only when the account, and for management items the configuration, allow it.
 */
package jp.co.zaltefen.trans.account.fa.logic.slip;

import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.common.entity.SlipDetail;
import jp.co.zaltefen.trans.account.common.entity.TransferSlip;
import jp.co.zaltefen.trans.account.common.entity.TransferSlipHeader;
import jp.co.zaltefen.trans.account.common.util.AccountConst;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.account.fa.entity.FaConfig;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAssetKindInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaConfigManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.account.master.entity.KmkMst;
import jp.co.zaltefen.trans.account.master.logic.info.KmkInfoManager;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.DEN_SYU_MSTDao;
import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 固定資産仕訳伝票発行
 */
public abstract class FaSlipIssuer {

	/**
	 * 伝票取得
	 *
	 * @param trades
	 * @return 伝票
	 * @throws Exception
	 */
	public abstract Slip getSlip(List<FaTradeDtl> trades) throws Exception;

	/**
	 * 資産種類を取得。
	 *
	 * @param trade
	 * @return 資産種類マスタ
	 * @throws Exception
	 */
	protected FaAssetKindMst getAssetKind(FaTradeDtl trade) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaAssetKindInfoManager fakm = (FaAssetKindInfoManager) container
			.getComponent(FaAssetKindInfoManager.class);
		// The asset kind is found by the trade's company code and asset kind code.
		return fakm.getFaAssetKindInfo(trade.getKAI_CODE(), trade.getASSETKIND_CODE());
	}

	/**
	 * 科目情報を取得する
	 *
	 * @param kaiCode
	 * @param kmkCode
	 * @param hkmCode
	 * @param ukmCode
	 * @return 科目情報
	 */
	protected KmkMst getKmk(String kaiCode, String kmkCode, String hkmCode, String ukmCode) {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		KmkInfoManager km = (KmkInfoManager) container.getComponent(KmkInfoManager.class);
		// The result may be null; the sale issuer turns a null into TException W00001 for the row
		// concerned.
		return km.getKmk(kaiCode, kmkCode, hkmCode, ukmCode);

	}

	/**
	 * 伝票の共通情報のセット。
	 *
	 * @param trade
	 * @return 伝票
	 */
	public Slip getDefaultSlip(FaTradeDtl trade) {
		TransferSlip slip = new TransferSlip();
		TransferSlipHeader header = (TransferSlipHeader) slip.getHeader();

		header.setKaiCode(trade.getKAI_CODE());
		header.setKaiName(trade.getKAI_NAME());
		header.setDenDate(trade.getTRANSACT_DATE());
		// Example: asset number 100 and sub number 2 give the slip number "(仮)1002" with no
		// separator, while the reference number below keeps one, giving "100-2".
		header.setDenNo("(仮)" + trade.getASSET_NO() + trade.getASSET_SUB_NO());
		header.setTekCode(trade.getTEK_CODE());
		header.setTek(trade.getTEK());
		header.setSeiNo(trade.getASSET_NO() + "-" + trade.getASSET_SUB_NO());

		// データ区分＝13
		header.setDataKbn("13");

		header.setUpdKbn(AccountConst.UPD_KBN_ENTRY);
		header.setSysKbn("FA");

		// 伝票種類を取得する
		S2Container container = SingletonS2ContainerFactory.getContainer();
		DEN_SYU_MSTDao denSyuDao = (DEN_SYU_MSTDao) container.getComponent(DEN_SYU_MSTDao.class);
		// The slip type code is always the fixed FA code; only its name comes from the master for
		// the trade's company.
		DEN_SYU_MST denSyuMst = denSyuDao.getDEN_SYU_MSTByKaicodeDensyucode(trade.getKAI_CODE(),
			FaConst.FA_DEN_SYU_CODE);

		header.setDenSyuCode(FaConst.FA_DEN_SYU_CODE);
		header.setDenSyuName(denSyuMst.getDEN_SYU_NAME());

		return slip;
	}

	/**
	 * 償却時、固定科目と累計科目の科目コードが同じかどうかチェックする
	 *
	 * @param assetKind
	 * @return 同じ場合true、違う場合false
	 */
	public static boolean isDirectDepreciationJournal(FaAssetKindMst assetKind) {
		// Returns true only when all three code parts of the asset account equal those of the
		// accumulated depreciation account, with both sides passed through Util.avoidNull alike.
		// The sale issuer then credits book value and skips the accumulated and impairment rows.
		if (Util.avoidNull(assetKind.getKOS_KMK_CODE()).equals(
			Util.avoidNull(assetKind.getSYOU_KMK_CODE()))
			&& Util.avoidNull(assetKind.getKOS_HKM_CODE()).equals(
				Util.avoidNull(assetKind.getSYOU_HKM_CODE())
			)
			&& Util.avoidNull(assetKind.getKOS_UKM_CODE()).equals(
				Util.avoidNull(assetKind.getSYOU_UKM_CODE())
			)) {
			return true;
		}

		return false;
	}

	/**
	 * 固定資産コントロール情報を取得する。
	 *
	 * @param kaiCode
	 * @return 資産コントロール情報
	 */
	public FaControll getFaControll(String kaiCode) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaControllInfoManager fm = (FaControllInfoManager) container
			.getComponent(FaControllInfoManager.class);
		return fm.getFaControllInfo(kaiCode);
	}

	/**
	 * 固定資産設定マスタ情報を取得する。
	 *
	 * @return 固定資産設定マスタ
	 */
	public FaConfig getFaConfig() {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaConfigManager fm = (FaConfigManager) container.getComponent(FaConfigManager.class);
		return fm.getFaConfig();
	}

	/**
	 * 取引先をセット
	 *
	 * @param kmk
	 * @param trade
	 * @param detail
	 */
	public void setTri(KmkMst kmk, FaTradeDtl trade, SlipDetail detail) {

		// Any nonzero flag on the account copies the purchase supplier's code and name onto the
		// row.
		if (kmk.getPreferredItem().getTRI_CODE_FLG() != 0) {

			// 取引先コード、取引先名は仕入先
			detail.setTriCode(trade.getBUY_TRI_CODE());
			detail.setTriName(trade.getBUY_TRI_NAME());
		}
	}

	/**
	 * set管理
	 *
	 * @param kmk
	 * @param config
	 * @param trade
	 * @param detail
	 */
	public void setKnr(KmkMst kmk, FaConfig config, FaTradeDtl trade, SlipDetail detail) {
		// Each of the three management items is copied only when the account's flag is exactly 1
		// and the configuration links that item to slip entry; any other flag value, or a missing
		// link, leaves the row's item unset.
		if (1 == kmk.getPreferredItem().getKNR_FLG_1()
			&& config.isSlipManagement1Link()) {
			// 科目の管理１フラグが1で、伝票入力の「管理１」リンクありの場合、登録する。
			detail.setKnr1Code(trade.getKNR_CODE_1());
			detail.setKnr1Name(trade.getKNR_NAME_1());
		}
		if (1 == kmk.getPreferredItem().getKNR_FLG_2()
			&& config.isSlipManagement2Link()) {
			// 科目の管理２フラグが1で、伝票入力の「管理２」リンクありの場合、登録する。
			detail.setKnr2Code(trade.getKNR_CODE_2());
			detail.setKnr2Name(trade.getKNR_NAME_2());
		}
		if (1 == kmk.getPreferredItem().getKNR_FLG_3()
			&& config.isSlipManagement3Link()) {
			// 科目の管理３フラグが1で、伝票入力の「管理３」リンクありの場合、登録する。
			detail.setKnr3Code(trade.getKNR_CODE_3());
			detail.setKnr3Name(trade.getKNR_NAME_3());
		}
	}
}
