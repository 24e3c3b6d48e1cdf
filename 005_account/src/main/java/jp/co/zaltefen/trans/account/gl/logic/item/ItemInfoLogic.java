package jp.co.zaltefen.trans.account.gl.logic.item;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;

public interface ItemInfoLogic {

    /**
     * コード体系マスタ 情報取得
     * @param kaiCode 会社コード
     * @param arg
     * @return result MST_CHK
     */
    public List searchKmkMstData(String kaiCode, String strKmkCode, String strKmkName, String strKmkNameK, 
        String strSlipDate, String strKesiKbn, String strSumKbn, String strKmkCntGl,
        String strBmnCode, String strExcFlg, String strNyuKin, String strShutsuKin,
        String strFurikaeFlg, String strKmKCntUnAr, String strKeihiFlg, String strSaimuFlg, 
        String strSaikenFlg, String strSaikesiFlg, String strSisanFlg, String strSiharaiFlg,
        String... arg) throws ParseException;

    /**
     * 補助科目マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strSiharaiFlg
     * @return result MST_CHK
     */
    public List searchHkmMstData(String kaiCode, String strKmkCode, String strHkmCode, String strHkmName,
        String strHkmNameK, String strSlipDate, String strFurikaeFlg, String strNyuKin, String strShutsuKin, String strKeihiFlg,
        String strSaimuFlg, String strSaikenFlg, String strSaikesiFlg, String strSisanFlg,
        String strSiharaiFlg,
        String... arg);
    
    /**
     * 内訳科目マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strSiharaiFlg
     * @return result MST_CHK
     */
    public List searchUkmMstData(String kaiCode, String strKmkCode, String strHkmCode, String strUkmCode,
        String strUkmName, String strUkmNameK, String strSlipDate,String strFurikaeFlg, String strNyuKin, String strShutsuKin,
        String strKeihiFlg, String strSaimuFlg, String strSaikenFlg, String strSaikesiFlg,
        String strSisanFlg, String strSiharaiFlg, String... arg); 
    
    /**
     * 摘要マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strTekKbn
     * @param strDataKbn
     * @param strTekCode
     * @param strSlipDate
     * @return result MST_Kmk
     */
    public List searchTekMstData(String kaiCode, String strTekKbn, String strDataKbn, String strTekCode,String strTekName,
        String strTekName_K, String strSlipDate); 
    
    /**
     * 通貨マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strCurCode
     * @param strCurName
     * @param strCurname_K
     * @param arg
     * @return result MST_Cur
     */
    public List searchCurMstData(String kaiCode, String strCurCode, String strCurName, String strCurname_K,
        String strSlipDate, String... arg); 
    
    /**
     * 消費税マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strZeiCode
     * @param strZeiName
     * @param strZeiName_K
     * @param strKmkCode
     * @return result MST_Szei
     */
    public List searchSzeiMstData(String kaiCode, String strZeiCode, String strZeiName, String strZeiName_K,
        String strSlipDate, String strUkmCode, String strHkmCode, String strKmkCode, String strUseUsKbnFlg); 
    
    /**
     * 取引先マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strTriCode
     * @param strTriName
     * @param strTriName_K
     * @param arg
     * @return result MST_Tri
     */
    public List searchTriMstData(String kaiCode, String strTriCode, String strTriName, String strTriName_K,
            String strSlipDate, String strKmkCode, String strHkmCode, 
            String strUkmCode, String strSumCode, String... arg);
    
    /**
     * 社員マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strEmpCode
     * @param strEmpName
     * @param strEmpName_K
     * @param arg
     * @return result MST_Emp
     */
    public List searchEmpMstData(String kaiCode, String strEmpCode, String strEmpName, String strEmpName_K,
            String strSlipDate, String... arg);
    
    /**
     * 管理１マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strKnrCode
     * @param strKnrName
     * @param strKnrName_K
     * @param arg
     * @return result MST_KNR1
     */
    public List searchKnr1MstData(String kaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
            String strSlipDate, String... arg);
    
    /**
     * 管理２マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strKnrCode
     * @param strKnrName
     * @param strKnrName_K
     * @param arg
     * @return result MST_KNR2
     */
    public List searchKnr2MstData(String kaiCode, String strKnrCode, String strKnrName,
            String strKnrName_K, String strSlipDate, String... arg);

