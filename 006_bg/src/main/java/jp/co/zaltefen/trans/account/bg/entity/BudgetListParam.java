package jp.co.zaltefen.trans.account.bg.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 予算残管理一覧パラメータ処理クラス
 * @see TransferBase
 */
public class BudgetListParam extends TransferBase {


    /**
     * 分析コード
     */
    public static final int INT_KNR_KEY_NONE = 0;

    /**
     * 分析コード
     */
    public static final int INT_KNR_KEY_1 = 1;

    /**
     * 分析コード
     */
    public static final int INT_KNR_KEY_2 = 2;

    /**
     * 分析コード
     */
    public static final int INT_KNR_KEY_3 = 3;

    /**
     * なし
     */
    public static final int NOTHING = 1;

    /**
     * 取引先
     */
    public static final int TRI = 2;

    /**
     * 社員
     */
    public static final int EMP = 3;

    /**
     * 管理１
     */
    public static final int KNR_1 = 4;

    /**
     * 管理２
     */
    public static final int KNR_2 = 5;

    /**
     * 管理３
     */
    public static final int KNR_3 = 6;

    /**
     * 管理４
     */
    public static final int KNR_4 = 7;

    /**
     * 管理５
     */
    public static final int KNR_5 = 8;

    /**
     * 管理６
     */
    public static final int KNR_6 = 9;

    /**
     * 科目まで
     */
    public static final int SHOW_KMK = 0;

    /**
     * 補助科目まで
     */
    public static final int SHOW_HMK = 1;

    /**
     * 内訳科目まで
     */
    public static final int SHOW_UMK = 2;

    /**
     * 金額区分　１(円)
     */
    public static final int AMOUNT_ONE = 1;

    /**
     * 金額区分　千
     */
    public static final int AMOUNT_THOUSAND = 2;

    /**
     * 金額区分　百万
     */
    public static final int AMOUNT_MILLION = 3;

    /**
     * 予算残表示 : 四捨五入
     */
    public static final int FRAHALF_ADJUST = 1;

    /**
     * 予算残表示 : 切捨て
     */
    public static final int FRAROUND_DOWN = 2;

    /**
     * 予算残表示 : 切上げ
     */
    public static final int FRAROUND_UP = 3;

    /**
     * 月別参照から管理単位で参照したことがあるかを判断するキー用 <br>
     * 1：照会画面(月別参照)からの引き継ぎ無し
     */
    public static final int KNRCODE_DO = 1;

    /**
     * 月別参照から管理単位で参照したことがあるかを判断するキー用 <br>
     * 0：照会画面(月別参照)からの引き継ぎ有り
     */
    public static final int KNRCODE_UNDO = 0;

    /**
     * ソート１ヘッダ名
     */
    private String strSortHeaderName1 = "";

    /**
     * ソート２ヘッダ名
     */
    private String strSortHeaderName2 = "";

    /**
     * ソート３ヘッダ名
     */
    private String strSortHeaderName3 = "";

    /**
     * 科目コード
     */
    private String strKmkHeaderName = "";

    /**
     * 補助科目コード
     */
    private String strHmkHeaderName = "";

    /**
     * 内訳科目コード
     */
    private String strUmkHeaderName = "";

    /**
     * 取引先(折衝先)コード開始
     */
    private String triCodeStr = "";

    /**
     * 取引先(折衝先)コード終了
     */
    private String triCodeEnd = "";

    /**
     * 社員コード開始
     */
    private String empCodeStr = "";

    /**
     * 社員コード終了
     */
    private String empCodeEnd = "";

    /**
     * 部門コード開始
     */
    private String knrCode1Str = "";

    /**
     * 部門コード終了
     */
    private String knrCode1End = "";

    /**
     * 分析コード開始
     */
    private String knrCode2Str = "";

    /**
     * 分析コード終了
     */
    private String knrCode2End = "";

    /**
     * 係争先コード開始
     */
    private String knrCode3Str = "";

    /**
     * 係争先コード終了
     */
    private String knrCode3End = "";

    /**
     * 分析コード４開始
     */
    private String knrCode4Str = "";

    /**
     * 分析コード４終了
     */
    private String knrCode4End = "";

    /**
     * 分析コード５開始
     */
    private String knrCode5Str = "";

    /**
     * 分析コード５終了
     */
    private String knrCode5End = "";

    /**
     * 分析コード６開始
     */
    private String knrCode6Str = "";

