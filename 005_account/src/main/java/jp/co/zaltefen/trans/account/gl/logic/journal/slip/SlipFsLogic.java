package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 速いバージョンの伝票ロジック層
 * 
 */
public interface SlipFsLogic {

	// GL伝票登録
	public Map<String, Object> insertSlipGL(Map params) throws IOException, TException, ParseException;

	// AP伝票登録
	public Map<String, Object> insertSlipAP(Map params) throws IOException, TException, ParseException;

	// AR伝票登録
	public Map<String, Object> insertSlipAR(Map params) throws IOException, TException, ParseException;

	/**
	 * Deletes an AR slip identified by kaiCode and denNo; usrId and plgId are passed along with
	 * the key.
	 */
	public void deleteAr(String kaiCode, String usrId, String plgId, String denNo) throws IOException, TException;

	/**
	 * Deletes an AP slip, taking the same arguments as deleteAr.
	 */
	public void deleteAp(String kaiCode, String usrId, String plgId, String denNo) throws IOException, TException;

	/**
	 * Deletes a GL slip; unlike deleteAr and deleteAp, it also declares ParseException.
	 */
	public void deleteGl(String kaiCode, String usrId, String plgId, String denNo)
		throws IOException, TException, ParseException;
}
