/*
 * Builds a dialog for entering one account item: a code and three names, a division choice, a
 * port-expense choice, a department/item/breakdown unit, and a begin and end date. The constructor
 * stores the controller, lays out every component, sizes the window and then runs the parent
 * dialog setup. The dialog saves nothing itself: the register button calls the controller's
 * doSubmit, and the return button clears isSettle and calls its disposeDialog. The input fields
 * have package access, so code in the same package can reach them directly.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.util.DateUtil;

/** 
 * 
 * 科目編集ダイアログ画面<br>
 * 
 */
public class HB0170EditDisplayDialog extends TDialog {
    
    /**Controller */
    private HB0170EditDisplayDialogCtrl ctrl;
    
    /** 登録ボタンを押したかどうか */
    boolean isSettle = false;
    
    /** 戻るボタン */
    TButton btnReturn;
    
    /** 登録ボタン */
    TButton btnSettle;
    
    /** 区分 */
    private ButtonGroup btngrpDivision;
    
    /** 港費 */
    private ButtonGroup btngrpPortExpenses;
    
    /** 科目コード */
    TLabelField ctrlAccountCode;
    
    /** 科目名（漢字） */
    TLabelField ctrlAccountName;
    
    /** 科目名（略字） */
    TLabelField ctrlAccountAbbreviationName;
    
    /** 科目名（検索用） */
    TLabelField ctrlAccountNameForSearch;
    
    /** 部門－科目－内訳科目コントロール */
    TAccountItemUnit ctrlItemUnit;
    
    /** 開始日付 */
    TLabelPopupCalendar dtBeginDate;
    
    /** 終了日付 */
    TLabelPopupCalendar dtEndDate;
    
    /** ボタン */
    TPanel pnlButton;
    
    /** 詳細 */
    TPanel pnlDetail;
    
    /** 詳細 */
    TPanel pnlDetail1;
    
    /** 詳細 */
    TPanel pnlDetail2;
    
    /** 詳細 */
    TPanel pnlDetail3;
    
    /** 詳細 */
    TPanel pnlDetail4;
    
    /** ラジオボタン */
    TRadioButton rdoAdvance;
    
    /** ラジオボタン */
    TRadioButton rdoAgencyAccount;
    
    /** ラジオボタン */
    TRadioButton rdoAgencyRevenue;
    
    /** ラジオボタン */
    TRadioButton rdoChartererAccount;
    
    /** ラジオボタン */
    TRadioButton rdoGeneralAdministrativeExpenses;
    
    /** ラジオボタン */
    TRadioButton rdoOwnerAccount;
    
    /** セパレータ */
    JSeparator sprButton;
    
    /**
     * Constructor
     * 
     * @param parent 親フレーム
     * @param modal モーダルかどうか
     * @param ctrl Controller
     * @param messageId タイトルのメッセージID
     */
    public HB0170EditDisplayDialog(Frame parent, boolean modal, HB0170EditDisplayDialogCtrl ctrl, String messageId) {
        super(parent, modal);
        // The controller is stored before the components are built; the button listeners read this
        // field each time a button fires.
        this.ctrl = ctrl;

        initComponents();
        // A fixed window of 560 by 430 pixels, set after initComponents so the content pane is
        // already filled.
        setSize(560, 430);
        setLangMessageID(messageId);
        // Called last, once the components, size and title message ID are all in place.
        super.initDialog();
    }
    
