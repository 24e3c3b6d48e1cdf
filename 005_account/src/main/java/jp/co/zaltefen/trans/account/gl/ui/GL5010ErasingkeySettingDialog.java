/*
 * Builds a modal dialog holding eight checkboxes and one button, and hands the button click to its
 * controller. Labels come from message IDs through setLangMessageID. The controller later
 * relabels, hides or ticks the boxes by reaching these public fields directly. Two checkbox panels
 * sit side by side in the top row of the content pane, and the button panel spans both columns
 * beneath them. The constructor stores the controller before building the components, then calls
 * the base class's initDialog.
 */
package jp.co.zaltefen.trans.account.gl.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 消込キー選択画面
 */
public class GL5010ErasingkeySettingDialog extends TDialog {

	/**
	 * Receives the back button's click. The anonymous listener reads this field only when the
	 * click happens, so it must be set before the dialog is used.
	 */
	protected GL5010ErasingkeySettingDialogCtrl ctrl;

	// 戻るボタン
	public TButton btnBack;

	// チェックボックス
	public TCheckBox chkCustomer;
    
	/**
	 * The six management boxes start with message-ID labels. The controller may hide each one or
	 * replace its label with a name sent by the server.
	 */
	public TCheckBox chkManagement1;
    
	public TCheckBox chkManagement2;
    
	public TCheckBox chkManagement3;
    
	public TCheckBox chkManagement4;
    
	public TCheckBox chkManagement5;
    
	public TCheckBox chkManagement6;
    
	/**
	 * Carries code "8" in the selection string, though it is the second box in tPanel1 and second
	 * in tab order.
	 */
	public TCheckBox chkOutLineCode;
    
	/**
	 * tPanel1 holds the customer and outline-code boxes, tPanel2 holds the six management boxes,
	 * and tPanel3 holds the back button.
	 */
	protected TPanel tPanel1;
    
	protected TPanel tPanel2;
    
	protected TPanel tPanel3;

