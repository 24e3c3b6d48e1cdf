/*
 * Titled panel for entering a from/to range of asset group codes. It places two
 * TFaAssetGrpReferField lookups in a grid, with labels in column 0 and fields in column 1, row 0
 * for the start and row 1 for the end. The controller is created with this panel and initialised
 * only after the fields are built. Callers read the two codes with getBeginValue and getEndValue,
 * and check their order with isBeginValueSmallerThanEndValue, which leaves the comparison to
 * Util.isSmallerThen.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaAssetGrpRangeFieldCtrl;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * コンポーネントクラス  - 資産グループの範囲入力管理
 */
public class TFaAssetGrpRangeField extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = -5848520399697543227L;

	/** コントローラー */
	private TFaAssetGrpRangeFieldCtrl ctrl = new TFaAssetGrpRangeFieldCtrl(this);

	/** 開始ラベル */
	private TLabel lblBeginItem;

	/** 終了ラベル */
	private TLabel lblEndItem;

	/** 開始フィールド */
	protected TFaAssetGrpReferField assetGrpBeginField;

	/** 終了フィールド */
	protected TFaAssetGrpReferField assetGrpEndField;

	/**
	 * コンストラクター
	 */
	public TFaAssetGrpRangeField() {
		// 画面コンポーネントを構築
		initComponents();

		// 画面を初期化
		ctrl.init();
	}
	
	/**
	 * 画面コンポーネント
	 */
	private void initComponents() {
		// GridBagLayout with the two labels stacked in column 0 and their fields beside them in
		// column 1.
		setLayout(new GridBagLayout());

		// 境界線
		setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "範囲指定")); 

		// 基本サイズ
		setPreferredSize(new Dimension(575, 85));
		// Preferred, maximum and minimum sizes are all 575x85, so layouts never stretch or shrink
		// the panel.
		setMaximumSize(new Dimension(575, 85));
		setMinimumSize(new Dimension(575, 85));

		// 開始ラベル
		lblBeginItem = new TLabel();
		lblBeginItem.setLangMessageID("開始");
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 5);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		add(lblBeginItem, gridBagConstraints);

		// 終了ラベル
		lblEndItem = new TLabel();
		lblEndItem.setLangMessageID("終了");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 10, 5);
		add(lblEndItem, gridBagConstraints);

		// 開始項目
		assetGrpBeginField = new TFaAssetGrpReferField();
		// The code box is 135 wide and the name display is 250, which together fit inside the
		// 575-wide panel next to the labels.
		assetGrpBeginField.setFieldSize(135);
		assetGrpBeginField.setNoticeSize(250);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// PAGE_START anchors the field to the top of its grid cell instead of centring it.
		gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		add(assetGrpBeginField, gridBagConstraints);

		// 終了項目
		assetGrpEndField = new TFaAssetGrpReferField();
		assetGrpEndField.setFieldSize(135);
		assetGrpEndField.setNoticeSize(250);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
		gridBagConstraints.insets = new Insets(0, 0, 10, 10);
		add(assetGrpEndField, gridBagConstraints);
	}

	/**
	 * 開始項目取得
	 * 
	 * @return 開始項目
	 */
	public String getBeginValue() {
		return assetGrpBeginField.getValue();
	}

	/**
	 * 終了項目取得
	 * 
	 * @return 終了項目
	 */
	public String getEndValue() {
		return assetGrpEndField.getValue();
	}
	
	/**
	 * 「開始資産グループ」の値が「終了資産グループ」の値より小さいかを判定します。
	 * 
	 * @return true：「開始資産グループ」の値が「終了資産グループ」の値より小さい場合、false：「開始資産グループ」の値が「終了資産グループ」の値より大きい場合
	 */
	public boolean isBeginValueSmallerThanEndValue() {

		// The result is exactly what Util.isSmallerThen reports for the two codes. How equal or
		// blank codes are treated is decided there, not here.
		if (!Util.isSmallerThen(getBeginValue(), getEndValue())) {
			return false;
		}
		
		return true;
	}

	/**
	 * @return assetGrpBeginField
	 */
	public TFaAssetGrpReferField getBeginField() {
		return assetGrpBeginField;
	}
	
	/**
	 * @return assetGrpEndField
	 */
	public TFaAssetGrpReferField getEndField() {
		return assetGrpEndField;
	}
	
	/**
	 * Tabキー押下時のフォーカス移動位置を設定する
	 * 
	 * @param no 設定するTabControllNo
	 */
	public void setTabControlNo(int no) {
		// Both the lookup buttons and the fields get the number, so the buttons join the same tab
		// position as their fields.
		getBeginField().getButton().setTabControlNo(no);
		getEndField().getButton().setTabControlNo(no);
		getBeginField().setTabControlNo(no);
		getEndField().setTabControlNo(no);
	}
}
