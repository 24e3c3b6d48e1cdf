/*
 * Prepares the data for the consumption tax account sheet report. getObjectYM reports the
 * year-month of the control start date, and getDetailDate loads detail rows for a year-month range
 * and folds them into one row per month and per tax category code 1 to 5. makeReportData spreads
 * those rows into 15-cell arrays per category, then adds running-total copies and footer rows, all
 * collected in a TreeMap keyed by SALES, PURCHARSE, SUM_SALES, SUM_PURCHARSE and FOOTER. Its three
 * private steps must run in this order, because each later step reads lists that the earlier step
 * put into the map.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.impl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.gl.dao.ConsumptionTaxAccountSheetDao;
import jp.co.zaltefen.trans.account.gl.entity.ConsumptionTaxAccountSheet;
import jp.co.zaltefen.trans.account.gl.logic.report.ConsumptionTaxAccountSheetLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.dao.SIM_CTLDao;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;

/**
 * 消費税勘定表ロジック実装クラス
 */
public class ConsumptionTaxAccountSheetLogicImpl implements ConsumptionTaxAccountSheetLogic {

    /**
     * Cell 0 holds the tax name, cell 1 the tax code, cells 2 to 13 the twelve fiscal months and
     * cell 14 a row tag such as "total". Rows are cloned from this template; the clone is shallow,
     * but its Strings and Doubles are immutable, so writes to a row never reach the template.
     */
    private static final Object[] ROW_TEMPLATE = {"", "", 0D, 0D, 0D, 0D, 0D, 0D, 0D, 0D, 0D, 0D, 0D, 0D, ""};

    /** SIM_CTLDao */
    private SIM_CTLDao simCtlDao_;

    /** 会社情報 */
    private ENV_MSTDao envMstDao_;

    /** 消費税状況表明細 */
    private ConsumptionTaxAccountSheetDao consumptionTaxAccountSheetDao_;

    /**
     * 会社情報設定
     * @param envMstDao 会社情報
     */
    public void setEnvMstDao_(ENV_MSTDao envMstDao) {
        this.envMstDao_ = envMstDao;
    }

    /**
     * SIM_CTLDaoを設定する。
     * @param simCtlDao_ SIM_CTLDao
     */
    public void setSimCtlDao_(SIM_CTLDao simCtlDao_) {
        this.simCtlDao_ = simCtlDao_;
    }

    /**
     * 消費税状況表明細を設定する
     * @param consumptionTaxAccountSheetDao 消費税状況表明細
     */
    public void setConsumptionTaxAccountSheetDao_(ConsumptionTaxAccountSheetDao consumptionTaxAccountSheetDao) {
        this.consumptionTaxAccountSheetDao_ = consumptionTaxAccountSheetDao;
    }

    @Override
    public String getObjectYM(Map conditonMap) throws TException {
        // A missing KAICODE is passed to the DAO as null rather than as an empty string.
        String strKaiCode = conditonMap.get("KAICODE") == null ? null : Util.avoidNull(conditonMap.get("KAICODE"));
        SIM_CTL simCtl = simCtlDao_.getSIM_CTL(strKaiCode);
        // With no control row for the company, a TException W00084 is raised that carries the
        // company code.
        if (simCtl == null) {
            throw new TException("W00084", new Object[] { "C00243", strKaiCode });
        }
        // The start date is formatted as six digits, four for the year followed by two for the
        // month.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        return sdf.format(simCtl.getSIM_STR_DATE());
    }

