package jp.co.zaltefen.trans2.model;

/**
 * 参照画面でコードと名称で選べるデータ.
 */
public interface TReferable {

	/**
	 * @return コード
	 */
	public String getCode();

	/**
	 * @param code コード
	 */
	public void setCode(String code);

	/**
	 * @return 略称
	 */
	public String getNames();

	/**
	 * @param names 略称
	 */
	public void setNames(String names);

	/**
	 * @return 検索名称(カナ)
	 */
	public String getNamek();
}
