/*
 * Saves the results of journal posting for loans through four DAOs. Each register method walks the
 * list it is given and makes one DAO call per element, in list order. Borrowings update the loan
 * header, repayments update each detail, and payment-control and long-short transfer rows are
 * inserted. The DAOs arrive only through the setters, so each method needs its DAO set before it
 * is called.
 */
package jp.co.zaltefen.trans.account.lm.logic.journal.impl;

import java.util.List;

import jp.co.zaltefen.trans.account.lm.dao.LM_LOAN_DTLDao;
import jp.co.zaltefen.trans.account.lm.dao.LM_LOAN_HDRDao;
import jp.co.zaltefen.trans.account.lm.dao.LM_PAY_CTLDao;
import jp.co.zaltefen.trans.account.lm.dao.LM_TERM_CTLDao;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LM_PAY_CTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_TERM_CTL;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.account.lm.logic.journal.JournalRecordRegisterLogic;

/**
 * 仕訳計上結果の登録処理
 */
public class JournalRecordRegisterLogicImpl implements JournalRecordRegisterLogic {


	/** 借入ヘッダ */
	private LM_LOAN_HDRDao hdrDao;

	/** 借入明細 */
	private LM_LOAN_DTLDao dtlDao;

	/** 支払制御 */
	private LM_PAY_CTLDao payCtlDao;

	/** 長短振替制御 */
	private LM_TERM_CTLDao termCtlDao;


	/**
	 * @param dtlDao 借入明細DAO
	 */
	public void setLM_LOAN_DTLDao(LM_LOAN_DTLDao dtlDao) {
		this.dtlDao = dtlDao;
	}

	/**
	 * @param hdrDao 借入ヘッダDAO
	 */
	public void setLM_LOAN_HDRDao(LM_LOAN_HDRDao hdrDao) {
		this.hdrDao = hdrDao;
	}

	/**
	 * @param payCtlDao 支払制御DAO
	 */
	public void setLM_PAY_CTLDao(LM_PAY_CTLDao payCtlDao) {
		this.payCtlDao = payCtlDao;
	}

	/**
	 * @param termCtlDao 長短振替制御DAO
	 */
	public void setLM_TERM_CTLDao(LM_TERM_CTLDao termCtlDao) {
		this.termCtlDao = termCtlDao;
	}


	/**
	 * @see jp.co.zaltefen.trans.account.lm.logic.journal.JournalRecordRegisterLogic#borrowedJournalRegister(List)
	 */
	@Override
	public void borrowedJournalRegister(List<LoanInfo> loanInfo) {
		// The header from getBaseLoan is overwritten and updated once per detail. A loan with
		// three details gives three header updates, and the values of the last detail stay on the
		// header. A loan with no details gives no update.
		for (LoanInfo lInfo : loanInfo) {
			List<LM_LOAN_DTL> listPaticulars = lInfo.getPaticulars();
			for (LM_LOAN_DTL lmLoanDtl : listPaticulars) {
				LM_LOAN_HDR lmLoanHdr = lInfo.getBaseLoan();
				lmLoanHdr.setKAI_CODE(lmLoanDtl.getKAI_CODE());
				lmLoanHdr.setLMH_CAPITAL_KBN(lmLoanDtl.getLMD_CAPITAL_KBN());
				lmLoanHdr.setLMH_KARI_NO(lmLoanDtl.getLMD_KARI_NO());
				// The slip date and number are copied from getBaseLoan(), not from the detail.
				lmLoanHdr.setLMH_DEN_DATE(lInfo.getBaseLoan().getLMH_DEN_DATE());
				lmLoanHdr.setLMH_DEN_NO(lInfo.getBaseLoan().getLMH_DEN_NO());
				lmLoanHdr.setLMH_DEL_FLG(lmLoanDtl.getLMD_DEL_FLG());
				hdrDao.update(lmLoanHdr);
			}
		}
	}

	/**
	 * @see jp.co.zaltefen.trans.account.lm.logic.journal.JournalRecordRegisterLogic#refundJournalRegister(List)
	 */
	@Override
	public void refundJournalRegister(List<LoanInfo> loanInfo) {
		for (LoanInfo lInfo : loanInfo) {
			List<LM_LOAN_DTL> listPaticulars = lInfo.getPaticulars();
			for (LM_LOAN_DTL lmLoanDtl : listPaticulars) {
				// Each detail is written as it arrives; nothing is changed on it here first.
				dtlDao.update(lmLoanDtl);
			}
		}
	}

	/**
	 * @see jp.co.zaltefen.trans.account.lm.logic.journal.JournalRecordRegisterLogic#settlementAccrualJournalRegister(List)
	 */
	@Override
	public void settlementAccrualJournalRegister(List<LM_PAY_CTL> payCtl) {
		for (LM_PAY_CTL lmPayCtl : payCtl) {
			// One insert per row; an empty list writes nothing.
			payCtlDao.insert(lmPayCtl);
		}
	}

	/**
	 * @see jp.co.zaltefen.trans.account.lm.logic.journal.JournalRecordRegisterLogic#longShortTrsferJournalRegister(List)
	 */
	@Override
	public void longShortTrsferJournalRegister(List<LM_TERM_CTL> termCtl) {
		for (LM_TERM_CTL lmTermCtl : termCtl) {
			// journalConfig calls this with the term-control rows it gathered, one per transfer
			// group.
			termCtlDao.insert(lmTermCtl);
		}
	}


}
