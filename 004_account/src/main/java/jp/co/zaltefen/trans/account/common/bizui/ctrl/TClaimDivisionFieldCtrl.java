/*
 * Backs TClaimDivisionField: it looks up the entered claim-division code on
 * MR0020RequestDivisionMstServlet and puts the master's name into the field's notice area.
 * setValue checks the current code against the master and, when the field has a basis date,
 * against the master's validity period. showSearchDialog sets up REFDialogCtrl against the same
 * servlet and writes the picked code and name back to the field. Both use the field's company code
 * when it is set, and the login user's company code otherwise.
 */
package jp.co.zaltefen.trans.account.common.bizui.ctrl;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ar.entity.AR_SEI_MSTDto;
import jp.co.zaltefen.trans.account.ar.entity.ArSeiMstParameter;
import jp.co.zaltefen.trans.account.common.bizui.TClaimDivisionField;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 請求区分共通コントロール
 */
public class TClaimDivisionFieldCtrl extends TAppletClientBase {

	/** 請求区分 */
	protected TClaimDivisionField field;

	/** 対象サーブレット */
	private static final String TARGET_SERVLET = "MR0020RequestDivisionMstServlet";

	/**
	 * コンストラクタ
	 *
	 * @param itemField
	 */
	public TClaimDivisionFieldCtrl(TClaimDivisionField itemField) {
		this.field = itemField;
	}

	/**
	 * フィールドに値を設定する
	 *
	 * @return boolean true:成功
	 */
	public boolean setValue() {
		try {
			// コード取得
			String code = field.getValue();

			// コードが未入力の場合
			if (Util.isNullOrEmpty(code)) {
				// An empty code counts as valid: the name is cleared and the method returns true,
				// so focus may leave.
				field.setNoticeValue("");
				field.clearOldText();
				return true;
			}
			// コードでマスタ取得
			AR_SEI_MSTDto bean = getFieldData(code);

			// データ未取得の場合
			if (Util.isNullOrEmpty(bean)) {
				// For an unknown code, this warns, clears the name, returns focus to the text and
				// returns false, so the verifier keeps focus in the field.
				showMessage(field, "W00081", "C10092");

				field.setNoticeValue("");
				field.clearOldText();
				field.requestTextFocus();

				return false;
			}

			// 現時点で請求区分が有効か確認
			if (!Util.isNullOrEmpty(field.getTermBasisDate())) {
				Date termDate = DateUtil.toYMDDate(field.getTermBasisDate());
				// The basis date is cut to a day and must lie within STR_DATE..END_DATE inclusive;
				// a day equal to END_DATE passes because after is strict.
				if (termDate.after(bean.getEND_DATE()) || bean.getSTR_DATE().after(termDate)) {

					// Declining the confirmation rejects the code; accepting falls through, and
					// the name is shown just as for an in-term code.
					if (!showConfirmMessage(field, "Q00025", "C10092")) {
						field.clearOldText();
						field.requestTextFocus();
						return false;
					}
				}
			}

			// 名称をセット
			field.setNoticeValue(bean.getSEI_NAME());

			return true;

		} catch (Exception e) {
			// Exceptions end here with false, including the TException that wraps an IOException
			// from getFieldData.
			errorHandler(field, e);
			return false;
		}
	}

	/**
	 * 請求区分マスタを取得する
	 *
	 * @param code
	 * @return 請求区分マスタ情報
	 * @throws TException
	 */
	private AR_SEI_MSTDto getFieldData(String code) throws TException {
		try {
			addSendValues("flag", "getData");

			// 検索用パラメータ
			ArSeiMstParameter param = new ArSeiMstParameter();
			// The same company-code fallback is used in showSearchDialog, so the lookup and the
			// dialog query the same company.
			if (Util.isNullOrEmpty(field.getCompanyCode())) {
				param.setKaiCode(getLoginUserCompanyCode());
			} else {
				param.setKaiCode(field.getCompanyCode());
			}
			param.setSeiKbnCode(code);
			addSendObject(param);

			// リクエスト送信
			if (!request(TARGET_SERVLET)) {
				errorHandler(field, "E00009");
			}

			List<AR_SEI_MSTDto> list = (List) getResultObject();
			// When several rows match, only the first is used; an empty list gives null, which
			// setValue treats as not found.
			return list.isEmpty() ? null : list.get(0);

		} catch (IOException ex) {
			throw new TException(ex);
		}
	}

	/**
	 * 参照ボタンイベント
	 */
	public void showSearchDialog() {
		try {
			// 参照ダイアログの作成
			REFDialogCtrl ctrl = new REFDialogCtrl(field, REFDialogCtrl.AR_SEI_MST, getSearchDialogParam());

			// The dialog queries the same servlet as getFieldData. If the field already holds a
			// code, that code is prefilled and searched with searchData(false), so no warning
			// appears when nothing matches.
			ctrl.setServletName(TARGET_SERVLET);
			ctrl.setTermBasisDate(field.getTermBasisDate());
			if (Util.isNullOrEmpty(field.getCompanyCode())) {
				ctrl.setKaiCode(getLoginUserCompanyCode());
			} else {
				ctrl.setKaiCode(field.getCompanyCode());
			}

			// フィールドに値がある場合
			if (!Util.isNullOrEmpty(field.getValue())) {
				// コードセット
				ctrl.setCode(String.valueOf(field.getValue()));

				// 検索実行
				ctrl.searchData(false);
			}

			// ダイアログを開く
			ctrl.show();

			// 決イベント
			if (ctrl.isSettle()) {
				// 選択情報取得
				String[] info = ctrl.getCurrentInfo();

				// 代入
				field.setValue(info[0]);
				// The field.setValue call above is the overridden one, so the picked code is
				// looked up again with callbacks before info[1] sets the name.
				field.setNoticeValue(info[1]);
			}

			// Focus returns to the text field whether or not a row was settled.
			field.getField().requestFocus();
		} catch (Exception e) {
			errorHandler(field, e, "E00009");
		}
	}

	/**
	 * 参照ダイアログパラメータ取得
	 *
	 * @return Map
	 */
	protected Map<String, String> getSearchDialogParam() {
		Map<String, String> param = new HashMap<String, String>();
		// Each word ID is resolved to a label through getWord and passed to REFDialog under TITLE,
		// CODE, NAME or NAME_K.
		param.put("TITLE", getWord("C02520"));
		param.put("CODE", getWord("C10092"));
		param.put("NAME", getWord("C10096"));
		param.put("NAME_K", getWord("C10095"));
		return param;
	}
}
