/*
 * Payment detail sheet contract on top of FormData: initial data looked up by company code, plus a
 * query driven by a map.
 */
package jp.co.zaltefen.trans.account.ap.report.form;

import java.util.List;
import java.util.Map;

public interface PaymentDetailSheetLogic extends FormData {

	/**
	 * 初期化用のデータを抽出する
	 * 
	 * @param kaiCode 会社コード
	 * @return 初期化用DateFrom,DateToを返す
	 */
	public List<Object> getInitData(String kaiCode);
	
	/**
	 * 取得DataHead
	 */
	public List<Object> getData(Map<String, Object> paraMap);

}
