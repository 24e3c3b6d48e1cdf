package jp.co.zaltefen.trans.account.fa.logic.asset;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.Fa;

/**
 * 資産減損インターフェース
 */
public interface AssetImpairment {

	/**
	 * 簿価を減損する
	 * @param list 選択した資産のIDリスト
	 * @throws Exception
	 */
	public void impaireFa(List<Fa> list) throws Exception;

	/**
	 * 減損取引相殺
	 * @param fa 選択した資産のIDリスト
	 * @throws Exception
	 */
	public void cancelImpaireFa(List<Fa> fa) throws Exception;

	/**
	 * 減損後償却率算定
	 * @param fa 取得する資産
	 * @return 率
	 * @throws Exception
	 */
	public BigDecimal getAfterImpairmentDeprRate(Fa fa) throws Exception;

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
