/*
 * Prepares and runs the query for the forecast-results transition report. getForecastResultsList
 * first reads the yearly rate rows and puts the selected year's rate on the search DTO. It then
 * turns the entry and approve flags into an update-kind filter and copies the search conditions
 * into a cash-flow parameter DTO. Finally it hands both DTOs to a ledger DAO taken from the Seasar
 * container. The five DAOs come in through the constructor and are only read afterwards.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.SIM_CTLDao;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;
import jp.co.zaltefen.trans.owner.dao.SettlementForecastAssetDao;
import jp.co.zaltefen.trans.owner.dao.SettlementForecastCashFlowDao;
import jp.co.zaltefen.trans.owner.dao.SettlementForecastEVKMSTDao;
import jp.co.zaltefen.trans.owner.dao.SettlementForecastRateDao;
import jp.co.zaltefen.trans.owner.model.settlementForecast.SettlementLedgetDao;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class ForecastResultsTransitionTableLogic {

    private SIM_CTLDao daoSIMCTL_;
    
    private SettlementForecastEVKMSTDao daoEVKMST_;
    
    private SettlementForecastRateDao daoRate_;
    
    private SettlementForecastAssetDao daoAsset_;
    
    private SettlementForecastCashFlowDao daoCF_;

    public ForecastResultsTransitionTableLogic(
            SIM_CTLDao daoSIMCTL,
            SettlementForecastEVKMSTDao daoEVKMST,
            SettlementForecastRateDao daoRate,
            SettlementForecastAssetDao daoAsset,
            SettlementForecastCashFlowDao daoCF) {

        daoSIMCTL_ = daoSIMCTL;
        daoEVKMST_ = daoEVKMST;
        daoRate_ = daoRate;
        daoAsset_ = daoAsset;
        daoCF_ = daoCF;
    }

	public SIM_CTL getSIMCTL(SettlementForecastSearchDto dto){

		return daoSIMCTL_.getSIM_CTLByIKaicode(dto.getLoginUserKaiCode());
	}
	
    public List<Object> getOrganizationCode(SettlementForecastSearchDto dto) {
    	
    	return daoEVKMST_.getOrganizationCode(dto);
    }

    private List getRateAll(SettlementForecastSearchDto dto) {

        return this.daoRate_.getRateAll(dto);
    }

    @SuppressWarnings("unchecked")
    public List<Object> getForecastResultsList(SettlementForecastSearchDto dto) throws TException {
        try {
            // Slot i holds the rate for fiscal year dto.getFiscalYear() + i - 1, or 1 where no row
            // exists. Every row must fall between one year before and nine years after the
            // selected year, or its index lies outside the array.
            int[] rate = new int[11];
            for (int j = 0; j < 11; j++) {
                rate[j] = 1;
            }
            List rateList = getRateAll(dto);
            for (int i = 0; i < rateList.size(); i++) {
            	SettlementForecastRateDto rateDto = (SettlementForecastRateDto) rateList.get(i);
                // For example, with selected year 10, a row for year 10 lands in slot 1 and a row
                // for year 9 in slot 0. Each rate is cut to zero decimal places and kept as an
                // int.
                rate[rateDto.getFISCAL_YEAR() - dto.getFiscalYear() + 1] =
                		DecimalUtil.truncateNum(new BigDecimal(rateDto.getRATE()), 0).intValue();
            }
            // Only the selected year's rate goes back onto the search DTO, so the later ledger
            // query sees it.
            dto.setRate(rate[1]);

            String et = dto.getChkEntry();
            String ap = dto.getChkApprove();
            // Maps the entry and approve flags to the update-kind filter: entry only gives 1,
            // approve only gives 3, both give 1,3, and any other pair leaves 0.
            String updKbn = "0";

            if ("1".equals(et) && "0".equals(ap)) {
                updKbn = "1";
            }
            if ("0".equals(et) && "1".equals(ap)) {
                updKbn = "3";
            }
            if ("1".equals(et) && "1".equals(ap)) {
                updKbn = "1,3";
            }
        
        	SettlementForecastCashFlowDto cashFlowDto = new SettlementForecastCashFlowDto();

            cashFlowDto.setInstrKaiCode(dto.getLoginUserKaiCode());
            cashFlowDto.setInstrKbn("1"); 
            cashFlowDto.setInnumNendo(new BigDecimal(dto.getFiscalYear()));
            // The fiscal month comes from BizUtil, which derives it from the begin date and the
            // company code.
            cashFlowDto.setInnumTukido(new BigDecimal(BizUtil.getFiscalMonth(dto.getDBegin_YYMMDD(), dto.getLoginUserKaiCode())));
            cashFlowDto.setInstrOutputKbn(dto.getOutputDivision().code);
            cashFlowDto.setInstrDpkSsk(dto.getOrganizationCode());
            cashFlowDto.setInstrDpkLvl(Integer.toString(dto.getHierarchiLevel()));
            cashFlowDto.setInstrLowDepKbn(dto.getSubordinateCompany());
            cashFlowDto.setInstrUpDepCode(dto.getUpperCompany());
            cashFlowDto.setInstrDepCode(dto.getOwnerCompany());
            // A blank simulation flag defaults to 0, here and in the next two lines.
            cashFlowDto.setInstrBuildSimKbn((Util.isNullOrEmpty(dto.getShipbuildingSimulation()) ? "0" : dto.getShipbuildingSimulation()));
            cashFlowDto.setInstrLoanSimKbn(Util.isNullOrEmpty(dto.getLoanSimulation()) ? "0" : dto.getLoanSimulation());
            cashFlowDto.setInstrDivSimKbn(Util.isNullOrEmpty(dto.getDivestmentSimulation()) ? "0" : dto.getDivestmentSimulation());
            cashFlowDto.setInstrUpdKbn(updKbn);
            cashFlowDto.setInstrCurCode(dto.getCurCode());
            cashFlowDto.setInstrProgID(dto.getPrgID());
            cashFlowDto.setInstrUsrCode(dto.getUsrID());
           
            // The output fields start empty before the ledger call.
            cashFlowDto.setOutstrErr("");
            cashFlowDto.setOutMsg("");
            
            return getSettlementLedgerList(dto, cashFlowDto);
        } catch (ParseException e) {
            // Any ParseException in this block is turned into a TException with message code
            // E00009.
            throw new TException("E00009");
        }
    }

	@SuppressWarnings("unchecked")
	private List<Object> getSettlementLedgerList(SettlementForecastSearchDto dto, SettlementForecastCashFlowDto cashFlowDto) throws TException {

        // The ledger DAO is fetched from the singleton Seasar container on each call, not
        // injected. It receives the cash-flow DAO so that it can run the query with the parameter
        // DTO.
        S2Container container = SingletonS2ContainerFactory.getContainer();

        SettlementLedgetDao dao = (SettlementLedgetDao) container.getComponent(SettlementLedgetDao.class);

        return dao.getDataList_OW0090(dto, cashFlowDto, daoCF_);

	}
}
