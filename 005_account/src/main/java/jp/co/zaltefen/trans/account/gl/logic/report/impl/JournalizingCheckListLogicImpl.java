package jp.co.zaltefen.trans.account.gl.logic.report.impl;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.dao.JournalizingCheckListDao;
import jp.co.zaltefen.trans.account.gl.dao.JournalizingCheckListInitDao;
import jp.co.zaltefen.trans.account.gl.logic.report.JournalizingCheckListLogic;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.dao.USR_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.USR_MST;

/**
 * 仕訳チェックリスト出力ロジックImpl
 */
public class JournalizingCheckListLogicImpl implements JournalizingCheckListLogic {

    /**
     * 初期化 dao
     */
    private JournalizingCheckListInitDao initDao;

    /**
     * main dao
     */
    private JournalizingCheckListDao mainDao;

    /**
     * 部門MST dao
     */
    private BMN_MSTDao bmnMstDao;

    /**
     * 社員MST dao
     */
    private EMP_MSTDao empMstDao;

    /**
     * ユーザMST dao
     */
    private USR_MSTDao usrMstDao;

    /**
     * Environment Master dao
     */
    private ENV_MSTDao envMstDao = null;

    /**
     * 会社MST DAO
     */
    private CMP_MSTDao cmpMstDao = null;

    /**
     * 初期化
     * 
     * @param strKaiCode 会社コード
     * @see jp.co.zaltefen.trans.account.gl.logic.report.JournalizingCheckListLogic#getInitData(java.lang.String)
     */
    @Override
    public List<Object> getInitData(String strKaiCode) {
        // The configured table space name is passed along with the company code, so the query
        // looks at the tables of the configured space.
        return initDao.getDenSyuSysMst(strKaiCode, ServerConfig.getTableSpaceName());
    }

    /**
     * ログインユーザ情報を取得
     * 
     * @return ログインユーザ情報
     */
    @Override
    public USR_MST findUsrMst(String strKaiCode, String strUsrCode) {
        // USR_MST コードにより、uSR_MST ログインユーザ情報を取得する
        USR_MST usrMstInfo = usrMstDao.getUSR_MSTByKaicodeUsrcode(strKaiCode, strUsrCode);
        // When no user row is found, an empty USR_MST is returned instead of null, so callers can
        // read fields without a null check and get the entity's default values.
        if (usrMstInfo == null) {
            return new USR_MST();
        }

        return usrMstInfo;
    }

    /**
     * 会社情報を取得
     * 
     * @param strKaiCode 会社コード
     * @return 会社情報
     */
    @Override
    public CMP_MST findCmpMst(String strKaiCode) {

        CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(strKaiCode);

        // When no company row is found, an empty CMP_MST is returned instead of null, the same as
        // for the user lookup.
        if (cmpMst == null) {
            return new CMP_MST();
        }

        return cmpMst;
    }

    /**
     * 部門より、部門名を取得
     * 
     * @param strKaiCode
     * @param strDepCode
     * @return strDepNameS 部門略称
     */
    @Override
    public String findDepNameS(String strKaiCode, String strDepCode) {
        // A null company or department code returns null without querying.
        if (strKaiCode == null || strDepCode == null) {
            return null;
        }

        BMN_MST bmnMst = bmnMstDao.getBMN_MSTByKaicodeDepcode(strKaiCode, strDepCode);
        if (bmnMst == null) {
            return null;
        }
        // A department whose DEP_KBN is 1 is treated like a missing one, so only departments of
        // other kinds yield a short name.
        if (bmnMst.getDEP_KBN() == 1) {
            return null;
        }
        return bmnMst.getDEP_NAME_S();
    }

    /**
     * 社員より、社員名を取得
     * 
     * @param strKaiCode
     * @param strEmpCode
     * @return strEmpNameS 社員略称
     */
    @Override
    public String findEmpNameS(String strKaiCode, String strEmpCode) {
        if (strKaiCode == null || strEmpCode == null) {
            return null;
        }

        // A null code returns null without querying, and a missing employee row also gives null.
        EMP_MST empMst = empMstDao.getEMP_MSTByKaicodeEmpcode(strKaiCode, strEmpCode);
        if (empMst == null) {
            return null;
        }
        return empMst.getEMP_NAME_S();
    }

    /**
     * 会社より、会社名を取得(ロジック)
     * 
     * @param strKaiCode
     * @return strKaiNameS 会社略称
     */
    @Override
    public String findKaiNameS(String strKaiCode) {
        // The company name is read from ENV_MST (KAI_NAME), not from CMP_MST. It is null when the
        // company has no ENV_MST row.
        ENV_MST envMst = envMstDao.getENV_MSTByKaicode(strKaiCode);
        if (envMst == null) {
            return null;
        }
        return envMst.getKAI_NAME();
    }

