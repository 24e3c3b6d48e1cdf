package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;

/**
 * 会社マスタのダオクラス
 */
public interface PC_CMP_MSTDao {

    /** BEANクラス */
    public static final Class BEAN = PC_CMP_MST.class;

    /** SQL:すべての会社データ */
    public static final String getPC_CMP_MSTByKaicode_QUERY = "KAI_CODE = ?";

    /** SQL:会社情報 */
    public static final String getPcCmpInfo_QUERY = "KAI_CODE = ?";

    /** BIND:環境マスタ情報 */
    public static final String getENV_MST_ByKaicode_ARGS=
        "KAI_CODE";

    /** バインド: 条件検索 */
    public static final String conditionSearch_ARGS=
        "kaiCode, kaiName";

    /**
   * すべての会社データ
   * @return  List
   */
    public List getAllPC_CMP_MST();

     /**
   * すべての会社データ
   * @param kaiCode 会社コード
   * @return PC_CMP_MST
   */
    public PC_CMP_MST getPC_CMP_MSTByKaicode(String kaiCode);

    /**
   * すべての会社データ
   * @param kaiCode 会社コード
   * @return PC_CMP_MST
   */
    public PC_CMP_MST getENV_MST_ByKaicode(String kaiCode);

   /**
   * 条件検索
   * @param kaicode 会社コード
   * @param kainame 会社名称
   * @return PC_CMP_MST
   */
    public List conditionSearch(String kaicode,String kainame);

   /**
   * 会社マスタのデータの挿入
   * @param pcCmpMst 会社マスタのデータ
   */
    public void insert(PC_CMP_MST pcCmpMst);

   /**
   * 会社マスタのデータの変更
   * @param pcCmpMst 会社マスタのデータ
   */
    public void update(PC_CMP_MST pcCmpMst);

   /**
   * 会社マスタのデータの削除
   * @param pcCmpMst 会社マスタのデータ
   */
    public void delete(PC_CMP_MST pcCmpMst);

}
