package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * ApSlipParameter エンティティ
 */
public class ApSlipParameter implements Serializable {

	private static final long serialVersionUID = 1L;

	private String likeDenNo;
	private Date denDateBegin;
	private Date denDateEnd;
	private Date sihaDateBegin;
	private Date sihaDateEnd;
	private int[] updKbn;
	private String denNo;
	private String[] dataKbn;
	private String[] denSyuCode;
	private String swkInKbn;
	private boolean isShrKbn;
	private int[] kesaiKbn;
	private String shrKbn;
	private String hohNaiCode;
	private String empCode;
	private String orderBy = "DEN_DATE,DEN_NO,SWK_GYO_NO";
	private String kaiCode;
	private BigDecimal notSihaKin;
	private String tukeKbn;
	private Date denDate;
	private Date sihaDate;
	private String hohCode;
	private String cbkCode;
	private String notHaitaKariCrDenNo;
	private Date underDenDate;
	private Date underSsyDate;
	private String utkNo;
	private String likeEmpName;
	private String likeDenTek;
	private String iraiEmpCode;
	private String iraiDepCode;
	private String iraiEmpCodeAndNull;
	private String likeSihaKin;
	private BigDecimal likeSihaKinValue;
	private String kariDrDenNo;
	private String depCode;

	/**
	 * @return LikeDenNo
	 */
	public String getLikeDenNo() {
		return likeDenNo;
	}

	/**
	 * @param likeDenNo LikeDenNo
	 */
	public void setLikeDenNo(String likeDenNo) {
		this.likeDenNo = likeDenNo;
	}

	/**
	 * @return DenDateBegin
	 */
	public Date getDenDateBegin() {
		return denDateBegin;
	}

	/**
	 * @param denDateBegin DenDateBegin
	 */
	public void setDenDateBegin(Date denDateBegin) {
		this.denDateBegin = denDateBegin;
	}

	/**
	 * @return DenDateEnd
	 */
	public Date getDenDateEnd() {
		return denDateEnd;
	}

	/**
	 * @param denDateEnd DenDateEnd
	 */
	public void setDenDateEnd(Date denDateEnd) {
		this.denDateEnd = denDateEnd;
	}

	/**
	 * @return SihaDateBegin
	 */
	public Date getSihaDateBegin() {
		return sihaDateBegin;
	}

	/**
	 * @param sihaDateBegin SihaDateBegin
	 */
	public void setSihaDateBegin(Date sihaDateBegin) {
		this.sihaDateBegin = sihaDateBegin;
	}

	/**
	 * @return SihaDateEnd
	 */
	public Date getSihaDateEnd() {
		return sihaDateEnd;
	}

	/**
	 * @param sihaDateEnd SihaDateEnd
	 */
	public void setSihaDateEnd(Date sihaDateEnd) {
		this.sihaDateEnd = sihaDateEnd;
	}

	/**
	 * @return UpdKbn
	 */
	public int[] getUpdKbn() {
		return updKbn;
	}

	/**
	 * @param updKbn UpdKbn
	 */
	public void setUpdKbn(int[] updKbn) {
		this.updKbn = updKbn;
	}

	/**
	 * @return DenNo
	 */
	public String getDenNo() {
		return denNo;
	}

	/**
	 * @param denNo DenNo
	 */
	public void setDenNo(String denNo) {
		this.denNo = denNo;
	}

	/**
	 * @return DataKbn
	 */
	public String[] getDataKbn() {
		return dataKbn;
	}

	/**
	 * @param dataKbn DataKbn
	 */
	public void setDataKbn(String[] dataKbn) {
		this.dataKbn = dataKbn;
	}

	/**
	 * @return DenSyuCode
	 */
	public String[] getDenSyuCode() {
		return denSyuCode;
	}

	/**
	 * @param denSyuCode DenSyuCode
	 */
	public void setDenSyuCode(String[] denSyuCode) {
		this.denSyuCode = denSyuCode;
	}

