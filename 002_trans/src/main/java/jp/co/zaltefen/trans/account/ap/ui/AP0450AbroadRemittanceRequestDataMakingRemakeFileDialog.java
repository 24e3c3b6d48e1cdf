/*
 * Builds a dialog holding a 12-column table and two buttons, Make (F2) and Close (F12), and passes
 * both button actions to the controller given to the constructor. The constructor builds the
 * layout first, then sets the table's labels, widths and an empty data source, then runs the base
 * dialog setup. The controller fills the table later and reads and changes ssJournal and btnMake
 * directly, so those fields are package-visible.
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
 * 海外送金依頼データ作成画面 ファイル作成し直すのダイアログ
 */
public class AP0450AbroadRemittanceRequestDataMakingRemakeFileDialog extends TDialog {
	
	private static final long serialVersionUID = 4603712896709190563L;
	/** AP0450AbroadRemittanceRequestDataMakingRemakeFileDialogCtrl */
	private AP0450AbroadRemittanceRequestDataMakingRemakeFileDialogCtrl remakeDialogCtrl;

	/** DataSource */
	JCVectorDataSource ds = new JCVectorDataSource();
	
	TButton btnCancel;

	TButton btnMake;

	TPanel pnlButton;

	TPanel pnlHeader;

	TPanel pnlJournal;

	JSeparator sprHeadderButton;

	/**
	 * Table that the controller fills and reads directly; column 3 holds a display word that the
	 * controller maps back to a code.
	 */
	TTable ssJournal;

	/**
	 * コンストラクタ
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public AP0450AbroadRemittanceRequestDataMakingRemakeFileDialog(Frame parent, boolean modal,
		AP0450AbroadRemittanceRequestDataMakingRemakeFileDialogCtrl ctrl) {
		super(parent, modal);
		remakeDialogCtrl = ctrl;
		// initComponents must run before initSpreadSheet, because it creates ssJournal, which
		// initSpreadSheet configures; in the other order the table would still be null.
		initComponents();
		initSpreadSheet();
		// The base dialog setup runs last, once every component exists.
		super.initDialog();
	}

	/**
	 * Spread Sheet の初期化
	 */
	private void initSpreadSheet() {
		// 列名
		String[] columnLabelMessageIDs = new String[] { "C10373", "C01879", "C10365", "C00682", "C00156", "C10366",
			"C10367", "C10368", "C10206", "C10369", "C10207", "C00864" };

		// Widths pair with the label IDs by position, and both arrays have 12 entries to match the
		// column count set below; the controller's setTable later applies its own set of widths.
		int[] columnWidths = new int[] { 10, 10, 6, 30, 10, 10, 30, 8, 15, 8, 15, 8 };

		// columnWidthの初期化
		ssJournal.initSpreadSheet(columnLabelMessageIDs, columnWidths);

		// 列数設定
		ds.setNumColumns(12);
		// データは0行
		ds.setNumRows(0);

		// データソースセット
		ssJournal.setDataSource(ds);

	}

	/**
	 * 画面コンポーネントの初期化
	 */
	private void initComponents() {

		this.setLangMessageID("C10166");

		pnlButton = new TPanel();

		btnMake = new TButton();

		btnCancel = new TButton();

		pnlHeader = new TPanel();

		sprHeadderButton = new JSeparator();

		pnlJournal = new TPanel();

		ssJournal = new TTable();

		getContentPane().setLayout(new GridBagLayout());

		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(450, 30));

		pnlButton.setMinimumSize(new Dimension(450, 30));

		pnlButton.setPreferredSize(new Dimension(450, 30));

		// 作成
		btnMake.setLangMessageID("C00193");
		btnMake.setMaximumSize(new Dimension(110, 25));
		btnMake.setMinimumSize(new Dimension(110, 25));
		btnMake.setPreferredSize(new Dimension(110, 25));
		btnMake.setTabControlNo(2);
		// F2 triggers Make, just as a click does.
		btnMake.setShortcutKey(KeyEvent.VK_F2);
		btnMake.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				btnMakeActionPerformed();

			}
		});

		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		// The 48-pixel right inset leaves a gap between the Make and Close buttons.
		gridBagConstraints.insets = new Insets(0, 0, 0, 48);

		pnlButton.add(btnMake, gridBagConstraints);

		// 閉じる
		btnCancel.setLangMessageID("C00405");
		btnCancel.setMaximumSize(new Dimension(110, 25));
		btnCancel.setMinimumSize(new Dimension(110, 25));
		btnCancel.setPreferredSize(new Dimension(110, 25));
		btnCancel.setTabControlNo(3);
		// F12 triggers Close, just as a click does.
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {

				btnCancelActionPerformed();

			}
		});
		// Default constraints place Close after Make in the same row.
		pnlButton.add(btnCancel, new GridBagConstraints());

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(20, 30, 5, 30);

		// As the first child, added with default relative constraints, the button panel takes the
		// first grid cell; the header panel is placed at row 1 further down.
		getContentPane().add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(450, 220));

		pnlHeader.setMinimumSize(new Dimension(450, 220));

		pnlHeader.setPreferredSize(new Dimension(450, 220));

		sprHeadderButton.setAlignmentX(0.0F);

		sprHeadderButton.setAlignmentY(0.0F);

		// The separator width matches the 450-pixel header panel.
		sprHeadderButton.setMaximumSize(new Dimension(450, 3));

		sprHeadderButton.setMinimumSize(new Dimension(450, 3));

		sprHeadderButton.setPreferredSize(new Dimension(450, 3));

		gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.gridx = 0;

		gridBagConstraints.gridy = 0;

		gridBagConstraints.insets = new Insets(0, 0, 10, 0);

		pnlHeader.add(sprHeadderButton, gridBagConstraints);

		pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));

		pnlJournal.setMaximumSize(new Dimension(400, 200));

		pnlJournal.setMinimumSize(new Dimension(400, 200));

		pnlJournal.setPreferredSize(new Dimension(400, 200));

		ssJournal.setTabControlNo(1);

		// Registers the Make button with the table's selection-change handling, which TTable
		// defines.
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

		// pack sizes the dialog to its preferred sizes, and the controller then sets an explicit
		// size of 510 by 325.
		pack();

	}

	/**
	 * 「閉じる」ボタンアクション
	 * 
	 */
	private void btnCancelActionPerformed() {
		// Close only calls the controller, which records that Make was not chosen and hides the
		// dialog.
		remakeDialogCtrl.cancel();
	}

	/**
	 * 「作成」ボタンアクション
	 * 
	 */
	private void btnMakeActionPerformed() {
		// Make only calls the controller, which checks the selection and sends the request.
		remakeDialogCtrl.make();
	}

}
