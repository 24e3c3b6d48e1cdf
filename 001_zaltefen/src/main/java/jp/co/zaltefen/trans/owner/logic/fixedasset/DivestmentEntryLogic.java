/*
 * Manages one divestment detail record, keyed by company code and vessel code, and also runs list
 * searches. init supplies the search conditions used by find and the current record used by
 * insert, update and delete. Each write first reads the stored row through findByKey. Insert and
 * update stamp dates from Util.getCurrentDate, and they raise W00005 when the row already exists
 * or W00081 when it is missing.
 */
package jp.co.zaltefen.trans.owner.logic.fixedasset;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.DivestmentListDao;
import jp.co.zaltefen.trans.owner.dao.OW_DIVESTMENT_DTLDao;
import jp.co.zaltefen.trans.owner.entity.OW_DIVESTMENT_DTL;

/**
 * 企業売却データロジック実装
 */
public class DivestmentEntryLogic {
    /** 企業売却データ詳細マスタ */
    private OW_DIVESTMENT_DTLDao dao_;
    /** 企業売却データ詳細マスタ （リスト取得用） */
    private DivestmentListDao daoDiv;

    /** 企業売却データ詳細マスタ */
    public OW_DIVESTMENT_DTL m_OW_DIVESTMENT_DTL;

    /** 検索対象 */
    private SearchDto searchDto = null;

    /**
     * コンストラクタ
     * @param dao 企業売却データ詳細マスタDAO
     * @param daoDiv 企業売却データListDAO
     */
    public DivestmentEntryLogic(OW_DIVESTMENT_DTLDao dao, DivestmentListDao daoDiv) {
        this.dao_ = dao;
        this.daoDiv = daoDiv;
    }

    /**
     * 初期化。
     * @param searchDto SearchDto
     * @param curDiv 企業売却データ詳細マスタ
     */
    public void init(SearchDto searchDto,
                     OW_DIVESTMENT_DTL curDiv){

        // Both values are kept until the next init; every later call depends on them, so init must
        // come first.
        this.searchDto = searchDto;
        this.m_OW_DIVESTMENT_DTL = curDiv;
    }


    /**
     * 検索対象に該当する企業売却データ一覧を取得する
     * @return 企業売却データ一覧
     */
    public List find() {
        // The conditions come from init; if init was not called, a null searchDto is passed to the
        // DAO.
        return daoDiv.getDivestmentList(searchDto);
    }


    /**
     * insert
     */
    public void insert() throws TException {
            // Duplicate check on the two-column key, company code plus vessel code.
            OW_DIVESTMENT_DTL entity = findByKey(m_OW_DIVESTMENT_DTL.getKAI_CODE(),
                                                            m_OW_DIVESTMENT_DTL.getVESSEL_CODE());
            if (entity != null) {
                // メッセージ＝すでにデータが存在します。
                String system_date = "";
                Object[] objects = {
                         system_date
                };
                // W00005 carries a single empty-string argument.
                throw new TException("W00005",objects);
            } else {
                m_OW_DIVESTMENT_DTL.setINP_DATE(Util.getCurrentDate());
                // A new row gets only an input date; the update date is cleared even if the caller
                // set one.
                m_OW_DIVESTMENT_DTL.setUPD_DATE(null);
                dao_.insert(m_OW_DIVESTMENT_DTL);
            }
    }

    /**
     * 指定された企業売却データを取得する
     * @param kaiCode 会社コード
    * @param vesselCode VESSEL_CODE
     * @return 企業売却データ詳細マスタ
     */
    public OW_DIVESTMENT_DTL findByKey(String kaiCode, String vesselCode) {
        return dao_.getOW_DIVESTMENT_DTL(kaiCode, vesselCode);
    }

    /** 
     * update
     */
    public void update() throws TException{
            OW_DIVESTMENT_DTL entity = findByKey(m_OW_DIVESTMENT_DTL.getKAI_CODE(),
                    m_OW_DIVESTMENT_DTL.getVESSEL_CODE());
            if (entity == null) {
                // メッセージ＝変更または削除対象データがありません。　処理対象コード＝( 1 )
                String kbn = m_OW_DIVESTMENT_DTL.getKAI_CODE() + " " + m_OW_DIVESTMENT_DTL.getVESSEL_CODE();
                Object[] objects = {
                        kbn
                };
                throw new TException("W00081",objects);
            } else {
                // Keeps the stored input date and sets the update date to now before writing the
                // caller's record.
                m_OW_DIVESTMENT_DTL.setINP_DATE(entity.getINP_DATE());
                m_OW_DIVESTMENT_DTL.setUPD_DATE(Util.getCurrentDate());
                dao_.update(m_OW_DIVESTMENT_DTL);
            }
    }

    /** 
     * delete
     */
    public void delete(){
        String kaiCode = this.m_OW_DIVESTMENT_DTL.getKAI_CODE();
        String vesscode = this.m_OW_DIVESTMENT_DTL.getVESSEL_CODE();
            OW_DIVESTMENT_DTL entity = findByKey(kaiCode, vesscode);
            // A missing row is skipped without error, and the row read back, not the caller's
            // record, is what is passed to delete.
            if (entity != null) {
                dao_.delete(entity);
            }
    }
}
