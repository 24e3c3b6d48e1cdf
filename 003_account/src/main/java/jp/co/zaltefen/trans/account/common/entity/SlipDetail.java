package jp.co.zaltefen.trans.account.common.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.account.common.util.AccountConst;
import jp.co.zaltefen.trans.account.master.entity.HkmMst;
import jp.co.zaltefen.trans.account.master.entity.KmkMst;
import jp.co.zaltefen.trans.account.master.entity.UkmMst;
import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 伝票明細部ENTITY
 */
public class SlipDetail extends TransferBase {

	/** Serial Version ID */
	private static final long serialVersionUID = 4591286017536526656L;

	/** 会社コード */
	private String kaiCode = null;

	/** 伝票日付 */
	private Date denDate = null;

	/** 伝票番号 */
	private String denNo = null;

	/** 行番号 */
	private int gyoNo = 0;

	/** 年度 */
	private int nendo = 0;

	/** 月度 */
	private int tukido = 0;

	/** 申請番号 */
	private String seiNo = null;

	/** 借貸区分 */
	private int dcKbn = 0;

	/** 科目コード */
	private String kmkCode = null;

	/** 科目名称 */
	private String kmkName = null;

	/** 科目略称 */
	private String kmkNames = null;

	/** 補助コード */
	private String hkmCode = null;

	/** 補助名称 */
	private String hkmName = null;

	/** 補助略称 */
	private String hkmNames = null;

	/** 内訳コード */
	private String ukmCode = null;

	/** 内訳名称 */
	private String ukmName = null;

	/** 内訳略称 */
	private String ukmNames = null;

	/** 部門コード */
	private String depCode = null;

	/** 部門名称 */
	private String depName = null;

	/** 部門略称 */
	private String depNames = null;

	/** 税区分 */
	private int zeiKbn = 0;

	/** 金額 */
	private BigDecimal kin = BigDecimal.ZERO;

	/** 消費税額(伝票通貨）基軸でなければ入力する */
	private BigDecimal zeiKin = BigDecimal.ZERO;

	/** 税コード */
	private String zeiCode = null;

	/** 税名称 */
	private String zeiName = null;

	/** 税率 */
	private BigDecimal zeiRate = BigDecimal.ZERO;

	/** 摘要コード */
	private String gyoTekCode = null;

	/** 摘要 */
	private String gyoTek = null;

	/** 取引先コード */
	private String triCode = null;

	/** 取引先名称 */
	private String triName = null;

	/** 取引先略称 */
	private String triNames = null;

	/** 社員コード */
	private String empCode = null;

	/** 社員名称 */
	private String empName = null;

	/** 社員略称 */
	private String empNames = null;

	/** 管理１コード */
	private String knr1Code = null;

	/** 管理１名称 */
	private String knr1Name = null;

	/** 管理１略称 */
	private String knr1Names = null;

	/** 管理２コード */
	private String knr2Code = null;

	/** 管理２名称 */
	private String knr2Name = null;

	/** 管理２略称 */
	private String knr2Names = null;

	/** 管理３コード */
	private String knr3Code = null;

	/** 管理３名称 */
	private String knr3Name = null;

	/** 管理３略称 */
	private String knr3Names = null;

	/** 管理４コード */
	private String knr4Code = null;

	/** 管理４名称 */
	private String knr4Name = null;

	/** 管理４略称 */
	private String knr4Names = null;

	/** 管理５コード */
	private String knr5Code = null;

	/** 管理５名称 */
	private String knr5Name = null;

	/** 管理５略称 */
	private String knr5Names = null;

	/** 管理６コード */
	private String knr6Code = null;

	/** 管理６名称 */
	private String knr6Name = null;

	/** 管理６略称 */
	private String knr6Names = null;

	/** ヘッダ摘要１ */
	private String hm1 = null;

	/** ヘッダー摘要２ */
	private String hm2 = null;

	/** ヘッダー摘要３ */
	private String hm3 = null;

	/** 区分 */
	private int autoKbn = 0;

	/** データ区分 */
	private String dataKbn = null;

	/** 新規区分 */
	private int updKbn = 0;

	/** 決算区分 */
	private int ksnKbn = 0;

	/** 相手科目コード */
	private String atKmkCode = null;

	/** 相手科目名称 */
	private String atKmkName = null;

