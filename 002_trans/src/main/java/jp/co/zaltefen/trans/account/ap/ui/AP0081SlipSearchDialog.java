/*
 * Builds the modal purchase-slip search dialog: a five-column table sits above a row of three
 * filter fields (slip number, outline, currency) and the Search, Settle and Cancel buttons. The
 * dialog holds no search logic. Search, F2 and Enter in any filter field all call
 * ctrl.getSlipNum(), which reads the fields and refills ssJournal. Settle and Cancel both hide the
 * dialog through ctrl.cancel() and differ only in the isSettle flag they set first, which the
 * caller reads back through the controller.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 仕入検索検索クラス
 */
public class AP0081SlipSearchDialog extends TDialog {

	// =========================================================================
	// fields

	private static final long serialVersionUID = 3637704794411045296L;

	/** 呼び元クラス */
	protected AP0081SlipSearchDialogCtrl ctrl;

	/** 精算フラグ */
	protected boolean isSettle = false;

	/**
	 * Placeholder data source with five columns and no rows, attached by initSpreadSheet so the
	 * table starts empty; the controller later replaces it with a new data source instead of
	 * filling this one.
	 */
	protected JCVectorDataSource ds = new JCVectorDataSource();

	// =========================================================================
	// components

	/** pnlHeader */
	protected TPanel pnlHeader;

	/** ssJournal */
	protected TTable ssJournal;

	/** btnSearch */
	protected TButton btnSearch;

	/** btnSettle */
	protected TButton btnSettle;

	/** btnCancel */
	protected TButton btnCancel;

	/** pnlButton */
	protected TPanel pnlButton;

	/** ctrlSlipNumber */
	protected TTextField ctrlSlipNumber;

	/** ctrlSlipOutline */
	protected TTextField ctrlSlipOutline;

	/** ctrlCurrency */
	protected TTextField ctrlCurrency;

	// =========================================================================
	// methods

	/**
	 * インスタンスを生成します。
	 * 
	 * @param parent
	 * @param modal
	 * @param client
	 * @param strTitleID
	 */
	public AP0081SlipSearchDialog(Frame parent, boolean modal, AP0081SlipSearchDialogCtrl client, String strTitleID) {

		super(parent, modal);
		this.ctrl = client;

		// Order matters: initComponents creates every component that initSpreadSheet and
		// setTxtKeyListener touch, so calling either of them first would hit null fields; ctrl is
		// assigned before any listener exists.
		initComponents();
		initSpreadSheet();
		setLangMessageID(strTitleID);
		setTxtKeyListener();
		super.initDialog();

	}

	/**
	 * 目録の初期設定を行います。
	 */
	protected void initSpreadSheet() {
		// Labels are message IDs in the same column order as the values in each result row and as
		// the widths below; the controller's setDataList resolves the same five IDs in the same
		// order.
		String[] columnLabelMessageIDs = new String[] { "C00605",// 伝票番号
		"C00569",// 摘要
		"C00371",// 通貨
		"C02448",// 精算残高
		"C10271"// ロケール計精算残高
		};

		// Character widths per column, index-aligned with the labels above.
		int[] columnWidths = new int[] { 10, 25, 3, 17, 17 };

		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ssJournal.setSort(true);
		// Columns 3 and 4 hold the two settlement balances, so both are marked as number-string
		// columns.
		ssJournal.setNumberStringColumn(3);
		ssJournal.setNumberStringColumn(4);
		// Zero rows until the first search replaces the data source.
		ds.setNumColumns(5);
		ds.setNumRows(0);
		ssJournal.setDataSource(ds);
	}

	/**
	 * @return parentFrame
	 */
	@Override
	public Frame getParentFrame() {
		return super.getParentFrame();
	}

