/*
 * Shows a dialog for looking up impairment-processing data, where the user picks asset-number or
 * asset-group search mode, enters criteria, searches, and confirms the selected rows from a
 * five-column grid. The constructors build every component first, then run the base dialog setup,
 * then create the controller, which receives this dialog. Every button and radio listener hands
 * its work to that controller, so all searching, filling and selecting live there. getSelectedFa
 * reads the confirmed assets back from the controller once the dialog closes.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JScrollBar;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TFaAssetNoImpairmentRefDialogCtrl;
import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 減損処理データ参照Dialog
 */
public class TFaAssetNoImpairmentRefDialog extends TDialog {

	/** SerialVersionUID */
	private static final long serialVersionUID = -6092658067122705858L;

	/** コントローラ */
	private TFaAssetNoImpairmentRefDialogCtrl ctrl;

	/** 作業パネル */
	public TPanel pnlWork;

	/** 検索結果 */
	public TTable ss;

	/** 減損日 */
	public TLabelPopupCalendar impairmentDate;

	/** 資産番号 */
	public TTextField assetNo;

	/** 枝番 */
	public TTextField assetSubNo;

	/** 資産グループ */
	public TTextField assetGroup;

	/** 名称 */
	public TTextField txtNamek;

	/** ボタン用 */
	private ButtonGroup grp;

	/** ラジオボタン */
	public TRadioButton rdoOne;

	/** ラジオボタン */
	public TRadioButton rdoGroup;

	/** ボタン */
	public TButton btnSearch;

	/** ボタン */
	public TButton btnSettle;

	/** ボタン */
	public TButton btnCancel;

	/**
	 * SC.
	 */
	public enum SC {
		/**
		 * Gives the data-source column order: the number of constants sets the grid's column
		 * count, and each constant's position matches the title arrays in initSpreadSheet and
		 * initSpreadSheetGroup.
		 */
		impairmentDate, code, names, assetNo, assetSubNo
	}

	/**
	 * コンストラクタ
	 * @param parent 親
	 * @param modal モーダル
	 */
	public TFaAssetNoImpairmentRefDialog(Frame parent, boolean modal) {
		// The dialog is built in three steps: lay out the components, run the base dialog setup,
		// then create the controller. The listeners added during layout read ctrl only when they
		// fire, which is after this constructor has assigned it.
		super(parent, modal);
		initComponents();
		super.initDialog();

		ctrl = new TFaAssetNoImpairmentRefDialogCtrl(this);
	}

	/**
	 * コンストラクタ
	 * @param parent 親
	 * @param modal モーダル
	 */
	public TFaAssetNoImpairmentRefDialog(Dialog parent, boolean modal) {
		// Same build order as the Frame-owned constructor; only the owner type differs.
		super(parent, modal);
		initComponents();
		super.initDialog();

		ctrl = new TFaAssetNoImpairmentRefDialogCtrl(this);
	}

	/**
	 * ダイアログ作成
	 */
	public void initComponents() {

		// The dialog's size, minimum, maximum and preferred size are all fixed at 660x600. The
		// work panel is 40 pixels shorter.
		setSize(660, 600);
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(660, 600));
		setMinimumSize(new Dimension(660, 600));
		setPreferredSize(new Dimension(660, 600));
		setTitle("減損処理データ一覧");

		pnlWork = new TPanel();
		pnlWork.setLayout(new GridBagLayout());
		pnlWork.setMaximumSize(new Dimension(660, 560));
		pnlWork.setMinimumSize(new Dimension(660, 560));
		pnlWork.setPreferredSize(new Dimension(660, 560));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		add(pnlWork, gridBagConstraints);

		ss = new TTable();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.insets = new Insets(30, 10, 0, 10);
		// The grid is the only component with weights, so it takes all the spare space in the
		// panel. The 30-pixel top inset leaves room above it.
		pnlWork.add(ss, gridBagConstraints);

		// Every input in row 1 uses gridx 0 and is placed by its left inset alone: date at 50,
		// asset number at 130, sub number at 210, name at 268.
		impairmentDate = new TLabelPopupCalendar();
		impairmentDate.setLabelSize(0);
		// Starts with no date, so the date condition is empty until the user picks one.
		impairmentDate.setValue(null);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(1, 50, 0, 0);
		pnlWork.add(impairmentDate, gridBagConstraints);

		assetNo = new TTextField();
		assetNo.setMaximumSize(new Dimension(80, 20));
		assetNo.setMinimumSize(new Dimension(80, 20));
		assetNo.setPreferredSize(new Dimension(80, 20));
		assetNo.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(1, 130, 0, 0);
		pnlWork.add(assetNo, gridBagConstraints);

		assetSubNo = new TTextField();
		assetSubNo.setMaximumSize(new Dimension(58, 20));
		assetSubNo.setMinimumSize(new Dimension(58, 20));
		assetSubNo.setPreferredSize(new Dimension(58, 20));
		assetSubNo.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(1, 210, 0, 0);
		pnlWork.add(assetSubNo, gridBagConstraints);

