/*
 * Holds one journal header as a flat set of values: slip fields plus columns from the employee,
 * company, environment, department, account, sub-account, breakdown, partner, currency, slip-type
 * and user masters. A subclass supplies the Header instance through getHeader. toEntity then
 * builds one master object per group, copies the matching flat fields into it, attaches each one
 * to that Header and returns it. The company code kAI_CODE is the only value shared across groups;
 * it goes into nine of the twelve master objects, and the partner, slip-type and user masters get
 * none. The slip fields (the sWK_ group, pRG_ID, uPD_DATE, uSR_ID) are kept and exposed through
 * accessors, but toEntity never reads them.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.HKM_MST;
import jp.co.zaltefen.trans.master.entity.KMK_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans.master.entity.UKM_MST;
import jp.co.zaltefen.trans.master.entity.USR_MST;

/**
 * ヘッダデータ抽象クラス
 */
public abstract class HeaderData extends TransferBase {

    // SWK_DTL

    /** システム管理_会社コード */
    protected String kAI_CODE = "";

    /**伝票日付 */
    protected java.util.Date sWK_DEN_DATE;

    /** 伝票番号 */
    protected String sWK_DEN_NO = "";

    /** 借方科目コード */
    protected String sWK_KMK_CODE;

    /** 借方補助科目コード */
    protected String sWK_HKM_CODE;

    /** 借方内訳コード */
    protected String sWK_UKM_CODE;

    /** 借方部門コード */
    protected String sWK_DEP_CODE;

    /** 借方取引先コード */
    protected String sWK_TRI_CODE;

    /** 借方社員コード */
    protected String sWK_EMP_CODE;

    /** 伝票区分 */
    protected String sWK_DATA_KBN = "";

    /** 受渡部門コード */
    protected String sWK_UKE_DEP_CODE;

    /** 摘要コード */
    protected String sWK_TEK_CODE;

    /** 摘要 */
    protected String sWK_TEK = "";

    /** 修正元伝票番号 */
    protected String sWK_BEFORE_DEN_NO;

    /** 伝票明細更新区分 */
    protected int sWK_UPD_KBN;

    /** 証憑社員コード */
    protected String sWK_SYO_EMP_CODE;

    /** 証憑日付 */
    protected java.util.Date sWK_SYO_DATE;

    /** 依頼者社員コード */
    protected String sWK_IRAI_EMP_CODE;

    /** 依頼者部門コード */
    protected String sWK_IRAI_DEP_CODE;

    /** 依頼日 */
    protected java.util.Date sWK_IRAI_DATE;

    /** 処理区分 */
    protected int sWK_SHR_KBN;

    /** 決算書表示区分 */
    protected int sWK_KSN_KBN;

    /** プログラムID */
    protected String pRG_ID;

    /** 更新日付 */
    protected java.util.Date uPD_DATE;

    /** 更新者ユーザID */
    protected String uSR_ID;

    /** 通貨コード */
    protected String sWK_CUR_CODE;

    /** レート */
    protected BigDecimal sWK_CUR_RATE;

    /** システム区分 */
    protected String sWK_SYS_KBN;

    /** 伝票種別 */
    protected String sWK_DEN_SYU;

    /** 更新回数 */
    protected Integer sWK_UPD_CNT;

    /** 付箋区分 */
    protected int sWK_TUKE_KBN;

    /** 逆転伝票日付 */
    protected java.util.Date sWK_DEN_DATE_REVERSE;

    // EMP_MST

    /** 社員コード */
    protected String eMP_CODE = "";

    /** 社員名称 */
    protected String eMP_NAME = "";

    /** 社員略称 */
    protected String eMP_NAME_S;

    /** 社員名称検索 */
    protected String eMP_NAME_K;

    /** 振込銀行コード */
    protected String eMP_FURI_BNK_CODE;

    /** 支店コード */
    protected String eMP_FURI_STN_CODE;

    /** 口座番号 */
    protected String eMP_YKN_NO;

    /** 預金種別 */
    protected int eMP_KOZA_KBN;

    /** 口座名義カナ */
    protected String eMP_YKN_KANA;

    /** 金融機関コード */
    protected String eMP_CBK_CODE;

    // CMP_MST

    /** 科目特有名称 */
    protected String cMP_KMK_NAME;

    /** 補助科目特有名称 */
    protected String cMP_HKM_NAME;

    /** 内訳選択区分 */
    protected int cMP_UKM_KBN;

    /** 内訳特有名称 */
    protected String cMP_UKM_NAME;

    /** 予備管理区分１ */
    protected int kNR_KBN_1;

    /** 予備管理区分２ */
    protected int kNR_KBN_2;

    /** 予備管理区分３ */
    protected int kNR_KBN_3;

    /** 予備管理区分４ */
    protected int kNR_KBN_4;

    /** 予備管理区分５ */
    protected int kNR_KBN_5;

    /** 予備管理区分６ */
    protected int kNR_KBN_6;

    /** 予備管理名称１ */
    protected String kNR_NAME_1;

    /** 予備管理名称２ */
    protected String kNR_NAME_2;

    /** 予備管理名称３ */
    protected String kNR_NAME_3;

    /** 予備管理名称４ */
    protected String kNR_NAME_4;

    /** 予備管理名称５ */
    protected String kNR_NAME_5;

    /** 予備管理名称６ */
    protected String kNR_NAME_6;

    /** 自由入力１必須区分 */
    protected int cMP_HM_KBN_1;

    /** 自由入力２必須区分 */
    protected int cMP_HM_KBN_2;

    /** 自由入力３必須区分 */
    protected int cMP_HM_KBN_3;

    /** 自由入力１特有名称 */
    protected String cMP_HM_NAME_1;

    /** 自由入力２特有名称 */
    protected String cMP_HM_NAME_2;

    /** 自由入力３特有名称 */
    protected String cMP_HM_NAME_3;

    /** 期種別 */
    protected int cMP_KISYU;

    /** 自由入力社員１ */
    protected String jID_1;

    /** 自由入力社員２ */
    protected String jID_2;

    /** 自由入力社員３ */
    protected String jID_3;

    /** 自動採番のケタ数 */
    protected int aUTO_NO_KETA;

    /** 領収書印刷区分 */
    protected int pRINT_KBN;

    /** 領収書日付セット */
    protected int pRINT_DEF;

    /** 仮伝票承認機能区分 */
    protected int cMP_G_SHONIN_FLG;

    /** 決裁伝票承認機能区分 */
    protected int cMP_K_SHONIN_FLG;

    /** 会社通貨コード */
    protected String cUR_CODE;

    /** 本支店会計区分 */
    protected int rATE_KBN;

    /** 管理区分 */
    protected int kU_KBN;

    /** 品種管理区分 */
    protected int kB_KBN;

    // ENV_MST

    /** 会社名 */
    protected String kAI_NAME;

    /** 会社略称 */
    protected String kAI_NAME_S;

    /** 郵便番号 */
    protected String zIP;

    /** 住所カナ */
    protected String jYU_KANA;

    /** 住所１ */
    protected String jYU_1;

    /** 住所２ */
    protected String jYU_2;

    /** 電話番号 */
    protected String jEL;

    /** ＦＡＸ番号 */
    protected String fAX;

    // BMN_MST

    /** 部門コード */
    protected String dEP_CODE;

    /** 部門名称 */
    protected String dEP_NAME;

    /** 部門略称 */
    protected String dEP_NAME_S;

    /** 部門名称カナ */
    protected String dEP_NAME_K;

    /** 面積 */
    protected int mEN_1;

    /** 職員数 */
    protected int mEN_2;

    /** 占有面積 */
    protected BigDecimal aREA;

    /** 現業・共益費区分 */
    protected int dEP_KBN;

    // KMK_MST

    /** 科目コード */
    protected String kMK_CODE;

    /** 科目名称 */
    protected String kMK_NAME;

    /** 科目略称 */
    protected String kMK_NAME_S;

    /** 科目名称検索 */
    protected String kMK_NAME_K;

    /** 集計可否フラグ */
    protected int sUM_KBN;

    /** 科目種別 */
    protected String kMK_SHU;

    /** 貸借区分 */
    protected int dC_KBN;

    /** 補助科目使用区分 */
    protected int hKM_KBN;

    /** 科目決算書コード */
    protected String kMK_CNT_GL;

    /** 科目支払明細書コード */
    protected String kMK_CNT_AP;

    /** 科目売上集計表コード */
    protected String kMK_CNT_AR;

    /** 固定部門コード */
    protected String kOTEI_DEP_CODE;

    /** 税コード */
    protected String zEI_CODE;

    /** GL入力フラグ */
    protected int gL_FLG_1;

    /** GL表示フラグ */
    protected int gL_FLG_2;

    /** GL決算書フラグ */
    protected int gL_FLG_3;

    /** 支払入力フラグ */
    protected int aP_FLG_1;

    /** 支払表示フラグ */
    protected int aP_FLG_2;

    /** 売上入力フラグ */
    protected int aR_FLG_1;

    /** 売上表示フラグ */
    protected int aR_FLG_2;

    /** ＦＡ入力フラグ */
    protected int fA_FLG_1;

    /** ＦＡ表示フラグ */
    protected int fA_FLG_2;

    /** 取引先必要区分 */
    protected int tRI_CODE_FLG;

    /** 補助特定フラグ */
    protected int hAS_FLG;

    /** 従業員特定フラグ */
    protected int eMP_CODE_FLG;

    /** 予備管理区分１フラグ */
    protected int kNR_FLG_1;

    /** 予備管理区分２フラグ */
    protected int kNR_FLG_2;

    /** 予備管理区分３フラグ */
    protected int kNR_FLG_3;

    /** 予備管理区分４フラグ */
    protected int kNR_FLG_4;

    /** 予備管理区分５フラグ */
    protected int kNR_FLG_5;

    /** 予備管理区分６フラグ */
    protected int kNR_FLG_6;

    /** 自由入力金額１フラグ */
    protected int hM_FLG_1;

    /** 自由入力金額２フラグ */
    protected int hM_FLG_2;

    /** 自由入力金額３フラグ */
    protected int hM_FLG_3;

    /** 売上免税区分 */
    protected int uRI_ZEI_FLG;

    /** 仕入免税区分 */
    protected int sIR_ZEI_FLG;

    /** 出張支払区分 */
    protected int mCR_FLG;

    /** 為替損益表示区分 */
    protected int eXC_FLG;

    /** 科目繰越コード */
    protected String kMK_CNT_BG;

    /** 差引使用科目コード */
    protected String sKN_CODE_DR;

    /** 差引使用科目コード */
    protected String sKN_CODE_CR;

    /** 科目相殺コード */
    protected String kMK_CNT_SOUSAI;

    /** 消込区分 */
    protected int KESI_KBN;

    // HKM_MST

    /** 補助科目コード */
    protected String hKM_CODE;

    /** 補助科目名称 */
    protected String hKM_NAME;

    /** 補助科目略称 */
    protected String hKM_NAME_S;

    /** 補助科目名称検索 */
    protected String hKM_NAME_K;

    /** 内訳選択区分 */
    protected int uKM_KBN;

    /** 税コード */
    protected String hKM_ZEI_CODE;

    /** GL入力フラグ */
    protected int hKM_GL_FLG_1;

    /** GL表示フラグ */
    protected int hKM_GL_FLG_2;

    /** GL決算書フラグ */
    protected int hKM_GL_FLG_3;

    /** 支払入力フラグ */
    protected int hKM_AP_FLG_1;

    /** 支払表示フラグ */
    protected int hKM_AP_FLG_2;

    /** 売上入力フラグ */
    protected int hKM_AR_FLG_1;

    /** 売上表示フラグ */
    protected int hKM_AR_FLG_2;

    /** ＦＡ入力フラグ */
    protected int hKM_FA_FLG_1;

    /** ＦＡ表示フラグ */
    protected int hKM_FA_FLG_2;

    /** 取引先特定フラグ */
    protected int hKM_TRI_CODE_FLG;

    /** 内訳特定フラグ */
    protected int hKM_HAS_FLG;

    /** 社員特定フラグ */
    protected int hKM_EMP_CODE_FLG;

    /** 予備管理区分１フラグ */
    protected int hKM_KNR_FLG_1;

    /** 予備管理区分フラグ２ */
    protected int hKM_KNR_FLG_2;

    /** 予備管理区分フラグ３ */
    protected int hKM_KNR_FLG_3;

    /** 予備管理区分フラグ４ */
    protected int hKM_KNR_FLG_4;

    /** 予備管理区分フラグ５ */
    protected int hKM_KNR_FLG_5;

    /** 予備管理区分フラグ６ */
    protected int hKM_KNR_FLG_6;

    /** 自由入力金額フラグ１ */
    protected int hKM_HM_FLG_1;

    /** 自由入力金額フラグ２ */
    protected int hKM_HM_FLG_2;

    /** 自由入力金額フラグ３ */
    protected int hKM_HM_FLG_3;

    /** 売上免税区分 */
    protected int hKM_URI_ZEI_FLG;

    /** 仕入免税区分 */
    protected int hKM_SIR_ZEI_FLG;

    /** 出張支払区分 */
    protected int hKM_MCR_FLG;

    /** 為替損益表示 */
    protected int hKM_EXC_FLG;

    // UKM_MST

    /** 内訳コード */
    protected String uKM_CODE;

    /** 内訳名称 */
    protected String uKM_NAME;

    /** 内訳略称 */
    protected String uKM_NAME_S;

    /** 内訳名称検索 */
    protected String uKM_NAME_K;

    /** 税コード */
    protected String uKM_ZEI_CODE;

    /** GL入力フラグ */
    protected int uKM_GL_FLG_1;

    /** GL表示フラグ */
    protected int uKM_GL_FLG_2;

    /** GL決算書フラグ */
    protected int uKM_GL_FLG_3;

    /** 支払入力フラグ */
    protected int uKM_AP_FLG_1;

    /** 支払表示フラグ */
    protected int uKM_AP_FLG_2;

    /** 売上入力フラグ */
    protected int uKM_AR_FLG_1;

    /** 売上表示フラグ */
    protected int uKM_AR_FLG_2;

    /** FA入力フラグ */
    protected int uKM_FA_FLG_1;

    /** FA表示フラグ */
    protected int uKM_FA_FLG_2;

    /** 取引先特定フラグ */
    protected int uKM_TRI_CODE_FLG;

    /** 内訳特定フラグ */
    protected int uKM_HAS_FLG;

    /** 社員特定フラグ */
    protected int uKM_EMP_CODE_FLG;

    /** 予備管理フラグ１ */
    protected int uKM_KNR_FLG_1;

    /** 予備管理フラグ２ */
    protected int uKM_KNR_FLG_2;

    /** 予備管理フラグ３ */
    protected int uKM_KNR_FLG_3;

    /** 予備管理フラグ４ */
    protected int uKM_KNR_FLG_4;

    /** 予備管理フラグ５ */
    protected int uKM_KNR_FLG_5;

    /** 予備管理フラグ６ */
    protected int uKM_KNR_FLG_6;

    /** 自由入力１フラグ */
    protected int uKM_HM_FLG_1;

    /** 自由入力２フラグ */
    protected int uKM_HM_FLG_2;

    /** 自由入力３フラグ */
    protected int uKM_HM_FLG_3;

    /** 売上免税区分 */
    protected int uKM_URI_ZEI_FLG;

    /** 仕入免税区分 */
    protected int uKM_SIR_ZEI_FLG;

    /** 出張支払区分 */
    protected int uKM_MCR_FLG;

    /** 為替損益表示 */
    protected int uKM_EXC_FLG;

    // TRI_MST

    /** 取引先コード */
    protected String tRI_CODE;

    /** 取引先名称 */
    protected String tRI_NAME;

    /** 取引先略称 */
    protected String tRI_NAME_S;

    /** 取引先名称カナ */
    protected String tRI_NAME_K;

    /** 郵便番号 */
    protected String tRI_ZIP;

    /** 住所カナ */
    protected String tRI_JYU_KANA;

    /** 住所１ */
    protected String tRI_JYU_1;

    /** 住所２ */
    protected String tRI_JYU_2;

    /** 電話番号 */
    protected String tRI_TEL;

    /** ＦＡＸ番号 */
    protected String tRI_FAX;

    /** 集計区分コード */
    protected String sUM_CODE;

    /** 仕入先区分 */
    protected int sIIRE_KBN;

    /** 得意先区分 */
    protected int tOKUI_KBN;

    /** 入金条件（サイト原因） */
    protected String nJ_C_DATE;

    /** 入金条件（サイト日） */
    protected String nJ_R_MON;

    /** 入金条件（サイト締日） */
    protected String nJ_P_DATE;

    /** 入金銀行口座コード */
    protected String nKN_CBK_CODE;

    /** 取引先区分 */
    protected String tRI_KBN;

    /** 伝票番号 */
    protected String sPOT_DEN_NO;

    /** 事故・損傷者名 */
    protected String jIG_NAME;

    /** 依頼者名 */
    protected String iRAI_NAME;

    /** 入金手数料区分 */
    protected int nYU_TESU_KBN;

    // CUR_MST

    /**　通貨コード*/
    protected String cUR_CUR_CODE;

    /**　通貨名称*/
    protected String cUR_CUR_NAME;

    /**　通貨略称*/
    protected String cUR_CUR_NAME_S;

    /**　通貨名称検索*/
    protected String cUR_CUR_NAME_K;

    /**　保有桁数*/
    protected int cUR_DEC_KETA;

    /**　レート桁数*/
    protected int cUR_RATE_POW;

    /**　従属変換区分*/
    protected int cUR_CONV_KBN;

    /**　基軸通貨コード*/
    protected String bASE_CUR_CODE;

    /**　基軸通貨名称*/
    protected String bASE_CUR_CUR_NAME;

    /**　基軸通貨略称*/
    protected String bASE_CUR_CUR_NAME_S;

    /**　基軸通貨名称検索*/
    protected String bASE_CUR_CUR_NAME_K;

    /**　基軸保有桁数*/
    protected int bASE_CUR_DEC_KETA;

    /**　基軸レート桁数*/
    protected int bASE_CUR_RATE_POW;

    /**　基軸従属変換区分*/
    protected int bASE_CUR_CONV_KBN;

    // DEN_SYU_MST

    /** 伝票種別コード */
    private String dEN_SYU_DEN_SYU_CODE;

    /** システム区分 */
    private String dEN_SYU_SYS_KBN;

    /**伝票種別名称 */
    private String dEN_SYU_DEN_SYU_NAME;

    /**伝票種別名称（略称） */
    private String dEN_SYU_DEN_SYU_NAME_S;

    /**伝票種別名称（カナ） */
    private String dEN_SYU_DEN_SYU_NAME_K;

    /**データ区分 */
    private String dEN_SYU_DATA_KBN;

    /** 他システム区分 */
    private int dEN_SYU_TA_SYS_KBN;

    /** 伝票別採番フラグ */
    private int dEN_SYU_DAT_SAIBAN_FLG;

    /** 単位区分 */
    private int dEN_SYU_TANI;

    /** 税区分 */
    private int dEN_SYU_ZEI_KBN;

    /**　独自起票区分*/
    private int dEN_SYU_SWK_IN_KBN;

    // USR_MST

    /** ユーザコード */
    private String uSR_USR_CODE;

    /**パスワード */
    private String uSR_PASSWORD;

    /** 言語コード */
    private String uSR_LNG_CODE;

