/*
 * Builds the parameters for a balance transition report and runs it, and serves the single-row
 * lookups the report screen needs. Most methods hand a company code and a key straight to one
 * injected DAO. getPkg reads a positional String array into a fresh BalanceTransitListDto. It
 * turns each of three item selectors into a pair of column names, works out the fiscal year, month
 * and first day of the year, and adds the user's level and department from a KJL_MST row. It then
 * passes the DTO to the PKG_GL0340 component taken from the singleton S2 container. getDataList
 * reads some of the same array positions.
 */
package jp.co.zaltefen.trans.account.gl.logic.report.impl;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.dao.BalanceTransitListDao;
import jp.co.zaltefen.trans.account.gl.logic.report.BalanceTransitListLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.data.BalanceTransitListDto;
import jp.co.zaltefen.trans.account.gl.logic.report.data.PKG_GL0340;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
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
 * An instance keeps only its injected DAOs, and getPkg builds a new DTO on every call, so report
 * state is not shared between calls.
 */
public class BalanceTransitListLogicImpl implements
        BalanceTransitListLogic {

    /**
     * Report DAO behind findKmtInfo, findDpkssk, findKmtNameS and getDataList.
     */
    private BalanceTransitListDao dao_;

    /**
     * Used only by getKJL_MST; getPkg reads the separate kjlMstDao field instead.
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
     * Starts null and is assigned only by setKJL_MSTDao, not by the constructor, yet getPkg calls
     * it, so the setter must run before getPkg or the KJL lookup throws NullPointerException.
     */
    private KJL_MSTDao kjlMstDao = null;

    /**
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
    public BalanceTransitListLogicImpl(BalanceTransitListDao dao,
    KJL_MSTDao kjlMstDao, BMN_MSTDao bmnMstDao,
            CMP_MSTDao cmpMstDao, KNR1_MSTDao knr1MstDao,
            KNR2_MSTDao knr2MstDao, KNR3_MSTDao knr3MstDao,
            KNR4_MSTDao knr4MstDao, KNR5_MSTDao knr5MstDao,
            KNR6_MSTDao knr6MstDao, TRI_MSTDao triMstDao,
            EMP_MSTDao empMstDao, ENV_MSTDao envMstDao) {
        // Arguments are stored without null checks, so a missing DAO shows up only when a method
        // that uses it is called.
        dao_ = dao;
    kjlMstDao_ = kjlMstDao;
        bmnMstDao_ = bmnMstDao;
        cmpMstDao_ = cmpMstDao;
        knr1MstDao_ = knr1MstDao;
        knr2MstDao_ = knr2MstDao;
        knr3MstDao_ = knr3MstDao;
        knr4MstDao_ = knr4MstDao;
        knr5MstDao_ = knr5MstDao;
        knr6MstDao_ = knr6MstDao;
        triMstDao_ = triMstDao;
        empMstDao_ = empMstDao;
        envMstDao_ = envMstDao;
    }

    /**
     * 科目情報取得
     * 
     * @param argKaiCode
     * @return List
     */
    @Override
    public List findKmtInfo(String argKaiCode) {
        // The raw List comes back exactly as the DAO returns it, with no filtering or conversion
        // here.
        return dao_.getKmtInfo(argKaiCode);
    }

    /**
     *
     * @param argKaiCode
     * @return List
     */
    @Override
    public List findDpkssk(String argKaiCode) {
        return dao_.getDpkssk(argKaiCode);
    }

    /**
     * 科目略名称取得
     * 
     * @param argKaiCode
     * @param argKmtCode
     * @return List
     */
    @Override
    public List findKmtNameS(String argKaiCode, String argKmtCode) {
        return dao_.getKmtNameS(argKaiCode, argKmtCode);
    }

    /**
     * The three trailing arguments go to the DAO in the order user, kmt code, dpkssk, matching the
     * parts of the DAO method name; getPkg makes the same lookup with usrId, ItemSystem and
     * DpkSsk.
     */
    @Override
    public KJL_MST getKJL_MST(String argKaiCode, String argUserCode,
            String argKmtCode, String argDpkssk) {
        return kjlMstDao_
                .getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(argKaiCode,
                        argUserCode, argKmtCode, argDpkssk);
    }

    /**
     * getBMN_MST<br>
     * 
     * @param argKaiCode
     * @param argDepCode
     * @return BMN_MST
     */
    @Override
    public BMN_MST getBMN_MST(String argKaiCode, String argDepCode) {
        // Keyed by company code and department code; the return is whatever the DAO yields,
        // including when no row matches.
        return bmnMstDao_.getBMN_MSTByKaicodeDepcode(argKaiCode, argDepCode);
    }

    /**
     * @param argKaiCode
     * @return CMP_MST
     */
    @Override
    public CMP_MST getCMP_MST(String argKaiCode) {
        return cmpMstDao_.getCMP_MST_ByKaicode(argKaiCode);
    }

    /**
     * @param argKaiCode
     * @param argKnr1Code
     * @return KNR1_MST
     */
    @Override
    public KNR1_MST getKNR1_MST(String argKaiCode, String argKnr1Code) {
        // The KNR1 to KNR6 getters each use their own DAO and match selector codes 3 to 8 in
        // getPkg's column switches.
        return knr1MstDao_.getKNR1_MSTByKaicodeKnrcode1(argKaiCode, argKnr1Code);
    }

    /**
     * @param argKaiCode
     * @param argKnr2Code
     * @return KNR2_MST
     */
    @Override
    public KNR2_MST getKNR2_MST(String argKaiCode, String argKnr2Code) {
        return knr2MstDao_.getKNR2_MSTByKaicodeKnrcode2(argKaiCode, argKnr2Code);
    }

    /**
     * @param argKaiCode
     * @param argKnr3Code
     * @return KNR3_MST
     */
    @Override
    public KNR3_MST getKNR3_MST(String argKaiCode, String argKnr3Code) {
        return knr3MstDao_.getKNR3_MSTByKaicodeKnrcode3(argKaiCode, argKnr3Code);
    }

    /**
     * @param argKaiCode
     * @param argKnr4Code
     * @return KNR4_MST
     */
    @Override
    public KNR4_MST getKNR4_MST(String argKaiCode, String argKnr4Code) {
        return knr4MstDao_.getKNR4_MSTByKaicodeKnrcode4(argKaiCode, argKnr4Code);
    }

    /**
     * @param argKaiCode
     * @param argKnr5Code
     * @return KNR5_MST
     */
    @Override
    public KNR5_MST getKNR5_MST(String argKaiCode, String argKnr5Code) {
        return knr5MstDao_.getKNR5_MSTByKaicodeKnrcode5(argKaiCode, argKnr5Code);
    }

    /**
     * @param argKaiCode
     * @param argKnr6Code
     * @return KNR6_MST
     */
    @Override
    public KNR6_MST getKNR6_MST(String argKaiCode, String argKnr6Code) {
        return knr6MstDao_.getKNR6_MSTByKaicodeKnrcode6(argKaiCode, argKnr6Code);
    }

    /**
     * @param argKaiCode
     * @param argTriCode
     * @return TRI_MST
     */
    @Override
    public TRI_MST getTRI_MST(String argKaiCode, String argTriCode) {
        // Trading-partner lookup; selector code 1 in getPkg picks the matching TRI_CODE columns.
        return triMstDao_.getTRI_MSTByKaicodeTricode(argKaiCode, argTriCode);
    }

    /**
     * @param argKaiCode
     * @param argEmpCode
     * @return EMP_MST
     */
    @Override
    public EMP_MST getEMP_MST(String argKaiCode, String argEmpCode) {
        // Employee lookup; selector code 2 in getPkg picks the matching EMP_CODE columns.
        return empMstDao_.getEMP_MSTByKaicodeEmpcode(argKaiCode, argEmpCode);
    }

    /**
     * @param argKaiCode
     * @return ENV_MST
     */
    @Override
    public ENV_MST getENV_MST(String argKaiCode) {
        return envMstDao_.getENV_MSTByKaicode(argKaiCode);
    }

    /**
     * @param kJL_MSTDao KJL_MSTDaoを設定します。
     */
    public void setKJL_MSTDao(KJL_MSTDao kJL_MSTDao) {
        // Sole writer of the kjlMstDao field that getPkg depends on.
        this.kjlMstDao = kJL_MSTDao;
    }

    /**
     * PKG_GL0340 パッケージを呼び出して、処理を実行します。
     * 
     * @param argValue
     * @throws TException
     * @throws ParseException
     */
    @Override
    public String getPkg(String[] argValue) throws TException, ParseException {

        // データ格納用DTO宣言
        BalanceTransitListDto dto = new BalanceTransitListDto();

        // 開始日
        Date dtStrDate = DateUtil.toYMDDate(argValue[2]);
        // Timestamp型に変換
        Timestamp tmStrDate = new Timestamp(dtStrDate.getTime());
        // 開始日
        dto.setStringStrDate(argValue[2]);
        // Both the text and the Timestamp form of the start date are stored. The Timestamp comes
        // from the parsed Date's milliseconds, and a parse failure throws ParseException before
        // any other field is filled.
        dto.setStrDate(tmStrDate);

        // 終了日
        Date dtEndDate = DateUtil.toYMDDate(argValue[25]);
        // Timestamp型に変換
        Timestamp tmEndDate = new Timestamp(dtEndDate.getTime());
        // 終了日
        dto.setStringEndDate(argValue[25]);
        // Index 25 is read here, so argValue needs at least 26 elements or this throws
        // ArrayIndexOutOfBoundsException.
        dto.setEndDate(tmEndDate);

        // The company code from index 1 keys every later lookup here, including the fiscal-year
        // helpers and the KJL row; indexes 0 and 3 are never read by this method.
        dto.setKaiCode(Util.avoidNull(argValue[1]));
        // 科目分類系統
        dto.setItemSystem(Util.avoidNull(argValue[4]));
        // Together with ItemSystem from index 4, this value becomes a key of the KJL_MST lookup
        // below.
        dto.setDpkSsk(Util.avoidNull(argValue[5]));
        // 印刷レベル
        dto.setDpkLvl(Util.avoidNullAsInt(argValue[6]));
        // 配下部門区分
        dto.setUdrDepKbn(Util.avoidNullAsInt(argValue[7]));
        // 上位部門コード
        dto.setUprDepCode(Util.avoidNull(argValue[8]));
        // 部門コード
        dto.setDepCode(Util.avoidNull(argValue[9]));
        // 表示レベル
        dto.setDispLvl(Util.avoidNull(argValue[10]));
        // 更新区分
        dto.setUpdKbn(Util.avoidNull(argValue[11]));
        // 決算区分
        dto.setKsnKbn(Util.avoidNull(argValue[12]));

        // 科目項目
        // （0:なし 1:取引先 2:社員 3:管理1 4:管理2 5:管理3 6:管理4 7:管理5 8:管理6）

        // 第１項目
        dto.setKnrCol1(Util.avoidNullAsInt(argValue[13]));
        // 第２項目
        dto.setKnrCol2(Util.avoidNullAsInt(argValue[14]));
        // 第３項目
        dto.setKnrCol3(Util.avoidNullAsInt(argValue[15]));

        // 第１項目集計範囲
        // 開始コード
        dto.setBeginCode0(Util.avoidNull(argValue[16]));
        // 終了コード
        dto.setEndCode0(Util.avoidNull(argValue[17]));

        // 第２項目集計範囲
        // 開始コード
        dto.setBeginCode1(Util.avoidNull(argValue[18]));
        // 終了コード
        dto.setEndCode1(Util.avoidNull(argValue[19]));

        // 第３項目集計範囲
        // 開始コード
        dto.setBeginCode2(Util.avoidNull(argValue[20]));
        // 終了コード
        dto.setEndCode2(Util.avoidNull(argValue[21]));

        // プログラムID
        dto.setPrgId(Util.avoidNull(argValue[22]));
        // ユーザID
        dto.setUsrId(Util.avoidNull(argValue[23]));
        // 残高有り科目のみ出力
        dto.setZanFlg(Util.avoidNullAsInt(argValue[24]));

        // 第1項目、第2項目、第3項目の各項目の情報の格納
        // 第1項目
        switch (dto.getKnrCol1()) {
        // 0:なし
        case 0:
            // Selector 0 leaves SwkKnrCol1 and ZanKnrCol1 unset; codes outside 0 to 8 reach
            // default and leave them unset too.
            break;

        // 1:取引先
        case 1:
            // 伝票
            dto.setSwkKnrCol1("swk.SWK_TRI_CODE");
            // 前繰越
            dto.setZanKnrCol1("zan.KRZ_TRI_CODE");
            // Each case sets a matching pair: the swk-qualified journal column and the
            // zan-qualified KRZ carry-forward column. Both name the same dimension, here the
            // trading-partner code.
            break;

        // 2:社員
        case 2:
            // 伝票
            dto.setSwkKnrCol1("swk.SWK_EMP_CODE");
            // 前繰越
            dto.setZanKnrCol1("zan.KRZ_EMP_CODE");
            break;

        // 3:管理1
        case 3:
            // 伝票
            dto.setSwkKnrCol1("swk.SWK_KNR_CODE_1");
            // 前繰越
            dto.setZanKnrCol1("zan.KRZ_KNR_CODE_1");
            // Codes 3 to 8 map to KNR_CODE_1 to KNR_CODE_6, an offset of two; for example code 5
            // yields swk.SWK_KNR_CODE_3 and zan.KRZ_KNR_CODE_3.
            break;

        // 4:管理2
        case 4:
            // 伝票
            dto.setSwkKnrCol1("swk.SWK_KNR_CODE_2");
            // 前繰越
            dto.setZanKnrCol1("zan.KRZ_KNR_CODE_2");
            break;

        // 5:管理3
        case 5:
            // 伝票
            dto.setSwkKnrCol1("swk.SWK_KNR_CODE_3");
            // 前繰越
            dto.setZanKnrCol1("zan.KRZ_KNR_CODE_3");
            break;

        // 6:管理4
        case 6:
            // 伝票
            dto.setSwkKnrCol1("swk.SWK_KNR_CODE_4");
            // 前繰越
            dto.setZanKnrCol1("zan.KRZ_KNR_CODE_4");
            break;

        // 7:管理5
        case 7:
            // 伝票
            dto.setSwkKnrCol1("swk.SWK_KNR_CODE_5");
            // 前繰越
            dto.setZanKnrCol1("zan.KRZ_KNR_CODE_5");
            break;

        // 8:管理6
        case 8:
            // 伝票
            dto.setSwkKnrCol1("swk.SWK_KNR_CODE_6");
            // 前繰越
            dto.setZanKnrCol1("zan.KRZ_KNR_CODE_6");
            break;

        // Unknown selector values are ignored, with no error raised.
        default:
            break;
        }

        // 第2項目
        switch (dto.getKnrCol2()) {
        // This switch has no case 0, so 0 falls to default and, as with the first item, sets
        // nothing.
        case 1:
            // 伝票
            dto.setSwkKnrCol2("swk.SWK_TRI_CODE");
            // 前繰越
            dto.setZanKnrCol2("zan.KRZ_TRI_CODE");
            break;

        case 2:
            // 伝票
            dto.setSwkKnrCol2("swk.SWK_EMP_CODE");
            // 前繰越
            dto.setZanKnrCol2("zan.KRZ_EMP_CODE");
            break;

        case 3:
            // 伝票
            dto.setSwkKnrCol2("swk.SWK_KNR_CODE_1");
            // 前繰越
            dto.setZanKnrCol2("zan.KRZ_KNR_CODE_1");
            break;

        case 4:
            // 伝票
            dto.setSwkKnrCol2("swk.SWK_KNR_CODE_2");
            // 前繰越
            dto.setZanKnrCol2("zan.KRZ_KNR_CODE_2");
            break;

        case 5:
            // 伝票
            dto.setSwkKnrCol2("swk.SWK_KNR_CODE_3");
            // 前繰越
            dto.setZanKnrCol2("zan.KRZ_KNR_CODE_3");
            break;

        case 6:
            // 伝票
            dto.setSwkKnrCol2("swk.SWK_KNR_CODE_4");
            // 前繰越
            dto.setZanKnrCol2("zan.KRZ_KNR_CODE_4");
            break;

        case 7:
            // 伝票
            dto.setSwkKnrCol2("swk.SWK_KNR_CODE_5");
            // 前繰越
            dto.setZanKnrCol2("zan.KRZ_KNR_CODE_5");
            break;

        case 8:
            // 伝票
            dto.setSwkKnrCol2("swk.SWK_KNR_CODE_6");
            // 前繰越
            dto.setZanKnrCol2("zan.KRZ_KNR_CODE_6");
            break;

        // Any value outside 1 to 8 leaves the second column pair unset.
        default:
            break;
        }

        // 第3項目
        switch (dto.getKnrCol3()) {
        // Same code-to-column table as the first two switches; a change to the mapping must be
        // made in all three to keep the items consistent.
        case 1:
            // 伝票
            dto.setSwkKnrCol3("swk.SWK_TRI_CODE");
            // 前繰越
            dto.setZanKnrCol3("zan.KRZ_TRI_CODE");
            break;

        case 2:
            // 伝票
            dto.setSwkKnrCol3("swk.SWK_EMP_CODE");
            // 前繰越
            dto.setZanKnrCol3("zan.KRZ_EMP_CODE");
            break;

        case 3:
            // 伝票
            dto.setSwkKnrCol3("swk.SWK_KNR_CODE_1");
            // 前繰越
            dto.setZanKnrCol3("zan.KRZ_KNR_CODE_1");
            break;

        case 4:
            // 伝票
            dto.setSwkKnrCol3("swk.SWK_KNR_CODE_2");
            // 前繰越
            dto.setZanKnrCol3("zan.KRZ_KNR_CODE_2");
            break;

        case 5:
            // 伝票
            dto.setSwkKnrCol3("swk.SWK_KNR_CODE_3");
            // 前繰越
            dto.setZanKnrCol3("zan.KRZ_KNR_CODE_3");
            break;

        case 6:
            // 伝票
            dto.setSwkKnrCol3("swk.SWK_KNR_CODE_4");
            // 前繰越
            dto.setZanKnrCol3("zan.KRZ_KNR_CODE_4");
            break;

        case 7:
            // 伝票
            dto.setSwkKnrCol3("swk.SWK_KNR_CODE_5");
            // 前繰越
            dto.setZanKnrCol3("zan.KRZ_KNR_CODE_5");
            break;

        case 8:
            // 伝票
            dto.setSwkKnrCol3("swk.SWK_KNR_CODE_6");
            // 前繰越
            dto.setZanKnrCol3("zan.KRZ_KNR_CODE_6");
            break;

        // Any value outside 1 to 8 leaves the third column pair unset.
        default:
            break;
        }

        // 開始日の年度
        dto.setFromMonthNendo(BizUtil.getFiscalYear(dtStrDate, dto.getKaiCode()));
        // 開始日の月度
        dto.setFromMonthTukido(BizUtil.getFiscalMonth(dtStrDate, dto.getKaiCode()));
        // 開始月を取得
        int numInitialMonth = BizUtil
                .getInitialMonth(dto.getKaiCode());
        // yyyy/m/01
        String strInitialDay = dto.getFromMonthNendo() + "/" + numInitialMonth
                + "/" + "01";
        // The first day of the fiscal year is built from the start date's fiscal year, the
        // company's initial month and day 01. The month is not zero-padded, so an initial month of
        // 4 gives "<year>/4/01".
        dto.setStringInitialDay(strInitialDay);
        // The built string is parsed back, so the first day of the year is available both as text
        // and as a Timestamp, like the start and end dates.
        Date dtInitialDay = DateUtil.toYMDDate(strInitialDay);
        Timestamp tmInitialDay = new Timestamp(dtInitialDay.getTime());
        dto.setInitialDay(tmInitialDay);

        // The lookup key is company, usrId from index 23, ItemSystem from index 4 in the kmt-code
        // position, and DpkSsk from index 5.
        KJL_MST kjl = kjlMstDao
                .getKJL_MSTByKaicodeKjlusridKjlkmtcodeKjldpkssk(dto
                        .getKaiCode(), dto.getUsrId(), dto.getItemSystem(), dto
                        .getDpkSsk());

        // When no KJL row is found, KjlLvl and KjlDepCode stay unset and processing continues.
        if (!Util.isNullOrEmpty(kjl)) {
            dto.setKjlLvl(kjl.getKJL_LVL());
            dto.setKjlDepCode(kjl.getKJL_DEP_CODE());
        }
        // PKG_GL0340 ロジックを実行
        S2Container container = SingletonS2ContainerFactory.getContainer();
        // PKG_GL0340 is fetched from the singleton container on every call rather than injected,
        // so SingletonS2ContainerFactory must already be initialized.
        PKG_GL0340 logic = (PKG_GL0340) container.getComponent(PKG_GL0340.class);
        // The package's String result is returned unchanged, and its TException or ParseException
        // propagates to the caller.
        return logic.doProcess(dto);
    }

    @Override
    public List getDataList(String[] argValue) {
        // Reads the same positions as getPkg: company at 1, user at 23 and the three item
        // selectors at 13 to 15. Here they are passed as raw strings, without the avoidNull
        // conversions.
        return dao_.getDataList(argValue[1], argValue[23], argValue[13],
                argValue[14], argValue[15]);
    }

}
