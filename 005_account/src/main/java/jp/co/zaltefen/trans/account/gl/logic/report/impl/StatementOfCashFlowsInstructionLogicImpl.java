/*
 * Serves the cash flow statement instruction screen: it builds initial values from master tables,
 * looks up department names and header data, then runs the statement build and reads back its
 * results. getInit joins the account organization codes and uses the first one, with the login
 * user, to find the user's saved level and upper and lower departments. doPkg turns the screen's
 * year-month range into first and last days, fiscal years and fiscal months, collects them in a
 * DTO and passes it to the PKG_GL0400 component taken from the Seasar container. doSearch then
 * reads TGL0400A rows for the company and user. Every DAO must be set through its setter before
 * these methods are called.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.impl;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.T2GL0140DpkMstDao;
import jp.co.zaltefen.trans.account.gl.dao.TGL0400ADao;
import jp.co.zaltefen.trans.account.gl.logic.report.StatementOfCashFlowsInstructionLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.data.PKG_GL0400;
import jp.co.zaltefen.trans.account.gl.logic.report.data.StatementOfCashFlowsInstructionDto;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.dao.KJL_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.DPK_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.KJL_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資金計算書作成指示
 */
public class StatementOfCashFlowsInstructionLogicImpl implements StatementOfCashFlowsInstructionLogic {

    /**
     * TGL0400ADao
     */
    private TGL0400ADao tGL0400ADao = null;

    /**
     * DPK_MST dao
     */
    private T2GL0140DpkMstDao dpkMstDao = null;

    /**
     * KJL_MST dao
     */
    private KJL_MSTDao kjlMstDao = null;

    /**
     * 部門マスタDAO
     */
    private BMN_MSTDao bmnMstDao = null;

    /**
     * Environment Master dao
     */
    private ENV_MSTDao envMstDao = null;

    /**
     * 科目体系コード
     */
    private String KMK_TK_CODE_STANDARD = "00";

    /**
     * TGL0400ADaoのセッター
     * 
     * @param dao TGL0400ADao
     */
    public void setTGL0400ADao(TGL0400ADao dao) {
        // Injected DAO used only by doSearch.
        tGL0400ADao = dao;
    }

    /**
     * DPK_MSTDaoのセッター
     * 
     * @param dao DPK_MSTDao
     */
    public void setDPK_MSTDao(T2GL0140DpkMstDao dao) {
        // Injected DAO used only by getInit to list the account organization codes.
        dpkMstDao = dao;
    }

    /**
     * KJL_MSTDaoのセッター
     * 
     * @param dao KJL_MSTDao
     */
    public void setKJL_MSTDao(KJL_MSTDao dao) {
        // Injected DAO used by getInit and doPkg to find the user's saved organization settings.
        kjlMstDao = dao;
    }

    /**
     * BMN_MSTDaoのセッター
     * 
     * @param bmnMstDao bmnMstDao
     */
    public void setBMN_MSTDao(BMN_MSTDao bmnMstDao) {
        // Injected DAO used by getInit and getBmnMst for department names.
        this.bmnMstDao = bmnMstDao;
    }

    /**
     * ENV_MSTDaoのセッター
     * 
     * @param envMstDao envMstDao
     */
    public void setENV_MSTDao(ENV_MSTDao envMstDao) {
        // Injected DAO used only by getHeadData for the company name.
        this.envMstDao = envMstDao;
    }

