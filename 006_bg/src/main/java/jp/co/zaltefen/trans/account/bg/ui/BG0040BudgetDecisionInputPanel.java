/*
 * Builds the screen as one column of stacked rows, using GridBagLayout. The top row is a bar
 * holding search, unconfirm and confirm buttons. Below it sit a separator and a header with a year
 * calendar and a budget type field. The last row is a seven-column table. Each button listener
 * shows a wait cursor, moves focus to itself, calls the controller synchronously, and then
 * restores the default cursor. The controller reads the header fields and the table through the
 * public fields. initSpreadSheet needs the table that initComponents creates, so the constructor
 * calls them in that order.
 */
package jp.co.zaltefen.trans.account.bg.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.bg.bizui.TBudgetTypeField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 予算決定画面Panel
 */
public class BG0040BudgetDecisionInputPanel extends TPanelBusiness {

    /** 確定取消ボタン */
    public TButton btnCcelEnter;

    /** 確定ボタン */
    public TButton btnEnter;

    /** 照会ボタン */
    public TButton btnSearch;

    /** 予算種別フィールド */
    public TBudgetTypeField ctrlBudgetType;

    /** 対象年カレンダーPopup */
    public TLabelPopupCalendar dtObjectYear;

    /** ボタンPANEL */
    public TPanel pnlButton;

    /** 詳細部分Panel */
    public TPanel pnlDetail;

    /** ヘッダー部分Panel */
    public TPanel pnlHeader;

    /** セパレータ */
    public JSeparator sep;

    /** 表部分のSpreadSheet */
    public TTable ssJournal;

    /** 処理コントローラ */
    public BG0040BudgetDecisionInputPanelCtrl ctrl;

    /**
     * コンストラクタ
     * 
     * @param ctrl
     */
    public BG0040BudgetDecisionInputPanel(BG0040BudgetDecisionInputPanelCtrl ctrl) {
        // The button listeners read this field when they are clicked, so it is set before any
        // component exists.
        this.ctrl = ctrl;
        initComponents();
        // Must run after initComponents: ssJournal is only created there, so swapping the two
        // calls would fail on a null table.
        initSpreadSheet();
        super.initPanel();
    }

    /**
     * SpreadSheetを初期化します。
     */
    public void initSpreadSheet() {
        // Seven header IDs, matching the seven columns the controller sets on its data source. The
        // blank first label heads column 0, which holds the row checkboxes. columnWidths is a
        // parallel array and must keep the same length.
        String[] columnLabelMessageIDs = new String[] { "", "C01940", "C03238", "C03237", "C02921", "C03289", "C03290" };
        int[] columnWidths = new int[] { 3, 4, 10, 20, 5, 12, 12 };

        ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);

