package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaKnr2Mst;

/**
 * 資産系管理マスター(M_FA_KANRI_2 : FA_KNR_2_MST)を扱う.<br>
 * 
 */
public interface FaKnr2InfoManager {

	/**
	 * @param kaiCode
	 * @param knrCode
	 * @return 資産系管理マスター
	 * @throws Exception
	 */
	public FaKnr2Mst getFaKnr2Info(String kaiCode, String knrCode) throws Exception;

	/**
	 * @param searchCond
	 * @return 資産系管理マスター
	 * @throws Exception
	 */
	public List<FaKnr2Mst> getFaKnr2Info(FaKnr2MasterSearchCondition searchCond) throws Exception;

	/**
	 * 資産系管理マスターを削除する.<br>
	 * 
	 * @param bean
	 * @throws Exception
	 */
	public void deleteFaKnr2Info(FaKnr2Mst bean) throws Exception;

	/**
	 * 資産系管理マスターを登録する.<br>
	 * 
	 * @param bean
	 * @throws Exception
	 */
	public void entryFaKnr2Info(FaKnr2Mst bean) throws Exception;

}
