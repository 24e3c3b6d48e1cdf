/*
 * Stages rows read from an Excel upload in a temporary table keyed by company and user code, and
 * hands them back once. save clears that user's earlier rows and inserts one record per line,
 * numbered from 0. load reads the rows back and then deletes them. setDao must be called first,
 * and save must come before load for load to find anything.
 */
package jp.co.zaltefen.trans.owner.logic.shipbudget;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.dao.T_OW0030Dao;
import jp.co.zaltefen.trans.owner.entity.T_OW0030;

/**
 * 見積ExcelLoad/Save用Logic
 * 
 */
public class ExcelReadLogic {

	/** 一時的に見積データを格納する一時的なDao */
	private T_OW0030Dao daoTempUpload;

	/**
	 * DAOの設定
	 * 
	 * @param dao
	 */
	public void setDao(T_OW0030Dao dao) {
		// Both save and load use this field directly, so it must be set before either is called.
		this.daoTempUpload = dao;
	}

	/**
	 * Excelデータを一時DBに保存する
	 * 
	 * @param kaiCode
	 * @param usrCode
	 * @param magicID
	 * @param excelList
	 * @return excelListがnullの場合false
	 */
	public boolean save(String kaiCode, String usrCode, String magicID, List<List<String>> excelList) {

		// The delete runs before the null check, so a null list still clears rows left from an
		// earlier upload and then returns false.
		daoTempUpload.deleteByUserCode(kaiCode, usrCode);

		if (excelList == null) {
			return false;
		}

		T_OW0030 entity = new T_OW0030();
		int cnt = 0;
		// A single entity instance is refilled for each line and then inserted. LINE_NO takes cnt,
		// so the first line is 0 and the line order is kept.
		for (Iterator<List<String>> i = excelList.iterator(); i.hasNext();) {

			List<String> line = i.next();

			entity.setKAI_CODE(kaiCode);
			entity.setUSR_ID(usrCode);
			entity.setLINE_NO(cnt);
			entity.setSESSION_ID(magicID);
			// Index 1 of each line is skipped, and indexes 2 to 11 go to EXCEL_COL_3 through
			// EXCEL_COL_12. Each line needs at least 12 elements, or List.get throws.
			entity.setSUBJECT_CODE(Util.avoidNull(line.get(0)).trim());
			entity.setEXCEL_COL_3(Util.avoidNull(line.get(2)).trim());
			entity.setEXCEL_COL_4(Util.avoidNull(line.get(3)).trim());
			entity.setEXCEL_COL_5(Util.avoidNull(line.get(4)).trim());
			entity.setEXCEL_COL_6(Util.avoidNull(line.get(5)).trim());
			entity.setEXCEL_COL_7(Util.avoidNull(line.get(6)).trim());
			entity.setEXCEL_COL_8(Util.avoidNull(line.get(7)).trim());
			entity.setEXCEL_COL_9(Util.avoidNull(line.get(8)).trim());
			entity.setEXCEL_COL_10(Util.avoidNull(line.get(9)).trim());
			entity.setEXCEL_COL_11(Util.avoidNull(line.get(10)).trim());
			entity.setEXCEL_COL_12(Util.avoidNull(line.get(11)).trim());

			daoTempUpload.insert(entity);
			cnt++;
		}

		return true;
	}

	/**
	 * 一時DBに保存したExcelデータをロードする
	 * 
	 * @param kaiCode
	 * @param usrCode
	 * @return 全明細のList
	 */
	public List<Object> load(String kaiCode, String usrCode) {

		List<Object> list = new LinkedList<Object>();

		List<T_OW0030> rows = daoTempUpload.getList(kaiCode, usrCode);

		// A null result returns null before the delete runs, so nothing is removed in that case.
		if (rows == null) {
			return null;
		}

		for (Iterator<T_OW0030> i = rows.iterator(); i.hasNext();) {
			T_OW0030 entity = i.next();
			list.add(entity);
		}

		// The delete comes after the rows are copied into the result, so a successful load
		// consumes the staged rows.
		daoTempUpload.deleteByUserCode(kaiCode, usrCode);

		return list;
	}
}
