package jp.co.zaltefen.trans.account.gl.entity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 実績総勘定元帳データ
 */
public class LedgerSearchData implements TInterfaceHasToObjectArray {

	/** 伝票部門<br>(管理1） */
	private String dEP_CODE_H = "";

	/** 部門名称<br>（管理１） */
	private String mANAGE_DEP_NAME = "";

	/** 上位管理名称<br>（管理２） */
	private String uP_MANAGEMENT_NAME = "";

	/** センター名称<br>（管理３） */
	private String cENTER_MANAGEMENT_NAME = "";

	/** 下位管理名称<br>（管理４） */
	private String dOWN_MANAGEMENT_NAME = "";

	/** 伝票日付 */
	private Date dEN_DATE = null;

	/** 伝票番号 */
	private String dEN_NO = "";

	/** 伝票部門名称 */
	private String dEP_NAME = "";

	/** 科目名称 */
	private String kMK_NAME = "";

	/** 通貨コード */
	private String cUR_CODE = "";

	/** 補助科目コード */
	private String hKM_CODE = "";

	/** 補助科目名称 */
	private String hKM_NAME = "";

	/** 内訳科目コード */
	private String uKM_CODE = "";

	/** 内訳科目名称 */
	private String uKM_NAME = "";

	/** 借方金額 */
	private String dR_KIN = "";

	/** 貸方金額 */
	private String cR_KIN = "";

	/** 取引金額 */
	private String tRANS_KIN = "";

	/** 借方金額（会計） */
	private String dR_KIN_G = "";

	/** 貸方金額（会計） */
	private String cR_KIN_G = "";

	/** 取引金額（会計） */
	private String tRANS_KIN_G = "";

	/** 行摘要 */
	private String gYOTEK = "";

	/** システム番号 */
	private String sNO = "";

	/** 伝票種類名称 */
	private String dEN_SYU_NAME = "";

	/** データ区分 */
	private String dATA_KBN = "";

	/** 更新区分 */
	private String uPD_DIV = "";

	/** 摘要コード */
	private String tEK_CODE = "";

	/** 摘要文 */
	private String tEK = "";

	/** 受払部門 */
	private String uKE_DEP_CODE = "";

	/** 受払部門名称 */
	private String uKE_DEP_NAME = "";

	/** 加除区分 */
	private String oDR_KBN_K = "";

	/** 伝票区分 */
	private String rEC_KBN = "";

	/** 貸借区分 */
	private String dC_KBN = "";

	/** 起票者コード<br>（起票者） */
	private String iRAI_EMP_CODE = "";

	/** 起票者名称<br>（起票者名） */
	private String iRAI_EMP_NAME = "";

	/** 起票者部門名称<br>（起票者部門） */
	private String iRAI_DEP_NAME = "";

	/** 更新カウンター */
	private String uPD_CNT = "";

	/** オーダー区分（管理1） */
	private String oDR_KBN_H = "";

	/** オーダー区分（管理6） */
	private String oDR_KBN_U = "";

	/** 工事コード（管理1） */
	private String kNR_CODE_H0 = "";

	/** 工事コード（管理2） */
	private String kNR_CODE_H1 = "";

	/** 工事コード（管理3） */
	private String kNR_CODE_H2 = "";

	/** オーダー1 */
	private String hM1 = "";

	/** 管理1フラグ */
	private String mANAGEMENT0_FLAG = "";

	/** 管理2フラグ */
	private String mANAGEMENT1_FLAG = "";

	/** 管理3フラグ */
	private String mANAGEMENT2_FLAG = "";

	/** 由来科目コード */
	private String kMK_CODE = "";

	/** 由来部門コード */
	private String dEP_CODE = "";

	/** 相手科目コード */
	private String aT_KMK_CODE = "";

	/** 相手科目名称 */
	private String aT_KMK_NAME = "";

	/** 相手部門コード */
	private String tRI_CODE = "";

	/** 相手部門名称 */
	private String tRI_NAME = "";

	/** 金額小数点桁数 */
	private String dEC_KETA = "";

	/** 科目貸借区分 */
	private String kMK_DC_KBN = "";

	/**
	 * 検索結果 伝票部門<br>(管理1）の設定
	 * 
	 * @param dEPCODEH
	 */
	public void setDEP_CODE_H(String dEPCODEH) {
		// Like every setter here, this stores the value with no check, so a null replaces the ""
		// default and later shows up as null in toObjectArray and as "null" in toString.
		dEP_CODE_H = dEPCODEH;
	}

	/**
	 * 検索結果 部門名称<br>（管理１）の設定
	 * 
	 * @param manageDEPNAME
	 */
	public void setMANAGE_DEP_NAME(String manageDEPNAME) {
		mANAGE_DEP_NAME = manageDEPNAME;
	}

	/**
	 * 検索結果 上位管理名称<br>（管理２）の設定
	 * 
	 * @param upMANAGEMENTNAME
	 */
	public void setUP_MANAGEMENT_NAME(String upMANAGEMENTNAME) {
		uP_MANAGEMENT_NAME = upMANAGEMENTNAME;
	}

