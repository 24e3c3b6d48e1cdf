package jp.co.zaltefen.trans.account.gl.entity;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Holds the search conditions and sort order for slip lookups. The range codes and most dates
 * default to null. Text conditions default to "". The list conditions start empty, and their
 * getters then report null. tukeKbn and dpkSelectFlg default to true, while SubSelect defaults to
 * false.
 */
public class SlipUnitParameter extends TransferBase {
	
	/** データソートタイプ 会社コード */
	public static final String SORT_KAI_CODE = "swk.KAI_CODE";

	/** データソートタイプ 伝票番号 */
	public static final String SORT_DEN_NO = "swk.SWK_DEN_NO";

	/** データソートタイプ 伝票日付 */
	public static final String SORT_DEN_DATE = "swk.SWK_DEN_DATE";

	/** データソートタイプ 付随区分 */
	public static final String SORT_TUKE_KBN = "swk.SWK_TUKE_KBN";

	/** データソートタイプ 行番号 */
	public static final String SORT_GYO_NO = "swk.SWK_GYO_NO";

	/** データソートタイプ 会計科目コード */
	public static final String SORT_KMK_CODE = "swk.SWK_KMK_CODE";

	/** データソートタイプ 会計補助科目コード */
	public static final String SORT_HKM_CODE = "swk.SWK_HKM_CODE";

	/** データソートタイプ 会計内訳科目コード */
	public static final String SORT_UKM_CODE = "swk.SWK_UKM_CODE";

	/** ソートコード 取引先 */
	public static final String SORT_TRI_CODE = "swk.SWK_TRI_CODE";

	/** ソートコード 社員 */
	public static final String SORT_EMP_CODE = "swk.SWK_EMP_CODE";

	/** データソートタイプ 通貨 */
	public static final String SORT_CUR_CODE = "swk.SWK_CUR_CODE";

	/** ソートコード 管理1 */
	public static final String SORT_KNR_CODE_1 = "swk.SWK_KNR_CODE_1";

	/** ソートコード 管理2 */
	public static final String SORT_KNR_CODE_2 = "swk.SWK_KNR_CODE_2";

	/** ソートコード 管理3 */
	public static final String SORT_KNR_CODE_3 = "swk.SWK_KNR_CODE_3";

	/** ソートコード 管理4 */
	public static final String SORT_KNR_CODE_4 = "swk.SWK_KNR_CODE_4";

	/** ソートコード 管理5 */
	public static final String SORT_KNR_CODE_5 = "swk.SWK_KNR_CODE_5";

	/** ソートコード 管理6 */
	public static final String SORT_KNR_CODE_6 = "swk.SWK_KNR_CODE_6";
	
	/** ソートコード 振替元伝票番号 */
	public static final String SORT_SWK_BEFORE_DEN_NO = "swk.SWK_BEFORE_DEN_NO";

	/** ソートコード 行摘要 */
	public static final String SORT_GYO_TEK = "SWK_GYO_TEK";

	/** ソートコード 支払期日 */
	public static final String SORT_AP_SWK_SIHA_DATE = "AP_SWK_SIHA_DATE";

	/** データソートタイプ 伝票種別 */
	public static final String SORT_DEN_SYU = "SWK_DEN_SYU";

	/**
	 *ソートカラム名
	 */
	private List<String> orderBy = new LinkedList<String>();

	/** 会社コード */
	private String kaiCode = "";

	/** 伝票番号 */
	private List<String> denNoList = new LinkedList<String>();

	/** データ区分 */
	private List<String> dataKbn = new LinkedList<String>();

	/** 伝票種別 */
	private List<String> denSyu = new LinkedList<String>();

	/** 伝票更新区分 */
	private List<Integer> updKbn = new LinkedList<Integer>();

	/** 依頼者コード（起票者） */
	private String iraiEmpCode = "";

	/** 依頼者コード（部門） */
	private String iraiDepCode = "";

	/** 検索伝票番号 */
	private String denNo = "";

	/** LIKE検索伝票番号 */
	private String likeDenNo = "";
	
	/** LIKE検索社員名 */
	private String likeIriEmpNameS = "";
	
	/** LIKE検索部門名 */
	private String likeIriDepNameS = "";
	
	/** 開始起票日 */
	private Date strInpDate;

	/** 終了起票日 */
	private Date endInpDate;

	/** 開始伝票日付 */
	private Date strDenDate;

	/** 終了伝票日付 */
	private Date endDenDate;

	/** 開始発生日 */
	private Date strHasDate;

	/** 終了発生日 */
	private Date endHasDate;
	
	/** LIKE検索摘要 */
	private String likeTek = "";