    /**
     * 管理３マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strKnrCode
     * @param strKnrName
     * @param strKnrName_K
     * @param arg
     * @return result MST_KNR3
     */
    public List searchKnr3MstData(String kaiCode, String strKnrCode, String strKnrName,
            String strKnrName_K, String strSlipDate, String... arg);
    
    /**
     * 管理4マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strKnrCode
     * @param strKnrName
     * @param strKnrName_K
     * @param arg
     * @return result MST_KNR4
     */
    public List searchKnr4MstData(String kaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
            String strSlipDate, String... arg);
    
    /**
     * 管理5マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strKnrCode
     * @param strKnrName
     * @param strKnrName_K
     * @param arg
     * @return result MST_KNR5
     */
    public List searchKnr5MstData(String kaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
            String strSlipDate, String... arg);
    
    /**
     * 管理6マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strKnrCode
     * @param strKnrName
     * @param strKnrName_K
     * @param arg
     * @return result MST_KNR6
     */
    public List searchKnr6MstData(String kaiCode, String strKnrCode, String strKnrName, String strKnrName_K,
            String strSlipDate, String... arg);

    /**
     * 環境マスタ 情報取得
     * @param strCurCode
     * @param strKaiCode
     * @param strKaiName
     */
    public List searchEnvMstData(String strCurCode, String strKaiCode, String strKaiName, String strSlipDate);

    /**
     * 部門マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strDepCode
     * @param strDepName
     * @param strDepName_K
     * @param strBaseBmnCode
     * @return result BMN_MST
     */
    public List searchBmnMstData(String kaiCode, String strDepCode, String strDepName, String strDepName_K,
        String strSlipDate, String strDpkSsk, String strBmnKbn, String strUpBmnCode, String strDpkLvl,
        String strBaseDpkLvl, String strBaseBmnCode);
    
    /**
     * 管理科目マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strKmtCode
     * @param strKmtName
     * @param strKmtName_K
     * @param arg
     * @return result KMT_MST
     */
    public List searchKmtMstData(String kaiCode, String strKmtCode, String strKmtName, String strKmtName_K,
        String... arg);
    
    /**
     * 手形条件マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strCflCode
     * @param arg
     */
    public List searchCflMstData(String kaiCode, String strCflCode, String strCflName, 
        String strCflName_K, String strSumKbn, String... arg);
    
    /**
     * 税額調整マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strZgnCode
     * @param strZgnName
     * @param arg
     * @return result ZGM_MST
     */
    public List searchZgnMstData(String kaiCode, String strZgnCode, String strZgnName, String... arg);
    
    /**
     * ユーザーマスタ 情報取得
     * @param kaiCode 会社コード
     * @param strUsrCode
     * @param strUsrName
     * @return result USR_MST
     */
    public List searchUsrMstData(String kaiCode, String strUsrCode, String strUsrName,
        String strUsrName_K);

    /**
     * 仕訳データ 情報取得
     * @param kaiCode 会社コード
     * @param strSwkDenNo
     * @param swdDenDate
     * @param strSwkTek
     * @param strSwkDenSyu
     * @param strSwkUpdKbn
     * @return result SWK_HDR
     */
    public List searchGlSwkHdrData(String kaiCode, String strSwkDenNo, Date swdDenDate, 
        String strSwkTek, String strSwkDenSyu, String strSwkUpdKbn);

    /**
     * 取引先請求マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strTriCode
     * @param strTjkCode
     * @param strBnkNameS
     * @return result Ap_sj_mst
     */
    public List searchTriSjMstData(String kaiCode, String strTriCode, String strTjkCode, String strBnkNameS);

    /**
     * 銀行口座マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strBnkCode
     * @param strBnkName
     * @param strYnkNo
     * @return result Ap_Cbk_mst
     */
    public List searchApCbkMstData(String kaiCode, String strBnkCode, String strBnkName, String strYnkNo, int outKbn);

    /**
     * 会社マスタ 情報取得
     * @param kaiCode 会社コード
     * @return result CMP_MST
     */
    public CMP_MST findCmpMstInfo(String kaiCode);
    
