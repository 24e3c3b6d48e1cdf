package jp.co.zaltefen.trans.account.lm.entity;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 借入管理帳票DTOの共通項目
 */
public class LoanManagerBaseDto extends TransferBase {

	/** シリアルバージョン */
	private static final long serialVersionUID = 1L;

	/** 会社コード */
	private String kaiCode;

	/** 会社名称 */
	private String kaiName;

	/** 借入番号 */
	private String lmhKariNo;

	/** 取引先コード */
	private String triCode;

	/** 取引先名称 */
	private String triName;

	/** 使途コード */
	private String useCode;

	/** 使途名称 */
	private String useName;

	/** 管理1コード */
	private String lmhKnrCode1;

	/** 管理2コード */
	private String lmhKnrCode2;

	/** 管理3コード */
	private String lmhKnrCode3;

	/** 管理4コード */
	private String lmhKnrCode4;

	/** 管理5コード */
	private String lmhKnrCode5;

	/** 管理6コード */
	private String lmhKnrCode6;

	/** 管理1名称 */
	private String lmhKnrName1;

	/** 管理2名称 */
	private String lmhKnrName2;

	/** 管理3名称 */
	private String lmhKnrName3;

	/** 管理4名称 */
	private String lmhKnrName4;

	/** 管理5名称 */
	private String lmhKnrName5;

	/** 管理6名称 */
	private String lmhKnrName6;

	/** 返済金額 */
	private BigDecimal lmdHenKin;

	/** 残高 */
	private BigDecimal lmdZanKin;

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
	 * @return 会社名称
	 */
	public String getKaiName() {
		return kaiName;
	}

	/**
	 * @param kaiName 会社名称
	 */
	public void setKaiName(String kaiName) {
		this.kaiName = kaiName;
	}

	/**
	 * @return 借入番号
	 */
	public String getLmhKariNo() {
		return lmhKariNo;
	}

	/**
	 * @param lmhKariNo 借入番号
	 */
	public void setLmhKariNo(String lmhKariNo) {
		this.lmhKariNo = lmhKariNo;
	}

	/**
	 * @return 取引先コード
	 */
	public String getTriCode() {
		return triCode;
	}

	/**
	 * @param triCode 取引先コード
	 */
	public void setTriCode(String triCode) {
		this.triCode = triCode;
	}

	/**
	 * @return 取引先名称
	 */
	public String getTriName() {
		return triName;
	}

	/**
	 * @param triName 取引先名称
	 */
	public void setTriName(String triName) {
		this.triName = triName;
	}

	/**
	 * @return 使途コード
	 */
	public String getUseCode() {
		return useCode;
	}

	/**
	 * @param useCode 使途コード
	 */
	public void setUseCode(String useCode) {
		this.useCode = useCode;
	}

	/**
	 * @return 使途名称
	 */
	public String getUseName() {
		return useName;
	}

	/**
	 * @param useName 使途名称
	 */
	public void setUseName(String useName) {
		this.useName = useName;
	}

	/**
	 * @return 管理1コード
	 */
	public String getLmhKnrCode1() {
		return lmhKnrCode1;
	}

	/**
	 * @param lmhKnrCode1 管理1コード
	 */
	public void setLmhKnrCode1(String lmhKnrCode1) {
		this.lmhKnrCode1 = lmhKnrCode1;
	}

	/**
	 * @return 管理2コード
	 */
	public String getLmhKnrCode2() {
		return lmhKnrCode2;
	}

	/**
	 * @param lmhKnrCode2 管理2コード
	 */
	public void setLmhKnrCode2(String lmhKnrCode2) {
		this.lmhKnrCode2 = lmhKnrCode2;
	}

	/**
	 * @return 管理3コード
	 */
	public String getLmhKnrCode3() {
		return lmhKnrCode3;
	}

	/**
	 * @param lmhKnrCode3 管理3コード
	 */
	public void setLmhKnrCode3(String lmhKnrCode3) {
		this.lmhKnrCode3 = lmhKnrCode3;
	}

	/**
	 * @return 管理4コード
	 */
	public String getLmhKnrCode4() {
		return lmhKnrCode4;
	}

	/**
	 * @param lmhKnrCode4 管理4コード
	 */
	public void setLmhKnrCode4(String lmhKnrCode4) {
		this.lmhKnrCode4 = lmhKnrCode4;
	}

	/**
	 * @return 管理5コード
	 */
	public String getLmhKnrCode5() {
		return lmhKnrCode5;
	}

	/**
	 * @param lmhKnrCode5 管理5コード
	 */
	public void setLmhKnrCode5(String lmhKnrCode5) {
		this.lmhKnrCode5 = lmhKnrCode5;
	}

	/**
	 * @return 管理6コード
	 */
	public String getLmhKnrCode6() {
		return lmhKnrCode6;
	}

	/**
	 * @param lmhKnrCode6 管理6コード
	 */
	public void setLmhKnrCode6(String lmhKnrCode6) {
		this.lmhKnrCode6 = lmhKnrCode6;
	}

	/**
	 * @return 管理1名称
	 */
	public String getLmhKnrName1() {
		return lmhKnrName1;
	}

	/**
	 * @param lmhKnrName1 管理1名称
	 */
	public void setLmhKnrName1(String lmhKnrName1) {
		this.lmhKnrName1 = lmhKnrName1;
	}

	/**
	 * @return 管理2名称
	 */
	public String getLmhKnrName2() {
		return lmhKnrName2;
	}

	/**
	 * @param lmhKnrName2 管理2名称
	 */
	public void setLmhKnrName2(String lmhKnrName2) {
		this.lmhKnrName2 = lmhKnrName2;
	}

	/**
	 * @return 管理3名称
	 */
	public String getLmhKnrName3() {
		return lmhKnrName3;
	}

	/**
	 * @param lmhKnrName3 管理3名称
	 */
	public void setLmhKnrName3(String lmhKnrName3) {
		this.lmhKnrName3 = lmhKnrName3;
	}

	/**
	 * @return 管理4名称
	 */
	public String getLmhKnrName4() {
		return lmhKnrName4;
	}

	/**
	 * @param lmhKnrName4 管理4名称
	 */
	public void setLmhKnrName4(String lmhKnrName4) {
		this.lmhKnrName4 = lmhKnrName4;
	}

	/**
	 * @return 管理5名称
	 */
	public String getLmhKnrName5() {
		return lmhKnrName5;
	}

	/**
	 * @param lmhKnrName5 管理5名称
	 */
	public void setLmhKnrName5(String lmhKnrName5) {
		this.lmhKnrName5 = lmhKnrName5;
	}

	/**
	 * @return 管理6名称
	 */
	public String getLmhKnrName6() {
		return lmhKnrName6;
	}

	/**
	 * @param lmhKnrName6 管理6名称
	 */
	public void setLmhKnrName6(String lmhKnrName6) {
		this.lmhKnrName6 = lmhKnrName6;
	}

	/**
	 * @return 返済金額
	 */
	public BigDecimal getLmdHenKin() {
		return lmdHenKin;
	}

	/**
	 * @param lmdHenKin 返済金額
	 */
	public void setLmdHenKin(BigDecimal lmdHenKin) {
		this.lmdHenKin = lmdHenKin;
	}

	/**
	 * @return 残高
	 */
	public BigDecimal getLmdZanKin() {
		return lmdZanKin;
	}

	/**
	 * @param lmdZanKin 残高
	 */
	public void setLmdZanKin(BigDecimal lmdZanKin) {
		this.lmdZanKin = lmdZanKin;
	}
}