    /** ユーザー名称 */
    private String uSR_USR_NAME;

    /** ユーザー名称略式 */
    private String uSR_USR_NAME_S;

    /** ユーザー名称検索用 */
    private String uSR_USR_NAME_K;

    /**システム区分 */
    private String uSR_SYS_KBN;

    /** 処理権限区分 */
    private int uSR_PRC_KEN;

    /** 変更権限区分 */
    private int uSR_UPD_KEN;

    /** 社員コード */
    private String uSR_EMP_CODE;

    /**部門コード */
    private String uSR_DEP_CODE;

    /** 経理区分 */
    private int uSR_KEIRI_KBN;

    /** パスワード変更日 */
    private java.util.Date uSR_PWD_UPD_DATE;

    /**
     * Entityの取得。
     * @return Entity
     */
    protected abstract Header getHeader();

    /**
     * Entityに変換。
     * @return Entity
     */
    protected Header toEntity() {
        // getHeader is the only source of the returned object. Every master built below is
        // attached to this same instance, so whatever the subclass returns is filled in place and
        // handed back. If getHeader returned null, the first setEmpMst call would throw a
        // NullPointerException.
        Header bean = getHeader();

        // Each call builds fresh master objects with new, so two calls never hand the same EMP_MST
        // or later master instance to the Headers they fill.
        EMP_MST empMst = new EMP_MST();

        // The company code is copied first into each master that takes one. It defaults to an
        // empty string rather than null, and stays so unless setKAI_CODE was called with null.
        empMst.setKAI_CODE(this.kAI_CODE);
        // Only the eMP_ fields feed the employee master. The slip's own employee codes, such as
        // sWK_EMP_CODE or sWK_SYO_EMP_CODE, are separate fields, so the master and the slip can
        // name different employees.
        empMst.setEMP_CODE(this.eMP_CODE);
        empMst.setEMP_NAME(this.eMP_NAME);
        empMst.setEMP_NAME_S(this.eMP_NAME_S);
        empMst.setEMP_NAME_K(this.eMP_NAME_K);
        empMst.setEMP_FURI_BNK_CODE(this.eMP_FURI_BNK_CODE);
        empMst.setEMP_FURI_STN_CODE(this.eMP_FURI_STN_CODE);
        empMst.setEMP_YKN_NO(this.eMP_YKN_NO);
        // eMP_KOZA_KBN is a primitive int, so an unset value arrives as 0, while the unset String
        // fields around it arrive as null.
        empMst.setEMP_KOZA_KBN(this.eMP_KOZA_KBN);
        empMst.setEMP_YKN_KANA(this.eMP_YKN_KANA);
        empMst.setEMP_CBK_CODE(this.eMP_CBK_CODE);

        // The employee master is attached before the company master is built; the order of the set
        // calls matters only to the extent that Header's setters do more than store the object.
        bean.setEmpMst(empMst);

        // The company master takes the cMP_ fields together with several unprefixed ones:
        // kNR_KBN_n, kNR_NAME_n, jID_n, aUTO_NO_KETA, pRINT_KBN, pRINT_DEF, cUR_CODE, rATE_KBN,
        // kU_KBN and kB_KBN. Those unprefixed names belong to this group only.
        CMP_MST cmpMst = new CMP_MST();

        cmpMst.setKAI_CODE(this.kAI_CODE);
        cmpMst.setCMP_KMK_NAME(this.cMP_KMK_NAME);
        cmpMst.setCMP_HKM_NAME(this.cMP_HKM_NAME);
        // cMP_UKM_KBN is the company-level value. The similarly named uKM_KBN is copied into
        // HKM_MST further down, so the two must not be swapped when editing either block.
        cmpMst.setCMP_UKM_KBN(this.cMP_UKM_KBN);
        cmpMst.setCMP_UKM_NAME(this.cMP_UKM_NAME);
        // The six kNR_KBN values and the six kNR_NAME values below are paired by index 1 to 6;
        // each index is copied to the setter with the same number.
        cmpMst.setKNR_KBN_1(this.kNR_KBN_1);
        cmpMst.setKNR_KBN_2(this.kNR_KBN_2);
        cmpMst.setKNR_KBN_3(this.kNR_KBN_3);
        cmpMst.setKNR_KBN_4(this.kNR_KBN_4);
        cmpMst.setKNR_KBN_5(this.kNR_KBN_5);
        cmpMst.setKNR_KBN_6(this.kNR_KBN_6);
        cmpMst.setKNR_NAME_1(this.kNR_NAME_1);
        cmpMst.setKNR_NAME_2(this.kNR_NAME_2);
        cmpMst.setKNR_NAME_3(this.kNR_NAME_3);
        cmpMst.setKNR_NAME_4(this.kNR_NAME_4);
        cmpMst.setKNR_NAME_5(this.kNR_NAME_5);
        cmpMst.setKNR_NAME_6(this.kNR_NAME_6);
        // The three cMP_HM_KBN values and the three cMP_HM_NAME values are likewise matched by
        // their trailing number.
        cmpMst.setCMP_HM_KBN_1(this.cMP_HM_KBN_1);
        cmpMst.setCMP_HM_KBN_2(this.cMP_HM_KBN_2);
        cmpMst.setCMP_HM_KBN_3(this.cMP_HM_KBN_3);
        cmpMst.setCMP_HM_NAME_1(this.cMP_HM_NAME_1);
        cmpMst.setCMP_HM_NAME_2(this.cMP_HM_NAME_2);
        cmpMst.setCMP_HM_NAME_3(this.cMP_HM_NAME_3);
        cmpMst.setCMP_KISYU(this.cMP_KISYU);
        cmpMst.setJID_1(this.jID_1);
        cmpMst.setJID_2(this.jID_2);
        cmpMst.setJID_3(this.jID_3);
        cmpMst.setAUTO_NO_KETA(this.aUTO_NO_KETA);
        cmpMst.setPRINT_KBN(this.pRINT_KBN);
        cmpMst.setPRINT_DEF(this.pRINT_DEF);
        cmpMst.setCMP_G_SHONIN_FLG(this.cMP_G_SHONIN_FLG);
        cmpMst.setCMP_K_SHONIN_FLG(this.cMP_K_SHONIN_FLG);
        // cUR_CODE is the company currency. cUR_CUR_CODE (the CUR_MST below) and sWK_CUR_CODE (the
        // slip) are separate fields, and none of the three is derived from another here.
        cmpMst.setCUR_CODE(this.cUR_CODE);
        cmpMst.setRATE_KBN(this.rATE_KBN);
        cmpMst.setKU_KBN(this.kU_KBN);
        cmpMst.setKB_KBN(this.kB_KBN);

        bean.setCmpMst(cmpMst);

        // The environment master gets the company code plus the company name, address and contact
        // fields, all unprefixed.
        ENV_MST envMst = new ENV_MST();

        envMst.setKAI_CODE(this.kAI_CODE);
        envMst.setKAI_NAME(this.kAI_NAME);
        envMst.setKAI_NAME_S(this.kAI_NAME_S);
        envMst.setZIP(this.zIP);
        envMst.setJYU_KANA(this.jYU_KANA);
        envMst.setJYU_1(this.jYU_1);
        envMst.setJYU_2(this.jYU_2);
        // The TEL column is filled from the field named jEL. Its accessors are getJEL and setJEL,
        // so no TEL-named accessor exists on this class.
        envMst.setTEL(this.jEL);
        envMst.setFAX(this.fAX);

        bean.setEnvMst(envMst);

        // The department master is held in a BMN_MST and attached through setDepMst. Its values
        // come from the dEP_ fields, not from sWK_DEP_CODE or uSR_DEP_CODE.
        BMN_MST depMst = new BMN_MST();

        depMst.setKAI_CODE(this.kAI_CODE);
        depMst.setDEP_CODE(this.dEP_CODE);
        depMst.setDEP_NAME(this.dEP_NAME);
        depMst.setDEP_NAME_S(this.dEP_NAME_S);
        depMst.setDEP_NAME_K(this.dEP_NAME_K);
        // mEN_1 and mEN_2 are ints defaulting to 0, while aREA is a BigDecimal that stays null
        // until set.
        depMst.setMEN_1(this.mEN_1);
        depMst.setMEN_2(this.mEN_2);
        depMst.setAREA(this.aREA);
        depMst.setDEP_KBN(this.dEP_KBN);

        bean.setDepMst(depMst);

        // The account master takes kMK_CODE and the unprefixed flag fields such as gL_FLG_n,
        // aP_FLG_n, kNR_FLG_n and hM_FLG_n. The HKM and UKM blocks below have their own prefixed
        // copies of the same flags.
        KMK_MST kmkMst = new KMK_MST();

        kmkMst.setKAI_CODE(this.kAI_CODE);
        kmkMst.setKMK_CODE(this.kMK_CODE);
        kmkMst.setKMK_NAME(this.kMK_NAME);
        kmkMst.setKMK_NAME_S(this.kMK_NAME_S);
        kmkMst.setKMK_NAME_K(this.kMK_NAME_K);
        kmkMst.setSUM_KBN(this.sUM_KBN);
        kmkMst.setKMK_SHU(this.kMK_SHU);
        kmkMst.setDC_KBN(this.dC_KBN);
        kmkMst.setHKM_KBN(this.hKM_KBN);
        kmkMst.setKMK_CNT_GL(this.kMK_CNT_GL);
        kmkMst.setKMK_CNT_AP(this.kMK_CNT_AP);
        kmkMst.setKMK_CNT_AR(this.kMK_CNT_AR);
        kmkMst.setKOTEI_DEP_CODE(this.kOTEI_DEP_CODE);
        kmkMst.setZEI_CODE(this.zEI_CODE);
        kmkMst.setGL_FLG_1(this.gL_FLG_1);
        kmkMst.setGL_FLG_2(this.gL_FLG_2);
        kmkMst.setGL_FLG_3(this.gL_FLG_3);
        kmkMst.setAP_FLG_1(this.aP_FLG_1);
        kmkMst.setAP_FLG_2(this.aP_FLG_2);
        kmkMst.setAR_FLG_1(this.aR_FLG_1);
        kmkMst.setAR_FLG_2(this.aR_FLG_2);
        kmkMst.setFA_FLG_1(this.fA_FLG_1);
        kmkMst.setFA_FLG_2(this.fA_FLG_2);
        kmkMst.setTRI_CODE_FLG(this.tRI_CODE_FLG);
        kmkMst.setHAS_FLG(this.hAS_FLG);
        kmkMst.setEMP_CODE_FLG(this.eMP_CODE_FLG);
        kmkMst.setKNR_FLG_1(this.kNR_FLG_1);
        kmkMst.setKNR_FLG_2(this.kNR_FLG_2);
        kmkMst.setKNR_FLG_3(this.kNR_FLG_3);
        kmkMst.setKNR_FLG_4(this.kNR_FLG_4);
        kmkMst.setKNR_FLG_5(this.kNR_FLG_5);
        kmkMst.setKNR_FLG_6(this.kNR_FLG_6);
        kmkMst.setHM_FLG_1(this.hM_FLG_1);
        kmkMst.setHM_FLG_2(this.hM_FLG_2);
        kmkMst.setHM_FLG_3(this.hM_FLG_3);
        kmkMst.setURI_ZEI_FLG(this.uRI_ZEI_FLG);
        kmkMst.setSIR_ZEI_FLG(this.sIR_ZEI_FLG);
        kmkMst.setMCR_FLG(this.mCR_FLG);
        kmkMst.setEXC_FLG(this.eXC_FLG);
        kmkMst.setKMK_CNT_BG(this.kMK_CNT_BG);
        kmkMst.setSKN_CODE_DR(this.sKN_CODE_DR);
        kmkMst.setSKN_CODE_CR(this.sKN_CODE_CR);
        kmkMst.setKMK_CNT_SOUSAI(this.kMK_CNT_SOUSAI);
        // KESI_KBN is the only field in this class declared with an upper-case first letter. Its
        // accessors follow the same getKESI_KBN and setKESI_KBN pattern as the rest.
        kmkMst.setKESI_KBN(this.KESI_KBN);

        bean.setKmkMst(kmkMst);

        // The sub-account master is keyed by company, account and sub-account code. It reuses
        // kMK_CODE from the account group instead of holding its own account code, so changing
        // kMK_CODE changes both KMK_MST and HKM_MST.
        HKM_MST hkmMst = new HKM_MST();

        hkmMst.setKAI_CODE(this.kAI_CODE);
        hkmMst.setKMK_CODE(this.kMK_CODE);
        hkmMst.setHKM_CODE(this.hKM_CODE);
        hkmMst.setHKM_NAME(this.hKM_NAME);
        hkmMst.setHKM_NAME_S(this.hKM_NAME_S);
        hkmMst.setHKM_NAME_K(this.hKM_NAME_K);
        // Despite its prefix, uKM_KBN is copied into HKM_MST; the UKM_MST block does not receive
        // it.
        hkmMst.setUKM_KBN(this.uKM_KBN);
        // Each hKM_-prefixed value goes into the HKM_MST setter of the same name without the
        // prefix. HKM_MST therefore shares setter names with KMK_MST while carrying its own
        // values; for example, hKM_ZEI_CODE lands in ZEI_CODE here, and zEI_CODE lands in ZEI_CODE
        // on the account master.
        hkmMst.setZEI_CODE(this.hKM_ZEI_CODE);
        hkmMst.setGL_FLG_1(this.hKM_GL_FLG_1);
        hkmMst.setGL_FLG_2(this.hKM_GL_FLG_2);
        hkmMst.setGL_FLG_3(this.hKM_GL_FLG_3);
        hkmMst.setAP_FLG_1(this.hKM_AP_FLG_1);
        hkmMst.setAP_FLG_2(this.hKM_AP_FLG_2);
        hkmMst.setAR_FLG_1(this.hKM_AR_FLG_1);
        hkmMst.setAR_FLG_2(this.hKM_AR_FLG_2);
        hkmMst.setFA_FLG_1(this.hKM_FA_FLG_1);
        hkmMst.setFA_FLG_2(this.hKM_FA_FLG_2);
        hkmMst.setTRI_CODE_FLG(this.hKM_TRI_CODE_FLG);
        hkmMst.setHAS_FLG(this.hKM_HAS_FLG);
        hkmMst.setEMP_CODE_FLG(this.hKM_EMP_CODE_FLG);
        hkmMst.setKNR_FLG_1(this.hKM_KNR_FLG_1);
        hkmMst.setKNR_FLG_2(this.hKM_KNR_FLG_2);
        hkmMst.setKNR_FLG_3(this.hKM_KNR_FLG_3);
        hkmMst.setKNR_FLG_4(this.hKM_KNR_FLG_4);
        hkmMst.setKNR_FLG_5(this.hKM_KNR_FLG_5);
        hkmMst.setKNR_FLG_6(this.hKM_KNR_FLG_6);
        hkmMst.setHM_FLG_1(this.hKM_HM_FLG_1);
        hkmMst.setHM_FLG_2(this.hKM_HM_FLG_2);
        hkmMst.setHM_FLG_3(this.hKM_HM_FLG_3);
        hkmMst.setURI_ZEI_FLG(this.hKM_URI_ZEI_FLG);
        hkmMst.setSIR_ZEI_FLG(this.hKM_SIR_ZEI_FLG);
        hkmMst.setMCR_FLG(this.hKM_MCR_FLG);
        hkmMst.setEXC_FLG(this.hKM_EXC_FLG);

        bean.setHkmMst(hkmMst);

        // The breakdown master takes three parent codes, kAI_CODE, kMK_CODE and hKM_CODE. Its key
        // therefore mixes values from the account and sub-account groups with its own uKM_CODE.
        UKM_MST ukmMst = new UKM_MST();

        ukmMst.setKAI_CODE(this.kAI_CODE);
        ukmMst.setKMK_CODE(this.kMK_CODE);
        ukmMst.setHKM_CODE(this.hKM_CODE);
        ukmMst.setUKM_CODE(this.uKM_CODE);
        ukmMst.setUKM_NAME(this.uKM_NAME);
        ukmMst.setUKM_NAME_S(this.uKM_NAME_S);
        ukmMst.setUKM_NAME_K(this.uKM_NAME_K);
        // As in the sub-account block, the prefixed uKM_ fields map onto unprefixed setters,
        // starting with uKM_ZEI_CODE into ZEI_CODE.
        ukmMst.setZEI_CODE(this.uKM_ZEI_CODE);
        ukmMst.setGL_FLG_1(this.uKM_GL_FLG_1);
        ukmMst.setGL_FLG_2(this.uKM_GL_FLG_2);
        ukmMst.setGL_FLG_3(this.uKM_GL_FLG_3);
        ukmMst.setAP_FLG_1(this.uKM_AP_FLG_1);
        ukmMst.setAP_FLG_2(this.uKM_AP_FLG_2);
        ukmMst.setAR_FLG_1(this.uKM_AR_FLG_1);
        ukmMst.setAR_FLG_2(this.uKM_AR_FLG_2);
        ukmMst.setFA_FLG_1(this.uKM_FA_FLG_1);
        ukmMst.setFA_FLG_2(this.uKM_FA_FLG_2);
        ukmMst.setTRI_CODE_FLG(this.uKM_TRI_CODE_FLG);
        ukmMst.setHAS_FLG(this.uKM_HAS_FLG);
        ukmMst.setEMP_CODE_FLG(this.uKM_EMP_CODE_FLG);
        ukmMst.setKNR_FLG_1(this.uKM_KNR_FLG_1);
        ukmMst.setKNR_FLG_2(this.uKM_KNR_FLG_2);
        ukmMst.setKNR_FLG_3(this.uKM_KNR_FLG_3);
        ukmMst.setKNR_FLG_4(this.uKM_KNR_FLG_4);
        ukmMst.setKNR_FLG_5(this.uKM_KNR_FLG_5);
        ukmMst.setKNR_FLG_6(this.uKM_KNR_FLG_6);
        ukmMst.setHM_FLG_1(this.uKM_HM_FLG_1);
        ukmMst.setHM_FLG_2(this.uKM_HM_FLG_2);
        ukmMst.setHM_FLG_3(this.uKM_HM_FLG_3);
        ukmMst.setURI_ZEI_FLG(this.uKM_URI_ZEI_FLG);
        ukmMst.setSIR_ZEI_FLG(this.uKM_SIR_ZEI_FLG);
        ukmMst.setMCR_FLG(this.uKM_MCR_FLG);
        ukmMst.setEXC_FLG(this.uKM_EXC_FLG);

        bean.setUkmMst(ukmMst);

        // The partner master receives no company code. Only the tRI_ fields and the unprefixed
        // partner fields from sUM_CODE to nYU_TESU_KBN are copied.
        TRI_MST triMst = new TRI_MST();

        triMst.setTRI_CODE(this.tRI_CODE);
        triMst.setTRI_NAME(this.tRI_NAME);
        triMst.setTRI_NAME_S(this.tRI_NAME_S);
        triMst.setTRI_NAME_K(this.tRI_NAME_K);
        // The prefixed tRI_ZIP, tRI_JYU_ and tRI_TEL fields go into unprefixed setters. The
        // environment master above takes zIP, jYU_ and jEL instead, which keeps the company and
        // partner addresses apart.
        triMst.setZIP(this.tRI_ZIP);
        triMst.setJYU_KANA(this.tRI_JYU_KANA);
        triMst.setJYU_1(this.tRI_JYU_1);
        triMst.setJYU_2(this.tRI_JYU_2);
        triMst.setTEL(this.tRI_TEL);
        triMst.setFAX(this.tRI_FAX);
        triMst.setSUM_CODE(this.sUM_CODE);
        triMst.setSIIRE_KBN(this.sIIRE_KBN);
        triMst.setTOKUI_KBN(this.tOKUI_KBN);
        triMst.setNJ_C_DATE(this.nJ_C_DATE);
        triMst.setNJ_R_MON(this.nJ_R_MON);
        triMst.setNJ_P_DATE(this.nJ_P_DATE);
        triMst.setNKN_CBK_CODE(this.nKN_CBK_CODE);
        triMst.setTRI_KBN(this.tRI_KBN);
        triMst.setSPOT_DEN_NO(this.sPOT_DEN_NO);
        triMst.setJIG_NAME(this.jIG_NAME);
        triMst.setIRAI_NAME(this.iRAI_NAME);
        triMst.setNYU_TESU_KBN(this.nYU_TESU_KBN);

        bean.setTriMst(triMst);

        // Two separate CUR_MST objects are built from two field groups: cUR_CUR_ fields for the
        // currency and bASE_CUR_ fields for the base currency. Both get the same company code.
        CUR_MST curMst = new CUR_MST();

        curMst.setKAI_CODE(this.kAI_CODE);
        curMst.setCUR_CODE(this.cUR_CUR_CODE);
        curMst.setCUR_NAME(this.cUR_CUR_NAME);
        curMst.setCUR_NAME_S(this.cUR_CUR_NAME_S);
        curMst.setCUR_NAME_K(this.cUR_CUR_NAME_K);
        curMst.setDEC_KETA(this.cUR_DEC_KETA);
        curMst.setRATE_POW(this.cUR_RATE_POW);
        curMst.setCONV_KBN(this.cUR_CONV_KBN);
        // The first currency object is attached through setCurMst before the variable is reused.
        bean.setCurMst(curMst);

        // The variable now points at a brand-new CUR_MST, so the setters below act only on the
        // second object, and the first keeps its cUR_CUR_ values.
        curMst = new CUR_MST();

        curMst.setKAI_CODE(this.kAI_CODE);
        // bASE_CUR_CODE maps to CUR_CODE on the second object. The name fields keep a doubled CUR
        // in their accessor names, as in getBASE_CUR_CUR_NAME, but the code field does not.
        curMst.setCUR_CODE(this.bASE_CUR_CODE);
        curMst.setCUR_NAME(this.bASE_CUR_CUR_NAME);
        curMst.setCUR_NAME_S(this.bASE_CUR_CUR_NAME_S);
        curMst.setCUR_NAME_K(this.bASE_CUR_CUR_NAME_K);
        curMst.setDEC_KETA(this.bASE_CUR_DEC_KETA);
        curMst.setRATE_POW(this.bASE_CUR_RATE_POW);
        curMst.setCONV_KBN(this.bASE_CUR_CONV_KBN);
        // Attached through setBaseCurMst, so the Header holds both currency masters side by side.
        bean.setBaseCurMst(curMst);

        // The slip-type fields, like the user fields below, are private, so subclasses reach them
        // only through the public accessors. No company code is copied into this master.
        DEN_SYU_MST denSyuMst = new DEN_SYU_MST();

        denSyuMst.setDEN_SYU_CODE(this.dEN_SYU_DEN_SYU_CODE);
        denSyuMst.setSYS_KBN(this.dEN_SYU_SYS_KBN);
        denSyuMst.setDEN_SYU_NAME(this.dEN_SYU_DEN_SYU_NAME);
        denSyuMst.setDEN_SYU_NAME_S(this.dEN_SYU_DEN_SYU_NAME_S);
        denSyuMst.setDEN_SYU_NAME_K(this.dEN_SYU_DEN_SYU_NAME_K);
        // dEN_SYU_DATA_KBN is a String held apart from sWK_DATA_KBN; toEntity copies only the
        // slip-type one.
        denSyuMst.setDATA_KBN(this.dEN_SYU_DATA_KBN);
        denSyuMst.setTA_SYS_KBN(this.dEN_SYU_TA_SYS_KBN);
        denSyuMst.setDAT_SAIBAN_FLG(this.dEN_SYU_DAT_SAIBAN_FLG);
        denSyuMst.setTANI(this.dEN_SYU_TANI);
        denSyuMst.setZEI_KBN(this.dEN_SYU_ZEI_KBN);
        denSyuMst.setSWK_IN_KBN(this.dEN_SYU_SWK_IN_KBN);

        bean.setDenSyuMst(denSyuMst);

        // The user master also gets no company code. Its codes come only from the uSR_ prefixed
        // fields.
        USR_MST usrMst = new USR_MST();

        usrMst.setUSR_CODE(this.uSR_USR_CODE);
        // The password is copied as it is held on this object; no transformation happens here.
        usrMst.setPASSWORD(this.uSR_PASSWORD);
        usrMst.setLNG_CODE(this.uSR_LNG_CODE);
        usrMst.setUSR_NAME(this.uSR_USR_NAME);
        usrMst.setUSR_NAME_S(this.uSR_USR_NAME_S);
        usrMst.setUSR_NAME_K(this.uSR_USR_NAME_K);
        usrMst.setSYS_KBN(this.uSR_SYS_KBN);
        usrMst.setPRC_KEN(this.uSR_PRC_KEN);
        usrMst.setUPD_KEN(this.uSR_UPD_KEN);
        // uSR_EMP_CODE and uSR_DEP_CODE are separate from eMP_CODE and dEP_CODE, so the user's
        // employee and department can differ from the employee and department masters set above.
        usrMst.setEMP_CODE(this.uSR_EMP_CODE);
        usrMst.setDEP_CODE(this.uSR_DEP_CODE);
        usrMst.setKEIRI_KBN(this.uSR_KEIRI_KBN);
        usrMst.setPWD_UPD_DATE(this.uSR_PWD_UPD_DATE);

        bean.setUsrMst(usrMst);

        // Returns the same instance obtained from getHeader, now carrying twelve master objects.
        return bean;
    }

