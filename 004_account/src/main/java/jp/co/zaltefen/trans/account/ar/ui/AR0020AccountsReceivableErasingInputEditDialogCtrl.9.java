package jp.co.zaltefen.trans.account.ar.ui;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * AR0020 accounts receivable erasing input edit dialog controller.
 */
public class AR0020AccountsReceivableErasingInputEditDialogCtrl
	extends
	TAppletClientBase
{

	/** 編集ダイアログ */
	protected AR0020AccountsReceivableErasingInputEditDialog editDialog;

	protected String operation = null;

	protected String baseCurrencyCode = "";

	protected String baseCurrencyNumberFormat = "#,##0";

	protected String rowCurrencyNumberFormat = "#,##0";

	protected String rowCurrencyCurDec = "0";

	protected Map<String, String> mapInitDetailData = null;

	protected String taxRate = "0.0";

	/** 税区分 */
	protected String taxKbn = "2";

	protected Map kaiDatMap = null;

	

	protected void setInitOtherData(Map<String, String> map) {
		this.baseCurrencyCode = Util.avoidNull(map.get("BASE_CURRENCY")); 
		// DEC_KETA sets both the base format and the row decimals. The row format starts equal to
		// the base format.
		this.baseCurrencyNumberFormat = setNumberFormat(Util.avoidNull(map.get("DEC_KETA"))); 
		this.rowCurrencyCurDec = Util.avoidNull(map.get("DEC_KETA"));
		this.rowCurrencyNumberFormat = baseCurrencyNumberFormat;
		this.taxRate = "0.0";
		this.taxKbn = "2";

		// A fresh map must exist before setMapInitDetailData writes into the field, or that call
		// throws.
		this.mapInitDetailData = new HashMap<String, String>();
		setMapInitDetailData(map);	
	}
	
	/**
	 * Only the listed keys are copied. A key missing from the source is stored with a null value.
	 */
	protected void setMapInitDetailData(Map<String, String> mapInitDetailData) {
		this.mapInitDetailData.put("KAI_CODE", mapInitDetailData.get("KAI_CODE"));
		this.mapInitDetailData.put("KAI_NAME_S", mapInitDetailData.get("KAI_NAME_S"));
		this.mapInitDetailData.put("DEP_CODE", mapInitDetailData.get("DEP_CODE"));
		this.mapInitDetailData.put("DEP_NAME_S", mapInitDetailData.get("DEP_NAME_S"));
		this.mapInitDetailData.put("CMP_KMK_NAME", mapInitDetailData.get("CMP_KMK_NAME"));
		this.mapInitDetailData.put("CMP_HKM_NAME", mapInitDetailData.get("CMP_HKM_NAME"));
		this.mapInitDetailData.put("CMP_UKM_NAME", mapInitDetailData.get("CMP_UKM_NAME"));
		this.mapInitDetailData.put("CMP_UKM_KBN", mapInitDetailData.get("CMP_UKM_KBN"));
		this.mapInitDetailData.put("BASE_CURRENCY", mapInitDetailData.get("BASE_CURRENCY"));
		this.mapInitDetailData.put("ZEI_KBN", mapInitDetailData.get("ZEI_KBN"));		
		
		this.mapInitDetailData.put("KNR_KBN_1", mapInitDetailData.get("KNR_KBN_1"));
		this.mapInitDetailData.put("KNR_NAME_1", mapInitDetailData.get("KNR_NAME_1"));
		this.mapInitDetailData.put("KNR_KBN_2", mapInitDetailData.get("KNR_KBN_2"));
		this.mapInitDetailData.put("KNR_NAME_2", mapInitDetailData.get("KNR_NAME_2"));
		this.mapInitDetailData.put("KNR_KBN_3", mapInitDetailData.get("KNR_KBN_3"));
		this.mapInitDetailData.put("KNR_NAME_3", mapInitDetailData.get("KNR_NAME_3"));
		this.mapInitDetailData.put("KNR_KBN_4", mapInitDetailData.get("KNR_KBN_4"));
		this.mapInitDetailData.put("KNR_NAME_4", mapInitDetailData.get("KNR_NAME_4"));
		this.mapInitDetailData.put("KNR_KBN_5", mapInitDetailData.get("KNR_KBN_5"));
		this.mapInitDetailData.put("KNR_NAME_5", mapInitDetailData.get("KNR_NAME_5"));		
		this.mapInitDetailData.put("KNR_KBN_6", mapInitDetailData.get("KNR_KBN_6"));
		this.mapInitDetailData.put("KNR_NAME_6", mapInitDetailData.get("KNR_NAME_6"));		
		
		this.mapInitDetailData.put("CMP_HM_KBN_1", mapInitDetailData.get("CMP_HM_KBN_1"));
		this.mapInitDetailData.put("CMP_HM_NAME_1", mapInitDetailData.get("CMP_HM_NAME_1"));
		this.mapInitDetailData.put("CMP_HM_KBN_2", mapInitDetailData.get("CMP_HM_KBN_2"));
		this.mapInitDetailData.put("CMP_HM_NAME_2", mapInitDetailData.get("CMP_HM_NAME_2"));
		this.mapInitDetailData.put("CMP_HM_KBN_3", mapInitDetailData.get("CMP_HM_KBN_3"));
		this.mapInitDetailData.put("CMP_HM_NAME_3", mapInitDetailData.get("CMP_HM_NAME_3"));
		
		this.mapInitDetailData.put("DEC_KETA", mapInitDetailData.get("DEC_KETA"));
		this.mapInitDetailData.put("cmpKisyu", mapInitDetailData.get("cmpKisyu"));
		
		this.mapInitDetailData.put("sysKbn", mapInitDetailData.get("sysKbn"));
		this.mapInitDetailData.put("sysKbn1",  mapInitDetailData.get("sysKbn1"));
		
	}

	/**
	 * An empty or null count gives the integer format "#,##0". Non-numeric text throws
	 * NumberFormatException.
	 */
	protected String setNumberFormat(String decKeta) {
		if (Util.isNullOrEmpty(decKeta)) {
			return "#,##0";
		}
		return NumberFormatUtil.makeNumberFormat(Integer
			.parseInt(decKeta));
	}	

	protected void setNoticeValue(TButtonField bfield,
		String noticeValue) {
		bfield.setNoticeValue(noticeValue);
	}

	protected void setOtherDataByModifyValue() {
		// Only "modifySlip" allows cancelling the slip. Row copy and row delete are always
		// disabled here.
		if ("modifySlip".equals(this.operation)) {
			// 取消ボタン
			this.editDialog.btnDeleteSlip.setEnabled(true);
		} else {

			// 修正以外の場合は取消不可
			this.editDialog.btnDeleteSlip.setEnabled(false);
		}
		// 行コピー
		this.editDialog.btnCopyRow.setEnabled(false);
		// 削除
		this.editDialog.btnDeleteRow.setEnabled(false);
		// 貸借の集計
		calculateSumKin();
	}

	@SuppressWarnings({
			"unchecked", "rawtypes"
	})
	protected void setSwkDtlTable(List tableData) {
		String strData = "";
		// Varctorデータを定義する
		Vector<Vector> cells = new Vector<Vector>();
		Iterator recordIte = tableData.iterator();
		int row = 0;

		while (recordIte.hasNext()) {
			List list = (List) recordIte.next();

			// 外貨金額の表示フォーマット
			String numberFormat = (String) list.get(75);
			numberFormat = this.setNumberFormat(numberFormat);

			Iterator dataIte = list.iterator();
			// カラムデータを定義する
			Vector<String> colum = new Vector<String>();
			// カラムコード
			int column = 0;
			while (dataIte.hasNext()) {
				strData = Util.avoidNull(dataIte.next());

				// Column 10 codes "0", "1" and anything else each map to a display word.
				// isZeroNumDifference compares against the word used for "0".
				if (column == 10) {
					if ("0".equals(strData)) {
						strData = getWord("C00337");
					} else if ("1".equals(strData)) {
						strData = getWord("C00023");
					} else {
						strData = getWord("C01971");
					}
				}
				if (column == 13) {
					strData = "".equals(strData) ? "" : strData + "%";
				}
				// レート
				if (column == 16) {
					strData = Util.isNullOrEmpty(strData) ? "" : NumberFormatUtil
						.formatNumber(strData, 4);
				}
				// 基軸通貨金額フォーマット
				if (column == 14 || column == 18 || column == 21) {
					// A base currency amount of "0" is shown blank rather than formatted.
					strData = "0".equals(strData) ? "" : getFormattedNumber(
						strData, this.baseCurrencyNumberFormat);
				}

				// 金額フォーマット
				if (column == 17 || column == 19 || column == 20
					|| column == 44) {
					strData = "0".equals(strData)
						|| "".equals(strData) ? "" : getFormattedNumber(
						strData, numberFormat);
				}
				// 計上日
				if (column == 40) {
					// A timestamp is cut to its first 10 characters and dashes become slashes, so
					// "yyyy-MM-dd HH:mm:ss" shows as "yyyy/MM/dd".
					if (10 <= strData.length()) {
						strData = strData.substring(0, 10);
					}
					strData = strData.replaceAll("-", "/");
				}
				// カラム
				colum.add(column, strData);
				column++;
			}
			// ベクトル
			cells.add(row, colum);
			row++;
		}

		editDialog.setJournalDataList(cells);
	}

	protected boolean showDialog(REFDialogCtrl dialog, TButtonField bfield) {

		// The dialog searches only when the field already has a code, so it can open positioned on
		// that code.
		if (!Util.isNullOrEmpty(bfield.getValue())) {
			dialog.setCode(String.valueOf(bfield.getValue()));
			dialog.searchData(false);
		}

		dialog.show();

		// When the dialog is cancelled, the field is left untouched and false is returned.
		if (!dialog.isSettle()) {
			return false;
		}

		// 入力データを設定する
		String[] info = dialog.getCurrencyInfo();

		bfield.setValue(info[0]);

		bfield.setNoticeValue(info[1]);

		// The changed state is read before focus moves, and it is the value returned.
		boolean isChanged = bfield.isValueChanged();

		bfield.requestTextFocus();

		return isChanged;
	}

	/**
	 * Null and empty input both yield strDefault.
	 */
	protected String obj2Str(Object obj, String strDefault) {
		String str = Util.avoidNull(obj);
		return "".equals(str) ? strDefault : str;
	}

	@SuppressWarnings("rawtypes")
	protected boolean isZeroNumDifference() {
		// 仕訳データ取得
		Vector cells = editDialog.getDs().getCells();

		BigDecimal numDebitAmountTotal = new BigDecimal("0");// 借方金額合計
		BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0");// 借方消費税額合計
		BigDecimal numCreditAmountTotal = new BigDecimal("0");// 貸方金額合計
		BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0");// 貸方消費税額合計
		BigDecimal numDifference = new BigDecimal("0");// 差額
		BigDecimal numLeftDifferenceTax = new BigDecimal("0");// 借方差額消費税
		BigDecimal numRightDifferenceTax = new BigDecimal("0");// 貸方差額消費税
		BigDecimal num = new BigDecimal(0);

		/** 消込部分の合計 **/
		num = new BigDecimal(Util.avoidNull(editDialog.numCollectionCurrencyAmount.getValue())
			.replaceAll(",", ""));
		// 入金額
		if ("0".equals(Util.avoidNull(this.kaiDatMap.get("dcKbn")))) {
			numCreditAmountTotal = numCreditAmountTotal.add(num);
		} else {
			numDebitAmountTotal = numDebitAmountTotal.add(num);
		}

		// クロスレート取得用
		String kaiCode = "";
		String curCode = "";
		double rate = (double) 1;
		String date = "";
		// With no grid data the difference stays zero, so the method reports a balanced slip.
		if (cells != null) {
			Vector rowVector = null;
			for (int count = 0; count < cells.size(); count++) {
				rowVector = (Vector) cells.get(count);
				// Column 53 holds the side: "0" is debit and "1" is credit. Rows with any other
				// value add nothing to either total.
				if ("0".equals(rowVector.get(53))) {
					// 借方

					// グリッド 金額
					num = new BigDecimal(convertBlankStringToZero(rowVector.get(
						18).toString().replaceAll(",", "")));
					numDebitAmountTotal = numDebitAmountTotal.add(num);

					// グリッド 消費税

					// クロスレート取得用
					kaiCode = rowVector.get(0).toString();
					curCode = rowVector.get(15).toString();
					// An empty rate in column 16 counts as 1. Commas are stripped first so that
					// Double can parse a value such as "1,234.5678".
					rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString()) ? "1"
						: rowVector.get(16).toString().replaceAll(",", ""));
					// 計上日が無い場合は伝票日付を使用
					date = Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil
						.toYMDHMSString(editDialog.dtSlipDate
							.getValue()) : rowVector.get(40).toString();

					num = new BigDecimal(convertForeign(
						convertBlankStringToZero(rowVector.get(19).toString()
							.replaceAll(",", "")), rate, date, curCode,
						kaiCode));
					numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal
						.add(num);

					// 差額消費税の場合
					if (rowVector.get(10).toString().equals(
						getWord("C00337"))) {
						numLeftDifferenceTax = numLeftDifferenceTax.add(num);
					}
				} else if ("1".equals(rowVector.get(53))) {
					// 貸方

					// グリッド 金額
					num = new BigDecimal(convertBlankStringToZero(rowVector.get(
						21).toString().replaceAll(",", "")));
					numCreditAmountTotal = numCreditAmountTotal.add(num);

					// クロスレート取得用
					kaiCode = rowVector.get(0).toString();
					curCode = rowVector.get(15).toString();
					rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString()) ? "1"
						: rowVector.get(16).toString().replaceAll(",", ""));
					// 計上日が無い場合は伝票日付を使用
					date = Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil
						.toYMDHMSString(editDialog.dtSlipDate
							.getValue()) : rowVector.get(40).toString();

					// 貸方消費税
					num = new BigDecimal(convertForeign(
						convertBlankStringToZero(rowVector.get(19).toString()
							.replaceAll(",", "")), rate, date, curCode,
						kaiCode));
					numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal
						.add(num);

					// 差額消費税の場合
					if (rowVector.get(10).toString().equals(
						getWord("C00337"))) {
						numRightDifferenceTax = numRightDifferenceTax.add(num);
					}
				}
			}
			// 差額 = 借方計 + 借方差異消費税 - 貸方計 - 貸方差異消費税
			num = numDebitAmountTotal.add(numLeftDifferenceTax);
			num = num.subtract(numCreditAmountTotal);
			num = num.subtract(numRightDifferenceTax);
			numDifference = num;
		}

		// 差額がゼロかどうか
		if (numDifference.compareTo(new BigDecimal(0)) == 0) {
			return true;
		}
		return false;
	}

	protected void setCalendarComponent(TLabelPopupCalendar tCalendar,
		Date value, boolean enable) {
		tCalendar.setEnabled(enable);
		tCalendar.setEditable(enable);
		tCalendar.setValue(value);
	}

	protected String getCalendarComponentValue(TLabelPopupCalendar tCalendar) {
		Date date = tCalendar.getValue();
		if (date == null) {
			return "";
		}
		return getFormattedDate(date);
	}

	protected String getCalendarComponentHMValue(TLabelPopupCalendar tCalendar) {
		Date date = tCalendar.getValue();
		if (date == null) {
			return "";
		}
		// Calendar type 5 keeps hours and minutes. Every other type returns the date only.
		if (tCalendar.getCalendarType() == 5) {
			return DateUtil.toYMDHMString(date);
		} else {
			return DateUtil.toYMDString(date);
		}
	}

	protected boolean isPositiveNumber(String value) {

		// Null or empty gives false. Commas are not stripped, so formatted text such as "1,000"
		// throws.
		if ("".equals(Util.avoidNull(value))) {
			return false;
		}
		BigDecimal num = new BigDecimal(value);
		if (num.compareTo(new BigDecimal(0)) > 0) {
			return true;
		}
		return false;
	}

	protected String[] getSpreadWidths(TTable sJournal) {
		// The 45 slots follow the saved layout order, not grid order: after slot 13 come grid
		// columns 18 to 43, with 15, 16, 44, 14, 17, 20 and 40 at the end. Keep this order in step
		// with whoever reads it.
		String[] widths = new String[45];
		widths[0] = String.valueOf(sJournal.getPixelWidth(0));
		widths[1] = String.valueOf(sJournal.getPixelWidth(1));
		widths[2] = String.valueOf(sJournal.getPixelWidth(2));
		widths[3] = String.valueOf(sJournal.getPixelWidth(3));
		widths[4] = String.valueOf(sJournal.getPixelWidth(4));
		widths[5] = String.valueOf(sJournal.getPixelWidth(5));
		widths[6] = String.valueOf(sJournal.getPixelWidth(6));
		widths[7] = String.valueOf(sJournal.getPixelWidth(7));
		widths[8] = String.valueOf(sJournal.getPixelWidth(8));
		widths[9] = String.valueOf(sJournal.getPixelWidth(9));
		widths[10] = String.valueOf(sJournal.getPixelWidth(10));
		widths[11] = String.valueOf(sJournal.getPixelWidth(11));
		widths[12] = String.valueOf(sJournal.getPixelWidth(12));

		widths[13] = String.valueOf(sJournal.getPixelWidth(13));
		widths[14] = String.valueOf(sJournal.getPixelWidth(18));
		widths[15] = String.valueOf(sJournal.getPixelWidth(19));
		widths[16] = String.valueOf(sJournal.getPixelWidth(21));
		widths[17] = String.valueOf(sJournal.getPixelWidth(22));
		widths[18] = String.valueOf(sJournal.getPixelWidth(23));
		widths[19] = String.valueOf(sJournal.getPixelWidth(24));
		widths[20] = String.valueOf(sJournal.getPixelWidth(25));
		widths[21] = String.valueOf(sJournal.getPixelWidth(26));
		widths[22] = String.valueOf(sJournal.getPixelWidth(27));
		widths[23] = String.valueOf(sJournal.getPixelWidth(28));
		widths[24] = String.valueOf(sJournal.getPixelWidth(29));
		widths[25] = String.valueOf(sJournal.getPixelWidth(30));
		widths[26] = String.valueOf(sJournal.getPixelWidth(31));
		widths[27] = String.valueOf(sJournal.getPixelWidth(32));
		widths[28] = String.valueOf(sJournal.getPixelWidth(33));
		widths[29] = String.valueOf(sJournal.getPixelWidth(34));
		widths[30] = String.valueOf(sJournal.getPixelWidth(35));
		widths[31] = String.valueOf(sJournal.getPixelWidth(36));
		widths[32] = String.valueOf(sJournal.getPixelWidth(37));
		widths[33] = String.valueOf(sJournal.getPixelWidth(38));
		widths[34] = String.valueOf(sJournal.getPixelWidth(39));
		widths[35] = String.valueOf(sJournal.getPixelWidth(41));
		widths[36] = String.valueOf(sJournal.getPixelWidth(42));
		widths[37] = String.valueOf(sJournal.getPixelWidth(43));
		widths[38] = String.valueOf(sJournal.getPixelWidth(15));
		widths[39] = String.valueOf(sJournal.getPixelWidth(16));
		widths[40] = String.valueOf(sJournal.getPixelWidth(44));
		widths[41] = String.valueOf(sJournal.getPixelWidth(14));
		widths[42] = String.valueOf(sJournal.getPixelWidth(17));
		widths[43] = String.valueOf(sJournal.getPixelWidth(20));
		widths[44] = String.valueOf(sJournal.getPixelWidth(40));
		// width【-1】の部分を空白に置き換える
		for (int i = 0; i < 45; i++) {
			widths[i] = widths[i].replaceAll("-1", "");
		}
		return widths;
	}
}
