/*
 * Builds the foreign adjustment input screen and hands every user action to the controller, which
 * does the searching, settling and deleting. The panel is a grid of four rows: a button row
 * (settle on F8, delete on F5), a separator, a header with the receipt number field, the read-only
 * payment category and the account selector, and the adjustment table. Three listeners drive the
 * controller: the field's button opens the search dialog, leaving the field calls setUkeNotice,
 * and picking an account runs searchData. The table shows rows held in ds, a nine-column source
 * whose last column is hidden.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.util.List;
import javax.swing.JSeparator;

import com.klg.jclass.table.data.JCVectorDataSource;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 外貨調整入力画面
 */
public class AP0421ForeignAdjustmentInputPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected AP0421ForeignAdjustmentInputPanelCtrl ctrl;

	/** 一覧のデータ (列の並びはコントローラの EnumFAList) */
	JCVectorDataSource ds = new JCVectorDataSource();

	/**
	 * Runs ctrl.settleAdjust when clicked or on F8; it is fifth in the tab order.
	 */
	TButton btnSettle;

	/**
	 * Runs ctrl.deleteAdjust when clicked or on F5; it is sixth and last in the tab order.
	 */
	TButton btnDelete;

	/** 受入番号 */
	TButtonField fedUkeNo;

	/** 支払区分 */
	TTextField ukeKbn;

	/** 依頼人口座 */
	CbkCodeField fedCbk;

	/** 調整明細一覧 */
	TTable ssJournal;

	/** ボタン領域 */
	TPanel pnlButton;

	/**
	 * Thin 800x3 line drawn between the button row and the header.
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
	public AP0421ForeignAdjustmentInputPanel(AP0421ForeignAdjustmentInputPanelCtrl ctrl) {
		// The field is set before initComponents, so that any listener firing later finds the
		// controller in place.
		this.ctrl = ctrl;
		initComponents();
		// Called only after every component exists and has been added, so it works on the finished
		// panel.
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
		fedUkeNo = new TButtonField();
		ukeKbn = new TTextField();
		fedCbk = new CbkCodeField();
		ssJournal = new TTable();
		btnSettle = new TButton();
		btnDelete = new TButton();

		// The outer grid stacks buttons at gridy 0, separator at 1, header at 2 and table area at
		// 3 in a fixed 800x600 panel.
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		pnlHeader.setLayout(new GridBagLayout());
		fedUkeNo.setLangMessageID("C10321");
		fedUkeNo.setTabControlNo(1);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(fedUkeNo, gridBagConstraints);
		ukeKbn.setTabControlNo(2);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(ukeKbn, gridBagConstraints);
		fedCbk.setLangMessageID("C00857");
		fedCbk.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlHeader.add(fedCbk, gridBagConstraints);
		// Tab order runs receipt number 1, payment category 2, account 3, table 4, then the two
		// buttons 5 and 6.
		ssJournal.setTabControlNo(4);

		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		btnSettle.setTabControlNo(5);
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		// The wait cursor is shown while the controller works and is put back once settleAdjust
		// returns.
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.settleAdjust();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnDelete.setLangMessageID("C01544");
		btnDelete.setMaximumSize(new Dimension(110, 25));
		btnDelete.setMinimumSize(new Dimension(110, 25));
		btnDelete.setPreferredSize(new Dimension(110, 25));
		btnDelete.setTabControlNo(6);
		btnDelete.setShortcutKey(KeyEvent.VK_F5);
		btnDelete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.deleteAdjust();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnDelete, gridBagConstraints);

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
		gridBagConstraints.insets = new Insets(10, 30, 0, 0);
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlHeader, gridBagConstraints);

		pnlDetail.setLayout(new GridBagLayout());
		ssJournal.setMaximumSize(new Dimension(740, 400));
		ssJournal.setMinimumSize(new Dimension(740, 400));
		ssJournal.setPreferredSize(new Dimension(740, 400));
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
		// Only the table area has weights, so any spare space goes to it; NORTHWEST keeps it
		// pinned to the top left.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlDetail, gridBagConstraints);

		// The payment category can only be shown, not typed, so its value must come from the
		// controller.
		ukeKbn.setEditable(false);
		ukeKbn.setMaximumSize(new Dimension(100, 20));
		ukeKbn.setMinimumSize(new Dimension(100, 20));
		ukeKbn.setPreferredSize(new Dimension(100, 20));
		// The account selector starts disabled, so until it is enabled elsewhere no pick can
		// trigger searchData.
		fedCbk.setEnabled(false);
		// Both arrays must have nine entries, one per column; the ninth has an empty label and
		// width 0, and it is hidden below, so it can hold row data the user never sees.
		ssJournal.initSpreadSheet(new String[] { "C00665", "C10394", "C00371", "C00665", "C00556", "C10395", "C00371", "C00229", "" }, new int[] { 6, 14, 14, 6, 10, 14, 14, 14, 0 });
		ssJournal.setColumnHidden(8, true);
		// The column count must match the nine headers above; rows start at 0 until the controller
		// fills ds.
		ds.setNumColumns(9);
		ds.setNumRows(0);
		ssJournal.setDataSource(ds);
		// The field's button opens the receipt search dialog through the controller.
		fedUkeNo.getButton().addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				ctrl.showSearchDialog();
			}
		});
		fedUkeNo.getField().addFocusListener(new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				// Each time the receipt number field loses focus the controller is asked to load
				// that receipt's details, even if the value did not change.
				ctrl.setUkeNotice();
			}
		});
		fedCbk.getComboBox().addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {
				// Changing the pick from A to B fires DESELECTED for A and then SELECTED for B;
				// the check makes searchData run once per change, and a cleared selection fires
				// only DESELECTED, so it runs no search.
				if (e.getStateChange() == ItemEvent.SELECTED) {
					ctrl.searchData();
				}
			}
		});
	}

	/**
	 * 依頼人口座の選択欄 (受入データの依頼人口座コードから選ぶ)
	 */
	static class CbkCodeField extends TLabelComboBox {

		/** serialVersionUID */
		private static final long serialVersionUID = 1L;

		/**
		 * 選べる口座コードを設定する (null は空)
		 * 
		 * @param cbkCodes 口座コード
		 */
		void setCbkCodes(List<String> cbkCodes) {
			// 選ぶまでは未選択(選んだときに一覧を出す)
			javax.swing.DefaultComboBoxModel model = new javax.swing.DefaultComboBoxModel(cbkCodes == null ? new Object[0]
				: cbkCodes.toArray());
			// DefaultComboBoxModel built from a non-empty array selects the first element;
			// clearing it here means codes ["A","B"] show no pick, so installing the model does
			// not start a search.
			model.setSelectedItem(null);
			getComboBox().setModel(model);
		}

		/**
		 * @return 選ばれた口座コード (未選択は空)
		 */
		String getValue() {
			Object item = getComboBox().getSelectedItem();
			// With nothing selected, the caller gets "" rather than null.
			return item == null ? "" : item.toString();
		}

		/**
		 * 選択を外す
		 */
		void clear() {
			// Index -1 empties the selection; the listener sees only DESELECTED, so no search
			// runs.
			getComboBox().setSelectedIndex(-1);
		}

		/**
		 * @return 選択できるとき true
		 */
		boolean isEditable() {
			// Reports whether the combo box is enabled, not whether text can be typed into it.
			return getComboBox().isEnabled();
		}
	}
}
