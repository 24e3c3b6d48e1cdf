package jp.co.zaltefen.trans.account.ar.ui;

import java.io.IOException;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 未収消込入力画面-編集ダイアログのコントローラ(AR0020)
 */
public class AR0020AccountsReceivableErasingInputEditDialogCtrl extends TAppletClientBase {

	/** 編集ダイアログ */
	protected AR0020AccountsReceivableErasingInputEditDialog editDialog;

	/** 画面の基準通貨 */
	protected String baseCurrencyCode = "";

	/** 画面の基準通貨書式、初期値は整数 */
	protected String baseCurrencyNumberFormat = "#,##0";

	/** 行で選択された通貨書式 */
	protected String rowCurrencyNumberFormat = "#,##0";

	/** 行で選択された通貨の小数点桁 */
	protected String rowCurrencyCurDec = "0";

	/** 行での操作（edt：編集） */
	protected String rowOperation = "";

	/** 画面行フラグ（編集用） */
	protected int rowFlag = 0;

	/** 消費税率 */
	protected String taxRate = "0.0";

	/** 消費税計算区分 */
	protected String taxKbn = "2";

	/**
	 * Written into column 78 of every row built by getDetailData.
	 */
	protected String hmFlg1 = "";

	/**
	 * Written into column 79 of every row built by getDetailData.
	 */
	protected String hmFlg2 = "";

	/**
	 * Written into column 80 of every row built by getDetailData.
	 */
	protected String hmFlg3 = "";

	/** 会社マスタ情報 */
	protected Map kaiDatMap = null;

