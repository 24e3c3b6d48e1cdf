/*
 * Routes each request Map to a logic component looked up in the S2Container, choosing it by the
 * "Type" entry and passing the same Map through. searchTransaction and findClearance first replace
 * the container field with the singleton container. doTransaction and doBalance use whatever the
 * field holds at that moment. Bulk operations write one row's keys (DenNo, GyoNo, Condition) into
 * the shared Map before each logic call, so the logic reads that row together with every other
 * entry. An unrecognised Type returns null or does nothing.
 */
package jp.co.zaltefen.trans.agency.hb.logic.transaction;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 	取引一覧のファサード
 */
public class TransactionFacadeImpl implements TransactionFacade {
	/** 資金決済 */
	private static final String TRANSACTION_APPROVE = "TransactionApprove";

	/** 調整仕訳出力 */
	private static final String ADJUSTMENT_OUTPUT = "AdjustmentOutput";

	/** 取引入力 */
	private static final String TRANSACTION = "Transaction";

	/** 自動仕訳状態変換 */
	private static final String AUTOMATICJOURNAL_POSITION = "AutomaticJournalPosition";

	/** 決済入力 */
	private static final String CLEARANCE_SETTLE = "ClearanceSettle";

	/** 更新 */
	private static final String CONDITION0 = "0";

	/**	削除 */
	private static final String CONDITION1 = "1";

	/**	Insert */
	private static final String CONDITION2 = "2";

	/**	取替勘定の決定 */
	private static final String CONDITION3 = "3";

	/** 取替取消 */
	private static final String CONDITION4 = "4";

	/** インスタンス生成に必要なコンテナ */
	private S2Container container;

	/** 呼ばれるJavaBeansを決めるフラグ */
	private static final String TYPE = "Type";

	/**
	 * コンストラクタ
	 * 
	 * @param container S2Container
	 */
	public TransactionFacadeImpl(S2Container container) {
		// This container serves doTransaction and doBalance until searchTransaction or
		// findClearance overwrite the field with the singleton container.
		this.container = container;
	}

	/**
	 * 条件をもとに、取引情報のレコードを検索します。
	 * 
	 * @param map 取引情報の検索条件が書かれているMap
	 * @return リスト<取引情報> 取引情報のレコードを格納した箱
	 */
	@Override
	public List<Object> searchTransaction(Map map) {
		
		// コンテナ取得
		container = SingletonS2ContainerFactory.getContainer();

		// A missing "Type" entry gives null, which matches no branch, so the method returns null.
		String Type = (String) map.get(TYPE);

		// Calling equals on the constant keeps a null Type from throwing NullPointerException.
		if (TRANSACTION_APPROVE.equals(Type)) {
			
			// 資金決済のロジックを取得
			Transaction logic = (Transaction) container.getComponent("TransactionApproveLogic");
			return logic.find(map);

		} else if (ADJUSTMENT_OUTPUT.equals(Type)) {
			
			// 調整仕訳出力のロジックを取得
			TransactionDetail logic = (TransactionDetail) container.getComponent("AdjustmentOutputLogic");
			// This component is cast to TransactionDetail rather than Transaction, so its find
			// comes from a different interface.
			return logic.find(map);

		} else if (TRANSACTION.equals(Type)) {
			
			// 取引入力のロジックを取得
			Transaction logic = (Transaction) container.getComponent("TransactionLogic");
			return logic.find(map);
		}

		// An unknown Type yields null rather than an empty list, so callers must check for null.
		return null;

	}

