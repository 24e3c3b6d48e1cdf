/*
 * This logic prepares default values for the tax-division total-table instruction screen and
 * stores the search conditions a user submits. initial fills a map with company and user lookups,
 * using an empty string wherever a lookup finds nothing. The disclosure-condition lookup uses the
 * first period-start value, and the department-name lookups read codes placed in the map by
 * earlier steps, so the order matters. insertData builds a DTO through getParameter, then deletes
 * and re-inserts the row for that company and user. Unlike the ledger logic, it carries no tax
 * code and has no tax master DAO.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.impl;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.account.gl.dao.TaxDivisionTotalTableInstructionDao;
import jp.co.zaltefen.trans.account.gl.entity.TaxDivisionTotalTableInstruction;
import jp.co.zaltefen.trans.account.gl.logic.report.TaxDivisionListCommonSearchDto;
import jp.co.zaltefen.trans.account.gl.logic.report.TaxDivisionTotalTableInstructionLogic;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.dao.KJL_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.KJL_MST;

/**
 * 消費税区分別集計表指示画面Logic
 */
public class TaxDivisionTotalTableInstructionLogicImpl implements TaxDivisionTotalTableInstructionLogic {

	/** 消費税区分別集計表指示Dao */
	private TaxDivisionTotalTableInstructionDao gl0190TaxDivisionTotalTableInstructionDao;

	/** 勘定科目（科目体系）標準 */
	private String KMK_TK_CODE_STANDARD = "00";

	/** ENV_MST Dao */
	private ENV_MSTDao envMstDao_;

	/** 部門マスタDao */
	private BMN_MSTDao bmnMstDao;

	/** KJL_MST */
	private KJL_MSTDao kjlMstDao;

	@Override
	public Map<String, Object> initial(String strKaiCode, String strUsrId) {
		// TreeMap keeps keys in alphabetical order, and each key is put on every path, with an
		// empty string as the fallback.
		Map<String, Object> map = new TreeMap<String, Object>();
		// 会社マスタのデフォルト計上月
		TaxDivisionTotalTableInstruction simMonentity = gl0190TaxDivisionTotalTableInstructionDao
				.getSimMon(strKaiCode);
		if (simMonentity != null) {
			map.put("simMon", Util.avoidNull(simMonentity.getSIM_MON()));
		} else {
			map.put("simMon", "");
		}
		// 会社マスタのデフォルト期首月の取得
		List lstdpkSsk = gl0190TaxDivisionTotalTableInstructionDao.getDpkSsk(strKaiCode);
		// Only null is checked here, so an empty list is still stored through Util.avoidNull
		// rather than replaced by an empty string.
		if (lstdpkSsk != null) {
			map.put("dpkSsk", Util.avoidNull(lstdpkSsk));

		} else {
			map.put("dpkSsk", "");
		}
		// 開示条件を取得
		TaxDivisionTotalTableInstruction kjlLvlentity = gl0190TaxDivisionTotalTableInstructionDao
				.getKjlLvl(strKaiCode, strUsrId, (lstdpkSsk != null && !lstdpkSsk.isEmpty() ? Util.avoidNull(lstdpkSsk.get(0)) : "").replaceAll("/", ""));
		// The lookup above uses the first period-start value when the list is non-null and
		// non-empty, else "", and removes every "/" after that choice, e.g. "AB/CD" becomes
		// "ABCD".
		if (kjlLvlentity != null) {
			map.put("kjlLvl", Util.avoidNull(kjlLvlentity.getKJL_LVL()));
			map.put("kjlUpDepCode", Util.avoidNull(kjlLvlentity.getKJL_UP_DEP_CODE()));
			map.put("kjlDepCode", Util.avoidNull(kjlLvlentity.getKJL_DEP_CODE()));
		} else {
			map.put("kjlLvl", "");
			map.put("kjlUpDepCode", "");
			map.put("kjlDepCode", "");
		}

		// 開示条件部門略式名称を取得
		TaxDivisionTotalTableInstruction DepNameSentity = gl0190TaxDivisionTotalTableInstructionDao
				.getDepNameS(strKaiCode, Util.avoidNull(map.get("kjlDepCode")));
		// Reads kjlDepCode from the map, so this must follow the disclosure step; with no
		// disclosure row the code is empty.
		if (DepNameSentity != null) {
			map.put("depNameS", Util.avoidNull(DepNameSentity.getDEP_NAME_S()));
		} else {
			map.put("depNameS", "");
		}
		// 開示条件上位部門を取得
		TaxDivisionTotalTableInstruction UpDepNameSentity = gl0190TaxDivisionTotalTableInstructionDao
				.getDepNameS(strKaiCode, Util.avoidNull(map.get("kjlUpDepCode")));
		// Uses the upper department code stored by the disclosure step.
		if (UpDepNameSentity != null) {
			map.put("upDepNameS", Util.avoidNull(UpDepNameSentity.getDEP_NAME_S()));
		} else {
			map.put("upDepNameS", "");
		}
		// 会社マスタの決算月を取得
		TaxDivisionTotalTableInstruction ksdKbnentity = gl0190TaxDivisionTotalTableInstructionDao.getKsdKbn(strKaiCode);
		if (ksdKbnentity != null) {
			map.put("ksdKbn", Util.avoidNull(ksdKbnentity.getKSD_KBN()));
		} else {
			map.put("ksdKbn", "");
		}
		// 会社マスタの管理区分を取得
		TaxDivisionTotalTableInstruction ukmKbnnentity = gl0190TaxDivisionTotalTableInstructionDao
				.getUkmKbn(strKaiCode);
		if (ukmKbnnentity != null) {
			map.put("ukmKbn", Util.avoidNull(ukmKbnnentity.getCMP_UKM_KBN()));
			map.put("kmkName", Util.avoidNull(ukmKbnnentity.getCMP_KMK_NAME()));
			map.put("hkmName", Util.avoidNull(ukmKbnnentity.getCMP_HKM_NAME()));
			map.put("ukmName", Util.avoidNull(ukmKbnnentity.getCMP_UKM_NAME()));
		} else {
			map.put("ukmKbn", "");
			map.put("kmkName", "");
			map.put("hkmName", "");
			map.put("ukmName", "");
		}
		return map;
	}