    /**
     * @return sWK_DEN_DATE
     */
    public java.util.Date getSWK_DEN_DATE() {
        // Returns the slip date as held. toEntity never reads the sWK_ slip fields, so their
        // values live on this object, reachable through these accessors or directly from
        // subclasses because the fields are protected.
        return sWK_DEN_DATE;
    }

    /**
     * @param sWK_DEN_DATE sWK_DEN_DATE
     */
    public void setSWK_DEN_DATE(java.util.Date sWK_DEN_DATE) {
        // Stores the reference it is given, including null, with no conversion or validation.
        this.sWK_DEN_DATE = sWK_DEN_DATE;
    }

    /**
     * @return sWK_DEN_NO
     */
    public String getSWK_DEN_NO() {
        // sWK_DEN_NO starts as an empty string, so this returns a non-null value until
        // setSWK_DEN_NO is called with null.
        return sWK_DEN_NO;
    }

    /**
     * @param sWK_DEN_NO sWK_DEN_NO
     */
    public void setSWK_DEN_NO(String sWK_DEN_NO) {
        // Null is accepted and replaces the empty-string default.
        this.sWK_DEN_NO = sWK_DEN_NO;
    }

    /**
     * @return sWK_KMK_CODE
     */
    public String getSWK_KMK_CODE() {
        // The slip's debit account code, null until set. It is independent of kMK_CODE, which is
        // the value toEntity copies into the account masters.
        return sWK_KMK_CODE;
    }

    /**
     * @param sWK_KMK_CODE sWK_KMK_CODE
     */
    public void setSWK_KMK_CODE(String sWK_KMK_CODE) {
        this.sWK_KMK_CODE = sWK_KMK_CODE;
    }

    /**
     * @return sWK_HKM_CODE
     */
    public String getSWK_HKM_CODE() {
        // Null until set and independent of hKM_CODE, the code that toEntity copies into HKM_MST
        // and UKM_MST.
        return sWK_HKM_CODE;
    }

    /**
     * @param sWK_HKM_CODE sWK_HKM_CODE
     */
    public void setSWK_HKM_CODE(String sWK_HKM_CODE) {
        this.sWK_HKM_CODE = sWK_HKM_CODE;
    }

    /**
     * @return sWK_UKM_CODE
     */
    public String getSWK_UKM_CODE() {
        // Null until set and independent of uKM_CODE, the code that reaches UKM_MST.
        return sWK_UKM_CODE;
    }

    /**
     * @param sWK_UKM_CODE sWK_UKM_CODE
     */
    public void setSWK_UKM_CODE(String sWK_UKM_CODE) {
        this.sWK_UKM_CODE = sWK_UKM_CODE;
    }

    /**
     * @return sWK_DEP_CODE
     */
    public String getSWK_DEP_CODE() {
        // Null until set and independent of dEP_CODE, the code that reaches the department master.
        return sWK_DEP_CODE;
    }

    /**
     * @param sWK_DEP_CODE sWK_DEP_CODE
     */
    public void setSWK_DEP_CODE(String sWK_DEP_CODE) {
        this.sWK_DEP_CODE = sWK_DEP_CODE;
    }

    /**
     * @return sWK_TRI_CODE
     */
    public String getSWK_TRI_CODE() {
        // Null until set and independent of tRI_CODE, the code that reaches the partner master.
        return sWK_TRI_CODE;
    }

    /**
     * @param sWK_TRI_CODE sWK_TRI_CODE
     */
    public void setSWK_TRI_CODE(String sWK_TRI_CODE) {
        this.sWK_TRI_CODE = sWK_TRI_CODE;
    }

    /**
     * @return sWK_EMP_CODE
     */
    public String getSWK_EMP_CODE() {
        // Null until set and independent of eMP_CODE, the code that reaches the employee master.
        return sWK_EMP_CODE;
    }

    /**
     * @param sWK_EMP_CODE sWK_EMP_CODE
     */
    public void setSWK_EMP_CODE(String sWK_EMP_CODE) {
        this.sWK_EMP_CODE = sWK_EMP_CODE;
    }

    /**
     * @return sWK_DATA_KBN
     */
    public String getSWK_DATA_KBN() {
        // sWK_DATA_KBN starts as an empty string and is distinct from dEN_SYU_DATA_KBN, which is
        // the one copied into DEN_SYU_MST.
        return sWK_DATA_KBN;
    }

    /**
     * @param sWK_DATA_KBN sWK_DATA_KBN
     */
    public void setSWK_DATA_KBN(String sWK_DATA_KBN) {
        // Null is accepted and replaces the empty-string default.
        this.sWK_DATA_KBN = sWK_DATA_KBN;
    }

    /**
     * @return sWK_UKE_DEP_CODE
     */
    public String getSWK_UKE_DEP_CODE() {
        // Null until set; not read by toEntity.
        return sWK_UKE_DEP_CODE;
    }

    /**
     * @param sWK_UKE_DEP_CODE sWK_UKE_DEP_CODE
     */
    public void setSWK_UKE_DEP_CODE(String sWK_UKE_DEP_CODE) {
        this.sWK_UKE_DEP_CODE = sWK_UKE_DEP_CODE;
    }

    /**
     * @return sWK_TEK_CODE
     */
    public String getSWK_TEK_CODE() {
        // Null until set; it is separate from sWK_TEK, which holds text rather than a code.
        return sWK_TEK_CODE;
    }

    /**
     * @param sWK_TEK_CODE sWK_TEK_CODE
     */
    public void setSWK_TEK_CODE(String sWK_TEK_CODE) {
        this.sWK_TEK_CODE = sWK_TEK_CODE;
    }

    /**
     * @return sWK_TEK
     */
    public String getSWK_TEK() {
        // sWK_TEK starts as an empty string, so this returns non-null until it is explicitly set
        // to null.
        return sWK_TEK;
    }

    /**
     * @param sWK_TEK sWK_TEK
     */
    public void setSWK_TEK(String sWK_TEK) {
        this.sWK_TEK = sWK_TEK;
    }

    /**
     * @return sWK_BEFORE_DEN_NO
     */
    public String getSWK_BEFORE_DEN_NO() {
        // Null until set; toEntity does not read it.
        return sWK_BEFORE_DEN_NO;
    }

    /**
     * @param sWK_BEFORE_DEN_NO sWK_BEFORE_DEN_NO
     */
    public void setSWK_BEFORE_DEN_NO(String sWK_BEFORE_DEN_NO) {
        this.sWK_BEFORE_DEN_NO = sWK_BEFORE_DEN_NO;
    }

    /**
     * @return sWK_UPD_KBN
     */
    public int getSWK_UPD_KBN() {
        // A primitive int, so an unset value reads as 0.
        return sWK_UPD_KBN;
    }

    /**
     * @param sWK_UPD_KBN sWK_UPD_KBN
     */
    public void setSWK_UPD_KBN(int sWK_UPD_KBN) {
        this.sWK_UPD_KBN = sWK_UPD_KBN;
    }

    /**
     * @return sWK_SYO_EMP_CODE
     */
    public String getSWK_SYO_EMP_CODE() {
        // Null until set; independent of eMP_CODE and uSR_EMP_CODE.
        return sWK_SYO_EMP_CODE;
    }

    /**
     * @param sWK_SYO_EMP_CODE sWK_SYO_EMP_CODE
     */
    public void setSWK_SYO_EMP_CODE(String sWK_SYO_EMP_CODE) {
        this.sWK_SYO_EMP_CODE = sWK_SYO_EMP_CODE;
    }

    /**
     * @return sWK_SYO_DATE
     */
    public java.util.Date getSWK_SYO_DATE() {
        // Returns the stored Date reference as held.
        return sWK_SYO_DATE;
    }

    /**
     * @param sWK_SYO_DATE sWK_SYO_DATE
     */
    public void setSWK_SYO_DATE(java.util.Date sWK_SYO_DATE) {
        this.sWK_SYO_DATE = sWK_SYO_DATE;
    }

    /**
     * @return sWK_IRAI_EMP_CODE
     */
    public String getSWK_IRAI_EMP_CODE() {
        // Null until set; toEntity does not read it.
        return sWK_IRAI_EMP_CODE;
    }

    /**
     * @param sWK_IRAI_EMP_CODE sWK_IRAI_EMP_CODE
     */
    public void setSWK_IRAI_EMP_CODE(String sWK_IRAI_EMP_CODE) {
        this.sWK_IRAI_EMP_CODE = sWK_IRAI_EMP_CODE;
    }

    /**
     * @return sWK_IRAI_DEP_CODE
     */
    public String getSWK_IRAI_DEP_CODE() {
        // Null until set; unrelated in this class to dEP_CODE or uSR_DEP_CODE.
        return sWK_IRAI_DEP_CODE;
    }

    /**
     * @param sWK_IRAI_DEP_CODE sWK_IRAI_DEP_CODE
     */
    public void setSWK_IRAI_DEP_CODE(String sWK_IRAI_DEP_CODE) {
        this.sWK_IRAI_DEP_CODE = sWK_IRAI_DEP_CODE;
    }

    /**
     * @return sWK_IRAI_DATE
     */
    public java.util.Date getSWK_IRAI_DATE() {
        // Returns the stored Date reference as held, null until set.
        return sWK_IRAI_DATE;
    }

    /**
     * @param sWK_IRAI_DATE sWK_IRAI_DATE
     */
    public void setSWK_IRAI_DATE(java.util.Date sWK_IRAI_DATE) {
        this.sWK_IRAI_DATE = sWK_IRAI_DATE;
    }

    /**
     * @return sWK_SHR_KBN
     */
    public int getSWK_SHR_KBN() {
        // A primitive int, reading 0 when never set.
        return sWK_SHR_KBN;
    }

    /**
     * @param sWK_SHR_KBN sWK_SHR_KBN
     */
    public void setSWK_SHR_KBN(int sWK_SHR_KBN) {
        this.sWK_SHR_KBN = sWK_SHR_KBN;
    }

    /**
     * @return sWK_KSN_KBN
     */
    public int getSWK_KSN_KBN() {
        // A primitive int, reading 0 when never set.
        return sWK_KSN_KBN;
    }

    /**
     * @param sWK_KSN_KBN sWK_KSN_KBN
     */
    public void setSWK_KSN_KBN(int sWK_KSN_KBN) {
        this.sWK_KSN_KBN = sWK_KSN_KBN;
    }

    /**
     * @return pRG_ID
     */
    public String getPRG_ID() {
        // Null until set; toEntity does not read it.
        return pRG_ID;
    }

    /**
     * @param pRG_ID pRG_ID
     */
    public void setPRG_ID(String pRG_ID) {
        this.pRG_ID = pRG_ID;
    }

    /**
     * @return sWK_CUR_CODE
     */
    public String getSWK_CUR_CODE() {
        // Slip currency code, null until set. It is independent of cUR_CUR_CODE, which feeds the
        // currency master, and of cUR_CODE, which feeds the company master.
        return sWK_CUR_CODE;
    }

    /**
     * @param sWK_CUR_CODE sWK_CUR_CODE
     */
    public void setSWK_CUR_CODE(String sWK_CUR_CODE) {
        this.sWK_CUR_CODE = sWK_CUR_CODE;
    }

    /**
     * @return sWK_CUR_RATE
     */
    public BigDecimal getSWK_CUR_RATE() {
        // A BigDecimal that stays null until set; this returns the stored reference with no
        // scaling or rounding.
        return sWK_CUR_RATE;
    }

    /**
     * @param sWK_CUR_RATE sWK_CUR_RATE
     */
    public void setSWK_CUR_RATE(BigDecimal sWK_CUR_RATE) {
        // Stores the value given without applying cUR_RATE_POW or any other precision.
        this.sWK_CUR_RATE = sWK_CUR_RATE;
    }

    /**
     * @return sWK_SYS_KBN
     */
    public String getSWK_SYS_KBN() {
        // Null until set. dEN_SYU_SYS_KBN and uSR_SYS_KBN are separate fields copied into their
        // masters; this one is not.
        return sWK_SYS_KBN;
    }

    /**
     * @param sWK_SYS_KBN sWK_SYS_KBN
     */
    public void setSWK_SYS_KBN(String sWK_SYS_KBN) {
        this.sWK_SYS_KBN = sWK_SYS_KBN;
    }

    /**
     * @return sWK_DEN_SYU
     */
    public String getSWK_DEN_SYU() {
        // Null until set and independent of dEN_SYU_DEN_SYU_CODE, the code copied into
        // DEN_SYU_MST.
        return sWK_DEN_SYU;
    }

    /**
     * @param sWK_DEN_SYU sWK_DEN_SYU
     */
    public void setSWK_DEN_SYU(String sWK_DEN_SYU) {
        this.sWK_DEN_SYU = sWK_DEN_SYU;
    }

    /**
     * @return sWK_UPD_CNT
     */
    public Integer getSWK_UPD_CNT() {
        // Boxed Integer, so it stays null until set, and a caller that unboxes it to int while it
        // is null gets a NullPointerException.
        return sWK_UPD_CNT;
    }

    /**
     * @param sWK_UPD_CNT sWK_UPD_CNT
     */
    public void setSWK_UPD_CNT(Integer sWK_UPD_CNT) {
        // Accepts null, which lets a caller return the count to the unset state.
        this.sWK_UPD_CNT = sWK_UPD_CNT;
    }

    /**
     * @return sWK_TUKE_KBN
     */
    public int getSWK_TUKE_KBN() {
        // A primitive int, reading 0 when never set.
        return sWK_TUKE_KBN;
    }

