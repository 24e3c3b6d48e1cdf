/*
 * Saves, updates and deletes a chartering contract header together with its detail rows, keyed by
 * company code and vessel code. A caller first calls init to supply the search conditions, the
 * header entity and the detail list. delete, insert, update and findrecord then read the key from
 * that header. Each of these fetches the header DAO from the singleton S2 container on every call,
 * and delete, insert and update also fetch the detail DAO and hand it to the shared
 * CharteringContractDetailLogic, which performs the detail-row deletes and inserts. insert and
 * update both wipe the stored details for the key and re-insert every row in the list, so the list
 * replaces what was stored. getHeaderList and getHeaderByKey instead use DAOs given to the
 * constructor.
 */
package jp.co.zaltefen.trans.owner.logic.chtcontract;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.CharteringContractDtlListDao;
import jp.co.zaltefen.trans.owner.dao.CharteringContractListDao;
import jp.co.zaltefen.trans.owner.dao.OW_CHARTERED_DTLDao;
import jp.co.zaltefen.trans.owner.dao.OW_CHARTERED_HDRDao;
import jp.co.zaltefen.trans.owner.dao.OW_SHIPBUILD_HDRDao;
import jp.co.zaltefen.trans.owner.entity.OW_CHARTERED_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_CHARTERED_HDR;
import jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_HDR;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 用船契約Logicクラス（用船契約ヘッダー兼明細）
 *
 *
 */
public class CharteringContractLogicImpl implements CharteringContractLogic {

    /** 用船契約ヘッダーの会社コード */
    private String key_kaiCode_CHARTERED;

    /** 用船契約ヘッダーの船コード */
    private String key_vessCode_CHARTERED;

    /** 用船契約ヘッダークラス */
    private OW_CHARTERED_HDR m_OW_CHARTERED_HDR;

    /** 用船契約明細リスト */
    private List<OW_CHARTERED_DTL> list_OW_CHARTERED_DTL;

    /** 用船契約ヘッダクラスのDao */
    private OW_CHARTERED_HDRDao hdrdao;

    /** 用船契約明細クラスのDao */
    private OW_CHARTERED_DTLDao dtldao;

    /* 船舶ヘッダクラスのDao */
    private OW_SHIPBUILD_HDRDao shiphdrdao;

    /**
     * Used only by getHeaderList, which passes it the search conditions held in dto.
     */
    private CharteringContractListDao charteringContractListdao;

    /**
     * Handed to the detail logic at construction; this class does not call it directly.
     */
    private CharteringContractDtlListDao charteredDtlListdao;

    /**
     * One detail logic serves every call on this instance; delete, insert and update each reset
     * its DAO before using it.
     */
    private CharteringContractDetailLogic m_CharteringContractDetailLogic;

    /**
     * Set by init; while it is null, getHeaderList skips the query.
     */
    private CharteringContractSearchDto dto;

    /**
     * コンストラクタ
     *
     * @param shiphdrdao
     * @param charteringContractListdao
     * @param charteredDtlListdao
     */
    public CharteringContractLogicImpl(OW_SHIPBUILD_HDRDao shiphdrdao, CharteringContractListDao charteringContractListdao, CharteringContractDtlListDao charteredDtlListdao) {
        this.shiphdrdao = shiphdrdao;
        this.charteringContractListdao = charteringContractListdao;
        this.charteredDtlListdao = charteredDtlListdao;
        // The detail logic receives its write DAO later, through setDao, in each of delete, insert
        // and update.
        m_CharteringContractDetailLogic = new CharteringContractDetailLogic(this.charteredDtlListdao);
    }

