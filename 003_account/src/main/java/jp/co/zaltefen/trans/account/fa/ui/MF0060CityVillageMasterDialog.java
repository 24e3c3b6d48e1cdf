/*
 * Builds a fixed 550 by 300 entry dialog for one city or village record, with a button bar at the
 * top, a separator, and a form holding a code, a name, a short name and start and end dates. The
 * execute and close buttons, also reachable with F9 and F12, pass their clicks to the controller
 * given at construction and show a wait cursor while it runs. The dialog never reads or writes the
 * field values itself; its public fields let other classes do that.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JSeparator;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * MF0060 sub dialog
 */
public class MF0060CityVillageMasterDialog extends TDialog {

	/** SerialVersionUID */
	private static final long serialVersionUID = -3465356597300046007L;

	/** コントローラ */
	protected MF0060CityVillageMasterPanelCtrl ctrl;

	/**
	 * Public, like the components below, so other classes can reach each component directly; this
	 * separator divides the button bar from the form.
	 */
	public javax.swing.JSeparator sprButton;

	public TImageButton btnExecute;

	public TButton btnClose;

	public TPanel pnlButton;

	public TPanel pnlHeader;

	/**
	 * Code input limited to five characters, with spaces refused and the input method switched off
	 * in initComponents.
	 */
	public TLabelField ctrlCityVillageCode;

	public TLabelField ctrlCityVillageName;

	public TLabelField ctrlCityVillageFictitiousName;

	public TLabelPopupCalendar dtBeginDate;

	public TLabelPopupCalendar dtEndDate;

	/**
	 * コンストラクタ
	 * 
	 * @param owner 親フレーム
	 * @param modal モーダルか
	 * @param ctrl コントローラ
	 */
	public MF0060CityVillageMasterDialog(Frame owner, boolean modal, MF0060CityVillageMasterPanelCtrl ctrl) {
		super(owner, modal);
		// Stored before the components are built, because the button listeners read this field
		// each time they are clicked.
		this.ctrl = ctrl;
		initComponents();
		// Runs only after initComponents, so every component, constraint and tab number already
		// exists when the base dialog setup starts.
		super.initDialog();
	}

