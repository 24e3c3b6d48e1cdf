package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.owner.model.settlementForecast.LayoutDivision;
import jp.co.zaltefen.trans.owner.model.settlementForecast.OutputDivision;

/**
 * ワークテーブルDTO.
 */
public class SettlementForecastCashFlowDto implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "T_OW0080_99";

	/** 会社コード */
	public static String instrKaiCode_PROCEDURE_PARAMETER = "in";

	/** 予算or実績 */
	public static String instrKbn_PROCEDURE_PARAMETER = "in";

	/** パラメータ予算年度 */
	public static String innumNendo_PROCEDURE_PARAMETER = "in";

	/** パラメータ予算月度 */
	public static String innumTukido_PROCEDURE_PARAMETER = "in";

	/** 金額出力形式 */
	public static String instrOutputKbn_PROCEDURE_PARAMETER = "in";

	/** 主管下場所 */
	public static String instrDpkSsk_PROCEDURE_PARAMETER = "in";

	/** 計上部署 */
	public static String instrDpkLvl_PROCEDURE_PARAMETER = "in";

	/** 下位部署集計区分(IRO) */
	public static String instrLowDepKbn_PROCEDURE_PARAMETER = "in";

	/** 上位部署コード */
	public static String instrUpDepCode_PROCEDURE_PARAMETER = "in";

	/** 有効部署 */
	public static String instrDepCode_PROCEDURE_PARAMETER = "in";

	/** 建造費－輸センシミュレーション区分 */
	public static String instrBuildSimKbn_PROCEDURE_PARAMETER = "in";

	/** 借入・給付シミュレーション区分 */
	public static String instrLoanSimKbn_PROCEDURE_PARAMETER = "in";

	/** 新規船／売船シミュレーション区分 */
	public static String instrDivSimKbn_PROCEDURE_PARAMETER = "in";

	/** コスト更新区分 */
	public static String instrUpdKbn_PROCEDURE_PARAMETER = "in";

	/** 通貨コード */
	public static String instrCurCode_PROCEDURE_PARAMETER = "in";

	/** プログラムID */
	public static String instrProgID_PROCEDURE_PARAMETER = "in";

	/** ユーザーコード */
	public static String instrUsrCode_PROCEDURE_PARAMETER = "in";

	/** エラーコード */
	public static String outstrErr_PROCEDURE_PARAMETER = "out";

	/** エラーメッセージ */
	public static String outstrMsg_PROCEDURE_PARAMETER = "out";

	/** 会社コード */
	private String instrKaiCode;

	/** 予算or実績 */
	private String instrKbn;

	/** パラメータ予算年度 */
	private BigDecimal innumNendo;

	/** パラメータ予算月度 */
	private BigDecimal innumTukido;

	/** 金額出力形式 */
	private String instrOutputKbn;

	/** 主管下場所 */
	private String instrDpkSsk;

	/** 計上部署 */
	private String instrDpkLvl;

	/** 下位部署集計区分(IRO) */
	private String instrLowDepKbn;

	/** 上位部署コード */
	private String instrUpDepCode;

	/** 有効部署 */
	private String instrDepCode;

	/** 建造費－輸センシミュレーション区分 */
	private String instrBuildSimKbn;

	/** 借入・給付シミュレーション区分 */
	private String instrLoanSimKbn;

	/** 新規船／売船シミュレーション区分 */
	private String instrDivSimKbn;

	/** コスト更新区分 */
	private String instrUpdKbn;

	/** 通貨コード */
	private String instrCurCode;

	/** プログラムID */
	private String instrProgID;

	/** ユーザーコード */
	private String instrUsrCode;

	/** エラーコード */
	private String outstrErr;

	/** エラーメッセージ */
	private String outstrMsg;

	/**
	 * From here on are the row fields for the T_OW0080_99 work table named by TABLE. Only these
	 * fields, minus layout and outputDivision, appear in toString and toObjectArray. The in/out
	 * procedure fields above are never included. Strings start as "", so they read as empty until
	 * set.
	 */
	private String kAI_CODE = "";

	private String kAI_NAME_S = "";

	private String vESSEL_CODE = "";

	private String vESSEL_NAMES = "";

	private String cFP_SUBJECT_CODE = "";

	private String cFP_SUBJECT_NAME = "";

	/**
	 * oDR, uP_RATE and dUE_DATE are Strings here but int, int and Date in
	 * SettlementForecastBaseDto. Moving a value between the two needs a conversion, and an unset
	 * date here is "" rather than null.
	 */
	private String oDR = "";

	private String tOTAL_KBN = "";

	private String uP_RATE = "";

	private String dUE_DATE = "";

	private String cUR_CODE = "";

	/**
	 * The four int fields have no initializer and so start at 0, the same as in
	 * SettlementForecastBaseDto.
	 */
	private int rATE_KBN;

	private int rATE_POW;

	private int dEC_KETA;

	private int cONV_KBN;

	/**
	 * layout and outputDivision are kept beside the row but are not written by toString or
	 * toObjectArray. Both start null.
	 */
	private LayoutDivision layout;

	private OutputDivision outputDivision;

	/**
	 * aMOUNT0 to aMOUNT10 are eleven columns at positions 15 to 25 of toObjectArray, matching
	 * yEAR0 to yEAR10 in SettlementForecastBaseDto. Each stays null until set.
	 */
	private BigDecimal aMOUNT0;

	private BigDecimal aMOUNT1;

	private BigDecimal aMOUNT2;

	private BigDecimal aMOUNT3;

	private BigDecimal aMOUNT4;

	private BigDecimal aMOUNT5;

	private BigDecimal aMOUNT6;

	private BigDecimal aMOUNT7;

	private BigDecimal aMOUNT8;

	private BigDecimal aMOUNT9;

	private BigDecimal aMOUNT10;

	/**
	 * Returns instrKaiCode.
	 * 
	 * @return instrKaiCode
	 */
	public String getInstrKaiCode() {
		// instrKaiCode through instrUsrCode are marked "in", and outstrErr and outstrMsg "out", by
		// the static field whose name is the field name plus _PROCEDURE_PARAMETER. A renamed field
		// should keep its marker name in step. The markers are static and not final, so an
		// assignment to one is seen by every instance.
		return instrKaiCode;
	}

	/**
	 * Parameter instrKaiCode to set.
	 * 
	 * @param instrKaiCode
	 */
	public void setInstrKaiCode(String instrKaiCode) {
		this.instrKaiCode = instrKaiCode;
	}

	/**
	 * Returns instrKbn.
	 * 
	 * @return instrKbn
	 */
	public String getInstrKbn() {
		return instrKbn;
	}

	/**
	 * Parameter instrKbn to set.
	 * 
	 * @param instrKbn
	 */
	public void setInstrKbn(String instrKbn) {
		this.instrKbn = instrKbn;
	}

	/**
	 * Returns innumNendo.
	 * 
	 * @return innumNendo
	 */
	public BigDecimal getInnumNendo() {
		// innumNendo and innumTukido are the only BigDecimal procedure parameters. All the other
		// in and out parameters are Strings.
		return innumNendo;
	}

	/**
	 * Parameter innumNendo to set.
	 * 
	 * @param innumNendo
	 */
	public void setInnumNendo(BigDecimal innumNendo) {
		this.innumNendo = innumNendo;
	}

	/**
	 * Returns innumTukido.
	 * 
	 * @return innumTukido
	 */
	public BigDecimal getInnumTukido() {
		return innumTukido;
	}

	/**
	 * Parameter innumTukido to set.
	 * 
	 * @param innumTukido
	 */
	public void setInnumTukido(BigDecimal innumTukido) {
		this.innumTukido = innumTukido;
	}

	/**
	 * Returns instrOutputKbn.
	 * 
	 * @return instrOutputKbn
	 */
	public String getInstrOutputKbn() {
		return instrOutputKbn;
	}

	/**
	 * Parameter instrOutputKbn to set.
	 * 
	 * @param instrOutputKbn
	 */
	public void setInstrOutputKbn(String instrOutputKbn) {
		this.instrOutputKbn = instrOutputKbn;
	}

	/**
	 * Returns instrDpkSsk.
	 * 
	 * @return instrDpkSsk
	 */
	public String getInstrDpkSsk() {
		return instrDpkSsk;
	}

	/**
	 * Parameter instrDpkSsk to set.
	 * 
	 * @param instrDpkSsk
	 */
	public void setInstrDpkSsk(String instrDpkSsk) {
		this.instrDpkSsk = instrDpkSsk;
	}

	/**
	 * Returns instrDpkLvl.
	 * 
	 * @return instrDpkLvl
	 */
	public String getInstrDpkLvl() {
		return instrDpkLvl;
	}

	/**
	 * Parameter instrDpkLvl to set.
	 * 
	 * @param instrDpkLvl
	 */
	public void setInstrDpkLvl(String instrDpkLvl) {
		this.instrDpkLvl = instrDpkLvl;
	}

	/**
	 * Returns instrLowDepKbn.
	 * 
	 * @return instrLowDepKbn
	 */
	public String getInstrLowDepKbn() {
		return instrLowDepKbn;
	}

	/**
	 * Parameter instrLowDepKbn to set.
	 * 
	 * @param instrLowDepKbn
	 */
	public void setInstrLowDepKbn(String instrLowDepKbn) {
		this.instrLowDepKbn = instrLowDepKbn;
	}

	/**
	 * Returns instrUpDepCode.
	 * 
	 * @return instrUpDepCode
	 */
	public String getInstrUpDepCode() {
		return instrUpDepCode;
	}

	/**
	 * Parameter instrUpDepCode to set.
	 * 
	 * @param instrUpDepCode
	 */
	public void setInstrUpDepCode(String instrUpDepCode) {
		this.instrUpDepCode = instrUpDepCode;
	}

	/**
	 * Returns instrDepCode.
	 * 
	 * @return instrDepCode
	 */
	public String getInstrDepCode() {
		return instrDepCode;
	}

	/**
	 * Parameter instrDepCode to set.
	 * 
	 * @param instrDepCode
	 */
	public void setInstrDepCode(String instrDepCode) {
		this.instrDepCode = instrDepCode;
	}

	/**
	 * Returns instrBuildSimKbn.
	 * 
	 * @return instrBuildSimKbn
	 */
	public String getInstrBuildSimKbn() {
		return instrBuildSimKbn;
	}

	/**
	 * Parameter instrBuildSimKbn to set.
	 * 
	 * @param instrBuildSimKbn
	 */
	public void setInstrBuildSimKbn(String instrBuildSimKbn) {
		this.instrBuildSimKbn = instrBuildSimKbn;
	}

	/**
	 * Returns instrLoanSimKbn.
	 * 
	 * @return instrLoanSimKbn
	 */
	public String getInstrLoanSimKbn() {
		return instrLoanSimKbn;
	}

	/**
	 * Parameter instrLoanSimKbn to set.
	 * 
	 * @param instrLoanSimKbn
	 */
	public void setInstrLoanSimKbn(String instrLoanSimKbn) {
		this.instrLoanSimKbn = instrLoanSimKbn;
	}

	/**
	 * Returns instrDivSimKbn.
	 * 
	 * @return instrDivSimKbn
	 */
	public String getInstrDivSimKbn() {
		return instrDivSimKbn;
	}

	/**
	 * Parameter instrDivSimKbn to set.
	 * 
	 * @param instrDivSimKbn
	 */
	public void setInstrDivSimKbn(String instrDivSimKbn) {
		this.instrDivSimKbn = instrDivSimKbn;
	}

	/**
	 * Returns instrUpdKbn.
	 * 
	 * @return instrUpdKbn
	 */
	public String getInstrUpdKbn() {
		return instrUpdKbn;
	}

	/**
	 * Parameter instrUpdKbn to set.
	 * 
	 * @param instrUpdKbn
	 */
	public void setInstrUpdKbn(String instrUpdKbn) {
		this.instrUpdKbn = instrUpdKbn;
	}

	/**
	 * Returns instrCurCode.
	 * 
	 * @return instrCurCode
	 */
	public String getInstrCurCode() {
		return instrCurCode;
	}

	/**
	 * Parameter instrCurCode to set.
	 * 
	 * @param instrCurCode
	 */
	public void setInstrCurCode(String instrCurCode) {
		this.instrCurCode = instrCurCode;
	}

	/**
	 * Returns instrProgID.
	 * 
	 * @return instrProgID
	 */
	public String getInstrProgID() {
		return instrProgID;
	}

	/**
	 * Parameter instrProgID to set.
	 * 
	 * @param instrProgID
	 */
	public void setInstrProgID(String instrProgID) {
		this.instrProgID = instrProgID;
	}

	/**
	 * Returns instrUsrCode.
	 * 
	 * @return instrUsrCode
	 */
	public String getInstrUsrCode() {
		return instrUsrCode;
	}

	/**
	 * Parameter instrUsrCode to set.
	 * 
	 * @param instrUsrCode
	 */
	public void setInstrUsrCode(String instrUsrCode) {
		this.instrUsrCode = instrUsrCode;
	}

	/**
	 * Returns outstrErr.
	 * 
	 * @return outstrErr
	 */
	public String getOutstrErr() {
		// outstrErr and outstrMsg have no initializer, so they are null until something sets them.
		return outstrErr;
	}

	/**
	 * Parameter outstrErr to set.
	 * 
	 * @param outstrErr
	 */
	public void setOutstrErr(String outstrErr) {
		this.outstrErr = outstrErr;
	}

	/**
	 * Returns outstrMsg.
	 * 
	 * @return outstrMsg
	 */
	public String getOutMsg() {
		// The accessors are named getOutMsg and setOutMsg, so under JavaBeans naming this property
		// is outMsg, not outstrMsg. A lookup by the name outstrMsg does not match these methods.
		return outstrMsg;
	}

	/**
	 * Parameter outstrMsg to set.
	 * 
	 * @param outstrMsg
	 */
	public void setOutMsg(String outstrMsg) {
		this.outstrMsg = outstrMsg;
	}

	/**
	 * Returns kAI_CODE.
	 * 
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * Parameter kAI_CODE to set.
	 * 
	 * @param kaiCode
	 */
	public void setKAI_CODE(String kaiCode) {
		this.kAI_CODE = kaiCode;
	}

	/**
	 * Returns kAI_NAME_S.
	 * 
	 * @return kAI_NAME_S
	 */
	public String getKAI_NAME_S() {
		return kAI_NAME_S;
	}

	/**
	 * Parameter kAI_NAME_S to set.
	 * 
	 * @param kaiNameS
	 */
	public void setKAI_NAME_S(String kaiNameS) {
		this.kAI_NAME_S = kaiNameS;
	}

	/**
	 * Returns vESSEL_CODE.
	 * 
	 * @return vESSEL_CODE
	 */
	public String getVESSEL_CODE() {
		return vESSEL_CODE;
	}

	/**
	 * Parameter vESSEL_CODE to set.
	 * 
	 * @param vesselCode
	 */
	public void setVESSEL_CODE(String vesselCode) {
		this.vESSEL_CODE = vesselCode;
	}

	/**
	 * Returns vESSEL_NAMES.
	 * 
	 * @return vESSEL_NAMES
	 */
	public String getVESSEL_NAMES() {
		return vESSEL_NAMES;
	}

	/**
	 * Parameter vESSEL_NAMES to set.
	 * 
	 * @param vesselNameS
	 */
	public void setVESSEL_NAMES(String vesselNameS) {
		this.vESSEL_NAMES = vesselNameS;
	}

	/**
	 * Returns cFP_SUBJECT_CODE.
	 * 
	 * @return cFP_SUBJECT_CODE
	 */
	public String getCFP_SUBJECT_CODE() {
		return cFP_SUBJECT_CODE;
	}

	/**
	 * Parameter cFP_SUBJECT_CODE to set.
	 * 
	 * @param cfpSubJectCode
	 */
	public void setCFP_SUBJECT_CODE(String cfpSubJectCode) {
		this.cFP_SUBJECT_CODE = cfpSubJectCode;
	}

	/**
	 * Returns oDR.
	 * 
	 * @return oDR
	 */
	public String getODR() {
		return oDR;
	}

	/**
	 * Parameter oDR to set.
	 * 
	 * @param odr
	 */
	public void setODR(String odr) {
		this.oDR = odr;
	}

	/**
	 * Returns cFP_SUBJECT_NAME.
	 * 
	 * @return cFP_SUBJECT_NAME
	 */
	public String getCFP_SUBJECT_NAME() {
		return cFP_SUBJECT_NAME;
	}

	/**
	 * Parameter cFP_SUBJECT_NAME to set.
	 * 
	 * @param cfpSubJectName
	 */
	public void setCFP_SUBJECT_NAME(String cfpSubJectName) {
		this.cFP_SUBJECT_NAME = cfpSubJectName;
	}

	/**
	 * Returns tOTAL_KBN.
	 * 
	 * @return tOTAL_KBN
	 */
	public String getTOTAL_KBN() {
		return tOTAL_KBN;
	}

	/**
	 * Parameter tOTAL_KBN to set.
	 * 
	 * @param totalKbn
	 */
	public void setTOTAL_KBN(String totalKbn) {
		this.tOTAL_KBN = totalKbn;
	}

	/**
	 * Returns uP_RATE.
	 * 
	 * @return uP_RATE
	 */
	public String getUP_RATE() {
		return uP_RATE;
	}

	/**
	 * Parameter uP_RATE to set.
	 * 
	 * @param upRate
	 */
	public void setUP_RATE(String upRate) {
		this.uP_RATE = upRate;
	}

	/**
	 * Returns dUE_DATE.
	 * 
	 * @return dUE_DATE
	 */
	public String getDUE_DATE() {
		return dUE_DATE;
	}

	/**
	 * Parameter dUE_DATE to set.
	 * 
	 * @param dueDate
	 */
	public void setDUE_DATE(String dueDate) {
		this.dUE_DATE = dueDate;
	}

	/**
	 * Returns cUR_CODE.
	 * 
	 * @return cUR_CODE
	 */
	public String getCUR_CODE() {
		return cUR_CODE;
	}

	/**
	 * Parameter cUR_CODE to set.
	 * 
	 * @param curCode
	 */
	public void setCUR_CODE(String curCode) {
		this.cUR_CODE = curCode;
	}

	/**
	 * Returns rATE_KBN.
	 * 
	 * @return rATE_KBN
	 */
	public int getRATE_KBN() {
		return rATE_KBN;
	}

	/**
	 * Parameter rATE_KBN to set.
	 * 
	 * @param rateKbn
	 */
	public void setRATE_KBN(int rateKbn) {
		this.rATE_KBN = rateKbn;
	}

	/**
	 * Returns rATE_POW.
	 * 
	 * @return rATE_POW
	 */
	public int getRATE_POW() {
		return rATE_POW;
	}

	/**
	 * Parameter rATE_POW to set.
	 * 
	 * @param ratePow
	 */
	public void setRATE_POW(int ratePow) {
		this.rATE_POW = ratePow;
	}

	/**
	 * Returns dEC_KETA.
	 * 
	 * @return dEC_KETA
	 */
	public int getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * Parameter dEC_KETA to set.
	 * 
	 * @param decKeta
	 */
	public void setDEC_KETA(int decKeta) {
		this.dEC_KETA = decKeta;
	}

	/**
	 * Returns cONV_KBN.
	 * 
	 * @return cONV_KBN
	 */
	public int getCONV_KBN() {
		return cONV_KBN;
	}

	/**
	 * Parameter cONV_KBN to set.
	 * 
	 * @param convKbn
	 */
	public void setCONV_KBN(int convKbn) {
		this.cONV_KBN = convKbn;
	}

	/**
	 * Returns aMOUNT0.
	 * 
	 * @return aMOUNT0
	 */
	public BigDecimal getAMOUNT0() {
		return aMOUNT0;
	}

	/**
	 * Parameter aMOUNT0 to set.
	 * 
	 * @param amount0
	 */
	public void setAMOUNT0(BigDecimal amount0) {
		this.aMOUNT0 = amount0;
	}

	/**
	 * Returns aMOUNT1.
	 * 
	 * @return aMOUNT1
	 */
	public BigDecimal getAMOUNT1() {
		return aMOUNT1;
	}

	/**
	 * Parameter aMOUNT1 to set.
	 * 
	 * @param amount1
	 */
	public void setAMOUNT1(BigDecimal amount1) {
		this.aMOUNT1 = amount1;
	}

	/**
	 * Returns aMOUNT2.
	 * 
	 * @return aMOUNT2
	 */
	public BigDecimal getAMOUNT2() {
		return aMOUNT2;
	}

	/**
	 * Parameter aMOUNT2 to set.
	 * 
	 * @param amount2
	 */
	public void setAMOUNT2(BigDecimal amount2) {
		this.aMOUNT2 = amount2;
	}

	/**
	 * Returns aMOUNT3.
	 * 
	 * @return aMOUNT3
	 */
	public BigDecimal getAMOUNT3() {
		return aMOUNT3;
	}

	/**
	 * Parameter aMOUNT3 to set.
	 * 
	 * @param amount3
	 */
	public void setAMOUNT3(BigDecimal amount3) {
		this.aMOUNT3 = amount3;
	}

	/**
	 * Returns aMOUNT4.
	 * 
	 * @return aMOUNT4
	 */
	public BigDecimal getAMOUNT4() {
		return aMOUNT4;
	}

	/**
	 * Parameter aMOUNT4 to set.
	 * 
	 * @param amount4
	 */
	public void setAMOUNT4(BigDecimal amount4) {
		this.aMOUNT4 = amount4;
	}

	/**
	 * Returns aMOUNT5.
	 * 
	 * @return aMOUNT5
	 */
	public BigDecimal getAMOUNT5() {
		return aMOUNT5;
	}

	/**
	 * Parameter aMOUNT5 to set.
	 * 
	 * @param amount5
	 */
	public void setAMOUNT5(BigDecimal amount5) {
		this.aMOUNT5 = amount5;
	}

	/**
	 * Returns aMOUNT6.
	 * 
	 * @return aMOUNT6
	 */
	public BigDecimal getAMOUNT6() {
		return aMOUNT6;
	}

	/**
	 * Parameter aMOUNT6 to set.
	 * 
	 * @param amount6
	 */
	public void setAMOUNT6(BigDecimal amount6) {
		this.aMOUNT6 = amount6;
	}

	/**
	 * Returns aMOUNT7.
	 * 
	 * @return aMOUNT7
	 */
	public BigDecimal getAMOUNT7() {
		return aMOUNT7;
	}

	/**
	 * Parameter aMOUNT7 to set.
	 * 
	 * @param amount7
	 */
	public void setAMOUNT7(BigDecimal amount7) {
		this.aMOUNT7 = amount7;
	}

	/**
	 * Returns aMOUNT8.
	 * 
	 * @return aMOUNT8
	 */
	public BigDecimal getAMOUNT8() {
		return aMOUNT8;
	}

	/**
	 * Parameter aMOUNT8 to set.
	 * 
	 * @param amount8
	 */
	public void setAMOUNT8(BigDecimal amount8) {
		this.aMOUNT8 = amount8;
	}

	/**
	 * Returns aMOUNT9.
	 * 
	 * @return aMOUNT9
	 */
	public BigDecimal getAMOUNT9() {
		return aMOUNT9;
	}

	/**
	 * Parameter aMOUNT9 to set.
	 * 
	 * @param amount9
	 */
	public void setAMOUNT9(BigDecimal amount9) {
		this.aMOUNT9 = amount9;
	}

	/**
	 * Returns aMOUNT10.
	 * 
	 * @return aMOUNT10
	 */
	public BigDecimal getAMOUNT10() {
		return aMOUNT10;
	}

	/**
	 * Parameter aMOUNT10 to set.
	 * 
	 * @param amount10
	 */
	public void setAMOUNT10(BigDecimal amount10) {
		this.aMOUNT10 = amount10;
	}

	/**
	 * ログを自動的に返します。
	 * 
	 * @return String ログ
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		// Object.toString gives the class name, "@" and a hexadecimal hash. kAI_CODE is appended
		// right after it with no separator.
		buff.append(super.toString());
		buff.append("").append(kAI_CODE);
		buff.append("/").append(kAI_NAME_S);
		buff.append("/").append(vESSEL_CODE);
		buff.append("/").append(vESSEL_NAMES);
		buff.append("/").append(cFP_SUBJECT_CODE);
		buff.append("/").append(cFP_SUBJECT_NAME);
		// oDR precedes tOTAL_KBN here, the opposite of SettlementForecastBaseDto. Positions 6 and
		// 7 of the two DTOs' lists therefore hold different columns, even though every other
		// position lines up.
		buff.append("/").append(oDR);
		buff.append("/").append(tOTAL_KBN);
		buff.append("/").append(uP_RATE);
		// dUE_DATE is text here, so it prints exactly as stored. An unset amount prints as "null".
		buff.append("/").append(dUE_DATE);
		buff.append("/").append(cUR_CODE);
		buff.append("/").append(rATE_KBN);
		buff.append("/").append(rATE_POW);
		buff.append("/").append(dEC_KETA);
		buff.append("/").append(cONV_KBN);
		buff.append("/").append(aMOUNT0);
		buff.append("/").append(aMOUNT1);
		buff.append("/").append(aMOUNT2);
		buff.append("/").append(aMOUNT3);
		buff.append("/").append(aMOUNT4);
		buff.append("/").append(aMOUNT5);
		buff.append("/").append(aMOUNT6);
		buff.append("/").append(aMOUNT7);
		buff.append("/").append(aMOUNT8);
		buff.append("/").append(aMOUNT9);
		buff.append("/").append(aMOUNT10);
		// Appending "" adds nothing, so the output ends with aMOUNT10.
		buff.append("");
		return buff.toString();
	}

	/**
	 * リスト出力
	 * 
	 * @return List<Object> objectList
	 */
	@Override
	public List<Object> toObjectArray() {
		// A new list is built on every call and always holds exactly 26 entries. The four ints are
		// boxed to Integer, and null amounts stay as null entries, so positions never shift with
		// the data.
		List<Object> list = new ArrayList<Object>();

		list.add(kAI_CODE);
		list.add(kAI_NAME_S);
		list.add(vESSEL_CODE);
		list.add(vESSEL_NAMES);
		list.add(cFP_SUBJECT_CODE);
		list.add(cFP_SUBJECT_NAME);
		list.add(oDR);
		list.add(tOTAL_KBN);
		list.add(uP_RATE);
		list.add(dUE_DATE);
		list.add(cUR_CODE);
		list.add(rATE_KBN);
		list.add(rATE_POW);
		list.add(dEC_KETA);
		list.add(cONV_KBN);
		list.add(aMOUNT0);
		list.add(aMOUNT1);
		list.add(aMOUNT2);
		list.add(aMOUNT3);
		list.add(aMOUNT4);
		list.add(aMOUNT5);
		list.add(aMOUNT6);
		list.add(aMOUNT7);
		list.add(aMOUNT8);
		list.add(aMOUNT9);
		list.add(aMOUNT10);

		return list;
	}

	/**
	 * レイアウト区分設定
	 * 
	 * @param layout
	 */
	public void setLayout(LayoutDivision layout) {
		this.layout = layout;
	}

	/**
	 * レイアウト区分取得
	 * 
	 * @return LayoutDivision layout
	 */
	public LayoutDivision getLayout() {
		return layout;
	}

	/**
	 * 出力区分設定
	 * 
	 * @param outputDivision
	 */
	public void setOutputDivision(OutputDivision outputDivision) {
		this.outputDivision = outputDivision;
	}

	/**
	 * 出力区分取得
	 * 
	 * @return OutputDivision outputDivision
	 */
	public OutputDivision getOutputDivision() {
		return outputDivision;
	}
}
