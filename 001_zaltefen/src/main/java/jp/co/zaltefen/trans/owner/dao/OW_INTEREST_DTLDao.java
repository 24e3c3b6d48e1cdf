package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_INTEREST_DTL;

/**
 * 借入/貸付金利情報(OW_INTEREST_DTL)のDAOインターフェースです。<br>
 */
public interface OW_INTEREST_DTLDao {
    
    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_INTEREST_DTL.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_INTEREST_DTL_ARGS = "KAI_CODE, LOAN_DATA_NO";

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 全OW_INTEREST_DTLを取得します。<br>
     * 
     * @return List 全てのOW_INTEREST_DTLのデータ
     */
    public List getAllOW_INTEREST_DTL();

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 社コード、借入金番号を指定してOW_INTEREST_DTLを取得します。<br>
     * 
     * @param kaiCode 社コード
     * @param loanDataNo 借入金番号
     * 
     * @return OW_INTEREST_DTL 引数の条件を満たした一件のOW_INTEREST_DTLのデータ
     */
    public OW_INTEREST_DTL getOW_INTEREST_DTL(String kaiCode, String loanDataNo);

    /**
     * このメソッドは汎用的に使われる基本的な Insert 要素を含めます。<br>
     * OW_INTEREST_DTLを追加します。<br>
     * 
     * @param dto 借入金金利明細テーブル
     */
    public void insert(OW_INTEREST_DTL dto);

    /**
     * 借入金金利明細テーブルを更新します。
     * 
     * @param dto 借入金金利明細テーブル
     */
    public void update(OW_INTEREST_DTL dto);

    /**
     * 借入金金利明細テーブルを削除します。
     * 
     * @param dto 借入金金利明細テーブル
     */
    public void delete(OW_INTEREST_DTL dto);
}
