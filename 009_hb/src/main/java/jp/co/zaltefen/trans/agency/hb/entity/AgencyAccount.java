package jp.co.zaltefen.trans.agency.hb.entity;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 *　AgencyAccount一覧の抽出情報
 */
public class AgencyAccount implements TInterfaceHasToObjectArray {
    
    //テーブル名
    public static final String TABLE = "HB_AC_MST";
    
    /** 勘定コード */
    private String aC_CODE;
 
    /** 名称 */
    private String aC_NAME;

    /** 略称 */
    private String aC_NAMES;
   
    /** 読み */
    private String aC_READING;
   
    /** 勘定区分 */
    private String aC_TYPE;
    
    /** インボイス区分 */
    private String aC_PRINT_KBN;
    
    /** 科目コード */
    private String kMK_CODE;
 
    /** 科目 */
    private String kMK_NAME_S;

    /** 補助科目コード */
    private String hKM_CODE;
   
    /** 補助科目 */
    private String hKM_NAME_S;
   
    /** 内訳科目コード */
    private String uKM_CODE;
    
    /** 内訳科目 */
    private String uKM_NAME_S;
    
    /** 開始日 */
    private Date sTR_DATE;
 
    /** 終了日 */
    private Date eND_DATE;
    
    /** 勘定区分1 */
    private int aC_Type1;
   
    /** インボイス区分1 */
    private int aC_PRINT_Kbn1;    
    
	/**
	 * @return aC_CODE
	 */
	public String getAC_CODE() {
		return aC_CODE;
	}
	/**
	 * @param AC_CODE 設定する aC_CODE
	 */
	public void setAC_CODE(String AC_CODE) {
		this.aC_CODE = AC_CODE;
	}
	/**
	 * @return aC_NAME
	 */
	public String getAC_NAME() {
		return aC_NAME;
	}
	/**
	 * @param AC_NAME 設定する aC_NAME
	 */
	public void setAC_NAME(String AC_NAME) {
		this.aC_NAME = AC_NAME;
	}
	/**
	 * @return aC_NAMES
	 */
	public String getAC_NAMES() {
		return aC_NAMES;
	}
	/**
	 * @param AC_NAMES 設定する aC_NAMES
	 */
	public void setAC_NAMES(String AC_NAMES) {
		this.aC_NAMES = AC_NAMES;
	}
	/**
	 * @return aC_PRINT_KBN
	 */
	public String getAC_PRINT_KBN() {
		return aC_PRINT_KBN;
	}
	/**
	 * @param AC_PRINT_KBN 設定する aC_PRINT_KBN
	 */
	public void setAC_PRINT_KBN(String AC_PRINT_KBN) {
		this.aC_PRINT_KBN = AC_PRINT_KBN;
	}
	/**
	 * @return aC_READING
	 */
	public String getAC_READING() {
		return aC_READING;
	}
	/**
	 * @param AC_READING 設定する aC_READING
	 */
	public void setAC_READING(String AC_READING) {
		this.aC_READING = AC_READING;
	}
	/**
	 * @return aC_TYPE
	 */
	public String getAC_TYPE() {
		return aC_TYPE;
	}
	/**
	 * @param AC_TYPE 設定する aC_TYPE
	 */
	public void setAC_TYPE(String AC_TYPE) {
		this.aC_TYPE = AC_TYPE;
	}
	/**
	 * @return eND_DATE
	 */
	public Date getEND_DATE() {
		return eND_DATE;
	}
	/**
	 * @param END_DATE 設定する eND_DATE
	 */
	public void setEND_DATE(Date END_DATE) {
		this.eND_DATE = END_DATE;
	}
	/**
	 * @return hKM_CODE
	 */
	public String getHKM_CODE() {
		return hKM_CODE;
	}
	/**
	 * @param HKM_CODE 設定する hKM_CODE
	 */
	public void setHKM_CODE(String HKM_CODE) {
		this.hKM_CODE = HKM_CODE;
	}
	/**
	 * @return hKM_NAME_S
	 */
	public String getHKM_NAME_S() {
		return hKM_NAME_S;
	}
	/**
	 * @param HKM_NAME_S 設定する hKM_NAME_S
	 */
	public void setHKM_NAME_S(String HKM_NAME_S) {
		this.hKM_NAME_S = HKM_NAME_S;
	}
	/**
	 * @return kMK_CODE
	 */
	public String getKMK_CODE() {
		return kMK_CODE;
	}
	/**
	 * @param KMK_CODE 設定する kMK_CODE
	 */
	public void setKMK_CODE(String KMK_CODE) {
		this.kMK_CODE = KMK_CODE;
	}
	/**
	 * @return kMK_NAME_S
	 */
	public String getKMK_NAME_S() {
		return kMK_NAME_S;
	}
	/**
	 * @param KMK_NAME_S 設定する kMK_NAME_S
	 */
	public void setKMK_NAME_S(String KMK_NAME_S) {
		this.kMK_NAME_S = KMK_NAME_S;
	}
	/**
	 * @return sTR_DATE
	 */
	public Date getSTR_DATE() {
		return sTR_DATE;
	}
	/**
	 * @param STR_DATE 設定する sTR_DATE
	 */
	public void setSTR_DATE(Date STR_DATE) {
		this.sTR_DATE = STR_DATE;
	}
	/**
	 * @return uKM_CODE
	 */
	public String getUKM_CODE() {
		return uKM_CODE;
	}
	/**
	 * @param UKM_CODE 設定する uKM_CODE
	 */
	public void setUKM_CODE(String UKM_CODE) {
		this.uKM_CODE = UKM_CODE;
	}
	/**
	 * @return uKM_NAME_S
	 */
	public String getUKM_NAME_S() {
		return uKM_NAME_S;
	}
	/**
	 * @param UKM_NAME_S 設定する uKM_NAME_S
	 */
	public void setUKM_NAME_S(String UKM_NAME_S) {
		this.uKM_NAME_S = UKM_NAME_S;
	}
	/**
	 * @return aC_PRINT_Kbn1
	 */
	public int getAC_PRINT_Kbn1() {
		// aC_PRINT_Kbn1 and aC_Type1 are ints kept separately from the String fields aC_PRINT_KBN
		// and aC_TYPE. Setting one form never changes the other, and an unset int reads 0.
		return aC_PRINT_Kbn1;
	}
	/**
	 * @param kbn1 設定する aC_PRINT_Kbn1
	 */
	public void setAC_PRINT_Kbn1(int kbn1) {
		aC_PRINT_Kbn1 = kbn1;
	}
	/**
	 * @return aC_Type1
	 */
	public int getAC_Type1() {
		return aC_Type1;
	}
	/**
	 * @param type1 設定する aC_Type1
	 */
	public void setAC_Type1(int type1) {
		aC_Type1 = type1;
	}

