/*
 * Runs the intercepted method first and, only if it returns normally, asks
 * LM_LOAN_HDRDao.deleteAllHaita to release the loan-slip locks of the logged-in user in the
 * current company, passing the current date. If the method throws, the release is skipped and the
 * exception propagates.
 */
package jp.co.zaltefen.trans.account.lm.logic.loan.impl;

import java.util.Date;

import jp.co.zaltefen.trans.account.lm.dao.LM_LOAN_HDRDao;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.system.LockInterceptor;

import org.aopalliance.intercept.MethodInvocation;
import org.seasar.framework.container.S2Container;

/**
 * 長期借入金伝票の強制ロック解除Interceptor
 */
public class LoanSlipUnlock extends LockInterceptor {

    public Object invoke(MethodInvocation invocation) throws Throwable {

        Object ret = invocation.proceed();

        unlockSlipForced(invocation);

        return ret;
    }

    /**
     * ログインユーザーの長期借入金伝票の排他を解除する。
     * 
     * @param invocation
     */
    public void unlockSlipForced(MethodInvocation invocation) {
        String companyCode = getCompanyCode(invocation);
        String userCode = getUserCode(invocation);

        S2Container container = getContainer(invocation);

        LM_LOAN_HDRDao hdrDao = (LM_LOAN_HDRDao) container.getComponent(LM_LOAN_HDRDao.class);

        Date date = Util.getCurrentDate();

        hdrDao.deleteAllHaita(companyCode, userCode, date, "");

    }
}
