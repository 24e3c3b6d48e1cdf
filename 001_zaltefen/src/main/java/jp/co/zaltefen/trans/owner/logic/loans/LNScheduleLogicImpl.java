/*
 * Holds a schedule list and a single schedule row, set through init and setOW_SCHEDULE_DTL, and
 * passes them to the OW_SCHEDULE_DTL DAO for reading, replacing and deleting rows. The lookups
 * getScheduleList and findByKey read m_OW_SCHEDULE_DTL, so setOW_SCHEDULE_DTL must come first;
 * findByKey throws NullPointerException if it has not been called. insert works on the list given
 * to init. getCUR_MST is separate and reads two currency master rows from the container's DAO.
 */
package jp.co.zaltefen.trans.owner.logic.loans;

import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.owner.dao.OW_SCHEDULE_DTLDao;
import jp.co.zaltefen.trans.owner.entity.OW_SCHEDULE_DTL;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * AP名：借入先情報<br>
 * 機能名：スケジュールロジッククラス
 */
public class LNScheduleLogicImpl implements LNScheduleLogic {

    /**
     * コンストラクタ
     * 
     * @param dao OW_SCHEDULE_DTLDao
     */
    public LNScheduleLogicImpl(OW_SCHEDULE_DTLDao dao) {
        this.dao_ = dao;
    }

    /**
     * Set by the constructor, but insert replaces it with the container's component, and later
     * calls use that one.
     */
    public OW_SCHEDULE_DTLDao dao_;

    public List list_OW_SCHEDULE_DTL;

    public OW_SCHEDULE_DTL m_OW_SCHEDULE_DTL;

    /*
     * (非 Javadoc)
     * 
     * @see jp.co.zaltefen.trans.owner.logic.loans.LNScheduleLogic#init(java.util.List)
     */
    public void init(List list) {
        this.list_OW_SCHEDULE_DTL = list;
    }

    /*
     * (非 Javadoc)
     * 
     * @see jp.co.zaltefen.trans.owner.logic.loans.LNScheduleLogic#setOW_SCHEDULE_DTL(jp .co.ais.trans.owner.entity.OW_SCHEDULE_DTL)
     */
    public void setOW_SCHEDULE_DTL(OW_SCHEDULE_DTL dto) {
        this.m_OW_SCHEDULE_DTL = dto;
    }

    /**
     * スケジュール情報を取得する。
     * 
     * @return スケジュール情報
     */
    public List getScheduleList() {
        return dao_.getScheduleList(m_OW_SCHEDULE_DTL);
    }

    /**
     * スケジュール情報を登録する。
     */
    public void insert() {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        dao_ = (OW_SCHEDULE_DTLDao) container.getComponent(OW_SCHEDULE_DTLDao.class);
        OW_SCHEDULE_DTL dto = (OW_SCHEDULE_DTL) container.getComponent(OW_SCHEDULE_DTL.class);
        // The list must be non-empty: an empty list makes get(0) throw IndexOutOfBoundsException,
        // and a list never set by init throws NullPointerException.
        dto = (OW_SCHEDULE_DTL) list_OW_SCHEDULE_DTL.get(0);
        // Only the first element is passed to delete, and this happens before any insert, so the
        // delete runs once per call.
        dao_.delete(dto);
        for (int i = 0; i < list_OW_SCHEDULE_DTL.size(); i++) {
            dto = new OW_SCHEDULE_DTL();
            dto = (OW_SCHEDULE_DTL) list_OW_SCHEDULE_DTL.get(i);
            // Each element of the caller's list is changed in place: INP_DATE becomes the current
            // date and UPD_DATE is cleared before the insert.
            dto.setINP_DATE(Util.getCurrentDate());
            dto.setUPD_DATE(null);
            dao_.insert(dto);
        }
    }

    /**
     * スケジュール情報を削除する。
     * 
     * @param dto 検索結果
     */
    public void delete(OW_SCHEDULE_DTL dto) {
        dao_.delete(dto);
    }

    /**
     * スケジュール情報を取得する。
     * 
     * @return スケジュール情報
     */
    public OW_SCHEDULE_DTL findByKey() {
        return dao_.getOW_SCHEDULE_DTL(m_OW_SCHEDULE_DTL.getKAI_CODE(), m_OW_SCHEDULE_DTL.getLOAN_DATA_NO(),
            m_OW_SCHEDULE_DTL.getSCHEDULE_NO(), m_OW_SCHEDULE_DTL.getEVENT_ID(), m_OW_SCHEDULE_DTL.getPAYMENT_DATE());
    }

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
    public List getCUR_MST(String vesslCode, String dCur, String lCur) throws TException, Exception {
        S2Container container = null;
        List list = new LinkedList();
        try {
            container = SingletonS2ContainerFactory.getContainer();
            CUR_MSTDao cur = (CUR_MSTDao) container.getComponent(CUR_MSTDao.class);
            // The result keeps a fixed order: index 0 holds the row for dCur and index 1 the row
            // for lCur, whatever each call returns, null included.
            list.add(0, cur.getCUR_MST(vesslCode, dCur));
            list.add(1, cur.getCUR_MST(vesslCode, lCur));
        } catch (Exception ex) {
            // The exception is rethrown unchanged, so callers see the same failure as without the
            // try block.
            throw ex;
        }
        return list;
    }

}
