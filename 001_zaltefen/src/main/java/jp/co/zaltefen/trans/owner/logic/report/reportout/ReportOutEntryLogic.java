/*
 * Routes report requests to table-specific logic objects and turns the lists they return into
 * report binaries. Each constructor stores exactly one logic object, so an instance serves only
 * the methods backed by that object, and the other fields stay null. Fetch methods hand back the
 * logic's list unchanged. Report methods fetch a list, set up a report object from the search DTO,
 * call its build step and return getBinary(). The loans, shipbuilding and chartering reports and
 * the balance-list accessor take their logic from the singleton S2 container, so they need no
 * constructor argument.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.io.IOException;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;
import jp.co.zaltefen.trans.owner.logic.chtcontract.CharteringContractLogic;
import jp.co.zaltefen.trans.owner.logic.chtcontract.CharteringContractSearchDto;
import jp.co.zaltefen.trans.owner.logic.loans.LoansInfoLogic;
import jp.co.zaltefen.trans.owner.logic.loans.LoansPayableMasterSearchDto;
import jp.co.zaltefen.trans.owner.logic.shipbuild.ShipBuildSearchDto;
import jp.co.zaltefen.trans.owner.logic.shipbuild.ShipbuildingContractLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * Callers must pick the constructor that matches the method they call. For example, an instance
 * built with a FinancingTableLogic can run getFinancingTableList, but its settlement field stays
 * null for getSettlementForecastList.
 */
public class ReportOutEntryLogic {

	/** 予実Table(決済額)ロジック */
	private SettlementForecastTableLogic logicSettlement_;

	/** 予実Table(予定額)ロジック */
	private ForecastResultsTransitionTableLogic logicForecast_;
	
	/** 資金Table */
	private FinancingTableLogic logicFinancing_;

	/** 返済予定表ロジック */
	RepaymentInterestpaymentScheduleLogic logicRepInterest_;

	/** 月支払明細ロジック */
	private MonthlyPaymentDetailLogic logicMonthlyPaymentDetail_;

	/** コンストラクター */
	public ReportOutEntryLogic() {
	}

	/**
	 * デフォルトロジックで生成する。
	 * 
	 * @param logicSettlement 予実Table(決済額)ロジック
	 */
	public ReportOutEntryLogic(SettlementForecastTableLogic logicSettlement) {
		// Sets only the settlement field, which getSettlementForecastList,
		// getSettlementForecastReport and the non-OW0090 branches of getSIMCTL and
		// getOrganizationCode read.
		this.logicSettlement_ = logicSettlement;
	}

	/**
	 * デフォルトロジックで生成する。
	 * 
	 * @param logicForecast 予実Table(予定額)ロジック
	 */
	public ReportOutEntryLogic(ForecastResultsTransitionTableLogic logicForecast) {
		// Sets only the forecast field, which getForecastResultsList, getForecastResultsReport and
		// the OW0090 branches of getSIMCTL and getOrganizationCode read.
		this.logicForecast_ = logicForecast;
	}

	
	/**
	 * 資金Tableロジック
	 * @param logicFinancing ロジック
	 */
	public ReportOutEntryLogic(FinancingTableLogic logicFinancing) {
		// Sets only the field read by getFinancingTableList, getFinancingTableSumByMonthList and
		// getFinancingTableReport.
		this.logicFinancing_ = logicFinancing;
	}

	/**
	 * 返済予定表Tableロジック
	 * @param logicRepInterest
	 */
	public ReportOutEntryLogic(RepaymentInterestpaymentScheduleLogic logicRepInterest) {
		// Sets only the field read by getRepaymentInterestpaymentScheduleList and
		// RepaymentInterestpaymentScheduleTableReport.
		this.logicRepInterest_ = logicRepInterest;
	}
	
	/**
	 * コンストラクタ
	 * @param logic ロジック
	 */
	public ReportOutEntryLogic(MonthlyPaymentDetailLogic logic) {
		// Sets only the field read by getMonthlyPaymentDetailReport.
		this.logicMonthlyPaymentDetail_ = logic;
	}
	
	
	/**
	 * システムマスタ情報を返す。
	 * 
	 * @param dto Dto
	 * @return システムマスタ
	 */
	public SIM_CTL getSIMCTL(SettlementForecastSearchDto dto) {

		// The program ID picks the logic. "OW0090" goes to the forecast logic, and any other ID,
		// null included, falls through to the settlement logic, so the instance must hold the
		// logic that matches the DTO's program ID.
		if ("OW0090".equals(dto.getPrgID())) {
			return logicForecast_.getSIMCTL(dto);
		}

		return logicSettlement_.getSIMCTL(dto);
	}

	
	/**
	 * 会社にて管理している組織コードを取得する。
	 * 
	 * @param dto Dto
	 * @return 組織情報
	 */
	public List<Object> getOrganizationCode(SettlementForecastSearchDto dto) {

		// Routes the same way as getSIMCTL: OW0090 reads organization codes through the forecast
		// logic, and every other ID reads them through the settlement logic.
		if ("OW0090".equals(dto.getPrgID())) {
			return logicForecast_.getOrganizationCode(dto);
		}

		return logicSettlement_.getOrganizationCode(dto);
	}