	/** 付随区分 */
	private boolean tukeKbn = true;

	/** 管理1 開始コード */
	private String strKnr1Code;

	/** 管理1 終了コード */
	private String endKnr1Code;

	/** 管理2 開始コード */
	private String strKnr2Code;

	/** 管理2 終了コード */
	private String endKnr2Code;

	/** 管理3 開始コード */
	private String strKnr3Code;

	/** 管理3 終了コード */
	private String endKnr3Code;

	/** 管理4 開始コード */
	private String strKnr4Code;

	/** 管理4 終了コード */
	private String endKnr4Code;

	/** 管理5 開始コード */
	private String strKnr5Code;

	/** 管理5 終了コード */
	private String endKnr5Code;

	/** 管理6 開始コード */
	private String strKnr6Code;

	/** 管理6 終了コード */
	private String endKnr6Code;

	/** 取引先 開始コード */
	private String strTriCode;

	/** 取引先 終了コード */
	private String endTriCode;

	/** 社員 開始コード */
	private String strEmpCode;

	/** 社員 終了コード */
	private String endEmpCode;

	/** 勘定科目 開始コード */
	private String strKmkCode;

	/** 勘定科目 終了コード */
	private String endKmkCode;

	/** 補助科目 開始コード */
	private String strHkmCode;

	/** 補助科目 終了コード */
	private String endHkmCode;

	/** 内訳科目 開始コード */
	private String strUkmCode;

	/** 内訳科目 終了コード */
	private String endUkmCode;

	/** 部門下層含む選択 */
	private String dpkSsk;

	/** 部門階層 */
	private int dpkLvl;

	/** 部門上位階層 */
	private int upperDpkLvl;

	/** 下位階層も含めて検索する、True:検索する False:検索しない */
	private boolean SubSelect = false;

	/** 上位部門コード */
	private String upperBmnCode;

	/** 部門コード */
	private String bmnCode;

	/** 科目集計区分 */
	private String kmkExcFlg = "";

	/** 科目区分アカウント 支払 */
	private String kmkCntAp = "";

	/** 科目区分アカウント 受取 */
	private String kmkCntAr = "";
	
	/** 支払区分 */
	private String shrKbn = "";

	/** 部門選択フラグ */
	private boolean dpkSelectFlg = true;
	
	/** 開始支払期日 */
	private Date strSihaDate;

	/** 終了支払期日 */
	private Date endSihaDate;
	
	/** LIKE検索（行摘要） */
	private String likeGyoTek = "";
	
	/** LIKE検索（勘定科目名略称） */
	private String likeKmkNameS = "";
	
	/** LIKE検索（取引先名略称） */
	private String likeTriNameS = "";
	
	/** LIKE検索（通貨コード） */
	private String likeCurCode ="";

	/**
	 * @return kmkCntAp 科目区分アカウント 支払
	 */
	public String getKmkCntAp() {
		return kmkCntAp;
	}

	/**
	 * @param kmkCntAp 科目区分アカウント 支払
	 */
	public void setKmkCntAp(String kmkCntAp) {
		this.kmkCntAp = kmkCntAp;
	}

	/**
	 * @return kmkCntAr 科目区分アカウント 受取
	 */
	public String getKmkCntAr() {
		return kmkCntAr;
	}

	/**
	 * @param kmkCntAr 科目区分アカウント 受取
	 */
	public void setKmkCntAr(String kmkCntAr) {
		this.kmkCntAr = kmkCntAr;
	}

	/**
	 * @return dpkSelectFlg 部門選択フラグ
	 */
	public boolean getDpkSelectFlg() {
		// Defaults to true.
		return dpkSelectFlg;
	}

	/**
	 * @param dpkSelectFlg 部門選択フラグ
	 */
	public void setDpkSelectFlg(boolean dpkSelectFlg) {
		this.dpkSelectFlg = dpkSelectFlg;
	}

	/**
	 * 開始支払期日
	 * @return 開始支払期日
	 */
	public Date getStrSihaDate() {
		return strSihaDate;
	}

	/**
	 * 開始支払期日
	 * @param strSihaDate 開始支払期日
	 */
	public void setStrSihaDate(Date strSihaDate) {
		this.strSihaDate = strSihaDate;
	}

	/**
	 * 終了支払期日
	 * @return 終了支払期日
	 */
	public Date getEndSihaDate() {
		// Returned as stored, like the other non-input date bounds.
		return endSihaDate;
	}

	/**
	 * 終了支払期日
	 * @param endSihaDate 終了支払期日
	 */
	public void setEndSihaDate(Date endSihaDate) {
		this.endSihaDate = endSihaDate;
	}