    @Override
    public List getDetailDate(Map conditonMap) throws ParseException {
        String strKaiCode = Util.avoidNull(conditonMap.get("KAICODE"));
        // Both bounds are parsed as year-months, and the end is moved to the last day of its month
        // so that the whole final month is included.
        Date beginYM = DateUtil.toYMDate((Util.avoidNull(conditonMap.get("TAIYMSTR"))));
        Date end = DateUtil.toYMDate(Util.avoidNull(conditonMap.get("TAIYMEND")));
        Date endYM = DateUtil.getLastDate(end);
        String strKesi = Util.avoidNull(conditonMap.get("KESI"));

        // 対象期間範囲内にすべてデータ取得
        List<ConsumptionTaxAccountSheet> lstTemp = consumptionTaxAccountSheetDao_.getConsumptionTaxStatementLogicEntity(strKaiCode,
                beginYM,
                endYM,
                strKesi);
        if (lstTemp.isEmpty()) {
            return new ArrayList();
        }

        List lstReturn = new ArrayList();
        // There is one slot per tax category code, with code n stored at index n - 1, so
        // SZEI_KEI_KBN must be 1 to 5.
        ConsumptionTaxAccountSheet[] reports = new ConsumptionTaxAccountSheet[5];
        String strDate = DateUtil.toYMString(lstTemp.get(0).getSWK_DEN_DATE());

        // Rows of a month are grouped only while they arrive one after another; if a month appears
        // again after a different month, it starts a new group.
        for (ConsumptionTaxAccountSheet reportData : lstTemp) {

            String strTempDate = DateUtil.toYMString(reportData.getSWK_DEN_DATE());
            // 月が違う場合、前月のデータを出力リストに追加する。
            if (!strDate.equals(strTempDate)) {
                strDate = strTempDate;
                // Slots are flushed in category order, and empty slots are skipped.
                for (ConsumptionTaxAccountSheet sheet : reports) {
                    if (sheet != null) {
                        lstReturn.add(sheet);
                    }
                }
                reports = new ConsumptionTaxAccountSheet[5];
            }

            int szeiKeiKbn = Integer.parseInt(reportData.getSZEI_KEI_KBN());
            if (reports[szeiKeiKbn - 1] == null) {
                // The first row for a month and category is cloned, so the additions below change
                // the copy and not the row the DAO returned.
                reports[szeiKeiKbn - 1] = reportData.clone();
                continue;
            }
            // データを集計（税区分）
            ConsumptionTaxAccountSheet newData = reports[szeiKeiKbn - 1];
            // Two category 2 rows in the same month with amounts 1000 and 500 become one row of
            // 1500; the tax amount is added the same way, and the other fields come from the first
            // row.
            newData.setSWK_KIN(newData.getSWK_KIN() + reportData.getSWK_KIN());
            newData.setSWK_ZEI_KIN(newData.getSWK_ZEI_KIN() + reportData.getSWK_ZEI_KIN());
        }

        // 最後のデータを追加
        for (ConsumptionTaxAccountSheet sheet : reports) {
            if (sheet != null) {
                sheet.setSWK_DEN_DATE(DateUtil.getFirstDate(sheet.getSWK_DEN_DATE()));
                lstReturn.add(sheet);
            }
        }
        return lstReturn;
    }

    @Override
    public String findKaiNameS(String strKaiCode) throws TException {
        ENV_MST envMst = envMstDao_.getENV_MSTByKaicode(strKaiCode);
        // When the company has no environment row, TException W00100 is raised.
        if (envMst == null) {
            throw new TException("W00100");
        }
        return envMst.getKAI_NAME();
    }

    /**
     * initialMonth sets how calendar months map to the fiscal month columns, and baseDigit is
     * handed to DecimalUtil.roundNum for the footer's estimated tax row.
     */
    @Override
    public Map makeReportData(int initialMonth, List<ConsumptionTaxAccountSheet> detailData, int baseDigit)
            throws TException {

        // 戻り値　Map<データのカテゴリ, データの列<Object[] ROW_TEMPLATE>>
        Map<Integer, List> dataList = new TreeMap<Integer, List>();

        // レポート印刷項目に詰める
        addSalesAndStock(initialMonth, detailData, dataList);
        // 累計データを追加する
        addSumSalesAndSumStock(dataList);
        // フッターを追加する
        addFooter(dataList, baseDigit);

        return dataList;
    }

