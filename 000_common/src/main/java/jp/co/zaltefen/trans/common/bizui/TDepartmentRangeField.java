/*
 * Pairs two department code fields as a begin and end range and exposes their codes and settings
 * together. The constructor links the fields through TMasterRange, so after each lookup or
 * setValue on one field, its value becomes the other field's range bound. It then stacks both
 * fields in an inner panel placed in this one. Settings that affect lookup or tab order are
 * forwarded to both fields, so the pair behaves as one input.
 */
package jp.co.zaltefen.trans.common.bizui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 部門の範囲(開始～終了). 開始を入れると終了の参照はそれ以降、終了を入れると開始はそれ以前に絞る.
 */
public class TDepartmentRangeField extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 枠 */
	private final TPanel basePanel = new TPanel(new GridBagLayout());

	/** 開始 */
	private final TDepartmentField beginField = new TDepartmentField();

	/** 終了 */
	private final TDepartmentField endField = new TDepartmentField();

	/**
	 * コンストラクタ
	 */
	public TDepartmentRangeField() {
		super(new GridBagLayout());
		// Linking must come before any value is set, otherwise earlier entries would not bound the
		// other field.
		TMasterRange.link(beginField, endField);
		TMasterRange.layout(basePanel, beginField, endField);
		add(basePanel, new GridBagConstraints());
	}

	/**
	 * @return 枠
	 */
	public TPanel getBasePanel() {
		return basePanel;
	}

	/**
	 * @return 開始フィールド
	 */
	public TDepartmentField getBeginField() {
		return beginField;
	}

	/**
	 * @return 終了フィールド
	 */
	public TDepartmentField getEndField() {
		return endField;
	}

	/**
	 * @return 開始コード
	 */
	public String getBeginCode() {
		return beginField.getValue();
	}

	/**
	 * @return 終了コード
	 */
	public String getEndCode() {
		return endField.getValue();
	}

	/**
	 * @param bool true: 集計部門も引く
	 */
	public void setSumDepartment(boolean bool) {
		beginField.setSumDepartment(bool);
		endField.setSumDepartment(bool);
	}

	@Override
	public void setTabControlNo(int no) {
		// Both children get the panel's number, so the pair joins the same tab group as the panel.
		super.setTabControlNo(no);
		beginField.setTabControlNo(no);
		endField.setTabControlNo(no);
	}
}
