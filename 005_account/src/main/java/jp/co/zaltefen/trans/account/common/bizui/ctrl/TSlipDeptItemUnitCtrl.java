/*
 * Drives a slip input part made of a posting-company field, a department field and an account item
 * unit, and keeps each field's lookup parameters in step with the chosen company and department.
 * The constructor sets the company currency. init fills every field from the login company and
 * department and records the login company code. doCompanyAfter compares against that code, so
 * init must run first. Leaving the company field may call the servlet twice through
 * companyReplace, leaving the department field locks or unlocks the account item, and inputCheck
 * validates the fields in screen order.
 */
package jp.co.zaltefen.trans.account.common.bizui.ctrl;

import jp.co.zaltefen.trans.account.common.bizui.TSlipDeptItemUnit;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 伝票情報部品コントロールクラス
 */
public class TSlipDeptItemUnitCtrl extends TAppletClientBase {

	/** 対象サーブレット名 */
	private static final String TARGET_SERVLET = "TSlipDeptItemUnitServlet";

	/** パラメーター */
	protected TSlipDeptItemUnit field;

	/** ログインユーザーの会社コード */
	private String kaiCode;

	/**
	 * コントロールクラス
	 * 
	 * @param field TSlipDeptItemUnit
	 */
	public TSlipDeptItemUnitCtrl(TSlipDeptItemUnit field) {

		try {
			this.field = field;
			// The currency comes from the login company, not from whichever posting company is
			// chosen later; any exception here goes to errorHandler instead of leaving the
			// constructor.
			this.field.setCompanyCurrencyCode(TClientLoginInfo.getCompanyInfo().getBaseCurrencyCode());
		} catch (Exception e) {
			errorHandler(field, e);
		}
	}

	/**
	 * 起動時処理
	 */
	public void init() {
		// Resets to the login company and department; doCompanyAfter calls this again when the
		// company field is emptied.
		kaiCode = getLoginUserCompanyCode();
		String depCode = TClientLoginInfo.getInstance().getDepartmentCode();
		// 初期化
		field.getCtrlAppropriateCompany().setValue(kaiCode);// 計上会社

		field.getCtrlDepartmentField().setCompanyCode(kaiCode);// 計上部門
		field.getCtrlDepartmentField().setValue(depCode);

		// The account item lookup is scoped by the same company and department, and its value is
		// cleared so no item chosen under earlier settings remains.
		field.getCtrlAccountItemUnit().getInputParameter().setCompanyCode(kaiCode);// 勘定科目のパッラメータ
		field.getCtrlAccountItemUnit().getInputParameter().setDepartmentCode(depCode);
		field.getCtrlAccountItemUnit().getTItemField().setValue("");
	}

	/**
	 * コンポーネントの入力値のチェック
	 * 
	 * @return true:OK false:NG
	 */
	public boolean inputCheck() {
		// 計上会社
		if (Util.isNullOrEmpty(field.getCmpCode())) {
			// ** {0}を入力してください。
			showMessage(field, "I00002", new Object[] { "C00570" });
			// Checks stop at the first empty field, so only one message appears and focus moves to
			// that field; the order is company, department, account item, then the sub items.
			field.getCtrlAppropriateCompany().requestTextFocus();
			return false;
		}

		// 計上部門
		if (Util.isNullOrEmpty(field.getDepCode())) {
			// ** {0}を入力してください。
			showMessage(field, "I00002", new Object[] { "C00571" });
			field.getCtrlDepartmentField().requestTextFocus();
			return false;
		}

		// 勘定科目
		if (Util.isNullOrEmpty(field.getKmkCode())) {
			// ** {0}を入力してください。
			showMessage(field, "I00002", new Object[] { "C00572" });
			field.getCtrlAccountItemUnit().getTItemField().requestTextFocus();
			return false;
		}

		// 補助科目
		if (field.getCtrlAccountItemUnit().getTSubItemField().getField().isEditable()) {

			// The sub item is required only while its field is editable, which the account item
			// unit decides; an empty read-only sub item passes.
			if (Util.isNullOrEmpty(field.getHkmCode())) {
				// ** {0}を入力してください。
				showMessage(field, "I00002", new Object[] { "C00602" });
				field.getCtrlAccountItemUnit().getTSubItemField().requestTextFocus();
				return false;
			}

		}

		// 内訳科目
		if (field.getCtrlAccountItemUnit().getTBreakDownItemField().getField().isEditable()) {

			// The breakdown item follows the same rule as the sub item.
			if (Util.isNullOrEmpty(field.getUkmCode())) {
				// ** {0}を入力してください。
				showMessage(field, "I00002", new Object[] { "C00603" });
				field.getCtrlAccountItemUnit().getTBreakDownItemField().requestTextFocus();
				return false;
			}

		}

		return true;

	}

