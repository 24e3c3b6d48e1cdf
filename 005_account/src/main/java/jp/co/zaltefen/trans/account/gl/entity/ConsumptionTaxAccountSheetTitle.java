package jp.co.zaltefen.trans.account.gl.entity;

/**
 * Title Information
 */
public class ConsumptionTaxAccountSheetTitle {

	/** コード */
	private String zEI_CODE = "";

	/** 名前 */
	private String zEI_NAME = "";

	/**
	 * ZEI_CODE の更新
	 * @param zEI_CODE ZEI_CODE
	 */
	public void setZEI_CODE(String zEI_CODE) {
		this.zEI_CODE = zEI_CODE;
	}

	/**
	 * ZEI_NAME の更新
	 * @param zEI_NAME ZEI_NAME
	 */
	public void setZEI_NAME(String zEI_NAME) {
		this.zEI_NAME = zEI_NAME;
	}

	/**
	 * ZEI_CODE の取得
	 * @return ZEI_CODE
	 */
	public String getZEI_CODE() {
		return this.zEI_CODE;
	}

	/**
	 * ZEI_NAME の取得
	 * @return ZEI_NAME
	 */
	public String getZEI_NAME() {
		return this.zEI_NAME;
	}

	/**
	 * ログの出力
	 * @return String
	 */
	@Override
	public String toString() {
		// Each field is followed by "/", so the text always ends with a slash; code "01" and name
		// "X" give "01/X/".
		StringBuffer strBuff = new StringBuffer("");
		strBuff.append(this.zEI_CODE).append("/");
		strBuff.append(this.zEI_NAME).append("/");

		return strBuff.toString();
	}
}
