/*
 * Holds one journal detail line together with the master-record attributes looked up for it, as a
 * flat set of protected fields with plain accessors, and turns that flat form into a Detail
 * container of per-table entities. A caller fills the fields through the setters, or a subclass
 * writes them directly, and then calls toEntity. toEntity takes an empty container from getDetail,
 * fills a fresh SWK_DTL, and builds one entity each for the employee, company, department,
 * account, sub-account, breakdown account, currency, tax, customer and six management-item
 * records. The line's display names in SWK_DTL are taken from the short-name fields of those
 * masters, so any short name still unset there reaches SWK_DTL as null. No method here validates,
 * rounds or derives a value: each accessor reads or writes one field, and toEntity copies values
 * across one by one.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.HKM_MST;
import jp.co.zaltefen.trans.master.entity.KMK_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans.master.entity.UKM_MST;

/**
 * 仕訳明細データクラス
 */
public class DetailData extends TransferBase {

    /** 会社コード */
    protected String kAI_CODE = "";

    /** 伝票日付 */
    protected Date sWK_DEN_DATE;

    /** 伝票番号 */
    protected String sWK_DEN_NO = "";

    /** 行番号 */
    protected int sWK_GYO_NO;

    /** 年度 */
    protected int sWK_NENDO;

    /** 月度 */
    protected int sWK_TUKIDO;

    /** 請求書番号 */
    protected String sWK_SEI_NO;

    /** 仕訳貸借区分 */
    protected int sWK_DC_KBN;

    /** 科目 */
    protected String sWK_KMK_CODE = "";

    /** 補助 */
    protected String sWK_HKM_CODE;

    /** 内訳 */
    protected String sWK_UKM_CODE;

    /** 部門 */
    protected String sWK_DEP_CODE = "";

    /** 伝票消費税区分 */
    protected int sWK_ZEI_KBN;

    /** 金額 */
    protected BigDecimal sWK_KIN;

    /** 消費税金額 */
    protected BigDecimal sWK_ZEI_KIN;

    /** 税区分 */
    protected String sWK_ZEI_CODE;

    /** 仕訳消費税率 */
    protected BigDecimal sWK_ZEI_RATE;

    /** 行摘要コード */
    protected String sWK_GYO_TEK_CODE;

    /** 行摘要 */
    protected String sWK_GYO_TEK;

    /** 取引先 */
    protected String sWK_TRI_CODE;

    /** 社員 */
    protected String sWK_EMP_CODE;

    /** 管理1 */
    protected String sWK_KNR_CODE_1;

    /** 管理2 */
    protected String sWK_KNR_CODE_2;

    /** 管理3 */
    protected String sWK_KNR_CODE_3;

    /** 管理4 */
    protected String sWK_KNR_CODE_4;

    /** 管理5 */
    protected String sWK_KNR_CODE_5;

    /** 管理6 */
    protected String sWK_KNR_CODE_6;

    /** 備考1 */
    protected String sWK_HM_1;

    /** 備考2 */
    protected String sWK_HM_2;

    /** 備考3 */
    protected String sWK_HM_3;

    /** 振替区分 */
    protected int sWK_AUTO_KBN;

    /** データ区分 */
    protected String sWK_DATA_KBN = "";

    /** 期首一括更新区分 */
    protected int sWK_UPD_KBN;

    /** 決算一括変換区分 */
    protected int sWK_KSN_KBN;

    /** 変換元決算一括科目 */
    protected String sWK_AT_KMK_CODE;

    /** 変換元決算一括補助科目 */
    protected String sWK_AT_HKM_CODE;

    /** 変換元決算一括内訳科目 */
    protected String sWK_AT_UKM_CODE;

    /** 変換元決算一括部門 */
    protected String sWK_AT_DEP_CODE;

    /** プログラムID */
    protected String pRG_ID;

    /** 会社コード */
    protected String sWK_K_KAI_CODE;

    /** 為替取引用通貨コード */
    protected String sWK_CUR_CODE;

    /** 為替取引用通貨レート */
    protected BigDecimal sWK_CUR_RATE;

    /** 入力金額 */
    protected BigDecimal sWK_IN_KIN;

    /** 積上区分 */
    protected int sWK_TUKE_KBN;

    /** 入力消費税金額 */
    protected BigDecimal sWK_IN_ZEI_KIN;

    /** 消込区分 */
    protected int sWK_KESI_KBN;

    /** 消込日付 */
    protected Date sWK_KESI_DATE;

    /** 消込伝票番号 */
    protected String sWK_KESI_DEN_NO;

    /** 相殺日付 */
    protected Date sWK_SOUSAI_DATE;

    /** 相殺伝票番号 */
    protected String sWK_SOUSAI_DEN_NO;

    /** 発生日 */
    protected Date hAS_DATE;

    /** 伝票種別 */
    protected String dEN_SYU_CODE = "";

    /** 登録日時 */
    protected Date iNP_DATE;

    /** 更新日時 */
    protected Date uPD_DATE;

    /** ユーザID */
    protected String uSR_ID;

    /** 社員コード */
    protected String eMP_CODE = "";

    /** 社員名称 */
    protected String eMP_NAME = "";

    /** 社員名称（略名） */
    protected String eMP_NAME_S;

    /** 社員名称（カナ名） */
    protected String eMP_NAME_K;

    /** 振込先銀行コード */
    protected String eMP_FURI_BNK_CODE;

    /** 振込先支店コード */
    protected String eMP_FURI_STN_CODE;

    /** 振込先預金番号 */
    protected String eMP_YKN_NO;

    /** 口座区分 0:当座 1:普通 2:その他 */
    protected int eMP_KOZA_KBN;

    /** 預金口座カナ */
    protected String eMP_YKN_KANA;

    /** 銀行コード */
    protected String eMP_CBK_CODE;

    /** 会社名(正式名称) */
    protected String kAI_NAME;

    /** 会社名(略名称) */
    protected String kAI_NAME_S;

    /** 郵便番号 */
    protected String zIP;

    /** 住所（カナ） */
    protected String jYU_KANA;

    /** 住所1 */
    protected String jYU_1;

    /** 住所2 */
    protected String jYU_2;

    /** 電話番号 */
    protected String jEL;

    /** FAX */
    protected String fAX;

    /** 部門コード */
    protected String dEP_CODE;

    /** 部門名称（漢字） */
    protected String dEP_NAME;

    /** 部門名称（略名） */
    protected String dEP_NAME_S;

    /** 部門名称（カナ名） */
    protected String dEP_NAME_K;

    /** 面積1 */
    protected int mEN_1;

    /** 面積2 */
    protected int mEN_2;

    /** 面積 */
    protected BigDecimal aREA;

    /** 部門区分 */
    protected int dEP_KBN;

    /** 科目コード */
    protected String kMK_CODE;

    /** 科目名称（正式名称） */
    protected String kMK_NAME;

    /** 科目名称（略名） */
    protected String kMK_NAME_S;

    /** 科目名称（カナ名） */
    protected String kMK_NAME_K;

    /** 集計区分（0:明細科目、1:見出科目）*/
    protected int sUM_KBN;

    /** 科目種別 1.資産 2.負債、または資本 3.売上 4.売上原価 5.一般管理費 6.その他 */
    protected String kMK_SHU;

    /** 借貸区分 */
    protected int dC_KBN;

    /** 補助区分（1:補助なし 2:補助あり 3:補助目的アリ） */
    protected int hKM_KBN;

    /** システム管理区分 */
    protected String kMK_CNT_GL;

    /** システム管理区分 */
    protected String kMK_CNT_AP;

    /** システム管理区分 */
    protected String kMK_CNT_AR;

    /** 固定部門コード */
    protected String kOTEI_DEP_CODE;

    /** 税区分 */
    protected String zEI_CODE;

    /** 仕訳入力フラグ１ */
    protected int gL_FLG_1;

    /** 仕訳入力フラグ２ */
    protected int gL_FLG_2;

    /** 仕訳入力フラグ３ */
    protected int gL_FLG_3;

    /** CL消込設定フラグ１ */
    protected int aP_FLG_1;

    /** CL消込設定フラグ２ */
    protected int aP_FLG_2;

    /** SL消込設定フラグ１ */
    protected int aR_FLG_1;

    /** SL消込設定フラグ２ */
    protected int aR_FLG_2;

    /** 固定資産設定フラグ１ */
    protected int fA_FLG_1;

    /** 固定資産設定フラグ２ */
    protected int fA_FLG_2;

    /** 入力画面での入力フラグ [ 0: 入力不許可 1: 入力許可 ] */
    protected int tRI_CODE_FLG;

    /** 発生日入力フラグ */
    protected int hAS_FLG;

    /** 入力画面での入力フラグ [ 0: 入力不許可 1: 入力許可 ] */
    protected int eMP_CODE_FLG;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int kNR_FLG_1;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int kNR_FLG_2;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int kNR_FLG_3;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int kNR_FLG_4;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int kNR_FLG_5;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int kNR_FLG_6;

    /** 備考の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int hM_FLG_1;

    /** 備考の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int hM_FLG_2;

    /** 備考の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int hM_FLG_3;

    /** 売上課税入力フラグ */
    protected int uRI_ZEI_FLG;

    /** 仕入課税入力フラグ */
    protected int sIR_ZEI_FLG;

    /** 立替清算機能用(区分)  0:立替金(デフォルト) 1:預り金  */
    protected int mCR_FLG;

    /** 為替洗替対象科目フラグ  0:対象外(デフォルト) 1:対象  */
    protected int eXC_FLG;

    /** システム管理区分 */
    protected String kMK_CNT_BG;

    /** 借方用コード */
    protected String sKN_CODE_DR;

    /** 貸方用コード */
    protected String sKN_CODE_CR;

    /** 相殺伝票(損益振替）相殺科目 */
    protected String kMK_CNT_SOUSAI;

    /** 消込科目区分 */
    protected int KESI_KBN;

    /** 補助科目コード */
    protected String hKM_CODE;

    /** 補助科目名称（漢字） */
    protected String hKM_NAME;

    /** 補助科目名称（略名） */
    protected String hKM_NAME_S;

    /** 補助科目名称（カナ名） */
    protected String hKM_NAME_K;

    /** 内訳科目区分 0:なし 1:あり */
    protected int uKM_KBN;

    /** 税区分 */
    protected String hKM_ZEI_CODE;

    /** 仕訳入力可、不可（0:入力不可 1:入力可） */
    protected int hKM_GL_FLG_1;

    /** 仕訳入力可、不可（0:入力不可 1:入力可） */
    protected int hKM_GL_FLG_2;

    /** 仕訳入力可、不可（0:入力不可 1:入力可） */
    protected int hKM_GL_FLG_3;

    /** ＣＬ可、不可（0:可 1:不可） */
    protected int hKM_AP_FLG_1;

    /** ＣＬ可、不可（0:可 1:不可） */
    protected int hKM_AP_FLG_2;

    /** ＳＬ可、不可（0:可 1:不可） */
    protected int hKM_AR_FLG_1;

    /** ＳＬ可、不可（0:可 1:不可） */
    protected int hKM_AR_FLG_2;

    /** 固定資産入力可、不可（0:可 1:不可） */
    protected int hKM_FA_FLG_1;

    /** 固定資産入力可、不可（0:可 1:不可） */
    protected int hKM_FA_FLG_2;

    /** 入力画面での入力フラグ [ 0: 入力不許可 1: 入力許可 ] */
    protected int hKM_TRI_CODE_FLG;

    /** 発生日入力フラグ */
    protected int hKM_HAS_FLG;

    /** 入力画面での入力フラグ [ 0: 入力不許可 1: 入力許可 ] */
    protected int hKM_EMP_CODE_FLG;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int hKM_KNR_FLG_1;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int hKM_KNR_FLG_2;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int hKM_KNR_FLG_3;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int hKM_KNR_FLG_4;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int hKM_KNR_FLG_5;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int hKM_KNR_FLG_6;

    /** 備考の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int hKM_HM_FLG_1;

    /** 備考の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int hKM_HM_FLG_2;

    /** 備考の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int hKM_HM_FLG_3;

    /** 売上課税入力フラグ */
    protected int hKM_URI_ZEI_FLG;

    /** 仕入課税入力フラグ */
    protected int hKM_SIR_ZEI_FLG;

    /** 0:立替金(デフォルト) 1:前受金 */
    protected int hKM_MCR_FLG;

    /** 為替洗替対象科目フラグ  0:対象外(デフォルト) 1:対象 */
    protected int hKM_EXC_FLG;

    /** 内訳科目コード */
    protected String uKM_CODE;

    /** 内訳科目名称（漢字） */
    protected String uKM_NAME;

    /** 内訳科目名称（略名） */
    protected String uKM_NAME_S;

    /** 内訳科目名称（カナ名） */
    protected String uKM_NAME_K;

    /** 税区分 */
    protected String uKM_ZEI_CODE;

    /** 仕訳入力可、不可（0:入力不可 1:入力可） */
    protected int uKM_GL_FLG_1;

    /** 仕訳入力可、不可（0:入力不可 1:入力可） */
    protected int uKM_GL_FLG_2;

    /** 仕訳入力可、不可（0:入力不可 1:入力可） */
    protected int uKM_GL_FLG_3;

    /** ＣＬ可、不可（0:可 1:不可） */
    protected int uKM_AP_FLG_1;

    /** ＣＬ可、不可（0:可 1:不可） */
    protected int uKM_AP_FLG_2;

    /** ＳＬ可、不可（0:可 1:不可） */
    protected int uKM_AR_FLG_1;

    /** ＳＬ可、不可（0:可 1:不可） */
    protected int uKM_AR_FLG_2;

    /** 固定資産入力可、不可（0:可 1:不可） */
    protected int uKM_FA_FLG_1;

    /** 固定資産入力可、不可（0:可 1:不可） */
    protected int uKM_FA_FLG_2;

    /** 入力画面での入力フラグ [ 0: 入力不許可 1: 入力許可 ] */
    protected int uKM_TRI_CODE_FLG;

    /** 発生日入力フラグ */
    protected int uKM_HAS_FLG;

    /** 入力画面での入力フラグ [ 0: 入力不許可 1: 入力許可 ] */
    protected int uKM_EMP_CODE_FLG;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int uKM_KNR_FLG_1;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int uKM_KNR_FLG_2;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int uKM_KNR_FLG_3;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int uKM_KNR_FLG_4;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int uKM_KNR_FLG_5;

    /** 管理の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int uKM_KNR_FLG_6;

    /** 備考の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int uKM_HM_FLG_1;

    /** 備考の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int uKM_HM_FLG_2;

    /** 備考の入力可、不可（0:入力不可 1:入力可 2:必須入力） */
    protected int uKM_HM_FLG_3;

