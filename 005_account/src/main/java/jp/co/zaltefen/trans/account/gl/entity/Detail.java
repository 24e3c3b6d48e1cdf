/*
 * Bundles one journal detail record (SWK_DTL) with the master records that describe it: employee,
 * environment, department, account levels, currency, tax category, trading partner and six
 * management masters. The getters and setters only store and return each reference as given, with
 * no validation or lookups between them. toPatternDtl is the one piece of logic: it builds a
 * pattern-detail record (SWK_PTN_DTL) from swkDtl alone, field by field, and ignores every master
 * reference. swkDtl must therefore be set before toPatternDtl is called, because it is
 * dereferenced without a null check and a null would raise NullPointerException.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.HKM_MST;
import jp.co.zaltefen.trans.master.entity.KMK_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;
import jp.co.zaltefen.trans.master.entity.SWK_PTN_DTL;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans.master.entity.UKM_MST;

/**
 * 明細partのDto
 */
public class Detail extends TransferBase {

	/** 仕訳明細情報 **/
	protected SWK_DTL swkDtl;

	/** 社員マスタ **/
	protected EMP_MST empMst;

	/** 環境設定マスタ **/
	protected ENV_MST envMst;

	/** 部門マスタ **/
	protected BMN_MST depMst;

	/** 科目マスタ **/
	protected KMK_MST kmkMst;

	/** 補助科目マスタ **/
	protected HKM_MST hkmMst;

	/** 内訳科目マスタ **/
	protected UKM_MST ukmMst;

	/** 通貨マスタ **/
	protected CUR_MST curMst;

	/** 税区分マスタ **/
	protected SZEI_MST zeiMst;

	/** 取引先マスタ **/
	protected TRI_MST triMst;

	/** 管理1マスタ **/
	protected KNR1_MST knrMst1;

	/** 管理2マスタ **/
	protected KNR2_MST knrMst2;

	/** 管理3マスタ **/
	protected KNR3_MST knrMst3;

	/** 管理4マスタ **/
	protected KNR4_MST knrMst4;

	/** 管理5マスタ **/
	protected KNR5_MST knrMst5;

	/** 管理6マスタ **/
	protected KNR6_MST knrMst6;

