package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_ERR_DAT;

/**
 * エラーデータのダオクラス
 */
public interface PC_ERR_DATDao {

    /** BEANクラス */
    public static final Class BEAN = PC_ERR_DAT.class;

    /** SQL:エラー情報 */
    public static final String  getPcErrDatInfo_QUERY="KAI_CODE BETWEEN ? AND ? ORDER BY KAI_CODE ";
    /** バインド: エラーデータ */
    public static final String getPC_ERR_DATByKaicode_ARGS="KAI_CODE";

    /**
   * すべてのエラーデータ
   * @return  List
   */
    public List getAllPC_ERR_DAT();

    /**
   * すべてのエラーデータ
   * @param kaiCode 会社コード
   * @return PC_ERR_DAT
   */
    public PC_ERR_DAT getPC_ERR_DATByKaicode(String kaiCode);

    /**
     *すべてのエラーデータ
     * @param beginCode 会社コード
     * @param endCode 会社コード
     * @return List
    */
    public List getPcErrDatInfo(String beginCode, String endCode);

   /**
   * エラーデータマスタのデータの挿入
   * @param pcErrDat エラーデータマのデータ
   */
    public void insert(PC_ERR_DAT pcErrDat);

   /**
   * エラーデータマスタのデータの変更
   * @param pcErrDat エラーデータマのデータ
   */
    public void update(PC_ERR_DAT pcErrDat);

   /**
   * エラーデータマスタのデータの削除
   * @param pcErrDat エラーデータマのデータ
   */
    public void delete(PC_ERR_DAT pcErrDat);

}
