/*
 * Swing view for a pattern-slip list: a five-column table above a row of five search fields, with
 * search, OK and close buttons below. Button clicks set isSettle and pass control to the
 * controller given at construction, which runs the search, the settle and the disposal. Both
 * constructors follow the same order: components first, then the title message, then the table
 * setup that needs the table and the OK button to exist, then size and the base initDialog. One
 * data source instance is shared: initSpreadSheet attaches it empty and setDataList fills it.
 */
package jp.co.zaltefen.trans.account.common.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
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
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

public class CommonApSlipInputPatternListDialog extends TDialog {

	/** Controller klass */
	private CommonApSlipInputPatternListDialogCtrl ctrl;

	/** 決定フラグ */
	boolean isSettle = false;

	/** データアレー */
	private JCVectorDataSource ds = new JCVectorDataSource();

	/** Table */
	TTable ssJournal;

	/** dataEntryPanel */
	TPanel pnlDetail;

	/** searchPanel */
	TPanel pnlSearch;

	/** buttonPanel */
	TPanel pnlButton;

	/** 伝票番号 */
	TTextField txtDenNo;

	/** 登録ユーザー名称 */
	TTextField txtUsrName;

	/** 伝票摘要 */
	TTextField txtDenTek;

	/** 伝票日付 */
	TTextField calDenDate;

	/** 支払予定日 */
	TTextField calPayDate;

	/** 閉じる */
	TButton btnClose;

	/** 決定 */
	TButton btnOk;

	/** 検索 */
	TButton btnSearch;

	/**
	 * コンストラクタ.
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public CommonApSlipInputPatternListDialog(Dialog parent, boolean modal, CommonApSlipInputPatternListDialogCtrl ctrl) {

		super(parent, modal);

		this.ctrl = ctrl;
		// initComponents must come first, because initSpreadSheet uses ssJournal and btnOk, which
		// initComponents creates.
		initComponents();

		setLangMessageID("C01592");

		initSpreadSheet();

		setSize(730, 430);

		super.initDialog();
	}

	/**
	 * コンストラクタ.
	 * 
	 * @param parent
	 * @param modal
	 * @param ctrl
	 */
	public CommonApSlipInputPatternListDialog(Frame parent, boolean modal, CommonApSlipInputPatternListDialogCtrl ctrl) {

		super(parent, modal);

		this.ctrl = ctrl;
		// Same order as the Dialog-parent constructor; only the parent type differs.
		initComponents();

		setLangMessageID("C01592");

		initSpreadSheet();

		setSize(730, 430);

		super.initDialog();
	}

	/**
	 * データ設定
	 * 
	 * @param cells
	 */
	public void setDataList(Vector cells) {
		CellStyleModel defaultStyle = ssJournal.getDefaultCellStyle();
		// A copy of the default cell style is changed, so the default itself stays as it was. The
		// copy goes to columns 1 and 2, the two date columns in initSpreadSheet's label order.
		JCCellStyle centerStyle = new JCCellStyle(defaultStyle);
		centerStyle.setHorizontalAlignment(0);

		ssJournal.setCellStyle(-997, 1, centerStyle);
		ssJournal.setCellStyle(-997, 2, centerStyle);

		// The new cells replace the shared source's contents. The row count follows the vector
		// size, and the column count is set back to five.
		ds.setCells(cells);
		ds.setNumRows(cells.size());
		ds.setNumColumns(5);

		ssJournal.setDataSource(ds);
	}

	/**
	 * SpreadSheet
	 */
	private void initSpreadSheet() {

		// Label IDs and widths pair by index, five of each. They follow the same order as the
		// search fields, which have tab numbers 1 to 5.
		String[] columnLabelMessageID = { "C00987", // 伝票番号
		        "C01816", // 伝票日付
		        "C01098", // 支払予定日
		        "C04240", // 登録ユーザー名称
		        "C00569" // 伝票摘要
		};

		int[] columnWidths = { 8, 7, 7, 8, 21 };

		ssJournal.initSpreadSheet(columnLabelMessageID, columnWidths);
		CellStyleModel labelStyle = ssJournal.getDefaultLabelStyle();
		labelStyle.setVerticalAlignment(0);

		ssJournal.setSort(true);
		// 文字幅設定
		ssJournal.setCharWidth(-1, 3);
		// テーブルでのEnterを決定ボタンに割り当て
		ssJournal.addSpreadSheetSelectChange(btnOk);
		ssJournal.setEnterToButton(true);

		// spread設定
		ds.setNumColumns(5);
		// Starts with five columns and no rows; setDataList later fills this same instance.
		ds.setNumRows(0);

		// スクロールバーの設定
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);

