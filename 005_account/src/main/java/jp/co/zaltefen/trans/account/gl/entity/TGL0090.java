package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * T_GL0090 エンティティクラス
 */
public class TGL0090 implements TInterfaceHasToObjectArray {

    /** テーブル名 */
    public static final String TABLE = "T_GL0090";

	// 以下は必ずテーブル定義準拠で記述すること
	/** 会社コード */
	private String kaiCode = "";

	/** プログラムID */
	private String prgId = "";

	/** ユーザID */
	private String usrId = "";

	/** データ区分 */
	private int tmpDataKbn = 0;

	/** 集計区分 */
	private int tmpSumKbn = 0;

	/** 部門コード */
	private String tmpDepCode = "";

	/** 部門名＋正式名 */
	private String tmpDepName = "";

	/** 科目コード */
	private String tmpKmkCode = "";

	/** 科目名＋正式名 */
	private String tmpKmkName = "";

	/** 補助科目コード */
	private String tmpHkmCode = "";

	/** 補助科目名＋正式名 */
	private String tmpHkmName = "";

	/** 通貨区分 */
	private int tmpCurKbn = 0;

	/** 通貨コード */
	private String tmpCurCode = "";

	/** 前月繰越残高 */
	private double tmpZenZan = 0;

	/** 借方金額 */
	private double tmpDrKin = 0;

	/** 貸方金額 */
	private double tmpCrKin = 0;

	/** 小数点以下桁数 */
	private int decKeta = 0;

	/** 通貨コード */
	private String curCode = "";

	/**
	 * 会社コードのセッター
	 *
	 * @param pKaicode String
	 */
	public void setKAICODE(String pKaicode) {
		this.kaiCode = pKaicode;
	}

	/**
	 * プログラムID のセッター
	 *
	 * @param pPrgId String
	 */
	public void setPRG_ID(String pPrgId) {
		this.prgId = pPrgId;
	}

	/**
	 * ユーザID のセッター
	 *
	 * @param pUsrId String
	 */
	public void setUSR_ID(String pUsrId) {
		this.usrId = pUsrId;
	}

	/**
	 * データ区分 のセッター
	 *
	 * @param pTmpDataKbn int
	 */
	public void setTMP_DATA_KBN(int pTmpDataKbn) {
		this.tmpDataKbn = pTmpDataKbn;
	}

	/**
	 * 集計区分 のセッター
	 *
	 * @param pTmpSumKbn int
	 */
	public void setTMP_SUM_KBN(int pTmpSumKbn) {
		this.tmpSumKbn = pTmpSumKbn;
	}

	/**
	 * 部門コード のセッター
	 *
	 * @param pTmpDepCode String
	 */
	public void setTMP_DEP_CODE(String pTmpDepCode) {
		this.tmpDepCode = pTmpDepCode;
	}

	/**
	 * 部門名＋正式名 のセッター
	 *
	 * @param pTmpDepName String
	 */
	public void setTMP_DEP_NAME(String pTmpDepName) {
		this.tmpDepName = pTmpDepName;
	}

	/**
	 * 科目コード のセッター
	 *
	 * @param pTmpKmkCode String
	 */
	public void setTMP_KMK_CODE(String pTmpKmkCode) {
		this.tmpKmkCode = pTmpKmkCode;
	}

	/**
	 * 科目名＋正式名 のセッター
	 *
	 * @param pTmpKmkName String
	 */
	public void setTMP_KMK_NAME(String pTmpKmkName) {
		this.tmpKmkName = pTmpKmkName;
	}

	/**
	 * 補助科目コード のセッター
	 *
	 * @param pTmpHkmCode String
	 */
	public void setTMP_HKM_CODE(String pTmpHkmCode) {
		this.tmpHkmCode = pTmpHkmCode;
	}

	/**
	 * 補助科目名＋正式名 のセッター
	 *
	 * @param pTmpHkmName String
	 */
	public void setTMP_HKM_NAME(String pTmpHkmName) {
		this.tmpHkmName = pTmpHkmName;
	}

	/**
	 * 通貨区分 のセッター
	 *
	 * @param pTmpCurKbn int
	 */
	public void setTMP_CUR_KBN(int pTmpCurKbn) {
		this.tmpCurKbn = pTmpCurKbn;
	}

