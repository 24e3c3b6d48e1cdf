package jp.co.zaltefen.trans.account.bg.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 予算マスタの抽出条件クラス
 */
public class BGDataParam extends TransferBase {

    /** 会社コード */
    private String companyCode = "";

    /** 年度 */
    private String strYear = "";

    /** 予算集計コード */
    private String bgSyuCode = "";

    /** 科目から */
    private String beginKmkCode = "";

    /** 科目まで */
    private String endKmkCode = "";

    /** 部門から */
    private String beginDepCode = "";

    /** 部門まで */
    private String endDepCode = "";

    /** 出力順序1 */
    private String sort1 = "";

    /** 出力順序2 */
    private String sort2 = "";

    /** 出力順序3 */
    private String sort3 = "";

    /** 出力順序4 */
    private String sort4 = "";

    /** 出力順序5 */
    private String sort5 = "";

    /** 部門 */
    private String depCode = "";

    /** 科目 */
    private String kmkCode = "";

    /** 補助科目 */
    private String hkmCode = "";

    /** 内訳科目 */
    private String ukmCode = "";

    /** 取引先 */
    private String triCode = "";

    /** 社員 */
    private String empCode = "";

    /** 管理コード1 */
    private String knrCode1 = "";

    /** 管理コード2 */
    private String knrCode2 = "";

    /** 管理コード3 */
    private String knrCode3 = "";

    /** 管理コード4 */
    private String knrCode4 = "";

    /** 管理コード5 */
    private String knrCode5 = "";

    /** 管理コード6 */
    private String knrCode6 = "";

    /** ファイル名 */
    private String fileName = "";

    /** 予算集計方法区分 */
    private int hohKbn = 0;

    /** 予算作成年度 */
    private String makingYear = "";

    /** 予算作成集計コード */
    private String makingSyuCode = "";

    /**
     * ソートＥＵＭ
     */
    public static final class SORT {

        /** SORT_DEP_CODE */
        public static final String SORT_DEP_CODE = "zan.DEP_CODE";

        /** SORT_KMK_CODE */
        public static final String SORT_KMK_CODE = "zan.KMK_CODE";

        /** SORT_TRI_CODE */
        public static final String SORT_TRI_CODE = "zan.TRI_CODE";

        /** SORT_EMP_CODE */
        public static final String SORT_EMP_CODE = "zan.EMP_CODE";

        /** SORT_KNR_CODE_1 */
        public static final String SORT_KNR_CODE_1 = "zan.KNR_CODE_1";

        /** SORT_KNR_CODE_2 */
        public static final String SORT_KNR_CODE_2 = "zan.KNR_CODE_2";

        /** SORT_KNR_CODE_3 */
        public static final String SORT_KNR_CODE_3 = "zan.KNR_CODE_3";

        /** SORT_KNR_CODE_4 */
        public static final String SORT_KNR_CODE_4 = "zan.KNR_CODE_4";

        /** SORT_KNR_CODE_5 */
        public static final String SORT_KNR_CODE_5 = "zan.KNR_CODE_5";

        /** SORT_KNR_CODE_6 */
        public static final String SORT_KNR_CODE_6 = "zan.KNR_CODE_6";

        /** SORT_HKM_CODE */
        public static final String SORT_HKM_CODE = "zan.HKM_CODE";

        /** SORT_UKM_CODE */
        public static final String SORT_UKM_CODE = "zan.UKM_CODE";
    }

    /**
     * @return 部門コードを取得します。
     */
    public String getBeginDepCode() {
        // Start of the department range; empty by default, never null unless a caller stores null.
        return beginDepCode;
    }

    /**
     * @param departmentFrom 部門コードを設定します。
     */
    public void setBeginDepCode(String departmentFrom) {
        // A null argument is stored as given and replaces the empty default.
        this.beginDepCode = departmentFrom;
    }

    /**
     * @return 科目コードを取得します。
     */
    public String getBeginKmkCode() {
        // Start of the account range; empty by default.
        return beginKmkCode;
    }

    /**
     * @param subjectFrom 科目コードを設定します。
     */
    public void setBeginKmkCode(String subjectFrom) {
        this.beginKmkCode = subjectFrom;
    }