	@Override
	public List findData(String strKaiCode, String strUsrId) {
		List list = new ArrayList();
		// The DAO's list is returned as it is.
		list = gl0190TaxDivisionTotalTableInstructionDao.getData(strKaiCode, strUsrId);
		return list;
	}


	@Override
	public String findDepNameS(String strKaiCode, String strFieldCode){
		String strNameReturn = null;
		BMN_MST bmnMst = bmnMstDao.getBMN_MSTByKaicodeDepcode(strKaiCode, strFieldCode);
		// Returns null when no department master row matches.
		if (bmnMst != null) {
			strNameReturn = bmnMst.getDEP_NAME_S();
		}
		return strNameReturn;
	}


	@Override
	public ENV_MST getENV_MST(String argKaiCode) {
	     return envMstDao_.getENV_MSTByKaicode(argKaiCode);
	}


	@Override
	public void insertData(Map<String, Object> map) throws ParseException {
		// Date parsing can throw ParseException before the delete, so nothing stored changes on
		// bad dates.
		TaxDivisionListCommonSearchDto dto = getParameter(map);

		//ＤＢへ登録
		gl0190TaxDivisionTotalTableInstructionDao.deleteGl0190(dto.getKaiCode(), dto.getUsrId());
		gl0190TaxDivisionTotalTableInstructionDao.insertTaxDivisionTotalTableInstructionData(dto);

	}

	/**
	 * Copies request values into the DTO; "upDepCode" fills UprDepCode, "usrCode" fills UsrId, and
	 * no tax code is copied.
	 */
	private TaxDivisionListCommonSearchDto getParameter(Map<String, Object> map)
	        throws ParseException {
		TaxDivisionListCommonSearchDto dto = new TaxDivisionListCommonSearchDto();

		dto.setKaiCode(Util.avoidNull(map.get("kaiCode")));
		// Both dates pass through DateUtil.toYMDDate, and any ParseException propagates.
		dto.setStrDate(DateUtil.toYMDDate(Util.avoidNull(map.get("strDate"))));
		dto.setEndDate(DateUtil.toYMDDate(Util.avoidNull(map.get("endDate"))));
		dto.setDpkSsk(Util.avoidNull(map.get("dpkSsk")));
		dto.setDpkLvl(Util.avoidNullAsInt(map.get("dpkLvl")));
		dto.setUdrDepKbn(Util.avoidNullAsInt(map.get("udrDepKbn")));
		dto.setUprDepCode(Util.avoidNull(map.get("upDepCode")));
		dto.setDepCode(Util.avoidNull(map.get("depCode")));
		dto.setKsnKbn(Util.avoidNull(map.get("ksnKbn")));
		dto.setDispLvl(Util.avoidNullAsInt(map.get("dispLvl")));
		dto.setUsrId(Util.avoidNull(map.get("usrCode")));

		// Looks up with the fixed account-system code "00" and the period-start value as received,
		// without "/" stripping.
		KJL_MST kjl = kjlMstDao.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(dto
				.getKaiCode(), dto.getUsrId(), KMK_TK_CODE_STANDARD, dto.getDpkSsk());
		
		// With no row, kjlLvl and kjlDepCode keep the DTO's starting values.
		if (!Util.isNullOrEmpty(kjl)) {
			dto.setKjlLvl(kjl.getKJL_LVL());
			dto.setKjlDepCode(kjl.getKJL_DEP_CODE());
		}
		return dto;
	}
	
	
	/**
	 * @param bmnMstDao the bmnMstDao to set
	 */
	public void setBmnMstDao(BMN_MSTDao bmnMstDao) {
		this.bmnMstDao = bmnMstDao;
	}

	/**
	 * @param envMstDao_ the envMstDao_ to set
	 */
	public void setEnvMstDao_(ENV_MSTDao envMstDao_) {
		this.envMstDao_ = envMstDao_;
	}
	

	/**
	 * @param kjlMstDao_ the kjlMstDao_ to set
	 */
	public void setKjlMstDao_(KJL_MSTDao kjlMstDao_) {
		// The setter is named with a trailing underscore, so injection uses the property
		// "kjlMstDao_".
		this.kjlMstDao = kjlMstDao_;
	}
	
	/**
	* @param gl0190TaxDivisionTotalTableInstructionDao 消費税区分別集計表指示DAO
	 */
	public void setGl0190TaxDivisionTotalTableInstructionDao(
			TaxDivisionTotalTableInstructionDao gl0190TaxDivisionTotalTableInstructionDao) {
		this.gl0190TaxDivisionTotalTableInstructionDao = gl0190TaxDivisionTotalTableInstructionDao;
	}
}
