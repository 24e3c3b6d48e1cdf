/*
 * Holds one fixed-asset record as a mutable bean. Each private field is read and written only
 * through its own public get/set pair, with no checks, conversions or derived values. No
 * constructor is declared, so the implicit no-argument one leaves every int field at 0 and every
 * String, BigDecimal and Date field at null until a setter runs. Callers fill it through setters
 * in any order and read it back through getters. The object keeps no other state and has no
 * synchronization of its own.
 */
package jp.co.zaltefen.trans.account.fa.entity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 固定資産データマッピング用エンティティ.
 */
public class FaDataForMapping {

    /** 会社コード */
    private String kAI_CODE;

    /**資産番号*/
    private String aSSET_NO;

    /**資産番号(枝番)*/
    private String aSSET_SUB_NO;

    /**資産名称*/
    private String aSSET_NAME;

    /**資産区分*/
    private int aSSET_KBN;

    /**資産項目1*/
    private String iTEM_1;

    /**資産項目2*/
    private String iTEM_2;

    /**資産項目3*/
    private String iTEM_3;

    /**資産項目4*/
    private String iTEM_4;

    /**構成資産*/
    private String cONS_CODE;

    /**詳細資産コード*/
    private String dET_CODE;

    /**グループコード*/
    private String aSSET_GRP_CODE;

    /**管理コード1*/
    private String kNR_CODE_1;

    /**管理コード2*/
    private String kNR_CODE_2;

    /**管理コード3*/
    private String kNR_CODE_3;

    /**使用区分*/
    private int uSE_KBN;

    /**取得日付*/
    private Date sYUTOKU_DATE;

    /**取得原価*/
    private BigDecimal sYUTOKU_COST;

    /**取引番号*/
    private String tRADE_NO;

    /**帳簿番号*/
    private int bOOK_NO;

    /**部門計上先*/
    private String dEP_CODE;

    /**資産計上先フラグ*/
    private int aSSET_ACT_FLG;

    /**年度*/
    private int nENDO;

    /**月度(T)*/
    private int tUKIDO_T;

    /**月度(S)*/
    private int tUKIDO_S;

    /**取引日付*/
    private Date tRANSACT_DATE;

    /**取引区分*/
    private int tRANSACT_KBN;

    /**削除区分*/
    private int dEL_KBN;

    /**資産種類コード*/
    private String aSSETKIND_CODE;

    /**減価償却率*/
    private BigDecimal dEPR_RATE;

    /**数量*/
    private BigDecimal qUANTITY;

    /**耐用年数*/
    private int eSTIMATED_LIFE;

    /**市区町村コード*/
    private String cITY_CODE;

    /**購入取引先コード*/
    private String bUY_TRI_CODE;

    /**取得税コード*/
    private String sYUTOKU_ZEI_CODE;

    /**取得税区分*/
    private int sYUTOKU_ZEI_KBN;

    /**取得税金*/
    private BigDecimal sYUTOKU_ZEI_KIN;

    /**売却取引先コード*/
    private String sELL_TRI_CODE;

    /**除売却金額*/
    private BigDecimal jYOBAIKYAKU_KIN;

    /**売却税コード*/
    private String bAIKYAKU_ZEI_CODE;

    /**売却税区分*/
    private int bAIKYAKU_ZEI_KBN;

    /**売却税金*/
    private BigDecimal bAIKYAKU_ZEI_KIN;

    /**除売却損益金額*/
    private BigDecimal jYOBAIKYAKU_SONEKI_KIN;

    /**異動前資産種類コード*/
    private String iDO_BEFORE_ASSETKIND_CODE;

    /**異動前計上部門*/
    private String iDO_BEFORE_DEP_CODE;

    /**評価額*/
    private BigDecimal vALUE_AMOUNT;

    /**減損償却率*/
    private BigDecimal gENSON_DEPR_RATE;

    /**減損ステータス*/
    private int gENSON_STATUS;

    /**減損ステータスコード*/
    private String gENSON_STATUS_CODE;

    /**摘要コード*/
    private String tEK_CODE;

    /**摘要*/
    private String tEK;

    /**期首取得価額*/
    private BigDecimal bEGIN_SYUTOKU_COST;

    /**期首償却費*/
    private BigDecimal bEGIN_DEPR_COST;

    /**期首減損価額*/
    private BigDecimal bEGIN_GENSON_COST;