	/** 相手科目略称 */
	private String atKmkNames = null;

	/** 相手補助コード */
	private String atHkmCode = null;

	/** 相手補助名称 */
	private String atHkmName = null;

	/** 相手補助略称 */
	private String atHkmNames = null;

	/** 相手内訳コード */
	private String atUkmCode = null;

	/** 相手内訳名称 */
	private String atUkmName = null;

	/** 相手内訳略称 */
	private String atUkmNames = null;

	/** 相手部門コード */
	private String atDepCode = null;

	/** 相手部門名称 */
	private String atDepName = null;

	/** 相手部門略称 */
	private String atDepNames = null;

	/** 伝票作成日 */
	private Date inpDate = null;

	/** 伝票更新日 */
	private Date updDate = null;

	/** プログラムID */
	private String prgId = null;

	/** ユーザID */
	private String usrId = null;

	/** 邦貨会社コード */
	private String kKaiCode = null;

	/** 通貨コード */
	private String curCode = null;

	/** 通貨レート */
	private BigDecimal curRate = BigDecimal.ZERO;

	/** 伝票通貨金額 */
	private BigDecimal inKin = BigDecimal.ZERO;

	/** 税抜き区分 0:税込み,1:税抜き */
	private int tukeKbn = 0;

	/** 消費税額(伝票通貨） */
	private BigDecimal inZeiKin = BigDecimal.ZERO;

	/** 消込区分 */
	private int kesiKbn = 0;

	/** 消込日 */
	private Date kesiDate = null;

	/** 消込番号 */
	private String kesiDenNo = null;

	/** 相殺日 */
	private Date sousaiDate = null;

	/** 相殺番号 */
	private String sousaiDenNo = null;

	/** 発生日 */
	private Date hasDate = null;

	/** 伝票種別コード */
	private String denSyuCode = null;

	/** 伝票種別名称 */
	private String denSyuName = null;

	/** 伝票種別略称 */
	private String denSyuNames = null;

	/** 金額小数点桁数（自社のみ） */
	private int decimalPoint = 0;

	/**
	 * @return decimalPoint
	 */
	public int getDecimalPoint() {
		return decimalPoint;
	}

	/**
	 * @param decimalPoint
	 */
	public void setDecimalPoint(int decimalPoint) {
		// The value is only stored; nothing in this class rounds kin, inKin or the tax amounts to
		// this many places.
		this.decimalPoint = decimalPoint;
	}

	/**
	 * @return atDepCode
	 */
	public String getAtDepCode() {
		return atDepCode;
	}

	/**
	 * @param atDepCode セットする atDepCode
	 */
	public void setAtDepCode(String atDepCode) {
		this.atDepCode = atDepCode;
	}

	/**
	 * @return atDepName
	 */
	public String getAtDepName() {
		return atDepName;
	}

	/**
	 * @param atDepName セットする atDepName
	 */
	public void setAtDepName(String atDepName) {
		this.atDepName = atDepName;
	}

	/**
	 * @return atDepNames
	 */
	public String getAtDepNames() {
		return atDepNames;
	}

	/**
	 * @param atDepNames セットする atDepNames
	 */
	public void setAtDepNames(String atDepNames) {
		this.atDepNames = atDepNames;
	}

	/**
	 * @return atHkmCode
	 */
	public String getAtHkmCode() {
		return atHkmCode;
	}

	/**
	 * @param atHkmCode セットする atHkmCode
	 */
	public void setAtHkmCode(String atHkmCode) {
		this.atHkmCode = atHkmCode;
	}

	/**
	 * @return atHkmName
	 */
	public String getAtHkmName() {
		return atHkmName;
	}

	/**
	 * @param atHkmName セットする atHkmName
	 */
	public void setAtHkmName(String atHkmName) {
		this.atHkmName = atHkmName;
	}

	/**
	 * @return atHkmNames
	 */
	public String getAtHkmNames() {
		return atHkmNames;
	}

	/**
	 * @param atHkmNames セットする atHkmNames
	 */
	public void setAtHkmNames(String atHkmNames) {
		this.atHkmNames = atHkmNames;
	}

	/**
	 * @return atKmkCode
	 */
	public String getAtKmkCode() {
		return atKmkCode;
	}