    /**
     * コンポーネント初期化
     */
    private void initComponents(){

        // Each radio group makes its buttons mutually exclusive, so selecting one option in a
        // group clears the other options in it.
        btngrpDivision = new ButtonGroup();
        btngrpPortExpenses = new ButtonGroup();
        pnlButton = new TPanel();
        btnSettle = new TButton();
        btnReturn = new TButton();
        pnlDetail2 = new TPanel();
        rdoAgencyAccount = new TRadioButton();
        rdoAgencyRevenue = new TRadioButton();
        rdoAdvance = new TRadioButton();
        rdoGeneralAdministrativeExpenses = new TRadioButton();
        pnlDetail3 = new TPanel();
        rdoChartererAccount = new TRadioButton();
        rdoOwnerAccount = new TRadioButton();
        pnlDetail4 = new TPanel();
        ctrlItemUnit = new TAccountItemUnit();
        dtBeginDate = new TLabelPopupCalendar();
        dtEndDate = new TLabelPopupCalendar();
        sprButton = new JSeparator();
        pnlDetail = new TPanel();
        pnlDetail1 = new TPanel();
        ctrlAccountCode = new TLabelField();
        ctrlAccountName = new TLabelField();
        ctrlAccountAbbreviationName = new TLabelField();
        ctrlAccountNameForSearch = new TLabelField();

        getContentPane().setLayout(new GridBagLayout());

        pnlButton.setLayout(new GridBagLayout());

        // Setting minimum, maximum and preferred sizes to the same value keeps the panel at a
        // fixed 450 by 40. GridBagLayout falls back to the minimum size when space runs short, so
        // it cannot shrink the panel.
        pnlButton.setMaximumSize(new Dimension(450, 40));
        pnlButton.setMinimumSize(new Dimension(450, 40));
        pnlButton.setPreferredSize(new Dimension(450, 40));

        btnSettle.setLangMessageID("C01019");
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // The 220-pixel left inset pushes the register button to the right. 220 + 110 (button) +
        // 10 + 110 (return button) = 450, exactly the panel width.
        gridBagConstraints.insets = new Insets(10, 220, 5, 10);        pnlButton.add(btnSettle, gridBagConstraints);
        // 登録ボタン
        btnSettle.setTabControlNo(16);
        // F9 triggers the register button as well as a click.
        btnSettle.setShortcutKey(KeyEvent.VK_F9);
        btnSettle.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {

                // Submitting is delegated entirely to the controller; the dialog does not check
                // the fields before this call.
                ctrl.doSubmit();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 220, 5, 10);        pnlButton.add(btnSettle, gridBagConstraints);

        btnReturn.setLangMessageID("C01747");
        btnReturn.setMaximumSize(new Dimension(110, 25));
        btnReturn.setMinimumSize(new Dimension(110, 25));
        btnReturn.setPreferredSize(new Dimension(110, 25));
        // 戻るボタン
        btnReturn.setTabControlNo(17);
        // F12 works as the return key.
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        btnReturn.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // The flag is cleared before the controller disposes of the dialog, so anything
                // that reads it after a return sees false.
                isSettle = false;
                ctrl.disposeDialog();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnReturn, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The content pane stacks its sections in one column by gridy: 0 buttons, 1 separator, 2
        // code and names, 3 division, 4 port expenses, 5 item unit and dates. The buttons
        // therefore sit at the top of the dialog.
        gridBagConstraints.insets = new Insets(0, 50, 0, 50);
        getContentPane().add(pnlButton, gridBagConstraints);

        pnlDetail2.setLayout(new GridBagLayout());

        pnlDetail2.setLangMessageID("C00127");
        // The titled border starts with an empty title; the panel's own message ID, set just
        // above, is left to supply the text.
        pnlDetail2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlDetail2.setMaximumSize(new Dimension(450, 50));
        pnlDetail2.setMinimumSize(new Dimension(450, 50));
        pnlDetail2.setPreferredSize(new Dimension(450, 50));

        rdoAgencyAccount.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpDivision.add(rdoAgencyAccount);
        // Account selection is the default, so the division group has a selected option from the
        // start.
        rdoAgencyAccount.setSelected(true);
        rdoAgencyAccount.setLangMessageID("C00352");
        rdoAgencyAccount.setMargin(new Insets(0, 0, 0, 0));
        // 代理店口座
        rdoAgencyAccount.setTabControlNo(5);

        gridBagConstraints = new GridBagConstraints();
        // Each division option except the last has a 25-pixel right gap to space the row across
        // the fixed 450-pixel panel. The last option has no right gap.
        gridBagConstraints.insets = new Insets(0, 0, 8, 25);
        pnlDetail2.add(rdoAgencyAccount, gridBagConstraints);

        rdoAgencyRevenue.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpDivision.add(rdoAgencyRevenue);
        rdoAgencyRevenue.setLangMessageID("C01232");
        rdoAgencyRevenue.setMargin(new Insets(0, 0, 0, 0));
        // 代理店収入
        rdoAgencyRevenue.setTabControlNo(6);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 8, 25);
        pnlDetail2.add(rdoAgencyRevenue, gridBagConstraints);

