package jp.co.zaltefen.trans.account.gl.logic.report;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.ConsumptionTaxAccountSheet;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 消費税台帳logic
 * 
 */
public interface ConsumptionTaxAccountSheetLogic {

    /** 売上 */
    public static final int SALES = 1;

    /** 売上累計 */
    public static final int SUM_SALES = 2;

    /** 仕入 */
    public static final int PURCHARSE = 3;

    /** 仕入累計 */
    public static final int SUM_PURCHARSE = 4;

    /** フッタ */
    public static final int FOOTER = 5;

    /**
     * 各帳票データを取得する。
     * 
     * @param params
     * @return
     */
    List getDetailDate(Map params) throws ParseException;

    /**
     * EXCEL出力用の設定を行う
     * 
     * @param initialMonth
     * @param detailData
     * @param baseDigit
     * @return Map MAP
     * @throws TException
     */
    public Map makeReportData(int initialMonth, List<ConsumptionTaxAccountSheet> detailData, int baseDigit) throws TException;

    /**
     * パラメータから計上年月の処理日付を算出
     * 
     * @param params
     * @return 処理日付
     * @throws TException
     */
    public String getObjectYM(Map params) throws TException;

    /**
     * 会社名略称取得
     * 
     * @param kaiCode
     * @return 会社名略称略
     * @throws TException
     */
    public String findKaiNameS(String kaiCode) throws TException;
}
