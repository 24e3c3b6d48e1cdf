/*
 * Builds the fixed-size settlement screen and forwards its user events to the controller held in
 * ctrl. The screen stacks four rows in one GridBagLayout: the button bar, a separator, a header
 * with the date, option check boxes, currency and rate, and an empty detail panel. The execute
 * button calls ctrl.settlement(). Leaving the date or currency field calls ctrl.setCurrencyRate().
 * A committed date change, or ticking chkDivision, calls ctrl.getSimksnkbnDate(). Ticking
 * chkDivision also shows the one-digit numSettleLevel field, and unticking it clears and hides
 * that field.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.bizui.TCurrencyField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 決済処理画面
 */
public class LM0040SettlingProcessingPanel extends TPanelBusiness {

    /** シリアルID */
    private static final long serialVersionUID = 1L;

    /** コントローラー */
    protected LM0040SettlingProcessingPanelCtrl ctrl;

    /**
     * The widget fields have no access modifier, so other classes in this package can reach them;
     * that includes the controller type, which is used here without an import.
     */
    TButton btnExcel;

    TButton btnExecution;

    TCheckBox chkDivision;

    TCheckBox chkDetailsPrint;

    TCheckBox chkDateTrayCase;

    TCheckBox chkLongShortTrsfer;

    TCheckBox chkPayProcess;

    TCurrencyField ctrlCurrency;

    TLabelNumericField ctrlRate;

    TLabelPopupCalendar ctrlDate;

    TPanel pnlButton;

    TPanel pnlDetail;

    TPanel pnlHeader;

    TPanel pnlDivision;

    TPanel pnlObject;

    JSeparator sprButton;

    TNumericField numSettleLevel;

    /**
     * コンストラクタ
     * @param ctrl コントローラー
     */
    public LM0040SettlingProcessingPanel(LM0040SettlingProcessingPanelCtrl ctrl) {
        // The anonymous listeners read the ctrl field only when an event fires, so it has to be
        // set before initComponents lets any of them be triggered.
        this.ctrl = ctrl;
        initComponents();
        // The base panel setup runs only after every component has been created, configured and
        // added.
        super.initPanel();

    }

