/*
 * Builds the entry form for one record of a two-field master: a division code of at most one
 * character and a name of at most eight, placed above a button row with GridBagLayout. The dialog
 * holds no logic of its own. Both buttons set the isSettle flag and hand off to the controller
 * passed in, which validates, sends the data and hides the window. The controller also fills,
 * locks and focuses the package-private fields directly, and reads isSettle after the modal show
 * returns to learn whether the user confirmed.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;

public class HB0150EnteringPortPurposeMasterDialog extends TDialog {

	private static final long serialVersionUID = 6975993877695662983L;

	private HB0150EnteringPortPurposeMasterDialogCtrl ctrl;

	/**
	 * Read by the controller once the modal dialog is hidden: true after the settle button, false
	 * after return or closing the window. It starts false, so a dialog closed without any button
	 * counts as cancelled.
	 */
	boolean isSettle = false;

	TButton btnReturn;
	TButton btnSettle;
	TLabelField ctrlPurposeDivision;
	TLabelField ctrlPurposeName;
	TPanel pnlButton;
	TPanel pnlHeader;
	JSeparator sprButton;

	/**
	 * setSize must come after initComponents, because the pack() call at its end would otherwise
	 * replace the size. The controller resizes the dialog again right after construction.
	 */
	HB0150EnteringPortPurposeMasterDialog(Frame parent, boolean modal,
		HB0150EnteringPortPurposeMasterDialogCtrl ctrl, String messageId) {
		super(parent, modal);
		this.ctrl = ctrl;
		initComponents(messageId);
		setSize(450, 250);
		super.initDialog();
	}

	private void initComponents(String messageId) {
		pnlButton = new TPanel();
		btnSettle = new TButton();
		btnReturn = new TButton();
		sprButton = new JSeparator();
		pnlHeader = new TPanel();
		ctrlPurposeDivision = new TLabelField();
		ctrlPurposeName = new TLabelField();

		// The button panel is added first at the default cell and the header at grid row 2, so the
		// buttons sit above the input fields.
		getContentPane().setLayout(new GridBagLayout());

		setLangMessageID(messageId);
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(420, 40));
		pnlButton.setMinimumSize(new Dimension(420, 40));
		pnlButton.setPreferredSize(new Dimension(420, 40));
		btnSettle.setLangMessageID("C01019");
		btnSettle.setMaximumSize(new Dimension(110, 25));
		btnSettle.setMinimumSize(new Dimension(110, 25));
		btnSettle.setPreferredSize(new Dimension(110, 25));
		// Tab order runs through the two fields (1, 2), then settle (3) and return (4); F9 and F12
		// trigger the buttons from the keyboard.
		btnSettle.setTabControlNo(3);
		btnSettle.setShortcutKey(KeyEvent.VK_F9);
		btnSettle.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnSettleActionPerformed();
			}
		});

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// The large left inset pushes the settle button toward the right end of the fixed
		// 420-pixel panel, with return placed next to it.
		gridBagConstraints.insets = new Insets(10, 220, 0, 10);
		pnlButton.add(btnSettle, gridBagConstraints);

		btnReturn.setLangMessageID("C01747");
		btnReturn.setMaximumSize(new Dimension(110, 25));
		btnReturn.setMinimumSize(new Dimension(110, 25));
		btnReturn.setPreferredSize(new Dimension(110, 25));
		btnReturn.setTabControlNo(4);
		btnReturn.setShortcutKey(KeyEvent.VK_F12);
		btnReturn.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				btnReturnActionPerformed();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 0, 30);
		pnlButton.add(btnReturn, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(420, 3));
		sprButton.setMinimumSize(new Dimension(420, 3));
		sprButton.setPreferredSize(new Dimension(420, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// The separator spans three grid columns on row 1, under the buttons on row 0, and is
		// sized to the panel's full 420-pixel width.
		gridBagConstraints.gridwidth = 3;
		gridBagConstraints.insets = new Insets(3, 0, 5, 0);
		pnlButton.add(sprButton, gridBagConstraints);

		sprButton.setVisible(true);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 10, 0, 10);
		getContentPane().add(pnlButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		pnlHeader.setMaximumSize(new Dimension(420, 55));
		pnlHeader.setMinimumSize(new Dimension(420, 55));
		pnlHeader.setPreferredSize(new Dimension(420, 55));
		ctrlPurposeDivision.setFieldSize(20);
		ctrlPurposeDivision.setLabelSize(60);
		ctrlPurposeDivision.setLangMessageID("C00590");
		// The code field rejects spaces and accepts one character; selecting all on focus makes
		// typed input replace the old value instead of appending to it.
		ctrlPurposeDivision.getField().setAllowedSpace(false);
		ctrlPurposeDivision.setMaxLength(1);
		ctrlPurposeDivision.setTabControlNo(1);
		ctrlPurposeDivision.setImeMode(false);
		ctrlPurposeDivision.getField().addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				ctrlPurposeDivision.getField().selectAll();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(5, 30, 5, 0);
		pnlHeader.add(ctrlPurposeDivision, gridBagConstraints);

		ctrlPurposeName.setFieldSize(95);
		ctrlPurposeName.setLabelSize(60);
		ctrlPurposeName.setLangMessageID("C00591");
		ctrlPurposeName.setMaxLength(8);
		ctrlPurposeName.setTabControlNo(2);
		ctrlPurposeName.getField().addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				ctrlPurposeName.getField().selectAll();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// Anchored west with a wide right inset, the name field lines up under the code field at
		// the left instead of being centred.
		gridBagConstraints.insets = new Insets(0, 30, 5, 260);
		pnlHeader.add(ctrlPurposeName, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 10, 40, 10);
		getContentPane().add(pnlHeader, gridBagConstraints);

		pack();
	}

	/**
	 * Cancel path: the flag is cleared before the controller hides the dialog, so the caller sees
	 * an unconfirmed result and nothing is sent.
	 */
	private void btnReturnActionPerformed() {
		isSettle = false;
		ctrl.disposeDialog();
	}

	/**
	 * The flag is set before doSubmit runs; if validation fails there, the dialog stays open with
	 * the flag already true.
	 */
	private void btnSettleActionPerformed() {
		isSettle = true;
		ctrl.doSubmit();
	}

}