    /**期首簿価*/
    private BigDecimal bEGIN_BOKA_COST;

    /**増加取得*/
    private BigDecimal iNC_SYUTOKU_COST;

    /**増加償却*/
    private BigDecimal iNC__DEPR_COST;

    /**増加減損*/
    private BigDecimal iNC_GENSON_COST;

    /**増加簿価*/
    private BigDecimal iNC_BOKA_COST;

    /**減少取得*/
    private BigDecimal dEC_SYUTOKU__COST;

    /**減少償却*/
    private BigDecimal dEC__DEPR_COST;

    /**減少減損*/
    private BigDecimal dEC_GENSON_COST;

    /**減少簿価*/
    private BigDecimal dEC_BOKA_COST;

    /**伝票日付*/
    private Date dEN_DATE;

    /**伝票番号*/
    private String dEN_NO;

    /**
     * By the JavaBeans decapitalization rule, a name whose first two letters are uppercase is kept
     * as is. So this pair exposes the property ASSET_ACT_FLG, not aSSET_ACT_FLG, and renaming only
     * the private field leaves the property name unchanged.
     */
    public int getASSET_ACT_FLG() {
        return aSSET_ACT_FLG;
    }

    /**
     * Any int is stored without a range check. Because the field is primitive, a record whose flag
     * was never set reads back as 0, which cannot be told apart from an explicit 0.
     */
    public void setASSET_ACT_FLG(int aSSET_ACT_FLG) {
        this.aSSET_ACT_FLG = aSSET_ACT_FLG;
    }

    /**
     * Returns null until setASSET_GRP_CODE has been called, because String fields start unset.
     */
    public String getASSET_GRP_CODE() {
        return aSSET_GRP_CODE;
    }

    public void setASSET_GRP_CODE(String aSSET_GRP_CODE) {
        this.aSSET_GRP_CODE = aSSET_GRP_CODE;
    }

    /**
     * Returns the raw int code. Nothing here maps it to named values, so what 0 or any other
     * number means is decided only by the callers.
     */
    public int getASSET_KBN() {
        return aSSET_KBN;
    }

    public void setASSET_KBN(int aSSET_KBN) {
        this.aSSET_KBN = aSSET_KBN;
    }

    public String getASSET_NAME() {
        return aSSET_NAME;
    }

    public void setASSET_NAME(String aSSET_NAME) {
        this.aSSET_NAME = aSSET_NAME;
    }

    /**
     * ASSET_NO and ASSET_SUB_NO are two separate strings, and the bean never joins or compares
     * them.
     */
    public String getASSET_NO() {
        return aSSET_NO;
    }

    public void setASSET_NO(String aSSET_NO) {
        this.aSSET_NO = aSSET_NO;
    }

    public String getASSET_SUB_NO() {
        return aSSET_SUB_NO;
    }

    public void setASSET_SUB_NO(String aSSET_SUB_NO) {
        this.aSSET_SUB_NO = aSSET_SUB_NO;
    }

    /**
     * The property name derived from this getter is ASSETKIND_CODE, with no underscore after
     * ASSET, unlike ASSET_NO or ASSET_KBN. Anything that matches properties by name must spell it
     * exactly that way.
     */
    public String getASSETKIND_CODE() {
        return aSSETKIND_CODE;
    }

    public void setASSETKIND_CODE(String aSSETKIND_CODE) {
        this.aSSETKIND_CODE = aSSETKIND_CODE;
    }

    public String getBAIKYAKU_ZEI_CODE() {
        return bAIKYAKU_ZEI_CODE;
    }

    public void setBAIKYAKU_ZEI_CODE(String bAIKYAKU_ZEI_CODE) {
        this.bAIKYAKU_ZEI_CODE = bAIKYAKU_ZEI_CODE;
    }

    public int getBAIKYAKU_ZEI_KBN() {
        return bAIKYAKU_ZEI_KBN;
    }

    public void setBAIKYAKU_ZEI_KBN(int bAIKYAKU_ZEI_KBN) {
        this.bAIKYAKU_ZEI_KBN = bAIKYAKU_ZEI_KBN;
    }

    /**
     * The BigDecimal is returned as stored, and no scale is set or checked. For example, 100 and
     * 100.00 stay distinct here: equals reports them unequal, while compareTo returns 0.
     */
    public BigDecimal getBAIKYAKU_ZEI_KIN() {
        return bAIKYAKU_ZEI_KIN;
    }

