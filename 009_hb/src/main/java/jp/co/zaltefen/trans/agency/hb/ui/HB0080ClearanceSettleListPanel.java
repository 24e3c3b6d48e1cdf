/*
 * Builds the Swing screen for the clearance settlement list and forwards every user action to the
 * HB0080ClearanceSettleListPanelCtrl controller given to the constructor. The screen has three
 * parts: a button row with a checkbox, a header with an office code, a ship company code and a
 * ship date, and a 19-column journal table backed by the shared data source ds. Button clicks,
 * field focus changes and table selection call no logic here; each one calls a single controller
 * method. The controller fills the table through setDataList, which also sets the column styles
 * and adds a checkbox to column 0 of each row.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCSelectAdapter;
import com.klg.jclass.table.JCSelectEvent;
import com.klg.jclass.table.data.JCEditableVectorDataSource;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JScrollBar;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 通関締一覧のビュー
 */
public class HB0080ClearanceSettleListPanel extends TPanelBusiness {

	/**
	 * 自動生成ＩＤ
	 */
	private static final long serialVersionUID = 8943347511807346081L;

	// コントローラ
	private HB0080ClearanceSettleListPanelCtrl ctrl;

	/**
	 * Table model with 19 columns, created in initComponents and refilled by setDataList. Its
	 * column labels come from the same message IDs used for the table titles.
	 */
	JCVectorDataSource ds;

	// データ変更確定
	private ItemListener ssCbxListener = new ItemListener() {

		public void itemStateChanged(ItemEvent e) {
			// Controller button-state reset runs first. Then the focused row is selected again, so
			// toggling a checkbox leaves its row as the single selected range from focusRow to
			// focusRow.
			ctrl.setBtnDefault();
			int focusRow = ssJournal.getCurrentRow();
			ssJournal.setRowSelection(focusRow, focusRow);
		}
	};

