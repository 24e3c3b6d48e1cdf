/*
 * Looks up slip detail rows and the department and employee records shown with them, passing each
 * request to a DAO. getSlipList turns a loosely typed condition map into typed DAO arguments, and
 * the two master lookups pass their codes on unchanged. The three DAO fields are filled only
 * through the setters at the bottom, so each must be set before the method that uses it is called.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.journal.impl;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.common.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.account.common.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.account.gl.dao.SlipReferInstructionDao;
import jp.co.zaltefen.trans.account.gl.entity.SlipReferInstruction;
import jp.co.zaltefen.trans.account.gl.logic.journal.journal.SlipReferInstructionLogic;
import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;

/**
 * コンポーネント層ロジック　Logic　実装クラス 
 */
public class SlipReferInstructionLogicImpl implements SlipReferInstructionLogic {
	
	/** 部門マスタアクセス用Dao */
	protected BMN_MSTDao bmnMstDao;

	/** 社員マスタアクセス用Dao */
	protected EMP_MSTDao empMstDao;
	
	/** 伝票明細指示データアクセス用Dao */
	protected SlipReferInstructionDao slipReferInstructioDao;
	
	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.journal.journal.SlipReferInstructionLogic#getSlipList(java.util.Map)
	 */
	@Override
	public List<SlipReferInstruction> getSlipList(Map conditonMap) throws TException {
		// Each date bound stays null unless its map entry is non-empty, and a null bound reaches
		// the DAO as null.
		try {
			Date beginSwkDenDate = null;
			Date endSwkDenDate = null;
			Date beginSwkSihaDate = null;
			Date endSwkSihaDate = null;
			String strKaiCode = Util.avoidNull(conditonMap.get("KAICODE"));
			String strBeginSwkDenNo = Util.avoidNull(conditonMap.get("strBeginSwkDenNo"));
			String strEndSwkDenNo = Util.avoidNull(conditonMap.get("strEndSwkDenNo"));
			// The key is read twice, once to test and once to parse. A value such as "abc" makes
			// DateUtil.toYMDDate throw ParseException, which ends the whole search.
			if (!"".equals(Util.avoidNull(conditonMap.get("strBeginSwkDenDate")))) {
				beginSwkDenDate = DateUtil.toYMDDate(Util.avoidNull(conditonMap.get("strBeginSwkDenDate")));
			}
			if (!"".equals(Util.avoidNull(conditonMap.get("strEndSwkDenDate")))) {
				endSwkDenDate = DateUtil.toYMDDate(Util.avoidNull(conditonMap.get("strEndSwkDenDate")));
			}
			if (!"".equals(Util.avoidNull(conditonMap.get("strBeginSwkSihaDate")))) {
				beginSwkSihaDate = DateUtil.toYMDDate(Util.avoidNull(conditonMap.get("strBeginSwkSihaDate")));
			}
			if (!"".equals(Util.avoidNull(conditonMap.get("strEndSwkSihaDate")))) {
				endSwkSihaDate = DateUtil.toYMDDate(Util.avoidNull(conditonMap.get("strEndSwkSihaDate")));
			}
			String strSwkDepCode = Util.avoidNull(conditonMap.get("strSwkDepCode"));
			// The employee code comes from the key strSwkIraiEmpCode, not from strUsrCode.
			String strUsrCode = Util.avoidNull(conditonMap.get("strSwkIraiEmpCode"));
			// Both arrays are cast without a type check, so a map value that is not a String[]
			// throws ClassCastException. An absent key passes null to the DAO.
			String[] strUpdateCode =  (String[])conditonMap.get("strUpdateCode");
			String[] strDenSyuCode =  (String[])conditonMap.get("strDenSyuCode");
		
			// The table space name is read from ServerConfig on each call rather than taken from
			// the map.
			return slipReferInstructioDao.getSlipReferInstruction(
					strKaiCode, strBeginSwkDenNo,strEndSwkDenNo,
					beginSwkDenDate,endSwkDenDate, 
					beginSwkSihaDate,endSwkSihaDate,strSwkDepCode,strUsrCode,strUpdateCode,strDenSyuCode,ServerConfig.getTableSpaceName());
		} catch (ParseException e) {
			// A ParseException from any of the four date parses is wrapped so that callers handle
			// only TException.
			throw new TException(e);
		}
	}
	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.journal.journal.SlipReferInstructionLogic#getBMN_MSTByKaicodeDepcode(java.lang.String, java.lang.String)
	 */
	@Override
	public BMN_MST getBMN_MSTByKaicodeDepcode(String strKaiCode, String strCode) {
		// A blank department code returns null without a DAO call, so callers must handle null.
		if (Util.isNullOrEmpty(strCode)) {
			return null;
		}
		return bmnMstDao.getBmnMstDataByKaiCodeDepCode(strKaiCode, strCode); //部門マスタ取得
	}
	
	/**
	 * @see jp.co.zaltefen.trans.account.gl.logic.journal.journal.SlipReferInstructionLogic#getEMP_MSTByKaiCodeEmpCode(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public EMP_MST getEMP_MSTByKaiCodeEmpCode(String strKaiCode, String strCode, String strOption) {
		// The same blank-code rule applies here; strOption is passed to the DAO unchanged.
		if (Util.isNullOrEmpty(strCode)) {
			return null;
		}
		return empMstDao.searchEmpNamesByUser(strKaiCode, strCode, strOption); //社員マスタ取得
	}
	
	
	/**
	 * BMN_MSTのDaoを設定します。
	 * 
	 * @param bmnMstDao BMN_MST
	 */
	public void setBMN_MSTDao(BMN_MSTDao bmnMstDao) {
		// Each setter only stores its reference, and a method whose DAO was never set throws
		// NullPointerException.
		this.bmnMstDao = bmnMstDao;
	}
	
	/**
	 * EMP_MSTのDaoを設定します。
	 * 
	 * @param empMstDao EMP_MST
	 */
	public void setEMP_MSTDao(EMP_MSTDao empMstDao) {
		this.empMstDao = empMstDao;
	}
	
	/**
	 * SlipReferInstructionのDaoを設定します。
	 * 
	 * @param slipReferInstructioDao SlipReferInstruction
	 */
	public void setSlipReferInstructioDao(SlipReferInstructionDao slipReferInstructioDao) {
		this.slipReferInstructioDao = slipReferInstructioDao;
	}
}
