/*
 * Builds the input screen for the GL5140 report and hands its two actions to the controller passed
 * to the constructor. The screen is a fixed 800x600 GridBagLayout. It has a button row, a detail
 * area and an empty footer. The detail area holds the target-month calendar, two checkboxes inside
 * a titled frame, and start and end code fields inside a second frame. Preview and Excel clicks
 * are forwarded to the controller inside a wait cursor. The input components are package-private
 * fields, so the controller in the same package reads them directly to validate and build its
 * request.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TItemField;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * B/S勘定過去残高消込表(GL5140)
 */
public class GL5140BsAccountErasingPastRecordPanel extends TPanelBusiness {

    /** serialVersionUID */
    private static final long serialVersionUID = 2192504901187041314L;

    /** コントロール */
    private GL5140BsAccountErasingPastRecordPanelCtrl ctrl;

    /**
     * B/S勘定過去残高消込表
     */
    public GL5140BsAccountErasingPastRecordPanel(GL5140BsAccountErasingPastRecordPanelCtrl controller) {
        // The controller is stored first so the button listeners have a target. super.initPanel is
        // called only after initComponents has created and added every component.
        this.ctrl = controller;
        initComponents();
        super.initPanel();
    }

    /**
     * 画面構成
     */
    private void initComponents() {

        // ボタングループ
        pnlButton = new TPanel();

        // プレビューボタン
        btnPreview = new TButton();

        // Excelボタン
        btnExcel = new TButton();

        // pnlDetail1 holds the calendar, the checkbox frame, the range frame and the separator.
        pnlDetail1 = new TPanel();
        // 残高指定なしフィルドパネル
        pnlFooter = new TPanel();
        // 消し込み区分枠
        pnlCancellationDivision = new TPanel();
        // 消し込み以外
        chkNotCancellation = new TCheckBox();
        // 消し込み含む
        chkCancellationInclude = new TCheckBox();
        // 範囲指定
        pnlRangeSpecification = new TPanel();
        // 開始科目
        lblBeginItem = new TLabel();
        // 終了コード
        ctrlEndItem = new TItemField();
        // 開始コード
        ctrlBeginItem = new TItemField();
        // 終了コード
        lblEndItem = new TLabel();

        sprDetail1 = new JSeparator();
        // 対象年月
        dtObjectYears = new TLabelPopupCalendar();
        dtObjectYears.getCalendar().setCalendarType(2);

        // メイン画面
        setLayout(new GridBagLayout());
        // Equal maximum, minimum and preferred sizes pin the panel at 800x600. The three row
        // heights are 40 + 175 + 382 = 597.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        // ボタングループ
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));

        // プレビューボタン
        btnPreview.setLangMessageID("C10019");
        // The tab order runs calendar 1, checkboxes 2 and 3, code fields 4 and 5, then Preview 7
        // and Excel 8.
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setMaximumSize(new Dimension(120, 25));
        btnPreview.setMinimumSize(new Dimension(120, 25));
        btnPreview.setPreferredSize(new Dimension(120, 25));
        btnPreview.setTabControlNo(7);

        // The listener only forwards the click; the cursor handling and the controller call are in
        // btnPreviewActionPerformed.
        btnPreview.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnPreviewActionPerformed();
            }
        });
        // With default gridx and gridy the two buttons are placed left to right in one row. The
        // right inset of 10 spaces Preview apart from Excel.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnPreview, gridBagConstraints);

        // Excelボタン
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setMaximumSize(new Dimension(120, 25));
        btnExcel.setMinimumSize(new Dimension(120, 25));
        btnExcel.setPreferredSize(new Dimension(120, 25));
        btnExcel.setTabControlNo(8);

        btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnExcelActionPerformed();
            }
        });
        // Each component gets a new constraints object, so it starts from defaults and no anchor,
        // grid or inset setting carries over from the one before.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnExcel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The WEST anchor pins the button row to the left edge instead of centring it in its cell.
        add(pnlButton, gridBagConstraints);

        // 詳細画面
        pnlDetail1.setLayout(new GridBagLayout());
        pnlDetail1.setMaximumSize(new Dimension(800, 175));
        pnlDetail1.setMinimumSize(new Dimension(800, 175));
        pnlDetail1.setPreferredSize(new Dimension(800, 175));

        // 消し込み区分枠
        pnlCancellationDivision.setLayout(new GridBagLayout());
        // The border is created with an empty title and paired with a language message ID on the
        // panel.
        pnlCancellationDivision.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlCancellationDivision.setLangMessageID("C01173");

        // Only the login languages "ja" and "zh" get the 180-pixel frame. Any other value, for
        // example "en", gets 250 pixels. Both cases are 50 high.
        if (TClientLoginInfo.getInstance().getUserLanguage().equals("ja") || TClientLoginInfo
                .getInstance().getUserLanguage().equals("zh")) {
            pnlCancellationDivision.setMaximumSize(new Dimension(180, 50));
            pnlCancellationDivision.setMinimumSize(new Dimension(180, 50));
            pnlCancellationDivision.setPreferredSize(new Dimension(180, 50));
        } else {
            pnlCancellationDivision.setMaximumSize(new Dimension(250, 50));
            pnlCancellationDivision.setMinimumSize(new Dimension(250, 50));
            pnlCancellationDivision.setPreferredSize(new Dimension(250, 50));
        }

        // 消し込み以外
        chkNotCancellation.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkNotCancellation.setLangMessageID("C01319");
        chkNotCancellation.setMargin(new java.awt.Insets(0, 0, 0, 0));
        chkNotCancellation.setTabControlNo(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 5);
        pnlCancellationDivision.add(chkNotCancellation, gridBagConstraints);

        // 消し込み含む
        chkCancellationInclude.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkCancellationInclude.setLangMessageID("C01260");
        chkCancellationInclude.setMargin(new java.awt.Insets(0, 0, 0, 0));
        chkCancellationInclude.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 8);
        pnlCancellationDivision.add(chkCancellationInclude, gridBagConstraints);

        // 消し込み区分枠
        gridBagConstraints = new GridBagConstraints();
        // In pnlDetail1 the calendar sits on row 1, this checkbox frame on row 2 and the range
        // frame on row 3.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The left inset of 135 matches the calendar and the range frame, so all three line up on
        // the same left edge.
        gridBagConstraints.insets = new Insets(5, 135, 5, 0);
        pnlDetail1.add(pnlCancellationDivision, gridBagConstraints);

        // 範囲指定
        pnlRangeSpecification.setLayout(new GridBagLayout());
        pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlRangeSpecification.setLangMessageID("C01009");
        pnlRangeSpecification.setMaximumSize(new Dimension(530, 85));
        pnlRangeSpecification.setMinimumSize(new Dimension(530, 85));
        pnlRangeSpecification.setPreferredSize(new Dimension(530, 85));
        // 開始科目
        lblBeginItem.setLangMessageID("C01497");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 5, 5);
        pnlRangeSpecification.add(lblBeginItem, gridBagConstraints);
        // The lookup button is 75 wide, the code field 95 and the notice area 220. Input is capped
        // at 10 characters.
        ctrlBeginItem.setButtonSize(75);
        ctrlBeginItem.setFieldSize(95);
        ctrlBeginItem.setNoticeSize(220);
        ctrlBeginItem.setTabControlNo(4);
        ctrlBeginItem.setMaxLength(10);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // PAGE_START aligns the field to the top of its cell. The start field goes in column 1,
        // row 0, beside its label in column 0.
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 5, 10);
        pnlRangeSpecification.add(ctrlBeginItem, gridBagConstraints);
        // 終了コード
        ctrlEndItem.setButtonSize(75);
        ctrlEndItem.setFieldSize(95);
        ctrlEndItem.setNoticeSize(220);
        ctrlEndItem.setTabControlNo(5);
        ctrlEndItem.setMaxLength(10);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 10, 10);
        // The end field sits in column 1, row 1. Its larger bottom inset of 10 leaves room above
        // the frame's lower border.
        pnlRangeSpecification.add(ctrlEndItem, gridBagConstraints);

        // 終了コード
        lblEndItem.setLangMessageID("C01503");
        // The end label is placed explicitly at column 0, row 1, next to ctrlEndItem. It is added
        // after the field but still lands in that cell.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(0, 10, 10, 5);
        pnlRangeSpecification.add(lblEndItem, gridBagConstraints);
        // 範囲指定
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // Insets of 135 on both sides centre the 530-wide frame: 135 + 530 + 135 = 800.
        gridBagConstraints.insets = new Insets(0, 135, 0, 135);
        pnlDetail1.add(pnlRangeSpecification, gridBagConstraints);

        sprDetail1.setMaximumSize(new Dimension(800, 3));
        sprDetail1.setMinimumSize(new Dimension(800, 3));
        sprDetail1.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlDetail1.add(sprDetail1, new GridBagConstraints());

        // 対象年月
        dtObjectYears.setLabelSize(60);
        dtObjectYears.setLangMessageID("C00606");
        dtObjectYears.setTabControlNo(1);
        // The calendar accepts dates only from the start of 1900 to the end of 2099.
        dtObjectYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtObjectYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 135, 0, 0);
        // The WEST anchor and left inset of 135 put the calendar at the same left edge as the two
        // frames below it.
        pnlDetail1.add(dtObjectYears, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // pnlDetail1 goes on row 1 of the main panel, under the button row.
        add(pnlDetail1, gridBagConstraints);

        pnlFooter.setLayout(new GridBagLayout());
        pnlFooter.setMaximumSize(new Dimension(800, 382));
        pnlFooter.setMinimumSize(new Dimension(800, 382));
        pnlFooter.setPreferredSize(new Dimension(800, 382));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        // Fill BOTH with both weights at 1.0 gives the footer all the extra space, so the button
        // row and detail area stay at their preferred sizes at the top.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0d;
        gridBagConstraints.weighty = 1.0d;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlFooter, gridBagConstraints);
    }

    // ボタングループ
    TButton btnExcel;

    TButton btnPreview;

    private TPanel pnlButton;

    private TPanel pnlFooter;

    // / 消し込み含む
    TCheckBox chkCancellationInclude;
    // / 消し込み以外
    TCheckBox chkNotCancellation;

    // 範囲指定
    private TPanel pnlRangeSpecification;
    // / 開始科目
    private TLabel lblBeginItem;
    // / 開始科目の入力パネル
    TItemField ctrlBeginItem;
    // / 終了コード
    private TLabel lblEndItem;
    // / 終了コードの入力パネル
    TItemField ctrlEndItem;
    // / 対象年月
    TLabelPopupCalendar dtObjectYears;

    private TPanel pnlDetail1;
    private JSeparator sprDetail1;
    private TPanel pnlCancellationDivision;

    /**
     * 「Excel」ボタンクリック時の処理です。
     */
    private void btnExcelActionPerformed() {
        // ctrl.outPutExcel catches any Exception itself, so the reset line below still runs when
        // the export fails with an exception.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.outPutExcel();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * 「プレビュー」ボタンクリック時の処理です。
     */
    private void btnPreviewActionPerformed() {
        // The same wait-cursor wrapping as for Excel is used here, and preview also catches its
        // own exceptions.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.preview();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