    /**
     * データを削除する（用船契約ヘッダー兼明細）
     *
     */
    public void delete() {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        // init must have supplied a non-null header first, otherwise this dereference throws
        // NullPointerException.
        key_kaiCode_CHARTERED = m_OW_CHARTERED_HDR.getKAI_CODE();
        key_vessCode_CHARTERED = m_OW_CHARTERED_HDR.getVESSEL_CODE();

        hdrdao = (OW_CHARTERED_HDRDao) container.getComponent(OW_CHARTERED_HDRDao.class);
        dtldao = (OW_CHARTERED_DTLDao) container.getComponent(OW_CHARTERED_DTLDao.class);
        // setDao must come before the detail delete below so the detail logic has a DAO to write
        // through.
        m_CharteringContractDetailLogic.setDao(dtldao);

        // 用船契約ヘッダーとその明細を物理削除
        OW_CHARTERED_HDR entity = hdrdao.getOW_CHARTERED_HDR(key_kaiCode_CHARTERED, key_vessCode_CHARTERED);
        // A missing header is not an error here; the method goes on to remove the details.
        if (entity != null) {
            hdrdao.delete(entity);
        }
        // Runs whether or not a header was found, so detail rows stored under the key are removed
        // even without a header.
        m_CharteringContractDetailLogic.delete(key_kaiCode_CHARTERED, key_vessCode_CHARTERED);

    }

    /**
     * 用船契約明細Logicを取得する（用船契約ヘッダー兼明細）
     *
     *
     * @return 用船契約明細Logic
     */
    public CharteringContractDetailLogic getDetail() {
        return m_CharteringContractDetailLogic;
    }

    /**
     * 船舶ヘッダーレコードを取得する。
     *
     * @param kaicode
     * @param vesscode
     * @return OW_SHIPBUILD_HDR
     */
    public OW_SHIPBUILD_HDR getHeaderByKey(String kaicode, String vesscode) {
        // Returns whatever the DAO returns for the key, so callers must handle a null result.
        OW_SHIPBUILD_HDR enity = null;

        enity = shiphdrdao.getOW_SHIPBUILD_HDR(kaicode, vesscode);
        return enity;
    }

    /**
     * 初期化する。（用船契約ヘッダー兼明細）
     *
     *
     * @param searchDto
     * @param hdr
     * @param dtllist
     */
    public void init(CharteringContractSearchDto searchDto, OW_CHARTERED_HDR hdr, List<OW_CHARTERED_DTL> dtllist) {

        dto = searchDto;
        m_OW_CHARTERED_HDR = hdr;
        list_OW_CHARTERED_DTL = dtllist;
    }

    /**
     * データを新規登録する（用船契約ヘッダー兼明細）
     *
     * @throws TException
     */
    public void insert() throws TException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        key_kaiCode_CHARTERED = m_OW_CHARTERED_HDR.getKAI_CODE();
        key_vessCode_CHARTERED = m_OW_CHARTERED_HDR.getVESSEL_CODE();

        hdrdao = (OW_CHARTERED_HDRDao) container.getComponent(OW_CHARTERED_HDRDao.class);
        dtldao = (OW_CHARTERED_DTLDao) container.getComponent(OW_CHARTERED_DTLDao.class);
        m_CharteringContractDetailLogic.setDao(dtldao);

        // 用船契約ヘッダーとその明細に対し、すでに該当する明細がある場合に登録せず、エラーを返す
        OW_CHARTERED_HDR entity = hdrdao.getOW_CHARTERED_HDR(key_kaiCode_CHARTERED, key_vessCode_CHARTERED);

        // A header already stored under the same company and vessel code aborts with TException
        // W00005 before anything is written.
        if (entity != null) {
            // 既存データがある場合エラーを出す。
            throw new TException("W00005", new Object[] { "" });
        }

        // 新規登録
        m_OW_CHARTERED_HDR.setINP_DATE(Util.getCurrentDate());
        // A new header carries the current date as its input date and no update date.
        m_OW_CHARTERED_HDR.setUPD_DATE(null);
        hdrdao.insert(m_OW_CHARTERED_HDR);

        // Clears any detail rows already stored under this key, so only the rows from the list
        // remain after the loop.
        m_CharteringContractDetailLogic.delete(key_kaiCode_CHARTERED, key_vessCode_CHARTERED);

