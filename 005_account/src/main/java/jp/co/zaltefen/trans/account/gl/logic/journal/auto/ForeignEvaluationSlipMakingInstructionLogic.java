package jp.co.zaltefen.trans.account.gl.logic.journal.auto;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 外貨評価処理ロジック
 *
 */
public interface ForeignEvaluationSlipMakingInstructionLogic{
	
	/**
	 * 伝票日付情報を検索
	 * @param conditonMap
	 * @throws ParseException 
	 */
	public Map<String, Object> getDetailData(Map conditonMap) throws ParseException;
	
	/**
	 * 実行
	 * @param conditonMap
	 * @return Message ID
	 * @throws ParseException 
	 * @throws IOException 
	 */
	public String execute(Map conditonMap) throws ParseException, IOException, TException;

    /**
     * プログラム起動許可確認
     * @param strKaiCode
     * @param prgId
     * @param strUsrId
     * @return Message ID
     */
    public String programLockOn(String strKaiCode, String prgId ,String strUsrId);
}