	/**
	 * 振替パターン明細情報に変換します。
	 * 
	 * @return PatternDtl
	 */
	public SWK_PTN_DTL toPatternDtl() {
		// A new pattern detail is created on each call, and swkDtl is read only through its
		// getters, so repeated calls give independent result objects.
		SWK_PTN_DTL ptnDtl = new SWK_PTN_DTL();
		// The identifying fields (company, slip date, slip number, line number, year, month,
		// sequence and debit/credit division) come first and are copied unchanged.
		ptnDtl.setKAI_CODE(swkDtl.getKAI_CODE());
		ptnDtl.setSWK_DEN_DATE(swkDtl.getSWK_DEN_DATE());
		ptnDtl.setSWK_DEN_NO(swkDtl.getSWK_DEN_NO());
		ptnDtl.setSWK_GYO_NO(swkDtl.getSWK_GYO_NO());
		ptnDtl.setSWK_NENDO(swkDtl.getSWK_NENDO());
		ptnDtl.setSWK_TUKIDO(swkDtl.getSWK_TUKIDO());
		ptnDtl.setSWK_SEI_NO(swkDtl.getSWK_SEI_NO());
		ptnDtl.setSWK_DC_KBN(swkDtl.getSWK_DC_KBN());

		// The account, sub-account, breakdown account, department and tax division codes are
		// copied as-is. No check is made against kmkMst, hkmMst, ukmMst, depMst or zeiMst.
		ptnDtl.setSWK_KMK_CODE(swkDtl.getSWK_KMK_CODE());
		ptnDtl.setSWK_HKM_CODE(swkDtl.getSWK_HKM_CODE());
		ptnDtl.setSWK_UKM_CODE(swkDtl.getSWK_UKM_CODE());
		ptnDtl.setSWK_DEP_CODE(swkDtl.getSWK_DEP_CODE());
		ptnDtl.setSWK_ZEI_KBN(swkDtl.getSWK_ZEI_KBN());

		// Amount and tax amount pass straight through with whatever type both getters and setters
		// share, so no rounding happens here.
		ptnDtl.setSWK_KIN(swkDtl.getSWK_KIN());
		ptnDtl.setSWK_ZEI_KIN(swkDtl.getSWK_ZEI_KIN());

		// The tax code is copied directly. Only the rate below needs a type change, because the
		// source holds a BigDecimal.
		ptnDtl.setSWK_ZEI_CODE(swkDtl.getSWK_ZEI_CODE());
		BigDecimal zeiRate = swkDtl.getSWK_ZEI_RATE();
		// When Util.isNullOrEmpty reports the rate as missing, null is stored, so the parse below
		// is never reached with a null rate.
		if (Util.isNullOrEmpty(zeiRate)) {
			ptnDtl.setSWK_ZEI_RATE(null);
		} else {
			// The BigDecimal is turned into its string form and parsed as a float. For example,
			// 0.08 gives "0.08", then the nearest float to 0.08. Digits beyond float precision,
			// about seven significant digits, are lost in this step.
			String zeiRateStr = zeiRate.toString();
			ptnDtl.setSWK_ZEI_RATE(Float.parseFloat(zeiRateStr));
		}

		// Line memo code and text, trading partner, employee, management codes 1 to 6 and the HM 1
		// to 3 fields are all copied one-to-one from swkDtl.
		ptnDtl.setSWK_GYO_TEK_CODE(swkDtl.getSWK_GYO_TEK_CODE());
		ptnDtl.setSWK_GYO_TEK(swkDtl.getSWK_GYO_TEK());
		ptnDtl.setSWK_TRI_CODE(swkDtl.getSWK_TRI_CODE());
		ptnDtl.setSWK_EMP_CODE(swkDtl.getSWK_EMP_CODE());
		ptnDtl.setSWK_KNR_CODE_1(swkDtl.getSWK_KNR_CODE_1());
		ptnDtl.setSWK_KNR_CODE_2(swkDtl.getSWK_KNR_CODE_2());
		ptnDtl.setSWK_KNR_CODE_3(swkDtl.getSWK_KNR_CODE_3());
		ptnDtl.setSWK_KNR_CODE_4(swkDtl.getSWK_KNR_CODE_4());
		ptnDtl.setSWK_KNR_CODE_5(swkDtl.getSWK_KNR_CODE_5());
		ptnDtl.setSWK_KNR_CODE_6(swkDtl.getSWK_KNR_CODE_6());
		ptnDtl.setSWK_HM_1(swkDtl.getSWK_HM_1());
		ptnDtl.setSWK_HM_2(swkDtl.getSWK_HM_2());
		ptnDtl.setSWK_HM_3(swkDtl.getSWK_HM_3());

		// The four classification divisions are carried over without interpretation, so the
		// pattern keeps the same flags as the source line.
		ptnDtl.setSWK_AUTO_KBN(swkDtl.getSWK_AUTO_KBN());
		ptnDtl.setSWK_DATA_KBN(swkDtl.getSWK_DATA_KBN());
		ptnDtl.setSWK_UPD_KBN(swkDtl.getSWK_UPD_KBN());
		ptnDtl.setSWK_KSN_KBN(swkDtl.getSWK_KSN_KBN());

		// The AT account codes and the input/update dates, program and user IDs are copied. The
		// pattern therefore records the source line's audit values, not the time of conversion.
		ptnDtl.setSWK_AT_KMK_CODE(swkDtl.getSWK_AT_KMK_CODE());
		ptnDtl.setSWK_AT_HKM_CODE(swkDtl.getSWK_AT_HKM_CODE());
		ptnDtl.setSWK_AT_UKM_CODE(swkDtl.getSWK_AT_UKM_CODE());
		ptnDtl.setSWK_AT_DEP_CODE(swkDtl.getSWK_AT_DEP_CODE());
		ptnDtl.setINP_DATE(swkDtl.getINP_DATE());
		ptnDtl.setUPD_DATE(swkDtl.getUPD_DATE());
		ptnDtl.setPRG_ID(swkDtl.getPRG_ID());
		ptnDtl.setUSR_ID(swkDtl.getUSR_ID());
		// Currency code and rate come from swkDtl rather than curMst, along with input amounts,
		// clearing and offset details, the HAS date and the slip type code.
		ptnDtl.setSWK_K_KAI_CODE(swkDtl.getSWK_K_KAI_CODE());
		ptnDtl.setSWK_CUR_CODE(swkDtl.getSWK_CUR_CODE());
		ptnDtl.setSWK_CUR_RATE(swkDtl.getSWK_CUR_RATE());
		ptnDtl.setSWK_IN_KIN(swkDtl.getSWK_IN_KIN());
		ptnDtl.setSWK_TUKE_KBN(swkDtl.getSWK_TUKE_KBN());
		ptnDtl.setSWK_IN_ZEI_KIN(swkDtl.getSWK_IN_ZEI_KIN());
		ptnDtl.setSWK_KESI_KBN(swkDtl.getSWK_KESI_KBN());
		ptnDtl.setSWK_KESI_DATE(swkDtl.getSWK_KESI_DATE());
		ptnDtl.setSWK_KESI_DEN_NO(swkDtl.getSWK_KESI_DEN_NO());
		ptnDtl.setSWK_SOUSAI_DATE(swkDtl.getSWK_SOUSAI_DATE());
		ptnDtl.setSWK_SOUSAI_DEN_NO(swkDtl.getSWK_SOUSAI_DEN_NO());
		ptnDtl.setHAS_DATE(swkDtl.getHAS_DATE());
		ptnDtl.setDEN_SYU_CODE(swkDtl.getDEN_SYU_CODE());
		return ptnDtl;
	}

