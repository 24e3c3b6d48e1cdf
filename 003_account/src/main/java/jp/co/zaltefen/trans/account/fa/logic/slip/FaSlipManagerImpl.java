/*
 * Builds and registers fixed-asset slips using common slip components fetched from the Seasar
 * singleton container. getSlip picks an issuer from the trade details, stamps the issuing user
 * and, if the slip type master asks for it, runs provisional approval. entrySlip then registers
 * that slip and records it against the same trade details. setUserInfo and setProgramId fill
 * shared fields that both steps read, so they must be called first. isDeprIssueEnableDate decides,
 * from the company's depreciation journal setting, whether a fiscal month gets depreciation
 * entries.
 */
package jp.co.zaltefen.trans.account.fa.logic.slip;

import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.common.logic.slip.SlipApprove;
import jp.co.zaltefen.trans.account.common.logic.slip.SlipEntry;
import jp.co.zaltefen.trans.account.common.logic.slip.SlipManager;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.logic.asset.TradeManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.DEN_SYU_MSTDao;
import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産伝票のBeanを作成する
 */
public class FaSlipManagerImpl implements FaSlipManager {

	/** ユーザ情報 */
	protected TUserInfo userInfo = null;

	/** プログラムID */
	protected String programId = null;

	/**
	 * 
	 * @see jp.co.zaltefen.trans.account.fa.logic.slip.FaSlipManager#getSlip(java.util.List)
	 */
	public Slip getSlip(List<FaTradeDtl> trade) throws Exception {

		// Only the first detail's TRANSACT_KBN selects the issuer for the whole list, and an empty
		// list throws IndexOutOfBoundsException.
		FaSlipIssuer issuer = FaSlipIssuerFactory.getSlipIssuer(trade.get(0).getTRANSACT_KBN());
		Slip slip = issuer.getSlip(trade);
		slip.setIssuerInfo(userInfo);

		// 入力伝票時に自動で仮承認をする場合
		S2Container container = SingletonS2ContainerFactory.getContainer();
		DEN_SYU_MSTDao denSyuMstDao = (DEN_SYU_MSTDao) container.getComponent(DEN_SYU_MSTDao.class);
		DEN_SYU_MST denSyuMst = denSyuMstDao.getDEN_SYU_MSTByKaicodeDensyucode(slip.getHeader().getKaiCode(), slip
			.getHeader().getDenSyuCode());
		// The slip type master is looked up by the header's company and slip type codes. When
		// SWK_IN_KBN is 1, the slip is provisionally approved on input and the slip returned by
		// approveSlip replaces the original.
		if (denSyuMst.getSWK_IN_KBN() == 1) {
			SlipApprove sa = (SlipApprove) container.getComponent(SlipApprove.class);
			slip = sa.approveSlip(slip, userInfo);
		}

		return slip;
	}

	public void entrySlip(List<FaTradeDtl> trade, Slip slip) throws Exception {
		// 伝票登録
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// Both the slip manager and the trade manager take the user code from userInfo, so a null
		// userInfo fails here.
		SlipManager sm = (SlipManager) container.getComponent(SlipManager.class);
		sm.setProgramId(programId);
		sm.setUserId(userInfo.getUserCode());
		// プロパティからSlipEntryを取得する
		sm.setSlipEntry(getSlipEntryClass());
		// The slip is registered before TradeManager.setSlip is called, and that call receives the
		// same slip object.
		sm.entrySlip(slip);

		// 取引表登録
		TradeManager tm = (TradeManager) container.getComponent(TradeManager.class);
		tm.setUserId(userInfo.getUserCode());
		tm.setProgramId(programId);
		tm.setSlip(trade, slip);
	}

	public boolean isDeprIssueEnableDate(Date date, String kaiCode) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaControllInfoManager fcm = (FaControllInfoManager) container
			.getComponent(FaControllInfoManager.class);
		FaControll faControll = fcm.getFaControllInfo(kaiCode);

		// DEPRJOURNAL 0 never allows entries, 1 allows only fiscal month 12, 2 allows months 6 and
		// 12, and 3 allows months 3, 6, 9 and 12. Any other value falls through to true for every
		// month. For example, setting 2 with month 9 returns false, while setting 3 with month 9
		// returns true.
		int tukido = BizUtil.getFiscalMonth(date, kaiCode);

		// 償却仕訳区分に応じて仕訳対象の月度かを判定
		if (faControll.getDEPRJOURNAL() == 0) {
			 return false;
		} else if (1 == faControll.getDEPRJOURNAL() && tukido != 12) {
			return false;
		} else if (2 == faControll.getDEPRJOURNAL() && tukido != 6
			&& tukido != 12) {
			return false;

		} else if (3 == faControll.getDEPRJOURNAL() && tukido != 3
			&& tukido != 6 && tukido != 9 && tukido != 12) {
			return false;
		}

		return true;
	}

	public void setUserInfo(TUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public void setProgramId(String programId) {
		this.programId = programId;
	}

	/**
	 * プロパティ内の伝票クラスを取得する
	 * @return SlipEntry
	 * @throws Exception
	 */
	protected SlipEntry getSlipEntryClass() throws Exception {
		SlipEntry slipEntry = null;

		// The key is read from the fa bundle. A missing key makes getString throw
		// MissingResourceException, and an empty value leaves the result null.
		ResourceBundle bundle = ResourceBundle.getBundle("fa");
		String className = Util.avoidNull(bundle.getString("trans.slip.entryclass.name"));

		if (!Util.isNullOrEmpty(className)) {
			// The named class needs an accessible no-argument constructor and must implement
			// SlipEntry; otherwise newInstance or the cast throws.
			Class cls = Class.forName(className);
			slipEntry = (SlipEntry) cls.newInstance();
		}

		return slipEntry;
	}
}
