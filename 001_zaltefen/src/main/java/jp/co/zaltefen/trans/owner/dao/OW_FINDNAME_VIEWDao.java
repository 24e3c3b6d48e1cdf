package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_FINDNAME_VIEW;

/**
 * マスタ名称用呼び出しVIEW(OW_FINDNAME_VIEW)のDAOインターフェースです。<br>
 */
public interface OW_FINDNAME_VIEWDao {

    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_FINDNAME_VIEW.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getKaiCodeList_ARGS = "code,startCode,endCode,names";

    /**
     * 社マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * 
     * @return 社マスタ一覧
     */
    public List getKaiCodeList(String code, String startCode, String endCode, String names);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getKaiCodeEntity_ARGS = "code";

    /**
     * 社マスタを取得します。<br>
     * 
     * @param code
     * @return 社マスタ
     */
    public OW_FINDNAME_VIEW getKaiCodeEntity(String code);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getVessCodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode";

    /**
     * 船舶マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @param kaiCode 社コード
     * 
     * @return 船舶マスタ一覧
     */
    public List getVessCodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getVessCodeEntity_ARGS = "code,kaiCode";

    /**
     * 船舶マスタを取得します。<br>
     * 
     * @param code
     * @param kaiCode
     * @return 船舶マスタ
     */
    public OW_FINDNAME_VIEW getVessCodeEntity(String code, String kaiCode);
    
    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getTriCodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode";

    /**
     * 契約先マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @param kaiCode 社コード
     * 
     * @return 契約先マスタ一覧
     */
    public List getTriCodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getTriCodeEntity_ARGS = "code,kaiCode";

    /**
     * 契約先マスタを取得します。<br>
     * 
     * @param code
     * @param kaiCode
     * @return 契約先マスタ
     */
    public OW_FINDNAME_VIEW getTriCodeEntity(String code, String kaiCode);
    
    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getKnr1Code03List_ARGS = "code,startCode,endCode,names,namek,kaiCode";

    /**
     * 兼用契約先マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @param kaiCode 社コード
     * 
     * @return 兼用契約先マスタ一覧
     */
    public List getKnr1Code03List(String code, String startCode, String endCode, String names, String namek, String kaiCode);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getKnr1Code03Entity_ARGS = "code,kaiCode";

    /**
     * 兼用契約先マスタを取得します。<br>
     * 
     * @param code
     * @param kaiCode
     * @return 兼用契約先マスタ
     */
    public OW_FINDNAME_VIEW getKnr1Code03Entity(String code, String kaiCode);
    
    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getVessCode04List_ARGS = "code,startCode,endCode,names,namek,kaiCode";

    /**
     * 兼用船舶マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @param kaiCode 社コード
     * 
     * @return 船舶マスタ一覧
     */
    public List getVessCode04List(String code, String startCode, String endCode, String names, String namek, String kaiCode);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getVessCode04Entity_ARGS = "code,kaiCode";

    /**
     * 船舶マスタを取得します。<br>
     * 
     * @param code
     * @param kaiCode
     * @return 船舶マスタ
     */
    public OW_FINDNAME_VIEW getVessCode04Entity(String code, String kaiCode);
    
    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getYotCodeList_ARGS = "code,startCode,endCode,names,namek,yotKbn";

    /**
     * 用途マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @param yotKbn 用途区分
     * 
     * @return 用途マスタ一覧
     */
    public List getYotCodeList(String code, String startCode, String endCode, String names, String namek, String yotKbn);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getYotCodeEntity_ARGS = "code,yotKbn";

    /**
     * 用途マスタを取得します。<br>
     * 
     * @param code
     * @param yotKbn
     * @return 用途マスタ
     */
    public OW_FINDNAME_VIEW getYotCodeEntity(String code, String yotKbn);
    
    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getCbkCodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode";

    /**
     * 兼用船舶マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @param kaiCode 社コード
     * 
     * @return 兼用マスタ一覧
     */
    public List getCbkCodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getCbkCodeEntity_ARGS = "code,kaiCode";

    /**
     * 兼用マスタを取得します。<br>
     * 
     * @param code
     * @param kaiCode
     * @return 兼用マスタ
     */
    public OW_FINDNAME_VIEW getCbkCodeEntity(String code, String kaiCode);
    
    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getAssetKindList_ARGS = "code,startCode,endCode,names,namek,kaiCode";

