/*
 * Turns each T1_AP0230 record into a 17-string list in the column order that
 * AccountsPayableBalanceListTableExcel reads. It passes these lists to that layout's createReport
 * and returns the workbook bytes from getBinary. The constructor values sort, digit and kmkName go
 * to the layout unchanged, so both classes test the same sort code.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.T1_AP0230;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 買掛金残高リスト（表）エクセルロジック
 */
public class AccountsPayableBalanceListTableExcelLogic implements ExcelDataLogic {
	
	/** 言語コード */
	private String lang = "";
	/** ソート順 */
	private String sort = "";
	/** 小数点以下の表示桁数 */
	private String digit = "";
	/** 科目体系名称 */
	private String kmkName = "";
	/**
	 * ＜コンストラクタ＞<BR>
	 * 
	 * @param lang
	 * @param sort ソート順
	 * @param digit 小数点以下の表示桁数
	 * @param kmkName 科目体系名称
	 */
	public AccountsPayableBalanceListTableExcelLogic(String lang, String sort, String digit, String kmkName) {
		this.lang = lang;
		this.sort = sort;
		this.digit = digit;
		this.kmkName = kmkName;
	}
	
	/**
	 * @see jp.co.zaltefen.trans.account.ap.excel.ExcelDataLogic#getReport(java.util.List)
	 */
	@Override
	public byte[] getReport(List<Object> recordIte) throws Exception {
		
		// エクセル印刷オブジェクト
		AccountsPayableBalanceListTableExcel layout = new AccountsPayableBalanceListTableExcel(lang, sort, digit, kmkName);

		int row;
		
		// cells keeps the same order as recordIte, with one list per record.
		List<List> cells = new ArrayList<List>();
		
		// 出力データを生成
		for (row = 0; row < recordIte.size(); row++) {

			// 明細情報を取得
			T1_AP0230 t1ap0230 = (T1_AP0230) recordIte.get(row);
			
			// Each list holds 17 strings: indexes 0–6 for the text columns, 7 for the currency,
			// and 8–15 for amounts alternating base and local currency. Index 16 holds the decimal
			// count that the layout applies to the local-currency columns.
			List<String> colum = new ArrayList<String>();
			
			colum.add(Util.avoidNull(t1ap0230.getDEPCODE()));
			colum.add(Util.avoidNull(t1ap0230.getDEPNAME()));
			colum.add(Util.avoidNull(t1ap0230.getSORTCODE1()));
			colum.add(Util.avoidNull(t1ap0230.getSORTNAME1()));
			
			// Positions 4–6 depend on sort. With "0" they take SORTNAME2, SORTCODE2 and SORTNAME3;
			// otherwise they take SORTCODE2, SORTNAME3 and SORTNAME4.
			if ("0".equals(sort)) {
				colum.add(Util.avoidNull(t1ap0230.getSORTNAME2()));
				colum.add(Util.avoidNull(t1ap0230.getSORTCODE2()));
				colum.add(Util.avoidNull(t1ap0230.getSORTNAME3()));
			} else {
				colum.add(Util.avoidNull(t1ap0230.getSORTCODE2()));
				colum.add(Util.avoidNull(t1ap0230.getSORTNAME3()));
				colum.add(Util.avoidNull(t1ap0230.getSORTNAME4()));
			}
			
			colum.add(Util.avoidNull(t1ap0230.getCURCODE()));
			colum.add(Util.avoidNull(t1ap0230.getZENZAN_KIN()));
			colum.add(Util.avoidNull(t1ap0230.getZENZAN_KIN_G()));
			colum.add(Util.avoidNull(t1ap0230.getTOUKEI_KIN()));
			colum.add(Util.avoidNull(t1ap0230.getTOUKEI_KIN_G()));
			colum.add(Util.avoidNull(t1ap0230.getTOUSIHA_KIN()));
			colum.add(Util.avoidNull(t1ap0230.getTOUSIHA_KIN_G()));
			colum.add(Util.avoidNull(t1ap0230.getTOUZAN_KIN()));
			colum.add(Util.avoidNull(t1ap0230.getTOUZAN_KIN_G()));
			// DEC_KETA must stay last, at index 16, where the layout parses it with
			// Integer.parseInt.
			colum.add(Util.avoidNull(t1ap0230.getDEC_KETA()));
			
			// Inserting at index row appends, because row always equals the current size of cells.
			cells.add(row, colum);
		}

		// エクセルデータ生成
		layout.createReport(cells);

		// 生成したEXCELを取得
		return layout.getBinary();
	}
}
