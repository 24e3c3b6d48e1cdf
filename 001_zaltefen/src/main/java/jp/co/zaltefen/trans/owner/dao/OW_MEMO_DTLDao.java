package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_MEMO_DTL;

/**
 * メモ情報(OW_MEMO_DTL)のDAOインターフェースです。<br>
 */
public interface OW_MEMO_DTLDao {
    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_MEMO_DTL.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_MEMO_DTL_ARGS = "KAI_CODE, LOAN_DATA_NO";

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 全OW_MEMO_DTLを取得します。<br>
     * 
     * @return List 全てのOW_MEMO_DTLのデータ
     */
    public List getAllOW_MEMO_DTL();

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 社コード、借入金枝番を指定してOW_MEMO_DTLを取得します。<br>
     * 
     * @param kaiCode 社コード
     * @param loanDataNo 借入金枝番
     * 
     * @return OW_MEMO_DTL 引数の条件を満たした一件のOW_MEMO_DTLのデータ
     */
    public OW_MEMO_DTL getOW_MEMO_DTL(String kaiCode, String loanDataNo);

    /**
     * このメソッドは汎用的に使われる基本的な Insert 要素を含めます。<br>
     * OW_MEMO_DTLを追加します。<br>
     * 
     * @param dto
     */
    public void insert(OW_MEMO_DTL dto);

    /**
     * メモ情報を更新します。
     * 
     * @param dto
     */
    public void update(OW_MEMO_DTL dto);

    /**
     * メモ情報を削除します。
     * 
     * @param dto
     */
    public void delete(OW_MEMO_DTL dto);
}