	/**
	 * コンストラクタ
	 * @param ctrl
	 */
	public HB0080ClearanceSettleListPanel(HB0080ClearanceSettleListPanelCtrl ctrl) {
		// The controller must be stored before initComponents runs, because initComponents calls
		// ctrl.getWordList to build the column labels and would fail on a null ctrl.
		this.ctrl = ctrl;
		// Components are built and laid out before super.initPanel() runs, so the base-class
		// initialisation sees the finished component tree.
		initComponents();

		// 初期化処理
		super.initPanel();
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	private void initComponents() {
		pnlButton = new TPanel();
		btnSearch = new TButton();
		btnDrilldown = new TButton();
		btnSettleCancel = new TButton();
		btnSettle = new TButton();
		btnPrint = new TButton();
		chkSettleFinishException = new TCheckBox();
		pnlHeader = new TPanel();
		ctrlOffice = new TButtonField();
		ctrlShipCompany = new TButtonField();
		dtObjectYearsShip = new TLabelPopupCalendar(2);
		sprButton = new javax.swing.JSeparator();
		sprHeader = new javax.swing.JSeparator();
		pnlJournal = new TPanel();
		ssJournal = new TTable();

		// The main panel is a single-column grid with buttons at gridy 0, a separator at 1, the
		// header at 2 and the journal at 4. Only the journal grows, because its weights are 1.0.
		setLayout(new java.awt.GridBagLayout());

		pnlButton.setLayout(new java.awt.GridBagLayout());

		pnlButton.setMaximumSize(new java.awt.Dimension(800, 40));
		pnlButton.setMinimumSize(new java.awt.Dimension(800, 40));
		pnlButton.setPreferredSize(new java.awt.Dimension(800, 40));
		btnSearch.setLangMessageID("C00155");
		btnSearch.setMaximumSize(new java.awt.Dimension(125, 25));
		btnSearch.setMinimumSize(new java.awt.Dimension(125, 25));
		btnSearch.setPreferredSize(new java.awt.Dimension(125, 25));
		// Tab order across the screen runs from the ship date (1) to the office (2), ship company
		// (3), table (4), checkbox (5), and then Search, Drilldown, Cancel, Settle and Print (6 to
		// 10).
		btnSearch.setTabControlNo(6);
		btnSearch.setShortcutKey(java.awt.event.KeyEvent.VK_F1);
		btnSearch.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSearchActionPerformed();
			}
		});

		// Search sits at gridx 1 because the checkbox takes gridx 0. The next four buttons use
		// default relative constraints, so they fill the following cells of the row in the order
		// they are added.
		java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.insets = new java.awt.Insets(10, 5, 5, 10);
		pnlButton.add(btnSearch, gridBagConstraints1);

		btnDrilldown.setLangMessageID("C10017");
		btnDrilldown.setMaximumSize(new java.awt.Dimension(130, 25));
		btnDrilldown.setMinimumSize(new java.awt.Dimension(130, 25));
		btnDrilldown.setPreferredSize(new java.awt.Dimension(130, 25));
		btnDrilldown.setTabControlNo(7);
		btnDrilldown.setShortcutKey(java.awt.event.KeyEvent.VK_F2);
		btnDrilldown.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnDrilldownActionPerformed();
			}
		});
		java.awt.GridBagConstraints gridBagConstraints5 = new java.awt.GridBagConstraints();
		gridBagConstraints5.insets = new java.awt.Insets(10, 0, 5, 10);
		pnlButton.add(btnDrilldown, gridBagConstraints5);

		btnSettleCancel.setLangMessageID("C03331");
		btnSettleCancel.setMaximumSize(new java.awt.Dimension(125, 25));
		btnSettleCancel.setMinimumSize(new java.awt.Dimension(125, 25));
		btnSettleCancel.setPreferredSize(new java.awt.Dimension(125, 25));
		btnSettleCancel.setTabControlNo(8);
		btnSettleCancel.setShortcutKey(java.awt.event.KeyEvent.VK_F5);
		java.awt.GridBagConstraints gridBagConstraints6 = new java.awt.GridBagConstraints();
		gridBagConstraints6.insets = new java.awt.Insets(10, 0, 5, 10);
		pnlButton.add(btnSettleCancel, gridBagConstraints6);
		btnSettleCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSettleCancelActionPerformed();
			}
		});

		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new java.awt.Dimension(125, 25));
		btnSettle.setMinimumSize(new java.awt.Dimension(125, 25));
		btnSettle.setPreferredSize(new java.awt.Dimension(125, 25));
		btnSettle.setTabControlNo(9);
		btnSettle.setShortcutKey(java.awt.event.KeyEvent.VK_F8);
		java.awt.GridBagConstraints gridBagConstraints7 = new java.awt.GridBagConstraints();
		gridBagConstraints7.insets = new java.awt.Insets(10, 0, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints7);
		btnSettle.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		btnPrint.setLangMessageID("C00017");
		btnPrint.setMaximumSize(new java.awt.Dimension(125, 25));
		btnPrint.setMinimumSize(new java.awt.Dimension(125, 25));
		btnPrint.setPreferredSize(new java.awt.Dimension(125, 25));
		btnPrint.setTabControlNo(10);
		btnPrint.setShortcutKey(java.awt.event.KeyEvent.VK_F6);
		java.awt.GridBagConstraints gridBagConstraints8 = new java.awt.GridBagConstraints();
		gridBagConstraints8.insets = new java.awt.Insets(10, 0, 5, 0);
		pnlButton.add(btnPrint, gridBagConstraints8);
		btnPrint.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnPrintActionPerformed();
			}
		});

		chkSettleFinishException.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
		chkSettleFinishException.setLangMessageID("C01023");
		chkSettleFinishException.setMargin(new java.awt.Insets(0, 0, 0, 0));
		// The checkbox starts ticked. Its value is not read anywhere in this panel.
		chkSettleFinishException.setSelected(true);
		chkSettleFinishException.setTabControlNo(5);

		java.awt.GridBagConstraints gridBagConstraints2 = new java.awt.GridBagConstraints();
		gridBagConstraints2.gridx = 0;
		gridBagConstraints2.gridy = 0;
		gridBagConstraints2.anchor = java.awt.GridBagConstraints.SOUTH;
		gridBagConstraints2.insets = new java.awt.Insets(10, 0, 5, 0);

		pnlButton.add(chkSettleFinishException, gridBagConstraints2);

		java.awt.GridBagConstraints gridBagConstraints;
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new java.awt.GridBagLayout());

		pnlHeader.setMaximumSize(new java.awt.Dimension(800, 85));
		pnlHeader.setMinimumSize(new java.awt.Dimension(800, 85));
		pnlHeader.setPreferredSize(new java.awt.Dimension(800, 85));
		ctrlOffice.setButtonSize(85);
		ctrlOffice.setFieldSize(120);
		ctrlOffice.setLangMessageID("C00209");
		ctrlOffice.setMaxLength(10);
		ctrlOffice.setNoticeSize(230);
		ctrlOffice.setTabControlNo(2);
		ctrlOffice.setImeMode(false);
		ctrlOffice.addTextFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlOffice);
			}
		});

		// The verifier skips the controller when the office code is unchanged. Otherwise
		// ctrl.lostFocus decides, and its boolean becomes the verifier's result.
		ctrlOffice.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlOffice.isValueChanged()) {
					return true;
				}

				// The key "ctrlOffice" is passed unchanged to the controller. The lookup button
				// below passes "office" for the same field.
				return officeCodeFocusLostActionPerformed();
			}
		});

		ctrlOffice.getButton().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				officeActionPerformed();
			}
		});
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		pnlHeader.add(ctrlOffice, gridBagConstraints);

		ctrlShipCompany.setButtonSize(85);
		ctrlShipCompany.setFieldSize(120);
		ctrlShipCompany.setLangMessageID("C01520");
		ctrlShipCompany.setMaxLength(10);
		ctrlShipCompany.setNoticeSize(230);
		ctrlShipCompany.setTabControlNo(3);
		ctrlShipCompany.setImeMode(false);
		ctrlShipCompany.addTextFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent e) {
				codeFocusEnterActionPerformed(ctrlShipCompany);
			}
		});

		ctrlShipCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// With no change the verifier returns true, so the controller lookup does not run
				// again when focus leaves.
				if (!ctrlShipCompany.isValueChanged()) {
					return true;
				}

				return shipCompanyFocusLostActionPerformed();
			}
		});

		ctrlShipCompany.getButton().addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				shipCompanyActionPerformed();
			}
		});
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		pnlHeader.add(ctrlShipCompany, gridBagConstraints);

		dtObjectYearsShip.setLabelSize(75);
		dtObjectYearsShip.setLabelHAlignment(-1);
		dtObjectYearsShip.setLabelSize(85);
		dtObjectYearsShip.setLangMessageID("C00348");
		dtObjectYearsShip.setTabControlNo(1);
		// The calendar only offers dates from 1900-01-01 to 2099-12-31.
		dtObjectYearsShip.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		dtObjectYearsShip.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(5, 10, 0, 0);
		pnlHeader.add(dtObjectYearsShip, gridBagConstraints);
		// Gaining and losing focus on the date are both sent to the controller. Unlike the code
		// fields, the date has no input verifier, so it cannot refuse to give up focus.
		dtObjectYearsShip.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusLost(java.awt.event.FocusEvent evt) {
				dtObjectYearsShipFocusLost();
			}

			public void focusGained(java.awt.event.FocusEvent evt) {
				dtObjectYearsShipFocusGained();
			}
		});

		sprButton.setMaximumSize(new java.awt.Dimension(800, 3));
		sprButton.setMinimumSize(new java.awt.Dimension(800, 3));
		sprButton.setPreferredSize(new java.awt.Dimension(800, 3));
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		sprHeader.setMaximumSize(new java.awt.Dimension(800, 3));
		sprHeader.setMinimumSize(new java.awt.Dimension(800, 3));
		sprHeader.setPreferredSize(new java.awt.Dimension(800, 3));
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new java.awt.Insets(5, 0, 0, 0);
		// This separator belongs to pnlHeader at its gridy 3, under the two code fields. sprButton
		// belongs to the outer panel.
		pnlHeader.add(sprHeader, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		add(pnlHeader, gridBagConstraints);

		pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

		pnlJournal.setMaximumSize(new java.awt.Dimension(800, 455));
		pnlJournal.setMinimumSize(new java.awt.Dimension(800, 455));
		pnlJournal.setPreferredSize(new java.awt.Dimension(800, 455));

		ssJournal.setTabControlNo(4);
		// The 19 message IDs give the column titles in index order 0 to 18. Their count must stay
		// equal to ds.setNumColumns(19) and to the setCharWidth calls below.
		String clabel[] = { "C00324", "C00662", "C01703", "C01704", "C01630",
				"C00975", "C00420", "C01705", "C01706", "C00421", "C00265",
				"C00496", "C00229", "C01232", "C01707", "C01605",
				"C01606","C01708","C01709"  };
		ssJournal.setColumnTitleMessageID(clabel);

		ssJournal.setRowLabelDisplay(true);
		ssJournal.setColumnLabelDisplay(true);
		ssJournal.setFocusable(true);
		ssJournal.setSelectIncludeLabels(true);
		ssJournal.setAllowResizeBy(2);
		ssJournal.add(new JScrollBar());
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
		ssJournal.setRowLabelNumber(true);
		// Together with the single-row reselection in ssCbxListener, this keeps at most one row
		// selected.
		ssJournal.setSelectMaltiLine(false);

		CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
		// A new font is built from the label style's own family and size, with only the weight
		// changed to bold.
		labelStyle.setFont(new java.awt.Font(labelStyle.getFont().getFontName(),
				Font.BOLD, labelStyle.getFont().getSize()));
		labelStyle.setHorizontalAlignment(0);

		// Widths are given in characters per column index, from 0 to 18. Column 0 is narrow (4)
		// because setDataList places a checkbox there.
		ssJournal.setCharWidth(0, 4);
		ssJournal.setCharWidth(1, 10);
		ssJournal.setCharWidth(2, 10);
		ssJournal.setCharWidth(3, 40);
		ssJournal.setCharWidth(4, 10);
		ssJournal.setCharWidth(5, 5);
		ssJournal.setCharWidth(6, 8);
		ssJournal.setCharWidth(7, 10);
		ssJournal.setCharWidth(8, 20);
		ssJournal.setCharWidth(9, 10);
		ssJournal.setCharWidth(10, 10);
		ssJournal.setCharWidth(11, 17);
		ssJournal.setCharWidth(12, 17);
		ssJournal.setCharWidth(13, 17);
		ssJournal.setCharWidth(14, 17);
		ssJournal.setCharWidth(15, 10);
		ssJournal.setCharWidth(16, 10);
		ssJournal.setCharWidth(17, 20);
		ssJournal.setCharWidth(18, 20);
		

		ssJournal.addSpreadSheetSelectChange(btnDrilldown);
		pnlJournal.add(ssJournal);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.insets = new java.awt.Insets(5, 5, 10, 0);
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		add(pnlJournal, gridBagConstraints);

		// The editable vector source is created only after the table is configured. setDataList
		// later replaces its cells and row count.
		ds = new JCEditableVectorDataSource();

		ds.setNumColumns(19);
		ds.setNumRows(0);
		// ctrl.getWordList turns the message IDs into the label text, which is why the constructor
		// sets ctrl first.
		ds.setColumnLabels(ctrl.getWordList(clabel));
		ssJournal.setDataSource(ds);

		// Every select event, including one caused by code such as the setRowSelection calls here,
		// goes to ctrl.ctrlDrillDown.
		ssJournal.addSelectListener(new JCSelectAdapter() {

			public void select(JCSelectEvent evt) {
				ssJournalSelect();
			}
		});
	}

	/**
	 * データ設定
	 * 
	 * @param cells
	 */
	void setDataList(Vector cells) {

		// cells must not be null, because cells.size() dereferences it right away. Each element is
		// one row, and the row count is taken from the number of elements.
		ds.setCells(cells);
		ds.setNumRows(cells.size());

		// 編集不可スタイル
		JCCellStyle colorStyle = new JCCellStyle(ssJournal.getDefaultCellStyle());
		// Read-only copy of the default style. It is the base for the read-only column styles
		// below.
		colorStyle.setEditable(false);

		// 編集不可の列を設定
		for (int i = 0; i < 15; i++) {

			// Columns 0 to 14 and 18 become read-only. Columns 15, 16 and 17 stay editable.
			ssJournal.setCellStyle(-997, i, colorStyle);

		}
		ssJournal.setCellStyle(-997, 18, colorStyle);

		// スタイル再設定
		CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();

		// 各セルスタイル取得
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		// centerReadOnlyStyle and rightStyle are copies of colorStyle, so they stay non-editable.
		// centerStyle copies the default style and stays editable.
		JCCellStyle centerReadOnlyStyle = new JCCellStyle(colorStyle);
		JCCellStyle rightStyle = new JCCellStyle(colorStyle);

		// 各セルの表示位置変更
		centerStyle.setHorizontalAlignment(0);
		centerReadOnlyStyle.setHorizontalAlignment(0);
		rightStyle.setHorizontalAlignment(4);

		// 中央揃え
		ssJournal.setCellStyle(-997, 9, centerReadOnlyStyle);
		// These calls replace the plain read-only style set on columns 9 to 14 in the loop above.
		// They keep read-only and add alignment: 0 centres and 4 right-aligns, as the code's own
		// comments say.
		ssJournal.setCellStyle(-997, 10, centerReadOnlyStyle);
		// Columns 15 and 16 are centred but stay editable because centerStyle comes from the
		// default style. Column 17 keeps the default style.
		ssJournal.setCellStyle(-997, 15, centerStyle);
		ssJournal.setCellStyle(-997, 16, centerStyle);
		// 右揃え
		ssJournal.setCellStyle(-997, 11, rightStyle);
		ssJournal.setCellStyle(-997, 12, rightStyle);
		ssJournal.setCellStyle(-997, 13, rightStyle);
		ssJournal.setCellStyle(-997, 14, rightStyle);
		

		for (int i = 0; i < cells.size(); i++) {

			// Unchecked cast: each row is read as a Vector. Only its nullness and size are checked
			// here.
			Vector<String> colum = (Vector) cells.get(i);

			// A row that is null or empty gets no checkbox. For example, with three rows where row
			// 1 is empty, only rows 0 and 2 get checkboxes in column 0.
			if (colum != null && colum.size() > 0) {

				TCheckBox tCheckBox = new TCheckBox();
				tCheckBox.setOpaque(false);
				tCheckBox.setHorizontalAlignment(0);
				// All checkboxes share ssCbxListener, so each toggle resets the controller's
				// buttons and reselects the focused row.
				tCheckBox.addItemListener(ssCbxListener);

				ssJournal.setComponent(i, 0, tCheckBox);
			}
		}
		
		// The data source is set on the table again after the cells and styles change. Then row 0
		// and cell (0,0) are selected, so each refill starts at the top.
		ssJournal.setDataSource(ds);
		ssJournal.setRowSelection(0, 0);
		ssJournal.setCurrentCell(0, 0);

	}

	/**
	 * Parentのframe
	 * 
	 * @return Frame
	 */
	public Frame getParentFrame() {
		// Delegates to TPanelBusiness and makes the method public, so the controller can reach the
		// owning frame, for example for dialogs.
		return super.getParentFrame();
	}

	/**
	 * ドリルダウンボタン<br>
	 */
	private void btnDrilldownActionPerformed() {
		// Every handler below forwards to one controller method with no logic of its own. Any
		// behaviour change belongs in the controller.
		ctrl.drilldown();
	}

	/**
	 * 検索ボタン<br>
	 */
	private void btnSearchActionPerformed() {
		ctrl.search();
	}

	/**
	 * プリントボタン<br>
	 */
	private void btnPrintActionPerformed() {
		ctrl.print();
	}

	/**
	 * 出荷年月日にフォーカスが入った場合 <br>
	 */
	private void dtObjectYearsShipFocusGained() {
		ctrl.objectYearsEnterFocus();
	}

	/**
	 * 出荷年月日からフォーカスを外した場合 <br>
	 */
	private void dtObjectYearsShipFocusLost() {
		ctrl.objectYearslostFocus();
	}
	
	/**
	 * 取消ボタン<br>
	 */
	private void btnSettleCancelActionPerformed() {
		ctrl.updateCancel();
	}

	/**
	 * 締ボタン<br>
	 */
	private void btnSettleActionPerformed() {
		ctrl.updateSettle();
	}
	
	/**
	 * TButtonField フォーカス取得<br>
	 * 
	 * @param bfield
	 */
	private void codeFocusEnterActionPerformed(TButtonField bfield) {
		ctrl.enterFocus(bfield);
	}
	
	/**
	 * TTextField 拠点コード<br>
	 * 
	 * @return boolean
	 */
	private boolean officeCodeFocusLostActionPerformed() {

		// The boolean result goes back through the office field's verifier and decides whether
		// that verifier accepts the value.
		return ctrl.lostFocus(ctrlOffice, "ctrlOffice");
	}

	/**
	 * TTextField 船積先<br>
	 * 
	 * @return boolean
	 */
	private boolean shipCompanyFocusLostActionPerformed() {

		return ctrl.lostFocus(ctrlShipCompany, "shipCompany");
	}
	
	/**
	 * ボタン 拠点<br>
	 * 
	 */
	private void officeActionPerformed() {
		// The lookup button passes the field itself, so the controller can write the chosen code
		// back into it.
		ctrl.searchDialog(ctrlOffice, "office");
	}

	/**
	 * ボタン 船積先<br>
	 * 
	 */
	private void shipCompanyActionPerformed() {
		ctrl.searchDialog(ctrlShipCompany, "shipCompany");
	}
	
	/**
	 * 仕訳クリック時
	 */
	private void ssJournalSelect() {
		// Runs on every table select event, including selections made by code in setDataList and
		// ssCbxListener.
		ctrl.ctrlDrillDown();
	}

	// Variables declaration
	TButton btnDrilldown;
	/**
	 * These fields are package-private rather than private, so other classes in this package can
	 * reach the buttons, fields and table directly.
	 */
	TButton btnPrint;
	TButton btnSearch;
	TCheckBox chkSettleFinishException;
	TButtonField ctrlOffice;
	TButtonField ctrlShipCompany;
	TLabelPopupCalendar dtObjectYearsShip;
	private javax.swing.JSeparator sprButton;
	private javax.swing.JSeparator sprHeader;
	TTable ssJournal;
	private TPanel pnlButton;
	private TPanel pnlHeader;
	private TPanel pnlJournal;
	TButton btnSettle;
	TButton btnSettleCancel;
	// End of variables declaration

}
