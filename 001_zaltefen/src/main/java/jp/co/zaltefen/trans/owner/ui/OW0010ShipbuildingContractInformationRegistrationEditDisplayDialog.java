/*
 * Builds a fixed-size 900 by 650 dialog for entering a shipbuilding contract. It has status and
 * contract-type radio groups, hull, type and capacity fields, owner and vessel lookup fields, two
 * dates, party names, prices in two currencies, a six-row payment-schedule grid, and footer
 * checkboxes and remarks. The dialog keeps almost no logic of its own: each button, radio, combo
 * change and lookup-field commit is passed to the controller given at construction. The controller
 * also supplies the status choices and localized row labels the grid is filled with. The
 * controller must be assigned before the layout is built, and isSettle records whether the dialog
 * was left through the settle button or the return button.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.cell.JCCellEditor;
import com.klg.jclass.cell.JCCellRenderer;
import com.klg.jclass.cell.editors.JCComboBoxCellEditor;
import com.klg.jclass.cell.editors.JCDoubleCellEditor;
import com.klg.jclass.cell.renderers.JCComboBoxCellRenderer;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellPosition;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCEditableVectorDataSource;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TDialog;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.DateUtil;

/**
 * 造船契約情報登録画面
 */

public class OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog extends TDialog
        implements
            ActionListener,
            MouseMotionListener {

    /** serialVersionUID */
    protected static final long serialVersionUID = -3465356597300046007L;

    /**
     * Receives every user action this dialog forwards, and supplies the status array and dialog
     * words used by initTable. The constructor assigns it before initComponents runs, because
     * initTable dereferences it.
     */
    protected OW0010ShipbuildingContractInformationRegistrationEditDisplayDialogCtrl ctrl;

    /**
     * Model behind the payment-schedule grid: 6 rows by 9 columns, built and filled in initTable
     * before it is attached to ssPaymentSchedult.
     */
    protected JCEditableVectorDataSource evds;

    /**
     * Starts at -1, which lies outside the grid's column indexes 0 to 8.
     */
    protected int sort_column = -1;

    protected int sort_direction = 0;

    /**
     * Set to true just before the controller's update runs from the settle button, and to false
     * just before the return button disposes the dialog. Code reading it afterwards can tell which
     * path was taken.
     */
    protected boolean isSettle = false;

    protected int rowNum = 1;

    protected Map map;

    protected String strDetailInfo = null;

    /**
     * Header message IDs for the nine grid columns, in column order. initSpreadSheet receives it
     * together with columnWidths, so both arrays must keep exactly one entry per column of evds
     * (9).
     */
    protected String[] clabel = {"C01388", "C01472", "C01387", "C01871", "C01843", "C01872", "C01845", "C01873",
            "C01874"};

    // 列幅
    protected int[] columnWidths = {6, 7, 7, 3, 8, 3, 8, 7, 8};

    /**
     * Adds a payment row through the controller; has no shortcut key, unlike settle (F9) and
     * return (F12).
     */
    protected TButton btnAdd;

    protected TButton btnDel;

    protected TButton btnReturn;

    protected TButton btnSettle;

    /**
     * Keeps the three contract-type radios mutually exclusive, independently of the status group
     * below.
     */
    protected ButtonGroup btngrpContractType;

    protected ButtonGroup btngrpStatus;

    protected TLabelField ctrlBulder;

    protected TCheckBox ctrlContractAssignment;

    protected TLabelField ctrlContractor;

    /**
     * Flag field; it spans both columns of the detail panel's sixth row.
     */
    protected TLabelField ctrlFlag;

    // 番号
    protected TLabelField ctrlHullNo;

    protected TButtonField ctrlOwnerCompany;

    protected TCheckBox ctrlRefundmentGuarantee;

    protected TLabelField ctrlRemarks;

    protected TLabelField ctrlSeller;

    protected TLabelComboBox ctrlType;

    protected TLabelComboBox ctrlFirstYearCompensation;

    protected TButtonField ctrlVesselName;

    // 建造場所
    protected TLabelField ctrlYard;

    protected TLabelPopupCalendar dtBuildingContract;

    protected TLabelPopupCalendar dtBuilt;

    /**
     * Caption above the payment grid; sits in the same grid cell as btnAdd, which is anchored east
     * while the label is anchored west.
     */
    protected TLabel lblPaymentSchedule;

    protected TLabelNumericField numCapacity;

    protected TLabelNumericField numContractPriceDollar;

    protected TLabelNumericField numContractPriceYen;

    protected TPanel pnlButton;

    protected TPanel pnlContractType;

    protected TPanel pnlDetail1;

    protected TPanel pnlDetail2;

    protected TPanel pnlDetail3;

    protected TPanel pnlFooter;

    protected TPanel pnlHeader;

    protected TPanel pnlPaymentSchedule;

    protected TPanel pnlStatus;

    protected TRadioButton rdoConstructionAndSale;

    protected TRadioButton rdoContract;

    protected TRadioButton rdoMemorandomOfAgreement;

    protected TRadioButton rdoShipbuilding;

    protected TRadioButton rdoSimulation;

    protected TTextField txtCapacityUnt;

    /**
     * Free text that is only enabled while ctrlRefundmentGuarantee is checked, and is emptied when
     * it is unchecked.
     */
    protected TTextField txtRefundmentGuarantee;

    protected TLabelComboBox ctrlStatus;

    /**
     * The payment-schedule grid. Its data comes from evds, and per-column editors are set in
     * initTable and createJClassFieldEditorsAndRenderers.
     */
    protected TTable ssPaymentSchedult;

    /**
     * コンストラクタ
     * 
     * @param parent 親フレーム
     * @param modal モーダル画面かどうか
     * @param ctrl コントローラー
     * @param titleid タイトルメッセージID
     */
    public OW0010ShipbuildingContractInformationRegistrationEditDisplayDialog(Frame parent, boolean modal,
            OW0010ShipbuildingContractInformationRegistrationEditDisplayDialogCtrl ctrl, String titleid) {
        // Builds the underlying dialog with the given parent frame and modality before any
        // component exists.
        super(parent, modal);
        // Must come before initComponents: initTable, called at its end, reads ctrl.status and
        // ctrl.getWordForDialog, and a null controller would fail there.
        this.ctrl = ctrl;
        // Creates and lays out every component, then fills the payment grid.
        initComponents();
        setResizable(false);
        // Title comes from a message ID rather than literal text, matching how every label and
        // button on the form is captioned.
        this.setLangMessageID(titleid);
        // Runs the base dialog's own setup last, once all components and the title are in place.
        super.initDialog();
    }

    /**
     * コンポーネントを設定する
     */
    protected void initComponents() {
        // 内部変数定義：　ボタンのグループ
        this.btngrpStatus = new ButtonGroup();
        // Two separate groups: one radio of the status pair and one of the contract-type trio can
        // be selected at the same time, but never two of the same group.
        this.btngrpContractType = new ButtonGroup();

        // パネル
        this.pnlButton = new TPanel();
        // Every component is created before any layout code runs, so later steps can reference any
        // field regardless of where it sits on screen.
        this.btnSettle = new TButton();
        this.btnReturn = new TButton();
        this.pnlHeader = new TPanel();
        this.pnlStatus = new TPanel();
        this.rdoContract = new TRadioButton();
        this.rdoSimulation = new TRadioButton();
        this.pnlContractType = new TPanel();
        this.rdoShipbuilding = new TRadioButton();
        this.rdoConstructionAndSale = new TRadioButton();
        this.rdoMemorandomOfAgreement = new TRadioButton();
        this.ctrlHullNo = new TLabelField();
        this.ctrlType = new TLabelComboBox();
        this.numCapacity = new TLabelNumericField();
        this.txtCapacityUnt = new TTextField();
        this.pnlDetail1 = new TPanel();
        this.ctrlOwnerCompany = new TButtonField();
        this.ctrlVesselName = new TButtonField();
        this.dtBuildingContract = new TLabelPopupCalendar();
        this.dtBuilt = new TLabelPopupCalendar();
        this.ctrlBulder = new TLabelField();
        this.ctrlYard = new TLabelField();
        this.ctrlContractor = new TLabelField();
        this.ctrlSeller = new TLabelField();
        this.ctrlFlag = new TLabelField();
        this.pnlDetail2 = new TPanel();
        this.numContractPriceDollar = new TLabelNumericField();
        this.numContractPriceYen = new TLabelNumericField();
        this.pnlDetail3 = new TPanel();
        this.lblPaymentSchedule = new TLabel();
        this.btnAdd = new TButton();
        this.btnDel = new TButton();
        this.pnlPaymentSchedule = new TPanel();
        this.ssPaymentSchedult = new TTable();
        this.pnlFooter = new TPanel();
        this.txtRefundmentGuarantee = new TTextField();
        this.ctrlRemarks = new TLabelField();
        this.ctrlContractAssignment = new TCheckBox();
        this.ctrlRefundmentGuarantee = new TCheckBox();

        // ダイアログ
        getContentPane().setLayout(new GridBagLayout());
        // Identical maximum, minimum and preferred sizes, together with setResizable(false) in the
        // constructor, pin the dialog at 900 by 650 pixels.
        this.setMaximumSize(new Dimension(900, 650));
        this.setMinimumSize(new Dimension(900, 650));
        this.setPreferredSize(new Dimension(900, 650));

        // パネルボタン
        this.pnlButton.setLayout(new GridBagLayout());
        this.pnlButton.setMaximumSize(new Dimension(720, 40));
        this.pnlButton.setMinimumSize(new Dimension(720, 40));
        this.pnlButton.setPreferredSize(new Dimension(720, 40));
        // 決定ボタン
        this.btnSettle.setLangMessageID("C01019");
        this.btnSettle.setShortcutKey(KeyEvent.VK_F9);
        this.btnSettle.setMaximumSize(new Dimension(110, 25));
        this.btnSettle.setMinimumSize(new Dimension(110, 25));
        this.btnSettle.setPreferredSize(new Dimension(110, 25));
        this.btnSettle.setTabControlNo(27);
        // Uses an ActionListener, so the settle handler runs on any button activation (mouse
        // click, keyboard press or the F9 shortcut), despite the handler's name.
        this.btnSettle.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnSettleMouseClicked();
            }
        });
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // The 468-pixel left inset pushes the settle button toward the right of the 720-pixel
        // button panel, next to the return button.
        gridBagConstraints.insets = new Insets(10, 468, 5, 10);
        this.pnlButton.add(this.btnSettle, gridBagConstraints);

        // 終了ボタン
        this.btnReturn.setAlignmentY(0);
        this.btnReturn.setLangMessageID("C01747");
        this.btnReturn.setShortcutKey(KeyEvent.VK_F12);
        this.btnReturn.setMaximumSize(new Dimension(110, 25));
        this.btnReturn.setMinimumSize(new Dimension(110, 25));
        this.btnReturn.setPreferredSize(new Dimension(110, 25));
        this.btnReturn.setTabControlNo(28);
        // Return button: clears isSettle and asks the controller to dispose the dialog.
        this.btnReturn.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnReturnActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(10, 0, 5, 50);
        this.pnlButton.add(this.btnReturn, gridBagConstraints);

        // ボタンパネル
        gridBagConstraints = new GridBagConstraints();
        // The content pane stacks six panels in one column: buttons at gridy 0, header 1, detail
        // 2, prices 3, payment grid 4, footer 5.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 10, 0, 10);
        getContentPane().add(this.pnlButton, gridBagConstraints);

        // ヘッダーパネル
        this.pnlHeader.setLayout(new GridBagLayout());
        this.pnlHeader.setMaximumSize(new Dimension(800, 70));
        this.pnlHeader.setMinimumSize(new Dimension(800, 70));
        this.pnlHeader.setPreferredSize(new Dimension(800, 70));
        // ヘッダー
        this.pnlStatus.setLayout(new GridBagLayout());
        // The titled border starts with an empty title; the panel's caption is given by message ID
        // on the next line.
        this.pnlStatus.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        this.pnlStatus.setLangMessageID("C01472");
        this.pnlStatus.setMaximumSize(new Dimension(210, 45));
        this.pnlStatus.setMinimumSize(new Dimension(210, 45));
        this.pnlStatus.setPreferredSize(new Dimension(210, 45));

        // 本契約ラジオボタン
        this.rdoContract.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpStatus.add(this.rdoContract);
        // Preselecting the contract radio guarantees the status group has a selection from the
        // start. setSelected does not fire ActionEvents, and this radio has no listener anyway.
        this.rdoContract.setSelected(true);
        this.rdoContract.setLangMessageID("C01364");
        this.rdoContract.setMargin(new Insets(0, 10, 0, 0));
        this.rdoContract.setTabControlNo(1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        this.pnlStatus.add(this.rdoContract, gridBagConstraints);

        // シミュレーションラジオボタン
        this.rdoSimulation.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpStatus.add(this.rdoSimulation);
        this.rdoSimulation.setLangMessageID("C01470");
        this.rdoSimulation.setMargin(new Insets(0, 0, 0, 0));
        this.rdoSimulation.setTabControlNo(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        this.pnlStatus.add(this.rdoSimulation, gridBagConstraints);

        // ヘッダーパネルのステータス
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 3, 5);
        this.pnlHeader.add(this.pnlStatus, gridBagConstraints);

        // 契約パネル
        this.pnlContractType.setLayout(new GridBagLayout());
        this.pnlContractType.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        this.pnlContractType.setLangMessageID("C01367");
        this.pnlContractType.setMaximumSize(new Dimension(550, 45));
        this.pnlContractType.setMinimumSize(new Dimension(550, 45));
        this.pnlContractType.setPreferredSize(new Dimension(550, 45));

        // 造船ラジオボタン
        this.rdoShipbuilding.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpContractType.add(this.rdoShipbuilding);
        // Shipbuilding is the default contract type. Because setSelected fires no ActionEvent,
        // ctrl.doRdoShipbuildingAction is not run for this initial selection, only when the user
        // clicks it.
        this.rdoShipbuilding.setSelected(true);
        this.rdoShipbuilding.setLangMessageID("C01468");
        this.rdoShipbuilding.setMargin(new Insets(0, 0, 0, 0));
        this.rdoShipbuilding.setTabControlNo(3);
        // Each contract-type radio calls its own controller method. Any field enabling or clearing
        // that depends on the contract type happens there, not in this dialog.
        this.rdoShipbuilding.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                ctrl.doRdoShipbuildingAction();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        this.pnlContractType.add(this.rdoShipbuilding, gridBagConstraints);

        // 建造及び売船ラジオボタン
        this.rdoConstructionAndSale.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpContractType.add(this.rdoConstructionAndSale);
        this.rdoConstructionAndSale.setLangMessageID("C01363");
        this.rdoConstructionAndSale.setMargin(new Insets(0, 0, 0, 0));
        this.rdoConstructionAndSale.setTabControlNo(4);
        this.rdoConstructionAndSale.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                ctrl.doRdoConstructionAndSaleAction();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        this.pnlContractType.add(this.rdoConstructionAndSale, gridBagConstraints);

        // 売約ラジオボタン
        this.rdoMemorandomOfAgreement.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.btngrpContractType.add(this.rdoMemorandomOfAgreement);
        this.rdoMemorandomOfAgreement.setLangMessageID("C01426");
        this.rdoMemorandomOfAgreement.setMargin(new Insets(0, 0, 0, 0));
        this.rdoMemorandomOfAgreement.setTabControlNo(5);
        this.rdoMemorandomOfAgreement.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                ctrl.doRdoMemorandomOfAgreementAction();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        this.pnlContractType.add(this.rdoMemorandomOfAgreement, gridBagConstraints);

        // ヘッダーパネルの契約パネル
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // Spanning four columns lets the wide contract-type panel sit over the type, capacity and
        // unit cells of the header's second row.
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 3, 0);
        this.pnlHeader.add(this.pnlContractType, gridBagConstraints);

        // ヘッダーパネルの番号
        this.ctrlHullNo.setFieldSize(120);
        this.ctrlHullNo.setLabelSize(60);
        this.ctrlHullNo.setLangMessageID("C01403");
        this.ctrlHullNo.setMaxLength(10);
        this.ctrlHullNo.setTabControlNo(6);
        this.ctrlHullNo.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        this.pnlHeader.add(this.ctrlHullNo, gridBagConstraints);

        // ヘッダーパネルのタイプ
        this.ctrlType.setComboSize(125);
        this.ctrlType.setLabelSize(30);
        this.ctrlType.setLangMessageID("C01477");
        this.ctrlType.setName("");
        this.ctrlType.setTabControlNo(7);
        // Listens on the inner combo box, whose ActionEvents fire on selection changes, including
        // programmatic ones. The raw event is passed so the controller can inspect it.
        this.ctrlType.getComboBox().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent event) {
                ctrl.doComboBoxTypeAction(event);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        this.pnlHeader.add(this.ctrlType, gridBagConstraints);
        // A Swing component can sit in only one slot of a container, so this second add replaces
        // the first. The type combo ends up at column 1 with these constraints.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        this.pnlHeader.add(this.ctrlType, gridBagConstraints);

        // ヘッダーパネルの積載量
        this.numCapacity.setFieldHAlignment(TTextField.LEFT);
        this.numCapacity.setFieldSize(70);
        this.numCapacity.setLabelSize(75);
        this.numCapacity.setLangMessageID("C01355");
        // At most six digits, shown with grouping, e.g. 123456 displays as 123,456; negative
        // values are refused.
        this.numCapacity.setMaxLength(6);
        this.numCapacity.setNumericFormat("###,###");
        this.numCapacity.setTabControlNo(8);
        this.numCapacity.setPositiveOnly(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 35, 0, 5);
        this.pnlHeader.add(this.numCapacity, gridBagConstraints);

        // ヘッダーパネルの積載量単位
        this.txtCapacityUnt.setEnabled(true);
        this.txtCapacityUnt.setEditable(false);
        this.txtCapacityUnt.setMaximumSize(new Dimension(42, 20));
        this.txtCapacityUnt.setMinimumSize(new Dimension(42, 20));
        this.txtCapacityUnt.setPreferredSize(new Dimension(42, 20));
        this.txtCapacityUnt.setTabControlNo(-1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.SOUTHWEST;
        this.pnlHeader.add(this.txtCapacityUnt, gridBagConstraints);

        // ヘッダーパネル
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        getContentPane().add(this.pnlHeader, gridBagConstraints);

        // メインパネル
        this.pnlDetail1.setLayout(new GridBagLayout());
        this.pnlDetail1.setMaximumSize(new Dimension(800, 150));
        this.pnlDetail1.setMinimumSize(new Dimension(800, 150));
        this.pnlDetail1.setPreferredSize(new Dimension(800, 150));

        // オーナー会社名
        this.ctrlOwnerCompany.setButtonSize(125);
        this.ctrlOwnerCompany.setFieldSize(120);
        this.ctrlOwnerCompany.setLangMessageID("C00827");
        this.ctrlOwnerCompany.setMaxLength(10);
        this.ctrlOwnerCompany.setNoticeSize(230);
        this.ctrlOwnerCompany.setTabControlNo(9);
        this.ctrlOwnerCompany.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(8, 10, 5, 0);
        this.pnlDetail1.add(this.ctrlOwnerCompany, gridBagConstraints);
        // Runs when the owner field tries to give up focus. An unchanged value passes at once
        // without calling the controller. Otherwise a wait cursor is shown around the controller
        // lookup, and the lookup's boolean decides whether focus may leave the field.
        this.ctrlOwnerCompany.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlOwnerCompany.isValueChanged()) {
                    return true;
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                boolean sts = ctrlOwnerCompanyFocusLost();

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });
        // The field's own button starts a lookup through the controller, separate from the
        // verifier path that runs on focus loss.
        this.ctrlOwnerCompany.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnOwnerCompanyActionPerformed();
            }
        });

        // 船舶名称
        this.ctrlVesselName.setButtonSize(125);
        this.ctrlVesselName.setFieldSize(120);
        this.ctrlVesselName.setLangMessageID("C01481");
        this.ctrlVesselName.setMaxLength(10);
        this.ctrlVesselName.setNoticeSize(230);
        this.ctrlVesselName.setTabControlNo(10);
        this.ctrlVesselName.setImeMode(false);
        // Same commit rule as the owner field: unchanged values are accepted immediately, changed
        // ones are checked by ctrl.doVesselLostFocus under a wait cursor.
        this.ctrlVesselName.setInputVerifier(new TInputVerifier() {

            @Override
            public boolean verifyCommit(JComponent comp) {
                if (!ctrlVesselName.isValueChanged()) {
                    return true;
                }

                setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

                boolean sts = ctrlVesselFocusLost();

                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

                return sts;
            }
        });
        this.ctrlVesselName.getButton().addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnVesselActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        this.pnlDetail1.add(this.ctrlVesselName, gridBagConstraints);

        // 建造契約日
        this.dtBuildingContract.setLabelHAlignment(3);
        this.dtBuildingContract.setLabelSize(140);
        this.dtBuildingContract.setLangMessageID("C01352");
        this.dtBuildingContract.setTabControlNo(11);
        // Both calendars limit entry to 1900-01-01 through 2099-12-31.
        this.dtBuildingContract.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        this.dtBuildingContract.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 5, 0);
        this.pnlDetail1.add(this.dtBuildingContract, gridBagConstraints);

        // 竣工日
        this.dtBuilt.setLabelSize(35);
        this.dtBuilt.setLangMessageID("C01353");
        this.dtBuilt.setTabControlNo(12);
        this.dtBuilt.getCalendar().setMinimumDate(DateUtil.getDate(1900, 1, 1));
        this.dtBuilt.getCalendar().setMaximumDate(DateUtil.getDate(2099, 12, 31));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 15, 5, 0);
        this.pnlDetail1.add(this.dtBuilt, gridBagConstraints);

        // ビルダー
        this.ctrlBulder.setFieldSize(310);
        // Builder, yard, contractor, seller and flag each accept at most 30 characters.
        this.ctrlBulder.setMaxLength(30);
        this.ctrlBulder.setLangMessageID("C01354");
        this.ctrlBulder.setTabControlNo(13);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        this.pnlDetail1.add(this.ctrlBulder, gridBagConstraints);

        // 建造場所
        this.ctrlYard.setFieldSize(310);
        this.ctrlYard.setLabelSize(50);
        this.ctrlYard.setLangMessageID("C01482");
        this.ctrlYard.setMaxLength(30);
        this.ctrlYard.setTabControlNo(14);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        this.pnlDetail1.add(this.ctrlYard, gridBagConstraints);

        // コントラクター
        this.ctrlContractor.setFieldSize(310);
        this.ctrlContractor.setLangMessageID("C01368");
        this.ctrlContractor.setMaxLength(30);
        this.ctrlContractor.setTabControlNo(15);
        // Contractor and seller cannot be typed into by the user, so any value they show comes
        // from code.
        this.ctrlContractor.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        this.pnlDetail1.add(this.ctrlContractor, gridBagConstraints);

        // セラー
        this.ctrlSeller.setFieldSize(310);
        this.ctrlSeller.setLabelSize(50);
        this.ctrlSeller.setLangMessageID("C01465");
        this.ctrlSeller.setMaxLength(30);
        this.ctrlSeller.setTabControlNo(16);
        this.ctrlSeller.setEditable(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        this.pnlDetail1.add(this.ctrlSeller, gridBagConstraints);

        // フラッグ
        this.ctrlFlag.setFieldSize(310);
        this.ctrlFlag.setLangMessageID("C01397");
        this.ctrlFlag.setMaxLength(30);
        this.ctrlFlag.setTabControlNo(17);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        // Spanning both columns lets the flag field start at the left edge like the rows above it,
        // with no partner on its right.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        this.pnlDetail1.add(this.ctrlFlag, gridBagConstraints);

        // メインパネル
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        getContentPane().add(this.pnlDetail1, gridBagConstraints);

        // コントラクトプライスパネル
        this.pnlDetail2.setLayout(new GridBagLayout());
        this.pnlDetail2.setMaximumSize(new Dimension(800, 40));
        this.pnlDetail2.setMinimumSize(new Dimension(800, 40));
        this.pnlDetail2.setPreferredSize(new Dimension(800, 40));

        // 外貨コントラクトプライス
        this.numContractPriceDollar.setFieldHAlignment(TTextField.LEFT);
        this.numContractPriceDollar.setFieldSize(120);
        this.numContractPriceDollar.setLabelSize(125);
        this.numContractPriceDollar.setLangMessageID("C01330");
        this.numContractPriceDollar.setMaxLength(12);
        // Up to twelve digits with grouping, e.g. 123456789012 displays as 123,456,789,012; the
        // yen field below uses the same rule.
        this.numContractPriceDollar.setNumericFormat("###,###,###,###");
        this.numContractPriceDollar.setTabControlNo(18);
        this.numContractPriceDollar.setPositiveOnly(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 8, 10, 0);
        this.pnlDetail2.add(this.numContractPriceDollar, gridBagConstraints);

        // 邦貨コントラクトプライス
        this.numContractPriceYen.setFieldHAlignment(TTextField.LEFT);
        this.numContractPriceYen.setFieldSize(120);
        this.numContractPriceYen.setLabelSize(25);
        this.numContractPriceYen.setLangMessageID("C01331");
        this.numContractPriceYen.setMaxLength(12);
        this.numContractPriceYen.setNumericFormat("###,###,###,###");
        this.numContractPriceYen.setTabControlNo(19);
        this.numContractPriceYen.setPositiveOnly(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The 249-pixel right inset keeps the yen price next to the dollar price instead of
        // centering it in the 800-pixel panel.
        gridBagConstraints.insets = new Insets(5, 0, 10, 249);
        this.pnlDetail2.add(this.numContractPriceYen, gridBagConstraints);

        // メインパネルのコントラクトプライス
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        getContentPane().add(this.pnlDetail2, gridBagConstraints);

        // ペイメントパネル
        this.pnlDetail3.setLayout(new GridBagLayout());
        this.pnlDetail3.setMaximumSize(new Dimension(820, 250));
        this.pnlDetail3.setMinimumSize(new Dimension(820, 250));
        this.pnlDetail3.setPreferredSize(new Dimension(820, 250));

        // ペイメントラベル
        this.lblPaymentSchedule.setLangMessageID("C01441");
        this.lblPaymentSchedule.setMaximumSize(new Dimension(125, 14));
        this.lblPaymentSchedule.setMinimumSize(new Dimension(125, 14));
        this.lblPaymentSchedule.setPreferredSize(new Dimension(125, 14));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 30, 5, 72);
        this.pnlDetail3.add(this.lblPaymentSchedule, gridBagConstraints);

        // 追加ボタン
        this.btnAdd.setLangMessageID("C01343");
        this.btnAdd.setMaximumSize(new Dimension(60, 20));
        this.btnAdd.setMinimumSize(new Dimension(60, 20));
        this.btnAdd.setPreferredSize(new Dimension(60, 20));
        this.btnAdd.setTabControlNo(20);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);
        // Adding and deleting payment rows are handled entirely by the controller; the dialog only
        // forwards the click.
        this.btnAdd.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrl.doBtnAddAdjustmentMouseClicked();
            }
        });
        this.pnlDetail3.add(this.btnAdd, gridBagConstraints);

        // 削除ボタン
        this.btnDel.setLangMessageID("C01381");
        this.btnDel.setMaximumSize(new Dimension(60, 20));
        this.btnDel.setMinimumSize(new Dimension(60, 20));
        this.btnDel.setPreferredSize(new Dimension(60, 20));
        this.btnDel.setTabControlNo(21);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        this.btnDel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                ctrl.doBtnDELAdjustmentMouseClicked();
            }
        });
        this.pnlDetail3.add(this.btnDel, gridBagConstraints);

        // ペイメントパネル
        this.pnlPaymentSchedule.setLayout(new BoxLayout(this.pnlPaymentSchedule, BoxLayout.X_AXIS));
        this.pnlPaymentSchedule.setMaximumSize(new Dimension(800, 220));
        this.pnlPaymentSchedule.setMinimumSize(new Dimension(800, 220));
        this.pnlPaymentSchedule.setPreferredSize(new Dimension(800, 220));
        this.ssPaymentSchedult.setTabControlNo(22);
        this.pnlPaymentSchedule.add(this.ssPaymentSchedult);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // Spans three columns so the grid sits under both the caption and the add/delete buttons.
        gridBagConstraints.gridwidth = 3;
        this.pnlDetail3.add(this.pnlPaymentSchedule, gridBagConstraints);

        // メインパネルのペイメントパネル
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(0, 10, 0, 10);
        getContentPane().add(this.pnlDetail3, gridBagConstraints);

        // フッターパネル
        this.pnlFooter.setLayout(new GridBagLayout());
        this.pnlFooter.setMaximumSize(new Dimension(800, 60));
        this.pnlFooter.setMinimumSize(new Dimension(800, 60));
        this.pnlFooter.setPreferredSize(new Dimension(800, 60));

        // フッターパネルの還付保証の対象外
        this.txtRefundmentGuarantee.setEnabled(true);
        this.txtRefundmentGuarantee.setMaximumSize(new Dimension(230, 20));
        this.txtRefundmentGuarantee.setMinimumSize(new Dimension(230, 20));
        this.txtRefundmentGuarantee.setPreferredSize(new Dimension(230, 20));
        this.txtRefundmentGuarantee.setMaxLength(30);
        this.txtRefundmentGuarantee.setTabControlNo(25);
        this.txtRefundmentGuarantee.setEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 15, 0, 0);
        this.pnlFooter.add(this.txtRefundmentGuarantee, gridBagConstraints);

        // 備考
        this.ctrlRemarks.setFieldSize(700);
        this.ctrlRemarks.setLabelSize(75);
        this.ctrlRemarks.setLangMessageID("C00932");
        this.ctrlRemarks.setMaxLength(80);
        this.ctrlRemarks.setTabControlNo(26);
        this.ctrlRemarks.setLabelHAlignment(SwingConstants.LEFT);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 6;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 0, 6, 0);
        this.pnlFooter.add(this.ctrlRemarks, gridBagConstraints);

        // フッターパネルのコントラクトアサインメント
        this.ctrlContractAssignment.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.ctrlContractAssignment.setHorizontalTextPosition(SwingConstants.LEFT);
        this.ctrlContractAssignment.setLangMessageID("C01365");
        this.ctrlContractAssignment.setMargin(new Insets(0, 0, 0, 0));
        this.ctrlContractAssignment.setTabControlNo(23);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 36);
        this.pnlFooter.add(this.ctrlContractAssignment, gridBagConstraints);

        // フッターパネルの還付保証
        this.ctrlRefundmentGuarantee.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.ctrlRefundmentGuarantee.setHorizontalTextPosition(SwingConstants.LEFT);
        this.ctrlRefundmentGuarantee.setLangMessageID("C01456");
        this.ctrlRefundmentGuarantee.setMargin(new Insets(0, 0, 0, 0));
        this.ctrlRefundmentGuarantee.setTabControlNo(24);
        // Keeps the text field in step with the checkbox: checked enables it for typing; unchecked
        // disables it and empties it, so no text remains once the option is off.
        this.ctrlRefundmentGuarantee.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                Boolean bol = ctrlRefundmentGuarantee.isSelected();
                txtRefundmentGuarantee.setEnabled(bol);
                if (!bol) {
                    txtRefundmentGuarantee.setValue("");
                }
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 3;
        this.pnlFooter.add(this.ctrlRefundmentGuarantee, gridBagConstraints);

        // フッターパネル
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new Insets(0, 10, 10, 10);
        getContentPane().add(this.pnlFooter, gridBagConstraints);
        // pack sizes the dialog from the fixed preferred sizes above before the grid is filled.
        pack();

        // テーブルに初期値を設定
        initTable();

    }

    /**
     * テーブルを設定する
     */
    protected void initTable() {

        // A fresh data source is created on each call, so calling initTable again discards any
        // rows entered before.
        evds = new JCEditableVectorDataSource();

        // Nine columns must match the nine header IDs in clabel and the nine widths in
        // columnWidths; six rows match the six row labels written below.
        evds.setNumColumns(9);
        evds.setNumRows(6);

        // The status column's style copies the grid default and adds a combo editor and renderer
        // built from ctrl.status, so cells in that column can only pick from the controller's
        // statuses.
        JCCellStyle comboboxStyle = new JCCellStyle(ssPaymentSchedult.getDefaultCellStyle());
        comboboxStyle.setCellEditor(new JCComboBoxCellEditor(ctrl.status));
        comboboxStyle.setCellRenderer(new JCComboBoxCellRenderer(ctrl.status));
        // Column 1 receives the combo style through row argument -997, the same row argument later
        // used for columns 3 to 6.
        ssPaymentSchedult.setCellStyle(-997, 1, comboboxStyle); // ステータス

        int i;
        // Each of the six rows gets a fixed label in column 0 from words C02244 to C02249 in row
        // order, then the same starting values in the other columns.
        for (i = 0; i < 6; i++) {
            if (i == 0) {
                evds.setCell(i, 0, ctrl.getWordForDialog("C02244"));
            }
            if (i == 1) {
                evds.setCell(i, 0, ctrl.getWordForDialog("C02245"));
            }
            if (i == 2) {
                evds.setCell(i, 0, ctrl.getWordForDialog("C02246"));
            }
            if (i == 3) {
                evds.setCell(i, 0, ctrl.getWordForDialog("C02247"));
            }
            if (i == 4) {
                evds.setCell(i, 0, ctrl.getWordForDialog("C02248"));
            }
            if (i == 5) {
                evds.setCell(i, 0, ctrl.getWordForDialog("C02249"));
            }

            // Each row starts on the first status, so ctrl.status must hold at least one entry or
            // this line throws ArrayIndexOutOfBoundsException.
            evds.setCell(i, 1, ctrl.status[0]);
            evds.setCell(i, 2, "");
            // Columns 3 and 5 start as Integer zero, and columns 4, 6 and 8 as Long zero, matching
            // the int and long styles set in createJClassFieldEditorsAndRenderers for 3 to 6.
            evds.setCell(i, 3, new Integer(0));
            evds.setCell(i, 4, new Long(0));
            evds.setCell(i, 5, new Integer(0));
            evds.setCell(i, 6, new Long(0));
            // Column 7 starts as the text "0.00" rather than a number, and keeps the default cell
            // style because no numeric style is applied to it.
            evds.setCell(i, 7, "0.00");
            evds.setCell(i, 8, new Long(0));

            // Called once per row, six times in all. Each call builds new styles and reapplies
            // them to the same whole columns, so the grid ends with the styles from the last call.
            createJClassFieldEditorsAndRenderers();
            // Each of the six rows is 22 pixels high.
            ssPaymentSchedult.setPixelHeight(i, 22);
        }

        // Attached only after every cell is set, so the grid first displays with all labels and
        // zeros in place.
        ssPaymentSchedult.setDataSource(evds);
        ssPaymentSchedult.setAutoEdit(true);
        ssPaymentSchedult.setSelectionPolicy(1);
        ssPaymentSchedult.setHorizSBPosition(1);
        ssPaymentSchedult.setVertSBPosition(1);

        // Applies the column headers and widths last, after the data source is set.
        ssPaymentSchedult.initSpreadSheet(clabel, columnWidths);
    }

    /**
     * Builds right-aligned numeric styles for columns 3 and 5 (int) and 4 and 6 (long). It tries
     * to create a text-field cell renderer and editor by class name. If any step of that fails, it
     * falls back to a JCDoubleCellEditor with a null renderer, so the styles are always set
     * whichever path is taken.
     */
    public void createJClassFieldEditorsAndRenderers() {
        JCCellEditor longE = null;
        JCCellRenderer longR = null;
        JCCellEditor intE = null;
        JCCellRenderer intR = null;

        Object longEd;
        // Classes are looked up by name at run time, so only their presence at run time decides
        // the path. Any exception, including a missing class, a failed instantiation or a failed
        // cast, lands in the fallback branch.
        try {
            String rendName = "com.klg.jclass.field.cell.JCTextFieldCellRenderer";
            Class cr = Class.forName(rendName);
            longR = (JCCellRenderer)cr.newInstance();
            String edName = "com.klg.jclass.field.cell.JCTextFieldCellEditor";
            Class ce = Class.forName(edName);
            longEd = (JCCellEditor)ce.newInstance();
        } catch (Exception e) { // 生成できない場合はJCDoubleCellEditorを使用
            longR = null;
            longEd = new JCDoubleCellEditor();
        }

        // The same lookup is repeated for the int columns, so the int and long styles get separate
        // editor and renderer instances instead of sharing one.
        Object intEd;
        try {
            String rendName = "com.klg.jclass.field.cell.JCTextFieldCellRenderer";
            Class cr = Class.forName(rendName);
            intR = (JCCellRenderer)cr.newInstance();
            String edName = "com.klg.jclass.field.cell.JCTextFieldCellEditor";
            Class ce = Class.forName(edName);
            intEd = (JCCellEditor)ce.newInstance();
        } catch (Exception e) { // 生成できない場合はJCDoubleCellEditorを使用
            intR = null;
            intEd = new JCDoubleCellEditor();
        }

        CellStyleModel stRight = new JCCellStyle(ssPaymentSchedult.getCellStyle(3, 7));
        stRight.setHorizontalAlignment(SwingConstants.RIGHT);

        // Columns 3 and 5 share one int style and columns 4 and 6 share one long style. Both copy
        // the grid default and then right-align the text.
        JCCellStyle intStyle = new JCCellStyle(ssPaymentSchedult.getDefaultCellStyle());
        intStyle.setCellEditor((JCCellEditor)intEd);
        intStyle.setCellRenderer(intR);
        intStyle.setHorizontalAlignment(SwingConstants.RIGHT);
        ssPaymentSchedult.setCellStyle(-997, 3, intStyle);
        ssPaymentSchedult.setCellStyle(-997, 5, intStyle);

        JCCellStyle longStyle = new JCCellStyle(ssPaymentSchedult.getDefaultCellStyle());
        longStyle.setCellEditor((JCCellEditor)longEd);
        longStyle.setCellRenderer(longR);
        longStyle.setHorizontalAlignment(SwingConstants.RIGHT);
        ssPaymentSchedult.setCellStyle(-997, 4, longStyle);
        ssPaymentSchedult.setCellStyle(-997, 6, longStyle);
    }

    /**
     * フォーカス・コントロール:オーナー会社名前
     * 
     * @return 確定true：失敗false
     */
    protected boolean ctrlOwnerCompanyFocusLost() {
        // Hands the owner field itself to the controller; true lets focus leave the field, false
        // keeps it there.
        return ctrl.doOwnerCompanyLostFocus(ctrlOwnerCompany);
    }

    /**
     * フォーカス・コントロール:船舶名称
     * 
     * @return 確定true：失敗false
     */
    protected boolean ctrlVesselFocusLost() {
        // Same contract as the owner lookup: the controller's boolean becomes the verifier result
        // for the vessel field.
        return ctrl.doVesselLostFocus(ctrlVesselName);
    }

    /**
     * オーナー会社名を表示する
     */
    protected void btnOwnerCompanyActionPerformed() {
        // Button-driven owner lookup; the controller receives the field so it can fill it.
        ctrl.doBtnOwnerCompanyClick(ctrlOwnerCompany);
    }

    /**
     * 船舶名称を表示する
     */
    protected void btnVesselActionPerformed() {
        ctrl.doBtnVesselActionClick(ctrlVesselName);
    }

    /**
     * 決定ボタン押下
     */
    protected void btnSettleMouseClicked() {
        // isSettle is set before update, so it already reads true while the controller's update
        // runs.
        isSettle = true;
        ctrl.update();
    }

    /**
     * 終了ボタン押下
     */
    protected void btnReturnActionPerformed() {
        // Cleared before disposing, so a dialog that was settled earlier and then closed with this
        // button reports false.
        this.isSettle = false;
        ctrl.disposeDialog();
    }

    @Override
    public java.awt.Frame getParentFrame() {
        // Returns whatever TDialog returns.
        return super.getParentFrame();
    }

    // 内部メソッド：　アクションイベント
    public void actionPerformed(ActionEvent event) {
    }

    // 内部メソッド：　マウスドラッグイベント
    public void mouseDragged(MouseEvent event) {
    }

    // 内部メソッド：　マウスムーブイベント
    public void mouseMoved(MouseEvent event) {
        // Event coordinates are relative to the component that raised the event, so the cell found
        // here matches the pointer only when those coordinates line up with the grid.
        JCCellPosition cp = ssPaymentSchedult.XYToCell(event.getX(), event.getY());

        // Columns 0, 1, 2, 7 and 8 on a data row get a fixed hand cursor with tracking off.
        // Anything else, including no cell, row -1, or the numeric columns 3 to 6, turns tracking
        // back on. For example, the pointer over row 2, column 7 shows the hand, and over row 2,
        // column 4 it does not.
        if (cp != null && cp.row != -1
                && (cp.column == 0 || cp.column == 1 || cp.column == 2 || cp.column == 7 || cp.column == 8)) {
            ssPaymentSchedult.setTrackCursor(false);
            // Passes the int constant HAND_CURSOR to the grid's setCursor rather than a Cursor
            // object.
            ssPaymentSchedult.setCursor(Cursor.HAND_CURSOR);

        } else {
            // Turning tracking back on here undoes the fixed cursor set for the hand-cursor
            // columns once the pointer leaves them.
            ssPaymentSchedult.setTrackCursor(true);
        }
    }
}
