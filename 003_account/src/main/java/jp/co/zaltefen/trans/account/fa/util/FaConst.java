/*
 * Holds the fixed-asset module's shared constants: maximum lengths for code and name fields,
 * integer codes for division values such as asset part, use type, depreciable asset kind,
 * depreciation method, trade type and change reason, and Japanese label strings for several of
 * them. Five static lookup methods turn a code into its label with a chain of equality tests, and
 * each returns null when no branch matches. Codes from different groups reuse the same small
 * integers, so a lookup cannot tell which group an int came from, and the caller must pick the
 * method that matches the field.
 */
package jp.co.zaltefen.trans.account.fa.util;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 固定資産 定数Class
 */
public class FaConst extends TransferBase {

    /** シリアルバージョンID */
    private static final long serialVersionUID = -6468580450779931627L;

    /** 資産種類コード長 */
    public static final int CONS_CODE_LENGTH = 10;

    /** 資産種類名長 */
    public static final int CONS_NAME_LENGTH = 40;

    /** 資産種類略名長 */
    public static final int CONS_NAMES_LENGTH = 20;

    /** 資産種類カナ長 */
    public static final int CONS_NAMEK_LENGTH = 40;

    /** 償却区分コード長 */
    public static final int DET_CODE_LENGTH = 10;

    /** 償却区分名長 */
    public static final int DET_NAME_LENGTH = 40;

    /** 償却区分略名長 */
    public static final int DET_NAMES_LENGTH = 20;

    /** 償却区分カナ長 */
    public static final int DET_NAMEK_LENGTH = 40;

    /** 資産グループコード */
    public static final int FA_GRP_CODE_LENGTH = 10;

    /** 資産グループ名 */
    public static final int FA_GRP_NAME_LENGTH = 40;

    /** 資産グループ略名 */
    public static final int FA_GRP_NAMES_LENGTH = 20;

    /** 資産グループカナ名 */
    public static final int FA_GRP_NAMEK_LENGTH = 40;

    /** 資産種別コード */
    public static final int FA_ASSETKIND_CODE_LENGTH = 10;

    /** 資産種別カナ略名*/
    public static final int FA_ASSETKIND_NAMEK_LENGTH = 20;

    /** 減価償却コードコード */
    public static final int FA_DEC_CODE_LENGTH = 5;

    /** 減価償却カナ略名*/
    public static final int FA_DEC_NAMEK_LENGTH = 40;

    /** 自治体コード */
    public static final int FA_CITY_CODE_LENGTH = 5;

    /** 自治体名 */
    public static final int FA_CITY_NAME_LENGTH = 40;

    /** 自治体カナ名 */
    public static final int FA_CITY_NAMEK_LENGTH = 40;

    /** 資産名 */
    public static final int ASSET_NAME_LENGTH = 40;

    /** 資産+コード1 */
    public static final int FA_KNR1_CODE_LENGTH = 10;

    /** 資産+名1 */
    public static final int FA_KNR1_NAME_LENGTH = 40;

    /** 資産+略名1 */
    public static final int FA_KNR1_NAMES_LENGTH = 20;

    /** 資産+カナ1 */
    public static final int FA_KNR1_NAMEK_LENGTH = 40;

    /** 資産+コード2 */
    public static final int FA_KNR2_CODE_LENGTH = 10;

    /** 資産+名2 */
    public static final int FA_KNR2_NAME_LENGTH = 40;

    /** 資産+略名2 */
    public static final int FA_KNR2_NAMES_LENGTH = 20;

    /** 資産+カナ2 */
    public static final int FA_KNR2_NAMEK_LENGTH = 40;

    /** 資産+コード3 */
    public static final int FA_KNR3_CODE_LENGTH = 10;

    /** 資産+名3 */
    public static final int FA_KNR3_NAME_LENGTH = 40;

    /** 資産+略名3 */
    public static final int FA_KNR3_NAMES_LENGTH = 20;

    /** 資産+カナ3 */
    public static final int FA_KNR3_NAMEK_LENGTH = 40;

    /** 資産番号区分_手動 */
    public static final int ASSETNO_KBN_MANUAL = 0;

    /** 資産番号区分_自動付番 */
    public static final int ASSETNO_KBN_AUTO = 1;

