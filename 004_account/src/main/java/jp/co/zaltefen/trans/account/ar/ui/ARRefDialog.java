/*
 * Shows a modal-capable search dialog with code, abbreviated-name and search-name fields, a
 * base-date picker that is visible only when the screen kind equals ARRefDialogCtrl.AR_CTL_MST, a
 * result table and search, settle and cancel buttons. Pressing Enter in any text field or the
 * search button calls ctrl.searchData, and setDataList loads the rows into the table. Settling, by
 * button or by double-clicking a row, sets isSettle to true before ctrl.disposeDialog closes the
 * dialog, while cancel sets it to false, so isSettle records which way the dialog was closed.
 */
package jp.co.zaltefen.trans.account.ar.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 売掛の参照ダイアログ
 */
public class ARRefDialog extends TDialog {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 列見出し（コード、名略、名カナの順。それ以降は見出しなし） */
	private static final String[] TITLE_IDS = { "C00174", "C00548", "C00160" };

	/** コントローラ */
	private ARRefDialogCtrl ctrl;

	/** 画面区分 */
	int gamenKbn;

	/** 確定ボタンを押下したかどうか */
	boolean isSettle = false;

	/** スプレッドシートのデータソース */
	JCVectorDataSource ds;

	/** 検索条件パネル */
	private TPanel pnlText;

	/** 一覧パネル */
	private TPanel pnlJournal;

	/** ボタンパネル */
	private TPanel pnlButton;

	/** コードラベル */
	private TLabel lblCode;

	/** 略称ラベル */
	private TLabel lblAbbreviationName;

	/** 検索名称ラベル */
	private TLabel lblNameForSearch;

	/** コード */
	TTextField txtCode;

	/** 略称 */
	TTextField txtAbbreviationName;

	/** 検索名称 */
	TTextField txtNameForSearch;

	/** 基準日(債権コントロール参照のみ) */
	TLabelPopupCalendar dtDate;

	/** 一覧 */
	TTable ssJournal;

	/** 検索ボタン */
	TButton btnSearch;

	/** 確定ボタン */
	TButton btnSettle;

	/** 取消ボタン */
	TButton btnCancel;

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親フレーム
	 * @param modal モーダル
	 * @param ctrl コントローラ
	 * @param gamenKbn 画面区分
	 */
	public ARRefDialog(Frame parent, boolean modal, ARRefDialogCtrl ctrl, int gamenKbn) {
		super(parent, modal);
		// Both constructors differ only in the parent type and share the same setup.
		init(ctrl, gamenKbn);
	}

	/**
	 * コンストラクタ
	 * 
	 * @param parent 親ダイアログ
	 * @param modal モーダル
	 * @param ctrl コントローラ
	 * @param gamenKbn 画面区分
	 */
	public ARRefDialog(Dialog parent, boolean modal, ARRefDialogCtrl ctrl, int gamenKbn) {
		super(parent, modal);
		init(ctrl, gamenKbn);
	}

	/**
	 * 初期化
	 * 
	 * @param ctrlObj コントローラ
	 * @param kbn 画面区分
	 */
	private void init(ARRefDialogCtrl ctrlObj, int kbn) {
		this.ctrl = ctrlObj;
		// Must be set before initComponents, because the base-date visibility is decided from
		// gamenKbn while the components are built.
		this.gamenKbn = kbn;
		initComponents();
		setSize(600, 480);
		// Called last, after the components exist and the 600x480 size is set.
		super.initDialog();
	}

