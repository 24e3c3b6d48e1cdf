/*
 * Lays out the external acceptance close cancel screen, fills its table, and forwards the execute
 * button to its controller. The outer grid stacks a button strip in row 0, a separator in row 1
 * and a table area in row 2. setDataList loads the rows into the panel's own four-column data
 * source, gives each non-empty row a checkbox in column 0, and centres columns 2 and 3 across the
 * loaded rows. A checkbox change highlights the table's current row, and the execute button runs
 * ctrl.makingExecution under a wait cursor.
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 諸引受未払計上取消画面 Main
 */
public class AP0410ExternalAcceptCloseCancelMainPanel extends TPanelBusiness {

	/** SerialVersionUID */
	private static final long serialVersionUID = 6069432847162051726L;

	/** コントローラクラス */
	private AP0410ExternalAcceptCloseCancelMainPanelCtrl ctrl;

	/** スプレッドシートのデータソース */
	JCVectorDataSource ds = new JCVectorDataSource();

	/** items Listener */
	private ItemListener cbxListener = new ItemListener() {

		// The highlighted row is taken from the table's current row rather than from the checkbox
		// that changed.
		public void itemStateChanged(ItemEvent e) {

			int focusRow = ssJournal.getCurrentRow();
			ssJournal.setRowSelection(focusRow, focusRow);
		}
	};

	TButton btnExecution;

	TPanel pnlButton;

	TPanel pnlDetail;

	JSeparator sprButton;

	TTable ssJournal;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	public AP0410ExternalAcceptCloseCancelMainPanel(AP0410ExternalAcceptCloseCancelMainPanelCtrl ctrl) {
		// The controller is stored first, and initComponents must run before initSpreadSheet
		// because the latter configures the ssJournal it creates.
		this.ctrl = ctrl;
		initComponents();
		initSpreadSheet();
		super.initPanel();
	}

	/**
	 * スプレッドシート初期化
	 */
	private void initSpreadSheet() {
		// 諸引受一覧
		String[] columnLabelMessageIDs = { "", "C10373", "C01098",
				"C00682" };

		// The width array gives one entry per label in the same order; the empty first label is
		// the checkbox column.
		int[] columnWidths = { 3, 10, 10, 8 };

		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);

		// CheckBoxに対する桁数
		ssJournal.setCharWidth(-1, 2);

		// ヘッダー部分に対する桁数
		ssJournal.setCharWidth(0, 3);
		// Columns 0 to 3 get the same widths as columnWidths, 3, 10, 10 and 8, applied again
		// directly.
		ssJournal.setCharWidth(1, 10);
		ssJournal.setCharWidth(2, 10);
		ssJournal.setCharWidth(3, 8);

		// Both scrollbars start at position 1.
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);

		// データソース
		ds.setNumColumns(4);
		// The source is fixed at four columns with zero rows; setDataList later changes only the
		// cells and the row count.
		ds.setNumRows(0);
		ssJournal.setDataSource(ds);
	}

	/**
	 * 親フレーム取得
	 * 
	 * @return 親フレーム
	 */
	@Override
	public Frame getParentFrame() {
		// The override only delegates to the base class.
		return super.getParentFrame();
	}

	/**
	 * 画面レイアウトのコンポーネント組み込み
	 */
	private void initComponents() {

		pnlDetail = new TPanel();
		ssJournal = new TTable();
		pnlButton = new TPanel();
		btnExecution = new TButton();
		sprButton = new JSeparator();

		setLayout(new java.awt.GridBagLayout());

		setMaximumSize(new java.awt.Dimension(800, 600));
		setMinimumSize(new java.awt.Dimension(800, 600));
		setPreferredSize(new java.awt.Dimension(800, 600));
		pnlButton.setLayout(new java.awt.GridBagLayout());

		pnlButton.setMaximumSize(new java.awt.Dimension(800, 40));
		pnlButton.setMinimumSize(new java.awt.Dimension(800, 40));
		pnlButton.setPreferredSize(new java.awt.Dimension(800, 40));
		btnExecution.setLangMessageID("C00218");
		btnExecution.setMaximumSize(new java.awt.Dimension(110, 25));
		btnExecution.setMinimumSize(new java.awt.Dimension(110, 25));
		btnExecution.setPreferredSize(new java.awt.Dimension(110, 25));
		btnExecution.setTabControlNo(2);
		btnExecution.setShortcutKey(KeyEvent.VK_F1);
		btnExecution.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				// Focus is moved onto the button before the action runs, including when it is
				// triggered by the F1 shortcut.
				btnExecution.requestFocus();
				btnExecutionActionPerformed();
			}
		});

		// The button sits at the strip's only grid cell, with 10 pixels above it and 5 below.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 0);
		pnlButton.add(btnExecution, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraints);

		// An 800 by 3 separator in row 1 divides the button strip from the table area.
		sprButton.setMaximumSize(new java.awt.Dimension(800, 3));
		sprButton.setMinimumSize(new java.awt.Dimension(800, 3));
		sprButton.setPreferredSize(new java.awt.Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		pnlDetail.setLayout(new javax.swing.BoxLayout(pnlDetail, javax.swing.BoxLayout.X_AXIS));
		pnlDetail.setMaximumSize(new java.awt.Dimension(450, 540));
		pnlDetail.setMinimumSize(new java.awt.Dimension(450, 540));
		pnlDetail.setPreferredSize(new java.awt.Dimension(450, 540));
		ssJournal.setTabControlNo(1);
		pnlDetail.add(ssJournal);

		// The table area fills row 2; its uneven insets of 180 on the left and 188 on the right
		// narrow the space it can use.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 180, 10, 188);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);
	}

	/**
	 * スプレッドの行にデータをセット
	 * 
	 * @param cells データ
	 */
	void setDataList(Vector cells) {

		// Only the cells and row count change here; the column count stays at the four set in
		// initSpreadSheet.
		ds.setCells(cells);
		ds.setNumRows(cells.size());

		// The source is reinstalled and row 0 is made current before the checkboxes are attached
		// row by row.
		ssJournal.setDataSource(ds);
		ssJournal.setRowSelection(0, 0);
		ssJournal.setCurrentCell(0, 0);

		for (int i = 0; i < cells.size(); i++) {
			// Each element is cast to a Vector, so the caller must pass rows as vectors.
			Vector<String> colum = (Vector<String>) cells.get(i);

			// Null or empty rows get no checkbox; for example, three rows with an empty middle row
			// get checkboxes only in rows 0 and 2.
			if (colum == null || colum.size() <= 0) {
				continue;
			}

			TCheckBox tCheckBox = new TCheckBox();
			tCheckBox.setOpaque(false);
			tCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
			tCheckBox.addItemListener(cbxListener);
			ssJournal.setComponent(i, 0, tCheckBox);
		}

		// 2列目：中央揃え
		CellStyleModel dt = (CellStyleModel) ssJournal.getCellStyle(0, 8).clone();
		dt.setHorizontalAlignment(SwingConstants.CENTER);
		ssJournal.setCellStyle(new JCCellRange(0, 2, cells.size(), 2), dt);

		// 3列目：中央揃え
		CellStyleModel st = (CellStyleModel) ssJournal.getCellStyle(0, 31).clone();
		st.setHorizontalAlignment(SwingConstants.CENTER);
		ssJournal.setCellStyle(new JCCellRange(0, 3, cells.size(), 3), st);
	}

	/**
	 * 実行ボタン押下処理
	 */
	private void btnExecutionActionPerformed() {

		// The wait cursor is shown while ctrl.makingExecution runs and is reset to the default
		// when that call returns.
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ctrl.makingExecution();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}
}