    /** 使用しない */
    public static final int NOT_USE = 0;

    /** 使用する */
    public static final int USE = 1;

    /** 償却区分_償却無し */
    public static final int DEPR_NOT_ISSUE = 0;

    /** 年次償却 */
    public static final int DEPR_PER_YEAR = 1;

    /** 半期償却*/
    public static final int DEPR_PER_HALF = 2;

    /** 四半期償却*/
    public static final int DEPR_PER_QUARTER = 3;

    /** 月次償却*/
    public static final int DEPR_PER_MONTH = 4;

    /** 区分 使用しない(有形固定資産マスタ用)*/
    public static final int NOT_EXIST = 0;

    /** 区分 使用する(有形固定資産マスタ用) /使用(無形固定資産区分マスタ用) */
    public static final int EXIST = 1;

    /** 区分 非表示 */
    public static final int NOT_VISIBLE = 2;

    /** 税務償却方法 定額法 */
    public static final int TAX_DEPR_METHOD_FIXEDAMOUNT = 1;

    /** 税務償却方法 定率法 */
    public static final int TAX_DEPR_METHOD_FIXEDRATE = 2;

    /** 税務償却方法 使用しない */
    public static final int TAX_DEPR_METHOD_NOT_VISIBLE = 9;

    /** 所有区分_自己所有 */
    public static final int POSSESS_KBN_OWN = 0;

    /** 所有区分_リース契約 */
    public static final int POSSESS_KBN_BORROW = 1;

    /** 所有区分_使用しない */
    public static final int POSSESS_KBN_NOT_VISIBLE = 2;

    /** 資産区分_本体 */
    public static final int ASSET_KBN_TRUE = 1;

    /** 資産区分_本体文字列 */
    public static final String ASSET_KBN_TRUE_CHAR = "本体";

    /** 資産区分_部品 */
    public static final int ASSET_KBN_SUB = 2;

    /** 資産区分_部品文字列 */
    public static final String ASSET_KBN_SUB_CHAR = "部品";

    /** 使用区分 新品 */
    public static final int USE_KBN_NEW = 1;

    /** 使用区分 中古 */
    public static final int USE_KBN_USED = 2;

    /** 使用区分 新品 */
    public static final String USE_KBN_NEW_CHAR = "新規";

    /** 使用区分 中古 */
    public static final String USE_KBN_USED_CHAR = "中古";

    /** 償却資産種類 非該当*/
    public static final int DEPR_KIND_NONE = 0;

    /** 償却資産種類 構築物*/
    public static final int DEPR_KIND_STRUCTURE = 1;

    /** 償却資産種類 機械及び装置*/
    public static final int DEPR_KIND_MACHINE = 2;

    /** 償却資産種類 船舶*/
    public static final int DEPR_KIND_SHIP = 3;

    /** 償却資産種類 航空機*/
    public static final int DEPR_KIND_AIRPLANE = 4;

    /** 償却資産種類 車両及び運搬具*/
    public static final int DEPR_KIND_VEHICLE = 5;

    /** 償却資産種類 工具、器具及び備品 */
    public static final int DEPR_KIND_TOOL = 6;

    /** 償却資産種類名 構築物*/
    public static final String DEPR_KIND_STRUCTURE_CHAR = "構築物";

    /** 償却資産種類 機械及び装置*/
    public static final String DEPR_KIND_MACHINE_CHAR = "機械及び装置";

    /** 償却資産種類 船舶*/
    public static final String DEPR_KIND_SHIP_CHAR = "船舶";

    /** 償却資産種類 航空機*/
    public static final String DEPR_KIND_AIRPLANE_CHAR = "航空機";

    /** 償却資産種類 車両及び運搬具*/
    public static final String DEPR_KIND_VEHICLE_CHAR = "車両及び運搬具";

    /** 償却資産種類 工具、器具及び備品 */
    public static final String DEPR_KIND_TOOL_CHAR = "工具、器具及び備品";

    /** 資産種別 償却資産 */
    public static final int ASSET_TYPE_DEPR = 1;

    /** 資産種別 非償却資産 */
    public static final int ASSET_TYPE_NOT_DEPR = 2;

