package jp.co.zaltefen.trans.account.bg.entity;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 予算残管理のエンティティ
 */
public class T_BG0110 extends TransferBase {

    /** テーブル名 */
    public static final String TABLE = "T_BG0110";

    /** 部門コード 上位部門コード */
    private String dEP_CODE;

    /** 部門名 上位部門名 */
    private String dEP_NAME;

    /** 係争先コード */
    private String kNR_CODE_1;

    /** 係争先名称 */
    private String kNR_NAME_1;

    /** 分析コード */
    private String kNR_CODE_2;

    /** 分析名称 */
    private String kNR_NAME_2;

    /** 分析コード ３ */
    private String kNR_CODE_3;

    /** 分析名称 ３ */
    private String kNR_NAME_3;

    /** 科目コード　*/
    private String kMK_CODE;

    /** 科目名称　*/
    private String kOK_NAME;

    /** 補助科目コード　*/
    private String hKM_CODE;

    /** 補助科目名称　*/
    private String hKM_NAME;

    /** 内訳科目コード　*/
    private String uKM_CODE;

    /** 内訳科目名称　*/
    private String uKM_NAME;

    /** 予算残　1月　*/
    private BigDecimal zAN_1 = BigDecimal.ZERO;

    /** 予算残　2月　*/
    private BigDecimal zAN_2 = BigDecimal.ZERO;

    /** 予算残　3月　*/
    private BigDecimal zAN_3 = BigDecimal.ZERO;

    /** 予算残　4月　*/
    private BigDecimal zAN_4 = BigDecimal.ZERO;

    /** 予算残　5月　*/
    private BigDecimal zAN_5 = BigDecimal.ZERO;

    /** 予算残　6月　*/
    private BigDecimal zAN_6 = BigDecimal.ZERO;

    /** 予算残　7月　*/
    private BigDecimal zAN_7 = BigDecimal.ZERO;

    /** 予算残　8月　*/
    private BigDecimal zAN_8 = BigDecimal.ZERO;

    /** 予算残　9月　*/
    private BigDecimal zAN_9 = BigDecimal.ZERO;

    /** 予算残　10月　*/
    private BigDecimal zAN_10 = BigDecimal.ZERO;

    /** 予算残　11月　*/
    private BigDecimal zAN_11 = BigDecimal.ZERO;

    /** 予算残　12月　*/
    private BigDecimal zAN_12 = BigDecimal.ZERO;

    /** 予算残 前年繰越残　*/
    private BigDecimal zAN_FIRST = BigDecimal.ZERO;

    /** 予算残 制御対象外残高 */
    private BigDecimal zAN_SECOND = BigDecimal.ZERO;

    /** 予算残 年間　*/
    private BigDecimal zAN_YEAR = BigDecimal.ZERO;

    /** 実行金額区分 （1：技術 2：技術＋サービス 3：サービス） */
    private int kMK_SUM_KBN;

    /**
     * 予算残 科目　取得
     * @return 科目
     */
    public String getKMK_CODE() {
        // Null until set.
        return kMK_CODE;
    }

    /**
     * 予算残 科目　設定
     * @param kmk_code 科目
     */
    public void setKMK_CODE(String kmk_code) {
        kMK_CODE = kmk_code;
    }

    /**
     * 予算残 科目　取得
     * @return 科目
     */
    public String getKOK_NAME() {
        return kOK_NAME;
    }

    /**
     * 予算残 科目　設定
     * @param kok_name 科目
     */
    public void setKOK_NAME(String kok_name) {
        kOK_NAME = kok_name;
    }

    /**
     * 予算残 補助　取得
     * @return 補助
     */
    public String getHKM_CODE() {
        return hKM_CODE;
    }

    /**
     * 予算残 補助　設定
     * @param hkm_code 補助
     */
    public void setHKM_CODE(String hkm_code) {
        hKM_CODE = hkm_code;
    }

    /**
     * 予算残 補助名称　取得
     * @return 補助名称
     */
    public String getHKM_NAME() {
        return hKM_NAME;
    }

    /**
     * 予算残 補助　設定
     * @param hkm_name 補助名称
     */
    public void setHKM_NAME(String hkm_name) {
        hKM_NAME = hkm_name;
    }

    /**
     * 予算残 係争先　取得
     * @return 係争先
     */
    public String getKNR_CODE_1() {
        return kNR_CODE_1;
    }

    /**
     * 予算残 係争先　設定
     * @param knr_code_1 係争先
     */
    public void setKNR_CODE_1(String knr_code_1) {
        kNR_CODE_1 = knr_code_1;
    }

    /**
     * 予算残 係争先名称　取得
     * @return 係争先名称
     */
    public String getKNR_NAME_1() {
        return kNR_NAME_1;
    }

    /**
     * 予算残 係争先名称　設定
     * @param knr_name_1 係争先名称
     */
    public void setKNR_NAME_1(String knr_name_1) {
        kNR_NAME_1 = knr_name_1;
    }

