package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_CFL_MST;

/**
 * 組マスタのダオクラス
 */
public interface PC_CFL_MSTDao {

    /** BEANクラス */
    public static final Class BEAN = PC_CFL_MST.class;
    
    /** バインド: 組情報 */
    public static final String getPcCflInfo_ARGS=
        "kaiCode, strBeginCflCode, strEndCflCode";

    /** バインド: すべての組データ */
    public static final String getPC_CFL_MSTByKaicodeCflcode_ARGS=
        "kaiCode, cflCode, sumKbn";

    /** バインド: 条件検索 */
    public static final String getPC_CFL_MSTREFData_ARGS=
        "kaiCode, " +
        "cflCode, " +
        "cflNameS, " +
        "cflNameK, " +
        "beginCode, " +
        "endCode, " +
        "sumKbn";

  /**
   * 組情報
   * @param kaiCode 会社コード
   * @param beginCode 開始組コード
   * @param endCode   終了組コード
   * @return List
   */
    public List getPcCflInfo(String kaiCode,String beginCode,String endCode);

  /**
   * すべての組データ
   * @param kaiCode 会社コード
   * @param cflCode 組コード
   * @return PC_CFL_MST
   */
    public PC_CFL_MST getPC_CFL_MSTByKaicodeCflcode(String kaiCode,String cflCode,String sumKbn);

  /**
   * 組マスタのデータの挿入
   * @param pcCflMst 組マスタのデータ
   */
    public void insert(PC_CFL_MST pcCflMst);

  /**
   * 組マスタのデータの変更
   * @param pcCflMst 組マスタのデータ
   */
    public void update(PC_CFL_MST pcCflMst);

  /**
   * 組マスタのデータの削除
   * @param pcCflMst 組マスタのデータ
   */
    public void delete(PC_CFL_MST pcCflMst);

  /**
   * 条件検索
   * @param kaicode 会社コード
   * @param code 指定組コード
   * @param names 指定組名称
   * @param namek 指定組略称
   * @param lcode 開始組コード
   * @param llcode 終了組コード
   * @return PC_CFL_MST
   */
    public List getPC_CFL_MSTREFData(String kaicode,String code,String names,String namek,String lcode,String llcode,String opt);

}
