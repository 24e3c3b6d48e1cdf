package jp.co.zaltefen.trans.account.gl.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * T2_GL0240 エンティティクラス
 */
public class TGL0240 implements TInterfaceHasToObjectArray {

    /** テーブル名 */
    public static final String TABLE = "T2_GL0240";

	// 以下は必ずテーブル定義準拠で記述すること
	/** H0 - 部門または勘定科目 */
	private String depCodeH = "";

	/** H0 - 部門または勘定科目コード */
	private String knrCode1H0 = "";

	/** H1 - 部門名称または勘定科目名称 */
	private String knrName1H1 = "";

	/** H2 - その他 */
	private String knrCode2H2 = "";

	/** 科目コード */
	private String kmkCode = "";

	/** 補助科目コード */
	private String hkmCode = "";

	/** 内訳科目コード */
	private String ukmCode = "";

	/** 部門コード */
	private String depCode = "";

	/** 金額 */
	private BigDecimal kin = null;

	/** 通貨コード */
	private String curCode = "";

	/** 外貨金額 */
	private BigDecimal kinG = null;

	/** 決算仕訳区分 */
	private int ksnKbn = 0;

	/** 科目種別 */
	private String kmkShu = "";

	/** 年度 */
	private int nendo = 0;

	/** 期月度 */
	private int tukido = 0;

	/** 科目並び替え区分 */
	private int odrKbnK = 0;

	/** 補助科目並び替え区分 */
	private int odrKbnH = 0;

	/** 内訳科目並び替え区分 */
	private int odrKbnU = 0;

	/**
	 * H0 - 部門または勘定科目のセッター
	 *
	 * @param depCodeH2 H0 - 部門または勘定科目
	 */
	public void setdEPCODE_H(String depCodeH2) {
		// depCodeH is a field apart from depCode, which setdEPCODE writes. The two sit at the
		// first and eighth positions of toObjectArray.
		this.depCodeH = depCodeH2;
	}

	/**
	 * 部門コードセッター
	 *
	 * @param depCode2 部門コード
	 */
	public void setdEPCODE(String depCode2) {
		this.depCode = depCode2;
	}

	/**
	 * 科目コードセッター
	 *
	 * @param kmkCode2 科目コード
	 */
	public void setKMKCODE(String kmkCode2) {
		this.kmkCode = kmkCode2;
	}

	/**
	 * 補助科目コードセッター
	 *
	 * @param hkmCode2 補助科目コード
	 */
	public void setHKMCODE(String hkmCode2) {
		this.hkmCode = hkmCode2;
	}

	/**
	 * 内訳科目コードセッター
	 *
	 * @param ukmCode2 内訳科目コード
	 */
	public void setUKMCODE(String ukmCode2) {
		this.ukmCode = ukmCode2;
	}

	/**
	 * H0 - 部門または勘定科目コードのセッター
	 *
	 * @param knrCode1H0 H0 - 部門または勘定科目コード
	 */
	public void setkNRCODE1_H0(String knrCode1H0) {
		this.knrCode1H0 = knrCode1H0;
	}

	/**
	 * H1 - 部門名称または勘定科目名称のセッター
	 *
	 * @param knrName1H1 H1 - 部門名称または勘定科目名称
	 */
	public void setkNRNAME1_H1(String knrName1H1) {
		this.knrName1H1 = knrName1H1;
	}

	/**
	 * H2 - その他のセッター
	 *
	 * @param kmkCodeH2 H2 - その他
	 */
	public void setkNRCODE2_H2(String kmkCodeH2) {
		// The argument is stored in knrCode2H2, not in kmkCode.
		this.knrCode2H2 = kmkCodeH2;
	}

	/**
	 * H0 - 部門または勘定科目のゲッター
	 *
	 * @return depCodeH
	 */
	public String getdEPCODE_H() {
		return depCodeH;
	}

	/**
	 * 部門コードゲッター
	 *
	 * @return depCode
	 */
	public String getdEPCODE() {
		return depCode;
	}

	/**
	 * 科目コードゲッター
	 *
	 * @return KMKCODE
	 */
	public String getKMKCODE() {
		return kmkCode;
	}

	/**
	 * 補助科目コードゲッター
	 *
	 * @return HKMCODE
	 */
	public String getHKMCODE() {
		return hkmCode;
	}

	/**
	 * 内訳科目コードゲッター
	 *
	 * @return UKMCODE
	 */
	public String getUKMCODE() {
		return ukmCode;
	}

	/**
	 * H0 - 部門または勘定科目コードのゲッター
	 *
	 * @return knrCode1H0
	 */
	public String getkNRCODE1_H0() {
		return knrCode1H0;
	}

	/**
	 * H1 - 部門名称または勘定科目名称のゲッター
	 *
	 * @return knrName1H1
	 */
	public String getkNRNAME1_H1() {
		return knrName1H1;
	}

	/**
	 * H2 - その他のゲッター
	 *
	 * @return knrCode2H2
	 */
	public String getkNRCODE2_H2() {
		return knrCode2H2;
	}

	/**
	 * 金額のセッタ
	 *
	 * @param pKin 金額
	 */
	public void setKIN(BigDecimal pKin) {
		// kin and kinG default to null, unlike the string fields, which default to the empty
		// string, so callers reading them before a set get null.
		this.kin = pKin;
	}

	/**
	 * 金額のゲッター
	 *
	 * @return kin
	 */
	public BigDecimal getKIN() {
		return kin;
	}

