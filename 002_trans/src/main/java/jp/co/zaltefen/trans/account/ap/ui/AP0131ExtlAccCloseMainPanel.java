/*
 * Lays out an 800x600 screen with Search and Execute buttons, inputs for payment date, method,
 * bank account and division, and a six-column table backed by a JCVectorDataSource. Both buttons
 * call the controller under a wait cursor. setDataList refills the table and puts a checkbox in
 * column 0 of each non-empty row. Components are package-private, so the controller in the same
 * package can read them directly.
 */
package jp.co.zaltefen.trans.account.ap.ui;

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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JScrollBar;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.bizui.TBankAccountBField;
import jp.co.zaltefen.trans.common.bizui.TPaymentMethodField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

public class AP0131ExtlAccCloseMainPanel extends TPanelBusiness {

    /** データソース */
    JCVectorDataSource ds = new JCVectorDataSource();

    /** コントローラ */
    protected AP0131ExtlAccCloseMainPanelCtrl ctrl;

    /** CheckBoxを選択された時のリスナー */
    private ItemListener cbxListener = new ItemListener() {

        // Shared by every row checkbox, it selects the table's current row, not necessarily the
        // row of the checkbox that fired.
        public void itemStateChanged(ItemEvent e) {
            int focusRow = ssDataList.getCurrentRow();
            ssDataList.setRowSelection(focusRow, focusRow);
        }
    };

    TButton btnExecution;

    TPanel pnlButton;

    TPanel pnlInputDetail;

    TPanel pnlSprButton;

    JSeparator sprButton;

    /**
     * A six-column table whose column 0 holds the row checkboxes placed by setDataList.
     */
    TTable ssDataList;

    TLabelPopupCalendar dtPaymentDate;

    TPaymentMethodField ctrlPaymentMethod;

    TBankAccountBField ctrlBankAccount;

    TButton btnSearch;

    TLabelComboBox ctrlPaymentDivision;

    TPanel pnlDetail2;

    /**
     * コンストラクタ
     * 
     * @param ctrl コントローラ
     */
    public AP0131ExtlAccCloseMainPanel(AP0131ExtlAccCloseMainPanelCtrl ctrl) {
        this.ctrl = ctrl;

        // initComponents has to come first because initSpreadSheet configures ssDataList, which is
        // created there.
        initComponents();

        initSpreadSheet();

        // The base panel setup runs only after all components exist and the table is configured.
        super.initPanel();
    }

    /**
     * 支払内容のCtrlの初期化
     */
    protected void initSpreadSheet() {
        // Header IDs and widths are matched by index over six columns, the first being the
        // unlabeled checkbox column, and must stay in step with ds.setNumColumns(6).
        String[] columnLabelMessageIDs = new String[] { "", "C01100", "C00233", "C00857", "C00682", "C00156" };
        int[] columnWidths = new int[] { 3, 8, 8, 21, 5, 3 };
        ssDataList.initSpreadSheet(columnLabelMessageIDs, columnWidths);

        CellStyleModel defaultStyle = ssDataList.getDefaultCellStyle();

        // 中央寄せ (-997: 全行)
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        centerStyle.setHorizontalAlignment(SwingConstants.CENTER);
        // Columns 1 and 4 are centered, 2 and 3 left aligned, and 5 right aligned, while column 0
        // keeps the default style.
        ssDataList.setCellStyle(-997, 1, centerStyle);
        ssDataList.setCellStyle(-997, 4, centerStyle);

        // 支払方法、銀行口座 左寄せ
        JCCellStyle leftStyle = new JCCellStyle(defaultStyle);
        leftStyle.setHorizontalAlignment(SwingConstants.LEFT);
        ssDataList.setCellStyle(-997, 2, leftStyle);
        ssDataList.setCellStyle(-997, 3, leftStyle);

        // 右寄せ
        JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
        rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);
        ssDataList.setCellStyle(-997, 5, rightStyle);

