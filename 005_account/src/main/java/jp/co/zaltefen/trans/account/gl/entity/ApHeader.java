/*
 * Holds one AP journal header entity together with the master records looked up for it: bank
 * branch, two separate bank records, payment method, a TRI_SJ_MST record and a currency record.
 * Each piece is stored and read through plain reference accessors. The only logic is toPatternHdr,
 * which copies the header's fields into a new pattern-header entity. That method reads hdr alone,
 * so setHdr must be called first; the master-record fields play no part in the conversion.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.AP_HOH_MST;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.AP_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.BNK_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.TRI_SJ_MST;

/**
 * AP仕訳ヘッダクラス
 */
public class ApHeader extends Header {

	/** AP仕訳ヘッダエンティティ */
	protected AP_SWK_HDR hdr;

	/** 銀行支店マスタ */
	protected AP_CBK_MST cbkMst;

	/** 銀行マスタ */
	protected BNK_MST bnkMst;

	/** 銀行マスタ(貸方) */
	protected BNK_MST sjBnkMst;

	/** 支払方法マスタ */
	protected AP_HOH_MST hohMst;

	/** 三条マスタ */
	protected TRI_SJ_MST triSjMst;

	/** 通貨マスタ(借方) */
	protected CUR_MST kariCurMst;

	/**
	 * AP仕訳ヘッダパターンエンティティへの変換
	 * 
	 * @return AP仕訳ヘッダパターンエンティティ
	 */
	public AP_SWK_PTN_HDR toPatternHdr() {

		// A new pattern entity is created on every call and filled field by field from hdr; if hdr
		// is still null, the first getter call throws NullPointerException.
		AP_SWK_PTN_HDR ptnHdr = new AP_SWK_PTN_HDR();
		ptnHdr.setKAI_CODE(hdr.getKAI_CODE()); // 会社コード
		ptnHdr.setSWK_DEN_DATE(hdr.getSWK_DEN_DATE()); // 伝票日付
		ptnHdr.setSWK_DEN_NO(hdr.getSWK_DEN_NO()); // 伝票番号
		ptnHdr.setSWK_SEI_NO(hdr.getSWK_SEI_NO()); // 枝番
		ptnHdr.setSWK_KMK_CODE(hdr.getSWK_KMK_CODE()); // 科目
		ptnHdr.setSWK_HKM_CODE(hdr.getSWK_HKM_CODE()); // 補助科目
		ptnHdr.setSWK_UKM_CODE(hdr.getSWK_UKM_CODE()); // 内訳科目
		ptnHdr.setSWK_DEP_CODE(hdr.getSWK_DEP_CODE()); // 部門
		ptnHdr.setSWK_TRI_CODE(hdr.getSWK_TRI_CODE()); // 取引先
		ptnHdr.setSWK_EMP_CODE(hdr.getSWK_EMP_CODE()); // 社員
		ptnHdr.setSWK_DATA_KBN(hdr.getSWK_DATA_KBN()); // データ区分
		ptnHdr.setSWK_UKE_DEP_CODE(hdr.getSWK_UKE_DEP_CODE()); // 入力部門
		ptnHdr.setSWK_TEK_CODE(hdr.getSWK_TEK_CODE()); // 摘要コード
		ptnHdr.setSWK_TEK(hdr.getSWK_TEK()); // 摘要
		ptnHdr.setSWK_BEFORE_DEN_NO(hdr.getSWK_BEFORE_DEN_NO()); // 元伝票番号
		ptnHdr.setSWK_UPD_KBN(hdr.getSWK_UPD_KBN()); // 更新区分
		ptnHdr.setSWK_SYO_EMP_CODE(hdr.getSWK_SYO_EMP_CODE()); // 承認開始社員
		ptnHdr.setSWK_SYO_DATE(hdr.getSWK_SYO_DATE()); // 承認開始日付
		ptnHdr.setSWK_IRAI_EMP_CODE(hdr.getSWK_IRAI_EMP_CODE()); // 依頼者
		ptnHdr.setSWK_IRAI_DEP_CODE(hdr.getSWK_IRAI_DEP_CODE()); // 依頼部門
		ptnHdr.setSWK_IRAI_DATE(hdr.getSWK_IRAI_DATE()); // 依頼日
		ptnHdr.setSWK_SHR_KBN(hdr.getSWK_SHR_KBN()); // 支払条件
		ptnHdr.setSWK_KSN_KBN(hdr.getSWK_KSN_KBN()); // 査収区分
		// Registration and update dates, program ID and user ID are copied unchanged, so the
		// pattern carries the header's existing stamps rather than new ones.
		ptnHdr.setINP_DATE(hdr.getINP_DATE()); // 登録日付
		ptnHdr.setUPD_DATE(hdr.getUPD_DATE()); // 更新日付
		ptnHdr.setPRG_ID(hdr.getPRG_ID()); // プログラムID
		ptnHdr.setUSR_ID(hdr.getUSR_ID()); // ユーザID
		ptnHdr.setSWK_CUR_CODE(hdr.getSWK_CUR_CODE()); // 通貨コード
		ptnHdr.setSWK_CUR_RATE(hdr.getSWK_CUR_RATE()); // 換算レート
		ptnHdr.setSWK_SYS_KBN(hdr.getSWK_SYS_KBN()); // システム区分
		ptnHdr.setSWK_DEN_SYU(hdr.getSWK_DEN_SYU()); // 伝票種類
		// The update count is copied as well, so the pattern starts from the header's current
		// count rather than from zero.
		ptnHdr.setSWK_UPD_CNT(hdr.getSWK_UPD_CNT()); // 更新カウント
		ptnHdr.setSWK_TUKE_KBN(hdr.getSWK_TUKE_KBN()); // 付区分
		ptnHdr.setSWK_TJK_CODE(hdr.getSWK_TJK_CODE()); // 通常時自動取消用条件コード
		ptnHdr.setSWK_INP_DATE(hdr.getSWK_INP_DATE()); // 入力日
		ptnHdr.setSWK_KARI_DEP_CODE(hdr.getSWK_KARI_DEP_CODE()); // 仕入部門
		ptnHdr.setSWK_SIHA_KBN(hdr.getSWK_SIHA_KBN()); // 支払区分
		ptnHdr.setSWK_SIHA_DATE(hdr.getSWK_SIHA_DATE()); // 支払日付
		ptnHdr.setSWK_HOH_CODE(hdr.getSWK_HOH_CODE()); // 支払方法
		ptnHdr.setSWK_HORYU_KBN(hdr.getSWK_HORYU_KBN()); // 保留区分
		ptnHdr.setSWK_KARI_KIN(hdr.getSWK_KARI_KIN()); // 仕入金額
		ptnHdr.setSWK_KEIHI_KIN(hdr.getSWK_KEIHI_KIN()); // 経費金額
		ptnHdr.setSWK_SIHA_KIN(hdr.getSWK_SIHA_KIN()); // 支払金額
		ptnHdr.setSWK_KARI_DR_DEN_NO(hdr.getSWK_KARI_DR_DEN_NO()); // 仕入伝票
		ptnHdr.setSWK_KARI_CR_DEN_NO(hdr.getSWK_KARI_CR_DEN_NO()); // 前払伝票
		ptnHdr.setSWK_KESAI_KBN(hdr.getSWK_KESAI_KBN()); // 決済区分
		ptnHdr.setSWK_SEI_NO(hdr.getSWK_SEI_NO()); // 枝番
		ptnHdr.setSWK_IN_KARI_KIN(hdr.getSWK_IN_KARI_KIN()); // 消費税付金額
		ptnHdr.setSWK_IN_KEIHI_KIN(hdr.getSWK_IN_KEIHI_KIN()); // 消費税付経費金額
		ptnHdr.setSWK_IN_SIHA_KIN(hdr.getSWK_IN_SIHA_KIN()); // 消費税付支払金額
		// The remaining invoice, bank and debit-currency fields follow the same one-to-one copy
		// between getters and setters of matching names.
		ptnHdr.setSWK_INV_CUR_CODE(hdr.getSWK_INV_CUR_CODE()); // INV
		ptnHdr.setSWK_INV_CUR_RATE(hdr.getSWK_INV_CUR_RATE());
		ptnHdr.setSWK_INV_KIN(hdr.getSWK_INV_KIN());
		ptnHdr.setSWK_CBK_CODE(hdr.getSWK_CBK_CODE());
		ptnHdr.setSWK_SSY_DATE(hdr.getSWK_SSY_DATE());
		ptnHdr.setSWK_UTK_NO(hdr.getSWK_UTK_NO());
		ptnHdr.setSWK_KARI_CUR_CODE(hdr.getSWK_KARI_CUR_CODE());
		ptnHdr.setSWK_KARI_CUR_RATE(hdr.getSWK_KARI_CUR_RATE());

		// The result is only returned; this object keeps no reference to it, so later changes to
		// hdr do not reach an already built pattern.
		return ptnHdr;
	}

