/*
 * Gives slip-lock interceptors access to the slip list passed to the intercepted call.
 * getUnlockSlipList finds that list among the arguments, and addSliplist appends to the same list
 * object, so the caller that passed it sees the added slips.
 */
package jp.co.zaltefen.trans.logic.system;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.SlipUnlockObject;

import org.aopalliance.intercept.MethodInvocation;

/**
 * 伝票の排他を扱う Interceptor の基底クラス. 呼び出しの引数の伝票一覧(List&lt;SlipUnlockObject&gt;)を読み書きする.
 */
public abstract class SlipLockInterceptor extends LockInterceptor {

	/**
	 * @param invocation 呼び出し
	 * @return 引数の伝票一覧(解除対象). なければ空
	 */
	@SuppressWarnings("unchecked")
	protected List<SlipUnlockObject> getUnlockSlipList(MethodInvocation invocation) {
		// The first List argument is taken whatever its element type, through an unchecked cast.
		for (Object arg : invocation.getArguments()) {
			if (arg instanceof List) {
				return (List<SlipUnlockObject>) arg;
			}
		}
		// With no List argument, slips go into this new list and never reach the caller.
		return new ArrayList<SlipUnlockObject>();
	}

	/**
	 * 引数の伝票一覧(ロック中の伝票)に伝票を加える.
	 *
	 * @param invocation 呼び出し
	 * @param list 加える伝票
	 */
	protected void addSliplist(MethodInvocation invocation, List<SlipUnlockObject> list) {
		getUnlockSlipList(invocation).addAll(list);
	}
}
