package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.util.List;

/**
 * 伝票のロジック
 */
public interface SlipLogic extends SlipBaseLogic {

	/**
	 * 仕訳明細全情報取得
	 * 
	 * @param kaiCode
	 * @param denNo
	 * @return 仕訳明細情報
	 */
	public List<Object> findSwkDtlListByKey(String kaiCode, String denNo);

	/**
	 * 仕訳明細情報を取得 (帳票用)
	 * 
	 * @param kaiCode
	 * @param denNo
	 * @return 仕訳明細情報
	 */
	public List<Object> findSwkDtlReportListByKey(String kaiCode, String denNo);
}
