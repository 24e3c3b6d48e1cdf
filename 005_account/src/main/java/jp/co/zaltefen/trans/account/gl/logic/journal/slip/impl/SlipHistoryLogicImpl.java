/*
 * Copies a journal slip, found by company code and slip number, into deletion-history tables.
 * insertDelDtl writes one DEL_DTL log row for each GL, AP or AR header that exists. The three
 * header methods each copy one header into its matching *_DEL_HDR table, and insertSwkDelDtl
 * copies every detail row into SWK_DEL_DTL. All reads and writes go through DAOs injected by
 * setters. The header methods leave the source update count in the shared strUpdCnt field, and
 * insertSwkDelDtl stamps that value on each detail copy, so a header method for the same slip has
 * to run first on the same instance.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.util.List;

import jp.co.zaltefen.trans.account.gl.dao.SwkDtlDao;
import jp.co.zaltefen.trans.account.gl.entity.SwkDtl;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipHistoryLogic;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.AP_SWK_DEL_HDRDao;
import jp.co.zaltefen.trans.master.dao.AP_SWK_HDRDao;
import jp.co.zaltefen.trans.master.dao.AR_SWK_DEL_HDRDao;
import jp.co.zaltefen.trans.master.dao.AR_SWK_HDRDao;
import jp.co.zaltefen.trans.master.dao.DEL_DTLDao;
import jp.co.zaltefen.trans.master.dao.GL_SWK_DEL_HDRDao;
import jp.co.zaltefen.trans.master.dao.GL_SWK_HDRDao;
import jp.co.zaltefen.trans.master.dao.SWK_DEL_DTLDao;
import jp.co.zaltefen.trans.master.entity.AP_SWK_DEL_HDR;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.AR_SWK_DEL_HDR;
import jp.co.zaltefen.trans.master.entity.AR_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.DEL_DTL;
import jp.co.zaltefen.trans.master.entity.GL_SWK_DEL_HDR;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DEL_DTL;

/**
 * 伝票履歴共通処理ロジックImpl
 *
 */
public class SlipHistoryLogicImpl implements SlipHistoryLogic {

    /** GL_SWK_HDR */
    protected GL_SWK_HDRDao glSwkHdrDao = null;

    /** AR_SWK_HDR */
    protected AR_SWK_HDRDao arSwkHdrDao = null;

    /** AP_SWK_HDR */
    protected AP_SWK_HDRDao apSwkHdrDao = null;

    /** SWK_DTL */
    protected SwkDtlDao swkDtlDaoNew = null;

    /** GL_SWK_DEL_HDR */
    protected GL_SWK_DEL_HDRDao glSwkDelHdrDao = null;

    /** AR_SWK_DEL_HDR */
    protected AR_SWK_DEL_HDRDao arSwkDelHdrDao = null;

    /** AP_SWK_DEL_HDR */
    protected AP_SWK_DEL_HDRDao apSwkDelHdrDao = null;

    /** SWK_DEL_DTL */
    protected SWK_DEL_DTLDao swkDelDtlDao = null;

    /** DEL_DTLDao */
    protected DEL_DTLDao delDtlDao = null;

    /** SWK_UPD_CNT */
    protected Integer strUpdCnt = null;

    /**
     * GL_SWK_HDRを設定する。
     * 
     * @param glSwkHdrDao
     */
    public void setGlSwkHdrDao(GL_SWK_HDRDao glSwkHdrDao) {
        // Plain injection setter. The field starts null, so insertDelDtl and insertGlSwkDelHdr
        // fail with a NullPointerException if they run before this is set.
        this.glSwkHdrDao = glSwkHdrDao;
    }

    /**
     * GL_SWK_DEL_HDRを設定する。
     * 
     * @param glSwkDelHdrDao
     */
    public void setGlSwkDelHdrDao(GL_SWK_DEL_HDRDao glSwkDelHdrDao) {
        // Used only by insertGlSwkDelHdr, which fails on a null DAO only when a GL header is
        // found, because the insert is inside the existence check.
        this.glSwkDelHdrDao = glSwkDelHdrDao;
    }

    /**
     * AR_SWK_HDRを設定する。
     * 
     * @param arSwkHdrDao
     */
    public void setArSwkHdrDao(AR_SWK_HDRDao arSwkHdrDao) {
        // Needed by both insertDelDtl and insertArSwkDelHdr, which always run the AR header
        // lookup.
        this.arSwkHdrDao = arSwkHdrDao;
    }

    /**
     * AR_SWK_DEL_HDRを設定する。
     * 
     * @param arSwkDelHdrDao
     */
    public void setArSwkDelHdrDao(AR_SWK_DEL_HDRDao arSwkDelHdrDao) {
        // Used only by insertArSwkDelHdr, and only when the AR header lookup returns a row.
        this.arSwkDelHdrDao = arSwkDelHdrDao;
    }

