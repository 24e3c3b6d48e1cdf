package jp.co.zaltefen.trans.account.fa.logic.slip;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.common.info.TUserInfo;

/**
 * 資産伝票のBeanを作成する
 */
public interface FaSlipManager {

	/**
	 * FA伝票Beanインスタンスを取得
	 * @param trade 資産取引明細情報
	 * @return 伝票Bean
	 * @throws Exception
	 */
	public Slip getSlip(List<FaTradeDtl> trade) throws Exception;

	/**
	 * 伝票を登録する
	 * @param trade 資産取引明細情報
	 * @param slip 伝票Bean
	 * @throws Exception
	 */
	public void entrySlip(List<FaTradeDtl> trade, Slip slip) throws Exception;

	/**
	 * 償却仕訳日かを返す
	 * @param date 仕訳日付
	 * @param kaiCode 会社コード
	 * @return true:償却日
	 * @throws Exception
	 */
	public boolean isDeprIssueEnableDate(Date date, String kaiCode) throws Exception;

	/**
	 * @param userInfo user info
	 */
	public void setUserInfo(TUserInfo userInfo);

	/**
	 * @param programId program id
	 */
	public void setProgramId(String programId);
}
