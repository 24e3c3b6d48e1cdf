/*
 * Wraps one journal line entity (SWK_DTL) together with the slip header it belongs to. Slip-wide
 * values are read from the header, while line values live in the entity. The first constructor
 * builds a fresh entity seeded from the header, including a fiscal year and month computed from
 * the slip date and company code. The second constructor adopts an existing entity as it is.
 * getEntity copies the header's key fields onto the entity again before returning it, so a header
 * edited after the line was made still shows in the result.
 */
package jp.co.zaltefen.trans.account.gl.logic.slip;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 仕訳情報を担うエンティティ
 */
public class SlipDetail {

    /** ヘッダエンティティ */
    private SlipHeader header;

    /** 明細エンティティ */
    private SWK_DTL entity;

    /**
     * コンストラクタ
     * 
     * @param header
     */
    SlipDetail(SlipHeader header) {
        // The header is kept by reference, so the header-backed getters below read its current
        // values rather than a copy taken at construction.
        this.header = header;
        // initEntity reads the header, so it must run after the field is assigned. The header
        // needs its company code and slip date set by now, because the fiscal year and month are
        // computed only here.
        initEntity();
    }

    /**
     * コンストラクタ
     * 
     * @param header
     * @param entity
     */
    SlipDetail(SlipHeader header, SWK_DTL entity) {
        this.header = header;
        // No defaults are applied on this path: the given entity keeps whatever line number,
        // amounts and flags it already holds. Header key fields reach it only when getEntity is
        // called.
        this.entity = entity;
    }

    /**
     * エンティティの初期値を設定する
     */
    private void initEntity() {

        this.entity = new SWK_DTL();

        // Slip date and company code drive the fiscal period below. They are read once, so a later
        // change to the header's date does not move NENDO or TUKIDO unless setNENDO and setTUKIDO
        // are called.
        String compCode = header.getKAI_CODE();
        Date denDate = header.getDEN_DATE();

        // 伝票共通項目
        entity.setSWK_SEI_NO(header.getSEI_NO());
        // Of these slip-wide items, SEI_NO, DATA_KBN, UPD_KBN, KSN_KBN, INP_DATE and TUKE_KBN are
        // copied again by getEntity. UPD_DATE, PRG_ID and USR_ID stay as captured here unless
        // their setters are used.
        entity.setSWK_DATA_KBN(header.getDATA_KBN());
        entity.setSWK_UPD_KBN(header.getUPD_KBN());
        entity.setSWK_KSN_KBN(header.getKSN_KBN());
        entity.setINP_DATE(header.getINP_DATE());
        entity.setUPD_DATE(header.getUPD_DATE());
        entity.setPRG_ID(header.getPRG_ID());
        entity.setUSR_ID(header.getUSR_ID());
        entity.setSWK_TUKE_KBN(header.getTUKE_KBN());

        // The line's department starts as the header's department and can be changed per line with
        // setDEP_CODE. isRequiredItemNULL treats an empty department as a missing required item.
        entity.setSWK_DEP_CODE(header.getDEP_CODE());

        // 会社コードはヘッダーと同じ
        entity.setSWK_K_KAI_CODE(header.getKAI_CODE());

        // 通貨コードはヘッダーと同じ
        entity.setSWK_CUR_CODE(header.getCUR_CODE());

        // 伝票種コードはヘッダーと同じ
        entity.setDEN_SYU_CODE(header.getDEN_SYU());

        // 起票日を初期値とする
        entity.setHAS_DATE(denDate);
        // 起票日から算出した会計年度
        entity.setSWK_NENDO(BizUtil.getFiscalYear(denDate, compCode));
        // 起票日から算出した会計月度
        entity.setSWK_TUKIDO(BizUtil.getFiscalMonth(denDate, compCode));

        // Amount fields start at zero rather than unset, so getKIN, getZEI_KIN, getZEI_RATE,
        // getIN_KIN and getIN_ZEI_KIN return a number on a fresh line.
        entity.setSWK_KIN(BigDecimal.ZERO);
        entity.setSWK_ZEI_KIN(BigDecimal.ZERO);
        entity.setSWK_ZEI_RATE(BigDecimal.ZERO);
        // A new line starts as AUTO_KBN.NOMAL (0); setAUTO_KBN can switch it to AUTO (1) or
        // REVERSE (2).
        entity.setSWK_AUTO_KBN(AUTO_KBN.NOMAL);
        // Unlike the amounts, the currency rate defaults to one, so a rate read before any
        // setCUR_RATE call is a neutral factor rather than zero.
        entity.setSWK_CUR_RATE(BigDecimal.ONE);
        entity.setSWK_IN_KIN(BigDecimal.ZERO);
        entity.setSWK_IN_ZEI_KIN(BigDecimal.ZERO);
        // A new line starts as KESI_KBN.UNERASED (0). This class has no setters for the KESI or
        // SOUSAI date and slip-number fields, so on a new line they keep whatever SWK_DTL starts
        // with.
        entity.setSWK_KESI_KBN(KESI_KBN.UNERASED);
    }

