/*
 * Builds the budget Excel output screen and routes its events to the controller held in ctrl,
 * which reads the public fields directly. The F9 execute button calls ctrl.outptExcel, which
 * checks the input, asks for confirmation and downloads the file through BG0020ExcelOutputServlet.
 * The making and reference year/budget type pairs each show an update status that is refreshed
 * from the servlet by ctrl.getUpdKbn. The refresh happens only when ctrl.isChange reports that the
 * code or year differs from the values it last recorded for that pair (1 for making, 2 for
 * reference). The two radio buttons choose between existing budget data and balance data, and the
 * reference budget type can be entered only when existing budget data is chosen.
 */
package jp.co.zaltefen.trans.account.bg.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.account.bg.bizui.TBudgetTypeField;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.bizui.TDepartmentRangeField;
import jp.co.zaltefen.trans.common.bizui.TItemRangeField;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;

/**
 * Budget Excel output panel
 */
public class BG0020ExcelOutputPanel extends TPanelBusiness {

	/** Execute button */
	public TButton btnExecution;

	/** Budget type */
	public TBudgetTypeField ctrlBudgetType;

	/** Reference budget type */
	public TBudgetTypeField ctrlReferenceBudgetType;

	/** Item range */
	public TItemRangeField ctrlItemRangeField;

	/** Department range */
	public TDepartmentRangeField ctrlDepartmentRangeField;

	/** Making year */
	public TLabelPopupCalendar dtMakingYear;

	/** Reference year */
	public TLabelPopupCalendar dtReferenceYear;

	/** Update status of the budget type */
	public TTextField txtUpdateDivision;

	/** Update status of the reference budget type */
	public TTextField txtReferenceUpdateDivision;

	/** Button panel */
	public TPanel pnlButton;

	/** Reference data panel */
	public TPanel pnlReferenceDateClassification;

	/** Body panel */
	public TPanel pnlBody;

	/** Use existing budget data */
	public TRadioButton rdoExistingBudgetDate;

	/** Use balance data */
	public TRadioButton rdoBalanceDate;

	public JSeparator sep;

	/**
	 * Groups the two reference data radio buttons so that exactly one is selected at a time.
	 */
	public ButtonGroup buttonGroup;

	/**
	 * Controller that created this panel; it reads the values of the public fields above to
	 * validate the input and build the request.
	 */
	public BG0020ExcelOutputPanelCtrl ctrl;

	/**
	 * Constructor.
	 * 
	 * @param ctrl controller
	 */
	public BG0020ExcelOutputPanel(BG0020ExcelOutputPanelCtrl ctrl) {
		// Stored before initComponents because the listeners registered there call methods on this
		// field.
		this.ctrl = ctrl;
		// Components must exist when the constructor returns, because the controller's field
		// initializers read dtMakingYear and the budget type values right after constructing this
		// panel.
		initComponents();
		super.initPanel();
	}

	/**
	 * Initializes the components.
	 */

