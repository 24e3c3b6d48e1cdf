package jp.co.zaltefen.trans.agency.hb.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

/**
 * Adjustment Listの抽出情報.<br>
 * <br>
 */
public class AdjustmentOutput implements TInterfaceHasToObjectArray {
	//テーブル名
    public static final String TABLE = "HB_DEAL_HDR";
    
	//ｲﾝﾎﾞｲｽ区分
	private String pRINT_KBN;

	//取引先ｺｰﾄﾞ
	private String tRI_CODE;

	//取引先略称
	private String tRI_NAME_S;

	//船会社ｺｰﾄﾞ
	private String sHIP_CODE;

	//船名
	private String vESSEL_NAMES;

	//勘定ｺｰﾄﾞ
	private String aC_CODE;

	//勘定名
	private String aC_NAMES;

	//航海No.
	private String vOYAGE;

	//P/P名称
	private String pP_NAME;

	//船積日
	private Date aLL_DATE;

	//請求日
	private Date sAI_DATE;

	//決済日
	private Date dEAL_DATE;

	//通貨ｺｰﾄﾞ
	private String cUR_CODE;

	//通貨レート
	private BigDecimal cUR_RATE;
	
	//外貨
	private BigDecimal iN_KIN;
	
	//円貨
	private BigDecimal kIN;
	
	//税ｺｰﾄﾞ
	private String zEI_CODE;

	//税名
	private String zEI_NAME_S;

	//税額
	private BigDecimal iN_ZEI_KIN;		

	//摘要ｺｰﾄﾞ
	private String gTEK_CODE;

	//摘要
	private String gTEK;
	
	//伝票No
	private String dEN_NO;
	
	//行番号
	private int gYO_NO;
	
	//ヘッダ印刷区分
	private int hDD_PRINT_KBN;
	
	//税率
	private String zEI_RATE;
	
	//港名
	private String pORT_NAMES;
	
	//外貨小数点以下桁数
	private Integer dEC_KETA;
	
	//円貨小数点以下桁数
	private Integer dEC_KETA0;

	/**
	 * @return the dEC_KETA0
	 */
	public Integer getDEC_KETA0() {
		return dEC_KETA0;
	}

	/**
	 * @param dec_keta0 the dEC_KETA0 to set
	 */
	public void setDEC_KETA0(Integer dec_keta0) {
		dEC_KETA0 = dec_keta0;
	}

	/**
	 * @return the dEC_KETA
	 */
	public Integer getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * @param dec_keta the dEC_KETA to set
	 */
	public void setDEC_KETA(Integer dec_keta) {
		dEC_KETA = dec_keta;
	}

	/**
	 * @return the hDD_PRINT_KBN
	 */
	public int getHDD_PRINT_KBN() {
		// hDD_PRINT_KBN and gYO_NO are primitive ints, so an unset value reads 0. The digit counts
		// dEC_KETA and dEC_KETA0 are Integer and may be null.
		return hDD_PRINT_KBN;
	}

	/**
	 * @param hddPrintKbn the hDD_PRINT_KBN to set
	 */
	public void setHDD_PRINT_KBN(int hddPrintKbn) {
		hDD_PRINT_KBN = hddPrintKbn;
	}

	/**
	 * @return the dEN_NO
	 */
	public String getDEN_NO() {
		return dEN_NO;
	}

	/**
	 * @param den_no the dEN_NO to set
	 */
	public void setDEN_NO(String den_no) {
		dEN_NO = den_no;
	}

	/**
	 * @return the gYO_NO
	 */
	public int getGYO_NO() {
		return gYO_NO;
	}

	/**
	 * @param gyo_no the gYO_NO to set
	 */
	public void setGYO_NO(int gyo_no) {
		gYO_NO = gyo_no;
	}
	
