/*
 * Picks one of three report layouts by program id, builds it from the payment records and returns
 * its binary output. getBinPDFData stores the id in program, then makeLayout constructs and fills
 * the matching layout. The same comparisons then choose which layout's getBinary() to return, so
 * makeLayout must run first.
 */
package jp.co.zaltefen.trans.account.ap.report;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.EmpPayInfo;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 振込明細帳表Logic
 */
public class EmpPayReportLogic {

    private String lang;

    /** A4横 */
    public static final int A4_LANDSCAPE = 1;

    /** A4縦 */
    public static final int A4_PORTRAIT = 2;

    private IndividualAccountTrsferReport individualLayout;

    private BankTransferRequstReport bankTransferRequstLayout;

    private EmployeeTransferDetailReport employeeLayout;

    /** 社員口座登録消込 */
    private static final String INDIVIDUAL_PROGRAM = "AP0200";

    /** 振込依頼書 */
    private static final String BANKREQUST_PROGRAM = "AP0210";

    /** 社員振込明細書 */
    private static final String EMPLOYEE_PROGRAM = "AP0190";

    /**
     * Program id set by getBinPDFData and read by makeLayout within the same call.
     */
    private String program = "";

    /**
     * コンストラクタ
     * 
     * @param lang 言語コード
     */
    public EmpPayReportLogic(String lang) {
        this.lang = lang;
    }

    /**
     * 帳票作成のバイナリを返す
     * 
     * @param list
     * @param programId
     * @return byte[]
     * @throws TException
     */
    public byte[] getBinPDFData(List<EmpPayInfo> list, String programId) throws TException {

        // 初期化
        this.program = programId;

        makeLayout(list);

        if (this.program.equals(INDIVIDUAL_PROGRAM)) {
            return individualLayout.getBinary();

        } else if (this.program.equals(BANKREQUST_PROGRAM)) {
            return bankTransferRequstLayout.getBinary();

        } else {
            // The employee layout is returned for every id other than AP0200 and AP0210.
            return employeeLayout.getBinary();
        }
    }

    /**
     * 振込明細帳票(プログラム別)を作成する
     * 
     * @param list
     * @throws TException
     */
    private void makeLayout(List<EmpPayInfo> list) throws TException {

        // 社員口座登録消込の場合
        if (this.program.equals(INDIVIDUAL_PROGRAM)) {

            this.individualLayout = new IndividualAccountTrsferReport(lang, false);
            this.individualLayout.setDocument(list);

        } else if (this.program.equals(BANKREQUST_PROGRAM)) {
            this.bankTransferRequstLayout = new BankTransferRequstReport(lang, false);
            this.bankTransferRequstLayout.setDocument(list);

        } else if (this.program.equals(EMPLOYEE_PROGRAM)) {
            // Unlike the other two layouts, this one is constructed from the language alone.
            this.employeeLayout = new EmployeeTransferDetailReport(lang);
            this.employeeLayout.setDocument(list);
        }
    }
}
