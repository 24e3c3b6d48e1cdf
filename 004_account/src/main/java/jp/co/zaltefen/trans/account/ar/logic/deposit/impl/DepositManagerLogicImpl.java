/*
 * Acts as the entry point for importing bank transfer data. It pulls the worker logic components
 * from the singleton S2Container on each call and hands them the login codes it holds. uptakeFile
 * is the main flow: getFBData reads the file and records the error flag and message, and then the
 * data is either saved through DepositFBDataSaveLogic or the read errors are written to the
 * T_AR0070 temp table. seUserInfo should be called first, because the stored company and user
 * codes are passed on to the save logic and stamped on the temp rows. The other methods delegate
 * to the delete, erase and find components or query the DAOs directly.
 */
package jp.co.zaltefen.trans.account.ar.logic.deposit.impl;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ar.dao.AR_NHS_MSTDao;
import jp.co.zaltefen.trans.account.ar.dao.T_AR0070Dao;
import jp.co.zaltefen.trans.account.ar.entity.AR_NHS_MSTDto;
import jp.co.zaltefen.trans.account.ar.entity.T_AR0070Dto;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositDataEraseLogic;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositDataFindLogic;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositDeleteLogic;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBData;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBDataReadLogic;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBDataSaveLogic;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic;
import jp.co.zaltefen.trans.account.ar.logic.deposit.FBDataLog;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 引落データ取込のロジック管理クラス.
 * 
 */
public class DepositManagerLogicImpl implements DepositManagerLogic {

    /** 連携ファイル情報Dao */
    protected AR_NHS_MSTDao arNhsMstDao = null;

    /** FBデータ格納Tempテーブル Dao */
    protected T_AR0070Dao tar0070Dao = null;

    /** エラーフラグ */
    protected boolean errorFlag = true;

    /** エラーメッセージ */
    protected String errorMess = "";

    /** 会社ID */
    protected String loginKaiCode = "";

    /** ユーザーID */
    protected String loginUserCode = "";

    /** 部門コード */
    protected String loginDepCode = "";

    /** エラー情報済み */
    protected List<Object> errorList = new LinkedList<Object>();