    /**
     * @param sWK_TUKE_KBN sWK_TUKE_KBN
     */
    public void setSWK_TUKE_KBN(int sWK_TUKE_KBN) {
        this.sWK_TUKE_KBN = sWK_TUKE_KBN;
    }

    /**
     * @return sWK_DEN_DATE_REVERSE
     */
    public java.util.Date getSWK_DEN_DATE_REVERSE() {
        // Returns the stored Date reference as held, null until set.
        return sWK_DEN_DATE_REVERSE;
    }

    /**
     * @param sWK_DEN_DATE_REVERSE sWK_DEN_DATE_REVERSE
     */
    public void setSWK_DEN_DATE_REVERSE(java.util.Date sWK_DEN_DATE_REVERSE) {
        this.sWK_DEN_DATE_REVERSE = sWK_DEN_DATE_REVERSE;
    }

    /**
     * @return uPD_DATE
     */
    public java.util.Date getUPD_DATE() {
        // Null until set; toEntity does not read it.
        return uPD_DATE;
    }

    /**
     * @param uPD_DATE uPD_DATE
     */
    public void setUPD_DATE(java.util.Date uPD_DATE) {
        this.uPD_DATE = uPD_DATE;
    }

    /**
     * @return uSR_ID
     */
    public String getUSR_ID() {
        // Null until set and separate from uSR_USR_CODE, which is the value copied into USR_MST.
        return uSR_ID;
    }

    /**
     * @param uSR_ID uSR_ID
     */
    public void setUSR_ID(String uSR_ID) {
        this.uSR_ID = uSR_ID;
    }

    /**
     * @return kAI_CODE
     */
    public String getKAI_CODE() {
        // The value read here is copied by toEntity into nine masters, so setting it before
        // toEntity changes the company code on all of them at once.
        return kAI_CODE;
    }

    /**
     * @param kAI_CODE kAI_CODE
     */
    public void setKAI_CODE(String kAI_CODE) {
        // Stores null as given, replacing the empty-string default.
        this.kAI_CODE = kAI_CODE;
    }

    /**
     * @return eMP_CODE
     */
    public String getEMP_CODE() {
        // eMP_CODE starts as an empty string and feeds EMP_MST's EMP_CODE in toEntity.
        return eMP_CODE;
    }

    /**
     * @param eMP_CODE eMP_CODE
     */
    public void setEMP_CODE(String eMP_CODE) {
        // Stores null as given, replacing the empty-string default.
        this.eMP_CODE = eMP_CODE;
    }

    /**
     * @return eMP_NAME
     */
    public String getEMP_NAME() {
        // eMP_NAME starts as an empty string, unlike eMP_NAME_S and eMP_NAME_K, which start as
        // null.
        return eMP_NAME;
    }

    /**
     * @param eMP_NAME eMP_NAME
     */
    public void setEMP_NAME(String eMP_NAME) {
        // Stores null as given, replacing the empty-string default.
        this.eMP_NAME = eMP_NAME;
    }

    /**
     * @return eMP_NAME_S
     */
    public String getEMP_NAME_S() {
        // Null until set; copied into EMP_MST's EMP_NAME_S.
        return eMP_NAME_S;
    }

    /**
     * @param eMP_NAME_S eMP_NAME_S
     */
    public void setEMP_NAME_S(String eMP_NAME_S) {
        this.eMP_NAME_S = eMP_NAME_S;
    }

    /**
     * @return eMP_NAME_K
     */
    public String getEMP_NAME_K() {
        // Null until set; copied into EMP_MST's EMP_NAME_K.
        return eMP_NAME_K;
    }

    /**
     * @param eMP_NAME_K eMP_NAME_K
     */
    public void setEMP_NAME_K(String eMP_NAME_K) {
        this.eMP_NAME_K = eMP_NAME_K;
    }

    /**
     * @return eMP_FURI_BNK_CODE
     */
    public String getEMP_FURI_BNK_CODE() {
        // Null until set; copied unchanged into the employee master.
        return eMP_FURI_BNK_CODE;
    }

    /**
     * @param eMP_FURI_BNK_CODE eMP_FURI_BNK_CODE
     */
    public void setEMP_FURI_BNK_CODE(String eMP_FURI_BNK_CODE) {
        this.eMP_FURI_BNK_CODE = eMP_FURI_BNK_CODE;
    }

    /**
     * @return eMP_FURI_STN_CODE
     */
    public String getEMP_FURI_STN_CODE() {
        // Null until set; copied unchanged into the employee master.
        return eMP_FURI_STN_CODE;
    }

    /**
     * @param eMP_FURI_STN_CODE eMP_FURI_STN_CODE
     */
    public void setEMP_FURI_STN_CODE(String eMP_FURI_STN_CODE) {
        this.eMP_FURI_STN_CODE = eMP_FURI_STN_CODE;
    }

    /**
     * @return eMP_YKN_NO
     */
    public String getEMP_YKN_NO() {
        // Null until set; copied unchanged into the employee master.
        return eMP_YKN_NO;
    }

    /**
     * @param eMP_YKN_NO eMP_YKN_NO
     */
    public void setEMP_YKN_NO(String eMP_YKN_NO) {
        this.eMP_YKN_NO = eMP_YKN_NO;
    }

    /**
     * @return eMP_KOZA_KBN
     */
    public int getEMP_KOZA_KBN() {
        // A primitive int defaulting to 0; copied into EMP_MST's EMP_KOZA_KBN.
        return eMP_KOZA_KBN;
    }

    /**
     * @param eMP_KOZA_KBN eMP_KOZA_KBN
     */
    public void setEMP_KOZA_KBN(int eMP_KOZA_KBN) {
        this.eMP_KOZA_KBN = eMP_KOZA_KBN;
    }

    /**
     * @return eMP_YKN_KANA
     */
    public String getEMP_YKN_KANA() {
        // Null until set; copied unchanged into the employee master.
        return eMP_YKN_KANA;
    }

    /**
     * @param eMP_YKN_KANA eMP_YKN_KANA
     */
    public void setEMP_YKN_KANA(String eMP_YKN_KANA) {
        this.eMP_YKN_KANA = eMP_YKN_KANA;
    }

    /**
     * @return eMP_CBK_CODE
     */
    public String getEMP_CBK_CODE() {
        // Null until set; copied unchanged into the employee master.
        return eMP_CBK_CODE;
    }

    /**
     * @param eMP_CBK_CODE eMP_CBK_CODE
     */
    public void setEMP_CBK_CODE(String eMP_CBK_CODE) {
        this.eMP_CBK_CODE = eMP_CBK_CODE;
    }

    /**
     * @return aP_FLG_1
     */
    public int getAP_FLG_1() {
        // Account-level flag copied into KMK_MST. hKM_AP_FLG_1 and uKM_AP_FLG_1 are separate
        // fields for the other two masters.
        return aP_FLG_1;
    }

    /**
     * @param ap_flg_1 aP_FLG_1
     */
    public void setAP_FLG_1(int ap_flg_1) {
        // The parameter name differs from the field only in case, so this plain assignment reaches
        // the field without this. If the parameter were renamed to match the field exactly, the
        // line would assign the parameter to itself and leave the field unchanged; the same holds
        // for every setter written this way below.
        aP_FLG_1 = ap_flg_1;
    }

    /**
     * @return aP_FLG_2
     */
    public int getAP_FLG_2() {
        // Account-level flag copied into KMK_MST's AP_FLG_2; an int that defaults to 0.
        return aP_FLG_2;
    }

    /**
     * @param ap_flg_2 aP_FLG_2
     */
    public void setAP_FLG_2(int ap_flg_2) {
        aP_FLG_2 = ap_flg_2;
    }

    /**
     * @return aR_FLG_1
     */
    public int getAR_FLG_1() {
        // Account-level flag copied into KMK_MST's AR_FLG_1; an int that defaults to 0.
        return aR_FLG_1;
    }

    /**
     * @param ar_flg_1 aR_FLG_1
     */
    public void setAR_FLG_1(int ar_flg_1) {
        aR_FLG_1 = ar_flg_1;
    }

    /**
     * @return aR_FLG_2
     */
    public int getAR_FLG_2() {
        // Account-level flag copied into KMK_MST's AR_FLG_2; an int that defaults to 0.
        return aR_FLG_2;
    }

    /**
     * @param ar_flg_2 aR_FLG_2
     */
    public void setAR_FLG_2(int ar_flg_2) {
        aR_FLG_2 = ar_flg_2;
    }

    /**
     * @return aREA
     */
    public BigDecimal getAREA() {
        // A BigDecimal that stays null until set; toEntity passes it to the department master as
        // is.
        return aREA;
    }

    /**
     * @param area aREA
     */
    public void setAREA(BigDecimal area) {
        aREA = area;
    }

    /**
     * @return aUTO_NO_KETA
     */
    public int getAUTO_NO_KETA() {
        // An int defaulting to 0; copied into the company master.
        return aUTO_NO_KETA;
    }

    /**
     * @param auto_no_keta aUTO_NO_KETA
     */
    public void setAUTO_NO_KETA(int auto_no_keta) {
        aUTO_NO_KETA = auto_no_keta;
    }

    /**
     * @return bASE_CUR_CODE
     */
    public String getBASE_CUR_CODE() {
        // Feeds CUR_CODE on the second CUR_MST, the one attached through setBaseCurMst.
        return bASE_CUR_CODE;
    }

    /**
     * @param base_cur_code bASE_CUR_CODE
     */
    public void setBASE_CUR_CODE(String base_cur_code) {
        bASE_CUR_CODE = base_cur_code;
    }

    /**
     * @return bASE_CUR_CONV_KBN
     */
    public int getBASE_CUR_CONV_KBN() {
        // Copied into CONV_KBN on the base currency object; an int that defaults to 0.
        return bASE_CUR_CONV_KBN;
    }

    /**
     * @param base_cur_conv_kbn bASE_CUR_CONV_KBN
     */
    public void setBASE_CUR_CONV_KBN(int base_cur_conv_kbn) {
        bASE_CUR_CONV_KBN = base_cur_conv_kbn;
    }

    /**
     * @return bASE_CUR_CUR_NAME
     */
    public String getBASE_CUR_CUR_NAME() {
        // Copied into CUR_NAME on the base currency object.
        return bASE_CUR_CUR_NAME;
    }

    /**
     * @param base_cur_cur_name bASE_CUR_CUR_NAME
     */
    public void setBASE_CUR_CUR_NAME(String base_cur_cur_name) {
        bASE_CUR_CUR_NAME = base_cur_cur_name;
    }

    /**
     * @return bASE_CUR_CUR_NAME_K
     */
    public String getBASE_CUR_CUR_NAME_K() {
        // Copied into CUR_NAME_K on the base currency object.
        return bASE_CUR_CUR_NAME_K;
    }

    /**
     * @param base_cur_cur_name_k bASE_CUR_CUR_NAME_K
     */
    public void setBASE_CUR_CUR_NAME_K(String base_cur_cur_name_k) {
        bASE_CUR_CUR_NAME_K = base_cur_cur_name_k;
    }

    /**
     * @return bASE_CUR_CUR_NAME_S
     */
    public String getBASE_CUR_CUR_NAME_S() {
        // Copied into CUR_NAME_S on the base currency object.
        return bASE_CUR_CUR_NAME_S;
    }

    /**
     * @param base_cur_cur_name_s bASE_CUR_CUR_NAME_S
     */
    public void setBASE_CUR_CUR_NAME_S(String base_cur_cur_name_s) {
        bASE_CUR_CUR_NAME_S = base_cur_cur_name_s;
    }

    /**
     * @return bASE_CUR_DEC_KETA
     */
    public int getBASE_CUR_DEC_KETA() {
        // Copied into DEC_KETA on the base currency object; cUR_DEC_KETA fills the same column on
        // the other object.
        return bASE_CUR_DEC_KETA;
    }

    /**
     * @param base_cur_dec_keta bASE_CUR_DEC_KETA
     */
    public void setBASE_CUR_DEC_KETA(int base_cur_dec_keta) {
        bASE_CUR_DEC_KETA = base_cur_dec_keta;
    }

    /**
     * @return bASE_CUR_RATE_POW
     */
    public int getBASE_CUR_RATE_POW() {
        // Copied into RATE_POW on the base currency object; an int that defaults to 0.
        return bASE_CUR_RATE_POW;
    }

    /**
     * @param base_cur_rate_pow bASE_CUR_RATE_POW
     */
    public void setBASE_CUR_RATE_POW(int base_cur_rate_pow) {
        bASE_CUR_RATE_POW = base_cur_rate_pow;
    }

    /**
     * @return cMP_G_SHONIN_FLG
     */
    public int getCMP_G_SHONIN_FLG() {
        // Company-level int copied into CMP_MST; defaults to 0 when never set.
        return cMP_G_SHONIN_FLG;
    }

    /**
     * @param cmp_g_shonin_flg cMP_G_SHONIN_FLG
     */
    public void setCMP_G_SHONIN_FLG(int cmp_g_shonin_flg) {
        cMP_G_SHONIN_FLG = cmp_g_shonin_flg;
    }

    /**
     * @return cMP_HKM_NAME
     */
    public String getCMP_HKM_NAME() {
        // Null until set; copied into CMP_MST's CMP_HKM_NAME.
        return cMP_HKM_NAME;
    }

    /**
     * @param cmp_hkm_name cMP_HKM_NAME
     */
    public void setCMP_HKM_NAME(String cmp_hkm_name) {
        cMP_HKM_NAME = cmp_hkm_name;
    }

    /**
     * @return cMP_HM_KBN_1
     */
    public int getCMP_HM_KBN_1() {
        // Paired by index with cMP_HM_NAME_1 in the company master.
        return cMP_HM_KBN_1;
    }

    /**
     * @param cmp_hm_kbn_1 cMP_HM_KBN_1
     */
    public void setCMP_HM_KBN_1(int cmp_hm_kbn_1) {
        cMP_HM_KBN_1 = cmp_hm_kbn_1;
    }

    /**
     * @return cMP_HM_KBN_2
     */
    public int getCMP_HM_KBN_2() {
        // Paired by index with cMP_HM_NAME_2 in the company master.
        return cMP_HM_KBN_2;
    }

    /**
     * @param cmp_hm_kbn_2 cMP_HM_KBN_2
     */
    public void setCMP_HM_KBN_2(int cmp_hm_kbn_2) {
        cMP_HM_KBN_2 = cmp_hm_kbn_2;
    }

    /**
     * @return cMP_HM_KBN_3
     */
    public int getCMP_HM_KBN_3() {
        // Paired by index with cMP_HM_NAME_3 in the company master.
        return cMP_HM_KBN_3;
    }

    /**
     * @param cmp_hm_kbn_3 cMP_HM_KBN_3
     */
    public void setCMP_HM_KBN_3(int cmp_hm_kbn_3) {
        cMP_HM_KBN_3 = cmp_hm_kbn_3;
    }

    /**
     * @return cMP_HM_NAME_1
     */
    public String getCMP_HM_NAME_1() {
        // Null until set; copied into CMP_MST's CMP_HM_NAME_1.
        return cMP_HM_NAME_1;
    }

    /**
     * @param cmp_hm_name_1 cMP_HM_NAME_1
     */
    public void setCMP_HM_NAME_1(String cmp_hm_name_1) {
        cMP_HM_NAME_1 = cmp_hm_name_1;
    }

    /**
     * @return cMP_HM_NAME_2
     */
    public String getCMP_HM_NAME_2() {
        // Null until set; copied into CMP_MST's CMP_HM_NAME_2.
        return cMP_HM_NAME_2;
    }

    /**
     * @param cmp_hm_name_2 cMP_HM_NAME_2
     */
    public void setCMP_HM_NAME_2(String cmp_hm_name_2) {
        cMP_HM_NAME_2 = cmp_hm_name_2;
    }

    /**
     * @return cMP_HM_NAME_3
     */
    public String getCMP_HM_NAME_3() {
        // Null until set; copied into CMP_MST's CMP_HM_NAME_3.
        return cMP_HM_NAME_3;
    }

    /**
     * @param cmp_hm_name_3 cMP_HM_NAME_3
     */
    public void setCMP_HM_NAME_3(String cmp_hm_name_3) {
        cMP_HM_NAME_3 = cmp_hm_name_3;
    }

    /**
     * @return cMP_K_SHONIN_FLG
     */
    public int getCMP_K_SHONIN_FLG() {
        // Company-level int copied into CMP_MST; it is a separate field from cMP_G_SHONIN_FLG.
        return cMP_K_SHONIN_FLG;
    }

    /**
     * @param cmp_k_shonin_flg cMP_K_SHONIN_FLG
     */
    public void setCMP_K_SHONIN_FLG(int cmp_k_shonin_flg) {
        cMP_K_SHONIN_FLG = cmp_k_shonin_flg;
    }

    /**
     * @return cMP_KISYU
     */
    public int getCMP_KISYU() {
        // An int defaulting to 0; copied into CMP_MST's CMP_KISYU.
        return cMP_KISYU;
    }

    /**
     * @param cmp_kisyu cMP_KISYU
     */
    public void setCMP_KISYU(int cmp_kisyu) {
        cMP_KISYU = cmp_kisyu;
    }

    /**
     * @return cMP_KMK_NAME
     */
    public String getCMP_KMK_NAME() {
        // Null until set; copied into CMP_MST's CMP_KMK_NAME, not into the account master.
        return cMP_KMK_NAME;
    }

    /**
     * @param cmp_kmk_name cMP_KMK_NAME
     */
    public void setCMP_KMK_NAME(String cmp_kmk_name) {
        cMP_KMK_NAME = cmp_kmk_name;
    }

    /**
     * @return cMP_UKM_KBN
     */
    public int getCMP_UKM_KBN() {
        // Company-level value for CMP_MST, distinct from uKM_KBN, which goes to HKM_MST.
        return cMP_UKM_KBN;
    }

    /**
     * @param cmp_ukm_kbn cMP_UKM_KBN
     */
    public void setCMP_UKM_KBN(int cmp_ukm_kbn) {
        cMP_UKM_KBN = cmp_ukm_kbn;
    }

    /**
     * @return cMP_UKM_NAME
     */
    public String getCMP_UKM_NAME() {
        // Null until set; copied into CMP_MST's CMP_UKM_NAME.
        return cMP_UKM_NAME;
    }

    /**
     * @param cmp_ukm_name cMP_UKM_NAME
     */
    public void setCMP_UKM_NAME(String cmp_ukm_name) {
        cMP_UKM_NAME = cmp_ukm_name;
    }

    /**
     * @return cUR_CODE
     */
    public String getCUR_CODE() {
        // Company currency code copied into CMP_MST's CUR_CODE. It is not used to fill either
        // CUR_MST object.
        return cUR_CODE;
    }

    /**
     * @param cur_code cUR_CODE
     */
    public void setCUR_CODE(String cur_code) {
        cUR_CODE = cur_code;
    }

    /**
     * @return cUR_CONV_KBN
     */
    public int getCUR_CONV_KBN() {
        // Copied into CONV_KBN on the first CUR_MST, the one attached through setCurMst.
        return cUR_CONV_KBN;
    }

    /**
     * @param cur_conv_kbn cUR_CONV_KBN
     */
    public void setCUR_CONV_KBN(int cur_conv_kbn) {
        cUR_CONV_KBN = cur_conv_kbn;
    }

