package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.TEK_MST;

public interface TekMstNewDao {

    Class BEAN = TEK_MST.class;

    /**
     * slipDate is bound from iraidte, and tekCode from swkTekDscd. Only parameter order pairs each
     * name with its value.
     */
    String searchTekName_ARGS = "kaiCode, slipDate, tekKbn, dataKbn, tekCode";

    /**
     * 摘要名称を検索する。
     * 
     * @param kaiCode 会社コード
     * @param iraidte 伝票日付
     * @param swkTekKbn 摘要区分
     * @param swkDataKbn データ区分1：仕訳　2：残高
     * @param swkTekDscd 摘要コード
     * @return TEK_MST
     */
    public TEK_MST searchTekName(String kaiCode, Date iraidte,
            String swkTekKbn, String swkDataKbn, String swkTekDscd);

}
