/*
 * Builds the modal detail dialog for creating, modifying or copying one management-3 master
 * record. It stacks three rows: a button panel with execute and close, a separator, and a detail
 * panel with code, name, abbreviation, search-name fields and a begin/end date pair. The dialog
 * holds no logic; both buttons forward to the controller passed in, which fills the public fields
 * before showing the dialog and reads them back on execute. Field labels are built from the
 * controller's faControll, so the controller must be stored before the components are built.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.awt.Cursor;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 固定資産コントロールマスタ情報 3マスタ詳細画面
 * 
 */
public class MF0100Management3MasterDialog extends TDialog {

    private static final long serialVersionUID = 8042116681961634573L;

    /**
     * Receives both button actions, and is also read while components are built to form the field
     * labels.
     */
    private MF0100Management3MasterPanelCtrl ctrl;

    public TImageButton btnExecute;

    public TButton btnClose;

    public TLabelField ctrlManagementCode;

    public TLabelField ctrlManagementName;

    public TLabelField ctrlManagementAbbreviationName;

    public TLabelField ctrlManagementNameForSearch;

    public TLabelPopupCalendar dtBeginDate;

    public TLabelPopupCalendar dtEndDate;

    public TPanel pnlButton;

    public TPanel pnlDetail;

    private JSeparator sprButton;

    /**
     * コンストラクタ
     * 
     * @param parent
     * @param modal
     * @param control
     */
    public MF0100Management3MasterDialog(java.awt.Frame parent, boolean modal, MF0100Management3MasterPanelCtrl control) {
        super(parent, modal);
        // Must be assigned before initComponents, because the label setup calls ctrl.faControll;
        // swapping these lines would throw a NullPointerException.
        this.ctrl = control;
        initComponents();
        // Base-class dialog setup is invoked only after initComponents has created every component
        // and shortcut key.
        super.initDialog();
    }

