/*
 * Handles department approval of journal slips. It searches slips for a screen, then moves each
 * selected slip's header status and detail lines between the three states that update writes: 1
 * for cancel, 2 for approve and 11 for denial. getSlipList turns text conditions into dates and
 * code arrays for the search DAO, while approve splits the '#'-joined selection and calls
 * approval, approvalNegation or approvalCancell once per slip. Each of those finds the header in
 * the GL, AP or AR table by data kind, checks the current status and the SWK_SHR_KBN flag, and
 * sets the flag to 1. It then calls update to write the new status, approver and detail status,
 * and unLock resets the flag to 0. Results come back per slip in selection order, and refused
 * slips carry an ApproveInputInstructionError code.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.journal.impl;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.common.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.account.gl.dao.DenSyuMstDao;
import jp.co.zaltefen.trans.account.gl.dao.SiteApprovalInstructionDao;
import jp.co.zaltefen.trans.account.gl.entity.SiteApprovalInstruction;
import jp.co.zaltefen.trans.account.gl.logic.journal.journal.SiteApprovalInstructionLogic;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.AP_SWK_HDRDao;
import jp.co.zaltefen.trans.master.dao.AR_SWK_HDRDao;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.GL_SWK_HDRDao;
import jp.co.zaltefen.trans.master.dao.SWK_DTLDao;
import jp.co.zaltefen.trans.master.dao.USR_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.AR_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.USR_MST;

/**
 * 部門承認指示処理 <BR>
 */
public class SiteApprovalInstructionLogicImpl implements SiteApprovalInstructionLogic {

    /**
     * Header DAOs for the GL, AR and AP journal tables. Which one a slip uses is chosen from its
     * data kind in approval, approvalNegation, approvalCancell, unLock and update.
     */
    private GL_SWK_HDRDao glSwkHdrDao_;

    private AR_SWK_HDRDao arSwkHdrDao_;

    private AP_SWK_HDRDao apSwkHdrDao_;

    /**
     * Detail-line DAO. update passes it the new status text together with the company code and
     * slip number.
     */
    private SWK_DTLDao swkDtlDao_;

    private CMP_MSTDao cmpMstDao_;

    private EMP_MSTDao empMstDao_;

    private BMN_MSTDao bmnMstDao_;

    /**
     * Runs the slip search that getSlipList feeds with parsed conditions and the table space name.
     */
    private SiteApprovalInstructionDao siteApprovalInstructionDao;

    private DenSyuMstDao denSyuMstDao;

    /**
     * Used in this class only by findEmpCode, to turn the acting user into the employee code
     * stored as approver.
     */
    private USR_MSTDao usrMstDao_;

    /**
     * GL仕訳のデータ区分 11
     */
    private static final String DATAKBN11 = "11";

    /**
     * GL仕訳のデータ区分 12
     */
    private static final String DATAKBN12 = "12";

    /**
     * GL仕訳のデータ区分 13
     */
    private static final String DATAKBN13 = "13";

    /**
     * GL仕訳のデータ区分 14
     */
    private static final String DATAKBN14 = "14";

    /**
     * GL仕訳のデータ区分 15
     */
    private static final String DATAKBN15 = "15";

    /**
     * エラーフラグ：存在しない
     */
    private static final int WARN_NOT_EXIST = 1;

    /**
     * エラーフラグ：既にロックされている
     */
    private static final int WARN_ALREADY_LOCKED = 2;

    /**
     * エラーフラグ：範囲外
     */
    private static final int WARN_OUT_OF_RANGE = 3;

    /**
     * コンストラクタです。
     * 
     * @param glSwkHdrDao_
     * @param arSwkHdrDao_
     * @param apSwkHdrDao_
     * @param swkDtlDao_
     * @param cmpMstDao_
     * @param bmnMstDao_
     * @param empMstDao_
     * @param siteApprovalInstructionDao
     * @param denSyuMstDao
     * @param usrMstDao_
     */
    public SiteApprovalInstructionLogicImpl(GL_SWK_HDRDao glSwkHdrDao_, AR_SWK_HDRDao arSwkHdrDao_,
            AP_SWK_HDRDao apSwkHdrDao_, SWK_DTLDao swkDtlDao_, CMP_MSTDao cmpMstDao_, BMN_MSTDao bmnMstDao_,
            EMP_MSTDao empMstDao_, SiteApprovalInstructionDao siteApprovalInstructionDao, DenSyuMstDao denSyuMstDao,
            USR_MSTDao usrMstDao_) {
        // Stores the ten collaborators as given. None is checked for null here, so a missing DAO
        // shows up only when a method first uses it.
        this.swkDtlDao_ = swkDtlDao_;
        this.glSwkHdrDao_ = glSwkHdrDao_;
        this.arSwkHdrDao_ = arSwkHdrDao_;
        this.apSwkHdrDao_ = apSwkHdrDao_;
        this.cmpMstDao_ = cmpMstDao_;
        this.empMstDao_ = empMstDao_;
        this.bmnMstDao_ = bmnMstDao_;
        this.siteApprovalInstructionDao = siteApprovalInstructionDao;
        this.denSyuMstDao = denSyuMstDao;
        this.usrMstDao_ = usrMstDao_;

    }

    /**
     * 会社の承認指示有無を返す。
     * 
     * @param conditonMap Map
     * @return 会社マスタのbean
     */
    public CMP_MST getCmpGShoninFlg(Map conditonMap) {
        // Reads the company code from key KAICODE and returns the company master row as the DAO
        // finds it. An absent row is passed back without further handling.
        String kaicode = Util.safeNull(conditonMap.get("KAICODE"));
        return cmpMstDao_.getCMP_MST_ByKaicode(kaicode);
    }

