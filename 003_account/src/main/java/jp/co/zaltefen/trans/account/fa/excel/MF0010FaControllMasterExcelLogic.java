package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;

/**
 * 固定資産コントロールマスタメンテナンス Excel出力Logic
 */
public class MF0010FaControllMasterExcelLogic {

	/** 言語 */
	private String lang;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public MF0010FaControllMasterExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * レポート作成処理。Excel作成。
	 * 
	 * @param controlList
	 * @return Excel固定資産コントロールマスタ
	 * @throws Exception
	 */
	public byte[] getReport(List<FaControll> controlList) throws Exception {

		// Each call builds a new layout with the stored language, fills it from the list, and
		// returns what getBinary gives back.
		MF0010FaControllMasterExcel layout = new MF0010FaControllMasterExcel(lang);
		layout.createReport(controlList);
		return layout.getBinary();
	}

}
