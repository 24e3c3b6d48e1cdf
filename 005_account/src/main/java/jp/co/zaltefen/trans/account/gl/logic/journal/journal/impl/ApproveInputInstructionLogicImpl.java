/*
 * Records approval, negation and approval cancellation on journal slip headers, and also answers
 * the screen's lookup queries. approve() splits the '#'-joined slip numbers, dates and data-kind
 * codes from its request map, then sends each selected slip to approval, approvalNegation or
 * approvalCancell according to strFlag. Each of those finds the slip header in the GL, AP or AR
 * header table and checks its SWK_UPD_KBN against the allowed values. It then sets SWK_SHR_KBN to
 * 1 and saves, calls update to write the new status, approver and detail rows, and calls unLock to
 * reset SWK_SHR_KBN to 0. Every handled slip yields either an ApproveInputInstruction holding its
 * new SWK_UPD_KBN or an ApproveInputInstructionError holding a warning code. getSlipList,
 * getDenSyuNames, getCmpGShoninFlg and the find methods only pass values on to DAO queries.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.journal.impl;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.common.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.account.gl.dao.ApproveInputInstructionDao;
import jp.co.zaltefen.trans.account.gl.dao.DenSyuMstDao;
import jp.co.zaltefen.trans.account.gl.entity.ApproveInputInstruction;
import jp.co.zaltefen.trans.account.gl.logic.journal.journal.ApproveInputInstructionLogic;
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
 * Holds no per-request state, only the DAOs passed to the constructor, so one instance can serve
 * successive calls. The per-slip handlers are protected, so a subclass can override the status
 * rules of approval, approvalNegation and approvalCancell, or the write sequence in update and
 * unLock.
 */
public class ApproveInputInstructionLogicImpl implements ApproveInputInstructionLogic {

    /**
     * GL slip header DAO, used for the data kinds 11 to 15 in the handlers and for any kind whose
     * StringUtil.leftBX(kind, 1) value is "1" in update and unLock.
     */
    protected GL_SWK_HDRDao glSwkHdrDao_;

    /**
     * AR slip header DAO, selected when StringUtil.leftBX(kind, 1) gives "3".
     */
    protected AR_SWK_HDRDao arSwkHdrDao_;

    /**
     * AP slip header DAO, selected when StringUtil.leftBX(kind, 1) gives "2".
     */
    protected AP_SWK_HDRDao apSwkHdrDao_;

    /**
     * Detail-row DAO. update writes the new status string through it for every row with the slip's
     * company code and slip number.
     */
    protected SWK_DTLDao swkDtlDao_;

    /**
     * Company master DAO. Its CMP_G_SHONIN_FLG (0 or 1) decides which starting SWK_UPD_KBN values
     * approval and negation accept, and what status a cancellation restores.
     */
    protected CMP_MSTDao cmpMstDao_;

    protected EMP_MSTDao empMstDao_;

    protected BMN_MSTDao bmnMstDao_;

    protected ApproveInputInstructionDao approveInputInstructionDao;

    protected DenSyuMstDao denSyuMstDao;

    /**
     * User master DAO, used only by findEmpCode to turn the acting user code into the employee
     * code recorded as approver.
     */
    protected USR_MSTDao usrMstDao_;

    /**
     * Data-kind codes matched exactly in the three handlers. 11, 12 and 13 form one branch and 14
     * and 15 another, and both branches read the GL header and apply the same checks.
     */
    protected static final String DATAKBN11 = "11";

    protected static final String DATAKBN12 = "12";

    protected static final String DATAKBN13 = "13";

    protected static final String DATAKBN14 = "14";

    protected static final String DATAKBN15 = "15";

    /**
     * Warning codes carried by ApproveInputInstructionError: 1 when no header matches company
     * code, date and slip number; 2 when the header's SWK_SHR_KBN is already 1; 3 when the status
     * or the data kind is not accepted for the requested action.
     */
    protected static final int WARN_NOT_EXIST = 1;

    protected static final int WARN_ALREADY_LOCKED = 2;

    protected static final int WARN_OUT_OF_RANGE = 3;

    /**
     * All ten DAOs are injected here and none is checked for null, so each must be supplied before
     * any method that uses it runs.
     */
    public ApproveInputInstructionLogicImpl(GL_SWK_HDRDao glSwkHdrDao_, AR_SWK_HDRDao arSwkHdrDao_,
        AP_SWK_HDRDao apSwkHdrDao_, SWK_DTLDao swkDtlDao_, CMP_MSTDao cmpMstDao_, BMN_MSTDao bmnMstDao_,
        EMP_MSTDao empMstDao_, ApproveInputInstructionDao approveInputInstructionDao, DenSyuMstDao denSyuMstDao,
        USR_MSTDao usrMstDao_) {
        this.swkDtlDao_ = swkDtlDao_;
        this.glSwkHdrDao_ = glSwkHdrDao_;
        this.arSwkHdrDao_ = arSwkHdrDao_;
        this.apSwkHdrDao_ = apSwkHdrDao_;
        this.cmpMstDao_ = cmpMstDao_;
        this.empMstDao_ = empMstDao_;
        this.bmnMstDao_ = bmnMstDao_;
        this.approveInputInstructionDao = approveInputInstructionDao;
        this.denSyuMstDao = denSyuMstDao;
        this.usrMstDao_ = usrMstDao_;

    }