	/**
	 * 検索結果 センター名称<br>（管理３）の設定
	 * 
	 * @param cENTERMANAGEMENTNAME
	 */
	public void setCENTER_MANAGEMENT_NAME(String cENTERMANAGEMENTNAME) {
		cENTER_MANAGEMENT_NAME = cENTERMANAGEMENTNAME;
	}

	/**
	 * 検索結果 下位管理名称<br>（管理４）の設定
	 * 
	 * @param dOWNMANAGEMENTNAME
	 */
	public void setDOWN_MANAGEMENT_NAME(String dOWNMANAGEMENTNAME) {
		dOWN_MANAGEMENT_NAME = dOWNMANAGEMENTNAME;
	}

	/**
	 * 検索結果 伝票日付の設定
	 * 
	 * @param dENDATE
	 */
	public void setDEN_DATE(Date dENDATE) {
		// The Date reference is stored as given, not copied, so later changes the caller makes to
		// that object show through in this record.
		dEN_DATE = dENDATE;
	}

	/**
	 * 検索結果 伝票番号の設定
	 * 
	 * @param dENNO
	 */
	public void setDEN_NO(String dENNO) {
		dEN_NO = dENNO;
	}

	/**
	 * 検索結果 伝票部門名称の設定
	 * 
	 * @param dEPNAME
	 */
	public void setDEP_NAME(String dEPNAME) {
		dEP_NAME = dEPNAME;
	}

	/**
	 * 検索結果 科目名称の設定
	 * 
	 * @param kMKNAME
	 */
	public void setKMK_NAME(String kMKNAME) {
		kMK_NAME = kMKNAME;
	}

	/**
	 * 検索結果 通貨コードの設定
	 * 
	 * @param cURCODE
	 */
	public void setCUR_CODE(String cURCODE) {
		cUR_CODE = cURCODE;
	}

	/**
	 * 検索結果 補助科目コードの設定
	 * 
	 * @param hKMCODE
	 */
	public void setHKM_CODE(String hKMCODE) {
		hKM_CODE = hKMCODE;
	}

	/**
	 * 検索結果 補助科目名称の設定
	 * 
	 * @param hKMNAME
	 */
	public void setHKM_NAME(String hKMNAME) {
		hKM_NAME = hKMNAME;
	}

	/**
	 * 検索結果 内訳科目コードの設定
	 * 
	 * @param uKMCODE
	 */
	public void setUKM_CODE(String uKMCODE) {
		uKM_CODE = uKMCODE;
	}

	/**
	 * 検索結果 内訳科目名称の設定
	 * 
	 * @param uKMNAME
	 */
	public void setUKM_NAME(String uKMNAME) {
		uKM_NAME = uKMNAME;
	}

	/**
	 * 検索結果 借方金額の設定
	 * 
	 * @param dRKIN
	 */
	public void setDR_KIN(String dRKIN) {
		dR_KIN = dRKIN;
	}

	/**
	 * 検索結果 貸方金額の設定
	 * 
	 * @param cRKIN
	 */
	public void setCR_KIN(String cRKIN) {
		cR_KIN = cRKIN;
	}

	/**
	 * 検索結果 取引金額の設定
	 * 
	 * @param tRANSKIN
	 */
	public void setTRANS_KIN(String tRANSKIN) {
		tRANS_KIN = tRANSKIN;
	}

	/**
	 * 検索結果 借方金額（会計）の設定
	 * 
	 * @param dRKING
	 */
	public void setDR_KIN_G(String dRKING) {
		dR_KIN_G = dRKING;
	}

	/**
	 * 検索結果 貸方金額（会計）の設定
	 * 
	 * @param cRKING
	 */
	public void setCR_KIN_G(String cRKING) {
		cR_KIN_G = cRKING;
	}

	/**
	 * 検索結果 取引金額（会計）の設定
	 * 
	 * @param tRANSKING
	 */
	public void setTRANS_KIN_G(String tRANSKING) {
		tRANS_KIN_G = tRANSKING;
	}

	/**
	 * 検索結果 行摘要の設定
	 * 
	 * @param gYOTEK
	 */
	public void setGYOTEK(String gYOTEK) {
		this.gYOTEK = gYOTEK;
	}

	/**
	 * 検索結果 システム番号の設定
	 * 
	 * @param sNO
	 */
	public void setSNO(String sNO) {
		this.sNO = sNO;
	}

	/**
	 * 検索結果 伝票種類名称の設定
	 * 
	 * @param dENSYUNAME
	 */
	public void setDEN_SYU_NAME(String dENSYUNAME) {
		dEN_SYU_NAME = dENSYUNAME;
	}

	/**
	 * 検索結果 データ区分の設定
	 * 
	 * @param dATAKBN
	 */
	public void setDATA_KBN(String dATAKBN) {
		dATA_KBN = dATAKBN;
	}

	/**
	 * 検索結果 更新区分の設定
	 * 
	 * @param uPDDIV
	 */
	public void setUPD_DIV(String uPDDIV) {
		uPD_DIV = uPDDIV;
	}

	/**
	 * 検索結果 摘要コードの設定
	 * 
	 * @param tEKCODE
	 */
	public void setTEK_CODE(String tEKCODE) {
		tEK_CODE = tEKCODE;
	}