    /**
     * AP_SWK_HDRを設定する。
     * 
     * @param apSwkHdrDao
     */
    public void setApSwkHdrDao(AP_SWK_HDRDao apSwkHdrDao) {
        // Needed by both insertDelDtl and insertApSwkDelHdr, which always run the AP header
        // lookup.
        this.apSwkHdrDao = apSwkHdrDao;
    }

    /**
     * AP_SWK_DEL_HDRを設定する。
     * 
     * @param apSwkDelHdrDao
     */
    public void setApSwkDelHdrDao(AP_SWK_DEL_HDRDao apSwkDelHdrDao) {
        // Used only by insertApSwkDelHdr, and only when the AP header lookup returns a row.
        this.apSwkDelHdrDao = apSwkDelHdrDao;
    }

    /**
     * SWK_DEL_DTLを設定する。
     * 
     * @param swkDelDtlDao
     */
    public void setSwkDelDtlDao(SWK_DEL_DTLDao swkDelDtlDao) {
        // Used by insertSwkDelDtl for each detail row copied. An empty detail list never touches
        // it.
        this.swkDelDtlDao = swkDelDtlDao;
    }

    /**
     * SWK_DTLを設定する。
     * 
     * @param swkDtlDaoNew
     */
    public void setSwkDtlDaoNew(SwkDtlDao swkDtlDaoNew) {
        // Source of the detail rows that insertSwkDelDtl reads. That method calls it
        // unconditionally.
        this.swkDtlDaoNew = swkDtlDaoNew;
    }

    /**
     * DEL_DTLを設定する。
     * 
     * @param delDtlDao
     */
    public void setDelDtlDao(DEL_DTLDao delDtlDao) {
        // Target of insertDelDtl. It is called once for each of the GL, AP and AR headers found,
        // so zero to three times per call.
        this.delDtlDao = delDtlDao;
    }

    /**
     * 存在した伝票ヘッダの情報をもってDEL_DTLに追加する。
     * 
     * @param kaiCode 会社コード
     * @param swkDenNo 伝票番号
     */
    @Override
    public void insertDelDtl(String kaiCode, String swkDenNo) {

        // DEL_DTLエンティティ
        DEL_DTL delDtl = new DEL_DTL();

        // The three lookups use the same key and run before any insert, so one call can log the
        // slip under every ledger header that carries this number.
        GL_SWK_HDR entityGL = this.glSwkHdrDao.getGL_SWK_HDRByKaicodeSwkdenno(kaiCode, swkDenNo);

        // A null result means no AP header exists for this key, and the AP block below is then
        // skipped.
        AP_SWK_HDR entityAP = this.apSwkHdrDao.getAP_SWK_HDRByKaicodeSwkdenno(kaiCode, swkDenNo);

        // A null result means no AR header exists for this key. When all three lookups return
        // null, the method inserts nothing and returns normally.
        AR_SWK_HDR entityAR = this.arSwkHdrDao.getAR_SWK_HDRByKaicodeSwkdenno(kaiCode, swkDenNo);

        // GL_SWK_HDRが存在する場合
        if (entityGL != null) {
            // 会社コード
            delDtl.setKAI_CODE(entityGL.getKAI_CODE());

            // 削除伝票日付
            delDtl.setDEL_DEN_DATE(entityGL.getSWK_DEN_DATE());

            // 削除伝票番号
            delDtl.setDEL_DEN_NO(entityGL.getSWK_DEN_NO());

            // 入力年月日
            delDtl.setINP_DATE(Util.getCurrentDate());

            // 修正年月日
            delDtl.setUPD_DATE(null);

            // プログラムID
            delDtl.setPRG_ID(entityGL.getPRG_ID());

            // ユーザーID
            delDtl.setUSR_ID(entityGL.getUSR_ID());

            // The same DEL_DTL object is reused for the AP and AR inserts below. Each block
            // overwrites the same seven fields before its own insert, so no value from this GL
            // block carries over into them.
            delDtlDao.insert(delDtl);
        }

        // AP_SWK_HDRが存在する場合
        if (entityAP != null) {
            // 会社コード
            delDtl.setKAI_CODE(entityAP.getKAI_CODE());

            // 削除伝票日付
            delDtl.setDEL_DEN_DATE(entityAP.getSWK_DEN_DATE());

            // 削除伝票番号
            delDtl.setDEL_DEN_NO(entityAP.getSWK_DEN_NO());

            // 入力年月日
            delDtl.setINP_DATE(Util.getCurrentDate());

            // 修正年月日
            delDtl.setUPD_DATE(null);

            // プログラムID
            delDtl.setPRG_ID(entityAP.getPRG_ID());

            // ユーザーID
            delDtl.setUSR_ID(entityAP.getUSR_ID());

            // The date stored here is the slip's own date, while INP_DATE is the current date. For
            // example, a slip dated one month and logged in the next keeps its original slip date,
            // but its input date is today.
            delDtlDao.insert(delDtl);
        }

        // AR_SWK_HDRが存在する場合
        if (entityAR != null) {
            // 会社コード
            delDtl.setKAI_CODE(entityAR.getKAI_CODE());

            // 削除伝票日付
            delDtl.setDEL_DEN_DATE(entityAR.getSWK_DEN_DATE());

            // 削除伝票番号
            delDtl.setDEL_DEN_NO(entityAR.getSWK_DEN_NO());

            // 入力年月日
            delDtl.setINP_DATE(Util.getCurrentDate());

            // 修正年月日
            delDtl.setUPD_DATE(null);

            // プログラムID
            delDtl.setPRG_ID(entityAR.getPRG_ID());

            // ユーザーID
            delDtl.setUSR_ID(entityAR.getUSR_ID());

            // UPD_DATE is always null on these log rows. PRG_ID and USR_ID come from the source
            // header, not from the current caller.
            delDtlDao.insert(delDtl);
        }

    }

