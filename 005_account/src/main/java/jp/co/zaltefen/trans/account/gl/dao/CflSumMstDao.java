package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.CflSumMst;

/**
 * 資金繰集計を関係テーブル Dao
 */
public interface CflSumMstDao {

	/* よく使うJavaBeans */
	public static final Class BEAN = CflSumMst.class;

	/** getCflName 引数順序 */
	public static final String getCflName_ARGS = "kaiCode, cflCode";
	/** getCflKName 引数順序 */
	public static final String getCflKName_ARGS = "kaiCode, cflCode";
	/** getCflSumCode 引数順序 */
	public static final String getCflSumCode_ARGS = "KAI_CODE, CFL_CODE";
	/** getCflSumMst 引数の順番 */
	public static final String getCflSumMst_ARGS = "kaiCode, beginCflCode, endCflCode";

	/**
	 * 主キーで取得 資金繰科目名称
	 * 
	 * 
	 * @param kaiCode 会社コード
	 * @param cflCode 資金繰コード
	 * 
	 * @return 資金繰マスタ一覧情報
	 */
	public CflSumMst getCflName(String kaiCode, String cflCode);

	/**
	 * 主キーで取得 資金繰カナ名称
	 * 
	 * 
	 * @param kaiCode 会社コード
	 * @param cflCode 勘定科目コード
	 * 
	 * @return CflSumMst
	 */
	public CflSumMst getCflKName(String kaiCode, String cflCode);

	/**
	 * 主キーで取得 資金繰集計コード
	 * 
	 * 
	 * @param kaiCode 会社コード
	 * @param cflCode 勘定科目コード
	 * 
	 * @return CflSumMst
	 */
	public CflSumMst getCflSumCode(String kaiCode, String cflCode);

	/**
	 * 資金繰マスタ情報取得
	 * 
	 * 
	 * @param kaiCode 会社コード
	 * @param beginCflCode 資金繰コード(Begin)
	 * @param endCflCode 資金繰コード(End)
	 * 
	 * @return 資金繰マスタ一覧情報
	 */
	public List getCflSumMst(String kaiCode, String beginCflCode, String endCflCode);

	/**
	 * 資金繰マスタ登録処理
	 * 
	 * 
	 * @param cflSumMstDao 登録情報
	 */
	public void insert(CflSumMst cflSumMstDao);

	/**
	 * 資金繰マスタ更新処理
	 * 
	 * 
	 * @param cflSumMstDao 更新情報
	 */
	public void update(CflSumMst cflSumMstDao);

	/**
	 * 資金繰マスタ削除処理
	 * 
	 * 
	 * @param cflSumMstDao 削除用情報
	 */
	public void delete(CflSumMst cflSumMstDao);


}