    /**
     *条件入力 伝票種別を返す。
     * 
     * @param conditonMap
     * @return 伝票種
     */
    public List<Object> getDenSyuNames(Map conditonMap) {
        // Looks up slip type names for the company code under KAICODE and returns the DAO's list
        // unchanged.
        String kaiCode = Util.safeNull(conditonMap.get("KAICODE"));
        return denSyuMstDao.getDenSyuNames(kaiCode);
    }

    /**
     * slipListを返す。
     * 
     * @param conditonMap Map
     * @return slipList配列
     * @throws ParseException
     */
    public List<Object> getSlipList(Map conditonMap) throws ParseException {
        // Each date bound stays null unless its text condition is non-empty, so an empty condition
        // reaches the DAO as null rather than as a parsed date.
        Date beginSwkDenDate = null;
        Date endSwkDenDate = null;
        Date beginSwkSihaDate = null;
        Date endSwkSihaDate = null;

        String strKaiCode = Util.safeNull(conditonMap.get("KAICODE"));
        String strBeginSwkDenNo = Util.safeNull(conditonMap.get("strBeginSwkDenNo"));
        String strEndSwkDenNo = Util.safeNull(conditonMap.get("strEndSwkDenNo"));
        String strBeginSwkDenDate = Util.safeNull(conditonMap.get("strBeginSwkDenDate"));
        if (!"".equals(strBeginSwkDenDate)) {
            // Parsed with DateUtil.toYMDDate. A text that fails to parse raises ParseException,
            // which this method declares instead of catching, so the whole search stops before the
            // DAO is called.
            beginSwkDenDate = DateUtil.toYMDDate(strBeginSwkDenDate);
        }
        // End of the slip-date range, handled the same way as the start.
        String strEndSwkDenDate = Util.safeNull(conditonMap.get("strEndSwkDenDate"));
        if (!"".equals(strEndSwkDenDate)) {
            endSwkDenDate = DateUtil.toYMDDate(strEndSwkDenDate);
        }
        // Payment-date range bounds follow the same empty-means-null rule as the slip-date range.
        String strBeginSwkSihaDate = Util.safeNull(conditonMap.get("strBeginSwkSihaDate"));
        if (!"".equals(strBeginSwkSihaDate)) {
            beginSwkSihaDate = DateUtil.toYMDDate(strBeginSwkSihaDate);
        }
        String strEndSwkSihaDate = Util.safeNull(conditonMap.get("strEndSwkSihaDate"));
        if (!"".equals(strEndSwkSihaDate)) {
            endSwkSihaDate = DateUtil.toYMDDate(strEndSwkSihaDate);
        }
        String strSwkDepCode = Util.safeNull(conditonMap.get("strSwkDepCode"));
        String strSwkIraiEmpCode = Util.safeNull(conditonMap.get("strSwkIraiEmpCode"));
        // Several status codes arrive joined by '/', so "1/2" becomes {"1", "2"}. An empty
        // condition still yields a one-element array holding "", because String.split returns the
        // input itself when no separator is found.
        String[] strUpdateCode = Util.safeNull(conditonMap.get("strUpdateCode")).split("/");
        // Slip type codes follow the same '/' convention and the same empty-input result as the
        // status codes.
        String[] strDenSyuCode = Util.safeNull(conditonMap.get("strDenSyuCode")).split("/");
        List<Object> lstRecord = new ArrayList<Object>();
        // All conditions and the configured table space name go to the DAO in this fixed
        // positional order. Its list is returned as is, so the element type is whatever the DAO
        // builds.
        lstRecord = siteApprovalInstructionDao.getSiteApprovalInstruction(strKaiCode,
                                                                          strBeginSwkDenNo,
                                                                          strEndSwkDenNo,
                                                                          beginSwkDenDate,
                                                                          endSwkDenDate,
                                                                          beginSwkSihaDate,
                                                                          endSwkSihaDate,
                                                                          strSwkDepCode,
                                                                          strSwkIraiEmpCode,
                                                                          strUpdateCode,
                                                                          strDenSyuCode,
                                                                          ServerConfig.getTableSpaceName());

        return lstRecord;

    }