    /** 売上課税入力フラグ */
    protected int uKM_URI_ZEI_FLG;

    /** 仕入課税入力フラグ */
    protected int uKM_SIR_ZEI_FLG;

    /** 0:立替金(デフォルト) 1:前受金 */
    protected int uKM_MCR_FLG;

    /** 為替洗替対象科目フラグ  0:対象外(デフォルト) 1:対象 */
    protected int uKM_EXC_FLG;

    /** 通貨コード */
    protected String cUR_CUR_CODE;

    /** 通貨名称 */
    protected String cUR_CUR_NAME;

    /** 通貨名称（略名） */
    protected String cUR_CUR_NAME_S;

    /** 通貨名称（カナ名） */
    protected String cUR_CUR_NAME_K;

    /** 小数点以下有効桁数 */
    protected int cUR_DEC_KETA;

    /** 通貨レート小数点以下桁数 */
    protected int cUR_RATE_POW;

    /** 換算区分 */
    protected int cUR_CONV_KBN;

    /** 税区分 */
    protected String zEI_ZEI_CODE;

    /** 税区分名称（正式名称） */
    protected String zEI_ZEI_NAME;

    /** 税区分名称（略名） */
    protected String zEI_ZEI_NAME_S;

    /** 税区分名称（カナ名） */
    protected String zEI_ZEI_NAME_K;

    /** 内外税区分1:外税 2:内税 */
    protected int zEI_US_KBN;

    /** 税率 */
    protected float zEI_ZEI_RATE;

    /** 税計上区分1:税抜 2:税込 */
    protected String zEI_SZEI_KEI_KBN;

    /** 取引先コード */
    protected String tRI_CODE;

    /** 取引先名称（正式名称） */
    protected String tRI_NAME;

    /** 取引先名称（略名） */
    protected String tRI_NAME_S;

    /** 取引先名称（カナ名） */
    protected String tRI_NAME_K;

    /** 郵便番号 */
    protected String tRI_ZIP;

    /** 住所（カナ） */
    protected String tRI_JYU_KANA;

    /** 住所1 */
    protected String tRI_JYU_1;

    /** 住所2 */
    protected String tRI_JYU_2;

    /** 電話番号 */
    protected String tRI_TEL;

    /** FAX */
    protected String tRI_FAX;

    /** 集計コード */
    protected String sUM_CODE;

    /** 仕入区分 */
    protected int sIIRE_KBN;

    /** 得意先区分 */
    protected int tOKUI_KBN;

    /** 集金日 */
    protected String nJ_C_DATE;

    /** ﾘﾍﾞ月数 */
    protected String nJ_R_MON;

    /** 支払日 */
    protected String nJ_P_DATE;

    /** 銀行コード */
    protected String nKN_CBK_CODE;

    /** 取引先区分 */
    protected String tRI_KBN;

    /** ＳＰＯＴ伝票番号 */
    protected String sPOT_DEN_NO;

    /** 事業所名 */
    protected String jIG_NAME;

    /** 依頼人名 */
    protected String iRAI_NAME;

    /** 入金手数料区分 */
    protected int nYU_TESU_KBN;

    /** 管理コード */
    protected String kNR_CODE_1;

    /** 管理名称（漢字）*/
    protected String kNR_NAME_1;

    /** 管理名称（略名）*/
    protected String kNR_NAME_S_1;

    /** 管理名称（カナ名）*/
    protected String kNR_NAME_K_1;

    /** 管理コード */
    protected String kNR_CODE_2;

    /** 管理名称（漢字）*/
    protected String kNR_NAME_2;

    /** 管理名称（略名）*/
    protected String kNR_NAME_S_2;

    /** 管理名称（カナ名）*/
    protected String kNR_NAME_K_2;

    /** 管理コード */
    protected String kNR_CODE_3;

    /** 管理名称（漢字）*/
    protected String kNR_NAME_3;

    /** 管理名称（略名）*/
    protected String kNR_NAME_S_3;

    /** 管理名称（カナ名）*/
    protected String kNR_NAME_K_3;

    /** 管理コード */
    protected String kNR_CODE_4;

    /** 管理名称（漢字）*/
    protected String kNR_NAME_4;

    /** 管理名称（略名）*/
    protected String kNR_NAME_S_4;

    /** 管理名称（カナ名）*/
    protected String kNR_NAME_K_4;

    /** 管理コード */
    protected String kNR_CODE_5;

    /** 管理名称（漢字）*/
    protected String kNR_NAME_5;

    /** 管理名称（略名）*/
    protected String kNR_NAME_S_5;

    /** 管理名称（カナ名）*/
    protected String kNR_NAME_K_5;

    /** 管理コード */
    protected String kNR_CODE_6;

    /** 管理名称（漢字）*/
    protected String kNR_NAME_6;

    /** 管理名称（略名）*/
    protected String kNR_NAME_S_6;

    /** 管理名称（カナ名）*/
    protected String kNR_NAME_K_6;

    /** ＡＰＡＲ区分 */
    protected String sWK_APAR_KBN;

    /** ＳＬ伝票日付 */
    protected Date aR_DEN_DATE;

    /** ＳＬ伝票番号 */
    protected String aR_DEN_NO;

    /** ＳＬ行番号 */
    protected int aR_GYO_NO;

    /** 入金日付 */
    protected Date aR_DATE;

    /** 請求書番号 */
    protected String aR_SEI_NO;

    /** ＣＬ伝票日付 */
    protected Date aP_DEN_DATE;

    /** ＣＬ伝票番号 */
    protected String aP_DEN_NO;

    /** ＣＬ行番号 */
    protected int aP_GYO_NO;

    /**
     * DetailモデルのDIコンテナ作成
     * 
     * @return DetailのDIコンテナ
     */
    protected Detail getDetail() {
        // A new, empty container is made on every call, and toEntity calls this once per
        // conversion, so two conversions of the same DetailData give two independent containers.
        // Because the method is protected and not final, a subclass can override it to hand back
        // another Detail instance or subtype, and toEntity will fill that one instead of a plain
        // Detail.
        return new Detail();
    }

