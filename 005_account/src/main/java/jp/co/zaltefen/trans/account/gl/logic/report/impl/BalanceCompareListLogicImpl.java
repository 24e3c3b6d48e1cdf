/*
 * Backs the year-comparison balance report. The simple lookups pass straight through to the report
 * DAO or to the master-table DAOs, and each is keyed by company code. getDataList builds the
 * report. It repacks its argument array and hands it, with the period, to doPkg. doPkg fills a
 * BalanceCompareListDto, adds the column expressions for the chosen management items and the same
 * period moved back twelve months, and runs the PKG_GL0330 component fetched from the Seasar2
 * singleton container. Only when that component returns a null or empty message does getDataList
 * read the list back through the report DAO; otherwise a TException carries the message.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.impl;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.dao.BalanceCompareListDao;
import jp.co.zaltefen.trans.account.gl.logic.report.BalanceCompareListLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.data.BalanceCompareListDto;
import jp.co.zaltefen.trans.account.gl.logic.report.data.PKG_GL0330;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.BMN_MSTDao;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.EMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.dao.KJL_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR1_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR2_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR3_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR4_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR5_MSTDao;
import jp.co.zaltefen.trans.master.dao.KNR6_MSTDao;
import jp.co.zaltefen.trans.master.dao.TRI_MSTDao;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.EMP_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;
import jp.co.zaltefen.trans.master.entity.KJL_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 年比較残高推移
 */
public class BalanceCompareListLogicImpl implements BalanceCompareListLogic {

    /** 年比較残高推移List取得 */
    private BalanceCompareListDao dao_ = null;

    /** 会計期間情報Dao */
    private KJL_MSTDao kjlMstDao_ = null;

    /** 部門マスタDao */
    private BMN_MSTDao bmnMstDao_ = null;

    /** 会社マスタDao */
    private CMP_MSTDao cmpMstDao_ = null;

    /** 管理1マスタDao */
    private KNR1_MSTDao knr1MstDao_ = null;

    /** 管理2マスタDao */
    private KNR2_MSTDao knr2MstDao_ = null;

    /** 管理3マスタDao */
    private KNR3_MSTDao knr3MstDao_ = null;

    /** 管理4マスタDao */
    private KNR4_MSTDao knr4MstDao_ = null;

    /** 管理5マスタDao */
    private KNR5_MSTDao knr5MstDao_ = null;

    /** 管理6マスタDao */
    private KNR6_MSTDao knr6MstDao_ = null;

    /** 取引先マスタDao */
    private TRI_MSTDao triMstDao_ = null;

    /** 社員マスタDao */
    private EMP_MSTDao empMstDao_ = null;

    /** 環境設定マスタDao */
    private ENV_MSTDao envMstDao_ = null;

    /**
     * All thirteen DAOs are stored as given, with no null checks, so a missing one fails with a
     * NullPointerException only when a method that uses it runs.
     */
    public BalanceCompareListLogicImpl(BalanceCompareListDao dao, KJL_MSTDao kjlMstDao, BMN_MSTDao bmnMstDao,
        CMP_MSTDao cmpMstDao, KNR1_MSTDao knr1MstDao, KNR2_MSTDao knr2MstDao, KNR3_MSTDao knr3MstDao,
        KNR4_MSTDao knr4MstDao, KNR5_MSTDao knr5MstDao, KNR6_MSTDao knr6MstDao, TRI_MSTDao triMstDao,
        EMP_MSTDao empMstDao, ENV_MSTDao envMstDao) {
        this.dao_ = dao;
        this.kjlMstDao_ = kjlMstDao;
        this.bmnMstDao_ = bmnMstDao;
        this.cmpMstDao_ = cmpMstDao;
        this.knr1MstDao_ = knr1MstDao;
        this.knr2MstDao_ = knr2MstDao;
        this.knr3MstDao_ = knr3MstDao;
        this.knr4MstDao_ = knr4MstDao;
        this.knr5MstDao_ = knr5MstDao;
        this.knr6MstDao_ = knr6MstDao;
        this.triMstDao_ = triMstDao;
        this.empMstDao_ = empMstDao;
        this.envMstDao_ = envMstDao;
    }

