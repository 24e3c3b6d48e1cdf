package jp.co.zaltefen.trans.agency.hb.logic.info;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.agency.hb.dao.HB_PURP_MSTDao;
import jp.co.zaltefen.trans.agency.hb.entity.HB_PURP_MST;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 入港 処理目的
 *
 */
public class EnteringPortPurposeLogicImpl extends InformationImpl {

	// 入港の処理目的のDAO
	private HB_PURP_MSTDao hbPurpMstDao;

	// 入港の処理目的のエンティティ
	private HB_PURP_MST entity;

	/**
	 * コンストラクタ
	 *
	 * @param hbPurpMstDao
	 */
	public EnteringPortPurposeLogicImpl(HB_PURP_MSTDao hbPurpMstDao) {
		this.hbPurpMstDao = hbPurpMstDao;
	}

	/**
	 * エンティティをセットする
	 *
	 * @param entity
	 */
	public void setEntity(HB_PURP_MST entity) {
		this.entity = entity;
	}

	/**
	 * 入港の処理目的を取得する。
	 *
	 * @param map パラメタMap
	 * @return List
	 * @see jp.co.zaltefen.trans.agency.hb.logic.info.InformationImpl#find(java.util.Map)
	 */
	@Override
	public List<Object> find(Map map) {
		String strKaiCode = (String) map.get("strKaiCode"); // 会社コード
		// find reads "PpKbn", while delete reads "strPpKbn". A missing value becomes "", which
		// lists every purpose for the company.
		String strPpKbn = Util.avoidNullNT(map.get("PpKbn")); // 処理目的

		if (strPpKbn.equals(""))
			return hbPurpMstDao.getHB_PURP_MSTByKaiCode(strKaiCode);

		else
			return hbPurpMstDao.getHB_PURP_MSTByKaicodePpkbn(strKaiCode, strPpKbn);
	}

	/**
	 * データを追加する
	 *
	 * @param map パラメタMap
	 */
	@Override
	protected void insertImpl(Map map) {
		// DBに追加する前にキーをチェックで行っているので
		// ここではその処理を省略
		HB_PURP_MST hbPurpMst = (HB_PURP_MST) map.get("key"); // データをセット
		// INP_DATE is stamped only on insert; updateImpl refreshes UPD_DATE and keeps the stored
		// INP_DATE.
		hbPurpMst.setINP_DATE(Util.getCurrentDate());
		hbPurpMst.setUPD_DATE(Util.getCurrentDate());

		hbPurpMstDao.insert(hbPurpMst); // データを追加する
	}

	/**
	 * データを更新する
	 *
	 * @param map パラメタMap
	 */
	@Override
	protected void updateImpl(Map map) {
		// DBに更新する前にキーをチェックで行っているので
		// ここではその処理を省略
		HB_PURP_MST hbPurpMst = (HB_PURP_MST) map.get("key"); // データをセット
		hbPurpMst.setUPD_DATE(Util.getCurrentDate());

		hbPurpMstDao.update(hbPurpMst); // データを更新する
	}

	/**
	 * 入港の処理目的を削除する
	 *
	 * @param map パラメタMap
	 */
	public void delete(Map map) {

		// 削除条件
		String strKaiCode = (String) map.get("strKaiCode"); // 会社コード
		String strPpKbn = (String) map.get("strPpKbn"); // 処理目的

		// Uses the entity the container injects by setEntity.
		// Only the two key fields are overwritten.
		entity.setKAI_CODE(strKaiCode); // セット
		entity.setPP_KBN(strPpKbn);
		hbPurpMstDao.delete(entity); // エンティティをセットしデータを削除する
	}

	/**
	 * 入力のコードの実在性をチェックする。
	 *
	 * @param bFlg 読取
	 * @param map パラメタMap
	 * @return result 処理結果メッセージ
	 * @throws TException
	 */
	@Override
	protected String checkPrimaryCode(boolean bFlg, Map map) throws TException {
		HB_PURP_MST hbPurpMst = (HB_PURP_MST) map.get("key"); // 画面情報
		String strKaiCode = hbPurpMst.getKAI_CODE(); // 会社コード
		String strPpKbn = hbPurpMst.getPP_KBN(); // 処理目的

		// 入力情報で抽出を行う
		List list = hbPurpMstDao.getHB_PURP_MSTByKaicodePpkbn(strKaiCode, strPpKbn);

		// false is an insert and must find no row (W00005). true is an update and must find one
		// (W00081). Both report the purpose code.
		if (!bFlg) {
			// 追加処理のチェック
			// データは存在しているの場合、エラーメッセージを表示する
			if (list.size() > 0)
				// 既にデータが存在する場合のエラーをスロー
				throw new TException("W00005", new Object[] { strPpKbn });
		} else {
			// 変更処理のチェック
			// データは存在していない場合、エラーメッセージを表示する
			if (list.size() <= 0)
				// 該当データがない場合エラーをスロー
				throw new TException("W00081", new Object[] { strPpKbn });
		}

		return null;
	}

	/**
	 * 入力のコードの実在性をチェックする
	 *
	 * @param kaiCode
	 * @param checkCode
	 * @return true:実在している場合
	 */
	public boolean checkCode(String kaiCode, String checkCode) {
		// true as soon as any row matches the company and purpose pair.
		List list = hbPurpMstDao.getHB_PURP_MSTByKaicodePpkbn(kaiCode, checkCode);
		if (list.size() > 0)
			return true;
		return false;
	}

}
