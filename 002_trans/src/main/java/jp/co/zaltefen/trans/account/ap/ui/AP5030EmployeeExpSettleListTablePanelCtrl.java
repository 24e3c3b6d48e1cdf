/*
 * Drives the employee expense settlement list screen by creating the panel, presetting the
 * department and employee filters from the login session and locking them for some users. Search
 * and preview both require a payment date, build the same ApSlipParameter from the panel fields
 * and send it to one servlet, distinguished by the "flag" value "find" or "print". Search turns
 * each returned ApSlipUnit into a 15-cell row of display strings and writes it into the panel's
 * data source; preview asks for a download instead.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TPanelBusiness;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * 社員経費リスト（表形式）
 * 
 */
public class AP5030EmployeeExpSettleListTablePanelCtrl extends TPanelCtrlBase {

	/** パネルクラス */
	private AP5030EmployeeExpSettleListTablePanel panel;

	/** サーブレット名 */
	private static final String TRAGET_SERVLET = "AP5030EmployeeExpSettleListTableServlet";

	/** プログラムID */
	private static final String PRG_ID = "AP5030";

	/** 基軸通貨コード */
	private String baseCurCode;

	/** 基軸通貨少数桁 */
	private int digit;

	/**
	 * コンストラクタ
	 * 
	 */
	public AP5030EmployeeExpSettleListTablePanelCtrl() {
		try {
			panel = new AP5030EmployeeExpSettleListTablePanel(this);

			baseCurCode = TClientLoginInfo.getCompanyInfo().getBaseCurrencyCode();
			// The base currency code and its decimal digit count are read once here. doSearch uses
			// them to decide which rows get foreign-currency columns and how base amounts are
			// formatted.
			digit = TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit();

			// 初期値に部門をセット
			panel.ctrlDepartmentField.setValue(TClientLoginInfo.getInstance().getDepartmentCode());

			// 初期値に社員コードをセット
			panel.ctrlEmployeeField.setValue(TClientLoginInfo.getInstance().getEmployerCode());

			// 更新権限レベルにより部門・社員を固定
			if (TClientLoginInfo.getInstance().getUpdateLevel() != 0) {
				// Any update level other than 0 disables both lookup buttons and makes both text
				// fields read-only, so these users search with the preset login department and
				// employee.
				panel.ctrlDepartmentField.getButton().setEnabled(false);
				panel.ctrlDepartmentField.getField().setEditable(false);
				panel.ctrlEmployeeField.getButton().setEnabled(false);
				panel.ctrlEmployeeField.getField().setEditable(false);
			}
		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00010");
		}
	}

	/**
	 * パネルを返す
	 * 
	 * @return TPanelBusiness
	 */
	public TPanelBusiness getPanel() {
		return this.panel;
	}

