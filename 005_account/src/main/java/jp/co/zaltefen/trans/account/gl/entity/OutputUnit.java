package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * トランザクションBean(お客様情報) 集計単位出力設定データ
 */
public class OutputUnit implements TInterfaceHasToObjectArray {
	/** 部門コードレベル */
	private String kJL_LVL = "";

	/** 部門コード上位 */
	private String kJL_UP_DEP_CODE = "";

	/** 部門コード */
	private String kJL_DEP_CODE = "";

	/** 部門名略称 */
	private String dEP_NAME_S = "";

	/**
	 * 部門コードレベルのセット
	 * @param kJL_LVL
	 */
	public void setKJL_LVL(String kJL_LVL) {
		// No null check is made. The "" default is kept only until a setter is called.
		this.kJL_LVL = kJL_LVL;
	}

	/**
	 * 部門コード上位のセット
	 * @param kJL_UP_DEP_CODE 部門コード上位
	 */
	public void setKJL_UP_DEP_CODE(String kJL_UP_DEP_CODE) {
		this.kJL_UP_DEP_CODE = kJL_UP_DEP_CODE;
	}

	/**
	 * 部門コードのセット
	 * @param kJL_DEP_CODE 部門コード
	 */
	public void setKJL_DEP_CODE(String kJL_DEP_CODE) {
		this.kJL_DEP_CODE = kJL_DEP_CODE;
	}

	/**
	 * 部門名略称のセット
	 * @param dEP_NAME_S 部門名略称
	 */
	public void setDEP_NAME_S(String dEP_NAME_S) {
		this.dEP_NAME_S = dEP_NAME_S;
	}

	/**
	 * 部門コードレベルの取得
	 * @return 部門コードレベル
	 */
	public String getKJL_LVL() {
		return kJL_LVL;
	}

	/**
	 * 部門コード上位の取得
	 * @return 部門コード上位
	 */
	public String getKJL_UP_DEP_CODE() {
		return kJL_UP_DEP_CODE;
	}

	/**
	 * 部門コードの取得
	 * @return 部門コード
	 */
	public String getKJL_DEP_CODE() {
		return kJL_DEP_CODE;
	}

	/**
	 * 部門名略称の取得
	 * @return 部門名略称
	 */
	public String getDEP_NAME_S() {
		return dEP_NAME_S;
	}

	/**
	 * 文字列に変換
	 * @return    文字列
	 */
	@Override
	public String toString() {
		StringBuffer strBuff = new StringBuffer("");

		strBuff.append(kJL_LVL).append("/");
		strBuff.append(kJL_UP_DEP_CODE).append("/");
		strBuff.append(kJL_DEP_CODE).append("/");
		// Unlike the other beans, the output ends with "/". For example, "1/A/B/N" comes out as
		// "1/A/B/N/".
		strBuff.append(dEP_NAME_S).append("/");

		return strBuff.toString();
	}

	/**
	 * 配列返信処理
	 * @return    配列
	 */
	public List<Object> toObjectArray() {
		List<Object> list = new ArrayList<Object>();

		// Elements follow the declaration order: level, parent department, department, short name.
		// Callers that index into the list rely on this order.
		list.add(kJL_LVL);
		list.add(kJL_UP_DEP_CODE);
		list.add(kJL_DEP_CODE);
		list.add(dEP_NAME_S);

		return list;
	}
}
