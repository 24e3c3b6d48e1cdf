package jp.co.zaltefen.trans.account.ap.entity;

import java.util.ArrayList;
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
		return list;
	}
}