	/**
	 * 仕訳明細情報を取得する。
	 * 
	 * @return 仕訳明細情報
	 */
	public SWK_DTL getSwkDtl() {
		return swkDtl;
	}

	/**
	 * 仕訳明細情報を設定する。
	 * 
	 * @param swkDtl 仕訳明細情報
	 */
	public void setSwkDtl(SWK_DTL swkDtl) {
		// This is the only source that toPatternDtl reads. Leaving it unset or null makes that
		// call throw NullPointerException.
		this.swkDtl = swkDtl;
	}

	/**
	 * 社員マスタを取得する。
	 * 
	 * @return 社員マスタ
	 */
	public EMP_MST getEmpMst() {
		return empMst;
	}

	/**
	 * 社員マスタを設定する。
	 * 
	 * @param empMst 社員マスタ
	 */
	public void setEmpMst(EMP_MST empMst) {
		this.empMst = empMst;
	}

	/**
	 * 通貨マスタを取得する。
	 * 
	 * @return 通貨マスタ
	 */
	public CUR_MST getCurMst() {
		return curMst;
	}

	/**
	 * 通貨マスタを設定する。
	 * 
	 * @param curMst 通貨マスタ
	 */
	public void setCurMst(CUR_MST curMst) {
		// Stored only: toPatternDtl takes the currency code and rate from swkDtl, not from this
		// master.
		this.curMst = curMst;
	}

	/**
	 * 部門マスタを取得する。
	 * 
	 * @return 部門マスタ
	 */
	public BMN_MST getDepMst() {
		return depMst;
	}

	/**
	 * 部門マスタを設定する。
	 * 
	 * @param depMst 部門マスタ
	 */
	public void setDepMst(BMN_MST depMst) {
		// Stored only: the department code in a converted pattern comes from swkDtl, even if this
		// master holds a different code.
		this.depMst = depMst;
	}

	/**
	 * 環境設定マスタを取得する。
	 * 
	 * @return 環境設定マスタ
	 */
	public ENV_MST getEnvMst() {
		return envMst;
	}

	/**
	 * 環境設定マスタを設定する。
	 * 
	 * @param envMst 環境設定マスタ
	 */
	public void setEnvMst(ENV_MST envMst) {
		this.envMst = envMst;
	}

	/**
	 * 補助科目マスタを取得する。
	 * 
	 * @return 補助科目マスタ
	 */
	public HKM_MST getHkmMst() {
		return hkmMst;
	}

	/**
	 * 補助科目マスタを設定する。
	 * 
	 * @param hkmMst 補助科目マスタ
	 */
	public void setHkmMst(HKM_MST hkmMst) {
		this.hkmMst = hkmMst;
	}

	/**
	 * 科目マスタを取得する。
	 * 
	 * @return 科目マスタ
	 */
	public KMK_MST getKmkMst() {
		return kmkMst;
	}

