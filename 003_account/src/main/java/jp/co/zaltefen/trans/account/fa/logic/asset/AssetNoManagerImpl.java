/*
 * Works out the next asset number for a company, or the next sub number under one asset number, by
 * reading the highest existing record through AssetGetter and adding one. Each public method reads
 * a length setting from the company's FaControll record and takes the last number from the max
 * record. It passes both to getNewNo, which pads the result and hands it to StringUtil.rightBX.
 * Both public methods are synchronized, so on one instance the read-then-increment runs one call
 * at a time.
 */
package jp.co.zaltefen.trans.account.fa.logic.asset;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.common.util.StringUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 管理番号関連処理Impl
 */
public class AssetNoManagerImpl implements AssetNoManager {

	/**
	 * 会社コードに対する新管理番号を取得
	 * @param kaiCode
	 * @return 新管理番号
	 */
	public synchronized String getNewAssetNo(String kaiCode) {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 設定パラメータ取得
		FaControllInfoManager faControllManager = (FaControllInfoManager) container
				.getComponent(FaControllInfoManager.class);
		FaControll faControll = faControllManager.getFaControllInfo(kaiCode);
		// The full asset number uses the TRUEASSETNO_LEN setting, while the sub number below uses
		// ASSETNO_LEN.
		int keta = faControll.getTRUEASSETNO_LEN();

		// 管理番号取得
		AssetGetter getter = (AssetGetter) container.getComponent(AssetGetter.class);
		Fa fa = getter.getMaxNoFa(kaiCode);
		// With no existing record the counter starts from "0", so the first number issued is built
		// from 1.
		String lastNo = "0";
		if (fa != null && fa.getBase() != null) {
			lastNo = fa.getBase().getASSET_NO();
		}

		// 新番号
		return getNewNo(keta, lastNo);

	}

	/**
	 * 会社コード、管理番号に対する新サブ番号を取得
	 * @param kaiCode
	 * @param assetNo
	 * @return 新サブ番号
	 */
	public synchronized String getNewAssetNo(String kaiCode, String assetNo) {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 設定パラメータ取得
		FaControllInfoManager faControllManager = (FaControllInfoManager) container
				.getComponent(FaControllInfoManager.class);
		FaControll faControll = faControllManager.getFaControllInfo(kaiCode);
		int keta = faControll.getASSETNO_LEN();

		// 管理番号取得
		AssetGetter getter = (AssetGetter) container.getComponent(AssetGetter.class);
		Fa fa = getter.getMaxNoFa(kaiCode, assetNo);
		// Same start as above: a first sub number under an asset is built from 1.
		String lastNo = "0";
		if (fa != null && fa.getBase() != null) {
			lastNo = fa.getBase().getASSET_SUB_NO();
		}

		// 新番号
		return getNewNo(keta, lastNo);

	}

	/**
	 * 新番号作成
	 * @param keta 新管理番号の桁数
	 * @param lastNo 最後の番号
	 * @return 新番号作成
	 */
	private String getNewNo(int keta, String lastNo) {

		// lastNo must be a plain decimal string or the BigDecimal constructor throws
		// NumberFormatException. For example "41" becomes 42, the padded text is twenty zeros then
		// "42", and that goes to rightBX with keta.
		BigDecimal no = new BigDecimal(lastNo);
		no = no.add(new BigDecimal(1));
		String newNo = new StringBuilder().append("00000000000000000000").append(no.toString()).toString();
		newNo = StringUtil.rightBX(newNo, keta);

		return newNo;

	}
}