	/**
	 * ﾛｸﾞ出力時文字列.
	 * @return ログ出力時文字列
	 */
	@Override
	public String toString() {
		// The first field gets an empty prefix, so the string has no leading slash and holds 28
		// slash-separated fields.
		StringBuffer sb = new StringBuffer("");
		sb.append("").append(pRINT_KBN);
		sb.append("/").append(tRI_CODE);
		sb.append("/").append(tRI_NAME_S);
		sb.append("/").append(sHIP_CODE);
		sb.append("/").append(vESSEL_NAMES);
		sb.append("/").append(aC_CODE);
		sb.append("/").append(aC_NAMES);
		sb.append("/").append(vOYAGE);
		sb.append("/").append(pP_NAME);
		// A null date still writes a slash with an empty value, so every later field keeps its
		// position.
		if(null != aLL_DATE) {
			sb.append("/").append(DateUtil.toYMDString(aLL_DATE));
		} else {
			sb.append("/").append("");
		}
		if(null != sAI_DATE) {
			sb.append("/").append(DateUtil.toYMDString(sAI_DATE));
		} else {
			sb.append("/").append("");
		}
		if(null != dEAL_DATE) {
			sb.append("/").append(DateUtil.toYMDString(dEAL_DATE));
		} else {
			sb.append("/").append("");
		}
		sb.append("/").append(cUR_CODE);		
		// The rate always gets 4 decimals, whatever the currency digit counts are.
		sb.append("/").append(NumberFormatUtil.formatNumber(cUR_RATE,4));
		// The foreign amount and the tax amount both use dEC_KETA, and the yen amount uses
		// dEC_KETA0. The digit counts are passed here as they are, before the null-to-0 handling
		// below.
		sb.append("/").append(NumberFormatUtil.formatNumber(iN_KIN,dEC_KETA));
		sb.append("/").append(NumberFormatUtil.formatNumber(kIN,dEC_KETA0));
		sb.append("/").append(zEI_CODE);
		sb.append("/").append(zEI_NAME_S);
		sb.append("/").append(NumberFormatUtil.formatNumber(iN_ZEI_KIN,dEC_KETA));
		sb.append("/").append(gTEK_CODE);
		sb.append("/").append(gTEK);
		sb.append("/").append(dEN_NO);
		sb.append("/").append(gYO_NO);
		sb.append("/").append(hDD_PRINT_KBN);
		sb.append("/").append(zEI_RATE);
		sb.append("/").append(pORT_NAMES);
		// A null digit count is written as 0, so the last two fields always hold a number.
		if(null != dEC_KETA) {
			sb.append("/").append(dEC_KETA);
		} else {
			sb.append("/").append(0);
		}
		if(null != dEC_KETA0) {
			sb.append("/").append(dEC_KETA0);
		} else {
			sb.append("/").append(0);
		}
		return sb.toString();
	}

	/**
	 * @return aC_CODE
	 */
	public String getAC_CODE() {
		return aC_CODE;
	}

	/**
	 * @param AC_CODE
	 *            設定する aC_CODE
	 */
	public void setAC_CODE(String AC_CODE) {
		this.aC_CODE = AC_CODE;
	}

	/**
	 * @return aC_NAMES
	 */
	public String getAC_NAMES() {
		return aC_NAMES;
	}

	/**
	 * @param AC_NAMES
	 *            設定する aC_NAMES
	 */
	public void setAC_NAMES(String AC_NAMES) {
		this.aC_NAMES = AC_NAMES;
	}

	/**
	 * @return cUR_CODE
	 */
	public String getCUR_CODE() {
		return cUR_CODE;
	}

	/**
	 * @param CUR_CODE
	 *            設定する cUR_CODE
	 */
	public void setCUR_CODE(String CUR_CODE) {
		this.cUR_CODE = CUR_CODE;
	}

	/**
	 * @return gTEK
	 */
	public String getGTEK() {
		return gTEK;
	}

	/**
	 * @param GTEK
	 *            設定する gTEK
	 */
	public void setGTEK(String GTEK) {
		this.gTEK = GTEK;
	}

	/**
	 * @return gTEK_CODE
	 */
	public String getGTEK_CODE() {
		return gTEK_CODE;
	}

	/**
	 * @param GTEK_CODE
	 *            設定する gTEK_CODE
	 */
	public void setGTEK_CODE(String GTEK_CODE) {
		this.gTEK_CODE = GTEK_CODE;
	}

	/**
	 * @return pP_NAME
	 */
	public String getPP_NAME() {
		return pP_NAME;
	}

