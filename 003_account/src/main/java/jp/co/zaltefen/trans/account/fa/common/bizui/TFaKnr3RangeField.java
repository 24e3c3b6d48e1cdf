/*
 * Shows a titled panel with a start and an end code input, each a TFaKnr3ReferField, laid out as a
 * two-row grid with labels on the left. Callers read both codes through getBeginValue and
 * getEndValue and check their order with isBeginValueSmallerThanEndValue. They reach the inner
 * fields through the getters to attach callbacks or set values. The panel's controller is created
 * with the field initialisers and is initialised only after both child fields exist.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaKnr3RangeFieldCtrl;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 管理文字範囲指定フィールドUI
 * 
 */
public class TFaKnr3RangeField extends TPanel {

	private static final long serialVersionUID = -6904410821187220925L;
	
	/** 自分の制御クラス */
	private TFaKnr3RangeFieldCtrl ctrl = new TFaKnr3RangeFieldCtrl(this);
	
	/** 開始ラベル */
	private TLabel lblBeginItem;
	
	/** 終了ラベル */
	private TLabel lblEndItem;
	
	/** 開始項目用入力フィールド */
	protected TFaKnr3ReferField knr3BeginField;
	
	/** 終了項目用入力フィールド */
	protected TFaKnr3ReferField knr3EndField;

	/**
	 * コンストラクタ
	 */
	public TFaKnr3RangeField() {
		// The ctrl field was already created when the instance fields were initialised. Building
		// the components first means both input fields exist before ctrl.init() runs.
		initComponents();
		ctrl.init();
	}


	/**
	 * コンポーネント初期化
	 */
	private void initComponents() {
		setLayout(new GridBagLayout());
		setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "範囲指定"));

		// Preferred, maximum and minimum sizes are all 400 by 85, so a parent layout cannot
		// stretch or shrink the panel.
		setPreferredSize(new Dimension(400, 85));
		setMaximumSize(new Dimension(400, 85));
		setMinimumSize(new Dimension(400, 85));

		// Labels go in column 0 and inputs in column 1. Row 0 holds the start pair with a 5-pixel
		// bottom inset, and row 1 holds the end pair with 10.
		lblBeginItem = new TLabel();
		lblBeginItem.setLangMessageID("開始");
		GridBagConstraints gridBagConstraints;
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 5, 5);
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		add(lblBeginItem, gridBagConstraints);

		lblEndItem = new TLabel();
		lblEndItem.setLangMessageID("終了");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 10, 10, 5);
		add(lblEndItem, gridBagConstraints);

		// The no-argument constructor gives a NORMAL field with its button, captioned from the
		// control information.
		knr3BeginField = new TFaKnr3ReferField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
		gridBagConstraints.insets = new Insets(0, 0, 5, 10);
		add(knr3BeginField, gridBagConstraints);

		knr3EndField = new TFaKnr3ReferField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
		gridBagConstraints.insets = new Insets(0, 0, 10, 10);
		add(knr3EndField, gridBagConstraints);
	}

	/**
	 * 開始項目の値を取得
	 * 
	 * @return 開始項目値
	 */
	public String getBeginValue() {
		return knr3BeginField.getValue();
	}

	/**
	 * 終了項目の値を取得
	 * 
	 * @return 終了項目値
	 */
	public String getEndValue() {
		return knr3EndField.getValue();
	}

	/**
	 * 開始項目値・終了項目値のチェック
	 * 
	 * @return true:終了項目値 &gt; 開始項目値
	 */
	public boolean isBeginValueSmallerThanEndValue() {

		// The answer is exactly Util.isSmallerThen on the two raw strings, so Util decides how
		// blank or equal codes are treated.
		if (!Util.isSmallerThen(getBeginValue(), getEndValue())) {
			return false;
		}

		return true;
	}

	/**
	 * @return knr3BeginFieldを戻します。
	 */
	public TFaKnr3ReferField getBeginField() {
		return knr3BeginField;
	}

	/**
	 * @return knr3EndFieldを戻します。
	 */
	public TFaKnr3ReferField getEndField() {
		return knr3EndField;
	}

	/**
	 * TAB順序を設定します。
	 * 
	 * @param no TAB順序
	 */
	public void setTabControlNo(int no) {
		// The same number goes to both buttons and both text fields.
		getBeginField().getButton().setTabControlNo(no);
		getEndField().getButton().setTabControlNo(no);
		getBeginField().setTabControlNo(no);
		getEndField().setTabControlNo(no);
	}

}
