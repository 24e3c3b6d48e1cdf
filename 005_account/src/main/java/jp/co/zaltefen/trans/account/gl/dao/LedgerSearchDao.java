package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.LedgerSearchData;

/**
 * 元帳検索Dao
 */
public interface LedgerSearchDao {

	/** BEAN */
	Class BEAN = LedgerSearchData.class;

	/** doSearch引数の宣言順 */
	String doSearch_ARGS = "tri,empl,knr1,knr2,knr3,knr4,knr5,knr6,management0,management1,management2,"
		+ "wordC01258,wordC00157,wordC01616,wordC00169,wordC01617,wordC01615,kaiCode,prgId,usrId,"
		+ "isLeagerType,isManageType,isIncludeUkm";

	/**
	 * 元帳データを検索する
	 * 
	 * @param tri 管理区分名（取引先）
	 * @param empl 管理区分名（社員）
	 * @param knr1 管理区分名（管理1）
	 * @param knr2 管理区分名（管理2）
	 * @param knr3 管理区分名（管理3）
	 * @param knr4 管理区分名（管理4）
	 * @param knr5 管理区分名（管理5）
	 * @param knr6 管理区分名（管理6）
	 * @param management0 管理項目0
	 * @param management1 管理項目1
	 * @param management2 管理項目2
	 * @param wordC01258 文言C01258
	 * @param wordC00157 文言C00157
	 * @param wordC01616 文言C01616
	 * @param wordC00169 文言C00169
	 * @param wordC01617 文言C01617
	 * @param wordC01615 文言C01615
	 * @param kaiCode 会社コード
	 * @param prgId プログラムID
	 * @param usrId ユーザID
	 * @param isLeagerType 元帳タイプ
	 * @param isManageType 管理タイプ
	 * @param isIncludeUkm 内訳科目を出力する
	 * @return List<LedgerSearchData>
	 */
	List<LedgerSearchData> doSearch(String tri, String empl, String knr1, String knr2, String knr3, String knr4,
		String knr5, String knr6, String management0, String management1, String management2, String wordC01258,
		String wordC00157, String wordC01616, String wordC00169, String wordC01617, String wordC01615,
		String kaiCode, String prgId, String usrId, boolean isLeagerType, boolean isManageType, boolean isIncludeUkm);
}
