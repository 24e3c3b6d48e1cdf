package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.entity.OW_SCHEDULE_DTL;

/**
 * AP名：借入先情報<br>
 * 機能名：スケジュールロジッククラスインターフェース
 */
public interface LNScheduleLogic {

    /**
     * スケジュール情報を取得する。
     * 
     * @return ローン情報
     */
    public List getScheduleList();

    /**
     * スケジュール情報を登録する。
     * 
     * @throws TException
     */
    public void insert() throws TException;

    /**
     * スケジュール情報を削除する。
     * 
     * @param dto 検索結果
     * @throws TException
     */
    public void delete(OW_SCHEDULE_DTL dto) throws TException;

    /**
     * スケジュール情報を取得する。
     * 
     * @return スケジュール情報1件
     */
    public OW_SCHEDULE_DTL findByKey();

    /**
     * 通動マスタ情報を取得する。
     * 
     * @param vesslCode 会社コード
     * @param dCur 通貨コード（JPY）
     * @param lCur 通貨コード（USD）
     * @return List 通動マスタ2件
     * @throws TException
     * @throws Exception
     */
    public List getCUR_MST(String vesslCode, String dCur, String lCur) throws TException, Exception;

    /**
     * @param list スケジュール信息
     */
    public void init(List list);

    /**
     * @param dto スケジュール信息
     */
    public void setOW_SCHEDULE_DTL(OW_SCHEDULE_DTL dto);
}
