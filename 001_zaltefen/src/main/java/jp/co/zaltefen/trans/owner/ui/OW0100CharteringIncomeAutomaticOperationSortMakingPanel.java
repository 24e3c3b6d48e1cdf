/*
 * Builds a fixed 800×600 Swing screen with a year calendar, a begin/end range of owner-company and
 * vessel code fields, a read-only spreadsheet table, and Search and Settle buttons. The panel only
 * lays out components and forwards user events; every lookup, validation, search and insert is
 * done by the controller passed to the constructor. Each code field's button click and
 * changed-value focus loss go to the controller together with that specific field, so one
 * controller method serves both the begin and the end field of a pair. The table is configured
 * once during construction with an empty data source, and the Settle button starts disabled; no
 * code in this file enables it again.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCEditableVectorDataSource;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 用船部門収益の自動運行整列
 */
public class OW0100CharteringIncomeAutomaticOperationSortMakingPanel extends TPanelBusiness {

	/** SerializedID */
	private static final long serialVersionUID = 6975993877695662983L;

	/** コントローラクラス */
	private OW0100CharteringIncomeAutomaticOperationSortMakingPanelCtrl ctrl;

	/** データソースSpreadSheet */
	JCVectorDataSource ds;

	// 整列処理状態
	boolean isSearch = false;
	boolean isSettle = false;

	/** 対象年度選択の現在設定されている日付 */
	String str_ObjectDate;

	/** 表示範囲選択の開始オーナー会社コード */
	String str_BeginKaiCode;

	/** 表示範囲選択の終了オーナー会社コード */
	String str_EndKaiCode;

	/** 表示範囲選択の開始船コード */
	String str_BeginVesselCode;

	/** 表示範囲選択の終了船コード */
	String str_EndVesselCode;

	/** 【検索】ボタン */
	TButton btnSearch;

	/** 【決定】ボタン */
	TButton btnSettle;

	/** 表示範囲選択の開始オーナー会社コード */
	TButtonField ctrlBeginOwnerCompany;

	/** 表示範囲選択の開始船コード */
	TButtonField ctrlBeginVessel;

	/** 表示範囲選択の終了オーナー会社コード */
	TButtonField ctrlEndOwnerCompany;

	/** 表示範囲選択の終了船コード */
	TButtonField ctrlEndVessel;

	/** 対象年度選択パネル */
	TLabelPopupCalendar dtObjectYears;

	/** 表示範囲指定のラベル（始） */
	TLabel lblBegin;

	/** 表示範囲指定のラベル（終） */
	TLabel lblEnd;

	/** ボタンパネル */
	TPanel pnlButton;

	/** 対象年度選択パネル */
	TPanel pnlHeader;

	/** 表パネル */
	TPanel pnlJournal;

	/** 表示範囲指定用パネル */
	TPanel pnlRangeSpecification;

	/** テーブル */
	TTable ssJournal;

