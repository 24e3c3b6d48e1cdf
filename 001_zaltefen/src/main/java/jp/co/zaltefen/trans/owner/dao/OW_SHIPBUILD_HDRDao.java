package jp.co.zaltefen.trans.owner.dao;

import jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_HDR;

/**
 * 船建管理ヘッダーテーブル(OW_SHIPBUILD_HDR)のDAOインターフェースです。<br>
 */
public interface OW_SHIPBUILD_HDRDao {

    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_SHIPBUILD_HDR.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_SHIPBUILD_HDR_ARGS = "KAI_CODE, VESSEL_CODE";

    /**
     * 船建管理ヘッダーテーブルより一意のデータを検索します。<br>
     * 
     * @param kaiCode 社コード
     * @param vesselCode 船コード
     * @return 船建管理ヘッダーテーブル 一意のデータ
     */
    public OW_SHIPBUILD_HDR getOW_SHIPBUILD_HDR(String kaiCode, String vesselCode);

    /**
     * 船建管理ヘッダーテーブルを登録します。
     * 
     * @param dto 船建管理ヘッダーテーブル
     */
    public void insert(OW_SHIPBUILD_HDR dto);

    /**
     * 船建管理ヘッダーテーブルを更新します。
     * 
     * @param dto 船建管理ヘッダーテーブル
     */
    public void update(OW_SHIPBUILD_HDR dto);

    /**
     * 船建管理ヘッダーテーブルを削除します。
     * 
     * @param dto 船建管理ヘッダーテーブル
     */
    public void delete(OW_SHIPBUILD_HDR dto);
}
