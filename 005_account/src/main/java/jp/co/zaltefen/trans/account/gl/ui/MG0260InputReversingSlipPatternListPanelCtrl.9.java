package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the reversing slip pattern list panel: checks journal balance, builds spread
 * column widths and titles, and moves rows up or down.
 */
public class MG0260InputReversingSlipPatternListPanelCtrl extends TPanelCtrlBase {

	/** 会社情報Map */
	protected Map CMP_MST_MAP = null;

	/** 移動後の行番号（「上へ」、「下へ」選択した時に設定） */
	protected String rowFlag = "";

	/** 基軸通貨CODE */
	protected String baseCurrencyCode = "";

	/** 画面パネル */
	protected MG0260InputReversingSlipPatternListPanel panel = new MG0260InputReversingSlipPatternListPanel(this);

	/**
	 * 借方－貸方＝0の判断
	 * 
	 * @return true : 等しい
	 */
	protected boolean isZeroNumDifference() {

		// 1.比較する
		Vector cells = panel.getDs().getCells();

		// 1.1 借方計
		BigDecimal numDebitAmountTotal = new BigDecimal("0");
		// 1.2 借方消費税計
		BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0");
		Vector rowVector = null;
		BigDecimal num = new BigDecimal(0);
		// 1.3 貸方計
		BigDecimal numCreditAmountTotal = new BigDecimal("0");
		// 1.4 貸方消費税計
		BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0");
		// 1.5 差分計
		BigDecimal numDifference = new BigDecimal("0");
		BigDecimal numLeftDifferenceTax = new BigDecimal("0");
		BigDecimal numRightDifferenceTax = new BigDecimal("0");

		// 1.GL仕訳計算
		if (cells != null) {

			// Each row's column 53 is the debit/credit flag. "0" adds to the debit side, "1" to
			// the credit side, and any other value leaves the row out of every total.
			for (int count = 0; count < cells.size(); count++) {

				rowVector = (Vector) cells.get(count);

				// 2.1.1 借方/貸方区分 == '0'
				if ("0".equals(rowVector.get(53))) {

					// Amounts are display strings with thousands separators. Commas are stripped
					// and a blank becomes zero before parsing, so "1,000" parses as 1000.
					num = new BigDecimal(convertBlankStringToZero(rowVector.get(18)
						.toString().replaceAll(",", "")));
					// 2.1.1.1 借方計の合計値+当該行の金額
					numDebitAmountTotal = numDebitAmountTotal.add(num);

					String kaiCode = rowVector.get(0).toString();
					String curCode = rowVector.get(15).toString();
					// A blank rate in column 16 counts as 1. If column 40 is blank, the slip date
					// from the panel is used as the conversion date.
					double rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16)
						.toString()) ? "1" : rowVector.get(16).toString().replaceAll(
						",", ""));
					String date = Util.isNullOrEmpty(rowVector.get(40).toString())
						? DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()) : rowVector.get(
							40).toString();

