/*
 * Assembles the data for the settlement forecast screen. The caller's search DTO first gets its
 * exchange rate from the project rate list. Its fields are then copied, with fixed defaults, into
 * a cash-flow parameter DTO. Both DTOs and the injected cash-flow DAO go to a ledger DAO fetched
 * from the Seasar singleton container. The other public methods only pass the search DTO through
 * to the matching injected DAO.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.SIM_CTLDao;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;
import jp.co.zaltefen.trans.owner.dao.SettlementForecastCashFlowDao;
import jp.co.zaltefen.trans.owner.dao.SettlementForecastEVKMSTDao;
import jp.co.zaltefen.trans.owner.dao.SettlementForecastRateDao;
import jp.co.zaltefen.trans.owner.model.settlementForecast.SettlementLedgetDao;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class SettlementForecastTableLogic {
	
	/** dao */
	private SIM_CTLDao daoSIMCTL_;
	private SettlementForecastEVKMSTDao daoEVKMST_;
	private SettlementForecastRateDao daoRate_;
	private SettlementForecastCashFlowDao daoCF_;
	
	/**
	 * The caller supplies all four DAOs and they are kept for the object's lifetime; none is
	 * checked for null here.
	 */
	public SettlementForecastTableLogic(
			SIM_CTLDao daoSIMCTL,
			SettlementForecastEVKMSTDao daoEVKMST,
			SettlementForecastRateDao daoRate,
			SettlementForecastCashFlowDao daoCF) {

		daoSIMCTL_ = daoSIMCTL;
		daoEVKMST_ = daoEVKMST;
		daoRate_ = daoRate;
		daoCF_ = daoCF;
	}

	/**
	* id:SIm_CTLのDTOを取得
	* param:dto 検索条件
	* return:SIM_CTL(シミュレーションコントロールマスタ)
	*/
	public SIM_CTL getSIMCTL(SettlementForecastSearchDto dto){
		// Looks up the simulation control row by the login user's company code alone.
		return daoSIMCTL_.getSIM_CTLByIKaicode(dto.getLoginUserKaiCode());
	}
	/**
	* id:組織部署のListを取得
	* param:dto 検索条件
	* return:List(組織レベルのリスト)
	*/
	public List<Object> getOrganizationCode(SettlementForecastSearchDto dto){
		return daoEVKMST_.getOrganizationCode(dto);
	}
	/**
	* id:検索条件により、レートを取得
	* param:dto 検索条件
	* return:List(レートのリスト)
	*/
	public List getRateAll(SettlementForecastSearchDto dto){
		return daoRate_.getRateAll(dto);
	}
	/**
	* id:決算台帳画面Listを取得
	* return:決算台帳画面のList
	*/
	public List<Object> getSettlementForecastList(SettlementForecastSearchDto dto) throws TException {
		
		// This call sits outside the try, so its failures are not turned into the rate-master
		// message below.
		List rate_list = getRateAll(dto);
		
		try {
			// RATEを取得
			SettlementForecastRateDto reteDto = (SettlementForecastRateDto) rate_list.get(1);
			// Uses the second entry of the rate list: its RATE is truncated to zero decimal places
			// and stored as an int, so 151.87 becomes 151. A list with fewer than two entries
			// throws IndexOutOfBoundsException, which becomes the TException below.
			dto.setRate(DecimalUtil.truncateNum(new BigDecimal(reteDto.getRATE()) ,0).intValue());
		} catch (IndexOutOfBoundsException e) {
			throw new TException("Project Rate Master doesn't have EX.RATE of this year.");
		}
		
		//決算予測表資料を出力するパラメーター
		SettlementForecastCashFlowDto cashFlowDto = new SettlementForecastCashFlowDto();
		
		//決算予測表画面
		//会社コードを保存する
		cashFlowDto.setInstrKaiCode(dto.getLoginUserKaiCode());
		//コード分区
		cashFlowDto.setInstrKbn("0");
		//出力年度
		cashFlowDto.setInnumNendo(new BigDecimal(dto.getFiscalYear()));
		//出力月度
		cashFlowDto.setInnumTukido(new BigDecimal(12));
		//出力方法区分
		cashFlowDto.setInstrOutputKbn(dto.getOutputDivision().code);
		//最上位組織コード番号
		cashFlowDto.setInstrDpkSsk(dto.getOrganizationCode());
		//出力組織レベル
		cashFlowDto.setInstrDpkLvl(Integer.toString(dto.getHierarchiLevel()));
		//下位組織区分
		cashFlowDto.setInstrLowDepKbn(dto.getSubordinateCompany());
		//上位組織コード番号
		cashFlowDto.setInstrUpDepCode(dto.getUpperCompany());
		//自組織コード番号
		cashFlowDto.setInstrDepCode(dto.getOwnerCompany());
		//シミュレーション区分(船建)
		cashFlowDto.setInstrBuildSimKbn(Util.isNullOrEmpty(dto.getShipbuildingSimulation()) ? "0" : dto.getShipbuildingSimulation());
		//シミュレーション区分(傭船)
		cashFlowDto.setInstrLoanSimKbn(Util.isNullOrEmpty(dto.getLoanSimulation()) ? "0" : dto.getLoanSimulation());
		//シミュレーション区分(除却)
		cashFlowDto.setInstrDivSimKbn(Util.isNullOrEmpty(dto.getDivestmentSimulation()) ? "0" : dto.getDivestmentSimulation());
		cashFlowDto.setInstrUpdKbn("0");
		//通貨コード
		cashFlowDto.setInstrCurCode(dto.getCurCode());
		//プログラムID
		cashFlowDto.setInstrProgID(dto.getPrgID());
		//ログインユーザコード
		cashFlowDto.setInstrUsrCode(dto.getUsrID());
		//エラーメッセージ
		cashFlowDto.setOutstrErr("");
		//追加メッセージ
		cashFlowDto.setOutMsg("");
		
		// By now the month is fixed at 12, and the code class, update flag, error and message hold
		// constants. Null or empty simulation flags have become "0". The search DTO supplies only
		// the year, organisation, output, currency, program and user values.
		return getSettlementLedgerList(dto , cashFlowDto);
	}
	
	/** 決算台帳画面Listを取得
	* return List
	* @throws TException 
	*/
	private List<Object> getSettlementLedgerList(SettlementForecastSearchDto dto ,SettlementForecastCashFlowDto cashFlowDto) throws TException{
		// The ledger DAO is looked up in the singleton container on every call instead of being
		// injected, so that container must already be initialised when this runs.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		SettlementLedgetDao dao = (SettlementLedgetDao) container.getComponent(SettlementLedgetDao.class);
		// The cash-flow DAO from the constructor goes along with both DTOs, and the list the
		// ledger DAO returns is passed back unchanged.
		return dao.getDataList_OW0080(dto , cashFlowDto , daoCF_);
	}
}
