/*
 * Builds one ItemUnionData by querying the three DAOs in a fixed order. Each lookup uses the codes
 * above it as its key, so the deeper levels depend on the earlier ones being given.
 */
package jp.co.zaltefen.trans.common.server.di;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.HKM_MSTDao;
import jp.co.zaltefen.trans.master.dao.KMK_MSTDao;
import jp.co.zaltefen.trans.master.dao.UKM_MSTDao;
import jp.co.zaltefen.trans.master.entity.ItemUnionData;

/**
 * マスタの情報を取得するロジック(コンポーネント名 "InformationLogic").
 */
public class InformationLogic {

	private KMK_MSTDao kmkDao;

	private HKM_MSTDao hkmDao;

	private UKM_MSTDao ukmDao;

	/**
	 * 科目・補助科目・内訳科目のマスタをまとめて取得する. コードのないものは null.
	 *
	 * @param compCode 会社コード
	 * @param kmkCode 科目コード
	 * @param hkmCode 補助科目コード
	 * @param ukmCode 内訳科目コード
	 * @return 科目・補助科目・内訳科目のマスタ
	 */
	public ItemUnionData getItemUnionData(String compCode, String kmkCode, String hkmCode, String ukmCode) {
		ItemUnionData data = new ItemUnionData();
		// Runs on every call, even when kmkCode is null or empty.
		data.setKMK_MST(kmkDao.getKMK_MSTByKaicodeKmkcode(compCode, kmkCode));
		if (!Util.isNullOrEmpty(hkmCode)) {
			data.setHKM_MST(hkmDao.getHKM_MSTByKaicodeKmkcodeHkmcode(compCode, kmkCode, hkmCode));
			// Nested inside the hkmCode check, so a ukmCode given without an hkmCode is ignored
			// and that slot stays unset.
			if (!Util.isNullOrEmpty(ukmCode)) {
				data.setUKM_MST(ukmDao.getUKM_MSTByKaicodeKmkcodeHkmcodeUkmcode(compCode, kmkCode, hkmCode, ukmCode));
			}
		}
		return data;
	}
}
