/*
 * Builds the dialog for one shipbuilding payment slip. initComponents creates every control.
 * allocateComponents reads those fields, so it must run after initComponents; it places the
 * controls by absolute coordinates in an owner/vessel block and a two-column slip block, then
 * calls controlSetting. controlSetting makes the owner, vessel, seller, due date, slip number,
 * currency, rate and amount fields read-only, limits the numeric lengths using the company's key
 * currency and links the payment-method reference to the bank-account reference. setTabIndex sets
 * focus order apart from screen position.
 */
package jp.co.zaltefen.trans2.ow.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TCheckBox;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TLabel;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TBankAccountReference;
import jp.co.zaltefen.trans2.common.model.ui.TRemarkReference;
import jp.co.zaltefen.trans2.common.model.ui.TSlipDate;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentMethodReference;
import jp.co.zaltefen.trans2.common.model.ui.payment.TPaymentSettingReference;
import jp.co.zaltefen.trans2.common.model.ui.slip.TSlipNo;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.define.PaymentKind;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.currency.Currency;

/**
 * 造船代金伝票作成画面Dialog
 */
public class OW0280ShipbuildingSlipDialog extends TDialog {

	/** 決定ボタン */
	public TImageButton btnSettle;

	/** 取消ボタン */
	public TImageButton btnCancel;

	/** オーナー */
	public TLabelField ctrlOwnerCompany;
	
	/** オーナー名 */
	public TTextField txtOwnerCompanyName;

	/** 船 */
	public TLabelField ctrlVessel;

	/** 船名 */
	public TTextField txtVesselName;

	/** 支払予定日 */
	public TSlipDate ctrlDueDate;

	/** 伝票番号 */
	public TSlipNo ctrlSlipNo;

	/** 仕入先 */
	public TLabelField ctrlSeller;
	
	/** 仕入先名 */
	public TTextField txtSellerName;

	/** 仕入先請求書番号 */
	public TLabelField ctrlBillNo;

	/** 仕入先請求書発行日 */
	public TLabelPopupCalendar ctrlBillDate;

	/** 支払条件 */
	public TPaymentSettingReference ctrlPaymentSetting;

	/** 通貨 */
	public TLabelField ctrlCurrency;

	/** レート */
	public TLabelNumericField ctrlRate;

	/** 外貨取引 */
	public TCheckBox chkExchange;

	/** 外貨取引ラベル */
	public TLabel lblExchange;

	/** 支払区分 */
	public TPaymentMethodReference ctrlPaymentMethod;

	/** 銀行口座 */
	public TBankAccountReference ctrlBankAccount;

	/** 支払金額（入力） */
	public TLabelNumericField ctrlPaymentInputAmount;

	/** 支払金額（基軸） */
	public TLabelNumericField ctrlPaymentKeyAmount;

	/** 伝票備考 */
	public TRemarkReference ctrlSlipRemark;

	/**
	 * コンストラクタ
	 * 
	 * @param company 会社情報
	 * @param parent 親Form
	 */
	public OW0280ShipbuildingSlipDialog(Company company, Frame parent) {
		super(company, parent, true);
	}

	@Override
	public void initComponents() {

		btnSettle = new TImageButton(IconType.SETTLE);
		btnCancel = new TImageButton();
		ctrlOwnerCompany = new TLabelField();
		txtOwnerCompanyName = new TTextField();
		ctrlVessel = new TLabelField();
		txtVesselName = new TTextField();
		ctrlDueDate = new TSlipDate();
		ctrlSlipNo = new TSlipNo();
		ctrlSeller = new TLabelField();
		txtSellerName = new TTextField();
		ctrlBillNo = new TLabelField();
		ctrlBillDate = new TLabelPopupCalendar();
		ctrlPaymentSetting = new TPaymentSettingReference(true);
		ctrlCurrency = new TLabelField();
		ctrlRate = new TLabelNumericField();
		// Overrides setEnabled so that it changes only the button model's enabled flag and never
		// calls super.setEnabled. controlSetting's setEnabled(false) therefore disables the model,
		// while the checkbox component keeps its own enabled state.
		chkExchange = new TCheckBox() {

			@Override
			public void setEnabled(boolean b) {
				model.setEnabled(b);
			}
		};
		lblExchange = new TLabel();
		ctrlPaymentMethod = new TPaymentMethodReference();
		ctrlBankAccount = new TBankAccountReference();
		ctrlPaymentInputAmount = new TLabelNumericField();
		ctrlPaymentKeyAmount = new TLabelNumericField();
		ctrlSlipRemark = new TRemarkReference(true);
	}