	/**
	 * 通貨コード のセッター
	 *
	 * @param pTmpCurCode String
	 */
	public void setTMP_CUR_CODE(String pTmpCurCode) {
		this.tmpCurCode = pTmpCurCode;
	}

	/**
	 * 前月繰越残高 のセッター
	 *
	 * @param pTmpZenZan double
	 */
	public void setTMP_ZEN_ZAN(double pTmpZenZan) {
		// Amounts are binary doubles, so decimal values such as 0.1 are not held exactly, and sums
		// of many entries can drift in the last digits.
		this.tmpZenZan = pTmpZenZan;
	}

	/**
	 * 借方金額 のセッター
	 *
	 * @param pTmpDrKin double
	 */
	public void setTMP_DR_KIN(double pTmpDrKin) {
		this.tmpDrKin = pTmpDrKin;
	}

	/**
	 * 貸方金額 のセッター
	 *
	 * @param pTmpCrKin double
	 */
	public void setTMP_CR_KIN(double pTmpCrKin) {
		this.tmpCrKin = pTmpCrKin;
	}

	/**
	 * 小数点以下桁数 のセッタ
	 *
	 * @param pDecKeta int
	 */
	public void setDEC_KETA(int pDecKeta) {
		this.decKeta = pDecKeta;
	}

	/**
	 * 通貨コード のセッタ
	 *
	 * @param pCurCode String
	 */
	public void setCUR_CODE(String pCurCode) {
		// curCode is a separate field from tmpCurCode. It is written at position 17 of the array,
		// while tmpCurCode sits at 12.
		this.curCode = pCurCode;
	}

	/**
	 * 会社コードのゲッター
	 *
	 * @return kaiCode
	 */
	public String getKAICODE() {
		return kaiCode;
	}

	/**
	 * プログラムID のゲッター
	 *
	 * @return prgId
	 */
	public String getPRG_ID() {
		return prgId;
	}

	/**
	 * ユーザID のゲッター
	 *
	 * @return usrId
	 */
	public String getUSR_ID() {
		return usrId;
	}

	/**
	 * データ区分 のゲッター
	 *
	 * @return tmpDataKbn
	 */
	public int getTMP_DATA_KBN() {
		return tmpDataKbn;
	}

	/**
	 * 集計区分 のゲッター
	 *
	 * @return tmpSumKbn
	 */
	public int getTMP_SUM_KBN() {
		return tmpSumKbn;
	}

	/**
	 * 部門コード のゲッター
	 *
	 * @return tmpDepCode
	 */
	public String getTMP_DEP_CODE() {
		return tmpDepCode;
	}

	/**
	 * 部門名＋正式名 のゲッター
	 *
	 * @return tmpDepName
	 */
	public String getTMP_DEP_NAME() {
		return tmpDepName;
	}

	/**
	 * 科目コード のゲッター
	 *
	 * @return tmpKmkCode
	 */
	public String getTMP_KMK_CODE() {
		return tmpKmkCode;
	}

	/**
	 * 科目名＋正式名 のゲッター
	 *
	 * @return 科目名＋正式名
	 */
	public String getTMP_KMK_NAME() {
		return tmpKmkName;
	}

	/**
	 * 補助科目コード のゲッター
	 *
	 * @return tmpHkmCode
	 */
	public String getTMP_HKM_CODE() {
		return tmpHkmCode;
	}

	/**
	 * 補助科目名＋正式名 のゲッター
	 *
	 * @return tmpHkmName
	 */
	public String getTMP_HKM_NAME() {
		return tmpHkmName;
	}

	/**
	 * 通貨区分 のゲッター
	 *
	 * @return tmpCurKbn
	 */
	public int getTMP_CUR_KBN() {
		return tmpCurKbn;
	}

	/**
	 * 通貨コード のゲッター
	 *
	 * @return tmpCurCode
	 */
	public String getTMP_CUR_CODE() {
		return tmpCurCode;
	}

	/**
	 * 前月繰越残高 のゲッター
	 *
	 * @return tmpZenZan
	 */
	public double getTMP_ZEN_ZAN() {
		return tmpZenZan;
	}

	/**
	 * 借方金額 のゲッター
	 *
	 * @return tmpDrKin
	 */
	public double getTMP_DR_KIN() {
		return tmpDrKin;
	}

