package jp.co.zaltefen.trans.account.pc.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_KHN_MST;

/**
 * DAO for PC_KHN_MST. Writes here take loose arguments, not a bean. Each argument list is bound by
 * name through the matching _ARGS constant, so renaming or reordering a parameter means editing
 * that constant too.
 */
public interface PC_KHN_MSTDao {

    /** BEANクラス */
    public static final Class BEAN = PC_KHN_MST.class;

    /** PK検索（画面使用例：科目別配賦範囲条件検索） */
    public static final String getPC_KHN_MSTByKaicodeKmkcode_ARGS = "KAI_CODE, ,KHN_KAI_CODE, KHN_KMK_CODE, KHN_HKM_CODE, KHN_UKM_CODE";

    /** コード範囲検索（画面使用例：科目別配賦範囲条件検索） */
    public static final String getPckhnInfobyCode_ARGS = "kaiCode, " + "beginCode, " + "endCode";

    /** PK検索（画面使用例：科目別配賦範囲条件検索・照会） */
    public static final String getPckhnInfobyPkCode_ARGS = "kaiCode," + "khnKaiCode, " + "kmkCode, " + "hkmCode, " + "ukmCode";

    /** 任意範囲更新 新規登録（UPD_DATE,UPD_PRG_ID,UPD_USR_ID列の更新有り）（画面使用例：科目別配賦範囲条件検索・Entry） */
    public static final String insertInfo_ARGS = "kaiCode, " + "khnKmkCode, " + "khnHkmCode, " + "khnUkmCode, " + "khnKaiCode, " + "kmkCode, " + "hkmCode, "
                                                 + "ukmCode, " + "strDate, " + "endDate, " + "inpdate, " + "updDate, " + "prgID, " + "userID";

    /** 任意範囲更新 変更（UPD_DATE,UPD_PRG_ID,UPD_USR_ID列の更新有り）（画面使用例：科目別配賦範囲条件検索・Entry） */
    public static final String updateInfo_ARGS = "kaiCode, " + "khnKmkCode, " + "khnHkmCode, " + "khnUkmCode, " + "khnKaiCode, " + "kmkCode, " + "hkmCode, "
                                                 + "ukmCode, " + "strDate, " + "endDate, " + "updDate, " + "prgID, " + "userID, " + "oldkhnKaiCode, "
                                                 + "oldkmkCode, " + "oldhkmCode, " + "oldukmCode";

    /** 任意範囲削除（画面使用例：科目別配賦範囲条件検索・照会） */
    public static final String deleteInfo_ARGS = "kaiCode, " + "khnKaiCode, " + "kmkCode, " + "hkmCode, " + "ukmCode";

    /** PK検索 科目マスタ 品目検索（画面使用例：会社別配賦範囲条件検索・照会） */
    public static final String getKbnPC_KMK_MST_ARGS = "kaiCode, khnKmkCode";

    /** PK検索 部門マスタ 品目検索（画面使用例：会社別配賦範囲条件検索・照会） */
    public static final String getKbnPC_HKM_MST_ARGS = "kaiCode, khnKmkCode, khnHkmCode";

    /** PK検索 管理会計科目マスタ 品目検索（画面使用例：会社別配賦範囲条件検索・照会） */
    public static final String getKbnMG_KMK_MST_ARGS = "kaiCode, kmkCode";

    /** PK検索 管理会計部門マスタ 品目検索（画面使用例：会社別配賦範囲条件検索・照会） */
    public static final String getKbnMG_HKM_MST_ARGS = "kaiCode, kmkCode, hkmCode";

    /**
     * @param kaiCode
     * @param khnkaiCode
     * @param kmkCode
     * @param hkmCode
     * @param ukmCode
     * @return 科目別配分識別マスタ
     */
    public PC_KHN_MST getPC_KHN_MSTByKaicodeKmkcode(String kaiCode,
                                                    String khnkaiCode,
                                                    String kmkCode,
                                                    String hkmCode,
                                                    String ukmCode);

    /**
     * @param kaiCode
     * @param beginCode
     * @param endCode
     * @return 科目配分登録リスト
     */
    public List getPckhnInfobyCode(String kaiCode, String beginCode, String endCode);

    /**
     * 科目配分登録
     * @param kaiCode 会社コード
     * @param khnkaiCode 体系コード
     * @param kmkCode 科目コード
     * @param hkmCode 部門コード
     * @param ukmCode 任意コード
     * @return 科目配分登録情報
     */
    public List getPckhnInfobyPkCode(String kaiCode, String khnkaiCode, String kmkCode, String hkmCode, String ukmCode);

    /**
     * Inserts one row from separate arguments, not a bean. The order must match insertInfo_ARGS
     * exactly. updDate, prgID and userID are written on insert too, next to inpdate.
     */
    public int insertInfo(String kaiCode,
                          String khnKmkCode,
                          String khnHkmCode,
                          String khnUkmCode,
                          String khnKaiCode,
                          String kmkCode,
                          String hkmCode,
                          String ukmCode,
                          Date strDate,
                          Date endDate,
                          Date inpdate,
                          Date updDate,
                          String prgID,
                          String userID);

    /**
     * New key values go in khnKaiCode through ukmCode. The four old* arguments, listed last in
     * updateInfo_ARGS, carry the key as it was before editing. inpdate is absent here, so only the
     * update audit values change.
     */
    public int updateInfo(String kaiCode,
                          String khnKmkCode,
                          String khnHkmCode,
                          String khnUkmCode,
                          String khnKaiCode,
                          String kmkCode,
                          String hkmCode,
                          String ukmCode,
                          Date strDate,
                          Date endDate,
                          Date updDate,
                          String prgID,
                          String userID,
                          String oldkhnKaiCode,
                          String oldkmkCode,
                          String oldhkmCode,
                          String oldukmCode);

    /**
     * Takes the same five key parts as getPC_KHN_MSTByKaicodeKmkcode, in the order of
     * deleteInfo_ARGS. kaiCode alone does not pick out one row.
     */
    public int deleteInfo(String kaiCode, String khnKaiCode, String kmkCode, String hkmCode, String ukmCode);

    /**
     * 科目マスタ 品目検索
     * @param kaiCode 会社コード
     * @param khnKmkCode 科目コード
     * @return 科目マスタ
     */
    public List getKbnPC_KMK_MST(String kaiCode, String khnKmkCode);

    /**
     * 部門マスタ 品目検索
     * @param kaiCode 会社コード
     * @param khnKmkCode 科目コード
     * @param khnHkmCode 部門コード
     * @return 部門マスタ
     */
    public List getKbnPC_HKM_MST(String kaiCode, String khnKmkCode, String khnHkmCode);

    /**
     * 管理会計科目マスタ 品目検索
     * @param kaiCode 会社コード
     * @param kmkCode 科目コード
     * @return 管理会計科目マスタ
     */
    public List getKbnMG_KMK_MST(String kaiCode, String kmkCode);

    /**
     * 管理会計部門マスタ 品目検索
     * @param kaiCode 会社コード
     * @param kmkCode 科目コード
     * @param hkmCode 部門コード
     * @return 管理会計部門マスタ
     */
    public List getKbnMG_HKM_MST(String kaiCode, String kmkCode, String hkmCode);
}