    /**
     * @return cUR_CUR_CODE
     */
    public String getCUR_CUR_CODE() {
        // Feeds CUR_CODE on the first CUR_MST. It is held apart from cUR_CODE and bASE_CUR_CODE.
        return cUR_CUR_CODE;
    }

    /**
     * @param cur_cur_code cUR_CUR_CODE
     */
    public void setCUR_CUR_CODE(String cur_cur_code) {
        cUR_CUR_CODE = cur_cur_code;
    }

    /**
     * @return cUR_CUR_NAME
     */
    public String getCUR_CUR_NAME() {
        // Copied into CUR_NAME on the first currency object.
        return cUR_CUR_NAME;
    }

    /**
     * @param cur_cur_name cUR_CUR_NAME
     */
    public void setCUR_CUR_NAME(String cur_cur_name) {
        cUR_CUR_NAME = cur_cur_name;
    }

    /**
     * @return cUR_CUR_NAME_K
     */
    public String getCUR_CUR_NAME_K() {
        // Copied into CUR_NAME_K on the first currency object.
        return cUR_CUR_NAME_K;
    }

    /**
     * @param cur_cur_name_k cUR_CUR_NAME_K
     */
    public void setCUR_CUR_NAME_K(String cur_cur_name_k) {
        cUR_CUR_NAME_K = cur_cur_name_k;
    }

    /**
     * @return cUR_CUR_NAME_S
     */
    public String getCUR_CUR_NAME_S() {
        // Copied into CUR_NAME_S on the first currency object.
        return cUR_CUR_NAME_S;
    }

    /**
     * @param cur_cur_name_s cUR_CUR_NAME_S
     */
    public void setCUR_CUR_NAME_S(String cur_cur_name_s) {
        cUR_CUR_NAME_S = cur_cur_name_s;
    }

    /**
     * @return cUR_DEC_KETA
     */
    public int getCUR_DEC_KETA() {
        // Copied into DEC_KETA on the first currency object; an int that defaults to 0.
        return cUR_DEC_KETA;
    }

    /**
     * @param cur_dec_keta cUR_DEC_KETA
     */
    public void setCUR_DEC_KETA(int cur_dec_keta) {
        cUR_DEC_KETA = cur_dec_keta;
    }

    /**
     * @return cUR_RATE_POW
     */
    public int getCUR_RATE_POW() {
        // Copied into RATE_POW on the first currency object; an int that defaults to 0.
        return cUR_RATE_POW;
    }

    /**
     * @param cur_rate_pow cUR_RATE_POW
     */
    public void setCUR_RATE_POW(int cur_rate_pow) {
        cUR_RATE_POW = cur_rate_pow;
    }

    /**
     * @return dC_KBN
     */
    public int getDC_KBN() {
        // Account-level int copied into KMK_MST's DC_KBN.
        return dC_KBN;
    }

    /**
     * @param dc_kbn dC_KBN
     */
    public void setDC_KBN(int dc_kbn) {
        dC_KBN = dc_kbn;
    }

    /**
     * @return dEP_CODE
     */
    public String getDEP_CODE() {
        // Feeds the department master's DEP_CODE; null until set.
        return dEP_CODE;
    }

    /**
     * @param dep_code dEP_CODE
     */
    public void setDEP_CODE(String dep_code) {
        dEP_CODE = dep_code;
    }

    /**
     * @return dEP_KBN
     */
    public int getDEP_KBN() {
        // An int defaulting to 0; copied into the department master's DEP_KBN.
        return dEP_KBN;
    }

    /**
     * @param dep_kbn dEP_KBN
     */
    public void setDEP_KBN(int dep_kbn) {
        dEP_KBN = dep_kbn;
    }

    /**
     * @return dEP_NAME
     */
    public String getDEP_NAME() {
        // Null until set; copied into the department master.
        return dEP_NAME;
    }

    /**
     * @param dep_name dEP_NAME
     */
    public void setDEP_NAME(String dep_name) {
        dEP_NAME = dep_name;
    }

    /**
     * @return dEP_NAME_K
     */
    public String getDEP_NAME_K() {
        // Null until set; copied into the department master.
        return dEP_NAME_K;
    }

    /**
     * @param dep_name_k dEP_NAME_K
     */
    public void setDEP_NAME_K(String dep_name_k) {
        dEP_NAME_K = dep_name_k;
    }

    /**
     * @return dEP_NAME_S
     */
    public String getDEP_NAME_S() {
        // Null until set; copied into the department master.
        return dEP_NAME_S;
    }

    /**
     * @param dep_name_s dEP_NAME_S
     */
    public void setDEP_NAME_S(String dep_name_s) {
        dEP_NAME_S = dep_name_s;
    }

    /**
     * @return eMP_CODE_FLG
     */
    public int getEMP_CODE_FLG() {
        // Account-level flag for KMK_MST. hKM_EMP_CODE_FLG and uKM_EMP_CODE_FLG are the
        // sub-account and breakdown equivalents.
        return eMP_CODE_FLG;
    }

    /**
     * @param emp_code_flg eMP_CODE_FLG
     */
    public void setEMP_CODE_FLG(int emp_code_flg) {
        eMP_CODE_FLG = emp_code_flg;
    }

    /**
     * @return eXC_FLG
     */
    public int getEXC_FLG() {
        // Account-level flag for KMK_MST's EXC_FLG; an int that defaults to 0.
        return eXC_FLG;
    }

    /**
     * @param exc_flg eXC_FLG
     */
    public void setEXC_FLG(int exc_flg) {
        eXC_FLG = exc_flg;
    }

    /**
     * @return fA_FLG_1
     */
    public int getFA_FLG_1() {
        // Account-level flag for KMK_MST's FA_FLG_1.
        return fA_FLG_1;
    }

    /**
     * @param fa_flg_1 fA_FLG_1
     */
    public void setFA_FLG_1(int fa_flg_1) {
        fA_FLG_1 = fa_flg_1;
    }

    /**
     * @return fA_FLG_2
     */
    public int getFA_FLG_2() {
        // Account-level flag for KMK_MST's FA_FLG_2.
        return fA_FLG_2;
    }

    /**
     * @param fa_flg_2 fA_FLG_2
     */
    public void setFA_FLG_2(int fa_flg_2) {
        fA_FLG_2 = fa_flg_2;
    }

    /**
     * @return fAX
     */
    public String getFAX() {
        // Company FAX for the environment master; the partner's FAX is tRI_FAX.
        return fAX;
    }

    /**
     * @param fax fAX
     */
    public void setFAX(String fax) {
        fAX = fax;
    }

    /**
     * @return gL_FLG_1
     */
    public int getGL_FLG_1() {
        // Account-level flag for KMK_MST's GL_FLG_1; the prefixed hKM_ and uKM_ variants are set
        // independently.
        return gL_FLG_1;
    }

    /**
     * @param gl_flg_1 gL_FLG_1
     */
    public void setGL_FLG_1(int gl_flg_1) {
        gL_FLG_1 = gl_flg_1;
    }

    /**
     * @return gL_FLG_2
     */
    public int getGL_FLG_2() {
        // Account-level flag for KMK_MST's GL_FLG_2.
        return gL_FLG_2;
    }

    /**
     * @param gl_flg_2 gL_FLG_2
     */
    public void setGL_FLG_2(int gl_flg_2) {
        gL_FLG_2 = gl_flg_2;
    }

    /**
     * @return gL_FLG_3
     */
    public int getGL_FLG_3() {
        // Account-level flag for KMK_MST's GL_FLG_3.
        return gL_FLG_3;
    }

    /**
     * @param gl_flg_3 gL_FLG_3
     */
    public void setGL_FLG_3(int gl_flg_3) {
        gL_FLG_3 = gl_flg_3;
    }

    /**
     * @return hAS_FLG
     */
    public int getHAS_FLG() {
        // Account-level flag for KMK_MST's HAS_FLG.
        return hAS_FLG;
    }

    /**
     * @param has_flg hAS_FLG
     */
    public void setHAS_FLG(int has_flg) {
        hAS_FLG = has_flg;
    }

    /**
     * @return hKM_AP_FLG_1
     */
    public int getHKM_AP_FLG_1() {
        // Sub-account flag that toEntity writes to HKM_MST's AP_FLG_1.
        return hKM_AP_FLG_1;
    }

    /**
     * @param hkm_ap_flg_1 hKM_AP_FLG_1
     */
    public void setHKM_AP_FLG_1(int hkm_ap_flg_1) {
        hKM_AP_FLG_1 = hkm_ap_flg_1;
    }

    /**
     * @return hKM_AP_FLG_2
     */
    public int getHKM_AP_FLG_2() {
        // Sub-account flag that toEntity writes to HKM_MST's AP_FLG_2.
        return hKM_AP_FLG_2;
    }

    /**
     * @param hkm_ap_flg_2 hKM_AP_FLG_2
     */
    public void setHKM_AP_FLG_2(int hkm_ap_flg_2) {
        hKM_AP_FLG_2 = hkm_ap_flg_2;
    }

    /**
     * @return hKM_AR_FLG_1
     */
    public int getHKM_AR_FLG_1() {
        // Sub-account flag that toEntity writes to HKM_MST's AR_FLG_1.
        return hKM_AR_FLG_1;
    }

    /**
     * @param hkm_ar_flg_1 hKM_AR_FLG_1
     */
    public void setHKM_AR_FLG_1(int hkm_ar_flg_1) {
        hKM_AR_FLG_1 = hkm_ar_flg_1;
    }

    /**
     * @return hKM_AR_FLG_2
     */
    public int getHKM_AR_FLG_2() {
        // Sub-account flag that toEntity writes to HKM_MST's AR_FLG_2.
        return hKM_AR_FLG_2;
    }

    /**
     * @param hkm_ar_flg_2 hKM_AR_FLG_2
     */
    public void setHKM_AR_FLG_2(int hkm_ar_flg_2) {
        hKM_AR_FLG_2 = hkm_ar_flg_2;
    }

    /**
     * @return hKM_CODE
     */
    public String getHKM_CODE() {
        // The sub-account code is read twice by toEntity, as HKM_MST's own key and as the parent
        // key in UKM_MST.
        return hKM_CODE;
    }

    /**
     * @param hkm_code hKM_CODE
     */
    public void setHKM_CODE(String hkm_code) {
        // Setting this changes both the sub-account and breakdown masters built by the next
        // toEntity call.
        hKM_CODE = hkm_code;
    }

    /**
     * @return hKM_EMP_CODE_FLG
     */
    public int getHKM_EMP_CODE_FLG() {
        // Sub-account flag written to HKM_MST's EMP_CODE_FLG.
        return hKM_EMP_CODE_FLG;
    }

    /**
     * @param hkm_emp_code_flg hKM_EMP_CODE_FLG
     */
    public void setHKM_EMP_CODE_FLG(int hkm_emp_code_flg) {
        hKM_EMP_CODE_FLG = hkm_emp_code_flg;
    }

    /**
     * @return hKM_EXC_FLG
     */
    public int getHKM_EXC_FLG() {
        // Sub-account flag written to HKM_MST's EXC_FLG.
        return hKM_EXC_FLG;
    }

    /**
     * @param hkm_exc_flg hKM_EXC_FLG
     */
    public void setHKM_EXC_FLG(int hkm_exc_flg) {
        hKM_EXC_FLG = hkm_exc_flg;
    }

    /**
     * @return hKM_FA_FLG_1
     */
    public int getHKM_FA_FLG_1() {
        // Sub-account flag written to HKM_MST's FA_FLG_1.
        return hKM_FA_FLG_1;
    }

    /**
     * @param hkm_fa_flg_1 hKM_FA_FLG_1
     */
    public void setHKM_FA_FLG_1(int hkm_fa_flg_1) {
        hKM_FA_FLG_1 = hkm_fa_flg_1;
    }

    /**
     * @return hKM_FA_FLG_2
     */
    public int getHKM_FA_FLG_2() {
        // Sub-account flag written to HKM_MST's FA_FLG_2.
        return hKM_FA_FLG_2;
    }

    /**
     * @param hkm_fa_flg_2 hKM_FA_FLG_2
     */
    public void setHKM_FA_FLG_2(int hkm_fa_flg_2) {
        hKM_FA_FLG_2 = hkm_fa_flg_2;
    }

    /**
     * @return hKM_GL_FLG_1
     */
    public int getHKM_GL_FLG_1() {
        // Sub-account flag written to HKM_MST's GL_FLG_1.
        return hKM_GL_FLG_1;
    }

    /**
     * @param hkm_gl_flg_1 hKM_GL_FLG_1
     */
    public void setHKM_GL_FLG_1(int hkm_gl_flg_1) {
        hKM_GL_FLG_1 = hkm_gl_flg_1;
    }

    /**
     * @return hKM_GL_FLG_2
     */
    public int getHKM_GL_FLG_2() {
        // Sub-account flag written to HKM_MST's GL_FLG_2.
        return hKM_GL_FLG_2;
    }

    /**
     * @param hkm_gl_flg_2 hKM_GL_FLG_2
     */
    public void setHKM_GL_FLG_2(int hkm_gl_flg_2) {
        hKM_GL_FLG_2 = hkm_gl_flg_2;
    }

    /**
     * @return hKM_GL_FLG_3
     */
    public int getHKM_GL_FLG_3() {
        // Sub-account flag written to HKM_MST's GL_FLG_3.
        return hKM_GL_FLG_3;
    }

    /**
     * @param hkm_gl_flg_3 hKM_GL_FLG_3
     */
    public void setHKM_GL_FLG_3(int hkm_gl_flg_3) {
        hKM_GL_FLG_3 = hkm_gl_flg_3;
    }

    /**
     * @return hKM_HAS_FLG
     */
    public int getHKM_HAS_FLG() {
        // Sub-account flag written to HKM_MST's HAS_FLG.
        return hKM_HAS_FLG;
    }

    /**
     * @param hkm_has_flg hKM_HAS_FLG
     */
    public void setHKM_HAS_FLG(int hkm_has_flg) {
        hKM_HAS_FLG = hkm_has_flg;
    }

    /**
     * @return hKM_HM_FLG_1
     */
    public int getHKM_HM_FLG_1() {
        // Sub-account flag written to HKM_MST's HM_FLG_1.
        return hKM_HM_FLG_1;
    }

    /**
     * @param hkm_hm_flg_1 hKM_HM_FLG_1
     */
    public void setHKM_HM_FLG_1(int hkm_hm_flg_1) {
        hKM_HM_FLG_1 = hkm_hm_flg_1;
    }

    /**
     * @return hKM_HM_FLG_2
     */
    public int getHKM_HM_FLG_2() {
        // Sub-account flag written to HKM_MST's HM_FLG_2.
        return hKM_HM_FLG_2;
    }

    /**
     * @param hkm_hm_flg_2 hKM_HM_FLG_2
     */
    public void setHKM_HM_FLG_2(int hkm_hm_flg_2) {
        hKM_HM_FLG_2 = hkm_hm_flg_2;
    }

    /**
     * @return hKM_HM_FLG_3
     */
    public int getHKM_HM_FLG_3() {
        // Sub-account flag written to HKM_MST's HM_FLG_3.
        return hKM_HM_FLG_3;
    }

    /**
     * @param hkm_hm_flg_3 hKM_HM_FLG_3
     */
    public void setHKM_HM_FLG_3(int hkm_hm_flg_3) {
        hKM_HM_FLG_3 = hkm_hm_flg_3;
    }

    /**
     * @return hKM_KBN
     */
    public int getHKM_KBN() {
        // Despite the hKM_ prefix, this is an account-level value that toEntity copies into
        // KMK_MST's HKM_KBN.
        return hKM_KBN;
    }

    /**
     * @param hkm_kbn hKM_KBN
     */
    public void setHKM_KBN(int hkm_kbn) {
        hKM_KBN = hkm_kbn;
    }

    /**
     * @return hKM_KNR_FLG_1
     */
    public int getHKM_KNR_FLG_1() {
        // Sub-account flag written to HKM_MST's KNR_FLG_1; indices 1 to 6 map to the setter with
        // the same number.
        return hKM_KNR_FLG_1;
    }

    /**
     * @param hkm_knr_flg_1 hKM_KNR_FLG_1
     */
    public void setHKM_KNR_FLG_1(int hkm_knr_flg_1) {
        hKM_KNR_FLG_1 = hkm_knr_flg_1;
    }

    /**
     * @return hKM_KNR_FLG_2
     */
    public int getHKM_KNR_FLG_2() {
        // Sub-account flag written to HKM_MST's KNR_FLG_2.
        return hKM_KNR_FLG_2;
    }

    /**
     * @param hkm_knr_flg_2 hKM_KNR_FLG_2
     */
    public void setHKM_KNR_FLG_2(int hkm_knr_flg_2) {
        hKM_KNR_FLG_2 = hkm_knr_flg_2;
    }

    /**
     * @return hKM_KNR_FLG_3
     */
    public int getHKM_KNR_FLG_3() {
        // Sub-account flag written to HKM_MST's KNR_FLG_3.
        return hKM_KNR_FLG_3;
    }

    /**
     * @param hkm_knr_flg_3 hKM_KNR_FLG_3
     */
    public void setHKM_KNR_FLG_3(int hkm_knr_flg_3) {
        hKM_KNR_FLG_3 = hkm_knr_flg_3;
    }

    /**
     * @return hKM_KNR_FLG_4
     */
    public int getHKM_KNR_FLG_4() {
        // Sub-account flag written to HKM_MST's KNR_FLG_4.
        return hKM_KNR_FLG_4;
    }

    /**
     * @param hkm_knr_flg_4 hKM_KNR_FLG_4
     */
    public void setHKM_KNR_FLG_4(int hkm_knr_flg_4) {
        hKM_KNR_FLG_4 = hkm_knr_flg_4;
    }

    /**
     * @return hKM_KNR_FLG_5
     */
    public int getHKM_KNR_FLG_5() {
        // Sub-account flag written to HKM_MST's KNR_FLG_5.
        return hKM_KNR_FLG_5;
    }

    /**
     * @param hkm_knr_flg_5 hKM_KNR_FLG_5
     */
    public void setHKM_KNR_FLG_5(int hkm_knr_flg_5) {
        hKM_KNR_FLG_5 = hkm_knr_flg_5;
    }

    /**
     * @return hKM_KNR_FLG_6
     */
    public int getHKM_KNR_FLG_6() {
        // Sub-account flag written to HKM_MST's KNR_FLG_6.
        return hKM_KNR_FLG_6;
    }

    /**
     * @param hkm_knr_flg_6 hKM_KNR_FLG_6
     */
    public void setHKM_KNR_FLG_6(int hkm_knr_flg_6) {
        hKM_KNR_FLG_6 = hkm_knr_flg_6;
    }

    /**
     * @return hKM_MCR_FLG
     */
    public int getHKM_MCR_FLG() {
        // Sub-account flag written to HKM_MST's MCR_FLG.
        return hKM_MCR_FLG;
    }

    /**
     * @param hkm_mcr_flg hKM_MCR_FLG
     */
    public void setHKM_MCR_FLG(int hkm_mcr_flg) {
        hKM_MCR_FLG = hkm_mcr_flg;
    }

    /**
     * @return hKM_NAME
     */
    public String getHKM_NAME() {
        // Null until set; copied into HKM_MST's HKM_NAME.
        return hKM_NAME;
    }

    /**
     * @param hkm_name hKM_NAME
     */
    public void setHKM_NAME(String hkm_name) {
        hKM_NAME = hkm_name;
    }

