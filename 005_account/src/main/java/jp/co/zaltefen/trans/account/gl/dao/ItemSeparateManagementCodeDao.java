package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.ItemSeparateManagementCode;

/**
 * 品目別管理コード一覧
 */
public interface ItemSeparateManagementCodeDao {

    /** ビーン */
    Class BEAN = ItemSeparateManagementCode.class;

    /** parameter */
    static final String getDpkssk_ARGS = "kaiCode"; //
    /**
     * Bound by position to getExcelData's parameters, which are kaiCode, prgId and usrId.
     */
    static final String getExcelData_ARGS = "kaiCode, prgId, usrId"; //
    /**
     * This list repeats the three names of the previous one and then adds kmtCode and displvl,
     * matching getReportData's parameter order.
     */
    static final String getReportData_ARGS = "kaiCode, prgId, usrId, kmtCode, displvl"; //
    /**
     * Binds kaiCode and then sumCode, in getTriSumData's order.
     */
    static final String getTriSumData_ARGS = "kaiCode, sumCode"; //

    /**
     * 部決算区分の値を取得
     * 
     * @param kaiCode 会社コード
     * @return 部決算区分の値の一覧
     */
    public List getDpkssk(String kaiCode);

    /**
     * EXCELデータを取得
     * 
     * @param kaiCode 会社コード
     * @param prgId プログラムID
     * @param usrId ユーザID
     * @return EXCELデータ
     */
    public List getExcelData(String kaiCode, String prgId, String usrId);

    /**
     * レポートデータを取得
     * 
     * @param kaiCode 会社コード
     * @param prgId プログラムID
     * @param usrId ユーザID
     * @param kmtCode 科目体系コード
     * @param displvl 計上階層の設定
     * @return レポートデータ
     */
    public List getReportData(String kaiCode, String prgId, String usrId, String kmtCode, String displvl);

    /**
     * 試算表データを取得
     * 
     * @param kaiCode 会社コード
     * @param sumCode SUMコード
     * @return データ
     */
    public ItemSeparateManagementCode getTriSumData(String kaiCode, String sumCode);

}