	@Override
	public void allocateComponents() {

		// ウィンドウの設定
		this.setResizable(true);
		// The header buttons are placed relative to this width. getWidth() returns 750 after this
		// call, so X is 500, and the cancel button starts one settle-button width plus 10 pixels
		// further right.
		this.setSize(750, 300);

		// With no layout manager, each body control appears only where setLocation puts it, at the
		// size set for it here.
		pnlBody.setLayout(null);

		// 共通ボタン ---------------------------------------------------------

		final int X = getWidth() - 250;
		final int Y = 10;
		final int X_SPACE = 10;

		btnSettle.setSize(25, 100);
		btnSettle.setShortcutKey(KeyEvent.VK_F8);
		btnSettle.setLangMessageID("COW044"); // 決定
		btnSettle.setLocation(X, Y);
		pnlHeader.add(btnSettle);

		final int X3 = X + btnSettle.getWidth() + X_SPACE;

		btnCancel.setSize(25, 100);
		btnCancel.setShortcutKey(KeyEvent.VK_F12);
		btnCancel.setLangMessageID("COW227");
		btnCancel.setLocation(X3, Y);
		pnlHeader.add(btnCancel);

		// 確認対象情報 -------------------------------------------------------

		final int LBL_SIZE = 125;
		final int FLD_SIZE = 125;

		// x and y form a running cursor. Each control is placed at the cursor, then x moves right
		// by that control's width or y moves down by a row height plus a margin.
		int x = 0;
		int y = 5;

		ctrlOwnerCompany.setLabelSize(LBL_SIZE);
		ctrlOwnerCompany.setFieldSize(FLD_SIZE);
		ctrlOwnerCompany.setLangMessageID("COW083"); // オーナー
		ctrlOwnerCompany.setLocation(x, y);
		pnlBody.add(ctrlOwnerCompany);

		x += ctrlOwnerCompany.getWidth();
		TGuiUtil.setComponentSize(txtOwnerCompanyName, 230, 20);
		txtOwnerCompanyName.setLocation(x, y);
		pnlBody.add(txtOwnerCompanyName);

		// Resetting x to the owner control's left edge starts a new row under it, one name-field
		// height plus 5 pixels lower.
		x = ctrlOwnerCompany.getX();
		y += txtOwnerCompanyName.getHeight() + 5;

		ctrlVessel.setLabelSize(LBL_SIZE);
		ctrlVessel.setFieldSize(FLD_SIZE);
		ctrlVessel.setLangMessageID("COW033"); // 船
		ctrlVessel.setLocation(x, y);
		pnlBody.add(ctrlVessel);

		x += ctrlVessel.getWidth();
		TGuiUtil.setComponentSize(txtVesselName, 230, 20);
		txtVesselName.setLocation(x, y);
		pnlBody.add(txtVesselName);

		// 伝票情報 -----------------------------------------------------------

		final int X1 = 10;
		// X1 and X2 are the left edges of the slip block's two columns. MARGIN_Y is the gap
		// between rows inside the block, and MARGIN_Y2 is the larger gap that separates the block
		// from the owner and vessel rows.
		final int X2 = 350;

		final int MARGIN_Y = 0;
		final int MARGIN_Y2 = 15;

		x = X1;
		y += txtVesselName.getHeight() + MARGIN_Y2;

		ctrlDueDate.setLabelSize(75);
		ctrlDueDate.setLangMessageID("COW225"); // 支払予定日
		ctrlDueDate.setLocation(x, y);
		pnlBody.add(ctrlDueDate);

		x = X2;

		ctrlSlipNo.setLabelSize(80);
		ctrlSlipNo.setLangMessageID("COW226"); // 伝票No
		ctrlSlipNo.setLocation(x, y);
		pnlBody.add(ctrlSlipNo);

		x = X1;
		y += ctrlDueDate.getHeight() + MARGIN_Y;

		ctrlSeller.setLabelSize(75);
		ctrlSeller.setFieldSize(80);
		ctrlSeller.setLangMessageID("COW223"); // 仕入先
		ctrlSeller.setLocation(x, y);
		pnlBody.add(ctrlSeller);
		
		x += ctrlSeller.getWidth();
		TGuiUtil.setComponentSize(txtSellerName, 150, 20);
		txtSellerName.setLocation(x, y);
		pnlBody.add(txtSellerName);
		

		x = X2;

		ctrlBillNo.setLabelSize(80);
		ctrlBillNo.setFieldSize(140);
		ctrlBillNo.setLangMessageID("COW076"); // 請求書No
		ctrlBillNo.setLocation(x, y);
		pnlBody.add(ctrlBillNo);

		x += ctrlBillNo.getWidth();

		ctrlBillDate.setLabelSize(45);
		ctrlBillDate.setLangMessageID("COW077"); // 請求日
		ctrlBillDate.setLocation(x, y);
		pnlBody.add(ctrlBillDate);

		x = X1;
		y += ctrlSeller.getHeight() + MARGIN_Y;

		// The payment-terms reference is sized as a whole (310) and by part (code 80, name 150).
		// Its accountNo part is sized and added to pnlBody separately in the next step.
		TGuiUtil.setComponentSize(ctrlPaymentSetting, 310, 20);
		TGuiUtil.setComponentSize(ctrlPaymentSetting.code, 80, 20);
		TGuiUtil.setComponentSize(ctrlPaymentSetting.name, 150, 20);
		ctrlPaymentSetting.setLocation(x, y);
		pnlBody.add(ctrlPaymentSetting);

		// accountNo goes on the row below, shifted so its right edge lines up with the reference's
		// right edge. With x = 10 and a width of 310, it starts at 10 + 310 − 150 = 170, 20 pixels
		// lower.
		x += ctrlPaymentSetting.getWidth() - 150;
		y += 20;
		TGuiUtil.setComponentSize(ctrlPaymentSetting.accountNo, 150, 20);
		ctrlPaymentSetting.accountNo.setLocation(x, y);
		pnlBody.add(ctrlPaymentSetting.accountNo);

		x = X2;
		// The right column restarts at the payment-terms row, so currency sits beside payment
		// terms and rate sits one currency height lower.
		y = ctrlPaymentSetting.getY();

		ctrlCurrency.setLabelSize(80);
		ctrlCurrency.setFieldSize(30);
		ctrlCurrency.setLangMessageID("COW091"); // 通貨
		ctrlCurrency.setLocation(x, y);
		pnlBody.add(ctrlCurrency);

		y += ctrlCurrency.getHeight() + MARGIN_Y;

		ctrlRate.setLabelSize(80);
		ctrlRate.setFieldSize(140);
		ctrlRate.setLangMessageID("COW031"); // レート
		ctrlRate.setLocation(x, y);
		pnlBody.add(ctrlRate);

		x += ctrlRate.getWidth() + 5;
		y = ctrlRate.getY();

		TGuiUtil.setComponentSize(chkExchange, 20, 20);
		chkExchange.setLocation(x, y);
		pnlBody.add(chkExchange);

		x += chkExchange.getWidth();
		TGuiUtil.setComponentSize(lblExchange, 130, 20);
		lblExchange.setLangMessageID("COW032"); // 外貨取引
		lblExchange.setLocation(x, y);
		pnlBody.add(lblExchange);

		x = X1;
		// Here y is still the rate row, so adding one payment-terms height puts payment method
		// below both the rate row and the accountNo row, not directly under payment terms.
		y += ctrlPaymentSetting.getHeight() + MARGIN_Y;

		ctrlPaymentMethod.setLocation(x, y);
		pnlBody.add(ctrlPaymentMethod);

		y += ctrlPaymentMethod.getHeight() + MARGIN_Y;

		ctrlBankAccount.btn.setLangMessageID("COW075");
		ctrlBankAccount.setLocation(x, y);
		pnlBody.add(ctrlBankAccount);

		x = X2;
		// The amounts restart at the payment-method row, so input amount sits beside payment
		// method and key amount beside bank account.
		y = ctrlPaymentMethod.getY();

		ctrlPaymentInputAmount.setLabelSize(80);
		ctrlPaymentInputAmount.setFieldSize(140);
		ctrlPaymentInputAmount.setLangMessageID("COW070"); // 支払金額（入力）
		ctrlPaymentInputAmount.setLocation(x, y);
		pnlBody.add(ctrlPaymentInputAmount);

		y += ctrlPaymentInputAmount.getHeight() + MARGIN_Y;

		ctrlPaymentKeyAmount.setLabelSize(80);
		ctrlPaymentKeyAmount.setFieldSize(140);
		ctrlPaymentKeyAmount.setLangMessageID("COW069"); // 支払金額（基軸）
		ctrlPaymentKeyAmount.setLocation(x, y);
		pnlBody.add(ctrlPaymentKeyAmount);

		x = X1;
		// The remark is measured from the bank account's bottom edge, so it lands below the lowest
		// left-column control.
		y = ctrlBankAccount.getY() + ctrlBankAccount.getHeight() + MARGIN_Y;

		ctrlSlipRemark.btn.setLangMessageID("COW095");
		ctrlSlipRemark.setLocation(x, y);
		pnlBody.add(ctrlSlipRemark);

		// controlSetting is called from here, so the read-only flags, length limits and
		// payment-method links are set each time allocateComponents runs.
		controlSetting();
	}

