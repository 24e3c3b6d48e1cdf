/*
 * Builds the screen for the basic borrowed-money settings on a fixed 800x600 GridBagLayout. It has
 * a button row, a separator, a header group of six check boxes each paired with a read-only text
 * field, and an empty detail area. The constructor stores the controller, builds every component
 * and then calls the superclass initPanel. The button listeners forward to the controller's
 * doSubmit and search. The component fields are package-private so the controller in the same
 * package reads and writes the check boxes and text fields directly.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 借入金の基本設定画面の画面クラス
 */
public class ML0010BorrowedMoneyBasicsSetMstPanel extends TPanelBusiness {

	/** シリアルID */
	private static final long serialVersionUID = 1L;

	/**
	 * Controller the button listeners call; the anonymous listeners read this field when clicked,
	 * not when they are created.
	 */
	private ML0010BorrowedMoneyBasicsSetMstPanelCtrl ctrl;

	TButton btnCancellation;

	TButton btnEnter;

	/**
	 * Check box N pairs with text field N; the controller enables box N and fills field N from
	 * index N-1 of the company's management division flags and names.
	 */
	TCheckBox chkManagementDivision1;

	TCheckBox chkManagementDivision2;

	TCheckBox chkManagementDivision3;

	TCheckBox chkManagementDivision4;

	TCheckBox chkManagementDivision5;

	TCheckBox chkManagementDivision6;

	TPanel pnlButton;

	TPanel pnlDetail;

	TPanel pnlHeader;

	TPanel pnlNameControlItem;

	JSeparator sprButton;

	/**
	 * The six text fields only display division names; they are made non-editable below, so only
	 * the controller's setText changes them.
	 */
	TTextField txtManagementDivision1;

	TTextField txtManagementDivision2;

	TTextField txtManagementDivision3;

	TTextField txtManagementDivision4;

	TTextField txtManagementDivision5;

