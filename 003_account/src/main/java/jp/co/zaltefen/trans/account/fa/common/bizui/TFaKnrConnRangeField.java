/*
 * Stacks three search-range rows, each a TFaKnrRangeField, inside one fixed-size inner panel that
 * has an etched titled border and message ID C00814. The outer panel's GridBagLayout holds only
 * that inner panel, and the three rows fill grid rows 0 to 2 of the inner panel.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;

import jp.co.zaltefen.trans.common.gui.TInterfaceLangMessageID;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 資産管理オプション検索範囲フィールド
 */
public class TFaKnrConnRangeField extends TPanel implements TInterfaceLangMessageID {

	/** serialVersionUID */
	private static final long serialVersionUID = 6975993877695662983L;

	/** 検索条件フィールド格納パネル */
	private TPanel basePanel;

	/** 資産管理オプション検索範囲フィールド */
	private TFaKnrRangeField[] knrRangeField;

	/**
	 * コンストラクター
	 */
	public TFaKnrConnRangeField() {
		initComponents();
	}

	/**
	 * コンポーネントの初期化
	 */
	private void initComponents() {

		basePanel = new TPanel();

		this.setLayout(new GridBagLayout());

		basePanel.setLayout(new GridBagLayout());
		basePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory
				.createEtchedBorder(), ""));
		basePanel.setLangMessageID("C00814");
		basePanel.setMaximumSize(new Dimension(375, 255));
		basePanel.setMinimumSize(new Dimension(375, 255));
		basePanel.setPreferredSize(new Dimension(375, 255));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		this.add(basePanel, gridBagConstraints);

		knrRangeField = new TFaKnrRangeField[3];

		// The loop bound 2 matches the array length 3, and row knr_cnt goes to grid row knr_cnt
		// with 20 px left and right insets.
		for (int knr_cnt = 0; knr_cnt <= 2; knr_cnt++) {

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = knr_cnt;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 20, 0, 20);

			knrRangeField[knr_cnt] = new TFaKnrRangeField();

			basePanel.add(knrRangeField[knr_cnt], gridBagConstraints);
			// The rows get tab numbers 1, 2 and 3, and each row's setTabControlNo gives its one
			// number to its combo and to all of its fields.
			knrRangeField[knr_cnt].setTabControlNo(knr_cnt + 1);
		}
	}
}
