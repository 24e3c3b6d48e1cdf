package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.ErrDat;

/**
 * Both methods bind only kaiCode. Each _ARGS string must name the parameter exactly as the method
 * declares it.
 */
public interface ErrDatDao {

    /** BEANクラス */
    public static final Class BEAN = ErrDat.class;

    /** バインド:他システムデータ取込/エラーメッセージデータ取得 */
    public static final String getErrDatByKaicode_ARGS = "kaiCode";

    /** バインド:他システムデータ取込/エラーメッセージデータ削除 */
    public static final String deleteErrDat_ARGS = "kaiCode";

    /**
     * 他システムデータ取込
     * @param kaiCode 会社コード
     * @return PC_ERR_DAT
     */
    public List<Object> getErrDatByKaicode(String kaiCode);

    /**
     * エラーデータ削除
     * @param kaiCode 会社コード
     */
    public void deleteErrDat(String kaiCode);

}