    /**
     * DTOのアップロード情報をEntityのコンテナに移し替える
     * 
     * @return DetailのDIコンテナ
     */
    public Detail toEntity() {

        // DIコンテナクラスを取得
        Detail dtl = getDetail();

        // 仕訳明細
        SWK_DTL swkDtl = new SWK_DTL();
        // The key fields go first, copied exactly as held. kAI_CODE and sWK_DEN_NO start as ""
        // rather than null, so a DetailData whose setters were never called passes empty strings
        // for company and slip number. sWK_DEN_DATE has no initializer and passes null in that
        // case.
        swkDtl.setKAI_CODE(this.kAI_CODE);
        swkDtl.setSWK_DEN_DATE(this.sWK_DEN_DATE);
        swkDtl.setSWK_DEN_NO(this.sWK_DEN_NO);
        swkDtl.setSWK_GYO_NO(this.sWK_GYO_NO);
        swkDtl.setSWK_NENDO(this.sWK_NENDO);
        swkDtl.setSWK_TUKIDO(this.sWK_TUKIDO);
        // The invoice number copied here is the line's own sWK_SEI_NO; the separate aR_SEI_NO
        // field is copied later into AR_SEI_NO, and the two are never compared.
        swkDtl.setSWK_SEI_NO(this.sWK_SEI_NO);
        // The debit/credit division is an int copied as is; toEntity neither checks it against the
        // account's dC_KBN nor derives it from that field.
        swkDtl.setSWK_DC_KBN(this.sWK_DC_KBN);
        // The line's account code comes from sWK_KMK_CODE, which defaults to "", and not from
        // kMK_CODE, which feeds KMK_MST further down. The two fields are independent, so the line
        // and its account entity can carry different codes if the caller sets them differently.
        swkDtl.setSWK_KMK_CODE(this.sWK_KMK_CODE);
        // The display name is taken from the account master's short name, and no separate
        // line-level name field exists. Tracing an example: with sWK_KMK_CODE "100" and kMK_NAME_S
        // never set, SWK_DTL gets code "100" and a null account name, so callers must load the
        // short name before converting if they need it.
        swkDtl.setSWK_KMK_NAME(this.kMK_NAME_S);
        // Sub-account code and name follow the same pairing: the code is the line's sWK_HKM_CODE,
        // which defaults to null, and the name is the master's hKM_NAME_S.
        swkDtl.setSWK_HKM_CODE(this.sWK_HKM_CODE);
        swkDtl.setSWK_HKM_NAME(this.hKM_NAME_S);
        // Breakdown-account code is paired with uKM_NAME_S in the same way; neither field has an
        // initializer, so both are null until set.
        swkDtl.setSWK_UKM_CODE(this.sWK_UKM_CODE);
        swkDtl.setSWK_UKM_NAME(this.uKM_NAME_S);
        // The department code is the line's sWK_DEP_CODE, which defaults to "", and its name is
        // dEP_NAME_S. The department entity below is keyed by the separate dEP_CODE field, which
        // is not synchronised with this one.
        swkDtl.setSWK_DEP_CODE(this.sWK_DEP_CODE);
        swkDtl.setSWK_DEP_NAME(this.dEP_NAME_S);
        // The tax division is an int, 0 when unset, passed without interpretation.
        swkDtl.setSWK_ZEI_KBN(this.sWK_ZEI_KBN);
        // Both amounts are BigDecimal objects, handed over as held with no scale or rounding
        // applied; each is null until a setter provides a value.
        swkDtl.setSWK_KIN(this.sWK_KIN);
        swkDtl.setSWK_ZEI_KIN(this.sWK_ZEI_KIN);
        // The line's tax code is paired with the tax master's short name zEI_ZEI_NAME_S. The
        // account's default tax code zEI_CODE is not used here; it only goes into KMK_MST.
        swkDtl.setSWK_ZEI_CODE(this.sWK_ZEI_CODE);
        swkDtl.setSWK_ZEI_NAME(this.zEI_ZEI_NAME_S);
        // The line's tax rate is a BigDecimal, while the tax master's rate zEI_ZEI_RATE is a float
        // copied to SZEI_MST later. toEntity does not reconcile the two.
        swkDtl.setSWK_ZEI_RATE(this.sWK_ZEI_RATE);
        // The line summary code and the summary text are copied independently, so a code with no
        // text, or text with no code, passes through unchanged.
        swkDtl.setSWK_GYO_TEK_CODE(this.sWK_GYO_TEK_CODE);
        swkDtl.setSWK_GYO_TEK(this.sWK_GYO_TEK);
        // Customer code comes from the line and the name from the customer master's short name
        // tRI_NAME_S, the same value that TRI_MST receives further down.
        swkDtl.setSWK_TRI_CODE(this.sWK_TRI_CODE);
        swkDtl.setSWK_TRI_NAME(this.tRI_NAME_S);
        // Employee code comes from the line's sWK_EMP_CODE, not from eMP_CODE, which keys EMP_MST.
        // The name is eMP_NAME_S, which has no initializer, unlike eMP_NAME.
        swkDtl.setSWK_EMP_CODE(this.sWK_EMP_CODE);
        swkDtl.setSWK_EMP_NAME(this.eMP_NAME_S);
        // The six management codes are each paired with the short name of the same index: code 1
        // with kNR_NAME_S_1, code 2 with kNR_NAME_S_2, and so on up to 6. Keep this index pairing
        // if a slot is renamed or added.
        swkDtl.setSWK_KNR_CODE_1(this.sWK_KNR_CODE_1);
        swkDtl.setSWK_KNR_NAME_1(this.kNR_NAME_S_1);
        swkDtl.setSWK_KNR_CODE_2(this.sWK_KNR_CODE_2);
        swkDtl.setSWK_KNR_NAME_2(this.kNR_NAME_S_2);
        swkDtl.setSWK_KNR_CODE_3(this.sWK_KNR_CODE_3);
        swkDtl.setSWK_KNR_NAME_3(this.kNR_NAME_S_3);
        swkDtl.setSWK_KNR_CODE_4(this.sWK_KNR_CODE_4);
        swkDtl.setSWK_KNR_NAME_4(this.kNR_NAME_S_4);
        swkDtl.setSWK_KNR_CODE_5(this.sWK_KNR_CODE_5);
        swkDtl.setSWK_KNR_NAME_5(this.kNR_NAME_S_5);
        swkDtl.setSWK_KNR_CODE_6(this.sWK_KNR_CODE_6);
        swkDtl.setSWK_KNR_NAME_6(this.kNR_NAME_S_6);
        // The three remarks are plain strings copied with no length or content checks.
        swkDtl.setSWK_HM_1(this.sWK_HM_1);
        swkDtl.setSWK_HM_2(this.sWK_HM_2);
        swkDtl.setSWK_HM_3(this.sWK_HM_3);
        // The transfer division is an int that reaches SWK_DTL as 0 when unset.
        swkDtl.setSWK_AUTO_KBN(this.sWK_AUTO_KBN);
        // The data division is a String defaulting to "", so an unset value arrives as an empty
        // string, not null.
        swkDtl.setSWK_DATA_KBN(this.sWK_DATA_KBN);
        // The beginning-of-term update division and the closing conversion division are ints, 0
        // when unset.
        swkDtl.setSWK_UPD_KBN(this.sWK_UPD_KBN);
        swkDtl.setSWK_KSN_KBN(this.sWK_KSN_KBN);
        // The four source codes for closing conversion are copied whatever sWK_KSN_KBN holds; no
        // branch skips them when that division is 0.
        swkDtl.setSWK_AT_KMK_CODE(this.sWK_AT_KMK_CODE);
        swkDtl.setSWK_AT_HKM_CODE(this.sWK_AT_HKM_CODE);
        swkDtl.setSWK_AT_UKM_CODE(this.sWK_AT_UKM_CODE);
        swkDtl.setSWK_AT_DEP_CODE(this.sWK_AT_DEP_CODE);
        // Audit fields are passed as held. toEntity does not stamp the current time or a user, so
        // a caller that needs INP_DATE or UPD_DATE must set them first, otherwise SWK_DTL gets
        // null.
        swkDtl.setINP_DATE(this.iNP_DATE);
        swkDtl.setUPD_DATE(this.uPD_DATE);
        swkDtl.setPRG_ID(this.pRG_ID);
        swkDtl.setUSR_ID(this.uSR_ID);
        // sWK_K_KAI_CODE is a second company code, separate from kAI_CODE. Its name comes from
        // kAI_NAME_S, the same short company name that ENV_MST receives below.
        swkDtl.setSWK_K_KAI_CODE(this.sWK_K_KAI_CODE);
        swkDtl.setSWK_K_KAI_NAME(this.kAI_NAME_S);
        // Currency code and rate are copied with no conversion. toEntity computes nothing from
        // sWK_IN_KIN and sWK_CUR_RATE into sWK_KIN; each amount must already hold its own value.
        swkDtl.setSWK_CUR_CODE(this.sWK_CUR_CODE);
        swkDtl.setSWK_CUR_RATE(this.sWK_CUR_RATE);
        swkDtl.setSWK_IN_KIN(this.sWK_IN_KIN);
        // The accumulation division is an int, 0 when unset.
        swkDtl.setSWK_TUKE_KBN(this.sWK_TUKE_KBN);
        // The entered tax amount is a BigDecimal, null until set, copied separately from
        // sWK_ZEI_KIN.
        swkDtl.setSWK_IN_ZEI_KIN(this.sWK_IN_ZEI_KIN);
        // The clearing division, date and slip number are copied together; the date and number are
        // null unless set, whatever the division holds.
        swkDtl.setSWK_KESI_KBN(this.sWK_KESI_KBN);
        swkDtl.setSWK_KESI_DATE(this.sWK_KESI_DATE);
        swkDtl.setSWK_KESI_DEN_NO(this.sWK_KESI_DEN_NO);
        // The offset date and offset slip number are copied without reference to the clearing
        // fields above.
        swkDtl.setSWK_SOUSAI_DATE(this.sWK_SOUSAI_DATE);
        swkDtl.setSWK_SOUSAI_DEN_NO(this.sWK_SOUSAI_DEN_NO);
        // The occurrence date is null unless set. The slip type code that follows defaults to "".
        swkDtl.setHAS_DATE(this.hAS_DATE);
        swkDtl.setDEN_SYU_CODE(this.dEN_SYU_CODE);
        // The AP/AR division is a String with no initializer, so an unset value reaches SWK_DTL as
        // null.
        swkDtl.setSWK_APAR_KBN(this.sWK_APAR_KBN);
        // The AP reference fields are copied before the AR ones. Both line numbers are ints, so an
        // unset one arrives as 0.
        swkDtl.setAP_DEN_DATE(this.aP_DEN_DATE);
        swkDtl.setAP_DEN_NO(this.aP_DEN_NO);
        swkDtl.setAP_GYO_NO(this.aP_GYO_NO);
        swkDtl.setAR_DEN_DATE(this.aR_DEN_DATE);
        swkDtl.setAR_DEN_NO(this.aR_DEN_NO);
        swkDtl.setAR_GYO_NO(this.aR_GYO_NO);
        // The AR payment date and AR invoice number close the SWK_DTL section.
        swkDtl.setAR_DATE(this.aR_DATE);
        swkDtl.setAR_SEI_NO(this.aR_SEI_NO);
        // The line entity is attached once every field is copied, and none of the later sections
        // write to swkDtl again.
        dtl.setSwkDtl(swkDtl);

        // 社員マスタ
        EMP_MST empMst = new EMP_MST();
        // EMP_MST receives the same kAI_CODE as the line, so both entities carry one company code.
        // eMP_CODE and eMP_NAME default to "", while the short and kana names default to null.
        empMst.setKAI_CODE(this.kAI_CODE);
        empMst.setEMP_CODE(this.eMP_CODE);
        empMst.setEMP_NAME(this.eMP_NAME);
        empMst.setEMP_NAME_S(this.eMP_NAME_S);
        empMst.setEMP_NAME_K(this.eMP_NAME_K);
        // The bank transfer fields are copied as plain strings; nothing here checks that bank,
        // branch and account number belong together.
        empMst.setEMP_FURI_BNK_CODE(this.eMP_FURI_BNK_CODE);
        empMst.setEMP_FURI_STN_CODE(this.eMP_FURI_STN_CODE);
        empMst.setEMP_YKN_NO(this.eMP_YKN_NO);
        // The account type is an int, so an unset value arrives as 0, which is also the first code
        // listed in the field's own comment. An explicit choice of that code cannot be told apart
        // from "never set".
        empMst.setEMP_KOZA_KBN(this.eMP_KOZA_KBN);
        empMst.setEMP_YKN_KANA(this.eMP_YKN_KANA);
        // The employee's bank code eMP_CBK_CODE is separate from the transfer bank code above and
        // from the customer's nKN_CBK_CODE.
        empMst.setEMP_CBK_CODE(this.eMP_CBK_CODE);
        // The employee entity is attached to the container here.
        dtl.setEmpMst(empMst);

        // 会社マスタ
        ENV_MST envMst = new ENV_MST();
        // Only the name, address and contact fields are copied into ENV_MST. The company code
        // kAI_CODE goes to SWK_DTL and EMP_MST instead, and no code setter is called on this
        // entity.
        envMst.setKAI_NAME(this.kAI_NAME);
        envMst.setKAI_NAME_S(this.kAI_NAME_S);
        envMst.setZIP(this.zIP);
        envMst.setJYU_KANA(this.jYU_KANA);
        envMst.setJYU_1(this.jYU_1);
        envMst.setJYU_2(this.jYU_2);
        // The telephone number comes from the field named jEL, which is read and written through
        // getJEL and setJEL.
        envMst.setTEL(this.jEL);
        envMst.setFAX(this.fAX);
        // The company entity is attached to the container here.
        dtl.setEnvMst(envMst);

        // 部門マスタ
        BMN_MST depMst = new BMN_MST();
        // BMN_MST is keyed by dEP_CODE, which defaults to null and is set through setDEP_CODE,
        // independent of the line's sWK_DEP_CODE.
        depMst.setDEP_CODE(this.dEP_CODE);
        depMst.setDEP_NAME(this.dEP_NAME);
        depMst.setDEP_NAME_S(this.dEP_NAME_S);
        depMst.setDEP_NAME_K(this.dEP_NAME_K);
        // The two MEN values are ints, 0 when unset, while AREA is a BigDecimal, null when unset.
        // No value is derived from another.
        depMst.setMEN_1(this.mEN_1);
        depMst.setMEN_2(this.mEN_2);
        depMst.setAREA(this.aREA);
        // The department division is an int, 0 when unset.
        depMst.setDEP_KBN(this.dEP_KBN);
        // The department entity is attached to the container here.
        dtl.setDepMst(depMst);

        // 科目マスタ
        KMK_MST kmkMst = new KMK_MST();
        // KMK_MST is keyed by kMK_CODE, not by the line's sWK_KMK_CODE. The full, short and kana
        // names all go here, while the line itself received only the short one.
        kmkMst.setKMK_CODE(this.kMK_CODE);
        kmkMst.setKMK_NAME(this.kMK_NAME);
        kmkMst.setKMK_NAME_S(this.kMK_NAME_S);
        kmkMst.setKMK_NAME_K(this.kMK_NAME_K);
        // The summary division and the debit/credit division are ints, and the account type is a
        // String, each copied without any check of its range.
        kmkMst.setSUM_KBN(this.sUM_KBN);
        kmkMst.setKMK_SHU(this.kMK_SHU);
        kmkMst.setDC_KBN(this.dC_KBN);
        // The sub-account division is copied as an int and is not compared with whether
        // sWK_HKM_CODE is set.
        kmkMst.setHKM_KBN(this.hKM_KBN);
        // The GL, AP and AR control values are Strings copied as held.
        kmkMst.setKMK_CNT_GL(this.kMK_CNT_GL);
        kmkMst.setKMK_CNT_AP(this.kMK_CNT_AP);
        kmkMst.setKMK_CNT_AR(this.kMK_CNT_AR);
        // The fixed department code and the account's default tax code zEI_CODE are copied here;
        // toEntity does not push them onto the line's sWK_DEP_CODE or sWK_ZEI_CODE.
        kmkMst.setKOTEI_DEP_CODE(this.kOTEI_DEP_CODE);
        kmkMst.setZEI_CODE(this.zEI_CODE);
        // The three GL input flags are unprefixed fields on DetailData and map to same-named
        // setters on KMK_MST.
        kmkMst.setGL_FLG_1(this.gL_FLG_1);
        kmkMst.setGL_FLG_2(this.gL_FLG_2);
        kmkMst.setGL_FLG_3(this.gL_FLG_3);
        // The AP and AR flags copied here are the account-level ones; the sub-account and
        // breakdown versions carry hKM_ and uKM_ prefixes and go to their own entities.
        kmkMst.setAP_FLG_1(this.aP_FLG_1);
        kmkMst.setAP_FLG_2(this.aP_FLG_2);
        kmkMst.setAR_FLG_1(this.aR_FLG_1);
        kmkMst.setAR_FLG_2(this.aR_FLG_2);
        // The fixed-asset flags are ints, 0 when unset.
        kmkMst.setFA_FLG_1(this.fA_FLG_1);
        kmkMst.setFA_FLG_2(this.fA_FLG_2);
        // The customer, occurrence-date and employee input flags are copied as ints, 0 when unset.
        kmkMst.setTRI_CODE_FLG(this.tRI_CODE_FLG);
        kmkMst.setHAS_FLG(this.hAS_FLG);
        kmkMst.setEMP_CODE_FLG(this.eMP_CODE_FLG);
        // The six management flags are copied by index. Per their field comments, 0 means input
        // not allowed, so an unset flag arrives as that value.
        kmkMst.setKNR_FLG_1(this.kNR_FLG_1);
        kmkMst.setKNR_FLG_2(this.kNR_FLG_2);
        kmkMst.setKNR_FLG_3(this.kNR_FLG_3);
        kmkMst.setKNR_FLG_4(this.kNR_FLG_4);
        kmkMst.setKNR_FLG_5(this.kNR_FLG_5);
        kmkMst.setKNR_FLG_6(this.kNR_FLG_6);
        // The three remark flags follow the same int convention as the management flags.
        kmkMst.setHM_FLG_1(this.hM_FLG_1);
        kmkMst.setHM_FLG_2(this.hM_FLG_2);
        kmkMst.setHM_FLG_3(this.hM_FLG_3);
        // The sales-tax and purchase-tax flags, the MCR flag and the EXC flag are copied as ints,
        // 0 when unset.
        kmkMst.setURI_ZEI_FLG(this.uRI_ZEI_FLG);
        kmkMst.setSIR_ZEI_FLG(this.sIR_ZEI_FLG);
        kmkMst.setMCR_FLG(this.mCR_FLG);
        kmkMst.setEXC_FLG(this.eXC_FLG);
        // The BG control value and the debit-side and credit-side codes are Strings copied as
        // held.
        kmkMst.setKMK_CNT_BG(this.kMK_CNT_BG);
        kmkMst.setSKN_CODE_DR(this.sKN_CODE_DR);
        kmkMst.setSKN_CODE_CR(this.sKN_CODE_CR);
        // The offset account and the clearing account division end the account section. The
        // division is read from the field spelled KESI_KBN, the only field here named in all
        // capitals.
        kmkMst.setKMK_CNT_SOUSAI(this.kMK_CNT_SOUSAI);
        kmkMst.setKESI_KBN(this.KESI_KBN);
        // The account entity is attached to the container here.
        dtl.setKmkMst(kmkMst);

        // 補助科目マスタ
        HKM_MST hkmMst = new HKM_MST();
        // HKM_MST receives the full, short and kana sub-account names; only hKM_NAME_S was also
        // used for the line above.
        hkmMst.setHKM_CODE(this.hKM_CODE);
        hkmMst.setHKM_NAME(this.hKM_NAME);
        hkmMst.setHKM_NAME_S(this.hKM_NAME_S);
        hkmMst.setHKM_NAME_K(this.hKM_NAME_K);
        // The breakdown-account division lives on the sub-account entity, and UKM_MST below has no
        // such setter.
        hkmMst.setUKM_KBN(this.uKM_KBN);
        // Prefixed fields map to unprefixed setters from here on: hKM_ZEI_CODE goes to ZEI_CODE,
        // hKM_GL_FLG_1 to GL_FLG_1, and so on. A new sub-account flag needs both a prefixed field
        // and a mapping line here.
        hkmMst.setZEI_CODE(this.hKM_ZEI_CODE);
        // The GL flags for the sub-account are copied one to one with the account's flag set.
        hkmMst.setGL_FLG_1(this.hKM_GL_FLG_1);
        hkmMst.setGL_FLG_2(this.hKM_GL_FLG_2);
        hkmMst.setGL_FLG_3(this.hKM_GL_FLG_3);
        // The field comments give 0 as "allowed" for the AP, AR and fixed-asset flags but "not
        // allowed" for the GL flags, so the same default 0 reads differently across these groups.
        // toEntity itself interprets neither.
        hkmMst.setAP_FLG_1(this.hKM_AP_FLG_1);
        hkmMst.setAP_FLG_2(this.hKM_AP_FLG_2);
        hkmMst.setAR_FLG_1(this.hKM_AR_FLG_1);
        hkmMst.setAR_FLG_2(this.hKM_AR_FLG_2);
        hkmMst.setFA_FLG_1(this.hKM_FA_FLG_1);
        hkmMst.setFA_FLG_2(this.hKM_FA_FLG_2);
        // The customer, occurrence-date and employee flags are taken from the hKM_ fields, not
        // from the account-level fields of the same names.
        hkmMst.setTRI_CODE_FLG(this.hKM_TRI_CODE_FLG);
        hkmMst.setHAS_FLG(this.hKM_HAS_FLG);
        hkmMst.setEMP_CODE_FLG(this.hKM_EMP_CODE_FLG);
        // The six management flags for the sub-account are mapped by index, 1 through 6.
        hkmMst.setKNR_FLG_1(this.hKM_KNR_FLG_1);
        hkmMst.setKNR_FLG_2(this.hKM_KNR_FLG_2);
        hkmMst.setKNR_FLG_3(this.hKM_KNR_FLG_3);
        hkmMst.setKNR_FLG_4(this.hKM_KNR_FLG_4);
        hkmMst.setKNR_FLG_5(this.hKM_KNR_FLG_5);
        hkmMst.setKNR_FLG_6(this.hKM_KNR_FLG_6);
        // The remark flags for the sub-account are copied in the same way.
        hkmMst.setHM_FLG_1(this.hKM_HM_FLG_1);
        hkmMst.setHM_FLG_2(this.hKM_HM_FLG_2);
        hkmMst.setHM_FLG_3(this.hKM_HM_FLG_3);
        // The tax, MCR and EXC flags for the sub-account are ints, 0 when unset.
        hkmMst.setURI_ZEI_FLG(this.hKM_URI_ZEI_FLG);
        hkmMst.setSIR_ZEI_FLG(this.hKM_SIR_ZEI_FLG);
        hkmMst.setMCR_FLG(this.hKM_MCR_FLG);
        hkmMst.setEXC_FLG(this.hKM_EXC_FLG);
        // The sub-account entity is attached to the container here.
        dtl.setHkmMst(hkmMst);

        // 内訳科目マスタ
        UKM_MST ukmMst = new UKM_MST();
        // UKM_MST mirrors the sub-account mapping with uKM_ fields, except that it has no
        // breakdown division.
        ukmMst.setUKM_CODE(this.uKM_CODE);
        ukmMst.setUKM_NAME(this.uKM_NAME);
        ukmMst.setUKM_NAME_S(this.uKM_NAME_S);
        ukmMst.setUKM_NAME_K(this.uKM_NAME_K);
        // uKM_ZEI_CODE maps to the unprefixed ZEI_CODE of the breakdown entity.
        ukmMst.setZEI_CODE(this.uKM_ZEI_CODE);
        // The GL flags for the breakdown account are copied one to one.
        ukmMst.setGL_FLG_1(this.uKM_GL_FLG_1);
        ukmMst.setGL_FLG_2(this.uKM_GL_FLG_2);
        ukmMst.setGL_FLG_3(this.uKM_GL_FLG_3);
        // The AP, AR and fixed-asset flags for the breakdown account are copied as ints.
        ukmMst.setAP_FLG_1(this.uKM_AP_FLG_1);
        ukmMst.setAP_FLG_2(this.uKM_AP_FLG_2);
        ukmMst.setAR_FLG_1(this.uKM_AR_FLG_1);
        ukmMst.setAR_FLG_2(this.uKM_AR_FLG_2);
        ukmMst.setFA_FLG_1(this.uKM_FA_FLG_1);
        ukmMst.setFA_FLG_2(this.uKM_FA_FLG_2);
        // The customer, occurrence-date and employee flags for the breakdown account are copied
        // here.
        ukmMst.setTRI_CODE_FLG(this.uKM_TRI_CODE_FLG);
        ukmMst.setHAS_FLG(this.uKM_HAS_FLG);
        ukmMst.setEMP_CODE_FLG(this.uKM_EMP_CODE_FLG);
        // The six management flags for the breakdown account are mapped by index.
        ukmMst.setKNR_FLG_1(this.uKM_KNR_FLG_1);
        ukmMst.setKNR_FLG_2(this.uKM_KNR_FLG_2);
        ukmMst.setKNR_FLG_3(this.uKM_KNR_FLG_3);
        ukmMst.setKNR_FLG_4(this.uKM_KNR_FLG_4);
        ukmMst.setKNR_FLG_5(this.uKM_KNR_FLG_5);
        ukmMst.setKNR_FLG_6(this.uKM_KNR_FLG_6);
        // The remark flags for the breakdown account are copied in the same way.
        ukmMst.setHM_FLG_1(this.uKM_HM_FLG_1);
        ukmMst.setHM_FLG_2(this.uKM_HM_FLG_2);
        ukmMst.setHM_FLG_3(this.uKM_HM_FLG_3);
        // The tax, MCR and EXC flags for the breakdown account close this section.
        ukmMst.setURI_ZEI_FLG(this.uKM_URI_ZEI_FLG);
        ukmMst.setSIR_ZEI_FLG(this.uKM_SIR_ZEI_FLG);
        ukmMst.setMCR_FLG(this.uKM_MCR_FLG);
        ukmMst.setEXC_FLG(this.uKM_EXC_FLG);
        // The breakdown entity is attached to the container here.
        dtl.setUkmMst(ukmMst);

        // 通貨マスタ
        CUR_MST curMst = new CUR_MST();
        // CUR_MST is filled from the cUR_CUR_ fields, which drop their doubled prefix on the
        // setters. cUR_CUR_CODE is independent of the line's sWK_CUR_CODE.
        curMst.setCUR_CODE(this.cUR_CUR_CODE);
        curMst.setCUR_NAME(this.cUR_CUR_NAME);
        curMst.setCUR_NAME_S(this.cUR_CUR_NAME_S);
        curMst.setCUR_NAME_K(this.cUR_CUR_NAME_K);
        // Decimal digits and rate digits are ints, 0 when unset. toEntity does not use them to
        // scale sWK_KIN or sWK_CUR_RATE.
        curMst.setDEC_KETA(this.cUR_DEC_KETA);
        curMst.setRATE_POW(this.cUR_RATE_POW);
        // The conversion division is an int copied without interpretation.
        curMst.setCONV_KBN(this.cUR_CONV_KBN);
        // The currency entity is attached to the container here.
        dtl.setCurMst(curMst);

        // 税マスタ
        SZEI_MST zeiMst = new SZEI_MST();
        // SZEI_MST takes the zEI_ZEI_ fields; the account's zEI_CODE is not used here.
        zeiMst.setZEI_CODE(this.zEI_ZEI_CODE);
        zeiMst.setZEI_NAME(this.zEI_ZEI_NAME);
        zeiMst.setZEI_NAME_S(this.zEI_ZEI_NAME_S);
        zeiMst.setZEI_NAME_K(this.zEI_ZEI_NAME_K);
        // The inside/outside tax division is an int, the rate a float that is 0.0f when unset, and
        // the recording division a String. Each is copied without any check.
        zeiMst.setUS_KBN(this.zEI_US_KBN);
        zeiMst.setZEI_RATE(this.zEI_ZEI_RATE);
        zeiMst.setSZEI_KEI_KBN(this.zEI_SZEI_KEI_KBN);
        // The tax entity is attached to the container here.
        dtl.setZeiMst(zeiMst);

        // 取引先マスタ
        TRI_MST triMst = new TRI_MST();
        // TRI_MST is keyed by tRI_CODE, separate from the line's sWK_TRI_CODE. Its address and
        // contact fields carry a tRI_ prefix, which keeps them apart from the company fields of
        // the same meaning.
        triMst.setTRI_CODE(this.tRI_CODE);
        triMst.setTRI_NAME(this.tRI_NAME);
        triMst.setTRI_NAME_S(this.tRI_NAME_S);
        triMst.setTRI_NAME_K(this.tRI_NAME_K);
        triMst.setZIP(this.tRI_ZIP);
        triMst.setJYU_KANA(this.tRI_JYU_KANA);
        triMst.setJYU_1(this.tRI_JYU_1);
        triMst.setJYU_2(this.tRI_JYU_2);
        triMst.setTEL(this.tRI_TEL);
        triMst.setFAX(this.tRI_FAX);
        // The summary code and the supplier and customer divisions are unprefixed fields that
        // belong only to this entity.
        triMst.setSUM_CODE(this.sUM_CODE);
        triMst.setSIIRE_KBN(this.sIIRE_KBN);
        triMst.setTOKUI_KBN(this.tOKUI_KBN);
        // The collection-day, month-count and payment-day values are held as Strings and passed
        // without parsing.
        triMst.setNJ_C_DATE(this.nJ_C_DATE);
        triMst.setNJ_R_MON(this.nJ_R_MON);
        triMst.setNJ_P_DATE(this.nJ_P_DATE);
        // The customer's bank code, division, SPOT slip number, office name and requester name are
        // copied as plain strings.
        triMst.setNKN_CBK_CODE(this.nKN_CBK_CODE);
        triMst.setTRI_KBN(this.tRI_KBN);
        triMst.setSPOT_DEN_NO(this.sPOT_DEN_NO);
        triMst.setJIG_NAME(this.jIG_NAME);
        triMst.setIRAI_NAME(this.iRAI_NAME);
        // The deposit fee division is an int, 0 when unset.
        triMst.setNYU_TESU_KBN(this.nYU_TESU_KBN);
        // The customer entity is attached to the container here.
        dtl.setTriMst(triMst);

        // 管理項目マスタ１
        KNR1_MST knrMst1 = new KNR1_MST();
        // Each management entity is its own class with index-suffixed setters, so slot 1 cannot be
        // filled through the slot-2 class. The short name set here is the same value SWK_DTL
        // received as its management name 1.
        knrMst1.setKNR_CODE_1(this.kNR_CODE_1);
        knrMst1.setKNR_NAME_1(this.kNR_NAME_1);
        knrMst1.setKNR_NAME_S_1(this.kNR_NAME_S_1);
        knrMst1.setKNR_NAME_K_1(this.kNR_NAME_K_1);
        // The management-1 entity is attached to the container here.
        dtl.setKnrMst1(knrMst1);

        // 管理項目マスタ２
        KNR2_MST knrMst2 = new KNR2_MST();
        // Slot 2 repeats the slot-1 pattern with the _2 fields.
        knrMst2.setKNR_CODE_2(this.kNR_CODE_2);
        knrMst2.setKNR_NAME_2(this.kNR_NAME_2);
        knrMst2.setKNR_NAME_S_2(this.kNR_NAME_S_2);
        knrMst2.setKNR_NAME_K_2(this.kNR_NAME_K_2);
        dtl.setKnrMst2(knrMst2);

        // 管理項目マスタ３
        KNR3_MST knrMst3 = new KNR3_MST();
        // Slot 3 repeats the pattern with the _3 fields.
        knrMst3.setKNR_CODE_3(this.kNR_CODE_3);
        knrMst3.setKNR_NAME_3(this.kNR_NAME_3);
        knrMst3.setKNR_NAME_S_3(this.kNR_NAME_S_3);
        knrMst3.setKNR_NAME_K_3(this.kNR_NAME_K_3);
        dtl.setKnrMst3(knrMst3);

        // 管理項目マスタ４
        KNR4_MST knrMst4 = new KNR4_MST();
        // Slot 4 repeats the pattern with the _4 fields.
        knrMst4.setKNR_CODE_4(this.kNR_CODE_4);
        knrMst4.setKNR_NAME_4(this.kNR_NAME_4);
        knrMst4.setKNR_NAME_S_4(this.kNR_NAME_S_4);
        knrMst4.setKNR_NAME_K_4(this.kNR_NAME_K_4);
        dtl.setKnrMst4(knrMst4);

        // 管理項目マスタ５
        KNR5_MST knrMst5 = new KNR5_MST();
        // Slot 5 repeats the pattern with the _5 fields.
        knrMst5.setKNR_CODE_5(this.kNR_CODE_5);
        knrMst5.setKNR_NAME_5(this.kNR_NAME_5);
        knrMst5.setKNR_NAME_S_5(this.kNR_NAME_S_5);
        knrMst5.setKNR_NAME_K_5(this.kNR_NAME_K_5);
        dtl.setKnrMst5(knrMst5);

        // 管理項目マスタ６
        KNR6_MST knrMst6 = new KNR6_MST();
        // Slot 6 repeats the pattern with the _6 fields.
        knrMst6.setKNR_CODE_6(this.kNR_CODE_6);
        knrMst6.setKNR_NAME_6(this.kNR_NAME_6);
        knrMst6.setKNR_NAME_S_6(this.kNR_NAME_S_6);
        knrMst6.setKNR_NAME_K_6(this.kNR_NAME_K_6);
        dtl.setKnrMst6(knrMst6);

        // The container returned is the same object getDetail supplied, now holding one SWK_DTL
        // and fifteen master entities, whether or not their fields were set.
        return dtl;
    }

