/*
 * Holds one flat set of column values and turns it into a Journal entity. Alongside the fields
 * inherited from DetailData, it carries three optional header column groups (gL_, aP_ and aR_
 * prefixes) and one department master group (dPKDEP_ prefix). Callers fill it through the setters
 * and then call toEntity, which starts from the parent conversion and attaches a GL_SWK_HDR,
 * AP_SWK_HDR or AR_SWK_HDR only when that group's own *_SWK_DEN_NO field passes
 * Util.isNullOrEmpty. It always attaches a BMN_MST built from the dPKDEP fields. The getters and
 * setters do no checking, so each value reaches the entities exactly as it was last set.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.AR_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;

/**
 * Extends DetailData, whose kAI_CODE, sWK_DEN_DATE and sWK_DEN_NO toEntity reads directly and
 * writes into every header it builds. Those three inherited values therefore key all headers from
 * one instance to the same values, whatever the group-specific DEN_NO fields hold.
 */
public class JournalData extends DetailData {
	
	//全般
	private String	gL_SWK_DEN_NO;
	/**
	 * gL_SWK_DEN_NO, declared just above, is never copied into GL_SWK_HDR; toEntity only tests it
	 * to decide whether to build the GL header at all. The fields from here down to gL_SWK_UPD_CNT
	 * are each passed to the GL_SWK_HDR setter with the same suffix, one field per setter.
	 */
	private String	gL_SWK_SEI_NO;
	private String	gL_SWK_KMK_CODE;
	private String	gL_SWK_HKM_CODE;
	private String	gL_SWK_UKM_CODE;
	private String	gL_SWK_DEP_CODE;
	private String	gL_SWK_TRI_CODE;
	private String	gL_SWK_EMP_CODE;
	/**
	 * Kept as BigDecimal and passed on without rounding or scale change; a null here reaches
	 * GL_SWK_HDR.setSWK_KIN as null.
	 */
	private BigDecimal	gL_SWK_KIN;
	private String	gL_SWK_DATA_KBN;
	private String	gL_SWK_UKE_DEP_CODE;
	private String	gL_SWK_TEK_CODE;
	private String	gL_SWK_TEK;
	private String	gL_SWK_BEFORE_DEN_NO;
	/**
	 * Primitive int, so an unset value reads as 0 and is copied into the header as 0; 0 cannot be
	 * told apart from a value that was never supplied. The same holds for every int field in this
	 * class, in the AP, AR and dPKDEP groups too.
	 */
	private int	gL_SWK_UPD_KBN;
	private String	gL_SWK_SYO_EMP_CODE;
	private Date	gL_SWK_SYO_DATE;
	private String	gL_SWK_IRAI_EMP_CODE;
	private String	gL_SWK_IRAI_DEP_CODE;
	private Date	gL_SWK_IRAI_DATE;
	private int	gL_SWK_SHR_KBN;
	private int	gL_SWK_KSN_KBN;
	/**
	 * toEntity computes nothing from the currency code, rate and the two amounts; each is copied
	 * exactly as set, so any relationship among gL_SWK_KIN, gL_SWK_CUR_RATE and gL_SWK_IN_KIN is
	 * kept only by whoever sets them.
	 */
	private String	gL_SWK_CUR_CODE;
	private BigDecimal	gL_SWK_CUR_RATE;
	private BigDecimal	gL_SWK_IN_KIN;
	private String	gL_SWK_SYS_KBN;
	private String	gL_SWK_DEN_SYU;
	private int	gL_SWK_TUKE_KBN;
	private int	gL_SWK_UPD_CNT;

	//AP
	private String	aP_SWK_DEN_NO;
	/**
	 * aP_SWK_DEN_NO just above is the AP gate and, like the GL one, is not copied into AP_SWK_HDR.
	 * The AP group is the widest of the three and has no single amount field; it carries three
	 * amounts (KARI, KEIHI, SIHA), each with an IN_ counterpart further down.
	 */
	private String aP_SWK_KMK_CODE;
	private String	aP_SWK_HKM_CODE;
	private String	aP_SWK_UKM_CODE;
	private String	aP_SWK_DEP_CODE;
	private String	aP_SWK_TRI_CODE;
	private String	aP_SWK_EMP_CODE;
	private String	aP_SWK_SIHA_KBN;
	private Date	aP_SWK_SIHA_DATE;
	private String	aP_SWK_HOH_CODE;
	private int	aP_SWK_HORYU_KBN;
	/**
	 * These three amounts are independent BigDecimal fields; nothing in this class checks that
	 * they add up or derives one from another.
	 */
	private BigDecimal	aP_SWK_KARI_KIN;
	private BigDecimal	aP_SWK_KEIHI_KIN;
	private BigDecimal	aP_SWK_SIHA_KIN;
	private String	aP_SWK_KARI_DR_DEN_NO;
	private String	aP_SWK_KARI_CR_DEN_NO;
	private int	aP_SWK_KESAI_KBN;
	private String	aP_SWK_SEI_NO;
	private String	aP_SWK_DATA_KBN;
	private String	aP_SWK_UKE_DEP_CODE;
	private String	aP_SWK_TEK_CODE;
	private String	aP_SWK_TEK;
	private String	aP_SWK_BEFORE_DEN_NO;
	private int	aP_SWK_UPD_KBN;
	private String	aP_SWK_SYO_EMP_CODE;
	private Date	aP_SWK_SYO_DATE;
	private String	aP_SWK_IRAI_EMP_CODE;
	private String	aP_SWK_IRAI_DEP_CODE;
	private Date	aP_SWK_IRAI_DATE;
	private String	aP_SWK_KARI_DEP_CODE;
	private int	aP_SWK_SHR_KBN;
	private int	aP_SWK_KSN_KBN;
	private String	aP_SWK_TJK_CODE;
	private String	aP_SWK_CUR_CODE;
	private BigDecimal	aP_SWK_CUR_RATE;
	/**
	 * IN_ partners of the three AP amounts; toEntity copies them alongside the originals with no
	 * conversion through aP_SWK_CUR_RATE.
	 */
	private BigDecimal	aP_SWK_IN_KARI_KIN;
	private BigDecimal	aP_SWK_IN_KEIHI_KIN;
	private BigDecimal	aP_SWK_IN_SIHA_KIN;
	private String	aP_SWK_SYS_KBN;
	private String	aP_SWK_DEN_SYU;
	private int	aP_SWK_TUKE_KBN;
	private int	aP_SWK_UPD_CNT;
	/**
	 * A second currency set (code, rate, amount) that only the AP group has; it is copied
	 * independently of aP_SWK_CUR_CODE and aP_SWK_CUR_RATE, with no fallback between the two sets.
	 */
	private String	aP_SWK_INV_CUR_CODE;
	private BigDecimal	aP_SWK_INV_CUR_RATE;
	private BigDecimal	aP_SWK_INV_KIN;
	private String	aP_SWK_CBK_CODE;
	private Date	aP_SWK_SSY_DATE;
	private String	aP_SWK_UTK_NO;
	/**
	 * A third currency code and rate pair, also AP-only and copied as is, so an AP header can
	 * carry three distinct code and rate pairs at once.
	 */
	private String	aP_SWK_KARI_CUR_CODE;
	private BigDecimal	aP_SWK_KARI_CUR_RATE;

	//AR
	private String	aR_SWK_DEN_NO;
	/**
	 * aR_SWK_DEN_NO just above is the AR gate. AR has two columns the other groups lack,
	 * aR_SWK_SEI_KBN and aR_SWK_AR_DATE, and shares aR_SWK_CBK_CODE with AP only.
	 */
	private String	aR_SWK_SEI_NO;
	private String	aR_SWK_SEI_KBN;
	private String	aR_SWK_KMK_CODE;
	private String	aR_SWK_HKM_CODE;
	private String	aR_SWK_UKM_CODE;
	private String	aR_SWK_DEP_CODE;
	private String	aR_SWK_TRI_CODE;
	private String	aR_SWK_EMP_CODE;
	/**
	 * The single AR amount, copied to AR_SWK_HDR.setSWK_KIN as is, with aR_SWK_IN_KIN below as its
	 * separately set counterpart.
	 */
	private BigDecimal	aR_SWK_KIN;
	private Date	aR_SWK_AR_DATE;
	private String	aR_SWK_DATA_KBN;
	private String	aR_SWK_UKE_DEP_CODE;
	private String	aR_SWK_TEK_CODE;
	private String	aR_SWK_TEK;
	private String	aR_SWK_BEFORE_DEN_NO;
	private int	aR_SWK_UPD_KBN;
	private String	aR_SWK_SYO_EMP_CODE;
	private Date	aR_SWK_SYO_DATE;
	private String	aR_SWK_IRAI_EMP_CODE;
	private String	aR_SWK_IRAI_DEP_CODE;
	private Date	aR_SWK_IRAI_DATE;
	private int	aR_SWK_SHR_KBN;
	private int	aR_SWK_KSN_KBN;
	private String	aR_SWK_CUR_CODE;
	private BigDecimal	aR_SWK_CUR_RATE;
	private BigDecimal	aR_SWK_IN_KIN;
	private String	aR_SWK_SYS_KBN;
	private String	aR_SWK_DEN_SYU;
	private int	aR_SWK_UPD_CNT;
	private String	aR_SWK_CBK_CODE;
	private int	aR_SWK_TUKE_KBN;

	//部門キーマスタ情報
	protected String dPKDEP_DEP_CODE;
	protected String dPKDEP_DEP_NAME;
	protected String dPKDEP_DEP_NAME_S;
	protected String dPKDEP_DEP_NAME_K;
	/**
	 * Two int columns passed to BMN_MST.setMEN_1 and setMEN_2 unchanged; as primitives they read 0
	 * until set.
	 */
	protected int dPKDEP_MEN_1;
	protected int dPKDEP_MEN_2;
    /**
     * The only BigDecimal in the department group; left unset, it goes to BMN_MST.setAREA as null.
     */
    protected BigDecimal dPKDEP_AREA;
	protected int dPKDEP_DEP_KBN;

	/**
	 * Supplies a fresh Journal as the Detail for this data class. toEntity below casts the parent
	 * result to Journal, and that cast throws ClassCastException unless the object the parent
	 * returns is a Journal. Each call creates a new object, so separate calls never hand out the
	 * same Journal.
	 */
	@Override
    protected Detail getDetail() {
        return new Journal();
    }