	/**
	 * 貸方金額 のゲッター
	 *
	 * @return tmpCrKin
	 */
	public double getTMP_CR_KIN() {
		return tmpCrKin;
	}

	/**
	 * 小数点以下桁数 のゲッター
	 *
	 * @return decKeta
	 */
	public int getDEC_KETA() {
		return decKeta;
	}

	/**
	 * 通貨コード のゲッタ
	 *
	 * @return curCode
	 */
	public String getCUR_CODE() {
		return curCode;
	}

	/**
	 * このエンティティの内容をログ出力用に文字列化
	 *
	 * @return 文字列
	 */
	@Override
    public String toString() {
		// Values are joined with slashes and no labels, in the same order as toObjectArray. String
		// fields default to the empty string, so unset ones show as nothing between slashes.
		// Doubles print as Double.toString does, for example 12000000.0 as 1.2E7.
		StringBuffer strBuff = new StringBuffer("");

		strBuff.append(kaiCode).append("/");
		strBuff.append(prgId).append("/");
		strBuff.append(usrId).append("/");
		strBuff.append(tmpDataKbn).append("/");
		strBuff.append(tmpSumKbn).append("/");
		strBuff.append(tmpDepCode).append("/");
		strBuff.append(tmpDepName).append("/");
		strBuff.append(tmpKmkCode).append("/");
		strBuff.append(tmpKmkName).append("/");
		strBuff.append(tmpHkmCode).append("/");
		strBuff.append(tmpHkmName).append("/");
		strBuff.append(tmpCurKbn).append("/");
		strBuff.append(tmpCurCode).append("/");
		strBuff.append(tmpZenZan).append("/");
		strBuff.append(tmpDrKin).append("/");
		strBuff.append(tmpCrKin).append("/");
		strBuff.append(decKeta).append("/");
		strBuff.append(curCode);

		return strBuff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		// This element order is the contract with reflectFromArray and must follow the field
		// order; moving one entry shifts every later index. The int and double fields are boxed to
		// Integer and Double.
		List<Object> list = new ArrayList<Object>();

		list.add(kaiCode);
		list.add(prgId);
		list.add(usrId);
		list.add(tmpDataKbn);
		list.add(tmpSumKbn);
		list.add(tmpDepCode);
		list.add(tmpDepName);
		list.add(tmpKmkCode);
		list.add(tmpKmkName);
		list.add(tmpHkmCode);
		list.add(tmpHkmName);
		list.add(tmpCurKbn);
		list.add(tmpCurCode);
		list.add(tmpZenZan);
		list.add(tmpDrKin);
		list.add(tmpCrKin);
		list.add(decKeta);
		list.add(curCode);

		return list;
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#reflectFromArray
	 * (java.util.List) 引数のListの情報をこのエンティティのフィールドに設定する。
	 * @param list データ
	 */
	public void reflectFromArray(List<String> list) {
		// Fills every field from a list of strings by fixed position, 0 to 17, the same order
		// toObjectArray writes them. The list needs at least 18 entries, or get throws
		// IndexOutOfBoundsException. Fields are assigned one at a time, so if a later parse fails,
		// the earlier fields have already been overwritten.
		kaiCode = list.get(0);
		prgId = list.get(1);
		usrId = list.get(2);
		// Positions 3, 4, 11 and 16 go through Integer.parseInt. A null, blank or decimal string
		// such as "1.0" throws NumberFormatException, and surrounding spaces are not trimmed.
		tmpDataKbn = Integer.parseInt(list.get(3));
		tmpSumKbn = Integer.parseInt(list.get(4));
		tmpDepCode = list.get(5);
		tmpDepName = list.get(6);
		tmpKmkCode = list.get(7);
		tmpKmkName = list.get(8);
		tmpHkmCode = list.get(9);
		tmpHkmName = list.get(10);
		tmpCurKbn = Integer.parseInt(list.get(11));
		tmpCurCode = list.get(12);
		// Positions 13 to 15 go through Double.parseDouble. It throws NullPointerException on null
		// and NumberFormatException on text such as "", but it accepts "1500" or " 1500.25 " with
		// spaces.
		tmpZenZan = Double.parseDouble(list.get(13));
		tmpDrKin = Double.parseDouble(list.get(14));
		tmpCrKin = Double.parseDouble(list.get(15));
		decKeta = Integer.parseInt(list.get(16));
		curCode = list.get(17);
	}
}
