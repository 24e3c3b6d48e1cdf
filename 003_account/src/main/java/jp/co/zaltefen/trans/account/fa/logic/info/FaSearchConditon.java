package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * Search conditions for fixed assets. Int conditions start at -1 and reference conditions at null.
 * The booleans asset, assetSub and isDepr start true, and the rest start false.
 */
public class FaSearchConditon extends TransferBase {

	/**
	 * Changing this value stops instances serialized under the old value from deserializing.
	 */
	private static final long serialVersionUID = 8726437842575551711L;

	/** 会社コード */
	private String kaiCode = null;

	/** 取得日(From) */
	private Date acqDateFrom = null;

	/** 取得日(To) */
	private Date acqDateTo = null;

	/** 資産番号 */
	private String assetNo = null;

	/** 資産番号 */
	private String assetNoFrom = null;

	/** 資産番号 */
	private String assetNoTo = null;

	/** 資産サブ番号 */
	private String assetSubNo = null;

	/** 資産サブ番号 */
	private String assetSubNoFrom = null;

	/** 資産サブ番号 */
	private String assetSubNoTo = null;

	/** 帳簿番号 */
	private int bookNo = -1;

	/** 償却資産条件 */
	private boolean isDepr = true;
	
	/** 資産番号階層用前方一致 */
	private String assetNoFront = null;
	
	/** 資産サブ番号階層用前方一致 */
	private String assetSubNoFront = null;

	/** 資産名称部分一致 */
	private String assetNameLike = null;
	
	/** 最終取引区分の指定 */
	private List<String> currentTradeKbnList = null;

	/** (処理月度条件時)資産を含める */
	private boolean asset = true;

	/** (処理月度条件時)資産サブを含める */
	private boolean assetSub = true;
	
	/** 除却済み資産も含める */
	private boolean includeDelTrade = false;
	
	/** 処理月度(以前)条件 */
	private int syoriTukidoBefore = -1;
	
	/** 取引月度(以前)条件 */
	private int torihikiTukidoBefore = -1;
	
	/** 年度(以前)条件 */
	private int nendoBefore = -1;
	
	/** 年度時点での存在確認 */
	private int existAtNendo = -1;
	
	/** 資産共通番号 */
	private String assetGroup = null;
	
	/** 存在する取引No */
	private String existsTradeNo = null;
	
	/** 資産共通番号前方一致 */
	private String assetGroupFront = null;
	
	/** 資産共通名称部分一致 */
	private String assetGroupNamesLike = null;
	
	/** 減損日 */
	private Date impairmentDate = null;
	
	/** 資産共通番号で集約する */
	private boolean groupByAssetGroup = false;

	/**
	 * @return existsTradeNo
	 */
	public String getExistsTradeNo() {
		return existsTradeNo;
	}
	
	/**
	 * @param existsTradeNo
	 */
	public void setExistsTradeNo(String existsTradeNo) {
		this.existsTradeNo = existsTradeNo;
	}
	
	/**
	 * @return assetGroupFront
	 */
	public String getAssetGroupFront() {
		// Returned as stored, with no "%" added, unlike getAssetNoFront and getAssetSubNoFront.
		return assetGroupFront;
	}

	/**
	 * @param assetGroupFront セットする assetGroupFront
	 */
	public void setAssetGroupFront(String assetGroupFront) {
		this.assetGroupFront = assetGroupFront;
	}

	/**
	 * @return impairmentDate
	 */
	public Date getImpairmentDate() {
		return impairmentDate;
	}

	/**
	 * @param impairmentDate セットする impairmentDate
	 */
	public void setImpairmentDate(Date impairmentDate) {
		this.impairmentDate = impairmentDate;
	}


	/**
	 * @return assetGroup
	 */
	public String getAssetGroup() {
		return assetGroup;
	}
	
	/**
	 * @param assetGroup
	 */
	public void setAssetGroup(String assetGroup) {
		this.assetGroup = assetGroup;
	}
	
	/**
	 * @return includeDelTrade
	 */
	public boolean isIncludeDelTrade() {
		return includeDelTrade;
	}

	/**
	 * @param includeDelTrade セットする includeDelTrade
	 */
	public void setIncludeDelTrade(boolean includeDelTrade) {
		this.includeDelTrade = includeDelTrade;
	}

