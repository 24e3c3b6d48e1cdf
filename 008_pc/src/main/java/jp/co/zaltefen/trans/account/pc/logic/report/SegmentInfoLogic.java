package jp.co.zaltefen.trans.account.pc.logic.report;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

/**
 * セグメント情報出力Logic
 */
public interface SegmentInfoLogic {

	/**
	 * @param conditions
	 * @return conditions
	 */
	public Map<String, Object> getInit(Map conditions);

	/**
	 * @param conditions
	 * @return conditions
	 */
	public Map<String, Object> getItemSystemValue(Map conditions);

	/**
	 * @param conditions
	 * @return conditions
	 */
	public Map<String, Object> getHeadData(Map conditions);

	/**
	 * @param conditions
	 * @return conditions
	 * @throws ParseException
	 */
	public Map<String, Object> doPkg(Map conditions) throws ParseException;

	/**
	 * @param conditions
	 * @return List
	 */
	public List<Object> doSearch(Map conditions);

	/**
	 * @param conditions
	 * @return List
	 */
	public List<Object> findREF(Map conditions);

	/**
	 * @param conditions
	 * @return conditions
	 */
	public String findName(Map conditions);

	/**
	 * 
	 * @param conditions
	 * @return String
	 */
	public String findTriMstName(Map conditions);

	/**
	 * 
	 * @param conditions
	 * @return String
	 */
	public String findSet1MstName(Map conditions);

	/**
	 * 
	 * @param conditions
	 * @return String
	 */
	public String findSet2MstName(Map conditions);

	/**
	 * 
	 * @param conditions
	 * @return String
	 */
	public String findSet3MstName(Map conditions);

}
