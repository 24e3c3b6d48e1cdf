package jp.co.zaltefen.trans.account.ap.dao;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AP_AMT_MST;

/**
 * テーブル[AP_AMT_MST]の操作用のオブジェクトアクセス定義ファイルです
 * 
 */
public interface AP_AMT_MSTDao {

    /**
     * INP_DATE is left out of update, so the value written at insert stays as it was.
     */
    Class BEAN = AP_AMT_MST.class;

    /**
     * Update時の除外プロパティを設定します.
     */
    public static final String update_NO_PERSISTENT_PROPS = "INP_DATE";

    /** 登録 */
    void insert(AP_AMT_MST amtMst);

    /** 更新 */
    void update(AP_AMT_MST amtMst);

    /** 削除 */
    void delete(AP_AMT_MST amtMst);

    /**
     * 検索（条件無し）
     * @return List<Object>
     */
    List getAPAMTMSTByAll();

    /**
     * 検索（キー指定）
     * @return List<Object>
     */
    public static final String getAPAMTMSTByPK_ARGS = "KAI_CODE,AMT_CBK_CODE,AMT_KOZA_KBN,AMT_IJYOU,AMT_IKA";
    List getAPAMTMSTByPK(String kaiCode, String amtCbkCode, Integer amtKozaKbn, BigDecimal amtIjyou, BigDecimal amtIka);

    /**
     * 検索(銀行コード指定)
     * @param kaiCode
     * @param amtCbkCodeBegin
     * @param amtCbkCodeEnd
     * @return List<Object>
     */
    public static final String getAPAMTMSTByKaiCodeAmtCbkCode_ARGS = "kaiCode, amtCbkCodeBegin, amtCbkCodeEnd";
    /**
     * Bank codes are given as a range from amtCbkCodeBegin to amtCbkCodeEnd within one company.
     */
    List<Object> getAPAMTMSTByKaiCodeAmtCbkCode(String kaiCode, String amtCbkCodeBegin, String amtCbkCodeEnd);

    /**
     * データを取得します.
     * @param kaiCode
     * @param amtCbkCode
     * @param amtKozaKbn
     * @param amtIjyou
     * @param amtIka
     * @param amtIjyouNext
     * @param amtIkaNext
     * @return List<Object>
     */
    public static final String getAPAMTMSTByData_QUERY = "KAI_CODE = ? AND AMT_CBK_CODE = ? AND AMT_KOZA_KBN = ? AND ( (AMT_IJYOU <= ? AND AMT_IKA >= ?) OR   (AMT_IJYOU <= ? AND AMT_IKA >= ?)) ";
    /**
     * The ? markers bind in parameter order. A row matches when its AMT_IJYOU..AMT_IKA band covers
     * amtIjyou..amtIka or covers amtIjyouNext..amtIkaNext; with both pairs 50000..50000, a row
     * spanning 0..99999 matches.
     */
    List<Object> getAPAMTMSTByData(final String kaiCode, final String amtCbkCode, final Integer amtKozaKbn,
            final BigDecimal amtIjyou, final BigDecimal amtIka, final BigDecimal amtIjyouNext, final BigDecimal amtIkaNext);

}
