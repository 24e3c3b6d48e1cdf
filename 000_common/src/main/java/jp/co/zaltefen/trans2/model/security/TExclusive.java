package jp.co.zaltefen.trans2.model.security;

/**
 * 排他制御を行う画面(コントローラ).
 */
public interface TExclusive {

	/**
	 * @return 排他制御の方法
	 */
	public TExclusiveControlMethod getExclusiveControlMethod();
}
