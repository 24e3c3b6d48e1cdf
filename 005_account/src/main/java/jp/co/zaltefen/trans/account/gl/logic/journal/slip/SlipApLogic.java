package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * コンポーネント：仕訳伝票（ＡＰ） Logic　インターフェース 
 */
public interface SlipApLogic extends SlipLogic {
	
    /**
	 *   機能： 伝票パターン情報を取得します。
     * @param slipMap 条件Map
     * @return 検索条件で取得した情報
     */
    public Map<String, Object> getSlip(Map slipMap) throws TException, ParseException;
    
    /**
     * 指定された伝票番号の仕訳伝票ヘッダ情報（ＡＰ）を取得します。
     * <br>
     *  ※このメソッドでは、登録伝票、登録伝票ヘッダを共通的に扱うので、
     * 　両方とも存在する場合に登録伝票の情報が取得されます。<br>
    * @param strKaiCode 会社コード
    * @param strDenNo 伝票番号
    * @return 指定された伝票番号の仕訳伝票ヘッダ情報（ＡＰ）
     */
    public AP_SWK_HDR findApSwkHdrByKey(String strKaiCode,String strDenNo);
    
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
     * 指定された伝票番号をもとに対象テーブルから伝票データを削除
     * @param strKaiCode 会社コード
     * @param slipNo 伝票番号
     */
    public void deleteSlip(String strKaiCode, String slipNo);
    
    /**
     * 指定された伝票番号をもとに対象テーブルから伝票データを削除し<br>
     * 削除されたデータは削除テーブルに移します。
     * @param strKaiCode 会社コード
     * @param slipNo 伝票番号
     */
    public void insertDelDtl(String strKaiCode, String slipNo);

    /**
	 *    機能： レポート用に必要情報を取得する。
     * @param kaiCode 会社コード
     * @param denNo 伝票番号
     * @param lang
     * @return Map 現在の支払日
     */
    public Map<String,String> findReportByApSwkHdr(String kaiCode, String denNo,String lang);

    /**
     *       機能：ＡＰ伝票ヘッダリスト情報を取得します。
     * @param slipParameter 伝票検索条件格納ＤＴＯ
     * @return 仕訳一覧情報が格納されたList
     */
    public List<ApSlipUnit> getApHdr(ApSlipParameter slipParameter);
    
    /**
     *       機能：ＡＰ伝票リスト情報を取得します。
     * @param slipParameter 伝票検索条件格納ＤＴＯ
     * @return 仕訳一覧情報が格納されたList
     */
    public List<ApSlipUnit> getApSlip(ApSlipParameter slipParameter);

}
