/*
 * A titled-border panel of radio buttons, one per enum value. The buttons are placed at absolute
 * positions in one row, and a single ButtonGroup keeps exactly one selected. The LinkedHashMap
 * keeps the values in insertion order, so getSelected and the listener and enable methods walk the
 * buttons left to right. The panel size is recalculated after each add.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.Dimension;
import java.awt.event.ItemListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;

/**
 * 列挙型の値をラジオボタンで選ぶ枠付きパネル. ボタンは横に並べる.
 * 
 * @param <T> 列挙型
 */
public class TEnumRadioPanel<T extends TEnumRadio> extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** ボタンの高さ */
	protected static final int HEIGHT = 20;

	/** 値とボタン */
	protected Map<T, TRadioButton> buttons = new LinkedHashMap<T, TRadioButton>();

	/** ボタングループ */
	protected ButtonGroup group = new ButtonGroup();

	/** 最初のボタンのX */
	protected int left;

	/** ボタンのY */
	protected int top;

	/** 次のボタンのX */
	protected int nextX;

	/**
	 * コンストラクタ
	 */
	public TEnumRadioPanel() {
		// The default offsets leave room for the titled border: the first button sits at x=10,
		// y=15.
		this(10, 15);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param left 最初のボタンのX
	 * @param top ボタンのY
	 */
	public TEnumRadioPanel(int left, int top) {
		super(null);
		this.left = left;
		this.top = top;
		this.nextX = left;
		setBorder(BorderFactory.createTitledBorder(""));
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
		rdo.setSize(width, HEIGHT);
		rdo.setLocation(nextX, top);
		// The next button starts directly after this one, with no gap between them.
		nextX += width;
		group.add(rdo);
		add(rdo);
		// Only the first added button is preselected, so a fresh panel always has a selection.
		if (buttons.isEmpty()) {
			rdo.setSelected(true);
		}
		// Adding the same value again replaces its map entry. The earlier button stays on the
		// panel and in the group.
		buttons.put(value, rdo);
		// For a first button of width 100, nextX becomes 110 and the size is 110+10+5 = 125 by
		// 15+20+8 = 43. A second button of width 80 widens the panel to 205.
		Dimension size = new Dimension(nextX + left + 5, top + HEIGHT + 8);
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

	/**
	 * 各ボタンにリスナを追加する
	 * 
	 * @param listener リスナ
	 */
	public void addItemListener(ItemListener listener) {
		for (TRadioButton rdo : buttons.values()) {
			rdo.addItemListener(listener);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		for (TRadioButton rdo : buttons.values()) {
			rdo.setEnabled(enabled);
		}
	}

	@Override
	public void setTabControlNo(int no) {
		for (TRadioButton rdo : buttons.values()) {
			rdo.setTabControlNo(no);
		}
	}
}
