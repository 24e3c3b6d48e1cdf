package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.util.Map;

/**
 * Unlike AP0170, this takes no payment division argument.
 */
public interface AP0171 {

	/**
	 * @param inCmpCode String 会社コード
	 * @param inInpUsrCode String ログインユーザーコード
	 * @param inCntUkNo String Ｍ管CSV ＯＣＲ_取込・ 割愛フラグ更新データNo
	 * @return 処理結果
	 */
	Map<String, Object> doProcess(String inCmpCode, String inInpUsrCode, String inCntUkNo);

}
