package jp.co.zaltefen.trans.owner.logic.chtcontract;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_CHARTERED_HDR;

/**
 * Extends the header entity with display columns plus its own copies of the detail columns, such
 * as term, rate and charterer. Header values like vessel code, status, brokerage, percentage,
 * currency, amount and remarks are read from the entity, and the rest from fields declared here.
 */
public class CharteringContractListDto extends OW_CHARTERED_HDR {

	// 船名
	private String vESSEL_NAMES;

	// 船種
	private String sHIP_TYPE;

	// 船種S
	private String sHIP_TYPE_S;

	// 積載量
	private String cAPACITY;

	// 会社コード
	private String kAI_CODE;

	// 会社
	private String kAI_NAME_S;

	// 建造年
	private String bUILT_DATE;

	// 年度
	private String nENDO;

	// 役務契約_金額(USD)
	private String cONTRACT_PRICE_USD;

	// 役務契約_金額(JPY)
	private String cONTRACT_PRICE_JPY;

	// 用船期間自
	private String tERM_START;

	// 用船期間至
	private String tERM_END;

	// 通貨コード
	private String cUR_CODE2;

	// 傭船料
	private String rATE;

	// 傭船料区分
	private String cHARGE_KBN;

	// 傭船料区分
	private String cHARGE_KBN_S;

	// 傭船者
	private String cHARTERER_CODE;

	// 傭船者
	private String tRI_NAME_S;

	// 確定状態
	private String fIX_STATUS;

	// 確定状態
	private String fIX_STATUS_S;

	// オプション
	private String oPTION_KBN;

	// オプション
	private String oPTION_KBN_S;

	// 支払条件
	private String pAYMENT_TERM;

	// 支払条件
	private String pAYMENT_TERM_S;

	// 支払月
	private String DUE_DATE;

	// 振当基準
	private String aSSIGNMENT_KBN;

	// 振当基準
	private String aSSIGNMENT_KBN_S;

	// 契約状態
	private String cONTRACT_STATUS_S;

	// 斡旋方法
	private String bROKRAGE_S;

	// 契約日
	private String cP_DATE;

	/**
	 * 振当基準
	 * @return aSSIGNMENT_KBN
	 */
	public String getASSIGNMENT_KBN() {
		return this.aSSIGNMENT_KBN;
	}

	/**
	 * 振当基準
	 * @param aSSIGNMENT_KBN
	 */
	public void setASSIGNMENT_KBN(String aSSIGNMENT_KBN) {
		this.aSSIGNMENT_KBN = aSSIGNMENT_KBN;
	}

	/**
	 * 振当基準S
	 * @return aSSIGNMENT_KBN_S
	 */
	public String getASSIGNMENT_KBN_S() {
		return this.aSSIGNMENT_KBN_S;
	}

	/**
	 * 振当基準S
	 * @param aSSIGNMENT_KBN_S
	 */
	public void setASSIGNMENT_KBN_S(String aSSIGNMENT_KBN_S) {
		this.aSSIGNMENT_KBN_S = aSSIGNMENT_KBN_S;
	}

	/**
	 * 斡旋方法リスト
	 * @return bROKRAGE_S
	 */
	public String getBROKRAGE_S() {
		return this.bROKRAGE_S;
	}

	/**
	 * 斡旋方法リスト
	 * @param bROKRAGE_S
	 */
	public void setBROKRAGE_S(String bROKRAGE_S) {
		this.bROKRAGE_S = bROKRAGE_S;
	}

	/**
	 * 建造年
	 * @return bUILT_DATE
	 */
	public String getBUILT_DATE() {
		return this.bUILT_DATE;
	}

	/**
	 * 建造年
	 * @param bUILT_DATE
	 */
	public void setBUILT_DATE(String bUILT_DATE) {
		this.bUILT_DATE = bUILT_DATE;
	}

