package jp.co.zaltefen.trans.account.ar.logic.common;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ar.entity.AR_NHS_MSTDto;
import jp.co.zaltefen.trans.account.ar.entity.AR_SEI_MSTDto;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;

/**
 * 共通ダイアログ検索ロジック
 */
public interface ItemInfoLogic {

    /**
     * 科目へ検索
     * 
     * @param companyCode
     * @param accountCode
     * @param accountKana
     * @param accountType
     * @param sortCol
     * @param limitFrom
     * @param limitCount
     * @param isArrears
     * @param isForeignCurrency
     * @param cashFlow
     * @param useDepartmentManagement
     * @param departmentCode
     * @param useSubCode
     * @param useBreakDownCode
     * @param AR
     * @param AP
     * @param isSubAvailable
     * @param isBreakDownAvailable
     * @param isKanjiSearch
     * @param condition
     * @param items
     * @return List
     */
    public List searchKmkMstData(String companyCode, String accountCode, String accountKana, String accountType,
        String sortCol, String limitFrom, String limitCount, String isArrears, String isForeignCurrency,
        String cashFlow, String useDepartmentManagement, String departmentCode, String useSubCode,
        String useBreakDownCode, String AR, String AP, String isSubAvailable, String isBreakDownAvailable,
        String isKanjiSearch, String condition, String... items);

    /**
     * 補助科目へ検索
     * 
     * @param companyCode
     * @param accountCode
     * @param subAccountCode
     * @param subAccountKana
     * @param accountType
     * @param sortCol
     * @param limitFrom
     * @param limitCount
     * @param isArrears
     * @param isForeignCurrency
     * @param isCashFlowAdjustment
     * @param useDepartmentManagement
     * @param departmentCode
     * @param isKanjiSearch
     * @param condition
     * @param items
     * @return List
     */
    public List searchHkmMstData(String companyCode, String accountCode, String subAccountCode,
        String subAccountKana, String accountType, String sortCol, String limitFrom, String limitCount,
        String isArrears, String isForeignCurrency, String isCashFlowAdjustment,
        String useDepartmentManagement, String departmentCode, String isKanjiSearch, String condition,
        String... items);

    /**
     * 内訳科目へ検索
     * 
     * @param companyCode
     * @param accountCode
     * @param subAccountCode
     * @param breakDownCode
     * @param breakDownKana
     * @param sortCol
     * @param limitFrom
     * @param limitCount
     * @param isArrears
     * @param isForeignCurrency
     * @param isCashFlowAdjustment
     * @param useDepartmentManagement
     * @param departmentCode
     * @param isBreakDownAvailable
     * @param isKanjiSearch
     * @param condition
     * @param items
     * @return List
     */
    public List searchUkmMstData(String companyCode, String accountCode, String subAccountCode,
        String breakDownCode, String breakDownKana, String sortCol, String limitFrom, String limitCount,
        String isArrears, String isForeignCurrency, String isCashFlowAdjustment, String useDepartmentManagement,
        String departmentCode, String isBreakDownAvailable, String isKanjiSearch,
        String condition, String... items);

    /**
     * 摘要へ検索
     * 
     * @param apparentType
     * @param companyCode
     * @param txtTekCode
     * @param txtTekKana
     * @param startRecord
     * @param recordMax
     * @param txtCondition
     * @return List
     */
    public List searchTekMstData(String apparentType, String companyCode, String txtTekCode, String txtTekKana,
        String startRecord, String recordMax, String txtCondition);

    /**
     * 通貨へ検索
     * 
     * @param companyCode
     * @param code
     * @param name
     * @param useDepartmageCode
     * @param departmageCode
     * @param items
     * @return List
     */
    public List searchCurMstData(String companyCode, String code, String name, String useDepartmageCode,
        String departmageCode, String... items);

    /**
     * 消費税へ検索
     * 
     * @param form
     * @param companyCode
     * @param executeSearch
     * @param taxType
     * @param taxCode
     * @param taxPercentKbn
     * @return List
     */
    public List searchSzeiMstData(String form, String companyCode, String executeSearch, String taxType,
        String taxCode, String taxPercentKbn);

