/*
 * Lays out a fixed-size dialog and hands every user action to the
 * OW0050CurOptionEditDisplayDialogCtrl given to the constructor. Four panels are stacked on the
 * content pane. The header holds read-only code and name fields, a status choice and a lenders
 * table, and a row of detail buttons follows it. The footer holds currency, repayment-day,
 * holiday, account and penalty inputs, and a Settle/Return row closes the stack. Each listener and
 * input verifier calls a small protected method that forwards to exactly one controller method, so
 * behavior can be overridden per control. The dialog keeps only one piece of state of its own, the
 * isSettle flag, which the two closing buttons set.
 */
package jp.co.zaltefen.trans.owner.ui;

import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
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
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.gui.TTextField;

/**
 * 融資登録 画面
 */
public class OW0050CurOptionEditDisplayDialog extends TDialog {

    /** <code>serialVersionUID</code> */
    protected static final long serialVersionUID = 1L;

    /** OW0050CurOptionEditDisplayDialogCtrl */
    protected OW0050CurOptionEditDisplayDialogCtrl ctrlCurOption;
    
    /** 確定OKかどうかの判定  falseOKではない、trueOK*/
    protected boolean isSettle = false;

    /** デフォルトテーブルモデル */
    protected JCVectorDataSource ds;

    /** デフォルトテーブルモデル */
    protected JCVectorDataSource ssLendersds;
    
    /** 通貨オプション */
    protected TButton btnCurOption;

    /** 手数料 */
    protected TButton btnFee;

    /** 契約 */
    protected TButton btnLoan;

    /** メモ */
    protected TButton btnMemo;

    /** 返済 */
    protected TButton btnRepayment;
    
    /** 戻る */
    protected TButton btnReturn;
    
    /** 返済予定 */
    protected TButton btnSchedule;
    
    /** 確定 */
    protected TButton btnSettle;
    
    /** 休日返済 */
    protected ButtonGroup btngrpBankHolidayPayment;
    
    /**状態  */
    protected ButtonGroup btngrpStatus;
    
    /** 多通貨 */
    protected TCheckBox chkMultiCurrency;
    
    /** 代理店 */
    protected TLabelField ctrlAgent;
    
    /** 替現通貨 */
    protected TLabelComboBox ctrlAlternativeC;
    
    /** アレンジャ */
    protected TLabelField ctrlArranger;
    
    /** 借入先口座 */
    protected TButtonField ctrlCashInBankAccount;
    
    /** 返済口座 */
    protected TButtonField ctrlCashOutBankAccount;
    
    /** 主通貨 */
    protected TLabelComboBox ctrlKeyCurrency;
    
    /** 融資番号 */
    protected TLabelField ctrlLoanNo;
    
    /** オーナー会社 */
    protected TLabelField ctrlOwnerCompany;
    
    /** 解約手数料 */
    protected TLabelField ctrlPenalty;
    
    /** 資金使途 */
    protected TLabelField ctrlPurpose;
    
    /** 返済日 */
    protected TLabelComboBox ctrlRepaymentOn;
    
    /** 船 */
    protected TLabelField ctrlVessel;
    
    /** パーセント */
    protected TLabel lblFluctuationAllowancePercent;
    
    /** 年に */
    protected TLabel lblPerYear;
    
    /** パーセント */
    protected TLabel lblPrepaymentUptoPercent;
    
    /** 変動許容 */
    protected TLabelNumericField numFluctuationAllowance;
    
    /** 期限前返済 */
    protected TLabelNumericField numPrepaymentUpto;
    
    /** 時期 */
    protected TLabelNumericField numTiming;
    
    /** 休日返済 */
    protected TPanel pnlBankHolidayPayment;

    /** ボタンペイン */
    protected TPanel pnlButton;
    
    /** 替現通貨 */
    protected TPanel pnlCurrencyOption;
    
    /** 替現通貨内の詳細のペイン */
    protected TPanel pnlCurrencyOptionDetail;
    
    /** ボタンペイン以外のペイン */
    protected TPanel pnlDetail;

    /** 下部メイン用ペイン */
    protected TPanel pnlFooter;
    
    /** ヘッダーペイン */
    protected TPanel pnlHeader;
    
    /** 参加予定金融機関 */
    protected TPanel pnlLenders;
    
    /** 期限前返済 */
    protected TPanel pnlPrepayment;

    /** 状態 */
    protected TPanel pnlStatus;
    
    /** 契約 */
    protected TRadioButton rdoContract;
    
    /** 後倒し */
    protected TRadioButton rdoDayAfter;
    
    /** 前倒し */
    protected TRadioButton rdoDayBefore;
    
    /** シミュレーション */
    protected TRadioButton rdoSimulation;
    
    /** 参加予定金融機関 */
    protected TTable ssLenders;
    
    /** 代理店名 */
    protected TTextField txtAgentName;
    
    /** オーナー会社名 */
    protected TTextField txtOwnerCompanyName;
    
    /** 資金使途名 */
    protected TTextField txtPurpose;
    
