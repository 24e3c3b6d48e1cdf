package jp.co.zaltefen.trans.account.fa.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 申告表カバー
 */
public class FaDeprAssetDeclarationCover extends TransferBase {

	/**
	 * This value is fixed to keep serialized covers compatible. It must change only when old
	 * serialized data is meant to be rejected.
	 */
	private static final long		serialVersionUID		= 1970991785514618001L;
	/** 会社コード */
	private String					kaiCode					= null;
	/** 年度 */
	private int						nendo					= 0;
	/** 申告年 */
	private int						declareYear				= 0;
	/** 申告月 */
	private int						declareMonth			= 0;
	/** 申告日 */
	private int						declareDay				= 0;
	/** 申告先 */
	private String					declareTo				= null;
	/** 申告者所在地 */
	private String					ownAddress				= null;
	/** 申告者電話番号 */
	private String					ownTelNo				= null;
	/** 申告者名 */
	private String					ownName					= null;
	/** 法人名 */
	private String					firmName				= null;
	/** 事業種目 */
	private String					workKind				= null;
	/** 資本金 */
	private BigDecimal				capital					= null;
	/** 事業開始月日 */
	private Date					workStartDate			= null;
	/** 連絡者名 */
	private String					chargeName				= null;
	/** 連絡者電話番号 */
	private String					chargeTelNo				= null;
	/** 税理士名 */
	private String					taxName					= null;
	/** 税理士電話番号 */
	private String					taxTelNo				= null;
	/** 現特別償却 */
	private int						curEstimate				= 0;
	/** 割増特別償却 */
	private int						addDepr					= 0;
	/** 非課税特別償却 */
	private int						noTax					= 0;
	/** 特別税額控除 */
	private int						specialTax				= 0;
	/** 圧縮記帳等適用欄 */
	private int						conDepr					= 0;
	/** 償却方法選択欄 */
	private int						deprMethod				= 0;
	/** 青色申告状態欄 */
	private int						blueState				= 0;
	/** 補助資産所在地１ */
	private String					assetAdr1				= null;
	/** 補助資産所在地２ */
	private String					assetAdr2				= null;
	/** 補助資産所在地３ */
	private String					assetAdr3				= null;
	/** 借家物件有無と表示 0:または未設定　1：有り　2：非表示 */
	private int						borrowAsset				= 0;
	/** 賃貸主名 */
	private String					rentName				= null;
	/** 自己所有表示 0:自己所有 1：借家 2：非表示 */
	private int						possessKbn				= 0;
	/** 備考1 */
	private String					reference1				= null;
	/** 備考2 */
	private String					reference2				= null;
	/** 備考3 */
	private String					reference3				= null;
	/** 備考4 */
	private String					reference4				= null;
	/** 備考5 */
	private String					reference5				= null;
	/** 備考6 */
	private String					reference6				= null;
	/** 備考7 */
	private String					reference7				= null;
	/** 資産区分毎の集計値 */
	private List<AmountGroupByAssetKind> amountGroupByAssetKindList = null;

	/**
	 * addDepr
	 * 
	 * @return addDepr
	 */
	public int getAddDepr() {
		return addDepr;
	}

	/**
	 * addDepr
	 * 
	 * @param addDepr
	 *            addDepr
	 */
	public void setAddDepr(int addDepr) {
		this.addDepr = addDepr;
	}

	/**
	 * assetAdr1
	 * 
	 * @return assetAdr1
	 */
	public String getAssetAdr1() {
		return assetAdr1;
	}

	/**
	 * assetAdr1
	 * 
	 * @param assetAdr1
	 *            assetAdr1
	 */
	public void setAssetAdr1(String assetAdr1) {
		this.assetAdr1 = assetAdr1;
	}

	/**
	 * assetAdr2
	 * 
	 * @return assetAdr2
	 */
	public String getAssetAdr2() {
		return assetAdr2;
	}

	/**
	 * assetAdr2
	 * 
	 * @param assetAdr2
	 *            assetAdr2
	 */
	public void setAssetAdr2(String assetAdr2) {
		this.assetAdr2 = assetAdr2;
	}

	/**
	 * assetAdr3
	 * 
	 * @return assetAdr3
	 */
	public String getAssetAdr3() {
		return assetAdr3;
	}