    /**
     * This method is called from within the constructor to initialize the
     * form.
     */
    private void initComponents() {
        // Minimum, maximum and preferred sizes are all 550x330, so every layout calculation sees
        // the same fixed size.
        setSize(550, 330);
        setLayout(new java.awt.GridBagLayout());
        java.awt.GridBagConstraints gridBagConstraints;

        // dimention
        setMaximumSize(new java.awt.Dimension(550, 330));
        setMinimumSize(new java.awt.Dimension(550, 330));
        setPreferredSize(new java.awt.Dimension(550, 330));

        // ボタンパネル
        pnlButton = new TPanel();
        pnlButton.setLayout(new java.awt.GridBagLayout());

        // dimention
        pnlButton.setMaximumSize(new java.awt.Dimension(550, 40));
        pnlButton.setMinimumSize(new java.awt.Dimension(550, 40));
        pnlButton.setPreferredSize(new java.awt.Dimension(550, 40));

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // Rows of the dialog's grid: 0 is this button panel, 1 the separator, 2 the detail panel.
        add(pnlButton, gridBagConstraints);

        // 実行ボタン
        btnExecute = new TImageButton(IconType.SETTLE);
        btnExecute.setLangMessageID("C01019");

        // dimention
        btnExecute.setMaximumSize(new java.awt.Dimension(110, 25));
        btnExecute.setMinimumSize(new java.awt.Dimension(110, 25));
        btnExecute.setPreferredSize(new java.awt.Dimension(110, 25));

        // 下部ボタン設定
        btnExecute.setShortcutKey(KeyEvent.VK_F9);

        btnExecute.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                // The wait cursor is shown only while the controller call runs on the event
                // thread; the dialog is unresponsive until it returns.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnExecute_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        // The 250 left inset pushes the execute button toward the right of the 550-wide button
        // panel, with close placed after it.
        gridBagConstraints.insets = new java.awt.Insets(10, 250, 5, 10);
        pnlButton.add(btnExecute, gridBagConstraints);

        // 終了ボタン
        btnClose = new TButton();
        btnClose.setLangMessageID("C01747");

        // dimention
        btnClose.setMaximumSize(new java.awt.Dimension(110, 25));
        btnClose.setMinimumSize(new java.awt.Dimension(110, 25));
        btnClose.setPreferredSize(new java.awt.Dimension(110, 25));

        // 下部ボタン設定
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        // The close button is also flagged through setForClose, besides its click handler that
        // hides the dialog through the controller.
        btnClose.setForClose(true);

        btnClose.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnClose_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(10, 10, 5, 10);
        pnlButton.add(btnClose, gridBagConstraints);

        // セパレータ
        sprButton = new JSeparator();

        // dimention
        sprButton.setMaximumSize(new java.awt.Dimension(550, 3));
        sprButton.setMinimumSize(new java.awt.Dimension(550, 3));
        sprButton.setPreferredSize(new java.awt.Dimension(550, 3));

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        add(sprButton, gridBagConstraints);

        // 詳細パネル
        pnlDetail = new TPanel();
        pnlDetail.setLayout(new GridBagLayout());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // Full weights and BOTH fill give the detail panel all space left over by the 40-high
        // button panel and the 3-high separator.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        add(pnlDetail, gridBagConstraints);

        // 管理：コード
        ctrlManagementCode = new TLabelField();

        ctrlManagementCode.setFieldSize(75);
        ctrlManagementCode.setLabelSize(110);
        // Spaces are refused and at most 10 characters accepted; the controller later uses this
        // value as both ends of a lookup range.
        ctrlManagementCode.getField().setAllowedSpace(false);
        // Label is the configured management-3 name from faControll followed by a word looked up
        // by ID, so it changes with the control data.
        ctrlManagementCode.setLabelText(ctrl.faControll.getKNR_NAME_3() + getWord("C00174"));
        ctrlManagementCode.setMaxLength(10);
        ctrlManagementCode.setImeMode(false);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(20, 10, 10, 10);
        pnlDetail.add(ctrlManagementCode, gridBagConstraints);

        // 管理：名称
        ctrlManagementName = new TLabelField();

        ctrlManagementName.setFieldSize(255);
        ctrlManagementName.setLabelSize(110);
        ctrlManagementName.setLabelText(ctrl.faControll.getKNR_NAME_3() + getWord("C00518"));
        ctrlManagementName.setMaxLength(40);

        // The constraints object is reused: only gridy and insets change here, so gridx 0 and the
        // NORTHWEST anchor carry over from the code row.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new java.awt.Insets(5, 10, 10, 10);
        pnlDetail.add(ctrlManagementName, gridBagConstraints);

        // 管理：略称
        ctrlManagementAbbreviationName = new TLabelField();

        ctrlManagementAbbreviationName.setFieldSize(135);
        ctrlManagementAbbreviationName.setLabelSize(110);
        ctrlManagementAbbreviationName.setLabelText(ctrl.faControll.getKNR_NAME_3() + getWord("C00548"));
        ctrlManagementAbbreviationName.setMaxLength(20);

        // The (5, 10, 10, 10) insets set on the name row carry over to this row and every later
        // one.
        gridBagConstraints.gridy = 2;
        pnlDetail.add(ctrlManagementAbbreviationName, gridBagConstraints);

        // 管理：カナ
        ctrlManagementNameForSearch = new TLabelField();

        ctrlManagementNameForSearch.setFieldSize(255);
        ctrlManagementNameForSearch.setLabelSize(110);
        ctrlManagementNameForSearch.setLabelText(ctrl.faControll.getKNR_NAME_3() + getWord("C00160"));
        ctrlManagementNameForSearch.setMaxLength(40);

        gridBagConstraints.gridy = 3;
        pnlDetail.add(ctrlManagementNameForSearch, gridBagConstraints);

        // 開始日
        dtBeginDate = new TLabelPopupCalendar();

        dtBeginDate.setLabelSize(110);

        dtBeginDate.setLangMessageID("C00055");

        gridBagConstraints.gridy = 4;
        pnlDetail.add(dtBeginDate, gridBagConstraints);

        // 終了日
        dtEndDate = new TLabelPopupCalendar();
        dtEndDate.setLabelSize(110);

        dtEndDate.setLangMessageID("C00261");

        gridBagConstraints.gridy = 5;
        // Weighty 1.0 on the last row lets it absorb spare vertical space, keeping the rows above
        // packed at the top.
        gridBagConstraints.weighty = 1.0;
        pnlDetail.add(dtEndDate, gridBagConstraints);

        // Tab order runs through the four text fields, then the two dates, then execute (7) and
        // close (8).
        ctrlManagementCode.setTabControlNo(1);
        ctrlManagementName.setTabControlNo(2);
        ctrlManagementAbbreviationName.setTabControlNo(3);
        ctrlManagementNameForSearch.setTabControlNo(4);
        dtBeginDate.setTabControlNo(5);
        dtEndDate.setTabControlNo(6);
        btnExecute.setTabControlNo(7);
        btnClose.setTabControlNo(8);
    }

}
