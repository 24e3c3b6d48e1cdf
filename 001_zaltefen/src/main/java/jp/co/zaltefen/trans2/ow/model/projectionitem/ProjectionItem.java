package jp.co.zaltefen.trans2.ow.model.projectionitem;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * ﾌﾟﾛｼﾞｪｸｼｮﾝ科目マスタ
 */
public class ProjectionItem extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 科目コード */
	protected String code = null;

	/** 科目名 */
	protected String name = null;

	/**
	 * @return 科目コード
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code 科目コード
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return 科目名
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name 科目名
	 */
	public void setName(String name) {
		this.name = name;
	}
}