	/**
	 * @param PP_NAME
	 *            設定する pP_NAME
	 */
	public void setPP_NAME(String PP_NAME) {
		this.pP_NAME = PP_NAME;
	}

	/**
	 * @return pRINT_KBN
	 */
	public String getPRINT_KBN() {
		return pRINT_KBN;
	}

	/**
	 * @param PRINT_KBN
	 *            設定する pRINT_KBN
	 */
	public void setPRINT_KBN(String PRINT_KBN) {
		this.pRINT_KBN = PRINT_KBN;
	}

	/**
	 * @return tRI_NAME_S
	 */
	public String getTRI_NAME_S() {
		return tRI_NAME_S;
	}

	/**
	 * @param TRI_NAME_S
	 *            設定する tRI_NAME_S
	 */
	public void setTRI_NAME_S(String TRI_NAME_S) {
		this.tRI_NAME_S = TRI_NAME_S;
	}

	/**
	 * @return aLL_DATE
	 */
	public Date getALL_DATE() {
		return aLL_DATE;
	}

	/**
	 * @param ALL_DATE
	 *            設定する aLL_DATE
	 */
	public void setALL_DATE(Date ALL_DATE) {
		this.aLL_DATE = ALL_DATE;
	}

	/**
	 * @return dEAL_DATE
	 */
	public Date getDEAL_DATE() {
		return dEAL_DATE;
	}

	/**
	 * @param DEAL_DATE
	 *            設定する dEAL_DATE
	 */
	public void setDEAL_DATE(Date DEAL_DATE) {
		this.dEAL_DATE = DEAL_DATE;
	}

	/**
	 * @return sAI_DATE
	 */
	public Date getSAI_DATE() {
		return sAI_DATE;
	}

	/**
	 * @param SAI_DATE
	 *            設定する sAI_DATE
	 */
	public void setSAI_DATE(Date SAI_DATE) {
		this.sAI_DATE = SAI_DATE;
	}

	/**
	 * @return sHIP_CODE
	 */
	public String getSHIP_CODE() {
		return sHIP_CODE;
	}

	/**
	 * @param SHIP_CODE
	 *            設定する sHIP_CODE
	 */
	public void setSHIP_CODE(String SHIP_CODE) {
		this.sHIP_CODE = SHIP_CODE;
	}

	/**
	 * @return tRI_CODE
	 */
	public String getTRI_CODE() {
		return tRI_CODE;
	}

	/**
	 * @param TRI_CODE
	 *            設定する tRI_CODE
	 */
	public void setTRI_CODE(String TRI_CODE) {
		this.tRI_CODE = TRI_CODE;
	}

	/**
	 * @return vESSEL_NAMES
	 */
	public String getVESSEL_NAMES() {
		return vESSEL_NAMES;
	}

	/**
	 * @param VESSEL_NAMES
	 *            設定する vESSEL_NAMES
	 */
	public void setVESSEL_NAMES(String VESSEL_NAMES) {
		this.vESSEL_NAMES = VESSEL_NAMES;
	}

	/**
	 * @return vOYAGE
	 */
	public String getVOYAGE() {
		return vOYAGE;
	}

	/**
	 * @param VOYAGE
	 *            設定する vOYAGE
	 */
	public void setVOYAGE(String VOYAGE) {
		this.vOYAGE = VOYAGE;
	}

	/**
	 * @return zEI_CODE
	 */
	public String getZEI_CODE() {
		return zEI_CODE;
	}

	/**
	 * @param ZEI_CODE
	 *            設定する zEI_CODE
	 */
	public void setZEI_CODE(String ZEI_CODE) {
		this.zEI_CODE = ZEI_CODE;
	}

	/**
	 * @return zEI_NAME_S
	 */
	public String getZEI_NAME_S() {
		return zEI_NAME_S;
	}

	/**
	 * @param ZEI_NAME_S
	 *            設定する zEI_NAME_S
	 */
	public void setZEI_NAME_S(String ZEI_NAME_S) {
		this.zEI_NAME_S = ZEI_NAME_S;
	}

