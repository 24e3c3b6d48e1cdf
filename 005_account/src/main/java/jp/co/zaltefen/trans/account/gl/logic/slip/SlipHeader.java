package jp.co.zaltefen.trans.account.gl.logic.slip;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.DEN_SYU_MSTDao;
import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;
import jp.co.zaltefen.trans.master.entity.MasterBase;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 伝票ヘッダーを表す
 */
public abstract class SlipHeader {

    /** 会社コード */
    protected String kAI_CODE;

    /** 伝票日付 */
    protected Date dEN_DATE;

    /** 伝票番号 */
    protected String dEN_NO;

    /** 請求書番号 */
    protected String sEI_NO;

    /** 計上科目ｺｰﾄﾞ */
    protected String kMK_CODE;

    /** 補助科目ｺｰﾄﾞ */
    protected String hKM_CODE;

    /** 内訳科目ｺｰﾄﾞ */
    protected String uKM_CODE;

    /** 部門ｺｰﾄﾞ */
    protected String dEP_CODE;

    /** 取引先ｺｰﾄﾞ */
    protected String tRI_CODE;

    /** 社員ｺｰﾄﾞ */
    protected String eMP_CODE;

    /** 金額 */
    protected BigDecimal kIN = BigDecimal.ZERO;

    /** 貸借区分 */
    protected String dATA_KBN;

    /** 受払部門ｺｰﾄﾞ */
    protected String uKE_DEP_CODE;

    /** 摘要ｺｰﾄﾞ */
    protected String tEK_CODE;

    /** 摘要 */
    protected String tEK = "";

    /** 前伝票番号 */
    protected String bEFORE_DEN_NO;

    /** 更新区分 */
    protected int uPD_KBN = UPD_KBN.REGIST;

    /** 承認者者社員ｺｰﾄﾞ */
    protected String sYO_EMP_CODE;

    /** 承認日 */
    protected Date sYO_DATE;

    /** 依頼者社員ｺｰﾄﾞ */
    protected String iRAI_EMP_CODE;

    /** 依頼者部門ｺｰﾄﾞ */
    protected String iRAI_DEP_CODE;

    /** 依頼日 */
    protected Date iRAI_DATE;

    /** 送信区分 */
    protected int sHR_KBN = SHR_KBN.NON_LOCKED;

    /** 警告区分 */
    protected int kSN_KBN = KSN_KBN.NOMAL;

    /** 入力日 */
    protected Date iNP_DATE;

    /** 更新日付 */
    protected Date uPD_DATE;

    /** 更新プログラムID */
    protected String pRG_ID;

    /** 更新者社員ｺｰﾄﾞ */
    protected String uSR_ID;

    /** 通貨ｺｰﾄﾞ */
    protected String cUR_CODE;

    /** 通貨ﾚｰﾄ */
    protected BigDecimal cUR_RATE = BigDecimal.ONE;

    /** 社内レート額 */
    protected BigDecimal iN_KIN = BigDecimal.ZERO;

    /** 起票区分 */
    protected String sYS_KBN;

    /** 伝票種別ｺｰﾄﾞ */
    protected String dEN_SYU;

    /** 受付伝票区分 */
    protected int tUKE_KBN = TUKE_KBN.NOMAL;

    /** データ更新行数の保持用 */
    protected int uPD_CNT = 0;

    /**
     * @return kAI_CODE
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * @param kAI_CODE 設定する kAI_CODE
     */
    public void setKAI_CODE(String kAI_CODE) {
        this.kAI_CODE = kAI_CODE;
    }

    /**
     * @return dEN_DATE
     */
    public Date getDEN_DATE() {
        return dEN_DATE;
    }

    /**
     * @param dEN_DATE 設定する dEN_DATE
     */
    public void setDEN_DATE(Date dEN_DATE) {
        this.dEN_DATE = dEN_DATE;
    }

    /**
     * @return dEN_NO
     */
    public String getDEN_NO() {
        return dEN_NO;
    }

    /**
     * @param dEN_NO 設定する dEN_NO
     */
    public void setDEN_NO(String dEN_NO) {
        this.dEN_NO = dEN_NO;
    }

    /**
     * @return sEI_NO
     */
    public String getSEI_NO() {
        return sEI_NO;
    }

    /**
     * @param sEI_NO 設定する sEI_NO
     */
    public void setSEI_NO(String sEI_NO) {
        this.sEI_NO = sEI_NO;
    }

    /**
     * @return kMK_CODE
     */
    public String getKMK_CODE() {
        return kMK_CODE;
    }

    /**
     * @param kMK_CODE 設定する kMK_CODE
     */
    public void setKMK_CODE(String kMK_CODE) {
        this.kMK_CODE = kMK_CODE;
    }

