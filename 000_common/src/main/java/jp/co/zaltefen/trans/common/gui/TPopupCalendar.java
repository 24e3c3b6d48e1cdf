/*
 * Date text field that limits typing to digits and separators up to the length of the pattern, and
 * turns the text back into a Date on demand and on focus loss. The type chooses the pattern, which
 * getValue, setValue, commitText and the popup all use. lastValue holds the last date set by code,
 * the popup or a successful commit; commitText falls back to it when the text is invalid, out of
 * range, or blank where blanks are not allowed. oldText, captured on permanent focus gain, drives
 * isValueChanged.
 */
package jp.co.zaltefen.trans.common.gui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * 日付入力フィールド. 書式は型で決まる(0: yyyy/MM/dd、1: yyyy、2: yyyy/MM、5: yyyy/MM/dd HH:mm、6: yyyy/MM).
 * 初期値は今日. フォーカスが離れる時に入力を日付に直し、正しくない・範囲外・(空不可で)空のときは前の値に戻す.
 * ダブルクリックか Alt+↓ で月のカレンダーを開く.
 */
public class TPopupCalendar extends JTextField implements TInterfaceTabControl {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 型 */
	private int calendarType;

	/** 最小日付 */
	private Date minimumDate;

	/** 最大日付 */
	private Date maximumDate;

	/** 空を許すか */
	private boolean allowableBlank = true;

	/** 最後の正しい値 */
	private Date lastValue;

	/** フォーカスを得た時の文字(null: 変更ありとみなす) */
	private String oldText;

	/**
	 * コンストラクタ(年月日)
	 */
	public TPopupCalendar() {
		this(0);
	}