    /**
     * 消費税コードへ情報を検索する(集計)
     * 
     * @param companyCode
     * @param taxCode
     * @return List
     */
    public List searchSzeiMstDatByCondition(String companyCode, String taxCode);

    /**
     * 取引先情報を検索する
     * 
     * @param companyCode
     * @param triCode
     * @param triNameKn
     * @param executeSearch
     * @param limitNumber
     * @param limitCount
     * @return List
     */
    public List searchTriMstData(String companyCode, String triCode, String triNameKn, String executeSearch,
        String limitNumber, String limitCount);

    /**
     * 取引先情報へ検索(集計)
     * 
     * @param strKaiCode
     * @param strTriCode
     * @return List
     */
    public List searchTriMstDataByCondition(String strKaiCode, String strTriCode);

    /**
     * 主任情報を検索する
     * 
     * @param empCode
     * @param empNameKana
     * @param companyCode
     * @param Condition
     * @param TriCode
     * @return List
     */
    public List searchEmpMstData(String empCode, String empNameKana, String companyCode, String Condition,
        String TriCode, String... items);

    /**
     * 管理1マスタを検索する
     * 
     * @param item
     * @param childItem
     * @param condition
     * @param kaiCode
     * @param kozaCode
     * @return List
     */
    public List searchKnr1MstData(String item, String childItem, String condition, String kaiCode,
        String kozaCode, String... kmkCode);

    /**
     * 管理2マスタを検索する
     * 
     * @param item
     * @param childItem
     * @param condition
     * @param kaiCode
     * @param kozaCode
     * @return List
     */
    public List searchKnr2MstData(String item, String childItem, String condition, String kaiCode,
        String kozaCode, String... kmkCode);

    /**
     * 管理3マスタを検索する
     * 
     * @param item
     * @param childItem
     * @param condition
     * @param kaiCode
     * @param kozaCode
     * @return List
     */
    public List searchKnr3MstData(String item, String childItem, String condition, String kaiCode,
        String kozaCode, String... kmkCode);

    /**
     * 管理4マスタを検索する
     * 
     * @param item
     * @param childItem
     * @param condition
     * @param kaiCode
     * @param kozaCode
     * @return List
     */
    public List searchKnr4MstData(String item, String childItem, String condition, String kaiCode,
        String kozaCode, String... kmkCode);

    /**
     * 管理5マスタを検索する
     * 
     * @param item
     * @param childItem
     * @param condition
     * @param kaiCode
     * @param kozaCode
     * @return List
     */
    public List searchKnr5MstData(String item, String childItem, String condition, String kaiCode,
        String kozaCode, String... kmkCode);

    /**
     * 管理6マスタを検索する
     * 
     * @param item
     * @param childItem
     * @param condition
     * @param kaiCode
     * @param kozaCode
     * @return List
     */
    public List searchKnr6MstData(String item, String childItem, String condition, String kaiCode,
        String kozaCode, String... kmkCode);

    /**
     * 集計区分(SC_ENV_MST)へ検索
     * 
     * @param apparentType
     * @param companyCode
     * @param isKanjiSearch
     * @param condition
     * @return List
     */
    public List searchEnvMstData(String apparentType, String companyCode, String isKanjiSearch, String condition);

    /**
     * 指定した会社のぶ門マスタを検索
     * 
     * @param companyCode
     * @param bmnCode
     * @param bmnNameKana
     * @param sortCol
     * @param limitFrom
     * @param limitCount
     * @param stlBmnFlg
     * @param itsbtsbmflg
     * @param jyoBmnFlg
     * @param sSearchType
     * @param sBmnType
     * @return List
     */
    public List searchBmnMstData(String companyCode, String bmnCode, String bmnNameKana, String sortCol,
        String limitFrom, String limitCount, String stlBmnFlg, String itsbtsbmflg, String jyoBmnFlg,
        String sSearchType, String sBmnType);

