/*
 * Pairs a right-aligned label with a TPopupCalendar date field in one panel, laid out like the
 * plain labelled text field: label on the left with a 5-pixel gap, default widths 80 and 100.
 * Label settings go to the label, while value, range, type, blank permission, editability and
 * change tracking go to the calendar. The int constructor passes the date type straight to the
 * calendar, whose type decides the text pattern. Enabling and tab-order settings reach the panel
 * and both children.
 */
package jp.co.zaltefen.trans.common.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.InputVerifier;
import javax.swing.SwingConstants;

/**
 * ラベル付き日付入力.
 */
public class TLabelPopupCalendar extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** ラベル */
	protected TLabel label = new TLabel();

	/** 入力部品 */
	protected TPopupCalendar calendar;

	/**
	 * コンストラクタ
	 */
	public TLabelPopupCalendar() {
		this(new TPopupCalendar());
	}

	/**
	 * @param type 日付の型(TPopupCalendar)
	 */
	public TLabelPopupCalendar(int type) {
		this(new TPopupCalendar(type));
	}

	/**
	 * @param comp 入力部品
	 */
	TLabelPopupCalendar(TPopupCalendar comp) {
		super(new GridBagLayout());
		this.calendar = comp;
		label.setHorizontalAlignment(SwingConstants.RIGHT);
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(0, 0, 0, 5);
		add(label, c);
		// Added with default constraints, the calendar lands in the cell right of the label.
		add(calendar, new GridBagConstraints());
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
		TGuiUtil.setComponentSize(calendar, new Dimension(width, 20));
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
		// The word ID sets the label text rather than a border title as in the base panel.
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
		calendar.requestFocus();
	}

	@Override
	public void setInputVerifier(InputVerifier verifier) {
		calendar.setInputVerifier(verifier);
	}

	@Override
	public void setEnabled(boolean bool) {
		super.setEnabled(bool);
		label.setEnabled(bool);
		calendar.setEnabled(bool);
	}

	@Override
	public void setTabControlNo(int no) {
		super.setTabControlNo(no);
		calendar.setTabControlNo(no);
	}

	@Override
	public void setTabEnabled(boolean bool) {
		super.setTabEnabled(bool);
		calendar.setTabEnabled(bool);
	}

	/**
	 * @return 日付入力
	 */
	public TPopupCalendar getCalendar() {
		return calendar;
	}

	/**
	 * @return 日付(未入力は null)
	 */
	public java.util.Date getValue() {
		return calendar.getValue();
	}

	/**
	 * @param date 日付(null は空)
	 */
	public void setValue(java.util.Date date) {
		calendar.setValue(date);
	}

	/**
	 * @return 年(未入力は 0)
	 */
	public int getYear() {
		// getValue parses the current text, so blank and unparsable text both give null and
		// therefore year 0.
		java.util.Date date = getValue();
		if (date == null) {
			return 0;
		}
		// The year is read in the default time zone and calendar; a type-1 field holding four
		// digits returns those same digits as the year.
		java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.setTime(date);
		return cal.get(java.util.Calendar.YEAR);
	}

	/**
	 * @param date 最小日付
	 */
	public void setMinimumDate(java.util.Date date) {
		calendar.setMinimumDate(date);
	}

	/**
	 * @param date 最大日付
	 */
	public void setMaximumDate(java.util.Date date) {
		calendar.setMaximumDate(date);
	}

	/**
	 * @return 未入力か
	 */
	public boolean isEmpty() {
		// Checks the raw text, not getValue: text that does not parse counts as non-empty here
		// even though getValue returns null for it.
		return calendar.getText().trim().length() == 0;
	}

	/**
	 * 値を空にする.
	 */
	public void clear() {
		// setValue(null) also clears the calendar's last valid value, so a later invalid entry
		// reverts to blank rather than to an earlier date.
		calendar.setValue(null);
	}

	/**
	 * @param type 日付の型
	 */
	public void setCalendarType(int type) {
		calendar.setCalendarType(type);
	}

	/**
	 * @return 日付の型
	 */
	public int getCalendarType() {
		return calendar.getCalendarType();
	}

	/**
	 * @param width 日付入力の幅
	 */
	public void setCalendarSize(int width) {
		// Same as setFieldSize; the height stays 20.
		setFieldSize(width);
	}

	/**
	 * @param bool 空を許すか
	 */
	public void setAllowableBlank(boolean bool) {
		calendar.setAllowableBlank(bool);
	}

	/**
	 * @param bool 編集可
	 */
	public void setEditable(boolean bool) {
		calendar.setEditable(bool);
	}

	/**
	 * @return 編集可
	 */
	public boolean isEditable() {
		return calendar.isEditable();
	}

	/**
	 * @return フォーカスを得た時から日付が変わったか
	 */
	public boolean isValueChanged() {
		return calendar.isValueChanged();
	}
}