    /**
     * 存在した情報をもってGL_SWK_DEL_HDRに追加する。
     * 
     * @param kaiCode 会社コード
     * @param swkDenNo 伝票番号
     */
    @Override
    public void insertGlSwkDelHdr(String kaiCode, String swkDenNo) {
        // The slip is found by company code and slip number alone. When no GL header matches, the
        // method inserts nothing and leaves strUpdCnt unchanged.
        GL_SWK_HDR entity = this.glSwkHdrDao.getGL_SWK_HDRByKaicodeSwkdenno(kaiCode, swkDenNo);

        // GL_SWK_DEL_HDRクラス
        GL_SWK_DEL_HDR glSwkDelHdrEntity = new GL_SWK_DEL_HDR();

        // The new entity is built before this check, but it is only filled and inserted when a
        // source row exists. INP_DATE and UPD_DATE are copied from the source, unlike
        // insertDelDtl, which stamps the current date.
        if (entity != null) {

            // 会社コード
            glSwkDelHdrEntity.setKAI_CODE(entity.getKAI_CODE());
            // 伝票日付
            glSwkDelHdrEntity.setSWK_DEN_DATE(entity.getSWK_DEN_DATE());
            // 伝票番号
            glSwkDelHdrEntity.setSWK_DEN_NO(entity.getSWK_DEN_NO());
            // 請求管理番号
            glSwkDelHdrEntity.setSWK_SEI_NO(entity.getSWK_SEI_NO());
            // 借方勘定科目コード
            glSwkDelHdrEntity.setSWK_KMK_CODE(entity.getSWK_KMK_CODE());
            // 借方補助科目コード
            glSwkDelHdrEntity.setSWK_HKM_CODE(entity.getSWK_HKM_CODE());
            // 借方内訳科目コード
            glSwkDelHdrEntity.setSWK_UKM_CODE(entity.getSWK_UKM_CODE());
            // 借方部門コード
            glSwkDelHdrEntity.setSWK_DEP_CODE(entity.getSWK_DEP_CODE());
            // 取引先コード
            glSwkDelHdrEntity.setSWK_TRI_CODE(entity.getSWK_TRI_CODE());
            // 社員コード
            glSwkDelHdrEntity.setSWK_EMP_CODE(entity.getSWK_EMP_CODE());
            // 金額
            glSwkDelHdrEntity.setSWK_KIN(entity.getSWK_KIN());
            // データ区分
            glSwkDelHdrEntity.setSWK_DATA_KBN(entity.getSWK_DATA_KBN());
            // 受付部門
            glSwkDelHdrEntity.setSWK_UKE_DEP_CODE(entity.getSWK_UKE_DEP_CODE());
            // 摘要コード
            glSwkDelHdrEntity.setSWK_TEK_CODE(entity.getSWK_TEK_CODE());
            // 摘要
            glSwkDelHdrEntity.setSWK_TEK(entity.getSWK_TEK());
            // 修正前伝票番号
            glSwkDelHdrEntity.setSWK_BEFORE_DEN_NO(entity.getSWK_BEFORE_DEN_NO());
            // 修正区分
            glSwkDelHdrEntity.setSWK_UPD_KBN(entity.getSWK_UPD_KBN());
            // 承認社員コード
            glSwkDelHdrEntity.setSWK_SYO_EMP_CODE(entity.getSWK_SYO_EMP_CODE());
            // 承認日付
            glSwkDelHdrEntity.setSWK_SYO_DATE(entity.getSWK_SYO_DATE());
            // 依頼社員コード
            glSwkDelHdrEntity.setSWK_IRAI_EMP_CODE(entity.getSWK_IRAI_EMP_CODE());
            // 依頼部門コード
            glSwkDelHdrEntity.setSWK_IRAI_DEP_CODE(entity.getSWK_IRAI_DEP_CODE());
            // 依頼日付
            glSwkDelHdrEntity.setSWK_IRAI_DATE(entity.getSWK_IRAI_DATE());
            // 証憑区分
            glSwkDelHdrEntity.setSWK_SHR_KBN(entity.getSWK_SHR_KBN());
            // 稟議区分
            glSwkDelHdrEntity.setSWK_KSN_KBN(entity.getSWK_KSN_KBN());
            // 入力年月日
            glSwkDelHdrEntity.setINP_DATE(entity.getINP_DATE());
            // 修正年月日
            glSwkDelHdrEntity.setUPD_DATE(entity.getUPD_DATE());
            // プログラムID
            glSwkDelHdrEntity.setPRG_ID(entity.getPRG_ID());
            // ユーザID
            glSwkDelHdrEntity.setUSR_ID(entity.getUSR_ID());
            // 通貨コード
            glSwkDelHdrEntity.setSWK_CUR_CODE(entity.getSWK_CUR_CODE());
            // 通貨レート
            glSwkDelHdrEntity.setSWK_CUR_RATE(entity.getSWK_CUR_RATE());
            // 入貨金額
            glSwkDelHdrEntity.setSWK_IN_KIN(entity.getSWK_IN_KIN());
            // システム区分
            glSwkDelHdrEntity.setSWK_SYS_KBN(entity.getSWK_SYS_KBN());
            // 伝票種別
            glSwkDelHdrEntity.setSWK_DEN_SYU(entity.getSWK_DEN_SYU());
            // 更新回数
            glSwkDelHdrEntity.setSWK_UPD_CNT(entity.getSWK_UPD_CNT());
            // 付箋区分
            glSwkDelHdrEntity.setSWK_TUKE_KBN(entity.getSWK_TUKE_KBN());

            // strUpdCnt is recorded here so insertSwkDelDtl can stamp it on the detail copies. It
            // is assigned before the insert, so it still holds this count if the insert throws.
            strUpdCnt = entity.getSWK_UPD_CNT();

            // One GL_SWK_DEL_HDR row is inserted per call. Calling again for the same key inserts
            // another copy, with whatever handling of duplicate keys the DAO and table apply.
            this.glSwkDelHdrDao.insert(glSwkDelHdrEntity);
        }
    }