    /**
     * 資産名称マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @param kaiCode 社コード
     * 
     * @return 資産名称マスタ一覧
     */
    public List getAssetKindList(String code, String startCode, String endCode, String names, String namek, String kaiCode);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getAssetKindEntity_ARGS = "code,kaiCode";

    /**
     * 資産名称マスタを取得します。<br>
     * 
     * @param code
     * @param kaiCode
     * @return 資産名称マスタ
     */
    public OW_FINDNAME_VIEW getAssetKindEntity(String code, String kaiCode);
    
    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getTekCodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode";

    /**
     * 摘要マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @param kaiCode 社コード
     * 
     * @return 摘要マスタ一覧
     */
    public List getTekCodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getTekCodeEntity_ARGS = "code,kaiCode";

    /**
     * 摘要マスタを取得します。<br>
     * 
     * @param code
     * @param kaiCode
     * @return 摘要マスタ
     */
    public OW_FINDNAME_VIEW getTekCodeEntity(String code, String kaiCode);
    
    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getKnr1CodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode";

    /**
     * 兼用契約先マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @param kaiCode 社コード
     * 
     * @return 兼用契約先マスタ
     */
    public List getKnr1CodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getKnr1CodeEntity_ARGS = "code,kaiCode";

    /**
     * 兼用契約先マスタを取得します。<br>
     * 
     * @param code
     * @param kaiCode
     * @return 兼用契約先マスタ
     */
    public OW_FINDNAME_VIEW getKnr1CodeEntity(String code, String kaiCode);
    
    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getUpKaiCodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode,optParam1,optParam2";
    