    /**
     * エンティティの取得
     * 
     * @return エンティティ
     */
    public SWK_DTL getEntity() {
        // Header key fields are pushed onto the entity on every call and overwrite any values set
        // on the entity directly. For example, a value passed to setTUKE_KBN is replaced here by
        // the header's TUKE_KBN.
        entity.setKAI_CODE(header.getKAI_CODE());
        entity.setSWK_DEN_DATE(header.getDEN_DATE());
        entity.setSWK_DEN_NO(header.getDEN_NO());
        entity.setSWK_TUKE_KBN(header.getTUKE_KBN());
        entity.setSWK_SEI_NO(header.getSEI_NO());
        entity.setDEN_SYU_CODE(header.getDEN_SYU());
        entity.setSWK_UPD_KBN(header.getUPD_KBN());
        entity.setSWK_DATA_KBN(header.getDATA_KBN());
        entity.setSWK_KSN_KBN(header.getKSN_KBN());
        entity.setINP_DATE(header.getINP_DATE());

        // The same entity instance is returned each time, so changes the caller makes to it show
        // through this object's entity-backed getters.
        return entity;
    }

    /**
     * @return header
     */
    public SlipHeader getHeader() {
        return this.header;
    }

    // ====伝票ヘッダー====
    /**
     * @return KAI_CODE
     */
    public String getKAI_CODE() {
        // Slip-level getters such as this one read the header, not the entity, so they reflect the
        // header even before getEntity has copied it over.
        return header.getKAI_CODE();
    }

    /**
     * @return sWK_DEN_DATE
     */
    public Date getDEN_DATE() {
        return header.getDEN_DATE();
    }

    /**
     * @return sWK_DEN_NO
     */
    public String getDEN_NO() {
        return header.getDEN_NO();
    }

    /**
     * @return sWK_GYO_NO
     */
    public int getGYO_NO() {
        // The line number lives only on the entity, and initEntity does not set it. Only code in
        // this package can assign it, through setGYO_NO.
        return entity.getSWK_GYO_NO();
    }

    /**
     * @param gyoNo セットする sWK_GYO_NO
     */
    void setGYO_NO(int gyoNo) {
        entity.setSWK_GYO_NO(gyoNo);
    }

    /**
     * @return sWK_NENDO
     */
    public int getNENDO() {
        // Seeded by initEntity from the slip date and company code; setNENDO overrides it.
        return entity.getSWK_NENDO();
    }

    /**
     * @param nendo セットする sWK_NENDO
     */
    void setNENDO(int nendo) {
        entity.setSWK_NENDO(nendo);
    }

    /**
     * @return sWK_TUKIDO
     */
    public int getTUKIDO() {
        return entity.getSWK_TUKIDO();
    }

    /**
     * @param tukido セットする sWK_TUKIDO
     */
    void setTUKIDO(int tukido) {
        entity.setSWK_TUKIDO(tukido);
    }

    /**
     * @return sWK_SEI_NO
     */
    public String getSEI_NO() {
        return header.getSEI_NO();
    }

    /**
     * DC区分を取得する。
     * 
     * @return DC区分
     */
    public int getDC_KBN() {
        // Compare against DC_KBN, where DEBIT is 0 and CREDIT is 1.
        return entity.getSWK_DC_KBN();
    }

    /**
     * DC区分を設定する。
     * 
     * @param dcKbn DC区分
     */
    public void setDC_KBN(int dcKbn) {
        entity.setSWK_DC_KBN(dcKbn);
    }