	/**
	 * Builds the entity in a fixed order: parent conversion, then the GL, AP and AR headers, then
	 * the department master. The three header blocks are independent; for example, with
	 * gL_SWK_DEN_NO and aR_SWK_DEN_NO set and aP_SWK_DEN_NO null, the result gets a GL and an AR
	 * header and setAphdr is never called. The covariant Journal return type spares callers their
	 * own cast.
	 */
	@Override
    public Journal toEntity() {
		
		// The parent conversion runs first, and its result is the object every later setter writes
		// into; the header and department blocks all need this target to exist.
		Journal dtl = (Journal) super.toEntity();

		// The GL header is built only when gL_SWK_DEN_NO passes this test. Otherwise setGlhdr is
		// not called at all, and the Journal keeps whatever the parent conversion left for that
		// property.
		if(!Util.isNullOrEmpty(gL_SWK_DEN_NO)){
			GL_SWK_HDR glhdr = new GL_SWK_HDR();
			// Key columns come from the inherited kAI_CODE, sWK_DEN_DATE and sWK_DEN_NO, not from
			// gL_SWK_DEN_NO. The AP and AR blocks below write the same three inherited values, so
			// all headers built from one instance share them.
			glhdr.setKAI_CODE(this.kAI_CODE);
			glhdr.setSWK_DEN_DATE(this.sWK_DEN_DATE);
			glhdr.setSWK_DEN_NO(this.sWK_DEN_NO);
			// From here each GL_SWK_HDR column takes the gL_ field of the same suffix, with no
			// defaulting, trimming or conversion.
			glhdr.setSWK_SEI_NO(this.gL_SWK_SEI_NO);
			glhdr.setSWK_KMK_CODE(this.gL_SWK_KMK_CODE);
			glhdr.setSWK_HKM_CODE(this.gL_SWK_HKM_CODE);
			glhdr.setSWK_UKM_CODE(this.gL_SWK_UKM_CODE);
			glhdr.setSWK_DEP_CODE(this.gL_SWK_DEP_CODE);
			glhdr.setSWK_TRI_CODE(this.gL_SWK_TRI_CODE);
			glhdr.setSWK_EMP_CODE(this.gL_SWK_EMP_CODE);
			glhdr.setSWK_KIN(this.gL_SWK_KIN);
			glhdr.setSWK_DATA_KBN(this.gL_SWK_DATA_KBN);
			glhdr.setSWK_UKE_DEP_CODE(this.gL_SWK_UKE_DEP_CODE);
			glhdr.setSWK_TEK_CODE(this.gL_SWK_TEK_CODE);
			glhdr.setSWK_TEK(this.gL_SWK_TEK);
			glhdr.setSWK_BEFORE_DEN_NO(this.gL_SWK_BEFORE_DEN_NO);
			// The int columns (UPD_KBN, SHR_KBN, KSN_KBN, TUKE_KBN, UPD_CNT) go through as 0 when
			// never set, since the fields are primitives.
			glhdr.setSWK_UPD_KBN(this.gL_SWK_UPD_KBN);
			glhdr.setSWK_SYO_EMP_CODE(this.gL_SWK_SYO_EMP_CODE);
			glhdr.setSWK_SYO_DATE(this.gL_SWK_SYO_DATE);
			glhdr.setSWK_IRAI_EMP_CODE(this.gL_SWK_IRAI_EMP_CODE);
			glhdr.setSWK_IRAI_DEP_CODE(this.gL_SWK_IRAI_DEP_CODE);
			glhdr.setSWK_IRAI_DATE(this.gL_SWK_IRAI_DATE);
			glhdr.setSWK_SHR_KBN(this.gL_SWK_SHR_KBN);
			glhdr.setSWK_KSN_KBN(this.gL_SWK_KSN_KBN);
			glhdr.setSWK_CUR_CODE(this.gL_SWK_CUR_CODE);
			glhdr.setSWK_CUR_RATE(this.gL_SWK_CUR_RATE);
			glhdr.setSWK_IN_KIN(this.gL_SWK_IN_KIN);
			glhdr.setSWK_SYS_KBN(this.gL_SWK_SYS_KBN);
			glhdr.setSWK_DEN_SYU(this.gL_SWK_DEN_SYU);
			glhdr.setSWK_TUKE_KBN(this.gL_SWK_TUKE_KBN);
			glhdr.setSWK_UPD_CNT(this.gL_SWK_UPD_CNT);
			// Attached only after every column is set, so this method never hands the Journal a
			// partly filled GL header.
			dtl.setGlhdr(glhdr);
		}
		// Same gating rule as the GL block, tested on aP_SWK_DEN_NO alone; whether the GL header
		// was built has no effect here.
		if(!Util.isNullOrEmpty(aP_SWK_DEN_NO)){
			AP_SWK_HDR aphdr = new AP_SWK_HDR();
			aphdr.setKAI_CODE(this.kAI_CODE);
			aphdr.setSWK_DEN_DATE(this.sWK_DEN_DATE);
			// As in the GL block, SWK_DEN_NO comes from the inherited sWK_DEN_NO; aP_SWK_DEN_NO
			// served only as the gate.
			aphdr.setSWK_DEN_NO(this.sWK_DEN_NO);
			aphdr.setSWK_KMK_CODE(this.aP_SWK_KMK_CODE);
			aphdr.setSWK_HKM_CODE(this.aP_SWK_HKM_CODE);
			aphdr.setSWK_UKM_CODE(this.aP_SWK_UKM_CODE);
			aphdr.setSWK_DEP_CODE(this.aP_SWK_DEP_CODE);
			aphdr.setSWK_TRI_CODE(this.aP_SWK_TRI_CODE);
			aphdr.setSWK_EMP_CODE(this.aP_SWK_EMP_CODE);
			aphdr.setSWK_SIHA_KBN(this.aP_SWK_SIHA_KBN);
			aphdr.setSWK_SIHA_DATE(this.aP_SWK_SIHA_DATE);
			aphdr.setSWK_HOH_CODE(this.aP_SWK_HOH_CODE);
			aphdr.setSWK_HORYU_KBN(this.aP_SWK_HORYU_KBN);
			// The three AP amounts and, a few lines below, their IN_ partners are copied as
			// independent values; nothing here sums them or converts between them.
			aphdr.setSWK_KARI_KIN(this.aP_SWK_KARI_KIN);
			aphdr.setSWK_KEIHI_KIN(this.aP_SWK_KEIHI_KIN);
			aphdr.setSWK_SIHA_KIN(this.aP_SWK_SIHA_KIN);
			// The two KARI_ document numbers are plain strings copied verbatim; neither is tested
			// or used to build any other header.
			aphdr.setSWK_KARI_DR_DEN_NO(this.aP_SWK_KARI_DR_DEN_NO);
			aphdr.setSWK_KARI_CR_DEN_NO(this.aP_SWK_KARI_CR_DEN_NO);
			aphdr.setSWK_KESAI_KBN(this.aP_SWK_KESAI_KBN);
			aphdr.setSWK_SEI_NO(this.aP_SWK_SEI_NO);
			aphdr.setSWK_DATA_KBN(this.aP_SWK_DATA_KBN);
			aphdr.setSWK_UKE_DEP_CODE(this.aP_SWK_UKE_DEP_CODE);
			aphdr.setSWK_TEK_CODE(this.aP_SWK_TEK_CODE);
			aphdr.setSWK_TEK(this.aP_SWK_TEK);
			aphdr.setSWK_BEFORE_DEN_NO(this.aP_SWK_BEFORE_DEN_NO);
			aphdr.setSWK_UPD_KBN(this.aP_SWK_UPD_KBN);
			aphdr.setSWK_SYO_EMP_CODE(this.aP_SWK_SYO_EMP_CODE);
			aphdr.setSWK_SYO_DATE(this.aP_SWK_SYO_DATE);
			aphdr.setSWK_IRAI_EMP_CODE(this.aP_SWK_IRAI_EMP_CODE);
			aphdr.setSWK_IRAI_DEP_CODE(this.aP_SWK_IRAI_DEP_CODE);
			aphdr.setSWK_IRAI_DATE(this.aP_SWK_IRAI_DATE);
			// KARI_DEP_CODE exists only in the AP group and is copied beside the ordinary DEP_CODE
			// and UKE_DEP_CODE without any fallback between them.
			aphdr.setSWK_KARI_DEP_CODE(this.aP_SWK_KARI_DEP_CODE);
			aphdr.setSWK_SHR_KBN(this.aP_SWK_SHR_KBN);
			aphdr.setSWK_KSN_KBN(this.aP_SWK_KSN_KBN);
			aphdr.setSWK_TJK_CODE(this.aP_SWK_TJK_CODE);
			aphdr.setSWK_CUR_CODE(this.aP_SWK_CUR_CODE);
			aphdr.setSWK_CUR_RATE(this.aP_SWK_CUR_RATE);
			aphdr.setSWK_IN_KARI_KIN(this.aP_SWK_IN_KARI_KIN);
			aphdr.setSWK_IN_KEIHI_KIN(this.aP_SWK_IN_KEIHI_KIN);
			aphdr.setSWK_IN_SIHA_KIN(this.aP_SWK_IN_SIHA_KIN);
			aphdr.setSWK_SYS_KBN(this.aP_SWK_SYS_KBN);
			aphdr.setSWK_DEN_SYU(this.aP_SWK_DEN_SYU);
			aphdr.setSWK_TUKE_KBN(this.aP_SWK_TUKE_KBN);
			aphdr.setSWK_UPD_CNT(this.aP_SWK_UPD_CNT);
			// The INV_ set and the KARI_ currency pair further down are copied from their own
			// fields; if they are left null, they stay null in the header rather than taking
			// SWK_CUR_CODE or SWK_CUR_RATE.
			aphdr.setSWK_INV_CUR_CODE(this.aP_SWK_INV_CUR_CODE);
			aphdr.setSWK_INV_CUR_RATE(this.aP_SWK_INV_CUR_RATE);
			aphdr.setSWK_INV_KIN(this.aP_SWK_INV_KIN);
			aphdr.setSWK_CBK_CODE(this.aP_SWK_CBK_CODE);
			aphdr.setSWK_SSY_DATE(this.aP_SWK_SSY_DATE);
			aphdr.setSWK_UTK_NO(this.aP_SWK_UTK_NO);
			aphdr.setSWK_KARI_CUR_CODE(this.aP_SWK_KARI_CUR_CODE);
			aphdr.setSWK_KARI_CUR_RATE(this.aP_SWK_KARI_CUR_RATE);
			// Like the GL header, attached only once fully populated.
			dtl.setAphdr(aphdr);
		}
		// AR gate, checked independently of the GL and AP results, on aR_SWK_DEN_NO only.
		if(!Util.isNullOrEmpty(aR_SWK_DEN_NO)){
			AR_SWK_HDR arhdr = new AR_SWK_HDR();
			arhdr.setKAI_CODE(this.kAI_CODE);
			arhdr.setSWK_DEN_DATE(this.sWK_DEN_DATE);
			// Again the inherited key values are used; aR_SWK_DEN_NO never reaches AR_SWK_HDR.
			arhdr.setSWK_DEN_NO(this.sWK_DEN_NO);
			arhdr.setSWK_SEI_NO(this.aR_SWK_SEI_NO);
			// SEI_KBN and, below, AR_DATE have no counterpart in the GL block, so a new AR column
			// must be added here by hand; no loop or reflection maps the fields.
			arhdr.setSWK_SEI_KBN(this.aR_SWK_SEI_KBN);
			arhdr.setSWK_KMK_CODE(this.aR_SWK_KMK_CODE);
			arhdr.setSWK_HKM_CODE(this.aR_SWK_HKM_CODE);
			arhdr.setSWK_UKM_CODE(this.aR_SWK_UKM_CODE);
			arhdr.setSWK_DEP_CODE(this.aR_SWK_DEP_CODE);
			arhdr.setSWK_TRI_CODE(this.aR_SWK_TRI_CODE);
			arhdr.setSWK_EMP_CODE(this.aR_SWK_EMP_CODE);
			arhdr.setSWK_KIN(this.aR_SWK_KIN);
			arhdr.setSWK_AR_DATE(this.aR_SWK_AR_DATE);
			arhdr.setSWK_DATA_KBN(this.aR_SWK_DATA_KBN);
			arhdr.setSWK_UKE_DEP_CODE(this.aR_SWK_UKE_DEP_CODE);
			arhdr.setSWK_TEK_CODE(this.aR_SWK_TEK_CODE);
			arhdr.setSWK_TEK(this.aR_SWK_TEK);
			arhdr.setSWK_BEFORE_DEN_NO(this.aR_SWK_BEFORE_DEN_NO);
			arhdr.setSWK_UPD_KBN(this.aR_SWK_UPD_KBN);
			arhdr.setSWK_SYO_EMP_CODE(this.aR_SWK_SYO_EMP_CODE);
			arhdr.setSWK_SYO_DATE(this.aR_SWK_SYO_DATE);
			arhdr.setSWK_IRAI_EMP_CODE(this.aR_SWK_IRAI_EMP_CODE);
			arhdr.setSWK_IRAI_DEP_CODE(this.aR_SWK_IRAI_DEP_CODE);
			arhdr.setSWK_IRAI_DATE(this.aR_SWK_IRAI_DATE);
			arhdr.setSWK_SHR_KBN(this.aR_SWK_SHR_KBN);
			arhdr.setSWK_KSN_KBN(this.aR_SWK_KSN_KBN);
			arhdr.setSWK_CUR_CODE(this.aR_SWK_CUR_CODE);
			arhdr.setSWK_CUR_RATE(this.aR_SWK_CUR_RATE);
			arhdr.setSWK_IN_KIN(this.aR_SWK_IN_KIN);
			arhdr.setSWK_SYS_KBN(this.aR_SWK_SYS_KBN);
			arhdr.setSWK_DEN_SYU(this.aR_SWK_DEN_SYU);
			arhdr.setSWK_UPD_CNT(this.aR_SWK_UPD_CNT);
			arhdr.setSWK_CBK_CODE(this.aR_SWK_CBK_CODE);
			arhdr.setSWK_TUKE_KBN(this.aR_SWK_TUKE_KBN);
			// Attached after all columns are set; with this, zero to three headers may be present
			// on the returned Journal, depending only on the three gate fields.
			dtl.setArhdr(arhdr);
		}
		
		// Built on every call, unlike the headers, so the Journal always receives a department
		// master even when none of the dPKDEP fields were set.
		BMN_MST depDepMst = new BMN_MST();
		depDepMst.setDEP_CODE(this.dPKDEP_DEP_CODE);
		depDepMst.setDEP_NAME(this.dPKDEP_DEP_NAME);
		depDepMst.setDEP_NAME_S(this.dPKDEP_DEP_NAME_S);
		depDepMst.setDEP_NAME_K(this.dPKDEP_DEP_NAME_K);
		// MEN_1, MEN_2 and, below, DEP_KBN are ints and pass through as 0 when unset.
		depDepMst.setMEN_1(this.dPKDEP_MEN_1);
		depDepMst.setMEN_2(this.dPKDEP_MEN_2);
		depDepMst.setAREA(this.dPKDEP_AREA);
		depDepMst.setDEP_KBN(this.dPKDEP_DEP_KBN);
		// Called exactly once per toEntity call, after the header blocks.
		dtl.setDpkDepMst(depDepMst);

		// Returns the same object the parent conversion produced, now carrying up to three headers
		// and one department master.
		return dtl;
    }

