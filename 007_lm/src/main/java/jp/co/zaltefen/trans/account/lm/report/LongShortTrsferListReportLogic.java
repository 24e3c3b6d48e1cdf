/*
 * Builds the long/short transfer list for individual loans and renders it as a PDF or Excel
 * binary. getTrsferList walks each LoanInfo's detail rows and groups consecutive rows by
 * LMD_KARI_NO. Each group becomes one LongShortTrsferListDto carrying the header's partner, use
 * and management-item codes plus balance, repayment, transfer and long-term amounts. getReport and
 * getExcel both call it and reject an empty result with TException "W00100". They then pass the
 * list, the three inherited sort keys and the selected management-item names to their layout
 * object. The date, language, flag and name setters and the inherited company code must be set
 * before either output method, since both read these fields directly.
 */
package jp.co.zaltefen.trans.account.lm.report;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.dao.SWK_DTL_LMDao;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.entity.LongShortTrsferListDto;
import jp.co.zaltefen.trans.account.lm.excel.LongShortTransFerListExcel;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 個別与信の長短振替処理のレポートの管理です
 * 
 */

public class LongShortTrsferListReportLogic extends LoanFormManagerReport {

    /** 対象日付 */
    private Date date;

    /** 言語 */
    private String lang;

    /** PDF作成オブジェクト */
    private LongShortTrsferListReport pdfLayout;

    /** EXCEL作成オブジェクト */
    private LongShortTransFerListExcel excelLayout;

    /** 出力する管理項目 */
    private boolean[] flgKnb;

    /** 出力する管理項目の名称 */
    private String[] flgName;