	/**
	 * 科目マスタを設定する。
	 * 
	 * @param kmkMst 科目マスタ
	 */
	public void setKmkMst(KMK_MST kmkMst) {
		this.kmkMst = kmkMst;
	}

	/**
	 * 内訳科目マスタを取得する。
	 * 
	 * @return 内訳科目マスタ
	 */
	public UKM_MST getUkmMst() {
		return ukmMst;
	}

	/**
	 * 内訳科目マスタを設定する。
	 * 
	 * @param ukmMst 内訳科目マスタ
	 */
	public void setUkmMst(UKM_MST ukmMst) {
		this.ukmMst = ukmMst;
	}

	/**
	 * 管理1マスタを取得する。
	 * 
	 * @return 管理1マスタ
	 */
	public KNR1_MST getKnrMst1() {
		return knrMst1;
	}

	/**
	 * 管理1マスタを設定する。
	 * 
	 * @param knrMst1 管理1マスタ
	 */
	public void setKnrMst1(KNR1_MST knrMst1) {
		this.knrMst1 = knrMst1;
	}

	/**
	 * 管理2マスタを取得する。
	 * 
	 * @return 管理2マスタ
	 */
	public KNR2_MST getKnrMst2() {
		return knrMst2;
	}

	/**
	 * 管理2マスタを設定する。
	 * 
	 * @param knrMst2 管理2マスタ
	 */
	public void setKnrMst2(KNR2_MST knrMst2) {
		this.knrMst2 = knrMst2;
	}

	/**
	 * 管理3マスタを取得する。
	 * 
	 * @return 管理3マスタ
	 */
	public KNR3_MST getKnrMst3() {
		return knrMst3;
	}

	/**
	 * 管理3マスタを設定する。
	 * 
	 * @param knrMst3 管理3マスタ
	 */
	public void setKnrMst3(KNR3_MST knrMst3) {
		this.knrMst3 = knrMst3;
	}

	/**
	 * 管理4マスタを取得する。
	 * 
	 * @return 管理4マスタ
	 */
	public KNR4_MST getKnrMst4() {
		return knrMst4;
	}

	/**
	 * 管理4マスタを設定する。
	 * 
	 * @param knrMst4 管理4マスタ
	 */
	public void setKnrMst4(KNR4_MST knrMst4) {
		this.knrMst4 = knrMst4;
	}

	/**
	 * 管理5マスタを取得する。
	 * 
	 * @return 管理5マスタ
	 */
	public KNR5_MST getKnrMst5() {
		return knrMst5;
	}

	/**
	 * 管理5マスタを設定する。
	 * 
	 * @param knrMst5 管理5マスタ
	 */
	public void setKnrMst5(KNR5_MST knrMst5) {
		this.knrMst5 = knrMst5;
	}

	/**
	 * 管理6マスタを取得する。
	 * 
	 * @return 管理6マスタ
	 */
	public KNR6_MST getKnrMst6() {
		return knrMst6;
	}

	/**
	 * 管理6マスタを設定する。
	 * 
	 * @param knrMst6 管理6マスタ
	 */
	public void setKnrMst6(KNR6_MST knrMst6) {
		this.knrMst6 = knrMst6;
	}

	/**
	 * 取引先マスタを取得する。
	 * 
	 * @return 取引先マスタ
	 */
	public TRI_MST getTriMst() {
		return triMst;
	}

	/**
	 * 取引先マスタを設定する。
	 * 
	 * @param triMst 取引先マスタ
	 */
	public void setTriMst(TRI_MST triMst) {
		// Stored only: the trading partner code in toPatternDtl comes from swkDtl, not from this
		// master.
		this.triMst = triMst;
	}

	/**
	 * 税区分マスタを取得する。
	 * 
	 * @return 税区分マスタ
	 */
	public SZEI_MST getZeiMst() {
		return zeiMst;
	}

	/**
	 * 税区分マスタを設定する。
	 * 
	 * @param zeiMst 税区分マスタ
	 */
	public void setZeiMst(SZEI_MST zeiMst) {
		// Stored only: toPatternDtl takes the tax division, code and rate from swkDtl and never
		// reads this master.
		this.zeiMst = zeiMst;
	}

}
