package jp.co.zaltefen.trans2.ow.model.shipcharter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 船用契約ヘッダー情報
 */
public class ShipCharterHdr implements Serializable {

	/**  会社コード */
	protected String companyCode = null;
	/**  契約番号 */
	protected String contractNo = null;
	/**  船コード */
	protected String vesselCode = null;
	/**  得意先コード */
	protected String customerCode = null;
	/**  種類 */
	protected Integer contractType = null;
	/**  CP日 */
	protected Date cpDate = null;
	/**  LAYCAN(自) */
	protected Date layCanFrom = null;
	/**  LAYCAN(至) */
	protected Date layCanTo = null;
	/**  CPフォーム */
	protected String cpForm = null;
	/**  引渡地 */
	protected String deliveryPosition = null;
	/**  引取地 */
	protected String redeliveryPosition = null;
	/**  時間カウント */
	protected Integer timeCount = null;
	/**  fix duration 数量 */
	protected BigDecimal fixDurationAmount = null;
	/**  fix duration 単位 */
	protected Integer fixDurationUnit = null;
	/**  DURATION容認覚書 */
	protected String durationMemo = null;
	/**  CYCLE */
	protected Integer cycle = null;
	/**  DUE DATE */
	protected String dueDate = null;
	/**  PAYMENT TERMS容認覚書 */
	protected String paymentTermMemo = null;
	/**  JPY契約金額 */
	protected BigDecimal JPYTotalHire = null;
	/**  USD契約金額 */
	protected BigDecimal USDTotalHire = null;
	/**  ADDRESS COMM */
	protected BigDecimal adressCommission = null;
	/**  ADDRESS COMM 単位 */
	protected Integer adressCommissionUnit = null;
	/**  CVE */
	protected BigDecimal cve = null;
	/**  CVE 単位 */
	protected Integer cveUnit = null;
	/**  COMMERCIAL B BONUS */
	protected BigDecimal bBonus = null;
	/**  TECHNICAL R BONUS */
	protected BigDecimal rBonus = null;
	/**  I LOHC */
	protected BigDecimal ilohc = null;
	/**  その他備考 */
	protected String otherRemark = null;
	/**  その他金額 */
	protected BigDecimal otherAmount = null;
	/**  備考 */
	protected String remark = null;

	/**  会社名 */
	protected String companyName = null;
	
	/**  船名 */
	protected String vesselName = null;
	
	/**  得意先名 */
	protected String customerName = null;
	
	/**  配送式コード */
	protected String shipFormCode = null;
	
	/**  配送式名 */
	protected String shipFormName = null;
	
	/**
	 * 配送式コードを取得します。
	 *
	 * @return shipFormCode
	 */
	public String getShipFormCode() {
		
		// shipFormCode and shipFormName are stored separately. Setting the code neither looks up
		// nor clears the name.
		return shipFormCode;
	}
	
	/**
	 * 配送式コードを設定します。
	 *
	 * @param shipFormCode 設定する shipFormCode
	 */
	public void setShipFormCode(String shipFormCode) {
		this.shipFormCode = shipFormCode;
	}

	
	/**
	 * 配送式名を取得します。
	 *
	 * @return shipFormName
	 */
	public String getShipFormName() {
		
		return shipFormName;
	}
	
	/**
	 * 配送式名を設定します。
	 *
	 * @param shipFormName 設定する shipFormName
	 */
	public void setShipFormName(String shipFormName) {
		this.shipFormName = shipFormName;
	}

	/**
	 * 会社名を取得します。
	 *
	 * @return companyName
	 */
	public String getCompanyName() {
		// companyName, vesselName and customerName sit beside their codes but are not derived from
		// them. After setCompanyCode the old name stays until setCompanyName is called.
		return companyName;
	}
	
	/**
	 * 会社名を設定します。
	 *
	 * @param companyName 設定する companyName
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	
	/**
	 * 船名を取得します。
	 *
	 * @return vesselName
	 */
	public String getVesselName() {
		return vesselName;
	}
	
	/**
	 * 船名を設定します。
	 *
	 * @param vesselName 設定する vesselName
	 */
	public void setVesselName(String vesselName) {
		this.vesselName = vesselName;
	}

	
	/**
	 * 得意先名を取得します。
	 *
	 * @return customerName
	 */
	public String getCustomerName() {
		return customerName;
	}
	
