/*
 * Lays out the fixed asset information list screen in three stacked rows. The top row has six
 * function buttons, the middle row a range box with begin and end owner-company and vessel fields,
 * and the bottom row a spreadsheet table that takes all remaining space. Every button press,
 * lookup click and changed-field check is forwarded to the ctrl given to the constructor, through
 * insert, find, update, copy, delete, outptExcel and the owner and vessel handlers. The table is
 * bound to the ds data source, which starts with 28 columns and no rows. Table selection changes
 * are linked to btnEdit in initTable.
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
 * 固定資産情報登録 - 一覧画面
 */
public class OW0060FixedAssetInformationRegistrationPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 処理コントロール */
	private OW0060FixedAssetInformationRegistrationPanelCtrl ctrl;

	/** データソースのVectorクラス */
	JCVectorDataSource ds = new JCVectorDataSource();

	protected TButton btnNew;

	/**
	 * Search button, shortcut F2 and tab number 7; a press calls ctrl.find().
	 */
	protected TButton btnSeach;

	/**
	 * Besides its own click handler, initTable also registers this button with the table's
	 * select-change hook.
	 */
	protected TButton btnEdit;

	protected TButton btnCopy;

	protected TButton btnDelete;

	protected TButton btnListOutput;

	/**
	 * The begin and end owner fields call the same ctrl methods. The field instance passed in is
	 * the only thing that tells a begin call from an end call.
	 */
	protected TButtonField ctrlBeginOwnerCompany;

	protected TButtonField ctrlBeginVessel;

	protected TButtonField ctrlEndOwnerCompany;

	protected TButtonField ctrlEndVessel;

	protected TLabel lblBegin;

	protected TLabel lblEnd;

	protected TPanel pnlButton;

	protected TPanel pnlHeader;

	protected TPanel pnlList;

	protected TPanel pnlRangeSpecification;

	/**
	 * A table of 28 columns whose data comes from ds. The ten columns with width 0 are hidden in
	 * initTable.
	 */
	protected TTable ssFixedAssetInformation;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl 処理コントロール
	 */
	public OW0060FixedAssetInformationRegistrationPanel(OW0060FixedAssetInformationRegistrationPanelCtrl ctrl) {
		// ctrl is set before the components are built; the listeners created in initComponents
		// call it when their events arrive.
		this.ctrl = ctrl;
		initComponents();
		// Base panel setup runs after every component and the table configuration exist.
		super.initPanel();
	}

	/**
	 * 画面の部品を作って配置する
	 */
	private void initComponents() {
		this.pnlButton = new TPanel();
		this.btnNew = new TButton();
		this.btnSeach = new TButton();
		this.btnEdit = new TButton();
		this.btnCopy = new TButton();
		this.btnDelete = new TButton();
		this.btnListOutput = new TButton();
		this.pnlList = new TPanel();
		this.ssFixedAssetInformation = new TTable();
		this.pnlHeader = new TPanel();
		this.pnlRangeSpecification = new TPanel();
		this.lblBegin = new TLabel();
		this.lblEnd = new TLabel();
		this.ctrlBeginOwnerCompany = new TButtonField();
		this.ctrlBeginVessel = new TButtonField();
		this.ctrlEndOwnerCompany = new TButtonField();
		this.ctrlEndVessel = new TButtonField();

		setLayout(new GridBagLayout());

		// Fixed at 800x600. The rows stack as pnlButton (row 0, default constraints), pnlHeader
		// (gridy 1) and pnlList (gridy 2).
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		this.pnlButton.setLayout(new GridBagLayout());

		this.pnlButton.setMaximumSize(new Dimension(800, 40));
		this.pnlButton.setMinimumSize(new Dimension(800, 40));
		this.pnlButton.setPreferredSize(new Dimension(800, 40));

		this.btnNew.setLangMessageID("C00303");
		this.btnNew.setShortcutKey(KeyEvent.VK_F1);
		this.btnNew.setMaximumSize(new Dimension(110, 25));
		this.btnNew.setMinimumSize(new Dimension(110, 25));
		this.btnNew.setPreferredSize(new Dimension(110, 25));
		// Tab numbers 1 to 4 are the range fields, 5 is the table, and 6 to 11 are the buttons
		// from New through list output, so focus starts in the range box.
		this.btnNew.setTabControlNo(6);
		this.btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnNewActionPerformed();
			}
		});
		GridBagConstraints gbc0 = new GridBagConstraints();
		gbc0.insets = new Insets(10, 0, 5, 10);
		this.pnlButton.add(this.btnNew, gbc0);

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
		GridBagConstraints gbc1 = new GridBagConstraints();
		gbc1.insets = new Insets(10, 0, 5, 10);
		this.pnlButton.add(this.btnSeach, gbc1);

		this.btnEdit.setLangMessageID("C00481");
		this.btnEdit.setShortcutKey(KeyEvent.VK_F3);
		this.btnEdit.setMaximumSize(new Dimension(110, 25));
		this.btnEdit.setMinimumSize(new Dimension(110, 25));
		this.btnEdit.setPreferredSize(new Dimension(110, 25));
		this.btnEdit.setTabControlNo(8);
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
		this.btnCopy.setTabControlNo(9);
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
		this.btnDelete.setTabControlNo(10);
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
		this.btnListOutput.setTabControlNo(11);
		this.btnListOutput.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnListOutputActionPerformed();
			}
		});
		GridBagConstraints gbc5 = new GridBagConstraints();
		// The last button has no right inset, unlike the 10 pixels after each of the other five.
		gbc5.insets = new Insets(10, 0, 5, 0);
		this.pnlButton.add(this.btnListOutput, gbc5);

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(this.pnlButton, gridBagConstraints);

		// A horizontal box layout lets the single table stretch across the whole list panel.
		this.pnlList.setLayout(new BoxLayout(this.pnlList, BoxLayout.X_AXIS));
		this.pnlList.setMaximumSize(new Dimension(800, 410));
		this.pnlList.setMinimumSize(new Dimension(800, 410));
		this.pnlList.setPreferredSize(new Dimension(800, 410));
		this.ssFixedAssetInformation.setTabControlNo(5);
		this.pnlList.add(this.ssFixedAssetInformation);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 10, 0);
		// fill BOTH with both weights at 1.0 gives this row all extra space. The fixed heights 40
		// + 133 + 410, plus this row's 5 and 10 insets, total 598, inside the 600-pixel panel.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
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
		this.pnlRangeSpecification.setMaximumSize(new Dimension(580, 130));
		this.pnlRangeSpecification.setMinimumSize(new Dimension(580, 130));
		this.pnlRangeSpecification.setPreferredSize(new Dimension(580, 130));

		this.lblBegin.setLangMessageID("C01497");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// Column 0 holds the begin and end labels at rows 0 and 2. Column 1 holds the four fields
		// in rows 0 to 3, so each label sits beside its owner-company field and the vessel field
		// lies under it.
		gridBagConstraints.insets = new Insets(0, 13, 0, 5);
		this.pnlRangeSpecification.add(this.lblBegin, gridBagConstraints);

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

		this.ctrlBeginOwnerCompany.setInputVerifier(new TInputVerifier() {

			// 値が変わったときだけコントロールで調べる
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlBeginOwnerCompany.isValueChanged()) {
					return true;
				}

				// The wait cursor is set on this panel while ctrl checks the value, and it is
				// restored before the result is returned. The unchanged-value path above returns
				// without touching the cursor.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.doOwnerCompanyLostFocus(ctrlBeginOwnerCompany);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		this.ctrlBeginOwnerCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Same handler as the end owner field's button; the field passed in identifies
				// which one was clicked.
				ctrl.doOwnerCompanyClick(ctrlBeginOwnerCompany);
			}
		});

		this.ctrlBeginVessel.setFieldSize(120);
		this.ctrlBeginVessel.setMaxLength(10);
		this.ctrlBeginVessel.setButtonSize(120);
		this.ctrlBeginVessel.setNoticeSize(230);
		this.ctrlBeginVessel.setTabControlNo(2);
		this.ctrlBeginVessel.setImeMode(false);
		this.ctrlBeginVessel.setLangMessageID("C01479");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 17);
		this.pnlRangeSpecification.add(this.ctrlBeginVessel, gridBagConstraints);

		this.ctrlBeginVessel.setInputVerifier(new TInputVerifier() {

			// 値が変わったときだけコントロールで調べる
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlBeginVessel.isValueChanged()) {
					return true;
				}

				// Same wait-cursor pattern as the owner fields, but the check goes through
				// ctrl.doVesselLostFocus.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.doVesselLostFocus(ctrlBeginVessel);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		this.ctrlBeginVessel.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// Begin and end vessel buttons share ctrl.doVesselActionClick and are told apart
				// only by the field argument.
				ctrl.doVesselActionClick(ctrlBeginVessel);
			}
		});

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

			// 値が変わったときだけコントロールで調べる
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEndOwnerCompany.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				// Same ctrl method as the begin owner field; the end field instance is what
				// distinguishes this call.
				boolean sts = ctrl.doOwnerCompanyLostFocus(ctrlEndOwnerCompany);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		this.ctrlEndOwnerCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.doOwnerCompanyClick(ctrlEndOwnerCompany);
			}
		});

		this.ctrlEndVessel.setFieldSize(120);
		this.ctrlEndVessel.setMaxLength(10);
		this.ctrlEndVessel.setButtonSize(120);
		this.ctrlEndVessel.setNoticeSize(230);
		this.ctrlEndVessel.setTabControlNo(4);
		this.ctrlEndVessel.setImeMode(false);
		this.ctrlEndVessel.setLangMessageID("C01479");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// The 10-pixel bottom inset on the last field keeps it clear of the range box's border.
		gridBagConstraints.insets = new Insets(5, 0, 10, 17);
		this.pnlRangeSpecification.add(this.ctrlEndVessel, gridBagConstraints);

		this.ctrlEndVessel.setInputVerifier(new TInputVerifier() {

			// 値が変わったときだけコントロールで調べる
			public boolean verifyCommit(JComponent comp) {
				if (!ctrlEndVessel.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				boolean sts = ctrl.doVesselLostFocus(ctrlEndVessel);
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				return sts;
			}
		});

		this.ctrlEndVessel.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.doVesselActionClick(ctrlEndVessel);
			}
		});

		gridBagConstraints = new GridBagConstraints();
		// The 140 right inset makes the cell 580 + 140 = 720 wide. GridBagLayout centres that cell
		// in the 800-wide header, so the range box starts 40 pixels from the left.
		gridBagConstraints.insets = new Insets(0, 0, 0, 140);
		this.pnlHeader.add(this.pnlRangeSpecification, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(this.pnlHeader, gridBagConstraints);
		// Table setup runs last, after btnEdit exists, because initTable links the table selection
		// to that button.
		initTable();
	}

	/**
	 * btnNew押下時の処理
	 */
	private void btnNewActionPerformed() {
		ctrl.insert();
	}

	/**
	 * btnSeach押下時の処理
	 */
	private void btnSeachActionPerformed() {
		ctrl.find();
	}

	/**
	 * btnEdit押下時の処理
	 */
	private void btnEditActionPerformed() {
		ctrl.update();
	}

	/**
	 * btnCopy押下時の処理
	 */
	private void btnCopyActionPerformed() {
		ctrl.copy();
	}

	/**
	 * btnDelete押下時の処理
	 */
	private void btnDeleteActionPerformed() {
		ctrl.delete();
	}

	/**
	 * btnListOutput押下時の処理
	 */
	private void btnListOutputActionPerformed() {
		// List output is wholly delegated to ctrl.outptExcel.
		ctrl.outptExcel();
	}

	/**
	 * 一覧の初期化を行う。
	 */
	private void initTable() {
		// The loop below reads these two parallel arrays with the same index, so both must keep 28
		// entries in matching order. Column 20 is a visible column between the hidden groups.
		String[] clabel = { "C01101", "C01472", "C01888", "C01889", "C01480", "C01481", "C01103", "C01890", "C01891", "C01105", "C00927", "C01138", "C01164", "C01040", "C00123", "C00928", "C00384", "", "", "", "C01892", "", "", "", "", "", "", "" };
		int[] columnWidths = { 8, 8, 10, 20, 10, 20, 10, 20, 10, 10, 20, 10, 8, 12, 12, 6, 12, 0, 0, 0, 20, 0, 0, 0, 0, 0, 0, 0 };
		this.ssFixedAssetInformation.initSpreadSheet(clabel, columnWidths);
		// The table's selection changes are tied to btnEdit; what that link does is decided inside
		// TTable.
		this.ssFixedAssetInformation.addSpreadSheetSelectChange(btnEdit);
		// 17～19 と 21 以降は編集画面へ渡す値で、表示しない
		for (int i = 0; i < clabel.length; i++) {
			// A width of 0 decides hiding, not an empty label. That hides ten columns: 17 to 19
			// and 21 to 27.
			if (columnWidths[i] == 0) {
				ssFixedAssetInformation.setColumnHidden(i, true);
			}
		}
		// Both scrollbar positions are set to 1 before any data source is attached.
		ssFixedAssetInformation.setHorizSBPosition(1);
		ssFixedAssetInformation.setVertSBPosition(1);

		// The column count must equal the 28 entries of clabel and columnWidths. Zero rows means
		// the screen opens with an empty list.
		ds.setNumColumns(28);
		ds.setNumRows(0);

		// ds is bound last, after the columns, widths and hidden flags are configured.
		ssFixedAssetInformation.setDataSource(ds);
	}
}
