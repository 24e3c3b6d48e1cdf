package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_LENDERS_DTL;

/**
 * 複数館融資明細情報(OW_LENDERS_DTL)のDAOインターフェースです。<br>
 */
public interface OW_LENDERS_DTLDao {
    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_LENDERS_DTL.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_LENDERS_DTL_ARGS = "KAI_CODE, LOAN_DATA_NO";

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 社コード、融資先枝番を指定してOW_LENDERS_DTLを取得します。<br>
     * 
     * @param kaiCode 社コード
     * @param loanDataNo 融資先枝番
     * 
     * @return OW_LENDERS_DTL 引数の条件を満たした一件のOW_LENDERS_DTLのデータ
     */
    public OW_LENDERS_DTL getOW_LENDERS_DTL(String kaiCode, String loanDataNo);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getLenderDetail_ARGS = "KAI_CODE, LOAN_DATA_NO";

    /**
     * 貸付、借入情報を取得します。
     * 
     * @param kaiCode 社コード
     * @param loanNo 融資先枝番
     * @return 融資情報
     */
    public List<OW_LENDERS_DTL> getLenderDetail(String kaiCode, String loanNo);

    /**
     * このメソッドは汎用的に使われる基本的な Delete 要素を含めます。<br>
     * 複数館融資明細情報を削除します。<br>
     * 
     * @param dto 複数館融資明細情報
     */
    public void delete(OW_LENDERS_DTL dto);

    /**
     * このメソッドは汎用的に使われる基本的な Insert 要素を含めます。<br>
     * OW_LENDERS_DTLを追加します。<br>
     * 
     * @param dto 複数館融資明細情報
     */
    public void insertLender(OW_LENDERS_DTL dto);
}