	/**
	 * コントロール設定
	 */
	protected void controlSetting() {

		// 基軸通貨の小数点以下桁数取得
		final Currency keyCurrency = company.getAccountConfig().getKeyCurrency();
		// The key currency's decimal places set only the key-amount limits below. Rate and input
		// amount use a fixed four.
		final int decimalPoint = keyCurrency.getDecimalPoint();

		ctrlOwnerCompany.setEditable(false);		// オーナー
		txtOwnerCompanyName.setEditable(false);		// オーナー名
		ctrlVessel.setEditable(false);				// 船
		txtVesselName.setEditable(false);			// 船名
		ctrlDueDate.setEditable(false);				// 支払予定日
		ctrlSlipNo.setEditable(false);				// 伝票番号
		ctrlSeller.setEditable(false);				// 仕入先
		txtSellerName.setEditable(false);			// 仕入先名
		ctrlCurrency.setEditable(false);			// 通貨
		ctrlRate.setEditable(false);				// レート
		ctrlPaymentInputAmount.setEditable(false);	// 支払金額（入力）
		ctrlPaymentKeyAmount.setEditable(false);	// 支払金額（基軸）
		chkExchange.setEnabled(false);				// 外貨取引

		ctrlRate.setMaxLength(17, 4);
		ctrlPaymentInputAmount.setMaxLength(17, 4);
		// The first argument minus the second always stays 13. For example, 2 decimals gives (15,
		// 2) and 0 decimals gives (13, 0).
		ctrlPaymentKeyAmount.setMaxLength(13 + decimalPoint, decimalPoint);
		ctrlBillNo.setMaxLength(20);

		// 支払区分参照ボタンシリーズ設定
		{
			// The payment-method reference is given the bank-account reference so the two work as
			// a pair. The kinds passed to setErrPaymentKinds are the ones this slip treats as
			// errors.
			ctrlPaymentMethod.setBankAccountReference(ctrlBankAccount);

			ctrlPaymentMethod.setErrPaymentKinds(new PaymentKind[] {
				// エラーとする支払区分
				PaymentKind.EX_PAY_CASH,
				PaymentKind.EX_PAY_ERASE,
				PaymentKind.EX_PAY_OFFSET,
				PaymentKind.OTHER
				});

			// These two flags set the search condition the payment-method reference uses when
			// offering candidates: employee payments off, ex payments on.
			ctrlPaymentMethod.getSearchCondition().setUseEmployeePayment(false);

			ctrlPaymentMethod.getSearchCondition().setUseExPayment(true);
		}
	}

