package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.JournalData;
import jp.co.zaltefen.trans.account.gl.entity.SlipUnitParameter;

/**
 * ヘッダパターン作成アクセス処理用クラス
 */
public interface JournalDao {

    /** ビーン */
    Class BEAN = JournalData.class;

    /**
     * journalを取得
     * 
     * @param cond
     * @return データ一覧
     */
    List getJournalList(SlipUnitParameter cond);

}