    /**
     * @return sWK_KMK_CODE
     */
    public String getKMK_CODE() {
        return entity.getSWK_KMK_CODE();
    }

    /**
     * @param kmkCode セットする sWK_KMK_CODE
     */
    public void setKMK_CODE(String kmkCode) {
        entity.setSWK_KMK_CODE(kmkCode);
    }

    /**
     * @return sWK_HKM_CODE
     */
    public String getHKM_CODE() {
        return entity.getSWK_HKM_CODE();
    }

    /**
     * @param hkmCode セットする sWK_HKM_CODE
     */
    public void setHKM_CODE(String hkmCode) {
        entity.setSWK_HKM_CODE(hkmCode);
    }

    /**
     * @return sWK_UKM_CODE
     */
    public String getUKM_CODE() {
        return entity.getSWK_UKM_CODE();
    }

    /**
     * @param ukmCode セットする sWK_UKM_CODE
     */
    public void setUKM_CODE(String ukmCode) {
        entity.setSWK_UKM_CODE(ukmCode);
    }

    /**
     * @return sWK_DEP_CODE
     */
    public String getDEP_CODE() {
        return entity.getSWK_DEP_CODE();
    }

    /**
     * @param depCode セットする sWK_DEP_CODE
     */
    public void setDEP_CODE(String depCode) {
        entity.setSWK_DEP_CODE(depCode);
    }

    /**
     * @return 税区分
     */
    public int getZEI_KBN() {
        // Compare against ZEI_KBN: TAX_OUT is 0, TAX_IN is 1 and TAX_NONE is 2.
        return entity.getSWK_ZEI_KBN();
    }

    /**
     * @param zeiKbn 税区分
     */
    public void setZEI_KBN(int zeiKbn) {
        entity.setSWK_ZEI_KBN(zeiKbn);
    }

    /**
     * @return 金額
     */
    public BigDecimal getKIN() {
        return entity.getSWK_KIN();
    }

    /**
     * @param kin 金額
     */
    public void setKIN(BigDecimal kin) {
        entity.setSWK_KIN(kin);
    }

    /**
     * @return 消費税額
     */
    public BigDecimal getZEI_KIN() {
        return entity.getSWK_ZEI_KIN();
    }

    /**
     * 消費税額を設定する。
     * 
     * @param zeiKin 消費税額
     */
    public void setZEI_KIN(BigDecimal zeiKin) {
        entity.setSWK_ZEI_KIN(zeiKin);
    }

    /**
     * @return 消費税コード
     */
    public String getZEI_CODE() {
        return entity.getSWK_ZEI_CODE();
    }

    /**
     * 消費税コードを設定する。
     * 
     * @param zei 消費税コード
     */
    public void setZEI_CODE(String zei) {
        entity.setSWK_ZEI_CODE(zei);
    }

    /**
     * @return 税率
     */
    public BigDecimal getZEI_RATE() {
        return entity.getSWK_ZEI_RATE();
    }

    /**
     * @param zeiRate 税率
     */
    public void setZEI_RATE(BigDecimal zeiRate) {
        entity.setSWK_ZEI_RATE(zeiRate);
    }

    /**
     * @return 行摘要コード
     */
    public String getGYO_TEK_CODE() {
        return entity.getSWK_GYO_TEK_CODE();
    }

    /**
     * 行摘要コードを設定する。
     * 
     * @param tekCode 行摘要コード
     */
    public void setGYO_TEK_CODE(String tekCode) {
        entity.setSWK_GYO_TEK_CODE(tekCode);
    }

    /**
     * @return 行摘要
     */
    public String getGYO_TEK() {
        return entity.getSWK_GYO_TEK();
    }

    /**
     * @param tek 行摘要
     */
    public void setGYO_TEK(String tek) {
        entity.setSWK_GYO_TEK(tek);
    }

    /**
     * @return 取引先コード
     */
    public String getTRI_CODE() {
        return entity.getSWK_TRI_CODE();
    }

    /**
     * 取引先コードを設定する。
     * 
     * @param triCode 取引先
     */
    public void setTRI_CODE(String triCode) {
        entity.setSWK_TRI_CODE(triCode);
    }

    /**
     * @return 従業員コード
     */
    public String getEMP_CODE() {
        return entity.getSWK_EMP_CODE();
    }

