package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_DTL;

/**
 * 船舶費用明細情報(OW_SHIP_ESTIMATE_DTL)のDAOインターフェースです。<br>
 */
public interface OW_SHIP_ESTIMATE_DTLDao {

    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_SHIP_ESTIMATE_DTL.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_SHIP_ESTIMATE_DTL_ARGS = "KAI_CODE, VESSEL_CODE,COST_KBN,SUBJECT_CODE,TARGET_YEAR";

    /**
     * 船舶費用明細情報を全て取得します。<br>
     * 
     * @return 船舶費用明細情報一覧
     */
    public List getAllOW_SHIP_ESTIMATE_DTLDao();

    /**
     * 社コード、船コード、費用区分、科目コード、対象年を指定して船舶費用明細情報を取得します。<br>
     * 
     * @param kaiCode 社コード
     * @param vesselCode 船コード
     * @param costKbn 費用区分
     * @param subjectCode 科目コード
     * @param targetYear 対象年
     * @return 船舶費用明細情報
     */
    public OW_SHIP_ESTIMATE_DTL getOW_SHIP_ESTIMATE_DTL(String kaiCode, String vesselCode, String costKbn,
            String subjectCode, long targetYear);

    /**
     * 船舶費用明細情報を追加します。<br>
     * 
     * @param dto 船舶費用
     */
    public void insert(OW_SHIP_ESTIMATE_DTL dto);

    /**
     * 船舶費用明細情報を更新します。
     * 
     * @param dto 船舶費用
     */
    public void update(OW_SHIP_ESTIMATE_DTL dto);

    /**
     * 船舶費用明細情報を削除します。
     * 
     * @param dto 船舶費用
     */
    public void delete(OW_SHIP_ESTIMATE_DTL dto);

    /**
     * ヘッダーに関連する船舶費用明細情報をすべて削除します。
     * 
     * @param dto 船舶費用
     */
    public void deleteAll(OW_SHIP_ESTIMATE_DTL dto);
}
