/*
 * A title panel of radio buttons, one per enum value, laid out column by column into a fixed
 * number of rows. Every add re-places all buttons, because a wider button can widen its column and
 * push later columns right. The panel size is then recomputed from the column widths plus the
 * panel's insets. One ButtonGroup keeps a single selection, and the first added button starts
 * selected.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TRadioButton;

/**
 * 列挙型の値をラジオボタンで選ぶタイトル付きパネル. ボタンは指定の行数に左上から並べる.
 * 
 * @param <T> 列挙型
 */
public class TEnumRadioTitlePanel<T extends TEnumRadio> extends TTitlePanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** ボタンの高さ */
	protected static final int HEIGHT = 20;

	/** 値とボタン */
	protected Map<T, TRadioButton> buttons = new LinkedHashMap<T, TRadioButton>();

	/** ボタンの幅 */
	protected Map<T, Integer> widths = new LinkedHashMap<T, Integer>();

	/** ボタングループ */
	protected ButtonGroup group = new ButtonGroup();

	/** 行数 */
	protected int rows;

	/** 横の間隔 */
	protected int hgap;

	/** 縦の間隔 */
	protected int vgap;

	/**
	 * コンストラクタ
	 * 
	 * @param rows 行数
	 * @param hgap 横の間隔
	 * @param vgap 縦の間隔
	 */
	public TEnumRadioTitlePanel(int rows, int hgap, int vgap) {
		// Rows are clamped to at least 1, so the column division below never divides by zero.
		this.rows = Math.max(1, rows);
		this.hgap = hgap;
		this.vgap = vgap;
	}

	/**
	 * ラジオボタンを追加する. 最初のボタンが選択状態になる.
	 * 
	 * @param value 値
	 * @param width ボタンの幅
	 */
	public void addRadioButton(T value, int width) {
		TRadioButton rdo = new TRadioButton();
		rdo.setLangMessageID(value.getName());
		group.add(rdo);
		add(rdo);
		if (buttons.isEmpty()) {
			rdo.setSelected(true);
		}
		buttons.put(value, rdo);
		widths.put(value, width);

		// 列優先で並べ直し、全体のサイズを決める
		int cols = (buttons.size() + rows - 1) / rows;
		int[] colWidth = new int[cols];
		int i = 0;
		for (T key : buttons.keySet()) {
			// Each column takes the widest button in it. Widths 60, 80, 70 in 2 rows give column
			// widths 80 and 70.
			colWidth[i / rows] = Math.max(colWidth[i / rows], widths.get(key));
			i++;
		}
		i = 0;
		for (T key : buttons.keySet()) {
			int x = hgap;
			for (int c = 0; c < i / rows; c++) {
				x += colWidth[c] + hgap;
			}
			// With hgap 5 and vgap 3, the buttons land at (5,3), (5,26) and (90,3).
			buttons.get(key).setBounds(x, vgap + (i % rows) * (HEIGHT + vgap), widths.get(key), HEIGHT);
			i++;
		}
		int w = hgap;
		for (int c : colWidth) {
			w += c + hgap;
		}
		Insets in = getInsets();
		// The height always counts every row, even before enough buttons fill them. In the example
		// it is 3+2*23 = 49 plus insets, and the width is 5+80+5+70+5 = 165 plus insets.
		Dimension size = new Dimension(w + in.left + in.right, vgap + rows * (HEIGHT + vgap) + in.top + in.bottom);
		setSize(size);
		setPreferredSize(size);
	}

	/**
	 * @param value 値
	 * @return 値のラジオボタン
	 */
	public TRadioButton getRadioButton(T value) {
		return buttons.get(value);
	}

	/**
	 * @return 選択中の値(無ければnull)
	 */
	public T getSelected() {
		for (Map.Entry<T, TRadioButton> e : buttons.entrySet()) {
			if (e.getValue().isSelected()) {
				return e.getKey();
			}
		}
		return null;
	}

	/**
	 * 値を選択する
	 * 
	 * @param value 値
	 */
	public void setSelectON(T value) {
		TRadioButton rdo = buttons.get(value);
		if (rdo != null) {
			rdo.setSelected(true);
		}
	}

	@Override
	public void setTabControlNo(int no) {
		for (TRadioButton rdo : buttons.values()) {
			rdo.setTabControlNo(no);
		}
	}
}