	/**
	 * 検索結果 摘要文の設定
	 * 
	 * @param tEK
	 */
	public void setTEK(String tEK) {
		this.tEK = tEK;
	}

	/**
	 * 検索結果 受払部門の設定
	 * 
	 * @param uKEDEPCODE
	 */
	public void setUKE_DEP_CODE(String uKEDEPCODE) {
		uKE_DEP_CODE = uKEDEPCODE;
	}

	/**
	 * 検索結果 受払部門名称の設定
	 * 
	 * @param uKEDEPNAME
	 */
	public void setUKE_DEP_NAME(String uKEDEPNAME) {
		uKE_DEP_NAME = uKEDEPNAME;
	}

	/**
	 * 検索結果 加除区分の設定
	 * 
	 * @param oDRKBNK
	 */
	public void setODR_KBN_K(String oDRKBNK) {
		oDR_KBN_K = oDRKBNK;
	}

	/**
	 * 検索結果 伝票区分の設定
	 * 
	 * @param rECKBN
	 */
	public void setREC_KBN(String rECKBN) {
		rEC_KBN = rECKBN;
	}

	/**
	 * 検索結果 貸借区分の設定
	 * 
	 * @param dCKBN
	 */
	public void setDC_KBN(String dCKBN) {
		dC_KBN = dCKBN;
	}

	/**
	 * 検索結果 起票者コード<br>（起票者）の設定
	 * 
	 * @param iRAIEMPCODE
	 */
	public void setIRAI_EMP_CODE(String iRAIEMPCODE) {
		iRAI_EMP_CODE = iRAIEMPCODE;
	}

	/**
	 * 検索結果 起票者名称<br>（起票者名）の設定
	 * 
	 * @param iRAIEMPNAME
	 */
	public void setIRAI_EMP_NAME(String iRAIEMPNAME) {
		iRAI_EMP_NAME = iRAIEMPNAME;
	}

	/**
	 * 検索結果 起票者部門名称<br>（起票者部門）の設定
	 * 
	 * @param iRAIDEPNAME
	 */
	public void setIRAI_DEP_NAME(String iRAIDEPNAME) {
		iRAI_DEP_NAME = iRAIDEPNAME;
	}

	/**
	 * 検索結果 更新カウンターの設定
	 * 
	 * @param uPDCNT
	 */
	public void setUPD_CNT(String uPDCNT) {
		uPD_CNT = uPDCNT;
	}

	/**
	 * 検索結果 オーダー区分（管理1）の設定
	 * 
	 * @param oDRKBNH
	 */
	public void setODR_KBN_H(String oDRKBNH) {
		oDR_KBN_H = oDRKBNH;
	}

	/**
	 * 検索結果 オーダー区分（管理6）の設定
	 * 
	 * @param oDRKBNU
	 */
	public void setODR_KBN_U(String oDRKBNU) {
		oDR_KBN_U = oDRKBNU;
	}

	/**
	 * 検索結果 工事コード（管理1）の設定
	 * 
	 * @param kNRCODEH0
	 */
	public void setKNR_CODE_H0(String kNRCODEH0) {
		kNR_CODE_H0 = kNRCODEH0;
	}

	/**
	 * 検索結果 工事コード（管理2）の設定
	 * 
	 * @param kNRCODEH1
	 */
	public void setKNR_CODE_H1(String kNRCODEH1) {
		kNR_CODE_H1 = kNRCODEH1;
	}

	/**
	 * 検索結果 工事コード（管理3）の設定
	 * 
	 * @param kNRCODEH2
	 */
	public void setKNR_CODE_H2(String kNRCODEH2) {
		kNR_CODE_H2 = kNRCODEH2;
	}

	/**
	 * 検索結果 オーダー1の設定
	 * 
	 * @param hm1
	 */
	public void setHM1(String hm1) {
		hM1 = hm1;
	}

	/**
	 * 検索結果 管理1フラグの設定
	 * 
	 * @param mANAGEMENT0FLAG
	 */
	public void setMANAGEMENT0_FLAG(String mANAGEMENT0FLAG) {
		mANAGEMENT0_FLAG = mANAGEMENT0FLAG;
	}

	/**
	 * 検索結果 管理2フラグの設定
	 * 
	 * @param mANAGEMENT1FLAG
	 */
	public void setMANAGEMENT1_FLAG(String mANAGEMENT1FLAG) {
		mANAGEMENT1_FLAG = mANAGEMENT1FLAG;
	}

	/**
	 * 検索結果 管理3フラグの設定
	 * 
	 * @param mANAGEMENT2FLAG
	 */
	public void setMANAGEMENT2_FLAG(String mANAGEMENT2FLAG) {
		mANAGEMENT2_FLAG = mANAGEMENT2FLAG;
	}

	/**
	 * 取得した伝票部門を返す 伝票部門<br>(管理1）の取得
	 * 
	 * @return 伝票部門
	 */
	public String getDEP_CODE_H() {
		return dEP_CODE_H;
	}

	/**
	 * 取得した部門名称を返す 部門名称<br>（管理１）の取得
	 * 
	 * @return 部門名称
	 */
	public String getMANAGE_DEP_NAME() {
		return mANAGE_DEP_NAME;
	}