        // With a null or empty list, only the header is stored.
        if (list_OW_CHARTERED_DTL != null && list_OW_CHARTERED_DTL.size() > 0) {
            Iterator ite = list_OW_CHARTERED_DTL.iterator();
            int row = 0;
            while (ite.hasNext()) {
                OW_CHARTERED_DTL m_OW_CHARTERED_DTL = (OW_CHARTERED_DTL) ite.next();
                // Each row is handed to the detail logic, stamped with dates, then written by
                // insert.
                m_CharteringContractDetailLogic.init(null, m_OW_CHARTERED_DTL);
                m_OW_CHARTERED_DTL.setINP_DATE(Util.getCurrentDate());
                m_OW_CHARTERED_DTL.setUPD_DATE(null);
                m_CharteringContractDetailLogic.insert();
                row++;
            }
        }
    }

    /**
     * データを更新する（用船契約ヘッダー兼明細）
     *
     * @throws TException
     */
    public void update() throws TException {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        key_kaiCode_CHARTERED = m_OW_CHARTERED_HDR.getKAI_CODE();
        key_vessCode_CHARTERED = m_OW_CHARTERED_HDR.getVESSEL_CODE();

        hdrdao = (OW_CHARTERED_HDRDao) container.getComponent(OW_CHARTERED_HDRDao.class);
        dtldao = (OW_CHARTERED_DTLDao) container.getComponent(OW_CHARTERED_DTLDao.class);
        m_CharteringContractDetailLogic.setDao(dtldao);

        OW_CHARTERED_HDR entity = hdrdao.getOW_CHARTERED_HDR(key_kaiCode_CHARTERED, key_vessCode_CHARTERED);

        // Updating a key that has no stored header fails with the same W00005 code that insert
        // uses for a duplicate.
        if (entity == null) {
            // 既存データがない場合エラーを出す。
            throw new TException("W00005", new Object[] { "" });
        }

        // Keeps the input date of the stored header and stamps the current date as the update
        // date. The re-inserted detail rows below get the same pair of dates.
        m_OW_CHARTERED_HDR.setINP_DATE(entity.getINP_DATE());
        m_OW_CHARTERED_HDR.setUPD_DATE(Util.getCurrentDate());
        hdrdao.update(m_OW_CHARTERED_HDR);

        // Delete-then-reinsert means a row dropped from the list is removed from the table.
        m_CharteringContractDetailLogic.delete(key_kaiCode_CHARTERED, key_vessCode_CHARTERED);

        if (list_OW_CHARTERED_DTL != null && list_OW_CHARTERED_DTL.size() > 0) {
            Iterator ite = list_OW_CHARTERED_DTL.iterator();
            int row = 0;
            while (ite.hasNext()) {
                OW_CHARTERED_DTL m_OW_CHARTERED_DTL = (OW_CHARTERED_DTL) ite.next();
                m_CharteringContractDetailLogic.init(null, m_OW_CHARTERED_DTL);
                m_OW_CHARTERED_DTL.setINP_DATE(entity.getINP_DATE());
                m_OW_CHARTERED_DTL.setUPD_DATE(Util.getCurrentDate());
                m_CharteringContractDetailLogic.insert();
                row++;
            }
        }
    }

    /**
     * 条件に合う全データを返す
     *
     *
     * @return 条件に一致するリスト
     */
    public List getHeaderList() {
        List list = null;
        // Returns null, not an empty list, when init has not supplied search conditions.
        if (dto != null) {
            list = charteringContractListdao.getSearchDtoList(dto);
        }
        return list;
    }

    /**
    * 該当データがあるか検索する（用船契約ヘッダー兼明細）
    *
    * @throws TException
    */
   public void findrecord() throws TException {

       S2Container container = SingletonS2ContainerFactory.getContainer();

       // Checks only the header: it throws W00005 when the key is already taken and returns
       // normally when the key is free, matching the check insert makes.
       key_kaiCode_CHARTERED = m_OW_CHARTERED_HDR.getKAI_CODE();
       key_vessCode_CHARTERED = m_OW_CHARTERED_HDR.getVESSEL_CODE();

       hdrdao = (OW_CHARTERED_HDRDao) container.getComponent(OW_CHARTERED_HDRDao.class);
       OW_CHARTERED_HDR entity = hdrdao.getOW_CHARTERED_HDR(key_kaiCode_CHARTERED, key_vessCode_CHARTERED);
       if (entity != null) {
        // 既存データがある場合エラーを出す。
        throw new TException("W00005", new Object[] { "" });
    }
   }
}
