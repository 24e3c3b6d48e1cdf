package jp.co.zaltefen.trans.account.gl.report;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 内訳入力
 */
public class ItemSeparateManagementCodeReportLogic {

	/** 言語 */
	protected String lang;

	/**
	 * コンストラクター
	 * 
	 * @param lang
	 */
	public ItemSeparateManagementCodeReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * バインナリデータ作成
	 * 
	 * @param dataMap
	 * @param listReturn
	 * @return 帳票データ
	 * @throws TException
	 */
	public byte[] getReport(Map<String, Object> dataMap, List listReturn) throws TException {

		// 内訳入力帳票
		ItemSeparateManagementCodeReport layout = new ItemSeparateManagementCodeReport(lang, false);
		// A fresh layout is built per call. false yields binary data, while print passes true.
		layout.setDocument(dataMap, listReturn);

		return layout.getBinary();
	}

	/**
	 * 印刷処理
	 * 
	 * @param dataMap
	 * @param listReturn
	 * @throws TException
	 */
	public void print(Map<String, Object> dataMap, List listReturn) throws TException {

		// 内訳入力帳票
		ItemSeparateManagementCodeReport layout = new ItemSeparateManagementCodeReport(lang, true);
		layout.setDocument(dataMap, listReturn);
		// This prints the document that setDocument just filled on this layout.
		layout.getDocument().print();
	}
}