    /**
     * @return 予算集計コードを取得します。
     */
    public String getBgSyuCode() {
        // Aggregation code used to select budget rows; distinct from makingSyuCode.
        return bgSyuCode;
    }

    /**
     * @param buTotalCode 予算集計コードを設定します。
     */
    public void setBgSyuCode(String buTotalCode) {
        // A null argument is stored as given and replaces the empty default.
        this.bgSyuCode = buTotalCode;
    }

    /**
     * @return 部門コードを取得します。
     */
    public String getDepCode() {
        // A single department code, separate from the beginDepCode to endDepCode range.
        return depCode;
    }

    /**
     * @param departmentCode 部門コードを設定します。
     */
    public void setDepCode(String departmentCode) {
        this.depCode = departmentCode;
    }

    /**
     * @return 社員コードを取得します。
     */
    public String getEmpCode() {
        return empCode;
    }

    /**
     * @param employeeCode 社員コードを設定します。
     */
    public void setEmpCode(String employeeCode) {
        this.empCode = employeeCode;
    }

    /**
     * @return 部門コードを取得します。
     */
    public String getEndDepCode() {
        // End of the department range, paired with beginDepCode.
        return endDepCode;
    }

    /**
     * @param departmentTo 部門コードを設定します。
     */
    public void setEndDepCode(String departmentTo) {
        this.endDepCode = departmentTo;
    }

    /**
     * @return 科目コードを取得します。
     */
    public String getEndKmkCode() {
        // End of the account range, paired with beginKmkCode.
        return endKmkCode;
    }

    /**
     * @param subjectTo 科目コードを設定します。
     */
    public void setEndKmkCode(String subjectTo) {
        this.endKmkCode = subjectTo;
    }

    /**
     * @return 補助科目コードを取得します。
     */
    public String getHkmCode() {
        // Sub-account code; empty by default.
        return hkmCode;
    }

    /**
     * @param hotKNKCode 補助科目コードを設定します。
     */
    public void setHkmCode(String hotKNKCode) {
        this.hkmCode = hotKNKCode;
    }

    /**
     * @return 年度を取得します。
     */
    public String getStrYear() {
        // Target year; distinct from makingYear although both setters take a fiscalYear argument.
        return strYear;
    }

    /**
     * @param fiscalYear 年度を設定します。
     */
    public void setStrYear(String fiscalYear) {
        this.strYear = fiscalYear;
    }

    /**
     * @return 科目コードを取得します。
     */
    public String getKmkCode() {
        // A single account code, separate from the beginKmkCode to endKmkCode range.
        return kmkCode;
    }

    /**
     * @param kmkCode 科目コードを設定します。
     */
    public void setKmkCode(String kmkCode) {
        this.kmkCode = kmkCode;
    }

    /**
     * @return 管理コード1を取得します。
     */
    public String getKnrCode1() {
        // The six management codes are independent fields, each empty by default.
        return knrCode1;
    }

    /**
     * @param kNTCode1 管理コード1を設定します。
     */
    public void setKnrCode1(String kNTCode1) {
        this.knrCode1 = kNTCode1;
    }

    /**
     * @return 管理コード2を取得します。
     */
    public String getKnrCode2() {
        return knrCode2;
    }

    /**
     * @param kNTCode2 管理コード2を設定します。
     */
    public void setKnrCode2(String kNTCode2) {
        this.knrCode2 = kNTCode2;
    }

    /**
     * @return 管理コード3を取得します。
     */
    public String getKnrCode3() {
        return knrCode3;
    }

    /**
     * @param kNTCode3 管理コード3を設定します。
     */
    public void setKnrCode3(String kNTCode3) {
        this.knrCode3 = kNTCode3;
    }

    /**
     * @return 管理コード4を取得します。
     */
    public String getKnrCode4() {
        return knrCode4;
    }

    /**
     * @param kNTCode4 管理コード4を設定します。
     */
    public void setKnrCode4(String kNTCode4) {
        this.knrCode4 = kNTCode4;
    }

