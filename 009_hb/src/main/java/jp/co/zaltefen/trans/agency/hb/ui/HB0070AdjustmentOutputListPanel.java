/*
 * Builds a Swing screen that takes search conditions, lists the matching records in a 22-column
 * table with a checkbox on each data row, and forwards user actions to an
 * HB0070AdjustmentOutputListPanelCtrl. initComponents stacks four areas in one GridBagLayout
 * column: a bar with the search and print buttons and three option checkboxes, a separator, a
 * header with the year calendar, three code fields with lookup buttons and read-only voyage,
 * purpose and date fields, and the table. Focus, verifier, lookup-button, checkbox and button
 * events only call into ctrl, so ctrl has to be set before any of them fire. setDataList loads
 * rows into the shared JCVectorDataSource ds, makes cells read-only with per-column alignment and
 * adds the row checkboxes.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 精算書出力リストパネル
 */
public class HB0070AdjustmentOutputListPanel extends TPanelBusiness {

	/** シリアルバージョンID */
	private static final long serialVersionUID = 8943347511807346081L;

	// コントローラ
	private HB0070AdjustmentOutputListPanelCtrl ctrl = null;

	/**
	 * Single data source for the table, created in initComponents with 22 columns and 0 rows and
	 * later refilled by setDataList; its column labels come from the same message IDs as the table
	 * titles.
	 */
	JCVectorDataSource ds;

	/** チェックボックスステートChangeリスナー */
	private ItemListener ssCbxListener = new ItemListener() {

		// Shared by every row checkbox: any toggle first asks the controller to reset the buttons,
		// then selects just the table's current row, so the selection follows the row that holds
		// focus.
		public void itemStateChanged(ItemEvent e) {
			ctrl.setBtnDefault();
			int focusRow = ssJournal.getCurrentRow();
			ssJournal.setRowSelection(focusRow, focusRow);
		}
	};

	TLabel lblVoy;

	TButtonField btnAgencyAccount;

	TButton btnPrint;

	TButton btnSearch;

	TCheckBox chkConsumptionTaxShow;

	TCheckBox chkPrintFinishException;

	TCheckBox chkRemarksShow;

	TButtonField ctrlMotherShip;

	TButtonField ctrlOffice;

	TPopupCalendar dtDepartureDay;

	TPopupCalendar dtEnteringPortDay;

	TLabelPopupCalendar dtObjectYears;

	TLabel lblDepartureDay;

	TLabel lblEnteringPortDay;

	TLabel lblEnteringPortPurpose;

	TPanel pnlButton;

	TPanel pnlDetail;

	TPanel pnlHeader;

	TPanel pnlJournal;

	JSeparator sprButton;

	JSeparator sprHeader;

	/**
	 * Result table: column 0 holds a checkbox per row and columns 1 to 21 hold read-only text.
	 */
	TTable ssJournal;

	TTextField txtEnteringPortPurpose;

	TTextField txtVoy;