	/**
	 * Objectの配列に変換
	 */
	public List<Object> toObjectArray() {
		// Builds the same 28 values in the same order as toString, so the two methods must change
		// together. Dates become DateUtil.toYMDString strings or "", and amounts become formatted
		// strings, so no BigDecimal reaches the list.
		List<Object> list = new ArrayList<Object>();

		list.add(pRINT_KBN); 
		list.add(tRI_CODE); 
		list.add(tRI_NAME_S); 
		list.add(sHIP_CODE); 
		list.add(vESSEL_NAMES); 
		list.add(aC_CODE); 
		list.add(aC_NAMES); 
		list.add(vOYAGE); 
		list.add(pP_NAME); 
		// A null date adds "" rather than null, so the list size stays at 28 and later positions
		// do not shift.
		if(null != aLL_DATE) {
			list.add(DateUtil.toYMDString(aLL_DATE));
		} else {
			list.add("");
		}
		if(null != sAI_DATE) {
			list.add(DateUtil.toYMDString(sAI_DATE));
		} else {
			list.add("");
		}
		if(null != dEAL_DATE) {
			list.add(DateUtil.toYMDString(dEAL_DATE));
		} else {
			list.add("");
		}
		list.add(cUR_CODE);		
		list.add(NumberFormatUtil.formatNumber(cUR_RATE,4));
		list.add(NumberFormatUtil.formatNumber(iN_KIN,dEC_KETA));
		list.add(NumberFormatUtil.formatNumber(kIN,dEC_KETA0));
		list.add(zEI_CODE);
		list.add(zEI_NAME_S);
		list.add(NumberFormatUtil.formatNumber(iN_ZEI_KIN,dEC_KETA));
		list.add(gTEK_CODE);
		list.add(gTEK);
		list.add(dEN_NO);
		// gYO_NO and hDD_PRINT_KBN are added as boxed Integer values, 0 when never set.
		list.add(gYO_NO);
		list.add(hDD_PRINT_KBN);
		list.add(zEI_RATE);
		list.add(pORT_NAMES);
		// A null digit count is added as Integer 0, the same value toString shows.
		if(null != dEC_KETA) {
			list.add(dEC_KETA);
		} else {
			list.add(0);
		}
		if(null != dEC_KETA0) {
			list.add(dEC_KETA0);
		} else {
			list.add(0);
		}
		return list;
	}

	/**
	 * @return the pORT_NAMES
	 */
	public String getPORT_NAMES() {
		return pORT_NAMES;
	}

	/**
	 * @param port_names the pORT_NAMES to set
	 */
	public void setPORT_NAMES(String port_names) {
		pORT_NAMES = port_names;
	}

	/**
	 * @return the zEI_RATE
	 */
	public String getZEI_RATE() {
		return zEI_RATE;
	}

	/**
	 * @param zei_rate the zEI_RATE to set
	 */
	public void setZEI_RATE(String zei_rate) {
		zEI_RATE = zei_rate;
	}

	/**
	 * @return the cUR_RATE
	 */
	public BigDecimal getCUR_RATE() {
		return cUR_RATE;
	}

	/**
	 * @param cur_rate the cUR_RATE to set
	 */
	public void setCUR_RATE(BigDecimal cur_rate) {
		cUR_RATE = cur_rate;
	}

	/**
	 * @return the iN_KIN
	 */
	public BigDecimal getIN_KIN() {
		return iN_KIN;
	}

	/**
	 * @param in_kin the iN_KIN to set
	 */
	public void setIN_KIN(BigDecimal in_kin) {
		iN_KIN = in_kin;
	}

	/**
	 * @return the iN_ZEI_KIN
	 */
	public BigDecimal getIN_ZEI_KIN() {
		return iN_ZEI_KIN;
	}

	/**
	 * @param in_zei_kin the iN_ZEI_KIN to set
	 */
	public void setIN_ZEI_KIN(BigDecimal in_zei_kin) {
		iN_ZEI_KIN = in_zei_kin;
	}

	/**
	 * @return the kIN
	 */
	public BigDecimal getKIN() {
		return kIN;
	}

	/**
	 * @param kin the kIN to set
	 */
	public void setKIN(BigDecimal kin) {
		kIN = kin;
	}
}