    /**
     * 従業員コードを設定する。
     * 
     * @param empCode 従業員コード
     */
    public void setEMP_CODE(String empCode) {
        entity.setSWK_EMP_CODE(empCode);
    }

    /**
     * @return KNR_CODE_1
     */
    public String getKNR_CODE_1() {
        return entity.getSWK_KNR_CODE_1();
    }

    /**
     * @param knr1Code セットする KNR_CODE_1
     */
    public void setKNR_CODE_1(String knr1Code) {
        entity.setSWK_KNR_CODE_1(knr1Code);
    }

    /**
     * @return KNR_CODE_2
     */
    public String getKNR_CODE_2() {
        return entity.getSWK_KNR_CODE_2();
    }

    /**
     * @param knr2Code セットする KNR_CODE_2
     */
    public void setKNR_CODE_2(String knr2Code) {
        entity.setSWK_KNR_CODE_2(knr2Code);
    }

    /**
     * @return KNR_CODE_3
     */
    public String getKNR_CODE_3() {
        return entity.getSWK_KNR_CODE_3();
    }

    /**
     * @param knr3Code セットする KNR_CODE_3
     */
    public void setKNR_CODE_3(String knr3Code) {
        entity.setSWK_KNR_CODE_3(knr3Code);
    }

    /**
     * @return KNR_CODE_4
     */
    public String getKNR_CODE_4() {
        return entity.getSWK_KNR_CODE_4();
    }

    /**
     * @param knr4Code セットする KNR_CODE_4
     */
    public void setKNR_CODE_4(String knr4Code) {
        entity.setSWK_KNR_CODE_4(knr4Code);
    }

    /**
     * @return KNR_CODE_5
     */
    public String getKNR_CODE_5() {
        return entity.getSWK_KNR_CODE_5();
    }

    /**
     * @param knr5Code セットする KNR_CODE_5
     */
    public void setKNR_CODE_5(String knr5Code) {
        entity.setSWK_KNR_CODE_5(knr5Code);
    }

    /**
     * @return KNR_CODE_6
     */
    public String getKNR_CODE_6() {
        return entity.getSWK_KNR_CODE_6();
    }

    /**
     * @param knr6Code セットする KNR_CODE_6
     */
    public void setKNR_CODE_6(String knr6Code) {
        entity.setSWK_KNR_CODE_6(knr6Code);
    }

    /**
     * @return HM_1
     */
    public String getHM_1() {
        return entity.getSWK_HM_1();
    }

    /**
     * @param hm1Code セットする HM_1
     */
    public void setHM_1(String hm1Code) {
        entity.setSWK_HM_1(hm1Code);
    }

    /**
     * @return HM_2
     */
    public String getHM_2() {
        return entity.getSWK_HM_2();
    }

    /**
     * @param hm2Code セットする HM_2
     */
    public void setHM_2(String hm2Code) {
        entity.setSWK_HM_2(hm2Code);
    }

    /**
     * @return HM_3
     */
    public String getHM_3() {
        return entity.getSWK_HM_3();
    }

    /**
     * ＨＭ−３を設定する。
     * 
     * @param hm3Code
     */
    public void setHM_3(String hm3Code) {
        entity.setSWK_HM_3(hm3Code);
    }

    /**
     * @return AUTO_KBN
     */
    public int getAUTO_KBN() {
        // Compare against AUTO_KBN: NOMAL is 0 (the initEntity default), AUTO is 1 and REVERSE is
        // 2.
        return entity.getSWK_AUTO_KBN();
    }

    /**
     * 自動仕訳区分を設定する。
     * 
     * @param kbn 自動仕訳区分
     */
    public void setAUTO_KBN(int kbn) {
        entity.setSWK_AUTO_KBN(kbn);
    }

    /**
     * @return DATA_KBN
     */
    public String getDATA_KBN() {
        // DATA_KBN is a String held on the header, such as the two-digit codes in
        // SlipGLHeader.DATA_KBN. isRequiredItemNULL requires it to be non-blank.
        return header.getDATA_KBN();
    }

    /**
     * @return UPD_KBN
     */
    public int getUPD_KBN() {
        return header.getUPD_KBN();
    }

    /**
     * @return KSN_KBN
     */
    public int getKSN_KBN() {
        return header.getKSN_KBN();
    }

