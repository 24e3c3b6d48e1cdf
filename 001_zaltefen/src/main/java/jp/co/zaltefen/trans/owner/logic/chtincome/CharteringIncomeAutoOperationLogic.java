/*
 * Works out which charter-income amounts fall due in a chosen processing month and posts the ones
 * not yet recorded as journal entries. The caller first passes the screen rows, search conditions,
 * login company and user to init. getAllForCountingDataList loads contract rows that overlap the
 * month and splits each term into payment periods by its payment term. It keeps the period that
 * starts in the month, prices it, and drops anything already in the OW_MANAGE_CHARTER_DTL records
 * for that month. insert then turns each chosen screen row into one management record plus a debit
 * and a credit IF_SWK_DAT row, all sharing one slip number.
 */
package jp.co.zaltefen.trans.owner.logic.chtincome;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.IF_SWK_DATDao;
import jp.co.zaltefen.trans.master.dao.USR_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.IF_SWK_DAT;
import jp.co.zaltefen.trans.master.entity.USR_MST;
import jp.co.zaltefen.trans.owner.dao.CharteringIncomeInsertProDao;
import jp.co.zaltefen.trans.owner.dao.CharteringIncomeListDao;
import jp.co.zaltefen.trans.owner.dao.OW_MANAGE_CHARTER_DTLDao;
import jp.co.zaltefen.trans.owner.entity.OW_MANAGE_CHARTER_DTL;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 傭船料一括処理　自動仕訳Logicクラス
 *
 *
 */
public class CharteringIncomeAutoOperationLogic {

    /** 伝票種別 */
    private static final String SWK_DEN_SYU = "OGL";

    /** システム区分 */
    private static final String SWK_SYS_KBN = "OW";

	/** 画面フォーム */
	private List formList = null;

	/**
	 * Its getDtObjectYears string is cut by position throughout: characters 0-4 are read as the
	 * year, 5-7 as the month, and the first eight are reused with "01" or a day appended to form a
	 * date.
	 */
	private CharteringIncomeSearchDto searchDto = null;

    /** ログインユーザの会社コード */
    private String loginKaiCode = "";

    /** ユーザID */
    private String loginUserID = "";

    /**
     * 初期化パラメータ
     * @param list
     * @param searchDto
     * @param loginKaiCode
     * @param loginUserID
     */
    public void init(List list, CharteringIncomeSearchDto searchDto, String loginKaiCode, String loginUserID) {
        // init has to run before getAllForCountingDataList, insert or getShowDtDate, since they
        // read these fields; insert calls formList.size(), so a null list fails there.
        this.formList = list;
        this.loginKaiCode = loginKaiCode;
        this.loginUserID = loginUserID;
        this.searchDto = searchDto;
    }

    /**
     * Runs the full selection pipeline for the processing month in searchDto and returns the rows
     * that still need posting.
     */
    public List getAllForCountingDataList() throws Exception {
        // First pass: only rows whose term months include the processing month survive, each with
        // a provisional AMOUNT.
        List monthAllList = this.getMonthAllIncomeDataList(this.searchDto);

        // 当月ベースで支払期日に該当する「傭船料」データを取得：Ａ＋Ｂ＋Ｃ＋Ｄ
        monthAllList = this.getCountedDuedateList(monthAllList, this.searchDto.getDtObjectYears());

        // 処理月　自動計上済み「傭船料」データを取得：Ｅ
        List monthFinishedList = this.getMonthFinishedIncomeDataList(searchDto.getDtObjectYears());

        // Rows matching a recorded entry on company, vessel, charterer and due date are removed;
        // the rest are returned as fresh copies.
        return this.getMonthNeedIncomeList(monthAllList, monthFinishedList);

    }

    /**
     * 画面から入力された条件に従って、対象データを取得処理、計上処理する
     * 前提条件：共同事業の比率は考慮しないで、全く一緒する
     *
     * @param dto
     * @return　計上対象月となるデータ集合Ａ＋Ｂ＋Ｃ＋Ｄ
     * @throws Exception
     */
    public List getMonthAllIncomeDataList(CharteringIncomeSearchDto dto) throws Exception {
        //検索結果List
        List newList;
        //long型で入力された日付の差異を格納する変数
        long days = 0;
        //期日の差異を格納する変数
        double amount = 0;
        // objYears and lastDay are only filled in the non-daily branch below.
        Date objYears = null;
        int lastDay = 0;

        //ＤＢにコネクション
        S2Container container = null;
        // All DAOs in this class come from the same singleton Seasar container.
        container = SingletonS2ContainerFactory.getContainer();

        try {
            // The query conditions are passed as the whole dto; the filtering by month happens in
            // the loop below, not in the query.
            CharteringIncomeListDao dao = (CharteringIncomeListDao) container.getComponent(CharteringIncomeListDao.class);
            List list = dao.getSearchDtoList(dto);
            //list结果转换
            String strDtObjectDate = dto.getDtObjectYears().substring(0,7);
            // Starts empty, so a null DAO result and an empty result both yield an empty list.
            newList = new ArrayList();
            //结果存在
            if(list != null) {
                //算出计上月收入数据　Ａ+Ｂ+Ｃ+Ｄ
                //将list里的内容copy到Dto，取得料率等　
                Iterator ite = list.iterator();

                int i = 0;
                String termStart = "";
                String termEnd = "";
                while(ite.hasNext()){
                    CharteringIncomeListDto listDto = new CharteringIncomeListDto();
                    listDto = (CharteringIncomeListDto)ite.next();
                    // Only the year-month prefix is kept, so the checks below compare months as
                    // fixed-width zero-padded strings; with term months 03 to 06 and processing
                    // month 05 of the same year, both tests pass and the row is kept.
                    termStart = DateUtil.toYMDString(listDto.getTERMSTART()).substring(0, 7) ;
                    termEnd = DateUtil.toYMDString(listDto.getTERMEND()).substring(0,7);

                    // 計上実行期間と当月が任意期間にあるか否かの判定
                    if (termStart.compareTo(strDtObjectDate) <= 0   // false；計上期間いが前、true；計上期間が後
                        && termEnd.compareTo(strDtObjectDate) >= 0) // false；計上期間いが前、true；計上期間が後
                    {
                        //获取每行数据的当月天数
                        days = betweenDays(listDto.getTERMEND(), listDto.getTERMSTART());
                        //料金計上区分（01…日割）
                        if("01".equals(listDto.getCHARGEKBN())){
                            //日割计算
                            amount = listDto.getRATE() * days;

                        } else {
                            //获取日时间
                            objYears = DateUtil.toYMDDate(dto.getDtObjectYears());
                            // Number of days in the processing month, used as the divisor for the
                            // monthly charge.
                            lastDay = DateUtil.getLastDay(DateUtil.getYear(objYears), DateUtil.getMonth(objYears));

                            // days and lastDay are both integral, so days/lastDay is integer
                            // division; for example a 20-day term in a 31-day month gives 0 and an
                            // amount of 0, while a 62-day term gives 2.
                            amount = listDto.getRATE() * listDto.getCAPACITY() * (days/lastDay);
                        }
                        // This amount is provisional; getCountedDuedateList replaces it with the
                        // amount for the single period it keeps.
                        listDto.setAMOUNT(amount);

                        //结果存入返回值newList
                        newList.add(listDto);
                    }
                    //i自增
                    i++;
                }

            } else {
                return newList;
            }
            return newList;
        } catch (Exception ex){
            // Exceptions are rethrown unchanged; the catch adds nothing beyond the method's throws
            // clause.
            throw ex;
        }
    }