	/**
	 * 画面部品構築
	 */
	private void initComponents() {
		pnlText = new TPanel();
		pnlJournal = new TPanel();
		pnlButton = new TPanel();
		lblCode = new TLabel();
		lblAbbreviationName = new TLabel();
		lblNameForSearch = new TLabel();
		txtCode = new TTextField();
		txtAbbreviationName = new TTextField();
		txtNameForSearch = new TTextField();
		dtDate = new TLabelPopupCalendar();
		ssJournal = new TTable();
		btnSearch = new TButton();
		btnSettle = new TButton();
		btnCancel = new TButton();

		getContentPane().setLayout(new GridBagLayout());

		// 検索条件
		pnlText.setLayout(new GridBagLayout());
		lblCode.setLangMessageID(TITLE_IDS[0]);
		lblAbbreviationName.setLangMessageID(TITLE_IDS[1]);
		lblNameForSearch.setLangMessageID(TITLE_IDS[2]);
		TLabel[] labels = { lblCode, lblAbbreviationName, lblNameForSearch };
		TTextField[] fields = { txtCode, txtAbbreviationName, txtNameForSearch };
		// Pixel widths for the code, abbreviated-name and search-name fields, matched by index
		// with the labels and TITLE_IDS; the fields get tab numbers 1 to 3.
		int[] widths = { 100, 150, 150 };
		for (int i = 0; i < fields.length; i++) {
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = i;
			gridBagConstraints.gridy = 0;
			gridBagConstraints.insets = new Insets(5, 5, 0, 5);
			pnlText.add(labels[i], gridBagConstraints);

			fields[i].setMaximumSize(new Dimension(widths[i], 20));
			fields[i].setMinimumSize(new Dimension(widths[i], 20));
			fields[i].setPreferredSize(new Dimension(widths[i], 20));
			fields[i].setTabControlNo(i + 1);
			// Enterキーで検索する
			fields[i].addKeyListener(new KeyAdapter() {

				// Any of the three fields triggers the same search, so the user can type a
				// condition anywhere and press Enter.
				@Override
				public void keyPressed(KeyEvent e) {
					if (e.getKeyCode() == KeyEvent.VK_ENTER) {
						ctrl.searchData();
					}
				}
			});
			gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = i;
			gridBagConstraints.gridy = 1;
			gridBagConstraints.insets = new Insets(0, 5, 5, 5);
			pnlText.add(fields[i], gridBagConstraints);
		}
		// 債権コントロールは基準日で絞り込む
		dtDate.setLabelHAlignment(SwingConstants.EAST);
		dtDate.setLabelSize(60);
		dtDate.setLangMessageID("C02510");
		// With three fields this gives tab number 4, right after the last text field.
		dtDate.setTabControlNo(fields.length + 1);
		dtDate.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		dtDate.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		// The picker starts empty, so no base date is set until the user picks one.
		dtDate.setValue(null);
		// For every other screen kind the picker is still added to the layout, only hidden.
		dtDate.setVisible(gamenKbn == ARRefDialogCtrl.AR_CTL_MST);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// Column 3 of row 1 places the picker on the same row as the text fields, right after the
		// last one.
		gridBagConstraints.gridx = fields.length;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 5, 5);
		pnlText.add(dtDate, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		getContentPane().add(pnlText, gridBagConstraints);

		// 一覧
		pnlJournal.setLayout(new BoxLayout(pnlJournal, BoxLayout.X_AXIS));
		pnlJournal.setMaximumSize(new Dimension(560, 320));
		pnlJournal.setMinimumSize(new Dimension(560, 320));
		pnlJournal.setPreferredSize(new Dimension(560, 320));
		ssJournal.setTabControlNo(4);
		ssJournal.setColumnTitleMessageID(TITLE_IDS);
		ssJournal.setRowLabelDisplay(false);
		ssJournal.setColumnLabelDisplay(true);
		ds = new JCVectorDataSource();
		// The table starts with one column per title and no rows until setDataList loads data.
		ds.setNumColumns(TITLE_IDS.length);
		ds.setNumRows(0);
		ssJournal.setDataSource(ds);
		// ダブルクリックで確定する
		ssJournal.getTable().addMouseListener(new MouseAdapter() {

			@Override
			public void mouseClicked(MouseEvent e) {
				// Only a double-click while the settle button is enabled settles, taking the same
				// path as the button, so a disabled settle cannot be bypassed from the table.
				if (e.getClickCount() == 2 && btnSettle.isEnabled()) {
					btnSettleActionPerformed();
				}
			}
		});
		pnlJournal.add(ssJournal);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		getContentPane().add(pnlJournal, gridBagConstraints);

		// ボタン
		pnlButton.setLayout(new GridBagLayout());
		// Search, settle and cancel get F2, F8 and F12 and tab numbers 5, 6 and 7, continuing
		// after the base date.
		addButton(btnSearch, "C00155", KeyEvent.VK_F2, 5, new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.searchData();
			}
		});
		addButton(btnSettle, "C01019", KeyEvent.VK_F8, 6, new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});
		addButton(btnCancel, "C00405", KeyEvent.VK_F12, 7, new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCancelActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		getContentPane().add(pnlButton, gridBagConstraints);
	}

	/**
	 * ボタンをボタンパネルに追加する
	 * 
	 * @param btn ボタン
	 * @param langId 単語ID
	 * @param key ショートカットキー
	 * @param tabNo タブ順
	 * @param listener 押下時の処理
	 */
	private void addButton(TButton btn, String langId, int key, int tabNo, ActionListener listener) {
		btn.setLangMessageID(langId);
		btn.setShortcutKey(key);
		btn.setMaximumSize(new Dimension(110, 25));
		btn.setMinimumSize(new Dimension(110, 25));
		btn.setPreferredSize(new Dimension(110, 25));
		btn.setTabControlNo(tabNo);
		btn.addActionListener(listener);
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// No gridx is set, so buttons fill columns left to right in the order addButton is called.
		gridBagConstraints.insets = new Insets(5, 10, 5, 10);
		pnlButton.add(btn, gridBagConstraints);
	}

	/**
	 * 一覧にデータを設定する。列数は最も長い行に合わせる。
	 * 
	 * @param cells 行データ
	 */
	void setDataList(Vector<Vector> cells) {
		// Starts at three columns and widens to the longest row; for rows of sizes 3 and 5 this
		// gives 5 columns, titled with the three IDs followed by two blank titles.
		int numColumns = TITLE_IDS.length;
		for (Vector row : cells) {
			numColumns = Math.max(numColumns, row.size());
		}
		String[] titles = new String[numColumns];
		for (int i = 0; i < numColumns; i++) {
			titles[i] = i < TITLE_IDS.length ? TITLE_IDS[i] : "";
		}
		ssJournal.setColumnTitleMessageID(titles);
		// Column count, cells and row count are set before the source is reattached, so the table
		// reads the finished shape.
		ds.setNumColumns(numColumns);
		ds.setCells(cells);
		ds.setNumRows(cells.size());
		ssJournal.setDataSource(ds);
		// An empty result leaves nothing selected; otherwise the first row is selected and made
		// current, so a following settle refers to the top row.
		if (cells.size() > 0) {
			ssJournal.setRowSelection(0, 0);
			ssJournal.setCurrentCell(0, 0);
		}
	}

	/**
	 * 確定ボタン押下
	 */
	private void btnSettleActionPerformed() {
		// The flag is set before disposeDialog, so it already reads true once the dialog has
		// closed.
		isSettle = true;
		ctrl.disposeDialog();
	}

	/**
	 * 取消ボタン押下
	 */
	private void btnCancelActionPerformed() {
		// Resetting to false makes cancel override any earlier settle state on this dialog
		// instance.
		isSettle = false;
		ctrl.disposeDialog();
	}
}
