package jp.co.zaltefen.trans.account.gl.logic.journal.journal;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;

/**
 * コンポーネント層ロジック Logic  インターフェース 
 */
public interface  SiteApprovalInstructionLogic {

    /**
     * 機能：自社会社マスタの情報取得
     * @param paramMap  
     *   Key：kaicode 会社コード<br>
     * @return CMP_MST ( 出力 <br> 
     *  CMP_MSTオブジェクト )
     */
    public CMP_MST getCmpGShoninFlg(Map paramMap);

    /**
     * 機能：伝票種別名を取得
     * @param paramMap  
     *   Key：kaicode 会社コード<br>
     * @return List ( 出力 <br> 
     *  【コード】２ 【名称】List<Object>  )
     */
    public List<Object> getDenSyuNames(Map paramMap);

    /**
     * 機能：ログインユーザ着未起票の伝票リストを取得
     * @param paramMap  
     *   Key：kaicode 会社コード<br>
     *   usercode ユーザＣＯＤＥ<br>
     *   depcode 部門コード<br>
     *   kinflg 売上金額の表示方法<br> (= 0：全社　1：自部門　2：未起票除く)
     *   rcode 伝票種別配列<br> 
     * @return List ( 出力 <br> 
     *  SLIP_MSTオブジェクトリスト )
     */
    public List<Object> getSlipList(Map paramMap) throws ParseException;


    /**
     * 機能：ログインユーザ着未起票の伝票の処理
     * @param paramMap  
     *   Key：kaicode 会社コード<br>
     *   usercode ユーザＣＯＤＥ<br>
     *   tocode ログインユーザＣＯＤＥ<br>
     *   sendno 起票送信元<br>この値が配列の場合を想定
     *   maildata 未起票用<br>未起票メール用データ・未起票用メッセージデータ(配列)
     *   datas 正常テーブル存在用<br>伝票番号と伝票日付
     *   nodatas 削除テーブル存在用<br>伝票番号と伝票日付
     *   rcode 伝票種別配列<br>RCODE = remainapptype
     *   sendaddressdata 着信登録メール送信先データ<br>
     *   serverpath サーバーパス<br>
     * @return List ( 出力 <br> 
     *  処理件数 )
     */
    public List<Object> approve(Map paramMap) throws TException;
    
    /**
     * 機能：部門マスタを検索
     * @param kaiCode
     * @param code ＊部門コード
     * @return BMN_MST 部門オブジェクト
     */
    public BMN_MST findDepartmentCode(String kaiCode, String code);

    /**
     * 機能：社員マスタを検索
     * @param kaiCode
     * @param code ＊社員コード
     * @param departmentCode 部門コード
     * @return EMP_MST 社員オブジェクト
     */
    public EMP_MST findPersonCode(String kaiCode, String code, String departmentCode);
}
