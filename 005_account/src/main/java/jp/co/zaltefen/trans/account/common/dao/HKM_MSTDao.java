package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.HKM_MST;

/**
 * 補助科目マスタDAO
 */
public interface HKM_MSTDao {

	/** BEAN */
	Class BEAN = HKM_MST.class;

	/** searchHkmMstDataメソッド引数の宣言順 */
	String searchHkmMstData_ARGS = "kaiCode,kmkCode,hkmCode,hkmName,hkmName_K,slipDate,furikaeFlg,nyuKin,shutsuKin,"
		+ "startCode,endCode,keihiFlg,saimuFlg,saikenFlg,saikesiFlg,sisanFlg,siharaiFlg";

	/**
	 * 共通マスタ（補助科目マスタ）検索
	 * 
	 * @return List<HKM_MST>
	 */
	List searchHkmMstData(String kaiCode, String kmkCode, String hkmCode, String hkmName, String hkmNameK,
		Date slipDate, String furikaeFlg, String nyuKin, String shutsuKin, String startCode, String endCode,
		String keihiFlg, String saimuFlg, String saikenFlg, String saikesiFlg, String sisanFlg, String siharaiFlg);

	/** searchHkmNameSメソッド引数の宣言順 */
	String searchHkmNameS_ARGS = "slipDate,kaiCode,kmkCode,hkmCode,nyuKin,shutsuKin,furikaeFlg,keihiFlg,saimuFlg,"
		+ "saikenFlg,saikesiFlg,sisanFlg,siharaiFlg";

	/**
	 * 補助科目の存在チェック（名称取得）
	 * 
	 * @return HKM_MST
	 */
	HKM_MST searchHkmNameS(Date slipDate, String kaiCode, String kmkCode, String hkmCode, String nyuKin,
		String shutsuKin, String furikaeFlg, String keihiFlg, String saimuFlg, String saikenFlg, String saikesiFlg,
		String sisanFlg, String siharaiFlg);
}
