package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_SWK_CTL;

/**
 * 擬似伝票制御(OW_SWK_CTL)のDAOインターフェースです。<br>
 */
public interface OW_SWK_CTLDao {
    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_SWK_CTL.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_SWK_CTL_ARGS = "KAI_CODE";

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 全OW_SWK_CTLを取得します。<br>
     * 
     * @return List 全てのOW_SWK_CTLのデータ
     */
    public List getAllOW_SWK_CTLDao();

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 社コードを指定してOW_SWK_CTLを取得します。<br>
     * 
     * @param kaiCode 社コード
     * 
     * @return OW_SWK_CTL 引数の条件を満たした一件のOW_SWK_CTLのデータ
     */
    public OW_SWK_CTL getOW_SWK_CTL(String kaiCode);

    /**
     * このメソッドは汎用的に使われる基本的な Insert 要素を含めます。<br>
     * OW_SWK_CTLを追加します。<br>
     * 
     * @param dto 擬似伝票制御
     */
    public void insert(OW_SWK_CTL dto);

    /**
     * 擬似伝票制御を更新します。
     * 
     * @param dto 擬似伝票制御
     */
    public void update(OW_SWK_CTL dto);

    /**
     * 擬似伝票制御を削除します。
     * 
     * @param dto 擬似伝票制御
     */
    public void delete(OW_SWK_CTL dto);
}
