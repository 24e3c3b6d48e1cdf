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
     * @param dateFrom 該当日黎明
     * @return result MST_CHK
     */
    public List searchKmkMstData(String kaiCode, String code1From, String code1To, String code1Name, 
        String code1Kana, String code1CheckSyukin, String code1CheckSikin, String code1CheckSikyu,
        String code1CheckBudget, String code1CheckNouzeesaki, String code2From, String code2To,
        String code2Name, String code3From, String code3To, String code3Name, 
        String code4From, String code4To, String code5From, String code5To,
        String... dateFrom) throws ParseException;

    /**
     * 補助科目マスタ 情報取得
     * @param kaiCode 会社コード
     * @param dateFrom 該当日黎明
     * @return result MST_CHK
     */
    public List searchHkmMstData(String kaiCode, String code1From, String code1To, String code1From2,
        String code1To2, String code1Name, String code1Kana, String code1CheckSyukin, String code1CheckSikin, String code1CheckSikyu,
        String code1CheckBudget, String code1CheckNouzeesaki, String code2From, String code2To,
        String dateFrom,
        String... dateTo);
    
    /**
     * 内訳科目マスタ 情報取得
     * @param kaiCode 会社コード
     * @param dateFrom 該当日黎明
     * @return result MST_CHK
     */
    public List searchUkmMstData(String kaiCode, String code1From, String code1To, String code1From2,
        String code1To2, String code1From3, String code1To3,String code1Name, String code1Kana, String code1CheckSyukin,
        String code1CheckSikin, String code1CheckSikyu, String code1CheckBudget, String code1CheckNouzeesaki,
        String code2From, String dateFrom, String... dateTo); 
    
    /**
     * 摘要マスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1From コード自
     * @param code1To コード至
     * @param code1Name 名称
     * @param dateFrom 該当日黎明
     * @return result MST_Kmk
     */
    public List searchTekMstData(String kaiCode, String code1From, String code1To, String code1Name,String code1Kana,
        String code1CheckhojoKamoku, String dateFrom); 
    
    /**
     * 通貨マスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1From コード自
     * @param code1To コード至
     * @param code1Name 名称
     * @param dateFrom 該当日黎明
     * @return result MST_Cur
     */
    public List searchCurMstData(String kaiCode, String code1From, String code1To, String code1Name,
        String code1CheckHozon, String... dateFrom); 
    
    /**
     * 消費税マスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1From コード自
     * @param code1To コード至
     * @param code1Name 名称
     * @param dateFrom 該当日黎明
     * @return result MST_Szei
     */
    public List searchSzeiMstData(String kaiCode, String code1From, String code1To, String code1Name,
        String code1Kana, String code1CheckKeigenZeiRitsu, String code1CheckHojoKamoku, String dateFrom, String dateTo); 
    
    /**
     * 取引先マスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1From コード自
     * @param code1To コード至
     * @param code1Name 名称
     * @param dateFrom 該当日黎明
     * @return result MST_Tri
     */
    public List searchTriMstData(String kaiCode, String code1From, String code1To, String code1Name,
            String code1Kana, String code1CheckTeishi, String code1CheckCustomer, 
            String code1CheckShiire, String code1CheckBumoncode, String... dateFrom);
    
    /**
     * 社員マスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1From コード自
     * @param code1To コード至
     * @param code1Name 名称
     * @param dateFrom 該当日黎明
     * @return result MST_Emp
     */
    public List searchEmpMstData(String kaiCode, String code1From, String code1To, String code1Name,
            String code1Check, String... dateFrom);
    
    /**
     * 管理１マスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1From コード自
     * @param code1To コード至
     * @param code1Name 名称
     * @param dateFrom 該当日黎明
     * @return result MST_KNR1
     */
    public List searchKnr1MstData(String kaiCode, String code1From, String code1To, String code1Name,
            String code1Check, String... dateFrom);
    
    /**
     * 管理２マスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1From コード自
     * @param code1To コード至
     * @param code1Name 名称
     * @param dateFrom 該当日黎明
     * @return result MST_KNR2
     */
    public List searchKnr2MstData(String kaiCode, String code1From, String code1To,
            String code1Name, String code1Check, String... dateFrom);

    /**
     * 管理３マスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1From コード自
     * @param code1To コード至
     * @param code1Name 名称
     * @param dateFrom 該当日黎明
     * @return result MST_KNR3
     */
    public List searchKnr3MstData(String kaiCode, String code1From, String code1To,
            String code1Name, String code1Check, String... dateFrom);
    
    /**
     * 管理4マスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1From コード自
     * @param code1To コード至
     * @param code1Name 名称
     * @param dateFrom 該当日黎明
     * @return result MST_KNR4
     */
    public List searchKnr4MstData(String kaiCode, String code1From, String code1To, String code1Name,
            String code1Check, String... dateFrom);
    
    /**
     * 管理5マスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1From コード自
     * @param code1To コード至
     * @param code1Name 名称
     * @param dateFrom 該当日黎明
     * @return result MST_KNR5
     */
    public List searchKnr5MstData(String kaiCode, String code1From, String code1To, String code1Name,
            String code1Check, String... dateFrom);
    
    /**
     * 管理6マスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1From コード自
     * @param code1To コード至
     * @param code1Name 名称
     * @param dateFrom 該当日黎明
     * @return result MST_KNR6
     */
    public List searchKnr6MstData(String kaiCode, String code1From, String code1To, String code1Name,
            String code1Check, String... dateFrom);

    /**
     * 環境マスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1Code コード
     * @param code1Name 名称
     */
    public List searchEnvMstData(String kaiCode, String code1Code, String code1Name, String code1Check);

    /**
     * 部門マスタ 情報取得
     * @param kaiCode 会社コード
     * @param bmnCodeFrom コード自
     * @param bmnCodeTo コード至
     * @param bmnName 名称
     * @param dateFrom 該当日黎明
     * @return result BMN_MST
     */
    public List searchBmnMstData(String kaiCode, String bmnCodeFrom, String bmnCodeTo, String bmnName,
        String bmnKana, String bmnCheckTeishi, String bmnCheckAuto, String bmnCheckJiri, String bmnCode,
        String code1Check, String dateFrom);
    
    /**
     * 管理科目マスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1From コード自
     * @param code1To コード至
     * @param code1Name 名称
     * @param dateFrom 該当日黎明
     * @return result KMT_MST
     */
    public List searchKmtMstData(String kaiCode, String code1From, String code1To, String code1Name,
        String... dateFrom);
    
    /**
     * 手形条件マスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1From コード自
     * @param dateFrom 該当日黎明
     */
    public List searchCflMstData(String kaiCode, String code1From, String code1Kana, 
        String code1CheckRentai, String code1CheckF, String... dateFrom);
    
    /**
     * 税額調整マスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1From コード自
     * @param code1Name 名称
     * @param dateFrom 該当日黎明
     * @return result ZGM_MST
     */
    public List searchZgnMstData(String kaiCode, String code1From, String code1Name, String... dateFrom);
    
    /**
     * ユーザーマスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1From コード自
     * @param code1Name 名称
     * @return result USR_MST
     */
    public List searchUsrMstData(String kaiCode, String code1From, String code1Name,
        String code1Check);

    /**
     * 仕訳データ 情報取得
     * @param kaiCode 会社コード
     * @param denNo 伝票番号
     * @param denDate 伝票日付
     * @param kmk 科目コード
     * @param hkm 補助コード
     * @param ukm 内訳コード
     * @return result SWK_HDR
     */
    public List searchGlSwkHdrData(String kaiCode, String denNo, Date denDate, 
        String kmk, String hkm, String ukm);

    /**
     * 取引先請求マスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1From コードFROM
     * @param sjCode コードTO
     * @param name 請求名
     * @return result Ap_sj_mst
     */
    public List searchTriSjMstData(String kaiCode, String code1From, String sjCode, String name);

    /**
     * 銀行口座マスタ 情報取得
     * @param kaiCode 会社コード
     * @param code1From コードFROM
     * @param denNo 票店番号
     * @param cbkNo 口座番号
     * @return result Ap_Cbk_mst
     */
    public List searchApCbkMstData(String kaiCode, String code1From, String denNo, String cbkNo, int lineNo);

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
     * @param curDate 通貨日付
     * @return result CUR_MST
     */
    public CUR_MST findCurMstInfo(String kaiCode, String curCode, Date curDate);
    
    /**
     * 消費税マスタ 情報取得
     * @param kaiCode 会社コード
     * @param date 伝票日付
     * @param szeiCode 仕訳消費区分
     * @param szeiKbn 消費税を同時に計算する
     * @param triCode 取引先コード
     * @param kmkCode 仕入対象科目コード
     */
    public SZEI_MST findTaxInfo(String kaiCode, Date date, String szeiCode, String szeiKbn, String triCode, String kmkCode);
    
    /**
     * 支払方法マスタ 情報取得
     * @param kaiCode 会社コード
     * @param triCode 取引先コード
     */
    public List<Object> searchApHohMstData(String kaiCode, String triCode, String denNo, String hohCode);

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
    public String bankInfo(String kaiCode, String triCode, String mode);

    /**
     * 仕入先支払方法マスタから支払条件を取得
     */
    public String PaymentTermsinfo(Map conditionMap);
    
    /**
     * 仕入先支払方法マスタから口座番号を取得
     */
    public String paymentAccountinfo(String kaiCode, String triCode, String mode, String bankCode);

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
