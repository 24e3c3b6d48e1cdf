/*
 * Stores, reads, deletes and locks journal slip patterns of three kinds (AP, AR, GL), each kept as
 * a kind-specific header row plus detail rows in one shared detail table. The read path fetches
 * header data through the unit DAOs and turns each row into an entity. A full pattern is a
 * SlipData holding the first header and its detail rows, sorted by company code, slip number and
 * line number. The write path converts a SlipData into pattern rows and checks for an existing
 * header with the same company code, slip date and slip number; it then stamps fiscal period,
 * dates and net amounts, clears old rows through deleteSlip, and inserts the header before its
 * details. The DAO fields are filled only through the setters and are used without null checks.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.define.TaxDivision;
import jp.co.zaltefen.trans.account.gl.dao.ApHeaderDao;
import jp.co.zaltefen.trans.account.gl.dao.ArHeaderDao;
import jp.co.zaltefen.trans.account.gl.dao.DetailDao;
import jp.co.zaltefen.trans.account.gl.dao.GlHeaderDao;
import jp.co.zaltefen.trans.account.gl.entity.ApHeader;
import jp.co.zaltefen.trans.account.gl.entity.ApHeaderData;
import jp.co.zaltefen.trans.account.gl.entity.ArHeader;
import jp.co.zaltefen.trans.account.gl.entity.ArHeaderData;
import jp.co.zaltefen.trans.account.gl.entity.Detail;
import jp.co.zaltefen.trans.account.gl.entity.DetailData;
import jp.co.zaltefen.trans.account.gl.entity.GlHeader;
import jp.co.zaltefen.trans.account.gl.entity.GlHeaderData;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.account.gl.entity.SlipUnitParameter;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.PatternManager;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.AP_SWK_PTN_HDRDao;
import jp.co.zaltefen.trans.master.dao.AR_SWK_PTN_HDRDao;
import jp.co.zaltefen.trans.master.dao.GL_SWK_PTN_HDRDao;
import jp.co.zaltefen.trans.master.dao.SWK_PTN_DTLDao;
import jp.co.zaltefen.trans.master.entity.AP_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.AR_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.GL_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_PTN_DTL;

import org.seasar.framework.container.S2Container;

/**
 * 伝票パターン管理
 */
public class PatternManagerImpl implements PatternManager {

    /** コンテナ */
    protected S2Container container;

    /** AP伝票パターンヘッダDao */
    protected AP_SWK_PTN_HDRDao apPtnHdrDao;
    /** AR伝票パターンヘッダDao */
    protected AR_SWK_PTN_HDRDao arPtnHdrDao;
    /** GL伝票パターンヘッダDao */
    protected GL_SWK_PTN_HDRDao glPtnHdrDao;
    /** 明細行パターンDao */
    protected SWK_PTN_DTLDao ptnDtlDao;
    /** AP伝票取得Dao */
    protected ApHeaderDao apHdrUnitDao;
    /** AR伝票取得Dao */
    protected ArHeaderDao arHdrUnitDao;
    /** GL伝票取得Dao */
    protected GlHeaderDao glHdrUnitDao;
    /** 明細行取得Dao */
    protected DetailDao dtlUnitDao;

    /** 伝票番号 */
    protected String slipNo = "";

    /**
     * コンストラクタ
     * @param container
     */
    public PatternManagerImpl(S2Container container) {
        // The container is kept for later use; the DAOs are not looked up from it here but arrive
        // through the setters below.
        this.container = container;
        // slipNo starts as the empty string, and getSlipNo returns it as it stands.
        this.slipNo = "";
    }

    public void setContainer(S2Container aContainer) {
        container = aContainer;
    }

    public void setApPtnHdrDao(AP_SWK_PTN_HDRDao apPtnHdrDao) {
        this.apPtnHdrDao = apPtnHdrDao;
    }

    public void setArPtnHdrDao(AR_SWK_PTN_HDRDao arPtnHdrDao) {
        this.arPtnHdrDao = arPtnHdrDao;
    }

    public void setGlPtnHdrDao(GL_SWK_PTN_HDRDao glPtnHdrDao) {
        this.glPtnHdrDao = glPtnHdrDao;
    }

    public void setPtnDtlDao(SWK_PTN_DTLDao ptnDtlDao) {
        this.ptnDtlDao = ptnDtlDao;
    }

