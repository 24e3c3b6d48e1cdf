/*
 * Runs the foreign-currency payment confirmation screens. On each call it fetches the
 * payable-balance logic and the processing-log logic from the singleton Seasar container and
 * passes the caller's map straight to them. close checks the input, records a log entry, runs the
 * confirmation and stamps the entry as finished. cancel undoes a confirmation and then updates the
 * balance information. init loads list data for one of two program IDs and takes the program lock
 * on the first call.
 */
package jp.co.zaltefen.trans.account.ap.logic.payment;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ap.logic.payablebalance.ExternalAcceptClosePayableBalance;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 外貨支払確定の実装
 */
public class ExternalAcceptCloseImpl implements ExternalAcceptClose {

	/** プログラムID1 */
	private static final String CLOSE_MAIN = "ExternalAcceptCloseMain";

	/** プログラムID2 */
	private static final String CLOSE_CANCEL_MAIN = "ExternalAcceptCloseCancelMain";

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans.account.ap.logic.payment.ExternalAcceptClose#cancel(java
	 * .util.Map)
	 */
	@Override
	public void cancel(Map map) throws TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 外貨支払確定処理中ログロジック
		ExternalAcceptClosePayment logic = (ExternalAcceptClosePayment) container
			.getComponent(ExternalAcceptClosePayment.class);

		// The confirmation is undone before the balance information is updated, so if this call
		// throws, the balance update is never reached.
		logic.cancelExternalAcceptClose(map);

		// 外貨支払確定情報ロジック
		ExternalAcceptClosePayableBalance payablelogic = (ExternalAcceptClosePayableBalance) container
			.getComponent(ExternalAcceptClosePayableBalance.class);

		payablelogic.update(map);
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.co.zaltefen.trans.account.ap.logic.payment.ExternalAcceptClose#close(java
	 * .util.Map)
	 */
	@Override
	public void close(Map<String, Object> map) throws TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 外貨支払確定情報ロジック
		ExternalAcceptClosePayableBalance pbLogic = (ExternalAcceptClosePayableBalance) container
			.getComponent(ExternalAcceptClosePayableBalance.class);

		// checkFind runs first, so a TException from it stops the close before any log entry is
		// written.
		pbLogic.checkFind(map);

		// 外貨支払確定処理中ログロジック
		ExternalAcceptClosePayment paymentlogic = (ExternalAcceptClosePayment) container
			.getComponent(ExternalAcceptClosePayment.class);

		paymentlogic.insert(map);

		// insert, procedure and update all work on the same dto entry of the map; if procedure
		// throws, update is skipped and the end date is not stamped.
		paymentlogic.procedure(map);

		paymentlogic.update(map);
	}

	/*
	 * {@inheritDoc}
	 */
	@Override
	public List<Object> init(String flag, Map<String, String> map) throws TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		List<Object> list = null;

		// A flag that matches neither program ID leaves list null, and null is returned after the
		// lock step below has still run.
		if (CLOSE_MAIN.equals(flag)) {
			// プログラムID1のとき
			ExternalAcceptClosePayableBalance logic = (ExternalAcceptClosePayableBalance) container
				.getComponent(ExternalAcceptClosePayableBalance.class);

			list = logic.getData(map);

		} else if (CLOSE_CANCEL_MAIN.equals(flag)) {
			// プログラムID2のとき
			ExternalAcceptClosePayment logic = (ExternalAcceptClosePayment) container
				.getComponent(ExternalAcceptClosePayment.class);

			list = logic.searchApCtl(map);
		}
		// 初回のみプログラムロック
		if ("First".equals(map.get("firstOrNot"))) {
			// The lock is tried only after the data query, so a lock failure throws and the loaded
			// list is never returned.
			lockOn(map);
		}

		return list;
	}

	/**
	 * プログラムロックを行う
	 * 
	 * @param map
	 * @throws TException ロックできない場合
	 */
	public void lockOn(Map<String, String> map) throws TException {
		// プログラムロック
		if (!BizUtil.isProgramLockOn(map.get("kaiCode"), map.get("prgID"), map.get("usrID"))) {
			// Thrown whenever BizUtil reports the lock as not obtained for the company, program
			// and user taken from the map.
			throw new TException("E00011");
		}
	}
}
