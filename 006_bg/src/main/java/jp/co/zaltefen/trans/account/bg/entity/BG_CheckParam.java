package jp.co.zaltefen.trans.account.bg.entity;

/**
 * 予算システム－使用中チェック用クラス
 */
public class BG_CheckParam {

    /** 補助科目コード */
    private String HKM_CODE;

    /** 内訳科目コード */
    private String UKM_CODE;

    /** 科目 */
    private boolean KMK_FLG;

    /** 補助科目 */
    private boolean HKM_FLG;

    /** 内訳科目 */
    private boolean UKM_FLG;

    /** 科目－－使用中フラグ */
    private int KMK_KNR_FLG;

    /** 補助科目－－使用中フラグ */
    private int HKM_KNR_FLG;

    /** 内訳科目－－使用中フラグ */
    private int UKM_KNR_FLG;

    /** 管理略称 */
    private String knrName;

    /** 取引先 */
    private int isUseTRI_KBN;

    /**
     * @return HKM_CODEを戻します。
     */
    public String getHKM_CODE() {
        // String fields start as null, booleans as false and ints as 0, since no defaults are set.
        return HKM_CODE;
    }

    /**
     * @param hkm_code HKM_CODEをセット。
     */
    public void setHKM_CODE(String hkm_code) {
        HKM_CODE = hkm_code;
    }

    /**
     * @return hKM_FLGを戻します。
     */
    public boolean isHKM_FLG() {
        // The boolean flags are separate from the int in-use flags of the same account kind.
        return HKM_FLG;
    }

    /**
     * @param hkm_flg hKM_FLGをセット。
     */
    public void setHKM_FLG(boolean hkm_flg) {
        HKM_FLG = hkm_flg;
    }

    /**
     * @return hKM_KNR_FLGを戻します。
     */
    public int getHKM_KNR_FLG() {
        // The in-use flag is an int, not a boolean, so it can hold values other than 0 and 1.
        return HKM_KNR_FLG;
    }

    /**
     * @param hkm_knr_flg hKM_KNR_FLGをセット。
     */
    public void setHKM_KNR_FLG(int hkm_knr_flg) {
        HKM_KNR_FLG = hkm_knr_flg;
    }

    /**
     * @return isUseTRI_KBNを戻します。
     */
    public int getIsUseTRI_KBN() {
        // Partner usage is kept as an int, not a boolean.
        return isUseTRI_KBN;
    }

    /**
     * @param isUseTRI_KBN isUseTRI_KBNをセット。
     */
    public void setIsUseTRI_KBN(int isUseTRI_KBN) {
        this.isUseTRI_KBN = isUseTRI_KBN;
    }

    /**
     * @return kMK_FLGを戻します。
     */
    public boolean isKMK_FLG() {
        return KMK_FLG;
    }

    /**
     * @param kmk_flg kMK_FLGをセット。
     */
    public void setKMK_FLG(boolean kmk_flg) {
        KMK_FLG = kmk_flg;
    }

    /**
     * @return kMK_KNR_FLGを戻します。
     */
    public int getKMK_KNR_FLG() {
        return KMK_KNR_FLG;
    }

    /**
     * @param kmk_knr_flg kMK_KNR_FLGをセット。
     */
    public void setKMK_KNR_FLG(int kmk_knr_flg) {
        KMK_KNR_FLG = kmk_knr_flg;
    }

    /**
     * @return knrNameを戻します。
     */
    public String getKnrName() {
        return knrName;
    }

    /**
     * @param knrName knrNameをセット。
     */
    public void setKnrName(String knrName) {
        this.knrName = knrName;
    }

    /**
     * @return u_KMK_CODEを戻します。
     */
    public String getUKM_CODE() {
        // Returns the breakdown account code held in UKM_CODE.
        return UKM_CODE;
    }

    /**
     * @param ukm_code u_KMK_CODEをセット。
     */
    public void setUKM_CODE(String ukm_code) {
        UKM_CODE = ukm_code;
    }

    /**
     * @return u_KMK_FLGを戻します。
     */
    public boolean isUKM_FLG() {
        // The boolean flag for the breakdown account, separate from UKM_KNR_FLG.
        return UKM_FLG;
    }

    /**
     * @param ukm_flg u_KMK_FLGをセット。
     */
    public void setUKM_FLG(boolean ukm_flg) {
        UKM_FLG = ukm_flg;
    }

    /**
     * @return u_KMK_KNR_FLGを戻します。
     */
    public int getUKM_KNR_FLG() {
        // The in-use flag for the breakdown account, held as an int.
        return UKM_KNR_FLG;
    }

    /**
     * @param ukm_knr_flg u_KMK_KNR_FLGをセット。
     */
    public void setUKM_KNR_FLG(int ukm_knr_flg) {
        UKM_KNR_FLG = ukm_knr_flg;
    }
}