    /** 船 */
    protected TTextField txtVesselName;

    /**
     * コンストラクタ
     * 
     * @param parent 親
     * @param modal モーダルフラグ
     * @param ctrlCurOption OW0050CurOptionEditDisplayDialogCtrl
     */
    public OW0050CurOptionEditDisplayDialog(Dialog parent, boolean modal,
        OW0050CurOptionEditDisplayDialogCtrl ctrlCurOption) {
        super(parent, modal);
        // The controller must be stored before initOther runs, because initOther looks up its
        // combo box words through ctrlCurOption. The listeners created in initComponents reach the
        // controller only later, when they fire.
        this.ctrlCurOption = ctrlCurOption;
        // initComponents creates every control field, so initOther and the shortcut calls below
        // must come after it or they would dereference null fields.
        initComponents();
        // This title message ID is set after the "C00977" set inside initComponents, so it is the
        // later of the two calls made on the dialog.
        setLangMessageID("C02000");
        // initOther gives each of the three combo boxes its own two-entry DefaultComboBoxModel.
        // One entry is the controller word for "C01334" and the other is the word for a
        // one-character key. Separate model instances keep the three selections independent, and
        // each model starts with its first entry selected.
        initOther();
        // Every top-level panel below is given equal minimum, preferred and maximum sizes, so the
        // dialog is meant to keep the size pack() gives it.
        setResizable(false);
        
        // ショートカットキーの設定
        btnSettle.setShortcutKey(KeyEvent.VK_F9);
        btnReturn.setShortcutKey(KeyEvent.VK_F12);
        
        // initDialog is called last, once all controls, texts and shortcut keys exist.
        super.initDialog();
    }

    /**
     * 他の初期化
     */
    protected void initOther() {
        // 返済日のコンボボックス
        ctrlRepaymentOn.getComboBox().setModel(
            new DefaultComboBoxModel(new String[] { ctrlCurOption.getWord("C01334"),
                ctrlCurOption.getWord(Character.toString('\u00A5')) }));
        // 主通貨のコンボボックス
        ctrlKeyCurrency.getComboBox().setModel(
            new DefaultComboBoxModel(new String[] { ctrlCurOption.getWord("C01334"),
                ctrlCurOption.getWord(Character.toString('\u00A5')) }));
        // 代替通貨のコンボボックス
        ctrlAlternativeC.getComboBox().setModel(
            new DefaultComboBoxModel(new String[] { ctrlCurOption.getWord("C01334"),
                ctrlCurOption.getWord(Character.toString('\u00A5')) }));
    }

    /**
     * Method initComponents.
     */
    protected void initComponents() {
        // All controls are constructed before any layout work, so both button groups exist before
        // their radio buttons are added, and every field is non-null by the time listeners are
        // attached.
        btngrpStatus = new ButtonGroup();
        btngrpBankHolidayPayment = new ButtonGroup();
        pnlFooter = new TPanel();
        pnlPrepayment = new TPanel();
        ctrlPenalty = new TLabelField();
        pnlBankHolidayPayment = new TPanel();
        rdoDayBefore = new TRadioButton();
        rdoDayAfter = new TRadioButton();
        pnlCurrencyOption = new TPanel();
        pnlCurrencyOptionDetail = new TPanel();
        ctrlAlternativeC = new TLabelComboBox();
        ctrlRepaymentOn = new TLabelComboBox();
        numTiming = new TLabelNumericField();
        lblPerYear = new TLabel();
        numFluctuationAllowance = new TLabelNumericField();
        numPrepaymentUpto = new TLabelNumericField();
        lblFluctuationAllowancePercent = new TLabel();
        lblPrepaymentUptoPercent = new TLabel();
        chkMultiCurrency = new TCheckBox();
        ctrlKeyCurrency = new TLabelComboBox();
        ctrlCashInBankAccount = new TButtonField();
        ctrlCashOutBankAccount = new TButtonField();
        pnlButton = new TPanel();
        btnSettle = new TButton();
        btnReturn = new TButton();
        pnlHeader = new TPanel();
        ctrlLoanNo = new TLabelField();
        pnlStatus = new TPanel();
        rdoContract = new TRadioButton();
        rdoSimulation = new TRadioButton();
        ctrlArranger = new TLabelField();
        pnlLenders = new TPanel();
        ssLenders = new TTable();
        ctrlOwnerCompany = new TLabelField();
        txtOwnerCompanyName = new TTextField();
        ctrlVessel = new TLabelField();
        txtVesselName = new TTextField();
        ctrlAgent = new TLabelField();
        txtAgentName = new TTextField();
        ctrlPurpose = new TLabelField();
        txtPurpose = new TTextField();
        pnlDetail = new TPanel();
        btnLoan = new TButton();
        btnRepayment = new TButton();
        btnCurOption = new TButton();
        btnMemo = new TButton();
        btnFee = new TButton();
        btnSchedule = new TButton();
        // The content pane stacks its panels in column 0 by gridy: header in row 1, detail buttons
        // in row 2, footer in row 3 and the button row in row 4. Row 0 holds nothing, and the adds
        // below run in a different order from the rows.
        getContentPane().setLayout(new GridBagLayout());
        setLangMessageID("C00977");

        pnlFooter.setLayout(new GridBagLayout());
        // The footer is 780 by 345. Add the header's 160, the detail row's 30, the button row's 50
        // and the footer's 10-pixel bottom inset, and the packed content is 780 wide and about 595
        // tall.
        pnlFooter.setMaximumSize(new Dimension(780, 345));
        pnlFooter.setMinimumSize(new Dimension(780, 345));
        pnlFooter.setPreferredSize(new Dimension(780, 345));

        pnlPrepayment.setLayout(new GridBagLayout());
        // The titled border is created with an empty title string, so the only text this panel
        // gets is through its message ID. The other titled panels below follow the same pattern.
        pnlPrepayment.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlPrepayment.setLangMessageID("C01449");
        pnlPrepayment.setMaximumSize(new Dimension(600, 50));
        pnlPrepayment.setMinimumSize(new Dimension(600, 50));
        pnlPrepayment.setPreferredSize(new Dimension(600, 50));

        // The penalty field is 500 pixels wide after a 60-pixel label and takes up to 80
        // characters. Its tab number 30 makes it the last input before Settle (31) and Return
        // (32).
        ctrlPenalty.setFieldSize(500);
        ctrlPenalty.setLabelSize(60);
        ctrlPenalty.setLangMessageID("C01443");
        ctrlPenalty.setMaxLength(80);
        ctrlPenalty.setTabControlNo(30);
        // ctrlPenalty is the only child of pnlPrepayment, so default constraints put it in cell
        // (0,0). The 10-pixel bottom inset leaves room inside the 50-pixel-high panel.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        pnlPrepayment.add(ctrlPenalty, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // Row 3 spanning both footer columns puts the prepayment box below the currency option box
        // and the account fields. Its 70-pixel bottom inset takes up the rest of the fixed
        // 345-pixel footer height.
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 70, 0);
        pnlFooter.add(pnlPrepayment, gridBagConstraints);

