package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.BAT_CTL;

/**
 * 月次更新
 */
public interface MonthlyUpdateBatCtlDao {

    /** ビーン */
    Class BEAN = BAT_CTL.class;

    /** params definition */
    String getBatCtlEntity_ARGS = "kaiCode, batId"; //
    /**
     * Six names are bound by position to insertBatCtl. batStrDate and inpDate are both Dates, so
     * swapping them would compile yet store the wrong values.
     */
    String insertBatCtl_ARGS = "kaiCode, batId, batStrDate, inpDate, prgId, usrId"; //

    /**
     * 会社コードに対応するデータ件数を戻します。
     * 
     * @param kaiCode 会社コード
     * @param batId バッチID
     * @return 対象件数
     */
    int getBatCtlEntity(String kaiCode, String batId);

    /**
     * テーブル BAT_CTL にデータを登録します。
     * 
     * @param kaiCode 会社コード
     * @param batId バッチID
     * @param batStrDate バッチ開始時刻
     * @param inpDate 入力日付
     * @param prgId プログラムID
     * @param usrId ログインユーザーID
     */
    void insertBatCtl(String kaiCode, String batId, Date batStrDate, Date inpDate, String prgId, String usrId);

}
