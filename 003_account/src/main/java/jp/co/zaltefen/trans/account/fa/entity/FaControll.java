package jp.co.zaltefen.trans.account.fa.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 固定資産コントロールマスタ情報 <br>
 */
public class FaControll extends TransferBase {

    /** 会社コード */
    protected String KAI_CODE = null;

    /** 会社名 */
    protected String KAI_NAME = null;

    /** 会社略称名 */
    protected String KAI_NAME_S = null;

    /** 取得処分資産管理番号自動採番区分 0:手入力、1:自動 */
    protected int TRUEASSETNO_KBN;

    /** 取得処分資産管理番号桁数 */
    protected int TRUEASSETNO_LEN;

    /** 資産管理番号自動採番区分 0:手入力、1:自動 */
    protected int ASSETNO_KBN;

    /** 資産管理番号桁数 */
    protected int ASSETNO_LEN;

    /** 期首年 開始年月：YYYY */
    protected int FISCALYEAR;

    /** 期首月 開始年月：MM */
    protected int FISCALPERIOD;

    /** 増減登録時仕訳登録 0:なし、1:あり */
    protected int JOURNALCONT;

    /** 償却仕訳登録周期 0:なし、1:年次、2:半年次、3:四半期、4:月次 */
    protected int DEPRJOURNAL;

    /**
     * 減価償却仕訳決算区分 (0:否 1:是)
     */
    protected int DEPR_KSN_KBN;

    /**
     * 償却仕訳登録方法 (0:単月 それ以外:累計)
     */
    protected int DEPR_TOTAL_KBN;

    /** 圧縮記帳仕訳登録周期 0:なし、1:年次、2:半年次、3:四半期、4:月次 */
    protected int ASSYUKUJOURNAL;

    /**
     * 圧縮登録仕訳決算区分(0:否 1:是)
     */
    protected int ASSYUKU_KSN_KBN;

    /**
     * 圧縮登録仕訳登録方法 (0:単月 それ以外:累計)
     */
    protected int ASSYUKU_TOTAL_KBN;

    /** 固定資産連結機能使用区分 0:非使用、1:使用 */
    protected int CONS_KBN;

    /** 固定資産詳細管理機能使用区分 0:非使用、1:使用 */
    protected int DET_KBN;

    /** 固定資産グループ使用区分 0:非使用、1:使用 */
    protected int ASSET_GRP_KBN;

    /** 部門・セグメント1使用有無 0:非使用、1:使用 */
    protected int KNR_KBN_1;

    /** 部門・セグメント1名称 */
    protected String KNR_NAME_1 = null;

    /** 部門・セグメント2使用有無 0:非使用、1:使用 */
    protected int KNR_KBN_2;

    /** 部門・セグメント2名称 */
    protected String KNR_NAME_2 = null;

    /** 部門・セグメント3使用有無 0:非使用、1:使用 */
    protected int KNR_KBN_3;

    /** 部門・セグメント3名称 */
    protected String KNR_NAME_3 = null;

    /** 売上税区分コード */
    protected String SELL_ZEI_CODE = null;

    /**
     * 売上税区分略称
     */
    protected String SELL_ZEI_NAME_S = null;

    /** 仕入税区分コード */
    protected String BUY_ZEI_CODE = null;

    /** 仕入税区分略称 */
    protected String BUY_ZEI_NAME_S = null;

    /** 固定資産申告者コード */
    protected String OWN_CODE = null;

    /** 固定資産申告者略称 */
    protected String OWN_NAME_S = null;

    /** 住所 */
    protected String OWN_ADDRESS = null;

    /** 電話番号 */
    protected String OWN_TEL_NO = null;

    /** 氏名 */
    protected String OWN_NAME = null;

    /** 商号又は名称 */
    protected String FIRM_NAME = null;

    /** 事業の種類 */
    protected String WORK_KIND = null;

    /** 資本金 */
    protected BigDecimal CAPITAL = null;

    /** 事業年度の期首～ */
    protected Date WORK_START = null;

    /** 申告に関する表示者氏名 */
    protected String CHARGE_NAME = null;

    /** 表示者 電話番号 */
    protected String CHARGE_TEL_NO = null;

    /** 税理士氏名 */
    protected String TAX_NAME = null;

    /** 税理士 電話番号 */
    protected String TAX_TEL_NO = null;

    /** 切り捨て位処理 */
    protected int CUT_ESTIMATE;

    /** 資産計上処理 */
    protected int ADD_DEPR;

    /** 固定資産税課税 */
    protected int NO_TAX;

    /** 減価増加事由分課税 */
    protected int SPECIAL_TAX;

    /** CON_DEPR区分 */
    protected int CON_DEPR;

    /** 償却計算方法 */
    protected int DEPR_METHOD;

    /** 青色申告 */
    protected int BLUE_STATE;

    /** 登録日付 */
    protected Date INP_DATE = null;

    /** 変更日付 */
    protected Date UPD_DATE = null;

    /** 登録プログラム */
    protected String PRG_ID = null;

    /** 変更ユーザID */
    protected String USR_ID = null;

    /** 存在フラグ 対象データが存在したら値が入る */
    protected String EXIST = null;

    /**
     * EXISTを取得する。
     * 
     * @return EXIST
     */
    public String getEXIST() {
        return EXIST;
    }

