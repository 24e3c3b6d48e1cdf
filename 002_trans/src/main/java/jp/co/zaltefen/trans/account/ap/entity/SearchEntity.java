package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * マスタ参照(REFDialog)の支払先検索結果の1行。値は列の位置で読まれる
 */
public class SearchEntity extends TransferBase implements TInterfaceHasToObjectArray {

	private static final long serialVersionUID = 1L;

	/** 0番目の値 */
	private String iTEM_0;

	/** 1番目の値 */
	private String iTEM_1;

	/** 2番目の値 */
	private String iTEM_2;

	/** 3番目の値 */
	private String iTEM_3;

	/** 4番目の値 */
	private String iTEM_4;

	/** 5番目の値: 既定の支払方法コード */
	private String iTEM_5;

	/** 6番目の値: 既定の支払方法名称 */
	private String iTEM_6;

	/** 7番目の値: 既定の口座コード */
	private String iTEM_7;

	/** 8番目の値: 口座の銀行名称 */
	private String iTEM_8;

	/** 9番目の値: 口座の支店名称 */
	private String iTEM_9;

	/** 10番目の値: 口座の預金種目 */
	private String iTEM_10;

	/** 11番目の値: 口座番号 */
	private String iTEM_11;

	/** 12番目の値: 支払方法の内部コード */
	private String iTEM_12;

	/**
	 * @return 0番目の値
	 */
	public String getITEM_0() {
		return iTEM_0;
	}

	/**
	 * @param iTEM_0 0番目の値
	 */
	public void setITEM_0(String iTEM_0) {
		this.iTEM_0 = iTEM_0;
	}

	/**
	 * @return 1番目の値
	 */
	public String getITEM_1() {
		return iTEM_1;
	}

	/**
	 * @param iTEM_1 1番目の値
	 */
	public void setITEM_1(String iTEM_1) {
		this.iTEM_1 = iTEM_1;
	}

	/**
	 * @return 2番目の値
	 */
	public String getITEM_2() {
		return iTEM_2;
	}

	/**
	 * @param iTEM_2 2番目の値
	 */
	public void setITEM_2(String iTEM_2) {
		this.iTEM_2 = iTEM_2;
	}

	/**
	 * @return 3番目の値
	 */
	public String getITEM_3() {
		return iTEM_3;
	}

	/**
	 * @param iTEM_3 3番目の値
	 */
	public void setITEM_3(String iTEM_3) {
		this.iTEM_3 = iTEM_3;
	}

	/**
	 * @return 4番目の値
	 */
	public String getITEM_4() {
		return iTEM_4;
	}

	/**
	 * @param iTEM_4 4番目の値
	 */
	public void setITEM_4(String iTEM_4) {
		this.iTEM_4 = iTEM_4;
	}

	/**
	 * @param iTEM_5 5番目の値
	 */
	public void setITEM_5(String iTEM_5) {
		this.iTEM_5 = iTEM_5;
	}

	/**
	 * @param iTEM_6 6番目の値
	 */
	public void setITEM_6(String iTEM_6) {
		this.iTEM_6 = iTEM_6;
	}

	/**
	 * @param iTEM_7 7番目の値
	 */
	public void setITEM_7(String iTEM_7) {
		this.iTEM_7 = iTEM_7;
	}

	/**
	 * @param iTEM_8 8番目の値
	 */
	public void setITEM_8(String iTEM_8) {
		this.iTEM_8 = iTEM_8;
	}

	/**
	 * @param iTEM_9 9番目の値
	 */
	public void setITEM_9(String iTEM_9) {
		this.iTEM_9 = iTEM_9;
	}

	/**
	 * @param iTEM_10 10番目の値
	 */
	public void setITEM_10(String iTEM_10) {
		this.iTEM_10 = iTEM_10;
	}

	/**
	 * @param iTEM_11 11番目の値
	 */
	public void setITEM_11(String iTEM_11) {
		this.iTEM_11 = iTEM_11;
	}

	/**
	 * @param iTEM_12 12番目の値
	 */
	public void setITEM_12(String iTEM_12) {
		this.iTEM_12 = iTEM_12;
	}

	/**
	 * REFDialog が位置で読む値の並び
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();
		list.add(iTEM_0);
		list.add(iTEM_1);
		list.add(iTEM_2);
		list.add(iTEM_3);
		list.add(iTEM_4);
		list.addAll(Arrays.asList(iTEM_5, iTEM_6, iTEM_7, iTEM_8, iTEM_9, iTEM_10, iTEM_11, iTEM_12));
		return list;
	}
}