        // 先頭行列固定
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);

        // 中央揃え
        CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();
        // Starts from the table's default style, and only the horizontal alignment is changed.
        JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
        centerStyle.setHorizontalAlignment(SwingConstants.CENTER);

        // 番号 , 種別, 更新, 確定日, 取消日
        ssJournal.setCellStyle(-997, 1, centerStyle);
        ssJournal.setCellStyle(-997, 4, centerStyle);
        ssJournal.setCellStyle(-997, 5, centerStyle);
        ssJournal.setCellStyle(-997, 6, centerStyle);

    }

    /**
     * コンポーネント設定です
     */
    public void initComponents() {
        // The bar is a TMainHeaderPanel, held through the TPanel field type.
        pnlButton = new TMainHeaderPanel();
        btnSearch = new TImageButton(IconType.SEARCH);
        btnCcelEnter = new TButton();
        btnEnter = new TImageButton(IconType.SETTLE);
        sep = new JSeparator();
        pnlHeader = new TPanel();
        dtObjectYear = new TLabelPopupCalendar(1);
        ctrlBudgetType = new TBudgetTypeField();
        pnlDetail = new TPanel();
        ssJournal = new TTable();

        setLayout(new GridBagLayout());

        // With no layout manager, every child below needs an explicit setSize and setLocation in
        // pixels.
        pnlButton.setLayout(null);

        TGuiUtil.setComponentSize(pnlButton, new Dimension(800, 40));
        btnSearch.setLangMessageID("C00155");
        btnSearch.setMargin(new Insets(0, 0, 0, 0));
        btnSearch.setSize(25, 110);
        btnSearch.setTabControlNo(4);
        // F2 fires the same listener as a click.
        btnSearch.setShortcutKey(KeyEvent.VK_F2);
        btnSearch.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // Focus moves to the button before the controller reads any field values.
                btnSearch.grabFocus();
                ctrl.doSearch();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        btnSearch.setLocation(50, 10);
        pnlButton.add(btnSearch);

        btnCcelEnter.setLangMessageID("C03331");
        btnCcelEnter.setMargin(new Insets(0, 0, 0, 0));
        btnCcelEnter.setSize(25, 110);
        btnCcelEnter.setTabControlNo(5);
        btnCcelEnter.setShortcutKey(KeyEvent.VK_F8);
        btnCcelEnter.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnCcelEnter.grabFocus();
                // This literal must match the string that the controller's checkKbn tests for. It
                // is also sent to the server as the flag value.
                ctrl.doProcess("unconfirm");
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        // Placed after a 365 px gap on the same y. With x 50 and width 25, this gives 50 + 25 +
        // 365 = 440.
        btnCcelEnter.setLocation(btnSearch.getX() + btnSearch.getWidth() + 365, btnSearch.getY());
        pnlButton.add(btnCcelEnter);

        btnEnter.setLangMessageID("C01019");
        btnEnter.setMargin(new Insets(0, 0, 0, 0));
        btnEnter.setSize(25, 110);
        btnEnter.setTabControlNo(6);
        btnEnter.setShortcutKey(KeyEvent.VK_F9);
        btnEnter.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                btnEnter.grabFocus();
                // Any value other than "unconfirm" takes the confirm branch in the controller's
                // checkKbn.
                ctrl.doProcess("confirm");
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        // Sits 5 px to the right of the unconfirm button: 440 + 25 + 5 = 470.
        btnEnter.setLocation(btnCcelEnter.getX() + btnCcelEnter.getWidth() + 5, btnSearch.getY());
        pnlButton.add(btnEnter);

        GridBagConstraints gc = new GridBagConstraints();
        // weightx 1 with horizontal fill makes the button bar span the full width in grid row 0.
        gc.weightx = 1;
        gc.anchor = GridBagConstraints.WEST;
        gc.fill = GridBagConstraints.HORIZONTAL;
        add(pnlButton, gc);

        // The separator goes in grid row 1 and stretches horizontally like the bar.
        TGuiUtil.setComponentSize(sep, new Dimension(800, 3));
        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 1;
        gc.weightx = 1;
        gc.anchor = GridBagConstraints.WEST;
        gc.fill = GridBagConstraints.HORIZONTAL;
        add(sep, gc);

        // The header panel also uses absolute positions.
        pnlHeader.setLayout(null);

        TGuiUtil.setComponentSize(pnlHeader, new Dimension(800, 55));
        dtObjectYear.setLabelSize(80);
        dtObjectYear.setLangMessageID("C10305");
        dtObjectYear.setTabControlNo(1);
        // The year may not be left blank.
        dtObjectYear.setAllowableBlank(false);
        dtObjectYear.setLocation(240, 10);
        pnlHeader.add(dtObjectYear);

        ctrlBudgetType.setTabControlNo(2);
        // Positioned 5 px left of the calendar and 5 px below its bottom edge: x = 240 - 5 = 235,
        // y = 10 + height + 5.
        ctrlBudgetType.setLocation(dtObjectYear.getX() - 5, dtObjectYear.getY() + dtObjectYear.getHeight() + 5);
        pnlHeader.add(ctrlBudgetType);

        gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 2;
        // No fill or weight is set, so the header keeps its set size, anchored left with a 5 px
        // left inset.
        gc.anchor = GridBagConstraints.WEST;
        gc.insets = new Insets(0, 5, 0, 0);
        add(pnlHeader, gc);

        pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));

        // The same size is set as maximum, minimum and preferred, which fixes the table area at
        // 800 x 502.
        pnlDetail.setMaximumSize(new Dimension(800, 502));
        pnlDetail.setMinimumSize(new Dimension(800, 502));
        pnlDetail.setPreferredSize(new Dimension(800, 502));
        ssJournal.setTabControlNo(3);
        pnlDetail.add(ssJournal, new GridBagConstraints());

        gc = new GridBagConstraints();
        gc.gridx = 0;
        // Grid row 3 is left empty. GridBagLayout gives an empty row no height, so the table sits
        // directly under the header.
        gc.gridy = 4;
        gc.insets = new java.awt.Insets(5, 5, 10, 5);
        gc.fill = GridBagConstraints.BOTH;
        gc.weightx = 1;
        // Only this cell has weighty, so the detail row takes all extra vertical space.
        gc.weighty = 1;
        gc.anchor = GridBagConstraints.WEST;
        add(pnlDetail, gc);
    }
}