	/** 区切り線 */
	JSeparator sprButton;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	OW0100CharteringIncomeAutomaticOperationSortMakingPanel(OW0100CharteringIncomeAutomaticOperationSortMakingPanelCtrl ctrl) {
		// The controller is stored before initComponents, so every listener created there refers
		// to a panel whose controller is already set.
		super();
		this.ctrl = ctrl;

		initComponents();

		// Called only after initComponents has built and added every component, so it operates on
		// the finished component tree.
		super.initPanel();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.gui.TPanelBusiness#getParentFrame()
	 */
	@Override
	public Frame getParentFrame() {
		// Only delegates to the superclass; the behaviour is identical to the inherited method.
		return super.getParentFrame();
	}

	/**
	 * コンポーネント初期化
	 */
	private void initComponents() {
		// All components are created first and configured afterwards, because some listeners refer
		// to fields other than the one being set up.
		this.pnlButton = new TPanel();
		this.btnSearch = new TButton();
		this.btnSettle = new TButton();
		this.pnlHeader = new TPanel();
		this.dtObjectYears = new TLabelPopupCalendar();
		this.pnlRangeSpecification = new TPanel();
		this.ctrlBeginVessel = new TButtonField();
		this.ctrlEndOwnerCompany = new TButtonField();
		this.lblBegin = new TLabel();
		this.lblEnd = new TLabel();
		this.ctrlEndVessel = new TButtonField();
		this.ctrlBeginOwnerCompany = new TButtonField();
		this.pnlJournal = new TPanel();
		this.ssJournal = new TTable();
		this.sprButton = new JSeparator();
		GridBagConstraints gridBagConstraints;
		// The panel's own grid uses a single column: row 0 holds the buttons, row 1 the year
		// calendar, row 2 the range box and row 3 the table.
		setLayout(new GridBagLayout());

		// Minimum, preferred and maximum are all set to the same size, so layout managers cannot
		// stretch or shrink the screen; the sub-panels below are pinned in the same way.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		this.pnlButton.setLayout(new GridBagLayout());

		this.pnlButton.setMaximumSize(new Dimension(800, 43));
		this.pnlButton.setMinimumSize(new Dimension(800, 43));
		this.pnlButton.setPreferredSize(new Dimension(800, 43));
		this.btnSearch.setLangMessageID("C00155");
		// F1 is the keyboard shortcut for Search and F9 for Settle. Tab order across the screen
		// runs 1 calendar, 2 begin owner, 3 begin vessel, 4 end owner, 5 end vessel, 6 table, 7
		// Search, 8 Settle.
		this.btnSearch.setShortcutKey(KeyEvent.VK_F1);
		this.btnSearch.setMaximumSize(new Dimension(120, 25));
		this.btnSearch.setMinimumSize(new Dimension(120, 25));
		this.btnSearch.setPreferredSize(new Dimension(120, 25));
		this.btnSearch.setTabControlNo(7);
		// The anonymous listener only calls a private method, which keeps the event code outside
		// initComponents.
		this.btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSearchActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		// The left insets (180 here, 200 before Settle) and the 180 right inset on Settle place
		// the two 120-pixel buttons inside the 800-pixel button row.
		gridBagConstraints.insets = new Insets(10, 180, 5, 0);
		this.pnlButton.add(this.btnSearch, gridBagConstraints);

		this.btnSettle.setLangMessageID("C01019");
		this.btnSettle.setShortcutKey(KeyEvent.VK_F9);
		this.btnSettle.setMaximumSize(new Dimension(120, 25));
		this.btnSettle.setMinimumSize(new Dimension(120, 25));
		this.btnSettle.setPreferredSize(new Dimension(120, 25));
		this.btnSettle.setTabControlNo(8);
		this.btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 200, 5, 180);
		this.pnlButton.add(this.btnSettle, gridBagConstraints);

		this.sprButton.setMaximumSize(new Dimension(800, 3));
		this.sprButton.setMinimumSize(new Dimension(800, 3));
		this.sprButton.setPreferredSize(new Dimension(800, 3));
		this.sprButton.setRequestFocusEnabled(false);
		// The separator sits on row 1 under both buttons; gridwidth 2 lets it span the two button
		// cells of row 0.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		this.pnlButton.add(this.sprButton, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(this.pnlButton, gridBagConstraints);

		this.pnlHeader.setLayout(new GridBagLayout());

		this.pnlHeader.setMaximumSize(new Dimension(800, 30));
		this.pnlHeader.setMinimumSize(new Dimension(800, 30));
		this.pnlHeader.setPreferredSize(new Dimension(800, 30));
		this.dtObjectYears.setDoubleBuffered(false);
		this.dtObjectYears.setLabelSize(63);
		this.dtObjectYears.setLangMessageID("C00606");
		this.dtObjectYears.setTabControlNo(1);
		// Limits the calendar to dates from 1900-01-01 through 2099-12-31.
		this.dtObjectYears.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
		this.dtObjectYears.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
		gridBagConstraints = new GridBagConstraints();
		// The 302-pixel right inset pushes the calendar toward the left of the 800-pixel header
		// row.
		gridBagConstraints.insets = new Insets(0, 0, 0, 302);
		this.pnlHeader.add(this.dtObjectYears, gridBagConstraints);
		this.dtObjectYears.setCalendarType(2);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(this.pnlHeader, gridBagConstraints);

		// Inside the range box, column 0 holds the begin and end labels and column 1 holds four
		// fields stacked on rows 0 to 3: begin owner, begin vessel, end owner, end vessel.
		this.pnlRangeSpecification.setLayout(new GridBagLayout());

		// The titled border is created with an empty title, and the title text is left to the
		// message ID set on the next line.
		this.pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		this.pnlRangeSpecification.setLangMessageID("C00433");
		this.pnlRangeSpecification.setMaximumSize(new Dimension(580, 130));
		this.pnlRangeSpecification.setMinimumSize(new Dimension(580, 130));
		this.pnlRangeSpecification.setPreferredSize(new Dimension(580, 130));
		this.ctrlBeginVessel.setButtonSize(120);
		this.ctrlBeginVessel.setFieldSize(120);
		this.ctrlBeginVessel.setLangMessageID("C01479");
		// All four code fields accept at most 10 characters and switch IME input off, since they
		// take codes, not free text.
		this.ctrlBeginVessel.setMaxLength(10);
		this.ctrlBeginVessel.setNoticeSize(230);
		this.ctrlBeginVessel.setTabControlNo(3);
		this.ctrlBeginVessel.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		this.pnlRangeSpecification.add(this.ctrlBeginVessel, gridBagConstraints);

		// The three other code fields below use the same verifier pattern. An unchanged value
		// returns true at once without calling the controller; a changed value returns whatever
		// the controller's lost-focus check returns.
		this.ctrlBeginVessel.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// 値が変わっていなければ処理しない
				if (!ctrlBeginVessel.isValueChanged()) {
					return true;
				}

				return ctrlBeginVesselFocusLost();
			}
		});

		// The field's attached button opens the controller's selection for this field, which is
		// passed so the controller knows which field to fill.
		this.ctrlBeginVessel.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnBeginVesselActionPerformed();
			}
		});

		this.ctrlEndOwnerCompany.setButtonSize(120);
		this.ctrlEndOwnerCompany.setFieldSize(120);
		this.ctrlEndOwnerCompany.setLangMessageID("C01436");
		this.ctrlEndOwnerCompany.setMaxLength(10);
		this.ctrlEndOwnerCompany.setNoticeSize(230);
		this.ctrlEndOwnerCompany.setTabControlNo(4);
		this.ctrlEndOwnerCompany.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 5, 0);
		this.pnlRangeSpecification.add(this.ctrlEndOwnerCompany, gridBagConstraints);

		this.ctrlEndOwnerCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// 値が変わっていなければ処理しない
				if (!ctrlEndOwnerCompany.isValueChanged()) {
					return true;
				}

				return ctrlEndOwnerCompanyFocusLost();
			}
		});

		this.ctrlEndOwnerCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnEndOwnerCompanyActionPerformed();
			}
		});

		this.lblBegin.setLangMessageID("C01497");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// NORTH anchoring keeps the begin label level with the first field on row 0 instead of
		// centring it vertically in its cell.
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		gridBagConstraints.insets = new Insets(3, 0, 0, 10);
		this.pnlRangeSpecification.add(this.lblBegin, gridBagConstraints);

		this.lblEnd.setLangMessageID("C01503");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(3, 0, 0, 10);
		this.pnlRangeSpecification.add(this.lblEnd, gridBagConstraints);

		this.ctrlEndVessel.setButtonSize(120);
		this.ctrlEndVessel.setFieldSize(120);
		this.ctrlEndVessel.setLangMessageID("C01479");
		this.ctrlEndVessel.setMaxLength(10);
		this.ctrlEndVessel.setNoticeSize(230);
		this.ctrlEndVessel.setTabControlNo(5);
		this.ctrlEndVessel.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		this.pnlRangeSpecification.add(this.ctrlEndVessel, gridBagConstraints);

		this.ctrlEndVessel.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// 値が変わっていなければ処理しない
				if (!ctrlEndVessel.isValueChanged()) {
					return true;
				}

				return ctrlEndVesselFocusLost();
			}
		});

		this.ctrlEndVessel.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnEndVesselActionPerformed();
			}
		});

		this.ctrlBeginOwnerCompany.setButtonSize(120);
		this.ctrlBeginOwnerCompany.setFieldSize(120);
		this.ctrlBeginOwnerCompany.setLangMessageID("C01436");
		this.ctrlBeginOwnerCompany.setMaxLength(10);
		this.ctrlBeginOwnerCompany.setNoticeSize(230);
		this.ctrlBeginOwnerCompany.setTabControlNo(2);
		this.ctrlBeginOwnerCompany.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		this.pnlRangeSpecification.add(this.ctrlBeginOwnerCompany, gridBagConstraints);

		this.ctrlBeginOwnerCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				// 値が変わっていなければ処理しない
				if (!ctrlBeginOwnerCompany.isValueChanged()) {
					return true;
				}

				return ctrlBeginOwnerCompanyFocusLost();
			}
		});

		this.ctrlBeginOwnerCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnBeginOwnerCompanyActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 45, 0, 0);
		add(this.pnlRangeSpecification, gridBagConstraints);

		// The table panel uses a horizontal BoxLayout holding only the table, so the table fills
		// the panel's fixed 780×382 area.
		this.pnlJournal.setLayout(new BoxLayout(this.pnlJournal, BoxLayout.X_AXIS));

		this.pnlJournal.setMaximumSize(new Dimension(780, 382));
		this.pnlJournal.setMinimumSize(new Dimension(780, 382));
		this.pnlJournal.setPreferredSize(new Dimension(780, 382));
		this.ssJournal.setTabControlNo(6);
		this.pnlJournal.add(this.ssJournal);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 5, 10, 5);
		// This is the only cell of the panel's grid given weight and fill BOTH, so any extra space
		// goes to the table panel.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0D;
		gridBagConstraints.weighty = 1.0D;
		add(this.pnlJournal, gridBagConstraints);

		// テーブル初期化
		initTable();

	}

	/**
	 * ダイアログ オーナー会社のフォーカスアウト
	 * 
	 * @return true(OK)
	 */
	private boolean ctrlBeginOwnerCompanyFocusLost() {
		// The begin and end handlers below differ only in the field they pass, so the controller
		// must act on the field it receives, not on a fixed one.
		return ctrl.doOwnerCompanyLostFocus(ctrlBeginOwnerCompany);
	}

	/**
	 * ダイアログ オーナー会社のフォーカスアウト
	 * 
	 * @return true(OK)
	 */
	private boolean ctrlEndOwnerCompanyFocusLost() {
		return ctrl.doOwnerCompanyLostFocus(ctrlEndOwnerCompany);
	}

	/**
	 * ダイアログ 船のフォーカスアウト
	 * 
	 * @return true(OK)
	 */
	private boolean ctrlBeginVesselFocusLost() {
		return ctrl.doVesselLostFocus(ctrlBeginVessel);
	}

	/**
	 * ダイアログ 船のフォーカスアウト
	 * 
	 * @return true(OK)
	 */
	private boolean ctrlEndVesselFocusLost() {
		return ctrl.doVesselLostFocus(ctrlEndVessel);
	}

	/**
	 * ボタン オーナー会社ボタンクリック
	 */
	private void btnBeginOwnerCompanyActionPerformed() {
		ctrl.doOwnerCompanyClick(ctrlBeginOwnerCompany);
	}

	/**
	 * ボタン オーナー会社ボタンクリック
	 */
	private void btnEndOwnerCompanyActionPerformed() {
		ctrl.doOwnerCompanyClick(ctrlEndOwnerCompany);
	}

	/**
	 * ボタン 船ボタンクリック
	 */
	private void btnBeginVesselActionPerformed() {
		ctrl.doVesselActionClick(ctrlBeginVessel);
	}

	/**
	 * ボタン 船ボタンクリック
	 */
	private void btnEndVesselActionPerformed() {
		ctrl.doVesselActionClick(ctrlEndVessel);
	}

	/**
	 * ボタン 【検索】 ボタンクリック
	 */
	private void btnSearchActionPerformed() {
		// After the controller's find call returns, the cursor is reset to the default pointer,
		// whatever cursor the search left in place.
		ctrl.find();
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * ボタン 【決定】 ボタンクリック
	 */
	private void btnSettleActionPerformed() {
		// Reachable only after the button is enabled, since initTable disables it.
		ctrl.insert();
	}

	/**
	 * テーブル 初期化
	 */
	private void initTable() {

		// Holds 24 title entries, one per column; blank or space entries give columns without a
		// message ID. The columnWidths array below runs parallel to it, index for index.
		String[] clabel = { " ",
		"",
		"C01481",
		"",
		"C00827",
		"C01913",
		" ",
		"C01914",
		"C01387",
		"C01439",
		"C01455",
		"",
		"C01446",
		"C01347",
		"",
		"C01358",
		"C01370",
		"",
		"C01434",
		"",
		"C01349",
		"C00932",
		"",
		"",
		};
		ssJournal.setColumnTitleMessageID(clabel); // カラム タイトル

		// Each style below is a new JCCellStyle built from an existing one, so changing alignment
		// or editability does not touch the table's default style.
		final CellStyleModel stDefault = ssJournal.getDefaultCellStyle(); // セルスタイル

		// 変更不可カラムのスタイル
		CellStyleModel stEditTrue = new JCCellStyle(stDefault);
		stEditTrue.setEditable(false);
		// Makes columns 1 through 23 read-only; every one of them uses the same row argument -997,
		// as do all the style calls below.
		for (int i = 1; i <= 23; i++) {
			ssJournal.setCellStyle(-997, i, stEditTrue); // セルスタイル(編集不可)
		}

		// The centred and right-aligned styles both copy the style of cell (0, 22), not the table
		// default.
		CellStyleModel stCenter = new JCCellStyle(ssJournal.getCellStyle(0, 22)); // セルスタイル
		stCenter.setHorizontalAlignment(SwingConstants.CENTER); // センタリング
		ssJournal.setCellStyle(-997, 5, stCenter); // セルスタイル(センターリング)
		ssJournal.setCellStyle(-997, 6, stCenter); // セルスタイル(センターリング)
		ssJournal.setCellStyle(-997, 7, stCenter); // セルスタイル(センターリング)
		ssJournal.setCellStyle(-997, 8, stCenter); // セルスタイル(センターリング)
		ssJournal.setCellStyle(-997, 11, stCenter); // セルスタイル(センターリング)
		ssJournal.setCellStyle(-997, 12, stCenter); // セルスタイル(センターリング)
		ssJournal.setCellStyle(-997, 16, stCenter); // セルスタイル(センターリング)
		ssJournal.setCellStyle(-997, 17, stCenter); // セルスタイル(センターリング)
		ssJournal.setCellStyle(-997, 18, stCenter); // セルスタイル(センターリング)
		ssJournal.setCellStyle(-997, 19, stCenter); // セルスタイル(センターリング)
		ssJournal.setCellStyle(-997, 20, stCenter); // セルスタイル(センターリング)
		ssJournal.setCellStyle(-997, 9, stCenter); // セルスタイル(センターリング)
		ssJournal.setCellStyle(-997, 10, stCenter); // セルスタイル(センターリング)

		// セルスタイル
		CellStyleModel stRight = new JCCellStyle(ssJournal.getCellStyle(0, 22));
		stRight.setHorizontalAlignment(SwingConstants.RIGHT); // 右詰め
		ssJournal.setCellStyle(-997, 10, stRight); // セルスタイル(右詰め)
		ssJournal.setCellStyle(-997, 13, stRight); // セルスタイル(右詰め)
		ssJournal.setCellStyle(-997, 22, stRight); // セルスタイル(右詰め)

		// カラム非表示
		ssJournal.setColumnHidden(1, true);
		ssJournal.setColumnHidden(3, true);
		ssJournal.setColumnHidden(11, true);
		ssJournal.setColumnHidden(14, true);
		ssJournal.setColumnHidden(17, true);
		ssJournal.setColumnHidden(19, true);
		ssJournal.setColumnHidden(22, true);
		ssJournal.setColumnHidden(23, true);

		ds = new JCEditableVectorDataSource();
		// Zero rows means the table opens empty.
		ds.setNumColumns(23);
		ds.setNumRows(0);
		ssJournal.setDataSource(ds);

		// カラムの幅
		int[] columnWidths = { 3,
		10,
		15,
		10,
		15,
		8,
		2,
		8,
		8,
		5,
		8,
		2,
		10,
		10,
		10,
		20,
		10,
		2,
		16,
		5,
		8,
		40,
		6,
		6,
		};
		// Receives the titles and widths together, so both arrays must stay the same length and in
		// the same column order when columns are added or moved.
		ssJournal.initSpreadSheet(clabel, columnWidths);

		// One frozen column keeps column 0 fixed on screen while the other columns scroll
		// horizontally.
		ssJournal.setFrozenColumns(1);
		ssJournal.setHorizSBPosition(1);
		ssJournal.setVertSBPosition(1);

		// Settle stays disabled after construction, and nothing in this file turns it back on.
		btnSettle.setEnabled(false);
	}

}
