package jp.co.zaltefen.trans.account.fa.logic.asset;

import java.util.Date;

import jp.co.zaltefen.trans.account.fa.entity.Fa;

/**
 * 資産繰越バッチインターフェース
 */
public interface AssetBroughtForward {

	/**
	 * 資産繰越 <br>
	 * HISTORYは繰越元。<br>
	 * CURRENTは繰越先とし、そのCURRENTの情報を元に繰越用のHISTORYを作成する
	 * @param fa
	 * @param broughtForwardDate 繰越日
	 * @throws Exception
	 */
	public Fa getBroughtForwardFa(Fa fa, Date broughtForwardDate) throws Exception;

	/**
	 * ユーザーIDを設定する
	 * @param userId ユーザーID
	 */
	public void setUserId(String userId);

	/**
	 * プログラムIDを設定する
	 * @param programId プログラムID
	 */
	public void setProgramId(String programId);

}