    /**
     * @return hKM_CODE
     */
    public String getHKM_CODE() {
        return hKM_CODE;
    }

    /**
     * @param hKM_CODE 設定する hKM_CODE
     */
    public void setHKM_CODE(String hKM_CODE) {
        this.hKM_CODE = hKM_CODE;
    }

    /**
     * @return uKM_CODE
     */
    public String getUKM_CODE() {
        return uKM_CODE;
    }

    /**
     * @param uKM_CODE 設定する uKM_CODE
     */
    public void setUKM_CODE(String uKM_CODE) {
        this.uKM_CODE = uKM_CODE;
    }

    /**
     * @return dEP_CODE
     */
    public String getDEP_CODE() {
        return dEP_CODE;
    }

    /**
     * @param dEP_CODE 設定する dEP_CODE
     */
    public void setDEP_CODE(String dEP_CODE) {
        this.dEP_CODE = dEP_CODE;
    }

    /**
     * @return tRI_CODE
     */
    public String getTRI_CODE() {
        return tRI_CODE;
    }

    /**
     * @param tRI_CODE 設定する tRI_CODE
     */
    public void setTRI_CODE(String tRI_CODE) {
        this.tRI_CODE = tRI_CODE;
    }

    /**
     * @return eMP_CODE
     */
    public String getEMP_CODE() {
        return eMP_CODE;
    }

    /**
     * @param eMP_CODE 設定する eMP_CODE
     */
    public void setEMP_CODE(String eMP_CODE) {
        this.eMP_CODE = eMP_CODE;
    }

    /**
     * @return kIN
     */
    public BigDecimal getKIN() {
        return kIN;
    }

    /**
     * @param kIN 設定する kIN
     */
    public void setKIN(BigDecimal kIN) {
        this.kIN = kIN;
    }

    /**
     * @return dATA_KBN
     */
    public String getDATA_KBN() {
        return dATA_KBN;
    }

    /**
     * @param dATA_KBN 設定する dATA_KBN
     */
    public void setDATA_KBN(String dATA_KBN) {
        this.dATA_KBN = dATA_KBN;
    }

    /**
     * @return uKE_DEP_CODE
     */
    public String getUKE_DEP_CODE() {
        return uKE_DEP_CODE;
    }

    /**
     * @param uKE_DEP_CODE 設定する uKE_DEP_CODE
     */
    public void setUKE_DEP_CODE(String uKE_DEP_CODE) {
        this.uKE_DEP_CODE = uKE_DEP_CODE;
    }

    /**
     * @return tEK_CODE
     */
    public String getTEK_CODE() {
        return tEK_CODE;
    }

    /**
     * @param tEK_CODE 設定する tEK_CODE
     */
    public void setTEK_CODE(String tEK_CODE) {
        this.tEK_CODE = tEK_CODE;
    }

    /**
     * @return tEK
     */
    public String getTEK() {
        return tEK;
    }

    /**
     * @param tEK 設定する tEK
     */
    public void setTEK(String tEK) {
        this.tEK = tEK;
    }

    /**
     * @return bEFORE_DEN_NO
     */
    public String getBEFORE_DEN_NO() {
        // There is no setter here. The field is protected, so only subclasses and this package can
        // assign it, and otherwise it stays null.
        return bEFORE_DEN_NO;
    }

    /**
     * @return 更新区分
     */
    public int getUPD_KBN() {
        return uPD_KBN;
    }

    /**
     * @param uPD_KBN 更新区分
     */
    public void setUPD_KBN(int uPD_KBN) {
        this.uPD_KBN = uPD_KBN;
    }

    /**
     * @return 承認者者社員ｺｰﾄﾞ
     */
    public String getSYO_EMP_CODE() {
        return sYO_EMP_CODE;
    }

    /**
     * @param sYO_EMP_CODE 承認者者社員ｺｰﾄﾞ
     */
    public void setSYO_EMP_CODE(String sYO_EMP_CODE) {
        this.sYO_EMP_CODE = sYO_EMP_CODE;
    }

    /**
     * @return 承認日
     */
    public Date getSYO_DATE() {
        return sYO_DATE;
    }

    /**
     * @param date 承認日
     */
    public void setSYO_DATE(Date date) {
        this.sYO_DATE = date;
    }

    /**
     * @return 依頼者社員ｺｰﾄﾞ
     */
    public String getIRAI_EMP_CODE() {
        return iRAI_EMP_CODE;
    }

    /**
     * @param iRAI_EMP_CODE 依頼者社員ｺｰﾄﾞ
     */
    public void setIRAI_EMP_CODE(String iRAI_EMP_CODE) {
        this.iRAI_EMP_CODE = iRAI_EMP_CODE;
    }

