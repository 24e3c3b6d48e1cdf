/*
 * Builds the logged-in user's information for the company and user codes given through the
 * setters, which must be called before makeUserInfo. It reads the user master first, then the
 * employee and department masters keyed by that user's codes. makeCompanyInfo fills in the company
 * part from the environment, company and currency masters. A lookup that finds no row only leaves
 * its fields unset and does not stop the build.
 */
package jp.co.zaltefen.trans.logic.system;

import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.dao.USR_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.USR_MST;

/**
 * ログインユーザの情報(ユーザ・社員・部門・会社・環境設定・通貨マスタから)を作る.
 */
public class UserManager {

	/** 会社コード */
	private String companyCode;

	/** ユーザコード */
	private String userCode;

	private USR_MSTDao usrDao;

	private EMP_MSTDao empDao;

	private BMN_MSTDao bmnDao;

	private CMP_MSTDao cmpDao;

	private ENV_MSTDao envDao;

	private CUR_MSTDao curDao;

	/**
	 * @param companyCode 会社コード
	 */
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * @param userCode ユーザコード
	 */
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	/**
	 * @return ユーザ情報(マスタにないものは設定しない)
	 */
	public TUserInfo makeUserInfo() {
		TUserInfo info = new TUserInfo();
		// The codes are set before any lookup, so the result carries them even when the user has
		// no master row.
		info.setCompanyCode(companyCode);
		info.setUserCode(userCode);

		USR_MST usr = usrDao.getUSR_MSTByKaicodeUsrcode(companyCode, userCode);
		if (usr != null) {
			info.setUpdateLevel(usr.getUPD_KEN());
			// Any nonzero KEIRI_KBN marks an accounting person; only 0 gives false.
			info.setAccountChargePerson(usr.getKEIRI_KBN() != 0);
			info.setEmployerCode(usr.getEMP_CODE());
			info.setDepartmentCode(usr.getDEP_CODE());
			// The employee and department are looked up only when the user row exists, using that
			// row's codes.
			EMP_MST emp = empDao.getEMP_MSTByKaicodeEmpcode(companyCode, usr.getEMP_CODE());
			if (emp != null) {
				info.setEmployerShortName(emp.getEMP_NAME_S());
			}
			BMN_MST bmn = bmnDao.getBMN_MSTByKaicodeDepcode(companyCode, usr.getDEP_CODE());
			if (bmn != null) {
				info.setDepartmentShortName(bmn.getDEP_NAME_S());
			}
		}
		// Company information is attached even when the user row was not found.
		info.setCompanyInfo(makeCompanyInfo());
		return info;
	}

	private TCompanyInfo makeCompanyInfo() {
		TCompanyInfo company = new TCompanyInfo();
		company.setCompanyCode(companyCode);
		ENV_MST env = envDao.getENV_MSTByKaicode(companyCode);
		if (env != null) {
			company.setCompanyName(env.getKAI_NAME());
		}
		CMP_MST cmp = cmpDao.getCMP_MST_ByKaicode(companyCode);
		// With no company master row, only the code and the environment's company name are set.
		if (cmp == null) {
			return company;
		}
		// CMP_KISYU can be null, and then the beginning-of-period month is left unset.
		if (cmp.getCMP_KISYU() != null) {
			company.setBeginningOfPeriodMonth(cmp.getCMP_KISYU().intValue());
		}
		company.setBaseCurrencyCode(cmp.getCUR_CODE());
		// The currency digits are those of the company's own base currency, looked up with the
		// same company code.
		CUR_MST cur = curDao.getCUR_MST(companyCode, cmp.getCUR_CODE());
		if (cur != null) {
			company.setBaseCurrencyDigit(cur.getDEC_KETA());
		}
		company.setItemName(cmp.getCMP_KMK_NAME());
		company.setSubItemName(cmp.getCMP_HKM_NAME());
		company.setBreakDownItemName(cmp.getCMP_UKM_NAME());
		company.setUseBreakDownItem(cmp.getCMP_UKM_KBN() != 0);
		// There are six management division flags, each in use when nonzero. The names array below
		// uses the same order, index 0 to 5.
		company.setUseManageDivs(new boolean[] { cmp.getKNR_KBN_1() != 0, cmp.getKNR_KBN_2() != 0,
			cmp.getKNR_KBN_3() != 0, cmp.getKNR_KBN_4() != 0, cmp.getKNR_KBN_5() != 0, cmp.getKNR_KBN_6() != 0 });
		company.setManageDivNames(new String[] { cmp.getKNR_NAME_1(), cmp.getKNR_NAME_2(), cmp.getKNR_NAME_3(),
			cmp.getKNR_NAME_4(), cmp.getKNR_NAME_5(), cmp.getKNR_NAME_6() });
		// Three non-accounting detail divisions, kept as raw ints and paired by index with the
		// three names that follow.
		company.setNonAccountingDetailDivs(new int[] { cmp.getCMP_HM_KBN_1(), cmp.getCMP_HM_KBN_2(),
			cmp.getCMP_HM_KBN_3() });
		company.setNonAccountingDetailNames(new String[] { cmp.getCMP_HM_NAME_1(), cmp.getCMP_HM_NAME_2(),
			cmp.getCMP_HM_NAME_3() });
		company.setPrintDef(cmp.getPRINT_DEF());
		company.setPrintKbn(cmp.getPRINT_KBN());
		company.setRateConversionFraction(cmp.getRATE_KBN());
		return company;
	}
}
