package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.EMP_MST;

/**
 * 営業担当者マスタ表示用 Dao
 */
public interface EmpMstNewDao {

	/** Beanクラス */
	public static final Class BEAN = EMP_MST.class;

	/** 引数順 */
	public static final String searchEmpNames_ARGS = "slipDate, kaiCode, empCode";

	/**
	 * 社員マスタデータ取得
	 *
	 * @param slipDate 伝票日付
	 * @param kaiCode 会社コード
	 * @param empCode 営業担当者コード
	 * @return EMP_MST
	 */
	public EMP_MST searchEmpNames(Date slipDate, String kaiCode, String empCode);

}
