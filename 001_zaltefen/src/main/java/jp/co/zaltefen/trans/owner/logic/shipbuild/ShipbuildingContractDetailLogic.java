/*
 * Lists, inserts and deletes shipbuilding contract detail rows and gives each listed row the rate
 * for its due date's fiscal year. The call order matters: init supplies the search DTO that
 * getList queries with and the entity that insert writes. setDao supplies the detail DAO that
 * insert and delete use, because the constructor sets only the three lookup DAOs.
 */
package jp.co.zaltefen.trans.owner.logic.shipbuild;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.owner.dao.OW_SHIPBUILD_DTLDao;
import jp.co.zaltefen.trans.owner.dao.RateDao;
import jp.co.zaltefen.trans.owner.dao.ShipBuildDtlListDao;
import jp.co.zaltefen.trans.owner.dao.ShipBuildDtlRateDao;
import jp.co.zaltefen.trans.owner.entity.OW_RATE_MANAGE_MST;
import jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_DTL;

/**
 * 造船契約詳細条件ロジッククラス
 */
public class ShipbuildingContractDetailLogic {

	/**造船契約Detail登録ダオ*/
	private OW_SHIPBUILD_DTLDao dtldao;

	/**造船契約レートダオ*/
	private ShipBuildDtlRateDao shipbuilddtlratedao;

	/**レートダオ*/
	private RateDao ratedao;

	/**造船契約レートListダオ*/
	private ShipBuildDtlListDao shipbuilddtlListdao;

	/**RateListDto*/
	private RateListDto rateListDto;

	/**ShipBuildDtlSearchDto*/
	private ShipBuildDtlSearchDto dto;

	/** 造船契約Detailエンティティ*/
	private OW_SHIPBUILD_DTL m_OW_SHIPBUILD_DTL;

	/**
	 * コンストラクタ
	 * @param shipbuilddtlratedao 
	 * @param ratedao 
	 * @param shipbuilddtlListdao 
	 */
	public ShipbuildingContractDetailLogic(ShipBuildDtlRateDao shipbuilddtlratedao, RateDao ratedao,
		ShipBuildDtlListDao shipbuilddtlListdao) {
		this.shipbuilddtlratedao = shipbuilddtlratedao;
		this.ratedao = ratedao;
		this.shipbuilddtlListdao = shipbuilddtlListdao;
	}

	/**
	 * @param _dtldao 
	 */
	public void setDao(OW_SHIPBUILD_DTLDao _dtldao) {
		this.dtldao = _dtldao;
	}

	/**
	 * 会社コードと船舶コードで詳細を削除する
	 * @param kaiCode 
	 * @param vessCode 
	 */
	public void delete(String kaiCode, String vessCode) {
		ShipBuildHdrSearchDto dto = new ShipBuildHdrSearchDto();
		dto.setKaiCode(kaiCode);
		dto.setVessCode(vessCode);
		// Deletes by company code and vessel code, passing them in a header search DTO.
		dtldao.delete(dto);
	}

	/**
	 * 詳細一覧を取得し、決済日の会計年度のレートを設定する
	 * @param kaiCode 
	 * @return List
	 * @throws ParseException 
	 */
	public List getList(String kaiCode) throws ParseException {
		List list = null;
		// The query uses the DTO stored by init; the kaiCode argument serves only the fiscal-year
		// calculation below.
		list = this.shipbuilddtlListdao.getSearchDtlDtoList(this.dto);

		List newList = new ArrayList();
		if (list != null) {
			Iterator ite = list.iterator();
			ShipBuildDtlListDto shipdto = null;
			String duedate = null;
			while (ite.hasNext()) {
				shipdto = new ShipBuildDtlListDto();
				shipdto = (ShipBuildDtlListDto) ite.next();
				// Any ParseException from the date or fiscal-year helpers is not caught here and
				// propagates to the caller.
				duedate = DateUtil.toYMDString(shipdto.getDUE_DATE());

				// Rows whose due date is null, empty or shorter than four characters get no rate
				// and keep the default "".
				if (duedate != null && !duedate.equals("") && duedate.length() >= 4) {
					//会計年度取得
					MaxFiscalYearDto yeardto = new MaxFiscalYearDto();
					String year = String.valueOf(BizUtil.getFiscalYear(duedate, kaiCode));
					yeardto.setDueYear(year);

					// A returned 0 is treated as no rate and replaced by "1.00"; any other value
					// goes through String.valueOf, so 110.5 becomes "110.5".
					double rate = this.shipbuilddtlratedao.getShipBuildDtlRate(yeardto);
					if (rate == 0) {
						shipdto.setRate("1.00");
					} else {
						shipdto.setRate(String.valueOf(rate));

					}

				}
				newList.add(shipdto);
			}

		}
		// The rows carry their rates because each one was updated in place; a null DAO result is
		// returned as null.
		return list;
	}

	/**
	 * 
	 * @param dto 
	 * @param entity 
	 */
	public void init(ShipBuildDtlSearchDto dto, OW_SHIPBUILD_DTL entity) {
		this.dto = dto;
		this.m_OW_SHIPBUILD_DTL = entity;

	}

	/**
	 * @see jp.co.zaltefen.trans.owner.logic.shipbuild.ShipbuildingContractDetailLogic#insert()
	 */
	public void insert() {
		// Writes the entity from init through the DAO from setDao, so both must be set first.
		this.dtldao.insert(m_OW_SHIPBUILD_DTL);
	}

	/**
	 * @see jp.co.zaltefen.trans.owner.logic.shipbuild.ShipbuildingContractDetailLogic#getMaxFiscalYear(jp.co.zaltefen.trans.owner.logic.shipbuild.RateListDto)
	 */
	public OW_RATE_MANAGE_MST getMaxFiscalYear(RateListDto dto) {
		OW_RATE_MANAGE_MST enity = null;
		enity = ratedao.getMaxFiscalYear(dto);
		return enity;
	}

	/**
	 * @see jp.co.zaltefen.trans.owner.logic.shipbuild.ShipbuildingContractDetailLogic#getRateListDto(java.lang.String)
	 */
	public RateListDto getRateListDto(String maxYear) {
		this.rateListDto = new RateListDto();
		// Integer.parseInt throws NumberFormatException on a non-integer string; the new DTO also
		// replaces the rateListDto field.
		rateListDto.setFISCAL_YEAR(Integer.parseInt(maxYear));
		return rateListDto;
	}
}