    /**
     * EXISTを設定する。
     * 
     * @param EXIST EXIST
     */
    public void setEXIST(String EXIST) {
        // EXIST is the only field isExistFaControll reads, so this setter alone decides whether
        // the record counts as present.
        this.EXIST = EXIST;
    }

    /**
     * 対象データが存在するかを取得する。
     * 
     * @return true:存在する
     */
    public boolean isExistFaControll() {
        // Existence is judged from EXIST alone. KAI_CODE and the other fields may be filled while
        // this still returns false, so a loaded record is recognized only if EXIST was also set.
        return !Util.isNullOrEmpty(EXIST);
    }

    /**
     * KAI_CODEを取得する。
     * 
     * @return KAI_CODE
     */
    public String getKAI_CODE() {
        return KAI_CODE;
    }

    /**
     * KAI_CODEを設定する。
     * 
     * @param KAI_CODE KAI_CODE
     */
    public void setKAI_CODE(String KAI_CODE) {
        this.KAI_CODE = KAI_CODE;
    }

    /**
     * 取得処分資産管理番号自動採番フラグを取得する<br>
     * @return TRUE:自動 FALSE:手入力
     */
    public boolean isTrueAssetNoAuto() {
        // Any non-zero value counts as automatic, while setTrueAssetNoAuto only ever writes 1 or
        // 0. A stored 2 reads as automatic here, whereas the usage flags below, which test == 1,
        // would read the same 2 as not in use. Every int field starts at 0, so a new instance
        // reads as manual entry.
        if (getTRUEASSETNO_KBN() == 0) {
            return false;
        }
        return true;
    }

    /**
     * 取得処分資産管理番号自動採番区分を画面表示用の内容で取得する
     * @return String 自動,手入力
     */
    public String getTrueAssetNoAutoByChar() {
        // This tests == 0 like isTrueAssetNoAuto, so the screen text and the boolean agree for
        // every stored value.
        if (getTRUEASSETNO_KBN() == 0) {
            return "手入力";
        }
        return "自動";
    }

    /**
     * 取得処分資産管理番号自動採番フラグを設定する<br>
     * @param bln TRUE:自動 FALSE:手入力
     */
    public void setTrueAssetNoAuto(boolean bln) {
        // Only 1 or 0 is written. A stored non-zero value such as 2, read through
        // isTrueAssetNoAuto and set again, becomes 1.
        if (bln) {
            setTRUEASSETNO_KBN(1);
        } else {
            setTRUEASSETNO_KBN(0);
        }
    }

    /**
     * TRUEASSETNO_KBNを取得する
     * @return TRUEASSETNO_KBN
     */
    public int getTRUEASSETNO_KBN() {
        return TRUEASSETNO_KBN;
    }

    /**
     * TRUEASSETNO_KBNを設定する
     * @param trueassetno_kbn TRUEASSETNO_KBN
     */
    public void setTRUEASSETNO_KBN(int trueassetno_kbn) {
        TRUEASSETNO_KBN = trueassetno_kbn;
    }

    /**
     * TRUEASSETNO_LENを取得する。
     * 
     * @return TRUEASSETNO_LEN
     */
    public int getTRUEASSETNO_LEN() {
        return TRUEASSETNO_LEN;
    }

    /**
     * TRUEASSETNO_LENを設定する。
     * 
     * @param TRUEASSETNO_LEN TRUEASSETNO_LEN
     */
    public void setTRUEASSETNO_LEN(int TRUEASSETNO_LEN) {
        // The digit count is stored as given; no limit is applied here.
        this.TRUEASSETNO_LEN = TRUEASSETNO_LEN;
    }

    /**
     * 資産管理番号自動採番フラグを取得する<br>
     * @return TRUE:自動 FALSE:手入力
     */
    public boolean isAssetNoAuto() {
        // The rule is the same as isTrueAssetNoAuto: 0 is manual and every other value is
        // automatic.
        if (getASSETNO_KBN() == FaConst.ASSETNO_KBN_MANUAL) {
            return false;
        }
        return true;
    }

    /**
     * 資産管理番号自動採番フラグを画面表示用の内容で取得する<br>
     * @return 自動 or 手入力
     */
    public String getAssetNoAutoByChar() {
        // This agrees with isAssetNoAuto for all values because both compare against 0.
        if (getASSETNO_KBN() == FaConst.ASSETNO_KBN_MANUAL) {
            return "手入力";
        }
        return "自動";
    }

    /**
     * 資産管理番号自動採番フラグを設定する<br>
     * @param bln TRUE:自動 FALSE:手入力
     */
    public void setAssetNoAuto(boolean bln) {
        // Only 1 or 0 is written. Other codes can only be stored through setASSETNO_KBN.
        if (bln) {
            setASSETNO_KBN(FaConst.ASSETNO_KBN_AUTO);
        } else {
            setASSETNO_KBN(FaConst.ASSETNO_KBN_MANUAL);
        }
    }

    /**
     * ASSETNO_KBNを取得する
     * @return ASSETNO_KBN
     */
    public int getASSETNO_KBN() {
        return ASSETNO_KBN;
    }

    /**
     * ASSETNO_KBNを設定する
     * @param assetno_kbn ASSETNO_KBN
     */
    public void setASSETNO_KBN(int assetno_kbn) {
        ASSETNO_KBN = assetno_kbn;
    }

    /**
     * ASSETNO_LENを取得する
     * @return ASSETNO_LEN
     */
    public int getASSETNO_LEN() {
        return ASSETNO_LEN;
    }