	/**
	 * @return hdr
	 */
	public AP_SWK_HDR getHdr() {
		// Returns the held reference itself, so changes made through it appear in later
		// toPatternHdr results.
		return hdr;
	}

	/**
	 * @param hdr hdr
	 */
	public void setHdr(AP_SWK_HDR hdr) {
		// Stores the reference without copying it; passing null makes any later toPatternHdr call
		// fail.
		this.hdr = hdr;
	}

	/**
	 * @return bnkMst
	 */
	public BNK_MST getBnkMst() {
		return bnkMst;
	}

	/**
	 * @param bnkMst bnkMst
	 */
	public void setBnkMst(BNK_MST bnkMst) {
		// Stores the reference as given; it is independent of sjBnkMst even though both hold
		// BNK_MST records.
		this.bnkMst = bnkMst;
	}

	/**
	 * @return cbkMst
	 */
	public AP_CBK_MST getCbkMst() {
		return cbkMst;
	}

	/**
	 * @param cbkMst cbkMst
	 */
	public void setCbkMst(AP_CBK_MST cbkMst) {
		// Stores the reference as given; nothing here checks that it matches the bank held in
		// bnkMst.
		this.cbkMst = cbkMst;
	}

	/**
	 * @return hohMst
	 */
	public AP_HOH_MST getHohMst() {
		return hohMst;
	}