    /**
     * insert区，得到两条表IF_SWK_DAT数据
     * @param dto
     * @return
     * @throws Exception
     */
    public List getSearchforinsertList(CharteringIncomeInsertProSearchDto dto) throws Exception {
        //ＤＢにコネクション
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        try {

            // Looks up the posting-control rows for the given company, vessel, currency, amount,
            // rate and debit/credit selector; insert uses only the first row returned.
            CharteringIncomeInsertProDao dao = (CharteringIncomeInsertProDao) container.getComponent(CharteringIncomeInsertProDao.class);
            return dao.getSearchforinsertList(dto);
        } catch (Exception ex){
            throw ex;
        }
    }

    /**
     * 数据关联成为实际插入到IF_SWK_DAT的对象
     * @param ifSWKDATin
     * @param dtoOwSwkCtl
     * @return
     * @throws Exception
     */
    public IF_SWK_DAT getProInsertIFSWKDAT(IF_SWK_DAT ifSWKDATin, CharteringIncomeInsertProDto dtoOwSwkCtl) throws Exception {
        // Builds a fresh row from two sources. Account, department, sub-account, amount, rate,
        // line number and management codes come from the posting-control lookup, and the slip
        // header fields come from the template. Because insert reuses one template for both the
        // debit and the credit line, copying into a new object keeps the debit line unchanged when
        // the template is edited for the credit.
        IF_SWK_DAT rtndata = new IF_SWK_DAT();
        rtndata.setSWKATDEPCODE(dtoOwSwkCtl.getSWKATDEPCODE());
        rtndata.setSWKATHKMCODE(dtoOwSwkCtl.getSWKATHKMCODE());
        rtndata.setSWKATKMKCODE(dtoOwSwkCtl.getSWKATKMKCODE());
        rtndata.setSWKATUKMCODE(dtoOwSwkCtl.getSWKATUKMCODE());
        rtndata.setSWKCURRATE(dtoOwSwkCtl.getSWKCURRATE());
        rtndata.setSWKDEPCODE(dtoOwSwkCtl.getSWKDEPCODE());
        rtndata.setSWKGYONO(dtoOwSwkCtl.getSWKGYONO());
        rtndata.setSWKHKMCODE(dtoOwSwkCtl.getSWKHKMCODE());
        // Request and acceptance dates are the first ten characters of the current date string
        // with slashes removed, taken separately at each call.
        rtndata.setSWKIRAIDATE(Util.getCurrentDateString().substring(0, 10).replace("/", ""));
        rtndata.setSWKKIN(dtoOwSwkCtl.getSWKKIN());
        rtndata.setSWKKMKCODE(dtoOwSwkCtl.getSWKKMKCODE());
        rtndata.setSWKKNRCODE1(dtoOwSwkCtl.getSWKKNRCODE1());
        rtndata.setSWKKNRCODE2(dtoOwSwkCtl.getSWKKNRCODE2());
        rtndata.setSWKKNRCODE3(dtoOwSwkCtl.getSWKKNRCODE3());
        rtndata.setSWKKNRCODE4(dtoOwSwkCtl.getSWKKNRCODE4());
        rtndata.setSWKKNRCODE5(dtoOwSwkCtl.getSWKKNRCODE5());
        rtndata.setSWKKNRCODE6(dtoOwSwkCtl.getSWKKNRCODE6());
        rtndata.setSWKUKEDATE(Util.getCurrentDateString().substring(0, 10).replace("/", ""));
        rtndata.setSWKUKMCODE(dtoOwSwkCtl.getSWKUKMCODE());

        // From here on every field is taken from the template row that insert filled from the
        // screen.
        rtndata.setKAICODE(ifSWKDATin.getKAICODE());
        rtndata.setSWKDENDATE(ifSWKDATin.getSWKDENDATE());
        rtndata.setSWKDENNO(ifSWKDATin.getSWKDENNO());
        rtndata.setSWKTEKCODE(ifSWKDATin.getSWKTEKCODE());
        rtndata.setSWKUKEDEPCODE(ifSWKDATin.getSWKUKEDEPCODE());
        rtndata.setSWKIRAIDEPCODE(ifSWKDATin.getSWKIRAIDEPCODE());
        rtndata.setSWKTEK(ifSWKDATin.getSWKTEK());
        rtndata.setSWKSYOEMPCODE(ifSWKDATin.getSWKSYOEMPCODE());
        rtndata.setSWKSYODATE(ifSWKDATin.getSWKSYODATE());
        rtndata.setSWKIRAIEMPCODE(ifSWKDATin.getSWKIRAIEMPCODE());
        rtndata.setSWKSYSKBN(ifSWKDATin.getSWKSYSKBN());
        rtndata.setSWKDENSYU(ifSWKDATin.getSWKDENSYU());
        rtndata.setSWKUPDKBN(ifSWKDATin.getSWKUPDKBN());
        rtndata.setSWKKSNKBN(ifSWKDATin.getSWKKSNKBN());
        rtndata.setSWKTRICODE(ifSWKDATin.getSWKTRICODE());
        rtndata.setSWKEMPCODE(ifSWKDATin.getSWKEMPCODE());
        rtndata.setSWKCURCODE(ifSWKDATin.getSWKCURCODE());
        rtndata.setSWKDCKBN(ifSWKDATin.getSWKDCKBN());
        rtndata.setSWKZEIKBN(ifSWKDATin.getSWKZEIKBN());
        rtndata.setSWKZEIKIN(ifSWKDATin.getSWKZEIKIN());
        rtndata.setSWKZEICODE(ifSWKDATin.getSWKZEICODE());
        rtndata.setSWKGYOTEKCODE(ifSWKDATin.getSWKGYOTEKCODE());
        rtndata.setSWKGYOTEK(ifSWKDATin.getSWKGYOTEK());
        rtndata.setSWKHM1(ifSWKDATin.getSWKHM1());
        rtndata.setSWKHM2(ifSWKDATin.getSWKHM2());
        rtndata.setSWKHM3(ifSWKDATin.getSWKHM3());
        rtndata.setSWKAUTOKBN(ifSWKDATin.getSWKAUTOKBN());
        rtndata.setHASDATE(ifSWKDATin.getHASDATE());
        rtndata.setSWKKKAICODE(ifSWKDATin.getSWKKKAICODE());
        rtndata.setSWKSEINO(ifSWKDATin.getSWKSEINO());
        rtndata.setSWKINKIN(ifSWKDATin.getSWKINKIN());
        rtndata.setSWKSIHAKBN(ifSWKDATin.getSWKSIHAKBN());
        rtndata.setSWKSIHADATEAP(ifSWKDATin.getSWKSIHADATEAP());
        rtndata.setSWKHOHCODEAP(ifSWKDATin.getSWKHOHCODEAP());
        rtndata.setSWKHORYUKBN(ifSWKDATin.getSWKHORYUKBN());
        rtndata.setSWKTJKCODE(ifSWKDATin.getSWKTJKCODE());
        rtndata.setSWKARDATE(ifSWKDATin.getSWKARDATE());
        rtndata.setSWKCBKCODE(ifSWKDATin.getSWKCBKCODE());
        rtndata.setSWKTUKEKBN(ifSWKDATin.getSWKTUKEKBN());
        rtndata.setSWKINZEIKIN(ifSWKDATin.getSWKINZEIKIN());
        return rtndata;
    }