	/**
	 * @return assetNameLike
	 */
	public String getAssetNameLike() {
		if(assetNameLike == null) {
			return null;
		}
		// Wraps the stored value for a match on both sides, e.g. "pump" becomes "%pump%". The
		// setter stores the raw text, so passing this getter's result back into the setter gives
		// "%%pump%%". Null stays null.
		return new StringBuilder("%").append(assetNameLike).append("%").toString();
	}

	/**
	 * @param assetNameLike セットする assetNameLike
	 */
	public void setAssetNameLike(String assetNameLike) {
		this.assetNameLike = assetNameLike;
	}

	/**
	 * @return assetNoFront
	 */
	public String getAssetNoFront() {
		if(assetNoFront == null) {
			return null;
		}
		// Appends a trailing wildcard for a prefix match, e.g. "A01" becomes "A01%". Null stays
		// null and no pattern is built. Feeding the result back through the setter adds a second
		// "%".
		return new StringBuilder(assetNoFront).append("%").toString();
	}

	/**
	 * @param assetNoFront セットする assetNoFront
	 */
	public void setAssetNoFront(String assetNoFront) {
		this.assetNoFront = assetNoFront;
	}

	/**
	 * @return assetSubNoFront
	 */
	public String getAssetSubNoFront() {
		if(assetSubNoFront == null) {
			return null;
		}
		// Same prefix rule as the asset number: "001" becomes "001%", and null stays null.
		return new StringBuilder(assetSubNoFront).append("%").toString();
	}

	/**
	 * @param assetSubNoFront セットする assetSubNoFront
	 */
	public void setAssetSubNoFront(String assetSubNoFront) {
		this.assetSubNoFront = assetSubNoFront;
	}

	/**
	 * @return acqDateFrom
	 */
	public Date getAcqDateFrom() {
		return acqDateFrom;
	}

	/**
	 * @param acqDateFrom セットする acqDateFrom
	 */
	public void setAcqDateFrom(Date acqDateFrom) {
		this.acqDateFrom = acqDateFrom;
	}

	/**
	 * @return acqDateTo
	 */
	public Date getAcqDateTo() {
		return acqDateTo;
	}

	/**
	 * @param acqDateTo セットする acqDateTo
	 */
	public void setAcqDateTo(Date acqDateTo) {
		this.acqDateTo = acqDateTo;
	}

	/**
	 * @return assetNoFrom
	 */
	public String getAssetNoFrom() {
		return assetNoFrom;
	}

	/**
	 * @param assetNoFrom セットする assetNoFrom
	 */
	public void setAssetNoFrom(String assetNoFrom) {
		this.assetNoFrom = assetNoFrom;
	}

	/**
	 * @return assetNoTo
	 */
	public String getAssetNoTo() {
		return assetNoTo;
	}

	/**
	 * @param assetNoTo セットする assetNoTo
	 */
	public void setAssetNoTo(String assetNoTo) {
		this.assetNoTo = assetNoTo;
	}

	/**
	 * @return assetSubNoFrom
	 */
	public String getAssetSubNoFrom() {
		return assetSubNoFrom;
	}

	/**
	 * @param assetSubNoFrom セットする assetSubNoFrom
	 */
	public void setAssetSubNoFrom(String assetSubNoFrom) {
		this.assetSubNoFrom = assetSubNoFrom;
	}

	/**
	 * @return assetSubNoTo
	 */
	public String getAssetSubNoTo() {
		return assetSubNoTo;
	}

	/**
	 * @param assetSubNoTo セットする assetSubNoTo
	 */
	public void setAssetSubNoTo(String assetSubNoTo) {
		this.assetSubNoTo = assetSubNoTo;
	}

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode セットする kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return assetNo
	 */
	public String getAssetNo() {
		return assetNo;
	}

	/**
	 * @param assetNo セットする assetNo
	 */
	public void setAssetNo(String assetNo) {
		this.assetNo = assetNo;
	}

	/**
	 * @return assetSubNo
	 */
	public String getAssetSubNo() {
		return assetSubNo;
	}

	/**
	 * @param assetSubNo セットする assetSubNo
	 */
	public void setAssetSubNo(String assetSubNo) {
		this.assetSubNo = assetSubNo;
	}

	/**
	 * @return bookNo
	 */
	public int getBookNo() {
		return bookNo;
	}

