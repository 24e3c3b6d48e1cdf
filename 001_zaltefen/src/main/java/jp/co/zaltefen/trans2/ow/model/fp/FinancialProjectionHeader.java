package jp.co.zaltefen.trans2.ow.model.fp;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * Header for one sheet of the projection. The sale fields default to -1 or null until set, so a
 * sheet without a sale keeps them that way.
 */
public class FinancialProjectionHeader extends LedgerSheetHeader {

	/** シート名 */
	protected String sheetName = null;

	/** SPCコード */
	protected String spcCode = null;

	/** SPC名 */
	protected String spcName = null;

	/** 船コード */
	protected String vesselCode = null;

	/** 船名 */
	protected String vesselName = null;

	/** 船種コード */
	protected String vesselTypeCode = null;

	/** 船種名 */
	protected String vesselTypeName = null;

	/** 竣工日 */
	protected Date deliveryDate = null;

	/** 売船年度 */
	protected int sellNendo = -1;

	/** 売船月度 */
	protected int sellTukido = -1;

	/** 売船期 */
	protected Date sellYM = null;

	/** 売船通貨 */
	protected String sellCurrencyCode = null;

	/** 売船通貨小数点以下桁数 */
	protected int sellCurrencyDecimalPoint = 0;

	/** 売船入金額 */
	protected BigDecimal sellInAmount = null;

	/** 契約種別 */
	protected String contractType = null;

	/** 基軸通貨 */
	protected String keyCurrencyCode = null;

	/** 基軸通貨小数点以下桁数 */
	protected int keyDecimalPoint = 0;

	/** 初期月 */
	protected int initialMonth = 4;

	/** 年の並び */
	protected List<Integer> years = null;

	/**
	 * @return sheetName
	 */
	public String getSheetName() {
		return sheetName;
	}

	/**
	 * @param sheetName 設定する sheetName
	 */
	public void setSheetName(String sheetName) {
		this.sheetName = sheetName;
	}

	/**
	 * @return spcCode
	 */
	public String getSpcCode() {
		return spcCode;
	}

	/**
	 * @param spcCode 設定する spcCode
	 */
	public void setSpcCode(String spcCode) {
		this.spcCode = spcCode;
	}

	/**
	 * @return spcName
	 */
	public String getSpcName() {
		return spcName;
	}

	/**
	 * @param spcName 設定する spcName
	 */
	public void setSpcName(String spcName) {
		this.spcName = spcName;
	}

	/**
	 * @return vesselCode
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param vesselCode 設定する vesselCode
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * @return vesselName
	 */
	public String getVesselName() {
		return vesselName;
	}

	/**
	 * @param vesselName 設定する vesselName
	 */
	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	/**
	 * @return vesselTypeCode
	 */
	public String getVesselTypeCode() {
		return vesselTypeCode;
	}

	/**
	 * @param vesselTypeCode 設定する vesselTypeCode
	 */
	public void setVesselTypeCode(String vesselTypeCode) {
		this.vesselTypeCode = vesselTypeCode;
	}

	/**
	 * @return vesselTypeName
	 */
	public String getVesselTypeName() {
		return vesselTypeName;
	}

	/**
	 * @param vesselTypeName 設定する vesselTypeName
	 */
	public void setVesselTypeName(String vesselTypeName) {
		this.vesselTypeName = vesselTypeName;
	}

	/**
	 * @return deliveryDate
	 */
	public Date getDeliveryDate() {
		return deliveryDate;
	}

	/**
	 * @param deliveryDate 設定する deliveryDate
	 */
	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	/**
	 * @return sellNendo
	 */
	public int getSellNendo() {
		// Returns -1 when the sale year was never set.
		return sellNendo;
	}

	/**
	 * @param sellNendo 設定する sellNendo
	 */
	public void setSellNendo(int sellNendo) {
		this.sellNendo = sellNendo;
	}

	/**
	 * @return sellTukido
	 */
	public int getSellTukido() {
		// Returns -1 when the sale month was never set.
		return sellTukido;
	}

	/**
	 * @param sellTukido 設定する sellTukido
	 */
	public void setSellTukido(int sellTukido) {
		this.sellTukido = sellTukido;
	}

	/**
	 * @return sellYM
	 */
	public Date getSellYM() {
		// Null until set, independent of sellNendo and sellTukido; nothing keeps them in step.
		return sellYM;
	}

	/**
	 * @param sellYM 設定する sellYM
	 */
	public void setSellYM(Date sellYM) {
		this.sellYM = sellYM;
	}

	/**
	 * @return sellCurrencyCode
	 */
	public String getSellCurrencyCode() {
		return sellCurrencyCode;
	}

	/**
	 * @param sellCurrencyCode 設定する sellCurrencyCode
	 */
	public void setSellCurrencyCode(String sellCurrencyCode) {
		this.sellCurrencyCode = sellCurrencyCode;
	}

	/**
	 * @return sellCurrencyDecimalPoint
	 */
	public int getSellCurrencyDecimalPoint() {
		// Defaults to 0 decimal places unless set, independent of the sale currency code.
		return sellCurrencyDecimalPoint;
	}

	/**
	 * @param sellCurrencyDecimalPoint 設定する sellCurrencyDecimalPoint
	 */
	public void setSellCurrencyDecimalPoint(int sellCurrencyDecimalPoint) {
		this.sellCurrencyDecimalPoint = sellCurrencyDecimalPoint;
	}

	/**
	 * @return sellInAmount
	 */
	public BigDecimal getSellInAmount() {
		// Null until set, so readers must handle a missing amount.
		return sellInAmount;
	}

	/**
	 * @param sellInAmount 設定する sellInAmount
	 */
	public void setSellInAmount(BigDecimal sellInAmount) {
		this.sellInAmount = sellInAmount;
	}

	/**
	 * @return contractType
	 */
	public String getContractType() {
		return contractType;
	}

	/**
	 * @param contractType 設定する contractType
	 */
	public void setContractType(String contractType) {
		this.contractType = contractType;
	}

	/**
	 * @return keyCurrencyCode
	 */
	public String getKeyCurrencyCode() {
		return keyCurrencyCode;
	}

	/**
	 * @param keyCurrencyCode 設定する keyCurrencyCode
	 */
	public void setKeyCurrencyCode(String keyCurrencyCode) {
		this.keyCurrencyCode = keyCurrencyCode;
	}

	/**
	 * @return keyDecimalPoint
	 */
	public int getKeyDecimalPoint() {
		// Defaults to 0 decimal places unless set; nothing ties it to keyCurrencyCode.
		return keyDecimalPoint;
	}

	/**
	 * @param keyDecimalPoint 設定する keyDecimalPoint
	 */
	public void setKeyDecimalPoint(int keyDecimalPoint) {
		this.keyDecimalPoint = keyDecimalPoint;
	}

	/**
	 * @return initialMonth
	 */
	public int getInitialMonth() {
		// Defaults to 4 unless set; no range check is made on the value stored.
		return initialMonth;
	}

	/**
	 * @param initialMonth 設定する initialMonth
	 */
	public void setInitialMonth(int initialMonth) {
		this.initialMonth = initialMonth;
	}

	/**
	 * @return years
	 */
	public List<Integer> getYears() {
		// Null until set.
		return years;
	}

	/**
	 * @param years 設定する years
	 */
	public void setYears(List<Integer> years) {
		// The list is stored by reference, so changes made by the caller afterwards show through
		// this header.
		this.years = years;
	}

}
