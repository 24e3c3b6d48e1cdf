/*
 * Drives the borrowed-money basic settings screen. It loads saved settings from one servlet with
 * flag "find" and saves them to the same servlet with flag "insert". The constructor builds the
 * panel, passing itself in, then refreshes login info and runs the first search. On load, each of
 * the six check boxes is enabled only when the company uses that management division, and its name
 * is shown beside it. On save, one LM_CTL_MST object carries all six flags plus company code,
 * input time, program ID and user code.
 */
package jp.co.zaltefen.trans.account.lm.ui;

import java.io.IOException;
import java.text.ParseException;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 借入金の基本設定画面のコントラーラクラス
 */
public class ML0010BorrowedMoneyBasicsSetMstPanelCtrl extends TPanelCtrlBase {

	/** サーブレット名 */
	private static final String TRAGET_SERVLET = "ML0010BorrowedMoneyBasicsSetMstServlet";

	/** プログラムID */
	private static final String PROGRAM_ID = "ML0010";

	/** 画面クラス */
	private ML0010BorrowedMoneyBasicsSetMstPanel panel;

	/**
	 * コンストラクタ
	 */
	public ML0010BorrowedMoneyBasicsSetMstPanelCtrl() {
		// 画面クラス生成
		panel = new ML0010BorrowedMoneyBasicsSetMstPanel(this);
		// The panel already exists here, so any failure in the login refresh or the first search
		// can be reported on it.
		try {

			// ログイン情報の更新
			TClientLoginInfo.reflesh();

			// 検索処理
			search();

		} catch (Exception e) {
			// エラー処理
			errorHandler(panel);
		}
	}

	/*
	 * (非 Javadoc)
	 * @see jp.co.zaltefen.trans.common.client.TPanelCtrlBase#getPanel()
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * 照会処理
	 */
	public void search() {
		// Only IOException is caught here; other runtime exceptions reach the caller, such as the
		// constructor's catch block.
		try {
			refresh();

		} catch (IOException e) {
			errorHandler(panel);
		}

	}

	/**
	 * 照会処理
	 * 
	 * @throws IOException
	 */
	private void refresh() throws IOException {

		// リクエスト情報にパラメータを設定
		addSendValues("flag", "find");
		// リクエスト実行
		if (!request(TRAGET_SERVLET)) {
			// エラーが発生した場合
			errorHandler(panel);
			// Returns before touching any screen field, so a failed request leaves the check boxes
			// and names as they were.
			return;
		}
		// リクエスト成功時
		LM_CTL_MST entity = getResultDto(LM_CTL_MST.class);

		// With no settings row returned, the selected states are left as they are, but the
		// division names are still filled in.
		boolean blnentityIsNull = false;

		if (entity == null) {
			blnentityIsNull = true;
		}

		TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

		// 管理区分の使用有無と名称を取得
		boolean[] cmpKbnArray = compInfo.isUseManageDivs();

		// Both arrays are read at indexes 0 to 5 below, so each must hold at least six entries.
		String[] cmpNameArray = compInfo.getManageDivNames();

		// When a division is unused, its check box is disabled, and neither its selection nor its
		// text field is changed.
		panel.chkManagementDivision1.setEnabled(cmpKbnArray[0]);
		if (cmpKbnArray[0]) {
			// 1:名称設定のチェック
			if (!blnentityIsNull) {
				panel.chkManagementDivision1.setSelected(entity.isLM_KNR_KBN_1());
			}
			// 1:名称の入力
			panel.txtManagementDivision1.setText(Util.avoidNull(cmpNameArray[0]));
		}

		panel.chkManagementDivision2.setEnabled(cmpKbnArray[1]);
		if (cmpKbnArray[1]) {
			// 2:名称設定のチェック
			if (!blnentityIsNull) {
				panel.chkManagementDivision2.setSelected(entity.isLM_KNR_KBN_2());
			}
			// 2:名称の入力
			panel.txtManagementDivision2.setText(Util.avoidNull(cmpNameArray[1]));
		}

		panel.chkManagementDivision3.setEnabled(cmpKbnArray[2]);
		if (cmpKbnArray[2]) {
			// 3:名称設定のチェック
			if (!blnentityIsNull) {
				panel.chkManagementDivision3.setSelected(entity.isLM_KNR_KBN_3());
			}
			// 3:名称の入力
			panel.txtManagementDivision3.setText(Util.avoidNull(cmpNameArray[2]));
		}

		panel.chkManagementDivision4.setEnabled(cmpKbnArray[3]);
		if (cmpKbnArray[3]) {
			// 4:名称設定のチェック
			if (!blnentityIsNull) {
				panel.chkManagementDivision4.setSelected(entity.isLM_KNR_KBN_4());
			}
			// 4:名称の入力
			panel.txtManagementDivision4.setText(Util.avoidNull(cmpNameArray[3]));
		}

		panel.chkManagementDivision5.setEnabled(cmpKbnArray[4]);
		if (cmpKbnArray[4]) {
			// 5:名称設定のチェック
			if (!blnentityIsNull) {
				panel.chkManagementDivision5.setSelected(entity.isLM_KNR_KBN_5());
			}
			// 5:名称の入力
			panel.txtManagementDivision5.setText(Util.avoidNull(cmpNameArray[4]));
		}

		panel.chkManagementDivision6.setEnabled(cmpKbnArray[5]);
		if (cmpKbnArray[5]) {
			// 6:名称設定のチェック
			if (!blnentityIsNull) {
				panel.chkManagementDivision6.setSelected(entity.isLM_KNR_KBN_6());
			}
			// 6:名称の入力
			panel.txtManagementDivision6.setText(Util.avoidNull(cmpNameArray[5]));
		}
	}