    public void setApHdrUnitDao(ApHeaderDao apHdrUnitDao) {
        this.apHdrUnitDao = apHdrUnitDao;
    }

    public void setArHdrUnitDao(ArHeaderDao arHdrUnitDao) {
        this.arHdrUnitDao = arHdrUnitDao;
    }

    public void setGlHdrUnitDao(GlHeaderDao glHdrUnitDao) {
        this.glHdrUnitDao = glHdrUnitDao;
    }

    public void setDtlUnitDao(DetailDao dtlUnitDao) {
        this.dtlUnitDao = dtlUnitDao;
    }

    @Override
    public String getSlipNo() {
        return slipNo;
    }

    /**
     * Deletes the AP, AR and GL pattern headers and all detail rows for the company code and slip
     * number, without matching on the slip date. Each kind of header is deleted, whichever kind
     * the slip is, so one call clears the number everywhere.
     */
    @Override
    public void deleteSlip(String kaiCode, String denNo) {
        // APテーブル
        apPtnHdrDao.deleteByKaiCodeDenNo(kaiCode, denNo);
        // ARテーブル
        arPtnHdrDao.deleteByKaiCodeDenNo(kaiCode, denNo);
        // GLテーブル
        glPtnHdrDao.deleteByKaiCodeDenNo(kaiCode, denNo);
        // 明細行
        ptnDtlDao.deleteByDenno(kaiCode, denNo);
    }