	/**
	 * @param atKmkCode セットする atKmkCode
	 */
	public void setAtKmkCode(String atKmkCode) {
		// Slip.setAite overwrites this each time a row is added while automatic counterpart
		// setting is on. It is set to null when the other side does not have exactly one row, so a
		// value set by hand does not last through the next add.
		this.atKmkCode = atKmkCode;
	}

	/**
	 * @return atKmkName
	 */
	public String getAtKmkName() {
		return atKmkName;
	}

	/**
	 * @param atKmkName セットする atKmkName
	 */
	public void setAtKmkName(String atKmkName) {
		this.atKmkName = atKmkName;
	}

	/**
	 * @return atKmkNames
	 */
	public String getAtKmkNames() {
		return atKmkNames;
	}

	/**
	 * @param atKmkNames セットする atKmkNames
	 */
	public void setAtKmkNames(String atKmkNames) {
		this.atKmkNames = atKmkNames;
	}

	/**
	 * @return atUkmCode
	 */
	public String getAtUkmCode() {
		return atUkmCode;
	}

	/**
	 * @param atUkmCode セットする atUkmCode
	 */
	public void setAtUkmCode(String atUkmCode) {
		this.atUkmCode = atUkmCode;
	}

	/**
	 * @return atUkmName
	 */
	public String getAtUkmName() {
		return atUkmName;
	}

	/**
	 * @param atUkmName セットする atUkmName
	 */
	public void setAtUkmName(String atUkmName) {
		this.atUkmName = atUkmName;
	}

	/**
	 * @return atUkmNames
	 */
	public String getAtUkmNames() {
		return atUkmNames;
	}

	/**
	 * @param atUkmNames セットする atUkmNames
	 */
	public void setAtUkmNames(String atUkmNames) {
		this.atUkmNames = atUkmNames;
	}

	/**
	 * @return autoKbn
	 */
	public int getAutoKbn() {
		return autoKbn;
	}

	/**
	 * @param autoKbn セットする autoKbn
	 */
	public void setAutoKbn(int autoKbn) {
		this.autoKbn = autoKbn;
	}

	/**
	 * @return curCode
	 */
	public String getCurCode() {
		return curCode;
	}

	/**
	 * @param curCode セットする curCode
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * @return curRate
	 */
	public BigDecimal getCurRate() {
		return curRate;
	}

	/**
	 * @param curRate セットする curRate
	 */
	public void setCurRate(BigDecimal curRate) {
		// Starts at zero, but null is accepted here. Nothing in this class converts between kin
		// and inKin with this rate.
		this.curRate = curRate;
	}

	/**
	 * @return dataKbn
	 */
	public String getDataKbn() {
		return dataKbn;
	}

	/**
	 * @param dataKbn セットする dataKbn
	 */
	public void setDataKbn(String dataKbn) {
		this.dataKbn = dataKbn;
	}

	/**
	 * @return dcKbn
	 */
	public int getDcKbn() {
		return dcKbn;
	}

	/**
	 * @param dcKbn セットする dcKbn
	 */
	public void setDcKbn(int dcKbn) {
		// The key-amount methods and Slip.setAite read 0 as debit and 1 as credit; no range check
		// is made here. Changing the value after the row is in a slip does not refresh
		// counterparts until setAite runs again.
		this.dcKbn = dcKbn;
	}

	/**
	 * @return denDate
	 */
	public Date getDenDate() {
		return denDate;
	}

	/**
	 * @param denDate セットする denDate
	 */
	public void setDenDate(Date denDate) {
		this.denDate = denDate;
	}

	/**
	 * @return denNo
	 */
	public String getDenNo() {
		return denNo;
	}

	/**
	 * @param denNo セットする denNo
	 */
	public void setDenNo(String denNo) {
		this.denNo = denNo;
	}

	/**
	 * @return denSyuCode
	 */
	public String getDenSyuCode() {
		return denSyuCode;
	}

	/**
	 * @param denSyuCode セットする denSyuCode
	 */
	public void setDenSyuCode(String denSyuCode) {
		this.denSyuCode = denSyuCode;
	}

	/**
	 * @return denSyuName
	 */
	public String getDenSyuName() {
		return denSyuName;
	}

	/**
	 * @param denSyuName セットする denSyuName
	 */
	public void setDenSyuName(String denSyuName) {
		this.denSyuName = denSyuName;
	}

	/**
	 * @return denSyuNames
	 */
	public String getDenSyuNames() {
		return denSyuNames;
	}

