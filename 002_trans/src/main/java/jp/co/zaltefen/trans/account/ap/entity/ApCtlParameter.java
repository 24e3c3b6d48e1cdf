package jp.co.zaltefen.trans.account.ap.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Apコントロールパラメータ
 */
public class ApCtlParameter extends TransferBase {

	/** 条件なし */
	public static final int NO_CONDITION = -1;

	/** NULLのみ */
	public static final int VALUE_NULL = 1;

	/** NULL以外のみ */
	public static final int VALUE_NOT_NULL = 2;

	/** 請求日でソートするカラム名 */
	public static final String SORT_SIHA_DATE = "CNT_CUR_SIHA_DATE";

	/** 振替日でソートするカラム名 */
	public static final String SORT_FURI_DATE = "CNT_FURI_DATE";

	/** 伝票でソートするカラム名 */
	public static final String SORT_UTK_NO = "CNT_UTK_NO";

	/** 支払IDが従業員払を示す所番 */
	public static final String AP_ID_EMP_PAY = "SIN";

	/** 支払IDが外部払を示す頭文字 */
	public static final String AP_ID_LIKE_EXTERNAL_PAY = "G";

	/** 日付条件（0:振替日、1:請求日） */
	public static final int SHOW_DATE_DIV_FURI = 0;
	/**
	 * These match the tableDateDiv codes (0 for 振替日, 1 for 請求日). tableDateDiv starts at 0, so an
	 * untouched parameter selects 振替日.
	 */
	public static final int SHOW_DATE_DIV_SIHA = 1;

	/** 保留区分（1:保留以外のみ） */
	public static final int NOT_INCLUDE_HORYU = 1;

	/** 会社コード */
	private String kaiCode;

	/** 伝票番号 */
	private String utkNo;

	/** 支払ID */
	private String sihaID;

	/** 検索用支払ID */
	private String likeSihaID;

	/** 決済日 */
	private int endDate = 0;

	/** 確定日区分 */
	private int kakuteiDateDiv = 0;

	/** FB振替日区分 */
	private int fbDateDiv = 0;

	/** GSFB振替日区分 */
	private int gsFbDateDiv = 0;

	/** 承認日区分 */
	private int autDateDiv = 0;

	/** 決済日区分 */
	private int endDateDiv = 0;

	/** 対象日区分 */
	private int tableDateDiv = 0;

	/** 請求書区分 */
	private Boolean showSihaKbn = false;

	/** 保留区分 1:保留以外表示、2:保留のみ*/
	private int horyuKbn = 0;

	/** ORDER句 */
	private String sort;

	/**
	 * @return 会社コード
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode 会社コード
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return 伝票番号
	 */
	public String getUtkNo() {
		return utkNo;
	}

	/**
	 * @param utkNo 伝票番号
	 */
	public void setUtkNo(String utkNo) {
		this.utkNo = utkNo;
	}

	/**
	 * @return 支払ID
	 */
	public String getSihaID() {
		return sihaID;
	}

	/**
	 * @param sihaID 支払ID
	 */
	public void setSihaID(String sihaID) {
		this.sihaID = sihaID;
	}

	/**
	 * @return 検索用支払ID
	 */
	public String getLikeSihaID() {

		// Only a non-empty ID gets "%" appended, so it can be used as a prefix pattern in a LIKE
		// condition, e.g. "G" gives "G%". Null or "" comes back unchanged, so an unset ID never
		// turns into a bare "%".
		if (!Util.isNullOrEmpty(this.likeSihaID)) {
			return this.likeSihaID + "%";
		}

		return this.likeSihaID;
	}

	/**
	 * @param likeSihaID 検索用支払ID
	 */
	public void setLikeSihaID(String likeSihaID) {
		this.likeSihaID = likeSihaID;
	}

	/**
	 * @return ORDER句
	 */
	public String getSort() {
		return sort;
	}

	/**
	 * @param sort ORDER句
	 */
	public void setSort(String sort) {
		this.sort = sort;
	}

