/*
 * Builds the fixed-size form for automatic journal slip issuing. The form has a top row with the
 * execute button, a separator, and a detail area below. The detail area holds the read-only slip
 * date and two absolutely positioned groups. The target group has two mutually exclusive radio
 * buttons and five per-type checkboxes. The processing-kind group has three output checkboxes. The
 * button and both radio buttons show a wait cursor while they call the controller given to the
 * constructor. Fields are package-private so that controller can read and set them directly.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;

/**
 * 自動仕訳起票パネル.
 */
public class FA0070AutoSlipIssuePanel extends TPanelBusiness {

	/** ID */
	private static final long serialVersionUID = 8210651824100943134L;

	/** Controlクラス */
	private FA0070AutoSlipIssuePanelCtrl ctrl;

	/** ボタンパネル */
	TPanel pnlButton;

	/** 実行ボタン */
	TButton btnExecute;

	/** ボタンセパレータ */
	JSeparator sprButton;

	/** 詳細情報パネル */
	TPanel pnlDetail;

	/** 伝票日付 */
	TLabelPopupCalendar dtDenDate;

	/** 対象 */
	TPanel pnlObject;

	/** 対象グループ */
	ButtonGroup btnGrp;

	/** 減価償却 */
	TRadioButton rdoDepreciation;

	/** 実行ラジオボタン */
	TRadioButton rdoExec;

	/** 取得チェック */
	TCheckBox chkAcq;

	/** 移動チェック */
	TCheckBox chkMove;

	/** 除却チェック */
	TCheckBox chkRemove;

	/** 売却チェック */
	TCheckBox chkSell;

	/** 減損チェック */
	TCheckBox chkImpairment;

	/** 処理区分 */
	TPanel pnlKbn;

	/** 帳票印刷チェック */
	TCheckBox chkPrint;

	/** 帳票印刷チェック（エクセル） */
	TCheckBox chkPrintExcel;

	/** 仕訳保存チェック */
	TCheckBox chkJournal;

	/**
	 * コンストラクタ.
	 * @param ctrl コントローラ
	 */
	public FA0070AutoSlipIssuePanel(FA0070AutoSlipIssuePanelCtrl ctrl) {
		// The field must be set before initComponents, because the listeners created there call
		// the controller through this field. The controller creates this panel in its own field
		// initializer, so the panel is complete before the controller's constructor body fills it
		// with values.
		this.ctrl = ctrl;

		// Every component and its tab number exist before the base class initPanel runs.
		initComponents();
		super.initPanel();
	}

	/**
	 * 画面情報初期化.
	 */
	protected void initComponents() {

		// Setting the minimum, maximum and preferred sizes to the same value pins the panel at
		// 800x600 for any layout that honours these hints.
		this.setLayout(new java.awt.GridBagLayout());
		this.setMaximumSize(new java.awt.Dimension(800, 600));
		this.setMinimumSize(new java.awt.Dimension(800, 600));
		this.setPreferredSize(new java.awt.Dimension(800, 600));

		pnlButton = new TPanel();
		pnlButton.setLayout(new java.awt.GridBagLayout());
		pnlButton.setMaximumSize(new java.awt.Dimension(800, 40));
		pnlButton.setMinimumSize(new java.awt.Dimension(800, 40));
		pnlButton.setPreferredSize(new java.awt.Dimension(800, 40));

		// The root grid is one column: row 0 holds the button panel, row 1 the separator and row 2
		// the detail panel.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints);

		btnExecute = new TButton();
		btnExecute.setLangMessageID("C00218");
		btnExecute.setMaximumSize(new java.awt.Dimension(110, 25));
		btnExecute.setMinimumSize(new java.awt.Dimension(110, 25));
		btnExecute.setPreferredSize(new java.awt.Dimension(110, 25));
		// F9 triggers the same action as clicking the button.
		btnExecute.setShortcutKey(KeyEvent.VK_F9);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 0);
		pnlButton.add(btnExecute, gridBagConstraints);

		btnExecute.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The controller call runs on the event dispatch thread inside this listener, so
				// the wait cursor stays until btnExecute_Click returns, including its server
				// requests and message dialogs.
				FA0070AutoSlipIssuePanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExecute_Click();
				FA0070AutoSlipIssuePanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		sprButton = new JSeparator();
		sprButton.setMaximumSize(new java.awt.Dimension(800, 3));
		sprButton.setMinimumSize(new java.awt.Dimension(800, 3));
		sprButton.setPreferredSize(new java.awt.Dimension(800, 3));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// HORIZONTAL fill stretches the separator across the full width of its cell.
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;