	/**
	 * @param hohMst hohMst
	 */
	public void setHohMst(AP_HOH_MST hohMst) {
		// Stores the reference as given; toPatternHdr copies the payment method code from hdr, not
		// from this record.
		this.hohMst = hohMst;
	}

	/**
	 * @return triSjMst
	 */
	public TRI_SJ_MST getTriSjMst() {
		return triSjMst;
	}

	/**
	 * @param triSjMst triSjMst
	 */
	public void setTriSjMst(TRI_SJ_MST triSjMst) {
		this.triSjMst = triSjMst;
	}

	/**
	 * @return sjBnkMst
	 */
	public BNK_MST getSjBnkMst() {
		// Kept separate from bnkMst, so setting one of the two bank records never changes the
		// other.
		return sjBnkMst;
	}

	/**
	 * @param sjBnkMst sjBnkMst
	 */
	public void setSjBnkMst(BNK_MST sjBnkMst) {
		this.sjBnkMst = sjBnkMst;
	}

	/**
	 * @return kariCurMst
	 */
	public CUR_MST getKariCurMst() {
		return kariCurMst;
	}

	/**
	 * @param kariCurMst kariCurMst
	 */
	public void setKariCurMst(CUR_MST kariCurMst) {
		// Stores the reference as given; toPatternHdr takes the debit currency code and rate from
		// hdr, not from this record.
		this.kariCurMst = kariCurMst;
	}

}
