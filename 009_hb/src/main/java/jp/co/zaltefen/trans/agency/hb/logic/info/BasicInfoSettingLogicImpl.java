/*
 * Keeps one basic-settings row per company code. find reads it through basicInfoDao by company
 * code. insertImpl works as an upsert: it inserts when no row exists for the company code and
 * updates otherwise, which is why updateImpl and delete have empty bodies. checkPrimaryCode hands
 * the entity to DbCheck. DbCheck looks up each payment, comparison, payable-advance and
 * receivable-advance code: first the account codes, then the sub-account codes, then the
 * management codes. It returns "FIELD'code" for the first code that is not found, or null when
 * every check passes; InformationFacadeImpl.update splits that string on the apostrophe.
 */
package jp.co.zaltefen.trans.agency.hb.logic.info;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.agency.hb.dao.BasicInfoSettingDao;
import jp.co.zaltefen.trans.agency.hb.dao.CommonSearchDao;
import jp.co.zaltefen.trans.agency.hb.dao.HB_PUBLIC_MSTDao;
import jp.co.zaltefen.trans.agency.hb.dao.ItemDao;
import jp.co.zaltefen.trans.agency.hb.entity.HB_PUBLIC_MST;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 基本情報の設定
 *
 */
public class BasicInfoSettingLogicImpl extends InformationImpl {

	// 基本情報の設定のDAO
	private HB_PUBLIC_MSTDao hbPublicDao;

	// 科目情報のDAO
	private ItemDao itemDao;

	// 共通のDAO
	private CommonSearchDao comDao;

	/**
	 * Only find uses this DAO; the insert path reads and writes through hbPublicDao.
	 */
	private BasicInfoSettingDao basicInfoDao;

	// ""
	private static final String EMPTY = "";

	/**
	 * コンストラクタ
	 *
	 * @param hbPublicDao
	 * @param basicInfoDao
	 * @param itemDao
	 * @param comDao
	 */
	public BasicInfoSettingLogicImpl(HB_PUBLIC_MSTDao hbPublicDao, BasicInfoSettingDao basicInfoDao, ItemDao itemDao,
			CommonSearchDao comDao) {
		// The DAO parameters are listed in a different order from the fields; each one is assigned
		// by name, so reordering the parameters needs no change here.
		this.hbPublicDao = hbPublicDao;
		this.basicInfoDao = basicInfoDao;
		this.itemDao = itemDao;
		this.comDao = comDao;
	}

	/**
	 * 基本情報の設定の情報を取得
	 *
	 * @param map パラメタmap
	 * @return 結果
	 */
	public List<Object> find(Map map) {
		String strKaiCode = (String) map.get("strKaiCode"); // 会社コード

		// 基本情報の設定の取得
		return basicInfoDao.getBasicInfoSetting(strKaiCode);
	}

	/**
	 * 追加処理
	 *
	 * @param map パラメタmap
	 */
	@Override
	protected void insertImpl(Map map) {
		// The "key" entry must hold an HB_PUBLIC_MST, or the cast throws ClassCastException.
		HB_PUBLIC_MST hbPublicMst = (HB_PUBLIC_MST) map.get("key"); // 基本情報の設定

		// 取得したデータの「会社コード」による、存在性のチェックを実施
		// => NG の場合、該当データは無かった事になるので 追加
		// => OK の場合、該当データは存在していたので 変更
		List list = hbPublicDao.getHB_PUBLIC_MSTByKaiCode(hbPublicMst.getKAI_CODE());
		// An empty result means the company has no row yet. Example: for a company code with no
		// row, the method stamps both dates and inserts; once a row exists, only UPD_DATE is
		// stamped and the row is updated.
		if (list.size() == 0) {
			hbPublicMst.setINP_DATE(Util.getCurrentDate());
			hbPublicMst.setUPD_DATE(Util.getCurrentDate());

			// 追加
			hbPublicDao.insert(hbPublicMst);
		} else {
			// INP_DATE is not touched on this path, so the update writes whatever INP_DATE the
			// caller's entity carries.
			hbPublicMst.setUPD_DATE(Util.getCurrentDate());
			// 変更
			hbPublicDao.update(hbPublicMst);
		}
	}

	/**
	 * 変更処理
	 *
	 * @param map パラメタmap
	 */
	@Override
	protected void updateImpl(Map map) {
		// 追加処理で判断しているので、記述無し
	}

	/**
	 * 基本情報の設定のデータを削除する
	 *
	 * @param map パラメタmap
	 */
	public void delete(Map map) {
		// 処理無し
		return;
	}

