package jp.co.zaltefen.trans.master.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * SWK_DTL の DAO
 */
public interface SWK_DTLDao {

	/** エンティティ */
	public static final Class BEAN = SWK_DTL.class;

	/** getSwkDtlInfo の引数 (SQL: SWK_DTLDao_getSwkDtlInfo.sql) */
	public static final String getSwkDtlInfo_ARGS = "kaiCode, denDateFrom, denDateTo, denNoFrom, denNoTo";

	/**
	 * @param kaiCode kaiCode
	 * @param denDateFrom denDateFrom
	 * @param denDateTo denDateTo
	 * @param denNoFrom denNoFrom
	 * @param denNoTo denNoTo
	 * @return List&lt;SWK_DTL&gt;
	 */
	public List<SWK_DTL> getSwkDtlInfo(String kaiCode, Date denDateFrom, Date denDateTo, String denNoFrom, String denNoTo);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int updateDetail(SWK_DTL bean);

	/** getTukeOriginalCompany の引数 (SQL: SWK_DTLDao_getTukeOriginalCompany.sql) */
	public static final String getTukeOriginalCompany_ARGS = "denNo";

	/**
	 * @param denNo denNo
	 * @return String
	 */
	public String getTukeOriginalCompany(String denNo);

	/** getAllTukeCompany の引数 (SQL: SWK_DTLDao_getAllTukeCompany.sql) */
	public static final String getAllTukeCompany_ARGS = "denNo";

	/**
	 * @param denNo denNo
	 * @return List&lt;SWK_DTL&gt;
	 */
	public List<SWK_DTL> getAllTukeCompany(String denNo);

	/** getCountByUpdateDivision の引数 (SQL: SWK_DTLDao_getCountByUpdateDivision.sql) */
	public static final String getCountByUpdateDivision_ARGS = "denNo, updKbn";

	/**
	 * @param denNo denNo
	 * @param updKbn updKbn
	 * @return int
	 */
	public int getCountByUpdateDivision(String denNo, int[] updKbn);

	/** getSWK_DTLByKaicodeSwkdennoSwkGyono の引数 */
	public static final String getSWK_DTLByKaicodeSwkdennoSwkGyono_ARGS = "KAI_CODE, SWK_DEN_NO, SWK_GYO_NO";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @param gyoNo gyoNo
	 * @return SWK_DTL
	 */
	public SWK_DTL getSWK_DTLByKaicodeSwkdennoSwkGyono(String kaiCode, String denNo, String gyoNo);

	/** getSWK_DTLByKaicodeSwkdendateSwkdennoSwkGyono の引数 */
	public static final String getSWK_DTLByKaicodeSwkdendateSwkdennoSwkGyono_ARGS = "KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO";

	/**
	 * @param kaiCode kaiCode
	 * @param denDate denDate
	 * @param denNo denNo
	 * @param gyoNo gyoNo
	 * @return List
	 */
	public List getSWK_DTLByKaicodeSwkdendateSwkdennoSwkGyono(String kaiCode, Date denDate, String denNo, String gyoNo);

	/** updateClearanceData の引数 (SQL: SWK_DTLDao_updateClearanceData.sql) */
	public static final String updateClearanceData_ARGS = "kaiCode, denNo, kesiDate, usrId, prgId";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @param kesiDate kesiDate
	 * @param usrId usrId
	 * @param prgId prgId
	 * @return int
	 */
	public int updateClearanceData(String kaiCode, String denNo, Date kesiDate, String usrId, String prgId);

	/** updateForSeiDenNoDenDate の引数 (SQL: SWK_DTLDao_updateForSeiDenNoDenDate.sql) */
	public static final String updateForSeiDenNoDenDate_ARGS = "kaiCode, denNo, gyoNo, sousaiDenNo, sousaiDate, prgId, usrId, updDate";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @param gyoNo gyoNo
	 * @param sousaiDenNo sousaiDenNo
	 * @param sousaiDate sousaiDate
	 * @param prgId prgId
	 * @param usrId usrId
	 * @param updDate updDate
	 * @return int
	 */
	public int updateForSeiDenNoDenDate(String kaiCode, String denNo, String gyoNo, String sousaiDenNo, Date sousaiDate, String prgId, String usrId, Date updDate);

	/** updateForSeiDenNo の引数 (SQL: SWK_DTLDao_updateForSeiDenNo.sql) */
	public static final String updateForSeiDenNo_ARGS = "kaiCode, denNo, gyoNo, updDate, prgId, usrId";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @param gyoNo gyoNo
	 * @param updDate updDate
	 * @param prgId prgId
	 * @param usrId usrId
	 * @return int
	 */
	public int updateForSeiDenNo(String kaiCode, String denNo, String gyoNo, Date updDate, String prgId, String usrId);

	/** deleteByKaicodeDenno の条件 */
	public static final String deleteByKaicodeDenno_QUERY = "KAI_CODE = ? AND SWK_DEN_NO = ?";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return int
	 */
	public int deleteByKaicodeDenno(String kaiCode, String denNo);

	/** updateKbnDateId の引数 (SQL: SWK_DTLDao_updateKbnDateId.sql) */
	public static final String updateKbnDateId_ARGS = "updKbn, usrId, prgId, updDate, kaiCode, denNo";

	/**
	 * @param updKbn updKbn
	 * @param usrId usrId
	 * @param prgId prgId
	 * @param updDate updDate
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return int
	 */
	public int updateKbnDateId(String updKbn, String usrId, String prgId, Date updDate, String kaiCode, String denNo);

	/** deleteSwkDtlByDenNo の条件 */
	public static final String deleteSwkDtlByDenNo_QUERY = "KAI_CODE = ? AND SWK_DEN_NO = ?";

	/**
	 * @param kaiCode kaiCode
	 * @param denNo denNo
	 * @return int
	 */
	public int deleteSwkDtlByDenNo(String kaiCode, String denNo);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int insert(SWK_DTL bean);

	/**
	 * @param bean bean
	 * @return int
	 */
	public int delete(SWK_DTL bean);
}
