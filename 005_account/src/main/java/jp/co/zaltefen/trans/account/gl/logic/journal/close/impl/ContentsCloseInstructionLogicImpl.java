/*
 * Handles a company's daily control record: it reads the record's current date for display, takes
 * a program lock, runs a DAO stored procedure for a slip date, and writes a new date back to the
 * record. executeProcedure fills a procedure DTO and reads back its message id. Unless that id is
 * I00008 or I00013, it calls a second procedure to release the exclusion for the same company,
 * slip date, program and user. getInitializationData and updateSimCtlData both reload the record
 * by company code into the shared entitySimCtl field, so each call replaces what the previous call
 * stored. Both DAOs are injected through setters and must be set before any method is called.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.close.impl;

import java.sql.Timestamp;
import java.util.Date;

import jp.co.zaltefen.trans.account.gl.dao.ContentsUpdateProcedureDao;
import jp.co.zaltefen.trans.account.gl.logic.journal.close.ContentsCloseInstructionLogic;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.SIM_CTLDao;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;

/**
 * 計上基準日更新ビジネスロジック
 */
public class ContentsCloseInstructionLogicImpl implements ContentsCloseInstructionLogic {

    /**
     * 日次データDAO
     */
    private SIM_CTLDao simCtlDao = null;

    /**
     *  計上基準日更新Dao
     */
    private ContentsUpdateProcedureDao procedureDao = null;

    /**
     * 日次データエンティティ
     */
    private SIM_CTL entitySimCtl = null;

    /**
     * DAOを設定します。
     * @param simCtlDao
     */
    public void setSimCtlDao(SIM_CTLDao simCtlDao) {
        this.simCtlDao = simCtlDao;
    }

    /**
     * DAOを設定します。
     * @param procedureDao
     */
    public void setProcedureDao(ContentsUpdateProcedureDao procedureDao) {
        this.procedureDao = procedureDao;
    }

    /**
     * 日次データエンティティを設定します。
     * @param entitySimCtl
     */
    public void setEntitySimCtl(SIM_CTL entitySimCtl) {
        this.entitySimCtl = entitySimCtl;
    }

    /**
     * 
     * 初期化データ
     *
     * @see jp.co.zaltefen.trans.account.gl.logic.journal.close.ContentsCloseInstructionLogic#getInitializationData(java.lang.String)
     */
    @Override
    public String getInitializationData(String strKaiCode) {
        String strNiitijiDate = "";

        // 日次データの初期データ
        entitySimCtl = simCtlDao.getSIM_CTLByIKaicode(strKaiCode);
        // The record and its date can each be absent. In either case the method returns the empty
        // string instead of a formatted date.
        if (entitySimCtl != null && entitySimCtl.getNITIJI_DATE() != null) {
            strNiitijiDate = DateUtil.toYMDHMSString(entitySimCtl.getNITIJI_DATE());
        }
        return strNiitijiDate;
    }

    /**
     * 
     * 同時処理制御チェック
     *
     * @see jp.co.zaltefen.trans.account.gl.logic.journal.close.ContentsCloseInstructionLogic#checkBatCtlData(java.lang.String, java.lang.String, java.util.Date, java.lang.String)
     */
    @Override
    public String checkBatCtlData(String strKaiCode, String strPrgId, Date dateSysTime, String strUserId) {

        // 同時処理制御チェック
        String strMessageID = "";
        // dateSysTime is accepted but not passed on; the lock check uses only company, program and
        // user.
        if (!BizUtil.isProgramLockOn(strKaiCode, strPrgId, strUserId)) {
            // ロックに失敗した場合E00011を返却
            strMessageID = "E00011";
        }

        return strMessageID;
    }

    /**
     * 
     * 計上基準日更新プレチェック
     *
     * @see jp.co.zaltefen.trans.account.gl.logic.journal.close.ContentsCloseInstructionLogic#executeProcedure(java.lang.String, java.util.Date, java.lang.String, java.lang.String)
     */
    @Override
    public String executeProcedure(String strKaiCode, Date dateDtSlipDate, String strUserId, String strPrgId) {

        // 伝票日付
        Timestamp timeDtSlipDate = new Timestamp(dateDtSlipDate.getTime());

        // プロシージャDTOを設定
        ContentsCloseInstructionDto dto = new ContentsCloseInstructionDto();
        dto.setInCmpCode(strKaiCode);
        dto.setInDate(timeDtSlipDate);
        dto.setInUSR_ID(strUserId);
        dto.setOutStatus(0);
        dto.setOutMsg("");
        // 計上基準日更新プロシージャを使う
        procedureDao.execute(dto);
        // The message id is whatever the procedure wrote to outMsg, with null turned into a
        // non-null value by avoidNull. The success test below depends on this id.
        String strMessageID = Util.avoidNull(dto.getOutMsg());

        // Any id other than I00008 or I00013, including an empty one, releases the exclusion. For
        // example, "" leads to the unlock call, while I00013 leaves the lock held.
        if (!"I00008".equals(strMessageID) && !"I00013".equals(strMessageID)) {
            // 排他制御解除
            UnlockExclusionDto unlockDto = new UnlockExclusionDto();
            unlockDto.setInCompanyCode(strKaiCode);
            // The same Timestamp built from dateDtSlipDate is reused, so the unlock names the same
            // slip date the procedure received.
            unlockDto.setInSlipDate(timeDtSlipDate);
            unlockDto.setInProgramCode(strPrgId);
            unlockDto.setInUserCode(strUserId);
            procedureDao.unlockExclusion(unlockDto);
        }
        return strMessageID;
    }
    
    /**
     * 
     * 計上基準日更新
     *
     * @see jp.co.zaltefen.trans.account.gl.logic.journal.close.ContentsCloseInstructionLogic#updateSimCtlData(java.util.Date, java.lang.String, java.lang.String)
     */
    @Override
    public String updateSimCtlData(Date dateNiitijiDate, String strKaiCode, String strUserId) {

        // 計上基準日更新
        String strMessageID = "";
        entitySimCtl = simCtlDao.getSIM_CTLByIKaicode(strKaiCode);

        // 取得できなかったとき
        if (entitySimCtl == null) {
            // If the company has no record, nothing is written and W00100 is returned.
            strMessageID = "W00100";
            return strMessageID;
        }
        // 日次
        entitySimCtl.setNITIJI_DATE(dateNiitijiDate);

        // The new date is written through the entity that was just loaded. That entity remains in
        // the shared field after the call returns.
        simCtlDao.update(entitySimCtl);
        strMessageID = "I00013";
        return strMessageID;
    }
}
