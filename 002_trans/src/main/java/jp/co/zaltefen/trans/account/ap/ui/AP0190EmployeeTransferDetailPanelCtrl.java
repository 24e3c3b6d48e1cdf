/*
 * Controls the AP0190 employee-transfer panel: at construction it disables preview and shows
 * I00051 when the table has no rows. doPreview reads the selected numbers from the table and asks
 * for confirmation. It then sends an EmpPayParam carrying the company, those numbers and a
 * four-column sort to AP0200IndividualAccountTrsferServlet with flag print, and downloads the
 * result.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import jp.co.zaltefen.trans.account.ap.entity.EmpPayParam;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;

/**
 * 社員給与明細データ送信パネルクラス
 */
public class AP0190EmployeeTransferDetailPanelCtrl extends TPanelCtrlBase {

	/** パネル */
	private AP0190EmployeeTransferDetailPanel panel;

	/** プログラムID */
	private static final String PROGRAM_ID = "AP0190";

	/** 明細プレビューサーブレット */
	private static final String TARGET_SERVLET = "AP0200IndividualAccountTrsferServlet";

	/**
	 * コンストラクタ。<br>
	 */
	public AP0190EmployeeTransferDetailPanelCtrl() {

		try {
			// パネル生成
			panel = new AP0190EmployeeTransferDetailPanel(this);
			// パネルの初期化
			init();
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * 画面初期化
	 */
	private void init() {
		// Only the preview button is disabled for an empty table; the panel stays open.
		if (panel.ssJournal.getDataSource().getNumRows() < 1) {
			super.showMessage(panel, "I00051");
			panel.btnPreview.setEnabled(false);
		}
	}

	/**
	 * パネル情報を取得します
	 * 
	 * @return panel パネル情報
	 */
	public TPanelBusiness getPanel() {
		return panel;
	}

	/**
	 * プレビューボタン処理
	 */
	protected void doPreview() {

		// 選択された支払管理データの支払条件番号を取得
		String[] cntCode = panel.ssJournal.getArrUtkCode();
		// 送信対象が1件も選択されていない場合、警告
		if (cntCode == null) {
			// A null array from getArrUtkCode is treated as no selection, shown as I00043 with
			// nothing sent.
			super.showMessage(panel.getParentFrame(), "I00043");
			return;
		}
		if (!showConfirmMessage(panel.getParentFrame(), "Q00011")) return;

		EmpPayParam empPam = new EmpPayParam();
		empPam.setKaiCode(getLoginUserCompanyCode()); // 会社コード
		empPam.setUtkNo(cntCode);
		empPam.setCntStrAutDate(true);
		// Rows are ordered by transfer date, number, employee code and then document number.
		String[] orderlist = new String[]{"SFR_FURI_DATE", "SFR_UTK_NO", "SFR_EMP_CODE", "SFR_DEN_NO"};
		empPam.setOrderBy(orderlist);

		addSendValues("flag", "print");
		addSendValues("programId", PROGRAM_ID);
		addSendObject(empPam);
		// The parameter object and the flag and program values all go out with this download
		// request.
		if (!download(panel, TARGET_SERVLET)) return;
	}
}
