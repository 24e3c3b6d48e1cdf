/*
 * Holds one row of the consolidation offset-difference allocation worksheet: codes and names, the
 * two companies' account codes and amounts, a transfer total, a division value, an item kind and
 * three lists. reflectFromConnectionBalance fills the row from a ConnectionBalance and derives the
 * total as the sum of the two company amounts. toObjectArray flattens the row into 23 strings in a
 * fixed order, and toStringArray returns those strings as an array. reflectFromArray reads the
 * same 23 positions back, so these three methods must keep one field order. companyCode and
 * customerName are not part of that layout, so they do not survive the round trip.
 */
package jp.co.zaltefen.trans.account.pc.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;
import jp.co.zaltefen.trans.common.util.StringUtil;

/**
 * 連結相殺差額配賦ワークシートEntity
 */
public class WorksheetData implements TInterfaceHasToObjectArray {

	/** 会社コード */
	private String companyCode;

	/** 連結個別勘定科目コード */
	private String consItemCode;

	/** 連結個別勘定科目名称 */
	private String consItemName;

	/** 連結個別補助科目コード */
	private String consSubItemCode;

	/** 連結個別補助科目名称 */
	private String consSubItemName;

	/** 連結BS内訳コード */
	private String consBdItemCode;

	/** 連結BS内訳名称 */
	private String consBdItemName;

	/** 会社間取引の相手先コード */
	private String customerCode;

	/** 会社間取引の相手先名称 */
	private String customerName;

	/** セグメント1コード */
	private String segment1Code;

	/** セグメント1名称 */
	private String segment1Name;

	/** セグメント2コード */
	private String segment2Code;

	/** セグメント2名称 */
	private String segment2Name;

	/** セグメント3コード */
	private String segment3Code;

	/** セグメント3名称 */
	private String segment3Name;

	/** 会社間勘定の会社1の勘定科目コード */
	private String company1Code;

	/** 会社間勘定の会社1の金額 */
	private BigDecimal company1Amount;

	/** 会社間勘定の会社2の勘定科目コード */
	private String company2Code;

	/** 会社間勘定の会社2の金額 */
	private BigDecimal company2Amount;

	/** 追加振替合計 */
	private BigDecimal additionAmount;

	/** 相殺区分 */
	private int dCDivision;

	/** 項目区分 */
	private String itemKind;

	/** 追加行 */
	private List<String> tekList = new LinkedList<String>();

	/** 追加振替合計計算方法1 */
	private List<BigDecimal> tek1AmountList = new LinkedList<BigDecimal>();

	/** 追加振替合計計算方法2 */
	private List<BigDecimal> tek2AmountList = new LinkedList<BigDecimal>();

	/**
	 * 会社コードを取得する
	 * 
	 * @return String 会社コード
	 */
	public String getCompanyCode() {
		return this.companyCode;
	}

	/**
	 * 会社コードを設定する
	 * 
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * 追加振替合計を取得する
	 * 
	 * @return BigDecimal 追加振替合計
	 */
	public BigDecimal getAdditionAmount() {
		return this.additionAmount;
	}

	/**
	 * 追加振替合計を設定する
	 * 
	 * @param additionAmount 追加振替合計
	 */
	public void setAdditionAmount(BigDecimal additionAmount) {
		this.additionAmount = additionAmount;
	}

	/**
	 * 会社1の勘定科目コードを取得する
	 * 
	 * @return String 会社1の勘定科目コード
	 */
	public String getCompany1Code() {
		return this.company1Code;
	}

	/**
	 * 会社1の勘定科目コードを設定する
	 * 
	 * @param companyCode 会社1の勘定科目コード
	 */
	public void setCompany1Code(String companyCode) {
		// Writes company1Code, not the companyCode field, even though the parameter is named
		// companyCode.
		this.company1Code = companyCode;
	}

	/**
	 * 会社1の金額を取得する
	 * 
	 * @return BigDecimal 会社1の金額
	 */
	public BigDecimal getCompany1Amount() {
		return this.company1Amount;
	}

	/**
	 * 会社1の金額を設定する
	 * 
	 * @param company1Amount 会社1の金額
	 */
	public void setCompany1Amount(BigDecimal company1Amount) {
		this.company1Amount = company1Amount;
	}

	/**
	 * 会社2の勘定科目コードを取得する
	 * 
	 * @return String 会社2の勘定科目コード
	 */
	public String getCompany2Code() {
		return this.company2Code;
	}

