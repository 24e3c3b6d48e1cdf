/*
 * Builds a modal, read-only detail screen with three stacked areas: a top row holding only the
 * return button, a header grid of non-editable fields, and a 31-column list table. The constructor
 * stores the controller first, then builds and places the components, then sets up the table's
 * headers, widths, empty data source and column alignments, and finally calls the base dialog
 * setup. The package-private fields are the ones the controller fills: it writes the header values
 * into them and swaps rows into the table's data source. The return button does not close the
 * dialog itself; it calls the controller's disposeDialog.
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

import javax.swing.BoxLayout;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

public class HB0080ClearanceSettleDetailDialog extends TDialog {

    private static final long serialVersionUID = 8943347511807346081L;

    /**
     * Read by the return button's listener when it is clicked, not when the listener is created,
     * so it only has to be set before the dialog is shown.
     */
    private HB0080ClearanceSettleDetailDialogCtrl ctrl;

    /** 戻るボタン */
    TButton btnReturn;

    /** 本船コード */
    TLabelField tlfMotherShip;

    /** 部門コード */
    TLabelField tlfOffice;

    /** 通知機能 */
    TTextField txtOfficeNotice;

    /** 通知機能 */
    TTextField txtMotherShipNotice;

    /** 出港日 */
    TTextField txtDepartureDay;

    /** 入港日 */
    TTextField txtEnteringPortDay;

    /** 年月 */
    TLabelField tlfMotherShipMonth;

    /** セパレータ */
    private JSeparator jSeparator;

    /** 出港日ラベル */
    private TLabel lblDepartureDay;

    /** 入港日ラベル */
    private TLabel lblEnteringPortDay;

    /** 入港目的ラベル */
    private TLabel lblEnteringPortPurpose;

    /** 本船Voyageラベル */
    private TLabel lblVoy;

    /** ボタンを設置するパネル */
    private TPanel pnlButton;

    /** ヘッドを設置するパネル */
    private TPanel pnlDetail1;

    /** 品目リストを設置するパネル */
    private TPanel pnlDetail2;

    /** 帳票ボタンセパレータ */
    private JSeparator sprButton;

    /** 品目リストセパレータ */
    private JSeparator sprList;

    /** 品目リスト */
    TTable ssClearanceSettleList;

    /** 入港目的 */
    TTextField txtEnteringPortPurpose;

    /** 本船Voyage */
    TTextField txtVoy;

    /**
     * @param parent
     * @param modal
     * @param ctrl
     */
    public HB0080ClearanceSettleDetailDialog(Frame parent, boolean modal, HB0080ClearanceSettleDetailDialogCtrl ctrl) {
        // The parent frame owns the dialog, and the modal flag decides whether setVisible(true)
        // blocks its caller until the dialog is hidden.
        super(parent, modal);

        // Stored before initComponents, so the field is already set by the time any component can
        // fire an event.
        this.ctrl = ctrl;

        // コンポーネント初期化
        initComponents();

        // 詳細スプレッドの初期化
        initSpreadSheet();

        // 表示位置・サイズの設定
        super.initDialog();
    }

    /** コンポーネント初期化 */
    private void initComponents() {

        // Every component is created before any is configured, so the layout code below can refer
        // to any of them in any order.
        sprList = new JSeparator();
        pnlButton = new TPanel();
        btnReturn = new TButton();
        pnlDetail1 = new TPanel();
        sprButton = new JSeparator();
        tlfOffice = new TLabelField();
        tlfMotherShip = new TLabelField();
        txtOfficeNotice = new TTextField();
        txtMotherShipNotice = new TTextField();
        lblVoy = new TLabel();
        lblEnteringPortPurpose = new TLabel();
        lblEnteringPortDay = new TLabel();
        lblDepartureDay = new TLabel();
        tlfMotherShipMonth = new TLabelField();
        jSeparator = new JSeparator();
        txtVoy = new TTextField();
        txtEnteringPortDay = new TTextField();
        txtDepartureDay = new TTextField();
        txtEnteringPortPurpose = new TTextField();
        pnlDetail2 = new TPanel();
        ssClearanceSettleList = new TTable();

        sprList.setMaximumSize(new Dimension(750, 3));
        sprList.setMinimumSize(new Dimension(750, 3));
        sprList.setPreferredSize(new Dimension(750, 3));

        // The content pane has three rows: the button panel (default RELATIVE constraints, so it
        // lands at 0,0), pnlDetail1 at gridy 1 and pnlDetail2 at gridy 2.
        getContentPane().setLayout(new GridBagLayout());

        setLangMessageID("C01696");

        pnlButton.setLayout(new GridBagLayout());

        // Maximum, minimum and preferred sizes are all set to the same value so GridBagLayout
        // keeps the panel at exactly 750x45 and never stretches or squeezes it; most components
        // below use the same pattern.
        pnlButton.setMaximumSize(new Dimension(750, 45));
        pnlButton.setMinimumSize(new Dimension(750, 45));
        pnlButton.setPreferredSize(new Dimension(750, 45));
        btnReturn.setLangMessageID("C01747");
        btnReturn.setMaximumSize(new Dimension(110, 25));
        btnReturn.setMinimumSize(new Dimension(110, 25));
        btnReturn.setPreferredSize(new Dimension(110, 25));
        // The button gets tab control number 1, while every header field and the table get -1.
        btnReturn.setTabControlNo(1);
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        // Closing is passed to the controller, which only hides the dialog, so a modal show() call
        // in the controller can return.
        btnReturn.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // -----------------------------------------------------------------------------------
                // 戻るボタンクリック処理
                // -----------------------------------------------------------------------------------
                ctrl.disposeDialog();
            }
        });

        // The EAST anchor and a 500-pixel left inset push the 110-pixel button toward the right
        // side of the 750-pixel panel.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 500, 0, 0);
        pnlButton.add(btnReturn, gridBagConstraints);

        // A new constraints object is used for each add because reusing one would carry over the
        // earlier anchor, insets or grid cell. GridBagLayout copies the constraints when the
        // component is added.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        getContentPane().add(pnlButton, gridBagConstraints);

        pnlDetail1.setLayout(new GridBagLayout());

        pnlDetail1.setMaximumSize(new Dimension(750, 100));
        pnlDetail1.setMinimumSize(new Dimension(750, 100));
        pnlDetail1.setPreferredSize(new Dimension(750, 100));
        sprButton.setMaximumSize(new Dimension(750, 3));
        sprButton.setMinimumSize(new Dimension(750, 3));
        sprButton.setPreferredSize(new Dimension(750, 3));
        gridBagConstraints = new GridBagConstraints();
        // With no gridx or gridy set, this separator goes to row 0, column 0. A gridwidth of 16
        // lets it span the whole header grid, which only uses columns 0 to 5.
        gridBagConstraints.gridwidth = 16;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlDetail1.add(sprButton, gridBagConstraints);

        // Header grid layout: row 1 holds the month, row 2 the office field and the four column
        // labels, row 3 the ship field and the four matching values, and row 4 a closing
        // separator.
        tlfOffice.setLabelSize(85);
        tlfOffice.setEditable(false);
        tlfOffice.setFieldSize(120);
        tlfOffice.setLangMessageID("C00209");
        tlfOffice.setMaxLength(10);
        tlfOffice.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(tlfOffice, gridBagConstraints);

        // The office name sits in column 1, next to the office code. The ship name takes the same
        // column one row lower.
        txtOfficeNotice.setMaximumSize(new Dimension(230, 20));
        txtOfficeNotice.setMinimumSize(new Dimension(230, 20));
        txtOfficeNotice.setPreferredSize(new Dimension(230, 20));
        txtOfficeNotice.setEditable(false);
        txtOfficeNotice.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 2, 0, 0);
        pnlDetail1.add(txtOfficeNotice, gridBagConstraints);

        tlfMotherShip.setLabelSize(85);
        tlfMotherShip.setEditable(false);
        tlfMotherShip.setFieldSize(120);
        tlfMotherShip.setLangMessageID("C01515");
        tlfMotherShip.setMaxLength(10);
        tlfMotherShip.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(tlfMotherShip, gridBagConstraints);

        txtMotherShipNotice.setMaximumSize(new Dimension(230, 20));
        txtMotherShipNotice.setMinimumSize(new Dimension(230, 20));
        txtMotherShipNotice.setPreferredSize(new Dimension(230, 20));
        txtMotherShipNotice.setEditable(false);
        txtMotherShipNotice.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 2, 0, 0);
        pnlDetail1.add(txtMotherShipNotice, gridBagConstraints);

        // Column labels go in row 2 at columns 2 to 5, and each value field goes directly below at
        // row 3 in the same column. Moving one without the other breaks the alignment.
        lblVoy.setLangMessageID("C00975");
        lblVoy.setMaximumSize(new Dimension(30, 20));
        lblVoy.setMinimumSize(new Dimension(30, 20));
        lblVoy.setPreferredSize(new Dimension(30, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 2, 0, 0);
        pnlDetail1.add(lblVoy, gridBagConstraints);

        lblEnteringPortPurpose.setLangMessageID("C00420");
        lblEnteringPortPurpose.setMaximumSize(new Dimension(55, 20));
        lblEnteringPortPurpose.setMinimumSize(new Dimension(55, 20));
        lblEnteringPortPurpose.setPreferredSize(new Dimension(55, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 2, 0, 0);
        pnlDetail1.add(lblEnteringPortPurpose, gridBagConstraints);

        lblEnteringPortDay.setLangMessageID("C00421");
        lblEnteringPortDay.setMaximumSize(new Dimension(40, 20));
        lblEnteringPortDay.setMinimumSize(new Dimension(40, 20));
        lblEnteringPortDay.setPreferredSize(new Dimension(40, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 2, 0, 0);
        pnlDetail1.add(lblEnteringPortDay, gridBagConstraints);

        lblDepartureDay.setLangMessageID("C00265");
        lblDepartureDay.setMaximumSize(new Dimension(40, 20));
        lblDepartureDay.setMinimumSize(new Dimension(40, 20));
        lblDepartureDay.setPreferredSize(new Dimension(40, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 2, 0, 0);
        pnlDetail1.add(lblDepartureDay, gridBagConstraints);

        // It spans columns 0 to 2 with a WEST anchor, so it stays at the left edge instead of
        // being centred across the span.
        tlfMotherShipMonth.setLabelSize(85);
        tlfMotherShipMonth.setFieldSize(65);
        tlfMotherShipMonth.setLangMessageID("C00348");
        tlfMotherShipMonth.setEditable(false);
        tlfMotherShipMonth.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(tlfMotherShipMonth, gridBagConstraints);

        // Row 4 separator, full width like the one in row 0.
        jSeparator.setMaximumSize(new Dimension(750, 3));
        jSeparator.setMinimumSize(new Dimension(750, 3));
        jSeparator.setPreferredSize(new Dimension(750, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 16;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(jSeparator, gridBagConstraints);

        // The maximum length of 5 matches the width given to the voyage column (index 6) of the
        // list table.
        txtVoy.setEnabled(true);
        txtVoy.setEditable(false);
        txtVoy.setMaxLength(5);
        txtVoy.setMaximumSize(new Dimension(50, 20));
        txtVoy.setMinimumSize(new Dimension(50, 20));
        txtVoy.setPreferredSize(new Dimension(40, 20));
        txtVoy.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 2, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlDetail1.add(txtVoy, gridBagConstraints);

        // The maximum length of 8 matches the width given to the port-purpose column (index 7) of
        // the list table.
        txtEnteringPortPurpose.setEnabled(true);
        txtEnteringPortPurpose.setEditable(false);
        txtEnteringPortPurpose.setMaxLength(8);
        txtEnteringPortPurpose.setMaximumSize(new Dimension(65, 20));
        txtEnteringPortPurpose.setMinimumSize(new Dimension(65, 20));
        txtEnteringPortPurpose.setPreferredSize(new Dimension(65, 20));
        txtEnteringPortPurpose.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 2, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlDetail1.add(txtEnteringPortPurpose, gridBagConstraints);

        txtEnteringPortDay.setEditable(false);
        txtEnteringPortDay.setMaximumSize(new Dimension(90, 20));
        txtEnteringPortDay.setMinimumSize(new Dimension(90, 20));
        txtEnteringPortDay.setPreferredSize(new Dimension(90, 20));
        // Centred like the list table's entering-date and departure-date columns (8 and 9), which
        // use centerStyle.
        txtEnteringPortDay.setHorizontalAlignment(JTextField.CENTER);
        txtEnteringPortDay.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 2, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlDetail1.add(txtEnteringPortDay, gridBagConstraints);

        txtDepartureDay.setEditable(false);
        txtDepartureDay.setMaximumSize(new Dimension(90, 20));
        txtDepartureDay.setMinimumSize(new Dimension(90, 20));
        txtDepartureDay.setPreferredSize(new Dimension(90, 20));
        txtDepartureDay.setHorizontalAlignment(JTextField.CENTER);
        txtDepartureDay.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 2, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlDetail1.add(txtDepartureDay, gridBagConstraints);

        // The header panel goes in row 1 of the content pane, under the button row.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 10, 10);
        getContentPane().add(pnlDetail1, gridBagConstraints);

        // An X_AXIS BoxLayout with a single child lets the table take the panel's fixed 730x420
        // area.
        pnlDetail2.setLayout(new BoxLayout(pnlDetail2, BoxLayout.X_AXIS));

        pnlDetail2.setMaximumSize(new Dimension(730, 420));
        pnlDetail2.setMinimumSize(new Dimension(730, 420));
        pnlDetail2.setPreferredSize(new Dimension(730, 420));
        ssClearanceSettleList.setSelectionPolicy(0);
        ssClearanceSettleList.setTabControlNo(-1);
        pnlDetail2.add(ssClearanceSettleList);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 5, 10, 10);
        getContentPane().add(pnlDetail2, gridBagConstraints);

        // pack sizes the dialog from the preferred sizes above. The controller later overrides
        // this with setSize(780, 620).
        pack();
    }

    /** 品目リスト初期化 */
    private void initSpreadSheet() {

        // 列数
        int columnCount = 31;

        // ヘッダ
        String[] clabel =
                new String[] { "C00663", "C01598", "C00662", "C01710", "C00353", "C00325", "C00975", "C00420",
                        "C00421", "C00265", "C00598", "C00410", "C01588", "C00431", "C00665", "C01555", "C00574",
                        "C00667", "C01651", "C01600", "C00575", "C01601", "C01602", "C00443", "C01603", "C00787",
                        "C01531", "C01604", "C01605", "C01606", "C01709", };

        // Each width must line up by index with the header ID at the same position; columnCount,
        // the 31 header IDs and these 31 widths all have to agree. Header IDs 6 to 9 reuse the
        // message IDs of the voyage, purpose, entering-date and departure-date labels in the
        // header panel.
        int[] ccolw = new int[columnCount];
        ccolw[0] = 10; // 取込番号
        ccolw[1] = 20; // 借方伝票番号
        ccolw[2] = 10; // 借方行番号
        ccolw[3] = 12; // 借方伝票摘要
        ccolw[4] = 20; // 貸方伝票番号
        ccolw[5] = 20; // 貸方行番号
        ccolw[6] = 5; // 本船Voy
        ccolw[7] = 8; // 入港目的
        ccolw[8] = 10; // 入港日
        ccolw[9] = 10; // 出港日
        ccolw[10] = 10; // 直出日
        ccolw[11] = 20; // 借方品目
        ccolw[12] = 5; // 数量単位
        ccolw[13] = 10; // 尚数
        ccolw[14] = 6; // 単位
        ccolw[15] = 22; // 単価
        ccolw[16] = 22; // 借方金額
        ccolw[17] = 22; // 貸方金額
        ccolw[18] = 10; // 税区分コード
        ccolw[19] = 20; // 種別
        ccolw[20] = 22; // 借方消費税
        ccolw[21] = 22; // 貸方消費税
        ccolw[22] = 10; // 税率
        ccolw[23] = 80; // 入出金元・先
        ccolw[24] = 10; // 金種
        ccolw[25] = 40; // 銀行名
        ccolw[26] = 10; // 口座区分
        ccolw[27] = 8; // 手数料負担
        ccolw[28] = 10; // 口座番号
        ccolw[29] = 10; // 請求書No
        ccolw[30] = 20; // 入出金通知書
        ssClearanceSettleList.initSpreadSheet(clabel, ccolw);

        JCVectorDataSource ds = new JCVectorDataSource();
        ds.setNumColumns(22);
        // The table starts with zero rows. The controller's setDataList later replaces the cells
        // and sets the row count.
        ds.setNumRows(0);
        ssClearanceSettleList.setDataSource(ds);

        // Both styles are copied from the table's default style, so they keep its other settings
        // and differ only in horizontal alignment.
        CellStyleModel defaultStyle = ssClearanceSettleList.getDefaultCellStyle();
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        JCCellStyle rightStyle = new JCCellStyle(defaultStyle);

        // Under Swing's SwingConstants values, 0 is CENTER and 4 is RIGHT.
        centerStyle.setHorizontalAlignment(0);
        rightStyle.setHorizontalAlignment(4);

        // -997: 全行に適用
        ssClearanceSettleList.setCellStyle(-997, 8, centerStyle);
        // Centred columns: the entering, departure and direct-departure dates (8 to 10), index 13,
        // and the account class, fee burden, account number and invoice number (26 to 29).
        ssClearanceSettleList.setCellStyle(-997, 9, centerStyle);
        ssClearanceSettleList.setCellStyle(-997, 10, centerStyle);
        ssClearanceSettleList.setCellStyle(-997, 13, centerStyle);
        ssClearanceSettleList.setCellStyle(-997, 26, centerStyle);
        ssClearanceSettleList.setCellStyle(-997, 27, centerStyle);
        ssClearanceSettleList.setCellStyle(-997, 28, centerStyle);
        ssClearanceSettleList.setCellStyle(-997, 29, centerStyle);
        // Right-aligned columns: unit price (15), debit and credit amounts (16, 17) and debit and
        // credit consumption tax (20, 21). The tax rate (22) and all other columns keep the
        // default style.
        ssClearanceSettleList.setCellStyle(-997, 15, rightStyle);
        ssClearanceSettleList.setCellStyle(-997, 16, rightStyle);
        ssClearanceSettleList.setCellStyle(-997, 17, rightStyle);
        ssClearanceSettleList.setCellStyle(-997, 20, rightStyle);
        ssClearanceSettleList.setCellStyle(-997, 21, rightStyle);
    }
}