	/**
	 * @return aP_SWK_CBK_CODE
	 */
	public String getAP_SWK_CBK_CODE() {
		// Plain read of the AP CBK code; toEntity hands this value to AP_SWK_HDR only when
		// aP_SWK_DEN_NO passes the gate.
		return aP_SWK_CBK_CODE;
	}
	
	/**
	 * @param _aP_SWK_CBK_CODE セットする aP_SWK_CBK_CODE
	 */
	public void setAP_SWK_CBK_CODE(String _aP_SWK_CBK_CODE) {
		// Accepts any value, null included, with no check; AR has its own aR_SWK_CBK_CODE, and
		// setting one leaves the other untouched.
		aP_SWK_CBK_CODE = _aP_SWK_CBK_CODE;
	}
	
	/**
	 * @return aP_SWK_CUR_CODE
	 */
	public String getAP_SWK_CUR_CODE() {
		return aP_SWK_CUR_CODE;
	}
	
	/**
	 * @param _aP_SWK_CUR_CODE セットする aP_SWK_CUR_CODE
	 */
	public void setAP_SWK_CUR_CODE(String _aP_SWK_CUR_CODE) {
		// Sets only the AP currency; the GL and AR groups keep their own CUR_CODE, and nothing in
		// this class copies one group's currency into another.
		aP_SWK_CUR_CODE = _aP_SWK_CUR_CODE;
	}
	
	/**
	 * @return aP_SWK_CUR_RATE
	 */
	public BigDecimal getAP_SWK_CUR_RATE() {
		return aP_SWK_CUR_RATE;
	}
	
	/**
	 * @param _aP_SWK_CUR_RATE セットする aP_SWK_CUR_RATE
	 */
	public void setAP_SWK_CUR_RATE(BigDecimal _aP_SWK_CUR_RATE) {
		// The rate is stored as given; toEntity never applies it to any amount, so the IN_ amounts
		// must be set separately.
		aP_SWK_CUR_RATE = _aP_SWK_CUR_RATE;
	}
	
	/**
	 * @return aP_SWK_DATA_KBN
	 */
	public String getAP_SWK_DATA_KBN() {
		return aP_SWK_DATA_KBN;
	}
	
	/**
	 * @param _aP_SWK_DATA_KBN セットする aP_SWK_DATA_KBN
	 */
	public void setAP_SWK_DATA_KBN(String _aP_SWK_DATA_KBN) {
		aP_SWK_DATA_KBN = _aP_SWK_DATA_KBN;
	}
	
	/**
	 * @return aP_SWK_DEN_SYU
	 */
	public String getAP_SWK_DEN_SYU() {
		return aP_SWK_DEN_SYU;
	}
	
	/**
	 * @param _aP_SWK_DEN_SYU セットする aP_SWK_DEN_SYU
	 */
	public void setAP_SWK_DEN_SYU(String _aP_SWK_DEN_SYU) {
		aP_SWK_DEN_SYU = _aP_SWK_DEN_SYU;
	}
	
	/**
	 * @return aP_SWK_DEP_CODE
	 */
	public String getAP_SWK_DEP_CODE() {
		return aP_SWK_DEP_CODE;
	}
	
	/**
	 * @param _aP_SWK_DEP_CODE セットする aP_SWK_DEP_CODE
	 */
	public void setAP_SWK_DEP_CODE(String _aP_SWK_DEP_CODE) {
		aP_SWK_DEP_CODE = _aP_SWK_DEP_CODE;
	}
	
	/**
	 * @return aP_SWK_EMP_CODE
	 */
	public String getAP_SWK_EMP_CODE() {
		return aP_SWK_EMP_CODE;
	}
	
	/**
	 * @param _aP_SWK_EMP_CODE セットする aP_SWK_EMP_CODE
	 */
	public void setAP_SWK_EMP_CODE(String _aP_SWK_EMP_CODE) {
		aP_SWK_EMP_CODE = _aP_SWK_EMP_CODE;
	}
	
	/**
	 * @return aP_SWK_HKM_CODE
	 */
	public String getAP_SWK_HKM_CODE() {
		return aP_SWK_HKM_CODE;
	}
	
	/**
	 * @param _aP_SWK_HKM_CODE セットする aP_SWK_HKM_CODE
	 */
	public void setAP_SWK_HKM_CODE(String _aP_SWK_HKM_CODE) {
		aP_SWK_HKM_CODE = _aP_SWK_HKM_CODE;
	}
	
	/**
	 * @return aP_SWK_HOH_CODE
	 */
	public String getAP_SWK_HOH_CODE() {
		return aP_SWK_HOH_CODE;
	}
	
	/**
	 * @param _aP_SWK_HOH_CODE セットする aP_SWK_HOH_CODE
	 */
	public void setAP_SWK_HOH_CODE(String _aP_SWK_HOH_CODE) {
		aP_SWK_HOH_CODE = _aP_SWK_HOH_CODE;
	}
	
	/**
	 * @return aP_SWK_HORYU_KBN
	 */
	public int getAP_SWK_HORYU_KBN() {
		return aP_SWK_HORYU_KBN;
	}
	
	/**
	 * @param _aP_SWK_HORYU_KBN セットする aP_SWK_HORYU_KBN
	 */
	public void setAP_SWK_HORYU_KBN(int _aP_SWK_HORYU_KBN) {
		// An int flag, so it defaults to 0 and is copied as 0 if never set.
		aP_SWK_HORYU_KBN = _aP_SWK_HORYU_KBN;
	}
	
	/**
	 * @return aP_SWK_IN_KARI_KIN
	 */
	public BigDecimal getAP_SWK_IN_KARI_KIN() {
		return aP_SWK_IN_KARI_KIN;
	}
	
	/**
	 * @param _aP_SWK_IN_KARI_KIN セットする aP_SWK_IN_KARI_KIN
	 */
	public void setAP_SWK_IN_KARI_KIN(BigDecimal _aP_SWK_IN_KARI_KIN) {
		// Independent of aP_SWK_KARI_KIN; changing one does not update the other.
		aP_SWK_IN_KARI_KIN = _aP_SWK_IN_KARI_KIN;
	}
	
	/**
	 * @return aP_SWK_IN_KEIHI_KIN
	 */
	public BigDecimal getAP_SWK_IN_KEIHI_KIN() {
		return aP_SWK_IN_KEIHI_KIN;
	}
	
	/**
	 * @param _aP_SWK_IN_KEIHI_KIN セットする aP_SWK_IN_KEIHI_KIN
	 */
	public void setAP_SWK_IN_KEIHI_KIN(BigDecimal _aP_SWK_IN_KEIHI_KIN) {
		aP_SWK_IN_KEIHI_KIN = _aP_SWK_IN_KEIHI_KIN;
	}
	
	/**
	 * @return aP_SWK_IN_SIHA_KIN
	 */
	public BigDecimal getAP_SWK_IN_SIHA_KIN() {
		return aP_SWK_IN_SIHA_KIN;
	}
	
	/**
	 * @param _aP_SWK_IN_SIHA_KIN セットする aP_SWK_IN_SIHA_KIN
	 */
	public void setAP_SWK_IN_SIHA_KIN(BigDecimal _aP_SWK_IN_SIHA_KIN) {
		aP_SWK_IN_SIHA_KIN = _aP_SWK_IN_SIHA_KIN;
	}
	
