/*
 * Holds one declaration: a cover, lists of increased and decreased assets, and the declaration
 * master record. The two add methods create their lists on first use, so getInc and getDec return
 * null until a list is set or an item is added.
 */
package jp.co.zaltefen.trans.account.fa.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class FaDeprAssetDeclaration extends TransferBase {
	/** シリアルバージョンUID */
	private static final long serialVersionUID = -2626895261429395285L;
	/** 申告表カバー */
	private FaDeprAssetDeclarationCover cover = null;
	/** 増加資産リスト */
	private List<FaDeprAssetDeclarationInc> inc = null;
	/** 減少資産リスト */
	private List<FaDeprAssetDeclarationDec> dec = null;
	/** 申告先等マスタ */
	private FaDeclareMst declareMst = null;

	/**
	 * @return declareMst
	 */
	public FaDeclareMst getDeclareMst() {
		return declareMst;
	}

	/**
	 * @param declareMst
	 *            declareMst
	 */
	public void setDeclareMst(FaDeclareMst declareMst) {
		this.declareMst = declareMst;
	}

	/**
	 * @return inc
	 */
	public List<FaDeprAssetDeclarationInc> getInc() {
		return inc;
	}

	/**
	 * @param inc
	 *            inc
	 */
	public void setInc(List<FaDeprAssetDeclarationInc> inc) {
		// Stores the caller's list reference itself, so later addFaDeprAssetDeclarationInc calls
		// append to that same list object.
		this.inc = inc;
	}

	/**
	 * @return cover
	 */
	public FaDeprAssetDeclarationCover getCover() {
		return cover;
	}

	/**
	 * @param cover
	 *            cover
	 */
	public void setCover(FaDeprAssetDeclarationCover cover) {
		this.cover = cover;
	}

	/**
	 * @param inc
	 */
	public void addFaDeprAssetDeclarationInc(FaDeprAssetDeclarationInc inc) {
		// The field starts null, so the first add creates the list; otherwise items are appended
		// in call order.
		if (this.inc == null) {
			this.inc = new ArrayList<FaDeprAssetDeclarationInc>();
		}
		this.inc.add(inc);
	}

	/**
	 * @return dec
	 */
	public List<FaDeprAssetDeclarationDec> getDec() {
		return dec;
	}

	/**
	 * @param dec
	 *            dec
	 */
	public void setDec(List<FaDeprAssetDeclarationDec> dec) {
		this.dec = dec;
	}

	/**
	 * @param dec
	 */
	public void addFaDeprAssetDeclarationDec(FaDeprAssetDeclarationDec dec) {
		// Creates the list on first use in the same way as the increase list.
		if (this.dec == null) {
			this.dec = new ArrayList<FaDeprAssetDeclarationDec>();
		}
		this.dec.add(dec);
	}
}
