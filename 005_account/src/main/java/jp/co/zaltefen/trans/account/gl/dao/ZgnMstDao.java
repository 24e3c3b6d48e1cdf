package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.ZgnMst;

/**
 * 質屋引間テーブルと関連するSQL文
 */
public interface ZgnMstDao {

    /**
     * insert, update and delete take the whole ZgnMst and declare no bound names, unlike the
     * lookups.
     */
    Class BEAN = ZgnMst.class;

    /**
     * Begin and end codes are bound in that order to give a code range.
     */
    String getZgnInfo_ARGS = "KAI_CODE, ZGN_BEGIN_CODE, ZGN_END_CODE";

    /**
     * 質屋引間テーブル情報を取得
     * 
     * @param kaiCode 会社コード
     * @param zgnBegincode 質屋引間開始コード
     * @param zgnEndcode 質屋引間終了コード
     * @return List ZgnMst情報
     */
    public List getZgnInfo(String kaiCode,
            String zgnBegincode,
            String zgnEndcode);

    String getZgnMst_ARGS = "KAI_CODE, ZGN_CODE";

    /**
     * 質屋引間テーブル情報を取得
     * 
     * @param kaiCode 会社コード
     * @param zgnCode 質屋引間コード
     * @return ZgnMst ZgnMst情報
     */
    public ZgnMst getZgnMst(String kaiCode, String zgnCode);

    /**
     * The abstract name lookup maps onto ZgnMst, not TEK_MST.
     */
    String getTekMst_ARGS = "KAI_CODE, TEK_CODE";

    /**
     * 摘要名称を取得
     * 
     * @param kaiCode 会社コード
     * @param tekCode 摘要コード
     * @return ZgnMst
     */
    public ZgnMst getTekMst(String kaiCode, String tekCode);

    /**
     * 質屋引間テーブル情報を挿入
     * 
     * @param zgnmst 質屋引間テーブル情報
     */
    public void insert(ZgnMst zgnmst);

    /**
     * 質屋引間テーブル情報を更新
     * 
     * @param zgnmst 質屋引間テーブル情報
     */
    public void update(ZgnMst zgnmst);

    /**
     * 質屋引間テーブル情報を削除
     * 
     * @param zgnmst 質屋引間テーブル情報
     */
    public void delete(ZgnMst zgnmst);
}