		ssJournal.setDataSource(ds);
	}

	@SuppressWarnings("unchecked")
	protected void initComponents() {
		pnlDetail = new TPanel();
		pnlButton = new TPanel();
		pnlSearch = new TPanel();
		ssJournal = new TTable();
		txtDenNo = new TTextField();
		txtUsrName = new TTextField();
		txtDenTek = new TTextField();
		btnSearch = new TButton();
		btnOk = new TButton();
		btnClose = new TButton();
		calDenDate = new TTextField();
		calPayDate = new TTextField();

		// The content pane is a three-row GridBag. The table panel has no grid position, so it is
		// placed first; the search panel is at row 1 and the button panel at row 2.
		setLayout(new GridBagLayout());

		// Minimum, preferred and maximum sizes are set alike here and on each control, so the
		// layout has one size to use for each.
		pnlDetail.setMaximumSize(new Dimension(710, 300));
		pnlDetail.setMinimumSize(new Dimension(710, 300));
		pnlDetail.setPreferredSize(new Dimension(710, 300));
		// This panel holds only the table, laid out along the X axis. It is the only panel with
		// fill BOTH.
		pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));

		ssJournal.setTabControlNo(1);
		pnlDetail.add(ssJournal);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.insets = new Insets(10, 0, 0, 0);
		getContentPane().add(pnlDetail, gridBagConstraints);

		pnlSearch.setMaximumSize(new Dimension(710, 30));
		pnlSearch.setMinimumSize(new Dimension(710, 30));
		pnlSearch.setPreferredSize(new Dimension(710, 30));
		pnlSearch.setLayout(new GridBagLayout());

		// The search fields sit in one row at gridx 0 to 4, in the table's column order: slip
		// number, slip date, payment due date, user name, summary.
		txtDenNo.setMaximumSize(new Dimension(100, 20));
		txtDenNo.setMinimumSize(new Dimension(100, 20));
		txtDenNo.setPreferredSize(new Dimension(100, 20));
		// The slip number takes up to 20 characters; the two date fields take up to 10 each.
		txtDenNo.setMaxLength(20);
		txtDenNo.setTabControlNo(1);
		txtDenNo.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(3, 22, 3, 3);
		pnlSearch.add(txtDenNo, gridBagConstraints);

		calDenDate.setMaxLength(10);
		calDenDate.setImeMode(false);
		// Both date fields reject spaces, switch IME input off and centre their text.
		calDenDate.setAllowedSpace(false);

		calDenDate.setHorizontalAlignment(SwingConstants.CENTER);
		calDenDate.setTabControlNo(2);
		calDenDate.setMaximumSize(new Dimension(87, 20));
		calDenDate.setMinimumSize(new Dimension(87, 20));
		calDenDate.setPreferredSize(new Dimension(87, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(3, 0, 3, 3);
		pnlSearch.add(calDenDate, gridBagConstraints);

		calPayDate.setMaxLength(10);
		calPayDate.setImeMode(false);
		calPayDate.setAllowedSpace(false);

		calPayDate.setHorizontalAlignment(SwingConstants.CENTER);
		calPayDate.setTabControlNo(3);
		calPayDate.setMaximumSize(new Dimension(87, 20));
		calPayDate.setMinimumSize(new Dimension(87, 20));
		calPayDate.setPreferredSize(new Dimension(87, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(3, 0, 3, 3);
		pnlSearch.add(calPayDate, gridBagConstraints);

		txtUsrName.setMaximumSize(new Dimension(100, 20));
		txtUsrName.setMinimumSize(new Dimension(100, 20));
		txtUsrName.setPreferredSize(new Dimension(100, 20));
		txtUsrName.setMaxLength(10);
		txtUsrName.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(3, 0, 3, 3);
		pnlSearch.add(txtUsrName, gridBagConstraints);

		txtDenTek.setMaximumSize(new Dimension(260, 20));
		txtDenTek.setMinimumSize(new Dimension(260, 20));
		txtDenTek.setPreferredSize(new Dimension(260, 20));
		// The summary field is 260 pixels wide but, like the user name, accepts only 10
		// characters.
		txtDenTek.setMaxLength(10);
		txtDenTek.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 4;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(3, 0, 3, 3);
		pnlSearch.add(txtDenTek, gridBagConstraints);

		pnlButton.setMaximumSize(new Dimension(710, 60));
		pnlButton.setMinimumSize(new Dimension(710, 60));
		pnlButton.setPreferredSize(new Dimension(710, 60));
		pnlButton.setLayout(new GridBagLayout());

		btnSearch.setLangMessageID("C00155");
		btnSearch.setShortcutKey(KeyEvent.VK_F2);
		btnSearch.setMargin(new Insets(0, 0, 0, 0));
		btnSearch.setMaximumSize(new Dimension(90, 25));
		btnSearch.setMinimumSize(new Dimension(90, 25));
		btnSearch.setPreferredSize(new Dimension(90, 25));
		btnSearch.setTabControlNo(10);
		// The search button (F2) only calls the controller's doSearchData; the dialog itself runs
		// no query.
		btnSearch.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ctrl.doSearchData();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 15, 0, 0);
		pnlButton.add(btnSearch, gridBagConstraints);

		btnOk.setLangMessageID("C01019");
		btnOk.setShortcutKey(KeyEvent.VK_F8);
		btnOk.setMargin(new Insets(0, 0, 0, 0));
		btnOk.setMaximumSize(new Dimension(90, 25));
		btnOk.setMinimumSize(new Dimension(90, 25));
		btnOk.setPreferredSize(new Dimension(90, 25));
		btnOk.setTabControlNo(11);
		// The OK button (F8) is also the button the table's Enter key is tied to in
		// initSpreadSheet. It sets the flag before settle runs.
		btnOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				isSettle = true;
				ctrl.settle();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// The right insets, 70 here and 240 for the close button, leave empty space to the right
		// of the buttons.
		gridBagConstraints.insets = new Insets(0, 10, 0, 70);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlButton.add(btnOk, gridBagConstraints);

		btnClose.setLangMessageID("C00405");
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setMargin(new Insets(0, 0, 0, 0));
		btnClose.setMaximumSize(new Dimension(90, 25));
		btnClose.setMinimumSize(new Dimension(90, 25));
		btnClose.setPreferredSize(new Dimension(90, 25));
		btnClose.setTabControlNo(12);
		// The close button (F12) clears the flag and leaves the closing to the controller's
		// disposeDialog.
		btnClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				isSettle = false;
				ctrl.disposeDialog();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 10, 0, 240);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		pnlButton.add(btnClose, gridBagConstraints);

		// The search and button panels get only grid positions, with the default anchor and fill.
		// They therefore sit centred at their preferred sizes.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		getContentPane().add(pnlSearch, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		getContentPane().add(pnlButton, gridBagConstraints);
	}

}
