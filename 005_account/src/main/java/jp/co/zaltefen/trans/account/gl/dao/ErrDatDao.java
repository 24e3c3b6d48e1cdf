package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.ErrDat;

/**
 * エラーデータ Dao
 */
public interface ErrDatDao {

	/** Beanクラス */
	public static final Class BEAN = ErrDat.class;
	/** 引数順番を取得 */
	public static final String getErrDatByKaicodeUkedate_ARGS = "kaiCode, ukeDate, tablespace";
	/** 削除 SQL */
	public static final String deleteErrDat_SQL = "DELETE FROM ERR_DAT WHERE KAI_CODE = ? AND UKE_DATE = ?";
	/** 削除 条件 */
	public static final String deleteByCompany_QUERY = "KAI_CODE = ?";	
	/** findByCompany 引数順序 */
	public static final String findByCompany_ARGS = "kaiCode, tablespace";
	
	/**
	 * ErrDatエンティティ取得
	 * 
	 * @param kaiCode 会社コード
	 * @param ukeDate 受付日付
	 * @param tablespace 
	 * @return エンティティ
	 */
	public List getErrDatByKaicodeUkedate(String kaiCode, Date ukeDate, String tablespace);

	/**
	 * ErrDat削除
	 * 
	 * @param kaiCode 会社コード
	 * @param ukeDate 受付日付
	 */
	public void deleteErrDat(String kaiCode, Date ukeDate);
	
	/**
	 * 会社コードで取得
	 * 
	 * 
	 * @param kaiCode 会社コード
	 * @param tablespace 
	 * 
	 * @return リスト
	 */
	public List findByCompany(String kaiCode, String tablespace);
	
	/**
	 * ErrDat削除
	 * 
	 * @param kaiCode 会社コード
	 */
	public void deleteByCompany(String kaiCode);	
}
