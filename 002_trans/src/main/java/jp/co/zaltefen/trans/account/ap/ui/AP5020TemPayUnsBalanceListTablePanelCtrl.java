/*
 * Controls a balance list panel: the constructor creates the panel around this controller. If the
 * user accepts confirmation Q00011, doPreview gathers the company code, the two dates, the
 * department and the employee into an ApSlipParameter. It sends that parameter with the program ID
 * and a print flag, then asks the servlet for a download; if the user declines, nothing is sent.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;

/**
 * 仮払未清残高リストコントローラクラス
 */
public class AP5020TemPayUnsBalanceListTablePanelCtrl extends TPanelCtrlBase {

	/** メインパネル */
	private AP5020TemPayUnsBalanceListTablePanel panel;

	/** 処理対象のサーブレット */
	private static final String TRAGET_SERVLET = "AP5020TemPayUnsBalanceListTableServlet";

	/** プログラムID */
	private static final String PRG_ID = "AP5020";

	/**
	 * コンストラクタ
	 */
	public AP5020TemPayUnsBalanceListTablePanelCtrl() {
		super();
		try {
			panel = new AP5020TemPayUnsBalanceListTablePanel(this);
		} catch (Exception e) {
			// A failure while creating the panel is reported with message E00010.
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}
	
	/**
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return this.panel;
	}
	
	/**
	 * 印刷処理
	 */
	void doPreview() {

		// 確認メッセージ
		if (!showConfirmMessage(panel, "Q00011", "")) {
			return;
		}

		ApSlipParameter param = new ApSlipParameter();
		param.setKaiCode(getLoginUserCompanyCode()); // 会社コード
		param.setUnderDenDate(panel.dtObject.getValue()); // 日付
		param.setUnderSsyDate(panel.dtSettledDueDate.getValue()); // 清算予定日付
		param.setDepCode(panel.ctrlDepartmentField.getValue()); // 部門
		param.setEmpCode(panel.ctrlEmployeeField.getValue()); // 従業員
		// Sort order sent to the server, applied in the listed column sequence.
		param.setOrderBy("SWK_DEP_CODE,SWK_EMP_CODE,SWK_DEN_DATE,SWK_DEN_NO,SWK_SSY_DATE");

		super.addSendValues("prgID", PRG_ID);
		super.addSendDto(param);
		super.addSendValues("flag", "print");

		// ダウンロード
		if (!download(this.panel, TRAGET_SERVLET)) {
			return;
		}
	}
	
}
