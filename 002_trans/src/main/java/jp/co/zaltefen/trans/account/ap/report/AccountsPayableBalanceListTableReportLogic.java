/*
 * Builds an accounts-payable balance list report by loading header values and per-row cell lists
 * into an AccountsPayableBalanceListTableReport layout. There are two paths, and both share
 * setHeadValue. getReport turns T1_AP0230 rows into cells and returns the layout's bytes. print
 * turns raw lists into cells and prints the layout's JCDocument. Each entry point first replaces
 * the shared layout field with a new instance, which the header and document steps then use. Each
 * detail row becomes a list of 21 strings, each passed through Util.avoidNull.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.JCDocument;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.entity.T1_AP0230;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 買掛金残高一覧表
 */
public class AccountsPayableBalanceListTableReportLogic {

	/**
	 * Stored by the constructor and passed unchanged to every layout this class creates.
	 */
	protected boolean isDirect;

	/** 言語 */
	protected String lang;

	/** Layout */
	protected AccountsPayableBalanceListTableReport layout;

	/**
	 * コンストラクター.
	 * 
	 * @param lang
	 * @param isDirect
	 */
	public AccountsPayableBalanceListTableReportLogic(String lang, boolean isDirect) {
		this.isDirect = isDirect;
		this.lang = lang;
	}

	/**
	 * Report明細を作成.
	 * 
	 * @param headData ヘッダー
	 * @param recordIte Detail
	 * @return Report明細を作成
	 * @throws TException 例外
	 */
	public byte[] getReport(Map<String, Object> headData, List<Object> recordIte) throws TException {

		// Report Layout
		layout = new AccountsPayableBalanceListTableReport(lang, isDirect);

		// ヘッダー
		setHeadValue(headData);

		// 明細
		List<List> cells = setPriewDetailValue(recordIte);

		// Runs after the header setters, so the layout already holds the header values when it
		// builds the document from the cells.
		layout.getBaseDocument(cells);

		return layout.getBinary();
	}

	/**
	 * ヘッダー部分の取得.
	 * 
	 * @param headData ヘッダー部分のデータを取得
	 */
	protected void setHeadValue(Map<String, Object> headData) {
		// 期首日
		layout.setFromDay((String) headData.get("StrDate"));
		// 期末日
		layout.setToDay((String) headData.get("EndDate"));
		// 会社名称
		layout.setCmpName((String) headData.get("KaiName"));
		// 検索条件１：部門・組織
		layout.setOrgCode((String) headData.get("DpkSsk"));

		// 検索条件上方選択
		// 条件項目
		layout.setIsIncDownDept((String) headData.get("isIncludeDownDep"));
		// A missing key yields null, which these setters receive unchanged.
		layout.setIsIncludeApprove((String) headData.get("HasApprove"));
		layout.setIsIncludeEntry((String) headData.get("HasEntry"));

		// 検索条件表示区分選択
		// 実行時間、通貨単位
		String dateNow = (String) headData.get("SystemTime");
		// SystemTime must have at least 11 characters, or substring throws; a null value throws
		// NullPointerException. The character at index 10 is skipped as a separator. For example,
		// a 19-character value gives characters 0 to 9 as the day and 11 to 18 as the time.
		String dayNow = dateNow.substring(0, 10);
		String timeNow = dateNow.substring(11, dateNow.length());

		layout.setStrProDayValue(dayNow);
		layout.setStrTimeValue(timeNow);
		layout.setStrKeyCurrValue((String) headData.get("BaseCurCode"));

		// 小数点桁数
		int digit = Integer.parseInt((String) headData.get("Digit"));
		layout.setDecKeta0(digit);

		// 動的項目見出し区分選択
		layout.setStrItemName((String) headData.get("KmkName"));
		// ソート順
		layout.setIsOrder((String) headData.get("SortOrder"));
	}