	/**
	 * 会社2の勘定科目コードを設定する
	 * 
	 * @param company2Code 会社2の勘定科目コード
	 */
	public void setCompany2Code(String company2Code) {
		this.company2Code = company2Code;
	}

	/**
	 * 会社2の金額を取得する
	 * 
	 * @return BigDecimal 会社2の金額
	 */
	public BigDecimal getCompany2Amount() {
		return this.company2Amount;
	}

	/**
	 * 会社2の金額を設定する
	 * 
	 * @param company2Amount 会社2の金額
	 */
	public void setCompany2Amount(BigDecimal company2Amount) {
		this.company2Amount = company2Amount;
	}

	/**
	 * 連結BS内訳コードを取得する
	 * 
	 * @return String 連結BS内訳コード
	 */
	public String getConsBdItemCode() {
		return this.consBdItemCode;
	}

	/**
	 * 連結BS内訳コードを設定する
	 * 
	 * @param consBkItemCode 連結BS内訳コード
	 */
	public void setConsBdItemCode(String consBkItemCode) {
		// Stores the consBkItemCode argument in the consBdItemCode field.
		this.consBdItemCode = consBkItemCode;
	}

	/**
	 * 連結BS内訳名称を取得する
	 * 
	 * @return String 連結BS内訳名称
	 */
	public String getConsBdItemName() {
		return this.consBdItemName;
	}

	/**
	 * 連結BS内訳名称を設定する
	 * 
	 * @param consBkItemName 連結BS内訳名称
	 */
	public void setConsBdItemName(String consBkItemName) {
		this.consBdItemName = consBkItemName;
	}

	/**
	 * 連結個別勘定科目コードを取得する
	 * 
	 * @return String 連結個別勘定科目コード
	 */
	public String getConsItemCode() {
		return this.consItemCode;
	}

	/**
	 * 連結個別勘定科目コードを設定する
	 * 
	 * @param itemCode 連結個別勘定科目コード
	 */
	public void setConsItemCode(String itemCode) {
		this.consItemCode = itemCode;
	}

	/**
	 * 連結個別勘定科目名称を取得する
	 * 
	 * @return String 連結個別勘定科目名称
	 */
	public String getConsItemName() {
		return this.consItemName;
	}

	/**
	 * 連結個別勘定科目名称を設定する
	 * 
	 * @param itemName1 連結個別勘定科目名称
	 */
	public void setConsItemName(String itemName1) {
		this.consItemName = itemName1;
	}

	/**
	 * 連結個別補助科目コードを取得する
	 * 
	 * @return String 連結個別補助科目コード
	 */
	public String getConsSubItemCode() {
		return this.consSubItemCode;
	}

	/**
	 * 連結個別補助科目コードを設定する
	 * 
	 * @param consSubItemCode 連結個別補助科目コード
	 */
	public void setConsSubItemCode(String consSubItemCode) {
		this.consSubItemCode = consSubItemCode;
	}

	/**
	 * 連結個別補助科目名称を取得する
	 * 
	 * @return String 連結個別補助科目名称
	 */
	public String getConsSubItemName() {
		return this.consSubItemName;
	}

	/**
	 * 連結個別補助科目名称を設定する
	 * 
	 * @param consSubItemName 連結個別補助科目名称
	 */
	public void setConsSubItemName(String consSubItemName) {
		this.consSubItemName = consSubItemName;
	}

	/**
	 * 会社間取引の相手先コードを取得する
	 * 
	 * @return String 会社間取引の相手先コード
	 */
	public String getCustomerCode() {
		return this.customerCode;
	}

	/**
	 * 会社間取引の相手先コードを設定する
	 * 
	 * @param customerCode 会社間取引の相手先コード
	 */
	public void setCustomerCode(String customerCode) {
		this.customerCode = customerCode;
	}

	/**
	 * 会社間取引の相手先名称を取得する
	 * 
	 * @return String 会社間取引の相手先名称
	 */
	public String getCustomerName() {
		return this.customerName;
	}

	/**
	 * 会社間取引の相手先名称を設定する
	 * 
	 * @param customerName 会社間取引の相手先名称
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * セグメント1コードを取得する
	 * 
	 * @return String セグメント1コード
	 */
	public String getSegment1Code() {
		return this.segment1Code;
	}

	/**
	 * セグメント1コードを設定する
	 * 
	 * @param segment1Code セグメント1コード
	 */
	public void setSegment1Code(String segment1Code) {
		this.segment1Code = segment1Code;
	}

	/**
	 * セグメント1名称を取得する
	 * 
	 * @return String セグメント1名称
	 */
	public String getSegment1Name() {
		return this.segment1Name;
	}

