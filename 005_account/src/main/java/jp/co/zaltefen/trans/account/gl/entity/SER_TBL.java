package jp.co.zaltefen.trans.account.gl.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 項目マスタ
 * 
 */
public class SER_TBL extends TransferBase {

	/** 項目名：文字 */
	public static final int TYPE_CHAR = 1;

	/** 項目名：N文字 */
	public static final int TYPE_NCHAR = 2;

	/** 項目名：数値 */
	public static final int TYPE_NUMBER = 3;

	/** 項目名：金額 */
	public static final int TYPE_MONEY = 4;

	/** 項目名：日付(年月日) */
	public static final int TYPE_DATE_YMD = 5;

	/** 項目名：日付(年月日時分秒) */
	public static final int TYPE_DATE_YMDHMS = 6;

	/** 項目分類：任意文項目 */
	public static final int FLAG_OPTION = 1;

	/** 項目分類：マスター項目 */
	public static final int FLAG_MASTER = 2;

	/** 集計項目ｸﾞﾙｰﾌﾟｺｰﾄﾞ */
	private String sER_GRP_CODE;

	/** 項目ｺｰﾄﾞ */
	private String sER_CODE;

	/** 集計項目ｺｰﾄﾞ */
	private String sER_COL_NAME;

	/** 項目略称 */
	private String sER_NAME;

	/** 項目区分 */
	private int sER_KBN_FLG ;

	/** 項目ﾃﾞｰﾀ */
	private int sER_DATA_FLG ;

	/** 項目データ */
	private String sER_DATA_NAME;

	/**
	 * The constructor for data item
	 * 
	 */
	public SER_TBL() {
		// Only delegates to TransferBase. The String fields have no initializer, so they stay null
		// until set, unlike the other beans here that default to "".
		super();
	}

	/**
	 * Return the sER_DATA_FLG.
	 * @return int
	 */
	public int getSER_DATA_FLG() {
		return sER_DATA_FLG;
	}

	/**
	 * Set the sER_DATA_FLG.
	 * @param data_flg The sER_DATA_FLG to set
	 */
	public void setSER_DATA_FLG(int data_flg) {
		// The range is not checked. The TYPE_ constants are not referenced by any code in this
		// class.
		sER_DATA_FLG = data_flg;
	}

	/**
	 * Return the sER_CODE.
	 * @return String
	 */
	public String getSER_CODE() {
		return sER_CODE;
	}

	/**
	 * Set the sER_CODE.
	 * @param ser_code The sER_CODE to set
	 */
	public void setSER_CODE(String ser_code) {
		sER_CODE = ser_code;
	}

	/**
	 * Return the sER_COL_NAME.
	 * @return String
	 */
	public String getSER_COL_NAME() {
		return sER_COL_NAME;
	}

	/**
	 * Set the sER_COL_NAME.
	 * @param ser_col_name The sER_COL_NAME to set
	 */
	public void setSER_COL_NAME(String ser_col_name) {
		sER_COL_NAME = ser_col_name;
	}

	/**
	 * Return the sER_DATA_NAME.
	 * @return String
	 */
	public String getSER_DATA_NAME() {
		return sER_DATA_NAME;
	}

	/**
	 * Set the sER_DATA_NAME.
	 * @param ser_data_name The sER_DATA_NAME to set
	 */
	public void setSER_DATA_NAME(String ser_data_name) {
		sER_DATA_NAME = ser_data_name;
	}

	/**
	 * Return the sER_GRP_CODE.
	 * @return String
	 */
	public String getSER_GRP_CODE() {
		return sER_GRP_CODE;
	}

	/**
	 * Set the sER_GRP_CODE.
	 * @param ser_grp_code The sER_GRP_CODE to set
	 */
	public void setSER_GRP_CODE(String ser_grp_code) {
		sER_GRP_CODE = ser_grp_code;
	}

	/**
	 * Return the sER_KBN_FLG.
	 * @return int
	 */
	public int getSER_KBN_FLG() {
		return sER_KBN_FLG;
	}

	/**
	 * Set the sER_KBN_FLG.
	 * @param ser_kbn_flg The sER_KBN_FLG to set
	 */
	public void setSER_KBN_FLG(int ser_kbn_flg) {
		// Any int is accepted. Values other than 1 and 2 make both category checks return false.
		sER_KBN_FLG = ser_kbn_flg;
	}

	/**
	 * Return the sER_NAME.
	 * @return String
	 */
	public String getSER_NAME() {
		return sER_NAME;
	}

	/**
	 * Set the sER_NAME.
	 * @param ser_name The sER_NAME to set
	 */
	public void setSER_NAME(String ser_name) {
		sER_NAME = ser_name;
	}

	/**
	 * @return isOptionCategory.
	 */
	public boolean isOptionCategory() {
		// Only FLAG_OPTION (1) gives true. A new instance holds 0, so both this and
		// isMasterCategory return false until the flag is set.
		if (sER_KBN_FLG == FLAG_OPTION) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return isMasterCategory.
	 */
	public boolean isMasterCategory() {
		// Only FLAG_MASTER (2) gives true. Because the flag holds a single int, this and
		// isOptionCategory can never both be true.
		if (sER_KBN_FLG == FLAG_MASTER) {
			return true;
		} else {
			return false;
		}
	}

}
