/*
 * Builds and runs the entry screen for one borrowing and up to two swap legs. It keeps one
 * LoanInfo per leg in swapMap under key 1 (principal), key 2 (swap borrow) and key 3 (swap loan).
 * The constructor lays out six tabs, sets up the three eighteen-column detail tables, enables only
 * the principal header tab through TabCondition and fills swapMap with empty entries, in that
 * order. Every button and tab listener forwards to the LM0010LoanPayableRegPanelCtrl controller
 * with either the selected tab index or a detail-kind constant. setCopyData and setUpdateData are
 * the public entry points that load search results into the panel and set tab and button states.
 * CurrencyExchangeField rearranges the shared currency control into two rows.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import com.klg.jclass.cell.editors.JCStringCellEditor;
import com.klg.jclass.table.CellStyleModel;
import com.klg.jclass.table.JCCellStyle;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import javax.swing.ButtonGroup;
import javax.swing.JSeparator;
import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TDatePlainDocument;
import jp.co.zaltefen.trans.common.gui.TLabelComboBox;
import jp.co.zaltefen.trans.common.gui.TNumericPlainDocument;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans.common.gui.TTable;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.awt.event.KeyEvent;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import jp.co.zaltefen.trans.account.lm.bizui.TUseReferField;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.bizui.TBankAccountField;
import jp.co.zaltefen.trans.common.bizui.TCustomerField;
import jp.co.zaltefen.trans.common.bizui.TDepartmentField;
import jp.co.zaltefen.trans.common.bizui.TManagementField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTabbedPane;
import jp.co.zaltefen.trans.common.gui.TTextField;
import java.util.HashMap;
import java.util.Map;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.bizui.TCurrencyExchangeField;

/**
 * Most component fields have package access, so other code in the same package can reach the
 * controls directly; the panel wires events and layout and leaves loading, checking and
 * calculating to ctrl.
 */
public class LM0010LoanPayableRegPanel extends TPanelBusiness {

	/** タブ制御 */
	private TabCondition tabCondition;

    /** 連想配列 キーは1:元本 2:スワップ借入 3:スワップ貸付 */
    private Map<Integer, LoanInfo> swapMap;

	/** CTRL */
	protected LM0010LoanPayableRegPanelCtrl ctrl;

    /**
     * Hidden text field on tab 0, added without layout constraints and starting with a null value;
     * setCopyData resets it to an empty string after the principal header is drawn.
     */
    TTextField DenNo;

    /**
     * Hidden counterpart of DenNo for the swap-borrow leg, added to the tab 2 panel
     * pnlSwapBorrowedMoneyDetails and hidden there.
     */
    TTextField DenNoSwapB;

    /**
     * Hidden counterpart for the swap-loan leg; initComponents also adds it to the tab 2 panel
     * pnlSwapBorrowedMoneyDetails, not to the tab 4 panel.
     */
    TTextField DenNoSwapL;

    /**
     * Hidden calendar paired with DenNo on tab 0; setCopyData sets it back to null together with
     * DenNo.
     */
    TPopupCalendar DenDate;

    /**
     * Hidden calendar paired with DenNoSwapB on tab 2.
     */
    TPopupCalendar DenDateSwapB;

    /**
     * Hidden calendar paired with DenNoSwapL, also placed on the tab 2 panel.
     */
    TPopupCalendar DenDateSwapL;

    /** 金額通貨入力の通貨レート、金額関連付けコントロール */
    CurrencyExchangeField ctrlExchange;

    /** 金額通貨入力の通貨レート、金額関連付けコントロール */
    CurrencyExchangeField ctrlSwapBExchange;

    /** 金額通貨入力の通貨レート、金額関連付けコントロール */
    CurrencyExchangeField ctrlSwapLExchange;

    /**
     * Six-tab container. TabCondition, the tab listeners and every button that passes
     * getSelectedIndex work with the index of a tab in this container, so the tab order built in
     * initComponents must not change.
     */
    TTabbedPane tbpnlBase;

    /**
     * All-details deletion on tab 1 for the principal table. Each principal detail button has a
     * swap-borrow twin on tab 3 and a swap-loan twin on tab 5, wired the same way but with a
     * different detail-kind constant.
     */
    TButton btnBreakDownAllDetailsDeletion;

    TButton btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion;

    /**
     * Capital reflection for the principal leg. It validates with checkRepayInputPrincipal(REPAY)
     * before asking the controller to update repayments for the selected tab.
     */
    TButton btnBreakDownCapitalReflection;

    TButton btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection;

    /**
     * Detail decision for the principal table; confirmDetail always receives DETAIL_PRINCIPAL,
     * whichever tab is showing.
     */
    TButton btnBreakDownDetailsDecision;

    TButton btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision;

    TButton btnBreakDownDetailsRecomputation;

    TButton btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation;

    TButton btnBreakDownDetailsReset;

    TButton btnSwapBorrowedMoneyDetailsBreakDownDetailsReset;

    /**
     * Interest-rate reflection for the principal leg. It is the only reflection button that runs
     * checkPanel before its repayment input check.
     */
    TButton btnBreakDownInterestRateReflection;

    TButton btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection;

    TButton btnBreakDownLightTrivialActAddition;

    TButton btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition;

    /**
     * Row deletion for the principal table. It starts disabled and deletes at ssPrincipalDtl's
     * current row.
     */
    TButton btnBreakDownLightTrivialActDeletion;

    TButton btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion;

    /**
     * Toolbar buttons. New, Modify, Copy and Excel call the controller without arguments, while
     * Delete and Enter pass the selected tab index.
     */
    TButton btnCopy;

    /**
     * Toolbar Delete. In this class only the tab 0 listener in state UPDATED and setUpdateData
     * turn it on.
     */
    TButton btnDelete;

    /**
     * Toolbar Enter. The tab listeners turn it on for tabs 0, 2 and 4 and off for tabs 1, 3 and 5.
     */
    TButton btnEnter;

    TButton btnExcel;

    TButton btnModify;

    TButton btnNew;

    TButton btnSwapLoanDetailsBreakDownAllDetailsDeletion;

    TButton btnSwapLoanDetailsBreakDownCapitalReflection;

    TButton btnSwapLoanDetailsBreakDownDetailsDecision;

    TButton btnSwapLoanDetailsBreakDownDetailsRecomputation;

    TButton btnSwapLoanDetailsBreakDownDetailsReset;

    TButton btnSwapLoanDetailsBreakDownInterestRateReflection;

    TButton btnSwapLoanDetailsBreakDownLightTrivialActAddition;

    TButton btnSwapLoanDetailsBreakDownLightTrivialActDeletion;

    /**
     * Balloon check box for the principal leg; each swap leg has its own.
     */
    TCheckBox chkBalloon;

    TCheckBox chkSwapLoanBalloon;

    TCheckBox chkSwapBorrowedMoneyBalloon;

    /**
     * Swap-loan customer lookup, configured like the principal one with setLoanCustomer(true).
     */
    TCustomerField ctrSwapLoanBorrowingCustomer;

    TCustomerField ctrSwapBorrowedMoneyBorrowingCustomer;

    TCustomerField ctrBorrowingCustomer;

    /**
     * Header borrowing number. Its editability gates the roll-over listener: only while it is
     * editable does checking roll-over copy the principal number into
     * ctrlFormerBorrowedMoneyNumber.
     */
    TLabelField ctrlBorrowingNo;

    /**
     * Former borrowing number. Checking roll-over fills it from the principal header's
     * LMH_KARI_NO; unchecking clears and locks it.
     */
    TLabelField ctrlFormerBorrowedMoneyNumber;

    /**
     * Principal interest rate, starting at "0" and accepting only non-negative values.
     */
    TLabelNumericField ctrlInterest;

    TLabelNumericField ctrlSwapLoanInterest;

    TLabelNumericField ctrlSwapBorrowedMoneyInterest;

    TManagementField ctrlManagement1Code;

    TManagementField ctrlSwapBorrowedMoneyManagement1Code;

    TManagementField ctrlManagement2Code;

    TManagementField ctrlSwapBorrowedMoneyManagement2Code;

    TManagementField ctrlManagement3Code;

    TManagementField ctrlSwapBorrowedMoneyManagement3Code;

    TManagementField ctrlManagement4Code;

    TManagementField ctrlSwapBorrowedMoneyManagement4Code;

    TManagementField ctrlManagement5Code;

    TManagementField ctrlSwapBorrowedMoneyManagement5Code;

    TManagementField ctrlManagement6Code;

    TManagementField ctrlSwapBorrowedMoneyManagement6Code;

    /**
     * Management number. Together with ctrlOutLine it is editable only while tab 0 is the selected
     * tab.
     */
    TLabelField ctrlManagementNumber;

    /**
     * Start number for the principal detail modification range; it defaults to 1 and accepts four
     * digits.
     */
    TLabelNumericField ctrlModificationObejctNoBegin;

    TLabelNumericField ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin;

    /**
     * End number of the same range; it also defaults to 1.
     */
    TLabelNumericField ctrlModificationObejctNoEnd;

    TLabelNumericField ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd;

    /**
     * Outline text, at most 80 characters, spanning four columns of the header grid.
     */
    TLabelField ctrlOutLine;

    /**
     * Revision capital amount on tab 1; it starts at "0" and uses a grouped pattern with four
     * decimals.
     */
    TLabelNumericField ctrlRevisionCapitalReturn;

    TLabelNumericField ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn;

    /**
     * Revision interest rate on tab 1; it starts at "0" and uses six decimals.
     */
    TLabelNumericField ctrlRevisionInterestRate;

    TLabelNumericField ctrlSwapBorrowedMoneyDetailsRevisionInterestRate;

    TLabelNumericField ctrlSwapLoanAfter2TimesRefundment;

    TLabelNumericField ctrlSwapBorrowedMoneyAfter2TimesRefundment;

    /**
     * Amount refunded from the second payment onward, in the principal refund panel at grid row 2.
     */
    TLabelNumericField ctrlAfter2TimesRefundment;

    TDepartmentField ctrlSwapLoanAppropriatingDepartment;

    /**
     * Row 0 strip of the panel, holding the six toolbar buttons.
     */
    TPanel pnlButton;

    /**
     * Header strip at row 2 of the panel, with numbers, roll-over, outline and the swap choice.
     */
    TPanel pnlHeader;

    /**
     * Holds the Used/Unused swap radio buttons, which share btngrpSwap.
     */
    TPanel pnlSwap;

    /**
     * Panel for tab 0, taken from tbpnlBase rather than created in this class.
     */
    TPanel pnlOriginalPrincipal;

    TPanel pnlSubOriginalPrincipal;

    TPanel pnlManagement;

    TPanel pnlOriginalPrincipalLeft;

    TPanel pnlUp;

    /**
     * Principal purpose lookup, limited to three characters.
     */
    TUseReferField ctrlPurpose;

    TBankAccountField ctrlBankAccount;

    TDepartmentField ctrlAppropriatingDepartment;

    TPanel pnlCurrency;

    TPanel pnlBorrowing;

    /**
     * Principal borrowing date, which starts empty.
     */
    TLabelPopupCalendar dtBorrowedMoneyDay;

    TPanel pnlBankHolidayPayment;

    /**
     * Holiday-payment choice. On every leg, next day is selected by default.
     */
    TRadioButton rdoDayBefore;

    TPanel pnlRateCondition;

    TPanel pnlRateDivision;

    TPanel pnlInterestComputation;

    TRadioButton rdoBothEnds;

    TPanel pnlNumberOfStandardDays;

    /**
     * Day-count choice. On every leg, 360 is selected by default.
     */
    TRadioButton rdo365;

    TRadioButton rdo360;

    TPanel pnlSubRateCondition;

    /**
     * Rate-condition choice. Change is selected by default, in one group with rdoFixation and
     * rdoInterestRateChoice.
     */
    TRadioButton rdoChange;

    TPanel pnlRoundingOff;

    TPanel pnlConsumptionCalculation;

    TPanel pnlRepaymentMethod;

    /**
     * Repayment method. Capital equality is the default on every leg.
     */
    TRadioButton rdoCapitalEquality;

    TRadioButton rdoExpiration;

    TRadioButton rdoPrincipalAndInterestEquality;

    TRadioButton rdoEtc;

    TPanel pnlBottom;

    TPanel pnlInterestPayment;

    TLabelPopupCalendar dtInterestPeriodBegin;

    TLabelPopupCalendar dtInterestPeriodEnd;

    TLabelNumericField ctrlInterestCycle;

    TPanel pnlRefund;

    TLabelPopupCalendar dtReturnPeriodEnd;

    TLabelNumericField ctrlReturnCycle;

    TLabelNumericField ctrlNo1Refundment;

    TLabelNumericField ctrlLastInningRefundment;

    TLabelPopupCalendar dtReturnPeriodBegin;

    /**
     * Panel for tab 1. It receives the principal detail buttons and ssPrincipalDtl.
     */
    TPanel pnlSwapBorrowedMoney;

    TPanel pnlOut;

    TPanel pnlModify;

    /**
     * BoxLayout host that stretches ssPrincipalDtl across its 795 by 412 area on tab 1.
     */
    TPanel pnlDetails;

    /**
     * Panel for tab 2. It receives the swap-borrow header fields.
     */
    TPanel pnlSwapBorrowedMoneyDetails;

    TPanel pnlSwapBorrowedMoneyDetailsSub;

    TPanel pnlSwapBorrowedMoneyManagement;

    TPanel pnlSwapBorrowedMoneyRepaymentMethod;

    TRadioButton rdoSwapBorrowedMoneyCapitalEquality;

    TRadioButton rdoSwapBorrowedMoneyExpiration;

    TRadioButton rdoSwapBorrowedMoneyPrincipalAndInterestEquality;

    TRadioButton rdoSwapBorrowedMoneyEtc;

    /**
     * Holds tab 2's swap-borrow interest-payment panel at row 2 and refund panel at row 1.
     */
    TPanel pnlSwapLoanDown;

    TPanel pnlSwapBorrowedMoneyInterestPayment;

    TLabelPopupCalendar dtSwapBorrowedMoneyInterestPeriodBegin;

    TLabelPopupCalendar dtSwapBorrowedMoneyInterestPeriodEnd;

    TLabelNumericField ctrlSwapBorrowedMoneyInterestCycle;

    TPanel pnlSwapBorrowedMoneyRefund;

    TLabelPopupCalendar dtSwapBorrowedMoneyReturnPeriodEnd;

    TLabelNumericField ctrlSwapBorrowedMoneyReturnCycle;

    TLabelNumericField ctrlSwapBorrowedMoneyNo1Refundment;

    TLabelNumericField ctrlSwapBorrowedMoneyLastInningRefundment;

    TLabelPopupCalendar dtSwapBorrowedMoneyReturnPeriodBegin;

    TPanel pnlSwapBorrowedMoneyRepaymentMethodLeft;

    TPanel pnlSwapBorrowedMoneyUp;

    TUseReferField ctrlSwapBorrowedMoenyPurpose;

    TBankAccountField ctrlSwapBorrowedMoneyBankAccount;

    TDepartmentField ctrlSwapBorrowedMoneyAppropriatingDepartment;

    TPanel pnlSwapBorrowedMoneyCurrency;

    TPanel pnlSwapBorrowedMoneyBorrowing;

    TLabelPopupCalendar dtSwapBorrowedMoneyBorrowedMoneyday;

    TPanel pnlSwapBorrowedMoneyBankHolidayPayment;

    TRadioButton rdoSwapBorrowedMoneyDayBefore;

    TPanel pnlSwapBorrowedMoneyRateCondition;

    TPanel pnlSwapBorrowedMoneyRateDivision;

    TPanel pnlSwapBorrowedMoneyInterestComputation;

    TRadioButton rdoSwapBorrowedMoneyBothEnds;

    TPanel pnlSwapBorrowedMoneyNumberOfStandardDays;

    TRadioButton rdoSwapBorrowedMoney365;

    TRadioButton rdoSwapBorrowedMoney360;

    TPanel pnlSwapBorrowedMoneySubRateCondition;

    TRadioButton rdoSwapBorrowedMoneyFixation;

    TRadioButton rdoSwapBorrowedMoneyChange;

    TPanel pnlSwapBorrowedMoneyRoundingOff;

    TPanel pnlSwapBorrowedMoneyConsumptionCalculation;

    /**
     * Panel for tab 3. It receives the swap-borrow detail buttons and ssSwapBDtl.
     */
    TPanel pnlSwapLoan;

    /**
     * BoxLayout host that stretches ssSwapBDtl on tab 3.
     */
    TPanel pnlSwapBorrowedMoneySubDetails;

    TPanel pnlSwapBorrowedMoneyDetailsOut;

    TPanel pnlSwapBorrowedMoneyDetailsModify;

    /**
     * Panel for tab 4. It receives the swap-loan header fields.
     */
    TPanel pnlSwapLoanDetails;

    TPanel pnlSwapLoanOriginalPrincipalSub;

    TPanel pnlSwapLoanManagement;

    TManagementField ctrlSwapLoanManagement1Code;

    TManagementField ctrlSwapLoanManagement2Code;

    TManagementField ctrlSwapLoanManagement3Code;

    TManagementField ctrlSwapLoanManagement4Code;

    TManagementField ctrlSwapLoanManagement5Code;

    TManagementField ctrlSwapLoanManagement6Code;

    TPanel pnlSwapLoanBottom;

    TPanel pnlSwapLoanInterestPayment;

    TLabelPopupCalendar dtSwapLoanInterestPeriodBegin;

    TLabelPopupCalendar dtSwapLoanInterestPeriodEnd;

    TLabelNumericField ctrlSwapLoanInterestCycle;

    TPanel pnlSwapLoanRefund;

    TLabelPopupCalendar dtSwapLoanReturnPeriodEnd;

    TLabelNumericField ctrlSwapLoanReturnCycle;

    TLabelNumericField ctrlSwapLoanNo1Refundment;

    TLabelNumericField ctrlSwapLoanLastInningRefundment;

    TLabelPopupCalendar dtSwapLoanReturnPeriodBegin;

    TPanel pnlSwapLoanRepaymentMethod;

    TRadioButton rdoSwapLoanCapitalEquality;

    TRadioButton rdoSwapLoanExpiration;

    TRadioButton rdoSwapLoanPrincipalAndInterestEquality;

    TRadioButton rdoSwapLoanEtc;

    TPanel pnlSwapLoanLeft;

    TPanel pnlSwapLoanUp;

    TUseReferField ctrlSwapLoanPurpose;

    TBankAccountField ctrlSwapLoanBankAccount;

    TPanel pnlSwapLoanBorrowing;

    TLabelPopupCalendar dtSwapLoanBorrowedMoneyday;

    TPanel pnlSwapLoanBankHolidayPayment;

    TRadioButton rdoSwapLoanDayBefore;

    TPanel pnlSwapLoanCurrency;

    TPanel pnlSwapLoanRateCondition;

    TPanel pnlSwapLoanConsumptionCalculation;

    TPanel pnlSwapLoanRateDivision;

    TPanel pnlSwapLoanInterestComputation;

    TRadioButton rdoSwapLoanBothEnds;

    TPanel pnlSwapLoanNumberOfStandardDays;

    TRadioButton rdoSwapLoan365;

    TRadioButton rdoSwapLoan360;

    TPanel pnlSwapLoanSubRateCondition;

    TRadioButton rdoSwapLoanFixation;

    TRadioButton rdoSwapLoanChange;

    TPanel pnlSwapLoanRoundingOff;

    /**
     * Panel for tab 5. It receives the swap-loan detail buttons and ssSwapLDtl.
     */
    TPanel pnlBreakDown;

    /**
     * Button block at the top of tab 5, at grid cell (1,0) above the table.
     */
    TPanel pnlSwapLoanDetailsOut;

    TPanel pnlSwapLoanDetailsModify;

    TLabelNumericField ctrlSwapLoanDetailsModificationObejctNoBegin;

    TLabelNumericField ctrlSwapLoanDetailsModificationObejctNoEnd;

    TLabelNumericField ctrlSwapLoanDetailsRevisionInterestRate;

    TLabelNumericField ctrlSwapLoanDetailsRevisionCapitalReturn;

    /**
     * BoxLayout host that stretches ssSwapLDtl across tab 5.
     */
    TPanel pnlSwapLoanDetailsSub;

	/** 明細用セルスタイルモデル */
	protected CellStyleModel stylePrincipal, styleSwapB, styleSwapL, styleNotEdit;

	// コンポーネントの定義 >>>>
	/** ラジオボタン（固定） */
	TRadioButton rdoFixation;

	/** ラジオボタン */
	TRadioButton rdoSwapLoanHalfAdjust, rdoSwapBorrowedMoneyHalfAdjust, rdoHalfAdjust;

	/** ラジオボタン */
	TRadioButton rdoSwapLoanInterestRateChoice, rdoSwapBorrowedMoneyInterestRateChoice, rdoInterestRateChoice;

	/** ラジオボタン */
	TRadioButton rdoSwapLoanNextDay, rdoSwapBorrowedMoneyNextDay, rdoNextDay;

	/** ラジオボタン */
	TRadioButton rdoSwapLoanOneEnd, rdoSwapBorrowedMoneyOneEnd, rdoOneEnd;

	/** ラジオボタン */
	TRadioButton rdoSwapLoanPayLater, rdoSwapBorrowedMoneyPayLater, rdoPayLater;

	/** ラジオボタン */
	TRadioButton rdoSwapLoanPayFirst, rdoSwapBorrowedMoneyPayFirst, rdoPayFirst;

	/** ラジオボタン */
	TRadioButton rdoSwapLoanRoundDown, rdoSwapBorrowedMoneyRoundDown, rdoRoundDown;

	/** ラジオボタン */
	TRadioButton rdoSwapLoanRoundUp, rdoSwapBorrowedMoneyRoundUp, rdoRoundUp;

	/** ラジオボタン（未使用） */
	TRadioButton rdoUnUsed;

	/** ラジオボタン（使用） */
	TRadioButton rdoUsed;

	/** セパレータ */
	JSeparator sprButton;

	/** LIBOR（スワップ貸付） */
	TCheckBox chkSwapLoanLibor;

	/** LIBOR（スワップ借入） */
	TCheckBox chkSwapBorrowedMoneyLibor;

	/** LIBOR */
	TCheckBox chkLibor;

	/** ロールオーバー */
	TCheckBox chkRollOver;

	/** 利息計算単位区分 */
	TLabelComboBox ctrlInterestUnitDivision;

	/** 利息計算単位区分（貸付） */
	TLabelComboBox ctrlSwapLoanInterestUnitDivision;

	/** 利息計算単位区分（借入） */
	TLabelComboBox ctrlSwapBorrowedMoneyInterestUnitDivision;

	/** 返済単位区分（借入） */
	TLabelComboBox ctrlSwapBorrowedMoneyReturnUnitDivision;

	/** 返済単位区分 */
	TLabelComboBox ctrlReturnUnitDivision;

	/** 返済単位区分（貸付） */
	TLabelComboBox ctrlSwapLoanReturnUnitDivision;

	/** 土台のパネル */
	TPanel pnlBase;

	/** 明細表（元本・スワップ借入・スワップ貸付） */
	TTable ssPrincipalDtl, ssSwapBDtl, ssSwapLDtl;

	/** ボタングループ */
	ButtonGroup btngrpRateDivision, btngrpInterestComputation, btngrpNumberOfStandardDays, btngrpRoundingOff,
		btngrpRateCondition, btngrpSwap, btngrpBankHolidayPayment, btngrpRepaymentMethod,
		btngrpSwapBorrowedMoneyBankHolidayPayment, btngrpSwapBorrowedMoneyRepaymentMethod,
		btngrpSwapLoanBankHolidayPayment, btngrpSwapLoanRepaymentMethod, btngrpSwapBorrowedMoneyRateDivision,
		btngrpSwapBorrowedMoneyInterestComputation, btngrpSwapBorrowedMoneyNumberOfStandardDays,
		btngrpSwapBorrowedMoneyRoundingOff, btngrpSwapBorrowedMoneyRateCondition, btngrpSwapLoanRateDivision,
		btngrpSwapLoanInterestComputation, btngrpSwapLoanNumberOfStandardDays, btngrpSwapLoanRoundingOff,
		btngrpSwapLoanRateCondition;

	/** 通貨のサブパネル */
	TPanel pnlSubCurrency, pnlSubExchangeCurrency, pnlSwapBorrowedMoneySubCurrency, pnlSwapLoanSubCurrency;

	/** 実行ボタン用Panel */
	TPanel pnlFooter;

	/**
	 * コンストラクタ
	 * 
	 * @param ctrl
	 */
	public LM0010LoanPayableRegPanel(LM0010LoanPayableRegPanelCtrl ctrl) {
		// Assigned first because the anonymous listeners built in initComponents read this field
		// when they fire, so it must be set before any of them can run.
		this.ctrl = ctrl;
		// Created before initComponents because the tab listeners read tabCondition. Its
		// constructor only stores the panel, and its setters touch tbpnlBase, so they wait for
		// initTabCondition after the tabs exist.
		tabCondition = new TabCondition(this);

		// コンポーネントの初期化
		initComponents();
		// タブの制御初期化
		initTabCondition();

		// スプレッドの初期化
		initSpreadSheet();
		// スワップマップをクリア
		clearSwapMap();

		// Called only after every component, tab state, table style and swapMap entry exists, so
		// the base-class set-up sees the finished panel.
		super.initPanel();
	}