	/**
	 * 予実一体表（決済額）にて表示する項目をＤＢより取得する。
	 * 
	 * @param dto Dto
	 * @return 取得情報
	 * @throws TException 
	 */
	public List<Object> getSettlementForecastList(SettlementForecastSearchDto dto) throws TException {

		return logicSettlement_.getSettlementForecastList(dto);
	}

	
	/**
	 * 返済予定表を取得する。
	 * 
	 * @param dto Dto
	 * @return 返済予定表情報
	 * @throws Exception 
	 */
	public List<Object> getRepaymentInterestpaymentScheduleList(RepaymentInterestpaymentScheduleSearchDto dto) throws Exception {

		return logicRepInterest_.getRepaymentInterestpaymentScheduleList(dto);
	}
	
	

	
	/**
	 * ドキュメントを出力する。
	 * 
	 * @param lang 言語
	 * @param dto Dto
	 * @return 出力の情報
	 * @throws IOException 
	 * @throws TException 
	 */
	public byte[] getSettlementForecastReport(String lang, SettlementForecastSearchDto dto) throws IOException, TException {

		// The query runs before the report object exists, so a TException from it ends the method
		// before any report is built.
		List list = logicSettlement_.getSettlementForecastList(dto);

		SettlementForecastTableReport report = new SettlementForecastTableReport(lang);

		// The setters run before createReport, so these header values are already in place when
		// the report is built from the list.
		report.setOutputDivision(dto.getOutputDivision());
		report.setFiscalYear(dto.getFiscalYear());
		report.setCurCode(dto.getCurCode());
		// The rate is converted to text with String.valueOf before the report receives it.
		report.setRate(String.valueOf(dto.getRate()));
		report.createReport(list);

		return report.getBinary();
	}

	/** 
	 * 予実一体表（予定額）にて表示する項目をＤＢより取得する。
	 * 
	 * @param dto Dto
	 * @return 取得情報
	 * @throws TException 
	 */
	public List<Object> getForecastResultsList(SettlementForecastSearchDto dto) throws TException {

		return logicForecast_.getForecastResultsList(dto);
	}

	/**
	 * ドキュメントを出力する。
	 * 
	 * @param lang 言語
	 * @param dto Dto
	 * @return 出力の情報
	 * @throws IOException 
	 * @throws TException 
	 */
	public byte[] getForecastResultsReport(String lang, SettlementForecastSearchDto dto) throws IOException, TException {

		// Uses the same query as getForecastResultsList, so for a given DTO the document holds the
		// rows that method returns.
		List list = logicForecast_.getForecastResultsList(dto);

		ForecastResultsTransitionTableReport report = new ForecastResultsTransitionTableReport(lang);

		// Only the division's code field is passed here, so the DTO's output division must be
		// non-null. The settlement report instead passes the whole division object.
		report.setOutKbn(dto.getOutputDivision().code);
		report.setSubordinateCompany(dto.getSubordinateCompany());
		// The S, D and Y begin/end date pairs are passed to the report as they stand, without any
		// check or conversion here.
		report.setSBegin_YYMMDD(dto.getSBegin_YYMMDD());
		report.setSEnd_YYMMDD(dto.getSEnd_YYMMDD());
		report.setDBegin_YYMMDD(dto.getDBegin_YYMMDD());
		report.setDEnd_YYMMDD(dto.getDEnd_YYMMDD());
		report.setYBegin_YYMMDD(dto.getYBegin_YYMMDD());
		report.setYEnd_YYMMDD(dto.getYEnd_YYMMDD());
		report.setChkEntry(dto.getChkEntry());
		report.setChkApprove(dto.getChkApprove());
		report.createReport(list);

		return report.getBinary();
	}

	/**
	 * エクセル出力
	 * @param lang
	 * @param dto
	 * @return 実行結果
	 * @throws Exception 
	 */
	public byte[] getFinancingTableReport(String lang, FinancingTableSearchDto dto) throws Exception {
		// The report receives the whole DTO when it is constructed. The rows come from the
		// Excel-specific query, not from getFinancingTableList.
		FinancingTableReport report = new FinancingTableReport(lang, dto);
		List list = logicFinancing_.getFinancingTableListForExcel(dto);
		report.createReport(list);

		return report.getBinary();
		
	}
	
	/**
	 * 返済予定表 エクセル出力
	 * @param lang
	 * @param dto
	 * @return 実行結果
	 * @throws Exception 
	 */
	public byte[] RepaymentInterestpaymentScheduleTableReport(String lang, RepaymentInterestpaymentScheduleSearchDto dto) throws Exception {
		RepaymentInterestpaymentScheduleReport report = new RepaymentInterestpaymentScheduleReport(lang);
		// Rows come from the Excel-specific repayment query, and this report is built with
		// creatSheet rather than createReport.
		List<Object> list = logicRepInterest_.getRepaymentInterestpaymentScheduleForExcel(dto);
		
		report.creatSheet(list);

		return report.getBinary();
		
	}
	