    /**
     * 画面コントロール処理日付と該当月の処理済み計上データ検索
     * @param str_dtObjYears
     * @return　Eに該当計上済み収入データ集合
     * @throws Exception
     */
    public List getMonthFinishedIncomeDataList(String str_dtObjYears) throws Exception  {
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        try {
            // Returns every management record whose target date lies within the processing month,
            // which is set E in the caller's pipeline.
            OW_MANAGE_CHARTER_DTLDao dao = (OW_MANAGE_CHARTER_DTLDao) container.getComponent(OW_MANAGE_CHARTER_DTLDao.class);
            // paramater
            Date dtStart = DateUtil.toYMDDate(str_dtObjYears.substring(0,8) + "01");
            // Month end uses the true month length, so a February in a leap year spans 01 to 29.
            Date dtEnd = DateUtil.toYMDDate(str_dtObjYears.substring(0,8) + DateUtil.getLastDay(Integer.parseInt(str_dtObjYears.substring(0, 4)),Integer.parseInt(str_dtObjYears.substring(5, 7))));
            //DB検索処理を実施
            return dao.getOW_MANAGE_CHARTER_DTLByMonth(dtStart, dtEnd);

        } catch (Exception ex){
            throw ex;
        }
    }

    /**
     * insert
     * @param container
     * @param OW_MANAGE_CHARTER_DTLdto
     * @param IF_SWK_DATdtofir
     * @param IF_SWK_DATdtosec
     * @throws Exception
     */
    public void insertToDB(S2Container container, OW_MANAGE_CHARTER_DTL OW_MANAGE_CHARTER_DTLdto, IF_SWK_DAT IF_SWK_DATdtofir, IF_SWK_DAT IF_SWK_DATdtosec) throws Exception {
        // Uses the caller's container rather than looking one up, so all three inserts go through
        // DAOs from the same container.
        OW_MANAGE_CHARTER_DTLDao insertOW_MANAGE_CHARTER_DTLdao = (OW_MANAGE_CHARTER_DTLDao) container.getComponent(OW_MANAGE_CHARTER_DTLDao.class);
        IF_SWK_DATDao insertIF_SWK_DATdao = (IF_SWK_DATDao) container.getComponent(IF_SWK_DATDao.class);

        try{
            // Duplicate guard: if a management record with the same company, vessel, charterer and
            // target date exists, TException W00005 is thrown before any insert, so this call
            // writes nothing.
            OW_MANAGE_CHARTER_DTL entity = insertOW_MANAGE_CHARTER_DTLdao.getOW_MANAGE_CHARTER_DTL(OW_MANAGE_CHARTER_DTLdto.getKAICODE(), OW_MANAGE_CHARTER_DTLdto.getVESSELCODE(), OW_MANAGE_CHARTER_DTLdto.getTRICODE(), OW_MANAGE_CHARTER_DTLdto.getTARGETDATE());
            if(entity != null ){
                throw new TException("W00005", new Object[] { "" });
            }
            // The management record goes first, then the debit line, then the credit line.
            insertOW_MANAGE_CHARTER_DTLdao.insert(OW_MANAGE_CHARTER_DTLdto);
            insertIF_SWK_DATdao.insert(IF_SWK_DATdtofir);
            insertIF_SWK_DATdao.insert(IF_SWK_DATdtosec);
        } catch (Exception ex){
            throw ex;
        }
    }

