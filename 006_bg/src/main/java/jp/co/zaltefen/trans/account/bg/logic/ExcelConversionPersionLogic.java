package jp.co.zaltefen.trans.account.bg.logic;

import java.io.File;
import java.io.IOException;

import jp.co.zaltefen.trans.account.bg.entity.BGInfo;

/**
 * Excel変換処理担当Interface
 *
 */
public interface ExcelConversionPersionLogic {

	/**
	 * Excelを検査する
	 * @param file File
	 * @param fileName String
	 * @return true 成功 false 失敗
	 */
	public boolean checkExcel(File file,String fileName) throws IOException;

	/**
	 *Excelを読み込み、エラデータを出力する
	 */
	public void readExcel();

	/**
	 * Excelを作成する
	 * @param budgetData BGInfo
	 * @return byte[]
	 * @throws IOException
	 */
	public byte[] makingExcel(BGInfo budgetData) throws IOException;

	/**
	 * 言語設置
	 * @param language String
	 */
	public void setLang(String language);

	/**
	 * 会社コード設置
	 * @param companyCode String
	 */
	public void setCompanyCode(String companyCode);

}