    /**
     * ﾛｸﾞ出力時文字列
     * @return ログ出力時文字列
     */
    @Override
    public String toString() {
    	// The first field has an empty prefix, so the log string has no leading slash.
    	StringBuffer sb = new StringBuffer("");
		sb.append("").append(aC_CODE);
		sb.append("/").append(aC_NAME);
		sb.append("/").append(aC_NAMES);
		sb.append("/").append(aC_READING);
		sb.append("/").append(aC_TYPE);
		sb.append("/").append(aC_PRINT_KBN);
		sb.append("/").append(kMK_NAME_S);
		sb.append("/").append(hKM_CODE);
		sb.append("/").append(hKM_NAME_S);
		sb.append("/").append(uKM_CODE);
		sb.append("/").append(uKM_NAME_S);
		// sTR_DATE and eND_DATE are java.sql.Date, a subclass of java.util.Date. They go to
		// DateUtil.toYMDString without the null check that AdjustmentOutput applies to its dates.
		sb.append("/").append(DateUtil.toYMDString(sTR_DATE));
		sb.append("/").append(DateUtil.toYMDString(eND_DATE));
		sb.append("/").append(aC_Type1);
		sb.append("/").append(aC_PRINT_Kbn1);
		return sb.toString();
    }
    
	/**
	 * Objectの配列に変換
	 */
	public List<Object> toObjectArray() {
		// Returns 16 values in field order: codes and names, then both dates as
		// DateUtil.toYMDString strings, then the two ints boxed as Integer.
		List<Object> list = new ArrayList<Object>();
		list.add(aC_CODE);
		list.add(aC_NAME);
		list.add(aC_NAMES);
		list.add(aC_READING);
		list.add(aC_TYPE);
		list.add(aC_PRINT_KBN);
		list.add(kMK_CODE);
		list.add(kMK_NAME_S);
		list.add(hKM_CODE);
		list.add(hKM_NAME_S);
		list.add(uKM_CODE);
		list.add(uKM_NAME_S);
		list.add(DateUtil.toYMDString(sTR_DATE));
		list.add(DateUtil.toYMDString(eND_DATE));
		// The String and int forms of the type and the print kind are both emitted, with the int
		// forms last.
		list.add(aC_Type1);
		list.add(aC_PRINT_Kbn1);
		return list;
	}
}
