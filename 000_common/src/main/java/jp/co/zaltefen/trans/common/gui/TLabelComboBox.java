/*
 * Pairs a right-aligned label with a TComboBox in one GridBag row and routes most calls to one of
 * them. Text and alignment go to the label; selection, verifier and focus go to the combo box;
 * enabling goes to both.
 */
package jp.co.zaltefen.trans.common.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.InputVerifier;
import javax.swing.SwingConstants;

/**
 * ラベル付きコンボボックス.
 */
public class TLabelComboBox extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** ラベル */
	protected TLabel label = new TLabel();

	/** 入力部品 */
	protected TComboBox comboBox;

	/**
	 * コンストラクタ
	 */
	public TLabelComboBox() {
		this(new TComboBox());
	}

	/**
	 * @param comp 入力部品
	 */
	TLabelComboBox(TComboBox comp) {
		// Package-private so code in this package can supply its own TComboBox subclass. comboBox
		// is assigned before setFieldSize below reads it.
		super(new GridBagLayout());
		this.comboBox = comp;
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints c = new GridBagConstraints();
		// The 5-pixel right inset keeps a gap between the label and the combo box.
		c.insets = new Insets(0, 0, 0, 5);
		add(label, c);
		add(comboBox, new GridBagConstraints());
		// Defaults: the label is 80 and the combo box 100 pixels wide, both 20 pixels high.
		setLabelSize(80);
		setFieldSize(100);
	}

	/**
	 * @return ラベル
	 */
	public TLabel getLabel() {
		return label;
	}

	/**
	 * @param width ラベルの幅
	 */
	public void setLabelSize(int width) {
		TGuiUtil.setComponentSize(label, new Dimension(width, 20));
	}

	/**
	 * @param width 入力部品の幅
	 */
	public void setFieldSize(int width) {
		TGuiUtil.setComponentSize(comboBox, new Dimension(width, 20));
	}

	/**
	 * @param align ラベルの横位置(SwingConstants)
	 */
	public void setLabelHAlignment(int align) {
		// EAST or WEST maps to RIGHT or LEFT, and an unknown code such as -1 keeps the current
		// alignment.
		label.setHorizontalAlignment(TGuiUtil.toHAlignment(align, label.getHorizontalAlignment()));
	}

	/**
	 * ラベルを単語IDで設定する.
	 * 
	 * @param id 単語ID
	 */
	@Override
	public void setLangMessageID(String id) {
		label.setLangMessageID(id);
	}

	@Override
	public String getLangMessageID() {
		return label.getLangMessageID();
	}

	/**
	 * @param text ラベルの文字
	 */
	public void setLabelText(String text) {
		label.setText(text);
	}

	/**
	 * @return ラベルの文字
	 */
	public String getLabelText() {
		return label.getText();
	}

	/**
	 * 入力部品にフォーカスを移す.
	 */
	public void requestTextFocus() {
		comboBox.requestFocus();
	}

	@Override
	public void setInputVerifier(InputVerifier verifier) {
		comboBox.setInputVerifier(verifier);
	}

	@Override
	public void setEnabled(boolean bool) {
		super.setEnabled(bool);
		label.setEnabled(bool);
		comboBox.setEnabled(bool);
	}

	@Override
	public void setTabControlNo(int no) {
		super.setTabControlNo(no);
		// The label gets no number; TabControlPolicy rejects every JLabel anyway.
		comboBox.setTabControlNo(no);
	}

	@Override
	public void setTabEnabled(boolean bool) {
		super.setTabEnabled(bool);
		comboBox.setTabEnabled(bool);
	}

	/**
	 * @return コンボボックス
	 */
	public TComboBox getComboBox() {
		return comboBox;
	}

	/**
	 * @param width コンボボックスの幅
	 */
	public void setComboSize(int width) {
		setFieldSize(width);
	}

	/**
	 * @return 選択位置
	 */
	public int getSelectedIndex() {
		return comboBox.getSelectedIndex();
	}

	/**
	 * @param index 選択位置
	 */
	public void setSelectedIndex(int index) {
		comboBox.setSelectedIndex(index);
	}

	/**
	 * @return 選択項目の値
	 */
	public Object getSelectedItemValue() {
		return comboBox.getSelectedItemValue();
	}

	/**
	 * @param value 選択する項目の値
	 */
	public void setSelectedItemValue(Object value) {
		comboBox.setSelectedItemValue(value);
	}

	/**
	 * @param bool 選択可
	 */
	public void setEditable(boolean bool) {
		// Editable here means enabled: false disables the combo box rather than switching the
		// JComboBox text-editing mode.
		comboBox.setEnabled(bool);
	}
}