	/**
	 * LIKE検索（行摘要）
	 * @return LIKE検索（行摘要）
	 */
	public String getLikeGyoTek() {
		if (Util.isNullOrEmpty(likeGyoTek)) {
			return "";
		}
		// The getter returns the converted LIKE pattern, while the setter stores the raw text.
		// Copying one parameter object into another through get then set converts the value twice.
		// A null or empty value yields "", not null, so callers test for "" to skip the condition.
		return DBUtil.getLikeStatement(StringUtil.convertPrm(likeGyoTek), 2);
	}

	/**
	 * LIKE検索（行摘要）
	 * @param likeGyoTek LIKE検索（行摘要）
	 */
	public void setLikeGyoTek(String likeGyoTek) {
		this.likeGyoTek = likeGyoTek;
	}
	
	/**
	 * LIKE検索（通貨コード）
	 * @return LIKE検索（通貨コード）
	 */
	public String getLikeCurCode() {
		if (Util.isNullOrEmpty(likeCurCode)) {
			return "";
		}
		// Currency code uses the same prefix style as the slip number, not the partial style used
		// for names.
		return DBUtil.getLikeStatement(StringUtil.convertPrm(likeCurCode), 1);
	}

	/**
	 * LIKE検索（通貨コード）
	 * @param likeCurCode LIKE検索（通貨コード）
	 */
	public void setLikeCurCode(String likeCurCode) {
		this.likeCurCode = likeCurCode;
	}

	/**
	 * LIKE検索（勘定科目略称）
	 * @return LIKE検索（勘定科目略称）
	 */
	public String getLikeKmkNameS() {
		if (Util.isNullOrEmpty(likeKmkNameS)) {
			return "";
		}
		return DBUtil.getLikeStatement(StringUtil.convertPrm(likeKmkNameS), 2);
	}

	/**
	 * LIKE検索（勘定科目略称）
	 * @param kmkNameS LIKE検索（勘定科目略称）
	 */
	public void setLikeKmkNameS(String kmkNameS) {
		this.likeKmkNameS = kmkNameS;
	}

	/**
	 * LIKE検索（取引先名略称）
	 * @return LIKE検索（取引先名略称）
	 */
	public String getLikeTriNameS() {
		if (Util.isNullOrEmpty(likeTriNameS)) {
			return "";
		}
		return DBUtil.getLikeStatement(StringUtil.convertPrm(likeTriNameS), 2);
	}

	/**
	 * LIKE検索（取引先名略称）
	 * @param likeTriName LIKE検索（取引先名略称）
	 */
	public void setLikeTriNameS(String likeTriName) {
		this.likeTriNameS = likeTriName;
	}
	
	/**
	 * 支払区分
	 * @return 支払区分
	 */
	public String getShrKbn() {
		return shrKbn;
	}

	/**
	 * 支払区分
	 * @param shrKbn 支払区分
	 */
	public void setShrKbn(String shrKbn) {
		this.shrKbn = shrKbn;
	}
	
	/**
	 * LIKE検索（依頼部門略称）
	 * @return 依頼部門略称
	 */
	public String getLikeIriDepNameS() {
		if (Util.isNullOrEmpty(likeIriDepNameS)) {
			return "";
		}
		return DBUtil.getLikeStatement(StringUtil.convertPrm(likeIriDepNameS), 2);
	}

	/**
	 * LIKE検索（依頼部門略称）
	 * @param likeIriDepNameS 依頼部門略称
	 */
	public void setLikeIriDepNameS(String likeIriDepNameS) {
		this.likeIriDepNameS = likeIriDepNameS;
	}
	
	/**
	 * LIKE検索（依頼社員略称）
	 * @return 依頼社員略称
	 */
	public String getLikeIriEmpNameS() {
		if (Util.isNullOrEmpty(likeIriEmpNameS)) {
			return "";
		}
		return DBUtil.getLikeStatement(StringUtil.convertPrm(likeIriEmpNameS), 2);
	}

	/**
	 * LIKE検索（依頼社員略称）
	 * @param likeIriEmpNameS 依頼社員略称
	 */
	public void setLikeIriEmpNameS(String likeIriEmpNameS) {
		this.likeIriEmpNameS = likeIriEmpNameS;
	}

	/**
	 * @return kmkExcFlg 科目集計区分
	 */
	public String getKmkExcFlg() {
		return kmkExcFlg;
	}

	/**
	 * @param kmkExcFlg 科目集計区分
	 */
	public void setKmkExcFlg(String kmkExcFlg) {
		this.kmkExcFlg = kmkExcFlg;
	}

	/**
	 * 終了伝票日付
	 * @return 終了伝票日付
	 */
	public Date getEndDenDate() {
		return endDenDate;
	}

