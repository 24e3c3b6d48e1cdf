/*
 * Working-row holder for the T_PC_BALANCE table: a company code and user code, a display order,
 * department and account codes and names at three levels, three management-group code/name pairs,
 * six amounts, three int classifiers and a string account type, a currency code, a decimal-place
 * count and a separate total closing balance. Strings default to empty, ints to 0 and the seven
 * BigDecimal amounts to null, so an amount never set stays null. Each field has a plain setter and
 * getter with no checks or derived values. toString and toObjectArray both walk all 31 fields in
 * one fixed order ending with sumTmpTouZan.
 */
package jp.co.zaltefen.trans.account.pc.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

public class T_PC_BALANCE implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "T_PC_BALANCE";

	/** 会社コード */
	private String kaiCode = "";

	/** 使用者コード */
	private String useId = "";

	/** 画面表示順 */
	private int tmpOdr = 0;

	/** 部門コード(一時作業用) */
	private String tmpDepCode = "";

	/** 部門名(一時作業用) */
	private String tmpDepName = "";

	/** 本科目コード(一時作業用) */
	private String tmpKmkCode = "";

	/** 本科目名(一時作業用) */
	private String tmpKmkName = "";

	/** 補助科目コード(一時作業用) */
	private String tmpHkmCode = "";

	/** 補助科目名(一時作業用) */
	private String tmpHkmName = "";

	/** 内訳科目コード(一時作業用) */
	private String tmpUkmCode = "";

	/** 内訳科目名(一時作業用) */
	private String tmpUkmName = "";

	/** 集計コード(一時作業用) */
	private String tmpSumCode = "";

	/** 管理グループ1コード(一時作業用) */
	private String tmpGroupCode1 = "";

	/** 管理グループ1名(一時作業用) */
	private String tmpGroupName1 = "";

	/** 管理グループ2コード(一時作業用) */
	private String tmpGroupCode2 = "";

	/** 管理グループ2名(一時作業用) */
	private String tmpGroupName2 = "";

	/** 管理グループ3コード(一時作業用) */
	private String tmpGroupCode3 = "";

	/** 管理グループ3名(一時作業用) */
	private String tmpGroupName3 = "";

	/** 開始金額(一時作業用) */
	private BigDecimal tmpStrSum = null;

	/** 前残高(一時作業用) */
	private BigDecimal tmpZenZan = null;

	/** 増加額(一時作業用) */
	private BigDecimal tmpDrKin = null;

	/** 減少額(一時作業用) */
	private BigDecimal tmpCrKin = null;

	/** 累計(一時作業用) */
	private BigDecimal tmpAccKin = null;

	/** 期末残高(一時作業用) */
	private BigDecimal tmpTouZan = null;

	/** 貸借区分(一時作業用) */
	private int tmpDcKbn = 0;

	/** 科目種別(一時作業用) */
	private String tmpKmkShu = "";

	/** 集計区分(一時作業用) */
	private int tmpSumKbn = 0;

	/** 表示区分(一時作業用) */
	private int tmpHyjKbn = 0;

	/** 通貨コード(一時作業用) */
	private String tmpCurCode = "";

	/** 小数点桁数(一時作業用) */
	private int tmpDecKeta = 0;

	/** 期末残高(合計用) */
	private BigDecimal sumTmpTouZan = null;

	/**
	 * @param kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		// Accepts null as well; toString would then print null in the first slot and toObjectArray
		// would put null at index 0.
		this.kaiCode = kaiCode;
	}

	/**
	 * @param useId
	 */
	public void setUseId(String useId) {
		this.useId = useId;
	}

	/**
	 * @param tmpOdr
	 */
	public void setTmpOdr(int tmpOdr) {
		// Held as a primitive int, so it is never null and an instance never given an order keeps
		// 0; toObjectArray boxes it to an Integer at index 2.
		this.tmpOdr = tmpOdr;
	}

	/**
	 * @param tmpDepCode
	 */
	public void setTmpDepCode(String tmpDepCode) {
		this.tmpDepCode = tmpDepCode;
	}

	/**
	 * @param tmpDepName
	 */
	public void setTmpDepName(String tmpDepName) {
		this.tmpDepName = tmpDepName;
	}

	/**
	 * @param tmpKmkCode
	 */
	public void setTmpKmkCode(String tmpKmkCode) {
		this.tmpKmkCode = tmpKmkCode;
	}

	/**
	 * @param tmpKmkName
	 */
	public void setTmpKmkName(String tmpKmkName) {
		this.tmpKmkName = tmpKmkName;
	}

	/**
	 * @param tmpHkmCode
	 */
	public void setTmpHkmCode(String tmpHkmCode) {
		this.tmpHkmCode = tmpHkmCode;
	}

	/**
	 * @param tmpHkmName
	 */
	public void setTmpHkmName(String tmpHkmName) {
		this.tmpHkmName = tmpHkmName;
	}

	/**
	 * @param tmpUkmCode
	 */
	public void setTmpUkmCode(String tmpUkmCode) {
		this.tmpUkmCode = tmpUkmCode;
	}

	/**
	 * @param tmpUkmName
	 */
	public void setTmpUkmName(String tmpUkmName) {
		this.tmpUkmName = tmpUkmName;
	}

	/**
	 * @param tmpSumCode
	 */
	public void setTmpSumCode(String tmpSumCode) {
		this.tmpSumCode = tmpSumCode;
	}

	/**
	 * @param tmpGroupCode1
	 */
	public void setTmpGroupCode1(String tmpGroupCode1) {
		this.tmpGroupCode1 = tmpGroupCode1;
	}

	/**
	 * @param tmpGroupName1
	 */
	public void setTmpGroupName1(String tmpGroupName1) {
		this.tmpGroupName1 = tmpGroupName1;
	}

	/**
	 * @param tmpGroupCode2
	 */
	public void setTmpGroupCode2(String tmpGroupCode2) {
		this.tmpGroupCode2 = tmpGroupCode2;
	}

	/**
	 * @param tmpGroupName2
	 */
	public void setTmpGroupName2(String tmpGroupName2) {
		this.tmpGroupName2 = tmpGroupName2;
	}

	/**
	 * @param tmpGroupCode3
	 */
	public void setTmpGroupCode3(String tmpGroupCode3) {
		this.tmpGroupCode3 = tmpGroupCode3;
	}

	/**
	 * @param tmpGroupName3
	 */
	public void setTmpGroupName3(String tmpGroupName3) {
		this.tmpGroupName3 = tmpGroupName3;
	}

	/**
	 * @param tmpStrSum
	 */
	public void setTmpStrSum(BigDecimal tmpStrSum) {
		// Amount setters keep the reference they receive; passing null returns the amount to its
		// initial unset state.
		this.tmpStrSum = tmpStrSum;
	}

	/**
	 * @param tmpZenZan
	 */
	public void setTmpZenZan(BigDecimal tmpZenZan) {
		this.tmpZenZan = tmpZenZan;
	}

	/**
	 * @param tmpDrKin
	 */
	public void setTmpDrKin(BigDecimal tmpDrKin) {
		this.tmpDrKin = tmpDrKin;
	}

	/**
	 * @param tmpCrKin
	 */
	public void setTmpCrKin(BigDecimal tmpCrKin) {
		this.tmpCrKin = tmpCrKin;
	}

	/**
	 * @param tmpAccKin
	 */
	public void setTmpAccKin(BigDecimal tmpAccKin) {
		this.tmpAccKin = tmpAccKin;
	}

	/**
	 * @param tmpTouZan
	 */
	public void setTmpTouZan(BigDecimal tmpTouZan) {
		// tmpTouZan and sumTmpTouZan are independent fields; setting one never updates the other,
		// so a total must be assigned through setSumTmpTouZan.
		this.tmpTouZan = tmpTouZan;
	}

	/**
	 * @param tmpDcKbn
	 */
	public void setTmpDcKbn(int tmpDcKbn) {
		// tmpDcKbn, tmpSumKbn and tmpHyjKbn accept any int; no range is enforced here.
		this.tmpDcKbn = tmpDcKbn;
	}

	/**
	 * @param tmpKmkShu
	 */
	public void setTmpKmkShu(String tmpKmkShu) {
		this.tmpKmkShu = tmpKmkShu;
	}

	/**
	 * @param tmpSumKbn
	 */
	public void setTmpSumKbn(int tmpSumKbn) {
		this.tmpSumKbn = tmpSumKbn;
	}

	/**
	 * @param tmpHyjKbn
	 */
	public void setTmpHyjKbn(int tmpHyjKbn) {
		this.tmpHyjKbn = tmpHyjKbn;
	}

	/**
	 * @param tmpCurCode
	 */
	public void setTmpCurCode(String tmpCurCode) {
		this.tmpCurCode = tmpCurCode;
	}

	/**
	 * @param tmpDecKeta
	 */
	public void setTmpDecKeta(int tmpDecKeta) {
		// The decimal-place count is only stored; nothing in this class rescales the BigDecimal
		// amounts to it.
		this.tmpDecKeta = tmpDecKeta;
	}

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @return useId
	 */
	public String getUseId() {
		return useId;
	}

	/**
	 * @return tmpOdr
	 */
	public int getTmpOdr() {
		return tmpOdr;
	}

	/**
	 * @return tmpDepCode
	 */
	public String getTmpDepCode() {
		return tmpDepCode;
	}

	/**
	 * @return tmpDepName
	 */
	public String getTmpDepName() {
		return tmpDepName;
	}

	/**
	 * @return tmpKmkCode
	 */
	public String getTmpKmkCode() {
		return tmpKmkCode;
	}

	/**
	 * @return tmpKmkName
	 */
	public String getTmpKmkName() {
		return tmpKmkName;
	}

	/**
	 * @return tmpHkmCode
	 */
	public String getTmpHkmCode() {
		return tmpHkmCode;
	}

	/**
	 * @return tmpHkmName
	 */
	public String getTmpHkmName() {
		return tmpHkmName;
	}

	/**
	 * @return tmpUkmCode
	 */
	public String getTmpUkmCode() {
		return tmpUkmCode;
	}

	/**
	 * @return tmpUkmName
	 */
	public String getTmpUkmName() {
		return tmpUkmName;
	}

	/**
	 * @return tmpSumCode
	 */
	public String getTmpSumCode() {
		return tmpSumCode;
	}

	/**
	 * @return tmpGroupCode1
	 */
	public String getTmpGroupCode1() {
		return tmpGroupCode1;
	}

	/**
	 * @return tmpGroupName1
	 */
	public String getTmpGroupName1() {
		return tmpGroupName1;
	}

	/**
	 * @return tmpGroupCode2
	 */
	public String getTmpGroupCode2() {
		return tmpGroupCode2;
	}

	/**
	 * @return tmpGroupName2
	 */
	public String getTmpGroupName2() {
		return tmpGroupName2;
	}

	/**
	 * @return tmpGroupCode3
	 */
	public String getTmpGroupCode3() {
		return tmpGroupCode3;
	}

	/**
	 * @return tmpGroupName3
	 */
	public String getTmpGroupName3() {
		return tmpGroupName3;
	}

	/**
	 * @return tmpStrSum
	 */
	public BigDecimal getTmpStrSum() {
		return tmpStrSum;
	}

	/**
	 * @return tmpZenZan
	 */
	public BigDecimal getTmpZenZan() {
		return tmpZenZan;
	}

	/**
	 * @return tmpDrKin
	 */
	public BigDecimal getTmpDrKin() {
		return tmpDrKin;
	}

	/**
	 * @return tmpCrKin
	 */
	public BigDecimal getTmpCrKin() {
		return tmpCrKin;
	}

	/**
	 * @return tmpAccKin
	 */
	public BigDecimal getTmpAccKin() {
		return tmpAccKin;
	}

	/**
	 * @return tmpTouZan
	 */
	public BigDecimal getTmpTouZan() {
		// Returns null when no closing balance was set, so a caller doing arithmetic on it must
		// handle that case.
		return tmpTouZan;
	}

	/**
	 * @return tmpDcKbn
	 */
	public int getTmpDcKbn() {
		return tmpDcKbn;
	}

	/**
	 * @return tmpKmkShu
	 */
	public String getTmpKmkShu() {
		return tmpKmkShu;
	}

	/**
	 * @return tmpSumKbn
	 */
	public int getTmpSumKbn() {
		return tmpSumKbn;
	}

	/**
	 * @return tmpHyjKbn
	 */
	public int getTmpHyjKbn() {
		return tmpHyjKbn;
	}

	/**
	 * @return tmpCurCode
	 */
	public String getTmpCurCode() {
		return tmpCurCode;
	}

	/**
	 * @return tmpDecKeta
	 */
	public int getTmpDecKeta() {
		return tmpDecKeta;
	}

	@Override
	public String toString() {

		// Concatenates all 31 values with '/' between them and no brackets, giving 30 separators;
		// null strings and null amounts appear as null, and amounts print via BigDecimal.toString,
		// which may use exponent notation.
		StringBuffer strBuff = new StringBuffer("");
		strBuff.append(kaiCode).append("/");
		strBuff.append(useId).append("/");
		strBuff.append(tmpOdr).append("/");
		strBuff.append(tmpDepCode).append("/");
		strBuff.append(tmpDepName).append("/");
		strBuff.append(tmpKmkCode).append("/");
		strBuff.append(tmpKmkName).append("/");
		strBuff.append(tmpHkmCode).append("/");
		strBuff.append(tmpHkmName).append("/");
		strBuff.append(tmpUkmCode).append("/");
		strBuff.append(tmpUkmName).append("/");
		strBuff.append(tmpSumCode).append("/");
		strBuff.append(tmpGroupCode1).append("/");
		strBuff.append(tmpGroupName1).append("/");
		strBuff.append(tmpGroupCode2).append("/");
		strBuff.append(tmpGroupName2).append("/");
		strBuff.append(tmpGroupCode3).append("/");
		strBuff.append(tmpGroupName3).append("/");
		// The six amounts occupy zero-based positions 18 through 23 both in this string and in the
		// list from toObjectArray.
		strBuff.append(tmpStrSum).append("/");
		strBuff.append(tmpZenZan).append("/");
		strBuff.append(tmpDrKin).append("/");
		strBuff.append(tmpCrKin).append("/");
		strBuff.append(tmpAccKin).append("/");
		strBuff.append(tmpTouZan).append("/");
		strBuff.append(tmpDcKbn).append("/");
		strBuff.append(tmpKmkShu).append("/");
		strBuff.append(tmpSumKbn).append("/");
		strBuff.append(tmpHyjKbn).append("/");
		strBuff.append(tmpCurCode).append("/");
		strBuff.append(tmpDecKeta).append("/");
		// The last value has no separator after it, so splitting on '/' yields 31 pieces unless a
		// code or name itself contains '/'.
		strBuff.append(sumTmpTouZan);

		return strBuff.toString();
	}

	public List<Object> toObjectArray() {

		// A new list per call; entries follow the same order as toString, so index n here matches
		// the n-th slash-separated piece there.
		List<Object> list = new ArrayList<Object>();

		list.add(kaiCode);
		list.add(useId);
		// int fields are autoboxed to Integer here and at indexes 24, 26, 27 and 29, so those
		// slots always hold Integer objects and never null.
		list.add(tmpOdr);
		list.add(tmpDepCode);
		list.add(tmpDepName);
		list.add(tmpKmkCode);
		list.add(tmpKmkName);
		list.add(tmpHkmCode);
		list.add(tmpHkmName);
		list.add(tmpUkmCode);
		list.add(tmpUkmName);
		list.add(tmpSumCode);
		list.add(tmpGroupCode1);
		list.add(tmpGroupName1);
		list.add(tmpGroupCode2);
		list.add(tmpGroupName2);
		list.add(tmpGroupCode3);
		list.add(tmpGroupName3);
		// Amounts go in as held, so an unset amount contributes a null element at its index rather
		// than zero.
		list.add(tmpStrSum);
		list.add(tmpZenZan);
		list.add(tmpDrKin);
		list.add(tmpCrKin);
		list.add(tmpAccKin);
		list.add(tmpTouZan);
		list.add(tmpDcKbn);
		list.add(tmpKmkShu);
		list.add(tmpSumKbn);
		list.add(tmpHyjKbn);
		list.add(tmpCurCode);
		list.add(tmpDecKeta);
		// sumTmpTouZan is appended last at index 30, after all the working fields.
		list.add(sumTmpTouZan);

		return list;
	}

	/**
	 * @return sumTmpTouZan
	 */
	public BigDecimal getSumTmpTouZan() {
		// Returns null until setSumTmpTouZan is called, since nothing else in the class assigns
		// this field.
		return sumTmpTouZan;
	}

	/**
	 * @param sumTmpTouZan 設定する sumTmpTouZan
	 */
	public void setSumTmpTouZan(BigDecimal sumTmpTouZan) {
		// Stored as given with no link to tmpTouZan; whatever total is placed here is what
		// toString and toObjectArray report in their last slot.
		this.sumTmpTouZan = sumTmpTouZan;
	}
}
