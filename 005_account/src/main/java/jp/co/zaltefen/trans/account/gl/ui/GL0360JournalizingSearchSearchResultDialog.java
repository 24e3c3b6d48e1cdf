/*
 * Builds the journal search result dialog: a top row of item-selection, item-summary and Return
 * buttons, a row showing the search terms and an object count, a separator and a results table.
 * Each button handler forwards to the controller passed to the constructor, and the item-selection
 * and item-summary handlers also show a wait cursor around the call. Components are left
 * package-private, and the controller class is in the same package, so it can reach them directly.
 * The dialog itself loads no data.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.Color;
import java.awt.Cursor;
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

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

public class GL0360JournalizingSearchSearchResultDialog extends TDialog {

    /** serialVersionUID */
	private static final long serialVersionUID = -675643809460635530L;

    /** ***************** コンポーネント定義  **************** */

    private GL0360JournalizingSearchSearchResultDialogCtrl ctrl;

    /**
     * Package-private components; the controller, in the same package, can access them without
     * getters.
     */
    TButton btnItemSelections;

    TButton btnItemSummary;

    TButton btnReturn;

    TLabelField ctrlSearchTerms;

    TLabelNumericField numObjectNumber;

    TPanel pnlButton;

    TPanel pnlDetail1;

    TPanel pnlDetail2;

    JSeparator sprButton;

    /**
     * Results table filling the 780 by 455 panel at content row 3.
     */
    TTable ssJournalizingSearchSearchResult;

    TTextField txtSearchTerms;

    /**
     * @param w 親フレーム
     * @param b モーダルかどうか
     * @param wctrl コントロールクラス
     */
    public GL0360JournalizingSearchSearchResultDialog(Frame w, boolean b,
            GL0360JournalizingSearchSearchResultDialogCtrl wctrl) {
        // ctrl is stored before initComponents, since the button listeners created there call it.
        super(w, b);
        ctrl = wctrl;
        initComponents();
        super.initDialog();
    }

    /**
     * 
     * (内部メソッド)コンポーネントの初期化をします。
     */
    protected void initComponents() {
        pnlButton = new TPanel();
        btnItemSummary = new TButton();
        btnReturn = new TButton();
        btnItemSelections = new TButton();
        pnlDetail1 = new TPanel();
        ctrlSearchTerms = new TLabelField();
        txtSearchTerms = new TTextField();
        numObjectNumber = new TLabelNumericField();
        sprButton = new JSeparator();
        pnlDetail2 = new TPanel();
        ssJournalizingSearchSearchResult = new TTable();

        // Content pane rows: row 0 buttons, row 1 separator, row 2 search-terms row, row 3 results
        // table.
        getContentPane().setLayout(new GridBagLayout());

        /**************** ボタンパネル ****************/
        pnlButton.setLayout(new GridBagLayout());
        // Pinned at 780 by 25. Worked width: the 430 left inset, three 110-pixel buttons and two
        // 10-pixel gaps give 430 + 110 + 10 + 110 + 10 + 110 = 780, which exactly fills the panel.
        pnlButton.setMaximumSize(new Dimension(780, 25));
        pnlButton.setMinimumSize(new Dimension(780, 25));
        pnlButton.setPreferredSize(new Dimension(780, 25));

        btnItemSummary.setLangMessageID("C01527");
        btnItemSummary.setShortcutKey(KeyEvent.VK_F3);
        btnItemSummary.setMaximumSize(new Dimension(110, 25));
        btnItemSummary.setMinimumSize(new Dimension(110, 25));
        btnItemSummary.setPreferredSize(new Dimension(110, 25));
        btnItemSummary.setTabControlNo(2);
        btnItemSummary.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Runs on the event thread, so the wait cursor shows until showItemSummaryDialog
                // returns.
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.showItemSummaryDialog();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlButton.add(btnItemSummary, gridBagConstraints);

        btnReturn.setLangMessageID("C00405");
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        btnReturn.setMaximumSize(new Dimension(110, 25));
        btnReturn.setMinimumSize(new Dimension(110, 25));
        btnReturn.setPreferredSize(new Dimension(110, 25));
        btnReturn.setTabControlNo(3);
        btnReturn.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Return only delegates to disposeDialog on the controller.
                ctrl.disposeDialog();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlButton.add(btnReturn, gridBagConstraints);

        // Although it is added last, this button sits at column 0 and has tab number 1, so it
        // comes first on screen and in tab order.
        btnItemSelections.setLangMessageID("C01529");
        btnItemSelections.setShortcutKey(KeyEvent.VK_F2);
        btnItemSelections.setMaximumSize(new Dimension(110, 25));
        btnItemSelections.setMinimumSize(new Dimension(110, 25));
        btnItemSelections.setPreferredSize(new Dimension(110, 25));
        btnItemSelections.setTabControlNo(1);
        btnItemSelections.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                ctrl.showItemSelectionDialog();
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The 430-pixel left inset pushes the three buttons toward the right edge of the 780-pixel
        // panel.
        gridBagConstraints.insets = new Insets(0, 430, 0, 0);
        pnlButton.add(btnItemSelections, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(20, 0, 0, 0);
        getContentPane().add(pnlButton, gridBagConstraints);

        /***************** 詳細パネル ******************/
        pnlDetail1.setLayout(new GridBagLayout());

        // Non-editable with tab number -1, as are the other two fields in this row, so only the
        // buttons and the table carry positive tab numbers.
        ctrlSearchTerms.setEditable(false);
        ctrlSearchTerms.setFieldSize(55);
        ctrlSearchTerms.setLabelSize(55);
        ctrlSearchTerms.setLangMessageID("C01060");
        ctrlSearchTerms.setMaxLength(4);
        ctrlSearchTerms.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlDetail1.add(ctrlSearchTerms, gridBagConstraints);

        txtSearchTerms.setBackground(new Color(236, 233, 216));
        txtSearchTerms.setEditable(false);
        txtSearchTerms.setMaxLength(30);
        txtSearchTerms.setMaximumSize(new Dimension(310, 20));
        txtSearchTerms.setMinimumSize(new Dimension(310, 20));
        txtSearchTerms.setPreferredSize(new Dimension(310, 20));
        txtSearchTerms.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 123);
        pnlDetail1.add(txtSearchTerms, gridBagConstraints);

        // The object-number field uses default constraints, so the three controls line up left to
        // right in pnlDetail1 in the order they are added.
        numObjectNumber.setEditable(false);
        numObjectNumber.setFieldSize(60);
        numObjectNumber.setLabelSize(60);
        numObjectNumber.setLangMessageID("C01224");
        numObjectNumber.setMaxLength(6);
        numObjectNumber.setTabControlNo(-1);
        pnlDetail1.add(numObjectNumber, new GridBagConstraints());

        // gridy 2 places this row below the separator at row 1, even though the row is added
        // before the separator.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        getContentPane().add(pnlDetail1, gridBagConstraints);

        // At 800 pixels, the separator is wider than the 780-pixel button and table panels.
        sprButton.setMaximumSize(new Dimension(800, 2));
        sprButton.setMinimumSize(new Dimension(800, 2));
        sprButton.setOpaque(true);
        sprButton.setPreferredSize(new Dimension(800, 2));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        getContentPane().add(sprButton, gridBagConstraints);

        /***************** 検索結果一覧パネル **********************/
        pnlDetail2.setLayout(new BoxLayout(pnlDetail2, BoxLayout.X_AXIS));
        pnlDetail2.setMaximumSize(new Dimension(780, 455));
        pnlDetail2.setMinimumSize(new Dimension(780, 455));
        pnlDetail2.setPreferredSize(new Dimension(780, 455));

        ssJournalizingSearchSearchResult.setTabControlNo(4);
        pnlDetail2.add(ssJournalizingSearchSearchResult);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        // A 40-pixel bottom inset leaves space below the table at the bottom of the dialog.
        gridBagConstraints.insets = new Insets(0, 0, 40, 0);
        getContentPane().add(pnlDetail2, gridBagConstraints);

        pack();

    }

}
