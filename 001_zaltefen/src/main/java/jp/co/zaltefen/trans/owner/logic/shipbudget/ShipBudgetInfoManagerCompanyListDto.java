package jp.co.zaltefen.trans.owner.logic.shipbudget;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_DTL;

/**
 * ShipBudgetInfoManagerCompanyListDtoクラス <br>
 * 見積管理情報一覧画面
 * 
 */
public class ShipBudgetInfoManagerCompanyListDto extends OW_SHIP_ESTIMATE_DTL {

	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = 297523589895686980L;

	/** 年度 */
	private String nENDO = "";

	/** 科目コード */
	private String sUBJECT_CODE = "";

	/** 科目名称 */
	private String cFP_SUBJECT_NAMEO = "";

	/** 金額 */
	private String mAMOUNT = "";

	/** 金額1 */
	private String mAMOUNT1 = "";

	/** 金額2 */
	private String mAMOUNT2 = "";

	/** 金額3 */
	private String mAMOUNT3 = "";

	/** 金額4 */
	private String mAMOUNT4 = "";

	/** 金額5 */
	private String mAMOUNT5 = "";

	/** 金額6 */
	private String mAMOUNT6 = "";

	/** 金額7 */
	private String mAMOUNT7 = "";

	/** 金額8 */
	private String mAMOUNT8 = "";

	/** 金額9 */
	private String mAMOUNT9 = "";

	/** 上昇率 */
	private String uP_RATE = "";

	/**
	 * @see java.lang.Object#toString()
	 * @return String
	 */
	@Override
	public String toString() {
		// Fields are joined by "/" in a fixed order. With every field still "", the result is 13
		// slashes.
		StringBuffer buff = new StringBuffer("");

		buff.append("").append(nENDO);
		buff.append("/").append(sUBJECT_CODE);
		buff.append("/").append(cFP_SUBJECT_NAMEO);
		buff.append("/").append(mAMOUNT);
		buff.append("/").append(mAMOUNT1);
		buff.append("/").append(mAMOUNT2);
		buff.append("/").append(mAMOUNT3);
		buff.append("/").append(mAMOUNT4);
		buff.append("/").append(mAMOUNT5);
		buff.append("/").append(mAMOUNT6);
		buff.append("/").append(mAMOUNT7);
		buff.append("/").append(mAMOUNT8);
		buff.append("/").append(mAMOUNT9);
		buff.append("/").append(uP_RATE);
		buff.append("");

		return buff.toString();
	}

	/**
	 * ObjectArrayへ変換
	 * 
	 * @return ArrayList
	 */
	public List<Object> toObjectArray() {
		// This gives 14 entries in a fixed order: year, subject code, subject name, mAMOUNT,
		// mAMOUNT1 to mAMOUNT9, then uP_RATE. Readers that pick values by index depend on this
		// order.
		List<Object> list = new ArrayList<Object>();

		list.add(nENDO);
		list.add(sUBJECT_CODE);
		list.add(cFP_SUBJECT_NAMEO);
		list.add(mAMOUNT);
		list.add(mAMOUNT1);
		list.add(mAMOUNT2);
		list.add(mAMOUNT3);
		list.add(mAMOUNT4);
		list.add(mAMOUNT5);
		list.add(mAMOUNT6);
		list.add(mAMOUNT7);
		list.add(mAMOUNT8);
		list.add(mAMOUNT9);
		list.add(uP_RATE);

		return list;
	}

	/**
	 * @return cFP_SUBJECT_NAMEO
	 */
	public String getCFP_SUBJECT_NAMEO() {
		return cFP_SUBJECT_NAMEO;
	}

	/**
	 * @param cfp_subject_nameo String
	 */
	public void setCFP_SUBJECT_NAMEO(String cfp_subject_nameo) {
		this.cFP_SUBJECT_NAMEO = cfp_subject_nameo;
	}

