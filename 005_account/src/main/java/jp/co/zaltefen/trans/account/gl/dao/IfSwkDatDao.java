package jp.co.zaltefen.trans.account.gl.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.IfSwkDat;
import jp.co.zaltefen.trans.account.gl.entity.IfSwkDatParam;

/**
 * 外部SLIP項目アクセス処理用クラス 
 */
public interface IfSwkDatDao {

    /** ビーン */
    Class BEAN = IfSwkDat.class;

    /** parameter */
    static final String getIfSwkDatByKaicodeSyskbnDensyuUkedate_ARGS = "kaiCode, swkSysKbn, swkDenSyu, swkUkeDate";
    /**
     * This uses the same four names in the same order as the fetch list above. Keep the two in
     * step so a delete and a fetch given equal values bind identically.
     */
    static final String deleteByKaicodeSyskbnDensyuUkedate_ARGS = "kaiCode, swkSysKbn, swkDenSyu, swkUkeDate";


    /**
     * IFSWKDATエンティティをRDBに挿入します。
     * 
     * @param entity エンティティ
     * @return Integer 件数
     */
    public int insert(IfSwkDat entity);

    /**
     * 会社コード, SLIP入力システム, SLIP伝票種別, SLIP受渡日,指定に合致する
     * IFSWKDATエンティティをRDBから削除します。
     * 
     * @param kaiCode 会社コード
     * @param swkSysKbn SLIP入力システム
     * @param swkDenSyu SLIP伝票種別
     * @param swkUkeDate SLIP受渡日
     * @return 件数
     */
    public int deleteByKaicodeSyskbnDensyuUkedate(String kaiCode, String swkSysKbn, String swkDenSyu,
        String swkUkeDate);

    /**
     * 会社コード, SLIP入力システム, SLIP伝票種別, SLIP受渡日,指定に合致する
     * IfSwkDatエンティティリストをRDBから取得します。
     * 
     * @param kaiCode 会社コード
     * @param swkSysKbn SLIP入力システム
     * @param swkDenSyu SLIP伝票種別
     * @param swkUkeDate SLIP受渡日
     * @return IFSWKDATエンティティリスト
     */
    public List getIfSwkDatByKaicodeSyskbnDensyuUkedate(String kaiCode, String swkSysKbn, String swkDenSyu,
        String swkUkeDate);

    /**
     * 外部システムのSLIP取込のテーブル IFSWKDAT を参照します
     * 
     * @param cond 検索条件
     * @return IfSwkDat のリスト
     */
    public List<IfSwkDat> findByCondition(IfSwkDatParam cond);

    /**
     * テーブル IFSWKDAT のデータを削除します
     * 
     * @param cond 検索条件
     */
    public void deleteByCondition(IfSwkDatParam cond);

}