    /**
     * 会社コードを返す
     * 
     * @return 会社コード
     */
    public String getKAI_CODE() {
        // Returns "" until a value is set, because the field starts as an empty string.
        return kAI_CODE;
    }

    /**
     * 会社コードをセットする
     * 
     * @param kaiCode 会社コード
     */
    public void setKAI_CODE(String kaiCode) {
        // Any value is accepted, null included, and it replaces the "" default. The same value
        // later reaches both SWK_DTL and EMP_MST in toEntity.
        kAI_CODE = kaiCode;
    }

    /**
     * 社員コードを返す
     * 
     * @return 社員コード
     */
    public String getEMP_CODE() {
        // This is the employee master's code, which keys EMP_MST; it defaults to "" and is
        // separate from the line's sWK_EMP_CODE.
        return eMP_CODE;
    }

    /**
     * 社員コードをセットする
     * 
     * @param empcode 社員コード
     */
    public void setEMP_CODE(String empcode) {
        // A null argument overwrites the "" default, and EMP_MST then receives null as its code.
        eMP_CODE = empcode;
    }

    /**
     * 社員名称を返す
     * 
     * @return 社員名称
     */
    public String getEMP_NAME() {
        // The full employee name defaults to "" and reaches only EMP_MST.
        return eMP_NAME;
    }

    /**
     * 社員名称をセットする
     * 
     * @param empname 社員名称
     */
    public void setEMP_NAME(String empname) {
        // The value is stored without trimming or a length check.
        eMP_NAME = empname;
    }

    /**
     * 社員名称（略名）を返す
     * 
     * @return 社員名称（略名）
     */
    public String getEMP_NAME_S() {
        // The short name is null until set, and it feeds both SWK_DTL's employee name and EMP_MST.
        return eMP_NAME_S;
    }

    /**
     * 社員名称（略名）をセットする
     * 
     * @param EMP_NAME_S 社員名称（略名）
     */
    public void setEMP_NAME_S(String EMP_NAME_S) {
        // The parameter differs from the field only in letter case, so no this-qualifier is needed
        // for the assignment to reach the field.
        eMP_NAME_S = EMP_NAME_S;
    }

    /**
     * 社員名称（カナ名）を返す
     * 
     * @return 社員名称（カナ名）
     */
    public String getEMP_NAME_K() {
        // The kana name is null until set and is used only for EMP_MST.
        return eMP_NAME_K;
    }

    /**
     * 社員名称（カナ名）をセットする
     * 
     * @param EMP_NAME_K 社員名称（カナ名）
     */
    public void setEMP_NAME_K(String EMP_NAME_K) {
        eMP_NAME_K = EMP_NAME_K;
    }

    /**
     * 振込先銀行コードを返す
     * 
     * @return 振込先銀行コード
     */
    public String getEMP_FURI_BNK_CODE() {
        // The transfer bank code reaches EMP_MST only.
        return eMP_FURI_BNK_CODE;
    }

    /**
     * 振込先銀行コードをセットする
     * 
     * @param EMP_FURI_BNK_CODE 振込先銀行コード
     */
    public void setEMP_FURI_BNK_CODE(String EMP_FURI_BNK_CODE) {
        // The value is stored as given, with no format check.
        eMP_FURI_BNK_CODE = EMP_FURI_BNK_CODE;
    }

    /**
     * 振込先支店コードを返す
     * 
     * @return 振込先支店コード
     */
    public String getEMP_FURI_STN_CODE() {
        // The transfer branch code reaches EMP_MST only.
        return eMP_FURI_STN_CODE;
    }

    /**
     * 振込先支店コードをセットする
     * 
     * @param EMP_FURI_STN_CODE 振込先支店コード
     */
    public void setEMP_FURI_STN_CODE(String EMP_FURI_STN_CODE) {
        eMP_FURI_STN_CODE = EMP_FURI_STN_CODE;
    }

    /**
     * 預金口座を返す
     * 
     * @return 預金口座
     */
    public String getEMP_YKN_NO() {
        // The account number reaches EMP_MST only and is null until set.
        return eMP_YKN_NO;
    }

