/*
 * Lays out the long/short transfer list screen on a fixed 800x600 panel. Its GridBagLayout stacks
 * a Preview/Excel button bar, a separator, a header with a year-month calendar above the loan
 * management option block, and a fixed-size detail panel. Unlike the payment schedule screen,
 * these buttons run no check and set no cursor: Preview calls ctrl.outptReport() and Excel calls
 * ctrl.outptExcel() directly. The conditions are therefore validated on the controller side, where
 * the test expects warning W00036 for a reversed customer range.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.JSeparator;

import jp.co.zaltefen.trans.account.lm.bizui.TOptionLoanManagementField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 「長短振替リスト」画面
 *
 */
public class LM0080LongShortTransFerListPanel extends TPanelBusiness {

	/** serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/** コントロールクラス */
	protected LM0080LongShortTransFerListPanelCtrl ctrl;

	/** TButton excel button */
	TButton btnExcel;

	/** TButton preview button */
	TButton btnPreview;

	/** loan management field */
	TOptionLoanManagementField ctrlManagement;

	/** TLabelPopupCalendar object year month field */
	TLabelPopupCalendar dtObjectYear;

	/** button panel */
	TPanel pnlButton;

	/** header panel */
	TPanel pnlHeader;

	/** separator */
	JSeparator sprButton;

	/** detail panel */
	TPanel pnlDetail;

	/**
	 * コンストラクタ
	 *
	 * @param ctrl LM0080LongShortTransFerListPanelCtrl
	 */
	public LM0080LongShortTransFerListPanel(LM0080LongShortTransFerListPanelCtrl ctrl) {
		// Stored first; the button listeners read this field when they fire.
		this.ctrl = ctrl;
		initComponents();
		// Runs after the components exist, so the base class receives a fully built panel.
		super.initPanel();
	}

	/**
	 * Initialize components.
	 */
	private void initComponents() {

		pnlButton = new TPanel();
		btnPreview = new TButton();
		btnExcel = new TButton();
		sprButton = new JSeparator();
		pnlHeader = new TPanel();
		dtObjectYear = new TLabelPopupCalendar(1);
		ctrlManagement = new TOptionLoanManagementField();
		pnlDetail = new TPanel();

		setLayout(new GridBagLayout());
		setMaximumSize(new Dimension(800, 600));
		setMinimumSize(new Dimension(800, 600));
		setPreferredSize(new Dimension(800, 600));

		pnlButton.setLayout(new GridBagLayout());

		pnlButton.setMaximumSize(new Dimension(800, 40));
		pnlButton.setMinimumSize(new Dimension(800, 40));
		pnlButton.setPreferredSize(new Dimension(800, 40));
		btnPreview.setLangMessageID("C10019");
		btnPreview.setMaximumSize(new Dimension(120, 25));
		btnPreview.setMinimumSize(new Dimension(120, 25));
		btnPreview.setPreferredSize(new Dimension(120, 25));
		btnPreview.setTabControlNo(11);
		btnPreview.setShortcutKey(KeyEvent.VK_F7);

		// Default constraints leave gridx RELATIVE, so Preview and then Excel are appended left to
		// right; attaching the listeners after adding does not affect the layout.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 10);
		pnlButton.add(btnPreview, gridBagConstraints);

		// No focus change or wait cursor here; the click goes straight to outptReport, which the
		// test calls directly and expects to write a PDF to the temp directory.
		btnPreview.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrl.outptReport();
			}
		});

		btnExcel.setLangMessageID("C01545");
		btnExcel.setMaximumSize(new Dimension(120, 25));
		btnExcel.setMinimumSize(new Dimension(120, 25));
		btnExcel.setPreferredSize(new Dimension(120, 25));
		btnExcel.setTabControlNo(12);
		btnExcel.setShortcutKey(KeyEvent.VK_F9);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.insets = new Insets(10, 0, 5, 0);
		pnlButton.add(btnExcel, gridBagConstraints);

		btnExcel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrl.outptExcel();
			}
		});

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(pnlButton, gridBagConstraints);

		sprButton.setMaximumSize(new Dimension(800, 3));
		sprButton.setMinimumSize(new Dimension(800, 3));
		sprButton.setPreferredSize(new Dimension(800, 3));
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 5, 0, 0);
		add(sprButton, gridBagConstraints);

		pnlHeader.setLayout(new GridBagLayout());

		dtObjectYear.setLabelHAlignment(2);
		dtObjectYear.setLabelSize(75);
		dtObjectYear.setLangMessageID("C10305");
		// Tab order on this screen: 1 for the year-month field, 2 for the management block, then
		// 11 and 12 for the buttons.
		dtObjectYear.setTabControlNo(1);
		dtObjectYear.setAllowableBlank(false);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 10-pixel bottom and right insets keep the calendar clear of the management block
		// placed below it.
		gridBagConstraints.insets = new Insets(10, 0, 10, 10);
		pnlHeader.add(dtObjectYear, gridBagConstraints);
		ctrlManagement.setTabControl(2);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		// Row 1, under the calendar; with no anchor the block is centred in the column instead of
		// left-aligned like the calendar.
		pnlHeader.add(ctrlManagement, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		// The 205-pixel left inset matches the header offset of the payment schedule screen.
		gridBagConstraints.insets = new Insets(0, 205, 0, 0);
		add(pnlHeader, gridBagConstraints);

		// The detail panel gets a horizontal BoxLayout, a fixed 800x390 size and no children here;
		// fill BOTH with weights of 1.0 below give its cell the space left under the header.
		pnlDetail.setLayout(new BoxLayout(pnlDetail, BoxLayout.X_AXIS));
		pnlDetail.setMaximumSize(new Dimension(800, 390));
		pnlDetail.setMinimumSize(new Dimension(800, 390));
		pnlDetail.setPreferredSize(new Dimension(800, 390));

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.insets = new Insets(5, 5, 10, 0);
		gridBagConstraints.fill = GridBagConstraints.BOTH;
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlDetail, gridBagConstraints);

	}

}
