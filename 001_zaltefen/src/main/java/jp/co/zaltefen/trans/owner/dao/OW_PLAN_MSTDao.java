package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_PLAN_MST;

/**
 * 支払伝票番号制御マスタ(OW_PLAN_MST)のDAOインターフェースです。<br>
 */
public interface OW_PLAN_MSTDao {
    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_PLAN_MST.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_PLAN_MST_ARGS = "KAI_CODE";

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 全OW_PLAN_MSTを取得します。<br>
     * 
     * @return List 全てのOW_PLAN_MSTのデータ
     */
    public List getAllOW_PLAN_MST();

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 社コードを指定してOW_PLAN_MSTを取得します。<br>
     * 
     * @param kaiCode 社コード
     * 
     * @return 引数の条件を満たした一件のOW_PLAN_MSTのデータ
     */
    public OW_PLAN_MST getOW_PLAN_MST(String kaiCode);

    /**
     * このメソッドは汎用的に使われる基本的な Insert 要素を含めます。<br>
     * OW_PLAN_MSTを追加します。<br>
     * 
     * @param dto
     */
    public void insert(OW_PLAN_MST dto);

    /**
     * 支払伝票番号制御マスタを更新します。
     * 
     * @param dto
     */
    public void update(OW_PLAN_MST dto);

    /**
     * 支払伝票番号制御マスタを削除します。
     * 
     * @param dto
     */
    public void delete(OW_PLAN_MST dto);
}