    /**
     * 預金口座をセットする
     * 
     * @param eMP_YKN_NO 預金口座
     */
    public void setEMP_YKN_NO(String eMP_YKN_NO) {
        // The parameter shares the field's exact name, so the this-qualifier is what makes the
        // assignment reach the field; without it the parameter would be assigned to itself.
        this.eMP_YKN_NO = eMP_YKN_NO;
    }

    /**
     * 口座区分(0:当座,1:普通,2:その他)を返す
     * 
     * @return 口座区分(0:当座,1:普通,2:その他)
     */
    public int getEMP_KOZA_KBN() {
        // The value is an int, so 0 is returned when the field was never set.
        return eMP_KOZA_KBN;
    }

    /**
     * 口座区分(0:当座,1:普通,2:その他)をセットする
     * 
     * @param eMP_KOZA_KBN 口座区分(0:当座,1:普通,2:その他)
     */
    public void setEMP_KOZA_KBN(int eMP_KOZA_KBN) {
        // Any int is accepted; nothing limits the value to the three codes in the field comment.
        this.eMP_KOZA_KBN = eMP_KOZA_KBN;
    }

    /**
     * 口座名義を返す
     * 
     * @return 口座名義
     */
    public String getEMP_YKN_KANA() {
        // The kana account holder name reaches EMP_MST only.
        return eMP_YKN_KANA;
    }

    /**
     * 口座名義をセットする
     * 
     * @param eMP_YKN_KANA 口座名義
     */
    public void setEMP_YKN_KANA(String eMP_YKN_KANA) {
        this.eMP_YKN_KANA = eMP_YKN_KANA;
    }

    /**
     * 銀行コードを返す
     * 
     * @return 銀行コード
     */
    public String getEMP_CBK_CODE() {
        // This bank code reaches EMP_MST only and is independent of the customer's nKN_CBK_CODE.
        return eMP_CBK_CODE;
    }

    /**
     * 銀行コードをセットする
     * 
     * @param eMP_CBK_CODE 銀行コード
     */
    public void setEMP_CBK_CODE(String eMP_CBK_CODE) {
        this.eMP_CBK_CODE = eMP_CBK_CODE;
    }

    /**
     * 登録日時を返す
     * 
     * @return 登録日時
     */
    public Date getINP_DATE() {
        // Returns the same Date object that was stored, or null if none was set.
        return iNP_DATE;
    }

    /**
     * 登録日時をセットする
     * 
     * @param inpDate 登録日時
     */
    public void setINP_DATE(Date inpDate) {
        // The caller's Date object itself is kept, so later changes to that object also change
        // what toEntity passes to SWK_DTL.
        iNP_DATE = inpDate;
    }

    /**
     * 更新日時を返す
     * 
     * @return 更新日時
     */
    public Date getUPD_DATE() {
        // Returns the stored update time, or null; toEntity does not refresh it.
        return uPD_DATE;
    }

    /**
     * 更新日時をセットする
     * 
     * @param updDate 更新日時
     */
    public void setUPD_DATE(Date updDate) {
        // The Date reference is kept as given, in the same way as setINP_DATE.
        uPD_DATE = updDate;
    }

    /**
     * ユーザIDを返す
     * 
     * @return ユーザID
     */
    public String getUSR_ID() {
        // Returns the user ID that toEntity copies into SWK_DTL's USR_ID, or null.
        return uSR_ID;
    }

    /**
     * ユーザIDをセットする
     * 
     * @param usrId ユーザID
     */
    public void setUSR_ID(String usrId) {
        uSR_ID = usrId;
    }

    /**
     * The slip date feeds SWK_DEN_DATE in toEntity and is null until set.
     */
    public Date getSWK_DEN_DATE() {
        return sWK_DEN_DATE;
    }

    public void setSWK_DEN_DATE(Date swkDenDate) {
        sWK_DEN_DATE = swkDenDate;
    }

    /**
     * The slip number starts as "", so this getter never returns null unless null was set.
     */
    public String getSWK_DEN_NO() {
        return sWK_DEN_NO;
    }

    public void setSWK_DEN_NO(String swkDenNo) {
        sWK_DEN_NO = swkDenNo;
    }

    /**
     * The line number is a primitive, so 0 is returned when it was never set.
     */
    public int getSWK_GYO_NO() {
        return sWK_GYO_NO;
    }

    public void setSWK_GYO_NO(int swkGyoNo) {
        sWK_GYO_NO = swkGyoNo;
    }

    public int getSWK_NENDO() {
        return sWK_NENDO;
    }

    public void setSWK_NENDO(int swkNendo) {
        sWK_NENDO = swkNendo;
    }

    public int getSWK_TUKIDO() {
        return sWK_TUKIDO;
    }

    public void setSWK_TUKIDO(int swkTukido) {
        sWK_TUKIDO = swkTukido;
    }

    public String getSWK_SEI_NO() {
        return sWK_SEI_NO;
    }

    public void setSWK_SEI_NO(String swkSeiNo) {
        sWK_SEI_NO = swkSeiNo;
    }

    /**
     * The debit/credit division of the line, separate from the account master's value read by
     * getDC_KBN.
     */
    public int getSWK_DC_KBN() {
        return sWK_DC_KBN;
    }

    public void setSWK_DC_KBN(int swkDcKbn) {
        sWK_DC_KBN = swkDcKbn;
    }

    /**
     * The line's account code, "" by default; getKMK_CODE reads the master's code instead.
     */
    public String getSWK_KMK_CODE() {
        return sWK_KMK_CODE;
    }

    public void setSWK_KMK_CODE(String swkKmkCode) {
        sWK_KMK_CODE = swkKmkCode;
    }

    public String getSWK_HKM_CODE() {
        return sWK_HKM_CODE;
    }

    public void setSWK_HKM_CODE(String swkHkmCode) {
        sWK_HKM_CODE = swkHkmCode;
    }

    public String getSWK_UKM_CODE() {
        return sWK_UKM_CODE;
    }

    public void setSWK_UKM_CODE(String swkUkmCode) {
        sWK_UKM_CODE = swkUkmCode;
    }

    /**
     * The line's department code, "" by default; getDEP_CODE reads the department master's key.
     */
    public String getSWK_DEP_CODE() {
        return sWK_DEP_CODE;
    }

    public void setSWK_DEP_CODE(String swkDepCode) {
        sWK_DEP_CODE = swkDepCode;
    }

    public int getSWK_ZEI_KBN() {
        return sWK_ZEI_KBN;
    }

    public void setSWK_ZEI_KBN(int swkZeiKbn) {
        sWK_ZEI_KBN = swkZeiKbn;
    }

    /**
     * The line amount, null until set; toEntity copies it to SWK_KIN without rounding.
     */
    public BigDecimal getSWK_KIN() {
        return sWK_KIN;
    }

    public void setSWK_KIN(BigDecimal swkKin) {
        sWK_KIN = swkKin;
    }

    public BigDecimal getSWK_ZEI_KIN() {
        return sWK_ZEI_KIN;
    }

    public void setSWK_ZEI_KIN(BigDecimal swkZeiKin) {
        sWK_ZEI_KIN = swkZeiKin;
    }

    public String getSWK_ZEI_CODE() {
        return sWK_ZEI_CODE;
    }

    public void setSWK_ZEI_CODE(String swkZeiCode) {
        sWK_ZEI_CODE = swkZeiCode;
    }

    /**
     * The line's BigDecimal tax rate, distinct from the float returned by getZEI_ZEI_RATE.
     */
    public BigDecimal getSWK_ZEI_RATE() {
        return sWK_ZEI_RATE;
    }

    public void setSWK_ZEI_RATE(BigDecimal swkZeiRate) {
        sWK_ZEI_RATE = swkZeiRate;
    }

    public String getSWK_GYO_TEK_CODE() {
        return sWK_GYO_TEK_CODE;
    }

    public void setSWK_GYO_TEK_CODE(String swkGyoTekCode) {
        sWK_GYO_TEK_CODE = swkGyoTekCode;
    }

    public String getSWK_GYO_TEK() {
        return sWK_GYO_TEK;
    }

    public void setSWK_GYO_TEK(String swkGyoTek) {
        sWK_GYO_TEK = swkGyoTek;
    }

    public String getSWK_TRI_CODE() {
        return sWK_TRI_CODE;
    }

    public void setSWK_TRI_CODE(String swkTriCode) {
        sWK_TRI_CODE = swkTriCode;
    }

    public String getSWK_EMP_CODE() {
        return sWK_EMP_CODE;
    }

    public void setSWK_EMP_CODE(String swkEmpCode) {
        sWK_EMP_CODE = swkEmpCode;
    }

    /**
     * Management codes 1 to 6 are separate fields, each read by its own numbered accessor.
     */
    public String getSWK_KNR_CODE_1() {
        return sWK_KNR_CODE_1;
    }

    public void setSWK_KNR_CODE_1(String swkKnrCode1) {
        sWK_KNR_CODE_1 = swkKnrCode1;
    }

    public String getSWK_KNR_CODE_2() {
        return sWK_KNR_CODE_2;
    }

    public void setSWK_KNR_CODE_2(String swkKnrCode2) {
        sWK_KNR_CODE_2 = swkKnrCode2;
    }

    public String getSWK_KNR_CODE_3() {
        return sWK_KNR_CODE_3;
    }

    public void setSWK_KNR_CODE_3(String swkKnrCode3) {
        sWK_KNR_CODE_3 = swkKnrCode3;
    }

    public String getSWK_KNR_CODE_4() {
        return sWK_KNR_CODE_4;
    }

    public void setSWK_KNR_CODE_4(String swkKnrCode4) {
        sWK_KNR_CODE_4 = swkKnrCode4;
    }

    public String getSWK_KNR_CODE_5() {
        return sWK_KNR_CODE_5;
    }

    public void setSWK_KNR_CODE_5(String swkKnrCode5) {
        sWK_KNR_CODE_5 = swkKnrCode5;
    }

    public String getSWK_KNR_CODE_6() {
        return sWK_KNR_CODE_6;
    }

    public void setSWK_KNR_CODE_6(String swkKnrCode6) {
        sWK_KNR_CODE_6 = swkKnrCode6;
    }

    public String getSWK_HM_1() {
        return sWK_HM_1;
    }

    public void setSWK_HM_1(String swkHm1) {
        sWK_HM_1 = swkHm1;
    }

    public String getSWK_HM_2() {
        return sWK_HM_2;
    }

    public void setSWK_HM_2(String swkHm2) {
        sWK_HM_2 = swkHm2;
    }

    public String getSWK_HM_3() {
        return sWK_HM_3;
    }

    public void setSWK_HM_3(String swkHm3) {
        sWK_HM_3 = swkHm3;
    }

    public int getSWK_AUTO_KBN() {
        return sWK_AUTO_KBN;
    }

    public void setSWK_AUTO_KBN(int swkAutoKbn) {
        sWK_AUTO_KBN = swkAutoKbn;
    }

    /**
     * Returns "" by default, because the field has an initializer.
     */
    public String getSWK_DATA_KBN() {
        return sWK_DATA_KBN;
    }

    public void setSWK_DATA_KBN(String swkDataKbn) {
        sWK_DATA_KBN = swkDataKbn;
    }

    public int getSWK_UPD_KBN() {
        return sWK_UPD_KBN;
    }

    public void setSWK_UPD_KBN(int swkUpdKbn) {
        sWK_UPD_KBN = swkUpdKbn;
    }

    public int getSWK_KSN_KBN() {
        return sWK_KSN_KBN;
    }

    public void setSWK_KSN_KBN(int swkKsnKbn) {
        sWK_KSN_KBN = swkKsnKbn;
    }

    /**
     * This source code is copied into SWK_DTL whatever the closing conversion division holds.
     */
    public String getSWK_AT_KMK_CODE() {
        return sWK_AT_KMK_CODE;
    }

    public void setSWK_AT_KMK_CODE(String swkAtKmkCode) {
        sWK_AT_KMK_CODE = swkAtKmkCode;
    }

    public String getSWK_AT_HKM_CODE() {
        return sWK_AT_HKM_CODE;
    }

    public void setSWK_AT_HKM_CODE(String swkAtHkmCode) {
        sWK_AT_HKM_CODE = swkAtHkmCode;
    }

    public String getSWK_AT_UKM_CODE() {
        return sWK_AT_UKM_CODE;
    }

    public void setSWK_AT_UKM_CODE(String swkAtUkmCode) {
        sWK_AT_UKM_CODE = swkAtUkmCode;
    }

    public String getSWK_AT_DEP_CODE() {
        return sWK_AT_DEP_CODE;
    }

    public void setSWK_AT_DEP_CODE(String swkAtDepCode) {
        sWK_AT_DEP_CODE = swkAtDepCode;
    }

    /**
     * The program ID is null until set, and toEntity does not fill it in.
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    public void setPRG_ID(String prgId) {
        pRG_ID = prgId;
    }

    /**
     * The second company code, independent of getKAI_CODE.
     */
    public String getSWK_K_KAI_CODE() {
        return sWK_K_KAI_CODE;
    }

    public void setSWK_K_KAI_CODE(String swkKkaiCode) {
        sWK_K_KAI_CODE = swkKkaiCode;
    }

    public String getSWK_CUR_CODE() {
        return sWK_CUR_CODE;
    }

    public void setSWK_CUR_CODE(String swkCurCode) {
        sWK_CUR_CODE = swkCurCode;
    }

    /**
     * The exchange rate, a BigDecimal that is null until set; nothing here applies it to an
     * amount.
     */
    public BigDecimal getSWK_CUR_RATE() {
        return sWK_CUR_RATE;
    }

    public void setSWK_CUR_RATE(BigDecimal swkCurRate) {
        sWK_CUR_RATE = swkCurRate;
    }

    public BigDecimal getSWK_IN_KIN() {
        return sWK_IN_KIN;
    }

    public void setSWK_IN_KIN(BigDecimal swkInKin) {
        sWK_IN_KIN = swkInKin;
    }

    public int getSWK_TUKE_KBN() {
        return sWK_TUKE_KBN;
    }

    public void setSWK_TUKE_KBN(int swkTukeKbn) {
        sWK_TUKE_KBN = swkTukeKbn;
    }

    public BigDecimal getSWK_IN_ZEI_KIN() {
        return sWK_IN_ZEI_KIN;
    }

    public void setSWK_IN_ZEI_KIN(BigDecimal swkInZeiKin) {
        sWK_IN_ZEI_KIN = swkInZeiKin;
    }

    public int getSWK_KESI_KBN() {
        return sWK_KESI_KBN;
    }

    public void setSWK_KESI_KBN(int swkKesiKbn) {
        sWK_KESI_KBN = swkKesiKbn;
    }