	/**
	 * @param bookNo セットする bookNo
	 */
	public void setBookNo(int bookNo) {
		this.bookNo = bookNo;
	}

	/**
	 * @return isDepr
	 */
	public boolean isDepr() {
		return isDepr;
	}

	/**
	 * @param isDepr セットする isDepr
	 */
	public void setDepr(boolean isDepr) {
		this.isDepr = isDepr;
	}
	
	/**
	 * @return currentTradeKbnList
	 */
	public List<String> getCurrentTradeKbnList() {
		// Returns the stored list itself, which is null until it is set or added to. Changes made
		// to it change this condition.
		return currentTradeKbnList;
	}

	/**
	 * @param currentTradeKbnList セットする currentTradeKbnList
	 */
	public void setCurrentTradeKbnList(List<String> currentTradeKbnList) {
		// Keeps the caller's list reference, so later addCurrentTradeKbn calls append into that
		// same list.
		this.currentTradeKbnList = currentTradeKbnList;
	}
	
	/**
	 * @param currentTradeKbn 追加する最終取引区分
	 */
	public void addCurrentTradeKbn(int currentTradeKbn) {
		
		// The list is created on the first add. Callers must therefore handle both a null list and
		// a list the caller has emptied.
		if(currentTradeKbnList == null) {
			this.currentTradeKbnList = new ArrayList<String>();
		}
		
		// Stored as decimal text, e.g. 4 becomes "4". Duplicates are kept.
		this.currentTradeKbnList.add(Integer.toString(currentTradeKbn));
	}

	/**
	 * @return asset
	 */
	public boolean isAsset() {
		return asset;
	}

	/**
	 * @param asset セットする asset
	 */
	public void setAsset(boolean asset) {
		this.asset = asset;
	}

	/**
	 * @return assetSub
	 */
	public boolean isAssetSub() {
		return assetSub;
	}

	/**
	 * @param assetSub セットする assetSub
	 */
	public void setAssetSub(boolean assetSub) {
		this.assetSub = assetSub;
	}

	/**
	 * @return syoriTukidoBefore
	 */
	public int getSyoriTukidoBefore() {
		return syoriTukidoBefore;
	}

	/**
	 * @param syoriTukidoBefore セットする syoriTukidoBefore
	 */
	public void setSyoriTukidoBefore(int syoriTukidoBefore) {
		this.syoriTukidoBefore = syoriTukidoBefore;
	}

	/**
	 * @return nendoBefore
	 */
	public int getNendoBefore() {
		return nendoBefore;
	}

	/**
	 * @param nendoBefore セットする nendoBefore
	 */
	public void setNendoBefore(int nendoBefore) {
		this.nendoBefore = nendoBefore;
	}

	/**
	 * @return assetGroupNamesLike
	 */
	public String getAssetGroupNamesLike() {
		// Returned as stored, with no "%" added, unlike getAssetNameLike.
		return assetGroupNamesLike;
	}

	/**
	 * @param assetGroupNamesLike セットする assetGroupNamesLike
	 */
	public void setAssetGroupNamesLike(String assetGroupNamesLike) {
		this.assetGroupNamesLike = assetGroupNamesLike;
	}

	/**
	 * @return groupByAssetGroup
	 */
	public boolean isGroupByAssetGroup() {
		return groupByAssetGroup;
	}

	/**
	 * @param groupByAssetGroup セットする groupByAssetGroup
	 */
	public void setGroupByAssetGroup(boolean groupByAssetGroup) {
		this.groupByAssetGroup = groupByAssetGroup;
	}

	/**
	 * @return torihikiTukidoBefore
	 */
	public int getTorihikiTukidoBefore() {
		return torihikiTukidoBefore;
	}

	/**
	 * @param torihikiTukidoBefore セットする torihikiTukidoBefore
	 */
	public void setTorihikiTukidoBefore(int torihikiTukidoBefore) {
		this.torihikiTukidoBefore = torihikiTukidoBefore;
	}

	/**
	 * @return existAtNendo
	 */
	public int getExistAtNendo() {
		return existAtNendo;
	}

	/**
	 * @param existAtNendo セットする existAtNendo
	 */
	public void setExistAtNendo(int existAtNendo) {
		this.existAtNendo = existAtNendo;
	}

}
