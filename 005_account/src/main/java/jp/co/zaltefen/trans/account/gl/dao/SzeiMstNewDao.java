package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.SZEI_MST;

public interface SzeiMstNewDao {

    Class BEAN = SZEI_MST.class;

    /**
     * The iraidte parameter is bound as slipDate. The account, sub-account and breakdown codes sit
     * between it and the tax code, in this order.
     */
    String searchSzeiName_ARGS = "kaiCode, slipDate, kmkCode, hkmCode, ukmCode, zeiCode";

    /**
     * 税区分名称を検索する。
     * 
     * @param kaiCode 会社コード
     * @param iraidte 伝票日付
     * @param swkKmkCode 科目コード
     * @param swkHkmCode 補助科目コード
     * @param swkUkmCode 内訳科目コード
     * @param swkZeiKbn 税区分
     * @return SZEI_MST
     */
    public SZEI_MST searchSzeiName(String kaiCode, Date iraidte,
            String swkKmkCode, String swkHkmCode, String swkUkmCode,
            String swkZeiKbn);

}