    /**
     * 存在した情報をもってAR_SWK_DEL_HDRに追加する。
     * 
     * @param kaiCode 会社コード
     * @param swkDenNo 伝票番号
     */
    @Override
    public void insertArSwkDelHdr(String kaiCode, String swkDenNo) {

        // Same lookup pattern as the GL method, against the AR header table. A missing header
        // means no insert and no change to strUpdCnt.
        AR_SWK_HDR entity = this.arSwkHdrDao.getAR_SWK_HDRByKaicodeSwkdenno(kaiCode, swkDenNo);

        // AR_SWK_DEL_HDRクラス
        AR_SWK_DEL_HDR arSwkDelHdrEntity = new AR_SWK_DEL_HDR();

        // Besides the fields shared with the GL header, the AR copy carries the billing class
        // SWK_SEI_KBN, the billing date SWK_AR_DATE and the receiving account SWK_CBK_CODE.
        if (entity != null) {

            // 会社コード
            arSwkDelHdrEntity.setKAI_CODE(entity.getKAI_CODE());
            // 伝票日付
            arSwkDelHdrEntity.setSWK_DEN_DATE(entity.getSWK_DEN_DATE());
            // 伝票番号
            arSwkDelHdrEntity.setSWK_DEN_NO(entity.getSWK_DEN_NO());
            // 請求管理番号
            arSwkDelHdrEntity.setSWK_SEI_NO(entity.getSWK_SEI_NO());
            // 請求区分
            arSwkDelHdrEntity.setSWK_SEI_KBN(entity.getSWK_SEI_KBN());
            // 借方勘定科目コード
            arSwkDelHdrEntity.setSWK_KMK_CODE(entity.getSWK_KMK_CODE());
            // 借方補助科目コード
            arSwkDelHdrEntity.setSWK_HKM_CODE(entity.getSWK_HKM_CODE());
            // 借方内訳科目コード
            arSwkDelHdrEntity.setSWK_UKM_CODE(entity.getSWK_UKM_CODE());
            // 借方部門コード
            arSwkDelHdrEntity.setSWK_DEP_CODE(entity.getSWK_DEP_CODE());
            // 取引先コード
            arSwkDelHdrEntity.setSWK_TRI_CODE(entity.getSWK_TRI_CODE());
            // 社員コード
            arSwkDelHdrEntity.setSWK_EMP_CODE(entity.getSWK_EMP_CODE());
            // 金額
            arSwkDelHdrEntity.setSWK_KIN(entity.getSWK_KIN());
            // 請求日付
            arSwkDelHdrEntity.setSWK_AR_DATE(entity.getSWK_AR_DATE());
            // データ区分
            arSwkDelHdrEntity.setSWK_DATA_KBN(entity.getSWK_DATA_KBN());
            // 受付部門
            arSwkDelHdrEntity.setSWK_UKE_DEP_CODE(entity.getSWK_UKE_DEP_CODE());
            // 摘要コード
            arSwkDelHdrEntity.setSWK_TEK_CODE(entity.getSWK_TEK_CODE());
            // 摘要
            arSwkDelHdrEntity.setSWK_TEK(entity.getSWK_TEK());
            // 修正前伝票番号
            arSwkDelHdrEntity.setSWK_BEFORE_DEN_NO(entity.getSWK_BEFORE_DEN_NO());
            // 修正区分
            arSwkDelHdrEntity.setSWK_UPD_KBN(entity.getSWK_UPD_KBN());
            // 承認社員コード
            arSwkDelHdrEntity.setSWK_SYO_EMP_CODE(entity.getSWK_SYO_EMP_CODE());
            // 承認日付
            arSwkDelHdrEntity.setSWK_SYO_DATE(entity.getSWK_SYO_DATE());
            // 依頼社員コード
            arSwkDelHdrEntity.setSWK_IRAI_EMP_CODE(entity.getSWK_IRAI_EMP_CODE());
            // 依頼部門コード
            arSwkDelHdrEntity.setSWK_IRAI_DEP_CODE(entity.getSWK_IRAI_DEP_CODE());
            // 依頼日付
            arSwkDelHdrEntity.setSWK_IRAI_DATE(entity.getSWK_IRAI_DATE());
            // 証憑区分
            arSwkDelHdrEntity.setSWK_SHR_KBN(entity.getSWK_SHR_KBN());
            // 稟議区分
            arSwkDelHdrEntity.setSWK_KSN_KBN(entity.getSWK_KSN_KBN());
            // 入力年月日
            arSwkDelHdrEntity.setINP_DATE(entity.getINP_DATE());
            // 修正年月日
            arSwkDelHdrEntity.setUPD_DATE(entity.getUPD_DATE());
            // プログラムID
            arSwkDelHdrEntity.setPRG_ID(entity.getPRG_ID());
            // ユーザID
            arSwkDelHdrEntity.setUSR_ID(entity.getUSR_ID());
            // 通貨コード
            arSwkDelHdrEntity.setSWK_CUR_CODE(entity.getSWK_CUR_CODE());
            // 通貨レート
            arSwkDelHdrEntity.setSWK_CUR_RATE(entity.getSWK_CUR_RATE());
            // 入貨金額
            arSwkDelHdrEntity.setSWK_IN_KIN(entity.getSWK_IN_KIN());
            // システム区分
            arSwkDelHdrEntity.setSWK_SYS_KBN(entity.getSWK_SYS_KBN());
            // 伝票種別
            arSwkDelHdrEntity.setSWK_DEN_SYU(entity.getSWK_DEN_SYU());
            // 更新回数
            arSwkDelHdrEntity.setSWK_UPD_CNT(entity.getSWK_UPD_CNT());
            // 入金口座コード
            arSwkDelHdrEntity.setSWK_CBK_CODE(entity.getSWK_CBK_CODE());
            // 付箋区分
            arSwkDelHdrEntity.setSWK_TUKE_KBN(entity.getSWK_TUKE_KBN());

            // This overwrites any count left by an earlier header call on this instance. A detail
            // copy that follows uses the count of the most recent header found.
            strUpdCnt = entity.getSWK_UPD_CNT();

            // One AR_SWK_DEL_HDR row is inserted, only when the AR header exists.
            this.arSwkDelHdrDao.insert(arSwkDelHdrEntity);
        }
    }

