/*
 * Turns JournalizingCheckList entities into rows of strings and hands them to
 * JournalizingCheckListExcel to get workbook bytes. getReport picks the entity values named by
 * getList, in that order, from each record's toObjectArray, so position k of every row holds the
 * value at getList's k-th index.
 */
package jp.co.zaltefen.trans.account.pc.excel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.entity.JournalizingCheckList;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 仕訳明細伝票番号エクセルロジッククラス
 */
public class JournalizingCheckListExcelLogic extends ExcelEntityLogic {

	/** 言語 */
	private String lang;

	/**
	 * コンストラクター
	 * 
	 * @param lang 言語
	 */
	public JournalizingCheckListExcelLogic(String lang) {
		this.lang = lang;

	}

	/**
	 * 帳票データ
	 * 
	 * @param condition
	 * @param recordIte
	 * @return データ
	 */
	@Override
	public byte[] getReport(Map condition, List<Object> recordIte) {
		// Excelレイアウトを設定
		JournalizingCheckListExcel layout = new JournalizingCheckListExcel(lang);

		// List型のデータを設定
		List<List> cells = new ArrayList<List>();

		// 項目名を取得
		List listCol = getList();

		// Each record must be a JournalizingCheckList whose toObjectArray list covers every index
		// from getList; since row equals the current size, cells.add appends.
		for (int row = 0; row < recordIte.size(); row++) {
			JournalizingCheckList journalizingCheckList = (JournalizingCheckList) recordIte.get(row);
			// 取得した帳票データを設定
			List dataIte = journalizingCheckList.toObjectArray();
			List<String> colum = new ArrayList<String>();

			for (int col = 0; col < listCol.size(); col++) {
				int index = (Integer) listCol.get(col);
				colum.add(Util.avoidNullNT(dataIte.get(index)));
			}
			cells.add(row, colum);
		}

		layout.createReport(cells);

		try {
			return layout.getBinary();
		} catch (IOException e) {
			new TException(e);
		}
		return null;
	}

	/**
	 * 必要な項目のみを抽出
	 * 
	 * @return listColum
	 */
	private List getList() {
		List<Integer> listColum = new ArrayList<Integer>();
		// 伝票日付
		listColum.add(0);
		// 伝票No
		listColum.add(1);
		// 行No
		listColum.add(2);
		// 摘要区分
		listColum.add(3);
		// 摘要名
		listColum.add(4);
		// 会社名
		listColum.add(7);
		// 科目
		listColum.add(9);
		// 補助科目
		listColum.add(11);
		// 内訳科目
		listColum.add(13);
		// 取引先名称
		listColum.add(15);
		// 部門名称
		listColum.add(17);
		// 社員名称
		listColum.add(19);
		// ﾌﾟﾛｼﾞｪｸﾄ名称
		listColum.add(21);
		// 借方金額
		listColum.add(22);
		// 貸方金額
		listColum.add(25);
		// The repeated 25 makes each row 16 long: the layout reads position 13 (index 21) as the
		// debit/credit flag, position 14 (index 22) as the debit amount and position 15 (index 25)
		// as the credit amount.
		listColum.add(25);

		return listColum;
	}

}
