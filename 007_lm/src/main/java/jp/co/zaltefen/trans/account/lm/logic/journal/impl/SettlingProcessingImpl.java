/*
 * Runs a settlement step over loan records in one of two modes, chosen by the long/short transfer
 * flag: transfer or interest payment. doSearch finds the matching loans and locks them under
 * program ID LM0040, doExcel turns them into a spreadsheet, and doSettlement builds journal slips
 * and can return a slip report. The instance keeps the last search's parameter and result lists
 * between calls, so doSearch must run before doExcel or doSettlement. Components come from the
 * singleton S2 container on each call.
 */
package jp.co.zaltefen.trans.account.lm.logic.journal.impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.logic.slip.Slip;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.account.lm.logic.journal.JournalExtractionKey;
import jp.co.zaltefen.trans.account.lm.logic.journal.JournalMakeLogic;
import jp.co.zaltefen.trans.account.lm.logic.journal.SettlementParam;
import jp.co.zaltefen.trans.account.lm.logic.journal.SettlingProcessingLogic;
import jp.co.zaltefen.trans.account.lm.logic.loan.LoanInfoManagerLogic;
import jp.co.zaltefen.trans.common.except.TEnvironmentException;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 決算処理のLogic
 */
public class SettlingProcessingImpl implements SettlingProcessingLogic {

	/** 長短振替の検索結果 */
	private List<LoanInfo> loanInfoTrsfer = new ArrayList<LoanInfo>();

	/** 支払利息の検索結果 */
	private List<LoanInfo> loanInfoPay = new ArrayList<LoanInfo>();

	/** 決算処理Param */
	private SettlementParam settleParam = new SettlementParam();

	/** 依頼部門定義コード */
	private String iraiDepCode = "";

