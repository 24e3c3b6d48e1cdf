/*
 * Builds the fixed 800x600 ledger-output screen: a header strip with preview and Excel buttons, an
 * upper detail area with date, book combo and asset-number range, and a lower detail area with the
 * management-option range unit beside titled groups of output-kind radios, change-class radios and
 * processing-condition checkboxes. The constructor stores the controller, builds every component
 * through initComponents, and only then calls super.initPanel(). Each button click is passed to
 * the controller as a single call, with a wait cursor shown while it runs. The component fields
 * are package-private, so other classes in the same package can reach them directly.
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

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaAssetNoRangeField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaBookComboBox;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaManagementOptionRangeUnit;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 台帳出力画面パネル
 */
public class FA0100LedgerPanel extends TPanelBusiness {

	/**
	 * Fixed so that the serialized form of this Swing component keeps the same class version
	 * identity across builds.
	 */
	private static final long serialVersionUID = 4495215514219649431L;

	/** 画面パネルのコントローラ */
	private FA0100LedgerPanelCtrl ctrl;

	/**
	 * Header strip across the top row of the screen that holds the two action buttons side by
	 * side.
	 */
	TMainHeaderPanel pnlButton;

	/**
	 * Preview action, also reachable by F7; a click calls ctrl.btnPreview_Click().
	 */
	TImageButton btnPreview;

	/**
	 * Excel output action, also reachable by F9; a click calls ctrl.btnExcel_Click().
	 */
	TImageButton btnExcel;

	/** 詳細パネル全体 */
	TPanel pnlDetail1;

	/**
	 * Date picker placed in row 0 of pnlDetail1, above the book combo in row 1 and the
	 * asset-number range in row 2.
	 */
	TLabelPopupCalendar dtDate;

	TFaBookComboBox ctrlLedger;

	TFaAssetNoRangeField tFaAssetNoRangeField;

	/**
	 * Lower detail area whose column 0 holds the management-option unit and whose column 1 stacks
	 * the output box, change-class box, processing box and the last checkbox in rows 0 to 3.
	 */
	TPanel pnlDetail2;

	TFaManagementOptionRangeUnit ctrlManagementOptionRangeUnit;

	TTitlePanel pnlOut;

	/**
	 * Button group that lets at most one of rdoStatement and rdoKbnSum be selected; no button is
	 * preselected in this class.
	 */
	ButtonGroup btnOut;
	TRadioButton rdoStatement;

	TRadioButton rdoKbnSum;

	TTitlePanel pnlChanges;

	/**
	 * Groups the four change-class radios (all, existing, added, declined) so that choosing one
	 * clears the others.
	 */
	ButtonGroup btnChanges;
	TRadioButton rdoAll;

	TRadioButton rdoExisting;

	TRadioButton rdoAdd;

	TRadioButton rdoDecline;

	/**
	 * Titled box whose inner mainPanel lays out five checkboxes on a grid: three on the first row
	 * and two on the second.
	 */
	TTitlePanel pnlProcessing;

	TCheckBox chkContinue;

	TCheckBox chkGet;

	TCheckBox chkMove;

	TCheckBox chkExcluding;

	TCheckBox chkImpairment;

	/**
	 * インスタンスを生成します。
	 * 
	 * @param ctrl コントローラ
	 */
	public FA0100LedgerPanel(FA0100LedgerPanelCtrl ctrl) {

		// The click listeners read this field when a button is pressed, not when they are built,
		// so it holds the controller that receives every button action.
		this.ctrl = ctrl;

		initComponents();

		// Runs only after initComponents has built the whole component tree and numbered the tab
		// order, so whatever the base class does here sees the finished screen.
		super.initPanel();
	}

