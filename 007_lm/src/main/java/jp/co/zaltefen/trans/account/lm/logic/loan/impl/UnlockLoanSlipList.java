/*
 * Runs the intercepted method, then clears the lock on each loan slip chosen for forced unlocking.
 * Only entries with subsystem code 7, the code LockedLoanSlip assigns to loan slips, are handled,
 * and the rest are skipped.
 */
package jp.co.zaltefen.trans.account.lm.logic.loan.impl;

import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.dao.LM_LOAN_HDRDao;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LoanParam;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.system.SlipLockInterceptor;
import jp.co.zaltefen.trans.master.entity.SlipUnlockObject;

import org.aopalliance.intercept.MethodInvocation;
import org.seasar.framework.container.S2Container;

/**
 * 解除対象に指定された長期借入金伝票の強制ロック解除Interceptor
 */
public class UnlockLoanSlipList extends SlipLockInterceptor {

	public Object invoke(MethodInvocation invocation) throws Throwable {

		Object ret = invocation.proceed();
		
		unlockSlipList(invocation);
		
		return ret;
	}
	
	/**
	 * 解除対象に指定された長期借入金伝票の強制ロック解除
	 */
	public void unlockSlipList(MethodInvocation invocation) {
		List<SlipUnlockObject> slipList = new LinkedList<SlipUnlockObject>();
		String companyCode = getCompanyCode(invocation);

		S2Container container = getContainer(invocation);
		
		slipList = getUnlockSlipList(invocation);
		
		LM_LOAN_HDRDao loanDao = (LM_LOAN_HDRDao) container.getComponent(LM_LOAN_HDRDao.class);

		for (SlipUnlockObject slip : slipList){
			if (slip.getSubSystemCode() == 7) {
				
				// The search uses the slip number as both start and end of the loan-number range
				// within the login company. Each matching header has its lock user and program
				// cleared and its update time stamped, and is written back.
				LoanParam param = new LoanParam();
				param.setKAI_CODE(companyCode);

				param.setLMH_KARI_NO_STR(slip.getSilpNo());
				param.setLMH_KARI_NO_END(slip.getSilpNo());
				
				List<LM_LOAN_HDR> list = loanDao.findByCondition(param);

				for (LM_LOAN_HDR lm_loan_hdr : list ) {
					lm_loan_hdr.setLMH_EXCLUSIVE_USR_ID(null);
					lm_loan_hdr.setLMH_EXCLUSIVE_PRG_ID(null);
					lm_loan_hdr.setUPD_DATE(Util.getCurrentDate());
					loanDao.update(lm_loan_hdr);
				}				
				
			}
		}
	}
}
