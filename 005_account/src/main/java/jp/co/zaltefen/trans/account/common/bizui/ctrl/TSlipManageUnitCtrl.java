/*
 * Controls a slip panel of customer, employee, six management fields and three non-accounting
 * detail fields, and switches each one on or off from the flags of the chosen account item. The
 * constructor runs init, which locks and clears every field and hides the management fields the
 * login company does not use. setValueControl then sets the posting company on the lookups and
 * enables fields from the account item flags. It also checks through findData that an already
 * entered customer still exists under that company. isInputCheck rejects the first enabled field
 * left empty.
 */
package jp.co.zaltefen.trans.account.common.bizui.ctrl;

import java.io.IOException;

import jp.co.zaltefen.trans.account.common.bizui.TSlipManageUnit;
import jp.co.zaltefen.trans.common.bizui.AccountItemOutputParameter;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.TRI_MST;

/**
 * TSlipManageUnitコントロールクラス
 */
public class TSlipManageUnitCtrl extends TAppletClientBase {

	/** TSlipManageUnit */
	protected TSlipManageUnit panel;

	/** 対象サーブレット名 */
	protected static final String TARGET_SERVLET = "MG0150CustomerMasterServlet";

	/**
	 * コンストラクタ
	 * 
	 * @param panel TSlipManageUnit
	 */
	public TSlipManageUnitCtrl(TSlipManageUnit panel) {

		this.panel = panel;

		// The panel therefore starts fully locked and cleared before any account item is applied.
		init();
	}

	/**
	 * 初期化処理
	 */
	public void init() {

		// Every field starts locked and empty; setValueControl unlocks the ones the account item
		// allows.
		panel.ctrlCustomer.setEditMode(false);
		panel.ctrlCustomer.clear();

		panel.ctrlEmployee.setEditMode(false);
		panel.ctrlEmployee.clear();

		panel.ctrlManagement1.setEditMode(false);
		panel.ctrlManagement1.clear();

		panel.ctrlManagement2.setEditMode(false);
		panel.ctrlManagement2.clear();

		panel.ctrlManagement3.setEditMode(false);
		panel.ctrlManagement3.clear();

		panel.ctrlManagement4.setEditMode(false);
		panel.ctrlManagement4.clear();

		panel.ctrlManagement5.setEditMode(false);
		panel.ctrlManagement5.clear();

		panel.ctrlManagement6.setEditMode(false);
		panel.ctrlManagement6.clear();

		panel.ctrlNonAccountingDetail.setEditableHm1(false);
		panel.ctrlNonAccountingDetail.setHm1Value("");
		panel.ctrlNonAccountingDetail.setEditableHm2(false);
		panel.ctrlNonAccountingDetail.setHm2Value("");
		panel.ctrlNonAccountingDetail.setEditableHm3(false);
		panel.ctrlNonAccountingDetail.setHm3Value("");

		// The code reads indexes 0 to 5 of the first array and 0 to 1 of the second, so the
		// company info must supply at least that many entries.
		boolean[] booKnrKbn = TClientLoginInfo.getCompanyInfo().isUseManageDivs();// 管理利用の含有フラグ
		int[] intNonAccount = TClientLoginInfo.getCompanyInfo().getNonAccountingDetailDivs(); // 非会計詳細
		// 管理非表示ルール
		if (!booKnrKbn[0]) {
			// Visibility is only ever turned off here, and isInputCheck skips hidden management
			// fields, so a field the company does not use is never required.
			panel.ctrlManagement1.setVisible(false);
		}
		if (!booKnrKbn[1]) {
			panel.ctrlManagement2.setVisible(false);
		}

		if (!booKnrKbn[2]) {
			panel.ctrlManagement3.setVisible(false);
		}

		if (!booKnrKbn[3]) {
			panel.ctrlManagement4.setVisible(false);
		}

		if (!booKnrKbn[4]) {
			panel.ctrlManagement5.setVisible(false);
		}

		if (!booKnrKbn[5]) {
			panel.ctrlManagement6.setVisible(false);
		}

		// 非会計詳細の入力不可ルール
		if (intNonAccount[0] == 0) {
			// A zero division entry keeps the matching detail field locked; the fields were
			// already locked above.
			panel.ctrlNonAccountingDetail.setEditableHm1(false);
		}
		if (intNonAccount[1] == 0) {
			panel.ctrlNonAccountingDetail.setEditableHm2(false);
		}
		if (intNonAccount[1] == 0) {
			panel.ctrlNonAccountingDetail.setEditableHm3(false);
		}
	}