    /**
     * 得到SlipNo
     * @param companyCode
     * @param userCode
     * @param depCode
     * @param systemDivision
     * @param slipDate
     * @param increase
     * @return
     * @throws Exception
     */
    public String proSlipNo(String companyCode, String userCode, String depCode, String systemDivision, String slipDate, int increase) throws Exception {
        // Slip numbers come from BizUtil.getSlipNo; increase is how many slips the number is
        // requested for, and insert always passes 1.
        String strSlipNo = new String();

        strSlipNo = BizUtil.getSlipNo(companyCode  //会社コード
                                    , userCode //　ユーザ（入力者）
                                    , depCode  //　部門（入力部門）
                                    , systemDivision //　システム区分（伝票区分）
                                    , slipDate //　伝票日付
                                    , increase); //　伝票件数（登録する伝票が何枚あるか）
        return strSlipNo;
    }

    /**
     * Usr_MSTから部門を取得する
     * @param kaiCode
     * @param usrCode
     * @return
     * @throws Exception
     */
    private String getDepCode(String kaiCode, String usrCode) throws Exception {
        //ＤＢにコネクション
        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        String depCode = "";

        try {

            // Looks the user up by company and user code and returns its department, or an empty
            // string when no user row exists.
            USR_MSTDao dao = (USR_MSTDao) container.getComponent(USR_MSTDao.class);
            USR_MST dto = dao.getUSR_MSTByKaicodeUsrcode(kaiCode, usrCode);
            if (dto == null) {
                return "";
            }
            depCode = dto.getDEP_CODE();
            return depCode;

        } catch (Exception ex) {
            throw ex;
        }

    }

    /**
     * insert処理呼び出し場所
     * @throws Exception
     */
    public void insert() throws Exception{

        // These objects are created once and refilled on every pass of the loop, so each field has
        // to be set on every pass or it carries the previous row's value.
        OW_MANAGE_CHARTER_DTL OW_MANAGE_CHARTER_DTLDto = new OW_MANAGE_CHARTER_DTL();
        IF_SWK_DAT insertIF_SWK_DATDto = new IF_SWK_DAT();
        AutoOperationFormDto formDto = null;
        S2Container container = SingletonS2ContainerFactory.getContainer();

        String depCode = new String();
        String slipDate = new String();
        String str_SlipNo = new String();
        CharteringIncomeInsertProSearchDto insertProSearchDto = new CharteringIncomeInsertProSearchDto();

        IF_SWK_DAT insertfir = new IF_SWK_DAT();
        IF_SWK_DAT insertsec = new IF_SWK_DAT();

        //得到部门
        depCode = getDepCode(loginKaiCode, loginUserID);

        // The master DAOs are fetched once, outside the loop, and reused for every row.
        CUR_MSTDao curMstDao = (CUR_MSTDao) container.getComponent(CUR_MSTDao.class);
        CMP_MSTDao cmpMstDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);

