package jp.co.zaltefen.trans.account.ap.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 従業員支払パラメータ
 */
public class EmpPayParam extends TransferBase {

	// ========== フィールド ========== //

	/** 会社コード */
	private String kaiCode = "";

	/** 振伝N0 */
	private String[] utkNo = null;

	/** 承認日指定(true：NULLデータ取得) */
	private boolean cntStrAutDate = false;

	/** コード（従業員） */
	private String empCode = "";

	/** 伝票番号 */
	private String denNo = "";

	/** 修正伝票番号 */
	private String modifyDenNo = "";

	/** ログインユーザーID */
	private String userID = "";

	/** グリッドORDER句配列 */
	private String[] orderBy = null;

	/** 通常給与コントロールORDER句 */
	private String strOrder = "";

	/** 排他チェック */
	private String excCancel = "";

	/** プログラムID */
	private String prgID = "";

	/** 科目コード */
	private String sfrKmkCode = "";

	/**　SysDate　*/
	private Date sysDate;


	// ■ フィールドのユーザー実装用定数

	// 通常給与インタフェース表示項目のソートキー
	/** SFR_FURI_DATE */
	public static final String SORT_SFR_FURI_DATE = "SFR_FURI_DATE";

	/** SFR_UTK_NO */
	public static final String SORT_SFR_UTK_NO = "SFR_UTK_NO";

	/** SFR_EMP_CODE */
	public static final String SORT_SFR_EMP_CODE = "SFR_EMP_CODE";

	/** SFR_DEN_NO */
	public static final String SORT_SFR_DEN_NO = "SFR_DEN_NO";

	/** SFR_DEN_DATE */
	public static final String SORT_SFR_DEN_DATE = "SFR_DEN_DATE";

	/** SFR_HOH_CODE */
	public static final String SORT_SFR_HOH_CODE = "SFR_HOH_CODE";

	/** SFR_FURI_CBK_CODE */
	public static final String SORT_SFR_FURI_CBK_CODE = "SFR_FURI_CBK_CODE";

	/** SFR_FURI_BNK_CODE */
	public static final String SORT_SFR_FURI_BNK_CODE = "SFR_FURI_BNK_CODE";

	public static final String SORT_SFR_FURI_STN_CODE = "SFR_FURI_STN_CODE";

	/**
	 * From here down the values start with "sfr" before the column-style name, and callers receive
	 * each string exactly as written here.
	 */
	public static final String SORT_SFR_IRAI_DEP_CODE = "sfrSFR_IRAI_DEP_CODE";

	public static final String SORT_SFR_KMK_CODE = "sfrSFR_KMK_CODE";

	public static final String SORT_SFR_HKM_CODE = "sfrSFR_HKM_CODE";

	public static final String SORT_SFR_UKM_CODE = "sfrSFR_UKM_CODE";

	public static final String SORT_SFR_DEP_CODE = "sfrSFR_DEP_CODE";

	public static final String SORT_SFR_CUR_CODE = "sfrSFR_CUR_CODE";

	/**
	 * @return cntStrAutDate
	 */
	public boolean isCntStrAutDate() {
		// True requests rows whose approval date is null. The default is false.
		return cntStrAutDate;
	}

	/**
	 * @param cntStrAutDate 設定する cntStrAutDate
	 */
	public void setCntStrAutDate(boolean cntStrAutDate) {
		this.cntStrAutDate = cntStrAutDate;
	}

	/**
	 * @return denNo
	 */
	public String getDenNo() {
		return denNo;
	}

	/**
	 * @param denNo 設定する denNo
	 */
	public void setDenNo(String denNo) {
		this.denNo = denNo;
	}

	/**
	 * @return empCode
	 */
	public String getEmpCode() {
		return empCode;
	}

	/**
	 * @param empCode 設定する empCode
	 */
	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		// The String fields start as "" rather than null, but the setters store whatever they are
		// given, including null.
		return kaiCode;
	}

	/**
	 * @param kaiCode 設定する kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return modifyDenNo
	 */
	public String getModifyDenNo() {
		return modifyDenNo;
	}

	/**
	 * @param modifyDenNo 設定する modifyDenNo
	 */
	public void setModifyDenNo(String modifyDenNo) {
		this.modifyDenNo = modifyDenNo;
	}

	/**
	 * @return orderBy
	 */
	public String[] getOrderBy() {
		// This is null until set, and the stored array itself is returned rather than a copy, so
		// changes the caller makes to it show up here.
		return orderBy;
	}

	/**
	 * @param orderBy 設定する orderBy
	 */
	public void setOrderBy(String[] orderBy) {
		// The caller's array is kept by reference, and later edits to it affect this parameter.
		this.orderBy = orderBy;
	}

	/**
	 * @return utkNo
	 */
	public String[] getUtkNo() {
		// This is null until set. The same array instance is returned, so element changes are
		// shared with the holder.
		return utkNo;
	}

	/**
	 * @param utkNo 設定する utkNo
	 */
	public void setUtkNo(String[] utkNo) {
		// The array reference is stored as given. Null clears the slip numbers back to the
		// default.
		this.utkNo = utkNo;
	}

	/**
	 * @return strOrder
	 */
	public String getStrOrder() {
		return strOrder;
	}

	/**
	 * @param strOrder 設定する strOrder
	 */
	public void setStrOrder(String strOrder) {
		this.strOrder = strOrder;
	}

	/**
	 * @return userID
	 */
	public String getUserID() {
		return userID;
	}

	/**
	 * @param userID 設定する userID
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}

	/**
	 * @return prgID
	 */
	public String getPrgID() {
		return prgID;
	}

	/**
	 * @param prgID 設定する prgID
	 */
	public void setPrgID(String prgID) {
		this.prgID = prgID;
	}

	/**
	 * @return sfrKmkCode
	 */
	public String getSfrKmkCode() {
		return sfrKmkCode;
	}

	/**
	 * @param sfrKmkCode 設定する sfrKmkCode
	 */
	public void setSfrKmkCode(String sfrKmkCode) {
		this.sfrKmkCode = sfrKmkCode;
	}

	/**
	 * @return excCancel
	 */
	public String getExcCancel() {
		return excCancel;
	}

	/**
	 * @param excCancel 設定する excCancel
	 */
	public void setExcCancel(String excCancel) {
		this.excCancel = excCancel;
	}

	/**
	 * @return sysDate
	 */
	public Date getSysDate() {
		// This is null until set. Date is mutable and the same instance is returned, so changing
		// it alters this parameter's value.
		return sysDate;
	}

	/**
	 * @param sysDate セットする sysDate
	 */
	public void setSysDate(Date sysDate) {
		this.sysDate = sysDate;
	}

}
