/*
 * Validates and prepares voucher-entry screens for a company. It checks a slip date against
 * boundary dates and closing-control rows, checks that the company, system, account and slip-type
 * masters are set up, and builds the initial screen data map. Each method uses its DAOs without
 * null checks, so those setters must run before it. initial has getDetailData fill a map and then
 * adds a default date. checkSlipDate and initCheck return fresh maps that carry "right"/"wrong"
 * statuses or an error code rather than throwing.
 */
package jp.co.zaltefen.trans.account.gl.logic.journal.slip.impl;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.DenSyuMstDao;
import jp.co.zaltefen.trans.account.gl.dao.SimCtlDao;
import jp.co.zaltefen.trans.account.gl.logic.journal.slip.SlipBaseLogic;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.COL_SLT_MSTDao;
import jp.co.zaltefen.trans.master.dao.DEN_SYU_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.dao.GL_CTL_MSTDao;
import jp.co.zaltefen.trans.master.dao.SWK_KMK_MSTDao;
import jp.co.zaltefen.trans.master.dao.SYS_MSTDao;
import jp.co.zaltefen.trans.master.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.master.dao.USR_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.COL_SLT_MST;
import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;
import jp.co.zaltefen.trans.master.entity.SIM_CTL;
import jp.co.zaltefen.trans.master.entity.SWK_KMK_MST;
import jp.co.zaltefen.trans.master.entity.SYS_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;
import jp.co.zaltefen.trans.master.entity.USR_MST;

/**
 * 伝票登録基底ロジック
 */
public class SlipBaseLogicImpl implements SlipBaseLogic {

	/** USR_MSTＤaoオブジェクト */
	protected USR_MSTDao usrMstDao = null;

	/** CMP_MSTＤaoオブジェクト */
	protected CMP_MSTDao cmpMstDao = null;

	/** COL_SLT_MSTＤaoオブジェクト */
	protected COL_SLT_MSTDao colSltMstDao = null;

	/** BMN_MSTＤaoオブジェクト */
	protected BMN_MSTDao bmnMstDao = null;

	/** TRI_MSTＤaoオブジェクト */
	protected TRI_MSTDao triMstDao = null;

	/** ENV_MSTＤaoオブジェクト */
	protected ENV_MSTDao envMstDao = null;

	/** DenSyuMstＤaoオブジェクト */
	protected DenSyuMstDao denSyuMstDaoByJar = null;

	/** SYS_MSTＤaoオブジェクト */
	protected SYS_MSTDao sysMstDao = null;

	/** SWK_KMK_MSTＤaoオブジェクト */
	protected SWK_KMK_MSTDao swkKmkMstDao = null;

	/** DEN_SYU_MSTＤaoオブジェクト */
	protected DEN_SYU_MSTDao denSyuMstDao = null;

	/** SIM_CTLＤaoオブジェクト */
	protected SimCtlDao simCtlDao = null;

	/** GL_CTL_MSTＤaoオブジェクト */
	protected GL_CTL_MSTDao glCtlDao = null;

	/**
	 * @param cmpMstDao The cmpMstDao to set.
	 */
	public void setCmpMstDao(CMP_MSTDao cmpMstDao) {
		this.cmpMstDao = cmpMstDao;
	}

	/**
	 * @param usrMstDao The usrMstDao to set.
	 */
	public void setUsrMstDao(USR_MSTDao usrMstDao) {
		this.usrMstDao = usrMstDao;
	}

	/**
	 * @param colSltMstDao The colSltMstDao to set.
	 */
	public void setColSltMstDao(COL_SLT_MSTDao colSltMstDao) {
		this.colSltMstDao = colSltMstDao;
	}

	/**
	 * @param bmnMstDao The bmnMstDao to set.
	 */
	public void setBmnMstDao(BMN_MSTDao bmnMstDao) {
		this.bmnMstDao = bmnMstDao;
	}

	/**
	 * @param triMstDao triMstDaoに設定する
	 */
	public void setTriMstDao(TRI_MSTDao triMstDao) {
		this.triMstDao = triMstDao;
	}

	/**
	 * @param denSyuMstDaoByJar denSyuMstDaoByJarに設定する
	 */
	public void setDenSyuMstDaoByJar(DenSyuMstDao denSyuMstDaoByJar) {
		// The two slip-type DAOs serve different methods: this one feeds the tax class lookup in
		// getDetailData, while denSyuMstDao backs the existence check in initCheck, so both must
		// be injected.
		this.denSyuMstDaoByJar = denSyuMstDaoByJar;
	}

