package jp.co.zaltefen.trans.common.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.InputVerifier;
import javax.swing.SwingConstants;

/**
 * ラベル付き数値フィールド.
 */
public class TLabelNumericField extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** ラベル */
	protected TLabel label = new TLabel();

	/** 入力部品 */
	protected TNumericField field;

	/**
	 * コンストラクタ
	 */
	public TLabelNumericField() {
		this(new TNumericField());
	}

	/**
	 * @param comp 入力部品
	 */
	TLabelNumericField(TNumericField comp) {
		super(new GridBagLayout());
		this.field = comp;
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(0, 0, 0, 5);
		add(label, c);
		add(field, new GridBagConstraints());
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
		TGuiUtil.setComponentSize(field, new Dimension(width, 20));
	}

	/**
	 * @param align ラベルの横位置(SwingConstants)
	 */
	public void setLabelHAlignment(int align) {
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
		field.requestFocus();
	}

	@Override
	public void setInputVerifier(InputVerifier verifier) {
		field.setInputVerifier(verifier);
	}

	@Override
	public void setEnabled(boolean bool) {
		super.setEnabled(bool);
		label.setEnabled(bool);
		field.setEnabled(bool);
	}

	@Override
	public void setTabControlNo(int no) {
		super.setTabControlNo(no);
		field.setTabControlNo(no);
	}

	@Override
	public void setTabEnabled(boolean bool) {
		super.setTabEnabled(bool);
		field.setTabEnabled(bool);
	}

	/**
	 * @return 入力フィールド
	 */
	public TNumericField getField() {
		return field;
	}

	/**
	 * @return 値(null にならない)
	 */
	public String getValue() {
		return field.getValue();
	}

	/**
	 * @param value 値
	 */
	public void setValue(String value) {
		field.setValue(value);
	}

	/**
	 * @return フォーカスを得た時から値が変わったか
	 */
	public boolean isValueChanged() {
		return field.isValueChanged();
	}

	/**
	 * 前回値をクリアする.
	 */
	public void clearOldText() {
		field.clearOldText();
	}

	/**
	 * @param length 最大文字数
	 */
	public void setMaxLength(int length) {
		field.setMaxLength(length);
	}

	/**
	 * @param bool true: IMEを使う
	 */
	public void setImeMode(boolean bool) {
		field.setImeMode(bool);
	}

	/**
	 * @param bool 編集可
	 */
	public void setEditable(boolean bool) {
		field.setEditable(bool);
	}

	/**
	 * @return 編集可
	 */
	public boolean isEditable() {
		return field.isEditable();
	}

	/**
	 * @param align 入力の横位置(SwingConstants)
	 */
	public void setFieldHAlignment(int align) {
		field.setHorizontalAlignment(TGuiUtil.toHAlignment(align, field.getHorizontalAlignment()));
	}

	/**
	 * @return 未入力か
	 */
	public boolean isEmpty() {
		return field.getValue().length() == 0;
	}

	/**
	 * @param length 最大桁数(小数部を含む)
	 * @param decimalPoint 小数部の桁数
	 */
	public void setMaxLength(int length, int decimalPoint) {
		field.setMaxLength(length, decimalPoint);
	}

	/**
	 * @param decimalPoint 小数部の桁数
	 */
	public void setDecimalPoint(int decimalPoint) {
		field.setDecimalPoint(decimalPoint);
	}

	/**
	 * @param format 表示書式(DecimalFormat)
	 */
	public void setNumericFormat(String format) {
		field.setNumericFormat(format);
	}

	/**
	 * 負数を入力させない.
	 */
	public void setPositiveOnly() {
		field.setPositiveOnly(true);
	}

	/**
	 * @param bool true: 負数を入力させない
	 */
	public void setPositiveOnly(boolean bool) {
		field.setPositiveOnly(bool);
	}

	/**
	 * @param value 値(null は空)
	 */
	public void setNumber(java.math.BigDecimal value) {
		field.setNumber(value);
	}

	/**
	 * @param value 値
	 */
	public void setNumber(int value) {
		field.setNumber(value);
	}

	/**
	 * @param value 値(null は空)
	 */
	public void setNumberValue(Number value) {
		field.setValue((Object) value);
	}

	/**
	 * @param value 値
	 */
	public void setNumberValue(int value) {
		field.setValue(value);
	}

	/**
	 * @return 値(未入力は null)
	 */
	public java.math.BigDecimal getBigDecimal() {
		return field.getBigDecimal();
	}

	/**
	 * @return 値(未入力は 0)
	 */
	public java.math.BigDecimal getBigDecimalValue() {
		java.math.BigDecimal value = field.getBigDecimal();
		return value == null ? java.math.BigDecimal.ZERO : value;
	}

	/**
	 * @return 値(未入力は 0)
	 */
	public double getDoubleValue() {
		return field.getDouble();
	}

	/**
	 * @return 整数値(未入力は 0)
	 */
	public int getIntValue() {
		return field.getInt();
	}

	/**
	 * @param bool 入力部品の有効/無効
	 */
	public void setFieldEnabled(boolean bool) {
		field.setEnabled(bool);
	}
}
