package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_IF_SWK_DAT;

/**
 * 仕訳チェック表DAO
 */
public interface KrzZanKmkMstDao {

    /** BEANクラス */
    public static final Class BEAN = PC_IF_SWK_DAT.class;

    /** バインド:仕訳チェック表/IF_SWK_DATデータ取得 */
    public static final String get1OutPutDataD_ARGS = "krzNendo";

    /** バインド:仕訳チェック表/IF_SWK_DATデータ取得 */
    public static final String get2OutPutData_ARGS = "krzNendo";

    /**
     * 総勘定元帳用科目マスタ
     * @param krzNendo
     * @return IF_SWK_DAT
     */
    public List<Object> get1OutPutData(String krzNendo);
    
    /**
     * 実績管理用データ
     * @param krzNendo
     * @return IF_SWK_DAT
     */
    public List<Object> get2OutPutData(String krzNendo);
    
    /**
     * 仕訳データ登録
     */
    public int insert(PC_IF_SWK_DAT pcIfSwkDat);
}