    /**
     * ASSETNO_LENを設定する
     * @param assetno_len ASSETNO_LEN
     */
    public void setASSETNO_LEN(int assetno_len) {
        ASSETNO_LEN = assetno_len;
    }

    /**
     * FISCALYEARを取得する
     * @return FISCALYEAR
     */
    public int getFISCALYEAR() {
        return FISCALYEAR;
    }

    /**
     * FISCALYEARを設定する
     * @param fiscalyear FISCALYEAR
     */
    public void setFISCALYEAR(int fiscalyear) {
        // The year is stored as given with no range check. The field comment gives it as the YYYY
        // of the start month.
        FISCALYEAR = fiscalyear;
    }

    /**
     * FISCALPERIODを取得する
     * @return FISCALPERIOD
     */
    public int getFISCALPERIOD() {
        return FISCALPERIOD;
    }

    /**
     * FISCALPERIODを設定する
     * @param fiscalperiod FISCALPERIOD
     */
    public void setFISCALPERIOD(int fiscalperiod) {
        // The month is stored as given with no range check. The field comment gives it as the MM
        // of the start month.
        FISCALPERIOD = fiscalperiod;
    }

    /**
     * 仕訳発行を行うか取得する<br>
     * [Set] false -> 0 true -> 1<br>
     * [Get] 0 -> false 0以外 -> true<br>
     * @return true:仕訳を行う
     */
    public boolean isIssueSlip() {
        // Any non-zero JOURNALCONT means journals are issued. A new instance holds 0 and so issues
        // none.
        if (getJOURNALCONT() == 0) {
            return false;
        }
        return true;
    }

    /**
     * 仕訳発行を行うかを画面表示用の内容で取得する<br>
     * @return 仕訳を行わない or 仕訳を行う
     */
    public String getIssueSlipByChar() {
        // This compares with 0 like isIssueSlip, so the screen text never disagrees with the flag.
        if (getJOURNALCONT() == 0) {
            return "仕訳を行わない";
        }
        return "仕訳を行う";
    }

    /**
     * 仕訳発行を行うかを設定する<br>
     * @param bln false -> 0 true -> 1
     */
    public void setIssueSlip(boolean bln) {
        // Only 1 or 0 is written, so a non-zero value read back and stored again becomes 1.
        if (bln) {
            setJOURNALCONT(1);
        } else {
            setJOURNALCONT(0);
        }
    }

    /**
     * JOURNALCONTを取得する<br>
     * @return JOURNALCONT
     */
    public int getJOURNALCONT() {
        return JOURNALCONT;
    }

    /**
     * JOURNALCONTを設定する
     * @param journalcont JOURNALCONT
     */
    public void setJOURNALCONT(int journalcont) {
        JOURNALCONT = journalcont;
    }

    /**
     * 償却仕訳登録周期・月次種別コードを画面表示用の内容で取得する
     * 
     * @return 償却仕訳登録周期・月次種別コード。周期が範囲外の場合はnull
     */
    public String getDeprIssueSlipByChar() {
        // The label is built in two steps: the period name first, then the suffixes. So "(決算)"
        // always comes before "(単月)" or "(累計)". For example, DEPRJOURNAL 3 with DEPR_KSN_KBN 1 and
        // DEPR_TOTAL_KBN 0 gives "四半期(決算)(単月)".
        String rt = null;
        if (getDEPRJOURNAL() == FaConst.DEPR_NOT_ISSUE) {
            rt = "仕訳を行わない";
        } else if (getDEPRJOURNAL() == FaConst.DEPR_PER_YEAR) {
            rt = "1年";
        } else if (getDEPRJOURNAL() == FaConst.DEPR_PER_HALF) {
            rt = "半期";
        } else if (getDEPRJOURNAL() == FaConst.DEPR_PER_QUARTER) {
            rt = "四半期";
        } else if (getDEPRJOURNAL() == FaConst.DEPR_PER_MONTH) {
            rt = "月次";
        } else { return null; }
        // Code 0 gets no suffix whatever the settlement and total flags hold. "仕訳を行わない" is never
        // followed by "(決算)" or "(単月)".
        if (getDEPRJOURNAL() != FaConst.DEPR_NOT_ISSUE) {
            // Any non-zero DEPR_KSN_KBN adds the suffix, because isDeprJournalSettltment compares
            // against 0, not 1.
            if (isDeprJournalSettltment()) {
                rt = rt + "(決算)";
            }
            // Only 0 means single month. Any other value, such as 2, is shown as "(累計)", which
            // matches the field rule "それ以外:累計".
            if (getDEPR_TOTAL_KBN() == 0) {
                rt = rt + "(単月)";
            } else {
                rt = rt + "(累計)";
            }
        }
        return rt;
    }