    @Override
    @SuppressWarnings("rawtypes")
    public List<GlHeader> getGlPtnHdr(SlipUnitParameter param) {

        // The caller's parameter object decides which headers match and in what order; the rows
        // come back as data objects and are not yet entities.
        List<GlHeaderData> list = glHdrUnitDao.getHdrPtnList(param);
        List<GlHeader> reslist = new ArrayList<GlHeader>();

        for (GlHeaderData hdr : list) {
            // toEntity is untyped, hence the raw-type suppression and the cast; a row that is not
            // a GlHeader would fail here with ClassCastException.
            reslist.add((GlHeader) hdr.toEntity());
        }
        return reslist;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public List<ApHeader> getApPtnHdr(SlipUnitParameter param) {

        // Same conversion as the GL version, using the AP unit DAO and casting each row to
        // ApHeader.
        List<ApHeaderData> list = apHdrUnitDao.getHdrPtnList(param);
        List<ApHeader> reslist = new ArrayList<ApHeader>();

        for (ApHeaderData hdr : list) {
            reslist.add((ApHeader) hdr.toEntity());
        }
        return reslist;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public List<ArHeader> getArPtnHdr(SlipUnitParameter param) {

        // Same conversion as the GL version, using the AR unit DAO and casting each row to
        // ArHeader.
        List<ArHeaderData> list = arHdrUnitDao.getHdrPtnList(param);
        List<ArHeader> reslist = new ArrayList<ArHeader>();

        for (ArHeaderData hdr : list) {
            reslist.add((ArHeader) hdr.toEntity());
        }
        return reslist;
    }

    @Override
    public SlipData getGlPattern(SlipUnitParameter param) {

        // Reads the headers first: the details are only fetched once at least one header matches.
        List<GlHeader> list = getGlPtnHdr(param);
        SlipData slip = new SlipData();
        // With no header, an empty SlipData is returned and the detail DAO is never called, so
        // callers must expect a slip with no header set.
        if (list.size() == 0) {
            return slip;
        } else {
            // Only the first header is kept; if the parameter matches several, the rest are
            // dropped, so the earlier sort order decides which one wins.
            slip.setHdr(list.get(0));
        }

        // This changes the caller's param: any ordering it carried is replaced. Without the clear,
        // the header sort keys would stay ahead of the detail keys.
        param.clearOrderBy();
        // ソート条件の設定
        param.addOrderBy("swk.KAI_CODE");
        param.addOrderBy("swk.SWK_DEN_NO");
        param.addOrderBy("swk.SWK_GYO_NO");

        // The same filter that picked the headers now picks the details, in line-number order
        // within each slip.
        List<DetailData> dtlList = dtlUnitDao.getDetailPtnList(param);
        for (DetailData dtl : dtlList) {
            slip.addDetail(dtl.toEntity());
        }
        return slip;
    }

    @Override
    public SlipData getApPattern(SlipUnitParameter param) {

        // Mirrors getGlPattern: an empty result returns a bare SlipData, otherwise the first AP
        // header is kept and the details follow.
        List<ApHeader> list = getApPtnHdr(param);
        SlipData slip = new SlipData();
        if (list.size() == 0) {
            return slip;
        } else {
            slip.setHdr(list.get(0));
        }

        // The caller's ordering is replaced here too, so reuse of param after this call sees the
        // detail sort keys.
        param.clearOrderBy();
        // ソート条件の設定
        param.addOrderBy("swk.KAI_CODE");
        param.addOrderBy("swk.SWK_DEN_NO");
        param.addOrderBy("swk.SWK_GYO_NO");

        List<DetailData> dtlList = dtlUnitDao.getDetailPtnList(param);
        for (DetailData dtl : dtlList) {
            slip.addDetail(dtl.toEntity());
        }
        return slip;
    }

    @Override
    public SlipData getArPattern(SlipUnitParameter param) {

        // Mirrors getGlPattern with the AR header lookup.
        List<ArHeader> list = getArPtnHdr(param);
        SlipData slip = new SlipData();
        if (list.size() == 0) {
            return slip;
        } else {
            slip.setHdr(list.get(0));
        }

        // As in the GL and AP versions, the param's order-by list is rebuilt for the detail query.
        param.clearOrderBy();
        // ソート条件の設定
        param.addOrderBy("swk.KAI_CODE");
        param.addOrderBy("swk.SWK_DEN_NO");
        param.addOrderBy("swk.SWK_GYO_NO");

        List<DetailData> dtlList = dtlUnitDao.getDetailPtnList(param);
        for (DetailData dtl : dtlList) {
            slip.addDetail(dtl.toEntity());
        }
        return slip;
    }

    @Override
    public void insertGlPattern(SlipData slip) {

        // isModify stays false unless a stored header with the same company code, slip date and
        // slip number is found, so a slip with no number is always treated as new.
        Boolean isModify = false;
        // The header and each detail are converted into pattern rows up front. Every later change
        // touches these copies, which are the rows actually inserted.
        GL_SWK_PTN_HDR hdr = slip.getGlHdr().toPatternHdr();
        List<SWK_PTN_DTL> dtlList = new ArrayList<SWK_PTN_DTL>();
        for (Detail dtl : slip.getDetails()) {
            dtlList.add(dtl.toPatternDtl());
        }
        GL_SWK_PTN_HDR pastHdr = null;
        if (!Util.isNullOrEmpty(hdr.getSWK_DEN_NO())) {
            // History Checkの作成
            pastHdr = glPtnHdrDao.getGL_SWK_PTN_HDRByKaicodeSwkdendateSwkdenno(hdr.getKAI_CODE(),
                hdr.getSWK_DEN_DATE(), hdr.getSWK_DEN_NO());
            // pastHdr is read again below for its input date, so this flag is what keeps those
            // reads off a missing header.
            isModify = !Util.isNullOrEmpty(pastHdr);
        }

        // ヘッダの作成
        /***** GL_SWK_PTN_HDR *****/
        // 明細行は最後に作成する
        hdr.setSWK_UPD_CNT(hdr.getSWK_UPD_CNT() + 1);// カウントアップ処理

        // 更新の場合はDBに存在する入力日を設定
        if (isModify) {
            // 更新モード(同じ伝票番号が存在する)ときは、仕訳入力日を維持する。
            hdr.setINP_DATE((pastHdr.getINP_DATE()));
            // On update the original input date is carried over and only the update date moves to
            // now; for example, a pattern first saved on day 1 and edited on day 5 keeps input day
            // 1 and gets update day 5.
            hdr.setUPD_DATE(Util.getCurrentDate());
        } else {
            // 入力日付と更新日付を設定
            hdr.setINP_DATE(Util.getCurrentDate());
            // A new pattern has no update date yet, so the column is cleared even if the incoming
            // header carried one.
            hdr.setUPD_DATE(null);
        }

        // 期をセット
        int fiscalYear = BizUtil.getFiscalYear(hdr.getSWK_DEN_DATE(), hdr.getKAI_CODE());
        // Fiscal year and month are worked out once from the header's slip date and company, and
        // copied to every detail, so all lines of one slip share one period.
        int fiscalMonth = BizUtil.getFiscalMonth(hdr.getSWK_DEN_DATE(), hdr.getKAI_CODE());

        // 明細の作成
        for (SWK_PTN_DTL dtl : dtlList) {
            // 期をセット
            dtl.setSWK_NENDO(fiscalYear);
            // Details take the period from the header, not from any date of their own.
            dtl.setSWK_TUKIDO(fiscalMonth);

            // 更新の場合はDBに存在する入力日を設定
            if (isModify) {
                // 更新モード(同じ伝票番号が存在する)ときは、仕訳入力日を維持する。
                dtl.setINP_DATE((pastHdr.getINP_DATE()));
                dtl.setUPD_DATE(Util.getCurrentDate());
            } else {
                // 入力日付と更新日付を設定
                dtl.setINP_DATE(Util.getCurrentDate());
                dtl.setUPD_DATE(null);
            }

            // 税込の場合は消費税額を引いた金額で保存をする
            if (dtl.getSWK_ZEI_KBN() == TaxDivision.TAX_INCLUSIVE.getTaxDiv()) {
                // For a tax-inclusive line the stored amount is net of tax: an amount of 1100 with
                // tax 100 is saved as 1000. SWK_IN_KIN is reduced by SWK_IN_ZEI_KIN the same way.
                dtl.setSWK_KIN(dtl.getSWK_KIN().subtract(dtl.getSWK_ZEI_KIN()));
                dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().subtract(dtl.getSWK_IN_ZEI_KIN()));
            }
        }

        // 更新の場合は今あるデータを削除
        if (isModify) {
            // Deletion waits until all rows are prepared and comes just before the inserts. The
            // old header and details are removed so the new rows replace them rather than sit
            // beside them.
            deleteSlip(hdr.getKAI_CODE(), hdr.getSWK_DEN_NO());
        }

        // ヘッダの作成
        glPtnHdrDao.insert(hdr);

        // 明細の作成
        for (SWK_PTN_DTL dtl : dtlList) {
            // The header is inserted first and the details after it, each detail being one insert
            // call in list order.
            ptnDtlDao.insert(dtl);
        }
    }

    @Override
    public void insertApPattern(SlipData slip) {

        Boolean isModify = false;
        // Same flow as insertGlPattern, built from the AP header of the slip and written to the AP
        // pattern header table.
        AP_SWK_PTN_HDR hdr = slip.getApHdr().toPatternHdr();
        List<SWK_PTN_DTL> dtlList = new ArrayList<SWK_PTN_DTL>();
        for (Detail dtl : slip.getDetails()) {
            dtlList.add(dtl.toPatternDtl());
        }
        AP_SWK_PTN_HDR pastHdr = null;
        if (!Util.isNullOrEmpty(hdr.getSWK_DEN_NO())) {
            // History Checkの作成
            pastHdr = apPtnHdrDao.getAP_SWK_PTN_HDRByKaicodeSwkdendateSwkdenno(hdr.getKAI_CODE(),
                hdr.getSWK_DEN_DATE(), hdr.getSWK_DEN_NO());
            // Found only when a stored AP header matches company code, slip date and slip number.
            isModify = !Util.isNullOrEmpty(pastHdr);
        }

        // ヘッダの作成
        /***** AP_SWK_PTN_HDR *****/
        // 明細行は最後に作成する
        hdr.setSWK_UPD_CNT(hdr.getSWK_UPD_CNT() + 1);// カウントアップ処理

        // 更新の場合はDBに存在する入力日を設定
        if (isModify) {
            // 更新モード(同じ伝票番号が存在する)ときは、仕訳入力日を維持する。
            hdr.setSWK_INP_DATE(pastHdr.getSWK_INP_DATE());
            // The AP header keeps its input date in SWK_INP_DATE, so that column is what is
            // carried over on update.
            hdr.setUPD_DATE(Util.getCurrentDate());
        } else {
            // 入力日付と更新日付を設定
            hdr.setSWK_INP_DATE(Util.getCurrentDate());
            hdr.setUPD_DATE(null);
        }

        // 期をセット
        int fiscalYear = BizUtil.getFiscalYear(hdr.getSWK_DEN_DATE(), hdr.getKAI_CODE());
        int fiscalMonth = BizUtil.getFiscalMonth(hdr.getSWK_DEN_DATE(), hdr.getKAI_CODE());

        // 明細の作成
        for (SWK_PTN_DTL dtl : dtlList) {
            // 期をセット
            dtl.setSWK_NENDO(fiscalYear);
            dtl.setSWK_TUKIDO(fiscalMonth);

            // 更新の場合はDBに存在する入力日を設定
            if (isModify) {
                // 更新モード(同じ伝票番号が存在する)ときは、仕訳入力日を維持する。
                dtl.setINP_DATE((pastHdr.getINP_DATE()));
                dtl.setUPD_DATE(Util.getCurrentDate());
            } else {
                // 入力日付と更新日付を設定
                dtl.setINP_DATE(Util.getCurrentDate());
                dtl.setUPD_DATE(null);
            }

            // 税込の場合は消費税額を引いた金額で保存をする
            if (dtl.getSWK_ZEI_KBN() == TaxDivision.TAX_INCLUSIVE.getTaxDiv()) {
                dtl.setSWK_KIN(dtl.getSWK_KIN().subtract(dtl.getSWK_ZEI_KIN()));
                dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().subtract(dtl.getSWK_IN_ZEI_KIN()));
            }
        }

        // 更新の場合は今あるデータを削除
        if (isModify) {
            // deleteSlip removes this slip number from all three header tables and the detail
            // table, not just the AP one.
            deleteSlip(hdr.getKAI_CODE(), hdr.getSWK_DEN_NO());
        }

        // ヘッダの作成
        apPtnHdrDao.insert(hdr);

        // 明細の作成
        for (SWK_PTN_DTL dtl : dtlList) {
            ptnDtlDao.insert(dtl);
        }
    }