    /**
     * 科目情報を取得
     * 
     * @param argKaiCode
     * @return
     */
    @Override
    public List findKmtInfo(String argKaiCode) {
        // Passes the company code straight to the report DAO; filtering and empty-result handling
        // are left to the DAO.
        return dao_.getKmtInfo(argKaiCode);
    }

    /**
     * システム区分を取得
     * 
     * @param argKaiCode
     * @return
     */
    @Override
    public List findDpkssk(String argKaiCode) {
        return dao_.getDpkssk(argKaiCode);
    }

    /**
     * 科目名称を取得
     * 
     * @param argKaiCode
     * @param argKmtCode
     * @return
     */
    @Override
    public List findKmtNameS(String argKaiCode, String argKmtCode) {
        return dao_.getKmtNameS(argKaiCode, argKmtCode);
    }

    /**
     * Unlike the other master lookups, this one is keyed by argUserCode, argKmtCode and argDpkssk
     * as well as the company code, so the same company can return different rows for different
     * users.
     */
    @Override
    public KJL_MST getKJL_MST(String argKaiCode, String argUserCode, String argKmtCode, String argDpkssk) {
        return kjlMstDao_.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(argKaiCode,
                                                                         argUserCode,
                                                                         argKmtCode,
                                                                         argDpkssk);
    }

    @Override
    public BMN_MST getBMN_MST(String argKaiCode, String argDepCode) {
        return bmnMstDao_.getBMN_MSTByKaicodeDepcode(argKaiCode, argDepCode);
    }

    /**
     * Takes only the company code, while most of the other master lookups also need an item code.
     */
    @Override
    public CMP_MST getCMP_MST(String argKaiCode) {
        return cmpMstDao_.getCMP_MST_ByKaicode(argKaiCode);
    }

    /**
     * The six KNRn lookups work the same way: each pairs the company code with the code for its
     * own management item and goes to its own DAO. Management items 1 to 6 are the ones doPkg
     * selects with values 3 to 8.
     */
    @Override
    public KNR1_MST getKNR1_MST(String argKaiCode, String argKnr1Code) {
        return knr1MstDao_.getKNR1_MSTByKaicodeKnrcode1(argKaiCode, argKnr1Code);
    }

    @Override
    public KNR2_MST getKNR2_MST(String argKaiCode, String argKnr2Code) {
        return knr2MstDao_.getKNR2_MSTByKaicodeKnrcode2(argKaiCode, argKnr2Code);
    }

    @Override
    public KNR3_MST getKNR3_MST(String argKaiCode, String argKnr3Code) {
        return knr3MstDao_.getKNR3_MSTByKaicodeKnrcode3(argKaiCode, argKnr3Code);
    }

    @Override
    public KNR4_MST getKNR4_MST(String argKaiCode, String argKnr4Code) {
        return knr4MstDao_.getKNR4_MSTByKaicodeKnrcode4(argKaiCode, argKnr4Code);
    }

    @Override
    public KNR5_MST getKNR5_MST(String argKaiCode, String argKnr5Code) {
        return knr5MstDao_.getKNR5_MSTByKaicodeKnrcode5(argKaiCode, argKnr5Code);
    }

    @Override
    public KNR6_MST getKNR6_MST(String argKaiCode, String argKnr6Code) {
        return knr6MstDao_.getKNR6_MSTByKaicodeKnrcode6(argKaiCode, argKnr6Code);
    }

    @Override
    public TRI_MST getTRI_MST(String argKaiCode, String argTriCode) {
        return triMstDao_.getTRI_MSTByKaicodeTricode(argKaiCode, argTriCode);
    }

    @Override
    public EMP_MST getEMP_MST(String argKaiCode, String argEmpCode) {
        return empMstDao_.getEMP_MSTByKaicodeEmpcode(argKaiCode, argEmpCode);
    }

