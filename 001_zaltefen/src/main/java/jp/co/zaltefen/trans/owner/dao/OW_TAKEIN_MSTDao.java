package jp.co.zaltefen.trans.owner.dao;

import jp.co.zaltefen.trans.owner.entity.OW_TAKEIN_MST;

/**
 * 取込マスタ情報(OW_TAKEIN_MST)のDAOインターフェースです。<br>
 */
public interface OW_TAKEIN_MSTDao {

    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_TAKEIN_MST.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_TAKEIN_MST_ARGS = "KAI_CODE, TRUE_ASSET, ASSET_KBN, ASSET_NO, CAP_NO, ASSET_KIND, VESSEL_CODE, TAKEIN_KBN, LOAN_DATA_NO";

    /**
     * キー項目を指定して取込マスタ情報を取得します。<br>
     * 
     * @param kaiCode               社コード
     * @param trueAsset             本資産
     * @param assetKbn              資産区分
     * @param assetNo               資産番号
     * @param capNo                 CAP番号
     * @param assetKind             資産名称
     * @param vesselCode            管理船コード
     * @param takeinKbn             取込区分
     * @param takeinLoanDataNo      取込枝番
     * @return 取込マスタ情報
     */
    public OW_TAKEIN_MST getOW_TAKEIN_MST(String kaiCode, String trueAsset, String assetKbn, String assetNo,
            String capNo, String assetKind, String vesselCode, int takeinKbn, String takeinLoanDataNo);

    /**
     * 取込マスタ情報を追加します。<br>
     * 
     * @param dto 取込マスタ情報
     */
    public void insert(OW_TAKEIN_MST dto);

    /**
     * 取込マスタ情報を更新します。
     * 
     * @param dto 取込マスタ情報
     */
    public void update(OW_TAKEIN_MST dto);

    /**
     * 取込マスタ情報を削除します。
     * 
     * @param dto 取込マスタ情報
     */
    public void delete(OW_TAKEIN_MST dto);
}
