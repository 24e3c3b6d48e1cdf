package jp.co.zaltefen.trans.owner.model.settlementForecast;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.dao.SettlementForecastCashFlowDao;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastCashFlowDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastSearchDto;

/*
 * 決算見込確認表
 */
public interface SettlementLedgetDao
{
    /**
     * 決算着地見込出力Dtoリストを取得する OW0080
     *
     * @param dto 決算着地見込出力Dto
     * @param cashFlowDto 決算着地見込出力Dto
     * @param daoCF_ 決算着地見込出力Dao
     * @return 決算着地見込出力Dtoリスト
     * @throws TException
     */
    public List<Object> getDataList_OW0080(SettlementForecastSearchDto dto,
        SettlementForecastCashFlowDto cashFlowDto, SettlementForecastCashFlowDao daoCF_) throws TException;

    /**
     * 決算着地見込抽出Dtoリスト
     *
     * @param dto 決算着地見込出力Dto
     * @param cashFlowDto 決算着地見込出力Dto
     * @param daoCF_ 決算着地見込抽出Dao
     * @return 決算着地見込出力Dtoリスト
     * @throws TException
     */
    public List<Object> getDataList_OW0090(SettlementForecastSearchDto dto,
        SettlementForecastCashFlowDto cashFlowDto, SettlementForecastCashFlowDao daoCF_) throws TException;
}
