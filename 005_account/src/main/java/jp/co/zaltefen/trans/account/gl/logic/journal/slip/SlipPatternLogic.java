package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.util.List;

/**
 * 伝票パターンのロジック
 */
public interface SlipPatternLogic extends SlipBaseLogic {

	/**
	 * 伝票パターン明細情報を取得
	 * 
	 * @param kaiCode 会社コード
	 * @param patternNo 伝票パターン番号
	 * @return 伝票パターン明細情報
	 */
	public List<Object> findSwkPtnDtl(String kaiCode, String patternNo);

	/**
	 * 同じ伝票パターンがあるか判断 (存在判断用)
	 * 
	 * @param kaiCode
	 * @param patternNo
	 * @return true:存在する, false:存在しない
	 */
	public boolean isExistSlipPattern(String kaiCode, String patternNo);
}
