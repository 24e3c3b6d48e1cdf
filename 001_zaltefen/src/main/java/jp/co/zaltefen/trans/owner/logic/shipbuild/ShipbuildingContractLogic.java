package jp.co.zaltefen.trans.owner.logic.shipbuild;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_HDR;

/**
 * 造船契約ロジック
 */
public interface ShipbuildingContractLogic {

	/**
	 * @see jp.co.zaltefen.trans.owner.logic.shipbuild.ShipbuildingContractLogic#init(jp.co.zaltefen.trans.owner.logic.shipbuild.ShipBuildSearchDto, jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_HDR, java.util.List)
	 * @param dto 
	 * @param dto1 
	 * @param shipDto 
	 */
	void init(ShipBuildSearchDto dto, OW_SHIPBUILD_HDR dto1, List<OW_SHIPBUILD_DTL> shipDto);

	/**
	 * @see jp.co.zaltefen.trans.owner.logic.shipbuild.ShipbuildingContractLogic#findrecord()
	 * @throws TException 
	 */
	void findrecord() throws TException;

	/**
	 * @see jp.co.zaltefen.trans.owner.logic.shipbuild.ShipbuildingContractLogic#insert()
	 * @throws TException 
	 */
	void insert() throws TException;

	/**
	 * @see jp.co.zaltefen.trans.owner.logic.shipbuild.ShipbuildingContractLogic#getDetail()
	 * @return ShipbuildingContractDetailLogic
	 */
	ShipbuildingContractDetailLogic getDetail();

	/**
	 * @see jp.co.zaltefen.trans.owner.logic.shipbuild.ShipbuildingContractLogic#update()
	 * @throws TException 
	 */
	void update() throws TException;

	/**
	 * @see jp.co.zaltefen.trans.owner.logic.shipbuild.ShipbuildingContractLogic#delete()
	 */
	void delete();

	/**
	 * @see jp.co.zaltefen.trans.owner.logic.shipbuild.ShipbuildingContractLogic#getSearchDtoList()
	 * @return List
	 */
	List getSearchDtoList();

	/**
	 * @see jp.co.zaltefen.trans.owner.logic.shipbuild.ShipbuildingContractLogic#getMaxFiscalYear(java.lang.String)
	 * @param vesselCode 
	 * @return String
	 */
	String getMaxFiscalYear(String vesselCode);

}