	/**
	 * 終了伝票日付
	 * @param endDenDate 終了伝票日付
	 */
	public void setEndDenDate(Date endDenDate) {
		this.endDenDate = endDenDate;
	}

	/**
	 * 開始伝票日付
	 * @return 開始伝票日付
	 */
	public Date getStrDenDate() {
		return strDenDate;
	}

	/**
	 * 開始伝票日付
	 * @param strDenDate 開始伝票日付
	 */
	public void setStrDenDate(Date strDenDate) {
		this.strDenDate = strDenDate;
	}

	/**
	 * データ区分
	 * @return データ区分
	 */
	public String[] getDataKbn() {
		// An empty list gives null, not an empty array. Callers treat null as "no filter on this
		// field", matching the "null:全て" note on getUpdKbn. The array is a fresh copy, so changing
		// it leaves this object unchanged.
		if(dataKbn.size() == 0){
			return null;
		}
		String[] resDataKbn = new String[dataKbn.size()];
		for (int i = 0; i < dataKbn.size(); i++) {
			resDataKbn[i] = dataKbn.get(i);
		}
		return resDataKbn;
	}

	/**
	 * データ区分
	 * @param dataKbn データ区分
	 */
	public void setDataKbn(String[] dataKbn) {
		// Despite its name, this setter appends to what is already held and never clears it. A
		// second call adds to the first, and duplicates are kept. Passing a null array throws
		// NullPointerException.
		for (int i = 0; i < dataKbn.length; i++) {
			this.addDataKbn(dataKbn[i]);
		}
	}
	
    /**
     * @param list dataKbn
     */
    public void addDataKbn(String... list){
    	for (String kbn: list) {
    		this.dataKbn.add(kbn) ;
    	}
    }


    /**
     * @param dataKbn dataKbn
     */
    public void removeDataKbn(String dataKbn){
        // List.remove(Object) deletes only the first equal entry. If a value was added twice, it
        // still matches after one removal.
        this.dataKbn.remove(dataKbn) ;
    }

    /**
     * 伝票番号
     * @return 伝票番号
     */
    public String[] getDenNoList() {
		if(denNoList.size() == 0){
			return null;
		}
		// Same contract as getDataKbn: null when empty, otherwise a copy.
		String[] arrayList = new String[denNoList.size()];
		for (int i = 0; i < denNoList.size(); i++) {
			arrayList[i] = denNoList.get(i);
		}
		return arrayList;
	}

	/**
	 * 伝票番号
	 * @param denNoList 伝票番号
	 */
	public void setDenNoList(String[] denNoList) {
		// Appends rather than replaces. A null array throws NullPointerException.
		for (int i = 0; i < denNoList.length; i++) {
			this.addDenNoList(denNoList[i]);
		}
	}
	
    /**
     * @param list denNoList
     */
    public void addDenNoList(String... list){
    	for (String No: list) {
    		this.denNoList.add(No) ;
    	}
    }


    /**
     * @param denNoList denNoList
     */
    public void removeDenNoList(String denNoList){
        // Removes only the first equal entry.
        this.denNoList.remove(denNoList) ;
    }
    
    /**
     * 伝票種別
     * @return 伝票種別
     */
    public String[] getDenSyu() {
		if(denSyu.size() == 0){
			return null;
		}
		// Same contract as getDataKbn: null when empty, otherwise a copy.
		String[] resDataKbn = new String[denSyu.size()];
		for (int i = 0; i < denSyu.size(); i++) {
			resDataKbn[i] = denSyu.get(i);
		}
		return resDataKbn;
	}

	/**
	 * 伝票種別
	 * @param denSyu 伝票種別
	 */
	public void setDenSyu(String[] denSyu) {
		// Appends rather than replaces. A null array throws NullPointerException.
		for (int i = 0; i < denSyu.length; i++) {
			this.addDenSyu(denSyu[i]);
		}
	}
	
    /**
     * @param list denSyu
     */
    public void addDenSyu(String... list){
    	for (String kbn: list) {
    		this.denSyu.add(kbn) ;
    	}
    }


    /**
     * @param dataKbn denSyu
     */
    public void removeDenSyu(String dataKbn){
        // Removes only the first equal entry.
        this.denSyu.remove(dataKbn) ;
    }

    /**
	 * 開始起票日
	 * @return 開始起票日
	 */
	public Date getStrInpDate() {
		// Only the input-date pair is normalised by its getters. The slip, occurrence and payment
		// dates are returned exactly as stored, so those bounds keep any time of day the caller
		// sets.
		if(Util.isNullOrEmpty(strInpDate))
			return null;
		return DateUtil.toYMDDate(strInpDate);
	}