	/**
	 * コンストラクタ
	 */
	public HB0070AdjustmentOutputListPanel() {
		// Builds the components only: ctrl stays null and initPanel is not called, unlike the
		// controller constructor.
		initComponents();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public HB0070AdjustmentOutputListPanel(HB0070AdjustmentOutputListPanelCtrl ctrl) {
		// Assigned before initComponents, as the row checkboxes and the field handlers call it.
		this.ctrl = ctrl;
		initComponents();
		// Run after initComponents, so every component already exists and is laid out when the
		// base panel is set up.
		super.initPanel();
	}

	@Override
	public Frame getParentFrame() {
		return super.getParentFrame();
	}

	/**
	 * データを設定する
	 * 
	 * @param cells 表示データ
	 */
	@SuppressWarnings("unchecked")
	void setDataList(Vector cells) {
		// Each element of cells is one row, itself a Vector of strings; the row count follows the
		// outer size, so 5 elements give 5 rows.
		ds.setCells(cells);
		ds.setNumRows(cells.size());

		// A copy of the default cell style with editing off, so changing it leaves the default
		// itself as it was.
		JCCellStyle cStyle = new JCCellStyle(ssJournal.getDefaultCellStyle());
		cStyle.setEditable(false);
		// Columns 1 to 21 get the plain read-only style; column 0 is left out because it holds the
		// checkbox components placed below.
		for (int col = 1; col < 22; col++) {
			ssJournal.setCellStyle(-997, col, cStyle);
		}

		// Two more read-only copies of the default cell style, one centred and one right-aligned.
		CellStyleModel labelStyle = ssJournal.getDefaultCellStyle();
		JCCellStyle styleC = new JCCellStyle(labelStyle);// 中央指定
		JCCellStyle styleR = new JCCellStyle(labelStyle);// 右指定
		styleC.setHorizontalAlignment(JLabel.CENTER);// 中央
		styleR.setHorizontalAlignment(JLabel.RIGHT);// 右：
		styleC.setEditable(false);
		styleR.setEditable(false);

		// Called after the loop, so columns 1 and 10 to 13 end up centred instead of keeping the
		// plain style.
		ssJournal.setCellStyle(-997, 1, styleC);
		ssJournal.setCellStyle(-997, 10, styleC);
		ssJournal.setCellStyle(-997, 11, styleC);
		ssJournal.setCellStyle(-997, 12, styleC);
		ssJournal.setCellStyle(-997, 13, styleC);

		// Columns 14, 15, 16 and 19 end up right-aligned; every other column from 1 to 21 keeps
		// the plain style from the loop.
		ssJournal.setCellStyle(-997, 14, styleR);
		ssJournal.setCellStyle(-997, 15, styleR);
		ssJournal.setCellStyle(-997, 16, styleR);
		ssJournal.setCellStyle(-997, 19, styleR);

		// Index i is both the position in cells and the table row, so each checkbox sits on the
		// row of its data; for 3 rows where row 1 is empty, checkboxes go on rows 0 and 2 only.
		for (int i = 0; i < cells.size(); i++) {
			Vector<String> row = (Vector<String>) cells.get(i);
			// A null or empty row gets no checkbox, leaving column 0 of that row blank.
			if (row == null || row.size() <= 0) {
				continue;
			}
			// A new checkbox per row, transparent and centred so it blends into the table cell.
			TCheckBox chkBoxLine = new TCheckBox();
			chkBoxLine.setOpaque(false);
			chkBoxLine.setHorizontalAlignment(SwingConstants.CENTER);
			chkBoxLine.addItemListener(ssCbxListener);
			ssJournal.setComponent(i, 0, chkBoxLine);
		}
		// Data source is set again after the row components are placed, then row 0 is selected and
		// cell (0, 0) made current.
		ssJournal.setDataSource(ds);
		ssJournal.setRowSelection(0, 0);
		ssJournal.setCurrentCell(0, 0);
	}

	/**
	 * 画面部品の初期化
	 */
	private void initComponents() {
		pnlButton = new TPanel();
		chkConsumptionTaxShow = new TCheckBox();
		chkPrintFinishException = new TCheckBox();
		btnSearch = new TButton();
		chkRemarksShow = new TCheckBox();
		btnPrint = new TButton();
		sprButton = new JSeparator();
		pnlHeader = new TPanel();
		ctrlMotherShip = new TButtonField();
		ctrlOffice = new TButtonField();
		lblVoy = new TLabel();
		lblEnteringPortPurpose = new TLabel();
		lblEnteringPortDay = new TLabel();
		lblDepartureDay = new TLabel();
		sprHeader = new JSeparator();
		btnAgencyAccount = new TButtonField();
		dtObjectYears = new TLabelPopupCalendar(2);
		txtVoy = new TTextField();
		dtEnteringPortDay = new TPopupCalendar();
		dtDepartureDay = new TPopupCalendar();
		txtEnteringPortPurpose = new TTextField();
		pnlDetail = new TPanel();
		pnlJournal = new TPanel();
		ssJournal = new TTable();

		// Four rows of this panel: gridy 0 button bar, 1 separator, 2 header, 3 table.
		setLayout(new java.awt.GridBagLayout());

		pnlButton.setLayout(new java.awt.GridBagLayout());

		// Button bar, separators and header are fixed at 800 pixels wide, matching the table panel
		// width.
		pnlButton.setMaximumSize(new java.awt.Dimension(800, 40));
		pnlButton.setMinimumSize(new java.awt.Dimension(800, 40));
		pnlButton.setPreferredSize(new java.awt.Dimension(800, 40));
		chkConsumptionTaxShow.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkConsumptionTaxShow.setLangMessageID("C01177");
		// Consumption tax and print-finish checkboxes start selected, the remarks checkbox starts
		// cleared.
		chkConsumptionTaxShow.setSelected(true);
		chkConsumptionTaxShow.setMargin(new java.awt.Insets(0, 0, 0, 0));
		// Tab order across the screen: year 1, office 2, mother ship 3, agency account 4, table 5,
		// print-finish checkbox 6, search 7, remarks 8, consumption tax 9, print 10.
		chkConsumptionTaxShow.setTabControlNo(9);
		chkConsumptionTaxShow.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				chkConsumptionTaxShowActionPerformed();
			}
		});

		java.awt.GridBagConstraints gridBagConstraints22 = new java.awt.GridBagConstraints();
		gridBagConstraints22.gridx = 2;
		gridBagConstraints22.gridy = 1;
		gridBagConstraints22.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints22.insets = new java.awt.Insets(0, 63, 0, 0);
		pnlButton.add(chkConsumptionTaxShow, gridBagConstraints22);

		chkPrintFinishException.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkPrintFinishException.setLangMessageID("C00999");
		chkPrintFinishException.setMargin(new java.awt.Insets(0, 0, 0, 0));
		chkPrintFinishException.setSelected(true);
		chkPrintFinishException.setTabControlNo(6);
		gridBagConstraints22 = new java.awt.GridBagConstraints();
		gridBagConstraints22.gridx = 0;
		gridBagConstraints22.gridy = 1;
		gridBagConstraints22.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints22.insets = new java.awt.Insets(0, 0, 0, 0);
		pnlButton.add(chkPrintFinishException, gridBagConstraints22);

		btnSearch.setLangMessageID("C00155");
		btnSearch.setMaximumSize(new java.awt.Dimension(120, 25));
		btnSearch.setMinimumSize(new java.awt.Dimension(120, 25));
		btnSearch.setPreferredSize(new java.awt.Dimension(120, 25));
		btnSearch.setTabControlNo(7);
		// F1 triggers the search button, which calls ctrl.find.
		btnSearch.setShortcutKey(java.awt.event.KeyEvent.VK_F1);
		btnSearch.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSearchCancellActionPerformed();
			}
		});

		java.awt.GridBagConstraints gridBagConstraints21 = new java.awt.GridBagConstraints();
		gridBagConstraints21.gridx = 1;
		gridBagConstraints21.gridy = 0;
		// Spanning both bar rows lets the button stand beside the stacked checkboxes in columns 0
		// and 2.
		gridBagConstraints21.gridheight = 2;
		gridBagConstraints21.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints21.insets = new java.awt.Insets(10, 5, 5, 0);
		pnlButton.add(btnSearch, gridBagConstraints21);

		chkRemarksShow.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkRemarksShow.setLangMessageID("C01298");
		chkRemarksShow.setSelected(false);
		chkRemarksShow.setMargin(new java.awt.Insets(0, 0, 0, 0));
		chkRemarksShow.setTabControlNo(8);

		gridBagConstraints21 = new java.awt.GridBagConstraints();
		gridBagConstraints21.gridx = 2;
		gridBagConstraints21.gridy = 0;
		gridBagConstraints21.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints21.insets = new java.awt.Insets(5, 63, 0, 0);
		pnlButton.add(chkRemarksShow, gridBagConstraints21);

		btnPrint.setLangMessageID("C00017");
		btnPrint.setMaximumSize(new java.awt.Dimension(120, 25));
		btnPrint.setMinimumSize(new java.awt.Dimension(120, 25));
		btnPrint.setPreferredSize(new java.awt.Dimension(120, 25));
		btnPrint.setTabControlNo(10);
		// F6 triggers the print button, which calls ctrl.print.
		btnPrint.setShortcutKey(java.awt.event.KeyEvent.VK_F6);
		btnPrint.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnPrintCancellActionPerformed();
			}
		});

		gridBagConstraints21 = new java.awt.GridBagConstraints();
		gridBagConstraints21.gridx = 3;
		gridBagConstraints21.gridy = 0;
		gridBagConstraints21.gridheight = 2;
		gridBagConstraints21.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints21.insets = new java.awt.Insets(10, 10, 5, 81);
		// The 81-pixel right inset sits between the print button and the bar's right edge.
		pnlButton.add(btnPrint, gridBagConstraints21);

		java.awt.GridBagConstraints gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.gridx = 0;
		gridBagConstraints20.gridy = 0;
		gridBagConstraints20.insets = new java.awt.Insets(0, 5, 0, 0);
		gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints20);

		sprButton.setMaximumSize(new java.awt.Dimension(800, 3));
		sprButton.setMinimumSize(new java.awt.Dimension(800, 3));
		sprButton.setPreferredSize(new java.awt.Dimension(800, 3));
		gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.gridx = 0;
		gridBagConstraints20.gridy = 1;
		gridBagConstraints20.insets = new java.awt.Insets(0, 5, 0, 0);
		gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints20);

		pnlHeader.setLayout(new java.awt.GridBagLayout());

		pnlHeader.setMaximumSize(new java.awt.Dimension(800, 110));
		pnlHeader.setMinimumSize(new java.awt.Dimension(800, 110));
		pnlHeader.setPreferredSize(new java.awt.Dimension(800, 110));
		// Office, mother ship and agency account fields share these sizes: button 115, field 120,
		// notice 200, at most 10 characters, with IME input turned off.
		ctrlMotherShip.setButtonSize(115);
		ctrlMotherShip.setFieldSize(120);
		ctrlMotherShip.setLangMessageID("C01515");
		ctrlMotherShip.setMaxLength(10);
		ctrlMotherShip.setNoticeSize(200);
		ctrlMotherShip.setTabControlNo(3);
		ctrlMotherShip.setImeMode(false);
		ctrlMotherShip.addTextFocusListener(new java.awt.event.FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				// Entering the code text hands this field to the shared focus handler, which
				// passes it to ctrl.enterFocus.
				codeFocusEnterActionPerformed(ctrlMotherShip);
			}
		});

		// Verified on commit: an unchanged value is accepted without calling the controller,
		// otherwise the controller's check decides the result returned.
		ctrlMotherShip.setInputVerifier(new TInputVerifier() {

			// InnputVecoderのオーバライド
			@Override
			public boolean verifyCommit(JComponent comp) {

				if (!ctrlMotherShip.isValueChanged()) {// 値が変わっていない場合は処理しない
					return true;
				}
				return motherShipFocusLostActionPerformed();
			}
		});

		// Lookup button opens the controller's mother ship search dialog for this field.
		ctrlMotherShip.getButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				motherShipActionPerformed();
			}
		});

		gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.gridx = 0;
		gridBagConstraints20.gridy = 2;
		// The three code fields each span header columns 0 to 4: office in row 1, mother ship in
		// row 2, agency account in row 3.
		gridBagConstraints20.gridwidth = 5;
		gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints20.insets = new java.awt.Insets(5, 10, 0, 3);
		pnlHeader.add(ctrlMotherShip, gridBagConstraints20);

		ctrlOffice.setButtonSize(115);
		ctrlOffice.setFieldSize(120);
		ctrlOffice.setLangMessageID("C00209");
		ctrlOffice.setMaxLength(10);
		ctrlOffice.setNoticeSize(200);
		ctrlOffice.setTabControlNo(2);
		ctrlOffice.setImeMode(false);
		ctrlOffice.addTextFocusListener(new java.awt.event.FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlOffice);
			}
		});

		// Same unchanged-value shortcut as the mother ship field, but checked through
		// ctrl.lostFocus with the office key.
		ctrlOffice.setInputVerifier(new TInputVerifier() {

			// InnputVecoderのオーバライド
			@Override
			public boolean verifyCommit(JComponent comp) {

				if (!ctrlOffice.isValueChanged()) {// 値が変わっていない場合は処理しない
					return true;
				}
				return officeCodeFocusLostActionPerformed();
			}
		});

		ctrlOffice.getButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				officeActionPerformed();
			}
		});

		gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.gridx = 0;
		gridBagConstraints20.gridy = 1;
		gridBagConstraints20.gridwidth = 5;
		gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints20.insets = new java.awt.Insets(5, 10, 0, 0);
		pnlHeader.add(ctrlOffice, gridBagConstraints20);

		// Header labels sit in row 1, columns 5 to 8, above their read-only fields in row 2 of the
		// same columns.
		lblVoy.setHorizontalAlignment(SwingConstants.CENTER);
		lblVoy.setLangMessageID("C00975");
		gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.gridx = 5;
		gridBagConstraints20.gridy = 1;
		gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints20.insets = new java.awt.Insets(5, 16, 0, 0);
		pnlHeader.add(lblVoy, gridBagConstraints20);

		lblEnteringPortPurpose.setHorizontalAlignment(SwingConstants.CENTER);
		lblEnteringPortPurpose.setLangMessageID("C00420");
		lblEnteringPortPurpose.setMaximumSize(new java.awt.Dimension(65, 14));
		lblEnteringPortPurpose.setMinimumSize(new java.awt.Dimension(65, 14));
		lblEnteringPortPurpose.setPreferredSize(new java.awt.Dimension(65, 14));
		gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.gridx = 6;
		gridBagConstraints20.gridy = 1;
		gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints20.insets = new java.awt.Insets(5, 15, 0, 0);
		pnlHeader.add(lblEnteringPortPurpose, gridBagConstraints20);

		lblEnteringPortDay.setHorizontalAlignment(SwingConstants.CENTER);
		lblEnteringPortDay.setLangMessageID("C00421");
		lblEnteringPortDay.setMaximumSize(new java.awt.Dimension(75, 14));
		lblEnteringPortDay.setMinimumSize(new java.awt.Dimension(75, 14));
		lblEnteringPortDay.setName("lblEnteringPortDay");
		lblEnteringPortDay.setPreferredSize(new java.awt.Dimension(75, 14));
		gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.gridx = 7;
		gridBagConstraints20.gridy = 1;
		gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints20.insets = new java.awt.Insets(5, 0, 0, 0);
		pnlHeader.add(lblEnteringPortDay, gridBagConstraints20);

		lblDepartureDay.setHorizontalAlignment(SwingConstants.CENTER);
		lblDepartureDay.setLangMessageID("C00265");
		lblDepartureDay.setMaximumSize(new java.awt.Dimension(75, 14));
		lblDepartureDay.setMinimumSize(new java.awt.Dimension(75, 14));
		lblDepartureDay.setPreferredSize(new java.awt.Dimension(75, 14));
		gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.gridx = 8;
		gridBagConstraints20.gridy = 1;
		gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints20.insets = new java.awt.Insets(5, 0, 0, 0);
		pnlHeader.add(lblDepartureDay, gridBagConstraints20);

		// Separator in header row 4 spans all 9 columns below the code fields.
		sprHeader.setMaximumSize(new java.awt.Dimension(800, 3));
		sprHeader.setMinimumSize(new java.awt.Dimension(800, 3));
		sprHeader.setPreferredSize(new java.awt.Dimension(800, 3));
		gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.gridx = 0;
		gridBagConstraints20.gridy = 4;
		gridBagConstraints20.gridwidth = 9;
		gridBagConstraints20.insets = new java.awt.Insets(5, 0, 0, 0);
		gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
		pnlHeader.add(sprHeader, gridBagConstraints20);

		btnAgencyAccount.setButtonSize(115);
		btnAgencyAccount.setFieldSize(120);
		btnAgencyAccount.setLangMessageID("C00352");
		btnAgencyAccount.setMaxLength(10);
		btnAgencyAccount.setNoticeSize(200);
		btnAgencyAccount.setTabControlNo(4);
		btnAgencyAccount.setImeMode(false);
		btnAgencyAccount.addTextFocusListener(new java.awt.event.FocusAdapter() {

			@Override
			public void focusGained(java.awt.event.FocusEvent e) {
				codeFocusEnterActionPerformed(btnAgencyAccount);
			}
		});

		// Same unchanged-value shortcut, here checked through ctrl.lostFocus with the agency
		// account key.
		btnAgencyAccount.setInputVerifier(new TInputVerifier() {

			// InnputVecoderのオーバライド
			@Override
			public boolean verifyCommit(JComponent comp) {

				if (!btnAgencyAccount.isValueChanged()) {// 値が変わっていない場合は処理しない
					return true;
				}
				return btnAgencyAccountFocusLostActionPerformed();
			}
		});

		btnAgencyAccount.getButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnAgencyAccountActionPerformed();
			}
		});

		gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.gridx = 0;
		gridBagConstraints20.gridy = 3;
		gridBagConstraints20.gridwidth = 5;
		gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints20.insets = new java.awt.Insets(5, 10, 0, 0);
		pnlHeader.add(btnAgencyAccount, gridBagConstraints20);

		// Label size is set twice; the later value of 85 is the one left in place.
		dtObjectYears.setLabelSize(75);
		dtObjectYears.setLabelHAlignment(-1);
		dtObjectYears.setLabelSize(85);
		dtObjectYears.setLangMessageID("C00606");
		dtObjectYears.setTabControlNo(1);
		// The year calendar accepts dates from 1 January 1900 to 31 December 2099, the same range
		// given to both port date calendars.
		dtObjectYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtObjectYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		// Both focus directions go to the controller: gaining focus calls objectYearsEnterFocus
		// and losing it calls objectYearslostFocus.
		dtObjectYears.addFocusListener(new java.awt.event.FocusListener() {

			public void focusGained(java.awt.event.FocusEvent e) {
				objectYearsEnterFocus();
			}

			public void focusLost(java.awt.event.FocusEvent e) {
				dtObjectYearsFocusLost();
			}
		});

		// This is the only header component without explicit gridx and gridy, so its cell comes
		// from GridBagLayout's relative placement.
		gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints20.insets = new java.awt.Insets(5, 40, 0, 0);
		pnlHeader.add(dtObjectYears, gridBagConstraints20);

		// Voyage and entering purpose fields stay enabled but not editable, so they show values
		// without accepting typing.
		txtVoy.setEnabled(true);
		txtVoy.setEditable(false);
		txtVoy.setMaxLength(5);
		txtVoy.setMaximumSize(new java.awt.Dimension(65, 20));
		txtVoy.setMinimumSize(new java.awt.Dimension(65, 20));
		txtVoy.setPreferredSize(new java.awt.Dimension(65, 20));
		gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.gridx = 5;
		gridBagConstraints20.gridy = 2;
		gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
		// Negative left inset pulls the voyage field 3 pixels toward the office field column.
		gridBagConstraints20.insets = new java.awt.Insets(5, -3, 0, 0);
		pnlHeader.add(txtVoy, gridBagConstraints20);

		dtEnteringPortDay.setEditable(false);
		dtEnteringPortDay.setEnabled(true);
		dtEnteringPortDay.setMinimumSize(new java.awt.Dimension(90, 20));
		// Both port date calendars start empty and not editable.
		dtEnteringPortDay.setValue(null);
		gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.gridx = 7;
		gridBagConstraints20.gridy = 2;
		gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints20.insets = new java.awt.Insets(5, 0, 0, 0);
		pnlHeader.add(dtEnteringPortDay, gridBagConstraints20);

		dtEnteringPortDay.setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtEnteringPortDay.setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtDepartureDay.setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtDepartureDay.setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtDepartureDay.setEditable(false);
		dtDepartureDay.setEnabled(true);
		dtDepartureDay.setMinimumSize(new java.awt.Dimension(90, 20));
		dtDepartureDay.setValue(null);
		gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.gridx = 8;
		gridBagConstraints20.gridy = 2;
		gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints20.insets = new java.awt.Insets(5, 0, 0, 0);
		pnlHeader.add(dtDepartureDay, gridBagConstraints20);

		txtEnteringPortPurpose.setEnabled(true);
		txtEnteringPortPurpose.setEditable(false);
		txtEnteringPortPurpose.setMaxLength(8);
		txtEnteringPortPurpose.setMaximumSize(new java.awt.Dimension(95, 20));
		txtEnteringPortPurpose.setMinimumSize(new java.awt.Dimension(95, 20));
		txtEnteringPortPurpose.setPreferredSize(new java.awt.Dimension(95, 20));
		gridBagConstraints20 = new java.awt.GridBagConstraints();
		gridBagConstraints20.gridx = 6;
		gridBagConstraints20.gridy = 2;
		gridBagConstraints20.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints20.insets = new java.awt.Insets(5, 0, 0, 0);
		pnlHeader.add(txtEnteringPortPurpose, gridBagConstraints20);

		// Header goes into row 2 of the outer layout, under the button separator.
		java.awt.GridBagConstraints gridBagConstraints18 = new java.awt.GridBagConstraints();
		gridBagConstraints18.gridx = 0;
		gridBagConstraints18.gridy = 2;
		gridBagConstraints18.insets = new java.awt.Insets(0, 5, 0, 0);
		gridBagConstraints18.anchor = java.awt.GridBagConstraints.WEST;
		add(pnlHeader, gridBagConstraints18);

		pnlDetail.setLayout(new java.awt.GridBagLayout());

		// Horizontal BoxLayout whose only child is the table, held at 800 by 430 pixels.
		pnlJournal.setLayout(new javax.swing.BoxLayout(pnlJournal, javax.swing.BoxLayout.X_AXIS));

		pnlJournal.setMaximumSize(new java.awt.Dimension(800, 430));
		pnlJournal.setMinimumSize(new java.awt.Dimension(800, 430));
		pnlJournal.setPreferredSize(new java.awt.Dimension(800, 430));
		ssJournal.setTabControlNo(5);
		// Column message IDs, with array index equal to table column. They are used both for the
		// table titles and, through getWordList, for the data source labels. Their count of
		// 22 must match setNumColumns(22), the setCharWidth calls and the column loop in
		// setDataList.
		String[] clabel = { "C00324", "C01701", "C00663", "C02685", "C00662", "C00577", "C00668", "C02684", "C00975",
				"C00420", "C00421", "C00265", "C00431", "C00665", "C01555", "C00574", "C00667", "C01651", "C01600",
				"C00674", "C01602", "C00443" };

		// Titles come from the same message ID array that later labels the data source columns.
		ssJournal.setColumnTitleMessageID(clabel);
		ssJournal.setRowLabelDisplay(true);
		ssJournal.setColumnLabelDisplay(true);
		ssJournal.setFocusable(true);
		ssJournal.setSelectIncludeLabels(true);
		ssJournal.setAllowResizeBy(2);
		ssJournal.add(new javax.swing.JScrollBar());
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
		ssJournal.setRowLabelNumber(true);
		ssJournal.setSelectMaltiLine(false);
		// Default label style is changed in place to bold with the same font family and size, and
		// centred, since 0 is SwingConstants.CENTER.
		CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
		labelStyle.setFont(new Font(labelStyle.getFont().getFontName(), Font.BOLD, labelStyle.getFont().getSize()));
		labelStyle.setHorizontalAlignment(0);
		// Widths are in characters per column index: 4 for the checkbox column, 80 for the last
		// column and 3 to 20 for the rest.
		ssJournal.setCharWidth(0, 4);
		ssJournal.setCharWidth(1, 3);
		ssJournal.setCharWidth(2, 10);
		ssJournal.setCharWidth(3, 20);
		ssJournal.setCharWidth(4, 10);
		ssJournal.setCharWidth(5, 20);
		ssJournal.setCharWidth(6, 10);
		ssJournal.setCharWidth(7, 20);
		ssJournal.setCharWidth(8, 5);
		ssJournal.setCharWidth(9, 8);
		ssJournal.setCharWidth(10, 10);
		ssJournal.setCharWidth(11, 10);
		ssJournal.setCharWidth(12, 10);
		ssJournal.setCharWidth(13, 10);
		ssJournal.setCharWidth(14, 17);
		ssJournal.setCharWidth(15, 17);
		ssJournal.setCharWidth(16, 17);
		ssJournal.setCharWidth(17, 10);
		ssJournal.setCharWidth(18, 20);
		ssJournal.setCharWidth(19, 17);
		ssJournal.setCharWidth(20, 10);
		ssJournal.setCharWidth(21, 80);

		// Empty source with 22 columns; setDataList later sets its cells and row count.
		ds = new JCVectorDataSource();
		ds.setNumColumns(22);
		ds.setNumRows(0);

		// Data source column labels are the words that getWordList returns for the title message
		// IDs.
		ds.setColumnLabels(getWordList(clabel));
		ssJournal.setDataSource(ds);

		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
		pnlJournal.add(ssJournal);

		// Only the table area has weight and BOTH fill, so extra panel space goes to it.
		java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
		gridBagConstraints5.gridx = 0;
		gridBagConstraints5.gridy = 3;
		gridBagConstraints5.insets = new java.awt.Insets(5, 5, 10, 0);
		gridBagConstraints5.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints5.weightx = 1.0;
		gridBagConstraints5.weighty = 1.0;
		gridBagConstraints5.anchor = java.awt.GridBagConstraints.WEST;
		add(pnlJournal, gridBagConstraints5);

	}

	// 事業所コードチェックFocus Lost
	private boolean officeCodeFocusLostActionPerformed() {
		// Office code check on commit; the key passed here is "ctrlOffice", while the office
		// search dialog call passes "office".
		return ctrl.lostFocus(ctrlOffice, "ctrlOffice");
	}

	// 事業所検索ダイアログ
	private void officeActionPerformed() {
		// Opens the controller's search dialog for the office field with key "office".
		ctrl.searchDialog(ctrlOffice, "office");
	}

	// 母船コードチェックFocus Lost
	private boolean motherShipFocusLostActionPerformed() {
		// Mother ship uses its own controller check, with no key argument, and its result is the
		// verifier's answer.
		return ctrl.lostFocusMotherShip(ctrlMotherShip);
	}

	// 母船検索ダイアログ
	private void motherShipActionPerformed() {
		ctrl.searchDialogMotherShip(ctrlMotherShip);
	}

	// エージェント口座チェックFocus Lost
	private boolean btnAgencyAccountFocusLostActionPerformed() {
		// Agency account check; this one uses the same "agencyAccount" key as its search dialog.
		return ctrl.lostFocus(btnAgencyAccount, "agencyAccount");
	}

	// エージェント口座検索ダイアログ
	private void btnAgencyAccountActionPerformed() {
		// Opens the controller's search dialog for the agency account field.
		ctrl.searchDialog(btnAgencyAccount, "agencyAccount");
	}

	// コード入力項目のフォーカス取得
	private void codeFocusEnterActionPerformed(TButtonField bfield) {
		// Shared focus-gain handler for all three code fields; the field itself is passed so the
		// controller knows which one got focus.
		ctrl.enterFocus(bfield);
	}

	// 「消費税表示」
	private void chkConsumptionTaxShowActionPerformed() {

	}

	// 対象年度のフォーカス喪失
	private void dtObjectYearsFocusLost() {
		// Called from the year calendar's focusLost listener.
		ctrl.objectYearslostFocus();
	}

	// 対象年度にフォーカス
	private void objectYearsEnterFocus() {

		// Called from the year calendar's focusGained listener.
		ctrl.objectYearsEnterFocus();
	}

	/**
	 * 「印刷」ボタン押下時、印刷処理。
	 */
	private void btnPrintCancellActionPerformed() {
		// Bound to the print button and its F6 shortcut; all printing is done by the controller.
		ctrl.print();
	}

	/**
	 * 「検索」ボタン押下時、検索処理。
	 */
	private void btnSearchCancellActionPerformed() {
		// Bound to the search button and its F1 shortcut; the controller runs the search.
		ctrl.find();
	}

}
