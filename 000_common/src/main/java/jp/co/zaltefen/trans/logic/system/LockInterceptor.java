package jp.co.zaltefen.trans.logic.system;

import jp.co.zaltefen.trans.common.server.TServletBase;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 排他(ロック)を扱う Interceptor の基底クラス. 処理中の要求のログイン会社・ユーザを渡す.
 */
public abstract class LockInterceptor implements MethodInterceptor {

	/**
	 * @param invocation 呼び出し
	 * @return ログイン会社コード
	 */
	protected String getCompanyCode(MethodInvocation invocation) {
		return TServletBase.getCurrentUserInfo().getCompanyCode();
	}

	/**
	 * @param invocation 呼び出し
	 * @return ログインユーザコード
	 */
	protected String getUserCode(MethodInvocation invocation) {
		return TServletBase.getCurrentUserInfo().getUserCode();
	}

	/**
	 * @param invocation 呼び出し
	 * @return コンテナ
	 */
	protected S2Container getContainer(MethodInvocation invocation) {
		return SingletonS2ContainerFactory.getContainer();
	}
}
