package jp.co.zaltefen.trans.account.ar.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.AR_NYU_DATDto;
import jp.co.zaltefen.trans.account.ar.entity.AutomaticErasingCashListDto;

/** 自動消込　集金情報リスト　サービスインターフェース*/
public interface CashEraseListDao {

    /** DTO */
    public static final Class BEAN = AutomaticErasingCashListDto.class;

    /** 取得count用の引数 */
    public static final String getCashList_ARGS = "kaiCode, chkErasing, cashInAcceptNumber, sortKey";

    /** 更新count用の引数 */
    public static final String updateArNyuDat_ARGS = "kaiCode, chkErasing, cashInAcceptNumber, usrId, prgId, upDate";

    /** 更新count用の引数 */
    public static final String updateArNyuChk_ARGS = "dto";

    /**
     * 自動消込リスト検索
     * @param kaiCode
     * @param chkErasing
     * @param cashInAcceptNumber
     * @param sortKey
     * @return
     */
    public abstract List<Object> getCashList(String kaiCode, String chkErasing, String cashInAcceptNumber, String sortKey);

    /**
     * 自動消込リスト更新
     * @param kaiCode
     * @param chkErasing
     * @param cashInAcceptNumber
     * @param usrId
     * @param prgId
     * @param upDate
     */
    public abstract void updateArNyuDat(String kaiCode, String chkErasing, String cashInAcceptNumber, String usrId, String prgId, Date upDate);

    /**
     * 自動消込リスト選択更新
     * @param ar_NyuDatDto
     */
    public abstract void updateArNyuChk(AR_NYU_DATDto ar_NyuDatDto);

}
