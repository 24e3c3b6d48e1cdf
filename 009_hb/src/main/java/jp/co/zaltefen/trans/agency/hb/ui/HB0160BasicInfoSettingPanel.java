/*
 * Builds a fixed 800x600 settings screen with a button row on top, four account-item units stacked
 * in the left column, a right-hand column of nine titled combo boxes (six management, three
 * non-accounting detail) and a stretching footer. The constructor stores the controller, builds
 * and lays out every component, then hands over to the base panel's initPanel. Combo box entries
 * come from the controller's word lookup. The sub-panel titles and which combos stay enabled come
 * from the logged-in company's info. Pressing the settle button hands off to the controller's
 * insert, so this class holds layout only and no data handling.
 */
package jp.co.zaltefen.trans.agency.hb.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;

import jp.co.zaltefen.trans.common.bizui.TAccountItemUnit;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 基準情報設定画面
 * 
 */
public class HB0160BasicInfoSettingPanel extends TPanelBusiness {

	/** serialVersionUID */
	private static final long serialVersionUID = 2192504901187041314L;

	/** 基準情報設定画面 Controller Class */
	private HB0160BasicInfoSettingPanelCtrl ctrl;

	/** 設定ボタン */
	TButton btnSettle;

	/** 管理1コンボボックス */
	TComboBox cmbManagement1;

	/** 管理2コンボボックス */
	TComboBox cmbManagement2;

	/** 管理3コンボボックス */
	TComboBox cmbManagement3;

	/** 管理4コンボボックス */
	TComboBox cmbManagement4;

	/** 管理5コンボボックス */
	TComboBox cmbManagement5;

	/** 管理6コンボボックス */
	TComboBox cmbManagement6;

	/** 未計上詳細コンボボックス */
	TComboBox cmbNotAccountingDetail;

	/** 未計上詳細2コンボボックス */
	TComboBox cmbNotAccountingDetail2;

	/** 未計上詳細3コンボボックス */
	TComboBox cmbNotAccountingDetail3;

	/** 売掛金 コントロール */
	TAccountItemUnit ctrlAccountsReceivableItemUnit;

	/** 代理店 コントロール */
	TAccountItemUnit ctrlAgencyItemUnit;

	/** 費目単位 コントロール */
	TAccountItemUnit ctrlItemUnit;

	/** 立替・清算 コントロール */
	TAccountItemUnit ctrlClearanceSettlelItemUnit;

	/** ボタンパネル */
	private TPanel pnlButton;

	/** 管理5パネル */
	private TPanel pnlDetail10;

	/** 管理6パネル */
	private TPanel pnlDetail11;

	/** 未計上詳細パネル */
	private TPanel pnlDetail12;

	/** 未計上詳細2パネル */
	private TPanel pnlDetail13;

	/** 未計上詳細3パネル */
	private TPanel pnlDetail14;

	/** 管理・未計上詳細の外枠パネル */
	private TPanel pnlDetail5;

	/** 管理1パネル */
	private TPanel pnlDetail6;

	/** 管理2パネル */
	private TPanel pnlDetail7;

	/** 管理3パネル */
	private TPanel pnlDetail8;

	/** 管理4パネル */
	private TPanel pnlDetail9;

	/** フッター */
	private TPanel pnlFooter;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	public HB0160BasicInfoSettingPanel(HB0160BasicInfoSettingPanelCtrl ctrl) {
		// The controller must be stored before initComponents runs, because initComponents calls
		// ctrl.getWordList to fill the combo boxes; swapping these two lines would throw a
		// NullPointerException.
		this.ctrl = ctrl;
		this.initComponents();
		// Called last, after every child component has been created, sized, numbered for tab order
		// and added to the layout.
		super.initPanel();
	}

