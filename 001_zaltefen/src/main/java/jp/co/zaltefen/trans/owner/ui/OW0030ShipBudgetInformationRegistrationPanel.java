/*
 * Builds the Swing screen for looking up and maintaining ship budget rows. It has three parts: a
 * row of six function-key buttons, a range box with begin and end owner-company and vessel lookup
 * fields, and a spreadsheet table. The panel holds no business logic. Every button click, lookup
 * click and field check is forwarded to the controller kept in ctrl, which does the finding,
 * lookups and record actions. The constructor stores the controller, builds the components, then
 * adds the table columns. The column headers for ten consecutive budget years come from the
 * company's fiscal year.
 */
package jp.co.zaltefen.trans.owner.ui;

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
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.owner.ui.OW0030ShipBudgetInformationRegistrationPanelCtrl.Spread;
import jp.co.zaltefen.trans2.common.gui.TTable;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 船別予算登録(参照変更)
 */
public class OW0030ShipBudgetInformationRegistrationPanel extends TPanelBusiness {

	/** 画面コントローラ */
	public OW0030ShipBudgetInformationRegistrationPanelCtrl ctrl;

	/** ボタン_コピー */
	public TButton btnCopy;
	/** ボタン_削除 */
	public TButton btnDelete;
	/** ボタン_編集 */
	public TButton btnEdit;
	/** ボタン_リスト出力 */
	public TButton btnListOutput;
	/** ボタン_新規 */
	public TButton btnNew;
	/** ボタン_検索 */
	public TButton btnSeach;
	/** コントロール_始点船会社コード */
	public TButtonField ctrlBeginOwnerCompany;
	/** コントロール_船コード(始点) */
	public TButtonField ctrlBeginVessel;
	/** コントロール_終点船会社コード */
	public TButtonField ctrlEndOwnerCompany;
	/** コントロール_船コード(終点) */
	public TButtonField ctrlEndVessel;
	/** ラベル_開始 */
	public TLabel lblBegin;
	/** ラベル_終了 */
	public TLabel lblEnd;
	/** パネル_ボタン */
	public TPanel pnlButton;
	/** パネル_ヘッダ */
	public TPanel pnlHeader;
	/** パネル_範囲指定 */
	public TPanel pnlRangeSpecification;
	/** パネル_情報部 */
	public TPanel pnlShipBudgetInformation;
	/** スプレッドシート_船別予算登録 */
	public TTable ssShipBudgetInformation;

	/**
	 * 画面オブジェクトの作成
	 * @param ctrl
	 * @param company
	 */
	public OW0030ShipBudgetInformationRegistrationPanel(
			final OW0030ShipBudgetInformationRegistrationPanelCtrl ctrl, Company company) {

		// The controller is stored first so that every listener created in initComponents has a
		// target. initTable must follow initComponents because it adds columns to
		// ssShipBudgetInformation, which initComponents creates.
		this.ctrl = ctrl;
		initComponents();
		initTable(company);

		// Runs last, once every component and column exists.
		super.initPanel();
	}

