package jp.co.zaltefen.trans.owner.logic.report.reportout;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.owner.model.settlementForecast.OutputDivision;

/**
 * Search conditions for the settlement forecast report, carried as a plain bean. Every String
 * field starts as an empty string and every int as 0, so a getter returns null only after its
 * setter was given null. outputDivision has no initializer and stays null until setOutputDivision
 * is called. No setter checks or converts its argument.
 */
public class SettlementForecastSearchDto extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 2979635632835686980L;

	/** ログインユーザの会社コード */
	private String loginUserKaiCode = "";

	/** ログインユーザの所属階層コード */
	private String organizationCode = "";

	/** 配下会社コード */
	private String subordinateCompany = "";

	/** 階層コード */
	private int hierarchiLevel = 0;

	/** 上位会社コード */
	private String upperCompany = "";

	/** オーナーコード */
	private String ownerCompany = "";

	/** 計上年度 */
	private int fiscalYear = 0;

	/** 全期間開始日(YYYYMMDD) */
	private String lastYearBegin = "";

	/** 全期間終了日(YYYYMMDD) */
	private String lastYearEnd = "";

	/** 計上年度開始日(YYYYMMDD) */
	private String fiscalYearBegin = "";

	/** 計上年度終了日(YYYYMMDD) */
	private String fiscalYearEnd = "";

	/** 計上年度+1開始日(YYYYMMDD) */
	private String fiscalYear1Begin = "";

	/** 計上年度+1終了日(YYYYMMDD) */
	private String fiscalYear1End = "";

	/** 計上年度+2開始日(YYYYMMDD) */
	private String fiscalYear2Begin = "";

	/** 計上年度+2終了日(YYYYMMDD) */
	private String fiscalYear2End = "";

	/** 計上年度+3開始日(YYYYMMDD) */
	private String fiscalYear3Begin = "";

	/** 計上年度+3終了日(YYYYMMDD) */
	private String fiscalYear3End = "";

	/** 計上年度+4開始日(YYYYMMDD) */
	private String fiscalYear4Begin = "";

	/** 計上年度+4終了日(YYYYMMDD) */
	private String fiscalYear4End = "";

	/** 計上年度+5開始日(YYYYMMDD) */
	private String fiscalYear5Begin = "";

	/** 計上年度+5終了日(YYYYMMDD) */
	private String fiscalYear5End = "";

	/** 計上年度+6開始日(YYYYMMDD) */
	private String fiscalYear6Begin = "";

	/** 計上年度+6終了日(YYYYMMDD) */
	private String fiscalYear6End = "";

	/** 計上年度+7開始日(YYYYMMDD) */
	private String fiscalYear7Begin = "";

	/** 計上年度+7終了日(YYYYMMDD) */
	private String fiscalYear7End = "";

	/** 計上年度+8開始日(YYYYMMDD) */
	private String fiscalYear8Begin = "";

	/** 計上年度+8終了日(YYYYMMDD) */
	private String fiscalYear8End = "";

	/** 計上年度+9開始日(YYYYMMDD) */
	private String fiscalYear9Begin = "";

	/** 計上年度+9終了日(YYYYMMDD) */
	private String fiscalYear9End = "";

	/** 出力種類 */
	private OutputDivision outputDivision;

	/** 単位区分 */
	private int tanniKbn = 0;

	/** 通貨コード */
	private String curCode = "";

	/** 造船計画表 */
	private String shipbuildingSimulation = "";

	/** ローン計画表 */
	private String loanSimulation = "";

	/** 除籍計画表 */
	private String divestmentSimulation = "";

	/** レート */
	private int rate = 0;

	/** 除籍年数 */
	private String divestment = "";

	/** 最終年区分バルーンか否かフラグ */
	private String balloonKbn = "";

	/** リースか否かフラグ */
	private String leaseKbn = "";

	/** プログラムID */
	private String prgID = "";

	/** ユーザID */
	private String usrID = "";

	/** 造船開始日 (YYMMDD) */
	private String SBegin_YYMMDD = "";

	/** 造船終了日 (YYMMDD) */
	private String SEnd_YYMMDD = "";

	/** 除籍開始日 (YYMMDD) */
	private String DBegin_YYMMDD = "";

	/** 除籍終了日 (YYMMDD) */
	private String DEnd_YYMMDD = "";

	/** 裏繰り開始日 (YYMMDD) */
	private String YBegin_YYMMDD = "";

	/** 裏繰り終了日 (YYMMDD) */
	private String YEnd_YYMMDD = "";

	/** 終了月 (mm) */
	private String End_MM = "";

	/** Entryチェックの有無*/
	private String chkEntry = "";

	/** Approveチェックの有無*/
	private String chkApprove = "";

	/**
	 * @return loginUserKaiCode
	 */
	public String getLoginUserKaiCode() {
		return loginUserKaiCode;
	}

	/**
	 * @param loginUserKaiCode 設定する ログインユーザの会社コード
	 */
	public void setLoginUserKaiCode(String loginUserKaiCode) {
		// Company and hierarchy codes are stored as given; none is trimmed, validated or
		// cross-checked against hierarchiLevel.
		this.loginUserKaiCode = loginUserKaiCode;
	}

	/**
	 * @return organizationCode
	 */
	public String getOrganizationCode() {
		return organizationCode;
	}

	/**
	 * @param organizationCode 設定する ログインユーザの所属階層コード
	 */
	public void setOrganizationCode(String organizationCode) {
		this.organizationCode = organizationCode;
	}

	/**
	 * @return subordinateCompany
	 */
	public String getSubordinateCompany() {
		return subordinateCompany;
	}

	/**
	 * @param subordinateCompany 設定する 配下会社コード
	 */
	public void setSubordinateCompany(String subordinateCompany) {
		this.subordinateCompany = subordinateCompany;
	}

	/**
	 * @return hierarchiLevel
	 */
	public int getHierarchiLevel() {
		return hierarchiLevel;
	}

	/**
	 * @param hierarchiLevel 設定する 階層コード
	 */
	public void setHierarchiLevel(int hierarchiLevel) {
		// Held as an int although documented as a code, so a code with leading zeros is not kept:
		// 01 is stored as 1.
		this.hierarchiLevel = hierarchiLevel;
	}

	/**
	 * @return upperCompany
	 */
	public String getUpperCompany() {
		return upperCompany;
	}

	/**
	 * @param upperCompany 設定する 上位会社コード
	 */
	public void setUpperCompany(String upperCompany) {
		this.upperCompany = upperCompany;
	}

	/**
	 * @return ownerCompany
	 */
	public String getOwnerCompany() {
		return ownerCompany;
	}

	/**
	 * @param ownerCompany 設定する オーナーコード
	 */
	public void setOwnerCompany(String ownerCompany) {
		this.ownerCompany = ownerCompany;
	}

	/**
	 * @return fiscalYear
	 */
	public int getFiscalYear() {
		return fiscalYear;
	}

	/**
	 * @param fiscalYear 設定する 計上年度
	 */
	public void setFiscalYear(int fiscalYear) {
		this.fiscalYear = fiscalYear;
	}

	/**
	 * @return lastYearBegin
	 */
	public String getLastYearBegin() {
		// Whole-period bounds, kept apart from the ten yearly windows, also as YYYYMMDD text.
		return lastYearBegin;
	}

	/**
	 * @param lastYearBegin 設定する 全期間開始日(YYYYMMDD)
	 */
	public void setLastYearBegin(String lastYearBegin) {
		this.lastYearBegin = lastYearBegin;
	}

	/**
	 * @return lastYearEnd
	 */
	public String getLastYearEnd() {
		return lastYearEnd;
	}

	/**
	 * @param lastYearEnd 設定する 全期間終了日(YYYYMMDD)
	 */
	public void setLastYearEnd(String lastYearEnd) {
		this.lastYearEnd = lastYearEnd;
	}

	/**
	 * @return fiscalYearBegin
	 */
	public String getFiscalYearBegin() {
		// The pairs fiscalYearBegin/End through fiscalYear9Begin/End hold ten consecutive
		// fiscal-year windows, at offsets 0 to 9 from fiscalYear. With fiscalYear 2020, the
		// fiscalYear9 pair is for fiscal year 2029. Each bound is eight-digit YYYYMMDD text, which
		// sorts the same as text and as a date: 20200401 comes before 20210331.
		return fiscalYearBegin;
	}

	/**
	 * @param fiscalYearBegin 設定する 計上年度開始日(YYYYMMDD)
	 */
	public void setFiscalYearBegin(String fiscalYearBegin) {
		this.fiscalYearBegin = fiscalYearBegin;
	}

	/**
	 * @return fiscalYearEnd
	 */
	public String getFiscalYearEnd() {
		return fiscalYearEnd;
	}

	/**
	 * @param fiscalYearEnd 設定する 計上年度終了日(YYYYMMDD)
	 */
	public void setFiscalYearEnd(String fiscalYearEnd) {
		this.fiscalYearEnd = fiscalYearEnd;
	}

	/**
	 * @return fiscalYear1Begin
	 */
	public String getFiscalYear1Begin() {
		return fiscalYear1Begin;
	}

	/**
	 * @param fiscalYear1Begin 設定する 計上年度+1開始日(YYYYMMDD)
	 */
	public void setFiscalYear1Begin(String fiscalYear1Begin) {
		this.fiscalYear1Begin = fiscalYear1Begin;
	}

	/**
	 * @return fiscalYear1End
	 */
	public String getFiscalYear1End() {
		return fiscalYear1End;
	}

	/**
	 * @param fiscalYear1End 設定する 計上年度+1終了日(YYYYMMDD)
	 */
	public void setFiscalYear1End(String fiscalYear1End) {
		this.fiscalYear1End = fiscalYear1End;
	}

	/**
	 * @return fiscalYear2Begin
	 */
	public String getFiscalYear2Begin() {
		return fiscalYear2Begin;
	}

	/**
	 * @param fiscalYear2Begin 設定する 計上年度+2開始日(YYYYMMDD)
	 */
	public void setFiscalYear2Begin(String fiscalYear2Begin) {
		this.fiscalYear2Begin = fiscalYear2Begin;
	}

	/**
	 * @return fiscalYear2End
	 */
	public String getFiscalYear2End() {
		return fiscalYear2End;
	}

	/**
	 * @param fiscalYear2End 設定する 計上年度+2終了日(YYYYMMDD)
	 */
	public void setFiscalYear2End(String fiscalYear2End) {
		this.fiscalYear2End = fiscalYear2End;
	}

	/**
	 * @return fiscalYear3Begin
	 */
	public String getFiscalYear3Begin() {
		return fiscalYear3Begin;
	}

	/**
	 * @param fiscalYear3Begin 設定する 計上年度+3開始日(YYYYMMDD)
	 */
	public void setFiscalYear3Begin(String fiscalYear3Begin) {
		this.fiscalYear3Begin = fiscalYear3Begin;
	}

	/**
	 * @return fiscalYear3End
	 */
	public String getFiscalYear3End() {
		return fiscalYear3End;
	}

	/**
	 * @param fiscalYear3End 設定する 計上年度+3終了日(YYYYMMDD)
	 */
	public void setFiscalYear3End(String fiscalYear3End) {
		this.fiscalYear3End = fiscalYear3End;
	}

	/**
	 * @return fiscalYear4Begin
	 */
	public String getFiscalYear4Begin() {
		return fiscalYear4Begin;
	}

	/**
	 * @param fiscalYear4Begin 設定する 計上年度+4開始日(YYYYMMDD)
	 */
	public void setFiscalYear4Begin(String fiscalYear4Begin) {
		this.fiscalYear4Begin = fiscalYear4Begin;
	}

	/**
	 * @return fiscalYear4End
	 */
	public String getFiscalYear4End() {
		return fiscalYear4End;
	}

	/**
	 * @param fiscalYear4End 設定する 計上年度+4終了日(YYYYMMDD)
	 */
	public void setFiscalYear4End(String fiscalYear4End) {
		this.fiscalYear4End = fiscalYear4End;
	}

	/**
	 * @return fiscalYear5Begin
	 */
	public String getFiscalYear5Begin() {
		return fiscalYear5Begin;
	}

	/**
	 * @param fiscalYear5Begin 設定する 計上年度+5開始日(YYYYMMDD)
	 */
	public void setFiscalYear5Begin(String fiscalYear5Begin) {
		this.fiscalYear5Begin = fiscalYear5Begin;
	}

	/**
	 * @return fiscalYear5End
	 */
	public String getFiscalYear5End() {
		return fiscalYear5End;
	}

	/**
	 * @param fiscalYear5End 設定する 計上年度+5終了日(YYYYMMDD)
	 */
	public void setFiscalYear5End(String fiscalYear5End) {
		this.fiscalYear5End = fiscalYear5End;
	}

	/**
	 * @return fiscalYear6Begin
	 */
	public String getFiscalYear6Begin() {
		return fiscalYear6Begin;
	}

	/**
	 * @param fiscalYear6Begin 設定する 計上年度+6開始日(YYYYMMDD)
	 */
	public void setFiscalYear6Begin(String fiscalYear6Begin) {
		this.fiscalYear6Begin = fiscalYear6Begin;
	}

	/**
	 * @return fiscalYear6End
	 */
	public String getFiscalYear6End() {
		return fiscalYear6End;
	}

	/**
	 * @param fiscalYear6End 設定する 計上年度+6終了日(YYYYMMDD)
	 */
	public void setFiscalYear6End(String fiscalYear6End) {
		this.fiscalYear6End = fiscalYear6End;
	}

	/**
	 * @return fiscalYear7Begin
	 */
	public String getFiscalYear7Begin() {
		return fiscalYear7Begin;
	}

	/**
	 * @param fiscalYear7Begin 設定する 計上年度+7開始日(YYYYMMDD)
	 */
	public void setFiscalYear7Begin(String fiscalYear7Begin) {
		this.fiscalYear7Begin = fiscalYear7Begin;
	}

	/**
	 * @return fiscalYear7End
	 */
	public String getFiscalYear7End() {
		return fiscalYear7End;
	}

	/**
	 * @param fiscalYear7End 設定する 計上年度+7終了日(YYYYMMDD)
	 */
	public void setFiscalYear7End(String fiscalYear7End) {
		this.fiscalYear7End = fiscalYear7End;
	}

	/**
	 * @return fiscalYear8Begin
	 */
	public String getFiscalYear8Begin() {
		return fiscalYear8Begin;
	}

	/**
	 * @param fiscalYear8Begin 設定する 計上年度+8開始日(YYYYMMDD)
	 */
	public void setFiscalYear8Begin(String fiscalYear8Begin) {
		this.fiscalYear8Begin = fiscalYear8Begin;
	}

	/**
	 * @return fiscalYear8End
	 */
	public String getFiscalYear8End() {
		return fiscalYear8End;
	}

	/**
	 * @param fiscalYear8End 設定する 計上年度+8終了日(YYYYMMDD)
	 */
	public void setFiscalYear8End(String fiscalYear8End) {
		this.fiscalYear8End = fiscalYear8End;
	}

	/**
	 * @return fiscalYear9Begin
	 */
	public String getFiscalYear9Begin() {
		return fiscalYear9Begin;
	}

	/**
	 * @param fiscalYear9Begin 設定する 計上年度+9開始日(YYYYMMDD)
	 */
	public void setFiscalYear9Begin(String fiscalYear9Begin) {
		this.fiscalYear9Begin = fiscalYear9Begin;
	}

	/**
	 * @return fiscalYear9End
	 */
	public String getFiscalYear9End() {
		// fiscalYear9 is the last window kept; there is no field for offset 10 or beyond.
		return fiscalYear9End;
	}

	/**
	 * @param fiscalYear9End 設定する 計上年度+9終了日(YYYYMMDD)
	 */
	public void setFiscalYear9End(String fiscalYear9End) {
		this.fiscalYear9End = fiscalYear9End;
	}

	/**
	 * @return tanniKbn
	 */
	public int getTanniKbn() {
		return tanniKbn;
	}

	/**
	 * @param tanniKbn 設定する 単位区分
	 */
	public void setTanniKbn(int tanniKbn) {
		// The default 0 is itself a valid int, so an unset unit division cannot be told apart from
		// one set to 0.
		this.tanniKbn = tanniKbn;
	}

	/**
	 * @return curCode
	 */
	public String getCurCode() {
		return curCode;
	}

	/**
	 * @param curCode 設定する 通貨コード
	 */
	public void setCurCode(String curCode) {
		this.curCode = curCode;
	}

	/**
	 * @return shipbuildingSimulation
	 */
	public String getShipbuildingSimulation() {
		// The three plan-table fields are plain Strings with an empty default; no format is
		// enforced.
		return shipbuildingSimulation;
	}

	/**
	 * @param shipbuildingSimulation 設定する 造船計画表
	 */
	public void setShipbuildingSimulation(String shipbuildingSimulation) {
		this.shipbuildingSimulation = shipbuildingSimulation;
	}

	/**
	 * @return loanSimulation
	 */
	public String getLoanSimulation() {
		return loanSimulation;
	}

	/**
	 * @param loanSimulation 設定する ローン計画表
	 */
	public void setLoanSimulation(String loanSimulation) {
		this.loanSimulation = loanSimulation;
	}

	/**
	 * @return divestmentSimulation
	 */
	public String getDivestmentSimulation() {
		return divestmentSimulation;
	}

	/**
	 * @param divestmentSimulation 設定する 除籍計画表
	 */
	public void setDivestmentSimulation(String divestmentSimulation) {
		this.divestmentSimulation = divestmentSimulation;
	}

	/**
	 * @return rate
	 */
	public int getRate() {
		return rate;
	}

	/**
	 * @param rate 設定する レート
	 */
	public void setRate(int rate) {
		// rate is an int, so a fractional rate cannot be held here. Passing 1.5 needs a cast,
		// which truncates it to 1. SettlementForecastRateDto keeps its rate as a double.
		this.rate = rate;
	}

	/**
	 * @return divestment
	 */
	public String getDivestment() {
		return divestment;
	}

	/**
	 * @param divestment 設定する 除籍年数
	 */
	public void setDivestment(String divestment) {
		// The number of divestment years is kept as a String; nothing here checks that it holds
		// digits.
		this.divestment = divestment;
	}

	/**
	 * @return balloonKbn
	 */
	public String getBalloonKbn() {
		return balloonKbn;
	}

	/**
	 * @param balloonKbn 設定する 最終年区分バルーンか否かフラグ
	 */
	public void setBalloonKbn(String balloonKbn) {
		// This flag, like leaseKbn, chkEntry and chkApprove, is a free String that starts empty.
		// The value that means on is not defined in this class.
		this.balloonKbn = balloonKbn;
	}

	/**
	 * @return leaseKbn
	 */
	public String getLeaseKbn() {
		return leaseKbn;
	}

	/**
	 * @param leaseKbn 設定する リースか否かフラグ
	 */
	public void setLeaseKbn(String leaseKbn) {
		this.leaseKbn = leaseKbn;
	}

	/**
	 * @return prgID
	 */
	public String getPrgID() {
		return prgID;
	}

	/**
	 * @param prgID 設定する プログラムID
	 */
	public void setPrgID(String prgID) {
		this.prgID = prgID;
	}

	/**
	 * @return usrID
	 */
	public String getUsrID() {
		return usrID;
	}

	/**
	 * @param usrID 設定する ユーザID
	 */
	public void setUsrID(String usrID) {
		this.usrID = usrID;
	}

	/**
	 * @return SBegin_YYMMDD
	 */
	public String getSBegin_YYMMDD() {
		// The S, D and Y bounds use YYMMDD, not the YYYYMMDD of the fiscal windows. As text the
		// two forms do not line up: 240331 and 20240331 name the same day but differ in length. A
		// two-digit year also sorts 991231 after 000101 even when 00 is the later century.
		return SBegin_YYMMDD;
	}

	/**
	 * @param sBegin_YYMMDD 設定する 造船開始日 (YYMMDD)
	 */
	public void setSBegin_YYMMDD(String sBegin_YYMMDD) {
		SBegin_YYMMDD = sBegin_YYMMDD;
	}

	/**
	 * @return SEnd_YYMMDD
	 */
	public String getSEnd_YYMMDD() {
		return SEnd_YYMMDD;
	}

	/**
	 * @param sEnd_YYMMDD 設定する 造船終了日 (YYMMDD)
	 */
	public void setSEnd_YYMMDD(String sEnd_YYMMDD) {
		SEnd_YYMMDD = sEnd_YYMMDD;
	}

	/**
	 * @return DBegin_YYMMDD
	 */
	public String getDBegin_YYMMDD() {
		return DBegin_YYMMDD;
	}

	/**
	 * @param dBegin_YYMMDD 設定する 除籍開始日 (YYMMDD)
	 */
	public void setDBegin_YYMMDD(String dBegin_YYMMDD) {
		DBegin_YYMMDD = dBegin_YYMMDD;
	}

	/**
	 * @return DEnd_YYMMDD
	 */
	public String getDEnd_YYMMDD() {
		return DEnd_YYMMDD;
	}

	/**
	 * @param dEnd_YYMMDD 設定する 除籍終了日 (YYMMDD)
	 */
	public void setDEnd_YYMMDD(String dEnd_YYMMDD) {
		DEnd_YYMMDD = dEnd_YYMMDD;
	}

	/**
	 * @return YBegin_YYMMDD
	 */
	public String getYBegin_YYMMDD() {
		return YBegin_YYMMDD;
	}

	/**
	 * @param yBegin_YYMMDD 設定する 裏繰り開始日 (YYMMDD)
	 */
	public void setYBegin_YYMMDD(String yBegin_YYMMDD) {
		YBegin_YYMMDD = yBegin_YYMMDD;
	}

	/**
	 * @return YEnd_YYMMDD
	 */
	public String getYEnd_YYMMDD() {
		return YEnd_YYMMDD;
	}

	/**
	 * @param yEnd_YYMMDD 設定する 裏繰り終了日 (YYMMDD)
	 */
	public void setYEnd_YYMMDD(String yEnd_YYMMDD) {
		YEnd_YYMMDD = yEnd_YYMMDD;
	}

	/**
	 * @return End_MM
	 */
	public String getEnd_MM() {
		return End_MM;
	}

	/**
	 * @param end_MM 設定する 終了月 (mm)
	 */
	public void setEnd_MM(String end_MM) {
		// Kept as text, so a leading zero such as 03 survives; an int would hold 3.
		End_MM = end_MM;
	}

	/**
	 * @return chkEntry
	 */
	public String getChkEntry() {
		return chkEntry;
	}

	/**
	 * @param chkEntry 設定する Entryチェックの有無
	 */
	public void setChkEntry(String chkEntry) {
		this.chkEntry = chkEntry;
	}

	/**
	 * @return chkApprove
	 */
	public String getChkApprove() {
		return chkApprove;
	}

	/**
	 * @param chkApprove 設定する Approveチェックの有無
	 */
	public void setChkApprove(String chkApprove) {
		this.chkApprove = chkApprove;
	}

	/**
	 * 出力種類を設定します。
	 * @param outputDivision 出力種類
	 */
	public void setOutputDivision(OutputDivision outputDivision) {
		// Stores the given reference; null is accepted and is returned as is by the getter.
		this.outputDivision = outputDivision;
	}

	/**
	 * 出力種類を取得します。
	 * @return 出力種類
	 */
	public OutputDivision getOutputDivision() {
		return outputDivision;
	}
}