	/**
	 * 取得した上位管理名称を返す 上位管理名称<br>（管理２）の取得
	 * 
	 * @return 上位管理名称
	 */
	public String getUP_MANAGEMENT_NAME() {
		return uP_MANAGEMENT_NAME;
	}

	/**
	 * 取得したセンター名称を返す センター名称<br>（管理３）の取得
	 * 
	 * @return センター名称
	 */
	public String getCENTER_MANAGEMENT_NAME() {
		return cENTER_MANAGEMENT_NAME;
	}

	/**
	 * 取得した下位管理名称を返す 下位管理名称<br>（管理４）の取得
	 * 
	 * @return 下位管理名称
	 */
	public String getDOWN_MANAGEMENT_NAME() {
		return dOWN_MANAGEMENT_NAME;
	}

	/**
	 * 取得した伝票日付を返す 伝票日付の取得
	 * 
	 * @return 伝票日付
	 */
	public Date getDEN_DATE() {
		// This returns the same Date instance held in the field, so changing it changes this
		// record too; before any date is set it is null rather than an empty value.
		return dEN_DATE;
	}

	/**
	 * 取得した伝票番号を返す 伝票番号の取得
	 * 
	 * @return 伝票番号
	 */
	public String getDEN_NO() {
		return dEN_NO;
	}

	/**
	 * 取得した伝票部門名称を返す 伝票部門名称の取得
	 * 
	 * @return 伝票部門名称
	 */
	public String getDEP_NAME() {
		return dEP_NAME;
	}

	/**
	 * 取得した科目名称を返す 科目名称の取得
	 * 
	 * @return 科目名称
	 */
	public String getKMK_NAME() {
		return kMK_NAME;
	}

	/**
	 * 取得した通貨コードを返す 通貨コードの取得
	 * 
	 * @return 通貨コード
	 */
	public String getCUR_CODE() {
		return cUR_CODE;
	}

	/**
	 * 取得した補助科目コードを返す 補助科目コードの取得
	 * 
	 * @return 補助科目コード
	 */
	public String getHKM_CODE() {
		return hKM_CODE;
	}

	/**
	 * 取得した補助科目名称を返す 補助科目名称の取得
	 * 
	 * @return 補助科目名称
	 */
	public String getHKM_NAME() {
		return hKM_NAME;
	}

	/**
	 * 取得した内訳科目コードを返す 内訳科目コードの取得
	 * 
	 * @return 内訳科目コード
	 */
	public String getUKM_CODE() {
		return uKM_CODE;
	}

	/**
	 * 取得した内訳科目名称を返す 内訳科目名称の取得
	 * 
	 * @return 内訳科目名称
	 */
	public String getUKM_NAME() {
		return uKM_NAME;
	}

	/**
	 * 取得した借方金額を返す 借方金額の取得
	 * 
	 * @return 借方金額
	 */
	public String getDR_KIN() {
		return dR_KIN;
	}

	/**
	 * 取得した貸方金額を返す 貸方金額の取得
	 * 
	 * @return 貸方金額
	 */
	public String getCR_KIN() {
		return cR_KIN;
	}

	/**
	 * 取得した取引金額を返す 取引金額の取得
	 * 
	 * @return 取引金額
	 */
	public String getTRANS_KIN() {
		return tRANS_KIN;
	}

	/**
	 * 取得した借方金額（会計）の取得
	 * 
	 * @return 借方金額（会計）
	 */
	public String getDR_KIN_G() {
		return dR_KIN_G;
	}

	/**
	 * 取得した貸方金額（会計）の取得
	 * 
	 * @return 貸方金額（会計）
	 */
	public String getCR_KIN_G() {
		return cR_KIN_G;
	}

	/**
	 * 取得した取引金額（会計）の取得
	 * 
	 * @return 取引金額（会計）
	 */
	public String getTRANS_KIN_G() {
		return tRANS_KIN_G;
	}

	/**
	 * 取得した行摘要の取得
	 * 
	 * @return 行摘要
	 */
	public String getGYOTEK() {
		return gYOTEK;
	}

	/**
	 * 取得したシステム番号の取得
	 * 
	 * @return システム番号
	 */
	public String getSNO() {
		return sNO;
	}

	/**
	 * 取得した伝票種類名称の取得
	 * 
	 * @return 伝票種類名称
	 */
	public String getDEN_SYU_NAME() {
		return dEN_SYU_NAME;
	}

	/**
	 * 取得したデータ区分の取得
	 * 
	 * @return データ区分
	 */
	public String getDATA_KBN() {
		return dATA_KBN;
	}

	/**
	 * 取得した更新区分の取得
	 * 
	 * @return 更新区分
	 */
	public String getUPD_DIV() {
		return uPD_DIV;
	}

	/**
	 * 取得した摘要コードの取得
	 * 
	 * @return 摘要コード
	 */
	public String getTEK_CODE() {
		return tEK_CODE;
	}

	/**
	 * 取得した摘要文の取得
	 * 
	 * @return 摘要文
	 */
	public String getTEK() {
		return tEK;
	}

