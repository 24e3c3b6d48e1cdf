package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 外貨建残高照会指示のEntityクラス<br>
 * 外貨建残高照会画面表示時に利用
 *
 *
 */
public class ForeignCurrencyRevaluationBalanceInstruction implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "T_GL0290";

	/**  勘定科目コード */
	private String kMK_CODE = "";
	/**  勘定科目名称 */
	private String kMK_NAME_S = "";
	/**  補助科目コード */
	private String hKM_CODE = "";
	/**  補助科目名称 */
	private String hKM_NAME_S = "";
	/**  内訳科目コード */
	private String uKM_CODE = "";
	/**  内訳科目名称 */
	private String uKM_NAME_S = "";
	/**  部門コード */
	private String dEP_CODE = "";
	/**  部門名称 */
	private String dEP_NAME_S = "";
	/**  取引先コード */
	private String tRI_CODE = "";
	/**  取引先名称 */
	private String tRI_NAME_S = "";
	/**  社員コード */
	private String eMP_CODE = "";
	/**  社員名称 */
	private String eMP_NAME_S = "";
	/** 内部取引先コード */
	private String kNR_CODE_1 = "";
	/** 内部取引先名称 */
	private String kNR_NAME_S_1 = "";
	/** 内部取引先コード(補助キー項目1) */
	private String kNR_CODE_2 = "";
	/** 内部取引先名称(補助キー項目1) */
	private String kNR_NAME_S_2 = "";
	/** 内部取引先コード(補助キー項目2) */
	private String kNR_CODE_3 = "";
	/** 内部取引先名称(補助キー項目2) */
	private String kNR_NAME_S_3 = "";
	/** 内部取引先コード(補助キー項目3) */
	private String kNR_CODE_4 = "";
	/** 内部取引先名称(補助キー項目3) */
	private String kNR_NAME_S_4 = "";
	/** 内部取引先コード(補助キー項目4) */
	private String kNR_CODE_5 = "";
	/** 内部取引先名称(補助キー項目4) */
	private String kNR_NAME_S_5 = "";
	/** 内部取引先コード(補助キー項目5) */
	private String kNR_CODE_6 = "";
	/** 内部取引先名称(補助キー項目5) */
	private String kNR_NAME_S_6 = "";
	/**  通貨コード */
	private String cUR_CODE = "";
	/**  外貨残高 */
	private double fOREIGN_BALANCE = 0;
	/**  キー変更前残高 */
	private double bEFORE_KEY_BALANCE = 0;
	/**  為替レート */
	private double rATE = 0;
	/**  キー変更後残高 */
	private double aFTER_KEY_BALANCE = 0;
	/**  為替差損額 */
	private double eXCHANGE_LOSS = 0;
	/**  為替差益額 */
	private double eXCHANGE_GAIN = 0;
	/** 小数桁数 */
	private int dEC_KETA = 0;

	/** 行区分 */
	private int rOW_TYPE = 0;

	/**
	 * 科目コードをセットします。
	 *
	 * @param kMK_CODE 科目コード
	 */
	public void setKMK_CODE(String kMK_CODE) {
		// Setters store the argument as given, with no null or range check. A null stored here
		// prints as "null" in toString and goes into toObjectArray as a null element.
		this.kMK_CODE = kMK_CODE;
	}

	/**
	 * 勘定科目名称をセットします。
	 *
	 * @param kMK_NAME_S 勘定科目名称
	 */
	public void setKMK_NAME_S(String kMK_NAME_S) {
		this.kMK_NAME_S = kMK_NAME_S;
	}

	/**
	 * 補助科目コードをセットします。
	 *
	 * @param hKM_CODE 補助科目コード
	 */
	public void setHKM_CODE(String hKM_CODE) {
		this.hKM_CODE = hKM_CODE;
	}

	/**
	 * 補助科目名称をセットします。
	 *
	 * @param hKM_NAME_S 補助科目名称
	 */
	public void setHKM_NAME_S(String hKM_NAME_S) {
		this.hKM_NAME_S = hKM_NAME_S;
	}

	/**
	 * 内訳科目コードをセットします。
	 *
	 * @param uKM_CODE 内訳科目コード
	 */
	public void setUKM_CODE(String uKM_CODE) {
		this.uKM_CODE = uKM_CODE;
	}

	/**
	 * 内訳科目名称をセットします。
	 *
	 * @param uKM_NAME_S 内訳科目名称
	 */
	public void setUKM_NAME_S(String uKM_NAME_S) {
		this.uKM_NAME_S = uKM_NAME_S;
	}

	/**
	 * 部門コードをセットします。
	 *
	 * @param dEP_CODE 部門コード
	 */
	public void setDEP_CODE(String dEP_CODE) {
		this.dEP_CODE = dEP_CODE;
	}

	/**
	 * 部門名称をセットします。
	 *
	 * @param dEP_NAME_S 部門名称
	 */
	public void setDEP_NAME_S(String dEP_NAME_S) {
		this.dEP_NAME_S = dEP_NAME_S;
	}

	/**
	 * 取引先コードをセットします。
	 *
	 * @param tRI_CODE 取引先コード
	 */
	public void setTRI_CODE(String tRI_CODE) {
		this.tRI_CODE = tRI_CODE;
	}

	/**
	 * 取引先名称をセットします。
	 *
	 * @param tRI_NAME_S 取引先名称
	 */
	public void setTRI_NAME_S(String tRI_NAME_S) {
		this.tRI_NAME_S = tRI_NAME_S;
	}

	/**
	 * 従業員コードをセットします。
	 *
	 * @param eMP_CODE 従業員コード
	 */
	public void setEMP_CODE(String eMP_CODE) {
		this.eMP_CODE = eMP_CODE;
	}

	/**
	 * 従業員名称をセットします。
	 *
	 * @param eMP_NAME_S 従業員名称
	 */
	public void setEMP_NAME_S(String eMP_NAME_S) {
		this.eMP_NAME_S = eMP_NAME_S;
	}

	/**
	 * 補助科目コード（補助キー項目1）をセットします。
	 * 
	 * @param kNR_CODE_1 補助科目コード
	 */
	public void setKNR_CODE_1(String kNR_CODE_1) {
		this.kNR_CODE_1 = kNR_CODE_1;
	}

	/**
	 * 補助科目名称（補助キー項目1）をセットします。
	 * 
	 * @param kNR_NAME_S_1 補助科目名称
	 */
	public void setKNR_NAME_S_1(String kNR_NAME_S_1) {
		this.kNR_NAME_S_1 = kNR_NAME_S_1;
	}

	/**
	 * 補助科目コード（補助キー項目2）をセットします。
	 * 
	 * @param kNR_CODE_2 補助科目コード
	 */
	public void setKNR_CODE_2(String kNR_CODE_2) {
		this.kNR_CODE_2 = kNR_CODE_2;
	}

	/**
	 * 補助科目名称（補助キー項目2）をセットします。
	 * 
	 * @param kNR_NAME_S_2 補助科目名称
	 */
	public void setKNR_NAME_S_2(String kNR_NAME_S_2) {
		this.kNR_NAME_S_2 = kNR_NAME_S_2;
	}

	/**
	 * 補助科目コード（補助キー項目3）をセットします。
	 * 
	 * @param kNR_CODE_3 補助科目コード
	 */
	public void setKNR_CODE_3(String kNR_CODE_3) {
		this.kNR_CODE_3 = kNR_CODE_3;
	}

	/**
	 * 補助科目名称（補助キー項目3）をセットします。
	 * 
	 * @param kNR_NAME_S_3 補助科目名称
	 */
	public void setKNR_NAME_S_3(String kNR_NAME_S_3) {
		this.kNR_NAME_S_3 = kNR_NAME_S_3;
	}

	/**
	 * 補助科目コード（補助キー項目4）をセットします。
	 * 
	 * @param kNR_CODE_4 補助科目コード
	 */
	public void setKNR_CODE_4(String kNR_CODE_4) {
		this.kNR_CODE_4 = kNR_CODE_4;
	}

	/**
	 * 補助科目名称（補助キー項目4）をセットします。
	 * 
	 * @param kNR_NAME_S_4 補助科目名称
	 */
	public void setKNR_NAME_S_4(String kNR_NAME_S_4) {
		this.kNR_NAME_S_4 = kNR_NAME_S_4;
	}

	/**
	 * 補助科目コード（補助キー項目5）をセットします。
	 * 
	 * @param kNR_CODE_5 補助科目コード
	 */
	public void setKNR_CODE_5(String kNR_CODE_5) {
		this.kNR_CODE_5 = kNR_CODE_5;
	}

	/**
	 * 補助科目名称（補助キー項目5）をセットします。
	 * 
	 * @param kNR_NAME_S_5 補助科目名称
	 */
	public void setKNR_NAME_S_5(String kNR_NAME_S_5) {
		this.kNR_NAME_S_5 = kNR_NAME_S_5;
	}

	/**
	 * 補助科目コード（補助キー項目6）をセットします。
	 * 
	 * @param kNR_CODE_6 補助科目コード
	 */
	public void setKNR_CODE_6(String kNR_CODE_6) {
		this.kNR_CODE_6 = kNR_CODE_6;
	}

	/**
	 * 補助科目名称（補助キー項目6）をセットします。
	 * 
	 * @param kNR_NAME_S_6 補助科目名称
	 */
	public void setKNR_NAME_S_6(String kNR_NAME_S_6) {
		this.kNR_NAME_S_6 = kNR_NAME_S_6;
	}

	/**
	 * 通貨コードをセットします。
	 *
	 * @param cUR_CODE 通貨コード
	 */
	public void setCUR_CODE(String cUR_CODE) {
		this.cUR_CODE = cUR_CODE;
	}

	/**
	 * 外貨残高をセットします。
	 *
	 * @param fOREIGN_BALANCE 外貨残高
	 */
	public void setFOREIGN_BALANCE(double fOREIGN_BALANCE) {
		this.fOREIGN_BALANCE = fOREIGN_BALANCE;
	}

	/**
	 * キー変更前残高をセットします。
	 *
	 * @param bEFORE_KEY_BALANCE キー変更前残高
	 */
	public void setBEFORE_KEY_BALANCE(double bEFORE_KEY_BALANCE) {
		this.bEFORE_KEY_BALANCE = bEFORE_KEY_BALANCE;
	}

	/**
	 * 為替レートをセットします。
	 *
	 * @param rATE 為替レート
	 */
	public void setRATE(double rATE) {
		// Rate, balances and loss and gain amounts are stored independently. Nothing in this class
		// derives the after-key balance or the loss or gain from the rate, so callers must set
		// them consistently.
		this.rATE = rATE;
	}

	/**
	 * キー変更後残高をセットします
	 *
	 * @param aFTER_KEY_BALANCE キー変更後残高
	 */
	public void setAFTER_KEY_BALANCE(double aFTER_KEY_BALANCE) {
		this.aFTER_KEY_BALANCE = aFTER_KEY_BALANCE;
	}

	/**
	 * 為替差損額をセットします。
	 *
	 * @param eXCHANGE_LOSS 為替差損額
	 */
	public void setEXCHANGE_LOSS(double eXCHANGE_LOSS) {
		this.eXCHANGE_LOSS = eXCHANGE_LOSS;
	}

	/**
	 * 為替差益額をセットします。
	 *
	 * @param eXCHANGE_GAIN 為替差益額
	 */
	public void setEXCHANGE_GAIN(double eXCHANGE_GAIN) {
		this.eXCHANGE_GAIN = eXCHANGE_GAIN;
	}

	/**
	 * 行区分をセットします
	 *
	 * @param rOW_TYPE 行区分
	 */
	public void setROW_TYPE(int rOW_TYPE) {
		this.rOW_TYPE = rOW_TYPE;
	}

	/**
	 * 小数桁数をセットします
	 *
	 * @param dEC_KETA 小数桁数
	 */
	public void setDEC_KETA(int dEC_KETA) {
		// The digit count is only carried. No amount in this class is rounded by it.
		this.dEC_KETA = dEC_KETA;
	}

	/**
	 * 科目コードを取得します。
	 *
	 * @return 科目コード
	 */
	public String getKMK_CODE() {
		// Every String field starts as "", so a String getter returns "" rather than null until a
		// null is set or read in. Numeric getters return 0 until set.
		return kMK_CODE;
	}

	/**
	 * 勘定科目名称を取得します。
	 *
	 * @return 勘定科目名称
	 */
	public String getKMK_NAME_S() {
		return kMK_NAME_S;
	}

	/**
	 * 補助科目コードを取得します。
	 *
	 * @return 補助科目コード
	 */
	public String getHKM_CODE() {
		return hKM_CODE;
	}

	/**
	 * 補助科目名称を取得します。
	 *
	 * @return 補助科目名称
	 */
	public String getHKM_NAME_S() {
		return hKM_NAME_S;
	}

	/**
	 * 内訳科目コードを取得します。
	 *
	 * @return 内訳科目コード
	 */
	public String getUKM_CODE() {
		return uKM_CODE;
	}

	/**
	 * 内訳科目名称を取得します。
	 *
	 * @return 内訳科目名称
	 */
	public String getUKM_NAME_S() {
		return uKM_NAME_S;
	}

	/**
	 * 部門コードを取得します。
	 *
	 * @return 部門コード
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * 部門名称を取得します。
	 *
	 * @return 部門名称
	 */
	public String getDEP_NAME_S() {
		return dEP_NAME_S;
	}

	/**
	 * 取引先コードを取得します。
	 *
	 * @return 取引先コード
	 */
	public String getTRI_CODE() {
		return tRI_CODE;
	}

	/**
	 * 取引先名称を取得します。
	 *
	 * @return 取引先名称
	 */
	public String getTRI_NAME_S() {
		return tRI_NAME_S;
	}

	/**
	 * 従業員コードを取得します。
	 *
	 * @return 従業員コード
	 */
	public String getEMP_CODE() {
		return eMP_CODE;
	}

	/**
	 * 従業員名称を取得します。
	 *
	 * @return 従業員名称
	 */
	public String getEMP_NAME_S() {
		return eMP_NAME_S;
	}

	/**
	 * 補助科目コード（補助キー項目1）を取得します。
	 * 
	 * @return 補助科目コード（補助キー項目1）
	 */
	public String getKNR_CODE_1() {
		return kNR_CODE_1;
	}

	/**
	 * 補助科目名称（補助キー項目1）を取得します。
	 * 
	 * @return 補助科目名称（補助キー項目1）
	 */
	public String getKNR_NAME_S_1() {
		return kNR_NAME_S_1;
	}

	/**
	 * 補助科目コード（補助キー項目2）を取得します。
	 * 
	 * @return 補助科目コード（補助キー項目2）
	 */
	public String getKNR_CODE_2() {
		return kNR_CODE_2;
	}

	/**
	 * 補助科目名称（補助キー項目2）を取得します。
	 * 
	 * @return 補助科目名称（補助キー項目2）
	 */
	public String getKNR_NAME_S_2() {
		return kNR_NAME_S_2;
	}

	/**
	 * 補助科目コード（補助キー項目3）を取得します。
	 * 
	 * @return 補助科目コード（補助キー項目3）
	 */
	public String getKNR_CODE_3() {
		return kNR_CODE_3;
	}

	/**
	 * 補助科目名称（補助キー項目3）を取得します。
	 * 
	 * @return 補助科目名称（補助キー項目3）
	 */
	public String getKNR_NAME_S_3() {
		return kNR_NAME_S_3;
	}

	/**
	 * 補助科目コード（補助キー項目4）を取得します。
	 * 
	 * @return 補助科目コード（補助キー項目4）
	 */
	public String getKNR_CODE_4() {
		return kNR_CODE_4;
	}

	/**
	 * 補助科目名称（補助キー項目4）を取得します。
	 * 
	 * @return 補助科目名称（補助キー項目4）
	 */
	public String getKNR_NAME_S_4() {
		return kNR_NAME_S_4;
	}

	/**
	 * 補助科目コード（補助キー項目5）を取得します。
	 * 
	 * @return 補助科目コード（補助キー項目5）
	 */
	public String getKNR_CODE_5() {
		return kNR_CODE_5;
	}

	/**
	 * 補助科目名称（補助キー項目5）を取得します。
	 * 
	 * @return 補助科目名称（補助キー項目5）
	 */
	public String getKNR_NAME_S_5() {
		return kNR_NAME_S_5;
	}

	/**
	 * 補助科目コード（補助キー項目6）を取得します。
	 * 
	 * @return 補助科目コード（補助キー項目6）
	 */
	public String getKNR_CODE_6() {
		return kNR_CODE_6;
	}

	/**
	 * 補助科目名称（補助キー項目6）を取得します。
	 * 
	 * @return 補助科目名称（補助キー項目6）
	 */
	public String getKNR_NAME_S_6() {
		return kNR_NAME_S_6;
	}

	/**
	 * 通貨コードを取得します。
	 *
	 * @return 通貨コード
	 */
	public String getCUR_CODE() {
		return cUR_CODE;
	}

	/**
	 * 外貨残高を取得します。
	 *
	 * @return 外貨残高
	 */
	public double getFOREIGN_BALANCE() {
		return fOREIGN_BALANCE;
	}

	/**
	 * キー変更前残高を取得します。
	 *
	 * @return キー変更前残高
	 */
	public double getBEFORE_KEY_BALANCE() {
		return bEFORE_KEY_BALANCE;
	}

	/**
	 * 為替レートを取得します。
	 *
	 * @return 為替レート
	 */
	public double getRATE() {
		return rATE;
	}

	/**
	 * キー変更後残高を取得します。
	 *
	 * @return キー変更後残高
	 */
	public double getAFTER_KEY_BALANCE() {
		return aFTER_KEY_BALANCE;
	}

	/**
	 * 為替差損額を取得します。
	 *
	 * @return 為替差損額
	 */
	public double getEXCHANGE_LOSS() {
		return eXCHANGE_LOSS;
	}

	/**
	 * 為替差益額を取得します。
	 *
	 * @return 為替差益額
	 */
	public double getEXCHANGE_GAIN() {
		return eXCHANGE_GAIN;
	}

	/**
	 * 行区分を取得します。
	 *
	 * @return 行区分
	 */
	public int getROW_TYPE() {
		return rOW_TYPE;
	}

	/**
	 * 小数桁数を取得します。
	 *
	 * @return 小数桁数
	 */
	public int getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * 文字列表現
	 */
	@Override
	public String toString() {
		// Fields are joined with "/" in the same order as toObjectArray. The last value has no
		// trailing separator, giving 33 values and 32 separators. A new instance renders as 25
		// slashes, one after each empty String field, then 0.0/0.0/0.0/0.0/0.0/0.0/0/0.
		StringBuffer strBuff = new StringBuffer("");

		strBuff.append(this.kMK_CODE).append("/");// 勘定科目コード<br>"
		strBuff.append(this.kMK_NAME_S).append("/");// 勘定科目略称<br>"
		strBuff.append(this.hKM_CODE).append("/");// 補助科目コード<br>"
		strBuff.append(this.hKM_NAME_S).append("/");// 補助科目略称<br>"
		strBuff.append(this.uKM_CODE).append("/");// 内訳科目コード<br>"
		strBuff.append(this.uKM_NAME_S).append("/");// 内訳科目略称<br>"
		strBuff.append(this.dEP_CODE).append("/");// 部門コード<br>"
		strBuff.append(this.dEP_NAME_S).append("/");// 部門略称<br>"
		strBuff.append(this.tRI_CODE).append("/");// 取引先コード<br>"
		strBuff.append(this.tRI_NAME_S).append("/");// 取引先略称<br>"
		strBuff.append(this.eMP_CODE).append("/");// 社員コード<br>"
		strBuff.append(this.eMP_NAME_S).append("/");// 社員略称<br>"
		strBuff.append(this.kNR_CODE_1).append("/");// 内部取引先コード
		strBuff.append(this.kNR_NAME_S_1).append("/");// 内部取引先名称
		strBuff.append(this.kNR_CODE_2).append("/");// 補助科目コード（補助キー項目1）
		strBuff.append(this.kNR_NAME_S_2).append("/");// 補助科目名称（補助キー項目1）
		strBuff.append(this.kNR_CODE_3).append("/");// 補助科目コード（補助キー項目2）
		strBuff.append(this.kNR_NAME_S_3).append("/");// 補助科目名称（補助キー項目2）
		strBuff.append(this.kNR_CODE_4).append("/");// 補助科目コード（補助キー項目3）
		strBuff.append(this.kNR_NAME_S_4).append("/");// 補助科目名称（補助キー項目3）
		strBuff.append(this.kNR_CODE_5).append("/");// 補助科目コード（補助キー項目4）
		strBuff.append(this.kNR_NAME_S_5).append("/");// 補助科目名称（補助キー項目4）
		strBuff.append(this.kNR_CODE_6).append("/");// 補助科目コード（補助キー項目5）
		strBuff.append(this.kNR_NAME_S_6).append("/");// 補助科目名称（補助キー項目5）
		strBuff.append(this.cUR_CODE).append("/");// 通貨コード<br>"
		// Doubles print through their standard string form, so large amounts switch to exponent
		// notation: 12345678.0 prints as 1.2345678E7.
		strBuff.append(this.fOREIGN_BALANCE).append("/");// 外貨残高<br>"
		strBuff.append(this.bEFORE_KEY_BALANCE).append("/");// キー変更前残高<br>"
		strBuff.append(this.rATE).append("/");// 為替レート<br>"
		strBuff.append(this.aFTER_KEY_BALANCE).append("/");// キー変更後残高<br>"
		strBuff.append(this.eXCHANGE_LOSS).append("/");// 為替差損額<br>"
		strBuff.append(this.eXCHANGE_GAIN).append("/");// 為替差益額<br>"
		strBuff.append(this.rOW_TYPE).append("/");// 行区分<br>"
		strBuff.append(this.dEC_KETA);// 小数桁数<br>"

		return strBuff.toString();
	}

	/**
	 * トランスファー用配列
	 */
	public List<Object> toObjectArray() {
		// Each value's list position is its contract. reflectFromArray reads the same positions 0
		// to 32, so inserting, removing or reordering an entry here must be matched there.
		List<Object> list = new ArrayList<Object>();

		list.add(kMK_CODE);// 勘定科目コード<br>"
		list.add(kMK_NAME_S);// 勘定科目略称<br>"
		list.add(hKM_CODE);// 補助科目コード<br>"
		list.add(hKM_NAME_S);// 補助科目略称<br>"
		list.add(uKM_CODE);// 内訳科目コード<br>"
		list.add(uKM_NAME_S);// 内訳科目略称<br>"
		list.add(dEP_CODE);// 部門コード<br>"
		list.add(dEP_NAME_S);// 部門略称<br>"
		list.add(tRI_CODE);// 取引先コード<br>"
		list.add(tRI_NAME_S);// 取引先略称<br>"
		list.add(eMP_CODE);// 社員コード<br>"
		list.add(eMP_NAME_S);// 社員略称<br>"
		list.add(kNR_CODE_1);// 内部取引先コード(補助キー項目1)
		list.add(kNR_NAME_S_1);// 内部取引先名称(補助キー項目1)
		list.add(kNR_CODE_2);// 補助科目コード（補助キー項目1）
		list.add(kNR_NAME_S_2);// 補助科目略称（補助キー項目1）
		list.add(kNR_CODE_3);// 補助科目コード（補助キー項目2）
		list.add(kNR_NAME_S_3);// 補助科目略称（補助キー項目2）
		list.add(kNR_CODE_4);// 補助科目コード（補助キー項目3）
		list.add(kNR_NAME_S_4);// 補助科目略称（補助キー項目3）
		list.add(kNR_CODE_5);// 補助科目コード（補助キー項目4）
		list.add(kNR_NAME_S_5);// 補助科目略称（補助キー項目4）
		list.add(kNR_CODE_6);// 補助科目コード（補助キー項目5）
		list.add(kNR_NAME_S_6);// 補助科目略称（補助キー項目5）
		list.add(cUR_CODE);// 通貨コード<br>"
		// From here the doubles and ints are autoboxed to Double and Integer. The list therefore
		// mixes String, Double and Integer elements.
		list.add(fOREIGN_BALANCE);// 外貨残高<br>"
		list.add(bEFORE_KEY_BALANCE);// キー変更前残高<br>"
		list.add(rATE);// 為替レート<br>"
		list.add(aFTER_KEY_BALANCE);// キー変更後残高<br>"
		list.add(eXCHANGE_LOSS);// 為替差損額<br>"
		list.add(eXCHANGE_GAIN);// 為替差益額<br>"
		list.add(rOW_TYPE);// 行区分<br>"
		list.add(dEC_KETA);// 小数桁数<br>"

		return list;
	}

	/**
	 * 配列から反映
	 */
	public void reflectFromArray(List<String> list) {
		// The list must hold at least 33 elements, or get throws IndexOutOfBoundsException.
		// Assignment runs in index order, so a failure partway leaves the earlier fields already
		// overwritten. String positions are stored without conversion, so a null element replaces
		// the "" default with null.
		this.kMK_CODE = list.get(0);// 勘定科目コード<br>"
		this.kMK_NAME_S = list.get(1);// 勘定科目略称<br>"
		this.hKM_CODE = list.get(2);// 補助科目コード<br>"
		this.hKM_NAME_S = list.get(3);// 補助科目略称<br>"
		this.uKM_CODE = list.get(4);// 内訳科目コード<br>"
		this.uKM_NAME_S = list.get(5);// 内訳科目略称<br>"
		this.dEP_CODE = list.get(6);// 部門コード<br>"
		this.dEP_NAME_S = list.get(7);// 部門略称<br>"
		this.tRI_CODE = list.get(8);// 取引先コード<br>"
		this.tRI_NAME_S = list.get(9);// 取引先略称<br>"
		this.eMP_CODE = list.get(10);// 社員コード<br>"
		this.eMP_NAME_S = list.get(11);// 社員略称<br>"
		this.kNR_CODE_1 = list.get(12);// 内部取引先コード<br>"
		this.kNR_NAME_S_1 = list.get(13);// 内部取引先略称<br>"
		this.kNR_CODE_2 = list.get(14);// 補助科目コード（補助キー項目1）<br>"
		this.kNR_NAME_S_2 = list.get(15);// 補助科目略称（補助キー項目1）<br>"
		this.kNR_CODE_3 = list.get(16);// 補助科目コード（補助キー項目2）<br>"
		this.kNR_NAME_S_3 = list.get(17);// 補助科目略称（補助キー項目2）<br>"
		this.kNR_CODE_4 = list.get(18);// 補助科目コード（補助キー項目3）<br>"
		this.kNR_NAME_S_4 = list.get(19);// 補助科目略称（補助キー項目3）<br>"
		this.kNR_CODE_5 = list.get(20);// 補助科目コード（補助キー項目4）<br>"
		this.kNR_NAME_S_5 = list.get(21);// 補助科目略称（補助キー項目4）<br>"
		this.kNR_CODE_6 = list.get(22);// 補助科目コード（補助キー項目5）<br>"
		this.kNR_NAME_S_6 = list.get(23);// 補助科目略称（補助キー項目5）<br>"
		this.cUR_CODE = list.get(24);// 通貨コード<br>"
		// Numeric positions arrive as text. Double.parseDouble throws NullPointerException on null
		// and NumberFormatException on non-numeric text. Exponent forms such as "1.2345678E7"
		// parse.
		this.fOREIGN_BALANCE = Double.parseDouble(list.get(25));// 外貨残高<br>"
		this.bEFORE_KEY_BALANCE = Double.parseDouble(list.get(26));// キー変更前残高<br>"
		this.rATE = Double.parseDouble(list.get(27));// 為替レート<br>"
		this.aFTER_KEY_BALANCE = Double.parseDouble(list.get(28));// キー変更後残高<br>"
		this.eXCHANGE_LOSS = Double.parseDouble(list.get(29));// 為替差損額<br>"
		this.eXCHANGE_GAIN = Double.parseDouble(list.get(30));// 為替差益額<br>"
		// Integer.parseInt accepts whole numbers only. "3" parses, but "3.0", an empty string or
		// null throws NumberFormatException.
		this.rOW_TYPE = Integer.parseInt(list.get(31));// 行区分<br>"
		this.dEC_KETA = Integer.parseInt(list.get(32));// 小数桁数<br>"
	}
}