    /**
     * BigDecimal is immutable, so arithmetic the caller later does on the passed value yields new
     * objects and leaves this field unchanged.
     */
    public void setBAIKYAKU_ZEI_KIN(BigDecimal bAIKYAKU_ZEI_KIN) {
        this.bAIKYAKU_ZEI_KIN = bAIKYAKU_ZEI_KIN;
    }

    /**
     * BEGIN_BOKA_COST is not derived from BEGIN_SYUTOKU_COST, BEGIN_DEPR_COST or
     * BEGIN_GENSON_COST. All four are set independently, and nothing here keeps them consistent
     * with one another.
     */
    public BigDecimal getBEGIN_BOKA_COST() {
        return bEGIN_BOKA_COST;
    }

    public void setBEGIN_BOKA_COST(BigDecimal bEGIN_BOKA_COST) {
        this.bEGIN_BOKA_COST = bEGIN_BOKA_COST;
    }

    public BigDecimal getBEGIN_DEPR_COST() {
        return bEGIN_DEPR_COST;
    }

    public void setBEGIN_DEPR_COST(BigDecimal bEGIN_DEPR_COST) {
        this.bEGIN_DEPR_COST = bEGIN_DEPR_COST;
    }

    public BigDecimal getBEGIN_GENSON_COST() {
        return bEGIN_GENSON_COST;
    }

    public void setBEGIN_GENSON_COST(BigDecimal bEGIN_GENSON_COST) {
        this.bEGIN_GENSON_COST = bEGIN_GENSON_COST;
    }

    public BigDecimal getBEGIN_SYUTOKU_COST() {
        return bEGIN_SYUTOKU_COST;
    }

    public void setBEGIN_SYUTOKU_COST(BigDecimal bEGIN_SYUTOKU_COST) {
        this.bEGIN_SYUTOKU_COST = bEGIN_SYUTOKU_COST;
    }

    /**
     * Held as an int. For example, text such as "007" must be converted before it is passed in and
     * is then read back as 7.
     */
    public int getBOOK_NO() {
        return bOOK_NO;
    }

    public void setBOOK_NO(int bOOK_NO) {
        this.bOOK_NO = bOOK_NO;
    }

    public String getBUY_TRI_CODE() {
        return bUY_TRI_CODE;
    }

    public void setBUY_TRI_CODE(String bUY_TRI_CODE) {
        this.bUY_TRI_CODE = bUY_TRI_CODE;
    }

    public String getCITY_CODE() {
        return cITY_CODE;
    }

    public void setCITY_CODE(String cITY_CODE) {
        this.cITY_CODE = cITY_CODE;
    }

    public String getCONS_CODE() {
        return cONS_CODE;
    }

    public void setCONS_CODE(String cONS_CODE) {
        this.cONS_CODE = cONS_CODE;
    }

    /**
     * The double underscore is part of the property name, so name-based matching sees
     * DEC__DEPR_COST, not DEC_DEPR_COST.
     */
    public BigDecimal getDEC__DEPR_COST() {
        return dEC__DEPR_COST;
    }

    public void setDEC__DEPR_COST(BigDecimal dEC__DEPR_COST) {
        this.dEC__DEPR_COST = dEC__DEPR_COST;
    }

    /**
     * Like the other DEC_ and INC_ amounts, this value is stored as given and is never summed with
     * or checked against the BEGIN_ amounts.
     */
    public BigDecimal getDEC_BOKA_COST() {
        return dEC_BOKA_COST;
    }

    public void setDEC_BOKA_COST(BigDecimal dEC_BOKA_COST) {
        this.dEC_BOKA_COST = dEC_BOKA_COST;
    }

    public BigDecimal getDEC_GENSON_COST() {
        return dEC_GENSON_COST;
    }

    public void setDEC_GENSON_COST(BigDecimal dEC_GENSON_COST) {
        this.dEC_GENSON_COST = dEC_GENSON_COST;
    }

    /**
     * The property name here is DEC_SYUTOKU__COST, with the doubled underscore before COST. It
     * differs from INC_SYUTOKU_COST, which has a single underscore.
     */
    public BigDecimal getDEC_SYUTOKU__COST() {
        return dEC_SYUTOKU__COST;
    }