    /**
     * 存在した情報をもってAP_SWK_DEL_HDRに追加する。
     * 
     * @param kaiCode 会社コード
     * @param swkDenNo 伝票番号
     */
    @Override
    public void insertApSwkDelHdr(String kaiCode, String swkDenNo) {

        // Same lookup pattern against the AP header table. A missing header means nothing is
        // written and strUpdCnt is left alone.
        AP_SWK_HDR entity = this.apSwkHdrDao.getAP_SWK_HDRByKaicodeSwkdenno(kaiCode, swkDenNo);

        // AP_SWK_DEL_HDRクラス
        AP_SWK_DEL_HDR apSwkDelHdrEntity = new AP_SWK_DEL_HDR();

        // Beyond the common fields, the AP copy carries the payment fields: condition code
        // SWK_TJK_CODE, method SWK_HOH_CODE, account, payment date, both payment amounts, payment
        // class and hold class. The field list differs from the GL and AR copies, so each method
        // has to be kept in line with its own entity.
        if (entity != null) {

            // 会社コード
            apSwkDelHdrEntity.setKAI_CODE(entity.getKAI_CODE());
            // 伝票日付
            apSwkDelHdrEntity.setSWK_DEN_DATE(entity.getSWK_DEN_DATE());
            // 伝票番号
            apSwkDelHdrEntity.setSWK_DEN_NO(entity.getSWK_DEN_NO());
            // 請求管理番号
            apSwkDelHdrEntity.setSWK_SEI_NO(entity.getSWK_SEI_NO());
            // 借方勘定科目コード
            apSwkDelHdrEntity.setSWK_KMK_CODE(entity.getSWK_KMK_CODE());
            // 借方補助科目コード
            apSwkDelHdrEntity.setSWK_HKM_CODE(entity.getSWK_HKM_CODE());
            // 借方内訳科目コード
            apSwkDelHdrEntity.setSWK_UKM_CODE(entity.getSWK_UKM_CODE());
            // 借方部門コード
            apSwkDelHdrEntity.setSWK_DEP_CODE(entity.getSWK_DEP_CODE());
            // 取引先コード
            apSwkDelHdrEntity.setSWK_TRI_CODE(entity.getSWK_TRI_CODE());
            // 取引先条件コード
            apSwkDelHdrEntity.setSWK_TJK_CODE(entity.getSWK_TJK_CODE());
            // 支払方法コード
            apSwkDelHdrEntity.setSWK_HOH_CODE(entity.getSWK_HOH_CODE());
            // 口座
            apSwkDelHdrEntity.setSWK_CBK_CODE(entity.getSWK_CBK_CODE());
            // 社員コード
            apSwkDelHdrEntity.setSWK_EMP_CODE(entity.getSWK_EMP_CODE());
            // 支払日
            apSwkDelHdrEntity.setSWK_SIHA_DATE(entity.getSWK_SIHA_DATE());
            // 入貨支払額
            apSwkDelHdrEntity.setSWK_IN_SIHA_KIN(entity.getSWK_IN_SIHA_KIN());
            // 支払額
            apSwkDelHdrEntity.setSWK_SIHA_KIN(entity.getSWK_SIHA_KIN());
            // 支払区分
            apSwkDelHdrEntity.setSWK_SIHA_KBN(entity.getSWK_SIHA_KBN());
            // 保留区分
            apSwkDelHdrEntity.setSWK_HORYU_KBN(entity.getSWK_HORYU_KBN());
            // データ区分
            apSwkDelHdrEntity.setSWK_DATA_KBN(entity.getSWK_DATA_KBN());
            // 受付部門
            apSwkDelHdrEntity.setSWK_UKE_DEP_CODE(entity.getSWK_UKE_DEP_CODE());
            // 摘要コード
            apSwkDelHdrEntity.setSWK_TEK_CODE(entity.getSWK_TEK_CODE());
            // 摘要
            apSwkDelHdrEntity.setSWK_TEK(entity.getSWK_TEK());
            // 修正前伝票番号
            apSwkDelHdrEntity.setSWK_BEFORE_DEN_NO(entity.getSWK_BEFORE_DEN_NO());
            // 修正区分
            apSwkDelHdrEntity.setSWK_UPD_KBN(entity.getSWK_UPD_KBN());
            // 承認社員コード
            apSwkDelHdrEntity.setSWK_SYO_EMP_CODE(entity.getSWK_SYO_EMP_CODE());
            // 承認日付
            apSwkDelHdrEntity.setSWK_SYO_DATE(entity.getSWK_SYO_DATE());
            // 依頼社員コード
            apSwkDelHdrEntity.setSWK_IRAI_EMP_CODE(entity.getSWK_IRAI_EMP_CODE());
            // 依頼部門コード
            apSwkDelHdrEntity.setSWK_IRAI_DEP_CODE(entity.getSWK_IRAI_DEP_CODE());
            // 依頼日付
            apSwkDelHdrEntity.setSWK_IRAI_DATE(entity.getSWK_IRAI_DATE());
            // 証憑区分
            apSwkDelHdrEntity.setSWK_SHR_KBN(entity.getSWK_SHR_KBN());
            // 稟議区分
            apSwkDelHdrEntity.setSWK_KSN_KBN(entity.getSWK_KSN_KBN());
            // 入力年月日
            apSwkDelHdrEntity.setINP_DATE(entity.getINP_DATE());
            // 修正年月日
            apSwkDelHdrEntity.setUPD_DATE(entity.getUPD_DATE());
            // プログラムID
            apSwkDelHdrEntity.setPRG_ID(entity.getPRG_ID());
            // ユーザID
            apSwkDelHdrEntity.setUSR_ID(entity.getUSR_ID());
            // 通貨コード
            apSwkDelHdrEntity.setSWK_CUR_CODE(entity.getSWK_CUR_CODE());
            // 通貨レート
            apSwkDelHdrEntity.setSWK_CUR_RATE(entity.getSWK_CUR_RATE());
            // システム区分
            apSwkDelHdrEntity.setSWK_SYS_KBN(entity.getSWK_SYS_KBN());
            // 伝票種別
            apSwkDelHdrEntity.setSWK_DEN_SYU(entity.getSWK_DEN_SYU());
            // 更新回数
            apSwkDelHdrEntity.setSWK_UPD_CNT(entity.getSWK_UPD_CNT());
            // 付箋区分
            apSwkDelHdrEntity.setSWK_TUKE_KBN(entity.getSWK_TUKE_KBN());

            // Like the other header methods, this sets the shared count that insertSwkDelDtl
            // reads.
            strUpdCnt = entity.getSWK_UPD_CNT();

            // One AP_SWK_DEL_HDR row is inserted, only when the AP header exists.
            this.apSwkDelHdrDao.insert(apSwkDelHdrEntity);
        }
    }