	/**
	 * コンストラクタ。
	 * 
	 * @param parent　親画面
	 * @param modal モーダルの場合true
	 * @param ctrl コントローラ。
	 */
	public GL5010ErasingkeySettingDialog(java.awt.Frame parent, boolean modal, GL5010ErasingkeySettingDialogCtrl ctrl) {
		super(parent, modal);
		
		this.ctrl = ctrl;
		initComponents();
		super.initDialog();
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponents() {

		tPanel1 = new TPanel();
		chkOutLineCode = new TCheckBox();
		chkCustomer = new TCheckBox();
		tPanel2 = new TPanel();
		chkManagement1 = new TCheckBox();
		chkManagement2 = new TCheckBox();
		chkManagement3 = new TCheckBox();
		chkManagement4 = new TCheckBox();
		chkManagement5 = new TCheckBox();
		chkManagement6 = new TCheckBox();
		tPanel3 = new TPanel();
		btnBack = new TButton();

		getContentPane().setLayout(new GridBagLayout());

		tPanel1.setLayout(new GridBagLayout());

		// Equal minimum, preferred and maximum sizes pin the panel at 220 by 200, so the content
		// pane's GridBagLayout cannot stretch or shrink it.
		tPanel1.setMaximumSize(new java.awt.Dimension(220, 200));
		tPanel1.setMinimumSize(new java.awt.Dimension(220, 200));
		tPanel1.setPreferredSize(new java.awt.Dimension(220, 200));
		chkOutLineCode.setBorder(javax.swing.BorderFactory.createEmptyBorder(
				0, 0, 0, 0));
		chkOutLineCode.setLangMessageID("C00564");
		chkOutLineCode.setMargin(new java.awt.Insets(0, 0, 0, 0));
		// Tab numbers run customer 0, outline code 1, management boxes 2 to 7 and back button 8.
		// Keyboard focus therefore moves down the left column, then down the right one, then to
		// the button.
		chkOutLineCode.setTabControlNo(1);
		java.awt.GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 15-pixel top gap matches the spacing between the management boxes. The 115-pixel
		// bottom gap keeps this two-box column near the top of its fixed 200-pixel height.
		gridBagConstraints.insets = new Insets(15, 0, 115, 0);
		tPanel1.add(chkOutLineCode, gridBagConstraints);

		chkCustomer.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0,
				0, 0));
		chkCustomer.setLangMessageID("C00408");
		chkCustomer.setMargin(new java.awt.Insets(0, 0, 0, 0));
		chkCustomer.setTabControlNo(0);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 0);
		tPanel1.add(chkCustomer, gridBagConstraints);

		// Reuses the customer box's constraints (gridx 0, gridy 0, WEST anchor, zero insets), so
		// tPanel1 takes the top-left cell of the content pane.
		getContentPane().add(tPanel1, gridBagConstraints);

		tPanel2.setLayout(new GridBagLayout());

		tPanel2.setMaximumSize(new java.awt.Dimension(180, 200));
		tPanel2.setMinimumSize(new java.awt.Dimension(180, 200));
		tPanel2.setPreferredSize(new java.awt.Dimension(180, 200));
		chkManagement1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0,
				0, 0, 0));
		chkManagement1.setLangMessageID("C01025");
		chkManagement1.setMargin(new java.awt.Insets(0, 0, 0, 0));
		chkManagement1.setTabControlNo(2);
		// No gridx or gridy is set, so both stay RELATIVE, and as the first component in tPanel2
		// this box lands in row 0. Its 20-pixel right inset widens the whole column, because a
		// GridBagLayout column takes the width of its widest cell.
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 20);
		tPanel2.add(chkManagement1, gridBagConstraints);

		chkManagement2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0,
				0, 0, 0));
		chkManagement2.setLangMessageID("C01027");
		chkManagement2.setMargin(new java.awt.Insets(0, 0, 0, 0));
		chkManagement2.setTabControlNo(3);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 0);
		tPanel2.add(chkManagement2, gridBagConstraints);

		chkManagement3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0,
				0, 0, 0));
		chkManagement3.setLangMessageID("C01029");
		chkManagement3.setMargin(new java.awt.Insets(0, 0, 0, 0));
		chkManagement3.setTabControlNo(4);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 0);
		tPanel2.add(chkManagement3, gridBagConstraints);

		chkManagement4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0,
				0, 0, 0));
		chkManagement4.setLangMessageID("C01031");
		chkManagement4.setMargin(new java.awt.Insets(0, 0, 0, 0));
		chkManagement4.setTabControlNo(5);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 0);
		tPanel2.add(chkManagement4, gridBagConstraints);

		chkManagement5.setBorder(javax.swing.BorderFactory.createEmptyBorder(0,
				0, 0, 0));
		chkManagement5.setLangMessageID("C01033");
		chkManagement5.setMargin(new java.awt.Insets(0, 0, 0, 0));
		chkManagement5.setTabControlNo(6);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 4;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 0);
		tPanel2.add(chkManagement5, gridBagConstraints);

		chkManagement6.setBorder(javax.swing.BorderFactory.createEmptyBorder(0,
				0, 0, 0));
		chkManagement6.setLangMessageID("C01035");
		chkManagement6.setMargin(new java.awt.Insets(0, 0, 0, 0));
		chkManagement6.setTabControlNo(7);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 5;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(15, 0, 0, 0);
		tPanel2.add(chkManagement6, gridBagConstraints);

		// With default constraints gridx and gridy stay RELATIVE, so tPanel2 is placed right after
		// tPanel1 and forms the second column of row 0.
		getContentPane().add(tPanel2,
				new java.awt.GridBagConstraints());

		tPanel3.setLayout(new GridBagLayout());

		tPanel3.setMaximumSize(new java.awt.Dimension(200, 25));
		tPanel3.setMinimumSize(new java.awt.Dimension(200, 25));
		tPanel3.setPreferredSize(new java.awt.Dimension(200, 25));
		btnBack.setLangMessageID("C01747");
		btnBack.setMaximumSize(new java.awt.Dimension(115, 25));
		btnBack.setMinimumSize(new java.awt.Dimension(115, 25));
		btnBack.setPreferredSize(new java.awt.Dimension(115, 25));
		btnBack.setTabControlNo(8);
		tPanel3.add(btnBack, new GridBagConstraints());

        // The click goes to the controller, which gathers the ticked boxes into its result and
        // hides this dialog.
        btnBack.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
            	ctrl.dialogBack();
            }
        });

		java.awt.GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.gridx = 0;
		gridBagConstraints1.gridy = 1;
		// Row 1 with a width of two puts the button panel under both checkbox panels. The 25-pixel
		// right inset shifts it left of centre.
		gridBagConstraints1.gridwidth = 2;
		gridBagConstraints1.insets = new java.awt.Insets(10, 0, 0, 25);
		getContentPane().add(tPanel3,
				gridBagConstraints1);

		pack();
		// This fixed size replaces the packed size. The controller then sets 420 by 300 after
		// construction, so that is the size that ends up applied.
		setSize(400, 300);
	}
}
