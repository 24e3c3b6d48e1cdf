package jp.co.zaltefen.trans.account.gl.entity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 消費税台帳データビーン
 */
public class ConsumptionTaxAccountSheet implements Cloneable, TInterfaceHasToObjectArray {

	/** 税区分コード */
	private String sWK_ZEI_CODE = "";

	/** 税区分名称 */
	private String zEI_NAME = "";

	/** 伝票金額 */
	private double sWK_KIN = 0d;

	/** 消費税額 */
	private double sWK_ZEI_KIN = 0d;

	/** SZEI_KEI_KBN */
	private String sZEI_KEI_KBN = "";

	/** US_KBN */
	private String uS_KBN = "";

	/** 伝票日付 */
	private Date sWK_DEN_DATE;

	/**
	 * SWK_ZEI_CODE の更新
	 * @param sWK_ZEI_CODE SWK_ZEI_CODE
	 */
	public void setSWK_ZEI_CODE(String sWK_ZEI_CODE) {
		this.sWK_ZEI_CODE = sWK_ZEI_CODE;
	}

	/**
	 * ZEI_NAME の更新
	 * @param zEI_NAME ZEI_NAME
	 */
	public void setZEI_NAME(String zEI_NAME) {
		this.zEI_NAME = zEI_NAME;
	}

	/**
	 * SWK_ZEI_KIN の更新
	 * @param sWK_ZEI_KIN SWK_ZEI_KIN
	 */
	public void setSWK_ZEI_KIN(double sWK_ZEI_KIN) {
		this.sWK_ZEI_KIN = sWK_ZEI_KIN;
	}

	/**
	 * SWK_DEN_DATE の更新
	 * @param sWK_DEN_DATE SWK_DEN_DATE
	 */
	public void setSWK_DEN_DATE(Date sWK_DEN_DATE) {
		this.sWK_DEN_DATE = sWK_DEN_DATE;
	}

	/**
	 * SZEI_KEI_KBN の更新
	 * @param sZEI_KEI_KBN SZEI_KEI_KBN
	 */
	public void setSZEI_KEI_KBN(String sZEI_KEI_KBN) {
		this.sZEI_KEI_KBN = sZEI_KEI_KBN;
	}

	/**
	 * SWK_KIN の更新
	 * @param sWK_KIN SWK_KIN
	 */
	public void setSWK_KIN(double sWK_KIN) {
		this.sWK_KIN = sWK_KIN;
	}

	/**
	 * US_KBN の更新
	 * @param uS_KBN US_KBN
	 */
	public void setUS_KBN(String uS_KBN) {
		this.uS_KBN = uS_KBN;
	}

	/**
	 * SWK_ZEI_CODE の取得
	 * @return SWK_ZEI_CODE
	 */
	public String getSWK_ZEI_CODE() {
		return this.sWK_ZEI_CODE;
	}

	/**
	 * ZEI_NAME の取得
	 * @return ZEI_NAME
	 */
	public String getZEI_NAME() {
		return this.zEI_NAME;
	}

	/**
	 * SWK_ZEI_KIN の取得
	 * @return SWK_ZEI_KIN
	 */
	public double getSWK_ZEI_KIN() {
		return this.sWK_ZEI_KIN;
	}

	/**
	 * SWK_DEN_DATE の取得
	 * @return SWK_DEN_DATE
	 */
	public Date getSWK_DEN_DATE() {
		return this.sWK_DEN_DATE;
	}

	/**
	 * SZEI_KEI_KBN の取得
	 * @return SZEI_KEI_KBN
	 */
	public String getSZEI_KEI_KBN() {
		return this.sZEI_KEI_KBN;
	}

	/**
	 * SWK_KIN の取得
	 * @return SWK_KIN
	 */
	public double getSWK_KIN() {
		return this.sWK_KIN;
	}

	/**
	 * US_KBN の取得
	 * @return US_KBN
	 */
	public String getUS_KBN() {
		return this.uS_KBN;
	}

	/**
	 * ログの出力
	 * @return String
	 */
	@Override
	public String toString() {
		StringBuffer strBuff = new StringBuffer("");
		strBuff.append(this.sWK_ZEI_CODE).append("/");
		strBuff.append(this.zEI_NAME).append("/");
		strBuff.append(this.sWK_KIN).append("/");
		strBuff.append(this.sWK_ZEI_KIN).append("/");
		strBuff.append(this.sZEI_KEI_KBN).append("/");
		strBuff.append(this.uS_KBN).append("/");
		strBuff.append(this.sWK_DEN_DATE).append("/");

		return strBuff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List toObjectArray() {

		// Element order is positional and is read back by reflectFromArray: code, name, amount,
		// tax amount, SZEI_KEI_KBN, US_KBN, date. Reordering one side without the other shifts
		// every field.
		List list = new ArrayList();

		list.add(this.sWK_ZEI_CODE);
		list.add(this.zEI_NAME);
		// The two doubles are autoboxed to Double, so consumers get numbers, not strings.
		list.add(this.sWK_KIN);
		list.add(this.sWK_ZEI_KIN);
		list.add(this.sZEI_KEI_KBN);
		list.add(this.uS_KBN);
		// The date goes out as a formatted string at index 6, not as a Date.
		list.add(DateUtil.toYMDHMSString(this.sWK_DEN_DATE));

		return list;
	}

	/**
	 * 文字列リストからエンティティへ反映する
	 * @param list 値リスト
	 * @throws ParseException 日付変換に失敗した場合
	 */
	public void reflectFromArray(List<String> list) throws ParseException {
		// The list needs at least seven elements. A shorter one throws IndexOutOfBoundsException
		// partway through, after the earlier fields have already been overwritten.
		this.sWK_ZEI_CODE = list.get(0);
		this.zEI_NAME = list.get(1);
		// Double.valueOf throws NumberFormatException on non-numeric text and NullPointerException
		// on null, so amounts must arrive as plain numbers such as "1080" or "80.0".
		this.sWK_KIN = Double.valueOf(list.get(2));
		this.sWK_ZEI_KIN = Double.valueOf(list.get(3));
		this.sZEI_KEI_KBN = list.get(4);
		this.uS_KBN = list.get(5);
		this.sWK_DEN_DATE = DateUtil.toYMDDate(list.get(6));
	}

	/**
	 * クローンを作る
	 * @return コピー後のエンティティ
	 */
	@Override
	public ConsumptionTaxAccountSheet clone() {
		// Builds a new instance rather than calling super.clone, so no CloneNotSupportedException
		// can arise.
		ConsumptionTaxAccountSheet clone = new ConsumptionTaxAccountSheet();
		clone.sWK_ZEI_CODE = this.sWK_ZEI_CODE;
		clone.zEI_NAME = this.zEI_NAME;
		clone.sWK_KIN = this.sWK_KIN;
		clone.sWK_ZEI_KIN = this.sWK_ZEI_KIN;
		clone.sZEI_KEI_KBN = this.sZEI_KEI_KBN;
		clone.uS_KBN = this.uS_KBN;
		// The Date is shared, not copied, so mutating it through one instance is visible through
		// the other.
		clone.sWK_DEN_DATE = this.sWK_DEN_DATE;
		return clone;
	}
}
