package jp.co.zaltefen.trans.account.ar.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.AR_ZANDto;
import jp.co.zaltefen.trans.account.ar.entity.BalanceListDto;

/** 自動消込リスト　サービスインターフェース*/
public interface BalanceListDao {

    /** DTO */
    public static final Class BEAN = BalanceListDto.class;

    /** 取得count用の引数 */
    public static final String getBalanceList_ARGS = "kaiCode, chkErasing, cashInAcceptNumber, sortKey, ZAN_AR_DATE, ZAN_DEP_CODE";

    /** 更新count用の引数 */
    public static final String updateArZanCheck_ARGS = "dto";

    /** 更新count用の引数 */
    public static final String updateArZan_ARGS = "kaiCode, cashInAcceptNumber";

    /** 削除count用の引数 */
    public static final String deleteArKesDat_ARGS = "kaiCode, cashInAcceptNumber";

    /**
     * 自動消込リスト検索
     * @param kaiCode
     * @param chkErasing
     * @param cashInAcceptNumber
     * @param sortKey
     * @param ZAN_AR_DATE
     * @param ZAN_DEP_CODE
     * @return
     */
    public abstract List<Object> getBalanceList(String kaiCode, String chkErasing, String cashInAcceptNumber, String sortKey, Date ZAN_AR_DATE, String ZAN_DEP_CODE);

    /**
     * 自動消込リスト選択更新
     * @param ar_zanDto
     */
    public abstract void updateArZanCheck(AR_ZANDto ar_zanDto);

    /**
     * 自動消込リスト更新
     * @param kaiCode
     * @param cashInAcceptNumber
     */
    public abstract void updateArZan(String kaiCode, String cashInAcceptNumber);

    /**
     * 自動消込リスト削除
     * @param kaiCode
     * @param cashInAcceptNumber
     */
    public abstract void deleteArKesDat(String kaiCode, String cashInAcceptNumber);

}