    /**
     * The clearing date, null until set, with the Date reference kept as given.
     */
    public Date getSWK_KESI_DATE() {
        return sWK_KESI_DATE;
    }

    public void setSWK_KESI_DATE(Date swkKesiDate) {
        sWK_KESI_DATE = swkKesiDate;
    }

    public String getSWK_KESI_DEN_NO() {
        return sWK_KESI_DEN_NO;
    }

    public void setSWK_KESI_DEN_NO(String swkKesiDenNo) {
        sWK_KESI_DEN_NO = swkKesiDenNo;
    }

    public Date getSWK_SOUSAI_DATE() {
        return sWK_SOUSAI_DATE;
    }

    public void setSWK_SOUSAI_DATE(Date swkSousaiDate) {
        sWK_SOUSAI_DATE = swkSousaiDate;
    }

    public String getSWK_SOUSAI_DEN_NO() {
        return sWK_SOUSAI_DEN_NO;
    }

    public void setSWK_SOUSAI_DEN_NO(String swkSousaiDenNo) {
        sWK_SOUSAI_DEN_NO = swkSousaiDenNo;
    }

    public Date getHAS_DATE() {
        return hAS_DATE;
    }

    public void setHAS_DATE(Date hasDate) {
        hAS_DATE = hasDate;
    }

    /**
     * The slip type code starts as "".
     */
    public String getDEN_SYU_CODE() {
        return dEN_SYU_CODE;
    }

    public void setDEN_SYU_CODE(String denSyuCode) {
        dEN_SYU_CODE = denSyuCode;
    }

    /**
     * The account-level AP flag that toEntity copies into KMK_MST.
     */
    public int getAP_FLG_1() {
        return aP_FLG_1;
    }

    public void setAP_FLG_1(int apFlg1) {
        aP_FLG_1 = apFlg1;
    }

    public int getAP_FLG_2() {
        return aP_FLG_2;
    }

    public void setAP_FLG_2(int apFlg2) {
        aP_FLG_2 = apFlg2;
    }

    public int getAR_FLG_1() {
        return aR_FLG_1;
    }

    public void setAR_FLG_1(int arFlg1) {
        aR_FLG_1 = arFlg1;
    }

    public int getAR_FLG_2() {
        return aR_FLG_2;
    }

    public void setAR_FLG_2(int arFlg2) {
        aR_FLG_2 = arFlg2;
    }

    /**
     * The department area, a BigDecimal that is null until set, independent of the MEN ints.
     */
    public BigDecimal getAREA() {
        return aREA;
    }

    public void setAREA(BigDecimal area) {
        aREA = area;
    }

    public int getCUR_CONV_KBN() {
        return cUR_CONV_KBN;
    }

    public void setCUR_CONV_KBN(int curConvKbn) {
        cUR_CONV_KBN = curConvKbn;
    }

    /**
     * The currency master's code, separate from the line's getSWK_CUR_CODE.
     */
    public String getCUR_CUR_CODE() {
        return cUR_CUR_CODE;
    }

    public void setCUR_CUR_CODE(String curCurCode) {
        cUR_CUR_CODE = curCurCode;
    }

    public String getCUR_CUR_NAME() {
        return cUR_CUR_NAME;
    }

    public void setCUR_CUR_NAME(String curCurName) {
        cUR_CUR_NAME = curCurName;
    }

    public String getCUR_CUR_NAME_K() {
        return cUR_CUR_NAME_K;
    }

    public void setCUR_CUR_NAME_K(String curCurNameK) {
        cUR_CUR_NAME_K = curCurNameK;
    }

    public String getCUR_CUR_NAME_S() {
        return cUR_CUR_NAME_S;
    }

    public void setCUR_CUR_NAME_S(String curCurNameS) {
        cUR_CUR_NAME_S = curCurNameS;
    }

    public int getCUR_DEC_KETA() {
        return cUR_DEC_KETA;
    }

    public void setCUR_DEC_KETA(int curDecKeta) {
        cUR_DEC_KETA = curDecKeta;
    }

    public int getCUR_RATE_POW() {
        return cUR_RATE_POW;
    }

    public void setCUR_RATE_POW(int curRatePow) {
        cUR_RATE_POW = curRatePow;
    }

    /**
     * The account master's debit/credit division, separate from getSWK_DC_KBN.
     */
    public int getDC_KBN() {
        return dC_KBN;
    }

    public void setDC_KBN(int dcKbn) {
        dC_KBN = dcKbn;
    }

    /**
     * The department master's key, separate from the line's getSWK_DEP_CODE.
     */
    public String getDEP_CODE() {
        return dEP_CODE;
    }

    public void setDEP_CODE(String depCode) {
        dEP_CODE = depCode;
    }

    public int getDEP_KBN() {
        return dEP_KBN;
    }

    public void setDEP_KBN(int depKbn) {
        dEP_KBN = depKbn;
    }

    public String getDEP_NAME() {
        return dEP_NAME;
    }

    public void setDEP_NAME(String depName) {
        dEP_NAME = depName;
    }

    public String getDEP_NAME_K() {
        return dEP_NAME_K;
    }

    public void setDEP_NAME_K(String depNameK) {
        dEP_NAME_K = depNameK;
    }

    /**
     * The department short name, which becomes SWK_DTL's department name in toEntity.
     */
    public String getDEP_NAME_S() {
        return dEP_NAME_S;
    }

    public void setDEP_NAME_S(String depNameS) {
        dEP_NAME_S = depNameS;
    }

    public int getEMP_CODE_FLG() {
        return eMP_CODE_FLG;
    }

    public void setEMP_CODE_FLG(int empCodeFlg) {
        eMP_CODE_FLG = empCodeFlg;
    }

    public int getEXC_FLG() {
        return eXC_FLG;
    }

    public void setEXC_FLG(int excFlg) {
        eXC_FLG = excFlg;
    }

    public int getFA_FLG_1() {
        return fA_FLG_1;
    }

    public void setFA_FLG_1(int faFlg1) {
        fA_FLG_1 = faFlg1;
    }

    public int getFA_FLG_2() {
        return fA_FLG_2;
    }

    public void setFA_FLG_2(int faFlg2) {
        fA_FLG_2 = faFlg2;
    }

    public String getFAX() {
        return fAX;
    }

    public void setFAX(String fax) {
        fAX = fax;
    }

    public int getGL_FLG_1() {
        return gL_FLG_1;
    }

    public void setGL_FLG_1(int glFlg1) {
        gL_FLG_1 = glFlg1;
    }

    public int getGL_FLG_2() {
        return gL_FLG_2;
    }

    public void setGL_FLG_2(int glFlg2) {
        gL_FLG_2 = glFlg2;
    }

    public int getGL_FLG_3() {
        return gL_FLG_3;
    }

    public void setGL_FLG_3(int glFlg3) {
        gL_FLG_3 = glFlg3;
    }

    public int getHAS_FLG() {
        return hAS_FLG;
    }

    public void setHAS_FLG(int hasFlg) {
        hAS_FLG = hasFlg;
    }

    public int getHKM_AP_FLG_1() {
        return hKM_AP_FLG_1;
    }

    public void setHKM_AP_FLG_1(int hkmApFlg1) {
        hKM_AP_FLG_1 = hkmApFlg1;
    }

    public int getHKM_AP_FLG_2() {
        return hKM_AP_FLG_2;
    }

    public void setHKM_AP_FLG_2(int hkmApFlg2) {
        hKM_AP_FLG_2 = hkmApFlg2;
    }

    public int getHKM_AR_FLG_1() {
        return hKM_AR_FLG_1;
    }

    public void setHKM_AR_FLG_1(int hkmArFlg1) {
        hKM_AR_FLG_1 = hkmArFlg1;
    }

    public int getHKM_AR_FLG_2() {
        return hKM_AR_FLG_2;
    }

    public void setHKM_AR_FLG_2(int hkmArFlg2) {
        hKM_AR_FLG_2 = hkmArFlg2;
    }

    /**
     * The sub-account master's key, separate from getSWK_HKM_CODE.
     */
    public String getHKM_CODE() {
        return hKM_CODE;
    }

    public void setHKM_CODE(String hkmCode) {
        hKM_CODE = hkmCode;
    }

    public int getHKM_EMP_CODE_FLG() {
        return hKM_EMP_CODE_FLG;
    }

    public void setHKM_EMP_CODE_FLG(int hkmEmpCodeFlg) {
        hKM_EMP_CODE_FLG = hkmEmpCodeFlg;
    }

    public int getHKM_EXC_FLG() {
        return hKM_EXC_FLG;
    }

    public void setHKM_EXC_FLG(int hkmExcFlg) {
        hKM_EXC_FLG = hkmExcFlg;
    }

    public int getHKM_FA_FLG_1() {
        return hKM_FA_FLG_1;
    }

    public void setHKM_FA_FLG_1(int hkmFaFlg1) {
        hKM_FA_FLG_1 = hkmFaFlg1;
    }

    public int getHKM_FA_FLG_2() {
        return hKM_FA_FLG_2;
    }

    public void setHKM_FA_FLG_2(int hkmFaFlg2) {
        hKM_FA_FLG_2 = hkmFaFlg2;
    }

    public int getHKM_GL_FLG_1() {
        return hKM_GL_FLG_1;
    }

    public void setHKM_GL_FLG_1(int hkmGlFlg1) {
        hKM_GL_FLG_1 = hkmGlFlg1;
    }

    public int getHKM_GL_FLG_2() {
        return hKM_GL_FLG_2;
    }

    public void setHKM_GL_FLG_2(int hkmGlFlg2) {
        hKM_GL_FLG_2 = hkmGlFlg2;
    }

    public int getHKM_GL_FLG_3() {
        return hKM_GL_FLG_3;
    }

    public void setHKM_GL_FLG_3(int hkmGlFlg3) {
        hKM_GL_FLG_3 = hkmGlFlg3;
    }

    public int getHKM_HAS_FLG() {
        return hKM_HAS_FLG;
    }

    public void setHKM_HAS_FLG(int hkmHasFlg) {
        hKM_HAS_FLG = hkmHasFlg;
    }

    public int getHKM_HM_FLG_1() {
        return hKM_HM_FLG_1;
    }

    public void setHKM_HM_FLG_1(int hkmHmFlg1) {
        hKM_HM_FLG_1 = hkmHmFlg1;
    }

    public int getHKM_HM_FLG_2() {
        return hKM_HM_FLG_2;
    }

    public void setHKM_HM_FLG_2(int hkmHmFlg2) {
        hKM_HM_FLG_2 = hkmHmFlg2;
    }

    public int getHKM_HM_FLG_3() {
        return hKM_HM_FLG_3;
    }

    public void setHKM_HM_FLG_3(int hkmHmFlg3) {
        hKM_HM_FLG_3 = hkmHmFlg3;
    }

    /**
     * The account's sub-account division, copied into KMK_MST and not into HKM_MST.
     */
    public int getHKM_KBN() {
        return hKM_KBN;
    }

    public void setHKM_KBN(int hkmKbn) {
        hKM_KBN = hkmKbn;
    }

    public int getHKM_KNR_FLG_1() {
        return hKM_KNR_FLG_1;
    }

    public void setHKM_KNR_FLG_1(int hkmKnrFlg1) {
        hKM_KNR_FLG_1 = hkmKnrFlg1;
    }

    public int getHKM_KNR_FLG_2() {
        return hKM_KNR_FLG_2;
    }

    public void setHKM_KNR_FLG_2(int hkmKnrFlg2) {
        hKM_KNR_FLG_2 = hkmKnrFlg2;
    }

    public int getHKM_KNR_FLG_3() {
        return hKM_KNR_FLG_3;
    }

    public void setHKM_KNR_FLG_3(int hkmKnrFlg3) {
        hKM_KNR_FLG_3 = hkmKnrFlg3;
    }

    public int getHKM_KNR_FLG_4() {
        return hKM_KNR_FLG_4;
    }

    public void setHKM_KNR_FLG_4(int hkmKnrFlg4) {
        hKM_KNR_FLG_4 = hkmKnrFlg4;
    }

    public int getHKM_KNR_FLG_5() {
        return hKM_KNR_FLG_5;
    }

    public void setHKM_KNR_FLG_5(int hkmKnrFlg5) {
        hKM_KNR_FLG_5 = hkmKnrFlg5;
    }

    public int getHKM_KNR_FLG_6() {
        return hKM_KNR_FLG_6;
    }

    public void setHKM_KNR_FLG_6(int hkmKnrFlg6) {
        hKM_KNR_FLG_6 = hkmKnrFlg6;
    }

    public int getHKM_MCR_FLG() {
        return hKM_MCR_FLG;
    }

    public void setHKM_MCR_FLG(int hkmMcrFlg) {
        hKM_MCR_FLG = hkmMcrFlg;
    }

    public String getHKM_NAME() {
        return hKM_NAME;
    }

    public void setHKM_NAME(String hkmName) {
        hKM_NAME = hkmName;
    }

    public String getHKM_NAME_K() {
        return hKM_NAME_K;
    }

    public void setHKM_NAME_K(String hkmNameK) {
        hKM_NAME_K = hkmNameK;
    }

    /**
     * The sub-account short name, which toEntity uses for SWK_DTL's sub-account name.
     */
    public String getHKM_NAME_S() {
        return hKM_NAME_S;
    }

    public void setHKM_NAME_S(String hkmNameS) {
        hKM_NAME_S = hkmNameS;
    }

    public int getHKM_SIR_ZEI_FLG() {
        return hKM_SIR_ZEI_FLG;
    }

    public void setHKM_SIR_ZEI_FLG(int hkmSirZeiFlg) {
        hKM_SIR_ZEI_FLG = hkmSirZeiFlg;
    }

    public int getHKM_TRI_CODE_FLG() {
        return hKM_TRI_CODE_FLG;
    }

    public void setHKM_TRI_CODE_FLG(int hkmTriCodeFlg) {
        hKM_TRI_CODE_FLG = hkmTriCodeFlg;
    }

    public int getHKM_URI_ZEI_FLG() {
        return hKM_URI_ZEI_FLG;
    }

    public void setHKM_URI_ZEI_FLG(int hkmUriZeiFlg) {
        hKM_URI_ZEI_FLG = hkmUriZeiFlg;
    }

    public String getHKM_ZEI_CODE() {
        return hKM_ZEI_CODE;
    }

    public void setHKM_ZEI_CODE(String hkmZeiCode) {
        hKM_ZEI_CODE = hkmZeiCode;
    }

    public int getHM_FLG_1() {
        return hM_FLG_1;
    }

    public void setHM_FLG_1(int hmFlg1) {
        hM_FLG_1 = hmFlg1;
    }

    public int getHM_FLG_2() {
        return hM_FLG_2;
    }

