package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.text.ParseException;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.GL_SWK_PTN_HDR;

/**
 * 振替伝票パターンのロジック
 */
public interface SlipGlPatternLogic extends SlipPatternLogic {

	/**
	 * 伝票パターンを検索
	 * 
	 * @param param
	 * @return 検索結果
	 * @throws TException
	 * @throws ParseException
	 */
	public Map<String, Object> getSlipPattern(Map param) throws TException, ParseException;

	/**
	 * 伝票パターンを検索
	 * 
	 * @param kaiCode
	 * @param denNo
	 * @return 検索結果
	 */
	public GL_SWK_PTN_HDR findGlSwkPtnHdrByKey(String kaiCode, String denNo);

	/**
	 * 伝票パターンをロック
	 * 
	 * @param param
	 * @throws TException
	 */
	public void lock(Map param) throws TException;

	/**
	 * 伝票パターンをアンロック
	 * 
	 * @param param
	 * @throws TException
	 */
	public void unLock(Map param) throws TException;

	/**
	 * 伝票パターンを削除
	 * 
	 * @param kaiCode
	 * @param denNo
	 */
	public void deleteSlipPattern(String kaiCode, String denNo);

}