        pnlBankHolidayPayment.setLayout(new GridBagLayout());
        pnlBankHolidayPayment.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlBankHolidayPayment.setLangMessageID("C01045");
        pnlBankHolidayPayment.setMaximumSize(new Dimension(150, 45));
        pnlBankHolidayPayment.setMinimumSize(new Dimension(150, 45));
        pnlBankHolidayPayment.setPreferredSize(new Dimension(150, 45));

        rdoDayBefore.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Both holiday radio buttons go into btngrpBankHolidayPayment, which makes them mutually
        // exclusive. rdoDayBefore starts selected, so the group begins with a choice made.
        btngrpBankHolidayPayment.add(rdoDayBefore);
        rdoDayBefore.setSelected(true);
        rdoDayBefore.setLangMessageID("C00322");
        rdoDayBefore.setMargin(new Insets(0, 0, 0, 0));
        // The holiday radios take tab numbers 26 and 27, right after the currency option inputs
        // (19 to 25) and before the two account fields.
        rdoDayBefore.setTabControlNo(26);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);
        pnlBankHolidayPayment.add(rdoDayBefore, gridBagConstraints);

        rdoDayAfter.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpBankHolidayPayment.add(rdoDayAfter);
        rdoDayAfter.setLangMessageID("C01327");
        rdoDayAfter.setMargin(new Insets(0, 0, 0, 0));
        rdoDayAfter.setTabControlNo(27);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlBankHolidayPayment.add(rdoDayAfter, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 0);
        // Column 1 of footer row 0 sits to the right of the currency option box, which spans rows
        // 0 to 2.
        pnlFooter.add(pnlBankHolidayPayment, gridBagConstraints);

        pnlCurrencyOption.setLayout(new GridBagLayout());
        pnlCurrencyOption.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlCurrencyOption.setLangMessageID("C01374");
        pnlCurrencyOption.setMaximumSize(new Dimension(400, 180));
        pnlCurrencyOption.setMinimumSize(new Dimension(400, 180));
        pnlCurrencyOption.setPreferredSize(new Dimension(400, 180));

        pnlCurrencyOptionDetail.setLayout(new GridBagLayout());
        // The detail panel inside the currency option box gets an etched border with no title at
        // all, unlike the titled panels.
        pnlCurrencyOptionDetail.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder()));
        pnlCurrencyOptionDetail.setMaximumSize(new Dimension(300, 120));
        pnlCurrencyOptionDetail.setMinimumSize(new Dimension(300, 120));
        pnlCurrencyOptionDetail.setPreferredSize(new Dimension(300, 110));

        // The alternative currency combo is the first child added with default relative
        // constraints, so GridBagLayout puts it at (0,0) of the detail panel.
        ctrlAlternativeC.setComboSize(40);
        ctrlAlternativeC.setEnabled(true);
        ctrlAlternativeC.setEditable(false);
        ctrlAlternativeC.setLabelSize(80);
        ctrlAlternativeC.setLangMessageID("C01346");
        ctrlAlternativeC.setTabControlNo(21);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 11, 5, 0);
        pnlCurrencyOptionDetail.add(ctrlAlternativeC, gridBagConstraints);

        ctrlRepaymentOn.setComboSize(40);
        ctrlRepaymentOn.setLabelSize(85);
        ctrlRepaymentOn.setLangMessageID("C01458");
        ctrlRepaymentOn.setTabControlNo(22);
        gridBagConstraints = new GridBagConstraints();
        // With relative placement, the repayment-day combo follows the alternative currency combo
        // in row 0. Spanning two columns makes it reach column 2, where the percent labels sit.
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlCurrencyOptionDetail.add(ctrlRepaymentOn, gridBagConstraints);

        numTiming.setFieldHAlignment(SwingConstants.LEFT);
        numTiming.setFieldSize(30);
        numTiming.setLabelSize(50);
        numTiming.setLangMessageID("C01476");
        // Timing accepts at most two characters in format "##", positive only, for example 12.
        // lblPerYear sits beside it in columns 1 and 2 of row 1.
        numTiming.setMaxLength(2);
        numTiming.setNumericFormat("##");
        numTiming.setPositiveOnly(true);
        numTiming.setTabControlNo(23);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 40, 5, 0);
        pnlCurrencyOptionDetail.add(numTiming, gridBagConstraints);

        lblPerYear.setLangMessageID("C01447");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlCurrencyOptionDetail.add(lblPerYear, gridBagConstraints);

        numFluctuationAllowance.setFieldHAlignment(SwingConstants.LEFT);
        numFluctuationAllowance.setFieldSize(50);
        numFluctuationAllowance.setLabelSize(120);
        numFluctuationAllowance.setLangMessageID("C01399");
        // The format "###.##" allows three whole and two decimal digits, but the length limit is
        // 5. If the limit counts typed characters including the point, "12.50" fits, while
        // "100.00" has six characters.
        numFluctuationAllowance.setMaxLength(5);
        numFluctuationAllowance.setNumericFormat("###.##");
        numFluctuationAllowance.setPositiveOnly(true);
        numFluctuationAllowance.setTabControlNo(24);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 11, 5, 0);
        pnlCurrencyOptionDetail.add(numFluctuationAllowance, gridBagConstraints);

        numPrepaymentUpto.setFieldHAlignment(SwingConstants.LEFT);
        numPrepaymentUpto.setFieldSize(50);
        numPrepaymentUpto.setLabelSize(100);
        numPrepaymentUpto.setLangMessageID("C01450");
        // The prepayment field follows the same five-character "###.##" rule as the fluctuation
        // field. Its percent label goes in column 2 of row 3.
        numPrepaymentUpto.setMaxLength(5);
        numPrepaymentUpto.setNumericFormat("###.##");
        numPrepaymentUpto.setPositiveOnly(true);
        numPrepaymentUpto.setTabControlNo(25);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 31, 0, 0);
        pnlCurrencyOptionDetail.add(numPrepaymentUpto, gridBagConstraints);

        // Both percent labels use message ID "C01335" and sit in column 2, directly after the
        // numeric fields that span columns 0 and 1.
        lblFluctuationAllowancePercent.setLangMessageID("C01335");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 5, 0);
        pnlCurrencyOptionDetail.add(lblFluctuationAllowancePercent, gridBagConstraints);

        lblPrepaymentUptoPercent.setLangMessageID("C01335");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlCurrencyOptionDetail.add(lblPrepaymentUptoPercent, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 0, 0, 0);
        // The detail panel goes in row 1 of pnlCurrencyOption across two columns, under the
        // multi-currency check box and the key currency combo.
        pnlCurrencyOption.add(pnlCurrencyOptionDetail, gridBagConstraints);

        chkMultiCurrency.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // The multi-currency box starts checked. Each action event on it reaches chkOnChange, the
        // dialog's only hook for reacting to this choice.
        chkMultiCurrency.setSelected(true);
        chkMultiCurrency.setLangMessageID("C01430");
        chkMultiCurrency.setMargin(new Insets(0, 0, 0, 0));
        chkMultiCurrency.setMaximumSize(new Dimension(95, 15));
        chkMultiCurrency.setMinimumSize(new Dimension(95, 15));
        chkMultiCurrency.setPreferredSize(new Dimension(95, 15));
        // Tab numbers follow the screen from top to bottom, not the order of construction here.
        // The header takes 1 to 13, the detail buttons 14 to 18, the currency option 19 to 25, the
        // holiday radios 26 and 27, the accounts 28 and 29, the penalty 30, Settle 31 and Return
        // 32.
        chkMultiCurrency.setTabControlNo(19);
        chkMultiCurrency.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                chkOnChange();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlCurrencyOption.add(chkMultiCurrency, gridBagConstraints);

        ctrlKeyCurrency.setComboSize(40);
        ctrlKeyCurrency.setLabelSize(80);
        ctrlKeyCurrency.setLangMessageID("C01411");
        ctrlKeyCurrency.setTabControlNo(20);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlCurrencyOption.add(ctrlKeyCurrency, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(10, 10, 0, 0);
        // The currency option box spans three footer rows, so the holiday box and the two account
        // fields can stack in column 1 beside it.
        pnlFooter.add(pnlCurrencyOption, gridBagConstraints);

        // The account code field takes up to 10 characters in a 75-pixel field and has a 135-pixel
        // notice area next to it.
        ctrlCashInBankAccount.setFieldSize(75);
        ctrlCashInBankAccount.setLangMessageID("C01268");
        ctrlCashInBankAccount.setMaxLength(10);
        ctrlCashInBankAccount.setNoticeSize(135);
        ctrlCashInBankAccount.setTabControlNo(28);
        ctrlCashInBankAccount.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        // The SOUTH anchor here and the NORTH anchor on the repayment account field pull both
        // fields toward the line between footer rows 1 and 2, so they sit together.
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new Insets(0, 10, 5, 0);
        pnlFooter.add(ctrlCashInBankAccount, gridBagConstraints);
        // If the value has not changed, the verifier returns true at once and the controller is
        // not consulted. Otherwise the controller's check decides the result.
        ctrlCashInBankAccount.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {
                // 値が変更されていない場合
                if (!ctrlCashInBankAccount.isValueChanged()) {
                    return true;
                }
                return ctrlCashInBankAccountFocusLost();
            }
        });
        // The field's own search button goes to the controller with the field itself as the
        // argument.
        ctrlCashInBankAccount.getButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCashInBankAccountActionPerformed();
            }
        });

        ctrlCashOutBankAccount.setFieldSize(75);
        ctrlCashOutBankAccount.setLangMessageID("C01154");
        ctrlCashOutBankAccount.setMaxLength(10);
        ctrlCashOutBankAccount.setNoticeSize(135);
        ctrlCashOutBankAccount.setTabControlNo(29);
        ctrlCashOutBankAccount.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlFooter.add(ctrlCashOutBankAccount, gridBagConstraints);
        // The repayment account uses the same unchanged-value shortcut as the borrowing account,
        // but its check goes to doCtrlCashOutBankAccountFocus.
        ctrlCashOutBankAccount.setInputVerifier(new TInputVerifier() {
            public boolean verifyCommit(JComponent comp) {
                // 値が変更されていない場合
                if (!ctrlCashOutBankAccount.isValueChanged()) {
                    return true;
                }
                return ctrlCashOutBankAccountFocusLost();
            }
        });
        // The repayment account's search button passes ctrlCashOutBankAccount to the controller,
        // mirroring the borrowing account button.
        ctrlCashOutBankAccount.getButton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnCashOutBankAccountActionPerformed();
            }
        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 0, 10, 0);
        // The footer goes in content row 3, between the detail buttons and the Settle/Return row.
        getContentPane().add(pnlFooter, gridBagConstraints);

        pnlButton.setLayout(new GridBagLayout());
        pnlButton.setMaximumSize(new Dimension(780, 50));
        pnlButton.setMinimumSize(new Dimension(780, 50));
        pnlButton.setPreferredSize(new Dimension(780, 50));

        btnSettle.setLangMessageID("C01019");
        btnSettle.setMaximumSize(new Dimension(110, 25));
        btnSettle.setMinimumSize(new Dimension(110, 25));
        btnSettle.setPreferredSize(new Dimension(110, 25));
        btnSettle.setTabControlNo(31);
        // Clicking Settle, or pressing the F9 shortcut bound in the constructor, reaches
        // btnSettleActionPerformed.
        btnSettle.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnSettleActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The left inset of 500 pushes Settle and Return to the right: 500 + 110 + 10 + 110 = 730
        // of the 780-pixel row.
        gridBagConstraints.insets = new Insets(5, 500, 5, 10);
        pnlButton.add(btnSettle, gridBagConstraints);

        btnReturn.setLangMessageID("C01747");
        btnReturn.setMaximumSize(new Dimension(110, 25));
        btnReturn.setMinimumSize(new Dimension(110, 25));
        btnReturn.setPreferredSize(new Dimension(110, 25));
        btnReturn.setTabControlNo(32);
        btnReturn.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnReturnActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        pnlButton.add(btnReturn, gridBagConstraints);
        // Column 0, row 4 places the button row beneath the footer, whatever order the adds run in.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        getContentPane().add(pnlButton, gridBagConstraints);

        pnlHeader.setLayout(new GridBagLayout());
        pnlHeader.setMaximumSize(new Dimension(780, 160));
        pnlHeader.setMinimumSize(new Dimension(780, 160));
        pnlHeader.setPreferredSize(new Dimension(780, 160));

        // The header code and name fields are all set non-editable but kept enabled, so the user
        // cannot type into them.
        ctrlLoanNo.setEditable(false);
        ctrlLoanNo.setEnabled(true);
        ctrlLoanNo.setFieldSize(75);
        ctrlLoanNo.setLabelSize(80);
        ctrlLoanNo.setLangMessageID("C00923");
        ctrlLoanNo.setMaxLength(10);
        ctrlLoanNo.setTabControlNo(1);
        ctrlLoanNo.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 30, 5, 0);
        // The loan number spans columns 0 and 1 of row 0. The four code/name pairs fill rows 1 to
        // 4 and the arranger fills row 5. Column 2 holds the status box in rows 0 and 1 and the
        // lenders table in rows 2 to 5.
        pnlHeader.add(ctrlLoanNo, gridBagConstraints);

        pnlStatus.setLayout(new GridBagLayout());
        pnlStatus.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlStatus.setLangMessageID("C01472");
        pnlStatus.setMaximumSize(new Dimension(200, 45));
        pnlStatus.setMinimumSize(new Dimension(200, 45));
        pnlStatus.setPreferredSize(new Dimension(200, 45));

        rdoContract.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // The two status radios share btngrpStatus, and rdoContract starts selected. They take tab
        // numbers 11 and 12, after the arranger at 10.
        btngrpStatus.add(rdoContract);
        rdoContract.setSelected(true);
        rdoContract.setLangMessageID("C01364");
        rdoContract.setMargin(new Insets(0, 0, 0, 0));
        rdoContract.setTabControlNo(11);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 10);
        pnlStatus.add(rdoContract, gridBagConstraints);

        rdoSimulation.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpStatus.add(rdoSimulation);
        rdoSimulation.setLangMessageID("C01470");
        rdoSimulation.setMargin(new Insets(0, 0, 0, 0));
        rdoSimulation.setTabControlNo(12);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlStatus.add(rdoSimulation, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(0, 46, 0, 0);
        // The 46-pixel left inset keeps column 2 (status and lenders) apart from the code/name
        // columns.
        pnlHeader.add(pnlStatus, gridBagConstraints);

        ctrlArranger.setEditable(false);
        ctrlArranger.setEnabled(true);
        ctrlArranger.setFieldSize(255);
        ctrlArranger.setLabelSize(85);
        ctrlArranger.setLangMessageID("C01348");
        ctrlArranger.setMaxLength(40);
        ctrlArranger.setTabControlNo(10);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new Insets(0, 25, 0, 0);
        pnlHeader.add(ctrlArranger, gridBagConstraints);

        // An X-axis BoxLayout holds the single lenders table inside the fixed 340 by 100 titled
        // panel.
        pnlLenders.setLayout(new BoxLayout(pnlLenders, BoxLayout.X_AXIS));
        pnlLenders.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), ""));
        pnlLenders.setLangMessageID("C01417");
        pnlLenders.setMaximumSize(new Dimension(340, 100));
        pnlLenders.setMinimumSize(new Dimension(340, 100));
        pnlLenders.setPreferredSize(new Dimension(340, 100));

        ssLenders.setTabControlNo(13);
        // Columns and data source are not set here; initTable does that after every panel has been
        // built.
        pnlLenders.add(ssLenders);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridheight = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 46, 0, 0);
        pnlHeader.add(pnlLenders, gridBagConstraints);

        ctrlOwnerCompany.setEditable(false);
        ctrlOwnerCompany.setEnabled(true);
        ctrlOwnerCompany.setFieldSize(75);
        ctrlOwnerCompany.setLabelSize(110);
        ctrlOwnerCompany.setLangMessageID("C00827");
        // Code fields take up to 10 characters. The name fields take 20, or 40 for the agent name,
        // and the purpose code takes only 3.
        ctrlOwnerCompany.setMaxLength(10);
        ctrlOwnerCompany.setTabControlNo(2);
        ctrlOwnerCompany.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlHeader.add(ctrlOwnerCompany, gridBagConstraints);

        txtOwnerCompanyName.setEnabled(true);
        txtOwnerCompanyName.setEditable(false);
        txtOwnerCompanyName.setPreferredSize(new Dimension(135, 20));
        txtOwnerCompanyName.setTabControlNo(3);
        txtOwnerCompanyName.setMaxLength(20);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlHeader.add(txtOwnerCompanyName, gridBagConstraints);

        ctrlVessel.setEditable(false);
        ctrlVessel.setEnabled(true);
        ctrlVessel.setFieldSize(75);
        ctrlVessel.setLabelSize(110);
        ctrlVessel.setLangMessageID("C00922");
        ctrlVessel.setMaxLength(10);
        ctrlVessel.setTabControlNo(4);
        ctrlVessel.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlHeader.add(ctrlVessel, gridBagConstraints);

        txtVesselName.setEditable(false);
        txtVesselName.setEnabled(true);
        txtVesselName.setPreferredSize(new Dimension(135, 20));
        txtVesselName.setTabControlNo(5);
        txtVesselName.setMaxLength(20);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlHeader.add(txtVesselName, gridBagConstraints);

        ctrlAgent.setEditable(false);
        ctrlAgent.setEnabled(true);
        ctrlAgent.setFieldSize(75);
        ctrlAgent.setLabelSize(110);
        ctrlAgent.setLangMessageID("C00931");
        ctrlAgent.setMaxLength(10);
        ctrlAgent.setTabControlNo(6);
        ctrlAgent.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlHeader.add(ctrlAgent, gridBagConstraints);

        txtAgentName.setEditable(false);
        txtAgentName.setEnabled(true);
        txtAgentName.setPreferredSize(new Dimension(135, 20));
        txtAgentName.setTabControlNo(7);
        txtAgentName.setMaxLength(40);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlHeader.add(txtAgentName, gridBagConstraints);

        ctrlPurpose.setEditable(false);
        ctrlPurpose.setEnabled(true);
        ctrlPurpose.setFieldSize(75);
        ctrlPurpose.setLabelSize(110);
        ctrlPurpose.setLangMessageID("C01491");
        ctrlPurpose.setMaxLength(3);
        ctrlPurpose.setTabControlNo(8);
        ctrlPurpose.setImeMode(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlHeader.add(ctrlPurpose, gridBagConstraints);

        txtPurpose.setEditable(false);
        txtPurpose.setEnabled(true);
        txtPurpose.setPreferredSize(new Dimension(135, 20));
        txtPurpose.setTabControlNo(9);
        txtPurpose.setMaxLength(20);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 5, 0);
        pnlHeader.add(txtPurpose, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        // The header goes in content row 1, the topmost filled row.
        getContentPane().add(pnlHeader, gridBagConstraints);

        pnlDetail.setLayout(new GridBagLayout());
        pnlDetail.setMaximumSize(new Dimension(780, 30));
        pnlDetail.setMinimumSize(new Dimension(780, 30));
        pnlDetail.setPreferredSize(new Dimension(780, 30));

        btnLoan.setLangMessageID("C01419");
        btnLoan.setMaximumSize(new Dimension(85, 20));
        btnLoan.setMinimumSize(new Dimension(85, 20));
        btnLoan.setPreferredSize(new Dimension(85, 20));
        btnLoan.setTabControlNo(14);
        btnLoan.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnLoanActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The Loan button's 85-pixel left inset, plus the six buttons (85+143+133+85+85+90 = 621)
        // and five 10-pixel gaps, gives 756 of the row's 780 pixels.
        gridBagConstraints.insets = new Insets(10, 85, 5, 10);
        pnlDetail.add(btnLoan, gridBagConstraints);

        btnRepayment.setLangMessageID("C01460");
        btnRepayment.setMaximumSize(new Dimension(143, 20));
        btnRepayment.setMinimumSize(new Dimension(143, 20));
        btnRepayment.setPreferredSize(new Dimension(143, 20));
        btnRepayment.setTabControlNo(15);
        btnRepayment.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnRepaymentActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlDetail.add(btnRepayment, gridBagConstraints);

        // In this class the currency option button starts disabled and gets no listener or tab
        // number. It holds the column 2 slot between Repayment and Memo.
        btnCurOption.setEnabled(false);
        btnCurOption.setLangMessageID("C01373");
        btnCurOption.setMaximumSize(new Dimension(133, 20));
        btnCurOption.setMinimumSize(new Dimension(133, 20));
        btnCurOption.setPreferredSize(new Dimension(133, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlDetail.add(btnCurOption, gridBagConstraints);

        btnMemo.setLangMessageID("C01425");
        btnMemo.setMaximumSize(new Dimension(85, 20));
        btnMemo.setMinimumSize(new Dimension(85, 20));
        btnMemo.setPreferredSize(new Dimension(85, 20));
        btnMemo.setTabControlNo(16);
        btnMemo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnMemoActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlDetail.add(btnMemo, gridBagConstraints);

        btnFee.setLangMessageID("C01391");
        btnFee.setMaximumSize(new Dimension(85, 20));
        btnFee.setMinimumSize(new Dimension(85, 20));
        btnFee.setPreferredSize(new Dimension(85, 20));
        btnFee.setTabControlNo(17);
        btnFee.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnFeeActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlDetail.add(btnFee, gridBagConstraints);

        btnSchedule.setLangMessageID("C01462");
        btnSchedule.setMaximumSize(new Dimension(90, 20));
        btnSchedule.setMinimumSize(new Dimension(90, 20));
        btnSchedule.setPreferredSize(new Dimension(90, 20));
        btnSchedule.setTabControlNo(18);
        btnSchedule.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                btnScheduleActionPerformed();
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 0);
        pnlDetail.add(btnSchedule, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        // The detail button row goes in content row 2, directly under the header.
        getContentPane().add(pnlDetail, gridBagConstraints);

        // initTable configures the lenders table before pack() computes the window size.
        initTable();

        // pack() sizes the dialog from the fixed preferred sizes set above. The constructor then
        // switches off resizing.
        pack();
    }

    /**
     * 親フレーム取得です。
     * 
     * @return parentFrame
     */
    @Override
    public Frame getParentFrame() {
        // Returns the superclass value unchanged.
        return super.getParentFrame();
    }

    /**
     * 戻るボタンアクション
     */
    protected void btnReturnActionPerformed() {
        // Return clears isSettle before the controller disposes the dialog, so anything reading
        // the flag afterwards sees false.
        isSettle = false;
        ctrlCurOption.disposeDialog();
    }

    /**
     * 確定ボタンアクション
     */
    protected void btnSettleActionPerformed() {
        // Settle sets isSettle before calling update, so the flag is already true while update
        // runs. This method does not dispose the dialog itself.
        isSettle = true;
        ctrlCurOption.update();
    }

    /**
     * Method initTable
     * 
     */
    protected void initTable() {
        // The two column title message IDs are passed again to initSpreadSheet below, together
        // with column widths 10 and 7.
        String[] clabelssLenders = new String[] { "C01416", "C01332", };
        ssLenders.setColumnTitleMessageID(clabelssLenders);
        // Copies the style of the cell at row 0, column 7 and right-aligns the copy. The copy is
        // then applied with row argument -997 and column 1.
        CellStyleModel stRight1 = new JCCellStyle(ssLenders.getCellStyle(0, 7));
        stRight1.setHorizontalAlignment(SwingConstants.RIGHT);
        ssLenders.setCellStyle(-997, 1, stRight1);
        // The data source starts with 2 columns and 0 rows, so the table shows no rows until rows
        // are put into ssLendersds.
        ssLendersds = new JCVectorDataSource();
        ssLendersds.setNumColumns(2);
        ssLendersds.setNumRows(0);
        ssLenders.setDataSource(ssLendersds);
        int[] ssLenderscolumnWidths = new int[] { 10, 7, };
        ssLenders.initSpreadSheet(clabelssLenders, ssLenderscolumnWidths);
    }

    /**
     * 借入先口座の検索ボタンアクション
     */
    protected void btnCashInBankAccountActionPerformed() {
        // The borrowing account field is passed to the controller, so the search works on that
        // field rather than on values copied out of it.
        ctrlCurOption.doBtnCashInBankAccountClick(ctrlCashInBankAccount);
    }

    /**
     * 返済口座の検索ボタンアクション
     */
    protected void btnCashOutBankAccountActionPerformed() {
        // Mirrors the borrowing account search, passing ctrlCashOutBankAccount instead.
        ctrlCurOption.doBtnCashOutBankAccountClick(ctrlCashOutBankAccount);
    }

    /**
     * 借入先口座でフォーカスを失った時の処理
     * 
     * @return true,false
     */
    protected boolean ctrlCashInBankAccountFocusLost() {
        // Called only from the field's verifier, and only when the value has changed. The
        // controller's boolean becomes the verifier's result.
        return ctrlCurOption.doCtrlCashInBankAccountFocus(ctrlCashInBankAccount);
    }

    /**
     * 返済口座でフォーカスを失った時の処理
     * 
     * @return true,false
     */
    protected boolean ctrlCashOutBankAccountFocusLost() {
        // Same contract as the borrowing account check: reached only for a changed value, and the
        // controller's boolean is returned as is.
        return ctrlCurOption.doCtrlCashOutBankAccountFocus(ctrlCashOutBankAccount);
    }

    /**
     * 契約ボタン
     * 
     */
    protected void btnLoanActionPerformed() {
        // The Loan button (tab 14) calls insertLoan with no arguments, so the controller works
        // without any field values handed over here.
        ctrlCurOption.insertLoan();
    }

    /**
     * 返済ボタン
     * 
     */
    protected void btnRepaymentActionPerformed() {
        // The Repayment button (tab 15) is the widest detail button at 143 pixels and delegates to
        // insertRepayment without arguments.
        ctrlCurOption.insertRepayment();
    }

    /**
     * メモボタン
     * 
     */
    protected void btnMemoActionPerformed() {
        // The Memo button (tab 16) comes after the disabled currency option button in the row and
        // delegates to insertMemo.
        ctrlCurOption.insertMemo();
    }

    /**
     * チェックボックスONチェンジ
     * 
     */
    protected void chkOnChange() {
        // Runs on each action event of the multi-currency check box. The dialog changes no enabled
        // states itself and leaves that to setValueEnable.
        ctrlCurOption.setValueEnable();
    }

    /**
     * 手数料ボタン
     * 
     */
    protected void btnFeeActionPerformed() {
        // The Fee button (tab 17) sits in column 4 of the detail row and delegates to insertFee
        // without arguments.
        ctrlCurOption.insertFee();
    }

    /**
     * 返済予定ボタン
     * 
     */
    protected void btnScheduleActionPerformed() {
        // The Schedule button (tab 18) is the last in the detail row, with no right-hand gap, and
        // delegates to insertSchedule.
        ctrlCurOption.insertSchedule();
    }
}