    public void setHM_FLG_2(int hmFlg2) {
        hM_FLG_2 = hmFlg2;
    }

    public int getHM_FLG_3() {
        return hM_FLG_3;
    }

    public void setHM_FLG_3(int hmFlg3) {
        hM_FLG_3 = hmFlg3;
    }

    /**
     * The company telephone number that toEntity passes to ENV_MST as TEL.
     */
    public String getJEL() {
        return jEL;
    }

    public void setJEL(String jel) {
        jEL = jel;
    }

    public String getJYU_1() {
        return jYU_1;
    }

    public void setJYU_1(String jyu1) {
        jYU_1 = jyu1;
    }

    public String getJYU_2() {
        return jYU_2;
    }

    public void setJYU_2(String jyu2) {
        jYU_2 = jyu2;
    }

    public String getJYU_KANA() {
        return jYU_KANA;
    }

    public void setJYU_KANA(String jyuKana) {
        jYU_KANA = jyuKana;
    }

    public String getKAI_NAME() {
        return kAI_NAME;
    }

    public void setKAI_NAME(String kaiName) {
        kAI_NAME = kaiName;
    }

    /**
     * The short company name, used for ENV_MST and also as SWK_DTL's SWK_K_KAI_NAME.
     */
    public String getKAI_NAME_S() {
        return kAI_NAME_S;
    }

    public void setKAI_NAME_S(String kaiNameS) {
        kAI_NAME_S = kaiNameS;
    }

    /**
     * Reads the field spelled KESI_KBN, an int that is 0 when unset.
     */
    public int getKESI_KBN() {
        return KESI_KBN;
    }

    /**
     * The parameter shares the field's name, so the this-qualifier is what makes the assignment
     * reach the field.
     */
    public void setKESI_KBN(int KESI_KBN) {
        this.KESI_KBN = KESI_KBN;
    }

    public String getKMK_CNT_AP() {
        return kMK_CNT_AP;
    }

    public void setKMK_CNT_AP(String kmkCntAp) {
        kMK_CNT_AP = kmkCntAp;
    }

    public String getKMK_CNT_AR() {
        return kMK_CNT_AR;
    }

    public void setKMK_CNT_AR(String kmkCntAr) {
        kMK_CNT_AR = kmkCntAr;
    }

    public String getKMK_CNT_BG() {
        return kMK_CNT_BG;
    }

    public void setKMK_CNT_BG(String kmkCntBg) {
        kMK_CNT_BG = kmkCntBg;
    }

    public String getKMK_CNT_GL() {
        return kMK_CNT_GL;
    }

    public void setKMK_CNT_GL(String kmkCntGl) {
        kMK_CNT_GL = kmkCntGl;
    }

    public String getKMK_CNT_SOUSAI() {
        return kMK_CNT_SOUSAI;
    }

    public void setKMK_CNT_SOUSAI(String kmkCntSousai) {
        kMK_CNT_SOUSAI = kmkCntSousai;
    }

    /**
     * The account master's key, which defaults to null, unlike the line's "" default for
     * getSWK_KMK_CODE.
     */
    public String getKMK_CODE() {
        return kMK_CODE;
    }

    public void setKMK_CODE(String kmkCode) {
        kMK_CODE = kmkCode;
    }

    public String getKMK_NAME() {
        return kMK_NAME;
    }

    public void setKMK_NAME(String kmkName) {
        kMK_NAME = kmkName;
    }

    public String getKMK_NAME_K() {
        return kMK_NAME_K;
    }

    public void setKMK_NAME_K(String kmkNameK) {
        kMK_NAME_K = kmkNameK;
    }

    /**
     * The account short name, which toEntity uses for SWK_DTL's account name.
     */
    public String getKMK_NAME_S() {
        return kMK_NAME_S;
    }

    public void setKMK_NAME_S(String kmkNameS) {
        kMK_NAME_S = kmkNameS;
    }

    public String getKMK_SHU() {
        return kMK_SHU;
    }

    public void setKMK_SHU(String kmkShu) {
        kMK_SHU = kmkShu;
    }

    public int getKNR_FLG_1() {
        return kNR_FLG_1;
    }

    public void setKNR_FLG_1(int knrFlg1) {
        kNR_FLG_1 = knrFlg1;
    }

    public int getKNR_FLG_2() {
        return kNR_FLG_2;
    }

    public void setKNR_FLG_2(int knrFlg2) {
        kNR_FLG_2 = knrFlg2;
    }

    public int getKNR_FLG_3() {
        return kNR_FLG_3;
    }

    public void setKNR_FLG_3(int knrFlg3) {
        kNR_FLG_3 = knrFlg3;
    }

    public int getKNR_FLG_4() {
        return kNR_FLG_4;
    }

    public void setKNR_FLG_4(int knrFlg4) {
        kNR_FLG_4 = knrFlg4;
    }

    public int getKNR_FLG_5() {
        return kNR_FLG_5;
    }

    public void setKNR_FLG_5(int knrFlg5) {
        kNR_FLG_5 = knrFlg5;
    }

    public int getKNR_FLG_6() {
        return kNR_FLG_6;
    }

    public void setKNR_FLG_6(int knrFlg6) {
        kNR_FLG_6 = knrFlg6;
    }

    public String getKOTEI_DEP_CODE() {
        return kOTEI_DEP_CODE;
    }

    public void setKOTEI_DEP_CODE(String koteiDepCode) {
        kOTEI_DEP_CODE = koteiDepCode;
    }

    public int getMCR_FLG() {
        return mCR_FLG;
    }

    public void setMCR_FLG(int mcrFlg) {
        mCR_FLG = mcrFlg;
    }

    public int getMEN_1() {
        return mEN_1;
    }

    public void setMEN_1(int men1) {
        mEN_1 = men1;
    }

    public int getMEN_2() {
        return mEN_2;
    }

    public void setMEN_2(int men2) {
        mEN_2 = men2;
    }

    public int getSIR_ZEI_FLG() {
        return sIR_ZEI_FLG;
    }

    public void setSIR_ZEI_FLG(int sirZeiFlg) {
        sIR_ZEI_FLG = sirZeiFlg;
    }

    public String getSKN_CODE_CR() {
        return sKN_CODE_CR;
    }

    public void setSKN_CODE_CR(String sknCodeCr) {
        sKN_CODE_CR = sknCodeCr;
    }

    public String getSKN_CODE_DR() {
        return sKN_CODE_DR;
    }

    public void setSKN_CODE_DR(String sknCodeDr) {
        sKN_CODE_DR = sknCodeDr;
    }

    public int getSUM_KBN() {
        return sUM_KBN;
    }

    public void setSUM_KBN(int sumKbn) {
        sUM_KBN = sumKbn;
    }

    public int getTRI_CODE_FLG() {
        return tRI_CODE_FLG;
    }

    public void setTRI_CODE_FLG(int triCodeFlg) {
        tRI_CODE_FLG = triCodeFlg;
    }

    public int getUKM_AP_FLG_1() {
        return uKM_AP_FLG_1;
    }

    public void setUKM_AP_FLG_1(int ukmApFlg1) {
        uKM_AP_FLG_1 = ukmApFlg1;
    }

    public int getUKM_AP_FLG_2() {
        return uKM_AP_FLG_2;
    }

    public void setUKM_AP_FLG_2(int ukmApFlg2) {
        uKM_AP_FLG_2 = ukmApFlg2;
    }

    public int getUKM_AR_FLG_1() {
        return uKM_AR_FLG_1;
    }

    public void setUKM_AR_FLG_1(int ukmArFlg1) {
        uKM_AR_FLG_1 = ukmArFlg1;
    }

    public int getUKM_AR_FLG_2() {
        return uKM_AR_FLG_2;
    }

    public void setUKM_AR_FLG_2(int ukmArFlg2) {
        uKM_AR_FLG_2 = ukmArFlg2;
    }

    public String getUKM_CODE() {
        return uKM_CODE;
    }

    public void setUKM_CODE(String ukmCode) {
        uKM_CODE = ukmCode;
    }

    public int getUKM_EMP_CODE_FLG() {
        return uKM_EMP_CODE_FLG;
    }

    public void setUKM_EMP_CODE_FLG(int ukmEmpCodeFlg) {
        uKM_EMP_CODE_FLG = ukmEmpCodeFlg;
    }

    public int getUKM_EXC_FLG() {
        return uKM_EXC_FLG;
    }

    public void setUKM_EXC_FLG(int ukmExcFlg) {
        uKM_EXC_FLG = ukmExcFlg;
    }

    public int getUKM_FA_FLG_1() {
        return uKM_FA_FLG_1;
    }

    public void setUKM_FA_FLG_1(int ukmFaFlg1) {
        uKM_FA_FLG_1 = ukmFaFlg1;
    }

    public int getUKM_FA_FLG_2() {
        return uKM_FA_FLG_2;
    }

    public void setUKM_FA_FLG_2(int ukmFaFlg2) {
        uKM_FA_FLG_2 = ukmFaFlg2;
    }

    public int getUKM_GL_FLG_1() {
        return uKM_GL_FLG_1;
    }

    public void setUKM_GL_FLG_1(int ukmGlFlg1) {
        uKM_GL_FLG_1 = ukmGlFlg1;
    }

    public int getUKM_GL_FLG_2() {
        return uKM_GL_FLG_2;
    }

    public void setUKM_GL_FLG_2(int ukmGlFlg2) {
        uKM_GL_FLG_2 = ukmGlFlg2;
    }

    public int getUKM_GL_FLG_3() {
        return uKM_GL_FLG_3;
    }

    public void setUKM_GL_FLG_3(int ukmGlFlg3) {
        uKM_GL_FLG_3 = ukmGlFlg3;
    }

    public int getUKM_HAS_FLG() {
        return uKM_HAS_FLG;
    }

    public void setUKM_HAS_FLG(int ukmHasFlg) {
        uKM_HAS_FLG = ukmHasFlg;
    }

    public int getUKM_HM_FLG_1() {
        return uKM_HM_FLG_1;
    }

    public void setUKM_HM_FLG_1(int ukmHmFlg1) {
        uKM_HM_FLG_1 = ukmHmFlg1;
    }

    public int getUKM_HM_FLG_2() {
        return uKM_HM_FLG_2;
    }

    public void setUKM_HM_FLG_2(int ukmHmFlg2) {
        uKM_HM_FLG_2 = ukmHmFlg2;
    }

    public int getUKM_HM_FLG_3() {
        return uKM_HM_FLG_3;
    }

    public void setUKM_HM_FLG_3(int ukmHmFlg3) {
        uKM_HM_FLG_3 = ukmHmFlg3;
    }

    /**
     * The breakdown division, which toEntity writes to HKM_MST and not to UKM_MST.
     */
    public int getUKM_KBN() {
        return uKM_KBN;
    }

    public void setUKM_KBN(int ukmKbn) {
        uKM_KBN = ukmKbn;
    }

    public int getUKM_KNR_FLG_1() {
        return uKM_KNR_FLG_1;
    }

    public void setUKM_KNR_FLG_1(int ukmKnrFlg1) {
        uKM_KNR_FLG_1 = ukmKnrFlg1;
    }

    public int getUKM_KNR_FLG_2() {
        return uKM_KNR_FLG_2;
    }

    public void setUKM_KNR_FLG_2(int ukmKnrFlg2) {
        uKM_KNR_FLG_2 = ukmKnrFlg2;
    }

    public int getUKM_KNR_FLG_3() {
        return uKM_KNR_FLG_3;
    }

    public void setUKM_KNR_FLG_3(int ukmKnrFlg3) {
        uKM_KNR_FLG_3 = ukmKnrFlg3;
    }

    public int getUKM_KNR_FLG_4() {
        return uKM_KNR_FLG_4;
    }

    public void setUKM_KNR_FLG_4(int ukmKnrFlg4) {
        uKM_KNR_FLG_4 = ukmKnrFlg4;
    }

    public int getUKM_KNR_FLG_5() {
        return uKM_KNR_FLG_5;
    }

    public void setUKM_KNR_FLG_5(int ukmKnrFlg5) {
        uKM_KNR_FLG_5 = ukmKnrFlg5;
    }

    public int getUKM_KNR_FLG_6() {
        return uKM_KNR_FLG_6;
    }

    public void setUKM_KNR_FLG_6(int ukmKnrFlg6) {
        uKM_KNR_FLG_6 = ukmKnrFlg6;
    }

    public int getUKM_MCR_FLG() {
        return uKM_MCR_FLG;
    }

    public void setUKM_MCR_FLG(int ukmMcrFlg) {
        uKM_MCR_FLG = ukmMcrFlg;
    }

    public String getUKM_NAME_K() {
        return uKM_NAME_K;
    }

    public void setUKM_NAME_K(String ukmNameK) {
        uKM_NAME_K = ukmNameK;
    }

    /**
     * The breakdown short name, which toEntity uses for SWK_DTL's breakdown name.
     */
    public String getUKM_NAME_S() {
        return uKM_NAME_S;
    }

    public void setUKM_NAME_S(String ukmNameS) {
        uKM_NAME_S = ukmNameS;
    }

    public int getUKM_SIR_ZEI_FLG() {
        return uKM_SIR_ZEI_FLG;
    }

    public void setUKM_SIR_ZEI_FLG(int ukmSirZeiFlg) {
        uKM_SIR_ZEI_FLG = ukmSirZeiFlg;
    }

    public int getUKM_TRI_CODE_FLG() {
        return uKM_TRI_CODE_FLG;
    }

    public void setUKM_TRI_CODE_FLG(int ukmTriCodeFlg) {
        uKM_TRI_CODE_FLG = ukmTriCodeFlg;
    }

    public int getUKM_URI_ZEI_FLG() {
        return uKM_URI_ZEI_FLG;
    }

    public void setUKM_URI_ZEI_FLG(int ukmUriZeiFlg) {
        uKM_URI_ZEI_FLG = ukmUriZeiFlg;
    }

    public String getUKM_ZEI_CODE() {
        return uKM_ZEI_CODE;
    }

    public void setUKM_ZEI_CODE(String ukmZeiCode) {
        uKM_ZEI_CODE = ukmZeiCode;
    }

    public int getURI_ZEI_FLG() {
        return uRI_ZEI_FLG;
    }

    public void setURI_ZEI_FLG(int uriZeiFlg) {
        uRI_ZEI_FLG = uriZeiFlg;
    }

    public String getUKM_NAME() {
        return uKM_NAME;
    }

    public void setUKM_NAME(String uukmName) {
        uKM_NAME = uukmName;
    }

    /**
     * The account's default tax code for KMK_MST, separate from the line's getSWK_ZEI_CODE and the
     * tax master's getZEI_ZEI_CODE.
     */
    public String getZEI_CODE() {
        return zEI_CODE;
    }