	/**
	 * 入力のコードの実在性をチェックする
	 *
	 * @param bFlg 読取
	 * @param map パラメタmap
	 * @return 結果
	 */
	@Override
	protected String checkPrimaryCode(boolean bFlg, Map map) {

		// The same "key" entity that insertImpl later writes is validated here.
		HB_PUBLIC_MST hbPublicMst = (HB_PUBLIC_MST) map.get("key"); // 基本情報の設定
		String err;

		// 基本情報の設定
		err = DbCheck(hbPublicMst);
		// null means every code was found; otherwise the "FIELD'code" text from DbCheck is
		// returned unchanged.
		return err;

	}

	/**
	 * 入力のコードの実在性をチェックする
	 *
	 * @param dto 基本情報の設定
	 * @return 結果
	 */
	private String DbCheck(HB_PUBLIC_MST dto) {
		// Each lookup runs before its empty test, so a blank code still costs one query, but the
		// result is ignored.
		List list;

		// 支払科目
		list = itemDao.getNameByKmkCodeByCondition(dto.getKAI_CODE(), dto.getPAY_KMK_CODE(), "0", EMPTY, EMPTY);
		// A null code is not equal to EMPTY, so it is checked like a filled one. If the lookup
		// finds nothing, the result is "PAY_KMK_CODE'null".
		if (!EMPTY.equals(dto.getPAY_KMK_CODE())) {
			if (list.size() == 0) {
				String err = EMPTY;
				err = "PAY_KMK_CODE'" + dto.getPAY_KMK_CODE();
				return err;
			}
		}

		// 対比値項目入力 | 対比科目
		list = itemDao.getNameByKmkCodeByCondition(dto.getKAI_CODE(), dto.getPRO_KMK_CODE(), EMPTY, "0", EMPTY);
		// Account checks differ only in which of the three trailing condition slots receives "0";
		// here it is the fourth slot, not the third as for the payment account.
		if (!EMPTY.equals(dto.getPRO_KMK_CODE()))
		{
			if (list.size() == 0) {
				String err = EMPTY;
				err = "PRO_KMK_CODE'" + dto.getPRO_KMK_CODE();
				return err;
			}
		}

		// 国内行：立替科目 (仕入)
		list = itemDao.getNameByKmkCodeByCondition(dto.getKAI_CODE(), dto.getDEC_AP_KMK_CODE(), "0", EMPTY, EMPTY);
		if (!EMPTY.equals(dto.getDEC_AP_KMK_CODE()))
		{
			if (list.size() == 0) {
				String err = EMPTY;
				err = "DEC_AP_KMK_CODE'" + dto.getDEC_AP_KMK_CODE();
				return err;
			}
		}

		// 債権：立替科目(売上)
		list = itemDao.getNameByKmkCodeByCondition(dto.getKAI_CODE(), dto.getDEC_AR_KMK_CODE(), EMPTY, EMPTY, "0");
		if (!EMPTY.equals(dto.getDEC_AR_KMK_CODE()))
		{
			if (list.size() == 0) {
				String err = EMPTY;
				err = "DEC_AR_KMK_CODE'" + dto.getDEC_AR_KMK_CODE();
				return err;
			}
		}

		// 支払科目 | 補助科目
		list = itemDao.getNameByHkmCodeByCondition(dto.getKAI_CODE(), dto.getPAY_HKM_CODE(), dto.getPAY_KMK_CODE(),
				EMPTY, EMPTY, EMPTY);
		// Each sub-account lookup passes its parent account code in its own argument slot: payment
		// in the third, comparison in the fourth, payable in the fifth and receivable in the
		// sixth.
		if (!EMPTY.equals(dto.getPAY_HKM_CODE())) {
			if (list.size() == 0) {
				String err = EMPTY;
				err = "PAY_HKM_CODE'" + dto.getPAY_HKM_CODE();
				return err;
			}
		}

		// 対比値項目入力 | 対比補助科目
		list = itemDao.getNameByHkmCodeByCondition(dto.getKAI_CODE(), dto.getPRO_HKM_CODE(), EMPTY, dto
				.getPRO_KMK_CODE(), EMPTY, EMPTY);
		if (!EMPTY.equals(dto.getPRO_HKM_CODE())) {
			if (list.size() == 0) {
				String err = EMPTY;
				err = "PRO_HKM_CODE'" + dto.getPRO_HKM_CODE();
				return err;
			}
		}

		// 国内行：立替補助科目
		list = itemDao.getNameByHkmCodeByCondition(dto.getKAI_CODE(), dto.getDEC_AP_HKM_CODE(), EMPTY, EMPTY, dto
				.getDEC_AP_KMK_CODE(), EMPTY);
		if (!EMPTY.equals(dto.getDEC_AP_HKM_CODE())) {
			if (list.size() == 0) {
				String err = EMPTY;
				err = "DEC_AP_HKM_CODE'" + dto.getDEC_AP_HKM_CODE();
				return err;
			}
		}

		// 債権：立替補助科目
		list = itemDao.getNameByHkmCodeByCondition(dto.getKAI_CODE(), dto.getDEC_AR_HKM_CODE(), EMPTY, EMPTY, EMPTY,
				dto.getDEC_AR_KMK_CODE());
		if (!EMPTY.equals(dto.getDEC_AR_HKM_CODE()))
		{
			if (list.size() == 0) {
				String err = EMPTY;
				err = "DEC_AR_HKM_CODE'" + dto.getDEC_AR_HKM_CODE();
				return err;
			}
		}

		// ***** 管理項目
		// 支払科目 | 補助科目 | 管理用科目
		list = comDao.getNameByUkmCode(dto.getKAI_CODE(), // 会社コード
				dto.getPAY_KMK_CODE(), // 科目CODE
				dto.getPAY_HKM_CODE(), // 補助科目CODE
				EMPTY,
				EMPTY,
				EMPTY,
				EMPTY,
				EMPTY,
				EMPTY,
				dto.getPAY_UKM_CODE(), // 管理用科目CODE
				EMPTY,
				EMPTY);
		// The payment management code uses getNameByUkmCode with twelve arguments; the three other
		// management checks use getNameByUkmCodeByCondition.
		if (!EMPTY.equals(dto.getPAY_UKM_CODE()))
		{
			if (list.size() == 0) {
				String err = EMPTY;
				err = "PAY_UKM_CODE'" + dto.getPAY_UKM_CODE();
				return err;
			}
		}

		// 対比値項目入力 | 対比管理用科目 | 対比管理用科目補助
		list = comDao.getNameByUkmCodeByCondition(dto.getKAI_CODE(), // 会社コード
				EMPTY,
				EMPTY,
				dto.getPRO_KMK_CODE(),
				dto.getPRO_HKM_CODE(),
				EMPTY,
				EMPTY,
				EMPTY,
				EMPTY,
				dto.getPRO_UKM_CODE());
		// The comparison account and sub-account fill the fourth and fifth slots; the payable and
		// receivable pairs that follow move two slots to the right each time.
		if (!EMPTY.equals(dto.getPRO_UKM_CODE()))
		{
			if (list.size() == 0) {
				String err = EMPTY;
				err = "PRO_UKM_CODE'" + dto.getPRO_UKM_CODE();
				return err;
			}
		}

		// 国内行：立替管理用科目 | 国内行：立替管理用科目補助
		list = comDao.getNameByUkmCodeByCondition(dto.getKAI_CODE(), // 会社コード
				EMPTY,
				EMPTY,
				EMPTY,
				EMPTY,
				dto.getDEC_AP_KMK_CODE(),
				dto.getDEC_AP_HKM_CODE(),
				EMPTY,
				EMPTY,
				dto.getDEC_AP_UKM_CODE());
		if (!EMPTY.equals(dto.getDEC_AP_UKM_CODE()))
		{
			if (list.size() == 0) {
				String err = EMPTY;
				err = "DEC_AP_UKM_CODE'" + dto.getDEC_AP_UKM_CODE();
				return err;
			}
		}

		// 債権：立替管理用科目 | 債権：立替管理用科目補助
		list = comDao.getNameByUkmCodeByCondition(dto.getKAI_CODE(), // 会社コード
				EMPTY,
				EMPTY,
				EMPTY,
				EMPTY,
				EMPTY,
				EMPTY,
				dto.getDEC_AR_KMK_CODE(),
				dto.getDEC_AR_HKM_CODE(),
				dto.getDEC_AR_UMK_CODE());
		// The error prefix is built from the same getter name, DEC_AR_UMK_CODE, that is used in
		// the check.
		if (!EMPTY.equals(dto.getDEC_AR_UMK_CODE()))
		{
			if (list.size() == 0) {
				String err = EMPTY;
				err = "DEC_AR_UMK_CODE'" + dto.getDEC_AR_UMK_CODE();
				return err;
			}
		}

		// This point is reached only when every code is either exactly EMPTY or was found by its
		// lookup.
		return null;
	}

}