	/**
	 * @return SwkInKbn
	 */
	public String getSwkInKbn() {
		return swkInKbn;
	}

	/**
	 * @param swkInKbn SwkInKbn
	 */
	public void setSwkInKbn(String swkInKbn) {
		this.swkInKbn = swkInKbn;
	}

	/**
	 * @return IsShrKbn
	 */
	public boolean getIsShrKbn() {
		return isShrKbn;
	}

	/**
	 * @param isShrKbn IsShrKbn
	 */
	public void setIsShrKbn(boolean isShrKbn) {
		this.isShrKbn = isShrKbn;
	}

	/**
	 * @return KesaiKbn
	 */
	public int[] getKesaiKbn() {
		return kesaiKbn;
	}

	/**
	 * @param kesaiKbn KesaiKbn
	 */
	public void setKesaiKbn(int[] kesaiKbn) {
		this.kesaiKbn = kesaiKbn;
	}

	/**
	 * @return ShrKbn
	 */
	public String getShrKbn() {
		return shrKbn;
	}

	/**
	 * @param shrKbn ShrKbn
	 */
	public void setShrKbn(String shrKbn) {
		this.shrKbn = shrKbn;
	}

	/**
	 * @return HohNaiCode
	 */
	public String getHohNaiCode() {
		return hohNaiCode;
	}

	/**
	 * @param hohNaiCode HohNaiCode
	 */
	public void setHohNaiCode(String hohNaiCode) {
		this.hohNaiCode = hohNaiCode;
	}

	/**
	 * @return EmpCode
	 */
	public String getEmpCode() {
		return empCode;
	}

	/**
	 * @param empCode EmpCode
	 */
	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	/**
	 * @return OrderBy
	 */
	public String getOrderBy() {
		return orderBy;
	}

	/**
	 * @param orderBy OrderBy
	 */
	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	/**
	 * @return KaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode KaiCode
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * @return NotSihaKin
	 */
	public BigDecimal getNotSihaKin() {
		return notSihaKin;
	}

	/**
	 * @param notSihaKin NotSihaKin
	 */
	public void setNotSihaKin(BigDecimal notSihaKin) {
		this.notSihaKin = notSihaKin;
	}

	/**
	 * @return TukeKbn
	 */
	public String getTukeKbn() {
		return tukeKbn;
	}

	/**
	 * @param tukeKbn TukeKbn
	 */
	public void setTukeKbn(String tukeKbn) {
		this.tukeKbn = tukeKbn;
	}

	/**
	 * @return DenDate
	 */
	public Date getDenDate() {
		return denDate;
	}

	/**
	 * @param denDate DenDate
	 */
	public void setDenDate(Date denDate) {
		this.denDate = denDate;
	}

	/**
	 * @return SihaDate
	 */
	public Date getSihaDate() {
		return sihaDate;
	}

	/**
	 * @param sihaDate SihaDate
	 */
	public void setSihaDate(Date sihaDate) {
		this.sihaDate = sihaDate;
	}

	/**
	 * @return HohCode
	 */
	public String getHohCode() {
		return hohCode;
	}

	/**
	 * @param hohCode HohCode
	 */
	public void setHohCode(String hohCode) {
		this.hohCode = hohCode;
	}

	/**
	 * @return CbkCode
	 */
	public String getCbkCode() {
		return cbkCode;
	}

	/**
	 * @param cbkCode CbkCode
	 */
	public void setCbkCode(String cbkCode) {
		this.cbkCode = cbkCode;
	}

	/**
	 * @return NotHaitaKariCrDenNo
	 */
	public String getNotHaitaKariCrDenNo() {
		return notHaitaKariCrDenNo;
	}

	/**
	 * @param notHaitaKariCrDenNo NotHaitaKariCrDenNo
	 */
	public void setNotHaitaKariCrDenNo(String notHaitaKariCrDenNo) {
		this.notHaitaKariCrDenNo = notHaitaKariCrDenNo;
	}