	/**
	 * 通貨コードのセッタ
	 *
	 * @param pCurCode 通貨コード
	 */
	public void setCUR_CODE(String pCurCode) {
		this.curCode = pCurCode;
	}

	/**
	 * 通貨コードのゲッター
	 *
	 * @return curCode
	 */
	public String getCUR_CODE() {
		return curCode;
	}

	/**
	 * 外貨金額のセッタ
	 *
	 * @param pKinG 外貨金額
	 */
	public void setKIN_G(BigDecimal pKinG) {
		this.kinG = pKinG;
	}

	/**
	 * 外貨金額のゲッター
     *
	 * @return kinG
	 */
	public BigDecimal getKIN_G() {
		return kinG;
	}

	/**
	 * 決算仕訳区分 のセッター
	 *
	 * @param pKsnKbn int
	 */
	public void setKSN_KBN(int pKsnKbn) {
		this.ksnKbn = pKsnKbn;
	}

	/**
	 * 決算仕訳区分 のゲッター
	 *
	 * @return ksnKbn
	 */
	public int getSWK_KSN_KBN() {
		// Reads the same ksnKbn that setKSN_KBN writes, though the names differ; renaming one side
		// leaves the pair mismatched.
		return ksnKbn;
	}

	/**
	 * 科目種別 のセッター
	 *
	 * @param pKmkShu String
	 */
	public void setKMK_SHU(String pKmkShu) {
		this.kmkShu = pKmkShu;
	}

	/**
	 * 科目種別 のゲッター
	 *
	 * @return kmkShu
	 */
	public String getKMK_SHU() {
		return kmkShu;
	}

	/**
	 * 年度 のセッター
	 *
	 * @param pNendo int
	 */
	public void setNENDO(int pNendo) {
		this.nendo = pNendo;
	}

	/**
	 * 年度 のゲッター
	 *
	 * @return nendo
	 */
	public int getSWK_NENDO() {
		// Pairs with setNENDO despite the different name; both use the nendo field.
		return nendo;
	}

	/**
	 * 期月度 のセッター
	 *
	 * @param pTukido int
	 */
	public void setTUKIDO(int pTukido) {
		this.tukido = pTukido;
	}

	/**
	 * 期月度 のゲッター
	 *
	 * @return tukido
	 */
	public int getTUKIDO() {
		return tukido;
	}

	/**
	 * 科目並び替え区分 のセッター
	 *
	 * @param pOdrKbnK int
	 */
	public void setODR_KBN_K(int pOdrKbnK) {
		this.odrKbnK = pOdrKbnK;
	}

	/**
	 * 科目並び替え区分 のゲッター
	 *
	 * @return odrKbnK
	 */
	public int getODR_KBN_K() {
		return odrKbnK;
	}

	/**
	 * 補助科目並び替え区分 のセッター
	 *
	 * @param pOdrKbnH int
	 */
	public void setODR_KBN_H(int pOdrKbnH) {
		this.odrKbnH = pOdrKbnH;
	}

	/**
	 * 補助科目並び替え区分 のゲッター
	 *
	 * @return odrKbnH
	 */
	public int getODR_KBN_H() {
		return odrKbnH;
	}

	/**
	 * 内訳科目並び替え区分 のセッター
	 *
	 * @param pOdrKbnU int
	 */
	public void setODR_KBN_U(int pOdrKbnU) {
		this.odrKbnU = pOdrKbnU;
	}

	/**
	 * 内訳科目並び替え区分 のゲッター
	 *
	 * @return odrKbnU
	 */
	public int getODR_KBN_U() {
		return odrKbnU;
	}

	/**
	 * このエンティティの内容をログ出力用に文字列化
	 *
	 * @return 文字列
	 */
	@Override
    public String toString() {
		// Joins all fields with slashes and no labels, in the same order as toObjectArray. An
		// unset kin or kinG prints as null, and an unset string prints as nothing.
		StringBuffer strBuff = new StringBuffer("");

		strBuff.append(depCodeH).append("/");
		strBuff.append(knrCode1H0).append("/");
		strBuff.append(knrName1H1).append("/");
		strBuff.append(knrCode2H2).append("/");
		strBuff.append(kmkCode).append("/");
		strBuff.append(hkmCode).append("/");
		strBuff.append(ukmCode).append("/");
		strBuff.append(depCode).append("/");
		strBuff.append(kin).append("/");
		strBuff.append(curCode).append("/");
		strBuff.append(kinG).append("/");
		strBuff.append(ksnKbn).append("/");
		strBuff.append(kmkShu).append("/");
		strBuff.append(nendo).append("/");
		strBuff.append(tukido).append("/");
		strBuff.append(odrKbnK).append("/");
		strBuff.append(odrKbnH).append("/");
		strBuff.append(odrKbnU);

		return strBuff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		// Element order follows the field declarations and is the positional contract for the
		// list; inserting or moving one entry shifts all later positions. kin and kinG go in as
		// null if never set, and the int fields are boxed to Integer.
		List<Object> list = new ArrayList<Object>();

		list.add(depCodeH);
		list.add(knrCode1H0);
		list.add(knrName1H1);
		list.add(knrCode2H2);
		list.add(kmkCode);
		list.add(hkmCode);
		list.add(ukmCode);
		list.add(depCode);
		list.add(kin);
		list.add(curCode);
		list.add(kinG);
		list.add(ksnKbn);
		list.add(kmkShu);
		list.add(nendo);
		list.add(tukido);
		list.add(odrKbnK);
		list.add(odrKbnH);
		list.add(odrKbnU);

		return list;
	}
}