    /**
     * GL制御フラグ 情報取得
     * @param kaiCode 会社コード
     * @return result GL_CTL_MST
     */
    public GL_CTL_MST findGlCtlMstInfo(String kaiCode);  
    
    /**
     * 連動フラグ 情報取得
     * @param kaiCode 会社コード
     * @return result SIM_CTL
     */
    public SIM_CTL findSimCtl(String kaiCode, int year, int month);   
    
    /**
     * 通貨マスタ 情報取得
     * @param kaiCode 会社コード
     * @param curCode 通貨コード
     * @param slipDate
     * @return result CUR_MST
     */
    public CUR_MST findCurMstInfo(String kaiCode, String curCode, Date slipDate);
    
    /**
     * 消費税マスタ 情報取得
     * @param kaiCode 会社コード
     * @param slipDate
     * @param kmkCode
     * @param hkmCode
     * @param ukmCode
     * @param zeiCode
     */
    public SZEI_MST findTaxInfo(String kaiCode, Date slipDate, String kmkCode, String hkmCode, String ukmCode, String zeiCode);
    
    /**
     * 支払方法マスタ 情報取得
     * @param kaiCode 会社コード
     * @param strHohCode
     */
    public List<Object> searchApHohMstData(String kaiCode, String strHohCode, String strHohName, String strHohNameS);

    /**
     * 自動消込お客さま情報取得
     */
    public String getDepInfo(Map conditionMap);
    
    /**
     * 消込入力くん来月以降伝票（過入金あり）情報取得
     */
    public Map<String, Object> getDetailDataByItem(Map conditionMap);
    
    /**
     * 消込入力くん　補助科目以下の取引先、会社相殺の際に呼び出す
     */
    public Map<String, Object> getDetailDataBySubItem(Map conditionMap);

    /**
     * 消込入力(会社相殺手数料)を追加し、YMD明細の取引先を表示
     */
    public Map<String, Object> getDetailDataByUkmCode(Map conditionMap);
    
    /**
     * 取引先名称の取得
     */
    public String getTriName(Map conditionMap);
   
    /**
     * 仕入先名称の取得
     */
    public String getTriNameS(Map conditionMap);
    
    /**
     * 取引先情報取得
     */
    public TRI_MST getTriInfo(Map conditionMap);
   
    /**
     * 伝票摘要をロード
     */
    public Map<String, Object> getSlipTek(Map conditionMap);
  
    /**
     * 金額情報取得
     */
	public Map<String, Object> getAllMoneyInfo(Map conditionMap) throws ParseException;
	
    /**
     * 社員名称情報の取得
     */
    public String getEmpName(Map conditionMap);
    
    /**
     * 管理名称情報の取得
     */
    public String getKnrName(Map conditionMap);
    
    /**
     * 会社名称情報の取得
     */
    public String getKaiName(String kaiCode);
    
    /**
     * 適正会社を取得
     */
    public Map<String, Object> getDetailDataByAppropriateCompany(Map conditionMap);
    
    /**
     * 仕入先支払方法マスタから支払い銀行を取得
     */
    public Map<String, Object> getSihabnkname(Map conditionMap);

    /**
     * 仕入先支払方法マスタから支払い口座を取得
     */
    public Map<String, Object> getSihainfo(Map conditionMap);
    
    /**
     * 仕入先支払方法マスタから支払い方法を取得
     */
    public Map<String, Object> getPaymethod(Map conditionMap);
    
    /**
     * 仕入先支払方法マスタから銀行情報を取得
     */
    public String bankInfo(String kaiCode, String swkCbkCode, String lang);

    /**
     * 仕入先支払方法マスタから支払条件を取得
     */
    public String PaymentTermsinfo(Map conditionMap);
    
    /**
     * 仕入先支払方法マスタから口座番号を取得
     */
    public String paymentAccountinfo(String kaiCode, String triCode, String swkTjkCode, String lang);

    /**
     * 会社管理マスタ 情報取得
     */
    public ENV_MST getEnvMstData(String kaiCode);

    /**
     * 取引先のカナ名称を取得
     */
	public Map<String, Object> getTriTotalInfo(Map conditionMap) throws TException;
	
    /**
     * 顧客口座情報を取得
     */
	public Map<String, Object> getCbkInfo(Map conditionMap) throws TException;

}