    /** 形態区分 */
    public static final int KEITAI_YUKEI = 1;

    /** 形態区分 */
    public static final int KEITAI_MUKEI = 2;

    /** 形態区分 */
    public static final int KEITAI_ELSE = 3;

    /** 償却方法 非償却 */
    public static final int DEPR_METHOD_NONE = 0;

    /** 償却方法 定額法 */
    public static final int DEPR_METHOD_FIXEDAMOUNT = 1;

    /** 償却方法 定額法(無形固定資産用) */
    public static final int DEPR_METHOD_FIXEDAMOUNT_MUKEI = 2;

    /** 償却方法 定率法 */
    public static final int DEPR_METHOD_FIXEDRATE = 3;

    /** 償却方法 一括償却 */
    public static final int DEPR_METHOD_EQUAL = 4;

    /** 償却方法 リース期間定額法 */
    public static final int DEPR_METHOD_LEASE = 5;

    /** 償却方法 旧定額法 */
    public static final int DEPR_METHOD_OLD_FIXEDAMOUNT = 6;

    /** 償却方法 旧定率法 */
    public static final int DEPR_METHOD_OLD_FIXEDRATE = 7;

    /** 償却方法 任意償却 */
    public static final int DEPR_METHOD_VOLUNTARY = 8;

    /** 償却方法 非償却 */
    public static final String DEPR_METHOD_NONE_CHAR = "非償却";

    /** 償却方法 定額法 */
    public static final String DEPR_METHOD_FIXEDAMOUNT_CHAR = "定額法";

    /** 償却方法 定額法(無形固定資産用) */
    public static final String DEPR_METHOD_FIXEDAMOUNT_MUKEI_CHAR = "定額法(無形固定資産)";

    /** 償却方法 定率法 */
    public static final String DEPR_METHOD_FIXEDRATE_CHAR = "定率法";

    /** 償却方法 一括償却 */
    public static final String DEPR_METHOD_EQUAL_CHAR = "一括償却";

    /** 償却方法 リース期間定額法 */
    public static final String DEPR_METHOD_LEASE_CHAR = "リース期間定額法";

    /** 償却方法 旧定額法 */
    public static final String DEPR_METHOD_OLD_FIXEDAMOUNT_CHAR = "旧定額法";

    /** 償却方法 旧定率法 */
    public static final String DEPR_METHOD_OLD_FIXEDRATE_CHAR = "旧定率法";

    /** 償却方法 任意償却 */
    public static final String DEPR_METHOD_VOLUNTARY_CHAR = "任意償却";

    /** 取引区分 年次更新 */
    public static final int TRADE_BROUGHT_FORWARD = 0;

    /** 取引区分 取得 */
    public static final int TRADE_ACQUISITION = 1;

    /** 取引区分 移動元 */
    public static final int TRADE_MOVE_FROM = 2;

    /** 取引区分 移動先 */
    public static final int TRADE_MOVE_TO = 3;

    /** 取引区分 売却*/
    public static final int TRADE_SELL = 4;

    /** 取引区分 除却 */
    public static final int TRADE_REMOVE = 5;

    /** 取引区分 減損 */
    public static final int TRADE_IMPAIRMENT = 6;

    /** 取引区分 償却 */
    public static final int TRADE_DEPRECIATION = 10;

    /** 取引区分_年次更新 */
    public static final String TRADE_BROUGHT_FORWARD_CHAR = "年次更新";

    /** 取引区分_取得 */
    public static final String TRADE_ACQUISITION_CHAR = "取得";

    /** 取引区分_移動元 */
    public static final String TRADE_MOVE_FROM_CHAR = "移動元";

    /** 取引区分_移動先 */
    public static final String TRADE_MOVE_TO_CHAR = "移動先";

    /** 取引区分_売却 */
    public static final String TRADE_SELL_CHAR = "売却";

    /** 取引区分_除却 */
    public static final String TRADE_REMOVE_CHAR = "除却";

    /** 取引区分_減損 */
    public static final String TRADE_IMPAIRMENT_CHAR = "減損";

    /** 取引区分 削除区分 通常 */
    public static final int TRADE_DEL_KBN_NORMAL = 0;

    /** 取引区分 削除区分 削除データ */
    public static final int TRADE_DEL_KBN_DEL = 1;

