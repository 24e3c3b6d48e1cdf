/*
 * Builds a fixed 800 by 600 search-and-list screen with three parts: a row of six function-key
 * buttons, a range box holding begin and end owner-company and vessel lookup fields, and a
 * 34-column table backed by a vector data source. The panel holds no business logic. Every button
 * press, lookup-button click and changed field value is passed on to the controller given to the
 * constructor. That controller is stored before initComponents runs, so the listeners created
 * there can reach it. The begin and end fields share two controller methods, and each call passes
 * the field itself so the controller can tell them apart; the superclass initPanel runs only after
 * all controls exist.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.cell.renderers.JCCheckBoxCellRenderer;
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
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 造船契約情報登録画面
 */
public class OW0010ShipbuildingContractInformationRegistrationPanel extends TPanelBusiness {

	/** serialVersionUID */
	protected static final long serialVersionUID = 2192504901187041314L;

	/** コントローラ */
	protected OW0010ShipbuildingContractInformationRegistrationPanelCtrl ctrl;

	/** 表タイトル */
	protected String[] clabel;

	/** データソース(表専用) */
	protected JCVectorDataSource ds;

	/** 複写ボタン */
	protected TButton btnCopy;

	/** 削除ボタン */
	protected TButton btnDelete;

	/** 編集ボタン */
	protected TButton btnEdit;

	/** 一覧出力ボタン */
	protected TButton btnListOutput;

	/** 新規ボタン */
	protected TButton btnNew;

	/** 検索ボタン */
	protected TButton btnSeach;

	/** 開始－船主会社コントロール */
	protected TButtonField ctrlBeginOwnerCompany;

	/** 開始－船舶コントロール */
	protected TButtonField ctrlBeginVessel;

	/** 終了－船主会社コントロール */
	protected TButtonField ctrlEndOwnerCompany;

	/** 終了－船舶コントロール */
	protected TButtonField ctrlEndVessel;

	/** 開始ラベル */
	protected TLabel lblBegin;

	/** 終了ラベル */
	protected TLabel lblEnd;

	/** ボタンパネル */
	protected TPanel pnlButton;

	/** 詳細画面パネル */
	protected TPanel pnlDetail;

	/** ヘッダーパネル */
	protected TPanel pnlHeader;

	/** 範囲指定パネル */
	protected TPanel pnlRangeSpecification;

	/** 造船契約情報パネル */
	protected TPanel pnlShipbuildingContractInformation;

	/** 造船契約情報一覧 */
	protected TTable ssShipbuildingContractInformation;

	/** 契約アサインチェックボックス */
	protected TCheckBox ctrlContractAssigMent;

	/**
	 * コンストラクタ
	 *
	 * @param ctrl
	 */
	public OW0010ShipbuildingContractInformationRegistrationPanel(
		OW0010ShipbuildingContractInformationRegistrationPanelCtrl ctrl) {
		// コントローラ設定
		this.ctrl = ctrl;
		// 各種コントロールの生成
		initComponents();
		// 画面項目の情報を読み込む
		super.initPanel();

	}