    public void setDEC_SYUTOKU__COST(BigDecimal dEC_SYUTOKU__COST) {
        this.dEC_SYUTOKU__COST = dEC_SYUTOKU__COST;
    }

    /**
     * Only the int is stored. The bean itself does not hide or skip a record for any value of this
     * field.
     */
    public int getDEL_KBN() {
        return dEL_KBN;
    }

    public void setDEL_KBN(int dEL_KBN) {
        this.dEL_KBN = dEL_KBN;
    }

    /**
     * Returns the stored Date object itself rather than a copy. A caller that calls setTime on the
     * result therefore changes this record as well.
     */
    public Date getDEN_DATE() {
        return dEN_DATE;
    }

    /**
     * Keeps the caller's Date reference, so changing that Date afterwards also changes what
     * getDEN_DATE returns. The same holds for SYUTOKU_DATE and TRANSACT_DATE.
     */
    public void setDEN_DATE(Date dEN_DATE) {
        this.dEN_DATE = dEN_DATE;
    }

    public String getDEN_NO() {
        return dEN_NO;
    }

    public void setDEN_NO(String dEN_NO) {
        this.dEN_NO = dEN_NO;
    }

    public String getDEP_CODE() {
        return dEP_CODE;
    }

    public void setDEP_CODE(String dEP_CODE) {
        this.dEP_CODE = dEP_CODE;
    }

    /**
     * The rate is stored exactly as given. Nothing here fixes its unit or scale, so writers and
     * readers of this property must agree on it themselves.
     */
    public BigDecimal getDEPR_RATE() {
        return dEPR_RATE;
    }

    public void setDEPR_RATE(BigDecimal dEPR_RATE) {
        this.dEPR_RATE = dEPR_RATE;
    }

    public String getDET_CODE() {
        return dET_CODE;
    }

    public void setDET_CODE(String dET_CODE) {
        this.dET_CODE = dET_CODE;
    }

    /**
     * Reads 0 when never set. Code reading this value gets no signal that it was missing.
     */
    public int getESTIMATED_LIFE() {
        return eSTIMATED_LIFE;
    }

    public void setESTIMATED_LIFE(int eSTIMATED_LIFE) {
        this.eSTIMATED_LIFE = eSTIMATED_LIFE;
    }

    public BigDecimal getGENSON_DEPR_RATE() {
        return gENSON_DEPR_RATE;
    }

    public void setGENSON_DEPR_RATE(BigDecimal gENSON_DEPR_RATE) {
        this.gENSON_DEPR_RATE = gENSON_DEPR_RATE;
    }

    /**
     * GENSON_STATUS is an int and GENSON_STATUS_CODE is a separate String. Setting one never
     * updates the other, so both must be set if both are read.
     */
    public int getGENSON_STATUS() {
        return gENSON_STATUS;
    }

    public void setGENSON_STATUS(int gENSON_STATUS) {
        this.gENSON_STATUS = gENSON_STATUS;
    }

    public String getGENSON_STATUS_CODE() {
        return gENSON_STATUS_CODE;
    }

    public void setGENSON_STATUS_CODE(String gENSON_STATUS_CODE) {
        this.gENSON_STATUS_CODE = gENSON_STATUS_CODE;
    }

    /**
     * Kept alongside the current ASSETKIND_CODE. The bean does not compare the two codes or copy
     * one into the other.
     */
    public String getIDO_BEFORE_ASSETKIND_CODE() {
        return iDO_BEFORE_ASSETKIND_CODE;
    }

    public void setIDO_BEFORE_ASSETKIND_CODE(String iDO_BEFORE_ASSETKIND_CODE) {
        this.iDO_BEFORE_ASSETKIND_CODE = iDO_BEFORE_ASSETKIND_CODE;
    }

    public String getIDO_BEFORE_DEP_CODE() {
        return iDO_BEFORE_DEP_CODE;
    }

    public void setIDO_BEFORE_DEP_CODE(String iDO_BEFORE_DEP_CODE) {
        this.iDO_BEFORE_DEP_CODE = iDO_BEFORE_DEP_CODE;
    }

    /**
     * As with DEC__DEPR_COST, the doubled underscore belongs to the property name INC__DEPR_COST.
     * The other INC_ properties use a single underscore.
     */
    public BigDecimal getINC__DEPR_COST() {
        return iNC__DEPR_COST;
    }

