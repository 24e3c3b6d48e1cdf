package jp.co.zaltefen.trans.account.gl.ui;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.common.ui.CommonSlipInputDisplaySettingDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Panel controller for the reversing slip pattern list screen.
 */
public class MG0260InputReversingSlipPatternListPanelCtrl extends TPanelCtrlBase {

	/** 表示内容変化フラグ(0新規登録と変化無しの場合、行数を表示する) */
	protected String rowFlag = "";
	/** 初期表示詳細データセット */
	protected Map<String, String> startMap = null;
	/** 基軸通貨コード */
	protected String baseCurrencyCode = "";
	/** 税率 */
	String taxRate = "";
	/** 前回選択した日付 */
	protected String oldOccurrenceDate = "";
	/** 小数点桁数 */
	protected int intDecKeta = 0;
	/** 基軸通貨少数点桁数 */
	protected int baseCurrencyCodeDigit = 0;
	/** 税区分 */
	protected String zeiKbn = "";
	/** 非会計明細1を入力有無フラグ */
	protected String hmFlg1 = "";
	/** 非会計明細2を入力有無フラグ */
	protected String hmFlg2 = "";
	/** 非会計明細3を入力有無フラグ */
	protected String hmFlg3 = "";
	/** 画面部品  */
	protected MG0260InputReversingSlipPatternListPanel panel = new MG0260InputReversingSlipPatternListPanel(this);

	/**
	 * 仕訳パターン明細を一覧に表示
	 * 
	 * @param tableData
	 */
	protected void setSwkPtnDtlTable(List tableData) {

		String strData = "";
		Vector<Vector> cells = new Vector<Vector>();

		Iterator recordIte = tableData.iterator();
		int row = 0;
		while (recordIte.hasNext()) {

			List list = (List) recordIte.next();

			// Index 75 holds the row's decimal digit count and is read before the loop, so every
			// record needs at least 76 elements. A blank goes through convertBlankStringToZero
			// before Integer.parseInt below, so it should not fail parsing.
			String numberFormat = convertBlankStringToZero(String.valueOf(list.get(75)));

			Iterator dataIte = list.iterator();

			Vector<String> colum = new Vector<String>();
			int column = 0;
			while (dataIte.hasNext()) {
				strData = Util.avoidNull(dataIte.next());

				if (column == 13) {
					// A rate of "0" shows blank, and "8" shows "8%". setCurrentRowToDetailPosition
					// strips the "%" again when the row is reloaded.
					strData = "0".equals(strData) ? "" : strData + "%";

				}

				if (column == 14) {
					strData = "0".equals(strData) ? "" : kinGakuFormat(baseCurrencyCodeDigit, strData);
				}

				if (column == 16) {
					strData = Util.isNullOrEmpty(strData) ? "" : NumberFormatUtil.formatNumber(strData, Integer.valueOf(4));
				}

				if (column == 17) {
					strData = "0".equals(strData) ? "" : kinGakuFormat(Integer.parseInt(numberFormat), strData);
				}
				if (column == 18) {
					strData = "0".equals(strData) ? "" : kinGakuFormat(baseCurrencyCodeDigit, strData);
				}

				if (column == 19) {
					// Unlike indexes 17 and 20, the tax amount here and the balance at index 44
					// are formatted even when they are "0".
					strData = kinGakuFormat(Integer.parseInt(numberFormat), strData);
				}
				if (column == 20) {
					strData = "0".equals(strData) ? "" : kinGakuFormat(Integer.parseInt(numberFormat), strData);
				}

				if (column == 21) {
					strData = "0".equals(strData) ? "" : kinGakuFormat(baseCurrencyCodeDigit, strData);
				}

				if (column == 40) {

					// Only the first 10 characters are kept and dashes become slashes, so
					// "yyyy-MM-dd hh:mm:ss" shows as "yyyy/MM/dd".
					if (10 <= strData.length()) {
						strData = strData.substring(0, 10);
					}

					strData = strData.replaceAll("-", "/");

				}
				if (column == 44) {
					strData = kinGakuFormat(Integer.parseInt(numberFormat), strData);
				}

				if (column == 45) {
					if ("0".equals(strData)) {
						// This overwrites index 10 of the same row, not an add. Index 10 was
						// appended earlier in this loop, so the label follows tax kind 0, 1 or 2.
						// Any other value keeps the raw text.
						colum.set(10, getWord("C00337"));
					} else if ("1".equals(strData)) {
						colum.set(10, getWord("C00023"));
					} else if ("2".equals(strData)) {
						colum.set(10, getWord("C01971"));
					}
				}

				// column always equals the current size here, so this is an append. Cell index
				// therefore matches record index, which later code reads by number.
				colum.add(column, strData);
				column++;
			}

			cells.add(row, colum);
			row++;
		}

		// The panel is prepared first, then the new rows are set, and calculate() runs only once
		// they are in place.
		initByBtnRow();
		panel.setJournalDataList(cells);
		calculate();
	}

