/*
 * Swing panel that groups an amount field, a foreign-currency total, two tax amount fields, a
 * currency field, a tax code field and an inclusive/exclusive selector. All tax arithmetic and the
 * tax-class state live in a TAmountExchangeUnitCtrl, which is built with this panel. The
 * constructor creates the fields and only then calls ctrl.init(). Committing the amount, a
 * tax-code callback or either tax radio button each trigger ctrl.calculateTax(). Account-based
 * setup turns the tax inputs on or off depending on whether the account carries sales or purchase
 * tax.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.math.BigDecimal;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.account.fa.common.bizui.ctrl.TAmountExchangeUnitCtrl;
import jp.co.zaltefen.trans.account.master.entity.KmkMst;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.bizui.TCurrencyField;
import jp.co.zaltefen.trans.common.bizui.TTaxField;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;

/**
 * 金額入力コンポーネント
 */
public class TAmountExchangeUnit extends TPanel {

	/** シリアルバージョンID */
	private static final long serialVersionUID = 3215279128846289930L;

	/** 金額、合計（自通貨） */
	private TLabelNumericField kinField;

	/** 合計（外貨） */
	private TLabelNumericField inKinField;

	/** 消費税額（自通貨） */
	private TLabelNumericField taxKinField;

	/** 消費税額（外貨） */
	private TLabelNumericField taxInKinField;

	/** 通貨 */
	private TCurrencyField curField;

	/** 消費税 */
	private TTaxField taxField;

	/** 内税・外税 */
	private TTaxCalculationSelectField taxSelectField;

	/** コントローラ */
	private TAmountExchangeUnitCtrl ctrl = new TAmountExchangeUnitCtrl(this);

	/**
	 * コンストラクタ
	 */
	public TAmountExchangeUnit() {
		// The ctrl field initialiser runs before this body, while every field is still null, so
		// the fields must exist before ctrl.init() touches them through this panel.
		initComponents();
		ctrl.init();
	}