	/**
	 * 積載量
	 * @return cAPACITY
	 */
	public String getCAPACITY() {
		// Capacity is a String here but an int in CharteredListDto. Moving a value between them
		// needs a conversion, and empty or non-numeric text has no int form.
		return this.cAPACITY;
	}

	/**
	 * 積載量
	 * @param cAPACITY
	 */
	public void setCAPACITY(String cAPACITY) {
		this.cAPACITY = cAPACITY;
	}

	/**
	 * 傭船料区分
	 * @return cHARGE_KBN
	 */
	public String getCHARGE_KBN() {
		return this.cHARGE_KBN;
	}

	/**
	 * 傭船料区分
	 * @param cHARGE_KBN
	 */
	public void setCHARGE_KBN(String cHARGE_KBN) {
		this.cHARGE_KBN = cHARGE_KBN;
	}

	/**
	 * 傭船料区分S
	 * @return cHARGE_KBN_S 傭船料区分S
	 */
	public String getCHARGE_KBN_S() {
		return this.cHARGE_KBN_S;
	}

	/**
	 * 傭船料区分S
	 * @param cHARGE_KBN_S 傭船料区分S
	 */
	public void setCHARGE_KBN_S(String cHARGE_KBN_S) {
		this.cHARGE_KBN_S = cHARGE_KBN_S;
	}

	/**
	 * 傭船者
	 * @return cHARTERER_CODE
	 */
	public String getCHARTERER_CODE() {
		return this.cHARTERER_CODE;
	}

	/**
	 * 傭船者
	 * @param cHARTERER_CODE
	 */
	public void setCHARTERER_CODE(String cHARTERER_CODE) {
		this.cHARTERER_CODE = cHARTERER_CODE;
	}

	/**
	 * 役務契約_金額(JPY)
	 * @return cONTRACT_PRICE_JPY
	 */
	public String getCONTRACT_PRICE_JPY() {
		return this.cONTRACT_PRICE_JPY;
	}

	/**
	 * 役務契約_金額(JPY)
	 * @param cONTRACT_PRICE_JPY
	 */
	public void setCONTRACT_PRICE_JPY(String cONTRACT_PRICE_JPY) {
		this.cONTRACT_PRICE_JPY = cONTRACT_PRICE_JPY;
	}

	/**
	 * 役務契約_金額(USD)
	 * @return cONTRACT_PRICE_USD
	 */
	public String getCONTRACT_PRICE_USD() {
		return this.cONTRACT_PRICE_USD;
	}

	/**
	 * 役務契約_金額(USD)
	 * @param cONTRACT_PRICE_USD
	 */
	public void setCONTRACT_PRICE_USD(String cONTRACT_PRICE_USD) {
		this.cONTRACT_PRICE_USD = cONTRACT_PRICE_USD;
	}

	/**
	 * 契約状態
	 * @return cONTRACT_STATUS_S
	 */
	public String getCONTRACT_STATUS_S() {
		return this.cONTRACT_STATUS_S;
	}

	/**
	 * 契約状態
	 * @param cONTRACT_STATUS_S
	 */
	public void setCONTRACT_STATUS_S(String cONTRACT_STATUS_S) {
		this.cONTRACT_STATUS_S = cONTRACT_STATUS_S;
	}

	/**
	 * 契約日
	 * @return cP_DATE
	 */
	public String getCP_DATE() {
		return this.cP_DATE;
	}

	/**
	 * 契約日
	 * @param cP_DATE
	 */
	public void setCP_DATE(String cP_DATE) {
		this.cP_DATE = cP_DATE;
	}

	/**
	 * 支払月
	 * @return dUE_DATE
	 */
	public String getDUE_DATE() {
		// The backing field is DUE_DATE, while the setter's parameter is dUE_DATE. They differ
		// only by case, and the assignment writes the field.
		return this.DUE_DATE;
	}

	/**
	 * 支払月
	 * @param dUE_DATE
	 */
	public void setDUE_DATE(String dUE_DATE) {
		this.DUE_DATE = dUE_DATE;
	}

