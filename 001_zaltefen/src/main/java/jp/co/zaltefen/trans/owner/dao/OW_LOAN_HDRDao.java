package jp.co.zaltefen.trans.owner.dao;

import jp.co.zaltefen.trans.owner.entity.OW_LOAN_HDR;

/**
 * 借入/貸付金ヘッダー情報(OW_LOAN_HDR)のDAOインターフェースです。<br>
 */
public interface OW_LOAN_HDRDao {
    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_LOAN_HDR.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String update_ARGS = "dto";

    /**
     * このメソッドは汎用的に使われる基本的な Update 要素を含めます。<br>
     * OW_LOAN_HDRを更新します。<br>
     * 
     * @param dto 借入/貸付金ヘッダー情報
     */
    public void update(OW_LOAN_HDR dto);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_LOAN_HDR_ARGS = "KAI_CODE, LOAN_DATA_NO";

    /**
     * 社コード、借入/貸付金枝番を指定してOW_LOAN_HDRを取得します。<br>
     * 
     * @param kaiCode 社コード
     * @param loanDataNo 借入/貸付金枝番
     * 
     * @return OW_LOAN_HDR 引数の条件を満たした一件のOW_LOAN_HDRのデータ
     */
    public OW_LOAN_HDR getOW_LOAN_HDR(String kaiCode, String loanDataNo);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_LOAN_HDRVessel_ARGS = "KAI_CODE, VESSEL_CODE";

    /**
     * 社コード、船コードを指定してOW_LOAN_HDRを取得します。<br>
     * 
     * @param kaiCode 社コード
     * @param vesselCode 船コード
     * 
     * @return OW_LOAN_HDR
     */
    public OW_LOAN_HDR getOW_LOAN_HDRVessel(String kaiCode, String vesselCode);

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_LOAN_HDRLoanNo_ARGS = "KAI_CODE,VESSEL_CODE,LOAN_NO";

    /**
     * 社コード、船コード、融資番号を指定してOW_LOAN_HDRを取得します。<br>
     * 
     * @param kaiCode 社コード
     * @param vesselCode 船コード
     * @param loanNo 融資番号
     * @return OW_LOAN_HDR 引数の条件を満たした一件のOW_LOAN_HDRのデータ
     */
    public OW_LOAN_HDR getOW_LOAN_HDRLoanNo(String kaiCode, String vesselCode, String loanNo);

    /**
     * 借入/貸付金ヘッダー情報を削除します。
     * 
     * @param dto 借入/貸付金ヘッダー情報
     */
    public void delete(OW_LOAN_HDR dto);

    /**
     * このメソッドは汎用的に使われる基本的な Insert 要素を含めます。<br>
     * OW_LOAN_HDRを追加します。<br>
     * 
     * @param dto 借入/貸付金ヘッダー情報
     */
    public void insert(OW_LOAN_HDR dto);
}