    /**
     * @return 依頼者部門ｺｰﾄﾞ
     */
    public String getIRAI_DEP_CODE() {
        return iRAI_DEP_CODE;
    }

    /**
     * @param iRAI_DEP_CODE 依頼者部門ｺｰﾄﾞ
     */
    public void setIRAI_DEP_CODE(String iRAI_DEP_CODE) {
        this.iRAI_DEP_CODE = iRAI_DEP_CODE;
    }

    /**
     * @return 依頼日
     */
    public Date getIRAI_DATE() {
        return iRAI_DATE;
    }

    /**
     * @param date 依頼日
     */
    public void setIRAI_DATE(Date date) {
        this.iRAI_DATE = date;
    }

    /**
     * @return 送信区分
     */
    public int getSHR_KBN() {
        return sHR_KBN;
    }

    /**
     * 現在ロックかかっているかどうか
     *
     * @return true ロックかかっている
     */
    public boolean isLocked() {
        // 送信されている伝票である
        if (SHR_KBN.LOCKED == sHR_KBN) {
            // Only LOCKED (1) counts as locked; any other value reads as unlocked.
            return true;
        }

        return false;
    }

    /**
     * ロックを掛ける
     */
    public void lock() {
        // There is no setter for SHR_KBN, so lock and unlock are the only ways to change it after
        // construction.
        sHR_KBN = SHR_KBN.LOCKED;
    }

    /**
     * ロックを解除する
     */
    public void unlock() {
        sHR_KBN = SHR_KBN.NON_LOCKED;
    }

    /**
     * @return 警告区分
     */
    public int getKSN_KBN() {
        return kSN_KBN;
    }

    /**
     * @param kSN_KBN 警告区分
     */
    public void setKSN_KBN(int kSN_KBN) {
        this.kSN_KBN = kSN_KBN;
    }

    /**
     * @return 更新プログラムID
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * @param pRG_ID 更新プログラムID
     */
    public void setPRG_ID(String pRG_ID) {
        this.pRG_ID = pRG_ID;
    }

    /**
     * @return 通貨コード
     */
    public String getCUR_CODE() {
        return cUR_CODE;
    }

    /**
     * @param cUR_CODE 通貨コード
     */
    public void setCUR_CODE(String cUR_CODE) {
        this.cUR_CODE = cUR_CODE;
    }

    /**
     * @return 通貨レート
     */
    public BigDecimal getCUR_RATE() {
        return cUR_RATE;
    }

    /**
     * @param cUR_RATE 通貨レート
     */
    public void setCUR_RATE(BigDecimal cUR_RATE) {
        // The rate starts at ONE, so a header that never sets it keeps a one-to-one rate.
        this.cUR_RATE = cUR_RATE;
    }

    /**
     * @return 通貨金額
     */
    public BigDecimal getIN_KIN() {
        return iN_KIN;
    }

    /**
     * @param iN_KIN 通貨金額
     */
    public void setIN_KIN(BigDecimal iN_KIN) {
        this.iN_KIN = iN_KIN;
    }

    /**
     * @return 起票区分
     */
    public String getSYS_KBN() {
        return sYS_KBN;
    }

    /**
     * @param sYS_KBN 起票区分
     */
    public void setSYS_KBN(String sYS_KBN) {
        this.sYS_KBN = sYS_KBN;
    }

    /**
     * @return 伝票種別コード
     */
    public String getDEN_SYU() {
        return dEN_SYU;
    }

    /**
     * @param dEN_SYU 伝票種別コード
     */
    public void setDEN_SYU(String dEN_SYU) {
        this.dEN_SYU = dEN_SYU;
    }

    /**
     * @param dEN_SYU 伝票種別コード
     */
    public void setIfDenSyu(String dEN_SYU) {
        // Unlike setDEN_SYU, this also recomputes UPD_KBN from the slip type master. The lookup
        // keys on kAI_CODE, so the company code must be set before this is called.
        this.dEN_SYU = dEN_SYU;

        // 伝票種別が変わったら処理区分も変える
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // Every call fetches the DAO from the singleton container and reads the master, so the
        // container must already be initialised.
        DEN_SYU_MSTDao denSyuDao = (DEN_SYU_MSTDao) container.getComponent(DEN_SYU_MSTDao.class);
        DEN_SYU_MST denSyu = denSyuDao.getDEN_SYU_MSTByKaicodeDensyucode(kAI_CODE, dEN_SYU);
        // A missing master row counts as flag 0, so an unknown slip type code falls back to REGIST
        // instead of failing.
        int updKbn = (denSyu == null ? 0 : denSyu.getSWK_IN_KBN());
        // Master flag 0 maps to REGIST (1) and flag 1 maps to APPROVAL (3); any other flag value
        // is stored as the update division unchanged.
        switch (updKbn) {
            case 0:
                updKbn = UPD_KBN.REGIST;
                break;
            case 1:
                updKbn = UPD_KBN.APPROVAL;
                break;
            default:
                break;
        }

        // Overwrites any update division set earlier, including one set through setUPD_KBN.
        setUPD_KBN(updKbn);
    }