    /**
     * 初期化
     * 
     * @param conditonMap conditonMap
     * @return 初期データMAP
     */
    @Override
    public Map<String, Object> getInit(Map conditonMap) {

        Map<String, Object> returnMap = new HashMap<String, Object>();
        // The map values are cast straight to String, so a missing key gives null and a value of
        // another type throws ClassCastException.
        String kaiCode = (String) conditonMap.get("KaiCode");
        String userID = (String) conditonMap.get("UserID");

        // Holds only the first code from the DPK_MST list, and it stays null when the list is
        // empty, so the KJL_MST lookup below then runs with a null code.
        String dpkSsk = null;

        // シミュレーション日付From
        String ymd = BizUtil.getCloseDate(1, kaiCode);
        returnMap.put("strSimStrDate", ymd);

        // 科目編成情報List
        List dpkCode = dpkMstDao.getDpkSsk(kaiCode);

        // Collects every code, separated by "/", for the screen; rows A, B and C give "A/B/C".
        StringBuffer strdpkSsk = new StringBuffer();

        if (dpkCode != null && dpkCode.size() > 0) {
            for (int i = 0; i < dpkCode.size(); i++) {
                DPK_MST dpkMstBean = (DPK_MST) dpkCode.get(i);
                if (i != 0) {
                    // Only rows after the first get a leading "/", so the joined text neither
                    // starts nor ends with a separator.
                    strdpkSsk.append("/" + dpkMstBean.getDPK_SSK());
                } else {
                    dpkSsk = dpkMstBean.getDPK_SSK();
                    strdpkSsk.append(dpkMstBean.getDPK_SSK());
                }
            }
        }

        // 科目編成情報
        returnMap.put("strDpkSsk", strdpkSsk.toString());

        // ログインユーザから選択された科目編成
        KJL_MST kjlMstBean = kjlMstDao.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(kaiCode,
            userID,
            KMK_TK_CODE_STANDARD,
            dpkSsk);

        // ログインユーザから選択されたレベル
        returnMap.put("kjlLvl", kjlMstBean != null ? String.valueOf(kjlMstBean.getKJL_LVL()) : "");

        // 上位部門コード
        String upDepCode = kjlMstBean != null ? String.valueOf(kjlMstBean.getKJL_UP_DEP_CODE()) : "";
        // With no KJL_MST row this is an empty string, and the department lookup below is still
        // made with that empty code.
        returnMap.put("kjlUpDepCode", upDepCode);

        // 下位部門コード
        String depCode = kjlMstBean != null ? String.valueOf(kjlMstBean.getKJL_DEP_CODE()) : "";
        returnMap.put("kjlDepCode", depCode);

        // A missing department gives an empty upper department name in the map.
        BMN_MST bmnMstBean = bmnMstDao.getBMN_MSTByKaicodeDepcode(kaiCode, upDepCode);

        // 上位部門コードに対応する部門名称
        returnMap.put("upDepNameS", bmnMstBean != null ? String.valueOf(bmnMstBean.getDEP_NAME_S()) : "");

        // The same variable is reused for the lower department, so the upper result must already
        // be stored in the map at this point.
        bmnMstBean = bmnMstDao.getBMN_MSTByKaicodeDepcode(kaiCode, depCode);

        // 下位部門コードに対応する部門名称
        returnMap.put("depNameS", bmnMstBean != null ? String.valueOf(bmnMstBean.getDEP_NAME_S()) : "");

        return returnMap;
    }

    /**
     * 部門マスタの検索
     * 
     * @param conditionMap 部門マスタの検索の条件MAP
     * @return 部門マスタの検索の結果MAP
     */
    @Override
    public Map<String, Object> getBmnMst(Map conditionMap) {

        // Stays empty when no department matches, so callers must check whether DEP_CODE is
        // present.
        Map<String, Object> resultMap = new HashMap<String, Object>();

        // 会社コード
        String strKaiCode = Util.avoidNull(conditionMap.get("KAI_CODE"));
        // 部門コード
        String strBmnCode = Util.avoidNull(conditionMap.get("BMN_CODE"));

        BMN_MST bmnMst = bmnMstDao.getBMN_MSTByKaicodeDepcode(strKaiCode, strBmnCode);

        if (bmnMst != null) {
            resultMap.put("DEP_CODE", bmnMst.getDEP_CODE());
            resultMap.put("DEP_NAME_S", bmnMst.getDEP_NAME_S());
        }

        return resultMap;
    }

    /**
     * ヘッダーデータの取得
     * 
     * @param conditionMap ヘッダーデータの条件MAP
     * @return ヘッダーデータの結果MAP
     */
    @Override
    public Map<String, String> getHeadData(Map conditionMap) {

        Map<String, String> returnMap = new HashMap<String, String>();

        String strKaiCode = Util.avoidNull(conditionMap.get("KaiCode"));

        // 基軸通貨
        String strCurCode = BizUtil.getBaseCurrency(strKaiCode);

        // A missing ENV_MST row gives an empty company name instead of an error.
        ENV_MST envMstBean = envMstDao.getENV_MSTByKaicode(strKaiCode);

        // システム時刻
        String strSysTime = Util.getCurrentDateString();

        // 桁数
        String digit = String.valueOf(BizUtil.getCurrencyDigit(strCurCode, strKaiCode));

        // 画面.上部会社、通貨、桁数
        String strKaiName = envMstBean != null ? envMstBean.getKAI_NAME() : "";

        // These four keys are the whole header result: base currency, company name, system time
        // and digits.
        returnMap.put("KeyCurrency", strCurCode);
        returnMap.put("KaiName", strKaiName);
        returnMap.put("SysTime", strSysTime);
        returnMap.put("Digit", digit);
        return returnMap;
    }