    /** 資産取引処理プログラムの取引区分(ALL) */
    public static final int ALL = 0;

    /** 資産取引処理プログラムの取引区分(PART) */
    public static final int PART = 1;

    /** 法改正施行日 20070401 */
    public static Date LAW_DATE_20070401 = DateUtil.getDate(2007, 4, 1);

    /** 資産システム部分 会計帳簿番号 */
    public static int ACCOUNT_BOOK_NO = 1;

    /** 伝票種別コード */
    public static String FA_DEN_SYU_CODE = "061";

    /** ステータス 契約 */
    public static final int STATUS_CONTRACT = 1;

    /** ステータス シミュレーション */
    public static final int STATUS_SIMULATION = 0;

    /** 異動事由 新規取得 */
    public static final int INC_REASON_NEW_ACQUISITION = 1;

    /** 異動事由 中古取得 */
    public static final int INC_REASON_USED_ACQUISITION = 2;

    /** 異動事由 移動 */
    public static final int INC_REASON_MOVE = 3;

    /** 異動事由 その他 */
    public static final int INC_REASON_ELSE = 4;

    /** 異動事由 売却 */
    public static final int DEC_REASON_SELL = 1;

    /** 異動事由 除却 */
    public static final int DEC_REASON_REMOVE = 2;

    /** 異動事由 移動 */
    public static final int DEC_REASON_MOVE = 3;

    /** 異動事由 その他 */
    public static final int DEC_REASON_ELSE = 4;

    /**
     * @param assetKbn
     * @return assetKbnChar
     */
    public static String getAssetKbnChar(int assetKbn) {

        // Starts as null, so any value other than ASSET_KBN_TRUE (1) or ASSET_KBN_SUB (2) comes
        // back as null; for example, 0 or 3 yields null.
        String assetKbnChar = null;
        if (ASSET_KBN_TRUE == assetKbn) {
            assetKbnChar = ASSET_KBN_TRUE_CHAR;
        } else if (ASSET_KBN_SUB == assetKbn) {
            assetKbnChar = ASSET_KBN_SUB_CHAR;
        }
        // Callers that show this value must handle null for codes without a label.
        return assetKbnChar;
    }

    /**
     * @param useKbn 使用区分
     * @return String
     */
    public static String getUseKbnName(int useKbn) {
        // Uses the same null default as the other lookups: only USE_KBN_NEW (1) and USE_KBN_USED
        // (2) have labels, so 0 or any other value returns null.
        String name = null;

        if (useKbn == USE_KBN_NEW) {
            // The label for code 1 is USE_KBN_NEW_CHAR, whose value is 新規, so getUseKbnName(1)
            // returns 新規 and getUseKbnName(2) returns 中古.
            name = USE_KBN_NEW_CHAR;
        } else if (useKbn == USE_KBN_USED) {
            name = USE_KBN_USED_CHAR;
        }

        return name;
    }

    /**
     * @param deprKind 償却資産種類
     * @return String
     */
    public static String getDeprKindName(int deprKind) {
        // Only codes 1 to 6 have labels; DEPR_KIND_NONE (0) has no branch and no label constant,
        // so getDeprKindName(0) returns null, just as an out-of-range value such as 7 does.
        String name = null;

        // Example: getDeprKindName(5) fails the tests for 1 to 4 and returns 車両及び運搬具 from the
        // fifth branch.
        if (deprKind == DEPR_KIND_STRUCTURE) {
            name = DEPR_KIND_STRUCTURE_CHAR;
        } else if (deprKind == DEPR_KIND_MACHINE) {
            name = DEPR_KIND_MACHINE_CHAR;
        } else if (deprKind == DEPR_KIND_SHIP) {
            name = DEPR_KIND_SHIP_CHAR;
        } else if (deprKind == DEPR_KIND_AIRPLANE) {
            name = DEPR_KIND_AIRPLANE_CHAR;
        } else if (deprKind == DEPR_KIND_VEHICLE) {
            name = DEPR_KIND_VEHICLE_CHAR;
        } else if (deprKind == DEPR_KIND_TOOL) {
            name = DEPR_KIND_TOOL_CHAR;
        }
        // A null result here can mean either the non-depreciable code 0 or a value outside the
        // defined range; the caller cannot tell which.
        return name;
    }