	/**
	 * セグメント1名称を設定する
	 * 
	 * @param segment1Name セグメント1名称
	 */
	public void setSegment1Name(String segment1Name) {
		this.segment1Name = segment1Name;
	}

	/**
	 * セグメント2コードを取得する
	 * 
	 * @return String セグメント2コード
	 */
	public String getSegment2Code() {
		return this.segment2Code;
	}

	/**
	 * セグメント2コードを設定する
	 * 
	 * @param segment2Code セグメント2コード
	 */
	public void setSegment2Code(String segment2Code) {
		this.segment2Code = segment2Code;
	}

	/**
	 * セグメント2名称を取得する
	 * 
	 * @return String セグメント2名称
	 */
	public String getSegment2Name() {
		return this.segment2Name;
	}

	/**
	 * セグメント2名称を設定する
	 * 
	 * @param segment2Name セグメント2名称
	 */
	public void setSegment2Name(String segment2Name) {
		this.segment2Name = segment2Name;
	}

	/**
	 * セグメント3コードを取得する
	 * 
	 * @return String セグメント3コード
	 */
	public String getSegment3Code() {
		return this.segment3Code;
	}

	/**
	 * セグメント3コードを設定する
	 * 
	 * @param segment3Code セグメント3コード
	 */
	public void setSegment3Code(String segment3Code) {
		this.segment3Code = segment3Code;
	}

	/**
	 * セグメント3名称を取得する
	 * 
	 * @return String セグメント3名称
	 */
	public String getSegment3Name() {
		return this.segment3Name;
	}

	/**
	 * セグメント3名称を設定する
	 * 
	 * @param segment3Name セグメント3名称
	 */
	public void setSegment3Name(String segment3Name) {
		this.segment3Name = segment3Name;
	}

	/**
	 * 相殺区分を取得する
	 * 
	 * @return int 相殺区分
	 */
	public int getDCDivision() {
		// Because the field is a primitive int, it reads 0 until a setter or reflect method
		// assigns it.
		return this.dCDivision;
	}

	/**
	 * 相殺区分を設定する
	 * 
	 * @param division 相殺区分
	 */
	public void setDCDivision(int division) {
		this.dCDivision = division;
	}

	/**
	 * 項目区分を取得する
	 * 
	 * @return String 項目区分
	 */
	public String getItemKind() {
		return this.itemKind;
	}

	/**
	 * 項目区分を設定する
	 * 
	 * @param itemKind 項目区分
	 */
	public void setItemKind(String itemKind) {
		this.itemKind = itemKind;
	}

	/**
	 * 追加行を取得する。
	 * 
	 * @return 追加行
	 */
	public List<String> getTekList() {
		// Returns the live list rather than a copy, so a caller's edits change this row.
		// reflectFromArray later clears and refills this same list object.
		return tekList;
	}

	/**
	 * 追加行を設定する。
	 * 
	 * @param tekList 追加行
	 */
	public void setTekList(List<String> tekList) {
		// Whatever list is passed here becomes the one that reflectFromArray clears and adds to.
		// It must therefore support clear and add. It must also be non-null, because toString and
		// toObjectArray call size on it.
		this.tekList = tekList;
	}

	/**
	 * 追加振替合計Aの金額リストを取得する。
	 * 
	 * @return 追加振替合計Aの金額リスト
	 */
	public List<BigDecimal> getTek1AmountList() {
		return tek1AmountList;
	}

	/**
	 * 追加振替合計Aの金額リストを設定する。
	 * 
	 * @param tekList 追加振替合計Aの金額リスト
	 */
	public void setTek1AmountList(List<BigDecimal> tekList) {
		this.tek1AmountList = tekList;
	}

	/**
	 * 追加振替合計Bの金額リストを取得する。
	 * 
	 * @return 追加振替合計Bの金額リスト
	 */
	public List<BigDecimal> getTek2AmountList() {
		return tek2AmountList;
	}

