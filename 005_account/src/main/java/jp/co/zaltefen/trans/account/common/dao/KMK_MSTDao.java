package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.KMK_MST;

/**
 * 勘定科目マスタDAO
 */
public interface KMK_MSTDao {

	/** BEAN */
	Class BEAN = KMK_MST.class;

	/** searchKmkMstDataメソッド引数の宣言順 */
	String searchKmkMstData_ARGS = "kaiCode,kmkCode,kmkName,kmkName_K,slipDate,kesiKbn,sumKbn,kmkCntGl,bmnCode,excFlg,"
		+ "nyuKin,shutsuKin,furikaeFlg,startCode,endCode,kmkCntUnAr,keihiFlg,saimuFlg,saikenFlg,saikesiFlg,sisanFlg,siharaiFlg";

	/**
	 * 共通マスタ（勘定科目マスタ）検索
	 * 
	 * @return List<KMK_MST>
	 */
	List searchKmkMstData(String kaiCode, String kmkCode, String kmkName, String kmkNameK, Date slipDate,
		String kesiKbn, String sumKbn, String kmkCntGl, String bmnCode, String excFlg, String nyuKin, String shutsuKin,
		String furikaeFlg, String startCode, String endCode, String kmkCntUnAr, String keihiFlg, String saimuFlg,
		String saikenFlg, String saikesiFlg, String sisanFlg, String siharaiFlg);

	/** searchKmkTkMstDataメソッド引数の宣言順 */
	String searchKmkTkMstData_ARGS = "kaiCode,kmkCode,kmkName,kmkName_K,kmtCode,startCode,endCode";

	/**
	 * 勘定科目取引先マスタ（科目体系）で勘定科目を検索
	 * 
	 * @return List<KMK_MST>
	 */
	List searchKmkTkMstData(String kaiCode, String kmkCode, String kmkName, String kmkNameK, String kmtCode,
		String startCode, String endCode);

	/** searchKmkNameSメソッド引数の宣言順 */
	String searchKmkNameS_ARGS = "slipDate,kaiCode,bmnCode,kmkCode,sumKbn,kmkCntGl,nyuKin,shutsuKin,kesiKbn,excFlg,furikaeFlg";

	/**
	 * 勘定科目の存在チェック（名称取得）
	 * 
	 * @return KMK_MST
	 */
	KMK_MST searchKmkNameS(Date slipDate, String kaiCode, String bmnCode, String kmkCode, String sumKbn,
		String kmkCntGl, String nyuKin, String shutsuKin, String kesiKbn, String excFlg, String furikaeFlg);

	/** findKmkNameSメソッド引数の宣言順 */
	String findKmkNameS_ARGS = "slipDate,kaiCode,bmnCode,kmkCode,sumKbn,kmkCntGl,nyuKin,shutsuKin,kesiKbn,excFlg,furikaeFlg,"
		+ "kmkCntAr,kmkCntAp,kmkCntUnAr,keihiFlg,saimuFlg,saikenFlg,saikesiFlg,sisanFlg,siharaiFlg";

	/**
	 * 勘定科目の存在チェック（名称取得、区分フラグ付き）
	 * 
	 * @return KMK_MST
	 */
	KMK_MST findKmkNameS(Date slipDate, String kaiCode, String bmnCode, String kmkCode, String sumKbn,
		String kmkCntGl, String nyuKin, String shutsuKin, String kesiKbn, String excFlg, String furikaeFlg,
		String kmkCntAr, String kmkCntAp, String kmkCntUnAr, String keihiFlg, String saimuFlg, String saikenFlg,
		String saikesiFlg, String sisanFlg, String siharaiFlg);
}