	/**
	 * 取得した受払部門の取得
	 * 
	 * @return 受払部門
	 */
	public String getUKE_DEP_CODE() {
		return uKE_DEP_CODE;
	}

	/**
	 * 取得した受払部門名称の取得
	 * 
	 * @return 受払部門名称
	 */
	public String getUKE_DEP_NAME() {
		return uKE_DEP_NAME;
	}

	/**
	 * 取得した加除区分の取得
	 * 
	 * @return 加除区分
	 */
	public String getODR_KBN_K() {
		return oDR_KBN_K;
	}

	/**
	 * 取得した伝票区分の取得
	 * 
	 * @return 伝票区分
	 */
	public String getREC_KBN() {
		return rEC_KBN;
	}

	/**
	 * 取得した貸借区分の取得
	 * 
	 * @return 貸借区分
	 */
	public String getDC_KBN() {
		return dC_KBN;
	}

	/**
	 * 取得した起票者コード<br>（起票者）の取得
	 * 
	 * @return 起票者コード
	 */
	public String getIRAI_EMP_CODE() {
		return iRAI_EMP_CODE;
	}

	/**
	 * 取得した起票者名称<br>（起票者名）の取得
	 * 
	 * @return 起票者名称
	 */
	public String getIRAI_EMP_NAME() {
		return iRAI_EMP_NAME;
	}

	/**
	 * 取得した起票者部門名称<br>（起票者部門）の取得
	 * 
	 * @return 起票者部門名称
	 */
	public String getIRAI_DEP_NAME() {
		return iRAI_DEP_NAME;
	}

	/**
	 * 取得した更新カウンター
	 * 
	 * @return 更新カウンター
	 */
	public String getUPD_CNT() {
		return uPD_CNT;
	}

	/**
	 * 取得したオーダー区分（管理1）
	 * 
	 * @return オーダー区分（管理1）
	 */
	public String getODR_KBN_H() {
		return oDR_KBN_H;
	}

	/**
	 * 取得したオーダー区分（管理6）
	 * 
	 * @return オーダー区分（管理6）
	 */
	public String getODR_KBN_U() {
		return oDR_KBN_U;
	}

	/**
	 * 取得した工事コード（管理1）
	 * 
	 * @return 工事コード（管理1）
	 */
	public String getKNR_CODE_H0() {
		return kNR_CODE_H0;
	}

	/**
	 * 取得した工事コード（管理2）
	 * 
	 * @return 工事コード（管理2）
	 */
	public String getKNR_CODE_H1() {
		return kNR_CODE_H1;
	}

	/**
	 * 取得した工事コード（管理3）
	 * 
	 * @return 工事コード（管理3）
	 */
	public String getKNR_CODE_H2() {
		return kNR_CODE_H2;
	}

	/**
	 * 取得したオーダー1
	 * 
	 * @return オーダー1
	 */
	public String getHM1() {
		return hM1;
	}

	/**
	 * 取得した管理1フラグ
	 * 
	 * @return 管理1フラグ
	 */
	public String getMANAGEMENT0_FLAG() {
		return mANAGEMENT0_FLAG;
	}

	/**
	 * 取得した管理2フラグ
	 * 
	 * @return 管理2フラグ
	 */
	public String getMANAGEMENT1_FLAG() {
		return mANAGEMENT1_FLAG;
	}

	/**
	 * 取得した管理3フラグ
	 * 
	 * @return 管理3フラグ
	 */
	public String getMANAGEMENT2_FLAG() {
		return mANAGEMENT2_FLAG;
	}

