package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.KmkSumMst;

/**
 * 合算科目一覧アクセス処理用クラス 
 */
public interface KmkSumMstDao {

    /** ビーン */
    Class BEAN = KmkSumMst.class;

    /** parameter */
    String getKmkSumMst_ARGS = //
    "kaiCode, itemSystemCode, beginItemCode, endItemCode"; //
    /**
     * Binds kaiCode and itemSystemCode for the account-system name lookup.
     */
    String getKmtNameS_ARGS = //
    "kaiCode, itemSystemCode"; //
    /**
     * The order here is kaiCode, itemCode, itemSystemCode to follow getKmkNameS. Changing only one
     * side would feed the item code into the system-code slot.
     */
    String getKmkNameS_ARGS = //
    "kaiCode, itemCode, itemSystemCode"; //
    /**
     * getKmkSumMstOne puts itemSystemCode before itemCode, the reverse of getKmkNameS, so the two
     * lists are not interchangeable.
     */
    String getKmkSumMstOne_ARGS = //
    "kaiCode, itemSystemCode, itemCode"; //

    /**
     * 合算科目一覧データを取得
     * 
     * @param kaiCode 会社コード
     * @param itemSystemCode 科目体系コード
     * @param beginItemCode 科目開始コード
     * @param endItemCode 科目終了コード
     * @return 合算科目一覧データ
     */
    public List getKmkSumMst(String kaiCode,
            String itemSystemCode,
            String beginItemCode,
            String endItemCode);

    /**
     * 合算科目一覧データを取得
     * 
     * @param kaiCode 会社コード
     * @param itemSystemCode 科目体系コード
     * @param itemCode 科目コード
     * @return 合算科目一覧データ
     */
    public KmkSumMst getKmkSumMstOne(String kaiCode, String itemSystemCode, String itemCode);

    /**
     * 科目体系コードに基づく、科目体系名称を取得
     * 
     * @param kaiCode 会社コード
     * @param itemSystemCode 科目体系コード
     * @return 科目体系名称
     */
    public KmkSumMst getKmtNameS(String kaiCode, String itemSystemCode);

    /**
     * 科目コードに基づく、科目名称及び科目体系名称を取得
     * 
     * @param kaiCode 会社コード
     * @param itemCode 科目コード
     * @param itemSystemCode 科目体系コード
     * @return 科目名称及び科目体系名称
     */
    public KmkSumMst getKmkNameS(String kaiCode, String itemCode, String itemSystemCode);

    /**
     * 新規時、指定された合算科目を挿入する
     * 
     * @param sumMst 新規合算科目
     */
    public void insert(KmkSumMst sumMst);

    /**
     * 変更時、指定された合算科目を更新する
     * 
     * @param sumMst 更新合算科目
     */
    public void update(KmkSumMst sumMst);

    /**
     * 削除時、指定された合算科目を削除する
     * 
     * @param sumMst 削除合算科目
     */
    public void delete(KmkSumMst sumMst);

}