    @Override
    public ENV_MST getENV_MST(String argKaiCode) {
        return envMstDao_.getENV_MSTByKaicode(argKaiCode);
    }

    /**
     * ProCALL
     * 
     * @param strDate
     * @param endDate
     * @param values
     * @throws TException
     * @throws ParseException
     */
    private void doPkg(String strDate, String endDate, String[] values) throws TException, ParseException {
        // 管理１～６(1:取引先 2:社員 3:管理1 4:管理2 5:管理3 6:管理4 7:管理5 8:管理6)
        BalanceCompareListDto dto = new BalanceCompareListDto();

        // 期間
        Date dtStrDate = DateUtil.toYMDDate(strDate);
        // The start string is parsed once and kept both as a Timestamp and as the caller's
        // original string. A string that DateUtil.toYMDDate rejects raises ParseException before
        // the dto is sent anywhere.
        Timestamp tmStrDate = new Timestamp(dtStrDate.getTime());
        dto.setStringStrDate(strDate);
        dto.setStrDate(tmStrDate);

        // The end date is handled the same way, and nothing checks that it falls on or after the
        // start date.
        Date dtEndDate = DateUtil.toYMDDate(endDate);
        Timestamp tmEndDate = new Timestamp(dtEndDate.getTime());
        dto.setStringEndDate(endDate);
        dto.setEndDate(tmEndDate);

        // 会社コード
        dto.setKaiCode(Util.avoidNull(values[0]));

        // 科目体系
        dto.setItemSystem(Util.avoidNull(values[1]));

        // システム区分
        dto.setDpkSsk(Util.avoidNull(values[2]));

        // 部門階層
        dto.setDpkLvl(Util.avoidNullAsInt(values[3]));

        // 配下部門区分
        dto.setUdrDepKbn(Util.avoidNullAsInt(values[4]));

        // 上位部門
        dto.setUprDepCode(Util.avoidNull(values[5]));

        // 部門
        dto.setDepCode(Util.avoidNull(values[6]));

        // 表示科目レベル
        dto.setDispLvl(Util.avoidNull(values[7]));

        // 登録日時選択
        dto.setUpdKbn(Util.avoidNull(values[8]));

        // 決算区分
        dto.setKsnKbn(Util.avoidNull(values[9]));

        // 管理1
        dto.setKnrCol1(Util.avoidNullAsInt(values[10]));

        // 管理2
        dto.setKnrCol2(Util.avoidNullAsInt(values[11]));

        // 管理3
        dto.setKnrCol3(Util.avoidNullAsInt(values[12]));

        // 始値0
        dto.setBeginCode0(Util.avoidNull(values[13]));

        // 終値0
        dto.setEndCode0(Util.avoidNull(values[14]));

        // 始値1
        dto.setBeginCode1(Util.avoidNull(values[15]));

        // 終値1
        dto.setEndCode1(Util.avoidNull(values[16]));

        // 始値2
        dto.setBeginCode2(Util.avoidNull(values[17]));

        // 終値2
        dto.setEndCode2(Util.avoidNull(values[18]));

        // プログラムＩＤ
        dto.setPrgId(Util.avoidNull(values[19]));

        // ユーザーＩＤ
        dto.setUsrId(Util.avoidNull(values[20]));

        // knrCol1 chooses the code column used as the first breakdown. Value 1 selects the TRI
        // code columns, 2 the EMP code columns, and 3 to 8 select KNR_CODE_1 to KNR_CODE_6. Each
        // case sets a matching pair, one prefixed swk and one prefixed zan, so the two strings
        // must change together. Any other value, for example 0, matches no case and leaves both
        // strings unset on the dto.
        switch (dto.getKnrCol1()) {
            case 1:
                dto.setSwkKnrCol1("swk.SWK_TRI_CODE");
                dto.setZanKnrCol1("zan.KRZ_TRI_CODE");
                break;
            case 2:
                dto.setSwkKnrCol1("swk.SWK_EMP_CODE");
                dto.setZanKnrCol1("zan.KRZ_EMP_CODE");
                break;
            case 3:
                dto.setSwkKnrCol1("swk.SWK_KNR_CODE_1");
                dto.setZanKnrCol1("zan.KRZ_KNR_CODE_1");
                break;
            case 4:
                dto.setSwkKnrCol1("swk.SWK_KNR_CODE_2");
                dto.setZanKnrCol1("zan.KRZ_KNR_CODE_2");
                break;
            case 5:
                dto.setSwkKnrCol1("swk.SWK_KNR_CODE_3");
                dto.setZanKnrCol1("zan.KRZ_KNR_CODE_3");
                break;
            case 6:
                dto.setSwkKnrCol1("swk.SWK_KNR_CODE_4");
                dto.setZanKnrCol1("zan.KRZ_KNR_CODE_4");
                break;
            case 7:
                dto.setSwkKnrCol1("swk.SWK_KNR_CODE_5");
                dto.setZanKnrCol1("zan.KRZ_KNR_CODE_5");
                break;
            case 8:
                dto.setSwkKnrCol1("swk.SWK_KNR_CODE_6");
                dto.setZanKnrCol1("zan.KRZ_KNR_CODE_6");
                break;
        }

        // Uses the same mapping for the second breakdown column; for example, knrCol2 = 4 sets
        // swk.SWK_KNR_CODE_2 and zan.KRZ_KNR_CODE_2.
        switch (dto.getKnrCol2()) {
            case 1:
                dto.setSwkKnrCol2("swk.SWK_TRI_CODE");
                dto.setZanKnrCol2("zan.KRZ_TRI_CODE");
                break;
            case 2:
                dto.setSwkKnrCol2("swk.SWK_EMP_CODE");
                dto.setZanKnrCol2("zan.KRZ_EMP_CODE");
                break;
            case 3:
                dto.setSwkKnrCol2("swk.SWK_KNR_CODE_1");
                dto.setZanKnrCol2("zan.KRZ_KNR_CODE_1");
                break;
            case 4:
                dto.setSwkKnrCol2("swk.SWK_KNR_CODE_2");
                dto.setZanKnrCol2("zan.KRZ_KNR_CODE_2");
                break;
            case 5:
                dto.setSwkKnrCol2("swk.SWK_KNR_CODE_3");
                dto.setZanKnrCol2("zan.KRZ_KNR_CODE_3");
                break;
            case 6:
                dto.setSwkKnrCol2("swk.SWK_KNR_CODE_4");
                dto.setZanKnrCol2("zan.KRZ_KNR_CODE_4");
                break;
            case 7:
                dto.setSwkKnrCol2("swk.SWK_KNR_CODE_5");
                dto.setZanKnrCol2("zan.KRZ_KNR_CODE_5");
                break;
            case 8:
                dto.setSwkKnrCol2("swk.SWK_KNR_CODE_6");
                dto.setZanKnrCol2("zan.KRZ_KNR_CODE_6");
                break;
        }

        // Uses the same mapping for the third column. Nothing here stops two of the three settings
        // from selecting the same code column.
        switch (dto.getKnrCol3()) {
            case 1:
                dto.setSwkKnrCol3("swk.SWK_TRI_CODE");
                dto.setZanKnrCol3("zan.KRZ_TRI_CODE");
                break;
            case 2:
                dto.setSwkKnrCol3("swk.SWK_EMP_CODE");
                dto.setZanKnrCol3("zan.KRZ_EMP_CODE");
                break;
            case 3:
                dto.setSwkKnrCol3("swk.SWK_KNR_CODE_1");
                dto.setZanKnrCol3("zan.KRZ_KNR_CODE_1");
                break;
            case 4:
                dto.setSwkKnrCol3("swk.SWK_KNR_CODE_2");
                dto.setZanKnrCol3("zan.KRZ_KNR_CODE_2");
                break;
            case 5:
                dto.setSwkKnrCol3("swk.SWK_KNR_CODE_3");
                dto.setZanKnrCol3("zan.KRZ_KNR_CODE_3");
                break;
            case 6:
                dto.setSwkKnrCol3("swk.SWK_KNR_CODE_4");
                dto.setZanKnrCol3("zan.KRZ_KNR_CODE_4");
                break;
            case 7:
                dto.setSwkKnrCol3("swk.SWK_KNR_CODE_5");
                dto.setZanKnrCol3("zan.KRZ_KNR_CODE_5");
                break;
            case 8:
                dto.setSwkKnrCol3("swk.SWK_KNR_CODE_6");
                dto.setZanKnrCol3("zan.KRZ_KNR_CODE_6");
                break;
        }

        // 前年同期比
        Date dtPreStrDate = DateUtil.addMonth(dto.getStrDate(), -12);
        // Both ends of the period are moved back 12 months from the Timestamps already on the dto,
        // which gives the prior-year comparison period. A period covering months 4 to 9 of one
        // year becomes months 4 to 9 of the year before. How a month-end day is adjusted is left
        // to DateUtil.addMonth.
        Date dtPreEndDate = DateUtil.addMonth(dto.getEndDate(), -12);

        // Converting through getTime keeps the full millisecond value of each shifted date.
        Timestamp tmPreStrDate = new Timestamp(dtPreStrDate.getTime());
        Timestamp tmPreEndDate = new Timestamp(dtPreEndDate.getTime());

        dto.setPreStrDate(tmPreStrDate);
        dto.setPreEndDate(tmPreEndDate);

        // The prior-year bounds are also stored as strings formatted by toYMDHMSString, while the
        // current bounds keep the caller's original strings.
        dto.setStringPreStrDate(DateUtil.toYMDHMSString(dtPreStrDate));
        dto.setStringPreEndDate(DateUtil.toYMDHMSString(dtPreEndDate));

        // The package component is looked up from the Seasar2 singleton container on every call
        // rather than injected through the constructor. The container therefore has to be
        // initialised before getDataList runs, or getContainer fails.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        PKG_GL0330 logic = (PKG_GL0330) container.getComponent(PKG_GL0330.class);
        String result = logic.doProcess(dto);

        // doProcess reports failure by returning a message. A null or empty result means success;
        // any other text becomes the TException message, and the data list is then never read.
        if (!Util.isNullOrEmpty(result)) {
            throw new TException(result);
        }
    }

