package jp.co.zaltefen.trans.account.lm.logic.journal;

import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_PAY_CTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_TERM_CTL;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;

/**
 * ロス支払ファイル、返済ファイル、繰延ファイル、利息配賦ファイルの仕訳番号を更新
 */
public interface JournalRecordRegisterLogic {

	/**
	 * 借入引当（負債計上）(借入返済完了後の取消)
	 * 
	 * @param list 仕訳
	 */
	public void borrowedJournalRegister(List<LoanInfo> list);

	/**
	 * 借入返済完了後取消
	 * 
	 * @param list 仕訳
	 */
	public void refundJournalRegister(List<LoanInfo> list);

	/**
	 * <br>
	 * 業務内容<br>
	 * 引当通過仕訳データ作成処理<br>
	 * 繰延ファイルの振替フラグ、仕訳番号及び相殺相手の更新<br>
	 * 延ファイルの仕訳番号及び相殺相手の更新<br>
	 * 
	 * @param list 仕訳
	 */
	public void settlementAccrualJournalRegister(List<LM_PAY_CTL> list);

	/**
	 * <br>
	 * 業務内容<br>
	 * 引当通過仕訳データ作成処理<br>
	 * 借入完了後取消処理<br>
	 * 繰延ファイルの仕訳番号及び相殺相手の更新<br>
	 * 
	 * @param list 振替対象ID
	 */
	public void longShortTrsferJournalRegister(List<LM_TERM_CTL> list);

}
