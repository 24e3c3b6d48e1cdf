package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaKnr1Mst;

/**
 * 資産系管理マスター(M_FA_KANRI_1 : FA_KNR_1_MST)を扱う.<br>
 * 
 */
public interface FaKnr1InfoManager {

	/**
	 * @param kaiCode
	 * @param knrCode
	 * @return 資産系管理マスター
	 * @throws Exception
	 */
	public FaKnr1Mst getFaKnr1Info(String kaiCode, String knrCode) throws Exception;

	/**
	 * @param searchCond
	 * @return 資産系管理マスター
	 * @throws Exception
	 */
	public List<FaKnr1Mst> getFaKnr1Info(FaKnr1MasterSearchCondition searchCond) throws Exception;

	/**
	 * 資産系管理マスターを削除する.<br>
	 * 
	 * @param bean
	 * @throws Exception
	 */
	public void deleteFaKnr1Info(FaKnr1Mst bean) throws Exception;

	/**
	 * 資産系管理マスターを登録する.<br>
	 * 
	 * @param bean
	 * @throws Exception
	 */
	public void entryFaKnr1Info(FaKnr1Mst bean) throws Exception;

}
