package jp.co.zaltefen.trans.account.fa.logic.info;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaDetailMst;

/**
 * 内訳マスター(M_FA_DETAIL : FA_DET_MST)を扱う.<br>
 * 
 */
public interface FaDetailInfoManager {

	/**
	 * @param kaiCode
	 * @param consCode
	 * @param detCode
	 * @return 内訳マスター
	 * @throws Exception
	 */
	public FaDetailMst getFaDetailInfo(String kaiCode, String consCode, String detCode) throws Exception;

	/**
	 * @param searchCond
	 * @return 内訳マスター
	 * @throws Exception
	 */
	public List<FaDetailMst> getFaDetailInfo(FaDetailMasterSearchCondition searchCond) throws Exception;

	/**
	 * 内訳マスターデータを削除する.<br>
	 * 
	 * @param bean
	 * @throws Exception
	 */
	public void deleteFaDetailInfo(FaDetailMst bean) throws Exception;

	/**
	 * 内訳マスターデータを登録する.<br>
	 * 
	 * @param bean
	 * @throws Exception
	 */
	public void entryFaDetailInfo(FaDetailMst bean) throws Exception;

}