	/**
	 * パネルの初期化
	 */
	private void initComponents() {
		// The same 550 by 300 is set as current, maximum, minimum and preferred size, so the
		// layout below works within exactly this area.
		setSize(550,300);
		setLayout(new GridBagLayout());

		// 最大値
		setMaximumSize(new Dimension(550, 300));
		// 最小値
		setMinimumSize(new Dimension(550, 300));
		// 優先値
		setPreferredSize(new Dimension(550, 300));

		// ボタンパネル
		pnlButton = new TPanel();
		pnlButton.setLayout(new GridBagLayout());
		// 最大値
		pnlButton.setMaximumSize(new Dimension(550, 40));
		// 最小値
		pnlButton.setMinimumSize(new Dimension(550, 40));
		// 優先値
		pnlButton.setPreferredSize(new Dimension(550, 40));

		// The dialog's grid has one column: row 0 holds the button bar, row 1 the separator and
		// row 2 the form.
		GridBagConstraints gridBagConstraintsCtrl = new GridBagConstraints();
		gridBagConstraintsCtrl.gridx = 0;
		gridBagConstraintsCtrl.gridy = 0;
		gridBagConstraintsCtrl.anchor = GridBagConstraints.WEST;
		add(pnlButton, gridBagConstraintsCtrl);

		btnExecute = new TImageButton(IconType.SETTLE);
		btnExecute.setLangMessageID("C01019");
		btnExecute.setMaximumSize(new Dimension(110, 25));
		btnExecute.setMinimumSize(new Dimension(110, 25));
		btnExecute.setPreferredSize(new Dimension(110, 25));
		btnExecute.setShortcutKey(KeyEvent.VK_F9);
		btnExecute.addActionListener(new ActionListener() {

			// The controller call runs synchronously on the event thread, so the wait cursor stays
			// up for its whole run and the default cursor returns when it finishes.
			public void actionPerformed(ActionEvent evt) {
				// カーソル変更
				MF0060CityVillageMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnExecute_Click();

				MF0060CityVillageMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraintsCtrl = new GridBagConstraints();
		// The 250-pixel left inset pushes the execute button, and the close button added after it,
		// toward the right side of the 550-pixel bar.
		gridBagConstraintsCtrl.insets = new Insets(10, 250, 5, 10);
		pnlButton.add(btnExecute, gridBagConstraintsCtrl);

		btnClose = new TButton();
		btnClose.setLangMessageID("C01747");
		btnClose.setMaximumSize(new Dimension(110, 25));
		btnClose.setMinimumSize(new Dimension(110, 25));
		btnClose.setPreferredSize(new Dimension(110, 25));
		btnClose.setShortcutKey(KeyEvent.VK_F12);
		btnClose.setForClose(true);
		btnClose.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent evt) {
				// カーソル変更
				MF0060CityVillageMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.btnClose_Click();

				MF0060CityVillageMasterDialog.this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
		gridBagConstraintsCtrl = new GridBagConstraints();
		gridBagConstraintsCtrl.insets = new Insets(10, 10, 5, 10);
		pnlButton.add(btnClose, gridBagConstraintsCtrl);

		// 区切り線
		sprButton = new javax.swing.JSeparator();
		// 最大値
		sprButton.setMaximumSize(new Dimension(550, 3));
		// 最小値
		sprButton.setMinimumSize(new Dimension(550, 3));
		// 優先値
		sprButton.setPreferredSize(new Dimension(550, 3));

		gridBagConstraintsCtrl = new GridBagConstraints();
		gridBagConstraintsCtrl.gridx = 0;
		gridBagConstraintsCtrl.gridy = 1;
		gridBagConstraintsCtrl.anchor = GridBagConstraints.WEST;
		add(sprButton, gridBagConstraintsCtrl);
		
		pnlHeader = new TPanel();
		pnlHeader.setLayout(new GridBagLayout());
		gridBagConstraintsCtrl = new GridBagConstraints();
		gridBagConstraintsCtrl.gridx = 0;
		gridBagConstraintsCtrl.gridy = 2;
		gridBagConstraintsCtrl.insets = new Insets(0, 0, 0, 0);
		gridBagConstraintsCtrl.anchor = GridBagConstraints.NORTHWEST;
		// Weight 1 in both directions with BOTH fill lets the form panel take all the width and
		// height left over after the 40-pixel bar and the 3-pixel separator.
		gridBagConstraintsCtrl.weightx = 1.0;
		gridBagConstraintsCtrl.weighty = 1.0;
		gridBagConstraintsCtrl.fill = GridBagConstraints.BOTH;
		add(pnlHeader, gridBagConstraintsCtrl);

		ctrlCityVillageCode = new TLabelField();
		ctrlCityVillageCode.setFieldSize(50);
		ctrlCityVillageCode.setLabelSize(110);
		ctrlCityVillageCode.setLabelText(getWord("C03926"));
		ctrlCityVillageCode.getField().setAllowedSpace(false);
		ctrlCityVillageCode.setMaxLength(5);
		ctrlCityVillageCode.setImeMode(false);
		gridBagConstraintsCtrl.gridx = 0;
		gridBagConstraintsCtrl.gridy = 0;
		// This one constraints object is reused for all five form rows: GridBagLayout copies
		// constraints when a component is added, so later changes to gridy and insets affect only
		// the components added afterwards. The NORTHWEST anchor carries over to every row.
		gridBagConstraintsCtrl = new GridBagConstraints();
		gridBagConstraintsCtrl.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraintsCtrl.insets = new Insets(20, 10, 10, 10);
		pnlHeader.add(ctrlCityVillageCode, gridBagConstraintsCtrl);

		ctrlCityVillageName = new TLabelField();
		ctrlCityVillageName.setFieldSize(300);
		ctrlCityVillageName.setLabelSize(110);
		ctrlCityVillageName.setLabelText(getWord("C03929"));
		ctrlCityVillageName.setMaxLength(40);
		gridBagConstraintsCtrl.gridy = 1;
		// From here on, every row keeps a 5-pixel top inset; only the code row has the larger
		// 20-pixel gap above it.
		gridBagConstraintsCtrl.insets = new Insets(5, 10, 10, 10);
		pnlHeader.add(ctrlCityVillageName, gridBagConstraintsCtrl);

		ctrlCityVillageFictitiousName = new TLabelField();
		ctrlCityVillageFictitiousName.setFieldSize(300);
		ctrlCityVillageFictitiousName.setLabelSize(110);
		ctrlCityVillageFictitiousName.setLabelText(getWord("C03930"));
		ctrlCityVillageFictitiousName.setMaxLength(40);
		gridBagConstraintsCtrl.gridy = 2;
		pnlHeader.add(ctrlCityVillageFictitiousName, gridBagConstraintsCtrl);

		dtBeginDate = new TLabelPopupCalendar();
		dtBeginDate.setLabelSize(110);
		dtBeginDate.setLangMessageID("C00055");// 適用開始日
		gridBagConstraintsCtrl.gridy = 3;
		pnlHeader.add(dtBeginDate, gridBagConstraintsCtrl);
		
		dtEndDate = new TLabelPopupCalendar();
		dtEndDate.setLabelSize(110);
		dtEndDate.setLangMessageID("C00261");// 適用終了日
		gridBagConstraintsCtrl.gridy = 4;
		// Only the last row gets vertical weight, so spare height collects there and, with the
		// NORTHWEST anchor, the five fields stay packed at the top.
		gridBagConstraintsCtrl.weighty = 1;
		pnlHeader.add(dtEndDate, gridBagConstraintsCtrl);
		// Tab order runs through the five inputs from top to bottom, then execute, then close.
		ctrlCityVillageCode.setTabControlNo(1);
		ctrlCityVillageName.setTabControlNo(2);
		ctrlCityVillageFictitiousName.setTabControlNo(3);
		dtBeginDate.setTabControlNo(4);
		dtEndDate.setTabControlNo(5);
		btnExecute.setTabControlNo(6);
		btnClose.setTabControlNo(7);
	}
}
