/*
 * Resolves a department's place in a layered organisation: it reads the conversion-master row for
 * the stored company code, organisation code and range code, then fetches the department one level
 * above and the matching department at the current level. The parent's code feeds the lower
 * lookup, so the upper query must run first. DAOs are supplied through the setters, and
 * setCompanyCode must be called before any getter, because every query is keyed by that shared
 * field. The result is a map keyed by "DPK_LVL", "UP_*" and "DOWN_*" names.
 */
package jp.co.zaltefen.trans.account.pc.common.logic.impl;

import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.account.pc.common.dao.IndicationLevelPCDao;
import jp.co.zaltefen.trans.account.pc.common.entity.IndicationLevelPC;
import jp.co.zaltefen.trans.account.pc.common.logic.PCInformationLogic;
import jp.co.zaltefen.trans.account.pc.dao.PC_CMP_MSTDao;
import jp.co.zaltefen.trans.account.pc.dao.PC_TEK_MSTDao;
import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;
import jp.co.zaltefen.trans.account.pc.entity.PC_TEK_MST;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.EVK_MSTDao;
import jp.co.zaltefen.trans.master.entity.EVK_MST;

/**
 * 振替指図関連情報を取得する為のクラス
 */
public class PCInformationLogicImpl implements PCInformationLogic {

	/** 会社(統合)マスタDao */
	private PC_CMP_MSTDao pcCmpMstDao;

	/** 振替指図マスタDao */
	private PC_TEK_MSTDao pcTekMstDao;

	/** 組織変換マスタDao */
	private EVK_MSTDao evkMstDao;

	/** 部門・AP・FPコード指定 */
	private IndicationLevelPCDao levelDao;

	/** 会社コード */
	private String companyCode;

	/**
	 * 会社(統合)マスタDaoをセットする
	 * 
	 * @param dao 会社(統合)マスタ
	 */
	public void setPC_CMP_MSTDao(PC_CMP_MSTDao dao) {
		pcCmpMstDao = dao;
	}

	/**
	 * 振替指図マスタDaoをセットする
	 * 
	 * @param dao 振替指図マスタ
	 */
	public void setPC_TEK_MSTDao(PC_TEK_MSTDao dao) {
		pcTekMstDao = dao;
	}

	/**
	 * 組織変換マスタDaoをセットする
	 * 
	 * @param evkMstDao 組織変換マスタ
	 */
	public void setEVK_MSTDao(EVK_MSTDao evkMstDao) {
		this.evkMstDao = evkMstDao;
	}

	/**
	 * 部門・AP・FPコード指定をセットする
	 * 
	 * @param level 部門・AP・FPコード指定
	 */
	public void setLevelDao(IndicationLevelPCDao level) {
		this.levelDao = level;
	}

	/**
	 * 会社コードをセットする
	 * 
	 * @param tokicd 会社コード
	 */
	@Override
	public void setCompanyCode(String tokicd) {
		this.companyCode = tokicd;
	}

	/**
	 * 会社情報を取得
	 * 
	 * @return 会社情報
	 */
	@Override
	public PC_CMP_MST getPCCompany() {

		// Uses the company code held by the instance; before setCompanyCode is called the field is
		// null and that null is what gets passed.
		return pcCmpMstDao.getPC_CMP_MSTByKaicode(companyCode);

	}

	/**
	 * 振替指図情報を取得
	 * 
	 * @param tekCode 振替指図コード
	 * @return 振替指図情報
	 */
	@Override
	public PC_TEK_MST getAdjustmentJournalization(String tekCode) {

		// Keyed by the stored company code together with the given tekCode.
		return pcTekMstDao.getPC_TEK_MST(companyCode, tekCode);

	}