	/**
	 * パラメータをセットします。
	 * 
	 * @param kaiCode 会社コード
	 * @param param 勘定科目の情報群
	 */
	public void setValueControl(String kaiCode, AccountItemOutputParameter param) {

		// 取引先Noに会社コードを設定
		panel.ctrlCustomer.setCompanyCode(kaiCode);

		// 社員コード
		// The company the employee field held before this call (empty is the login company) is
		// kept for the comparison below.
		String empKaiCode = Util.isNullOrEmpty(panel.ctrlEmployee.getCompanyCode()) ? getLoginUserCompanyCode()
				: panel.ctrlEmployee.getCompanyCode();
		panel.ctrlEmployee.setCompanyCode(kaiCode);

		// 管理部門1
		panel.ctrlManagement1.setCompanyCode(kaiCode);

		// 管理部門2
		panel.ctrlManagement2.setCompanyCode(kaiCode);

		// 管理部門3
		panel.ctrlManagement3.setCompanyCode(kaiCode);

		// 管理情報4
		panel.ctrlManagement4.setCompanyCode(kaiCode);

		// 管理情報5
		panel.ctrlManagement5.setCompanyCode(kaiCode);

		// 管理情報6
		panel.ctrlManagement6.setCompanyCode(kaiCode);

		// 入力フラグの取得
		String strTriCodeFlg = BooleanUtil.toString(param.isIncludeCustomerInputFlag());
		// Each flag is turned into a string by BooleanUtil and compared below with "0" for a
		// locked field and, for the customer, with "2", "3" or "4".
		String strEmpCodeFlg = BooleanUtil.toString(param.isIncludeEmployeeInputFlag());
		String strKnrFlg1 = BooleanUtil.toString(param.isIncludeManagement1InputFlag());
		String strKnrFlg2 = BooleanUtil.toString(param.isIncludeManagement2InputFlag());
		String strKnrFlg3 = BooleanUtil.toString(param.isIncludeManagement3InputFlag());
		String strKnrFlg4 = BooleanUtil.toString(param.isIncludeManagement4InputFlag());
		String strKnrFlg5 = BooleanUtil.toString(param.isIncludeManagement5InputFlag());
		String strKnrFlg6 = BooleanUtil.toString(param.isIncludeManagement6InputFlag());
		String strHmFlg1 = BooleanUtil.toString(param.isIncludeNonAccountingDetail1Flag());
		String strHmFlg2 = BooleanUtil.toString(param.isIncludeNonAccountingDetail2Flag());
		String strHmFlg3 = BooleanUtil.toString(param.isIncludeNonAccountingDetail3Flag());

		// 取引先
		if (!"".equals(param.getCustomerInputFlag()) && !"0".equals(strTriCodeFlg)) {

			panel.ctrlCustomer.setEditMode(true);

			// The customer's company code was set at the top of this method and findData sends it,
			// so an existing customer is looked up under the new company and cleared if it is not
			// found.
			recheckCustomer();

			// "2" sets only the tokui flag, "3" only the siire flag, "4" both; any other value
			// leaves the previous settings.
			if ("2".equals(strTriCodeFlg)) {
				// 得意先
				panel.ctrlCustomer.setSiire(false);
				panel.ctrlCustomer.setTokui(true);

			} else if ("3".equals(strTriCodeFlg)) {
				// 仕入先
				panel.ctrlCustomer.setSiire(true);
				panel.ctrlCustomer.setTokui(false);

			} else if ("4".equals(strTriCodeFlg)) {
				// 両方とも
				panel.ctrlCustomer.setSiire(true);
				panel.ctrlCustomer.setTokui(true);

			}

		} else {
			// A locked customer keeps whatever value it already had; unlike the other fields it is
			// not cleared here.
			panel.ctrlCustomer.setEditMode(false);
		}

		// 社員コード
		if ("0".equals(strEmpCodeFlg)) {
			// A locked employee loses both code and name.
			panel.ctrlEmployee.setEditMode(false);
			panel.ctrlEmployee.setValue("");
			panel.ctrlEmployee.setNoticeValue("");
		} else {
			panel.ctrlEmployee.setEditMode(true);

			// A changed company clears the employee; while the company stays the same, the login
			// employer code and short name are set.
			if (!kaiCode.equals(empKaiCode)) {
				// Example: login company A and an employee field with no company give empKaiCode
				// A; a call with A fills in the login employer, a call with B clears the employee.
				panel.ctrlEmployee.setValue("");
				panel.ctrlEmployee.setNoticeValue("");
			} else {
				panel.ctrlEmployee.setValue(TClientLoginInfo.getInstance().getEmployerCode());
				panel.ctrlEmployee.setNoticeValue(TClientLoginInfo.getInstance().getEmployerShortName());
			}

		}

		// 管理部門1
		if ("0".equals(strKnrFlg1)) {
			panel.ctrlManagement1.setEditMode(false);
			// A locked management field loses its value, which is cleared through its inner field
			// here and for fields 2 to 5.
			panel.ctrlManagement1.getField().setValue("");
		} else {
			panel.ctrlManagement1.setEditMode(true);
		}

		// 管理部門2
		if ("0".equals(strKnrFlg2)) {
			panel.ctrlManagement2.setEditMode(false);
			panel.ctrlManagement2.getField().setValue("");
		} else {
			panel.ctrlManagement2.setEditMode(true);
		}

		// 管理部門3
		if ("0".equals(strKnrFlg3)) {
			panel.ctrlManagement3.setEditMode(false);
			panel.ctrlManagement3.getField().setValue("");

		} else {
			panel.ctrlManagement3.setEditMode(true);

		}

		// 管理情報4
		if ("0".equals(strKnrFlg4)) {
			panel.ctrlManagement4.setEditMode(false);
			panel.ctrlManagement4.getField().setValue("");

		} else {
			panel.ctrlManagement4.setEditMode(true);

		}

		// 管理情報5
		if ("0".equals(strKnrFlg5)) {
			panel.ctrlManagement5.setEditMode(false);
			panel.ctrlManagement5.getField().setValue("");

		} else {
			panel.ctrlManagement5.setEditMode(true);

		}

		// 管理情報6
		if ("0".equals(strKnrFlg6)) {
			panel.ctrlManagement6.setEditMode(false);
			// Management 6 is cleared through setValue on the control itself rather than through
			// its inner field.
			panel.ctrlManagement6.setValue("");
		} else {
			panel.ctrlManagement6.setEditMode(true);
		}

		// 非会計詳細
		if ("0".equals(strHmFlg1)) {
			// Non-accounting details follow the same rule: locked and emptied for "0", editable
			// otherwise.
			panel.ctrlNonAccountingDetail.setEditableHm1(false);
			panel.ctrlNonAccountingDetail.setHm1Value("");
		} else {
			panel.ctrlNonAccountingDetail.setEditableHm1(true);
		}

		if ("0".equals(strHmFlg2)) {
			panel.ctrlNonAccountingDetail.setEditableHm2(false);
			panel.ctrlNonAccountingDetail.setHm2Value("");
		} else {
			panel.ctrlNonAccountingDetail.setEditableHm2(true);
		}

		if ("0".equals(strHmFlg3)) {
			panel.ctrlNonAccountingDetail.setEditableHm3(false);
			panel.ctrlNonAccountingDetail.setHm3Value("");
		} else {
			panel.ctrlNonAccountingDetail.setEditableHm3(true);
		}

	}

