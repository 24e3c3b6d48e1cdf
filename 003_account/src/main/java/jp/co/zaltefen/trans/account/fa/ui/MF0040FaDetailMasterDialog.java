/*
 * Builds and lays out a Swing dialog for entering one detail record: a reference field, a code,
 * three name fields, an estimated life and a begin/end date pair, with a confirm and a return
 * button above them. The constructor stores the controller, builds every component, then calls the
 * parent dialog's initialisation. Both buttons hand their click straight to a controller method
 * and show a wait cursor while it runs. The input components are public fields, so code outside
 * the dialog, such as the controller, can read and fill them directly.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaConsReferField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * Dialog whose layout is three rows in one grid column: row 0 holds the button panel, row 1 a
 * separator, and row 2 the work panel that stacks the input fields vertically.
 */
public class MF0040FaDetailMasterDialog extends TDialog {

    private static final long serialVersionUID = -7031294515427886896L;

    /**
     * Receives every button click; the listeners read this field when a click happens, not when
     * they are created.
     */
    private MF0040FaDetailMasterPanelCtrl ctrl;

    private TPanel pnlButton;
    public TImageButton btnExecute;
    public TButton btnClose;
    private JSeparator sprButton;
    private TPanel pnlWork;

    /**
     * Public so the controller can reach the reference field; it is the first item in the work
     * panel and first in tab order.
     */
    public TFaConsReferField consField;

    public TLabelField txDetCode;
    public TLabelField txDetName;
    public TLabelField txDetNames;
    public TLabelField txDetNamek;
    public TLabelNumericField numEstimatedLife;
    public TLabelPopupCalendar dtBeginDate;
    public TLabelPopupCalendar dtEndDate;

    /**
     * コンストラクター
     * 
     * @param parent 親フレーム
     * @param modal モーダル
     * @param ctrl コントローラ
     */
    public MF0040FaDetailMasterDialog(Frame parent, boolean modal, MF0040FaDetailMasterPanelCtrl ctrl) {
        super(parent, modal);
        // The controller is stored before initComponents so it is in place before any listener can
        // fire.
        this.ctrl = ctrl;
        initComponents();
        // Called only once every component has been added and every tab number set.
        super.initDialog();

    }

    /**
     * UIコンポーネントの初期化処理
     */
    @SuppressWarnings("boxing")
    private void initComponents() {

        // ダイアログ初期化
        setSize(new java.awt.Dimension(600, 320));
        setLayout(new GridBagLayout());
        // Minimum, maximum and preferred sizes are all 600x390, so a layout manager that honours
        // them has no room to resize the dialog.
        this.setMaximumSize(new java.awt.Dimension(600, 390));
        this.setMinimumSize(new java.awt.Dimension(600, 390));
        this.setPreferredSize(new java.awt.Dimension(600, 390));

        // ボタンパネル
        pnlButton = new TPanel();
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new java.awt.Dimension(600, 40));
        pnlButton.setMinimumSize(new java.awt.Dimension(600, 40));
        pnlButton.setPreferredSize(new java.awt.Dimension(600, 40));
        // Constraints for row 0 of the dialog grid; the button panel is anchored left rather than
        // centred.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        this.add(pnlButton, gridBagConstraints);

        // 確定ボタン
        this.btnExecute = new TImageButton(IconType.SETTLE);
        this.btnExecute.setText("確定");
        this.btnExecute.setMaximumSize(new java.awt.Dimension(130, 25));
        this.btnExecute.setMinimumSize(new java.awt.Dimension(130, 25));
        this.btnExecute.setPreferredSize(new java.awt.Dimension(130, 25));
        // F9 acts as a keyboard shortcut for confirm.
        this.btnExecute.setShortcutKey(KeyEvent.VK_F9);
        this.btnExecute.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // The wait cursor is set before the controller call and restored after it; the
                // call runs on the event dispatch thread, so the dialog does not repaint until it
                // returns.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.btnExecute_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        pnlButton.add(this.btnExecute, gridBagConstraints);

        // 戻るボタン
        this.btnClose = new TButton();
        this.btnClose.setText("戻る");
        this.btnClose.setMaximumSize(new java.awt.Dimension(130, 25));
        this.btnClose.setMinimumSize(new java.awt.Dimension(130, 25));
        this.btnClose.setPreferredSize(new java.awt.Dimension(130, 25));
        // F12 is the keyboard shortcut for return.
        this.btnClose.setShortcutKey(KeyEvent.VK_F12);
        this.btnClose.setForClose(true);
        this.btnClose.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                // All close handling is left to the controller; the dialog does not hide itself
                // here.
                ctrl.btnClose_Click();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        pnlButton.add(this.btnClose, gridBagConstraints);

