package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

/**
 * 削除履歴保存クラス
 */
public interface SlipHistoryLogic {

	/**
	 * GL_DEL_DTLに登録
	 * 
	 * @param kaiCode
	 * @param denNo
	 */
	public void insertDelDtl(String kaiCode, String denNo);

	/**
	 * GL_SWK_DEL_HDRに登録
	 * 
	 * @param kaiCode
	 * @param denNo
	 */
	public void insertGlSwkDelHdr(String kaiCode, String denNo);

	/**
	 * AR_SWK_DEL_HDRに登録
	 * 
	 * @param kaiCode
	 * @param denNo
	 */
	public void insertArSwkDelHdr(String kaiCode, String denNo);

	/**
	 * AP_SWK_DEL_HDRに登録
	 * 
	 * @param kaiCode
	 * @param denNo
	 */
	public void insertApSwkDelHdr(String kaiCode, String denNo);

	/**
	 * SWK_DEL_DTLに登録
	 * 
	 * @param kaiCode
	 * @param denNo
	 */
	public void insertSwkDelDtl(String kaiCode, String denNo);

}