	/**
	 * @param envMstDao envMstDaoに設定する
	 */
	public void setEnvMstDao(ENV_MSTDao envMstDao) {
		this.envMstDao = envMstDao;
	}

	/**
	 * @param denSyuMstDao denSyuMstDaoに設定する
	 */
	public void setDenSyuMstDao(DEN_SYU_MSTDao denSyuMstDao) {
		this.denSyuMstDao = denSyuMstDao;
	}

	/**
	 * @param swkKmkMstDao swkKmkMstDaoに設定する
	 */
	public void setSwkKmkMstDao(SWK_KMK_MSTDao swkKmkMstDao) {
		this.swkKmkMstDao = swkKmkMstDao;
	}

	/**
	 * @param sysMstDao sysMstDaoに設定する
	 */
	public void setSysMstDao(SYS_MSTDao sysMstDao) {
		this.sysMstDao = sysMstDao;
	}

	/**
	 * @param simCtlDao simCtlDaoに設定する
	 */
	public void setSimCtlDao(SimCtlDao simCtlDao) {
		this.simCtlDao = simCtlDao;
	}

	/**
	 * @param glCtlDao glCtlDaoに設定する
	 */
	public void setGlCtlDao(GL_CTL_MSTDao glCtlDao) {
		this.glCtlDao = glCtlDao;
	}

	/**
	 * 伝票チェック
	 * 
	 * @param conditonMap Map;
	 * @return 伝票チェック情報のマップ
	 * @throws ParseException
	 */
	@Override
	public Map<String, Object> checkSlipDate(Map conditonMap) throws ParseException {
		// kaiCode and slipDate must be strings that DateUtil.toYMDDate accepts, or the parse error
		// leaves this method as ParseException; numClosingAccountsStage is parsed only in the
		// fiscal-day branch, so a non-numeric value fails only there.
		final String strKaiCode = (String) conditonMap.get("kaiCode");
		final String strSlipDate = (String) (conditonMap.get("slipDate"));
		final String chkClosingEntry = (String) (conditonMap.get("chkClosingEntry"));
		final String numClosingAccountsStage = (String) (conditonMap.get("numClosingAccountsStage"));
		// Both boundary dates come from BizUtil.getCloseDate with the arguments 12 and 0; the
		// first bounds the close check, the second the fiscal check and the closing-entry branch.
		final String strCloseDate = BizUtil.getCloseDate(12, strKaiCode);

		final String strFiscalDate = BizUtil.getCloseDate(0, strKaiCode);

		final Date dtCloseDate = DateUtil.toYMDDate(strCloseDate);
		final Date dtFiscalDate = DateUtil.toYMDDate(strFiscalDate);
		final Date dtSlipDate = DateUtil.toYMDDate(strSlipDate);

		String status = "";
		final Map<String, Object> map = new HashMap<String, Object>();

		// 締日と伝票日付の比較
		status = Util.isSmallerThenByYMD(dtSlipDate, dtCloseDate) ? "right" : "wrong";
		// Both "close" and "fiscal" are always filled before the closing-entry branch; close is
		// right when the slip date counts as smaller than the close date, fiscal when it does not
		// count as smaller than the fiscal date.
		map.put("close", status);

		// 決算日と伝票日付の比較
		status = (!Util.isSmallerThenByYMD(dtSlipDate, dtFiscalDate)) ? "right" : "wrong";
		map.put("fiscal", status);

		// 決算時入力のみチェック
		if ("1".equals(chkClosingEntry)) {
			// With closing-entry mode on, the fiscal status from above is always overwritten; note
			// that the comparison here passes the fiscal date first, the reverse of the earlier
			// fiscal check.
			if (Util.isSmallerThenByYMD(dtFiscalDate, dtSlipDate)) {
				// 伝票日付が決算日当日の場合、締め制御の設定をチェック
				if (dtSlipDate.equals(dtFiscalDate)) {

					// 決算月を取得
					final int year = BizUtil.getFiscalYear(strSlipDate, strKaiCode);
					int month = BizUtil.getFiscalMonth(strSlipDate, strKaiCode);
					// A fiscal month of 0 is turned into 1 so the closing-control lookup never
					// receives month 0.
					month = (month == 0) ? 1 : month;
					final SIM_CTL simCtl = simCtlDao.getSimCtlByKaiCodeNendoSimmon(strKaiCode, year, month);

					// A missing closing-control row marks fiscal wrong and skips the stage
					// comparison, which would otherwise dereference null.
					status = (simCtl != null) ? "right" : "wrong";
					map.put("fiscal", status);

					if ("right".equals(status)) {
						// 決算段階のチェック
						status = (simCtl.getKSN_KBN() < Integer.parseInt(numClosingAccountsStage)) ? "right" : "wrong";
						map.put("fiscal", status);
					}
				} else {
					// A slip dated after the fiscal date but not on it passes without any
					// closing-control lookup.
					map.put("fiscal", "right");
				}
			} else {
				map.put("fiscal", "wrong");
			}

			// 決算月が正しいかチェック
			status = (BizUtil.isKsnMonth(DateUtil.toYMDDate(strSlipDate), strKaiCode)) ? "right" : "wrong";
			// monthDay is put only when chkClosingEntry is "1", so callers must allow for the key
			// being absent in normal mode.
			map.put("monthDay", status);
		}

		return map;
	}

