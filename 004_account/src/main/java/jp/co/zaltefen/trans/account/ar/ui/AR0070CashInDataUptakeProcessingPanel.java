/*
 * Builds the fixed 800 by 600 upload screen as three rows stacked in a GridBagLayout: a 40-pixel
 * button row holding the single execute button, a 3-pixel row holding a horizontal separator, and
 * a 560-pixel footer that takes any spare space. The constructor stores the controller, lays out
 * the components, and then calls the inherited initPanel. Pressing the button hands control to the
 * controller's upload method. The panel itself holds no business data.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 現金・小切手入金対応資金移動データ取り込み画面
 */
public class AR0070CashInDataUptakeProcessingPanel extends TPanelBusiness {

    /** シリアルID */
    private static final long serialVersionUID = 3749619347262125651L;

    /** コントロール */
    protected AR0070CashInDataUptakeProcessingPanelCtrl ctrl;

    /**
     * The only action button on the screen; its listener calls ctrl.upload on each press.
     */
    TButton btnUptakeExecution;

    TPanel pnlButton;

    TPanel pnlDetail;

    TPanel pnlFooter;

    JSeparator sprButton;

    /**
     * インスタンス生成
     *
     * @param ctrl
     */
    public AR0070CashInDataUptakeProcessingPanel(AR0070CashInDataUptakeProcessingPanelCtrl ctrl) {
        // The button listener reads this field when it is clicked, not when initComponents creates
        // the listener.
        this.ctrl = ctrl;
        initComponents();
        initPanel();
    }

    /**
     * Adds nothing to the inherited method; the controller calls it to get the owner frame when
     * reporting errors.
     */
    @Override
    public Frame getParentFrame() {
        return super.getParentFrame();
    }

    /**
     * コンポーネント初期化
     */
    protected void initComponents() {
    	
    	pnlButton = new TPanel();
    	sprButton = new JSeparator();
    	btnUptakeExecution = new TButton();
    	pnlDetail = new TPanel();
    	pnlFooter = new TPanel();

        setLayout(new GridBagLayout());

        // Maximum, minimum and preferred sizes are set equal, so the panel stays at 800 by 600
        // under any layout that honours them; each sub-panel below is pinned the same way.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        
        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        
        // The button is given a message ID and F1 as its shortcut key instead of a literal label.
        btnUptakeExecution.setLangMessageID("C10102");
        btnUptakeExecution.setShortcutKey(KeyEvent.VK_F1);
        btnUptakeExecution.setMaximumSize(new Dimension(110, 25));
        btnUptakeExecution.setMinimumSize(new Dimension(110, 25));
        btnUptakeExecution.setPreferredSize(new Dimension(110, 25));
        btnUptakeExecution.setTabControlNo(1);
        
        // Each press delegates to the controller; upload catches its own exceptions, so none reach
        // this listener from there.
        btnUptakeExecution.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
            	
                ctrl.upload();
            }
        });
        GridBagConstraints gridBagConstraints;
        gridBagConstraints = new GridBagConstraints();
        // pnlButton holds only this component, so the empty columns 0 to 8 take no width and the
        // button still sits at the left edge; the 10-pixel top inset, 25-pixel height and 5-pixel
        // bottom inset add up to the row's 40 pixels.
        gridBagConstraints.gridx = 9;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlButton.add(btnUptakeExecution, gridBagConstraints);
        
        // No gridx or gridy is set, so the RELATIVE defaults place pnlButton in the first row; the
        // 5-pixel left inset is repeated for the other two rows so their left edges line up.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        add(pnlButton,gridBagConstraints);
        
        pnlDetail.setLayout(new GridBagLayout());
        pnlDetail.setMaximumSize(new Dimension(800, 3));
        pnlDetail.setMinimumSize(new Dimension(800, 3));
        pnlDetail.setPreferredSize(new Dimension(800, 3));
        
        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 11;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlDetail.add(sprButton, gridBagConstraints);
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlDetail,gridBagConstraints);
        
        pnlFooter.setLayout(new GridBagLayout());
        pnlFooter.setMaximumSize(new Dimension(800, 560));
        pnlFooter.setMinimumSize(new Dimension(800, 560));
        pnlFooter.setPreferredSize(new Dimension(800, 560));
        
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        // Only the footer has non-zero weights and fill BOTH, so it takes all extra width and
        // height while the button and separator rows keep their preferred heights.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlFooter, gridBagConstraints);
    }

}