	/**
	 * 登録処理
	 */
	public void doSubmit() {
		// Catches every exception, including the ParseException from the date conversion, and
		// reports it with message E00009.
		try {
			// 登録処理
			insert();

		} catch (Exception e) {
			// エラー処理
			errorHandler(panel, e, "E00009");
		}
	}

	/**
	 * 登録処理
	 * 
	 * @throws IOException
	 * @throws ParseException
	 */
	private void insert() throws IOException, ParseException {
		// 会社コード
		String kaiCode = getLoginUserCompanyCode();

		// システム日付
		String inp_date = Util.getCurrentDateString();

		// Same servlet as refresh, but with flag "insert" in place of "find".
		addSendValues("flag", "insert");

		// The list carries exactly one settings object, sent through addSendDtoList.
		List lmCtlMst = new LinkedList();

		// LM_CTL_MSTクラスインスタンス生成
		LM_CTL_MST lmCtlMstDto = new LM_CTL_MST();
		lmCtlMstDto.setKAI_CODE(kaiCode);

		// 1:名称設定のチェック有無をセットする
		if (panel.chkManagementDivision1.isSelected()) {
			// Each flag copies isSelected whether or not the box is enabled, so every box that is
			// not selected is saved as false.
			lmCtlMstDto.setLM_KNR_KBN_1(true);
		} else {
			lmCtlMstDto.setLM_KNR_KBN_1(false);
		}

		// 2:名称設定のチェック有無をセットする
		if (panel.chkManagementDivision2.isSelected()) {
			lmCtlMstDto.setLM_KNR_KBN_2(true);
		} else {
			lmCtlMstDto.setLM_KNR_KBN_2(false);
		}

		// 3:名称設定のチェック有無をセットする
		if (panel.chkManagementDivision3.isSelected()) {
			lmCtlMstDto.setLM_KNR_KBN_3(true);
		} else {
			lmCtlMstDto.setLM_KNR_KBN_3(false);
		}

		// 4:名称設定のチェック有無をセットする
		if (panel.chkManagementDivision4.isSelected()) {
			lmCtlMstDto.setLM_KNR_KBN_4(true);
		} else {
			lmCtlMstDto.setLM_KNR_KBN_4(false);
		}

		// 5:名称設定のチェック有無をセットする
		if (panel.chkManagementDivision5.isSelected()) {
			lmCtlMstDto.setLM_KNR_KBN_5(true);
		} else {
			lmCtlMstDto.setLM_KNR_KBN_5(false);
		}

		// 6:名称設定のチェック有無をセットする
		if (panel.chkManagementDivision6.isSelected()) {
			lmCtlMstDto.setLM_KNR_KBN_6(true);
		} else {
			lmCtlMstDto.setLM_KNR_KBN_6(false);
		}

		// 入力日付
		lmCtlMstDto.setINP_DATE(DateUtil.toYMDHMSDate(inp_date));

		// プログラムID
		lmCtlMstDto.setPRG_ID(PROGRAM_ID);

		// ユーザID
		lmCtlMstDto.setUSR_ID(TClientLoginInfo.getInstance().getUserCode());

		lmCtlMst.add(lmCtlMstDto);

		// リクエスト情報にパラメータを設定
		super.addSendDtoList(lmCtlMst);

		// リクエスト実行
		if (!request(TRAGET_SERVLET)) {
			// エラーが発生した場合
			errorHandler(panel);
			// Returns on a failed request, so the success message is not shown.
			return;
		}

		// Reached only after the request succeeds.
		showMessage(panel, "I00008");

	}
}