    /** ENV_MST Dao */
    protected ENV_MSTDao envMstDao = null;

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic#saveFBData(jp.co.zaltefen.trans.account.ar.logic.deposit.DepositFBData)
     */
    @Override
    public void saveFBData(DepositFBData data) throws Exception {
        // The component is fetched again on every call rather than kept in a field. Whether this
        // returns a shared instance depends on the container configuration.
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        DepositFBDataSaveLogic dataSaveLogic = (DepositFBDataSaveLogic) s2Container
            .getComponent(DepositFBDataSaveLogic.class);
        // The login codes have to reach the save logic before saveFBData, because it uses them for
        // every row and for the capture number counter.
        dataSaveLogic.seUserInfo(loginKaiCode, loginUserCode, loginDepCode);
        dataSaveLogic.saveFBData(data);
    }

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic#getFBData()
     */
    @Override
    public DepositFBData getFBData() throws Exception {
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        DepositFBDataReadLogic dataReadLogic = (DepositFBDataReadLogic) s2Container
            .getComponent(DepositFBDataReadLogic.class);
        dataReadLogic.seUserInfo(loginKaiCode);
        DepositFBData data = dataReadLogic.getFBData();
        // errorFlag takes the value of isFBDataRight, so true means the data passed the read
        // checks. This is why the field starts as true.
        errorFlag = dataReadLogic.isFBDataRight();
        errorMess = dataReadLogic.getErrorMess();
        return data;
    }

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic#getDataErrorInfo()
     */
    @Override
    public List<Object> getDataErrorInfo() {
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        DepositFBDataReadLogic dataReadLogic = (DepositFBDataReadLogic) s2Container
            .getComponent(DepositFBDataReadLogic.class);
        // errorList is assigned only here, so getErrorList returns whatever the last
        // getDataErrorInfo call stored, or an empty list before that.
        errorList = dataReadLogic.getErrorList();
        return errorList;
    }

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic#deleteARData(String,
     *      String)
     */
    @Override
    public void deleteARData(String kAICODE, String uSERCODE) {
        T_AR0070Dto dto = new T_AR0070Dto();
        // Only the company and user codes are set on the DTO that is passed to deleteDto.
        dto.setKAI_CODE(kAICODE);
        dto.setUSR_ID(uSERCODE);
        tar0070Dao.deleteDto(dto);
    }

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic#getFileInfo(java.lang.String)
     */
    @Override
    public AR_NHS_MSTDto getFileInfo(String kaiCode) {
        return arNhsMstDao.getArNhsMst(kaiCode);
    }

    /**
     * エラー情報をTempテーブルに登録する.<br>
     * 
     * @param errorList1 エラー情報リスト
     */
    public void saveTempTable(List<Object> errorList1) {
        FBDataLog dataLog = new FBDataLog();
        long rowNO = 0;
        // Each entry must be an FBDataLog. Every entry becomes one T_AR0070 row, stamped with the
        // login company, the user and program ID AR0070.
        for (int i = 0; i < errorList1.size(); i++) {
            T_AR0070Dto dto = new T_AR0070Dto();
            dataLog = (FBDataLog) errorList1.get(i);
            dto.setKAI_CODE(loginKaiCode);
            dto.setPRG_ID("AR0070");
            dto.setUSR_ID(loginUserCode);
            // The row number goes through String.valueOf and then Long.parseLong, so any integral
            // getRowNo type ends up as a long.
            rowNO = Long.parseLong(String.valueOf(dataLog.m_FBDataRowLog.getRowNo()));
            dto.setROWNO(rowNO);
            dto.setERR_CONTENT(dataLog.m_FBDataRowLog.getErrorContents());
            tar0070Dao.insertDto(dto);
        }
    }

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic#seUserInfo(String,
     *      String, String)
     */
    @Override
    public void seUserInfo(String kaiCode, String userCode, String depCode) {
        loginKaiCode = kaiCode;
        loginUserCode = userCode;
        // Unlike the read logic, which receives only the company, the save logic gets all three
        // codes passed on from here.
        loginDepCode = depCode;
    }

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic#getErrorMess()
     */
    @Override
    public String getErrorMess() {
        return errorMess;
    }

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic#getErrorFlag()
     */
    @Override
    public boolean getErrorFlag() {
        return errorFlag;
    }

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic#getErrorList()
     */
    @Override
    public List<Object> getErrorList() {
        return errorList;
    }

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic#uptakeFile()
     */
    @Override
    public boolean uptakeFile() throws Exception {
        DepositFBData data = getFBData();
        // A non-empty error message from the read ends the import at once: nothing is saved and
        // nothing goes to the temp table.
        if (!Util.isNullOrEmpty(errorMess)) {
            return false;
        }
        // Data is saved only when the read reported it as right and returned non-empty data.
        if (errorFlag && !Util.isNullOrEmpty(data)) {
            saveFBData(data);
            return true;
        }
        // In every other case, such as row errors or empty data, the row error list is written to
        // the temp table and false is returned.
        saveTempTable(getDataErrorInfo());
        return false;
    }

    /**
     * AR_NHS_MSTDao
     * 
     * @param arNhsMstDao
     */
    public void setArNhsMstDao(AR_NHS_MSTDao arNhsMstDao) {
        this.arNhsMstDao = arNhsMstDao;
    }

    /**
     * T_AR0070 Dao
     * 
     * @param ar0070Dao
     */
    public void setTar0070Dao(T_AR0070Dao ar0070Dao) {
        tar0070Dao = ar0070Dao;
    }

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic#deleteCashData(java.util.List)
     */
    @Override
    public void deleteCashData(List<Object> list) {
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        DepositDeleteLogic depositDeleteLogic = (DepositDeleteLogic) s2Container
            .getComponent(DepositDeleteLogic.class);
        // The delete component receives the caller's list unchanged. This class adds no login
        // codes and does no checking.
        depositDeleteLogic.deleteCashData(list);
    }

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic#erasingCashData(java.util.List)
     */
    @Override
    public void erasingCashData(List<Object> list) {
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        DepositDataEraseLogic depositDataEraseLogic = (DepositDataEraseLogic) s2Container
            .getComponent(DepositDataEraseLogic.class);
        depositDataEraseLogic.erasingCashData(list);
    }

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic#getCashList(java.util.Map,
     *      String)
     */
    @Override
    public List<Object> getCashList(Map<String, Object> conditionMap, String kind) {
        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        DepositDataFindLogic depositDataFindLogic = (DepositDataFindLogic) s2Container
            .getComponent(DepositDataFindLogic.class);
        return depositDataFindLogic.getCashList(conditionMap, kind);
    }

    /**
     * @see jp.co.zaltefen.trans.account.ar.logic.deposit.DepositManagerLogic#getKaiName(java.lang.String)
     */
    @Override
    public String getKaiName(String kaiCode) {
        ENV_MST envMstDto = new ENV_MST();
        envMstDto = envMstDao.getENV_MSTByKaicode(kaiCode);
        // The company name is read straight from the ENV_MST row that the DAO returns for kaiCode.
        return envMstDto.getKAI_NAME();
    }

    /**
     * ENV_MST Dao
     * 
     * @param envMstDao
     */
    public void setEnvMstDao(ENV_MSTDao envMstDao) {
        this.envMstDao = envMstDao;
    }
}
