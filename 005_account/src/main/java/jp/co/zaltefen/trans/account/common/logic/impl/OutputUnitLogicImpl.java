/*
 * Reads a user's output-unit setting and the short names of its departments, and relays a
 * department short-name query to the DAO. getOutputUnitData builds a sorted map of five string
 * entries: the level and two department codes from one DAO call, then the short name for each code
 * from a separate lookup.
 */
package jp.co.zaltefen.trans.account.common.logic.impl;

import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.common.dao.OutputUnitDao;
import jp.co.zaltefen.trans.account.common.entity.OutputUnit;
import jp.co.zaltefen.trans.account.common.logic.OutputUnitLogic;
import jp.co.zaltefen.trans.common.util.Util;

public class OutputUnitLogicImpl implements OutputUnitLogic {

	/**
	 * Set through setOutputUnitDao; it must be set before getOutputUnitData or findDepNameS is
	 * called.
	 */
	private OutputUnitDao outputUnitDao;

	/* (非 Javadoc)
	 * @see jp.co.zaltefen.trans.account.common.logic.OutputUnitLogic#getOutputUnitData(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
	 */
	public Map getOutputUnitData(String strKaiCode, String strUsrId, String strDpkSsk, String strKmtCode) {

		// TreeMap keeps the keys in sorted order. All five keys are always present, and each is
		// set to "" when its row is not found.
		Map<String, String> map = new TreeMap<String, String>();
		OutputUnit outputUnit = outputUnitDao.getOutputUnitData(strKaiCode,strUsrId,strDpkSsk,strKmtCode);

		if(outputUnit != null){
			map.put("kjlLvl", Util.avoidNull(outputUnit.getKJL_LVL()));
			map.put("kjlUpDepCode", Util.avoidNull(outputUnit.getKJL_UP_DEP_CODE()));
			map.put("kjlDepCode", Util.avoidNull(outputUnit.getKJL_DEP_CODE()));
		}else{
			map.put("kjlLvl", "");
			map.put("kjlUpDepCode", "");
			map.put("kjlDepCode", "");
		}

	      // Both name lookups run even when no setting row was found.
	      OutputUnit DepNameSentity = outputUnitDao.getDepNameS(strKaiCode, Util.avoidNull(map.get("kjlDepCode")));

	      if(DepNameSentity != null){
	    	  map.put("depNameS", Util.avoidNull(DepNameSentity.getDEP_NAME_S()));
	      }
	      else{
	    	  map.put("depNameS", "");
	      }

	      OutputUnit UpDepNameSentity = outputUnitDao.getDepNameS(strKaiCode, String.valueOf(map.get("kjlUpDepCode")));

	      if(UpDepNameSentity != null){
	    	  map.put("upDepNameS", Util.avoidNull(UpDepNameSentity.getDEP_NAME_S()));
	      }
	      else{
	    	  map.put("upDepNameS", "");
	      }

		return map;
	}

	/**
	 * 部門略称を取得します。
	 *
	 * @param strKaiCode 会社コード
	 * @param strDpkSsk 出力ユニット区分
	 * @param strDepCode 部門コード
	 * @param intpanelLevel 表示階層(パネル階層)
	 * @param intkjlLvl 開示レベル
	 * @param strkjlDepCode 開示部門コード
	 * @param strSuboDepKbn 下位部門区分
	 * @return 部門略称
	 */
	public String findDepNameS(String strKaiCode,String strDpkSsk,String strDepCode,Integer intpanelLevel,Integer intkjlLvl,String strkjlDepCode,String strSuboDepKbn){
		// Returns whatever the DAO query gives for the seven filters, with no default applied.
		String strNameReturn = "";
		strNameReturn = outputUnitDao.getOutputDepNameS(strKaiCode,strDpkSsk,strDepCode,intpanelLevel,intkjlLvl,strkjlDepCode,strSuboDepKbn);
		return strNameReturn;
	}


	/**
	 * @param outputUnitDao 設定する outputUnitDao。
	 */
	public void setOutputUnitDao(OutputUnitDao outputUnitDao) {
		this.outputUnitDao = outputUnitDao;
	}

}