	/**
	 * 取引先コード再選択
	 */
	protected void recheckCustomer() {
		try {
			// An empty customer code needs no lookup.
			String code = panel.ctrlCustomer.getValue();
			if (Util.isNullOrEmpty(code)) {
				return;
			}
			TRI_MST bean = findData(code);

			// No match under the current company clears the customer.
			if (bean == null) {
				panel.ctrlCustomer.clear();
				return;
			}

		} catch (TRequestException e) {
			// Request and I/O failures are only printed, so the entered customer stays as it was.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * サーブレットアクセス
	 * 
	 * @param code
	 * @return TRI_MST
	 * @throws TRequestException 例外
	 * @throws IOException 入出力異常
	 */
	protected TRI_MST findData(String code) throws TRequestException, IOException {

		// The lookup sends the customer control's company code, so setCompanyCode must come before
		// this call; a failed request is raised as TRequestException, and recheckCustomer treats a
		// null result as no such customer.
		addSendValues("flag", "CustomerInfo");
		addSendValues("companyCode", panel.ctrlCustomer.getCompanyCode());
		addSendValues("customerCode", code);

		if (!request(TARGET_SERVLET)) {
			throw new TRequestException();
		}
		return (TRI_MST) getResultObject();
	}

	/**
	 * コンポーネントの入力値のチェック
	 * 
	 * @return true:OK false:NG
	 */
	public boolean isInputCheck() {

		// 取引先コード
		if (panel.ctrlCustomer.getButton().isEnabled() && panel.ctrlCustomer.isEmpty()) {
			// {0}を入力してください。
			showMessage(panel, "I00002", new Object[] { "C00786" });
			// A field counts as required while its search button is enabled; checks stop at the
			// first empty one, in the order customer, employee, management 1 to 6.
			panel.ctrlCustomer.getField().requestFocus();
			return false;
		}

		// 社員コード
		if (panel.ctrlEmployee.getButton().isEnabled() && panel.ctrlEmployee.isEmpty()) {
			// {0}を入力してください。
			showMessage(panel, "I00002", new Object[] { "C00697" });
			panel.ctrlEmployee.getField().requestFocus();
			return false;
		}

		// 管理部門1
		if (panel.ctrlManagement1.isVisible()) {
			// Management fields are checked only while visible, and the message names the field by
			// its button text followed by the word looked up for C00174.
			if (panel.ctrlManagement1.getButton().isEnabled() && Util.isNullOrEmpty(panel.ctrlManagement1.getValue())) {
				// ** {0}を入力してください。
				String management1Name = panel.ctrlManagement1.getButtonText() + getWord("C00174");
				super.showMessage(panel, "I00002", new Object[] { management1Name });
				panel.ctrlManagement1.requestTextFocus();
				return false;
			}
		}

		// 管理部門2
		if (panel.ctrlManagement2.isVisible()) {
			if (panel.ctrlManagement2.getButton().isEnabled() && Util.isNullOrEmpty(panel.ctrlManagement2.getValue())) {
				// ** {0}を入力してください。
				String management2Name = panel.ctrlManagement2.getButtonText() + getWord("C00174");
				super.showMessage(panel, "I00002", new Object[] { management2Name });
				panel.ctrlManagement2.requestTextFocus();
				return false;
			}
		}
		// 管理部門3
		if (this.panel.ctrlManagement3.isVisible()) {
			if (this.panel.ctrlManagement3.getButton().isEnabled() && Util.isNullOrEmpty(this.panel.ctrlManagement3.getValue())) {
				// ** {0}を入力してください。
				String management3Name = panel.ctrlManagement3.getButtonText() + getWord("C00174");
				super.showMessage(this.panel, "I00002", new Object[] { management3Name });
				this.panel.ctrlManagement3.requestTextFocus();
				return false;
			}
		}
		// 管理部門4
		if (this.panel.ctrlManagement4.isVisible()) {
			if (this.panel.ctrlManagement4.getButton().isEnabled() && Util.isNullOrEmpty(this.panel.ctrlManagement4.getValue())) {
				// ** {0}を入力してください。
				String management4Name = panel.ctrlManagement4.getButtonText() + getWord("C00174");
				super.showMessage(this.panel, "I00002", new Object[] { management4Name });
				this.panel.ctrlManagement4.requestTextFocus();
				return false;
			}
		}
		// 管理部門5
		if (this.panel.ctrlManagement5.isVisible()) {
			if (this.panel.ctrlManagement5.getButton().isEnabled() && Util.isNullOrEmpty(this.panel.ctrlManagement5.getValue())) {
				// ** {0}を入力してください。
				String management5Name = panel.ctrlManagement5.getButtonText() + getWord("C00174");
				super.showMessage(panel, "I00002", new Object[] { management5Name });
				this.panel.ctrlManagement5.requestTextFocus();
				return false;
			}
		}
		// 管理部門6
		if (this.panel.ctrlManagement6.isVisible()) {
			if (this.panel.ctrlManagement6.getButton().isEnabled() && Util.isNullOrEmpty(this.panel.ctrlManagement6.getValue())) {
				// ** {0}を入力してください。
				String management6Name = panel.ctrlManagement6.getButtonText() + getWord("C00174");
				super.showMessage(this.panel, "I00002", new Object[] { management6Name });
				this.panel.ctrlManagement6.requestTextFocus();
				return false;
			}
		}

		// Every enabled, visible field has a value.
		return true;
	}

}
