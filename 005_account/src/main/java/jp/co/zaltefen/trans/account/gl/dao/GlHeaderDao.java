package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.GlHeaderData;
import jp.co.zaltefen.trans.account.gl.entity.SlipUnitParameter;

/**
 * ヘッダパターン作成アクセス処理用クラス
 */
public interface GlHeaderDao {

    /** ビーン */
    Class BEAN = GlHeaderData.class;

    /**
     * glHeaderパターンを取得
     * 
     * @param cond
     * @return データ一覧
     */
    List getHdrPtnList(SlipUnitParameter cond);

    /**
     * glHeaderを取得
     * 
     * @param cond
     * @return データ一覧
     */
    List getHdrList(SlipUnitParameter cond);

}