	/**
	 * @return aP_SWK_INV_CUR_CODE
	 */
	public String getAP_SWK_INV_CUR_CODE() {
		return aP_SWK_INV_CUR_CODE;
	}
	
	/**
	 * @param _aP_SWK_INV_CUR_CODE セットする aP_SWK_INV_CUR_CODE
	 */
	public void setAP_SWK_INV_CUR_CODE(String _aP_SWK_INV_CUR_CODE) {
		// Part of the INV_ currency set, which toEntity copies without reference to
		// aP_SWK_CUR_CODE.
		aP_SWK_INV_CUR_CODE = _aP_SWK_INV_CUR_CODE;
	}
	
	/**
	 * @return aP_SWK_INV_CUR_RATE
	 */
	public BigDecimal getAP_SWK_INV_CUR_RATE() {
		return aP_SWK_INV_CUR_RATE;
	}
	
	/**
	 * @param _aP_SWK_INV_CUR_RATE セットする aP_SWK_INV_CUR_RATE
	 */
	public void setAP_SWK_INV_CUR_RATE(BigDecimal _aP_SWK_INV_CUR_RATE) {
		aP_SWK_INV_CUR_RATE = _aP_SWK_INV_CUR_RATE;
	}
	
	/**
	 * @return aP_SWK_INV_KIN
	 */
	public BigDecimal getAP_SWK_INV_KIN() {
		return aP_SWK_INV_KIN;
	}
	
	/**
	 * @param _aP_SWK_INV_KIN セットする aP_SWK_INV_KIN
	 */
	public void setAP_SWK_INV_KIN(BigDecimal _aP_SWK_INV_KIN) {
		aP_SWK_INV_KIN = _aP_SWK_INV_KIN;
	}
	
	/**
	 * @return aP_SWK_IRAI_DATE
	 */
	public Date getAP_SWK_IRAI_DATE() {
		return aP_SWK_IRAI_DATE;
	}
	
	/**
	 * @param _aP_SWK_IRAI_DATE セットする aP_SWK_IRAI_DATE
	 */
	public void setAP_SWK_IRAI_DATE(Date _aP_SWK_IRAI_DATE) {
		aP_SWK_IRAI_DATE = _aP_SWK_IRAI_DATE;
	}
	
	/**
	 * @return aP_SWK_IRAI_DEP_CODE
	 */
	public String getAP_SWK_IRAI_DEP_CODE() {
		return aP_SWK_IRAI_DEP_CODE;
	}
	
	/**
	 * @param _aP_SWK_IRAI_DEP_CODE セットする aP_SWK_IRAI_DEP_CODE
	 */
	public void setAP_SWK_IRAI_DEP_CODE(String _aP_SWK_IRAI_DEP_CODE) {
		aP_SWK_IRAI_DEP_CODE = _aP_SWK_IRAI_DEP_CODE;
	}
	
	/**
	 * @return aP_SWK_IRAI_EMP_CODE
	 */
	public String getAP_SWK_IRAI_EMP_CODE() {
		return aP_SWK_IRAI_EMP_CODE;
	}
	
	/**
	 * @param _aP_SWK_IRAI_EMP_CODE セットする aP_SWK_IRAI_EMP_CODE
	 */
	public void setAP_SWK_IRAI_EMP_CODE(String _aP_SWK_IRAI_EMP_CODE) {
		aP_SWK_IRAI_EMP_CODE = _aP_SWK_IRAI_EMP_CODE;
	}
	
	/**
	 * @return aP_SWK_KARI_CR_DEN_NO
	 */
	public String getAP_SWK_KARI_CR_DEN_NO() {
		return aP_SWK_KARI_CR_DEN_NO;
	}
	
	/**
	 * @param _aP_SWK_KARI_CR_DEN_NO セットする aP_SWK_KARI_CR_DEN_NO
	 */
	public void setAP_SWK_KARI_CR_DEN_NO(String _aP_SWK_KARI_CR_DEN_NO) {
		// Copied verbatim into AP_SWK_HDR; its value does not affect whether any header is built.
		aP_SWK_KARI_CR_DEN_NO = _aP_SWK_KARI_CR_DEN_NO;
	}
	
	/**
	 * @return aP_SWK_KARI_CUR_CODE
	 */
	public String getAP_SWK_KARI_CUR_CODE() {
		return aP_SWK_KARI_CUR_CODE;
	}
	
	/**
	 * @param _aP_SWK_KARI_CUR_CODE セットする aP_SWK_KARI_CUR_CODE
	 */
	public void setAP_SWK_KARI_CUR_CODE(String _aP_SWK_KARI_CUR_CODE) {
		aP_SWK_KARI_CUR_CODE = _aP_SWK_KARI_CUR_CODE;
	}
	
	/**
	 * @return aP_SWK_KARI_CUR_RATE
	 */
	public BigDecimal getAP_SWK_KARI_CUR_RATE() {
		return aP_SWK_KARI_CUR_RATE;
	}
	
	/**
	 * @param _aP_SWK_KARI_CUR_RATE セットする aP_SWK_KARI_CUR_RATE
	 */
	public void setAP_SWK_KARI_CUR_RATE(BigDecimal _aP_SWK_KARI_CUR_RATE) {
		aP_SWK_KARI_CUR_RATE = _aP_SWK_KARI_CUR_RATE;
	}
	
	/**
	 * @return aP_SWK_KARI_DEP_CODE
	 */
	public String getAP_SWK_KARI_DEP_CODE() {
		return aP_SWK_KARI_DEP_CODE;
	}
	
	/**
	 * @param _aP_SWK_KARI_DEP_CODE セットする aP_SWK_KARI_DEP_CODE
	 */
	public void setAP_SWK_KARI_DEP_CODE(String _aP_SWK_KARI_DEP_CODE) {
		aP_SWK_KARI_DEP_CODE = _aP_SWK_KARI_DEP_CODE;
	}
	
	/**
	 * @return aP_SWK_KARI_DR_DEN_NO
	 */
	public String getAP_SWK_KARI_DR_DEN_NO() {
		return aP_SWK_KARI_DR_DEN_NO;
	}
	
	/**
	 * @param _aP_SWK_KARI_DR_DEN_NO セットする aP_SWK_KARI_DR_DEN_NO
	 */
	public void setAP_SWK_KARI_DR_DEN_NO(String _aP_SWK_KARI_DR_DEN_NO) {
		// Like the CR partner above, a plain string with no effect on gating.
		aP_SWK_KARI_DR_DEN_NO = _aP_SWK_KARI_DR_DEN_NO;
	}
	
	/**
	 * @return aP_SWK_KARI_KIN
	 */
	public BigDecimal getAP_SWK_KARI_KIN() {
		return aP_SWK_KARI_KIN;
	}
	
	/**
	 * @param _aP_SWK_KARI_KIN セットする aP_SWK_KARI_KIN
	 */
	public void setAP_SWK_KARI_KIN(BigDecimal _aP_SWK_KARI_KIN) {
		aP_SWK_KARI_KIN = _aP_SWK_KARI_KIN;
	}
	
	/**
	 * @return aP_SWK_KEIHI_KIN
	 */
	public BigDecimal getAP_SWK_KEIHI_KIN() {
		return aP_SWK_KEIHI_KIN;
	}
	
	/**
	 * @param _aP_SWK_KEIHI_KIN セットする aP_SWK_KEIHI_KIN
	 */
	public void setAP_SWK_KEIHI_KIN(BigDecimal _aP_SWK_KEIHI_KIN) {
		aP_SWK_KEIHI_KIN = _aP_SWK_KEIHI_KIN;
	}
	
	/**
	 * @return aP_SWK_KESAI_KBN
	 */
	public int getAP_SWK_KESAI_KBN() {
		return aP_SWK_KESAI_KBN;
	}
	
	/**
	 * @param _aP_SWK_KESAI_KBN セットする aP_SWK_KESAI_KBN
	 */
	public void setAP_SWK_KESAI_KBN(int _aP_SWK_KESAI_KBN) {
		// Primitive int, so 0 both as a real value and when never set.
		aP_SWK_KESAI_KBN = _aP_SWK_KESAI_KBN;
	}
	
	/**
	 * @return aP_SWK_KMK_CODE
	 */
	public String getAP_SWK_KMK_CODE() {
		return aP_SWK_KMK_CODE;
	}
	
	/**
	 * @param _aP_SWK_KMK_CODE セットする aP_SWK_KMK_CODE
	 */
	public void setAP_SWK_KMK_CODE(String _aP_SWK_KMK_CODE) {
		aP_SWK_KMK_CODE = _aP_SWK_KMK_CODE;
	}
	
	/**
	 * @return aP_SWK_KSN_KBN
	 */
	public int getAP_SWK_KSN_KBN() {
		return aP_SWK_KSN_KBN;
	}
	
	/**
	 * @param _aP_SWK_KSN_KBN セットする aP_SWK_KSN_KBN
	 */
	public void setAP_SWK_KSN_KBN(int _aP_SWK_KSN_KBN) {
		aP_SWK_KSN_KBN = _aP_SWK_KSN_KBN;
	}
	
	/**
	 * @return aP_SWK_SEI_NO
	 */
	public String getAP_SWK_SEI_NO() {
		return aP_SWK_SEI_NO;
	}
	
	/**
	 * @param _aP_SWK_SEI_NO セットする aP_SWK_SEI_NO
	 */
	public void setAP_SWK_SEI_NO(String _aP_SWK_SEI_NO) {
		aP_SWK_SEI_NO = _aP_SWK_SEI_NO;
	}
	
	/**
	 * @return aP_SWK_SHR_KBN
	 */
	public int getAP_SWK_SHR_KBN() {
		return aP_SWK_SHR_KBN;
	}
	
	/**
	 * @param _aP_SWK_SHR_KBN セットする aP_SWK_SHR_KBN
	 */
	public void setAP_SWK_SHR_KBN(int _aP_SWK_SHR_KBN) {
		aP_SWK_SHR_KBN = _aP_SWK_SHR_KBN;
	}
	
	/**
	 * @return aP_SWK_SIHA_DATE
	 */
	public Date getAP_SWK_SIHA_DATE() {
		return aP_SWK_SIHA_DATE;
	}
	
	/**
	 * @param _aP_SWK_SIHA_DATE セットする aP_SWK_SIHA_DATE
	 */
	public void setAP_SWK_SIHA_DATE(Date _aP_SWK_SIHA_DATE) {
		// Stores the Date reference as given, so later changes made through the caller's Date
		// object show up here and are what toEntity will pass on.
		aP_SWK_SIHA_DATE = _aP_SWK_SIHA_DATE;
	}
	
	/**
	 * @return aP_SWK_SIHA_KBN
	 */
	public String getAP_SWK_SIHA_KBN() {
		return aP_SWK_SIHA_KBN;
	}
	