	/**
	 * 各種コントロールの生成
	 */
	protected void initComponents() {

		// Every control is created before any layout or listener code runs, so later steps can
		// refer to any field whatever order they are configured in.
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
		pnlDetail = new TPanel();
		pnlShipbuildingContractInformation = new TPanel();
		ssShipbuildingContractInformation = new TTable();

		// The root grid stacks three rows at gridx 0: the button bar at gridy 0, the header at
		// gridy 1 and the table panel at gridy 2.
		setLayout(new GridBagLayout());

		// Height budget: 40 for the button bar, 133 for the header, and 410 for the table plus its
		// 5 and 10 insets, which gives 598 of the fixed 600.
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		// 新規ボタン
		btnNew.setLangMessageID("C00303");
		// Function keys run F1 to F6 across the bar in this order: new, search, edit, copy, delete
		// and list output.
		btnNew.setShortcutKey(KeyEvent.VK_F1);
		btnNew.setMaximumSize(new Dimension(110, 25));
		btnNew.setMinimumSize(new Dimension(110, 25));
		btnNew.setPreferredSize(new Dimension(110, 25));
		// Tab control numbers put the four range fields first (1 to 4), then the table (5), then
		// the buttons (6 to 11).
		btnNew.setTabControlNo(6);
		// Each listener only calls a protected method on this panel, so a subclass can override an
		// action without touching this wiring.
		btnNew.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnNewActionPerformed();
			}
		});
		// Buttons are added with the default relative gridx, so their left-to-right order is the
		// order of these add calls. A fresh constraints object for each add resets every setting
		// to its default.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();

		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnNew, gridBagConstraints);

		// 検索ボタン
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

		// 編集ボタン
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

		// 複写ボタン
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

		// 削除ボタン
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

		// 一覧出力ボタン
		btnListOutput.setLangMessageID("C03084");
		btnListOutput.setShortcutKey(KeyEvent.VK_F6);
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

		// The last button drops the 10 right inset the others use, since no button follows it.
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnListOutput, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The WEST anchor and 5 left inset match the header row, so the bar lines up with the
		// range box column.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(800, 133));
		pnlHeader.setMinimumSize(new Dimension(800, 133));
		pnlHeader.setPreferredSize(new Dimension(800, 133));

		pnlRangeSpecification.setLayout(new GridBagLayout());

		// The titled border is created with empty title text.
		pnlRangeSpecification.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
		pnlRangeSpecification.setLangMessageID("C00433");
		pnlRangeSpecification.setMaximumSize(new Dimension(580, 130));
		pnlRangeSpecification.setMinimumSize(new Dimension(580, 130));
		pnlRangeSpecification.setPreferredSize(new Dimension(580, 130));

		lblBegin.setLangMessageID("C01497");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 13, 0, 5);
		pnlRangeSpecification.add(lblBegin, gridBagConstraints);

		ctrlBeginOwnerCompany.setFieldSize(120);
		ctrlBeginOwnerCompany.setLangMessageID("C01436");
		ctrlBeginOwnerCompany.setMaxLength(10);
		ctrlBeginOwnerCompany.setNoticeSize(230);
		ctrlBeginOwnerCompany.setButtonSize(120);
		ctrlBeginOwnerCompany.setTabControlNo(1);
		ctrlBeginOwnerCompany.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 0, 17);
		pnlRangeSpecification.add(ctrlBeginOwnerCompany, gridBagConstraints);
		// The lookup runs only when the value has changed. The controller's boolean is returned
		// unchanged, so a false from the controller rejects the commit.
		ctrlBeginOwnerCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// 値の変更がない場合
				if (!ctrlBeginOwnerCompany.isValueChanged()) {
					// An unchanged value passes without any controller call, so moving through an
					// untouched field triggers no lookup.
					return true;
				}

				// The wait cursor is shown only around the controller call and is reset before the
				// result is returned.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				boolean sts = ctrlBeginOwnerCompanyFocusLost();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});
		// The field's own button starts the controller's owner-company action for this begin
		// field. The end field uses the same controller method with its own field.
		ctrlBeginOwnerCompany.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnBeginOwnerCompanyActionPerformed();
			}
		});

		// 開始－船舶コントロール
		ctrlBeginVessel.setButtonSize(120);
		ctrlBeginVessel.setFieldSize(120);
		// Of the four range fields, only this one inherits its parent's popup menu.
		ctrlBeginVessel.setInheritsPopupMenu(true);
		ctrlBeginVessel.setLangMessageID("C01479");
		ctrlBeginVessel.setMaxLength(10);
		ctrlBeginVessel.setNoticeSize(230);
		ctrlBeginVessel.setTabControlNo(2);
		ctrlBeginVessel.setImeMode(false);
		// This uses the same verifier pattern as the begin owner-company field, but goes to the
		// vessel lookup.
		ctrlBeginVessel.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// 値の変更がない場合
				if (!ctrlBeginVessel.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				boolean sts = ctrlBeginVesselFocusLost();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

				return sts;
			}
		});

		ctrlBeginVessel.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnBeginVesselActionPerformed();
			}
		});
		// Vessel fields sit under their owner-company field in column 1. The begin and end labels
		// occupy column 0 only on rows 0 and 2, beside the owner-company fields.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 17);
		pnlRangeSpecification.add(ctrlBeginVessel, gridBagConstraints);

		// 終了ラベル
		lblEnd.setLangMessageID("C01503");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(5, 13, 0, 5);
		pnlRangeSpecification.add(lblEnd, gridBagConstraints);

		// 終了－船主会社コントロール
		ctrlEndOwnerCompany.setButtonSize(120);
		ctrlEndOwnerCompany.setFieldSize(120);
		ctrlEndOwnerCompany.setLangMessageID("C01436");
		ctrlEndOwnerCompany.setMaxLength(10);
		ctrlEndOwnerCompany.setNoticeSize(230);
		ctrlEndOwnerCompany.setTabControlNo(3);
		ctrlEndOwnerCompany.setImeMode(false);
		// This has the same unchanged-value shortcut and cursor handling as the begin field and
		// reaches the same controller lookup, passing the end field.
		ctrlEndOwnerCompany.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// 値の変更がない場合
				if (!ctrlEndOwnerCompany.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				boolean sts = ctrlEndOwnerCompanyFocusLost();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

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

		// 終了－船舶コントロール
		ctrlEndVessel.setButtonSize(120);
		ctrlEndVessel.setFieldSize(120);
		ctrlEndVessel.setLangMessageID("C01479");
		ctrlEndVessel.setMaxLength(10);
		ctrlEndVessel.setNoticeSize(230);
		ctrlEndVessel.setTabControlNo(4);
		ctrlEndVessel.setImeMode(false);
		ctrlEndVessel.setInputVerifier(new TInputVerifier() {

			public boolean verifyCommit(JComponent comp) {

				// 値の変更がない場合
				if (!ctrlEndVessel.isValueChanged()) {
					return true;
				}

				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

				boolean sts = ctrlEndVesselFocusLost();

				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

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
		// Only the last field has a 10 bottom inset, which closes the box below row 3.
		gridBagConstraints.insets = new Insets(5, 0, 10, 17);
		pnlRangeSpecification.add(ctrlEndVessel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		// The range box's width of 580 plus the 140 right inset takes 720 of the 800-wide header.
		// With no weights set, GridBagLayout centres that cell and splits the remaining 80 evenly
		// on either side.
		gridBagConstraints.insets = new Insets(0, 0, 0, 140);
		pnlHeader.add(pnlRangeSpecification, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlHeader, gridBagConstraints);

		// A horizontal BoxLayout holding only the table lets the table take the panel's full 800
		// by 410 area.
		pnlShipbuildingContractInformation.setLayout(new BoxLayout(pnlShipbuildingContractInformation,
			BoxLayout.X_AXIS));

		pnlShipbuildingContractInformation.setMaximumSize(new Dimension(800, 410));
		pnlShipbuildingContractInformation.setMinimumSize(new Dimension(800, 410));
		pnlShipbuildingContractInformation.setPreferredSize(new Dimension(800, 410));

		ssShipbuildingContractInformation.setTabControlNo(5);
		pnlShipbuildingContractInformation.add(ssShipbuildingContractInformation);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 5, 10, 0);
		// Only this row has weights and BOTH fill, so any space beyond the preferred sizes goes to
		// the table area.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlShipbuildingContractInformation, gridBagConstraints);

		// 表の設定
		initTable();

	}

	/**
	 * 一覧出力ボタンの制御
	 */
	protected void btnListOutputActionPerformed() {
		// This handler and the five button handlers below each make a single controller call. No
		// selection or input check is made here before the call.
		ctrl.outptExcel();
	}

	/**
	 * 削除ボタンの制御
	 */
	protected void btnDeleteActionPerformed() {
		ctrl.delete();
	}

	/**
	 * コピーボタンの制御
	 */
	protected void btnCopyActionPerformed() {
		ctrl.copy();
	}

	/**
	 * 編集ボタンの制御
	 */
	protected void btnEditActionPerformed() {
		ctrl.update();
	}

	/**
	 * 検索ボタンの制御
	 */
	protected void btnSeachActionPerformed() {
		ctrl.find();
	}

	/**
	 * 新規ボタンの制御
	 */
	protected void btnNewActionPerformed() {
		ctrl.insert();
	}

	/**
	 * 開始－船主会社コントロールのロストフォーカス
	 *
	 * @return true:成功 false:失敗
	 */
	protected boolean ctrlBeginOwnerCompanyFocusLost() {
		// Both owner-company fields share doOwnerCompanyLostFocus. Passing the field tells the
		// controller which one is being checked, and its boolean decides whether the verifier
		// accepts the value.
		return ctrl.doOwnerCompanyLostFocus(ctrlBeginOwnerCompany);
	}

	/**
	 * 終了－船主会社コントロールのロストフォーカス
	 *
	 * @return true:成功 false:失敗
	 */
	protected boolean ctrlEndOwnerCompanyFocusLost() {
		return ctrl.doOwnerCompanyLostFocus(ctrlEndOwnerCompany);
	}

	/**
	 * 開始－船舶コントロールのロストフォーカス
	 *
	 * @return true:成功 false:失敗
	 */
	protected boolean ctrlBeginVesselFocusLost() {
		// Vessel fields follow the same pattern through doVesselLostFocus, passing the begin or
		// end field.
		return ctrl.doVesselLostFocus(ctrlBeginVessel);
	}

	/**
	 * 終了－船舶コントロールのロストフォーカス
	 *
	 * @return true:成功 false:失敗
	 */
	protected boolean ctrlEndVesselFocusLost() {
		return ctrl.doVesselLostFocus(ctrlEndVessel);
	}

	/**
	 * 表の設定
	 */
	protected void initTable() {

		// 表タイトル
		clabel = new String[] { "C01833", "C01472", "C01834", "C01367", "C01403", "C01835", "C01477", "C01355",
		        "C03518", "C01481", "C01836", "C00827", "C01352", "C01353", "C01354", "C01482", "C01368", "C01465",
		        "C01397", "C01837", "C01838", "C01365", "C01456", "C01839", "C00932", "C01840", "C01388", "C01387",
		        "C01841", "C01472", "C01842", "C01843", "C01844", "C01845" };

		// 列幅
		int[] columnWidths = new int[] { 10, 10, 10, 20, 10, 10, 6, 10, 10, 15, 10, 15, 15, 12, 15, 10, 10, 10, 10, 15,
		        17, 15, 15, 20, 22, 5, 10, 10, 5, 15, 10, 10, 10, 10 };

		// 列のスタイルを設定する(Center配置)、行指定 -997 は全行
		CellStyleModel stDefaultCenter = ssShipbuildingContractInformation.getDefaultCellStyle();
		// Each of the 34 columns, 0 to 33, gets exactly one treatment in this method. Centred: 1,
		// 6, 12, 13, 27, 29. Checkbox: 21, 22. Left: 3, 4, 8 to 11, 14 to 18, 23, 24, 26. Right:
		// 7, 19, 20, 30 to 33. Hidden: 0, 2, 5, 25, 28. A new column needs an entry here as well
		// as in clabel, columnWidths and setNumColumns.
		CellStyleModel stCenter = new JCCellStyle(stDefaultCenter);
		stCenter.setHorizontalAlignment(SwingConstants.CENTER);

		// One style object is shared by all six centred columns, so changing it later would affect
		// every one of them; the left and right styles are shared the same way.
		ssShipbuildingContractInformation.setCellStyle(-997, 1, stCenter);
		ssShipbuildingContractInformation.setCellStyle(-997, 6, stCenter);

		ssShipbuildingContractInformation.setCellStyle(-997, 12, stCenter);
		ssShipbuildingContractInformation.setCellStyle(-997, 13, stCenter);
		ssShipbuildingContractInformation.setCellStyle(-997, 27, stCenter);

		ssShipbuildingContractInformation.setCellStyle(-997, 29, stCenter);

		// Columns 21 and 22 draw their cells with a centred checkbox renderer instead of text.
		JCCellStyle checkboxStyle = new JCCellStyle(ssShipbuildingContractInformation.getDefaultCellStyle());
		JCCheckBoxCellRenderer checkboxRenderer = new JCCheckBoxCellRenderer();
		checkboxRenderer.setHorizontalAlignment(SwingConstants.CENTER);
		checkboxStyle.setCellRenderer(checkboxRenderer);
		ssShipbuildingContractInformation.setCellStyle(-997, 21, checkboxStyle);
		ssShipbuildingContractInformation.setCellStyle(-997, 22, checkboxStyle);

		// 列のスタイルを設定する(Left配置)
		CellStyleModel stDefaultLeft = ssShipbuildingContractInformation.getDefaultCellStyle();
		CellStyleModel stLeft = new JCCellStyle(stDefaultLeft);
		stLeft.setHorizontalAlignment(SwingConstants.LEFT);
		ssShipbuildingContractInformation.setCellStyle(-997, 3, stLeft);
		ssShipbuildingContractInformation.setCellStyle(-997, 4, stLeft);
		ssShipbuildingContractInformation.setCellStyle(-997, 8, stLeft);
		ssShipbuildingContractInformation.setCellStyle(-997, 9, stLeft);
		ssShipbuildingContractInformation.setCellStyle(-997, 10, stLeft);
		ssShipbuildingContractInformation.setCellStyle(-997, 11, stLeft);
		ssShipbuildingContractInformation.setCellStyle(-997, 14, stLeft);
		ssShipbuildingContractInformation.setCellStyle(-997, 15, stLeft);
		ssShipbuildingContractInformation.setCellStyle(-997, 16, stLeft);
		ssShipbuildingContractInformation.setCellStyle(-997, 17, stLeft);
		ssShipbuildingContractInformation.setCellStyle(-997, 18, stLeft);
		ssShipbuildingContractInformation.setCellStyle(-997, 23, stLeft);
		ssShipbuildingContractInformation.setCellStyle(-997, 24, stLeft);
		ssShipbuildingContractInformation.setCellStyle(-997, 26, stLeft);

		// 列のスタイルを設定する(Right配置)
		CellStyleModel stDefaultstRight = ssShipbuildingContractInformation.getDefaultCellStyle();
		CellStyleModel stRight = new JCCellStyle(stDefaultstRight);
		stRight.setHorizontalAlignment(SwingConstants.RIGHT);
		ssShipbuildingContractInformation.setCellStyle(-997, 7, stRight);
		ssShipbuildingContractInformation.setCellStyle(-997, 19, stRight);
		ssShipbuildingContractInformation.setCellStyle(-997, 20, stRight);
		ssShipbuildingContractInformation.setCellStyle(-997, 30, stRight);
		ssShipbuildingContractInformation.setCellStyle(-997, 31, stRight);
		ssShipbuildingContractInformation.setCellStyle(-997, 32, stRight);
		ssShipbuildingContractInformation.setCellStyle(-997, 33, stRight);

		// 非表示列
		ssShipbuildingContractInformation.setColumnHidden(0, true);
		// Hidden columns keep their place in the 34-column data source, so visible columns keep
		// their indexes.
		ssShipbuildingContractInformation.setColumnHidden(2, true);
		ssShipbuildingContractInformation.setColumnHidden(5, true);
		ssShipbuildingContractInformation.setColumnHidden(25, true);
		ssShipbuildingContractInformation.setColumnHidden(28, true);

		ds = new JCVectorDataSource();
		// The count of 34 matches the lengths of clabel and columnWidths. The table starts with no
		// rows, so only the headers show until rows are added to ds.
		ds.setNumColumns(34);
		ds.setNumRows(0);
		ssShipbuildingContractInformation.setHorizSBPosition(1);
		ssShipbuildingContractInformation.setVertSBPosition(1);
		ssShipbuildingContractInformation.setDataSource(ds);

		// clabel and columnWidths are paired by index, so their order must match the data source
		// columns. Columns 1 and 29 use the same header message ID.
		ssShipbuildingContractInformation.initSpreadSheet(clabel, columnWidths);

		// This runs last in initTable, which initComponents calls only after btnEdit and the table
		// have been created, so both exist here.
		ssShipbuildingContractInformation.addSpreadSheetSelectChange(btnEdit);
	}

	/**
	 * 開始－船主会社コントロールのアクションの制御
	 */
	protected void btnBeginOwnerCompanyActionPerformed() {
		// The begin and end owner-company buttons share doOwnerCompanyClick and are told apart
		// only by the field passed in.
		ctrl.doOwnerCompanyClick(ctrlBeginOwnerCompany);
	}

	/**
	 * 終了－船主会社コントロールのアクションの制御
	 */
	protected void btnEndOwnerCompanyActionPerformed() {
		ctrl.doOwnerCompanyClick(ctrlEndOwnerCompany);
	}

	/**
	 * 開始－船舶コントロールのアクションの制御
	 */
	protected void btnBeginVesselActionPerformed() {
		// The vessel buttons use doVesselActionClick the same way, passing the begin or end vessel
		// field.
		ctrl.doVesselActionClick(ctrlBeginVessel);
	}

	/**
	 * 終了－船舶コントロールのアクションの制御
	 */
	protected void btnEndVesselActionPerformed() {
		ctrl.doVesselActionClick(ctrlEndVessel);
	}
}
