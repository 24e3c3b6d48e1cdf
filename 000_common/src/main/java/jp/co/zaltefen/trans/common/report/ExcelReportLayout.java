package jp.co.zaltefen.trans.common.report;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * テンプレート(xls)から作るExcel帳票のスーパークラス.
 * サブクラスは自分で読み込んだブックを組み立て、getBinary(HSSFWorkbook) でバイナリにする。
 */
public class ExcelReportLayout extends ExcelList {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語コード
	 */
	public ExcelReportLayout(String lang) {
		super(lang);
	}

	/**
	 * ブックのバイナリを取得する
	 * 
	 * @param wb ブック
	 * @return xls のバイナリ
	 * @throws IOException
	 */
	public byte[] getBinary(HSSFWorkbook wb) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		wb.write(out);
		return out.toByteArray();
	}
}