		add(sprButton, gridBagConstraints);

		pnlDetail = new TPanel();
		pnlDetail.setLayout(new GridBagLayout());
		pnlDetail.setMaximumSize(new Dimension(800, 600));
		pnlDetail.setMinimumSize(new Dimension(800, 600));
		pnlDetail.setPreferredSize(new Dimension(800, 600));

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// Of the root components, only the detail panel has weights, so it takes all spare space;
		// NORTHWEST keeps it pinned to the top-left.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);

		add(pnlDetail, gridBagConstraints);

		// The date cannot be typed into and may not be blank; the controller fills it with the
		// current fixed-asset processing date.
		dtDenDate = new TLabelPopupCalendar(2);
		dtDenDate.setLabelSize(85);
		dtDenDate.setAllowableBlank(false);
		dtDenDate.setLangMessageID("C10230");
		dtDenDate.setEditable(false);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// Spanning two columns centres the date above both option groups, which sit in columns 0
		// and 1 of the next row.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.CENTER;
		gridBagConstraints.insets = new java.awt.Insets(20, 0, 0, 0);
		pnlDetail.add(dtDenDate, gridBagConstraints);
		{
			{
				pnlObject = new TPanel();
				pnlObject.setBorder(BorderFactory.createTitledBorder(BorderLineFactory
					.getBorderLine(), getWord("C02830")));
				// With no layout manager, each child is placed only by its setSize and setLocation
				// pixel values, so moving or resizing one control means adjusting its neighbours
				// by hand.
				pnlObject.setLayout(null);
				pnlObject.setMaximumSize(new java.awt.Dimension(220, 200));
				pnlObject.setMinimumSize(new java.awt.Dimension(220, 200));
				pnlObject.setPreferredSize(new java.awt.Dimension(220, 200));

				gridBagConstraints = new GridBagConstraints();
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = 1;
				gridBagConstraints.anchor = GridBagConstraints.NORTH;
				gridBagConstraints.insets = new Insets(10, 0, 0, 0);
				pnlDetail.add(pnlObject, gridBagConstraints);

				{
					{
						rdoDepreciation = new TRadioButton();
						rdoDepreciation.setLangMessageID("C00149");
						// Selecting this radio makes the controller disable the five per-type
						// checkboxes.
						rdoDepreciation.addActionListener(new java.awt.event.ActionListener() {

							public void actionPerformed(ActionEvent evt) {
								FA0070AutoSlipIssuePanel.this.setCursor(Cursor
									.getPredefinedCursor(Cursor.WAIT_CURSOR));
								ctrl.rdoDepreciation_Click();
								FA0070AutoSlipIssuePanel.this.setCursor(Cursor
									.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
							}
						});
						rdoDepreciation.setSize(new Dimension(90, 20));
						rdoDepreciation.setLocation(new java.awt.Point(20, 30));

						pnlObject.add(rdoDepreciation);
					}
					{
						rdoExec = new TRadioButton();
						rdoExec.setLangMessageID("C03969");
						// Selecting this radio makes the controller enable the five per-type
						// checkboxes.
						rdoExec.addActionListener(new java.awt.event.ActionListener() {

							public void actionPerformed(ActionEvent evt) {
								FA0070AutoSlipIssuePanel.this.setCursor(Cursor
									.getPredefinedCursor(Cursor.WAIT_CURSOR));
								ctrl.rdoExec_Click();
								FA0070AutoSlipIssuePanel.this.setCursor(Cursor
									.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
							}
						});
						rdoExec.setSize(new Dimension(90, 20));
						rdoExec.setLocation(new java.awt.Point(20, 60));

						pnlObject.add(rdoExec);
					}
					// Only the two radio buttons are grouped, so exactly one of them can be
					// selected; the checkboxes below stay independent.
					btnGrp = new ButtonGroup();
					btnGrp.add(rdoDepreciation);
					btnGrp.add(rdoExec);
					{
						// The five checkboxes form two columns at x 40 and 120, with rows at y 90,
						// 120 and 150, indented under the rdoExec radio at y 60.
						chkAcq = new TCheckBox();
						chkAcq.setLangMessageID("C00267");
						chkAcq.setSize(new Dimension(50, 20));
						chkAcq.setLocation(new java.awt.Point(40, 90));

						pnlObject.add(chkAcq);
					}
					{
						chkMove = new TCheckBox();
						chkMove.setLangMessageID("C03970");
						chkMove.setSize(new Dimension(50, 20));
						chkMove.setLocation(new java.awt.Point(120, 90));

						pnlObject.add(chkMove);
					}
					{
						chkRemove = new TCheckBox();
						chkRemove.setLangMessageID("C03971");
						chkRemove.setSize(new Dimension(50, 20));
						chkRemove.setLocation(new java.awt.Point(40, 120));

						pnlObject.add(chkRemove);
					}
					{
						chkSell = new TCheckBox();
						chkSell.setLangMessageID("C03972");
						chkSell.setSize(new Dimension(50, 20));
						chkSell.setLocation(new java.awt.Point(120, 120));

						pnlObject.add(chkSell);
					}
					{
						chkImpairment = new TCheckBox();
						chkImpairment.setLangMessageID("C03973");
						chkImpairment.setSize(new Dimension(50, 20));
						chkImpairment.setLocation(new java.awt.Point(40, 150));

						pnlObject.add(chkImpairment);
					}
				}
			}
			{
				{
					// This group sits in column 1 beside the target group; its weighty gives row 1
					// the vertical slack, and the NORTH anchors keep both groups top-aligned.
					pnlKbn = new TPanel();
					pnlKbn.setBorder(BorderFactory.createTitledBorder(BorderLineFactory
						.getBorderLine(), getWord("C02829")));
					pnlKbn.setLayout(null);
					pnlKbn.setMaximumSize(new java.awt.Dimension(200, 130));
					pnlKbn.setMinimumSize(new java.awt.Dimension(200, 130));
					pnlKbn.setPreferredSize(new java.awt.Dimension(200, 130));

					gridBagConstraints = new GridBagConstraints();
					gridBagConstraints.gridx = 1;
					gridBagConstraints.gridy = 1;
					gridBagConstraints.anchor = GridBagConstraints.NORTH;
					gridBagConstraints.insets = new Insets(10, 10, 0, 0);
					gridBagConstraints.weighty = 1.0;
					pnlDetail.add(pnlKbn, gridBagConstraints);

					{
						{
							// pnlKbn has no layout manager, so the position comes from
							// setLocation. The three boxes stack at y 30, 60 and 90.
							chkPrint = new TCheckBox();
							chkPrint.setLangMessageID("C03974");
							chkPrint.setSize(new Dimension(80, 20));
							chkPrint.setLocation(new java.awt.Point(20, 30));

							pnlKbn.add(chkPrint, gridBagConstraints);
						}
						{
							chkPrintExcel = new TCheckBox();
							chkPrintExcel.setLangMessageID("帳票印刷(エクセル)");
							chkPrintExcel.setSize(new Dimension(150, 20));
							chkPrintExcel.setLocation(new java.awt.Point(20, 60));

							pnlKbn.add(chkPrintExcel, gridBagConstraints);
						}
						{
							chkJournal = new TCheckBox();
							chkJournal.setLangMessageID("C04005");
							chkJournal.setSize(new Dimension(80, 20));
							chkJournal.setLocation(new java.awt.Point(20, 90));

							pnlKbn.add(chkJournal, gridBagConstraints);
						}
					}
				}
			}
		}

		// Tab numbers run from 0 to 10 in this order: the radios, the per-type checkboxes, the
		// output options and then the execute button. The date field gets no number. Because i is
		// post-incremented, inserting a line here shifts the numbers of every control after it.
		int i = 0;
		this.rdoDepreciation.setTabControlNo(i++);
		this.rdoExec.setTabControlNo(i++);
		this.chkAcq.setTabControlNo(i++);
		this.chkMove.setTabControlNo(i++);
		this.chkRemove.setTabControlNo(i++);
		this.chkSell.setTabControlNo(i++);
		this.chkImpairment.setTabControlNo(i++);
		this.chkPrint.setTabControlNo(i++);
		this.chkPrintExcel.setTabControlNo(i++);
		this.chkJournal.setTabControlNo(i++);
		btnExecute.setTabControlNo(i++);
	}
}
