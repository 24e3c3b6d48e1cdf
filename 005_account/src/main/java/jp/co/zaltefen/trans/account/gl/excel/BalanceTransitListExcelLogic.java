/*
 * Produces the workbook bytes for the balance-transition report. getReport sets up a
 * BalanceTransitListExcel from the first list element, the stored header map and the argument
 * array, then lets it write the rows and returns its binary. setHeadData must be called first,
 * because getReport reads the management labels from that map.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.BalanceTransitList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 残高推移（集計表）Excel出力
 * 
 */
public class BalanceTransitListExcelLogic {

	/** レイアウト */
	private BalanceTransitListExcel layout;

	/** キー値退避 */
	private Map headData;

	/**
	 * コンストラクタ
	 * @param lang
	 */
	public BalanceTransitListExcelLogic(String lang) {
		layout = new BalanceTransitListExcel(lang);
	}

	/**
	 * ヘッダー部分のセットする
	 * @param headData
	 */
	public void setHeadData(Map headData) {
		this.headData = headData;
	}

	/**
	 * Excelストリームを戻す
	 * 
	 * @param listData
	 * @param argValue
	 * @return Excelバイナリ
	 * @throws Exception
	 */
	public byte[] getReport(List listData, String[] argValue) throws Exception {

		// The first element supplies the detail headings for the whole sheet; an empty list throws
		// IndexOutOfBoundsException.
		BalanceTransitList bcList = (BalanceTransitList) listData.get(0);

		// Only "0" selects the accrual layout with sum columns; any other value, null included,
		// selects the balance layout.
		String zenFlag = argValue[24];

		layout.setType(("0".equals(zenFlag)) ? BalanceTransitListExcel.TYPE_CHANGES_IN_ACCRUAL_AMOUNT
			: BalanceTransitListExcel.TYPE_CHANGES_IN_BALANCE);

		// ヘッダ
		layout.setDetailKmtName(bcList.getDET_KMT_NAME());
		layout.setDetailHkmName(bcList.getDET_HKM_NAME());
		layout.setDetailUkmName(bcList.getDET_UKM_NAME());

		layout.setKanri1Name((String) headData.get("Kanri1Name"));
		layout.setKanri2Name((String) headData.get("Kanri2Name"));
		layout.setKanri3Name((String) headData.get("Kanri3Name"));

		// 会社コード
		String companyCode = argValue[1];

		// Indices 2 and 3 are joined with the fixed day "01" into a slash-separated string, which
		// BizUtil uses with the company code to find the fiscal year.
		String ymd = argValue[2] + "/" + argValue[3] + "/" + "01";

		// 会計年度
		int year = BizUtil.getFiscalYear(ymd, companyCode);

		// 期首月
		int month = BizUtil.getInitialMonth(companyCode);

		// The fiscal year and its initial month give the first day of the first heading month.
		layout.setFiscalManth(DateUtil.getDate(year, month, 1));

		// 基軸通貨小数点桁数
		layout.setBaseDigit(BizUtil.getBaseCurrencyDigit(companyCode));

		// レポート作成
		layout.createReport(listData, argValue);

		// バイナリ取得
		return layout.getBinary();
	}

}
