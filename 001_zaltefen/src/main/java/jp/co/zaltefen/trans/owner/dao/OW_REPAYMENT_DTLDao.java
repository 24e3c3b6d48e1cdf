package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_REPAYMENT_DTL;

/**
 * 借入/貸付金返済情報(OW_REPAYMENT_DTL)のDAOインターフェースです。<br>
 */
public interface OW_REPAYMENT_DTLDao {
    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_REPAYMENT_DTL.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_REPAYMENT_DTL_ARGS = "KAI_CODE, LOAN_DATA_NO";

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String update_ARGS = "dto";

    /**
     * 借入/貸付金返済情報を更新します。
     * 
     * @param dto 借入/貸付金返済情報
     */
    public void update(OW_REPAYMENT_DTL dto);

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 社コード、借入/貸付金枝番を指定してOW_REPAYMENT_DTLを取得します。<br>
     * 
     * @param kaiCode 社コード
     * @param loanDataNo 借入/貸付金枝番
     * 
     * @return OW_REPAYMENT_DTL 引数の条件を満たした一件のOW_REPAYMENT_DTLのデータ
     */
    public OW_REPAYMENT_DTL getOW_REPAYMENT_DTL(String kaiCode, String loanDataNo);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getRepaymentDetails_ARGS = "KAI_CODE, LOAN_DATA_NO";

    /**
     * 返済明細データを取得します。
     * 
     * @param kaiCode 社コード
     * @param loanDataNo 借入/貸付金枝番
     * @return DTOリスト
     */
    public List<OW_REPAYMENT_DTL> getRepaymentDetails(String kaiCode, String loanDataNo);

    /**
     * このメソッドは汎用的に使われる基本的な Delete 要素を含めます。<br>
     * 借入/貸付金返済情報を削除します。<br>
     * 
     * @param dto 借入/貸付金返済情報
     */
    public void delete(OW_REPAYMENT_DTL dto);

    /**
     * 返済データを追加します。
     * 
     * @param dto srefund返済データ
     */
    public void insertSrefundInfo(OW_REPAYMENT_DTL dto);

    /**
     * このメソッドは汎用的に使われる基本的な Insert 要素を含めます。<br>
     * OW_REPAYMENT_DTLを追加します。<br>
     * 
     * @param dto 返済明細データ
     */
    public void insert(OW_REPAYMENT_DTL dto);
}
