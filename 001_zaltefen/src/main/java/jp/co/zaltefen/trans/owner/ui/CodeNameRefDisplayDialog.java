/*
 * Builds a fixed-size search dialog with three search fields, a thirteen-column table that shows
 * only its first three columns, and search, OK and cancel buttons. Every action goes to the
 * control object: the search button, or Enter in a search field, calls ctrl.condition(), while OK
 * and cancel set isSettle and call ctrl.disposeDialog(). The table, its data source, the text
 * fields and isSettle are package-private, so code in this package can reach them. Both
 * constructors assign ctrl before building the controls and call initDialog only after every
 * control has been added.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JScrollBar;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 名称参照ダイアログ. コード・略称・検索名称で探し、一覧(コード, 略称, 検索名称, その他1～10)から選ぶ。
 */
public class CodeNameRefDisplayDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 処理コントロール */
	private CodeNameRefDisplayDialogCtrl ctrl;

	/** OKボタンを押下したかどうかのフラグ */
	boolean isSettle = false;

	/** スプレッドシートのデータソース */
	JCVectorDataSource ds;

	/** 大画面 */
	private TPanel pnlDetial;

	/** パネル(スプレッドシート) */
	private TPanel pnlJournal;

	/** スプレッドシート */
	TTable ssJournal;

	/** パネル(テキスト入力) */
	private TPanel pnlText;

	/** コード */
	TTextField txtCode;

	/** 略称 */
	TTextField txtAbbreviationName;

	/** 検索名称 */
	TTextField txtNameForSearch;

	/** パネル(ボタン) */
	private TPanel pnlButton;

	/** 検索ボタン */
	TButton btnSearch;

	/** OKボタン */
	TButton btnSettle;

	/** 取消ボタン */
	TButton btnCancel;

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親Frame
	 * @param modal モーダルか
	 * @param ctrl 処理コントロール
	 */
	CodeNameRefDisplayDialog(Frame parent, boolean modal, CodeNameRefDisplayDialogCtrl ctrl) {
		// ctrl is stored before the controls are built, and the listeners that initComponents adds
		// call it.
		super(parent, modal);
		this.ctrl = ctrl;
		initComponents();
		super.initDialog();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親Dialog
	 * @param modal モーダルか
	 * @param ctrl 処理コントロール
	 */
	CodeNameRefDisplayDialog(Dialog parent, boolean modal, CodeNameRefDisplayDialogCtrl ctrl) {
		super(parent, modal);
		this.ctrl = ctrl;
		initComponents();
		super.initDialog();
	}

	/**
	 * 画面上の各種コントロールの配置
	 */
	private void initComponents() {
		// Every control is created before any layout is done, because the table is given btnSettle
		// before that button is set up.
		pnlDetial = new TPanel();
		pnlJournal = new TPanel();
		ssJournal = new TTable();
		pnlText = new TPanel();
		txtCode = new TTextField();
		txtAbbreviationName = new TTextField();
		txtNameForSearch = new TTextField();
		pnlButton = new TPanel();
		btnSearch = new TButton();
		btnSettle = new TButton();
		btnCancel = new TButton();

		setLayout(new GridBagLayout());

		pnlDetial.setLayout(new GridBagLayout());
		// Equal maximum, minimum and preferred sizes fix the panel at 550 by 380.
		pnlDetial.setMaximumSize(new Dimension(550, 380));
		pnlDetial.setMinimumSize(new Dimension(550, 380));
		pnlDetial.setPreferredSize(new Dimension(550, 380));

		pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));
		pnlJournal.setMaximumSize(new Dimension(550, 300));
		pnlJournal.setMinimumSize(new Dimension(550, 300));
		pnlJournal.setPreferredSize(new Dimension(550, 300));

		// スプレッドシート
		ssJournal.setTabControlNo(7);
		// The table takes tab number 7, after the three search fields (1 to 3) and the three
		// buttons (4 to 6).
		ssJournal.setEnterToButton(true);
		pnlJournal.add(ssJournal);
		ssJournal.addSpreadSheetSelectChange(btnSettle);
		pnlDetial.add(pnlJournal, new GridBagConstraints());

		// 検索条件(コード, 略称, 検索名称)
		pnlText.setLayout(new BoxLayout(pnlText, BoxLayout.X_AXIS));
		pnlText.setMaximumSize(new Dimension(550, 30));
		pnlText.setMinimumSize(new Dimension(550, 30));
		pnlText.setPreferredSize(new Dimension(550, 30));
		// The tab number also sets the grid column (tabNo - 1), so the fields sit in columns 0 to
		// 2 in that order.
		addSearchField(txtCode, 126, 1);
		txtCode.setImeMode(false);
		addSearchField(txtAbbreviationName, 150, 2);
		addSearchField(txtNameForSearch, 245, 3);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		pnlDetial.add(pnlText, gridBagConstraints);
		pnlText.setFocusable(false);

		// ボタン
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(500, 35));
		pnlButton.setMinimumSize(new Dimension(500, 35));
		pnlButton.setPreferredSize(new Dimension(500, 35));
		// The search, OK and cancel buttons get function keys F2, F8 and F12 and tab numbers 4, 5
		// and 6.
		addButton(btnSearch, "C00155", KeyEvent.VK_F2, 4);
		btnSearch.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSearchActionPerformed();
			}
		});
		addButton(btnSettle, "C01019", KeyEvent.VK_F8, 5);
		btnSettle.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});
		addButton(btnCancel, "C00405", KeyEvent.VK_F12, 6);
		btnCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnCancelActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		pnlDetial.add(pnlButton, gridBagConstraints);

		add(pnlDetial, new GridBagConstraints());

		// 列見出し: コード, 略称, 検索名称. その他1～10 は選択結果で使うだけなので隠す
		ssJournal.setColumnTitleMessageID(new String[] { "C00174", "C00548", "C00160", "", "", "", "", "", "", "", "",
			"", "" });
		// Only columns 0 to 2 get widths here, 10, 12 and 20 characters; the rest are hidden
		// below.
		ssJournal.setRowLabelDisplay(false);
		ssJournal.setColumnLabelDisplay(true);
		ssJournal.setFocusable(true);
		ssJournal.setAllowResizeBy(2);
		ssJournal.add(new JScrollBar());
		ssJournal.getDefaultLabelStyle().setHorizontalAlignment(SwingConstants.CENTER);
		ssJournal.setCharWidth(0, 10);
		ssJournal.setCharWidth(1, 12);
		ssJournal.setCharWidth(2, 20);
		// Columns 3 to 12 hold the ten other values, in the same thirteen-column order that
		// OW_FINDNAME_VIEW.toObjectArray produces.
		for (int i = 3; i < 13; i++) {
			ssJournal.setColumnHidden(i, true);
		}

		// The data source starts with 13 columns and zero rows; no method in this class adds rows
		// to it.
		ds = new JCVectorDataSource();
		ds.setNumColumns(13);
		ds.setNumRows(0);
		ssJournal.setDataSource(ds);
	}

	/**
	 * 検索条件の入力欄を置く
	 * 
	 * @param field 入力欄
	 * @param width 幅
	 * @param tabNo タブ順
	 */
	private void addSearchField(final TTextField field, int width, int tabNo) {
		field.setMaximumSize(new Dimension(width, 20));
		field.setMinimumSize(new Dimension(width, 20));
		field.setPreferredSize(new Dimension(width, 20));
		field.setTabControlNo(tabNo);
		// Enter で検索する
		field.addKeyListener(new java.awt.event.KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				// Enter starts a search only when this field has focus and can be edited, so a
				// read-only field does nothing.
				if (e.getKeyCode() == KeyEvent.VK_ENTER && field.isFocusOwner() && field.isEditable()) {
					btnSearchActionPerformed();
				}
			}
		});
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = tabNo - 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		pnlText.add(field, gridBagConstraints);
	}

	/**
	 * ボタンを置く
	 * 
	 * @param button ボタン
	 * @param wordID 表示の単語ID
	 * @param key ショートカットキー
	 * @param tabNo タブ順
	 */
	private void addButton(TButton button, String wordID, int key, int tabNo) {
		button.setLangMessageID(wordID);
		button.setMaximumSize(new Dimension(110, 25));
		button.setMinimumSize(new Dimension(110, 25));
		button.setPreferredSize(new Dimension(110, 25));
		button.setTabControlNo(tabNo);
		button.setShortcutKey(key);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// Each button gets 10 px on the left and 30 px on the right, which spaces the three
		// buttons across the 500 px panel.
		gridBagConstraints.insets = new Insets(5, 10, 0, 30);
		pnlButton.add(button, gridBagConstraints);
	}

	/**
	 * OKボタン押下
	 */
	private void btnSettleActionPerformed() {
		// The flag is set before disposeDialog, so it is already true by the time the dialog is
		// closed.
		isSettle = true;
		ctrl.disposeDialog();
	}

	/**
	 * 取消ボタン押下
	 */
	private void btnCancelActionPerformed() {
		// Cancel sets the flag back to false even if an earlier OK had set it to true.
		isSettle = false;
		ctrl.disposeDialog();
	}

	/**
	 * 検索ボタン押下
	 */
	private void btnSearchActionPerformed() {
		// The search itself is done entirely by the control object.
		ctrl.condition();
	}
}
