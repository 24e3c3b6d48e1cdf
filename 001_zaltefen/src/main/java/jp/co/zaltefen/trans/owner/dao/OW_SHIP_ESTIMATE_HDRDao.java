package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_HDR;

/**
 * 船舶費用明細ヘッダー情報(OW_SHIP_ESTIMATE_HDR)のDAOインターフェースです。<br>
 */
public interface OW_SHIP_ESTIMATE_HDRDao {

    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_SHIP_ESTIMATE_HDR.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_SHIP_ESTIMATE_HDR_ARGS = "KAI_CODE, VESSEL_CODE";

    /**
     * 船舶費用明細ヘッダー情報を全て取得します。<br>
     * 
     * @return 船舶費用明細ヘッダー情報一覧
     */
    public List getAllOW_SHIP_ESTIMATE_HDRDao();

    /**
     * 社コード、船コードを指定して船舶費用明細ヘッダー情報を取得します。<br>
     * 
     * @param kaiCode 社コード
     * @param vesselCode 船コード
     * @return 船舶費用明細ヘッダー情報
     */
    public OW_SHIP_ESTIMATE_HDR getOW_SHIP_ESTIMATE_HDR(String kaiCode, String vesselCode);

    /**
     * 船舶費用明細ヘッダー情報を追加します。<br>
     * 
     * @param dto 船舶費用
     */
    public void insert(OW_SHIP_ESTIMATE_HDR dto);

    /**
     * 船舶費用明細ヘッダー情報を更新します。
     * 
     * @param dto 船舶費用
     */
    public void update(OW_SHIP_ESTIMATE_HDR dto);

    /**
     * 船舶費用明細ヘッダー情報を削除します。
     * 
     * @param dto 船舶費用
     */
    public void delete(OW_SHIP_ESTIMATE_HDR dto);
}
