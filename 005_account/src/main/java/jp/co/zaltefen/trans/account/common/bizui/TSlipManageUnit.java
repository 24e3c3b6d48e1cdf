/*
 * Builds a panel of customer, employee, six management and one non-accounting detail input fields,
 * laid out in three fixed-size columns, and hands out their codes and names to callers. The
 * constructor lays out the fields and then creates the controller with this panel. The tab number
 * and base date are pushed to the fields, while inPutSetting, isBlankCheck and init go straight to
 * the controller. setSlipItemUnit links an account item unit: listeners on its item, sub-item and
 * breakdown fields call the controller's value control again when a field's text differs from the
 * code last remembered in kmkCode, hmkCode or umkCode.
 */
package jp.co.zaltefen.trans.account.common.bizui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import jp.co.zaltefen.trans.account.common.bizui.ctrl.TSlipManageUnitCtrl;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.bizui.CallBackListener;
import jp.co.zaltefen.trans.common.bizui.TCustomerField;
import jp.co.zaltefen.trans.common.bizui.TEmployeeField;
import jp.co.zaltefen.trans.common.bizui.TManagementField;
import jp.co.zaltefen.trans.common.bizui.TNonAccountDtlField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 伝票管理ユニット
 */
public class TSlipManageUnit extends TPanel {

	/** コントローラ */
	protected TSlipManageUnitCtrl ctrl = null;

	/** 科目コントロール */
	TSlipDeptItemUnit slipItem;

	/** 科目 */
	protected String kmkCode = "";

	/** 補助科目 */
	protected String hmkCode = "";

	/** 内訳科目 */
	protected String umkCode = "";

	/** TPanel */
	public TPanel pnlBase;

	/** TPanel */
	public TPanel pnlDetail1;

	/** TPanel */
	public TPanel pnlDetail2;

	/** TPanel */
	public TPanel pnlDetail3;

	/** 相手先コントロール */
	public TCustomerField ctrlCustomer;

	/** 社員コントロール */
	public TEmployeeField ctrlEmployee;

	/** 管理１コントロール */
	public TManagementField ctrlManagement1;

	/** 管理２コントロール */
	public TManagementField ctrlManagement2;

	/** 管理３コントロール */
	public TManagementField ctrlManagement3;

	/** 管理４コントロール */
	public TManagementField ctrlManagement4;

	/** 管理５コントロール */
	public TManagementField ctrlManagement5;

	/** 管理６コントロール */
	public TManagementField ctrlManagement6;

	/** 非会計用管理コントロール */
	public TNonAccountDtlField ctrlNonAccountingDetail;

	/**
	 * コンストラクタ
	 */
	public TSlipManageUnit() {
		// Layout runs first so the controller is given a panel whose field objects already exist;
		// swapping these two lines would hand it null fields.
		initComponents();
		ctrl = new TSlipManageUnitCtrl(this);
	}

	/**
	 * コンポーネント初期化
	 */
	protected void initComponents() {

		pnlBase = new TPanel();
		pnlDetail1 = new TPanel();
		pnlDetail2 = new TPanel();
		pnlDetail3 = new TPanel();
		ctrlCustomer = new TCustomerField();
		ctrlEmployee = new TEmployeeField();
		// Each management field is built with its own number, 1 to 6, matching the number in its
		// field name.
		ctrlManagement1 = new TManagementField(1);
		ctrlManagement2 = new TManagementField(2);
		ctrlManagement3 = new TManagementField(3);
		ctrlManagement4 = new TManagementField(4);
		ctrlManagement5 = new TManagementField(5);
		ctrlManagement6 = new TManagementField(6);
		ctrlNonAccountingDetail = new TNonAccountDtlField();

		pnlBase.setLayout(new java.awt.GridBagLayout());
		// The base is fixed at 800 by 80; the three columns are 305 + 310 + 180 = 795 wide, so
		// they fit inside it.
		pnlBase.setMaximumSize(new java.awt.Dimension(800, 80));
		pnlBase.setMinimumSize(new java.awt.Dimension(800, 80));
		pnlBase.setPreferredSize(new java.awt.Dimension(800, 80));

		pnlDetail1.setLayout(new java.awt.GridBagLayout());
		pnlDetail1.setMaximumSize(new java.awt.Dimension(305, 80));
		pnlDetail1.setMinimumSize(new java.awt.Dimension(305, 80));
		pnlDetail1.setPreferredSize(new java.awt.Dimension(305, 80));

		ctrlCustomer.setNoticeSize(130);
		// The first field keeps the default grid position, and the later rows set gridx 0 and
		// gridy 1 to 3 explicitly, giving four stacked rows with a left inset of 10 in this
		// column.
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlCustomer, gridBagConstraints);

