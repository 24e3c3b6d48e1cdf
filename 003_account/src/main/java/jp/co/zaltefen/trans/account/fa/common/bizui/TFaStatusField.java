/*
 * Builds a fixed-size bordered panel with two mutually exclusive radio buttons, contract and
 * simulation, placed side by side. Callers set the choice with setSelected, read it back as 1 or 0
 * through getSelectedStatus, and give both buttons one tab stop through setTabControlNo.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.account.fa.ui.BorderLineFactory;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;

/**
 * ステータス（契約・シミュレーション）コンポーネントクラス
 */
public class TFaStatusField extends TPanel {

	/** シリアルバージョンUID */
	private static final long serialVersionUID = 1L;

	/** ラジオボタングループ */
	private ButtonGroup grp;

	/** 契約 */
	public TRadioButton rdoContract;

	/** シミュレーション */
	public TRadioButton rdoSimulation;

	/**
	 * コンストラクター
	 */
	public TFaStatusField() {
		initComponents();
	}

	/**
	 * コンポーネントを構築する
	 */
	private void initComponents() {
		setLayout(new GridBagLayout());
		setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine()));
		// Max, min and preferred are all 220x30, so the surrounding layout neither stretches nor
		// squeezes the panel.
		setMaximumSize(new Dimension(220, 30));
		setMinimumSize(new Dimension(220, 30));
		setPreferredSize(new Dimension(220, 30));

		grp = new ButtonGroup();

		rdoContract = new TRadioButton();
		rdoContract.setText("契約");
		// Both buttons join the same ButtonGroup, so selecting one clears the other; until
		// something is selected, neither is.
		grp.add(rdoContract);

		rdoSimulation = new TRadioButton();
		rdoSimulation.setText("シミュレーション");
		grp.add(rdoSimulation);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		add(rdoContract, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);
		add(rdoSimulation, gridBagConstraints);
	}

	/**
	 * ラジオボタンのチェックを制御する
	 * 
	 * @param kbn 1:契約 それ以外:シミュレーション
	 */
	public void setSelected(int kbn) {
		// Only the exact contract constant picks the contract button; any other value, such as 0
		// or -1, selects simulation.
		if (kbn == FaConst.STATUS_CONTRACT) {
			rdoContract.setSelected(true);
		} else {
			rdoSimulation.setSelected(true);
		}
	}

	/**
	 * Tabキー押下時のフォーカス移動位置を設定する
	 * 
	 * @param i 設定するTabControlNo
	 */
	public void setTabControlNo(int i) {
		rdoContract.setTabControlNo(i);
		rdoSimulation.setTabControlNo(i);
	}

	/**
	 * ステータスを取得する
	 * 
	 * @return 契約の場合1、シミュレーションの場合0
	 */
	public int getSelectedStatus() {
		// Anything but a selected contract button yields 0, including the initial state where no
		// button has been selected yet.
		if (rdoContract.isSelected()) {
			return 1;
		}
		return 0;
	}
}
