package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * オーナーＤＢ 管理用 長期用船 明細
 */
public class OW_MANAGE_CHARTER_DTL implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "OW_MANAGE_CHARTER_DTL";

	/** 会社コード */
	private String kaiCode;

	/** 船舶コード */
	private String vesselCode;

	/** 取引先コード */
	private String triCode;

	/** 対象月 */
	private Date targetDate;

	/** 伝票番号 */
	private String denno;

	/** 登録日 */
	private Date inpDate;

	/** 修正日 */
	private Date updDate;

	/** プログラムＩＤ */
	private String prgId;

	/** ユーザＩＤ */
	private String usrId;

	/**
	 * @return DENNO を戻します。
	 */
	public String getDENNO() {
		// Accessor names in this entity run the column words together, as in getKAICODE and
		// getTARGETDATE, instead of using underscores like the other entities. Code written
		// against another entity's accessor names does not carry over.
		return denno;
	}

	/**
	 * @param denno DENNO をセットします。
	 */
	public void setDENNO(String denno) {
		this.denno = denno;
	}

	/**
	 * @return INPDATE を戻します。
	 */
	public Date getINPDATE() {
		return inpDate;
	}

	/**
	 * @param inpdate INPDATE をセットします。
	 */
	public void setINPDATE(Date inpdate) {
		this.inpDate = inpdate;
	}

	/**
	 * @return KAICODE を戻します。
	 */
	public String getKAICODE() {
		return kaiCode;
	}

	/**
	 * @param kaicode KAICODE をセットします。
	 */
	public void setKAICODE(String kaicode) {
		this.kaiCode = kaicode;
	}

	/**
	 * @return PRGID を戻します。
	 */
	public String getPRGID() {
		return prgId;
	}

	/**
	 * @param prgid PRGID をセットします。
	 */
	public void setPRGID(String prgid) {
		this.prgId = prgid;
	}

	/**
	 * @return TARGETDATE を戻します。
	 */
	public Date getTARGETDATE() {
		return targetDate;
	}

	/**
	 * @param targetdate TARGETDATE をセットします。
	 */
	public void setTARGETDATE(Date targetdate) {
		this.targetDate = targetdate;
	}

	/**
	 * @return TRICODE を戻します。
	 */
	public String getTRICODE() {
		return triCode;
	}

	/**
	 * @param tricode TRICODE をセットします。
	 */
	public void setTRICODE(String tricode) {
		this.triCode = tricode;
	}

	/**
	 * @return UPDDATE を戻します。
	 */
	public Date getUPDDATE() {
		return updDate;
	}

	/**
	 * @param upddate UPDDATE をセットします。
	 */
	public void setUPDDATE(Date upddate) {
		this.updDate = upddate;
	}

	/**
	 * @return USRID を戻します。
	 */
	public String getUSRID() {
		return usrId;
	}

	/**
	 * @param usrid USRID をセットします。
	 */
	public void setUSRID(String usrid) {
		this.usrId = usrid;
	}

	/**
	 * @return VESSELCODE を戻します。
	 */
	public String getVESSELCODE() {
		return vesselCode;
	}

	/**
	 * @param vesselcode VESSELCODE をセットします。
	 */
	public void setVESSELCODE(String vesselcode) {
		this.vesselCode = vesselcode;
	}

	@Override
	public String toString() {
		// Slash-joined text of the same nine fields in the same order as toObjectArray. Null is
		// written as "null" and dates use Date.toString, so this is for display and logging only.
		StringBuffer buff = new StringBuffer("");
		buff.append("").append(kaiCode);
		buff.append("/").append(vesselCode);
		buff.append("/").append(triCode);
		buff.append("/").append(targetDate);
		buff.append("/").append(denno);
		buff.append("/").append(inpDate);
		buff.append("/").append(updDate);
		buff.append("/").append(prgId);
		buff.append("/").append(usrId);
		buff.append("");
		return buff.toString();
	}

	/**
	 * @return 表配列で返す
	 */
	public List<Object> toObjectArray() {
		// Nine values in field declaration order, from kaiCode through usrId, each at a fixed
		// index. Null fields remain as null entries, so the size is always nine. Reordering a
		// field here shifts every later index for callers.
		List<Object> list = new ArrayList<Object>();
		list.add(kaiCode);
		list.add(vesselCode);
		list.add(triCode);
		list.add(targetDate);
		list.add(denno);
		list.add(inpDate);
		list.add(updDate);
		list.add(prgId);
		list.add(usrId);
		return list;
	}

}
