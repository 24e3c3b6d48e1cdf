package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * マスタ名称用呼び出しVIEW(OW_FINDNAME_VIEW)
 */
public class OW_FINDNAME_VIEW implements TInterfaceHasToObjectArray {

	/** コード */
	protected String code = null;

	/** 略称 */
	protected String names = null;

	/** 検索名称 */
	protected String namek = null;

	/** その他1 */
	protected String other1 = null;

	/** その他2 */
	protected String other2 = null;

	/** その他3 */
	protected String other3 = null;

	/** その他4 */
	protected String other4 = null;

	/** その他5 */
	protected String other5 = null;

	/** その他6 */
	protected String other6 = null;

	/** その他7 */
	protected String other7 = null;

	/** その他8 */
	protected String other8 = null;

	/** その他9 */
	protected String other9 = null;

	/** その他10 */
	protected String other10 = null;

	/**
	 * @return コード
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code コード
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return 略称
	 */
	public String getNames() {
		return names;
	}

	/**
	 * @param names 略称
	 */
	public void setNames(String names) {
		this.names = names;
	}

	/**
	 * @return 検索名称
	 */
	public String getNamek() {
		return namek;
	}

	/**
	 * @param namek 検索名称
	 */
	public void setNamek(String namek) {
		this.namek = namek;
	}

	/**
	 * @return その他1
	 */
	public String getOther1() {
		return other1;
	}

	/**
	 * @param other1 その他1
	 */
	public void setOther1(String other1) {
		this.other1 = other1;
	}

	/**
	 * @return その他2
	 */
	public String getOther2() {
		return other2;
	}

	/**
	 * @param other2 その他2
	 */
	public void setOther2(String other2) {
		this.other2 = other2;
	}

	/**
	 * @return その他3
	 */
	public String getOther3() {
		return other3;
	}

	/**
	 * @param other3 その他3
	 */
	public void setOther3(String other3) {
		this.other3 = other3;
	}

	/**
	 * @return その他4
	 */
	public String getOther4() {
		return other4;
	}

	/**
	 * @param other4 その他4
	 */
	public void setOther4(String other4) {
		this.other4 = other4;
	}

	/**
	 * @return その他5
	 */
	public String getOther5() {
		return other5;
	}

	/**
	 * @param other5 その他5
	 */
	public void setOther5(String other5) {
		this.other5 = other5;
	}

	/**
	 * @return その他6
	 */
	public String getOther6() {
		return other6;
	}

	/**
	 * @param other6 その他6
	 */
	public void setOther6(String other6) {
		this.other6 = other6;
	}

	/**
	 * @return その他7
	 */
	public String getOther7() {
		return other7;
	}

	/**
	 * @param other7 その他7
	 */
	public void setOther7(String other7) {
		this.other7 = other7;
	}

	/**
	 * @return その他8
	 */
	public String getOther8() {
		return other8;
	}

	/**
	 * @param other8 その他8
	 */
	public void setOther8(String other8) {
		this.other8 = other8;
	}

	/**
	 * @return その他9
	 */
	public String getOther9() {
		return other9;
	}

	/**
	 * @param other9 その他9
	 */
	public void setOther9(String other9) {
		this.other9 = other9;
	}

	/**
	 * @return その他10
	 */
	public String getOther10() {
		return other10;
	}

	/**
	 * @param other10 その他10
	 */
	public void setOther10(String other10) {
		this.other10 = other10;
	}

	/**
	 * 名称参照画面の列の並び(コード, 略称, 検索名称, その他1～10)
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(code);
		list.add(names);
		list.add(namek);
		list.add(other1);
		list.add(other2);
		list.add(other3);
		list.add(other4);
		list.add(other5);
		list.add(other6);
		list.add(other7);
		list.add(other8);
		list.add(other9);
		list.add(other10);
		return list;
	}

}