    /**
     * 分析コード６終了
     */
    private String knrCode6End = "";

    /**
     * 会社・組織コード
     */
    private String cmpCode;

    /**
     * 会社・組織名
     */
    private String cmpName;

    /**
     * プログラムID
     */
    private String prgID;

    /**
     * user id
     */
    private String userID;

    /**
     * ソート順位１
     */
    private int sort1;

    /**
     * ソート順位２
     */
    private int sort2;

    /**
     * ソート順位３
     */
    private int sort3;

    /**
     * 合計用ブーリアン配列
     */
    private boolean[] isSumZan;

    /**
     * 部門コードヘッダ判断用ブーリアン配列
     */
    private boolean[] isDepHeader;

    /**
     * 言語コード
     */
    private String langCode;

    /**
     * 端数処理区分
     */
    private int intFraKbn;

    /**
     * 年度
     */
    private int intNendo;

    /**
     * 月
     */
    private int intMonth;

    /**
     * 月 : 前月
     */
    private int intMonthBef;

    /**
     * 予算種類コード
     */
    private String strSyuCode;

    /**
     * 予算種類名称
     */
    private String strSyuName;

    /**
     * 科目コード
     */
    private String strKmkCode;

    /**
     * 科目名称
     */
    private String strKmkName;

    /**
     * 部門コード選択条件
     */
    private String strDpkSsk;

    /**
     * 部門階層区分
     */
    private int strDpkLvl;

    /**
     * 部門階層区分
     */
    private int strUpDpkLvl;

    /**
     * 上位部門コード(部門コード)
     */
    private String strUpDepCode;

    /**
     * 部門コード
     */
    private String strDepCode;

    /**
     * 部門名称
     */
    private String strDepName;

    /**
     * 部門以外のcheckBox
     */
    private boolean boolIncludeSelected = false;

    /**
     * 開始日
     */
    private Date dtBeginDate;

    /**
     * 終了日
     */
    private Date dtEndDate;

    /**
     * 出力ループ用カウンタ
     */
    private int loopCount = 1;

    /**
     * ループ検索の使用制御
     */
    private int loopSearchUse = 0;

    /**
     * 管理単位変更時のページ遷移パス
     */
    private int intManagementChangePage = 0;

    /**
     * 年月
     */
    private Date dtDateYM;

    /**
     * 年
     */
    private String strYear;

    /**
     * 通貨コード
     */
    private String curCode;

    /**
     * 桁数
     */
    private int intDigit = 0;

    /**
     * ラジオボタン選択値
     */
    private int intRdoSelected = 0;

    /**
     * ラジオボタン選択値
     */
    private int intItem = 0;

    /**
     * 金額区分 : 百万、千、１(円)
     */
    private int intAmountKbn = 1;

    /**
     * 基軸通貨コード
     */
    private String strBaseCurrency;

    /**
     * @return strBaseCurrency
     */
    public String getStrBaseCurrency() {
        // Null until set. Unlike the code range and header fields, which start as "", this field
        // has no default.
        return strBaseCurrency;
    }

    /**
     * @param strBaseCurrency strBaseCurrency
     */
    public void setStrBaseCurrency(String strBaseCurrency) {
        // Stored as given, with no validation.
        this.strBaseCurrency = strBaseCurrency;
    }

    /**
     * @return dtDateYM
     */
    public Date getDtDateYM() {
        // Returns the Date object the setter stored, not a copy, so changes a caller makes to it
        // change this parameter too.
        return dtDateYM;
    }

    /**
     * @param dtDateYM
     */
    public void setDtDateYM(Date dtDateYM) {
        // Keeps the caller's Date reference. Setting it does not update strYear or intNendo.
        this.dtDateYM = dtDateYM;
    }

    /**
     * @return intRdoSelected
     */
    public int getIntRdoSelected() {
        // Defaults to 0 until set.
        return intRdoSelected;
    }

    /**
     * @param intRdoSelected
     */
    public void setIntRdoSelected(int intRdoSelected) {
        // Any int is accepted. There is no check against the constants declared in this class.
        this.intRdoSelected = intRdoSelected;
    }

    /**
     * @return loopSearchUse
     */
    public int getLoopSearchUse() {
        // Defaults to 0 until set.
        return loopSearchUse;
    }

    /**
     * @param loopSearchUse
     */
    public void setLoopSearchUse(int loopSearchUse) {
        this.loopSearchUse = loopSearchUse;
    }

