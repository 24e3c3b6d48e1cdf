package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.AP_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * コンポーネント：仕訳伝票パターン（ＡＰ） Logic　インターフェース 
 */
public interface SlipApPatternLogic extends SlipPatternLogic {
	
    /**
	 *   機能： 伝票パターン情報を取得します。
     * @param slipMap 条件Map
     * @return 検索条件で取得した情報
     */
    public Map<String, Object> getSlipPattern(Map slipMap) throws TException, ParseException;

    /**
     * 指定された伝票パターンコードの伝票パターンヘッダ情報（ＡＰ）を取得します。
     * <br>
     *  ※このメソッドでは、登録伝票パターン、登録伝票パターンヘッダを共通的に扱うので、
     * 　両方とも存在する場合に登録伝票パターンの情報が取得されます。<br>
    * @param strKaiCode 会社コード
    * @param strPtnCode 伝票パターンコード
    * @return 指定された伝票パターンコードの伝票パターンヘッダ情報（ＡＰ）
     */
    public AP_SWK_PTN_HDR findApSwkPtnHdrByKey(String strKaiCode, String strPtnCode) ;
    
    
    /**
	 *   機能： 対象伝票のロック・解除を行います。
     * @param slipMap 条件Map
    */
    public void lock(Map slipMap) throws TException;
    
    /**
	 *   機能： 対象伝票のロック・解除を行います。
     * @param slipMap 条件Map
    */
    public void unLock(Map slipMap) throws TException;
    
	/**
     * 指定された伝票パターンコードの伝票パターンヘッダ明細を削除
     * @param strKaiCode 会社コード
     * @param strPtnCode 伝票パターンコード
     */
    public void deleteSlipPattern(String strKaiCode, String strPtnCode);
    
    /**
     * 機能：ＡＰ伝票ヘッダリスト情報を取得します。
     * @param slipParameter 伝票検索条件格納ＤＴＯ
     * @return 仕訳一覧情報 List
     */
    public List<ApSlipUnit> getApPtnHdr(ApSlipParameter slipParameter);
    
    /**
     * 機能：ＡＰ伝票リスト情報を取得します。
     * @param slipParameter 伝票検索条件格納ＤＴＯ
     * @return 仕訳一覧情報 List
     */
    public List<ApSlipUnit> getApPtnSlip(ApSlipParameter slipParameter);

}
