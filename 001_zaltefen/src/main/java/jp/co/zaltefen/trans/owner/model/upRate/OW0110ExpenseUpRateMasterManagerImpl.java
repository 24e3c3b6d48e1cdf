/*
 * Each call fetches the logic component through getComponent. find returns the logic's whole list.
 * update marks each bean with output kind "01" and the current program and user codes, then saves
 * the beans with updateRate. Only after the save does it run reCulculateShipExpensBudget, so the
 * recalculation works from the stored rates.
 */
package jp.co.zaltefen.trans.owner.model.upRate;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_BASE_MST;
import jp.co.zaltefen.trans.owner.logic.info.ExpenseUpRateMasterListDto;
import jp.co.zaltefen.trans.owner.logic.info.ExpenseUpRateMasterLogic;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 船運賃UP率マスタImpl
 */
public class OW0110ExpenseUpRateMasterManagerImpl extends TModel implements OW0110ExpenseUpRateMasterManager {

    /**
     * リスト取得
     * 
     * @return List of ExpenseUpRateMasterListDto
     */
    public List<ExpenseUpRateMasterListDto> find() {

        // 船運賃UP率マスタLogic取得
        ExpenseUpRateMasterLogic logic = getComponent(ExpenseUpRateMasterLogic.class);
        return logic.getAll();
    }

    /**
     * リスト更新
     * 
     * @param beans 船運賃UP率マスタリスト
     * @throws Exception
     */
    public void update(List<OW_CFP_KMK_BASE_MST> beans) throws Exception {

        // 船運賃UP率マスタLogic取得
        ExpenseUpRateMasterLogic logic = getComponent(ExpenseUpRateMasterLogic.class);

        // A null list skips both the save and the recalculation, while an empty list still runs
        // both.
        if (beans != null) {

            // ログインユーザー情報をBeanに格納
            for (OW_CFP_KMK_BASE_MST bean : beans) {
                bean.setOUTPUT_KBN("01"); // 変更済みの値に格納
                bean.setPRG_ID(getProgramCode());
                bean.setUSR_ID(getUserCode());
            }
            
            // 船運賃UP率マスタbeanをOW_CFP_KMK_BASE_MSTテーブルに登録し、
            // 船積マスタの船運賃予算（実行予算）を更新
            logic.updateRate(beans);

            logic.reCulculateShipExpensBudget();

        }

    }

}