	/**
	 * 得意先名を設定します。
	 *
	 * @param customerName 設定する customerName
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	
	
	
	/**
	 * 会社コードを設定します。
	 *
	 * @param companyCode 設定する会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * 会社コードを取得します。
	 *
	 * @return 会社コード
	 */
	public String getCompanyCode() {
		// equals and hashCode are not overridden, so headers with the same companyCode and
		// contractNo are still distinct objects in collections.
		return companyCode;
	}
	
	/**
	 * 契約番号を設定します。
	 *
	 * @param contractNo 設定する契約番号
	 */
	public void setContractNo(String contractNo) {
		this.contractNo = contractNo;
	}

	/**
	 * 契約番号を取得します。
	 *
	 * @return 契約番号
	 */
	public String getContractNo() {
		return contractNo;
	}
	
	/**
	 * 船コードを設定します。
	 *
	 * @param vesselCode 設定する船コード
	 */
	public void setVesselCode(String vesselCode) {
		this.vesselCode = vesselCode;
	}

	/**
	 * 船コードを取得します。
	 *
	 * @return 船コード
	 */
	public String getVesselCode() {
		return vesselCode;
	}
	
	/**
	 * 得意先コードを設定します。
	 *
	 * @param customerCode 設定する得意先コード
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * 得意先コードを取得します。
	 *
	 * @return 得意先コード
	 */
	public String getCustomerCode() {
		return customerCode;
	}
	
	/**
	 * 種類を設定します。
	 *
	 * @param contractType 設定する種類
	 */
	public void setContractType(Integer contractType) {
		this.contractType = contractType;
	}

	/**
	 * 種類を取得します。
	 *
	 * @return 種類
	 */
	public Integer getContractType() {
		return contractType;
	}
	
	/**
	 * CP日を設定します。
	 *
	 * @param cpDate 設定する CP日
	 */
	public void setCpDate(Date cpDate) {
		// The Date is stored without a copy, as for layCanFrom and layCanTo, so changes the caller
		// makes to the object show through the getter.
		this.cpDate = cpDate;
	}

	/**
	 * CP日を取得します。
	 *
	 * @return CP日
	 */
	public Date getCpDate() {
		return cpDate;
	}
	
	/**
	 * LAYCAN(自)を設定します。
	 *
	 * @param layCanFrom 設定する LAYCAN(自)
	 */
	public void setLayCanFrom(Date layCanFrom) {
		this.layCanFrom = layCanFrom;
	}

	/**
	 * LAYCAN(自)を取得します。
	 *
	 * @return LAYCAN(自)
	 */
	public Date getLayCanFrom() {
		return layCanFrom;
	}
	
	/**
	 * LAYCAN(至)を設定します。
	 *
	 * @param layCanTo 設定する LAYCAN(至)
	 */
	public void setLayCanTo(Date layCanTo) {
		// layCanTo is not tied to layCanFrom. A range whose end comes before its start is stored
		// as given, and either end may be null.
		this.layCanTo = layCanTo;
	}

	/**
	 * LAYCAN(至)を取得します。
	 *
	 * @return LAYCAN(至)
	 */
	public Date getLayCanTo() {
		return layCanTo;
	}
	
	/**
	 * CPフォームを設定します。
	 *
	 * @param cpForm 設定する CPフォーム
	 */
	public void setCpForm(String cpForm) {
		this.cpForm = cpForm;
	}

	/**
	 * CPフォームを取得します。
	 *
	 * @return CPフォーム
	 */
	public String getCpForm() {
		return cpForm;
	}
	
	/**
	 * 引渡地を設定します。
	 *
	 * @param deliveryPosition 設定する 引渡地
	 */
	public void setDeliveryPosition(String deliveryPosition) {
		this.deliveryPosition = deliveryPosition;
	}

	/**
	 * 引渡地を取得します。
	 *
	 * @return 引渡地
	 */
	public String getDeliveryPosition() {
		return deliveryPosition;
	}
	
	/**
	 * 引取地を設定します。
	 *
	 * @param redeliveryPosition 設定する 引取地
	 */
	public void setRedeliveryPosition(String redeliveryPosition) {
		this.redeliveryPosition = redeliveryPosition;
	}

	/**
	 * 引取地を取得します。
	 *
	 * @return 引取地
	 */
	public String getRedeliveryPosition() {
		return redeliveryPosition;
	}
	