	 /**
	 * 開始起票日
	 * @param strInpDate 開始起票日
	 */
	public void setStrInpDate(Date strInpDate) {
		this.strInpDate = strInpDate;
	}

	/**
	 * 終了起票日（翌日0時の1秒前）
	 * @return 終了起票日
	 */
	public Date getEndInpDate() {
		if(Util.isNullOrEmpty(endInpDate)) {
			return null;
		}
		// Turns the stored end date into the last second of that day, as the existing comment
		// says, so a "to" date includes every entry made on it. A value taken at 14:30 on some day
		// comes back as 23:59:59 of that same day. If the one-second step is dropped, entries
		// stamped exactly at midnight of the next day match as well.
		Date endDate = DateUtil.addDay(DateUtil.toYMDDate(endInpDate),1);
		// Subtracting after adding keeps the result inside the requested day. Reversing the two
		// steps gives the same value.
		return DateUtil.addSecond(endDate,-1);
		
	}

	/**
	 * 終了起票日
	 * @param endInpDate 終了起票日
	 */
	public void setEndInpDate(Date endInpDate) {
		this.endInpDate = endInpDate;
	}

	 /**
	 * 依頼者コード（起票者）
	 * @return 依頼者コード
	 */
	public String getIraiEmpCode() {
		return iraiEmpCode;
	}

	/**
	 * 依頼者コード（起票者）
	 * @param iraiCode 依頼者コード
	 */
	public void setIraiEmpCode(String iraiCode) {
		this.iraiEmpCode = iraiCode;
	}

	/**
	 * 会社コード
	 * @return 会社コード
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * 会社コード
	 * @param kaiCode 会社コード
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * 前方一致 伝票番号
	 * @return 前方一致 伝票番号
	 */
	public String getLikeDenNo() {
		if(Util.isNullOrEmpty(likeDenNo))
			return "";
		// The second argument picks the match style. Per this method's comment, 1 is the prefix
		// match used for slip numbers. Currency code is the only other field that uses it.
		return DBUtil.getLikeStatement(StringUtil.convertPrm(likeDenNo), 1);
	}

	/**
	 * 前方一致 伝票番号
	 * @param likeDenNo 前方一致 伝票番号
	 */
	public void setLikeDenNo(String likeDenNo) {
		this.likeDenNo = likeDenNo;
	}

	/**
	 * 部分一致 摘要
	 * @return 部分一致 摘要
	 */
	public String getLikeTek() {
		if(Util.isNullOrEmpty(likeTek))
			return "";
		// Per this method's comment, 2 is the partial match. Every name and remark search here
		// uses it.
		return DBUtil.getLikeStatement(StringUtil.convertPrm(likeTek), 2);
	}

	/**
	 * 部分一致 摘要
	 * @param likeTek 部分一致 摘要
	 */
	public void setLikeTek(String likeTek) {
		this.likeTek = likeTek;
	}

	/**
	 * @return orderBy
	 */
	public String getOrderBy() {
		// Joins the columns with commas in the order they were added, so the first one added is
		// the primary sort key. With nothing added, the result is "". Most SORT_ constants carry
		// the "swk." alias. SORT_GYO_TEK, SORT_AP_SWK_SIHA_DATE and SORT_DEN_SYU do not, so they
		// must be resolvable without it in the query that uses them.
		String sort = "";
		for (String Column : orderBy) {
			// The separator is skipped while the text built so far is still empty. This means
			// leading empty entries add nothing to the result.
			if (Util.isNullOrEmpty(sort)) {
				sort = Column;
			} else {
				sort += "," + Column;
			}
		}
		return sort;
	}

	/**
	 * @param orderBy orderBy
	 */
	public void setOrderBy(String orderBy) {
		// Appends like addOrderBy, so earlier columns stay in place. Call clearOrderBy first to
		// replace the sort order.
		addOrderBy(orderBy);
	}

	/**
	 * @param list orderBy
	 */
	public void addOrderBy(String... list) {
		for (String sort : list) {
			orderBy.add(sort);
		}
	}

	/**
	 * ソートカラムをクリアする
	 */
	public void clearOrderBy() {
		orderBy.clear();
	}

	/**
	 * 検索伝票番号
	 * @return 検索伝票番号
	 */
	public String getDenNo() {
		return denNo;
	}

	/**
	 * 検索伝票番号
	 * @param denNo 検索伝票番号
	 */
	public void setDenNo(String denNo) {
		this.denNo = denNo;
	}