	/**
	 * 文字列にして返す
	 * 
	 * @return 文字列
	 */
	@Override
	public String toString() {
		// Fields are appended in the same order that toObjectArray uses.
		// StringBuffer.append(Object) goes through String.valueOf, so a null field prints as
		// "null". A String field that was never set prints as empty text because it starts as "".
		StringBuffer strBuff = new StringBuffer("");
		strBuff.append(dEP_CODE_H).append("/"); // 伝票部門<br> (管理1） ;
		strBuff.append(mANAGE_DEP_NAME).append("/"); // 部門名称<br>（管理１）;
		strBuff.append(uP_MANAGEMENT_NAME).append("/"); // 上位管理名称<br>（管理２）;
		strBuff.append(cENTER_MANAGEMENT_NAME).append("/"); // センター名称<br>（管理３）;
		strBuff.append(dOWN_MANAGEMENT_NAME).append("/"); // 下位管理名称<br>（管理４）;
		// dEN_DATE starts as null, so a record with no date prints "null" here; otherwise the text
		// comes from Date.toString.
		strBuff.append(dEN_DATE).append("/"); // 伝票日付;
		strBuff.append(dEN_NO).append("/"); // 伝票番号;
		strBuff.append(dEP_NAME).append("/"); // 伝票部門名称;
		strBuff.append(kMK_NAME).append("/"); // 科目名称;
		strBuff.append(cUR_CODE).append("/"); // 通貨コード;
		strBuff.append(hKM_CODE).append("/"); // 補助科目コード;
		strBuff.append(hKM_NAME).append("/"); // 補助科目名称;
		strBuff.append(uKM_CODE).append("/"); // 内訳科目コード;
		strBuff.append(uKM_NAME).append("/"); // 内訳科目名称;
		strBuff.append(dR_KIN).append("/"); // 借方金額;
		strBuff.append(cR_KIN).append("/"); // 貸方金額;
		strBuff.append(tRANS_KIN).append("/"); // 取引金額;
		strBuff.append(dR_KIN_G).append("/"); // 借方金額（会計）;
		strBuff.append(cR_KIN_G).append("/"); // 貸方金額（会計）;
		strBuff.append(tRANS_KIN_G).append("/"); // 取引金額（会計）;
		strBuff.append(gYOTEK).append("/"); // 行摘要;
		strBuff.append(sNO).append("/"); // システム番号;
		strBuff.append(dEN_SYU_NAME).append("/"); // 伝票種類名称;
		strBuff.append(dATA_KBN).append("/"); // データ区分;
		strBuff.append(uPD_DIV).append("/"); // 更新区分;
		strBuff.append(tEK_CODE).append("/"); // 摘要コード;
		strBuff.append(tEK).append("/"); // 摘要文;
		strBuff.append(uKE_DEP_CODE).append("/"); // 受払部門;
		strBuff.append(uKE_DEP_NAME).append("/"); // 受払部門名称;
		strBuff.append(oDR_KBN_K).append("/"); // 加除区分;
		strBuff.append(rEC_KBN).append("/"); // 伝票区分;
		strBuff.append(dC_KBN).append("/"); // 貸借区分;
		strBuff.append(iRAI_EMP_CODE).append("/"); // 起票者コード<br>（起票者）;
		strBuff.append(iRAI_EMP_NAME).append("/"); // 起票者名称<br>（起票者名）;
		strBuff.append(iRAI_DEP_NAME).append("/"); // 起票者部門名称<br>（起票者部門）;
		strBuff.append(uPD_CNT).append("/"); // 更新カウンター;
		strBuff.append(oDR_KBN_H).append("/"); // オーダー区分（管理1）;
		strBuff.append(oDR_KBN_U).append("/"); // オーダー区分（管理6）;
		strBuff.append(kNR_CODE_H0).append("/"); // 工事コード（管理1）;
		strBuff.append(kNR_CODE_H1).append("/"); // 工事コード（管理2）;
		strBuff.append(kNR_CODE_H2).append("/"); // 工事コード（管理3）;
		strBuff.append(hM1).append("/"); // オーダー1;
		strBuff.append(mANAGEMENT0_FLAG).append("/"); // 管理1フラグ;
		strBuff.append(mANAGEMENT1_FLAG).append("/"); // 管理2フラグ;
		strBuff.append(mANAGEMENT2_FLAG); // 管理3フラグ;
		// 由来科目コード
		strBuff.append(kMK_CODE);
		// 由来部門コード
		strBuff.append(dEP_CODE);
		// 相手科目コード
		strBuff.append(aT_KMK_CODE); // 相手科目コード;
		// 相手科目名称
		strBuff.append(aT_KMK_NAME); // 相手科目名称;
		// 相手部門コード
		strBuff.append(tRI_CODE); // 相手部門コード;
		// 相手部門名称
		strBuff.append(tRI_NAME); // 相手部門名称;
		// 金額小数点桁数
		strBuff.append(dEC_KETA); // 金額小数点桁数;
		return strBuff.toString();
	}

