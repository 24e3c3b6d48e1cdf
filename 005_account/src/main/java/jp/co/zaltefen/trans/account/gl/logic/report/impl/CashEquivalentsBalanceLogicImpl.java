/*
 * Backs the cash and deposit balance list screen. initData gathers, for the screen's first
 * display, the company's deposit organization codes, the user's group level and department codes
 * with their short names, and the settlement cycle. getHeadData builds the report header map, and
 * editTGL0090 turns the screen input into a CashEquivalentsBalanceDto with derived period and
 * close-date values before handing it to the PKG_GL0090 component taken from the S2 container.
 * readTGL0090 reads rows by the same company, program and user keys that editTGL0090 deletes
 * before starting that process. The entity fields are reused as scratch holders and are
 * overwritten by each call.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.impl;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.CashEquivalentsDpkMstDao;
import jp.co.zaltefen.trans.account.gl.dao.TGL0090Dao;
import jp.co.zaltefen.trans.account.gl.entity.TGL0090;
import jp.co.zaltefen.trans.account.gl.logic.report.CashEquivalentsBalanceLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.data.CashEquivalentsBalanceDto;
import jp.co.zaltefen.trans.account.gl.logic.report.data.PKG_GL0090;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.dao.GL_CTL_MSTDao;
import jp.co.zaltefen.trans.master.dao.KJL_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.DPK_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.GL_CTL_MST;
import jp.co.zaltefen.trans.master.entity.KJL_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 現金預金残高一覧表画面のロジック
 */
public class CashEquivalentsBalanceLogicImpl implements CashEquivalentsBalanceLogic {
	/**
	 * 現金預金残高一覧表画面Dao
	 */
	private TGL0090Dao tgl0090Dao = null;

	/**
	 * 預金マスタDao
	 */
	private CashEquivalentsDpkMstDao dpkMstDao = null;

	/**
	 * 預金マスタEntity
	 */
	private DPK_MST dpkMstBean = null;

	/**
	 * 部門マスタDao
	 */
	private BMN_MSTDao bmnMstDao = null;

	/**
	 * 部門マスタEntity
	 */
	private BMN_MST bmnMstBean = null;

	/**
	 * 会社情報マスタDao
	 */
	private KJL_MSTDao kjlMstDao = null;

	/**
	 * 会社情報マスタEntity
	 */
	private KJL_MST kjlMstBean = null;

	/**
	 * 財務管理情報マスタDao
	 */
	private GL_CTL_MSTDao glCtlMstDao = null;

	/**
	 *　財務管理情報マスタEntity
	 */
	private GL_CTL_MST glCtlMstBean = null;

	/**
	 * 環境マスタDao
	 */
	private ENV_MSTDao envMstDao = null;

	/**
	 * 環境マスタEntity
	 */
	private ENV_MST envMstBean = null;

	/**
	 * TGL0090Daoのセッター
	 * @param tgl0090Dao TGL0090Dao
	 */
	public void setTgl0090Dao(TGL0090Dao tgl0090Dao) {
		this.tgl0090Dao = tgl0090Dao;
	}

	/**
	 * 預金マスタDaoのセッター
	 * @param dpkMstDao 預金マスタDao
	 */
	public void setDpkMstDao(CashEquivalentsDpkMstDao dpkMstDao) {
		this.dpkMstDao = dpkMstDao;
	}

	/**
	 * 預金マスタEntityのセッター
	 * @param dpkMstBean 預金マスタEntity
	 */
	public void setDpkMstBean(DPK_MST dpkMstBean) {
		this.dpkMstBean = dpkMstBean;
	}

	/**
	 * 部門マスタDaoのセッター
	 * @param bmnMstDao 部門マスタDao
	 */
	public void setBmnMstDao(BMN_MSTDao bmnMstDao) {
		this.bmnMstDao = bmnMstDao;
	}

	/**
	 * 部門マスタEntityのセッター
	 * @param bmnMstBean 部門マスタEntity
	 */
	public void setBmnMstBean(BMN_MST bmnMstBean) {
		this.bmnMstBean = bmnMstBean;
	}

	/**
	 * 財務管理情報マスタDaoのセッター
	 * @param glCtlMstDao 財務管理情報マスタDao
	 */
	public void setGlCtlMstDao(GL_CTL_MSTDao glCtlMstDao) {
		this.glCtlMstDao = glCtlMstDao;
	}