    /**
     * 決算仕訳であるかを返す。
     * 
     * @return 決算仕訳ならtrue
     */
    public boolean isSettlement() {
        // Any nonzero KSN_KBN counts as a settlement line: 0 gives false, while 1 or any other
        // value gives true. The answer follows the header, not the line.
        return (getKSN_KBN() != 0);
    }

    /**
     * @return AT_KMK_CODE
     */
    public String getAT_KMK_CODE() {
        // The AT_ codes can only be read through this class. They come from an entity supplied to
        // the second constructor, or else keep SWK_DTL's initial values.
        return entity.getSWK_AT_KMK_CODE();
    }

    /**
     * @return AT_HKM_CODE
     */
    public String getAT_HKM_CODE() {
        return entity.getSWK_AT_HKM_CODE();
    }

    /**
     * @return AT_UKM_CODE
     */
    public String getAT_UKM_CODE() {
        return entity.getSWK_AT_UKM_CODE();
    }

    /**
     * @return AT_DEP_CODE
     */
    public String getAT_DEP_CODE() {
        return entity.getSWK_AT_DEP_CODE();
    }

    /** @return 入力日付 */
    public Date getINP_DATE() {
        return header.getINP_DATE();
    }

    /**
     * @return UPD_DATE
     */
    public Date getUPD_DATE() {
        // Unlike getINP_DATE, which reads the header, this reads the entity's own update date.
        // initEntity copied that date from the header once, and setUPD_DATE may replace it.
        return entity.getUPD_DATE();
    }

    /**
     * 更新日付を設定する。
     * 
     * @param date 更新日付
     */
    public void setUPD_DATE(Date date) {
        entity.setUPD_DATE(date);
    }

    /**
     * @return PRG_ID
     */
    public String getPRG_ID() {
        return entity.getPRG_ID();
    }

    /**
     * @param prgID セットする PRG_ID
     */
    void setPRG_ID(String prgID) {
        entity.setPRG_ID(prgID);
    }

    /**
     * @return USR_ID
     */
    public String getUSR_ID() {
        return entity.getUSR_ID();
    }

    /**
     * @param usrID セットする USR_ID
     */
    void setUSR_ID(String usrID) {
        entity.setUSR_ID(usrID);
    }

    /**
     * @return SWK_K_KAI_CODE
     */
    public String getK_KAI_CODE() {
        // The related company code starts equal to the header's KAI_CODE and is not re-copied by
        // getEntity. A value set with setK_KAI_CODE therefore survives into the returned entity.
        return entity.getSWK_K_KAI_CODE();
    }

    /**
     * 関連会社コードを設定する。
     * 
     * @param k_kaiCode 関連会社コード
     */
    public void setK_KAI_CODE(String k_kaiCode) {
        entity.setSWK_K_KAI_CODE(k_kaiCode);
    }

    /**
     * @return SWK_CUR_CODE
     */
    public String getCUR_CODE() {
        // The currency code likewise starts as the header's and is left alone by getEntity, so
        // setCUR_CODE gives this line its own currency.
        return entity.getSWK_CUR_CODE();
    }

    /**
     * 通貨コードを設定する。
     * 
     * @param curCode 通貨コード
     */
    public void setCUR_CODE(String curCode) {
        entity.setSWK_CUR_CODE(curCode);
    }

    /**
     * 通貨レートを取得する。
     * 
     * @return 通貨レート
     */
    public BigDecimal getCUR_RATE() {
        return entity.getSWK_CUR_RATE();
    }

    /**
     * 通貨レートを設定する。
     * 
     * @param rate レート
     */
    public void setCUR_RATE(BigDecimal rate) {
        entity.setSWK_CUR_RATE(rate);
    }

    /**
     * 入力金額を取得する。
     * 
     * @return 入力金額
     */
    public BigDecimal getIN_KIN() {
        return entity.getSWK_IN_KIN();
    }

    /**
     * 入力金額を設定する。
     * 
     * @param inKin 入力金額
     */
    public void setIN_KIN(BigDecimal inKin) {
        entity.setSWK_IN_KIN(inKin);
    }

    /**
     * @return SWK_TUKE_KBN
     */
    public int getTUKE_KBN() {
        // Reads the header, while setTUKE_KBN writes the entity. getEntity then copies the
        // header's value over the entity's.
        return header.getTUKE_KBN();
    }

