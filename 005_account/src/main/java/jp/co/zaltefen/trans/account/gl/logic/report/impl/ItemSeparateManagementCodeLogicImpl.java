package jp.co.zaltefen.trans.account.gl.logic.report.impl;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.dao.ItemSeparateManagementCodeDao;
import jp.co.zaltefen.trans.account.gl.entity.ItemSeparateManagementCode;
import jp.co.zaltefen.trans.account.gl.logic.report.ItemSeparateManagementCodeLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.data.ItemSeparateManagementCodeDto;
import jp.co.zaltefen.trans.account.gl.logic.report.data.PKG_GL0280;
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
 * Logic implementation of ItemSeparateManagementCodeLogic
 */
public class ItemSeparateManagementCodeLogicImpl implements ItemSeparateManagementCodeLogic {
    // DAO of this report
    private ItemSeparateManagementCodeDao dao_;
    /**
     * There is one DAO per master table. Each master getter below delegates to exactly one of them
     * and adds no logic of its own.
     */
    private KJL_MSTDao kjlMstDao_;
    private BMN_MSTDao bmnMstDao_;
    private CMP_MSTDao cmpMstDao_;
    private KNR1_MSTDao knr1MstDao_;
    private KNR2_MSTDao knr2MstDao_;
    private KNR3_MSTDao knr3MstDao_;
    private KNR4_MSTDao knr4MstDao_;
    private KNR5_MSTDao knr5MstDao_;
    private KNR6_MSTDao knr6MstDao_;
    private TRI_MSTDao triMstDao_;
    private EMP_MSTDao empMstDao_;
    private ENV_MSTDao envMstDao_;