    /**
     * 仕訳チェックリスト出力 画面.[実行]ボタン押下
     * 
     * @param strKaiCode 会社コード
     * @param strSwkDenSyus 伝票種類
     * @param strSwkUpdKbns 修正区分
     * @param dtSwkIraiDateBegin 依頼日（開始）
     * @param dtSwkIraiDateEnd 依頼日（終了）
     * @param dtSwkDenDateBegin 伝票日付（開始）
     * @param dtSwkDenDateEnd 伝票日付（終了）
     * @param strSwkIraiDepCode 依頼部門コード
     * @param strSwkIraiEmpCode 依頼社員コード
     * @return 仕訳チェックリスト出力ReportDataSource
     * @throws TException データなし
     * @see jp.co.zaltefen.trans.account.gl.logic.report.JournalizingCheckListLogic#getOutPutData(java.lang.String,
     *      java.lang.String[], java.lang.String[], java.util.Date, java.util.Date, java.util.Date, java.util.Date,
     *      java.lang.String, java.lang.String)
     */
    @Override
    public List<Object> getOutPutData(String strKaiCode, String[] strSwkDenSyus, String[] strSwkUpdKbns,
            Date dtSwkIraiDateBegin, Date dtSwkIraiDateEnd, Date dtSwkDenDateBegin, Date dtSwkDenDateEnd,
            String strSwkIraiDepCode, String strSwkIraiEmpCode) throws TException {
        List<Object> lstReportData;

        // 翌日を設定
        // 依頼日（終了）
        if (dtSwkIraiDateEnd != null) {
            // The DAO receives the day after the chosen end date, e.g. a chosen end of day 31 is
            // sent as day 1 of the next month. A null end date is passed on as null.
            dtSwkIraiDateEnd = DateUtil.addDay(dtSwkIraiDateEnd, 1); // 依頼日（終了）翌日
        }

        // 伝票日付（終了）
        if (dtSwkDenDateEnd != null) {
            // Same one-day shift for the slip date end. A null end date stays null.
            dtSwkDenDateEnd = DateUtil.addDay(dtSwkDenDateEnd, 1); // 伝票日付（終了）翌日
        }

        // データ取得
        lstReportData = mainDao.getOutPutData(strKaiCode,
                strSwkDenSyus,
                strSwkUpdKbns,
                dtSwkIraiDateBegin,
                dtSwkIraiDateEnd,
                dtSwkDenDateBegin,
                dtSwkDenDateEnd,
                strSwkIraiDepCode,
                strSwkIraiEmpCode);

        // 検索した結果、データがありません。
        if (lstReportData.size() == 0) {
            // An empty result is never returned. It raises TException W00158 with C02215 for the
            // caller to show as a message.
            throw new TException("W00158", new Object[] { "C02215" });
        }

        return lstReportData;
    }

    /**
     * 仕訳チェックリスト出力 画面.[実行]ボタン押下
     * 
     * @param strKaiCode 会社コード
     * @param strSwkDenSyus 伝票種類
     * @param dtSwkIraiDateBegin 依頼日（開始）
     * @param dtSwkIraiDateEnd 依頼日（終了）
     * @param dtSwkDenDateBegin 伝票日付（開始）
     * @param dtSwkDenDateEnd 伝票日付（終了）
     * @param strSwkIraiDepCode 依頼部門コード
     * @param strSwkIraiEmpCode 依頼社員コード
     * @return 仕訳チェックリスト出力ReportDataSource
     * @throws TException データなし
     * @see jp.co.zaltefen.trans.account.gl.logic.report.JournalizingCheckListLogic#getOutPutDataP(java.lang.String,
     *      java.lang.String[], java.util.Date, java.util.Date, java.util.Date, java.util.Date, java.lang.String,
     *      java.lang.String)
     */
    @Override
    public List<Object> getOutPutDataP(String strKaiCode, String[] strSwkDenSyus, Date dtSwkIraiDateBegin,
            Date dtSwkIraiDateEnd, Date dtSwkDenDateBegin, Date dtSwkDenDateEnd, String strSwkIraiDepCode,
            String strSwkIraiEmpCode) throws TException {
        List<Object> lstReportData;

        // 翌日を設定
        // 依頼日（終了）
        if (dtSwkIraiDateEnd != null) {
            // Same one-day shift of the end date as in getOutPutData, here for the request date.
            dtSwkIraiDateEnd = DateUtil.addDay(dtSwkIraiDateEnd, 1); // 依頼日（終了）翌日
        }

        // 伝票日付（終了）
        if (dtSwkDenDateEnd != null) {
            // Same one-day shift, here for the slip date.
            dtSwkDenDateEnd = DateUtil.addDay(dtSwkDenDateEnd, 1); // 伝票日付（終了）翌日
        }

        // データ取得
        lstReportData = mainDao.getOutPutDataP(strKaiCode,
                strSwkDenSyus,
                dtSwkIraiDateBegin,
                dtSwkIraiDateEnd,
                dtSwkDenDateBegin,
                dtSwkDenDateEnd,
                strSwkIraiDepCode,
                strSwkIraiEmpCode);

        // 検索した結果、データがありません。
        if (lstReportData.size() == 0) {
            // As in getOutPutData, an empty result raises W00158 instead of returning an empty
            // list.
            throw new TException("W00158", new Object[] { "C02215" });
        }

        return lstReportData;
    }