	/**
	 * リスナーを追加します。
	 */
	protected void setTxtKeyListener() {
		ctrlSlipNumber.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					// Enter is ignored unless this field owns focus and is editable, so a
					// read-only field never starts a search.
					if (!ctrlSlipNumber.isFocusOwner() || !ctrlSlipNumber.isEditable()) {
						return;
					}

					// The wait cursor covers only the synchronous server request made by
					// getSlipNum, and the default cursor is restored once it returns.
					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					ctrl.getSlipNum();
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			}
		});

		// Same Enter handling as the slip number field, so each of the three filter fields can
		// start the search.
		ctrlSlipOutline.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					if (!ctrlSlipOutline.isFocusOwner() || !ctrlSlipOutline.isEditable()) {
						return;
					}

					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					ctrl.getSlipNum();
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			}
		});

		ctrlCurrency.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					if (!ctrlCurrency.isFocusOwner() || !ctrlCurrency.isEditable()) {
						return;
					}

					setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
					ctrl.getSlipNum();
					setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				}
			}
		});

	}

	/**
	 * 画面部品の初期化を行います。
	 */
	protected void initComponents() {

		// All components are created before any layout, because the layout code nests them, for
		// example the table inside pnlHeader.
		pnlHeader = new TPanel();
		ssJournal = new TTable();
		pnlButton = new TPanel();
		btnSearch = new TButton();
		btnSettle = new TButton();
		btnCancel = new TButton();
		ctrlSlipNumber = new TTextField();
		ctrlSlipOutline = new TTextField();
		ctrlCurrency = new TTextField();

		// Frame
		getContentPane().setLayout(new GridBagLayout());

		// pnlHeader
		pnlHeader.setLayout(new BoxLayout(pnlHeader, BoxLayout.X_AXIS));
		// Minimum, maximum and preferred are all 700x200, so the table area keeps the same size
		// whatever the row count.
		pnlHeader.setMaximumSize(new Dimension(700, 200));
		pnlHeader.setMinimumSize(new Dimension(700, 200));
		pnlHeader.setPreferredSize(new Dimension(700, 200));

		// ssJournal
		ssJournal.setTabControlNo(1);
		ssJournal.setSort(true);
		ssJournal.setEnterToButton(true);
		pnlHeader.add(ssJournal);
		// No gridx or gridy is set here, so the header panel takes the default position; pnlButton
		// is placed explicitly at gridy 1, below it.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(30, 0, 0, 0);
		getContentPane().add(pnlHeader, gridBagConstraints);

		// pnlButton
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(660, 60));
		pnlButton.setMinimumSize(new Dimension(660, 60));
		pnlButton.setPreferredSize(new Dimension(660, 60));

		// btnSearch
		btnSearch.setLangMessageID("C00155");
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		// Tab order runs table 1, slip number 2, outline 3, currency 4, then Search 5, Settle 6
		// and Cancel 7.
		btnSearch.setTabControlNo(5);
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSearchActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// Inside pnlButton, row 1 holds the filter fields and row 2 the buttons, with Search at
		// column 1 under the slip number field.
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		pnlButton.add(btnSearch, gridBagConstraints);

		// btnSettle
		btnSettle.setEnabled(false);
		// Settle starts disabled; the controller's setBtnDefault turns it on after a search that
		// leaves a current row in a non-empty table.
		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(6);
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 0);
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});
		pnlButton.add(btnSettle, gridBagConstraints);

		// btnCancel
		btnCancel.setLangMessageID("C00405");
		btnCancel.setMaximumSize(new Dimension(110, 25));
		btnCancel.setMinimumSize(new Dimension(110, 25));
		btnCancel.setPreferredSize(new Dimension(110, 25));
		btnCancel.setTabControlNo(7);
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCancelActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 30-pixel left inset sets Cancel apart from Search and Settle.
		gridBagConstraints.insets = new Insets(5, 30, 5, 0);
		pnlButton.add(btnCancel, gridBagConstraints);

		// ctrlSlipNumber
		ctrlSlipNumber.setMaxLength(20);
		// Slip number takes at most 20 characters with IME mode off, like the 3-character currency
		// field; the 80-character outline field does not set IME mode.
		ctrlSlipNumber.setMaximumSize(new Dimension(135, 20));
		ctrlSlipNumber.setMinimumSize(new Dimension(135, 20));
		ctrlSlipNumber.setPreferredSize(new Dimension(135, 20));
		ctrlSlipNumber.setTabControlNo(2);
		ctrlSlipNumber.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		// Spans columns 1-2, so the outline field starts at column 3 and, after its four-column
		// span, currency starts at column 7.
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlButton.add(ctrlSlipNumber, gridBagConstraints);

		// ctrlSlipOutline
		ctrlSlipOutline.setMaxLength(80);
		ctrlSlipOutline.setMaximumSize(new Dimension(300, 20));
		ctrlSlipOutline.setMinimumSize(new Dimension(300, 20));
		ctrlSlipOutline.setPreferredSize(new Dimension(300, 20));
		ctrlSlipOutline.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlButton.add(ctrlSlipOutline, gridBagConstraints);

		// ctrlCurrency
		ctrlCurrency.setMaxLength(3);
		ctrlCurrency.setMaximumSize(new Dimension(45, 20));
		ctrlCurrency.setMinimumSize(new Dimension(45, 20));
		ctrlCurrency.setPreferredSize(new Dimension(45, 20));
		ctrlCurrency.setTabControlNo(4);
		ctrlCurrency.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 7;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// A right inset of 170 pads the end of the filter row.
		gridBagConstraints.insets = new Insets(5, 5, 0, 170);
		pnlButton.add(ctrlCurrency, gridBagConstraints);

		// pnlButton
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 70, 30, 30);
		getContentPane().add(pnlButton, gridBagConstraints);

		// pack() sizes the dialog from the preferred sizes above; the controller's constructor
		// then overrides this with setSize(760, 320).
		pack();

	}

	/**
	 * 閉じるボタンイベント
	 */
	protected void btnCancelActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The flag is cleared before hiding, so Cancel reports false even if the dialog was
		// settled on an earlier opening.
		isSettle = false;
		ctrl.cancel();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 検索ボタンイベント
	 */
	protected void btnSearchActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.getSlipNum();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * 精算ボタンイベント
	 */
	protected void btnSettleActionPerformed() {
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The flag is set before ctrl.cancel() hides the dialog, so it is already true when
		// isSettle() is read after the dialog closes.
		isSettle = true;
		ctrl.cancel();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

}
