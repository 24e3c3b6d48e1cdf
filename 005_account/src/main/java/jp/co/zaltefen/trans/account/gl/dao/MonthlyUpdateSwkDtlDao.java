package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 月次更新
 */
public interface MonthlyUpdateSwkDtlDao {

    /** ビーン */
    Class BEAN = SWK_DTL.class;
    
    /** params definition */
    String getSwkDtlEntity_ARGS = "kaiCode, endDay, ksnKbn"; //

    /**
     * 会社コードに対応するデータ件数を戻します。
     * 
     * @param kaiCode 会社コード
     * @param endDay 計算期末日
     * @param ksnKbn 計算区分
     * @return 対象件数
     */
    int getSwkDtlEntity(String kaiCode, Date endDay, int ksnKbn);
    
}
