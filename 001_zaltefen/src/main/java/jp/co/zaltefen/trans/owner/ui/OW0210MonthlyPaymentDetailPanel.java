/*
 * A Swing panel for a monthly detail screen. It builds a header of search criteria (a month
 * calendar, organization and hierarchy combo boxes, an include/exclude radio pair, and upper and
 * owner company lookup fields), a row with search and list-output buttons, and a 26-column
 * spreadsheet table. Every listener hands its work to the controller passed to the constructor:
 * combo changes, company field focus loss, company button clicks and the two buttons each call
 * exactly one controller method. The constructor stores the controller, then builds and lays out
 * the components, then calls initPanel. The table setup also replaces the shared data source
 * field.
 */
package jp.co.zaltefen.trans.owner.ui;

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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * oŌ˝pŮ×(jŰ×pj)
 */
public class OW0210MonthlyPaymentDetailPanel extends TPanelBusiness {

	private static final long serialVersionUID = 359386612698378844L;

	/**
	 * Set to true by the list-output button just before the controller's export call. Nothing in
	 * this class sets it back to false, so once set it stays true for the life of the panel.
	 */
	boolean isListOutput = false;

	/**
	 * This first instance is replaced by initTable during construction. After the constructor
	 * returns, ds is the data source actually attached to ssJournal.
	 */
	JCVectorDataSource ds = new JCVectorDataSource();

	/** ŗāĖ*/
	protected OW0210MonthlyPaymentDetailPanelCtrl ctrl;

	/** X^oĘiIŌĒļÄäŗ핐^^č‰ÄäZÄäĶj@{^ */
	TButton btnListOutput;

	/** ļ@{^ */
	TButton btnSearch;

	/** ń»x@R{bNX */
	TLabelComboBox ctrlHierarchicalLevel;

	/** Č@R{bNX */
	TLabelComboBox ctrlOrganizationCode;

	/** Zoņ_[ŧitŧŻŌļj */
	TButtonField ctrlOwnerCompany;

	/** įŖïŧ_[ŧitĖŻŌļj */
	TButtonField ctrlUpperCompany;

	/**äğNXŧ */
	TLabelPopupCalendar dtYears;

	/** Čpl */
	TPanel pnlButton;

	TPanel pnlDetail;

	/** wb_p */
	TPanel pnlHeader;

	/**^l */
	TPanel pnlOutputUnit;

	/** Zpl */
	TPanel pnlSubordinateCompany;

	/** o·p·āCgt */
	TRadioButton rdoExclude;

	/** o·p·ŧJäxtOBN */
	TRadioButton rdoInclude;

	/*Č@{^Öēļśįöý */
	JSeparator sprButton;

	/** ė˝ØÉ\ */
	TTable ssJournal;

	/** o·ưÉRW */
	ButtonGroup btngrpSubordinateCompany;

	/**
	 * RXgN^
	 * 
	 * @param ctrlOW0210 OW0210_ŗāĖ
	 */
	public OW0210MonthlyPaymentDetailPanel(OW0210MonthlyPaymentDetailPanelCtrl ctrlOW0210) {

		// The controller is stored before any component is built, so listeners and initPanel never
		// see a null ctrl.
		this.ctrl = ctrlOW0210;

		this.initComponents();
		// Runs only after initComponents has created, configured and placed every component,
		// including the table.
		this.initPanel();
	}

	/**
	 * ŽInitComponentsŽ<br>
	 * <br>
	 * C ĶÝčĖ@\ <br>
	 * <br>
	 * ę õ‚łŌ <br>
	 * 
	 */
	protected void initComponents() {
		// All components are created before any is configured, because the anonymous listeners and
		// verifiers below refer to these fields.
		pnlDetail = new TPanel();
		pnlHeader = new TPanel();
		pnlOutputUnit = new TPanel();
		ctrlUpperCompany = new TButtonField();
		ctrlOwnerCompany = new TButtonField();
		pnlSubordinateCompany = new TPanel();
		rdoInclude = new TRadioButton();
		rdoExclude = new TRadioButton();
		ctrlOrganizationCode = new TLabelComboBox();
		ctrlHierarchicalLevel = new TLabelComboBox();
		dtYears = new TLabelPopupCalendar();
		pnlButton = new TPanel();
		btnSearch = new TButton();
		btnListOutput = new TButton();
		sprButton = new JSeparator();
		ssJournal = new TTable();
		btngrpSubordinateCompany = new ButtonGroup();

		// ======== this ========
		setLayout(new GridBagLayout());
		// Setting maximum, minimum and preferred to the same size fixes the panel at 800x600 under
		// any layout.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		// ======== pnlDetail ========
		{
			// The detail panel holds only the table, so the table takes the panel's full 780x397
			// area.
			pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));
			pnlDetail.setMaximumSize(new Dimension(780, 397));
			pnlDetail.setMinimumSize(new Dimension(780, 397));
			pnlDetail.setPreferredSize(new Dimension(780, 397));