    @Override
    public void insertArPattern(SlipData slip) {

        Boolean isModify = false;
        // Same flow as insertGlPattern, built from the AR header of the slip and written to the AR
        // pattern header table.
        AR_SWK_PTN_HDR hdr = slip.getArHdr().toPatternHdr();
        List<SWK_PTN_DTL> dtlList = new ArrayList<SWK_PTN_DTL>();
        for (Detail dtl : slip.getDetails()) {
            dtlList.add(dtl.toPatternDtl());
        }
        AR_SWK_PTN_HDR pastHdr = null;
        if (!Util.isNullOrEmpty(hdr.getSWK_DEN_NO())) {
            // History Checkの作成
            pastHdr = arPtnHdrDao.getAR_SWK_PTN_HDRByKaicodeSwkdendateSwkdennno(hdr.getKAI_CODE(),
                hdr.getSWK_DEN_DATE(), hdr.getSWK_DEN_NO());
            // Found only when a stored AR header matches company code, slip date and slip number.
            isModify = !Util.isNullOrEmpty(pastHdr);
        }

        // ヘッダの作成
        /***** AR_SWK_PTN_HDR *****/
        // 明細行は最後に作成する
        hdr.setSWK_UPD_CNT(hdr.getSWK_UPD_CNT() + 1);// カウントアップ処理

        // 更新の場合はDBに存在する入力日を設定
        if (isModify) {
            // 更新モード(同じ伝票番号が存在する)ときは、仕訳入力日を維持する。
            hdr.setINP_DATE((pastHdr.getINP_DATE()));
            hdr.setUPD_DATE(Util.getCurrentDate());
        } else {
            // 入力日付と更新日付を設定
            hdr.setINP_DATE(Util.getCurrentDate());
            hdr.setUPD_DATE(null);
        }

        // 期をセット
        int fiscalYear = BizUtil.getFiscalYear(hdr.getSWK_DEN_DATE(), hdr.getKAI_CODE());
        int fiscalMonth = BizUtil.getFiscalMonth(hdr.getSWK_DEN_DATE(), hdr.getKAI_CODE());

        // 明細の作成
        for (SWK_PTN_DTL dtl : dtlList) {
            // 期をセット
            dtl.setSWK_NENDO(fiscalYear);
            dtl.setSWK_TUKIDO(fiscalMonth);

            // 更新の場合はDBに存在する入力日を設定
            if (isModify) {
                // 更新モード(同じ伝票番号が存在する)ときは、仕訳入力日を維持する。
                dtl.setINP_DATE((pastHdr.getINP_DATE()));
                dtl.setUPD_DATE(Util.getCurrentDate());
            } else {
                // 入力日付と更新日付を設定
                dtl.setINP_DATE(Util.getCurrentDate());
                dtl.setUPD_DATE(null);
            }

            // 税込の場合は消費税額を引いた金額で保存をする
            if (dtl.getSWK_ZEI_KBN() == TaxDivision.TAX_INCLUSIVE.getTaxDiv()) {
                dtl.setSWK_KIN(dtl.getSWK_KIN().subtract(dtl.getSWK_ZEI_KIN()));
                dtl.setSWK_IN_KIN(dtl.getSWK_IN_KIN().subtract(dtl.getSWK_IN_ZEI_KIN()));
            }
        }

        // 更新の場合は今あるデータを削除
        if (isModify) {
            // As in the other insert methods, the old rows are removed only once the new header
            // and details are fully stamped.
            deleteSlip(hdr.getKAI_CODE(), hdr.getSWK_DEN_NO());
        }

        // ヘッダの作成
        arPtnHdrDao.insert(hdr);

        // 明細の作成
        for (SWK_PTN_DTL dtl : dtlList) {
            ptnDtlDao.insert(dtl);
        }
    }

