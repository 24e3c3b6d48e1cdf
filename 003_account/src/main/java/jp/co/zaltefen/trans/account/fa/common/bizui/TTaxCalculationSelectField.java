/*
 * Builds a fixed-size bordered panel with two mutually exclusive radio buttons for tax-inclusive
 * and tax-exclusive calculation. Callers choose with setSelected, read the choice as 0 or 1
 * through getSelectedZeiKbn, give both buttons one tab number, and enable or disable them together
 * with setEditable.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.account.fa.ui.BorderLineFactory;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;

/**
 * 内税・外税コンポーネントクラス
 */
public class TTaxCalculationSelectField extends TPanel {

	/** シリアルバージョンUID */
	private static final long serialVersionUID = 1L;

	/** ラジオボタングループ */
	private ButtonGroup grp;

	/** 内税 */
	public TRadioButton rdoIn;

	/** 外税 */
	public TRadioButton rdoOut;

	/**
	 * コンストラクター
	 */
	public TTaxCalculationSelectField() {
		initComponents();
	}

	/**
	 * コンポーネントを構築する
	 */
	private void initComponents() {
		setLayout(new GridBagLayout());
		setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine()));
		// 160x30 for max, min and preferred keeps the layout from resizing the panel.
		setMaximumSize(new Dimension(160, 30));
		setMinimumSize(new Dimension(160, 30));
		setPreferredSize(new Dimension(160, 30));

		grp = new ButtonGroup();

		rdoIn = new TRadioButton();
		rdoIn.setText("内税");
		grp.add(rdoIn);

		rdoOut = new TRadioButton();
		rdoOut.setText("外税");
		grp.add(rdoOut);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		add(rdoIn, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		add(rdoOut, gridBagConstraints);
	}

	/**
	 * ラジオボタンのチェックを制御する
	 * 
	 * @param kbn 0:内税 それ以外:外税
	 */
	public void setSelected(int kbn) {
		// 0 selects inclusive; every other value, negatives included, selects exclusive, and the
		// ButtonGroup clears the other button.
		if (kbn == 0) {
			rdoIn.setSelected(true);
		} else {
			rdoOut.setSelected(true);
		}
	}

	/**
	 * Tabキー押下時のフォーカス移動位置を設定する
	 * 
	 * @param i 設定するTabControlNo
	 */
	public void setTabControlNo(int i) {
		rdoIn.setTabControlNo(i);
		rdoOut.setTabControlNo(i);
	}

	/**
	 * 内外税区分を取得する
	 * 
	 * @return 内税の場合0、外税の場合1
	 */
	public int getSelectedZeiKbn() {
		// Returns 1 whenever the inclusive button is not selected, so the initial no-selection
		// state reads as exclusive.
		if (rdoIn.isSelected()) {
			return 0;
		}
		return 1;
	}

	/**
	 * 入力可否を設定する
	 * 
	 * @param editable true:入力可
	 */
	public void setEditable(boolean editable) {
		// Disables the buttons rather than clearing them; their selection stays and is still read
		// by getSelectedZeiKbn.
		rdoIn.setEnabled(editable);
		rdoOut.setEnabled(editable);
	}
}