    /**
     * @param tukeKbn セットする SWK_TUKE_KBN
     */
    void setTUKE_KBN(int tukeKbn) {
        entity.setSWK_TUKE_KBN(tukeKbn);
    }

    /**
     * @return 入力消費税額
     */
    public BigDecimal getIN_ZEI_KIN() {
        return entity.getSWK_IN_ZEI_KIN();
    }

    /**
     * @param inZeiKin セットする 入力消費税額
     */
    public void setIN_ZEI_KIN(BigDecimal inZeiKin) {
        entity.setSWK_IN_ZEI_KIN(inZeiKin);
    }

    /**
     * @return 消込区分
     */
    public int getKESI_KBN() {
        return entity.getSWK_KESI_KBN();
    }

    /**
     * @return KESI_DATE
     */
    public Date getKESI_DATE() {
        return entity.getSWK_KESI_DATE();
    }

    /**
     * @return KESI_DEN_NO
     */
    public String getKESI_DEN_NO() {
        return entity.getSWK_KESI_DEN_NO();
    }

    /**
     * @return 相殺日
     */
    public Date getSOUSAI_DATE() {
        return entity.getSWK_SOUSAI_DATE();
    }

    /**
     * @return 相殺伝票番号
     */
    public String getSOUSAI_DEN_NO() {
        return entity.getSWK_SOUSAI_DEN_NO();
    }

    /**
     * @return HAS_DATE
     */
    public Date getHAS_DATE() {
        // Starts as the slip date; setHasDate changes it without touching NENDO or TUKIDO.
        return entity.getHAS_DATE();
    }

    /**
     * HAS_DATEを設定する。
     * 
     * @param hasDate HAS_DATE
     */
    public void setHasDate(Date hasDate) {
        entity.setHAS_DATE(hasDate);
    }

    /**
     * @return 伝票種コード
     */
    public String getDEN_SYU_CODE() {
        // Reads the header's DEN_SYU, the same value getEntity copies into DEN_SYU_CODE.
        return header.getDEN_SYU();
    }

    /*
     * (非 Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // The text comes from the entity, so header-backed values appear only as of construction
        // or the last getEntity call.
        return entity.toString();
    }

    /**
     * 必須項目が空白なのかを調べる
     * 
     * @return 空白項目ならtrue
     */
    public boolean isRequiredItemNULL() {

        // Checks stop at the first item Util.isNullOrEmpty reports, in the order KMK_CODE,
        // DEP_CODE, DATA_KBN, DEN_SYU_CODE. The first two are line values and the last two come
        // from the header. For example, a line with KMK_CODE set but an empty DEP_CODE returns
        // true at the second check.
        if (Util.isNullOrEmpty(getKMK_CODE())) {
            return true;
        } else if (Util.isNullOrEmpty(getDEP_CODE())) {
            return true;
        } else if (Util.isNullOrEmpty(getDATA_KBN())) {
            return true;
        } else if (Util.isNullOrEmpty(getDEN_SYU_CODE())) {
            return true;
        }

        // False only when all four items pass; other fields, such as HKM_CODE or the amounts, are
        // not checked.
        return false;
    }

    /**
     * 自動仕訳区分定数を定義
     */
    public static final class AUTO_KBN {

        /** 通常 */
        public static final int NOMAL = 0;

        /** 自動仕訳 */
        public static final int AUTO = 1;

        /** 自動反対仕訳 */
        public static final int REVERSE = 2;

    }

    /**
     * DC区分を定義
     */
    public static final class DC_KBN {

        /** 借方 */
        public static final int DEBIT = 0;

        /** 貸方 */
        public static final int CREDIT = 1;

    }

    /**
     * 税区分定数を定義
     */
    public static final class ZEI_KBN {

        /** 「外税」定数 */
        public static final int TAX_OUT = 0;

        /** 「内税」定数 */
        public static final int TAX_IN = 1;

        /** 「無」定数 */
        public static final int TAX_NONE = 2;

    }

    /**
     * 消込区分定数を定義
     */
    public static final class KESI_KBN {

        /** 「未消込」定数 */
        public static final int UNERASED = 0;

        /** 「消込済」定数 */
        public static final int ERASED = 1;

    }

}