	/**
	 * 更新区分(null:全て)
	 * @return updKbn
	 */
	public int[] getUpdKbn() {
		if (updKbn.size() == 0) {
			return null;
		}
		int[] resDataKbn = new int[updKbn.size()];
		for (int i = 0; i < updKbn.size(); i++) {
			// Unboxing cannot meet a null here, because addUpdKbn only accepts primitive ints.
			resDataKbn[i] = updKbn.get(i);
		}
		return resDataKbn;
	}

	/**
	 * 更新区分
	 * @param updKbn 更新区分
	 */
	public void setUpdKbn(int[] updKbn) {
		// Appends rather than replaces. A null array throws NullPointerException.
		for (int i = 0; i < updKbn.length; i++) {
			this.addUpdKbn(updKbn[i]);
		}
	}

    /**
     * 更新区分
     * @param list updKbn
     */
    public void addUpdKbn(int... list) {
    	for (int kbn: list) {
    		this.updKbn.add(kbn) ;
    	}
    }

    /**
     * 更新区分
     * @param updKbn updKbn
     */
    public void removeUpdKbn(int updKbn) {
        // Boxing the argument makes Java choose List.remove(Object), which removes by value.
        // Passing the bare int would select remove(int index) and drop an entry by position, or
        // throw IndexOutOfBoundsException.
        this.updKbn.remove(Integer.valueOf(updKbn)) ;
    }

    /**
     * 部門コード
     * @return bmnCode
     */
	public String getBmnCode() {
		return bmnCode;
	}

	/**
	 * 部門コード
	 * @param bmnCode bmnCode
	 */
	public void setBmnCode(String bmnCode) {
		this.bmnCode = bmnCode;
	}

	/**
	 * 部門階層
	 * @return dpkLvl
	 */
	public int getDpkLvl() {
		return dpkLvl;
	}

	/**
	 * 部門階層（上位階層も合わせて設定する）
	 * @param dpkLvl dpkLvl
	 */
	public void setDpkLvl(int dpkLvl) {
		this.dpkLvl = dpkLvl;
		// The upper level is always one above the department level. For example, level 3 gives
		// upper level 2, and level 0 gives -1. Calling this after setUpperDpkLvl overwrites that
		// value, so an explicit upper level has to be set afterwards.
		this.upperDpkLvl = dpkLvl - 1;
	}

    /**
     * 部門上位階層
     * @return upperDpkLvl
     */
	public int getUpperDpkLvl() {
		return upperDpkLvl;
	}

	/**
     * 部門上位階層
	 * @param upperDpkLvl upperDpkLvl
	 */
	public void setUpperDpkLvl(int upperDpkLvl) {
		// Sets the upper level independently of dpkLvl. The value is lost if setDpkLvl is called
		// later.
		this.upperDpkLvl = upperDpkLvl;
	}
	
	/**
	 * 部門選択下層含む
	 * @return dpkSsk
	 */
	public String getDpkSsk() {
		return dpkSsk;
	}

	/**
	 * 部門選択下層含む
	 * @param dpkSsk dpkSsk
	 */
	public void setDpkSsk(String dpkSsk) {
		this.dpkSsk = dpkSsk;
	}

	/**
	 * 社員 終了コード
	 * @return 社員 終了コード
	 */
	public String getEndEmpCode() {
		return endEmpCode;
	}

	/**
	 * 社員 終了コード
	 * @param endEmpCode 社員 終了コード
	 */
	public void setEndEmpCode(String endEmpCode) {
		this.endEmpCode = endEmpCode;
	}

	/**
	 * 補助科目 終了コード
	 * @return 補助科目 終了コード
	 */
	public String getEndHkmCode() {
		return endHkmCode;
	}

	/**
	 * 補助科目 終了コード
	 * @param endHkmCode 補助科目 終了コード
	 */
	public void setEndHkmCode(String endHkmCode) {
		this.endHkmCode = endHkmCode;
	}

	/**
	 * 勘定科目 終了コード
	 * @return 勘定科目 終了コード
	 */
	public String getEndKmkCode() {
		return endKmkCode;
	}

	/**
	 * 勘定科目 終了コード
	 * @param endKmkCode 勘定科目 終了コード
	 */
	public void setEndKmkCode(String endKmkCode) {
		this.endKmkCode = endKmkCode;
	}

	/**
	 * 管理1 終了コード
	 * @return 管理1 終了コード
	 */
	public String getEndKnr1Code() {
		return endKnr1Code;
	}

	/**
	 * 管理1 終了コード
	 * @param endKnr1Code 管理1 終了コード
	 */
	public void setEndKnr1Code(String endKnr1Code) {
		this.endKnr1Code = endKnr1Code;
	}

