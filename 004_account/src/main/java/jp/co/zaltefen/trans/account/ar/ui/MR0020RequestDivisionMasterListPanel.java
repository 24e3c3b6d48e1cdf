/*
 * Builds a list screen made of a two-field range condition, a six-column table and six
 * function-key buttons, and delegates every user action to the controller passed in. Each button
 * shows the wait cursor while it calls one controller method: insert, update, copy, delete, find
 * or doExcel. Each range field sends its lookup button click to ctrl.showRequestDialog and its
 * loss of text focus to ctrl.getRequestValue, always passing the field itself. The table is bound
 * to the package-visible ds, which starts with six columns and zero rows, so rows placed into ds
 * are the rows the table shows.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import javax.swing.JSeparator;

import com.klg.jclass.table.data.JCVectorDataSource;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 請求区分マスタ一覧画面
 */
public class MR0020RequestDivisionMasterListPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected MR0020RequestDivisionMasterListPanelCtrl ctrl;

	/** 一覧のデータ */
	JCVectorDataSource ds = new JCVectorDataSource();

	/**
	 * New button: tab number 4 and shortcut F1, calls ctrl.insert().
	 */
	TButton btnNew;

	/**
	 * Edit button: tab number 5 and shortcut F3, calls ctrl.update().
	 */
	TButton btnEdit;

	/**
	 * Copy button: tab number 6 and shortcut F4, calls ctrl.copy().
	 */
	TButton btnCopy;

	/**
	 * Delete button: tab number 7 and shortcut F5, calls ctrl.delete().
	 */
	TButton btnDelete;

	/**
	 * Search button: tab number 8 and shortcut F6, calls ctrl.find().
	 */
	TButton btnSearch;

	/**
	 * Excel button: tab number 9 and shortcut F9, calls ctrl.doExcel().
	 */
	TButton btnExcel;

	/** 請求区分(開始) */
	TButtonField ctrlBeginRequestDivision;

	/** 請求区分(終了) */
	TButtonField ctrlEndRequestDivision;

	/** 一覧 */
	TTable ssJournal;

	/** ボタン領域 */
	TPanel pnlButton;

	/**
	 * Rule between the button row and the condition area, 800 pixels wide to match the button
	 * panel and the screen.
	 */
	JSeparator sprButton;

	/** 条件領域 */
	TPanel pnlHeader;

	/** 一覧領域 */
	TPanel pnlDetail;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public MR0020RequestDivisionMasterListPanel(MR0020RequestDivisionMasterListPanelCtrl ctrl) {
		// Every component is created and wired inside initComponents before super.initPanel() is
		// called.
		this.ctrl = ctrl;
		initComponents();
		super.initPanel();
	}

	/**
	 * 画面部品の初期化
	 */
	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		pnlButton = new TPanel();
		sprButton = new JSeparator();
		pnlHeader = new TPanel();
		pnlDetail = new TPanel();
		ctrlBeginRequestDivision = new TButtonField();
		ctrlEndRequestDivision = new TButtonField();
		ssJournal = new TTable();
		btnNew = new TButton();
		btnEdit = new TButton();
		btnCopy = new TButton();
		btnDelete = new TButton();
		btnSearch = new TButton();
		btnExcel = new TButton();

		// The panel is fixed at 800 by 600 and stacks four rows in column 0: buttons in row 0,
		// separator in row 1, range fields in row 2 and the table panel in row 3.
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		pnlHeader.setLayout(new GridBagLayout());
		ctrlBeginRequestDivision.setLangMessageID("C10092");
		// Both range fields use a notice width of 200. They sit in rows 0 and 1 of the header with
		// tab numbers 1 and 2.
		ctrlBeginRequestDivision.setNoticeSize(200);
		ctrlBeginRequestDivision.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlBeginRequestDivision, gridBagConstraints);
		ctrlEndRequestDivision.setNoticeSize(200);
		ctrlEndRequestDivision.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ctrlEndRequestDivision, gridBagConstraints);
		// Tab number 3 puts the table after the two range fields and before the buttons, which run
		// from 4 to 9.
		ssJournal.setTabControlNo(3);

		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		btnNew.setLangMessageID("C00303");
		btnNew.setMaximumSize(new Dimension(110, 25));
		btnNew.setMinimumSize(new Dimension(110, 25));
		btnNew.setPreferredSize(new Dimension(110, 25));
		btnNew.setTabControlNo(4);
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// All six button handlers follow the same pattern: wait cursor on, one controller
				// call, default cursor back. The screen gives no other feedback around the call.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.insert();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnNew, gridBagConstraints);

		btnEdit.setLangMessageID("C00481");
		btnEdit.setMaximumSize(new Dimension(110, 25));
		btnEdit.setMinimumSize(new Dimension(110, 25));
		btnEdit.setPreferredSize(new Dimension(110, 25));
		btnEdit.setTabControlNo(5);
		btnEdit.setShortcutKey(KeyEvent.VK_F3);
		btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.update();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnEdit, gridBagConstraints);

		btnCopy.setLangMessageID("C00459");
		btnCopy.setMaximumSize(new Dimension(110, 25));
		btnCopy.setMinimumSize(new Dimension(110, 25));
		btnCopy.setPreferredSize(new Dimension(110, 25));
		btnCopy.setTabControlNo(6);
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.copy();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnCopy, gridBagConstraints);

		btnDelete.setLangMessageID("C01544");
		btnDelete.setMaximumSize(new Dimension(110, 25));
		btnDelete.setMinimumSize(new Dimension(110, 25));
		btnDelete.setPreferredSize(new Dimension(110, 25));
		btnDelete.setTabControlNo(7);
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.delete();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnDelete, gridBagConstraints);

		btnSearch.setLangMessageID("C00155");
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		btnSearch.setTabControlNo(8);
		btnSearch.setShortcutKey(KeyEvent.VK_F6);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.find();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSearch, gridBagConstraints);

		btnExcel.setLangMessageID("C01545");
		btnExcel.setMaximumSize(new Dimension(110, 25));
		btnExcel.setMinimumSize(new Dimension(110, 25));
		btnExcel.setPreferredSize(new Dimension(110, 25));
		btnExcel.setTabControlNo(9);
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.doExcel();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnExcel, gridBagConstraints);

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

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		// The condition area is indented 30 pixels, the same left inset the detail row uses, so
		// the range fields line up with the table.
		gridBagConstraints.insets = new Insets(10, 30, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlHeader, gridBagConstraints);

		pnlDetail.setLayout(new GridBagLayout());
		// The table is fixed at 740 by 420 inside its own grid panel.
		ssJournal.setMaximumSize(new Dimension(740, 420));
		ssJournal.setMinimumSize(new Dimension(740, 420));
		ssJournal.setPreferredSize(new Dimension(740, 420));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail.add(ssJournal, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 30, 10, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Row 3 takes all spare width and height through its weights. NORTHWEST keeps the table in
		// the top-left corner of the extra space instead of centred in it.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlDetail, gridBagConstraints);

		// The six header message IDs are the edit dialog's four field IDs followed by its two date
		// IDs, in the same order. There is one width entry per column.
		ssJournal.initSpreadSheet(new String[] { "C10092", "C10096", "C10095", "C10097", "C00055", "C00261" }, new int[] { 8, 20, 20, 20, 10, 10 });
		// Six columns match the six headers above. Zero rows means the table opens empty until
		// rows are put into ds.
		ds.setNumColumns(6);
		ds.setNumRows(0);
		ssJournal.setDataSource(ds);
		// Both range fields get the same two listeners. Because the loop variable is final, each
		// anonymous listener captures its own field, so the controller always receives the field
		// that fired the event.
		TButtonField[] fields = { ctrlBeginRequestDivision, ctrlEndRequestDivision };
		for (final TButtonField field : fields) {
			field.getButton().addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent evt) {
					ctrl.showRequestDialog(field);
				}
			});
			field.getField().addFocusListener(new FocusAdapter() {

				@Override
				public void focusLost(FocusEvent e) {
					// Runs whenever the text part loses focus, including when the user tabs past
					// it without typing. The controller therefore gets a call for every focus
					// exit, not only for edits.
					ctrl.getRequestValue(field);
				}
			});
		}
	}
}