	/**
	 * 追加振替合計Bの金額リストを設定する。
	 * 
	 * @param tekList 追加振替合計Bの金額リスト
	 */
	public void setTek2AmountList(List<BigDecimal> tekList) {
		this.tek2AmountList = tekList;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Emits the same 23 values in the same order as toObjectArray, each prefixed by "/". The
		// text therefore starts with "/", and StringBuilder writes any null field as "null".
		StringBuilder buff = new StringBuilder();

		buff.append("/").append(this.company1Code);
		buff.append("/").append(this.company1Amount);
		buff.append("/").append(this.customerCode);
		buff.append("/").append(this.company2Code);
		buff.append("/").append(this.company2Amount);
		buff.append("/").append(this.consItemCode);
		buff.append("/").append(this.consItemName);
		buff.append("/").append(this.consSubItemCode);
		buff.append("/").append(this.consSubItemName);
		buff.append("/").append(this.consBdItemCode);
		buff.append("/").append(this.consBdItemName);
		buff.append("/").append(this.segment1Code);
		buff.append("/").append(this.segment1Name);
		buff.append("/").append(this.segment2Code);
		buff.append("/").append(this.segment2Name);
		buff.append("/").append(this.segment3Code);
		buff.append("/").append(this.segment3Name);
		buff.append("/").append(this.additionAmount);
		buff.append("/").append(this.dCDivision);
		buff.append("/").append(this.itemKind);

		// Copies the list into a right-sized String[] so that StringUtil.toCommaString can join it
		// into one segment.
		String[] tekArray = tekList.toArray(new String[tekList.size()]);
		buff.append("/").append(StringUtil.toCommaString(tekArray));

		BigDecimal[] tek1Array = tek1AmountList.toArray(new BigDecimal[tek1AmountList.size()]);

		// String.valueOf gives each amount its BigDecimal text, and gives "null" for a null
		// element.
		String[] str1Array = new String[tek1Array.length];
		for (int i = 0; i < tek1Array.length; i++) {
			str1Array[i] = String.valueOf(tek1Array[i]);
		}
		buff.append("/").append(StringUtil.toCommaString(str1Array));

		BigDecimal[] tek2Array = tek2AmountList.toArray(new BigDecimal[tek2AmountList.size()]);

		String[] str2Array = new String[tek2Array.length];
		for (int i = 0; i < tek2Array.length; i++) {
			str2Array[i] = String.valueOf(tek2Array[i]);
		}
		buff.append("/").append(StringUtil.toCommaString(str2Array));

		return buff.toString();
	}

	/**
	 * TranslatorServletからHTML側へ転送できる形式のList型でオブジェクトを保持する
	 * 
	 * @return List
	 */
	public List<Object> toObjectArray() {

		// Layout by index: 0 company1Code, 1 company1Amount, 2 customerCode, 3 company2Code, 4
		// company2Amount, 5–16 the six code/name pairs, 17 additionAmount, 18 dCDivision, 19
		// itemKind, 20–22 the three joined lists. reflectFromArray relies on exactly this order.
		List<Object> list = new ArrayList<Object>();

		list.add(company1Code);
		// A null amount becomes the text "null". When reflectFromArray passes that text to new
		// BigDecimal, it throws NumberFormatException, so the round trip needs non-null amounts.
		list.add(String.valueOf(company1Amount));

		list.add(customerCode);
		list.add(company2Code);
		list.add(String.valueOf(company2Amount));

		list.add(consItemCode);
		list.add(consItemName);

		list.add(consSubItemCode);
		list.add(consSubItemName);

		list.add(consBdItemCode);
		list.add(consBdItemName);

		list.add(segment1Code);
		list.add(segment1Name);

		list.add(segment2Code);
		list.add(segment2Name);

		list.add(segment3Code);
		list.add(segment3Name);

		list.add(String.valueOf(additionAmount));

		// The int is sent as decimal text, for example "1", and Integer.parseInt reads it back in
		// reflectFromArray.
		list.add(String.valueOf(dCDivision));
		list.add(itemKind);

		String[] tekArray = tekList.toArray(new String[tekList.size()]);
		// Each list collapses into a single entry via StringUtil.toCommaString. reflectFromArray
		// splits it back with StringUtil.toArrayByComma.
		list.add(StringUtil.toCommaString(tekArray));

		BigDecimal[] tek1Array = tek1AmountList.toArray(new BigDecimal[tek1AmountList.size()]);

		String[] str1Array = new String[tek1Array.length];
		for (int i = 0; i < tek1Array.length; i++) {
			str1Array[i] = String.valueOf(tek1Array[i]);
		}
		list.add(StringUtil.toCommaString(str1Array));

		BigDecimal[] tek2Array = tek2AmountList.toArray(new BigDecimal[tek2AmountList.size()]);

		String[] str2Array = new String[tek2Array.length];
		for (int i = 0; i < tek2Array.length; i++) {
			str2Array[i] = String.valueOf(tek2Array[i]);
		}
		list.add(StringUtil.toCommaString(str2Array));

		return list;
	}

