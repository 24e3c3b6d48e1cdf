package jp.co.zaltefen.trans2.common.excel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Excelブック. 書き出しはサブクラスが addSheet で作ったシートへ行を足し、getBinary でバイナリにする。
 * 読み込みは TExcel(File) で開き、getSheet で値を読む。
 */
public class TExcel {

	/** ブック */
	public HSSFWorkbook workBook;

	/** 言語コード */
	protected String lang;

	/** セルスタイル */
	protected TExcelCellStyleManager cellStyleManager;

	/**
	 * 書き出し用のコンストラクタ
	 * 
	 * @param lang 言語コード
	 */
	public TExcel(String lang) {
		this.lang = lang;
		this.workBook = new HSSFWorkbook();
		this.cellStyleManager = new TExcelCellStyleManager(this);
	}

	/**
	 * 読み込み用のコンストラクタ
	 * 
	 * @param file xls ファイル
	 * @throws TException 読めない場合
	 */
	public TExcel(File file) throws TException {
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			this.workBook = new HSSFWorkbook(in);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					// 読み終えているので無視
				}
			}
		}
		this.cellStyleManager = new TExcelCellStyleManager(this);
	}

	/**
	 * @return 言語コード
	 */
	public String getLanguageCode() {
		return lang;
	}

	/**
	 * @param wordID 文言ID
	 * @return 文言
	 */
	public String getWord(String wordID) {
		return MessageUtil.getWord(lang, wordID);
	}

	/**
	 * @return セルスタイル
	 */
	public TExcelCellStyleManager getCellStyleManager() {
		return cellStyleManager;
	}

	/**
	 * シートを追加する
	 * 
	 * @param sheetName シート名
	 * @return シート
	 */
	public TExcelSheet addSheet(String sheetName) {
		return addSheet(sheetName, null);
	}

	/**
	 * シートを追加する
	 * 
	 * @param sheetName シート名
	 * @param title 印刷時のヘッダーに出すタイトル
	 * @return シート
	 */
	public TExcelSheet addSheet(String sheetName, String title) {
		HSSFSheet sheet = workBook.createSheet(sheetName);
		if (title != null) {
			sheet.getHeader().setCenter(title);
		}
		return new TExcelSheet(this, sheet);
	}

	/**
	 * @param index シート番号(0～)
	 * @return シート
	 */
	public TExcelSheet getSheet(int index) {
		return new TExcelSheet(this, workBook.getSheetAt(index));
	}

	/**
	 * 印刷の用紙と向きを設定する
	 * 
	 * @param sheet シート
	 * @param paperSize 用紙(HSSFPrintSetup の用紙番号)
	 * @param landscape true:横向き
	 */
	public void setPrinterSytle(HSSFSheet sheet, short paperSize, boolean landscape) {
		sheet.getPrintSetup().setPaperSize(paperSize);
		sheet.getPrintSetup().setLandscape(landscape);
	}

	/**
	 * @param cm センチ
	 * @return インチ
	 */
	public double convertCmToInch(double cm) {
		return cm / 2.54;
	}

	/**
	 * ブックのバイナリを取得する
	 * 
	 * @return xls のバイナリ
	 * @throws IOException
	 */
	public byte[] getBinary() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		workBook.write(out);
		return out.toByteArray();
	}
}