	/**
	 * 伝票登録初期設定チェック権限チェックに使用メソッド
	 * 
	 * @param kaiCode 会社コード
	 * @param usrCode ユーザコード
	 * @param densyuCode String[] 伝票種別コード
	 * @param dataKbn String[] データ区分
	 * @return Map
	 */
	@Override
	public Map<String, Object> initCheck(String kaiCode, String usrCode, String[] densyuCode, String[] dataKbn) {

		// An empty map means every check passed; the first failure returns at once with ERROR_CODE
		// and, for every check after the company one, an ERROR_FLAG naming what is missing.
		final Map<String, Object> map = new HashMap<String, Object>();

		final CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(kaiCode);
		// A missing company row or a blank currency code yields W00084 with no ERROR_FLAG, before
		// any system check runs.
		if (cmpMst == null || "".equals(Util.avoidNull(cmpMst.getCUR_CODE()))) {
			map.put("ERROR_CODE", "W00084");
			return map;
		}

		boolean glSystemFlag = false;
		boolean apSystemFlag = false;
		boolean arSystemFlag = false;

		// Each data class code can set at most one of the three flags, because the lists do not
		// overlap; codes outside them set none, and an empty array skips all system checks.
		for (int i = 0; i < dataKbn.length; i++) {
			// システム区分GLの対象となるデータ区分
			if ("11".equals(dataKbn[i]) || "12".equals(dataKbn[i]) || "13".equals(dataKbn[i])
			        || "14".equals(dataKbn[i]) || "15".equals(dataKbn[i]) || "01A".equals(dataKbn[i])
			        || "01B".equals(dataKbn[i]) || "01C".equals(dataKbn[i])) {
				glSystemFlag = true;
			}
			// システム区分APの対象となるデータ区分
			if ("21".equals(dataKbn[i]) || "22".equals(dataKbn[i]) || "23".equals(dataKbn[i])
			        || "24".equals(dataKbn[i]) || "25".equals(dataKbn[i]) || "26".equals(dataKbn[i])
			        || "27".equals(dataKbn[i])) {
				apSystemFlag = true;
			}

			// システム区分ARの対象となるデータ区分
			if ("31".equals(dataKbn[i]) || "32".equals(dataKbn[i]) || "03A".equals(dataKbn[i])
			        || "BS".equals(dataKbn[i])) {
				arSystemFlag = true;
			}
		}

		// システム区分GLチェック SYS_MST SysKbn='GL'
		if (glSystemFlag) {
			// GL, AP and AR are checked in that order, with each system row queried at most once
			// however many codes matched. All three failures share W00085 and the flag SYS_KBN, so
			// the map does not say which system was missing.
			final SYS_MST sysMstGl = sysMstDao.getSYS_MSTByKaicodeSyskbn(kaiCode, "GL");
			if (sysMstGl == null) {
				map.put("ERROR_CODE", "W00085");
				map.put("ERROR_FLAG", "SYS_KBN");
				return map;
			}
		}

		// システム区分APチェック SYS_MST SysKbn='AP'
		if (apSystemFlag) {
			final SYS_MST sysMstAp = sysMstDao.getSYS_MSTByKaicodeSyskbn(kaiCode, "AP");
			if (sysMstAp == null) {
				map.put("ERROR_CODE", "W00085");
				map.put("ERROR_FLAG", "SYS_KBN");
				return map;
			}
		}

		// システム区分ARチェック SYS_MST SysKbn='AR'
		if (arSystemFlag) {
			final SYS_MST sysMstAr = sysMstDao.getSYS_MSTByKaicodeSyskbn(kaiCode, "AR");
			if (sysMstAr == null) {
				map.put("ERROR_CODE", "W00085");
				map.put("ERROR_FLAG", "SYS_KBN");
				return map;
			}
		}

		// 科目区分2設定
		// SWK_KMK_MST(科目マスター)
		final SWK_KMK_MST kariHaraSwkKmkMst = swkKmkMstDao.getSWK_KMK_MSTByKaicodeKmkcnt(kaiCode, 2);
		// The account row for count 2 must exist and have a non-blank KMK_CODE, or the flag
		// KMK_CNT_TWO is returned.
		if (kariHaraSwkKmkMst == null || "".equals(Util.avoidNull(kariHaraSwkKmkMst.getKMK_CODE()))) {
			map.put("ERROR_CODE", "W00085");
			map.put("ERROR_FLAG", "KMK_CNT_TWO");
			return map;
		}

		// 科目区分3設定
		final SWK_KMK_MST kariUkeSwkKmkMst = swkKmkMstDao.getSWK_KMK_MSTByKaicodeKmkcnt(kaiCode, 3);
		// The account row for count 3 needs both a non-blank KMK_CODE and a non-blank DEP_CODE;
		// these fail with KMK_CNT_THREE and DEP_CODE respectively.
		if (kariUkeSwkKmkMst == null || "".equals(Util.avoidNull(kariUkeSwkKmkMst.getKMK_CODE()))) {
			map.put("ERROR_CODE", "W00085");
			map.put("ERROR_FLAG", "KMK_CNT_THREE");
			return map;
		}

		// 科目区分3の部門コード設定
		if ("".equals(Util.avoidNull(kariUkeSwkKmkMst.getDEP_CODE()))) {
			map.put("ERROR_CODE", "W00085");
			map.put("ERROR_FLAG", "DEP_CODE");
			return map;
		}

		// DEN_SYU_MST(伝票種別マスタ)
		for (int j = 0; j < densyuCode.length; j++) {
			// Slip types are checked in array order, and the first missing one is named in the
			// flag, for example "DEN_SYU_CODE_021".
			final DEN_SYU_MST denSyuMst =
			        denSyuMstDao.getDEN_SYU_MSTByKaicodeDensyucode(kaiCode, densyuCode[j]);
			if (denSyuMst == null) {
				map.put("ERROR_CODE", "W00085");
				map.put("ERROR_FLAG", "DEN_SYU_CODE_" + densyuCode[j]);
				return map;
			}
		}

		return map;
	}

