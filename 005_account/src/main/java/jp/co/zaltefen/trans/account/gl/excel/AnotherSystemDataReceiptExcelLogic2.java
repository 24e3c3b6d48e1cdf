package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.List;

/**
 * 他システム仕訳取込エラーリスト
 */
public class AnotherSystemDataReceiptExcelLogic2 {

	/** EXCEL出力Bean */
	private AnotherSystemDataReceiptExcel layout;

	/**
	 * 印刷を開始
	 * 
	 * @param lang 言語
	 */
	public AnotherSystemDataReceiptExcelLogic2(final String lang) {

		// One layout is reused, so calling getExcelReport twice on an instance appends both lists
		// to the same sheet.
		layout = new AnotherSystemDataReceiptExcel(lang);
	}

	/**
	 * エクセルイメージを取得する。
	 * 
	 * @param lstErr エラーリスト
	 * @return EXCELイメージ
	 * @throws IOException 
	 */
	public byte[] getExcelReport(List lstErr) throws IOException {

		// Temp_ErrDatのデータをExcelへ出力
		layout.createExcelReport(lstErr);

		// Excelイメージを作成
		return layout.getBinary();
	}
}
