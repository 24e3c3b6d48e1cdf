/*
 * Builds a one-sheet Excel workbook of shipbuilding contracts and returns it as bytes. getExcel
 * stores the JPY and USD decimal counts and the company, then createReport writes a fixed
 * 47-column header and one row per contract detail, repeating the contract's own fields on each of
 * its rows. calculateAmount and getRoundingMode read that stored state to derive converted
 * amounts, so they rely on getExcel having run first.
 */
package jp.co.zaltefen.trans2.ow.excel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.define.ExchangeFraction;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.ow.define.ContractStatus;
import jp.co.zaltefen.trans2.ow.define.OwnerContractType;
import jp.co.zaltefen.trans2.ow.define.ShipStatus;
import jp.co.zaltefen.trans2.ow.model.shipbuild.OW_SHIPBUILD_DTL;
import jp.co.zaltefen.trans2.ow.model.shipbuild.OW_SHIPBUILD_HDR;

/**
 * ShipbuildingContractInfomationExcel作成
 * 
 */
public class ShipbuildingContractInfomationExcel extends TExcel {
    
    /** 円金額の小数点以下桁数 */
    protected Integer jPYDecimal = null;
    
    /**
     * Decimal places for USD amounts, read from the "funCurrency" key; jPYDecimal above comes from
     * "keyCurrency".
     */
    protected Integer uSDDecimal = null;
    
    protected final Integer RATE_DECIMAL = 4;
    /**
     * Starting value of the scale in calculateAmount; it is always replaced by the JPY or USD
     * count before use.
     */
    protected final Integer NON_DECIMAL = 0;
    
    /**
     * Flag value compared with the performance guarantee, security and exchange contract fields;
     * an equal value selects the first label of each pair, and any other value, including null,
     * selects the second.
     */
    protected final String CHECKBOX_NON_SELECT = "01";
    
    /**
     * Set by getExcel; getRoundingMode reads its account config, so it must be set before any
     * conversion.
     */
    protected Company company = null;

    /**
     * コンストラクタ
     * 
     * @param lang
     */
    public ShipbuildingContractInfomationExcel(String lang) {
        super(lang);
    }

    /**
     * 造船契約情報をExcel出力する
     * 
     * @param list
     * @param company
     * @param key
     * @return Excel
     * @throws TException 例外
     */
    public byte[] getExcel(List<OW_SHIPBUILD_HDR> list, Company company, Map key) throws TException {
        // Both values are cast straight to Integer, so the map must hold Integer values under
        // these keys; calculateAmount unboxes them into int.
        this.jPYDecimal = (Integer) key.get("keyCurrency");
        this.uSDDecimal = (Integer) key.get("funCurrency");
        this.company = company;
        // Any failure while building or serializing, checked or unchecked, reaches the caller
        // wrapped in a TException.
        try {
            createReport(list);
            return getBinary();
        } catch (Exception e) {
            throw new TException(e);
        }
    }