	/**
	 * 伝票登録初期設定
	 * 
	 * @param kaiCode 会社コード
	 * @param usrCode ユーザコード
	 * @return Map
	 * @param prgId プログラムID
	 * @param densyuCode 伝票種別コード
	 * @param dataKbn データ区分
	 */
	@Override
	public Map<String, Object> initial(String kaiCode, String usrCode, String prgId, String densyuCode, String dataKbn) {

		final Map<String, Object> map = new HashMap<String, Object>();

		// The detail data is gathered before the default date, so CLOSE_DATE is the last key added
		// and overwrites any value of that name.
		getDetailData(map, kaiCode, usrCode, prgId, densyuCode, dataKbn);

		try {
			final Date strCloseDate = DateUtil.toYMDDate(BizUtil.getCloseDate(12, kaiCode));
			final Date strCurrentDate = Util.getCurrentDate();
			String date;

			// The default entry date is today while today counts as smaller than the boundary
			// date, and otherwise the boundary date, so the proposed date never passes that bound.
			if (Util.isSmallerThenByYMD(strCurrentDate, strCloseDate)) {
				date = DateUtil.toYMDString(strCurrentDate);
			} else {
				date = DateUtil.toYMDString(strCloseDate);
			}

			map.put("CLOSE_DATE", date);
		} catch (ParseException e) {
			// If the boundary date cannot be parsed, the current date string is used instead of
			// failing initialisation.
			map.put("CLOSE_DATE", Util.getCurrentDateString());
		}
		return map;
	}