	public void initComponents() {

		buttonGroup = new ButtonGroup();

		pnlButton = new TMainHeaderPanel();
		btnExecution = new TButton();
		sep = new JSeparator();
		pnlBody = new TPanel();
		dtMakingYear = new TLabelPopupCalendar(1);
		ctrlBudgetType = new TBudgetTypeField();
		txtUpdateDivision = new TTextField();
		pnlReferenceDateClassification = new TPanel();
		rdoExistingBudgetDate = new TRadioButton();
		rdoBalanceDate = new TRadioButton();
		dtReferenceYear = new TLabelPopupCalendar(1);
		ctrlReferenceBudgetType = new TBudgetTypeField();
		txtReferenceUpdateDivision = new TTextField();
		ctrlItemRangeField = new TItemRangeField();
		ctrlDepartmentRangeField = new TDepartmentRangeField();

		// Three rows: header with the button (row 0), separator (row 1) and body (row 2).
		setLayout(new GridBagLayout());

		// Button panel
		pnlButton.setLayout(null);
		TGuiUtil.setComponentSize(pnlButton, new Dimension(800, 40));

		// Execute button
		btnExecution.setLangMessageID("C00218");
		btnExecution.setMargin(new Insets(0, 0, 0, 0));
		btnExecution.setSize(25, 110);
		// Tab order runs making year 1, budget type 2, reference year 3, existing radio 4,
		// reference type 5, balance radio 6, item range 7, department range 8, this button 9.
		btnExecution.setTabControlNo(9);
		btnExecution.setShortcutKey(KeyEvent.VK_F9);
		btnExecution.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				// The wait cursor covers the whole of outptExcel, which returns early without a
				// download when checkData fails or the confirmation is declined.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Moves focus to the button, so a field still being edited loses focus and its
				// focus-lost handling can run.
				btnExecution.grabFocus();
				ctrl.outptExcel();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		btnExecution.setLocation(30, 10);
		pnlButton.add(btnExecution);

		GridBagConstraints gc = new GridBagConstraints();
		// weightx 1 with horizontal fill lets the header stretch to the panel width.
		gc.weightx = 1;
		gc.anchor = GridBagConstraints.WEST;
		gc.fill = GridBagConstraints.HORIZONTAL;
		this.add(pnlButton, gc);

		// Separator
		TGuiUtil.setComponentSize(sep, new Dimension(800, 3));
		gc.gridy = 1;
		gc.fill = GridBagConstraints.HORIZONTAL;
		this.add(sep, gc);

		// Body panel
		pnlBody.setLayout(null);
		TGuiUtil.setComponentSize(pnlBody, new Dimension(800, 600));

		// Making year
		dtMakingYear.setLabelSize(90);
		dtMakingYear.setLangMessageID("C03273");
		dtMakingYear.setTabControlNo(1);
		dtMakingYear.setAllowableBlank(false);

		// Focus listener
		dtMakingYear.addFocusListener(new FocusListener() {

			// The budget type shows no status unless both year and code are present; otherwise
			// isChange records the pair for division 1 and returns false for a repeat, so losing
			// focus again without edits sends no new request.
			public void focusLost(FocusEvent e) {

				// Only when the year was changed
				if (dtMakingYear.getCalendar().isValueChanged()) {
					// Clear the update status when the year or the budget type is missing
					if ((dtMakingYear.getCalendar().getValue()) == null
							|| ctrlBudgetType.getField().getValue().equals("")) {

						txtUpdateDivision.setText("");

					} else {
						// Fetch the update status when the selection changed
						if (ctrl.isChange(ctrlBudgetType.getField().getValue(), dtMakingYear.getCalendar().getValue(),
							1)) {
							// Sends flag UpdKbn to the servlet; the status becomes word C01019
							// when BG_UPD_KBN is 1, and C00503 followed by C01019 otherwise or
							// when no header is returned.
							ctrl.getUpdKbn(1);
						}
					}
				}

			}

			public void focusGained(FocusEvent arg0) {
			}
		});
		dtMakingYear.setLocation(30, 10);
		pnlBody.add(dtMakingYear);

		// Budget type
		ctrlBudgetType.setTabControlNo(2);

		// Callback after the budget type was entered
		ctrlBudgetType.addCallControl(new CallBackListener() {

			// Unlike the focus handler, this also clears the status when the entered code does not
			// exist; isChange has already recorded that code, so re-entering it unchanged does not
			// fetch.
			public void after() {

				if ((dtMakingYear.getCalendar().getValue()) == null || ctrlBudgetType.getValue().equals("")) {
					txtUpdateDivision.setText("");
				} else {
					if (ctrl.isChange(ctrlBudgetType.getField().getValue(), dtMakingYear.getCalendar().getValue(),
						1)) {
						if (ctrlBudgetType.isExist()) {
							ctrl.getUpdKbn(1);
						} else {
							txtUpdateDivision.setText("");
						}
					}
				}
			}
		});
		// Placed on the making year row, 35 pixels to the right of the year field's right edge.
		ctrlBudgetType.setLocation(dtMakingYear.getX() + dtMakingYear.getWidth() + 35, dtMakingYear.getY());
		pnlBody.add(ctrlBudgetType);

		// Update status
		TGuiUtil.setComponentSize(txtUpdateDivision, new Dimension(85, 20));
		// Read-only display written only by code; it stays enabled so the text is shown normally.
		txtUpdateDivision.setEditable(false);
		txtUpdateDivision.setEnabled(true);
		txtUpdateDivision.setLocation(ctrlBudgetType.getX() + ctrlBudgetType.getWidth(), dtMakingYear.getY());
		pnlBody.add(txtUpdateDivision);

		// Reference data panel
		pnlReferenceDateClassification.setLayout(null);

		pnlReferenceDateClassification.setLangMessageID("C03274");
		// Shared width so the reference panel and both range fields line up on the same right
		// edge.
		final int panelWidth = 580;
		TGuiUtil.setComponentSize(pnlReferenceDateClassification, new Dimension(panelWidth, 105));

		// Reference year
		dtReferenceYear.setLabelSize(85);
		dtReferenceYear.setLangMessageID(MessageUtil.getShortWord(TClientLoginInfo.getInstance().getUserLanguage(),
			"C03275"));
		dtReferenceYear.setTabControlNo(3);
		dtReferenceYear.setAllowableBlank(false);
		dtReferenceYear.setLocation(5, 25);
		pnlReferenceDateClassification.add(dtReferenceYear);

		// Existing budget data radio button
		rdoExistingBudgetDate.setLangMessageID("C03276");
		rdoExistingBudgetDate.setMargin(new Insets(0, 0, 0, 0));
		TGuiUtil.setComponentSize(rdoExistingBudgetDate, new Dimension(140, 15));
		rdoExistingBudgetDate.setTabControlNo(4);
		// Selected by default to match the reference budget type being enabled; checkData requires
		// a reference budget type only while this button is selected, and dataParam sends HohKbn 0
		// for it and 1 for balance data.
		rdoExistingBudgetDate.setSelected(true);

		// Enables the reference budget type
		rdoExistingBudgetDate.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (rdoExistingBudgetDate.isSelected()) {
					ctrlReferenceBudgetType.setEnabled(true);
					ctrlReferenceBudgetType.setEditable(true);
					ctrlReferenceBudgetType.getButton().setEnabled(true);
				}

			}
		});
		// At x 5 + 20 = 25 inside the reference panel, one row below the reference year.
		rdoExistingBudgetDate.setLocation(dtReferenceYear.getX() + 20, dtReferenceYear.getY()
			+ dtReferenceYear.getHeight() + 10);
		pnlReferenceDateClassification.add(rdoExistingBudgetDate);

		// Balance data radio button
		rdoBalanceDate.setLangMessageID("C03277");
		rdoBalanceDate.setMargin(new Insets(0, 0, 0, 0));
		TGuiUtil.setComponentSize(rdoBalanceDate, new Dimension(140, 15));
		rdoBalanceDate.setTabControlNo(6);

		// Clears and locks the reference budget type
		rdoBalanceDate.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				if (rdoBalanceDate.isSelected()) {
					// Clears the reference code and its status so that no stale reference budget
					// type remains with balance data, then blocks typing and the lookup button.
					ctrlReferenceBudgetType.clear();
					txtReferenceUpdateDivision.setText("");
					ctrlReferenceBudgetType.setEnabled(true);
					ctrlReferenceBudgetType.setEditable(false);
					ctrlReferenceBudgetType.getButton().setEnabled(false);
				}
			}
		});
		// Same x as the existing data button, 15 + 10 = 25 pixels lower.
		rdoBalanceDate.setLocation(rdoExistingBudgetDate.getX(), rdoExistingBudgetDate.getY()
			+ rdoExistingBudgetDate.getHeight() + 10);
		pnlReferenceDateClassification.add(rdoBalanceDate);

		buttonGroup.add(rdoExistingBudgetDate);

		buttonGroup.add(rdoBalanceDate);

		// Focus listener
		dtReferenceYear.addFocusListener(new FocusListener() {

			// Mirrors the making year handler for the reference pair, using division 2 in isChange
			// and getUpdKbn.
			public void focusLost(FocusEvent e) {
				// Only when the year was changed
				if (dtReferenceYear.getCalendar().isValueChanged()) {
					// Clear the update status when the year or the budget type is missing
					if ((dtReferenceYear.getCalendar().getValue()) == null
							|| ctrlReferenceBudgetType.getField().getValue().equals("")) {

						txtReferenceUpdateDivision.setText("");

					} else {
						// Fetch the update status when the selection changed
						if (ctrl.isChange(ctrlReferenceBudgetType.getField().getValue(),
							dtReferenceYear.getCalendar().getValue(), 2)) {
							ctrl.getUpdKbn(2);
						}
					}
				}
			}

			public void focusGained(FocusEvent arg0) {
			}
		});

		// Reference budget type
		ctrlReferenceBudgetType.setTabControlNo(5);

		// Callback after the reference budget type was entered
		ctrlReferenceBudgetType.addCallControl(new CallBackListener() {

			public void after() {

				if ((dtReferenceYear.getCalendar().getValue()) == null
						|| ctrlReferenceBudgetType.getValue().equals("")) {
					txtReferenceUpdateDivision.setText("");
				} else {
					if (ctrl.isChange(ctrlReferenceBudgetType.getField().getValue(), dtReferenceYear.getCalendar()
						.getValue(), 2)) {
						if (ctrlReferenceBudgetType.isExist()) {
							ctrl.getUpdKbn(2);
						} else {
							txtReferenceUpdateDivision.setText("");
						}
					}
				}
			}
		});
		// Sits beside the existing budget data button: x = 25 + 140 + 5 = 170, raised 2 pixels so
		// the taller field aligns with the button.
		ctrlReferenceBudgetType.setLocation(rdoExistingBudgetDate.getX() + rdoExistingBudgetDate.getWidth() + 5,
			rdoExistingBudgetDate.getY() - 2);
		pnlReferenceDateClassification.add(ctrlReferenceBudgetType);

		// Update status
		TGuiUtil.setComponentSize(txtReferenceUpdateDivision, new Dimension(85, 20));
		txtReferenceUpdateDivision.setEditable(false);
		txtReferenceUpdateDivision.setEnabled(true);
		txtReferenceUpdateDivision.setLocation(ctrlReferenceBudgetType.getX() + ctrlReferenceBudgetType.getWidth(),
			ctrlReferenceBudgetType.getY());
		pnlReferenceDateClassification.add(txtReferenceUpdateDivision);

		// Below the making year row with a 5 pixel gap, sharing its x of 30.
		pnlReferenceDateClassification.setLocation(dtMakingYear.getX(), dtMakingYear.getY() + dtMakingYear.getHeight()
			+ 5);
		pnlBody.add(pnlReferenceDateClassification);

		// Item range
		ctrlItemRangeField.setTabControlNo(7);
		TGuiUtil.setComponentSize(ctrlItemRangeField.getBasePanel(), new Dimension(panelWidth, 85));
		TGuiUtil.setComponentSize(ctrlItemRangeField, new Dimension(panelWidth, 90));

		// Both ends get the same lookup filter so the begin and end codes are searched in the same
		// set of items.
		ctrlItemRangeField.getBeginField().getInputParameter().setSummaryDivision("0");
		ctrlItemRangeField.getBeginField().getInputParameter().setItemType("1");
		ctrlItemRangeField.getEndField().getInputParameter().setSummaryDivision("0");
		ctrlItemRangeField.getEndField().getInputParameter().setItemType("1");

		// Item range and department range stack below the reference panel, each 5 pixels under the
		// previous component.
		ctrlItemRangeField.setLocation(dtMakingYear.getX(), pnlReferenceDateClassification.getY()
			+ pnlReferenceDateClassification.getHeight() + 5);
		pnlBody.add(ctrlItemRangeField);

		// Department range
		ctrlDepartmentRangeField.setTabControlNo(8);
		TGuiUtil.setComponentSize(ctrlDepartmentRangeField.getBasePanel(), new Dimension(panelWidth, 85));
		TGuiUtil.setComponentSize(ctrlDepartmentRangeField, new Dimension(panelWidth, 90));
		ctrlDepartmentRangeField.setSumDepartment(false);
		ctrlDepartmentRangeField.setLocation(dtMakingYear.getX(), ctrlItemRangeField.getY()
			+ ctrlItemRangeField.getHeight() + 5);

		pnlBody.add(ctrlDepartmentRangeField);

		// Body panel layout
		gc = new GridBagConstraints();

		gc.weightx = 1;
		// weighty 1 gives the body all spare vertical space, and the northwest anchor keeps its
		// fixed-position content at the top left.
		gc.weighty = 1;
		gc.gridy = 2;

		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.fill = GridBagConstraints.HORIZONTAL;
		this.add(pnlBody, gc);
	}
}