    /**
     * アップデートする
     * 
     * @param conditonMap Map
     * @return List(SITE_APPROVAL_INSTRUCTION)
     */
    public List<Object> approve(Map conditonMap) {
        // The keys differ from getSlipList: the company code is read from strKaiCode here, and the
        // data kind from key strSwkDateKbn.
        String strKaiCode = Util.safeNull(conditonMap.get("strKaiCode"));
        String strSwkDenNoBuff = Util.safeNull(conditonMap.get("strSwkDenNo"));
        String strSwkDenDateBuff = Util.safeNull(conditonMap.get("strSwkDenDate"));
        String strUser = Util.safeNull(conditonMap.get("strUser"));
        String strProgramID = Util.safeNull(conditonMap.get("strProgramID"));
        String strSwkDataKbnBuff = Util.safeNull(conditonMap.get("strSwkDateKbn"));
        // strFlag picks the operation: "approve", "negation" or "approvalCancell". The same value
        // is later passed down to update, which uses it to choose the status to write.
        String strFlag = Util.safeNull(conditonMap.get("strFlag"));

        String[] strSwkDenNo = (String[]) null;
        String[] strSwkDenDate = (String[]) null;
        String[] strSwkDataKbn = (String[]) null;

        TInterfaceHasToObjectArray siteApprovalInstruction = null;
        List<Object> lstApprove = new ArrayList<Object>();

        // 複数行選択対応
        if (strSwkDenNoBuff.indexOf("#") > 0) {
            // Slip numbers, dates and data kinds arrive as three '#'-joined strings whose
            // positions correspond. For example, numbers "100#101" and kinds "11#21" give row 0 as
            // slip 100 of kind 11 and row 1 as slip 101 of kind 21. Splitting happens only when
            // '#' appears after the first character.
            strSwkDenNo = strSwkDenNoBuff.split("#");
        }
        if (strSwkDenDateBuff.indexOf("#") > 0) {
            strSwkDenDate = strSwkDenDateBuff.split("#");
        }
        if (strSwkDataKbnBuff.indexOf("#") > 0) {
            strSwkDataKbn = strSwkDataKbnBuff.split("#");
        }
        Date swkDenDate = null;
        // The row count comes from the slip-number array. The date and kind arrays are read with
        // the same index, so each must hold at least that many elements.
        int selRow = strSwkDenNo.length;
        // 承認対応
        if ("approve".equals(strFlag)) {
            // Approval loop. Each row adds one result object, success or refusal, so the list
            // keeps the selection order and has one entry per row.
            for (int i = 0; i < selRow; i++) {
                try {
                    // The row's date text is parsed first, because every header lookup below is
                    // keyed by company code, slip date and slip number together.
                    swkDenDate = DateUtil.toYMDDate(strSwkDenDate[i]);
                } catch (ParseException e) {
                    // ignore
                }
                // A refusal for this slip comes back as an ApproveInputInstructionError return
                // value rather than an exception, so the remaining rows are still processed.
                siteApprovalInstruction = approval(strKaiCode,
                                                   strSwkDenNo[i],
                                                   swkDenDate,
                                                   strSwkDataKbn[i],
                                                   strUser,
                                                   strProgramID,
                                                   strFlag);

                lstApprove.add(siteApprovalInstruction);
            }
        }
        // 否認対応
        if ("negation".equals(strFlag)) {
            // Denial loop. It pairs the rows the same way as the approval loop but sends each slip
            // through approvalNegation.
            for (int i = 0; i < selRow; i++) {
                try {
                    swkDenDate = DateUtil.toYMDDate(strSwkDenDate[i]);
                } catch (ParseException e) {
                    // ignore
                }
                // The negation flag passed here makes update write status 11 to the header and
                // "11" to the detail lines.
                siteApprovalInstruction = approvalNegation(strKaiCode,
                                                           strSwkDenNo[i],
                                                           swkDenDate,
                                                           strSwkDataKbn[i],
                                                           strUser,
                                                           strProgramID,
                                                           strFlag);
                lstApprove.add(siteApprovalInstruction);

            }
        }
        // 承認取消対応
        if ("approvalCancell".equals(strFlag)) {
            // Approval-cancel loop. Each slip goes through approvalCancell, which returns it to
            // status 1.
            for (int i = 0; i < selRow; i++) {
                try {
                    swkDenDate = DateUtil.toYMDDate(strSwkDenDate[i]);
                } catch (ParseException e) {
                    // ignore
                }

                // The cancel flag makes update clear the approver employee code and approval date
                // instead of stamping them.
                siteApprovalInstruction = approvalCancell(strKaiCode,
                                                          strSwkDenNo[i],
                                                          swkDenDate,
                                                          strSwkDataKbn[i],
                                                          strUser,
                                                          strProgramID,
                                                          strFlag);
                lstApprove.add(siteApprovalInstruction);

            }

            // Both returns hand back the same list. For a flag matching none of the three loops,
            // that list is empty.
            return lstApprove;
        }
        return lstApprove;
    }

