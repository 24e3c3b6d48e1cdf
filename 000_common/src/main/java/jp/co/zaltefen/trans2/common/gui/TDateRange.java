/*
 * Builds a date-range input from two popup calendars with a "～" label between them. The parts are
 * placed at absolute positions in a null-layout panel, and layoutRange recomputes every position
 * and the panel size whenever the label width changes. isSmallerFrom compares the two values by
 * year, month and day only.
 */
package jp.co.zaltefen.trans2.common.gui;

import java.awt.Dimension;
import java.util.Date;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 日付の範囲(開始 ～ 終了)の入力部品.
 */
public class TDateRange extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 高さ */
	protected static final int HEIGHT = 20;

	/** 日付の幅 */
	protected static final int FIELD_SIZE = 85;

	/** 開始日 */
	public TLabelPopupCalendar dateFrom;

	/** 終了日 */
	public TLabelPopupCalendar dateTo;

	/** 「～」 */
	protected TLabel lblTilde;

	/** 開始日のラベルの幅 */
	protected int labelSize = 80;

	/**
	 * コンストラクタ
	 */
	public TDateRange() {
		super(null);
		dateFrom = new TLabelPopupCalendar();
		dateTo = new TLabelPopupCalendar();
		lblTilde = new TLabel();
		lblTilde.setText("～");
		lblTilde.setHorizontalAlignment(SwingConstants.CENTER);
		add(dateFrom);
		add(lblTilde);
		add(dateTo);
		layoutRange();
	}

	/**
	 * 部品の配置
	 */
	protected void layoutRange() {
		dateFrom.setLabelSize(labelSize);
		dateFrom.setFieldSize(FIELD_SIZE);
		// With the default labelSize of 80, the start field is 80+5+85 = 170 wide.
		dateFrom.setBounds(0, 0, labelSize + 5 + FIELD_SIZE, HEIGHT);
		// The tilde sits immediately after the start field: x=170, width 20.
		lblTilde.setBounds(dateFrom.getWidth(), 0, 20, HEIGHT);
		dateTo.setLabelSize(0);
		dateTo.setFieldSize(FIELD_SIZE);
		// The end field starts 5 px back into the tilde's slot (170+20-5 = 185) and is 90 wide.
		// This gives a total panel width of 275.
		dateTo.setBounds(dateFrom.getWidth() + 20 - 5, 0, 5 + FIELD_SIZE, HEIGHT);
		Dimension size = new Dimension(dateTo.getX() + dateTo.getWidth(), HEIGHT);
		setSize(size);
		setPreferredSize(size);
	}

	/**
	 * 開始日のラベルを設定する
	 * 
	 * @param text ラベル(単語ID)
	 * @param width ラベルの幅
	 */
	public void setLabelFrom(String text, int width) {
		dateFrom.setLangMessageID(text);
		labelSize = width;
		// Changing the width shifts the tilde and the end field, so the layout must be redone.
		layoutRange();
	}

	/**
	 * @return 開始日の部品
	 */
	public TLabelPopupCalendar getDateFrom() {
		return dateFrom;
	}

	/**
	 * @return 開始日
	 */
	public Date getValueFrom() {
		return dateFrom.getValue();
	}

	/**
	 * @return 終了日
	 */
	public Date getValueTo() {
		return dateTo.getValue();
	}

	/**
	 * 開始日と終了日をクリアする
	 */
	public void clear() {
		dateFrom.clear();
		dateTo.clear();
	}

	/**
	 * @return 開始日 &lt;= 終了日(どちらかが空ならtrue)
	 */
	public boolean isSmallerFrom() {
		Date from = getValueFrom();
		Date to = getValueTo();
		// An empty side means no order to check, so the range is accepted.
		if (Util.isNullOrEmpty(from) || Util.isNullOrEmpty(to)) {
			return true;
		}
		return Util.isSmallerThenByYMD(from, to);
	}

	@Override
	public void setTabControlNo(int no) {
		// Both calendars share one tab number, so they are reached as one group in tab order.
		dateFrom.setTabControlNo(no);
		dateTo.setTabControlNo(no);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		dateFrom.setEnabled(enabled);
		dateTo.setEnabled(enabled);
	}
}