    /**
     * 長期振替リスト明細へセットします
     * 
     * @param entity 貸借管理情報リスト
     * @return 長短振替リストDTOのリスト
     */
    public List<LongShortTrsferListDto> getTrsferList(List<LoanInfo> entity) {
        List<LongShortTrsferListDto> tsfArray = new ArrayList<LongShortTrsferListDto>();
        LongShortTrsferListDto tsfDto;
        LM_LOAN_HDR listLoan = null;
        List<LM_LOAN_DTL> listDtl = null;
        String loanNo;
        // The base currency is looked up once from the inherited company code; any header whose
        // LMH_CUR_CODE differs has its amounts converted with its own LMH_CUR_RATE.
        String strBaseCurrency = BizUtil.getBaseCurrency(super.getKaiCode());
        boolean isRow;
        // Per-group accumulators: lmdHenKin and lmdInYearHenKin both sum LMD_HEN_KIN over the
        // group, lmdZanKin holds the group's opening balance, and lmdShortLangHenKin holds the
        // journal sum fetched for the group.
        BigDecimal lmdHenKin = BigDecimal.ZERO;
        BigDecimal lmdShortLangHenKin = BigDecimal.ZERO;
        BigDecimal lmdInYearHenKin = BigDecimal.ZERO;
        BigDecimal lmdZanKin = BigDecimal.ZERO;
        // Each LoanInfo pairs one header with its detail rows; entries are appended in input
        // order, loan by loan and group by group.
        for (LoanInfo loanInfo : entity) {
            listLoan = loanInfo.getBaseLoan();
            listDtl = loanInfo.getPaticulars();
            // A loan without detail rows produces no list entry.
            if (listDtl.size() == 0 || Util.isNullOrEmpty(listDtl)) {
                continue;
            }
            // Reset for each loan so totals from the previous LoanInfo never carry over.
            lmdHenKin = BigDecimal.ZERO;
            lmdShortLangHenKin = BigDecimal.ZERO;
            lmdInYearHenKin = BigDecimal.ZERO;
            lmdZanKin = BigDecimal.ZERO;
            // The grouping key starts as the first row's number, so row 0 opens a group without
            // emitting anything.
            loanNo = listDtl.get(0).getLMD_KARI_NO();
            isRow = false;
            for (int i = 0; i < listDtl.size(); i++) {
                LM_LOAN_DTL lstDtl = listDtl.get(i);
                // Rows are grouped only while they are consecutive; a number that reappears after
                // a different one starts a new group and yields a second entry.
                isRow = !loanNo.equals(lstDtl.getLMD_KARI_NO());
                if (i == 0 || isRow) {
                    if (isRow) {
                        // A change of number closes the previous group. Its DTO is built from the
                        // accumulators as they stood before this row is counted, and the header
                        // fields come from the same listLoan for every group of this loan.
                        tsfDto = new LongShortTrsferListDto();
                        tsfDto.setKaiCode(listLoan.getKAI_CODE());
                        tsfDto.setKaiName(getKaiName());
                        tsfDto.setDate(date);
                        if (!Util.isNullOrEmpty(listLoan.getLMH_TRI_OBJ())) {
                            tsfDto.setTriCode(Util.avoidNull(listLoan.getLMH_TRI_OBJ().getTRI_CODE()));
                            tsfDto.setTriName(Util.avoidNull(listLoan.getLMH_TRI_OBJ().getTRI_NAME()));
                        }
                        if (!Util.isNullOrEmpty(listLoan.getLMH_USE_OBJ())) {
                            tsfDto.setUseCode(Util.avoidNull(listLoan.getLMH_USE_OBJ().getUSE_CODE()));
                            tsfDto.setUseName(Util.avoidNull(listLoan.getLMH_USE_OBJ().getUSE_NAME()));
                        }
                        if (!Util.isNullOrEmpty(listLoan.getLMH_KNR_OBJ_1())) {
                            tsfDto.setLmhKnrCode1(Util.avoidNull(listLoan.getLMH_KNR_OBJ_1().getKNR_CODE_1()));
                            tsfDto.setLmhKnrName1(Util.avoidNull(listLoan.getLMH_KNR_OBJ_1().getKNR_NAME_1()));
                        }

                        if (!Util.isNullOrEmpty(listLoan.getLMH_KNR_OBJ_2())) {
                            tsfDto.setLmhKnrCode2(Util.avoidNull(listLoan.getLMH_KNR_OBJ_2().getKNR_CODE_2()));
                            tsfDto.setLmhKnrName2(Util.avoidNull(listLoan.getLMH_KNR_OBJ_2().getKNR_NAME_2()));
                        }

                        if (!Util.isNullOrEmpty(listLoan.getLMH_KNR_OBJ_3())) {
                            tsfDto.setLmhKnrCode3(Util.avoidNull(listLoan.getLMH_KNR_OBJ_3().getKNR_CODE_3()));
                            tsfDto.setLmhKnrName3(Util.avoidNull(listLoan.getLMH_KNR_OBJ_3().getKNR_NAME_3()));
                        }

                        if (!Util.isNullOrEmpty(listLoan.getLMH_KNR_OBJ_4())) {
                            tsfDto.setLmhKnrCode4(Util.avoidNull(listLoan.getLMH_KNR_OBJ_4().getKNR_CODE_4()));
                            tsfDto.setLmhKnrName4(Util.avoidNull(listLoan.getLMH_KNR_OBJ_4().getKNR_NAME_4()));
                        }

                        if (!Util.isNullOrEmpty(listLoan.getLMH_KNR_OBJ_5())) {
                            tsfDto.setLmhKnrCode5(Util.avoidNull(listLoan.getLMH_KNR_OBJ_5().getKNR_CODE_5()));
                            tsfDto.setLmhKnrName5(Util.avoidNull(listLoan.getLMH_KNR_OBJ_5().getKNR_NAME_5()));
                        }

                        if (!Util.isNullOrEmpty(listLoan.getLMH_KNR_OBJ_6())) {
                            tsfDto.setLmhKnrCode6(Util.avoidNull(listLoan.getLMH_KNR_OBJ_6().getKNR_CODE_6()));
                            tsfDto.setLmhKnrName6(Util.avoidNull(listLoan.getLMH_KNR_OBJ_6().getKNR_NAME_6()));
                        }

                        tsfDto.setLmhKariNo(Util.avoidNull(listLoan.getLMH_KARI_NO()));

                        // The same currency keeps the amount as is; otherwise it is converted
                        // using the header rate, parsed to double through its string form.
                        if (strBaseCurrency.equals(listLoan.getLMH_CUR_CODE())) {
                            tsfDto.setLmdZanKin(lmdZanKin);

                        } else {
                            tsfDto.setLmdZanKin(BizUtil.convertToBaseCurrency(lmdZanKin, Double.parseDouble(listLoan
                                .getLMH_CUR_RATE().toString()), strBaseCurrency, listLoan.getLMH_CUR_CODE(),
                                getKaiCode()));
                        }
                        // The repayment total is stored unconverted, even for a header in another
                        // currency.
                        tsfDto.setLmdHenKin(lmdHenKin);
                        // The DAO is fetched from the Seasar singleton container for each emitted
                        // group, so the container must already be initialized when this runs.
                        S2Container container = SingletonS2ContainerFactory.getContainer();
                        SWK_DTL_LMDao swkDao = (SWK_DTL_LMDao) container.getComponent(SWK_DTL_LMDao.class);
                        // Journal amounts are summed by company and header loan number over the
                        // range DateUtil derives from the target date; a missing row or a null
                        // SWK_KIN adds zero.
                        SWK_DTL swk = swkDao.getSumSwkKin(listLoan.getKAI_CODE(), listLoan.getLMH_KARI_NO(),
                            DateUtil.getFirstDate(date), DateUtil.getLastDate(date));
                        if (!Util.isNullOrEmpty(swk)) {
                            lmdShortLangHenKin = lmdShortLangHenKin.add(swk.getSWK_KIN() == null
                                                                                                ? new BigDecimal(0)
                                                                                                : swk.getSWK_KIN());
                        }

                        // The transfer amount is stored as fetched, without the base-currency
                        // conversion applied to the balance columns.
                        tsfDto.setLongShortTrsfer(lmdShortLangHenKin);

                        if (strBaseCurrency.equals(listLoan.getLMH_CUR_CODE())) {
                            tsfDto.setOneYearWithinlongTerm(lmdInYearHenKin);
                        } else {
                            tsfDto.setOneYearWithinlongTerm(BizUtil.convertToBaseCurrency(lmdInYearHenKin, Double
                                .parseDouble(listLoan.getLMH_CUR_RATE().toString()), BizUtil
                                .getBaseCurrency(getKaiCode()), listLoan.getLMH_CUR_CODE(), getKaiCode()));
                        }

                        // The long-term portion is the opening balance minus the amount repaid in
                        // the group; in another currency both terms are converted separately
                        // before subtracting.
                        if (strBaseCurrency.equals(listLoan.getLMH_CUR_CODE())) {
                            tsfDto.setLongTermBorrowedMoney(lmdZanKin.subtract(lmdInYearHenKin));
                        } else {

                            tsfDto.setLongTermBorrowedMoney(BizUtil.convertToBaseCurrency(lmdZanKin, Double
                                .parseDouble(listLoan.getLMH_CUR_RATE().toString()), BizUtil.getBaseCurrency(getKaiCode()), listLoan
                                .getLMH_CUR_CODE(), getKaiCode()).subtract(BizUtil.convertToBaseCurrency(lmdInYearHenKin, Double
                                .parseDouble(listLoan.getLMH_CUR_RATE().toString()), BizUtil
                                .getBaseCurrency(getKaiCode()), listLoan.getLMH_CUR_CODE(), getKaiCode())));
                        }
                        // A group whose whole balance is repaid within the group is left out.
                        // BigDecimal.equals also compares scale, so 100 and 100.00 count as
                        // different and such a row is kept.
                        if (!lmdZanKin.equals(lmdInYearHenKin)) {
                            tsfArray.add(tsfDto);
                        }
                        // Cleared before the new group's first row is read below, which then
                        // reseeds lmdZanKin.
                        lmdHenKin = BigDecimal.ZERO;
                        lmdShortLangHenKin = BigDecimal.ZERO;
                        lmdInYearHenKin = BigDecimal.ZERO;
                        lmdZanKin = BigDecimal.ZERO;

                        loanNo = lstDtl.getLMD_KARI_NO();
                    }
                    // The opening balance comes from the first row of a group only: that row's
                    // remaining balance plus its own repayment. Later rows add only repayments.
                    // Example: rows (ZAN 1000, HEN 100) and (ZAN 900, HEN 200) give lmdZanKin
                    // 1100, lmdHenKin and lmdInYearHenKin 300, and a long-term amount of 800. If
                    // the first row's balance is null, lmdZanKin stays zero.
                    if (lstDtl.getLMD_ZAN_KIN() != null) {
                        lmdZanKin = lstDtl.getLMD_ZAN_KIN();
                        if (lstDtl.getLMD_HEN_KIN() != null) {
                            lmdZanKin = lmdZanKin.add(lstDtl.getLMD_HEN_KIN());
                        }
                    }
                }
                // Every row, including the one that opened the group, adds its repayment to both
                // sums.
                if (lstDtl.getLMD_HEN_KIN() != null) {
                    lmdHenKin = lmdHenKin.add(lstDtl.getLMD_HEN_KIN());
                }
                if (lstDtl.getLMD_HEN_KIN() != null) {
                    lmdInYearHenKin = lmdInYearHenKin.add(lstDtl.getLMD_HEN_KIN());
                }

                // The last row has no following row to trigger a group change, so the final group
                // is emitted here with the same mapping and inclusion test as above. A one-row
                // list passes through both the opening branch and this block.
                if (i == listDtl.size() - 1) {
                    tsfDto = new LongShortTrsferListDto();
                    tsfDto.setKaiCode(listLoan.getKAI_CODE());
                    tsfDto.setKaiName(getKaiName());
                    tsfDto.setDate(date);
                    if (!Util.isNullOrEmpty(listLoan.getLMH_TRI_OBJ())) {
                        tsfDto.setTriCode(Util.avoidNull(listLoan.getLMH_TRI_OBJ().getTRI_CODE()));
                        tsfDto.setTriName(Util.avoidNull(listLoan.getLMH_TRI_OBJ().getTRI_NAME()));
                    }
                    if (!Util.isNullOrEmpty(listLoan.getLMH_USE_OBJ())) {
                        tsfDto.setUseCode(Util.avoidNull(listLoan.getLMH_USE_OBJ().getUSE_CODE()));
                        tsfDto.setUseName(Util.avoidNull(listLoan.getLMH_USE_OBJ().getUSE_NAME()));
                    }

                    if (!Util.isNullOrEmpty(listLoan.getLMH_KNR_OBJ_1())) {
                        tsfDto.setLmhKnrCode1(Util.avoidNull(listLoan.getLMH_KNR_OBJ_1().getKNR_CODE_1()));
                        tsfDto.setLmhKnrName1(Util.avoidNull(listLoan.getLMH_KNR_OBJ_1().getKNR_NAME_1()));
                    }

                    if (!Util.isNullOrEmpty(listLoan.getLMH_KNR_OBJ_2())) {
                        tsfDto.setLmhKnrCode2(Util.avoidNull(listLoan.getLMH_KNR_OBJ_2().getKNR_CODE_2()));
                        tsfDto.setLmhKnrName2(Util.avoidNull(listLoan.getLMH_KNR_OBJ_2().getKNR_NAME_2()));
                    }

                    if (!Util.isNullOrEmpty(listLoan.getLMH_KNR_OBJ_3())) {
                        tsfDto.setLmhKnrCode3(Util.avoidNull(listLoan.getLMH_KNR_OBJ_3().getKNR_CODE_3()));
                        tsfDto.setLmhKnrName3(Util.avoidNull(listLoan.getLMH_KNR_OBJ_3().getKNR_NAME_3()));
                    }

                    if (!Util.isNullOrEmpty(listLoan.getLMH_KNR_OBJ_4())) {
                        tsfDto.setLmhKnrCode4(Util.avoidNull(listLoan.getLMH_KNR_OBJ_4().getKNR_CODE_4()));
                        tsfDto.setLmhKnrName4(Util.avoidNull(listLoan.getLMH_KNR_OBJ_4().getKNR_NAME_4()));
                    }

                    if (!Util.isNullOrEmpty(listLoan.getLMH_KNR_OBJ_5())) {
                        tsfDto.setLmhKnrCode5(Util.avoidNull(listLoan.getLMH_KNR_OBJ_5().getKNR_CODE_5()));
                        tsfDto.setLmhKnrName5(Util.avoidNull(listLoan.getLMH_KNR_OBJ_5().getKNR_NAME_5()));
                    }

                    if (!Util.isNullOrEmpty(listLoan.getLMH_KNR_OBJ_6())) {
                        tsfDto.setLmhKnrCode6(Util.avoidNull(listLoan.getLMH_KNR_OBJ_6().getKNR_CODE_6()));
                        tsfDto.setLmhKnrName6(Util.avoidNull(listLoan.getLMH_KNR_OBJ_6().getKNR_NAME_6()));
                    }

                    tsfDto.setLmhKariNo(Util.avoidNull(listLoan.getLMH_KARI_NO()));

                    if (strBaseCurrency.equals(listLoan.getLMH_CUR_CODE())) {
                        tsfDto.setLmdZanKin(lmdZanKin);

                    } else {
                        tsfDto.setLmdZanKin(BizUtil.convertToBaseCurrency(lmdZanKin, Double.parseDouble(listLoan
                            .getLMH_CUR_RATE().toString()), strBaseCurrency, listLoan.getLMH_CUR_CODE(),
                            getKaiCode()));
                    }
                    tsfDto.setLmdHenKin(lmdHenKin);
                    S2Container container = SingletonS2ContainerFactory.getContainer();
                    SWK_DTL_LMDao swkDao = (SWK_DTL_LMDao) container.getComponent(SWK_DTL_LMDao.class);
                    SWK_DTL swk = swkDao.getSumSwkKin(listLoan.getKAI_CODE(), listLoan.getLMH_KARI_NO(), DateUtil
                        .getFirstDate(date), DateUtil.getLastDate(date));
                    if (!Util.isNullOrEmpty(swk)) {
                        lmdShortLangHenKin = lmdShortLangHenKin.add(swk.getSWK_KIN() == null
                                                                                            ? new BigDecimal(0)
                                                                                            : swk.getSWK_KIN());
                    }
                    tsfDto.setLongShortTrsfer(lmdShortLangHenKin);

                    if (strBaseCurrency.equals(listLoan.getLMH_CUR_CODE())) {
                        tsfDto.setOneYearWithinlongTerm(lmdInYearHenKin);
                    } else {
                        tsfDto.setOneYearWithinlongTerm(BizUtil.convertToBaseCurrency(lmdInYearHenKin, Double
                            .parseDouble(listLoan.getLMH_CUR_RATE().toString()), BizUtil.getBaseCurrency(getKaiCode()),
                            listLoan.getLMH_CUR_CODE(), getKaiCode()));
                    }

                    if (strBaseCurrency.equals(listLoan.getLMH_CUR_CODE())) {
                        tsfDto.setLongTermBorrowedMoney(lmdZanKin.subtract(lmdInYearHenKin));
                    } else {

                        tsfDto.setLongTermBorrowedMoney(BizUtil.convertToBaseCurrency(lmdZanKin, Double
                            .parseDouble(listLoan.getLMH_CUR_RATE().toString()), BizUtil.getBaseCurrency(getKaiCode()), listLoan
                            .getLMH_CUR_CODE(), getKaiCode()).subtract(BizUtil.convertToBaseCurrency(lmdInYearHenKin, Double
                            .parseDouble(listLoan.getLMH_CUR_RATE().toString()), BizUtil.getBaseCurrency(getKaiCode()), listLoan
                            .getLMH_CUR_CODE(), getKaiCode())));
                    }
                    // The same inclusion test as for earlier groups applies to the final one.
                    if (!lmdZanKin.equals(lmdInYearHenKin)) {
                        tsfArray.add(tsfDto);
                    }
                }
            }

        }
        return tsfArray;
    }

