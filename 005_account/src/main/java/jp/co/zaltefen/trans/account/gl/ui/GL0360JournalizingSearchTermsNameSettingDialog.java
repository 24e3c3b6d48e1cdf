/*
 * Builds a dialog for maintaining named journalizing search terms and sends every user action to
 * the controller passed to the constructor, which does the actual work. The top row of the content
 * pane holds five F-key buttons, and each one calls one controller method. Below them are a
 * separator, a panel with a code field and a name field, and a table. Editing the code field calls
 * the controller's changedCode, and selecting a table row calls reflectInfo with that row. Of the
 * buttons, only btnSettle and btnEnd start enabled.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.JCSelectAdapter;
import com.klg.jclass.table.JCSelectEvent;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 仕訳検索条件名称設定ダイアログ
 */
public class GL0360JournalizingSearchTermsNameSettingDialog extends TDialog {

    /** Serial ID */
    private static final long serialVersionUID = -2239895443508266273L;
    /** 画面Controller */
    private GL0360JournalizingSearchTermsNameSettingDialogCtrl ctrl;

    /**
     * These component fields have package access, so other classes in this package can reach them;
     * they are created in initComponents and are null until it runs.
     */
    TButton btnDelete;

    TButton btnEnd;

    TButton btnEntry;

    TButton btnModify;

    TButton btnSettle;

    TLabelField ctrlSearchTermsCode;

    TLabelField ctrlSearchTermsName;

    TPanel pnlButton;

    TPanel pnlDetail1;

    TPanel pnlDetail2;

    TPanel pnlTerms;

    JSeparator sprButton;

    TTable ssSearchTerms;

    /**
     * インスタンス生成
     * 
     * @param parent 親
     * @param modal モーダル
     * @param ctrl Controller
     */
    public GL0360JournalizingSearchTermsNameSettingDialog(Frame parent, boolean modal,
            final GL0360JournalizingSearchTermsNameSettingDialogCtrl ctrl) {
        super(parent, modal);
        // The field is set before initComponents because the listeners built there read this field
        // each time they fire, not the constructor parameter.
        this.ctrl = ctrl;
        initComponents();
        // Runs only after every component exists and the dialog has been packed.
        super.initDialog();
    }

