package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.entity.OW_LOAN_HDR;

/**
 * AP名：ローン情報
 * 機能名：ローン情報ロジッククラス<br> 
 * 　　　・ローン情報を検索する。<br>
 * 　　　・返済履歴をを取得する。<br>
 * ローン情報保存<br>
 * モードは　新規・変更可　の時、コミットしか呼び出す。<br>
 */
public interface LoansInfoLogic {

    /**
     * ローン情報を検索する。
     * 
     * @param dto ローン情報検索Dto
     * @return ローン情報リストDto<br>
     *         LoanInfoDtoのリスト<br>
     *         返済リストDto<br>
     *         RepaymentListDtoのリスト
     */
    List find(LoansPayableMasterSearchDto dto);

    /**
     * ローン番号を取得する。
     * 
     * @param dto ローン情報検索Dto
     * @return ローン情報リストDto<br>
     *         LoanInfoDtoのリスト<br>
     *         返済リストDto<br>
     *         RepaymentListDtoのリスト
     */
    List findOne(LoansPayableMasterSearchDto dto);

    /**
     * ローン情報保存<br>
     * モードは　新規・変更可　の時、コミットしか呼び出す。<br>
     * @exception Exception
     * @exception TException
     */
    void insert() throws TException, Exception;

    /**
     * 、ローン情報を削除する。
     * 
     * @param owKai 借入先情報（会社コード）
     * @param maxLoanDataNo 借入先情報（ローンデータ番号）
     * @exception Exception
     */
    void delete(String owKai, String maxLoanDataNo) throws Exception;

    /**
     * ローン情報を更新保存する。
     * 
     * @exception Exception
     * @exception TException
     */
    public void update() throws TException, Exception;

    /**
     * 、ローン番号を取得する。
     * 
     * @param kaiCode 会社コード
     * @return ローン番号<br>
     *         MaxLoanDataNoDto
     */
    EditMaxLoanDataNoDto getMaxLoanDataNo(String kaiCode);

    /**
     * ローンクラスのロジックを取得する。
     * 
     * @return LNLoanLogic
     */
    LNLoanLogic getLoan();

    /**
     * 返済クラスのロジックを取得する。
     * 
     * @return LNRepaymentLogic
     */
    LNRepaymentLogic getRepayment();

    /**
     * 通過クラスのロジックを取得する。
     * 
     * @return LNCurLogic
     */
    LNCurLogic getCur();

    /**
     * メモクラスのロジックを取得する。
     * 
     * @return LNMemoLogic
     */
    LNMemoLogic getMemo();

    /**
     * 手数料クラスのロジックを取得する。
     * 
     * @return LNFeeLogic
     */
    LNFeeLogic getFee();

    /**
     * スケジュールクラスのロジックを取得する。
     * 
     * @return LNScheduleLogic
     */
    LNScheduleLogic getSchedule();

    /**
     * 入力情報の初期化
     * 
     * @param loanHdr dto
     * @param list リスト
     */
    void init(OW_LOAN_HDR loanHdr, List list);

    /**
     * 借入情報で出資者情報を更新する。<br>
     * 
     * @exception Exception
     * @exception TException
     */
    public void updateLender() throws TException, Exception;

    /**
     * ローンデータ番号最大値を取得する。
     * 
     * @param dto ローン番号検索条件DTO
     * @return EditMaxLoanDataNoDto
     * @throws Exception
     */
    EditMaxLoanDataNoDto getMaxLoanDataNo(EditMaxLoanDataNoSearchDto dto) throws Exception;

    /**
     * ローン情報（ボトム）のデータを全てを取得する。
     * 
     * @param owKai 会社コード
     * @param loanNo ローン情報（ローンデータ番号）
     * @return ローン情報＿ボトムのデータを
     */
    List getEditDisplayDialogList(String owKai, String loanNo);

    /**
     * ローン情報（ボトム）のデータを全てを取得する。
     * 
     * @exception Exception
     * @exception TException
     */
    public void findrecord() throws TException, Exception;

    /**
     * ローン情報（ボトム）のデータを全てを取得する。
     * 
     * @param ow_KAI_CODE 会社コード
     * @param lOAN_DATA_NO ローン情報（ローンデータ番号）
     * @param lOAN_NUMBER ローン情報（ローンＮｏ）
     * @return ローン情報（ボトム）
     */
    OW_LOAN_HDR findByLoanNumber(String ow_KAI_CODE, String lOAN_DATA_NO, String lOAN_NUMBER);
}
