/*
 * Abstract list screen that lays out, from top to bottom, six function buttons on F1 to F6, a
 * begin and end owner-company range, and a table backed by a vector data source whose column count
 * comes from the subclass's labels. Every button and every range-field change or lookup calls an
 * abstract hook, so a subclass supplies only the labels, the widths and the hooks. Search and list
 * output first set isSearch or isListOutput to true and then call their hook. A changed range
 * value goes through ownerCompanyLostFocus under a wait cursor, and its boolean becomes the
 * verifier's result.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 船主会社の範囲で検索する一覧画面(OW0130, OW0150, OW0160, OW0170, OW0180)の共通部分: 画面ごとに一覧の列とボタンの処理を決める
 */
public abstract class OwCompanyRangeListPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** データソースのVectorクラス */
	JCVectorDataSource ds = new JCVectorDataSource();

	/** 検索ボタンが押されたか */
	boolean isSearch = false;

	/** リスト出力ボタンが押されたか */
	boolean isListOutput = false;

	protected TButton btnNew;

	/**
	 * Protected like the other buttons, so classes in this package can use it directly;
	 * OW0160AssetKindMasterPanel keeps a second reference to it.
	 */
	protected TButton btnSearch;

	protected TButton btnEdit;

	protected TButton btnCopy;

	protected TButton btnDelete;

	protected TButton btnListOutput;

	/**
	 * Start of the range: tab number 1, at most 10 characters; a changed value goes to
	 * ownerCompanyLostFocus and its button goes to ownerCompanyClick.
	 */
	protected TButtonField ctrlBeginOwnerCompany;

	/**
	 * End of the range: tab number 2, set up the same way as the start field.
	 */
	protected TButtonField ctrlEndOwnerCompany;

	protected TLabel lblBegin;

	protected TLabel lblEnd;

	protected TPanel pnlButton;

	protected TPanel pnlHeader;

	protected TPanel pnlList;

	protected TPanel pnlRangeSpecification;

	/**
	 * The list table, tab number 3; its columns and data source are set in initTable.
	 */
	protected TTable ssJournal;

	/**
	 * コンストラクタ
	 * 
	 * @param clabel 一覧の列の見出し(ワードID)
	 * @param columnWidths 一覧の列の幅
	 */
	protected OwCompanyRangeListPanel(String[] clabel, int[] columnWidths) {
		// initComponents must run first, because initTable uses ssJournal and btnEdit, which would
		// otherwise still be null. Subclass fields such as ctrl are assigned only after this
		// constructor returns, so nothing here may call the abstract hooks; the listeners call
		// them only on user action.
		initComponents();
		initTable(clabel, columnWidths);
		super.initPanel();
	}

	/**
	 * 画面の部品を作って配置する
	 */
	private void initComponents() {
		this.pnlButton = new TPanel();
		this.btnNew = new TButton();
		this.btnSearch = new TButton();
		this.btnEdit = new TButton();
		this.btnCopy = new TButton();
		this.btnDelete = new TButton();
		this.btnListOutput = new TButton();
		this.pnlList = new TPanel();
		this.ssJournal = new TTable();
		this.pnlHeader = new TPanel();
		this.pnlRangeSpecification = new TPanel();
		this.lblBegin = new TLabel();
		this.lblEnd = new TLabel();
		this.ctrlBeginOwnerCompany = new TButtonField();
		this.ctrlEndOwnerCompany = new TButtonField();

		setLayout(new GridBagLayout());

		// Fixed at 800 by 600: the 40-high button bar, the 133-high header and the 410-high list
		// with its 5 and 10 pixel gaps take 40 + 133 + 410 + 15 = 598.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		this.pnlButton.setLayout(new GridBagLayout());

		this.pnlButton.setMaximumSize(new Dimension(800, 40));
		this.pnlButton.setMinimumSize(new Dimension(800, 40));
		this.pnlButton.setPreferredSize(new Dimension(800, 40));

		// Buttons get F1 to F6 in screen order and tab numbers 4 to 9, after the two range fields
		// (1, 2) and the table (3).
		this.btnNew.setLangMessageID("C00303");
		this.btnNew.setShortcutKey(KeyEvent.VK_F1);
		this.btnNew.setMaximumSize(new Dimension(110, 25));
		this.btnNew.setMinimumSize(new Dimension(110, 25));
		this.btnNew.setPreferredSize(new Dimension(110, 25));
		this.btnNew.setTabControlNo(4);
		this.btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnNewActionPerformed();
			}
		});
		GridBagConstraints gbc0 = new GridBagConstraints();
		gbc0.insets = new Insets(10, 0, 5, 10);
		this.pnlButton.add(this.btnNew, gbc0);

		this.btnSearch.setLangMessageID("C00155");
		this.btnSearch.setShortcutKey(KeyEvent.VK_F2);
		this.btnSearch.setMaximumSize(new Dimension(110, 25));
		this.btnSearch.setMinimumSize(new Dimension(110, 25));
		this.btnSearch.setPreferredSize(new Dimension(110, 25));
		this.btnSearch.setTabControlNo(5);
		this.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Goes through btnSearchActionPerformed rather than straight to the hook, so
				// isSearch is already true when the hook runs.
				btnSearchActionPerformed();
			}
		});
		GridBagConstraints gbc1 = new GridBagConstraints();
		gbc1.insets = new Insets(10, 0, 5, 10);
		this.pnlButton.add(this.btnSearch, gbc1);

		this.btnEdit.setLangMessageID("C00481");
		this.btnEdit.setShortcutKey(KeyEvent.VK_F3);
		this.btnEdit.setMaximumSize(new Dimension(110, 25));
		this.btnEdit.setMinimumSize(new Dimension(110, 25));
		this.btnEdit.setPreferredSize(new Dimension(110, 25));
		this.btnEdit.setTabControlNo(6);
		this.btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnEditActionPerformed();
			}
		});
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.insets = new Insets(10, 0, 5, 10);
		this.pnlButton.add(this.btnEdit, gbc2);

		this.btnCopy.setLangMessageID("C00459");
		this.btnCopy.setShortcutKey(KeyEvent.VK_F4);
		this.btnCopy.setMaximumSize(new Dimension(110, 25));
		this.btnCopy.setMinimumSize(new Dimension(110, 25));
		this.btnCopy.setPreferredSize(new Dimension(110, 25));
		this.btnCopy.setTabControlNo(7);
		this.btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCopyActionPerformed();
			}
		});
		GridBagConstraints gbc3 = new GridBagConstraints();
		gbc3.insets = new Insets(10, 0, 5, 10);
		this.pnlButton.add(this.btnCopy, gbc3);

		this.btnDelete.setLangMessageID("C01544");
		this.btnDelete.setShortcutKey(KeyEvent.VK_F5);
		this.btnDelete.setMaximumSize(new Dimension(110, 25));
		this.btnDelete.setMinimumSize(new Dimension(110, 25));
		this.btnDelete.setPreferredSize(new Dimension(110, 25));
		this.btnDelete.setTabControlNo(8);
		this.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDeleteActionPerformed();
			}
		});
		GridBagConstraints gbc4 = new GridBagConstraints();
		gbc4.insets = new Insets(10, 0, 5, 10);
		this.pnlButton.add(this.btnDelete, gbc4);

		this.btnListOutput.setLangMessageID("C03084");
		this.btnListOutput.setShortcutKey(KeyEvent.VK_F6);
		this.btnListOutput.setMaximumSize(new Dimension(110, 25));
		this.btnListOutput.setMinimumSize(new Dimension(110, 25));
		this.btnListOutput.setPreferredSize(new Dimension(110, 25));
		this.btnListOutput.setTabControlNo(9);
		this.btnListOutput.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Likewise goes through btnListOutputActionPerformed, so isListOutput is set
				// first.
				btnListOutputActionPerformed();
			}
		});
		GridBagConstraints gbc5 = new GridBagConstraints();
		// The last button has no right gap, unlike the 10 pixels after each of the others.
		gbc5.insets = new Insets(10, 0, 5, 0);
		this.pnlButton.add(this.btnListOutput, gbc5);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// Default constraints put the button bar in the first cell; the header goes to gridy 1 and
		// the list to gridy 2, so the screen reads buttons, range, list from top to bottom even
		// though the list is added before the header.
		add(this.pnlButton, gridBagConstraints);

		this.pnlList.setLayout(new BoxLayout(this.pnlList, BoxLayout.X_AXIS));
		this.pnlList.setMaximumSize(new Dimension(800, 410));
		this.pnlList.setMinimumSize(new Dimension(800, 410));
		this.pnlList.setPreferredSize(new Dimension(800, 410));
		this.ssJournal.setTabControlNo(3);
		this.pnlList.add(this.ssJournal);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 10, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		// The list is the only component given weight, so any spare space in the panel goes to it.
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(this.pnlList, gridBagConstraints);

		this.pnlHeader.setLayout(new GridBagLayout());
		this.pnlHeader.setMaximumSize(new Dimension(800, 133));
		this.pnlHeader.setMinimumSize(new Dimension(800, 133));
		this.pnlHeader.setPreferredSize(new Dimension(800, 133));
		this.pnlRangeSpecification.setLayout(new GridBagLayout());
		this.pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		this.pnlRangeSpecification.setLangMessageID("C00433");
		// 580 wide plus the 140-pixel right inset it gets in the header makes 720 of the header's
		// 800.
		this.pnlRangeSpecification.setMaximumSize(new Dimension(580, 130));
		this.pnlRangeSpecification.setMinimumSize(new Dimension(580, 130));
		this.pnlRangeSpecification.setPreferredSize(new Dimension(580, 130));

		this.lblBegin.setLangMessageID("C01497");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 13, 0, 5);
		this.pnlRangeSpecification.add(this.lblBegin, gridBagConstraints);

		// Field 120, button 120 and notice 230 wide, the same sizes as the company field in the
		// OW0160 edit dialog.
		this.ctrlBeginOwnerCompany.setFieldSize(120);
		this.ctrlBeginOwnerCompany.setMaxLength(10);
		this.ctrlBeginOwnerCompany.setButtonSize(120);
		this.ctrlBeginOwnerCompany.setNoticeSize(230);
		this.ctrlBeginOwnerCompany.setTabControlNo(1);
		this.ctrlBeginOwnerCompany.setImeMode(false);
		// Both range fields use the same word ID; lblBegin and lblEnd beside them tell them apart.
		this.ctrlBeginOwnerCompany.setLangMessageID("C01436");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 17);
		this.pnlRangeSpecification.add(this.ctrlBeginOwnerCompany, gridBagConstraints);

		this.ctrlBeginOwnerCompany.setInputVerifier(new TInputVerifier() {

			// 値が変わったときだけコントロールで調べる
			public boolean verifyCommit(JComponent comp) {
				// An unchanged value skips the hook, so tabbing through an untouched field does
				// not call the controller.
				if (!ctrlBeginOwnerCompany.isValueChanged()) {
					return true;
				}

				// The wait cursor covers only the hook call; the hook's boolean is returned as the
				// verifier's result.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ownerCompanyLostFocus(ctrlBeginOwnerCompany);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		this.ctrlBeginOwnerCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The lookup button calls the hook even when the value has not changed.
				ownerCompanyClick(ctrlBeginOwnerCompany);
			}
		});

		this.lblEnd.setLangMessageID("C01503");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 13, 0, 5);
		this.pnlRangeSpecification.add(this.lblEnd, gridBagConstraints);

		this.ctrlEndOwnerCompany.setFieldSize(120);
		this.ctrlEndOwnerCompany.setMaxLength(10);
		this.ctrlEndOwnerCompany.setButtonSize(120);
		this.ctrlEndOwnerCompany.setNoticeSize(230);
		this.ctrlEndOwnerCompany.setTabControlNo(2);
		this.ctrlEndOwnerCompany.setImeMode(false);
		this.ctrlEndOwnerCompany.setLangMessageID("C01436");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// The 10-pixel bottom gap keeps the end field off the lower edge of the range box.
		gridBagConstraints.insets = new Insets(5, 0, 10, 17);
		this.pnlRangeSpecification.add(this.ctrlEndOwnerCompany, gridBagConstraints);

		// Same unchanged-value check and wait-cursor handling as the begin field, with the end
		// field passed to the hook.
		this.ctrlEndOwnerCompany.setInputVerifier(new TInputVerifier() {

			// 値が変わったときだけコントロールで調べる
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEndOwnerCompany.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ownerCompanyLostFocus(ctrlEndOwnerCompany);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		this.ctrlEndOwnerCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ownerCompanyClick(ctrlEndOwnerCompany);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		// The 140-pixel right inset pushes the range box toward the left of the header.
		gridBagConstraints.insets = new Insets(0, 0, 0, 140);
		this.pnlHeader.add(this.pnlRangeSpecification, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(this.pnlHeader, gridBagConstraints);
	}

	/**
	 * btnSearch押下時の処理
	 */
	private void btnSearchActionPerformed() {
		// Set before the hook, so the hook already sees true; nothing in this class sets it back
		// to false.
		isSearch = true;
		btnSearchPressed();
	}

	/**
	 * btnListOutput押下時の処理
	 */
	private void btnListOutputActionPerformed() {
		// Same rule as isSearch: set to true before the hook, never reset here.
		isListOutput = true;
		btnListOutputPressed();
	}

	/** btnNew押下時の処理 */
	abstract void btnNewActionPerformed();

	/** btnSearch押下時の処理(isSearch を立てた後) */
	abstract void btnSearchPressed();

	/** btnEdit押下時の処理 */
	abstract void btnEditActionPerformed();

	/** btnCopy押下時の処理 */
	abstract void btnCopyActionPerformed();

	/** btnDelete押下時の処理 */
	abstract void btnDeleteActionPerformed();

	/** btnListOutput押下時の処理(isListOutput を立てた後) */
	abstract void btnListOutputPressed();

	/**
	 * @param field 変わった船主会社の欄
	 * @return フォーカスを離してよいか
	 */
	abstract boolean ownerCompanyLostFocus(TButtonField field);

	/**
	 * @param field 検索ボタンを押された船主会社の欄
	 */
	abstract void ownerCompanyClick(TButtonField field);

	/**
	 * 一覧の初期化を行う。
	 */
	private void initTable(String[] clabel, int[] columnWidths) {
		// Headers and widths come from the subclass arrays, taken position by position.
		this.ssJournal.initSpreadSheet(clabel, columnWidths);
		// Hands btnEdit to the table, which requires initComponents to have created it already.
		this.ssJournal.addSpreadSheetSelectChange(btnEdit);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);

		// One column per label, for example 14 for OW0150 and 18 for OW0170; zero rows means the
		// list opens empty.
		ds.setNumColumns(clabel.length);
		ds.setNumRows(0);

		// The data source is attached only after its column and row counts are set.
		ssJournal.setDataSource(ds);
	}
}
