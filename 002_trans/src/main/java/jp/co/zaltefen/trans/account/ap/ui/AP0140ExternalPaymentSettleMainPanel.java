/*
 * Builds the external payment screen in a fixed 800 by 600 layout: an execute button with the F1
 * shortcut, a separator, and a four-column table. The table reads from the ds field, which
 * initSpreadSheet starts empty and setDataList refills. The button handler hands the work to the
 * controller's execute while showing a wait cursor.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellRange;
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
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 外部支払画面<br>
 */
public class AP0140ExternalPaymentSettleMainPanel extends TPanelBusiness {

	/** SerialVersionUID */
	private static final long serialVersionUID = -5383490809655504135L;

	/**
	 * Kept so the button handler can call execute on the controller.
	 */
	private AP0140ExternalPaymentSettleMainPanelCtrl ctrl;

	/**
	 * Created with the panel, and both initSpreadSheet and setDataList fill this same instance.
	 */
	JCVectorDataSource ds = new JCVectorDataSource();

	TButton btnExecution;
	TPanel pnlButton;
	TPanel pnlDetail;
	JSeparator sprButton;
	TTable ssJournal;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントロールクラス
	 */
	public AP0140ExternalPaymentSettleMainPanel(AP0140ExternalPaymentSettleMainPanelCtrl ctrl) {
		this.ctrl = ctrl;
		// initComponents must run first because initSpreadSheet uses the ssJournal it creates.
		initComponents();
		initSpreadSheet();
		super.initPanel();
	}

	/**
	 * 明細テーブル初期化
	 */
	private void initSpreadSheet() {
		// 列名、長さ
		String[] columnLabelMessageIDs = new String[] { "", "C10373", "C01098", "C00682" };
		// One width per label ID. The first, unlabeled column holds the selection check box that
		// the controller places there.
		int[] columnWidths = new int[] { 3, 10, 10, 8 };
		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ds.setNumColumns(4);
		// The table starts with zero rows until data is loaded.
		ds.setNumRows(0);
		ssJournal.setDataSource(ds);
	}

	/**
	 * @return parentFrame
	 */
	@Override
	public Frame getParentFrame() {
		return super.getParentFrame();
	}

	private void initComponents() {

		pnlButton = new TPanel();
		pnlDetail = new TPanel();
		ssJournal = new TTable();
		sprButton = new JSeparator();
		btnExecution = new TButton();

		setLayout(new GridBagLayout());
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
		btnExecution.setTabControlNo(2);
		btnExecution.setShortcutKey(KeyEvent.VK_F1);
		btnExecution.requestFocus();
		btnExecution.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				btnExecution.requestFocus();
				btnExecutionActionPerformed();
			}

		});
		// gridy values 0, 1 and 2 stack the button row, the separator and the table in the panel's
		// single column.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnExecution, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		pnlDetail.setLayout(new BoxLayout(pnlDetail, 0));
		pnlDetail.setMaximumSize(new Dimension(450, 540));
		pnlDetail.setMinimumSize(new Dimension(450, 540));
		pnlDetail.setPreferredSize(new Dimension(450, 540));
		ssJournal.setTabControlNo(1);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
		pnlDetail.add(ssJournal);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// The left and right insets of 180 and 175 pixels leave side margins around the
		// 450-pixel-wide detail panel within the 800-pixel width.
		gridBagConstraints.insets = new Insets(5, 180, 10, 175);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);
	}

	/**
	 * 実行ボタン押下時、待機カーソルで処理を実行する
	 */
	private void btnExecutionActionPerformed() {
		// execute runs on the event thread inside this listener, so the wait cursor stays until it
		// returns and the default cursor is restored afterwards.
		Cursor Org = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
		this.setCursor(Org);
		ctrl.execute();
		Org = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
		this.setCursor(Org);
	}

	/**
	 * 明細データ設定
	 * 
	 * @param cells 明細行のデータ
	 */
	void setDataList(Vector cells) {

		ds.setCells(cells);
		ds.setNumRows(cells.size());
		ssJournal.setDataSource(ds);
		// Selecting and focusing row 0 makes the first line current after each reload.
		ssJournal.setRowSelection(0, 0);
		ssJournal.setCurrentCell(0, 0);

		// The styles are cloned before their alignment is changed so the source cell style is left
		// as it was. Columns 2 and 3, the payment date and the division, are then centered for
		// every row.
		CellStyleModel dt = (CellStyleModel) ssJournal.getCellStyle(0, 8).clone();
		dt.setHorizontalAlignment(JLabel.CENTER);
		ssJournal.setCellStyle(new JCCellRange(0, 2, cells.size(), 2), dt);

		CellStyleModel st = (CellStyleModel) ssJournal.getCellStyle(0, 31).clone();
		st.setHorizontalAlignment(JLabel.CENTER);
		ssJournal.setCellStyle(new JCCellRange(0, 3, cells.size(), 3), st);

	}
}