			// ---- ssJournal ----
			ssJournal.setTabControlNo(15);
			pnlDetail.add(ssJournal);
		}
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		// The outer grid stacks the button panel in row 0, the header in row 1 and this detail
		// panel in row 2. Only this cell has weights and fill BOTH, so any extra space goes to the
		// table.
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(5, 5, 10, 5);
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		add(pnlDetail, gridBagConstraints1);

		// ======== pnlHeader ========
		{
			pnlHeader.setLayout(new GridBagLayout());
			pnlHeader.setMaximumSize(new Dimension(800, 160));
			pnlHeader.setMinimumSize(new Dimension(800, 160));
			pnlHeader.setPreferredSize(new Dimension(800, 160));

			// ======== pnlOutputUnit ========
			{
				pnlOutputUnit.setLayout(new GridBagLayout());
				pnlOutputUnit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
				pnlOutputUnit.setLangMessageID("C01159");
				pnlOutputUnit.setMaximumSize(new Dimension(500, 125));
				pnlOutputUnit.setMinimumSize(new Dimension(500, 125));
				pnlOutputUnit.setPreferredSize(new Dimension(500, 125));

				// ---- ctrlUpperCompany ----
				ctrlUpperCompany.setButtonSize(125);
				ctrlUpperCompany.setFieldSize(120);
				ctrlUpperCompany.setImeMode(false);
				ctrlUpperCompany.setLangMessageID("C01487");
				ctrlUpperCompany.setMaxLength(10);
				ctrlUpperCompany.setNoticeMaxLength(20);
				ctrlUpperCompany.setNoticeSize(230);
				ctrlUpperCompany.setTabControlNo(6);
				ctrlUpperCompany.setEnabled(true);
				// This field is enabled but set non-editable. The owner company field below does
				// not call setEditable.
				ctrlUpperCompany.setEditable(false);
				ctrlUpperCompany.setInputVerifier(new TInputVerifier() {

					public boolean verifyCommit(JComponent input) {

						// When the value is unchanged, the verifier accepts at once and skips the
						// controller lookup. Otherwise the controller's boolean result decides
						// whether the commit is accepted.
						if (!ctrlUpperCompany.isValueChanged()) {
							// žĒœĚ ÝJ
							return true;
						}

						return ctrlUpperCompanyFocusLost();
					}
				});
				ctrlUpperCompany.getButton().addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						ctrlUpperCompanyActionPerformed();
					}
				});
				// Each placement builds a fresh GridBagConstraints, so settings such as gridwidth
				// or insets from the previous component do not carry over.
				gridBagConstraints1 = new GridBagConstraints();
				gridBagConstraints1.gridx = 0;
				gridBagConstraints1.gridy = 2;
				gridBagConstraints1.gridwidth = 2;
				gridBagConstraints1.anchor = GridBagConstraints.WEST;
				gridBagConstraints1.insets = new Insets(2, 0, 3, 0);
				// Inside the output unit, organization code sits at (0,0), hierarchy at (0,1), the
				// radio panel at column 1 spanning rows 0 and 1, upper company at row 2 and owner
				// company at row 3. Both company fields span two columns.
				pnlOutputUnit.add(ctrlUpperCompany, gridBagConstraints1);

				// ---- ctrlOwnerCompany ----
				ctrlOwnerCompany.setButtonSize(125);
				ctrlOwnerCompany.setFieldSize(120);
				ctrlOwnerCompany.setImeMode(false);
				ctrlOwnerCompany.setLangMessageID("C01436");
				ctrlOwnerCompany.setMaxLength(10);
				ctrlOwnerCompany.setNoticeMaxLength(20);
				ctrlOwnerCompany.setNoticeSize(230);
				ctrlOwnerCompany.setTabControlNo(7);
				ctrlOwnerCompany.setInputVerifier(new TInputVerifier() {

					public boolean verifyCommit(JComponent input) {

						if (!ctrlOwnerCompany.isValueChanged()) {
							// žĒœĚ ÝJ
							return true;
						}

						// Same rule as the upper company verifier: an unchanged value passes
						// without calling the controller.
						return ctrlOwnerCompanyFocusLost();
					}
				});
				ctrlOwnerCompany.getButton().addActionListener(new ActionListener() {

					public void actionPerformed(ActionEvent e) {
						ctrlOwnerCompanyActionPerformed();
					}
				});
				gridBagConstraints1 = new GridBagConstraints();
				gridBagConstraints1.gridx = 0;
				gridBagConstraints1.gridy = 3;
				gridBagConstraints1.gridwidth = 2;
				gridBagConstraints1.anchor = GridBagConstraints.WEST;
				gridBagConstraints1.insets = new Insets(0, 0, 16, 0);
				pnlOutputUnit.add(ctrlOwnerCompany, gridBagConstraints1);

				// ======== pnlSubordinateCompany ========
				{
					pnlSubordinateCompany.setLayout(new GridBagLayout());
					pnlSubordinateCompany.setBorder(BorderFactory.createTitledBorder(BorderFactory
						.createEtchedBorder(), ""));
					// Marks this panel as a focus traversal policy provider, so focus order inside
					// it is decided by its own policy.
					pnlSubordinateCompany.setFocusTraversalPolicyProvider(true);
					pnlSubordinateCompany.setLangMessageID("C01281");
					pnlSubordinateCompany.setMaximumSize(new Dimension(160, 50));
					pnlSubordinateCompany.setMinimumSize(new Dimension(160, 50));
					pnlSubordinateCompany.setPreferredSize(new Dimension(160, 50));

					// ---- rdoInclude ----
					rdoInclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
					// Include starts selected. Both buttons join btngrpSubordinateCompany, so
					// selecting one deselects the other.
					rdoInclude.setSelected(true);
					rdoInclude.setLangMessageID("C00461");
					rdoInclude.setMargin(new Insets(0, 0, 0, 0));
					rdoInclude.setTabControlNo(4);
					btngrpSubordinateCompany.add(rdoInclude);
					gridBagConstraints1 = new GridBagConstraints();
					gridBagConstraints1.insets = new Insets(0, 1, 4, 0);
					pnlSubordinateCompany.add(rdoInclude, gridBagConstraints1);

					// ---- rdoExclude ----
					rdoExclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
					rdoExclude.setLangMessageID("C00460");
					rdoExclude.setMargin(new Insets(0, 0, 0, 0));
					rdoExclude.setTabControlNo(5);
					btngrpSubordinateCompany.add(rdoExclude);
					gridBagConstraints1 = new GridBagConstraints();
					gridBagConstraints1.insets = new Insets(0, 10, 5, 1);
					pnlSubordinateCompany.add(rdoExclude, gridBagConstraints1);
				}
				gridBagConstraints1 = new GridBagConstraints();
				gridBagConstraints1.gridx = 1;
				gridBagConstraints1.gridy = 0;
				gridBagConstraints1.gridheight = 2;
				gridBagConstraints1.anchor = GridBagConstraints.WEST;
				gridBagConstraints1.insets = new Insets(6, 3, 0, 0);
				pnlOutputUnit.add(pnlSubordinateCompany, gridBagConstraints1);

				// ---- ctrlOrganizationCode ----
				ctrlOrganizationCode.setComboSize(120);
				ctrlOrganizationCode.setLabelSize(125);
				ctrlOrganizationCode.setLangMessageID("C00335");
				ctrlOrganizationCode.setTabControlNo(2);
				// The listener ignores the event's state, so the controller runs for every item
				// event the combo fires. That includes a deselection event when one is reported.
				ctrlOrganizationCode.getComboBox().addItemListener(new ItemListener() {

					public void itemStateChanged(ItemEvent e) {
						ctrlOrganizationCodeItemStateChanged();
					}
				});
				gridBagConstraints1 = new GridBagConstraints();
				gridBagConstraints1.gridx = 0;
				gridBagConstraints1.gridy = 0;
				gridBagConstraints1.insets = new Insets(12, 0, 3, 0);
				pnlOutputUnit.add(ctrlOrganizationCode, gridBagConstraints1);

				// ---- ctrlHierarchicalLevel ----
				ctrlHierarchicalLevel.setComboSize(120);
				ctrlHierarchicalLevel.setLabelSize(125);
				ctrlHierarchicalLevel.setLangMessageID("C00060");
				ctrlHierarchicalLevel.setTabControlNo(3);
				// Like the organization combo, every item event here reaches the controller
				// regardless of its state.
				ctrlHierarchicalLevel.getComboBox().addItemListener(new ItemListener() {

					public void itemStateChanged(ItemEvent e) {
						ctrlHierarchicalLevelItemStateChanged();
					}
				});
				gridBagConstraints1 = new GridBagConstraints();
				gridBagConstraints1.gridx = 0;
				gridBagConstraints1.gridy = 1;
				pnlOutputUnit.add(ctrlHierarchicalLevel, gridBagConstraints1);
			}
			gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 1;
			gridBagConstraints1.anchor = GridBagConstraints.EAST;
			// The output unit is anchored east, and the 270-pixel right inset pulls it back from
			// the header's right edge.
			gridBagConstraints1.insets = new Insets(0, 0, 0, 270);
			pnlHeader.add(pnlOutputUnit, gridBagConstraints1);

			// ---- dtYears ----
			dtYears.setLabelSize(55);
			dtYears.setLangMessageID("C00425");
			dtYears.setTabControlNo(1);
			dtYears.setLabelHAlignment(SwingConstants.LEFT);
			// The calendar accepts dates from 1900-01-01 through 2099-12-31.
			dtYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
			dtYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
			dtYears.getCalendar().setCalendarType(2);

			// The default month is one month after the current date. Calendar.add carries into the
			// year and clamps the day: December 15 becomes January 15 of the next year, and
			// January 31 becomes the last day of February.
			Calendar cal = new GregorianCalendar();
			cal.setTime(Util.getCurrentDate());
			cal.add(Calendar.MONTH, 1);
			dtYears.setValue(cal.getTime());

			gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 0;
			gridBagConstraints1.anchor = GridBagConstraints.WEST;
			gridBagConstraints1.insets = new Insets(0, 80, 3, 0);
			pnlHeader.add(dtYears, gridBagConstraints1);
		}
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
		add(pnlHeader, gridBagConstraints1);

		// ======== pnlButton ========
		{
			pnlButton.setLayout(new GridBagLayout());
			pnlButton.setMaximumSize(new Dimension(800, 43));
			pnlButton.setMinimumSize(new Dimension(800, 43));
			pnlButton.setPreferredSize(new Dimension(800, 43));

			// ---- btnSearch ----
			btnSearch.setLangMessageID("C00155");
			// F2 triggers search and F6 triggers list output.
			btnSearch.setShortcutKey(KeyEvent.VK_F2);
			btnSearch.setMaximumSize(new Dimension(120, 25));
			btnSearch.setMinimumSize(new Dimension(120, 25));
			btnSearch.setPreferredSize(new Dimension(120, 25));
			btnSearch.setTabControlNo(16);
			btnSearch.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					btnSearchActionPerformed();
				}
			});
			gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.insets = new Insets(10, 180, 5, 0);
			pnlButton.add(btnSearch, gridBagConstraints1);

			// ---- btnListOutput ----
			btnListOutput.setLangMessageID("C03084");
			btnListOutput.setShortcutKey(KeyEvent.VK_F6);
			btnListOutput.setMaximumSize(new Dimension(120, 25));
			btnListOutput.setMinimumSize(new Dimension(120, 25));
			btnListOutput.setPreferredSize(new Dimension(120, 25));
			btnListOutput.setTabControlNo(17);
			btnListOutput.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {
					btnListOutputActionPerformed();
				}
			});
			gridBagConstraints1 = new GridBagConstraints();
			// The left and right insets of 200 and 180 space the two buttons apart in row 0 of the
			// button panel.
			gridBagConstraints1.insets = new Insets(10, 200, 5, 180);
			pnlButton.add(btnListOutput, gridBagConstraints1);

			// ---- sprButton ----
			sprButton.setMaximumSize(new Dimension(800, 3));
			sprButton.setMinimumSize(new Dimension(800, 3));
			sprButton.setPreferredSize(new Dimension(800, 3));
			// The separator fills row 1 below both buttons, spanning two columns. It is excluded
			// from focus requests.
			sprButton.setRequestFocusEnabled(false);
			gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.gridy = 1;
			gridBagConstraints1.gridwidth = 2;
			pnlButton.add(sprButton, gridBagConstraints1);
		}
		gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.anchor = GridBagConstraints.WEST;
		gridBagConstraints1.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints1);

		// The table is configured last, after ssJournal has been added to pnlDetail.
		initTable();
	}

	/**
	 * e[uÝč
	 */
	private void initTable() {

		// rÉ\¦é/¦Č
		String[] clabel =
			new String[] { "C01100", "C00923", "C02699", "C01436", "C01480", "C01479", "C02700",
					"C02701", "C01933", "C02702", "C02703", "C02704", "C02705", "C02706", "C02707",
					"C02708", "C01362", "C02709", "C02710", "C02711", "C02712", "C10309", "C01690",
					"C00443" };

		// There are 24 widths for the 24 labels. Entries 4 and 21 are never assigned and stay 0 by
		// Java's array default, and both of those columns are hidden below.
		int[] columnWidths = new int[24];

		// ·^
		columnWidths[0] = 10;
		// XNR[h
		columnWidths[1] = 10;
		// īÚR[h
		columnWidths[2] = 10;
		// ļ¼
		columnWidths[3] = 20;
		// PAPERLESS Kq^
		// įxæŧ
		columnWidths[5] = 20;

		// Nć
		columnWidths[6] = 12;
		// ŻNć
		columnWidths[7] = 12;
		// i·vĮ
		columnWidths[8] = 12;
		// ÅŧŻvĮ
		columnWidths[9] = 12;
		// JäxĮ
		columnWidths[10] = 8;
		// ÅžŨ
		columnWidths[11] = 10;
		// ŻÅžŨ
		columnWidths[12] = 10;
		// ŠÅžŨ
		columnWidths[13] = 5;
		// ĘwØ
		columnWidths[14] = 12;
		// ZÐūó\ŨŧZÐūó\Ū
		columnWidths[15] = 12;
		columnWidths[16] = 12;
		// ÖŧŠÅžŨ
		columnWidths[17] = 5;
		// Øžn
		columnWidths[18] = 10;
		// IĶŊ
		columnWidths[19] = 10;
		// nÚ
		columnWidths[20] = 5;
		// č»1[R[h
		// č»1ž
		columnWidths[22] = 20;
		// č»2ž
		columnWidths[23] = 20;

		// Each style copies the table's default cell style and changes only the horizontal
		// alignment. The same first argument is passed in every setCellStyle call here, with the
		// column index as the second.
		CellStyleModel stDefaultCenter = ssJournal.getDefaultCellStyle();
		CellStyleModel stCenter = new JCCellStyle(stDefaultCenter);
		stCenter.setHorizontalAlignment(SwingConstants.CENTER);
		// ·^ŇXNR[hv^zŧ
		ssJournal.setCellStyle(-997, 0, stCenter);
		ssJournal.setCellStyle(-997, 11, stCenter);
		ssJournal.setCellStyle(-997, 12, stCenter);
		ssJournal.setCellStyle(-997, 18, stCenter);
		ssJournal.setCellStyle(-997, 19, stCenter);

		CellStyleModel stDefaultLeft = ssJournal.getDefaultCellStyle();
		CellStyleModel stLeft = new JCCellStyle(stDefaultLeft);
		stLeft.setHorizontalAlignment(SwingConstants.LEFT);
		// č»R[hvXæŧzŧZÐūó\ŨŧÅžŪöžn
		ssJournal.setCellStyle(-997, 1, stLeft);
		ssJournal.setCellStyle(-997, 2, stLeft);
		ssJournal.setCellStyle(-997, 3, stLeft);
		ssJournal.setCellStyle(-997, 4, stLeft);
		ssJournal.setCellStyle(-997, 21, stLeft);
		ssJournal.setCellStyle(-997, 22, stLeft);
		ssJournal.setCellStyle(-997, 23, stLeft);

		CellStyleModel stDefaultstRight = ssJournal.getDefaultCellStyle();
		CellStyleModel stRight = new JCCellStyle(stDefaultstRight);
		stRight.setHorizontalAlignment(SwingConstants.RIGHT);
		// ŻNćv^zŧKq^ŇxJqC|C^Äv(mð¨)J¨KqC|C^(mð¨)ÖsŨŧŻ¨ŠÅžŨĮÅžŨ
		ssJournal.setCellStyle(-997, 6, stRight);
		ssJournal.setCellStyle(-997, 7, stRight);
		ssJournal.setCellStyle(-997, 8, stRight);
		ssJournal.setCellStyle(-997, 9, stRight);
		ssJournal.setCellStyle(-997, 10, stRight);
		ssJournal.setCellStyle(-997, 13, stRight);
		ssJournal.setCellStyle(-997, 14, stRight);
		ssJournal.setCellStyle(-997, 15, stRight);
		ssJournal.setCellStyle(-997, 16, stRight);
		ssJournal.setCellStyle(-997, 17, stRight);
		ssJournal.setCellStyle(-997, 20, stRight);

		// Xæŧĉé
		ssJournal.setColumnHidden(4, true);
		// č»xt
		ssJournal.setColumnHidden(21, true);
		// č»x
		ssJournal.setColumnHidden(24, true);
		// č»P
		ssJournal.setColumnHidden(25, true);

		// A new data source with 26 columns and 0 rows replaces the one made at field
		// initialization, so the table starts empty. It is attached before initSpreadSheet applies
		// the labels and widths.
		ds = new JCVectorDataSource();
		ds.setNumColumns(26);
		ds.setNumRows(0);
		ssJournal.setDataSource(ds);
		ssJournal.initSpreadSheet(clabel, columnWidths);
		// Both scrollbar positions are set to 1 after the spreadsheet is initialized.
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
	}

	/**
	 * ŽbtnListOutputActionPerformedŽ<br>
	 * <br>
	 * C XgoĖ<br>
	 * 
	 */
	private void btnListOutputActionPerformed() {

		// The flag is raised before the export runs and is not cleared here.
		this.isListOutput = true;
		this.ctrl.outptExcel();

		// The cursor is reset to default once the controller call returns. If that call throws,
		// this reset is not reached.
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ŽbtnSearchActionPerformedŽ<br>
	 * <br>
	 * C ļĖžs <br>
	 * 
	 */
	private void btnSearchActionPerformed() {

		// Search takes no arguments from the panel. The cursor is reset to default after the
		// controller returns, as with list output.
		this.ctrl.find();

		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ŽctrlOrganizationCodeItemStateChangedŽ<br>
	 * <br>
	 * C ÓŻ@R{bN ĻXĖ@\ <br>
	 * <br>
	 * ę tItemEvent «bZ[W
	 * 
	 */
	private void ctrlOrganizationCodeItemStateChanged() {

		// Fired for each item event of the organization combo. The controller receives no
		// arguments.
		ctrl.changeOrganizationCode();
	}

	/**
	 * ŽctrlHierarchicalLevelItemStateChangedŽ<br>
	 * <br>
	 * C ń»R{bNX ĻXĖ@\ <br>
	 * <br>
	 * ę tItemEvent «bZ[W
	 * 
	 */
	private void ctrlHierarchicalLevelItemStateChanged() {

		// Fired for each item event of the hierarchy combo. The controller receives no arguments.
		ctrl.changeHierarchicalLevel();
	}

	/**
	 * Žt@Cf[^UÝčŽ<br>
	 * 
	 * @return ęEί@
	 */
	private boolean ctrlUpperCompanyFocusLost() {

		// Called only when the upper company value has changed. The field itself is passed, and
		// the controller's result becomes the verifier's answer.
		return ctrl.doUpperCompanyLostFocus(ctrlUpperCompany);
	}

	/**
	 * Žt@Cf[^UÝčŽ<br>
	 * 
	 */
	private void ctrlUpperCompanyActionPerformed() {

		// Fired by the upper company field's button. The field is passed so the controller can act
		// on it.
		ctrl.doUpperCompanyClick(ctrlUpperCompany);
	}

	/**
	 * Žt@Cf[^UÝčŽ<br>
	 * 
	 * @return ęEί@
	 */
	private boolean ctrlOwnerCompanyFocusLost() {

		// Called only when the owner company value has changed. The controller's result becomes
		// the verifier's answer.
		return ctrl.doOwnerCompanyLostFocus(ctrlOwnerCompany);
	}

	/**
	 * Žt@Cf[^UÝčŽ<br>
	 * 
	 */
	private void ctrlOwnerCompanyActionPerformed() {

		// Fired by the owner company field's button, passing that field to the controller.
		ctrl.doOwnerCompanyClick(ctrlOwnerCompany);
	}

	/**
	 * ŽgetParentFrameŽ ēŖĖJĖlŖN\bhĖIĮwJÚŦ.<br>
	 * <br>
	 * C Ļí<br>
	 * <br>
	 * @return ÓÉQĮęZŧ[Ė
	 * 
	 */
	@Override
	public java.awt.Frame getParentFrame() {
		// Only delegates to the superclass, publicly, with the declared return type Frame.
		return super.getParentFrame();
	}
}
