package jp.co.zaltefen.trans.account.pc.common.logic;

import java.util.Map;

import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;
import jp.co.zaltefen.trans.account.pc.entity.PC_TEK_MST;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 振替指図関連情報を取得する為のクラス
 */
public interface PCInformationLogic {

	/**
	 * 会社コードをセットする
	 * 
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode);

	/**
	 * 会社情報を取得
	 * 
	 * @return 会社情報
	 */
	public PC_CMP_MST getPCCompany();

	/**
	 * 振替指図情報を取得
	 * 
	 * @param tekCode 振替指図コード
	 * @return 振替指図情報
	 */
	public PC_TEK_MST getAdjustmentJournalization(String tekCode);

	/**
	 * 部門・AP・FPコードを取得
	 * 
	 * @param orgCode 組織コード
	 * @param strCmpCode 範囲指定コード（全体、A/P、F/P）
	 * @param strHsnSgmKbn1 伝票起票部門の項目
	 * @param strHsnSgmKbn2 科目の項目
	 * @param strHsnSgmKbn3 補助科目の項目
	 * @return 取得データ
	 * @throws TException
	 */
	public Map<String, Object> getIndicationLevel(String orgCode, String strCmpCode, String strHsnSgmKbn1,
		String strHsnSgmKbn2, String strHsnSgmKbn3) throws TException;
}
