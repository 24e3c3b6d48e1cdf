package jp.co.zaltefen.trans2.ow.model.version;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 版情報
 */
public class Version extends TransferBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 版コード */
	protected String code = null;

	/** 版名称 */
	protected String name = null;

	/**
	 * @return 版コード
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @param code 版コード
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return 版名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name 版名称
	 */
	public void setName(String name) {
		this.name = name;
	}
}
