/*
 * One query that takes a single EmpPayParam, bound under the name param, and returns typed
 * EmpPayInfo rows instead of plain Objects.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.EmpPayInfo;
import jp.co.zaltefen.trans.account.ap.entity.EmpPayParam;

/**
 * EmpPayInfoDao
 */
public interface EmpPayInfoDao {

	/** BEAN */
	Class BEAN = EmpPayInfo.class;

	/***** getEmpPayInfoData *********************************************************************************************************/
	String getEmpPayInfoData_ARGS = "param";

	public List<EmpPayInfo> getEmpPayInfoData(EmpPayParam param);

}
