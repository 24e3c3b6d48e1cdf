package jp.co.zaltefen.trans.account.gl.logic.journal.close;

import java.util.Date;
import java.util.Map;

/**
 * MonthlyCloseInstructionLogic
 * <p>
 * 月次更新 ロジックＩＦ
 * 
 */
public interface MonthlyCloseInstructionLogic {

	/**
	 * 初期化データ：
	 * @param strKaiCode 会社コード
	 * @return Map 会社マスタ、GLコントロールマスタ、日次データの初期データ
     *         Map(key) simKsnKbn:実行期
     *                 closeDate:計上日
	 */
	public Map<String, Object> getInitializationData(String strKaiCode);

	/**
	 * 
	 * 画面パラメータゲット
	 * @param strKaiCode 会社コード
	 * @param strPrgId プログラムID
	 * @param strUsrId ログインユーザID
	 * @param sysTime システム時
	 */
	public void gainData(String strKaiCode, String strPrgId, String strUsrId,
			Date sysTime);
	
	/**
	 * 
	 * 月次更新プレチェック：
	 * @return strMessageID : エラーコード
	 *         (正常な場合、空文字列が返却される
	 *          （月次更新処理時、会社マスタ．会社コード = 仕訳明細データ．会社コード，
	 *                          仕訳明細データ．計上日付 <= 締め日
	 *          のデータが存在する場合、"W00201"が返却される。)
	 */
	public String checkSwkDtlData();
	
	/**
	 * 
	 * 同時処理制御チェック：
	 * @param strKaiCode 会社コード
	 * @param strPrgId プログラムID
	 * @param strUsrId ログインユーザID
	 * @param sysTime システム時
	 * @return strMessageID : エラーコード
	 *         (排他制御ロックに失敗した場合、"E00011"が返却される。
	 *          成功の場合空文字列が返却される。)
	 */
	public String checkBatCtlData(String strKaiCode, String strPrgId,
			String strUsrId, Date sysTime);

	
	/**
	 * 
	 * 同時処理制御チェック：
	 * @return strMessageID : エラーコード
	 *         (排他制御ロックに失敗した場合、"E00011"が返却される。
     *          成功の場合空文字列が返却される。)
	 */
	public String checkBatCtlData();
	
	/**
	 * 月次更新処理：
	 * @return Map 会社マスタ、GLコントロールマスタ、日次データの初期データ
     *         Map(key) simKsnKbn:実行期
     *                 closeDate:計上日
	 */
	public Map<String, Object> getExecutionData();
}