    /**
     * 予算残 分析コード　１取得
     * @return 分析コード　１
     */
    public String getKNR_CODE_2() {
        return kNR_CODE_2;
    }

    /**
     * 予算残 分析コード　１設定
     * @param knr_code_2 分析コード　１
     */
    public void setKNR_CODE_2(String knr_code_2) {
        kNR_CODE_2 = knr_code_2;
    }

    /**
     * 予算残 分析名称　１取得
     * @return 分析名称　１
     */
    public String getKNR_NAME_2() {
        return kNR_NAME_2;
    }

    /**
     * 予算残 分析名称　１設定
     * @param knr_name_2 分析名称　１
     */
    public void setKNR_NAME_2(String knr_name_2) {
        kNR_NAME_2 = knr_name_2;
    }

    /**
     * 予算残 分析コード　２取得
     * @return 分析コード　２
     */
    public String getKNR_CODE_3() {
        return kNR_CODE_3;
    }

    /**
     * 予算残 分析コード　２設定
     * @param knr_code_3 分析コード　２
     */
    public void setKNR_CODE_3(String knr_code_3) {
        kNR_CODE_3 = knr_code_3;
    }

    /**
     * 予算残 分析名称　２取得
     * @return 分析名称　２
     */
    public String getKNR_NAME_3() {
        return kNR_NAME_3;
    }

    /**
     * 予算残 分析名称　２設定
     * @param knr_name_3 分析名称　２
     */
    public void setKNR_NAME_3(String knr_name_3) {
        kNR_NAME_3 = knr_name_3;
    }

    /**
     * 予算残 部門コード取得
     * @return 部門コード
     */
    public String getDEP_CODE() {
        // Per its field comment, this one field holds either the 部門 code or the 上位部門 code. Nothing
        // in the entity records which one.
        return dEP_CODE;
    }

    /**
     * 予算残 部門コード設定
     * @param dep_code 部門コード
     */
    public void setDEP_CODE(String dep_code) {
        dEP_CODE = dep_code;
    }

    /**
     * 予算残 内訳コード取得
     * @return 内訳コード
     */
    public String getUKM_CODE() {
        return uKM_CODE;
    }

    /**
     * 予算残 内訳コード設定
     * @param ukm_code 内訳コード
     */
    public void setUKM_CODE(String ukm_code) {
        uKM_CODE = ukm_code;
    }

    /**
     * 予算残 内訳名取得
     * @return 内訳名
     */
    public String getUKM_NAME() {
        return uKM_NAME;
    }

    /**
     * 予算残 内訳名設定
     * @param ukm_name 内訳名
     */
    public void setUKM_NAME(String ukm_name) {
        uKM_NAME = ukm_name;
    }

    /**
     * 予算残 部門名称 上位部門名称取得
     * @return 部門名称 上位部門名称
     */
    public String getDEP_NAME() {
        return dEP_NAME;
    }

    /**
     * 予算残 部門名称 上位部門名称設定
     * @param dep_name 部門名称 上位部門名称
     */
    public void setDEP_NAME(String dep_name) {
        dEP_NAME = dep_name;
    }

    /**
     * 予算残 残高　１ソートキー1
     * @return 実行
     */
    public BigDecimal getZAN_1() {
        // Starts as BigDecimal.ZERO, but returns null if null was passed to the setter.
        return zAN_1;
    }

    /**
     * 予算残 残高　１ソートキー1
     * @param zan_1 残高
     */
    public void setZAN_1(BigDecimal zan_1) {
        // Null is accepted and replaces the ZERO default. Adding the months together would then
        // throw a NullPointerException.
        zAN_1 = zan_1;
    }

    /**
     * 予算残 残高　１０ソートキー10
     * @return 実行
     */
    public BigDecimal getZAN_10() {
        return zAN_10;
    }

    /**
     * 予算残 残高　１０ソートキー10
     * @param zan_10 残高
     */
    public void setZAN_10(BigDecimal zan_10) {
        zAN_10 = zan_10;
    }

    /**
     * 予算残 残高　１１ソートキー11
     * @return 実行
     */
    public BigDecimal getZAN_11() {
        return zAN_11;
    }

    /**
     * 予算残 残高　１１ソートキー11
     * @param zan_11 残高
     */
    public void setZAN_11(BigDecimal zan_11) {
        zAN_11 = zan_11;
    }

    /**
     * 予算残 残高　１２ソートキー12
     * @return 実行
     */
    public BigDecimal getZAN_12() {
        return zAN_12;
    }

    /**
     * 予算残 残高　１２ソートキー12
     * @param zan_12 残高
     */
    public void setZAN_12(BigDecimal zan_12) {
        zAN_12 = zan_12;
    }

