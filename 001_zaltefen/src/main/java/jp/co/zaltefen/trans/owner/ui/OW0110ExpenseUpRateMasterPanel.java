/*
 * Builds the fixed 800x600 screen for editing per-subject up rates. It has a button bar at the
 * top, a four-column table in the middle and an empty footer below. The constructor lays out the
 * components, then defines the table columns, then hands over to the base panel's initPanel, in
 * that order. The controller passed in fills and reads the table, and it reaches ssJournal and
 * isSettle directly. The settle button sets isSettle to true and asks the controller to validate
 * and save. The return button starts hidden; it clears the flag and asks the controller to hide
 * the panel.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JScrollBar;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans2.common.gui.TTable;

public class OW0110ExpenseUpRateMasterPanel extends TPanelBusiness {

	private static final long serialVersionUID = -9065886910749984774L;

	private OW0110ExpenseUpRateMasterPanelCtrl ctrl;

	private String[] clabel;

	/** Table column keys */
	static enum SS {
		Subject, Rate, SubjectCode, Auto
	}

	/**
	 * Set by the last button pressed and read by the controller in disposePanel and isSettle. It
	 * stays true after a settle until return is pressed.
	 */
	boolean isSettle = false;

	JCVectorDataSource ds;

	/** btnReturn */
	TButton btnReturn;

	/** btnSettle */
	TButton btnSettle;

	/** pnlButton */
	TPanel pnlButton;

	/** pnlDetial */
	TPanel pnlDetial;

	/** pnlJournal */
	TPanel pnlJournal;

	/** ssJournal */
	TTable ssJournal;

	/** pnlFooter */
	TPanel pnlFooter;

	/**
	 * Constructor.<BR>
	 * 
	 * @param ctrl
	 */
	OW0110ExpenseUpRateMasterPanel(OW0110ExpenseUpRateMasterPanelCtrl ctrl) {
		this.ctrl = ctrl;
		// initTable must follow initComponents, which creates ssJournal. super.initPanel runs
		// last, once every component exists.
		initComponents();
		initTable();
		super.initPanel();
	}

	@Override
	public Frame getParentFrame() {
		return super.getParentFrame();
	}

	/**
	 * Builds the panel layout and its components.
	 */

	protected void initComponents() {
		pnlButton = new TPanel();
		btnSettle = new TButton();
		btnReturn = new TButton();
		pnlDetial = new TPanel();
		pnlJournal = new TPanel();
		ssJournal = new TTable();
		pnlFooter = new TPanel();
		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());

		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		btnReturn.setLangMessageID("C01747");
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		// Each button gets fresh GridBagConstraints with the default relative position, so the
		// buttons sit left to right in the order they are added, and only their insets set the
		// spacing.
		gridBagConstraints.insets = new Insets(10, 10, 5, 190);
		pnlButton.add(btnReturn, gridBagConstraints);

		btnReturn.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnReturnActionPerformed();
			}
		});
		// The button is built and wired to its handler, then hidden at start.
		btnReturn.setVisible(false);
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 500, 5, 0);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnSettle.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		// The button bar, the detail area and the footer are stacked in rows 0, 1 and 2 of the
		// panel's own GridBagLayout.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints);

		pnlDetial.setLayout(new GridBagLayout());

		pnlDetial.setMaximumSize(new Dimension(780, 530));
		pnlDetial.setMinimumSize(new Dimension(780, 530));
		pnlDetial.setPreferredSize(new Dimension(780, 530));
		pnlJournal.setLayout(new java.awt.BorderLayout());

		pnlJournal.setMaximumSize(new Dimension(520, 530));
		pnlJournal.setMinimumSize(new Dimension(520, 530));
		pnlJournal.setPreferredSize(new Dimension(520, 530));
		ssJournal.setMaximumSize(new Dimension(520, 530));
		ssJournal.setMinimumSize(new Dimension(520, 530));
		ssJournal.setPreferredSize(new Dimension(520, 530));
		ssJournal.setTabControlNo(1);
		pnlJournal.add(ssJournal, java.awt.BorderLayout.CENTER);

		gridBagConstraints = new GridBagConstraints();
		// The area fills its cell vertically through weighty 1.0, but it takes no extra width
		// because weightx is 0, so the table keeps its width of 520.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0;
		gridBagConstraints.weighty = 1.0;
		pnlDetial.add(pnlJournal, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(10, 15, 0, 0);
		add(pnlDetial, gridBagConstraints);

		pnlFooter.setLayout(new GridBagLayout());

		pnlFooter.setMaximumSize(new Dimension(800, 20));
		pnlFooter.setMinimumSize(new Dimension(800, 20));
		pnlFooter.setPreferredSize(new Dimension(800, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// Only the footer is given weights, so it takes up any spare space in the panel.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlFooter, gridBagConstraints);
	}

	/**
	 * Table Init
	 */
	protected void initTable() {
		// Sorting and column reordering are turned off so that rows and columns stay where the
		// controller put them. getDataString reads them back by row index and column key.
		ssJournal.setSortable(false);
		ssJournal.setReorderingAllowed(false);
		ssJournal.addColumn(SS.Subject, getWord("C01473"), 270);
		// Rate is edited as a number. The controller reads it back as a BigDecimal, and checkInput
		// limits it to the range -99..99.
		ssJournal.addColumn(SS.Rate, getWord("C01901"), 100, TNumericField.class);
		// This column has width 0. It carries the subject code that the controller writes back on
		// update.
		ssJournal.addColumn(SS.SubjectCode, getWord("C00769"), 0);
		// This is the only header given as literal text rather than through a getWord lookup.
		ssJournal.addColumn(SS.Auto, "AUTO UP", 100, TCheckBox.class);
		ssJournal.add(new JScrollBar());
	}

	/**
	 * Sets the flag before calling the controller, whose isSettle reads it to decide its return
	 * value.
	 */
	private void btnSettleActionPerformed() {
		isSettle = true;
		ctrl.isSettle();
	}

	/**
	 * Clears the flag first so that disposePanel takes its plain hide branch.
	 */
	private void btnReturnActionPerformed() {
		isSettle = false;
		ctrl.disposePanel();
	}
}
