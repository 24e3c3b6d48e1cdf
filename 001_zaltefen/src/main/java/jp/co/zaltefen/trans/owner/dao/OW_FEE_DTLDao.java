package jp.co.zaltefen.trans.owner.dao;

import jp.co.zaltefen.trans.owner.entity.OW_FEE_DTL;

/**
 * ファイナンス内訳情報(OW_FEE_DTL)のDAOインターフェースです。<br>
 */
public interface OW_FEE_DTLDao {
    
    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_FEE_DTL.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_FEE_DTL_ARGS = "KAI_CODE, LOAN_DATA_NO";

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 社コード、手数料番号を指定してOW_FEE_DTLを取得します。<br>
     * 
     * @param kaiCode 社コード
     * @param loanDataNo 手数料番号
     * 
     * @return OW_FEE_DTL 引数の条件を満たした一件のOW_FEE_DTLのデータ
     */
    public OW_FEE_DTL getOW_FEE_DTL(String kaiCode, String loanDataNo);

    /**
     * このメソッドは汎用的に使われる基本的な Insert 要素を含めます。<br>
     * OW_FEE_DTLを追加します。<br>
     * 
     * @param dto 手数料DTL
     */
    public void insert(OW_FEE_DTL dto);

    /**
     * 手数料DTLを更新します。
     * 
     * @param dto 手数料DTL
     */
    public void update(OW_FEE_DTL dto);

    /**
     * 手数料DTLを削除します。
     * 
     * @param dto 手数料DTL
     */
    public void delete(OW_FEE_DTL dto);
}