    /**
     * データリスト取得
     * 
     * @param argValue
     * @return List
     * @throws TException
     */
    @Override
    public List getDataList(String[] argValue) throws TException {

        // Only the ParseException from date parsing is caught here, and a TException from doPkg
        // passes through unchanged.
        try {

            // 生成処理(ProCALL)に必要なデータを生成
            String[] values = {argValue[1],

            argValue[4],

            argValue[5], argValue[6],

            argValue[7],

            argValue[8], argValue[9],

            argValue[10],

            argValue[11],

            argValue[12],

            argValue[13],

            argValue[14],

            argValue[15],

            argValue[16],

            argValue[17],

            argValue[18],

            argValue[19],

            argValue[20],

            argValue[21],

            argValue[22],

            argValue[23]};

            // argValue[2] and argValue[3] are the start and end date strings. The values array
            // holds argValue[1] at index 0 and argValue[k+3] at index k for k from 1 to 20, so
            // values[20], the user ID in doPkg, is argValue[23]. argValue[0] is not used. argValue
            // needs at least 24 entries, or an ArrayIndexOutOfBoundsException is thrown.
            doPkg(argValue[2], argValue[3], values);

            // The list is read only after doPkg returns without error, using the same company code
            // and user ID that went into the dto, so these two calls must stay in this order.
            return dao_.getDataList(argValue[1], argValue[23]);

        } catch (ParseException e) {
            // Passes e to the TException along with the message code E00009.
            throw new TException(e, "E00009");
        }
    }

}
