package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_CFL_SUM_MST;

/**
 * 組集計マスタのダオクラス
 */
public interface PC_CFL_SUM_MSTDao {

    /** BEANクラス */
    public static final Class BEAN = PC_CFL_SUM_MST.class;

    /** SQL:組集計情報 */
    public static final String getPcCflSumInfo_QUERY = "KAI_CODE = ? AND CFL_CODE BETWEEN ? AND ? ORDER BY CFL_CODE ";

    /** バインド: すべての組集計データ */
    public static final String getPC_CFL_SUM_MSTByKaicodeCflcode_ARGS="kaiCode, cflCode";

    /** SQL:すべての組集計データ */
    public static final String getAllPC_CFL_SUM_MST2_QUERY = "KAI_CODE = ? ORDER BY CFL_CODE ";

    /** バインド: 条件検索 */
    public static final String conditionSearch_ARGS="kaiCode, code, name_S, name_K, beginCode, endCode";

    /** バインド: 組集計情報 */
    public static final String getPcCflSumInfoByKaicodeCflcode_ARGS=" kaiCode,  beginCode, endCode";


  /**
   * すべての組集計データ
   * @return  List
   */
    public List getAllPC_CFL_SUM_MST();

  /**
   * 組集計情報
   * @param kaiCode 会社コード
   * @param beginCode 開始組コード
   * @param endCode   終了組コード
   * @return List
   */
    public List getPcCflSumInfo(String kaiCode,String beginCode,String endCode);

      /**
   *すべての組集計データ
   * @param kaiCode 会社コード
   * @param cflCode 組コード
   * @return PC_CFL_SUM_MST
   */
    public PC_CFL_SUM_MST getPC_CFL_SUM_MSTByKaicodeCflcode(String kaiCode, String cflCode);

  /**
   * すべての組集計データ
   * @param beginCode 会社コード
   * @return List
   */
    public List getAllPC_CFL_SUM_MST2(String beginCode);

  /**
   * 条件検索
   * @param kaicode 会社コード
   * @param code 指定組コード
   * @param names 指定組名称
   * @param namek 指定組略称
   * @param lcode 開始組コード
   * @param llcode 終了組コード
   * @return PC_CFL_SUM_MST
   */
    public List conditionSearch(String kaicode,String code,String names,String namek,String lcode,String llcode);

  /**
   * 組集計マスタのデータの挿入
   * @param pcCflSumMst 組集計マスタのデータ
   */
    public void insert(PC_CFL_SUM_MST pcCflSumMst);

  /**
   * 組集計マスタのデータの変更
   * @param pcCflSumMst 組集計マスタのデータ
   */
    public void update(PC_CFL_SUM_MST pcCflSumMst);

  /**
   * 組集計マスタのデータの削除
   * @param pcCflSumMst 組集計マスタのデータ
   */
    public void delete(PC_CFL_SUM_MST pcCflSumMst);

    /**
     * 組集計情報
     * @param kaiCode 会社コード
     * @param beginCode 開始組コード
     * @param endCode   終了組コード
     * @return List
     */
      public List getPcCflSumInfoByKaicodeCflcode(String kaiCode,String beginCode,String endCode);


}
