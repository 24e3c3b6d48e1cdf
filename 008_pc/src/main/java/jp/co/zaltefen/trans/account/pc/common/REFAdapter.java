/*
 * Gives every REFListener callback an empty default, so a subclass overrides only the ones it
 * needs. primaryKeysAppending returns null by default.
 */
package jp.co.zaltefen.trans.account.pc.common;

import java.util.Map;

/**
 * 参照ポップアップリスナー抽象クラス
 *
 */
public abstract class REFAdapter implements REFListener {
	
	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.REFListener#primaryKeysAppending()
	 */
	public Map primaryKeysAppending() {
		return null;
	}
	
	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.REFListener#goodCodeInputted()
	 */
	public void goodCodeInputted() {
	}
	
	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.REFListener#badCodeInputted()
	 */
	public void badCodeInputted() {
	}
	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.REFListener#textCleared()
	 */
	public void textCleared() {
		// Clearing the text is handled the same way as a failed lookup, unless a subclass
		// overrides this method.
		badCodeInputted();
	}
	/**
	 * @see jp.co.zaltefen.trans.account.pc.common.REFListener#codeChanged()
	 */
	public void codeChanged() {
	}
}