	/**
	 * @see jp.co.zaltefen.trans.account.lm.logic.journal.SettlingProcessingLogic#setIraiDepCode(java.lang.String)
	 */
	public void setIraiDepCode(String iraiDepCode) {
		// Stored here and handed to the journal logic in doSettlement just before the slips are
		// created.
		this.iraiDepCode = iraiDepCode;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.lm.logic.journal.SettlingProcessingLogic#getCloseDate(java.lang.String)
	 */
	public String getCloseDate(String kaiCode) {
		return BizUtil.getCloseDate(0, kaiCode);
	}

	/**
	 * @see jp.co.zaltefen.trans.account.lm.logic.journal.SettlingProcessingLogic#getCurrencyRate(java.lang.String, java.util.Date, java.lang.String)
	 */
	public double getCurrencyRate(String kaiCode, Date systemDate, String curCode) {
		// BizUtil takes the currency code first and the company code last, the reverse of this
		// method's parameter order.
		return BizUtil.getCurrencyRate(curCode, systemDate, kaiCode);
	}

	/**
	 * @see jp.co.zaltefen.trans.account.lm.logic.journal.SettlingProcessingLogic#doSearch(jp.co.zaltefen.trans.account.lm.logic.journal.SettlementParam, jp.co.zaltefen.trans.account.lm.entity.LoanParam)
	 */
	public boolean doSearch(SettlementParam param, LoanParam loanParam) throws TException {
		// Kept so that doExcel and doSettlement later use the same flag, company and user codes as
		// this search.
		settleParam = param;
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoanInfoManagerLogic logic = (LoanInfoManagerLogic)container.getComponent("lm-LoanInfoManagerLogic");

		// 排他解除
		logic.unlockAll(param.getKaiCode(), param.getUsrCode(), "LM0040");
		// 長短振替のみの検索
		if (param.getLongShortTrsfer()) {
			// Only the transfer list is replaced here; the interest list keeps whatever it
			// currently holds.
			loanInfoTrsfer = logic.findByDetailParam(loanParam);
			if (loanInfoTrsfer.isEmpty()) {
				// Returns without locking, but the unlockAll above has already released this
				// user's LM0040 locks.
				return false;
			}
			// These locks stay until doSettlement's unlockAll or the next doSearch releases them.
			logic.lockAll(loanInfoTrsfer, param.getUsrCode(), "LM0040");
		// 支払利息のみの検索
		} else {
			loanInfoPay = logic.findByDetailParam(loanParam);
			if (loanInfoPay.isEmpty()) {
				return false;
			}
			logic.lockAll(loanInfoPay, param.getUsrCode(), "LM0040");
		}
		return true;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.lm.logic.journal.SettlingProcessingLogic#doExcel()
	 */
	public byte[] doExcel() throws IOException {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		JournalMakeLogic logic = (JournalMakeLogic)container.getComponent("lm-JournalMakeLogic");

		// パラメータを設定
		setLoginInfo(logic);

		// 抽出条件の「決算」チェックを行い
		// 帳票の種類を選択
		// 長短振替
		if (settleParam.getLongShortTrsfer()) {
			// Report type 3 goes with the transfer list and 4 with the interest list, the same
			// pairing doSettlement uses for getSlipDetailReport.
			return logic.getLoanExcel(3, loanInfoTrsfer);
		} else {
			return logic.getLoanExcel(4, loanInfoPay);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans.account.lm.logic.journal.SettlingProcessingLogic#doSettlement()
	 */
	public byte[] doSettlement() throws TException {

		// Both lists start empty so that a skipped journal step leaves an empty list, which the
		// checks below treat as no slips.
		List<Slip> trsferSlip = new ArrayList<Slip>();
		List<Slip> settlementSlip = new ArrayList<Slip>();

		S2Container container = SingletonS2ContainerFactory.getContainer();
		JournalMakeLogic logic = (JournalMakeLogic)container.getComponent("lm-JournalMakeLogic");

		setLoginInfo(logic);

		// キーを作成
		List<JournalExtractionKey> jek1 = getExtractionKeyList(loanInfoTrsfer, settleParam.getKaiCode());
		// Both lists are keyed; after a search one of them is normally empty and so yields no
		// keys.
		List<JournalExtractionKey> jek2 = getExtractionKeyList(loanInfoPay, settleParam.getKaiCode());

		// 依頼部門定義コード
		logic.setIraiDepCode(iraiDepCode);

		// 仕訳を作成
		if (!jek1.isEmpty()) {
			// Only runs when there is at least one key, so an empty key list never reaches the
			// journal logic.
			trsferSlip = logic.createLongShortTrsferJournal(jek1, settleParam.getBaseDate(), settleParam
				.getSettlementStage(), settleParam.getOutPutFlg());
		}
		if (!jek2.isEmpty()) {
			settlementSlip = logic.createSettleInterestJournal(jek2, settleParam.getBaseDate(),
				settleParam.getSettlementStage(), settleParam.getOutPutFlg());
		}

		// The lists are cleared before the empty check, so even after W00100 a repeat call has
		// nothing to process until doSearch runs again.
		loanInfoTrsfer = new ArrayList<LoanInfo>();
		loanInfoPay = new ArrayList<LoanInfo>();

		if (trsferSlip.isEmpty() && settlementSlip.isEmpty()) {
			// Thrown before the unlockAll below, so on this path the locks taken by doSearch
			// remain.
			throw new TEnvironmentException("W00100");
		}

		LoanInfoManagerLogic li = (LoanInfoManagerLogic)container.getComponent("lm-LoanInfoManagerLogic");
		li.unlockAll(settleParam.getKaiCode(), settleParam.getUsrCode(), "LM0040");

		// With the print flag off, null is returned even though slips were created, so callers
		// must handle null.
		if (settleParam.getPrintFlg()) {
			if (!trsferSlip.isEmpty() && !settlementSlip.isEmpty()) {
				return logic.getSlipDetailReport(trsferSlip, settlementSlip);
			} else if (!trsferSlip.isEmpty()) {
				return logic.getSlipDetailReport(trsferSlip, 3);
			} else if (!settlementSlip.isEmpty()) {
				return logic.getSlipDetailReport(settlementSlip, 4);
			}
		}
		return null;
	}

	/**
	 * ログイン情報のセット 各プロパティ
	 * 
	 * @param logic
	 */
	private void setLoginInfo(JournalMakeLogic logic) {
		// Every value comes from settleParam, which is a default SettlementParam until doSearch
		// replaces it.
		logic.setKaiCode(settleParam.getKaiCode());
		logic.setUsrID(settleParam.getUsrCode());
		logic.setLang(settleParam.getLang());
		logic.setDepCode(settleParam.getDepCode());
		logic.setEmpCode(settleParam.getEmpCode());
		logic.setUseManageDivs(settleParam.getCmpKbnNameArray());

		// プログラムIDを明示で設定
		logic.setPrgID("LM0040");

		// 会社名称を設定
		logic.setKaiName(settleParam.getKaiName());
	}

	/**
	 * リスト作成
	 * 
	 * @param listLoanInfo
	 * @param kaiCode
	 * @return 設定済List
	 */
	private List<JournalExtractionKey> getExtractionKeyList(List<LoanInfo> listLoanInfo, String kaiCode) {

		// Builds one key per detail row. For example, two loans with 3 and 2 details give 5 keys,
		// each with its loan's capital division and borrowing number plus that detail's sequence
		// number.
		List<JournalExtractionKey> jek = new ArrayList<JournalExtractionKey>();
		if (!listLoanInfo.isEmpty()) {
			for (int i = 0; i < listLoanInfo.size(); i++) {
				for (int j = 0; j < listLoanInfo.get(i).getPaticulars().size(); j++) {
					JournalExtractionKey key = new JournalExtractionKey();
					key.setKaiCode(kaiCode);
					key.setCapitalDivsion(listLoanInfo.get(i).getBaseLoan().getLMH_CAPITAL_KBN());
					key.setBorrowingNo(listLoanInfo.get(i).getBaseLoan().getLMH_KARI_NO());
					key.setConsecutiveNum(listLoanInfo.get(i).getPaticulars().get(j).getLMD_SEQ_NO());
					jek.add(key);
				}
			}
			return jek;
		}
		// An empty input list gives an empty, non-null list.
		return jek;
	}

}
