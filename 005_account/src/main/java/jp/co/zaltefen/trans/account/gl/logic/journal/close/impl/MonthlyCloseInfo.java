package jp.co.zaltefen.trans.account.gl.logic.journal.close.impl;

import java.util.Date;

import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 月次更新情報
 */
public class MonthlyCloseInfo {

    // 会社マスタの会社期首
    public int monthCmpKisyu = 0;
    // ＧＬコントロールマスタの決算
    public int phaseNumGlKsdKbn = 0;
    // ＧＬコントロールマスタの決算入力区分
    public int kindKsnNyuKbn = 0;
    // 日次データの決算区分
    public int phaseKsnKbn = 0;
    // 日時データの年度
    public int yearSimNendo = 0;
    // 月
    public int monthSimMon = 0;	
    // 決算タイプ
    public int phaseDisp;
    // 日付
    public Date dateDisp;

    // 決算入力区分ごとの締め月配列
    static int[][] closingMonths = { { 12 }, { 6, 12 }, { 3, 6, 9, 12 },
            { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12 } };

    public MonthlyCloseInfo(int monthCmpKisyu,
    		int phaseNumGlKsdKbn,
    		int kindKsnNyuKbn) {

        setConfig(monthCmpKisyu, phaseNumGlKsdKbn, kindKsnNyuKbn);

    }

    /**
     * 会社期首、決算区分、決算入力区分をメンバー変数に格納する
     * 
     * @param monthCmpKisyu : 会社期首
     * @param phaseNumGlKsdKbn : 決算区分
     * @param kindKsnNyuKbn : 決算入力区分
     */
    public void setConfig(int monthCmpKisyu,
    		int phaseNumGlKsdKbn,
    		int kindKsnNyuKbn) {
        this.monthCmpKisyu = monthCmpKisyu;
        this.phaseNumGlKsdKbn = phaseNumGlKsdKbn;
        this.kindKsnNyuKbn = kindKsnNyuKbn;
    }

    /**
     * 次回処理時の実行期、計上日を取得する
     * 
     * @param year : 処理対象年
     * @param month : 処理対象月
     * @param phase : 処理対象月区分
     * @return 0 : 正常終了
     */
    public int nextSime(int year,
    		int month,
    		int phase) {

        // 会社期首
        Date dt = DateUtil.getDate(year, monthCmpKisyu, 1);

        // dt above uses the year as passed in, before calcSimeData may move yearSimNendo on to the
        // next year.
        calcSimeData(year, month, phase);

        // A month of 0 means the year-end phase. It shows the full closing phase count and the
        // start month plus 11. Otherwise the month counts from the start month. For example, a
        // start month of 4 and a month of 3 give month 6 of that year.
        if (monthSimMon == 0) {
            phaseDisp = phaseNumGlKsdKbn;
            dateDisp = DateUtil.addMonth(dt, 11);
        } else {
            phaseDisp = phaseKsnKbn;
            dateDisp = DateUtil.addMonth(dt, monthSimMon - 1);
        }

        return 0;
    }

    /**
     * 決算情報の計算
     * 
     * @param year : 処理対象年
     * @param month : 処理対象月
     * @param phase : 処理対象月区分
     * @return 0 : 正常終了
     */
    public int calcSimeData(int year, int month, int phase) {

        yearSimNendo = year;
        monthSimMon = month;
        phaseKsnKbn = phase;

        return calcSimeData();
    }

    /**
     * 決算情報の計算
     * 
     * @return 0 : 正常終了
     */
    public int calcSimeData() {

        int kndMaxInput = closingMonths.length;

        // An input kind outside 0..3 is clamped to 3, where every month is a closing month. The
        // clamped value is written back to the field.
        if (kindKsnNyuKbn < 0 || kndMaxInput <= kindKsnNyuKbn) {
            kindKsnNyuKbn = kndMaxInput - 1;
        }

        // Month 12 rolls the year over one phase early. With 2 phases, month 12 goes from phase 0
        // to 1, then from 1 to the next year's month 0. With 0 phases, month 11 already rolls
        // over.
        if ((monthSimMon == 12 && phaseNumGlKsdKbn - 1 <= phaseKsnKbn)
        		|| (monthSimMon == 11 && phaseNumGlKsdKbn == 0)) {
            yearSimNendo++;
            monthSimMon = 0;
            phaseKsnKbn = 0;

        } else if (monthSimMon == 0) {
            monthSimMon = 1;
            phaseKsnKbn = 0;

        } else {			
            // With quarterly input (kind 2) and 2 phases, month 3 goes through phase 1, then phase
            // 2, and only then moves on to month 4 at phase 0.
            boolean isClosingMonth = findInt(monthSimMon, closingMonths[kindKsnNyuKbn]) >= 0;
            if (isClosingMonth && phaseKsnKbn < phaseNumGlKsdKbn) {
                phaseKsnKbn++;
            } else {
                monthSimMon = monthInterval(monthSimMon, 1);
                phaseKsnKbn = 0;
            }
        }
        return 0;
    }

    /**
     * 配列内で値が最初に現れる位置を返す
     * 
     * @param srch 検索する値
     * @param arr 検索対象配列
     * @return int 位置（見つからない場合-1）
     */
    private int findInt(int srch, int[] arr) {
        int cnt = 0;
        for (; cnt < arr.length; cnt++) {
            if (arr[cnt] == srch) {
				return cnt;
			}
        }
        return -1;
    }

    /**
     * 月に間隔を加えた月（1～12）を返す
     * 
     * @param month 月
     * @param interval 間隔（月数）
     * @return int 月
     */
    private int monthInterval(int month, int interval) {
        // The result wraps within 1..12, so 12 + 1 gives 1. The loop also lets negative intervals
        // wrap, so 1 - 1 gives 12.
        int val = month - 1 + interval;
        while (val < 0) {
            val += 12;
        }
        return (val % 12) + 1;

    }

    /**
     * @return dateDisp を戻します。
     */
    public Date getDateDisp() {
        return dateDisp;
    }

    /**
     * @return monthSimMon を戻します。
     */
    public int getMonthSimMon() {
        return monthSimMon;
    }

    /**
     * @return phaseDisp を戻します。
     */
    public int getPhaseDisp() {
        return phaseDisp;
    }

    /**
     * @return phaseKsnKbn を戻します。
     */
    public int getPhaseKsnKbn() {
        return phaseKsnKbn;
    }

    /**
     * @return yearSimNendo を戻します。
     */
    public int getYearSimNendo() {
        return yearSimNendo;
    }
}