    /**
     * @return intItem
     */
    public int getIntItem() {
        // Defaults to 0. It is kept separately from intRdoSelected, although both are described as
        // radio button values.
        return intItem;
    }

    /**
     * @param intItem
     */
    public void setIntItem(int intItem) {
        this.intItem = intItem;
    }

    /**
     * 部門コード以外のコードにチェックが入っているかを判断
     * @return boolIncludeSelected
     */
    public boolean isBoolIncludeSelected() {
        // Defaults to false until set.
        return boolIncludeSelected;
    }

    /**
     * 部門コード以外のコードにチェックが入っているかを判断
     * @param boolIncludeSelected
     */
    public void setBoolIncludeSelected(boolean boolIncludeSelected) {
        this.boolIncludeSelected = boolIncludeSelected;
    }

    /**
     * @return intManagementChangePage
     */
    public int getIntManagementChangePage() {
        // Defaults to 0 until set.
        return intManagementChangePage;
    }

    /**
     * @param intManagementChangePage 設定する intManagementChangePage
     */
    public void setIntManagementChangePage(int intManagementChangePage) {
        this.intManagementChangePage = intManagementChangePage;
    }

    /**
     * 部門コードを返す。
     * @return strDepCode
     */
    public String getStrDepCode() {
        return strDepCode;
    }

    /**
     * 部門コードを設定する。
     * @param strDepCode 設定する 部門コード
     */
    public void setStrDepCode(String strDepCode) {
        this.strDepCode = strDepCode;
    }

    /**
     * 上位部門階層区分を返す。
     * @return strUpDpkLvl
     */
    public int getStrUpDpkLvl() {
        // Defaults to 0. Despite the str prefix, the field is an int.
        return strUpDpkLvl;
    }

    /**
     * 上位部門階層区分を設定する。
     * @param strUpDpkLvl 設定する 上位部門階層区分
     */
    public void setStrUpDpkLvl(int strUpDpkLvl) {
        this.strUpDpkLvl = strUpDpkLvl;
    }

    /**
     * 部門階層区分を返す。
     * @return strDpkLvl
     */
    public int getStrDpkLvl() {
        // Defaults to 0. Despite the str prefix, the field is an int.
        return strDpkLvl;
    }

    /**
     * 部門階層区分を設定する。
     * @param strDpkLvl 設定する 部門階層区分
     */
    public void setStrDpkLvl(int strDpkLvl) {
        this.strDpkLvl = strDpkLvl;
    }

    /**
     * 部門選択条件を返す。
     * @return strDpkSsk
     */
    public String getStrDpkSsk() {
        // Null until set.
        return strDpkSsk;
    }

    /**
     * 部門選択条件を設定する。
     * @param strDpkSsk 設定する 部門選択条件
     */
    public void setStrDpkSsk(String strDpkSsk) {
        this.strDpkSsk = strDpkSsk;
    }

    /**
     * 科目コードを返す。
     * @return strKmkCode
     */
    public String getStrKmkCode() {
        // Null until set. It is separate from strKmkHeaderName, which starts as "".
        return strKmkCode;
    }

    /**
     * 科目コードを設定する。
     * @param strKmkCode 設定する 科目コード
     */
    public void setStrKmkCode(String strKmkCode) {
        this.strKmkCode = strKmkCode;
    }

    /**
     * 上位部門コードを返す。
     * @return strUpDepCode
     */
    public String getStrUpDepCode() {
        return strUpDepCode;
    }

    /**
     * 上位部門コードを設定する。
     * @param strUpDepCode 設定する 上位部門コード
     */
    public void setStrUpDepCode(String strUpDepCode) {
        this.strUpDepCode = strUpDepCode;
    }

    /**
     * 予算種類コードを返す。
     * @return strSyuCode
     */
    public String getStrSyuCode() {
        return strSyuCode;
    }

    /**
     * 予算種類コードを設定する。
     * @param strSyuCode 設定する 予算種類コード
     */
    public void setStrSyuCode(String strSyuCode) {
        this.strSyuCode = strSyuCode;
    }

    /**
     * 年度を返す。
     * @return intNendo
     */
    public int getIntNendo() {
        // 0 until set. It is independent of strYear, which is a String and is not derived from
        // this value.
        return intNendo;
    }

