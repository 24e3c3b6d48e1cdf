/*
 * Holds one consolidated journal slip in memory, as a header entity plus an ordered list of detail
 * lines, and persists it through the two injected DAOs. A slip is either loaded with read, which
 * sets the UPDATE state when both header and details exist, or built through the header setters in
 * the NEW state. regist then updates or inserts the header and rewrites every detail row. Fiscal
 * year and month are derived from the slip date in setSlipDate and read. Both DAO setters must be
 * called before read or regist.
 */
package jp.co.zaltefen.trans.account.pc.logic.journal.impl;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.dao.PC_SWK_DTLDao;
import jp.co.zaltefen.trans.account.pc.dao.PC_SWK_HDRDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_SWK_DTL;
import jp.co.zaltefen.trans.account.pc.entity.PC_SWK_HDR;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 連結仕訳を扱うクラス
 */
public class ConsolidatedJournalImpl implements ConsolidatedJournal {

    /** 新規登録 */
    private static final int NEW = 0;

    /** 更新 */
    private static final int UPDATE = 1;

    /**
     * Detail-row DAO, injected through setPc_SWK_DTLDao; read and regist dereference it without a
     * null check.
     */
    private PC_SWK_DTLDao pc_SWK_DTLDao;

    private PC_SWK_HDRDao pc_SWK_HDRDao;

    /** 新規もしくは更新の状態 */
    private int state = NEW;

    /** 連結仕訳ヘッダ */
    private PC_SWK_HDR header;

    /** 連結仕訳の貸借明細群 */
    private List<PC_SWK_DTL> details = new LinkedList();

    /** 連結仕訳のタイプ(作業用or消去仕訳) */
    private String type;

    /** 会計年度 */
    private int fiscalYear = -1;

    /** 会計月 */
    private int fiscalMonth = -1;

    /**
     * コンストラクタ
     */
    public ConsolidatedJournalImpl() {
        // A fresh instance starts as NEW, so regist inserts its header unless read later finds an
        // existing slip.
        state = NEW;
        header = new PC_SWK_HDR();
    }

    /**
     * @param dao
     */
    public void setPc_SWK_DTLDao(PC_SWK_DTLDao dao) {
        this.pc_SWK_DTLDao = dao;
    }

