package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.text.ParseException;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.AR_SWK_PTN_HDR;

/**
 * コンポーネント：仕訳伝票パターン（ＡＲ） Logic　インターフェース 
 */
public interface SlipArPatternLogic extends SlipPatternLogic {
	
	/**
	 * 機能：伝票パターン情報を取得します。
	 * @param arPtnSlipMap 条件Map
	 * @return 検索条件で取得した情報
	 */
	public Map<String, Object> getSlipPattern(Map arPtnSlipMap) throws TException, ParseException;
	
	/**
	 * 機能： 指定された伝票パターンコードの伝票パターンヘッダ情報（ＡＲ）を取得します。
	 * <br>
	 *  ※このメソッドでは、登録伝票パターン、登録伝票パターンヘッダーを共通的に扱うので、<br>
	 * 　両方とも存在する場合に登録伝票パターンの情報が取得されます。<br>
	 * @param strKaiCode 会社コード
	 * @param strPtnCode 伝票パターンコード
	 * @return 指定された伝票パターンコードの伝票パターンヘッダ情報（ＡＲ）
	 */
	public AR_SWK_PTN_HDR findArSwkPtnHdrByKey(String strKaiCode, String strPtnCode);
	
	/**
	 * 機能：対象伝票のロック・解除を行います。
	 * @param arPtnSlipMap 条件Map
	 */
	public void lock(Map arPtnSlipMap) throws TException;
	
	/**
	 * 機能：対象伝票のロック・解除を行います。
	 * @param arPtnSlipMap 条件Map
	 */
	public void unLock(Map arPtnSlipMap) throws TException;
	
	/**
	 * 機能：指定された伝票パターンコードの伝票パターンヘッダ明細を削除
	 * @param strKaiCode 会社コード
	 * @param strPtnCode 伝票パターンコード
	 */
	public void deleteSlipPattern(String strKaiCode, String strPtnCode);

}