    /**
     * 年度を設定する。
     * @param intNendo 設定する 年度
     */
    public void setIntNendo(int intNendo) {
        this.intNendo = intNendo;
    }

    /**
     * empCodeEndを返す。
     * @return empCodeEnd
     */
    public String getEmpCodeEnd() {
        // Starts as "", so an unset range end reads as empty rather than null.
        return empCodeEnd;
    }

    /**
     * empCodeEndを設定する。
     * @param empCodeEnd empCodeEnd
     */
    public void setEmpCodeEnd(String empCodeEnd) {
        // Null is accepted and replaces the "" default.
        this.empCodeEnd = empCodeEnd;
    }

    /**
     * empCodeStrを返す。
     * @return empCodeStr
     */
    public String getEmpCodeStr() {
        // Starts as "". The start and end of the range are set separately, and nothing checks that
        // start does not exceed end.
        return empCodeStr;
    }

    /**
     * empCodeStrを設定する。
     * @param empCodeStr empCodeStr
     */
    public void setEmpCodeStr(String empCodeStr) {
        this.empCodeStr = empCodeStr;
    }

    /**
     * UserIDを返す。
     * @return UserID
     */
    public String getUserID() {
        return userID;
    }

    /**
     * UserIDを設定する。
     * @param userID UserID
     */
    public void setUserID(String userID) {
        this.userID = userID;
    }

    /**
     * 0:合計出力用,1:出力，0:出力なし
     * @return isSumZan 合計用ブーリアン配列
     */
    public boolean[] getIsSumZan() {
        // Returns the stored array itself, or null until set. Element writes made through this
        // reference change the state of this parameter.
        return isSumZan;
    }

    /**
     * 0:合計出力用,1:出力，0:出力なし
     * @param isSumZan 合計用ブーリアン配列
     */
    public void setIsSumZan(boolean[] isSumZan) {
        // Keeps the caller's array by reference, with no copy and no length check.
        this.isSumZan = isSumZan;
    }

    /**
     * @return loopCount
     */
    public int getLoopCount() {
        // Starts at 1, not 0.
        return loopCount;
    }

    /**
     * @param loopCount
     */
    public void setLoopCount(int loopCount) {
        // No bound is checked, so 0 or negative values are stored as given.
        this.loopCount = loopCount;
    }

    /**
     * 部門コードヘッダ判断用ブーリアン配列を返す。
     * @return isDepHeader 部門コードヘッダ判断用ブーリアン配列
     */
    public boolean[] getIsDepHeader() {
        // Null until set. This is the same array that was passed to the setter.
        return isDepHeader;
    }

    /**
     * 部門コードヘッダ判断用ブーリアン配列を設定する。
     * @param isDepHeader 部門コードヘッダ判断用ブーリアン配列
     */
    public void setIsDepHeader(boolean[] isDepHeader) {
        // Stored by reference without copying.
        this.isDepHeader = isDepHeader;
    }

    /**
     * 言語コードを返す。
     * @return langCode
     */
    public String getLangCode() {
        return langCode;
    }

    /**
     * 言語コードを設定する。
     * @param langCode 言語コード
     */
    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    /**
     * 科目名称を返す。
     * @return strKmkName
     */
    public String getStrKmkName() {
        return strKmkName;
    }

    /**
     * 科目名称を設定する。
     * @param strKmkName 設定する 科目名称
     */
    public void setStrKmkName(String strKmkName) {
        this.strKmkName = strKmkName;
    }

    /**
     * 予算種類名称を返す。
     * @return strSyuName
     */
    public String getStrSyuName() {
        return strSyuName;
    }

    /**
     * 予算種類名称を設定する。
     * @param strSyuName 設定する 予算種類名称
     */
    public void setStrSyuName(String strSyuName) {
        this.strSyuName = strSyuName;
    }

    /**
     * 開始日を返す。
     * @return dtBeginDate
     */
    public Date getDtBeginDate() {
        // Returns the stored Date object itself, or null until set.
        return dtBeginDate;
    }

    /**
     * 開始日を設定する。
     * @param dtBeginDate 設定する 開始日
     */
    public void setDtBeginDate(Date dtBeginDate) {
        // No check that this date is not after dtEndDate.
        this.dtBeginDate = dtBeginDate;
    }

    /**
     * 終了日を返す。
     * @return dtEndDate
     */
    public Date getDtEndDate() {
        // Null until set.
        return dtEndDate;
    }

