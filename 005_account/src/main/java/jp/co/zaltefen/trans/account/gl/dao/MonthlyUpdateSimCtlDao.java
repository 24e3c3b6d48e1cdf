package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.SIM_CTL;

/**
 * 月次更新
 */
public interface MonthlyUpdateSimCtlDao {

    /** ビーン */
    Class BEAN = SIM_CTL.class;

    /** params definition */
    String getSimCtlEntity_ARGS = "kaiCode"; //
    /**
     * kaiCode comes last here because it is updateSimCtl's final parameter. nendo, simMon and
     * ksnKbn are all ints, so a reordered list would still compile but bind the wrong values.
     */
    String updateSimCtl_ARGS = "nendo, simStrDate, simEndDate, simMon, ksnKbn, updDate, prgId, usrId, kaiCode"; //

    /**
     * 会社コードに対応するデータをSIM_CTL テーブルから取得します。
     * 
     * @param kaiCode 会社コード
     * @return SimCtlEntity
     */
    SIM_CTL getSimCtlEntity(String kaiCode);

    /**
     * テーブル SIM_CTL を更新します。
     * 
     * @param nendo 年度
     * @param simStrDate シミュレーション期首日
     * @param simEndDate シミュレーション期末日
     * @param simMon 締め済月
     * @param ksnKbn 計算区分
     * @param updDate 更新日付
     * @param prgId プログラムID
     * @param usrId ログインユーザーID
     * @param kaiCode 会社コード
     */
    void updateSimCtl(int nendo,
            Date simStrDate,
            Date simEndDate,
            int simMon,
            int ksnKbn,
            Date updDate,
            String prgId,
            String usrId,
            String kaiCode);

}