	/**
	 * 確定状態
	 * @return fIX_STATUS
	 */
	public String getFIX_STATUS() {
		return this.fIX_STATUS;
	}

	/**
	 * 確定状態
	 * @param fIX_STATUS
	 */
	public void setFIX_STATUS(String fIX_STATUS) {
		this.fIX_STATUS = fIX_STATUS;
	}

	/**
	 * 確定状態S
	 * @return fIX_STATUS_S
	 */
	public String getFIX_STATUS_S() {
		return this.fIX_STATUS_S;
	}

	/**
	 * 確定状態S
	 * @param fIX_STATUS_S
	 */
	public void setFIX_STATUS_S(String fIX_STATUS_S) {
		this.fIX_STATUS_S = fIX_STATUS_S;
	}

	/**
	 * 会社コード
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		// The company code is a field of this DTO, and toString and toObjectArray read it from
		// here, not from the entity.
		return this.kAI_CODE;
	}

	/**
	 * 会社コード
	 * @param kAI_CODE
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * 会社
	 * @return kAI_NAME_S
	 */
	public String getKAI_NAME_S() {
		return this.kAI_NAME_S;
	}

	/**
	 * 会社
	 * @param kAI_NAME_S
	 */
	public void setKAI_NAME_S(String kAI_NAME_S) {
		this.kAI_NAME_S = kAI_NAME_S;
	}

	/**
	 * オプション
	 * @return oPTION_KBN
	 */
	public String getOPTION_KBN() {
		return this.oPTION_KBN;
	}

	/**
	 * オプション
	 * @param oPTION_KBN
	 */
	public void setOPTION_KBN(String oPTION_KBN) {
		this.oPTION_KBN = oPTION_KBN;
	}

	/**
	 * オプションS
	 * @return oPTION_KBN_S
	 */
	public String getOPTION_KBN_S() {
		return this.oPTION_KBN_S;
	}

	/**
	 * オプションS
	 * @param oPTION_KBN_S
	 */
	public void setOPTION_KBN_S(String oPTION_KBN_S) {
		this.oPTION_KBN_S = oPTION_KBN_S;
	}

	/**
	 * 支払条件
	 * @return pAYMENT_TERM
	 */
	public String getPAYMENT_TERM() {
		return this.pAYMENT_TERM;
	}

	/**
	 * 支払条件
	 * @param pAYMENT_TERM
	 */
	public void setPAYMENT_TERM(String pAYMENT_TERM) {
		this.pAYMENT_TERM = pAYMENT_TERM;
	}

	/**
	 * 支払条件S
	 * @return pAYMENT_TERM_S
	 */
	public String getPAYMENT_TERM_S() {
		return this.pAYMENT_TERM_S;
	}

	/**
	 * 支払条件S
	 * @param pAYMENT_TERM_S
	 */
	public void setPAYMENT_TERM_S(String pAYMENT_TERM_S) {
		this.pAYMENT_TERM_S = pAYMENT_TERM_S;
	}

	/**
	 * 傭船料
	 * @return rATE
	 */
	public String getRATE() {
		return this.rATE;
	}

	/**
	 * 傭船料
	 * @param rATE
	 */
	public void setRATE(String rATE) {
		this.rATE = rATE;
	}

	/**
	 * 船種
	 * @return sHIP_TYPE
	 */
	public String getSHIP_TYPE() {
		return this.sHIP_TYPE;
	}

	/**
	 * 船種
	 * @param sHIP_TYPE
	 */
	public void setSHIP_TYPE(String sHIP_TYPE) {
		this.sHIP_TYPE = sHIP_TYPE;
	}

	/**
	 * 船種S
	 * @return sHIP_TYPE_S
	 */
	public String getSHIP_TYPE_S() {
		// Only callers use this; neither toString nor toObjectArray writes it.
		return this.sHIP_TYPE_S;
	}

