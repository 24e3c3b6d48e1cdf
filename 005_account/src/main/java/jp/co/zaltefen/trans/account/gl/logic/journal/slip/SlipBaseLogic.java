package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

/**
 * コンポーネント：仕訳伝票の基礎 Logic　インターフェース
 */
public interface SlipBaseLogic{

	/**
	 * 機能：伝票データ初期取得時各種チェック及び基礎データの取得チェック
	 *  
	 * @param kaiCode
	 * @param usrCode
	 * @param densyuCode
	 * @param dataKbn
	 * 
	 * @return Map チェック結果
	 */
	public Map<String, Object> initCheck(
						String kaiCode, 
						String usrCode,
						String[] densyuCode,
						String[] dataKbn);
	
	/**
	 * 機能：伝票を初期表示を行う際の各種チェック。
	 * 
	 * @param kaiCode 会社コード
	 * @param usrCode
	 * @param prgId
	 * @param densyuCode
	 * @param dataKbn
	 * @return 以下の情報を含むＭａｐ情報
	 * 
	 * 	success     ：新規もしくは処理が成功した場合・・・1<br>
	 *  update      ：伝票が存在、処理可能な場合・・・2<br>
	 *  updateImpos ：伝票が存在、処理不可能な場合（違うユーザにロックされているなど）・・・20<br>
	 *  triLockUser 　：ロックしたユーザ名<br>
	 *  他のロジックでチェックされて場合・・・1<br>
	 *  kikan_check  　：会計期間チェック情報、以下のキーを含むMap。<br>
	 *     ok_flg       ：会計期間に存在するか<br>
	 *     blank_flg    ：伝票日付が指定されていない<br>
	 * 	   partOk_flg   ：会計期間の開始日 <= 伝票日付<br>
	 * 	   partOk_flg2  ：会計期間の終了日 >= 伝票日付<br>
	 * 	   errMsg       ：エラーメッセージ<br>
	 *  check       ：他のロジックでチェックされて場合・・・true<br>
	 */
	public Map<String, Object> initial(String kaiCode,
        String usrCode, String prgId, String densyuCode, String dataKbn);
	
	/**
	 * 機能：伝票日付の各種チェックを行う。
	 * 
	 * @param slipMap 条件Map
	 * @return チェック結果
	 */
	public Map<String, Object> checkSlipDate(Map slipMap) throws ParseException,IOException;

	/**
	 * 機能：伝票修正時に、データ取得
	 * 
	 * @param resultMap resultMap
	 * @param kaiCode 会社コード
	 * @param usrCode
	 * @param prgId
	 * @param densyuCode
	 * @param dataKbn
	 */
	public void getDetailData(Map<String, Object> resultMap, String kaiCode,String usrCode, 
								String prgId, String densyuCode, String dataKbn);
}