    /**
     * 終了日を設定する。
     * @param dtEndDate 設定する 終了日
     */
    public void setDtEndDate(Date dtEndDate) {
        // The reference is kept. Its order relative to dtBeginDate is not enforced.
        this.dtEndDate = dtEndDate;
    }

    /**
     * @return cmpName
     */
    public String getCmpName() {
        return cmpName;
    }

    /**
     * @param cmpName
     */
    public void setCmpName(String cmpName) {
        this.cmpName = cmpName;
    }

    /**
     * @return cmpCode
     */
    public String getCmpCode() {
        return cmpCode;
    }

    /**
     * @param cmpCode
     */
    public void setCmpCode(String cmpCode) {
        this.cmpCode = cmpCode;
    }

    /**
     * @return prgID
     */
    public String getPrgID() {
        return prgID;
    }

    /**
     * @param prgID
     */
    public void setPrgID(String prgID) {
        this.prgID = prgID;
    }

    /**
     * 係争先コード終了を返す。
     * @return knrCode1End
     */
    public String getKnrCode1End() {
        // Starts as "", not null.
        return knrCode1End;
    }

    /**
     * 係争先コード終了を設定する。
     * @param knrCode1End 係争先コード終了
     */

    public void setKnrCode1End(String knrCode1End) {
        this.knrCode1End = knrCode1End;
    }

    /**
     * 係争先コード開始を返す。
     * @return knrCode1Str
     */

    public String getKnrCode1Str() {
        // Starts as "". Start and end are set independently, with no ordering check.
        return knrCode1Str;
    }

    /**
     * 係争先コード開始を設定する。
     * @param knrCode1Str 係争先コード開始
     */

    public void setKnrCode1Str(String knrCode1Str) {
        this.knrCode1Str = knrCode1Str;
    }

    /**
     * 分析コード終了を返す。
     * @return knrCode2End
     */

    public String getKnrCode2End() {
        return knrCode2End;
    }

    /**
     * 分析コード終了を設定する。
     * @param knrCode2End 分析コード終了
     */

    public void setKnrCode2End(String knrCode2End) {
        this.knrCode2End = knrCode2End;
    }

    /**
     * 分析コード開始を返す。
     * @return knrCode2Str
     */

    public String getKnrCode2Str() {
        return knrCode2Str;
    }

    /**
     * 分析コード開始を設定する。
     * @param knrCode2Str 分析コード開始
     */

    public void setKnrCode2Str(String knrCode2Str) {
        this.knrCode2Str = knrCode2Str;
    }

    /**
     * 係争先コード終了を返す。
     * @return knrCode3End
     */

    public String getKnrCode3End() {
        return knrCode3End;
    }

    /**
     * 係争先コード終了を設定する。
     * @param knrCode3End 係争先コード終了
     */

    public void setKnrCode3End(String knrCode3End) {
        this.knrCode3End = knrCode3End;
    }

    /**
     * 係争先コード開始を返す。
     * @return knrCode3Str
     */

    public String getKnrCode3Str() {
        return knrCode3Str;
    }

    /**
     * 係争先コード開始を設定する。
     * @param knrCode3Str 係争先コード開始
     */

    public void setKnrCode3Str(String knrCode3Str) {
        this.knrCode3Str = knrCode3Str;
    }

    /**
     * 分析コード４終了を返す。
     * @return knrCode4End
     */

    public String getKnrCode4End() {
        return knrCode4End;
    }

    /**
     * 分析コード４終了を設定する。
     * @param knrCode4End 分析コード４終了
     */

    public void setKnrCode4End(String knrCode4End) {
        this.knrCode4End = knrCode4End;
    }

    /**
     * 分析コード４開始を返す。
     * @return knrCode4Str
     */

    public String getKnrCode4Str() {
        return knrCode4Str;
    }

    /**
     * 分析コード４開始を設定する。
     * @param knrCode4Str 分析コード４開始
     */

    public void setKnrCode4Str(String knrCode4Str) {
        this.knrCode4Str = knrCode4Str;
    }

    /**
     * 分析コード５終了を返す。
     * @return knrCode5End
     */

    public String getKnrCode5End() {
        return knrCode5End;
    }

    /**
     * 分析コード５終了を設定する。
     * @param knrCode5End 分析コード５終了
     */

    public void setKnrCode5End(String knrCode5End) {
        this.knrCode5End = knrCode5End;
    }