    public void setINC__DEPR_COST(BigDecimal iNC__DEPR_COST) {
        this.iNC__DEPR_COST = iNC__DEPR_COST;
    }

    public BigDecimal getINC_BOKA_COST() {
        return iNC_BOKA_COST;
    }

    public void setINC_BOKA_COST(BigDecimal iNC_BOKA_COST) {
        this.iNC_BOKA_COST = iNC_BOKA_COST;
    }

    public BigDecimal getINC_GENSON_COST() {
        return iNC_GENSON_COST;
    }

    public void setINC_GENSON_COST(BigDecimal iNC_GENSON_COST) {
        this.iNC_GENSON_COST = iNC_GENSON_COST;
    }

    public BigDecimal getINC_SYUTOKU_COST() {
        return iNC_SYUTOKU_COST;
    }

    public void setINC_SYUTOKU_COST(BigDecimal iNC_SYUTOKU_COST) {
        this.iNC_SYUTOKU_COST = iNC_SYUTOKU_COST;
    }

    /**
     * ITEM_1 through ITEM_4 are four independent strings with no ordering or dependency between
     * them.
     */
    public String getITEM_1() {
        return iTEM_1;
    }

    public void setITEM_1(String iTEM_1) {
        this.iTEM_1 = iTEM_1;
    }

    public String getITEM_2() {
        return iTEM_2;
    }

    public void setITEM_2(String iTEM_2) {
        this.iTEM_2 = iTEM_2;
    }

    public String getITEM_3() {
        return iTEM_3;
    }

    public void setITEM_3(String iTEM_3) {
        this.iTEM_3 = iTEM_3;
    }

    public String getITEM_4() {
        return iTEM_4;
    }

    public void setITEM_4(String iTEM_4) {
        this.iTEM_4 = iTEM_4;
    }

    public BigDecimal getJYOBAIKYAKU_KIN() {
        return jYOBAIKYAKU_KIN;
    }

    public void setJYOBAIKYAKU_KIN(BigDecimal jYOBAIKYAKU_KIN) {
        this.jYOBAIKYAKU_KIN = jYOBAIKYAKU_KIN;
    }

    /**
     * JYOBAIKYAKU_SONEKI_KIN is set on its own. It is not computed here from JYOBAIKYAKU_KIN or
     * from any cost or tax field.
     */
    public BigDecimal getJYOBAIKYAKU_SONEKI_KIN() {
        return jYOBAIKYAKU_SONEKI_KIN;
    }

    public void setJYOBAIKYAKU_SONEKI_KIN(BigDecimal jYOBAIKYAKU_SONEKI_KIN) {
        this.jYOBAIKYAKU_SONEKI_KIN = jYOBAIKYAKU_SONEKI_KIN;
    }

    /**
     * The company code is stored with no format or length check. Null is returned until it is set.
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    public void setKAI_CODE(String kAI_CODE) {
        this.kAI_CODE = kAI_CODE;
    }

    public String getKNR_CODE_1() {
        return kNR_CODE_1;
    }

    public void setKNR_CODE_1(String kNR_CODE_1) {
        this.kNR_CODE_1 = kNR_CODE_1;
    }

    public String getKNR_CODE_2() {
        return kNR_CODE_2;
    }

    public void setKNR_CODE_2(String kNR_CODE_2) {
        this.kNR_CODE_2 = kNR_CODE_2;
    }

    public String getKNR_CODE_3() {
        return kNR_CODE_3;
    }

    public void setKNR_CODE_3(String kNR_CODE_3) {
        this.kNR_CODE_3 = kNR_CODE_3;
    }

    /**
     * NENDO is a plain int with no range check. An unset value reads as 0.
     */
    public int getNENDO() {
        return nENDO;
    }

    public void setNENDO(int nENDO) {
        this.nENDO = nENDO;
    }

    /**
     * QUANTITY is a BigDecimal, so it can carry fractional amounts and can be null, unlike the int
     * fields.
     */
    public BigDecimal getQUANTITY() {
        return qUANTITY;
    }

    public void setQUANTITY(BigDecimal qUANTITY) {
        this.qUANTITY = qUANTITY;
    }

    public String getSELL_TRI_CODE() {
        return sELL_TRI_CODE;
    }

    public void setSELL_TRI_CODE(String sELL_TRI_CODE) {
        this.sELL_TRI_CODE = sELL_TRI_CODE;
    }

