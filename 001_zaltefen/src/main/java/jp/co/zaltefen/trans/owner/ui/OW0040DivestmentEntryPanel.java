/*
 * Builds a fixed 800x600 Swing screen with three rows: a row of six function-key buttons, a header
 * box with four lookup fields that give a begin and end owner company and vessel, and a
 * twelve-column table backed by the vector data source ds. Every button press, lookup-button click
 * and field check is passed straight to the controller held in ctrl, handing over the field
 * involved where there is one, so the panel itself holds no business rules. Each lookup field has
 * an input verifier that calls the controller only when the value has changed, showing a wait
 * cursor on the panel during the call. The constructor assigns ctrl, then builds all components,
 * and only then calls super.initPanel().
 */
package jp.co.zaltefen.trans.owner.ui;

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

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 売船登録パネル
 */
public class OW0040DivestmentEntryPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 6975993877634632983L;

	/** 処理コントロール */
	private OW0040DivestmentEntryPanelCtrl ctrl;

	/** データソースのVectorクラス */
	JCVectorDataSource ds = new JCVectorDataSource();

	protected TButton btnCopy;

	protected TButton btnDelete;

	protected TButton btnEdit;

	protected TButton btnListOutput;

	protected TButton btnNew;

	protected TButton btnSeach;

	/**
	 * Begin of the owner company range; it takes at most 10 characters, is checked through
	 * ctrl.doOwnerCompanyLostFocus and shares that method with ctrlEndOwnerCompany.
	 */
	protected TButtonField ctrlBeginOwnerCompany;

	/**
	 * Begin of the vessel range; it is checked through ctrl.doVesselLostFocus, which it shares
	 * with ctrlEndVessel.
	 */
	protected TButtonField ctrlBeginVessel;

	protected TButtonField ctrlEndOwnerCompany;

	protected TButtonField ctrlEndVessel;

	protected TLabel lblBegin;

	protected TLabel lblEnd;

	protected TPanel pnlButton;

	protected TPanel pnlDetail;

	protected TPanel pnlDivestmentList;

	protected TPanel pnlHeader;

	protected TPanel pnlRangeSpecification;

	/**
	 * Grid whose data source is ds; initTable sets its columns and links changes in its selection
	 * to btnEdit.
	 */
	protected TTable ssDivestment;

	/**
	 * コンストラクタ
	 * @param ctrl
	 */
	public OW0040DivestmentEntryPanel(OW0040DivestmentEntryPanelCtrl ctrl) {
		// The controller is assigned before any component or listener is built, so every handler
		// that fires later finds it already set.
		this.ctrl = ctrl;
		initComponents();
		// The base panel set-up runs only after initComponents has created and added every child
		// component.
		super.initPanel();
	}

	/**
	 * Every component is created first, so any later step can refer to any field, for example
	 * initTable using btnEdit. Components are then configured, placed with GridBagLayout and wired
	 * to handlers.
	 */
	private void initComponents() {
		this.pnlButton = new TPanel();
		this.btnNew = new TButton();
		this.btnSeach = new TButton();
		this.btnEdit = new TButton();
		this.btnCopy = new TButton();
		this.btnDelete = new TButton();
		this.btnListOutput = new TButton();
		this.pnlDetail = new TPanel();
		this.pnlDivestmentList = new TPanel();
		this.ssDivestment = new TTable();
		this.pnlHeader = new TPanel();
		this.pnlRangeSpecification = new TPanel();
		this.lblBegin = new TLabel();
		this.ctrlBeginOwnerCompany = new TButtonField();
		this.ctrlBeginVessel = new TButtonField();
		this.lblEnd = new TLabel();
		this.ctrlEndOwnerCompany = new TButtonField();
		this.ctrlEndVessel = new TButtonField();

		setLayout(new GridBagLayout());

		// Equal maximum, minimum and preferred sizes pin the panel at 800x600 whatever the window
		// does.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		this.pnlButton.setLayout(new GridBagLayout());

		this.pnlButton.setMaximumSize(new Dimension(800, 40));
		this.pnlButton.setMinimumSize(new Dimension(800, 40));
		this.pnlButton.setPreferredSize(new Dimension(800, 40));
		// The caption comes from a message ID rather than literal text. F1 to F6 go to the six
		// buttons in order, and their tab numbers 6 to 11 follow the four range fields (1 to 4)
		// and the table (5).
		this.btnNew.setLangMessageID("C00303");
		this.btnNew.setShortcutKey(KeyEvent.VK_F1);
		this.btnNew.setMaximumSize(new Dimension(110, 25));
		this.btnNew.setMinimumSize(new Dimension(110, 25));
		this.btnNew.setPreferredSize(new Dimension(110, 25));
		this.btnNew.setTabControlNo(6);
		this.btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnNewActionPerformed();
			}
		});

		// A fresh GridBagConstraints leaves gridx and gridy RELATIVE, so each button lands to the
		// right of the one before it in a single row, with a 10-pixel right gap between them.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);

		this.pnlButton.add(this.btnNew, gridBagConstraints);

		this.btnSeach.setLangMessageID("C00155");
		this.btnSeach.setShortcutKey(KeyEvent.VK_F2);
		this.btnSeach.setMaximumSize(new Dimension(110, 25));
		this.btnSeach.setMinimumSize(new Dimension(110, 25));
		this.btnSeach.setPreferredSize(new Dimension(110, 25));
		this.btnSeach.setTabControlNo(7);
		this.btnSeach.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSeachActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);

		this.pnlButton.add(this.btnSeach, gridBagConstraints);

		this.btnEdit.setLangMessageID("C00481");
		this.btnEdit.setShortcutKey(KeyEvent.VK_F3);
		this.btnEdit.setMaximumSize(new Dimension(110, 25));
		this.btnEdit.setMinimumSize(new Dimension(110, 25));
		this.btnEdit.setPreferredSize(new Dimension(110, 25));
		this.btnEdit.setTabControlNo(8);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);

		this.pnlButton.add(this.btnEdit, gridBagConstraints);

		this.btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnEditActionPerformed();
			}
		});

		this.btnCopy.setLangMessageID("C00459");
		this.btnCopy.setShortcutKey(KeyEvent.VK_F4);
		this.btnCopy.setMaximumSize(new Dimension(110, 25));
		this.btnCopy.setMinimumSize(new Dimension(110, 25));
		this.btnCopy.setPreferredSize(new Dimension(110, 25));
		this.btnCopy.setTabControlNo(9);
		this.btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCopyActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);

		this.pnlButton.add(this.btnCopy, gridBagConstraints);

		this.btnDelete.setLangMessageID("C01544");
		this.btnDelete.setShortcutKey(KeyEvent.VK_F5);
		this.btnDelete.setMaximumSize(new Dimension(110, 25));
		this.btnDelete.setMinimumSize(new Dimension(110, 25));
		this.btnDelete.setPreferredSize(new Dimension(110, 25));
		this.btnDelete.setTabControlNo(10);
		this.btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDeleteActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);

		this.pnlButton.add(this.btnDelete, gridBagConstraints);

		this.btnListOutput.setLangMessageID("C03084");
		this.btnListOutput.setShortcutKey(KeyEvent.VK_F6);
		// This button is 120 wide, not the 110 of the other five.
		this.btnListOutput.setMaximumSize(new Dimension(120, 25));
		this.btnListOutput.setMinimumSize(new Dimension(120, 25));
		this.btnListOutput.setPreferredSize(new Dimension(120, 25));
		this.btnListOutput.setTabControlNo(11);
		this.btnListOutput.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnListOutputActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		// The last button in the row has no right inset, so no gap trails after it.
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);

		this.pnlButton.add(this.btnListOutput, gridBagConstraints);

		// As the first child added to the panel with RELATIVE gridx and gridy, the button row
		// takes cell (0,0), above the header (gridy 1) and the table (gridy 2).
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(this.pnlButton, gridBagConstraints);

		// A horizontal BoxLayout with the table as its only child lets the table stretch across
		// the full 800-pixel width.
		this.pnlDivestmentList.setLayout(new BoxLayout(this.pnlDivestmentList, BoxLayout.X_AXIS));
		this.pnlDivestmentList.setMaximumSize(new Dimension(800, 410));
		this.pnlDivestmentList.setMinimumSize(new Dimension(800, 410));
		this.pnlDivestmentList.setPreferredSize(new Dimension(800, 410));
		this.ssDivestment.setTabControlNo(5);
		this.pnlDivestmentList.add(this.ssDivestment);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 10, 0);
		// Fill BOTH with weights of 1.0 gives the table panel all spare space; the other rows keep
		// default weights of zero.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(this.pnlDivestmentList, gridBagConstraints);

		this.pnlHeader.setLayout(new GridBagLayout());

		// The header is 133 high so it can hold the 130-high range box.
		this.pnlHeader.setMaximumSize(new Dimension(800, 133));
		this.pnlHeader.setMinimumSize(new Dimension(800, 133));
		this.pnlHeader.setPreferredSize(new Dimension(800, 133));
		this.pnlRangeSpecification.setLayout(new GridBagLayout());

		// The titled border is created with an empty title, and the box's text is given separately
		// by message ID C00433.
		this.pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlRangeSpecification.setLangMessageID("C00433");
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

		// All four lookup fields use the same sizes: a 120-wide field and button, a 230-wide
		// notice area and at most 10 characters, with IME input turned off.
		this.ctrlBeginOwnerCompany.setFieldSize(120);
		this.ctrlBeginOwnerCompany.setMaxLength(10);
		this.ctrlBeginOwnerCompany.setButtonSize(120);
		this.ctrlBeginOwnerCompany.setNoticeSize(230);
		this.ctrlBeginOwnerCompany.setTabControlNo(1);
		this.ctrlBeginOwnerCompany.setImeMode(false);
		this.ctrlBeginOwnerCompany.setLangMessageID("C01436");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 17);
		this.pnlRangeSpecification.add(this.ctrlBeginOwnerCompany, gridBagConstraints);

		// An unchanged value passes at once without calling the controller; otherwise the verifier
		// returns the controller's check result, with false marking an input-check failure.
		this.ctrlBeginOwnerCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlBeginOwnerCompany.isValueChanged()) {
					return true;
				}

				// The cursor is set on the whole panel rather than the field, so the wait cursor
				// shows anywhere over the screen until the default is restored.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrlBeginOwnerCompanyFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		// The field's own button forwards the click to the controller together with this field, so
		// one controller method serves both the begin and end owner fields.
		this.ctrlBeginOwnerCompany.getButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnBeginOwnerCompanyActionPerformed();
			}
		});

		this.ctrlBeginVessel.setFieldSize(120);
		// Only this field inherits its parent's popup menu; the other three lookup fields do not
		// set this.
		this.ctrlBeginVessel.setInheritsPopupMenu(true);
		this.ctrlBeginVessel.setLangMessageID("C01479");
		this.ctrlBeginVessel.setButtonSize(120);
		this.ctrlBeginVessel.setMaxLength(10);
		this.ctrlBeginVessel.setNoticeSize(230);
		this.ctrlBeginVessel.setTabControlNo(2);
		this.ctrlBeginVessel.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 17);
		this.pnlRangeSpecification.add(this.ctrlBeginVessel, gridBagConstraints);

		this.ctrlBeginVessel.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlBeginVessel.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrlBeginVesselFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		this.ctrlBeginVessel.getButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnBeginVesselActionPerformed();
			}
		});

		// The end label sits at row 2, beside the end owner field. Rows 1 and 3 (the two vessel
		// fields) have no label, so each label covers an owner and vessel pair.
		this.lblEnd.setLangMessageID("C01503");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 13, 0, 5);
		this.pnlRangeSpecification.add(this.lblEnd, gridBagConstraints);

		this.ctrlEndOwnerCompany.setFieldSize(120);
		this.ctrlEndOwnerCompany.setMaxLength(10);
		this.ctrlEndOwnerCompany.setButtonSize(120);
		this.ctrlEndOwnerCompany.setNoticeSize(230);
		this.ctrlEndOwnerCompany.setTabControlNo(3);
		this.ctrlEndOwnerCompany.setImeMode(false);
		this.ctrlEndOwnerCompany.setLangMessageID("C01436");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 17);
		this.pnlRangeSpecification.add(this.ctrlEndOwnerCompany, gridBagConstraints);

		this.ctrlEndOwnerCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEndOwnerCompany.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrlEndOwnerCompanyFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		this.ctrlEndOwnerCompany.getButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnEndOwnerCompanyActionPerformed();
			}
		});

		this.ctrlEndVessel.setFieldSize(120);
		this.ctrlEndVessel.setLangMessageID("C01479");
		this.ctrlEndVessel.setMaxLength(10);
		this.ctrlEndVessel.setButtonSize(120);
		this.ctrlEndVessel.setNoticeSize(230);
		this.ctrlEndVessel.setTabControlNo(4);
		this.ctrlEndVessel.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// The 10-pixel bottom inset on the last field keeps it clear of the range box border.
		gridBagConstraints.insets = new Insets(5, 0, 10, 17);
		this.pnlRangeSpecification.add(this.ctrlEndVessel, gridBagConstraints);

		this.ctrlEndVessel.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEndVessel.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrlEndVesselFocusLost();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		this.ctrlEndVessel.getButton().addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnEndVesselActionPerformed();
			}
		});

		// The 140-pixel right inset holds the 580-wide range box to the left within the 800-wide
		// header.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(0, 0, 0, 140);
		this.pnlHeader.add(this.pnlRangeSpecification, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(this.pnlHeader, gridBagConstraints);
		// The table is set up last because initTable links its selection to btnEdit, which must
		// already exist.
		initTable();
	}

	/**
	 * 始船主コードフォーカスアウト時の処理を行う。<br>
	 * 
	 * @return false:入力チェックNG
	 */
	private boolean ctrlBeginOwnerCompanyFocusLost() {
		// The field itself is passed on, so the controller's one owner check can read and mark
		// whichever field lost focus.
		return ctrl.doOwnerCompanyLostFocus(ctrlBeginOwnerCompany);
	}

	/**
	 * 終わり船主コードフォーカスアウト時の処理を行う。<br>
	 * 
	 * @return false:入力チェックNG
	 */
	private boolean ctrlEndOwnerCompanyFocusLost() {
		return ctrl.doOwnerCompanyLostFocus(ctrlEndOwnerCompany);
	}

	/**
	 * 始船コードフォーカスアウト時の処理を行う。<br>
	 * 
	 * @return false:入力チェックNG
	 */
	private boolean ctrlBeginVesselFocusLost() {
		// Same pattern as the owner fields: one controller vessel check serves both the begin and
		// end fields.
		return ctrl.doVesselLostFocus(ctrlBeginVessel);
	}

	/**
	 * 終わり船コードフォーカスアウト時の処理を行う。<br>
	 * 
	 * @return false:入力チェックNG
	 */
	private boolean ctrlEndVesselFocusLost() {
		return ctrl.doVesselLostFocus(ctrlEndVessel);
	}

	/**
	 * Excel出力ボタンを押下時の処理を行う。
	 */
	private void btnListOutputActionPerformed() {
		// Passes the Excel list request straight to the controller.
		ctrl.outptExcel();

	}

	/**
	 * 削除ボタンを押下時の処理を行う。
	 */
	private void btnDeleteActionPerformed() {
		ctrl.delete();
	}

	/**
	 * コピーボタンを押下時の処理を行う。
	 */
	private void btnCopyActionPerformed() {
		ctrl.copy();

	}

	/**
	 * 編集ボタンを押下時の処理を行う。
	 */
	private void btnEditActionPerformed() {
		// The edit button maps to the controller's update action.
		ctrl.update();

	}

	/**
	 * 検索ボタンを押下時の処理を行う。
	 */
	private void btnSeachActionPerformed() {
		// Search runs in the controller, which reads the range fields there.
		ctrl.find();

	}

	/**
	 * 新規作成ボタンを押下時の処理を行う。<br>
	 */
	private void btnNewActionPerformed() {
		// The new button maps to the controller's insert action.
		ctrl.insert();
	}

	/**
	 * 始船主コードボタンを押下時の処理を行う。<br>
	 */
	private void btnBeginOwnerCompanyActionPerformed() {
		ctrl.doOwnerCompanyClick(ctrlBeginOwnerCompany);
	}

	/**
	 * 終わり船主コードボタンを押下時の処理を行う。<br>
	 */
	private void btnEndOwnerCompanyActionPerformed() {
		ctrl.doOwnerCompanyClick(ctrlEndOwnerCompany);
	}

	/**
	 * 始船コードボタンを押下時の処理を行う。<br>
	 */
	private void btnBeginVesselActionPerformed() {
		// Begin and end vessel buttons share one controller method, which is told which field to
		// serve.
		ctrl.doVesselActionClick(ctrlBeginVessel);
	}

	/**
	 * 終わり船コードボタンを押下時の処理を行う。<br>
	 */
	private void btnEndVesselActionPerformed() {
		ctrl.doVesselActionClick(ctrlEndVessel);
	}

	/**
	 * フレックススプレッドの初期化を行う。<br>
	 */
	private void initTable() {

		// The labels and widths are paired by index, so both arrays must keep twelve entries in
		// the same order, matching ds.setNumColumns(12) below.
		String[] clabel = { "C01836", "C01919", "C01480", "C01481", "C01833", "C01472", "C01383", "C01870",
			"C01384", "C00665", "C01869", "C00930" };
		int[] columnWidths = { 10, 25, 6, 20, 10, 12, 10, 12, 10, 8, 8, 12 };
		this.ssDivestment.initSpreadSheet(clabel, columnWidths);
		// The grid's selection is linked to btnEdit; the table component decides what changes on
		// that button.
		this.ssDivestment.addSpreadSheetSelectChange(btnEdit);
		CellStyleModel stDefault = ssDivestment.getDefaultCellStyle();
		// The new style copies the default style, so only its horizontal alignment differs from
		// the other columns.
		CellStyleModel stCenter = new JCCellStyle(stDefault);
		stCenter.setHorizontalAlignment(JLabel.CENTER);
		// 中央寄せの列
		ssDivestment.setCellStyle(-997, 4, stCenter);
		// Columns 4 and 9 are centred even though both are hidden below.
		ssDivestment.setCellStyle(-997, 5, stCenter);
		ssDivestment.setCellStyle(-997, 6, stCenter);
		ssDivestment.setCellStyle(-997, 8, stCenter);
		ssDivestment.setCellStyle(-997, 9, stCenter);
		ssDivestment.setCellStyle(-997, 10, stCenter);

		CellStyleModel stRight = new JCCellStyle(stDefault);
		stRight.setHorizontalAlignment(JLabel.RIGHT);
		// 右寄せの列
		ssDivestment.setCellStyle(-997, 11, stRight);

		// Columns 0, 2, 4, 7 and 9 are hidden, leaving seven of the twelve shown. Hidden columns
		// still keep their place, so data indexes do not shift.
		ssDivestment.setColumnHidden(0, true);
		ssDivestment.setColumnHidden(2, true);
		ssDivestment.setColumnHidden(4, true);
		ssDivestment.setColumnHidden(7, true);
		ssDivestment.setColumnHidden(9, true);

		ssDivestment.setHorizSBPosition(1);
		ssDivestment.setVertSBPosition(1);

		// The source starts with twelve columns and no rows, so the table is empty until rows are
		// put into ds.
		ds.setNumColumns(12);
		ds.setNumRows(0);

		// The data source is attached after the column set-up and cell styles are in place.
		ssDivestment.setDataSource(ds);
	}
}
