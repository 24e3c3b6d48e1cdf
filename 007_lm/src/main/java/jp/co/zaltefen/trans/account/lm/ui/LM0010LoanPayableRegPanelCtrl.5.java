package jp.co.zaltefen.trans.account.lm.ui;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;

/**
 * 借入金登録パネルコントロール
 */
public class LM0010LoanPayableRegPanelCtrl extends TPanelCtrlBase {

	/** パネルクラス */
	protected LM0010LoanPayableRegPanel panel;

	/** 再計算フラグ true:再計算 false:再計算しない */
	protected boolean reFlag = false;

	/**
	 * 明細確定
	 * 
	 * @param scrKbn
	 */
	protected void confirmDetail(int scrKbn) {
		try {
			// Cleared on every confirmation so a value from an earlier call does not carry over.
			reFlag = false;

			LoanInfo info = new LoanInfo();
			// The cell commit runs even if the user then cancels the dialog.
			commitCell(scrKbn);
			if (!showConfirmMessage(panel, "Q00011", getWord("C02885"))) {
				return;
			}

			switch (scrKbn) {
				case 1:
					getPrincipalHeaderData();// 先に基本情報を取る
					info = panel.getPrincipalInfo();
					// When recalculation fails, nothing is sent.
					if (!reCalculate(scrKbn)) {// 再計算
						return;
					}
					info.setPaticulars(setUpdateData(getTableDs(scrKbn), true));

					LoanInfo repayInfoP = panel.getPrincipalInfo();
					info.getBaseLoan().setLMH_HEN_KIN_1(repayInfoP.getBaseLoan().getLMH_HEN_KIN_1());
					info.getBaseLoan().setLMH_HEN_KIN_2(repayInfoP.getBaseLoan().getLMH_HEN_KIN_2());
					info.getBaseLoan().setLMH_HEN_KIN_9(repayInfoP.getBaseLoan().getLMH_HEN_KIN_9());

					break;

				case 3:
					getSwapBHeaderData();// 先に基本情報を取る
					info = panel.getSwapBrowInfo();
					if (!reCalculate(scrKbn)) {// 再計算
						return;
					}
					info.setPaticulars(setUpdateData(getTableDs(scrKbn), true));

					LoanInfo repayInfoB = panel.getSwapBrowInfo();
					info.getBaseLoan().setLMH_HEN_KIN_1(repayInfoB.getBaseLoan().getLMH_HEN_KIN_1());
					info.getBaseLoan().setLMH_HEN_KIN_2(repayInfoB.getBaseLoan().getLMH_HEN_KIN_2());
					info.getBaseLoan().setLMH_HEN_KIN_9(repayInfoB.getBaseLoan().getLMH_HEN_KIN_9());

					break;

				case 5:
					getSwapLHeaderData();// 先に基本情報を取る
					info = panel.getSwapLaonInfo();
					if (!reCalculate(scrKbn)) {// 再計算
						return;
					}
					info.setPaticulars(setUpdateData(getTableDs(scrKbn), true));

					getSwapLHeaderData();// 先に基本情報を取る
					LoanInfo repayInfoL = panel.getSwapLaonInfo();
					info.getBaseLoan().setLMH_HEN_KIN_1(repayInfoL.getBaseLoan().getLMH_HEN_KIN_1());
					info.getBaseLoan().setLMH_HEN_KIN_2(repayInfoL.getBaseLoan().getLMH_HEN_KIN_2());
					info.getBaseLoan().setLMH_HEN_KIN_9(repayInfoL.getBaseLoan().getLMH_HEN_KIN_9());

					break;

				// Any other scrKbn skips the switch, so the empty LoanInfo created at the start is
				// what gets sent for update.
				default:
					break;
			}

			// 登録
			updateLoanInfo(info);

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * 削除
	 * 
	 * @param scrkbn
	 */
	protected void deleteLoanInfo(int scrkbn) {
		try {
			List<LoanInfo> infoList = new LinkedList<LoanInfo>();
			switch (scrkbn) {
				case 0:

					if (!showConfirmMessage(panel.getParentFrame(), "Q00007", getWord("C00093") + "," + getWord("C02891")
							+ "," + getWord("C02892"))) {
						return;
					}

					getPrincipalHeaderData();
					LoanInfo info = panel.getPrincipalInfo();
					infoList.add(info);
					// Swap tabs whose header state is 3 are deleted together with the principal in
					// one request.
					if (panel.getTabCondition().getSwapBHeaderTab() == 3) {
						getSwapBHeaderData();
						LoanInfo infoB = panel.getSwapBrowInfo();
						infoList.add(infoB);
					}
					if (panel.getTabCondition().getSwapLHeaderTab() == 3) {
						getSwapLHeaderData();
						LoanInfo infoL = panel.getSwapLaonInfo();
						infoList.add(infoL);
					}

					// The screen is reset only when the server delete succeeds; on failure the
					// errors are already reported and all panels keep their data.
					if (deleteLoanInfo(infoList)) {
						clearTabControl();
						panel.btnDelete.setEnabled(false);
						panel.btnExcel.setEnabled(false);
						clearPrincipalHeader();
						clearSwapBHeader();
						clearSwapLHeader();
						// 画面に表示してある貸付済みデータをクリア
						panel.clearSwapMap();
						setWriteMode(true);
						panel.ctrlFormerBorrowedMoneyNumber.setValue("");
						panel.ctrlFormerBorrowedMoneyNumber.setEditable(false);
						panel.chkRollOver.setEnabled(false);
					}
					break;
				case 2:

					if (!showConfirmMessage(panel.getParentFrame(), "Q00007", "C02891")) {
						return;
					}

					getSwapBHeaderData();
					LoanInfo infoB = panel.getSwapBrowInfo();
					infoList.add(infoB);

					if (deleteLoanInfo(infoList)) {
						panel.getTabCondition().setSwapBHeaderTab(2);
						panel.getTabCondition().setSwapBDetailTab(1);
						panel.btnDelete.setEnabled(false);
						panel.btnExcel.setEnabled(false);
						clearSwapBHeader();
						// Swap in an empty LoanInfo so later reads of this tab do not pick up the
						// deleted record.
						panel.setSwapBrowInfo(new LoanInfo());
					}

					break;
				case 4:

					if (!showConfirmMessage(panel.getParentFrame(), "Q00007", "C02892")) {
						return;
					}

					getSwapLHeaderData();
					LoanInfo infoL = panel.getSwapLaonInfo();
					infoList.add(infoL);

					if (deleteLoanInfo(infoList)) {
						panel.getTabCondition().setSwapLHeaderTab(2);
						panel.getTabCondition().setSwapLDetailTab(1);
						panel.btnDelete.setEnabled(false);
						panel.btnExcel.setEnabled(false);
						clearSwapLHeader();
						panel.setSwapLoanInfo(new LoanInfo());
					}
					break;

				default:
					// Other screen codes do nothing and show no confirmation.
					return;
			}

		} catch (Exception e) {
			errorHandler(panel, e);
		}
	}

	/**
	 * Returns false after reporting the error itself, so callers only need to act on true.
	 */
	private boolean deleteLoanInfo(List<LoanInfo> infoList) throws IOException {

		// 指定された借入情報の削除
		addSendValues("flag", "delete");
		addSendValues("prgCode", getProgramCode());
		addSendObject(infoList);

		if (!request("LM0010LoanPayableRegServlet")) {
			errorHandler(panel);
			return false;
		}

		showMessage(panel, "I00013");

		return true;
	}

	private void updateLoanInfo(LoanInfo info) throws IOException {
		// 指定された借入情報の更新
		addSendValues("flag", "update");
		addSendValues("prgCode", getProgramCode());
		addSendObject(info);

		if (!request("LM0010LoanPayableRegServlet")) {
			errorHandler(panel);
			return;
		}
		showMessage(panel, "I00008");
	}

	/**
	 * 明細行変更チェック
	 */
	public boolean detailCheck() {

		// 明細行が変更されている場合は確定まだですよメッセージ
		if (showConfirmMessage(panel.getParentFrame(), "Q00011", "C02880")) {
			// True means the user accepted moving on with unconfirmed detail rows.
			return true;
		}

		return false;

	}
}
