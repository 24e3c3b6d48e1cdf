/*
 * Builds a fixed-size input form for a report request (a slip date range, an organization
 * selector, two update-status check boxes and a normal/settlement choice with a one-digit
 * settlement number) and hands its button and radio events to a controller. The constructor stores
 * the controller, builds and places every component in initComponents, then runs the base panel's
 * initPanel. GridBagLayout stacks child panels in rows: a button bar, the date range, the
 * organization selector and the division section, above a footer that takes the leftover space.
 * The controller reads and writes the package-private fields directly, so their names are part of
 * its contract with this panel.
 */
package jp.co.zaltefen.trans.account.gl.ui;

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
import javax.swing.JTextField;

import jp.co.zaltefen.trans.common.bizui.TOrganizationUnit;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 現金及び現金同等物残高 指示画面
 */
public class GL0090CashEquivalentsBalanceInstructionPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 215899908187066912L;

	/** 画面コントローラ */
	private GL0090CashEquivalentsBalanceInstructionPanelCtrl ctrl;

	/**
	 * Holds the settlement number; the controller validates it, sends it as the division value
	 * while rdoSettlement is selected, and clears and locks it while rdoNormally is selected.
	 */
	TNumericField ctrlSettlementDivision;

	TButton btnPreview;

	TButton btnExcel;

	/**
	 * Joins the two settlement radios so selecting one deselects the other; only the layout code
	 * uses it, so it stays private.
	 */
	private ButtonGroup btngrpSettlementDivision;

	/**
	 * Its selection is sent to the server as HasApprove; the controller resets it to unselected
	 * after loading initial data.
	 */
	TCheckBox chkApprove;

	TCheckBox chkEntry;

	/**
	 * Start of the slip date range; checkFun requires it, compares it with dtEndSlipDate and
	 * requires both to fall in one fiscal year.
	 */
	TLabelPopupCalendar dtBeginSlipDate;

	TLabelPopupCalendar dtEndSlipDate;

	TLabel lblSettlementDivision;

	private TPanel pnlButton;

	private TPanel pnlDetail1;

	private TPanel pnlFooter;

	TPanel pnlDetail2;

	private TPanel pnlDetail3;

	TPanel pnlSettlementDivision;

	private TPanel pnlUpdateDivision;

	/**
	 * Default choice; selecting it makes the controller clear and lock ctrlSettlementDivision.
	 */
	TRadioButton rdoNormally;

	TRadioButton rdoSettlement;

	private JSeparator sprButton;

	/**
	 * Organization selector; the controller reads its code fields, notice texts, organization
	 * code, level and include-lower radio.
	 */
	TOrganizationUnit ctrlOrganizationUnit;

	/**
	 * コンストラクタ
	 *
	 * @param ctrl
	 */
	public GL0090CashEquivalentsBalanceInstructionPanel(GL0090CashEquivalentsBalanceInstructionPanelCtrl ctrl) {
		// Stored before any component exists, so every listener registered in initComponents finds
		// the controller already set.
		this.ctrl = ctrl;
		// 画面部品構築
		initComponents();
		// The base panel's initialization runs only after all fields are created and placed.
		super.initPanel();
	}

	/**
	 * 画面部品構築
	 */
	private void initComponents() {
		// All components are created first, so the layout code below can refer to any of them
		// regardless of where it is placed.
		btngrpSettlementDivision = new ButtonGroup();
		pnlButton = new TPanel();
		btnPreview = new TButton();
		btnExcel = new TButton();
		pnlDetail2 = new TPanel();
		ctrlOrganizationUnit = new TOrganizationUnit();
		pnlDetail3 = new TPanel();
		pnlFooter = new TPanel();
		pnlUpdateDivision = new TPanel();
		chkEntry = new TCheckBox();
		chkApprove = new TCheckBox();
		pnlSettlementDivision = new TPanel();
		rdoNormally = new TRadioButton();
		rdoSettlement = new TRadioButton();
		lblSettlementDivision = new TLabel();
		ctrlSettlementDivision = new TNumericField();
		pnlDetail1 = new TPanel();
		dtBeginSlipDate = new TLabelPopupCalendar();
		dtEndSlipDate = new TLabelPopupCalendar();
		sprButton = new JSeparator();

		// Child panels are stacked by gridy: pnlDetail1 at row 1, pnlDetail2 at row 2, pnlDetail3
		// at row 3 and pnlFooter at row 4. The button bar is added first with default constraints
		// and therefore sits above them.
		setLayout(new GridBagLayout());

		// Minimum, maximum and preferred sizes are all 800x600, so the layout treats the panel as
		// fixed-size; each child row is also 800 wide.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// F7 shortcut, fixed 120x25 size and tab control number 15, which places it after every
		// input field (numbers 1 to 13).
		btnPreview.setLangMessageID("C10019");
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.setMaximumSize(new Dimension(120, 25));
		btnPreview.setMinimumSize(new Dimension(120, 25));
		btnPreview.setPreferredSize(new Dimension(120, 25));
		btnPreview.setTabControlNo(15);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnPreview, gridBagConstraints);

		// Mirrors the preview button, with F9 and tab control number 16; the preview button keeps
		// a 10-pixel right inset before it, while this one has none.
		btnExcel.setLangMessageID("C01545");
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.setMaximumSize(new Dimension(120, 25));
		btnExcel.setMinimumSize(new Dimension(120, 25));
		btnExcel.setPreferredSize(new Dimension(120, 25));
		btnExcel.setTabControlNo(16);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnExcel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		pnlDetail2.setLayout(new GridBagLayout());

		pnlDetail2.setMaximumSize(new Dimension(800, 126));
		pnlDetail2.setMinimumSize(new Dimension(800, 126));
		pnlDetail2.setPreferredSize(new Dimension(800, 126));
		// Spans the whole first row of pnlDetail2 through REMAINDER and takes tab control number
		// 3, directly after the two dates.
		ctrlOrganizationUnit.setSizeLarge();
		ctrlOrganizationUnit.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail2.add(ctrlOrganizationUnit, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail2, gridBagConstraints);

		pnlDetail3.setLayout(new GridBagLayout());

		pnlDetail3.setMaximumSize(new Dimension(800, 75));
		pnlDetail3.setMinimumSize(new Dimension(800, 75));
		pnlDetail3.setPreferredSize(new Dimension(800, 75));
		pnlUpdateDivision.setLayout(new GridBagLayout());

		pnlUpdateDivision.setLangMessageID("C01069");
		pnlUpdateDivision.setMaximumSize(new Dimension(120, 75));
		pnlUpdateDivision.setMinimumSize(new Dimension(120, 75));
		pnlUpdateDivision.setPreferredSize(new Dimension(120, 75));
		// The empty border and zero margin remove the default padding, so the two check boxes
		// stack closely in the 120-pixel group.
		chkEntry.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkEntry.setLangMessageID("C01258");
		chkEntry.setMargin(new Insets(0, 0, 0, 0));
		chkEntry.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 34);
		pnlUpdateDivision.add(chkEntry, gridBagConstraints);

		chkApprove.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkApprove.setLangMessageID("C01168");
		chkApprove.setMargin(new Insets(0, 0, 0, 0));
		chkApprove.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 33);
		pnlUpdateDivision.add(chkApprove, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail3.add(pnlUpdateDivision, gridBagConstraints);

		pnlSettlementDivision.setLayout(new GridBagLayout());

		pnlSettlementDivision.setLangMessageID("C00610");
		pnlSettlementDivision.setMaximumSize(new Dimension(160, 75));
		pnlSettlementDivision.setMinimumSize(new Dimension(160, 75));
		pnlSettlementDivision.setPreferredSize(new Dimension(160, 75));
		rdoNormally.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		// Both radios join btngrpSettlementDivision and rdoNormally starts selected, so exactly
		// one is selected from the start; the controller may switch to rdoSettlement after loading
		// server data.
		btngrpSettlementDivision.add(rdoNormally);
		rdoNormally.setSelected(true);
		rdoNormally.setLangMessageID("C00372");
		rdoNormally.setMargin(new Insets(0, 0, 0, 0));
		rdoNormally.setTabControlNo(11);
		pnlSettlementDivision.add(rdoNormally, new GridBagConstraints());

		rdoSettlement.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
		btngrpSettlementDivision.add(rdoSettlement);
		rdoSettlement.setLangMessageID("C00142");
		rdoSettlement.setMargin(new Insets(0, 0, 0, 0));
		rdoSettlement.setTabControlNo(12);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 0, 0, 3);
		pnlSettlementDivision.add(rdoSettlement, gridBagConstraints);

		// The label is placed in column 2 and the numeric field in column 1, both on the
		// rdoSettlement row (gridy 1), so the field follows that radio directly.
		lblSettlementDivision.setLangMessageID("C00374");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(5, 5, 1, 5);
		pnlSettlementDivision.add(lblSettlementDivision, gridBagConstraints);

		// One-character limit; when rdoSettlement is selected, checkFun then accepts only 1 to 9.
		ctrlSettlementDivision.setMaxLength(1);
		ctrlSettlementDivision.setMaximumSize(new Dimension(20, 20));
		ctrlSettlementDivision.setMinimumSize(new Dimension(20, 20));
		ctrlSettlementDivision.setPreferredSize(new Dimension(20, 20));
		ctrlSettlementDivision.setTabControlNo(13);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		pnlSettlementDivision.add(ctrlSettlementDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 159);
		pnlDetail3.add(pnlSettlementDivision, gridBagConstraints);

		// アクセシビリティ名を設定
		pnlSettlementDivision.getAccessibleContext().setAccessibleName("");

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail3, gridBagConstraints);

		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(800, 28));
		pnlDetail1.setMinimumSize(new Dimension(800, 28));
		pnlDetail1.setPreferredSize(new Dimension(800, 28));
		// Start date: 60-pixel left-aligned label and tab control number 1; the 178-pixel left
		// inset indents the date pair within its row.
		dtBeginSlipDate.setLabelSize(60);
		dtBeginSlipDate.setLangMessageID("C00599");
		dtBeginSlipDate.setLabelHAlignment(JTextField.LEFT);
		dtBeginSlipDate.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 178, 0, 9);
		pnlDetail1.add(dtBeginSlipDate, gridBagConstraints);
		// Both calendars get the same minimum and maximum date, so neither end of the range can be
		// picked outside bounds that the other end accepts.
		dtBeginSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtBeginSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		dtEndSlipDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtEndSlipDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtEndSlipDate.setLabelSize(15);
		dtEndSlipDate.setLangMessageID("C01333");
		dtEndSlipDate.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 0);
		pnlDetail1.add(dtEndSlipDate, gridBagConstraints);

		// The separator spans both date columns (gridwidth 2) in row 0 of pnlDetail1, above the
		// dates in row 1.
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlDetail1.add(sprButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail1, gridBagConstraints);

		pnlFooter.setLayout(new GridBagLayout());

		pnlFooter.setMaximumSize(new Dimension(800, 328));
		pnlFooter.setMinimumSize(new Dimension(800, 328));
		pnlFooter.setPreferredSize(new Dimension(800, 328));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// The footer is the only child with nonzero weights and BOTH fill, so it absorbs any space
		// left over by the fixed-size rows.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlFooter, gridBagConstraints);

		// Each listener only delegates to a private handler, which calls the controller.
		btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnPreviewActionPerformed();
			}
		});

		btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnExcelActionPerformed();
			}
		});

		rdoSettlement.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// rdoSettlementAction checks the selection again itself, so this call acts only
				// while the radio is actually selected.
				rdoSettlementActionPerformed();
			}
		});

		rdoNormally.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				rdoNormallyActionPerformed();
			}
		});
	}

	/**
	 * プレビューボタンクリック時アクション
	 */
	private void btnPreviewActionPerformed() {
		// フォーカスを動かす
		btnPreview.grabFocus();
		// カーソル変化
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // The wait cursor is set before validation. When checkFun returns false it has already
        // shown a warning and moved focus, so nothing is output.
        boolean tf = ctrl.checkFun();
        // Only validated input reaches showPrint, which still asks for confirmation before
        // producing output.
        if(tf){
            // プレビューを表示
            ctrl.showPrint("PRIVIEW");
        }
		// カーソルを戻す
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Excelボタンクリック時アクション
	 */
	private void btnExcelActionPerformed() {
		// フォーカスを動かす
		btnExcel.grabFocus();
		// カーソル変化
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Same sequence as the preview path: validation first, then doExcel, which confirms and
        // requests the Excel output.
        boolean tf = ctrl.checkFun();
        if(tf){
            // Excel出力処理
            ctrl.doExcel();
        }
		// カーソル変化を戻す
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 決算確定のラジオボタンクリック時アクション
	 */
	private void rdoSettlementActionPerformed() {
		// ラジオボタンクリック時アクション
		ctrl.rdoSettlementAction();
	}

	/**
	 * 普通のラジオボタンクリック時アクション
	 */
	private void rdoNormallyActionPerformed() {
		// 普通のラジオボタンクリック時アクション
		ctrl.rdoNormallyAction();
	}
}
