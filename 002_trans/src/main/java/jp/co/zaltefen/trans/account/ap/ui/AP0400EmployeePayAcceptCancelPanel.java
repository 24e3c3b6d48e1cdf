/*
 * Lays out the employee pay acceptance cancel screen and forwards the execute button to its
 * controller. The panel holds a button strip at grid row 0 and a fixed-size detail area at grid
 * row 2. The detail area contains a four-column table whose first column is left for checkboxes.
 * The constructor builds the components, then configures the table, then runs the base panel
 * setup. The table starts with an empty data source, and the controller fills it afterwards.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.ui.TMainHeaderPanel;

/**
 * 社員払受入取消画面
 */
public class AP0400EmployeePayAcceptCancelPanel extends TPanelBusiness {

	/** コントローラクラス */
	private AP0400EmployeePayAcceptCancelPanelCtrl ctrl;

	/** スプレッドシートのデータソース */
	JCVectorDataSource ds = new JCVectorDataSource();

	TButton btnExecution;

	TMainHeaderPanel pnlButton;

	TPanel pnlDetail;

	TTable ssJournal;

	/**
	 * コンストラクター
	 * 
	 * @param ctrl
	 */
	public AP0400EmployeePayAcceptCancelPanel(AP0400EmployeePayAcceptCancelPanelCtrl ctrl) {
		// The controller is stored first, then the components are created, then the spreadsheet is
		// configured; initSpreadSheet dereferences ssJournal, which only exists after
		// initComponents.
		this.ctrl = ctrl;
		initComponents();
		initSpreadSheet();
		super.initPanel();
	}

	/**
	 * スプレッドシート初期化
	 */
	protected void initSpreadSheet() {
		// 諸引受一覧
		String[] columnLabelMessageIDs = { "", "C10373", "C01098", "C00682" };
		// These are per-column character widths in the same order as the labels, so each array
		// must keep four entries to match the four data columns.
		int[] columnWidths = { 3, 10, 10, 8 };

		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);

		CellStyleModel cellStyle = ssJournal.getDefaultCellStyle();
		JCCellStyle centerStyle = new JCCellStyle(cellStyle);
		centerStyle.setHorizontalAlignment(SwingConstants.CENTER);

		// セル変換
		ssJournal.setCellStyle(-997, 0, centerStyle);
		ssJournal.setCellStyle(-997, 2, centerStyle);
		ssJournal.setCellStyle(-997, 3, centerStyle);

		// CheckBoxの桁数
		ssJournal.setCharWidth(-1, 2);

		// データソース
		ds.setNumColumns(4);
		// The table starts with zero rows; the controller's setDataList later installs its own
		// data source with the real rows.
		ds.setNumRows(0);
		ssJournal.setDataSource(ds);
	}

	/**
	 * 画面レイアウトのコンポーネント組み込み
	 */
	private void initComponents() {

		pnlDetail = new TPanel();
		ssJournal = new TTable();
		pnlButton = new TMainHeaderPanel();
		btnExecution = new TButton();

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
				// The wait cursor stays up for the whole of doExecution; that method catches its
				// own exceptions, so an ordinary failure still reaches the line that restores the
				// default cursor.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Focus is moved onto the button before the controller runs, so the action starts
				// from the button even when it was triggered by the F1 shortcut.
				btnExecution.grabFocus();
				ctrl.doExecution();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// Default constraints place the button alone in the strip, with 10 pixels above it and 5
		// below.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new java.awt.Insets(10, 0, 5, 0);
		pnlButton.add(btnExecution, gridBagConstraints);

		// The button strip sits in row 0 of the outer grid, pinned west and stretched
		// horizontally.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		add(pnlButton, gridBagConstraints);

		// An X-axis box holds the table alone at a fixed 450 by 540 size.
		pnlDetail.setLayout(new javax.swing.BoxLayout(pnlDetail, javax.swing.BoxLayout.X_AXIS));
		pnlDetail.setMaximumSize(new java.awt.Dimension(450, 540));
		pnlDetail.setMinimumSize(new java.awt.Dimension(450, 540));
		pnlDetail.setPreferredSize(new java.awt.Dimension(450, 540));

		ssJournal.setTabControlNo(1);
		pnlDetail.add(ssJournal);

		// The detail area goes to row 2, leaving row 1 empty; the 180-pixel left and right insets
		// and the weights let it absorb the remaining space between those margins.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 180, 5, 180);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);
	}
}