	/**
	 * 管理2 終了コード
	 * @return 管理2 終了コード
	 */
	public String getEndKnr2Code() {
		return endKnr2Code;
	}

	/**
	 * 管理2 終了コード
	 * @param endKnr2Code 管理2 終了コード
	 */
	public void setEndKnr2Code(String endKnr2Code) {
		this.endKnr2Code = endKnr2Code;
	}

	/**
	 * 管理3 終了コード
	 * @return 管理3 終了コード
	 */
	public String getEndKnr3Code() {
		return endKnr3Code;
	}

	/**
	 * 管理3 終了コード
	 * @param endKnr3Code 管理3 終了コード
	 */
	public void setEndKnr3Code(String endKnr3Code) {
		this.endKnr3Code = endKnr3Code;
	}

	/**
	 * 管理4 終了コード
	 * @return 管理4 終了コード
	 */
	public String getEndKnr4Code() {
		return endKnr4Code;
	}

	/**
	 * 管理4 終了コード
	 * @param endKnr4Code 管理4 終了コード
	 */
	public void setEndKnr4Code(String endKnr4Code) {
		this.endKnr4Code = endKnr4Code;
	}

	/**
	 * 管理5 終了コード
	 * @return 管理5 終了コード
	 */
	public String getEndKnr5Code() {
		return endKnr5Code;
	}

	/**
	 * 管理5 終了コード
	 * @param endKnr5Code 管理5 終了コード
	 */
	public void setEndKnr5Code(String endKnr5Code) {
		this.endKnr5Code = endKnr5Code;
	}

	/**
	 * 管理6 終了コード
	 * @return 管理6 終了コード
	 */
	public String getEndKnr6Code() {
		return endKnr6Code;
	}

	/**
	 * 管理6 終了コード
	 * @param endKnr6Code 管理6 終了コード
	 */
	public void setEndKnr6Code(String endKnr6Code) {
		this.endKnr6Code = endKnr6Code;
	}

	/**
	 * 取引先 終了コード
	 * @return 取引先 終了コード
	 */
	public String getEndTriCode() {
		return endTriCode;
	}

	/**
	 * 取引先 終了コード
	 * @param endTriCode 取引先 終了コード
	 */
	public void setEndTriCode(String endTriCode) {
		this.endTriCode = endTriCode;
	}

	/**
	 * 内訳科目 終了コード
	 * @return 内訳科目 終了コード
	 */
	public String getEndUkmCode() {
		return endUkmCode;
	}

	/**
	 * 内訳科目 終了コード
	 * @param endUkmCode 内訳科目 終了コード
	 */
	public void setEndUkmCode(String endUkmCode) {
		this.endUkmCode = endUkmCode;
	}

	/**
	 * 社員 開始コード
	 * @return 社員 開始コード
	 */
	public String getStrEmpCode() {
		return strEmpCode;
	}

	/**
	 * 社員 開始コード
	 * @param strEmpCode 社員 開始コード
	 */
	public void setStrEmpCode(String strEmpCode) {
		this.strEmpCode = strEmpCode;
	}

	/**
	 * 補助科目 開始コード
	 * @return 補助科目 開始コード
	 */
	public String getStrHkmCode() {
		return strHkmCode;
	}

	/**
	 * 補助科目 開始コード
	 * @param strHkmCode 補助科目 開始コード
	 */
	public void setStrHkmCode(String strHkmCode) {
		this.strHkmCode = strHkmCode;
	}

	/**
	 * 勘定科目 開始コード
	 * @return 勘定科目 開始コード
	 */
	public String getStrKmkCode() {
		return strKmkCode;
	}

	/**
	 * 勘定科目 開始コード
	 * @param strKmkCode 勘定科目 開始コード
	 */
	public void setStrKmkCode(String strKmkCode) {
		this.strKmkCode = strKmkCode;
	}

	/**
	 * 管理1 開始コード
	 * @return 管理1 開始コード
	 */
	public String getStrKnr1Code() {
		return strKnr1Code;
	}

	/**
	 * 管理1 開始コード
	 * @param strKnr1Code 管理1 開始コード
	 */
	public void setStrKnr1Code(String strKnr1Code) {
		this.strKnr1Code = strKnr1Code;
	}

	/**
	 * 管理2 開始コード
	 * @return 管理2 開始コード
	 */
	public String getStrKnr2Code() {
		return strKnr2Code;
	}

	/**
	 * 管理2 開始コード
	 * @param strKnr2Code 管理2 開始コード
	 */
	public void setStrKnr2Code(String strKnr2Code) {
		this.strKnr2Code = strKnr2Code;
	}

