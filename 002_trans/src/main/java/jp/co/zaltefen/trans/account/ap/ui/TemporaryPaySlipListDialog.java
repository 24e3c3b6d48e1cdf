/*
 * Lays out a dialog with a seven-column table of temporary payment slips above a row of settle,
 * release and cancel buttons. Each button forwards to the controller's doSettle, doRelease or
 * doCancel. Settle and release start disabled, and the table is handed btnSettle through
 * addSpreadSheetSelectChange. The table is bound to a JCVectorDataSource that starts with seven
 * columns and no rows. Rows are filled from outside this class, through ds or ssJournal.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * Title:AP_仮払伝票一覧画面
 */
public class TemporaryPaySlipListDialog extends TDialog {

	/** Control */
	protected TemporaryPaySlipListDialogCtrl ctrl;

	/** DataSource */
	JCVectorDataSource ds = new JCVectorDataSource();

	/** Settle Button */
	public TButton btnSettle;

	/** Freel Button */
	public TButton btnRelease;

	/** Cancel Button */
	public TButton btnCancel;

	/** ButtonPanel */
	public TPanel pnlButton;

	/** テーブル用パネル */
	public TPanel pnlJournal;

	/** 仕訳用テーブル */
	public TTable ssJournal;

	/**
	 * @param parent
	 * @param modal
	 * @param ctrl
	 * @param titleID
	 */
	public TemporaryPaySlipListDialog(Frame parent, boolean modal, TemporaryPaySlipListDialogCtrl ctrl, String titleID) {
		super(parent, modal);
		// ctrl is stored before initComponents, and the button listeners read this field when they
		// are clicked.
		this.ctrl = ctrl;
		initComponents();

		setLangMessageID(titleID);

		// The 800x320 size is set before initDialog. It matches the 785x260 table panel plus the
		// 800-wide, 25-high button row and its insets.
		setSize(800, 320);
		super.initDialog();
	}

	/**
	 * UI初期化メソッド
	 */
	protected void initComponents() {
		pnlButton = new TPanel();
		btnSettle = new TButton();
		btnRelease = new TButton();
		btnCancel = new TButton();
		pnlJournal = new TPanel();
		ssJournal = new TTable();

		getContentPane().setLayout(new GridBagLayout());

		// ヘッダ
		pnlJournal.setLayout(new BorderLayout());
		// Equal minimum, maximum and preferred sizes fix the table panel at 785x260 under
		// GridBagLayout.
		pnlJournal.setMaximumSize(new Dimension(785, 260));
		pnlJournal.setMinimumSize(new Dimension(785, 260));
		pnlJournal.setPreferredSize(new Dimension(785, 260));
		// Tab numbers run settle 1, release 2, cancel 3, table 4, so the table is reached after
		// the buttons.
		ssJournal.setTabControlNo(4);
		pnlJournal.add(ssJournal, BorderLayout.CENTER);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		add(pnlJournal, gridBagConstraints);

		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 25));
		pnlButton.setMinimumSize(new Dimension(800, 25));
		pnlButton.setPreferredSize(new Dimension(800, 25));

		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(100, 20));
		btnSettle.setMinimumSize(new Dimension(100, 20));
		btnSettle.setPreferredSize(new Dimension(100, 20));
		// Settle starts disabled; code outside this class decides when it becomes usable.
		btnSettle.setEnabled(false);
		btnSettle.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 50, 0, 0);
		pnlButton.add(btnSettle, gridBagConstraints);
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ctrl.doSettle();
			}
		});

		btnRelease.setLangMessageID("C00056");
		btnRelease.setMaximumSize(new Dimension(100, 20));
		btnRelease.setMinimumSize(new Dimension(100, 20));
		btnRelease.setPreferredSize(new Dimension(100, 20));
		// Release also starts disabled, and nothing in this class enables it.
		btnRelease.setEnabled(false);
		btnRelease.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 5, 0, 0);
		pnlButton.add(btnRelease, gridBagConstraints);
		btnRelease.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ctrl.doRelease();
			}
		});

		btnCancel.setLangMessageID("C00405");
		btnCancel.setMaximumSize(new Dimension(100, 20));
		btnCancel.setMinimumSize(new Dimension(100, 20));
		btnCancel.setPreferredSize(new Dimension(100, 20));
		btnCancel.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 20, 0, 0);
		pnlButton.add(btnCancel, gridBagConstraints);
		btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				ctrl.doCancel();
			}
		});

		// The button row sits in grid row 1 below the table and fills its cell in both directions.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		add(pnlButton, gridBagConstraints);

		initJournal();
	}

	/**
	 * ヘッダ情報のテーブル初期化
	 */
	private void initJournal() {
		// テーブルのヘッダ設定文字列
		String[] columnLabelMessageIDs = { "C00605", // 計上日
				"C00599", // 伝票番号
				"C10538",
				"C00569",
				"C00371",
				"C04279", // 計上金額
				"C04280" // 未消込金額
		};
		// One width per label, in the same order. Both arrays have seven entries, which must match
		// ds.setNumColumns(7).
		int[] columnWidths = { 11, 6, 8, 12, 3, 9, 9 };

		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);
		ssJournal.setCharWidth(-1, 2);
		ssJournal.addSpreadSheetSelectChange(btnSettle);
		ssJournal.setSort(true);
		CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();
		JCCellStyle rightStyle = new JCCellStyle(defaultStyle);
		rightStyle.setHorizontalAlignment(SwingConstants.RIGHT);
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		centerStyle.setHorizontalAlignment(SwingConstants.CENTER);
		// -997: 全行対象
		ssJournal.setCellStyle(-997, 1, centerStyle);
		ssJournal.setCellStyle(-997, 4, centerStyle);
		ssJournal.setCellStyle(-997, 5, rightStyle);
		ssJournal.setCellStyle(-997, 6, rightStyle);
		ds.setNumColumns(7);
		// Zero rows means the table opens empty until rows are loaded into ds.
		ds.setNumRows(0);
		ssJournal.setDataSource(ds);
	}
}
