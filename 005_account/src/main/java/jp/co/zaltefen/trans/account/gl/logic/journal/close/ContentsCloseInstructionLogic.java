package jp.co.zaltefen.trans.account.gl.logic.journal.close;

import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 計上基準日更新ロジックＩＦ
 */
public interface ContentsCloseInstructionLogic {
	
    /**
     * 初期化データ
     * 
     * @param strKaiCode 会社コード
     * @return strNiitijiDate　日次データの日次
     */
     public String getInitializationData(String strKaiCode);

     /**
      * 同時処理制御チェック
      * 
      * @param kaiCode 会社コード
      * @param prgId プログラムID
      * @param sysTime システム時
      * @param userId ログインユーザID
      * @return strMessageID : エラーコード 
      * 	(排他制御ロックに失敗した場合、"E00011"が返却される。
      * 	 成功の場合空文字列が返却される。　)
      */
     public String checkBatCtlData(
    		 String kaiCode, 
    		 String prgId, 
    		 Date sysTime, 
    		 String userId);

     /**
      * 計上基準日更新プレチェック
      * 
      * @param strKaiCode 会社コード
      * @param dateDtSlipDate 画面．伝票日付
      * @param strUserId ログインユーザID
      * @param strPrgId プログラムID
      * @return strMessageID : プロシージャが返したメッセージID
      */
     public String executeProcedure(String strKaiCode, Date dateDtSlipDate, String strUserId, String strPrgId) throws TException;
     
     /**
      * 計上基準日更新
      * 
      * @param dateNiitijiDate 画面．日次
      * @param strKaiCode 会社コード
      * @param strUserId ログインユーザID
      * @return strMessageID : メッセージID (成功の場合"I00013"、日次データが無い場合"W00100"が返却される。)
      */
     public String updateSimCtlData(Date dateNiitijiDate, String strKaiCode, String strUserId);
}