	/**
	 * 計上会社タブを離れてから横のロジック
	 * 
	 * @return true:OK false:NG
	 */
	public boolean doCompanyAfter() {
		// 計上部門初期化
		if (Util.isNullOrEmpty(field.getCtrlAppropriateCompany().getValue()) && Util.isNullOrEmpty(field.getCtrlAppropriateCompany().getNoticeValue())) {
			// With both code and name empty, every field is reset to the login company and
			// department; execution then falls through to the next check.
			init();

		}

		// Only a company with both a code and a name is applied; a half-filled field leaves the
		// dependent fields unchanged and still returns true.
		if (!Util.isNullOrEmpty(field.getCtrlAppropriateCompany().getValue()) && !Util.isNullOrEmpty(field.getCtrlAppropriateCompany().getNoticeValue())) {

			// 計上会社がログイン会社ではない場合、ログイン会社の計上会社が所有する計上会社Mから、選択された計上会社が存在するかチェックします
			if (!kaiCode.equals(field.getCtrlAppropriateCompany().getValue())) {

				// サーブレットので計上会社があるかをチェック
				if (!companyReplace(kaiCode, field.getCtrlAppropriateCompany().getValue())
					|| !companyReplace(field.getCtrlAppropriateCompany().getValue(), kaiCode)) {

					// companyReplace is asked in both directions, login company to chosen and
					// chosen to login; if the first fails the second is skipped, and either
					// failure returns here without touching the department or account fields.
					return false;
				}
			}

			// 選択された計上会社が「ログイン会社」の場合、計上部門Mから「ログイン会社が直接所有する計上部門のデータ」のみを表示対象とする。
			field.getCtrlDepartmentField().setCompanyCode(field.getCtrlAppropriateCompany().getValue());

			// 勘定科目のパッラメータ
			field.getCtrlAccountItemUnit().getInputParameter().setCompanyCode(field.getCtrlAppropriateCompany().getValue());
			// 同じ時はログイン部のコード直す
			if (kaiCode.equals(field.getCtrlAppropriateCompany().getValue())) {
				// Example: login company A with department D; choosing A passes D to the account
				// item lookup, choosing B passes an empty department.
				field.getCtrlAccountItemUnit().getInputParameter().setDepartmentCode(TClientLoginInfo.getInstance().getDepartmentCode());
			} else {
				field.getCtrlAccountItemUnit().getInputParameter().setDepartmentCode("");
			}

			// 同じ時はログイン部のコード直す
			if (kaiCode.equals(field.getCtrlAppropriateCompany().getValue())) {
				field.getCtrlDepartmentField().setValue(TClientLoginInfo.getInstance().getDepartmentCode());

				// The account item can be typed or searched only under the login company; under
				// another company it stays locked until doDepartment unlocks it for a filled
				// department.
				field.getCtrlAccountItemUnit().getTItemField().getButton().setEnabled(true);
				field.getCtrlAccountItemUnit().getTItemField().getField().setEditable(true);
			} else {
				field.getCtrlDepartmentField().setValue("");

				field.getCtrlAccountItemUnit().getTItemField().getButton().setEnabled(false);
				field.getCtrlAccountItemUnit().getTItemField().getField().setEditable(false);
			}
			// The account item value is cleared in both branches.
			field.getCtrlAccountItemUnit().getTItemField().setValue("");

		}
		return true;
	}

	/**
	 * 計上部門タブを離れてから横のロジック
	 */
	public void doDepartment() {
		// 勘定科目の引き継ぎパラメータを指定
		if (Util.isNullOrEmpty(field.getCtrlDepartmentField().getValue()) && Util.isNullOrEmpty(field.getCtrlDepartmentField().getNoticeValue())) {
			// 勘定科目の引き継ぎパラメータを指定
			String depKaiCode = field.getCtrlAppropriateCompany().getValue();
			// For an emptied department, the lookup company is taken from the current company
			// field.
			String depCode = TClientLoginInfo.getInstance().getDepartmentCode();

			field.getCtrlAccountItemUnit().getInputParameter().setCompanyCode(depKaiCode);
			field.getCtrlAccountItemUnit().getInputParameter().setDepartmentCode(depCode);
			field.getCtrlAccountItemUnit().getTItemField().setValue("");

		}

		// The lookup department is then always set from the department field, so in the empty case
		// the login department set just above is replaced by the field's empty value.
		field.getCtrlAccountItemUnit().getInputParameter().setDepartmentCode(field.getCtrlDepartmentField().getValue());

		// 計上部門に値ない時、勘定科目部品を使用不可にします
		if (Util.isNullOrEmpty(field.getCtrlDepartmentField().getValue()) || Util.isNullOrEmpty(field.getCtrlDepartmentField().getNoticeValue())) {
			// The account item is locked if either the department code or its name is missing, and
			// unlocked only when both are present.
			field.getCtrlAccountItemUnit().getTItemField().setEditable(false);
			field.getCtrlAccountItemUnit().getTItemField().getButton().setEnabled(false);
		} else {
			field.getCtrlAccountItemUnit().getTItemField().setEditable(true);
			field.getCtrlAccountItemUnit().getTItemField().getButton().setEnabled(true);
		}

	}

	/**
	 * サーブレットアクセス
	 * 
	 * @param companyCode 会社コード
	 * @param appropriateCompanyCode 計上会社コード
	 * @return boolean
	 */
	private boolean companyReplace(String companyCode, String appropriateCompanyCode) {

		try {
			// サーブレットのパラメータセット
			addSendValues("companyCode", companyCode);
			addSendValues("appropriateCompanyCode", appropriateCompanyCode);
			addSendValues("flag", "replace");

			// サーブレットへアクセス
			if (request(TARGET_SERVLET)) {
				return true;
			}

			errorHandler(field);
			return false;
		} catch (Exception e) {
			errorHandler(field, e);
		}

		return false;
	}

}
