package jp.co.zaltefen.trans.account.gl.logic.journal.journal;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;

/**
 * コンポーネント層ロジック Logic　インターフェース 
 */

public interface  SlipReferInstructionLogic {

	/**
	 * 機能：伝票明細リストの取得
	 * @param conditonMap 以下の情報を含むＭａｐ<br>
	 *                      KAICODE = 会社コード<br>
	 *                      strBeginSwkDenNo = 開始伝票番号<br>
	 *                      strEndSwkDenNo = 終了伝票番号<br>
	 *                      strBeginSwkDenDate = 開始伝票日付<br>
	 *                      strEndSwkDenDate = 終了伝票日付<br>
	 *                      strBeginSwkSihaDate = 開始支払日付 <br>
	 *                      strEndSwkSihaDate = 終了支払日付<br>
	 *                      strSwkDepCode = 部門コード<br>
	 *                      strUsrCode = 社員コード<br>
	 *                      strUpdateCode = 更新区分<br>
	 *                      strDenSyuCode = 伝票種別<br>
	 * @return List ( 出力 <br> 
	 *                SlipReferInstructionオブジェクトのリスト )
	 * @throws TException
	 */
	public List getSlipList(Map conditonMap) throws TException;
	
	/**
	 * 機能：部門コードをもとに部門マスタを検索
	 * @param strKaiCode 会社コード
	 * @param strCode 部門コード
	 * @return 部門オブジェクト
	 */
	public BMN_MST getBMN_MSTByKaicodeDepcode(String strKaiCode, String strCode);
	
	/**
	 * 機能:社員コードをもとに社員マスタを検索
	 * @param strKaiCode 会社コード
	 * @param strCode 社員コード
	 * @param strOption 部門コード
	 * @return 社員オブジェクト
	 */
	public EMP_MST getEMP_MSTByKaiCodeEmpCode(String strKaiCode, String strCode, String strOption);
}