    /**
     * 存在した情報をもってSWK_DEL_DTLに追加する。
     * 
     * @param kaiCode 会社コード
     * @param swkDenNo 伝票番号
     */
    @Override
    public void insertSwkDelDtl(String kaiCode, String swkDenNo) {
        // Fetches every detail row of the slip as plain Objects. Each element is cast to SwkDtl
        // below, so the DAO must return only SwkDtl instances.
        List<Object> resultList = swkDtlDaoNew.getSwkDtlByCompanyCodeSwkDenNo(kaiCode, swkDenNo);

        // One entity is reused across every iteration. Each pass overwrites the fields set below
        // before its insert, so the DAO has to finish with the object before the next pass changes
        // it.
        SWK_DEL_DTL swkDelDtlEntity = new SWK_DEL_DTL();

        // An empty list inserts nothing. Otherwise there is one insert per detail row, in the
        // order the DAO returned them.
        for (int i = 0; i < resultList.size(); i++) {

            // A ClassCastException here stops the loop, and the rows already inserted stay
            // inserted unless a surrounding transaction rolls them back.
            SwkDtl swkDtlEntity = (SwkDtl) resultList.get(i);

            // 会社コード
            swkDelDtlEntity.setKAI_CODE(swkDtlEntity.getKAI_CODE());
            // 伝票日付
            swkDelDtlEntity.setSWK_DEN_DATE(swkDtlEntity.getSWK_DEN_DATE());
            // 伝票番号
            swkDelDtlEntity.setSWK_DEN_NO(swkDtlEntity.getSWK_DEN_NO());
            // 行番号
            swkDelDtlEntity.setSWK_GYO_NO(1 + i);
            // 年度
            swkDelDtlEntity.setSWK_NENDO(swkDtlEntity.getSWK_NENDO());
            // 月度
            swkDelDtlEntity.setSWK_TUKIDO(swkDtlEntity.getSWK_TUKIDO());
            // 請求管理番号
            swkDelDtlEntity.setSWK_SEI_NO(swkDtlEntity.getSWK_SEI_NO());
            // 借方貸方区分
            swkDelDtlEntity.setSWK_DC_KBN(swkDtlEntity.getSWK_DC_KBN());
            // 勘定科目コード
            swkDelDtlEntity.setSWK_KMK_CODE(swkDtlEntity.getSWK_KMK_CODE());
            // 補助科目コード
            swkDelDtlEntity.setSWK_HKM_CODE(swkDtlEntity.getSWK_HKM_CODE());
            // 内訳科目コード
            swkDelDtlEntity.setSWK_UKM_CODE(swkDtlEntity.getSWK_UKM_CODE());
            // 部門コード
            swkDelDtlEntity.setSWK_DEP_CODE(swkDtlEntity.getSWK_DEP_CODE());
            // 消費税区分
            swkDelDtlEntity.setSWK_ZEI_KBN(Util.avoidNullAsInt(swkDtlEntity.getSWK_ZEI_KBN()));
            // 金額
            swkDelDtlEntity.setSWK_KIN(swkDtlEntity.getSWK_KIN());
            // 税金額
            swkDelDtlEntity.setSWK_ZEI_KIN(swkDtlEntity.getSWK_ZEI_KIN());
            // 税コード
            swkDelDtlEntity.setSWK_ZEI_CODE(swkDtlEntity.getSWK_ZEI_CODE());
            // 税率
            swkDelDtlEntity
                    .setSWK_ZEI_RATE(Util.isNullOrEmpty(swkDtlEntity.getSWK_ZEI_RATE()) ? 0f : swkDtlEntity
                            .getSWK_ZEI_RATE().floatValue());
            // 行摘要コード
            swkDelDtlEntity.setSWK_GYO_TEK_CODE(swkDtlEntity.getSWK_GYO_TEK_CODE());
            // 行摘要
            swkDelDtlEntity.setSWK_GYO_TEK(swkDtlEntity.getSWK_GYO_TEK());
            // 取引先コード
            swkDelDtlEntity.setSWK_TRI_CODE(swkDtlEntity.getSWK_TRI_CODE());
            // 社員コード
            swkDelDtlEntity.setSWK_EMP_CODE(swkDtlEntity.getSWK_EMP_CODE());
            // 管理コード1
            swkDelDtlEntity.setSWK_KNR_CODE_1(swkDtlEntity.getSWK_KNR_CODE_1());
            // 管理コード2
            swkDelDtlEntity.setSWK_KNR_CODE_2(swkDtlEntity.getSWK_KNR_CODE_2());
            // 管理コード3
            swkDelDtlEntity.setSWK_KNR_CODE_3(swkDtlEntity.getSWK_KNR_CODE_3());
            // 管理コード4
            swkDelDtlEntity.setSWK_KNR_CODE_4(swkDtlEntity.getSWK_KNR_CODE_4());
            // 管理コード5
            swkDelDtlEntity.setSWK_KNR_CODE_5(swkDtlEntity.getSWK_KNR_CODE_5());
            // 管理コード6
            swkDelDtlEntity.setSWK_KNR_CODE_6(swkDtlEntity.getSWK_KNR_CODE_6());
            // 非会計明細1
            swkDelDtlEntity.setSWK_HM_1(swkDtlEntity.getSWK_HM_1());
            // 非会計明細2
            swkDelDtlEntity.setSWK_HM_2(swkDtlEntity.getSWK_HM_2());
            // 非会計明細3
            swkDelDtlEntity.setSWK_HM_3(swkDtlEntity.getSWK_HM_3());
            // 発生元区分
            swkDelDtlEntity.setSWK_AUTO_KBN(Util.avoidNullAsInt(swkDtlEntity.getSWK_AUTO_KBN()));
            // データ区分
            swkDelDtlEntity.setSWK_DATA_KBN(swkDtlEntity.getSWK_DATA_KBN());
            // 修正区分
            swkDelDtlEntity.setSWK_UPD_KBN(Util.avoidNullAsInt(swkDtlEntity.getSWK_UPD_KBN()));
            // 稟議区分
            swkDelDtlEntity.setSWK_KSN_KBN(Util.avoidNullAsInt(swkDtlEntity.getSWK_KSN_KBN()));
            // 相手勘定科目コード
            swkDelDtlEntity.setSWK_AT_KMK_CODE(swkDtlEntity.getSWK_AT_KMK_CODE());
            // 相手補助科目コード
            swkDelDtlEntity.setSWK_AT_HKM_CODE(swkDtlEntity.getSWK_AT_HKM_CODE());
            // 相手内訳科目コード
            swkDelDtlEntity.setSWK_AT_UKM_CODE(swkDtlEntity.getSWK_AT_UKM_CODE());
            // 相手部門コード
            swkDelDtlEntity.setSWK_AT_DEP_CODE(swkDtlEntity.getSWK_AT_DEP_CODE());
            // 入力年月日
            swkDelDtlEntity.setINP_DATE(swkDtlEntity.getINP_DATE());
            // 修正年月日
            swkDelDtlEntity.setUPD_DATE(swkDtlEntity.getUPD_DATE());
            // プログラムID
            swkDelDtlEntity.setPRG_ID(swkDtlEntity.getPRG_ID());
            // ユーザID
            swkDelDtlEntity.setUSR_ID(swkDtlEntity.getUSR_ID());
            // 計上会社コード
            swkDelDtlEntity.setSWK_K_KAI_CODE(swkDtlEntity.getSWK_K_KAI_CODE());
            // 通貨コード
            swkDelDtlEntity.setSWK_CUR_CODE(swkDtlEntity.getSWK_CUR_CODE());
            // 通貨レート
            swkDelDtlEntity.setSWK_CUR_RATE(swkDtlEntity.getSWK_CUR_RATE());
            // 入貨金額
            swkDelDtlEntity.setSWK_IN_KIN(swkDtlEntity.getSWK_IN_KIN());
            // 付箋区分
            swkDelDtlEntity.setSWK_TUKE_KBN(Util.avoidNullAsInt(swkDtlEntity.getSWK_TUKE_KBN()));
            // 入貨税金額
            swkDelDtlEntity.setSWK_IN_ZEI_KIN(swkDtlEntity.getSWK_IN_ZEI_KIN());
            // 消込区分
            swkDelDtlEntity.setSWK_KESI_KBN(swkDtlEntity.getSWK_KESI_KBN());
            // 消込日
            swkDelDtlEntity.setSWK_KESI_DATE(swkDtlEntity.getSWK_KESI_DATE());
            // 消込伝票番号
            swkDelDtlEntity.setSWK_KESI_DEN_NO(swkDtlEntity.getSWK_KESI_DEN_NO());
            // 相殺日
            swkDelDtlEntity.setSWK_SOUSAI_DATE(swkDtlEntity.getSWK_SOUSAI_DATE());
            // 相殺伝票番号
            swkDelDtlEntity.setSWK_SOUSAI_DEN_NO(swkDtlEntity.getSWK_SOUSAI_DEN_NO());
            // 発生日
            swkDelDtlEntity.setHAS_DATE(swkDtlEntity.getHAS_DATE());
            // 伝票種別コード
            swkDelDtlEntity.setDEN_SYU_CODE(swkDtlEntity.getDEN_SYU_CODE());

            // Every copied row gets the same strUpdCnt, taken from the last header method run on
            // this instance, not from the detail row. If no header was found on this instance, the
            // value is null. Row numbers above are reassigned as 1 + i, so three fetched rows
            // become rows 1, 2 and 3 whatever their source numbers were. The tax rate is stored as
            // 0 when Util.isNullOrEmpty reports the source rate as null or empty.
            swkDelDtlEntity.setSWK_UPD_CNT(strUpdCnt);

            // One SWK_DEL_DTL insert per detail row, each carrying the key of that row's source
            // slip and its renumbered row number.
            this.swkDelDtlDao.insert(swkDelDtlEntity);
        }
    }
}
