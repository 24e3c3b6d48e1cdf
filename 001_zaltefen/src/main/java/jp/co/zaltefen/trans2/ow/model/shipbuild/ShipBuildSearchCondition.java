/*
 * Carries search and key values for ship build contract records as a mutable bean: company and
 * vessel codes, ranges for DWT, contract, delivery and due dates, status and type conditions,
 * several flags and two access lists. ShipbuildContractInfomationManagerImpl builds one from a
 * header's company and vessel codes to clear detail rows. Its lookup, delete, existence and lock
 * calls pass a caller's instance straight to the DAO. Every field starts as null, false or -1 and
 * changes only through its setter. Nothing here checks values or relates a From field to its To
 * partner.
 */
package jp.co.zaltefen.trans2.ow.model.shipbuild;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.owner.logic.shipbuild.ShipBuildSearchDto;
import jp.co.zaltefen.trans2.ow.define.ContractStatus;
import jp.co.zaltefen.trans2.ow.define.OwnerContractType;

/**
 * 船舶建造管理の検索条件DTO
 */
public class ShipBuildSearchCondition extends ShipBuildSearchDto {

	/**
	 * 登録会社
	 */
	protected String companyCode = null;
	
	/**
	 * 船コード
	 */
	protected String vesselCode = null;
	
	/**
	 * 売主
	 */
	protected String sellerCode = null;
	
	/**
	 * 造船所
	 */
	protected String builderCode = null;
	
	/**
	 * 船種
	 */
	protected String shipType = null;
	
	/**
	 * 船型
	 */
	protected String shipForm = null;
	
	/**
	 * DWT終了
	 */
	protected BigDecimal dwtTo = null;
	
	/**
	 * DWT開始
	 */
	protected BigDecimal dwtFrom = null;
	
	/**
	 * 契約日終了
	 */
	protected Date contractTo = null;
	
	/**
	 * 契約日開始
	 */
	protected Date contractFrom = null;
	
	/**
	 * 引渡日終了
	 */
	protected Date deliveryTo = null;
	
	/**
	 * 引渡日開始
	 */
	protected Date deliveryFrom = null;
	
	/**
	 * 起算日
	 */
	protected Date dueDate = null;
	
	/**
	 * 起算日開始
	 */
	protected Date dueDateFrom = null;
	
	/**
	 * 起算日終了
	 */
	protected Date dueDateTo = null;
	
	/**
	 * EVENT_ID
	 */
	protected String eventId = null;

	/**
	 * 連番
	 */
	protected int seq = -1;
	
	/**
	 *　契約状況条件
	 * */
	protected ContractStatus contractStatus = null;
	
	/**
	 *　金額存在チェック有無
	 * */
	protected boolean haveAmount = false;
	
	/**
	 *　造船契約種別
	 * */
	protected OwnerContractType contractType = null;

	/**
	 *　最新レートフラグ
	 * */
	protected boolean latestRate = false;

	/**
	 * 支払承認済みは明細変更しない
	 */
	protected boolean excludeApproveSlip = false;
	
	/**
	 * true:Eventsがすべて振替済みの場合はlistに追加しない
	 */
	protected boolean doExclude = false;

	/**
	 * 会社権限
	 */
	protected List<String> ownerCompanyList = null;
	
	
	/**
	 * 船権限
	 */
	protected List<String> vesselList = null;


	/**
	 *　SOLD,NOSOLD
	 * */
	protected int soldFlag = -1;
	
	/**
	 * @return dwtTo
	 */
	public BigDecimal getDwtTo() {
		// Returns null until setDwtTo is called. BigDecimal is immutable, so handing out the same
		// instance lets no caller alter the stored bound.
		return dwtTo;
	}

	/**
	 * @param dwtTo
	 */
	public void setDwtTo(BigDecimal dwtTo) {
		// Stored without comparing it to dwtFrom, so an upper bound below the lower bound is kept
		// exactly as given.
		this.dwtTo = dwtTo;
	}

	/**
	 * @return dwtFrom
	 */
	public BigDecimal getDwtFrom() {
		return dwtFrom;
	}

	/**
	 * @param dwtFrom
	 */
	public void setDwtFrom(BigDecimal dwtFrom) {
		this.dwtFrom = dwtFrom;
	}

	/**
	 * @return contractTo
	 */
	public Date getContractTo() {
		// Returns the same Date instance that was set, not a copy, so changes made to it through
		// this reference reach the condition.
		return contractTo;
	}

	/**
	 * @param contractTo
	 */
	public void setContractTo(Date contractTo) {
		// Keeps the caller's own Date object, and java.util.Date is mutable, so a later setTime on
		// that object also moves this bound.
		this.contractTo = contractTo;
	}

	/**
	 * @return contractFrom
	 */
	public Date getContractFrom() {
		return contractFrom;
	}

	/**
	 * @param contractFrom
	 */
	public void setContractFrom(Date contractFrom) {
		this.contractFrom = contractFrom;
	}

	/**
	 * @return deliveryTo
	 */
	public Date getDeliveryTo() {
		return deliveryTo;
	}

	/**
	 * @param deliveryTo
	 */
	public void setDeliveryTo(Date deliveryTo) {
		this.deliveryTo = deliveryTo;
	}

	/**
	 * @return deliveryFrom
	 */
	public Date getDeliveryFrom() {
		return deliveryFrom;
	}

	/**
	 * @param deliveryFrom
	 */
	public void setDeliveryFrom(Date deliveryFrom) {
		this.deliveryFrom = deliveryFrom;
	}

	/**
	 * @return dueDate
	 */
	public Date getDueDate() {
		return dueDate;
	}