	/**
	 * @return mAMOUNT
	 */
	public String getMAMOUNT() {
		return mAMOUNT;
	}

	/**
	 * @param mamount String
	 */
	public void setMAMOUNT(String mamount) {
		this.mAMOUNT = mamount;
	}

	/**
	 * @return mAMOUNT1
	 */
	public String getMAMOUNT1() {
		return mAMOUNT1;
	}

	/**
	 * @param mamount1 String
	 */
	public void setMAMOUNT1(String mamount1) {
		this.mAMOUNT1 = mamount1;
	}

	/**
	 * @return mAMOUNT2
	 */
	public String getMAMOUNT2() {
		return mAMOUNT2;
	}

	/**
	 * @param mamount2 String
	 */
	public void setMAMOUNT2(String mamount2) {
		this.mAMOUNT2 = mamount2;
	}

	/**
	 * @return mAMOUNT3
	 */
	public String getMAMOUNT3() {
		return mAMOUNT3;
	}

	/**
	 * @param mamount3 String
	 */
	public void setMAMOUNT3(String mamount3) {
		this.mAMOUNT3 = mamount3;
	}

	/**
	 * @return mAMOUNT4
	 */
	public String getMAMOUNT4() {
		return mAMOUNT4;
	}

	/**
	 * @param mamount4 String
	 */
	public void setMAMOUNT4(String mamount4) {
		this.mAMOUNT4 = mamount4;
	}

	/**
	 * @return mAMOUNT5
	 */
	public String getMAMOUNT5() {
		return mAMOUNT5;
	}

	/**
	 * @param mamount5 String
	 */
	public void setMAMOUNT5(String mamount5) {
		this.mAMOUNT5 = mamount5;
	}

	/**
	 * @return mAMOUNT6
	 */
	public String getMAMOUNT6() {
		return mAMOUNT6;
	}

	/**
	 * @param mamount6 String
	 */
	public void setMAMOUNT6(String mamount6) {
		this.mAMOUNT6 = mamount6;
	}

	/**
	 * @return mAMOUNT7
	 */
	public String getMAMOUNT7() {
		return mAMOUNT7;
	}

	/**
	 * @param mamount7 String
	 */
	public void setMAMOUNT7(String mamount7) {
		this.mAMOUNT7 = mamount7;
	}

	/**
	 * @return mAMOUNT8
	 */
	public String getMAMOUNT8() {
		return mAMOUNT8;
	}

	/**
	 * @param mamount8 String
	 */
	public void setMAMOUNT8(String mamount8) {
		this.mAMOUNT8 = mamount8;
	}

	/**
	 * @return mAMOUNT9
	 */
	public String getMAMOUNT9() {
		return mAMOUNT9;
	}

	/**
	 * @param mamount9 String
	 */
	public void setMAMOUNT9(String mamount9) {
		this.mAMOUNT9 = mamount9;
	}

	/**
	 * @return nENDO
	 */
	public String getNENDO() {
		return nENDO;
	}

	/**
	 * @param nendo String
	 */
	public void setNENDO(String nendo) {
		this.nENDO = nendo;
	}

	/**
	 * @return sUBJECT_CODE
	 */
	@Override
	public String getSUBJECT_CODE() {
		// The override reads this class's own sUBJECT_CODE field, not the one held by
		// OW_SHIP_ESTIMATE_DTL.
		return sUBJECT_CODE;
	}

	/**
	 * @param subject_code String
	 */
	@Override
	public void setSUBJECT_CODE(String subject_code) {
		// The value goes only into this class's field and is not passed to the superclass setter.
		this.sUBJECT_CODE = subject_code;
	}

	/**
	 * @return uP_RATE
	 */
	public String getUP_RATE() {
		// Like the amounts, the rate is kept as a string and starts as "".
		return uP_RATE;
	}

	/**
	 * @param up_rate String
	 */
	public void setUP_RATE(String up_rate) {
		this.uP_RATE = up_rate;
	}

}