    /**
     * 圧縮記帳仕訳登録周期・月次種別コードを画面表示用の内容で取得する
     * 
     * @return 圧縮記帳仕訳登録周期・月次種別コード。周期が範囲外の場合はnull
     */
    public String getAssyukuIssueSlipByChar() {
    	// This has the same codes, labels and suffix order as getDeprIssueSlipByChar, but reads
    	// the ASSYUKU fields. Changing only one of the two makes the two displays differ. For
    	// example, ASSYUKUJOURNAL 4 with ASSYUKU_KSN_KBN 0 and ASSYUKU_TOTAL_KBN 1 gives "月次(累計)".
    	String rt = null;
        if (getASSYUKUJOURNAL() == 0) {
            rt = "仕訳を行わない";
        } else if (getASSYUKUJOURNAL() == 1) {
            rt = "1年";
        } else if (getASSYUKUJOURNAL() == 2) {
            rt = "半期";
        } else if (getASSYUKUJOURNAL() == 3) {
            rt = "四半期";
        } else if (getASSYUKUJOURNAL() == 4) {
            // Codes other than 0 to 4 return null here, before any suffix is added.
            rt = "月次";
        } else { return null; }
        if (getASSYUKUJOURNAL() != 0) {
            // Any non-zero ASSYUKU_KSN_KBN counts as settlement, not only 1.
            if (isAssyukuJournalSettltment()) {
                rt = rt + "(決算)";
            }
            // Only 0 is single month; every other ASSYUKU_TOTAL_KBN value is shown as cumulative.
            if (getASSYUKU_TOTAL_KBN() == 0) {
                rt = rt + "(単月)";
            } else {
                rt = rt + "(累計)";
            }
        }
        return rt;
    }

    /**
     * DEPRJOURNALを取得する
     * @return DEPRJOURNAL
     */
    public int getDEPRJOURNAL() {
        return DEPRJOURNAL;
    }

    /**
     * DEPRJOURNALを設定する
     * @param deprjournal DEPRJOURNAL
     */
    public void setDEPRJOURNAL(int deprjournal) {
        // Codes outside 0 to 4 are stored as given, but then make getDeprIssueSlipByChar return
        // null.
        DEPRJOURNAL = deprjournal;
    }