	/**
	 * assetAdr3
	 * 
	 * @param assetAdr3
	 *            assetAdr3
	 */
	public void setAssetAdr3(String assetAdr3) {
		this.assetAdr3 = assetAdr3;
	}

	/**
	 * blueState
	 * 
	 * @return blueState
	 */
	public int getBlueState() {
		return blueState;
	}

	/**
	 * blueState
	 * 
	 * @param blueState
	 *            blueState
	 */
	public void setBlueState(int blueState) {
		this.blueState = blueState;
	}

	/**
	 * borrowAsset
	 * 
	 * @return borrowAsset
	 */
	public int getBorrowAsset() {
		// The codes follow the field comment: 0 means none or unset, 1 means present, 2 means
		// hidden. This class has no text mapping, unlike FaDeclareMst.getBorrowAssetByChar.
		return borrowAsset;
	}

	/**
	 * borrowAsset
	 * 
	 * @param borrowAsset
	 *            borrowAsset
	 */
	public void setBorrowAsset(int borrowAsset) {
		this.borrowAsset = borrowAsset;
	}

	/**
	 * capital
	 * 
	 * @return capital
	 */
	public BigDecimal getCapital() {
		return capital;
	}

	/**
	 * capital
	 * 
	 * @param capital
	 *            capital
	 */
	public void setCapital(BigDecimal capital) {
		// Capital starts as null rather than zero, so consumers must handle a cover where it was
		// never set.
		this.capital = capital;
	}

	/**
	 * chargeName
	 * 
	 * @return chargeName
	 */
	public String getChargeName() {
		return chargeName;
	}

	/**
	 * chargeName
	 * 
	 * @param chargeName
	 *            chargeName
	 */
	public void setChargeName(String chargeName) {
		this.chargeName = chargeName;
	}

	/**
	 * chargeTelNo
	 * 
	 * @return chargeTelNo
	 */
	public String getChargeTelNo() {
		return chargeTelNo;
	}

	/**
	 * chargeTelNo
	 * 
	 * @param chargeTelNo
	 *            chargeTelNo
	 */
	public void setChargeTelNo(String chargeTelNo) {
		this.chargeTelNo = chargeTelNo;
	}

	/**
	 * conDepr
	 * 
	 * @return conDepr
	 */
	public int getConDepr() {
		return conDepr;
	}

	/**
	 * conDepr
	 * 
	 * @param conDepr
	 *            conDepr
	 */
	public void setConDepr(int conDepr) {
		this.conDepr = conDepr;
	}

	/**
	 * curEstimate
	 * 
	 * @return curEstimate
	 */
	public int getCurEstimate() {
		return curEstimate;
	}

	/**
	 * curEstimate
	 * 
	 * @param curEstimate
	 *            curEstimate
	 */
	public void setCurEstimate(int curEstimate) {
		this.curEstimate = curEstimate;
	}

	/**
	 * declareDay
	 * 
	 * @return declareDay
	 */
	public int getDeclareDay() {
		return declareDay;
	}

	/**
	 * declareDay
	 * 
	 * @param declareDay
	 *            declareDay
	 */
	public void setDeclareDay(int declareDay) {
		// The date is kept as three separate ints, each defaulting to 0. No range check is done
		// here, so values such as a month of 13 or a day of 0 are accepted as given.
		this.declareDay = declareDay;
	}

	/**
	 * declareMonth
	 * 
	 * @return declareMonth
	 */
	public int getDeclareMonth() {
		return declareMonth;
	}

	/**
	 * declareMonth
	 * 
	 * @param declareMonth
	 *            declareMonth
	 */
	public void setDeclareMonth(int declareMonth) {
		this.declareMonth = declareMonth;
	}

	/**
	 * declareYear
	 * 
	 * @return declareYear
	 */
	public int getDeclareYear() {
		return declareYear;
	}

	/**
	 * declareYear
	 * 
	 * @param declareYear
	 *            declareYear
	 */
	public void setDeclareYear(int declareYear) {
		this.declareYear = declareYear;
	}

	/**
	 * declareTo
	 * 
	 * @return declareTo
	 */
	public String getDeclareTo() {
		return declareTo;
	}

	/**
	 * declareTo
	 * 
	 * @param declareTo
	 *            declareTo
	 */
	public void setDeclareTo(String declareTo) {
		this.declareTo = declareTo;
	}

	/**
	 * deprMethod
	 * 
	 * @return deprMethod
	 */
	public int getDeprMethod() {
		return deprMethod;
	}