	/**
	 * TranslatorServletからHTML側へ転送できる形式の文字列配列でオブジェクトを保持する
	 * 
	 * @return 文字列配列
	 */
	public String[] toStringArray() {
		// toArray with a String[] argument stores each element into a String array. Every entry
		// that toObjectArray adds must therefore be a String or null, or ArrayStoreException is
		// thrown.
		List list = toObjectArray();

		return (String[]) list.toArray(new String[list.size()]);
	}

	/**
	 * HTMLから送信されてきた文字列配列をクラス変数にセットする
	 * 
	 * @param list 文字列配列
	 */
	public void reflectFromArray(List<String> list) {

		// idx walks positions 0 to 22 in toObjectArray's order. If the list holds fewer than 23
		// entries, list.get throws IndexOutOfBoundsException partway, leaving the fields read
		// before it already overwritten.
		int idx = 0;

		company1Code = list.get(idx++);
		// new BigDecimal needs plain numeric text such as "1200.50". Text like "null" or an empty
		// string throws NumberFormatException.
		company1Amount = new BigDecimal(list.get(idx++));
		customerCode = list.get(idx++);
		company2Code = list.get(idx++);
		company2Amount = new BigDecimal(list.get(idx++));
		consItemCode = list.get(idx++);
		consItemName = list.get(idx++);
		consSubItemCode = list.get(idx++);
		consSubItemName = list.get(idx++);
		consBdItemCode = list.get(idx++);
		consBdItemName = list.get(idx++);
		segment1Code = list.get(idx++);
		segment1Name = list.get(idx++);
		segment2Code = list.get(idx++);
		segment2Name = list.get(idx++);
		segment3Code = list.get(idx++);
		segment3Name = list.get(idx++);
		additionAmount = new BigDecimal(list.get(idx++));

		// Integer.parseInt throws NumberFormatException unless the entry is whole-number text.
		dCDivision = Integer.parseInt(list.get(idx++));
		itemKind = list.get(idx++);

		String tekStr = list.get(idx++);
		String[] tekArray = StringUtil.toArrayByComma(tekStr);
		// Clears and refills the existing list object instead of replacing it, so references
		// obtained earlier from getTekList see the new contents.
		tekList.clear();
		Collections.addAll(tekList, tekArray);

		String tek1Str = list.get(idx++);
		String[] tek1Array = StringUtil.toArrayByComma(tek1Str);
		tek1AmountList.clear();
		for (int i = 0; i < tek1Array.length; i++) {
			// Each comma-separated piece must parse as a BigDecimal. One bad piece throws and
			// leaves the list only partly refilled.
			tek1AmountList.add(new BigDecimal(tek1Array[i]));
		}

		String tek2Str = list.get(idx++);
		String[] tek2Array = StringUtil.toArrayByComma(tek2Str);
		tek2AmountList.clear();
		for (int i = 0; i < tek2Array.length; i++) {
			tek2AmountList.add(new BigDecimal(tek2Array[i]));
		}
	}

	/**
	 * 連結残高からセットする
	 * 
	 * @param balance 連結残高
	 */
	public void reflectFromConnectionBalance(ConnectionBalance balance) {

		// Copies every identifying field, including companyCode and customerName, which the array
		// format does not carry.
		this.companyCode = balance.getCompanyCode();
		this.customerName = balance.getCustomerName();
		this.customerCode = balance.getCustomerCode();
		this.consItemCode = balance.getConsItemCode();
		this.consItemName = balance.getConsItemName();
		this.consSubItemCode = balance.getConsSubItemCode();
		this.consSubItemName = balance.getConsSubItemName();
		this.consBdItemCode = balance.getConsBdItemCode();
		this.consBdItemName = balance.getConsBdItemName();
		this.segment1Code = balance.getSegment1Code();
		this.segment1Name = balance.getSegment1Name();
		this.segment2Code = balance.getSegment2Code();
		this.segment2Name = balance.getSegment2Name();
		this.segment3Code = balance.getSegment3Code();
		this.segment3Name = balance.getSegment3Name();
		this.dCDivision = balance.getDCDivision();
		this.itemKind = balance.getItemKind();
		this.company1Code = balance.getCompany1Code();
		this.company2Code = balance.getCompany2Code();
		this.company1Amount = balance.getCompany1Amount();
		this.company2Amount = balance.getCompany2Amount();
		// The total is company1Amount plus company2Amount. For example, 500000 plus -480000 gives
		// 20000. A null company1Amount throws NullPointerException, and so does a null
		// company2Amount, because BigDecimal.add rejects null.
		this.additionAmount = company1Amount.add(company2Amount);
	}
}
