/*
 * Builds the upper panel of a rate master screen and forwards its events to the controller passed
 * to the constructor. The panel has a button bar with a settle action and a hidden return action,
 * plus a bordered area holding four rate-type buttons, a three-column table, and confirm and
 * delete buttons. Above that area sit read-only period and rate fields. The panel lays out
 * components, keeps the current rate type code in rateType, and adjusts the rate field's format.
 * Loading, saving, filling and clearing are all left to the controller. Choosing a rate type first
 * saves the data for the previous type, if there is one, and then loads and shows the new type.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.JCSelectAdapter;
import com.klg.jclass.table.JCSelectEvent;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JTextField;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 利率マスタ画面(上)
 */
public class OW0120RateManagementMasterPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 985555550;

	/** コントローラ */
	private OW0120RateManagementMasterPanelCtrl ctrl;

	/** カラムラベル */
	private String[] clabel;

	/** データソース */
	JCVectorDataSource ds;

	/** 利率種別 */
	private String rateType;

	/**
	 * Set back to false by the return action just before the controller disposes the panel; no
	 * other code in this class assigns it.
	 */
	boolean isSettle = false;

	TButton btnDelete;

	TButton btnExpenseRate;

	TButton btnFix;

	TButton btnLibor;

	TButton btnLtpr;

	TButton btnReturn;

	TButton btnSettle;

	TButton btnTibor;

	TLabelPopupCalendar numFisicalYear;

	TLabelNumericField numRate;

	TPanel pnlButton;

	TPanel pnlDetial;

	TPanel pnlJournal;

	TPanel pnlRate;

	TTable ssJournal;

	TPanel pnlFooter;

	/**
	 * 
	 * @param ctrl コントローラ
	 */
	OW0120RateManagementMasterPanel(OW0120RateManagementMasterPanelCtrl ctrl) {
		// Listeners created in initComponents call ctrl when events fire, so the field is assigned
		// first; super.initPanel runs only after every child component exists and has been added.
		this.ctrl = ctrl;

		initComponents();

		super.initPanel();
	}

	/**
	 * Return parent Frame.
	 * @return Parent Frame
	 */
	public Frame getParentFrame() {
		return super.getParentFrame();
	}

	/**
	 * 初期設定
	 */
	private void initComponents() {

		// 各コンポーネントの初期化
		pnlButton = new TPanel();
		btnSettle = new TButton();
		btnReturn = new TButton();
		pnlDetial = new TPanel();
		pnlRate = new TPanel();
		btnExpenseRate = new TButton();
		btnLibor = new TButton();
		btnTibor = new TButton();
		btnLtpr = new TButton();
		btnFix = new TButton();
		btnDelete = new TButton();
		pnlJournal = new TPanel();
		ssJournal = new TTable();
		numFisicalYear = new TLabelPopupCalendar();
		numRate = new TLabelNumericField();
		pnlFooter = new TPanel();

		// Each component below gets a fresh GridBagConstraints instance, so settings such as gridx
		// or fill never carry over from the previous add.
		GridBagConstraints gridBagConstraints = null;
		this.setLayout(new GridBagLayout());

		// pnlMainのサイズ
		this.setMaximumSize(new Dimension(800, 600));
		this.setMinimumSize(new Dimension(800, 600));
		this.setPreferredSize(new Dimension(800, 600));

		// pnlButtonのサイズ
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		// 【終了】ボタン
		btnReturn.setLangMessageID("C01747");
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(11);
		// 座標設定(補助)
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 5, 190);
		pnlButton.add(btnReturn, gridBagConstraints);

		// Registered even though the button is hidden right after; the handler resets isSettle and
		// asks the controller to dispose the panel.
		btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnReturnActionPerformed();
			}
		});

		// 【終了】ボタンを非表示に
		btnReturn.setVisible(false);

		// 【精算】ボタン
		btnSettle.setLangMessageID("C01019");
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(10);
		gridBagConstraints = new GridBagConstraints();
		// The large left inset sets the horizontal position of the settle button within the
		// 800-pixel-wide button bar.
		gridBagConstraints.insets = new Insets(10, 500, 5, 0);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		// With no gridx or gridy set, the button bar goes into the first cell of the panel's grid,
		// and the detail panel is explicitly placed at row 1 below it.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		this.add(pnlButton, gridBagConstraints);

		// 初期化
		pnlDetial.setLayout(new GridBagLayout());
		// pnlDetialのサイズ
		pnlDetial.setMaximumSize(new Dimension(600, 530));
		pnlDetial.setMinimumSize(new Dimension(600, 530));
		pnlDetial.setPreferredSize(new Dimension(600, 530));
		// pnlRateのサイズ
		pnlRate.setLayout(new GridBagLayout());
		pnlRate.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		// The titled border starts with an empty title; the caption comes from the language
		// message ID set on the panel.
		pnlRate.setLangMessageID("C00556");
		// pnlRateのサイズ
		pnlRate.setMaximumSize(new Dimension(440, 400));
		pnlRate.setMinimumSize(new Dimension(440, 400));
		pnlRate.setPreferredSize(new Dimension(440, 400));

		// 【費用使用率】ボタン
		btnExpenseRate.setLangMessageID("C01390");
		btnExpenseRate.setMaximumSize(new Dimension(85, 20));
		btnExpenseRate.setMinimumSize(new Dimension(85, 20));
		btnExpenseRate.setPreferredSize(new Dimension(85, 20));
		btnExpenseRate.setTabControlNo(3);
		// 座標設定(補助)
		gridBagConstraints = new GridBagConstraints();
		// The four rate-type buttons set no gridx or gridy, so GridBagLayout's relative placement
		// lines them up left to right in row 0 in the order added, matching tab numbers 3 to 6.
		gridBagConstraints.insets = new Insets(0, 10, 10, 0);
		pnlRate.add(btnExpenseRate, gridBagConstraints);

		btnExpenseRate.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnExpenseRateActionPerformed();
			}
		});

		// 【LIBOR】ボタン
		btnLibor.setLangMessageID("C01418");
		btnLibor.setMaximumSize(new Dimension(85, 20));
		btnLibor.setMinimumSize(new Dimension(85, 20));
		btnLibor.setPreferredSize(new Dimension(85, 20));
		btnLibor.setTabControlNo(4);
		// 座標設定(補助)
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 10, 0);
		pnlRate.add(btnLibor, gridBagConstraints);

		btnLibor.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnLiborActionPerformed();
			}
		});

		// 【TIBOR】ボタン
		btnTibor.setLangMessageID("C01475");
		btnTibor.setMaximumSize(new Dimension(85, 20));
		btnTibor.setMinimumSize(new Dimension(85, 20));
		btnTibor.setPreferredSize(new Dimension(85, 20));
		btnTibor.setTabControlNo(5);
		// 座標設定(補助)
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 10, 0);
		pnlRate.add(btnTibor, gridBagConstraints);

		btnTibor.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnTiborActionPerformed();
			}
		});

		// 【LTPR】ボタン
		btnLtpr.setLangMessageID("C01423");
		btnLtpr.setMaximumSize(new Dimension(85, 20));
		btnLtpr.setMinimumSize(new Dimension(85, 20));
		btnLtpr.setPreferredSize(new Dimension(85, 20));
		btnLtpr.setTabControlNo(6);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 10, 10, 10);
		pnlRate.add(btnLtpr, gridBagConstraints);

		btnLtpr.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnLtprActionPerformed();
			}
		});

		// 【確認】ボタン
		btnFix.setLangMessageID("C01396");
		btnFix.setMaximumSize(new Dimension(85, 20));
		btnFix.setMinimumSize(new Dimension(85, 20));
		btnFix.setPreferredSize(new Dimension(85, 20));
		btnFix.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();
		// Fix and Delete sit in columns 2 and 3 of row 2, directly under the table, which spans
		// columns 0 to 3 in row 1.
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 10, 10, 0);
		pnlRate.add(btnFix, gridBagConstraints);

		btnFix.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnFixActionPerformed();
			}
		});

		// 【消去】ボタン
		btnDelete.setLangMessageID("C01382");
		btnDelete.setMaximumSize(new Dimension(85, 20));
		btnDelete.setMinimumSize(new Dimension(85, 20));
		btnDelete.setPreferredSize(new Dimension(85, 20));
		btnDelete.setTabControlNo(9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(10, 10, 10, 10);
		pnlRate.add(btnDelete, gridBagConstraints);

		btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDeleteActionPerformed();
			}
		});

		// A horizontal BoxLayout holding only the table lets the table take the journal panel's
		// full 320x300 size.
		pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

		// pnlJournalのサイズ
		pnlJournal.setMaximumSize(new Dimension(320, 300));
		pnlJournal.setMinimumSize(new Dimension(320, 300));
		pnlJournal.setPreferredSize(new Dimension(320, 300));

		// 【ssJournal】TAB
		ssJournal.setTabControlNo(7);
		ssJournal.addSelectListener(new JCSelectAdapter() {

			/*
			 * (非 Javadoc)
			 * @see
			 * com.klg.jclass.table.JCSelectAdapter#select(com.klg.jclass.table
			 * .JCSelectEvent)
			 */
			@Override
			public void select(JCSelectEvent evt) {
				// A wait cursor is shown while the controller fills the fields and is restored
				// once fillText returns.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Moves the current cell to column 0 of the first selected row before the
				// controller fills the fields, so the table's current position matches the clicked
				// row.
				ssJournal.setCurrentCell(evt.getStartRow(), 0);
				ctrl.fillText();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

			}
		});
		pnlJournal.add(ssJournal);

		// 座標設定
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// Spanning four columns with fill BOTH and weighty 1.0 lets the table stretch vertically
		// across the row beneath all four rate-type buttons.
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 1.0D;
		pnlRate.add(pnlJournal, gridBagConstraints);

		// 座標設定
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		// The rate area occupies row 1 across two columns of the detail panel, under the period
		// and rate fields placed relatively in row 0.
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 0.0D;
		gridBagConstraints.weighty = 1.0D;
		pnlDetial.add(pnlRate, gridBagConstraints);

		// 【期（日）】ラベル
		numFisicalYear.setEditable(false);
		// The field is non-editable but stays enabled, and it starts with no value until the
		// controller fills it from a table row.
		numFisicalYear.setEnabled(true);
		numFisicalYear.setCalendarType(1);
		numFisicalYear.setLabelSize(80);
		numFisicalYear.setLangMessageID("C01394");
		numFisicalYear.setTabControlNo(1);
		numFisicalYear.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 53, 0, 0);
		pnlDetial.add(numFisicalYear, gridBagConstraints);

		// 【レート】ラベル
		numRate.setEditable(false);
		numRate.setEnabled(true);
		numRate.setFieldHAlignment(JTextField.LEFT);
		numRate.setFieldSize(75);
		numRate.setLabelSize(35);
		numRate.setLangMessageID("C01455");
		// These length and format values hold only until a rate-type button is pressed, and each
		// button then resets them.
		numRate.setMaxLength(9);
		numRate.setNumericFormat("##0.000000");
		numRate.setTabControlNo(2);
		// Only non-negative input is accepted, on top of the display format.
		numRate.setPositiveOnly(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 27, 0, 0);
		pnlDetial.add(numRate, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 80, 0, 0);
		// The detail panel is indented 80 pixels and anchored left in row 1, under the button bar.
		this.add(pnlDetial, gridBagConstraints);

		// pnlFooterのサイズ
		pnlFooter.setLayout(new GridBagLayout());
		pnlFooter.setMaximumSize(new Dimension(800, 30));
		pnlFooter.setMinimumSize(new Dimension(800, 30));
		pnlFooter.setPreferredSize(new Dimension(800, 30));

		// 座標設定
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0D;
		gridBagConstraints.weighty = 1.0D;
		// The footer is the only main-panel child with nonzero weights, so any extra space in the
		// 800x600 panel goes to it.
		this.add(pnlFooter, gridBagConstraints);

		// テーブル
		initTable();

		// レート
		rateType = "";

	}

	/**
	 * テーブル初期化
	 */
	private void initTable() {

		// データソース作成
		ds = new JCVectorDataSource();

		// Set title (字段【期（日）】【FixLtpr】【レート】)
		clabel = new String[] { "C01394", "C01902", "C01455" };

		// All three columns get the same width value; the middle column is hidden later anyway.
		int[] columnWidths = new int[] { 11, 11, 11 };

		// initialize table layout
		ssJournal.initSpreadSheet(clabel, columnWidths);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);

		// 中央揃え(字段【期（日）】)
		CellStyleModel stDefault = ssJournal.getDefaultCellStyle();
		// Each style is a copy of the table's default style with only its horizontal alignment
		// changed, so the other default attributes stay the same.
		CellStyleModel stCenter = new JCCellStyle(stDefault);
		stCenter.setHorizontalAlignment(JTextField.CENTER);
		ssJournal.setCellStyle(-997, 0, stCenter);

		// 右揃え(字段【レート】)
		CellStyleModel stRight = new JCCellStyle(stDefault);
		stRight.setHorizontalAlignment(JTextField.RIGHT);
		ssJournal.setCellStyle(-997, 2, stRight);

		// 列非表示
		ssJournal.setColumnHidden(1, true);

		// The column count follows the label array (three), and zero rows means the table starts
		// empty until the controller loads data for a rate type.
		ds.setNumColumns(clabel.length); // define number of columns
		ds.setNumRows(0); // define number of rows

		// The data source is bound only after its column and row counts are set.
		ssJournal.setDataSource(ds); // データソース設定

	}

	/**
	 * btnDeleteActionPerformed
	 */
	private void btnDeleteActionPerformed() {
		// Pressing delete on an empty table does nothing and never reaches the controller.
		if (ds.getNumRows() == 0) {
			return;
		}

		ctrl.delete();
		// After the controller deletes, selection and the current cell go back to the first row
		// and column.
		ssJournal.setRowSelection(0, 0);

		// カーソーセット
		ssJournal.setCurrentCell(0, 0);
	}

	/**
	 * btnFixActionPerformed
	 */
	private void btnFixActionPerformed() {
		ctrl.fix();
	}

	/**
	 * btnReturnActionPerformed
	 */
	private void btnReturnActionPerformed() {
		isSettle = false;
		// MainPanel画面に戻る
		ctrl.disposePanel();
	}

	/**
	 * btnSettleActionPerformed
	 */
	private void btnSettleActionPerformed() {
		// The settle button has no local logic and calls the controller's isSettle method
		// directly.
		ctrl.isSettle();
	}

	/**
	 * btnLtprActionPerformed
	 */
	private void btnLtprActionPerformed() {
		// The LIBOR, TIBOR and LTPR handlers use a 9-character limit with six decimals, while
		// expense rate uses 6 characters with two decimals.
		numRate.setMaxLength(9);
		numRate.setNumericFormat("#0.000000");
		// The fields are locked and cleared before switching, so values from the previous type are
		// not left on screen.
		ctrl.lockTxt(true);
		ctrl.clearTxt();
		// The save has to happen before rateType is overwritten, or the data would be saved under
		// the new code. For example, pressing LIBOR and then LTPR saves under "02" and then loads
		// "04". On the very first press rateType is still empty, so nothing is saved.
		if (!rateType.equals("")) {
			ctrl.savePanelData(rateType);

		}
		rateType = "04";
		// The new type's data is loaded first, and fillText then shows it in the fields.
		ctrl.setPanelData(rateType);
		ctrl.fillText();
	}

	/**
	 * btnTiborActionPerformed
	 */
	private void btnTiborActionPerformed() {
		numRate.setMaxLength(9);
		numRate.setNumericFormat("#0.000000");
		ctrl.lockTxt(true);
		ctrl.clearTxt();
		if (!rateType.equals("")) {
			ctrl.savePanelData(rateType);

		}
		// The TIBOR handler follows the same save, switch and load sequence as LTPR, using code
		// "03".
		rateType = "03";
		ctrl.setPanelData(rateType);
		ctrl.fillText();
	}

	/**
	 * btnLiborActionPerformed
	 */
	private void btnLiborActionPerformed() {
		numRate.setMaxLength(9);
		numRate.setNumericFormat("#0.000000");
		ctrl.lockTxt(true);
		ctrl.clearTxt();
		if (!rateType.equals("")) {
			ctrl.savePanelData(rateType);

		}
		// The LIBOR handler follows the same sequence, using code "02".
		rateType = "02";
		ctrl.setPanelData(rateType);
		ctrl.fillText();
	}

	/**
	 * btnExpenseRateActionPerformed
	 */
	private void btnExpenseRateActionPerformed() {
		// Expense rate narrows the field to 6 characters and two decimals, so "##0.00" fits at
		// most 999.99.
		numRate.setMaxLength(6);
		numRate.setNumericFormat("##0.00");
		ctrl.lockTxt(true);
		ctrl.clearTxt();
		if (!rateType.equals("")) {
			ctrl.savePanelData(rateType);

		}
		// Expense rate uses code "01", which is saved under that code the next time any rate-type
		// button is pressed.
		rateType = "01";
		ctrl.setPanelData(rateType);
		ctrl.fillText();
	}

}
