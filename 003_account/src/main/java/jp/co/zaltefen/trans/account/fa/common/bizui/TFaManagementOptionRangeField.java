/*
 * Lets the user pick one management condition in a combo and enter a begin value and an end value
 * for it. Ten pairs of reference fields, one pair per KnrKbn value, are built as public fields.
 * Every pair is placed in the same two grid cells, begin in row 1 and end in row 2, and all are
 * hidden except the management-3 pair. The controller TFaManagementOptionRangeFieldCtrl receives
 * this panel and supplies the object passed to six of the ten pair constructors. It also handles
 * combo actions and answers every value, enablement and tab-order call, so this class mainly
 * builds the layout and delegates.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaManagementOptionRangeFieldCtrl;
import jp.co.zaltefen.trans.common.bizui.TDepartmentField;
import jp.co.zaltefen.trans.common.bizui.TItemField;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TInterfaceLangMessageID;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 資産管理オプション検索範囲コンポーネント<br>
 * 開始(Begin)〜終了(End)
 */
public class TFaManagementOptionRangeField extends TPanel implements TInterfaceLangMessageID {

	/** Serialize　ID */
	private static final long serialVersionUID = 6333762572858878661L;

	/** コントローラー */
	private TFaManagementOptionRangeFieldCtrl ctrl;

	/** 条件選択コンボボックス */
	public TComboBox cmbKnr;

	/**
	 * 条件選択コンボボックスの値
	 */
	public static enum KnrKbn {
		/**
		 * The constant order matches the order in which initComponents adds the pairs, from none
		 * to knr3.
		 */
		none, bmn, kmk, assetKind, cons, det, assetGroup, knr1, knr2, knr3
	}

	/**
	 * Each field stays null until initComponents creates it; noneFrom and noneTo are plain
	 * TButtonFields paired with KnrKbn.none.
	 */
	public TButtonField noneFrom = null;
	public TButtonField noneTo 	= null;
	public TDepartmentField depFrom = null;
	public TDepartmentField depTo 	= null;
	public TItemField kmkFrom 			= null;
	public TItemField kmkTo 			= null;
	public TFaAssetKindReferField assetKindFrom = null;
	public TFaAssetKindReferField assetKindTo 	= null;
	public TFaConsReferField consFrom 					= null;
	public TFaConsReferField consTo 					= null;
	public TFaDetReferField detFrom 						= null;
	public TFaDetReferField detTo 							= null;
	public TFaAssetGrpReferField assetGroupFrom = null;
	public TFaAssetGrpReferField assetGroupTo 	= null;
	public TFaKnr1ReferField knr1From 					= null;
	public TFaKnr1ReferField knr1To 						= null;
	public TFaKnr2ReferField knr2From 					= null;
	public TFaKnr2ReferField knr2To 						= null;
	public TFaKnr3ReferField knr3From 					= null;
	public TFaKnr3ReferField knr3To 						= null;

	/**
	 * コンストラクタ
	 */
	public TFaManagementOptionRangeField() {
		// The controller is created first because initComponents calls ctrl.getFaControll() for
		// six of the ten pairs, and ctrl.init() runs only after every field and the combo exist.
		ctrl = new TFaManagementOptionRangeFieldCtrl(this);
		initComponents();
		ctrl.init();
	}