	/**
	 * Sets up the three detail tables the same way: one set of 18 headers and widths, one style
	 * per column and a shared empty data source. Only columns 5-8, 10, 11 and 14 get editable
	 * styles; the others are display-only. It must run after initComponents, which creates
	 * ssPrincipalDtl, ssSwapBDtl and ssSwapLDtl.
	 */
	protected void initSpreadSheet() {

		// Every style below is a copy of the principal table's default style, so all three tables
		// look alike and differ only in editability, alignment and editor.
		CellStyleModel stDefault = ssPrincipalDtl.getDefaultCellStyle();

		// The alignment values used below are 0, 2 and 4, the SwingConstants values for CENTER,
		// LEFT and RIGHT, matching Center, Left and Right in the variable names.
		CellStyleModel stEditTrueCenter = new JCCellStyle(stDefault);
		stEditTrueCenter.setEditable(true);
		stEditTrueCenter.setHorizontalAlignment(0);
		// Date cells. TDatePlainDocument filters what can be typed. This single editor instance
		// serves every cell styled stEditTrueCenter, which is columns 5, 6 and 11 in all three
		// tables.
		JCStringCellEditor editorDate = new JCStringCellEditor();
		editorDate.setHorizontalAlignment(0);
		editorDate.setDocument(new TDatePlainDocument(editorDate));
		stEditTrueCenter.setCellEditor(editorDate);

		// Read-only right-aligned style. It is also the base from which the three amount styles
		// below are cloned and then made editable. It is protected, so subclasses and code in the
		// same package can use it.
		styleNotEdit = new JCCellStyle(stDefault);
		styleNotEdit.setEditable(false);
		styleNotEdit.setHorizontalAlignment(4);

		// Editable right-aligned style that receives editorRate below.
		CellStyleModel stEditTrueRightRate = new JCCellStyle(stDefault);
		stEditTrueRightRate.setEditable(true);
		stEditTrueRightRate.setHorizontalAlignment(4);

		// Editable right-aligned style for interest-rate cells, column 10 in every table.
		CellStyleModel stEditTrueRightInterest = new JCCellStyle(stDefault);
		stEditTrueRightInterest.setEditable(true);
		stEditTrueRightInterest.setHorizontalAlignment(4);

		// Read-only right-aligned style for columns 9, 13 and 15.
		CellStyleModel stEditFalseRight = new JCCellStyle(stDefault);
		stEditFalseRight.setEditable(false);
		stEditFalseRight.setHorizontalAlignment(4);

		// Read-only centred style for columns 0-4, 12 and 16.
		CellStyleModel stEditFalseCenter = new JCCellStyle(stDefault);
		stEditFalseCenter.setEditable(false);
		stEditFalseCenter.setHorizontalAlignment(0);

		// Read-only left-aligned style, used only for column 17.
		CellStyleModel stEditFalseLeft = new JCCellStyle(stDefault);
		stEditFalseLeft.setEditable(false);
		stEditFalseLeft.setHorizontalAlignment(2);

		// Interest editor. On focus it removes thousands separators, so a shown value such as
		// 1,234.5 becomes 1234.5, and then selects all the text so the next keystroke replaces the
		// whole value.
		JCStringCellEditor editorInterest = new JCStringCellEditor();
		editorInterest.setHorizontalAlignment(4);
		editorInterest.addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				editorInterest.setCellEditorText(editorInterest.getCellEditorText().replace(",", ""));
				editorInterest.selectAll();
			}

		});
		// The numeric document gets 8 and 6, where the interest field on each leg also uses a max
		// length of 8; setPositiveOnly(true) keeps a minus sign out of the cell.
		TNumericPlainDocument document = new TNumericPlainDocument(editorInterest, 8, 6);
		document.setPositiveOnly(true);
		editorInterest.setDocument(document);
		stEditTrueRightInterest.setCellEditor(editorInterest);

		// Rate editor built the same way as the interest editor, but its numeric document gets 10
		// and 6.
		JCStringCellEditor editorRate = new JCStringCellEditor();
		editorRate.setHorizontalAlignment(4);
		editorRate.addFocusListener(new FocusAdapter() {

			public void focusGained(FocusEvent e) {
				editorRate.setCellEditorText(editorRate.getCellEditorText().replace(",", ""));
				editorRate.selectAll();
			}

		});
		editorRate.setDocument(new TNumericPlainDocument(editorRate, 10, 6));
		stEditTrueRightRate.setCellEditor(editorRate);

		// Eighteen message IDs and eighteen widths, one pair per column. Their order fixes the
		// column index used by every setCellStyle call below. C02702 appears twice, at columns 3
		// and 14.
		String[] columnLabelMessageIDs = { "C03096", "C03093", "C00483", "C02702", "C00132", "C01098", "C01927",
			"C01932", "C01933", "C03094", "C00126", "C03076", "C03077", "C00416", "C02702", "C02761", "C03095", "C10384" };
		// The widest columns are 7, 8, 9 and 15 at 11 each, and the narrowest is column 0 at 2;
		// the widths are in whatever unit TTable.initSpreadSheet uses.
		int[] columnWidths = { 2, 3, 3, 3, 3, 8, 8, 11, 11, 11, 6, 7, 7, 4, 9, 11, 8, 8 };

		// Cloned from the read-only right-aligned style and then made editable, so amount columns
		// 7, 8 and 14 line up like the display columns but take input through their own amount
		// editor. Each table gets a separate style object and editor instance.
		stylePrincipal = (CellStyleModel) styleNotEdit.clone();
		stylePrincipal.setEditable(true);
		stylePrincipal.setCellEditor(createAmountEditor());

		// Initialize
		ssPrincipalDtl.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		// Auto-edit and the two scrollbar positions are set the same way on all three tables.
		ssPrincipalDtl.setAutoEdit(true);
		ssPrincipalDtl.setHorizSBPosition(1);
		ssPrincipalDtl.setVertSBPosition(1);

		// Set cell styles.
		ssPrincipalDtl.setCellStyle(-997, 0, stEditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 1, stEditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 2, stEditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 3, stEditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 4, stEditFalseCenter);
		// Columns 5 and 6 take typed dates through the shared date editor.
		ssPrincipalDtl.setCellStyle(-997, 5, stEditTrueCenter);
		ssPrincipalDtl.setCellStyle(-997, 6, stEditTrueCenter);
		// Columns 7 and 8 are amount columns, edited with this table's own amount editor.
		ssPrincipalDtl.setCellStyle(-997, 7, stylePrincipal);
		ssPrincipalDtl.setCellStyle(-997, 8, stylePrincipal);
		// Column 9 is read-only and right-aligned.
		ssPrincipalDtl.setCellStyle(-997, 9, stEditFalseRight);
		// Column 10 is the only interest column, edited with the comma-stripping interest editor.
		ssPrincipalDtl.setCellStyle(-997, 10, stEditTrueRightInterest);
		// Column 11 is the third date column; column 12 beside it is read-only and centred.
		ssPrincipalDtl.setCellStyle(-997, 11, stEditTrueCenter);
		ssPrincipalDtl.setCellStyle(-997, 12, stEditFalseCenter);
		ssPrincipalDtl.setCellStyle(-997, 13, stEditFalseRight);
		// Column 14 is the last editable column and shares this table's amount style with columns
		// 7 and 8.
		ssPrincipalDtl.setCellStyle(-997, 14, stylePrincipal);
		ssPrincipalDtl.setCellStyle(-997, 15, stEditFalseRight);
		ssPrincipalDtl.setCellStyle(-997, 16, stEditFalseCenter);
		// Column 17 is the only left-aligned column.
		ssPrincipalDtl.setCellStyle(-997, 17, stEditFalseLeft);

		// Same column layout as the principal table. Only the amount style object differs, so
		// swap-borrow amount cells can be restyled through styleSwapB without touching the other
		// two tables.
		styleSwapB = (CellStyleModel) styleNotEdit.clone();
		styleSwapB.setEditable(true);
		styleSwapB.setCellEditor(createAmountEditor());

		// Initialize
		ssSwapBDtl.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		// Same table settings as the principal table.
		ssSwapBDtl.setAutoEdit(true);
		ssSwapBDtl.setHorizSBPosition(1);
		ssSwapBDtl.setVertSBPosition(1);

		// Set cell styles.
		ssSwapBDtl.setCellStyle(-997, 0, stEditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 1, stEditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 2, stEditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 3, stEditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 4, stEditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 5, stEditTrueCenter);
		ssSwapBDtl.setCellStyle(-997, 6, stEditTrueCenter);
		// Swap-borrow amount columns 7, 8 and 14 use styleSwapB.
		ssSwapBDtl.setCellStyle(-997, 7, styleSwapB);
		ssSwapBDtl.setCellStyle(-997, 8, styleSwapB);
		ssSwapBDtl.setCellStyle(-997, 9, stEditFalseRight);
		ssSwapBDtl.setCellStyle(-997, 10, stEditTrueRightInterest);
		ssSwapBDtl.setCellStyle(-997, 11, stEditTrueCenter);
		ssSwapBDtl.setCellStyle(-997, 12, stEditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 13, stEditFalseRight);
		ssSwapBDtl.setCellStyle(-997, 14, styleSwapB);
		ssSwapBDtl.setCellStyle(-997, 15, stEditFalseRight);
		ssSwapBDtl.setCellStyle(-997, 16, stEditFalseCenter);
		ssSwapBDtl.setCellStyle(-997, 17, stEditFalseLeft);

		// Third separate clone with its own editor, for the swap-loan table.
		styleSwapL = (CellStyleModel) styleNotEdit.clone();
		styleSwapL.setEditable(true);
		styleSwapL.setCellEditor(createAmountEditor());

		// Initialize
		ssSwapLDtl.initSpreadSheet(columnLabelMessageIDs, columnWidths);
		// Same table settings as the other two tables.
		ssSwapLDtl.setAutoEdit(true);
		ssSwapLDtl.setHorizSBPosition(1);
		ssSwapLDtl.setVertSBPosition(1);

		// Set cell styles.
		ssSwapLDtl.setCellStyle(-997, 0, stEditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 1, stEditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 2, stEditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 3, stEditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 4, stEditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 5, stEditTrueCenter);
		ssSwapLDtl.setCellStyle(-997, 6, stEditTrueCenter);
		// Swap-loan amount columns 7, 8 and 14 use styleSwapL.
		ssSwapLDtl.setCellStyle(-997, 7, styleSwapL);
		ssSwapLDtl.setCellStyle(-997, 8, styleSwapL);
		ssSwapLDtl.setCellStyle(-997, 9, stEditFalseRight);
		ssSwapLDtl.setCellStyle(-997, 10, stEditTrueRightInterest);
		ssSwapLDtl.setCellStyle(-997, 11, stEditTrueCenter);
		ssSwapLDtl.setCellStyle(-997, 12, stEditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 13, stEditFalseRight);
		ssSwapLDtl.setCellStyle(-997, 14, styleSwapL);
		ssSwapLDtl.setCellStyle(-997, 15, stEditFalseRight);
		ssSwapLDtl.setCellStyle(-997, 16, stEditFalseCenter);
		ssSwapLDtl.setCellStyle(-997, 17, stEditFalseLeft);

		// 空のデータソースを設定
		JCVectorDataSource ds = new JCVectorDataSource();
		// 18 matches the length of columnLabelMessageIDs and columnWidths, so the empty source
		// lines up with the headers before any rows exist.
		ds.setNumColumns(18);
		ds.setNumRows(0);
		// The same empty source instance is given to all three tables, so each starts with zero
		// rows.
		ssPrincipalDtl.setDataSource(ds);
		ssSwapBDtl.setDataSource(ds);
		ssSwapLDtl.setDataSource(ds);
	}

	/**
	 * 金額セル用のエディタ作成
	 * 
	 * @return エディタ
	 */
	protected JCStringCellEditor createAmountEditor() {

		// Builds a new editor on every call, so each of the three amount styles gets its own. The
		// focus listener below captures this exact instance, which is why it is final.
		final JCStringCellEditor editor = new JCStringCellEditor();
		editor.setHorizontalAlignment(4);
		// On focus, separators are removed and all text is selected, so 12,345,678 is edited as
		// 12345678.
		editor.addFocusListener(new FocusAdapter() {

			@Override
			public void focusGained(FocusEvent e) {
				editor.setCellEditorText(editor.getCellEditorText().replace(",", ""));
				editor.selectAll();
			}

		});

		// The document gets the single argument 17, the same number used as the max length of the
		// refund amount fields. Negative amounts are refused.
		TNumericPlainDocument baseDocument = new TNumericPlainDocument(editor, 17);
		baseDocument.setPositiveOnly(true);
		editor.setDocument(baseDocument);

		return editor;
	}

    /**
     * コンポーネント初期化
     */
    protected void initComponents() {
        // The principal currency control is built first, with its own unattached calendar and type
        // 1. Its extra rate field and label are hidden next; the two swap controls keep theirs
        // visible.
        this.ctrlExchange = new CurrencyExchangeField(new TPopupCalendar(), 1);

        this.ctrlExchange.getRateField().getField().setVisible(false);

        this.ctrlExchange.getRateField().getLabel().setVisible(false);

        // The swap-borrow and swap-loan currency controls are built the same way, each with its
        // own calendar.
        this.ctrlSwapBExchange = new CurrencyExchangeField(new TPopupCalendar(), 1);

        this.ctrlSwapLExchange = new CurrencyExchangeField(new TPopupCalendar(), 1);

        // Input amount, base-currency amount and rate are restricted to non-negative values on all
        // three currency controls.
        this.ctrlExchange.getNumInputAmount().setPositiveOnly(true);
        this.ctrlExchange.getNumBaseCurrencyAmount().setPositiveOnly(true);
        this.ctrlExchange.getNumRate().setPositiveOnly(true);

        // The callback registered with addCurCallControl forwards to changedPrincipalCurrency. The
        // swap-borrow and swap-loan controls register separate callbacks, so each leg reports to
        // the controller through its own method.
        this.ctrlExchange.addCurCallControl(new CallBackListener() {
            public void after() {
                ctrl.changedPrincipalCurrency();
            }
        });

        this.ctrlSwapBExchange.addCurCallControl(new CallBackListener() {
            public void after() {
                ctrl.changedSwapBCurrency();
            }
        });

        this.ctrlSwapLExchange.addCurCallControl(new CallBackListener() {
            public void after() {
                ctrl.changedSwapLCurrency();
            }
        });

        this.ctrlSwapBExchange.getNumInputAmount().setPositiveOnly(true);
        this.ctrlSwapBExchange.getNumBaseCurrencyAmount().setPositiveOnly(true);
        this.ctrlSwapBExchange.getNumRate().setPositiveOnly(true);

        this.ctrlSwapLExchange.getNumInputAmount().setPositiveOnly(true);
        this.ctrlSwapLExchange.getNumBaseCurrencyAmount().setPositiveOnly(true);
        this.ctrlSwapLExchange.getNumRate().setPositiveOnly(true);

        // Twenty-two button groups. Radio buttons added to one group allow a single selection,
        // which lets the three legs hold separate choices for the same options.
        btngrpRateDivision = new ButtonGroup();
        btngrpInterestComputation = new ButtonGroup();
        btngrpNumberOfStandardDays = new ButtonGroup();
        btngrpRoundingOff = new ButtonGroup();
        btngrpRateCondition = new ButtonGroup();
        btngrpSwapBorrowedMoneyRateDivision = new ButtonGroup();
        btngrpSwapBorrowedMoneyInterestComputation = new ButtonGroup();
        btngrpSwapBorrowedMoneyNumberOfStandardDays = new ButtonGroup();
        btngrpSwapBorrowedMoneyRoundingOff = new ButtonGroup();
        btngrpSwapBorrowedMoneyRateCondition = new ButtonGroup();
        btngrpSwapLoanRateDivision = new ButtonGroup();
        btngrpSwapLoanInterestComputation = new ButtonGroup();
        btngrpSwapLoanNumberOfStandardDays = new ButtonGroup();
        btngrpSwapLoanRoundingOff = new ButtonGroup();
        btngrpSwapLoanRateCondition = new ButtonGroup();
        btngrpSwap = new ButtonGroup();
        btngrpBankHolidayPayment = new ButtonGroup();
        btngrpRepaymentMethod = new ButtonGroup();
        btngrpSwapBorrowedMoneyBankHolidayPayment = new ButtonGroup();
        btngrpSwapBorrowedMoneyRepaymentMethod = new ButtonGroup();
        btngrpSwapLoanBankHolidayPayment = new ButtonGroup();
        btngrpSwapLoanRepaymentMethod = new ButtonGroup();
        // Toolbar and header components are created here and configured further down.
        pnlButton = new TPanel();
        btnModify = new TButton();
        btnNew = new TButton();
        btnCopy = new TButton();
        btnDelete = new TButton();
        btnEnter = new TButton();
        btnExcel = new TButton();
        sprButton = new JSeparator();
        pnlHeader = new TPanel();
        ctrlManagementNumber = new TLabelField();
        ctrlFormerBorrowedMoneyNumber = new TLabelField();
        ctrlBorrowingNo = new TLabelField();
        ctrlOutLine = new TLabelField();
        chkBalloon = new TCheckBox();
        chkRollOver = new TCheckBox();
        pnlSwap = new TPanel();
        rdoUsed = new TRadioButton();
        rdoUnUsed = new TRadioButton();
        pnlBase = new TPanel();
        // Six tab titles in index order 0-5: principal header, principal details, swap-borrow
        // header, swap-borrow details, swap-loan header and swap-loan details, judging by what
        // initComponents places on each tab.
        tbpnlBase = new TTabbedPane(new String[] { "C00093", "C00516", "C02891", "C02893", "C02892", "C02894" });
        tbpnlBase.setTabEnabled(true);
        tbpnlBase.setTabControlNo(8);
        // TTabbedPane supplies one panel per title. The six getComponent calls, here and below,
        // fetch them by index and cast them to TPanel, so the titles array and these indexes must
        // keep the same length and order.
        pnlOriginalPrincipal = (TPanel) this.tbpnlBase.getComponent(0);
        // Whenever tab 0's hierarchy changes while it is visible, the toolbar is set from the
        // principal header state. State 2 (VISIBLE) turns Delete and Excel off, state 3 (UPDATED)
        // turns them on, and any other state leaves them unchanged. Enter is always turned on.
        pnlOriginalPrincipal.addHierarchyListener(new HierarchyListener() {
            public void hierarchyChanged(HierarchyEvent e) {

                if (((JComponent) e.getSource()).isVisible()) {

                    if (tabCondition.getPriHeaderTab() == 2) {
                        btnDelete.setEnabled(false);
                        btnExcel.setEnabled(false);

                    } else if (tabCondition.getPriHeaderTab() == 3) {
                        btnDelete.setEnabled(true);
                        btnExcel.setEnabled(true);
                    }

                    btnEnter.setEnabled(true);
                }
                // Runs on every hierarchy change, visible or not, and reads the selected tab
                // rather than this panel. As a result, the outline and management number end up
                // editable only while tab 0 is selected.
                setTekInputMode(tbpnlBase.getSelectedIndex());
            }

            // Each of the six tab listeners holds an identical copy of this helper: index 0 makes
            // ctrlOutLine and ctrlManagementNumber editable, and any other index makes them
            // read-only.
            private void setTekInputMode(int selectedIndex) {
                if (selectedIndex == 0) {
                    ctrlOutLine.setEditable(true);
                    ctrlManagementNumber.setEditable(true);
                } else {
                    ctrlOutLine.setEditable(false);
                    ctrlManagementNumber.setEditable(false);
                }
            }
        });
        pnlFooter = new TPanel();
        pnlSubOriginalPrincipal = new TPanel();
        pnlManagement = new TPanel();
        // Six management fields per leg, built with the numbers 1 to 6; the swap-borrow and
        // swap-loan legs repeat the same numbering.
        ctrlManagement1Code = new TManagementField(1);
        ctrlManagement2Code = new TManagementField(2);
        ctrlManagement3Code = new TManagementField(3);
        ctrlManagement4Code = new TManagementField(4);
        ctrlManagement5Code = new TManagementField(5);
        ctrlManagement6Code = new TManagementField(6);
        pnlOriginalPrincipalLeft = new TPanel();
        pnlUp = new TPanel();
        ctrlPurpose = new TUseReferField();
        ctrlBankAccount = new TBankAccountField();
        ctrBorrowingCustomer = new TCustomerField();
        ctrlAppropriatingDepartment = new TDepartmentField();
        pnlCurrency = new TPanel();
        pnlSubCurrency = new TPanel();
        pnlSubExchangeCurrency = new TPanel();
        pnlSwapBorrowedMoneySubCurrency = new TPanel();
        pnlSwapLoanSubCurrency = new TPanel();
        pnlBorrowing = new TPanel();
        // Principal borrowing date and holiday-payment choices for tab 0.
        dtBorrowedMoneyDay = new TLabelPopupCalendar();
        pnlBankHolidayPayment = new TPanel();
        rdoDayBefore = new TRadioButton();
        rdoNextDay = new TRadioButton();
        pnlRateCondition = new TPanel();
        pnlRateDivision = new TPanel();
        rdoPayFirst = new TRadioButton();
        rdoPayLater = new TRadioButton();
        pnlInterestComputation = new TPanel();
        rdoBothEnds = new TRadioButton();
        rdoOneEnd = new TRadioButton();
        pnlNumberOfStandardDays = new TPanel();
        rdo365 = new TRadioButton();
        rdo360 = new TRadioButton();
        pnlSubRateCondition = new TPanel();
        rdoFixation = new TRadioButton();
        rdoChange = new TRadioButton();
        rdoInterestRateChoice = new TRadioButton();
        pnlRoundingOff = new TPanel();
        rdoRoundDown = new TRadioButton();
        rdoRoundUp = new TRadioButton();
        rdoHalfAdjust = new TRadioButton();
        pnlConsumptionCalculation = new TPanel();
        ctrlInterest = new TLabelNumericField();
        chkLibor = new TCheckBox();
        pnlRepaymentMethod = new TPanel();
        rdoCapitalEquality = new TRadioButton();
        rdoExpiration = new TRadioButton();
        rdoPrincipalAndInterestEquality = new TRadioButton();
        rdoEtc = new TRadioButton();
        pnlBottom = new TPanel();
        pnlInterestPayment = new TPanel();
        ctrlInterestUnitDivision = new TLabelComboBox();
        dtInterestPeriodBegin = new TLabelPopupCalendar();
        dtInterestPeriodEnd = new TLabelPopupCalendar();
        ctrlInterestCycle = new TLabelNumericField();
        pnlRefund = new TPanel();
        ctrlReturnUnitDivision = new TLabelComboBox();
        dtReturnPeriodEnd = new TLabelPopupCalendar();
        ctrlReturnCycle = new TLabelNumericField();
        ctrlNo1Refundment = new TLabelNumericField();
        ctrlLastInningRefundment = new TLabelNumericField();
        ctrlAfter2TimesRefundment = new TLabelNumericField();
        dtReturnPeriodBegin = new TLabelPopupCalendar();
        // Tab 1 later receives pnlOut and pnlDetails with ssPrincipalDtl. Whenever it becomes
        // visible, Delete and Enter are turned off and Excel on, whatever the tab state.
        pnlSwapBorrowedMoney = (TPanel) this.tbpnlBase.getComponent(1);
        pnlSwapBorrowedMoney.addHierarchyListener(new HierarchyListener() {
            public void hierarchyChanged(HierarchyEvent e) {

                if (((JComponent) e.getSource()).isVisible()) {
                    btnDelete.setEnabled(false);
                    btnEnter.setEnabled(false);
                    btnExcel.setEnabled(true);
                }
                setTekInputMode(tbpnlBase.getSelectedIndex());
            }

            private void setTekInputMode(int selectedIndex) {
                if (selectedIndex == 0) {
                    ctrlOutLine.setEditable(true);
                    ctrlManagementNumber.setEditable(true);
                } else {
                    ctrlOutLine.setEditable(false);
                    ctrlManagementNumber.setEditable(false);
                }
            }
        });
        pnlOut = new TPanel();
        pnlModify = new TPanel();
        ctrlModificationObejctNoBegin = new TLabelNumericField();
        ctrlModificationObejctNoEnd = new TLabelNumericField();
        ctrlRevisionInterestRate = new TLabelNumericField();
        ctrlRevisionCapitalReturn = new TLabelNumericField();
        btnBreakDownCapitalReflection = new TButton();
        btnBreakDownInterestRateReflection = new TButton();
        btnBreakDownDetailsReset = new TButton();
        btnBreakDownDetailsRecomputation = new TButton();
        btnBreakDownLightTrivialActDeletion = new TButton();
        btnBreakDownLightTrivialActAddition = new TButton();
        btnBreakDownDetailsDecision = new TButton();
        btnBreakDownAllDetailsDeletion = new TButton();
        pnlDetails = new TPanel();
        ssPrincipalDtl = new TTable();
        // Tab 2 carries the swap-borrow header. When it is visible in state 2, Delete and Excel go
        // off; in state 3, Delete stays off and Excel goes on. Enter is turned on either way, and
        // this listener never enables Delete.
        pnlSwapBorrowedMoneyDetails = (TPanel) this.tbpnlBase.getComponent(2);
        pnlSwapBorrowedMoneyDetails.addHierarchyListener(new HierarchyListener() {
            public void hierarchyChanged(HierarchyEvent e) {

                if (((JComponent) e.getSource()).isVisible()) {

                    if (tabCondition.getSwapBHeaderTab() == 2) {
                        btnDelete.setEnabled(false);
                        btnExcel.setEnabled(false);

                    } else if (tabCondition.getSwapBHeaderTab() == 3) {
                        btnDelete.setEnabled(false);
                        btnExcel.setEnabled(true);
                    }

                    btnEnter.setEnabled(true);
                }
                setTekInputMode(tbpnlBase.getSelectedIndex());
            }

            private void setTekInputMode(int selectedIndex) {
                if (selectedIndex == 0) {
                    ctrlOutLine.setEditable(true);
                    ctrlManagementNumber.setEditable(true);
                } else {
                    ctrlOutLine.setEditable(false);
                    ctrlManagementNumber.setEditable(false);
                }
            }
        });
        pnlSwapBorrowedMoneyDetailsSub = new TPanel();
        pnlSwapBorrowedMoneyManagement = new TPanel();
        // Swap-borrow management fields, numbered 1 to 6 like the principal ones.
        ctrlSwapBorrowedMoneyManagement1Code = new TManagementField(1);
        ctrlSwapBorrowedMoneyManagement2Code = new TManagementField(2);
        ctrlSwapBorrowedMoneyManagement3Code = new TManagementField(3);
        ctrlSwapBorrowedMoneyManagement4Code = new TManagementField(4);
        ctrlSwapBorrowedMoneyManagement5Code = new TManagementField(5);
        ctrlSwapBorrowedMoneyManagement6Code = new TManagementField(6);
        pnlSwapBorrowedMoneyRepaymentMethod = new TPanel();
        rdoSwapBorrowedMoneyCapitalEquality = new TRadioButton();
        rdoSwapBorrowedMoneyExpiration = new TRadioButton();
        rdoSwapBorrowedMoneyPrincipalAndInterestEquality = new TRadioButton();
        rdoSwapBorrowedMoneyEtc = new TRadioButton();
        pnlSwapLoanDown = new TPanel();
        pnlSwapBorrowedMoneyInterestPayment = new TPanel();
        ctrlSwapBorrowedMoneyInterestUnitDivision = new TLabelComboBox();
        dtSwapBorrowedMoneyInterestPeriodBegin = new TLabelPopupCalendar();
        dtSwapBorrowedMoneyInterestPeriodEnd = new TLabelPopupCalendar();
        ctrlSwapBorrowedMoneyInterestCycle = new TLabelNumericField();
        pnlSwapBorrowedMoneyRefund = new TPanel();
        ctrlSwapBorrowedMoneyReturnUnitDivision = new TLabelComboBox();
        dtSwapBorrowedMoneyReturnPeriodEnd = new TLabelPopupCalendar();
        ctrlSwapBorrowedMoneyReturnCycle = new TLabelNumericField();
        ctrlSwapBorrowedMoneyNo1Refundment = new TLabelNumericField();
        ctrlSwapBorrowedMoneyLastInningRefundment = new TLabelNumericField();
        ctrlSwapBorrowedMoneyAfter2TimesRefundment = new TLabelNumericField();
        dtSwapBorrowedMoneyReturnPeriodBegin = new TLabelPopupCalendar();
        pnlSwapBorrowedMoneyRepaymentMethodLeft = new TPanel();
        pnlSwapBorrowedMoneyUp = new TPanel();
        ctrlSwapBorrowedMoenyPurpose = new TUseReferField();
        ctrlSwapBorrowedMoneyBankAccount = new TBankAccountField();
        ctrSwapBorrowedMoneyBorrowingCustomer = new TCustomerField();
        ctrlSwapBorrowedMoneyAppropriatingDepartment = new TDepartmentField();
        pnlSwapBorrowedMoneyCurrency = new TPanel();
        pnlSwapBorrowedMoneyBorrowing = new TPanel();
        dtSwapBorrowedMoneyBorrowedMoneyday = new TLabelPopupCalendar();
        pnlSwapBorrowedMoneyBankHolidayPayment = new TPanel();
        rdoSwapBorrowedMoneyDayBefore = new TRadioButton();
        rdoSwapBorrowedMoneyNextDay = new TRadioButton();
        chkSwapBorrowedMoneyBalloon = new TCheckBox();
        pnlSwapBorrowedMoneyRateCondition = new TPanel();
        pnlSwapBorrowedMoneyRateDivision = new TPanel();
        rdoSwapBorrowedMoneyPayFirst = new TRadioButton();
        rdoSwapBorrowedMoneyPayLater = new TRadioButton();
        pnlSwapBorrowedMoneyInterestComputation = new TPanel();
        rdoSwapBorrowedMoneyBothEnds = new TRadioButton();
        rdoSwapBorrowedMoneyOneEnd = new TRadioButton();
        pnlSwapBorrowedMoneyNumberOfStandardDays = new TPanel();
        rdoSwapBorrowedMoney365 = new TRadioButton();
        rdoSwapBorrowedMoney360 = new TRadioButton();
        pnlSwapBorrowedMoneySubRateCondition = new TPanel();
        rdoSwapBorrowedMoneyFixation = new TRadioButton();
        rdoSwapBorrowedMoneyChange = new TRadioButton();
        rdoSwapBorrowedMoneyInterestRateChoice = new TRadioButton();
        pnlSwapBorrowedMoneyRoundingOff = new TPanel();
        rdoSwapBorrowedMoneyRoundDown = new TRadioButton();
        rdoSwapBorrowedMoneyRoundUp = new TRadioButton();
        rdoSwapBorrowedMoneyHalfAdjust = new TRadioButton();
        pnlSwapBorrowedMoneyConsumptionCalculation = new TPanel();
        ctrlSwapBorrowedMoneyInterest = new TLabelNumericField();
        chkSwapBorrowedMoneyLibor = new TCheckBox();
        // Tab 3 later receives the swap-borrow detail table and its buttons. Like tab 1, it turns
        // Delete and Enter off and Excel on whenever it becomes visible.
        pnlSwapLoan = (TPanel) this.tbpnlBase.getComponent(3);
        pnlSwapLoan.addHierarchyListener(new HierarchyListener() {
            public void hierarchyChanged(HierarchyEvent e) {

                if (((JComponent) e.getSource()).isVisible()) {
                    btnDelete.setEnabled(false);
                    btnEnter.setEnabled(false);
                    btnExcel.setEnabled(true);
                }
                setTekInputMode(tbpnlBase.getSelectedIndex());
            }

            private void setTekInputMode(int selectedIndex) {
                if (selectedIndex == 0) {
                    ctrlOutLine.setEditable(true);
                    ctrlManagementNumber.setEditable(true);
                } else {
                    ctrlOutLine.setEditable(false);
                    ctrlManagementNumber.setEditable(false);
                }
            }
        });
        pnlSwapBorrowedMoneySubDetails = new TPanel();
        ssSwapBDtl = new TTable();
        pnlSwapBorrowedMoneyDetailsOut = new TPanel();
        pnlSwapBorrowedMoneyDetailsModify = new TPanel();
        ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin = new TLabelNumericField();
        ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd = new TLabelNumericField();
        ctrlSwapBorrowedMoneyDetailsRevisionInterestRate = new TLabelNumericField();
        ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn = new TLabelNumericField();
        btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection = new TButton();
        btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection = new TButton();
        btnSwapBorrowedMoneyDetailsBreakDownDetailsReset = new TButton();
        btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation = new TButton();
        btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion = new TButton();
        btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition = new TButton();
        btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision = new TButton();
        btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion = new TButton();
        // Tab 4 carries the swap-loan header. Its button rules are the same as tab 2's but keyed
        // on getSwapLHeaderTab.
        pnlSwapLoanDetails = (TPanel) this.tbpnlBase.getComponent(4);

        pnlSwapLoanDetails.addHierarchyListener(new HierarchyListener() {
            public void hierarchyChanged(HierarchyEvent e) {

                if (((JComponent) e.getSource()).isVisible()) {
                    if (tabCondition.getSwapLHeaderTab() == 2) {
                        btnDelete.setEnabled(false);
                        btnExcel.setEnabled(false);

                    } else if (tabCondition.getSwapLHeaderTab() == 3) {
                        btnDelete.setEnabled(false);
                        btnExcel.setEnabled(true);
                    }

                    btnEnter.setEnabled(true);
                }
                setTekInputMode(tbpnlBase.getSelectedIndex());
            }

            private void setTekInputMode(int selectedIndex) {
                if (selectedIndex == 0) {
                    ctrlOutLine.setEditable(true);
                    ctrlManagementNumber.setEditable(true);
                } else {
                    ctrlOutLine.setEditable(false);
                    ctrlManagementNumber.setEditable(false);
                }
            }
        });

        pnlSwapLoanOriginalPrincipalSub = new TPanel();
        pnlSwapLoanManagement = new TPanel();
        ctrlSwapLoanManagement1Code = new TManagementField(1);
        ctrlSwapLoanManagement2Code = new TManagementField(2);
        ctrlSwapLoanManagement3Code = new TManagementField(3);
        ctrlSwapLoanManagement4Code = new TManagementField(4);
        ctrlSwapLoanManagement5Code = new TManagementField(5);
        ctrlSwapLoanManagement6Code = new TManagementField(6);
        pnlSwapLoanBottom = new TPanel();
        pnlSwapLoanInterestPayment = new TPanel();
        ctrlSwapLoanInterestUnitDivision = new TLabelComboBox();
        dtSwapLoanInterestPeriodBegin = new TLabelPopupCalendar();
        dtSwapLoanInterestPeriodEnd = new TLabelPopupCalendar();
        ctrlSwapLoanInterestCycle = new TLabelNumericField();
        pnlSwapLoanRefund = new TPanel();
        ctrlSwapLoanReturnUnitDivision = new TLabelComboBox();
        dtSwapLoanReturnPeriodEnd = new TLabelPopupCalendar();
        ctrlSwapLoanReturnCycle = new TLabelNumericField();
        ctrlSwapLoanNo1Refundment = new TLabelNumericField();
        ctrlSwapLoanLastInningRefundment = new TLabelNumericField();
        ctrlSwapLoanAfter2TimesRefundment = new TLabelNumericField();
        dtSwapLoanReturnPeriodBegin = new TLabelPopupCalendar();
        pnlSwapLoanRepaymentMethod = new TPanel();
        rdoSwapLoanCapitalEquality = new TRadioButton();
        rdoSwapLoanExpiration = new TRadioButton();
        rdoSwapLoanPrincipalAndInterestEquality = new TRadioButton();
        rdoSwapLoanEtc = new TRadioButton();
        pnlSwapLoanLeft = new TPanel();
        pnlSwapLoanUp = new TPanel();
        ctrlSwapLoanPurpose = new TUseReferField();
        ctrlSwapLoanBankAccount = new TBankAccountField();
        ctrSwapLoanBorrowingCustomer = new TCustomerField();
        ctrlSwapLoanAppropriatingDepartment = new TDepartmentField();
        pnlSwapLoanBorrowing = new TPanel();
        dtSwapLoanBorrowedMoneyday = new TLabelPopupCalendar();
        pnlSwapLoanBankHolidayPayment = new TPanel();
        rdoSwapLoanDayBefore = new TRadioButton();
        rdoSwapLoanNextDay = new TRadioButton();
        chkSwapLoanBalloon = new TCheckBox();
        pnlSwapLoanCurrency = new TPanel();
        pnlSwapLoanRateCondition = new TPanel();
        pnlSwapLoanConsumptionCalculation = new TPanel();
        ctrlSwapLoanInterest = new TLabelNumericField();
        chkSwapLoanLibor = new TCheckBox();
        pnlSwapLoanRateDivision = new TPanel();
        rdoSwapLoanPayFirst = new TRadioButton();
        rdoSwapLoanPayLater = new TRadioButton();
        pnlSwapLoanInterestComputation = new TPanel();
        rdoSwapLoanBothEnds = new TRadioButton();
        rdoSwapLoanOneEnd = new TRadioButton();
        pnlSwapLoanNumberOfStandardDays = new TPanel();
        rdoSwapLoan365 = new TRadioButton();
        rdoSwapLoan360 = new TRadioButton();
        pnlSwapLoanSubRateCondition = new TPanel();
        rdoSwapLoanFixation = new TRadioButton();
        rdoSwapLoanChange = new TRadioButton();
        rdoSwapLoanInterestRateChoice = new TRadioButton();
        pnlSwapLoanRoundingOff = new TPanel();
        rdoSwapLoanRoundDown = new TRadioButton();
        rdoSwapLoanRoundUp = new TRadioButton();
        rdoSwapLoanHalfAdjust = new TRadioButton();
        // Tab 5 later receives the swap-loan detail table. Its button states are fixed, the same
        // as on tabs 1 and 3.
        pnlBreakDown = (TPanel) this.tbpnlBase.getComponent(5);
        pnlBreakDown.addHierarchyListener(new HierarchyListener() {
            public void hierarchyChanged(HierarchyEvent e) {

                if (((JComponent) e.getSource()).isVisible()) {
                    btnDelete.setEnabled(false);
                    btnEnter.setEnabled(false);
                    btnExcel.setEnabled(true);
                }
                setTekInputMode(tbpnlBase.getSelectedIndex());
            }

            private void setTekInputMode(int selectedIndex) {

                if (selectedIndex == 0) {
                    ctrlOutLine.setEditable(true);
                    ctrlManagementNumber.setEditable(true);
                } else {
                    ctrlOutLine.setEditable(false);
                    ctrlManagementNumber.setEditable(false);
                }
            }
        });

        pnlSwapLoanDetailsOut = new TPanel();
        pnlSwapLoanDetailsModify = new TPanel();
        ctrlSwapLoanDetailsModificationObejctNoBegin = new TLabelNumericField();
        ctrlSwapLoanDetailsModificationObejctNoEnd = new TLabelNumericField();
        ctrlSwapLoanDetailsRevisionInterestRate = new TLabelNumericField();
        ctrlSwapLoanDetailsRevisionCapitalReturn = new TLabelNumericField();
        btnSwapLoanDetailsBreakDownCapitalReflection = new TButton();
        btnSwapLoanDetailsBreakDownInterestRateReflection = new TButton();
        btnSwapLoanDetailsBreakDownDetailsReset = new TButton();
        btnSwapLoanDetailsBreakDownDetailsRecomputation = new TButton();
        btnSwapLoanDetailsBreakDownLightTrivialActDeletion = new TButton();
        btnSwapLoanDetailsBreakDownLightTrivialActAddition = new TButton();
        btnSwapLoanDetailsBreakDownDetailsDecision = new TButton();
        btnSwapLoanDetailsBreakDownAllDetailsDeletion = new TButton();
        pnlSwapLoanDetailsSub = new TPanel();
        ssSwapLDtl = new TTable();

        // The panel is a five-row grid: toolbar at row 0, separator at 1, header at 2, tab area at
        // 3, and a zero-size footer at 4 that has weight 1 in both directions.
        setLayout(new GridBagLayout());

        // Fixed at 800 by 600. The rows add up to that height: 40 toolbar + 3 separator + 55
        // header + 502 tab area = 600.
        setMaximumSize(new Dimension(800, 600));
        setMinimumSize(new Dimension(800, 600));
        setPreferredSize(new Dimension(800, 600));
        pnlButton.setLayout(new GridBagLayout());

        pnlButton.setMaximumSize(new Dimension(800, 40));
        pnlButton.setMinimumSize(new Dimension(800, 40));
        pnlButton.setPreferredSize(new Dimension(800, 40));
        // Button captions come from message IDs, not literal text.
        btnModify.setLangMessageID("C01760");
        btnModify.setMargin(new Insets(0, 0, 0, 0));
        btnModify.setMaximumSize(new Dimension(110, 25));
        btnModify.setMinimumSize(new Dimension(110, 25));
        btnModify.setPreferredSize(new Dimension(110, 25));
        btnModify.setTabControlNo(58);
        // Function keys follow the left-to-right order of the buttons: F2 New at x0, F3 Modify at
        // x1, F4 Copy at x2, F5 Delete at x3, F8 Enter at x4 and F9 Excel at x5.
        btnModify.setShortcutKey(KeyEvent.VK_F3);
        // Modify opens the controller's update dialog; it passes no tab index.
        btnModify.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrl.updateDialog();
            }

        });

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnModify, gridBagConstraints);

        btnNew.setLangMessageID("C00303");
        btnNew.setMargin(new Insets(0, 0, 0, 0));
        btnNew.setMaximumSize(new Dimension(110, 25));
        btnNew.setMinimumSize(new Dimension(110, 25));
        btnNew.setPreferredSize(new Dimension(110, 25));
        btnNew.setTabControlNo(57);
        btnNew.setShortcutKey(KeyEvent.VK_F2);
        // New asks the controller to clear the fields.
        btnNew.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrl.clearFields();
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 10, 5, 10);
        pnlButton.add(btnNew, gridBagConstraints);

        btnCopy.setLangMessageID("C00459");
        btnCopy.setMargin(new Insets(0, 0, 0, 0));
        btnCopy.setMaximumSize(new Dimension(110, 25));
        btnCopy.setMinimumSize(new Dimension(110, 25));
        btnCopy.setPreferredSize(new Dimension(110, 25));
        btnCopy.setTabControlNo(59);
        btnCopy.setShortcutKey(KeyEvent.VK_F4);
        // Copy opens the controller's copy dialog.
        btnCopy.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrl.copyDialog();
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnCopy, gridBagConstraints);

        btnDelete.setLangMessageID("C01544");
        btnDelete.setMargin(new Insets(0, 0, 0, 0));
        btnDelete.setMaximumSize(new Dimension(110, 25));
        btnDelete.setMinimumSize(new Dimension(110, 25));
        btnDelete.setPreferredSize(new Dimension(110, 25));
        btnDelete.setTabControlNo(60);
        btnDelete.setShortcutKey(KeyEvent.VK_F5);
        // Delete passes the selected tab index, so the controller decides what to delete from the
        // tab that is showing.
        btnDelete.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrl.deleteLoanInfo(tbpnlBase.getSelectedIndex());
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        // The 80-pixel right inset separates New, Modify, Copy and Delete from Enter and Excel.
        gridBagConstraints.insets = new Insets(10, 0, 5, 80);
        pnlButton.add(btnDelete, gridBagConstraints);

        btnEnter.setLangMessageID("C01019");
        btnEnter.setMargin(new Insets(0, 0, 0, 0));
        btnEnter.setMaximumSize(new Dimension(110, 25));
        btnEnter.setMinimumSize(new Dimension(110, 25));
        btnEnter.setPreferredSize(new Dimension(110, 25));
        btnEnter.setTabControlNo(61);
        btnEnter.setShortcutKey(KeyEvent.VK_F8);
        // Enter submits through doSubmit with the selected tab index. The tab listeners decide
        // whether it can be clicked on each tab.
        btnEnter.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrl.doSubmit(tbpnlBase.getSelectedIndex());
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnEnter, gridBagConstraints);

        btnExcel.setLangMessageID("C01545");
        btnExcel.setMargin(new Insets(0, 0, 0, 0));
        btnExcel.setMaximumSize(new Dimension(110, 25));
        btnExcel.setMinimumSize(new Dimension(110, 25));
        btnExcel.setPreferredSize(new Dimension(110, 25));
        btnExcel.setTabControlNo(62);
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        // Excel calls exportToExcel with no tab index.
        btnExcel.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                ctrl.exportToExcel();
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 0, 5, 10);
        pnlButton.add(btnExcel, gridBagConstraints);

        sprButton.setMaximumSize(new Dimension(800, 3));
        sprButton.setMinimumSize(new Dimension(800, 3));
        sprButton.setPreferredSize(new Dimension(800, 3));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The separator spans every column in row 1, between the toolbar and the header.
        add(sprButton, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlButton, gridBagConstraints);

        pnlHeader.setLayout(new GridBagLayout());

        pnlHeader.setMaximumSize(new Dimension(800, 55));
        pnlHeader.setMinimumSize(new Dimension(800, 55));
        pnlHeader.setPreferredSize(new Dimension(800, 55));
        // Header row 0 runs borrowing number, management number, former borrowing number and
        // roll-over from x0 to x3, and their tab control numbers 1 to 4 follow the same order.
        ctrlManagementNumber.setLabelSize(50);
        ctrlManagementNumber.setMaxLength(20);
        ctrlManagementNumber.setLangMessageID("C02857");
        ctrlManagementNumber.setImeMode(false);
        ctrlManagementNumber.setTabControlNo(2);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlHeader.add(ctrlManagementNumber, gridBagConstraints);

        ctrlFormerBorrowedMoneyNumber.setFieldSize(80);
        ctrlFormerBorrowedMoneyNumber.setMaxLength(10);
        ctrlFormerBorrowedMoneyNumber.setLabelSize(60);
        ctrlFormerBorrowedMoneyNumber.setLangMessageID("C02858");
        ctrlFormerBorrowedMoneyNumber.setImeMode(false);
        ctrlFormerBorrowedMoneyNumber.setTabControlNo(3);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 10, 0, 0);
        pnlHeader.add(ctrlFormerBorrowedMoneyNumber, gridBagConstraints);

        ctrlBorrowingNo.setFieldSize(80);
        ctrlBorrowingNo.setMaxLength(10);
        ctrlBorrowingNo.setLabelSize(50);
        ctrlBorrowingNo.setLangMessageID("C01895");
        ctrlBorrowingNo.setImeMode(false);
        ctrlBorrowingNo.setTabControlNo(1);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 0, 0, 0);
        pnlHeader.add(ctrlBorrowingNo, gridBagConstraints);

        chkRollOver.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkRollOver.setLangMessageID("C02896");
        chkRollOver.setTabControlNo(4);
        chkRollOver.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(5, 6, 0, 0);
        pnlHeader.add(chkRollOver, gridBagConstraints);

        //ロールオーバー変更処理
        chkRollOver.addChangeListener(new ChangeListener() {

            // Runs on every change of the check box's button model, not only on checking and
            // unchecking. When checked while ctrlBorrowingNo is editable, it fills the former
            // number from the principal header's LMH_KARI_NO, so getPrincipalInfo().getBaseLoan()
            // must not be null then. When unchecked, it clears and locks the former number.
            public void stateChanged(ChangeEvent e) {
                if (chkRollOver.isSelected()) {
                    if (ctrlBorrowingNo.isEditable()) {
                        // Checking roll-over sets only the value; it does not unlock the former
                        // number field.
                        ctrlFormerBorrowedMoneyNumber.setValue(getPrincipalInfo().getBaseLoan().getLMH_KARI_NO());
                    }
                } else {
                    ctrlFormerBorrowedMoneyNumber.setValue("");
                    ctrlFormerBorrowedMoneyNumber.setEditable(false);
                }
            }
        });
        // Starts disabled. setCopyData enables it and setUpdateData disables it again.
        chkRollOver.setEnabled(false);

        // The outline sits in header row 1, spanning four columns under the numbers, and takes tab
        // control number 5.
        ctrlOutLine.setFieldSize(550);
        ctrlOutLine.setMaxLength(80);
        ctrlOutLine.setLabelSize(45);
        ctrlOutLine.setLangMessageID("C00384");
        ctrlOutLine.setImeMode(true);
        ctrlOutLine.setTabControlNo(5);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.insets = new Insets(5, 5, 5, 0);
        pnlHeader.add(ctrlOutLine, gridBagConstraints);

        // Swap Used/Unused choice with tab control numbers 6 and 7, in its own button group.
        pnlSwap.setLayout(new GridBagLayout());

        pnlSwap.setLangMessageID("C02899");
        pnlSwap.setMaximumSize(new Dimension(150, 45));
        pnlSwap.setMinimumSize(new Dimension(150, 45));
        pnlSwap.setPreferredSize(new Dimension(150, 45));
        rdoUsed.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwap.add(rdoUsed);
        btngrpSwap.add(rdoUnUsed);
        rdoUsed.setLangMessageID("C03403");
        rdoUsed.setMargin(new Insets(0, 0, 0, 0));
        rdoUsed.setTabControlNo(6);
        pnlSwap.add(rdoUsed, new GridBagConstraints());

        rdoUnUsed.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdoUnUsed.setLangMessageID("C02859");
        rdoUnUsed.setMargin(new Insets(0, 0, 0, 0));
        rdoUnUsed.setTabControlNo(7);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        pnlSwap.add(rdoUnUsed, gridBagConstraints);
        // Unused is the default, consistent with initTabCondition leaving tabs 2 to 5 disabled on
        // a fresh screen.
        rdoUnUsed.setSelected(true);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.insets = new Insets(5, 10, 5, 0);
        // The swap panel spans both header rows at x4, right of the roll-over box and the outline.
        pnlHeader.add(pnlSwap, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlHeader, gridBagConstraints);

        pnlBase.setLayout(new GridBagLayout());

        // pnlBase is 800 by 502 and holds the 796 by 502 tabbed pane.
        pnlBase.setMaximumSize(new Dimension(800, 502));
        pnlBase.setMinimumSize(new Dimension(800, 502));
        pnlBase.setPreferredSize(new Dimension(800, 502));
        tbpnlBase.setMaximumSize(new Dimension(796, 502));
        tbpnlBase.setMinimumSize(new Dimension(796, 502));
        tbpnlBase.setOpaque(true);
        tbpnlBase.setPreferredSize(new Dimension(796, 502));
        // Tab 0 layout starts here; its inner sub-panel is the same 795 by 480 size as the tab
        // panel.
        pnlOriginalPrincipal.setLayout(new GridBagLayout());

        pnlOriginalPrincipal.setMaximumSize(new Dimension(795, 480));
        pnlOriginalPrincipal.setMinimumSize(new Dimension(795, 480));
        pnlOriginalPrincipal.setPreferredSize(new Dimension(795, 480));

        // DenNo and DenDate are added to tab 0 without constraints and then hidden, so they hold
        // values without taking screen space.
        DenNo = new TTextField();
        pnlOriginalPrincipal.add(DenNo);
        DenNo.setVisible(false);
        DenNo.setValue(null);
        DenDate = new TPopupCalendar();
        pnlOriginalPrincipal.add(DenDate);
        DenDate.setVisible(false);
        DenDate.setValue(null);

        // pnlSubOriginalPrincipal puts the left block at x1 spanning all rows and, at x2,
        // management codes in row 0, repayment method in row 1 and interest/refund in row 2.
        pnlSubOriginalPrincipal.setLayout(new GridBagLayout());

        pnlSubOriginalPrincipal.setMaximumSize(new Dimension(795, 480));
        pnlSubOriginalPrincipal.setMinimumSize(new Dimension(795, 480));
        pnlSubOriginalPrincipal.setPreferredSize(new Dimension(795, 480));
        pnlManagement.setLayout(new GridBagLayout());

        pnlManagement.setMaximumSize(new Dimension(400, 180));
        pnlManagement.setMinimumSize(new Dimension(400, 180));
        pnlManagement.setPreferredSize(new Dimension(400, 180));
        // The six principal management fields share sizes and a ten-character limit, and take tab
        // control numbers 36 to 41 from top to bottom.
        ctrlManagement1Code.setButtonSize(85);
        ctrlManagement1Code.setFieldSize(75);
        ctrlManagement1Code.setMaxLength(10);
        ctrlManagement1Code.setNoticeSize(225);
        ctrlManagement1Code.setTabControlNo(36);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 3, 0);
        pnlManagement.add(ctrlManagement1Code, gridBagConstraints);

        ctrlManagement2Code.setButtonSize(85);
        ctrlManagement2Code.setFieldSize(75);
        ctrlManagement2Code.setMaxLength(10);
        ctrlManagement2Code.setNoticeSize(225);
        ctrlManagement2Code.setTabControlNo(37);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 3, 0);
        pnlManagement.add(ctrlManagement2Code, gridBagConstraints);

        ctrlManagement3Code.setButtonSize(85);
        ctrlManagement3Code.setFieldSize(75);
        ctrlManagement3Code.setMaxLength(10);
        ctrlManagement3Code.setNoticeSize(225);
        ctrlManagement3Code.setTabControlNo(38);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 3, 0);
        pnlManagement.add(ctrlManagement3Code, gridBagConstraints);

        ctrlManagement4Code.setButtonSize(85);
        ctrlManagement4Code.setFieldSize(75);
        ctrlManagement4Code.setMaxLength(10);
        ctrlManagement4Code.setNoticeSize(225);
        ctrlManagement4Code.setTabControlNo(39);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 3, 0);
        pnlManagement.add(ctrlManagement4Code, gridBagConstraints);

        ctrlManagement5Code.setButtonSize(85);
        ctrlManagement5Code.setFieldSize(75);
        ctrlManagement5Code.setMaxLength(10);
        ctrlManagement5Code.setNoticeSize(225);
        ctrlManagement5Code.setTabControlNo(40);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 3, 0);
        pnlManagement.add(ctrlManagement5Code, gridBagConstraints);

        ctrlManagement6Code.setButtonSize(85);
        ctrlManagement6Code.setFieldSize(75);
        ctrlManagement6Code.setMaxLength(10);
        ctrlManagement6Code.setNoticeSize(225);
        ctrlManagement6Code.setTabControlNo(41);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlManagement.add(ctrlManagement6Code, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        // The 192-pixel top inset moves the management block down inside its cell at x2, row 0.
        gridBagConstraints.insets = new Insets(192, 0, 0, 12);
        pnlSubOriginalPrincipal.add(pnlManagement, gridBagConstraints);

        pnlOriginalPrincipalLeft.setLayout(new GridBagLayout());

        pnlOriginalPrincipalLeft.setBorder(null);
        pnlOriginalPrincipalLeft.setMaximumSize(new Dimension(385, 420));
        pnlOriginalPrincipalLeft.setMinimumSize(new Dimension(385, 420));
        pnlOriginalPrincipalLeft.setPreferredSize(new Dimension(385, 420));
        // pnlUp stacks customer (row 0), purpose (1), bank account (2), department (3), borrowing
        // date row (4) and currency (5); tab control numbers 9 to 17 run customer, purpose, bank,
        // department, date, holiday buttons, balloon, currency.
        pnlUp.setLayout(new GridBagLayout());

        pnlUp.setMaximumSize(new Dimension(385, 205));
        pnlUp.setMinimumSize(new Dimension(385, 205));
        pnlUp.setPreferredSize(new Dimension(385, 205));
        // Purpose takes at most three characters, fewer than the ten used by the other lookups.
        ctrlPurpose.setButtonSize(85);
        ctrlPurpose.setFieldSize(40);
        ctrlPurpose.setLangMessageID("C00533");
        ctrlPurpose.setMaxLength(3);
        ctrlPurpose.setNoticeSize(215);
        ctrlPurpose.setTabControlNo(10);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 3, 0);
        pnlUp.add(ctrlPurpose, gridBagConstraints);

        ctrlBankAccount.setButtonSize(85);
        ctrlBankAccount.setFieldSize(75);
        ctrlBankAccount.setLangMessageID("C00857");
        ctrlBankAccount.setMaxLength(10);
        ctrlBankAccount.setNoticeSize(210);
        ctrlBankAccount.setTabControlNo(11);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 3, 0);
        pnlUp.add(ctrlBankAccount, gridBagConstraints);

        ctrBorrowingCustomer.setButtonSize(85);
        ctrBorrowingCustomer.setFieldSize(75);
        ctrBorrowingCustomer.setLangMessageID("C02690");
        ctrBorrowingCustomer.setMaxLength(10);
        ctrBorrowingCustomer.setNoticeSize(210);
        ctrBorrowingCustomer.setTabControlNo(9);
        // Each leg's customer lookup gets setLoanCustomer(true).
        ctrBorrowingCustomer.setLoanCustomer(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 6, 3, 0);
        pnlUp.add(ctrBorrowingCustomer, gridBagConstraints);

        ctrlAppropriatingDepartment.setButtonSize(85);
        ctrlAppropriatingDepartment.setFieldSize(75);
        ctrlAppropriatingDepartment.setLangMessageID("C00863");
        ctrlAppropriatingDepartment.setMaxLength(10);
        ctrlAppropriatingDepartment.setNoticeSize(210);
        ctrlAppropriatingDepartment.setTabControlNo(12);
        // Each leg's department lookup gets setSumDepartment(false).
        ctrlAppropriatingDepartment.setSumDepartment(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 2, 0);
        pnlUp.add(ctrlAppropriatingDepartment, gridBagConstraints);

        pnlCurrency.setLayout(new GridBagLayout());

        pnlCurrency.setMaximumSize(new Dimension(380, 68));
        pnlCurrency.setMinimumSize(new Dimension(380, 68));
        pnlCurrency.setPreferredSize(new Dimension(380, 68));
        ctrlExchange.setTabControlNo(17);
        // The 380 by 50 size matches the two 25-pixel rows built by CurrencyExchangeField;
        // pnlCurrency gives it 68 pixels of height.
        TGuiUtil.setComponentSize(ctrlExchange, new Dimension(380, 50));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.insets = new Insets(0, 3, 1, 0);
        pnlCurrency.add(ctrlExchange, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new Insets(0, 0, 1, 5);
        pnlUp.add(pnlCurrency, gridBagConstraints);

        pnlBorrowing.setLayout(new GridBagLayout());

        pnlBorrowing.setMaximumSize(new Dimension(380, 45));
        pnlBorrowing.setMinimumSize(new Dimension(380, 45));
        pnlBorrowing.setPreferredSize(new Dimension(380, 45));
        dtBorrowedMoneyDay.setLabelHAlignment(3);
        dtBorrowedMoneyDay.setLabelSize(45);
        dtBorrowedMoneyDay.setLangMessageID("C02815");
        dtBorrowedMoneyDay.setTabControlNo(13);
        // The borrowing date starts empty, as do the interest and refund period dates below.
        dtBorrowedMoneyDay.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 60, 0, 0);
        pnlBorrowing.add(dtBorrowedMoneyDay, gridBagConstraints);

        pnlBankHolidayPayment.setLayout(new GridBagLayout());

        pnlBankHolidayPayment.setLangMessageID("C01045");
        pnlBankHolidayPayment.setMaximumSize(new Dimension(125, 40));
        pnlBankHolidayPayment.setMinimumSize(new Dimension(125, 40));
        pnlBankHolidayPayment.setPreferredSize(new Dimension(125, 40));
        rdoDayBefore.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpBankHolidayPayment.add(rdoDayBefore);
        rdoDayBefore.setLangMessageID("C00322");
        rdoDayBefore.setMargin(new Insets(0, 0, 0, 0));
        rdoDayBefore.setTabControlNo(14);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 8, 8, 0);
        pnlBankHolidayPayment.add(rdoDayBefore, gridBagConstraints);

        rdoNextDay.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpBankHolidayPayment.add(rdoNextDay);
        rdoNextDay.setLangMessageID("C01327");
        // Next day is the default holiday-payment choice for the principal.
        rdoNextDay.setSelected(true);
        rdoNextDay.setMargin(new Insets(0, 0, 0, 0));
        rdoNextDay.setTabControlNo(15);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(0, 5, 8, 0);
        pnlBankHolidayPayment.add(rdoNextDay, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new Insets(0, 7, 0, 0);
        pnlBorrowing.add(pnlBankHolidayPayment, gridBagConstraints);

        // The balloon box sits at x2 of the borrowing row, after the date and the holiday panel.
        chkBalloon.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkBalloon.setLangMessageID("C02904");
        chkBalloon.setTabControlNo(16);
        chkBalloon.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 14);
        pnlBorrowing.add(chkBalloon, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(0, 0, 1, 5);
        pnlUp.add(pnlBorrowing, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(265, 0, 0, 0);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // pnlUp goes in row 0 of the 385 by 420 left column, and the rate condition block goes in
        // row 1.
        pnlOriginalPrincipalLeft.add(pnlUp, gridBagConstraints);

        pnlRateCondition.setLayout(new GridBagLayout());

        // The rate condition block puts interest and LIBOR spanning rows 0-1, division, interest
        // computation and day count in row 2, then rounding and rate condition in row 3. Tab
        // control numbers run 22 (interest) to 35 (rate choice).
        pnlRateCondition.setLangMessageID("C01042");
        pnlRateCondition.setMaximumSize(new Dimension(370, 210));
        pnlRateCondition.setMinimumSize(new Dimension(370, 210));
        pnlRateCondition.setPreferredSize(new Dimension(370, 210));
        pnlRateDivision.setLayout(new GridBagLayout());

        pnlRateDivision.setLangMessageID("C01041");
        pnlRateDivision.setMaximumSize(new Dimension(105, 60));
        pnlRateDivision.setMinimumSize(new Dimension(105, 60));
        pnlRateDivision.setPreferredSize(new Dimension(105, 60));
        rdoPayFirst.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpRateDivision.add(rdoPayFirst);
        rdoPayFirst.setLangMessageID("C00498");
        rdoPayFirst.setTabControlNo(24);
        rdoPayFirst.setMargin(new Insets(7, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(2, 11, 5, 45);
        pnlRateDivision.add(rdoPayFirst, gridBagConstraints);

        rdoPayLater.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpRateDivision.add(rdoPayLater);
        rdoPayLater.setLangMessageID("C00005");
        // Pay later is the default rate division.
        rdoPayLater.setSelected(true);
        rdoPayLater.setTabControlNo(25);
        rdoPayLater.setMargin(new Insets(1, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 11, 5, 46);
        pnlRateDivision.add(rdoPayLater, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlRateCondition.add(pnlRateDivision, gridBagConstraints);

        pnlInterestComputation.setLayout(new GridBagLayout());

        pnlInterestComputation.setLangMessageID("C02886");
        pnlInterestComputation.setMaximumSize(new Dimension(105, 60));
        pnlInterestComputation.setMinimumSize(new Dimension(105, 60));
        pnlInterestComputation.setPreferredSize(new Dimension(105, 60));
        rdoBothEnds.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
        btngrpInterestComputation.add(rdoBothEnds);
        rdoBothEnds.setLangMessageID("C02888");
        rdoBothEnds.setTabControlNo(26);
        rdoBothEnds.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(-4, 5, 0, 45);
        pnlInterestComputation.add(rdoBothEnds, gridBagConstraints);

        rdoOneEnd.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpInterestComputation.add(rdoOneEnd);
        rdoOneEnd.setLangMessageID("C02889");
        // One end is the default interest computation.
        rdoOneEnd.setSelected(true);
        rdoOneEnd.setTabControlNo(27);
        rdoOneEnd.setMargin(new Insets(0, 0, 7, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(1, 5, 0, 46);
        pnlInterestComputation.add(rdoOneEnd, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlRateCondition.add(pnlInterestComputation, gridBagConstraints);

        pnlNumberOfStandardDays.setLayout(new GridBagLayout());

        pnlNumberOfStandardDays.setLangMessageID("C01039");
        pnlNumberOfStandardDays.setMaximumSize(new Dimension(105, 60));
        pnlNumberOfStandardDays.setMinimumSize(new Dimension(105, 60));
        pnlNumberOfStandardDays.setPreferredSize(new Dimension(105, 60));
        rdo365.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpNumberOfStandardDays.add(rdo365);
        rdo365.setLangMessageID("C02897");
        rdo365.setTabControlNo(28);
        rdo365.setMargin(new Insets(0, 0, 5, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(-5, 1, 5, 45);
        pnlNumberOfStandardDays.add(rdo365, gridBagConstraints);

        rdo360.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpNumberOfStandardDays.add(rdo360);
        rdo360.setLangMessageID("C02898");
        rdo360.setTabControlNo(29);
        // 360 days is the default day count.
        rdo360.setSelected(true);
        rdo360.setMargin(new Insets(0, 0, 5, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 1, 0, 46);
        pnlNumberOfStandardDays.add(rdo360, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlRateCondition.add(pnlNumberOfStandardDays, gridBagConstraints);

        pnlSubRateCondition.setLayout(new GridBagLayout());

        pnlSubRateCondition.setLangMessageID("C01042");
        pnlSubRateCondition.setMaximumSize(new Dimension(105, 83));
        pnlSubRateCondition.setMinimumSize(new Dimension(105, 83));
        pnlSubRateCondition.setPreferredSize(new Dimension(105, 83));
        // Fixation is configured here but joins btngrpRateCondition only after Change and the
        // choice button are added.
        rdoFixation.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdoFixation.setLangMessageID("C02875");
        rdoFixation.setTabControlNo(33);
        rdoFixation.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 6, 5, 45);
        pnlSubRateCondition.add(rdoFixation, gridBagConstraints);

        rdoChange.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpRateCondition.add(rdoChange);

        btngrpRateCondition.add(rdoInterestRateChoice);
        // All three rate-condition buttons end up in one group, so only one can be selected, with
        // Change as the default.
        btngrpRateCondition.add(rdoFixation);
        rdoChange.setLangMessageID("C02874");
        rdoChange.setSelected(true);
        rdoChange.setTabControlNo(34);
        rdoChange.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 7, 0, 46);
        pnlSubRateCondition.add(rdoChange, gridBagConstraints);

        rdoInterestRateChoice.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdoInterestRateChoice.setLangMessageID("C02873");
        rdoInterestRateChoice.setTabControlNo(35);
        rdoInterestRateChoice.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 29, 5, 45);
        pnlSubRateCondition.add(rdoInterestRateChoice, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 1, 0);
        pnlRateCondition.add(pnlSubRateCondition, gridBagConstraints);

        pnlRoundingOff.setLayout(new GridBagLayout());

        pnlRoundingOff.setLangMessageID("C01238");
        pnlRoundingOff.setMaximumSize(new Dimension(105, 83));
        pnlRoundingOff.setMinimumSize(new Dimension(105, 83));
        pnlRoundingOff.setPreferredSize(new Dimension(105, 83));
        rdoRoundDown.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpRoundingOff.add(rdoRoundDown);

        btngrpRoundingOff.add(rdoRoundUp);

        // The three rounding buttons share one group, with round down as the default.
        btngrpRoundingOff.add(rdoHalfAdjust);
        rdoRoundDown.setLangMessageID("C01207");
        rdoRoundDown.setSelected(true);
        rdoRoundDown.setTabControlNo(30);
        rdoRoundDown.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 20, 5, 45);
        pnlRoundingOff.add(rdoRoundDown, gridBagConstraints);

        rdoRoundUp.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdoRoundUp.setLangMessageID("C01208");
        rdoRoundUp.setTabControlNo(31);
        rdoRoundUp.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 21, 1, 46);
        pnlRoundingOff.add(rdoRoundUp, gridBagConstraints);

        rdoHalfAdjust.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        rdoHalfAdjust.setLangMessageID("C00215");
        rdoHalfAdjust.setTabControlNo(32);
        rdoHalfAdjust.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(6, 21, 5, 45);
        pnlRoundingOff.add(rdoHalfAdjust, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 1, 0);
        pnlRateCondition.add(pnlRoundingOff, gridBagConstraints);

        pnlConsumptionCalculation.setLayout(new GridBagLayout());
        pnlConsumptionCalculation.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        pnlConsumptionCalculation.setBorder(null);
        pnlConsumptionCalculation.setMaximumSize(new Dimension(360, 32));
        pnlConsumptionCalculation.setMinimumSize(new Dimension(360, 32));
        pnlConsumptionCalculation.setPreferredSize(new Dimension(360, 32));
        // Interest rate: six-decimal pattern, only non-negative input, starting at "0".
        ctrlInterest.setLabelSize(25);
        ctrlInterest.setMaxLength(10);
        ctrlInterest.setNumericFormat("##.######");
        ctrlInterest.setMaxLength(8);
        ctrlInterest.setPositiveOnly(true);
        ctrlInterest.setLangMessageID("C00126");
        ctrlInterest.setValue("0");
        ctrlInterest.setTabControlNo(22);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(14, 3, 12, 2);
        pnlConsumptionCalculation.add(ctrlInterest, gridBagConstraints);

        // The LIBOR box sits beside the interest field at x1; the large 121-pixel right inset
        // keeps the pair at the left of the row.
        chkLibor.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkLibor.setLangMessageID("C01418");
        chkLibor.setTabControlNo(23);
        chkLibor.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(13, 12, 8, 121);
        pnlConsumptionCalculation.add(chkLibor, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new Insets(1, 0, 0, 0);
        pnlRateCondition.add(pnlConsumptionCalculation, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 269, 4);
        pnlOriginalPrincipalLeft.add(pnlRateCondition, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(22, 0, 62, 0);
        pnlSubOriginalPrincipal.add(pnlOriginalPrincipalLeft, gridBagConstraints);

        pnlRepaymentMethod.setLayout(new GridBagLayout());

        // Repayment method: four buttons in one row and one group, with capital equality as the
        // default and tab control numbers 42 to 45.
        pnlRepaymentMethod.setLangMessageID("C01312");
        pnlRepaymentMethod.setMaximumSize(new Dimension(360, 60));
        pnlRepaymentMethod.setMinimumSize(new Dimension(360, 60));
        pnlRepaymentMethod.setPreferredSize(new Dimension(360, 60));
        rdoCapitalEquality.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpRepaymentMethod.add(rdoCapitalEquality);
        rdoCapitalEquality.setLangMessageID("C02860");
        rdoCapitalEquality.setSelected(true);
        rdoCapitalEquality.setTabControlNo(42);
        rdoCapitalEquality.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlRepaymentMethod.add(rdoCapitalEquality, gridBagConstraints);

        rdoExpiration.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpRepaymentMethod.add(rdoExpiration);
        rdoExpiration.setLangMessageID("C02861");
        rdoExpiration.setTabControlNo(43);
        rdoExpiration.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlRepaymentMethod.add(rdoExpiration, gridBagConstraints);

        rdoPrincipalAndInterestEquality.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpRepaymentMethod.add(rdoPrincipalAndInterestEquality);
        rdoPrincipalAndInterestEquality.setLangMessageID("C02862");
        rdoPrincipalAndInterestEquality.setTabControlNo(44);
        rdoPrincipalAndInterestEquality.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlRepaymentMethod.add(rdoPrincipalAndInterestEquality, gridBagConstraints);

        rdoEtc.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpRepaymentMethod.add(rdoEtc);
        rdoEtc.setLangMessageID("C00338");
        rdoEtc.setTabControlNo(45);
        rdoEtc.setMargin(new Insets(0, 0, 0, 0));
        pnlRepaymentMethod.add(rdoEtc, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 10);
        pnlSubOriginalPrincipal.add(pnlRepaymentMethod, gridBagConstraints);

        pnlBottom.setLayout(new GridBagLayout());

        pnlBottom.setMaximumSize(new Dimension(400, 260));
        pnlBottom.setMinimumSize(new Dimension(400, 260));
        pnlBottom.setPreferredSize(new Dimension(400, 260));
        pnlInterestPayment.setLayout(new GridBagLayout());

        // Interest payment: unit combo, period begin and end dates, and a cycle that defaults to
        // "1" and takes at most two digits; tab control numbers 53 to 56.
        pnlInterestPayment.setLangMessageID("C02869");
        pnlInterestPayment.setMaximumSize(new Dimension(410, 75));
        pnlInterestPayment.setMinimumSize(new Dimension(410, 75));
        pnlInterestPayment.setPreferredSize(new Dimension(410, 75));
        ctrlInterestUnitDivision.setComboSize(80);
        ctrlInterestUnitDivision.setLabelSize(75);
        ctrlInterestUnitDivision.setLangMessageID("C02902");
        ctrlInterestUnitDivision.setTabControlNo(53);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 4, 0);
        pnlInterestPayment.add(ctrlInterestUnitDivision, gridBagConstraints);

        dtInterestPeriodBegin.setLabelHAlignment(3);
        dtInterestPeriodBegin.setLabelSize(50);
        dtInterestPeriodBegin.setLangMessageID("C02871");
        dtInterestPeriodBegin.setTabControlNo(54);
        dtInterestPeriodBegin.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, -12, 2, 0);
        pnlInterestPayment.add(dtInterestPeriodBegin, gridBagConstraints);

        dtInterestPeriodEnd.setLabelHAlignment(3);
        dtInterestPeriodEnd.setLabelSize(15);
        dtInterestPeriodEnd.setLangMessageID("C01333");
        dtInterestPeriodEnd.setTabControlNo(55);
        dtInterestPeriodEnd.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 2, 0);
        pnlInterestPayment.add(dtInterestPeriodEnd, gridBagConstraints);

        ctrlInterestCycle.setFieldSize(40);
        ctrlInterestCycle.setMaxLength(2);
        ctrlInterestCycle.setLabelSize(75);
        ctrlInterestCycle.setLangMessageID("C02872");
        ctrlInterestCycle.setValue("1");
        ctrlInterestCycle.setTabControlNo(56);
        ctrlInterestCycle.setNumericFormat("##");
        ctrlInterestCycle.setPositiveOnly(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(1, 0, 9, 55);
        pnlInterestPayment.add(ctrlInterestCycle, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 76, 9);
        pnlBottom.add(pnlInterestPayment, gridBagConstraints);

        pnlRefund.setLayout(new GridBagLayout());

        // Refund: unit, period begin and end in row 0, cycle and first refund in row 1,
        // second-onward refund in row 2 and last refund in row 3; tab control numbers 46 to 52
        // follow that order.
        pnlRefund.setLangMessageID("C00483");
        pnlRefund.setMaximumSize(new Dimension(410, 163));
        pnlRefund.setMinimumSize(new Dimension(410, 163));
        pnlRefund.setPreferredSize(new Dimension(410, 163));
        ctrlReturnUnitDivision.setComboSize(80);
        ctrlReturnUnitDivision.setLabelSize(75);
        ctrlReturnUnitDivision.setLangMessageID("C02903");
        ctrlReturnUnitDivision.setTabControlNo(46);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 40, 5, 0);
        pnlRefund.add(ctrlReturnUnitDivision, gridBagConstraints);

        dtReturnPeriodEnd.setLabelHAlignment(3);
        dtReturnPeriodEnd.setLabelSize(15);
        dtReturnPeriodEnd.setLangMessageID("C01333");
        dtReturnPeriodEnd.setTabControlNo(48);
        dtReturnPeriodEnd.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, -2, 5, 25);
        pnlRefund.add(dtReturnPeriodEnd, gridBagConstraints);

        ctrlReturnCycle.setFieldSize(40);
        ctrlReturnCycle.setMaxLength(2);
        ctrlReturnCycle.setLabelSize(75);
        ctrlReturnCycle.setLangMessageID("C02692");
        ctrlReturnCycle.setValue("1");
        ctrlReturnCycle.setTabControlNo(49);
        ctrlReturnCycle.setNumericFormat("##");
        ctrlReturnCycle.setPositiveOnly(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 20, 5, 19);
        pnlRefund.add(ctrlReturnCycle, gridBagConstraints);

        ctrlNo1Refundment.setLabelSize(80);
        ctrlNo1Refundment.setMaxLength(17);
        // Refund amounts take up to 17 characters with grouped digits, for example 1,000,000, and
        // start at "0".
        ctrlNo1Refundment.setNumericFormat("#,##0");
        ctrlNo1Refundment.setPositiveOnly(true);
        ctrlNo1Refundment.setLangMessageID("C02866");
        ctrlNo1Refundment.setValue("0");
        ctrlNo1Refundment.setTabControlNo(50);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(0, -9, 5, 33);
        pnlRefund.add(ctrlNo1Refundment, gridBagConstraints);

        ctrlLastInningRefundment.setLabelSize(75);
        ctrlLastInningRefundment.setMaxLength(17);
        ctrlLastInningRefundment.setNumericFormat("#,##0");
        ctrlLastInningRefundment.setTabControlNo(52);
        ctrlLastInningRefundment.setPositiveOnly(true);
        ctrlLastInningRefundment.setLangMessageID("C02868");
        ctrlLastInningRefundment.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(0, 0, 0, 36);
        pnlRefund.add(ctrlLastInningRefundment, gridBagConstraints);

        ctrlAfter2TimesRefundment.setLabelSize(100);
        ctrlAfter2TimesRefundment.setMaxLength(17);
        ctrlAfter2TimesRefundment.setNumericFormat("#,##0");
        ctrlAfter2TimesRefundment.setTabControlNo(51);
        ctrlAfter2TimesRefundment.setPositiveOnly(true);
        ctrlAfter2TimesRefundment.setLangMessageID("C02867");
        ctrlAfter2TimesRefundment.setValue("0");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(0, -18, 5, 44);
        pnlRefund.add(ctrlAfter2TimesRefundment, gridBagConstraints);

        dtReturnPeriodBegin.setLabelHAlignment(3);
        dtReturnPeriodBegin.setLabelSize(50);
        dtReturnPeriodBegin.setLangMessageID("C02864");
        dtReturnPeriodBegin.setTabControlNo(47);
        dtReturnPeriodBegin.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 5, 2);
        pnlRefund.add(dtReturnPeriodBegin, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 9);
        pnlBottom.add(pnlRefund, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 223, 1);
        pnlSubOriginalPrincipal.add(pnlBottom, gridBagConstraints);

        // The whole principal header layout becomes tab 0's only laid-out child.
        pnlOriginalPrincipal.add(pnlSubOriginalPrincipal, new GridBagConstraints());

        // Tab 1 layout: the button block pnlOut goes at (1,0) and the principal table at (1,1).
        pnlSwapBorrowedMoney.setLayout(new GridBagLayout());

        pnlSwapBorrowedMoney.setMaximumSize(new Dimension(795, 480));
        pnlSwapBorrowedMoney.setMinimumSize(new Dimension(795, 480));
        pnlSwapBorrowedMoney.setPreferredSize(new Dimension(795, 480));
        pnlOut.setLayout(new GridBagLayout());

        pnlOut.setMaximumSize(new Dimension(795, 90));
        pnlOut.setMinimumSize(new Dimension(795, 90));
        pnlOut.setPreferredSize(new Dimension(795, 90));
        // The modification box has an empty message ID and an empty titled border, giving a plain
        // frame around the range, rate and capital fields.
        pnlModify.setLangMessageID("");
        pnlModify.setLayout(new GridBagLayout());
        pnlModify.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        pnlModify.setMaximumSize(new Dimension(430, 70));
        pnlModify.setMinimumSize(new Dimension(430, 70));
        pnlModify.setPreferredSize(new Dimension(430, 70));
        // Begin and end numbers both default to 1 and accept four digits. The tab 1 controls take
        // tab control numbers 8 to 20 in this order: begin, end, rate, rate reflection, capital,
        // capital reflection, reset, addition, all deletion, recompute, row deletion, decision,
        // table.
        ctrlModificationObejctNoBegin.setFieldSize(40);
        ctrlModificationObejctNoBegin.setMaxLength(4);
        ctrlModificationObejctNoBegin.setLabelSize(65);
        ctrlModificationObejctNoBegin.setNumericFormat("####");
        ctrlModificationObejctNoBegin.setPositiveOnly(true);
        ctrlModificationObejctNoBegin.setLangMessageID("C01142");
        ctrlModificationObejctNoBegin.setValue("1");
        ctrlModificationObejctNoBegin.setTabControlNo(8);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(1, 35, 4, 0);
        pnlModify.add(ctrlModificationObejctNoBegin, gridBagConstraints);

        ctrlModificationObejctNoEnd.setFieldSize(40);
        ctrlModificationObejctNoEnd.setMaxLength(4);
        ctrlModificationObejctNoEnd.setLabelSize(15);
        ctrlModificationObejctNoEnd.setLangMessageID("C01333");
        ctrlModificationObejctNoEnd.setNumericFormat("####");
        ctrlModificationObejctNoEnd.setPositiveOnly(true);
        ctrlModificationObejctNoEnd.setValue("1");
        ctrlModificationObejctNoEnd.setTabControlNo(9);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(1, 0, 4, 0);
        pnlModify.add(ctrlModificationObejctNoEnd, gridBagConstraints);

        // Revision interest rate: six-decimal pattern, starting at "0".
        ctrlRevisionInterestRate.setFieldSize(100);
        ctrlRevisionInterestRate.setMaxLength(10);
        ctrlRevisionInterestRate.setNumericFormat("##.######");
        ctrlRevisionInterestRate.setMaxLength(8);
        ctrlRevisionInterestRate.setPositiveOnly(true);
        ctrlRevisionInterestRate.setLabelSize(50);
        ctrlRevisionInterestRate.setLangMessageID("C02876");
        ctrlRevisionInterestRate.setValue("0");
        ctrlRevisionInterestRate.setTabControlNo(10);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(1, 0, 4, 0);
        pnlModify.add(ctrlRevisionInterestRate, gridBagConstraints);

        // Revision capital amount: up to 17 characters, grouped digits and four decimals, starting
        // at "0".
        ctrlRevisionCapitalReturn.setFieldSize(100);
        ctrlRevisionCapitalReturn.setMaxLength(17);
        ctrlRevisionCapitalReturn.setNumericFormat("#,###,###,###,###.####");
        ctrlRevisionCapitalReturn.setPositiveOnly(true);
        ctrlRevisionCapitalReturn.setLabelSize(80);
        ctrlRevisionCapitalReturn.setLangMessageID("C02879");
        ctrlRevisionCapitalReturn.setValue("0");
        ctrlRevisionCapitalReturn.setTabControlNo(12);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(4, 40, 3, 0);
        pnlModify.add(ctrlRevisionCapitalReturn, gridBagConstraints);

        btnBreakDownCapitalReflection.setLangMessageID("C02877");
        btnBreakDownCapitalReflection.setTabControlNo(13);
        btnBreakDownCapitalReflection.setMaximumSize(new Dimension(85, 23));
        btnBreakDownCapitalReflection.setMinimumSize(new Dimension(85, 23));
        btnBreakDownCapitalReflection.setPreferredSize(new Dimension(85, 23));
        // Capital reflection checks only the REPAY input, then asks the controller to update
        // repayments for the selected tab.
        btnBreakDownCapitalReflection.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                if (ctrl.checkRepayInputPrincipal(LM0010LoanPayableRegPanelCtrl.REPAY)) {
                    ctrl.updateRepay(tbpnlBase.getSelectedIndex(), LM0010LoanPayableRegPanelCtrl.REPAY);
                }
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(3, 13, 4, 37);
        pnlModify.add(btnBreakDownCapitalReflection, gridBagConstraints);

        btnBreakDownInterestRateReflection.setLangMessageID("C02878");
        btnBreakDownInterestRateReflection.setTabControlNo(11);
        btnBreakDownInterestRateReflection.setMaximumSize(new Dimension(85, 23));
        btnBreakDownInterestRateReflection.setMinimumSize(new Dimension(85, 23));
        btnBreakDownInterestRateReflection.setPreferredSize(new Dimension(85, 23));
        btnBreakDownInterestRateReflection.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // checkPanel runs first; because && short-circuits,
                // checkRepayInputPrincipal(INTEREST) is skipped when the panel check fails, and
                // updateRepay runs only when both pass.
                if (ctrl.checkPanel(tbpnlBase.getSelectedIndex()) && ctrl.checkRepayInputPrincipal(LM0010LoanPayableRegPanelCtrl.INTEREST)) {
                    ctrl.updateRepay(tbpnlBase.getSelectedIndex(), LM0010LoanPayableRegPanelCtrl.INTEREST);
                }
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 13, 1, 36);
        pnlModify.add(btnBreakDownInterestRateReflection, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 36, 0, 6);
        pnlOut.add(pnlModify, gridBagConstraints);

        // Reset sits at (0,0) of pnlOut, beside the modification box.
        btnBreakDownDetailsReset.setLangMessageID("C02880");
        btnBreakDownDetailsReset.setTabControlNo(14);
        btnBreakDownDetailsReset.setMaximumSize(new Dimension(110, 23));
        btnBreakDownDetailsReset.setMinimumSize(new Dimension(110, 23));
        btnBreakDownDetailsReset.setPreferredSize(new Dimension(110, 23));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(16, 0, 6, 0);
        pnlOut.add(btnBreakDownDetailsReset, gridBagConstraints);

        btnBreakDownDetailsReset.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // Both checks must pass in this order, detailCheck then checkPanel for the
                // selected tab, before calculate rebuilds the details.
                if (ctrl.detailCheck()) {
                    if (ctrl.checkPanel(tbpnlBase.getSelectedIndex())) {
                        ctrl.calculate(tbpnlBase.getSelectedIndex());
                    }
                }
            }
        });

        btnBreakDownDetailsRecomputation.setLangMessageID("C02881");
        btnBreakDownDetailsRecomputation.setTabControlNo(17);
        btnBreakDownDetailsRecomputation.setMaximumSize(new Dimension(110, 23));
        btnBreakDownDetailsRecomputation.setMinimumSize(new Dimension(110, 23));
        btnBreakDownDetailsRecomputation.setPreferredSize(new Dimension(110, 23));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 0, 23, 0);
        pnlOut.add(btnBreakDownDetailsRecomputation, gridBagConstraints);

        btnBreakDownDetailsRecomputation.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // Recompute requires only the panel check before reCalFromPanel runs for the
                // selected tab.
                if (ctrl.checkPanel(tbpnlBase.getSelectedIndex())) {
                    ctrl.reCalFromPanel(tbpnlBase.getSelectedIndex());
                }
            }

        });

        btnBreakDownLightTrivialActDeletion.setLangMessageID("C02883");
        btnBreakDownLightTrivialActDeletion.setTabControlNo(18);
        btnBreakDownLightTrivialActDeletion.setMaximumSize(new Dimension(110, 23));
        btnBreakDownLightTrivialActDeletion.setMinimumSize(new Dimension(110, 23));
        btnBreakDownLightTrivialActDeletion.setPreferredSize(new Dimension(110, 23));
        // Row deletion starts disabled, unlike the other detail buttons.
        btnBreakDownLightTrivialActDeletion.setEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 23, 3);
        pnlOut.add(btnBreakDownLightTrivialActDeletion, gridBagConstraints);

        btnBreakDownLightTrivialActDeletion.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // Deletes at the principal table's current row with no checkPanel step.
                ctrl.deleteRow(LM0010LoanPayableRegPanelCtrl.DETAIL_PRINCIPAL,
                        ssPrincipalDtl.getCurrentRow());
            }

        });

        btnBreakDownLightTrivialActAddition.setLangMessageID("C02882");
        btnBreakDownLightTrivialActAddition.setTabControlNo(15);
        btnBreakDownLightTrivialActAddition.setMaximumSize(new Dimension(110, 23));
        btnBreakDownLightTrivialActAddition.setMinimumSize(new Dimension(110, 23));
        btnBreakDownLightTrivialActAddition.setPreferredSize(new Dimension(110, 23));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(16, 2, 6, 0);
        pnlOut.add(btnBreakDownLightTrivialActAddition, gridBagConstraints);

        btnBreakDownLightTrivialActAddition.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // Inserts at the principal table's current row with no checks.
                ctrl.insertRow(LM0010LoanPayableRegPanelCtrl.DETAIL_PRINCIPAL, ssPrincipalDtl.getCurrentRow());
            }

        });

        btnBreakDownDetailsDecision.setLangMessageID("C02885");
        btnBreakDownDetailsDecision.setTabControlNo(19);
        btnBreakDownDetailsDecision.setMaximumSize(new Dimension(110, 23));
        btnBreakDownDetailsDecision.setMinimumSize(new Dimension(110, 23));
        btnBreakDownDetailsDecision.setPreferredSize(new Dimension(110, 23));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 2, 23, 37);
        pnlOut.add(btnBreakDownDetailsDecision, gridBagConstraints);

        btnBreakDownDetailsDecision.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // After the panel check, confirmDetail gets DETAIL_PRINCIPAL, a fixed kind, not
                // the tab index.
                if (ctrl.checkPanel(tbpnlBase.getSelectedIndex())) {
                    ctrl.confirmDetail(LM0010LoanPayableRegPanelCtrl.DETAIL_PRINCIPAL);
                }
            }

        });

        btnBreakDownAllDetailsDeletion.setLangMessageID("C02884");
        btnBreakDownAllDetailsDeletion.setTabControlNo(16);
        btnBreakDownAllDetailsDeletion.setMaximumSize(new Dimension(110, 23));
        btnBreakDownAllDetailsDeletion.setMinimumSize(new Dimension(110, 23));
        btnBreakDownAllDetailsDeletion.setPreferredSize(new Dimension(110, 23));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(16, 2, 6, 37);
        pnlOut.add(btnBreakDownAllDetailsDeletion, gridBagConstraints);

        btnBreakDownAllDetailsDeletion.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // All-details deletion runs without any check.
                ctrl.deleteAll(LM0010LoanPayableRegPanelCtrl.DETAIL_PRINCIPAL);
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        // pnlOut goes above the table in the same column of tab 1.
        pnlSwapBorrowedMoney.add(pnlOut, gridBagConstraints);

        // BoxLayout along X lets ssPrincipalDtl fill the 795 by 412 panel; row labels are turned
        // off.
        pnlDetails.setLayout(new BoxLayout(pnlDetails, BoxLayout.X_AXIS));

        pnlDetails.setMaximumSize(new Dimension(795, 412));
        pnlDetails.setMinimumSize(new Dimension(795, 412));
        pnlDetails.setPreferredSize(new Dimension(795, 412));
        ssPrincipalDtl.setTabControlNo(20);
        ssPrincipalDtl.setRowLabelDisplay(false);
        pnlDetails.add(ssPrincipalDtl);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        // The table cell fills both directions with full weight, so extra tab space goes to the
        // table.
        pnlSwapBorrowedMoney.add(pnlDetails, gridBagConstraints);

        // Tab 2 layout mirrors tab 0's, with swap-borrow controls and the same grid cells and
        // insets.
        pnlSwapBorrowedMoneyDetails.setLayout(new GridBagLayout());

        pnlSwapBorrowedMoneyDetailsSub.setLayout(new GridBagLayout());

        // Hidden swap-borrow counterparts of DenNo and DenDate, added to tab 2 without
        // constraints.
        DenNoSwapB = new TTextField();
        pnlSwapBorrowedMoneyDetails.add(DenNoSwapB);
        DenNoSwapB.setVisible(false);
        DenNoSwapB.setValue(null);
        DenDateSwapB = new TPopupCalendar();
        pnlSwapBorrowedMoneyDetails.add(DenDateSwapB);
        DenDateSwapB.setVisible(false);
        DenDateSwapB.setValue(null);

        pnlSwapBorrowedMoneyDetailsSub.setMaximumSize(new Dimension(795, 480));
        pnlSwapBorrowedMoneyDetailsSub.setMinimumSize(new Dimension(795, 480));
        pnlSwapBorrowedMoneyDetailsSub.setPreferredSize(new Dimension(795, 480));
        pnlSwapBorrowedMoneyManagement.setLayout(new GridBagLayout());

        pnlSwapBorrowedMoneyManagement.setMaximumSize(new Dimension(400, 180));
        pnlSwapBorrowedMoneyManagement.setMinimumSize(new Dimension(400, 180));
        pnlSwapBorrowedMoneyManagement.setPreferredSize(new Dimension(400, 180));
        // Swap-borrow management fields reuse the sizes and tab control numbers 36 to 41 of the
        // principal ones.
        ctrlSwapBorrowedMoneyManagement1Code.setButtonSize(85);
        ctrlSwapBorrowedMoneyManagement1Code.setFieldSize(75);
        ctrlSwapBorrowedMoneyManagement1Code.setMaxLength(10);
        ctrlSwapBorrowedMoneyManagement1Code.setNoticeSize(225);
        ctrlSwapBorrowedMoneyManagement1Code.setTabControlNo(36);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 3, 0);
        pnlSwapBorrowedMoneyManagement.add(ctrlSwapBorrowedMoneyManagement1Code, gridBagConstraints);

        ctrlSwapBorrowedMoneyManagement2Code.setButtonSize(85);
        ctrlSwapBorrowedMoneyManagement2Code.setFieldSize(75);
        ctrlSwapBorrowedMoneyManagement2Code.setMaxLength(10);
        ctrlSwapBorrowedMoneyManagement2Code.setNoticeSize(225);
        ctrlSwapBorrowedMoneyManagement2Code.setTabControlNo(37);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 3, 0);
        pnlSwapBorrowedMoneyManagement.add(ctrlSwapBorrowedMoneyManagement2Code, gridBagConstraints);

        ctrlSwapBorrowedMoneyManagement3Code.setButtonSize(85);
        ctrlSwapBorrowedMoneyManagement3Code.setFieldSize(75);
        ctrlSwapBorrowedMoneyManagement3Code.setMaxLength(10);
        ctrlSwapBorrowedMoneyManagement3Code.setNoticeSize(225);
        ctrlSwapBorrowedMoneyManagement3Code.setTabControlNo(38);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 3, 0);
        pnlSwapBorrowedMoneyManagement.add(ctrlSwapBorrowedMoneyManagement3Code, gridBagConstraints);

        ctrlSwapBorrowedMoneyManagement4Code.setButtonSize(85);
        ctrlSwapBorrowedMoneyManagement4Code.setFieldSize(75);
        ctrlSwapBorrowedMoneyManagement4Code.setMaxLength(10);
        ctrlSwapBorrowedMoneyManagement4Code.setNoticeSize(225);
        ctrlSwapBorrowedMoneyManagement4Code.setTabControlNo(39);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 3, 0);
        pnlSwapBorrowedMoneyManagement.add(ctrlSwapBorrowedMoneyManagement4Code, gridBagConstraints);

        ctrlSwapBorrowedMoneyManagement5Code.setButtonSize(85);
        ctrlSwapBorrowedMoneyManagement5Code.setFieldSize(75);
        ctrlSwapBorrowedMoneyManagement5Code.setMaxLength(10);
        ctrlSwapBorrowedMoneyManagement5Code.setNoticeSize(225);
        ctrlSwapBorrowedMoneyManagement5Code.setTabControlNo(40);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 3, 0);
        pnlSwapBorrowedMoneyManagement.add(ctrlSwapBorrowedMoneyManagement5Code, gridBagConstraints);

        ctrlSwapBorrowedMoneyManagement6Code.setButtonSize(85);
        ctrlSwapBorrowedMoneyManagement6Code.setFieldSize(75);
        ctrlSwapBorrowedMoneyManagement6Code.setMaxLength(10);
        ctrlSwapBorrowedMoneyManagement6Code.setNoticeSize(225);
        ctrlSwapBorrowedMoneyManagement6Code.setTabControlNo(41);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlSwapBorrowedMoneyManagement.add(ctrlSwapBorrowedMoneyManagement6Code, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(192, 0, 0, 12);
        // Same position and 192-pixel top inset as the principal management block.
        pnlSwapBorrowedMoneyDetailsSub.add(pnlSwapBorrowedMoneyManagement, gridBagConstraints);

        pnlSwapBorrowedMoneyRepaymentMethod.setLayout(new GridBagLayout());

        // Swap-borrow repayment method, in its own group, with capital equality as the default.
        pnlSwapBorrowedMoneyRepaymentMethod.setLangMessageID("C01312");
        pnlSwapBorrowedMoneyRepaymentMethod.setMaximumSize(new Dimension(360, 60));
        pnlSwapBorrowedMoneyRepaymentMethod.setMinimumSize(new Dimension(360, 60));
        pnlSwapBorrowedMoneyRepaymentMethod.setPreferredSize(new Dimension(360, 60));
        rdoSwapBorrowedMoneyCapitalEquality.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapBorrowedMoneyRepaymentMethod.add(rdoSwapBorrowedMoneyCapitalEquality);
        rdoSwapBorrowedMoneyCapitalEquality.setLangMessageID("C02860");
        rdoSwapBorrowedMoneyCapitalEquality.setSelected(true);
        rdoSwapBorrowedMoneyCapitalEquality.setMargin(new Insets(0, 0, 0, 0));
        rdoSwapBorrowedMoneyCapitalEquality.setTabControlNo(42);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlSwapBorrowedMoneyRepaymentMethod.add(rdoSwapBorrowedMoneyCapitalEquality, gridBagConstraints);

        rdoSwapBorrowedMoneyExpiration.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapBorrowedMoneyRepaymentMethod.add(rdoSwapBorrowedMoneyExpiration);
        rdoSwapBorrowedMoneyExpiration.setLangMessageID("C02861");
        rdoSwapBorrowedMoneyExpiration.setMargin(new Insets(0, 0, 0, 0));
        rdoSwapBorrowedMoneyExpiration.setTabControlNo(43);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlSwapBorrowedMoneyRepaymentMethod.add(rdoSwapBorrowedMoneyExpiration, gridBagConstraints);

        rdoSwapBorrowedMoneyPrincipalAndInterestEquality.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapBorrowedMoneyRepaymentMethod.add(rdoSwapBorrowedMoneyPrincipalAndInterestEquality);
        rdoSwapBorrowedMoneyPrincipalAndInterestEquality.setLangMessageID("C02862");
        rdoSwapBorrowedMoneyPrincipalAndInterestEquality.setMargin(new Insets(0, 0, 0, 0));
        rdoSwapBorrowedMoneyPrincipalAndInterestEquality.setTabControlNo(44);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlSwapBorrowedMoneyRepaymentMethod.add(rdoSwapBorrowedMoneyPrincipalAndInterestEquality, gridBagConstraints);

        rdoSwapBorrowedMoneyEtc.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapBorrowedMoneyRepaymentMethod.add(rdoSwapBorrowedMoneyEtc);
        rdoSwapBorrowedMoneyEtc.setLangMessageID("C00338");
        rdoSwapBorrowedMoneyEtc.setMargin(new Insets(0, 0, 0, 0));
        rdoSwapBorrowedMoneyEtc.setTabControlNo(45);
        pnlSwapBorrowedMoneyRepaymentMethod.add(rdoSwapBorrowedMoneyEtc, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 10);
        pnlSwapBorrowedMoneyDetailsSub.add(pnlSwapBorrowedMoneyRepaymentMethod, gridBagConstraints);

        // pnlSwapLoanDown holds tab 2's swap-borrow interest payment at row 2 and refund at row 1,
        // like pnlBottom on tab 0.
        pnlSwapLoanDown.setLayout(new GridBagLayout());

        pnlSwapLoanDown.setMaximumSize(new Dimension(400, 260));
        pnlSwapLoanDown.setMinimumSize(new Dimension(400, 260));
        pnlSwapLoanDown.setPreferredSize(new Dimension(400, 260));
        pnlSwapBorrowedMoneyInterestPayment.setLayout(new GridBagLayout());

        // Swap-borrow interest payment uses the same message IDs, defaults and tab control numbers
        // 53 to 56 as the principal.
        pnlSwapBorrowedMoneyInterestPayment.setLangMessageID("C02869");
        pnlSwapBorrowedMoneyInterestPayment.setMaximumSize(new Dimension(410, 75));
        pnlSwapBorrowedMoneyInterestPayment.setMinimumSize(new Dimension(410, 75));
        pnlSwapBorrowedMoneyInterestPayment.setPreferredSize(new Dimension(410, 75));
        ctrlSwapBorrowedMoneyInterestUnitDivision.setComboSize(80);
        ctrlSwapBorrowedMoneyInterestUnitDivision.setLabelSize(75);
        ctrlSwapBorrowedMoneyInterestUnitDivision.setLangMessageID("C02902");
        ctrlSwapBorrowedMoneyInterestUnitDivision.setTabControlNo(53);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 4, 0);
        pnlSwapBorrowedMoneyInterestPayment.add(ctrlSwapBorrowedMoneyInterestUnitDivision, gridBagConstraints);

        dtSwapBorrowedMoneyInterestPeriodBegin.setLabelHAlignment(3);
        dtSwapBorrowedMoneyInterestPeriodBegin.setLabelSize(50);
        dtSwapBorrowedMoneyInterestPeriodBegin.setLangMessageID("C02871");
        dtSwapBorrowedMoneyInterestPeriodBegin.setTabControlNo(54);
        dtSwapBorrowedMoneyInterestPeriodBegin.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, -12, 2, 0);
        pnlSwapBorrowedMoneyInterestPayment.add(dtSwapBorrowedMoneyInterestPeriodBegin, gridBagConstraints);

        dtSwapBorrowedMoneyInterestPeriodEnd.setLabelHAlignment(3);
        dtSwapBorrowedMoneyInterestPeriodEnd.setLabelSize(15);
        dtSwapBorrowedMoneyInterestPeriodEnd.setLangMessageID("C01333");
        dtSwapBorrowedMoneyInterestPeriodEnd.setValue(null);
        dtSwapBorrowedMoneyInterestPeriodEnd.setTabControlNo(55);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 2, 0);
        pnlSwapBorrowedMoneyInterestPayment.add(dtSwapBorrowedMoneyInterestPeriodEnd, gridBagConstraints);

        ctrlSwapBorrowedMoneyInterestCycle.setFieldSize(40);
        ctrlSwapBorrowedMoneyInterestCycle.setMaxLength(2);
        ctrlSwapBorrowedMoneyInterestCycle.setLabelSize(75);
        ctrlSwapBorrowedMoneyInterestCycle.setLangMessageID("C02872");
        ctrlSwapBorrowedMoneyInterestCycle.setValue("1");
        ctrlSwapBorrowedMoneyInterestCycle.setTabControlNo(56);
        ctrlSwapBorrowedMoneyInterestCycle.setNumericFormat("##");
        ctrlSwapBorrowedMoneyInterestCycle.setPositiveOnly(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(1, 0, 9, 55);
        pnlSwapBorrowedMoneyInterestPayment.add(ctrlSwapBorrowedMoneyInterestCycle, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 76, 9);
        pnlSwapLoanDown.add(pnlSwapBorrowedMoneyInterestPayment, gridBagConstraints);

        pnlSwapBorrowedMoneyRefund.setLayout(new GridBagLayout());

        // Swap-borrow refund uses the same grid and tab control numbers 46 to 52 as the principal
        // refund.
        pnlSwapBorrowedMoneyRefund.setLangMessageID("C00483");
        pnlSwapBorrowedMoneyRefund.setMaximumSize(new Dimension(410, 163));
        pnlSwapBorrowedMoneyRefund.setMinimumSize(new Dimension(410, 163));
        pnlSwapBorrowedMoneyRefund.setPreferredSize(new Dimension(410, 163));
        ctrlSwapBorrowedMoneyReturnUnitDivision.setComboSize(80);
        ctrlSwapBorrowedMoneyReturnUnitDivision.setTabControlNo(46);
        ctrlSwapBorrowedMoneyReturnUnitDivision.setLabelSize(75);
        ctrlSwapBorrowedMoneyReturnUnitDivision.setLangMessageID("C02903");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 40, 5, 0);
        pnlSwapBorrowedMoneyRefund.add(ctrlSwapBorrowedMoneyReturnUnitDivision, gridBagConstraints);

        dtSwapBorrowedMoneyReturnPeriodEnd.setLabelHAlignment(3);
        dtSwapBorrowedMoneyReturnPeriodEnd.setLabelSize(15);
        dtSwapBorrowedMoneyReturnPeriodEnd.setLangMessageID("C01333");
        dtSwapBorrowedMoneyReturnPeriodEnd.setTabControlNo(48);
        dtSwapBorrowedMoneyReturnPeriodEnd.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, -2, 5, 25);
        pnlSwapBorrowedMoneyRefund.add(dtSwapBorrowedMoneyReturnPeriodEnd, gridBagConstraints);

        ctrlSwapBorrowedMoneyReturnCycle.setFieldSize(40);
        ctrlSwapBorrowedMoneyReturnCycle.setMaxLength(2);
        ctrlSwapBorrowedMoneyReturnCycle.setLabelSize(75);
        ctrlSwapBorrowedMoneyReturnCycle.setLangMessageID("C02692");
        ctrlSwapBorrowedMoneyReturnCycle.setValue("1");
        ctrlSwapBorrowedMoneyReturnCycle.setTabControlNo(49);
        ctrlSwapBorrowedMoneyReturnCycle.setNumericFormat("##");
        ctrlSwapBorrowedMoneyReturnCycle.setPositiveOnly(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 20, 5, 19);
        pnlSwapBorrowedMoneyRefund.add(ctrlSwapBorrowedMoneyReturnCycle, gridBagConstraints);

        ctrlSwapBorrowedMoneyNo1Refundment.setLabelSize(80);
        ctrlSwapBorrowedMoneyNo1Refundment.setMaxLength(17);
        ctrlSwapBorrowedMoneyNo1Refundment.setNumericFormat("#,##0");
        ctrlSwapBorrowedMoneyNo1Refundment.setPositiveOnly(true);
        ctrlSwapBorrowedMoneyNo1Refundment.setLangMessageID("C02866");
        ctrlSwapBorrowedMoneyNo1Refundment.setValue("0");
        ctrlSwapBorrowedMoneyNo1Refundment.setTabControlNo(50);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(0, -9, 5, 33);
        pnlSwapBorrowedMoneyRefund.add(ctrlSwapBorrowedMoneyNo1Refundment, gridBagConstraints);

        ctrlSwapBorrowedMoneyLastInningRefundment.setLabelSize(75);
        ctrlSwapBorrowedMoneyLastInningRefundment.setMaxLength(17);
        ctrlSwapBorrowedMoneyLastInningRefundment.setNumericFormat("#,##0");
        ctrlSwapBorrowedMoneyLastInningRefundment.setPositiveOnly(true);
        ctrlSwapBorrowedMoneyLastInningRefundment.setLangMessageID("C02868");
        ctrlSwapBorrowedMoneyLastInningRefundment.setValue("0");
        ctrlSwapBorrowedMoneyLastInningRefundment.setTabControlNo(52);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(0, 0, 0, 36);
        pnlSwapBorrowedMoneyRefund.add(ctrlSwapBorrowedMoneyLastInningRefundment, gridBagConstraints);

        ctrlSwapBorrowedMoneyAfter2TimesRefundment.setLabelSize(100);
        ctrlSwapBorrowedMoneyAfter2TimesRefundment.setMaxLength(17);
        ctrlSwapBorrowedMoneyAfter2TimesRefundment.setNumericFormat("#,##0");
        ctrlSwapBorrowedMoneyAfter2TimesRefundment.setPositiveOnly(true);
        ctrlSwapBorrowedMoneyAfter2TimesRefundment.setLangMessageID("C02867");
        ctrlSwapBorrowedMoneyAfter2TimesRefundment.setValue("0");
        ctrlSwapBorrowedMoneyAfter2TimesRefundment.setTabControlNo(51);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(0, -18, 5, 44);
        pnlSwapBorrowedMoneyRefund.add(ctrlSwapBorrowedMoneyAfter2TimesRefundment, gridBagConstraints);

        dtSwapBorrowedMoneyReturnPeriodBegin.setLabelHAlignment(3);
        dtSwapBorrowedMoneyReturnPeriodBegin.setLabelSize(50);
        dtSwapBorrowedMoneyReturnPeriodBegin.setLangMessageID("C02864");
        dtSwapBorrowedMoneyReturnPeriodBegin.setTabControlNo(47);
        dtSwapBorrowedMoneyReturnPeriodBegin.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 5, 2);
        pnlSwapBorrowedMoneyRefund.add(dtSwapBorrowedMoneyReturnPeriodBegin, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 9);
        pnlSwapLoanDown.add(pnlSwapBorrowedMoneyRefund, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 223, 1);
        pnlSwapBorrowedMoneyDetailsSub.add(pnlSwapLoanDown, gridBagConstraints);

        pnlSwapBorrowedMoneyRepaymentMethodLeft.setLayout(new GridBagLayout());

        pnlSwapBorrowedMoneyRepaymentMethodLeft.setBorder(null);
        pnlSwapBorrowedMoneyRepaymentMethodLeft.setMaximumSize(new Dimension(385, 420));
        pnlSwapBorrowedMoneyRepaymentMethodLeft.setMinimumSize(new Dimension(385, 420));
        pnlSwapBorrowedMoneyRepaymentMethodLeft.setPreferredSize(new Dimension(385, 420));
        pnlSwapBorrowedMoneyUp.setLayout(new GridBagLayout());

        pnlSwapBorrowedMoneyUp.setMaximumSize(new Dimension(385, 205));
        pnlSwapBorrowedMoneyUp.setMinimumSize(new Dimension(385, 205));
        pnlSwapBorrowedMoneyUp.setPreferredSize(new Dimension(385, 205));
        // Swap-borrow purpose lookup, also limited to three characters.
        ctrlSwapBorrowedMoenyPurpose.setButtonSize(85);
        ctrlSwapBorrowedMoenyPurpose.setFieldSize(40);
        ctrlSwapBorrowedMoenyPurpose.setLangMessageID("C00533");
        ctrlSwapBorrowedMoenyPurpose.setMaxLength(3);
        ctrlSwapBorrowedMoenyPurpose.setNoticeSize(215);
        ctrlSwapBorrowedMoenyPurpose.setTabControlNo(10);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 3, 0);
        pnlSwapBorrowedMoneyUp.add(ctrlSwapBorrowedMoenyPurpose, gridBagConstraints);

        ctrlSwapBorrowedMoneyBankAccount.setButtonSize(85);
        ctrlSwapBorrowedMoneyBankAccount.setFieldSize(75);
        ctrlSwapBorrowedMoneyBankAccount.setLangMessageID("C00857");
        ctrlSwapBorrowedMoneyBankAccount.setMaxLength(10);
        ctrlSwapBorrowedMoneyBankAccount.setNoticeSize(210);
        ctrlSwapBorrowedMoneyBankAccount.setTabControlNo(11);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 3, 0);
        pnlSwapBorrowedMoneyUp.add(ctrlSwapBorrowedMoneyBankAccount, gridBagConstraints);

        ctrSwapBorrowedMoneyBorrowingCustomer.setButtonSize(85);
        ctrSwapBorrowedMoneyBorrowingCustomer.setFieldSize(75);
        ctrSwapBorrowedMoneyBorrowingCustomer.setLangMessageID("C02690");
        ctrSwapBorrowedMoneyBorrowingCustomer.setMaxLength(10);
        ctrSwapBorrowedMoneyBorrowingCustomer.setNoticeSize(210);
        ctrSwapBorrowedMoneyBorrowingCustomer.setTabControlNo(9);
        ctrSwapBorrowedMoneyBorrowingCustomer.setLoanCustomer(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 6, 3, 0);
        pnlSwapBorrowedMoneyUp.add(ctrSwapBorrowedMoneyBorrowingCustomer, gridBagConstraints);

        ctrlSwapBorrowedMoneyAppropriatingDepartment.setButtonSize(85);
        ctrlSwapBorrowedMoneyAppropriatingDepartment.setFieldSize(75);
        ctrlSwapBorrowedMoneyAppropriatingDepartment.setLangMessageID("C00863");
        ctrlSwapBorrowedMoneyAppropriatingDepartment.setMaxLength(10);
        ctrlSwapBorrowedMoneyAppropriatingDepartment.setNoticeSize(210);
        ctrlSwapBorrowedMoneyAppropriatingDepartment.setTabControlNo(12);
        ctrlSwapBorrowedMoneyAppropriatingDepartment.setSumDepartment(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 2, 0);
        pnlSwapBorrowedMoneyUp.add(ctrlSwapBorrowedMoneyAppropriatingDepartment, gridBagConstraints);

        pnlSwapBorrowedMoneyCurrency.setLayout(new GridBagLayout());

        // The swap-borrow currency panel is 70 pixels high, against 68 for the principal.
        pnlSwapBorrowedMoneyCurrency.setMaximumSize(new Dimension(380, 70));
        pnlSwapBorrowedMoneyCurrency.setMinimumSize(new Dimension(380, 70));
        pnlSwapBorrowedMoneyCurrency.setPreferredSize(new Dimension(380, 70));
        TGuiUtil.setComponentSize(ctrlSwapBExchange, new Dimension(380, 50));
        ctrlSwapBExchange.setTabControlNo(17);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlSwapBorrowedMoneyCurrency.add(ctrlSwapBExchange, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        pnlSwapBorrowedMoneyUp.add(pnlSwapBorrowedMoneyCurrency, gridBagConstraints);

        pnlSwapBorrowedMoneyBorrowing.setLayout(new GridBagLayout());

        pnlSwapBorrowedMoneyBorrowing.setMaximumSize(new Dimension(380, 44));
        pnlSwapBorrowedMoneyBorrowing.setMinimumSize(new Dimension(380, 44));
        pnlSwapBorrowedMoneyBorrowing.setPreferredSize(new Dimension(380, 44));
        // On this tab, the borrowing date sits at x1 and the holiday panel and balloon at x2 and
        // x3, one column right of the principal layout.
        dtSwapBorrowedMoneyBorrowedMoneyday.setLabelHAlignment(3);
        dtSwapBorrowedMoneyBorrowedMoneyday.setLabelSize(45);
        dtSwapBorrowedMoneyBorrowedMoneyday.setLangMessageID("C02815");
        dtSwapBorrowedMoneyBorrowedMoneyday.setTabControlNo(13);
        dtSwapBorrowedMoneyBorrowedMoneyday.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 60, 0, 0);
        pnlSwapBorrowedMoneyBorrowing.add(dtSwapBorrowedMoneyBorrowedMoneyday, gridBagConstraints);

        pnlSwapBorrowedMoneyBankHolidayPayment.setLayout(new GridBagLayout());

        pnlSwapBorrowedMoneyBankHolidayPayment.setLangMessageID("C01045");
        pnlSwapBorrowedMoneyBankHolidayPayment.setMaximumSize(new Dimension(125, 40));
        pnlSwapBorrowedMoneyBankHolidayPayment.setMinimumSize(new Dimension(125, 40));
        pnlSwapBorrowedMoneyBankHolidayPayment.setPreferredSize(new Dimension(125, 40));
        rdoSwapBorrowedMoneyDayBefore.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapBorrowedMoneyBankHolidayPayment.add(rdoSwapBorrowedMoneyDayBefore);
        rdoSwapBorrowedMoneyDayBefore.setLangMessageID("C00322");
        rdoSwapBorrowedMoneyDayBefore.setMargin(new Insets(0, 0, 0, 0));
        rdoSwapBorrowedMoneyDayBefore.setTabControlNo(14);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 8, 8, 0);
        pnlSwapBorrowedMoneyBankHolidayPayment.add(rdoSwapBorrowedMoneyDayBefore, gridBagConstraints);

        rdoSwapBorrowedMoneyNextDay.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapBorrowedMoneyBankHolidayPayment.add(rdoSwapBorrowedMoneyNextDay);
        rdoSwapBorrowedMoneyNextDay.setLangMessageID("C01327");
        // Next day is the default for the swap-borrow leg too.
        rdoSwapBorrowedMoneyNextDay.setSelected(true);
        rdoSwapBorrowedMoneyNextDay.setMargin(new Insets(0, 0, 0, 0));
        rdoSwapBorrowedMoneyNextDay.setTabControlNo(15);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(0, 5, 8, 0);
        pnlSwapBorrowedMoneyBankHolidayPayment.add(rdoSwapBorrowedMoneyNextDay, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new Insets(0, 7, 0, 0);
        pnlSwapBorrowedMoneyBorrowing.add(pnlSwapBorrowedMoneyBankHolidayPayment, gridBagConstraints);

        chkSwapBorrowedMoneyBalloon.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSwapBorrowedMoneyBalloon.setLangMessageID("C02904");
        chkSwapBorrowedMoneyBalloon.setTabControlNo(16);
        chkSwapBorrowedMoneyBalloon.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 14);
        pnlSwapBorrowedMoneyBorrowing.add(chkSwapBorrowedMoneyBalloon, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new Insets(0, 0, 0, 5);
        // The borrowing row spans the full width at row 4, anchored to the bottom of its cell.
        pnlSwapBorrowedMoneyUp.add(pnlSwapBorrowedMoneyBorrowing, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(265, 0, 0, 0);
        pnlSwapBorrowedMoneyRepaymentMethodLeft.add(pnlSwapBorrowedMoneyUp, gridBagConstraints);

        pnlSwapBorrowedMoneyRateCondition.setLayout(new GridBagLayout());

        // Swap-borrow rate condition block, with the same cells and tab control numbers 22 to 35
        // as the principal.
        pnlSwapBorrowedMoneyRateCondition.setLangMessageID("C01042");
        pnlSwapBorrowedMoneyRateCondition.setMaximumSize(new Dimension(370, 210));
        pnlSwapBorrowedMoneyRateCondition.setMinimumSize(new Dimension(370, 210));
        pnlSwapBorrowedMoneyRateCondition.setPreferredSize(new Dimension(370, 210));
        pnlSwapBorrowedMoneyRateDivision.setLayout(new GridBagLayout());

        pnlSwapBorrowedMoneyRateDivision.setLangMessageID("C01041");
        pnlSwapBorrowedMoneyRateDivision.setMaximumSize(new Dimension(105, 60));
        pnlSwapBorrowedMoneyRateDivision.setMinimumSize(new Dimension(105, 60));
        pnlSwapBorrowedMoneyRateDivision.setPreferredSize(new Dimension(105, 60));
        rdoSwapBorrowedMoneyPayFirst.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapBorrowedMoneyRateDivision.add(rdoSwapBorrowedMoneyPayFirst);
        rdoSwapBorrowedMoneyPayFirst.setLangMessageID("C00498");
        rdoSwapBorrowedMoneyPayFirst.setTabControlNo(24);
        rdoSwapBorrowedMoneyPayFirst.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(-3, 11, 5, 45);
        pnlSwapBorrowedMoneyRateDivision.add(rdoSwapBorrowedMoneyPayFirst, gridBagConstraints);

        rdoSwapBorrowedMoneyPayLater.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapBorrowedMoneyRateDivision.add(rdoSwapBorrowedMoneyPayLater);
        rdoSwapBorrowedMoneyPayLater.setLangMessageID("C00005");
        // Pay later is the default swap-borrow rate division.
        rdoSwapBorrowedMoneyPayLater.setSelected(true);
        rdoSwapBorrowedMoneyPayLater.setTabControlNo(25);
        rdoSwapBorrowedMoneyPayLater.setMargin(new Insets(0, 0, 4, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 11, 0, 46);
        pnlSwapBorrowedMoneyRateDivision.add(rdoSwapBorrowedMoneyPayLater, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlSwapBorrowedMoneyRateCondition.add(pnlSwapBorrowedMoneyRateDivision, gridBagConstraints);

        pnlSwapBorrowedMoneyInterestComputation.setLayout(new GridBagLayout());

        pnlSwapBorrowedMoneyInterestComputation.setLangMessageID("C02886");
        pnlSwapBorrowedMoneyInterestComputation.setMaximumSize(new Dimension(105, 60));
        pnlSwapBorrowedMoneyInterestComputation.setMinimumSize(new Dimension(105, 60));
        pnlSwapBorrowedMoneyInterestComputation.setPreferredSize(new Dimension(105, 60));
        rdoSwapBorrowedMoneyBothEnds.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapBorrowedMoneyInterestComputation.add(rdoSwapBorrowedMoneyBothEnds);
        rdoSwapBorrowedMoneyBothEnds.setLangMessageID("C02888");
        rdoSwapBorrowedMoneyBothEnds.setTabControlNo(26);
        rdoSwapBorrowedMoneyBothEnds.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(-3, 5, 5, 45);
        pnlSwapBorrowedMoneyInterestComputation.add(rdoSwapBorrowedMoneyBothEnds, gridBagConstraints);

        rdoSwapBorrowedMoneyOneEnd.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapBorrowedMoneyInterestComputation.add(rdoSwapBorrowedMoneyOneEnd);
        rdoSwapBorrowedMoneyOneEnd.setLangMessageID("C02889");
        // One end is the default swap-borrow interest computation.
        rdoSwapBorrowedMoneyOneEnd.setSelected(true);
        rdoSwapBorrowedMoneyOneEnd.setTabControlNo(27);
        rdoSwapBorrowedMoneyOneEnd.setMargin(new Insets(0, 0, 4, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 0, 46);
        pnlSwapBorrowedMoneyInterestComputation.add(rdoSwapBorrowedMoneyOneEnd, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlSwapBorrowedMoneyRateCondition.add(pnlSwapBorrowedMoneyInterestComputation, gridBagConstraints);

        pnlSwapBorrowedMoneyNumberOfStandardDays.setLayout(new GridBagLayout());

        pnlSwapBorrowedMoneyNumberOfStandardDays.setLangMessageID("C01039");
        pnlSwapBorrowedMoneyNumberOfStandardDays.setMaximumSize(new Dimension(105, 60));
        pnlSwapBorrowedMoneyNumberOfStandardDays.setMinimumSize(new Dimension(105, 60));
        pnlSwapBorrowedMoneyNumberOfStandardDays.setPreferredSize(new Dimension(105, 60));
        rdoSwapBorrowedMoney365.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapBorrowedMoneyNumberOfStandardDays.add(rdoSwapBorrowedMoney365);
        rdoSwapBorrowedMoney365.setLangMessageID("C02897");
        rdoSwapBorrowedMoney365.setTabControlNo(28);
        rdoSwapBorrowedMoney365.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(-2, 1, 5, 45);
        pnlSwapBorrowedMoneyNumberOfStandardDays.add(rdoSwapBorrowedMoney365, gridBagConstraints);

        rdoSwapBorrowedMoney360.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapBorrowedMoneyNumberOfStandardDays.add(rdoSwapBorrowedMoney360);
        rdoSwapBorrowedMoney360.setLangMessageID("C02898");
        // 360 days is the default swap-borrow day count.
        rdoSwapBorrowedMoney360.setSelected(true);
        rdoSwapBorrowedMoney360.setTabControlNo(29);
        rdoSwapBorrowedMoney360.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 1, 3, 46);
        pnlSwapBorrowedMoneyNumberOfStandardDays.add(rdoSwapBorrowedMoney360, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlSwapBorrowedMoneyRateCondition.add(pnlSwapBorrowedMoneyNumberOfStandardDays, gridBagConstraints);

        pnlSwapBorrowedMoneySubRateCondition.setLayout(new GridBagLayout());

        pnlSwapBorrowedMoneySubRateCondition.setLangMessageID("C01042");
        pnlSwapBorrowedMoneySubRateCondition.setMaximumSize(new Dimension(105, 83));
        pnlSwapBorrowedMoneySubRateCondition.setMinimumSize(new Dimension(105, 83));
        pnlSwapBorrowedMoneySubRateCondition.setPreferredSize(new Dimension(105, 83));
        rdoSwapBorrowedMoneyFixation.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // Here Fixation joins its group before Change and the choice button. Change is still the
        // default, and the three remain mutually exclusive.
        btngrpSwapBorrowedMoneyRateCondition.add(rdoSwapBorrowedMoneyFixation);
        rdoSwapBorrowedMoneyFixation.setLangMessageID("C02875");
        rdoSwapBorrowedMoneyFixation.setTabControlNo(33);
        rdoSwapBorrowedMoneyFixation.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 6, 5, 45);
        pnlSwapBorrowedMoneySubRateCondition.add(rdoSwapBorrowedMoneyFixation, gridBagConstraints);

        rdoSwapBorrowedMoneyChange.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapBorrowedMoneyRateCondition.add(rdoSwapBorrowedMoneyChange);
        rdoSwapBorrowedMoneyChange.setLangMessageID("C02874");
        rdoSwapBorrowedMoneyChange.setSelected(true);
        rdoSwapBorrowedMoneyChange.setTabControlNo(34);
        rdoSwapBorrowedMoneyChange.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 6, 0, 46);
        pnlSwapBorrowedMoneySubRateCondition.add(rdoSwapBorrowedMoneyChange, gridBagConstraints);

        rdoSwapBorrowedMoneyInterestRateChoice.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapBorrowedMoneyRateCondition.add(rdoSwapBorrowedMoneyInterestRateChoice);
        rdoSwapBorrowedMoneyInterestRateChoice.setLangMessageID("C02873");
        rdoSwapBorrowedMoneyInterestRateChoice.setTabControlNo(35);
        rdoSwapBorrowedMoneyInterestRateChoice.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 29, 5, 45);
        pnlSwapBorrowedMoneySubRateCondition.add(rdoSwapBorrowedMoneyInterestRateChoice, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 1, 0);
        pnlSwapBorrowedMoneyRateCondition.add(pnlSwapBorrowedMoneySubRateCondition, gridBagConstraints);

        pnlSwapBorrowedMoneyRoundingOff.setLayout(new GridBagLayout());

        pnlSwapBorrowedMoneyRoundingOff.setLangMessageID("C01238");
        pnlSwapBorrowedMoneyRoundingOff.setMaximumSize(new Dimension(105, 83));
        pnlSwapBorrowedMoneyRoundingOff.setMinimumSize(new Dimension(105, 83));
        pnlSwapBorrowedMoneyRoundingOff.setPreferredSize(new Dimension(105, 83));
        rdoSwapBorrowedMoneyRoundDown.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapBorrowedMoneyRoundingOff.add(rdoSwapBorrowedMoneyRoundDown);
        rdoSwapBorrowedMoneyRoundDown.setLangMessageID("C01207");
        // Round down is the default swap-borrow rounding.
        rdoSwapBorrowedMoneyRoundDown.setSelected(true);
        rdoSwapBorrowedMoneyRoundDown.setTabControlNo(30);
        rdoSwapBorrowedMoneyRoundDown.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 20, 5, 45);
        pnlSwapBorrowedMoneyRoundingOff.add(rdoSwapBorrowedMoneyRoundDown, gridBagConstraints);

        rdoSwapBorrowedMoneyRoundUp.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapBorrowedMoneyRoundingOff.add(rdoSwapBorrowedMoneyRoundUp);
        rdoSwapBorrowedMoneyRoundUp.setLangMessageID("C01208");
        rdoSwapBorrowedMoneyRoundUp.setTabControlNo(31);
        rdoSwapBorrowedMoneyRoundUp.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 21, 1, 46);
        pnlSwapBorrowedMoneyRoundingOff.add(rdoSwapBorrowedMoneyRoundUp, gridBagConstraints);

        rdoSwapBorrowedMoneyHalfAdjust.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapBorrowedMoneyRoundingOff.add(rdoSwapBorrowedMoneyHalfAdjust);
        rdoSwapBorrowedMoneyHalfAdjust.setLangMessageID("C00215");
        rdoSwapBorrowedMoneyHalfAdjust.setTabControlNo(32);
        rdoSwapBorrowedMoneyHalfAdjust.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(6, 21, 5, 45);
        pnlSwapBorrowedMoneyRoundingOff.add(rdoSwapBorrowedMoneyHalfAdjust, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 1, 0);
        pnlSwapBorrowedMoneyRateCondition.add(pnlSwapBorrowedMoneyRoundingOff, gridBagConstraints);

        pnlSwapBorrowedMoneyConsumptionCalculation.setLayout(new GridBagLayout());

        pnlSwapBorrowedMoneyConsumptionCalculation.setMaximumSize(new Dimension(360, 32));
        pnlSwapBorrowedMoneyConsumptionCalculation.setMinimumSize(new Dimension(360, 32));
        pnlSwapBorrowedMoneyConsumptionCalculation.setPreferredSize(new Dimension(360, 32));
        pnlSwapBorrowedMoneyConsumptionCalculation.setBorder(null);
        // Swap-borrow interest rate: six decimals, non-negative, starting at "0".
        ctrlSwapBorrowedMoneyInterest.setLabelSize(25);
        ctrlSwapBorrowedMoneyInterest.setMaxLength(10);
        ctrlSwapBorrowedMoneyInterest.setNumericFormat("##.######");
        ctrlSwapBorrowedMoneyInterest.setMaxLength(8);
        ctrlSwapBorrowedMoneyInterest.setPositiveOnly(true);
        ctrlSwapBorrowedMoneyInterest.setLangMessageID("C00126");
        ctrlSwapBorrowedMoneyInterest.setValue("0");
        ctrlSwapBorrowedMoneyInterest.setTabControlNo(22);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(14, 3, 12, 2);
        pnlSwapBorrowedMoneyConsumptionCalculation.add(ctrlSwapBorrowedMoneyInterest, gridBagConstraints);

        chkSwapBorrowedMoneyLibor.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSwapBorrowedMoneyLibor.setLangMessageID("C01418");
        chkSwapBorrowedMoneyLibor.setTabControlNo(23);
        chkSwapBorrowedMoneyLibor.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(13, 12, 8, 121);
        pnlSwapBorrowedMoneyConsumptionCalculation.add(chkSwapBorrowedMoneyLibor, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new Insets(1, 0, 0, 0);
        pnlSwapBorrowedMoneyRateCondition.add(pnlSwapBorrowedMoneyConsumptionCalculation, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 269, 4);
        pnlSwapBorrowedMoneyRepaymentMethodLeft.add(pnlSwapBorrowedMoneyRateCondition, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(22, 0, 62, 0);
        pnlSwapBorrowedMoneyDetailsSub.add(pnlSwapBorrowedMoneyRepaymentMethodLeft, gridBagConstraints);

        // The swap-borrow header becomes tab 2's laid-out child, alongside the hidden fields.
        pnlSwapBorrowedMoneyDetails.add(pnlSwapBorrowedMoneyDetailsSub, new GridBagConstraints());

        // Tab 3 layout: the button block at (0,0) and the swap-borrow table at (0,1), filling both
        // directions.
        pnlSwapLoan.setLayout(new GridBagLayout());

        pnlSwapBorrowedMoneySubDetails.setLayout(new BoxLayout(pnlSwapBorrowedMoneySubDetails, BoxLayout.X_AXIS));

        pnlSwapBorrowedMoneySubDetails.setMaximumSize(new Dimension(795, 412));
        pnlSwapBorrowedMoneySubDetails.setMinimumSize(new Dimension(795, 412));
        pnlSwapBorrowedMoneySubDetails.setPreferredSize(new Dimension(795, 412));
        ssSwapBDtl.setTabControlNo(20);
        ssSwapBDtl.setRowLabelDisplay(false);
        pnlSwapBorrowedMoneySubDetails.add(ssSwapBDtl);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlSwapLoan.add(pnlSwapBorrowedMoneySubDetails, gridBagConstraints);

        pnlSwapBorrowedMoneyDetailsOut.setLayout(new GridBagLayout());

        pnlSwapBorrowedMoneyDetailsOut.setMaximumSize(new Dimension(795, 90));
        pnlSwapBorrowedMoneyDetailsOut.setMinimumSize(new Dimension(795, 90));
        pnlSwapBorrowedMoneyDetailsOut.setPreferredSize(new Dimension(795, 90));
        // Unlike tab 1's modification box, this one gets no titled border.
        pnlSwapBorrowedMoneyDetailsModify.setLangMessageID("");
        pnlSwapBorrowedMoneyDetailsModify.setLayout(new GridBagLayout());

        pnlSwapBorrowedMoneyDetailsModify.setMaximumSize(new Dimension(430, 70));
        pnlSwapBorrowedMoneyDetailsModify.setMinimumSize(new Dimension(430, 70));
        pnlSwapBorrowedMoneyDetailsModify.setPreferredSize(new Dimension(430, 70));
        // Swap-borrow modification range and revision fields use the same defaults and tab control
        // numbers as on tab 1.
        ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setFieldSize(40);
        ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setMaxLength(4);
        ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setLabelSize(65);
        ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setLangMessageID("C01142");
        ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setNumericFormat("####");
        ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setPositiveOnly(true);
        ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setValue("1");
        ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin.setTabControlNo(8);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(1, 35, 4, 0);
        pnlSwapBorrowedMoneyDetailsModify.add(ctrlSwapBorrowedMoneyDetailsModificationObejctNoBegin, gridBagConstraints);

        ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setFieldSize(40);
        ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setMaxLength(4);
        ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setLabelSize(15);
        ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setLangMessageID("C01333");
        ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setNumericFormat("####");
        ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setPositiveOnly(true);
        ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setValue("1");
        ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd.setTabControlNo(9);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(1, 0, 4, 0);
        pnlSwapBorrowedMoneyDetailsModify.add(ctrlSwapBorrowedMoneyDetailsModificationObejctNoEnd, gridBagConstraints);

        ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setFieldSize(100);
        ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setMaxLength(10);
        ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setNumericFormat("##.######");
        ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setMaxLength(8);
        ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setPositiveOnly(true);
        ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setLabelSize(50);
        ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setLangMessageID("C02876");
        ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setValue("0");
        ctrlSwapBorrowedMoneyDetailsRevisionInterestRate.setTabControlNo(10);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(1, 0, 4, 0);
        pnlSwapBorrowedMoneyDetailsModify.add(ctrlSwapBorrowedMoneyDetailsRevisionInterestRate, gridBagConstraints);

        ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setFieldSize(100);
        ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setMaxLength(17);
        ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setNumericFormat("#,###,###,###,###.####");
        ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setPositiveOnly(true);
        ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setLabelSize(80);
        ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setLangMessageID("C02879");
        ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setValue("0");
        ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn.setTabControlNo(12);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(4, 40, 3, 0);
        pnlSwapBorrowedMoneyDetailsModify.add(ctrlSwapBorrowedMoneyDetailsRevisionCapitalReturn, gridBagConstraints);

        btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection.setLangMessageID("C02877");
        btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection.setTabControlNo(13);
        btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection.setMaximumSize(new Dimension(85, 23));
        btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection.setMinimumSize(new Dimension(85, 23));
        btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection.setPreferredSize(new Dimension(85, 23));
        // Capital reflection for the swap-borrow leg checks its REPAY input with
        // checkRepayInputSwapB before updateRepay.
        btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                if (ctrl.checkRepayInputSwapB(LM0010LoanPayableRegPanelCtrl.REPAY)) {
                    ctrl.updateRepay(tbpnlBase.getSelectedIndex(), LM0010LoanPayableRegPanelCtrl.REPAY);
                }
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(3, 13, 4, 37);
        pnlSwapBorrowedMoneyDetailsModify.add(btnSwapBorrowedMoneyDetailsBreakDownCapitalReflection, gridBagConstraints);

        btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection.setLangMessageID("C02878");
        btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection.setTabControlNo(11);
        btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection.setMaximumSize(new Dimension(85, 23));
        btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection.setMinimumSize(new Dimension(85, 23));
        btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection.setPreferredSize(new Dimension(85, 23));
        // The swap-borrow interest reflection checks only checkRepayInputSwapB(INTEREST) and does
        // not run checkPanel first.
        btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                if (ctrl.checkRepayInputSwapB(LM0010LoanPayableRegPanelCtrl.INTEREST)) {
                    ctrl.updateRepay(tbpnlBase.getSelectedIndex(), LM0010LoanPayableRegPanelCtrl.INTEREST);
                }
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 13, 1, 36);
        pnlSwapBorrowedMoneyDetailsModify.add(btnSwapBorrowedMoneyDetailsBreakDownInterestRateReflection, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 36, 0, 6);
        pnlSwapBorrowedMoneyDetailsOut.add(pnlSwapBorrowedMoneyDetailsModify, gridBagConstraints);

        btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setLangMessageID("C02880");
        btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setTabControlNo(14);
        btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setMaximumSize(new Dimension(110, 23));
        btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setMinimumSize(new Dimension(110, 23));
        btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.setPreferredSize(new Dimension(110, 23));
        btnSwapBorrowedMoneyDetailsBreakDownDetailsReset.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // Same two-stage check as the principal reset: detailCheck, then checkPanel, then
                // calculate.
                if (ctrl.detailCheck()) {
                    if (ctrl.checkPanel(tbpnlBase.getSelectedIndex())) {
                        ctrl.calculate(tbpnlBase.getSelectedIndex());
                    }
                }
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(16, 0, 6, 0);
        pnlSwapBorrowedMoneyDetailsOut.add(btnSwapBorrowedMoneyDetailsBreakDownDetailsReset, gridBagConstraints);

        btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.setLangMessageID("C02881");
        btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.setTabControlNo(17);
        btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.setMaximumSize(new Dimension(110, 23));
        btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.setMinimumSize(new Dimension(110, 23));
        btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.setPreferredSize(new Dimension(110, 23));
        btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // Recompute for the selected tab after the panel check.
                if (ctrl.checkPanel(tbpnlBase.getSelectedIndex())) {
                    ctrl.reCalFromPanel(tbpnlBase.getSelectedIndex());
                }
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 0, 23, 0);
        pnlSwapBorrowedMoneyDetailsOut.add(btnSwapBorrowedMoneyDetailsBreakDownDetailsRecomputation, gridBagConstraints);

        btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setLangMessageID("C02883");
        btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setTabControlNo(18);
        btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setMaximumSize(new Dimension(110, 23));
        btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setMinimumSize(new Dimension(110, 23));
        btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setPreferredSize(new Dimension(110, 23));
        // The swap-borrow row deletion also starts disabled.
        btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.setEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 23, 3);
        pnlSwapBorrowedMoneyDetailsOut.add(btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion, gridBagConstraints);

        btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActDeletion.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // Deletes at the swap-borrow table's current row with no checkPanel step.
                ctrl.deleteRow(LM0010LoanPayableRegPanelCtrl.DETAIL_SWAP_B,
                        ssSwapBDtl.getCurrentRow());
            }

        });

        btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition.setLangMessageID("C02882");
        btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition.setTabControlNo(15);
        btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition.setMaximumSize(new Dimension(110, 23));
        btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition.setMinimumSize(new Dimension(110, 23));
        btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition.setPreferredSize(new Dimension(110, 23));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(16, 2, 6, 0);
        pnlSwapBorrowedMoneyDetailsOut.add(btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition, gridBagConstraints);

        btnSwapBorrowedMoneyDetailsBreakDownLightTrivialActAddition.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // Inserts at the swap-borrow table's current row.
                ctrl.insertRow(LM0010LoanPayableRegPanelCtrl.DETAIL_SWAP_B, ssSwapBDtl.getCurrentRow());
            }

        });

        btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision.setLangMessageID("C02885");
        btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision.setTabControlNo(19);
        btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision.setMaximumSize(new Dimension(110, 23));
        btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision.setMinimumSize(new Dimension(110, 23));
        btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision.setPreferredSize(new Dimension(110, 23));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 2, 23, 37);
        pnlSwapBorrowedMoneyDetailsOut.add(btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision, gridBagConstraints);

        btnSwapBorrowedMoneyDetailsBreakDownDetailsDecision.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // After the panel check, confirmDetail always gets DETAIL_SWAP_B.
                if (ctrl.checkPanel(tbpnlBase.getSelectedIndex())) {
                    ctrl.confirmDetail(LM0010LoanPayableRegPanelCtrl.DETAIL_SWAP_B);
                }
            }

        });

        btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setLangMessageID("C02884");
        btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setTabControlNo(16);
        btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setMaximumSize(new Dimension(110, 23));
        btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setMinimumSize(new Dimension(110, 23));
        btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.setPreferredSize(new Dimension(110, 23));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(16, 2, 6, 37);
        pnlSwapBorrowedMoneyDetailsOut.add(btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion, gridBagConstraints);

        btnSwapBorrowedMoneyDetailsBreakDownAllDetailsDeletion.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // Clears all swap-borrow details without any check.
                ctrl.deleteAll(LM0010LoanPayableRegPanelCtrl.DETAIL_SWAP_B);
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // The swap-borrow button block goes above the table on tab 3.
        pnlSwapLoan.add(pnlSwapBorrowedMoneyDetailsOut, gridBagConstraints);

        // Tab 4 layout mirrors tab 0's, with swap-loan controls.
        pnlSwapLoanDetails.setLayout(new GridBagLayout());

        // The swap-loan hidden fields are added to the tab 2 panel, pnlSwapBorrowedMoneyDetails,
        // next to the swap-borrow ones.
        DenNoSwapL = new TTextField();
        pnlSwapBorrowedMoneyDetails.add(DenNoSwapL);
        DenNoSwapL.setVisible(false);
        DenNoSwapL.setValue(null);
        DenDateSwapL = new TPopupCalendar();
        pnlSwapBorrowedMoneyDetails.add(DenDateSwapL);
        DenDateSwapL.setVisible(false);
        DenDateSwapL.setValue(null);

        pnlSwapLoanOriginalPrincipalSub.setLayout(new GridBagLayout());

        pnlSwapLoanOriginalPrincipalSub.setMaximumSize(new Dimension(795, 480));
        pnlSwapLoanOriginalPrincipalSub.setMinimumSize(new Dimension(795, 480));
        pnlSwapLoanOriginalPrincipalSub.setPreferredSize(new Dimension(795, 480));
        pnlSwapLoanManagement.setLayout(new GridBagLayout());

        pnlSwapLoanManagement.setMaximumSize(new Dimension(400, 180));
        pnlSwapLoanManagement.setMinimumSize(new Dimension(400, 180));
        pnlSwapLoanManagement.setPreferredSize(new Dimension(400, 180));
        // Swap-loan management fields, with the same sizes and tab control numbers 36 to 41.
        ctrlSwapLoanManagement1Code.setButtonSize(85);
        ctrlSwapLoanManagement1Code.setFieldSize(75);
        ctrlSwapLoanManagement1Code.setMaxLength(10);
        ctrlSwapLoanManagement1Code.setNoticeSize(225);
        ctrlSwapLoanManagement1Code.setTabControlNo(36);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 10, 3, 0);
        pnlSwapLoanManagement.add(ctrlSwapLoanManagement1Code, gridBagConstraints);

        ctrlSwapLoanManagement2Code.setButtonSize(85);
        ctrlSwapLoanManagement2Code.setFieldSize(75);
        ctrlSwapLoanManagement2Code.setMaxLength(10);
        ctrlSwapLoanManagement2Code.setNoticeSize(225);
        ctrlSwapLoanManagement2Code.setTabControlNo(37);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 3, 0);
        pnlSwapLoanManagement.add(ctrlSwapLoanManagement2Code, gridBagConstraints);

        ctrlSwapLoanManagement3Code.setButtonSize(85);
        ctrlSwapLoanManagement3Code.setFieldSize(75);
        ctrlSwapLoanManagement3Code.setMaxLength(10);
        ctrlSwapLoanManagement3Code.setNoticeSize(225);
        ctrlSwapLoanManagement3Code.setTabControlNo(38);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 3, 0);
        pnlSwapLoanManagement.add(ctrlSwapLoanManagement3Code, gridBagConstraints);

        ctrlSwapLoanManagement4Code.setButtonSize(85);
        ctrlSwapLoanManagement4Code.setFieldSize(75);
        ctrlSwapLoanManagement4Code.setMaxLength(10);
        ctrlSwapLoanManagement4Code.setNoticeSize(225);
        ctrlSwapLoanManagement4Code.setTabControlNo(39);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 3, 0);
        pnlSwapLoanManagement.add(ctrlSwapLoanManagement4Code, gridBagConstraints);

        ctrlSwapLoanManagement5Code.setButtonSize(85);
        ctrlSwapLoanManagement5Code.setFieldSize(75);
        ctrlSwapLoanManagement5Code.setMaxLength(10);
        ctrlSwapLoanManagement5Code.setNoticeSize(225);
        ctrlSwapLoanManagement5Code.setTabControlNo(40);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 3, 0);
        pnlSwapLoanManagement.add(ctrlSwapLoanManagement5Code, gridBagConstraints);

        ctrlSwapLoanManagement6Code.setButtonSize(85);
        ctrlSwapLoanManagement6Code.setFieldSize(75);
        ctrlSwapLoanManagement6Code.setMaxLength(10);
        ctrlSwapLoanManagement6Code.setNoticeSize(225);
        ctrlSwapLoanManagement6Code.setTabControlNo(41);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 10, 0, 0);
        pnlSwapLoanManagement.add(ctrlSwapLoanManagement6Code, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(192, 0, 0, 12);
        pnlSwapLoanOriginalPrincipalSub.add(pnlSwapLoanManagement, gridBagConstraints);

        // pnlSwapLoanBottom holds the swap-loan interest payment at row 2 and refund at row 1.
        pnlSwapLoanBottom.setLayout(new GridBagLayout());

        pnlSwapLoanBottom.setMaximumSize(new Dimension(400, 260));
        pnlSwapLoanBottom.setMinimumSize(new Dimension(400, 260));
        pnlSwapLoanBottom.setPreferredSize(new Dimension(400, 260));
        pnlSwapLoanInterestPayment.setLayout(new GridBagLayout());

        pnlSwapLoanInterestPayment.setLangMessageID("C02869");
        pnlSwapLoanInterestPayment.setMaximumSize(new Dimension(410, 75));
        pnlSwapLoanInterestPayment.setMinimumSize(new Dimension(410, 75));
        // The preferred height here is 65 while the minimum and maximum are 75.
        pnlSwapLoanInterestPayment.setPreferredSize(new Dimension(410, 65));
        ctrlSwapLoanInterestUnitDivision.setComboSize(80);
        ctrlSwapLoanInterestUnitDivision.setLabelSize(75);
        ctrlSwapLoanInterestUnitDivision.setLangMessageID("C02902");
        ctrlSwapLoanInterestUnitDivision.setTabControlNo(53);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 4, 0);
        pnlSwapLoanInterestPayment.add(ctrlSwapLoanInterestUnitDivision, gridBagConstraints);

        dtSwapLoanInterestPeriodBegin.setLabelHAlignment(3);
        dtSwapLoanInterestPeriodBegin.setLabelSize(50);
        dtSwapLoanInterestPeriodBegin.setLangMessageID("C02871");
        dtSwapLoanInterestPeriodBegin.setTabControlNo(54);
        dtSwapLoanInterestPeriodBegin.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, -12, 2, 0);
        pnlSwapLoanInterestPayment.add(dtSwapLoanInterestPeriodBegin, gridBagConstraints);

        dtSwapLoanInterestPeriodEnd.setLabelHAlignment(3);
        dtSwapLoanInterestPeriodEnd.setLabelSize(15);
        dtSwapLoanInterestPeriodEnd.setLangMessageID("C01333");
        dtSwapLoanInterestPeriodEnd.setTabControlNo(55);
        dtSwapLoanInterestPeriodEnd.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 2, 0);
        pnlSwapLoanInterestPayment.add(dtSwapLoanInterestPeriodEnd, gridBagConstraints);

        ctrlSwapLoanInterestCycle.setFieldSize(40);
        ctrlSwapLoanInterestCycle.setMaxLength(2);
        ctrlSwapLoanInterestCycle.setLabelSize(75);
        ctrlSwapLoanInterestCycle.setLangMessageID("C02872");
        // The swap-loan interest cycle also defaults to "1" with at most two digits.
        ctrlSwapLoanInterestCycle.setValue("1");
        ctrlSwapLoanInterestCycle.setTabControlNo(56);
        ctrlSwapLoanInterestCycle.setNumericFormat("##");
        ctrlSwapLoanInterestCycle.setPositiveOnly(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(1, 0, 9, 55);
        pnlSwapLoanInterestPayment.add(ctrlSwapLoanInterestCycle, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 76, 9);
        pnlSwapLoanBottom.add(pnlSwapLoanInterestPayment, gridBagConstraints);

        pnlSwapLoanRefund.setLayout(new GridBagLayout());

        // Swap-loan refund uses the same grid and tab control numbers 46 to 52.
        pnlSwapLoanRefund.setLangMessageID("C00483");
        pnlSwapLoanRefund.setMaximumSize(new Dimension(410, 163));
        pnlSwapLoanRefund.setMinimumSize(new Dimension(410, 163));
        pnlSwapLoanRefund.setPreferredSize(new Dimension(410, 163));
        ctrlSwapLoanReturnUnitDivision.setComboSize(80);
        ctrlSwapLoanReturnUnitDivision.setTabControlNo(46);
        ctrlSwapLoanReturnUnitDivision.setLabelSize(75);
        ctrlSwapLoanReturnUnitDivision.setLangMessageID("C02903");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 40, 5, 0);
        pnlSwapLoanRefund.add(ctrlSwapLoanReturnUnitDivision, gridBagConstraints);

        dtSwapLoanReturnPeriodEnd.setLabelHAlignment(3);
        dtSwapLoanReturnPeriodEnd.setLabelSize(15);
        dtSwapLoanReturnPeriodEnd.setLangMessageID("C01333");
        dtSwapLoanReturnPeriodEnd.setTabControlNo(48);
        dtSwapLoanReturnPeriodEnd.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, -2, 5, 25);
        pnlSwapLoanRefund.add(dtSwapLoanReturnPeriodEnd, gridBagConstraints);

        ctrlSwapLoanReturnCycle.setFieldSize(40);
        ctrlSwapLoanReturnCycle.setMaxLength(2);
        ctrlSwapLoanReturnCycle.setLabelSize(75);
        ctrlSwapLoanReturnCycle.setLangMessageID("C02692");
        ctrlSwapLoanReturnCycle.setValue("1");
        ctrlSwapLoanReturnCycle.setTabControlNo(49);
        ctrlSwapLoanReturnCycle.setNumericFormat("##");
        ctrlSwapLoanReturnCycle.setPositiveOnly(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 20, 5, 19);
        pnlSwapLoanRefund.add(ctrlSwapLoanReturnCycle, gridBagConstraints);

        ctrlSwapLoanNo1Refundment.setLabelSize(80);
        ctrlSwapLoanNo1Refundment.setMaxLength(17);
        ctrlSwapLoanNo1Refundment.setNumericFormat("#,##0");
        ctrlSwapLoanNo1Refundment.setPositiveOnly(true);
        ctrlSwapLoanNo1Refundment.setLangMessageID("C02866");
        ctrlSwapLoanNo1Refundment.setValue("0");
        ctrlSwapLoanNo1Refundment.setTabControlNo(50);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(0, -9, 5, 33);
        pnlSwapLoanRefund.add(ctrlSwapLoanNo1Refundment, gridBagConstraints);

        ctrlSwapLoanLastInningRefundment.setLabelSize(75);
        ctrlSwapLoanLastInningRefundment.setMaxLength(17);
        ctrlSwapLoanLastInningRefundment.setNumericFormat("#,##0");
        ctrlSwapLoanLastInningRefundment.setPositiveOnly(true);
        ctrlSwapLoanLastInningRefundment.setLangMessageID("C02868");
        ctrlSwapLoanLastInningRefundment.setValue("0");
        ctrlSwapLoanLastInningRefundment.setTabControlNo(52);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(0, 0, 0, 36);
        pnlSwapLoanRefund.add(ctrlSwapLoanLastInningRefundment, gridBagConstraints);

        ctrlSwapLoanAfter2TimesRefundment.setLabelSize(100);
        ctrlSwapLoanAfter2TimesRefundment.setMaxLength(17);
        ctrlSwapLoanAfter2TimesRefundment.setNumericFormat("#,##0");
        ctrlSwapLoanAfter2TimesRefundment.setPositiveOnly(true);
        ctrlSwapLoanAfter2TimesRefundment.setLangMessageID("C02867");
        ctrlSwapLoanAfter2TimesRefundment.setValue("0");
        ctrlSwapLoanAfter2TimesRefundment.setTabControlNo(51);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(0, -18, 5, 44);
        pnlSwapLoanRefund.add(ctrlSwapLoanAfter2TimesRefundment, gridBagConstraints);

        dtSwapLoanReturnPeriodBegin.setLabelHAlignment(3);
        // The swap-loan refund begin date uses a label size of 51 and a left inset of 4, against
        // 50 and 5 on the other legs.
        dtSwapLoanReturnPeriodBegin.setLabelSize(51);
        dtSwapLoanReturnPeriodBegin.setLangMessageID("C02864");
        dtSwapLoanReturnPeriodBegin.setTabControlNo(47);
        dtSwapLoanReturnPeriodBegin.setValue(null);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 4, 5, 2);
        pnlSwapLoanRefund.add(dtSwapLoanReturnPeriodBegin, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 0, 9);
        pnlSwapLoanBottom.add(pnlSwapLoanRefund, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(0, 0, 223, 1);
        pnlSwapLoanOriginalPrincipalSub.add(pnlSwapLoanBottom, gridBagConstraints);

        pnlSwapLoanRepaymentMethod.setLayout(new GridBagLayout());

        // Swap-loan repayment method, with capital equality as the default.
        pnlSwapLoanRepaymentMethod.setLangMessageID("C01312");
        pnlSwapLoanRepaymentMethod.setMaximumSize(new Dimension(360, 60));
        pnlSwapLoanRepaymentMethod.setMinimumSize(new Dimension(360, 60));
        pnlSwapLoanRepaymentMethod.setPreferredSize(new Dimension(360, 60));
        rdoSwapLoanCapitalEquality.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanRepaymentMethod.add(rdoSwapLoanCapitalEquality);
        rdoSwapLoanCapitalEquality.setLangMessageID("C02860");
        rdoSwapLoanCapitalEquality.setSelected(true);
        rdoSwapLoanCapitalEquality.setTabControlNo(42);
        rdoSwapLoanCapitalEquality.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlSwapLoanRepaymentMethod.add(rdoSwapLoanCapitalEquality, gridBagConstraints);

        rdoSwapLoanExpiration.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanRepaymentMethod.add(rdoSwapLoanExpiration);
        rdoSwapLoanExpiration.setLangMessageID("C02861");
        rdoSwapLoanExpiration.setTabControlNo(43);
        rdoSwapLoanExpiration.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlSwapLoanRepaymentMethod.add(rdoSwapLoanExpiration, gridBagConstraints);

        rdoSwapLoanPrincipalAndInterestEquality.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanRepaymentMethod.add(rdoSwapLoanPrincipalAndInterestEquality);
        rdoSwapLoanPrincipalAndInterestEquality.setLangMessageID("C02862");
        rdoSwapLoanPrincipalAndInterestEquality.setTabControlNo(44);
        rdoSwapLoanPrincipalAndInterestEquality.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 0, 0, 10);
        pnlSwapLoanRepaymentMethod.add(rdoSwapLoanPrincipalAndInterestEquality, gridBagConstraints);

        rdoSwapLoanEtc.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanRepaymentMethod.add(rdoSwapLoanEtc);
        rdoSwapLoanEtc.setLangMessageID("C00338");
        rdoSwapLoanEtc.setTabControlNo(45);
        rdoSwapLoanEtc.setMargin(new Insets(0, 0, 0, 0));
        pnlSwapLoanRepaymentMethod.add(rdoSwapLoanEtc, new GridBagConstraints());

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 5, 0, 10);
        pnlSwapLoanOriginalPrincipalSub.add(pnlSwapLoanRepaymentMethod, gridBagConstraints);

        // Left column of tab 4, holding pnlSwapLoanUp and the rate condition block.
        pnlSwapLoanLeft.setLayout(new GridBagLayout());

        pnlSwapLoanLeft.setMaximumSize(new Dimension(385, 420));
        pnlSwapLoanLeft.setMinimumSize(new Dimension(385, 420));
        pnlSwapLoanLeft.setPreferredSize(new Dimension(385, 420));
        pnlSwapLoanLeft.setBorder(null);
        pnlSwapLoanUp.setLayout(new GridBagLayout());

        pnlSwapLoanUp.setMaximumSize(new Dimension(385, 205));
        pnlSwapLoanUp.setMinimumSize(new Dimension(385, 205));
        pnlSwapLoanUp.setPreferredSize(new Dimension(385, 205));
        // Swap-loan purpose lookup, limited to three characters.
        ctrlSwapLoanPurpose.setButtonSize(85);
        ctrlSwapLoanPurpose.setFieldSize(40);
        ctrlSwapLoanPurpose.setLangMessageID("C00533");
        ctrlSwapLoanPurpose.setMaxLength(3);
        ctrlSwapLoanPurpose.setNoticeSize(215);
        ctrlSwapLoanPurpose.setTabControlNo(10);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 3, 0);
        pnlSwapLoanUp.add(ctrlSwapLoanPurpose, gridBagConstraints);

        ctrlSwapLoanBankAccount.setButtonSize(85);
        ctrlSwapLoanBankAccount.setFieldSize(75);
        ctrlSwapLoanBankAccount.setLangMessageID("C00857");
        ctrlSwapLoanBankAccount.setMaxLength(10);
        ctrlSwapLoanBankAccount.setNoticeSize(210);
        ctrlSwapLoanBankAccount.setTabControlNo(11);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 3, 0);
        pnlSwapLoanUp.add(ctrlSwapLoanBankAccount, gridBagConstraints);

        ctrSwapLoanBorrowingCustomer.setButtonSize(85);
        ctrSwapLoanBorrowingCustomer.setFieldSize(75);
        ctrSwapLoanBorrowingCustomer.setLangMessageID("C02690");
        ctrSwapLoanBorrowingCustomer.setMaxLength(10);
        ctrSwapLoanBorrowingCustomer.setNoticeSize(210);
        ctrSwapLoanBorrowingCustomer.setTabControlNo(9);
        ctrSwapLoanBorrowingCustomer.setLoanCustomer(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 6, 3, 0);
        pnlSwapLoanUp.add(ctrSwapLoanBorrowingCustomer, gridBagConstraints);

        ctrlSwapLoanAppropriatingDepartment.setButtonSize(85);
        ctrlSwapLoanAppropriatingDepartment.setFieldSize(75);
        ctrlSwapLoanAppropriatingDepartment.setLangMessageID("C00863");
        ctrlSwapLoanAppropriatingDepartment.setMaxLength(10);
        ctrlSwapLoanAppropriatingDepartment.setNoticeSize(210);
        ctrlSwapLoanAppropriatingDepartment.setTabControlNo(12);
        ctrlSwapLoanAppropriatingDepartment.setSumDepartment(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 6, 2, 0);
        pnlSwapLoanUp.add(ctrlSwapLoanAppropriatingDepartment, gridBagConstraints);

        // Swap-loan borrowing row, laid out like the swap-borrow one, with the date at x1.
        pnlSwapLoanBorrowing.setLayout(new GridBagLayout());

        pnlSwapLoanBorrowing.setMaximumSize(new Dimension(380, 44));
        pnlSwapLoanBorrowing.setMinimumSize(new Dimension(380, 44));
        pnlSwapLoanBorrowing.setPreferredSize(new Dimension(380, 44));
        pnlSwapLoanBorrowing.setBorder(null);
        dtSwapLoanBorrowedMoneyday.setLabelHAlignment(3);
        dtSwapLoanBorrowedMoneyday.setLabelSize(45);
        dtSwapLoanBorrowedMoneyday.setLangMessageID("C02815");
        dtSwapLoanBorrowedMoneyday.setValue(null);
        dtSwapLoanBorrowedMoneyday.setTabControlNo(13);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 60, 0, 0);
        pnlSwapLoanBorrowing.add(dtSwapLoanBorrowedMoneyday, gridBagConstraints);

        pnlSwapLoanBankHolidayPayment.setLayout(new GridBagLayout());

        pnlSwapLoanBankHolidayPayment.setLangMessageID("C01045");
        pnlSwapLoanBankHolidayPayment.setMaximumSize(new Dimension(125, 40));
        pnlSwapLoanBankHolidayPayment.setMinimumSize(new Dimension(125, 40));
        pnlSwapLoanBankHolidayPayment.setPreferredSize(new Dimension(125, 40));
        rdoSwapLoanDayBefore.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanBankHolidayPayment.add(rdoSwapLoanDayBefore);
        rdoSwapLoanDayBefore.setLangMessageID("C00322");
        rdoSwapLoanDayBefore.setMargin(new Insets(0, 0, 0, 0));
        rdoSwapLoanDayBefore.setTabControlNo(14);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 8, 8, 0);
        pnlSwapLoanBankHolidayPayment.add(rdoSwapLoanDayBefore, gridBagConstraints);

        rdoSwapLoanNextDay.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanBankHolidayPayment.add(rdoSwapLoanNextDay);
        rdoSwapLoanNextDay.setLangMessageID("C01327");
        // Next day is the default for the swap-loan leg.
        rdoSwapLoanNextDay.setSelected(true);
        rdoSwapLoanNextDay.setMargin(new Insets(0, 0, 0, 0));
        rdoSwapLoanNextDay.setTabControlNo(15);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(0, 5, 8, 0);
        pnlSwapLoanBankHolidayPayment.add(rdoSwapLoanNextDay, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new Insets(0, 7, 0, 0);
        pnlSwapLoanBorrowing.add(pnlSwapLoanBankHolidayPayment, gridBagConstraints);

        chkSwapLoanBalloon.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSwapLoanBalloon.setLangMessageID("C02904");
        chkSwapLoanBalloon.setTabControlNo(16);
        chkSwapLoanBalloon.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 5, 0, 14);
        pnlSwapLoanBorrowing.add(chkSwapLoanBalloon, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new Insets(0, 0, 0, 5);
        pnlSwapLoanUp.add(pnlSwapLoanBorrowing, gridBagConstraints);

        pnlSwapLoanCurrency.setLayout(new GridBagLayout());

        pnlSwapLoanCurrency.setMaximumSize(new Dimension(380, 70));
        pnlSwapLoanCurrency.setMinimumSize(new Dimension(380, 70));
        pnlSwapLoanCurrency.setPreferredSize(new Dimension(380, 70));
        // The swap-loan currency control uses tab control number 18, where the principal and
        // swap-borrow controls use 17.
        TGuiUtil.setComponentSize(ctrlSwapLExchange, new Dimension(380, 50));
        ctrlSwapLExchange.setTabControlNo(18);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlSwapLoanCurrency.add(ctrlSwapLExchange, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        pnlSwapLoanUp.add(pnlSwapLoanCurrency, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(265, 0, 0, 0);
        pnlSwapLoanLeft.add(pnlSwapLoanUp, gridBagConstraints);

        pnlSwapLoanRateCondition.setLayout(new GridBagLayout());

        // Swap-loan rate condition block, with the same cells as the other legs.
        pnlSwapLoanRateCondition.setLangMessageID("C01042");
        pnlSwapLoanRateCondition.setMaximumSize(new Dimension(370, 210));
        pnlSwapLoanRateCondition.setMinimumSize(new Dimension(370, 210));
        pnlSwapLoanRateCondition.setPreferredSize(new Dimension(370, 210));
        pnlSwapLoanConsumptionCalculation.setLayout(new GridBagLayout());

        pnlSwapLoanConsumptionCalculation.setBorder(javax.swing.BorderFactory.createTitledBorder(""));
        pnlSwapLoanConsumptionCalculation.setMaximumSize(new Dimension(360, 32));
        pnlSwapLoanConsumptionCalculation.setMinimumSize(new Dimension(360, 32));
        pnlSwapLoanConsumptionCalculation.setPreferredSize(new Dimension(360, 32));
        pnlSwapLoanConsumptionCalculation.setBorder(null);
        // Swap-loan interest rate: six decimals, non-negative, starting at "0".
        ctrlSwapLoanInterest.setLabelSize(25);
        ctrlSwapLoanInterest.setMaxLength(10);
        ctrlSwapLoanInterest.setNumericFormat("##.######");
        ctrlSwapLoanInterest.setPositiveOnly(true);
        ctrlSwapLoanInterest.setMaxLength(8);
        ctrlSwapLoanInterest.setLangMessageID("C00126");
        ctrlSwapLoanInterest.setValue("0");
        ctrlSwapLoanInterest.setTabControlNo(22);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(14, 3, 12, 2);
        pnlSwapLoanConsumptionCalculation.add(ctrlSwapLoanInterest, gridBagConstraints);

        chkSwapLoanLibor.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        chkSwapLoanLibor.setLangMessageID("C01418");
        chkSwapLoanLibor.setTabControlNo(23);
        chkSwapLoanLibor.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(13, 12, 8, 121);
        pnlSwapLoanConsumptionCalculation.add(chkSwapLoanLibor, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.gridheight = 2;
        gridBagConstraints.anchor = GridBagConstraints.SOUTH;
        gridBagConstraints.insets = new Insets(1, 0, 0, 0);
        pnlSwapLoanRateCondition.add(pnlSwapLoanConsumptionCalculation, gridBagConstraints);

        pnlSwapLoanRateDivision.setLayout(new GridBagLayout());

        pnlSwapLoanRateDivision.setLangMessageID("C01041");
        pnlSwapLoanRateDivision.setMaximumSize(new Dimension(105, 60));
        pnlSwapLoanRateDivision.setMinimumSize(new Dimension(105, 60));
        pnlSwapLoanRateDivision.setPreferredSize(new Dimension(105, 60));
        rdoSwapLoanPayFirst.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanRateDivision.add(rdoSwapLoanPayFirst);
        rdoSwapLoanPayFirst.setLangMessageID("C00498");
        rdoSwapLoanPayFirst.setTabControlNo(24);
        rdoSwapLoanPayFirst.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 11, 5, 45);
        pnlSwapLoanRateDivision.add(rdoSwapLoanPayFirst, gridBagConstraints);

        rdoSwapLoanPayLater.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanRateDivision.add(rdoSwapLoanPayLater);
        rdoSwapLoanPayLater.setLangMessageID("C00005");
        // Pay later is the default swap-loan rate division.
        rdoSwapLoanPayLater.setSelected(true);
        rdoSwapLoanPayLater.setTabControlNo(25);
        rdoSwapLoanPayLater.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 11, 3, 46);
        pnlSwapLoanRateDivision.add(rdoSwapLoanPayLater, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlSwapLoanRateCondition.add(pnlSwapLoanRateDivision, gridBagConstraints);

        pnlSwapLoanInterestComputation.setLayout(new GridBagLayout());

        pnlSwapLoanInterestComputation.setLangMessageID("C02886");
        pnlSwapLoanInterestComputation.setMaximumSize(new Dimension(105, 60));
        pnlSwapLoanInterestComputation.setMinimumSize(new Dimension(105, 60));
        pnlSwapLoanInterestComputation.setPreferredSize(new Dimension(105, 60));
        rdoSwapLoanBothEnds.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanInterestComputation.add(rdoSwapLoanBothEnds);
        rdoSwapLoanBothEnds.setLangMessageID("C02888");
        rdoSwapLoanBothEnds.setTabControlNo(26);
        rdoSwapLoanBothEnds.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(-1, 5, 5, 45);
        pnlSwapLoanInterestComputation.add(rdoSwapLoanBothEnds, gridBagConstraints);

        rdoSwapLoanOneEnd.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanInterestComputation.add(rdoSwapLoanOneEnd);
        rdoSwapLoanOneEnd.setLangMessageID("C02889");
        // One end is the default swap-loan interest computation.
        rdoSwapLoanOneEnd.setSelected(true);
        rdoSwapLoanOneEnd.setTabControlNo(27);
        rdoSwapLoanOneEnd.setMargin(new Insets(0, 0, -1, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 5, 3, 46);
        pnlSwapLoanInterestComputation.add(rdoSwapLoanOneEnd, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlSwapLoanRateCondition.add(pnlSwapLoanInterestComputation, gridBagConstraints);

        pnlSwapLoanNumberOfStandardDays.setLayout(new GridBagLayout());

        pnlSwapLoanNumberOfStandardDays.setLangMessageID("C01039");
        pnlSwapLoanNumberOfStandardDays.setMaximumSize(new Dimension(105, 60));
        pnlSwapLoanNumberOfStandardDays.setMinimumSize(new Dimension(105, 60));
        pnlSwapLoanNumberOfStandardDays.setPreferredSize(new Dimension(105, 60));
        rdoSwapLoan365.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanNumberOfStandardDays.add(rdoSwapLoan365);
        rdoSwapLoan365.setLangMessageID("C02897");
        rdoSwapLoan365.setTabControlNo(28);
        rdoSwapLoan365.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(-5, 1, 5, 45);
        pnlSwapLoanNumberOfStandardDays.add(rdoSwapLoan365, gridBagConstraints);

        rdoSwapLoan360.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanNumberOfStandardDays.add(rdoSwapLoan360);
        rdoSwapLoan360.setLangMessageID("C02898");
        // 360 days is the default swap-loan day count.
        rdoSwapLoan360.setSelected(true);
        rdoSwapLoan360.setTabControlNo(29);
        rdoSwapLoan360.setMargin(new Insets(0, 0, 9, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 1, 0, 46);
        pnlSwapLoanNumberOfStandardDays.add(rdoSwapLoan360, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        pnlSwapLoanRateCondition.add(pnlSwapLoanNumberOfStandardDays, gridBagConstraints);

        pnlSwapLoanSubRateCondition.setLayout(new GridBagLayout());

        pnlSwapLoanSubRateCondition.setLangMessageID("C01042");
        pnlSwapLoanSubRateCondition.setMaximumSize(new Dimension(105, 83));
        pnlSwapLoanSubRateCondition.setMinimumSize(new Dimension(105, 83));
        pnlSwapLoanSubRateCondition.setPreferredSize(new Dimension(105, 83));
        rdoSwapLoanFixation.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanRateCondition.add(rdoSwapLoanFixation);
        rdoSwapLoanFixation.setLangMessageID("C02875");
        rdoSwapLoanFixation.setTabControlNo(33);
        rdoSwapLoanFixation.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 6, 5, 45);
        pnlSwapLoanSubRateCondition.add(rdoSwapLoanFixation, gridBagConstraints);

        rdoSwapLoanChange.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanRateCondition.add(rdoSwapLoanChange);
        rdoSwapLoanChange.setLangMessageID("C02874");
        // Change is the default swap-loan rate condition; all three share
        // btngrpSwapLoanRateCondition.
        rdoSwapLoanChange.setSelected(true);
        rdoSwapLoanChange.setTabControlNo(34);
        rdoSwapLoanChange.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 6, 0, 46);
        pnlSwapLoanSubRateCondition.add(rdoSwapLoanChange, gridBagConstraints);

        rdoSwapLoanInterestRateChoice.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanRateCondition.add(rdoSwapLoanInterestRateChoice);
        rdoSwapLoanInterestRateChoice.setLangMessageID("C02873");
        rdoSwapLoanInterestRateChoice.setTabControlNo(35);
        rdoSwapLoanInterestRateChoice.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 29, 5, 45);
        pnlSwapLoanSubRateCondition.add(rdoSwapLoanInterestRateChoice, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 1, 0);
        pnlSwapLoanRateCondition.add(pnlSwapLoanSubRateCondition, gridBagConstraints);

        pnlSwapLoanRoundingOff.setLayout(new GridBagLayout());

        pnlSwapLoanRoundingOff.setLangMessageID("C01238");
        pnlSwapLoanRoundingOff.setMaximumSize(new Dimension(105, 83));
        pnlSwapLoanRoundingOff.setMinimumSize(new Dimension(105, 83));
        pnlSwapLoanRoundingOff.setPreferredSize(new Dimension(105, 83));
        rdoSwapLoanRoundDown.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanRoundingOff.add(rdoSwapLoanRoundDown);
        rdoSwapLoanRoundDown.setLangMessageID("C01207");
        // Round down is the default swap-loan rounding.
        rdoSwapLoanRoundDown.setSelected(true);
        rdoSwapLoanRoundDown.setTabControlNo(30);
        rdoSwapLoanRoundDown.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(0, 20, 5, 45);
        pnlSwapLoanRoundingOff.add(rdoSwapLoanRoundDown, gridBagConstraints);

        rdoSwapLoanRoundUp.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanRoundingOff.add(rdoSwapLoanRoundUp);
        rdoSwapLoanRoundUp.setLangMessageID("C01208");
        rdoSwapLoanRoundUp.setTabControlNo(31);
        rdoSwapLoanRoundUp.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 21, 1, 46);
        pnlSwapLoanRoundingOff.add(rdoSwapLoanRoundUp, gridBagConstraints);

        rdoSwapLoanHalfAdjust.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        btngrpSwapLoanRoundingOff.add(rdoSwapLoanHalfAdjust);
        rdoSwapLoanHalfAdjust.setLangMessageID("C00215");
        rdoSwapLoanHalfAdjust.setTabControlNo(32);
        rdoSwapLoanHalfAdjust.setMargin(new Insets(0, 0, 0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(6, 21, 5, 45);
        pnlSwapLoanRoundingOff.add(rdoSwapLoanHalfAdjust, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 0, 1, 0);
        pnlSwapLoanRateCondition.add(pnlSwapLoanRoundingOff, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(0, 0, 269, 4);
        pnlSwapLoanLeft.add(pnlSwapLoanRateCondition, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(22, 0, 62, 0);
        pnlSwapLoanOriginalPrincipalSub.add(pnlSwapLoanLeft, gridBagConstraints);

        // The swap-loan header becomes tab 4's laid-out child.
        pnlSwapLoanDetails.add(pnlSwapLoanOriginalPrincipalSub, new GridBagConstraints());

        // Tab 5 layout: the button block at (1,0) and the swap-loan table at (1,1).
        pnlBreakDown.setLayout(new GridBagLayout());

        pnlSwapLoanDetailsOut.setLayout(new GridBagLayout());

        pnlSwapLoanDetailsOut.setMaximumSize(new Dimension(795, 90));
        pnlSwapLoanDetailsOut.setMinimumSize(new Dimension(795, 90));
        pnlSwapLoanDetailsOut.setPreferredSize(new Dimension(795, 90));
        pnlSwapLoanDetailsModify.setLangMessageID("");
        pnlSwapLoanDetailsModify.setLayout(new GridBagLayout());

        pnlSwapLoanDetailsModify.setMaximumSize(new Dimension(430, 70));
        pnlSwapLoanDetailsModify.setMinimumSize(new Dimension(430, 70));
        pnlSwapLoanDetailsModify.setPreferredSize(new Dimension(430, 70));
        // Swap-loan modification range and revision fields use the same defaults and tab control
        // numbers as tabs 1 and 3.
        ctrlSwapLoanDetailsModificationObejctNoBegin.setFieldSize(40);
        ctrlSwapLoanDetailsModificationObejctNoBegin.setMaxLength(4);
        ctrlSwapLoanDetailsModificationObejctNoBegin.setLabelSize(65);
        ctrlSwapLoanDetailsModificationObejctNoBegin.setLangMessageID("C01142");
        ctrlSwapLoanDetailsModificationObejctNoBegin.setNumericFormat("####");
        ctrlSwapLoanDetailsModificationObejctNoBegin.setPositiveOnly(true);
        ctrlSwapLoanDetailsModificationObejctNoBegin.setValue("1");
        ctrlSwapLoanDetailsModificationObejctNoBegin.setTabControlNo(8);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(1, 35, 4, 0);
        pnlSwapLoanDetailsModify.add(ctrlSwapLoanDetailsModificationObejctNoBegin, gridBagConstraints);

        ctrlSwapLoanDetailsModificationObejctNoEnd.setFieldSize(40);
        ctrlSwapLoanDetailsModificationObejctNoEnd.setMaxLength(4);
        ctrlSwapLoanDetailsModificationObejctNoEnd.setLabelSize(15);
        ctrlSwapLoanDetailsModificationObejctNoEnd.setLangMessageID("C01333");
        ctrlSwapLoanDetailsModificationObejctNoEnd.setNumericFormat("####");
        ctrlSwapLoanDetailsModificationObejctNoEnd.setPositiveOnly(true);
        ctrlSwapLoanDetailsModificationObejctNoEnd.setValue("1");
        ctrlSwapLoanDetailsModificationObejctNoEnd.setTabControlNo(9);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(1, 0, 4, 0);
        pnlSwapLoanDetailsModify.add(ctrlSwapLoanDetailsModificationObejctNoEnd, gridBagConstraints);

        ctrlSwapLoanDetailsRevisionInterestRate.setFieldSize(100);
        ctrlSwapLoanDetailsRevisionInterestRate.setMaxLength(10);
        ctrlSwapLoanDetailsRevisionInterestRate.setNumericFormat("##.######");
        ctrlSwapLoanDetailsRevisionInterestRate.setMaxLength(8);
        ctrlSwapLoanDetailsRevisionInterestRate.setPositiveOnly(true);
        ctrlSwapLoanDetailsRevisionInterestRate.setLabelSize(50);
        ctrlSwapLoanDetailsRevisionInterestRate.setLangMessageID("C02876");
        ctrlSwapLoanDetailsRevisionInterestRate.setValue("0");
        ctrlSwapLoanDetailsRevisionInterestRate.setTabControlNo(10);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(1, 0, 4, 0);
        pnlSwapLoanDetailsModify.add(ctrlSwapLoanDetailsRevisionInterestRate, gridBagConstraints);

        ctrlSwapLoanDetailsRevisionCapitalReturn.setFieldSize(100);
        ctrlSwapLoanDetailsRevisionCapitalReturn.setMaxLength(17);
        ctrlSwapLoanDetailsRevisionCapitalReturn.setNumericFormat("#,###,###,###,###.####");
        ctrlSwapLoanDetailsRevisionCapitalReturn.setPositiveOnly(true);
        ctrlSwapLoanDetailsRevisionCapitalReturn.setLabelSize(80);
        ctrlSwapLoanDetailsRevisionCapitalReturn.setLangMessageID("C02879");
        ctrlSwapLoanDetailsRevisionCapitalReturn.setValue("0");
        ctrlSwapLoanDetailsRevisionCapitalReturn.setTabControlNo(12);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
        gridBagConstraints.insets = new Insets(4, 40, 3, 0);
        pnlSwapLoanDetailsModify.add(ctrlSwapLoanDetailsRevisionCapitalReturn, gridBagConstraints);

        btnSwapLoanDetailsBreakDownCapitalReflection.setLangMessageID("C02877");
        btnSwapLoanDetailsBreakDownCapitalReflection.setTabControlNo(13);
        btnSwapLoanDetailsBreakDownCapitalReflection.setMaximumSize(new Dimension(85, 23));
        btnSwapLoanDetailsBreakDownCapitalReflection.setMinimumSize(new Dimension(85, 23));
        btnSwapLoanDetailsBreakDownCapitalReflection.setPreferredSize(new Dimension(85, 23));
        // Capital reflection for the swap-loan leg checks checkRepayInputSwapL(REPAY) before
        // updateRepay.
        btnSwapLoanDetailsBreakDownCapitalReflection.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                if (ctrl.checkRepayInputSwapL(LM0010LoanPayableRegPanelCtrl.REPAY)) {
                    ctrl.updateRepay(tbpnlBase.getSelectedIndex(), LM0010LoanPayableRegPanelCtrl.REPAY);

                }
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(3, 13, 4, 37);
        pnlSwapLoanDetailsModify.add(btnSwapLoanDetailsBreakDownCapitalReflection, gridBagConstraints);

        btnSwapLoanDetailsBreakDownInterestRateReflection.setLangMessageID("C02878");
        btnSwapLoanDetailsBreakDownInterestRateReflection.setTabControlNo(11);
        btnSwapLoanDetailsBreakDownInterestRateReflection.setMaximumSize(new Dimension(85, 23));
        btnSwapLoanDetailsBreakDownInterestRateReflection.setMinimumSize(new Dimension(85, 23));
        btnSwapLoanDetailsBreakDownInterestRateReflection.setPreferredSize(new Dimension(85, 23));
        btnSwapLoanDetailsBreakDownInterestRateReflection.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // The swap-loan interest reflection checks only checkRepayInputSwapL(INTEREST),
                // without checkPanel.
                if (ctrl.checkRepayInputSwapL(LM0010LoanPayableRegPanelCtrl.INTEREST)) {
                    ctrl.updateRepay(tbpnlBase.getSelectedIndex(), LM0010LoanPayableRegPanelCtrl.INTEREST);
                }
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 13, 1, 36);
        pnlSwapLoanDetailsModify.add(btnSwapLoanDetailsBreakDownInterestRateReflection, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(0, 36, 0, 6);
        pnlSwapLoanDetailsOut.add(pnlSwapLoanDetailsModify, gridBagConstraints);

        btnSwapLoanDetailsBreakDownDetailsReset.setLangMessageID("C02880");
        btnSwapLoanDetailsBreakDownDetailsReset.setTabControlNo(14);
        btnSwapLoanDetailsBreakDownDetailsReset.setMaximumSize(new Dimension(110, 23));
        btnSwapLoanDetailsBreakDownDetailsReset.setMinimumSize(new Dimension(110, 23));
        btnSwapLoanDetailsBreakDownDetailsReset.setPreferredSize(new Dimension(110, 23));
        btnSwapLoanDetailsBreakDownDetailsReset.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // Same two-stage check before calculate as on the other detail tabs.
                if (ctrl.detailCheck()) {
                    if (ctrl.checkPanel(tbpnlBase.getSelectedIndex())) {
                        ctrl.calculate(tbpnlBase.getSelectedIndex());
                    }
                }
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(16, 0, 6, 0);
        pnlSwapLoanDetailsOut.add(btnSwapLoanDetailsBreakDownDetailsReset, gridBagConstraints);

        btnSwapLoanDetailsBreakDownDetailsRecomputation.setLangMessageID("C02881");
        btnSwapLoanDetailsBreakDownDetailsRecomputation.setTabControlNo(17);
        btnSwapLoanDetailsBreakDownDetailsRecomputation.setMaximumSize(new Dimension(110, 23));
        btnSwapLoanDetailsBreakDownDetailsRecomputation.setMinimumSize(new Dimension(110, 23));
        btnSwapLoanDetailsBreakDownDetailsRecomputation.setPreferredSize(new Dimension(110, 23));
        btnSwapLoanDetailsBreakDownDetailsRecomputation.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // Recompute for the selected tab after the panel check.
                if (ctrl.checkPanel(tbpnlBase.getSelectedIndex())) {
                    ctrl.reCalFromPanel(tbpnlBase.getSelectedIndex());
                }
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 0, 23, 0);
        pnlSwapLoanDetailsOut.add(btnSwapLoanDetailsBreakDownDetailsRecomputation, gridBagConstraints);

        btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setLangMessageID("C02883");
        btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setTabControlNo(18);
        btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setMaximumSize(new Dimension(110, 23));
        btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setMinimumSize(new Dimension(110, 23));
        btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setPreferredSize(new Dimension(110, 23));
        // The swap-loan row deletion starts disabled as well.
        btnSwapLoanDetailsBreakDownLightTrivialActDeletion.setEnabled(false);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 23, 3);
        pnlSwapLoanDetailsOut.add(btnSwapLoanDetailsBreakDownLightTrivialActDeletion, gridBagConstraints);

        btnSwapLoanDetailsBreakDownLightTrivialActDeletion.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // On this tab, row deletion runs checkPanel first, unlike the principal and
                // swap-borrow row deletion buttons.
                if (ctrl.checkPanel(tbpnlBase.getSelectedIndex())) {
                    ctrl.deleteRow(LM0010LoanPayableRegPanelCtrl.DETAIL_SWAP_L,
                            ssSwapLDtl.getCurrentRow());
                }
            }

        });

        btnSwapLoanDetailsBreakDownLightTrivialActAddition.setLangMessageID("C02882");
        btnSwapLoanDetailsBreakDownLightTrivialActAddition.setTabControlNo(15);
        btnSwapLoanDetailsBreakDownLightTrivialActAddition.setMaximumSize(new Dimension(110, 23));
        btnSwapLoanDetailsBreakDownLightTrivialActAddition.setMinimumSize(new Dimension(110, 23));
        btnSwapLoanDetailsBreakDownLightTrivialActAddition.setPreferredSize(new Dimension(110, 23));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(16, 2, 6, 0);
        pnlSwapLoanDetailsOut.add(btnSwapLoanDetailsBreakDownLightTrivialActAddition, gridBagConstraints);

        btnSwapLoanDetailsBreakDownLightTrivialActAddition.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // Inserts at the swap-loan table's current row.
                ctrl.insertRow(LM0010LoanPayableRegPanelCtrl.DETAIL_SWAP_L, ssSwapLDtl.getCurrentRow());
            }

        });

        btnSwapLoanDetailsBreakDownDetailsDecision.setLangMessageID("C02885");
        btnSwapLoanDetailsBreakDownDetailsDecision.setTabControlNo(19);
        btnSwapLoanDetailsBreakDownDetailsDecision.setMaximumSize(new Dimension(110, 23));
        btnSwapLoanDetailsBreakDownDetailsDecision.setMinimumSize(new Dimension(110, 23));
        btnSwapLoanDetailsBreakDownDetailsDecision.setPreferredSize(new Dimension(110, 23));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 2, 23, 37);
        pnlSwapLoanDetailsOut.add(btnSwapLoanDetailsBreakDownDetailsDecision, gridBagConstraints);

        btnSwapLoanDetailsBreakDownDetailsDecision.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // After the panel check, confirmDetail always gets DETAIL_SWAP_L.
                if (ctrl.checkPanel(tbpnlBase.getSelectedIndex())) {
                    ctrl.confirmDetail(LM0010LoanPayableRegPanelCtrl.DETAIL_SWAP_L);
                }
            }

        });

        btnSwapLoanDetailsBreakDownAllDetailsDeletion.setLangMessageID("C02884");
        btnSwapLoanDetailsBreakDownAllDetailsDeletion.setTabControlNo(16);
        btnSwapLoanDetailsBreakDownAllDetailsDeletion.setMaximumSize(new Dimension(110, 23));
        btnSwapLoanDetailsBreakDownAllDetailsDeletion.setMinimumSize(new Dimension(110, 23));
        btnSwapLoanDetailsBreakDownAllDetailsDeletion.setPreferredSize(new Dimension(110, 23));

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(16, 2, 6, 37);
        pnlSwapLoanDetailsOut.add(btnSwapLoanDetailsBreakDownAllDetailsDeletion, gridBagConstraints);

        btnSwapLoanDetailsBreakDownAllDetailsDeletion.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {

                // Clears all swap-loan details without any check.
                ctrl.deleteAll(LM0010LoanPayableRegPanelCtrl.DETAIL_SWAP_L);
            }

        });

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        pnlBreakDown.add(pnlSwapLoanDetailsOut, gridBagConstraints);

        pnlSwapLoanDetailsSub.setLayout(new BoxLayout(pnlSwapLoanDetailsSub, BoxLayout.X_AXIS));

        pnlSwapLoanDetailsSub.setMaximumSize(new Dimension(795, 412));
        pnlSwapLoanDetailsSub.setMinimumSize(new Dimension(795, 412));
        pnlSwapLoanDetailsSub.setPreferredSize(new Dimension(795, 412));
        ssSwapLDtl.setTabControlNo(20);
        ssSwapLDtl.setRowLabelDisplay(false);
        pnlSwapLoanDetailsSub.add(ssSwapLDtl);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 0);
        // The swap-loan table fills both directions with full weight in its cell.
        pnlBreakDown.add(pnlSwapLoanDetailsSub, gridBagConstraints);

        // The same constraints object is reused, so tbpnlBase takes cell (1,1) of pnlBase with
        // fill BOTH and full weight.
        pnlBase.add(tbpnlBase, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // The tab area goes in row 3 of the panel, under the header.
        add(pnlBase, gridBagConstraints);

        pnlFooter.setLayout(new GridBagLayout());

        // The footer is zero-sized but has weight 1 in both directions, so it absorbs any space
        // left in the 800 by 600 panel.
        pnlFooter.setMaximumSize(new Dimension(0, 0));
        pnlFooter.setMinimumSize(new Dimension(0, 0));
        pnlFooter.setPreferredSize(new Dimension(0, 0));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.insets = new Insets(0, 5, 0, 0);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(pnlFooter, gridBagConstraints);

    }

    /** デフォルトのタブ使用フラグ */
    private void initTabCondition() {

        // Only tab 0 starts enabled: VISIBLE (2) for the principal header and NOT_VISIBLE (1) for
        // the other five tabs, until setUpdateData or another caller changes the states.
        tabCondition.setPriDetailTab(TabCondition.NOT_VISIBLE); // 借入-明細
        tabCondition.setPriHeaderTab(TabCondition.VISIBLE); // 借入-ヘッダー

        tabCondition.setSwapBDetailTab(TabCondition.NOT_VISIBLE); // 既存スワップ-明細
        tabCondition.setSwapBHeaderTab(TabCondition.NOT_VISIBLE); // 既存スワップ-ヘッダー

        tabCondition.setSwapLDetailTab(TabCondition.NOT_VISIBLE); // 新規スワップ-明細
        tabCondition.setSwapLHeaderTab(TabCondition.NOT_VISIBLE); // 新規スワップ-ヘッダー
    }

    /**
     * @return swapMap
     */
    public Map<Integer, LoanInfo> getSwapMap() {
        // Returns the live map, not a copy; changes made through it show up in getPrincipalInfo
        // and the other accessors.
        return swapMap;
    }

    /**
     * @param swapMap swapMap
     */
    public void setSwapMap(Map<Integer, LoanInfo> swapMap) {
        // Replaces the whole map. The accessors below assume keys 1, 2 and 3 are present; if one
        // is missing, its get method returns null and its set methods throw NullPointerException.
        this.swapMap = swapMap;
    }

    /**
     * swapMapを初期化
     */
    public void clearSwapMap() {
        // Builds a fresh map with an empty LoanInfo under each of the three keys, so every
        // accessor has an object to work on. Objects obtained earlier through the getters are no
        // longer in the map.
        swapMap = new HashMap<Integer, LoanInfo>();
        swapMap.put(1, new LoanInfo());
        swapMap.put(2, new LoanInfo());
        swapMap.put(3, new LoanInfo());
    }

    /**
     * 元本情報取得
     *
     * @return 元本情報
     */
    public LoanInfo getPrincipalInfo() {
        // Key 1 is the principal leg; getSwapBrowInfo reads key 2 and getSwapLaonInfo reads key 3.
        return swapMap.get(1);
    }

    /**
     * スワップ借入情報取得
     *
     * @return スワップ借入情報
     */
    public LoanInfo getSwapBrowInfo() {
        return swapMap.get(2);
    }

    /**
     * スワップ貸付情報取得
     *
     * @return 連想配列 スワップ貸付情報
     */
    public LoanInfo getSwapLaonInfo() {
        return swapMap.get(3);
    }

    /**
     * 元本情報設定
     *
     * @param info 元本情報
     */
    public void setPrincipalInfo(LoanInfo info) {
        // Loads info into the existing key-1 object through setLoanInfo instead of replacing the
        // map entry, so the same LoanInfo instance stays in the map.
        swapMap.get(1).setLoanInfo(info);
    }

    /**
     * スワップ借入情報設定
     *
     * @param info スワップ借入情報
     */
    public void setSwapBrowInfo(LoanInfo info) {
        // Same approach for key 2, the swap-borrow leg.
        swapMap.get(2).setLoanInfo(info);
    }

    /**
     * スワップ貸付情報設定
     *
     * @param info スワップ貸付情報
     */
    public void setSwapLoanInfo(LoanInfo info) {
        // Same approach for key 3, the swap-loan leg.
        swapMap.get(3).setLoanInfo(info);
    }

    /**
     * Headerをセットする
     *
     * @param lmHeader ヘッダーM（元本）
     */
    public void setPrincipalHeaderInfo(LM_LOAN_HDR lmHeader) {
        // Acts on the existing key-1 entry through setBaseLoan; the map itself is not changed.
        swapMap.get(1).setBaseLoan(lmHeader);
    }

    /**
     * Headerをセットする
     *
     * @param lmHeader ヘッダーM（既存スワップ）
     */
    public void setSwapBrowHeaderInfo(LM_LOAN_HDR lmHeader) {
        // Sets the header on the key-2 entry.
        swapMap.get(2).setBaseLoan(lmHeader);
    }

    /**
     * Headerをセットする
     *
     * @param lmHeader ヘッダーM（新規スワップ）
     */
    public void setSwapLoanHeaderInfo(LM_LOAN_HDR lmHeader) {
        // Sets the header on the key-3 entry.
        swapMap.get(3).setBaseLoan(lmHeader);
    }

    /**
     * 検索結果をGUIにセットする。設定後は書込モード
     *
     * @param swapMap 検索結果
     */
    public void setCopyData(Map<Integer, LoanInfo> swapMap) {
        // Clears the dialog fields and turns write mode on before anything is loaded.
        ctrl.clearFieldForDialog();
        ctrl.setWriteMode(true);

        // 返ってきた情報が元本？スワップ借入？スワップ貸付？
        if (swapMap.containsKey(1)) { // 依頼区分「元本」
            // Only one leg is copied. Keys are tested in the order 1, 2, 3 and the first present
            // wins, so a map holding keys 1 and 2 copies only the principal.
            LoanInfo info = swapMap.get(1);

            // 元本情報取得
            this.swapMap.get(1).setLoanInfo(info);

        } else if (swapMap.containsKey(2)) { // 依頼区分「スワップ」で元本と既存スワップ
            // Reached only when key 1 is absent.
            LoanInfo info = swapMap.get(2);

            // スワップ借入情報取得
            this.swapMap.get(2).setLoanInfo(info);

        } else if (swapMap.containsKey(3)) { // 依頼区分「スワップ」で元本と新規スワップ
            // Reached only when keys 1 and 2 are both absent.
            LoanInfo info = swapMap.get(3);

            // スワップ貸付情報取得
            this.swapMap.get(3).setLoanInfo(info);
        }

        // 元本Header描画
        ctrl.setPrincipalHeader();
        ctrl.setRollOver(0); // ロールオーバー
        // Roll-over becomes usable only on this copy path; setUpdateData disables it.
        chkRollOver.setEnabled(true);

        // The former borrowing number stays locked, and checking roll-over fills it without
        // unlocking it. Delete and Excel are turned off for the copied data.
        ctrlFormerBorrowedMoneyNumber.setEditable(false);
        btnDelete.setEnabled(false);
        btnExcel.setEnabled(false);

        // Runs after setPrincipalHeader, so anything that call put in DenNo or DenDate is cleared.
        DenNo.setValue("");
        DenDate.setValue(null);
    }

    /**
     * 検索結果をGUIにセットする。設定後は参照モード
     *
     * @param swapMap 検索結果
     */
    public void setUpdateData(Map swapMap) {
        // Clears the dialog fields, then loads every leg present in the raw map, casting each
        // value to LoanInfo. Write mode is set to false only after all legs are handled.
        ctrl.clearFieldForDialog();

        // Each present key is loaded into the matching entry of this.swapMap and drawn by the
        // controller. Its detail rows go to setTableDs with 1, 3 or 5, the tbpnlBase indexes of
        // the principal, swap-borrow and swap-loan detail tabs, and both of that leg's tabs become
        // UPDATED.
        if (swapMap.containsKey(1)) { // 依頼区分「元本」

            // 元本情報
            setPrincipalInfo((LoanInfo) swapMap.get(1));

            // 元本Header
            ctrl.setPrincipalHeader();

            // 明細行-借入データ
            ctrl.setTableDs(this.swapMap.get(1).getPaticulars(), 1);

            // 更新
            tabCondition.setPriHeaderTab(TabCondition.UPDATED);
            tabCondition.setPriDetailTab(TabCondition.UPDATED);
        }

        // スワップ借入情報
        if (swapMap.containsKey(2)) { // 依頼区分「スワップ」で元本と既存スワップ

            // スワップ借入情報
            setSwapBrowInfo((LoanInfo) swapMap.get(2));

            // スワップ借入Header情報
            ctrl.setSwapBHeader();

            // 明細行-貸付データ
            ctrl.setTableDs(this.swapMap.get(2).getPaticulars(),
                3);

            // 更新
            tabCondition.setSwapBHeaderTab(TabCondition.UPDATED);
            tabCondition.setSwapBDetailTab(TabCondition.UPDATED);

        } else { // 依頼区分「元本」の場合、元本のヘッダ情報のスワップ区分で判定
            // With no swap-borrow leg, the principal header decides: if its swap class equals
            // SWAP_KBN_SWAP, the swap-borrow header tab becomes VISIBLE and its detail tab keeps
            // its earlier state. This reads key 1 of the argument, so an argument without key 2
            // must contain key 1.
            LM_LOAN_HDR lmHeader = ((LoanInfo) swapMap.get(1))
                .getBaseLoan();

            // Example: a result holding only key 1 with a SWAP_KBN_SWAP header ends with tabs 0
            // and 1 UPDATED, tabs 2 and 4 VISIBLE, and tabs 3 and 5 as they were. This method does
            // not reset tab states itself.
            if (lmHeader.getLMH_SWAP_KBN() == LM_LOAN_HDR.SWAP_KBN_SWAP) {
                tabCondition.setSwapBHeaderTab(TabCondition.VISIBLE);
            }
        }

        // スワップ貸付情報
        if (swapMap.containsKey(3)) { // 依頼区分「スワップ」で元本と新規スワップ

            // スワップ貸付情報
            setSwapLoanInfo((LoanInfo) swapMap.get(3));

            // Draws the swap-loan header after its LoanInfo is loaded.
            ctrl.setSwapLHeader();

            // 明細行-貸付データ
            ctrl.setTableDs(this.swapMap.get(3).getPaticulars(),
                5);

            // 更新
            tabCondition.setSwapLDetailTab(TabCondition.UPDATED);
            tabCondition.setSwapLHeaderTab(TabCondition.UPDATED);

        } else { // 依頼区分「元本」の場合、元本のヘッダ情報のスワップ区分で判定
            // Same rule for the swap-loan leg: without key 3, a swap-class principal makes tab 4
            // VISIBLE.
            LM_LOAN_HDR lmHeader = ((LoanInfo) swapMap.get(1))
                .getBaseLoan();
            if (lmHeader.getLMH_SWAP_KBN() == LM_LOAN_HDR.SWAP_KBN_SWAP) {
                tabCondition.setSwapLHeaderTab(TabCondition.VISIBLE);
            }
        }

        // Delete and Excel are turned on for every loaded record, whatever tab is showing; the tab
        // listeners reset them on the next tab change.
        btnDelete.setEnabled(true);
        btnExcel.setEnabled(true);

        // Write mode goes off and roll-over is locked, leaving the panel in the reference mode
        // named in this method's description.
        ctrl.setWriteMode(false);
        chkRollOver.setEnabled(false);

        // スワップ区分設定後→元本の時のヘッダ情報を各スワップ貸借のヘッダ情報へもセット
        if (getPrincipalInfo().getBaseLoan()
            .getLMH_SWAP_KBN() == LM_LOAN_HDR.SWAP_KBN_SWAP) {

            // 既存スワップ
            if (!swapMap.containsKey(2)) {
                // When the principal is a swap and the swap-borrow leg was not in the result, that
                // entry receives the principal's header and is redrawn, so tab 2, made VISIBLE
                // above, opens with the principal's header values. getPrincipalInfo reads this
                // panel's map, not the argument.
                getSwapMap().get(2)
                    .setBaseLoan(getPrincipalInfo().getBaseLoan());
                ctrl.setSwapBHeader();
            }

            // 新規スワップ
            if (!swapMap.containsKey(3)) {
                // Same fill for the swap-loan entry when key 3 was absent, so tab 4 shows the
                // principal's header values.
                getSwapMap().get(3)
                    .setBaseLoan(getPrincipalInfo().getBaseLoan());
                ctrl.setSwapLHeader();
            }
        }
    }

    /**
     * @return tabCondition
     */
    public TabCondition getTabCondition() {
        // Returns the live TabCondition, so callers change tab states through the same object the
        // tab listeners read.
        return tabCondition;
    }

    /**
     * 各タブの使用制御をするクラスです<br>
     * 各タブでそれぞれのステータスを報告し<br>
     * 状態を管理するクラスです<br>
     */
    public class TabCondition {

        /**
         * 画面表示不可(使用不可)
         */
        public static final int NOT_VISIBLE = 1;

        /**
         * 新規入力(使用可)
         */
        public static final int VISIBLE = 2;

        /**
         * 更新(使用可)
         */
        public static final int UPDATED = 3;

        /** 元本Header */
        private int priHeaderTab;

        /** 元本明細 */
        private int priDetailTab;

        /** 新規スワップ貸付Header */
        private int swapLHeaderTab;

        /** 新規スワップ貸付明細 */
        private int swapLDetailTab;

        /** スワップ借入Header */
        private int swapBHeaderTab;

        /** スワップ借入明細 */
        private int swapBDetailTab;

        /**
         * The owning panel whose tbpnlBase the setters switch. Every setter uses it, so tbpnlBase
         * must exist before any setter is called.
         */
        private LM0010LoanPayableRegPanel parentPanel;

        /**
         * @param panel 親パネル
         */
        public TabCondition(LM0010LoanPayableRegPanel panel) {
            // Stores the panel only and touches no tabs, which is why the constructor can create
            // this before initComponents.
            parentPanel = panel;
        }

        /**
         * @param i ステータス
         */
        public void setPriDetailTab(int i) {
            // Controls tab 1, the principal detail tab. 1 disables the tab and 2 or 3 enable it;
            // any other value leaves the tab unchanged but is still stored and returned by the
            // getter.
            if (i == NOT_VISIBLE) {
                parentPanel.tbpnlBase.setEnabledAt(1, false);

            } else if (i == VISIBLE) {
                parentPanel.tbpnlBase.setEnabledAt(1, true);

            } else if (i == UPDATED) {
                parentPanel.tbpnlBase.setEnabledAt(1, true);
            }
            priDetailTab = i;
        }

        /**
         * @param i ステータス
         */
        public void setPriHeaderTab(int i) {
            // Controls tab 0, the principal header. The tab 0 listener compares the stored value
            // with 2 and 3 to set Delete and Excel.
            if (i == NOT_VISIBLE) {
                parentPanel.tbpnlBase.setEnabledAt(0, false);

            } else if (i == VISIBLE) {
                parentPanel.tbpnlBase.setEnabledAt(0, true);

            } else if (i == UPDATED) {
                parentPanel.tbpnlBase.setEnabledAt(0, true);
            }
            priHeaderTab = i;
        }

        /**
         * @return priDetailTab
         */
        public int getPriDetailTab() {
            // Returns the stored principal detail state as it was set.
            return priDetailTab;
        }

        /**
         * @return priHeaderTab
         */
        public int getPriHeaderTab() {
            // Read by the tab 0 listener each time that tab becomes visible.
            return priHeaderTab;
        }

        /**
         * @param i ステータス
         */
        public void setSwapBDetailTab(int i) {
            // Controls tab 3, the swap-borrow detail tab, with the same 1/2/3 rule.
            if (i == NOT_VISIBLE) {
                parentPanel.tbpnlBase.setEnabledAt(3, false);
            } else if (i == VISIBLE) {
                parentPanel.tbpnlBase.setEnabledAt(3, true);
            } else if (i == UPDATED) {
                parentPanel.tbpnlBase.setEnabledAt(3, true);
            }
            swapBDetailTab = i;
        }

        /**
         * @param i ステータス
         */
        public void setSwapBHeaderTab(int i) {
            // Controls tab 2, the swap-borrow header tab; the stored value drives tab 2's
            // listener.
            if (i == NOT_VISIBLE) {
                parentPanel.tbpnlBase.setEnabledAt(2, false);
            } else if (i == VISIBLE) {
                parentPanel.tbpnlBase.setEnabledAt(2, true);
            } else if (i == UPDATED) {
                parentPanel.tbpnlBase.setEnabledAt(2, true);
            }
            swapBHeaderTab = i;
        }

        /**
         * @return swapBDetailTab
         */
        public int getSwapBDetailTab() {
            // Returns the stored swap-borrow detail state.
            return swapBDetailTab;
        }

        /**
         * @return swapBHeaderTab
         */
        public int getSwapBHeaderTab() {
            // Read by the tab 2 listener to choose the Delete and Excel states.
            return swapBHeaderTab;
        }

        /**
         * @param i ステータス
         */
        public void setSwapLDetailTab(int i) {
            // Controls tab 5, the swap-loan detail tab.
            if (i == NOT_VISIBLE) {
                parentPanel.tbpnlBase.setEnabledAt(5, false);
            } else if (i == VISIBLE) {
                parentPanel.tbpnlBase.setEnabledAt(5, true);
            } else if (i == UPDATED) {
                parentPanel.tbpnlBase.setEnabledAt(5, true);
            }
            swapLDetailTab = i;
        }

        /**
         * @param i ステータス
         */
        public void setSwapLHeaderTab(int i) {
            // Controls tab 4, the swap-loan header tab; the stored value drives tab 4's listener.
            if (i == NOT_VISIBLE) {
                parentPanel.tbpnlBase.setEnabledAt(4, false);
            } else if (i == VISIBLE) {
                parentPanel.tbpnlBase.setEnabledAt(4, true);
            } else if (i == UPDATED) {
                parentPanel.tbpnlBase.setEnabledAt(4, true);
            }
            swapLHeaderTab = i;
        }

        /**
         * @return swapLDetailTab
         */
        public int getSwapLDetailTab() {
            // Returns the stored swap-loan detail state.
            return swapLDetailTab;
        }

        /**
         * @return swapLHeaderTab
         */
        public int getSwapLHeaderTab() {
            // Read by the tab 4 listener to choose the Delete and Excel states.
            return swapLHeaderTab;
        }
    }

    /**
     * 通貨欄の表示を調整する
     */
    public class CurrencyExchangeField extends TCurrencyExchangeField {

        /** レート欄 */
        private TLabelNumericField exchangeRate;

        /** 上段パネル */
        private TPanel upperPanel;

        /** 下段パネル */
        private TPanel downPanel;

        /**
         * コンストラクタ
         *
         * @param rateBaseDate 計算基準日
         * @param type タイプ
         */
        public CurrencyExchangeField(TPopupCalendar rateBaseDate, int type) {
            // The superclass is built first with the calendar and type, then its controls are
            // rearranged. exchangeRate is therefore set by the time the constructor returns, and
            // getRateField does not return null after that.
            super(rateBaseDate, type);
            changeComponentsArrangement();
        }

        /**
         * レート欄取得
         *
         * @return レート欄
         */
        public TLabelNumericField getRateField() {
            // Returns the extra rate field this subclass adds, not the superclass's getNumRate;
            // initComponents hides it on the principal control only.
            return exchangeRate;
        }

        /**
         * パネルの配置調整
         */
        private void changeComponentsArrangement() {

            // Two rows of 380 by 25 are stacked in a 380 by 50 control: currency, getNumRate and
            // exchangeRate on top, input amount and base-currency amount below.
            upperPanel = new TPanel();
            downPanel = new TPanel();

            // 上段パネルサイズ指定
            TGuiUtil.setComponentSize(upperPanel, new Dimension(380, 25));

            // 下段パネルサイズ指定
            TGuiUtil.setComponentSize(downPanel, new Dimension(380, 25));

            // After the layout is replaced here, only the two row panels added at the end are laid
            // out directly by this component.
            setLayout(new GridBagLayout());
            TGuiUtil.setComponentSize(this, new Dimension(380, 50));
            GridBagConstraints gridBagConstraints = new GridBagConstraints();

            // 通貨表示領域
            getCurrencyField().setFieldSize(36);
            getCurrencyField().setButtonSize(50);

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            // Adding a component to upperPanel or downPanel detaches it from any container it was
            // in before, as Container.add does, so the superclass's controls are moved, not
            // duplicated.
            upperPanel.add(getCurrencyField(), gridBagConstraints);

            // レート
            getNumRate().setFieldSize(80);
            getNumRate().setLabelSize(40);
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            upperPanel.add(getNumRate(), gridBagConstraints);

            // 金額-外貨
            getNumInputAmount().setFieldSize(120);
            getNumInputAmount().setLabelSize(40);
            getNumInputAmount().setLangMessageID("C02696");
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            downPanel.add(getNumInputAmount(), gridBagConstraints);

            // 金額-基軸通貨
            getNumBaseCurrencyAmount().setFieldSize(120);
            getNumBaseCurrencyAmount().setLabelSize(76);
            getNumBaseCurrencyAmount().setLangMessageID("C02887");
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 30, 0, 0);
            downPanel.add(getNumBaseCurrencyAmount(), gridBagConstraints);

            // 為替レート
            exchangeRate = new TLabelNumericField();
            exchangeRate.setFieldSize(100);
            exchangeRate.setMaxLength(16);
            exchangeRate.setLabelSize(40);
            exchangeRate.setNumericFormat("########.######");
            exchangeRate.setMaxLength(14);
            exchangeRate.setPositiveOnly(true);
            exchangeRate.setLangMessageID("C00089");
            exchangeRate.setValue("0");
            exchangeRate.setTabControlNo(19);

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            // exchangeRate takes x2 of the top row, anchored west.
            upperPanel.add(exchangeRate, gridBagConstraints);

            // 上段パネルを追加
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            // The top row goes at y0 and the lower row at y1 of this control.
            add(upperPanel, gridBagConstraints);

            // 下段パネルを追加
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            add(downPanel, gridBagConstraints);
        }
    }

}