    /**
     * 承認成否・伝票番号・伝票日付・主キーを返す
     * 
     * @param strKaiCode
     * @param strSwkDenNo
     * @param swkDenDate
     * @param strSwkDataKbn
     * @param strUser
     * @param strProgramID
     * @param strFlag
     * @return TInterfaceHasToObjectArray
     */
    private TInterfaceHasToObjectArray approval(String strKaiCode,
            String strSwkDenNo,
            Date swkDenDate,
            String strSwkDataKbn,
            String strUser,
            String strProgramID,
            String strFlag) {

        // Filled only on success. Every refusal path returns an error object instead, so a caller
        // can tell the outcomes apart by type.
        SiteApprovalInstruction siteApprovalInstruction = new SiteApprovalInstruction();

        // Data kinds 11, 12 and 13 are GL slips with no linked slip. Kind 14 below runs the same
        // steps and also updates a linked kind-15 slip.
        if (DATAKBN11.equals(strSwkDataKbn) || DATAKBN12.equals(strSwkDataKbn) || DATAKBN13.equals(strSwkDataKbn)) {
            // The header is found by company code, slip date and slip number. A null result means
            // the slip is gone and leads to WARN_NOT_EXIST.
            GL_SWK_HDR entityGL = glSwkHdrDao_.getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            if (entityGL != null) {

                // Approval is allowed only from status 1 or 11. For example, a header already at 2
                // is refused with WARN_OUT_OF_RANGE and nothing is written.
                if (entityGL.getSWK_UPD_KBN() != 1 && entityGL.getSWK_UPD_KBN() != 11) {
                    return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                }

                // SWK_SHR_KBN 1 marks the header as in use. A header already at 1 is refused with
                // WARN_ALREADY_LOCKED before any write.
                if (entityGL.getSWK_SHR_KBN() == 1) {
                    return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                }

                // The flag is saved as 1 before the status change and cleared by unLock
                // afterwards. update and unLock each read the header again by key instead of
                // reusing this object.
                entityGL.setSWK_SHR_KBN(1);
                glSwkHdrDao_.update(entityGL);
                // update returns the status it wrote, 2 for approval, and that value is echoed in
                // the result.
                int iUpdKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);
                unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);

                siteApprovalInstruction.setSWK_DEN_NO(strSwkDenNo);
                siteApprovalInstruction.setSWK_DEN_DATE(swkDenDate);
                siteApprovalInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                siteApprovalInstruction.setSWK_UPD_KBN(iUpdKbn);

            } else {
                // No header exists for this company, date and number.
                return new ApproveInputInstructionError(WARN_NOT_EXIST);
            }
        } else if (DATAKBN14.equals(strSwkDataKbn)) {
            // Kind 14 applies the same status and flag checks as kinds 11 to 13 to its own header.
            GL_SWK_HDR entityGL = glSwkHdrDao_.getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            if (entityGL != null) {

                if (entityGL.getSWK_UPD_KBN() != 1 && entityGL.getSWK_UPD_KBN() != 11) {
                    return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                }

                if (entityGL.getSWK_SHR_KBN() == 1) {
                    return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                }

                entityGL.setSWK_SHR_KBN(1);
                glSwkHdrDao_.update(entityGL);
                // The kind-14 slip itself is approved and unlocked first; its linked slip is
                // handled afterwards.
                int iUpdKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);
                unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);

                siteApprovalInstruction.setSWK_DEN_NO(strSwkDenNo);
                siteApprovalInstruction.setSWK_DEN_DATE(swkDenDate);
                siteApprovalInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                siteApprovalInstruction.setSWK_UPD_KBN(iUpdKbn);

                // 関連する区分15の伝票も自動で更新する
                String beforeDenNo = entityGL.getSWK_DEN_NO();

                // The linked kind-15 slip is the one whose before-slip number equals this slip's
                // own number. It receives the same status change through update, but without a
                // status check or a lock flag of its own.
                GL_SWK_HDR entityCancel = glSwkHdrDao_.getGL_SWK_HDRByBeforeDenNo(strKaiCode, beforeDenNo, DATAKBN15);

                // Having no linked slip is a normal case. The returned status is always the
                // kind-14 slip's, because the partner's update result is not kept.
                if (entityCancel != null) {
                    update(entityCancel.getKAI_CODE(),
                           entityCancel.getSWK_DEN_NO(),
                           entityCancel.getSWK_DEN_DATE(),
                           entityCancel.getSWK_DATA_KBN(),
                           strFlag,
                           strUser,
                           strProgramID);
                }

            } else {
                return new ApproveInputInstructionError(WARN_NOT_EXIST);
            }
        } else if ("2".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
            // Kinds whose leading part, as cut by StringUtil.leftBX with width 1, is "2" use the
            // AP header table. The status and lock rules are the same as for GL.
            AP_SWK_HDR entityAP = apSwkHdrDao_.getAP_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            if (entityAP != null) {
                if (entityAP.getSWK_UPD_KBN() != 1 && entityAP.getSWK_UPD_KBN() != 11) {
                    return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                }

                if (entityAP.getSWK_SHR_KBN() == 1) {
                    return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                }

                // The AP header is flagged and saved through the AP DAO, and update and unLock
                // pick the AP table by the same leading "2".
                entityAP.setSWK_SHR_KBN(1);
                apSwkHdrDao_.update(entityAP);
                int iUpdKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);
                unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);

                siteApprovalInstruction.setSWK_DEN_NO(strSwkDenNo);
                siteApprovalInstruction.setSWK_DEN_DATE(swkDenDate);
                siteApprovalInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                siteApprovalInstruction.setSWK_UPD_KBN(iUpdKbn);

            } else {
                return new ApproveInputInstructionError(WARN_NOT_EXIST);
            }
        } else if ("3".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
            // A leading "3" selects the AR header table, with the same checks and order of writes.
            AR_SWK_HDR entityAR = arSwkHdrDao_.getAR_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            if (entityAR != null) {
                if (entityAR.getSWK_UPD_KBN() != 1 && entityAR.getSWK_UPD_KBN() != 11) {
                    return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                }

                if (entityAR.getSWK_SHR_KBN() == 1) {
                    return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                }

                // The AR header is flagged through the AR DAO before update runs.
                entityAR.setSWK_SHR_KBN(1);
                arSwkHdrDao_.update(entityAR);

                int iUpdKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);
                unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);

                siteApprovalInstruction.setSWK_DEN_NO(strSwkDenNo);
                siteApprovalInstruction.setSWK_DEN_DATE(swkDenDate);
                siteApprovalInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                siteApprovalInstruction.setSWK_UPD_KBN(iUpdKbn);

            } else {
                return new ApproveInputInstructionError(WARN_NOT_EXIST);
            }
        } else {
            // Any other kind is refused with WARN_OUT_OF_RANGE. This includes 15 on its own, whose
            // leading "1" matches neither AP nor AR. So in this class a kind-15 slip changes
            // status only through its kind-14 partner.
            return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
        }
        // Reached only after one of the four table branches succeeded.
        return siteApprovalInstruction;
    }

    /**
     * 否認に逆戻りのロジック
     * 
     * @param strKaiCode
     * @param strSwkDenNo
     * @param swkDenDate
     * @param strSwkDataKbn
     * @param strUser
     * @param strProgramID
     * @param strFlag
     * @return TInterfaceHasToObjectArray
     */
    private TInterfaceHasToObjectArray approvalNegation(String strKaiCode,
            String strSwkDenNo,
            Date swkDenDate,
            String strSwkDataKbn,
            String strUser,
            String strProgramID,
            String strFlag) {

        // Same structure as approval; only the allowed starting statuses and the status that
        // update writes differ.
        SiteApprovalInstruction siteApprovalInstruction = new SiteApprovalInstruction();

        if (DATAKBN11.equals(strSwkDataKbn) || DATAKBN12.equals(strSwkDataKbn) || DATAKBN13.equals(strSwkDataKbn)) {
            GL_SWK_HDR entityGL = glSwkHdrDao_.getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            if (entityGL != null) {

                // Denial is allowed from status 1 or 2, so an approved slip can be denied
                // directly. A slip already at 11 is refused with WARN_OUT_OF_RANGE.
                if (entityGL.getSWK_UPD_KBN() != 1 && entityGL.getSWK_UPD_KBN() != 2) {
                    return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                }

                // The lock check comes after the status check, so an out-of-range slip reports
                // WARN_OUT_OF_RANGE even while it is flagged.
                if (entityGL.getSWK_SHR_KBN() == 1) {
                    return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                }

                // Flag saved as 1 before update; unLock resets it to 0 right after.
                entityGL.setSWK_SHR_KBN(1);
                glSwkHdrDao_.update(entityGL);

                // update writes 11 to the header and "11" to the detail lines, and returns 11.
                int iUpdKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);
                unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);

                siteApprovalInstruction.setSWK_DEN_NO(strSwkDenNo);
                siteApprovalInstruction.setSWK_DEN_DATE(swkDenDate);
                siteApprovalInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                siteApprovalInstruction.setSWK_UPD_KBN(iUpdKbn);

            } else {
                // No GL header matches the key.
                return new ApproveInputInstructionError(WARN_NOT_EXIST);
            }
        } else if (DATAKBN14.equals(strSwkDataKbn)) {
            // The kind-14 denial checks its own header exactly like kinds 11 to 13.
            GL_SWK_HDR entityGL = glSwkHdrDao_.getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            if (entityGL != null) {
                if (entityGL.getSWK_UPD_KBN() != 1 && entityGL.getSWK_UPD_KBN() != 2) {
                    return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                }

                if (entityGL.getSWK_SHR_KBN() == 1) {
                    return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                }

                entityGL.setSWK_SHR_KBN(1);
                glSwkHdrDao_.update(entityGL);
                int iUpdKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);
                unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);

                siteApprovalInstruction.setSWK_DEN_NO(strSwkDenNo);
                siteApprovalInstruction.setSWK_DEN_DATE(swkDenDate);
                siteApprovalInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                siteApprovalInstruction.setSWK_UPD_KBN(iUpdKbn);

                // 関連する区分15の伝票も自動で更新する
                String beforeDenNo = entityGL.getSWK_DEN_NO();
                // The linked kind-15 slip is denied as well, with its status left unchecked and
                // its result discarded.
                GL_SWK_HDR entityCancel = glSwkHdrDao_.getGL_SWK_HDRByBeforeDenNo(strKaiCode, beforeDenNo, DATAKBN15);

                if (entityCancel != null) {
                    update(entityCancel.getKAI_CODE(),
                           entityCancel.getSWK_DEN_NO(),
                           entityCancel.getSWK_DEN_DATE(),
                           entityCancel.getSWK_DATA_KBN(),
                           strFlag,
                           strUser,
                           strProgramID);
                }

            } else {
                return new ApproveInputInstructionError(WARN_NOT_EXIST);
            }
        } else if ("2".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
            // AP slips, chosen by a leading "2", follow the same denial rules.
            AP_SWK_HDR entityAP = apSwkHdrDao_.getAP_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            if (entityAP != null) {
                if (entityAP.getSWK_UPD_KBN() != 1 && entityAP.getSWK_UPD_KBN() != 2) {
                    return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                }

                if (entityAP.getSWK_SHR_KBN() == 1) {
                    return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                }

                entityAP.setSWK_SHR_KBN(1);
                apSwkHdrDao_.update(entityAP);
                int iUpdKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);
                unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);

                siteApprovalInstruction.setSWK_DEN_NO(strSwkDenNo);
                siteApprovalInstruction.setSWK_DEN_DATE(swkDenDate);
                siteApprovalInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                siteApprovalInstruction.setSWK_UPD_KBN(iUpdKbn);

            } else {
                return new ApproveInputInstructionError(WARN_NOT_EXIST);
            }
        } else if ("3".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
            // AR slips, chosen by a leading "3", follow the same denial rules.
            AR_SWK_HDR entityAR = arSwkHdrDao_.getAR_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            if (entityAR != null) {
                if (entityAR.getSWK_UPD_KBN() != 1 && entityAR.getSWK_UPD_KBN() != 2) {
                    return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                }

                if (entityAR.getSWK_SHR_KBN() == 1) {
                    return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                }

                entityAR.setSWK_SHR_KBN(1);
                arSwkHdrDao_.update(entityAR);
                int iUpdKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);
                unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);

                siteApprovalInstruction.setSWK_DEN_NO(strSwkDenNo);
                siteApprovalInstruction.setSWK_DEN_DATE(swkDenDate);
                siteApprovalInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                siteApprovalInstruction.setSWK_UPD_KBN(iUpdKbn);

            } else {
                return new ApproveInputInstructionError(WARN_NOT_EXIST);
            }
        } else {
            // Unknown kinds, and a bare kind 15, are refused as out of range.
            return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
        }
        return siteApprovalInstruction;
    }

    /**
     * 承認取消に逆戻りのロジック
     * 
     * @param strKaiCode
     * @param strSwkDenNo
     * @param swkDenDate
     * @param strSwkDataKbn
     * @param strUser
     * @param strProgramID
     * @param strFlag
     * @return TInterfaceHasToObjectArray
     */
    private TInterfaceHasToObjectArray approvalCancell(String strKaiCode,
            String strSwkDenNo,
            Date swkDenDate,
            String strSwkDataKbn,
            String strUser,
            String strProgramID,
            String strFlag) {

        // Cancel reverses either an approval or a denial and sends the slip back to status 1.
        SiteApprovalInstruction siteApprovalInstruction = new SiteApprovalInstruction();

        if (DATAKBN11.equals(strSwkDataKbn) || DATAKBN12.equals(strSwkDataKbn) || DATAKBN13.equals(strSwkDataKbn)) {
            GL_SWK_HDR entityGL = glSwkHdrDao_.getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            if (entityGL != null) {

                // Cancel is allowed from status 2 or 11. A slip still at 1 has nothing to cancel
                // and gets WARN_OUT_OF_RANGE.
                if (entityGL.getSWK_UPD_KBN() != 2 && entityGL.getSWK_UPD_KBN() != 11) {
                    return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                }

                // A flagged header is refused with WARN_ALREADY_LOCKED before anything is written.
                if (entityGL.getSWK_SHR_KBN() == 1) {
                    return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                }

                entityGL.setSWK_SHR_KBN(1);
                glSwkHdrDao_.update(entityGL);
                // update writes status 1, clears the approver employee code and approval date, and
                // returns 1.
                int iUpDKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);
                unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);

                siteApprovalInstruction.setSWK_DEN_NO(strSwkDenNo);
                siteApprovalInstruction.setSWK_DEN_DATE(swkDenDate);
                siteApprovalInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                siteApprovalInstruction.setSWK_UPD_KBN(iUpDKbn);

            } else {
                return new ApproveInputInstructionError(WARN_NOT_EXIST);
            }
        } else if (DATAKBN14.equals(strSwkDataKbn)) {
            // Kind 14 is cancelled with the same checks, then its linked slip is handled.
            GL_SWK_HDR entityGL = glSwkHdrDao_.getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            if (entityGL != null) {
                if (entityGL.getSWK_UPD_KBN() != 2 && entityGL.getSWK_UPD_KBN() != 11) {
                    return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                }

                if (entityGL.getSWK_SHR_KBN() == 1) {
                    return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                }

                entityGL.setSWK_SHR_KBN(1);
                glSwkHdrDao_.update(entityGL);
                int iUpDKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);
                unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);

                siteApprovalInstruction.setSWK_DEN_NO(strSwkDenNo);
                siteApprovalInstruction.setSWK_DEN_DATE(swkDenDate);
                siteApprovalInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                siteApprovalInstruction.setSWK_UPD_KBN(iUpDKbn);

                // 自動取消
                String beforeDenNo = entityGL.getSWK_DEN_NO();
                // The linked kind-15 slip is reset to status 1 through update, without its own
                // status or lock check.
                GL_SWK_HDR entityCancel = glSwkHdrDao_.getGL_SWK_HDRByBeforeDenNo(strKaiCode, beforeDenNo, DATAKBN15);
                if (entityCancel != null) {
                    update(entityCancel.getKAI_CODE(),
                           entityCancel.getSWK_DEN_NO(),
                           entityCancel.getSWK_DEN_DATE(),
                           entityCancel.getSWK_DATA_KBN(),
                           strFlag,
                           strUser,
                           strProgramID);
                }

            } else {
                return new ApproveInputInstructionError(WARN_NOT_EXIST);
            }
        } else if ("2".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
            // AP header cancel uses the same allowed statuses 2 and 11.
            AP_SWK_HDR entityAP = apSwkHdrDao_.getAP_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            if (entityAP != null) {
                if (entityAP.getSWK_UPD_KBN() != 2 && entityAP.getSWK_UPD_KBN() != 11) {
                    return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                }

                if (entityAP.getSWK_SHR_KBN() == 1) {
                    return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                }

                entityAP.setSWK_SHR_KBN(1);
                apSwkHdrDao_.update(entityAP);
                int iUpdKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);
                unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);

                siteApprovalInstruction.setSWK_DEN_NO(strSwkDenNo);
                siteApprovalInstruction.setSWK_DEN_DATE(swkDenDate);
                siteApprovalInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                siteApprovalInstruction.setSWK_UPD_KBN(iUpdKbn);

            } else {
                return new ApproveInputInstructionError(WARN_NOT_EXIST);
            }
        } else if ("3".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
            // AR header cancel uses the same allowed statuses 2 and 11.
            AR_SWK_HDR entityAR = arSwkHdrDao_.getAR_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            if (entityAR != null) {
                if (entityAR.getSWK_UPD_KBN() != 2 && entityAR.getSWK_UPD_KBN() != 11) {
                    return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                }

                if (entityAR.getSWK_SHR_KBN() == 1) {
                    return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                }

                entityAR.setSWK_SHR_KBN(1);
                arSwkHdrDao_.update(entityAR);
                int iUpdKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);
                unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);

                siteApprovalInstruction.setSWK_DEN_NO(strSwkDenNo);
                siteApprovalInstruction.setSWK_DEN_DATE(swkDenDate);
                siteApprovalInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                siteApprovalInstruction.setSWK_UPD_KBN(iUpdKbn);

            } else {
                return new ApproveInputInstructionError(WARN_NOT_EXIST);
            }
        } else {
            // Any other kind gets WARN_OUT_OF_RANGE.
            return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
        }
        return siteApprovalInstruction;
    }

    /**
     * ロック解除する
     * 
     * @param strKaiCode
     * @param strSwkDenNo
     * @param swkDenDate
     * @param strSwkDataKbn
     */
    private void unLock(String strKaiCode, String strSwkDenNo, Date swkDenDate, String strSwkDataKbn) {
        // This branch also accepts kind 15, matching update. A header that can no longer be found
        // is skipped without error.
        if (DATAKBN11.equals(strSwkDataKbn) || DATAKBN12.equals(strSwkDataKbn) || DATAKBN13.equals(strSwkDataKbn)
            || DATAKBN14.equals(strSwkDataKbn) || DATAKBN15.equals(strSwkDataKbn)) {
            GL_SWK_HDR entityGL = glSwkHdrDao_.getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            if (entityGL != null) {
                // Sets the flag back to 0 on a header read after update has saved its changes, so
                // the new status is the one kept.
                entityGL.setSWK_SHR_KBN(0);
                glSwkHdrDao_.update(entityGL);
            }

        } else if ("2".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
            // For AP headers, chosen by a leading "2", the flag is reset the same way.
            AP_SWK_HDR entityAP = apSwkHdrDao_.getAP_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            if (entityAP != null) {
                entityAP.setSWK_SHR_KBN(0);
                apSwkHdrDao_.update(entityAP);
            }
        } else if ("3".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
            // For AR headers, chosen by a leading "3", the flag is reset the same way.
            AR_SWK_HDR entityAR = arSwkHdrDao_.getAR_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            if (entityAR != null) {
                entityAR.setSWK_SHR_KBN(0);
                arSwkHdrDao_.update(entityAR);
            }
        }
    }

    /**
     * データアップデートする
     * 
     * @param strKaiCode
     * @param strSwkDenNo
     * @param swkDenDate
     * @param strSwkDataKbn
     * @param strFlag
     * @param strUser
     * @param strProgramID
     * @return 仕訳更新区分
     */
    private int update(String strKaiCode,
            String strSwkDenNo,
            Date swkDenDate,
            String strSwkDataKbn,
            String strFlag,
            String strUser,
            String strProgramID) {
        // These are the defaults. For a kind matching no table, no header is written and 1 is
        // returned, but the detail lines still get the flag's status.
        String swkUpdKbn = "1";

        int iSwkUpdKbn = 1;

        // Looked up once per call. The result is null when the user has no user-master row, and
        // that null is then stored as the approver.
        String empCode = findEmpCode(strKaiCode, strUser);

        // GL data kinds 11 to 15 share one table. Kind 15 is included so the linked-slip update in
        // the kind-14 branches reaches here.
        if (DATAKBN11.equals(strSwkDataKbn) || DATAKBN12.equals(strSwkDataKbn) || DATAKBN13.equals(strSwkDataKbn)
            || DATAKBN14.equals(strSwkDataKbn) || DATAKBN15.equals(strSwkDataKbn)) {

            // The header is read again by key and used without a null check, so a caller must
            // already have found it. The approval methods checked it, and the kind-15 partner was
            // just returned by the DAO.
            GL_SWK_HDR entityGL = glSwkHdrDao_.getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            // The approver code and approval date are stamped for every flag, then cleared again
            // in the approvalCancell branch below.
            entityGL.setSWK_SYO_EMP_CODE(empCode);
            entityGL.setSWK_SYO_DATE(Util.getCurrentDate());
            entityGL.setUPD_DATE(Util.getCurrentDate());
            entityGL.setPRG_ID(strProgramID);
            entityGL.setUSR_ID(strUser);

            // データアップデート
            if ("approve".equals(strFlag)) {
                // Flag-to-status mapping: approve gives 2, negation gives 11, approvalCancell
                // gives 1. Any other flag leaves the status unchanged.
                entityGL.setSWK_UPD_KBN(2);
            } else if ("negation".equals(strFlag)) {
                entityGL.setSWK_UPD_KBN(11);
            } else if ("approvalCancell".equals(strFlag)) {
                entityGL.setSWK_UPD_KBN(1);
                entityGL.setSWK_SYO_EMP_CODE(null);
                entityGL.setSWK_SYO_DATE(null);
            }

            // The returned status is read back from the entity, for example 2 after approve. An
            // unknown flag returns the header's previous status.
            iSwkUpdKbn = entityGL.getSWK_UPD_KBN();
            // Saved with updateUpdKbn rather than update, the method the approval methods use for
            // the lock flag.
            glSwkHdrDao_.updateUpdKbn(entityGL);

        } else if ("2".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
            // The AP header gets the same stamps and mapping as GL. It too is used without a null
            // check.
            AP_SWK_HDR entityAP = apSwkHdrDao_.getAP_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            entityAP.setSWK_SYO_EMP_CODE(empCode);
            entityAP.setSWK_SYO_DATE(Util.getCurrentDate());
            entityAP.setUPD_DATE(Util.getCurrentDate());
            entityAP.setPRG_ID(strProgramID);
            entityAP.setUSR_ID(strUser);

            // データアップデート
            if ("approve".equals(strFlag)) {
                entityAP.setSWK_UPD_KBN(2);
            } else if ("negation".equals(strFlag)) {
                entityAP.setSWK_UPD_KBN(11);

            } else if ("approvalCancell".equals(strFlag)) {
                entityAP.setSWK_UPD_KBN(1);
                entityAP.setSWK_SYO_EMP_CODE(null);
                entityAP.setSWK_SYO_DATE(null);

            }
            // The AP status after mapping becomes the return value.
            iSwkUpdKbn = entityAP.getSWK_UPD_KBN();
            apSwkHdrDao_.updateUpdKbn(entityAP);
        } else if ("3".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
            // The AR header follows the same steps as GL and AP.
            AR_SWK_HDR entityAR = arSwkHdrDao_.getAR_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            entityAR.setSWK_SYO_EMP_CODE(empCode);
            entityAR.setSWK_SYO_DATE(Util.getCurrentDate());
            entityAR.setUPD_DATE(Util.getCurrentDate());
            entityAR.setPRG_ID(strProgramID);
            entityAR.setUSR_ID(strUser);

            // データアップデート
            if ("approve".equals(strFlag)) {
                entityAR.setSWK_UPD_KBN(2);
            } else if ("negation".equals(strFlag)) {
                entityAR.setSWK_UPD_KBN(11);
            } else if ("approvalCancell".equals(strFlag)) {
                entityAR.setSWK_UPD_KBN(1);
                entityAR.setSWK_SYO_EMP_CODE(null);
                entityAR.setSWK_SYO_DATE(null);
            }

            // The AR status after mapping becomes the return value.
            iSwkUpdKbn = entityAR.getSWK_UPD_KBN();
            arSwkHdrDao_.updateUpdKbn(entityAR);
        }
        // 仕訳明細の更新区分のアップデート
        if ("approve".equals(strFlag)) {
            // Detail lines get the header's new status as text: "2", "11" or "1". An unknown flag
            // keeps the default "1".
            swkUpdKbn = "2";
        } else if ("negation".equals(strFlag)) {
            swkUpdKbn = "11";
        } else if ("approvalCancell".equals(strFlag)) {
            swkUpdKbn = "1";
        }

        // Detail rows are keyed only by company code and slip number, with the acting user,
        // program and current date. This runs for every kind, including ones that matched no
        // header table.
        swkDtlDao_.updateKbnDateId(swkUpdKbn, strUser, strProgramID, Util.getCurrentDate(), strKaiCode, strSwkDenNo);

        // Returns the header status written above, or 1 when no table branch ran.
        return iSwkUpdKbn;

    }

    /**
     * 入力された部門コードが存在するか返す。
     * 
     * @param kaiCode
     * @param depCode
     * @return 入力された部門コードのbean
     */
    public BMN_MST findDepartmentCode(String kaiCode, String depCode) {
        // An empty code returns null without a query, so a caller gets null both for "not given"
        // and for "not found".
        BMN_MST bmnMstBean = null;
        if (!"".equals(depCode)) {
            bmnMstBean = bmnMstDao_.bmnMstDataByKaiCodeDepCode(kaiCode, depCode);
        }

        return bmnMstBean;
    }

    /**
     * 入力された依頼者が存在するか返す。
     * 
     * @param kaiCode
     * @param curCode
     * @param departmentCode
     * @return 入力された依頼者コードのbean
     */
    public EMP_MST findPersonCode(String kaiCode, String curCode, String departmentCode) {
        // An empty person code returns null without a query. The department code is passed to the
        // DAO as given, even when empty.
        EMP_MST empMst = null;
        if (!"".equals(curCode)) {
            empMst = empMstDao_.searchEmpNamesByUser(kaiCode, curCode, departmentCode);
        }
        return empMst;
    }

    /**
     * ユーザの社員コードを返す。
     * 
     * @param strKaiCode
     * @param strUser
     * @return 社員コード
     */
    private String findEmpCode(String strKaiCode, String strUser) {

        // Reads the user-master row for this company and user code. An absent row makes the method
        // return null instead of an employee code.
        USR_MST usrMst = usrMstDao_.getUSR_MSTByKaicodeUsrcode(strKaiCode, strUser);
        if (usrMst == null) {
            return null;
        }

        return usrMst.getEMP_CODE();
    }

    /**
     * 承認処理のエラー情報
     */
    public class ApproveInputInstructionError implements TInterfaceHasToObjectArray {

        /**
         * Holds the refusal code passed in by the logic methods: WARN_NOT_EXIST 1,
         * WARN_ALREADY_LOCKED 2 or WARN_OUT_OF_RANGE 3.
         */
        int error = 0;

        /**
         * 引数付きのコンストラクター
         * 
         * @param err
         */
        public ApproveInputInstructionError(int err) {
            // Every refusal path in this class builds the object through this constructor, so the
            // code is set at creation.
            error = err;
        }

        /**
         * @param err
         */
        public void setError(int err) {
            error = err;
        }

        /**
         * @return error
         */
        public int getError() {
            return error;
        }

        /**
         * オブジェクト配列に変換します。
         * 
         * @return オブジェクト配列
         */
        public List<Object> toObjectArray() {

            // The error code is the only element. For example, a slip refused for its flag gives a
            // list holding 2.
            List<Object> list = new ArrayList<Object>();

            list.add(error);

            return list;
        }
    }
}
