/*
 * Bordered panel holding two asset-kind lookup fields, a begin code and an end code, each with its
 * own label in a two-row grid. Callers read the two codes as strings and compare them through a
 * shared utility. A controller built in the field initializer is initialised only after the child
 * components exist. One call gives all four focusable parts the same tab-order number.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaAssetKindRangeFieldCtrl;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 資産種類範囲指定フィールド
 */
public class TFaAssetKindRangeField extends TPanel {

	/**  */
	private static final long serialVersionUID = 8490445774339428313L;

	/** コントローラ */
	private TFaAssetKindRangeFieldCtrl ctrl = new TFaAssetKindRangeFieldCtrl(this);

	/** TLabel */
	private TLabel lblBeginItem;
	/** TLabel */
	private TLabel lblEndItem;

	/** 資産種類from */
	protected TFaAssetKindReferField assetKindBeginField;
	/** 資産種類to */
	protected TFaAssetKindReferField assetKindEndField;

	/**
	 * コンストラクタ
	 */
	public TFaAssetKindRangeField() {

		initComponents();
		// init() runs after initComponents so that both lookup fields and labels already exist
		// when the controller starts.
		ctrl.init();
	}

	/**
	 * 画面コンポーネントの初期化
	 */
	private void initComponents() {

		// フレームの設定
		this.setLayout(new GridBagLayout());
		this.setBorder(BorderFactory.createTitledBorder(
			BorderFactory.createEtchedBorder(),
			"範囲指定"));

		// Equal preferred, maximum and minimum sizes pin the panel at 575x85 whatever layout
		// manager holds it.
		this.setPreferredSize(new Dimension(575, 85));
		this.setMaximumSize(new Dimension(575, 85));
		this.setMinimumSize(new Dimension(575, 85));

		// 開始ラベル
		lblBeginItem = new TLabel();
		lblBeginItem.setLangMessageID("開始");
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 5);
		// Grid layout: column 0 holds the labels and column 1 the fields; row 0 is the begin pair
		// and row 1 the end pair.
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		this.add(lblBeginItem, gridBagConstraints);

		// 終了ラベル
		lblEndItem = new TLabel();
		lblEndItem.setLangMessageID("終了");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 10, 5);
		this.add(lblEndItem, gridBagConstraints);

		// 開始資産種類コード参照フィールド
		assetKindBeginField = new TFaAssetKindReferField();
		assetKindBeginField.setFieldSize(135);
		assetKindBeginField.setNoticeSize(250);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// PAGE_START anchors each field to the top of its cell, so the fields line up with their
		// labels when the cell is taller than the field.
		gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		this.add(assetKindBeginField, gridBagConstraints);

		// 終了資産種類コード参照フィールド
		assetKindEndField = new TFaAssetKindReferField();
		assetKindEndField.setFieldSize(135);
		assetKindEndField.setNoticeSize(250);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
		gridBagConstraints.insets = new Insets(0, 0, 10, 10);
		this.add(assetKindEndField, gridBagConstraints);
	}

	/**
	 * Beginコンポーネントの値を取得
	 * 
	 * @return 開始コンポーネントの値
	 */
	public String getBeginValue() {

		return assetKindBeginField.getValue();
	}

	/**
	 * Endコンポーネントの値を取得
	 * 
	 * @return 終了コンポーネントの値
	 */
	public String getEndValue() {

		return assetKindEndField.getValue();
	}

	/**
	 * 開始値/終了値のチェック
	 * 
	 * @return true:開始値 <終了値
	 */
	public boolean isBeginValueSmallerThanEndValue() {

		// Passes both raw strings to Util.isSmallerThen and returns its result unchanged, so empty
		// codes and equal codes are judged by that utility.
		if (!Util.isSmallerThen(getBeginValue(), getEndValue())) return false;

		return true;
	}

	/**
	 * 開始コンポーネントの取得
	 * 
	 * @return assetKindBeginField
	 */
	public TFaAssetKindReferField getBeginField() {

		return assetKindBeginField;
	}

	/**
	 * 終了コンポーネントの取得
	 * 
	 * @return assetKindEndField
	 */
	public TFaAssetKindReferField getEndField() {

		return assetKindEndField;
	}

	/**
	 * TabOrder indexの設定
	 * 
	 * @param no
	 */
	public void setTabControlNo(int no) {

		// Both buttons and both text fields get the same number, so the panel's parts share one
		// tab-order slot.
		getBeginField().getButton().setTabControlNo(no);
		getEndField().getButton().setTabControlNo(no);
		getBeginField().setTabControlNo(no);
		getEndField().setTabControlNo(no);
	}
}