    public BigDecimal getSYUTOKU_COST() {
        return sYUTOKU_COST;
    }

    public void setSYUTOKU_COST(BigDecimal sYUTOKU_COST) {
        this.sYUTOKU_COST = sYUTOKU_COST;
    }

    public Date getSYUTOKU_DATE() {
        return sYUTOKU_DATE;
    }

    public void setSYUTOKU_DATE(Date sYUTOKU_DATE) {
        this.sYUTOKU_DATE = sYUTOKU_DATE;
    }

    public String getSYUTOKU_ZEI_CODE() {
        return sYUTOKU_ZEI_CODE;
    }

    public void setSYUTOKU_ZEI_CODE(String sYUTOKU_ZEI_CODE) {
        this.sYUTOKU_ZEI_CODE = sYUTOKU_ZEI_CODE;
    }

    /**
     * SYUTOKU_ZEI_KBN is held apart from SYUTOKU_ZEI_CODE and SYUTOKU_ZEI_KIN. The amount is not
     * recalculated when the code or the int changes, and the same holds for the three
     * BAIKYAKU_ZEI_ properties.
     */
    public int getSYUTOKU_ZEI_KBN() {
        return sYUTOKU_ZEI_KBN;
    }

    public void setSYUTOKU_ZEI_KBN(int sYUTOKU_ZEI_KBN) {
        this.sYUTOKU_ZEI_KBN = sYUTOKU_ZEI_KBN;
    }

    public BigDecimal getSYUTOKU_ZEI_KIN() {
        return sYUTOKU_ZEI_KIN;
    }

    public void setSYUTOKU_ZEI_KIN(BigDecimal sYUTOKU_ZEI_KIN) {
        this.sYUTOKU_ZEI_KIN = sYUTOKU_ZEI_KIN;
    }

    /**
     * TEK and TEK_CODE are independent strings. Setting the code does not fill in the text.
     */
    public String getTEK() {
        return tEK;
    }

    public void setTEK(String tEK) {
        this.tEK = tEK;
    }

    public String getTEK_CODE() {
        return tEK_CODE;
    }

    public void setTEK_CODE(String tEK_CODE) {
        this.tEK_CODE = tEK_CODE;
    }

    public String getTRADE_NO() {
        return tRADE_NO;
    }

    public void setTRADE_NO(String tRADE_NO) {
        this.tRADE_NO = tRADE_NO;
    }

    public Date getTRANSACT_DATE() {
        return tRANSACT_DATE;
    }

    public void setTRANSACT_DATE(Date tRANSACT_DATE) {
        this.tRANSACT_DATE = tRANSACT_DATE;
    }

    /**
     * TRANSACT_KBN is stored as a raw int. Nothing here ties it to which amount or partner fields
     * must be filled.
     */
    public int getTRANSACT_KBN() {
        return tRANSACT_KBN;
    }

    public void setTRANSACT_KBN(int tRANSACT_KBN) {
        this.tRANSACT_KBN = tRANSACT_KBN;
    }

    /**
     * TUKIDO_S and TUKIDO_T are two separate ints with no range check and no check on how they
     * relate to each other or to NENDO.
     */
    public int getTUKIDO_S() {
        return tUKIDO_S;
    }

    public void setTUKIDO_S(int tUKIDO_S) {
        this.tUKIDO_S = tUKIDO_S;
    }

    public int getTUKIDO_T() {
        return tUKIDO_T;
    }

    public void setTUKIDO_T(int tUKIDO_T) {
        this.tUKIDO_T = tUKIDO_T;
    }

    /**
     * USE_KBN reads 0 when unset. Like the other int codes, it cannot hold null.
     */
    public int getUSE_KBN() {
        return uSE_KBN;
    }

    public void setUSE_KBN(int uSE_KBN) {
        this.uSE_KBN = uSE_KBN;
    }

    /**
     * VALUE_AMOUNT is returned as stored and may be null. Nothing here compares it with
     * SYUTOKU_COST or the book-value fields.
     */
    public BigDecimal getVALUE_AMOUNT() {
        return vALUE_AMOUNT;
    }

    public void setVALUE_AMOUNT(BigDecimal vALUE_AMOUNT) {
        this.vALUE_AMOUNT = vALUE_AMOUNT;
    }
}
