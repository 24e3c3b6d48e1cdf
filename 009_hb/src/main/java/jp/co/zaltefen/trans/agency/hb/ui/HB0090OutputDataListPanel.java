/*
 * Builds a fixed 800×600 search screen: a header with a target-month calendar, three code fields
 * that each have a lookup button, and read-only display fields, above a 31-column result table.
 * Every user event goes to the HB0090OutputDataListPanelCtrl passed to the constructor. For each
 * code field, gaining focus calls enterFocus, a changed value on commit calls lostFocus, and the
 * button calls searchDialog, each with a fixed key string naming the field. The search and Excel
 * buttons call the controller's search and outptExcel, and the controller returns results through
 * setDataList, which replaces the table rows and reapplies per-column alignment. The clabel array,
 * the setCharWidth calls and the data source column count all describe the same 31 columns and
 * must change together.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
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
 * 帳票出力データ一覧画面パネル
 */
public class HB0090OutputDataListPanel extends TPanelBusiness {

	private static final long serialVersionUID = 6975993877695662983L;

	/** 伝票一覧のカラム名 */
	String[] clabel;

	/** データ保管用 */
	JCVectorDataSource ds;

	/** Excelボタン */
	TButton btnExcel;

	/** 検索ボタン */
	TButton btnSearch;

	/** 代理店口座コントロール */
	TButtonField ctrlAgencyAccount;

	/** 母船コントロール */
	TButtonField ctrlMotherShip;

	/** 事業所コントロール */
	TButtonField ctrlOffice;

	/** 出発日 */
	TPopupCalendar dtDepartureDay;

	/** 出入港日 */
	TPopupCalendar dtEnteringPortDay;

	/** 対象年月ラベル付コンポーネント */
	TLabelPopupCalendar dtObjectYearsShip;

	/** ラベル */
	TLabel lblEnteringPortDay;

	/** ラベル */
	TLabel lblDepartureDay;

	/** ラベル */
	TLabel lblPortIn;

	/** ラベル */
	TLabel lblVoy;

	/** パネル */
	TPanel pnlButton;

	/** パネル */
	TPanel pnlHeader;

	/** 帳票出力データ一覧 */
	TPanel pnlJournal;

	/** セパレータ */
	JSeparator sprButton;

	/** セパレータ */
	JSeparator sprDetail;

	/** テーブル */
	TTable ssJournal;

	/** 出入港目的 */
	TTextField txtEnteringPortPurpose;

	/** VOY */
	TTextField txtVoy;

	/** コントローラクラス */
	private HB0090OutputDataListPanelCtrl ctrl;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラクラス
	 */
	HB0090OutputDataListPanel(HB0090OutputDataListPanelCtrl ctrl) {
		// ctrl must be assigned before initComponents runs, because the last step of
		// initComponents fetches the column labels through ctrl.getWordList; initPanel on the
		// superclass runs only after every component has been created and added.
		this.ctrl = ctrl;
		initComponents();
		super.initPanel();
	}