	/**
	 * 画面コンポーネント作成
	 */
	private void initComponents(){
		kinField = new TLabelNumericField();
		kinField.setInputVerifier(new TInputVerifier() {

			// Always returns true, so recalculating tax on commit never blocks focus from leaving
			// the amount field.
			public boolean verifyCommit(JComponent input) {
				ctrl.calculateTax();
				return true;
			}
		});

		inKinField = new TLabelNumericField();
		taxKinField = new TLabelNumericField();
		taxInKinField = new TLabelNumericField();
		curField = new TCurrencyField();
		taxField = new TTaxField();
		// after() fires once the tax code field has finished its own handling, so the
		// recalculation sees the new tax code.
		taxField.addCallControl(new CallBackListener() {

			@Override
			public void after() {
				ctrl.calculateTax();
			}
		});

		taxSelectField = new TTaxCalculationSelectField();
		taxSelectField.rdoIn.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// A wait cursor is shown only for the duration of the recalculation and is reset
				// to the default afterwards.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.calculateTax();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});

		// The exclusive button gets the same handler as the inclusive one, so switching either way
		// recalculates.
		taxSelectField.rdoOut.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				ctrl.calculateTax();
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
			}
		});
	}

	/**
	 * 税額計算
	 */
	public void calculateTax() {
		ctrl.calculateTax();
	}

	/**
	 * @return curField
	 */
	public TCurrencyField getCurField() {
		return curField;
	}

	/**
	 * @param curField
	 */
	public void setCurField(TCurrencyField curField) {
		this.curField = curField;
	}

	/**
	 * @return inKinField
	 */
	public TLabelNumericField getInKinField() {
		return inKinField;
	}

	/**
	 * @param inKinField
	 */
	public void setInKinField(TLabelNumericField inKinField) {
		this.inKinField = inKinField;
	}

	/**
	 * @return kinField
	 */
	public TLabelNumericField getKinField() {
		return kinField;
	}

	/**
	 * @param kinField
	 */
	public void setKinField(TLabelNumericField kinField) {
		// The listeners were attached to the original field in initComponents, so a field supplied
		// here does not trigger tax recalculation.
		this.kinField = kinField;
	}

	/**
	 * @return taxField
	 */
	public TTaxField getTaxField() {
		return taxField;
	}

	/**
	 * @param taxField
	 */
	public void setTaxField(TTaxField taxField) {
		this.taxField = taxField;
	}

	/**
	 * @return taxInKinField
	 */
	public TLabelNumericField getTaxInKinField() {
		return taxInKinField;
	}

	/**
	 * @param taxInKinField
	 */
	public void setTaxInKinField(TLabelNumericField taxInKinField) {
		this.taxInKinField = taxInKinField;
	}

	/**
	 * @return taxKinField
	 */
	public TLabelNumericField getTaxKinField() {
		return taxKinField;
	}

	/**
	 * @param taxKinField
	 */
	public void setTaxKinField(TLabelNumericField taxKinField) {
		this.taxKinField = taxKinField;
	}

	/**
	 * @return taxSelectField
	 */
	public TTaxCalculationSelectField getTaxSelectField() {
		return taxSelectField;
	}

	/**
	 * @param taxSelectField
	 */
	public void setTaxSelectField(TTaxCalculationSelectField taxSelectField) {
		this.taxSelectField = taxSelectField;
	}

	/**
	 * 科目に応じた税選択フィールド設定
	 * 
	 * @param kmkMst
	 */
	public void setTaxByKmk(KmkMst kmkMst) {
		// kmkMst must not be null. Its sales-tax and purchase-tax flags decide whether the tax
		// inputs are usable.
		setTaxFieldConfig(kmkMst.isUriZei(), kmkMst.isSirZei());
	}

	/**
	 * 税選択フィールド設定
	 * 
	 * @param sales 売上
	 * @param purchase 仕入
	 */
	public void setTaxFieldConfig(boolean sales, boolean purchase) {
		// When the account has neither tax, the inputs are cleared and then locked. Otherwise they
		// are unlocked and keep their current values.
		if (!sales && !purchase) {
			clearTaxField();
			setTaxFieldEditable(false);
		} else {
			setTaxFieldEditable(true);
		}
		// 消費税
		taxField.setSales(sales);
		taxField.setPurchase(purchase);
	}

	/**
	 * 税関連項目のEditable設定
	 * 
	 * @param editable
	 */
	public void setTaxFieldEditable(boolean editable) {
		// 消費税
		taxField.getButton().setEnabled(editable);
		// The lookup button, the code field, the inclusive/exclusive selector and the tax amount
		// field are toggled together.
		taxField.setEditable(editable);

		// 内税・外税フラグ
		taxSelectField.setEditable(editable);

		// 消費税金額
		taxKinField.setEditable(editable);
	}

	/**
	 * 税関連項目 クリア
	 */
	public void clearTaxField() {
		// 消費税
		taxField.setValue("");

		// 内税・外税フラグ
		taxSelectField.setSelected(1);

		// 消費税金額
		taxKinField.setNumberValue(0);
	}

	/**
	 * 税選択フィールド初期化
	 */
	public void initTaxfield() {
		// 税関連項目を編集不可にしてクリア
		setTaxFieldEditable(false);
		clearTaxField();
	}

	/**
	 * 消費税コード設定
	 * 
	 * @param value
	 */
	public void setTaxCode(String value) {
		getTaxField().setValue(value);
	}

	/**
	 * 金額を取得
	 * 
	 * @return 金額
	 */
	public BigDecimal getMainItemKeyValue() {
		// The amount is read through the controller rather than straight from kinField.
		return ctrl.getMainItemKeyValue();
	}

	/**
	 * 金額を設定
	 * 
	 * @param kin
	 */
	public void setKin(BigDecimal kin) {
		kinField.setNumberValue(kin);
	}

	/**
	 * 課税区分をオブジェクトに設定
	 * 
	 * @param zeiKbn
	 */
	public void setZeiKbn(int zeiKbn) {
		// The tax class is held by the controller; this call does not change the radio buttons
		// directly.
		ctrl.setZeiKbn(zeiKbn);
	}

	/**
	 * 課税区分を内部から取得
	 * 
	 * @return 課税区分
	 */
	public int getZeiKbn() {
		return ctrl.getZeiKbn();
	}

	/**
	 * フォーカスの順番を変更
	 * 
	 * @param no
	 */
	public void setTabControlNo(int no) {
		// All seven sub-fields get the same number, so they share one position in the tab order.
		kinField.setTabControlNo(no);
		inKinField.setTabControlNo(no);
		taxKinField.setTabControlNo(no);
		taxInKinField.setTabControlNo(no);

		curField.setTabControlNo(no);
		taxField.setTabControlNo(no);
		taxSelectField.setTabControlNo(no);
	}

	/**
	 * @return ctrl
	 */
	public TAmountExchangeUnitCtrl getCtrl() {
		return ctrl;
	}
}