	/**
	 * @param _aP_SWK_SIHA_KBN セットする aP_SWK_SIHA_KBN
	 */
	public void setAP_SWK_SIHA_KBN(String _aP_SWK_SIHA_KBN) {
		aP_SWK_SIHA_KBN = _aP_SWK_SIHA_KBN;
	}
	
	/**
	 * @return aP_SWK_SIHA_KIN
	 */
	public BigDecimal getAP_SWK_SIHA_KIN() {
		return aP_SWK_SIHA_KIN;
	}
	
	/**
	 * @param _aP_SWK_SIHA_KIN セットする aP_SWK_SIHA_KIN
	 */
	public void setAP_SWK_SIHA_KIN(BigDecimal _aP_SWK_SIHA_KIN) {
		aP_SWK_SIHA_KIN = _aP_SWK_SIHA_KIN;
	}
	
	/**
	 * @return aP_SWK_SSY_DATE
	 */
	public Date getAP_SWK_SSY_DATE() {
		return aP_SWK_SSY_DATE;
	}
	
	/**
	 * @param _aP_SWK_SSY_DATE セットする aP_SWK_SSY_DATE
	 */
	public void setAP_SWK_SSY_DATE(Date _aP_SWK_SSY_DATE) {
		// Same reference behaviour as the other Date setters: the field holds the caller's object,
		// not a copy made here.
		aP_SWK_SSY_DATE = _aP_SWK_SSY_DATE;
	}
	
	/**
	 * @return aP_SWK_SYO_DATE
	 */
	public Date getAP_SWK_SYO_DATE() {
		return aP_SWK_SYO_DATE;
	}
	
	/**
	 * @param _aP_SWK_SYO_DATE セットする aP_SWK_SYO_DATE
	 */
	public void setAP_SWK_SYO_DATE(Date _aP_SWK_SYO_DATE) {
		aP_SWK_SYO_DATE = _aP_SWK_SYO_DATE;
	}
	
	/**
	 * @return aP_SWK_SYO_EMP_CODE
	 */
	public String getAP_SWK_SYO_EMP_CODE() {
		return aP_SWK_SYO_EMP_CODE;
	}
	
	/**
	 * @param _aP_SWK_SYO_EMP_CODE セットする aP_SWK_SYO_EMP_CODE
	 */
	public void setAP_SWK_SYO_EMP_CODE(String _aP_SWK_SYO_EMP_CODE) {
		aP_SWK_SYO_EMP_CODE = _aP_SWK_SYO_EMP_CODE;
	}
	
	/**
	 * @return aP_SWK_SYS_KBN
	 */
	public String getAP_SWK_SYS_KBN() {
		return aP_SWK_SYS_KBN;
	}
	
	/**
	 * @param _aP_SWK_SYS_KBN セットする aP_SWK_SYS_KBN
	 */
	public void setAP_SWK_SYS_KBN(String _aP_SWK_SYS_KBN) {
		aP_SWK_SYS_KBN = _aP_SWK_SYS_KBN;
	}
	
	/**
	 * @return aP_SWK_TEK
	 */
	public String getAP_SWK_TEK() {
		return aP_SWK_TEK;
	}
	
	/**
	 * @param _aP_SWK_TEK セットする aP_SWK_TEK
	 */
	public void setAP_SWK_TEK(String _aP_SWK_TEK) {
		aP_SWK_TEK = _aP_SWK_TEK;
	}
	
	/**
	 * @return aP_SWK_TEK_CODE
	 */
	public String getAP_SWK_TEK_CODE() {
		return aP_SWK_TEK_CODE;
	}
	
	/**
	 * @param _aP_SWK_TEK_CODE セットする aP_SWK_TEK_CODE
	 */
	public void setAP_SWK_TEK_CODE(String _aP_SWK_TEK_CODE) {
		aP_SWK_TEK_CODE = _aP_SWK_TEK_CODE;
	}
	
	/**
	 * @return aP_SWK_TJK_CODE
	 */
	public String getAP_SWK_TJK_CODE() {
		return aP_SWK_TJK_CODE;
	}
	
	/**
	 * @param _aP_SWK_TJK_CODE セットする aP_SWK_TJK_CODE
	 */
	public void setAP_SWK_TJK_CODE(String _aP_SWK_TJK_CODE) {
		aP_SWK_TJK_CODE = _aP_SWK_TJK_CODE;
	}
	
	/**
	 * @return aP_SWK_TRI_CODE
	 */
	public String getAP_SWK_TRI_CODE() {
		return aP_SWK_TRI_CODE;
	}
	
	/**
	 * @param _aP_SWK_TRI_CODE セットする aP_SWK_TRI_CODE
	 */
	public void setAP_SWK_TRI_CODE(String _aP_SWK_TRI_CODE) {
		aP_SWK_TRI_CODE = _aP_SWK_TRI_CODE;
	}
	
	/**
	 * @return aP_SWK_TUKE_KBN
	 */
	public int getAP_SWK_TUKE_KBN() {
		return aP_SWK_TUKE_KBN;
	}
	
	/**
	 * @param _aP_SWK_TUKE_KBN セットする aP_SWK_TUKE_KBN
	 */
	public void setAP_SWK_TUKE_KBN(int _aP_SWK_TUKE_KBN) {
		aP_SWK_TUKE_KBN = _aP_SWK_TUKE_KBN;
	}
	
	/**
	 * @return aP_SWK_UKE_DEP_CODE
	 */
	public String getAP_SWK_UKE_DEP_CODE() {
		return aP_SWK_UKE_DEP_CODE;
	}
	
	/**
	 * @param _aP_SWK_UKE_DEP_CODE セットする aP_SWK_UKE_DEP_CODE
	 */
	public void setAP_SWK_UKE_DEP_CODE(String _aP_SWK_UKE_DEP_CODE) {
		aP_SWK_UKE_DEP_CODE = _aP_SWK_UKE_DEP_CODE;
	}
	
	/**
	 * @return aP_SWK_UKM_CODE
	 */
	public String getAP_SWK_UKM_CODE() {
		return aP_SWK_UKM_CODE;
	}
	
	/**
	 * @param _aP_SWK_UKM_CODE セットする aP_SWK_UKM_CODE
	 */
	public void setAP_SWK_UKM_CODE(String _aP_SWK_UKM_CODE) {
		aP_SWK_UKM_CODE = _aP_SWK_UKM_CODE;
	}
	
	/**
	 * @return aP_SWK_UPD_CNT
	 */
	public int getAP_SWK_UPD_CNT() {
		return aP_SWK_UPD_CNT;
	}
	
	/**
	 * @param _aP_SWK_UPD_CNT セットする aP_SWK_UPD_CNT
	 */
	public void setAP_SWK_UPD_CNT(int _aP_SWK_UPD_CNT) {
		// Copied to AP_SWK_HDR.setSWK_UPD_CNT as is; this class never increments it, so any
		// counting is left to the caller.
		aP_SWK_UPD_CNT = _aP_SWK_UPD_CNT;
	}
	
	/**
	 * @return aP_SWK_UPD_KBN
	 */
	public int getAP_SWK_UPD_KBN() {
		return aP_SWK_UPD_KBN;
	}
	
	/**
	 * @param _aP_SWK_UPD_KBN セットする aP_SWK_UPD_KBN
	 */
	public void setAP_SWK_UPD_KBN(int _aP_SWK_UPD_KBN) {
		aP_SWK_UPD_KBN = _aP_SWK_UPD_KBN;
	}
	
	/**
	 * @return aP_SWK_UTK_NO
	 */
	public String getAP_SWK_UTK_NO() {
		return aP_SWK_UTK_NO;
	}
	
	/**
	 * @param _aP_SWK_UTK_NO セットする aP_SWK_UTK_NO
	 */
	public void setAP_SWK_UTK_NO(String _aP_SWK_UTK_NO) {
		// AP-only column, copied to the header only when the AP gate is open.
		aP_SWK_UTK_NO = _aP_SWK_UTK_NO;
	}
	
	/**
	 * @return aR_SWK_AR_DATE
	 */
	public Date getAR_SWK_AR_DATE() {
		return aR_SWK_AR_DATE;
	}
	
	/**
	 * @param _aR_SWK_AR_DATE セットする aR_SWK_AR_DATE
	 */
	public void setAR_SWK_AR_DATE(Date _aR_SWK_AR_DATE) {
		// AR-only date with no counterpart in GL or AP; it is stored by reference like the other
		// Date fields.
		aR_SWK_AR_DATE = _aR_SWK_AR_DATE;
	}
	
	/**
	 * @return aR_SWK_BEFORE_DEN_NO
	 */
	public String getAR_SWK_BEFORE_DEN_NO() {
		return aR_SWK_BEFORE_DEN_NO;
	}
	
	/**
	 * @param _aR_SWK_BEFORE_DEN_NO セットする aR_SWK_BEFORE_DEN_NO
	 */
	public void setAR_SWK_BEFORE_DEN_NO(String _aR_SWK_BEFORE_DEN_NO) {
		aR_SWK_BEFORE_DEN_NO = _aR_SWK_BEFORE_DEN_NO;
	}
	
	/**
	 * @return aR_SWK_CBK_CODE
	 */
	public String getAR_SWK_CBK_CODE() {
		return aR_SWK_CBK_CODE;
	}
	
	/**
	 * @param _aR_SWK_CBK_CODE セットする aR_SWK_CBK_CODE
	 */
	public void setAR_SWK_CBK_CODE(String _aR_SWK_CBK_CODE) {
		// Separate from aP_SWK_CBK_CODE; each group's CBK code goes only into its own header.
		aR_SWK_CBK_CODE = _aR_SWK_CBK_CODE;
	}
	
	/**
	 * @return aR_SWK_CUR_CODE
	 */
	public String getAR_SWK_CUR_CODE() {
		return aR_SWK_CUR_CODE;
	}
	
	/**
	 * @param _aR_SWK_CUR_CODE セットする aR_SWK_CUR_CODE
	 */
	public void setAR_SWK_CUR_CODE(String _aR_SWK_CUR_CODE) {
		aR_SWK_CUR_CODE = _aR_SWK_CUR_CODE;
	}
	
	/**
	 * @return aR_SWK_CUR_RATE
	 */
	public BigDecimal getAR_SWK_CUR_RATE() {
		return aR_SWK_CUR_RATE;
	}
	
	/**
	 * @param _aR_SWK_CUR_RATE セットする aR_SWK_CUR_RATE
	 */
	public void setAR_SWK_CUR_RATE(BigDecimal _aR_SWK_CUR_RATE) {
		aR_SWK_CUR_RATE = _aR_SWK_CUR_RATE;
	}
	
	/**
	 * @return aR_SWK_DATA_KBN
	 */
	public String getAR_SWK_DATA_KBN() {
		return aR_SWK_DATA_KBN;
	}
	
	/**
	 * @param _aR_SWK_DATA_KBN セットする aR_SWK_DATA_KBN
	 */
	public void setAR_SWK_DATA_KBN(String _aR_SWK_DATA_KBN) {
		aR_SWK_DATA_KBN = _aR_SWK_DATA_KBN;
	}
	
