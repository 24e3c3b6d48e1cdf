/*
 * Searches AP_MKT_MST through three lookups: by one code, by code or name with a code range, and
 * by code range alone. Their parameters are named only through the _ARGS constants, so the order
 * there must follow each method's signature.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.AP_MKT_MST;

/**
 * テーブル[AP_MKT_MST]の検索用のオブジェクトアクセス定義ファイルです
 * 
 */
public interface AP_MKT_MSTSearchDao {
    Class BEAN = AP_MKT_MST.class;

    /** 商圏探索用汎用検索メソッド */
    public final static String getAPMKTMSTByCondition_ARGS = "mktCode";

    List<Object> getAPMKTMSTByCondition(final String mktCode);

    /** 検索（主キー検索）(支払：支払前検索：商圏一覧) */
    public final static String getAPMKTMSTByMktCode_ARGS = "mktCode, mktName, mktCodeBegin, mktCodeEnd";

    List<Object> getAPMKTMSTByMktCode(String mktCode, String mktName, String mktCodeBegin, String mktCodeEnd);

    /** 検索（主キー検索）(支払明細入力：商圏コードLIST) */
    public final static String getAPMKTMSTByList_ARGS = "mktCodeBegin, mktCodeEnd";

    List<Object> getAPMKTMSTByList(String mktCodeBegin, String mktCodeEnd);

}