    @Override
    public void lock(String kaiCode, String denNo, String usrCode, String prgID) {

        // AP伝票
        AP_SWK_PTN_HDR apHdr = apPtnHdrDao.getAP_SWK_PTN_HDRByKaicodeSwkdenno(kaiCode, denNo);
        // Lock looks up each kind by company code and slip number only, and updates whichever
        // headers exist; a number with no header of any kind changes nothing.
        if (!Util.isNullOrEmpty(apHdr)) {
            // Lock writes 1 into SWK_SHR_KBN, and unlock writes 0, along with the program and user
            // that made the change.
            apHdr.setSWK_SHR_KBN(1);
            apHdr.setPRG_ID(prgID);
            apHdr.setUSR_ID(usrCode);
            // Each kind is read and updated on its own, so a slip number present in several header
            // tables is locked in each.
            apPtnHdrDao.update(apHdr);
        }

        // AR伝票
        AR_SWK_PTN_HDR arHdr = arPtnHdrDao.getAR_SWK_PTN_HDRByKaicodeSwkdenno(kaiCode, denNo);
        if (!Util.isNullOrEmpty(arHdr)) {
            arHdr.setSWK_SHR_KBN(1);
            arHdr.setPRG_ID(prgID);
            arHdr.setUSR_ID(usrCode);
            arPtnHdrDao.update(arHdr);
        }

        // GL伝票
        GL_SWK_PTN_HDR glHdr = glPtnHdrDao.getGL_SWK_PTN_HDRByKaicodeSwkdenno(kaiCode, denNo);
        // The GL header gets the same lock value, program ID and user as the other two kinds.
        if (!Util.isNullOrEmpty(glHdr)) {
            glHdr.setSWK_SHR_KBN(1);
            glHdr.setPRG_ID(prgID);
            glHdr.setUSR_ID(usrCode);
            glPtnHdrDao.update(glHdr);
        }
    }

