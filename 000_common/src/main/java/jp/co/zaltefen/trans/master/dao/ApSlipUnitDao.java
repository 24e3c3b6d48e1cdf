package jp.co.zaltefen.trans.master.dao;

import java.util.List;

import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * ApSlipUnit の DAO
 */
public interface ApSlipUnitDao {

	/** エンティティ */
	public static final Class BEAN = ApSlipUnit.class;

	/**
	 * @param param param
	 * @return List&lt;ApSlipUnit&gt;
	 */
	public List<ApSlipUnit> getApHdr(ApSlipParameter param);

	/**
	 * @param param param
	 * @return List&lt;ApSlipUnit&gt;
	 */
	public List<ApSlipUnit> getApSlip(ApSlipParameter param);

	/**
	 * @param param param
	 * @return List&lt;ApSlipUnit&gt;
	 */
	public List<ApSlipUnit> getApPtnHdr(ApSlipParameter param);

	/**
	 * @param param param
	 * @return List&lt;ApSlipUnit&gt;
	 */
	public List<ApSlipUnit> getApPtnSlip(ApSlipParameter param);
}
