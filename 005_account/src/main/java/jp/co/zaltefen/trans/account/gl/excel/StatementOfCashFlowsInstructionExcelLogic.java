/*
 * Turns a list of TGL0400A records into the seven-entry string rows that
 * StatementOfCashFlowsInstructionExcel expects and returns the generated workbook as bytes. Each
 * row holds two names followed by five amounts converted with String.valueOf, which matches that
 * class's rule that the last five entries of a row are parsed as numbers.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.TGL0400A;

/**
 * 資金計画報告書
 * 
 */
public class StatementOfCashFlowsInstructionExcelLogic {

	/** 言語 */
	private String lang;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public StatementOfCashFlowsInstructionExcelLogic(String lang) {

		this.lang = lang;
	}

	/**
	 * LISTを元に帳票を作成して返す
	 * 
	 * @param lstData
	 * @return Excel
	 * @throws Exception
	 */
	public byte[] getReport(List<Object> lstData) throws Exception {

		StatementOfCashFlowsInstructionExcel layout;

		//	帳票クラスの生成
		layout = new StatementOfCashFlowsInstructionExcel(lang);
		List<List> cells = new ArrayList<List>();
		for (int row = 0; row < lstData.size(); row++) {

			// Every element must be a TGL0400A, or this cast throws ClassCastException.
			TGL0400A tGL0400A = (TGL0400A) lstData.get(row);
			List<String> colum = new ArrayList<String>();

			// 部門名
			colum.add(0, tGL0400A.getTMP_DEPNAME());
			// 項目名
			colum.add(1, tGL0400A.getTMP_CFL_NAME());
			// 繰越残
			colum.add(2, String.valueOf(tGL0400A.getTMP_ZENZAN()));
			// 加算（借方）
			colum.add(3, String.valueOf(tGL0400A.getTMP_KASAN_KIN()));
			// 減算（貸方）
			colum.add(4, String.valueOf(tGL0400A.getTMP_GENSAN_KIN()));
			// 当月加減算
			colum.add(5, String.valueOf(tGL0400A.getTMP_KAGEN()));
			// 当月計
			colum.add(6, String.valueOf(tGL0400A.getTMP_THISMONTH()));

			// row always equals the current size of cells, so this appends and keeps the input
			// order.
			cells.add(row, colum);
		}

		// 作表処理
		layout.createReport(cells);

		// 作成した帳票を返す
		return layout.getBinary();
	}

}
