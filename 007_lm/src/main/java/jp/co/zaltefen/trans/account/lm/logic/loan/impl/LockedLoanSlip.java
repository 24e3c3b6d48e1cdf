/*
 * Runs the intercepted method, then collects the company's locked loan headers as SlipUnlockObject
 * entries and hands them to addSliplist for forced unlocking. Each entry records the lock time,
 * slip date, loan number, description and locking user under subsystem code 7, the code
 * UnlockLoanSlipList filters on. Headers with no locking user are dropped. The use code placed in
 * the name field is then replaced by its use-master name.
 */
package jp.co.zaltefen.trans.account.lm.logic.loan.impl;

import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.dao.LM_LOAN_HDRDao;
import jp.co.zaltefen.trans.account.lm.dao.LM_USE_MSTDao;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.system.SlipLockInterceptor;
import jp.co.zaltefen.trans.master.entity.SlipUnlockObject;

import org.aopalliance.intercept.MethodInvocation;
import org.seasar.framework.container.S2Container;

/**
 * 長期借入金伝票の強制ロック解除Interceptor
 */
public class LockedLoanSlip extends SlipLockInterceptor {

	public Object invoke(MethodInvocation invocation) throws Throwable {

		Object ret = invocation.proceed();

		unlockSlipForced(invocation);

		return ret;
	}

	/**
	 * ログイン先会社のロック中の長期借入金伝票を強制ロック解除対象として登録する
	 */
	public void unlockSlipForced(MethodInvocation invocation) {
		String companyCode = getCompanyCode(invocation);

		S2Container container = getContainer(invocation);

		LM_LOAN_HDRDao hdrDao = (LM_LOAN_HDRDao) container
				.getComponent(LM_LOAN_HDRDao.class);

		List<LM_LOAN_HDR> hdrList = hdrDao.findByKaiCode(companyCode, 1);
		// A null result registers nothing at all, not even an empty list.
		if (hdrList == null) {
			return;
		}
		List<SlipUnlockObject> list = new LinkedList<SlipUnlockObject>();
		
		for (LM_LOAN_HDR loan : hdrList) {
			SlipUnlockObject slip = new SlipUnlockObject();
			slip.setCompanyCode(companyCode);					// 会社コード
			slip.setExclusiveDate(loan.getUPD_DATE());			// 排他日時
			slip.setSilpDate(loan.getINP_DATE());				// 伝票日付
			slip.setSilpNo(loan.getLMH_KARI_NO());				// 伝票番号
			slip.setSilpName(loan.getLMH_USE_CODE());			// 用途コード
			slip.setSilpTek(loan.getLMH_TEK());					// 伝票摘要
			slip.setSubSystemCode(7);							// サブシステムコード
			slip.setUserCode(loan.getLMH_EXCLUSIVE_USR_ID());	// ユーザーコード
			
			if (!Util.isNullOrEmpty(slip.getUserCode())) {
				list.add(slip);
			}
		}
		
		LM_USE_MSTDao useDao = 
			(LM_USE_MSTDao) container.getComponent(LM_USE_MSTDao.class);
		
		List<LM_USE_MST> useList = useDao.searchByKaiCode(companyCode);
		
		// The name field holds the use code until a use-master row with the same code is found.
		// The first match wins, and with no match the code itself stays.
		for (SlipUnlockObject slip : list) {
			for (LM_USE_MST useMst : useList) {
				if (useMst.getUSE_CODE().equals(slip.getSilpName())) {
					slip.setSilpName(useMst.getUSE_NAME());
					
					break;
				}
			}
		}
		
		addSliplist(invocation, list);
	}
}