					// 当該行の消費税（邦貨換算）
					num = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(
						19).toString().replaceAll(",", "")), rate, date,
						curCode, kaiCode));
					// 2.1.1.2 借方消費税計の合計値+当該行の消費税
					numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);

					// 2.1.1.3 当該行.差分科目 == 消費税のパラメータ
					if (rowVector.get(10).toString().equals(getWord("C00337"))) {

						// 2.1.1.3.1 借方差分の合計値+当該行の消費税
						numLeftDifferenceTax = numLeftDifferenceTax.add(num);
					}

				} else if ("1".equals(rowVector.get(53))) {

					// 2.1.2 借方/貸方区分 == '1'

					num = new BigDecimal(convertBlankStringToZero(rowVector.get(21)
						.toString().replaceAll(",", "")));
					// 2.2.2.1 貸方計の合計値+当該行の金額
					numCreditAmountTotal = numCreditAmountTotal.add(num);

					String kaiCode = rowVector.get(0).toString();
					String curCode = rowVector.get(15).toString();
					double rate = Double.valueOf(Util.isNullOrEmpty(rowVector.get(16)
						.toString()) ? "1" : rowVector.get(16).toString().replaceAll(
						",", ""));
					String date = Util.isNullOrEmpty(rowVector.get(40).toString())
						? DateUtil.toYMDHMSString(panel.dtSlipDate.getValue()) : rowVector.get(
							40).toString();

					// 当該行の消費税（邦貨換算）
					num = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(
						19).toString().replaceAll(",", "")), rate, date,
						curCode, kaiCode));
					// 2.2.2.2 貸方消費税計の合計値+当該行の消費税
					numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);

					// 2.2.2.3 当該行.差分科目 == 消費税のパラメータ
					if (rowVector.get(10).toString().equals(getWord("C00337"))) {

						// 2.2.2.3.1 貸方差分の合計値+当該行の消費税
						numRightDifferenceTax = numRightDifferenceTax.add(num);
					}

				}

			}

			// 3.借方計 + 借方差分消費税 - 貸方計 - 貸方差分消費税
			num = numDebitAmountTotal.add(numLeftDifferenceTax);
			num = num.subtract(numCreditAmountTotal);
			num = num.subtract(numRightDifferenceTax);
			// Only tax on rows whose column 10 equals the C00337 word enters the balance. For
			// example, debit 1,000 plus difference tax 50, minus credit 1,050, gives 0.
			numDifference = num;
		}

		// compareTo ignores scale, so 0.00 counts as balanced. When cells is null the difference
		// stays 0 and the method returns true.
		if (numDifference.compareTo(new BigDecimal(0)) == 0) {
			return true;
		}

		return false;
	}

	/**
	 * スプレッドの各列の幅(pixel)を取得
	 * 
	 * @return String[] 各列の幅
	 */
	protected String[] getSpreadWidths(TTable sJournal) {

		// スプレッドの幅(pixel)を取得
		String[] widths = new String[45];
		// Array positions do not follow table column order. Positions 14 to 37 take table columns
		// 18 to 43, skipping 20 and 40. Positions 38 to 44 take columns 15, 16, 44, 14, 17, 20 and
		// 40. editColmnMap relies on exactly this order.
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

		// 非表示列の幅（-1）を空にする
		for (int i = 0; i < 45; i++) {
			// A hidden column reports a width of -1, which becomes an empty string here.
			widths[i] = widths[i].replaceAll("-1", "");
		}

		return widths;
	}

	/**
	 * データベースへ設定するスプレッドの各列幅を編集
	 * 
	 * @return Map
	 */
	protected Map<String, String> editColmnMap(String[] widths) {

		// CMP_MST_MAP must be non-null here because every conditional entry reads from it. A
		// column whose company name is empty is stored with width "0".
		Map<String, String> map = new HashMap<String, String>();

		map.put("WIDTH_00", widths[0]);
		map.put("WIDTH_01", widths[1]);
		map.put("WIDTH_02", widths[2]);
		map.put("WIDTH_03", widths[3]);
		map.put("WIDTH_04", widths[4]);
		map.put("WIDTH_05", widths[5]);
		map.put("WIDTH_06", widths[6]);
		map.put("WIDTH_07", widths[7]);

		// 名称が設定されていない項目の幅は0
		map.put("WIDTH_08", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME"))
			? "0"
			: widths[8]);
		map.put("WIDTH_09", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME"))
			? "0"
			: widths[9]);
		map.put("WIDTH_10", widths[10]);
		map.put("WIDTH_11", widths[11]);
		map.put("WIDTH_12", widths[12]);
		map.put("WIDTH_13", widths[13]);
		map.put("WIDTH_14", widths[14]);
		map.put("WIDTH_15", widths[15]);
		map.put("WIDTH_16", widths[16]);
		map.put("WIDTH_17", widths[17]);
		map.put("WIDTH_18", widths[18]);
		map.put("WIDTH_19", widths[19]);
		map.put("WIDTH_20", widths[20]);
		map.put("WIDTH_21", widths[21]);
		map.put("WIDTH_22", widths[22]);

		// 管理項目：名称が設定されていない項目の幅は0
		map.put("WIDTH_23", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : widths[23]);
		map.put("WIDTH_24", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : widths[24]);
		map.put("WIDTH_25", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : widths[25]);
		map.put("WIDTH_26", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : widths[26]);
		map.put("WIDTH_27", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : widths[27]);
		map.put("WIDTH_28", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : widths[28]);
		map.put("WIDTH_29", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : widths[29]);
		map.put("WIDTH_30", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : widths[30]);
		map.put("WIDTH_31", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : widths[31]);
		map.put("WIDTH_32", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : widths[32]);
		map.put("WIDTH_33", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : widths[33]);
		map.put("WIDTH_34", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : widths[34]);

		// 発生日等の項目：名称が設定されていない項目の幅は0
		map.put("WIDTH_35", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_1")) ? "0" : widths[35]);
		map.put("WIDTH_36", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_2")) ? "0" : widths[36]);
		map.put("WIDTH_37", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_3")) ? "0" : widths[37]);

		// WIDTH_42 and WIDTH_43 are never written. Array positions 42 to 44 go to keys WIDTH_44 to
		// WIDTH_46.
		map.put("WIDTH_38", widths[38]);
		map.put("WIDTH_39", widths[39]);
		map.put("WIDTH_40", widths[40]);
		map.put("WIDTH_41", widths[41]);
		map.put("WIDTH_44", widths[42]);
		map.put("WIDTH_45", widths[43]);
		map.put("WIDTH_46", widths[44]);

		return map;
	}

	/**
	 * スプレッドのタイトルを返却する
	 * 
	 * @return タイトルを含む文字列配列
	 */
	public String[] getSpreadTitle() {
		// Each name column has an odd index and the code column before it has an even index. The
		// code title is the name title plus the C00174 word, so the name must be set first.
		String[] strArySpreadTitle = new String[45];

		strArySpreadTitle[0] = getWord("C00570");
		strArySpreadTitle[1] = getWord("C01052");
		strArySpreadTitle[2] = getWord("C00698");
		strArySpreadTitle[3] = getWord("C00467");
		// 会社マスタに名称があればそれを使用し、コード列にはC00174の語を付ける
		strArySpreadTitle[5] = CMP_MST_MAP == null
			? getWord("C00077")
			: Util.avoidNull(CMP_MST_MAP.get("CMP_KMK_NAME"));
		strArySpreadTitle[4] = strArySpreadTitle[5]
			+ getWord("C00174");
		strArySpreadTitle[7] = CMP_MST_MAP == null
			? getWord("C00487")
			: Util.avoidNull(CMP_MST_MAP.get("CMP_HKM_NAME"));
		strArySpreadTitle[6] = strArySpreadTitle[7]
			+ getWord("C00174");
		strArySpreadTitle[9] = CMP_MST_MAP == null ? getWord("C00024") : Util
			.avoidNull(CMP_MST_MAP.get("CMP_UKM_NAME"));
		strArySpreadTitle[8] = strArySpreadTitle[9]
			+ getWord("C00174");
		strArySpreadTitle[10] = getWord("C00312");
		strArySpreadTitle[11] = getWord("C00573");
		strArySpreadTitle[12] = getWord("C00774");
		strArySpreadTitle[13] = getWord("C01554");
		strArySpreadTitle[14] = getWord("C00123");
		strArySpreadTitle[15] = getWord("C00665");
		StringBuffer rate = new StringBuffer();
		rate.append(getWord("C00371"));
		rate.append(getWord("C00556"));
		strArySpreadTitle[16] = rate.toString();
		StringBuffer kokaShiwakeKingaku = new StringBuffer();
		kokaShiwakeKingaku.append(getWord("C00080"));
		kokaShiwakeKingaku.append(getWord("C00123"));
		kokaShiwakeKingaku.append("(");
		kokaShiwakeKingaku.append(getWord("C00045"));
		kokaShiwakeKingaku.append(")");
		strArySpreadTitle[17] = kokaShiwakeKingaku.toString();
		StringBuffer shiwakeKingaku = new StringBuffer();
		shiwakeKingaku.append(getWord("C00080"));
		shiwakeKingaku.append(getWord("C00123"));
		strArySpreadTitle[18] = shiwakeKingaku.toString();
		strArySpreadTitle[19] = getWord("C00674");
		StringBuffer rightKokaKingaku = new StringBuffer();
		rightKokaKingaku.append(getWord("C00068"));
		rightKokaKingaku.append(getWord("C00123"));
		rightKokaKingaku.append("(");
		rightKokaKingaku.append(getWord("C00045"));
		rightKokaKingaku.append(")");
		strArySpreadTitle[20] = rightKokaKingaku.toString();
		StringBuffer rightKingaku = new StringBuffer();
		rightKingaku.append(getWord("C00068"));
		rightKingaku.append(getWord("C00123"));
		strArySpreadTitle[21] = rightKingaku.toString();
		strArySpreadTitle[22] = getWord("C01560");
		strArySpreadTitle[23] = getWord("C00119");
		strArySpreadTitle[24] = getWord("C00786");
		strArySpreadTitle[25] = getWord("C00408");
		strArySpreadTitle[26] = getWord("C00697");
		strArySpreadTitle[27] = getWord("C00246");

		// 管理項目1～6：会社マスタに名称がなければC00094の語に番号を付ける
		String title = "";
		title = getWord("C00094") + "1";
		strArySpreadTitle[29] = CMP_MST_MAP == null
			? title
			: Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_1"));
		strArySpreadTitle[28] = strArySpreadTitle[29]
			+ getWord("C00174");
		title = getWord("C00094") + "2";
		strArySpreadTitle[31] = CMP_MST_MAP == null
			? title
			: Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_2"));
		strArySpreadTitle[30] = strArySpreadTitle[31]
			+ getWord("C00174");
		title = getWord("C00094") + "3";
		strArySpreadTitle[33] = CMP_MST_MAP == null
			? title
			: Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_3"));
		strArySpreadTitle[32] = strArySpreadTitle[33]
			+ getWord("C00174");
		title = getWord("C00094") + "4";
		strArySpreadTitle[35] = CMP_MST_MAP == null
			? title
			: Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_4"));
		strArySpreadTitle[34] = strArySpreadTitle[35]
			+ getWord("C00174");
		title = getWord("C00094") + "5";
		strArySpreadTitle[37] = CMP_MST_MAP == null
			? title
			: Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_5"));
		strArySpreadTitle[36] = strArySpreadTitle[37]
			+ getWord("C00174");
		title = getWord("C00094") + "6";
		strArySpreadTitle[39] = CMP_MST_MAP == null
			? title
			: Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_6"));
		strArySpreadTitle[38] = strArySpreadTitle[39]
			+ getWord("C00174");

		strArySpreadTitle[40] = getWord("C00431");

		strArySpreadTitle[41] = CMP_MST_MAP == null
			? getWord("C01291")
			: Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_1"));
		strArySpreadTitle[42] = CMP_MST_MAP == null
			? getWord("C01292")
			: Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_2"));
		strArySpreadTitle[43] = CMP_MST_MAP == null
			? getWord("C01293")
			: Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_3"));

		strArySpreadTitle[44] = getWord("C00574");

		return strArySpreadTitle;
	}

	/**
	 * 邦貨換算を行う
	 * 
	 * @return 換算後の金額
	 */
	protected String convertForeign(String money, double rate, String date, String curCode, String kaiCode) {
		// An amount already in the base currency is returned unchanged with no server call.
		// Otherwise the servlet converts it using the rate and date, and the result is read from
		// "baseMoney".
		String baseMoney = "";
		if (!Util.isNullOrEmpty(rate) && !this.baseCurrencyCode.equals(curCode)) {
			try {
				addSendValues("flag", "convertForeign");
				addSendValues("kaiCode", kaiCode);
				addSendValues("slipDate", date);
				addSendValues("baseCurCode", this.baseCurrencyCode);
				addSendValues("foreginCurCode", curCode);
				addSendValues("money", String.valueOf(money));
				addSendValues("rate", String.valueOf(rate));
				if (!request("MG0260InputReversingSlipPatternListServlet")) {
					errorHandler(panel);
				}

				Map<String, String> map = getResult();
				// A missing "baseMoney" entry becomes an empty string. The same empty string is
				// returned when the request throws.
				baseMoney = Util.avoidNull(map.get("baseMoney"));
			} catch (Exception e) {
				errorHandler(panel.getParentFrame(), e, "E00009", new Object[0]);
			}
			return baseMoney;
		}
		return money;
	}

	/**
	 * 計上会社がログイン会社に対して使用可能かどうかを判断
	 * 
	 * @return true : 使用可能
	 */
	protected boolean isAppropriateCompanyReplace() {

		// No request is made when the posting company equals the login company.
		try {

			// ログイン会社コード
			String kaiCode = super.getLoginUserCompanyCode();
			String appropriateKaiCode = Util.avoidNull(this.panel.ctrlAppropriateCompany.getValue());

			if (kaiCode.equals(appropriateKaiCode)) {
				// 計上会社がログイン会社と同じ場合
				return true;
			}

			addSendValues("flag", "isAppropriateCompanyReplace");
			addSendValues("kaiCode", super.getLoginUserCompanyCode());
			addSendValues("appropriateKaiCode", appropriateKaiCode);

			if (!request("MG0260InputReversingSlipPatternListServlet")) {
				errorHandler(this.panel);
			}

			Map<String, String> map = getResult();

			// Any existFlag other than "0", including a missing one, counts as usable.
			if (!"0".equals(map.get("existFlag"))) {
				return true;
			}

			return false;

		} catch (IOException e) {
			errorHandler(this.panel.getParentFrame(), e, "E00009", new Object[0]);
		}

		// Reached only after an IOException has been reported. Such failures are treated as
		// usable.
		return true;
	}

	/**
	 * 上へ
	 */
	public void btnUpActionPerformed() {

		// A selection must exist. Only the start row of the first selected range is moved.
		JCCellRange jcCell = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];

		int startRow = jcCell.start_row;

		// 先頭行は移動しない
		if (startRow == 0) {
			return;
		}

		Vector<Vector> cells = panel.getDs().getCells();
		// Both rows are fetched before either set call, so the swap does not overwrite a row it
		// still needs.
		Vector<String> currentRow1 = (Vector<String>) panel.getDs().getCells().get(startRow - 1);
		Vector<String> currentRow2 = (Vector<String>) panel.getDs().getCells().get(startRow);

		cells.set(startRow, currentRow1);
		cells.set(startRow - 1, currentRow2);
		// rowFlag keeps the moved row's new index as a string.
		this.rowFlag = String.valueOf(startRow - 1);
		panel.ssJournal.setRowSelection(startRow - 1, startRow - 1);
		panel.ssJournal.setCurrentCell(startRow - 1, 0);

		// The row now sits at index 0, so Up is disabled. Down is always re-enabled because a row
		// now exists below.
		if (startRow == 1) {
			panel.btnUp.setEnabled(false);
		}
		panel.btnDown.setEnabled(true);
	}

	/**
	 * 下へ
	 */
	public void btnDownPerformed() {

		JCCellRange jcCell = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];

		int startRow = jcCell.start_row;

		JCVectorDataSource model = (JCVectorDataSource) panel.ssJournal.getDataSource();

		// 最終行は移動しない
		if (startRow == model.getNumRows() - 1) {
			return;
		}

		Vector<Vector> cells = panel.getDs().getCells();
		// Both rows are read before writing, so the two set calls swap them cleanly.
		Vector<String> currentRow1 = (Vector<String>) panel.getDs().getCells().get(startRow + 1);
		Vector<String> currentRow2 = (Vector<String>) panel.getDs().getCells().get(startRow);

		cells.set(startRow, currentRow1);
		cells.set(startRow + 1, currentRow2);
		this.rowFlag = String.valueOf(startRow + 1);
		panel.ssJournal.setRowSelection(startRow + 1, startRow + 1);
		panel.ssJournal.setCurrentCell(startRow + 1, 0);

		// The moved row is now last when it started at the second-to-last index, so Down is
		// disabled. Up is re-enabled because a row now exists above.
		if (startRow == panel.ssJournal.getNumRows() - 2) {
			panel.btnDown.setEnabled(false);
		}
		panel.btnUp.setEnabled(true);
	}
}
