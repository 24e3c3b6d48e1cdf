/*
 * Swing panel for the AP0220 screen: a four-column check list over three output buttons. The panel
 * is fixed at 800x600 and laid out on a three-row grid: buttons, a separator, then the table area.
 * Print (F6), preview (F7) and Excel (F9) each forward to the controller while showing a wait
 * cursor. The controller fills the table and reads its check boxes.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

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
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 外部引落連携依頼書データの条件指定パネル
 */
public class AP0220ExternalPaymentBankTransferRequestOutputInstructionPanel extends TPanelBusiness {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 3501682617782036952L;

    /**
     * Receives the button actions; it must be set before any button can be pressed.
     */
    private AP0220ExternalPaymentBankTransferRequestOutputInstructionPanelCtrl ctrl;
    
    /**
     * Starts as an empty four-column source until the controller loads rows.
     */
    JCVectorDataSource ds = new JCVectorDataSource();

    TButton btnExcel;

    TButton btnPreview;

    TButton btnPrint;

    TPanel pnlBase;

    TPanel pnlButton;

    TPanel pnlDetail;

    JSeparator sprButton;

    /**
     * The selection list; column 0 holds the check boxes the controller places in each row.
     */
    TTable ssJournal;

	// End of variables declaration
	
	/**
	 * コンストラクタ
	 * @param ctrl 
	 */
	public AP0220ExternalPaymentBankTransferRequestOutputInstructionPanel(AP0220ExternalPaymentBankTransferRequestOutputInstructionPanelCtrl ctrl) {
		// The order is required: `initComponents` creates the table that `initSpreadSheet`
		// configures, and `initPanel` runs last on the finished components.
		this.ctrl = ctrl;
		
		// コンポーネント初期化
        initComponents();

		// スプレッド初期化
        initSpreadSheet();

		// 画面初期化
		super.initPanel();
	}
	
	/**
	 * Spreadの初期化
	 */
	private void initSpreadSheet() {
		// Column 0 has an empty label because it holds only the row check box; the other three
		// labels are message IDs.
		String[] columnLabelMessageIDs = { "", "C10373", "C01098", "C00682" };
		int[] columnWidths = {3, 10, 10, 10};

		// Spreadの各種設定
		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
         // Zero rows means the screen first shows an empty table; the controller later sets a new
         // source holding the loaded rows.
         ds.setNumColumns(4);
         ds.setNumRows(0);
		ssJournal.setDataSource(ds);
	}
    

	/**
	 * 親Frameの取得
	 */
	@Override
	public Frame getParentFrame() {
		// The controller uses this frame as the owner of its message and error dialogs.
		return super.getParentFrame();
	}

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Every component is created first so that the layout code below can wire them together.
        pnlBase = new TPanel();
        pnlDetail = new TPanel();
        ssJournal = new TTable();
        sprButton = new JSeparator();
        pnlButton = new TPanel();
        btnPrint = new TButton();
        btnPreview = new TButton();
        btnExcel = new TButton();

        // The outer grid places the button bar, the separator and the table panel in rows 0, 1 and
        // 2.
        setLayout(new GridBagLayout());

        // Equal minimum, maximum and preferred sizes pin the panel at 800x600.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        // The caption comes from a message ID; tab number 2 puts print right after the table,
        // which is number 1.
        btnPrint.setLangMessageID("C00017");
        btnPrint.setMaximumSize(new Dimension(120, 25));
        btnPrint.setMinimumSize(new Dimension(120, 25));
        btnPrint.setPreferredSize(new Dimension(120, 25));
        btnPrint.setTabControlNo(2);
        btnPrint.setShortcutKey(KeyEvent.VK_F6);
        btnPrint.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPrintActionPerformed();
            }
        });
        // With default grid positions, each button added to `pnlButton` goes to the next column,
        // so the order is print, preview, Excel. The 10-pixel right inset spaces them apart.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnPrint, gridBagConstraints);

        btnPreview.setLangMessageID("C10019");
        btnPreview.setMaximumSize(new Dimension(120, 25));
        btnPreview.setMinimumSize(new Dimension(120, 25));
        btnPreview.setPreferredSize(new Dimension(120, 25));
        btnPreview.setTabControlNo(3);
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPreviewActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);

        pnlButton.add(btnPreview, gridBagConstraints);

        btnExcel.setLangMessageID("C01545");
        btnExcel.setMaximumSize(new Dimension(120, 25));
        btnExcel.setMinimumSize(new Dimension(120, 25));
        btnExcel.setPreferredSize(new Dimension(120, 25));
        btnExcel.setTabControlNo(4);
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnExcelActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        // The Excel button is last, so it gets no right inset.
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);

        pnlButton.add(btnExcel, gridBagConstraints);


        // The button bar sits at the top left of the panel, indented 5 pixels.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        // A 3-pixel separator fills row 1 between the buttons and the table.
        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(sprButton, gridBagConstraints);

        // The detail panel holds only the table and is fixed at 450x540.
        pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));

        pnlDetail.setMaximumSize(new Dimension(450, 540));
        pnlDetail.setMinimumSize(new Dimension(450, 540));
        pnlDetail.setPreferredSize(new Dimension(450, 540));
        // Tab number 1 makes the table the first stop in the tab order.
        ssJournal.setTabControlNo(1);
        ssJournal.setHorizSBPosition(1);
        ssJournal.setVertSBPosition(1);
        pnlDetail.add(ssJournal);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // The left (180) and right (152) insets put margins around the 450-wide table panel. The
        // fill and weights let its grid cell take the space left over below the buttons.
        gridBagConstraints.insets = new Insets(5, 180, 10, 152);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlDetail, gridBagConstraints);
    }

    private void btnExcelActionPerformed() {
        // The wait cursor shows while the controller runs the request. The controller catches its
        // own exceptions, so the default cursor is set again once the call returns.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.doExcel();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnPreviewActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.doPreview();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }

    private void btnPrintActionPerformed() {
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        ctrl.doPrint();
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    }
}
