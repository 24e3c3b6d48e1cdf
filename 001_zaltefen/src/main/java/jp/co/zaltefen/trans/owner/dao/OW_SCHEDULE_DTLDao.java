package jp.co.zaltefen.trans.owner.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_SCHEDULE_DTL;

/**
 * スケジュール情報(OW_SCHEDULE_DTL)のDAOインターフェースです。<br>
 */
public interface OW_SCHEDULE_DTLDao {

    /**
     * 持ち込むDTOクラスのクラスを設定します。<br>
     */
    public static final Class BEAN = OW_SCHEDULE_DTL.class;

    /**
     * 条件パラメータを設定します。<br>
     */
    public static final String getOW_SCHEDULE_DTL_ARGS = "KAI_CODE, LOAN_DATA_NO,SCHEDULE_NO,EVENT_ID,PAYMENT_DATE";

    /**
     * 支払予定一覧を取得します.<br>
     * 
     * @param dto スケジュール情報
     * @return 支払予定リスト
     */
    public List getScheduleList(OW_SCHEDULE_DTL dto);

    /**
     * このメソッドは汎用的に使われる基本的な Select 要素を含めます。<br>
     * 社コード、借入/貸付金枝番、スケジュール番号、イベントID、支払日を指定してOW_SCHEDULE_DTLを取得します。<br>
     * 
     * @param kaiCode 社コード
     * @param loanDataNo 借入/貸付金枝番
     * @param scheduleNo スケジュール番号
     * @param eventId イベントID
     * @param paymentDate 支払日
     * 
     * @return OW_SCHEDULE_DTL
     */
    public OW_SCHEDULE_DTL getOW_SCHEDULE_DTL(String kaiCode, String loanDataNo, String scheduleNo, String eventId,
        Date paymentDate);

    /**
     * このメソッドは汎用的に使われる基本的な Insert 要素を含めます。<br>
     * OW_SCHEDULE_DTLを追加します。<br>
     * 
     * @param dto
     */
    public void insert(OW_SCHEDULE_DTL dto);

    /**
     * スケジュール情報を更新します。
     * 
     * @param dto
     */
    public void update(OW_SCHEDULE_DTL dto);

    /**
     * スケジュール情報を削除します。
     * 
     * @param dto
     */
    public void delete(OW_SCHEDULE_DTL dto);
}
