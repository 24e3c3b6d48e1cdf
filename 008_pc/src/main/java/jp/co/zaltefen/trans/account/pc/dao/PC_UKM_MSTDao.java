package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_UKM_MST;

/**
 * OR Mapping 定義インターフェース（内訳補助コードマスタ）
 */
public interface PC_UKM_MSTDao {

    /** PC_UKM_MST Class */
    public static final Class BEAN = PC_UKM_MST.class;

    /** getPC_UKM_MST */
    public static final String getPC_UKM_MST_ARGS = "KAI_CODE, KMK_CODE, HKM_CODE, UKM_CODE";

    /** getPcUkmInfoByKaicode */
    public static final String getPcUkmInfoByKaicode_QUERY = "KAI_CODE = ? ORDER BY KMK_CODE,HKM_CODE,UKM_CODE";

    /** getPcUkmInfoByKaicodeKmkcode */
    public static final String getPcUkmInfoByKaicodeKmkcode_QUERY = "KAI_CODE = ? AND KMK_CODE = ? ORDER BY HKM_CODE,UKM_CODE";

    /** getPcUkmInfoByKaicodeKmkcodeHkmcode */
    public static final String getPcUkmInfoByKaicodeKmkcodeHkmcode_QUERY = "KAI_CODE = ? AND KMK_CODE = ? AND HKM_CODE = ? ORDER BY UKM_CODE";

    /** getPcUkmInfoRange */
    public static final String getPcUkmInfoRange_QUERY = "KAI_CODE = ? AND KMK_CODE = ? AND HKM_CODE = ? AND UKM_CODE BETWEEN ? AND ? ORDER BY UKM_CODE ";

    /** getPcUkmInfoFrom */
    public static final String getPcUkmInfoFrom_QUERY = "KAI_CODE = ? AND KMK_CODE = ? AND HKM_CODE = ? AND UKM_CODE >= ? ORDER BY UKM_CODE ";

    /** getPcUkmInfoTo */
    public static final String getPcUkmInfoTo_QUERY = "KAI_CODE = ? AND KMK_CODE = ? AND HKM_CODE = ? AND UKM_CODE <= ? ORDER BY UKM_CODE ";

    /** conditionSearch */
    public static final String conditionSearch_ARGS = "kaiCode,kmkCode,hkmCode,ukmCode,ukmName_S,ukmName_K,beginCode,endCode";

    /**
     * コード指定による検索
     * 
     * @param KAI_CODE 会社コード
     * @param KMK_CODE 工事科目コード
     * @param HKM_CODE 工事補助コード
     * @param UKM_CODE 内訳コード
     * @return 内訳補助コードマスタEntity
     */
    public PC_UKM_MST getPC_UKM_MST(String KAI_CODE, String KMK_CODE, String HKM_CODE, String UKM_CODE);

    /**
     * 登録
     * 
     * @param entity 内訳補助コードマスタEntity
     */
    public void insert(PC_UKM_MST entity);

    /**
     * 更新
     * 
     * @param entity 内訳補助コードマスタEntity
     */
    public void update(PC_UKM_MST entity);

    /**
     * 削除
     * 
     * @param entity 内訳補助コードマスタEntity
     */
    public void delete(PC_UKM_MST entity);

    /**
     * 会社コードにより内訳補助情報を取得
     * 
     * @param KAI_CODE 会社コード
     * @return 該当Entityジャーナル情報の抽出
     */
    public List getPcUkmInfoByKaicode(String KAI_CODE);

    /**
     * 内訳補助情報を取得
     * 
     * @param KAI_CODE 会社コード
     * @param KMK_CODE 科目コード
     * @return 該当Entityジャーナル情報の抽出
     */
    public List getPcUkmInfoByKaicodeKmkcode(String KAI_CODE, String KMK_CODE);

    /**
     * 工事科目コードの内訳補助情報を取得
     * 
     * @param KAI_CODE 会社コード
     * @param KMK_CODE 科目コード
     * @param HKM_CODE 補助コード
     * @return 内訳補助コードマスタEntity List
     */
    public List getPcUkmInfoByKaicodeKmkcodeHkmcode(String KAI_CODE, String KMK_CODE, String HKM_CODE);

    /**
     * 科目範囲による内訳補助情報を取得
     * 
     * @param KAI_CODE 会社コード
     * @param KMK_CODE 科目コード
     * @param HKM_CODE 補助コード
     * @param BEGIN_CODE_I 開始コード
     * @param END_CODE_I 終了コード
     * @return 内訳補助コードマスタEntity List
     */
    public List getPcUkmInfoRange(String KAI_CODE,
        String KMK_CODE,
        String HKM_CODE,
        String BEGIN_CODE_I,
        String END_CODE_I);

    /**
     * 科目開始による内訳補助情報を取得
     * 
     * @param KAI_CODE 会社コード
     * @param KMK_CODE 科目コード
     * @param HKM_CODE 補助コード
     * @param BEGIN_CODE_I 開始コード
     * @return 内訳補助コードマスタEntity List
     */
    public List getPcUkmInfoFrom(String KAI_CODE, String KMK_CODE, String HKM_CODE, String BEGIN_CODE_I);

    /**
     * 科目終了による内訳補助情報を取得
     * 
     * @param KAI_CODE 会社コード
     * @param KMK_CODE 科目コード
     * @param HKM_CODE 補助コード
     * @param UKM_CODE 終了コード
     * @return 内訳補助コードマスタEntity List
     */
    public List getPcUkmInfoTo(String KAI_CODE, String KMK_CODE, String HKM_CODE, String UKM_CODE);

    /**
     * ビューの条件検索
     * 
     * @param kaiCode 会社コード
     * @param kmkCode 科目コード
     * @param hkmCode 補助コード
     * @param ukmCode 内訳コード
     * @param ukmNameS 内訳名略称
     * @param ukmNameK 内訳カナ名
     * @param beginCode 内訳コード開始
     * @param endCode 内訳コード終了
     * @return 内訳補助コードマスタEntity List
     */
    public List conditionSearch(String kaiCode,
        String kmkCode,
        String hkmCode,
        String ukmCode,
        String ukmNameS,
        String ukmNameK,
        String beginCode,
        String endCode);
}
