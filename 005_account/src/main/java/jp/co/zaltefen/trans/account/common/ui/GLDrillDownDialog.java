/*
 * Builds a modal or modeless dialog that shows one slip read-only: a header block of slip fields,
 * a table of slip lines and a block of debit and credit totals. Every label field and text field
 * is set non-editable, and the dialog never writes a value into any of them; being public, they
 * can be filled by other code such as the controller. The constructor stores the controller,
 * builds and lays out the components, then runs the base dialog initialisation. The only user
 * action is the cancel button, also bound to F12, which hands closing over to the controller
 * through disposeDialog.
 */
package jp.co.zaltefen.trans.account.common.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

public class GLDrillDownDialog extends TDialog {

	/**
	 * Holds only the cancel button and a separator below it; it is the first panel added to the
	 * content pane.
	 */
	private TPanel pnlButton;

	/**
	 * Two-row header grid: slip code and date, revision count, request department and input person
	 * with their short names, and two division fields.
	 */
	private TPanel pnlDetail1;

	private TPanel pnlDetail2;

	/**
	 * Totals block: debit amounts in column 0 and credit amounts to their right.
	 */
	private TPanel pnlDetail5;

	private TPanel pnlList;

	/**
	 * Label-plus-field controls. Each one is made read-only in initComponents, so values can be
	 * set from code but not typed in.
	 */
	public TLabelField ctrlCreditAmountTotal;

	public TLabelField ctrlDeditAmountTotal;

	public TLabelField ctrlForeignCurrencyCredit1;

	public TLabelField ctrlForeignCurrencyCredit2;

	public TLabelField ctrlForeignCurrencyDedit1;

	public TLabelField ctrlForeignCurrencyDedit2;

	public TLabelField ctrlInputPerson;

	public TLabelField ctrlModifyNumberOfTimes;

	public TLabelField ctrlRequestDepartment;

	public TLabelField ctrlSettlementDivision;

	public TLabelField ctrlSilpOutLine;

	public TLabelField ctrlSlipCode;

	public TLabelField ctrlSlipDate;

	public TLabelField ctrlSlipType;

	public TLabelField ctrlUpdateDivision;

	/**
	 * Slip line table, the only child of pnlList, so it fills that fixed 770 by 300 area.
	 */
	public TTable ssSilpList;

	/**
	 * Plain read-only text boxes that sit beside a label field in the same grid row, such as the
	 * short names beside request department and input person.
	 */
	public TTextField txtForeignCurrencyCredit1;

	public TTextField txtForeignCurrencyCredit2;

	public TTextField txtInputPersonAbbreviatedName;

	public TTextField txtRequestDepartmentAbbreviatedName;

	public TTextField txtSilpOutLine;


	/**
	 * Used only when the cancel button fires; a null controller would surface as a
	 * NullPointerException at that point, not at construction.
	 */
	private GLDrillDownDialogCtrl ctrl;