        rdoAdvance.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpDivision.add(rdoAdvance);
        rdoAdvance.setLangMessageID("C00496");
        rdoAdvance.setMargin(new Insets(0, 0, 0, 0));
        // Only this option gets a fixed 73 by 15 size; the other division options use their
        // natural size.
        rdoAdvance.setMaximumSize(new Dimension(73, 15));
        rdoAdvance.setMinimumSize(new Dimension(73, 15));
        rdoAdvance.setPreferredSize(new Dimension(73, 15));
        // 立替金
        rdoAdvance.setTabControlNo(7);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 8, 25);
        pnlDetail2.add(rdoAdvance, gridBagConstraints);

        rdoGeneralAdministrativeExpenses.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpDivision.add(rdoGeneralAdministrativeExpenses);
        rdoGeneralAdministrativeExpenses.setLangMessageID("C00012");
        rdoGeneralAdministrativeExpenses.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 8, 0);
        pnlDetail2.add(rdoGeneralAdministrativeExpenses, gridBagConstraints);
        // 一般管理費
        rdoGeneralAdministrativeExpenses.setTabControlNo(8);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 50, 0, 50);
        getContentPane().add(pnlDetail2, gridBagConstraints);

        pnlDetail3.setLayout(new GridBagLayout());

        pnlDetail3.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlDetail3.setLangMessageID("C00971");
        pnlDetail3.setMaximumSize(new Dimension(450, 50));
        pnlDetail3.setMinimumSize(new Dimension(450, 50));
        pnlDetail3.setPreferredSize(new Dimension(450, 50));

        rdoChartererAccount.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpPortExpenses.add(rdoChartererAccount);
        // Charterer account is the default port-expense choice, so this group also always starts
        // with one option selected.
        rdoChartererAccount.setSelected(true);
        rdoChartererAccount.setLangMessageID("C00963");
        rdoChartererAccount.setMargin(new Insets(0, 0, 0, 0));
        // 用船者勘定
        rdoChartererAccount.setTabControlNo(9);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 1, 8, 60);
        pnlDetail3.add(rdoChartererAccount, gridBagConstraints);

        rdoOwnerAccount.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpPortExpenses.add(rdoOwnerAccount);
        rdoOwnerAccount.setLangMessageID("C00970");
        rdoOwnerAccount.setMargin(new Insets(0, 0, 0, 0));
        // 船主勘定
        rdoOwnerAccount.setTabControlNo(10);

        gridBagConstraints = new GridBagConstraints();
        // The two port-expense options use uneven insets (1/60 and 24/75) to position them within
        // the fixed 450-pixel-wide panel.
        gridBagConstraints.insets = new Insets(0, 24, 8, 75);
        pnlDetail3.add(rdoOwnerAccount, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(0, 50, 0, 50);
        getContentPane().add(pnlDetail3, gridBagConstraints);

        pnlDetail4.setLayout(new GridBagLayout());

        pnlDetail4.setMaximumSize(new Dimension(480, 130));
        pnlDetail4.setMinimumSize(new Dimension(480, 130));
        pnlDetail4.setPreferredSize(new Dimension(480, 130));
        // 部門・科目・内訳
        ctrlItemUnit.setPanelSize(new Dimension(480, 110));
        ctrlItemUnit.setButtonSize(85);
        ctrlItemUnit.setFieldSize(120);
        ctrlItemUnit.setNoticeSize(230);
        // The item unit takes tab number 11; the dates continue at 14 and 15.
        ctrlItemUnit.setTabControlNo(11);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // Rows 0 and 1 of this panel are empty. GridBagLayout gives empty rows no height, so the
        // item unit and dates still stack from the top.
        pnlDetail4.add(ctrlItemUnit, gridBagConstraints);

        dtBeginDate.setLabelSize(65);
        dtBeginDate.setLangMessageID("C00055");
        dtBeginDate.setTabControlNo(14);
        // Both dates start empty rather than defaulting to a value.
        dtBeginDate.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(3, 45, 0, 0);
        pnlDetail4.add(dtBeginDate, gridBagConstraints);

        // The calendars of both pickers are limited to the range from 1 January 1900 to 31
        // December 2099.
        dtBeginDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtBeginDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtEndDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        dtEndDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        dtEndDate.setLabelSize(65);
        dtEndDate.setLangMessageID("C00261");
        dtEndDate.setTabControlNo(15);
        dtEndDate.setValue(null);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 30-pixel bottom inset below the end date adds space between the dates and the bottom
        // edge of the panel.
        gridBagConstraints.insets = new Insets(3, 45, 30, 0);
        pnlDetail4.add(dtEndDate, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        // The 75-pixel right inset shifts this 480-pixel-wide panel left in the column relative to
        // the narrower radio panels.
        gridBagConstraints.insets = new Insets(0, 0, 10, 75);
        getContentPane().add(pnlDetail4, gridBagConstraints);

        // A 510-pixel line between the buttons in row 0 and the code and name fields in row 2.
        sprButton.setMaximumSize(new Dimension(510, 3));
        sprButton.setMinimumSize(new Dimension(510, 3));
        sprButton.setPreferredSize(new Dimension(510, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        getContentPane().add(sprButton, gridBagConstraints);

        pnlDetail.setLayout(new GridBagLayout());

        // The outer panel, 550 by 100, wraps the 520-wide field panel. With the 20-pixel right
        // inset set below, the field panel sits slightly left of center.
        pnlDetail.setMaximumSize(new Dimension(550, 100));
        pnlDetail.setMinimumSize(new Dimension(550, 100));
        pnlDetail.setPreferredSize(new Dimension(550, 100));

        pnlDetail1.setLayout(new GridBagLayout());

        pnlDetail1.setMaximumSize(new Dimension(520, 100));
        pnlDetail1.setMinimumSize(new Dimension(520, 100));
        pnlDetail1.setPreferredSize(new Dimension(520, 100));

        ctrlAccountCode.setFieldSize(120);
        ctrlAccountCode.setLabelSize(100);
        ctrlAccountCode.setLangMessageID("C00592");
        // The code field rejects spaces and accepts at most 10 characters.
        ctrlAccountCode.getField().setAllowedSpace(false);
        ctrlAccountCode.setMaxLength(10);
        ctrlAccountCode.setTabControlNo(1);
        // IME mode is turned off for the code field only; the three name fields leave it at its
        // default.
        ctrlAccountCode.setImeMode(false);
        ctrlAccountCode.getField().addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                // Selecting all text on focus means typing replaces the whole current value
                // instead of inserting into it. The same pattern repeats for each of the four text
                // fields.
                ctrlAccountCode.getField().selectAll();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        // Each label is 100 pixels wide, so the fields of all four rows start at the same x and
        // line up. Only the field widths differ: 120, 410, 230 and 410.
        pnlDetail1.add(ctrlAccountCode, gridBagConstraints);

        ctrlAccountName.setFieldSize(410);
        ctrlAccountName.setLabelSize(100);
        ctrlAccountName.setLangMessageID("C00593");
        // The full name allows up to 40 characters, the abbreviated name 20 and the search name
        // 40.
        ctrlAccountName.setMaxLength(40);
        ctrlAccountName.setTabControlNo(2);
        ctrlAccountName.getField().addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                ctrlAccountName.getField().selectAll();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(ctrlAccountName, gridBagConstraints);

        ctrlAccountAbbreviationName.setFieldSize(230);
        ctrlAccountAbbreviationName.setLabelSize(100);
        ctrlAccountAbbreviationName.setLangMessageID("C00594");
        ctrlAccountAbbreviationName.setMaxLength(20);
        ctrlAccountAbbreviationName.setTabControlNo(3);
        ctrlAccountAbbreviationName.getField().addFocusListener(new FocusAdapter() {

            @Override
            public void focusGained(FocusEvent e) {
                ctrlAccountAbbreviationName.getField().selectAll();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlDetail1.add(ctrlAccountAbbreviationName, gridBagConstraints);

        ctrlAccountNameForSearch.setFieldSize(410);
        ctrlAccountNameForSearch.setLabelSize(100);
        ctrlAccountNameForSearch.setLangMessageID("C00595");
        ctrlAccountNameForSearch.setMaxLength(40);
        ctrlAccountNameForSearch.setTabControlNo(4);
        ctrlAccountNameForSearch.getField().addFocusListener(new FocusAdapter() {
            
            @Override
            public void focusGained(FocusEvent e) {

                ctrlAccountNameForSearch.getField().selectAll();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        // The search-name field goes in row 3, below the code, full-name and abbreviated-name
        // rows.
        pnlDetail1.add(ctrlAccountNameForSearch, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // The field panel is the only child of pnlDetail, so its row index there does not affect
        // its position.
        gridBagConstraints.insets = new Insets(0, 0, 0, 20);        pnlDetail.add(pnlDetail1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // The code and name section takes row 2 of the content pane, just under the separator.
        getContentPane().add(pnlDetail, gridBagConstraints);
    }
}