    /**
     * @return データ更新行数
     */
    public int getUPD_CNT() {
        return uPD_CNT;
    }

    /**
     * @return 受付伝票区分（0：通常、1：振替伝票）
     */
    public int getTUKE_KBN() {
        return tUKE_KBN;
    }

    /**
     * @param tUKE_KBN 受付伝票区分
     */
    public void setTUKE_KBN(int tUKE_KBN) {
        this.tUKE_KBN = tUKE_KBN;
    }

    /**
     * 振替伝票かどうか
     *
     * @return true 振替伝票
     */
    public boolean isTransferSlip() {
        // 振替伝票である
        if (TUKE_KBN.TRANSFER_SLIP == tUKE_KBN) {
            // Decided by TUKE_KBN alone. SlipType.isTransferSlip checks the slip type code
            // instead, so the two can disagree.
            return true;
        }
        return false;
    }

    /**
     * @return 入力日
     */
    public Date getINP_DATE() {
        return iNP_DATE;
    }

    /**
     * @param inpDate 入力日
     */
    public void setINP_DATE(Date inpDate) {
        iNP_DATE = inpDate;
    }

    /**
     * @return 更新日
     */
    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    /**
     * @param updDate 更新日
     */
    public void setUPD_DATE(Date updDate) {
        uPD_DATE = updDate;
    }

    /**
     * @return 更新者
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * @param usrID 設定する uSR_ID
     */
    void setUSR_ID(String usrID) {
        // Package-private, so only classes in this package set the user.
        // SlipManager.insertWithSlipNo reads it to issue the slip number.
        uSR_ID = usrID;
    }

    /**
     * @param upd_cnt データ更新行数
     */
    public void setUPD_CNT(int upd_cnt) {
        // Holds whatever row count the caller records. It starts at 0 and nothing else in this
        // class changes it.
        uPD_CNT = upd_cnt;
    }

    /**
     * 必須項目が空かどうか.<br>
     * @return true 必須項目が空
     */
    public boolean isReuiredItemNULL() {
        // These five fields make up the whole header requirement, and the first empty one makes
        // the result true. DEN_NO is among them, so a header must be numbered before
        // SlipManager.insert accepts it.
        Object[] notNullList = new Object[] { kAI_CODE, dEN_DATE, dEN_NO, dATA_KBN, tEK };
        for (Object obj : notNullList) {
            if (Util.isNullOrEmpty(obj)) {
                return true;
            }
        }
        return false;
    }

    /**
     * MasterBaseを返す.<br>
     * 各サブクラスで実装する
     *
     * @return MasterBase
     */
    protected abstract MasterBase getEntity();

    /**
     * Delegates to the subclass entity, so getEntity must not return null or printing the header
     * throws.
     */
    @Override
    public String toString() {
        // MasterBaseのtoStringを呼び出す
        return getEntity().toString();
    }

    /**
     * UPD_KBNクラス
     */
    public static class UPD_KBN {

        /** 登録 */
        public static final int REGIST = 1;

        /** 仮承認 */
        public static final int TEMPORARY_APPROVAL = 2;

        /** 本承認 */
        public static final int APPROVAL = 3;

        /** 更新 */
        public static final int UPDATE = 4;

        /** 現場未承認 */
        public static final int SITE_DISAPPROVAL = 11;

        /** 経理未承認 */
        public static final int ACCOUNTING_DISAPPROVAL = 12;
    }

    /**
     * 送信区分
     */
    public static class SHR_KBN {

        /** 未送信 */
        public static final int NON_LOCKED = 0;

        /** 送信済 */
        public static final int LOCKED = 1;
    }

    /**
     * 警告区分
     */
    public static class KSN_KBN {

        /** 正常 */
        public static final int NOMAL = 0;
    }

    /**
     * 受付伝票区分
     */
    public static class TUKE_KBN {

        /** 通常 */
        public static final int NOMAL = 0;

        /** 振替伝票 */
        public static final int TRANSFER_SLIP = 1;

    }

    /**
     * 起票区分
     */
    public static class SYS_KBN {
        /** GL */
        public static final String GL = "GL";

        /** AP */
        public static final String AP = "AP";

        /** AR */
        public static final String AR = "AR";

        /** LM */
        public static final String LM = "LM";

        /** BG */
        public static final String BG = "BG";

        /** FA */
        public static final String FA = "FA";

        /** FS */
        public static final String FS = "FS";
    }
}
