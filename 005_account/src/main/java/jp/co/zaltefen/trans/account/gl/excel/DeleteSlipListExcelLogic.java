package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.DEL_DTL;

/**
 * 消去伝票リスト（Excel）のロジック
 */
public class DeleteSlipListExcelLogic {

	/** 出力用のレイアウト */
	protected DeleteSlipListExcel layout;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 *            言語
	 */
	public DeleteSlipListExcelLogic(String lang) {
		// One layout per logic instance, so every report from this instance writes to the same
		// sheet.
		layout = new DeleteSlipListExcel(lang);
	}

	/**
	 * レポートの作成
	 * 
	 * @param lstData
	 *            消去伝票リスト
	 * @return Excelのbinary
	 * @throws IOException
	 *             IO例外
	 */
	public byte[] getExcelReport(List<DEL_DTL> lstData) throws IOException {

		// A second call adds rows below the rows already written.
		layout.createReport(lstData);

		return layout.getBinary();
	}
}
