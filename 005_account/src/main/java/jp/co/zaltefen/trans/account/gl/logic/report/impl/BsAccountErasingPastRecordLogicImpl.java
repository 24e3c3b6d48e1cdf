/*
 * Fetches one month's records that match company, cancellation state and a code range, then
 * truncates their amounts to the decimal places of the company's base currency. The condition
 * map's values become strings, or null when empty. YM is turned into the month's first and last
 * days, which are passed to the DAO with the server's tablespace name. rebuiltList then truncates
 * each entity's debit, credit and balance, and records the digit count on each row.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.impl;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.BsAccountErasingPastRecordDao;
import jp.co.zaltefen.trans.account.gl.entity.BsAccountErasingPastRecord;
import jp.co.zaltefen.trans.account.gl.logic.report.BsAccountErasingPastRecordLogic;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

public class BsAccountErasingPastRecordLogicImpl implements
        BsAccountErasingPastRecordLogic {

    /**
     * Only data source for this class.
     */
    private BsAccountErasingPastRecordDao dao_;

    /**
     * コンストラクタ
     * 
     * @param dao
     */
    public BsAccountErasingPastRecordLogicImpl(BsAccountErasingPastRecordDao dao) {
        dao_ = dao;
    }

    /**
     * 条件に合うデータを取得し、金額を基軸通貨の桁数で切り捨てて返す
     * 
     * @param conditonMap
     * @return List
     * @throws ParseException
     */
    @Override
    public List<Object> getBSAccountKesiJskLogicEntity(Map conditonMap)
            throws ParseException {

        // 会社コード
        String strKaiCode = Util.isNullOrEmpty(conditonMap.get("KAI_CODE"))
                ? null : conditonMap.get("KAI_CODE").toString();

        // 消込済
        String strCancellation = Util.isNullOrEmpty(conditonMap.get("CA"))
                ? null : conditonMap.get("CA").toString();

        // 未消込
        String strNotCancellation = Util.isNullOrEmpty(conditonMap.get("NOTCA"))
                ? null : conditonMap.get("NOTCA").toString();

        // 年月
        String strYm = Util.isNullOrEmpty(conditonMap.get("YM")) ? null
                : conditonMap.get("YM").toString();

        // 科目コード始め
        String strKmkCodeStr = Util.isNullOrEmpty(conditonMap
                .get("KMK_CODE_STR")) ? null : conditonMap.get("KMK_CODE_STR")
                .toString();

        // 科目コード終わり
        String strKmkCodeEnd = Util
                .isNullOrEmpty(conditonMap.get("KMK_CODE_END")) ? null
                : conditonMap.get("KMK_CODE_END").toString();

        // Both bounds come from the same YM value. The DAO receives lastDate before firstDate, so
        // the argument order must follow its signature.
        Date lastDate = DateUtil.getLastDate(DateUtil.toYMDate(strYm));

        Date firstDate = DateUtil.getFirstDate(DateUtil.toYMDate(strYm));

        // Empty conditions arrive as null; how the DAO treats null filters is its own concern.
        List<Object> list = dao_.getBSAccountKesiJskLogicEntity(strKaiCode,
                strCancellation, strNotCancellation, lastDate, firstDate,
                strKmkCodeStr, strKmkCodeEnd, ServerConfig.getTableSpaceName());

        // 基軸通貨の小数点以下桁数を取得する
        int digit = BizUtil.getCurrencyDigit(BizUtil
                .getBaseCurrency(strKaiCode), strKaiCode);

        // The returned list is a new ArrayList, but it holds the same entity objects the DAO
        // returned, which are changed in place.
        list = rebuiltList(list, digit);

        return list;
    }

    /**
     * 金額を指定桁数で切り捨てたリストを作成する
     * 
     * @param inList
     * @param digit
     * @return List<Object>
     */
    private List<Object> rebuiltList(List inList, int digit) {
        List<Object> lista = new ArrayList<Object>();
        // An empty result gives an empty list.
        for (int i = 0; i < inList.size(); i++) {
            // Every element must be a BsAccountErasingPastRecord, or this cast throws
            // ClassCastException.
            BsAccountErasingPastRecord entity = (BsAccountErasingPastRecord) inList
                    .get(i);

            // 科目コード
            entity.setKMK_CODE(entity.getKMK_CODE());

            // 科目名称
            entity.setKMK_NAME(entity.getKMK_NAME());

            // 補助科目コード
            entity.setSWK_HKM_CODE(entity.getSWK_HKM_CODE());

            // 補助科目名称
            entity.setCMP_HKM_NAME(entity.getCMP_HKM_NAME());

            // 内訳科目コード
            entity.setSWK_UKM_CODE(entity.getSWK_UKM_CODE());

            // 内訳科目名称
            entity.setCMP_UKM_NAME(entity.getCMP_UKM_NAME());

            // 日付
            entity.setSWK_DEN_DATE(entity.getSWK_DEN_DATE());

            // 伝票番号
            entity.setSWK_DEN_NO(entity.getSWK_DEN_NO());

            // 項目1　コード
            entity.setKNR_CODE_1(entity.getKNR_CODE_1());

            // 項目1　名称
            entity.setKNR_NAME_1(entity.getKNR_NAME_1());

            // 項目2　コード
            entity.setKNR_CODE_2(entity.getKNR_CODE_2());

            // 項目2　名称
            entity.setKNR_NAME_2(entity.getKNR_NAME_2());

            // 項目3　コード
            entity.setKNR_CODE_3(entity.getKNR_CODE_3());

            // 項目3　名称
            entity.setKNR_NAME_3(entity.getKNR_NAME_3());
            
            // 取引先コード
            entity.setTRI_CODE(entity.getTRI_CODE());

            // 取引先名称
            entity.setTRI_NAME(entity.getTRI_NAME());

            // 摘要
            entity.setSWK_GYO_TEK(entity.getSWK_GYO_TEK());

            // 発生日
            entity.setHAS_DATE(entity.getHAS_DATE());

            // 通貨コード
            entity.setSWK_CUR_CODE(entity.getSWK_CUR_CODE());

            // 入力金額
            entity.setSWK_IN_KIN(entity.getSWK_IN_KIN());

            // 借方（消し伝票を含む）
            entity.setDEBTOR(this.cut(entity.getDEBTOR(), digit));

            // 貸方（消し伝票を含む）
            entity.setCREDITOR(this.cut(entity.getCREDITOR(), digit));

            // 差引残高
            entity.setBALANCE(this.cut(entity.getBALANCE(), digit));

            // 消込伝票番号
            entity.setSWK_KESI_DEN_NO(entity.getSWK_KESI_DEN_NO());

            // 貸借区分
            entity.setDC_KBN(entity.getDC_KBN());

            // 会社科目コード名称
            entity.setCMPKMKNAME(entity.getCMPKMKNAME());

            // 自社科目コード名称
            entity.setKMKNAME(entity.getKMKNAME());

            // 会社補助コード名称
            entity.setCMPHKMNAME(entity.getCMPHKMNAME());

            // 自社補助コード名称
            entity.setHKMNAME(entity.getHKMNAME());

            // 会社内訳科目コード名称
            entity.setCMPUKMNAME(entity.getCMPUKMNAME());

            // 自社内訳科目コード名称
            entity.setUKMNAME(entity.getUKMNAME());

            // 会社略名
            entity.setKAI_NAME_S(entity.getKAI_NAME_S());

            // 小数点以下桁数
            entity.setDEC_KETA(entity.getDEC_KETA());

            // 基軸通貨の小数点以下桁数
            entity.setDEC_KETA1(String.valueOf(digit));

            // In this loop only DEBTOR, CREDITOR and BALANCE change value, and DEC_KETA1 is set to
            // the base-currency digit count as text, while DEC_KETA keeps the row's own value.
            lista.add(entity);
        }
        // The order of the input list is kept.
        return lista;
    }

    /**
     * 指定桁数で切り捨てる
     * 
     * @param parm
     * @param digit
     * @return double
     */
    private double cut(double parm, int digit) {
        // BigDecimal.valueOf goes through Double.toString, so a value like 0.1 stays 0.1 rather
        // than its longer binary expansion before truncation.
        BigDecimal returnTax = BigDecimal.valueOf(parm);
        // Truncates rather than rounds, per the method's contract; for example 123.456 with digit
        // 2 becomes 123.45.
        return DecimalUtil.truncateNum(returnTax, digit).doubleValue();
    }
}
