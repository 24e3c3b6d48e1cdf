package jp.co.zaltefen.trans.account.master.entity;

import java.util.List;

/**
 * 補助科目マスタ(HKM_CODE)のエンティティクラスです。
 */
public class HkmMst extends KmkMst {

    /** serialVersionUID */
    private static final long serialVersionUID = 7861258603148831214L;

    /** 補助科目コード */
    private String hKM_CODE = null;

    /** 補助科目名 */
    private String hKM_NAME = null;

    /** 補助科目略名 */
    private String hKM_NAME_S = null;

    /** 内訳科目区分 */
    private int uKM_KBN = 0;

    /** 内訳科目マスタリスト */
    private List<UkmMst> ukmMst = null;

    /**
     * @return hKM_CODE
     */
    public String getHKM_CODE() {
        return hKM_CODE;
    }

    /**
     * @param hkm_code hKM_CODE
     */
    public void setHKM_CODE(String hkm_code) {
        hKM_CODE = hkm_code;
    }

    /**
     * @return hKM_NAME
     */
    public String getHKM_NAME() {
        return hKM_NAME;
    }

    /**
     * @param hkm_name hKM_NAME
     */
    public void setHKM_NAME(String hkm_name) {
        hKM_NAME = hkm_name;
    }

    /**
     * @return hKM_NAME_S
     */
    public String getHKM_NAME_S() {
        return hKM_NAME_S;
    }

    /**
     * @param hkm_name_s hKM_NAME_S
     */
    public void setHKM_NAME_S(String hkm_name_s) {
        hKM_NAME_S = hkm_name_s;
    }

    /**
     * @return ukmMst
     */
    public List<UkmMst> getUkmMst() {
        // May be null or empty; getPreferredItem on the parent treats both alike.
        return ukmMst;
    }

    /**
     * @param ukmMst ukmMst をセットします。
     */
    public void setUkmMst(List<UkmMst> ukmMst) {
        // KmkInfoManagerImpl fills this only when isUkm is true; otherwise it stays null.
        this.ukmMst = ukmMst;
    }

    /**
     * @return uKM_KBN
     */
    public int getUKM_KBN() {
        return uKM_KBN;
    }

    /**
     * @param ukm_kbn uKM_KBN
     */
    public void setUKM_KBN(int ukm_kbn) {
        uKM_KBN = ukm_kbn;
    }

    /**
     * 内訳科目が存在するかどうか
     *
     * @return true:存在する、false:存在しない
     */
    public boolean isUkm() {
        // Only the value 1 counts as having breakdown accounts; 0, 2 or any other value returns
        // false.
        if (getUKM_KBN() == 1) {
            return true;
        }

        return false;
    }

}
