/*
 * Builds a fixed-size modal-capable dialog for moving a fixed asset. It has a top row of three
 * buttons, a block of asset attributes, and a move area. The move area holds the all/part choice,
 * the move date, the amount and quantity fields, and a four-column book table. The destination
 * fields sit below it. Every button, radio button and input verifier forwards to the
 * FA0030MovePanelCtrl given to the constructor. The components are public fields. SC ordinals
 * serve as the table's column indexes, and SSData holds one table row's values. Construction
 * stores the controller first, then builds all components (including the table), then calls
 * initDialog.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;

import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAllPartSelectField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetGrpReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetKindReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaConsDetField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaDeclareReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaDeprDepartmentUnit;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaEstimatedLifeUnit;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr1ReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr2ReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr3ReferField;
import jp.co.zaltefen.trans.common.bizui.TDepartmentField;
import jp.co.zaltefen.trans.common.bizui.TSlipMemoField;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

public class FA0030MoveDialog extends TDialog {

	/** シリアルID */
	private static final long serialVersionUID = -8441404656876931313L;

	/** ボタンパネル */
	public TPanel pnlButton;

	/** 移動取消 */
	public TButton btnCancel;

	/** 実行ボタン */
	public TButton btnExecute;

	/** 戻る */
	public TButton btnReturn;

	/** セパレータ */
	public JSeparator sprButton;

	/** 資産番号 */
	public TFaAssetNoReferField ctrlAssetsNo;

	/** 資産種別 */
	public TFaAssetKindReferField ctrlAssetsType;

	/** 資産名称 */
	public TLabelField ctrlAssetName;

	/** 品名1 */
	public TLabelField ctrlItem1;

	/** 品名2 */
	public TLabelField ctrlItem2;

	/** 品名3 */
	public TLabelField ctrlItem3;

	/** 品名4 */
	public TLabelField ctrlItem4;

	/** 償却+明細 */
	public TFaConsDetField consDetField;

	/** 資産ｸﾞﾙｰﾌﾟ */
	public TFaAssetGrpReferField ctrlAssetGrp;

	/** 管理1 */
	public TFaKnr1ReferField ctrlManagement1;

	/** 管理2 */
	public TFaKnr2ReferField ctrlManagement2;

	/** 管理3 */
	public TFaKnr3ReferField ctrlManagement3;

	/** 取得日 */
	public TLabelPopupCalendar dtAcqDate;

	/** 取得価額 */
	public TLabelNumericField acqCost;

	/** 移動実行エリア */
	public TPanel pnlMove;

	/** 移動対象選択 */
	public TFaAllPartSelectField allPartSelectField;

	/** 移動日 */
	public TLabelPopupCalendar dtMoveDate;

	/** 移動対象価額 */
	public TLabelNumericField moveCost;

	/** 移動数量 */
	public TLabelNumericField ctrlNumber;

	/** 個 */
	public TLabel ctrlNoUnit;

	/** スプレッド */
	public TTable ss;

	/** 耐用年数,定額,定率 */
	public TFaEstimatedLifeUnit estimatedLifeField;

	/** 管理部門 */
	public TDepartmentField ctrlManDept;

	/** 償却部門 */
	public TFaDeprDepartmentUnit deprDepfield;

	/** 届出 */
	public TFaDeclareReferField ctrlReport;

	/** 摘要 */
	public TSlipMemoField ctrlBrief;

	/** コントローラ */
	protected FA0030MovePanelCtrl ctrl;

	/**
	 * スプレッド列情報
	 */
	public enum SC {

		/** 帳簿番号 */
		bookNo,

		/** 台帳名称 */
		bookName,

		/** 移動日簿価 */
		moveDateBookCost,

		/** 移動対象簿価 */
		moveBookCost,

	}

	/**
	 * コンストラクタ
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public FA0030MoveDialog(Frame parent, boolean modal, FA0030MovePanelCtrl ctrl) {
		super(parent, modal);
		// Stored before initComponents runs. The anonymous listeners and verifiers read this field
		// when an event fires; they do not capture the constructor parameter.
		this.ctrl = ctrl;
		initComponents();
		// Runs only after every component exists and every tab number has been assigned.
		super.initDialog();
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponents() {

		// Setting maximum, minimum and preferred to the same size pins the dialog at 880 by 710.
		// The same pattern fixes the size of the button panel, the buttons, the separator and the
		// first asset fields.
		this.setMaximumSize(new Dimension(880, 710));
		this.setMinimumSize(new Dimension(880, 710));
		this.setPreferredSize(new Dimension(880, 710));
		this.setLayout(new GridBagLayout());

		pnlButton = new TPanel();
		pnlButton.setMaximumSize(new Dimension(880, 40));
		pnlButton.setMinimumSize(new Dimension(880, 40));
		pnlButton.setPreferredSize(new Dimension(880, 40));
		pnlButton.setLayout(new GridBagLayout());
		// One constraints object is replaced or edited for each component. GridBagLayout copies
		// the constraints when a component is added, so later edits to this object never move
		// components already placed. pnlButton keeps the default relative position, which puts it
		// in row 0, column 0 as the first child.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		this.add(pnlButton, gridBagConstraints);

		btnCancel = new TButton();
		btnCancel.setLangMessageID("移動取消");
		btnCancel.setMaximumSize(new Dimension(120, 25));
		btnCancel.setMinimumSize(new Dimension(120, 25));
		btnCancel.setPreferredSize(new Dimension(120, 25));
		btnCancel.setShortcutKey(KeyEvent.VK_F5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 150, 5, 20);
		pnlButton.add(btnCancel, gridBagConstraints);
		btnCancel.addActionListener(new ActionListener() {

			// Shows the wait cursor, delegates to the controller, and restores the default cursor
			// once the controller call returns. The other two buttons and both radio buttons
			// follow the same pattern.
			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnCancel_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		btnExecute = new TButton();
		btnExecute.setLangMessageID("C01019");
		btnExecute.setShortcutKey(KeyEvent.VK_F8);
		btnExecute.setMaximumSize(new Dimension(120, 25));
		btnExecute.setMinimumSize(new Dimension(120, 25));
		btnExecute.setPreferredSize(new Dimension(120, 25));
		gridBagConstraints = new GridBagConstraints();
		// Execute and Return take explicit columns 1 and 2. Cancel was added first with the
		// default relative position, so it sits in column 0. The left insets of 150 and 200 spread
		// the three buttons across the 880-pixel panel.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 200, 5, 50);
		pnlButton.add(btnExecute, gridBagConstraints);
		btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExecute_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		btnReturn = new TButton();
		btnReturn.setLangMessageID("C01747");
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setMaximumSize(new Dimension(120, 25));
		btnReturn.setMinimumSize(new Dimension(120, 25));
		btnReturn.setPreferredSize(new Dimension(120, 25));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnReturn, gridBagConstraints);
		btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnReturn_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		sprButton = new JSeparator();
		sprButton.setMaximumSize(new Dimension(900, 3));
		sprButton.setMinimumSize(new Dimension(900, 3));
		sprButton.setPreferredSize(new Dimension(900, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// Row 1 holds only the separator, stretched horizontally to divide the buttons from the
		// asset fields.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(sprButton, gridBagConstraints);

		ctrlAssetsNo = new TFaAssetNoReferField(TFaAssetNoReferField.TYPE.LABEL);
		ctrlAssetsNo.getNotice().setVisible(false); // 移動では名称を表示しない
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 31, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		this.add(ctrlAssetsNo, gridBagConstraints);

		ctrlAssetsType = new TFaAssetKindReferField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 28, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		this.add(ctrlAssetsType, gridBagConstraints);

		ctrlAssetName = new TLabelField();
		ctrlAssetName.setLabelSize(108);
		ctrlAssetName.setLangMessageID("C00927");
		ctrlAssetName.setFieldSize(320);
		// The asset name accepts up to 40 characters, while the four item fields below accept 20
		// each.
		ctrlAssetName.setMaxLength(40);
		ctrlAssetName.setMaximumSize(new Dimension(440, 20));
		ctrlAssetName.setMinimumSize(new Dimension(440, 20));
		ctrlAssetName.setPreferredSize(new Dimension(440, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 2, 0, 0);
		this.add(ctrlAssetName, gridBagConstraints);

		ctrlItem1 = new TLabelField();
		ctrlItem1.setLabelSize(108);
		ctrlItem1.setLangMessageID("C03980");
		ctrlItem1.setFieldSize(320);
		ctrlItem1.setMaxLength(20);
		ctrlItem1.setMaximumSize(new Dimension(440, 20));
		ctrlItem1.setMinimumSize(new Dimension(440, 20));
		ctrlItem1.setPreferredSize(new Dimension(440, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 2, 0, 0);
		this.add(ctrlItem1, gridBagConstraints);

		ctrlItem2 = new TLabelField();
		ctrlItem2.setLabelSize(108);
		ctrlItem2.setLangMessageID("C03981");
		ctrlItem2.setFieldSize(320);
		ctrlItem2.setMaxLength(20);
		ctrlItem2.setMaximumSize(new Dimension(440, 20));
		ctrlItem2.setMinimumSize(new Dimension(440, 20));
		ctrlItem2.setPreferredSize(new Dimension(440, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 2, 0, 0);
		this.add(ctrlItem2, gridBagConstraints);

		// ctrlItem3 and ctrlItem4 share column 0 and rows 5 and 6 with ctrlItem1 and ctrlItem2;
		// their left inset of 450 places them to the right. ctrlItem1 spans from 2 to 442 (inset 2
		// plus width 440), which leaves an 8-pixel gap. Unlike items 1 and 2, these two set no
		// fixed size.
		ctrlItem3 = new TLabelField();
		ctrlItem3.setLabelSize(70);
		ctrlItem3.setLangMessageID("C03982");
		ctrlItem3.setFieldSize(320);
		ctrlItem3.setMaxLength(20);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 450, 0, 0);
		this.add(ctrlItem3, gridBagConstraints);

		ctrlItem4 = new TLabelField();
		ctrlItem4.setLabelSize(70);
		ctrlItem4.setLangMessageID("C03983");
		ctrlItem4.setFieldSize(320);
		ctrlItem4.setMaxLength(20);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 6;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 450, 0, 0);
		this.add(ctrlItem4, gridBagConstraints);

		consDetField = new TFaConsDetField(TFaConsDetField.TYPE.LABEL);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 31, 0, 0);
		// The two parts of consDetField are added as separate components, one in row 7 and one in
		// row 8, so they stack in column 0.
		this.add(consDetField.getConsField(), gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 8;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 31, 0, 0);
		this.add(consDetField.getDetField(), gridBagConstraints);

		ctrlAssetGrp = new TFaAssetGrpReferField(TFaAssetGrpReferField.TYPE.LABEL);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 9;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(0, 31, 0, 0);
		this.add(ctrlAssetGrp, gridBagConstraints);

		ctrlManagement1 = new TFaKnr1ReferField(TFaKnr1ReferField.TYPE.LABEL);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 7;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// The three management fields take rows 7 to 9 with a left inset of 439. This places them
		// beside the cons/det parts and the asset group in the same cells.
		gridBagConstraints.insets = new Insets(5, 439, 0, 0);
		this.add(ctrlManagement1, gridBagConstraints);

		ctrlManagement2 = new TFaKnr2ReferField(TFaKnr2ReferField.TYPE.LABEL);
		// Reuses the previous constraints object, changing only the row and the insets, so column
		// 0 and the NORTHWEST anchor carry over.
		gridBagConstraints.gridy = 8;
		gridBagConstraints.insets = new Insets(0, 439, 0, 0);
		this.add(ctrlManagement2, gridBagConstraints);

		ctrlManagement3 = new TFaKnr3ReferField(TFaKnr3ReferField.TYPE.LABEL);
		gridBagConstraints.gridy = 9;
		gridBagConstraints.insets = new Insets(0, 439, 0, 0);
		this.add(ctrlManagement3, gridBagConstraints);

		dtAcqDate = new TLabelPopupCalendar();
		dtAcqDate.setLabelSize(80);
		dtAcqDate.setValue(null);
		dtAcqDate.setLangMessageID("C01138");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 10;
		gridBagConstraints.insets = new Insets(5, 33, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		this.add(dtAcqDate, gridBagConstraints);

		acqCost = new TLabelNumericField();
		acqCost.setLangMessageID("取得価額");
		// The display format comes from the company's base currency digit count. moveCost uses the
		// same format, so both amounts show the same number of decimals.
		acqCost.setNumericFormat(NumberFormatUtil.makeNumberFormat(TClientLoginInfo.getCompanyInfo()
			.getBaseCurrencyDigit()));
		// Reuses dtAcqDate's constraints, so acqCost shares row 10, column 0, and is shifted right
		// by a 150-pixel inset.
		gridBagConstraints.insets = new Insets(5, 150, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		this.add(acqCost, gridBagConstraints);

		// pnlMove has its own GridBagLayout. The gridx and gridy values of its children count
		// within this panel, not within the dialog, which places pnlMove itself in row 11.
		pnlMove = new TPanel();
		pnlMove.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 11;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		this.add(pnlMove, gridBagConstraints);

		allPartSelectField = new TFaAllPartSelectField();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(15, 118, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlMove.add(allPartSelectField, gridBagConstraints);
		// Each radio button of the selection field gets its own listener, and each calls a
		// separate controller method.
		allPartSelectField.rdoAll.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.rdoAll_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		allPartSelectField.rdoPart.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.rdoPart_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		dtMoveDate = new TLabelPopupCalendar();
		dtMoveDate.setLabelSize(80);
		dtMoveDate.setValue(null);
		dtMoveDate.setLangMessageID("移動日");
		// The tooltip tells the user that depreciation at the destination starts from the month of
		// the move date.
		dtMoveDate.setToolTipText("移動日の月から移動先で減価償却を行います。");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 33, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlMove.add(dtMoveDate, gridBagConstraints);
		// The verifier is set on the calendar component inside dtMoveDate, not on the labelled
		// wrapper. Its answer is whatever the controller's date check returns.
		dtMoveDate.getCalendar().setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				return ctrl.dtMoveDate_Verify();
			}
		});

		moveCost = new TLabelNumericField();
		moveCost.setLangMessageID("移動対象価額");
		moveCost.setNumericFormat(NumberFormatUtil.makeNumberFormat(TClientLoginInfo.getCompanyInfo()
			.getBaseCurrencyDigit()));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 13, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlMove.add(moveCost, gridBagConstraints);

		// 入力チェック
		moveCost.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// The controller's boolean result is returned unchanged as the verifier's answer
				// for the amount field.
				return ctrl.moveCost_Verify();
			}
		});

		ctrlNumber = new TLabelNumericField();
		ctrlNumber.setFieldSize(75);
		ctrlNumber.setLabelSize(70);
		// The quantity field allows 8 characters. The pattern groups thousands and allows up to
		// four decimals, so 1234.5 shows as 1,234.5, and the field starts at 0.
		ctrlNumber.setMaxLength(8);
		ctrlNumber.setValue("0");
		ctrlNumber.setNumericFormat("#,###.####");
		ctrlNumber.setLangMessageID("移動数量");
		// Reuses moveCost's constraints, so the quantity shares row 2, column 0 of pnlMove and
		// sits 245 pixels to the right.
		gridBagConstraints.insets = new Insets(5, 245, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		pnlMove.add(ctrlNumber, gridBagConstraints);

		ctrlNoUnit = new TLabel();
		ctrlNoUnit.setLangMessageID("C00360");
		// Same cell again: the unit label sits at inset 400, just past the quantity field, with a
		// top inset of 8 instead of 5.
		gridBagConstraints.insets = new Insets(8, 400, 0, 0);
		pnlMove.add(ctrlNoUnit, gridBagConstraints);

		ss = new TTable();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// The table takes column 1 and spans rows 0 to 2 of pnlMove, beside the left column of
		// controls. Its weights of 1.0 and BOTH fill give it all of the panel's extra space.
		gridBagConstraints.gridheight = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(20, 30, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		pnlMove.add(ss, gridBagConstraints);

		// SSシート初期化
		initSpreadSheet();

		estimatedLifeField = new TFaEstimatedLifeUnit();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		// Row 12 follows pnlMove, which occupies row 11 of the dialog.
		gridBagConstraints.gridy = 12;
		gridBagConstraints.insets = new Insets(5, 29, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		this.add(estimatedLifeField, gridBagConstraints);

		ctrlManDept = new TDepartmentField();
		ctrlManDept.setLangMessageID("C03942");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 13;
		gridBagConstraints.insets = new Insets(5, 29, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		this.add(ctrlManDept, gridBagConstraints);

		deprDepfield = new TFaDeprDepartmentUnit();
		// deprDepfield, ctrlReport and ctrlBrief reuse ctrlManDept's constraints and change only
		// the row, giving rows 14, 15 and 16.
		gridBagConstraints.gridy = 14;
		this.add(deprDepfield, gridBagConstraints);

		ctrlReport = new TFaDeclareReferField();
		gridBagConstraints.gridy = 15;
		this.add(ctrlReport, gridBagConstraints);

		ctrlBrief = new TSlipMemoField(1);
		ctrlBrief.setNoticeSize(400);
		gridBagConstraints.gridy = 16;
		// Weights of 1.0 on this last row and on column 0 send extra space into this cell. The
		// copy made at add time keeps these weights off the components already added.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		this.add(ctrlBrief, gridBagConstraints);

		// The post-increment numbers these twelve controls 0 to 11 in the listed order. Inserting
		// a line shifts every later number. Components not listed, such as the asset number, name
		// and item fields, get no tab number here.
		int i = 0;
		ctrlAssetsType.setTabControlNo(i++);
		allPartSelectField.setTabControlNo(i++);
		dtMoveDate.setTabControlNo(i++);
		moveCost.setTabControlNo(i++);
		ctrlNumber.setTabControlNo(i++);
		ctrlManDept.setTabControlNo(i++);
		deprDepfield.setTabControlNo(i++);
		ctrlReport.setTabControlNo(i++);
		ctrlBrief.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);
		btnExecute.setTabControlNo(i++);
		btnReturn.setTabControlNo(i++);
	}

	/**
	 * SSシート初期化
	 */
	protected void initSpreadSheet() {

		// Holds one label per SC constant, in ordinal order. The first entry, for bookNo, is
		// empty. Both arrays must stay aligned with SC, because other code addresses columns by
		// SC.ordinal().
		String[] columnLabelMessageIDs = { "", "台帳名称", "移動日簿価", "移動対象簿価" };

		int[] columnWidths = { -1, 6, 9, 9 };

		ss.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		CellStyleModel labelStyle = ss.getDefaultLabelStyle();
		labelStyle.setVerticalAlignment(0);

		ss.setCharWidth(-1, 3);

		CellStyleModel stDefault = ss.getDefaultCellStyle();
		// Built as a copy of the default cell style, so only the horizontal alignment differs.
		// Only the two cost columns receive it below.
		CellStyleModel stRight = new JCCellStyle(stDefault);
		stRight.setHorizontalAlignment(4);

		// Column indexes come from SC ordinals, so reordering SC changes which columns get this
		// style.
		ss.setCellStyle(-997, SC.moveDateBookCost.ordinal(), stRight);
		ss.setCellStyle(-997, SC.moveBookCost.ordinal(), stRight);

		ss.setHorizSBPosition(1);
		ss.setVertSBPosition(1);

		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count follows the SC constant count, currently four. Zero rows means the
		// table starts empty.
		ds.setNumColumns(SC.values().length);
		ds.setNumRows(0);
		ss.setDataSource(ds);
	}

	/**
	 * スプレッドシートに表示する内容
	 */
	public class SSData {

		/**
		 * 帳簿番号
		 */
		private int bookNo;

		/**
		 * 台帳名称
		 */
		private String bookName = null;

		/**
		 * 移動日簿価
		 */
		private BigDecimal moveDateBookCost = null;

		/**
		 * 移動対象簿価
		 */
		private BigDecimal moveBookCost = null;

		/**
		 * 台帳名称を取得します。
		 * @return 台帳名称
		 */
		public String getBookName() {
			// bookName reads null until it is set. SSData is a non-static inner class, so creating
			// one needs an enclosing FA0030MoveDialog instance.
			return bookName;
		}

		/**
		 * 台帳名称を設定します。
		 * @param bookName 台帳名称
		 */
		public void setBookName(String bookName) {
			this.bookName = bookName;
		}

		/**
		 * 帳簿番号を取得します。
		 * @return 帳簿番号
		 */
		public int getBookNo() {
			// bookNo is a primitive int, so it reads 0 before setBookNo is called. The other three
			// fields read null instead.
			return bookNo;
		}

		/**
		 * 帳簿番号を設定します。
		 * @param bookNo 帳簿番号
		 */
		public void setBookNo(int bookNo) {
			this.bookNo = bookNo;
		}

		/**
		 * 移動対象簿価を取得します。
		 * @return 移動対象簿価
		 */
		public BigDecimal getMoveBookCost() {
			// Returns the stored BigDecimal as it is, with no scaling or rounding applied here.
			return moveBookCost;
		}

		/**
		 * 移動対象簿価を設定します。
		 * @param moveBookCost 移動対象簿価
		 */
		public void setMoveBookCost(BigDecimal moveBookCost) {
			this.moveBookCost = moveBookCost;
		}

		/**
		 * 移動日簿価を取得します。
		 * @return 移動日簿価
		 */
		public BigDecimal getMoveDateBookCost() {
			// Returns the stored BigDecimal as it is, or null if it was never set.
			return moveDateBookCost;
		}

		/**
		 * 移動日簿価を設定します。
		 * @param moveDateBookCost 移動日簿価
		 */
		public void setMoveDateBookCost(BigDecimal moveDateBookCost) {
			this.moveDateBookCost = moveDateBookCost;
		}
	}
}