	/**
	 * 明細データを作成する
	 * 
	 * @param cell
	 * @return 明細のデータ行
	 */
	protected String[] getSwkDtlData(Vector<String> cell) {

		// 明細
		String[] swkDtl = new String[64];

		//-----------------------------
		// 明細データ（伝票）
		//-----------------------------

		// 会社コード
		swkDtl[0] = getLoginUserCompanyCode();

		// 発生日（起票日）
		swkDtl[1] = getCalendarComponentValue(editDialog.dtSlipDate);

		// 証憑日
		swkDtl[4] = "";

		// 証憑電子化区分
		swkDtl[5] = "";

		// 伝票番号
		swkDtl[2] = Util.avoidNull(editDialog.ctrlSlipNumber.getValue());

		// 入力区分
		swkDtl[3] = "";

		// 証憑番号
		swkDtl[6] = Util.avoidNull(editDialog.ctrlEvidenceNumber.getField().getText());

		// 貸借区分（0：借方、1：貸方、2：その他）
		swkDtl[7] = cell.get(53);

		// 科目
		swkDtl[8] = cell.get(4);

		// 補助科目
		swkDtl[9] = cell.get(6);

		// 内訳科目
		swkDtl[10] = cell.get(8);

		// 部門
		swkDtl[11] = cell.get(2);

		// 消費税計算区分
		swkDtl[12] = cell.get(45);

		// 日本計上額
		swkDtl[13] = cell.get(14).replaceAll(",", "");

		// 外貨（通貨レートを演算）
		String kaiCode = cell.get(0).toString();
		String curCode = cell.get(15).toString();
		// A blank rate counts as 1, and thousands separators are stripped first, so "1,234.5000"
		// becomes 1234.5. Non-numeric text makes Double.valueOf throw NumberFormatException.
		double rate = Double.valueOf(Util.isNullOrEmpty(cell.get(16).toString()) ? "1" : cell.get(16).toString().replaceAll(",", ""));
		String date = "";
		// The input date in column 40 is preferred. When it is empty, the slip date formatted as
		// YMDHMS is used instead.
		if (Util.isNullOrEmpty(cell.get(40).toString())) {
			// 発生日付
			date = DateUtil.toYMDHMSString(editDialog.dtSlipDate.getValue());
		} else {
			// 入力日付
			date = cell.get(40).toString();
		}
		// The tax amount in column 19 is passed without commas, together with the rate, date,
		// currency and company of this row.
		swkDtl[14] = convertForeign(cell.get(19).replaceAll(",", ""), rate, date, curCode, kaiCode);

		// 消費税区分
		swkDtl[15] = cell.get(11);

		// 消費税率%を削除
		swkDtl[16] = convertBlankStringToZero(cell.get(13).replace("%", ""));

		// 行摘要コード
		swkDtl[17] = cell.get(22);

		// 行摘要
		String gyoTek = Util.isNullOrEmpty(cell.get(23)) ? Util.avoidNull(editDialog.ctrlSlipOutline.getNotice().getText())
			: cell.get(23);
		// A blank row summary falls back to the slip summary text.
		swkDtl[18] = gyoTek;

		// 得意先
		swkDtl[19] = cell.get(24);

		// 社員
		swkDtl[20] = cell.get(26);

		// 管理1
		swkDtl[21] = cell.get(28);

		// 管理2
		swkDtl[22] = cell.get(30);

		// 管理3
		swkDtl[23] = cell.get(32);

		// 管理4
		swkDtl[24] = cell.get(34);

		// 管理5
		swkDtl[25] = cell.get(36);

		// 管理6
		swkDtl[26] = cell.get(38);

		// 非会計フラグ1
		swkDtl[27] = cell.get(41);

		// 非会計フラグ2
		swkDtl[28] = cell.get(42);

		// 非会計フラグ3
		swkDtl[29] = cell.get(43);

		// 未払消込フラグ
		swkDtl[30] = "0";

		// 伝票区分
		swkDtl[31] = "32";

		// 計上区分
		swkDtl[32] = "1";

		// 消込ステージ
		if (editDialog.chkClosingEntry.isSelected()) {
			// The stage comes from the field only while the closing entry box is checked.
			// Otherwise it is fixed at "0".
			swkDtl[33] = Util.avoidNull(editDialog.numClosingAccountsStage.getText());
		} else {
			swkDtl[33] = "0";
		}

		//-----------------------------
		// 明細データ（相手科目）
		//-----------------------------
		Vector<Vector<String>> cells = editDialog.getDs().getCells();
		// The scan covers every row in the grid. Only rows whose column 53 is the opposite side
		// are counted.
		Vector<String> rowData = null;

		// 借方の場合
		if ("0".equals(cell.get(53))) {

			// When the count is above one, or the flag check fails, columns 34 to 37 are never
			// assigned and stay null in the returned array.
			int creditCount = 0;
			String dcKbn = Util.avoidNull(kaiDatMap.get("dcKbn"));
			// The company flag is inverted: "0" becomes "1", and anything else, including a
			// missing value, becomes "0". So this branch copies the single credit row only when
			// the company flag is not "0".
			dcKbn = "0".equals(dcKbn) ? "1" : "0";
			int rowNum = 0;

			for (int i = 0; i < cells.size(); i++) {
				rowData = cells.get(i);
				if ("1".equals(rowData.get(53))) {
					creditCount++;
					// Ends on the index of the last matching row. It is used only when exactly one
					// row matched.
					rowNum = i;
				}
			}

			// 伝票行に貸方が1行だけの場合、その貸方科目より
			if (creditCount == 1 && "0".equals(dcKbn)) {
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4);
				swkDtl[35] = rowData.get(6);
				swkDtl[36] = rowData.get(8);
				swkDtl[37] = rowData.get(2);
			}
			// 伝票行に貸方ない場合、会社マスタの未収消込科目より
			if (creditCount == 0) {
				swkDtl[34] = Util.avoidNull(kaiDatMap.get("kmkCode"));
				swkDtl[35] = Util.avoidNull(kaiDatMap.get("hkmCode"));
				swkDtl[36] = Util.avoidNull(kaiDatMap.get("ukmCode"));
				swkDtl[37] = Util.avoidNull(kaiDatMap.get("depCode"));
			}

		} else if ("1".equals(cell.get(53))) {
			// 貸方の場合

			int debitCount = 0;
			String dcKbn = Util.avoidNull(kaiDatMap.get("dcKbn"));
			// Same inversion as in the debit branch. Here the single debit row is copied only when
			// the company flag is exactly "0".
			dcKbn = "0".equals(dcKbn) ? "1" : "0";
			int rowNum = 0;

			for (int i = 0; i < cells.size(); i++) {
				rowData = cells.get(i);
				if ("0".equals(rowData.get(53))) {
					debitCount++;
					rowNum = i;
				}
			}

			// 伝票行に借方が1行だけの場合、その借方科目より
			if (debitCount == 1 && "1".equals(dcKbn)) {
				rowData = cells.get(rowNum);
				swkDtl[34] = rowData.get(4);
				swkDtl[35] = rowData.get(6);
				swkDtl[36] = rowData.get(8);
				swkDtl[37] = rowData.get(2);
			}
			// 伝票行に借方ない場合、会社マスタの未収消込科目より
			if (debitCount == 0) {
				swkDtl[34] = Util.avoidNull(kaiDatMap.get("kmkCode"));
				swkDtl[35] = Util.avoidNull(kaiDatMap.get("hkmCode"));
				swkDtl[36] = Util.avoidNull(kaiDatMap.get("ukmCode"));
				swkDtl[37] = Util.avoidNull(kaiDatMap.get("depCode"));
			}
		}

