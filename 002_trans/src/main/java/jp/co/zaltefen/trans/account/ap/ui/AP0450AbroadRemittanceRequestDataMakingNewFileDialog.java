/*
 * Builds the dialog in which a user picks one row from a twelve-column table and presses make or
 * cancel. The constructor lays out the widgets, then defines the table, then lets TDialog finish
 * its setup. Each button press is forwarded to the controller passed in, which reads the
 * package-visible ssJournal and btnMake fields directly. The table starts with an empty data
 * source that the controller's setTable replaces.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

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
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 振込依頼データ作成画面 新規作成ダイアログ
 */
public class AP0450AbroadRemittanceRequestDataMakingNewFileDialog extends TDialog {

	private static final long serialVersionUID = 6697096688328680622L;

	// ////////////////////////////////////////////////////////////////////
	// / コントローラ
	// ////////////////////////////////////////////////////////////////////

	/** 画面の処理を司るコントローラクラス */
	private AP0450AbroadRemittanceRequestDataMakingNewFileDialogCtrl newDialogCtrl;

	/**
	 * Empty initial data source that backs the table until setTable in the controller installs a
	 * new one.
	 */
	JCVectorDataSource ds = new JCVectorDataSource();

	TButton btnCancel;

	TButton btnMake;

	TPanel pnlButton;

	TPanel pnlHeader;

	TPanel pnlJournal;

	JSeparator sprHeadderButton;

	TTable ssJournal;

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親フレーム
	 * @param modal モーダル
	 * @param newDialogCtrl newCtrl
	 */
	public AP0450AbroadRemittanceRequestDataMakingNewFileDialog(java.awt.Frame parent, boolean modal,
		AP0450AbroadRemittanceRequestDataMakingNewFileDialogCtrl newDialogCtrl) {
		super(parent, modal);

		// Stored first so the listeners created in initComponents have a controller to call.
		this.newDialogCtrl = newDialogCtrl;

		// コンポーネントを初期化
		initComponents();

		// スプレッド初期化
		initSpreadSheet();

		// Called last, after initComponents has created ssJournal and initSpreadSheet has
		// configured it; initSpreadSheet needs ssJournal to exist, so those two cannot swap.
		super.initDialog();
	}

	/**
	 * SpreadSheetの定義
	 */
	private void initSpreadSheet() {

		// The twelve label IDs pair position by position with the twelve widths below and with
		// setNumColumns(12). The controller's setTable repeats the same lists, so a column change
		// has to be made in both places.
		String[] columnLabelMessageIDs = new String[] { "C10373", "C01879", "C10365", "C00682", "C00156", "C10366",
			"C10367", "C10368", "C10206", "C10369", "C10207", "C00864" };

		int[] columnWidths = new int[] { 10, 10, 10, 6, 5, 10, 30, 8, 15, 8, 15, 8 };

		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);

		ds.setNumColumns(12);
		// With zero rows, getNumRows() stays 0 until the controller supplies data, and make treats
		// that as nothing to choose.
		ds.setNumRows(0);

		ssJournal.setDataSource(ds);

	}

	/**
	 * Form Editorで定義したコンポーネントを初期化します。
	 */
	private void initComponents() {

		// コンポーネントの初期化
		setLangMessageID("C10231");

		pnlButton = new TPanel();
		btnMake = new TButton();
		btnCancel = new TButton();
		pnlHeader = new TPanel();
		sprHeadderButton = new JSeparator();
		pnlJournal = new TPanel();
		ssJournal = new TTable();

		// ＧｒｉｄＢａｇレイアウトに変更
		getContentPane().setLayout(new GridBagLayout());

		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(450, 30));
		pnlButton.setMinimumSize(new Dimension(450, 30));
		pnlButton.setPreferredSize(new Dimension(450, 30));

		// btnMake
		btnMake.setLangMessageID("C00193");
		btnMake.setMaximumSize(new Dimension(110, 25));
		btnMake.setMinimumSize(new Dimension(110, 25));
		btnMake.setPreferredSize(new Dimension(110, 25));
		btnMake.setTabControlNo(2);
		// F2 triggers make, and tab position 2 follows the table at position 1; cancel uses F12
		// and position 3.
		btnMake.setShortcutKey(KeyEvent.VK_F2);
		btnMake.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				btnMakeActionPerformed();
			}
		});

		// addメソッドで追加
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// The right inset of 48 leaves a gap between make and cancel inside the 450x30 button
		// strip.
		gridBagConstraints.insets = new Insets(0, 0, 0, 48);
		pnlButton.add(btnMake, gridBagConstraints);

		// btnCancel
		btnCancel.setLangMessageID("C00405");
		btnCancel.setMaximumSize(new Dimension(110, 25));
		btnCancel.setMinimumSize(new Dimension(110, 25));
		btnCancel.setPreferredSize(new Dimension(110, 25));
		btnCancel.setTabControlNo(3);
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		btnCancel.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				btnCancelActionPerformed();
			}
		});

		pnlButton.add(btnCancel, new GridBagConstraints());

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(20, 30, 5, 30);
		// Added with the default grid position, so the button strip takes the first cell, above
		// pnlHeader, which is placed at gridy 1.
		getContentPane().add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(450, 220));
		pnlHeader.setMinimumSize(new Dimension(450, 220));
		pnlHeader.setPreferredSize(new Dimension(450, 220));

		sprHeadderButton.setAlignmentX(0.0F);
		sprHeadderButton.setAlignmentY(0.0F);
		sprHeadderButton.setMaximumSize(new Dimension(500, 3));
		sprHeadderButton.setMinimumSize(new Dimension(500, 3));
		sprHeadderButton.setPreferredSize(new Dimension(500, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The separator sits in row 0 of the header panel with a 10 pixel bottom gap, and the
		// table panel goes in row 1 below it.
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);

		pnlHeader.add(sprHeadderButton, gridBagConstraints);

		pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

		pnlJournal.setMaximumSize(new Dimension(400, 200));
		pnlJournal.setMinimumSize(new Dimension(400, 200));
		pnlJournal.setPreferredSize(new Dimension(400, 200));

		// ssJournal
		ssJournal.setTabControlNo(1);
		// Links btnMake to row-selection changes through TTable's addSpreadSheetSelectChange.
		ssJournal.addSpreadSheetSelectChange(btnMake);

		pnlJournal.add(ssJournal);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;

		pnlHeader.add(pnlJournal, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 30, 30, 30);

		getContentPane().add(pnlHeader, gridBagConstraints);

		// pack sizes the dialog from the preferred sizes set above; the controller then overrides
		// this with setSize(510, 325).
		pack();
	}

	/**
	 * キャンセルボタン押下処理
	 */
	private void btnCancelActionPerformed() {
		// Both handlers only delegate, and closing and result state are handled in the controller.
		newDialogCtrl.cancel();
	}

	/**
	 * 新規作成ボタン押下処理
	 */
	private void btnMakeActionPerformed() {
		newDialogCtrl.make();
	}

}