    /**
     * Constructor
     * 
     * @param dao
     * @param kjlMstDao
     * @param bmnMstDao
     * @param cmpMstDao
     * @param knr1MstDao
     * @param knr2MstDao
     * @param knr3MstDao
     * @param knr4MstDao
     * @param knr5MstDao
     * @param knr6MstDao
     * @param triMstDao
     * @param empMstDao
     * @param envMstDao
     */
    public ItemSeparateManagementCodeLogicImpl(ItemSeparateManagementCodeDao dao, KJL_MSTDao kjlMstDao,
            BMN_MSTDao bmnMstDao, CMP_MSTDao cmpMstDao, KNR1_MSTDao knr1MstDao, KNR2_MSTDao knr2MstDao,
            KNR3_MSTDao knr3MstDao, KNR4_MSTDao knr4MstDao, KNR5_MSTDao knr5MstDao, KNR6_MSTDao knr6MstDao,
            TRI_MSTDao triMstDao, EMP_MSTDao empMstDao, ENV_MSTDao envMstDao) {
        // Fields are only assigned here and nothing checks them for null, so a DAO that was not
        // supplied shows up only when the method using it is called.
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
     * Find the department organizations
     * 
     * @param argKaiCode company code
     * @return List organizations
     */
    @Override
    public List findDpkssk(String argKaiCode) {
        // Delegates directly to the report DAO with only the company code.
        return this.dao_.getDpkssk(argKaiCode);
    }

    /**
     * Get the KJL master.
     * 
     * @param argKaiCode company code
     * @param argUserCode user code
     * @param argKmtCode item system code
     * @param argDpkssk organization
     * @return KJL_MST master
     */
    @Override
    public KJL_MST getKJL_MST(String argKaiCode, String argUserCode, String argKmtCode, String argDpkssk) {
        // All four keys take part in the lookup: company, user, item system code and organization.
        return this.kjlMstDao_.getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(argKaiCode, argUserCode, argKmtCode,
                argDpkssk);
    }

    /**
     * Get the department master.
     * 
     * @param argKaiCode company code
     * @param argDepCode department code
     * @return BMN_MST master
     */
    @Override
    public BMN_MST getBMN_MST(String argKaiCode, String argDepCode) {
        return this.bmnMstDao_.getBMN_MSTByKaicodeDepcode(argKaiCode, argDepCode);
    }

    /**
     * Get the company master.
     * 
     * @param argKaiCode company code
     * @return CMP_MST company master
     */
    @Override
    public CMP_MST getCMP_MST(String argKaiCode) {
        return this.cmpMstDao_.getCMP_MST_ByKaicode(argKaiCode);
    }

    /**
     * Get the management code 1 master.
     * 
     * @param argKaiCode company code
     * @param argKnr1Code management code 1
     * @return KNR1_MST master
     */
    @Override
    public KNR1_MST getKNR1_MST(String argKaiCode, String argKnr1Code) {
        return this.knr1MstDao_.getKNR1_MSTByKaicodeKnrcode1(argKaiCode, argKnr1Code);
    }

    /**
     * Get the management code 2 master.
     * 
     * @param argKaiCode company code
     * @param argKnr2Code management code 2
     * @return KNR2_MST master
     */
    @Override
    public KNR2_MST getKNR2_MST(String argKaiCode, String argKnr2Code) {
        return this.knr2MstDao_.getKNR2_MSTByKaicodeKnrcode2(argKaiCode, argKnr2Code);
    }

    /**
     * Get the management code 3 master.
     * 
     * @param argKaiCode company code
     * @param argKnr3Code management code 3
     * @return KNR3_MST master
     */
    @Override
    public KNR3_MST getKNR3_MST(String argKaiCode, String argKnr3Code) {
        return this.knr3MstDao_.getKNR3_MSTByKaicodeKnrcode3(argKaiCode, argKnr3Code);
    }

    /**
     * Get the management code 4 master.
     * 
     * @param argKaiCode company code
     * @param argKnr4Code management code 4
     * @return KNR4_MST master
     */
    @Override
    public KNR4_MST getKNR4_MST(String argKaiCode, String argKnr4Code) {
        return this.knr4MstDao_.getKNR4_MSTByKaicodeKnrcode4(argKaiCode, argKnr4Code);
    }

    /**
     * Get the management code 5 master.
     * 
     * @param argKaiCode company code
     * @param argKnr5Code management code 5
     * @return KNR5_MST master
     */
    @Override
    public KNR5_MST getKNR5_MST(String argKaiCode, String argKnr5Code) {
        return this.knr5MstDao_.getKNR5_MSTByKaicodeKnrcode5(argKaiCode, argKnr5Code);
    }

    /**
     * Get the management code 6 master.
     * 
     * @param argKaiCode company code
     * @param argKnr6Code management code 6
     * @return KNR6_MST master
     */
    @Override
    public KNR6_MST getKNR6_MST(String argKaiCode, String argKnr6Code) {
        return this.knr6MstDao_.getKNR6_MSTByKaicodeKnrcode6(argKaiCode, argKnr6Code);
    }

    /**
     * Get the customer master.
     * 
     * @param argKaiCode company code
     * @param argTriCode customer code
     * @return TRI_MST customer master
     */
    @Override
    public TRI_MST getTRI_MST(String argKaiCode, String argTriCode) {
        return this.triMstDao_.getTRI_MSTByKaicodeTricode(argKaiCode, argTriCode);
    }

    /**
     * Get the employee master.
     * 
     * @param argKaiCode company code
     * @param argEmpCode employee code
     * @return EMP_MST employee master
     */
    @Override
    public EMP_MST getEMP_MST(String argKaiCode, String argEmpCode) {
        return this.empMstDao_.getEMP_MSTByKaicodeEmpcode(argKaiCode, argEmpCode);
    }

    /**
     * Get the environment master.
     * 
     * @param argKaiCode company code
     * @return ENV_MST environment master
     */
    @Override
    public ENV_MST getENV_MST(String argKaiCode) {
        return this.envMstDao_.getENV_MSTByKaicode(argKaiCode);
    }

    /**
     * Get the Excel output data.
     * 
     * @param kaiCode company code
     * @param progID program ID
     * @param usrCode user code
     * @return List output data
     */
    @Override
    public List getExcelData(String kaiCode, String progID, String usrCode) {
        // Output rows are selected by company, program ID and user, the same three keys that
        // getPkg puts on its DTO.
        return this.dao_.getExcelData(kaiCode, progID, usrCode);
    }

    /**
     * Get the report data.
     * 
     * @param paraMap parameter map
     * @return List report data
     */
    @Override
    public List getReportData(Map paraMap) {
        // Every parameter is passed through Util.avoidNull before it reaches the DAO.
        String strKaiCode = Util.avoidNull(paraMap.get("kaiCode"));
        String strProgId = Util.avoidNull(paraMap.get("progid"));
        String strUsrCode = Util.avoidNull(paraMap.get("usrCode"));
        String displvl = Util.avoidNull(paraMap.get("dispLvl"));
        String kmtCode = Util.avoidNull(paraMap.get("itemSystemCode"));
        // The DAO takes the item system code before the display level, the reverse of the order
        // they are read above.
        return this.dao_.getReportData(strKaiCode, strProgId, strUsrCode, kmtCode, displvl);

    }

    /**
     * Run PKG_GL0280
     * 
     * @return String PKG_GL0280 result
     * @param paraMap parameter map
     * @throws Exception
     */
    @Override
    public String getPkg(Map paraMap) throws Exception {
        ItemSeparateManagementCodeDto dto = new ItemSeparateManagementCodeDto();

        dto.setKaiCode(Util.avoidNull(paraMap.get("kaiCode")));
        String strDate = Util.avoidNull(paraMap.get("strDate"));
        dto.setStringStrDate(strDate);
        // The DTO receives both the raw text and a Timestamp built from the milliseconds of
        // DateUtil.toYMDDate. The text is set first, so it is already on the DTO when parsing
        // runs.
        Timestamp tmStrDate = new Timestamp(DateUtil.toYMDDate(strDate).getTime());
        dto.setStrDate(tmStrDate);
        String endDate = Util.avoidNull(paraMap.get("endDate"));
        dto.setStringEndDate(endDate);
        // Parsed the same way as the start date, so both bounds go through the same conversion.
        Timestamp tmEndDate = new Timestamp(DateUtil.toYMDDate(endDate).getTime());
        dto.setEndDate(tmEndDate);

        // The map key "dplSsk" differs in spelling from the DTO property; callers must use this
        // key.
        dto.setDpkSsk(Util.avoidNull(paraMap.get("dplSsk")));
        dto.setKsnKbn(Util.avoidNull(paraMap.get("ksnKbn")));
        // Uses the same lowercase "progid" key as getReportData, so one parameter map can serve
        // both methods.
        dto.setPrgId(Util.avoidNull(paraMap.get("progid")));
        dto.setUsrId(Util.avoidNull(paraMap.get("usrCode")));
        dto.setUprDepCode(Util.avoidNull(paraMap.get("updepCode")));
        // Level and the udrdepkbn flag are read as ints through avoidNullAsInt, unlike the other
        // parameters, which stay strings.
        dto.setDpkLvl(Util.avoidNullAsInt(paraMap.get("dpkLvl")));
        dto.setDepCode(Util.avoidNull(paraMap.get("depCode")));
        dto.setUpdKbn(Util.avoidNull(paraMap.get("updKbn")));
        dto.setUdrDepKbn(Util.avoidNullAsInt(paraMap.get("udrdepkbn")));
        dto.setFromKmkCode(Util.avoidNull(paraMap.get("beginItemCode")));
        dto.setToKmkCode(Util.avoidNull(paraMap.get("endItemCode")));
        dto.setFromHkmCode(Util.avoidNull(paraMap.get("beginSubItemCode")));
        dto.setToHkmCode(Util.avoidNull(paraMap.get("endSubItemCode")));
        dto.setFromUkmCode(Util.avoidNull(paraMap.get("beginBreakDownItemCode")));
        dto.setToUkmCode(Util.avoidNull(paraMap.get("endBreakDownItemCode")));
        // Slots pair by position: manaIndex1 with manaBeginCode1/manaEndCode1 goes to KnrCol1 with
        // BeginCode0/EndCode0, and so on. The code setters count from 0 while the selectors count
        // from 1.
        dto.setKnrCol1(Util.avoidNullAsInt(paraMap.get("manaIndex1")));
        dto.setBeginCode0(Util.avoidNull(paraMap.get("manaBeginCode1")));
        dto.setEndCode0(Util.avoidNull(paraMap.get("manaEndCode1")));
        dto.setKnrCol2(Util.avoidNullAsInt(paraMap.get("manaIndex2")));
        dto.setBeginCode1(Util.avoidNull(paraMap.get("manaBeginCode2")));
        dto.setEndCode1(Util.avoidNull(paraMap.get("manaEndCode2")));
        dto.setKnrCol3(Util.avoidNullAsInt(paraMap.get("manaIndex3")));
        dto.setBeginCode2(Util.avoidNull(paraMap.get("manaBeginCode3")));
        dto.setEndCode2(Util.avoidNull(paraMap.get("manaEndCode3")));
        dto.setDispLvl(Util.avoidNull(paraMap.get("dispLvl")));

        // Map each selected management index to its journal / balance column
        if ((dto.getKnrCol1() == 1)) {
            dto.setSwkKnrCol1("swk.SWK_TRI_CODE");
            dto.setZanKnrCol1("zan.KRZ_TRI_CODE");

        } else if ((dto.getKnrCol1() == 2)) {
            dto.setSwkKnrCol1("swk.SWK_TRI_CODE");
            dto.setZanKnrCol1("zan.KRZ_TRI_CODE");

        } else if ((dto.getKnrCol1() == 3)) {
            dto.setSwkKnrCol1("swk.SWK_EMP_CODE");
            dto.setZanKnrCol1("zan.KRZ_EMP_CODE");

        } else if ((dto.getKnrCol1() == 4)) {
            dto.setSwkKnrCol1("swk.SWK_KNR_CODE_1");
            dto.setZanKnrCol1("zan.KRZ_KNR_CODE_1");

        } else if ((dto.getKnrCol1() == 5)) {
            dto.setSwkKnrCol1("swk.SWK_KNR_CODE_2");
            dto.setZanKnrCol1("zan.KRZ_KNR_CODE_2");

        } else if ((dto.getKnrCol1() == 6)) {
            dto.setSwkKnrCol1("swk.SWK_KNR_CODE_3");
            dto.setZanKnrCol1("zan.KRZ_KNR_CODE_3");

        } else if ((dto.getKnrCol1() == 7)) {
            dto.setSwkKnrCol1("swk.SWK_KNR_CODE_4");
            dto.setZanKnrCol1("zan.KRZ_KNR_CODE_4");

        } else if ((dto.getKnrCol1() == 8)) {
            dto.setSwkKnrCol1("swk.SWK_KNR_CODE_5");
            dto.setZanKnrCol1("zan.KRZ_KNR_CODE_5");

        } else if ((dto.getKnrCol1() == 9)) {
            dto.setSwkKnrCol1("swk.SWK_KNR_CODE_6");
            dto.setZanKnrCol1("zan.KRZ_KNR_CODE_6");
        }

        // Same table as the first slot. The three chains must be kept identical, or the same
        // selector would mean different columns in different slots.
        if ((dto.getKnrCol2() == 1)) {
            dto.setSwkKnrCol2("swk.SWK_TRI_CODE");
            dto.setZanKnrCol2("zan.KRZ_TRI_CODE");

        } else if ((dto.getKnrCol2() == 2)) {
            dto.setSwkKnrCol2("swk.SWK_TRI_CODE");
            dto.setZanKnrCol2("zan.KRZ_TRI_CODE");

        } else if ((dto.getKnrCol2() == 3)) {
            dto.setSwkKnrCol2("swk.SWK_EMP_CODE");
            dto.setZanKnrCol2("zan.KRZ_EMP_CODE");

        } else if ((dto.getKnrCol2() == 4)) {
            dto.setSwkKnrCol2("swk.SWK_KNR_CODE_1");
            dto.setZanKnrCol2("zan.KRZ_KNR_CODE_1");

        } else if ((dto.getKnrCol2() == 5)) {
            dto.setSwkKnrCol2("swk.SWK_KNR_CODE_2");
            dto.setZanKnrCol2("zan.KRZ_KNR_CODE_2");

        } else if ((dto.getKnrCol2() == 6)) {
            dto.setSwkKnrCol2("swk.SWK_KNR_CODE_3");
            dto.setZanKnrCol2("zan.KRZ_KNR_CODE_3");

        } else if ((dto.getKnrCol2() == 7)) {
            dto.setSwkKnrCol2("swk.SWK_KNR_CODE_4");
            dto.setZanKnrCol2("zan.KRZ_KNR_CODE_4");

        } else if ((dto.getKnrCol2() == 8)) {
            dto.setSwkKnrCol2("swk.SWK_KNR_CODE_5");
            dto.setZanKnrCol2("zan.KRZ_KNR_CODE_5");

        } else if ((dto.getKnrCol2() == 9)) {
            dto.setSwkKnrCol2("swk.SWK_KNR_CODE_6");
            dto.setZanKnrCol2("zan.KRZ_KNR_CODE_6");
        }

        // Same table as the first two slots, applied to the third selector.
        if ((dto.getKnrCol3() == 1)) {
            dto.setSwkKnrCol3("swk.SWK_TRI_CODE");
            dto.setZanKnrCol3("zan.KRZ_TRI_CODE");

        } else if ((dto.getKnrCol3() == 2)) {
            dto.setSwkKnrCol3("swk.SWK_TRI_CODE");
            dto.setZanKnrCol3("zan.KRZ_TRI_CODE");

        } else if ((dto.getKnrCol3() == 3)) {
            dto.setSwkKnrCol3("swk.SWK_EMP_CODE");
            dto.setZanKnrCol3("zan.KRZ_EMP_CODE");

        } else if ((dto.getKnrCol3() == 4)) {
            dto.setSwkKnrCol3("swk.SWK_KNR_CODE_1");
            dto.setZanKnrCol3("zan.KRZ_KNR_CODE_1");

        } else if ((dto.getKnrCol3() == 5)) {
            dto.setSwkKnrCol3("swk.SWK_KNR_CODE_2");
            dto.setZanKnrCol3("zan.KRZ_KNR_CODE_2");

        } else if ((dto.getKnrCol3() == 6)) {
            dto.setSwkKnrCol3("swk.SWK_KNR_CODE_3");
            dto.setZanKnrCol3("zan.KRZ_KNR_CODE_3");

        } else if ((dto.getKnrCol3() == 7)) {
            dto.setSwkKnrCol3("swk.SWK_KNR_CODE_4");
            dto.setZanKnrCol3("zan.KRZ_KNR_CODE_4");

        } else if ((dto.getKnrCol3() == 8)) {
            dto.setSwkKnrCol3("swk.SWK_KNR_CODE_5");
            dto.setZanKnrCol3("zan.KRZ_KNR_CODE_5");

        } else if ((dto.getKnrCol3() == 9)) {
            dto.setSwkKnrCol3("swk.SWK_KNR_CODE_6");
            dto.setZanKnrCol3("zan.KRZ_KNR_CODE_6");
        }

        // PKG_GL0280 is looked up from the singleton S2Container on every call instead of being
        // passed in through the constructor. The container must therefore already be initialized
        // and hold a PKG_GL0280 component, or the lookup fails before any processing starts.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        PKG_GL0280 logic = (PKG_GL0280) container.getComponent(PKG_GL0280.class);

        // The string returned by doProcess is passed back to the caller unchanged.
        return logic.doProcess(dto);
    }

    /**
     * Get the customer summary data
     * 
     * @return summary data
     * @param kaiCode company code
     * @param sumCode summary code
     */
    @Override
    public ItemSeparateManagementCode getTriSumData(String kaiCode, String sumCode) {
        // Delegates directly to the report DAO, keyed by company code and summary code.
        return this.dao_.getTriSumData(kaiCode, sumCode);
    }

}