	/**
	 * 画面のコンポーネント作成
	 */
	public void initComponents() {
		// Every child component is created before any layout or listener code, so later steps can
		// refer to any of them, including the verifiers that read sibling fields.
		pnlButton = new TPanel();
		btnNew = new TButton();
		btnSeach = new TButton();
		btnEdit = new TButton();
		btnCopy = new TButton();
		btnDelete = new TButton();
		btnListOutput = new TButton();
		pnlHeader = new TPanel();
		pnlRangeSpecification = new TPanel();
		lblBegin = new TLabel();
		ctrlBeginOwnerCompany = new TButtonField();
		ctrlBeginVessel = new TButtonField();
		lblEnd = new TLabel();
		ctrlEndOwnerCompany = new TButtonField();
		ctrlEndVessel = new TButtonField();
		pnlShipBudgetInformation = new TPanel();
		ssShipBudgetInformation = new TTable();

		// Equal minimum, maximum and preferred sizes pin the whole screen at 800 by 600. The three
		// sections sit in rows 0, 1 and 2 of this grid.
		setLayout(new GridBagLayout());

		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		// The button strip is fixed at 800 by 40, the same width as the screen.
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		// Each button gets a caption message ID, a function key and a tab number. The keys run F1
		// to F6 in the order New, Search, Edit, Copy, Delete, List output. The tab numbers run 6
		// to 11, after the four range fields (1 to 4) and the table (5).
		btnNew.setLangMessageID("C00303");
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		btnNew.setMaximumSize(new Dimension(110, 25));
		btnNew.setMinimumSize(new Dimension(110, 25));
		btnNew.setPreferredSize(new Dimension(110, 25));
		btnNew.setTabControlNo(6);
		// The anonymous listener only forwards to btnNewActionPerformed, which calls ctrl.insert.
		// The other five buttons repeat this pattern with their own handler.
		btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnNewActionPerformed();
			}
		});

		// A fresh GridBagConstraints is used for each button with gridx and gridy left at their
		// relative defaults. Each button is therefore placed to the right of the previous one in a
		// single row, in the order they are added. The 10-pixel right inset spaces them apart.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnNew, gridBagConstraints);

		btnSeach.setLangMessageID("C00155");
		btnSeach.setShortcutKey(KeyEvent.VK_F2);
		btnSeach.setMaximumSize(new Dimension(110, 25));
		btnSeach.setMinimumSize(new Dimension(110, 25));
		btnSeach.setPreferredSize(new Dimension(110, 25));
		btnSeach.setTabControlNo(7);
		btnSeach.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSeachActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSeach, gridBagConstraints);

		btnEdit.setLangMessageID("C00481");
		btnEdit.setShortcutKey(KeyEvent.VK_F3);
		btnEdit.setMaximumSize(new Dimension(110, 25));
		btnEdit.setMinimumSize(new Dimension(110, 25));
		btnEdit.setPreferredSize(new Dimension(110, 25));
		btnEdit.setTabControlNo(8);
		btnEdit.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnEditActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnEdit, gridBagConstraints);

		btnCopy.setLangMessageID("C00459");
		btnCopy.setShortcutKey(KeyEvent.VK_F4);
		btnCopy.setMaximumSize(new Dimension(110, 25));
		btnCopy.setMinimumSize(new Dimension(110, 25));
		btnCopy.setPreferredSize(new Dimension(110, 25));
		btnCopy.setTabControlNo(9);
		btnCopy.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnCopyActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnCopy, gridBagConstraints);

		btnDelete.setLangMessageID("C01544");
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.setMaximumSize(new Dimension(110, 25));
		btnDelete.setMinimumSize(new Dimension(110, 25));
		btnDelete.setPreferredSize(new Dimension(110, 25));
		btnDelete.setTabControlNo(10);
		btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnDeleteActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnDelete, gridBagConstraints);

		btnListOutput.setLangMessageID("C03084");
		btnListOutput.setShortcutKey(KeyEvent.VK_F6);
		// List output is 120 wide rather than 110.
		btnListOutput.setMaximumSize(new Dimension(120, 25));
		btnListOutput.setMinimumSize(new Dimension(120, 25));
		btnListOutput.setPreferredSize(new Dimension(120, 25));
		btnListOutput.setTabControlNo(11);
		btnListOutput.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnListOutputActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		// The last button has no right inset, so the row ends flush with it.
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnListOutput, gridBagConstraints);

		// The button strip keeps default grid coordinates, which puts it in the first row of the
		// screen. It is anchored west with a 5-pixel left margin, matching the header and table
		// below.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		// The header is fixed at 800 by 133, just taller than the 130-high range box it holds.
		pnlHeader.setMaximumSize(new Dimension(800, 133));
		pnlHeader.setMinimumSize(new Dimension(800, 133));
		pnlHeader.setPreferredSize(new Dimension(800, 133));
		pnlRangeSpecification.setLayout(new GridBagLayout());

		// The etched border is created with an empty title string.
		pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlRangeSpecification.setLangMessageID("C00433");
		pnlRangeSpecification.setMaximumSize(new Dimension(580, 130));
		pnlRangeSpecification.setMinimumSize(new Dimension(580, 130));
		pnlRangeSpecification.setPreferredSize(new Dimension(580, 130));
		// Column 0 of the range grid holds the two labels, at rows 0 and 2. Column 1 holds the
		// four fields at rows 0 to 3: begin owner company, begin vessel, end owner company, end
		// vessel. Each label therefore sits beside the owner company field of its pair.
		lblBegin.setLangMessageID("C01497");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 13, 0, 5);
		pnlRangeSpecification.add(lblBegin, gridBagConstraints);

		// Each lookup field allows at most 10 characters, has IME mode switched off, and gets a
		// 230-wide notice area next to its 120-wide field and button.
		ctrlBeginOwnerCompany.setButtonSize(120);
		ctrlBeginOwnerCompany.setFieldSize(120);
		ctrlBeginOwnerCompany.setLangMessageID("C01436");
		ctrlBeginOwnerCompany.setMaxLength(10);
		ctrlBeginOwnerCompany.setNoticeSize(230);
		ctrlBeginOwnerCompany.setTabControlNo(1);
		ctrlBeginOwnerCompany.setImeMode(false);
		// When the field's value is unchanged, the verifier returns true without calling the
		// controller, so moving through untouched fields costs nothing. Otherwise it shows the
		// wait cursor, asks the controller through ctrlBeginOwnerCompanyFocusLost, restores the
		// default cursor and returns the controller's answer.
		ctrlBeginOwnerCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlBeginOwnerCompany.isValueChanged()) {
					return true;
				}

				OW0030ShipBudgetInformationRegistrationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				boolean sts = ctrlBeginOwnerCompanyFocusLost();

				OW0030ShipBudgetInformationRegistrationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});
		// The lookup button passes its own field to the controller. This lets a single controller
		// method serve both the begin and end owner company fields.
		ctrlBeginOwnerCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnBeginOwnerCompanyActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 17);
		pnlRangeSpecification.add(ctrlBeginOwnerCompany, gridBagConstraints);

		ctrlBeginVessel.setButtonSize(120);
		ctrlBeginVessel.setFieldSize(120);
		// Only this field is set to take its popup menu from its parent when it has none of its
		// own.
		ctrlBeginVessel.setInheritsPopupMenu(true);
		ctrlBeginVessel.setLangMessageID("C01479");
		ctrlBeginVessel.setMaxLength(10);
		ctrlBeginVessel.setNoticeSize(230);
		ctrlBeginVessel.setTabControlNo(2);
		ctrlBeginVessel.setImeMode(false);
		// Same check as the owner company field: an unchanged value passes at once, and a changed
		// one is checked by the controller under a wait cursor.
		ctrlBeginVessel.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlBeginVessel.isValueChanged()) {
					return true;
				}

				OW0030ShipBudgetInformationRegistrationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				boolean sts = ctrlBeginVesselFocusLost();

				OW0030ShipBudgetInformationRegistrationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});
		ctrlBeginVessel.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnBeginVesselActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// The 5-pixel top inset separates this field from the begin owner company field in row 0.
		gridBagConstraints.insets = new Insets(5, 0, 0, 17);
		pnlRangeSpecification.add(ctrlBeginVessel, gridBagConstraints);

		lblEnd.setLangMessageID("C01503");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 13, 0, 5);
		pnlRangeSpecification.add(lblEnd, gridBagConstraints);

		ctrlEndOwnerCompany.setButtonSize(120);
		ctrlEndOwnerCompany.setFieldSize(120);
		ctrlEndOwnerCompany.setLangMessageID("C01436");
		ctrlEndOwnerCompany.setMaxLength(10);
		ctrlEndOwnerCompany.setNoticeSize(230);
		ctrlEndOwnerCompany.setTabControlNo(3);
		ctrlEndOwnerCompany.setImeMode(false);
		// Same unchanged-value shortcut and wait-cursor check, routed through
		// ctrlEndOwnerCompanyFocusLost.
		ctrlEndOwnerCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlEndOwnerCompany.isValueChanged()) {
					return true;
				}

				OW0030ShipBudgetInformationRegistrationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				boolean sts = ctrlEndOwnerCompanyFocusLost();

				OW0030ShipBudgetInformationRegistrationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});
		ctrlEndOwnerCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnEndOwnerCompanyActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 17);
		pnlRangeSpecification.add(ctrlEndOwnerCompany, gridBagConstraints);

		ctrlEndVessel.setButtonSize(120);
		ctrlEndVessel.setFieldSize(120);
		ctrlEndVessel.setLangMessageID("C01479");
		ctrlEndVessel.setMaxLength(10);
		ctrlEndVessel.setNoticeSize(230);
		ctrlEndVessel.setTabControlNo(4);
		ctrlEndVessel.setImeMode(false);
		// Same pattern for the last range field, routed through ctrlEndVesselFocusLost.
		ctrlEndVessel.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				if (!ctrlEndVessel.isValueChanged()) {
					return true;
				}

				OW0030ShipBudgetInformationRegistrationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				boolean sts = ctrlEndVesselFocusLost();

				OW0030ShipBudgetInformationRegistrationPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});
		ctrlEndVessel.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnEndVesselActionPerformed();
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// This is the bottom row of the range grid, so it alone carries a 10-pixel bottom margin
		// above the border.
		gridBagConstraints.insets = new Insets(5, 0, 10, 17);
		pnlRangeSpecification.add(ctrlEndVessel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		// The 140-pixel right inset keeps the 580-wide range box toward the left inside the
		// 800-wide header.
		gridBagConstraints.insets = new Insets(0, 0, 0, 140);
		pnlHeader.add(pnlRangeSpecification, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlHeader, gridBagConstraints);

		// A horizontal BoxLayout lets the single table stretch across the whole 800-by-410 area.
		pnlShipBudgetInformation.setLayout(new BoxLayout(pnlShipBudgetInformation, BoxLayout.X_AXIS));

		pnlShipBudgetInformation.setMaximumSize(new Dimension(800, 410));
		pnlShipBudgetInformation.setMinimumSize(new Dimension(800, 410));
		pnlShipBudgetInformation.setPreferredSize(new Dimension(800, 410));
		// Tab number 5 places the table after the four range fields and before the buttons.
		ssShipBudgetInformation.setTabControlNo(5);
		pnlShipBudgetInformation.add(ssShipBudgetInformation);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 10, 0);
		// Only this section has fill BOTH and nonzero weights, so any spare space in the screen
		// goes to the table rather than to the buttons or header.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlShipBudgetInformation, gridBagConstraints);
	}

	/**
	 * リスト出力 ActionPerformed
	 */
	public void btnListOutputActionPerformed() {
		// Each handler below is a single forwarding call. The controller method names are used as
		// they stand.
		ctrl.outptExcel();
	}

	/**
	 * 検索 ActionPerformed
	 */
	public void btnSeachActionPerformed() {
		ctrl.find();
	}

	/**
	 * 新規 ActionPerformed
	 */
	public void btnNewActionPerformed() {
		ctrl.insert();
	}

	/**
	 * 編集 ActionPerformed
	 */
	public void btnEditActionPerformed() {
		ctrl.update();
	}

	/**
	 * コピー ActionPerformed
	 */
	public void btnCopyActionPerformed() {
		ctrl.copy();
	}

	/**
	 * 削除 ActionPerformed
	 */
	public void btnDeleteActionPerformed() {
		ctrl.delete();
	}

	/**
	 * 始点船会社コード選択 ActionPerformed
	 */
	public void btnBeginOwnerCompanyActionPerformed() {
		// The same controller method handles both owner company lookup buttons. The field passed
		// in decides which one is filled.
		ctrl.doOwnerCompanyClick( ctrlBeginOwnerCompany);
	}

	/**
	 * 始点船会社コード FoucusLost
	 */
	public boolean ctrlBeginOwnerCompanyFocusLost() {
		// The boolean returned here becomes the result of this field's input verifier.
		return ctrl.doOwnerCompanyLostFocus( ctrlBeginOwnerCompany);
	}

	/**
	 * 始点船コード選択 ActionPerformed
	 */
	public void btnBeginVesselActionPerformed() {
		// Vessel lookups follow the same pattern, with one controller method for both begin and
		// end vessel fields.
		ctrl.doVesselActionClick( ctrlBeginVessel);
	}

	/**
	 * 始点船コード FoucusLost
	 */
	public boolean ctrlBeginVesselFocusLost() {
		// The controller's answer is handed back to the begin vessel verifier unchanged.
		return ctrl.doVesselLostFocus( ctrlBeginVessel);
	}

	/**
	 * 終点船会社コード選択 ActionPerformed
	 */
	public void btnEndOwnerCompanyActionPerformed() {
		// Shares doOwnerCompanyClick with the begin field. Only the field argument differs.
		ctrl.doOwnerCompanyClick( ctrlEndOwnerCompany);
	}

	/**
	 * 終点船会社コード FoucusLost
	 */
	public boolean ctrlEndOwnerCompanyFocusLost() {
		// Shares doOwnerCompanyLostFocus with the begin field, and its result goes back to the end
		// owner company verifier.
		return ctrl.doOwnerCompanyLostFocus( ctrlEndOwnerCompany);
	}

	/**
	 * 終点船コード選択 ActionPerformed
	 */
	public void btnEndVesselActionPerformed() {
		// Shares doVesselActionClick with the begin vessel button.
		ctrl.doVesselActionClick( ctrlEndVessel);
	}

	/**
	 * 終点船コード FoucusLost
	 */
	public boolean ctrlEndVesselFocusLost() {
		// Shares doVesselLostFocus with the begin vessel field, and its result goes back to the
		// end vessel verifier.
		return ctrl.doVesselLostFocus(
				ctrlEndVessel);
	}

	/**
	 * スプレッドシートの内容を作る<br>
	 * メッセージ設定後に使うこと<br>
	 *
	 * @param company
	 */
	protected void initTable(Company company) {

		// Sorting and dragging columns are both turned off, so columns keep exactly the order in
		// which they are added below.
		ssShipBudgetInformation.setSortable(false);
		ssShipBudgetInformation.setReorderingAllowed(false);

		// The current fiscal year is the first of ten consecutive years shown as budget columns.
		// The variable is advanced as each later year group is added.
		int nendo = company.getFiscalPeriod().getFiscalYear();

		ssShipBudgetInformation.addColumn(Spread.VESSEL_CODE, getWord("C00638"), 100); // 船コード
		ssShipBudgetInformation.addColumn(Spread.VESSEL_NAME, getWord("C01481"), 100); // 船名
		ssShipBudgetInformation.addColumn(Spread.ODR, getWord("C01829"), 100, SwingConstants.RIGHT); // 発効順
		ssShipBudgetInformation.addColumn(Spread.TYPE, getWord("C01477"), 100); // 船型
		ssShipBudgetInformation.addColumn(Spread.CAPACITY, getWord("C01355"), 100, SwingConstants.RIGHT); // 容量
		ssShipBudgetInformation.addColumn(Spread.OWNER_COMPANY_CODE, getWord("C00633"), 100); // 船会社コード
		ssShipBudgetInformation.addColumn(Spread.OWNER_COMPANY_NAME, getWord("C00827"), 100); // 船会社名
		ssShipBudgetInformation.addColumn(Spread.BUILT_DATE, getWord("C01353"), 100, SwingConstants.CENTER); // 建造年月日
		ssShipBudgetInformation.addColumn(Spread.AGE, getWord("C01344"), 100, SwingConstants.RIGHT); // 年齢
		ssShipBudgetInformation.addColumn(Spread.MANAGER_COMPANY_CODE, getWord("C00645"), 100); // 管理会社コード
		ssShipBudgetInformation.addColumn(Spread.MANAGER_COMPANY_NAME, getWord("C01424"), 100); // 管理会社名
		// The ship flag column is added between the manager company name and the crew information
		// columns.
		ssShipBudgetInformation.addColumn(Spread.SHIP_FLAG, getWord("C01397"), 100);
		ssShipBudgetInformation.addColumn(Spread.CREW_INFO, getWord("C01371"), 100); // 乗組員情報
		ssShipBudgetInformation.addColumn(Spread.P_I_CUST, getWord("C01830"), 100); // P&Iクラブ
		ssShipBudgetInformation.addColumn(Spread.P_I_AMOUNT, getWord("C01831"), 100, SwingConstants.RIGHT); // P&I金額
		ssShipBudgetInformation.addColumn(Spread.REMARKS, getWord("C00932"), 100); // 備考
		ssShipBudgetInformation.addColumn(Spread.SUBJECT_CODE, getWord("C01883"), 100); // 計上先部門コード
		ssShipBudgetInformation.addColumn(Spread.SUBJECT_NAME, getWord("C01473"), 150); // 計上先部門名
		ssShipBudgetInformation.addColumn(Spread.UP_RATE, getWord("C01832"), 100, SwingConstants.RIGHT); // 改訂率(%)

		// These three header suffixes are built once, each with a leading space and brackets, and
		// are reused for every year group. Adding an int year to one of them produces a header
		// such as "10 (…)" when the year is 10.
		String managerCompany = " (" + getWord("C01424") + ")";
        String ownerCompany = " (" + getWord("C00827") + ")";
        String total = " (" + getWord("C00165") + ")";

        // 予算
        // 当年度
        ssShipBudgetInformation.addColumn(Spread.M_0, nendo + managerCompany, 100, SwingConstants.RIGHT); // **年度 (管理会社)
        ssShipBudgetInformation.addColumn(Spread.O_0, nendo + ownerCompany, 100, SwingConstants.RIGHT); // **年度 (船会社)
        ssShipBudgetInformation.addColumn(Spread.SUM_0, nendo + total, 100, SwingConstants.RIGHT); // **年度 (計)

        // 翌年度
        ssShipBudgetInformation.addColumn(Spread.M_1, ++nendo + managerCompany, 100, SwingConstants.RIGHT); // **年度 (管理会社)
        ssShipBudgetInformation.addColumn(Spread.O_1, nendo + ownerCompany, 100, SwingConstants.RIGHT); // **年度 (船会社)
        ssShipBudgetInformation.addColumn(Spread.SUM_1, nendo + total, 100, SwingConstants.RIGHT); // **年度 (計)

        // 翌々年度
        ssShipBudgetInformation.addColumn(Spread.M_2, ++nendo + managerCompany, 100, SwingConstants.RIGHT); // **年度 (管理会社)
        ssShipBudgetInformation.addColumn(Spread.O_2, nendo + ownerCompany, 100, SwingConstants.RIGHT); // **年度 (船会社)
        ssShipBudgetInformation.addColumn(Spread.SUM_2, nendo + total, 100, SwingConstants.RIGHT); // **年度 (計)

        // 3年後度
        ssShipBudgetInformation.addColumn(Spread.M_3, ++nendo + managerCompany, 100, SwingConstants.RIGHT); // **年度 (管理会社)
        ssShipBudgetInformation.addColumn(Spread.O_3, nendo + ownerCompany, 100, SwingConstants.RIGHT); // **年度 (船会社)
        ssShipBudgetInformation.addColumn(Spread.SUM_3, nendo + total, 100, SwingConstants.RIGHT); // **年度 (計)

        // 4年後度
        ssShipBudgetInformation.addColumn(Spread.M_4, ++nendo + managerCompany, 100, SwingConstants.RIGHT); // **年度 (管理会社)
        ssShipBudgetInformation.addColumn(Spread.O_4, nendo + ownerCompany, 100, SwingConstants.RIGHT); // **年度 (船会社)
        ssShipBudgetInformation.addColumn(Spread.SUM_4, nendo + total, 100, SwingConstants.RIGHT); // **年度 (計)

        // 5年後度
        ssShipBudgetInformation.addColumn(Spread.M_5, ++nendo + managerCompany, 100, SwingConstants.RIGHT); // **年度 (管理会社)
        ssShipBudgetInformation.addColumn(Spread.O_5, nendo + ownerCompany, 100, SwingConstants.RIGHT); // **年度 (船会社)
        ssShipBudgetInformation.addColumn(Spread.SUM_5, nendo + total, 100, SwingConstants.RIGHT); // **年度 (計)

        // 6年後度
        ssShipBudgetInformation.addColumn(Spread.M_6, ++nendo + managerCompany, 100, SwingConstants.RIGHT); // **年度 (管理会社)
        ssShipBudgetInformation.addColumn(Spread.O_6, nendo + ownerCompany, 100, SwingConstants.RIGHT); // **年度 (船会社)
        ssShipBudgetInformation.addColumn(Spread.SUM_6, nendo + total, 100, SwingConstants.RIGHT); // **年度 (計)

        // 7年後度
        ssShipBudgetInformation.addColumn(Spread.M_7, ++nendo + managerCompany, 100, SwingConstants.RIGHT); // **年度 (管理会社)
        ssShipBudgetInformation.addColumn(Spread.O_7, nendo + ownerCompany, 100, SwingConstants.RIGHT); // **年度 (船会社)
        ssShipBudgetInformation.addColumn(Spread.SUM_7, nendo + total, 100, SwingConstants.RIGHT); // **年度 (計)

        // 8年後度
        ssShipBudgetInformation.addColumn(Spread.M_8, ++nendo + managerCompany, 100, SwingConstants.RIGHT); // **年度 (管理会社)
        ssShipBudgetInformation.addColumn(Spread.O_8, nendo + ownerCompany, 100, SwingConstants.RIGHT); // **年度 (船会社)
        ssShipBudgetInformation.addColumn(Spread.SUM_8, nendo + total, 100, SwingConstants.RIGHT); // **年度 (計)

        // 9年後度
        ssShipBudgetInformation.addColumn(Spread.M_9, ++nendo + managerCompany, 100, SwingConstants.RIGHT); // **年度 (管理会社)
        ssShipBudgetInformation.addColumn(Spread.O_9, nendo + ownerCompany, 100, SwingConstants.RIGHT); // **年度 (船会社)
        ssShipBudgetInformation.addColumn(Spread.SUM_9, nendo + total, 100, SwingConstants.RIGHT); // **年度 (計)

		//非表示カラム
		ssShipBudgetInformation.addColumn(getWord("オブジェクト"), 0); // オブジェクト
		ssShipBudgetInformation.addSpreadSheetSelectChange(btnEdit); // 編集ボタンと連動
	}

}
