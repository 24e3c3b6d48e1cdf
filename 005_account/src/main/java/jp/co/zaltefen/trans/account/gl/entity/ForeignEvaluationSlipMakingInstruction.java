/*
 * A plain holder of four int values (nENDO, sIM_MON, cMP_KISYU, sWK_UPD_KBN), each zero until set,
 * exposed through getters and setters and flattened into a string or a transfer list in one fixed
 * order.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 外貨建評価伝票作成指示のEntityクラス<br>
 * 外貨建評価伝票作成画面表示時に利用
 *
 *
 */
public class ForeignEvaluationSlipMakingInstruction implements
		TInterfaceHasToObjectArray {

	/** 年度 */
	int nENDO = 0;
	/** 月 */
	int sIM_MON = 0;
	/** 決算期 */
	int cMP_KISYU = 0;
	/** 更新区分 */
	int sWK_UPD_KBN = 0;

	public int getCMP_KISYU() {
		return cMP_KISYU;
	}

	public void setCMP_KISYU(int cmp_kisyu) {
		cMP_KISYU = cmp_kisyu;
	}

	public int getNENDO() {
		return nENDO;
	}

	public void setNENDO(int nendo) {
		nENDO = nendo;
	}

	public int getSIM_MON() {
		return sIM_MON;
	}

	public void setSIM_MON(int sim_mon) {
		sIM_MON = sim_mon;
	}

	public int getSWK_UPD_KBN() {
		return sWK_UPD_KBN;
	}

	public void setSWK_UPD_KBN(int swk_upd_kbn) {
		sWK_UPD_KBN = swk_upd_kbn;
	}

	/**
	 * 文字列表現
	 */
	@Override
	public String toString() {
		// Every field, the last included, appends a "/" separator, so the string ends with a
		// trailing slash; for example 5, 3, 1, 0 give "5/3/1/0/".
		StringBuffer strBuff = new StringBuffer("");
		strBuff.append(this.nENDO).append("/");// 年度<br>"
		strBuff.append(this.sIM_MON).append("/");// 月<br>"
		strBuff.append(this.cMP_KISYU).append("/"); // 決算期<br>"
		strBuff.append(this.sWK_UPD_KBN).append("/"); // 更新区分<br>"
		return strBuff.toString();
	}

	/**
	 * トランスファー用配列
	 */
	public List<Object> toObjectArray() {
		// The order nENDO, sIM_MON, cMP_KISYU, sWK_UPD_KBN is the positional layout a receiver
		// reads by index, and the ints are autoboxed to Integer.
		List<Object> list = new ArrayList<Object>();
		list.add(nENDO);// 年度<br>"
		list.add(sIM_MON);// 月<br>"
		list.add(cMP_KISYU);// 決算期
		list.add(sWK_UPD_KBN); // 更新区分
		return list;
	}
}
