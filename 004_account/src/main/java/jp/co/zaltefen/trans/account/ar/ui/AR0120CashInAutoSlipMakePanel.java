/*
 * Panel for automatic receipt-reconciliation slip creation, made of an execute button (shortcut
 * F1) above an 8-column table in a fixed 800x600 layout. The constructor stores the controller,
 * builds the components, sets up the table's styles and an empty data source, then calls the base
 * initPanel. Pressing the button calls ctrl.slipMake(). ds and ssJournal are package-private
 * fields.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.cell.renderers.JCCheckBoxCellRenderer;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 入金自動消込伝票作成
 */
public class AR0120CashInAutoSlipMakePanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 2605814241055805979L;

	/** コントローラ */
	private AR0120CashInAutoSlipMakePanelCtrl ctrl;

	/** 画面の情報をバインドする */
	JCVectorDataSource ds = new JCVectorDataSource();

	TButton btnExecution;

	TPanel pnlButton;
	TPanel pnlDetail;
	JSeparator sprButton;

	TTable ssJournal;

	JCCheckBoxCellRenderer checkboxRenderer;

	/**
	 * コンストラクタ
	 * @param ctrl コントローラ
	 */
	AR0120CashInAutoSlipMakePanel(AR0120CashInAutoSlipMakePanelCtrl ctrl) {

		this.ctrl = ctrl;

		// initComponents must run first, because it creates ssJournal, which initSpreadSheet then
		// configures.
		initComponents();

		initSpreadSheet();

		initPanel();

	}

	/**
	 * 初期化
	 */
	private void initSpreadSheet() {
		// The eight label message IDs pair by index with the eight column widths below.
		String[] columnLabelMessageIDs =
			new String[] { "C00324", "C02438", "C02439", "C02440", "C01879", "C02145", "C01326", "C10101" };
		int[] columnWidths = new int[] { 6, 10, 10, 10, 10, 20, 6, 10 };
		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		
		/////////////編集不可能を設定/////////////
		// 列全体(-997)のスタイル設定
		CellStyleModel stEditNONE = (CellStyleModel)(ssJournal.getCellStyle(1, 1)).clone();
		stEditNONE.setEditable(false);
		ssJournal.setCellStyle(-997, 2, stEditNONE);
		ssJournal.setCellStyle(-997, 3, stEditNONE);
		ssJournal.setCellStyle(-997, 4, stEditNONE);
		ssJournal.setCellStyle(-997, 5, stEditNONE);
		ssJournal.setCellStyle(-997, 6, stEditNONE);
		ssJournal.setCellStyle(-997, 7, stEditNONE);
		ssJournal.setCellStyle(-997, 8, stEditNONE);
		
		/////////////編集可能を設定/////////////
		CellStyleModel stEdit = (CellStyleModel)(ssJournal.getCellStyle(1, 1)).clone();
		// Only column 0 is made editable, and it holds the selection checkbox.
		stEdit.setEditable(true);
		ssJournal.setCellStyle(-997, 0, stEdit);
		
		
		// Alignment styles are cloned from cell (0,2) and set after the editability styles,
		// replacing the styles on those columns.
		CellStyleModel stCenter = (CellStyleModel)(ssJournal.getCellStyle(0, 2)).clone();
		stCenter.setHorizontalAlignment(SwingConstants.CENTER);
		ssJournal.setCellStyle(-997, 2, stCenter);
		ssJournal.setCellStyle(-997, 3, stCenter);
		ssJournal.setCellStyle(-997, 6, stCenter);
		ssJournal.setCellStyle(-997, 7, stCenter);

		
		CellStyleModel stLeft = (CellStyleModel)(ssJournal.getCellStyle(0, 2)).clone();
		stLeft.setHorizontalAlignment(SwingConstants.LEFT);
		ssJournal.setCellStyle(-997, 1, stLeft);
		ssJournal.setCellStyle(-997, 4, stLeft);
		ssJournal.setCellStyle(-997, 5, stLeft);
		
		// データソースの初期化
		ds.setNumColumns(8);
		// The table starts with no rows, and its data has to be loaded into ds later.
		ds.setNumRows(0);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
		ssJournal.setDataSource(ds);
	}

	/**
	 * 画面コンポーネントの初期化
	 */
	private void initComponents() {
		java.awt.GridBagConstraints gridBagConstraints;

		pnlButton = new TPanel();
		sprButton = new JSeparator();
		btnExecution = new TButton();
		pnlDetail = new TPanel();
		ssJournal = new TTable();
		checkboxRenderer = new JCCheckBoxCellRenderer();

		/* ------------------------
		 * Form preset
		 * ------------------------ */
		setLayout(new java.awt.GridBagLayout());

		setMaximumSize(new java.awt.Dimension(800, 600));
		setMinimumSize(new java.awt.Dimension(800, 600));
		setPreferredSize(new java.awt.Dimension(800, 600));
		/* ------------------------
		 * pnlButton
		 * ------------------------ */
		pnlButton.setLayout(new java.awt.GridBagLayout());

		// 43 pixels fits the button strip: a 25-pixel button with insets of 10 above and 5 below,
		// plus the 3-pixel separator.
		pnlButton.setMaximumSize(new java.awt.Dimension(800, 43));
		pnlButton.setMinimumSize(new java.awt.Dimension(800, 43));
		pnlButton.setPreferredSize(new java.awt.Dimension(800, 43));
		sprButton.setMaximumSize(new java.awt.Dimension(800, 3));
		sprButton.setMinimumSize(new java.awt.Dimension(800, 3));
		sprButton.setPreferredSize(new java.awt.Dimension(800, 3));
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
		pnlButton.add(sprButton, gridBagConstraints);

		btnExecution.setLangMessageID("C00218");
		// F1 triggers the same action as clicking the button.
		btnExecution.setShortcutKey(KeyEvent.VK_F1);
		btnExecution.setMaximumSize(new java.awt.Dimension(110, 25));
		btnExecution.setMinimumSize(new java.awt.Dimension(110, 25));
		btnExecution.setPreferredSize(new java.awt.Dimension(110, 25));
		// The button is second in the tab order, after the table at 1.
		btnExecution.setTabControlNo(2);
		btnExecution.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnRunActionPerformed();
			}
		});

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 0);
		pnlButton.add(btnExecution, gridBagConstraints);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);

		add(pnlButton, gridBagConstraints);

		/* ------------------------
		 * pnlDetail
		 * ------------------------ */
		// layout
		pnlDetail.setLayout(new javax.swing.BoxLayout(pnlDetail, javax.swing.BoxLayout.X_AXIS));

		// size
		pnlDetail.setMaximumSize(new java.awt.Dimension(800, 540));
		// 43 for the buttons plus 540 for the detail, plus 5 and 10 of detail insets, gives 598,
		// inside the 600-pixel panel.
		pnlDetail.setMinimumSize(new java.awt.Dimension(800, 540));
		pnlDetail.setPreferredSize(new java.awt.Dimension(800, 540));

		ssJournal.setTabControlNo(1);
		pnlDetail.add(ssJournal);

		// value set
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new java.awt.Insets(5, 5, 10, 0);
		// With fill BOTH and both weights at 1.0, the table area takes any extra space when the
		// panel grows.
		gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		// set
		add(pnlDetail, gridBagConstraints);

	}

	/**
	 * 親ウィンドウの取得
	 * @return 親ウィンドウ
	 */
	@Override
	public Frame getParentFrame() {
		return super.getParentFrame();
	}

	/**
	 * 実行ボタン押下時の処理
	 */
	private void btnRunActionPerformed() {
		// The execute action is handed entirely to the controller.
		ctrl.slipMake();
	}

}
