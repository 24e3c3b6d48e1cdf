package jp.co.zaltefen.trans.owner.dao;

import java.util.Date;

import jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_DTL;
import jp.co.zaltefen.trans.owner.logic.shipbuild.ShipBuildHdrSearchDto;

/**
 * 船建管理サブテーブル(OW_SHIPBUILD_DTL)のDAOインターフェースです。<br>
 */
public interface OW_SHIPBUILD_DTLDao {

    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_SHIPBUILD_DTL.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_SHIPBUILD_DTL_ARGS = "KAI_CODE, VESSEL_CODE, EVENT_ID, DUE_DATE";

    /**
     * 船建管理サブテーブルより一意のデータを検索します。<br>
     * 
     * @param kaiCode 社コード
     * @param vesselCode 船コード
     * @param eventId イベントID
     * @param dueDate 支払予定日
     * @return 船建管理サブテーブル 一意のデータ
     */
    public OW_SHIPBUILD_DTL getOW_SHIPBUILD_DTL(String kaiCode, String vesselCode, String eventId, Date dueDate);

    /**
     * 船建管理サブテーブルを登録します。
     * 
     * @param dto 船建管理サブテーブル
     */
    public void insert(OW_SHIPBUILD_DTL dto);

    /**
     * 船建管理サブテーブルを更新します。
     * 
     * @param dto 船建管理サブテーブル
     */
    public void update(OW_SHIPBUILD_DTL dto);

    /**
     * 船建管理サブテーブルを削除します。
     * 
     * @param searchDto 船建管理ヘッダーの検索条件
     */
    public void delete(ShipBuildHdrSearchDto searchDto);
}
