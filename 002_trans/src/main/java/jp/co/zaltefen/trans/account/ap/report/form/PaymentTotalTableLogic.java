package jp.co.zaltefen.trans.account.ap.report.form;

import java.util.List;
import java.util.Map;

/**
 * Report logic for the payment total table: initial period, screen rows, PDF and Excel output.
 */
public interface PaymentTotalTableLogic extends FormData{

	/**
	 * 初期化用のデータを抽出する
	 * 
	 * @param kaiCode 会社コード
	 * @return 初期化用DateFrom,DateToを返す
	 */
	public List<Object> getInitData(String kaiCode);
	
	/**
	 * データ取得
	 * 
	 * @param mapPara 抽出条件
	 */
	List<Object> getData(Map<String, Object> mapPara);
	
	/**
	 * PDF出力用のデータを取得する
	 */
	List<Object> getPDFReportDetailData(Map<String, Object> mapPara);
	
	/**
	 * Excelの出力データを取得する
	 */
	List<Object> getExcelReportData(Map<String, Object> mapPara);
	
}
