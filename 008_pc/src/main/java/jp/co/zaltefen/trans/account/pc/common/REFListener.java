package jp.co.zaltefen.trans.account.pc.common;

import java.util.Map;

/**
 * 参照リスナーインターフェース
 *
 */
public interface REFListener {
	
	/**
	 *  主キーの名前（set＊＊＊(String str)のＳｔｒで設定した値）と、その値をMapに格納して返します。
	 * @return 主キーの名前と、その値をMapに格納して返します。
	 */
	public Map primaryKeysAppending();

	/**
	 * 正しく検索された時の処理を行います。
	 */
	public void goodCodeInputted();
	
	/**
	 * 検索に失敗した時の処理を行います。
	 */
	public void badCodeInputted();
	
	/**
	 * テキストがクリアされた際の処理を行います。
	 */
	public void textCleared();
	
	/**
	 * 参照リスナーのコードが変更された時の処理を行います。
	 */
	public void codeChanged();
}