	/**
	 * @param dueDate
	 */
	public void setDueDate(Date dueDate) {
		// A single due date held apart from the dueDateFrom and dueDateTo pair; setting any one of
		// the three leaves the other two as they were.
		this.dueDate = dueDate;
	}

	/**
	 * @return dueDateFrom
	 */
	public Date getDueDateFrom() {
		return dueDateFrom;
	}

	/**
	 * @param dueDateFrom
	 */
	public void setDueDateFrom(Date dueDateFrom) {
		this.dueDateFrom = dueDateFrom;
	}

	/**
	 * @return dueDateTo
	 */
	public Date getDueDateTo() {
		return dueDateTo;
	}

	/**
	 * @param dueDateTo
	 */
	public void setDueDateTo(Date dueDateTo) {
		this.dueDateTo = dueDateTo;
	}

	/**
	 * @return eventId
	 */
	public String getEventId() {
		return eventId;
	}

	/**
	 * @param eventId
	 */
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	/**
	 * @return seq
	 */
	public int getSeq() {
		// Stays -1 until setSeq is called, and any int, negative ones included, is accepted.
		return seq;
	}

	/**
	 * @param seq
	 */
	public void setSeq(int seq) {
		this.seq = seq;
	}


	/**
	 * @return companyCode
	 */
	public String getCompanyCode() {
		return companyCode;
	}

	/**
	 * @param companyCode
	 */
	public void setCompanyCode(String companyCode) {
		// Together with vesselCode, this is one of only two fields the manager's getCondition
		// copies from a header before it deletes detail rows.
		this.companyCode = companyCode;
	}

	/**
	 * @return vesselCode
	 */
	public String getVesselCode() {
		return vesselCode;
	}

	/**
	 * @param vesselCode
	 */
	public void setVesselCode(String vesselCode) {
		// The second key field getCondition fills; a condition with this and companyCode set, and
		// nothing else, is what deleteDTL receives on every header save.
		this.vesselCode = vesselCode;
	}

	/**
	 * @return sellerCode
	 */
	public String getSellerCode() {
		return sellerCode;
	}

	/**
	 * @param sellerCode
	 */
	public void setSellerCode(String sellerCode) {
		this.sellerCode = sellerCode;
	}

	/**
	 * @return builderCode
	 */
	public String getBuilderCode() {
		return builderCode;
	}

	/**
	 * @param builderCode
	 */
	public void setBuilderCode(String builderCode) {
		this.builderCode = builderCode;
	}

	/**
	 * @return shipType
	 */
	public String getShipType() {
		return shipType;
	}

	/**
	 * @param shipType
	 */
	public void setShipType(String shipType) {
		this.shipType = shipType;
	}

	/**
	 * @return shipForm
	 */
	public String getShipForm() {
		return shipForm;
	}

	/**
	 * @param shipForm
	 */
	public void setShipForm(String shipForm) {
		this.shipForm = shipForm;
	}

	/**
	 * @return contractStatus
	 */
	public ContractStatus getContractStatus() {
		return contractStatus;
	}

	/**
	 * @param contractStatus
	 */
	public void setContractStatus(ContractStatus contractStatus) {
		// Null until set; nothing here stands in a default status for null.
		this.contractStatus = contractStatus;
	}

	/**
	 * @return haveAmount
	 */
	public boolean isHaveAmount() {
		return haveAmount;
	}

	/**
	 * @param haveAmount
	 */
	public void setHaveAmount(boolean haveAmount) {
		// False by default, so the condition carries this flag as off unless a caller sets it.
		this.haveAmount = haveAmount;
	}

	/**
	 * @return contractType
	 */
	public OwnerContractType getContractType() {
		return contractType;
	}

	/**
	 * @param contractType
	 */
	public void setContractType(OwnerContractType contractType) {
		this.contractType = contractType;
	}

	/**
	 * @return latestRate
	 */
	public boolean isLatestRate() {
		return latestRate;
	}

	/**
	 * @param latestRate
	 */
	public void setLatestRate(boolean latestRate) {
		this.latestRate = latestRate;
	}

	/**
	 * @return excludeApproveSlip
	 */
	public boolean isExcludeApproveSlip() {
		return excludeApproveSlip;
	}

	/**
	 * @param boolFlag boolFlag
	 */
	public void setExcludeApproveSlip(boolean boolFlag) {
		// The parameter named boolFlag is stored in excludeApproveSlip, the field the matching
		// getter reads.
		this.excludeApproveSlip = boolFlag;
	}

	/**
	 * @return ownerCompanyList
	 */
	public List<String> getOwnerCompanyList() {
		return ownerCompanyList;
	}

	/**
	 * @param ownerCompanyList
	 */
	public void setOwnerCompanyList(List<String> ownerCompanyList) {
		// The list reference itself is stored, so elements the caller adds or removes afterwards
		// show up through getOwnerCompanyList.
		this.ownerCompanyList = ownerCompanyList;
	}

	/**
	 * @return vesselList
	 */
	public List<String> getVesselList() {
		return vesselList;
	}

	/**
	 * @param vesselList
	 */
	public void setVesselList(List<String> vesselList) {
		// As with ownerCompanyList, the caller's list object is kept, and later changes to it are
		// seen here.
		this.vesselList = vesselList;
	}

	/**
	 * @return soldFlag
	 */
	public int getSoldFlag() {
		// Starts at -1 and keeps any int passed to setSoldFlag, with no check against a set of
		// allowed values.
		return soldFlag;
	}

	/**
	 * @param soldFlag soldFlag
	 */
	public void setSoldFlag(int soldFlag) {
		this.soldFlag = soldFlag;
	}
}