		assetGroup = new TTextField();
		assetGroup.setMaximumSize(new Dimension(138, 20));
		assetGroup.setMinimumSize(new Dimension(138, 20));
		assetGroup.setPreferredSize(new Dimension(138, 20));
		assetGroup.setImeMode(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Uses the same left inset, 130, as assetNo, so the group field sits in the same spot as
		// the asset-number field.
		gridBagConstraints.insets = new Insets(1, 130, 0, 0);
		pnlWork.add(assetGroup, gridBagConstraints);

		txtNamek = new TTextField();
		txtNamek.setMaximumSize(new Dimension(341, 20));
		txtNamek.setMinimumSize(new Dimension(341, 20));
		txtNamek.setPreferredSize(new Dimension(341, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(1, 268, 0, 0);
		pnlWork.add(txtNamek, gridBagConstraints);

		grp = new ButtonGroup();

		rdoOne = new TRadioButton();
		rdoOne.setText("資産番号");
		rdoOne.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The wait cursor is set before the controller call and reset after it. There is
				// no finally block, so if the controller throws, the wait cursor stays on.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.rdoOne_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// The button group makes the two modes mutually exclusive.
		grp.add(rdoOne);

		rdoGroup = new TRadioButton();
		rdoGroup.setText("資産グループ");
		rdoGroup.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.rdoGroup_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		grp.add(rdoGroup);

		// radioButton
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 50, 0, 10);
		pnlWork.add(rdoOne, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(10, 150, 0, 10);
		pnlWork.add(rdoGroup, gridBagConstraints);

		// Asset-number mode is the starting mode. This matches the asset-number column titles that
		// initSpreadSheet puts in the grid.
		rdoOne.setSelected(true);

		// 検索
		btnSearch = new TButton();
		btnSearch.setLangMessageID("C00155");
		btnSearch.setMaximumSize(new Dimension(110, 25));
		btnSearch.setMinimumSize(new Dimension(110, 25));
		btnSearch.setPreferredSize(new Dimension(110, 25));
		btnSearch.setShortcutKey(KeyEvent.VK_F1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// The three buttons share row 3 and sit 120 pixels apart. For example, the search button
		// starts at 150 and is 110 wide, so it ends at 260, and the confirm button starts at 270,
		// leaving a 10-pixel gap.
		gridBagConstraints.insets = new Insets(20, 150, 20, 0);
		pnlWork.add(btnSearch, gridBagConstraints);
		btnSearch.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnSearch_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		// 確定
		btnSettle = new TButton();
		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		// Reuses the search button's constraints and changes only the insets, so this button stays
		// in row 3 with the same anchor.
		gridBagConstraints.insets = new Insets(20, 270, 20, 0);
		pnlWork.add(btnSettle, gridBagConstraints);
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnSettle_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		btnCancel = new TButton();
		btnCancel.setLangMessageID("C00405");
		btnCancel.setMaximumSize(new Dimension(110, 25));
		btnCancel.setMinimumSize(new Dimension(110, 25));
		btnCancel.setPreferredSize(new Dimension(110, 25));
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		// Moves the shared constraints again to put cancel at 390, the third slot in the row.
		gridBagConstraints.insets = new Insets(20, 390, 20, 0);
		pnlWork.add(btnCancel, gridBagConstraints);
		btnCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnCancel_Click();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// 選択行数変化イベント
		ss.addSpreadSheetSelectChange(btnSettle);

		// スプレッドシートの準備
		initSpreadSheet();

		// エンター移動の順序を設定します
		int i = 0;
		// The counter numbers the controls 0 through 9 in this order, and that order is the order
		// the Enter key moves through them.
		impairmentDate.setTabControlNo(i++);
		assetNo.setTabControlNo(i++);
		assetSubNo.setTabControlNo(i++);
		assetGroup.setTabControlNo(i++);
		txtNamek.setTabControlNo(i++);
		rdoOne.setTabControlNo(i++);
		rdoGroup.setTabControlNo(i++);
		btnSearch.setTabControlNo(i++);
		btnSettle.setTabControlNo(i++);
		btnCancel.setTabControlNo(i++);

	}

	/**
	 * スプレッドシートの準備。
	 */
	public void initSpreadSheet() {
		// The five titles line up with the five SC constants. The last two columns, asset number
		// and sub number, have blank titles and a width of -1.
		String[] ssColumnTitle = new String[] {"減損日", "資産番号", "資産名称", "", "" };
		int[] columnWidths = new int[] {6, 11, 28, -1, -1};

		ss.initSpreadSheet(ssColumnTitle, columnWidths);
		ss.setVertSBPosition(JScrollBar.VERTICAL);

		JCVectorDataSource ds = new JCVectorDataSource();
		// Starts with zero rows, so the grid is empty until the controller loads results.
		ds.setNumRows(0);
		ds.setNumColumns(SC.values().length);
		ss.setDataSource(ds);

	}

	/**
	 * スプレッドシートの準備。
	 */
	public void initSpreadSheetGroup() {
		// Same layout as initSpreadSheet, but with group titles in the second and third columns.
		// It also puts in a new empty data source, so any rows shown before are dropped.
		String[] ssColumnTitle = new String[] {"減損日", "資産グループコード", "資産グループ略称", "", "" };
		int[] columnWidths = new int[] {6, 11, 28, -1, -1};

		ss.initSpreadSheet(ssColumnTitle, columnWidths);
		ss.setVertSBPosition(JScrollBar.VERTICAL);

		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumRows(0);
		ds.setNumColumns(SC.values().length);
		ss.setDataSource(ds);
	}

	/**
	 * 選択した資産を返す。
	 *
	 * @return 選択した資産
	 */
	public List<Fa> getSelectedFa() {
		// Delegates to the controller, which holds the selection.
		return ctrl.getSelectedFaList();
	}

}