	/**
	 * @param map マップ
	 * @param kaiCode 会社コード
	 * @param usrCode ユーザコード
	 * @param prgId プログラムＩＤ
	 * @param densyuCode String 伝票種別コード
	 * @param dataKbn String データ区分
	 * 
	 */
	@Override
	public void getDetailData(final Map<String, Object> map, final String kaiCode, final String usrCode,
	        final String prgId, String densyuCode, final String dataKbn) {

		// Values already in the map take precedence over lookups. kaiCodeTmp drives the user,
		// department, trading partner and currency lookups, while the kaiCode parameter is still
		// used for the GL control, company, environment, slip-type, column-width and system
		// lookups.
		final String kaiCodeTmp = Util.isNullOrEmpty(map.get("KAI_CODE")) ? kaiCode : Util.avoidNull(map
		        .get("KAI_CODE"));
		final USR_MST usrMst = usrMstDao.getUSR_MSTByKaicodeUsrcode(kaiCodeTmp, usrCode);

		String strDepCode = null;
		// With no user row, DEP_CODE, EMP_CODE and KEIRI_KBN are left unset, and the department
		// lookup runs with the blank code that avoidNull gives for null.
		if (usrMst != null) {
			strDepCode = (Util.isNullOrEmpty(map.get("DEP_CODE")) ? usrMst.getDEP_CODE() : Util.avoidNull(map
			        .get("DEP_CODE")));
			map.put("DEP_CODE", strDepCode);
			map.put("EMP_CODE", usrMst.getEMP_CODE());
			// ユーザーマスタより取得した経理区分
			map.put("KEIRI_KBN", usrMst.getKEIRI_KBN());
		}

		// 経理締め処理区分
		final GL_CTL_MST glCtl = glCtlDao.getGL_CTL_MST(kaiCode);
		if (glCtl != null) {
			// This must come after the user values are copied, because KSD_KBN 0 forces KEIRI_KBN
			// to "0" whatever the user row held.
			if (glCtl.getKSD_KBN() == 0) {
				map.put("KEIRI_KBN", "0");
			}
		}

		final BMN_MST bmnMst = bmnMstDao.getBMN_MSTByKaicodeDepcode(kaiCodeTmp, Util.avoidNull(strDepCode));
		if (bmnMst != null) {
			map.put("DEP_NAME_S", bmnMst.getDEP_NAME_S());
			// A department with DEP_KBN 1 is blanked out, so the screen starts with no department
			// even though one was found.
			if (bmnMst.getDEP_KBN() == 1) {
				map.put("DEP_CODE", "");
				map.put("DEP_NAME_S", "");
			}

		}

		// Without a preset TRI_CODE, the lookup runs with an empty code, and TRI_NAME_S is set
		// only when a row comes back.
		final String strTriCode = Util.isNullOrEmpty(map.get("TRI_CODE")) ? "" : Util.avoidNull(map
		        .get("TRI_CODE"));

		final TRI_MST triMst = triMstDao.getTRI_MSTByKaicodeTricode(kaiCodeTmp, strTriCode);

		if (triMst != null) {
			map.put("TRI_NAME_S", triMst.getTRI_NAME_S());
		}

		// 会社コントロール情報の取得
		final CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(kaiCode);

		if (cmpMst != null) {
			map.put("CMP_KMK_NAME", cmpMst.getCMP_KMK_NAME());
			map.put("CMP_HKM_NAME", cmpMst.getCMP_HKM_NAME());
			map.put("CMP_UKM_KBN", cmpMst.getCMP_UKM_KBN());
			map.put("CMP_UKM_NAME", cmpMst.getCMP_UKM_NAME());
			map.put("PRINT_KBN", cmpMst.getPRINT_KBN());
			map.put("PRINT_DEF", cmpMst.getPRINT_DEF());
			map.put("KNR_KBN_1", cmpMst.getKNR_KBN_1());
			map.put("KNR_KBN_2", cmpMst.getKNR_KBN_2());
			map.put("KNR_KBN_3", cmpMst.getKNR_KBN_3());
			map.put("KNR_KBN_4", cmpMst.getKNR_KBN_4());
			map.put("KNR_KBN_5", cmpMst.getKNR_KBN_5());
			map.put("KNR_KBN_6", cmpMst.getKNR_KBN_6());
			map.put("KNR_NAME_1", cmpMst.getKNR_NAME_1());
			map.put("KNR_NAME_2", cmpMst.getKNR_NAME_2());
			map.put("KNR_NAME_3", cmpMst.getKNR_NAME_3());
			map.put("KNR_NAME_4", cmpMst.getKNR_NAME_4());
			map.put("KNR_NAME_5", cmpMst.getKNR_NAME_5());
			map.put("KNR_NAME_6", cmpMst.getKNR_NAME_6());
			map.put("CMP_HM_KBN_1", cmpMst.getCMP_HM_KBN_1());
			map.put("CMP_HM_KBN_2", cmpMst.getCMP_HM_KBN_2());
			map.put("CMP_HM_KBN_3", cmpMst.getCMP_HM_KBN_3());
			map.put("CMP_HM_NAME_1", cmpMst.getCMP_HM_NAME_1());
			map.put("CMP_HM_NAME_2", cmpMst.getCMP_HM_NAME_2());
			map.put("CMP_HM_NAME_3", cmpMst.getCMP_HM_NAME_3());
			map.put("cmpKisyu", cmpMst.getCMP_KISYU());
		}

		// 選択された会社コードを取得
		map.put("KAI_CODE", kaiCodeTmp);
		// A preset KAI_NAME_S wins over the environment row's name, and without that row the value
		// is still made non-null through avoidNull.
		final ENV_MST envMst = envMstDao.getENV_MSTByKaicode(kaiCode);
		if (envMst != null) {
			map.put("KAI_NAME_S", Util.isNullOrEmpty(map.get("KAI_NAME_S")) ? envMst.getKAI_NAME_S()
			        : Util.avoidNull(map.get("KAI_NAME_S")));
		} else {
			map.put("KAI_NAME_S", Util.avoidNull(map.get("KAI_NAME_S")));
		}

		// 伝票種別マスタから消費税区分を取得
		DEN_SYU_MST denSyuMst = new DEN_SYU_MST();
		// Slip types 011–016, 01A, 01B and 03A are looked up under GL, 021–027 under AP, and 031
		// and 032 under AR. Any other code keeps the freshly built empty entity, so ZEI_KBN is
		// still put with whatever that entity holds; a null from the DAO skips ZEI_KBN.
		if ("011".equals(densyuCode) || "012".equals(densyuCode) || "013".equals(densyuCode)
		        || "014".equals(densyuCode) || "015".equals(densyuCode) || "016".equals(densyuCode)
		        || "01A".equals(densyuCode) || "01B".equals(densyuCode) || "03A".equals(densyuCode)) {
			denSyuMst = denSyuMstDaoByJar.getDEN_SYU_MSTByKaicodeDensyucodeDatakbnSyskbn(kaiCode, densyuCode,
			        dataKbn, "GL");
		} else if ("021".equals(densyuCode) || "022".equals(densyuCode) || "023".equals(densyuCode)
		        || "024".equals(densyuCode) || "025".equals(densyuCode) || "026".equals(densyuCode)
		        || "027".equals(densyuCode)) {
			denSyuMst = denSyuMstDaoByJar.getDEN_SYU_MSTByKaicodeDensyucodeDatakbnSyskbn(kaiCode, densyuCode,
			        dataKbn, "AP");
		} else if ("031".equals(densyuCode) || "032".equals(densyuCode)) {
			denSyuMst = denSyuMstDaoByJar.getDEN_SYU_MSTByKaicodeDensyucodeDatakbnSyskbn(kaiCode, densyuCode,
			        dataKbn, "AR");
		}

		if (denSyuMst != null) {
			map.put("ZEI_KBN", denSyuMst.getZEI_KBN());
		}

		// COL_SLT_MST(列幅設定)
		// 画面に使用する。
		final COL_SLT_MST colSltMst = colSltMstDao.getCOL_SLT_MSTByKaicodeUsridPgrid(kaiCode, usrCode, prgId);
		// WIDTH_FLAG "1" tells the screen that saved column widths exist for this user and
		// program; without a row, no width keys are put at all.
		if (colSltMst != null) {
			map.put("WIDTH_FLAG", "1");
			map.put("WIDTH_00", colSltMst.getWIDTH_00());
			map.put("WIDTH_01", colSltMst.getWIDTH_01());
			map.put("WIDTH_02", colSltMst.getWIDTH_02());
			map.put("WIDTH_03", colSltMst.getWIDTH_03());
			map.put("WIDTH_04", colSltMst.getWIDTH_04());
			map.put("WIDTH_05", colSltMst.getWIDTH_05());
			map.put("WIDTH_06", colSltMst.getWIDTH_06());
			map.put("WIDTH_07", colSltMst.getWIDTH_07());
			map.put("WIDTH_08", colSltMst.getWIDTH_08());
			map.put("WIDTH_09", colSltMst.getWIDTH_09());
			map.put("WIDTH_10", colSltMst.getWIDTH_10());
			map.put("WIDTH_11", colSltMst.getWIDTH_11());
			map.put("WIDTH_12", colSltMst.getWIDTH_12());
			map.put("WIDTH_13", colSltMst.getWIDTH_13());
			map.put("WIDTH_14", colSltMst.getWIDTH_14());
			map.put("WIDTH_15", colSltMst.getWIDTH_15());
			map.put("WIDTH_16", colSltMst.getWIDTH_16());
			map.put("WIDTH_17", colSltMst.getWIDTH_17());
			map.put("WIDTH_18", colSltMst.getWIDTH_18());
			map.put("WIDTH_19", colSltMst.getWIDTH_19());
			map.put("WIDTH_20", colSltMst.getWIDTH_20());
			map.put("WIDTH_21", colSltMst.getWIDTH_21());
			map.put("WIDTH_22", colSltMst.getWIDTH_22());
			map.put("WIDTH_23", colSltMst.getWIDTH_23());
			map.put("WIDTH_24", colSltMst.getWIDTH_24());
			map.put("WIDTH_25", colSltMst.getWIDTH_25());
			map.put("WIDTH_26", colSltMst.getWIDTH_26());
			map.put("WIDTH_27", colSltMst.getWIDTH_27());
			map.put("WIDTH_28", colSltMst.getWIDTH_28());
			map.put("WIDTH_29", colSltMst.getWIDTH_29());
			map.put("WIDTH_30", colSltMst.getWIDTH_30());
			map.put("WIDTH_31", colSltMst.getWIDTH_31());
			map.put("WIDTH_32", colSltMst.getWIDTH_32());
			map.put("WIDTH_33", colSltMst.getWIDTH_33());
			map.put("WIDTH_34", colSltMst.getWIDTH_34());
			map.put("WIDTH_35", colSltMst.getWIDTH_35());
			map.put("WIDTH_36", colSltMst.getWIDTH_36());
			map.put("WIDTH_37", colSltMst.getWIDTH_37());
			map.put("WIDTH_38", colSltMst.getWIDTH_38());
			map.put("WIDTH_39", colSltMst.getWIDTH_39());
			map.put("WIDTH_40", colSltMst.getWIDTH_40());
			map.put("WIDTH_41", colSltMst.getWIDTH_41());
			map.put("WIDTH_44", colSltMst.getWIDTH_44());
			map.put("WIDTH_45", colSltMst.getWIDTH_45());
			map.put("WIDTH_46", colSltMst.getWIDTH_46());
		}

		// 基軸通貨を取得して、設定
		final String strCurCode = BizUtil.getBaseCurrency(kaiCodeTmp);
		// The base currency is looked up under kaiCodeTmp, and its decimal digit count, put next
		// as DEC_KETA, is looked up with the same company code.
		map.put("BASE_CURRENCY", strCurCode);

		// 通貨小数点桁数の設定
		map.put("DEC_KETA", BizUtil.getCurrencyDigit(strCurCode, kaiCodeTmp));

		// (AR) システム区分の設定
		final SYS_MST sysMst = sysMstDao.getSYS_MSTByKaicodeSyskbn(kaiCode, "AR");
		// sysKbn and sysKbn1 are put only when the AR and AP system rows exist, so a missing key
		// marks that system as not configured.
		if (sysMst != null) {
			map.put("sysKbn", sysMst.getSYS_KBN());
		}

		// (AP) システム区分の設定
		final SYS_MST sysMst1 = sysMstDao.getSYS_MSTByKaicodeSyskbn(kaiCode, "AP");
		if (sysMst1 != null) {
			map.put("sysKbn1", sysMst1.getSYS_KBN());
		}
	}
}
