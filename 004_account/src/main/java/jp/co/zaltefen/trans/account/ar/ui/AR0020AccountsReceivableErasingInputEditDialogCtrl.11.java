package jp.co.zaltefen.trans.account.ar.ui;

import java.io.IOException;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.gl.entity.ArHeader;
import jp.co.zaltefen.trans.account.gl.entity.Detail;
import jp.co.zaltefen.trans.account.gl.entity.SlipData;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AR_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * ＜画面＞ AR0020-売掛消込入力修正ダイアログコントローラ
 */
public class AR0020AccountsReceivableErasingInputEditDialogCtrl extends TAppletClientBase {

	/** 編集ダイアログ */
	protected AR0020AccountsReceivableErasingInputEditDialog editDialog;

	/** 基準通貨コード */
	protected String baseCurrencyCode = "";

	/** 基準通貨Number型フォーマット */
	protected String baseCurrencyNumberFormat = "#,##0";

	/** 伝票固有情報1 */
	protected String hmFlg1 = "";

	/** 伝票固有情報2 */
	protected String hmFlg2 = "";

	/** 伝票固有情報3 */
	protected String hmFlg3 = "";

	/** 選択する行情報が残情かどうか */
	protected boolean isSelectedZanDetail;

	/**
	 * 売掛消込データを元にテーブル行データを作成する。
	 * @param data 一覧表の行データ
	 * @return 修正ダイアログ向けに整理されたデータ
	 */
	protected Vector<String> getAccountsReceivableErasingData(String[] data) {

		// Vector.add(index, value) throws if index is greater than the current size. Entries must
		// therefore be added in ascending order with no gaps, giving 90 columns (0 to 89) that
		// callers read by position.
		Vector<String> nowRow = new Vector<String>();

		nowRow.add(0, data[0]);// 会社コード
		nowRow.add(1, data[1]);// 日付
		nowRow.add(2, data[24]);// 承認依頼番号
		nowRow.add(3, data[25]);// 仮伝票番号
		nowRow.add(4, data[8]);// 部門コード
		nowRow.add(5, data[9]);// 科目コード
		nowRow.add(6, data[10]);// 補助科目コード
		nowRow.add(7, data[11]);// 内訳科目コード
		nowRow.add(8, data[12]);// 取引先コード
		nowRow.add(9, data[13]);// 親科目コード
		nowRow.add(10, getWord("C01971"));// 受払区分名称
		nowRow.add(11, ""); // 事業領域コード
		nowRow.add(12, ""); // セグメントコード
		nowRow.add(13, ""); // 税申告区分コード
		nowRow.add(14, getFormattedNumber(data[19], baseCurrencyNumberFormat)); // 消込計上金額
		nowRow.add(15, data[15]); // 通貨コード
		// The pattern gives four decimal places with grouping, so a rate of 1234.5 shows as
		// "1,234.5000".
		nowRow.add(16, getFormattedNumber(data[16], "#,##0.0000"));// 換算レート
		nowRow.add(17, ""); // 通貨コード名称
		nowRow.add(18, ""); // 通貨小数ケタ数
		nowRow.add(19, ""); // 計上金額
		nowRow.add(20, data[18]); // 外貨金額
		nowRow.add(21, getFormattedNumber(data[19], baseCurrencyNumberFormat)); // 金額
		nowRow.add(22, ""); // 税金入力金額
		// Joins data[14], data[7] and data[26] with single spaces. data[14] and data[7] are also
		// stored separately at 88 and 89.
		nowRow.add(23, data[14] + " " + data[7] + " " + data[26]); // 承認申請番号
		nowRow.add(24, data[2]); // 承認状態
		nowRow.add(25, data[3]); // 却下理由
		nowRow.add(26, ""); // 部門コード一覧の表示状態
		nowRow.add(27, ""); // 科目コード一覧の表示状態
		// Blank fillers keep the indices contiguous so the later positional adds stay valid.
		for (int i = 28; i < 40; i++) {
			nowRow.add(i, ""); // 固定項目
		}
		nowRow.add(40, "");// 出納種別
		nowRow.add(41, ""); // 入力日
		nowRow.add(42, ""); // 入力者コード
		nowRow.add(43, ""); // 端末識別コード
		// Index 44 falls back to data[19] only when data[18] is exactly the string "0". Values
		// such as "" or "0.00" are kept as they are.
		nowRow.add(44, !"0".equals(data[18]) ? data[18] : data[19]);// 金額
		nowRow.add(45, "2"); // 摘要
		nowRow.add(46, getLoginUserCompanyCode()); // 差引元会社コード(ログインユーザの会社コード)
		for (int i = 47; i < 53; i++) {
			nowRow.add(i, ""); // 固定項目
		}
		// The AR row marks index 53 as "1". The AP row sets it to "0".
		nowRow.add(53, "1");// 残情区分
		for (int i = 54; i < 75; i++) {
			nowRow.add(i, "");// 固定項目
		}
		nowRow.add(75, data[17]); // 摘要コード
		nowRow.add(76, ""); // タイプ
		nowRow.add(77, ""); // 仕訳種別
		nowRow.add(78, hmFlg1); // 伝票固有情報1
		nowRow.add(79, hmFlg2); // 伝票固有情報2
		nowRow.add(80, hmFlg3); // 伝票固有情報3
		// lockComponent reads index 81 to find balance rows. "AR" locks the row but leaves the
		// input amount editable.
		nowRow.add(81, "AR"); // 行伝票区分
		// AR rows fill indices 82-84 from data[4..6] and leave 85-87 empty. AP rows do the
		// reverse.
		nowRow.add(82, data[4]); // 本情報は残情の場合に対応する科目部門コード
		nowRow.add(83, data[5]); // 本情報は残情の場合に対応する科目コード
		nowRow.add(84, data[6]); // 本情報は残情の場合に対応する科目補助コード
		nowRow.add(85, ""); // (取消向け)科目部門コード
		nowRow.add(86, ""); // (取消向け)科目コード
		nowRow.add(87, ""); // (取消向け)科目補助コード
		nowRow.add(88, data[14]); // 元消込番号
		nowRow.add(89, data[7]); // 元行番号

		return nowRow;
	}

