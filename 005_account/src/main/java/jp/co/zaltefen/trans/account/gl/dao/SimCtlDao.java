package jp.co.zaltefen.trans.account.gl.dao;

import jp.co.zaltefen.trans.master.entity.SIM_CTL;

/**
 * シミュレーション管理情報アクセス処理用クラス 
 */
public interface SimCtlDao {

    /** ビーン */
    Class BEAN = SIM_CTL.class;

    /** param definition */
    static final String getSimCtlByKaiCodeNendoSimmon_ARGS = //
    "KAI_CODE, NENDO, SIM_MON"; //

    /**
     * シミュレーション管理マスターデータを取得
     * 
     * @param kaiCode 会社コード
     * @param nendo 年度
     * @param simMon シミュレーション月
     * @return シミュレーション管理マスター
     */
    public SIM_CTL getSimCtlByKaiCodeNendoSimmon(String kaiCode, int nendo, int simMon);
}
