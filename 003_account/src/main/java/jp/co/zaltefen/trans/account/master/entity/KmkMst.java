/*
 * Holds one account-master row: company and account codes, names, the fixed department and tax
 * codes, and integer flags that each have a boolean view. HkmMst and UkmMst extend it, so a
 * sub-account or breakdown row carries every account field and can stand wherever a KmkMst is
 * expected. KmkInfoManagerImpl fills the hkmMst list after loading the row, and each HkmMst in
 * that list may hold its own UkmMst list. getPreferredItem walks this tree to pick the most
 * specific entry. The boolean checks follow two rules: the tax and sub-account checks need the
 * value to be exactly 1, while the date and management checks accept any nonzero value.
 */
package jp.co.zaltefen.trans.account.master.entity;

import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 科目マスタ(KMK_CODE)のエンティティクラスです。
 */
public class KmkMst extends TransferBase {

    /** serialVersionUID */
    private static final long serialVersionUID = 695054579993136406L;

    /** 会社コード */
    private String kAI_CODE = null;

    /** 科目コード */
    private String kMK_CODE = null;

    /** 科目名 */
    private String kMK_NAME = null;

    /** 科目略名 */
    private String kMK_NAME_S = null;

    /** 補助科目区分 */
    private int hKM_KBN = 0;

    /** 固定部門コード */
    private String kOTEI_DEP_CODE = null;

    /** 税区分コード */
    private String zEI_CODE = null;

    /** 売上税フラグ */
    private int uRI_ZEI_FLG = 0;

    /** 仕入税フラグ */
    private int sIR_ZEI_FLG = 0;

    /** 取引先コード指定フラグ */
    private int tRI_CODE_FLG = 0;

    /** 期日考慮フラグ */
    private int hAS_FLG = 0;

    /** 管理フラグ１ */
    private int kNR_FLG_1 = 0;

    /** 管理フラグ２ */
    private int kNR_FLG_2 = 0;

    /** 管理フラグ３ */
    private int kNR_FLG_3 = 0;

    /** 管理フラグ４ */
    private int kNR_FLG_4 = 0;

    /** 管理フラグ５ */
    private int kNR_FLG_5 = 0;

    /** 管理フラグ６ */
    private int kNR_FLG_6 = 0;

    /** 補助科目マスタリスト */
    private List<HkmMst> hkmMst = null;

    /**
     * @return kAI_CODE
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * @param kai_code kAI_CODE
     */
    public void setKAI_CODE(String kai_code) {
        kAI_CODE = kai_code;
    }

    /**
     * @return kMK_CODE
     */
    public String getKMK_CODE() {
        return kMK_CODE;
    }

    /**
     * @param kmk_code kMK_CODE
     */
    public void setKMK_CODE(String kmk_code) {
        kMK_CODE = kmk_code;
    }

    /**
     * @return kMK_NAME
     */
    public String getKMK_NAME() {
        return kMK_NAME;
    }

    /**
     * @param kmk_name kMK_NAME
     */
    public void setKMK_NAME(String kmk_name) {
        kMK_NAME = kmk_name;
    }

    /**
     * @return kMK_NAME_S
     */
    public String getKMK_NAME_S() {
        return kMK_NAME_S;
    }

    /**
     * @param kmk_name_s kMK_NAME_S
     */
    public void setKMK_NAME_S(String kmk_name_s) {
        kMK_NAME_S = kmk_name_s;
    }

    /**
     * @return kOTEI_DEP_CODE
     */
    public String getKOTEI_DEP_CODE() {
        return kOTEI_DEP_CODE;
    }

    /**
     * @param kotei_dep_code kOTEI_DEP_CODE
     */
    public void setKOTEI_DEP_CODE(String kotei_dep_code) {
        kOTEI_DEP_CODE = kotei_dep_code;
    }

    /**
     * @return sIR_ZEI_FLG
     */
    public int getSIR_ZEI_FLG() {
        return sIR_ZEI_FLG;
    }

    /**
     * 仕入れ税フラグ
     *
     * @return true:仕入税
     */
    public boolean isSirZei() {
        // True only for exactly 1. The default 0, and any other value such as 2 or -1, give false.
        if (getSIR_ZEI_FLG() == 1) {
            return true;
        }

        return false;
    }

    /**
     * @param sir_zei_flg sIR_ZEI_FLG
     */
    public void setSIR_ZEI_FLG(int sir_zei_flg) {
        sIR_ZEI_FLG = sir_zei_flg;
    }

    /**
     * @return uRI_ZEI_FLG
     */
    public int getURI_ZEI_FLG() {
        return uRI_ZEI_FLG;
    }

    /**
     * 売上税フラグ
     *
     * @return true:売上税
     */
    public boolean isUriZei() {
        // Same exact-1 rule as isSirZei, applied to the sales tax flag. The two flags are
        // independent, so both can be true at once.
        if (getURI_ZEI_FLG() == 1) {
            return true;
        }

        return false;
    }

    /**
     * @param uri_zei_flg uRI_ZEI_FLG
     */
    public void setURI_ZEI_FLG(int uri_zei_flg) {
        uRI_ZEI_FLG = uri_zei_flg;
    }

    /**
     * @return zEI_CODE
     */
    public String getZEI_CODE() {
        return zEI_CODE;
    }

    /**
     * @param zei_code zEI_CODE
     */
    public void setZEI_CODE(String zei_code) {
        zEI_CODE = zei_code;
    }