    /**
     * Returns the whole company master row for the map's "KAICODE" entry, for the caller to read
     * CMP_G_SHONIN_FLG from. The value is read through Util.avoidNull before the lookup.
     */
    public CMP_MST getCmpGShoninFlg(Map conditonMap) {
        String kaicode = Util.avoidNull(conditonMap.get("KAICODE"));
        return cmpMstDao_.getCMP_MST_ByKaicode(kaicode);
    }

    /**
     * Passes the map's "KAICODE" value to the slip-type master query for approval and returns its
     * list unchanged.
     */
    public List<Object> getDenSyuNames(Map conditonMap) {

        String kaiCode = Util.avoidNull(conditonMap.get("KAICODE"));

        return denSyuMstDao.getDenSyuNamesForApprove(kaiCode);

    }

    /**
     * Turns the search map into typed arguments for
     * ApproveInputInstructionDao.getApproveInputInstruction. An empty date string leaves that
     * bound null. A non-empty one is parsed by DateUtil.toYMDDate, and a ParseException from it is
     * thrown on to the caller before any query runs.
     */
    public List<Object> getSlipList(Map conditonMap) throws ParseException {

        Date beginSwkDenDate = null;
        Date endSwkDenDate = null;
        Date beginSwkSihaDate = null;
        Date endSwkSihaDate = null;

        // The search reads the company code from "KAICODE", while approve reads it from
        // "strKaiCode", so the two requests need different map keys.
        String strKaiCode = Util.safeNull(conditonMap.get("KAICODE"));

        String strBeginSwkDenNo = Util.safeNull(conditonMap.get("strBeginSwkDenNo"));
        String strEndSwkDenNo = Util.safeNull(conditonMap.get("strEndSwkDenNo"));

        String strBeginSwkDenDate = Util.safeNull(conditonMap.get("strBeginSwkDenDate"));
        if (!"".equals(strBeginSwkDenDate)) {
            beginSwkDenDate = DateUtil.toYMDDate(strBeginSwkDenDate);
        }
        String strEndSwkDenDate = Util.safeNull(conditonMap.get("strEndSwkDenDate"));
        if (!"".equals(strEndSwkDenDate)) {
            endSwkDenDate = DateUtil.toYMDDate(strEndSwkDenDate);
        }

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

        // Status and slip-type filters arrive '/'-joined: "1/2" becomes ["1", "2"], and an empty
        // or missing value becomes a one-element array holding "". The DAO receives these arrays
        // as they are.
        String[] strUpdateCode = Util.safeNull(conditonMap.get("strUpdateCode")).split("/");

        String[] strDenSyuCode = Util.safeNull(conditonMap.get("strDenSyuCode")).split("/");

        List<Object> lstRecord = new ArrayList<Object>();
        // ServerConfig.getTableSpaceName() is passed as the last argument, so the query takes its
        // table space from server configuration and not from the request.
        lstRecord = approveInputInstructionDao.getApproveInputInstruction(strKaiCode,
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

        // Returns the DAO's list as is, with no sorting or filtering here.
        return lstRecord;
    }

    /**
     * Handles one batch of selected slips. The slip number, date and data kind of a slip share one
     * index i across three parallel arrays, and the result list gets one entry per index in the
     * same order. Only "approve", "negation" and "approvalCancell" in strFlag do any work. Any
     * other value returns an empty list without touching the database.
     */
    public List<Object> approve(Map conditonMap) {

        String strKaiCode = Util.safeNull(conditonMap.get("strKaiCode"));
        String strSwkDenNoBuff = Util.safeNull(conditonMap.get("strSwkDenNo"));
        String strSwkDenDateBuff = Util.safeNull(conditonMap.get("strSwkDenDate"));
        String strUser = Util.safeNull(conditonMap.get("strUser"));
        String strProgramID = Util.safeNull(conditonMap.get("strProgramID"));
        // The data-kind list is read from the key "strSwkDateKbn" as spelled here, not
        // "strSwkDataKbn".
        String strSwkDataKbnBuff = Util.safeNull(conditonMap.get("strSwkDateKbn"));

        String strFlag = Util.safeNull(conditonMap.get("strFlag"));

        String[] strSwkDenNo = null;
        String[] strSwkDenDate = null;
        String[] strSwkDataKbn = null;

        TInterfaceHasToObjectArray approveInputInstruction = null;

        List<Object> lstApprove = new ArrayList<Object>();

        // The selected slips arrive as '#'-separated lists
        if (strSwkDenNoBuff.indexOf("#") > 0) {
            // The string is split only when '#' appears after position 0. String.split drops
            // trailing empty entries, so "A001#A002#" yields ["A001", "A002"].
            strSwkDenNo = strSwkDenNoBuff.split("#");
        }
        if (strSwkDenDateBuff.indexOf("#") > 0) {
            strSwkDenDate = strSwkDenDateBuff.split("#");
        }
        if (strSwkDataKbnBuff.indexOf("#") > 0) {
            strSwkDataKbn = strSwkDataKbnBuff.split("#");
        }

        Date swkDenDate = null;

        // The loop count comes from the slip-number array, so the date and data-kind arrays must
        // have at least as many entries as it does.
        int selRow = strSwkDenNo.length;
        // The three flag values are distinct strings, so at most one of the three loops runs for a
        // request.
        if ("approve".equals(strFlag)) {
            for (int i = 0; i < selRow; i++) {
                try {
                    // Each slip's date is parsed just before its handler runs, because the
                    // handlers look up headers by company code, date and slip number.
                    swkDenDate = DateUtil.toYMDDate(strSwkDenDate[i]);
                } catch (ParseException e) {
                }

                // strFlag is forwarded so that update can choose the status to write. Each slip is
                // locked, updated and unlocked within this one call before the next index is
                // handled.
                approveInputInstruction = approval(strKaiCode,
                                                   strSwkDenNo[i],
                                                   swkDenDate,
                                                   strSwkDataKbn[i],
                                                   strUser,
                                                   strProgramID,
                                                   strFlag);

                lstApprove.add(approveInputInstruction);
            }
        }

        // Negation follows the same per-slip loop as approval but uses approvalNegation, which
        // accepts different starting statuses.
        if ("negation".equals(strFlag)) {
            for (int i = 0; i < selRow; i++) {
                try {
                    swkDenDate = DateUtil.toYMDDate(strSwkDenDate[i]);
                } catch (ParseException e) {
                }

                approveInputInstruction = approvalNegation(strKaiCode,
                                                           strSwkDenNo[i],
                                                           swkDenDate,
                                                           strSwkDataKbn[i],
                                                           strUser,
                                                           strProgramID,
                                                           strFlag);

                lstApprove.add(approveInputInstruction);
            }
        }

        // Cancellation loop. approvalCancell does not consult the company flag when checking
        // status, only when update restores the pre-approval status.
        if ("approvalCancell".equals(strFlag)) {
            for (int i = 0; i < selRow; i++) {
                try {
                    swkDenDate = DateUtil.toYMDDate(strSwkDenDate[i]);
                } catch (ParseException e) {
                }

                approveInputInstruction = approvalCancell(strKaiCode,
                                                          strSwkDenNo[i],
                                                          swkDenDate,
                                                          strSwkDataKbn[i],
                                                          strUser,
                                                          strProgramID,
                                                          strFlag);

                lstApprove.add(approveInputInstruction);
            }
            return lstApprove;
        }
        return lstApprove;
    }

    /**
     * Approves one slip. The order of checks is existence (code 1), then status (code 3), then the
     * SWK_SHR_KBN check (code 2). Only after all three pass is the header written, first to set
     * SWK_SHR_KBN, then through update and unLock. Codes outside 11 to 15 are routed by
     * StringUtil.leftBX(kind, 1) to the AP table ("2") or the AR table ("3"), and anything else
     * returns code 3.
     */
    protected TInterfaceHasToObjectArray approval(String strKaiCode,
                                                  String strSwkDenNo,
                                                  Date swkDenDate,
                                                  String strSwkDataKbn,
                                                  String strUser,
                                                  String strProgramID,
                                                  String strFlag) {

        CMP_MST cmpMstEntity = cmpMstDao_.getCMP_MST_ByKaicode(strKaiCode);

        ApproveInputInstruction approveInputInstruction = new ApproveInputInstruction();

        // Stays -1 when the company row is missing. Neither accepted-status test below can then
        // match, so every slip of that company gets WARN_OUT_OF_RANGE.
        int intFlg = -1;

        if (cmpMstEntity != null) {
            intFlg = cmpMstEntity.getCMP_G_SHONIN_FLG();
        }

        if (DATAKBN11.equals(strSwkDataKbn) || DATAKBN12.equals(strSwkDataKbn) || DATAKBN13.equals(strSwkDataKbn)) {

            GL_SWK_HDR entityGL = glSwkHdrDao_.getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);

            if (entityGL == null) return new ApproveInputInstructionError(WARN_NOT_EXIST);

            // Accepted starting statuses depend on the company flag. With flag 0, SWK_UPD_KBN 1 or
            // 12 passes. With flag 1, 2 or 12 passes. A header already at 3, which update writes
            // on approval, fails either way and returns code 3.
            if (((intFlg == 0) && ((entityGL.getSWK_UPD_KBN() == 1) || (entityGL.getSWK_UPD_KBN() == 12)))
                ||

                ((intFlg == 1) && ((entityGL.getSWK_UPD_KBN() == 2) || (entityGL.getSWK_UPD_KBN() == 12)))) {
                // Tested before the header is written, so a header some other call still holds at
                // SWK_SHR_KBN 1 is reported with code 2 and left unchanged.
                if (entityGL.getSWK_SHR_KBN() == 1) {
                    return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                }

                // The header is saved with SWK_SHR_KBN 1 before update runs. Any handler call that
                // reads this header before unLock runs therefore stops at the check above with
                // code 2.
                entityGL.setSWK_SHR_KBN(1);
                glSwkHdrDao_.update(entityGL);

                // update reads the header again, writes status 3 with the approver and timestamps,
                // updates the detail rows, and returns the SWK_UPD_KBN now on the header.
                int iUpdKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);
                // Must follow update: unLock reads the header again and saves SWK_SHR_KBN 0, so
                // the slip can be acted on in a later call.
                unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);
                // The result echoes the request's slip keys and adds the status returned by
                // update, so the caller can refresh that row.
                approveInputInstruction.setSWK_DEN_NO(strSwkDenNo);
                approveInputInstruction.setSWK_DEN_DATE(swkDenDate);
                approveInputInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                approveInputInstruction.setSWK_UPD_KBN(iUpdKbn);
                return approveInputInstruction;
            } else {
                return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
            }
        } else if (DATAKBN14.equals(strSwkDataKbn) || DATAKBN15.equals(strSwkDataKbn)) {


            // Kinds 14 and 15 read the same GL header table and go through the same checks and
            // writes as 11 to 13.
            GL_SWK_HDR entityGL = glSwkHdrDao_.getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);

            if (entityGL == null) return new ApproveInputInstructionError(WARN_NOT_EXIST);

            if (((intFlg == 0) && ((entityGL.getSWK_UPD_KBN() == 1) || (entityGL.getSWK_UPD_KBN() == 12)))
                ||

                ((intFlg == 1) && ((entityGL.getSWK_UPD_KBN() == 2) || (entityGL.getSWK_UPD_KBN() == 12)))) {
                if (entityGL.getSWK_SHR_KBN() == 1) {
                    return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                }
                entityGL.setSWK_SHR_KBN(1);
                glSwkHdrDao_.update(entityGL);

                int iUpdKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);
                unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);
                approveInputInstruction.setSWK_DEN_NO(strSwkDenNo);
                approveInputInstruction.setSWK_DEN_DATE(swkDenDate);
                approveInputInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                approveInputInstruction.setSWK_UPD_KBN(iUpdKbn);
                return approveInputInstruction;
            } else {
                return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
            }

        } else {
            // Any kind other than 11 to 15 is routed by the value of StringUtil.leftBX(kind, 1):
            // "2" reads the AP header table and "3" reads the AR header table.
            if ("2".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
                AP_SWK_HDR entityAP = apSwkHdrDao_.getAP_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                            swkDenDate,
                                                                                            strSwkDenNo);

                if (entityAP == null) return new ApproveInputInstructionError(WARN_NOT_EXIST);

                // Same accepted statuses as the GL branch, applied to the AP header: flag 0 takes
                // 1 or 12, and flag 1 takes 2 or 12.
                if (((intFlg == 0) && ((entityAP.getSWK_UPD_KBN() == 1) || (entityAP.getSWK_UPD_KBN() == 12)))
                    ||

                    ((intFlg == 1) && ((entityAP.getSWK_UPD_KBN() == 2) || (entityAP.getSWK_UPD_KBN() == 12)))) {
                    if (entityAP.getSWK_SHR_KBN() == 1) {
                        return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);

                    }

                    // The AP header is saved with SWK_SHR_KBN 1 through the AP DAO before update,
                    // for the same reason as the GL branch.
                    entityAP.setSWK_SHR_KBN(1);
                    apSwkHdrDao_.update(entityAP);

                    int iUpdKbn = update(strKaiCode,
                                         strSwkDenNo,
                                         swkDenDate,
                                         strSwkDataKbn,
                                         strFlag,
                                         strUser,
                                         strProgramID);

                    unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);
                    approveInputInstruction.setSWK_DEN_NO(strSwkDenNo);
                    approveInputInstruction.setSWK_DEN_DATE(swkDenDate);
                    approveInputInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                    approveInputInstruction.setSWK_UPD_KBN(iUpdKbn);
                    return approveInputInstruction;
                } else {
                    return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                }

            } else if ("3".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
                // The AR branch mirrors the AP branch with the AR header DAO.
                AR_SWK_HDR entityAR = arSwkHdrDao_.getAR_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                            swkDenDate,
                                                                                            strSwkDenNo);

                if (entityAR == null) return new ApproveInputInstructionError(WARN_NOT_EXIST);

                if (((intFlg == 0) && ((entityAR.getSWK_UPD_KBN() == 1) || (entityAR.getSWK_UPD_KBN() == 12)))
                    ||

                    ((intFlg == 1) && ((entityAR.getSWK_UPD_KBN() == 2) || (entityAR.getSWK_UPD_KBN() == 12)))) {
                    if (entityAR.getSWK_SHR_KBN() == 1) {
                        return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                    }

                    entityAR.setSWK_SHR_KBN(1);
                    arSwkHdrDao_.update(entityAR);

                    int iUpdKbn = update(strKaiCode,
                                         strSwkDenNo,
                                         swkDenDate,
                                         strSwkDataKbn,
                                         strFlag,
                                         strUser,
                                         strProgramID);
                    unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);
                    approveInputInstruction.setSWK_DEN_NO(strSwkDenNo);
                    approveInputInstruction.setSWK_DEN_DATE(swkDenDate);
                    approveInputInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                    approveInputInstruction.setSWK_UPD_KBN(iUpdKbn);
                    return approveInputInstruction;
                } else {
                    return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                }

            }

            // Reached when the kind is not 11 to 15 and its leftBX value is neither "2" nor "3".
            // No table is read, so no header is changed.
            return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
        }
    }

    /**
     * Negates one slip, ending with SWK_UPD_KBN 12 written by update. Accepted starting statuses
     * are 1 or 3 with company flag 0, and 2 or 3 with flag 1. Status 12 is not among them, so a
     * slip that is already negated returns code 3. The missing-company case (-1) again rejects
     * every slip.
     */
    protected TInterfaceHasToObjectArray approvalNegation(String strKaiCode,
                                                          String strSwkDenNo,
                                                          Date swkDenDate,
                                                          String strSwkDataKbn,
                                                          String strUser,
                                                          String strProgramID,
                                                          String strFlag) {

        CMP_MST cmpMstEntity = cmpMstDao_.getCMP_MST_ByKaicode(strKaiCode);

        ApproveInputInstruction approveInputInstruction = new ApproveInputInstruction();

        int intFlg = -1;

        if (cmpMstEntity != null) {
            intFlg = cmpMstEntity.getCMP_G_SHONIN_FLG();
        }

        if (DATAKBN11.equals(strSwkDataKbn) || DATAKBN12.equals(strSwkDataKbn) || DATAKBN13.equals(strSwkDataKbn)) {

            GL_SWK_HDR entityGL = glSwkHdrDao_.getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);

            if (entityGL == null) return new ApproveInputInstructionError(WARN_NOT_EXIST);

            // Example: flag 1 with SWK_UPD_KBN 3 passes, and update changes the status to 12. Flag
            // 1 with SWK_UPD_KBN 1 fails and returns code 3.
            if (((intFlg == 0) && ((entityGL.getSWK_UPD_KBN() == 1) || (entityGL.getSWK_UPD_KBN() == 3)))
                ||

                ((intFlg == 1) && ((entityGL.getSWK_UPD_KBN() == 2) || (entityGL.getSWK_UPD_KBN() == 3)))) {
                if (entityGL.getSWK_SHR_KBN() == 1) {
                    return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);

                }

                // The header is marked with SWK_SHR_KBN 1 and saved before update, so any other
                // handler call that reads it in the meantime gets code 2.
                entityGL.setSWK_SHR_KBN(1);
                glSwkHdrDao_.update(entityGL);

                int iUpdKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);
                unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);
                approveInputInstruction.setSWK_DEN_NO(strSwkDenNo);
                approveInputInstruction.setSWK_DEN_DATE(swkDenDate);
                approveInputInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                approveInputInstruction.setSWK_UPD_KBN(iUpdKbn);
                return approveInputInstruction;
            } else {
                return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
            }
        } else if (DATAKBN14.equals(strSwkDataKbn) || DATAKBN15.equals(strSwkDataKbn)) {

            GL_SWK_HDR entityGL = glSwkHdrDao_.getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);

            if (entityGL == null) return new ApproveInputInstructionError(WARN_NOT_EXIST);

            if (((intFlg == 0) && ((entityGL.getSWK_UPD_KBN() == 1) || (entityGL.getSWK_UPD_KBN() == 3)))
                ||

                ((intFlg == 1) && ((entityGL.getSWK_UPD_KBN() == 2) || (entityGL.getSWK_UPD_KBN() == 3)))) {
                if (entityGL.getSWK_SHR_KBN() == 1) {
                    return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                }

                entityGL.setSWK_SHR_KBN(1);
                glSwkHdrDao_.update(entityGL);
                int iUpdKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);
                unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);
                approveInputInstruction.setSWK_DEN_NO(strSwkDenNo);
                approveInputInstruction.setSWK_DEN_DATE(swkDenDate);
                approveInputInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                approveInputInstruction.setSWK_UPD_KBN(iUpdKbn);

                return approveInputInstruction;
            } else {
                return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
            }

        } else {

            if ("2".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
                AP_SWK_HDR entityAP = apSwkHdrDao_.getAP_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                            swkDenDate,
                                                                                            strSwkDenNo);

                if (entityAP == null) return new ApproveInputInstructionError(WARN_NOT_EXIST);

                if (((intFlg == 0) && ((entityAP.getSWK_UPD_KBN() == 1) || (entityAP.getSWK_UPD_KBN() == 3)))
                    ||

                    ((intFlg == 1) && ((entityAP.getSWK_UPD_KBN() == 2) || (entityAP.getSWK_UPD_KBN() == 3)))) {

                    // In this AP branch the writes happen only when SWK_SHR_KBN is 0. For any
                    // other value the block is left without a return here, and the method ends at
                    // the final WARN_OUT_OF_RANGE return.
                    if (entityAP.getSWK_SHR_KBN() == 0) {

                        if (entityAP.getSWK_SHR_KBN() == 1) {
                            return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                        }

                        entityAP.setSWK_SHR_KBN(1);
                        apSwkHdrDao_.update(entityAP);
                        int iUpdKbn = update(strKaiCode,
                                             strSwkDenNo,
                                             swkDenDate,
                                             strSwkDataKbn,
                                             strFlag,
                                             strUser,
                                             strProgramID);

                        unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);
                        approveInputInstruction.setSWK_DEN_NO(strSwkDenNo);
                        approveInputInstruction.setSWK_DEN_DATE(swkDenDate);
                        approveInputInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                        approveInputInstruction.setSWK_UPD_KBN(iUpdKbn);
                        return approveInputInstruction;
                    }
                } else {
                    return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                }
            } else if ("3".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
                // The AR branch checks SWK_SHR_KBN for 1 and returns code 2, like the GL branches.
                AR_SWK_HDR entityAR = arSwkHdrDao_.getAR_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                            swkDenDate,
                                                                                            strSwkDenNo);

                if (entityAR == null) return new ApproveInputInstructionError(WARN_NOT_EXIST);

                if (((intFlg == 0) && ((entityAR.getSWK_UPD_KBN() == 1) || (entityAR.getSWK_UPD_KBN() == 3)))
                    ||

                    ((intFlg == 1) && ((entityAR.getSWK_UPD_KBN() == 2) || (entityAR.getSWK_UPD_KBN() == 3)))) {

                    if (entityAR.getSWK_SHR_KBN() == 1) {
                        return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                    }

                    entityAR.setSWK_SHR_KBN(1);
                    arSwkHdrDao_.update(entityAR);

                    int iUpdKbn = update(strKaiCode,
                                         strSwkDenNo,
                                         swkDenDate,
                                         strSwkDataKbn,
                                         strFlag,
                                         strUser,
                                         strProgramID);

                    unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);
                    approveInputInstruction.setSWK_DEN_NO(strSwkDenNo);
                    approveInputInstruction.setSWK_DEN_DATE(swkDenDate);
                    approveInputInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                    approveInputInstruction.setSWK_UPD_KBN(iUpdKbn);
                    return approveInputInstruction;
                } else {
                    return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                }
            }
            // Reached for unrecognised kinds, and also from the AP branch above when SWK_SHR_KBN
            // is not 0.
            return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
        }

    }

    /**
     * Cancels an earlier approval or negation. The status test does not depend on the company
     * flag: only SWK_UPD_KBN 3 or 12 passes. update then restores 1 or 2 according to
     * CMP_G_SHONIN_FLG and clears the approver code and approval date. Here the status test comes
     * before the SWK_SHR_KBN test, as in the other handlers.
     */
    protected TInterfaceHasToObjectArray approvalCancell(String strKaiCode,
                                                         String strSwkDenNo,
                                                         Date swkDenDate,
                                                         String strSwkDataKbn,
                                                         String strUser,
                                                         String strProgramID,
                                                         String strFlag) {

        ApproveInputInstruction approveInputInstruction = new ApproveInputInstruction();

        if (DATAKBN11.equals(strSwkDataKbn) || DATAKBN12.equals(strSwkDataKbn) || DATAKBN13.equals(strSwkDataKbn)) {

            GL_SWK_HDR entityGL = glSwkHdrDao_.getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);

            if (entityGL == null) return new ApproveInputInstructionError(WARN_NOT_EXIST);

            // Example: a header still at status 1 or 2 was never approved or negated, so it
            // returns code 3 without being written.
            if ((entityGL.getSWK_UPD_KBN() != 3) && (entityGL.getSWK_UPD_KBN() != 12)) {
                return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
            }

            if (entityGL.getSWK_SHR_KBN() == 1) {
                return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
            }

            // The header is saved with SWK_SHR_KBN 1 before the status is reset, matching the
            // order used in approval and negation.
            entityGL.setSWK_SHR_KBN(1);
            glSwkHdrDao_.update(entityGL);

            int iUpdKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);
            unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);
            approveInputInstruction.setSWK_DEN_NO(strSwkDenNo);
            approveInputInstruction.setSWK_DEN_DATE(swkDenDate);
            approveInputInstruction.setSWK_DATA_KBN(strSwkDataKbn);
            approveInputInstruction.setSWK_UPD_KBN(iUpdKbn);
            return approveInputInstruction;

        } else if (DATAKBN14.equals(strSwkDataKbn) || DATAKBN15.equals(strSwkDataKbn)) {

            GL_SWK_HDR entityGL = glSwkHdrDao_.getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);

            if (entityGL == null) return new ApproveInputInstructionError(WARN_NOT_EXIST);

            if ((entityGL.getSWK_UPD_KBN() != 3) && (entityGL.getSWK_UPD_KBN() != 12)) {
                return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
            }

            if (entityGL.getSWK_SHR_KBN() == 1) {
                return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);

            }

            entityGL.setSWK_SHR_KBN(1);
            glSwkHdrDao_.update(entityGL);

            int iUpdKbn = update(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn, strFlag, strUser, strProgramID);

            unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);

            approveInputInstruction.setSWK_DEN_NO(strSwkDenNo);
            approveInputInstruction.setSWK_DEN_DATE(swkDenDate);
            approveInputInstruction.setSWK_DATA_KBN(strSwkDataKbn);
            approveInputInstruction.setSWK_UPD_KBN(iUpdKbn);
            return approveInputInstruction;
        } else {
            if ("2".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
                AP_SWK_HDR entityAP = apSwkHdrDao_.getAP_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                            swkDenDate,
                                                                                            strSwkDenNo);
                // The AP and AR branches test for null with an if/else instead of an early return,
                // but the outcome is the same code 1 when no header matches.
                if (entityAP != null) {
                    if ((entityAP.getSWK_UPD_KBN() != 3) && (entityAP.getSWK_UPD_KBN() != 12)) {
                        return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                    }

                    if (entityAP.getSWK_SHR_KBN() == 1) {
                        return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                    }

                    entityAP.setSWK_SHR_KBN(1);
                    apSwkHdrDao_.update(entityAP);

                    int iUpdKbn = update(strKaiCode,
                                         strSwkDenNo,
                                         swkDenDate,
                                         strSwkDataKbn,
                                         strFlag,
                                         strUser,
                                         strProgramID);
                    unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);
                    approveInputInstruction.setSWK_DEN_NO(strSwkDenNo);
                    approveInputInstruction.setSWK_DEN_DATE(swkDenDate);
                    approveInputInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                    approveInputInstruction.setSWK_UPD_KBN(iUpdKbn);
                    return approveInputInstruction;
                } else {
                    return new ApproveInputInstructionError(WARN_NOT_EXIST);
                }
            } else if ("3".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
                AR_SWK_HDR entityAR = arSwkHdrDao_.getAR_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                            swkDenDate,
                                                                                            strSwkDenNo);
                if (entityAR != null) {
                    if (entityAR.getSWK_UPD_KBN() != 3 && entityAR.getSWK_UPD_KBN() != 12) {
                        return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);
                    }

                    if (entityAR.getSWK_SHR_KBN() == 1) {
                        return new ApproveInputInstructionError(WARN_ALREADY_LOCKED);
                    }

                    entityAR.setSWK_SHR_KBN(1);
                    arSwkHdrDao_.update(entityAR);

                    int iUpdKbn = update(strKaiCode,
                                         strSwkDenNo,
                                         swkDenDate,
                                         strSwkDataKbn,
                                         strFlag,
                                         strUser,
                                         strProgramID);
                    unLock(strKaiCode, strSwkDenNo, swkDenDate, strSwkDataKbn);

                    approveInputInstruction.setSWK_DEN_NO(strSwkDenNo);
                    approveInputInstruction.setSWK_DEN_DATE(swkDenDate);
                    approveInputInstruction.setSWK_DATA_KBN(strSwkDataKbn);
                    approveInputInstruction.setSWK_UPD_KBN(iUpdKbn);
                    return approveInputInstruction;
                } else {
                    return new ApproveInputInstructionError(WARN_NOT_EXIST);
                }
            }

            // Kinds outside 11 to 15 whose leftBX value is neither "2" nor "3" get code 3 without
            // any read.
            return new ApproveInputInstructionError(WARN_OUT_OF_RANGE);

        }
    }

    /** Clears the exclusive-use flag (SWK_SHR_KBN) of the slip header. */
    protected void unLock(String strKaiCode, String strSwkDenNo, Date swkDenDate, String strSwkDataKbn) {

        // The table is chosen by StringUtil.leftBX(kind, 1) rather than by the exact codes the
        // handlers check. If the header is not found, nothing is written and no error is raised.
        if ("1".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
            GL_SWK_HDR entityGL = glSwkHdrDao_.getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            if (entityGL != null) {
                entityGL.setSWK_SHR_KBN(0);
                glSwkHdrDao_.update(entityGL);
            }

        } else if ("2".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
            AP_SWK_HDR entityAP = apSwkHdrDao_.getAP_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);
            if (entityAP != null) {
                entityAP.setSWK_SHR_KBN(0);
                apSwkHdrDao_.update(entityAP);
            }

        } else if ("3".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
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
     * Writes the outcome of one action and returns the resulting header SWK_UPD_KBN. The header is
     * read again by leftBX(kind, 1), and its approver, approval date, update date, program ID and
     * user are set. The status then depends on strFlag: 3 for approve, 12 for negation, and 1 or 2
     * for approvalCancell according to CMP_G_SHONIN_FLG. The matching status string is then
     * written to the slip's detail rows. The caller has already confirmed that the header exists.
     */
    protected int update(String strKaiCode,
                         String strSwkDenNo,
                         Date swkDenDate,
                         String strSwkDataKbn,
                         String strFlag,
                         String strUser,
                         String strProgramID) {

        CMP_MST cmpMstEntity = cmpMstDao_.getCMP_MST_ByKaicode(strKaiCode);

        int intFlg = -1;
        String swkUpdKbn = "1";
        // Returned as is when the kind's leftBX value is not "1", "2" or "3", because then no
        // header branch reads the status back.
        int iSwkUpdKbn = 1;

        if (cmpMstEntity != null) {
            intFlg = cmpMstEntity.getCMP_G_SHONIN_FLG();
        }

        // Null when the acting user has no user-master row, in which case a null approver code is
        // written on approve or negation.
        String empCode = findEmpCode(strKaiCode, strUser);

        if ("1".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {

            GL_SWK_HDR entityGL = glSwkHdrDao_.getGL_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);

            // The approver and date are set for every flag first. The approvalCancell branch below
            // overwrites both with null, so a cancelled slip carries no approver.
            entityGL.setSWK_SYO_EMP_CODE(empCode);
            entityGL.setSWK_SYO_DATE(Util.getCurrentDate());
            entityGL.setUPD_DATE(Util.getCurrentDate());
            entityGL.setPRG_ID(strProgramID);
            entityGL.setUSR_ID(strUser);

            if ("approve".equals(strFlag)) {
                entityGL.setSWK_UPD_KBN(3);
            }
            else if ("negation".equals(strFlag)) {
                entityGL.setSWK_UPD_KBN(12);
            } else if ("approvalCancell".equals(strFlag)) {
                // Cancellation returns the slip to the company's starting status: flag 0 gives 1
                // and flag 1 gives 2, the same values approval accepts.
                if (intFlg == 0) {
                    entityGL.setSWK_UPD_KBN(1);
                }
                if (intFlg == 1) {
                    entityGL.setSWK_UPD_KBN(2);
                }
                entityGL.setSWK_SYO_EMP_CODE(null);
                entityGL.setSWK_SYO_DATE(null);
            }

            // Read back from the entity after the flag branch, so the return value is whatever
            // status the header ends up with in this call.
            iSwkUpdKbn = entityGL.getSWK_UPD_KBN();
            // Saved through updateUpdKbn, not the plain update that the handlers and unLock use
            // for SWK_SHR_KBN.
            glSwkHdrDao_.updateUpdKbn(entityGL);
        }

        // This check is a separate if, not an else-if. For a given kind, leftBX returns one value,
        // so only one of the three header branches runs.
        if ("2".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
            AP_SWK_HDR entityAP = apSwkHdrDao_.getAP_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);

            entityAP.setSWK_SYO_EMP_CODE(empCode);
            entityAP.setSWK_SYO_DATE(Util.getCurrentDate());
            entityAP.setUPD_DATE(Util.getCurrentDate());

            entityAP.setPRG_ID(strProgramID);
            entityAP.setUSR_ID(strUser);

            if ("approve".equals(strFlag)) {
                entityAP.setSWK_UPD_KBN(3);
            }
            else if ("negation".equals(strFlag)) {
                entityAP.setSWK_UPD_KBN(12);
            } else if ("approvalCancell".equals(strFlag)) {
                if (intFlg == 0) {
                    entityAP.setSWK_UPD_KBN(1);
                }
                if (intFlg == 1) {
                    entityAP.setSWK_UPD_KBN(2);
                }
                entityAP.setSWK_SYO_EMP_CODE(null);
                entityAP.setSWK_SYO_DATE(null);
            }
            iSwkUpdKbn = entityAP.getSWK_UPD_KBN();
            apSwkHdrDao_.updateUpdKbn(entityAP);

        }

        if ("3".equals(StringUtil.leftBX(strSwkDataKbn, 1))) {
            AR_SWK_HDR entityAR = arSwkHdrDao_.getAR_SWK_HDRByKaicodeSwkdendateSwkdenno(strKaiCode,
                                                                                        swkDenDate,
                                                                                        strSwkDenNo);


            entityAR.setSWK_SYO_EMP_CODE(empCode);
            entityAR.setSWK_SYO_DATE(Util.getCurrentDate());
            entityAR.setUPD_DATE(Util.getCurrentDate());
            entityAR.setPRG_ID(strProgramID);
            entityAR.setUSR_ID(strUser);

            if ("approve".equals(strFlag)) {
                entityAR.setSWK_UPD_KBN(3);
            }

            else if ("negation".equals(strFlag)) {
                entityAR.setSWK_UPD_KBN(12);
            } else if ("approvalCancell".equals(strFlag)) {
                if (intFlg == 0) {
                    entityAR.setSWK_UPD_KBN(1);
                }
                if (intFlg == 1) {
                    entityAR.setSWK_UPD_KBN(2);
                }
                entityAR.setSWK_SYO_EMP_CODE(null);
                entityAR.setSWK_SYO_DATE(null);
            }
            iSwkUpdKbn = entityAR.getSWK_UPD_KBN();
            arSwkHdrDao_.updateUpdKbn(entityAR);
        }

        // The detail rows get the same status value as the header, but as a string: "3", "12", or
        // "1"/"2" for cancellation, with "1" as the starting value when no flag case sets it.
        if ("approve".equals(strFlag)) {
            swkUpdKbn = "3";
        }
        else if ("negation".equals(strFlag)) {
            swkUpdKbn = "12";
        }
        else if ("approvalCancell".equals(strFlag)) {

            if (intFlg == 0) {
                swkUpdKbn = "1";
            }
            if (intFlg == 1) {
                swkUpdKbn = "2";
            }
        }

        // Detail rows are selected by company code and slip number only. The slip date and data
        // kind are not passed to this call.
        swkDtlDao_.updateKbnDateId(swkUpdKbn, strUser, strProgramID, Util.getCurrentDate(), strKaiCode, strSwkDenNo);

        return iSwkUpdKbn;
    }

    /**
     * Returns null without querying when depCode is the empty string. Any other value, null
     * included, goes to the department master lookup for the company.
     */
    public BMN_MST findDepartmentCode(String kaiCode, String depCode) {
        BMN_MST bmnMstBean = null;
        if (!"".equals(depCode)) {
            bmnMstBean = bmnMstDao_.bmnMstDataByKaiCodeDepCode(kaiCode, depCode);
        }
        return bmnMstBean;
    }

    /**
     * Passes company, code and department straight to the employee query and returns its row, or
     * whatever the DAO returns when none matches.
     */
    public EMP_MST findPersonCode(String kaiCode, String curCode, String departmentCode) {
        EMP_MST empMst = null;

        empMst = empMstDao_.searchEmpNamesByUser(kaiCode, curCode, departmentCode);

        return empMst;

    }

    /**
     * Result placed in approve's list for a slip that was rejected. It is an inner class, so it is
     * created through an instance of the enclosing logic class, as the handlers do.
     */
    public class ApproveInputInstructionError implements TInterfaceHasToObjectArray {

        int error = 0;

        public ApproveInputInstructionError(int err) {
            this.error = err;
        }

        public void setError(int err) {
            error = err;
        }

        public int getError() {
            return error;
        }

        /**
         * Serialises as a one-element list holding the warning code, for example [2] for a slip
         * whose SWK_SHR_KBN was already 1.
         */
        public List<Object> toObjectArray() {

            List<Object> list = new ArrayList<Object>();
            list.add(error);

            return list;
        }

    }

    /**
     * Maps the acting user to the employee code that update stores as approver. It returns null
     * when the user master has no row for that company and user.
     */
    protected String findEmpCode(String strKaiCode, String strUser) {
        USR_MST usrMst = usrMstDao_.getUSR_MSTByKaicodeUsrcode(strKaiCode, strUser);
        if (usrMst == null) {
            return null;
        }
        return usrMst.getEMP_CODE();
    }
}