	/**
	 * 買掛データを元にテーブル行データを作成する。
	 * @param data 一覧表の行データ
	 * @return 修正ダイアログ向けに整理されたデータ
	 */
	protected Vector<String> getAccountsPayableData(String[] data) {

		Vector<String> nowRow = new Vector<String>();

		nowRow.add(0, data[0]);// 会社コード
		nowRow.add(1, data[1]);// 日付
		nowRow.add(2, data[20]);// 承認依頼番号
		nowRow.add(3, data[21]);// 仮伝票番号
		nowRow.add(4, data[8]);// 部門コード
		nowRow.add(5, data[9]);// 科目コード
		nowRow.add(6, data[10]);// 補助科目コード
		nowRow.add(7, data[11]);// 内訳科目コード
		nowRow.add(8, data[12]);// 取引先コード
		nowRow.add(9, data[13]);// 親科目コード
		nowRow.add(10, getWord("C01971"));// 受払区分名称
		nowRow.add(11, ""); // 事業領域コード
		nowRow.add(12, ""); // セグメントコード
		nowRow.add(13, ""); // 税申告区分コード
		nowRow.add(14, getFormattedNumber(data[19], baseCurrencyNumberFormat)); // 消込計上金額
		nowRow.add(15, data[15]); // 通貨コード
		nowRow.add(16, getFormattedNumber(data[16], "#,##0.0000"));// 換算レート
		nowRow.add(17, data[18]); // 通貨コード名称
		nowRow.add(18, getFormattedNumber(data[19], baseCurrencyNumberFormat)); // 通貨小数ケタ数
		nowRow.add(19, ""); // 計上金額
		nowRow.add(20, ""); // 外貨金額
		nowRow.add(21, ""); // 金額
		nowRow.add(22, ""); // 税金入力金額
		nowRow.add(23, data[22]); // 承認申請番号
		nowRow.add(24, data[2]); // 承認状態
		nowRow.add(25, data[3]); // 却下理由
		nowRow.add(26, ""); // 部門コード一覧の表示状態
		nowRow.add(27, ""); // 科目コード一覧の表示状態
		for (int i = 28; i < 40; i++) {
			nowRow.add(i, ""); // 固定項目
		}
		nowRow.add(40, "");// 出納種別
		nowRow.add(41, ""); // 入力日
		nowRow.add(42, ""); // 入力者コード
		nowRow.add(43, ""); // 端末識別コード
		// Index 44 falls back to data[19] only when data[18] is exactly the string "0". Values
		// such as "" or "0.00" are kept as they are.
		nowRow.add(44, !"0".equals(data[18]) ? data[18] : data[19]);// 金額
		nowRow.add(45, "2"); // 摘要
		nowRow.add(46, getLoginUserCompanyCode()); // 差引元会社コード(ログインユーザの会社コード)
		for (int i = 47; i < 53; i++) {
			nowRow.add(i, ""); // 固定項目
		}
		nowRow.add(53, "0");// 残情区分
		for (int i = 54; i < 75; i++) {
			nowRow.add(i, "");// 固定項目
		}

		nowRow.add(75, data[17]); // 摘要コード
		nowRow.add(76, ""); // タイプ
		nowRow.add(77, ""); // 仕訳種別
		nowRow.add(78, hmFlg1); // 伝票固有情報1
		nowRow.add(79, hmFlg2); // 伝票固有情報2
		nowRow.add(80, hmFlg3); // 伝票固有情報3
		// lockComponent reads index 81 to find balance rows. "AP" locks the row, including the
		// input amount.
		nowRow.add(81, "AP"); // 行伝票区分
		nowRow.add(82, ""); // 本情報は残情の場合に対応する科目部門コード
		nowRow.add(83, ""); // 本情報は残情の場合に対応する科目コード
		nowRow.add(84, ""); // 本情報は残情の場合に対応する科目補助コード
		nowRow.add(85, data[4]); // (取消向け)科目部門コード
		nowRow.add(86, data[5]); // (取消向け)科目コード
		nowRow.add(87, data[6]); // (取消向け)科目補助コード
		nowRow.add(88, ""); // 元消込番号
		nowRow.add(89, ""); // 元行番号

		return nowRow;
	}