    /**
     * 売上と仕入を追加する
     * @param iniMonth
     * @param detailData
     * @param dataList
     * @throws TException
     */
    private void addSalesAndStock(int iniMonth, List<ConsumptionTaxAccountSheet> detailData, Map<Integer, List> dataList) throws TException {

        // 売上の<列データ>
        List sales = new LinkedList();
        // 売上のデータ
        Object[] sales1 = ROW_TEMPLATE.clone();
        Object[] sales2 = ROW_TEMPLATE.clone();
        Object[] sales3 = ROW_TEMPLATE.clone();
        // 売上の小計
        Object[] salesTotal = ROW_TEMPLATE.clone();
        // 売上の受取税割合
        Object[] salesRatio = ROW_TEMPLATE.clone();
        // 売上の受取税額
        Object[] salesTax = ROW_TEMPLATE.clone();
        salesTotal[14] = "total";
        salesRatio[14] = "ratio";
        salesTax[14] = "tax";

        // 仕入の<列データ>
        // 仕入のデータ
        List stock = new LinkedList();
        Object[] stock1 = ROW_TEMPLATE.clone();
        Object[] stock2 = ROW_TEMPLATE.clone();
        // 仕入の小計
        Object[] stockTotal = ROW_TEMPLATE.clone();
        // 仕入の支払税額
        Object[] stockTax = ROW_TEMPLATE.clone();
        stockTotal[14] = "total";
        stockTax[14] = "tax";

        // レポートデータ全部
        for (ConsumptionTaxAccountSheet bean : detailData) {
            Date date = bean.getSWK_DEN_DATE();
            // 印刷上の会計期間変換
            int fiscalMonth = Util.getFiscalMonth(iniMonth, DateUtil.getMonth(date));
            // 売上の場合はtrue
            boolean isSale = "1".equals(bean.getUS_KBN());
            // 仕入・売上区分に対して印刷項目を選択する
            Object[] money;
            // Codes 1 to 3 fill the sales rows and codes 4 to 5 fill the purchase rows; any other
            // code raises W00084. Note that the sale/purchase choice for totals and taxes comes
            // from US_KBN, not from this code.
            int keiKbn = Integer.parseInt(bean.getSZEI_KEI_KBN());
            switch (keiKbn) {
                case 1:
                    money = sales1;
                    break;
                case 2:
                    money = sales2;
                    break;
                case 3:
                    money = sales3;
                    break;
                case 4:
                    money = stock1;
                    break;
                case 5:
                    money = stock2;
                    break;
                default:
                    // {0}の値が不正です。
                    throw new TException("W00084", new Object[] { "C02045" });
            }

            // 税名称
            money[0] = bean.getZEI_NAME();
            // 税コード
            money[1] = bean.getSWK_ZEI_CODE();
            // 金額
            money[fiscalMonth + 1] = bean.getSWK_KIN();

            // 小計
            Object[] total = isSale ? salesTotal : stockTotal;
            // The amount cell above is assigned rather than added, which relies on getDetailDate
            // having folded each month's rows into one per category; totals and taxes, in
            // contrast, accumulate across rows in column fiscalMonth + 1, the month columns being
            // 2 to 13.
            total[fiscalMonth + 1] = (Double) total[fiscalMonth + 1] + bean.getSWK_KIN();

            // 税額
            Object[] taxs = isSale ? salesTax : stockTax;
            taxs[fiscalMonth + 1] = (Double) taxs[fiscalMonth + 1] + bean.getSWK_ZEI_KIN();

            if (isSale) {
                // The ratio is the share of categories 1 and 2 in the month's sales total, as a
                // percent: 300 plus 100 against a total of 1000 gives 40. It is recomputed on
                // every sale row, so the last sale row of the month sets the final value, and a
                // zero numerator gives 0.
                double taxAmount = (Double) sales1[fiscalMonth + 1] + (Double) sales2[fiscalMonth + 1];
                double doubleRaito = taxAmount == 0 ? 0D : (taxAmount / ((Double) total[fiscalMonth + 1])) * 100;
                BigDecimal bigRaito = DecimalUtil.roundNum(new BigDecimal(doubleRaito), 3);
                salesRatio[fiscalMonth + 1] = bigRaito.doubleValue();
            }
        }
        // The row order is fixed, and the later steps read rows by position: for sales, 0 to 2 are
        // the categories, 3 is the total, 4 the ratio and 5 the tax; for purchases, 0 and 1 are
        // the categories, 2 the total and 3 the tax.
        sales.add(sales1);
        sales.add(sales2);
        sales.add(sales3);
        sales.add(salesTotal);
        sales.add(salesRatio);
        sales.add(salesTax);

        stock.add(stock1);
        stock.add(stock2);
        stock.add(stockTotal);
        stock.add(stockTax);

        dataList.put(SALES, sales);
        dataList.put(PURCHARSE, stock);
    }

