/*
 * Builds a fixed 800x600 Swing screen for chartering contract records. It has a row of six
 * function-key buttons, a range box with begin and end owner-company and vessel lookup fields, and
 * a 36-column table. The panel keeps no state beyond its components, the table data source and the
 * controller passed to the constructor. Each button click, lookup-button click and changed-field
 * check is handed to that controller. initComponents builds and lays out the widgets and then
 * calls initTable, which sets up the columns and attaches an empty data source; the superclass
 * initPanel runs last.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * Every handler here forwards to the controller, so behaviour changes belong in the controller
 * class rather than in this layout code.
 */
public class OW0020CharteringContractInformationRegistrationPanel extends TPanelBusiness {

	private static final long serialVersionUID = 2192504901187041314L;

	/**
	 * Set once in the constructor and never reassigned; listeners read it only when an event
	 * fires, so it has to be set before the panel can receive input.
	 */
	private OW0020CharteringContractInformationRegistrationPanelCtrl ctrl;

	/**
	 * Package-private, so other classes in this package can reach the table rows directly;
	 * initTable creates it with 36 columns and no rows.
	 */
	JCVectorDataSource ds;

	/**
	 * Header message IDs, one per table column in order; its length has to stay equal to the width
	 * array and to the data source's 36 columns.
	 */
	private String[] clabel;

	protected TButton btnCopy;

	protected TButton btnDelete;

	protected TButton btnEdit;

	protected TButton btnListOutput;

	protected TButton btnNew;

	protected TButton btnSeach;

	protected TButtonField ctrlBeginOwnerCompany;

	protected TButtonField ctrlBeginVessel;

	protected TButtonField ctrlEndOwnerCompany;

	protected TButtonField ctrlEndVessel;

	protected TLabel lblBegin;

	protected TLabel lblEnd;

	protected TPanel pnlButton;

	protected TPanel pnlCharteringContractInformation;

	protected TPanel pnlDetail;

	protected TPanel pnlHeader;

	protected TPanel pnlRangeSpecification;

	protected TTable ssCharteringContractInformation;

	public OW0020CharteringContractInformationRegistrationPanel(OW0020CharteringContractInformationRegistrationPanelCtrl ctrl) {
		this.ctrl = ctrl;
		// All child components, listeners and the table are built here before anything else
		// touches them.
		initComponents();
		// Called last, once every child component and the table already exist.
		super.initPanel();
	}