    /**
     * 個別与信に基づいてPDFを作成
     * 
     * @see jp.co.zaltefen.trans.account.lm.report.LoanFormManagerReport#getReport(java.util.List)
     */
    @Override
    public byte[] getReport(List<LoanInfo> entity) throws TException {
        List<LongShortTrsferListDto> transferList = getTrsferList(entity);
        // An empty list, whether every loan lacked details or every group was fully repaid, is
        // reported as TException "W00100" instead of producing an empty document.
        if (transferList.size() == 0 || Util.isNullOrEmpty(transferList)) {
            throw new TException("W00100");
        }
        // The sort keys come straight from the inherited fields, which default to the empty
        // string.
        String[] sort = new String[3];
        sort[0] = getSort1();
        sort[1] = getSort2();
        sort[2] = getSort3();
        int j = 0;
        // Names keep their slot: a selected item i gets flgName[i], an unselected one gets "", and
        // slots beyond flgKnb's length stay null. flgKnb must not be longer than six, and flgName
        // must cover every selected index. Example: flags {true,false,true} with names {A,B,C}
        // give [A, "", C, null, null, null].
        String[] tmpNameArray = new String[6];
        for (int i = 0; i < flgKnb.length; i++) {
            if (flgKnb[i]) {
                tmpNameArray[i] = flgName[i];
                j++;
            } else {
                tmpNameArray[i] = "";
            }
        }
        // A fresh layout is created on each call, so the field holds only the last PDF produced.
        pdfLayout = new LongShortTrsferListReport(lang, sort, tmpNameArray);
        pdfLayout.createDocument(transferList);
        return pdfLayout.getBinary();
    }