	/**
	 * 条件をもとに、取引情報のレコードを処理します。
	 * 
	 * @param map 呼ばれるJavaBeansの種類を示すフラグと、条件を格納したMap
	 * @return String 処理結果
	 * @throws TException 
	 */
	@Override
	public String doTransaction(Map<String, Object> map) throws TException {

		// Unlike searchTransaction, this method does not refresh the container field before the
		// lookups below.
		String Type = (String) map.get(TYPE);

		if (TRANSACTION_APPROVE.equals(Type)) {
			
			// 資金決済のロジックを取得
			Transaction logic = (Transaction) container.getComponent("TransactionApproveLogic");

			// 資金決済の場合、処理区分へ
			String chargeflag = (String) map.get("OprationFlag");

			// 条件の取得
			String conditionArray[] = (String[]) map.get("Condition");

			// Only "1" selects approval; any other value, null included, falls to the cancel
			// branch.
			if ("1".equals(chargeflag)) { // 処理区分が「決定」の場合

				// Each element of "Condition" is a voucher number that is written into the Map as
				// DenNo before the logic reads it. After the loop, the Map keeps the last one.
				for (int i = 0; i < conditionArray.length; i++) {
					map.put("DenNo", conditionArray[i]);
					logic.approveTransaction(map);
				}

				return null; // ここではnullを返すだけで済むので、以下のelse文が必要ない

			} else { // 処理区分が「決定取消」の場合

				// The cancel branch follows the same per-voucher pattern as the approval loop.
				for (int i = 0; i < conditionArray.length; i++) {
					map.put("DenNo", conditionArray[i]);
					logic.approveCancellTransaction(map);
				}

				return null; // ここではnullを返すだけで済むので、以下のelse文が必要ない

			}

		} else if (AUTOMATICJOURNAL_POSITION.equals(Type)) { // 自動仕訳状態変換の場合

			// 資金決済のロジックを取得
			Transaction logic = (Transaction) container.getComponent("TransactionApproveLogic");

			// 自動仕訳状態変換
			logic.changeAutomaticJournalPosition(map);

		} else if (ADJUSTMENT_OUTPUT.equals(Type)) { // 調整仕訳出力の場合

			// 調整仕訳出力のロジックを取得
			TransactionDetail logic = (TransactionDetail) container.getComponent("AdjustmentOutputLogic");

			// 条件の取得
			String conditionArray[] = (String[]) map.get("Condition");

			// 出力処理
			for (int i = 0; i < conditionArray.length; i = i + 2) {
				// The array is read in pairs (voucher, line), so it must have an even length. For
				// example, {"A1","3","A2","5"} gives two calls: (A1,3) and then (A2,5).
				map.put("DenNo", conditionArray[i]);
				map.put("GyoNo", conditionArray[i + 1]);
				logic.updatePrintKbn(map);
			}

			return null; // ここではnullを返すだけで済むので、以下のelse文が必要ない

		} else if (TRANSACTION.equals(Type)) { // 取引入力の場合

			// 取引入力のロジックを取得
			Transaction logic = (Transaction) container.getComponent("TransactionLogic");

			// 条件の取得
			String condition = (String) map.get("Condition");

			// Here "Condition" is a single code string from "0" to "4"; any other value, or null,
			// does nothing.
			if (CONDITION0.equals(condition)) { // 更新処理の場合
			
				// The error string that update returns is discarded, and the method still returns
				// null.
				logic.update(map);

			} else if (CONDITION1.equals(condition)) { // 削除処理の場合
				
				String kaiCode = (String) map.get("KaiCode");
				String denNo = (String) map.get("DenNo");
				logic.delete(kaiCode, denNo);

			} else if (CONDITION2.equals(condition)) { // Insert処理の場合
			
				logic.insert(map);
				
			} else if (CONDITION3.equals(condition)) { // 取替勘定の決定
			
				// finishTransferPosition runs first and consumes the Map's Condition. The
				// following insert's check therefore sees no condition and goes ahead with
				// HeadEntity and DetailEntity.
				logic.finishTransferPosition(map);
				logic.insert(map);
				
			} else if (CONDITION4.equals(condition)) { // 取替取消
			
				String kaiCode = (String) map.get("KaiCode");
				String denNo = (String) map.get("DenNo");
				// DenNo is used first to look up the header by its alternate voucher number, then
				// as the voucher number for deleting the header and its details.
				logic.cancelTransferPosition(map);
				logic.delete(kaiCode, denNo);
			}
		}

		// The automatic-journal and transaction-input branches fall through to here, so this
		// method returns null in every case.
		return null;
	}

	/**
	 * 条件をもとに、取引情報のレコードを検索します。
	 * 
	 * @param map 決済入力の検索条件が書かれているMap
	 * @return リスト<取引情報> 取引情報のレコードを格納した箱
	 * @throws TException 
	 */
	@Override
	public List<Object> findClearance(Map map) throws TException {
		try {
			// The singleton container replaces the field, which also changes the container that
			// later doBalance calls use.
			container = SingletonS2ContainerFactory.getContainer(); // コンテナ取得

			// Balance is looked up by class, not by component name as in the other lookups.
			Balance logic = (Balance) container.getComponent(Balance.class);

			return logic.find(map);
		} catch (ParseException ex) {
			// ParseException from the Balance logic is wrapped so callers only handle TException.
			throw new TException(ex);
		}
	}

	/**
	 * 条件をもとに、取引情報のレコードを処理します。
	 * 
	 * @param map 呼ばれるJavaBeansの種類を示すフラグと、条件を格納したMap
	 * @throws TException 
	 */
	@Override
	public void doBalance(Map<String, Object> map) throws TException {
		try {
			// doBalance uses the container field as it stands, without fetching the singleton.
			String Type = (String) map.get(TYPE);

			if (AUTOMATICJOURNAL_POSITION.equals(Type)) { // 自動仕訳状態変換の場合

				Balance logic = (Balance) container.getComponent(Balance.class);

				// 自動仕訳状態変換
				logic.updateBalance(map);

			} else if (CLEARANCE_SETTLE.equals(Type)) { // 決済の場合

				Balance logic = (Balance) container.getComponent(Balance.class);

				// "ConditionAll" must be present. For example, "a\nb" splits into two calls, with
				// Condition "a" and then "b".
				String condition = (String) map.get("ConditionAll");

				String[] conditionArray = condition.split("\n");

				for (int i = 0; i < conditionArray.length; i++) {

					// Each pass overwrites Condition, so the Map keeps the last line after the
					// loop.
					map.put("Condition", conditionArray[i]);
					logic.doBalance(map);
				}

			}
		} catch (ParseException ex) {
			throw new TException(ex);
		}
	}
}
