/*
 * Converts each ExternalPaymentBankTransferRequestOutputInstruction record into a list of strings,
 * taken element by element from toObjectArray. The entity's element order therefore decides each
 * value's column in ExternalPaymentBankTransferRequestOutputInstructionExcel. The decimal count
 * from the constructor is handed over through setDigit before createReport, and the bytes from
 * getBinary are returned.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.ExternalPaymentBankTransferRequestOutputInstruction;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 外部支払銀行振込依頼書出力指図 エクセルロジック
 */
public class ExternalPaymentBankTransferRequestOutputInstructionExcelLogic implements ExcelDataLogic {

	/** 言語コード */
	private String lang = "";

	/** 小数点以下の表示桁数 */
	private int digit = 0;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語コード
	 * @param digit 小数点の桁数
	 */
	public ExternalPaymentBankTransferRequestOutputInstructionExcelLogic(String lang, int digit) {
		this.lang = lang;
		this.digit = digit;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.ap.excel.ExcelDataLogic#getReport(java.util.List)
	 */
	@Override
	public byte[] getReport(List<Object> recordIte) throws Exception {

		// エクセル印刷オブジェクト
		ExternalPaymentBankTransferRequestOutputInstructionExcel layout = new ExternalPaymentBankTransferRequestOutputInstructionExcel(
				lang);

		int row;

		List<List> cells = new ArrayList<List>();

		// 出力データを生成
		for (row = 0; row < recordIte.size(); row++) {
			// 詳細情報を取得
			ExternalPaymentBankTransferRequestOutputInstruction epbt = (ExternalPaymentBankTransferRequestOutputInstruction) recordIte.get(row);

			List dataIte = epbt.toObjectArray();

			List<String> colum = new ArrayList<String>();

			// Every element passes through Util.avoidNullNT and keeps the entity's order. The
			// layout reads indexes 0 to 20 of each list.
			for (int col = 0; col < dataIte.size(); col++) {
				colum.add(Util.avoidNullNT(dataIte.get(col)));
			}

			cells.add(row, colum);
		}

		// Must come before createReport, which formats columns 19 and 20 with this value.
		layout.setDigit(this.digit);

		// エクセルデータ生成
		layout.createReport(cells);

		// 生成したEXCELを取得
		return layout.getBinary();
	}
}
