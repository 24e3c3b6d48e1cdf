package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.util.Map;

/**
 * Unlike AP0170, this takes no payment division argument.
 */
public interface AP0171 {

	/**
	 * @param cmpCode 会社コード
	 * @param usrCode ユーザーコード
	 * @param cntUkNo 契約NO
	 * @return 処理結果
	 */
	Map<String, Object> doProcess(String cmpCode, String usrCode, String cntUkNo);

}
