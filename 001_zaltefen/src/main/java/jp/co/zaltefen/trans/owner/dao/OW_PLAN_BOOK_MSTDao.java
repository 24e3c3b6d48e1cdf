package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_PLAN_BOOK_MST;

/**
 * 支払伝票番号制御マスタ(OW_PLAN_BOOK_MST)のDAOインターフェースです。<br>
 */
public interface OW_PLAN_BOOK_MSTDao {
    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_PLAN_BOOK_MST.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_PLAN_BOOK_MST_ARGS = "KAI_CODE, BOOK_NO";

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 全OW_PLAN_BOOK_MSTを取得します。<br>
     * 
     * @return List 全てのOW_PLAN_BOOK_MSTのデータ
     */
    public List getAllOW_PLAN_BOOK_MST();

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 社コード、計画伝票番号を指定してOW_PLAN_BOOK_MSTを取得します。<br>
     * 
     * @param kaiCode 社コード
     * @param bookNo 計画伝票番号
     * 
     * @return OW_PLAN_BOOK_MST 引数の条件を満たした一件のOW_PLAN_BOOK_MSTのデータ
     */
    public OW_PLAN_BOOK_MST getOW_PLAN_BOOK_MST(String kaiCode, int bookNo);

    /**
     * このメソッドは汎用的に使われる基本的な Insert 要素を含めます。<br>
     * OW_PLAN_BOOK_MSTを追加します。<br>
     * 
     * @param dto
     */
    public void insert(OW_PLAN_BOOK_MST dto);

    /**
     * 支払伝票番号制御マスタを更新します。
     * 
     * @param dto
     */
    public void update(OW_PLAN_BOOK_MST dto);

    /**
     * 支払伝票番号制御マスタを削除します。
     * 
     * @param dto
     */
    public void delete(OW_PLAN_BOOK_MST dto);
}
