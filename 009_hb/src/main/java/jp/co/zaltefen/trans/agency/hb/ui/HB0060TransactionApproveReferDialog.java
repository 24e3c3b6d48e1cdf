/*
 * Builds a read-only reference dialog for one transaction: a header of non-editable code, name,
 * date and amount fields, a 20-column journal detail table, and a footer total. The constructor
 * stores the controller before initComponents, because the layout code calls ctrl.getWordList to
 * translate the table's column titles. initComponents creates every component and the table's
 * empty JCVectorDataSource, so setDataList works only after construction; it loads rows into that
 * shared data source and sets per-column alignment. The Return button, or F12, passes closing to
 * ctrl.disposeDialog, so the controller owns the dialog's lifetime.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JScrollBar;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 取引承認参照ダイアログ
 */
public class HB0060TransactionApproveReferDialog extends TDialog {

	/** コントローラ */
	HB0060TransactionApproveReferDialogCtrl ctrl;

	private static final long serialVersionUID = 8943347511807346081L;

	/** 明細テーブルのデータソース */
	JCVectorDataSource ds;

	/**
	 * コンストラクタ
	 *
	 * @param parent 親のフレーム
	 * @param modal モーダル指定
	 * @param ctrl コントローラ
	 */
	public HB0060TransactionApproveReferDialog(Frame parent, boolean modal, HB0060TransactionApproveReferDialogCtrl ctrl) {
		// Parent frame and modality go straight to TDialog; nothing else here depends on them.
		super(parent, modal);
		// Must come before initComponents, which calls ctrl.getWordList while building the table;
		// a null controller fails there, during construction, before any dialog is shown.
		this.ctrl = ctrl;
		// Builds, lays out and packs every component and creates the data source ds, so all
		// component fields are non-null once the constructor returns.
		initComponents();
		// Called only after initComponents has built and packed the layout, so it runs on the
		// finished component tree.
		super.initDialog();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.gui.TDialog#getParentFrame()
	 */
	@Override
	public Frame getParentFrame() {
		// Returns whatever the superclass returns, unchanged; the override adds no behaviour of
		// its own.
		return super.getParentFrame();
	}

	/**
	 * 画面サイズ、レイアウト、表示に関する定義を行う。
	 */
    private void initComponents() {

        // All components are created first and configured afterwards, so later steps can refer to
        // any field regardless of the order in which they are placed.
        pnlHeader = new TPanel();
        lblCustomer = new TLabel();
        lblConditionAccount = new TLabel();
        lblCurrency = new TLabel();
        lblOutLine = new TLabel();
        sprHeader = new JSeparator();
        dtAppropriateDate = new TLabelPopupCalendar();
        txtCustomerCode = new TTextField();
        txtCustomerAbbreviatedName = new TTextField();
        txtConditionAccountCode = new TTextField();
        txtConditionAccountName = new TTextField();
        txtOutLineCode = new TTextField();
        txtOutLine = new TTextField();
        txtCurrencyCode = new TTextField();
        numCurrencyRate = new TLabelNumericField();
        numBalanceAmount = new TLabelNumericField();
        numJapaneseCurrencyTranslate = new TLabelNumericField();
        dtBalanceDate = new TLabelPopupCalendar();
        ctrlSlipType = new TLabelField();
        ctrlNumber = new TLabelField();
        pnlButton = new TPanel();
        btnReturn = new TButton();
        sprButton = new JSeparator();
        pnlDetail = new TPanel();
        pnlJournal = new TPanel();
        ssJournal = new TTable();
        pnlFooter = new TPanel();
        numDetailTotal = new TLabelNumericField();

        // The content pane stacks four fixed-size panels: header in row 1, detail in row 2 and
        // footer in row 3, while the button panel is added with default RELATIVE constraints
        // instead of an explicit row.
        getContentPane().setLayout(new GridBagLayout());

        setLangMessageID("C01647");

        pnlHeader.setLayout(new GridBagLayout());

        // Setting the maximum, minimum and preferred sizes to the same 780 by 170 pins the header,
        // so GridBagLayout cannot stretch or shrink it when the dialog is packed.
        pnlHeader.setMaximumSize(new Dimension(780, 170));
        pnlHeader.setMinimumSize(new Dimension(780, 170));
        pnlHeader.setPreferredSize(new Dimension(780, 170));
        lblCustomer.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCustomer.setEnabled(true);
        lblCustomer.setLangMessageID("C00408");
        lblCustomer.setMaximumSize(new Dimension(85, 20));
        lblCustomer.setMinimumSize(new Dimension(85, 20));
        lblCustomer.setPreferredSize(new Dimension(85, 20));
        // Column 0 of the header grid holds the four right-aligned 85 px captions in rows 2 to 5;
        // each caption sits left of a code field in column 1 and, in rows 2, 3 and 5, a name field
        // from column 3.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlHeader.add(lblCustomer, gridBagConstraints);

        lblConditionAccount.setHorizontalAlignment(SwingConstants.RIGHT);
        lblConditionAccount.setEnabled(true);
        lblConditionAccount.setLangMessageID("C01181");
        lblConditionAccount.setMaximumSize(new Dimension(85, 20));
        lblConditionAccount.setMinimumSize(new Dimension(85, 20));
        lblConditionAccount.setPreferredSize(new Dimension(85, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlHeader.add(lblConditionAccount, gridBagConstraints);

        lblCurrency.setHorizontalAlignment(SwingConstants.RIGHT);
        lblCurrency.setEnabled(true);
        lblCurrency.setLangMessageID("C00371");
        lblCurrency.setMaximumSize(new Dimension(85, 20));
        lblCurrency.setMinimumSize(new Dimension(85, 20));
        lblCurrency.setPreferredSize(new Dimension(85, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlHeader.add(lblCurrency, gridBagConstraints);

        lblOutLine.setHorizontalAlignment(SwingConstants.RIGHT);
        lblOutLine.setEnabled(true);
        lblOutLine.setLangMessageID("C00384");
        lblOutLine.setMaximumSize(new Dimension(85, 20));
        lblOutLine.setMinimumSize(new Dimension(85, 20));
        lblOutLine.setPreferredSize(new Dimension(85, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlHeader.add(lblOutLine, gridBagConstraints);

        // The separator spans 10 columns in row 6, below every caption and field row, and divides
        // the header from the table beneath.
        sprHeader.setMaximumSize(new Dimension(780, 3));
        sprHeader.setMinimumSize(new Dimension(780, 3));
        sprHeader.setPreferredSize(new Dimension(780, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 10;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlHeader.add(sprHeader, gridBagConstraints);

        // The posting date is display only: not editable, tab control -1 and a fixed calendar
        // range; the header fields follow the same read-only pattern.
        dtAppropriateDate.setLabelSize(90);
        dtAppropriateDate.setEditable(false);
        dtAppropriateDate.setEnabled(true);
        dtAppropriateDate.setLabelHAlignment(-1);
        dtAppropriateDate.setLabelSize(80);
        dtAppropriateDate.setLangMessageID("C00598");
        // The popup calendar accepts dates only from 1900-01-01 through 2099-12-31; dtBalanceDate
        // uses the same bounds.
        dtAppropriateDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtAppropriateDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtAppropriateDate.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlHeader.add(dtAppropriateDate, gridBagConstraints);

        // Code fields allow 10 characters in a 120 px box spanning columns 1 and 2. With the 5 px
        // insets, the customer row comes to 5 + 85 + 5 + 120 + 410 = 625 px, inside the 780 px
        // header.
        txtCustomerCode.setEnabled(true);
        txtCustomerCode.setEditable(false);
        txtCustomerCode.setMaxLength(10);
        txtCustomerCode.setMaximumSize(new Dimension(120, 20));
        txtCustomerCode.setMinimumSize(new Dimension(120, 20));
        txtCustomerCode.setPreferredSize(new Dimension(120, 20));
        txtCustomerCode.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlHeader.add(txtCustomerCode, gridBagConstraints);

        // Name fields take up to 40 characters and start at column 3 with no left inset, so they
        // sit flush against the code field and span five columns, 3 through 7.
        txtCustomerAbbreviatedName.setEnabled(true);
        txtCustomerAbbreviatedName.setEditable(false);
        txtCustomerAbbreviatedName.setMaxLength(40);
        txtCustomerAbbreviatedName.setMaximumSize(new Dimension(410, 20));
        txtCustomerAbbreviatedName.setMinimumSize(new Dimension(410, 20));
        txtCustomerAbbreviatedName.setPreferredSize(new Dimension(410, 20));
        txtCustomerAbbreviatedName.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlHeader.add(txtCustomerAbbreviatedName, gridBagConstraints);

        txtConditionAccountCode.setEnabled(true);
        txtConditionAccountCode.setEditable(false);
        txtConditionAccountCode.setMaxLength(10);
        txtConditionAccountCode.setMaximumSize(new Dimension(120, 20));
        txtConditionAccountCode.setMinimumSize(new Dimension(120, 20));
        txtConditionAccountCode.setPreferredSize(new Dimension(120, 20));
        txtConditionAccountCode.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlHeader.add(txtConditionAccountCode, gridBagConstraints);

        txtConditionAccountName.setEnabled(true);
        txtConditionAccountName.setEditable(false);
        txtConditionAccountName.setMaxLength(40);
        txtConditionAccountName.setMaximumSize(new Dimension(410, 20));
        txtConditionAccountName.setMinimumSize(new Dimension(410, 20));
        txtConditionAccountName.setPreferredSize(new Dimension(410, 20));
        txtConditionAccountName.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlHeader.add(txtConditionAccountName, gridBagConstraints);

        // The summary row repeats the code-plus-name pattern in row 5, but its name field below is
        // wider.
        txtOutLineCode.setEnabled(true);
        txtOutLineCode.setEditable(false);
        txtOutLineCode.setMaxLength(10);
        txtOutLineCode.setMaximumSize(new Dimension(120, 20));
        txtOutLineCode.setMinimumSize(new Dimension(120, 20));
        txtOutLineCode.setPreferredSize(new Dimension(120, 20));
        txtOutLineCode.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlHeader.add(txtOutLineCode, gridBagConstraints);

        txtOutLine.setEnabled(true);
        txtOutLine.setEditable(false);
        // The summary text allows 80 characters in a 500 px box spanning 8 columns, making row 5
        // the widest: 5 + 85 + 5 + 120 + 500 = 715 px, still inside 780 px.
        txtOutLine.setMaxLength(80);
        txtOutLine.setMaximumSize(new Dimension(500, 20));
        txtOutLine.setMinimumSize(new Dimension(500, 20));
        txtOutLine.setPreferredSize(new Dimension(500, 20));
        txtOutLine.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 8;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlHeader.add(txtOutLine, gridBagConstraints);

        // The currency code holds 3 characters in a single 45 px cell at column 1, leaving columns
        // 2 and 3 of row 4 free for the rate field.
        txtCurrencyCode.setEnabled(true);
        txtCurrencyCode.setEditable(false);
        txtCurrencyCode.setMaxLength(3);
        txtCurrencyCode.setMaximumSize(new Dimension(45, 20));
        txtCurrencyCode.setMinimumSize(new Dimension(45, 20));
        txtCurrencyCode.setPreferredSize(new Dimension(45, 20));
        txtCurrencyCode.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlHeader.add(txtCurrencyCode, gridBagConstraints);

        // Every numeric field in the dialog, including the footer total, uses the same display
        // pattern and a 17-character limit with a 135 px field; only label widths and positions
        // differ.
        numCurrencyRate.setEditable(false);
        numCurrencyRate.setEnabled(true);
        numCurrencyRate.setFieldHAlignment(2);
        numCurrencyRate.setFieldSize(135);
        numCurrencyRate.setLabelSize(40);
        numCurrencyRate.setLangMessageID("C00556");
        numCurrencyRate.setMaxLength(17);
        numCurrencyRate.setNumericFormat("#,###,###,###,###.####");
        numCurrencyRate.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlHeader.add(numCurrencyRate, gridBagConstraints);

        // The balance amount sits alone in column 4 of row 4, between the rate in columns 2 and 3
        // and the converted amount that starts at column 5.
        numBalanceAmount.setEditable(false);
        numBalanceAmount.setEnabled(true);
        numBalanceAmount.setFieldHAlignment(2);
        numBalanceAmount.setFieldSize(135);
        numBalanceAmount.setLabelSize(70);
        numBalanceAmount.setLangMessageID("C01156");
        numBalanceAmount.setMaxLength(17);
        numBalanceAmount.setNumericFormat("#,###,###,###,###.####");
        numBalanceAmount.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(5, 5, 0, 0);
        pnlHeader.add(numBalanceAmount, gridBagConstraints);

        // Row 4 is the only header row with three numeric fields; this one is pushed 30 px to the
        // right of column 5 and may span up to six columns.
        numJapaneseCurrencyTranslate.setEditable(false);
        numJapaneseCurrencyTranslate.setEnabled(true);
        numJapaneseCurrencyTranslate.setFieldHAlignment(2);
        numJapaneseCurrencyTranslate.setFieldSize(135);
        numJapaneseCurrencyTranslate.setLabelHAlignment(-1);
        numJapaneseCurrencyTranslate.setLabelSize(75);
        numJapaneseCurrencyTranslate.setLangMessageID("C00667");
        numJapaneseCurrencyTranslate.setMaxLength(17);
        numJapaneseCurrencyTranslate.setNumericFormat("#,###,###,###,###.####");
        numJapaneseCurrencyTranslate.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 30 px left inset is the only gap between the balance amount and this field, since
        // neither sets a fill.
        gridBagConstraints.insets = new Insets(5, 30, 0, 0);
        pnlHeader.add(numJapaneseCurrencyTranslate, gridBagConstraints);

        // A second read-only date in the same style as the posting date, showing the balance date.
        dtBalanceDate.setLabelSize(90);
        dtBalanceDate.setEditable(false);
        dtBalanceDate.setEnabled(true);
        dtBalanceDate.setLabelHAlignment(-1);
        dtBalanceDate.setLabelSize(60);
        dtBalanceDate.setLangMessageID("C01531");
        dtBalanceDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtBalanceDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtBalanceDate.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        // Placed at column 8 of row 3 because the account name there spans columns 3 to 7 (start
        // 3, width 5), so the balance date follows directly after it.
        gridBagConstraints.gridx = 8;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlHeader.add(dtBalanceDate, gridBagConstraints);

        // Slip type and number are labelled text fields capped at 20 characters with 230 px
        // fields, both read-only.
        ctrlSlipType.setEditable(false);
        ctrlSlipType.setEnabled(true);
        ctrlSlipType.setFieldSize(230);
        ctrlSlipType.setLabelSize(60);
        ctrlSlipType.setLangMessageID("C00917");
        ctrlSlipType.setMaxLength(20);
        ctrlSlipType.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 165 px left inset pushes the slip type well to the right in row 0, the same row as
        // the posting date.
        gridBagConstraints.insets = new Insets(5, 165, 0, 0);
        pnlHeader.add(ctrlSlipType, gridBagConstraints);

        ctrlNumber.setEditable(false);
        ctrlNumber.setEnabled(true);
        ctrlNumber.setFieldSize(230);
        ctrlNumber.setLabelSize(80);
        ctrlNumber.setLangMessageID("C00410");
        ctrlNumber.setMaxLength(20);
        ctrlNumber.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        // The number gets row 1 to itself, spanning six columns with the same 10 px left inset as
        // the posting date above it, so the two line up.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlHeader.add(ctrlNumber, gridBagConstraints);

        // The header goes in row 1 of the content pane; row 0 is left empty.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        getContentPane().add(pnlHeader, gridBagConstraints);

        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(780, 60));
        pnlButton.setMinimumSize(new Dimension(780, 60));
        pnlButton.setPreferredSize(new Dimension(780, 60));
        // Unlike the fields above, the button has tab control number 1; every other component here
        // that sets one uses -1.
        btnReturn.setLangMessageID("C01747");
        btnReturn.setMaximumSize(new Dimension(110, 25));
        btnReturn.setMinimumSize(new Dimension(110, 25));
        btnReturn.setPreferredSize(new Dimension(110, 25));
        btnReturn.setTabControlNo(1);
        // F12 triggers the same action as clicking the button.
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        btnReturn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // The click delegates to the private handler, which hands closing to the
                // controller rather than disposing the dialog here.
                btnReturnCancellActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // Anchored east with a 100 px right inset, so the button sits toward the right edge of the
        // 780 px panel, not at the far edge.
        gridBagConstraints.insets = new Insets(10, 10, 0, 100);
        pnlButton.add(btnReturn, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(780, 7));
        sprButton.setMinimumSize(new Dimension(780, 7));
        sprButton.setPreferredSize(new Dimension(780, 7));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 5;
        // The separator spans the same five columns as the button, in row 1 under it, filling
        // vertically within its 7 px height.
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 0, 0, 0);
        pnlButton.add(sprButton, gridBagConstraints);

        // Default constraints: gridx and gridy stay RELATIVE, so this panel's position depends on
        // the order in which it is added, not on an explicit row.
        gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        getContentPane().add(pnlButton, gridBagConstraints);

        pnlDetail.setLayout(new GridBagLayout());

        // The detail panel is pinned at 780 by 210, while the journal panel inside it is pinned at
        // 780 by 240.
        pnlDetail.setMaximumSize(new Dimension(780, 210));
        pnlDetail.setMinimumSize(new Dimension(780, 210));
        pnlDetail.setPreferredSize(new Dimension(780, 210));
        // A horizontal BoxLayout lets the single table fill the journal panel's width.
        pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

        pnlJournal.setMaximumSize(new Dimension(780, 240));
        pnlJournal.setMinimumSize(new Dimension(780, 240));
        pnlJournal.setPreferredSize(new Dimension(780, 240));
        ssJournal.setEnabled(true);
        pnlJournal.add(ssJournal);

        // Twenty column-title message IDs, one per table column. This count must match
        // setNumColumns(20), the setCharWidth indices 0 to 19, and the column indices styled in
        // setDataList, so adding or removing a column means changing all four together. Column
        // 14's ID is the same one used for the converted-amount header field.
        String[] clabel = {"C00668", "C01607", "C00580", "C00210", "C00662", "C00325", "C00975", "C00420",
                "C00421", "C00265", "C00431", "C00665", "C01555", "C00666", "C00667", "C01651", "C01600",
                "C00674", "C01602", "C00443"};
        // The same clabel array feeds both the table's title IDs here and the data source's labels
        // below through the controller, so the two always come from one list.
        ssJournal.setColumnTitleMessageID(clabel);
        ssJournal.setRowLabelDisplay(true);
        ssJournal.setColumnLabelDisplay(true);
        ssJournal.setFocusable(true);
        ssJournal.setSelectIncludeLabels(true);
        ssJournal.setAllowResizeBy(2);
        ssJournal.add(new JScrollBar());
        ssJournal.setVertSBDisplay(1);
        ssJournal.setRowLabelNumber(true);
        ssJournal.setSelectMaltiLine(false);
        // Only the label cells' alignment changes here; the body cells keep the defaults until
        // setDataList copies and adjusts them.
        CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
        labelStyle.setHorizontalAlignment(0);

        // Widths are set per column index in character units and total 331. Columns 12, 13, 14 and
        // 17 get 17, the same as the numeric fields' 17-character limit, and these are the columns
        // right-aligned in setDataList.
        ssJournal.setCharWidth(0, 10);
        ssJournal.setCharWidth(1, 20);
        ssJournal.setCharWidth(2, 10);
        ssJournal.setCharWidth(3, 20);
        ssJournal.setCharWidth(4, 10);
        ssJournal.setCharWidth(5, 20);
        ssJournal.setCharWidth(6, 5);
        ssJournal.setCharWidth(7, 8);
        ssJournal.setCharWidth(8, 10);
        ssJournal.setCharWidth(9, 10);
        ssJournal.setCharWidth(10, 10);
        ssJournal.setCharWidth(11, 10);
        ssJournal.setCharWidth(12, 17);
        ssJournal.setCharWidth(13, 17);
        ssJournal.setCharWidth(14, 17);
        ssJournal.setCharWidth(15, 10);
        ssJournal.setCharWidth(16, 20);
        ssJournal.setCharWidth(17, 17);
        ssJournal.setCharWidth(18, 10);
        ssJournal.setCharWidth(19, 80);

        // The data source starts with 20 columns and zero rows, so the table shows only titles
        // until setDataList supplies cells.
        ds = new JCVectorDataSource();
        ds.setNumColumns(20);
        ds.setNumRows(0);
        // Column labels come from ctrl.getWordList, which is why ctrl must already be set when the
        // constructor calls this method.
        ds.setColumnLabels(ctrl.getWordList(clabel));

        ssJournal.setDataSource(ds);
        ssJournal.setTabControlNo(-1);
        // The journal panel is added with default constraints, as the only child of the detail
        // panel.
        pnlDetail.add(pnlJournal, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        getContentPane().add(pnlDetail, gridBagConstraints);

        pnlFooter.setLayout(new GridBagLayout());

        pnlFooter.setMaximumSize(new Dimension(780, 40));
        pnlFooter.setMinimumSize(new Dimension(780, 40));
        pnlFooter.setPreferredSize(new Dimension(780, 40));
        numDetailTotal.setEditable(false);
        numDetailTotal.setEnabled(true);
        numDetailTotal.setFieldHAlignment(2);
        numDetailTotal.setFieldSize(135);
        numDetailTotal.setLabelSize(80);
        numDetailTotal.setLangMessageID("C01322");
        numDetailTotal.setMaxLength(17);
        numDetailTotal.setNumericFormat("#,###,###,###,###.####");
        numDetailTotal.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        // The -20 top inset pulls the total up toward the table, and the 550 px left inset plus
        // the 80 px label and 135 px field comes to 765 px, within the 780 px footer.
        gridBagConstraints.insets = new Insets(-20, 550, 0, 0);
        pnlFooter.add(numDetailTotal, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // The footer takes row 3, below the detail panel in row 2, with a 10 px bottom margin that
        // closes the dialog's layout.
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        getContentPane().add(pnlFooter, gridBagConstraints);

        // pack sizes the dialog from the pinned preferred sizes of the panels, so the dialog's
        // size follows from the dimensions set above.
        pack();
    }

    /**
     * 閉じるボタン押下
     */
    private void btnReturnCancellActionPerformed() {
    	// Disposal is left to the controller; the dialog keeps no close state of its own.
    	ctrl.disposeDialog();
    }

    /**
     * 明細データを設定し、列ごとの表示位置を揃える
     *
     * @param cells 明細データ
     */
    void setDataList(Vector cells) {
        // Each element of cells becomes one table row, and the row count is then set from
        // cells.size(). An empty vector gives zero rows, and a null vector fails by the size()
        // call at the latest. Each row is expected to have the 20 columns the source was built
        // with.
        ds.setCells(cells);
        ds.setNumRows(cells.size());
        // Both styles start as copies of the table's default cell style, so the only thing that
        // differs from the default is their horizontal alignment.
        CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
        // Alignment code 0 goes to the centered group and code 4 to the right-aligned group, with
        // the variable names following that split.
        centerStyle.setHorizontalAlignment(0);
        rightStyle.setHorizontalAlignment(4);
        // The row argument -997 is passed unchanged to each call and applies one style per column
        // index: code 0 to columns 8 to 11, code 4 to columns 12, 13, 14 and 17. The other columns
        // keep the default style.
        ssJournal.setCellStyle(-997, 8, centerStyle);
        ssJournal.setCellStyle(-997, 9, centerStyle);
        ssJournal.setCellStyle(-997, 10, centerStyle);
        ssJournal.setCellStyle(-997, 11, centerStyle);
        ssJournal.setCellStyle(-997, 12, rightStyle);
        ssJournal.setCellStyle(-997, 13, rightStyle);
        ssJournal.setCellStyle(-997, 14, rightStyle);
        ssJournal.setCellStyle(-997, 17, rightStyle);
        // ds was already attached when the table was built; it is attached again here, after its
        // cells, row count and the column styles have changed.
        ssJournal.setDataSource(ds);
        // The first row is selected and the current cell is moved to row 0, column 0 every time
        // data is loaded, whatever the selection was before.
        ssJournal.setRowSelection(0, 0);
        ssJournal.setCurrentCell(0, 0);
    }

            /** ヘッダーパネル */
        private TPanel pnlHeader;
        /** 計上日 */
        TLabelPopupCalendar dtAppropriateDate;
        /** 取引先ラベル */
        private TLabel lblCustomer;
        /** 勘定科目ラベル */
        private TLabel lblConditionAccount;
        /** 通貨ラベル */
        private TLabel lblCurrency;
        /** 概要ラベル */
        private TLabel lblOutLine;
        /** 伝票種別 */
        TLabelField ctrlSlipType;
        /** 伝票番号 */
        TLabelField ctrlNumber;
        /** 残高日 */
        TLabelPopupCalendar dtBalanceDate;
        /** ヘッダーセパレータ */
        private JSeparator sprHeader;
            /** 取引先コード表示フィールド */
        TTextField txtCustomerCode;
            /** 取引先略称表示フィールド */
        TTextField txtCustomerAbbreviatedName;
            /** 勘定科目コード表示フィールド */
        TTextField txtConditionAccountCode;
            /** 勘定科目名称 */
        TTextField txtConditionAccountName;
            /** 概要コード表示フィールド */
        TTextField txtOutLineCode;
            /** 概要表示フィールド */
        TTextField txtOutLine;
            /** 通貨コード表示フィールド */
        TTextField txtCurrencyCode;
            /** 通貨レート */
        TLabelNumericField numCurrencyRate;
            /** 残高 */
        TLabelNumericField numBalanceAmount;
            /** 邦貨換算額 */
        TLabelNumericField numJapaneseCurrencyTranslate;
            /** ボタンパネル */
        private TPanel pnlButton;
            /** 閉じるボタン */
        TButton btnReturn;
            /** ボタンパネルのセパレータ */
        private JSeparator sprButton;
            /** 明細パネル */
        private TPanel pnlDetail;
            /** 仕訳明細パネル */
        private TPanel pnlJournal;
            /** 仕訳明細テーブル */
        TTable ssJournal;
            /** フッターパネル */
        private TPanel pnlFooter;
            /** 金額合計 */
        TLabelNumericField numDetailTotal;
}