	/**
	 * 行項目の入力可否を設定する。
	 * @param currentRow テーブル行データ
	 */
	protected void lockComponent(Vector<String> currentRow) {
		// currentRow must hold at least 82 entries, or get(81) throws.
		String flag = Util.avoidNull(currentRow.get(81));
		String currencyCode = Util.avoidNull(currentRow.get(15));

		// 選択した行が残情行データかどうか判断する
		isSelectedZanDetail = "AP".equals(flag) || "AR".equals(flag);
		// Rows other than AP/AR get no changes here. Fields locked by an earlier balance row stay
		// locked.
		if (isSelectedZanDetail) {
			editDialog.ctrlAppropriateCompany.getButton().setEnabled(false);
			editDialog.ctrlAppropriateCompany.getField().setEditable(false);
			editDialog.ctrlDetailAppropriateDepartment.getButton().setEnabled(false);
			editDialog.ctrlDetailAppropriateDepartment.getField().setEditable(false);
			editDialog.ctrlItemUnit.getTItemField().getButton().setEnabled(false);
			editDialog.ctrlItemUnit.getTItemField().getField().setEditable(false);
			editDialog.ctrlItemUnit.getTSubItemField().getButton().setEnabled(false);
			editDialog.ctrlItemUnit.getTSubItemField().getField().setEditable(false);
			editDialog.ctrlItemUnit.getTBreakDownItemField().getButton().setEnabled(false);
			editDialog.ctrlItemUnit.getTBreakDownItemField().getField().setEditable(false);
			editDialog.dtOccurrenceDate.setEnabled(false);
			editDialog.ctrlDetailCurrency.setButtonEnabled(false);
			editDialog.ctrlDetailCurrency.getField().setEditable(false);
			editDialog.numDetailRate.setEditable(false);
			editDialog.ctrlTaxDivision.getButton().setEnabled(false);
			editDialog.ctrlTaxDivision.setEditable(false);
			// 税込・税抜、貸借の選択
			editDialog.rdoTaxInclusive.setEnabled(false);
			editDialog.rdoTaxExclusive.setEnabled(false);
			editDialog.rdoCredit.setEnabled(false);
			editDialog.rdoDebit.setEnabled(false);
			// 行摘要は編集可能
			editDialog.ctrlRowOutline.setEnabled(true);
			// 入力金額は売掛の場合のみ編集可能
			boolean bolAr = "AR".equals(flag);
			// Only AR rows allow the amount to be entered.
			editDialog.numInputAmount.setEditable(bolAr);
			editDialog.numInputConsumptionTaxAmount.setEditable(false);
			// 外貨の場合、計上金額を編集可能とする
			boolean bolForeignCurrency = !baseCurrencyCode.equals(currencyCode);
			// The comparison is an exact string match. While baseCurrencyCode is still "", any
			// non-empty currency counts as foreign.
			editDialog.numDetailJapaneseCurrencyAmount.setEditable(bolAr && bolForeignCurrency);
			editDialog.ctrlDetailCustomer.getButton().setEnabled(false);
			editDialog.ctrlDetailCustomer.setEditable(false);
			editDialog.ctrlManagement1.getButton().setEnabled(false);
			editDialog.ctrlManagement1.getField().setEditable(false);
			editDialog.ctrlManagement2.getButton().setEnabled(false);
			editDialog.ctrlManagement2.getField().setEditable(false);
			editDialog.ctrlManagement3.getButton().setEnabled(false);
			editDialog.ctrlManagement3.getField().setEditable(false);
			editDialog.ctrlManagement4.getButton().setEnabled(false);
			editDialog.ctrlManagement4.getField().setEditable(false);
			editDialog.ctrlManagement5.getButton().setEnabled(false);
			editDialog.ctrlManagement5.getField().setEditable(false);
			editDialog.ctrlManagement6.getButton().setEnabled(false);
			editDialog.ctrlManagement6.getField().setEditable(false);
			editDialog.ctrlNonAccountingDetail.setEditableHm1(false);
			editDialog.ctrlNonAccountingDetail.setEditableHm2(false);
			editDialog.ctrlNonAccountingDetail.setEditableHm3(false);

			// 行複写は使用不可
			editDialog.btnCopyRow.setEnabled(false);
		}
	}