    /**
     * 分析コード５開始を返す。
     * @return knrCode5Str
     */

    public String getKnrCode5Str() {
        return knrCode5Str;
    }

    /**
     * 分析コード５開始を設定する。
     * @param knrCode5Str 分析コード５開始
     */

    public void setKnrCode5Str(String knrCode5Str) {
        this.knrCode5Str = knrCode5Str;
    }

    /**
     * 分析コード６終了を返す。
     * @return knrCode6End
     */

    public String getKnrCode6End() {
        return knrCode6End;
    }

    /**
     * 分析コード６終了を設定する。
     * @param knrCode6End 分析コード６終了
     */

    public void setKnrCode6End(String knrCode6End) {
        this.knrCode6End = knrCode6End;
    }

    /**
     * 分析コード６開始を返す。
     * @return knrCode6Str
     */

    public String getKnrCode6Str() {
        return knrCode6Str;
    }

    /**
     * 分析コード６開始を設定する。
     * @param knrCode6Str 分析コード６開始
     */

    public void setKnrCode6Str(String knrCode6Str) {
        this.knrCode6Str = knrCode6Str;
    }

    /**
     * 取引先(折衝先)コード終了を返す。
     * @return triCodeEnd
     */

    public String getTriCodeEnd() {
        // Starts as "", not null.
        return triCodeEnd;
    }

    /**
     * 取引先(折衝先)コード終了を設定する。
     * @param triCodeEnd 取引先(折衝先)コード終了
     */

    public void setTriCodeEnd(String triCodeEnd) {
        this.triCodeEnd = triCodeEnd;
    }

    /**
     * 取引先(折衝先)コード開始を返す。
     * @return triCodeStr
     */

    public String getTriCodeStr() {
        // Starts as "". Nothing checks that it is not greater than triCodeEnd.
        return triCodeStr;
    }

    /**
     * 取引先(折衝先)コード開始を設定する。
     * @param triCodeStr 取引先(折衝先)コード開始
     */

    public void setTriCodeStr(String triCodeStr) {
        this.triCodeStr = triCodeStr;
    }

    /**
     * 端数処理区分を返す。
     * @return intFraKbn
     */
    public int getIntFraKbn() {
        // Defaults to 0. This matches none of FRAHALF_ADJUST (1), FRAROUND_DOWN (2) or FRAROUND_UP
        // (3), so an unset value selects no rounding constant.
        return intFraKbn;
    }

    /**
     * 端数処理区分を設定する。
     * @param intFraKbn 端数処理区分
     */
    public void setIntFraKbn(int intFraKbn) {
        // Any int is stored, with no check against the values 1 to 3.
        this.intFraKbn = intFraKbn;
    }

    /**
     * ソートキー順位１を返す。
     * @return sort1
     */
    public int getSort1() {
        // Defaults to 0 until set.
        return sort1;
    }

    /**
     * ソートキー順位１を設定する。
     * @param sort1 ソートキー順位１
     */
    public void setSort1(int sort1) {
        // Any int is accepted. Nothing checks it against sort2 and sort3 for duplicates.
        this.sort1 = sort1;
    }

    /**
     * ソートキー順位２を返す。
     * @return sort2
     */
    public int getSort2() {
        return sort2;
    }

    /**
     * ソートキー順位２を設定する。
     * @param sort2 ソートキー順位２
     */
    public void setSort2(int sort2) {
        this.sort2 = sort2;
    }

    /**
     * ソートキー順位３を返す。
     * @return sort3
     */
    public int getSort3() {
        return sort3;
    }

    /**
     * ソートキー順位３を設定する。
     * @param sort3 ソートキー順位３
     */
    public void setSort3(int sort3) {
        this.sort3 = sort3;
    }

    /**
     * ソート１ヘッダ名を返す。
     * @return strSortHeaderName1
     */
    public String getStrSortHeaderName1() {
        // Starts as "", not null.
        return strSortHeaderName1;
    }

    /**
     * ソート１ヘッダ名を設定する。
     * @param strSortHeaderName1 ソート１ヘッダ名
     */
    public void setStrSortHeaderName1(String strSortHeaderName1) {
        this.strSortHeaderName1 = strSortHeaderName1;
    }

    /**
     * ソート２ヘッダ名を返す。
     * @return strSortHeaderName2
     */
    public String getStrSortHeaderName2() {
        return strSortHeaderName2;
    }

