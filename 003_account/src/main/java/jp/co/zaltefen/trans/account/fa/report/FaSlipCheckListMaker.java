package jp.co.zaltefen.trans.account.fa.report;

import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.Slip;
import jp.co.zaltefen.trans.account.fa.ui.info.FA0070Param;

/**
 * FA伝票整合性チェックリスト作成ロジック
 */
public class FaSlipCheckListMaker extends SlipCheckListMaker {

	/**
	 * コンストラクタ
	 *
	 * @param lang 言語
	 */
	public FaSlipCheckListMaker(String lang) {
		super(lang);
	}

	/**
	 * 帳票の取得 <br>
	 *
	 * @param slips 伝票リスト
	 * @param param パラメーター
	 * @return 帳票バイナリ
	 * @throws Exception
	 */
	public byte[] getReport(List<Slip> slips, FA0070Param param) throws Exception {
		// 処理区分
		String memo = "処理区分：";
		// Each selected kind adds its label and a space. With none selected, the memo is the bare
		// 処理区分： prefix.
		if (param.isDeprIssue()) {
			memo += "減価償却 ";
		}
		if (param.isAcqIssue()) {
			memo += "取得 ";
		}
		if (param.isMoveIssue()) {
			memo += "移動 ";
		}
		if (param.isRemoveIssue()) {
			memo += "除却 ";
		}
		if (param.isSellIssue()) {
			memo += "売却 ";
		}
		if (param.isImpairmentIssue()) {
			memo += "減損";
		}

		// The memo is passed to the shared maker as the report's remark text.
		return super.getReport(slips, memo);
	}

}