	/**
	 * 時間カウントを設定します。
	 *
	 * @param timeCount 設定する 時間カウント
	 */
	public void setTimeCount(Integer timeCount) {
		this.timeCount = timeCount;
	}

	/**
	 * 時間カウントを取得します。
	 *
	 * @return 時間カウント
	 */
	public Integer getTimeCount() {
		// Returned as Integer. Unboxing to int while timeCount is null throws
		// NullPointerException. The same holds for fixDurationUnit, cycle, both unit fields and
		// contractType.
		return timeCount;
	}
	
	/**
	 * fix duration 数量を設定します。
	 *
	 * @param fixDurationAmount 設定する fix duration 数量
	 */
	public void setFixDurationAmount(BigDecimal fixDurationAmount) {
		// The amount and fixDurationUnit are separate fields. Setting one leaves the other
		// unchanged, possibly null, so readers should check both before use.
		this.fixDurationAmount = fixDurationAmount;
	}

	/**
	 * fix duration 数量を取得します。
	 *
	 * @return fix duration 数量
	 */
	public BigDecimal getFixDurationAmount() {
		return fixDurationAmount;
	}
	
	/**
	 * fix duration 単位を設定します。
	 *
	 * @param fixDurationUnit 設定する fix duration 単位
	 */
	public void setFixDurationUnit(Integer fixDurationUnit) {
		this.fixDurationUnit = fixDurationUnit;
	}

	/**
	 * fix duration 単位を取得します。
	 *
	 * @return fix duration 単位
	 */
	public Integer getFixDurationUnit() {
		return fixDurationUnit;
	}
	
	/**
	 * DURATION容認覚書を設定します。
	 *
	 * @param durationMemo 設定する DURATION容認覚書
	 */
	public void setDurationMemo(String durationMemo) {
		this.durationMemo = durationMemo;
	}

	/**
	 * DURATION容認覚書を取得します。
	 *
	 * @return DURATION容認覚書
	 */
	public String getDurationMemo() {
		return durationMemo;
	}
	
	/**
	 * CYCLEを設定します。
	 *
	 * @param cycle 設定する CYCLE
	 */
	public void setCycle(Integer cycle) {
		this.cycle = cycle;
	}

	/**
	 * CYCLEを取得します。
	 *
	 * @return CYCLE
	 */
	public Integer getCycle() {
		return cycle;
	}
	
	/**
	 * DUE DATEを設定します。
	 *
	 * @param dueDate 設定する DUE DATE
	 */
	public void setDueDate(String dueDate) {
		// DUE DATE is held as a String, not a Date. Any text is accepted and nothing here parses
		// or validates it.
		this.dueDate = dueDate;
	}

	/**
	 * DUE DATEを取得します。
	 *
	 * @return DUE DATE
	 */
	public String getDueDate() {
		return dueDate;
	}
	
	/**
	 * PAYMENT TERMS容認覚書を設定します。
	 *
	 * @param paymentTermMemo 設定する PAYMENT TERMS容認覚書
	 */
	public void setPaymentTermMemo(String paymentTermMemo) {
		this.paymentTermMemo = paymentTermMemo;
	}

	/**
	 * PAYMENT TERMS容認覚書を取得します。
	 *
	 * @return PAYMENT TERMS容認覚書
	 */
	public String getPaymentTermMemo() {
		return paymentTermMemo;
	}
	
	/**
	 * JPY契約金額を設定します。
	 *
	 * @param JPYTotalHire 設定する JPY契約金額
	 */
	public void setJPYTotalHire(BigDecimal JPYTotalHire) {
		// JPYTotalHire and USDTotalHire are independent. Setting one never converts into, fills or
		// clears the other.
		this.JPYTotalHire = JPYTotalHire;
	}

	/**
	 * JPY契約金額を取得します。
	 *
	 * @return JPY契約金額
	 */
	public BigDecimal getJPYTotalHire() {
		// Under JavaBeans naming this pair exposes a property called JPYTotalHire with its
		// capitals kept, because the first two letters after get are both upper case.
		return JPYTotalHire;
	}
	
	/**
	 * USD契約金額を設定します。
	 *
	 * @param USDTotalHire 設定する USD契約金額
	 */
	public void setUSDTotalHire(BigDecimal USDTotalHire) {
		this.USDTotalHire = USDTotalHire;
	}

	/**
	 * USD契約金額を取得します。
	 *
	 * @return USD契約金額
	 */
	public BigDecimal getUSDTotalHire() {
		return USDTotalHire;
	}
	
