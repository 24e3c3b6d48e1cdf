package jp.co.zaltefen.trans.account.gl.logic.info.impl;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.KmkSumMstDao;
import jp.co.zaltefen.trans.account.gl.entity.KmkSumMst;
import jp.co.zaltefen.trans.account.gl.logic.info.ItemSummaryMasterLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.KMK_MSTDao;
import jp.co.zaltefen.trans.master.entity.KMK_MST;

/**
 * 科目集約マスター情報ロジック
 */
public class ItemSummaryMasterLogicImpl implements ItemSummaryMasterLogic {

	private KmkSumMstDao kmkSumMstDao_;

	/**
	 * The constructor does not set this field, so getKmkNameSDialog needs setKmkMstDao_ to have
	 * been called first.
	 */
	private KMK_MSTDao kmkMstDao_;

	private KmkSumMst kmkSumMst_;

	/**
	 * クラスパラメータを設定します
	 * 
	 * @param dao 科目集約マスター情報DAO
	 */
	public ItemSummaryMasterLogicImpl(KmkSumMstDao dao) {
		this.kmkSumMstDao_ = dao;
	}

	/**
	 * 科目集約マスター情報を設定します
	 * 
	 * @param KmkSumMst 科目集約マスター情報
	 */
	public void setKmkSumMst(KmkSumMst KmkSumMst) {
		this.kmkSumMst_ = KmkSumMst;
	}

	/**
	 * 科目マスタ情報DAOを設定します
	 * 
	 * @param KmkMstDao 科目マスタ情報DAO
	 */
	public void setKmkMstDao_(KMK_MSTDao KmkMstDao) {
		this.kmkMstDao_ = KmkMstDao;
	}

	/**
	 * 科目集約マスター情報の取得メソッド
	 * 
	 * @param kaiCode 会社コード
	 * @param sysCode 科目体系コード
	 * @param codeStart 科目コード（検索開始）
	 * @param codeEnd 科目コード（検索終了）
	 * @return 取得科目集約マスタ情報のListリスト
	 */
	public List getKmkSumMst(String kaiCode, String sysCode, String codeStart, String codeEnd) {

		return kmkSumMstDao_.getKmkSumMst(kaiCode, sysCode, codeStart, codeEnd);
	}

	/**
	 * 科目系名称（略名）の取得メソッド
	 * 
	 * @param kaiCode 会社コード
	 * @param sysCode 科目体系コード
	 * @return 科目系名称（略名）
	 */
	public KmkSumMst getKmtNameS(String kaiCode, String sysCode) {
		return kmkSumMstDao_.getKmtNameS(kaiCode, sysCode);
	}

	/**
	 * 科目名称（略名）の取得メソッド
	 * 
	 * @param kaiCode 会社コード
	 * @param kmkCode 科目コード
	 * @param sysCode 科目体系コード
	 * @return 科目名称（略名）
	 */
	public KmkSumMst getKmkNameS(String kaiCode, String kmkCode, String sysCode) {
		return kmkSumMstDao_.getKmkNameS(kaiCode, kmkCode, sysCode);
	}

	/**
	 * 科目名称の取得メソッド
	 * 
	 * @param kaiCode 会社コード
	 * @param kmkCode 科目コード
	 * @return 科目名称
	 */
	public KMK_MST getKmkNameSDialog(String kaiCode, String kmkCode) {
		return kmkMstDao_.getKMK_MSTByKaicodeKmkcode(kaiCode, kmkCode);
	}

	/**
	 * 科目集約マスター情報を1件取得します
	 * 
	 * @param kaiCode 会社コード
	 * @param sysCode 科目体系コード
	 * @param code 科目コード
	 * @return 科目集約マスター
	 */
	public KmkSumMst findByCode(String kaiCode, String sysCode, String code) {
		// The key is company, system code and item code, and insert and update check for an
		// existing row by that key.
		return kmkSumMstDao_.getKmkSumMstOne(kaiCode, sysCode, code);
	}

	/**
	 * The map-based finders always return null here; findByCode and the named finders are the
	 * lookups that return data.
	 */
	public List find(Map<String, String> conditions) {
		return null;
	}

	public Object findOne(Map<String, String> conditions) {
		return null;
	}

	public void insert(Object obj) throws TException {

		KmkSumMst bean = (KmkSumMst) obj;
		// KMT_CODE is passed as the system code argument.
		KmkSumMst oldBean = this.findByCode(bean.getKAI_CODE(), bean.getKMT_CODE(), bean.getKMK_CODE());

		if (oldBean != null) {
			// 既に登録されたデータのため登録できない
			throw new TException("W00005");
		}

		// 登録日
		bean.setINP_DATE(Util.getCurrentDate());
		// A new row always starts with no update date.
		bean.setUPD_DATE(null);

		kmkSumMstDao_.insert(bean);
	}

	public void update(Object obj) throws TException {

		KmkSumMst bean = (KmkSumMst) obj;
		KmkSumMst oldBean = this.findByCode(bean.getKAI_CODE(), bean.getKMT_CODE(), bean.getKMK_CODE());

		if (oldBean == null) {
			// データが削除されているので、更新できない
			throw new TException("W00081");
		}

		// 登録日
		bean.setINP_DATE(oldBean.getINP_DATE());

		// 更新年月日
		bean.setUPD_DATE(Util.getCurrentDate());

		// Here bean itself is written, not the stored row. Every column comes from the caller
		// except INP_DATE, copied from the stored row, and UPD_DATE, set to now.
		kmkSumMstDao_.update(bean);
	}

	public void delete(Map<String, String> conditions) {

		String kaiCode = conditions.get("kaiCode");
		// This map uses "itemSystemCode" and "itemCode" as keys, not the key names used by the
		// other master logic classes.
		String sysCode = conditions.get("itemSystemCode");
		String kmkCode = conditions.get("itemCode");

		kmkSumMst_.setKAI_CODE(kaiCode);
		kmkSumMst_.setKMT_CODE(sysCode);
		kmkSumMst_.setKMK_CODE(kmkCode);

		kmkSumMstDao_.delete(kmkSumMst_);
	}

}
