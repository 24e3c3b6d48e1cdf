/*
 * Lays out the date-selection screen for employee payment approval. It has an execute button in an
 * 800-wide header strip above a three-column table holding a selection column, a date and a count.
 * The constructor stores the controller, builds and places the components, sets up the table, and
 * only then calls the base initPanel. Pressing the button, or F1, shows a wait cursor while the
 * controller's doExecution runs. The table starts with an empty two-row data source, which the
 * controller replaces with real rows and check boxes.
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
 * 社員支払承認の日付選択を行う画面
 */
public class AP0100EmployeePaymentAcceptClosePanel extends TPanelBusiness {

	/**
	 * Called back by the execute button's listener when the button is pressed.
	 */
	private AP0100EmployeePaymentAcceptClosePanelCtrl ctrl;

	/**
	 * データ
	 */
	JCVectorDataSource ds = new JCVectorDataSource();

	// 実行ボタン
	TButton btnExecution;

	TMainHeaderPanel pnlButton;

	// ボックスパネル
	TPanel pnlDetail;

	// 個人伝票一覧
	TTable ssJournal;

	/**
	 * 日付選択を行う画面
	 * 
	 * @param ctrl
	 */
	public AP0100EmployeePaymentAcceptClosePanel(AP0100EmployeePaymentAcceptClosePanelCtrl ctrl) {
		super();
		this.ctrl = ctrl;
		// The components must exist before initSpreadSheet configures ssJournal, and initPanel
		// runs after both.
		initComponents();
		initSpreadSheet();
		super.initPanel();
	}

	/**
	 * スプレッドシートの初期化
	 */
	protected void initSpreadSheet() {
		String[] columnLabelMessageIDs = {
				"", // 選択
				"C01100", // 自社預り年月日、支払予定日
				"C00156", // 件数
		};

		// One width per column label, in the same order as the labels.
		int[] columnWidths = { 3, 6, 10 };

		// スプレッドシートの初期化
		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
		// Only one row can be selected at a time. The controller separately rejects more than one
		// checked date.
		ssJournal.setSelectMaltiLine(false);

		// スプレッドシートのカラムの調整
		CellStyleModel cellStyle = ssJournal.getDefaultCellStyle();

		// Right
		JCCellStyle rightStyle = new JCCellStyle(cellStyle);
		rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);

		// Center
		JCCellStyle centerStyle = new JCCellStyle(cellStyle);
		centerStyle.setHorizontalAlignment(SwingConstants.CENTER);

		ssJournal.setCellStyle(-997, 0, centerStyle); // 選択
		ssJournal.setCellStyle(-997, 1, centerStyle); // 自社預り年月日
		ssJournal.setCellStyle(-997, 2, rightStyle); // 件数

		// 初期データ
		ds.setNumColumns(3);
		// Two empty rows are shown until the controller loads data.
		ds.setNumRows(2);
		ssJournal.setDataSource(ds);
	}

	/**
	 * レイアウトの初期化</br>
	 */
	private void initComponents() {
		pnlDetail = new TPanel();
		ssJournal = new TTable();
		pnlButton = new TMainHeaderPanel();
		btnExecution = new TButton();

		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		// Button Panel
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		// 実行ボタン
		btnExecution.setLangMessageID("C00218");
		btnExecution.setMaximumSize(new Dimension(110, 25));
		btnExecution.setMinimumSize(new Dimension(110, 25));
		btnExecution.setPreferredSize(new Dimension(110, 25));
		btnExecution.setTabControlNo(2);
		btnExecution.setShortcutKey(KeyEvent.VK_F1);
		btnExecution.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// カーソル砂時計
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				// grabFocus takes focus away from any other component before the controller runs.
				btnExecution.grabFocus();
				// The cursor is restored after doExecution returns. doExecution catches its own
				// exceptions, so the restore also runs after its early returns.
				ctrl.doExecution();

				// カーソルを戻す
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 実行ボタンの位置
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnExecution, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		add(pnlButton, gridBagConstraints);

		// ボックスパネル
		pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));
		pnlDetail.setMaximumSize(new Dimension(450, 540));
		pnlDetail.setMinimumSize(new Dimension(450, 540));
		pnlDetail.setPreferredSize(new Dimension(450, 540));

		ssJournal.setTabControlNo(1);
		pnlDetail.add(ssJournal);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// Left and right insets of 230 and 260 place the 450-wide detail box toward the middle of
		// the panel.
		gridBagConstraints.insets = new Insets(5, 230, 10, 260);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.CENTER;
		add(pnlDetail, gridBagConstraints);
	}
}