    /**
     * 連結利用の有無をBooleanで取得する
     * 
     * @return true:使用する
     */
    public boolean isConsUse() {
        // Unlike the numbering and journal flags, only exactly 1 means in use. 0 and any other
        // value, such as 2, read as not used. Changing this test to != 0 would change the meaning
        // of any stored value other than 0 and 1.
        if (getCONS_KBN() == FaConst.USE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 連結利用を画面表示用の内容で取得する
     * 
     * @return 有無
     */
    public String getConsUseByChar() {
        // This tests == 1 like isConsUse, so the label and the flag agree for every stored value.
        if (getCONS_KBN() == FaConst.USE) {
            return "使用する";
        } else {
            return "使用しない";
        }
    }

    /**
     * 連結利用の有無を設定する
     * 
     * @param bln true:使用する
     */
    public void setConsUse(boolean bln) {
        // Only 1 or 0 is written, the two values isConsUse tells apart.
        if (bln) {
            setCONS_KBN(FaConst.USE);
        } else {
            setCONS_KBN(FaConst.NOT_USE);
        }
    }

    /**
     * CONS_KBNを取得する
     * 
     * @return CONS_KBN
     */
    public int getCONS_KBN() {
        return CONS_KBN;
    }

    /**
     * CONS_KBNを設定する
     * 
     * @param cons_kbn CONS_KBN
     */
    public void setCONS_KBN(int cons_kbn) {
        CONS_KBN = cons_kbn;
    }

    /**
     * 詳細管理利用の有無をBooleanで取得する
     * 
     * @return true:使用する
     */
    public boolean isDetUse() {
        // Only exactly 1 means in use, the same rule as isConsUse.
        if (getDET_KBN() == FaConst.USE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 詳細管理利用を画面表示用の内容で取得する
     * 
     * @return 有無
     */
    public String getDetUseByChar() {
        // This tests == 1 like isDetUse, so the label and the flag agree.
        if (getDET_KBN() == FaConst.USE) {
            return "使用する";
        } else {
            return "使用しない";
        }
    }

    /**
     * 詳細管理利用の有無を設定する
     * 
     * @param bln true:使用する
     */
    public void setDetUse(boolean bln) {
        if (bln) {
            setDET_KBN(FaConst.USE);
        } else {
            setDET_KBN(FaConst.NOT_USE);
        }
    }

    /**
     * DET_KBNを取得する
     * 
     * @return DET_KBN
     */
    public int getDET_KBN() {
        return DET_KBN;
    }

    /**
     * DET_KBNを設定する
     * 
     * @param det_kbn DET_KBN
     */
    public void setDET_KBN(int det_kbn) {
        DET_KBN = det_kbn;
    }

    /**
     * 資産グループ利用の有無をBooleanで取得する
     * 
     * @return true:使用する
     */
    public boolean isAssetGroupUse() {
        // Only exactly 1 means in use. Any other value reads as not used.
        if (getASSET_GRP_KBN() == FaConst.USE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 資産グループ利用を画面表示用の内容で取得する
     * 
     * @return 有無
     */
    public String getAssetGroupUseByChar() {
        // This tests == 1 like isAssetGroupUse, so the label and the flag agree.
        if (getASSET_GRP_KBN() == FaConst.USE) {
            return "使用する";
        } else {
            return "使用しない";
        }
    }

    /**
     * 資産グループ利用の有無を設定する
     * 
     * @param bln true:使用する
     */
    public void setAssetGroupUse(boolean bln) {
        if (bln) {
            setASSET_GRP_KBN(FaConst.USE);
        } else {
            setASSET_GRP_KBN(FaConst.NOT_USE);
        }
    }

    /**
     * ASSET_GRP_KBNを取得する
     * @return ASSET_GRP_KBN
     */
    public int getASSET_GRP_KBN() {
        return ASSET_GRP_KBN;
    }

    /**
     * ASSET_GRP_KBNを設定する
     * @param asset_grp_kbn ASSET_GRP_KBN
     */
    public void setASSET_GRP_KBN(int asset_grp_kbn) {
        ASSET_GRP_KBN = asset_grp_kbn;
    }

    /**
     * 部門・セグメント1使用有無をBooleanで取得する
     * 
     * @return true:使用する
     */
    public boolean isKnrKbn1Use() {
        // Only exactly 1 enables segment 1. KNR_NAME_1 is held separately, and this flag neither
        // clears it nor depends on it.
        if (getKNR_KBN_1() == FaConst.USE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 部門・セグメント1使用有無を画面表示用の内容で取得する
     * 
     * @return 有無
     */
    public String getKnrKbn1UseByChar() {
        if (getKNR_KBN_1() == FaConst.USE) {
            return "使用する";
        } else {
            return "使用しない";
        }
    }

    /**
     * 部門・セグメント1使用有無を設定する
     * 
     * @param bln true:使用する
     */
    public void setKnrKbn1Use(boolean bln) {
        if (bln) {
            setKNR_KBN_1(FaConst.USE);
        } else {
            setKNR_KBN_1(FaConst.NOT_USE);
        }
    }

    /**
     * KNR_KBN_1を取得する
     * @return KNR_KBN_1
     */
    public int getKNR_KBN_1() {
        return KNR_KBN_1;
    }

    /**
     * KNR_KBN_1を設定する
     * @param knr_kbn_1 KNR_KBN_1
     */
    public void setKNR_KBN_1(int knr_kbn_1) {
        KNR_KBN_1 = knr_kbn_1;
    }

    /**
     * 部門・セグメント2使用有無をBooleanで取得する
     * 
     * @return true:使用する
     */
    public boolean isKnrKbn2Use() {
        // Only exactly 1 enables segment 2. KNR_NAME_2 is not read here.
        if (getKNR_KBN_2() == FaConst.USE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 部門・セグメント2使用有無を画面表示用の内容で取得する
     * 
     * @return 有無
     */
    public String getKnrKbn2UseByChar() {
        if (getKNR_KBN_2() == FaConst.USE) {
            return "使用する";
        } else {
            return "使用しない";
        }
    }

    /**
     * 部門・セグメント2使用有無を設定する
     * 
     * @param bln true:使用する
     */
    public void setKnrKbn2Use(boolean bln) {
        if (bln) {
            setKNR_KBN_2(FaConst.USE);
        } else {
            setKNR_KBN_2(FaConst.NOT_USE);
        }
    }

    /**
     * KNR_KBN_2を取得する
     * @return KNR_KBN_2
     */
    public int getKNR_KBN_2() {
        return KNR_KBN_2;
    }

    /**
     * KNR_KBN_2を設定する
     * @param knr_kbn_2 KNR_KBN_2
     */
    public void setKNR_KBN_2(int knr_kbn_2) {
        KNR_KBN_2 = knr_kbn_2;
    }

    /**
     * 部門・セグメント3使用有無をBooleanで取得する
     * 
     * @return true:使用する
     */
    public boolean isKnrKbn3Use() {
        // Only exactly 1 enables segment 3. KNR_NAME_3 is not read here.
        if (getKNR_KBN_3() == FaConst.USE) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 部門・セグメント3使用有無を画面表示用の内容で取得する
     * 
     * @return 有無
     */
    public String getKnrKbn3UseByChar() {
        if (getKNR_KBN_3() == FaConst.USE) {
            return "使用する";
        } else {
            return "使用しない";
        }
    }

    /**
     * 部門・セグメント3使用有無を設定する
     * 
     * @param bln true:使用する
     */
    public void setKnrKbn3Use(boolean bln) {
        if (bln) {
            setKNR_KBN_3(FaConst.USE);
        } else {
            setKNR_KBN_3(FaConst.NOT_USE);
        }
    }

    /**
     * KNR_KBN_3を取得する
     * @return KNR_KBN_3
     */
    public int getKNR_KBN_3() {
        return KNR_KBN_3;
    }

    /**
     * KNR_KBN_3を設定する
     * @param knr_kbn_3 KNR_KBN_3
     */
    public void setKNR_KBN_3(int knr_kbn_3) {
        KNR_KBN_3 = knr_kbn_3;
    }

    /**
     * KNR_NAME_1を取得する
     * @return KNR_NAME_1
     */
    public String getKNR_NAME_1() {
        return KNR_NAME_1;
    }

    /**
     * KNR_NAME_1を設定する
     * @param knr_name_1 KNR_NAME_1
     */
    public void setKNR_NAME_1(String knr_name_1) {
        KNR_NAME_1 = knr_name_1;
    }

    /**
     * KNR_NAME_2を取得する
     * @return KNR_NAME_2
     */
    public String getKNR_NAME_2() {
        return KNR_NAME_2;
    }

    /**
     * KNR_NAME_2を設定する
     * @param knr_name_2 KNR_NAME_2
     */
    public void setKNR_NAME_2(String knr_name_2) {
        KNR_NAME_2 = knr_name_2;
    }

    /**
     * KNR_NAME_3を取得する
     * @return KNR_NAME_3
     */
    public String getKNR_NAME_3() {
        return KNR_NAME_3;
    }

    /**
     * KNR_NAME_3を設定する
     * @param knr_name_3 KNR_NAME_3
     */
    public void setKNR_NAME_3(String knr_name_3) {
        KNR_NAME_3 = knr_name_3;
    }

    /**
     * ADD_DEPRを取得する
     * @return ADD_DEPR
     */
    public int getADD_DEPR() {
        return ADD_DEPR;
    }

    /**
     * ADD_DEPRを設定する
     * @param add_depr ADD_DEPR
     */
    public void setADD_DEPR(int add_depr) {
        ADD_DEPR = add_depr;
    }

    /**
     * BLUE_STATEを取得する
     * @return BLUE_STATE
     */
    public int getBLUE_STATE() {
        return BLUE_STATE;
    }

    /**
     * BLUE_STATEを設定する
     * @param blue_state BLUE_STATE
     */
    public void setBLUE_STATE(int blue_state) {
        BLUE_STATE = blue_state;
    }

    /**
     * BUY_ZEI_CODEを取得する
     * @return BUY_ZEI_CODE
     */
    public String getBUY_ZEI_CODE() {
        return BUY_ZEI_CODE;
    }

    /**
     * BUY_ZEI_CODEを設定する
     * @param buy_zei_code BUY_ZEI_CODE
     */
    public void setBUY_ZEI_CODE(String buy_zei_code) {
        BUY_ZEI_CODE = buy_zei_code;
    }

    /**
     * CAPITALを取得する
     * @return CAPITAL
     */
    public BigDecimal getCAPITAL() {
        return CAPITAL;
    }

    /**
     * CAPITALを設定する
     * @param capital CAPITAL
     */
    public void setCAPITAL(BigDecimal capital) {
        // CAPITAL starts as null, and the reference passed in is stored as is.
        CAPITAL = capital;
    }

    /**
     * CHARGE_NAMEを取得する
     * @return CHARGE_NAME
     */
    public String getCHARGE_NAME() {
        return CHARGE_NAME;
    }

    /**
     * CHARGE_NAMEを設定する
     * @param charge_name CHARGE_NAME
     */
    public void setCHARGE_NAME(String charge_name) {
        CHARGE_NAME = charge_name;
    }

    /**
     * CHARGE_TEL_NOを取得する
     * @return CHARGE_TEL_NO
     */
    public String getCHARGE_TEL_NO() {
        return CHARGE_TEL_NO;
    }

    /**
     * CHARGE_TEL_NOを設定する
     * @param charge_tel_no CHARGE_TEL_NO
     */
    public void setCHARGE_TEL_NO(String charge_tel_no) {
        CHARGE_TEL_NO = charge_tel_no;
    }

    /**
     * CON_DEPRを取得する
     * @return CON_DEPR
     */
    public int getCON_DEPR() {
        return CON_DEPR;
    }

    /**
     * CON_DEPRを設定する
     * @param con_depr CON_DEPR
     */
    public void setCON_DEPR(int con_depr) {
        CON_DEPR = con_depr;
    }

    /**
     * CUT_ESTIMATEを取得する
     * @return CUT_ESTIMATE
     */
    public int getCUT_ESTIMATE() {
        return CUT_ESTIMATE;
    }

    /**
     * CUT_ESTIMATEを設定する
     * @param cut_estimate CUT_ESTIMATE
     */
    public void setCUT_ESTIMATE(int cut_estimate) {
        CUT_ESTIMATE = cut_estimate;
    }

    /**
     * DEPR_METHODを取得する
     * @return DEPR_METHOD
     */
    public int getDEPR_METHOD() {
        return DEPR_METHOD;
    }

    /**
     * DEPR_METHODを設定する
     * @param depr_method DEPR_METHOD
     */
    public void setDEPR_METHOD(int depr_method) {
        DEPR_METHOD = depr_method;
    }

    /**
     * FIRM_NAMEを取得する
     * @return FIRM_NAME
     */
    public String getFIRM_NAME() {
        return FIRM_NAME;
    }

    /**
     * FIRM_NAMEを設定する
     * @param firm_name FIRM_NAME
     */
    public void setFIRM_NAME(String firm_name) {
        FIRM_NAME = firm_name;
    }

    /**
     * INP_DATEを取得する
     * @return INP_DATE
     */
    public Date getINP_DATE() {
        return INP_DATE;
    }

    /**
     * INP_DATEを設定する
     * @param inp_date INP_DATE
     */
    public void setINP_DATE(Date inp_date) {
        INP_DATE = inp_date;
    }

    /**
     * NO_TAXを取得する
     * @return NO_TAX
     */
    public int getNO_TAX() {
        return NO_TAX;
    }

    /**
     * NO_TAXを設定する
     * @param no_tax NO_TAX
     */
    public void setNO_TAX(int no_tax) {
        NO_TAX = no_tax;
    }

    /**
     * OWN_ADDRESSを取得する
     * @return OWN_ADDRESS
     */
    public String getOWN_ADDRESS() {
        return OWN_ADDRESS;
    }

    /**
     * OWN_ADDRESSを設定する
     * @param own_address OWN_ADDRESS
     */
    public void setOWN_ADDRESS(String own_address) {
        OWN_ADDRESS = own_address;
    }

    /**
     * OWN_NAMEを取得する
     * @return OWN_NAME
     */
    public String getOWN_NAME() {
        return OWN_NAME;
    }

    /**
     * OWN_NAMEを設定する
     * @param own_name OWN_NAME
     */
    public void setOWN_NAME(String own_name) {
        OWN_NAME = own_name;
    }

    /**
     * OWN_NAME_Sを取得する
     * @return OWN_NAME_S
     */
    public String getOWN_NAME_S() {
        return OWN_NAME_S;
    }

    /**
     * OWN_NAME_Sを設定する
     * @param own_name_s OWN_NAME_S
     */
    public void setOWN_NAME_S(String own_name_s) {
        OWN_NAME_S = own_name_s;
    }

    /**
     * OWN_TEL_NOを取得する
     * @return OWN_TEL_NO
     */
    public String getOWN_TEL_NO() {
        return OWN_TEL_NO;
    }

    /**
     * OWN_TEL_NOを設定する
     * @param own_tel_no OWN_TEL_NO
     */
    public void setOWN_TEL_NO(String own_tel_no) {
        OWN_TEL_NO = own_tel_no;
    }

    /**
     * PRG_IDを取得する
     * @return PRG_ID
     */
    public String getPRG_ID() {
        return PRG_ID;
    }

    /**
     * PRG_IDを設定する
     * @param prg_id PRG_ID
     */
    public void setPRG_ID(String prg_id) {
        PRG_ID = prg_id;
    }

    /**
     * SELL_ZEI_CODEを取得する
     * @return SELL_ZEI_CODE
     */
    public String getSELL_ZEI_CODE() {
        return SELL_ZEI_CODE;
    }

    /**
     * SELL_ZEI_CODEを設定する
     * @param sell_zei_code SELL_ZEI_CODE
     */
    public void setSELL_ZEI_CODE(String sell_zei_code) {
        SELL_ZEI_CODE = sell_zei_code;
    }

    /**
     * SPECIAL_TAXを取得する
     * @return SPECIAL_TAX
     */
    public int getSPECIAL_TAX() {
        return SPECIAL_TAX;
    }

    /**
     * SPECIAL_TAXを設定する
     * @param special_tax SPECIAL_TAX
     */
    public void setSPECIAL_TAX(int special_tax) {
        SPECIAL_TAX = special_tax;
    }

    /**
     * TAX_NAMEを取得する
     * @return TAX_NAME
     */
    public String getTAX_NAME() {
        return TAX_NAME;
    }

    /**
     * TAX_NAMEを設定する
     * @param tax_name TAX_NAME
     */
    public void setTAX_NAME(String tax_name) {
        TAX_NAME = tax_name;
    }

    /**
     * TAX_TEL_NOを取得する
     * @return TAX_TEL_NO
     */
    public String getTAX_TEL_NO() {
        return TAX_TEL_NO;
    }

    /**
     * TAX_TEL_NOを設定する
     * @param tax_tel_no TAX_TEL_NO
     */
    public void setTAX_TEL_NO(String tax_tel_no) {
        TAX_TEL_NO = tax_tel_no;
    }

    /**
     * UPD_DATEを取得する
     * @return UPD_DATE
     */
    public Date getUPD_DATE() {
        return UPD_DATE;
    }

    /**
     * UPD_DATEを設定する
     * @param upd_date UPD_DATE
     */
    public void setUPD_DATE(Date upd_date) {
        UPD_DATE = upd_date;
    }

    /**
     * USR_IDを取得する
     * @return USR_ID
     */
    public String getUSR_ID() {
        return USR_ID;
    }

    /**
     * USR_IDを設定する
     * @param usr_id USR_ID
     */
    public void setUSR_ID(String usr_id) {
        USR_ID = usr_id;
    }

    /**
     * WORK_KINDを取得する
     * @return WORK_KIND
     */
    public String getWORK_KIND() {
        return WORK_KIND;
    }

    /**
     * WORK_KINDを設定する
     * @param work_kind WORK_KIND
     */
    public void setWORK_KIND(String work_kind) {
        WORK_KIND = work_kind;
    }

    /**
     * WORK_STARTを取得する
     * @return WORK_START
     */
    public Date getWORK_START() {
        return WORK_START;
    }

    /**
     * WORK_STARTを設定する
     * @param work_start WORK_START
     */
    public void setWORK_START(Date work_start) {
        WORK_START = work_start;
    }

    /**
     * KAI_NAME_Sを取得する
     * @return KAI_NAME_S
     */
    public String getKAI_NAME_S() {
        return KAI_NAME_S;
    }

    /**
     * KAI_NAME_Sを設定する
     * @param kai_name_s KAI_NAME_S
     */
    public void setKAI_NAME_S(String kai_name_s) {
        KAI_NAME_S = kai_name_s;
    }

    /**
     * BUY_ZEI_NAME_Sを取得する
     * @return BUY_ZEI_NAME_S
     */
    public String getBUY_ZEI_NAME_S() {
        return BUY_ZEI_NAME_S;
    }

    /**
     * BUY_ZEI_NAME_Sを設定する
     * @param buy_zei_name_s BUY_ZEI_NAME_S
     */
    public void setBUY_ZEI_NAME_S(String buy_zei_name_s) {
        BUY_ZEI_NAME_S = buy_zei_name_s;
    }

    /**
     * SELL_ZEI_NAME_Sを取得する
     * @return SELL_ZEI_NAME_S
     */
    public String getSELL_ZEI_NAME_S() {
        return SELL_ZEI_NAME_S;
    }

    /**
     * SELL_ZEI_NAME_Sを設定する
     * @param sell_zei_name_s SELL_ZEI_NAME_S
     */
    public void setSELL_ZEI_NAME_S(String sell_zei_name_s) {
        SELL_ZEI_NAME_S = sell_zei_name_s;
    }

    /**
     * KAI_NAMEを取得する
     * @return KAI_NAME
     */
    public String getKAI_NAME() {
        return KAI_NAME;
    }

    /**
     * KAI_NAMEを設定する
     * @param kai_name KAI_NAME
     */
    public void setKAI_NAME(String kai_name) {
        KAI_NAME = kai_name;
    }

    /**
     * OWN_CODEを取得する
     * @return OWN_CODE
     */
    public String getOWN_CODE() {
        return OWN_CODE;
    }

    /**
     * OWN_CODEを設定する
     * @param own_code OWN_CODE
     */
    public void setOWN_CODE(String own_code) {
        OWN_CODE = own_code;
    }

    /**
     * ASSYUKUJOURNALを取得する
     * @return ASSYUKUJOURNAL
     */
    public int getASSYUKUJOURNAL() {
        return ASSYUKUJOURNAL;
    }

    /**
     * ASSYUKUJOURNALを設定する<br>
     * 0:なし、1:年次、2:半年次、3:四半期、4:月次
     * @param assyukujournal ASSYUKUJOURNAL
     */
    public void setASSYUKUJOURNAL(int assyukujournal) {
        // Codes outside 0 to 4 are stored as given, but then make getAssyukuIssueSlipByChar return
        // null.
        ASSYUKUJOURNAL = assyukujournal;
    }

    /**
     * 圧縮記帳仕訳決算区分を取得する
     * @return ASSYUKU_KSN_KBN
     */
    public int getASSYUKU_KSN_KBN() {
        return ASSYUKU_KSN_KBN;
    }

    /**
     * 圧縮記帳仕訳決算区分を設定する
     * @param assyuku_ksn_kbn 圧縮記帳仕訳決算区分
     */
    public void setASSYUKU_KSN_KBN(int assyuku_ksn_kbn) {
        ASSYUKU_KSN_KBN = assyuku_ksn_kbn;
    }

    /**
     * 圧縮記帳登録仕訳決算月か
     * 
     * @return true:決算月である
     */
    public boolean isAssyukuJournalSettltment() {
        // This reads the field directly rather than through getASSYUKU_KSN_KBN, so a subclass
        // override of that getter does not affect the result. Any non-zero value counts as
        // settlement.
        if (ASSYUKU_KSN_KBN != 0) { return true; }
        return false;
    }

    /**
     * 圧縮記帳登録仕訳決算区分を設定する
     * @param bln true:決算月である
     */
    public void setAssyukuJournalSettltment(boolean bln) {
        // true maps to 1 and false to 0. Any other code can only be stored through
        // setASSYUKU_KSN_KBN.
        setASSYUKU_KSN_KBN((bln ? 1 : 0));
    }

    /**
     * 償却仕訳決算区分を取得する
     * @return DEPR_KSN_KBN
     */
    public int getDEPR_KSN_KBN() {
        return DEPR_KSN_KBN;
    }

    /**
     * 償却仕訳決算区分を設定する
     * @param depr_ksn_kbn 償却仕訳決算区分
     */
    public void setDEPR_KSN_KBN(int depr_ksn_kbn) {
        DEPR_KSN_KBN = depr_ksn_kbn;
    }

    /**
     * 償却仕訳決算区分を設定する
     * 
     * @param bln true:決算月である
     */
    public void setDeprJournalSettltment(boolean bln) {
        // true maps to 1 and false to 0. Any other code can only be stored through
        // setDEPR_KSN_KBN.
        setDEPR_KSN_KBN((bln ? 1 : 0));
    }

    /**
     * 償却仕訳決算月か
     * 
     * @return true:決算月
     */
    public boolean isDeprJournalSettltment() {
        // This reads DEPR_KSN_KBN directly, so an override of getDEPR_KSN_KBN does not change the
        // result. Any non-zero value counts as the settlement month.
        if (DEPR_KSN_KBN != 0) { return true; }
        return false;
    }

    /**
     * 圧縮記帳区分(累計)を取得する
     * @return ASSYUKU_TOTAL_KBN
     */
    public int getASSYUKU_TOTAL_KBN() {
        return ASSYUKU_TOTAL_KBN;
    }

    /**
     * 圧縮記帳区分(累計)を設定する
     * @param assyuku_total_kbn 圧縮区分(累計)
     */
    public void setASSYUKU_TOTAL_KBN(int assyuku_total_kbn) {
        // The display method treats only 0 as single month; any other stored value is shown as
        // cumulative.
        ASSYUKU_TOTAL_KBN = assyuku_total_kbn;
    }

    /**
     * 償却区分(累計)を取得する
     * @return DEPR_TOTAL_KBN
     */
    public int getDEPR_TOTAL_KBN() {
        return DEPR_TOTAL_KBN;
    }

    /**
     * 償却区分(累計)を設定する
     * @param depr_total_kbn 償却区分(累計)
     */
    public void setDEPR_TOTAL_KBN(int depr_total_kbn) {
        // The display method treats only 0 as single month; any other stored value is shown as
        // cumulative.
        DEPR_TOTAL_KBN = depr_total_kbn;
    }

}