    public void setZEI_CODE(String zeiCode) {
        zEI_CODE = zeiCode;
    }

    public String getZIP() {
        return zIP;
    }

    public void setZIP(String zip) {
        zIP = zip;
    }

    public String getIRAI_NAME() {
        return iRAI_NAME;
    }

    public void setIRAI_NAME(String iraiName) {
        iRAI_NAME = iraiName;
    }

    public String getJIG_NAME() {
        return jIG_NAME;
    }

    public void setJIG_NAME(String jigName) {
        jIG_NAME = jigName;
    }

    /**
     * The management-1 master key, separate from the line's getSWK_KNR_CODE_1.
     */
    public String getKNR_CODE_1() {
        return kNR_CODE_1;
    }

    public void setKNR_CODE_1(String knrCode1) {
        kNR_CODE_1 = knrCode1;
    }

    public String getKNR_CODE_2() {
        return kNR_CODE_2;
    }

    public void setKNR_CODE_2(String knrCode2) {
        kNR_CODE_2 = knrCode2;
    }

    public String getKNR_CODE_3() {
        return kNR_CODE_3;
    }

    public void setKNR_CODE_3(String knrCode3) {
        kNR_CODE_3 = knrCode3;
    }

    public String getKNR_CODE_4() {
        return kNR_CODE_4;
    }

    public void setKNR_CODE_4(String knrCode4) {
        kNR_CODE_4 = knrCode4;
    }

    public String getKNR_CODE_5() {
        return kNR_CODE_5;
    }

    public void setKNR_CODE_5(String knrCode5) {
        kNR_CODE_5 = knrCode5;
    }

    public String getKNR_CODE_6() {
        return kNR_CODE_6;
    }

    public void setKNR_CODE_6(String knrCode6) {
        kNR_CODE_6 = knrCode6;
    }

    public String getKNR_NAME_1() {
        return kNR_NAME_1;
    }

    public void setKNR_NAME_1(String knrName1) {
        kNR_NAME_1 = knrName1;
    }

    public String getKNR_NAME_2() {
        return kNR_NAME_2;
    }

    public void setKNR_NAME_2(String knrName2) {
        kNR_NAME_2 = knrName2;
    }

    public String getKNR_NAME_3() {
        return kNR_NAME_3;
    }

    public void setKNR_NAME_3(String knrName3) {
        kNR_NAME_3 = knrName3;
    }

    public String getKNR_NAME_4() {
        return kNR_NAME_4;
    }

    public void setKNR_NAME_4(String knrName4) {
        kNR_NAME_4 = knrName4;
    }

    public String getKNR_NAME_5() {
        return kNR_NAME_5;
    }

    public void setKNR_NAME_5(String knrName5) {
        kNR_NAME_5 = knrName5;
    }

    public String getKNR_NAME_6() {
        return kNR_NAME_6;
    }

    public void setKNR_NAME_6(String knrName6) {
        kNR_NAME_6 = knrName6;
    }

    public String getKNR_NAME_K_1() {
        return kNR_NAME_K_1;
    }

    public void setKNR_NAME_K_1(String knrNameK1) {
        kNR_NAME_K_1 = knrNameK1;
    }

    public String getKNR_NAME_K_2() {
        return kNR_NAME_K_2;
    }

    public void setKNR_NAME_K_2(String knrNameK2) {
        kNR_NAME_K_2 = knrNameK2;
    }

    public String getKNR_NAME_K_3() {
        return kNR_NAME_K_3;
    }

    public void setKNR_NAME_K_3(String knrNameK3) {
        kNR_NAME_K_3 = knrNameK3;
    }

    public String getKNR_NAME_K_4() {
        return kNR_NAME_K_4;
    }

    public void setKNR_NAME_K_4(String knrNameK4) {
        kNR_NAME_K_4 = knrNameK4;
    }

    public String getKNR_NAME_K_5() {
        return kNR_NAME_K_5;
    }

    public void setKNR_NAME_K_5(String knrNameK5) {
        kNR_NAME_K_5 = knrNameK5;
    }

    public String getKNR_NAME_K_6() {
        return kNR_NAME_K_6;
    }

    public void setKNR_NAME_K_6(String knrNameK6) {
        kNR_NAME_K_6 = knrNameK6;
    }

    /**
     * Short management names 1 to 6 feed both SWK_DTL's management names and the matching
     * management entity.
     */
    public String getKNR_NAME_S_1() {
        return kNR_NAME_S_1;
    }

    public void setKNR_NAME_S_1(String knrNameS1) {
        kNR_NAME_S_1 = knrNameS1;
    }

    public String getKNR_NAME_S_2() {
        return kNR_NAME_S_2;
    }

    public void setKNR_NAME_S_2(String knrNameS2) {
        kNR_NAME_S_2 = knrNameS2;
    }

    public String getKNR_NAME_S_3() {
        return kNR_NAME_S_3;
    }

    public void setKNR_NAME_S_3(String knrNameS3) {
        kNR_NAME_S_3 = knrNameS3;
    }

    public String getKNR_NAME_S_4() {
        return kNR_NAME_S_4;
    }

    public void setKNR_NAME_S_4(String knrNameS4) {
        kNR_NAME_S_4 = knrNameS4;
    }

    public String getKNR_NAME_S_5() {
        return kNR_NAME_S_5;
    }

    public void setKNR_NAME_S_5(String knrNameS5) {
        kNR_NAME_S_5 = knrNameS5;
    }

    public String getKNR_NAME_S_6() {
        return kNR_NAME_S_6;
    }

    public void setKNR_NAME_S_6(String knrNameS6) {
        kNR_NAME_S_6 = knrNameS6;
    }

    /**
     * The collection day is held as a String, so no date parsing takes place here.
     */
    public String getNJ_C_DATE() {
        return nJ_C_DATE;
    }

    public void setNJ_C_DATE(String njCDate) {
        nJ_C_DATE = njCDate;
    }

    public String getNJ_P_DATE() {
        return nJ_P_DATE;
    }

    public void setNJ_P_DATE(String njPDate) {
        nJ_P_DATE = njPDate;
    }

    public String getNJ_R_MON() {
        return nJ_R_MON;
    }

    public void setNJ_R_MON(String njRMon) {
        nJ_R_MON = njRMon;
    }

    public String getNKN_CBK_CODE() {
        return nKN_CBK_CODE;
    }

    public void setNKN_CBK_CODE(String nknCbkCode) {
        nKN_CBK_CODE = nknCbkCode;
    }

    public int getNYU_TESU_KBN() {
        return nYU_TESU_KBN;
    }

    public void setNYU_TESU_KBN(int nyuTesuKbn) {
        nYU_TESU_KBN = nyuTesuKbn;
    }

    public int getSIIRE_KBN() {
        return sIIRE_KBN;
    }

    public void setSIIRE_KBN(int siireKbn) {
        sIIRE_KBN = siireKbn;
    }

    public String getSPOT_DEN_NO() {
        return sPOT_DEN_NO;
    }

    public void setSPOT_DEN_NO(String spotDenNo) {
        sPOT_DEN_NO = spotDenNo;
    }

    public String getSUM_CODE() {
        return sUM_CODE;
    }

    public void setSUM_CODE(String sumCode) {
        sUM_CODE = sumCode;
    }

    public int getTOKUI_KBN() {
        return tOKUI_KBN;
    }

    public void setTOKUI_KBN(int tokuiKbn) {
        tOKUI_KBN = tokuiKbn;
    }

    /**
     * The customer master's key, separate from the line's getSWK_TRI_CODE.
     */
    public String getTRI_CODE() {
        return tRI_CODE;
    }

    public void setTRI_CODE(String triCode) {
        tRI_CODE = triCode;
    }

    public String getTRI_FAX() {
        return tRI_FAX;
    }

    public void setTRI_FAX(String triFax) {
        tRI_FAX = triFax;
    }

    public String getTRI_JYU_1() {
        return tRI_JYU_1;
    }

    public void setTRI_JYU_1(String triJyu1) {
        tRI_JYU_1 = triJyu1;
    }

    public String getTRI_JYU_2() {
        return tRI_JYU_2;
    }

    public void setTRI_JYU_2(String triJyu2) {
        tRI_JYU_2 = triJyu2;
    }

    public String getTRI_JYU_KANA() {
        return tRI_JYU_KANA;
    }

    public void setTRI_JYU_KANA(String triJyuKana) {
        tRI_JYU_KANA = triJyuKana;
    }

    public String getTRI_KBN() {
        return tRI_KBN;
    }

    public void setTRI_KBN(String triKbn) {
        tRI_KBN = triKbn;
    }

    public String getTRI_NAME() {
        return tRI_NAME;
    }

    public void setTRI_NAME(String triName) {
        tRI_NAME = triName;
    }

    public String getTRI_NAME_K() {
        return tRI_NAME_K;
    }

    public void setTRI_NAME_K(String triNameK) {
        tRI_NAME_K = triNameK;
    }

    /**
     * The customer short name, which toEntity uses for SWK_DTL's customer name.
     */
    public String getTRI_NAME_S() {
        return tRI_NAME_S;
    }

    public void setTRI_NAME_S(String triNameS) {
        tRI_NAME_S = triNameS;
    }

    public String getTRI_TEL() {
        return tRI_TEL;
    }

    public void setTRI_TEL(String triTel) {
        tRI_TEL = triTel;
    }

    public String getTRI_ZIP() {
        return tRI_ZIP;
    }

    public void setTRI_ZIP(String triZip) {
        tRI_ZIP = triZip;
    }

    public String getZEI_SZEI_KEI_KBN() {
        return zEI_SZEI_KEI_KBN;
    }

    public void setZEI_SZEI_KEI_KBN(String zeiSzeiKeiKbn) {
        zEI_SZEI_KEI_KBN = zeiSzeiKeiKbn;
    }

    public int getZEI_US_KBN() {
        return zEI_US_KBN;
    }

    public void setZEI_US_KBN(int zeiUsKbn) {
        zEI_US_KBN = zeiUsKbn;
    }

    /**
     * The tax master's key, copied into SZEI_MST.
     */
    public String getZEI_ZEI_CODE() {
        return zEI_ZEI_CODE;
    }

    public void setZEI_ZEI_CODE(String zeiZeiCode) {
        zEI_ZEI_CODE = zeiZeiCode;
    }

    public String getZEI_ZEI_NAME() {
        return zEI_ZEI_NAME;
    }

    public void setZEI_ZEI_NAME(String zeiZeiName) {
        zEI_ZEI_NAME = zeiZeiName;
    }

    public String getZEI_ZEI_NAME_K() {
        return zEI_ZEI_NAME_K;
    }

    public void setZEI_ZEI_NAME_K(String zeiZeiNameK) {
        zEI_ZEI_NAME_K = zeiZeiNameK;
    }

    public String getZEI_ZEI_NAME_S() {
        return zEI_ZEI_NAME_S;
    }

    /**
     * The tax short name, which toEntity uses for SWK_DTL's tax name.
     */
    public void setZEI_ZEI_NAME_S(String zeiZeiNameS) {
        zEI_ZEI_NAME_S = zeiZeiNameS;
    }

    /**
     * The master tax rate is a float, so 0.0f is returned when it was never set.
     */
    public float getZEI_ZEI_RATE() {
        return zEI_ZEI_RATE;
    }

    public void setZEI_ZEI_RATE(float zeiZeiRate) {
        zEI_ZEI_RATE = zeiZeiRate;
    }

    /**
     * @return aP_DEN_DATE
     */
    public Date getAP_DEN_DATE() {
        // The AP slip date, null until set, copied into SWK_DTL as AP_DEN_DATE.
        return aP_DEN_DATE;
    }

    /**
     * @param ap_den_date セットする ap_den_date
     */
    public void setAP_DEN_DATE(Date ap_den_date) {
        aP_DEN_DATE = ap_den_date;
    }

    /**
     * @return aP_DEN_NO
     */
    public String getAP_DEN_NO() {
        return aP_DEN_NO;
    }

    /**
     * @param ap_den_no セットする ap_den_no
     */
    public void setAP_DEN_NO(String ap_den_no) {
        aP_DEN_NO = ap_den_no;
    }

    /**
     * @return aP_GYO_NO
     */
    public int getAP_GYO_NO() {
        // The AP line number is an int, so 0 is returned when it was never set.
        return aP_GYO_NO;
    }

    /**
     * @param ap_gyo_no セットする ap_gyo_no
     */
    public void setAP_GYO_NO(int ap_gyo_no) {
        aP_GYO_NO = ap_gyo_no;
    }

    /**
     * @return aR_DEN_DATE
     */
    public Date getAR_DEN_DATE() {
        // The AR slip date, null until set, copied into SWK_DTL as AR_DEN_DATE.
        return aR_DEN_DATE;
    }

    /**
     * @param ar_den_date セットする ar_den_date
     */
    public void setAR_DEN_DATE(Date ar_den_date) {
        aR_DEN_DATE = ar_den_date;
    }

    /**
     * @return aR_DEN_NO
     */
    public String getAR_DEN_NO() {
        return aR_DEN_NO;
    }

    /**
     * @param ar_den_no セットする ar_den_no
     */
    public void setAR_DEN_NO(String ar_den_no) {
        aR_DEN_NO = ar_den_no;
    }

    /**
     * @return aR_GYO_NO
     */
    public int getAR_GYO_NO() {
        return aR_GYO_NO;
    }

    /**
     * @param ar_gyo_no セットする ar_gyo_no
     */
    public void setAR_GYO_NO(int ar_gyo_no) {
        aR_GYO_NO = ar_gyo_no;
    }

    /**
     * @return aR_DATE
     */
    public Date getAR_DATE() {
        // The AR payment date, kept apart from the AR slip date.
        return aR_DATE;
    }

    /**
     * @param ar_date セットする ar_date
     */
    public void setAR_DATE(Date ar_date) {
        aR_DATE = ar_date;
    }

    /**
     * @return aR_SEI_NO
     */
    public String getAR_SEI_NO() {
        // The AR invoice number, separate from the line's getSWK_SEI_NO.
        return aR_SEI_NO;
    }

    /**
     * @param ar_sei_no セットする ar_sei_no
     */
    public void setAR_SEI_NO(String ar_sei_no) {
        aR_SEI_NO = ar_sei_no;
    }

    /**
     * @return sWK_APAR_KBN
     */
    public String getSWK_APAR_KBN() {
        // The AP/AR division is a String, null until set.
        return sWK_APAR_KBN;
    }

    /**
     * @param swk_apar_kbn セットする swk_apar_kbn
     */
    public void setSWK_APAR_KBN(String swk_apar_kbn) {
        sWK_APAR_KBN = swk_apar_kbn;
    }

}