	/**
	 * @param type 型
	 */
	public TPopupCalendar(int type) {
		super();
		this.calendarType = type;
		setDocument(new PlainDocument() {

			private static final long serialVersionUID = 1L;

			@Override
			public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
				// The length cap comes from the pattern, so yyyy/MM/dd allows 10 characters and
				// eight bare digits also fit; setText from setValue passes through this same
				// filter.
				if (str != null && str.matches("[0-9/: ]*") && getLength() + str.length() <= getPattern().length()) {
					super.insertString(offs, str, a);
				}
			}
		});
		enableInputMethods(false);
		Calendar today = Calendar.getInstance();
		// The time is cleared so the initial value matches what parsing a date-only pattern
		// yields, and range checks compare it at midnight.
		today.set(Calendar.HOUR_OF_DAY, 0);
		today.set(Calendar.MINUTE, 0);
		today.set(Calendar.SECOND, 0);
		today.set(Calendar.MILLISECOND, 0);
		setValue(today.getTime());
		addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				// Returning from a temporary focus loss keeps the earlier baseline text.
				if (!e.isTemporary()) {
					oldText = getText();
				}
			}

			@Override
			public void focusLost(FocusEvent e) {
				commitText();
			}
		});
		addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				if (e.getClickCount() == 2 && isEnabled() && isEditable()) {
					showPopup();
				}
			}
		});
		getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, KeyEvent.ALT_DOWN_MASK), "popupCalendar");
		getActionMap().put("popupCalendar", new AbstractAction() {

			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				if (isEnabled() && isEditable()) {
					showPopup();
				}
			}
		});
	}

	/**
	 * @return 型の書式
	 */
	String getPattern() {
		switch (calendarType) {
		case 2:
		// Types 2 and 6 share one pattern; any unknown type falls back to year-month-day.
		case 6:
			return "yyyy/MM";
		case 1:
			return "yyyy";
		case 5:
			return "yyyy/MM/dd HH:mm";
		default:
			return "yyyy/MM/dd";
		}
	}

	/**
	 * 文字を日付にする("/" 無しの数字も受け付ける).
	 * 
	 * @param text 文字
	 * @return 日付(空・不正は null)
	 */
	Date parse(String text) {
		String t = text == null ? "" : text.trim();
		if (t.length() == 0) {
			return null;
		}
		String pattern = getPattern();
		if (t.matches("[0-9]+")) {
			// All-digit input is matched against the pattern without separators, e.g. yyyyMMdd for
			// type 0.
			pattern = pattern.replace("/", "").replace(" ", "").replace(":", "");
		}
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// Strict parsing rejects out-of-range parts like month 13 instead of rolling them over.
		format.setLenient(false);
		try {
			// The length must equal the pattern's exactly, so fields with fewer digits or trailing
			// characters, which the parser would otherwise accept, give null.
			if (t.length() != pattern.length()) {
				return null;
			}
			return format.parse(t);
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * 入力を確定する(正しくなければ前の値に戻す).
	 */
	void commitText() {
		Date date = parse(getText());
		boolean blank = getText().trim().length() == 0;
		// A blank field is kept only when blanks are allowed; non-blank text must parse and fall
		// within the range, or else the last valid date is restored.
		if ((blank && !allowableBlank) || (!blank && (date == null || !inRange(date)))) {
			date = lastValue;
		}
		setValue(date);
	}

	private boolean inRange(Date date) {
		// Both bounds are inclusive, and a null bound is open.
		return (minimumDate == null || !date.before(minimumDate)) && (maximumDate == null || !date.after(maximumDate));
	}

	/**
	 * @return 日付(未入力・不正は null)
	 */
	public Date getValue() {
		return parse(getText());
	}

	/**
	 * @param date 日付(null は空)
	 */
	public void setValue(Date date) {
		// lastValue is updated here, so anything set by code or the popup becomes the fallback for
		// the next failed commit.
		lastValue = date;
		setText(date == null ? "" : new SimpleDateFormat(getPattern()).format(date));
	}

	/**
	 * @return フォーカスを得た時から値が変わったか
	 */
	public boolean isValueChanged() {
		// With no recorded baseline, the value counts as changed.
		return oldText == null || !oldText.equals(getText());
	}

	/**
	 * @return フォーカスを得た時から値が変わったか
	 */
	public boolean isValueChanged2() {
		return isValueChanged();
	}

	/**
	 * @param type 型
	 */
	public void setCalendarType(int type) {
		// The date is read with the old pattern before the type changes, then rewritten in the new
		// one; switching from year-month-day to year keeps only the year.
		Date date = getValue();
		this.calendarType = type;
		setValue(date);
	}

	/**
	 * @return 型
	 */
	public int getCalendarType() {
		return calendarType;
	}

	/**
	 * @param date 最小日付
	 */
	public void setMinimumDate(Date date) {
		this.minimumDate = date;
	}

	/**
	 * @return 最小日付
	 */
	public Date getMinimumDate() {
		return minimumDate;
	}

	/**
	 * @param date 最大日付
	 */
	public void setMaximumDate(Date date) {
		this.maximumDate = date;
	}

	/**
	 * @return 最大日付
	 */
	public Date getMaximumDate() {
		return maximumDate;
	}

	/**
	 * @param bool 空を許すか
	 */
	public void setAllowableBlank(boolean bool) {
		this.allowableBlank = bool;
	}

	/**
	 * 月のカレンダーを開き、選んだ日を値にする.
	 */
	void showPopup() {
		final JPopupMenu popup = new JPopupMenu();
		final Calendar month = Calendar.getInstance();
		Date now = getValue();
		if (now != null) {
			month.setTime(now);
		}
		// The grid starts from the first of the month of the current value, or of today if there
		// is none.
		month.set(Calendar.DAY_OF_MONTH, 1);
		final JPanel panel = new JPanel(new BorderLayout());
		final JLabel title = new JLabel("", SwingConstants.CENTER);
		final JPanel days = new JPanel(new GridLayout(0, 7));
		// A one-element array lets the navigation listeners rerun the fill after it is created.
		final Runnable[] fill = new Runnable[1];
		fill[0] = new Runnable() {

			public void run() {
				days.removeAll();
				title.setText(new SimpleDateFormat("yyyy/MM").format(month.getTime()));
				// Blank cells put the first day under its weekday, with Sunday in column one: a
				// month starting on a Wednesday gets three blanks.
				int offset = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
				for (int i = 0; i < offset; i++) {
					days.add(new JLabel());
				}
				for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
					final Calendar day = (Calendar) month.clone();
					day.set(Calendar.DAY_OF_MONTH, d);
					JButton b = new JButton(String.valueOf(d));
					b.setMargin(new java.awt.Insets(0, 0, 0, 0));
					b.setEnabled(inRange(day.getTime()));
					b.addActionListener(new ActionListener() {

						public void actionPerformed(ActionEvent e) {
							popup.setVisible(false);
							setValue(day.getTime());
							requestFocus();
						}
					});
					days.add(b);
				}
				popup.pack();
			}
		};
		JButton prev = new JButton("<");
		prev.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// month is shared with fill, so moving it and refilling redraws the grid.
				month.add(Calendar.MONTH, -1);
				fill[0].run();
			}
		});
		JButton next = new JButton(">");
		next.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				month.add(Calendar.MONTH, 1);
				fill[0].run();
			}
		});
		JPanel head = new JPanel(new BorderLayout());
		head.add(prev, BorderLayout.WEST);
		head.add(title, BorderLayout.CENTER);
		head.add(next, BorderLayout.EAST);
		panel.add(head, BorderLayout.NORTH);
		panel.add(days, BorderLayout.CENTER);
		popup.add(panel);
		fill[0].run();
		popup.show(this, 0, getHeight());
	}

	public int getTabControlNo() {
		return TGuiUtil.getTabControlNo(this);
	}

	public void setTabControlNo(int no) {
		TGuiUtil.setTabControlNo(this, no);
	}

	public boolean isTabEnabled() {
		return TGuiUtil.isTabEnabled(this);
	}

	public void setTabEnabled(boolean bool) {
		TGuiUtil.setTabEnabled(this, bool);
	}
}
