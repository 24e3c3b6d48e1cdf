/*
 * Pairs a closing-entry checkbox with a one-character numeric field for the closing stage, and
 * exposes the pair as one int in which 0 means no closing entry. The checkbox's item listener
 * keeps the stage field editable only while the box is ticked and clears it on untick. getValue
 * and setValue both follow that same rule.
 */
package jp.co.zaltefen.trans.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Date;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 決算仕訳フィールド: 決算仕訳のチェックと決算段階(決算区分)の入力.
 */
public class TSettlementField extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 決算仕訳 */
	private TCheckBox chkClosingEntry = new TCheckBox();

	/** 決算段階 */
	private TNumericField numClosingAccountsStage = new TNumericField();

	/** 伝票日付 (決算仕訳の基準日) */
	private Date slipDate;

	/**
	 * コンストラクタ
	 */
	public TSettlementField() {
		super(new GridBagLayout());
		chkClosingEntry.setLangMessageID("C00143");
		chkClosingEntry.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// Ticking makes the stage editable; unticking makes it read-only and empties it,
				// so a stage typed earlier never outlives an untick.
				numClosingAccountsStage.setEditable(chkClosingEntry.isSelected());
				if (!chkClosingEntry.isSelected()) {
					numClosingAccountsStage.setText("");
				}
			}
		});
		// Limited to one character and read-only from the start, which matches the unticked box.
		numClosingAccountsStage.setMaxLength(1);
		numClosingAccountsStage.setEditable(false);
		numClosingAccountsStage.setMaximumSize(new Dimension(20, 20));
		numClosingAccountsStage.setMinimumSize(new Dimension(20, 20));
		numClosingAccountsStage.setPreferredSize(new Dimension(20, 20));
		add(chkClosingEntry, new GridBagConstraints());
		GridBagConstraints c = new GridBagConstraints();
		c.insets = new Insets(0, 5, 0, 0);
		add(numClosingAccountsStage, c);
	}

	/**
	 * @return 決算仕訳のチェック
	 */
	public TCheckBox getClosingEntry() {
		return chkClosingEntry;
	}

	/**
	 * @return 決算区分 (決算仕訳でないときは 0)
	 */
	public int getValue() {
		// Returns 0 both when the box is unticked and when it is ticked with a blank stage.
		// Otherwise the trimmed text is parsed, so a ticked box holding " 2 " gives 2.
		if (!chkClosingEntry.isSelected() || numClosingAccountsStage.getText().trim().length() == 0) {
			return 0;
		}
		return Integer.parseInt(numClosingAccountsStage.getText().trim());
	}

	/**
	 * @param value 決算区分 (0 は決算仕訳でない)
	 */
	public void setValue(int value) {
		// Writing 0 unticks the box and blanks the field; any other value ticks it and writes the
		// digits, so 3 gives a ticked box showing "3".
		chkClosingEntry.setSelected(value != 0);
		numClosingAccountsStage.setText(value == 0 ? "" : String.valueOf(value));
	}

	/**
	 * @param slipDate 伝票日付
	 */
	public void setSlipDate(Date slipDate) {
		this.slipDate = slipDate;
	}
}