	/**
	 * 資金TableList取得
	 * @param dto
	 * @return 資金Tableリスト
	 * @throws Exception
	 */
	public List getFinancingTableList(FinancingTableSearchDto dto) throws Exception {
		List list = null;
		// Returns whatever the financing logic returns, null included; the null set on the line
		// above is always overwritten.
		list = logicFinancing_.getFinancingTableList(dto);
		return list;
	}
	
	/**
	 * 資金TableList取得
	 * @param dto
	 * @return 資金Tableリスト
	 * @throws Exception
	 */
	public List getFinancingTableSumByMonthList(FinancingTableSearchDto dto) throws Exception {
		List list = null;
		// Passes the result through just as getFinancingTableList does, but uses the month-summed
		// query.
		list = logicFinancing_.getFinancingTableSumByMonthList(dto);
		return list;
	}

	/**
	 * 借入金マスタ 表用データ取得
	 * @param lang
	 * @param dto
	 * @throws IOException
	 * @throws Exception
	 */
	public byte[] getLoansPayableMasterReport(String lang, LoansPayableMasterSearchDto dto) throws IOException, Exception {

		LoansPayableMasterReport report = new LoansPayableMasterReport(lang);

		// The logic is looked up from the singleton container on every call, so this method works
		// whichever constructor built the instance.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		LoansInfoLogic logic = (LoansInfoLogic) container.getComponent(LoansInfoLogic.class);

		List list = logic.find(dto);

		// A null list and an empty list both raise W00100 before the report builds anything.
		if (list == null || list.isEmpty()) {
			throw new TException("W00100");
		}

		// The check includes the limit itself: 65534 rows pass, while 65535 or more raise W00213,
		// so createReport never receives a list that long.
		if (list.size() >= 65535) {
			throw new TException("W00213");
		}

		report.createReport(list);

		return report.getBinary();
	}

	/**
	 * 建造本契約入力(一覧) 表用データ取得
	 * @param lang
	 * @param dto
	 * @throws IOException
	 * @throws TException
	 */
	public byte[] getShipbuildingContractReport(String lang, ShipBuildSearchDto dto) throws IOException,
			TException {

		ShipbuildingContractInformationRegistrationReport report = new ShipbuildingContractInformationRegistrationReport(
				lang);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		ShipbuildingContractLogic logic = (ShipbuildingContractLogic) container
				.getComponent(ShipbuildingContractLogic.class);
		// The DTO reaches the logic only through init, because getSearchDtoList takes no argument.
		// init must therefore run before the list is read.
		logic.init(dto, null, null);
		List list = logic.getSearchDtoList();

		if (list == null || list.isEmpty()) {
			throw new TException("W00100");
		}

		// Applies the same empty check and the same 65535-row limit as the loans report.
		if (list.size() >= 65535) {
			throw new TException("W00213");
		}

		report.createReport(list);

		return report.getBinary();
	}

	/**
	 * チャーター(定期船)契約入力(一覧) 表用データ取得
	 * @param lang
	 * @param dto
	 * @throws IOException
	 * @throws TException
	 */
	public byte[] getCharteredingContractReport(String lang, CharteringContractSearchDto dto)
			throws IOException, TException {

		CharteredingContractInformationRegistrationReport report = new CharteredingContractInformationRegistrationReport(
				lang);

		S2Container container = SingletonS2ContainerFactory.getContainer();
		CharteringContractLogic logic = (CharteringContractLogic) container
				.getComponent(CharteringContractLogic.class);
		// As in the shipbuilding report, init receives the DTO before getHeaderList reads from the
		// logic's state.
		logic.init(dto, null, null);
		List list = logic.getHeaderList();

		if (list == null || list.isEmpty()) {
			throw new TException("W00100");
		}

		if (list.size() >= 65535) {
			throw new TException("W00213");
		}

		report.createReport(list);

		return report.getBinary();
	}
	
	/**
	 * 借入金 残高表Listロジック取得
	 * @return 借入金 残高表Listロジック
	 */
	public LoansPayableBalanceListLogic getLoansPayableBalanceList() {
		// Returns the container's component rather than a field, so callers get this logic even
		// from an instance built for another table.
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		return (LoansPayableBalanceListLogic) s2Container.getComponent(LoansPayableBalanceListLogic.class);
	}

	/**
	 * 月支払明細 エクセル出力
	 * @param lang
	 * @param dto
	 * @return 実行結果
	 * @throws Exception
	 */
	public byte[] getMonthlyPaymentDetailReport(String lang, MonthlyPaymentDetailSearchDto dto) throws Exception {
		
		// The report gets the DTO when it is constructed, before the monthly logic is initialized.
		MonthlyPaymentDetailReport report = new MonthlyPaymentDetailReport(lang, dto);
		
		
		// 単なる初期化処理
        this.logicMonthlyPaymentDetail_.init(dto);

        // 月支払明細データ取得
        List list = this.logicMonthlyPaymentDetail_.getSearchDtoList(); 
		
        // getSearchDtoList takes no argument and reads the state set by init(dto), so the two
        // calls above must stay in that order.
        report.createReport(list);
        
		return report.getBinary();
		
	}
	

}