    /**
     * ソート２ヘッダ名を設定する。
     * @param strSortHeaderName2 ソート２ヘッダ名
     */
    public void setStrSortHeaderName2(String strSortHeaderName2) {
        this.strSortHeaderName2 = strSortHeaderName2;
    }

    /**
     * ソート３ヘッダ名を返す。
     * @return strSortHeaderName3
     */
    public String getStrSortHeaderName3() {
        return strSortHeaderName3;
    }

    /**
     * ソート３ヘッダ名を設定する。
     * @param strSortHeaderName3 ソート３ヘッダ名
     */
    public void setStrSortHeaderName3(String strSortHeaderName3) {
        this.strSortHeaderName3 = strSortHeaderName3;
    }

    /**
     * @return Returns the strYear
     */
    public String getStrYear() {
        // Null until set. Not derived from intNendo or dtDateYM.
        return strYear;
    }

    /**
     * @param strYear The strYear to set.
     */
    public void setStrYear(String strYear) {
        this.strYear = strYear;
    }

    /**
     * @return Returns the intAmountKbn.
     */
    public int getIntAmountKbn() {
        // Defaults to 1, which equals AMOUNT_ONE, so an unset parameter reports amounts in units
        // of one.
        return intAmountKbn;
    }

    /**
     * @param intAmountKbn The intAmountKbn to set.
     */
    public void setIntAmountKbn(int intAmountKbn) {
        // Not checked against AMOUNT_ONE to AMOUNT_MILLION (1 to 3).
        this.intAmountKbn = intAmountKbn;
    }

    /**
     * @return intMonth を戻します。
     */
    public int getIntMonth() {
        // 0 until set.
        return intMonth;
    }

    /**
     * @param intMonth intMonth を設定。
     */
    public void setIntMonth(int intMonth) {
        this.intMonth = intMonth;
    }

    /**
     * @return intMonthBef を戻します。
     */
    public int getIntMonthBef() {
        // Not derived from intMonth. Both values must be set separately, and each is 0 until set.
        return intMonthBef;
    }

    /**
     * @param intMonthBef intMonthBef を設定。
     */
    public void setIntMonthBef(int intMonthBef) {
        // Setting this value leaves intMonth unchanged.
        this.intMonthBef = intMonthBef;
    }

    /**
     * @return curCode
     */
    public String getCurCode() {
        // Null until set. It is separate from strBaseCurrency.
        return curCode;
    }

    /**
     * @param curCode curCodeを設定
     */
    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    /**
     * @return intDigit
     */
    public int getIntDigit() {
        // Defaults to 0 until set.
        return intDigit;
    }

    /**
     * @param intDigit intDigit を設定。
     */
    public void setIntDigit(int intDigit) {
        this.intDigit = intDigit;
    }

    /**
     * 補助科目コードを返す。
     * @return strHmkHeaderName
     */
    public String getStrHmkHeaderName() {
        // Starts as "", not null.
        return strHmkHeaderName;
    }

    /**
     * 補助科目コードを設定する。
     * @param strHmkHeaderName 補助科目コード
     */
    public void setStrHmkHeaderName(String strHmkHeaderName) {
        this.strHmkHeaderName = strHmkHeaderName;
    }

    /**
     * 科目コードを返す。
     * @return strKmkHeaderName
     */
    public String getStrKmkHeaderName() {
        // Starts as "". This is a different field from strKmkCode, which starts as null.
        return strKmkHeaderName;
    }

    /**
     * 科目コードを設定する。
     * @param strKmkHeaderName 科目コード
     */
    public void setStrKmkHeaderName(String strKmkHeaderName) {
        this.strKmkHeaderName = strKmkHeaderName;
    }

    /**
     * 内訳科目コードを返す。
     * @return strUmkHeaderName
     */
    public String getStrUmkHeaderName() {
        return strUmkHeaderName;
    }

    /**
     * 内訳科目コードを設定する。
     * @param strUmkHeaderName 内訳科目コード
     */
    public void setStrUmkHeaderName(String strUmkHeaderName) {
        this.strUmkHeaderName = strUmkHeaderName;
    }

    /**
     * 部門名称を返す。
     * @return strDepName
     */
    public String getStrDepName() {
        // Null until set.
        return strDepName;
    }

    /**
     * 部門名称を設定する。
     * @param strDepName 部門名称
     */
    public void setStrDepName(String strDepName) {
        this.strDepName = strDepName;
    }

}