    /**
     * 造船契約情報Excelを作成
     * 
     * @param list
     */
    public void createReport(List<OW_SHIPBUILD_HDR> list) {
        // シート生成
        TExcelSheet sheet = addSheet(getWord("C00332"));

        // ヘッダ出力
        sheet.addColumn(getWord("C01833"), 140 * 30);
        // Counting the column above, the 47 columns must keep the same order and count as the 47
        // cells written per row below, so a new column needs its cell at the same position. Widths
        // are multiples of 30, e.g. 140 * 30 = 4200 and 210 * 30 = 6300.
        sheet.addColumn(getWord("C01472"), 140 * 30);
        sheet.addColumn(getWord("C01834"), 140 * 30);
        sheet.addColumn(getWord("C01367"), 210 * 30);
        sheet.addColumn(getWord("C01403"), 140 * 30);
        sheet.addColumn(getWord("C01835"), 70 * 30);
        sheet.addColumn(getWord("C10553"), 140 * 30);
        sheet.addColumn(getWord("COW084"), 5000);
        sheet.addColumn(getWord("COW002"), 140 * 30);
        sheet.addColumn(getWord("C01355"), 140 * 30);
        sheet.addColumn(getWord("C02243"), 140 * 30);
        sheet.addColumn(getWord("COW118"), 140 * 30);
        sheet.addColumn(getWord("C03518"), 140 * 30);
        sheet.addColumn(getWord("C01481"), 140 * 30);
        sheet.addColumn(getWord("COW116"), 140 * 30);
        sheet.addColumn(getWord("COW117"), 140 * 30);
        sheet.addColumn(getWord("C01352"), 210 * 30);
        sheet.addColumn(getWord("C01353"), 140 * 30);
        sheet.addColumn(getWord("COW037"), 140 * 30);
        sheet.addColumn(getWord("COW036"), 280 * 30);
        sheet.addColumn(getWord("COW112"), 140 * 30);
        sheet.addColumn(getWord("COW113"), 210 * 30);
        sheet.addColumn(getWord("C01482"), 210 * 30);
        sheet.addColumn(getWord("C01397"), 210 * 30);
        sheet.addColumn(getWord("COW114"), 140 * 30);
        sheet.addColumn(getWord("COW115"), 210 * 30);
        sheet.addColumn(getWord("C01837"), 210 * 30);
        sheet.addColumn(getWord("C01838"), 210 * 30);
        sheet.addColumn(getWord("COW012"), 280 * 30);
        sheet.addColumn(getWord("COW013"), 280 * 30);
        sheet.addColumn(getWord("COW017"), 140 * 30);
        sheet.addColumn(getWord("COW018"), 140 * 30);
        sheet.addColumn(getWord("C00932"), 140 * 30);
        sheet.addColumn(getWord("C01840"), 140 * 30);
        sheet.addColumn(getWord("C01388"), 140 * 30);
        sheet.addColumn(getWord("C01387"), 140 * 30);
        sheet.addColumn(getWord("C01841"), 140 * 30);
        sheet.addColumn(getWord("C01472"), 140 * 30);
        sheet.addColumn(getWord("C01842"), 140 * 30);
        sheet.addColumn(getWord("C01843"), 210 * 30);
        sheet.addColumn(getWord("C01844"), 140 * 30);
        sheet.addColumn(getWord("C01845"), 210 * 30);
        sheet.addColumn(getWord("COW032"), 140 * 30);
        sheet.addColumn(getWord("C00556"), 3100);
        sheet.addColumn(getWord("C01874"), 210 * 30);
        sheet.addColumn(getWord("COW005"), 210 * 30);
        sheet.addColumn(getWord("C10321"), 140 * 30);
        
        // Int codes passed with the text cells; the same two values are reused for every row.
        int left = 2;
        int center = 0;

        // Only detail entries produce rows: a contract with an empty detail list writes nothing,
        // and one with three details writes three rows that share the same first 33 cells.
        for (OW_SHIPBUILD_HDR bean : list) {
            for (OW_SHIPBUILD_DTL dtl : bean.getSHIPBUILD_DTL()) {

                TExcelRow row = sheet.addRow();

                row.addCell(bean.getCONTRACT_STATUS(), center);
                // Each code is written raw and then as a translated label looked up through its
                // enum, so the code and its name sit in adjacent columns.
                ContractStatus cStatus = ContractStatus.get(bean.getCONTRACT_STATUS());
                row.addCell(getWord(ContractStatus.getName(cStatus)), center);
                row.addCell(bean.getCONTRACT_TYPE(), center);
                OwnerContractType ocType = OwnerContractType.get(bean.getCONTRACT_TYPE());
                row.addCell(getWord(OwnerContractType.getName(ocType)), center);
                row.addCell(bean.getHULL_NO(), left);
                row.addCell(bean.getSHIP_TYPE(), center);
                row.addCell(bean.getSHIP_TYPE_NAME(), center);
                row.addCell(bean.getSHIP_FORM(), center);
                row.addCell(bean.getSHIP_FORM_NAME(), center);
                row.addCell(bean.getCAPACITY());
                row.addCell(bean.getDWT());
                row.addCell(bean.getLWT());
                row.addCell(bean.getVESSEL_CODE(), left);
                row.addCell(bean.getVESSEL_NAME(), left);
                row.addCell(bean.getCOMPANY_CODE(), left);
                row.addCell(bean.getCOMPANY_NAME(), left);
                row.addCell(DateUtil.toYMDString(bean.getBUILDING_CONTRACT_DATE()), center);
                row.addCell(DateUtil.toYMDString(bean.getBUILT_DATE()), center);
                row.addCell(DateUtil.toYMDString(bean.getDELIVERY_DATE()), center);
                row.addCell(bean.getDELIVERY_PERIOD(), left);
                row.addCell(bean.getBUILDER_CODE(), left);
                row.addCell(bean.getBUILDER_NAME(), left);
                row.addCell(bean.getYARD(), left);
                row.addCell(bean.getSHIP_FLAG(), left);
                row.addCell(bean.getSELLER_CODE(), left);
                row.addCell(bean.getSELLER_NAME(), left);
                row.addCell(bean.getCONTRACT_PRICE_USD(), uSDDecimal);
                row.addCell(bean.getCONTRACT_PRICE_JPY(), jPYDecimal);
                // equals is called on the constant, so a null flag falls to the else branch rather
                // than throwing.
                if (CHECKBOX_NON_SELECT.equals(bean.getPERFORMANCE_GUARANTEE())) {
                    row.addCell(getWord("COW014"), center);
                } else {
                    row.addCell(getWord("COW015"), center);
                }
                row.addCell(bean.getPERFORMANCE_GUARANTEE_MEMO(), left);
                // 担保情報
                if (CHECKBOX_NON_SELECT.equals(bean.getSECURITY())) {
                    row.addCell(getWord("COW019"), center);
                } else {
                    row.addCell(getWord("COW020"), center);
                }
                row.addCell(bean.getSECURITY_MEMO(), left);
                row.addCell(bean.getREMARKS(), left); // 備考
                row.addCell(dtl.getEVENT_ID(), center);
                row.addCell(dtl.getEVENT_NAME(), center);
                row.addCell(DateUtil.toYMDString(dtl.getDUE_DATE()), center);
                row.addCell(dtl.getFIX_STATUS(), center);
                ShipStatus shipStatus = ShipStatus.get(dtl.getFIX_STATUS());
                row.addCell(getWord(ShipStatus.getName(shipStatus)), center);
                // intValue drops any fraction, so a percentage of 33.5 is written as 33.
                row.addCell(dtl.getPERCENTAGE_USD().intValue());
                row.addCell(dtl.getAMOUNT_USD(), uSDDecimal);
                row.addCell(dtl.getPERCENTAGE_JPY().intValue());
                row.addCell(dtl.getAMOUNT_JPY(), jPYDecimal);
                // 為替予約
                if (CHECKBOX_NON_SELECT.equals(dtl.getEXCHANGE_CONTRACT())) {
                    row.addCell(getWord("COW034"), center);
                } else {
                    row.addCell(getWord("COW035"), center);
                }
                // The rate is followed by two conversions: the JPY amount divided by the rate at
                // the USD scale, then the USD amount multiplied by the rate at the JPY scale.
                row.addCell(dtl.getRATE(), RATE_DECIMAL);
                // For example, 1,000,000 / 110.5 with 2 USD decimals and HALF_UP gives 9049.77; a
                // null or zero amount or rate gives 0.
                row.addCell(calculateAmount(dtl.getAMOUNT_JPY(), dtl.getRATE(), false), uSDDecimal);
                row.addCell(calculateAmount(dtl.getAMOUNT_USD(), dtl.getRATE(), true), jPYDecimal);
                row.addCell(dtl.getDEN_NO());
            }
        }
    }

