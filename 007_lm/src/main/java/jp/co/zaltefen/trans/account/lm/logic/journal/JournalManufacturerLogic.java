package jp.co.zaltefen.trans.account.lm.logic.journal;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.logic.slip.Slip;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 仕訳メーカー
 */
public interface JournalManufacturerLogic {

	/**
	 * 仕訳を作成する
	 * 
	 * @param list 借入情報等
	 * @param slipDate 仕訳伝票の送り仕訳日付
	 * @param outPutFlg 支払依頼データの取込時false 、借入実行後によるマニュアル仕訳処理時 true
	 * @return 仕訳伝票情報
	 * @throws TException
	 */
	public List<Slip> journalExtraction(List<JournalExtractionKey> list, Date slipDate, boolean outPutFlg)
		throws TException;

	/**
	 * @param kaiCode セットする kaiCode
	 */
	public void setKaiCode(String kaiCode);

	/**
	 * @param usrID セットする usrID
	 */
	public void setUsrID(String usrID);

	/**
	 * @param prgID セットする prgID
	 */
	public void setPrgID(String prgID);

	/**
	 * 基軸通貨コードの設定
	 * 
	 * @param baseCurrencyCode 基軸通貨コード
	 */
	public void setBaseCurrencyCode(String baseCurrencyCode);

	/**
	 * @param empCode 社員コード
	 */
	public void setEmpCode(String empCode);

	/**
	 * @param kaiName 会社名
	 */
	public void setKaiName(String kaiName);

	/**
	 * @param depCode セットする depCode
	 */
	public void setDepCode(String depCode);

	/**
	 * 業務内容 締め処理対象者（利息引当・長短付替）
	 * 
	 * @param settlementStage TARGET_SLIP_TRANSFER or TARGET_SLIP_SETTLEMENT
	 */
	public void setSettlementStage(int settlementStage);

	/**
	 * @param iraiDepCode 設定する iraiDepCode
	 */
	public void setIraiDepCode(String iraiDepCode);
}