	/**
	 * コンポーネント初期化
	 */
	private void initComponents() {
        // Every component is created before anything is configured, because setBtnLabelName below
        // reaches into pnlDetail6 to pnlDetail14 and all nine combo boxes; creating any of them
        // after that call would fail with a NullPointerException.
        pnlButton = new TPanel();
        btnSettle = new TButton();
        ctrlItemUnit = new TAccountItemUnit();
        ctrlAgencyItemUnit = new TAccountItemUnit();
        ctrlAccountsReceivableItemUnit = new TAccountItemUnit();
        ctrlClearanceSettlelItemUnit = new TAccountItemUnit();
        pnlDetail5 = new TPanel();
        pnlDetail6 = new TPanel();
        cmbManagement1 = new TComboBox();
        pnlDetail7 = new TPanel();
        cmbManagement2 = new TComboBox();
        pnlDetail8 = new TPanel();
        cmbManagement3 = new TComboBox();
        pnlDetail9 = new TPanel();
        cmbManagement4 = new TComboBox();
        pnlDetail10 = new TPanel();
        cmbManagement5 = new TComboBox();
        pnlDetail11 = new TPanel();
        cmbManagement6 = new TComboBox();
        pnlDetail12 = new TPanel();
        cmbNotAccountingDetail = new TComboBox();
        pnlDetail13 = new TPanel();
        cmbNotAccountingDetail2 = new TComboBox();
        pnlDetail14 = new TPanel();
        cmbNotAccountingDetail3 = new TComboBox();
        pnlFooter = new TPanel();

        // Runs before any layout work, so the sub-panel titles and the disabled state of unused
        // combos are already set when the components are added.
        setBtnLabelName();

        setLayout(new GridBagLayout());

        // Equal maximum, minimum and preferred sizes pin the panel at 800x600; the nested panels
        // below use the same trick to pin their own sizes.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        btnSettle.setLangMessageID("C01019");
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        // Tab numbers across the screen: the item units take 1, 4, 7 and 10, the combo boxes 13 to
        // 21, and this button 22, the highest. A new control has to be slotted into this sequence.
        btnSettle.setTabControlNo(22);
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        // The listener only forwards to btnSettleActionPerformed, so the click action lives in one
        // named method.
        btnSettle.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSettleActionPerformed();
            }
        });
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // The 600-pixel left inset pushes the 110-pixel button toward the right edge of the
        // 800-wide row, so it ends at about 710 pixels.
        gridBagConstraints.insets = new Insets(10, 600, 0, 0);
        pnlButton.add(btnSettle, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        // Spanning two columns lets the button row sit above both the item-unit column and the
        // management column. Its gridx and gridy are left at the RELATIVE default, and it is the
        // first component added, so it lands in the top row.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        ctrlItemUnit.setLayout(new GridBagLayout());

        // The same pattern repeats for all four units: an etched titled border, a message ID, a
        // tab number and the shared sizes from setItemSize. Each unit then goes into column 0 on
        // rows 1 to 4 with a 45-pixel left inset.
        ctrlItemUnit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        ctrlItemUnit.setLangMessageID("C01099");
        ctrlItemUnit.setTabControlNo(1);
        // Applies the common 480x100 base size and field widths, so all four units line up in the
        // left column.
        setItemSize(ctrlItemUnit);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 45, 0, 0);
        add(ctrlItemUnit, gridBagConstraints);

        ctrlAgencyItemUnit.setLayout(new GridBagLayout());

        ctrlAgencyItemUnit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        ctrlAgencyItemUnit.setLangMessageID("C01233");
        ctrlAgencyItemUnit.setTabControlNo(4);
        setItemSize(ctrlAgencyItemUnit);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 45, 0, 0);
        add(ctrlAgencyItemUnit, gridBagConstraints);

        ctrlClearanceSettlelItemUnit.setLayout(new GridBagLayout());

        ctrlClearanceSettlelItemUnit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        ctrlClearanceSettlelItemUnit.setLangMessageID("C01199");
        ctrlClearanceSettlelItemUnit.setTabControlNo(7);
        setItemSize(ctrlClearanceSettlelItemUnit);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 45, 0, 0);
        add(ctrlClearanceSettlelItemUnit, gridBagConstraints);

        ctrlAccountsReceivableItemUnit.setLayout(new GridBagLayout());

        ctrlAccountsReceivableItemUnit.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        ctrlAccountsReceivableItemUnit.setLangMessageID("C01198");
        ctrlAccountsReceivableItemUnit.setTabControlNo(10);
        setItemSize(ctrlAccountsReceivableItemUnit);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // Only the last unit gets a 20-pixel bottom inset, which separates the left column from
        // the footer row below it.
        gridBagConstraints.insets = new Insets(0, 45, 20, 0);
        add(ctrlAccountsReceivableItemUnit, gridBagConstraints);

        pnlDetail5.setLayout(new GridBagLayout());

        // The outer management/detail box is pinned at 220x522, enough height for nine 50-pixel
        // sub-panels (450 pixels) plus their insets and its own border.
        pnlDetail5.setBorder(BorderFactory.createTitledBorder(javax.swing.BorderFactory.createEtchedBorder(), ""));
        pnlDetail5.setLangMessageID("C01090");
        pnlDetail5.setMaximumSize(new Dimension(220, 522));
        pnlDetail5.setMinimumSize(new Dimension(220, 522));
        pnlDetail5.setPreferredSize(new Dimension(220, 522));
        pnlDetail6.setLayout(new GridBagLayout());

        pnlDetail6.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        // Each sub-panel is pinned at 170x50 and holds one 135x20 combo box, leaving room for the
        // titled border set by setBtnLabelName.
        pnlDetail6.setMaximumSize(new Dimension(170, 50));
        pnlDetail6.setMinimumSize(new Dimension(170, 50));
        pnlDetail6.setPreferredSize(new Dimension(170, 50));
        // Non-editable, so the user can only pick one of the listed words and cannot type free
        // text.
        cmbManagement1.setEditable(false);
        // The five words are fetched once, and the same array backs all six management combos.
        // DefaultComboBoxModel copies the array into its own list, so each combo still keeps its
        // own selection. Entry order follows the ID order given here, so reordering the IDs
        // changes which index each word has.
        String[] manageInfo = ctrl.getWordList(new String[] {"C01743", "C00578", "C00662", "C00663", "C00584"});
        cmbManagement1.setModel(new DefaultComboBoxModel<String>(manageInfo) );
        cmbManagement1.setMaximumSize(new Dimension(135, 20));
        cmbManagement1.setMinimumSize(new Dimension(135, 20));
        cmbManagement1.setPreferredSize(new Dimension(135, 20));
        cmbManagement1.setTabControlNo(13);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 8, 0);
        pnlDetail6.add(cmbManagement1, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 1, 0);
        // The first sub-panel is added with default constraints, so relative placement puts it in
        // the first cell. The following sub-panels set gridy 1 to 8 explicitly to stack below it.
        pnlDetail5.add(pnlDetail6, new GridBagConstraints());

        pnlDetail7.setLayout(new GridBagLayout());

        pnlDetail7.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlDetail7.setMaximumSize(new Dimension(170, 50));
        pnlDetail7.setMinimumSize(new Dimension(170, 50));
        pnlDetail7.setPreferredSize(new Dimension(170, 50));
        cmbManagement2.setEditable(false);
        cmbManagement2.setModel(new DefaultComboBoxModel<String>(manageInfo));
        cmbManagement2.setMaximumSize(new Dimension(135, 20));
        cmbManagement2.setMinimumSize(new Dimension(135, 20));
        cmbManagement2.setPreferredSize(new Dimension(135, 20));
        cmbManagement2.setTabControlNo(14);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        pnlDetail7.add(cmbManagement2, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 1, 0);
        // Each later sub-panel uses gridx 0 and the next gridy, with a 1-pixel bottom gap, so the
        // boxes form one vertical column inside pnlDetail5.
        pnlDetail5.add(pnlDetail7, gridBagConstraints);

        pnlDetail8.setLayout(new GridBagLayout());

        pnlDetail8.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlDetail8.setMaximumSize(new Dimension(170, 50));
        pnlDetail8.setMinimumSize(new Dimension(170, 50));
        pnlDetail8.setPreferredSize(new Dimension(170, 50));
        cmbManagement3.setEditable(false);
        cmbManagement3.setModel(new DefaultComboBoxModel<String>(manageInfo));
        cmbManagement3.setMaximumSize(new Dimension(135, 20));
        cmbManagement3.setMinimumSize(new Dimension(135, 20));
        cmbManagement3.setPreferredSize(new Dimension(135, 20));
        cmbManagement3.setTabControlNo(15);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 8, 0);
        pnlDetail8.add(cmbManagement3, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 1, 0);
        pnlDetail5.add(pnlDetail8, gridBagConstraints);

        pnlDetail9.setLayout(new GridBagLayout());

        pnlDetail9.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlDetail9.setMaximumSize(new Dimension(170, 50));
        pnlDetail9.setMinimumSize(new Dimension(170, 50));
        pnlDetail9.setPreferredSize(new Dimension(170, 50));
        cmbManagement4.setEditable(false);
        cmbManagement4.setModel(new DefaultComboBoxModel<String>(manageInfo));
        cmbManagement4.setMaximumSize(new Dimension(135, 20));
        cmbManagement4.setMinimumSize(new Dimension(135, 20));
        cmbManagement4.setPreferredSize(new Dimension(135, 20));
        cmbManagement4.setTabControlNo(16);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 8, 0);
        pnlDetail9.add(cmbManagement4, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 0, 1, 0);
        pnlDetail5.add(pnlDetail9, gridBagConstraints);

        pnlDetail10.setLayout(new GridBagLayout());

        pnlDetail10.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlDetail10.setMaximumSize(new Dimension(170, 50));
        pnlDetail10.setMinimumSize(new Dimension(170, 50));
        pnlDetail10.setPreferredSize(new Dimension(170, 50));
        cmbManagement5.setEditable(false);
        cmbManagement5.setModel(new DefaultComboBoxModel<String>(manageInfo));
        cmbManagement5.setMaximumSize(new Dimension(135, 20));
        cmbManagement5.setMinimumSize(new Dimension(135, 20));
        cmbManagement5.setPreferredSize(new Dimension(135, 20));
        cmbManagement5.setTabControlNo(17);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 8, 0);
        pnlDetail10.add(cmbManagement5, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(0, 0, 1, 0);
        pnlDetail5.add(pnlDetail10, gridBagConstraints);

        pnlDetail11.setLayout(new GridBagLayout());

        pnlDetail11.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlDetail11.setMaximumSize(new Dimension(170, 50));
        pnlDetail11.setMinimumSize(new Dimension(170, 50));
        pnlDetail11.setPreferredSize(new Dimension(170, 50));
        cmbManagement6.setEditable(false);
        cmbManagement6.setModel(new DefaultComboBoxModel<String>(manageInfo));
        cmbManagement6.setMaximumSize(new Dimension(135, 20));
        cmbManagement6.setMinimumSize(new Dimension(135, 20));
        cmbManagement6.setPreferredSize(new Dimension(135, 20));
        cmbManagement6.setTabControlNo(18);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 8, 0);
        pnlDetail11.add(cmbManagement6, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new Insets(0, 0, 1, 0);
        pnlDetail5.add(pnlDetail11, gridBagConstraints);

        pnlDetail12.setLayout(new GridBagLayout());

        pnlDetail12.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlDetail12.setMaximumSize(new Dimension(170, 50));
        pnlDetail12.setMinimumSize(new Dimension(170, 50));
        pnlDetail12.setPreferredSize(new Dimension(170, 50));
        cmbNotAccountingDetail.setEditable(false);
        // A separate four-word list is used for the three non-accounting detail combos. It starts
        // with the same first ID as the management list but continues with different words.
        String[] detailInfo = ctrl.getWordList(new String[] {"C01743", "C00421", "C00265", "C01702"});
        cmbNotAccountingDetail.setModel(new DefaultComboBoxModel<String>(detailInfo));
        cmbNotAccountingDetail.setMaximumSize(new Dimension(135, 20));
        cmbNotAccountingDetail.setMinimumSize(new Dimension(135, 20));
        cmbNotAccountingDetail.setPreferredSize(new Dimension(135, 20));
        cmbNotAccountingDetail.setTabControlNo(19);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 8, 0);
        pnlDetail12.add(cmbNotAccountingDetail, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.insets = new Insets(0, 0, 1, 0);
        pnlDetail5.add(pnlDetail12, gridBagConstraints);

        pnlDetail13.setLayout(new GridBagLayout());

        pnlDetail13.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlDetail13.setMaximumSize(new Dimension(170, 50));
        pnlDetail13.setMinimumSize(new Dimension(170, 50));
        pnlDetail13.setPreferredSize(new Dimension(170, 50));
        cmbNotAccountingDetail2.setEditable(false);
        cmbNotAccountingDetail2.setModel(new DefaultComboBoxModel<String>(detailInfo));
        cmbNotAccountingDetail2.setMaximumSize(new Dimension(135, 20));
        cmbNotAccountingDetail2.setMinimumSize(new Dimension(135, 20));
        cmbNotAccountingDetail2.setPreferredSize(new Dimension(135, 20));
        cmbNotAccountingDetail2.setTabControlNo(20);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 8, 0);
        pnlDetail13.add(cmbNotAccountingDetail2, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.insets = new Insets(0, 0, 1, 0);
        pnlDetail5.add(pnlDetail13, gridBagConstraints);

        pnlDetail14.setLayout(new GridBagLayout());

        pnlDetail14.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlDetail14.setMaximumSize(new Dimension(170, 50));
        pnlDetail14.setMinimumSize(new Dimension(170, 50));
        pnlDetail14.setPreferredSize(new Dimension(170, 50));
        cmbNotAccountingDetail3.setEditable(false);
        cmbNotAccountingDetail3.setModel(new DefaultComboBoxModel<String>(detailInfo));
        cmbNotAccountingDetail3.setMaximumSize(new Dimension(135, 20));
        cmbNotAccountingDetail3.setMinimumSize(new Dimension(135, 20));
        cmbNotAccountingDetail3.setPreferredSize(new Dimension(135, 20));
        cmbNotAccountingDetail3.setTabControlNo(21);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 8, 0);
        pnlDetail14.add(cmbNotAccountingDetail3, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        // The last sub-panel gets a 10-pixel bottom inset in place of the 1-pixel gap used above
        // it, adding space before the outer box's lower border.
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        pnlDetail5.add(pnlDetail14, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // Placed in column 1 and spanning rows 1 to 4, the whole management/detail box sits beside
        // the four item units.
        gridBagConstraints.gridheight = 4;
        // The 30-pixel bottom inset keeps the box clear of the footer row.
        gridBagConstraints.insets = new Insets(0, 10, 30, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlDetail5, gridBagConstraints);

        pnlFooter.setLayout(new GridBagLayout());

        pnlFooter.setMaximumSize(new Dimension(800, 45));
        pnlFooter.setMinimumSize(new Dimension(800, 45));
        pnlFooter.setPreferredSize(new Dimension(800, 45));
        // The footer fills row 5 across both columns. It is the only component given nonzero
        // weights, so any spare space in the fixed 800x600 panel goes to this row.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
		add(pnlFooter, gridBagConstraints);
	}

    /**
     * 費目単位のサイズ設定
     * @param ctrlItemUnit
     */
    private void setItemSize(TAccountItemUnit ctrlItemUnit) {
        // The base panel of each unit is pinned at 480x100.
        ctrlItemUnit.getTBasePanel().setMaximumSize(new Dimension(480, 100));
        ctrlItemUnit.getTBasePanel().setMinimumSize(new Dimension(480, 100));
        ctrlItemUnit.getTBasePanel().setPreferredSize(new Dimension(480, 100));

        // The parameter has the same name as the field ctrlItemUnit and hides it, so these calls
        // act on whichever unit is passed in. Each of the three fields gets button 85 + field 120
        // + notice 230 = 435 pixels, which fits in the 480-pixel base panel.
        ctrlItemUnit.getTItemField().setButtonSize(85);
        ctrlItemUnit.getTItemField().setFieldSize(120);
        ctrlItemUnit.getTItemField().setNoticeSize(230);

        ctrlItemUnit.getTSubItemField().setButtonSize(85);
        ctrlItemUnit.getTSubItemField().setFieldSize(120);
        ctrlItemUnit.getTSubItemField().setNoticeSize(230);

        ctrlItemUnit.getTBreakDownItemField().setButtonSize(85);
        ctrlItemUnit.getTBreakDownItemField().setFieldSize(120);
        ctrlItemUnit.getTBreakDownItemField().setNoticeSize(230);
    }

    /**
     * 設定ボタン
     */
    private void btnSettleActionPerformed() {
    	// No checks run here; whatever validation and saving happen are left entirely to the
    	// controller's insert.
    	ctrl.insert();
    }

	@Override
	public Frame getParentFrame() {
		// Passes straight through to the base implementation.
		return super.getParentFrame();
	}

	/**
	 * ボタンラベル名の設定
	 */
	void setBtnLabelName() {

		// The company info is taken from the login singleton. The code reads indexes 0 to 5 of the
		// management arrays and 0 to 2 of the non-accounting arrays with no length check, so
		// shorter arrays would throw ArrayIndexOutOfBoundsException.
		TCompanyInfo cinfo = TClientLoginInfo.getInstance().getCompanyInfo();
		String[] management = cinfo.getManageDivNames();
		// For each management slot, a true flag gives the sub-panel the company's own name (passed
		// through Util.avoidNull). A false flag gives it a fixed message ID and disables the
		// combo. For example, flags {true, false, ...} title pnlDetail6 with management[0], while
		// pnlDetail7 gets C01027 and cmbManagement2 is greyed out.
		boolean[] managementFlag = cinfo.isUseManageDivs();
		// 管理1の名称設定
		if (managementFlag[0]) {
			// The name array is only read when the matching flag is true, so entries for unused
			// slots are never shown.
			pnlDetail6.setLangMessageID(Util.avoidNull(management[0]));
		} else {
			pnlDetail6.setLangMessageID("C01025");
			// The method only ever disables combos and never calls setEnabled(true). Calling it
			// again after a company change would not re-enable a combo that was turned off
			// earlier.
			this.cmbManagement1.setEnabled(false);
		}

		// 管理2 の名称設定
		if (managementFlag[1]) {
			pnlDetail7.setLangMessageID(Util.avoidNull(management[1]));
		} else {
			pnlDetail7.setLangMessageID("C01027");
			this.cmbManagement2.setEnabled(false);
		}

		// 管理3の名称設定
		if (managementFlag[2]) {
			pnlDetail8.setLangMessageID(Util.avoidNull(management[2]));
		} else {
			pnlDetail8.setLangMessageID("C01029");
			this.cmbManagement3.setEnabled(false);
		}

		// 管理4の名称設定
		if (managementFlag[3]) {
			pnlDetail9.setLangMessageID(Util.avoidNull(management[3]));
		} else {
			pnlDetail9.setLangMessageID("C01031");
			this.cmbManagement4.setEnabled(false);
		}

		// 管理5の名称設定
		if (managementFlag[4]) {
			pnlDetail10.setLangMessageID(Util.avoidNull(management[4]));
		} else {
			pnlDetail10.setLangMessageID("C01033");
			this.cmbManagement5.setEnabled(false);
		}

		// 管理6の名称設定
		if (managementFlag[5]) {
			pnlDetail11.setLangMessageID(Util.avoidNull(management[5]));
		} else {
			pnlDetail11.setLangMessageID("C01035");
			this.cmbManagement6.setEnabled(false);
		}

		String[] nonAccount = cinfo.getNonAccountingDetailNames();
		// Here the flags are ints rather than booleans, and the test is inverted. Only the value 0
		// disables the slot; any other value, including negative ones, enables it and uses the
		// company's name. For example, divs {0, 2, 1} disable cmbNotAccountingDetail and give
		// pnlDetail12 the ID C01291, while pnlDetail13 and pnlDetail14 get nonAccount[1] and
		// nonAccount[2].
		int[] nonAccountFlag = cinfo.getNonAccountingDetailDivs();
		// 未計上詳細の名称設定
		if (nonAccountFlag[0] == 0) {
			// Each disabled detail slot gets its own fixed message ID, C01291 to C01293, matching
			// the pattern the management slots use with C01025 to C01035.
			pnlDetail12.setLangMessageID("C01291");
			this.cmbNotAccountingDetail.setEnabled(false);
		} else {
			pnlDetail12.setLangMessageID(Util.avoidNull(nonAccount[0]));
		}

		// 未計上詳細2 の名称設定
		if (nonAccountFlag[1] == 0) {
			pnlDetail13.setLangMessageID("C01292");
			this.cmbNotAccountingDetail2.setEnabled(false);
		} else {
			pnlDetail13.setLangMessageID(Util.avoidNull(nonAccount[1]));
		}

		// 未計上詳細3の名称設定
		if (nonAccountFlag[2] == 0) {
			pnlDetail14.setLangMessageID("C01293");
			this.cmbNotAccountingDetail3.setEnabled(false);
		} else {
			// Same handling as the first two detail slots, for the third combo and its panel
			// pnlDetail14.
			pnlDetail14.setLangMessageID(Util.avoidNull(nonAccount[2]));
		}
	}
}