    /**
     * 指定した会社のぶ門マスタを検索(部門コンポーネント)
     * 
     * @param companyCode
     * @param bmnCode
     * @param bmnNameKana
     * @param isSzeiDept
     * @param isUrgDept
     * @param isSitDept
     * @param isJyoDept
     * @param aCondKbn
     * @param aSearch
     * @return List
     */
    public List searchBmnMstDataByCondition(String companyCode, String bmnCode, String bmnNameKana,
        String isSzeiDept, String isUrgDept, String isSitDept, String isJyoDept, String aCondKbn,
        String aSearch);

    /**
     * 出納科目
     * 
     * @param kaiCode
     * @param kmkCode
     * @param code
     * @param name
     * @param items
     * @return List
     */
    public List searchKmtMstData(String kaiCode, String kmkCode, String code, String name, String... items);

    /**
     * 月次ループ検索
     * 
     * @param kaiCode
     * @param sysDate
     * @param chk
     * @param sChk
     * @param kykCode
     * @return List
     */
    public List searchCflMstData(String kaiCode, String sysDate, String chk, String sChk, String kykCode,
        String... items);

    /**
     * 経理情報検索(Base Class Search)
     * 
     * @param kaiCode
     * @param tabName
     * @param sortCol
     * @param items
     * @return List
     */
    public List searchZgnMstData(String kaiCode, String tabName, String sortCol, String... items);

    /**
     * 担当者マスタ
     * 
     * @param sKaiCode
     * @param txtCode
     * @param txtName
     * @param sortType
     * @return List
     */
    public List searchUsrMstData(String sKaiCode, String txtCode, String txtName, String sortType);

    /**
     * 入力界面科目マスタを検索する
     * 
     * @param sKaiCode
     * @param kmkCode
     * @param hkmCode
     * @param ukmCode
     * @param tuka
     * @param bumoncode
     * @return List
     */
    public List<Object> searchArKmkMstData(String sKaiCode, String kmkCode, String hkmCode, String ukmCode,
        String tuka, String bumoncode);

    /**
     * 銀行情報を検索する
     * 
     * @param sKaiCode
     * @param stxtCode
     * @param ktxtCode
     * @param txtFb
     * @param txtName
     * @param sType
     * @return List
     */
    public List<Object> searchCbkMstData(String sKaiCode, String stxtCode, String ktxtCode, String txtFb,
        String txtName, String sType);

    /**
     * 銀行情報(集計)を検索する
     * 
     * @param sKaiCode
     * @param name
     * @return List
     */
    public List<Object> searchCbkMstDataByCondition(String sKaiCode, String name);

    /**
     * 前受消込対照用の伝票を検索する
     * 
     * @param sKaiCode
     * @param sDepCode
     * @param dtSlp
     * @param sKmkCode
     * @param sHkmCode
     * @param sKeshiFlg
     * @return slipList
     */
    public List searchGlSwkHdrData(String sKaiCode, String sDepCode, Date dtSlp, String sKmkCode,
        String sHkmCode, String sKeshiFlg);

    /**
     * 売掛管理マスタを検索する
     * 
     * @param kaiCode
     * @param flg
     * @param zanArDate
     * @param zanDepCode
     * @param chkErasing
     * @param cashInAcceptNumber
     * @return List
     */
    public List<Object> searchArCtlMstData(String kaiCode, String flg, String zanArDate, String zanDepCode,
        String chkErasing, String cashInAcceptNumber);

    /**
     * 売掛管理マスタを検索する(集計)
     * 
     * @param kaiCode
     * @param ssChkErasing
     * @param column
     * @return List
     */
    public List<Object> searchArCtlMstDataByCondition(String kaiCode, String ssChkErasing, String column);

    /**
     * 入力済み売上情報を検索する (消込み用)
     * 
     * @param sKaiCode
     * @param sDepCode
     * @param zAN_AR_DATE
     * @param sTriCode
     * @param sTuka
     * @param sKeshiFlg
     * @return List
     */
    public List<Object> searchArSeiMstData(String sKaiCode, String sDepCode, String zAN_AR_DATE,
        String sTriCode, String sTuka, String sKeshiFlg);

    /**
     * 入力済み売上情報を検索する (消込み用)(集計)
     * 
     * @param sKaiCode
     * @param data
     * @return List
     */
    public List<Object> searchArSeiMstDataByCondition(String sKaiCode, String data);