    /**
     * ｺﾝﾎﾟｰﾈﾝﾄ初期化
     */
    private void initComponents() {

        pnlButton = new TPanel();
        btnExecution = new TButton();
        btnExcel = new TButton();
        pnlHeader = new TPanel();
        ctrlDate = new TLabelPopupCalendar(2);
        pnlObject = new TPanel();
        chkLongShortTrsfer = new TCheckBox();
        chkPayProcess = new TCheckBox();
        pnlDivision = new TPanel();
        chkDetailsPrint = new TCheckBox();
        chkDateTrayCase = new TCheckBox();
        chkDivision = new TCheckBox();
        ctrlCurrency = new TCurrencyField();
        ctrlRate = new TLabelNumericField();
        numSettleLevel = new TNumericField();
        sprButton = new JSeparator();
        pnlDetail = new TPanel();

        //----------------------------------
        //自パネル情報設定
        //----------------------------------
        setLayout(new GridBagLayout());
        // Equal maximum, minimum and preferred sizes pin the panel at 800x600. The stacked rows
        // take 40 + 3 + 160 + 382 = 585 pixels, plus 10 pixels of vertical insets, which makes
        // 595.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));

        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));

        btnExecution.setLangMessageID("C00218");

        btnExecution.setMaximumSize(new Dimension(110, 25));
        btnExecution.setMinimumSize(new Dimension(110, 25));
        btnExecution.setPreferredSize(new Dimension(110, 25));
        // The tab order numbers run from the date (1), through chkDivision (2), the four option
        // boxes (3 to 6) and the currency (7), to this button, which is last at 8.
        btnExecution.setTabControlNo(8);
        // F1 triggers the same action as clicking the button.
        btnExecution.setShortcutKey(KeyEvent.VK_F1);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnExecution, gridBagConstraints);
        btnExecution.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                btnExecution.grabFocus();

                // The settlement runs synchronously on the event thread, so the wait cursor stays
                // until the controller returns.
                ctrl.settlement();

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        // No gridx or gridy is set, so GridBagConstraints.RELATIVE puts this first component at
        // row 0. The separator, header and detail panel take rows 1, 2 and 3.
        add(pnlButton, gridBagConstraints);

        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 160));
        pnlHeader.setMinimumSize(new Dimension(800, 160));

        pnlHeader.setPreferredSize(new Dimension(800, 160));

        ctrlDate.setDoubleBuffered(false);
        ctrlDate.setLabelSize(60);

        ctrlDate.setLangMessageID("C10230");

        ctrlDate.setTabControlNo(1);

        // An empty date is not accepted by this control.
        ctrlDate.setAllowableBlank(false);

        ctrlDate.addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent e) {

                // The rate is refreshed whenever the date control loses focus. The currency field
                // does the same at its own focus loss, so a change to either input recalculates
                // the rate.
                ctrl.setCurrencyRate();
            }
        });

        // 日付変更時のみコントローラーへ通知する
        ctrlDate.getCalendar().setInputVerifier(new TInputVerifier() {

            public boolean verifyCommit(JComponent comp) {
                // If the value is unchanged, the verifier accepts it without contacting the
                // controller, so simply tabbing through the field causes no lookup.
                if (!ctrlDate.getCalendar().isValueChanged()) {
                    return true;
                }

                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                ctrl.getSimksnkbnDate();

                // カーソル変更
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                // The verifier returns true on both paths, so it never blocks the commit. Its only
                // effect is the controller call made for a changed value.
                return true;
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 146, 5, 0);
        // As the first header component with relative grid values, the date sits at row 0, column
        // 0 and spans columns 0 and 1. chkDivision and numSettleLevel follow it in columns 2 and 3
        // of the same row.
        pnlHeader.add(ctrlDate, gridBagConstraints);

        pnlObject.setLayout(new GridBagLayout());

        pnlObject.setMaximumSize(new Dimension(180, 65));
        pnlObject.setMinimumSize(new Dimension(180, 65));
        pnlObject.setPreferredSize(new Dimension(180, 65));

        pnlObject.setLangMessageID("C02830");

        chkLongShortTrsfer.setLangMessageID("C02818");

        chkLongShortTrsfer.setTabControlNo(3);

        // The empty border removes the check box's default padding, so its box lines up with the
        // group's edge.
        chkLongShortTrsfer.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        pnlObject.add(chkLongShortTrsfer, gridBagConstraints);

        chkPayProcess.setLangMessageID("C02819");

        chkPayProcess.setTabControlNo(4);

        chkPayProcess.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // SOUTHWEST on the upper box and NORTHWEST on this one pull the pair toward each other
        // inside the fixed 65-pixel group. The same pairing is used in pnlDivision.
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        pnlObject.add(chkPayProcess, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new Insets(0, 0, 5, 40);
        pnlHeader.add(pnlObject, gridBagConstraints);

        pnlDivision.setLayout(new GridBagLayout());

        pnlDivision.setLangMessageID("C02829");
        pnlDivision.setMaximumSize(new Dimension(180, 65));
        pnlDivision.setMinimumSize(new Dimension(180, 65));
        pnlDivision.setPreferredSize(new Dimension(180, 65));

        chkDetailsPrint.setLangMessageID("C02816");

        chkDetailsPrint.setTabControlNo(5);

        chkDetailsPrint.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        pnlDivision.add(chkDetailsPrint, gridBagConstraints);

        chkDateTrayCase.setLangMessageID("C02817");

        chkDateTrayCase.setTabControlNo(6);

        chkDateTrayCase.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        pnlDivision.add(chkDateTrayCase, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 10, 5, 148);
        pnlHeader.add(pnlDivision, gridBagConstraints);

        chkDivision.setLangMessageID("C00610");

        chkDivision.setTabControlNo(2);

        chkDivision.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {

                if (chkDivision.isSelected()) {

                    // The header is laid out again at once, so the newly visible level field gets
                    // its place without waiting for a later revalidation.
                    numSettleLevel.setVisible(true);
                    pnlHeader.doLayout();

                    // The controller is notified only when the box becomes ticked, not when it is
                    // cleared.
                    chkClosingEntryMouseClicked();

                } else {

                    // The value is cleared before hiding, so a hidden level holds nothing. After
                    // an untick, ticking again shows the field empty rather than with the initial
                    // value 1.
                    numSettleLevel.clear();
                    numSettleLevel.setVisible(false);
                    pnlHeader.doLayout();

                }

            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 60, 5, 0);
        pnlHeader.add(chkDivision, gridBagConstraints);

        ctrlCurrency.setTabControlNo(7);

        ctrlCurrency.setNoticeSize(0);

        // FocusListenerの追加
        ctrlCurrency.getField().addFocusListener(new FocusAdapter() {

            public void focusLost(FocusEvent e) {

                // This is the second trigger for the rate refresh, matching the one on the date
                // control.
                ctrl.setCurrencyRate();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 80, 30, 0);
        pnlHeader.add(ctrlCurrency, gridBagConstraints);

        ctrlRate.setLangMessageID("C02820");

        // The rate is display-only; the user cannot type into it.
        ctrlRate.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.insets = new Insets(0, 0, 30, 150);
        pnlHeader.add(ctrlRate, gridBagConstraints);

        // The level is not editable by the user. It starts at 1, is limited to one character and
        // is drawn as a 17x17 box.
        numSettleLevel.setEditable(false);

        numSettleLevel.setValue(1);
        numSettleLevel.setMaximumSize(new Dimension(17, 17));
        numSettleLevel.setMinimumSize(new Dimension(17, 17));
        numSettleLevel.setPreferredSize(new Dimension(17, 17));
        numSettleLevel.setMaxLength(1);

        // The field starts hidden and appears only while chkDivision is ticked.
        numSettleLevel.setVisible(false);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        pnlHeader.add(numSettleLevel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.ipadx = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        // The header is added before the separator but sits below it, because gridy, not the order
        // of add calls, sets the row.
        add(pnlHeader, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));

        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(sprButton, gridBagConstraints);

        pnlDetail.setLayout(new GridBagLayout());

        pnlDetail.setMaximumSize(new Dimension(800, 382));
        pnlDetail.setMinimumSize(new Dimension(800, 382));

        pnlDetail.setPreferredSize(new Dimension(800, 382));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 5, 10, 0);
        // The detail panel is the only child with weights and fill BOTH, so any space left in the
        // fixed-size panel goes to it.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlDetail, gridBagConstraints);

    }

    /**
     * チェックボックスON時
     */
    private void chkClosingEntryMouseClicked() {

        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // This is the same controller call the date verifier makes for a changed date, wrapped in
        // the same wait-cursor switch.
        ctrl.getSimksnkbnDate();

        // カーソル変更
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

}
