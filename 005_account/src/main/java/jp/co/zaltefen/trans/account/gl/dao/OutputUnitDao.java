package jp.co.zaltefen.trans.account.gl.dao;

import jp.co.zaltefen.trans.account.gl.entity.OutputUnit;

/**
 * アクセス処理用クラス
 */
public interface OutputUnitDao { 

    /** ビーン */
    Class BEAN = OutputUnit.class;

    /** parameter */
    static final String getOutputUnitData_ARGS = //
    "KaiCode, UsrId, DpkSsk, KmtCode";

    /** parameter */
    static final String getDepNameS_ARGS = //
    "KaiCode, DepCode";

    /** parameter */
    static final String getOutputDepNameS_ARGS = //
    "KaiCode, DpkSsk, DepCode, panelLevel, kjlLvl, kjlDepCode";

    /**
     * 選択指定場合
     * 
     * 指定部門属性マスタ（INK_DEP_MST）を取得
     * 
     * @param KaiCode 会社コード
     * @param UsrId ログインユーザID
     * @param DpkSsk 部決算区分
     * @param KmtCode 科目体系コード
     * @return 指定部門属性マスタ
     */
    public OutputUnit getOutputUnitData(String KaiCode,
            String UsrId,
            String DpkSsk,
            String KmtCode);

    /**
     * 指定部門属性マスタ（INK_DEP_MST）を取得
     * 
     * @param KaiCode 会社コード
     * @param DepCode 部門コード
     * @return 指定部門属性マスタ
     */
    public OutputUnit getDepNameS(String KaiCode, String DepCode);

    /**
     * 出力条件の集計部門名称を取得
     * 
     * @param KaiCode 会社コード
     * @param DpkSsk 決算区分
     * @param DepCode 部門コード
     * @param panelLevel 階層の設定
     * @param kjlLvl 計上階層の設定
     * @param kjlDepCode 計上部門コード
     * @return 名称
     */
    public String getOutputDepNameS(String KaiCode,
            String DpkSsk,
            String DepCode,
            String panelLevel,
            String kjlLvl,
            String kjlDepCode);
}