    /**
     * 償却方法に該当する名称を取得。
     * @param deprMethod 償却方法
     * @return String
     */
    public static String getDeprMethodName(int deprMethod) {
        // Unlike getDeprKindName, this lookup gives the zero code a label: DEPR_METHOD_NONE (0)
        // returns 非償却, so null comes back only for codes outside 0 to 8, for example 9.
        String name = null;

        if (deprMethod == DEPR_METHOD_NONE) {
            name = DEPR_METHOD_NONE_CHAR;
        } else if (deprMethod == DEPR_METHOD_FIXEDAMOUNT) {
            name = DEPR_METHOD_FIXEDAMOUNT_CHAR;
        } else if (deprMethod == DEPR_METHOD_FIXEDAMOUNT_MUKEI) {
            // Code 2 is the intangible-asset variant of the straight-line method and gets its own
            // label, 定額法(無形固定資産), separate from the plain 定額法 returned for code 1.
            name = DEPR_METHOD_FIXEDAMOUNT_MUKEI_CHAR;
        } else if (deprMethod == DEPR_METHOD_FIXEDRATE) {
            name = DEPR_METHOD_FIXEDRATE_CHAR;
        } else if (deprMethod == DEPR_METHOD_EQUAL) {
            name = DEPR_METHOD_EQUAL_CHAR;
        } else if (deprMethod == DEPR_METHOD_LEASE) {
            name = DEPR_METHOD_LEASE_CHAR;
        } else if (deprMethod == DEPR_METHOD_OLD_FIXEDAMOUNT) {
            // Codes 6 and 7 return the old-method labels 旧定額法 and 旧定率法, kept apart from codes 1
            // and 3, which return 定額法 and 定率法.
            name = DEPR_METHOD_OLD_FIXEDAMOUNT_CHAR;
        } else if (deprMethod == DEPR_METHOD_OLD_FIXEDRATE) {
            name = DEPR_METHOD_OLD_FIXEDRATE_CHAR;
        } else if (deprMethod == DEPR_METHOD_VOLUNTARY) {
            // Code 8 is the last mapped value; the checks are consecutive from 0, so
            // getDeprMethodName(4) passes five failed tests before returning 一括償却.
            name = DEPR_METHOD_VOLUNTARY_CHAR;
        }
        return name;
    }

    /**
     * 取引区分に該当する名称
     * @param tradeKbn
     * @return String
     */
    public static String getTradeName(int tradeKbn) {
        // Covers trade codes 0 to 6 only: TRADE_DEPRECIATION (10) has no branch and no label
        // constant, so getTradeName(10) returns null, as does any other unlisted code.
        String tradeName = null;

        // The int carries no group, so a code from another group still gets a trade label:
        // DEPR_METHOD_FIXEDRATE is 3, and getTradeName(3) therefore returns 移動先. Code 0 returns
        // 年次更新 here, although TRADE_DEL_KBN_NORMAL and ALL also equal 0.
        if (tradeKbn == TRADE_BROUGHT_FORWARD) {
            // 年次更新
            tradeName = TRADE_BROUGHT_FORWARD_CHAR;
        } else if (tradeKbn == TRADE_ACQUISITION) {
            // 取得
            tradeName = TRADE_ACQUISITION_CHAR;
        } else if (tradeKbn == TRADE_MOVE_FROM) {
            // 移動元
            tradeName = TRADE_MOVE_FROM_CHAR;
        } else if (tradeKbn == TRADE_MOVE_TO) {
            // 移動先
            tradeName = TRADE_MOVE_TO_CHAR;
        } else if (tradeKbn == TRADE_SELL) {
            // 売却
            tradeName = TRADE_SELL_CHAR;
        } else if (tradeKbn == TRADE_REMOVE) {
            // 除却
            tradeName = TRADE_REMOVE_CHAR;
        } else if (tradeKbn == TRADE_IMPAIRMENT) {
            // 減損
            tradeName = TRADE_IMPAIRMENT_CHAR;
        }
        // No branch falls back to a default label, so callers building screens or reports from
        // this value must check for null.
        return tradeName;
    }
}
