/*
 * Builds a one-sheet Excel workbook of ship budget entries and returns it as bytes. The
 * constructor fixes the language, the first of ten fiscal years and the decimal places for
 * amounts. getExcel runs createReport, then reads the binary from the TExcel base. The header has
 * 19 fixed columns plus three per year for ten years, 49 in all. Each data row adds its 49 cells
 * in the same order, so values line up with headers only while the two sequences stay in step.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.shipbudget.ShipBudgetListViewObject;
import jp.co.zaltefen.trans.owner.model.shipBudget.COST_KBN;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;

public class ShipBudgetInformationRegistrationReport extends TExcel {

	// コンストラクタ
	public ShipBudgetInformationRegistrationReport(String lang, int nendo, int decimalpoint){
		// super(lang) runs first. The sheetName initializer, which calls getWord, runs right after
		// it and before nendo and decimalpoint are assigned.
		super(lang);
		this.nendo = nendo;
		this.decimalpoint = decimalpoint;
	}

	// データ取得
	public byte[] getExcel(List<ShipBudgetListViewObject> list) throws TException {
		
		// Any exception from building the sheet or reading the binary is wrapped in TException, so
		// callers handle a single checked type.
		try {
			createReport(list);
			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}
	
	// シート名の設定
	private String sheetName = getWord("C02216");// 船舶情報登録 一覧

	// 年
	private int nendo;
	
	// 小数点
	private int decimalpoint;

	/**
	 * エクセルレポート作成
	 * 
	 * @param dataList データ
	 */
	public void createReport(List<ShipBudgetListViewObject> dataList){

		// Sheet
		TExcelSheet sheet = addSheet(sheetName);
		
		// These 19 headers pair one-to-one with the first 19 cells each row adds below, so adding
		// or moving one means changing both places.
		sheet.addColumn(getWord("C00638"), 5000);// 船記号
		sheet.addColumn(getWord("C01481"), 5000);// 船名
		sheet.addColumn(getWord("C01829"), 5000);// オーナー
		sheet.addColumn(getWord("C01477"), 5000);// 船種
		sheet.addColumn(getWord("C01355"), 5000);// 容量
		sheet.addColumn(getWord("C00633"), 8000);// 管理会社コード
		sheet.addColumn(getWord("C00827"), 8000);// 管理会社名
		sheet.addColumn(getWord("C01353"), 5000);// 建造日
		sheet.addColumn(getWord("C01344"), 5000);// 船令
		sheet.addColumn(getWord("C00645"), 8000);// 所有会社
		sheet.addColumn(getWord("C01424"), 8000);// 借受会社
		sheet.addColumn(getWord("C01397"), 5000);// 船籍
		sheet.addColumn(getWord("C01371"), 5000);// 乗組員
		sheet.addColumn(getWord("C01830"), 5000);// P&I加入先
		sheet.addColumn(getWord("C01831"), 5000);// 保険料
		sheet.addColumn(getWord("C00932"), 12000);// 備考
		sheet.addColumn(getWord("C01883"), 8500);// 負担ｻﾌﾞｼﾞｪｸﾄｺｰﾄ
		sheet.addColumn(getWord("C01473"), 8000);// 負担内容
		sheet.addColumn(getWord("C01832"), 5000);// UP％
		
		// Each year gets three headers, the year followed by one of these suffixes. The suffixes
		// reuse the words for the C01424 and C00827 columns and the word C00165.
		String managerCompany = " (" + getWord("C01424") + ")";
		String ownerCompany = " (" + getWord("C00827") + ")";
		String total = " (" + getWord("C00165") + ")";// 合計

		// 10年分の年度別列
		sheet.addColumn(nendo + managerCompany, 8000);
		// The nendo field itself is pre-incremented between groups, so with nendo N the headers
		// run from N to N+9 and the field ends at N+9. Call createReport once per instance, or the
		// next call starts its year headers at N+9.
		sheet.addColumn(nendo + ownerCompany, 8000);
		sheet.addColumn(nendo + total, 5000);
		sheet.addColumn(++nendo + managerCompany, 8000);
		sheet.addColumn(nendo + ownerCompany, 8000);
		sheet.addColumn(nendo + total, 5000);
		sheet.addColumn(++nendo + managerCompany, 8000);
		sheet.addColumn(nendo + ownerCompany, 8000);
		sheet.addColumn(nendo + total, 5000);
		sheet.addColumn(++nendo + managerCompany, 8000);
		sheet.addColumn(nendo + ownerCompany, 8000);
		sheet.addColumn(nendo + total, 5000);
		sheet.addColumn(++nendo + managerCompany, 8000);
		sheet.addColumn(nendo + ownerCompany, 8000);
		sheet.addColumn(nendo + total, 5000);
		sheet.addColumn(++nendo + managerCompany, 8000);
		sheet.addColumn(nendo + ownerCompany, 8000);
		sheet.addColumn(nendo + total, 5000);
		sheet.addColumn(++nendo + managerCompany, 8000);
		sheet.addColumn(nendo + ownerCompany, 8000);
		sheet.addColumn(nendo + total, 5000);
		sheet.addColumn(++nendo + managerCompany, 8000);
		sheet.addColumn(nendo + ownerCompany, 8000);
		sheet.addColumn(nendo + total, 5000);
		sheet.addColumn(++nendo + managerCompany, 8000);
		sheet.addColumn(nendo + ownerCompany, 8000);
		sheet.addColumn(nendo + total, 5000);
		sheet.addColumn(++nendo + managerCompany, 8000);
		sheet.addColumn(nendo + ownerCompany, 8000);
		sheet.addColumn(nendo + total, 5000);

		// An empty list still yields a sheet with the headers only.
		for (ShipBudgetListViewObject obj : dataList) {

			TExcelRow newRow = sheet.addRow();
			newRow.addCell(obj.getvESSEL_CODE());// 船記号
			newRow.addCell(obj.getvESSEL_NAMES());// 船名
			newRow.addCell(obj.getoDR());// オーナー
			// The ship type is written through its word ID, translated like the headers.
			newRow.addCell(getWord(obj.getsHIP_TYPE().wordID));// 船種
			newRow.addCell(obj.getcAPACITY());// 容量
			newRow.addCell(obj.getkAI_CODE());// 管理会社コード
			newRow.addCell(obj.getkAI_NAME_S());// 管理会社名
			newRow.addCell(obj.getbUILT_DATE());// 建造日
			// Age is computed against the current date when the report is built, so the same data
			// gives different ages on different days.
			newRow.addCell(obj.getAge(Util.getCurrentDate()));// 船令
			newRow.addCell(obj.getmANAGER_COMPANY());// 所有会社
			newRow.addCell(obj.gettRI_NAME_S());// 借受会社
			newRow.addCell(obj.getsHIP_FLAG());// 船籍
			newRow.addCell(obj.getcREW_INFO());// 乗組員
			newRow.addCell(obj.getP_I_CUST());// P&I加入先
			newRow.addCell(obj.getP_I_AMOUNT());// 保険料
			newRow.addCell(obj.getrEMARKS());// 備考
			newRow.addCell(obj.getsUBJECT_CODE());// 負担ｻﾌﾞｼﾞｪｸﾄｺｰﾄ
			newRow.addCell(obj.getcFP_SUBJECT_NAME());// 負担内容
			newRow.addCell(obj.getuP_RATE());// UP％

			// The index i is the year offset and matches header year N+i. The three cells follow
			// the header order of manager, owner and total, each passed decimalpoint, which brings
			// each row to 19 + 30 = 49 cells.
			for (int i = 0; i < 10; i++) {
				newRow.addCell(obj.getAmount(i,COST_KBN.MANAGER), decimalpoint);
				newRow.addCell(obj.getAmount(i,COST_KBN.OWNER), decimalpoint);
				newRow.addCell(obj.getTotal(i), decimalpoint);
			}
		}
	}
}
