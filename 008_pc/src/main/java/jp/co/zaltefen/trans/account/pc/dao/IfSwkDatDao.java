/*
 * Access contract for IF_SWK_DAT rows, which are selected and deleted by the same four keys and
 * inserted one entity at a time.
 */
package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.IfSwkDat;

/**
 * Each _ARGS constant lists the parameter names of the method it is named after, in declaration
 * order. insert and delete return an int to the caller.
 */
public interface IfSwkDatDao {

    /** BEANクラス */
    public static final Class BEAN = IfSwkDat.class;

    /** バインド:他システムデータ取込/IF_SWK_DATデータ取得 */
    public static final String getIfSwkDatByKaicodeSyskbnDensyuUkedate_ARGS = "kaiCode, swkSysKbn, swkDenSyu, swkUkeDate";

    /** バインド:他システムデータ取込/IF_SWK_DATデータ削除 */
    public static final String deleteByKaicodeSyskbnDensyuUkedate_ARGS = "kaiCode, swkSysKbn, swkDenSyu, swkUkeDate";

    /**
     * 他システムデータ取込
     * @param kaiCode 会社コード
     * @return IF_SWK_DAT
     */
    public List getIfSwkDatByKaicodeSyskbnDensyuUkedate(String kaiCode, String swkSysKbn, String swkDenSyu, String swkUkeDate);

    /**
     * 仕訳情報を取込
     * @param ifSwkDat IF_SWK_DATデータ
     */
    public int insert(IfSwkDat ifSwkDat);

    /**
     * IF_SWK_DATデータ削除
     * @param kaiCode 会社コード
     */
    public int deleteByKaicodeSyskbnDensyuUkedate(String kaiCode, String swkSysKbn, String swkDenSyu, String swkUkeDate);

}
