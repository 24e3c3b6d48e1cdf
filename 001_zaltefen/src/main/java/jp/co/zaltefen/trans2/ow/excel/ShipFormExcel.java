package jp.co.zaltefen.trans2.ow.excel;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.ow.model.shipform.ShipForm;

/**
 * Excel報告 - 船型
 */
public class ShipFormExcel extends TExcel {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語コード
	 */
	public ShipFormExcel(String lang) {
		super(lang);
	}

	/**
	 * バイナリデータを取得する
	 * 
	 * @param list 帳票情報を含むオブジェクト
	 * @return バイナリデータ
	 * @throws TException 例外
	 */
	public byte[] getExcel(List<ShipForm> list) throws TException {
		try {
			// Any failure is rethrown as TException.
			createReport(list);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Excel作成
	 * 
	 * @param list 報告一覧
	 */
	public void createReport(List<ShipForm> list) {

		// シート追加
		TExcelSheet sheet = addSheet(getWord("COW253"));
		// The four columns must stay in the same order as the addCell calls. An empty list gives a
		// sheet with headings only.
		sheet.addColumn(getWord("COW249"), 4200); // 船型
		sheet.addColumn(getWord("COW250"), 11200); // 船型名称
		sheet.addColumn(getWord("COW251"), 5600); // 船型略称
		sheet.addColumn(getWord("COW252"), 11200); // 船型検索名称

		// 一覧ループ
		for (ShipForm bean : list) {

			// 明細行追加
			TExcelRow newRow = sheet.addRow();

			// エントリー出力
			newRow.addCell(bean.getShipForm());
			newRow.addCell(bean.getShipFormName());
			newRow.addCell(bean.getShipFormNames());
			newRow.addCell(bean.getShipFormNamek());
		}

	}
}
