/*
 * Drives the depreciation schedule screen: it builds the panel, fills in default dates from the
 * fixed-asset control data, checks the entered conditions, and sends them to the ledger servlet as
 * either a preview or an Excel request. Both button handlers end in outputLedger. That method runs
 * the checks, asks for confirmation, packs the fields into a FaScheduleLedgerSearchCondition and
 * downloads the result. The from-date is always taken as the first day of the company's
 * period-start month in the picked year.
 */
package jp.co.zaltefen.trans.account.fa.ui;

import java.util.Date;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaManagementOptionRangeField;
import jp.co.zaltefen.trans.account.fa.logic.info.FaScheduleLedgerSearchCondition;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 減価償却予定表コントローラー
 */
public class FA0150ScheduleLedgerPanelCtrl extends FACtrl {

	/**
	 * 処理種別
	 */
	private enum OutputType {
		/** プレビュー */
		preview,
		/** エクセル */
		excel;
	}

	/** 画面 */
	private FA0150ScheduleLedgerPanel panel;

	/** 対象サーブレット名 */
	private static final String TARGET_SERVLET = "FA0150ScheduleLedgerServlet";

	/**
	 * コンストラクタ
	 */
	public FA0150ScheduleLedgerPanelCtrl() {
		// The FACtrl constructor has already run by this point, so faControll is either loaded or
		// null before the panel is built and init reads it.
		try {
			// 画面制御
			panel = new FA0150ScheduleLedgerPanel(this);

			// 初期化
			init();
		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 初期化
	 */
	private void init() {

		// faControll stays null when loading it failed in the base constructor. The screen then
		// shows a warning, disables both output buttons and leaves the date fields empty.
		if (faControll == null) {
			showMessage(panel, "W01119", "C04191");
			panel.btnExcel.setEnabled(false);
			panel.btnPreview.setEnabled(false);
			return;
		}

		// The period-start month is shown with "0" prepended and passed through rightBX with
		// length 2, giving the label after the from-date.
		String kisyuMonth = Integer.toString(TClientLoginInfo.getCompanyInfo().getBeginningOfPeriodMonth());
		kisyuMonth = StringUtil.rightBX("0" + kisyuMonth, 2);

		// 期初年/01/01
		Date initDate = DateUtil.getDate(faControll.getFISCALYEAR(), 1, 1);

		// Only the year of this January 1 date matters, because getDateFrom replaces its month and
		// day with the period-start month and day 1.
		panel.dtDateFrom.setValue(initDate);
		panel.lblKisyu.setText("/" + kisyuMonth);
		// 固定資産業務の現在日付（期末日）
		panel.dtDateTo.setValue(getFaCurrentDate());

		panel.dtDateFrom.requestFocus();
	}

	/**
	 * プレビューボタンイベント
	 */
	public void btnPreview_Click() {
		try {
			this.outputLedger(OutputType.preview);
		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * Excel出力ボタンイベント
	 */
	public void btnExcel_Click() {
		try {
			outputLedger(OutputType.excel);
		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 台帳出力
	 *
	 * @param type OutputType
	 */
	protected void outputLedger(OutputType type) {

		// Every failure from the checks, the request or the download is reported here with E00009,
		// so the catches in the click handlers are only a second layer.
		try {
			// 入力チェック
			if (!isInputRight()) {
				return;
			}

			// 確認メッセージ
			if (!this.showConfirmMessage(panel.getParentFrame(), "Q00011")) {
				// If the user declines the confirmation, focus returns to the from-date and
				// nothing is sent.
				panel.dtDateFrom.requestFocus();
				return;
			}

			// パラメータを設定しサーブレットを呼出
			addSendObject(getSearchCondition());

			// The EVENT value is the only thing that differs between the preview and Excel
			// requests; the condition object sent just before it is identical.
			if (type == OutputType.preview) {
				addSendValues("EVENT", "preview");
			} else {
				addSendValues("EVENT", "excel");
			}

			download(panel, TARGET_SERVLET);
			

		} catch (Exception e) {
			errorHandler(panel, "E00009");
		}
	}

	/**
	 * 入力チェック
	 *
	 * @return true：OK false:NG
	 */
	private boolean isInputRight() {

		// The check is skipped when either date is empty. The from side is the adjusted date: if
		// the from-date falls in year Y and the period starts in month 4, Y/04/01 is compared with
		// the to-date.
		if (getDateFrom() != null && panel.dtDateTo.getValue() != null
			&& !Util.isSmallerThenByYMD(getDateFrom(), panel.dtDateTo.getValue())) {
			// 対象年月開始 <= 対象年月終了にしてください。
			super.showMessage(panel, "対象年月開始 <= 対象年月終了にしてください。");
			panel.dtDateFrom.requestTextFocus();
			return false;
		}

		if (!panel.tFaAssetNoRangeField.isBeginValueSmallerThanEndValue()) {
			super.showMessage(panel, "W00036", "C01105");
			panel.tFaAssetNoRangeField.getBeginField().getAssetNoField().requestFocus();
			return false;
		}

		// The management code rows must be filled in from the top, so focus goes to the row 1
		// combo.
		if (!panel.ctrlManagementOptionRangeUnit.isEnteredAtTheTop()) {
			// 上から順に指定してください。
			super.showMessage(panel, "上から順に指定してください。");
			panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(1).cmbKnr.requestFocus();
			return false;
		}

		int sameIndex = panel.ctrlManagementOptionRangeUnit.getSameKnrSelectedIndex();

		// A value of 0 means no duplicate. Any other value is the 1-based row whose code repeats
		// another row's, and it is used to focus that row.
		if (sameIndex != 0) {
			// 管理コードが重複しています。
			super.showMessage(panel, "管理コードが重複しています。");
			panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(sameIndex).cmbKnr.requestFocus();
			return false;
		}

		// Rows 1 to 3 are checked in order, and the first row whose begin value is after its end
		// value stops the check. That row's selected code value becomes the message parameter.
		for (int i = 1; i <= 3; i++) {

			if (!panel.ctrlManagementOptionRangeUnit.isBeginValueSmallerThanEndValueAt(i)) {
				super.showMessage(panel, "W00036", panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(i).cmbKnr
					.getSelectedItemValue());
				panel.ctrlManagementOptionRangeUnit.getFaManagementOptionRangeFieldAt(i).getBeginField().requestFocus();
				return false;
			}
		}

		return true;
	}

	/**
	 * 画面パラメータを取得
	 *
	 * @return 条件クラス
	 */
	protected FaScheduleLedgerSearchCondition getSearchCondition() {

		FaScheduleLedgerSearchCondition condition = new FaScheduleLedgerSearchCondition();
		condition.setKaiCode(getLoginUserCompanyCode());
		// This sends the adjusted period-start date, not the raw picked date, as the lower bound.
		condition.setDenDateFrom(getDateFrom());
		condition.setDenDateTo(panel.dtDateTo.getValue());
		condition.setBookNo(panel.ctrlLedger.getSelectedBookNo());
		condition.setAssetNoFrom(panel.tFaAssetNoRangeField.getBeginAssetNoValue());
		condition.setAssetNoTo(panel.tFaAssetNoRangeField.getEndAssetNoValue());
		condition.setAssetSubNoFrom(panel.tFaAssetNoRangeField.getBeginAssetSubNoValue());
		condition.setAssetSubNoTo(panel.tFaAssetNoRangeField.getEndAssetSubNoValue());

		// 管理コード(1)
		condition.setKnrKbn1(getSelectedKnrKbn(panel.ctrlManagementOptionRangeUnit.getKnrKbnAt(1)));
		condition.setKnrFrom1(panel.ctrlManagementOptionRangeUnit.getBeginValueAt(1));
		condition.setKnrTo1(panel.ctrlManagementOptionRangeUnit.getEndValueAt(1));

		// 管理コード(2)
		condition.setKnrKbn2(getSelectedKnrKbn(panel.ctrlManagementOptionRangeUnit.getKnrKbnAt(2)));
		condition.setKnrFrom2(panel.ctrlManagementOptionRangeUnit.getBeginValueAt(2));
		condition.setKnrTo2(panel.ctrlManagementOptionRangeUnit.getEndValueAt(2));

		// 管理コード(3)
		condition.setKnrKbn3(getSelectedKnrKbn(panel.ctrlManagementOptionRangeUnit.getKnrKbnAt(3)));
		condition.setKnrFrom3(panel.ctrlManagementOptionRangeUnit.getBeginValueAt(3));
		condition.setKnrTo3(panel.ctrlManagementOptionRangeUnit.getEndValueAt(3));

		condition.setRironBase(panel.chkRiron.isSelected());
		condition.setCalculateTrueAssetTerminateNendo(panel.chkCalculateTerminateNendo.isSelected());

		return condition;
	}

	/**
	 * TFaManagementOptionRangeField.KnrKbnに対応するパラメータ値を取得
	 *
	 * @param knrKbn 管理区分
	 * @return パラメータ値
	 */
	protected int getSelectedKnrKbn(TFaManagementOptionRangeField.KnrKbn knrKbn) {
		// The enum's ordinal is the value sent, so reordering the KnrKbn constants changes what
		// the servlet receives.
		return knrKbn.ordinal();
	}

	/**
	 * 画面を返す。
	 *
	 * @return 画面
	 */
	public TPanelBusiness getPanel() {
		return this.panel;
	}

	/**
	 * 対象年月Fromを返す。
	 *
	 * @return 対象年月From
	 */
	protected Date getDateFrom() {
		// Returns null for an empty field, which lets isInputRight skip the range check. Otherwise
		// it returns day 1 of the period-start month in the picked year: any day in year Y with
		// start month 10 gives Y/10/1.
		if (Util.isNullOrEmpty(panel.dtDateFrom.getValue())) {
			return null;
		}
		int year = DateUtil.getYear(panel.dtDateFrom.getValue());
		int month = TClientLoginInfo.getCompanyInfo().getBeginningOfPeriodMonth();
		return DateUtil.getDate(year, month, 1);
	}
}
