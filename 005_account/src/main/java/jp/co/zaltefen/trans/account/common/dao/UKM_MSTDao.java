package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.UKM_MST;

/**
 * 内訳科目マスタDAO
 */
public interface UKM_MSTDao {

	/** BEAN */
	Class BEAN = UKM_MST.class;

	/** searchUkmMstDataメソッド引数の宣言順 */
	String searchUkmMstData_ARGS = "kaiCode,kmkCode,hkmCode,ukmCode,ukmName,ukmName_K,slipDate,furikaeFlg,nyuKin,"
		+ "shutsuKin,startCode,endCode,keihiFlg,saimuFlg,saikenFlg,saikesiFlg,sisanFlg,siharaiFlg";

	/**
	 * 共通マスタ（内訳科目マスタ）検索
	 * 
	 * @return List<UKM_MST>
	 */
	List searchUkmMstData(String kaiCode, String kmkCode, String hkmCode, String ukmCode, String ukmName,
		String ukmNameK, Date slipDate, String furikaeFlg, String nyuKin, String shutsuKin, String startCode,
		String endCode, String keihiFlg, String saimuFlg, String saikenFlg, String saikesiFlg, String sisanFlg,
		String siharaiFlg);

	/** searchUkmNameSメソッド引数の宣言順 */
	String searchUkmNameS_ARGS = "slipDate,kaiCode,kmkCode,hkmCode,ukmCode,nyuKin,shutsuKin,furikaeFlg,keihiFlg,"
		+ "saimuFlg,saikenFlg,saikesiFlg,sisanFlg,siharaiFlg";

	/**
	 * 内訳科目の存在チェック（名称取得）
	 * 
	 * @return UKM_MST
	 */
	UKM_MST searchUkmNameS(Date slipDate, String kaiCode, String kmkCode, String hkmCode, String ukmCode,
		String nyuKin, String shutsuKin, String furikaeFlg, String keihiFlg, String saimuFlg, String saikenFlg,
		String saikesiFlg, String sisanFlg, String siharaiFlg);
}