	/**
	 * 画面を閉じる
	 */
	public void closeDialog() {

		try {
			// If the user declines, the method returns before anything is sent, and the dialog
			// stays open.
			if (!showConfirmMessage(editDialog, "Q00018", new Object[0])) {
				return;
			}
			// The unLoad flag must be set before request so the servlet clears this screen's data.
			addSendValues("flag", "unLoad");// 画面内容のクリーン要求
			// A failed request is reported, but the dialog is still hidden and disposed.
			if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) {
				errorHandler(this.editDialog);
			}
			editDialog.setVisible(false);
			editDialog.dispose();

		} catch (IOException e) {
			errorHandler(editDialog, e, "E00009", new Object[0]);
		}
	}

	/**
	 * 伝票の整合性チェックを行う。
	 * @param currentRow ヘッダ情報
	 * @param details 明細情報
	 * @return チェック結果(問題なしの場合true)
	 */
	protected boolean checkSlip(String[] currentRow, List<String[]> details) {

		try {
			// 受け渡し単位でデータを整理
			SlipData slipData = new SlipData();
			// ヘッダ項目
			ArHeader arHeader = new ArHeader();
			AR_SWK_HDR arSwkHdr = new AR_SWK_HDR();
			arHeader.setHdr(arSwkHdr);
			slipData.setHdr(arHeader);

			// The header row uses its own layout (for example, currency at 30 and posting company
			// at 36). It is not the 90-column layout built above.
			slipData.getArHdr().getHdr().setKAI_CODE(currentRow[0]);// 会社コード
			slipData.getArHdr().getHdr().setSWK_DEN_DATE(DateUtil.toYMDDate(currentRow[1]));// 伝票日付
			slipData.getArHdr().getHdr().setSWK_DEP_CODE(currentRow[8]);// 部門コード
			slipData.getArHdr().getHdr().setSWK_KMK_CODE(currentRow[5]);// 科目コード
			slipData.getArHdr().getHdr().setSWK_HKM_CODE(currentRow[6]);// 補助科目コード
			slipData.getArHdr().getHdr().setSWK_UKM_CODE(currentRow[7]);// 内訳科目コード
			slipData.getArHdr().getHdr().setSWK_CUR_CODE(currentRow[30]);// 通貨コード
			slipData.getArHdr().getHdr().setSWK_TEK_CODE(currentRow[15]);// 摘要コード
			slipData.getArHdr().getHdr().setSWK_EMP_CODE(currentRow[10]);// 社員コード
			slipData.getArHdr().getHdr().setSWK_TRI_CODE(currentRow[9]);// 取引先コード
			slipData.getArHdr().getHdr().setSWK_SEI_KBN(currentRow[4]);// 諸区分(仕訳種別)
			slipData.getArHdr().getHdr().setSWK_CBK_CODE(currentRow[36]);// 計上会社

			// 明細行を遍歴する
			for (String[] swkArDtl : details) {
				// 残情行
				Detail detail = new Detail();
				SWK_DTL swkDtl = new SWK_DTL();
				// Detail rows use yet another layout: company at 42, currency at 43, rate at 44,
				// occurrence date at 53. Each row must have at least 54 entries.
				swkDtl.setKAI_CODE(swkArDtl[0]);// 会社コード
				swkDtl.setSWK_DEN_DATE(DateUtil.toYMDDate(swkArDtl[1]));// 伝票日付
				swkDtl.setSWK_AUTO_KBN(Util.avoidNullAsInt(swkArDtl[30]));// 自動仕訳伝票区分
				swkDtl.setSWK_K_KAI_CODE(swkArDtl[42]);// 計上会社コード
				swkDtl.setSWK_DEP_CODE(swkArDtl[11]);// 部門コード
				swkDtl.setSWK_KMK_CODE(swkArDtl[8]);// 科目コード
				swkDtl.setSWK_HKM_CODE(swkArDtl[9]);// 補助科目コード
				swkDtl.setSWK_UKM_CODE(swkArDtl[10]);// 内訳科目コード
				swkDtl.setSWK_CUR_CODE(swkArDtl[43]);// 通貨コード
				swkDtl.setSWK_GYO_TEK_CODE(swkArDtl[17]);// 行摘要コード
				swkDtl.setSWK_ZEI_CODE(swkArDtl[15]);// 消費税コード
				swkDtl.setSWK_EMP_CODE(swkArDtl[20]);// 社員コード
				swkDtl.setSWK_TRI_CODE(swkArDtl[19]);// 取引先コード
				swkDtl.setSWK_KNR_CODE_1(swkArDtl[21]);// 管理コード1
				swkDtl.setSWK_KNR_CODE_2(swkArDtl[22]);// 管理コード2
				swkDtl.setSWK_KNR_CODE_3(swkArDtl[23]);// 管理コード3
				swkDtl.setSWK_KNR_CODE_4(swkArDtl[24]);// 管理コード4
				swkDtl.setSWK_KNR_CODE_5(swkArDtl[25]);// 管理コード5
				swkDtl.setSWK_KNR_CODE_6(swkArDtl[26]);// 管理コード6
				swkDtl.setSWK_CUR_RATE(DecimalUtil.toBigDecimal(swkArDtl[44]));// 換算レート
				swkDtl.setSWK_KIN(DecimalUtil.toBigDecimal(swkArDtl[13]));// 金額
				swkDtl.setHAS_DATE(DateUtil.toYMDDate(swkArDtl[53]));// 発生日

				detail.setSwkDtl(swkDtl);
				// Each row is added as a one-element Detail array, in list order. An empty list
				// sends a header with no details.
				slipData.addDetail(new Detail[] { detail });
			}

			// The checkSlip flag and the slip object must both be queued before request is called.
			addSendValues("flag", "checkSlip");// 実行区分
			addSendObject(slipData);

			// チェック実行
			if (!request("AR0020AccountsReceivableErasingInputEditDialogServlet")) {
				// 通信エラーの場合
				errorHandler(editDialog);
				return false;
			}

			// 検証エラーメッセージの配列情報
			@SuppressWarnings("unchecked")
			List<String> listResult = (List<String>) getResultObject();
			// A null or empty result list means the check passed. Otherwise all messages are shown
			// and the check fails.
			if (listResult != null && listResult.size() > 0) {
				showListMessage(editDialog, listResult);
				return false;
			}

			return true;

		} catch (Exception e) {
			// Any exception while building, sending or reading the result is reported and treated
			// as a failed check.
			errorHandler(editDialog, e, "E00009", new Object[0]);
			return false;
		}
	}
}