	/**
	 * フォーカスコントロール設定
	 */
	public void setTabIndex() {

		// Focus runs down the left column, then down the right column, then to the remark and the
		// two buttons. Numbering starts at 0, and chkExchange, lblExchange and
		// ctrlPaymentSetting.accountNo get no number here.
		int i = 0;
		
		ctrlOwnerCompany.setTabControlNo(i++);		// オーナー
		txtOwnerCompanyName.setTabControlNo(i++);	// オーナー名
		ctrlVessel.setTabControlNo(i++);			// 船
		txtVesselName.setTabControlNo(i++);			// 船名
		ctrlDueDate.setTabControlNo(i++);			// 支払予定日
		ctrlSeller.setTabControlNo(i++);			// 仕入先
		txtSellerName.setTabControlNo(i++);			// 仕入先名
		ctrlPaymentSetting.setTabControlNo(i++);	// 支払条件
		ctrlPaymentMethod.setTabControlNo(i++);		// 支払区分
		ctrlBankAccount.setTabControlNo(i++);		// 銀行口座
		ctrlSlipNo.setTabControlNo(i++);			// 伝票No
		ctrlBillNo.setTabControlNo(i++);			// 請求書No
		ctrlBillDate.setTabControlNo(i++);			// 請求日
		ctrlCurrency.setTabControlNo(i++);			// 通貨
		ctrlRate.setTabControlNo(i++);				// レート
		ctrlPaymentInputAmount.setTabControlNo(i++);// 支払金額（入力）
		ctrlPaymentKeyAmount.setTabControlNo(i++);	// 支払金額（基軸）
		ctrlSlipRemark.setTabControlNo(i++);		// 伝票備考
		btnSettle.setTabControlNo(i++);				// 決定
		btnCancel.setTabControlNo(i++);				// 取消
	}

}