	/**
	 * Creates every child first, then configures each one and adds it to its parent; the outer
	 * grid stacks the button row, the header and the table top to bottom.
	 */
	private void initComponents() {
		pnlButton = new TPanel();
		btnNew = new TButton();
		btnSeach = new TButton();
		btnEdit = new TButton();
		btnCopy = new TButton();
		btnDelete = new TButton();
		btnListOutput = new TButton();
		pnlDetail = new TPanel();
		pnlCharteringContractInformation = new TPanel();
		ssCharteringContractInformation = new TTable();
		pnlHeader = new TPanel();
		pnlRangeSpecification = new TPanel();
		lblBegin = new TLabel();
		ctrlBeginOwnerCompany = new TButtonField();
		ctrlBeginVessel = new TButtonField();
		lblEnd = new TLabel();
		ctrlEndOwnerCompany = new TButtonField();
		ctrlEndVessel = new TButtonField();
		GridBagConstraints gridBagConstraints;

		setLayout(new GridBagLayout());

		// Equal minimum, maximum and preferred sizes pin the screen to 800x600 whatever its
		// container offers.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// Buttons get F1 to F6 in the order New, Search, Edit, Copy, Delete, List output, and tab
		// numbers 6 to 11, after the four range fields (1 to 4) and the table (5).
		btnNew.setLangMessageID("C00303");
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		btnNew.setMaximumSize(new Dimension(110, 25));
		btnNew.setMinimumSize(new Dimension(110, 25));
		btnNew.setPreferredSize(new Dimension(110, 25));
		btnNew.setTabControlNo(6);
		btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnNewActionPerformed();
			}
		});

		// Fresh constraints leave gridx and gridy relative, so the buttons line up left to right
		// in the order they are added, each followed by a 10-pixel gap.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnNew, gridBagConstraints);

		btnSeach.setLangMessageID("C00155");
		btnSeach.setShortcutKey(KeyEvent.VK_F2);
		btnSeach.setMaximumSize(new Dimension(110, 25));
		btnSeach.setMinimumSize(new Dimension(110, 25));
		btnSeach.setPreferredSize(new Dimension(110, 25));
		btnSeach.setTabControlNo(7);

		btnSeach.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSeachActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSeach, gridBagConstraints);

		btnEdit.setLangMessageID("C00481");
		btnEdit.setShortcutKey(KeyEvent.VK_F3);
		btnEdit.setMaximumSize(new Dimension(110, 25));
		btnEdit.setMinimumSize(new Dimension(110, 25));
		btnEdit.setPreferredSize(new Dimension(110, 25));
		btnEdit.setTabControlNo(8);

		btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnEditActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnEdit, gridBagConstraints);

		btnCopy.setLangMessageID("C00459");
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		btnCopy.setMaximumSize(new Dimension(110, 25));
		btnCopy.setMinimumSize(new Dimension(110, 25));
		btnCopy.setPreferredSize(new Dimension(110, 25));
		btnCopy.setTabControlNo(9);

		btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCopyActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnCopy, gridBagConstraints);

		btnDelete.setLangMessageID("C01544");
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setMaximumSize(new Dimension(110, 25));
		btnDelete.setMinimumSize(new Dimension(110, 25));
		btnDelete.setPreferredSize(new Dimension(110, 25));
		btnDelete.setTabControlNo(10);

		btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDeleteActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnDelete, gridBagConstraints);

		btnListOutput.setLangMessageID("C03084");
		btnListOutput.setShortcutKey(KeyEvent.VK_F6);
		btnListOutput.setMaximumSize(new Dimension(120, 25));
		btnListOutput.setMinimumSize(new Dimension(120, 25));
		btnListOutput.setPreferredSize(new Dimension(120, 25));
		btnListOutput.setTabControlNo(11);

		btnListOutput.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnListOutputActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		// No right inset on the last button, so the row ends flush instead of with a trailing
		// 10-pixel gap.
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnListOutput, gridBagConstraints);

		// West anchor plus a 5-pixel left inset keeps the button row at the left edge above the
		// header, which is also anchored west with the same inset.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(800, 133));
		pnlHeader.setMinimumSize(new Dimension(800, 133));
		pnlHeader.setPreferredSize(new Dimension(800, 133));
		pnlRangeSpecification.setLayout(new GridBagLayout());

		// The titled border starts with an empty title string.
		pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlRangeSpecification.setLangMessageID("C00433");
		pnlRangeSpecification.setMaximumSize(new Dimension(580, 130));
		pnlRangeSpecification.setMinimumSize(new Dimension(580, 130));
		pnlRangeSpecification.setPreferredSize(new Dimension(580, 130));
		// Inside the range box, column 0 holds the labels and column 1 the fields; rows 0 to 3 are
		// begin owner, begin vessel, end owner and end vessel, with labels only on rows 0 and 2.
		lblBegin.setLangMessageID("C01497");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 13, 0, 5);
		pnlRangeSpecification.add(lblBegin, gridBagConstraints);

		// Button, field and notice widths are the same 120, 120 and 230 for all four lookup
		// fields, so the begin and end rows align; input is capped at 10 characters.
		ctrlBeginOwnerCompany.setButtonSize(120);
		ctrlBeginOwnerCompany.setFieldSize(120);
		ctrlBeginOwnerCompany.setLangMessageID("C01436");
		ctrlBeginOwnerCompany.setMaxLength(10);
		ctrlBeginOwnerCompany.setNoticeSize(230);
		ctrlBeginOwnerCompany.setTabControlNo(1);
		ctrlBeginOwnerCompany.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 17);
		pnlRangeSpecification.add(ctrlBeginOwnerCompany, gridBagConstraints);

		// When the value is unchanged the verifier returns true at once, so focus moves on without
		// a controller call; otherwise the controller's boolean becomes the verifier's result,
		// with a wait cursor shown while it runs.
		ctrlBeginOwnerCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlBeginOwnerCompany.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrlBeginOwnerCompanyFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}

		});

		// The field's own button asks the controller to handle a lookup click, passing this field
		// so the controller knows which one to act on.
		ctrlBeginOwnerCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnBeginOwnerCompanyActionPerformed();
			}
		});
		ctrlBeginVessel.setButtonSize(120);
		ctrlBeginVessel.setFieldSize(120);
		// Only this field inherits its parent's popup menu, as Swing does for a component with no
		// popup menu of its own.
		ctrlBeginVessel.setInheritsPopupMenu(true);
		ctrlBeginVessel.setLangMessageID("C01479");
		ctrlBeginVessel.setMaxLength(10);
		ctrlBeginVessel.setNoticeSize(230);
		ctrlBeginVessel.setTabControlNo(2);
		ctrlBeginVessel.setImeMode(false);
		// Same verifier pattern as the begin owner field, calling the vessel check instead.
		ctrlBeginVessel.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlBeginVessel.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrlBeginVesselFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}

		});
		// Clicking the lookup button passes the begin vessel field to the controller's vessel
		// click handler.
		ctrlBeginVessel.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnBeginVesselActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// A 5-pixel top inset separates this field from the one above; the right inset of 17
		// matches the other three fields.
		gridBagConstraints.insets = new Insets(5, 0, 0, 17);
		pnlRangeSpecification.add(ctrlBeginVessel, gridBagConstraints);

		lblEnd.setLangMessageID("C01503");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 13, 0, 5);
		pnlRangeSpecification.add(lblEnd, gridBagConstraints);

		ctrlEndOwnerCompany.setButtonSize(120);
		ctrlEndOwnerCompany.setFieldSize(120);
		ctrlEndOwnerCompany.setLangMessageID("C01436");
		ctrlEndOwnerCompany.setMaxLength(10);
		ctrlEndOwnerCompany.setNoticeSize(230);
		ctrlEndOwnerCompany.setTabControlNo(3);
		ctrlEndOwnerCompany.setImeMode(false);
		// Same verifier pattern, sharing the owner-company check with the begin field.
		ctrlEndOwnerCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEndOwnerCompany.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrlEndOwnerCompanyFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}

		});

		// Clicking the lookup button passes the end owner field to the controller's owner-company
		// click handler.
		ctrlEndOwnerCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnEndOwnerCompanyActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 17);
		pnlRangeSpecification.add(ctrlEndOwnerCompany, gridBagConstraints);

		ctrlEndVessel.setButtonSize(120);
		ctrlEndVessel.setFieldSize(120);
		ctrlEndVessel.setLangMessageID("C01479");
		ctrlEndVessel.setMaxLength(10);
		ctrlEndVessel.setNoticeSize(230);
		ctrlEndVessel.setTabControlNo(4);
		ctrlEndVessel.setImeMode(false);
		// Same verifier pattern, sharing the vessel check with the begin vessel field.
		ctrlEndVessel.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEndVessel.isValueChanged()) {
					return true;
				}
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrlEndVesselFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}

		});
		// Clicking the lookup button passes the end vessel field to the controller's vessel click
		// handler.
		ctrlEndVessel.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnEndVesselActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// The extra 10-pixel bottom inset on the last row keeps the field off the box's lower
		// border.
		gridBagConstraints.insets = new Insets(5, 0, 10, 17);
		pnlRangeSpecification.add(ctrlEndVessel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		// The 140-pixel right inset moves the 580-wide range box left inside the 800-wide header:
		// 580 + 140 = 720 of the header's 800 pixels.
		gridBagConstraints.insets = new Insets(0, 0, 0, 140);
		pnlHeader.add(pnlRangeSpecification, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlHeader, gridBagConstraints);

		// A horizontal BoxLayout with a single child lets the table stretch across the panel.
		pnlCharteringContractInformation.setLayout(new BoxLayout(pnlCharteringContractInformation, BoxLayout.X_AXIS));

		pnlCharteringContractInformation.setMaximumSize(new Dimension(800, 410));
		pnlCharteringContractInformation.setMinimumSize(new Dimension(800, 410));
		pnlCharteringContractInformation.setPreferredSize(new Dimension(800, 410));
		ssCharteringContractInformation.setTabControlNo(5);
		pnlCharteringContractInformation.add(ssCharteringContractInformation);

		// Fill BOTH with weights of 1.0 gives any spare height and width of the screen to the
		// table row rather than to the buttons or header.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 10, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlCharteringContractInformation, gridBagConstraints);

		// Runs after the table has been placed in its panel, so column setup works on the
		// component already in the layout.
		initTable();
	}

	/**
	 * The button handlers each make a single controller call and pass no arguments; the controller
	 * works from its own state.
	 */
	private void btnListOutputActionPerformed() {
		ctrl.outptExcel();
	}

	private void btnDeleteActionPerformed() {
		ctrl.delete();
	}

	private void btnCopyActionPerformed() {
		ctrl.copy();
	}

	private void btnEditActionPerformed() {
		ctrl.update();
	}

	private void btnSeachActionPerformed() {
		ctrl.find();
	}

	private void btnNewActionPerformed() {
		ctrl.insert();
	}

	/**
	 * Begin and end fields share one controller check; passing the field lets that check read and
	 * update the right one, and its result decides whether focus may leave.
	 */
	private boolean ctrlBeginOwnerCompanyFocusLost() {

		return ctrl.doOwnerCompanyLostFocus(ctrlBeginOwnerCompany);
	}

	private boolean ctrlEndOwnerCompanyFocusLost() {

		return ctrl.doOwnerCompanyLostFocus(ctrlEndOwnerCompany);
	}

	/**
	 * Both vessel fields go through the same controller vessel check, each passing itself.
	 */
	private boolean ctrlBeginVesselFocusLost() {

		return ctrl.doVesselLostFocus(ctrlBeginVessel);
	}

	private boolean ctrlEndVesselFocusLost() {

		return ctrl.doVesselLostFocus(ctrlEndVessel);
	}

	/**
	 * Sets up all 36 columns (indexes 0 to 35). Labels, widths, alignment and hidden flags are
	 * given by column index, so inserting a column shifts every index below.
	 */
	private void initTable() {
		// Message IDs rather than literal text; C01472 appears twice, at columns 3 and 28, so
		// those headers share a caption.
		clabel = new String[] { "C01480", "C01481", "C01833", "C01472", "C01477", "C01355", "C00633", "C01889",
				"C01353", "C01344", "C01837", "C01838", "C01910", "C01911", "C01448", "C02226", "C01912", "C00932",
				"C01913", "C01914", "C01439", "C01455", "C01915", "C01446", "C01916", "C01358", "C01370", "C01841",
				"C01472", "C00039", "C01434", "C01917", "C01442", "C01387", "C01918", "C01349" };
		// One width per column in the same order as the labels; both arrays hold 36 entries.
		int[] columnWidths = { 10, 15, 3, 10, 15, 10, 15, 30, 10, 5, 15, 15, 3, 15, 8, 8, 10, 40, 10, 10, 6, 10, 3, 10,
				15, 30, 10, 3, 10, 3, 14, 3, 8, 7, 10, 10 };
		// Each of the three styles is a copy of the table's default cell style with only the
		// horizontal alignment changed; columns not named below keep the default style.
		CellStyleModel stDefaultCenter = ssCharteringContractInformation.getDefaultCellStyle();
		CellStyleModel stCenter = new JCCellStyle(stDefaultCenter);
		stCenter.setHorizontalAlignment(JLabel.CENTER);
		// The same row argument is used for every style call, with the column index picked out
		// case by case.
		ssCharteringContractInformation.setCellStyle(-997, 3, stCenter);
		ssCharteringContractInformation.setCellStyle(-997, 4, stCenter);
		ssCharteringContractInformation.setCellStyle(-997, 8, stCenter);
		ssCharteringContractInformation.setCellStyle(-997, 12, stCenter);
		ssCharteringContractInformation.setCellStyle(-997, 13, stCenter);
		ssCharteringContractInformation.setCellStyle(-997, 15, stCenter);
		ssCharteringContractInformation.setCellStyle(-997, 18, stCenter);
		ssCharteringContractInformation.setCellStyle(-997, 19, stCenter);
		ssCharteringContractInformation.setCellStyle(-997, 20, stCenter);
		ssCharteringContractInformation.setCellStyle(-997, 23, stCenter);
		ssCharteringContractInformation.setCellStyle(-997, 26, stCenter);
		ssCharteringContractInformation.setCellStyle(-997, 28, stCenter);
		ssCharteringContractInformation.setCellStyle(-997, 32, stCenter);
		ssCharteringContractInformation.setCellStyle(-997, 35, stCenter);
		CellStyleModel stDefaultLeft = ssCharteringContractInformation.getDefaultCellStyle();
		CellStyleModel stLeft = new JCCellStyle(stDefaultLeft);
		stLeft.setHorizontalAlignment(JLabel.LEFT);
		ssCharteringContractInformation.setCellStyle(-997, 1, stLeft);
		ssCharteringContractInformation.setCellStyle(-997, 7, stLeft);
		ssCharteringContractInformation.setCellStyle(-997, 17, stLeft);
		ssCharteringContractInformation.setCellStyle(-997, 25, stLeft);
		ssCharteringContractInformation.setCellStyle(-997, 30, stLeft);
		CellStyleModel stDefaultstRight = ssCharteringContractInformation.getDefaultCellStyle();
		CellStyleModel stRight = new JCCellStyle(stDefaultstRight);
		stRight.setHorizontalAlignment(JLabel.RIGHT);
		ssCharteringContractInformation.setCellStyle(-997, 5, stRight);
		ssCharteringContractInformation.setCellStyle(-997, 9, stRight);
		ssCharteringContractInformation.setCellStyle(-997, 10, stRight);
		ssCharteringContractInformation.setCellStyle(-997, 11, stRight);
		ssCharteringContractInformation.setCellStyle(-997, 14, stRight);
		ssCharteringContractInformation.setCellStyle(-997, 16, stRight);
		ssCharteringContractInformation.setCellStyle(-997, 21, stRight);
		ssCharteringContractInformation.setCellStyle(-997, 33, stRight);
		// Ten columns are hidden (0, 2, 6, 12, 22, 24, 27, 29, 31, 34); they still hold data in
		// the data source but are not shown, leaving 26 visible columns.
		ssCharteringContractInformation.setColumnHidden(0, true);
		ssCharteringContractInformation.setColumnHidden(2, true);
		ssCharteringContractInformation.setColumnHidden(6, true);
		ssCharteringContractInformation.setColumnHidden(12, true);
		ssCharteringContractInformation.setColumnHidden(22, true);
		ssCharteringContractInformation.setColumnHidden(24, true);
		ssCharteringContractInformation.setColumnHidden(27, true);
		ssCharteringContractInformation.setColumnHidden(29, true);
		ssCharteringContractInformation.setColumnHidden(31, true);
		ssCharteringContractInformation.setColumnHidden(34, true);

		// Starts with zero rows; the column count has to match the 36 labels and widths given to
		// initSpreadSheet.
		ds = new JCVectorDataSource();
		ds.setNumColumns(36);
		ds.setNumRows(0);

		ssCharteringContractInformation.setHorizSBPosition(1);
		ssCharteringContractInformation.setVertSBPosition(1);
		// The data source is attached before initSpreadSheet applies the labels and widths.
		ssCharteringContractInformation.setDataSource(ds);
		ssCharteringContractInformation.initSpreadSheet(clabel, columnWidths);
		// Hands the edit button to the table's selection-change hook.
		ssCharteringContractInformation.addSpreadSheetSelectChange(btnEdit);

	}

	/**
	 * Lookup-button handlers pass their own field to the shared controller click method, so begin
	 * and end fields reuse one lookup routine.
	 */
	private void btnBeginOwnerCompanyActionPerformed() {
		ctrl.doOwnerCompanyClick(ctrlBeginOwnerCompany);
	}

	private void btnEndOwnerCompanyActionPerformed() {
		ctrl.doOwnerCompanyClick(ctrlEndOwnerCompany);
	}

	/**
	 * The vessel lookup buttons follow the same pattern with the controller's vessel click method.
	 */
	private void btnBeginVesselActionPerformed() {

		ctrl.doVesselActionClick(ctrlBeginVessel);
	}

	private void btnEndVesselActionPerformed() {

		ctrl.doVesselActionClick(ctrlEndVessel);
	}
}