	/**
	 * テーブル表示設定の処理
	 */
	protected void btnDisplaySetting() {
		try {
			CommonSlipInputDisplaySettingDialogCtrl dialog = new CommonSlipInputDisplaySettingDialogCtrl(panel
				.getParentFrame(), "MG0260", WIDTHS, getSpreadWidths(panel.ssJournal));
			dialog.show(true);
			panel.setJournalTableColumn(editColmnMap(dialog.getInfo()));
		} catch (Exception e) {
			// Any failure while opening the dialog or applying the chosen layout is reported with
			// E00009.
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * 現在の明細行データを詳細に設定
	 */
	protected void setCurrentRowToDetail() {
		try {
			clearDetail(); // 詳細クリア
			int nowRow = panel.ssJournal.getCurrentRow();

			// A negative index means no row is selected, so the detail falls back to the initial
			// values in startMap.
			if (nowRow < 0) {
				initDetailDataSet(startMap);
				return;
			} else if (nowRow == (panel.ssJournal.getNumRows() - 1)) {
				panel.btnDown.setEnabled(false);
			}

			if (nowRow == 0) {
				panel.btnUp.setEnabled(false);
			}

			// getDetailData reads this index to carry indexes 63 and 74 over from the edited row.
			rowFlag = String.valueOf(nowRow);

			// These cells hold display text from setSwkPtnDtlTable, such as "8%" or blank for a
			// zero amount.
			Vector<String> currentRow = panel.getDs().getCells().get(nowRow);

			setCurrentRowToDetailPosition(currentRow);

			calculate();

		} catch (Exception e) {
			errorHandler(panel.getParentFrame(), e, "E00009");
		}
	}

	/**
	 * Fills the detail controls from one 79-slot row, using the index layout written by
	 * getDetailData.
	 */
	protected void setCurrentRowToDetailPosition(Vector<String> currentRow) throws ParseException {
		// A blank digit count leaves intDecKeta at its previous value.
		if (!Util.isNullOrEmpty(currentRow.get(75))) {
			intDecKeta = Integer.valueOf(currentRow.get(75));
		}

		panel.ctrlAppropriateCompany.setValue(currentRow.get(0));
		panel.ctrlAppropriateCompany.setNoticeValue(currentRow.get(1));
		panel.ctrlAppropriateDepartment.getButton().setEnabled(true);
		panel.ctrlAppropriateDepartment.getField().setEditable(true); // 部門コード入力可能に
		panel.ctrlAppropriateDepartment.setValue(currentRow.get(2));
		panel.ctrlAppropriateDepartment.setNoticeValue(currentRow.get(3));
		panel.ctrlItemUnit.getInputParameter().setCompanyCode(currentRow.get(0));
		panel.ctrlItemUnit.getInputParameter().setDepartmentCode(currentRow.get(2));
		panel.ctrlItemUnit.getTItemField().getButton().setEnabled(true);
		panel.ctrlItemUnit.getTItemField().getField().setEditable(true);
		panel.ctrlItemUnit.getTItemField().setValue(currentRow.get(4));
		// The breakdown item is set only when a sub item exists, keeping the item, sub item,
		// breakdown order.
		if (!Util.isNullOrEmpty(currentRow.get(6))) {
			panel.ctrlItemUnit.getTSubItemField().setValue(currentRow.get(6));
			if (!Util.isNullOrEmpty(currentRow.get(8))) {
				panel.ctrlItemUnit.getTBreakDownItemField().setValue(currentRow.get(8));
			}
		}

		// 行摘要
		panel.txtRowMemo.setValue(currentRow.get(22));
		// 備考
		panel.txtRowOutLine.setValue(currentRow.get(23));
		// 通貨
		if (Util.isNullOrEmpty(currentRow.get(15))) {
			panel.txtCurrencyCode.setValue("");
		} else {
			panel.txtCurrencyCode.setValue(currentRow.get(15));
		}

		// レート
		// 基軸通貨の場合,変更不可
		if (baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
			panel.numRate.setValue("1.0000");
			panel.numRate.setEditable(false);

		} else if (Util.isNullOrEmpty(currentRow.get(16))) {
			panel.numRate.setEditable(true);
			panel.numRate.setValue("1.0000");
			panel.numRate.setEditable(false);
		} else {
			panel.numRate.setEditable(true);
			panel.numRate.setValue(currentRow.get(16));
		}
		// 計上日

		if (Util.isNullOrEmpty(currentRow.get(40))) {
			panel.dtOccurrenceDate.setValue(null);
		} else {
			String date = currentRow.get(40).replace("-", "/");
			panel.dtOccurrenceDate.setValue(DateUtil.toYMDDate(date));
		}

		// 税区分
		if ("0".equals(currentRow.get(45))) {
			panel.rdoTaxExclusive.setSelected(true);
			zeiKbn = "1";
		} else if ("1".equals(currentRow.get(45))) {
			panel.rdoTaxInclusive.setSelected(true);
			zeiKbn = "2";
		} else if ("2".equals(currentRow.get(45))) {

			zeiKbn = "0";
		} else {
			zeiKbn = "0";
		}

		// 税率
		taxRate = Util.avoidNull(currentRow.get(13)).replace("%", "");

		// 貸借区分
		if ("0".equals(currentRow.get(53))) {
			panel.rdoDebit.setSelected(true);
		} else if ("1".equals(currentRow.get(53))) {
			panel.rdoCredit.setSelected(true);
		}

		// 税区分コード
		if (Util.isNullOrEmpty(currentRow.get(11))) {
			panel.ctrlTaxDivision.setValue("");
			panel.ctrlTaxDivision.setNoticeValue("");
		} else {
			panel.ctrlTaxDivision.setValue(currentRow.get(11));
			panel.ctrlTaxDivision.setNoticeValue(currentRow.get(12));
			panel.ctrlTaxDivision.getField().pushOldText();
		}

		// 取引先コード
		if (Util.isNullOrEmpty(currentRow.get(24))) {
			panel.ctrlCustomer.setValue("");
			panel.ctrlCustomer.setNoticeValue("");
		} else {
			panel.ctrlCustomer.setValue(currentRow.get(24));
			panel.ctrlCustomer.setNoticeValue(currentRow.get(25));
		}

		// 従業員コード
		if (Util.isNullOrEmpty(currentRow.get(26))) {
			panel.ctrlEmployee.setValue("");
			panel.ctrlEmployee.setNoticeValue("");
		} else {
			panel.ctrlEmployee.setValue(currentRow.get(26));
			panel.ctrlEmployee.setNoticeValue(currentRow.get(27));
		}

		// 管理1
		if (Util.isNullOrEmpty(currentRow.get(28))) {
			panel.ctrlManagement1.setValue("");
			panel.ctrlManagement1.setNoticeValue("");
		} else {
			panel.ctrlManagement1.setValue(currentRow.get(28));
			panel.ctrlManagement1.setNoticeValue(currentRow.get(29));
		}

		// 管理2
		if (Util.isNullOrEmpty(currentRow.get(30))) {
			panel.ctrlManagement2.setValue("");
			panel.ctrlManagement2.setNoticeValue("");
		} else {
			panel.ctrlManagement2.setValue(currentRow.get(30));
			panel.ctrlManagement2.setNoticeValue(currentRow.get(31));
		}

		// 管理3
		if (Util.isNullOrEmpty(currentRow.get(32))) {
			panel.ctrlManagement3.setValue("");
			panel.ctrlManagement3.setNoticeValue("");
		} else {
			panel.ctrlManagement3.setValue(currentRow.get(32));
			panel.ctrlManagement3.setNoticeValue(currentRow.get(33));
		}

		// 管理4
		if (Util.isNullOrEmpty(currentRow.get(34))) {
			panel.ctrlManagement4.setValue("");
			panel.ctrlManagement4.setNoticeValue("");
		} else {
			panel.ctrlManagement4.setValue(currentRow.get(34));
			panel.ctrlManagement4.setNoticeValue(currentRow.get(35));
		}

		// 管理5
		if (Util.isNullOrEmpty(currentRow.get(36))) {
			panel.ctrlManagement5.setValue("");
			panel.ctrlManagement5.setNoticeValue("");
		} else {
			panel.ctrlManagement5.setValue(currentRow.get(36));
			panel.ctrlManagement5.setNoticeValue(currentRow.get(37));
		}

		// 管理6
		if (Util.isNullOrEmpty(currentRow.get(38))) {
			panel.ctrlManagement6.setValue("");
			panel.ctrlManagement6.setNoticeValue("");
		} else {
			panel.ctrlManagement6.setValue(currentRow.get(38));
			panel.ctrlManagement6.setNoticeValue(currentRow.get(39));
		}

		// 非会計明細1
		if (!"1".equals(Util.avoidNull(currentRow.get(76)))) {
			panel.ctrlNonAccountingDetail.setHm1Value("");
		} else {
			panel.ctrlNonAccountingDetail.setHm1Value(currentRow.get(41));
		}

		// 非会計明細2
		if (!"1".equals(Util.avoidNull(currentRow.get(77)))) {
			panel.ctrlNonAccountingDetail.setHm2Value("");
		} else {
			panel.ctrlNonAccountingDetail.setHm2Value(currentRow.get(42));
		}

		// 非会計明細3
		if (!"1".equals(Util.avoidNull(currentRow.get(78)))) {
			panel.ctrlNonAccountingDetail.setHm3Value("");
		} else {
			panel.ctrlNonAccountingDetail.setHm3Value(currentRow.get(43));
		}

		// 消費税額(入力)
		panel.numInputConsumptionTaxAmount.setEditable(true);
		// The consumption tax field stays editable only for tax kind 0 or 1 with a non-zero rate.
		// Otherwise it is blanked and locked.
		if ("2".equals(currentRow.get(45))) {
			panel.numInputConsumptionTaxAmount.setValue("");
			panel.numInputConsumptionTaxAmount.setEditable(false);
		} else if (("1".equals(currentRow.get(45)) || "0".equals(currentRow.get(45)))) {

			if (Double.parseDouble(convertBlankStringToZero(taxRate)) == 0) {
				panel.numInputConsumptionTaxAmount.setValue("");
				panel.numInputConsumptionTaxAmount.setEditable(false);
			} else {
				panel.numInputConsumptionTaxAmount.setValue(currentRow.get(19));
			}
		} else {
			panel.numInputConsumptionTaxAmount.setValue("");
			panel.numInputConsumptionTaxAmount.setEditable(false);
		}

		// 金額(入力)
		panel.numInputAmount.setEditable(true);
		// Debit rows read indexes 17 and 18, credit rows 20 and 21. A zero input-currency amount
		// was shown blank, so the input falls back to the base amount.
		if ("0".equals(currentRow.get(53))) {
			if ("".equals(currentRow.get(17))) {
				panel.numInputAmount.setValue(currentRow.get(18));
			} else {
				panel.numInputAmount.setValue(currentRow.get(17));
			}
			panel.numJapaneseCurrencyAmount.setValue(currentRow.get(18));
		} else if ("1".equals(currentRow.get(53))) {
			if ("".equals(currentRow.get(20))) {
				panel.numInputAmount.setValue(currentRow.get(21));
			} else {
				panel.numInputAmount.setValue(currentRow.get(20));
			}
			panel.numJapaneseCurrencyAmount.setValue(currentRow.get(21));
		}

		// 本位貨幣
		if (baseCurrencyCode.equals(currentRow.get(15))) {
			panel.numJapaneseCurrencyAmount.setEditable(false);
		} else {
			panel.numJapaneseCurrencyAmount.setEditable(true);
		}

		hmFlg1 = currentRow.get(76);
		hmFlg2 = currentRow.get(77);
		hmFlg3 = currentRow.get(78);
		// Records the date now shown so later changes can be compared with it.
		oldOccurrenceDate = DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getCalendar().getValue());
	}

	/**
	 * 現在の入力データから明細配列を作成
	 * 
	 * @return 明細配列
	 */
	protected Vector<String> getDetailData() {
		Vector<String> nowRow = new Vector<String>();

		// All 79 slots (0 to 78) start as "" so set() by index works. Slots not set below stay
		// blank.
		for (int i = 0; i < 79; i++) {
			nowRow.add(i, "");
		}

		// 計上会社コード
		nowRow.set(0, panel.ctrlAppropriateCompany.getValue());

		// 計上会社名称
		nowRow.set(1, panel.ctrlAppropriateCompany.getNoticeValue());

		// 計上部門コード
		nowRow.set(2, panel.ctrlAppropriateDepartment.getValue());

		// 計上部門名称
		nowRow.set(3, panel.ctrlAppropriateDepartment.getNoticeValue());

		// 科目コード
		nowRow.set(4, panel.ctrlItemUnit.getTItemField().getValue());

		// 科目名称
		nowRow.set(5, panel.ctrlItemUnit.getTItemField().getNoticeValue());

		// 補助科目コード
		nowRow.set(6, panel.ctrlItemUnit.getTSubItemField().getValue());

		// 補助科目名称
		nowRow.set(7, panel.ctrlItemUnit.getTSubItemField().getNoticeValue());

		// 内訳科目コード
		nowRow.set(8, panel.ctrlItemUnit.getTBreakDownItemField().getValue());

		// 内訳科目名称
		nowRow.set(9, panel.ctrlItemUnit.getTBreakDownItemField().getNoticeValue());

		// 税区分 /税区分コード
		if (!"0.0".equals(taxRate) && !"".equals(taxRate)) {
			if (panel.rdoTaxExclusive.isSelected()) {
				nowRow.set(10, getWord("C00337"));
				nowRow.set(45, "0");
			} else if (panel.rdoTaxInclusive.isSelected()) {
				nowRow.set(10, getWord("C00023"));
				nowRow.set(45, "1");
			}
		} else {
			nowRow.set(10, getWord("C01971"));

			nowRow.set(45, "2");

			taxRate = "0.0";
		}

		// 税コード
		nowRow.set(11, panel.ctrlTaxDivision.getValue());

		// 税名称
		nowRow.set(12, panel.ctrlTaxDivision.getNoticeValue());

		// 税率
		if (Util.isNullOrEmpty(taxRate)) {
			nowRow.set(13, taxRate);
		} else {
			nowRow.set(13, taxRate + "%");
		}
		// taxRate is cleared after each build and is filled again when a row is loaded into the
		// detail.
		taxRate = "";

		// 金額(入力)
		String strInputAmount = kinGakuFormat(intDecKeta,
			convertBlankStringToZero(Util.avoidNull(panel.numInputAmount.getValue())));
		// 金額(本位貨幣)
		String strJapaneseCurrencyAmount = kinGakuFormat(baseCurrencyCodeDigit,
			convertBlankStringToZero(Util.avoidNull(panel.numJapaneseCurrencyAmount.getValue())));
		// 消費税額(入力)
		String strInputConsumptionTaxAmoun = kinGakuFormat(intDecKeta,
			convertBlankStringToZero(Util.avoidNull(panel.numInputConsumptionTaxAmount.getValue())));

		// 金額(基軸)
		nowRow.set(14, strJapaneseCurrencyAmount);

		// 通貨コード
		nowRow.set(15, Util.avoidNull(panel.txtCurrencyCode.getValue()));

		// レート
		nowRow.set(16, (panel.numRate.getValue().replaceAll(",", "")));

		// 仕訳金額(借方金額(入力通貨))
		// 仕訳金額(借方金額)
		if (panel.rdoDebit.isSelected()) {
			nowRow.set(17, strInputAmount);
			nowRow.set(18, strJapaneseCurrencyAmount);
		} else {
			// The side not selected gets a zero formatted to that side's digit count.
			nowRow.set(17, kinGakuFormat(intDecKeta, "0"));
			nowRow.set(18, kinGakuFormat(baseCurrencyCodeDigit, "0"));
		}

		// 仕訳消費税金額(入力通貨)	
		nowRow.set(19, strInputConsumptionTaxAmoun);

		// 仕訳金額(貸方金額(入力通貨))
		// 仕訳金額(貸方金額)
		if (panel.rdoCredit.isSelected()) {
			nowRow.set(20, strInputAmount);
			nowRow.set(21, strJapaneseCurrencyAmount);
		} else {
			nowRow.set(20, kinGakuFormat(intDecKeta, "0"));
			nowRow.set(21, kinGakuFormat(baseCurrencyCodeDigit, "0"));
		}

		// 行摘要
		nowRow.set(22, Util.avoidNull(panel.txtRowMemo.getValue()));

		// 明細摘要/備考
		nowRow.set(23, Util.avoidNull(panel.txtRowOutLine.getValue()));

		// 取引先コード
		nowRow.set(24, panel.ctrlCustomer.getValue());

		// 取引先名称
		nowRow.set(25, panel.ctrlCustomer.getNoticeValue());

		// 社員コード
		nowRow.set(26, panel.ctrlEmployee.getValue());

		// 社員名称
		nowRow.set(27, panel.ctrlEmployee.getNoticeValue());

		// 管理コード 1～6
		nowRow.set(28, panel.ctrlManagement1.getValue());
		nowRow.set(29, panel.ctrlManagement1.getNoticeValue());
		nowRow.set(30, panel.ctrlManagement2.getValue());
		nowRow.set(31, panel.ctrlManagement2.getNoticeValue());
		nowRow.set(32, panel.ctrlManagement3.getValue());
		nowRow.set(33, panel.ctrlManagement3.getNoticeValue());
		nowRow.set(34, panel.ctrlManagement4.getValue());
		nowRow.set(35, panel.ctrlManagement4.getNoticeValue());
		nowRow.set(36, panel.ctrlManagement5.getValue());
		nowRow.set(37, panel.ctrlManagement5.getNoticeValue());
		nowRow.set(38, panel.ctrlManagement6.getValue());
		nowRow.set(39, panel.ctrlManagement6.getNoticeValue());

		// 計上日
		nowRow.set(40, panel.dtOccurrenceDate.getCalendar().getText());

		// 非会計明細1 (区分3は日付)
		String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());

		if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
			nowRow.set(41, (Util.isNullOrEmpty(hm1) ? "" : getCalendarComponentValue(panel.ctrlNonAccountingDetail
				.getHm1Date())));
		} else {
			nowRow.set(41, (Util.isNullOrEmpty(hm1) ? "" : hm1));
		}