	/**
	 * @return aR_SWK_DEN_SYU
	 */
	public String getAR_SWK_DEN_SYU() {
		return aR_SWK_DEN_SYU;
	}
	
	/**
	 * @param _aR_SWK_DEN_SYU セットする aR_SWK_DEN_SYU
	 */
	public void setAR_SWK_DEN_SYU(String _aR_SWK_DEN_SYU) {
		aR_SWK_DEN_SYU = _aR_SWK_DEN_SYU;
	}
	
	/**
	 * @return aR_SWK_DEP_CODE
	 */
	public String getAR_SWK_DEP_CODE() {
		return aR_SWK_DEP_CODE;
	}
	
	/**
	 * @param _aR_SWK_DEP_CODE セットする aR_SWK_DEP_CODE
	 */
	public void setAR_SWK_DEP_CODE(String _aR_SWK_DEP_CODE) {
		aR_SWK_DEP_CODE = _aR_SWK_DEP_CODE;
	}
	
	/**
	 * @return aR_SWK_EMP_CODE
	 */
	public String getAR_SWK_EMP_CODE() {
		return aR_SWK_EMP_CODE;
	}
	
	/**
	 * @param _aR_SWK_EMP_CODE セットする aR_SWK_EMP_CODE
	 */
	public void setAR_SWK_EMP_CODE(String _aR_SWK_EMP_CODE) {
		aR_SWK_EMP_CODE = _aR_SWK_EMP_CODE;
	}
	
	/**
	 * @return aR_SWK_HKM_CODE
	 */
	public String getAR_SWK_HKM_CODE() {
		return aR_SWK_HKM_CODE;
	}
	
	/**
	 * @param _aR_SWK_HKM_CODE セットする aR_SWK_HKM_CODE
	 */
	public void setAR_SWK_HKM_CODE(String _aR_SWK_HKM_CODE) {
		aR_SWK_HKM_CODE = _aR_SWK_HKM_CODE;
	}
	
	/**
	 * @return aR_SWK_IN_KIN
	 */
	public BigDecimal getAR_SWK_IN_KIN() {
		return aR_SWK_IN_KIN;
	}
	
	/**
	 * @param _aR_SWK_IN_KIN セットする aR_SWK_IN_KIN
	 */
	public void setAR_SWK_IN_KIN(BigDecimal _aR_SWK_IN_KIN) {
		aR_SWK_IN_KIN = _aR_SWK_IN_KIN;
	}
	
	/**
	 * @return aR_SWK_IRAI_DATE
	 */
	public Date getAR_SWK_IRAI_DATE() {
		return aR_SWK_IRAI_DATE;
	}
	
	/**
	 * @param _aR_SWK_IRAI_DATE セットする aR_SWK_IRAI_DATE
	 */
	public void setAR_SWK_IRAI_DATE(Date _aR_SWK_IRAI_DATE) {
		aR_SWK_IRAI_DATE = _aR_SWK_IRAI_DATE;
	}
	
	/**
	 * @return aR_SWK_IRAI_DEP_CODE
	 */
	public String getAR_SWK_IRAI_DEP_CODE() {
		return aR_SWK_IRAI_DEP_CODE;
	}
	
	/**
	 * @param _aR_SWK_IRAI_DEP_CODE セットする aR_SWK_IRAI_DEP_CODE
	 */
	public void setAR_SWK_IRAI_DEP_CODE(String _aR_SWK_IRAI_DEP_CODE) {
		aR_SWK_IRAI_DEP_CODE = _aR_SWK_IRAI_DEP_CODE;
	}
	
	/**
	 * @return aR_SWK_IRAI_EMP_CODE
	 */
	public String getAR_SWK_IRAI_EMP_CODE() {
		return aR_SWK_IRAI_EMP_CODE;
	}
	
	/**
	 * @param _aR_SWK_IRAI_EMP_CODE セットする aR_SWK_IRAI_EMP_CODE
	 */
	public void setAR_SWK_IRAI_EMP_CODE(String _aR_SWK_IRAI_EMP_CODE) {
		aR_SWK_IRAI_EMP_CODE = _aR_SWK_IRAI_EMP_CODE;
	}
	
	/**
	 * @return aR_SWK_KIN
	 */
	public BigDecimal getAR_SWK_KIN() {
		return aR_SWK_KIN;
	}
	
	/**
	 * @param _aR_SWK_KIN セットする aR_SWK_KIN
	 */
	public void setAR_SWK_KIN(BigDecimal _aR_SWK_KIN) {
		// Holds the single AR amount; aR_SWK_IN_KIN is set independently and is never derived from
		// it here.
		aR_SWK_KIN = _aR_SWK_KIN;
	}
	
	/**
	 * @return aR_SWK_KMK_CODE
	 */
	public String getAR_SWK_KMK_CODE() {
		return aR_SWK_KMK_CODE;
	}
	
	/**
	 * @param _aR_SWK_KMK_CODE セットする aR_SWK_KMK_CODE
	 */
	public void setAR_SWK_KMK_CODE(String _aR_SWK_KMK_CODE) {
		aR_SWK_KMK_CODE = _aR_SWK_KMK_CODE;
	}
	
	/**
	 * @return aR_SWK_KSN_KBN
	 */
	public int getAR_SWK_KSN_KBN() {
		return aR_SWK_KSN_KBN;
	}
	
	/**
	 * @param _aR_SWK_KSN_KBN セットする aR_SWK_KSN_KBN
	 */
	public void setAR_SWK_KSN_KBN(int _aR_SWK_KSN_KBN) {
		aR_SWK_KSN_KBN = _aR_SWK_KSN_KBN;
	}
	
	/**
	 * @return aR_SWK_SEI_KBN
	 */
	public String getAR_SWK_SEI_KBN() {
		return aR_SWK_SEI_KBN;
	}
	
	/**
	 * @param _aR_SWK_SEI_KBN セットする aR_SWK_SEI_KBN
	 */
	public void setAR_SWK_SEI_KBN(String _aR_SWK_SEI_KBN) {
		// AR-only column, distinct from aR_SWK_SEI_NO even though both are copied into the same
		// header.
		aR_SWK_SEI_KBN = _aR_SWK_SEI_KBN;
	}
	
	/**
	 * @return aR_SWK_SEI_NO
	 */
	public String getAR_SWK_SEI_NO() {
		return aR_SWK_SEI_NO;
	}
	
	/**
	 * @param _aR_SWK_SEI_NO セットする aR_SWK_SEI_NO
	 */
	public void setAR_SWK_SEI_NO(String _aR_SWK_SEI_NO) {
		aR_SWK_SEI_NO = _aR_SWK_SEI_NO;
	}
	
	/**
	 * @return aR_SWK_SHR_KBN
	 */
	public int getAR_SWK_SHR_KBN() {
		return aR_SWK_SHR_KBN;
	}
	
	/**
	 * @param _aR_SWK_SHR_KBN セットする aR_SWK_SHR_KBN
	 */
	public void setAR_SWK_SHR_KBN(int _aR_SWK_SHR_KBN) {
		aR_SWK_SHR_KBN = _aR_SWK_SHR_KBN;
	}
	
	/**
	 * @return aR_SWK_SYO_DATE
	 */
	public Date getAR_SWK_SYO_DATE() {
		return aR_SWK_SYO_DATE;
	}
	
	/**
	 * @param _aR_SWK_SYO_DATE セットする aR_SWK_SYO_DATE
	 */
	public void setAR_SWK_SYO_DATE(Date _aR_SWK_SYO_DATE) {
		aR_SWK_SYO_DATE = _aR_SWK_SYO_DATE;
	}
	
	/**
	 * @return aR_SWK_SYO_EMP_CODE
	 */
	public String getAR_SWK_SYO_EMP_CODE() {
		return aR_SWK_SYO_EMP_CODE;
	}
	
	/**
	 * @param _aR_SWK_SYO_EMP_CODE セットする aR_SWK_SYO_EMP_CODE
	 */
	public void setAR_SWK_SYO_EMP_CODE(String _aR_SWK_SYO_EMP_CODE) {
		aR_SWK_SYO_EMP_CODE = _aR_SWK_SYO_EMP_CODE;
	}
	
	/**
	 * @return aR_SWK_SYS_KBN
	 */
	public String getAR_SWK_SYS_KBN() {
		return aR_SWK_SYS_KBN;
	}
	
	/**
	 * @param _aR_SWK_SYS_KBN セットする aR_SWK_SYS_KBN
	 */
	public void setAR_SWK_SYS_KBN(String _aR_SWK_SYS_KBN) {
		aR_SWK_SYS_KBN = _aR_SWK_SYS_KBN;
	}
	
	/**
	 * @return aR_SWK_TEK
	 */
	public String getAR_SWK_TEK() {
		return aR_SWK_TEK;
	}
	
	/**
	 * @param _aR_SWK_TEK セットする aR_SWK_TEK
	 */
	public void setAR_SWK_TEK(String _aR_SWK_TEK) {
		aR_SWK_TEK = _aR_SWK_TEK;
	}
	
	/**
	 * @return aR_SWK_TEK_CODE
	 */
	public String getAR_SWK_TEK_CODE() {
		return aR_SWK_TEK_CODE;
	}
	
	/**
	 * @param _aR_SWK_TEK_CODE セットする aR_SWK_TEK_CODE
	 */
	public void setAR_SWK_TEK_CODE(String _aR_SWK_TEK_CODE) {
		aR_SWK_TEK_CODE = _aR_SWK_TEK_CODE;
	}
	
	/**
	 * @return aR_SWK_TRI_CODE
	 */
	public String getAR_SWK_TRI_CODE() {
		return aR_SWK_TRI_CODE;
	}
	
	/**
	 * @param _aR_SWK_TRI_CODE セットする aR_SWK_TRI_CODE
	 */
	public void setAR_SWK_TRI_CODE(String _aR_SWK_TRI_CODE) {
		aR_SWK_TRI_CODE = _aR_SWK_TRI_CODE;
	}
	
	/**
	 * @return aR_SWK_TUKE_KBN
	 */
	public int getAR_SWK_TUKE_KBN() {
		return aR_SWK_TUKE_KBN;
	}
	
	/**
	 * @param _aR_SWK_TUKE_KBN セットする aR_SWK_TUKE_KBN
	 */
	public void setAR_SWK_TUKE_KBN(int _aR_SWK_TUKE_KBN) {
		aR_SWK_TUKE_KBN = _aR_SWK_TUKE_KBN;
	}
	
	/**
	 * @return aR_SWK_UKE_DEP_CODE
	 */
	public String getAR_SWK_UKE_DEP_CODE() {
		return aR_SWK_UKE_DEP_CODE;
	}
	
	/**
	 * @param _aR_SWK_UKE_DEP_CODE セットする aR_SWK_UKE_DEP_CODE
	 */
	public void setAR_SWK_UKE_DEP_CODE(String _aR_SWK_UKE_DEP_CODE) {
		aR_SWK_UKE_DEP_CODE = _aR_SWK_UKE_DEP_CODE;
	}
	
