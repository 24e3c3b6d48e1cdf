package jp.co.zaltefen.trans.account.ar.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;

/** 金融機関コード・支店コード出力　Dao Interface*/
public interface ApBankMstDao {

    /** DTO */
    Class BEAN = AP_CBK_MST.class;

    /** 引数のListを取得処理の場合　*/
    String getApBankMstInfoList_ARGS = "kaiCode,bankCode, branchCode, depositKind";

    /**
     * 金融機関コード・支店コード出力
     * @param kaiCode
     * @param bankCode
     * @param branchCode
     * @param depositKind
     * @return
     */
    List<Object> getApBankMstInfoList(String kaiCode, String bankCode, String branchCode, String depositKind);

    /** 完全一致 */
    List<Object> getAP_CBK_MST(AP_CBK_MST ap_cbk_mst);

}
