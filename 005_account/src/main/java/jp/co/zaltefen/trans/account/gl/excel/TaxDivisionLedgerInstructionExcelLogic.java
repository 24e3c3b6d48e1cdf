/*
 * Reads the report parameters from a map and drives TaxDivisionLedgerInstructionExcel with them.
 * The constructor receives the display flag and the three account-name headers, and createReport
 * receives the data list with the same flag so the rows match the header layout. The finished
 * workbook is returned as bytes from getBinary.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.util.Util;

/**
 * 仕訳伝票入力(消費税）
 * 
 */
public class TaxDivisionLedgerInstructionExcelLogic {

	/** 言語 */
	private String lang;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public TaxDivisionLedgerInstructionExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * MAPを元に帳票を作成して返す
	 * 
	 * @param map
	 * @return Excel
	 * @throws IOException
	 */
	public byte[] getExcelReport(Map<String, Object> map) throws IOException {

		TaxDivisionLedgerInstructionExcel layout;

		String strDisplay = Util.avoidNull(map.get("Display"));
		String strkmkName = Util.avoidNull(map.get("kmkName"));
		String strhkmName = Util.avoidNull(map.get("hkmName"));
		String strukmName = Util.avoidNull(map.get("ukmName"));
		// The "List" entry is cast without a null check and must hold TaxDivisionLedgerInstruction
		// elements, because createReport iterates over it and casts each element.
		List dataList = (List) map.get("List");
		String strOrgCode = Util.avoidNull(map.get("OrgCode"));

		//	帳票クラスの生成
		layout = new TaxDivisionLedgerInstructionExcel(strDisplay, strkmkName, strhkmName, strukmName, lang);

		// 作表処理
		layout.createReport(dataList, strDisplay, strOrgCode);

		// 作成した帳票を返す
		return layout.getBinary();

	}
}