    /**
     * 優先的に使用する項目を取得する
     *
     * @return 優先的に使用する項目
     */
    public KmkMst getPreferredItem() {
        // Looks at only one entry per level, always the first. A null or empty sub-account list
        // means the account row itself is the answer.
        if (hkmMst == null || hkmMst.size() == 0) {
            return this;

        } else if (hkmMst.get(0).getUkmMst() == null || hkmMst.get(0).getUkmMst().size() == 0) {
            // The first sub-account has no breakdown entries, so it is returned. Later
            // sub-accounts are never examined, even if they hold breakdowns.
            return hkmMst.get(0);

        } else {
            // Example: with two sub-accounts, where the first holds one breakdown row, the result
            // is that UkmMst. The return type still fits because UkmMst extends KmkMst.
            return hkmMst.get(0).getUkmMst().get(0);
        }
    }

    /**
     * @return hkmMst
     */
    public List<HkmMst> getHkmMst() {
        return hkmMst;
    }

    /**
     * @param hkmMst hkmMst をセットします。
     */
    public void setHkmMst(List<HkmMst> hkmMst) {
        // Keeps the given list reference. KmkInfoManagerImpl may pass null or an empty list, and
        // getPreferredItem treats both as having no sub-accounts.
        this.hkmMst = hkmMst;
    }

    /**
     * @return hKM_KBN
     */
    public int getHKM_KBN() {
        return hKM_KBN;
    }

    /**
     * @param hkm_kbn hKM_KBN
     */
    public void setHKM_KBN(int hkm_kbn) {
        hKM_KBN = hkm_kbn;
    }

    /**
     * 補助科目が存在するかどうか
     *
     * @return true:存在する、false:存在しない
     */
    public boolean isHkm() {
        // Exactly 1 means sub-accounts exist. KmkInfoManagerImpl runs the sub-account query only
        // when this is true, so any other value skips that query entirely.
        if (getHKM_KBN() == 1) {
            return true;
        }

        return false;
    }

    /**
     * @return tRI_CODE_FLG
     */
    public int getTRI_CODE_FLG() {
        return tRI_CODE_FLG;
    }

    /**
     * @param tri_code_flg tRI_CODE_FLG
     */
    public void setTRI_CODE_FLG(int tri_code_flg) {
        tRI_CODE_FLG = tri_code_flg;
    }

    /**
     * @return hAS_FLG
     */
    public int getHAS_FLG() {
        return hAS_FLG;
    }

    /**
     * @param has_flg hAS_FLG
     */
    public void setHAS_FLG(int has_flg) {
        hAS_FLG = has_flg;
    }

    /**
     * @return true:期日考慮あり(0以外)
     */
    public boolean isHasDate() {
        // Unlike isHkm, any nonzero value counts: 1, 2 and -1 all give true, and only 0 gives
        // false.
        if (getHAS_FLG() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * @return kNR_FLG_1
     */
    public int getKNR_FLG_1() {
        return kNR_FLG_1;
    }

    /**
     * @param knr_flg_1 kNR_FLG_1
     */
    public void setKNR_FLG_1(int knr_flg_1) {
        kNR_FLG_1 = knr_flg_1;
    }

    /**
     * @return kNR_FLG_2
     */
    public int getKNR_FLG_2() {
        return kNR_FLG_2;
    }

    /**
     * @param knr_flg_2 kNR_FLG_2
     */
    public void setKNR_FLG_2(int knr_flg_2) {
        kNR_FLG_2 = knr_flg_2;
    }

    /**
     * @return kNR_FLG_3
     */
    public int getKNR_FLG_3() {
        return kNR_FLG_3;
    }

    /**
     * @param knr_flg_3 kNR_FLG_3
     */
    public void setKNR_FLG_3(int knr_flg_3) {
        kNR_FLG_3 = knr_flg_3;
    }

    /**
     * @return kNR_FLG_4
     */
    public int getKNR_FLG_4() {
        return kNR_FLG_4;
    }

    /**
     * @param knr_flg_4 kNR_FLG_4
     */
    public void setKNR_FLG_4(int knr_flg_4) {
        kNR_FLG_4 = knr_flg_4;
    }

    /**
     * @return kNR_FLG_5
     */
    public int getKNR_FLG_5() {
        return kNR_FLG_5;
    }

    /**
     * @param knr_flg_5 kNR_FLG_5
     */
    public void setKNR_FLG_5(int knr_flg_5) {
        kNR_FLG_5 = knr_flg_5;
    }

    /**
     * @return kNR_FLG_6
     */
    public int getKNR_FLG_6() {
        return kNR_FLG_6;
    }

    /**
     * @param knr_flg_6 kNR_FLG_6
     */
    public void setKNR_FLG_6(int knr_flg_6) {
        kNR_FLG_6 = knr_flg_6;
    }

    /**
     * @return true:FLG取得
     */
    public boolean isKnr1() {
        // Any nonzero value sets this management flag; for example, 3 gives true. The other five
        // checks each apply the same rule to their own field.
        if (getKNR_FLG_1() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * @return true:FLG取得
     */
    public boolean isKnr2() {
        if (getKNR_FLG_2() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * @return true:FLG取得
     */
    public boolean isKnr3() {
        if (getKNR_FLG_3() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * @return true:FLG取得
     */
    public boolean isKnr4() {
        if (getKNR_FLG_4() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * @return true:FLG取得
     */
    public boolean isKnr5() {
        if (getKNR_FLG_5() == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * @return true:FLG取得
     */
    public boolean isKnr6() {
        // Last of the six management-flag checks. Every flag starts at 0, so all six checks return
        // false for a freshly built row.
        if (getKNR_FLG_6() == 0) {
            return false;
        } else {
            return true;
        }
    }

}
