package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.CflMst;

/**
 * 資金繰区分を関係テーブル Dao
 */
public interface CflMstDao {

	/* よく使うJavaBeans */
	public static final Class BEAN = CflMst.class;

	/** getCflName 引数順序 */
	public static final String getCflName_ARGS = "KAI_CODE, CFL_CODE";
	/** getCflMst 引数の順番 */
	public static final String getCflMst_ARGS = "kaiCode, beginCflCode, endCflCode";
	
	/** getZgnName 引数順序 */
	public static final String getZgnName_ARGS = "kaiCode, zgnCode";
	/** getKmkName 引数順序 */
	public static final String getKmkName_ARGS = "kaiCode, kmkCode";

	/**
	 * 主キーで取得 資金繰科目名称
	 * 
	 * 
	 * @param kaiCode 会社コード
	 * @param cflCode 資金繰コード
	 * 
	 * @return 資金繰マスタ一覧情報
	 */
	public CflMst getCflName(String kaiCode, String cflCode);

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
	public List getCflMst(String kaiCode, String beginCflCode, String endCflCode);

	/**
	 * 主キーで取得 会計名称
	 * 
	 * 
	 * @param kaiCode 会社コード
	 * @param zgnCode 勘定科目コード
	 * 
	 * @return CflMst
	 */
	public CflMst getZgnName(String kaiCode, String zgnCode);

	/**
	 * 資金繰マスタ登録処理
	 * 
	 * 
	 * @param cflKanriMstDao 登録情報
	 */
	public void insert(CflMst cflKanriMstDao);

	/**
	 * 資金繰マスタ更新処理
	 * 
	 * 
	 * @param cflKanriMstDao 更新情報
	 */
	public void update(CflMst cflKanriMstDao);

	/**
	 * 資金繰マスタ削除処理
	 * 
	 * 
	 * @param cflKanriMstDao 削除用情報
	 */
	public void delete(CflMst cflKanriMstDao);

	/**
	 * 主キーで取得 科目名称
	 * 
	 * 
	 * @param kaiCode 会社コード
	 * @param kmkCode 科目コード
	 * 
	 * @return 科目名マスタ一覧情報
	 */
	public List getKmkName(String kaiCode, String kmkCode);


}