	/**
	 * @return UnderDenDate
	 */
	public Date getUnderDenDate() {
		return underDenDate;
	}

	/**
	 * @param underDenDate UnderDenDate
	 */
	public void setUnderDenDate(Date underDenDate) {
		this.underDenDate = underDenDate;
	}

	/**
	 * @return UtkNo
	 */
	public String getUtkNo() {
		return utkNo;
	}

	/**
	 * @param utkNo UtkNo
	 */
	public void setUtkNo(String utkNo) {
		this.utkNo = utkNo;
	}

	/**
	 * @return LikeEmpName
	 */
	public String getLikeEmpName() {
		return likeEmpName;
	}

	/**
	 * @param likeEmpName LikeEmpName
	 */
	public void setLikeEmpName(String likeEmpName) {
		this.likeEmpName = likeEmpName;
	}

	/**
	 * @return LikeDenTek
	 */
	public String getLikeDenTek() {
		return likeDenTek;
	}

	/**
	 * @param likeDenTek LikeDenTek
	 */
	public void setLikeDenTek(String likeDenTek) {
		this.likeDenTek = likeDenTek;
	}

	/**
	 * @return IraiEmpCode
	 */
	public String getIraiEmpCode() {
		return iraiEmpCode;
	}

	/**
	 * @param iraiEmpCode IraiEmpCode
	 */
	public void setIraiEmpCode(String iraiEmpCode) {
		this.iraiEmpCode = iraiEmpCode;
	}

	/**
	 * @return IraiDepCode
	 */
	public String getIraiDepCode() {
		return iraiDepCode;
	}

	/**
	 * @param iraiDepCode IraiDepCode
	 */
	public void setIraiDepCode(String iraiDepCode) {
		this.iraiDepCode = iraiDepCode;
	}

	/**
	 * @return IraiEmpCodeAndNull
	 */
	public String getIraiEmpCodeAndNull() {
		return iraiEmpCodeAndNull;
	}

	/**
	 * @param iraiEmpCodeAndNull IraiEmpCodeAndNull
	 */
	public void setIraiEmpCodeAndNull(String iraiEmpCodeAndNull) {
		this.iraiEmpCodeAndNull = iraiEmpCodeAndNull;
	}

	/**
	 * @return LikeSihaKin
	 */
	public String getLikeSihaKin() {
		return likeSihaKin;
	}

	/**
	 * @param likeSihaKin LikeSihaKin
	 */
	public void setLikeSihaKin(String likeSihaKin) {
		this.likeSihaKin = likeSihaKin;
	}

	/**
	 * @return LikeSihaKinValue
	 */
	public BigDecimal getLikeSihaKinValue() {
		return likeSihaKinValue;
	}

	/**
	 * @param likeSihaKinValue LikeSihaKinValue
	 */
	public void setLikeSihaKinValue(BigDecimal likeSihaKinValue) {
		this.likeSihaKinValue = likeSihaKinValue;
	}

	/**
	 * @return KariDrDenNo
	 */
	public String getKariDrDenNo() {
		return kariDrDenNo;
	}

	/**
	 * @param kariDrDenNo KariDrDenNo
	 */
	public void setKariDrDenNo(String kariDrDenNo) {
		this.kariDrDenNo = kariDrDenNo;
	}

	/**
	 * @return DepCode
	 */
	public String getDepCode() {
		return depCode;
	}

	/**
	 * @param depCode DepCode
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * @return UnderSsyDate 清算予定日付(以前)
	 */
	public Date getUnderSsyDate() {
		return underSsyDate;
	}

	/**
	 * @param underSsyDate UnderSsyDate 清算予定日付(以前)
	 */
	public void setUnderSsyDate(Date underSsyDate) {
		this.underSsyDate = underSsyDate;
	}
}