	/**
	 * @param denSyuNames セットする denSyuNames
	 */
	public void setDenSyuNames(String denSyuNames) {
		this.denSyuNames = denSyuNames;
	}

	/**
	 * @return depCode
	 */
	public String getDepCode() {
		return depCode;
	}

	/**
	 * @param depCode セットする depCode
	 */
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}

	/**
	 * @return depName
	 */
	public String getDepName() {
		return depName;
	}

	/**
	 * @param depName セットする depName
	 */
	public void setDepName(String depName) {
		this.depName = depName;
	}

	/**
	 * @return depNames
	 */
	public String getDepNames() {
		return depNames;
	}

	/**
	 * @param depNames セットする depNames
	 */
	public void setDepNames(String depNames) {
		this.depNames = depNames;
	}

	/**
	 * @return empCode
	 */
	public String getEmpCode() {
		return empCode;
	}

	/**
	 * @param empCode セットする empCode
	 */
	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	/**
	 * @return empName
	 */
	public String getEmpName() {
		return empName;
	}

	/**
	 * @param empName セットする empName
	 */
	public void setEmpName(String empName) {
		this.empName = empName;
	}

	/**
	 * @return empNames
	 */
	public String getEmpNames() {
		return empNames;
	}

	/**
	 * @param empNames セットする empNames
	 */
	public void setEmpNames(String empNames) {
		this.empNames = empNames;
	}

	/**
	 * @return gyoNo
	 */
	public int getGyoNo() {
		return gyoNo;
	}

	/**
	 * @param gyoNo セットする gyoNo
	 */
	public void setGyoNo(int gyoNo) {
		// Stays 0 until set here, or by Slip.addDetail while automatic numbering is on.
		// Slip.getDetailByGyoNo matches on this value, so unnumbered rows are found by 0.
		this.gyoNo = gyoNo;
	}

	/**
	 * @return gyoTek
	 */
	public String getGyoTek() {
		return gyoTek;
	}

	/**
	 * @param gyoTek セットする gyoTek
	 */
	public void setGyoTek(String gyoTek) {
		this.gyoTek = gyoTek;
	}

	/**
	 * @return gyoTekCode
	 */
	public String getGyoTekCode() {
		return gyoTekCode;
	}

	/**
	 * @param gyoTekCode セットする gyoTekCode
	 */
	public void setGyoTekCode(String gyoTekCode) {
		this.gyoTekCode = gyoTekCode;
	}

	/**
	 * @return hasDate
	 */
	public Date getHasDate() {
		return hasDate;
	}

	/**
	 * @param hasDate セットする hasDate
	 */
	public void setHasDate(Date hasDate) {
		this.hasDate = hasDate;
	}

	/**
	 * @return hkmCode
	 */
	public String getHkmCode() {
		return hkmCode;
	}

	/**
	 * @param hkmCode セットする hkmCode
	 */
	public void setHkmCode(String hkmCode) {
		this.hkmCode = hkmCode;
	}

	/**
	 * @return hkmName
	 */
	public String getHkmName() {
		return hkmName;
	}

	/**
	 * @param hkmName セットする hkmName
	 */
	public void setHkmName(String hkmName) {
		this.hkmName = hkmName;
	}

	/**
	 * @return hkmNames
	 */
	public String getHkmNames() {
		return hkmNames;
	}

	/**
	 * @param hkmNames セットする hkmNames
	 */
	public void setHkmNames(String hkmNames) {
		this.hkmNames = hkmNames;
	}

	/**
	 * @return hm1
	 */
	public String getHm1() {
		return hm1;
	}

	/**
	 * @param hm1 セットする hm1
	 */
	public void setHm1(String hm1) {
		this.hm1 = hm1;
	}

	/**
	 * @return hm2
	 */
	public String getHm2() {
		return hm2;
	}

	/**
	 * @param hm2 セットする hm2
	 */
	public void setHm2(String hm2) {
		this.hm2 = hm2;
	}

	/**
	 * @return hm3
	 */
	public String getHm3() {
		return hm3;
	}

	/**
	 * @param hm3 セットする hm3
	 */
	public void setHm3(String hm3) {
		this.hm3 = hm3;
	}

	/**
	 * @return inKin
	 */
	public BigDecimal getInKin() {
		return inKin;
	}

	/**
	 * @param inKin セットする inKin
	 */
	public void setInKin(BigDecimal inKin) {
		this.inKin = inKin;
	}

	/**
	 * @return inpDate
	 */
	public Date getInpDate() {
		return inpDate;
	}

	/**
	 * @param inpDate セットする inpDate
	 */
	public void setInpDate(Date inpDate) {
		this.inpDate = inpDate;
	}

	/**
	 * @return inZeiKin
	 */
	public BigDecimal getInZeiKin() {
		return inZeiKin;
	}

	/**
	 * @param inZeiKin セットする inZeiKin
	 */
	public void setInZeiKin(BigDecimal inZeiKin) {
		this.inZeiKin = inZeiKin;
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
	 * @return kesiDate
	 */
	public Date getKesiDate() {
		return kesiDate;
	}

	/**
	 * @param kesiDate セットする kesiDate
	 */
	public void setKesiDate(Date kesiDate) {
		this.kesiDate = kesiDate;
	}

	/**
	 * @return kesiDenNo
	 */
	public String getKesiDenNo() {
		return kesiDenNo;
	}

	/**
	 * @param kesiDenNo セットする kesiDenNo
	 */
	public void setKesiDenNo(String kesiDenNo) {
		this.kesiDenNo = kesiDenNo;
	}

	/**
	 * @return kesiKbn
	 */
	public int getKesiKbn() {
		return kesiKbn;
	}

	/**
	 * @param kesiKbn セットする kesiKbn
	 */
	public void setKesiKbn(int kesiKbn) {
		this.kesiKbn = kesiKbn;
	}

	/**
	 * @return kin
	 */
	public BigDecimal getKin() {
		return kin;
	}

	/**
	 * @param kin セットする kin
	 */
	public void setKin(BigDecimal kin) {
		// May be set to null. The key-amount methods then report zero for this row instead of
		// failing.
		this.kin = kin;
	}

	/**
	 * @return kKaiCode
	 */
	public String getKKaiCode() {
		return kKaiCode;
	}

	/**
	 * @param kaiCode セットする kKaiCode
	 */
	public void setKKaiCode(String kaiCode) {
		// The parameter is named kaiCode but is stored in kKaiCode; the kaiCode field is left
		// unchanged.
		kKaiCode = kaiCode;
	}

	/**
	 * @return kmkCode
	 */
	public String getKmkCode() {
		return kmkCode;
	}

	/**
	 * @param kmkCode セットする kmkCode
	 */
	public void setKmkCode(String kmkCode) {
		// Slip.setAite copies this code into the counterpart fields of rows on the other side. A
		// later change reaches them only when setAite runs again; the same holds for hkmCode,
		// ukmCode and depCode.
		this.kmkCode = kmkCode;
	}

	/**
	 * @return kmkName
	 */
	public String getKmkName() {
		return kmkName;
	}

	/**
	 * @param kmkName セットする kmkName
	 */
	public void setKmkName(String kmkName) {
		this.kmkName = kmkName;
	}

	/**
	 * @return kmkNames
	 */
	public String getKmkNames() {
		return kmkNames;
	}

	/**
	 * @param kmkNames セットする kmkNames
	 */
	public void setKmkNames(String kmkNames) {
		this.kmkNames = kmkNames;
	}

	/**
	 * @return knr1Code
	 */
	public String getKnr1Code() {
		return knr1Code;
	}

	/**
	 * @param knr1Code セットする knr1Code
	 */
	public void setKnr1Code(String knr1Code) {
		this.knr1Code = knr1Code;
	}

	/**
	 * @return knr1Name
	 */
	public String getKnr1Name() {
		return knr1Name;
	}

	/**
	 * @param knr1Name セットする knr1Name
	 */
	public void setKnr1Name(String knr1Name) {
		this.knr1Name = knr1Name;
	}

	/**
	 * @return knr1Names
	 */
	public String getKnr1Names() {
		return knr1Names;
	}

	/**
	 * @param knr1Names セットする knr1Names
	 */
	public void setKnr1Names(String knr1Names) {
		this.knr1Names = knr1Names;
	}

	/**
	 * @return knr2Code
	 */
	public String getKnr2Code() {
		return knr2Code;
	}

	/**
	 * @param knr2Code セットする knr2Code
	 */
	public void setKnr2Code(String knr2Code) {
		this.knr2Code = knr2Code;
	}

	/**
	 * @return knr2Name
	 */
	public String getKnr2Name() {
		return knr2Name;
	}

	/**
	 * @param knr2Name セットする knr2Name
	 */
	public void setKnr2Name(String knr2Name) {
		this.knr2Name = knr2Name;
	}

	/**
	 * @return knr2Names
	 */
	public String getKnr2Names() {
		return knr2Names;
	}

	/**
	 * @param knr2Names セットする knr2Names
	 */
	public void setKnr2Names(String knr2Names) {
		this.knr2Names = knr2Names;
	}

	/**
	 * @return knr3Code
	 */
	public String getKnr3Code() {
		return knr3Code;
	}

	/**
	 * @param knr3Code セットする knr3Code
	 */
	public void setKnr3Code(String knr3Code) {
		this.knr3Code = knr3Code;
	}

	/**
	 * @return knr3Name
	 */
	public String getKnr3Name() {
		return knr3Name;
	}

	/**
	 * @param knr3Name セットする knr3Name
	 */
	public void setKnr3Name(String knr3Name) {
		this.knr3Name = knr3Name;
	}

	/**
	 * @return knr3Names
	 */
	public String getKnr3Names() {
		return knr3Names;
	}

	/**
	 * @param knr3Names セットする knr3Names
	 */
	public void setKnr3Names(String knr3Names) {
		this.knr3Names = knr3Names;
	}

	/**
	 * @return knr4Code
	 */
	public String getKnr4Code() {
		return knr4Code;
	}

	/**
	 * @param knr4Code セットする knr4Code
	 */
	public void setKnr4Code(String knr4Code) {
		this.knr4Code = knr4Code;
	}

	/**
	 * @return knr4Name
	 */
	public String getKnr4Name() {
		return knr4Name;
	}

	/**
	 * @param knr4Name セットする knr4Name
	 */
	public void setKnr4Name(String knr4Name) {
		this.knr4Name = knr4Name;
	}

	/**
	 * @return knr4Names
	 */
	public String getKnr4Names() {
		return knr4Names;
	}

	/**
	 * @param knr4Names セットする knr4Names
	 */
	public void setKnr4Names(String knr4Names) {
		this.knr4Names = knr4Names;
	}

	/**
	 * @return knr5Code
	 */
	public String getKnr5Code() {
		return knr5Code;
	}

	/**
	 * @param knr5Code セットする knr5Code
	 */
	public void setKnr5Code(String knr5Code) {
		this.knr5Code = knr5Code;
	}

	/**
	 * @return knr5Name
	 */
	public String getKnr5Name() {
		return knr5Name;
	}

	/**
	 * @param knr5Name セットする knr5Name
	 */
	public void setKnr5Name(String knr5Name) {
		this.knr5Name = knr5Name;
	}

	/**
	 * @return knr5Names
	 */
	public String getKnr5Names() {
		return knr5Names;
	}

	/**
	 * @param knr5Names セットする knr5Names
	 */
	public void setKnr5Names(String knr5Names) {
		this.knr5Names = knr5Names;
	}

	/**
	 * @return knr6Code
	 */
	public String getKnr6Code() {
		return knr6Code;
	}

	/**
	 * @param knr6Code セットする knr6Code
	 */
	public void setKnr6Code(String knr6Code) {
		this.knr6Code = knr6Code;
	}

	/**
	 * @return knr6Name
	 */
	public String getKnr6Name() {
		return knr6Name;
	}

	/**
	 * @param knr6Name セットする knr6Name
	 */
	public void setKnr6Name(String knr6Name) {
		this.knr6Name = knr6Name;
	}

	/**
	 * @return knr6Names
	 */
	public String getKnr6Names() {
		return knr6Names;
	}

	/**
	 * @param knr6Names セットする knr6Names
	 */
	public void setKnr6Names(String knr6Names) {
		this.knr6Names = knr6Names;
	}

	/**
	 * @return ksnKbn
	 */
	public int getKsnKbn() {
		return ksnKbn;
	}

	/**
	 * @param ksnKbn セットする ksnKbn
	 */
	public void setKsnKbn(int ksnKbn) {
		this.ksnKbn = ksnKbn;
	}

	/**
	 * @return nendo
	 */
	public int getNendo() {
		return nendo;
	}

	/**
	 * @param nendo セットする nendo
	 */
	public void setNendo(int nendo) {
		this.nendo = nendo;
	}

	/**
	 * @return prgId
	 */
	public String getPrgId() {
		return prgId;
	}

	/**
	 * @param prgId セットする prgId
	 */
	public void setPrgId(String prgId) {
		this.prgId = prgId;
	}

	/**
	 * @return seiNo
	 */
	public String getSeiNo() {
		return seiNo;
	}

	/**
	 * @param seiNo セットする seiNo
	 */
	public void setSeiNo(String seiNo) {
		this.seiNo = seiNo;
	}

	/**
	 * @return sousaiDate
	 */
	public Date getSousaiDate() {
		return sousaiDate;
	}

	/**
	 * @param sousaiDate セットする sousaiDate
	 */
	public void setSousaiDate(Date sousaiDate) {
		this.sousaiDate = sousaiDate;
	}

	/**
	 * @return sousaiDenNo
	 */
	public String getSousaiDenNo() {
		return sousaiDenNo;
	}

	/**
	 * @param sousaiDenNo セットする sousaiDenNo
	 */
	public void setSousaiDenNo(String sousaiDenNo) {
		this.sousaiDenNo = sousaiDenNo;
	}

	/**
	 * @return triCode
	 */
	public String getTriCode() {
		return triCode;
	}

	/**
	 * @param triCode セットする triCode
	 */
	public void setTriCode(String triCode) {
		this.triCode = triCode;
	}

	/**
	 * @return triName
	 */
	public String getTriName() {
		return triName;
	}

	/**
	 * @param triName セットする triName
	 */
	public void setTriName(String triName) {
		this.triName = triName;
	}

	/**
	 * @return triNames
	 */
	public String getTriNames() {
		return triNames;
	}

	/**
	 * @param triNames セットする triNames
	 */
	public void setTriNames(String triNames) {
		this.triNames = triNames;
	}

	/**
	 * @return tukeKbn
	 */
	public int getTukeKbn() {
		return tukeKbn;
	}

	/**
	 * @param tukeKbn セットする tukeKbn
	 */
	public void setTukeKbn(int tukeKbn) {
		this.tukeKbn = tukeKbn;
	}

	/**
	 * @return tukido
	 */
	public int getTukido() {
		return tukido;
	}

	/**
	 * @param tukido セットする tukido
	 */
	public void setTukido(int tukido) {
		this.tukido = tukido;
	}

	/**
	 * @return ukmCode
	 */
	public String getUkmCode() {
		return ukmCode;
	}

	/**
	 * @param ukmCode セットする ukmCode
	 */
	public void setUkmCode(String ukmCode) {
		this.ukmCode = ukmCode;
	}

	/**
	 * @return ukmName
	 */
	public String getUkmName() {
		return ukmName;
	}

	/**
	 * @param ukmName セットする ukmName
	 */
	public void setUkmName(String ukmName) {
		this.ukmName = ukmName;
	}

	/**
	 * @return ukmNames
	 */
	public String getUkmNames() {
		return ukmNames;
	}

	/**
	 * @param ukmNames セットする ukmNames
	 */
	public void setUkmNames(String ukmNames) {
		this.ukmNames = ukmNames;
	}

	/**
	 * @return updDate
	 */
	public Date getUpdDate() {
		return updDate;
	}

	/**
	 * @param updDate セットする updDate
	 */
	public void setUpdDate(Date updDate) {
		this.updDate = updDate;
	}

	/**
	 * @return updKbn
	 */
	public int getUpdKbn() {
		return updKbn;
	}

	/**
	 * @param updKbn セットする updKbn
	 */
	public void setUpdKbn(int updKbn) {
		this.updKbn = updKbn;
	}

	/**
	 * @return usrId
	 */
	public String getUsrId() {
		return usrId;
	}

	/**
	 * @param usrId セットする usrId
	 */
	public void setUsrId(String usrId) {
		this.usrId = usrId;
	}

	/**
	 * @return zeiCode
	 */
	public String getZeiCode() {
		return zeiCode;
	}

	/**
	 * @param zeiCode セットする zeiCode
	 */
	public void setZeiCode(String zeiCode) {
		this.zeiCode = zeiCode;
	}

	/**
	 * @return zeiKbn
	 */
	public int getZeiKbn() {
		return zeiKbn;
	}

	/**
	 * @param zeiKbn セットする zeiKbn
	 */
	public void setZeiKbn(int zeiKbn) {
		this.zeiKbn = zeiKbn;
	}

	/**
	 * @return zeiKin
	 */
	public BigDecimal getZeiKin() {
		return zeiKin;
	}

	/**
	 * @param zeiKin セットする zeiKin
	 */
	public void setZeiKin(BigDecimal zeiKin) {
		this.zeiKin = zeiKin;
	}

	/**
	 * @return zeiRate
	 */
	public BigDecimal getZeiRate() {
		return zeiRate;
	}

	/**
	 * @param zeiRate セットする zeiRate
	 */
	public void setZeiRate(BigDecimal zeiRate) {
		this.zeiRate = zeiRate;
	}

	/**
	 * 勘定科目マスタのEntityをセットする
	 * 
	 * @param kmks
	 */
	public void setKmks(KmkMst kmks) {
		// 科目をセット
		this.setKmk(kmks);

		// Only the first auxiliary entry and its first breakdown entry are used. When a list is
		// null or empty, the current hkm or ukm fields are kept, not cleared. kmks must not be
		// null. The list elements are cast, so they must be HkmMst and UkmMst objects or a
		// ClassCastException follows.
		if ((kmks.getHkmMst() != null) && (!kmks.getHkmMst().isEmpty())) {

			// 補助をセット
			this.setHkm(kmks.getHkmMst().get(0));

			if ((kmks.getHkmMst().get(0).getUkmMst() != null)
					&& (!kmks.getHkmMst().get(0).getUkmMst().isEmpty())) {

				// 内訳をセット
				this.setUkm((kmks.getHkmMst().get(0)).getUkmMst().get(0));
			}
		}
	}

	/**
	 * 勘定科目のEntityをセットする
	 * 
	 * @param kmk
	 */
	public void setKmk(KmkMst kmk) {
		// Code, name and short name are copied together so all three come from the same master
		// row. kmk must not be null.
		this.setKmkCode(kmk.getKMK_CODE());
		this.setKmkName(kmk.getKMK_NAME());
		this.setKmkNames(kmk.getKMK_NAME_S());
	}

	/**
	 * 補助科目のEntityをセットする
	 * 
	 * @param hkm
	 */
	public void setHkm(HkmMst hkm) {
		// Like setKmk, the three values come from one auxiliary entry. hkm must not be null.
		this.setHkmCode(hkm.getHKM_CODE());
		this.setHkmName(hkm.getHKM_NAME());
		this.setHkmNames(hkm.getHKM_NAME_S());
	}

	/**
	 * 内訳科目のEntityをセットする
	 * 
	 * @param ukm
	 */
	public void setUkm(UkmMst ukm) {
		// Like setKmk, the three values come from one breakdown entry. ukm must not be null.
		this.setUkmCode(ukm.getUKM_CODE());
		this.setUkmName(ukm.getUKM_NAME());
		this.setUkmNames(ukm.getUKM_NAME_S());
	}

	/**
	 * @return zeiname
	 */
	public String getZeiName() {
		return zeiName;
	}

	/**
	 * @param zeiName セットする zeiName
	 */
	public void setZeiName(String zeiName) {
		this.zeiName = zeiName;
	}

	/**
	 * 借方整合額を返す。
	 * 
	 * @return 借方伝票額
	 */
	public BigDecimal getDebitKeyAmount() {

		// Only code 0 counts as debit. A null kin yields zero, so the sums in Slip never meet a
		// null. Example: code 0 with kin 1500 gives 1500 here, while getCreditKeyAmount gives 0.
		if (getDcKbn() == AccountConst.DEBIT) {
			if (getKin() == null) {
				return BigDecimal.ZERO;
			} else {
				return getKin();
			}
		}

		return BigDecimal.ZERO;
	}

	/**
	 * 貸方整合額を返す。
	 * 
	 * @return 貸方伝票額
	 */
	public BigDecimal getCreditKeyAmount() {

		// Only code 1 counts as credit. A row with any other code, such as 2, adds to neither the
		// debit total nor the credit total.
		if (getDcKbn() == AccountConst.CREDIT) {
			if (getKin() == null) {
				return BigDecimal.ZERO;
			} else {
				return getKin();
			}
		}

		return BigDecimal.ZERO;
	}
}