    /**
     * @return hKM_NAME_K
     */
    public String getHKM_NAME_K() {
        // Null until set; copied into HKM_MST's HKM_NAME_K.
        return hKM_NAME_K;
    }

    /**
     * @param hkm_name_k hKM_NAME_K
     */
    public void setHKM_NAME_K(String hkm_name_k) {
        hKM_NAME_K = hkm_name_k;
    }

    /**
     * @return hKM_NAME_S
     */
    public String getHKM_NAME_S() {
        // Null until set; copied into HKM_MST's HKM_NAME_S.
        return hKM_NAME_S;
    }

    /**
     * @param hkm_name_s hKM_NAME_S
     */
    public void setHKM_NAME_S(String hkm_name_s) {
        hKM_NAME_S = hkm_name_s;
    }

    /**
     * @return hKM_SIR_ZEI_FLG
     */
    public int getHKM_SIR_ZEI_FLG() {
        // Sub-account flag written to HKM_MST's SIR_ZEI_FLG.
        return hKM_SIR_ZEI_FLG;
    }

    /**
     * @param hkm_sir_zei_flg hKM_SIR_ZEI_FLG
     */
    public void setHKM_SIR_ZEI_FLG(int hkm_sir_zei_flg) {
        hKM_SIR_ZEI_FLG = hkm_sir_zei_flg;
    }

    /**
     * @return hKM_TRI_CODE_FLG
     */
    public int getHKM_TRI_CODE_FLG() {
        // Sub-account flag written to HKM_MST's TRI_CODE_FLG.
        return hKM_TRI_CODE_FLG;
    }

    /**
     * @param hkm_tri_code_flg hKM_TRI_CODE_FLG
     */
    public void setHKM_TRI_CODE_FLG(int hkm_tri_code_flg) {
        hKM_TRI_CODE_FLG = hkm_tri_code_flg;
    }

    /**
     * @return hKM_URI_ZEI_FLG
     */
    public int getHKM_URI_ZEI_FLG() {
        // Sub-account flag written to HKM_MST's URI_ZEI_FLG.
        return hKM_URI_ZEI_FLG;
    }

    /**
     * @param hkm_uri_zei_flg hKM_URI_ZEI_FLG
     */
    public void setHKM_URI_ZEI_FLG(int hkm_uri_zei_flg) {
        hKM_URI_ZEI_FLG = hkm_uri_zei_flg;
    }

    /**
     * @return hKM_ZEI_CODE
     */
    public String getHKM_ZEI_CODE() {
        // Sub-account tax code, copied into HKM_MST's ZEI_CODE; separate from zEI_CODE and
        // uKM_ZEI_CODE.
        return hKM_ZEI_CODE;
    }

    /**
     * @param hkm_zei_code hKM_ZEI_CODE
     */
    public void setHKM_ZEI_CODE(String hkm_zei_code) {
        hKM_ZEI_CODE = hkm_zei_code;
    }

    /**
     * @return hM_FLG_1
     */
    public int getHM_FLG_1() {
        // Account-level flag for KMK_MST's HM_FLG_1.
        return hM_FLG_1;
    }

    /**
     * @param hm_flg_1 hM_FLG_1
     */
    public void setHM_FLG_1(int hm_flg_1) {
        hM_FLG_1 = hm_flg_1;
    }

    /**
     * @return hM_FLG_2
     */
    public int getHM_FLG_2() {
        // Account-level flag for KMK_MST's HM_FLG_2.
        return hM_FLG_2;
    }

    /**
     * @param hm_flg_2 hM_FLG_2
     */
    public void setHM_FLG_2(int hm_flg_2) {
        hM_FLG_2 = hm_flg_2;
    }

    /**
     * @return hM_FLG_3
     */
    public int getHM_FLG_3() {
        // Account-level flag for KMK_MST's HM_FLG_3.
        return hM_FLG_3;
    }

    /**
     * @param hm_flg_3 hM_FLG_3
     */
    public void setHM_FLG_3(int hm_flg_3) {
        hM_FLG_3 = hm_flg_3;
    }

    /**
     * @return jEL
     */
    public String getJEL() {
        // This field feeds the environment master's TEL column in toEntity, despite its jEL name.
        return jEL;
    }

    /**
     * @param jel jEL
     */
    public void setJEL(String jel) {
        // Whatever is stored here becomes ENV_MST's TEL on the next toEntity call.
        jEL = jel;
    }

    /**
     * @return jID_1
     */
    public String getJID_1() {
        // Null until set; copied into CMP_MST's JID_1.
        return jID_1;
    }

    /**
     * @param jid_1 jID_1
     */
    public void setJID_1(String jid_1) {
        jID_1 = jid_1;
    }

    /**
     * @return jID_2
     */
    public String getJID_2() {
        // Null until set; copied into CMP_MST's JID_2.
        return jID_2;
    }

    /**
     * @param jid_2 jID_2
     */
    public void setJID_2(String jid_2) {
        jID_2 = jid_2;
    }

    /**
     * @return jID_3
     */
    public String getJID_3() {
        // Null until set; copied into CMP_MST's JID_3.
        return jID_3;
    }

    /**
     * @param jid_3 jID_3
     */
    public void setJID_3(String jid_3) {
        jID_3 = jid_3;
    }

    /**
     * @return jYU_1
     */
    public String getJYU_1() {
        // Company address line for ENV_MST; the partner's address line is tRI_JYU_1.
        return jYU_1;
    }

    /**
     * @param jyu_1 jYU_1
     */
    public void setJYU_1(String jyu_1) {
        jYU_1 = jyu_1;
    }

    /**
     * @return jYU_2
     */
    public String getJYU_2() {
        // Company address line for ENV_MST; the partner's address line is tRI_JYU_2.
        return jYU_2;
    }

    /**
     * @param jyu_2 jYU_2
     */
    public void setJYU_2(String jyu_2) {
        jYU_2 = jyu_2;
    }

    /**
     * @return jYU_KANA
     */
    public String getJYU_KANA() {
        // Company address kana for ENV_MST; the partner's is tRI_JYU_KANA.
        return jYU_KANA;
    }

    /**
     * @param jyu_kana jYU_KANA
     */
    public void setJYU_KANA(String jyu_kana) {
        jYU_KANA = jyu_kana;
    }

    /**
     * @return kAI_NAME
     */
    public String getKAI_NAME() {
        // Null until set; copied into ENV_MST's KAI_NAME.
        return kAI_NAME;
    }

    /**
     * @param kai_name kAI_NAME
     */
    public void setKAI_NAME(String kai_name) {
        kAI_NAME = kai_name;
    }

    /**
     * @return kAI_NAME_S
     */
    public String getKAI_NAME_S() {
        // Null until set; copied into ENV_MST's KAI_NAME_S.
        return kAI_NAME_S;
    }

    /**
     * @param kai_name_s kAI_NAME_S
     */
    public void setKAI_NAME_S(String kai_name_s) {
        kAI_NAME_S = kai_name_s;
    }

    /**
     * @return kB_KBN
     */
    public int getKB_KBN() {
        // An int defaulting to 0; copied into CMP_MST's KB_KBN.
        return kB_KBN;
    }

    /**
     * @param kb_kbn kB_KBN
     */
    public void setKB_KBN(int kb_kbn) {
        kB_KBN = kb_kbn;
    }

    /**
     * @return KESI_KBN
     */
    public int getKESI_KBN() {
        // An int defaulting to 0; copied into KMK_MST's KESI_KBN.
        return KESI_KBN;
    }

    /**
     * @param kesi_kbn KESI_KBN
     */
    public void setKESI_KBN(int kesi_kbn) {
        KESI_KBN = kesi_kbn;
    }

    /**
     * @return kMK_CNT_AP
     */
    public String getKMK_CNT_AP() {
        // Null until set; copied into the account master.
        return kMK_CNT_AP;
    }

    /**
     * @param kmk_cnt_ap kMK_CNT_AP
     */
    public void setKMK_CNT_AP(String kmk_cnt_ap) {
        kMK_CNT_AP = kmk_cnt_ap;
    }

    /**
     * @return kMK_CNT_AR
     */
    public String getKMK_CNT_AR() {
        // Null until set; copied into the account master.
        return kMK_CNT_AR;
    }

    /**
     * @param kmk_cnt_ar kMK_CNT_AR
     */
    public void setKMK_CNT_AR(String kmk_cnt_ar) {
        kMK_CNT_AR = kmk_cnt_ar;
    }

    /**
     * @return kMK_CNT_BG
     */
    public String getKMK_CNT_BG() {
        // Null until set; copied into the account master.
        return kMK_CNT_BG;
    }

    /**
     * @param kmk_cnt_bg kMK_CNT_BG
     */
    public void setKMK_CNT_BG(String kmk_cnt_bg) {
        kMK_CNT_BG = kmk_cnt_bg;
    }

    /**
     * @return kMK_CNT_GL
     */
    public String getKMK_CNT_GL() {
        // Null until set; copied into the account master.
        return kMK_CNT_GL;
    }

    /**
     * @param kmk_cnt_gl kMK_CNT_GL
     */
    public void setKMK_CNT_GL(String kmk_cnt_gl) {
        kMK_CNT_GL = kmk_cnt_gl;
    }

    /**
     * @return kMK_CNT_SOUSAI
     */
    public String getKMK_CNT_SOUSAI() {
        // Null until set; copied into the account master.
        return kMK_CNT_SOUSAI;
    }

    /**
     * @param kmk_cnt_sousai kMK_CNT_SOUSAI
     */
    public void setKMK_CNT_SOUSAI(String kmk_cnt_sousai) {
        kMK_CNT_SOUSAI = kmk_cnt_sousai;
    }

    /**
     * @return kMK_CODE
     */
    public String getKMK_CODE() {
        // The account code is read three times by toEntity: as KMK_MST's key and as the parent key
        // in HKM_MST and UKM_MST.
        return kMK_CODE;
    }

    /**
     * @param kmk_code kMK_CODE
     */
    public void setKMK_CODE(String kmk_code) {
        // Setting this changes the account, sub-account and breakdown masters built by the next
        // toEntity call.
        kMK_CODE = kmk_code;
    }

    /**
     * @return kMK_NAME
     */
    public String getKMK_NAME() {
        // Null until set; copied into KMK_MST's KMK_NAME. The company-level name is cMP_KMK_NAME.
        return kMK_NAME;
    }

    /**
     * @param kmk_name kMK_NAME
     */
    public void setKMK_NAME(String kmk_name) {
        kMK_NAME = kmk_name;
    }

    /**
     * @return kMK_NAME_K
     */
    public String getKMK_NAME_K() {
        // Null until set; copied into KMK_MST's KMK_NAME_K.
        return kMK_NAME_K;
    }

    /**
     * @param kmk_name_k kMK_NAME_K
     */
    public void setKMK_NAME_K(String kmk_name_k) {
        kMK_NAME_K = kmk_name_k;
    }

    /**
     * @return kMK_NAME_S
     */
    public String getKMK_NAME_S() {
        // Null until set; copied into KMK_MST's KMK_NAME_S.
        return kMK_NAME_S;
    }

    /**
     * @param kmk_name_s kMK_NAME_S
     */
    public void setKMK_NAME_S(String kmk_name_s) {
        kMK_NAME_S = kmk_name_s;
    }

    /**
     * @return kMK_SHU
     */
    public String getKMK_SHU() {
        // A String, unlike most KMK_MST values here, which are ints; null until set.
        return kMK_SHU;
    }

    /**
     * @param kmk_shu kMK_SHU
     */
    public void setKMK_SHU(String kmk_shu) {
        kMK_SHU = kmk_shu;
    }

    /**
     * @return kNR_FLG_1
     */
    public int getKNR_FLG_1() {
        // Account-level flag for KMK_MST's KNR_FLG_1. It is unrelated in this class to kNR_KBN_1,
        // which goes to CMP_MST.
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
        // Account-level flag for KMK_MST's KNR_FLG_2.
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
        // Account-level flag for KMK_MST's KNR_FLG_3.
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
        // Account-level flag for KMK_MST's KNR_FLG_4.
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
        // Account-level flag for KMK_MST's KNR_FLG_5.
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
        // Account-level flag for KMK_MST's KNR_FLG_6.
        return kNR_FLG_6;
    }

    /**
     * @param knr_flg_6 kNR_FLG_6
     */
    public void setKNR_FLG_6(int knr_flg_6) {
        kNR_FLG_6 = knr_flg_6;
    }

    /**
     * @return kNR_KBN_1
     */
    public int getKNR_KBN_1() {
        // Company-level value copied into CMP_MST's KNR_KBN_1 alongside kNR_NAME_1.
        return kNR_KBN_1;
    }

    /**
     * @param knr_kbn_1 kNR_KBN_1
     */
    public void setKNR_KBN_1(int knr_kbn_1) {
        kNR_KBN_1 = knr_kbn_1;
    }

    /**
     * @return kNR_KBN_2
     */
    public int getKNR_KBN_2() {
        // Copied into CMP_MST's KNR_KBN_2 alongside kNR_NAME_2.
        return kNR_KBN_2;
    }

    /**
     * @param knr_kbn_2 kNR_KBN_2
     */
    public void setKNR_KBN_2(int knr_kbn_2) {
        kNR_KBN_2 = knr_kbn_2;
    }

    /**
     * @return kNR_KBN_3
     */
    public int getKNR_KBN_3() {
        // Copied into CMP_MST's KNR_KBN_3 alongside kNR_NAME_3.
        return kNR_KBN_3;
    }

    /**
     * @param knr_kbn_3 kNR_KBN_3
     */
    public void setKNR_KBN_3(int knr_kbn_3) {
        kNR_KBN_3 = knr_kbn_3;
    }

    /**
     * @return kNR_KBN_4
     */
    public int getKNR_KBN_4() {
        // Copied into CMP_MST's KNR_KBN_4 alongside kNR_NAME_4.
        return kNR_KBN_4;
    }

    /**
     * @param knr_kbn_4 kNR_KBN_4
     */
    public void setKNR_KBN_4(int knr_kbn_4) {
        kNR_KBN_4 = knr_kbn_4;
    }

    /**
     * @return kNR_KBN_5
     */
    public int getKNR_KBN_5() {
        // Copied into CMP_MST's KNR_KBN_5 alongside kNR_NAME_5.
        return kNR_KBN_5;
    }

    /**
     * @param knr_kbn_5 kNR_KBN_5
     */
    public void setKNR_KBN_5(int knr_kbn_5) {
        kNR_KBN_5 = knr_kbn_5;
    }

    /**
     * @return kNR_KBN_6
     */
    public int getKNR_KBN_6() {
        // Copied into CMP_MST's KNR_KBN_6 alongside kNR_NAME_6.
        return kNR_KBN_6;
    }

    /**
     * @param knr_kbn_6 kNR_KBN_6
     */
    public void setKNR_KBN_6(int knr_kbn_6) {
        kNR_KBN_6 = knr_kbn_6;
    }

    /**
     * @return kNR_NAME_1
     */
    public String getKNR_NAME_1() {
        // Null until set; copied into CMP_MST's KNR_NAME_1.
        return kNR_NAME_1;
    }

    /**
     * @param knr_name_1 kNR_NAME_1
     */
    public void setKNR_NAME_1(String knr_name_1) {
        kNR_NAME_1 = knr_name_1;
    }

    /**
     * @return kNR_NAME_2
     */
    public String getKNR_NAME_2() {
        // Null until set; copied into CMP_MST's KNR_NAME_2.
        return kNR_NAME_2;
    }

    /**
     * @param knr_name_2 kNR_NAME_2
     */
    public void setKNR_NAME_2(String knr_name_2) {
        kNR_NAME_2 = knr_name_2;
    }

    /**
     * @return kNR_NAME_3
     */
    public String getKNR_NAME_3() {
        // Null until set; copied into CMP_MST's KNR_NAME_3.
        return kNR_NAME_3;
    }

    /**
     * @param knr_name_3 kNR_NAME_3
     */
    public void setKNR_NAME_3(String knr_name_3) {
        kNR_NAME_3 = knr_name_3;
    }

    /**
     * @return kNR_NAME_4
     */
    public String getKNR_NAME_4() {
        // Null until set; copied into CMP_MST's KNR_NAME_4.
        return kNR_NAME_4;
    }

    /**
     * @param knr_name_4 kNR_NAME_4
     */
    public void setKNR_NAME_4(String knr_name_4) {
        kNR_NAME_4 = knr_name_4;
    }

    /**
     * @return kNR_NAME_5
     */
    public String getKNR_NAME_5() {
        // Null until set; copied into CMP_MST's KNR_NAME_5.
        return kNR_NAME_5;
    }

    /**
     * @param knr_name_5 kNR_NAME_5
     */
    public void setKNR_NAME_5(String knr_name_5) {
        kNR_NAME_5 = knr_name_5;
    }

    /**
     * @return kNR_NAME_6
     */
    public String getKNR_NAME_6() {
        // Null until set; copied into CMP_MST's KNR_NAME_6.
        return kNR_NAME_6;
    }

    /**
     * @param knr_name_6 kNR_NAME_6
     */
    public void setKNR_NAME_6(String knr_name_6) {
        kNR_NAME_6 = knr_name_6;
    }

    /**
     * @return kOTEI_DEP_CODE
     */
    public String getKOTEI_DEP_CODE() {
        // An account-master value copied into KMK_MST. Nothing here ties it to dEP_CODE or
        // sWK_DEP_CODE.
        return kOTEI_DEP_CODE;
    }

    /**
     * @param kotei_dep_code kOTEI_DEP_CODE
     */
    public void setKOTEI_DEP_CODE(String kotei_dep_code) {
        kOTEI_DEP_CODE = kotei_dep_code;
    }

    /**
     * @return kU_KBN
     */
    public int getKU_KBN() {
        // An int defaulting to 0; copied into CMP_MST's KU_KBN.
        return kU_KBN;
    }

    /**
     * @param ku_kbn kU_KBN
     */
    public void setKU_KBN(int ku_kbn) {
        kU_KBN = ku_kbn;
    }

    /**
     * @return mCR_FLG
     */
    public int getMCR_FLG() {
        // Account-level flag for KMK_MST's MCR_FLG.
        return mCR_FLG;
    }

    /**
     * @param mcr_flg mCR_FLG
     */
    public void setMCR_FLG(int mcr_flg) {
        mCR_FLG = mcr_flg;
    }

    /**
     * @return mEN_1
     */
    public int getMEN_1() {
        // An int defaulting to 0; copied into the department master's MEN_1.
        return mEN_1;
    }

    /**
     * @param men_1 mEN_1
     */
    public void setMEN_1(int men_1) {
        mEN_1 = men_1;
    }

    /**
     * @return mEN_2
     */
    public int getMEN_2() {
        // An int defaulting to 0; copied into the department master's MEN_2.
        return mEN_2;
    }

    /**
     * @param men_2 mEN_2
     */
    public void setMEN_2(int men_2) {
        mEN_2 = men_2;
    }

    /**
     * @return pRINT_DEF
     */
    public int getPRINT_DEF() {
        // An int defaulting to 0; copied into CMP_MST's PRINT_DEF.
        return pRINT_DEF;
    }

    /**
     * @param print_def pRINT_DEF
     */
    public void setPRINT_DEF(int print_def) {
        pRINT_DEF = print_def;
    }

    /**
     * @return pRINT_KBN
     */
    public int getPRINT_KBN() {
        // An int defaulting to 0; copied into CMP_MST's PRINT_KBN.
        return pRINT_KBN;
    }