	/**
	 * 管理3 開始コード
	 * @return 管理3 開始コード
	 */
	public String getStrKnr3Code() {
		return strKnr3Code;
	}

	/**
	 * 管理3 開始コード
	 * @param strKnr3Code 管理3 開始コード
	 */
	public void setStrKnr3Code(String strKnr3Code) {
		this.strKnr3Code = strKnr3Code;
	}

	/**
	 * 管理4 開始コード
	 * @return 管理4 開始コード
	 */
	public String getStrKnr4Code() {
		return strKnr4Code;
	}

	/**
	 * 管理4 開始コード
	 * @param strKnr4Code 管理4 開始コード
	 */
	public void setStrKnr4Code(String strKnr4Code) {
		this.strKnr4Code = strKnr4Code;
	}

	/**
	 * 管理5 開始コード
	 * @return 管理5 開始コード
	 */
	public String getStrKnr5Code() {
		return strKnr5Code;
	}

	/**
	 * 管理5 開始コード
	 * @param strKnr5Code 管理5 開始コード
	 */
	public void setStrKnr5Code(String strKnr5Code) {
		this.strKnr5Code = strKnr5Code;
	}

	/**
	 * 管理6 開始コード
	 * @return 管理6 開始コード
	 */
	public String getStrKnr6Code() {
		return strKnr6Code;
	}
	
	/**
	 * 管理6 開始コード
	 * @param strKnr6Code 管理6 開始コード
	 */
	public void setStrKnr6Code(String strKnr6Code) {
		this.strKnr6Code = strKnr6Code;
	}

	/**
	 * 取引先 開始コード
	 * @return 取引先 開始コード
	 */
	public String getStrTriCode() {
		return strTriCode;
	}

	/**
	 * 取引先 開始コード
	 * @param strTriCode 取引先 開始コード
	 */
	public void setStrTriCode(String strTriCode) {
		this.strTriCode = strTriCode;
	}

	/**
	 * 内訳科目 開始コード
	 * @return 内訳科目 開始コード
	 */
	public String getStrUkmCode() {
		return strUkmCode;
	}

	/**
	 * 内訳科目 開始コード
	 * @param strUkmCode 内訳科目 開始コード
	 */
	public void setStrUkmCode(String strUkmCode) {
		this.strUkmCode = strUkmCode;
	}
	
	/**
	 * @return SubSelect 下位階層も含めて検索する、True:検索する False:検索しない
	 */
	public boolean isSubSelect() {
		// Defaults to false, so lower department levels are left out unless a caller enables them.
		return SubSelect;
	}

	/**
	 * @param SubSelect 下位階層も含めて検索する、True:検索する False:検索しない
	 */
	public void setSubSelect(boolean SubSelect) {
		this.SubSelect = SubSelect;
	}

	/**
	 * 上位部門コード
	 * @return upperBmnCode
	 */
	public String getUpperBmnCode() {
		return upperBmnCode;
	}

	/**
	 * 上位部門コード
	 * @param upperBmnCode upperBmnCode
	 */
	public void setUpperBmnCode(String upperBmnCode) {
		this.upperBmnCode = upperBmnCode;	
	}
	/**
	 * 終了発生日
	 * @return 終了発生日
	 */
	public Date getEndHasDate() {
		// Returned as stored, with no extension to the end of the day. A time-of-day part limits
		// the match to entries up to that instant.
		return endHasDate;
	}

	/**
	 * 終了発生日
	 * @param endHasDate 終了発生日
	 */
	public void setEndHasDate(Date endHasDate) {
		this.endHasDate = endHasDate;
	}

	/**
	 * 開始発生日
	 * @return 開始発生日
	 */
	public Date getStrHasDate() {
		
		// Returned as stored. Unlike the input-date bounds, no day truncation is applied.
		return strHasDate;
	}

	/**
	 * 開始発生日
	 * @param strHasDate 開始発生日
	 */
	public void setStrHasDate(Date strHasDate) {
		this.strHasDate = strHasDate;
	}

	/**
	 * 依頼者コード（部門）
	 * @return 依頼者コード
	 */
	public String getIraiDepCode() {
		return iraiDepCode;
	}

	/**
	 * 依頼者コード（部門）
	 * @param iraiDepCode 依頼者コード
	 */
	public void setIraiDepCode(String iraiDepCode) {
		this.iraiDepCode = iraiDepCode;
	}

	/**
	 * @return tukeKbn 付随区分
	 */
	public boolean getTukeKbn() {
		// Defaults to true.
		return tukeKbn;
	}

	/**
	 * @param tukeKbn 付随区分
	 */
	public void setTukeKbn(boolean tukeKbn) {
		this.tukeKbn = tukeKbn;
	}

}
