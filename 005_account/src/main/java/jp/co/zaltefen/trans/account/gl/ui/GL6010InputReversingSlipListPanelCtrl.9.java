package jp.co.zaltefen.trans.account.gl.ui;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

public class GL6010InputReversingSlipListPanelCtrl extends TPanelCtrlBase {

	// ------------------------------
	// 変数定義
	// ------------------------------
	/**
	 * 画面クラス
	 */
	protected GL6010InputReversingSlipListPanel panel = null;

	/**
	 * 処理モード
	 */
	protected String operation = null;

	/** 会計区分 */
	protected String keiriKbn = "";

	/** 基軸通貨 */
	protected String baseCurrencyCode = "";

	/** 基軸通貨小数桁数 */
	protected String baseCurrencyNumberFormat = "#,##0";

	/** 仕訳行通貨小数桁数 */
	protected String rowCurrencyNumberFormat = "#,##0";

	/** 仕訳行通貨小数点桁数 */
	protected String rowCurrencyCurDec = "0";

	/**
	 * 明細初期値のMap
	 */
	protected Map<String, String> mapInitDetailData = null;

	/**
	 * 会社に対する税率
	 */
	protected String taxRate = "0.0";

	/**
	 * 税区分
	 */
	protected String taxKbn = "2";

	protected void setInitOtherData(Map<String, String> map) {

		// 共通情報
		baseCurrencyCode = Util.avoidNull(map.get("BASE_CURRENCY"));
		baseCurrencyNumberFormat = setNumberFormat(Util.avoidNull(map.get("DEC_KETA")));// 桁数
		rowCurrencyCurDec = Util.avoidNull(map.get("DEC_KETA"));
		rowCurrencyNumberFormat = baseCurrencyNumberFormat;
		keiriKbn = Util.avoidNull(map.get("KEIRI_KBN"));
		// The tax rate and tax type are reset on every call, overriding the field defaults.
		taxRate = "0.0";
		taxKbn = "0";

		// 明細初期値設定情報
		mapInitDetailData = new HashMap<String, String>();
		setMapInitDetailData(map);

		// 基軸通貨の小数点桁、金額等の設定を行う
		int baseCurrencyCodeDigit = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));

		// 貸方・借方桁数
		panel.numDrAmountTotal.setDecimalPoint(baseCurrencyCodeDigit);
		panel.numCrAmountTotal.setDecimalPoint(baseCurrencyCodeDigit);
		// 貸方・借方消費税抜桁数
		panel.numDrTaxExAmountTotal.setDecimalPoint(baseCurrencyCodeDigit);
		panel.numCrTaxExAmountTotal.setDecimalPoint(baseCurrencyCodeDigit);
		// 差額桁数
		panel.numDiffAmount.setDecimalPoint(baseCurrencyCodeDigit);
	}

	/**
	 * 明細初期値マップ
	 */
	protected void setMapInitDetailData(Map<String, String> mapInitDetailData) {

		// カンパニー
		this.mapInitDetailData.put("KAI_CODE", mapInitDetailData.get("KAI_CODE"));
		this.mapInitDetailData.put("KAI_NAME_S", mapInitDetailData.get("KAI_NAME_S"));

		// 部門
		this.mapInitDetailData.put("DEP_CODE", mapInitDetailData.get("DEP_CODE"));
		this.mapInitDetailData.put("DEP_NAME_S", mapInitDetailData.get("DEP_NAME_S"));

		// 科目名称
		this.mapInitDetailData.put("CMP_KMK_NAME", mapInitDetailData.get("CMP_KMK_NAME"));
		this.mapInitDetailData.put("CMP_HKM_NAME", mapInitDetailData.get("CMP_HKM_NAME"));
		this.mapInitDetailData.put("CMP_UKM_NAME", mapInitDetailData.get("CMP_UKM_NAME"));

		// 内訳科目区分
		this.mapInitDetailData.put("CMP_UKM_KBN", mapInitDetailData.get("CMP_UKM_KBN"));

		// 通貨
		this.mapInitDetailData.put("BASE_CURRENCY", mapInitDetailData.get("BASE_CURRENCY"));

		// 税区分
		this.mapInitDetailData.put("ZEI_KBN", mapInitDetailData.get("ZEI_KBN"));

		// 管理1
		this.mapInitDetailData.put("KNR_KBN_1", mapInitDetailData.get("KNR_KBN_1"));
		this.mapInitDetailData.put("KNR_NAME_1", mapInitDetailData.get("KNR_NAME_1"));

		// 管理2
		this.mapInitDetailData.put("KNR_KBN_2", mapInitDetailData.get("KNR_KBN_2"));
		this.mapInitDetailData.put("KNR_NAME_2", mapInitDetailData.get("KNR_NAME_2"));

		// 管理3
		this.mapInitDetailData.put("KNR_KBN_3", mapInitDetailData.get("KNR_KBN_3"));
		this.mapInitDetailData.put("KNR_NAME_3", mapInitDetailData.get("KNR_NAME_3"));

		// 管理4
		this.mapInitDetailData.put("KNR_KBN_4", mapInitDetailData.get("KNR_KBN_4"));
		this.mapInitDetailData.put("KNR_NAME_4", mapInitDetailData.get("KNR_NAME_4"));

		// 管理5
		this.mapInitDetailData.put("KNR_KBN_5", mapInitDetailData.get("KNR_KBN_5"));
		this.mapInitDetailData.put("KNR_NAME_5", mapInitDetailData.get("KNR_NAME_5"));

		// 管理6
		this.mapInitDetailData.put("KNR_KBN_6", mapInitDetailData.get("KNR_KBN_6"));
		this.mapInitDetailData.put("KNR_NAME_6", mapInitDetailData.get("KNR_NAME_6"));

		// HM1
		this.mapInitDetailData.put("CMP_HM_KBN_1", mapInitDetailData.get("CMP_HM_KBN_1"));
		this.mapInitDetailData.put("CMP_HM_NAME_1", mapInitDetailData.get("CMP_HM_NAME_1"));

		// HM2
		this.mapInitDetailData.put("CMP_HM_KBN_2", mapInitDetailData.get("CMP_HM_KBN_2"));
		this.mapInitDetailData.put("CMP_HM_NAME_2", mapInitDetailData.get("CMP_HM_NAME_2"));

		// HM3
		this.mapInitDetailData.put("CMP_HM_KBN_3", mapInitDetailData.get("CMP_HM_KBN_3"));
		this.mapInitDetailData.put("CMP_HM_NAME_3", mapInitDetailData.get("CMP_HM_NAME_3"));

		// 桁数
		this.mapInitDetailData.put("DEC_KETA", mapInitDetailData.get("DEC_KETA"));

		// 期首
		this.mapInitDetailData.put("CMP_KISYU", mapInitDetailData.get("CMP_KISYU"));
	}

	/**
	 * 小数桁数の設定
	 * 
	 * @param decKeta
	 * @return 小数桁数に応じた表示用Format
	 */
	protected String setNumberFormat(String decKeta) {
		// A non-numeric digit count gives a format with no decimals.
		if (!Util.isNumber(decKeta)) {
			return "#,##0";
		}
		return NumberFormatUtil.makeNumberFormat(Integer.parseInt((decKeta)));
	}

	/**
	 * 表示値を設定する
	 * 
	 * @param bfield TButtonField
	 * @param noticeValue 表示値
	 */
	protected void setNoticeValue(TButtonField bfield, String noticeValue) {
		bfield.setNoticeValue(noticeValue);
	}

	protected void setOtherDataByModifyValue() {

		// 伝票修正
		if ("modifySlip".equals(operation)) {
			panel.btnDeleteSlip.setEnabled(true);
		} else {
			panel.btnDeleteSlip.setEnabled(false);
		}

		// 行の複写・削除ボタンは使用不可
		panel.btnCopyRow.setEnabled(false);
		panel.btnDeleteRow.setEnabled(false);

		// 貸借差額
		calculateSumKin();
	}

	/**
	 * 伝票内訳スプレッドに値をセット
	 * 
	 * @param tableData
	 */
	protected void setSwkDtlTable(List tableData) {
		String strData = "";
		Vector<Vector> cells = new Vector<Vector>();
		Iterator recordIte = tableData.iterator();
		for (int i = 0; recordIte.hasNext(); i++) {
			List list = (List) recordIte.next();
			//少数桁の取得
			String numberFormat = (String) list.get(75);
			//少数桁のセット
			numberFormat = setNumberFormat(numberFormat);
			Iterator dataIte = list.iterator();
			Vector<String> colum = new Vector<String>();
			for (int j = 0; dataIte.hasNext(); j++) {
				strData = Util.avoidNull(dataIte.next());
				// 赤伝・黒伝のセット
				if (j == 10) {
					if ("0".equals(strData)) {
						strData = getWord("C00337");
					} else if ("1".equals(strData)) {
						strData = getWord("C00023");
					} else {
						strData = getWord("C01971");
					}
				}
				// 消費税率のセット
				if (j == 13) {
					strData = "0".equals(strData) ? "" : strData + "%";
				}
				// 金額のセット
				if (j == 18 || j == 21 || j == 14) {
					strData = "0".equals(strData) ? "" : getFormattedNumber(strData, baseCurrencyNumberFormat);
				}
				// 行通貨の金額のセット
				if (j == 17 || j == 19 || j == 20 || j == 44) {
					strData = "".equals(strData) ? "" : getFormattedNumber(strData, numberFormat);
				}
				// 登録日のセット
				if (j == 40) {
					if (10 <= strData.length()) {
						strData = strData.substring(0, 10);
					}
					strData = strData.replaceAll("-", "/");
				}
				// 通貨レート
				if (j == 16) {
					strData = Util.isNullOrEmpty(strData) ? "" : NumberFormatUtil.formatNumber(strData, 4);
				}

				// j always equals the current size, so this appends the cells in source order.
				colum.add(j, strData);
			}

			cells.add(i, colum);
		}

		// 内訳スプレッド設定
		panel.setJournalDataList(cells);
	}

	/**
	 * @return 選択したものが変更されればtrue
	 */
	protected boolean showDialog(REFDialogCtrl dialog, TButtonField bfield) {

		// ダイアログを表示する前にコードがあればセットする
		if (!Util.isNullOrEmpty(bfield.getValue())) {
			dialog.setCode(String.valueOf(bfield.getValue()));
			dialog.searchData(false);
		}

		dialog.show();

		if (!dialog.isSettle()) {
			return false;
		}

		String[] info = dialog.getCurrencyInfo();

		// info[0] holds the code and info[1] the display name.
		bfield.setValue(info[0]);
		bfield.setNoticeValue(info[1]);

		// The change flag is read right after the new value is set.
		boolean isChanged = bfield.isValueChanged();

		// チェックが完了したら，フォーカスを戻す
		bfield.requestTextFocus();

		return isChanged;
	}

	/**
	 * An empty result is replaced by strDefault.
	 */
	protected String obj2Str(Object obj, String strDefault) {
		String str = Util.avoidNull(obj);
		return "".equals(str) ? strDefault : str;
	}

	/**
	 * 借方・貸方金額の差額をチェックする
	 * 
	 * @return true:差額が0
	 */
	protected boolean isZeroNumDifference() {

		Vector cells = panel.getDs().getCells();

		// 借方金額累計(端数処理後)
		BigDecimal numDebitAmountTotal = new BigDecimal("0");
		// 借方消費税額累計
		BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0");

		// 貸方金額累計(端数処理後)
		BigDecimal numCreditAmountTotal = new BigDecimal("0");
		// 貸方消費税額累計
		BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0");

		// 差額
		BigDecimal numDiffAmount = new BigDecimal("0");

		// 借方消費税額累計(差額計算用)
		BigDecimal numLastCalcConsumptionTaxAmount = new BigDecimal("0");

		// 貸方消費税額累計(差額計算用)
		BigDecimal numCalcConsumptionTaxAmount = new BigDecimal("0");

		// 借方金額
		BigDecimal numDebitAmount = new BigDecimal("0");

		// 貸方金額
		BigDecimal numCreditAmount = new BigDecimal("0");

		// 会社コード
		String kaiCode = "";

		// 通貨コード
		String curCode = "";

		// レート
		double rate = 1.0d;

		// 計上日
		String date = "";

		if (cells != null) {
			Vector rowVector = null;

			for (int count = 0; count < cells.size(); count++) {

				rowVector = (Vector) cells.get(count);

				// 行区分が0:借方の場合
				if ("0".equals(rowVector.get(53))) {

					// Blank amounts are read as zero because setSwkDtlTable shows a zero amount as
					// blank. Commas from the display format are stripped first.
					numDebitAmount = new BigDecimal(convertBlankStringToZero(rowVector.get(18).toString()
						.replaceAll(",", "")));

					// 借方金額累計(端数処理後)
					numDebitAmountTotal = numDebitAmountTotal.add(numDebitAmount);

					// 借方消費税額累計
					kaiCode = rowVector.get(0).toString();
					curCode = rowVector.get(15).toString();
					// A blank rate counts as 1, and a blank registration date falls back to the
					// slip date. Both feed the conversion of the column 19 tax into the base
					// currency.
					rate =
						Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString()) ? "1" : rowVector.get(16)
							.toString().replaceAll(",", ""));
					date =
						Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate
							.getValue()) : rowVector.get(40).toString();

					numDebitAmount =
						new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString().replaceAll(
							",",
							"")), rate, date, curCode, kaiCode));
					numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(numDebitAmount);

					// 借方消費税額累計(差額計算用)
					if (rowVector.get(10).toString().equals(getWord("C00337"))) {
						numLastCalcConsumptionTaxAmount = numLastCalcConsumptionTaxAmount.add(numDebitAmount);
					}
					// 行区分が1:貸方の場合
				} else if ("1".equals(rowVector.get(53))) {

					numCreditAmount = new BigDecimal(convertBlankStringToZero(rowVector.get(21).toString().replaceAll(
						",",
						"")));

					// 貸方金額累計
					numCreditAmountTotal = numCreditAmountTotal.add(numCreditAmount);

					// 貸方消費税額累計
					kaiCode = rowVector.get(0).toString();
					curCode = rowVector.get(15).toString();
					rate =
						Double.valueOf(Util.isNullOrEmpty(rowVector.get(16).toString()) ? "1" : rowVector.get(16)
							.toString().replaceAll(",", ""));
					date =
						Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil.toYMDHMSString(panel.dtSlipDate
							.getValue()) : rowVector.get(40).toString();

					// Column 19 is read as the tax amount for credit rows as well as debit rows.
					numCreditAmount =
						new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString().replaceAll(
							",",
							"")), rate, date, curCode, kaiCode));
					numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(numCreditAmount);

					// 貸方消費税額累計(差額計算用)
					if (rowVector.get(10).toString().equals(getWord("C00337"))) {
						numCalcConsumptionTaxAmount = numCalcConsumptionTaxAmount.add(numCreditAmount);
					}
				}
			}

			// 差額計算 =（借方金額累計（端数処理後） + 借方消費税額累計（差額計算用））-（貸方金額累計（端数処理後） + 貸方消費税額累計（差額計算用））
			BigDecimal num1 = numDebitAmountTotal.add(numLastCalcConsumptionTaxAmount);
			num1 = num1.subtract(numCreditAmountTotal);
			num1 = num1.subtract(numCalcConsumptionTaxAmount);

			// 差額計算
			numDiffAmount = num1;
		}

		// 差額をチェック
		if (numDiffAmount.compareTo(BigDecimal.ZERO) == 0) {
			return true;
		}
		return false;

	}

	/**
	 * カレンダーコンポーネントの状態を設定
	 * 
	 * @param tCalendar TLabelPopupCalendar
	 * @param value 日付
	 * @param enable true：操作可能
	 */
	protected void setCalendarComponent(TLabelPopupCalendar tCalendar, Date value, boolean enable) {
		// Enabled and editable are always switched together.
		tCalendar.setEnabled(enable);
		tCalendar.setEditable(enable);
		tCalendar.setValue(value);
	}

	/**
	 * カレンダーコンポーネントの日付を返す
	 * 
	 * @param tCalendar TLabelPopupCalendar
	 * @return String
	 */
	protected String getCalendarComponentValue(TLabelPopupCalendar tCalendar) {
		Date date = tCalendar.getValue();
		if (date == null) {
			return "";
		}
		return DateUtil.toYMDString(date);
	}

	/**
	 * カレンダーコンポーネントの日付
	 * 
	 * @param tCalendar TLabelPopupCalendar
	 * @return String
	 */
	protected String getCalendarComponentHMValue(TLabelPopupCalendar tCalendar) {
		Date date = tCalendar.getValue();
		if (date == null) {
			return "";
		}

		// 年月日時分形式の場合
		if (tCalendar.getCalendarType() == 5) {
			return DateUtil.toYMDHMString(date);
		}

		return DateUtil.toYMDString(date);
	}

	/**
	 * 入れ数字がプラス数かどうかをチェックする
	 * 
	 * @param value 入れ数字
	 * @return boolean
	 */
	protected boolean isPositiveNumber(String value) {
		// An empty value gives false, and so does zero. A non-numeric string throws
		// NumberFormatException from BigDecimal.
		if ("".equals(Util.avoidNull(value))) {
			return false;
		} else {

			BigDecimal num = new BigDecimal(value);
			if (num.compareTo(new BigDecimal(0)) > 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * スプレッドの各列の幅を取得する
	 * 
	 * @param sJournal
	 */
	protected String[] getSpreadWidths(TTable sJournal) {
		// The result order is not the column order. Slots 0–13 are columns 0–13, then 18, 19,
		// 21–39 and 41–43, then 15, 16, 44, 14, 17, 20 and 40. Columns 45 and above are not
		// included.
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
		for (int i = 0; i < 45; i++) {
			// Any "-1" in a width is removed, so a width of -1 becomes an empty string.
			widths[i] = widths[i].replaceAll("-1", "");
		}
		return widths;
	}
}
