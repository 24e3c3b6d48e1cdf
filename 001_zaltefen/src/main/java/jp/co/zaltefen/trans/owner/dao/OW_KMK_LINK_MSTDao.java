package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_KMK_LINK_MST;

/**
 * 借入計上科目マスタ(OW_KMK_LINK_MST)のDAOインターフェースです。<br>
 */
public interface OW_KMK_LINK_MSTDao {
    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_KMK_LINK_MST.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_KMK_LINK_MST_ARGS = "dto";

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 全OW_KMK_LINK_MSTを取得します。<br>
     * 
     * @return List 全てのOW_KMK_LINK_MSTのデータ
     */
    public List getAllOW_KMK_LINK_MSTDao();

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 社コード、金融機関科目コード、上位計上親科目コードを指定してOW_KMK_LINK_MSTを取得します。<br>
     * 
     * @param dto 借入計上科目マスタ
     * 
     * @return OW_KMK_LINK_MST 引数の条件を満たした一件のOW_KMK_LINK_MSTのデータ
     */
    public OW_KMK_LINK_MST getOW_KMK_LINK_MST(OW_KMK_LINK_MST dto);

    /**
     * このメソッドは汎用的に使われる基本的な Insert 要素を含めます。<br>
     * OW_KMK_LINK_MSTを追加します。<br>
     * 
     * @param dto 借入計上科目マスタ
     */
    public void insert(OW_KMK_LINK_MST dto);

    /**
     * 借入計上科目マスタを削除します。
     * 
     * @param dto 借入計上科目マスタ
     */
    public void delete(OW_KMK_LINK_MST dto);
}