        // セパレータ
        this.sprButton = new JSeparator();
        this.sprButton.setMaximumSize(new java.awt.Dimension(800, 3));
        this.sprButton.setMinimumSize(new java.awt.Dimension(800, 3));
        this.sprButton.setPreferredSize(new java.awt.Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        this.add(this.sprButton, gridBagConstraints);

        // 作業パネル
        this.pnlWork = new TPanel();
        this.pnlWork.setLayout(new GridBagLayout());
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // Weights of 1.0 with fill BOTH give all spare space to the work panel, so the button row
        // and separator keep their natural heights.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        this.add(this.pnlWork, gridBagConstraints);

        // 参照フィールド
        this.consField = new TFaConsReferField();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The larger top and left insets set the reference field apart from the labelled fields
        // below it.
        gridBagConstraints.insets = new Insets(20, 25, 10, 10);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        this.pnlWork.add(this.consField, gridBagConstraints);

        // 細目コード
        this.txDetCode = new TLabelField();
        this.txDetCode.setLangMessageID("細目コード");
        this.txDetCode.setLabelSize(100);
        this.txDetCode.setFieldSize(100);
        // The code field rejects spaces and is capped at 10 characters, stricter than the name
        // fields.
        this.txDetCode.getField().setAllowedSpace(false);
        this.txDetCode.setMaxLength(10);
        this.txDetCode.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 10, 10, 10);
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        this.pnlWork.add(this.txDetCode, gridBagConstraints);

        // 細目名称
        this.txDetName = new TLabelField();
        this.txDetName.setLangMessageID("細目名称");
        this.txDetName.setLabelSize(100);
        this.txDetName.setFieldSize(200);
        this.txDetName.setMaxLength(40);
        // From here on one constraints object is reused: GridBagLayout keeps its own copy on each
        // add, so changing gridy afterwards affects only the next field, while gridx 0, the insets
        // and the NORTHWEST anchor carry over to every following row.
        gridBagConstraints.insets = new Insets(5, 10, 10, 10);
        gridBagConstraints.gridy = 2;
        this.pnlWork.add(this.txDetName, gridBagConstraints);

        // 細目略称
        this.txDetNames = new TLabelField();
        this.txDetNames.setLangMessageID("細目略称");
        this.txDetNames.setLabelSize(100);
        this.txDetNames.setFieldSize(200);
        // The short name allows 20 characters, half the 40 of the full and search names.
        this.txDetNames.setMaxLength(20);
        gridBagConstraints.gridy = 3;
        this.pnlWork.add(this.txDetNames, gridBagConstraints);

        // 細目検索名称
        this.txDetNamek = new TLabelField();
        this.txDetNamek.setLangMessageID("細目検索名称");
        this.txDetNamek.setLabelSize(100);
        this.txDetNamek.setFieldSize(200);
        this.txDetNamek.setMaxLength(40);
        gridBagConstraints.gridy = 4;
        this.pnlWork.add(this.txDetNamek, gridBagConstraints);

        // 耐用年数
        this.numEstimatedLife = new TLabelNumericField();
        this.numEstimatedLife.setLangMessageID("耐用年数");
        this.numEstimatedLife.setLabelSize(100);
        this.numEstimatedLife.setFieldSize(60);
        // Only three characters may be typed, even though the display format is written for much
        // larger numbers.
        this.numEstimatedLife.setMaxLength(3);
        this.numEstimatedLife.setNumericFormat("##,###,###,###");
        gridBagConstraints.gridy = 5;
        this.pnlWork.add(this.numEstimatedLife, gridBagConstraints);

        // 開始年月日
        this.dtBeginDate = new TLabelPopupCalendar();
        // The date fields get only a label width; no field size or length is set, so the calendar
        // component's defaults apply.
        this.dtBeginDate.setLabelSize(100);
        this.dtBeginDate.setLangMessageID("開始年月日");
        gridBagConstraints.gridy = 6;
        this.pnlWork.add(this.dtBeginDate, gridBagConstraints);

        // 終了年月日
        this.dtEndDate = new TLabelPopupCalendar();
        this.dtEndDate.setLabelSize(100);
        this.dtEndDate.setLangMessageID("終了年月日");
        gridBagConstraints.gridy = 7;
        // Weighty 1.0 on the last row lets it absorb the spare vertical space, which keeps every
        // field packed against the top of the panel; without it GridBagLayout would centre the
        // stack vertically.
        gridBagConstraints.weighty = 1.0;
        this.pnlWork.add(this.dtEndDate, gridBagConstraints);

        // Tab numbers 1 to 10 follow the visual order, fields top to bottom and then confirm and
        // return; a field added to the panel needs its own number placed in this sequence, and the
        // numbers after it moved up.
        this.consField.setTabControlNo(1);
        this.txDetCode.setTabControlNo(2);
        this.txDetName.setTabControlNo(3);
        this.txDetNames.setTabControlNo(4);
        this.txDetNamek.setTabControlNo(5);
        this.numEstimatedLife.setTabControlNo(6);
        this.dtBeginDate.setTabControlNo(7);
        this.dtEndDate.setTabControlNo(8);
        this.btnExecute.setTabControlNo(9);
        this.btnClose.setTabControlNo(10);

    }
}
