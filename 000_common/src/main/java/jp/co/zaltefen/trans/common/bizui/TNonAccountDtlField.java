/*
 * Panel of three non-accounting detail inputs whose kinds and labels come from the login company's
 * settings. Each slot holds a text field and a date picker in the same grid cell, and only the one
 * matching the slot's division is made visible. Division 0 hides both, DATE shows the picker, and
 * any other value shows the text field. Values pass through the division-aware getters and setters
 * as plain strings, so callers need not know the kind.
 */
package jp.co.zaltefen.trans.common.bizui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Date;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 非会計明細1～3. 会社の設定の区分(0: 使わない、3: 日付、他: 文字)で入力部品を出し分け、
 * 名称を見出しにする.
 */
public class TNonAccountDtlField extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 日付の区分 */
	private static final int DATE = 3;

	/** 区分 */
	private final int[] divisions = new int[3];

	/** 文字の入力 */
	private final TLabelField[] texts = { new TLabelField(), new TLabelField(), new TLabelField() };

	/** 日付の入力 */
	private final TLabelPopupCalendar[] dates = { new TLabelPopupCalendar(), new TLabelPopupCalendar(),
			new TLabelPopupCalendar() };

	/**
	 * コンストラクタ
	 */
	public TNonAccountDtlField() {
		super(new GridBagLayout());
		TCompanyInfo company = TClientLoginInfo.getCompanyInfo();
		// With no company info, or with arrays shorter than three, the missing divisions default
		// to 0 (hidden) and the names to "". For example, two divisions leave slot 3 unused.
		int[] divs = company == null ? null : company.getNonAccountingDetailDivs();
		String[] names = company == null ? null : company.getNonAccountingDetailNames();
		for (int i = 0; i < 3; i++) {
			divisions[i] = divs != null && i < divs.length ? divs[i] : 0;
			String name = names != null && i < names.length ? names[i] : "";
			texts[i].setLabelText(name);
			dates[i].setLabelText(name);
			// Clears the picker, so even a hidden date slot starts with no date.
			dates[i].setValue(null);
			texts[i].setVisible(divisions[i] != 0 && divisions[i] != DATE);
			dates[i].setVisible(divisions[i] == DATE);
			GridBagConstraints c = new GridBagConstraints();
			c.gridx = 0;
			c.gridy = i;
			c.anchor = GridBagConstraints.WEST;
			// Both components share column 0 and row i; the visibility settings above decide which
			// one shows in that cell.
			add(texts[i], c);
			add(dates[i], c);
		}
	}

	private String getHmValue(int i) {
		// A date slot returns the calendar's text rather than a Date; a division 0 slot reads its
		// hidden text field.
		return divisions[i] == DATE ? dates[i].getCalendar().getText() : texts[i].getValue();
	}

	private void setHmValue(int i, String value) {
		if (divisions[i] == DATE) {
			try {
				// Null or blank input clears the date. If parsing throws, the date is cleared too,
				// so bad text never reaches the caller as an exception.
				Date date = value == null || value.trim().length() == 0 ? null : DateUtil.toDate(value);
				dates[i].setValue(date);
			} catch (Exception e) {
				dates[i].setValue(null);
			}
		} else {
			// Non-date slots, including unused division 0, store the value in the text field
			// whether or not it is shown.
			texts[i].setValue(value);
		}
	}

	private void setEditableHm(int i, boolean bool) {
		// Both components are set, so the setting still applies if the slot's visible component
		// changes.
		texts[i].setEditable(bool);
		dates[i].setEditable(bool);
	}

	public String getHm1Value() {
		return getHmValue(0);
	}

	public String getHm2Value() {
		return getHmValue(1);
	}

	public String getHm3Value() {
		return getHmValue(2);
	}

	public void setHm1Value(String value) {
		setHmValue(0, value);
	}

	public void setHm2Value(String value) {
		setHmValue(1, value);
	}

	public void setHm3Value(String value) {
		setHmValue(2, value);
	}

	public TLabelPopupCalendar getHm1Date() {
		return dates[0];
	}

	public TLabelPopupCalendar getHm2Date() {
		return dates[1];
	}

	public TLabelPopupCalendar getHm3Date() {
		return dates[2];
	}

	public int getHmDivision1() {
		return divisions[0];
	}

	public int getHmDivision2() {
		return divisions[1];
	}

	public int getHmDivision3() {
		return divisions[2];
	}

	public void setEditableHm1(boolean bool) {
		setEditableHm(0, bool);
	}

	public void setEditableHm2(boolean bool) {
		setEditableHm(1, bool);
	}

	public void setEditableHm3(boolean bool) {
		setEditableHm(2, bool);
	}

	@Override
	public void setTabControlNo(int no) {
		super.setTabControlNo(no);
		// Every child in all three slots gets the same number, hidden ones included.
		for (int i = 0; i < 3; i++) {
			texts[i].setTabControlNo(no);
			dates[i].setTabControlNo(no);
		}
	}
}
