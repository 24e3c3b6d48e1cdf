package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.TransactionApproveList;

/**
 * 取引入力状況のエンティティ
 */
public interface TransactionApproveDao {
	
	public static final Class BEAN = TransactionApproveList.class;
	
	/**
	 * syu_code is bound as SyuCode. Because it is an array, one search can cover several kind
	 * codes.
	 */
	public static final String getTransactionApproveInfo_ARGS 
		= "KaiCode, DateFrom, DateTo, DenNoFrom, DenNoTo, OfficeCode, EmpCode, UpKbn, SyuCode";
	/**
	 * HB_DEAL_HDR_INFOから会社コード、開始処理日、終了処理日、開始伝票番号、終了伝票番号、
	 * 拠点コード、起票者コード、更新区分がPERILY。
	 * @param kaiCode
	 * @param dateFrom
	 * @param dateTo
	 * @param denNoFrom
	 * @param denNoTo
	 * @param officeCode
	 * @param empCode
	 * @param upKbn
	 * @array syu_code 空以外はすべて
	 * @return 取引入力状況情報
	 */
	public List<Object> getTransactionApproveInfo(String kaiCode,
                                          Date dateFrom,
                                          Date dateTo,
                                          String denNoFrom,
                                          String denNoTo,
                                          String officeCode,
                                          String empCode,
                                          String upKbn,
                                          String[] syu_code);
	/**
	 * 自動作成一覧の取引入力状況情報を返す
	 * @param kaiCode
	 * @param dateFrom
	 * @param dateTo
	 * @param denNoFrom
	 * @param denNoTo
	 * @param officeCode
	 * @param empCode
	 * @param upKbn
	 * @array syu_code 空以外はすべて
	 * @return 取引入力状況情報
	 */
	public static final String getAutoMakingList_ARGS 
	= "KaiCode, DateFrom, DateTo, DenNoFrom, DenNoTo, OfficeCode, EmpCode, UpKbn, syuCode";
	/**
	 * The Javadoc above the bind list documents this method. It takes the same nine parameters as
	 * getTransactionApproveInfo, with the array bound as syuCode.
	 */
	public List<Object> getAutoMakingList(String kaiCode,
                                  Date dateFrom,
                                  Date dateTo,
                                  String denNoFrom,
                                  String denNoTo,
                                  String officeCode,
                                  String empCode,
                                  String upKbn,
                                  String[] syu_code);

	/** 集計されたデータがあるかチェック */
	public static final String getSettledDataCount_SQL =
		"SELECT COUNT(*) AS count FROM HB_DEAL_DTL WHERE HDD_COMP_KBN = 1 AND HDD_KAI_CODE = /*KaiCode*/ AND HDD_DEN_NO IN /*DenNO*/('','') ";

	/** 集計されたデータがあるかチェック */
	public static final String getSettledDataCount_ARGS = "KaiCode,DenNO";

	/**
	 * The SQL above binds KaiCode as one value and expands the DenNO array into the IN list, where
	 * ('','') is only a placeholder. A count above zero means at least one of the slips has detail
	 * rows with HDD_COMP_KBN = 1.
	 */
	public List<Object> getSettledDataCount(String kaiCode, String[] denNo);
}