		// 消込基準枝番
		swkDtl[38] = cell.get(63);

		// ＩＤ
		swkDtl[39] = "";

		// プログラムＩＤ
		swkDtl[40] = "AR0020";

		// ログイン者コード
		swkDtl[41] = getLoginUserID();

		// 会社コード
		swkDtl[42] = cell.get(0);

		// 通貨コード
		swkDtl[43] = cell.get(15);

		// 通貨レートを取得
		swkDtl[44] = ("".equals(cell.get(16)) ? "1" : cell.get(16).replaceAll(",", ""));

		// 通貨計上金額
		swkDtl[45] = cell.get(44).replaceAll(",", "");

		// 換算
		swkDtl[46] = "0";

		// 通貨消費税計上額
		swkDtl[47] = cell.get(19).replaceAll(",", "");

		// 連動キー
		swkDtl[48] = "";

		// 連動キー枝番
		swkDtl[49] = "";

		// 為替変動区分
		swkDtl[50] = "";

		// 全体消込番号
		swkDtl[51] = "";

		// 消込先互換キー
		swkDtl[52] = "";

		// 入力日
		swkDtl[53] = cell.get(40);

		// バッチ連動キー
		swkDtl[54] = "032";

		// 計上基準枝番初期値
		swkDtl[55] = cell.get(81);

		// 換算基準枝番初期値
		swkDtl[56] = cell.get(82);

		// 入力元区分初期値
		swkDtl[57] = cell.get(83);

		// 通貨計上小数点区分1
		swkDtl[58] = cell.get(84);

		// 通貨計上小数点区分2
		swkDtl[59] = cell.get(85);

		// 通貨計上消費税小数点区分1
		swkDtl[60] = cell.get(86);

		// 通貨計上消費税小数点区分2
		swkDtl[61] = cell.get(87);

		// 通貨換算小数点区分1
		swkDtl[62] = cell.get(88);

		// 通貨換算小数点区分2
		swkDtl[63] = cell.get(89);