	/**
	 * @return aR_SWK_UKM_CODE
	 */
	public String getAR_SWK_UKM_CODE() {
		return aR_SWK_UKM_CODE;
	}
	
	/**
	 * @param _aR_SWK_UKM_CODE セットする aR_SWK_UKM_CODE
	 */
	public void setAR_SWK_UKM_CODE(String _aR_SWK_UKM_CODE) {
		aR_SWK_UKM_CODE = _aR_SWK_UKM_CODE;
	}
	
	/**
	 * @return aR_SWK_UPD_CNT
	 */
	public int getAR_SWK_UPD_CNT() {
		return aR_SWK_UPD_CNT;
	}
	
	/**
	 * @param _aR_SWK_UPD_CNT セットする aR_SWK_UPD_CNT
	 */
	public void setAR_SWK_UPD_CNT(int _aR_SWK_UPD_CNT) {
		// Copied as is, like the AP and GL counters; no increment happens in this class.
		aR_SWK_UPD_CNT = _aR_SWK_UPD_CNT;
	}
	
	/**
	 * @return aR_SWK_UPD_KBN
	 */
	public int getAR_SWK_UPD_KBN() {
		return aR_SWK_UPD_KBN;
	}
	
	/**
	 * @param _aR_SWK_UPD_KBN セットする aR_SWK_UPD_KBN
	 */
	public void setAR_SWK_UPD_KBN(int _aR_SWK_UPD_KBN) {
		// Primitive int, so 0 when never set.
		aR_SWK_UPD_KBN = _aR_SWK_UPD_KBN;
	}
	
	/**
	 * @return GL_SWK_BEFORE_DEN_NO
	 */
	public String getGL_SWK_BEFORE_DEN_NO() {
		return gL_SWK_BEFORE_DEN_NO;
	}
	
	/**
	 * @param _gL_SWK_BEFORE_DEN_NO セットする GL_SWK_BEFORE_DEN_NO
	 */
	public void setGL_SWK_BEFORE_DEN_NO(String _gL_SWK_BEFORE_DEN_NO) {
		// Stored as given; toEntity does not compare it with any DEN_NO field.
		gL_SWK_BEFORE_DEN_NO = _gL_SWK_BEFORE_DEN_NO;
	}
	
	/**
	 * @return GL_SWK_CUR_CODE
	 */
	public String getGL_SWK_CUR_CODE() {
		return gL_SWK_CUR_CODE;
	}
	
	/**
	 * @param _gL_SWK_CUR_CODE セットする GL_SWK_CUR_CODE
	 */
	public void setGL_SWK_CUR_CODE(String _gL_SWK_CUR_CODE) {
		gL_SWK_CUR_CODE = _gL_SWK_CUR_CODE;
	}
	
	/**
	 * @return GL_SWK_CUR_RATE
	 */
	public BigDecimal getGL_SWK_CUR_RATE() {
		return gL_SWK_CUR_RATE;
	}
	
	/**
	 * @param _gL_SWK_CUR_RATE セットする GL_SWK_CUR_RATE
	 */
	public void setGL_SWK_CUR_RATE(BigDecimal _gL_SWK_CUR_RATE) {
		// Stored as given; nothing here applies it to gL_SWK_KIN or gL_SWK_IN_KIN.
		gL_SWK_CUR_RATE = _gL_SWK_CUR_RATE;
	}
	
	/**
	 * @return GL_SWK_DATA_KBN
	 */
	public String getGL_SWK_DATA_KBN() {
		return gL_SWK_DATA_KBN;
	}
	
	/**
	 * @param _gL_SWK_DATA_KBN セットする GL_SWK_DATA_KBN
	 */
	public void setGL_SWK_DATA_KBN(String _gL_SWK_DATA_KBN) {
		gL_SWK_DATA_KBN = _gL_SWK_DATA_KBN;
	}
	
	/**
	 * @return GL_SWK_DEN_SYU
	 */
	public String getGL_SWK_DEN_SYU() {
		return gL_SWK_DEN_SYU;
	}
	
	/**
	 * @param _gL_SWK_DEN_SYU セットする GL_SWK_DEN_SYU
	 */
	public void setGL_SWK_DEN_SYU(String _gL_SWK_DEN_SYU) {
		gL_SWK_DEN_SYU = _gL_SWK_DEN_SYU;
	}
	
	/**
	 * @return GL_SWK_DEP_CODE
	 */
	public String getGL_SWK_DEP_CODE() {
		return gL_SWK_DEP_CODE;
	}
	
	/**
	 * @param _gL_SWK_DEP_CODE セットする GL_SWK_DEP_CODE
	 */
	public void setGL_SWK_DEP_CODE(String _gL_SWK_DEP_CODE) {
		gL_SWK_DEP_CODE = _gL_SWK_DEP_CODE;
	}
	
	/**
	 * @return GL_SWK_EMP_CODE
	 */
	public String getGL_SWK_EMP_CODE() {
		return gL_SWK_EMP_CODE;
	}
	
	/**
	 * @param _gL_SWK_EMP_CODE セットする GL_SWK_EMP_CODE
	 */
	public void setGL_SWK_EMP_CODE(String _gL_SWK_EMP_CODE) {
		gL_SWK_EMP_CODE = _gL_SWK_EMP_CODE;
	}
	
	/**
	 * @return GL_SWK_HKM_CODE
	 */
	public String getGL_SWK_HKM_CODE() {
		return gL_SWK_HKM_CODE;
	}
	
	/**
	 * @param _gL_SWK_HKM_CODE セットする GL_SWK_HKM_CODE
	 */
	public void setGL_SWK_HKM_CODE(String _gL_SWK_HKM_CODE) {
		gL_SWK_HKM_CODE = _gL_SWK_HKM_CODE;
	}
	
	/**
	 * @return GL_SWK_IN_KIN
	 */
	public BigDecimal getGL_SWK_IN_KIN() {
		return gL_SWK_IN_KIN;
	}
	
	/**
	 * @param _gL_SWK_IN_KIN セットする GL_SWK_IN_KIN
	 */
	public void setGL_SWK_IN_KIN(BigDecimal _gL_SWK_IN_KIN) {
		gL_SWK_IN_KIN = _gL_SWK_IN_KIN;
	}
	
	/**
	 * @return GL_SWK_IRAI_DATE
	 */
	public Date getGL_SWK_IRAI_DATE() {
		return gL_SWK_IRAI_DATE;
	}
	
	/**
	 * @param _gL_SWK_IRAI_DATE セットする GL_SWK_IRAI_DATE
	 */
	public void setGL_SWK_IRAI_DATE(Date _gL_SWK_IRAI_DATE) {
		gL_SWK_IRAI_DATE = _gL_SWK_IRAI_DATE;
	}
	
	/**
	 * @return GL_SWK_IRAI_DEP_CODE
	 */
	public String getGL_SWK_IRAI_DEP_CODE() {
		return gL_SWK_IRAI_DEP_CODE;
	}
	
	/**
	 * @param _gL_SWK_IRAI_DEP_CODE セットする GL_SWK_IRAI_DEP_CODE
	 */
	public void setGL_SWK_IRAI_DEP_CODE(String _gL_SWK_IRAI_DEP_CODE) {
		gL_SWK_IRAI_DEP_CODE = _gL_SWK_IRAI_DEP_CODE;
	}
	
	/**
	 * @return GL_SWK_IRAI_EMP_CODE
	 */
	public String getGL_SWK_IRAI_EMP_CODE() {
		return gL_SWK_IRAI_EMP_CODE;
	}
	
	/**
	 * @param _gL_SWK_IRAI_EMP_CODE セットする GL_SWK_IRAI_EMP_CODE
	 */
	public void setGL_SWK_IRAI_EMP_CODE(String _gL_SWK_IRAI_EMP_CODE) {
		gL_SWK_IRAI_EMP_CODE = _gL_SWK_IRAI_EMP_CODE;
	}
	
	/**
	 * @return GL_SWK_KIN
	 */
	public BigDecimal getGL_SWK_KIN() {
		return gL_SWK_KIN;
	}
	
	/**
	 * @param _gL_SWK_KIN セットする GL_SWK_KIN
	 */
	public void setGL_SWK_KIN(BigDecimal _gL_SWK_KIN) {
		// The GL amount; null is accepted and passed on as null.
		gL_SWK_KIN = _gL_SWK_KIN;
	}
	
	/**
	 * @return GL_SWK_KMK_CODE
	 */
	public String getGL_SWK_KMK_CODE() {
		return gL_SWK_KMK_CODE;
	}
	
	/**
	 * @param _gL_SWK_KMK_CODE セットする GL_SWK_KMK_CODE
	 */
	public void setGL_SWK_KMK_CODE(String _gL_SWK_KMK_CODE) {
		gL_SWK_KMK_CODE = _gL_SWK_KMK_CODE;
	}
	
	/**
	 * @return GL_SWK_KSN_KBN
	 */
	public int getGL_SWK_KSN_KBN() {
		return gL_SWK_KSN_KBN;
	}
	
	/**
	 * @param _gL_SWK_KSN_KBN セットする GL_SWK_KSN_KBN
	 */
	public void setGL_SWK_KSN_KBN(int _gL_SWK_KSN_KBN) {
		gL_SWK_KSN_KBN = _gL_SWK_KSN_KBN;
	}
	
	/**
	 * @return GL_SWK_SEI_NO
	 */
	public String getGL_SWK_SEI_NO() {
		return gL_SWK_SEI_NO;
	}
	
	/**
	 * @param _gL_SWK_SEI_NO セットする GL_SWK_SEI_NO
	 */
	public void setGL_SWK_SEI_NO(String _gL_SWK_SEI_NO) {
		gL_SWK_SEI_NO = _gL_SWK_SEI_NO;
	}
	
	/**
	 * @return GL_SWK_SHR_KBN
	 */
	public int getGL_SWK_SHR_KBN() {
		return gL_SWK_SHR_KBN;
	}
	
	/**
	 * @param _gL_SWK_SHR_KBN セットする GL_SWK_SHR_KBN
	 */
	public void setGL_SWK_SHR_KBN(int _gL_SWK_SHR_KBN) {
		gL_SWK_SHR_KBN = _gL_SWK_SHR_KBN;
	}
	
	/**
	 * @return GL_SWK_SYO_DATE
	 */
	public Date getGL_SWK_SYO_DATE() {
		return gL_SWK_SYO_DATE;
	}
	
	/**
	 * @param _gL_SWK_SYO_DATE セットする GL_SWK_SYO_DATE
	 */
	public void setGL_SWK_SYO_DATE(Date _gL_SWK_SYO_DATE) {
		gL_SWK_SYO_DATE = _gL_SWK_SYO_DATE;
	}
	
	/**
	 * @return GL_SWK_SYO_EMP_CODE
	 */
	public String getGL_SWK_SYO_EMP_CODE() {
		return gL_SWK_SYO_EMP_CODE;
	}
	
