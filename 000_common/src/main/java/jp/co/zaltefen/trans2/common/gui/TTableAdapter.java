package jp.co.zaltefen.trans2.common.gui;

/**
 * TTable のセル編集の可否と値の変更を受けるアダプタ. 必要なメソッドだけを上書きする.
 */
public class TTableAdapter {

	/**
	 * @param row 行
	 * @param column 列
	 * @return 編集可能か(入力部品を持つ列だけが編集される)
	 */
	public boolean isCellEditable(int row, int column) {
		return true;
	}

	/**
	 * セルの値が変わった後
	 * 
	 * @param before 変更前の値
	 * @param after 変更後の値
	 * @param row 行
	 * @param column 列
	 */
	public void changedValueAt(Object before, Object after, int row, int column) {
		// 既定では何もしない
	}
}