	/**
	 * 明細部分の取得.
	 * 
	 * @param recordIte 明細部分のデータを取得
	 * @return Detail
	 */
	protected List<List> setPriewDetailValue(List<Object> recordIte) {

		List<List> cells = new ArrayList<List>();

		// An empty list gives an empty cell list, and any element that is not a T1_AP0230 throws
		// ClassCastException.
		for (int row = 0; row < recordIte.size(); row++) {

			// 明細リストを取得
			T1_AP0230 t1ap0230 = (T1_AP0230) recordIte.get(row);

			// 表示要素リスト
			List<String> colum = new ArrayList<String>();
			colum.add(Util.avoidNull(t1ap0230.getROW_TYPE()));
			colum.add(Util.avoidNull(t1ap0230.getDEPCODE()));
			colum.add(Util.avoidNull(t1ap0230.getDEPNAME()));
			colum.add(Util.avoidNull(t1ap0230.getSORTCODE1()));
			colum.add(Util.avoidNull(t1ap0230.getSORTNAME1()));
			colum.add(Util.avoidNull(t1ap0230.getSORTNAME2()));
			colum.add(Util.avoidNull(t1ap0230.getSORTCODE2()));
			colum.add(Util.avoidNull(t1ap0230.getSORTNAME3()));
			colum.add(Util.avoidNull(t1ap0230.getSORTNAME4()));
			colum.add(Util.avoidNull(t1ap0230.getCURCODE()));
			colum.add(Util.avoidNull(t1ap0230.getZENZAN_KIN()));
			colum.add(Util.avoidNull(t1ap0230.getZENZAN_KIN_G()));
			colum.add(Util.avoidNull(t1ap0230.getTOUKEI_KIN()));
			colum.add(Util.avoidNull(t1ap0230.getTOUKEI_KIN_G()));
			colum.add(Util.avoidNull(t1ap0230.getTOUSIHA_KIN()));
			colum.add(Util.avoidNull(t1ap0230.getTOUSIHA_KIN_G()));
			colum.add(Util.avoidNull(t1ap0230.getTOUZAN_KIN()));
			colum.add(Util.avoidNull(t1ap0230.getTOUZAN_KIN_G()));
			colum.add(Util.avoidNull(t1ap0230.getSUMCODE()));
			colum.add(Util.avoidNull(t1ap0230.getSIHACODE()));
			colum.add(Util.avoidNull(t1ap0230.getDEC_KETA()));

			// The index always equals the current size, so this behaves as an append.
			cells.add(row, colum);

		}

		return cells;
	}

	/**
	 * 印刷を実行
	 * 
	 * @param headData ヘッダー
	 * @param detailData 明細
	 * @throws TException 例外
	 */
	public void print(Map<String, Object> headData, List detailData) throws TException {

		// Report Layout
		layout = new AccountsPayableBalanceListTableReport(lang, isDirect);

		// ヘッダーをセット
		setHeadValue(headData);

		// Detailをセット
		List<List> cells = setPrintDetailValue(detailData);

		layout.getBaseDocument(cells);

		// Must be fetched after getBaseDocument, so the document it returns has been built from
		// the cells.
		JCDocument jcDocument = layout.getDocument();

		jcDocument.print();
	}

	/**
	 * 明細部分の取得
	 * 
	 * @param recordIte 明細部分のデータを取得
	 * @return 明細部分の取得
	 */
	private List<List> setPrintDetailValue(List recordIte) {

		List<List> cells = new ArrayList<List>();

		for (int row = 0; row < recordIte.size(); row++) {

			// 表示要素リスト
			List<String> colum = new ArrayList<String>();
			
			// Each record must be a List of at least 21 elements. Element 20 becomes the first
			// column, and elements 0 to 19 follow in order, so element k lands in column k+1.
			List record = (List) recordIte.get(row);

			colum.add(Util.avoidNull(record.get(20)));
			colum.add(Util.avoidNull(record.get(0)));
			colum.add(Util.avoidNull(record.get(1)));
			colum.add(Util.avoidNull(record.get(2)));
			colum.add(Util.avoidNull(record.get(3)));
			colum.add(Util.avoidNull(record.get(4)));
			colum.add(Util.avoidNull(record.get(5)));
			colum.add(Util.avoidNull(record.get(6)));
			colum.add(Util.avoidNull(record.get(7)));
			colum.add(Util.avoidNull(record.get(8)));
			colum.add(Util.avoidNull(record.get(9)));
			colum.add(Util.avoidNull(record.get(10)));
			colum.add(Util.avoidNull(record.get(11)));
			colum.add(Util.avoidNull(record.get(12)));
			colum.add(Util.avoidNull(record.get(13)));
			colum.add(Util.avoidNull(record.get(14)));
			colum.add(Util.avoidNull(record.get(15)));
			colum.add(Util.avoidNull(record.get(16)));
			colum.add(Util.avoidNull(record.get(17)));
			colum.add(Util.avoidNull(record.get(18)));
			colum.add(Util.avoidNull(record.get(19)));


			cells.add(row, colum);

		}

		return cells;
	}

}
