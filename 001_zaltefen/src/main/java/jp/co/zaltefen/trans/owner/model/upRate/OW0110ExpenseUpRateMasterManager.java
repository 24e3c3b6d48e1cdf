package jp.co.zaltefen.trans.owner.model.upRate;

import java.util.List;

import jp.co.zaltefen.trans.owner.entity.OW_CFP_KMK_BASE_MST;
import jp.co.zaltefen.trans.owner.logic.info.ExpenseUpRateMasterListDto;

/**
 * OW0110船運賃UP率マスタManager
 */
public interface OW0110ExpenseUpRateMasterManager {

    /**
     * リスト取得
     * 
     * @return List of ExpenseUpRateMasterListDto
     */
    public List<ExpenseUpRateMasterListDto> find();

    /**
     * リスト更新
     * 
     * @param beans 船運賃UP率マスタリスト
     * @throws Exception
     */
    public void update(List<OW_CFP_KMK_BASE_MST> beans) throws Exception;

}