	/**
	 * 船種S
	 * @param sHIP_TYPE_S
	 */
	public void setSHIP_TYPE_S(String sHIP_TYPE_S) {
		this.sHIP_TYPE_S = sHIP_TYPE_S;
	}

	/**
	 * 用船期間至
	 * @return tERM_END
	 */
	public String getTERM_END() {
		return this.tERM_END;
	}

	/**
	 * 用船期間至
	 * @param tERM_END
	 */
	public void setTERM_END(String tERM_END) {
		this.tERM_END = tERM_END;
	}

	/**
	 * 用船期間自
	 * @return tERM_START
	 */
	public String getTERM_START() {
		return this.tERM_START;
	}

	/**
	 * 用船期間自
	 * @param tERM_START
	 */
	public void setTERM_START(String tERM_START) {
		this.tERM_START = tERM_START;
	}

	/**
	 * 傭船者
	 * @return tRI_NAME_S
	 */
	public String getTRI_NAME_S() {
		return this.tRI_NAME_S;
	}

	/**
	 * 傭船者
	 * @param tRI_NAME_S
	 */
	public void setTRI_NAME_S(String tRI_NAME_S) {
		this.tRI_NAME_S = tRI_NAME_S;
	}

	/**
	 * 船名
	 * @return vESSEL_NAMES
	 */
	public String getVESSEL_NAMES() {
		return this.vESSEL_NAMES;
	}

	/**
	 * 船名
	 * @param vESSEL_NAMES
	 */
	public void setVESSEL_NAMES(String vESSEL_NAMES) {
		this.vESSEL_NAMES = vESSEL_NAMES;
	}

	/**
	 * 年度
	 * @return nENDO
	 */
	public String getNENDO() {
		return this.nENDO;
	}

	/**
	 * 年度
	 * @param nENDO
	 */
	public void setNENDO(String nENDO) {
		this.nENDO = nENDO;
	}

	/**
	 * 通貨コード
	 * @return cUR_CODE2
	 */
	public String getCUR_CODE2() {
		// This is the currency of the charter rate in the detail part. The entity's getCUR_CODE is
		// the currency of the amount in the brokerage part, and both appear in the outputs.
		return this.cUR_CODE2;
	}

	/**
	 * 通貨コード
	 * @param cUR_CODE2
	 */
	public void setCUR_CODE2(String cUR_CODE2) {
		this.cUR_CODE2 = cUR_CODE2;
	}