		// 非会計明細2
		String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());
		if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
			nowRow.set(42, (Util.isNullOrEmpty(hm2) ? "" : getCalendarComponentValue(panel.ctrlNonAccountingDetail
				.getHm2Date())));
		} else {
			nowRow.set(42, (Util.isNullOrEmpty(hm2) ? "" : hm2));
		}

		// 非会計明細3
		String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());
		if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
			nowRow.set(43, (Util.isNullOrEmpty(hm3) ? "" : getCalendarComponentValue(panel.ctrlNonAccountingDetail
				.getHm3Date())));
		} else {
			nowRow.set(43, (Util.isNullOrEmpty(hm3) ? "" : hm3));
		}

		// 仕訳残高
		nowRow.set(44, strInputAmount);

		// 会社コード
		nowRow.set(46, getLoginUserCompanyCode());

		// 行番号に設定
		if (!"".equals(rowFlag)) {
			Vector<Vector> cells = panel.getDs().getCells();

			nowRow.set(74, (String) cells.get(Integer.parseInt(rowFlag)).get(74));// 期間配賦
			nowRow.set(63, (String) cells.get(Integer.parseInt(rowFlag)).get(63));// 仕訳状態ビット領域

		} else {
			nowRow.set(74, "");
			nowRow.set(63, "");
		}

		// 貸借区分
		if (panel.rdoDebit.isSelected()) {
			nowRow.set(53, "0");
		} else if (panel.rdoCredit.isSelected()) {
			nowRow.set(53, "1");
		} else {
			// 貸借未選択の場合
			nowRow.set(53, "2");
		}
		
		// 小数点桁数(内部用)
		nowRow.set(75, String.valueOf(intDecKeta));

		// The non-accounting flags round-trip unchanged. Only "1" lets indexes 41 to 43 show in
		// the detail.
		nowRow.set(76, hmFlg1);

		nowRow.set(77, hmFlg2);

		nowRow.set(78, hmFlg3);
		
		return nowRow;
	}

}