        for(int j = 0; j < formList.size(); j++) {

            formDto = (AutoOperationFormDto)formList.get(j);

            //得到会社コード 伝票日付 伝票番号 取引先コード
            OW_MANAGE_CHARTER_DTLDto.setKAICODE(formDto.getStrKaiCode());
            insertIF_SWK_DATDto.setKAICODE(formDto.getStrKaiCode());
            //船コード
            OW_MANAGE_CHARTER_DTLDto.setVESSELCODE(formDto.getStrVesselCode());
            //傭船先
            OW_MANAGE_CHARTER_DTLDto.setTRICODE(formDto.getStrTriCode());
            // 対象日
            OW_MANAGE_CHARTER_DTLDto.setTARGETDATE(DateUtil.toYMDDate(formDto.getStrDueDate()));
            // The slip date on the journal is the due date with its slashes removed, while the
            // management record keeps it as a Date.
            insertIF_SWK_DATDto.setSWKDENDATE(formDto.getStrDueDate().replace("/",""));


            //伝票日付
            slipDate = DateUtil.toYMDString(OW_MANAGE_CHARTER_DTLDto.getTARGETDATE());
            // One slip number per screen row, shared by the management record and both journal
            // lines.
            int i = 1;
            //伝票番号読み込み
            str_SlipNo = proSlipNo(loginKaiCode, loginUserID, depCode, SWK_SYS_KBN, slipDate, i);
            OW_MANAGE_CHARTER_DTLDto.setDENNO(str_SlipNo);


            // 登録日付  システム日付
            OW_MANAGE_CHARTER_DTLDto.setINPDATE(Util.getCurrentDate());
            // 更新日付
            OW_MANAGE_CHARTER_DTLDto.setUPDDATE(null);
            //設定プログラムID
            OW_MANAGE_CHARTER_DTLDto.setPRGID(formDto.getStrPrgID());
            //設定ユーザID
            OW_MANAGE_CHARTER_DTLDto.setUSRID(formDto.getStrUseID());


            insertIF_SWK_DATDto.setSWKDENNO(str_SlipNo);
            insertIF_SWK_DATDto.setSWKUKEDEPCODE(depCode);
            insertIF_SWK_DATDto.setSWKTEK(formDto.getStrRemarks());
            insertIF_SWK_DATDto.setSWKIRAIEMPCODE(formDto.getStrUseID());
            insertIF_SWK_DATDto.setSWKIRAIDEPCODE(depCode);
            insertIF_SWK_DATDto.setSWKSYSKBN(SWK_SYS_KBN);
            insertIF_SWK_DATDto.setSWKDENSYU(SWK_DEN_SYU);
            // These are fixed codes written as they stand; SWKDCKBN is overwritten again before
            // each of the two lines is built.
            insertIF_SWK_DATDto.setSWKUPDKBN(3);
            insertIF_SWK_DATDto.setSWKKSNKBN(0);
            insertIF_SWK_DATDto.setSWKTRICODE(formDto.getStrChartererCode());
            insertIF_SWK_DATDto.setSWKCURCODE(formDto.getStrPayin());
            insertIF_SWK_DATDto.setSWKDCKBN(0);
            insertIF_SWK_DATDto.setSWKZEIKBN(2);

            insertIF_SWK_DATDto.setSWKZEIKIN(0d);
            insertIF_SWK_DATDto.setSWKGYOTEK(formDto.getStrRemarks());
            insertIF_SWK_DATDto.setSWKAUTOKBN("0");
            // The screen amount is parsed as a double, so a blank or non-numeric amount throws
            // NumberFormatException and ends the loop at that row.
            insertIF_SWK_DATDto.setSWKINKIN(Double.parseDouble(formDto.getStrAmount()));
            insertIF_SWK_DATDto.setSWKZEIKIN(0d);
            insertIF_SWK_DATDto.setSWKTUKEKBN("0");
            insertIF_SWK_DATDto.setSWKINZEIKIN(0d);



            //DB-inserProdto into 着用
            insertProSearchDto.setKAICODE(formDto.getStrKaiCode());
            insertProSearchDto.setSVESSEL(formDto.getStrVesselCode());
            insertProSearchDto.setPAYIN(formDto.getStrPayin());
            insertProSearchDto.setSWKINKIN(Double.parseDouble(formDto.getStrAmount()));

            //料率の取得
            double rate = 0;
            // The exchange rate is looked up for the payment currency as of the due date; a result
            // of -1 is handled below.
            rate = BizUtil.getCurrencyRate(formDto.getStrPayin(),DateUtil.toYMDDate(formDto.getStrDueDate()), formDto.getStrKaiCode());
            int ratePower = 0;
            int dec = 0;
            int rateKbn = 0;

            //会計基礎マスタから表記桁数を取得
            CUR_MST curMst = curMstDao.getCUR_MST(formDto.getStrKaiCode(), BizUtil.getBaseCurrency(formDto.getStrKaiCode()));
            if (curMst != null) {
                ratePower = curMst.getRATE_POW();
                dec = curMst.getDEC_KETA();
            }
            // 会社マスタから料率区分を取得
            CMP_MST cmpMst = cmpMstDao.getCMP_MST_ByKaicode(formDto.getStrKaiCode());
            // The company's rate category chooses truncation (0) or rounding (any other value) in
            // dround below; with no company row it stays 0, meaning truncation.
            if (cmpMst != null) {
                rateKbn = cmpMst.getRATE_KBN();
            }

            // 料率が-1の場合、計算不要 1を設定
            if (rate == -1d) {
                insertProSearchDto.setCURRATE(1d);
            } else {
                //計算結果
                insertProSearchDto.setCURRATE(rate * Math.pow(10d, ratePower));
            }

            // If a lookup below returns no row, this variable keeps its previous contents. That is
            // an empty DTO for the debit line, or the debit row for the credit line.
            CharteringIncomeInsertProDto dtoOwSwkCtl = new CharteringIncomeInsertProDto();

            // 借方データ編集
            insertProSearchDto.setStr_SWSecIn("1");
            insertIF_SWK_DATDto.setSWKDCKBN(0);
            List listOwSwkCtl = getSearchforinsertList(insertProSearchDto);
            Iterator ite = listOwSwkCtl.iterator();
            if(ite.hasNext()){
                dtoOwSwkCtl = (CharteringIncomeInsertProDto)ite.next();
                // The looked-up amount is cut to the currency's decimal places. For example,
                // 1234.567 with 0 places becomes 1234 when the rate category is 0, and 1235
                // otherwise.
                dtoOwSwkCtl.setSWKKIN(dround(dtoOwSwkCtl.getSWKKIN(), dec, rateKbn));
            }
            insertfir = getProInsertIFSWKDAT(insertIF_SWK_DATDto, dtoOwSwkCtl);

            // 貸方データ編集
            insertProSearchDto.setStr_SWSecIn("2");
            insertIF_SWK_DATDto.setSWKDCKBN(1);
            listOwSwkCtl = getSearchforinsertList(insertProSearchDto);
            ite = listOwSwkCtl.iterator();
            if(ite.hasNext()){
                dtoOwSwkCtl = (CharteringIncomeInsertProDto)ite.next();
                dtoOwSwkCtl.setSWKKIN(dround(dtoOwSwkCtl.getSWKKIN(), dec, rateKbn));
            }
            insertsec = getProInsertIFSWKDAT(insertIF_SWK_DATDto, dtoOwSwkCtl);

            //DB-into着用
            insertToDB(container, OW_MANAGE_CHARTER_DTLDto, insertfir, insertsec);
        }
    }


    /**
     * 対象データを取得処理、計上処理する
     * 前提条件：共同事業の比率は考慮しないで、全く一緒する
     *
     * @param listin
     * @param str_dtObjectYears　実行日付文字列
     * @return　Ｄメソド計上日を限定する
     * @throws ParseException
     */
    public List getCountedDuedateList(List listin, String str_dtObjectYears) throws ParseException {

        // For each row, the term is split into payment periods according to PAYMENTTERM, and only
        // periods that start in the processing month are kept, with TERMSTART, TERMEND, DUEDATE
        // and AMOUNT rewritten. Rows with a payment term other than 01, 02 or 03 are dropped.
        List rtnList = new ArrayList();
        //ギア対象日付　実行日付dtObjectYearsから格納する
        Date date_dtObjectYears = DateUtil.toYMDDate(str_dtObjectYears);
        //PayMentterm ： 支払条件
        String str_PayMentterm = new String();
        // From項目　各Listのterm_stat項目
        Date date_From = new Date();
        //DD項目
        Date date_To = new Date();
        //処理　FROM項目
        Date date_objFrom = new Date();
        //　最終の日
        Date date_objTo = new Date();
        //　FROMの日
        int int_objFromDD = 0;
        //　FROM列最大の日
        int int_objFromLastDD = 0;

        //　　FROM+1月の最大日付
        int int_nextMaxDay = 0;
        // From+1月
        Date date_nextDate = new Date();

        //DueDate、支払い日付
        int int_DueDate = 0;

        //listinのチェック
        Iterator ite = listin.iterator();

        //　実行日付から該当月の最大日付を取得
        String str_dtObjYears = DateUtil.toYMDString(date_dtObjectYears);
        // The month length is taken from the original processing date before date_dtObjectYears is
        // moved to month end below.
        int lastDayOfDtObj = DateUtil.getLastDay(Integer.parseInt(str_dtObjYears.substring(0, 4)),
                                                 Integer.parseInt(str_dtObjYears.substring(5, 7)));

        int i = 0;

        //listinの内容存在
        while(ite.hasNext()){
            CharteringIncomeListDto data = new CharteringIncomeListDto();
            data = (CharteringIncomeListDto)ite.next();


            //項目を取得
            str_PayMentterm = data.getPAYMENTTERM();
            // Each row starts its walk at its own contract start and is bounded by its own
            // contract end.
            date_From = data.getTERMSTART();
            date_To = data.getTERMEND();
            // 分割DueData
            int_DueDate =  Integer.parseInt(data.getDUEDATE());

            //期間の対応
            date_objFrom = date_From;
            date_objTo = date_To;
            //支払条件チェック処理Begin===================================
            // 支払条件：01または02
            if(str_PayMentterm.equals("01")||str_PayMentterm.equals("02")){
                // 対象日：指定日が当月の末日を超える場合は当月の末日、それ以外は指定日
                int duedt = int_DueDate;
                // A due day past the month's end is clamped: day 31 in a 30-day month becomes 30.
                if (int_DueDate > lastDayOfDtObj) {
                    duedt = lastDayOfDtObj;
                }
                // DueDate=dtObject月の該当DD
                if(duedt < 10){
                    // DUEDATE is rebuilt as the processing month's first eight characters plus a
                    // two-digit day, so it can be compared with formatted target dates later.
                    data.setDUEDATE(DateUtil.toYMDString(date_dtObjectYears).toString().substring(0, 8)+"0"+duedt);
                } else {
                    data.setDUEDATE(DateUtil.toYMDString(date_dtObjectYears).toString().substring(0, 8)+duedt);
                }

                //New前月の最大日付
                date_dtObjectYears =  DateUtil.getLastDate(DateUtil.getYear(date_dtObjectYears), DateUtil.getMonth(date_dtObjectYears));


                        //branch判定をLoop
                        while(Util.isSmallerThenByYMD(date_objFrom, date_dtObjectYears)){
                            if(!Util.isSmallerThenByYMD(date_objFrom, date_To)){
                                break;
                            }
                            // AからBの月の1日が最大日付か何かを取得処理
                            int_objFromLastDD = DateUtil.getLastDay(DateUtil.getYear(date_objFrom) ,DateUtil.getMonth(date_objFrom));
                            //　対象項目の日
                            int_objFromDD = DateUtil.getDay(date_objFrom);

                            //下月のLAST DDの取得処理
                            date_nextDate = DateUtil.addMonth(date_objFrom, 1);
                            int_nextMaxDay = DateUtil.getLastDay(DateUtil.getYear(date_nextDate),DateUtil.getMonth(date_nextDate)) ;

                            //該当月の最大日付判断
                            //下月方法の1日の最大日付とオーダーの日DDとの差異を取得
                            if(int_objFromLastDD == int_objFromDD || int_nextMaxDay <= (int_objFromDD -1) ){
                                date_objTo = DateUtil.addDay(DateUtil.getLastDate(DateUtil.getYear(date_nextDate),DateUtil.getMonth(date_nextDate)),-1);
                            } else {
                                date_objTo = DateUtil.addDay(date_nextDate,-1);
                            }
                            //　date_objToのうち、小さい値の売却を取得処理
                            //　当初のTOと計上最大日付の関係を判断
                            if(!Util.isSmallerThenByYMD(date_objTo, date_To)){
                                date_objTo = date_To;
                            }

                            // Only the period starting in the processing month is kept; the row
                            // object itself is updated and added, and the walk stops.
                            if(DateUtil.getYear(date_dtObjectYears)==  DateUtil.getYear(date_objFrom)
                                &&DateUtil.getMonth(date_dtObjectYears) == DateUtil.getMonth(date_objFrom)){

                                data.setTERMSTART(date_objFrom);
                                data.setTERMEND(date_objTo);

                                data.setAMOUNT(getAmount(data.getTERMSTART(),
                                                         data.getTERMEND(),
                                                         data.getCAPACITY(),
                                                         data.getRATE(),
                                                         data.getCHARGEKBN()));

                                rtnList.add(data);

                                break;
                            }

                        // The next period begins the day after this one ends.
                        date_objFrom = DateUtil.addDay(date_objTo, 1);
                        }

            // 支払条件：03（期日数ごとに分割）
            } else if(str_PayMentterm.equals("03")){
                //期日数に従って、何回append処理をかかる？

                //New前月の最大日付
                date_dtObjectYears =  DateUtil.getLastDate(DateUtil.getYear(date_dtObjectYears), DateUtil.getMonth(date_dtObjectYears));

                // Term 03 cuts the contract into fixed blocks of DUEDATE days, so one contract can
                // yield several periods, and therefore several rows, in the same month.
                while(Util.isSmallerThenByYMD(date_objFrom, date_dtObjectYears)){
                    if(!Util.isSmallerThenByYMD(date_objFrom, date_To)){
                        break;
                    }

                    // Each kept block gets its own copy of the source row, so the blocks do not
                    // overwrite each other.
                    CharteringIncomeListDto tempData = new CharteringIncomeListDto();
                    //listinから１行分データを取得
                    copyCharteringIncomeListDto(tempData, data);

                    //１行ごとにFROMの日＋DUEDD－１＝＞TO項目と割当
                    date_objTo = DateUtil.addDay(date_objFrom, (int_DueDate - 1));

                    //該当dueDateのToが最大値よりデカイチェック
                    if(!Util.isSmallerThenByYMD(date_objTo, date_To)){
                        date_objTo = date_To;
                    }

                        // A block is kept only if it starts in the processing month; its due date
                        // becomes its start date in formatted form.
                        if(DateUtil.getYear(date_dtObjectYears)==  DateUtil.getYear(date_objFrom)
                            &&DateUtil.getMonth(date_dtObjectYears) == DateUtil.getMonth(date_objFrom)){
                            //ＦＲＯＭ項目＝＞DueDate項目ともにＦＲＯＭ項目に
                            tempData.setTERMSTART(date_objFrom);
                            tempData.setDUEDATE(DateUtil.toYMDString(date_objFrom).toString());
                            // ＴＯ項目の設定
                            tempData.setTERMEND(date_objTo);
                            tempData.setAMOUNT(getAmount(tempData.getTERMSTART(),
                                                         tempData.getTERMEND(),
                                                         tempData.getCAPACITY(),
                                                         tempData.getRATE(),
                                                         tempData.getCHARGEKBN()));

                            rtnList.add(tempData);
                        }
                    // Advancing by DUEDATE from the block start, not from the clipped end, keeps
                    // the block grid fixed to the contract start.
                    date_objFrom = DateUtil.addDay(date_objFrom, int_DueDate);
                }
            }
            i++;
        }
    return rtnList;
    }

    /**
     * 金額算出処理
     * @param startDate
     * @param endDate
     * @param capacity
     * @param rate
     * @param flag
     * @return
     */
    private double getAmount(Date startDate, Date endDate, long capacity, float rate, String flag){

        //long型で入力された日付の差異を格納する変数
        long days = 0;
        //期日の差異を格納する変数
        double amount = 0;

        // フラッグが01日割の場合：（終了日－開始日＋1）×レート
        if("01".equals(flag)){
            // Daily charge counts days inclusively; from the 1st to the 15th gives 14 + 1 = 15
            // days, and at a rate of 1000 that is 15000.00.
            days = betweenDays(endDate, startDate) + 1;
            amount = dround(rate * days, 2);

        // フラッグが01以外の場合：
        //開始日から期限まで、月ごとに、レート＊容量＋余日
        //                           なお、余日：最終月の日数／月の末日
        } else {

            // Monthly charge: each whole month from the start adds capacity times rate, and the
            // leftover days add a fraction of one month.
            Date sDate = startDate;
            Date eDate = DateUtil.addMonth(sDate, 1);

            // A further whole month is counted only while one month past the current start is
            // still before the end date.
            while(Util.isSmallerThenByYMD(eDate, endDate)) {
                // Going through String.valueOf turns the float into the decimal it prints as, so
                // 0.1f becomes 0.1 rather than 0.10000000149011612.
                amount += capacity * Double.parseDouble(String.valueOf(rate));
                sDate = eDate;
                eDate = DateUtil.addMonth(sDate, 1);
            }

            if (Util.isSmallerThenByYMD(sDate, endDate)) {
                // With capacity 1, rate 300000, start on 1 January and end on 15 February, one
                // whole month adds 300000. The rest is 15 days over February's 28, so 0.5357
                // rounds to 0.54 and adds 162000, for 462000.00. lastDay is a double, so this
                // division keeps its fraction.
                days = betweenDays(endDate, sDate) + 1;
                double lastDay = DateUtil.getLastDay(DateUtil.getYear(sDate), DateUtil.getMonth(sDate));
                amount += capacity * Double.parseDouble(String.valueOf(rate)) * dround((days / lastDay), 2);
            }
            amount = dround(amount, 2); // 四捨五入
        }
        return amount;
    }

    /**
     * fromDtoの各項目をtoDtoに複写する
     * @param toDto
     * @param fromDto
     */
    public void copyCharteringIncomeListDto(CharteringIncomeListDto toDto, CharteringIncomeListDto fromDto){
        // Field-by-field copy, so split periods and result rows are separate DTO objects from the
        // source row.
        toDto.setAMOUNT(fromDto.getAMOUNT());
        toDto.setASSIGNMENT(fromDto.getASSIGNMENT());
        toDto.setASSIGNMENTKBN(fromDto.getASSIGNMENTKBN());
        toDto.setCAPACITY(fromDto.getCAPACITY());
        toDto.setCHARGEKBN(fromDto.getCHARGEKBN());
        toDto.setCHARTERERCODE(fromDto.getCHARTERERCODE());
        toDto.setCPDATE(fromDto.getCPDATE());
        toDto.setCURCODE(fromDto.getCURCODE());
        toDto.setDUEDATE(fromDto.getDUEDATE());
        toDto.setKAICODE(fromDto.getKAICODE());
        toDto.setKAINAMES(fromDto.getKAINAMES());
        toDto.setOPTIONS(fromDto.getOPTIONS());
        toDto.setOPTIONKBN(fromDto.getOPTIONKBN());
        toDto.setPAYMENTTERM(fromDto.getPAYMENTTERM());
        toDto.setPER(fromDto.getPER());
        toDto.setRATE(fromDto.getRATE());
        toDto.setREMARKS(fromDto.getREMARKS());
        toDto.setTERMEND(fromDto.getTERMEND());
        toDto.setTERMSTART(fromDto.getTERMSTART());
        toDto.setTRINAMES(fromDto.getTRINAMES());
        toDto.setVESSELCODE(fromDto.getVESSELCODE());
        toDto.setVESSELNAMES(fromDto.getVESSELNAMES());
    }

    /**
     * 計上対象データのうち、計上済みデータに存在しないものを取得する
     * @param allList
     * @param finishedList
     * @return
     */
    public List getMonthNeedIncomeList(List allList, List finishedList){
        //最後の結果
        List rtnList = new ArrayList();

        //総括データ
        String str_KaiCode = new String();
        // Compares every candidate with every finished record, so the work grows with the product
        // of the two list sizes.
        String str_VesselCode = new String();;
        String str_ChartererCode = new String();
        String str_DueDate = new String();;
        //処理データ存在判断
        int int_SWCmp = 0;

        //Ｄ＆Ｅ存在する物除外ーーーーーー開始===========start
        //Dのデータを取得
        Iterator itePro = allList.iterator();

        int i = 0;

        while(itePro.hasNext()){
            CharteringIncomeListDto listProdata = new CharteringIncomeListDto();
            listProdata = (CharteringIncomeListDto) itePro.next();

            //会社コード
            str_KaiCode = listProdata.getKAICODE();
            str_VesselCode = listProdata.getVESSELCODE();
            str_ChartererCode = listProdata.getCHARTERERCODE();
            // DUEDATE is matched as text against formatted target dates, so both sides have to use
            // DateUtil.toYMDString's format.
            str_DueDate = listProdata.getDUEDATE();

            //Eデータを取得
            Iterator iteCmp = finishedList.iterator();

            // The match count is reset for each candidate; any match at all excludes it.
            int_SWCmp = 0;
            int j = 0;

            while(iteCmp.hasNext()){
                OW_MANAGE_CHARTER_DTL listCmpdata = new OW_MANAGE_CHARTER_DTL();
                listCmpdata = (OW_MANAGE_CHARTER_DTL) iteCmp.next();

                //会社・船・傭船先・対象日が同じEのデータ存在立証
                if(str_KaiCode.equals(listCmpdata.getKAICODE())
                    && str_VesselCode.equals(listCmpdata.getVESSELCODE())
                    && str_ChartererCode.equals(listCmpdata.getTRICODE())
                    && str_DueDate.equals(DateUtil.toYMDString(listCmpdata.getTARGETDATE()))  ){
                    //存在する場合
                    int_SWCmp ++;
                }

                j ++;
            }

            //-----Dのデータ==>RTNLISTに追加（Eのデータ存在しない場合）

            if(int_SWCmp ==0){
                CharteringIncomeListDto insert_Data = new CharteringIncomeListDto();

                // A copy is returned, so later changes to the result do not touch the candidate
                // list.
                copyCharteringIncomeListDto(insert_Data, listProdata);

                rtnList.add(insert_Data);

            }
            i ++;
        }
        return rtnList;
    }

    /**
     * 四捨五入処理
     * @param dnum
     * @param pos　四捨五入桁数
     * @return
     */
    public static double dround(double dnum, int pos) {
        // new BigDecimal(double) keeps the exact binary value of the double, so a number that
        // prints as an exact half may sit just below it before rounding.
        BigDecimal b = new BigDecimal(dnum);
        return DecimalUtil.roundNum(b, pos).doubleValue();
    }

    /**
     * 端数処理（flagが0の場合は切捨て、それ以外は四捨五入）
     * @param dnum
     * @param pos　端数処理桁数
     * @param flag
     * @return
     */
    public static double dround(double dnum, int pos, int flag) {
        BigDecimal b = new BigDecimal(dnum);
        // Flag 0 truncates and any other value rounds; insert passes the company's rate category
        // here.
        if (flag == 0) {
            return DecimalUtil.truncateNum(b, pos).doubleValue();
        } else {
            return DecimalUtil.roundNum(b, pos).doubleValue();
        }
    }

    /**
     * ログイン画面から緒処理日付を取得処理
     * @return
     */
    public String getShowDtDate(){
        String rtnymd = new String();
        int slipDateKbn = 1;
        // The displayed date comes from the company's closing date with date category 1, so
        // loginKaiCode must already be set by init.
        rtnymd = BizUtil.getCloseDate(slipDateKbn, loginKaiCode);
        return rtnymd;
    }

    /**
     *  2つの日付間の日数を取得処理
     * @param ToDate
     * @param FromDate
     * @return
     */
    public long betweenDays(Date ToDate, Date FromDate){
        Calendar Fromcalendar = Calendar.getInstance();
        Calendar Tocalendar = Calendar.getInstance();
        long reDays = 0;

        Fromcalendar.setTime(FromDate);
        Tocalendar.setTime(ToDate);

        // Milliseconds are divided down to whole days with integer division, which drops any
        // partial day. The result is exclusive, so the same day gives 0, and getAmount adds 1 to
        // count both ends.
        reDays = ToDate.getTime() - FromDate.getTime();
        reDays = reDays/1000/60/60/24; // ミリ秒から日数へ換算
        return reDays;
    }

}