	/**
	 * 財務管理マスタEntityのセッター
	 * @param glCtlMstBean 財務管理マスタEntity
	 */
	public void setGlCtlMstBean(GL_CTL_MST glCtlMstBean) {
		this.glCtlMstBean = glCtlMstBean;
	}

	/**
	 * 会社情報マスタDaoのセッター
	 * @param kjlMstDao 会社情報マスタDao
	 */
	public void setKjlMstDao(KJL_MSTDao kjlMstDao) {
		this.kjlMstDao = kjlMstDao;
	}

	/**
	 * 会社情報マスタEntityのセッター
	 * @param kjlMstBean 会社情報マスタEntity
	 */
	public void setKjlMstBean(KJL_MST kjlMstBean) {
		this.kjlMstBean = kjlMstBean;
	}

	/**
	 * 環境マスタEntityのセッター
	 * @param envMstBean 環境マスタEntity
	 */
	public void setEnvMstBean(ENV_MST envMstBean) {
		this.envMstBean = envMstBean;
	}

	/**
	 * 環境マスタDaoのセッター
	 * @param envMstDao 環境マスタDao
	 */
	public void setEnvMstDao(ENV_MSTDao envMstDao) {
		this.envMstDao = envMstDao;
	}

	@Override
	public Map<String, Object> initData(Map mapData) {
		// 結果リスト
		Map<String, Object> returnMap = new HashMap<String, Object>();

		// 会社コード
		String strKaiCode = (String) (mapData.get("KaiCode"));
		// ユーザID
		String strUserID = (String) (mapData.get("UserID"));

		// 預金部門コード
		String dpkSsk = "";

		// 預金マスタから預金部門コードを取得する。
		List dpkCode = dpkMstDao.getDpkSsk(strKaiCode);

		// 預金部門コード編集
		StringBuffer strdpkSsk = new StringBuffer();
		// A null or empty list leaves strDpkSsk empty and dpkSsk as "", and the company
		// information lookup below then runs with that empty deposit code.
		if (dpkCode != null && dpkCode.size() > 0) {

			for (int i = 0; i < dpkCode.size(); i++) {
				// The dpkMstBean field is overwritten on each pass, so after the loop it holds the
				// last entry rather than the first.
				dpkMstBean = (DPK_MST) dpkCode.get(i);
				// Only the first entry's code goes into dpkSsk for the lookup below, while every
				// code is joined with "/" for display: codes A, B and C give "A/B/C", and dpkSsk
				// is "A".
				if (i != 0) {
					strdpkSsk.append("/" + dpkMstBean.getDPK_SSK());
				} else {
					dpkSsk = dpkMstBean.getDPK_SSK();
					strdpkSsk.append(dpkMstBean.getDPK_SSK());
				}

			}
		}
		returnMap.put("strDpkSsk", strdpkSsk.toString());

		// 会社情報マスタ群の取得
		kjlMstBean = kjlMstDao.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(strKaiCode, strUserID, "00", dpkSsk);

		// グループレベル
		returnMap.put("strDpkLvl", kjlMstBean != null ? String.valueOf(kjlMstBean.getKJL_LVL()) : "");

		// 上位部門
		String upDepCode = kjlMstBean != null ? String.valueOf(kjlMstBean.getKJL_UP_DEP_CODE()) : "";
		// When no company information row is found, both codes are "" and findValue is still
		// queried with the empty code.
		returnMap.put("strUpDepCode", upDepCode);
		// 部門
		String depCode = kjlMstBean != null ? String.valueOf(kjlMstBean.getKJL_DEP_CODE()) : "";
		returnMap.put("strDepCode", depCode);

		// 名称を取得する
		returnMap.put("strUpDepName", findValue(strKaiCode, upDepCode));
		// Both names are resolved through findValue, so a code with no department row shows an
		// empty name.
		returnMap.put("strDepName", findValue(strKaiCode, depCode));

		// 財務管理情報マスタの取得
		glCtlMstBean = glCtlMstDao.getGL_CTL_MSTByIKaicode(strKaiCode);
		// 決算値サイクル
		returnMap.put("kessannValue", glCtlMstBean != null ? String.valueOf(glCtlMstBean.getKSD_KBN()) : "");
		return returnMap;
	}

