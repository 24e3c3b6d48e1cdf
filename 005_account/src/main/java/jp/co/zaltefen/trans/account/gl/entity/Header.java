package jp.co.zaltefen.trans.account.gl.entity;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.HKM_MST;
import jp.co.zaltefen.trans.master.entity.KMK_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans.master.entity.UKM_MST;
import jp.co.zaltefen.trans.master.entity.USR_MST;

/**
 * ヘッダー情報
 */
public abstract class Header extends TransferBase {

	/** 起票者マスタ */
	protected EMP_MST empMst;

	/** 会社マスタ */
	protected CMP_MST cmpMst;

	/** 自社マスタ */
	protected ENV_MST envMst;

	/** 部門マスタ */
	protected BMN_MST depMst;

	/** 取引先マスタ */
	protected TRI_MST triMst;

	/** 科目マスタ */
	protected KMK_MST kmkMst;

	/** 補助マスタ */
	protected HKM_MST hkmMst;

	/** 内訳マスタ */
	protected UKM_MST ukmMst;

	/** 通貨マスタ */
	protected CUR_MST curMst;

	/** 基軸通貨マスタ */
	protected CUR_MST baseCurMst;

	/** 伝票種別 */
	protected DEN_SYU_MST denSyuMst;

	/** ユーザーマスタ */
	protected USR_MST usrMst;

	/**
	 * @return denSyuMst
	 */
	public DEN_SYU_MST getDenSyuMst() {
		// Every master field in this abstract header starts null, because none has an initializer,
		// so each getter returns null until its matching setter has run.
		return denSyuMst;
	}

	/**
	 * @param denSyuMst
	 */
	public void setDenSyuMst(DEN_SYU_MST denSyuMst) {
		// Setters store the reference as passed, with no null check, so later changes to the
		// passed object show through this header.
		this.denSyuMst = denSyuMst;
	}

	/**
	 * @return usrMst
	 */
	public USR_MST getUsrMst() {
		return usrMst;
	}

	/**
	 * @param usrMst
	 */
	public void setUsrMst(USR_MST usrMst) {
		this.usrMst = usrMst;
	}

	/**
	 * @return empMst
	 */
	public EMP_MST getEmpMst() {
		return empMst;
	}

	/**
	 * @param empMst
	 */
	public void setEmpMst(EMP_MST empMst) {
		this.empMst = empMst;
	}

	/**
	 * @return baseCurMst
	 */
	public CUR_MST getBaseCurMst() {
		return baseCurMst;
	}

	/**
	 * @param baseCurMst
	 */
	public void setBaseCurMst(CUR_MST baseCurMst) {
		// baseCurMst and curMst share the CUR_MST type but are separate fields; setting one never
		// changes the other.
		this.baseCurMst = baseCurMst;
	}

	/**
	 * @return cmpMst
	 */
	public CMP_MST getCmpMst() {
		return cmpMst;
	}

	/**
	 * @param cmpMst cmpMst の setter
	 */
	public void setCmpMst(CMP_MST cmpMst) {
		this.cmpMst = cmpMst;
	}

	/**
	 * @return curMst
	 */
	public CUR_MST getCurMst() {
		return curMst;
	}

	/**
	 * @param curMst curMst の setter
	 */
	public void setCurMst(CUR_MST curMst) {
		this.curMst = curMst;
	}

	/**
	 * @return depMst
	 */
	public BMN_MST getDepMst() {
		return depMst;
	}

	/**
	 * @param depMst depMst の setter
	 */
	public void setDepMst(BMN_MST depMst) {
		this.depMst = depMst;
	}

	/**
	 * @return envMst
	 */
	public ENV_MST getEnvMst() {
		// envMst and cmpMst are held apart, and nothing in this class keeps them consistent with
		// each other.
		return envMst;
	}

	/**
	 * @param envMst envMst の setter
	 */
	public void setEnvMst(ENV_MST envMst) {
		this.envMst = envMst;
	}

	/**
	 * @return hkmMst
	 */
	public HKM_MST getHkmMst() {
		return hkmMst;
	}

	/**
	 * @param hkmMst hkmMst の setter
	 */
	public void setHkmMst(HKM_MST hkmMst) {
		this.hkmMst = hkmMst;
	}

	/**
	 * @return kmkMst
	 */
	public KMK_MST getKmkMst() {
		return kmkMst;
	}

	/**
	 * @param kmkMst kmkMst の setter
	 */
	public void setKmkMst(KMK_MST kmkMst) {
		this.kmkMst = kmkMst;
	}

	/**
	 * @return ukmMst
	 */
	public UKM_MST getUkmMst() {
		return ukmMst;
	}

	/**
	 * @param ukmMst ukmMst の setter
	 */
	public void setUkmMst(UKM_MST ukmMst) {
		this.ukmMst = ukmMst;
	}

	/**
	 * @return triMst
	 */
	public TRI_MST getTriMst() {
		return triMst;
	}

	/**
	 * @param triMst triMst の setter
	 */
	public void setTriMst(TRI_MST triMst) {
		this.triMst = triMst;
	}

}
