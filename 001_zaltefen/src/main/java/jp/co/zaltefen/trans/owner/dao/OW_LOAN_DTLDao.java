package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_LOAN_DTL;

/**
 * 借入/貸付金明細情報(OW_LOAN_DTL)のDAOインターフェースです。<br>
 */
public interface OW_LOAN_DTLDao {
    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_LOAN_DTL.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_LOAN_DTL_ARGS = "KAI_CODE, LOAN_DATA_NO";

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 全OW_LOAN_DTLを取得します。<br>
     * 
     * @return List 全てのOW_LOAN_DTLのデータ
     */
    public List getAllOW_LOAN_DTL();

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 社コード、借入金明細番号を指定してOW_LOAN_DTLを取得します。<br>
     * 
     * @param kaiCode 社コード
     * @param loanDataNo 借入金明細番号
     * 
     * @return OW_LOAN_DTL 引数の条件を満たした一件のOW_LOAN_DTLのデータ
     */
    public OW_LOAN_DTL getOW_LOAN_DTL(String kaiCode, String loanDataNo);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getLoanDetails_ARGS = "KAI_CODE, LOAN_DATA_NO";

    /**
     * 貸し付け、借り入れ明細を取得
     * 
     * @param kaiCode 社コード
     * @param loanDataNo 借入枝番
     * @return 貸し付け、借り入れ明細
     */
    public List<OW_LOAN_DTL> getLoanDetails(String kaiCode, String loanDataNo);

    /**
     * このメソッドは汎用的に使われる基本的な Insert 要素を含めます。<br>
     * OW_LOAN_DTLを追加します。<br>
     * 
     * @param dto 借入金明細データ
     */
    public void insert(OW_LOAN_DTL dto);

    /**
     * 借入金明細データを更新します。
     * 
     * @param dto 借入金明細データ
     */
    public void update(OW_LOAN_DTL dto);

    /**
     * 借入金明細データを削除します。
     * 
     * @param dto 借入金明細データ
     */
    public void delete(OW_LOAN_DTL dto);
}
