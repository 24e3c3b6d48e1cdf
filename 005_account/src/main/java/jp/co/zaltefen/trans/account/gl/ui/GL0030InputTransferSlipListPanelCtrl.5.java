package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * @see GL0030InputTransferSlipListPanel
 */
public class GL0030InputTransferSlipListPanelCtrl extends TPanelCtrlBase {

	/** PRG ID */
	protected String programId = getProgramCode();

	/**　View */
	protected GL0030InputTransferSlipListPanel panel = null;

	/** 画面フラグ */
	protected String operation = null;

	/** 基軸通貨コード */
	protected String baseCurrencyCode = "";

	/** 基軸通貨表示フォーマット */
	protected String baseCurrencyNumberFormat = "#,##0";

	/** 行通貨表示フォーマット */
	protected String rowCurrencyNumberFormat = "#,##0";

	/** 行通貨小数点以下桁数 */
	protected String rowCurrencyCurDec = "0";

	/** 行修正フラグ */
	protected String rowOperation = "";

	/** 修正対象の行番号 */
	protected int rowFlag = 0;

	/** 消費税率 */
	protected String taxRate = "0.0";

	/** 消費税区分 */
	protected String taxKbn = "2";

	/** 仕訳辞書　管理1フラグ */
	protected String hmFlg1 = "";

	/** 仕訳辞書　管理2フラグ */
	protected String hmFlg2 = "";

	/** 仕訳辞書　管理3フラグ */
	protected String hmFlg3 = "";

	/** 基軸金額桁数 **/
	protected int baseCurrencyCodeDigit;