    /**
     * 会社情報を取得する
     * 
     * @param kaiCode
     * @return CMP_MST
     */
    public CMP_MST findCmpMstInfo(String kaiCode);

    /**
     * GL制御マスタ情報を取得する
     * 
     * @param kaiCode
     * @return GL_CTL_MST
     */
    public GL_CTL_MST findGlCtlMstInfo(String kaiCode);

    /**
     * 画面表示用パラメータを取得する
     * 
     * @param kaiCode
     * @param outkbn
     * @param dtlKbn
     * @return SIM_CTL
     */
    public SIM_CTL findSimCtl(String kaiCode, int outkbn, int dtlKbn);

    /**
     * 通貨マスタ情報を取得する
     * 
     * @param kaiCode
     * @param curCode
     * @param appDate
     * @return CUR_MST
     */
    public CUR_MST findCurMstInfo(String kaiCode, String curCode, Date appDate);

    /**
     * 消費税情報を取得する
     * 
     * @param zeiCode
     * @param zeiTekiyoStartDate
     * @param zeiUt
     * @param zeiKubun
     * @param zeiKeisanKbn
     * @param kaiCode
     * @return SZEI_MST
     */
    public SZEI_MST findTaxInfo(String zeiCode, Date zeiTekiyoStartDate, String zeiUt, String zeiKubun,
        String zeiKeisanKbn, String kaiCode);

    /**
     * getDepInfo
     * 
     * @param osSearchParam
     * @return String
     */
    public String getDepInfo(Map osSearchParam);

    /**
     * 科目マスタ情報を取得する。
     * 
     * @param osSearchParam
     * @return kmkMstList
     */
    public Map<String, Object> getDetailDataByItem(Map osSearchParam);

    /**
     * 補助科目マスタ情報を取得する。getSubItemDetailData
     * 
     * @param osSearchParam
     * @return hkmMstList
     */
    public Map<String, Object> getDetailDataBySubItem(Map osSearchParam);

    /**
     * 内訳科目マスタ情報を取得する。
     * 
     * @param osSearchParam
     * @return ukmMstList
     */
    public Map<String, Object> getDetailDataByUkmCode(Map osSearchParam);

    /**
     * 取引先名称情報を取得する。
     * 
     * @param osSearchParam
     * @return String
     */
    public String getTriName(Map osSearchParam);

    /**
     * 摘要マスタから対象の情報を取得する。
     * 
     * @param osSearchParam
     * @return tekMstList
     */
    public Map<String, Object> getSlipTek(Map osSearchParam);

    /**
     * 伝票日付から対象の通貨レート、消費税率、仕訳日付、課税区分、入力経理年月を取得した結果を返す。
     * 
     * @param osSearchParam
     * @return getAllMoneyInfo
     * @throws ParseException
     *  Map<String,Object>
     */
    public Map<String, Object> getAllMoneyInfo(Map osSearchParam) throws ParseException;

    /**
     * 対象の担当者名称を取得する。
     * 
     * @param osSearchParam
     * @return masItemInfo
     */
    public String getEmpName(Map osSearchParam);

    /**
     * 対象の得意先名称を取得する。
     * 
     * @param osSearchParam
     * @return masItemInfo
     */
    public String getKnrName(Map osSearchParam);

    /**
     * 対象の会社名称を取得する。
     * 
     * @param osCompanyCode
     * @return sCnp_info
     */
    public String getKaiName(String osCompanyCode);

    /**
     * getDetailDataByAppropriateCompany
     * 
     * @param osSearchParam
     * @return Map<String, Object>
     */
    public Map<String, Object> getDetailDataByAppropriateCompany(Map osSearchParam);

    /**
     * 
     * 売上情報を取得する
     * 
     * @param HdrASU
     * @param HdrGSI
     * @return AR_SEI_MSTDto
     */
    public AR_SEI_MSTDto findArSeiMstData(String HdrASU, String HdrGSI);

    /**
     * 入金情報を取得
     * 
     * @param sReadKigyoDate
     * @return AR_NHS_MSTDto
     */
    public AR_NHS_MSTDto getArNhsMstInfo(String sReadKigyoDate);

}