    /**
     * 予算残 残高　２ソートキー2
     * @return 実行
     */
    public BigDecimal getZAN_2() {
        return zAN_2;
    }

    /**
     * 予算残 残高　２ソートキー2
     * @param zan_2 残高
     */
    public void setZAN_2(BigDecimal zan_2) {
        zAN_2 = zan_2;
    }

    /**
     * 予算残 残高　３ソートキー3
     * @return 実行
     */
    public BigDecimal getZAN_3() {
        return zAN_3;
    }

    /**
     * 予算残 残高　３ソートキー3
     * @param zan_3 残高
     */
    public void setZAN_3(BigDecimal zan_3) {
        zAN_3 = zan_3;
    }

    /**
     * 予算残 残高　４ソートキー4
     * @return 実行
     */
    public BigDecimal getZAN_4() {
        return zAN_4;
    }

    /**
     * 予算残 残高　４ソートキー4
     * @param zan_4 残高
     */
    public void setZAN_4(BigDecimal zan_4) {
        zAN_4 = zan_4;
    }

    /**
     * 予算残 残高　５ソートキー5
     * @return 実行
     */
    public BigDecimal getZAN_5() {
        return zAN_5;
    }

    /**
     * 予算残 残高　５ソートキー5
     * @param zan_5 残高
     */
    public void setZAN_5(BigDecimal zan_5) {
        zAN_5 = zan_5;
    }

    /**
     * 予算残 残高　６ソートキー6
     * @return 実行
     */
    public BigDecimal getZAN_6() {
        return zAN_6;
    }

    /**
     * 予算残 残高　６ソートキー6
     * @param zan_6 残高
     */
    public void setZAN_6(BigDecimal zan_6) {
        zAN_6 = zan_6;
    }

    /**
     * 予算残 残高　７ソートキー7
     * @return 実行
     */
    public BigDecimal getZAN_7() {
        return zAN_7;
    }

    /**
     * 予算残 残高　７ソートキー7
     * @param zan_7 残高
     */
    public void setZAN_7(BigDecimal zan_7) {
        zAN_7 = zan_7;
    }

    /**
     * 予算残 残高　８ソートキー8
     * @return 実行
     */
    public BigDecimal getZAN_8() {
        return zAN_8;
    }

    /**
     * 予算残 残高　８ソートキー8
     * @param zan_8 残高
     */
    public void setZAN_8(BigDecimal zan_8) {
        zAN_8 = zan_8;
    }

    /**
     * 予算残 残高　９ソートキー９
     * @return 実行
     */
    public BigDecimal getZAN_9() {
        return zAN_9;
    }

    /**
     * 予算残 残高　９ソートキー９
     * @param zan_9 残高
     */
    public void setZAN_9(BigDecimal zan_9) {
        zAN_9 = zan_9;
    }

    /**
     * 予算残 前年繰越残高
     * @return zan_first 前年繰越残高
     */
    public BigDecimal getZAN_FIRST() {
        // Starts as BigDecimal.ZERO. It is kept apart from the monthly and yearly values.
        return zAN_FIRST;
    }

    /**
     * 予算残 前年繰越残高
     * @param zan_first 前年繰越残高
     */
    public void setZAN_FIRST(BigDecimal zan_first) {
        zAN_FIRST = zan_first;
    }

    /**
     * 制御対象外残高
     * @return zan_second　制御対象外残高
     */
    public BigDecimal getZAN_SECOND() {
        // Starts as BigDecimal.ZERO. It is independent of ZAN_FIRST and ZAN_YEAR.
        return zAN_SECOND;
    }

    /**
     * 制御対象外残高
     * @param zan_second 制御対象外残高
     */
    public void setZAN_SECOND(BigDecimal zan_second) {
        zAN_SECOND = zan_second;
    }

    /**
     * 予算残 年間
     * @return zan_year 
     */
    public BigDecimal getZAN_YEAR() {
        // Held as its own value and not computed from ZAN_1 to ZAN_12, so setting a month leaves
        // it unchanged.
        return zAN_YEAR;
    }

    /**
     * 予算残 年間
     * @param zan_year
     */
    public void setZAN_YEAR(BigDecimal zan_year) {
        // Null is accepted. The value is not checked against the sum of the months.
        zAN_YEAR = zan_year;
    }

    /**
     * 予算計画データの実行金額区分を取得
     * @return 実行金額区分
     */
    public int getKMK_SUM_KBN() {
        // Defaults to 0, which is outside the 1 to 3 listed for this field, until set.
        return kMK_SUM_KBN;
    }

    /**
     * 予算計画データの実行金額区分を設定
     * @param kmk_sum_kbn 実行金額区分 (1：技術 2：技術＋サービス 3：サービス）
     */
    public void setKMK_SUM_KBN(int kmk_sum_kbn) {
        // No range check. Any int is stored.
        kMK_SUM_KBN = kmk_sum_kbn;
    }
}