	/**
	 * 画面の部品初期化
	 */
	protected void initComponents() {

		// Each block assigns a fresh GridBagConstraints, so settings such as weights, fill or
		// gridheight from one block never carry over into the next placement.
		GridBagConstraints gridBagConstraints;
		// 画面レイアウト用パネル
		setLayout(new GridBagLayout());
		// Setting maximum, minimum and preferred to the same 800x600 keeps the panel at one size
		// whatever layout manager contains it.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		{
			// ボタンパネル
			pnlButton = new TMainHeaderPanel();
			pnlButton.setLayout(new GridBagLayout());
			pnlButton.setMaximumSize(new Dimension(800, 40));
			pnlButton.setMinimumSize(new Dimension(800, 40));
			pnlButton.setPreferredSize(new Dimension(800, 40));

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.anchor = GridBagConstraints.WEST;
			gridBagConstraints.insets = new Insets(0, 5, 0, 0);
			// Horizontal fill stretches the header strip across the full width of row 0, with a
			// 5-pixel left inset.
			gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
			// Buttons are sized so the header height works out exactly: top inset 10 plus button
			// height 25 plus bottom inset 5 equals the strip's 40 pixels.
			add(pnlButton, gridBagConstraints);
		}
		{
			// プレビューボタン
			btnPreview = new TImageButton(IconType.PREVIEW);
			btnPreview.setLangMessageID("C10019");
			btnPreview.setMaximumSize(new Dimension(130, 25));
			btnPreview.setMinimumSize(new Dimension(130, 25));
			btnPreview.setPreferredSize(new Dimension(130, 25));
			btnPreview.setShortcutKey(KeyEvent.VK_F7);
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(10, 0, 5, 0);
			pnlButton.add(btnPreview, gridBagConstraints);
			btnPreview.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent evt) {

					// Switches to the wait cursor before handing control to the controller and
					// restores the default cursor once the controller call returns.
					FA0100LedgerPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					ctrl.btnPreview_Click();
					FA0100LedgerPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				}

			});
		}
		{
			// Excel出力ボタン
			btnExcel = new TImageButton(IconType.EXCEL);
			btnExcel.setLangMessageID("C01545");
			btnExcel.setMaximumSize(new Dimension(130, 25));
			btnExcel.setMinimumSize(new Dimension(130, 25));
			btnExcel.setPreferredSize(new Dimension(130, 25));
			btnExcel.setShortcutKey(KeyEvent.VK_F9);
			gridBagConstraints = new GridBagConstraints();
			// A 50-pixel left inset spaces the Excel button apart from the preview button in
			// column 0 of the same row.
			gridBagConstraints.insets = new Insets(10, 50, 5, 0);
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			pnlButton.add(btnExcel, gridBagConstraints);
			btnExcel.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent evt) {

					FA0100LedgerPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					ctrl.btnExcel_Click();
					FA0100LedgerPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			});
		}
		{
			// 詳細パネル全体
			pnlDetail1 = new TPanel();
			pnlDetail1.setLayout(new GridBagLayout());

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			// Placed in row 2; no component uses row 1, so the grid gives that row no height and
			// this area sits directly under the header.
			gridBagConstraints.gridy = 2;
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);

			add(pnlDetail1, gridBagConstraints);

		}
		{
			// 詳細パネル全体
			pnlDetail2 = new TPanel();
			pnlDetail2.setLayout(new GridBagLayout());

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);

			// The lower area fills both directions and carries both weights, so it absorbs all
			// leftover space of the 800x600 panel, while the unweighted upper area keeps its
			// preferred size.
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 1.0;
			add(pnlDetail2, gridBagConstraints);

		}
		{
			// 日付

			dtDate = new TLabelPopupCalendar(2);
			dtDate.setLabelSize(60);
			dtDate.setAllowableBlank(false);
			dtDate.setLangMessageID("C00606");

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.insets = new Insets(10, 40, 0, 0);
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlDetail1.add(dtDate, gridBagConstraints);
		}
		{
			// 台帳コンボボックス
			ctrlLedger = new TFaBookComboBox();

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.insets = new Insets(10, 36, 0, 0);
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlDetail1.add(ctrlLedger, gridBagConstraints);
		}

		{
			// 資産番号範囲
			tFaAssetNoRangeField = new TFaAssetNoRangeField();
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.insets = new Insets(20, 53, 0, 0);
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			// The only weighted child of pnlDetail1, so any extra space inside that panel goes to
			// this cell rather than to the date or book rows.
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 1.0;
			pnlDetail1.add(tFaAssetNoRangeField, gridBagConstraints);
		}
		{
			// 管理項目範囲指定ユニット
			ctrlManagementOptionRangeUnit = new TFaManagementOptionRangeUnit();
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.insets = new Insets(10, 40, 0, 0);
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			// Spanning four rows lets this unit sit to the left of the whole column-1 stack of
			// output, change-class, processing and last checkbox.
			gridBagConstraints.gridheight = 4;
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			pnlDetail2.add(ctrlManagementOptionRangeUnit, gridBagConstraints);
		}
		{
			// 出力
			pnlOut = new TTitlePanel();
			pnlOut.setLangMessageID("C01159");
			// 180 pixels wide to hold the 70-pixel and 90-pixel radios, 160 in all, side by side.
			pnlOut.setMaximumSize(new Dimension(180, 50));
			pnlOut.setMinimumSize(new Dimension(180, 50));
			pnlOut.setPreferredSize(new Dimension(180, 50));
			// The titled panel exposes an inner mainPanel; its layout is replaced with a grid bag
			// here, and the processing box below adds its children to mainPanel with explicit grid
			// positions.
			pnlOut.mainPanel.setLayout(new GridBagLayout());

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(10, 10, 0, 0);
			pnlDetail2.add(pnlOut, gridBagConstraints);
		}
		{
			// 明細
			rdoStatement = new TRadioButton();
			rdoStatement.setLangMessageID("C10272");
			rdoStatement.setMargin(new Insets(0, 0, 0, 0));
			rdoStatement.setMaximumSize(new Dimension(70, 20));
			rdoStatement.setMinimumSize(new Dimension(70, 20));
			rdoStatement.setPreferredSize(new Dimension(70, 20));
			rdoStatement.setOpaque(false);
			pnlOut.add(rdoStatement);

		}
		{
			// 区分別集計
			rdoKbnSum = new TRadioButton();
			rdoKbnSum.setLangMessageID("C03999");
			rdoKbnSum.setMargin(new Insets(0, 0, 0, 0));
			rdoKbnSum.setMaximumSize(new Dimension(90, 20));
			rdoKbnSum.setMinimumSize(new Dimension(90, 20));
			rdoKbnSum.setPreferredSize(new Dimension(90, 20));
			rdoKbnSum.setOpaque(false);
			pnlOut.add(rdoKbnSum);

		}
		{
			// ボタンのグループ化
			btnOut = new ButtonGroup();
			btnOut.add(rdoStatement);
			btnOut.add(rdoKbnSum);
		}
		{
			// 増減区分
			pnlChanges = new TTitlePanel();
			pnlChanges.setLangMessageID("C04009");
			// 260 pixels wide so the four 60-pixel change-class radios, 240 in all, fit on one
			// line.
			pnlChanges.setMaximumSize(new Dimension(260, 50));
			pnlChanges.setMinimumSize(new Dimension(260, 50));
			pnlChanges.setPreferredSize(new Dimension(260, 50));
			pnlChanges.mainPanel.setLayout(new GridBagLayout());

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(10, 10, 0, 0);
			pnlDetail2.add(pnlChanges, gridBagConstraints);
		}
		{
			// 全て
			rdoAll = new TRadioButton();
			rdoAll.setLangMessageID("C04010");
			rdoAll.setMargin(new Insets(0, 0, 0, 0));
			rdoAll.setMaximumSize(new Dimension(60, 20));
			rdoAll.setMinimumSize(new Dimension(60, 20));
			rdoAll.setPreferredSize(new Dimension(60, 20));
			rdoAll.setOpaque(false);
			pnlChanges.add(rdoAll);

		}
		{
			// 既存
			rdoExisting = new TRadioButton();
			rdoExisting.setLangMessageID("C04001");
			rdoExisting.setMargin(new Insets(0, 0, 0, 0));
			rdoExisting.setMaximumSize(new Dimension(60, 20));
			rdoExisting.setMinimumSize(new Dimension(60, 20));
			rdoExisting.setPreferredSize(new Dimension(60, 20));
			rdoExisting.setOpaque(false);
			pnlChanges.add(rdoExisting);

		}
		{
			// 追加
			rdoAdd = new TRadioButton();
			rdoAdd.setLangMessageID("C00328");
			rdoAdd.setMargin(new Insets(0, 0, 0, 0));
			rdoAdd.setMaximumSize(new Dimension(60, 20));
			rdoAdd.setMinimumSize(new Dimension(60, 20));
			rdoAdd.setPreferredSize(new Dimension(60, 20));
			rdoAdd.setOpaque(false);
			pnlChanges.add(rdoAdd);

		}
		{
			// 減少
			rdoDecline = new TRadioButton();
			rdoDecline.setLangMessageID("C00161");
			rdoDecline.setMargin(new Insets(0, 0, 0, 0));
			rdoDecline.setMaximumSize(new Dimension(60, 20));
			rdoDecline.setMinimumSize(new Dimension(60, 20));
			rdoDecline.setPreferredSize(new Dimension(60, 20));
			rdoDecline.setOpaque(false);
			pnlChanges.add(rdoDecline);

		}
		{
			// ボタンのグループ化
			btnChanges = new ButtonGroup();
			btnChanges.add(rdoAll);
			btnChanges.add(rdoExisting);
			btnChanges.add(rdoAdd);
			btnChanges.add(rdoDecline);
		}
		{
			// 処理条件
			pnlProcessing = new TTitlePanel();
			pnlProcessing.setLangMessageID("C02829");
			pnlProcessing.mainPanel.setLayout(new GridBagLayout());
			// 200 pixels wide for three 60-pixel checkboxes per row (180 in all) and 70 high for
			// the two rows of checkboxes beneath the title.
			pnlProcessing.setMaximumSize(new Dimension(200, 70));
			pnlProcessing.setMinimumSize(new Dimension(200, 70));
			pnlProcessing.setPreferredSize(new Dimension(200, 70));

			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 2;
			gridBagConstraints.insets = new Insets(10, 10, 0, 0);
			pnlDetail2.add(pnlProcessing, gridBagConstraints);
		}
		{
			// 継続
			chkContinue = new TCheckBox();
			chkContinue.setLangMessageID("C04002");
			chkContinue.setMargin(new Insets(0, 0, 0, 0));
			chkContinue.setMaximumSize(new Dimension(60, 20));
			chkContinue.setMinimumSize(new Dimension(60, 20));
			chkContinue.setPreferredSize(new Dimension(60, 20));
			chkContinue.setOpaque(false);
			gridBagConstraints = new GridBagConstraints();
			// Column 0, row 0 of the processing grid; continue, get and move fill columns 0 to 2
			// of the first row.
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			pnlProcessing.mainPanel.add(chkContinue, gridBagConstraints);
		}
		{
			// 取得
			chkGet = new TCheckBox();
			chkGet.setLangMessageID("C00267");
			chkGet.setMargin(new Insets(0, 0, 0, 0));
			chkGet.setMaximumSize(new Dimension(60, 20));
			chkGet.setMinimumSize(new Dimension(60, 20));
			chkGet.setPreferredSize(new Dimension(60, 20));
			chkGet.setOpaque(false);
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			pnlProcessing.mainPanel.add(chkGet, gridBagConstraints);
		}

		{
			// 移動
			chkMove = new TCheckBox();
			chkMove.setLangMessageID("C03970");
			chkMove.setMargin(new Insets(0, 0, 0, 0));
			chkMove.setMaximumSize(new Dimension(60, 20));
			chkMove.setMinimumSize(new Dimension(60, 20));
			chkMove.setPreferredSize(new Dimension(60, 20));
			chkMove.setOpaque(false);
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 2;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(0, 0, 0, 0);
			pnlProcessing.mainPanel.add(chkMove, gridBagConstraints);
		}
		{
			// 除却
			chkExcluding = new TCheckBox();
			chkExcluding.setLangMessageID("C04004");
			chkExcluding.setMargin(new Insets(0, 0, 0, 0));
			chkExcluding.setMaximumSize(new Dimension(60, 20));
			chkExcluding.setMinimumSize(new Dimension(60, 20));
			chkExcluding.setPreferredSize(new Dimension(60, 20));
			chkExcluding.setOpaque(false);
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 1;
			// The second row, with excluding and impairment, adds a 5-pixel bottom inset that
			// keeps space between the last row and the edge of the box.
			gridBagConstraints.insets = new Insets(0, 0, 5, 0);
			pnlProcessing.mainPanel.add(chkExcluding, gridBagConstraints);
		}
		{
			// 減損
			chkImpairment = new TCheckBox();
			chkImpairment.setLangMessageID("C03973");
			chkImpairment.setMargin(new Insets(0, 0, 0, 0));
			chkImpairment.setMaximumSize(new Dimension(60, 20));
			chkImpairment.setMinimumSize(new Dimension(60, 20));
			chkImpairment.setPreferredSize(new Dimension(60, 20));
			chkImpairment.setOpaque(false);
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(0, 0, 5, 0);
			pnlProcessing.mainPanel.add(chkImpairment, gridBagConstraints);
		}
		{
			// 理論値基準
			chkRiron = new TCheckBox();
			chkRiron.setLangMessageID("\u7406\u8ad6\u5024\u57fa\u6e96");
			chkRiron.setMargin(new Insets(0, 0, 0, 0));
			// At 150 pixels this checkbox is wider than the 60 pixels used by the checkboxes in
			// the processing box.
			chkRiron.setMaximumSize(new Dimension(150, 20));
			chkRiron.setMinimumSize(new Dimension(150, 20));
			chkRiron.setPreferredSize(new Dimension(150, 20));
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
			gridBagConstraints.gridx = 1;
			gridBagConstraints.gridy = 3;
			// Placed under the processing box in column 1, row 3, and weighted in both directions
			// so the spare space of pnlDetail2 goes to this last cell and the boxes above stay
			// packed toward the top-left.
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 1.0;
			gridBagConstraints.insets = new Insets(10, 10, 0, 0);
			pnlDetail2.add(chkRiron, gridBagConstraints);
		}
		// Numbers the focus order in screen order, counting up from 0: date 0, book combo 1, asset
		// range 2, management unit 3, output radios 4 and 5, change-class radios 6 to 9,
		// checkboxes 10 to 15.
		int i = 0;
		dtDate.setTabControlNo(i++);
		ctrlLedger.setTabControlNo(i++);
		tFaAssetNoRangeField.setTabControlNo(i++);
		ctrlManagementOptionRangeUnit.setTabControlNo(i++);
		rdoStatement.setTabControlNo(i++);
		rdoKbnSum.setTabControlNo(i++);

		rdoAll.setTabControlNo(i++);
		rdoExisting.setTabControlNo(i++);
		rdoAdd.setTabControlNo(i++);
		rdoDecline.setTabControlNo(i++);

		chkContinue.setTabControlNo(i++);
		chkGet.setTabControlNo(i++);
		chkMove.setTabControlNo(i++);
		chkExcluding.setTabControlNo(i++);
		chkImpairment.setTabControlNo(i++);
		chkRiron.setTabControlNo(i++);

		// The two action buttons come last in the focus order, at 16 and 17, after every input
		// field.
		btnPreview.setTabControlNo(i++);
		btnExcel.setTabControlNo(i++);
	}

	/** 理論値基準 */
	TCheckBox chkRiron;
}