	/**
	 * このクラスをObject配列にして返す
	 * 
	 * @return Object配列
	 */
	@Override
	public List<Object> toObjectArray() {
		// Each value's position in this list is its contract. reflectFromArray reads positions 0
		// through 51 in exactly this order, so adding, removing or moving an entry here needs the
		// same change there. Values go in as they are, null included.
		List<Object> list = new ArrayList<Object>();
		list.add(dEP_CODE_H); // 伝票部門<br> (管理1） ;
		list.add(mANAGE_DEP_NAME); // 部門名称<br>（管理１）;
		list.add(uP_MANAGEMENT_NAME); // 上位管理名称<br>（管理２）;
		list.add(cENTER_MANAGEMENT_NAME); // センター名称<br>（管理３）;
		list.add(dOWN_MANAGEMENT_NAME); // 下位管理名称<br>（管理４）;
		// Index 5 is the only entry that is not a String: the Date object itself goes into the
		// list, while reflectFromArray reads that slot as a String and parses it.
		list.add(dEN_DATE); // 伝票日付;
		list.add(dEN_NO); // 伝票番号;
		list.add(dEP_NAME); // 伝票部門名称;
		list.add(kMK_NAME); // 科目名称;
		list.add(cUR_CODE); // 通貨コード;
		list.add(hKM_CODE); // 補助科目コード;
		list.add(hKM_NAME); // 補助科目名称;
		list.add(uKM_CODE); // 内訳科目コード;
		list.add(uKM_NAME); // 内訳科目名称;
		list.add(dR_KIN); // 借方金額;
		list.add(cR_KIN); // 貸方金額;
		list.add(tRANS_KIN); // 取引金額;
		list.add(dR_KIN_G); // 借方金額（会計）;
		list.add(cR_KIN_G); // 貸方金額（会計）;
		list.add(tRANS_KIN_G); // 取引金額（会計）;
		list.add(gYOTEK); // 行摘要;
		list.add(sNO); // システム番号;
		list.add(dEN_SYU_NAME); // 伝票種類名称;
		list.add(dATA_KBN); // データ区分;
		list.add(uPD_DIV); // 更新区分;
		list.add(tEK_CODE); // 摘要コード;
		list.add(tEK); // 摘要文;
		list.add(uKE_DEP_CODE); // 受払部門;
		list.add(uKE_DEP_NAME); // 受払部門名称;
		list.add(oDR_KBN_K); // 加除区分;
		list.add(rEC_KBN); // 伝票区分;
		list.add(dC_KBN); // 貸借区分;
		list.add(iRAI_EMP_CODE); // 起票者コード<br>（起票者）;
		list.add(iRAI_EMP_NAME); // 起票者名称<br>（起票者名）;
		list.add(iRAI_DEP_NAME); // 起票者部門名称<br>（起票者部門）;
		list.add(uPD_CNT); // 更新カウンター;
		list.add(oDR_KBN_H); // オーダー区分（管理1）;
		list.add(oDR_KBN_U); // オーダー区分（管理6）;
		list.add(kNR_CODE_H0); // 工事コード（管理1）;
		list.add(kNR_CODE_H1); // 工事コード（管理2）;
		list.add(kNR_CODE_H2); // 工事コード（管理3）;
		list.add(hM1); // オーダー1;
		list.add(mANAGEMENT0_FLAG); // 管理1フラグ;
		list.add(mANAGEMENT1_FLAG); // 管理2フラグ;
		list.add(mANAGEMENT2_FLAG); // 管理3フラグ;
		// 由来科目コード
		list.add(kMK_CODE);
		// 由来部門コード
		list.add(dEP_CODE);
		// 相手科目コード
		list.add(aT_KMK_CODE);
		// 相手科目名称
		list.add(aT_KMK_NAME);
		// 相手部門コード
		list.add(tRI_CODE);
		// 相手部門名称
		list.add(tRI_NAME);
		// 金額小数点桁数
		list.add(dEC_KETA);
		// A new ArrayList is built on every call, so callers can add to or remove from it without
		// touching this object. The Date at index 5 is still the same instance held in the field.
		return list;
	}

	/**
	 * ArrayList<String>を開きクラスに取り込む
	 * 
	 * @param list
	 * @throws ParseException 例外
	 */
	@Override
	public void reflectFromArray(List<String> list) throws ParseException {
		// The list must hold at least 52 entries. For a shorter list, List.get throws
		// IndexOutOfBoundsException at the first missing index, after the fields before it have
		// already been overwritten. Entries past index 51 are ignored. Strings are assigned as
		// given, null included.
		dEP_CODE_H = list.get(0); // 伝票部門<br> (管理1） ;
		mANAGE_DEP_NAME = list.get(1); // 部門名称<br>（管理１）;
		uP_MANAGEMENT_NAME = list.get(2); // 上位管理名称<br>（管理２）;
		cENTER_MANAGEMENT_NAME = list.get(3); // センター名称<br>（管理３）;
		dOWN_MANAGEMENT_NAME = list.get(4); // 下位管理名称<br>（管理４）;
		// This is the only slot that is parsed rather than assigned. If DateUtil.toYMDDate throws
		// ParseException, fields 0 to 4 already hold the new values while index 6 onward keep
		// their old ones, so the record is left half updated.
		dEN_DATE = DateUtil.toYMDDate(list.get(5)); // 伝票日付;
		// From here on every slot is a plain assignment, so a wrong entry at these positions is
		// taken as it is and goes unnoticed.
		dEN_NO = list.get(6); // 伝票番号;
		dEP_NAME = list.get(7); // 伝票部門名称;
		kMK_NAME = list.get(8); // 科目名称;
		cUR_CODE = list.get(9); // 通貨コード;
		hKM_CODE = list.get(10); // 補助科目コード;
		hKM_NAME = list.get(11); // 補助科目名称;
		uKM_CODE = list.get(12); // 内訳科目コード;
		uKM_NAME = list.get(13); // 内訳科目名称;
		dR_KIN = list.get(14); // 借方金額;
		cR_KIN = list.get(15); // 貸方金額;
		tRANS_KIN = list.get(16); // 取引金額;
		dR_KIN_G = list.get(17); // 借方金額（会計）;
		cR_KIN_G = list.get(18); // 貸方金額（会計）;
		tRANS_KIN_G = list.get(19); // 取引金額（会計）;
		gYOTEK = list.get(20); // 行摘要;
		sNO = list.get(21); // システム番号;
		dEN_SYU_NAME = list.get(22); // 伝票種類名称;
		dATA_KBN = list.get(23); // データ区分;
		uPD_DIV = list.get(24); // 更新区分;
		tEK_CODE = list.get(25); // 摘要コード;
		tEK = list.get(26); // 摘要文;
		uKE_DEP_CODE = list.get(27); // 受払部門;
		uKE_DEP_NAME = list.get(28); // 受払部門名称;
		oDR_KBN_K = list.get(29); // 加除区分;
		rEC_KBN = list.get(30); // 伝票区分;
		dC_KBN = list.get(31); // 貸借区分;
		iRAI_EMP_CODE = list.get(32); // 起票者コード<br>（起票者）;
		iRAI_EMP_NAME = list.get(33); // 起票者名称<br>（起票者名）;
		iRAI_DEP_NAME = list.get(34); // 起票者部門名称<br>（起票者部門）;
		uPD_CNT = list.get(35); // 更新カウンター;
		oDR_KBN_H = list.get(36); // オーダー区分（管理1）;
		oDR_KBN_U = list.get(37); // オーダー区分（管理6）;
		kNR_CODE_H0 = list.get(38); // 工事コード（管理1）;
		kNR_CODE_H1 = list.get(39); // 工事コード（管理2）;
		kNR_CODE_H2 = list.get(40); // 工事コード（管理3）;
		hM1 = list.get(41); // オーダー1;
		mANAGEMENT0_FLAG = list.get(42); // 管理1フラグ;
		mANAGEMENT1_FLAG = list.get(43); // 管理2フラグ;
		// Index 44 is the last of the management flags; the seven entries after it, 45 to 51, must
		// stay in the same order as the matching additions in toObjectArray.
		mANAGEMENT2_FLAG = list.get(44); // 管理3フラグ;
		// 由来科目コード
		kMK_CODE = list.get(45);
		// 由来部門コード
		dEP_CODE = list.get(46);
		// 相手科目コード
		aT_KMK_CODE = list.get(47);
		// 相手科目名称
		aT_KMK_NAME = list.get(48);
		// 相手部門コード
		tRI_CODE = list.get(49);
		// 相手部門名称
		tRI_NAME = list.get(50);
		// 金額小数点桁数
		dEC_KETA = list.get(51);
	}

