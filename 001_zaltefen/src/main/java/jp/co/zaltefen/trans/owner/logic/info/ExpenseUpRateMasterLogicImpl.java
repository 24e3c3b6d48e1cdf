/*
 * Reads and updates the cost up rates and regenerates simulated ship budget amounts from them. The
 * recalculation asks the ship budget logic to delete details with SIMULATE status and then loads
 * every budget row. For rows flagged for auto-up, it projects ten years for each cost kind,
 * compounding the row's up rate on the latest entered amount, and inserts each nonzero result as a
 * SIMULATE detail.
 */
package jp.co.zaltefen.trans.owner.logic.info;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.owner.dao.OW_CFP_KMK_BASE_MSTDao;
import jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_BASE_MST;
import jp.co.zaltefen.trans.owner.entity.OW_SHIP_ESTIMATE_DTL;
import jp.co.zaltefen.trans.owner.logic.shipbudget.ShipBudgetListViewObject;
import jp.co.zaltefen.trans.owner.logic.shipbudget.ShipBudgetLogic;
import jp.co.zaltefen.trans.owner.model.shipBudget.COST_KBN;
import jp.co.zaltefen.trans.owner.model.shipBudget.InputStatus;
import jp.co.zaltefen.trans2.model.TModel;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 費用UPレートマスタのロジック実装
 * 
 */
public class ExpenseUpRateMasterLogicImpl extends TModel implements ExpenseUpRateMasterLogic {

	/**
	 * 費用UPレートマスタ全レコード取得
	 * 
	 * @return 費用UPレートマスタリスト
	 */
	@Override
	public List<ExpenseUpRateMasterListDto> getAll() {

		OW_CFP_KMK_BASE_MSTDao dao = getComponent(OW_CFP_KMK_BASE_MSTDao.class);
		return dao.getCfpkmkList();
	}

	/**
	 * アップレートを更新
	 */
	@Override
	public void updateRate(List cfpKmkList) {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// A null list is a no-op; otherwise every element must be an OW_CFP_KMK_BASE_MST, and each
		// one is updated in its own DAO call.
		if (cfpKmkList == null) {
			return;
		}

		OW_CFP_KMK_BASE_MSTDao dao = (OW_CFP_KMK_BASE_MSTDao) container.getComponent(OW_CFP_KMK_BASE_MSTDao.class);

		OW_CFP_KMK_BASE_MST dto = new OW_CFP_KMK_BASE_MST();

		for (int i = 0; i < cfpKmkList.size(); i++) {
			dto = (OW_CFP_KMK_BASE_MST) cfpKmkList.get(i);
			dao.updateRate(dto);
		}
	}

	/**
	 * 費用UPレート再計算
	 * 
	 * @see jp.co.zaltefen.trans.owner.logic.info.ExpenseUpRateMasterLogic#reCulculateShipExpensBudget()
	 */
	@Override
	public void reCulculateShipExpensBudget() throws TException {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		ShipBudgetLogic shipBudget = (ShipBudgetLogic) container.getComponent(ShipBudgetLogic.class);
		shipBudget.deleteAllDetails("", "", InputStatus.SIMULATE);

		// 全件取得のため、条件なしの検索dtoを使用

		MasterSearchDto condition = new MasterSearchDto();

		// An empty search DTO applies no filter, so all rows come back.
		List<ShipBudgetListViewObject> inputData = shipBudget.getShipBudgetInfoRegListNew(condition);

		for (ShipBudgetListViewObject one : inputData) {

			// 自動UPフラグがチェックされているものが対象
			if (!one.isAutoUp()) continue;

			// Manager and owner amounts are simulated separately, each from its own entered
			// values.
			executeSimulation(one, COST_KBN.MANAGER);
			executeSimulation(one, COST_KBN.OWNER);

		}
	}

	/**
	 * 内部処理
	 * 
	 * @param budget
	 * @param costKbn
	 */
	private void executeSimulation(ShipBudgetListViewObject budget, COST_KBN costKbn) {

		// The base starts at zero, so years before the first entered amount yield zero and are
		// skipped.
		BigDecimal inputedValue = BigDecimal.ZERO;
		BigDecimal upRate = budget.getuP_RATE();

		int upCount = 0;

		// Example with up rate 3: year 0 is entered as 1000; year 1 gives 1000 × 1.03 = 1030; year
		// 2 gives 1000 × 1.0609 = 1060.9 before rounding. An entered year resets the count, so
		// compounding restarts from that amount.
		for (int i = 0; i < 10; i++) {

			// 入力済みなら、その値を採用
			if (InputStatus.INPUT.equals(budget.getStatus(i, costKbn))) {
				inputedValue = budget.getAmount(i, costKbn);
				upCount = 0;
				continue;
			}

			// 未入力ならシミュレーションで上げる
			// 累乗を算出
			BigDecimal multiplicand = new BigDecimal(DecimalUtil.calculatePower(1 + upRate.doubleValue() / 100, ++upCount));

			// 上がった分を元の数にかける
			// 小数点以下が発生した場合は丸める
			int decimalPoint = getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();
			BigDecimal simulatedValue = DecimalUtil.roundNum(inputedValue.multiply(multiplicand), decimalPoint);

			// Serviceに渡すパラメータを生成
			OW_SHIP_ESTIMATE_DTL simulatedDtl = new OW_SHIP_ESTIMATE_DTL();
			simulatedDtl.setKAI_CODE(budget.getkAI_CODE());
			simulatedDtl.setVESSEL_CODE(budget.getvESSEL_CODE());
			simulatedDtl.setSUBJECT_CODE(budget.getsUBJECT_CODE());
			simulatedDtl.setCOST_KBN(costKbn.code);
			// Year offset i is added to the company's fiscal year, so i = 0 is the current fiscal
			// year.
			simulatedDtl.setTARGET_YEAR(getCompany().getFiscalPeriod().getFiscalYear() + i);
			simulatedDtl.setAMOUNT(simulatedValue);
			simulatedDtl.setStatus(InputStatus.SIMULATE);
			simulatedDtl.setPRG_ID(getProgramCode());
			simulatedDtl.setUSR_ID(getUserCode());
			simulatedDtl.setUPD_DATE(getNow());

			// ０は登録しない
			if (simulatedValue.compareTo(BigDecimal.ZERO) == 0) {
				continue;
			}

			// Serviceによって登録処理をする
			ShipBudgetLogic shipBudgetLogic = getComponent(ShipBudgetLogic.class);
			shipBudgetLogic.insertShipBudgetDtl(simulatedDtl);
		}
	}

}
