package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaKnr3Mst;

/**
 * 資産系管理マスター(M_FA_KANRI_3 : FA_KNR_3_MST)を扱う.<br>
 * 
 */
public interface FaKnr3InfoManager {

	/**
	 * @param kaiCode
	 * @param knrCode
	 * @return 資産系管理マスター
	 * @throws Exception
	 */
	public FaKnr3Mst getFaKnr3Info(String kaiCode, String knrCode) throws Exception;

	/**
	 * @param searchCond
	 * @return 資産系管理マスター
	 * @throws Exception
	 */
	public List<FaKnr3Mst> getFaKnr3Info(FaKnr3MasterSearchCondition searchCond) throws Exception;

	/**
	 * 資産系管理マスターを削除する.<br>
	 * 
	 * @param bean
	 * @throws Exception
	 */
	public void deleteFaKnr3Info(FaKnr3Mst bean) throws Exception;

	/**
	 * 資産系管理マスターを登録する.<br>
	 * 
	 * @param bean
	 * @throws Exception
	 */
	public void entryFaKnr3Info(FaKnr3Mst bean) throws Exception;

}