	/**
	 * コンポーネント初期化
	 */
	private void initComponents() {
		pnlButton = new TPanel();
		btnSearch = new TButton();
		btnExcel = new TButton();
		pnlHeader = new TPanel();
		lblEnteringPortDay = new TLabel();
		lblPortIn = new TLabel();
		lblVoy = new TLabel();
		lblDepartureDay = new TLabel();
		sprDetail = new JSeparator();
		ctrlMotherShip = new TButtonField();
		ctrlOffice = new TButtonField();
		ctrlAgencyAccount = new TButtonField();
		dtObjectYearsShip = new TLabelPopupCalendar(2);
		sprButton = new JSeparator();
		txtVoy = new TTextField();
		txtEnteringPortPurpose = new TTextField();
		dtEnteringPortDay = new TPopupCalendar();
		dtDepartureDay = new TPopupCalendar();
		pnlJournal = new TPanel();
		ssJournal = new TTable();

		// The four stacked rows fit the fixed height: 40 (buttons) + 3 (separator) + 110 (header)
		// + 430 (table) = 583, plus the table's 5-pixel top and 10-pixel bottom insets gives 598
		// of the 600 pixels.
		this.setLayout(new GridBagLayout());
		this.setMaximumSize(new Dimension(800, 600));
		this.setMinimumSize(new Dimension(800, 600));
		this.setPreferredSize(new Dimension(800, 600));

		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		// The caption comes from a message ID. F1 is the shortcut, and tab number 6 places the
		// button after the table (5) and before Excel (7).
		btnSearch.setLangMessageID("C00155");
		btnSearch.setMaximumSize(new Dimension(120, 25));
		btnSearch.setMinimumSize(new Dimension(120, 25));
		btnSearch.setPreferredSize(new Dimension(120, 25));
		btnSearch.setTabControlNo(6);
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSearchActionPerformed();
			}
		});

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// The 150-pixel right inset is what sets the search button apart from the Excel button,
		// which is placed next in the same grid row.
		gridBagConstraints.insets = new Insets(10, 12, 5, 150);
		pnlButton.add(btnSearch, gridBagConstraints);

		// The Excel button takes the F9 shortcut and the last tab number, 7; a click goes only to
		// btnExcelActionPerformed.
		btnExcel.setLangMessageID("C01545");
		btnExcel.setMaximumSize(new Dimension(120, 25));
		btnExcel.setMinimumSize(new Dimension(120, 25));
		btnExcel.setPreferredSize(new Dimension(120, 25));
		btnExcel.setTabControlNo(7);
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnExcelActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnExcel, gridBagConstraints);

		// The button bar is row 0 of this panel's grid; rows 1 to 3 hold the separator, the header
		// and the table, all anchored west with a 5-pixel left inset.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(pnlButton, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(sprButton, gridBagConstraints);

		// Header grid: row 1 holds the target-month calendar, and column 0 of rows 2 to 4 holds
		// the office, mother-ship and agency code fields. Columns 1 to 4 of row 2 carry labels,
		// each above its read-only value in the same column of row 3.
		pnlHeader.setLayout(new GridBagLayout());
		pnlHeader.setMaximumSize(new Dimension(800, 110));
		pnlHeader.setMinimumSize(new Dimension(800, 110));
		pnlHeader.setPreferredSize(new Dimension(800, 110));

		lblEnteringPortDay.setLangMessageID("C00421");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(lblEnteringPortDay, gridBagConstraints);

		// This label is at column 2, above txtEnteringPortPurpose; lblVoy is at column 1 above
		// txtVoy, and the two date labels are at columns 3 and 4 above their calendars.
		lblPortIn.setLangMessageID("C00420");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(lblPortIn, gridBagConstraints);

		lblVoy.setLangMessageID("C00975");
		lblVoy.setName(""); // NOI18N
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(lblVoy, gridBagConstraints);

		lblDepartureDay.setLangMessageID("C00265");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Only this header label is anchored west and given a 19-pixel left inset; the other three
		// labels use default placement.
		gridBagConstraints.insets = new Insets(5, 19, 0, 0);
		pnlHeader.add(lblDepartureDay, gridBagConstraints);

		sprDetail.setMaximumSize(new Dimension(800, 3));
		sprDetail.setMinimumSize(new Dimension(800, 3));
		sprDetail.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		// gridwidth 5 lets the separator span all five header columns, in the row below the agency
		// field.
		gridBagConstraints.gridwidth = 5;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(sprDetail, gridBagConstraints);

		// The three code fields share the same button, field and notice widths, a 10-character
		// limit and setImeMode(false). This one takes tab number 3, between office (2) and agency
		// (4).
		ctrlMotherShip.setButtonSize(115);
		ctrlMotherShip.setFieldSize(120);
		ctrlMotherShip.setLangMessageID("C01515");
		ctrlMotherShip.setMaxLength(10);
		ctrlMotherShip.setMaximumSize(new Dimension(300, 20));
		ctrlMotherShip.setMinimumSize(new Dimension(300, 20));
		ctrlMotherShip.setNoticeSize(200);
		ctrlMotherShip.setTabControlNo(3);
		ctrlMotherShip.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlHeader.add(ctrlMotherShip, gridBagConstraints);

		// When the field gains focus, its whole text is selected and the controller is told which
		// field was entered.
		ctrlMotherShip.addTextFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlMotherShip);
			}
		});
		// Returns true without calling the controller when the code is unchanged, so leaving an
		// untouched field starts no lookup; otherwise the verifier returns the result of
		// ctrl.lostFocus with the key "ctrlShip".
		ctrlMotherShip.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlMotherShip.isValueChanged()) {
					return true;
				}

				return ctrlMotherShipActionPerformed();
			}
		});

		// The button opens the controller's search dialog under the key "ship", while the focus
		// path uses a different key, "ctrlShip".
		ctrlMotherShip.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlMotherShipActionPerformedForDialog();
			}
		});

		ctrlOffice.setButtonSize(115);
		ctrlOffice.setFieldSize(120);
		ctrlOffice.setLangMessageID("C00209");
		ctrlOffice.setMaxLength(10);
		ctrlOffice.setMaximumSize(new Dimension(300, 20));
		ctrlOffice.setNoticeSize(200);
		ctrlOffice.setTabControlNo(2);
		ctrlOffice.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlHeader.add(ctrlOffice, gridBagConstraints);

		ctrlOffice.addTextFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlOffice);
			}
		});
		// Same pattern as the mother-ship verifier: an unchanged value passes at once, and a
		// changed value is judged by ctrl.lostFocus with the key "ctrlOffice".
		ctrlOffice.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlOffice.isValueChanged()) {
					return true;
				}

				return ctrlOfficeFocusLostActionPerformed();
			}
		});
		// The office button passes the key "office" to searchDialog.
		ctrlOffice.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlOfficeActionPerformed();
			}
		});

		ctrlAgencyAccount.setButtonSize(115);
		ctrlAgencyAccount.setFieldSize(120);
		ctrlAgencyAccount.setLangMessageID("C00352");
		ctrlAgencyAccount.setMaxLength(10);
		ctrlAgencyAccount.setNoticeSize(200);
		ctrlAgencyAccount.setTabControlNo(4);
		ctrlAgencyAccount.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 10, 0, 0);
		pnlHeader.add(ctrlAgencyAccount, gridBagConstraints);

		ctrlAgencyAccount.addTextFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlAgencyAccount);
			}
		});
		// An unchanged agency code passes without a controller call; a changed one is checked by
		// ctrl.lostFocus with the key "ctrlAgency".
		ctrlAgencyAccount.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlAgencyAccount.isValueChanged()) {
					return true;
				}

				return ctrlAgencyAccountActionPerformed();
			}
		});

		// The agency button's dialog key is "agency", which differs from the "ctrlAgency" key used
		// on focus loss.
		ctrlAgencyAccount.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrlAgencyAccountActionPerformedForDialog();
			}
		});

		dtObjectYearsShip.setLabelSize(75);
		dtObjectYearsShip.setLabelSize(85);
		dtObjectYearsShip.setLabelHAlignment(-1);
		dtObjectYearsShip.setLangMessageID("C00606");
		dtObjectYearsShip.setTabControlNo(1);
		// The three calendars in this panel share the same minimum and maximum selectable dates.
		dtObjectYearsShip.getCalendar().setMinimumDate(
			DateUtil.getDate(1900, 1, 1));
		dtObjectYearsShip.getCalendar().setMaximumDate(
			DateUtil.getDate(2099, 12, 31));
		// The target month uses a plain focus listener, not an input verifier as the code fields
		// do, so the controller is called on every focus loss whether or not the month changed.
		dtObjectYearsShip.addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				dtObjectYearsShipFocusLost();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 40, 0, 0);
		pnlHeader.add(dtObjectYearsShip, gridBagConstraints);

		// Enabled but not editable, so the user cannot type here and the value changes only when
		// code sets it.
		txtVoy.setEnabled(true);
		txtVoy.setEditable(false);
		txtVoy.setMaximumSize(new Dimension(65, 20));
		txtVoy.setMinimumSize(new Dimension(65, 20));
		txtVoy.setPreferredSize(new Dimension(65, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(txtVoy, gridBagConstraints);

		txtEnteringPortPurpose.setEnabled(true);
		txtEnteringPortPurpose.setEditable(false);
		txtEnteringPortPurpose.setMaximumSize(new Dimension(95, 20));
		txtEnteringPortPurpose.setMinimumSize(new Dimension(95, 20));
		txtEnteringPortPurpose.setPreferredSize(new Dimension(95, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(txtEnteringPortPurpose, gridBagConstraints);

		dtEnteringPortDay.setMinimumSize(new Dimension(90, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(dtEnteringPortDay, gridBagConstraints);
		// Both date displays start empty and, like the VOY and purpose text fields, are not
		// editable.
		dtEnteringPortDay.setValue(null);
		dtEnteringPortDay.setEnabled(true);
		dtEnteringPortDay.setEditable(false);
		dtEnteringPortDay.setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtEnteringPortDay.setMaximumDate(DateUtil.getDate(2099, 12, 31));

		dtDepartureDay.setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtDepartureDay.setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtDepartureDay.setMinimumSize(new Dimension(90, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(dtDepartureDay, gridBagConstraints);
		dtDepartureDay.setValue(null);
		dtDepartureDay.setEditable(false);
		dtDepartureDay.setEnabled(true);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		this.add(pnlHeader, gridBagConstraints);

		// A horizontal box layout holding only the table lets the table take the panel's width.
		pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));
		pnlJournal.setMaximumSize(new Dimension(800, 430));
		pnlJournal.setMinimumSize(new Dimension(800, 430));
		pnlJournal.setPreferredSize(new Dimension(800, 430));

		// Tab number 5 puts the table after the three code fields and before the two buttons.
		ssJournal.setTabControlNo(5);
		pnlJournal.add(ssJournal);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 5, 10, 0);
		// Only this row has nonzero weights and fill BOTH, so any space beyond the fixed sizes
		// goes to the table panel.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		this.add(pnlJournal, gridBagConstraints);

		// 伝票一覧のカラム名
		clabel = new String[] { "C00663", "C01598", "C00662", "C00351",
				"C00353", "C00325", "C00975", "C00420", "C00421", "C00265",
				"C00598", "C00410", "C01599", "C00431", "C00665", "C01555",
				"C00574", "C00667", "C01651", "C01600", "C00575", "C01601",
				"C01602", "C00443", "C01603", "C00787", "C01531", "C01604",
				"C01605", "C01606", "C00918" };

		// The same message-ID array goes to the table titles here and, translated through
		// ctrl.getWordList, to the data source's column labels below.
		ssJournal.setColumnTitleMessageID(clabel);
		ssJournal.setRowLabelDisplay(true);
		ssJournal.setColumnLabelDisplay(true);
		ssJournal.setFocusable(true);
		ssJournal.setFocusColor(Color.BLACK);
		ssJournal.setSelectIncludeLabels(true);
		ssJournal.setAllowResizeBy(2);
		ssJournal.add(new JScrollBar());
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
		ssJournal.setRowLabelNumber(true);
		ssJournal.setSelectMaltiLine(false);

		// The default label style is rebuilt as bold with the same font name and size; alignment 0
		// is the value of SwingConstants.CENTER.
		CellStyleModel billStyle = ssJournal.getDefaultLabelStyle();
		billStyle.setFont(new Font(billStyle.getFont().getFontName(), Font.BOLD,
			billStyle.getFont().getSize()));
		billStyle.setHorizontalAlignment(0);

		// Widths are given in characters for each of the 31 columns in clabel order; index 23 is
		// the widest at 80, then index 25 at 40.
		ssJournal.setCharWidth(0, 10);
		ssJournal.setCharWidth(1, 20);
		ssJournal.setCharWidth(2, 10);
		ssJournal.setCharWidth(3, 10);
		ssJournal.setCharWidth(4, 20);
		ssJournal.setCharWidth(5, 20);
		ssJournal.setCharWidth(6, 5);
		ssJournal.setCharWidth(7, 8);
		ssJournal.setCharWidth(8, 10);
		ssJournal.setCharWidth(9, 10);
		ssJournal.setCharWidth(10, 10);
		ssJournal.setCharWidth(11, 20);
		ssJournal.setCharWidth(12, 6);
		ssJournal.setCharWidth(13, 10);
		ssJournal.setCharWidth(14, 10);
		ssJournal.setCharWidth(15, 17);
		ssJournal.setCharWidth(16, 17);
		ssJournal.setCharWidth(17, 17);
		ssJournal.setCharWidth(18, 10);
		ssJournal.setCharWidth(19, 20);
		ssJournal.setCharWidth(20, 17);
		ssJournal.setCharWidth(21, 17);
		ssJournal.setCharWidth(22, 10);
		ssJournal.setCharWidth(23, 80);
		ssJournal.setCharWidth(24, 10);
		ssJournal.setCharWidth(25, 40);
		ssJournal.setCharWidth(26, 10);
		ssJournal.setCharWidth(27, 8);
		ssJournal.setCharWidth(28, 10);
		ssJournal.setCharWidth(29, 10);
		ssJournal.setCharWidth(30, 20);

		// The data source starts with 31 columns and no rows, so the table is empty until
		// setDataList supplies cells.
		ds = new JCVectorDataSource();
		ds.setNumColumns(31);
		ds.setNumRows(0);
		ds.setColumnLabels(ctrl.getWordList(clabel));
		ssJournal.setDataSource(ds);
	}

	/**
	 * @see jp.co.zaltefen.trans.common.gui.TPanelBusiness#getParentFrame()
	 */
	@Override
	public Frame getParentFrame() {
		// Delegates directly to TPanelBusiness with no added behavior.
		return super.getParentFrame();
	}

	/**
	 * 検索ボタンイベント
	 */
	private void btnSearchActionPerformed() {
		// Searching is done entirely by the controller; this panel sees the results only when
		// setDataList is called.
		ctrl.search();
	}

	/**
	 * Excelボタンイベント
	 */
	private void btnExcelActionPerformed() {
		// Forwards to the controller's outptExcel.
		ctrl.outptExcel();
	}

	/**
	 * 帳票出力対象データ
	 * 
	 * @param cells 伝票データ群
	 */
	void setDataList(Vector cells) {

		// cells must not be null, because cells.size() sets the row count; a vector of 12 row
		// entries gives 12 table rows.
		ds.setCells(cells);
		ds.setNumRows(cells.size());
		// The data source is assigned to the table again so that the table shows the replaced
		// cells and row count.
		ssJournal.setDataSource(ds);
		// 各項目のポジションを調整
		CellStyleModel style = ssJournal.getDefaultCellStyle();

		// New center and right styles are built from the current default cell style on each call,
		// so each load applies alignment again.
		JCCellStyle centerStyle = new JCCellStyle(style);
		JCCellStyle rightStyle = new JCCellStyle(style);

		centerStyle.setHorizontalAlignment(0);
		// 4 is the value of SwingConstants.RIGHT. Right alignment goes to columns 12, 15 to 17, 20
		// and 21; centering goes to 8 to 10, 13, 14 and 26 to 29.
		rightStyle.setHorizontalAlignment(4);
		// Each call passes -997 as the first argument and a column index as the second; columns
		// not listed keep the default cell style.
		ssJournal.setCellStyle(-997, 8, centerStyle);

		ssJournal.setCellStyle(-997, 9, centerStyle);
		ssJournal.setCellStyle(-997, 10, centerStyle);
		ssJournal.setCellStyle(-997, 13, centerStyle);
		ssJournal.setCellStyle(-997, 14, centerStyle);
		ssJournal.setCellStyle(-997, 26, centerStyle);
		ssJournal.setCellStyle(-997, 27, centerStyle);
		ssJournal.setCellStyle(-997, 28, centerStyle);
		ssJournal.setCellStyle(-997, 29, centerStyle);
		ssJournal.setCellStyle(-997, 12, rightStyle);
		ssJournal.setCellStyle(-997, 15, rightStyle);
		ssJournal.setCellStyle(-997, 16, rightStyle);
		ssJournal.setCellStyle(-997, 17, rightStyle);
		ssJournal.setCellStyle(-997, 20, rightStyle);
		ssJournal.setCellStyle(-997, 21, rightStyle);

		// After loading, row 0 is selected and made the current cell; these calls run even when
		// the vector is empty.
		ssJournal.setRowSelection(0, 0);
		ssJournal.setCurrentCell(0, 0);
	}

	/**
	 * 事業所"button"イベント
	 */
	private void ctrlOfficeActionPerformed() {
		// The key string selects which search dialog the controller opens for this field.
		ctrl.searchDialog(ctrlOffice, "office");
	}

	/**
	 * 事業所"フォーカスアウト"イベント
	 * 
	 * @return TRUE:正常、FALSE:異常
	 */
	private boolean ctrlOfficeFocusLostActionPerformed() {
		// The controller's boolean goes back through the office field's input verifier.
		return ctrl.lostFocus(ctrlOffice, "ctrlOffice");
	}

	/**
	 * 代理店"button"イベント
	 */
	private void ctrlAgencyAccountActionPerformedForDialog() {
		// Opens the agency lookup dialog through the controller.
		ctrl.searchDialog(ctrlAgencyAccount, "agency");
	}

	/**
	 * 代理店"フォーカスアウト"イベント
	 * 
	 * @return TRUE:正常、FALSE:異常
	 */
	private boolean ctrlAgencyAccountActionPerformed() {
		// Result of the agency check, returned to the agency field's verifier.
		return ctrl.lostFocus(ctrlAgencyAccount, "ctrlAgency");
	}

	/**
	 * 母船"button"イベント
	 */
	private void ctrlMotherShipActionPerformedForDialog() {
		// Opens the mother-ship lookup dialog through the controller.
		ctrl.searchDialog(ctrlMotherShip, "ship");

	}

	/**
	 * 母船"フォーカスアウト"イベント
	 * 
	 * @return TRUE:正常、FALSE:異常
	 */
	private boolean ctrlMotherShipActionPerformed() {
		// Result of the mother-ship check, returned to the mother-ship field's verifier.
		return ctrl.lostFocus(ctrlMotherShip, "ctrlShip");
	}

	/**
	 * コントロール"フォーカス入力"イベント
	 * 
	 * @param bfield 対象コントロール
	 */
	private void codeFocusEnterActionPerformed(TButtonField bfield) {

		// Selecting all text first means a new typed code replaces the old one; the controller
		// then receives the entered field.
		bfield.getField().selectAll();
		ctrl.enterFocus(bfield);
	}

	/**
	 * 対象年月"フォーカスアウト"イベント
	 */
	private void dtObjectYearsShipFocusLost() {
		// Forwards the target month's focus loss to the controller; nothing is returned.
		ctrl.objectYearsShiplostFocus();
	}

}