    /**
     * @return 管理コード5を取得します。
     */
    public String getKnrCode5() {
        return knrCode5;
    }

    /**
     * @param kNTCode5 管理コード5を設定します。
     */
    public void setKnrCode5(String kNTCode5) {
        this.knrCode5 = kNTCode5;
    }

    /**
     * @return 管理コード6を取得します。
     */
    public String getKnrCode6() {
        return knrCode6;
    }

    /**
     * @param kNTCode6 管理コード6を設定します。
     */
    public void setKnrCode6(String kNTCode6) {
        this.knrCode6 = kNTCode6;
    }

    /**
     * @return ソート順序1を取得します。
     */
    public String getSort1() {
        // The five sort slots are independent fields, each empty by default.
        return sort1;
    }

    /**
     * @param sort1 ソート順序1を設定します。
     */
    public void setSort1(String sort1) {
        this.sort1 = sort1;
    }

    /**
     * @return ソート順序2を取得します。
     */
    public String getSort2() {
        return sort2;
    }

    /**
     * @param sort2 ソート順序2を設定します。
     */
    public void setSort2(String sort2) {
        this.sort2 = sort2;
    }

    /**
     * @return ソート順序3を取得します。
     */
    public String getSort3() {
        return sort3;
    }

    /**
     * @param sort3 ソート順序3を設定します。
     */
    public void setSort3(String sort3) {
        this.sort3 = sort3;
    }

    /**
     * @return ソート順序4を取得します。
     */
    public String getSort4() {
        return sort4;
    }

    /**
     * @param sort4 ソート順序4を設定します。
     */
    public void setSort4(String sort4) {
        this.sort4 = sort4;
    }

    /**
     * @return ソート順序5を取得します。
     */
    public String getSort5() {
        return sort5;
    }

    /**
     * @param sort5 ソート順序5を設定します。
     */
    public void setSort5(String sort5) {
        this.sort5 = sort5;
    }

    /**
     * @return 取引先。を取得します。
     */
    public String getTriCode() {
        // Business partner code; empty by default.
        return triCode;
    }

    /**
     * @param torihikisaki 取引先コードを設定します。
     */
    public void setTriCode(String torihikisaki) {
        this.triCode = torihikisaki;
    }

    /**
     * @return 内訳科目。を取得します。
     */
    public String getUkmCode() {
        // Breakdown account code; empty by default.
        return ukmCode;
    }

    /**
     * @param naiTotalCode 内訳科目を設定します。
     */
    public void setUkmCode(String naiTotalCode) {
        this.ukmCode = naiTotalCode;
    }

    /**
     * @return fileName。を取得します。
     */
    public String getFileName() {
        // File name; empty by default.
        return fileName;
    }

    /**
     * @param fileName fileNameを設定します。
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * @return hohKbn。を取得します。
     */
    public int getHohKbn() {
        // Aggregation method class; 0 by default, as it is an int and cannot be null.
        return hohKbn;
    }

    /**
     * @param hohKbn hohKbnを設定します。
     */
    public void setHohKbn(int hohKbn) {
        this.hohKbn = hohKbn;
    }

    /**
     * @return 予算集計コードを取得します。
     */
    public String getMakingSyuCode() {
        // Aggregation code for the budget being made; separate from bgSyuCode.
        return makingSyuCode;
    }

    /**
     * @param buTotalCode 予算集計コードを設定します。
     */
    public void setMakingSyuCode(String buTotalCode) {
        // Writes makingSyuCode only; bgSyuCode is left unchanged.
        this.makingSyuCode = buTotalCode;
    }

    /**
     * @return 年度を取得します。
     */
    public String getMakingYear() {
        // Year for the budget being made; separate from strYear.
        return makingYear;
    }

    /**
     * @param fiscalYear 年度を設定します。
     */
    public void setMakingYear(String fiscalYear) {
        // Writes makingYear only; strYear is left unchanged.
        this.makingYear = fiscalYear;
    }

    /**
     * @return 会社コードを取得します。
     */
    public String getCompanyCode() {
        // Company code; empty by default.
        return companyCode;
    }

    /**
     * @param companyCode 会社コードを設定します。
     */
    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }
}