	/**
	 * コンポーネントを初期化します。
	 */
	private void initComponents() {
		this.setLayout(new GridBagLayout());

		// 条件選択コンボボックス
		cmbKnr = new TComboBox();
		cmbKnr.setMaximumSize(new Dimension(110, 20));
		cmbKnr.setMinimumSize(new Dimension(110, 20));
		cmbKnr.setPreferredSize(new Dimension(110, 20));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The combo sits in grid row 0, above begin row 1 and end row 2, with the 10 px left inset
		// that every row shares.
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		this.add(cmbKnr, gridBagConstraints);

		// コンポーネントを追加
		noneFrom = new TButtonField();
		noneTo 	= new TButtonField();
		addComponent(noneFrom, noneTo);
		depFrom = new TDepartmentField();
		depTo 	= new TDepartmentField();
		addComponent(depFrom, depTo);
		kmkFrom = new TItemField();
		kmkTo 	= new TItemField();
		addComponent(kmkFrom, kmkTo);
		assetKindFrom = new TFaAssetKindReferField();
		assetKindTo 	= new TFaAssetKindReferField();
		addComponent(assetKindFrom, assetKindTo);
		consFrom = new TFaConsReferField(ctrl.getFaControll());
		consTo 	= new TFaConsReferField(ctrl.getFaControll());
		addComponent(consFrom, consTo);
		detFrom = new TFaDetReferField(ctrl.getFaControll());
		detTo 	= new TFaDetReferField(ctrl.getFaControll());
		addComponent(detFrom, detTo);
		assetGroupFrom 	= new TFaAssetGrpReferField(ctrl.getFaControll());
		assetGroupTo 	= new TFaAssetGrpReferField(ctrl.getFaControll());
		addComponent(assetGroupFrom, assetGroupTo);
		knr1From 	= new TFaKnr1ReferField(ctrl.getFaControll());
		knr1To 		= new TFaKnr1ReferField(ctrl.getFaControll());
		addComponent(knr1From, knr1To);
		knr2From 	= new TFaKnr2ReferField(ctrl.getFaControll());
		knr2To 		= new TFaKnr2ReferField(ctrl.getFaControll());
		addComponent(knr2From, knr2To);
		knr3From 	= new TFaKnr3ReferField(ctrl.getFaControll());
		knr3To 		= new TFaKnr3ReferField(ctrl.getFaControll());
		addComponent(knr3From, knr3To);
		// 管理3は表示状態にする
		knr3From.setVisible(true);
		knr3To.setVisible(true);
		// The listener is added last, so combo actions reach ctrl.cmbKnr_Click only after all
		// pairs exist.
		cmbKnr.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(final ActionEvent ev) {
				ctrl.cmbKnr_Click();
			}
		});
	}

	/**
	 * コンポーネントを追加します。
	 * 
	 * @param ctrlBegin 開始
	 * @param ctrlEnd 終了
	 */
	private void addComponent(TButtonField ctrlBegin, TButtonField ctrlEnd) {
		// 開始コンポーネントを追加
		ctrlBegin.setLangMessageID("C01012");
		ctrlBegin.setButtonSize(85);
		ctrlBegin.setFieldSize(75);
		ctrlBegin.setNoticeSize(135);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// All begin fields share grid row 1 and overlap in one cell; they start hidden, so
		// visibility decides which one shows.
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		this.add(ctrlBegin, gridBagConstraints);
		ctrlBegin.setVisible(false);

		// 終了コンポーネントを追加
		ctrlEnd.setLangMessageID("C01143");
		ctrlEnd.setButtonSize(85);
		ctrlEnd.setFieldSize(75);
		ctrlEnd.setNoticeSize(135);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// End fields get the same sizes as the begin fields and all share grid row 2, also hidden
		// at first.
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		this.add(ctrlEnd, gridBagConstraints);
		ctrlEnd.setVisible(false);
	}

	/**
	 * コントロールのタブ順を設定します。
	 * 
	 * @param no タブ順
	 */
	public void setTabControlNo(int no) {
		// Tab order, enablement, selection and values are all handled by the controller, not by
		// this panel's own state.
		ctrl.setTabControlNo(no);
	}

	/**
	 * 使用可能か否かを返します。
	 * 
	 * @return true:使用可能
	 */
	@Override
	public boolean isEnabled()  {
		return ctrl.isEnabled();
	}

	/**
	 * 使用可能または使用不可に設定します。
	 *
	 * @param isEnabled true:使用可能
	 */
	@Override
	public void setEnabled(final boolean isEnabled) {
		// These overrides do not call the superclass, so the panel's own Component enabled flag is
		// left unchanged.
		ctrl.setEnabled(isEnabled);
	}

	/**
	 * 選択されているKnrKbnを取得する
	 * 
	 * @return knrKbn
	 */
	public KnrKbn getSelectedKnrKbn() {
		return ctrl.getSelectedKnrKbn();
	}

	/**
	 * 開始の値を取得する
	 * 
	 * @return 開始の値
	 */
	public String getBeginValue() {
		return ctrl.getBeginValue();
	}

	/**
	 * 終了の値を取得する
	 * 
	 * @return 終了の値
	 */
	public String getEndValue() {
		return ctrl.getEndValue();
	}

	/** 開始が終了より小さくないかどうかのチェック
	 * 
	 * @return true:小さい
	 */
	public boolean isBeginValueSmallerThanEndValue() {
		// 開始から終了を見る
		if (!Util.isSmallerThen(getBeginValue(), getEndValue())) {
			 // 開始の値が終了の値より大きい場合はエラー
			return false;
		}
		// The result equals Util.isSmallerThen(getBeginValue(), getEndValue()); false means the
		// begin value fails that comparison against the end value.
		return true;
	}

	/**
	 * Beginフィールドを取得する。
	 */
	public TTextField getBeginField() {
		return ctrl.getBeginField();
	}

	/**
	 * Endフィールドを取得する。
	 */
	public TTextField getEndField() {
		return ctrl.getEndField();
	}
}