    /**
     * @param print_kbn pRINT_KBN
     */
    public void setPRINT_KBN(int print_kbn) {
        pRINT_KBN = print_kbn;
    }

    /**
     * @return rATE_KBN
     */
    public int getRATE_KBN() {
        // An int defaulting to 0; copied into CMP_MST's RATE_KBN. It plays no part in sWK_CUR_RATE
        // here.
        return rATE_KBN;
    }

    /**
     * @param rate_kbn rATE_KBN
     */
    public void setRATE_KBN(int rate_kbn) {
        rATE_KBN = rate_kbn;
    }

    /**
     * @return sIR_ZEI_FLG
     */
    public int getSIR_ZEI_FLG() {
        // Account-level flag for KMK_MST's SIR_ZEI_FLG.
        return sIR_ZEI_FLG;
    }

    /**
     * @param sir_zei_flg sIR_ZEI_FLG
     */
    public void setSIR_ZEI_FLG(int sir_zei_flg) {
        sIR_ZEI_FLG = sir_zei_flg;
    }

    /**
     * @return sKN_CODE_CR
     */
    public String getSKN_CODE_CR() {
        // Null until set; copied into KMK_MST's SKN_CODE_CR.
        return sKN_CODE_CR;
    }

    /**
     * @param skn_code_cr sKN_CODE_CR
     */
    public void setSKN_CODE_CR(String skn_code_cr) {
        sKN_CODE_CR = skn_code_cr;
    }

    /**
     * @return sKN_CODE_DR
     */
    public String getSKN_CODE_DR() {
        // Null until set; copied into KMK_MST's SKN_CODE_DR.
        return sKN_CODE_DR;
    }

    /**
     * @param skn_code_dr sKN_CODE_DR
     */
    public void setSKN_CODE_DR(String skn_code_dr) {
        sKN_CODE_DR = skn_code_dr;
    }

    /**
     * @return sUM_KBN
     */
    public int getSUM_KBN() {
        // An int defaulting to 0; copied into KMK_MST's SUM_KBN. It is unrelated to sUM_CODE,
        // which goes to the partner master.
        return sUM_KBN;
    }

    /**
     * @param sum_kbn sUM_KBN
     */
    public void setSUM_KBN(int sum_kbn) {
        sUM_KBN = sum_kbn;
    }

    /**
     * @return tRI_CODE_FLG
     */
    public int getTRI_CODE_FLG() {
        // Account-level flag for KMK_MST's TRI_CODE_FLG.
        return tRI_CODE_FLG;
    }

    /**
     * @param tri_code_flg tRI_CODE_FLG
     */
    public void setTRI_CODE_FLG(int tri_code_flg) {
        tRI_CODE_FLG = tri_code_flg;
    }

    /**
     * @return uKM_AP_FLG_1
     */
    public int getUKM_AP_FLG_1() {
        // Breakdown flag that toEntity writes to UKM_MST's AP_FLG_1.
        return uKM_AP_FLG_1;
    }

    /**
     * @param ukm_ap_flg_1 uKM_AP_FLG_1
     */
    public void setUKM_AP_FLG_1(int ukm_ap_flg_1) {
        uKM_AP_FLG_1 = ukm_ap_flg_1;
    }

    /**
     * @return uKM_AP_FLG_2
     */
    public int getUKM_AP_FLG_2() {
        // Breakdown flag that toEntity writes to UKM_MST's AP_FLG_2.
        return uKM_AP_FLG_2;
    }

    /**
     * @param ukm_ap_flg_2 uKM_AP_FLG_2
     */
    public void setUKM_AP_FLG_2(int ukm_ap_flg_2) {
        uKM_AP_FLG_2 = ukm_ap_flg_2;
    }

    /**
     * @return uKM_AR_FLG_1
     */
    public int getUKM_AR_FLG_1() {
        // Breakdown flag that toEntity writes to UKM_MST's AR_FLG_1.
        return uKM_AR_FLG_1;
    }

    /**
     * @param ukm_ar_flg_1 uKM_AR_FLG_1
     */
    public void setUKM_AR_FLG_1(int ukm_ar_flg_1) {
        uKM_AR_FLG_1 = ukm_ar_flg_1;
    }

    /**
     * @return uKM_AR_FLG_2
     */
    public int getUKM_AR_FLG_2() {
        // Breakdown flag that toEntity writes to UKM_MST's AR_FLG_2.
        return uKM_AR_FLG_2;
    }

    /**
     * @param ukm_ar_flg_2 uKM_AR_FLG_2
     */
    public void setUKM_AR_FLG_2(int ukm_ar_flg_2) {
        uKM_AR_FLG_2 = ukm_ar_flg_2;
    }

    /**
     * @return uKM_CODE
     */
    public String getUKM_CODE() {
        // The breakdown code, the last of UKM_MST's four key values after the company, account and
        // sub-account codes.
        return uKM_CODE;
    }

    /**
     * @param ukm_code uKM_CODE
     */
    public void setUKM_CODE(String ukm_code) {
        uKM_CODE = ukm_code;
    }

    /**
     * @return uKM_EMP_CODE_FLG
     */
    public int getUKM_EMP_CODE_FLG() {
        // Breakdown flag written to UKM_MST's EMP_CODE_FLG.
        return uKM_EMP_CODE_FLG;
    }

    /**
     * @param ukm_emp_code_flg uKM_EMP_CODE_FLG
     */
    public void setUKM_EMP_CODE_FLG(int ukm_emp_code_flg) {
        uKM_EMP_CODE_FLG = ukm_emp_code_flg;
    }

    /**
     * @return uKM_EXC_FLG
     */
    public int getUKM_EXC_FLG() {
        // Breakdown flag written to UKM_MST's EXC_FLG.
        return uKM_EXC_FLG;
    }

    /**
     * @param ukm_exc_flg uKM_EXC_FLG
     */
    public void setUKM_EXC_FLG(int ukm_exc_flg) {
        uKM_EXC_FLG = ukm_exc_flg;
    }

    /**
     * @return uKM_FA_FLG_1
     */
    public int getUKM_FA_FLG_1() {
        // Breakdown flag written to UKM_MST's FA_FLG_1.
        return uKM_FA_FLG_1;
    }

    /**
     * @param ukm_fa_flg_1 uKM_FA_FLG_1
     */
    public void setUKM_FA_FLG_1(int ukm_fa_flg_1) {
        uKM_FA_FLG_1 = ukm_fa_flg_1;
    }

    /**
     * @return uKM_FA_FLG_2
     */
    public int getUKM_FA_FLG_2() {
        // Breakdown flag written to UKM_MST's FA_FLG_2.
        return uKM_FA_FLG_2;
    }

    /**
     * @param ukm_fa_flg_2 uKM_FA_FLG_2
     */
    public void setUKM_FA_FLG_2(int ukm_fa_flg_2) {
        uKM_FA_FLG_2 = ukm_fa_flg_2;
    }

    /**
     * @return uKM_GL_FLG_1
     */
    public int getUKM_GL_FLG_1() {
        // Breakdown flag written to UKM_MST's GL_FLG_1.
        return uKM_GL_FLG_1;
    }

    /**
     * @param ukm_gl_flg_1 uKM_GL_FLG_1
     */
    public void setUKM_GL_FLG_1(int ukm_gl_flg_1) {
        uKM_GL_FLG_1 = ukm_gl_flg_1;
    }

    /**
     * @return uKM_GL_FLG_2
     */
    public int getUKM_GL_FLG_2() {
        // Breakdown flag written to UKM_MST's GL_FLG_2.
        return uKM_GL_FLG_2;
    }

    /**
     * @param ukm_gl_flg_2 uKM_GL_FLG_2
     */
    public void setUKM_GL_FLG_2(int ukm_gl_flg_2) {
        uKM_GL_FLG_2 = ukm_gl_flg_2;
    }

    /**
     * @return uKM_GL_FLG_3
     */
    public int getUKM_GL_FLG_3() {
        // Breakdown flag written to UKM_MST's GL_FLG_3.
        return uKM_GL_FLG_3;
    }

    /**
     * @param ukm_gl_flg_3 uKM_GL_FLG_3
     */
    public void setUKM_GL_FLG_3(int ukm_gl_flg_3) {
        uKM_GL_FLG_3 = ukm_gl_flg_3;
    }

    /**
     * @return uKM_HAS_FLG
     */
    public int getUKM_HAS_FLG() {
        // Breakdown flag written to UKM_MST's HAS_FLG.
        return uKM_HAS_FLG;
    }

    /**
     * @param ukm_has_flg uKM_HAS_FLG
     */
    public void setUKM_HAS_FLG(int ukm_has_flg) {
        uKM_HAS_FLG = ukm_has_flg;
    }

    /**
     * @return uKM_HM_FLG_1
     */
    public int getUKM_HM_FLG_1() {
        // Breakdown flag written to UKM_MST's HM_FLG_1.
        return uKM_HM_FLG_1;
    }

    /**
     * @param ukm_hm_flg_1 uKM_HM_FLG_1
     */
    public void setUKM_HM_FLG_1(int ukm_hm_flg_1) {
        uKM_HM_FLG_1 = ukm_hm_flg_1;
    }

    /**
     * @return uKM_HM_FLG_2
     */
    public int getUKM_HM_FLG_2() {
        // Breakdown flag written to UKM_MST's HM_FLG_2.
        return uKM_HM_FLG_2;
    }

    /**
     * @param ukm_hm_flg_2 uKM_HM_FLG_2
     */
    public void setUKM_HM_FLG_2(int ukm_hm_flg_2) {
        uKM_HM_FLG_2 = ukm_hm_flg_2;
    }

    /**
     * @return uKM_HM_FLG_3
     */
    public int getUKM_HM_FLG_3() {
        // Breakdown flag written to UKM_MST's HM_FLG_3.
        return uKM_HM_FLG_3;
    }

    /**
     * @param ukm_hm_flg_3 uKM_HM_FLG_3
     */
    public void setUKM_HM_FLG_3(int ukm_hm_flg_3) {
        uKM_HM_FLG_3 = ukm_hm_flg_3;
    }

    /**
     * @return uKM_KBN
     */
    public int getUKM_KBN() {
        // Although named with the uKM_ prefix, this value is written only to HKM_MST's UKM_KBN by
        // toEntity.
        return uKM_KBN;
    }

    /**
     * @param ukm_kbn uKM_KBN
     */
    public void setUKM_KBN(int ukm_kbn) {
        uKM_KBN = ukm_kbn;
    }

    /**
     * @return uKM_KNR_FLG_1
     */
    public int getUKM_KNR_FLG_1() {
        // Breakdown flag written to UKM_MST's KNR_FLG_1.
        return uKM_KNR_FLG_1;
    }

    /**
     * @param ukm_knr_flg_1 uKM_KNR_FLG_1
     */
    public void setUKM_KNR_FLG_1(int ukm_knr_flg_1) {
        uKM_KNR_FLG_1 = ukm_knr_flg_1;
    }

    /**
     * @return uKM_KNR_FLG_2
     */
    public int getUKM_KNR_FLG_2() {
        // Breakdown flag written to UKM_MST's KNR_FLG_2.
        return uKM_KNR_FLG_2;
    }

    /**
     * @param ukm_knr_flg_2 uKM_KNR_FLG_2
     */
    public void setUKM_KNR_FLG_2(int ukm_knr_flg_2) {
        uKM_KNR_FLG_2 = ukm_knr_flg_2;
    }

    /**
     * @return uKM_KNR_FLG_3
     */
    public int getUKM_KNR_FLG_3() {
        // Breakdown flag written to UKM_MST's KNR_FLG_3.
        return uKM_KNR_FLG_3;
    }

    /**
     * @param ukm_knr_flg_3 uKM_KNR_FLG_3
     */
    public void setUKM_KNR_FLG_3(int ukm_knr_flg_3) {
        uKM_KNR_FLG_3 = ukm_knr_flg_3;
    }

    /**
     * @return uKM_KNR_FLG_4
     */
    public int getUKM_KNR_FLG_4() {
        // Breakdown flag written to UKM_MST's KNR_FLG_4.
        return uKM_KNR_FLG_4;
    }

    /**
     * @param ukm_knr_flg_4 uKM_KNR_FLG_4
     */
    public void setUKM_KNR_FLG_4(int ukm_knr_flg_4) {
        uKM_KNR_FLG_4 = ukm_knr_flg_4;
    }

    /**
     * @return uKM_KNR_FLG_5
     */
    public int getUKM_KNR_FLG_5() {
        // Breakdown flag written to UKM_MST's KNR_FLG_5.
        return uKM_KNR_FLG_5;
    }

    /**
     * @param ukm_knr_flg_5 uKM_KNR_FLG_5
     */
    public void setUKM_KNR_FLG_5(int ukm_knr_flg_5) {
        uKM_KNR_FLG_5 = ukm_knr_flg_5;
    }

    /**
     * @return uKM_KNR_FLG_6
     */
    public int getUKM_KNR_FLG_6() {
        // Breakdown flag written to UKM_MST's KNR_FLG_6.
        return uKM_KNR_FLG_6;
    }

    /**
     * @param ukm_knr_flg_6 uKM_KNR_FLG_6
     */
    public void setUKM_KNR_FLG_6(int ukm_knr_flg_6) {
        uKM_KNR_FLG_6 = ukm_knr_flg_6;
    }

    /**
     * @return uKM_MCR_FLG
     */
    public int getUKM_MCR_FLG() {
        // Breakdown flag written to UKM_MST's MCR_FLG.
        return uKM_MCR_FLG;
    }

    /**
     * @param ukm_mcr_flg uKM_MCR_FLG
     */
    public void setUKM_MCR_FLG(int ukm_mcr_flg) {
        uKM_MCR_FLG = ukm_mcr_flg;
    }

    /**
     * @return uKM_NAME_K
     */
    public String getUKM_NAME_K() {
        // Null until set; copied into UKM_MST's UKM_NAME_K.
        return uKM_NAME_K;
    }

    /**
     * @param ukm_name_k uKM_NAME_K
     */
    public void setUKM_NAME_K(String ukm_name_k) {
        uKM_NAME_K = ukm_name_k;
    }

    /**
     * @return uKM_NAME_S
     */
    public String getUKM_NAME_S() {
        // Null until set; copied into UKM_MST's UKM_NAME_S.
        return uKM_NAME_S;
    }

    /**
     * @param ukm_name_s uKM_NAME_S
     */
    public void setUKM_NAME_S(String ukm_name_s) {
        uKM_NAME_S = ukm_name_s;
    }

    /**
     * @return uKM_SIR_ZEI_FLG
     */
    public int getUKM_SIR_ZEI_FLG() {
        // Breakdown flag written to UKM_MST's SIR_ZEI_FLG.
        return uKM_SIR_ZEI_FLG;
    }

    /**
     * @param ukm_sir_zei_flg uKM_SIR_ZEI_FLG
     */
    public void setUKM_SIR_ZEI_FLG(int ukm_sir_zei_flg) {
        uKM_SIR_ZEI_FLG = ukm_sir_zei_flg;
    }

    /**
     * @return uKM_TRI_CODE_FLG
     */
    public int getUKM_TRI_CODE_FLG() {
        // Breakdown flag written to UKM_MST's TRI_CODE_FLG.
        return uKM_TRI_CODE_FLG;
    }

    /**
     * @param ukm_tri_code_flg uKM_TRI_CODE_FLG
     */
    public void setUKM_TRI_CODE_FLG(int ukm_tri_code_flg) {
        uKM_TRI_CODE_FLG = ukm_tri_code_flg;
    }

    /**
     * @return uKM_URI_ZEI_FLG
     */
    public int getUKM_URI_ZEI_FLG() {
        // Breakdown flag written to UKM_MST's URI_ZEI_FLG.
        return uKM_URI_ZEI_FLG;
    }

    /**
     * @param ukm_uri_zei_flg uKM_URI_ZEI_FLG
     */
    public void setUKM_URI_ZEI_FLG(int ukm_uri_zei_flg) {
        uKM_URI_ZEI_FLG = ukm_uri_zei_flg;
    }

    /**
     * @return uKM_ZEI_CODE
     */
    public String getUKM_ZEI_CODE() {
        // Breakdown tax code, copied into UKM_MST's ZEI_CODE.
        return uKM_ZEI_CODE;
    }

    /**
     * @param ukm_zei_code uKM_ZEI_CODE
     */
    public void setUKM_ZEI_CODE(String ukm_zei_code) {
        uKM_ZEI_CODE = ukm_zei_code;
    }

    /**
     * @return uRI_ZEI_FLG
     */
    public int getURI_ZEI_FLG() {
        // Account-level flag for KMK_MST's URI_ZEI_FLG.
        return uRI_ZEI_FLG;
    }

    /**
     * @param uri_zei_flg uRI_ZEI_FLG
     */
    public void setURI_ZEI_FLG(int uri_zei_flg) {
        uRI_ZEI_FLG = uri_zei_flg;
    }

    /**
     * @return uKM_NAME
     */
    public String getUKM_NAME() {
        // Null until set; copied into UKM_MST's UKM_NAME.
        return uKM_NAME;
    }

    /**
     * @param uukm_name uKM_NAME
     */
    public void setUKM_NAME(String uukm_name) {
        uKM_NAME = uukm_name;
    }

    /**
     * @return zEI_CODE
     */
    public String getZEI_CODE() {
        // Account tax code, copied into KMK_MST's ZEI_CODE; the sub-account and breakdown codes
        // have their own fields.
        return zEI_CODE;
    }

    /**
     * @param zei_code zEI_CODE
     */
    public void setZEI_CODE(String zei_code) {
        // Only the account master takes this value; HKM_MST and UKM_MST are filled from
        // hKM_ZEI_CODE and uKM_ZEI_CODE.
        zEI_CODE = zei_code;
    }

    /**
     * @return zIP
     */
    public String getZIP() {
        // Company postal code for ENV_MST; the partner's postal code is tRI_ZIP.
        return zIP;
    }

    /**
     * @param zip zIP
     */
    public void setZIP(String zip) {
        zIP = zip;
    }

    /**
     * @return dEN_SYU_DAT_SAIBAN_FLG
     */
    public int getDEN_SYU_DAT_SAIBAN_FLG() {
        // A private int defaulting to 0; copied into DEN_SYU_MST's DAT_SAIBAN_FLG.
        return dEN_SYU_DAT_SAIBAN_FLG;
    }

    /**
     * @param den_syu_dat_saiban_flg dEN_SYU_DAT_SAIBAN_FLG
     */
    public void setDEN_SYU_DAT_SAIBAN_FLG(int den_syu_dat_saiban_flg) {
        dEN_SYU_DAT_SAIBAN_FLG = den_syu_dat_saiban_flg;
    }

    /**
     * @return dEN_SYU_DATA_KBN
     */
    public String getDEN_SYU_DATA_KBN() {
        // A private String held apart from sWK_DATA_KBN; copied into DEN_SYU_MST's DATA_KBN.
        return dEN_SYU_DATA_KBN;
    }

    /**
     * @param den_syu_data_kbn dEN_SYU_DATA_KBN
     */
    public void setDEN_SYU_DATA_KBN(String den_syu_data_kbn) {
        dEN_SYU_DATA_KBN = den_syu_data_kbn;
    }

    /**
     * @return dEN_SYU_DEN_SYU_CODE
     */
    public String getDEN_SYU_DEN_SYU_CODE() {
        // Slip-type code copied into DEN_SYU_MST. It is not linked here to sWK_DEN_SYU.
        return dEN_SYU_DEN_SYU_CODE;
    }