	/**
	 * Looks up the department row by company and code and returns its short name, or "" when no
	 * row exists; it also replaces the shared bmnMstBean field.
	 */
	@Override
	public String findValue(String strKaiCode, String strFieldCode) {
		String strDepNameS = "";
		bmnMstBean = bmnMstDao.getBMN_MSTByKaicodeDepcode(strKaiCode, strFieldCode);

		if (bmnMstBean != null) {
			strDepNameS = bmnMstBean.getDEP_NAME_S();
		}
		return strDepNameS;
	}

	/**
	 * Copies the screen conditions unchanged under report header keys, and adds the company name
	 * ("" when no environment row exists), the base currency and the current date both as a string
	 * and as a date.
	 */
	@Override
	public Map<String, Object> getHeadData(Map mapData) {

		Map<String, Object> mapHead = new HashMap<String, Object>();

		// 会社コード
		String strKaiCode = Util.avoidNull(mapData.get("KaiCode"));

		// 基軸通貨
		String strCurCode = BizUtil.getBaseCurrency(strKaiCode);

		envMstBean = envMstDao.getENV_MSTByKaicode(strKaiCode);

		mapHead.put("KAI_CODE", strKaiCode);
		mapHead.put("KAI_NAME", envMstBean != null ? envMstBean.getKAI_NAME() : "");
		mapHead.put("ORG_CODE", mapData.get("DpkSsk"));
		mapHead.put("IS_INCLUDE", mapData.get("isIncludeDownDep"));
		mapHead.put("SETTLEMENT_DIVISION", mapData.get("KsnKbn"));
		mapHead.put("HAS_ENTRY", mapData.get("HasEntry"));
		mapHead.put("HAS_APPROVE", mapData.get("HasApprove"));
		mapHead.put("BEGIN_SLIP_DATE", mapData.get("StrDate"));
		mapHead.put("END_SLIP_DATE", mapData.get("EndDate"));
		mapHead.put("CURRENT_DATE", Util.getCurrentDateString());
		mapHead.put("CREATE_DATE", Util.getCurrentDate());
		mapHead.put("BASE_CURRENCY", strCurCode);

		return mapHead;

	}