    /**
     * 資金計算書作成を行う Standardの場合
     * 
     * @param conditionMap 条件MAP
     * @return 戻り値
     * @throws TException
     * @throws ParseException
     */
    @Override
    public String doPkg(Map conditionMap) throws TException, ParseException {
        // Every DTO field is filled from the condition map before the dates are derived from the
        // strings it holds.
        StatementOfCashFlowsInstructionDto dto = new StatementOfCashFlowsInstructionDto();

        // 会社コード
        dto.setKaiCode(Util.avoidNull(conditionMap.get("KaiCode")));

        // ログインユーザーID
        dto.setUsrId(Util.avoidNull(conditionMap.get("UserID")));

        // シミュレーション日付From
        dto.setStringStrDate(Util.avoidNull(conditionMap.get("StrDate")));

        // シミュレーション日付To
        dto.setStringEndDate(Util.avoidNull(conditionMap.get("EndDate")));

        // 科目編成コード
        dto.setDpkSsk(Util.avoidNull(conditionMap.get("DpkSsk")));

        // レベル
        dto.setDpkLvl(Util.avoidNullAsInt(conditionMap.get("DpkLvl")));

        // 部門区分
        dto.setUdrDepKbn(Util.avoidNullAsInt(conditionMap.get("DownDepKbn")));

        // 上位部門コード
        dto.setUprDepCode(Util.avoidNull(conditionMap.get("UpDepCode")));

        // 下位部門コード
        dto.setDepCode(Util.avoidNull(conditionMap.get("DepCode")));

        // ログインユーザから選択された科目編成を取得する
        KJL_MST kjl = kjlMstDao.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(dto.getKaiCode(),
            dto.getUsrId(),
            KMK_TK_CODE_STANDARD,
            dto.getDpkSsk());

        // With no matching KJL_MST row, the KJL level and department code keep the DTO's defaults.
        if (!Util.isNullOrEmpty(kjl)) {
            dto.setKjlLvl(kjl.getKJL_LVL());
            dto.setKjlDepCode(kjl.getKJL_DEP_CODE());
        }

        // 開始年月を設定する
        Date strDate = DateUtil.toYMDDate(dto.getStringStrDate() + "/01");
        // 終了年月を設定する
        Date endDate = DateUtil.getLastDate(DateUtil.toYMDate(dto.getStringEndDate()));

        // 開始月の第一個日
        Date fromMonthFirstDay = DateUtil.getFirstDate(strDate);
        // 開始月の第一個日
        java.sql.Timestamp tmFromMonthFirstDay = new Timestamp(fromMonthFirstDay.getTime());
        // The first day of the start month is stored as a Timestamp for the DTO.
        dto.setFromMonthFirstDay(tmFromMonthFirstDay);

        // 開始月に所属会計年度
        dto.setFromMonthNendo(BizUtil.getFiscalYear(strDate, dto.getKaiCode()));

        // 開始月に所属月度
        dto.setFromMonthTukido(BizUtil.getFiscalMonth(strDate, dto.getKaiCode()));

        // 開始月の前月の最終日
        Date previousMonthLastDay = DateUtil.addDay(fromMonthFirstDay, -1);
        // 開始月の前月の最終日
        java.sql.Timestamp previousMonthDay = new Timestamp(previousMonthLastDay.getTime());
        dto.setPreviousMonthDay(previousMonthDay);

        // 開始月の前月に所属会計年度
        dto.setPreviousMonthNendo(BizUtil.getFiscalYear(previousMonthLastDay, dto.getKaiCode()));

        // 開始月の前月に所属月度
        dto.setPreviousMonthTukido(BizUtil.getFiscalMonth(previousMonthLastDay, dto.getKaiCode()));

        // 終了月の最終日
        java.sql.Timestamp endPreviousMonthDay = new Timestamp(endDate.getTime());
        // The last day of the end month, stored as a Timestamp.
        dto.setEndPreviousMonthDay(endPreviousMonthDay);

        // 終了月の所属会計年度
        dto.setEndPreviousMonthNendo(BizUtil.getFiscalYear(endDate, dto.getKaiCode()));

        // 終了月の所属月度
        dto.setEndPreviousMonthTukido(BizUtil.getFiscalMonth(endDate, dto.getKaiCode()));

        // 会社の決算期 取得
        int numInitialMonth = BizUtil.getInitialMonth(dto.getKaiCode());

        // 期首の所属会計年度の期首の第一個日を文字列で作成する
        String strInitialDay = dto.getFromMonthNendo() + "/" + numInitialMonth + "/" + "01";
        // Built from the start month's fiscal year and the company's initial month without zero
        // padding, so a fourth month gives the form year/4/01, which toYMDDate then parses.
        dto.setStringInitialDay(strInitialDay);

        // 期首の所属会計年度の期首の第一個日を取得する
        Date dtInitialDay = DateUtil.toYMDDate(strInitialDay);
        Timestamp tmInitialDay = new Timestamp(dtInitialDay.getTime());
        dto.setInitialDay(tmInitialDay);

        // The component is fetched from the singleton container on each call instead of being
        // injected, so the container must already be initialized.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        PKG_GL0400 logic = (PKG_GL0400) container.getComponent(PKG_GL0400.class);

        // Returns the String that doProcess gives back, without changing it.
        return logic.doProcess(dto);

    }

    /**
     * 検索
     * 
     * @param conditionMap 条件
     * @return 検索結果
     */
    @Override
    public List<Object> doSearch(Map conditionMap) {
        List<Object> resultData = null;

        String strKaiCode = (String) conditionMap.get("KaiCode");
        // Both keys are cast without any null check, and the DAO result is returned as it is, with
        // no empty-result error.
        String strUserID = (String) conditionMap.get("UserID");

        // ログインID、会社コード を指定して、TGL0400Aのデータを取得する
        resultData = tGL0400ADao.getTGL0400AData(strKaiCode, strUserID);

        return resultData;
    }
}