	/**
	 * @param sortColumn
	 */
	public void addSort(String sortColumn) {
		// The first column replaces a null or empty clause, and later ones are joined with a
		// comma. Adding SORT_FURI_DATE and then SORT_UTK_NO gives "CNT_FURI_DATE,CNT_UTK_NO".
		// Duplicates are not filtered, so adding the same column twice repeats it.
		if (Util.isNullOrEmpty(this.sort)) {
			this.sort = sortColumn;
		} else {
			this.sort = this.sort + "," + sortColumn;
		}
	}

	/**
	 * @return 承認日(0:なし, 1:IS NULL, 2:IS NOT NULL)
	 */
	public int getAutDateDiv() {
		return autDateDiv;
	}

	/**
	 * @param autDateDiv 承認日(0:なし, 1:IS NULL, 2:IS NOT NULL)
	 */
	public void setAutDateDiv(int autDateDiv) {
		// Codes 1 and 2 match VALUE_NULL and VALUE_NOT_NULL. The field starts at 0, which means no
		// condition.
		this.autDateDiv = autDateDiv;
	}

	/**
	 * @return FB振替日(0:なし, 1:IS NULL, 2:IS NOT NULL)
	 */
	public int getFbDateDiv() {
		return fbDateDiv;
	}

	/**
	 * @param fbDateDiv FB振替日(0:なし, 1:IS NULL, 2:IS NOT NULL)
	 */
	public void setFbDateDiv(int fbDateDiv) {
		this.fbDateDiv = fbDateDiv;
	}

	/**
	 * @return GSFB振替日(0:なし, 1:IS NULL, 2:IS NOT NULL)
	 */
	public int getGsFbDateDiv() {
		return gsFbDateDiv;
	}

	/**
	 * @param gsFbDateDiv GSFB振替日(0:なし, 1:IS NULL, 2:IS NOT NULL)
	 */
	public void setGsFbDateDiv(int gsFbDateDiv) {
		this.gsFbDateDiv = gsFbDateDiv;
	}

	/**
	 * @return 決済日
	 */
	public int getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate 決済日
	 */
	public void setEndDate(int endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return 確定日区分 (0:なし, 1:10日, 2:20日, 3:月末)
	 */
	public int getKakuteiDateDiv() {
		return kakuteiDateDiv;
	}

	/**
	 * @param kakuteiDateDiv 確定日区分 (0:なし, 1:10日, 2:20日, 3:月末)
	 */
	public void setKakuteiDateDiv(int kakuteiDateDiv) {
		this.kakuteiDateDiv = kakuteiDateDiv;
	}

	/**
	 * @return tableDateDiv 日付条件(0:振替日、1:請求日)
	 */
	public int getTableDateDiv() {
		return tableDateDiv;
	}

	/**
	 * @param tableDateDiv 日付条件(0:振替日、1:請求日)
	 */
	public void setTableDateDiv(int tableDateDiv) {
		this.tableDateDiv = tableDateDiv;
	}

	/**
	 * @return 請求書区分 false:請求書を含まない、true:請求書のみ表示
	 */
	public Boolean getShowSihaKbn() {
		return showSihaKbn;
	}

	/**
	 * @param showSihaKbn 請求書区分 false:請求書を含まない、true:請求書のみ表示
	 */
	public void setShowSihaKbn(Boolean showSihaKbn) {
		// This is a boxed Boolean, so null can be stored here, and code that unboxes the getter's
		// result must allow for it.
		this.showSihaKbn = showSihaKbn;
	}

	/**
	 * @return horyuKbn
	 */
	public int getHoryuKbn() {
		return horyuKbn;
	}

	/**
	 * @param horyuKbn ｾｯﾄ horyuKbn
	 */
	public void setHoryuKbn(int horyuKbn) {
		// Per the field comment, 1 means show everything except 保留 (NOT_INCLUDE_HORYU) and 2 means
		// 保留 only. The default is 0.
		this.horyuKbn = horyuKbn;
	}

	/**
	 * @return 決済日区分
	 */
	public int getEndDateDiv() {
		return endDateDiv;
	}

	/**
	 * @param endDateDiv 決済日区分
	 */
	public void setEndDateDiv(int endDateDiv) {
		this.endDateDiv = endDateDiv;
	}

}
