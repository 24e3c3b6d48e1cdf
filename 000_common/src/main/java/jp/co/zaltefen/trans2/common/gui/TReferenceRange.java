/*
 * Stacks a "from" and a "to" reference field vertically in one panel and passes code, focus and
 * tab-number requests on to them. The constructor calls initComponents, allocateComponents and
 * init in that order. Subclasses must therefore create both fields in initComponents, because
 * getFieldFrom and getFieldTo are read right after it. init is an empty hook for linking the two
 * fields.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.Dimension;

import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 参照フィールドの範囲(開始、終了)を縦に並べた部品.
 */
public abstract class TReferenceRange extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public TReferenceRange() {
		super(null);
		initComponents();
		allocateComponents();
		init();
	}

	/**
	 * 開始、終了の参照フィールドを生成する
	 */
	public abstract void initComponents();

	/**
	 * 開始の下に終了を置く
	 */
	protected void allocateComponents() {
		TReference from = getFieldFrom();
		TReference to = getFieldTo();
		from.setLocation(0, 0);
		add(from);
		// Example: a 300x25 from field and a 320x25 to field put the to field at y 30, giving a
		// panel of 320x55.
		to.setLocation(0, from.getHeight() + 5);
		add(to);
		Dimension size = new Dimension(Math.max(from.getWidth(), to.getWidth()), to.getY() + to.getHeight());
		setSize(size);
		setPreferredSize(size);
	}

	/**
	 * 部品の初期化(開始と終了の連動)
	 */
	protected void init() {
		// 既定では何もしない
	}

	/**
	 * @return 開始の参照フィールド
	 */
	public abstract TReference getFieldFrom();

	/**
	 * @return 終了の参照フィールド
	 */
	public abstract TReference getFieldTo();

	/**
	 * @return 開始コード
	 */
	public String getCodeFrom() {
		return getFieldFrom().getCode();
	}

	/**
	 * @return 終了コード
	 */
	public String getCodeTo() {
		return getFieldTo().getCode();
	}

	/**
	 * @return 開始 &lt;= 終了(どちらかが空ならtrue)
	 */
	public boolean isSmallerFrom() {
		return Util.isSmallerThen(getCodeFrom(), getCodeTo());
	}

	@Override
	public void requestFocus() {
		// Focus always goes to the from field's text.
		getFieldFrom().requestTextFocus();
	}

	@Override
	public void setTabControlNo(int no) {
		// Both fields get the same tab number.
		getFieldFrom().setTabControlNo(no);
		getFieldTo().setTabControlNo(no);
	}
}
