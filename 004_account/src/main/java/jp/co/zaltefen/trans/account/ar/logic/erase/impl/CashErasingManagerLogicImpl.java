/*
 * Serves the cash-erasing screen as a facade: the list, erasing and policy-master methods each
 * fetch the matching logic component from the Seasar2 singleton container on every call and
 * delegate to it. getArNhsRound instead reads the AR_NHS_MST row itself through an injected DAO.
 * The container must be initialised before any delegating method runs.
 */
package jp.co.zaltefen.trans.account.ar.logic.erase.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.ar.dao.AR_NHS_MSTDao;
import jp.co.zaltefen.trans.account.ar.entity.AR_NHS_MSTDto;
import jp.co.zaltefen.trans.account.ar.logic.balance.AccountsReceivableBalanceLogic;
import jp.co.zaltefen.trans.account.ar.logic.deposit.DepositDataFindLogic;
import jp.co.zaltefen.trans.account.ar.logic.erase.CashErasingLogic;
import jp.co.zaltefen.trans.account.ar.logic.erase.CashErasingManagerLogic;
import jp.co.zaltefen.trans.account.ar.logic.erase.CashInPolicyMstLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 
 * 入金消込
 * 
 */
public class CashErasingManagerLogicImpl implements CashErasingManagerLogic {

	/**
	 * Public, and also overwritten by getArNhsRound, so it holds the master row from the most
	 * recent call until replaced.
	 */
	public AR_NHS_MSTDto ar_NHS_MSTDto;

	private AR_NHS_MSTDao arnhsdao;

	@Override
	@SuppressWarnings("unchecked")
	public List<Object> getCashList(Map<String, Object> conditionMap) {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		DepositDataFindLogic depositDataFindLogic = (DepositDataFindLogic) s2Container
				.getComponent(DepositDataFindLogic.class);
		// The caller's map is passed on unchanged, with the fixed type argument "TYPE_ERASE"
		// added.
		return depositDataFindLogic.getCashList(conditionMap, "TYPE_ERASE");
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<Object> getBalanceList(Map<String, Object> conditionMap) {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		AccountsReceivableBalanceLogic accountsReceivableBalanceLogic = (AccountsReceivableBalanceLogic) s2Container
				.getComponent(AccountsReceivableBalanceLogic.class);
		return accountsReceivableBalanceLogic.getBalanceList(conditionMap);
	}

	@Override
	public void erasingCash(Map<String, Object> conditionMap) {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		CashErasingLogic cashErasingLogic = (CashErasingLogic) s2Container
				.getComponent(CashErasingLogic.class);
		// The whole condition map is forwarded as is to the container's CashErasingLogic
		// component.
		cashErasingLogic.erasingCash(conditionMap);
	}

	@Override
	public CashInPolicyMstLogic getCashInPolicyMst() {
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		return (CashInPolicyMstLogic) s2Container
				.getComponent(CashInPolicyMstLogic.class);
	}

	@Override
	public Map<String, Object> getArNhsRound(Map<String, Object> conditionMap) {

		Map<String, Object> returnMap = new HashMap<String, Object>();

		String kaiCode = (String) conditionMap.get("kaiCode");

		AR_NHS_MSTDto nhsMstDto = arnhsdao.getArNhsMst(kaiCode);
		ar_NHS_MSTDto = nhsMstDto;
		// Returns the fee start and end amounts under the keys strKin and endKin; kaiCode must be
		// a string in the map, and the DAO must already be injected through setArnhsdao.
		returnMap.put("strKin", nhsMstDto.getNHS_TESU_STR_KIN());
		returnMap.put("endKin", nhsMstDto.getNHS_TESU_END_KIN());

		return returnMap;
	}

	public AR_NHS_MSTDto getAR_NHS_MSTDto() {
		return ar_NHS_MSTDto;
	}

	public void setAr_NHS_MSTDto(AR_NHS_MSTDto ar_NHS_MSTDto) {
		this.ar_NHS_MSTDto = ar_NHS_MSTDto;
	}

	/**
	 * @param arnhsdao セットする arnhsdao
	 */
	public void setArnhsdao(AR_NHS_MSTDao arnhsdao) {
		this.arnhsdao = arnhsdao;
	}
}