    /**
     * 換算額計算
     * 
     * @param amount
     * @param rate
     * @param isMultiply 掛け算の場合 true
     * @return 計算後金額
     */
    public BigDecimal calculateAmount(BigDecimal amount, BigDecimal rate, Boolean isMultiply) {

        // The scale depends only on the direction: multiplication yields a JPY amount and uses
        // jPYDecimal, division yields USD and uses uSDDecimal.
        int decimalPoint = NON_DECIMAL;

        RoundingMode rounding = getRoundingMode();

        // 計算後金額
        BigDecimal calAmount = BigDecimal.ZERO;

        if (isMultiply) {
            decimalPoint = jPYDecimal;
        } else {
            decimalPoint = uSDDecimal;
        }
        // compareTo is used rather than equals, so zero at any scale such as 0.00 counts as zero;
        // returning BigDecimal.ZERO here also keeps a zero rate out of the division.
        if (amount == null || BigDecimal.ZERO.compareTo(amount) == 0 || rate == null
                || BigDecimal.ZERO.compareTo(rate) == 0) {
            return calAmount;
        }
        // 掛け算の場合
        if (isMultiply) {
            // The product is passed with the JPY scale and the company rounding mode to
            // DecimalUtil.getEvenNum.
            calAmount = DecimalUtil.getEvenNum(amount.multiply(rate), decimalPoint, rounding);
        }
        // 割り算の場合
        else {
            // divide with an explicit scale and rounding mode returns a result at exactly that
            // scale, so a non-terminating quotient such as 1 / 3 does not throw.
            calAmount = amount.divide(rate, decimalPoint, rounding);
        }

        return calAmount;
    }

    /**
     * @return 丸め区分
     */
    protected RoundingMode getRoundingMode() {
        // Maps the company's exchange-fraction setting to a RoundingMode; any value other than the
        // three listed leaves the result null.
        ExchangeFraction df = company.getAccountConfig().getExchangeFraction();
        RoundingMode rounding = null;
        switch (df) {
            case TRUNCATE:
                // FLOOR rounds toward negative infinity: at 2 places 9049.777 gives 9049.77, and
                // -9049.771 gives -9049.78.
                rounding = RoundingMode.FLOOR;
                break;
            case ROUND_UP:
                // CEILING rounds toward positive infinity: 9049.771 at 2 places gives 9049.78.
                rounding = RoundingMode.CEILING;
                break;
            case ROUND_OFF:
                // HALF_UP rounds ties away from zero: 9049.775 at 2 places gives 9049.78.
                rounding = RoundingMode.HALF_UP;
                break;
            default:
                break;
        }
        return rounding;
    }
}
