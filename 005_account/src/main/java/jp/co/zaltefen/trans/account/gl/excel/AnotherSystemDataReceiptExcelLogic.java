/*
 * Produces the error list workbook for one company code and import date. The constructor prepares
 * the layout with its header row. getExcelReport fetches the matching error records through
 * AnotherSystemDataReceiptLogic from the Seasar2 singleton container, rejects an empty result,
 * writes the rows and returns the workbook bytes. Because the layout is a field, each call on the
 * same instance writes to the same sheet.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.another.AnotherSystemDataReceiptLogic;
import jp.co.zaltefen.trans.common.except.TException;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 他システム仕訳取込エラーリスト
 */
public class AnotherSystemDataReceiptExcelLogic {

	/** EXCEL出力Bean */
	private AnotherSystemDataReceiptExcel layout;

	/**
	 * 印刷を開始
	 * 
	 * @param lang 言語
	 */
	public AnotherSystemDataReceiptExcelLogic(final String lang) {

		// Creating the layout here writes the header row once, before any data rows are added.
		layout = new AnotherSystemDataReceiptExcel(lang);
	}

	/**
	 * エクセルイメージを取得する。
	 * 
	 * @param strKaiCode 会社コード
	 * @param strUkeDate 取り込み年月日
	 * @return EXCELイメージ
	 * @throws IOException 
	 * @throws ParseException 
	 * @throws TException 
	 */
	public byte[] getExcelReport(final String strKaiCode, final String strUkeDate)
			throws IOException, ParseException, TException {

		// The logic component is looked up by its class from the shared container on every call,
		// not held in a field.
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();

		AnotherSystemDataReceiptLogic anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic) s2Container
				.getComponent(AnotherSystemDataReceiptLogic.class);

		// The keys kaiCode and swkUkeDate carry the company code and import date to
		// getDataFromErrDat, so renaming a key changes what that method receives.
		Map<String, String> mapCondition = new HashMap<String, String>();
		mapCondition.put("kaiCode", strKaiCode);
		mapCondition.put("swkUkeDate", strUkeDate);

		// Temp_ErrDatを取得
		List lstErr = anotherSystemDataReceiptLogic
				.getDataFromErrDat(mapCondition);

		// データがない場合
		if (lstErr == null || lstErr.size() == 0) {

			// A null or empty result raises TException with message ID W00100, so a workbook
			// holding only the header row is never returned.
			throw new TException("W00100");
		}

		// Temp_ErrDatのデータをExcelへ出力
		layout.createExcelReport(lstErr);

		// Excelイメージを作成
		return layout.getBinary();
	}
}