	@Override
	public String toString() {

		// 36 values joined by "/" in the same order as toObjectArray: 18 header values, then 18
		// detail values starting at the term start.
		StringBuffer buff = new StringBuffer("");

		buff.append("").append(super.getVESSEL_CODE());
		buff.append("/").append(this.vESSEL_NAMES);
		// Where a code has an _S companion, the two are written side by side, here the entity's
		// status followed by this DTO's text.
		buff.append("/").append(super.getCONTRACT_STATUS());
		buff.append("/").append(this.cONTRACT_STATUS_S);
		buff.append("/").append(this.sHIP_TYPE);
		buff.append("/").append(this.cAPACITY);
		buff.append("/").append(this.kAI_CODE);
		buff.append("/").append(this.kAI_NAME_S);
		buff.append("/").append(this.bUILT_DATE);
		buff.append("/").append(this.nENDO);
		buff.append("/").append(this.cONTRACT_PRICE_USD);
		buff.append("/").append(this.cONTRACT_PRICE_JPY);
		// Brokerage, percentage, currency, amount and remarks come from the entity, while the
		// brokerage _S text next to them comes from this DTO.
		buff.append("/").append(super.getBROKRAGE());
		buff.append("/").append(this.bROKRAGE_S);
		buff.append("/").append(super.getPERCENTAGE());
		buff.append("/").append(super.getCUR_CODE());
		buff.append("/").append(super.getAMOUNT());
		buff.append("/").append(super.getREMARKS());

		// Detail part: these values are read only from this DTO's own fields, never from the
		// entity, so they print as null unless set here.
		buff.append("/").append(this.tERM_START);
		buff.append("/").append(this.tERM_END);
		buff.append("/").append(this.cUR_CODE2);
		buff.append("/").append(this.rATE);
		buff.append("/").append(this.cHARGE_KBN);
		buff.append("/").append(this.cHARGE_KBN_S);
		buff.append("/").append(this.cHARTERER_CODE);
		buff.append("/").append(this.tRI_NAME_S);
		buff.append("/").append(this.cP_DATE);
		buff.append("/").append(this.fIX_STATUS);
		buff.append("/").append(this.fIX_STATUS_S);
		buff.append("/").append(this.oPTION_KBN);
		buff.append("/").append(this.oPTION_KBN_S);
		buff.append("/").append(this.pAYMENT_TERM);
		buff.append("/").append(this.pAYMENT_TERM_S);
		buff.append("/").append(this.DUE_DATE);
		buff.append("/").append(this.aSSIGNMENT_KBN);
		buff.append("/").append(this.aSSIGNMENT_KBN_S);
		buff.append("");

		return buff.toString();
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans.owner.entity.OW_CHARTERED_HDR#toObjectArray()
	 */
	@Override
	public List<Object> toObjectArray() {

		// Positions must match toString and any caller that reads by index. Vessel code is 0,
		// remarks 17, term start 18, and the assignment _S text 35.
		List<Object> list = new ArrayList<Object>();
		list.add(super.getVESSEL_CODE());
		// 船名
		list.add(this.vESSEL_NAMES);
		// 用船契約ステータス
		list.add(super.getCONTRACT_STATUS());
		// 用船契約ステータスS
		list.add(this.cONTRACT_STATUS_S);
		// 船種
		list.add(this.sHIP_TYPE);
		// 積載量
		list.add(this.cAPACITY);
		// 会社コード
		list.add(this.kAI_CODE);
		// 会社
		list.add(this.kAI_NAME_S);
		// 建造年
		list.add(this.bUILT_DATE);
		// 年度
		list.add(this.nENDO);
		// 役務契約_金額(USD)
		list.add(this.cONTRACT_PRICE_USD);
		// 役務契約_金額(JPY)
		list.add(this.cONTRACT_PRICE_JPY);
		// 斡旋方法
		list.add(super.getBROKRAGE());
		// 斡旋方法リスト
		list.add(this.bROKRAGE_S);
		// 重量1ﾄﾝあたりのギャランティ設定
		list.add(super.getPERCENTAGE());
		// 通貨
		list.add(super.getCUR_CODE());
		// 金額
		list.add(super.getAMOUNT());
		// 摘要
		list.add(super.getREMARKS());

		// 用船期間自
		list.add(this.tERM_START);
		// 用船期間至
		list.add(this.tERM_END);
		// 通貨コード
		list.add(this.cUR_CODE2);
		// 傭船料
		list.add(this.rATE);
		// 傭船料区分
		list.add(this.cHARGE_KBN);
		// 傭船料区分S
		list.add(this.cHARGE_KBN_S);
		// 傭船者
		list.add(this.cHARTERER_CODE);
		// 傭船者
		list.add(this.tRI_NAME_S);
		// 契約日
		list.add(this.cP_DATE);
		// 確定状態
		list.add(this.fIX_STATUS);
		// 確定状態S
		list.add(this.fIX_STATUS_S);
		// オプション
		list.add(this.oPTION_KBN);
		// オプションS
		list.add(this.oPTION_KBN_S);
		// 支払条件
		list.add(this.pAYMENT_TERM);
		// 支払条件S
		list.add(this.pAYMENT_TERM_S);
		// 支払月
		list.add(this.DUE_DATE);
		// 振当基準
		list.add(this.aSSIGNMENT_KBN);
		// 振当基準S
		list.add(this.aSSIGNMENT_KBN_S);

		return list;
	}

}
