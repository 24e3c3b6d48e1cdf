package jp.co.zaltefen.trans.master.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;

/**
 * AP_CBK_MST の DAO
 */
public interface AP_CBK_MSTDao {

	/** エンティティ */
	public static final Class BEAN = AP_CBK_MST.class;

	/** getAP_CBK_MSTByKaicodecbkcbkcode の引数 */
	public static final String getAP_CBK_MSTByKaicodecbkcbkcode_ARGS = "KAI_CODE, CBK_CBK_CODE";

	/**
	 * @param kaiCode kaiCode
	 * @param cbkCode cbkCode
	 * @return AP_CBK_MST
	 */
	public AP_CBK_MST getAP_CBK_MSTByKaicodecbkcbkcode(String kaiCode, String cbkCode);

	/** searchCommonCbkMstData の引数 (SQL: AP_CBK_MSTDao_searchCommonCbkMstData.sql) */
	public static final String searchCommonCbkMstData_ARGS = "kaiCode, cbkCode, cbkName, yknNo, outFbOnly, empFbOnly, slipDate";

	/**
	 * @param kaiCode kaiCode
	 * @param cbkCode cbkCode
	 * @param cbkName cbkName
	 * @param yknNo yknNo
	 * @param outFbOnly outFbOnly
	 * @param empFbOnly empFbOnly
	 * @param slipDate slipDate
	 * @return List&lt;AP_CBK_MST&gt;
	 */
	public List<AP_CBK_MST> searchCommonCbkMstData(String kaiCode, String cbkCode, String cbkName, String yknNo, boolean outFbOnly, boolean empFbOnly, Date slipDate);

	/** getCbkMstData の引数 (SQL: AP_CBK_MSTDao_getCbkMstData.sql) */
	public static final String getCbkMstData_ARGS = "kaiCode, cbkCode, slipDate";

	/**
	 * @param kaiCode kaiCode
	 * @param cbkCode cbkCode
	 * @param slipDate slipDate
	 * @return List&lt;AP_CBK_MST&gt;
	 */
	public List<AP_CBK_MST> getCbkMstData(String kaiCode, String cbkCode, Date slipDate);

	/** searchApCbkMstData の引数 (SQL: AP_CBK_MSTDao_searchApCbkMstData.sql) */
	public static final String searchApCbkMstData_ARGS = "kaiCode, bnkCode, bnkName, yknNo, outKbn";

	/**
	 * @param kaiCode kaiCode
	 * @param bnkCode bnkCode
	 * @param bnkName bnkName
	 * @param yknNo yknNo
	 * @param outKbn outKbn
	 * @return List&lt;AP_CBK_MST&gt;
	 */
	public List<AP_CBK_MST> searchApCbkMstData(String kaiCode, String bnkCode, String bnkName, String yknNo, int outKbn);

	/** getCbkName の引数 (SQL: AP_CBK_MSTDao_getCbkName.sql) */
	public static final String getCbkName_ARGS = "kaiCode, cbkCode, cbkKbn, tableSpace";

	/**
	 * @param kaiCode kaiCode
	 * @param cbkCode cbkCode
	 * @param cbkKbn cbkKbn
	 * @param tableSpace tableSpace
	 * @return AP_CBK_MST
	 */
	public AP_CBK_MST getCbkName(String kaiCode, String cbkCode, String cbkKbn, String tableSpace);

	/** getAP_CBK_MSTByKaicodecbkcbkcodeoutfbkbn の条件 */
	public static final String getAP_CBK_MSTByKaicodecbkcbkcodeoutfbkbn_QUERY = "KAI_CODE = ? AND CBK_CBK_CODE = ? AND CBK_OUT_FB_KBN = 1";

	/**
	 * @param kaiCode kaiCode
	 * @param cbkCode cbkCode
	 * @return AP_CBK_MST
	 */
	public AP_CBK_MST getAP_CBK_MSTByKaicodecbkcbkcodeoutfbkbn(String kaiCode, String cbkCode);

	/** getAP_CBK_MSTfbInfo の引数 (SQL: AP_CBK_MSTDao_getAP_CBK_MSTfbInfo.sql) */
	public static final String getAP_CBK_MSTfbInfo_ARGS = "kaiCode, cbkCode, fbKbn";

	/**
	 * @param kaiCode kaiCode
	 * @param cbkCode cbkCode
	 * @param fbKbn fbKbn
	 * @return AP_CBK_MST
	 */
	public AP_CBK_MST getAP_CBK_MSTfbInfo(String kaiCode, String cbkCode, String fbKbn);
}