	/**
	 * 検索処理
	 */
	void doSearch() {

		try {
			if (!inputCheck()) {
				return;
			}

			ApSlipParameter param = getSearchConditon();
			addSendDto(param);
			addSendValues("flag", "find");
			if (!request(TRAGET_SERVLET)) {
				errorHandler(panel);
				return;
			}

			List<ApSlipUnit> list = (List<ApSlipUnit>) super.getResultObject();

			if (list == null || list.isEmpty()) {
				showMessage(panel, "I00051");
			}

			// データのセット
			Vector<Vector<Object>> cells = new Vector();
			ApSlipUnit bean;
			Vector<Object> colum;
			BigDecimal amount = new BigDecimal(0);
			String curCode = "";

			for (Iterator it = list.iterator(); it.hasNext();) {
				bean = (ApSlipUnit) it.next();
				colum = new Vector<Object>();
				colum.add(0, bean.getHDR_DEP_CODE());

				colum.add(1, bean.getHDR_EMP_CODE());
				// For data kind "21" rows the payment date cell is blank, and below the advance
				// amounts in columns 4 and 5 are forced to zero. The expense, slip date and
				// payment columns are still filled.
				if (bean.getDATA_KBN().equals("21")) { // 調整レコードの場合
					colum.add(2, "");
				} else {
					colum.add(2, (DateUtil.toYMDString(bean.getTMP_PAY_DATE())));
				}

				curCode = bean.getHDR_CUR_CODE(); // 通貨コード
				// Base-currency rows leave the currency cell and foreign columns 5, 10 and 12
				// blank. Other rows show the code and format foreign amounts with that currency's
				// own digits from HDR_CUR_DEC_KETA, while base amounts always use digit.
				if (curCode.equals(baseCurCode)) { // 通貨コードの判定
					colum.add(3, "");
				} else {
					colum.add(3, (curCode));
				}

				if (bean.getDATA_KBN().equals("21")) { // 調整レコードの場合
					amount = new BigDecimal(0);
				} else {
					amount = DecimalUtil.avoidNull(bean.getHDR_KARI_KIN());
				}
				colum.add(4, NumberFormatUtil.formatNumber(amount, digit)); // 社員立替金

				if (curCode.equals(baseCurCode)) { // 通貨コードの判定
					colum.add(5, "");
				} else {

					if (bean.getDATA_KBN().equals("21")) { // 調整レコードの場合
						amount = new BigDecimal(0);
					} else {
						amount = DecimalUtil.avoidNull(bean.getHDR_IN_KARI_KIN());
					}

					colum.add(5, NumberFormatUtil.formatNumber(amount, bean.getHDR_CUR_DEC_KETA())); // 外貨建社員立替金
				}
				colum.add(6, NumberFormatUtil.formatNumber(DecimalUtil.avoidNull(bean.getHDR_KEIHI_KIN()), digit)); // 経費金額
				colum.add(7, "");

				colum.add(8, (DateUtil.toYMDString(bean.getDEN_DATE()))); // 伝票日付
				// The payment amount is split by sign: column 9 shows it only when negative and
				// column 11 only when positive, so zero appears in neither. For example, -1500
				// fills column 9 and blanks 11, and 1500 does the reverse. Columns 10 and 12 split
				// the foreign amount the same way.
				colum.add(9,
						DecimalUtil.avoidNull(bean.getHDR_SIHA_KIN()).compareTo(new BigDecimal(0)) >= 0 ? "" : NumberFormatUtil.formatNumber(DecimalUtil
								.avoidNull(bean.getHDR_SIHA_KIN()), digit));

				if (curCode.equals(baseCurCode)) { // 通貨コードの判定
					colum.add(10, "");
				} else {
					colum.add(10,
							DecimalUtil.avoidNull(bean.getHDR_IN_SIHA_KIN()).compareTo(new BigDecimal(0)) >= 0 ? "" : NumberFormatUtil.formatNumber(DecimalUtil
									.avoidNull(bean.getHDR_IN_SIHA_KIN()), bean.getHDR_CUR_DEC_KETA()));
				}

				colum.add(
						11,
						DecimalUtil.avoidNull(bean.getHDR_SIHA_KIN()).compareTo(new BigDecimal(0)) <= 0 ? "" : NumberFormatUtil.formatNumber(DecimalUtil
								.avoidNull(bean.getHDR_SIHA_KIN()), digit));

				if (curCode.equals(baseCurCode)) { // 通貨コードの判定
					colum.add(12, "");
				} else {
					colum.add(12,
							DecimalUtil.avoidNull(bean.getHDR_IN_SIHA_KIN()).compareTo(new BigDecimal(0)) <= 0 ? "" : NumberFormatUtil.formatNumber(DecimalUtil
									.avoidNull(bean.getHDR_IN_SIHA_KIN()), bean.getHDR_CUR_DEC_KETA()));
				}

				colum.add(13, (bean.getSEI_NO()));
				colum.add(14, (bean.getHDR_TEK()));
				cells.add(colum);
			}
			setDataList(cells);

		} catch (IOException e) {
			// 処理に失敗しました。
			errorHandler(panel.getParentFrame(), e, "E00009");
		}

	}

	/**
	 * プレビュー
	 */
	void doPreview() {

		if (!inputCheck()) {
			return;
		}
		// Preview also needs the user's confirmation before anything is sent, and only preview
		// adds the program ID to the request.
		if (!showConfirmMessage(panel, "Q00011")) {
			return;
		}

		ApSlipParameter param = getSearchConditon();

		addSendValues("prgID", PRG_ID);
		addSendDto(param);

		addSendValues("flag", "print");
		if (!download(panel, TRAGET_SERVLET)) {

			return;
		}

	}

	/**
	 * 必須入力チェック
	 * 
	 * @return true：OK
	 */
	private boolean inputCheck() {

		// Only the payment date is required. When it is empty, a message is shown, focus moves to
		// the date's text, and false makes both callers stop before any request.
		if (Util.isNullOrEmpty(panel.dtPaymentDate.getValue())) {
			// 支払いは必須入力です。
			showMessage(panel, "I00002", "C01098");
			panel.dtPaymentDate.requestTextFocus();
			return false;
		}

		return true;
	}

	/**
	 * 検索条件の作成
	 * 
	 * @return ApSlipParameter
	 */
	private ApSlipParameter getSearchConditon() {
		ApSlipParameter param = new ApSlipParameter();
		param.setKaiCode(getLoginUserCompanyCode());
		param.setSihaDate(panel.dtPaymentDate.getValue());
		param.setDepCode(panel.ctrlDepartmentField.getValue());
		param.setEmpCode(panel.ctrlEmployeeField.getValue());
		param.setOrderBy("SWK_DEP_CODE,SWK_EMP_CODE,SWK_DEN_DATE,SWK_DATA_KBN,SWK_CUR_CODE,SWK_DEN_NO");
		return param;
	}

	/**
	 * 画面へのセット
	 * 
	 * @param cells
	 */
	private void setDataList(Vector cells) {
		// The cells are replaced and the row and column counts reset so the grid matches the new
		// list. The column count comes from the first row when one exists, which is 15 for every
		// row doSearch builds; with no rows the count goes to 0.
		panel.ds.setCells(cells);
		if (cells.size() > 0) {
			Vector rec = (Vector) cells.get(0);
			panel.ds.setNumColumns(rec.size());
		}
		panel.ds.setNumRows(cells.size());
		panel.ssJournal.setDataSource(panel.ds);

		// 先頭を選択状態にする
		panel.ssJournal.setRowSelection(0, 0);
		// The data source is set again on the grid after its contents change, and the first row
		// and cell are then selected.
		panel.ssJournal.setCurrentCell(0, 0);
	}

}