        // 横スクロールバーの位置
        ssDataList.setHorizSBPosition(JScrollBar.VERTICAL);
        // Starting with zero rows keeps the table empty until setDataList supplies cells.
        ds.setNumColumns(6);
        ds.setNumRows(0);
        ssDataList.setDataSource(ds);
    }

    /**
     * レイアウト作成
     */
    protected void initComponents() {

        pnlButton = new TPanel();
        pnlSprButton = new TPanel();
        pnlInputDetail = new TPanel();
        pnlDetail2 = new TPanel();
        ssDataList = new TTable();
        sprButton = new JSeparator();
        btnExecution = new TButton();
        ctrlPaymentDivision = new TLabelComboBox();
        dtPaymentDate = new TLabelPopupCalendar();
        ctrlPaymentMethod = new TPaymentMethodField();
        ctrlBankAccount = new TBankAccountBField();
        btnSearch = new TButton();

        // Equal minimum, preferred and maximum sizes fix the panel at 800x600.
        setLayout(new GridBagLayout());

        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        // 検索
        btnSearch.setLangMessageID("C00155");
        btnSearch.setMaximumSize(new Dimension(110, 25));
        btnSearch.setMinimumSize(new Dimension(110, 25));
        btnSearch.setPreferredSize(new Dimension(110, 25));
        // The tab order runs date 1, method 2, bank account 3, division 4, table 5, search 6,
        // execute 7.
        btnSearch.setTabControlNo(6);
        // F1 triggers Search and F8 triggers Execute.
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // The wait cursor is reset only if searchAcceptList returns normally; an exception
                // leaves it set.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.searchAcceptList();

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }

        });

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        pnlButton.add(btnSearch, gridBagConstraints);
        // 実行
        btnExecution.setLangMessageID("C00218");
        btnExecution.setMaximumSize(new Dimension(110, 25));
        btnExecution.setMinimumSize(new Dimension(110, 25));
        btnExecution.setPreferredSize(new Dimension(110, 25));
        btnExecution.setTabControlNo(7);
        btnExecution.setShortcutKey(KeyEvent.VK_F8);
        btnExecution.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnExecutionActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // The 390-pixel left inset places Execute well to the right of Search in the same row.
        gridBagConstraints.insets = new Insets(10, 390, 5, 15);
        pnlButton.add(btnExecution, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        // The button row spans two grid columns at the top, ahead of the separator at gridy 1 and
        // the inputs at gridy 2.
        add(pnlButton, gridBagConstraints);

        pnlSprButton.setMaximumSize(new Dimension(800, 6));
        pnlSprButton.setMinimumSize(new Dimension(800, 6));
        pnlSprButton.setPreferredSize(new Dimension(800, 6));
        pnlSprButton.setLayout(new GridBagLayout());

        sprButton.setMaximumSize(new Dimension(800, 6));
        sprButton.setMinimumSize(new Dimension(800, 6));
        sprButton.setPreferredSize(new Dimension(800, 6));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 3, 0);
        pnlSprButton.add(sprButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlSprButton, gridBagConstraints);

        pnlInputDetail.setMaximumSize(new Dimension(400, 100));
        pnlInputDetail.setMinimumSize(new Dimension(400, 100));
        pnlInputDetail.setPreferredSize(new Dimension(400, 100));
        pnlInputDetail.setLayout(new GridBagLayout());
        // 支払日
        dtPaymentDate.setLabelHAlignment(3);
        dtPaymentDate.setLabelSize(85);
        dtPaymentDate.setLangMessageID("C01098");
        dtPaymentDate.setTabControlNo(1);
        // The date starts empty, and the calendar range is bounded by the maximum and minimum set
        // on the next lines.
        dtPaymentDate.setValue(null);
        dtPaymentDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtPaymentDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlInputDetail.add(dtPaymentDate, gridBagConstraints);
        // 支払方法
        ctrlPaymentMethod.setButtonSize(85);
        ctrlPaymentMethod.setFieldSize(85);
        ctrlPaymentMethod.setImeMode(false);
        ctrlPaymentMethod.setLangMessageID("C00233");
        // Method codes are limited to 10 characters and their notice text to 40; the bank account
        // field uses the same limits.
        ctrlPaymentMethod.setMaxLength(10);
        ctrlPaymentMethod.setNoticeMaxLength(40);
        ctrlPaymentMethod.setNoticeSize(120);
        ctrlPaymentMethod.setTabControlNo(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlInputDetail.add(ctrlPaymentMethod, gridBagConstraints);
        // 銀行口座
        ctrlBankAccount.setButtonSize(85);
        ctrlBankAccount.setFieldSize(85);
        ctrlBankAccount.setImeMode(false);
        ctrlBankAccount.setLangMessageID("C00857");
        ctrlBankAccount.setMaxLength(10);
        ctrlBankAccount.setNoticeMaxLength(40);
        ctrlBankAccount.setNoticeSize(120);
        ctrlBankAccount.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlInputDetail.add(ctrlBankAccount, gridBagConstraints);
        // 支払区分
        ctrlPaymentDivision.setComboSize(90);
        ctrlPaymentDivision.setLabelSize(85);
        ctrlPaymentDivision.setLangMessageID("C00682");
        ctrlPaymentDivision.setTabControlNo(4);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // With no anchor set it uses the CENTER default, so the 172-pixel right inset shifts the
        // division combo to the left.
        gridBagConstraints.insets = new Insets(5, 0, 0, 172);
        pnlInputDetail.add(ctrlPaymentDivision, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 70, 0, 100);
        // The input block sits in grid row 2 with a 70-pixel left inset.
        add(pnlInputDetail, gridBagConstraints);

        // An X_AXIS BoxLayout lets the single table span the panel's width.
        pnlDetail2.setLayout(new BoxLayout(pnlDetail2, BoxLayout.X_AXIS));

        ssDataList.setTabControlNo(5);
        pnlDetail2.add(ssDataList);

        pnlDetail2.setMaximumSize(new Dimension(800, 260));
        pnlDetail2.setMinimumSize(new Dimension(800, 260));
        pnlDetail2.setPreferredSize(new Dimension(800, 260));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // BOTH fill with weights of 1.0 gives the table panel the spare space in the main grid,
        // within its fixed 800x260 size hints.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(5, 93, 10, 0);
        add(pnlDetail2, gridBagConstraints);
    }

    /**
     * 一覧にデータを表示する
     * 
     * @param cells 支払リスト
     */
    void setDataList(Vector cells) {

        // The cells replace the data source's contents and its row count is set to match, then the
        // source is reattached so the table redraws.
        ds.setCells(cells);
        ds.setNumRows(cells.size());
        ssDataList.setDataSource(ds);

        // 先頭行を選択
        ssDataList.setRowSelection(0, 0);
        ssDataList.setCurrentCell(0, 0);

        // A new TCheckBox goes into column 0 of each row; null or empty rows are skipped and get
        // no checkbox component.
        for (int i = 0; i < cells.size(); i++) {
            Vector<String> colum = (Vector<String>) cells.get(i);
            if (colum == null || colum.size() <= 0) {
                continue;
            }

            TCheckBox tCheckBox = new TCheckBox();
            // A non-opaque checkbox lets the cell's background show through.
            tCheckBox.setOpaque(false);

            tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
            // All checkboxes share the same cbxListener, so any toggle selects the table's current
            // row.
            tCheckBox.addItemListener(this.cbxListener);
            ssDataList.setComponent(i, 0, tCheckBox);
        }
    }

    /**
     * 実行ボタン押下時の処理
     * 
     */
    private void btnExecutionActionPerformed() {
        // The wait cursor covers the synchronous controller call and is restored only if
        // makingExecution returns normally.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.makingExecution();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    }

}
