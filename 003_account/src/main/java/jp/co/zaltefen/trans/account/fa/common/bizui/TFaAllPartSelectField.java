/*
 * Fixed-size 160x30 titled panel with two mutually exclusive radio buttons, "all" and "part",
 * placed side by side. setSelected and getSelectedAssetKbn translate between the buttons and an
 * int code in which 0 means all.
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
 * 全部・一部項目コンポーネントクラス
 */
public class TFaAllPartSelectField extends TPanel {

	/** シリアルバージョンUID */
	private static final long serialVersionUID = -4317265138029788090L;

	/** ラジオボタングループ */
	private ButtonGroup grp;

	/** 全部ラジオボタン */
	public TRadioButton rdoAll;

	/** 一部ラジオボタン */
	public TRadioButton rdoPart;

	/**
	 * コンストラクター
	 */
	public TFaAllPartSelectField() {
		initComponents();
	}

	/**
	 * コンポーネントを構築する
	 */
	private void initComponents() {
		setLayout(new GridBagLayout());
		setBorder(BorderFactory.createTitledBorder(BorderLineFactory.getBorderLine()));
		setMaximumSize(new Dimension(160, 30));
		setMinimumSize(new Dimension(160, 30));
		setPreferredSize(new Dimension(160, 30));

		// The ButtonGroup makes selecting one button deselect the other, but it starts with
		// neither selected.
		grp = new ButtonGroup();

		// 全部ラジオボタン
		rdoAll = new TRadioButton();
		rdoAll.setText("全部");
		// ラジオボタングループに追加
		grp.add(rdoAll);

		// 一部ラジオボタン
		rdoPart = new TRadioButton();
		rdoPart.setText("一部");
		// ラジオボタングループに追加
		grp.add(rdoPart);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);

		add(rdoAll, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 10);

		add(rdoPart, gridBagConstraints);
	}

	/**
	 * 全部、一部ラジオボタンのチェックを制御する
	 * 
	 * @param partKbn
	 */
	public void setSelected(int partKbn) {
		// Any nonzero code selects "part"; for example both 1 and 2 do.
		if (partKbn == 0) {
			rdoAll.setSelected(true);
		} else {
			rdoPart.setSelected(true);
		}
	}

	/**
	 * Tabキー押下時のフォーカス移動位置を設定する
	 * 
	 * @param i 設定するTabControlNo
	 */
	public void setTabControlNo(int i) {
		rdoAll.setTabControlNo(i);
		rdoPart.setTabControlNo(i);
	}

	/**
	 * 資産区分（全部、一部）を取得する
	 * 
	 * @return 全部の場合0、一部の場合1
	 */
	public int getSelectedAssetKbn() {
		// If no button has been selected yet, for example on a fresh panel, this returns 1, so the
		// panel reads as "part".
		if (rdoAll.isSelected()) {
			return 0;
		} else {
			return 1;//一部の場合
		}
	}

}