    /**
     * コンポーネント初期化
     */
    protected void initComponents() {

        pnlButton = new TPanel();
        btnEntry = new TButton();
        btnModify = new TButton();
        btnDelete = new TButton();
        btnSettle = new TButton();
        btnEnd = new TButton();
        sprButton = new JSeparator();
        pnlDetail1 = new TPanel();
        pnlTerms = new TPanel();
        ctrlSearchTermsCode = new TLabelField();
        ctrlSearchTermsName = new TLabelField();
        pnlDetail2 = new TPanel();
        ssSearchTerms = new TTable();

        // The content pane is a single column: pnlButton at row 0, then the separator at gridy 1,
        // pnlDetail1 at gridy 2 and pnlDetail2 at gridy 3.
        getContentPane().setLayout(new GridBagLayout());

        pnlButton.setLayout(new GridBagLayout());

        // The same size is set as minimum, preferred and maximum so the layout cannot stretch or
        // shrink the panel; five 110-pixel buttons with four 10-pixel gaps need 590 of its 630
        // pixels.
        pnlButton.setMaximumSize(new Dimension(630, 25));
        pnlButton.setMinimumSize(new Dimension(630, 25));
        pnlButton.setPreferredSize(new Dimension(630, 25));
        btnEntry.setLangMessageID("C01258");
        btnEntry.setShortcutKey(KeyEvent.VK_F2);
        btnEntry.setMaximumSize(new Dimension(110, 25));
        btnEntry.setMinimumSize(new Dimension(110, 25));
        btnEntry.setPreferredSize(new Dimension(110, 25));
        btnEntry.setTabControlNo(1);
        // Entry, modify and delete start disabled, so until something enables them, settle and end
        // are the only buttons that respond.
        btnEntry.setEnabled(false);
        btnEntry.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // The wait cursor stays up for the whole synchronous controller call and is reset
                // to the default cursor once that call returns.
                GL0360JournalizingSearchTermsNameSettingDialog.this.setCursor(Cursor
                    .getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.entry();
                GL0360JournalizingSearchTermsNameSettingDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        // Each button gets a new constraints object with a 10-pixel right inset, and its relative
        // grid position places it right of the one before.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlButton.add(btnEntry, gridBagConstraints);

        btnModify.setLangMessageID("C00482");
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        btnModify.setMaximumSize(new Dimension(110, 25));
        btnModify.setMinimumSize(new Dimension(110, 25));
        btnModify.setPreferredSize(new Dimension(110, 25));
        btnModify.setTabControlNo(2);
        btnModify.setEnabled(false);
        btnModify.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                GL0360JournalizingSearchTermsNameSettingDialog.this.setCursor(Cursor
                    .getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.update();
                GL0360JournalizingSearchTermsNameSettingDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        // A new instance is created rather than reusing the previous one, so settings for one
        // button cannot carry over to the next.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlButton.add(btnModify, gridBagConstraints);

        btnDelete.setLangMessageID("C01544");
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        btnDelete.setMaximumSize(new Dimension(110, 25));
        btnDelete.setMinimumSize(new Dimension(110, 25));
        btnDelete.setPreferredSize(new Dimension(110, 25));
        btnDelete.setTabControlNo(3);
        btnDelete.setEnabled(false);
        btnDelete.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                GL0360JournalizingSearchTermsNameSettingDialog.this.setCursor(Cursor
                    .getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.delete();
                GL0360JournalizingSearchTermsNameSettingDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlButton.add(btnDelete, gridBagConstraints);

        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        btnSettle.setTabControlNo(4);
        // Unlike the three buttons above, settle is left enabled; its handler calls the
        // controller's confim method.
        btnSettle.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                GL0360JournalizingSearchTermsNameSettingDialog.this.setCursor(Cursor
                    .getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.confim();
                GL0360JournalizingSearchTermsNameSettingDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlButton.add(btnSettle, gridBagConstraints);

        btnEnd.setLangMessageID("C00260");
        btnEnd.setShortcutKey(KeyEvent.VK_F12);
        btnEnd.setMaximumSize(new Dimension(110, 25));
        btnEnd.setMinimumSize(new Dimension(110, 25));
        btnEnd.setPreferredSize(new Dimension(110, 25));
        btnEnd.setTabControlNo(5);
        btnEnd.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                // No wait cursor here: the handler only passes closing the dialog to the
                // controller.
                ctrl.disposeDialog();
            }
        });
        // The last button gets default constraints with no inset, so no gap trails after it.
        pnlButton.add(btnEnd, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        // The 20-pixel top inset puts space between the dialog's top edge and the button row.
        gridBagConstraints.insets = new Insets(20, 0, 0, 0);
        getContentPane().add(pnlButton, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(610, 3));
        sprButton.setMinimumSize(new Dimension(610, 3));
        sprButton.setPreferredSize(new Dimension(610, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // The 5-pixel insets above and below set the separator apart from the button row and the
        // detail panel.
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        getContentPane().add(sprButton, gridBagConstraints);

        pnlDetail1.setLayout(new GridBagLayout());

        pnlDetail1.setMaximumSize(new Dimension(550, 69));
        pnlDetail1.setMinimumSize(new Dimension(550, 69));
        pnlDetail1.setPreferredSize(new Dimension(550, 69));
        pnlTerms.setLayout(new GridBagLayout());

        pnlTerms.setBorder(BorderFactory.createEtchedBorder());
        pnlTerms.setMaximumSize(new Dimension(539, 69));
        pnlTerms.setMinimumSize(new Dimension(539, 69));
        pnlTerms.setPreferredSize(new Dimension(539, 69));
        ctrlSearchTermsCode.setFieldSize(55);
        ctrlSearchTermsCode.setLabelSize(90);
        ctrlSearchTermsCode.setLangMessageID("C00675");
        // The code field takes at most 4 characters and the name field at most 30.
        ctrlSearchTermsCode.setMaxLength(4);
        ctrlSearchTermsCode.setTabControlNo(6);
        ctrlSearchTermsCode.setImeMode(false);
        ctrlSearchTermsCode.setInputVerifier(new TInputVerifier() {

            // Returns true in both branches, so this verifier never keeps focus in the field. It
            // calls changedCode only when the field reports a changed value, so leaving the field
            // without editing it does not trigger the controller.
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlSearchTermsCode.isValueChanged()) {
                    return true;
                }
                ctrl.changedCode();
                return true;
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // LINE_START keeps the short code field on the leading edge of its cell instead of centred
        // above the wider name field.
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlTerms.add(ctrlSearchTermsCode, gridBagConstraints);

        ctrlSearchTermsName.setFieldSize(310);
        ctrlSearchTermsName.setLabelSize(90);
        ctrlSearchTermsName.setLangMessageID("C00676");
        ctrlSearchTermsName.setMaxLength(30);
        ctrlSearchTermsName.setTabControlNo(7);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // The name field sits in row 1 under the code field; the 120-pixel right inset widens its
        // cell and is part of how the two fields line up.
        gridBagConstraints.insets = new Insets(0, 0, 10, 120);
        pnlTerms.add(ctrlSearchTermsName, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 11, 0, 0);
        pnlDetail1.add(pnlTerms, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // WEST anchors the detail panel to the left of its cell even though the column is as wide
        // as the 630-pixel button row.
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        getContentPane().add(pnlDetail1, gridBagConstraints);

        // With an X-axis BoxLayout the table is the only child and fills the panel's fixed 590 by
        // 407 area.
        pnlDetail2.setLayout(new BoxLayout(pnlDetail2, BoxLayout.X_AXIS));

        pnlDetail2.setMaximumSize(new Dimension(590, 407));
        pnlDetail2.setMinimumSize(new Dimension(590, 407));
        pnlDetail2.setPreferredSize(new Dimension(590, 407));
        ssSearchTerms.setTabControlNo(8);
        ssSearchTerms.addSelectListener(new JCSelectAdapter() {

            public void select(JCSelectEvent evt) {
                // Only select events whose action equals 0 are passed on, and the controller
                // receives the first row of the selection as the row to show in the fields.
                if (evt.getAction() == 0) {
                    ctrl.reflectInfo(evt.getStartRow());
                }
            }
        });
        pnlDetail2.add(ssSearchTerms);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(5, 0, 40, 0);
        getContentPane().add(pnlDetail2, gridBagConstraints);

        // pack sizes the dialog from the preferred sizes set above, so it has to run after every
        // component has been added.
        pack();
    }
}