    /**
     * 個別与信に基づいてEXCELを作成
     * 
     * @see jp.co.zaltefen.trans.account.lm.report.LoanFormManagerReport#getExcel(java.util.List)
     */
    @Override
    public byte[] getExcel(List<LoanInfo> entity) throws IOException, TException {
        // List building and the empty check match getReport; only the name array layout and the
        // writer differ.
        List<LongShortTrsferListDto> transferList = getTrsferList(entity);
        if (transferList.size() == 0 || Util.isNullOrEmpty(transferList)) {
            throw new TException("W00100");
        }
        String[] sort = new String[3];
        sort[0] = getSort1();
        sort[1] = getSort2();
        sort[2] = getSort3();
        int j = 0;
        // Unlike the PDF path, selected names are packed to the front, with j as the next free
        // slot. With flags {true,false,true} and names {A,B,C} the array is [A, C, null, null,
        // null, null].
        String[] cmpTmpNameArray = new String[6];
        for (int i = 0; i < flgKnb.length; i++) {
            if (flgKnb[i]) {
                cmpTmpNameArray[j] = flgName[i];
                j++;
            }
        }
        // A new Excel layout is built per call from the language, sort keys and packed names.
        excelLayout = new LongShortTransFerListExcel(lang, sort, cmpTmpNameArray);
        excelLayout.createExcel(transferList);
        return excelLayout.getBinary();
    }

    /**
     * 対象日付を取得する
     * 
     * @return 対象日付
     */
    public Date getDtObject() {
        return date;
    }

    /**
     * 対象日付を設定する
     * 
     * @param date 対象日付
     */
    public void setDtObject(Date date) {
        // Must be set before getReport or getExcel, because every DTO carries this date and the
        // journal sum range is derived from it.
        this.date = date;
    }

    /**
     * 出力する管理項目を設定する
     * 
     * @param flgKnb 出力する管理項目
     */
    public void setFlgKnb(boolean[] flgKnb) {
        // Flag i selects the name at index i of flgName; both output methods iterate over the full
        // array, so it must be set first.
        this.flgKnb = flgKnb;
    }

    /**
     * 出力する管理項目の名称を設定する
     * 
     * @param flgName 出力する管理項目の名称
     */
    public void setFlgName(String[] flgName) {
        // Read only at the indexes whose flag is true, so it must be at least as long as the
        // highest selected index.
        this.flgName = flgName;
    }

    /**
     * 言語を設定する
     * 
     * @param lang 言語
     */
    public void setLang(String lang) {
        // Passed unchanged to the PDF and Excel layout constructors.
        this.lang = lang;
    }
}