    /**
     * @param den_syu_den_syu_code dEN_SYU_DEN_SYU_CODE
     */
    public void setDEN_SYU_DEN_SYU_CODE(String den_syu_den_syu_code) {
        dEN_SYU_DEN_SYU_CODE = den_syu_den_syu_code;
    }

    /**
     * @return dEN_SYU_DEN_SYU_NAME
     */
    public String getDEN_SYU_DEN_SYU_NAME() {
        // Null until set; copied into DEN_SYU_MST's DEN_SYU_NAME.
        return dEN_SYU_DEN_SYU_NAME;
    }

    /**
     * @param den_syu_den_syu_name dEN_SYU_DEN_SYU_NAME
     */
    public void setDEN_SYU_DEN_SYU_NAME(String den_syu_den_syu_name) {
        dEN_SYU_DEN_SYU_NAME = den_syu_den_syu_name;
    }

    /**
     * @return dEN_SYU_DEN_SYU_NAME_K
     */
    public String getDEN_SYU_DEN_SYU_NAME_K() {
        // Null until set; copied into DEN_SYU_MST's DEN_SYU_NAME_K.
        return dEN_SYU_DEN_SYU_NAME_K;
    }

    /**
     * @param den_syu_den_syu_name_k dEN_SYU_DEN_SYU_NAME_K
     */
    public void setDEN_SYU_DEN_SYU_NAME_K(String den_syu_den_syu_name_k) {
        dEN_SYU_DEN_SYU_NAME_K = den_syu_den_syu_name_k;
    }

    /**
     * @return dEN_SYU_DEN_SYU_NAME_S
     */
    public String getDEN_SYU_DEN_SYU_NAME_S() {
        // Null until set; copied into DEN_SYU_MST's DEN_SYU_NAME_S.
        return dEN_SYU_DEN_SYU_NAME_S;
    }

    /**
     * @param den_syu_den_syu_name_s dEN_SYU_DEN_SYU_NAME_S
     */
    public void setDEN_SYU_DEN_SYU_NAME_S(String den_syu_den_syu_name_s) {
        dEN_SYU_DEN_SYU_NAME_S = den_syu_den_syu_name_s;
    }

    /**
     * @return dEN_SYU_SWK_IN_KBN
     */
    public int getDEN_SYU_SWK_IN_KBN() {
        // A private int defaulting to 0; copied into DEN_SYU_MST's SWK_IN_KBN.
        return dEN_SYU_SWK_IN_KBN;
    }

    /**
     * @param den_syu_swk_in_kbn dEN_SYU_SWK_IN_KBN
     */
    public void setDEN_SYU_SWK_IN_KBN(int den_syu_swk_in_kbn) {
        dEN_SYU_SWK_IN_KBN = den_syu_swk_in_kbn;
    }

    /**
     * @return dEN_SYU_SYS_KBN
     */
    public String getDEN_SYU_SYS_KBN() {
        // A private String copied into DEN_SYU_MST's SYS_KBN. It is not linked here to
        // sWK_SYS_KBN.
        return dEN_SYU_SYS_KBN;
    }

    /**
     * @param den_syu_sys_kbn dEN_SYU_SYS_KBN
     */
    public void setDEN_SYU_SYS_KBN(String den_syu_sys_kbn) {
        dEN_SYU_SYS_KBN = den_syu_sys_kbn;
    }

    /**
     * @return dEN_SYU_TA_SYS_KBN
     */
    public int getDEN_SYU_TA_SYS_KBN() {
        // A private int defaulting to 0; copied into DEN_SYU_MST's TA_SYS_KBN.
        return dEN_SYU_TA_SYS_KBN;
    }

    /**
     * @param den_syu_ta_sys_kbn dEN_SYU_TA_SYS_KBN
     */
    public void setDEN_SYU_TA_SYS_KBN(int den_syu_ta_sys_kbn) {
        dEN_SYU_TA_SYS_KBN = den_syu_ta_sys_kbn;
    }

    /**
     * @return dEN_SYU_TANI
     */
    public int getDEN_SYU_TANI() {
        // A private int defaulting to 0; copied into DEN_SYU_MST's TANI.
        return dEN_SYU_TANI;
    }

    /**
     * @param den_syu_tani dEN_SYU_TANI
     */
    public void setDEN_SYU_TANI(int den_syu_tani) {
        dEN_SYU_TANI = den_syu_tani;
    }

    /**
     * @return dEN_SYU_ZEI_KBN
     */
    public int getDEN_SYU_ZEI_KBN() {
        // A private int defaulting to 0; copied into DEN_SYU_MST's ZEI_KBN.
        return dEN_SYU_ZEI_KBN;
    }

    /**
     * @param den_syu_zei_kbn dEN_SYU_ZEI_KBN
     */
    public void setDEN_SYU_ZEI_KBN(int den_syu_zei_kbn) {
        dEN_SYU_ZEI_KBN = den_syu_zei_kbn;
    }

    /**
     * @return uSR_DEP_CODE
     */
    public String getUSR_DEP_CODE() {
        // The user's department code for USR_MST; it is distinct from dEP_CODE, which fills the
        // department master.
        return uSR_DEP_CODE;
    }

    /**
     * @param usr_dep_code uSR_DEP_CODE
     */
    public void setUSR_DEP_CODE(String usr_dep_code) {
        uSR_DEP_CODE = usr_dep_code;
    }

    /**
     * @return uSR_EMP_CODE
     */
    public String getUSR_EMP_CODE() {
        // The user's employee code for USR_MST; it is distinct from eMP_CODE, which fills the
        // employee master.
        return uSR_EMP_CODE;
    }

    /**
     * @param usr_emp_code uSR_EMP_CODE
     */
    public void setUSR_EMP_CODE(String usr_emp_code) {
        uSR_EMP_CODE = usr_emp_code;
    }

    /**
     * @return uSR_KEIRI_KBN
     */
    public int getUSR_KEIRI_KBN() {
        // A private int defaulting to 0; copied into USR_MST's KEIRI_KBN.
        return uSR_KEIRI_KBN;
    }

    /**
     * @param usr_keiri_kbn uSR_KEIRI_KBN
     */
    public void setUSR_KEIRI_KBN(int usr_keiri_kbn) {
        uSR_KEIRI_KBN = usr_keiri_kbn;
    }

    /**
     * @return uSR_LNG_CODE
     */
    public String getUSR_LNG_CODE() {
        // Null until set; copied into USR_MST's LNG_CODE.
        return uSR_LNG_CODE;
    }

    /**
     * @param usr_lng_code uSR_LNG_CODE
     */
    public void setUSR_LNG_CODE(String usr_lng_code) {
        uSR_LNG_CODE = usr_lng_code;
    }

    /**
     * @return uSR_PASSWORD
     */
    public String getUSR_PASSWORD() {
        // Returns the stored String as held; toEntity copies this same value into USR_MST's
        // PASSWORD.
        return uSR_PASSWORD;
    }

    /**
     * @param usr_password uSR_PASSWORD
     */
    public void setUSR_PASSWORD(String usr_password) {
        // Stores the value as given, with no transformation.
        uSR_PASSWORD = usr_password;
    }

    /**
     * @return uSR_PRC_KEN
     */
    public int getUSR_PRC_KEN() {
        // A private int defaulting to 0; copied into USR_MST's PRC_KEN.
        return uSR_PRC_KEN;
    }

    /**
     * @param usr_prc_ken uSR_PRC_KEN
     */
    public void setUSR_PRC_KEN(int usr_prc_ken) {
        uSR_PRC_KEN = usr_prc_ken;
    }

    /**
     * @return uSR_PWD_UPD_DATE
     */
    public java.util.Date getUSR_PWD_UPD_DATE() {
        // Returns the stored Date reference, null until set; copied into USR_MST's PWD_UPD_DATE.
        return uSR_PWD_UPD_DATE;
    }

    /**
     * @param usr_pwd_upd_date uSR_PWD_UPD_DATE
     */
    public void setUSR_PWD_UPD_DATE(java.util.Date usr_pwd_upd_date) {
        uSR_PWD_UPD_DATE = usr_pwd_upd_date;
    }

    /**
     * @return uSR_SYS_KBN
     */
    public String getUSR_SYS_KBN() {
        // A private String copied into USR_MST's SYS_KBN, separate from sWK_SYS_KBN and
        // dEN_SYU_SYS_KBN.
        return uSR_SYS_KBN;
    }

    /**
     * @param usr_sys_kbn uSR_SYS_KBN
     */
    public void setUSR_SYS_KBN(String usr_sys_kbn) {
        uSR_SYS_KBN = usr_sys_kbn;
    }

    /**
     * @return uSR_UPD_KEN
     */
    public int getUSR_UPD_KEN() {
        // A private int defaulting to 0; copied into USR_MST's UPD_KEN.
        return uSR_UPD_KEN;
    }

    /**
     * @param usr_upd_ken uSR_UPD_KEN
     */
    public void setUSR_UPD_KEN(int usr_upd_ken) {
        uSR_UPD_KEN = usr_upd_ken;
    }

    /**
     * @return uSR_USR_CODE
     */
    public String getUSR_USR_CODE() {
        // The user code for USR_MST, separate from the slip's uSR_ID, which toEntity does not
        // read.
        return uSR_USR_CODE;
    }

    /**
     * @param usr_usr_code uSR_USR_CODE
     */
    public void setUSR_USR_CODE(String usr_usr_code) {
        uSR_USR_CODE = usr_usr_code;
    }

    /**
     * @return uSR_USR_NAME
     */
    public String getUSR_USR_NAME() {
        // Null until set; copied into USR_MST's USR_NAME.
        return uSR_USR_NAME;
    }

    /**
     * @param usr_usr_name uSR_USR_NAME
     */
    public void setUSR_USR_NAME(String usr_usr_name) {
        uSR_USR_NAME = usr_usr_name;
    }

    /**
     * @return uSR_USR_NAME_K
     */
    public String getUSR_USR_NAME_K() {
        // Null until set; copied into USR_MST's USR_NAME_K.
        return uSR_USR_NAME_K;
    }

    /**
     * @param usr_usr_name_k uSR_USR_NAME_K
     */
    public void setUSR_USR_NAME_K(String usr_usr_name_k) {
        uSR_USR_NAME_K = usr_usr_name_k;
    }

    /**
     * @return uSR_USR_NAME_S
     */
    public String getUSR_USR_NAME_S() {
        // Null until set; copied into USR_MST's USR_NAME_S.
        return uSR_USR_NAME_S;
    }

    /**
     * @param usr_usr_name_s uSR_USR_NAME_S
     */
    public void setUSR_USR_NAME_S(String usr_usr_name_s) {
        uSR_USR_NAME_S = usr_usr_name_s;
    }

    /**
     * @return iRAI_NAME
     */
    public String getIRAI_NAME() {
        // Null until set; copied into TRI_MST's IRAI_NAME. The slip's requester fields are the
        // separate sWK_IRAI_ group.
        return iRAI_NAME;
    }

    /**
     * @param irai_name iRAI_NAME
     */
    public void setIRAI_NAME(String irai_name) {
        iRAI_NAME = irai_name;
    }

    /**
     * @return jIG_NAME
     */
    public String getJIG_NAME() {
        // Null until set; copied into TRI_MST's JIG_NAME.
        return jIG_NAME;
    }

    /**
     * @param jig_name jIG_NAME
     */
    public void setJIG_NAME(String jig_name) {
        jIG_NAME = jig_name;
    }

    /**
     * @return nJ_C_DATE
     */
    public String getNJ_C_DATE() {
        // Held as a String, not a Date, and copied unchanged into TRI_MST's NJ_C_DATE.
        return nJ_C_DATE;
    }

    /**
     * @param nj_c_date nJ_C_DATE
     */
    public void setNJ_C_DATE(String nj_c_date) {
        nJ_C_DATE = nj_c_date;
    }

    /**
     * @return nJ_P_DATE
     */
    public String getNJ_P_DATE() {
        // Held as a String and copied unchanged into TRI_MST's NJ_P_DATE.
        return nJ_P_DATE;
    }

    /**
     * @param nj_p_date nJ_P_DATE
     */
    public void setNJ_P_DATE(String nj_p_date) {
        nJ_P_DATE = nj_p_date;
    }

    /**
     * @return nJ_R_MON
     */
    public String getNJ_R_MON() {
        // Held as a String and copied unchanged into TRI_MST's NJ_R_MON.
        return nJ_R_MON;
    }

    /**
     * @param nj_r_mon nJ_R_MON
     */
    public void setNJ_R_MON(String nj_r_mon) {
        nJ_R_MON = nj_r_mon;
    }

    /**
     * @return nKN_CBK_CODE
     */
    public String getNKN_CBK_CODE() {
        // Null until set; copied into TRI_MST's NKN_CBK_CODE. The employee's bank code is
        // eMP_CBK_CODE.
        return nKN_CBK_CODE;
    }

    /**
     * @param nkn_cbk_code nKN_CBK_CODE
     */
    public void setNKN_CBK_CODE(String nkn_cbk_code) {
        nKN_CBK_CODE = nkn_cbk_code;
    }

    /**
     * @return nYU_TESU_KBN
     */
    public int getNYU_TESU_KBN() {
        // An int defaulting to 0; copied into TRI_MST's NYU_TESU_KBN.
        return nYU_TESU_KBN;
    }

    /**
     * @param nyu_tesu_kbn nYU_TESU_KBN
     */
    public void setNYU_TESU_KBN(int nyu_tesu_kbn) {
        nYU_TESU_KBN = nyu_tesu_kbn;
    }

    /**
     * @return sIIRE_KBN
     */
    public int getSIIRE_KBN() {
        // An int defaulting to 0; copied into TRI_MST's SIIRE_KBN.
        return sIIRE_KBN;
    }

    /**
     * @param siire_kbn sIIRE_KBN
     */
    public void setSIIRE_KBN(int siire_kbn) {
        sIIRE_KBN = siire_kbn;
    }

    /**
     * @return sPOT_DEN_NO
     */
    public String getSPOT_DEN_NO() {
        // Copied into the partner master. It is not linked here to sWK_DEN_NO or
        // sWK_BEFORE_DEN_NO.
        return sPOT_DEN_NO;
    }

    /**
     * @param spot_den_no sPOT_DEN_NO
     */
    public void setSPOT_DEN_NO(String spot_den_no) {
        sPOT_DEN_NO = spot_den_no;
    }

    /**
     * @return sUM_CODE
     */
    public String getSUM_CODE() {
        // Null until set; copied into TRI_MST's SUM_CODE.
        return sUM_CODE;
    }

    /**
     * @param sum_code sUM_CODE
     */
    public void setSUM_CODE(String sum_code) {
        sUM_CODE = sum_code;
    }

    /**
     * @return tOKUI_KBN
     */
    public int getTOKUI_KBN() {
        // An int defaulting to 0; copied into TRI_MST's TOKUI_KBN.
        return tOKUI_KBN;
    }

    /**
     * @param tokui_kbn tOKUI_KBN
     */
    public void setTOKUI_KBN(int tokui_kbn) {
        tOKUI_KBN = tokui_kbn;
    }

    /**
     * @return tRI_CODE
     */
    public String getTRI_CODE() {
        // The partner code for TRI_MST, which gets no company code alongside it; it is separate
        // from sWK_TRI_CODE.
        return tRI_CODE;
    }

    /**
     * @param tri_code tRI_CODE
     */
    public void setTRI_CODE(String tri_code) {
        tRI_CODE = tri_code;
    }

    /**
     * @return tRI_FAX
     */
    public String getTRI_FAX() {
        // Partner FAX, copied into TRI_MST's unprefixed FAX column.
        return tRI_FAX;
    }

    /**
     * @param tri_fax tRI_FAX
     */
    public void setTRI_FAX(String tri_fax) {
        tRI_FAX = tri_fax;
    }

    /**
     * @return tRI_JYU_1
     */
    public String getTRI_JYU_1() {
        // Partner address line copied into TRI_MST's JYU_1.
        return tRI_JYU_1;
    }

    /**
     * @param tri_jyu_1 tRI_JYU_1
     */
    public void setTRI_JYU_1(String tri_jyu_1) {
        tRI_JYU_1 = tri_jyu_1;
    }

    /**
     * @return tRI_JYU_2
     */
    public String getTRI_JYU_2() {
        // Partner address line copied into TRI_MST's JYU_2.
        return tRI_JYU_2;
    }

    /**
     * @param tri_jyu_2 tRI_JYU_2
     */
    public void setTRI_JYU_2(String tri_jyu_2) {
        tRI_JYU_2 = tri_jyu_2;
    }

    /**
     * @return tRI_JYU_KANA
     */
    public String getTRI_JYU_KANA() {
        // Partner address kana copied into TRI_MST's JYU_KANA.
        return tRI_JYU_KANA;
    }

    /**
     * @param tri_jyu_kana tRI_JYU_KANA
     */
    public void setTRI_JYU_KANA(String tri_jyu_kana) {
        tRI_JYU_KANA = tri_jyu_kana;
    }

    /**
     * @return tRI_KBN
     */
    public String getTRI_KBN() {
        // A String, unlike sIIRE_KBN and tOKUI_KBN, which are ints; copied into TRI_MST's TRI_KBN.
        return tRI_KBN;
    }

    /**
     * @param tri_kbn tRI_KBN
     */
    public void setTRI_KBN(String tri_kbn) {
        tRI_KBN = tri_kbn;
    }

    /**
     * @return tRI_NAME
     */
    public String getTRI_NAME() {
        // Null until set; copied into TRI_MST's TRI_NAME.
        return tRI_NAME;
    }

    /**
     * @param tri_name tRI_NAME
     */
    public void setTRI_NAME(String tri_name) {
        tRI_NAME = tri_name;
    }

    /**
     * @return tRI_NAME_K
     */
    public String getTRI_NAME_K() {
        // Null until set; copied into TRI_MST's TRI_NAME_K.
        return tRI_NAME_K;
    }

    /**
     * @param tri_name_k tRI_NAME_K
     */
    public void setTRI_NAME_K(String tri_name_k) {
        tRI_NAME_K = tri_name_k;
    }

    /**
     * @return tRI_NAME_S
     */
    public String getTRI_NAME_S() {
        // Null until set; copied into TRI_MST's TRI_NAME_S.
        return tRI_NAME_S;
    }

    /**
     * @param tri_name_s tRI_NAME_S
     */
    public void setTRI_NAME_S(String tri_name_s) {
        tRI_NAME_S = tri_name_s;
    }

    /**
     * @return tRI_TEL
     */
    public String getTRI_TEL() {
        // Partner telephone, copied into TRI_MST's TEL. The company telephone is jEL.
        return tRI_TEL;
    }

    /**
     * @param tri_tel tRI_TEL
     */
    public void setTRI_TEL(String tri_tel) {
        tRI_TEL = tri_tel;
    }

    /**
     * @return tRI_ZIP
     */
    public String getTRI_ZIP() {
        // Partner postal code, copied into TRI_MST's unprefixed ZIP column.
        return tRI_ZIP;
    }

    /**
     * @param tri_zip tRI_ZIP
     */
    public void setTRI_ZIP(String tri_zip) {
        // Stored as given; the next toEntity call writes it to the partner master's ZIP, not to
        // ENV_MST.
        tRI_ZIP = tri_zip;
    }
}
