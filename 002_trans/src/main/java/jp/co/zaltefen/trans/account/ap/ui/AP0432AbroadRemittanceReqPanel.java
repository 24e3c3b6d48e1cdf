/*
 * Builds a fixed 800×600 business panel that lists payment-control data in a TPaymentControlTable
 * and offers two buttons that hand their work to the controller. The constructor stores the
 * controller, creates and lays out every component in initComponents, then calls initPanel from
 * TPanelBusiness. The outer GridBagLayout stacks the button bar in row 0, a thin separator in row
 * 1 and the list area in row 2. The table's search condition is fixed while the panel is built,
 * from the logged-in company code plus constant date-division and sort settings.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.account.ap.entity.ApCtlExternalParameter;
import jp.co.zaltefen.trans.account.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans.common.bizui.TPaymentControlTable;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 海外送金依頼書画面
 */
public class AP0432AbroadRemittanceReqPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected AP0432AbroadRemittanceReqPanelCtrl ctrl;

	/**
	 * Preview button: a click or F7 calls ctrl.doPreview. It is tab position 2, after the table.
	 */
	TButton btnPreview;

	/**
	 * Excel button: a click or F9 calls ctrl.doExcel. It is tab position 3, the last in the tab
	 * order.
	 */
	TButton btnExcel;

	/** 支払管理データ一覧 (確定済・未承認) */
	TPaymentControlTable ssJournal;

	/** ボタン領域 */
	TPanel pnlButton;

	/**
	 * Three-pixel horizontal line in row 1, between the button bar in row 0 and the list area in
	 * row 2.
	 */
	JSeparator sprButton;

	/** 一覧領域 */
	TPanel pnlDetail;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public AP0432AbroadRemittanceReqPanel(AP0432AbroadRemittanceReqPanelCtrl ctrl) {
		// The controller is stored before any component is built because the button listeners read
		// this field when they fire.
		this.ctrl = ctrl;
		initComponents();
		// Runs only after initComponents has created and added every component.
		super.initPanel();
	}

	/**
	 * 画面部品の初期化
	 */
	private void initComponents() {
		GridBagConstraints gridBagConstraints;

		pnlButton = new TPanel();
		sprButton = new JSeparator();
		pnlDetail = new TPanel();
		// 支払管理データの検索条件
		ApCtlExternalParameter param = new ApCtlExternalParameter();
		// Every condition value is set before the table is constructed from param below. The
		// company code comes from the login information at the moment this panel is built.
		param.setKaiCode(TClientLoginInfo.getCompanyInfo().getCompanyCode());
		param.setTableDateDiv(ApCtlParameter.SHOW_DATE_DIV_SIHA);
		param.setKakuteiDateDiv(2);
		param.setAutDateDiv(-1);
		// Two sort keys are added in this order: CNT_CUR_SIHA_DATE first, then CNT_UTK_NO.
		param.addSort("CNT_CUR_SIHA_DATE");
		param.addSort("CNT_UTK_NO");
		ssJournal = new TPaymentControlTable(param);
		btnPreview = new TButton();
		btnExcel = new TButton();

		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		// Tab position 1, so keyboard order starts at the table and then moves to Preview (2) and
		// Excel (3).
		ssJournal.setTabControlNo(1);

		pnlButton.setLayout(new GridBagLayout());
		// Fixed 800×40 bar. Each button is 25 high with insets of 10 above and 5 below, which
		// gives exactly 40.
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));

		btnPreview.setLangMessageID("C10019");
		btnPreview.setMaximumSize(new Dimension(110, 25));
		btnPreview.setMinimumSize(new Dimension(110, 25));
		btnPreview.setPreferredSize(new Dimension(110, 25));
		btnPreview.setTabControlNo(2);
		btnPreview.setShortcutKey(KeyEvent.VK_F7);
		btnPreview.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// The wait cursor stays up while the controller call runs on the event thread. The
				// default cursor comes back once that call returns.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.doPreview();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		// A fresh constraints object resets every field to its default. With gridx left at
		// RELATIVE, the buttons line up left to right in the order they are added.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnPreview, gridBagConstraints);

		btnExcel.setLangMessageID("C01545");
		btnExcel.setMaximumSize(new Dimension(110, 25));
		btnExcel.setMinimumSize(new Dimension(110, 25));
		btnExcel.setPreferredSize(new Dimension(110, 25));
		btnExcel.setTabControlNo(3);
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		btnExcel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.doExcel();
				setCursor(Cursor.getDefaultCursor());
			}
		});
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnExcel, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// Row 0, anchored west with a 5-pixel left inset; the separator uses the same column and
		// inset so the two line up.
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

		pnlDetail.setLayout(new GridBagLayout());
		// The table is fixed at 450×480 inside the detail panel, 5 pixels below its top.
		ssJournal.setMaximumSize(new Dimension(450, 480));
		ssJournal.setMinimumSize(new Dimension(450, 480));
		ssJournal.setPreferredSize(new Dimension(450, 480));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(5, 0, 0, 0);
		pnlDetail.add(ssJournal, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(5, 30, 10, 0);
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// This is the only cell with non-zero weights, so all spare width and height of the
		// 800×600 panel goes to row 2. NORTHWEST pins the list area to the top-left of that space
		// instead of centring it.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(pnlDetail, gridBagConstraints);
	}
}