		// Indices 0 to 63 are always set, except 34 to 37, which stay null when no counter-account
		// rule matched.
		return swkDtl;
	}

	/**
	 * 明細を取得する。<br>
	 * 
	 * @return Vector
	 */
	protected Vector<String> getDetailData() {

		// Entries are placed with add(index, value) in strictly ascending order, so each index
		// must equal the current size; skipping any index makes the next add throw
		// ArrayIndexOutOfBoundsException. The finished row holds columns 0 to 89, and
		// getSwkDtlData reads them by these same numbers.
		Vector<String> nowRow = new Vector<String>();

		// 適用会社コード
		nowRow.add(0, editDialog.ctrlAppropriateCompany.getValue());
		nowRow.add(1, editDialog.ctrlAppropriateCompany.getNoticeValue());

		// 部門
		nowRow.add(2, editDialog.ctrlDetailAppropriateDepartment.getValue());
		nowRow.add(3, editDialog.ctrlDetailAppropriateDepartment.getNoticeValue());

		// 勘定科目
		nowRow.add(4, editDialog.ctrlItemUnit.getTItemField().getValue());
		nowRow.add(5, editDialog.ctrlItemUnit.getTItemField().getNoticeValue());

		// 補助科目
		nowRow.add(6, editDialog.ctrlItemUnit.getTSubItemField().getValue());
		nowRow.add(7, editDialog.ctrlItemUnit.getTSubItemField().getNoticeValue());

		// 内訳科目
		nowRow.add(8, editDialog.ctrlItemUnit.getTBreakDownItemField().getValue());
		nowRow.add(9, editDialog.ctrlItemUnit.getTBreakDownItemField().getNoticeValue());

		// 外税区分 消費税が必須

		if ("".equals(taxKbn) || "2".equals(taxKbn)) {
			// An empty or "2" tax calculation class means no tax transaction. The radio buttons
			// are ignored in that case, and column 45 becomes "2".
			nowRow.add(10, getWord("C01971"));
		} else {
			if (editDialog.rdoTaxExclusive.isSelected()) { // 外税
				nowRow.add(10, getWord("C00337"));
			} else if (editDialog.rdoTaxInclusive.isSelected()) { // 内税
				nowRow.add(10, getWord("C00023"));
			}
		}

		// 消費税区分
		nowRow.add(11, editDialog.ctrlTaxDivision.getValue());
		nowRow.add(12, editDialog.ctrlTaxDivision.getNoticeValue());

		// 消費税
		if (!"0.0".equals(taxRate) && (!Util.isNullOrEmpty(taxRate))) {
			// A rate of "0.0" or empty is shown as blank; "8.0" becomes "8.0%". taxRate is then
			// reset to "0.0", so each row uses the rate only once.
			nowRow.add(13, taxRate + "%");
		} else {
			nowRow.add(13, "");
		}

		// 消費税を初期化にする
		taxRate = "0.0";

		// 日本計上額
		nowRow.add(14, getFormattedNumber(editDialog.numDetailJapaneseCurrencyAmount.getValue(),
			baseCurrencyNumberFormat));

		// 通貨コード
		nowRow.add(15, (String) editDialog.ctrlDetailCurrency.getField().getValue());

		// 通貨レート
		if (baseCurrencyCode.equals(editDialog.ctrlDetailCurrency.getField().getValue())) {
			// Base-currency rows leave the rate blank. getSwkDtlData turns a blank rate into 1.
			nowRow.add(16, "");
		} else {
			// Shown with four decimals, e.g. "1.5" becomes "1.5000".
			nowRow.add(16, getFormattedNumber(editDialog.numDetailRate.getValue().replaceAll(",", ""), "#,##0.0000"));
		}

		// 借方計上額（外貨）
		if (editDialog.rdoDebit.isSelected()) {

			if (baseCurrencyCode.equals(editDialog.ctrlDetailCurrency.getField().getValue())) {
				// The foreign amount is blank for base-currency rows. Only the base amount in
				// column 18 is filled.
				nowRow.add(17, "");
			} else {
				nowRow.add(17, getFormattedNumber(editDialog.numInputAmount.getValue(), rowCurrencyNumberFormat));
			}

			nowRow.add(18, getFormattedNumber(editDialog.numDetailJapaneseCurrencyAmount.getValue(),
				baseCurrencyNumberFormat));

		} else {
			// When credit is selected, the debit pair 17 and 18 stays blank. The credit pair 20
			// and 21 follows the same rule in reverse.
			nowRow.add(17, "");
			nowRow.add(18, "");
		}

		// 消費税計上額
		if (Util.isNullOrEmpty(editDialog.numInputConsumptionTaxAmount.getValue())) {
			nowRow.add(19, "");
		} else {
			// Formatted with the row currency format, not the base currency format.
			nowRow.add(19, getFormattedNumber(editDialog.numInputConsumptionTaxAmount.getValue(), rowCurrencyNumberFormat));
		}

		// 貸方計上額（外貨）
		if (editDialog.rdoCredit.isSelected()) {

			if (baseCurrencyCode.equals(editDialog.ctrlDetailCurrency.getField().getValue())) {
				nowRow.add(20, "");
			} else {
				nowRow.add(20, getFormattedNumber(editDialog.numInputAmount.getValue(), rowCurrencyNumberFormat));
			}

			nowRow.add(21, getFormattedNumber(editDialog.numDetailJapaneseCurrencyAmount.getValue(),
				baseCurrencyNumberFormat));
		} else {
			nowRow.add(20, "");
			nowRow.add(21, "");
		}

		// 行摘要コード
		nowRow.add(22, editDialog.ctrlRowOutline.getValue());
		nowRow.add(23, editDialog.ctrlRowOutline.getNotice().getText());

		// 得意先
		nowRow.add(24, editDialog.ctrlDetailCustomer.getValue());
		nowRow.add(25, editDialog.ctrlDetailCustomer.getNoticeValue());

		// 社員
		nowRow.add(26, editDialog.ctrlEmployee.getValue());
		nowRow.add(27, editDialog.ctrlEmployee.getNoticeValue());

		// 管理1
		nowRow.add(28, editDialog.ctrlManagement1.getValue());
		nowRow.add(29, editDialog.ctrlManagement1.getNoticeValue());

		// 管理2
		nowRow.add(30, editDialog.ctrlManagement2.getValue());
		nowRow.add(31, editDialog.ctrlManagement2.getNoticeValue());

		// 管理3
		nowRow.add(32, editDialog.ctrlManagement3.getValue());
		nowRow.add(33, editDialog.ctrlManagement3.getNoticeValue());

		// 管理4
		nowRow.add(34, editDialog.ctrlManagement4.getValue());
		nowRow.add(35, editDialog.ctrlManagement4.getNoticeValue());

		// 管理5
		nowRow.add(36, editDialog.ctrlManagement5.getValue());
		nowRow.add(37, editDialog.ctrlManagement5.getNoticeValue());

		// 管理6
		nowRow.add(38, editDialog.ctrlManagement6.getValue());
		nowRow.add(39, editDialog.ctrlManagement6.getNoticeValue());

		// 入力日
		nowRow.add(40, getCalendarComponentValue(editDialog.dtOccurrenceDate));

		// 非会計フラグ1
		String hm1 = Util.avoidNull(editDialog.ctrlNonAccountingDetail.getHm1Value());
		if (editDialog.ctrlNonAccountingDetail.getHmDivision1() == 3) {
			// When the division is 3, the value is read from the date component rather than the
			// text. An empty text value still gives "".
			nowRow.add(41, (Util.isNullOrEmpty(hm1) ? "" : getCalendarComponentHMValue(editDialog.ctrlNonAccountingDetail.getHm1Date())));
		} else {
			nowRow.add(41, (Util.isNullOrEmpty(hm1) ? "" : hm1));
		}

		// 非会計フラグ2
		String hm2 = Util.avoidNull(editDialog.ctrlNonAccountingDetail.getHm2Value());
		if (editDialog.ctrlNonAccountingDetail.getHmDivision2() == 3) {
			nowRow.add(42, (Util.isNullOrEmpty(hm2) ? "" : getCalendarComponentHMValue(editDialog.ctrlNonAccountingDetail.getHm2Date())));
		} else {
			nowRow.add(42, (Util.isNullOrEmpty(hm2) ? "" : hm2));
		}

		// 非会計フラグ3
		String hm3 = Util.avoidNull(editDialog.ctrlNonAccountingDetail.getHm3Value());
		if (editDialog.ctrlNonAccountingDetail.getHmDivision3() == 3) {
			nowRow.add(43, (Util.isNullOrEmpty(hm3) ? "" : getCalendarComponentHMValue(editDialog.ctrlNonAccountingDetail.getHm3Date())));
		} else {
			nowRow.add(43, (Util.isNullOrEmpty(hm3) ? "" : hm3));
		}

		// 通貨計上額
		nowRow.add(44, getFormattedNumber(editDialog.numInputAmount.getValue(), rowCurrencyNumberFormat));

		// 消費税計算区分
		if ("".equals(taxKbn) || "2".equals(taxKbn)) {
			// 消費税取引なし
			nowRow.add(45, "2");
		} else {
			if (editDialog.rdoTaxExclusive.isSelected()) {
				// 外税
				nowRow.add(45, "0");
			} else if (editDialog.rdoTaxInclusive.isSelected()) {
				// 内税
				nowRow.add(45, "1");
			}
		}

		// 編集以外の場合
		if (!"edt".equals(rowOperation)) {

			// 会社コード
			nowRow.add(46, getLoginUserCompanyCode());

			// 計上日
			nowRow.add(47, "");

			// 共通伝票番号
			nowRow.add(48, "");

			// 表示伝票番号
			nowRow.add(49, "");

			// 省略伝票番号
			nowRow.add(50, "");

			// 伝票行ＮＯ
			nowRow.add(51, "");

			// 枝番
			nowRow.add(52, "");

			// 貸借区分（0：借方、1：貸方、2：その他）
			if (editDialog.rdoDebit.isSelected()) {
				// Column 53 decides which counter-account branch getSwkDtlData takes: "0" for
				// debit, "1" for credit, "2" for anything else.
				nowRow.add(53, "0");
			} else if (editDialog.rdoCredit.isSelected()) {
				nowRow.add(53, "1");
			} else {
				nowRow.add(53, "2");
			}

			// 証憑区分
			nowRow.add(54, "");

			// 補助行フラグ
			nowRow.add(55, "");

			// 推票行ＮＯ
			nowRow.add(56, "");

			// 部門名称
			nowRow.add(57, "");

			// 科目名称
			nowRow.add(58, "");

			// 相手科目名称
			nowRow.add(59, "");

			// 消費税コード
			nowRow.add(60, "");

			// 消費税名称
			nowRow.add(61, "");

			// 換算
			nowRow.add(62, "");

			// 消込基準枝番
			nowRow.add(63, "");

			// 消込先枝番
			nowRow.add(64, "");

			// 消込先ＩＤ
			nowRow.add(65, "");

			// 消込状況
			nowRow.add(66, "");

			// 借方計上額
			nowRow.add(67, "");

			// 貸方計上額
			nowRow.add(68, "");

			// 計上基準
			nowRow.add(69, "");

			// 換算基準
			nowRow.add(70, "");

			// 計上日付
			nowRow.add(71, "");

			// 逆伝票区分
			nowRow.add(72, "");

			// 入力元区分
			nowRow.add(73, "");

			// 伝票作成日
			nowRow.add(74, "");

			// 通貨計上小数点区分
			nowRow.add(75, rowCurrencyCurDec);

			// 通貨換算小数点区分
			nowRow.add(76, "");

			// Column 77 is always blank.
			nowRow.add(77, "");

			// 非会計フラグ種類1
			nowRow.add(78, hmFlg1);

			// 非会計フラグ種類2
			nowRow.add(79, hmFlg2);

			// 非会計フラグ種類3
			nowRow.add(80, hmFlg3);

			// 計上基準枝番初期値
			nowRow.add(81, "");

			// 換算基準枝番初期値
			nowRow.add(82, "");

			// 入力元区分初期値
			nowRow.add(83, "");

			// 通貨計上小数点区分1
			nowRow.add(84, "");

			// 通貨計上小数点区分2
			nowRow.add(85, "");

			// 通貨計上消費税小数点区分1
			nowRow.add(86, "");

			// 通貨計上消費税小数点区分2
			nowRow.add(87, "");

			// 通貨換算小数点区分1
			nowRow.add(88, "");

			// 通貨換算小数点区分2
			nowRow.add(89, "");

		} else {

			// 編集の場合他の列の内容を設定する
			Vector cells = editDialog.getDs().getCells();
			// rowFlag must be a valid index into the grid. Columns 46 to 74 and 81 to 89 are
			// carried over from the row being edited, with nulls turned into "".
			Vector row = (Vector) cells.get(rowFlag);

			// 会社コード
			nowRow.add(46, Util.avoidNull(row.get(46)));

			// 計上日
			nowRow.add(47, Util.avoidNull(row.get(47)));

			// 共通伝票番号
			nowRow.add(48, Util.avoidNull(row.get(48)));

			// 表示伝票番号
			nowRow.add(49, Util.avoidNull(row.get(49)));

			// 省略伝票番号
			nowRow.add(50, Util.avoidNull(row.get(50)));

			// 伝票行ＮＯ
			nowRow.add(51, Util.avoidNull(row.get(51)));

			// 枝番
			nowRow.add(52, Util.avoidNull(row.get(52)));

			// 貸借区分（0：借方、1：貸方、2：その他）
			if (editDialog.rdoDebit.isSelected()) {
				// Taken from the radio buttons, not from the old row, so an edit can switch the
				// side.
				nowRow.add(53, "0");
			} else if (editDialog.rdoCredit.isSelected()) {
				nowRow.add(53, "1");
			} else {
				nowRow.add(53, "2");
			}

			// 証憑区分
			nowRow.add(54, Util.avoidNull(row.get(54)));

			// 補助行フラグ
			nowRow.add(55, Util.avoidNull(row.get(55)));

			// 推票行ＮＯ
			nowRow.add(56, Util.avoidNull(row.get(56)));

			// 部門名称
			nowRow.add(57, Util.avoidNull(row.get(57)));

			// 科目名称
			nowRow.add(58, Util.avoidNull(row.get(58)));

			// 相手科目名称
			nowRow.add(59, Util.avoidNull(row.get(59)));

			// 消費税コード
			nowRow.add(60, Util.avoidNull(row.get(60)));

			// 消費税名称
			nowRow.add(61, Util.avoidNull(row.get(61)));

			// 換算
			nowRow.add(62, Util.avoidNull(row.get(62)));

			// 消込基準枝番
			nowRow.add(63, Util.avoidNull(row.get(63)));

			// 消込先枝番
			nowRow.add(64, Util.avoidNull(row.get(64)));

			// 消込先ＩＤ
			nowRow.add(65, Util.avoidNull(row.get(65)));

			// 消込状況
			nowRow.add(66, Util.avoidNull(row.get(66)));

			// 借方計上額
			nowRow.add(67, Util.avoidNull(row.get(67)));

			// 貸方計上額
			nowRow.add(68, Util.avoidNull(row.get(68)));

			// 計上基準
			nowRow.add(69, Util.avoidNull(row.get(69)));

			// 換算基準
			nowRow.add(70, Util.avoidNull(row.get(70)));

			// 計上日付
			nowRow.add(71, Util.avoidNull(row.get(71)));

			// 逆伝票区分
			nowRow.add(72, Util.avoidNull(row.get(72)));

			// 入力元区分
			nowRow.add(73, Util.avoidNull(row.get(73)));

			// 伝票作成日
			nowRow.add(74, Util.avoidNull(row.get(74)));

			// 通貨計上小数点区分
			nowRow.add(75, rowCurrencyCurDec);

			// 通貨換算小数点区分
			nowRow.add(76, "");

			// Column 77 is always blank here as well.
			nowRow.add(77, "");

			// 非会計フラグ種類1
			nowRow.add(78, hmFlg1);

			// 非会計フラグ種類2
			nowRow.add(79, hmFlg2);

			// 非会計フラグ種類3
			nowRow.add(80, hmFlg3);

			// 計上基準枝番初期値
			nowRow.add(81, Util.avoidNull(row.get(81)));

			// 換算基準枝番初期値
			nowRow.add(82, Util.avoidNull(row.get(82)));

			// 入力元区分初期値
			nowRow.add(83, Util.avoidNull(row.get(83)));

			// 通貨計上小数点区分1
			nowRow.add(84, Util.avoidNull(row.get(84)));

			// 通貨計上小数点区分2
			nowRow.add(85, Util.avoidNull(row.get(85)));

			// 通貨計上消費税小数点区分1
			nowRow.add(86, Util.avoidNull(row.get(86)));

			// 通貨計上消費税小数点区分2
			nowRow.add(87, Util.avoidNull(row.get(87)));

			// 通貨換算小数点区分1
			nowRow.add(88, Util.avoidNull(row.get(88)));

			// 通貨換算小数点区分2
			nowRow.add(89, Util.avoidNull(row.get(89)));
		}

		return nowRow;
	}

	/**
	 * 適用会社コードによるデフォルト項目を取得する
	 * 
	 * @return Map
	 * @throws IOException
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected Map<String, String> getDetailDataByAppropriateCompany() throws IOException {

		// Selects the operation the servlet performs.
		String strFlag = "initByAppropriateCompany";
		// 画面入力パラメータ
		String strAppropriateKaiCode = Util.avoidNull(editDialog.ctrlAppropriateCompany.getValue()); // 適用会社

		// 適用会社を入力しなければ
		if ("".equals(strAppropriateKaiCode)) {
			// Callers must handle null when no applying company is entered. No request is sent in
			// that case.
			return null;
		}

		// The send values are added before request and go out with it.
		addSendValues("flag", strFlag);
		addSendValues("pgrId", "AR0020");
		addSendValues("appropriateKaiCode", strAppropriateKaiCode);

		if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) {
			// A failed request is reported with the dialog as parent.
			errorHandler(editDialog);
		}

		Map<String, String> map = getResult();

		return map;
	}
}
