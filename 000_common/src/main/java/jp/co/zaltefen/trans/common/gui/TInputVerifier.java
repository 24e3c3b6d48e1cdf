package jp.co.zaltefen.trans.common.gui;

import javax.swing.InputVerifier;
import javax.swing.JComponent;

/**
 * 入力検証. フォーカスが離れる時に verifyCommit が呼ばれ、false ならフォーカスは留まる.
 */
public class TInputVerifier extends InputVerifier {

	@Override
	public boolean verify(JComponent comp) {
		return verifyCommit(comp);
	}

	/**
	 * 入力検証
	 * 
	 * @param comp 対象
	 * @return true: フォーカス移動可
	 */
	public boolean verifyCommit(JComponent comp) {
		return true;
	}
}