    /**
     * 累計データを追加する
     * @param dataList
     */
    private void addSumSalesAndSumStock(Map<Integer, List> dataList) {
        // 売上の<列データ>
        List<Object[]> sumSales = new LinkedList();
        List<Object[]> sales = dataList.get(SALES);
        // 売上のデータをクローン
        for (Object[] list : sales) {
            // Rows are cloned so the monthly lists already in the map keep their per-month values.
            sumSales.add(list.clone());
        }

        // 累計金額のデータを追加
        // 1月から12月まで累計データを順番に追加する
        for (Object[] list : sumSales) {
            // Each month cell becomes a running total: months of 100, 200 and 0 become 100, 300
            // and 300. The ratio row is summed too, but it is replaced just below.
            double sum = 0D;
            // 2- 13は1-12月のデータ
            for (int i = 2; i < 14; i++) {
                sum = sum + (Double) list[i];
                list[i] = sum;
            }
        }
        // 累計の割合を再計算する
        Object[] sales1 = sumSales.get(0);
        Object[] sales2 = sumSales.get(1);
        Object[] total = sumSales.get(3);
        Object[] ratio = sumSales.get(4);

        // The cumulative ratio is taken from the cumulative category and total amounts, because a
        // running sum of monthly percents would not be a ratio.
        for (int i = 2; i < 14; i++) {
            double taxAmount = (Double) sales1[i] + (Double) sales2[i];

            double doubleRaito = taxAmount == 0D ? 0 : (taxAmount / ((Double) total[i])) * 100;
            BigDecimal bigRaito = DecimalUtil.roundNum(new BigDecimal(doubleRaito), 3);
            ratio[i] = bigRaito.doubleValue();
        }

        // 仕入の<列データ>
        List<Object[]> sumStock = new LinkedList();
        List<Object[]> stock = dataList.get(PURCHARSE);
        // 月ごとのデータをクローン
        for (Object[] list : stock) {
            sumStock.add(list.clone());
        }

        // 累計金額のデータを追加
        for (Object[] list : sumStock) {
            double sum = 0D;
            // 2- 13は1-12月のデータ
            for (int i = 2; i < 14; i++) {
                sum = sum + (Double) list[i];
                list[i] = sum;
            }
        }

        dataList.put(SUM_SALES, sumSales);
        dataList.put(SUM_PURCHARSE, sumStock);
    }

    /**
     * フッターを追加する
     * @param dataList
     * @param baseDitit
     */
    private void addFooter(Map<Integer, List> dataList, int baseDitit) {
        // 戻り値
        List<Object[]> footer = new LinkedList();
        // 累計データ
        List<Object[]> sumSales = dataList.get(SUM_SALES);
        List<Object[]> sumStock = dataList.get(SUM_PURCHARSE);

        // 差引受取税額(参考)
        Object[] balance = ROW_TEMPLATE.clone();
        balance[14] = "balance";
        // Sales row 5 is the cumulative sales tax, and purchase row 3 is the cumulative purchase
        // tax.
        Object[] salesTax = sumSales.get(5);
        Object[] stockTax = sumStock.get(3);

        for (int i = 2; i < 14; i++) {
            // A month with a cumulative sales tax of 5000 and a purchase tax of 3000 gets 2000.
            balance[i] = (Double) salesTax[i] - (Double) stockTax[i];
        }
        footer.add(balance);

        // [参考]　仮払税額等の計算
        Object[] paymentOftaxes = ROW_TEMPLATE.clone();
        paymentOftaxes[14] = "paymentOftaxes";
        Object[] salesTotal = sumSales.get(3);
        for (int i = 2; i < 14; i++) {
            // Each cell is 0.6 percent of the cumulative sales total, rounded with baseDitit: a
            // total of 1000000 gives 6000.
            double taxes = (Double) salesTotal[i] * 0.6 / 100;
            paymentOftaxes[i] = DecimalUtil.roundNum(new BigDecimal(taxes), baseDitit).doubleValue();
        }
        footer.add(paymentOftaxes);

        dataList.put(FOOTER, footer);
    }
}
