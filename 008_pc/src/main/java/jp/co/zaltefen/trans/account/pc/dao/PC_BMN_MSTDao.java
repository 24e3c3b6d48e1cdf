package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_BMN_MST;

/**
 * 部門マスタのダオクラス
 */
public interface PC_BMN_MSTDao {

    /** BEANクラス */
    public static final Class BEAN = PC_BMN_MST.class;

    /** SQL:部門情報 */
    public static final String  getPcBmnInfo_QUERY = "KAI_CODE = ? AND DEP_CODE BETWEEN ? AND ? ORDER BY DEP_CODE ";

    /** バインド: 部門データ情報 */
    public static final String getPcBmnDataInfo_ARGS="kaiCode, beginDepCode, endDepCode";
    
    /** バインド: 部門コード */
    public static final String getPC_BMN_MSTByKaicodeDepcode_ARGS="KAI_CODE, DEP_CODE";

    /** SQL:すべての部門データ */
    public static final String getAllPC_BMN_MST_QUERY = "KAI_CODE = ? ORDER BY DEP_CODE ";

    /** SQL:部門情報通は指定TOの以下 */
    public static final String getPcBmnInfoTo_QUERY = "KAI_CODE = ? AND DEP_CODE <= ? ORDER BY DEP_CODE ";

    /** SQL:部門情報通は指定Fromの以上 */
    public static final String getPckhnInfoFrom_QUERY = "KAI_CODE = ? AND DEP_CODE >= ? ORDER BY DEP_CODE ";
    
    /** バインド: 条件検索 */
    public static final String conditionSearch_ARGS="kaiCode," +
                                    "depCode," +
                                    "depNameS," +
                                    "depNameK," +
                                    "beginCode," +
                                    "endCode," +
                                    "kind";
    /**
     *すべての部門データ
     * @return List
     */
    public List getAllPC_BMN_MST2();
    
    /**
     * 部門情報
     * @param kaiCode   会社コード
     * @param beginCode 開始部門コード
     * @param endCode   終了部門コード
     * @return  List
     */
    public List getPcBmnInfo(String kaiCode,String beginCode,String endCode);
    
    /**
     * 部門データ情報
     * @param kaiCode   会社コード
     * @param beginCode 開始部門コード
     * @param endCode   終了部門コード
     * @return  List
     */
    public List getPcBmnDataInfo(String kaiCode,String beginCode,String endCode);

    /**
     * 部門コード・証憑セグメント区分指定の部門データ
     * @param kaiCode 会社コード
     * @param depCode 部門コード
     * @param hsnSgmKbn1 証憑セグメント区分１
     * @param hsnSgmKbn2 証憑セグメント区分２
     * @param hsnSgmKbn3 証憑セグメント区分３
     * @return 部門コードデータ
     */
    public PC_BMN_MST getPC_BMN_MSTByKaicodeDepcodeHsnSgmKbn1HsnSgmKbn2HsnSgmKbn3(String kaiCode, String depCode, int hsnSgmKbn1, int hsnSgmKbn2, int hsnSgmKbn3);
    
    /**
     * 部門コード
     * @param kaiCode 会社コード
     * @param depCode 部門コード
     * @return 部門コードデータ
     */
    public PC_BMN_MST getPC_BMN_MSTByKaicodeDepcode(String kaiCode, String depCode);

    /**
     * すべての部門データ
     * @param beginCode 会社コード
     * @return List
     */
    public List getAllPC_BMN_MST(String beginCode);

    /**
     * 部門情報通は指定TOの以下
     * @param kaiCode 会社コード
     * @param code2   終了部門コード
     * @return List
     */
    public List getPcBmnInfoTo(String kaiCode,String code2);

    /**
     * 部門情報通は指定FROMの以上
     * @param kaiCode 会社コード
     * @param code1   開始部門コード
     * @return List
     */
    public List getPckhnInfoFrom(String kaiCode,String code1);

    /**
     * 条件検索
     * @param kaicode 会社コード
     * @param code 指定部門コード
     * @param names 指定部門名称
     * @param namek 指定部門略称
     * @param lcode 開始部門コード
     * @param llcode 終了部門コード
     * @param min 部門表示レベル
     * @return List
     */
    public List conditionSearch(String kaicode,String code,String names,String namek,String lcode,String llcode,String min);

    /**
     * 部門マスタのデータの挿入
     * @param pcDepMst 部門マスタのデータ
     */
    public void insert(PC_BMN_MST pcDepMst);

    /**
     * 部門マスタのデータの変更
     * @param pcDepMst 部門マスタのデータ
     */
    public void update(PC_BMN_MST pcDepMst);

    /**
     * 部門マスタのデータの削除
     * @param pcDepMst 部門マスタのデータ
     */
    public void delete(PC_BMN_MST pcDepMst);
}
