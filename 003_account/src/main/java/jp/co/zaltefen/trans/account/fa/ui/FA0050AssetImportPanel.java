/*
 * Builds the asset import screen: a fixed 800x600 panel whose GridBagLayout rows 0 to 2 hold a
 * button row, a separator and a detail area with one label. The only action is the import button,
 * also bound to F9. It hands control to FA0050AssetImportPanelCtrl.btnImport_Click, and the year
 * label is left without text here. The constructor stores the controller, builds the components,
 * then calls the base initPanel, in that order.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JFileChooser;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 資産インポート画面
 */
public class FA0050AssetImportPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** コントローラ */
	protected FA0050AssetImportPanelCtrl ctrl;

	/** ボタンパネル */
	TPanel pnlButton;

	/** 取り込みボタン */
	public TButton btnImport;

	/** ボタン部分のセパレータ */
	JSeparator sprButton;

	/** 明細パネル */
	TPanel pnlDetail;

	/** 取り込む年度の案内 */
	TLabel lblNendo;

	/** 取り込むファイルの選択 */
	JFileChooser fc = new JFileChooser();

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public FA0050AssetImportPanel(FA0050AssetImportPanelCtrl ctrl) {
		// The controller is stored before any component exists, so the listener built in
		// initComponents can reach it through the field when clicked.
		this.ctrl = ctrl;
		initComponents();
		// Runs only after initComponents, so the base-class setup sees every child component with
		// its tab number already assigned.
		super.initPanel();
	}

	/**
	 * 画面情報初期化.
	 */
	private void initComponents() {
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		pnlButton = new TPanel();
		pnlButton.setLayout(new GridBagLayout());
		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints);

		btnImport = new TButton();
		btnImport.setLangMessageID("取り込み");
		btnImport.setMaximumSize(new Dimension(110, 25));
		btnImport.setMinimumSize(new Dimension(110, 25));
		btnImport.setPreferredSize(new Dimension(110, 25));
		btnImport.setShortcutKey(KeyEvent.VK_F9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnImport, gridBagConstraints);
		// The wait cursor brackets a synchronous controller call on the event thread. The
		// qualified this targets the panel, since the anonymous listener has no cursor of its own.
		btnImport.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				FA0050AssetImportPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnImport_Click();
				FA0050AssetImportPanel.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		sprButton = new JSeparator();
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraints);

		pnlDetail = new TPanel();
		pnlDetail.setLayout(new GridBagLayout());
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		// Weights of 1.0 give this row all leftover space. NORTHWEST pins the unfilled detail
		// panel to the top-left of that space instead of the default centre.
		add(pnlDetail, gridBagConstraints);

		// 取り込む年度(コントローラが設定)
		lblNendo = new TLabel();
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(20, 20, 0, 0);
		pnlDetail.add(lblNendo, gridBagConstraints);

		int tabControlNo = 0;
		// Numbering starts at 0, and the import button is the only control on this screen given a
		// tab number.
		btnImport.setTabControlNo(tabControlNo++);
	}
}