    /**
     * 仕訳チェックリスト出力 画面.[実行]ボタン押下
     * 
     * @param strKaiCode 会社コード
     * @param strSwkDenSyus 伝票種類
     * @param dtSwkIraiDateBegin 依頼日（開始）
     * @param dtSwkIraiDateEnd 依頼日（終了）
     * @param dtSwkDenDateBegin 伝票日付（開始）
     * @param dtSwkDenDateEnd 伝票日付（終了）
     * @param strSwkIraiDepCode 依頼部門コード
     * @param strSwkIraiEmpCode 依頼社員コード
     * @return 仕訳チェックリスト出力ReportDataSource
     * @throws TException データなし
     * @see jp.co.zaltefen.trans.account.gl.logic.report.JournalizingCheckListLogic#getOutPutDataD(java.lang.String,
     *      java.lang.String[], java.util.Date, java.util.Date, java.util.Date, java.util.Date, java.lang.String,
     *      java.lang.String)
     */
    @Override
    public List<Object> getOutPutDataD(String strKaiCode, String[] strSwkDenSyus, Date dtSwkIraiDateBegin,
            Date dtSwkIraiDateEnd, Date dtSwkDenDateBegin, Date dtSwkDenDateEnd, String strSwkIraiDepCode,
            String strSwkIraiEmpCode) throws TException {
        List<Object> lstReportData;

        // 翌日を設定
        // 依頼日（終了）
        if (dtSwkIraiDateEnd != null) {
            // Same one-day shift of both end dates as in getOutPutData.
            dtSwkIraiDateEnd = DateUtil.addDay(dtSwkIraiDateEnd, 1); // 依頼日（終了）翌日
        }

        // 伝票日付（終了）
        if (dtSwkDenDateEnd != null) {
            dtSwkDenDateEnd = DateUtil.addDay(dtSwkDenDateEnd, 1); // 伝票日付（終了）翌日
        }
        // データ取得
        lstReportData = mainDao.getOutPutDataD(strKaiCode,
                strSwkDenSyus,
                dtSwkIraiDateBegin,
                dtSwkIraiDateEnd,
                dtSwkDenDateBegin,
                dtSwkDenDateEnd,
                strSwkIraiDepCode,
                strSwkIraiEmpCode);

        // 検索した結果、データがありません。
        if (lstReportData.size() == 0) {
            // As in getOutPutData, an empty result raises W00158 instead of returning an empty
            // list.
            throw new TException("W00158", new Object[] { "C02215" });
        }

        return lstReportData;
    }

    /**
     * @param bmnMstDao bmnMstDao
     */
    public void setBmnMstDao(BMN_MSTDao bmnMstDao) {
        this.bmnMstDao = bmnMstDao;
    }

    /**
     * @param empMstDao empMstDao
     */
    public void setEmpMstDao(EMP_MSTDao empMstDao) {
        this.empMstDao = empMstDao;
    }

    /**
     * @param initDao initDao
     */
    public void setInitDao(JournalizingCheckListInitDao initDao) {
        this.initDao = initDao;
    }

    /**
     * @param mainDao mainDao
     */
    public void setMainDao(JournalizingCheckListDao mainDao) {
        this.mainDao = mainDao;
    }

    /**
     * @param usrMstDao usrMstDao
     */
    public void setUsrMstDao(USR_MSTDao usrMstDao) {
        this.usrMstDao = usrMstDao;
    }

    /**
     * @param envMstDao envMstDao
     */
    public void setEnvMstDao(ENV_MSTDao envMstDao) {
        this.envMstDao = envMstDao;
    }

    /**
     * @param cmpMstDao cmpMstDao
     */
    public void setCmpMstDao(CMP_MSTDao cmpMstDao) {
        this.cmpMstDao = cmpMstDao;
    }

}