	/**
	 * ドリルダウンダイアログを生成する。
	 * 
	 * @param parent 親フレーム
	 * @param modal モーダルかどうか
	 * @param ctrl コントローラ
	 */
	public GLDrillDownDialog(Frame parent, boolean modal, GLDrillDownDialogCtrl ctrl) {
		// Order matters: ctrl is stored before the components exist, and initDialog runs only
		// after initComponents has created and added every component.
		super(parent, modal);
		this.ctrl = ctrl;

		// 画面コンポーネントの生成
		initComponents();
		// ダイアログの初期化
		super.initDialog();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		// Every component is created first, then each one is configured and added to its panel,
		// and each panel is added to the content pane, ending with pack.
		pnlButton = new TPanel();
		btnCancellation = new TButton();
		jSeparator1 = new JSeparator();
		pnlDetail1 = new TPanel();
		ctrlSlipCode = new TLabelField();
		ctrlSlipDate = new TLabelField();
		ctrlModifyNumberOfTimes = new TLabelField();
		ctrlRequestDepartment = new TLabelField();
		ctrlInputPerson = new TLabelField();
		txtInputPersonAbbreviatedName = new TTextField();
		txtRequestDepartmentAbbreviatedName = new TTextField();
		ctrlSettlementDivision = new TLabelField();
		ctrlUpdateDivision = new TLabelField();
		pnlDetail2 = new TPanel();
		ctrlSlipType = new TLabelField();
		ctrlSilpOutLine = new TLabelField();
		txtSilpOutLine = new TTextField();
		jSeparator2 = new JSeparator();
		pnlList = new TPanel();
		ssSilpList = new TTable();
		pnlDetail5 = new TPanel();
		ctrlDeditAmountTotal = new TLabelField();
		ctrlForeignCurrencyDedit1 = new TLabelField();
		ctrlForeignCurrencyDedit2 = new TLabelField();
		ctrlCreditAmountTotal = new TLabelField();
		ctrlForeignCurrencyCredit1 = new TLabelField();
		ctrlForeignCurrencyCredit2 = new TLabelField();
		txtForeignCurrencyCredit1 = new TTextField();
		txtForeignCurrencyCredit2 = new TTextField();

		// The content pane is one GridBagLayout column. Panels go in rows 0, 1, 2, 5 and 6. Rows 3
		// and 4 hold nothing, so GridBagLayout gives them no height.
		getContentPane().setLayout(new GridBagLayout());

		pnlButton.setLayout(new GridBagLayout());

		// Minimum, maximum and preferred are set to the same 810 by 35, which fixes the panel's
		// size under layouts that respect these hints.
		pnlButton.setMaximumSize(new Dimension(810, 35));
		pnlButton.setMinimumSize(new Dimension(810, 35));
		pnlButton.setPreferredSize(new Dimension(810, 35));
		btnCancellation.setLangMessageID("C00405");
		btnCancellation.setMaximumSize(new Dimension(110, 25));
		btnCancellation.setMinimumSize(new Dimension(110, 25));
		btnCancellation.setPreferredSize(new Dimension(110, 25));
		// Focus is taken onto the button before the handler runs; the handler grabs focus again
		// before closing.
		btnCancellation.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				GLDrillDownDialog.this.btnCancellation.grabFocus();
				btnCancellationActionPerformed();
			}
		});
		// F12 triggers the same action as a mouse click.
		btnCancellation.setShortcutKey(KeyEvent.VK_F12);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		// Anchored EAST with a 10 pixel right inset, so the button sits at the right edge of the
		// 810 pixel panel.
		gridBagConstraints.insets = new Insets(5, 0, 0, 10);
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlButton.add(btnCancellation, gridBagConstraints);
		jSeparator1.setMaximumSize(new Dimension(810, 2));
		jSeparator1.setMinimumSize(new Dimension(810, 2));
		jSeparator1.setPreferredSize(new Dimension(810, 2));
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;

		gridBagConstraints.gridy = 1;

		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlButton.add(jSeparator1, gridBagConstraints);

		// Default constraints put this first panel at the top row, centred in the 810 pixel
		// column.
		getContentPane().add(pnlButton, new GridBagConstraints());

		pnlDetail1.setLayout(new GridBagLayout());

		pnlDetail1.setMaximumSize(new Dimension(810, 40));
		pnlDetail1.setMinimumSize(new Dimension(810, 40));
		pnlDetail1.setPreferredSize(new Dimension(810, 40));
		ctrlSlipCode.setEditable(false);
		ctrlSlipCode.setFieldSize(145);
		ctrlSlipCode.setLabelSize(60);
		ctrlSlipCode.setLangMessageID("C00605");
		// Of all the header fields, only the slip code has tab turned off.
		ctrlSlipCode.setTabEnabled(false);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;

		gridBagConstraints.gridy = 0;
		// Column layout of the header: column 0 holds slip code and date, 1 holds the revision
		// count (row 0 only), 2 holds request department and input person, 3 holds their short
		// names, and 4 holds the two divisions.
		pnlDetail1.add(ctrlSlipCode, gridBagConstraints);

		ctrlSlipDate.setEditable(false);
		ctrlSlipDate.setFieldSize(75);
		ctrlSlipDate.setLabelSize(60);
		ctrlSlipDate.setLangMessageID("C00599");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;

		gridBagConstraints.gridy = 1;

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail1.add(ctrlSlipDate, gridBagConstraints);

		ctrlModifyNumberOfTimes.setEditable(false);
		ctrlModifyNumberOfTimes.setFieldSize(35);
		ctrlModifyNumberOfTimes.setLabelSize(60);
		ctrlModifyNumberOfTimes.setLangMessageID("C01618");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;

		gridBagConstraints.gridy = 0;

		// A 10 pixel left inset separates this column from column 0; columns 2 and 4 use 20 and
		// 15.
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlModifyNumberOfTimes, gridBagConstraints);

		ctrlRequestDepartment.setEditable(false);
		ctrlRequestDepartment.setFieldSize(75);
		ctrlRequestDepartment.setLabelSize(60);
		ctrlRequestDepartment.setLangMessageID("C00994");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;

		gridBagConstraints.gridy = 0;

		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		pnlDetail1.add(ctrlRequestDepartment, gridBagConstraints);

		ctrlInputPerson.setEditable(false);
		ctrlInputPerson.setFieldSize(75);
		ctrlInputPerson.setLabelSize(36);
		ctrlInputPerson.setLangMessageID("C01278");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;

		gridBagConstraints.gridy = 1;

		// The input person label is 36 wide, against 60 for request department above it, so
		// anchoring EAST keeps its field flush with the column's right edge, next to the short
		// name in column 3.
		gridBagConstraints.anchor = GridBagConstraints.EAST;

		gridBagConstraints.insets = new Insets(0, 20, 0, 0);
		pnlDetail1.add(ctrlInputPerson, gridBagConstraints);

		txtInputPersonAbbreviatedName.setEditable(false);
		txtInputPersonAbbreviatedName.setMaximumSize(new Dimension(135, 20));
		txtInputPersonAbbreviatedName.setMinimumSize(new Dimension(135, 20));
		txtInputPersonAbbreviatedName.setPreferredSize(new Dimension(135, 20));
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;

		gridBagConstraints.gridy = 1;
		// Both short-name boxes are fixed at 135 by 20 and share column 3, one per row.
		pnlDetail1.add(txtInputPersonAbbreviatedName, gridBagConstraints);

		txtRequestDepartmentAbbreviatedName.setEditable(false);
		txtRequestDepartmentAbbreviatedName.setMaximumSize(new Dimension(135, 20));
		txtRequestDepartmentAbbreviatedName.setMinimumSize(new Dimension(135, 20));
		txtRequestDepartmentAbbreviatedName.setPreferredSize(new Dimension(135, 20));
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 3;

		gridBagConstraints.gridy = 0;
		pnlDetail1.add(txtRequestDepartmentAbbreviatedName, gridBagConstraints);

		ctrlSettlementDivision.setEditable(false);
		ctrlSettlementDivision.setFieldSize(35);
		ctrlSettlementDivision.setLabelSize(60);
		ctrlSettlementDivision.setLangMessageID("C00610");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;

		gridBagConstraints.gridy = 0;

		gridBagConstraints.anchor = GridBagConstraints.WEST;

		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlDetail1.add(ctrlSettlementDivision, gridBagConstraints);

		ctrlUpdateDivision.setEditable(false);
		ctrlUpdateDivision.setFieldSize(75);
		ctrlUpdateDivision.setLabelSize(60);
		ctrlUpdateDivision.setLangMessageID("C01069");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 4;

		gridBagConstraints.gridy = 1;

		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlDetail1.add(ctrlUpdateDivision, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;

		gridBagConstraints.gridy = 1;

		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		// A 10 pixel top inset sets the header apart from the button panel.
		getContentPane().add(pnlDetail1, gridBagConstraints);

		// Three-row grid: slip type on row 0, the outline label and its wide text box on row 1,
		// and a separator on row 2.
		pnlDetail2.setLayout(new GridBagLayout());

		pnlDetail2.setMaximumSize(new Dimension(810, 52));
		pnlDetail2.setMinimumSize(new Dimension(810, 52));
		pnlDetail2.setPreferredSize(new Dimension(810, 52));
		ctrlSlipType.setEditable(false);
		ctrlSlipType.setFieldSize(145);
		ctrlSlipType.setLabelSize(56);
		ctrlSlipType.setLangMessageID("C00917");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;

		gridBagConstraints.gridy = 0;

		// Spanning two columns keeps slip type from widening column 0, which the outline label
		// also uses.
		gridBagConstraints.gridwidth = 2;

		gridBagConstraints.insets = new Insets(0, 24, 0, 0);
		pnlDetail2.add(ctrlSlipType, gridBagConstraints);

		ctrlSilpOutLine.setEditable(false);

		ctrlSilpOutLine.setFieldSize(75);
		ctrlSilpOutLine.setLabelSize(56);

		ctrlSilpOutLine.setLangMessageID("C00569");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;

		gridBagConstraints.gridy = 1;

		gridBagConstraints.insets = new Insets(0, 24, 0, 0);
		pnlDetail2.add(ctrlSilpOutLine, gridBagConstraints);

		txtSilpOutLine.setEditable(false);
        txtSilpOutLine.setMaximumSize(new Dimension(560, 20));
        txtSilpOutLine.setMinimumSize(new Dimension(560, 20));
        txtSilpOutLine.setPreferredSize(new Dimension(560, 20));
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 1;

        gridBagConstraints.gridy = 1;

        // The 560 pixel box spans columns 1 to 3 and is anchored WEST, so it starts right after
        // the outline label.
        gridBagConstraints.gridwidth = 3;

        gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlDetail2.add(txtSilpOutLine, gridBagConstraints);

        jSeparator2.setMaximumSize(new Dimension(810, 2));
        jSeparator2.setMinimumSize(new Dimension(810, 2));
        jSeparator2.setPreferredSize(new Dimension(810, 2));
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx = 0;

        gridBagConstraints.gridy = 2;

        // The separator spans all four columns, and its fixed 810 width matches the panel's width.
        gridBagConstraints.gridwidth = 4;

        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        pnlDetail2.add(jSeparator2, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;

		gridBagConstraints.gridy = 2;

		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Anchored WEST in the 810 pixel column; its own width is also 810, so it fills the cell.
		getContentPane().add(pnlDetail2, gridBagConstraints);

		// BoxLayout along X with one child lets the table take the whole panel size.
		pnlList.setLayout(new BoxLayout(pnlList, BoxLayout.X_AXIS));

		pnlList.setMaximumSize(new Dimension(770, 300));
		pnlList.setMinimumSize(new Dimension(770, 300));
		pnlList.setPreferredSize(new Dimension(770, 300));
		pnlList.add(ssSilpList);
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;

		gridBagConstraints.gridy = 5;

		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		// The column is 810 wide because of the other panels, so this 770 pixel panel is centred
		// with 20 pixels free on each side.
		getContentPane().add(pnlList, gridBagConstraints);

		// Three-row grid: totals on row 0, then two foreign currency rows; debit in column 0,
		// credit in column 1 and a 40 pixel box in column 2 for each credit foreign row.
		pnlDetail5.setLayout(new GridBagLayout());

		pnlDetail5.setMaximumSize(new Dimension(600, 60));
		pnlDetail5.setMinimumSize(new Dimension(600, 60));
		pnlDetail5.setPreferredSize(new Dimension(600, 60));
		ctrlDeditAmountTotal.setEditable(false);
		ctrlDeditAmountTotal.setFieldSize(135);
		ctrlDeditAmountTotal.setLabelSize(80);
		ctrlDeditAmountTotal.setLangMessageID("C01126");
		// Default constraints place this first component at column 0, row 0.
		pnlDetail5.add(ctrlDeditAmountTotal, new GridBagConstraints());

		ctrlForeignCurrencyDedit1.setEditable(false);
		ctrlForeignCurrencyDedit1.setFieldSize(135);
		ctrlForeignCurrencyDedit1.setLabelSize(80);
		ctrlForeignCurrencyDedit1.setLangMessageID("C01694");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;

		gridBagConstraints.gridy = 1;

		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlDetail5.add(ctrlForeignCurrencyDedit1, gridBagConstraints);

		ctrlForeignCurrencyDedit2.setEditable(false);
		ctrlForeignCurrencyDedit2.setFieldSize(135);
		ctrlForeignCurrencyDedit2.setLabelSize(80);
		ctrlForeignCurrencyDedit2.setLangMessageID("C01695");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;

		gridBagConstraints.gridy = 2;

		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlDetail5.add(ctrlForeignCurrencyDedit2, gridBagConstraints);

		ctrlCreditAmountTotal.setEditable(false);
		ctrlCreditAmountTotal.setFieldSize(135);
		ctrlCreditAmountTotal.setLabelSize(80);
		ctrlCreditAmountTotal.setLangMessageID("C01229");
		gridBagConstraints = new GridBagConstraints();

		// Default constraints place this cell relative to the components added before it; the 100
		// pixel left inset separates the credit side from the debit side.
		gridBagConstraints.insets = new Insets(0, 100, 0, 0);
		pnlDetail5.add(ctrlCreditAmountTotal, gridBagConstraints);

		ctrlForeignCurrencyCredit1.setEditable(false);
		ctrlForeignCurrencyCredit1.setFieldSize(135);
		ctrlForeignCurrencyCredit1.setLabelSize(80);
		ctrlForeignCurrencyCredit1.setLangMessageID("C01692");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;

		gridBagConstraints.gridy = 1;

		gridBagConstraints.anchor = GridBagConstraints.EAST;
		pnlDetail5.add(ctrlForeignCurrencyCredit1, gridBagConstraints);

		ctrlForeignCurrencyCredit2.setEditable(false);
		ctrlForeignCurrencyCredit2.setFieldSize(135);
		ctrlForeignCurrencyCredit2.setLabelSize(80);
		ctrlForeignCurrencyCredit2.setLangMessageID("C01693");
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 1;

		gridBagConstraints.gridy = 2;

		gridBagConstraints.anchor = GridBagConstraints.EAST;

		gridBagConstraints.insets = new Insets(0, 100, 0, 0);
		pnlDetail5.add(ctrlForeignCurrencyCredit2, gridBagConstraints);

		// Column 2 boxes are fixed at 40 by 20 and sit only on rows 1 and 2, beside the two credit
		// foreign currency fields.
		txtForeignCurrencyCredit1.setEditable(false);
		txtForeignCurrencyCredit1.setMaximumSize(new Dimension(40, 20));
		txtForeignCurrencyCredit1.setMinimumSize(new Dimension(40, 20));
		txtForeignCurrencyCredit1.setPreferredSize(new Dimension(40, 20));
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;

		gridBagConstraints.gridy = 1;
		pnlDetail5.add(txtForeignCurrencyCredit1, gridBagConstraints);

		txtForeignCurrencyCredit2.setEditable(false);
		txtForeignCurrencyCredit2.setMaximumSize(new Dimension(40, 20));
		txtForeignCurrencyCredit2.setMinimumSize(new Dimension(40, 20));
		txtForeignCurrencyCredit2.setPreferredSize(new Dimension(40, 20));
		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 2;

		gridBagConstraints.gridy = 2;
		pnlDetail5.add(txtForeignCurrencyCredit2, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;

		gridBagConstraints.gridy = 6;

		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		// The 600 pixel panel is centred in the 810 pixel column, leaving 105 pixels free on each
		// side.
		getContentPane().add(pnlDetail5, gridBagConstraints);

		// Left alignment is set after all fields are added and applies to the revision count and
		// all six amount fields.
		ctrlModifyNumberOfTimes.setFieldHAlignment(JTextField.LEFT);
		ctrlDeditAmountTotal.setFieldHAlignment(JTextField.LEFT);
		ctrlForeignCurrencyDedit1.setFieldHAlignment(JTextField.LEFT);
		ctrlForeignCurrencyDedit2.setFieldHAlignment(JTextField.LEFT);
		ctrlCreditAmountTotal.setFieldHAlignment(JTextField.LEFT);
		ctrlForeignCurrencyCredit1.setFieldHAlignment(JTextField.LEFT);
		ctrlForeignCurrencyCredit2.setFieldHAlignment(JTextField.LEFT);

		// Pack sizes the dialog from the preferred sizes fixed above, roughly 810 wide plus the
		// base dialog's own insets.
		pack();
	}

    /**
     * Plain separators under the button row and at the bottom of the slip type block.
     */
    private JSeparator jSeparator1;

    private JSeparator jSeparator2;

    /**
     * Single action button; its label comes from the message ID set in initComponents.
     */
    private TButton btnCancellation;

	
	/**
	 * Reached only from the button's listener, which runs on both a click and F12.
	 */
	private void btnCancellationActionPerformed() {

        btnCancellation.grabFocus();

        // Closing is left to the controller; the dialog does not dispose of itself here.
        ctrl.disposeDialog();

    }
}