	/**
	 * Input flags are mapped to codes on the DTO: isIncludeDownDep true becomes lower-department
	 * code 0 and false becomes 1. Level, base currency, the previous month-end and the close date,
	 * each with its fiscal year and month, are then derived. The method returns whatever
	 * PKG_GL0090.doProcess returns.
	 */
	@Override
	public String editTGL0090(Map mapData) throws ParseException, TException {

		// 入力されたデータをDtoに
		CashEquivalentsBalanceDto dto = new CashEquivalentsBalanceDto();

		// 会社コード
		dto.setKaiCode(Util.avoidNull(mapData.get("KaiCode")));
		// ユーザID
		dto.setUsrId(Util.avoidNull(mapData.get("UserID")));
		// プログラムID
		dto.setPrgId(Util.avoidNull(mapData.get("PrgID")));
		// 開始日付
		String strSimStrDate = Util.avoidNull(mapData.get("StrDate"));
		// Each date is kept twice on the DTO: as the raw screen string and as a Timestamp parsed
		// from it in year-month-day form.
		Date dtStrDate = DateUtil.toYMDDate(strSimStrDate);
		Timestamp tmStrDate = new Timestamp(dtStrDate.getTime());
		dto.setStringStrDate(strSimStrDate);
		dto.setStrDate(tmStrDate);
		// 終了日付
		String strSimEndDate = Util.avoidNull(mapData.get("EndDate"));
		Date dtEndDate = DateUtil.toYMDDate(strSimEndDate);
		Timestamp tmEndDate = new Timestamp(dtEndDate.getTime());
		dto.setStringEndDate(strSimEndDate);
		dto.setEndDate(tmEndDate);
		// 預金部門コード
		dto.setDpkSsk(Util.avoidNull(mapData.get("DpkSsk")));
		// グループレベル
		dto.setDpkLvl(Util.avoidNullAsInt(mapData.get("DpkLvl")));
		// 下位部門区分
		dto.setUdrDepKbn(Util
			.avoidNullAsInt(((Boolean) mapData.get("isIncludeDownDep")).booleanValue() ? "0" : "1"));
		// 上位部門コード
		dto.setUprDepCode(Util.avoidNull(mapData.get("UpDepCode")));
		// 部門コード
		dto.setDepCode(Util.avoidNull(mapData.get("DepCode")));
		// 更新区分
		// 登録・承認の両方: 123、登録のみ: 100、承認のみ: 023
		boolean hasEntry = ((Boolean) mapData.get("HasEntry")).booleanValue();
		boolean hasApprove = ((Boolean) mapData.get("HasApprove")).booleanValue();

		// If neither flag is set, no branch matches and UpdKbn is left at the DTO's default.
		if (hasEntry && hasApprove) {
			dto.setUpdKbn("123");
		} else if (hasEntry) {
			dto.setUpdKbn("100");
		} else if (hasApprove) {
			dto.setUpdKbn("023");
		}

		// 決算区分
		dto.setKsnKbn(Util.avoidNull(mapData.get("KsnKbn")));

		// === 以下はロジックで取得。

		// レベル
		KJL_MST kjl = kjlMstDao.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(dto.getKaiCode(), dto.getUsrId(),
			"00", dto.getDpkSsk());
		// Level and department code are set only when a company information row exists for the
		// given deposit code; otherwise the DTO keeps its defaults.
		if (!Util.isNullOrEmpty(kjl)) {
			dto.setKjlLvl(kjl.getKJL_LVL());
			dto.setKjlDepCode(kjl.getKJL_DEP_CODE());
		}

		// 基軸通貨コード
		dto.setBaseCurCode(BizUtil.getBaseCurrency(dto.getKaiCode()));

		// 開始日付の前月末日
		Date previousMonthLastDay = DateUtil.addDay(DateUtil.getFirstDate(dtStrDate), -1);
		// The fiscal year and month below come from the last day of the month before the start
		// date, not from the start date itself.
		Timestamp tmPreviousMonthLastDay = new Timestamp(previousMonthLastDay.getTime());
		// A start date on the 10th of a month gives the 1st of that month, then one day back,
		// which is the last day of the previous month.
		dto.setPreviousMonthLastDay(tmPreviousMonthLastDay);

		// 開始日付の前月末日の年度
		dto.setPreviousMonthNendo(BizUtil.getFiscalYear(previousMonthLastDay, dto.getKaiCode()));
		// 開始日付の前月末日の月度
		dto.setPreviousMonthTukido(BizUtil.getFiscalMonth(previousMonthLastDay, dto.getKaiCode()));

		// SIM(仮締め日)
		Date simDate = DateUtil.toYMDDate(BizUtil.getCloseDate(-1, dto.getKaiCode()));
		// The close date string from BizUtil is parsed with the same year-month-day format as the
		// screen dates, and its fiscal year and month are derived by the same company-based rules.
		Timestamp tmSimDate = new Timestamp(simDate.getTime());
		dto.setSimDate(tmSimDate);

		// SIM(仮締め日)の年度
		dto.setCloseDayNendo(BizUtil.getFiscalYear(simDate, dto.getKaiCode()));
		// SIM(仮締め日)の月度
		dto.setCloseDayTukido(BizUtil.getFiscalMonth(simDate, dto.getKaiCode()));

		// 起動前に削除
		tgl0090Dao.delete(dto.getKaiCode(), dto.getPrgId(), dto.getUsrId());

		// ビジネスロジック呼び出し
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The component is fetched from the singleton container on every call. The delete just
		// above has already removed earlier rows stored under this company, program and user.
		PKG_GL0090 logic = (PKG_GL0090) container.getComponent(PKG_GL0090.class);
		return logic.doProcess(dto);

	}

	/**
	 * The flag value "EXCEL" selects the spreadsheet query; any other value, including null,
	 * selects the account query. Both queries are keyed by company, program and user.
	 */
	@Override
	public List<TGL0090> readTGL0090(Map mapData) {

		String isExcel = (String) mapData.get("Flag");
		String strKaiCode = (String) mapData.get("KaiCode");
		String strUserID = (String) mapData.get("UserID");
		String strPrgID = (String) mapData.get("PrgID");

		if ("EXCEL".equals(isExcel)) {
			return tgl0090Dao.getExcelData(strKaiCode, strPrgID, strUserID);
		} else {
			return tgl0090Dao.getAccontData(strKaiCode, strPrgID, strUserID);
		}
	}

}