		ctrlEmployee.setNoticeSize(130);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlEmployee, gridBagConstraints);

		ctrlManagement1.setNoticeSize(130);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlManagement1, gridBagConstraints);

		ctrlManagement2.setNoticeSize(130);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = GridBagConstraints.WEST;
		gridBagConstraints.insets = new Insets(0, 10, 0, 0);
		pnlDetail1.add(ctrlManagement2, gridBagConstraints);

		// The second column repeats the four-row pattern for management fields 3 to 6, with a left
		// inset of 5 instead of 10.
		pnlDetail2.setLayout(new java.awt.GridBagLayout());
		pnlDetail2.setMaximumSize(new java.awt.Dimension(310, 80));
		pnlDetail2.setMinimumSize(new java.awt.Dimension(310, 80));
		pnlDetail2.setPreferredSize(new java.awt.Dimension(310, 80));

		ctrlManagement3.setNoticeSize(130);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		pnlDetail2.add(ctrlManagement3, gridBagConstraints);

		ctrlManagement4.setNoticeSize(130);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		pnlDetail2.add(ctrlManagement4, gridBagConstraints);

		ctrlManagement5.setNoticeSize(130);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 2;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		pnlDetail2.add(ctrlManagement5, gridBagConstraints);

		ctrlManagement6.setNoticeSize(130);
		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 3;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		gridBagConstraints.insets = new java.awt.Insets(0, 5, 0, 0);
		pnlDetail2.add(ctrlManagement6, gridBagConstraints);

		pnlDetail3.setLayout(new java.awt.GridBagLayout());
		pnlDetail3.setMaximumSize(new java.awt.Dimension(180, 80));
		pnlDetail3.setMinimumSize(new java.awt.Dimension(180, 80));
		pnlDetail3.setPreferredSize(new java.awt.Dimension(180, 80));

		// The constraints last set for ctrlManagement6 are passed again, so this field is added
		// with gridx 0, gridy 3, west anchor and a left inset of 5.
		pnlDetail3.add(ctrlNonAccountingDetail, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		// The three column panels sit side by side in row 0, at gridx 0, 1 and 2 of the base.
		pnlBase.add(pnlDetail1, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 1;
		gridBagConstraints.gridy = 0;
		pnlBase.add(pnlDetail2, gridBagConstraints);

		gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = 2;
		gridBagConstraints.gridy = 0;
		pnlBase.add(pnlDetail3, gridBagConstraints);

		add(pnlBase, new GridBagConstraints());
	}

	/**
	 * 相手先コントロールを返します。
	 * 
	 * @return 相手先コントロール
	 */
	public TCustomerField getCtrlCustomer() {
		return ctrlCustomer;
	}

	/**
	 * 社員コントロールを返します。
	 * 
	 * @return 社員コントロール
	 */
	public TEmployeeField getCtrlEmployee() {
		return ctrlEmployee;
	}

	/**
	 * 管理１コントロールを返します。
	 * 
	 * @return 管理１コントロール
	 */
	public TManagementField getCtrlManagement1() {
		return ctrlManagement1;
	}

	/**
	 * 管理２コントロールを返します。
	 * 
	 * @return 管理２コントロール
	 */
	public TManagementField getCtrlManagement2() {
		return ctrlManagement2;
	}

	/**
	 * 管理３コントロールを返します。
	 * 
	 * @return 管理３コントロール
	 */
	public TManagementField getCtrlManagement3() {
		return ctrlManagement3;
	}

	/**
	 * 管理４コントロールを返します。
	 * 
	 * @return 管理４コントロール
	 */
	public TManagementField getCtrlManagement4() {
		return ctrlManagement4;
	}

	/**
	 * 管理５コントロールを返します。
	 * 
	 * @return 管理５コントロール
	 */
	public TManagementField getCtrlManagement5() {
		return ctrlManagement5;
	}

	/**
	 * 管理６コントロールを返します。
	 * 
	 * @return 管理６コントロール
	 */
	public TManagementField getCtrlManagement6() {
		return ctrlManagement6;
	}

	/**
	 * 相手先を返します。
	 * 
	 * @return 相手先コード
	 */
	public String getCustomerCode() {
		// Codes come from each field's getValue, and the matching display names come from
		// getNoticeValue in the name getters below.
		return ctrlCustomer.getValue();
	}

	/**
	 * 社員コードを返します。
	 * 
	 * @return 社員コード
	 */
	public String getEmployeeCode() {
		return ctrlEmployee.getValue();
	}

	/**
	 * 管理１コードを返します。
	 * 
	 * @return 管理１コード
	 */
	public String getManagement1Code() {
		return ctrlManagement1.getValue();
	}

	/**
	 * 管理２コードを返します。
	 * 
	 * @return 管理２コード
	 */
	public String getManagement2Code() {
		return ctrlManagement2.getValue();
	}

	/**
	 * 管理３コードを返します。
	 * 
	 * @return 管理３コード
	 */
	public String getManagement3Code() {
		return ctrlManagement3.getValue();
	}

	/**
	 * 管理４コードを返します。
	 * 
	 * @return 管理４コード
	 */
	public String getManagement4Code() {
		return ctrlManagement4.getValue();
	}

	/**
	 * 管理５コードを返します。
	 * 
	 * @return 管理５コード
	 */
	public String getManagement5Code() {
		return ctrlManagement5.getValue();
	}

	/**
	 * 管理６コードを返します。
	 * 
	 * @return 管理６コード
	 */
	public String getManagement6Code() {
		return ctrlManagement6.getValue();
	}

	/**
	 * 非会計用管理１コードを返します。
	 * 
	 * @return 非会計用管理１コード
	 */
	public String getctrlNonAccountingDetail1Code() {
		// The single non-accounting field holds three values, read through getHm1Value,
		// getHm2Value and getHm3Value.
		return ctrlNonAccountingDetail.getHm1Value();
	}

	/**
	 * 非会計用管理２コードを返します。
	 * 
	 * @return 非会計用管理２コード
	 */
	public String getctrlNonAccountingDetail2Code() {
		return ctrlNonAccountingDetail.getHm2Value();
	}

	/**
	 * 非会計用管理３コードを返します。
	 * 
	 * @return 非会計用管理３コード
	 */
	public String getctrlNonAccountingDetail3Code() {
		return ctrlNonAccountingDetail.getHm3Value();
	}

	/**
	 * 相手先名称を返します。
	 * 
	 * @return 相手先名称
	 */
	public String getCustomerName() {
		return ctrlCustomer.getNoticeValue();
	}

	/**
	 * 社員名称を返します。
	 * 
	 * @return 社員名称
	 */
	public String getEmployeeName() {
		return ctrlEmployee.getNoticeValue();
	}

	/**
	 * 管理１コードの名称を返します。
	 * 
	 * @return 管理１名称
	 */
	public String getManagement1Name() {
		return ctrlManagement1.getNoticeValue();
	}

	/**
	 * 管理２コードの名称を返します。
	 * 
	 * @return 管理２名称
	 */
	public String getManagement2Name() {
		return ctrlManagement2.getNoticeValue();
	}

	/**
	 * 管理３コードの名称を返します。
	 * 
	 * @return 管理３名称
	 */
	public String getManagement3Name() {
		return ctrlManagement3.getNoticeValue();
	}

	/**
	 * 管理４コードの名称を返します。
	 * 
	 * @return 管理４名称
	 */
	public String getManagement4Name() {
		return ctrlManagement4.getNoticeValue();
	}

	/**
	 * 管理５コードの名称を返します。
	 * 
	 * @return 管理５名称
	 */
	public String getManagement5Name() {
		return ctrlManagement5.getNoticeValue();
	}

	/**
	 * 管理６コードの名称を返します。
	 * 
	 * @return 管理６名称
	 */
	public String getManagement6Name() {
		return ctrlManagement6.getNoticeValue();
	}

	/**
	 * 伝票入力のTabIndexを設定します
	 * 
	 * @param tabControlNo
	 */
	public void setTabControlNo(int tabControlNo) {

		// All nine input fields, the non-accounting one included, get the same tab number.
		ctrlCustomer.setTabControlNo(tabControlNo);
		ctrlEmployee.setTabControlNo(tabControlNo);
		ctrlManagement1.setTabControlNo(tabControlNo);
		ctrlManagement2.setTabControlNo(tabControlNo);
		ctrlManagement3.setTabControlNo(tabControlNo);
		ctrlManagement4.setTabControlNo(tabControlNo);
		ctrlManagement5.setTabControlNo(tabControlNo);
		ctrlManagement6.setTabControlNo(tabControlNo);
		ctrlNonAccountingDetail.setTabControlNo(tabControlNo);

	}

	/**
	 * 基準日を設定
	 * 
	 * @param termBasisDate
	 */
	public void setTermBasisDate(String termBasisDate) {

		// Only the customer, employee and six management fields receive the date; the
		// non-accounting detail field is not passed it.
		ctrlCustomer.setTermBasisDate(termBasisDate);
		ctrlEmployee.setTermBasisDate(termBasisDate);
		ctrlManagement1.setTermBasisDate(termBasisDate);
		ctrlManagement2.setTermBasisDate(termBasisDate);
		ctrlManagement3.setTermBasisDate(termBasisDate);
		ctrlManagement4.setTermBasisDate(termBasisDate);
		ctrlManagement5.setTermBasisDate(termBasisDate);
		ctrlManagement6.setTermBasisDate(termBasisDate);

	}

	/**
	 * パラメータの設定
	 * 
	 * @param kaiCode
	 * @param param
	 */
	public void inPutSetting(String kaiCode, AccountItemOutputParameter param) {
		// Goes the same controller path that the account field listeners use with the linked
		// unit's company code and output parameter.
		ctrl.setValueControl(kaiCode, param);
	}

	/**
	 * 必須項目がブランクかを検証する
	 * 
	 * @return true:OK false:NG
	 */
	public boolean isBlankCheck() {
		// Returns the controller's result as it is: true when the required fields pass, false
		// otherwise.
		return ctrl.isInputCheck();
	}

	/**
	 * 起動時の項目設定制御
	 */
	public void init() {
		ctrl.init();
	}

	/**
	 * 勘定科目ユニットを返す。
	 * 
	 * @return 勘定科目ユニット
	 */
	public TSlipDeptItemUnit getSlipItemUnit() {
		// Null until setSlipItemUnit has been called.
		return slipItem;
	}

	/**
	 * 非会計用管理ユニットを返します。
	 * 
	 * @return 非会計用管理ユニット
	 */
	public TNonAccountDtlField getCtrlNonAccountingDetail() {
		return ctrlNonAccountingDetail;
	}

	/**
	 * 伝票勘定科目コントロールのセッタ
	 * 
	 * @param slipItemUnit
	 */
	public void setSlipItemUnit(TSlipDeptItemUnit slipItemUnit) {

		// The listener bodies read slipItem when they fire, so calling this again makes all
		// listeners registered earlier read the newest unit.
		this.slipItem = slipItemUnit;

		// Item field listener: on a successful after-event with changed text, it refreshes the
		// controls and records all three codes.
		slipItemUnit.getCtrlAccountItemUnit().getTItemField().addCallControl(new CallBackListener() {
			// フィールドAfter処理
			public void after(boolean value) {

				// Only a true result whose item text differs from kmkCode triggers a refresh. For
				// example, with kmkCode "" and the user entering "1100", the controller runs and
				// kmkCode becomes "1100"; entering "1100" again changes nothing.
				if (value && !kmkCode.equals(Util.avoidNullNT(slipItem.getCtrlAccountItemUnit().getTItemField().getField().getText()))) {
					// Passes the linked unit's company code and its account item output parameter,
					// so the controller sees the item, sub-item and breakdown values as they stand
					// now.
					ctrl.setValueControl(getSlipItemUnit().getCmpCode(), getSlipItemUnit().getCtrlAccountItemUnit().getOutputParameter());
					kmkCode = Util.avoidNullNT(slipItem.getCtrlAccountItemUnit().getTItemField().getField().getText());
					// The sub-item and breakdown codes are also taken now, so their own listeners
					// do not refresh again when their text has not changed since this item change.
					hmkCode = Util.avoidNullNT(slipItem.getCtrlAccountItemUnit().getTSubItemField().getField().getText());
					umkCode = Util.avoidNullNT(slipItem.getCtrlAccountItemUnit().getTBreakDownItemField().getField().getText());
				}
			}
		});

		slipItemUnit.getCtrlAccountItemUnit().getTSubItemField().addCallControl(new CallBackListener() {
			// フィールドAfter処理
			public void after(boolean value) {
				// Sub-item listener: same test against hmkCode; on a change it refreshes and
				// records the sub-item and breakdown codes but leaves kmkCode as it is.
				if (value && !hmkCode.equals(Util.avoidNullNT(slipItem.getCtrlAccountItemUnit().getTSubItemField().getField()
						.getText()))) {
					ctrl.setValueControl(getSlipItemUnit().getCmpCode(), getSlipItemUnit().getCtrlAccountItemUnit().getOutputParameter());
					hmkCode = Util.avoidNullNT(slipItem.getCtrlAccountItemUnit().getTSubItemField().getField().getText());
					umkCode = Util.avoidNullNT(slipItem.getCtrlAccountItemUnit().getTBreakDownItemField().getField().getText());
				}
			}
		});

		slipItemUnit.getCtrlAccountItemUnit().getTBreakDownItemField().addCallControl(new CallBackListener() {
			// フィールドAfter処理
			public void after(boolean value) {
				// Breakdown listener: compares only against umkCode and, after a refresh, updates
				// just that code.
				if (value
						&& !umkCode
								.equals(Util.avoidNullNT(slipItem.getCtrlAccountItemUnit().getTBreakDownItemField().getField()
										.getText()))) {
					ctrl.setValueControl(getSlipItemUnit().getCmpCode(), getSlipItemUnit().getCtrlAccountItemUnit().getOutputParameter());
					umkCode = Util.avoidNullNT(slipItem.getCtrlAccountItemUnit().getTBreakDownItemField().getField().getText());
				}
			}
		});
	}

}