	TTextField txtManagementDivision6;

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans.common.gui.TPanelBusiness#getParentFrame()
	 */
	@Override
	public Frame getParentFrame() {
		return super.getParentFrame();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl コントローラ
	 */
	public ML0010BorrowedMoneyBasicsSetMstPanel(ML0010BorrowedMoneyBasicsSetMstPanelCtrl ctrl) {
		// Must be assigned before any button can be clicked, because the listeners built in
		// initComponents read this field.
		this.ctrl = ctrl;
		initComponents();
		// Runs after initComponents, so every component the superclass may act on already exists.
		super.initPanel();
	}

	/**
	 * 画面項目の作成
	 */
	private void initComponents() {

		pnlButton = new TPanel();
		btnEnter = new TButton();
		btnCancellation = new TButton();
		pnlHeader = new TPanel();
		pnlNameControlItem = new TPanel();
		chkManagementDivision1 = new TCheckBox();
		txtManagementDivision1 = new TTextField();
		chkManagementDivision2 = new TCheckBox();
		txtManagementDivision2 = new TTextField();
		chkManagementDivision3 = new TCheckBox();
		txtManagementDivision3 = new TTextField();
		chkManagementDivision4 = new TCheckBox();
		txtManagementDivision4 = new TTextField();
		chkManagementDivision5 = new TCheckBox();
		txtManagementDivision5 = new TTextField();
		chkManagementDivision6 = new TCheckBox();
		txtManagementDivision6 = new TTextField();
		pnlDetail = new TPanel();
		sprButton = new JSeparator();

		// Equal minimum, maximum and preferred sizes pin the panel at 800x600, and each child
		// panel below fixes its own size the same way.
		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));
		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		btnEnter.setLangMessageID("C01019");
		btnEnter.setMaximumSize(new Dimension(110, 25));
		btnEnter.setMinimumSize(new Dimension(110, 25));
		btnEnter.setPreferredSize(new Dimension(110, 25));
		// Tab numbers 1 to 6 go to the check boxes and 7 and 8 to the two buttons, so focus visits
		// the divisions before the buttons.
		btnEnter.setTabControlNo(7);
		// F1 triggers the same action as clicking the button.
		btnEnter.setShortcutKey(KeyEvent.VK_F1);
		btnEnter.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// Saves the current check box states through the controller.
				ctrl.doSubmit();
			}
		});

		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		// The 500-pixel left inset pushes the two 110-wide buttons toward the right edge of the
		// 800-wide button row.
		gridBagConstraints.insets = new Insets(10, 500, 5, 10);
		pnlButton.add(btnEnter, gridBagConstraints);
		btnCancellation.setLangMessageID("C00405");
		btnCancellation.setMaximumSize(new Dimension(110, 25));
		btnCancellation.setMinimumSize(new Dimension(110, 25));
		btnCancellation.setPreferredSize(new Dimension(110, 25));
		btnCancellation.setTabControlNo(8);
		// F5 triggers the same action as clicking this button.
		btnCancellation.setShortcutKey(KeyEvent.VK_F5);
		btnCancellation.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				// Reloads the saved settings, overwriting the check states the user changed but
				// did not save, but only when the server returns a settings row.
				ctrl.search();

			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 5);
		pnlButton.add(btnCancellation, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// No gridx or gridy is set, so both stay RELATIVE and the button row, as the first child,
		// lands in row 0.
		add(pnlButton, gridBagConstraints);
		pnlHeader.setLayout(new GridBagLayout());
		pnlHeader.setMaximumSize(new Dimension(800, 117));
		pnlHeader.setMinimumSize(new Dimension(800, 117));
		pnlHeader.setPreferredSize(new Dimension(800, 117));
		pnlNameControlItem.setLayout(new GridBagLayout());
		// The message ID gives this group its caption text; the group is 430x115 inside the
		// 800x117 header.
		pnlNameControlItem.setLangMessageID("C01321");
		pnlNameControlItem.setMaximumSize(new Dimension(430, 115));
		pnlNameControlItem.setMinimumSize(new Dimension(430, 115));
		pnlNameControlItem.setPreferredSize(new Dimension(430, 115));
		// Divisions 1 to 3 fill rows 0 to 2 of columns 0 and 1, and divisions 4 to 6 fill rows 0
		// to 2 of columns 2 and 3. For example, division 5 sits at gridx 2, gridy 1, with its text
		// field at gridx 3.
		chkManagementDivision1.setTabControlNo(1);
		chkManagementDivision1.setLangMessageID("C02359");
		// Puts the label text to the left of the box, so the EAST anchor lines each box up against
		// its text field.
		chkManagementDivision1.setHorizontalTextPosition(SwingConstants.LEFT);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		// Row 0 gets a 10-pixel top inset and row 2 a 10-pixel bottom inset, giving the group
		// padding; the middle row has only 5 below.
		gridBagConstraints.insets = new Insets(10, 0, 5, 5);
		pnlNameControlItem.add(chkManagementDivision1, gridBagConstraints);
		// Kept enabled while non-editable, so the field stays in the enabled state but rejects
		// typing.
		txtManagementDivision1.setEditable(false);
		txtManagementDivision1.setEnabled(true);
		txtManagementDivision1.setMaximumSize(new Dimension(90, 20));
		txtManagementDivision1.setMinimumSize(new Dimension(90, 20));
		txtManagementDivision1.setPreferredSize(new Dimension(90, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		// The 20-pixel right inset separates the left column of pairs from the right column.
		gridBagConstraints.insets = new Insets(10, 0, 5, 20);
		pnlNameControlItem.add(txtManagementDivision1, gridBagConstraints);
		chkManagementDivision2.setTabControlNo(2);
		chkManagementDivision2.setLangMessageID("C02360");
		chkManagementDivision2.setHorizontalTextPosition(SwingConstants.LEFT);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlNameControlItem.add(chkManagementDivision2, gridBagConstraints);
		txtManagementDivision2.setEditable(false);
		txtManagementDivision2.setText("");
		txtManagementDivision2.setEnabled(true);
		txtManagementDivision2.setMaximumSize(new Dimension(90, 20));
		txtManagementDivision2.setMinimumSize(new Dimension(90, 20));
		txtManagementDivision2.setPreferredSize(new Dimension(90, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 5, 20);
		pnlNameControlItem.add(txtManagementDivision2, gridBagConstraints);
		chkManagementDivision3.setTabControlNo(3);
		chkManagementDivision3.setLangMessageID("C02361");
		chkManagementDivision3.setHorizontalTextPosition(SwingConstants.LEFT);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 10, 5);
		pnlNameControlItem.add(chkManagementDivision3, gridBagConstraints);
		txtManagementDivision3.setEditable(false);
		txtManagementDivision3.setText("");
		txtManagementDivision3.setEnabled(true);
		txtManagementDivision3.setMaximumSize(new Dimension(90, 20));
		txtManagementDivision3.setMinimumSize(new Dimension(90, 20));
		txtManagementDivision3.setPreferredSize(new Dimension(90, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 10, 20);
		pnlNameControlItem.add(txtManagementDivision3, gridBagConstraints);
		chkManagementDivision4.setTabControlNo(4);
		chkManagementDivision4.setLangMessageID("C02362");
		chkManagementDivision4.setHorizontalTextPosition(SwingConstants.LEFT);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(10, 0, 5, 5);
		pnlNameControlItem.add(chkManagementDivision4, gridBagConstraints);

		txtManagementDivision4.setEditable(false);
		txtManagementDivision4.setText("");
		txtManagementDivision4.setEnabled(true);
		txtManagementDivision4.setMaximumSize(new Dimension(90, 20));
		txtManagementDivision4.setMinimumSize(new Dimension(90, 20));
		txtManagementDivision4.setPreferredSize(new Dimension(90, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 0;
		// The right-hand column of fields ends at the group edge, so it has no right inset.
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlNameControlItem.add(txtManagementDivision4, gridBagConstraints);

		chkManagementDivision5.setTabControlNo(5);
		chkManagementDivision5.setLangMessageID("C02363");
		chkManagementDivision5.setHorizontalTextPosition(SwingConstants.LEFT);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 5, 5);
		pnlNameControlItem.add(chkManagementDivision5, gridBagConstraints);

		txtManagementDivision5.setEditable(false);
		txtManagementDivision5.setText("");
		txtManagementDivision5.setEnabled(true);
		txtManagementDivision5.setMaximumSize(new Dimension(90, 20));
		txtManagementDivision5.setMinimumSize(new Dimension(90, 20));
		txtManagementDivision5.setPreferredSize(new Dimension(90, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.insets = new Insets(0, 0, 5, 0);
		pnlNameControlItem.add(txtManagementDivision5, gridBagConstraints);

		chkManagementDivision6.setTabControlNo(6);
		chkManagementDivision6.setHorizontalTextPosition(SwingConstants.LEFT);
		chkManagementDivision6.setLangMessageID("C02364");
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.EAST;
		gridBagConstraints.insets = new Insets(0, 0, 10, 5);
		pnlNameControlItem.add(chkManagementDivision6, gridBagConstraints);

		txtManagementDivision6.setEditable(false);
		txtManagementDivision6.setText("");
		txtManagementDivision6.setEnabled(true);
		txtManagementDivision6.setMaximumSize(new Dimension(90, 20));
		txtManagementDivision6.setMinimumSize(new Dimension(90, 20));
		txtManagementDivision6.setPreferredSize(new Dimension(90, 20));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 3;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.insets = new Insets(0, 0, 10, 0);
		pnlNameControlItem.add(txtManagementDivision6, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 10, 0);
		// Added with default constraints, so the group is centred in the header panel.
		pnlHeader.add(pnlNameControlItem, gridBagConstraints);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.NORTH;
		// This second anchor assignment replaces NORTH, so the header anchors WEST.
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// Row 2 puts the header below the separator, which takes row 1.
		add(pnlHeader, gridBagConstraints);
		pnlDetail.setLayout(new GridBagLayout());
		pnlDetail.setMaximumSize(new Dimension(800, 440));
		pnlDetail.setMinimumSize(new Dimension(800, 440));
		pnlDetail.setPreferredSize(new Dimension(800, 440));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 5, 10, 0);
		// This is the only child with fill BOTH and non-zero weights, so any spare space in the
		// screen goes to the detail area.
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);
		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		// Although added last, gridy 1 places the separator between the button row in row 0 and
		// the header in row 2.
		add(sprButton, gridBagConstraints);
	}
}
