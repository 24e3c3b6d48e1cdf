package jp.co.zaltefen.trans.agency.hb.logic.info;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.agency.hb.dao.AgencyAccountDao;
import jp.co.zaltefen.trans.agency.hb.dao.CommonSearchDao;
import jp.co.zaltefen.trans.agency.hb.dao.HB_AC_MSTDao;
import jp.co.zaltefen.trans.agency.hb.dao.ItemDao;
import jp.co.zaltefen.trans.agency.hb.entity.HB_AC_MST;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 代理店関連情報の設定(2)
 *
 */
public class AgencyAccountLogicImpl extends InformationImpl {

	// 代理店関連情報の設定(2)のDAO
	private HB_AC_MSTDao hbAcMstDao;

	// 科目情報のDAO
	private ItemDao itemDao;

	// 共通のDAO
	private CommonSearchDao comDao;

	/**
	 * Backs find only; every write goes through hbAcMstDao.
	 */
	private AgencyAccountDao agencyDao;

	// 代理店関連情報の設定(2)のエンティティー
	private HB_AC_MST entity;

	// ""
	private static final String EMPTY = "";

	/**
	 * コンストラクタ
	 *
	 * @param hbAcMstDao
	 * @param agencyDao
	 * @param itemDao
	 * @param comDao
	 */
	public AgencyAccountLogicImpl(HB_AC_MSTDao hbAcMstDao, AgencyAccountDao agencyDao, ItemDao itemDao,
			CommonSearchDao comDao) {
		this.hbAcMstDao = hbAcMstDao;
		this.itemDao = itemDao;
		this.agencyDao = agencyDao;
		this.comDao = comDao;
	}

	/**
	 * エンティティをセットする。
	 *
	 * @param entity
	 */
	public void setEntity(HB_AC_MST entity) {
		// delete fills in the key on this shared instance, which the container injects here
		// when it creates the logic.
		this.entity = entity;
	}

	/**
	 * 代理店関連情報の設定(2)の情報を取得
	 *
	 * @param map パラメタmap
	 * @return 結果
	 */
	public List<Object> find(Map map) {
		// These keys differ from those delete reads ("strAcCode"); callers must use the matching
		// names.
		String strKaiCode = (String) map.get("strKaiCode"); // 会社コード
		String strBeginCode = (String) map.get("strBeginCode"); // 科目CODE開始
		String strEndCode = (String) map.get("strEndCode"); // 科目CODE終了

		// 代理店関連情報の設定(2)
		return agencyDao.getAgencyInfo(strKaiCode, strBeginCode, strEndCode);
	}

	/**
	 * 追加処理
	 *
	 * @param map パラメタmap
	 */
	@Override
	protected void insertImpl(Map map) {
		HB_AC_MST hbAcMst = (HB_AC_MST) map.get("key"); // 代理店関連情報の設定(2)
		// INP_DATE is stamped only here; updateImpl leaves the stored value alone and refreshes
		// UPD_DATE only.
		hbAcMst.setINP_DATE(Util.getCurrentDate());
		hbAcMst.setUPD_DATE(Util.getCurrentDate());
		// 追加
		hbAcMstDao.insert(hbAcMst);
	}

	/**
	 * 変更処理
	 *
	 * @param map パラメタmap
	 */
	@Override
	protected void updateImpl(Map map) {
		HB_AC_MST hbAcMst = (HB_AC_MST) map.get("key"); // 代理店関連情報の設定(2)
		hbAcMst.setUPD_DATE(Util.getCurrentDate());
		hbAcMstDao.update(hbAcMst); // 変更

	}

	/**
	 * 代理店関連情報の設定(2)のデータを削除する
	 *
	 * @param map パラメタmap
	 */
	public void delete(Map map) {
		String strKaiCode = (String) map.get("strKaiCode"); // 会社コード
		String strAcCode = (String) map.get("strAcCode"); // 科目CODE

		// 代理店関連情報の設定(2)
		entity.setKAI_CODE(strKaiCode);
		// Only the two key fields are overwritten; the rest of the shared entity keeps whatever it
		// held before.
		entity.setAC_CODE(strAcCode);
		// 削除
		hbAcMstDao.delete(entity);
	}