    /**
     * @param dao
     */
    public void setPc_SWK_HDRDao(PC_SWK_HDRDao dao) {
        this.pc_SWK_HDRDao = dao;
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#setType(java.lang.String)
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#getType()
     */
    public String getType() {
        return this.type;
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#getCompanyCode()
     */
    public String getCompanyCode() {
        return header.getKAI_CODE();
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#setCompanyCode(java.lang.String)
     */
    public void setCompanyCode(String companyCode) {
        header.setKAI_CODE(companyCode);
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#getSlipDate()
     */
    public Date getSlipDate() {
        return header.getSWK_DEN_DATE();
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#setSlipDate(java.util.Date)
     */
    public void setSlipDate(Date slipDate) {
        // 会計年度と会計期間をセットする
        String compCode = getCompanyCode();
        // The company code must be set before the slip date; otherwise fiscalYear and fiscalMonth
        // keep their prior values. For example, calling setSlipDate first on a new instance leaves
        // both at -1.
        if (!Util.isNullOrEmpty(compCode)) {
            fiscalYear = BizUtil.getFiscalYear(slipDate, getCompanyCode());
            fiscalMonth = BizUtil.getFiscalMonth(slipDate, getCompanyCode());
        }
        header.setSWK_DEN_DATE(slipDate);
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#getFiscalMonth()
     */
    public int getFiscalMonth() {
        return fiscalMonth;
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#getFiscalYear()
     */
    public int getFiscalYear() {
        return fiscalYear;
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#getSlipNumber()
     */
    public String getSlipNumber() {
        return header.getSWK_DEN_NO();
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#setSlipNumber(java.lang.String)
     */
    public void setSlipNumber(String slipNumber) {
        header.setSWK_DEN_NO(slipNumber);
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#getOutLineCode()
     */
    public String getOutLineCode() {
        return header.getSWK_TEK_CODE();
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#setOutLineCode(java.lang.String)
     */
    public void setOutLineCode(String tekCode) {
        header.setSWK_TEK_CODE(tekCode);
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#read(java.lang.String, java.util.Date,
     *      java.lang.String)
     */
    public boolean read(String compCode, Date slipDate, String slipNumber) {
        // State is set to UPDATE before the lookup and falls back to NEW when nothing is found.
        // Header and details are replaced by the DAO results even then; a missing header is
        // replaced by an empty one.
        this.state = UPDATE;
        // Any values put on the header by earlier setter calls are discarded here, because the
        // header is replaced by the DAO result.
        header = pc_SWK_HDRDao.getPC_SWK_HDRByKaicodeSwkdendateSwkdenno(compCode, slipDate, slipNumber);
        // Unlike setSlipDate, this derives the fiscal period from the compCode argument without
        // checking it for null or empty.
        this.fiscalYear = BizUtil.getFiscalYear(slipDate, compCode);
        this.fiscalMonth = BizUtil.getFiscalMonth(slipDate, compCode);
        details = pc_SWK_DTLDao.getPC_SWK_DTLByDenNo(compCode, slipDate, slipNumber);

        // A header found without details is kept but marked NEW, so a later regist with added
        // lines goes through the insert branch.
        if (header == null || details.isEmpty()) {
            if (header == null) {
                header = new PC_SWK_HDR();
            }
            state = NEW;
            return false;
        }

        return true;
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#regist()
     */
    public void regist() throws TException {

        // Every exception raised inside, including DAO failures, is rethrown as a TException
        // carrying fixed message codes, and the original is kept as its cause.
        try {
            // 明細が空の場合、DBから削除して終了
            if (details.isEmpty()) {
                // 登録状態が更新時は単独で削除して返る
                if (this.state == ConsolidatedJournalImpl.UPDATE) {
                    // With no lines left on a loaded slip, regist deletes the whole slip from the
                    // tables. A NEW slip with no lines writes nothing.
                    pc_SWK_HDRDao.deleteNon0Err(getCompanyCode(), getSlipDate(), getSlipNumber());
                    pc_SWK_DTLDao.deleteNon0Err(getCompanyCode(), getSlipDate(), getSlipNumber());
                }
                return;
            }

            // One timestamp is shared by the header and every detail row written in this call.
            Date nowDate = Util.getCurrentDate();

            // Both header flags are forced to 1 on every save, whether the header is inserted or
            // updated.
            header.setSWK_UPD_KBN(1);
            header.setSWK_KSN_KBN(1);

            // Insert or Update header
            if (this.state == ConsolidatedJournalImpl.UPDATE) {
                header.setUPD_DATE(nowDate);
                pc_SWK_HDRDao.update(header);
            }
            else {
                header.setINP_DATE(nowDate);
                pc_SWK_HDRDao.insert(header);
            }

            // 明細を一度消して登録しなおす
            pc_SWK_DTLDao.deleteNon0Err(getCompanyCode(), getSlipDate(), getSlipNumber());
            for (int i = 0; i < details.size(); i++) {
                PC_SWK_DTL detail = details.get(i);

                detail.setSWK_GYO_NO(i + 1);
                // Each line is given the header's outline code, so the two always match after a
                // save.
                detail.setSWK_GYO_TEK_CODE(getOutLineCode());
                // INP_DATE is set even when updating, because every row is physically reinserted.
                detail.setINP_DATE(nowDate);
                pc_SWK_DTLDao.insert(detail);
            }
        } catch (Exception ex) {
            // エラーメッセージを含めて例外発生
            throw new TException(ex, "W00083", new Object[] { "C00298" });
        }
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#getHeader()
     */
    public PC_SWK_HDR getHeader() {
        return header;
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#getDetails(int)
     */
    public List<PC_SWK_DTL> getDetails(int dcCategory) {
        // Builds a new list, but it holds the same detail objects, so edits to its elements change
        // the journal itself.
        List<PC_SWK_DTL> list = new LinkedList();
        List<PC_SWK_DTL> details = getDetails();
        for (Iterator iterator = details.iterator(); iterator.hasNext();) {
            PC_SWK_DTL dtl = (PC_SWK_DTL) iterator.next();
            // The filter matches on exact equality of the debit/credit category value.
            if (dtl.getSWK_DC_KBN() == dcCategory) {
                list.add(dtl);
            }
        }
        return list;
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#getDetails()
     */
    public List<PC_SWK_DTL> getDetails() {
        // Returns the live internal list, so adding to or removing from it changes what regist
        // will write.
        return this.details;
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#addDetail(jp.co.zaltefen.trans.account.pc.entity.PC_SWK_DTL)
     */
    public void addDetail(PC_SWK_DTL detail) {
        // Provisional line number. With two lines already held, the new line gets 3; regist
        // renumbers all lines anyway.
        detail.setSWK_GYO_NO(details.size() + 1);
        details.add(detail);
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#removeDetail(jp.co.zaltefen.trans.account.pc.entity.PC_SWK_DTL)
     */
    public void removeDetail(PC_SWK_DTL detail) {

        // Iterates over an array copy while removing from the list itself.
        PC_SWK_DTL[] existingDetails = details.toArray(new PC_SWK_DTL[details.size()]);

        for (int i = 0; i < existingDetails.length; i++) {
            // A line matches on its key and code fields only, not on its line number or amounts.
            // Nullable strings are compared through Util.avoidNull, and dates are compared as the
            // strings DateUtil.toYMDString produces.
            boolean isEquals = true;
            PC_SWK_DTL existingDetail = existingDetails[i];
            isEquals &= Util.avoidNull(existingDetail.getKAI_CODE()).equals(Util.avoidNull(detail.getKAI_CODE()));
            isEquals &= DateUtil.toYMDString(existingDetail.getSWK_DEN_DATE()).equals(
                                                                                 DateUtil.toYMDString(detail.getSWK_DEN_DATE()));
            isEquals &= Util.avoidNull(existingDetail.getSWK_DEN_NO()).equals(Util.avoidNull(detail.getSWK_DEN_NO()));
            isEquals &= Util.avoidNull(existingDetail.getSWK_NENDO()).equals(Util.avoidNull(detail.getSWK_NENDO()));
            isEquals &= Util.avoidNull(existingDetail.getSWK_TUKIDO()).equals(Util.avoidNull(detail.getSWK_TUKIDO()));
            isEquals &= Util.avoidNull(existingDetail.getSWK_KMK_CODE()).equals(Util.avoidNull(detail.getSWK_KMK_CODE()));
            isEquals &= Util.avoidNull(existingDetail.getSWK_HKM_CODE()).equals(Util.avoidNull(detail.getSWK_HKM_CODE()));
            isEquals &= Util.avoidNull(existingDetail.getSWK_UKM_CODE()).equals(Util.avoidNull(detail.getSWK_UKM_CODE()));
            isEquals &= Util.avoidNull(existingDetail.getSWK_DEP_CODE()).equals(Util.avoidNull(detail.getSWK_DEP_CODE()));
            isEquals &= Util.avoidNull(existingDetail.getSWK_TRI_CODE()).equals(Util.avoidNull(detail.getSWK_TRI_CODE()));
            isEquals &= Util.avoidNull(existingDetail.getSWK_KNR_CODE_1()).equals(Util.avoidNull(detail.getSWK_KNR_CODE_1()));
            isEquals &= Util.avoidNull(existingDetail.getSWK_KNR_CODE_2()).equals(Util.avoidNull(detail.getSWK_KNR_CODE_2()));
            isEquals &= Util.avoidNull(existingDetail.getSWK_KNR_CODE_3()).equals(Util.avoidNull(detail.getSWK_KNR_CODE_3()));

            if (isEquals) {
                // The break removes at most one line, the first match in list order, even when
                // several lines share the same fields.
                details.remove(existingDetail);
                break;
            }
        }
    }

    /**
     * @see jp.co.zaltefen.trans.account.pc.logic.journal.impl.ConsolidatedJournal#removeAllDetails()
     */
    public void removeAllDetails() {
        // After clearing, regist on a loaded slip deletes it entirely, while regist on a NEW slip
        // writes nothing.
        details.clear();
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        StringBuilder buff = new StringBuilder();
        // Output relies on the entities' own toString, with header and details separated by the
        // platform line separator.
        buff.append("Header:").append(header);
        buff.append(System.getProperty("line.separator"));
        buff.append("Details:").append(details);

        return buff.toString();
    }

}