    @Override
    public void unlock(String kaiCode, String denNo, String usrCode, String prgID) {
        // AP伝票
        AP_SWK_PTN_HDR apHdr = apPtnHdrDao.getAP_SWK_PTN_HDRByKaicodeSwkdenno(kaiCode, denNo);
        if (!Util.isNullOrEmpty(apHdr)) {
            // Unlock follows the lock flow exactly, writing 0 instead of 1 and recording the
            // program and user that released it.
            apHdr.setSWK_SHR_KBN(0);
            apHdr.setPRG_ID(prgID);
            apHdr.setUSR_ID(usrCode);
            apPtnHdrDao.update(apHdr);
        }

        // AR伝票
        AR_SWK_PTN_HDR arHdr = arPtnHdrDao.getAR_SWK_PTN_HDRByKaicodeSwkdenno(kaiCode, denNo);
        if (!Util.isNullOrEmpty(arHdr)) {
            arHdr.setSWK_SHR_KBN(0);
            arHdr.setPRG_ID(prgID);
            arHdr.setUSR_ID(usrCode);
            arPtnHdrDao.update(arHdr);
        }

        // GL伝票
        GL_SWK_PTN_HDR glHdr = glPtnHdrDao.getGL_SWK_PTN_HDRByKaicodeSwkdenno(kaiCode, denNo);
        if (!Util.isNullOrEmpty(glHdr)) {
            glHdr.setSWK_SHR_KBN(0);
            glHdr.setPRG_ID(prgID);
            glHdr.setUSR_ID(usrCode);
            // The GL header is updated last; the three updates are separate calls, each running
            // only when its own header was found.
            glPtnHdrDao.update(glHdr);
        }
    }
}