	/**
	 * @param _gL_SWK_SYO_EMP_CODE セットする GL_SWK_SYO_EMP_CODE
	 */
	public void setGL_SWK_SYO_EMP_CODE(String _gL_SWK_SYO_EMP_CODE) {
		gL_SWK_SYO_EMP_CODE = _gL_SWK_SYO_EMP_CODE;
	}
	
	/**
	 * @return GL_SWK_SYS_KBN
	 */
	public String getGL_SWK_SYS_KBN() {
		return gL_SWK_SYS_KBN;
	}
	
	/**
	 * @param _gL_SWK_SYS_KBN セットする GL_SWK_SYS_KBN
	 */
	public void setGL_SWK_SYS_KBN(String _gL_SWK_SYS_KBN) {
		gL_SWK_SYS_KBN = _gL_SWK_SYS_KBN;
	}
	
	/**
	 * @return GL_SWK_TEK
	 */
	public String getGL_SWK_TEK() {
		return gL_SWK_TEK;
	}
	
	/**
	 * @param _gL_SWK_TEK セットする GL_SWK_TEK
	 */
	public void setGL_SWK_TEK(String _gL_SWK_TEK) {
		gL_SWK_TEK = _gL_SWK_TEK;
	}
	
	/**
	 * @return GL_SWK_TEK_CODE
	 */
	public String getGL_SWK_TEK_CODE() {
		return gL_SWK_TEK_CODE;
	}
	
	/**
	 * @param _gL_SWK_TEK_CODE セットする GL_SWK_TEK_CODE
	 */
	public void setGL_SWK_TEK_CODE(String _gL_SWK_TEK_CODE) {
		gL_SWK_TEK_CODE = _gL_SWK_TEK_CODE;
	}
	
	/**
	 * @return GL_SWK_TRI_CODE
	 */
	public String getGL_SWK_TRI_CODE() {
		return gL_SWK_TRI_CODE;
	}
	
	/**
	 * @param _gL_SWK_TRI_CODE セットする GL_SWK_TRI_CODE
	 */
	public void setGL_SWK_TRI_CODE(String _gL_SWK_TRI_CODE) {
		gL_SWK_TRI_CODE = _gL_SWK_TRI_CODE;
	}
	
	/**
	 * @return GL_SWK_TUKE_KBN
	 */
	public int getGL_SWK_TUKE_KBN() {
		return gL_SWK_TUKE_KBN;
	}
	
	/**
	 * @param _gL_SWK_TUKE_KBN セットする GL_SWK_TUKE_KBN
	 */
	public void setGL_SWK_TUKE_KBN(int _gL_SWK_TUKE_KBN) {
		gL_SWK_TUKE_KBN = _gL_SWK_TUKE_KBN;
	}
	
	/**
	 * @return GL_SWK_UKE_DEP_CODE
	 */
	public String getGL_SWK_UKE_DEP_CODE() {
		return gL_SWK_UKE_DEP_CODE;
	}
	
	/**
	 * @param _gL_SWK_UKE_DEP_CODE セットする GL_SWK_UKE_DEP_CODE
	 */
	public void setGL_SWK_UKE_DEP_CODE(String _gL_SWK_UKE_DEP_CODE) {
		gL_SWK_UKE_DEP_CODE = _gL_SWK_UKE_DEP_CODE;
	}
	
	/**
	 * @return GL_SWK_UKM_CODE
	 */
	public String getGL_SWK_UKM_CODE() {
		return gL_SWK_UKM_CODE;
	}
	
	/**
	 * @param _gL_SWK_UKM_CODE セットする GL_SWK_UKM_CODE
	 */
	public void setGL_SWK_UKM_CODE(String _gL_SWK_UKM_CODE) {
		gL_SWK_UKM_CODE = _gL_SWK_UKM_CODE;
	}
	
	/**
	 * @return GL_SWK_UPD_CNT
	 */
	public int getGL_SWK_UPD_CNT() {
		return gL_SWK_UPD_CNT;
	}
	
	/**
	 * @param _gL_SWK_UPD_CNT セットする GL_SWK_UPD_CNT
	 */
	public void setGL_SWK_UPD_CNT(int _gL_SWK_UPD_CNT) {
		// Like the other UPD_CNT setters, a plain assignment with no increment or range check.
		gL_SWK_UPD_CNT = _gL_SWK_UPD_CNT;
	}
	
	/**
	 * @return GL_SWK_UPD_KBN
	 */
	public int getGL_SWK_UPD_KBN() {
		return gL_SWK_UPD_KBN;
	}
	
	/**
	 * @param _gL_SWK_UPD_KBN セットする GL_SWK_UPD_KBN
	 */
	public void setGL_SWK_UPD_KBN(int _gL_SWK_UPD_KBN) {
		// Primitive int, copied to GL_SWK_HDR as 0 when unset.
		gL_SWK_UPD_KBN = _gL_SWK_UPD_KBN;
	}


	/**
	 * @return aP_SWK_DEN_NO
	 */
	public String getAP_SWK_DEN_NO() {
		// Returns the AP gate field. toEntity reads the field directly, not through this getter,
		// so overriding the getter would not change which headers are built.
		return aP_SWK_DEN_NO;
	}


	/**
	 * @param _aP_SWK_DEN_NO セットする aP_SWK_DEN_NO
	 */
	public void setAP_SWK_DEN_NO(String _aP_SWK_DEN_NO) {
		// Setting this to a value for which Util.isNullOrEmpty is false turns the AP header on for
		// the next toEntity call; setting it back turns it off, but the other aP_ fields keep
		// their values.
		aP_SWK_DEN_NO = _aP_SWK_DEN_NO;
	}


	/**
	 * @return aR_SWK_DEN_NO
	 */
	public String getAR_SWK_DEN_NO() {
		// The AR gate, also read directly by toEntity rather than through this getter.
		return aR_SWK_DEN_NO;
	}


	/**
	 * @param _aR_SWK_DEN_NO セットする aR_SWK_DEN_NO
	 */
	public void setAR_SWK_DEN_NO(String _aR_SWK_DEN_NO) {
		// Controls only whether the AR header is built; the value itself never reaches AR_SWK_HDR.
		aR_SWK_DEN_NO = _aR_SWK_DEN_NO;
	}


	/**
	 * @return gL_SWK_DEN_NO
	 */
	public String getGL_SWK_DEN_NO() {
		// The GL gate; like the other two, it is tested but never copied into its header.
		return gL_SWK_DEN_NO;
	}


	/**
	 * @param _gL_SWK_DEN_NO セットする gL_SWK_DEN_NO
	 */
	public void setGL_SWK_DEN_NO(String _gL_SWK_DEN_NO) {
		// Changing this alone decides whether setGlhdr runs on the next toEntity call; the other
		// gL_ fields are left as they are.
		gL_SWK_DEN_NO = _gL_SWK_DEN_NO;
	}

	/**
	 * @return dPKDEP_AREA
	 */
	public BigDecimal getDPKDEP_AREA() {
		// Returns the protected field, which a subclass may also have written directly.
		return dPKDEP_AREA;
	}

	/**
	 * @param _dPKDEP_AREA セットする dPKDEP_AREA
	 */
	public void setDPKDEP_AREA(BigDecimal _dPKDEP_AREA) {
		// Null is accepted and reaches BMN_MST.setAREA as null.
		dPKDEP_AREA = _dPKDEP_AREA;
	}

	/**
	 * @return dPKDEP_DEP_CODE
	 */
	public String getDPKDEP_DEP_CODE() {
		return dPKDEP_DEP_CODE;
	}

	/**
	 * @param _dPKDEP_DEP_CODE セットする dPKDEP_DEP_CODE
	 */
	public void setDPKDEP_DEP_CODE(String _dPKDEP_DEP_CODE) {
		// No check against any DEP_CODE in the header groups; the department master and the
		// headers' DEP_CODE columns are set independently.
		dPKDEP_DEP_CODE = _dPKDEP_DEP_CODE;
	}

	/**
	 * @return dPKDEP_DEP_KBN
	 */
	public int getDPKDEP_DEP_KBN() {
		// Primitive int, so it reads 0 until set.
		return dPKDEP_DEP_KBN;
	}

	/**
	 * @param _dPKDEP_DEP_KBN セットする dPKDEP_DEP_KBN
	 */
	public void setDPKDEP_DEP_KBN(int _dPKDEP_DEP_KBN) {
		dPKDEP_DEP_KBN = _dPKDEP_DEP_KBN;
	}

	/**
	 * @return dPKDEP_DEP_NAME
	 */
	public String getDPKDEP_DEP_NAME() {
		return dPKDEP_DEP_NAME;
	}

	/**
	 * @param _dPKDEP_DEP_NAME セットする dPKDEP_DEP_NAME
	 */
	public void setDPKDEP_DEP_NAME(String _dPKDEP_DEP_NAME) {
		// The name fields are copied into BMN_MST on every toEntity call, null if never set.
		dPKDEP_DEP_NAME = _dPKDEP_DEP_NAME;
	}

	/**
	 * @return dPKDEP_DEP_NAME_K
	 */
	public String getDPKDEP_DEP_NAME_K() {
		return dPKDEP_DEP_NAME_K;
	}

	/**
	 * @param _dPKDEP_DEP_NAME_K セットする dPKDEP_DEP_NAME_K
	 */
	public void setDPKDEP_DEP_NAME_K(String _dPKDEP_DEP_NAME_K) {
		// Stored as given, with no relation enforced to dPKDEP_DEP_NAME.
		dPKDEP_DEP_NAME_K = _dPKDEP_DEP_NAME_K;
	}

	/**
	 * @return dPKDEP_DEP_NAME_S
	 */
	public String getDPKDEP_DEP_NAME_S() {
		return dPKDEP_DEP_NAME_S;
	}

	/**
	 * @param _dPKDEP_DEP_NAME_S セットする dPKDEP_DEP_NAME_S
	 */
	public void setDPKDEP_DEP_NAME_S(String _dPKDEP_DEP_NAME_S) {
		// Stored as given, like the other name variants.
		dPKDEP_DEP_NAME_S = _dPKDEP_DEP_NAME_S;
	}

	/**
	 * @return dPKDEP_MEN_1
	 */
	public int getDPKDEP_MEN_1() {
		// Primitive int; 0 is both the default and a value that can be set.
		return dPKDEP_MEN_1;
	}

	/**
	 * @param _dPKDEP_MEN_1 セットする dPKDEP_MEN_1
	 */
	public void setDPKDEP_MEN_1(int _dPKDEP_MEN_1) {
		dPKDEP_MEN_1 = _dPKDEP_MEN_1;
	}

	/**
	 * @return dPKDEP_MEN_2
	 */
	public int getDPKDEP_MEN_2() {
		return dPKDEP_MEN_2;
	}

	/**
	 * @param _dPKDEP_MEN_2 セットする dPKDEP_MEN_2
	 */
	public void setDPKDEP_MEN_2(int _dPKDEP_MEN_2) {
		// Plain assignment; toEntity copies the value to BMN_MST.setMEN_2 on every call.
		dPKDEP_MEN_2 = _dPKDEP_MEN_2;
	}
}