	/**
	 * 部門・AP・FPコードを取得
	 * 
	 * @param orgCode 組織コード
	 * @param strCmpCode 範囲指定コード（全体、A/P、F/P）
	 * @param strHsnSgmKbn1 伝票起票部門の項目
	 * @param strHsnSgmKbn2 科目の項目
	 * @param strHsnSgmKbn3 補助科目の項目
	 * @return 取得データ
	 * @throws TException
	 */
	@Override
	public Map<String, Object> getIndicationLevel(String orgCode, String strCmpCode, String strHsnSgmKbn1,
		String strHsnSgmKbn2, String strHsnSgmKbn3) throws TException {

		// 該当情報を格納
		Map<String, Object> mapDanWei = new HashMap<String, Object>(); 

		// 上階一段情報
		String upCmpCode = null;

		// 組織変換マスタの取得
		EVK_MST evkMstBean = evkMstDao.getEVK_MST(companyCode, orgCode, strCmpCode);

		// No conversion row for this company, organisation and range stops the lookup; the same
		// message code "W00100" is also thrown when no lower record is found, so callers cannot
		// tell the two cases apart by code.
		if (evkMstBean == null) {
			throw new TException("W00100");
		}

		// 自身の位置を取得
		int intDpkLvl = evkMstBean.getDPK_LVL();
		// 自身の位置
		mapDanWei.put("DPK_LVL", Util.avoidNull(intDpkLvl));

		// 自身が一番上のレベルでない場合
		if (intDpkLvl > 0) {
			// 上位階層を取得
			IndicationLevelPC upCmpPCBean = levelDao.getUpCmp(companyCode, orgCode, String.valueOf(intDpkLvl - 1),
				strHsnSgmKbn1, strHsnSgmKbn2, strHsnSgmKbn3);
			// At level 0, or when no parent row is returned, no "UP_*" keys are put in the map and
			// upCmpCode stays null for the lower lookup.
			if (upCmpPCBean != null) {

				// DepCodeを取得
				mapDanWei.put("UP_DEP_CODE", upCmpPCBean.getDEP_CODE());
				mapDanWei.put("UP_DEP_NAME_S", upCmpPCBean.getDEP_NAME_S());
				mapDanWei.put("UP_DEP_NAME_K", upCmpPCBean.getDEP_NAME_K());

				// Kept so the lower lookup can be narrowed to children of this parent.
				upCmpCode = upCmpPCBean.getDEP_CODE();
			}
		}
		IndicationLevelPC downCmpPCBean = null;

		// 下階層を取得
		switch (intDpkLvl) {
			// Level 0 has no parent, so all nine strDpkLvl slots are passed as null.
			case 0:
				downCmpPCBean = levelDao.getDownCmp(companyCode, orgCode, String.valueOf(intDpkLvl), strHsnSgmKbn1,
					strHsnSgmKbn2, strHsnSgmKbn3, null, null, null, null, null, null, null, null, null);
				break;
			// For level N from 1 to 9 the parent code goes into slot strDpkLvl(N-1) and the others
			// stay null; for example level 3 fills strDpkLvl2, and level 9 fills the last slot,
			// strDpkLvl8.
			case 1:
				downCmpPCBean = levelDao.getDownCmp(companyCode, orgCode, String.valueOf(intDpkLvl), strHsnSgmKbn1,
					strHsnSgmKbn2, strHsnSgmKbn3, upCmpCode, null, null, null, null, null, null, null, null);
				break;
			case 2:
				downCmpPCBean = levelDao.getDownCmp(companyCode, orgCode, String.valueOf(intDpkLvl), strHsnSgmKbn1,
					strHsnSgmKbn2, strHsnSgmKbn3, null, upCmpCode, null, null, null, null, null, null, null);
				break;
			case 3:
				downCmpPCBean = levelDao.getDownCmp(companyCode, orgCode, String.valueOf(intDpkLvl), strHsnSgmKbn1,
					strHsnSgmKbn2, strHsnSgmKbn3, null, null, upCmpCode, null, null, null, null, null, null);
				break;
			case 4:
				downCmpPCBean = levelDao.getDownCmp(companyCode, orgCode, String.valueOf(intDpkLvl), strHsnSgmKbn1,
					strHsnSgmKbn2, strHsnSgmKbn3, null, null, null, upCmpCode, null, null, null, null, null);
				break;
			case 5:
				downCmpPCBean = levelDao.getDownCmp(companyCode, orgCode, String.valueOf(intDpkLvl), strHsnSgmKbn1,
					strHsnSgmKbn2, strHsnSgmKbn3, null, null, null, null, upCmpCode, null, null, null, null);
				break;
			case 6:
				downCmpPCBean = levelDao.getDownCmp(companyCode, orgCode, String.valueOf(intDpkLvl), strHsnSgmKbn1,
					strHsnSgmKbn2, strHsnSgmKbn3, null, null, null, null, null, upCmpCode, null, null, null);
				break;
			case 7:
				downCmpPCBean = levelDao.getDownCmp(companyCode, orgCode, String.valueOf(intDpkLvl), strHsnSgmKbn1,
					strHsnSgmKbn2, strHsnSgmKbn3, null, null, null, null, null, null, upCmpCode, null, null);
				break;
			case 8:
				downCmpPCBean = levelDao.getDownCmp(companyCode, orgCode, String.valueOf(intDpkLvl), strHsnSgmKbn1,
					strHsnSgmKbn2, strHsnSgmKbn3, null, null, null, null, null, null, null, upCmpCode, null);
				break;
			case 9:
				downCmpPCBean = levelDao.getDownCmp(companyCode, orgCode, String.valueOf(intDpkLvl), strHsnSgmKbn1,
					strHsnSgmKbn2, strHsnSgmKbn3, null, null, null, null, null, null, null, null, upCmpCode);
				break;
			// Levels below 0 or above 9 have no slot for the parent code, so no lookup is made and
			// the null check below throws.
			default:
				downCmpPCBean = null;
				break;
		}

		// For example a level of 10 reaches the default branch, leaves the bean null and ends here
		// with TException("W00100").
		if (downCmpPCBean == null) {
			throw new TException("W00100");
		}

		// DepCodeを取得
		mapDanWei.put("DOWN_DEP_CODE", downCmpPCBean.getDEP_CODE());
		mapDanWei.put("DOWN_DEP_NAME_S", downCmpPCBean.getDEP_NAME_S());
		mapDanWei.put("DOWN_DEP_NAME_K", downCmpPCBean.getDEP_NAME_K());

		// The map always has "DPK_LVL" and the three "DOWN_*" entries; the three "UP_*" entries
		// appear only when a parent department was found.
		return mapDanWei;
	}

}
