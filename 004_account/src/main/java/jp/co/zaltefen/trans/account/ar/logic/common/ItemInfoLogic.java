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
     * @param strKaiCode
     * @param strKmkCode
     * @param strKmkName
     * @param strKmkNameK
     * @param strSlipDate
     * @param strKesiKbn
     * @param strSumKbn
     * @param strKmkCntGl
     * @param strBmnCode
     * @param strExcFlg
     * @param strNyuKin
     * @param strShutsuKin
     * @param strFurikaeFlg
     * @param strKmKCntUnAr
     * @param strKeihiFlg
     * @param strSaimuFlg
     * @param strSaikenFlg
     * @param strSaikesiFlg
     * @param strSisanFlg
     * @param strSiharaiFlg
     * @param args
     * @return List
     */
    public List searchKmkMstData(String strKaiCode, String strKmkCode, String strKmkName, String strKmkNameK,
        String strSlipDate, String strKesiKbn, String strSumKbn, String strKmkCntGl, String strBmnCode,
        String strExcFlg, String strNyuKin, String strShutsuKin, String strFurikaeFlg,
        String strKmKCntUnAr, String strKeihiFlg, String strSaimuFlg, String strSaikenFlg, String strSaikesiFlg,
        String strSisanFlg, String strSiharaiFlg, String... args);

    /**
     * 補助科目へ検索
     * 
     * @param strKaiCode
     * @param strKmkCode
     * @param strHkmCode
     * @param strHkmName
     * @param strHkmNameK
     * @param strSlipDate
     * @param strFurikaeFlg
     * @param strNyuKin
     * @param strShutsuKin
     * @param strKeihiFlg
     * @param strSaimuFlg
     * @param strSaikenFlg
     * @param strSaikesiFlg
     * @param strSisanFlg
     * @param strSiharaiFlg
     * @param args
     * @return List
     */
    public List searchHkmMstData(String strKaiCode, String strKmkCode, String strHkmCode,
        String strHkmName, String strHkmNameK, String strSlipDate, String strFurikaeFlg, String strNyuKin,
        String strShutsuKin, String strKeihiFlg, String strSaimuFlg,
        String strSaikenFlg, String strSaikesiFlg, String strSisanFlg, String strSiharaiFlg,
        String... args);

    /**
     * 内訳科目へ検索
     * 
     * @param strKaiCode
     * @param strKmkCode
     * @param strHkmCode
     * @param strUkmCode
     * @param strUkmName
     * @param strUkmNameK
     * @param strSlipDate
     * @param strFurikaeFlg
     * @param strNyuKin
     * @param strShutsuKin
     * @param strKeihiFlg
     * @param strSaimuFlg
     * @param strSaikenFlg
     * @param strSaikesiFlg
     * @param strSisanFlg
     * @param strSiharaiFlg
     * @param args
     * @return List
     */
    public List searchUkmMstData(String strKaiCode, String strKmkCode, String strHkmCode,
        String strUkmCode, String strUkmName, String strUkmNameK, String strSlipDate, String strFurikaeFlg,
        String strNyuKin, String strShutsuKin, String strKeihiFlg, String strSaimuFlg,
        String strSaikenFlg, String strSaikesiFlg, String strSisanFlg,
        String strSiharaiFlg, String... args);

    /**
     * 摘要へ検索
     * 
     * @param strKaiCode
     * @param strTekKbn
     * @param strDateKbn
     * @param strTekCode
     * @param strTekName
     * @param strTekName_K
     * @param strSlipDate
     * @return List
     */
    public List searchTekMstData(String strKaiCode, String strTekKbn, String strDateKbn, String strTekCode,
        String strTekName, String strTekName_K, String strSlipDate);

    /**
     * 通貨へ検索
     * 
     * @param strKaiCode
     * @param code
     * @param name
     * @param strCurname_K
     * @param strSlipDate
     * @param args
     * @return List
     */
    public List searchCurMstData(String strKaiCode, String code, String name, String strCurname_K,
        String strSlipDate, String... args);

    /**
     * 消費税へ検索
     * 
     * @param strKaiCode
     * @param strZeiCode
     * @param strZeiName
     * @param strZeiName_K
     * @param startCode
     * @param endCode
     * @return List
     */
    public List searchSzeiMstData(String strKaiCode, String strZeiCode, String strZeiName, String strZeiName_K,
        String startCode, String endCode);

    /**
     * 消費税コードへ情報を検索する(集計)
     * 
     * @param strKaiCode
     * @param strZeiCode
     * @return List
     */
    public List searchSzeiMstDatByCondition(String strKaiCode, String strZeiCode);

    /**
     * 取引先情報を検索する
     * 
     * @param strKaiCode
     * @param triCode
     * @param strTriName
     * @param strTriName_K
     * @param startCode
     * @param endCode
     * @return List
     */
    public List searchTriMstData(String strKaiCode, String triCode, String strTriName, String strTriName_K,
        String startCode, String endCode);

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
     * @param strKaiCode
     * @param strEmpCode
     * @param strEmpName
     * @param strEmpName_K
     * @param strSlipDate
     * @return List
     */
    public List searchEmpMstData(String strKaiCode, String strEmpCode, String strEmpName, String strEmpName_K,
        String strSlipDate, String... args);

    /**
     * 管理1マスタを検索する
     * 
     * @param strKaiCode
     * @param strKnrCode
     * @param strKnrName
     * @param strKnrName_K
     * @param strSlipDate
     * @return List
     */
    public List searchKnr1MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
        String strSlipDate, String... args);

    /**
     * 管理2マスタを検索する
     * 
     * @param strKaiCode
     * @param strKnrCode
     * @param strKnrName
     * @param strKnrName_K
     * @param strSlipDate
     * @return List
     */
    public List searchKnr2MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
        String strSlipDate, String... args);

    /**
     * 管理3マスタを検索する
     * 
     * @param strKaiCode
     * @param strKnrCode
     * @param strKnrName
     * @param strKnrName_K
     * @param strSlipDate
     * @return List
     */
    public List searchKnr3MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
        String strSlipDate, String... args);

    /**
     * 管理4マスタを検索する
     * 
     * @param strKaiCode
     * @param strKnrCode
     * @param strKnrName
     * @param strKnrName_K
     * @param strSlipDate
     * @return List
     */
    public List searchKnr4MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
        String strSlipDate, String... args);

    /**
     * 管理5マスタを検索する
     * 
     * @param strKaiCode
     * @param strKnrCode
     * @param strKnrName
     * @param strKnrName_K
     * @param strSlipDate
     * @return List
     */
    public List searchKnr5MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
        String strSlipDate, String... args);

    /**
     * 管理6マスタを検索する
     * 
     * @param strKaiCode
     * @param strKnrCode
     * @param strKnrName
     * @param strKnrName_K
     * @param strSlipDate
     * @return List
     */
    public List searchKnr6MstData(String strKaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
        String strSlipDate, String... args);

    /**
     * 集計区分(SC_ENV_MST)へ検索
     * 
     * @param strCurCode
     * @param strKaiCode
     * @param strKaiName
     * @param strSlipDate
     * @return List
     */
    public List searchEnvMstData(String strCurCode, String strKaiCode, String strKaiName, String strSlipDate);

    /**
     * 指定した会社のぶ門マスタを検索
     * 
     * @param strKaiCode
     * @param strDepCode
     * @param strDepName
     * @param strDepName_K
     * @param strSlipDate
     * @param strDpkSsk
     * @param strBmnKbn
     * @param strUpBmnCode
     * @param strDpkLvl
     * @param strBaseDpkLvl
     * @param strBaseBmnCode
     * @return List
     */
    public List searchBmnMstData(String strKaiCode, String strDepCode, String strDepName, String strDepName_K,
        String strSlipDate, String strDpkSsk, String strBmnKbn, String strUpBmnCode, String strDpkLvl,
        String strBaseDpkLvl, String strBaseBmnCode);

    /**
     * 指定した会社のぶ門マスタを検索(部門コンポーネント)
     * 
     * @param strKaiCode
     * @param strDepCode
     * @param strSlipDate
     * @param strDpkSsk
     * @param strBmnKbn
     * @param strUpBmnCode
     * @param strDpkLvl
     * @param strBaseDpkLvl
     * @param strBaseBmnCode
     * @return List
     */
    public List searchBmnMstDataByCondition(String strKaiCode, String strDepCode, String strSlipDate,
        String strDpkSsk, String strBmnKbn, String strUpBmnCode, String strDpkLvl, String strBaseDpkLvl,
        String strBaseBmnCode);

    /**
     * 出納科目
     * 
     * @param kaiCode
     * @param strKmtCode
     * @param strKmtName
     * @param strKmtName_K
     * @param args
     * @return List
     */
    public List searchKmtMstData(String kaiCode, String strKmtCode, String strKmtName, String strKmtName_K, String... args);

    /**
     * 月次ループ検索
     * 
     * @param kaiCode
     * @param strCflCode
     * @param strCflName
     * @param strCflName_K
     * @param strSumKbn
     * @return List
     */
    public List searchCflMstData(String kaiCode, String strCflCode, String strCflName, String strCflName_K, String strSumKbn,
        String... args);

    /**
     * 経理情報検索(Base Class Search)
     * 
     * @param kaiCode
     * @param strZgnCode
     * @param strZgnName
     * @param args
     * @return List
     */
    public List searchZgnMstData(String kaiCode, String strZgnCode, String strZgnName, String... args);

    /**
     * 担当者マスタ
     * 
     * @param strKaiCode
     * @param strUsrCode
     * @param strUsrName
     * @param strUsrName_K
     * @return List
     */
    public List searchUsrMstData(String strKaiCode, String strUsrCode, String strUsrName, String strUsrName_K);

    /**
     * 入力界面科目マスタを検索する
     * 
     * @param strKaiCode
     * @param strCode
     * @param strName
     * @param strName_K
     * @param startCode
     * @param endCode
     * @return List
     */
    public List<Object> searchArKmkMstData(String strKaiCode, String strCode, String strName, String strName_K,
        String startCode, String endCode);

    /**
     * 銀行情報を検索する
     * 
     * @param strKaiCode
     * @param strCbkCode
     * @param strName
     * @param strName_K
     * @param startCode
     * @param endCode
     * @return List
     */
    public List<Object> searchCbkMstData(String strKaiCode, String strCbkCode, String strName, String strName_K,
        String startCode, String endCode);

    /**
     * 銀行情報(集計)を検索する
     * 
     * @param strKaiCode
     * @param strCbkCode
     * @return List
     */
    public List<Object> searchCbkMstDataByCondition(String strKaiCode, String strCbkCode);

    /**
     * 前受消込対照用の伝票を検索する
     * 
     * @param strKaiCode
     * @param strSwkDenNo
     * @param swdDenDate
     * @param strSwkTek
     * @param strSwkDenSyu
     * @param strSwkUpdKbn
     * @return slipList
     */
    public List searchGlSwkHdrData(String strKaiCode, String strSwkDenNo, Date swdDenDate, String strSwkTek,
        String strSwkDenSyu, String strSwkUpdKbn);

    /**
     * 売掛管理マスタを検索する
     * 
     * @param kaiCode
     * @param strCbkCode
     * @param strName
     * @param strDate
     * @param startCode
     * @param endCode
     * @return List
     */
    public List<Object> searchArCtlMstData(String kaiCode, String strCbkCode, String strName, String strDate,
        String startCode, String endCode);

    /**
     * 売掛管理マスタを検索する(集計)
     * 
     * @param kaiCode
     * @param strCbkCode
     * @param strDate
     * @return List
     */
    public List<Object> searchArCtlMstDataByCondition(String kaiCode, String strCbkCode, String strDate);

    /**
     * 入力済み売上情報を検索する (消込み用)
     * 
     * @param strKaiCode
     * @param strCode
     * @param strName
     * @param strName_K
     * @param startCode
     * @param endCode
     * @return List
     */
    public List<Object> searchArSeiMstData(String strKaiCode, String strCode, String strName,
        String strName_K, String startCode, String endCode);

    /**
     * 入力済み売上情報を検索する (消込み用)(集計)
     * 
     * @param strKaiCode
     * @param strCode
     * @return List
     */
    public List<Object> searchArSeiMstDataByCondition(String strKaiCode, String strCode);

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
     * @param year
     * @param month
     * @return SIM_CTL
     */
    public SIM_CTL findSimCtl(String kaiCode, int year, int month);

    /**
     * 通貨マスタ情報を取得する
     * 
     * @param kaiCode
     * @param curCode
     * @param slipDate
     * @return CUR_MST
     */
    public CUR_MST findCurMstInfo(String kaiCode, String curCode, Date slipDate);

    /**
     * 消費税情報を取得する
     * 
     * @param kaiCode
     * @param slipDate
     * @param kmkCode
     * @param hkmCode
     * @param ukmCode
     * @param zeiCode
     * @return SZEI_MST
     */
    public SZEI_MST findTaxInfo(String kaiCode, Date slipDate, String kmkCode, String hkmCode,
        String ukmCode, String zeiCode);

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
     * @param kaiCode
     * @return sCnp_info
     */
    public String getKaiName(String kaiCode);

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
     * @param strKaiCode
     * @param strCode
     * @return AR_SEI_MSTDto
     */
    public AR_SEI_MSTDto findArSeiMstData(String strKaiCode, String strCode);

    /**
     * 入金情報を取得
     * 
     * @param kaiCode
     * @return AR_NHS_MSTDto
     */
    public AR_NHS_MSTDto getArNhsMstInfo(String kaiCode);

}