	/**
	 * 詳細部の明細行データを取得する。
	 *
	 * @return 配列
	 */
	protected Vector<String> getDetailData() {
		// Builds one grid row of 94 columns, 0 to 93. Vector.add(index, value) needs index no
		// greater than the current size, so every index must be added once and in ascending order;
		// a skipped or repeated index shifts or breaks every later column.
		Vector<String> nowRow = new Vector<String>();
		nowRow.add(0, panel.ctrlAppropriateCompany.getValue()); // 会社コード
		nowRow.add(1, panel.ctrlAppropriateCompany.getNoticeValue()); // 会社略称
		nowRow.add(2, panel.ctrlAppropriateDepartment.getValue()); // 部門コード
		nowRow.add(3, panel.ctrlAppropriateDepartment.getNoticeValue()); // 部門名略称
		nowRow.add(4, panel.ctrlItemUnit.getTItemField().getValue()); // 勘定科目コード
		nowRow.add(5, panel.ctrlItemUnit.getTItemField().getNoticeValue()); // 勘定科目名
		nowRow.add(6, panel.ctrlItemUnit.getTSubItemField().getValue()); // 補助科目コード
		nowRow.add(7, panel.ctrlItemUnit.getTSubItemField().getNoticeValue()); // 補助科目名
		nowRow.add(8, panel.ctrlItemUnit.getTBreakDownItemField().getValue()); // 内訳科目コード
		nowRow.add(9, panel.ctrlItemUnit.getTBreakDownItemField().getNoticeValue()); // 内訳科目名

		// 消費税計算区分
		if ("".equals(taxKbn) || "2".equals(taxKbn)) {
			nowRow.add(10, getWord("C01971"));
		}
		// 消費税区分が設定されている場合
		else {
			// 税抜き
			if (panel.rdoTaxExclusive.isSelected()) {
				nowRow.add(10, getWord("C00337"));
			}
			// 内税
			else if (panel.rdoTaxInclusive.isSelected()) {
				nowRow.add(10, getWord("C00023"));
			}
		}

		nowRow.add(11, panel.ctrlTaxDivision.getValue()); // 消費税コード
		nowRow.add(12, panel.ctrlTaxDivision.getNoticeValue()); // 消費税名称
		// The rate gets a percent sign only when it is non-empty and not exactly "0.0"; for
		// example "8.0" becomes "8.0%", while "0" or "0.00" would still show as "0%".
		if (!"0.0".equals(taxRate) && !Util.isNullOrEmpty(taxRate)) {
			nowRow.add(13, taxRate + "%"); // 消費税率
		} else {
			nowRow.add(13, "");
		}
		// The rate is used once and then reset, so the next row shows no rate unless taxRate is
		// set again before it is built.
		taxRate = "0.0";
		nowRow.add(14, getFormattedNumber(panel.numDtlBaseAmount.getValue(), this.baseCurrencyNumberFormat)); // 本体基軸
		nowRow.add(15, (String) panel.txtCurrencyCode.getValue()); // 通貨コード
		// 「通貨」＝「基軸通貨」の場合は非表示。
		if (this.baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
			nowRow.add(16, "");
		}
		// 外貨の場合
		else {
			// Commas are removed before formatting to four decimals; for example, "1,234.5" gives
			// "1,234.5000".
			nowRow.add(16, getFormattedNumber(panel.numDtlRate.getValue().replaceAll(",", ""), "#,##0.0000"));
		}
		// 貸借区分：借方の場合、外貨を表示
		if (panel.rdoDebit.isSelected()) {
			// 通貨が基軸通貨である場合、外貨を非表示にする
			if (this.baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
				nowRow.add(17, "");
			} else {
				nowRow.add(17, getFormattedNumber(panel.numDtlInputAmount.getValue(), this.rowCurrencyNumberFormat)); // 外貨
			}
			nowRow.add(18, getFormattedNumber(panel.numDtlBaseAmount.getValue(), this.baseCurrencyNumberFormat));
		}
		// 貸借区分：貸方の場合、貸借外貨と貸借金額を非表示にする
		else {
			nowRow.add(17, "");
			nowRow.add(18, "");
		}

		// 消費税金額が空の場合、非表示にする
		if (Util.isNullOrEmpty(panel.numDtlTaxAmount.getValue())) {
			nowRow.add(19, "");
		}
		// 消費税金額を表示
		else {
			nowRow.add(19,
				getFormattedNumber(panel.numDtlTaxAmount.getValue(), this.rowCurrencyNumberFormat)); // 「消費税（自国通貨）」列
		}

		// 貸借区分：貸方の場合、外貨を表示
		if (panel.rdoCredit.isSelected()) {
			// 通貨が基軸通貨である場合、外貨を非表示にする
			if (this.baseCurrencyCode.equals(panel.txtCurrencyCode.getValue())) {
				nowRow.add(20, "");
			} else {
				nowRow.add(20, getFormattedNumber(panel.numDtlInputAmount.getValue(), this.rowCurrencyNumberFormat)); // 外貨
			}
			nowRow.add(21, getFormattedNumber(panel.numDtlBaseAmount.getValue(), this.baseCurrencyNumberFormat));
		}
		// 貸借区分：借方の場合、貸借外貨と貸借金額を非表示にする
		else {
			nowRow.add(20, "");
			nowRow.add(21, "");
		}

		nowRow.add(22, (String) panel.txtRowMemoCode.getValue()); // 摘要コード
		nowRow.add(23, panel.txtRowMemo.getText()); // 摘要
		nowRow.add(24, panel.ctrlCustomer.getValue()); // 取引先コード
		nowRow.add(25, panel.ctrlCustomer.getNoticeValue()); // 取引先名略称
		nowRow.add(26, panel.ctrlEmployee.getValue()); // 社員コード
		nowRow.add(27, panel.ctrlEmployee.getNoticeValue()); // 社員名略称

		// 管理1～6
		nowRow.add(28, panel.ctrlManagement1.getValue()); // 管理１
		nowRow.add(29, panel.ctrlManagement1.getNoticeValue());

		nowRow.add(30, panel.ctrlManagement2.getValue()); // 管理２
		nowRow.add(31, panel.ctrlManagement2.getNoticeValue());

		nowRow.add(32, panel.ctrlManagement3.getValue()); // 管理３
		nowRow.add(33, panel.ctrlManagement3.getNoticeValue());

		nowRow.add(34, panel.ctrlManagement4.getValue()); // 管理４
		nowRow.add(35, panel.ctrlManagement4.getNoticeValue());

		nowRow.add(36, panel.ctrlManagement5.getValue()); // 管理５
		nowRow.add(37, panel.ctrlManagement5.getNoticeValue());

		nowRow.add(38, panel.ctrlManagement6.getValue()); // 管理６
		nowRow.add(39, panel.ctrlManagement6.getNoticeValue());

		// 発生日
		nowRow.add(40, getCalendarComponentValue(panel.dtOccurrenceDate));

		// 非会計明細
		String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());
		// 任意項目1が日付形式の場合
		if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) {
			// An empty item is stored as "" without reading the date component.
			nowRow.add(41, Util
				.isNullOrEmpty(hm1) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm1Date()));
		}
		// 日付形式以外
		else {
			// 任意項目1の値を編集する
			hm1 = setHm1NumValue(hm1);
			nowRow.add(41, Util.isNullOrEmpty(hm1) ? "" : hm1);
		}

		String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());
		// 任意項目2が日付形式の場合
		if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) {
			nowRow.add(42, Util
				.isNullOrEmpty(hm2) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm2Date()));
		}
		// 日付形式以外
		else {
			nowRow.add(42, Util.isNullOrEmpty(hm2) ? "" : hm2);
		}

		String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());
		// 任意項目3が日付形式の場合
		if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) {
			nowRow.add(43, Util
				.isNullOrEmpty(hm3) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm3Date()));
		}
		// 日付形式以外
		else {
			nowRow.add(43, Util.isNullOrEmpty(hm3) ? "" : hm3);
		}
		// Column 44 always holds the input amount, whichever side is selected; columns 17 and 20
		// hold it only on their own side and only for a foreign currency.
		nowRow.add(44, getFormattedNumber(panel.numDtlInputAmount.getValue(), this.rowCurrencyNumberFormat)); // 「貸借外貨」列

		// 消費税区分
		if ("".equals(taxKbn) || "2".equals(taxKbn)) {
			// This code matches the label in column 10: "2" when no tax class is set, "0" for
			// tax-exclusive, "1" for tax-inclusive.
			nowRow.add(45, "2");
		}
		// 消費税区分が設定されている場合
		else {
			// 税抜き
			if (panel.rdoTaxExclusive.isSelected()) {
				nowRow.add(45, "0");
			}
			// 内税の場合
			else if (panel.rdoTaxInclusive.isSelected()) {
				nowRow.add(45, "1");
			}
		}

		// 新規場合
		if (!"edt".equals(this.rowOperation)) {
			nowRow.add(46, getLoginUserCompanyCode()); // 会社コード

			nowRow.add(47, "");
			nowRow.add(48, "");
			nowRow.add(49, "");
			nowRow.add(50, "");
			nowRow.add(51, "");
			nowRow.add(52, "");

			// 借方/貸方フラグ
			if (panel.rdoDebit.isSelected()) {
				// "0" means debit, "1" means credit, and "2" means neither radio button is
				// selected.
				nowRow.add(53, "0");
			} else if (panel.rdoCredit.isSelected()) {
				nowRow.add(53, "1");
			} else {
				nowRow.add(53, "2");
			}

			nowRow.add(54, "");
			nowRow.add(55, "");
			nowRow.add(56, "");
			nowRow.add(57, "");
			nowRow.add(58, "");
			nowRow.add(59, "");
			nowRow.add(60, "");
			nowRow.add(61, "");
			nowRow.add(62, "");
			nowRow.add(63, "");
			nowRow.add(64, "");
			nowRow.add(65, "");
			nowRow.add(66, "");
			nowRow.add(67, "");
			nowRow.add(68, "");
			nowRow.add(69, "");
			nowRow.add(70, "");
			nowRow.add(71, "");
			nowRow.add(72, "");
			nowRow.add(73, "");
			nowRow.add(74, "");
			nowRow.add(75, this.rowCurrencyCurDec);

			// In journal dictionary mode the three management flags go to columns 76-78 and 79-80
			// are blank; otherwise 76-77 are blank and the flags go to 78-80.
			if ("journalDictionary".equals(operation)) {
				nowRow.add(76, this.hmFlg1); // 管理1フラグ
				nowRow.add(77, this.hmFlg2); // 管理2フラグ
				nowRow.add(78, this.hmFlg3); // 管理3フラグ

				nowRow.add(79, "");
				nowRow.add(80, "");
			} else {
				nowRow.add(76, "");
				nowRow.add(77, "");

				nowRow.add(78, this.hmFlg1); // 管理1フラグ
				nowRow.add(79, this.hmFlg2); // 管理2フラグ
				nowRow.add(80, this.hmFlg3); // 管理3フラグ
			}

			nowRow.add(81, "");
			nowRow.add(82, "");
			nowRow.add(83, "");
			nowRow.add(84, "");
			nowRow.add(85, "");
			nowRow.add(86, "");
			nowRow.add(87, "");
			nowRow.add(88, "");
			nowRow.add(89, "");
		}
		// 修正場合
		else {
			// In edit mode the hidden columns 46-52, 54-74 and 81-89 are copied from the existing
			// row at rowFlag, so rowFlag must be a valid index into the grid cells and that row
			// must hold at least 90 entries. Columns 53 and 75-80 are always recomputed from the
			// current screen state.
			Vector vec = panel.getDs().getCells();
			Vector row = (Vector) vec.get(this.rowFlag);

			nowRow.add(46, Util.avoidNull(row.get(46)));

			nowRow.add(47, Util.avoidNull(row.get(47)));
			nowRow.add(48, Util.avoidNull(row.get(48)));
			nowRow.add(49, Util.avoidNull(row.get(49)));
			nowRow.add(50, Util.avoidNull(row.get(50)));
			nowRow.add(51, Util.avoidNull(row.get(51)));
			nowRow.add(52, Util.avoidNull(row.get(52)));

			// 借方/貸方フラグ
			if (panel.rdoDebit.isSelected()) {
				nowRow.add(53, "0");
			} else if (panel.rdoCredit.isSelected()) {
				nowRow.add(53, "1");
			} else {
				nowRow.add(53, "2");
			}

			nowRow.add(54, Util.avoidNull(row.get(54)));
			nowRow.add(55, Util.avoidNull(row.get(55)));
			nowRow.add(56, Util.avoidNull(row.get(56)));
			nowRow.add(57, Util.avoidNull(row.get(57)));
			nowRow.add(58, Util.avoidNull(row.get(58)));
			nowRow.add(59, Util.avoidNull(row.get(59)));
			nowRow.add(60, Util.avoidNull(row.get(60)));
			nowRow.add(61, Util.avoidNull(row.get(61)));
			nowRow.add(62, Util.avoidNull(row.get(62)));
			nowRow.add(63, Util.avoidNull(row.get(63)));
			nowRow.add(64, Util.avoidNull(row.get(64)));
			nowRow.add(65, Util.avoidNull(row.get(65)));
			nowRow.add(66, Util.avoidNull(row.get(66)));
			nowRow.add(67, Util.avoidNull(row.get(67)));
			nowRow.add(68, Util.avoidNull(row.get(68)));
			nowRow.add(69, Util.avoidNull(row.get(69)));
			nowRow.add(70, Util.avoidNull(row.get(70)));
			nowRow.add(71, Util.avoidNull(row.get(71)));
			nowRow.add(72, Util.avoidNull(row.get(72)));
			nowRow.add(73, Util.avoidNull(row.get(73)));
			nowRow.add(74, Util.avoidNull(row.get(74)));

			/* 75: 「行通貨小数点以下桁数」列 */
			nowRow.add(75, this.rowCurrencyCurDec);

			if ("journalDictionary".equals(operation)) {
				nowRow.add(76, this.hmFlg1); // 管理1フラグ
				nowRow.add(77, this.hmFlg2); // 管理2フラグ
				nowRow.add(78, this.hmFlg3); // 管理3フラグ
				nowRow.add(79, "");
				nowRow.add(80, "");
			} else {
				nowRow.add(76, "");
				nowRow.add(77, "");
				nowRow.add(78, this.hmFlg1); // 管理1フラグ
				nowRow.add(79, this.hmFlg2); // 管理2フラグ
				nowRow.add(80, this.hmFlg3); // 管理3フラグ
			}

			nowRow.add(81, Util.avoidNull(row.get(81)));
			nowRow.add(82, Util.avoidNull(row.get(82)));
			nowRow.add(83, Util.avoidNull(row.get(83)));
			nowRow.add(84, Util.avoidNull(row.get(84)));
			nowRow.add(85, Util.avoidNull(row.get(85)));
			nowRow.add(86, Util.avoidNull(row.get(86)));
			nowRow.add(87, Util.avoidNull(row.get(87)));
			nowRow.add(88, Util.avoidNull(row.get(88)));
			nowRow.add(89, Util.avoidNull(row.get(89)));
		}
		nowRow.add(90, "");
		nowRow.add(91, "");
		nowRow.add(92, "");
		nowRow.add(93, NumberFormatUtil.formatNumber(getDetailBaseTax(), this.baseCurrencyCodeDigit));

		return nowRow;
	}

	/**
	 * 任意項目1の値を編集する。
	 *
	 * @param strHm1NumValue
	 * @return 編集後の値
	 */
	protected String setHm1NumValue(String strHm1NumValue) {

		// This returns the value unchanged. It is the point where an override can reformat a
		// non-date item 1 before it is stored in column 41.
		return strHm1NumValue;
	}

	/**
	 * 会社を変更時、詳細部の初期化データを取得する。
	 *
	 * @return 取得したデータ
	 * @throws IOException
	 */
	protected Map<String, String> getDetailDataByAppropriateCompany() throws IOException {
		String strFlag = "initByAppropriateCompany";
		String strAppropriateKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
		// An empty company sends no request and returns null, so callers must handle null.
		if ("".equals(strAppropriateKaiCode)) {
			return null;
		}
		addSendValues("flag", strFlag);
		addSendValues("pgrId", programId);
		addSendValues("appropriateKaiCode", strAppropriateKaiCode);
		addSendValues("baseCurencyCode", this.baseCurrencyCode);
		// サーバーと連携する
		if (!request("GL0030InputTransferSlipListServlet")) {
			errorHandler(this.panel);
		}
		Map<String, String> map = getResult();
		return map;
	}

	/**
	 * 通貨に応じた詳細部のデータを取得する。
	 *
	 * @param operationFlag 処理フラグ
	 * @return 取得したデータ
	 * @throws IOException
	 */
	protected Map<String, String> getDetailDataByCurCode(String operationFlag) throws IOException {
		String strFlag = "initByCurCode";
		String strAppropriateKaiCode = this.panel.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(this.panel.dtSlipDate);
		String strCurCode = Util.avoidNull(panel.txtCurrencyCode.getValue());
		// Commas are removed so the server receives a plain numeric rate.
		String strNumRate = Util.avoidNull(panel.numDtlRate.getValue().replaceAll(",", ""));
		String strOccurDate = getCalendarComponentValue(this.panel.dtOccurrenceDate);
		String strInputAmount = Util.avoidNull(this.panel.numDtlInputAmount.getValue());
		String strZeiCode = Util.avoidNull(this.panel.ctrlTaxDivision.getValue());
		String strCtrlItem = Util.avoidNull(this.panel.ctrlItemUnit.getTItemField().getValue());
		String strCtrlSubItem = Util.avoidNull(this.panel.ctrlItemUnit.getTSubItemField().getValue());
		String strUkmCode = Util.avoidNull(this.panel.ctrlItemUnit.getTBreakDownItemField().getValue());
		String zeiFlag = "";
		// 内税が選択されている場合
		if (this.panel.rdoTaxInclusive.isSelected()) {
			zeiFlag = "home";
		} else {
			zeiFlag = "foreign";
		}

		addSendValues("flag", strFlag);
		addSendValues("kaiCode", strAppropriateKaiCode);
		addSendValues("curCode", strCurCode);
		addSendValues("numRate", strNumRate);
		addSendValues("slipDate", strSlipDate);
		addSendValues("occurDate", strOccurDate);
		addSendValues("inputAmount", strInputAmount);
		addSendValues("zeiCode", strZeiCode);
		addSendValues("kmkCode", strCtrlItem);
		addSendValues("hkmCode", strCtrlSubItem);
		addSendValues("ukmCode", strUkmCode);
		addSendValues("zeiFlag", zeiFlag);
		addSendValues("baseCurrencyCode", this.baseCurrencyCode);
		addSendValues("operationFlag", operationFlag);
		// サーバーと連携する
		if (!request("GL0030InputTransferSlipListServlet")) {
			errorHandler(this.panel);
		}
		Map<String, String> map = getResult();
		return map;
	}

	/**
	 * 摘要コードを変更時、摘要名を取得する。
	 *
	 * @param strSlipTekCode 摘要コード
	 * @param strTekKbn 摘要区分
	 * @return 摘要名
	 * @throws IOException
	 */
	protected String getSlipTek(String strSlipTekCode, String strTekKbn) throws IOException {
		String strFlag = "findSlipTek";
		String strkaiCode = getLoginUserCompanyCode();
		String strDataKbn = "13";
		String strSlipDate = getCalendarComponentValue(this.panel.dtSlipDate);
		// An empty code or a missing slip date returns "" without contacting the server.
		if ("".equals(strSlipTekCode)) {
			return "";
		}
		if (isNullOrEmptySlipDate()) {
			return "";
		}
		addSendValues("flag", strFlag);
		addSendValues("slipDate", strSlipDate);
		addSendValues("kaiCode", strkaiCode);
		addSendValues("slipTekCode", strSlipTekCode);
		addSendValues("tekKbn", strTekKbn); // 摘要区分
		addSendValues("dataKbn", strDataKbn);
		// サーバーと連携する
		if (!request("GL0030InputTransferSlipListServlet")) {
			// When the request fails, the error is shown and an empty name is returned.
			errorHandler(this.panel);
			return "";
		}
		Map map = getResult();
		// When the code is not found, a warning is shown and focus returns to the field for the
		// given summary class: "0" for the slip outline and "1" for the row memo. Other classes
		// show no warning. The name is still returned, and it is "" when absent.
		if ("0".equals(map.get("existFlag"))) {
			if ("0".equals(strTekKbn)) {
				showMessage(this.panel, "W00081", new Object[] { "C01652" });
				this.panel.txtSlipOutLineCode.requestFocus();
			} else if ("1".equals(strTekKbn)) {
				showMessage(this.panel, "W00081", new Object[] { "C01560" });
				this.panel.txtRowMemoCode.requestFocus();
			}
		}
		return Util.avoidNull(map.get("TEK_NAME"));
	}

	/**
	 * 部門を変更時、部門略称を取得する。
	 *
	 * @return 部門略称
	 * @throws IOException
	 */
	protected String getAppropriateDepartment() throws IOException {
		String strFlag = "findDepInfo";
		String strkaiCode = this.panel.ctrlAppropriateCompany.getValue();
		String strDepCode = this.panel.ctrlAppropriateDepartment.getValue();
		String strSlipDate = getCalendarComponentValue(this.panel.dtSlipDate);
		// An empty department code returns "" without a request.
		if ("".equals(strDepCode)) {
			return "";
		}
		addSendValues("flag", strFlag);
		addSendValues("slipDate", strSlipDate);
		addSendValues("kaiCode", strkaiCode);
		addSendValues("depCode", strDepCode);
		// サーバーと連携する
		if (!request("GL0030InputTransferSlipListServlet")) {
			// When the request fails, the error is shown and an empty name is returned.
			errorHandler(this.panel);
			return "";
		}
		Map map = getResult();
		// チェック
		if (!isExist(map, this.panel.ctrlAppropriateDepartment, "C00571")) {
			return "";
		}
		return Util.avoidNull(map.get("DEP_NAME_S"));
	}

	/**
	 * @param triCode
	 * @return result
	 * @throws IOException
	 */
	protected Map<String, String> findCustomer(String triCode) throws IOException {
		// 取引先
		addSendValues("flag", "findCustomerName");
		// The customer lookup is scoped by company, slip date and the current item, sub-item and
		// breakdown item codes.
		addSendValues("kaiCode", this.panel.ctrlAppropriateCompany.getValue());
		addSendValues("triCode", triCode);
		addSendValues("slipDate", getCalendarComponentValue(this.panel.dtSlipDate));
		addSendValues("kmkCode", this.panel.ctrlItemUnit.getItemCode());
		addSendValues("hkmCode", this.panel.ctrlItemUnit.getSubItemCode());
		addSendValues("ukmCode", this.panel.ctrlItemUnit.getBreakDownItemCode());
		// サーバーと連携する
		if (!request("GL0030InputTransferSlipListServlet")) {
			errorHandler(this.panel);
		}
		return getResult();
	}

	/**
	 * 取引先を変更時、取引先略称を取得する。
	 *
	 * @return 取引先略称
	 * @throws IOException
	 */
	protected String getCustomer() throws IOException {
		// An empty customer code returns "" without a request.
		String strCustomer = Util.avoidNull(this.panel.ctrlCustomer.getValue());
		if ("".equals(strCustomer)) {
			return "";
		}
		// 取引先
		Map<String, String> map = this.findCustomer(strCustomer);
		// When the customer is not found, the name is left empty.
		if (!isExist(map, this.panel.ctrlCustomer, "C00786")) {
			return "";
		}
		return Util.avoidNull(map.get("TRI_NAME_S"));
	}

	/**
	 * 従業員を変更時、従業員略称を取得する。
	 *
	 * @return 従業員略称
	 * @throws IOException
	 */
	protected String getEmployee() throws IOException {
		String strFlag = "findEmployeeName";
		String strkaiCode = this.panel.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(this.panel.dtSlipDate);
		String strEmployeeCode = this.panel.ctrlEmployee.getValue();
		// An empty employee code or a missing slip date returns "" without a request.
		if ("".equals(strEmployeeCode)) {
			return "";
		}
		if (isNullOrEmptySlipDate()) {
			return "";
		}
		addSendValues("flag", strFlag);
		addSendValues("kaiCode", strkaiCode);
		addSendValues("employeeCode", strEmployeeCode);
		addSendValues("slipDate", strSlipDate);
		// サーバーと連携する
		if (!request("GL0030InputTransferSlipListServlet")) {
			errorHandler(this.panel);
			return "";
		}
		Map map = getResult();
		// When the employee is not found, the name is left empty.
		if (!isExist(map, this.panel.ctrlEmployee, "C00697")) {
			return "";
		}
		return Util.avoidNull(map.get("EMP_NAME_S"));
	}

	/**
	 * 管理コードを変更時、管理名、フラグを取得する。
	 *
	 * @param bfield 管理コードのフィールド
	 * @param managementFlag 管理フラグ
	 * @return map マップ
	 * @throws IOException
	 */
	protected Map<String, String> getManagementName(TButtonField bfield, String managementFlag) throws IOException {

		String strFlag = "findManagementName";
		String strManagementFlag = managementFlag;
		String strkaiCode = this.panel.ctrlAppropriateCompany.getValue();
		String strSlipDate = getCalendarComponentValue(this.panel.dtSlipDate);
		// There is no empty-code guard here, so a request is sent even when the field is blank.
		// The value of bfield is sent as the management code.
		String strEmployeeCode = Util.avoidNull(bfield.getValue());
		addSendValues("flag", strFlag);
		addSendValues("managementFlag", strManagementFlag);
		addSendValues("kaiCode", strkaiCode);
		addSendValues("managementCode", strEmployeeCode);
		addSendValues("slipDate", strSlipDate);
		// サーバーと連携する
		if (!request("GL0030InputTransferSlipListServlet")) {
			errorHandler(this.panel);
		}
		return getResult();
	}

	/**
	 * 詳細部の初期化データをログイン会社で取得する。
	 *
	 * @return map 取得したデータ
	 * @throws IOException
	 */
	protected Map<String, String> getDetailDataByLoginCompanyCode() throws IOException {
		String strFlag = "initByLoginCompany";
		addSendValues("flag", strFlag);
		addSendValues("prgId", this.programId);
		// サーバーと連携する
		if (!request("GL0030InputTransferSlipListServlet")) {
			errorHandler(this.panel);
		}
		Map<String, String> map = getResult();
		return map;
	}

	/**
	 * 通貨設定にしたがってNumberを文字列へ変換する<br>
	 * 例：(String) 100.00 → (String) 100
	 *
	 * @param number
	 * @param format
	 * @return result
	 */
	protected String getFormattedNumber(Object number, String format) {
		// A null input gives "". An empty string is treated as "0", so "" with "#,##0" gives "0".
		// An empty format returns the text unchanged, commas included.
		if (number == null) {
			return "";
		}
		if ("".equals(number.toString())) {
			number = "0";
		}
		if ("".equals(format)) {
			return number.toString();
		}

		DecimalFormat decimalFormat = new DecimalFormat(format);
		// Commas are removed before parsing because BigDecimal rejects grouping separators; any
		// other non-numeric text throws NumberFormatException. For example, "1,234.5" with "#,##0"
		// gives "1,234", because DecimalFormat rounds half-even by default.
		return decimalFormat.format(new BigDecimal(number.toString().replace(",", "")));
	}

	/**
	 * 行増減用ボタンの初期化
	 */
	protected void initByBtnRow() {
		// 行操作ボタンを非活性化にする
		this.panel.btnCopyRow.setEnabled(false);
		// All row-operation buttons start disabled until a row is chosen.
		this.panel.btnDeleteRow.setEnabled(false);
		this.panel.btnUp.setEnabled(false);
		this.panel.btnDown.setEnabled(false);

		// 行選択位置を-999に設定
		this.panel.ssJournal.setRowSelection(-999, 0);
		this.panel.ctrlAppropriateDepartment.requestTextFocus();
	}
}