	/**
	 * deprMethod
	 * 
	 * @param deprMethod
	 *            deprMethod
	 */
	public void setDeprMethod(int deprMethod) {
		this.deprMethod = deprMethod;
	}

	/**
	 * firmName
	 * 
	 * @return firmName
	 */
	public String getFirmName() {
		return firmName;
	}

	/**
	 * firmName
	 * 
	 * @param firmName
	 *            firmName
	 */
	public void setFirmName(String firmName) {
		this.firmName = firmName;
	}

	/**
	 * kaiCode
	 * 
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * kaiCode
	 * 
	 * @param kaiCode
	 *            kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * nendo
	 * 
	 * @return nendo
	 */
	public int getNendo() {
		return nendo;
	}

	/**
	 * nendo
	 * 
	 * @param nendo
	 *            nendo
	 */
	public void setNendo(int nendo) {
		this.nendo = nendo;
	}

	/**
	 * noTax
	 * 
	 * @return noTax
	 */
	public int getNoTax() {
		return noTax;
	}

	/**
	 * noTax
	 * 
	 * @param noTax
	 *            noTax
	 */
	public void setNoTax(int noTax) {
		this.noTax = noTax;
	}

	/**
	 * ownAddress
	 * 
	 * @return ownAddress
	 */
	public String getOwnAddress() {
		return ownAddress;
	}

	/**
	 * ownAddress
	 * 
	 * @param ownAddress
	 *            ownAddress
	 */
	public void setOwnAddress(String ownAddress) {
		this.ownAddress = ownAddress;
	}

	/**
	 * ownName
	 * 
	 * @return ownName
	 */
	public String getOwnName() {
		return ownName;
	}

	/**
	 * ownName
	 * 
	 * @param ownName
	 *            ownName
	 */
	public void setOwnName(String ownName) {
		this.ownName = ownName;
	}

	/**
	 * ownTelNo
	 * 
	 * @return ownTelNo
	 */
	public String getOwnTelNo() {
		return ownTelNo;
	}

	/**
	 * ownTelNo
	 * 
	 * @param ownTelNo
	 *            ownTelNo
	 */
	public void setOwnTelNo(String ownTelNo) {
		this.ownTelNo = ownTelNo;
	}

	/**
	 * possessKbn
	 * 
	 * @return possessKbn
	 */
	public int getPossessKbn() {
		// The codes follow the field comment: 0 means self-owned, 1 means rented, 2 means hidden.
		// The default of 0 means an unset cover counts as self-owned.
		return possessKbn;
	}

	/**
	 * possessKbn
	 * 
	 * @param possessKbn
	 *            possessKbn
	 */
	public void setPossessKbn(int possessKbn) {
		this.possessKbn = possessKbn;
	}

	/**
	 * reference1
	 * 
	 * @return reference1
	 */
	public String getReference1() {
		return reference1;
	}

	/**
	 * reference1
	 * 
	 * @param reference1
	 *            reference1
	 */
	public void setReference1(String reference1) {
		this.reference1 = reference1;
	}

	/**
	 * reference2
	 * 
	 * @return reference2
	 */
	public String getReference2() {
		return reference2;
	}

	/**
	 * reference2
	 * 
	 * @param reference2
	 *            reference2
	 */
	public void setReference2(String reference2) {
		this.reference2 = reference2;
	}

	/**
	 * reference3
	 * 
	 * @return reference3
	 */
	public String getReference3() {
		return reference3;
	}

	/**
	 * reference3
	 * 
	 * @param reference3
	 *            reference3
	 */
	public void setReference3(String reference3) {
		this.reference3 = reference3;
	}

	/**
	 * reference4
	 * 
	 * @return reference4
	 */
	public String getReference4() {
		return reference4;
	}

	/**
	 * reference4
	 * 
	 * @param reference4
	 *            reference4
	 */
	public void setReference4(String reference4) {
		this.reference4 = reference4;
	}

	/**
	 * reference5
	 * 
	 * @return reference5
	 */
	public String getReference5() {
		return reference5;
	}

	/**
	 * reference5
	 * 
	 * @param reference5
	 *            reference5
	 */
	public void setReference5(String reference5) {
		this.reference5 = reference5;
	}

	/**
	 * reference6
	 * 
	 * @return reference6
	 */
	public String getReference6() {
		return reference6;
	}