	/**
	 * 由来部門コードの取得
	 * 
	 * @return 由来部門コード
	 */
	public String getDEP_CODE() {
		// Position 46 in the list form carries this value.
		return dEP_CODE;
	}

	/**
	 * 由来部門コードの設定
	 * 
	 * @param dep_code
	 */
	public void setDEP_CODE(String dep_code) {
		dEP_CODE = dep_code;
	}

	/**
	 * 由来科目コードの取得
	 * 
	 * @return 由来科目コード
	 */
	public String getKMK_CODE() {
		// Position 45 in the list form carries this value.
		return kMK_CODE;
	}

	/**
	 * 由来科目コードの設定
	 * 
	 * @param kmk_code
	 */
	public void setKMK_CODE(String kmk_code) {
		kMK_CODE = kmk_code;
	}

	/**
	 * 相手科目コードの取得
	 * 
	 * @return 相手科目コード
	 */
	public String getAT_KMK_CODE() {
		return aT_KMK_CODE;
	}

	/**
	 * 相手科目コードの設定
	 * 
	 * @param at_KMK_CODE
	 */
	public void setAT_KMK_CODE(String at_KMK_CODE) {
		aT_KMK_CODE = at_KMK_CODE;
	}

	/**
	 * 相手科目名称の取得
	 * 
	 * @return 相手科目名称
	 */
	public String getAT_KMK_NAME() {
		return aT_KMK_NAME;
	}

	/**
	 * 相手科目名称の設定
	 * 
	 * @param at_KMK_NAME
	 */
	public void setAT_KMK_NAME(String at_KMK_NAME) {
		aT_KMK_NAME = at_KMK_NAME;
	}

	/**
	 * 相手部門コードの取得
	 * 
	 * @return 相手部門コード
	 */
	public String getTRI_CODE() {
		return tRI_CODE;
	}

	/**
	 * 相手部門コードの設定
	 * 
	 * @param tri_CODE
	 */
	public void setTRI_CODE(String tri_CODE) {
		tRI_CODE = tri_CODE;
	}

	/**
	 * 相手部門名称の取得
	 * 
	 * @return 相手部門名称
	 */
	public String getTRI_NAME() {
		return tRI_NAME;
	}

	/**
	 * 相手部門名称の設定
	 * 
	 * @param tri_NAME
	 */
	public void setTRI_NAME(String tri_NAME) {
		tRI_NAME = tri_NAME;
	}

	/**
	 * 金額小数点桁数の取得
	 * 
	 * @return 金額小数点桁数
	 */
	public String getDEC_KETA() {
		// Position 51, the last slot of the list form, carries this value. It is held as a String
		// like the amounts, so callers that need a number have to convert it themselves.
		return dEC_KETA;
	}

	/**
	 * 金額小数点桁数の設定
	 * 
	 * @param dec_KETA
	 */
	public void setDEC_KETA(String dec_KETA) {
		dEC_KETA = dec_KETA;
	}

	/**
	 * @return kMK_DC_KBN
	 */
	public String getKMK_DC_KBN() {
		return kMK_DC_KBN;
	}

	/**
	 * @param kmk_dc_kbn
	 */
	public void setKMK_DC_KBN(String kmk_dc_kbn) {
		kMK_DC_KBN = kmk_dc_kbn;
	}

}
