/*
 * Holds one currency record as a mutable bean of five String fields: code, short name, name,
 * display decimals and a second currency code. Values enter only through the setters and leave
 * through the getters, toString or toObjectArray. The last two walk the fields in the same order,
 * so index n of the list matches the n-th slash-separated segment of the text.
 */
package jp.co.zaltefen.trans.agency.hb.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 通貨マスタエンティティ
 */
public class CUR_RATE_MST implements TInterfaceHasToObjectArray{

	/** テーブル */
	public static final String TABLE = "CUR_MST";

	/** 通貨コード */
	private String cUR_CUR_CODE;

	/** 通貨名略称 */
	private String cUR_CUR_NAME_S;

	/** 通貨名称 */
	private String cUR_CUR_NAME_K;

	/** 表示小数 */
	private String cUR_DEC_KETA;

	/** 通貨コード */
	private String rATE_CUR_CODE;

    /**
     * 文字列表現を返す
     * @return [通貨コード]/[通貨名略称]/[通貨名称]/[表示小数]/[通貨コード]
     */
	@Override
    public String toString(){
        // The output is five values joined by four slashes. With the code set to USD and the rest
        // unset, it reads USD/null/null/null/null.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(cUR_CUR_CODE);
        buff.append("/").append(cUR_CUR_NAME_S);
        buff.append("/").append(cUR_CUR_NAME_K);
        buff.append("/").append(cUR_DEC_KETA);
        buff.append("/").append(rATE_CUR_CODE);
        return buff.toString();
    }

    /**
     * List形式で返す
     * 
     * @return {cUR_CUR_CODE, cUR_CUR_NAME_S, cUR_CUR_NAME_K, cUR_DEC_KETA, rATE_CUR_CODE}
     */
	@Override
    public List<Object> toObjectArray() {
		// The capacity of 5 matches the five adds below, so the list never needs to grow. Null
		// fields still become null elements, keeping the size at 5.
		List<Object> list = new ArrayList<Object>(5);
		list.add(cUR_CUR_CODE);
		list.add(cUR_CUR_NAME_S);
		list.add(cUR_CUR_NAME_K);
		list.add(cUR_DEC_KETA);
		list.add(rATE_CUR_CODE);
		return list;
    }

	/**
	 * @return cUR_CUR_CODE
	 */
	public String getCUR_CUR_CODE() {
		return cUR_CUR_CODE;
	}

	/**
	 * @param cur_cur_code セットする cUR_CUR_CODE
	 */
	public void setCUR_CUR_CODE(String cur_cur_code) {
		cUR_CUR_CODE = cur_cur_code;
	}

	/**
	 * @return cUR_CUR_NAME_K
	 */
	public String getCUR_CUR_NAME_K() {
		return cUR_CUR_NAME_K;
	}

	/**
	 * @param cur_cur_name_k セットする cUR_CUR_NAME_K
	 */
	public void setCUR_CUR_NAME_K(String cur_cur_name_k) {
		cUR_CUR_NAME_K = cur_cur_name_k;
	}

	/**
	 * @return cUR_CUR_NAME_S
	 */
	public String getCUR_CUR_NAME_S() {
		return cUR_CUR_NAME_S;
	}

	/**
	 * @param cur_cur_name_s セットする cUR_CUR_NAME_S
	 */
	public void setCUR_CUR_NAME_S(String cur_cur_name_s) {
		cUR_CUR_NAME_S = cur_cur_name_s;
	}

	/**
	 * @return cUR_DEC_KETA
	 */
	public String getCUR_DEC_KETA() {
		// The display decimals are kept as a String, so no parsing or range check happens here.
		return cUR_DEC_KETA;
	}

	/**
	 * @param cur_dec_keta セットする cUR_DEC_KETA
	 */
	public void setCUR_DEC_KETA(String cur_dec_keta) {
		cUR_DEC_KETA = cur_dec_keta;
	}

	/**
	 * @return rATE_CUR_CODE
	 */
	public String getRATE_CUR_CODE() {
		return rATE_CUR_CODE;
	}

	/**
	 * @param rate_cur_code セットする rATE_CUR_CODE
	 */
	public void setRATE_CUR_CODE(String rate_cur_code) {
		rATE_CUR_CODE = rate_cur_code;
	}


}
