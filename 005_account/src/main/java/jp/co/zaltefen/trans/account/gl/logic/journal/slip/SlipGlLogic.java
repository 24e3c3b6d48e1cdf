package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.text.ParseException;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;

/**
 * 振替伝票のロジック
 */
public interface SlipGlLogic extends SlipLogic {

	/**
	 * 伝票を検索
	 * 
	 * @param param
	 * @return 検索結果
	 * @throws TException
	 * @throws ParseException
	 */
	public Map<String, Object> getSlip(Map param) throws TException, ParseException;

	/**
	 * 伝票を検索
	 * 
	 * @param kaiCode
	 * @param denNo
	 * @return 検索結果
	 */
	public GL_SWK_HDR findGlSwkHdrByKey(String kaiCode, String denNo);

	/**
	 * 伝票をロック
	 * 
	 * @param param
	 * @throws TException
	 */
	public void lock(Map param) throws TException;

	/**
	 * 伝票をアンロック
	 * 
	 * @param param
	 * @throws TException
	 */
	public void unLock(Map param) throws TException;

	/**
	 * 伝票を削除
	 * 
	 * @param kaiCode
	 * @param denNo
	 */
	public void deleteSlip(String kaiCode, String denNo);

	/**
	 * 削除データを履歴に登録
	 * 
	 * @param kaiCode
	 * @param denNo
	 */
	public void insertDelDtl(String kaiCode, String denNo);

	/**
	 * 伝票番号で作成月、作成時を検索
	 * 
	 * @param kaiCode
	 * @param denNo
	 * @return 検索結果
	 */
	public Map<String, String> findReportByGlSwkHdr(String kaiCode, String denNo);

}