	/**
	 * ADDRESS COMMを設定します。
	 *
	 * @param adressCommission 設定する ADDRESS COMM
	 */
	public void setAdressCommission(BigDecimal adressCommission) {
		// As with cve and cveUnit, the commission value and its unit are separate fields, and no
		// link between them is enforced here.
		this.adressCommission = adressCommission;
	}

	/**
	 * ADDRESS COMMを取得します。
	 *
	 * @return ADDRESS COMM
	 */
	public BigDecimal getAdressCommission() {
		return adressCommission;
	}
	
	
	/**
	 * ADDRESS COMM 単位を設定します。
	 *
	 * @param adressCommissionUnit 設定する ADDRESS COMM 単位
	 */
	public void setAdressCommissionUnit(Integer adressCommissionUnit) {
		this.adressCommissionUnit = adressCommissionUnit;
	}

	/**
	 * ADDRESS COMM 単位を取得します。
	 *
	 * @return ADDRESS COMM 単位
	 */
	public Integer getAdressCommissionUnit() {
		return adressCommissionUnit;
	}
	
	
	/**
	 * CVEを設定します。
	 *
	 * @param cve 設定する CVE
	 */
	public void setCve(BigDecimal cve) {
		this.cve = cve;
	}

	/**
	 * CVEを取得します。
	 *
	 * @return CVE
	 */
	public BigDecimal getCve() {
		return cve;
	}
	
	/**
	 * CVE 単位を設定します。
	 *
	 * @param cveUnit 設定する CVE 単位
	 */
	public void setCveUnit(Integer cveUnit) {
		this.cveUnit = cveUnit;
	}

	/**
	 * CVE 単位を取得します。
	 *
	 * @return CVE 単位
	 */
	public Integer getCveUnit() {
		return cveUnit;
	}
	
	
	/**
	 * COMMERCIAL B BONUSを設定します。
	 *
	 * @param bBonus 設定する COMMERCIAL B BONUS
	 */
	public void setBBonus(BigDecimal bBonus) {
		// java.beans.Introspector sees getBBonus and setBBonus as a property named BBonus, not
		// bBonus. The same applies to RBonus, so any name-based mapping must use the capitalised
		// form.
		this.bBonus = bBonus;
	}

	/**
	 * COMMERCIAL B BONUSを取得します。
	 *
	 * @return COMMERCIAL B BONUS
	 */
	public BigDecimal getBBonus() {
		return bBonus;
	}
	

	/**
	 * TECHNICAL R BONUSを設定します。
	 *
	 * @param rBonus 設定する TECHNICAL R BONUS
	 */
	public void setRBonus(BigDecimal rBonus) {
		this.rBonus = rBonus;
	}

	/**
	 * TECHNICAL R BONUSを取得します。
	 *
	 * @return TECHNICAL R BONUS
	 */
	public BigDecimal getRBonus() {
		return rBonus;
	}
	


	/**
	 * I LOHCを設定します。
	 *
	 * @param ilohc 設定する I LOHC
	 */
	public void setIlohc(BigDecimal ilohc) {
		this.ilohc = ilohc;
	}

	/**
	 * I LOHCを取得します。
	 *
	 * @return I LOHC
	 */
	public BigDecimal getIlohc() {
		return ilohc;
	}
	



	/**
	 * その他備考を設定します。
	 *
	 * @param otherRemark 設定する その他備考
	 */
	public void setOtherRemark(String otherRemark) {
		this.otherRemark = otherRemark;
	}

	/**
	 * その他備考を取得します。
	 *
	 * @return その他備考
	 */
	public String getOtherRemark() {
		return otherRemark;
	}
	

	/**
	 * その他金額を設定します。
	 *
	 * @param otherAmount 設定する その他金額
	 */
	public void setOtherAmount(BigDecimal otherAmount) {
		// otherAmount is stored on its own and is not added into either total hire field here.
		this.otherAmount = otherAmount;
	}

	/**
	 * その他金額を取得します。
	 *
	 * @return その他金額
	 */
	public BigDecimal getOtherAmount() {
		return otherAmount;
	}
	
	
	/**
	 * 備考を設定します。
	 *
	 * @param remark 設定する 備考
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 備考を取得します。
	 *
	 * @return 備考
	 */
	public String getRemark() {
		return remark;
	}
	


}