	/**
	 * reference6
	 * 
	 * @param reference6
	 *            reference6
	 */
	public void setReference6(String reference6) {
		this.reference6 = reference6;
	}

	/**
	 * reference7
	 * 
	 * @return reference7
	 */
	public String getReference7() {
		return reference7;
	}

	/**
	 * reference7
	 * 
	 * @param reference7
	 *            reference7
	 */
	public void setReference7(String reference7) {
		this.reference7 = reference7;
	}

	/**
	 * specialTax
	 * 
	 * @return specialTax
	 */
	public int getSpecialTax() {
		return specialTax;
	}

	/**
	 * specialTax
	 * 
	 * @param specialTax
	 *            specialTax
	 */
	public void setSpecialTax(int specialTax) {
		this.specialTax = specialTax;
	}

	/**
	 * taxName
	 * 
	 * @return taxName
	 */
	public String getTaxName() {
		return taxName;
	}

	/**
	 * taxName
	 * 
	 * @param taxName
	 *            taxName
	 */
	public void setTaxName(String taxName) {
		this.taxName = taxName;
	}

	/**
	 * taxTelNo
	 * 
	 * @return taxTelNo
	 */
	public String getTaxTelNo() {
		return taxTelNo;
	}

	/**
	 * taxTelNo
	 * 
	 * @param taxTelNo
	 *            taxTelNo
	 */
	public void setTaxTelNo(String taxTelNo) {
		this.taxTelNo = taxTelNo;
	}

	/**
	 * workKind
	 * 
	 * @return workKind
	 */
	public String getWorkKind() {
		return workKind;
	}

	/**
	 * workKind
	 * 
	 * @param workKind
	 *            workKind
	 */
	public void setWorkKind(String workKind) {
		this.workKind = workKind;
	}

	/**
	 * workStartDate
	 * 
	 * @return workStartDate
	 */
	public Date getWorkStartDate() {
		return workStartDate;
	}

	/**
	 * workStartDate
	 * 
	 * @param workStartDate
	 *            workStartDate
	 */
	public void setWorkStartDate(Date workStartDate) {
		// The Date reference is stored, not a copy. Later mutation of the caller's Date object
		// shows through here.
		this.workStartDate = workStartDate;
	}

	/**
	 * rentName
	 * 
	 * @return rentName
	 */
	public String getRentName() {
		return rentName;
	}

	/**
	 * rentName
	 * 
	 * @param rentName
	 *            rentName
	 */
	public void setRentName(String rentName) {
		this.rentName = rentName;
	}

	/**
	 * @return amountGroupByAssetKindList
	 */
	public List<AmountGroupByAssetKind> getAmountGroupByAssetKindList() {
		return amountGroupByAssetKindList;
	}

	/**
	 * @param amountGroupByAssetKindList
	 *            amountGroupByAssetKindList
	 */
	public void setAmountGroupByAssetKindList(
	        List<AmountGroupByAssetKind> amountGroupByAssetKindList) {
		// The list reference is kept as given. Later addAmountGroupByAssetKind calls add to the
		// caller's list, so that list must be modifiable.
		this.amountGroupByAssetKindList = amountGroupByAssetKindList;
	}

	/**
	 * @param amount
	 */
	public void addAmountGroupByAssetKind(AmountGroupByAssetKind amount) {
		// Creates the list on the first add. No duplicate check is made, so adding two beans with
		// the same deprKind keeps both.
		if (this.amountGroupByAssetKindList == null) {
			this.amountGroupByAssetKindList = new ArrayList<AmountGroupByAssetKind>();
		}
		this.amountGroupByAssetKindList.add(amount);
	}

	/**
	 * 資産区分に該当する Bean を取得する。
	 * 
	 * @param deprKind
	 * @return 資産区分に該当する Bean
	 */
	public AmountGroupByAssetKind getAmountGroupByAssetKind(int deprKind) {
		// Returns null both when no list exists yet and when no bean matches. Callers cannot tell
		// these two cases apart and must null-check either way.
		if (amountGroupByAssetKindList == null) {
			return null;
		}
		// This is a linear scan that returns the first match. With duplicate deprKind entries,
		// only the earliest one added is ever found. Elements must not be null, because
		// bean.getDeprKind() is called on each one.
		for (AmountGroupByAssetKind bean : this.amountGroupByAssetKindList) {
			if (deprKind == bean.getDeprKind()) {
				return bean;
			}
		}
		return null;
	}