	/**
	 * 入力のコードの実在性をチェックする
	 *
	 * @param bFlg 読取
	 * @param map パラメタmap
	 * @return 結果
	 * @throws TException
	 */
	@Override
	protected String checkPrimaryCode(boolean bFlg, Map map) throws TException {
		HB_AC_MST hbAcMst = (HB_AC_MST) map.get("key"); // 代理店関連情報の設定(2)
		String strKaiCode = hbAcMst.getKAI_CODE(); // 会社コード
		String strAcCode = hbAcMst.getAC_CODE(); // 科目CODE
		String err;

		// 代理店関連情報の設定(2)
		err = DbCheck(hbAcMst);
		// A reference-code failure comes back as a "Field'code" string, not an exception. The
		// facade splits it on the apostrophe to report the code, so the existence lookup below is
		// skipped.
		if (!"".equals(Util.avoidNull(err))) {
			return err;
		}

		// 代理店関連情報の設定(2)
		List list = hbAcMstDao.getHbAcMSTByKaiCodeAcCode(strKaiCode, strAcCode);

		// false means an insert, which must not find an existing row (W00005). true means an
		// update, which must find one (W00081).
		if (!bFlg) {
			// 追加処理のチェック
			// データは存在しているの場合、エラーメッセージを表示する
			if (list.size() > 0)
				throw new TException("W00005", new Object[] { strAcCode });
		} else {
			// 変更処理のチェック
			// データは存在していない場合、エラーメッセージを表示する
			if (list.size() <= 0)
				throw new TException("W00081", new Object[] { strAcCode });
		}
		return null;

	}

	/**
	 * 入力のコードの実在性をチェックする
	 *
	 * @param dto 代理店関連情報の設定(2)
	 * @return 結果
	 */

	private String DbCheck(HB_AC_MST dto) {

		String err = EMPTY;
		List list;

		// 代理店関連情報の設定(2)
		list = itemDao.getNameByKmkCodeByCondition(dto.getKAI_CODE(), dto.getKMK_CODE(), EMPTY, EMPTY, EMPTY);
		// The lookup runs even for an empty code, but its result counts only when a code was
		// entered. A null code is not equal to "", so it is still checked.
		if (!EMPTY.equals(dto.getKMK_CODE())) {
			if (list.size() == 0) {
				err = "KmkCode'" + dto.getKMK_CODE();

				return err;
			}
		}

		// 代理店関連情報の設定(2)
		list = itemDao.getNameByHkmCodeByCondition(dto.getKAI_CODE(), dto.getHKM_CODE(), dto.getKMK_CODE(), EMPTY,
				EMPTY, EMPTY);
		if (!EMPTY.equals(dto.getHKM_CODE())) {
			if (list.size() == 0) {
				err = "HkmCode'" + dto.getHKM_CODE();
				return err;
			}
		}

		// 代理店関連情報の設定(2)
		list = comDao.getNameByUkmCodeByCondition(dto.getKAI_CODE(), dto.getKMK_CODE(), dto.getHKM_CODE(), EMPTY,
				EMPTY, EMPTY, EMPTY, EMPTY, EMPTY, dto.getUKM_CODE());
		if (!EMPTY.equals(dto.getUKM_CODE())) {
			if (list.size() == 0) {
				err = "UkmCode'" + dto.getUKM_CODE();

				return err;
			}
		}

		// null means every entered code exists.
		return null;
	}

	/**
	 * 入力のコードの実在性をチェックする
	 *
	 * @param kaiCode
	 * @param checkCode
	 * @return true:実在しているの場合、false:実在していない場合
	 */
	public boolean checkCode(String kaiCode, String checkCode) {
		List list = hbAcMstDao.getHbAcMSTByKaiCodeAcCode(kaiCode, checkCode);
		if (list.size() > 0)
			return true;
		return false;
	}

}