    /**
     * 上位計上親計上科目マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @param kaiCode 社コード
     * @param optParam1 計上科目数
     * @param optParam2 計上科目レベル
     * 
     * @return 上位計上親計上科目マスタ一覧
     */
    public List getUpKaiCodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode, String optParam1, String optParam2);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getUpKaiCodeEntity_ARGS = "code,kaiCode,optParam1,optParam2";

    /**
     * 上位計上親計上科目マスタを取得します。<br>
     * 
     * @param code
     * @param kaiCode
     * @param optParam1
     * @param optParam2
     * @return 上位計上親計上科目マスタ
     */
    public OW_FINDNAME_VIEW getUpKaiCodeEntity(String code, String kaiCode, String optParam1, String optParam2);
    
    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getCurKaiCodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode,optParam1,optParam2,optParam3";
    
    /**
     * 上位計上親計上科目マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @param kaiCode 社コード
     * @param optParam1 計上科目数
     * @param optParam2 計上科目レベル
     * @param optParam3 上位計上親科目コード
     * 
     * @return 上位計上親計上科目マスタ一覧
     */
    public List getCurKaiCodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode,
                                  String optParam1, String optParam2, String optParam3);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getCurKaiCodeEntity_ARGS = "code,kaiCode,optParam1,optParam2,optParam3";

    /**
     * 上位計上親計上科目マスタを取得します。<br>
     * 
     * @param code
     * @param kaiCode
     * @param optParam1
     * @param optParam2
     * @param optParam3
     * 
     * @return 上位計上親計上科目マスタ
     */
    public OW_FINDNAME_VIEW getCurKaiCodeEntity(String code, String kaiCode, String optParam1, String optParam2, String optParam3);
    
    // ___________________ここから下請求用_________________________
    
    /**
     * 条件パラメータを設定
     */
    public static final String getDensyuCodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode";

    /**
     * 電船マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @param kaiCode 社コード
     * 
     * @return 電船マスタ
     */
    public List getDensyuCodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getDensyuCodeEntity_ARGS = "code,kaiCode";

    /**
     * 電船マスタを取得します。<br>
     * 
     * @param code
     * @param kaiCode
     * @return 電船マスタ
     */
    public OW_FINDNAME_VIEW getDensyuCodeEntity(String code, String kaiCode);
    
    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getBmnCodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode";

    /**
     * 部門マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @param kaiCode 社コード
     * 
     * @return 部門マスタ一覧
     */
    public List getBmnCodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getBmnCodeEntity_ARGS = "code,kaiCode";

    /**
     * 部門マスタを取得します。<br>
     * 
     * @param code
     * @param kaiCode
     * @return 部門マスタ
     */
    public OW_FINDNAME_VIEW getBmnCodeEntity(String code, String kaiCode);
    
    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getKmkCodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode";

    /**
     * 科目マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @param kaiCode 社コード
     * 
     * @return 科目マスタ一覧
     */
    public List getKmkCodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getKmkCodeEntity_ARGS = "code,kaiCode";

    /**
     * 科目マスタを取得します。<br>
     * 
     * @param code
     * @param kaiCode
     * @return 科目マスタ
     */
    public OW_FINDNAME_VIEW getKmkCodeEntity(String code, String kaiCode);
    
    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getHkmCodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode,optParam1";

    /**
     * 補助科目マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @param kaiCode 社コード
     * @param optParam1 科目コード
     * 
     * @return 補助科目マスタ一覧
     */
    public List getHkmCodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode, String optParam1);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getHkmCodeEntity_ARGS = "code,kaiCode,optParam1";

    /**
     * 補助科目マスタを取得します。<br>
     * 
     * @param code
     * @param kaiCode
     * @param optParam1
     * @return 補助科目マスタ
     */
    public OW_FINDNAME_VIEW getHkmCodeEntity(String code, String kaiCode, String optParam1);
    
    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getUkmCodeList_ARGS = "code,startCode,endCode,names,namek,kaiCode,optParam1,optParam2";

    /**
     * 内訳科目マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @param kaiCode 社コード
     * @param optParam1 科目コード
     * @param optParam2 補助科目コード
     * 
     * @return 内訳科目マスタ一覧
     */
    public List getUkmCodeList(String code, String startCode, String endCode, String names, String namek, String kaiCode, String optParam1, String optParam2);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getUkmCodeEntity_ARGS = "code,kaiCode,optParam1,optParam2";

    /**
     * 内訳科目マスタを取得します。<br>
     * 
     * @param code
     * @param kaiCode
     * @param optParam1
     * @param optParam2
     * @return 内訳科目マスタ
     */
    public OW_FINDNAME_VIEW getUkmCodeEntity(String code, String kaiCode, String optParam1, String optParam2);
    
    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getCfpBaseCodeList_ARGS = "code,startCode,endCode,names,namek";

    /**
     * V_C_CFP_BASE_MSTを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @return V_C_CFP_BASE_MST一覧
     */
    public List getCfpBaseCodeList(String code, String startCode, String endCode, String names, String namek);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getCfpBaseCodeEntity_ARGS = "code";

    /**
     * V_C_CFP_BASE_MSTを取得します。<br>
     * 
     * @param code
     * @return V_C_CFP_BASE_MST
     */
    public OW_FINDNAME_VIEW getCfpBaseCodeEntity(String code);
    
    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getPlanBook13List_ARGS = "code,startCode,endCode,names,namek";

    /**
     * 計画提出番号マスタを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @return 計画提出番号マスタ一覧
     */
    public List getPlanBook13List(String code, String startCode, String endCode, String names, String namek);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getPlanBook13Entity_ARGS = "code";

    /**
     * 計画提出番号マスタを取得します。<br>
     * 
     * @param code
     * @return 計画提出番号マスタ
     */
    public OW_FINDNAME_VIEW getPlanBook13Entity(String code);
    
    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getLenders05List_ARGS = "code,startCode,endCode,names,namek,kaiCode,optParam1";

    /**
     * LENDERS_DTLを検索します。<br>
     * 
     * @param code コード
     * @param startCode 開始コード
     * @param endCode 終了コード
     * @param names 名称(前方部分一致)
     * @param namek 名称(前方部分一致)(カナ)
     * @param kaiCode 社コード
     * @param optParam1
     * @return LENDERS_DTL一覧
     */
    public List getLenders05List(String code, String startCode, String endCode, String names, String namek, String kaiCode, String optParam1);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getLenders05Entity_ARGS = "code,kaiCode,optParam1";

    /**
     * LENDERS_DTLを取得します。<br>
     * 
     * @param code
     * @param kaiCode 社コード
     * @param optParam1
     * @return LENDERS_DTL
     */
    public OW_FINDNAME_VIEW getLenders05Entity(String code, String kaiCode, String optParam1);
}