	/**
	 * 資産区分毎のもつ集計値
	 */
	public class AmountGroupByAssetKind extends TransferBase {

		/**
		 * AmountGroupByAssetKind is a non-static inner class. Each instance is created through an
		 * existing cover, as cover.new AmountGroupByAssetKind(), and holds a reference to it.
		 * Serializing a bean therefore serializes its enclosing cover as well.
		 */
		private static final long	serialVersionUID	= 6417093909482842813L;
		/** 償却資産区分 */
		private int					deprKind			= 0;
		/** 期首取得価格 */
		private BigDecimal			prepreCost			= null;
		/** 期中異動減取得 */
		private BigDecimal			preDecCost			= null;
		/** 期中異動増取得 */
		private BigDecimal			preIncCost			= null;
		/** 期末取得価格 */
		private BigDecimal			cost				= null;
		/** 評価額 */
		private BigDecimal			valueAmount			= null;
		/** 課税標準額(円) */
		private BigDecimal			fixAmount			= null;
		/** 税額 */
		private BigDecimal			taxAmount			= null;

		/**
		 * cost
		 * 
		 * @return cost
		 */
		public BigDecimal getCost() {
			// All amounts in this bean start as null, not zero. Code that sums them, for example
			// prepreCost - preDecCost + preIncCost, must treat null explicitly.
			return cost;
		}

		/**
		 * cost
		 * 
		 * @param cost
		 *            cost
		 */
		public void setCost(BigDecimal cost) {
			this.cost = cost;
		}

		/**
		 * fixAmount
		 * 
		 * @return fixAmount
		 */
		public BigDecimal getFixAmount() {
			return fixAmount;
		}

		/**
		 * fixAmount
		 * 
		 * @param fixAmount
		 *            fixAmount
		 */
		public void setFixAmount(BigDecimal fixAmount) {
			this.fixAmount = fixAmount;
		}

		/**
		 * preDecCost
		 * 
		 * @return preDecCost
		 */
		public BigDecimal getPreDecCost() {
			return preDecCost;
		}

		/**
		 * preDecCost
		 * 
		 * @param preDecCost
		 *            preDecCost
		 */
		public void setPreDecCost(BigDecimal preDecCost) {
			this.preDecCost = preDecCost;
		}

		/**
		 * preIncCost
		 * 
		 * @return preIncCost
		 */
		public BigDecimal getPreIncCost() {
			return preIncCost;
		}

		/**
		 * preIncCost
		 * 
		 * @param preIncCost
		 *            preIncCost
		 */
		public void setPreIncCost(BigDecimal preIncCost) {
			this.preIncCost = preIncCost;
		}

		/**
		 * prepreCost
		 * 
		 * @return prepreCost
		 */
		public BigDecimal getPrepreCost() {
			return prepreCost;
		}

		/**
		 * prepreCost
		 * 
		 * @param prepreCost
		 *            prepreCost
		 */
		public void setPrepreCost(BigDecimal prepreCost) {
			this.prepreCost = prepreCost;
		}

		/**
		 * taxAmount
		 * 
		 * @return taxAmount
		 */
		public BigDecimal getTaxAmount() {
			return taxAmount;
		}

		/**
		 * taxAmount
		 * 
		 * @param taxAmount
		 *            taxAmount
		 */
		public void setTaxAmount(BigDecimal taxAmount) {
			this.taxAmount = taxAmount;
		}

		/**
		 * valueAmount
		 * 
		 * @return valueAmount
		 */
		public BigDecimal getValueAmount() {
			return valueAmount;
		}

		/**
		 * valueAmount
		 * 
		 * @param valueAmount
		 *            valueAmount
		 */
		public void setValueAmount(BigDecimal valueAmount) {
			this.valueAmount = valueAmount;
		}

		/**
		 * deprKind
		 * 
		 * @return deprKind
		 */
		public int getDeprKind() {
			// This value is the lookup key for getAmountGroupByAssetKind. It defaults to 0, so a
			// bean whose kind was never set matches a lookup for kind 0.
			return deprKind;
		}

		/**
		 * deprKind
		 * 
		 * @param deprKind
		 *            deprKind
		 */
		public void setDeprKind(int deprKind) {
			// Changing the kind after the bean is in the list changes which lookup finds it.
			this.deprKind = deprKind;
		}

	}
}
