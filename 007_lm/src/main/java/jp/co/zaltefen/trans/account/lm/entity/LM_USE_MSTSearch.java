/*
 * Search and transfer bean for the 使途 master, built on TransferBase. It carries a company code, a
 * use code with three names, a begin/end code range plus a single code, a group division, dates,
 * program and user IDs, two extra names and, for nine account groups, three code fields and three
 * name fields each. Callers fill it through setters and read it through getters; there is no other
 * logic. The use code, the range and single code, kaiCode, useID, the three use names and the 27
 * account code setters pass input through Util.avoidNull. The other setters store their argument
 * unchanged.
 */
package jp.co.zaltefen.trans.account.lm.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 使途マスタ Serachクラス
 *
 */
public class LM_USE_MSTSearch extends TransferBase {

    /** 科目コード検索条件（開始） */
    private String beginCode = "";

    /** 科目コード */
    private String code = "";

    /** 科目コード検索条件（終了） */
    private String endCode = "";

    /** 会社コード */
    private String kaiCode = "";

    /** 使途コード */
    private String useCode = "";

    /** 使途名称 */
    private String useName = "";

    /** 使途略称 */
    private String useNameS = "";

    /** 使途カナ */
    private String useNameK = "";

    /** 入力日付 */
    private Date inpDate = null;

    /** 更新日付 */
    private Date updDate = null;

    /** プログラムＩＤ */
    private String prgID = "";

    /** ログインユーザーID */
    private String useID = "";

    /** 短期借入金_科目名称 */
    private String skcName = "";

    /** 短期借入金_補助名称 */
    private String shcName = "";

    /** 短期借入金_内訳名称 */
    private String sucName = "";

    /** 長期借入金_科目名称 */
    private String lkcName = "";

    /** 長期借入金_補助名称 */
    private String lhcName = "";

    /** 長期借入金_内訳名称 */
    private String lucName = "";

    /** 長期借入金(短期分)_科目名称 */
    private String lskcName = "";

    /** 長期借入金(短期分)_補助名称 */
    private String lshcName = "";

    /** 長期借入金(短期分)_内訳名称 */
    private String lsucName = "";

    /** 未払利息_科目名称 */
    private String idkcName = "";

    /** 未払利息_補助名称 */
    private String idhcName = "";

    /** 未払利息_内訳名称 */
    private String iducName = "";

    /** 未収利息_科目名称 */
    private String iekcName = "";

    /** 未収利息_補助名称 */
    private String iehcName = "";

    /** 未収利息_内訳名称 */
    private String ieucName = "";

    /** 前払費用_科目名称 */
    private String pkcName = "";

    /** 前払費用_補助名称 */
    private String phcName = "";

    /** 前払費用_内訳名称 */
    private String pucName = "";

    /** 未払費用_科目名称 */
    private String akcName = "";

    /** 未払費用_補助名称 */
    private String ahcName = "";

    /** 未払費用_内訳名称 */
    private String aucName = "";

    /** 繰延費用_科目名称 */
    private String dkcName = "";

    /** 繰延費用_補助名称 */
    private String dhcName = "";

    /** 繰延費用_内訳名称 */
    private String ducName = "";

    /** 未収入金_科目名称 */
    private String rkcName = "";

    /** 未収入金_補助名称 */
    private String rhcName = "";

    /** 未収入金_内訳名称 */
    private String rucName = "";

    /** 使途区分 */
    private int useGroupKbn = 0;

    /** 短期借入金_科目コード */
    private String useShortKmkCode = "";

    /** 短期借入金_補助コード */
    private String useShortHmkCode = "";

    /** 短期借入金_内訳コード */
    private String useShortUmkCode = "";

    /** 長期借入金_科目コード */
    private String useLongKmkCode = "";

    /** 長期借入金_補助コード */
    private String useLongHmkCode = "";

    /** 長期借入金_内訳コード */
    private String useLongUmkCode = "";

    /** 長期借入金(短期分)_科目コード */
    private String useLongShortKmkCode = "";

    /** 長期借入金(短期分)_補助コード */
    private String useLongShortHmkCode = "";

    /** 長期借入金(短期分)_内訳コード */
    private String useLongShortUmkCode = "";

    /** 未払利息_科目コード */
    private String useInterestDueKmkCode = "";

    /** 未払利息_補助コード */
    private String useInterestDueHmkCode = "";

    /** 未払利息_内訳コード */
    private String useInterestDueUmkCode = "";

    /** 未収利息_科目コード */
    private String useInterestEarnKmkCode = "";

    /** 未収利息_補助コード */
    private String useInterestEarnHmkCode = "";

    /** 未収利息_内訳コード */
    private String useInterestEarnUmkCode = "";

    /** 前払費用_科目コード */
    private String usePrePaidKmkCode = "";

    /** 前払費用_補助コード */
    private String usePrePaidHmkCode = "";

    /** 前払費用_内訳コード */
    private String usePrePaidUmkCode = "";

    /** 未払費用_科目コード */
    private String useAccruedKmkCode = "";

    /** 未払費用_補助コード */
    private String useAccruedHmkCode = "";

    /** 未払費用_内訳コード */
    private String useAccruedUmkCode = "";

    /** 繰延費用_科目コード */
    private String useDeferredKmkCode = "";

    /** 繰延費用_補助コード */
    private String useDeferredHmkCode = "";

    /** 繰延費用_内訳コード */
    private String useDeferredUmkCode = "";

    /** 未収入金_科目コード */
    private String useReceivableKmkCode = "";

    /** 未収入金_補助コード */
    private String useReceivableHmkCode = "";

    /** 未収入金_内訳コード */
    private String useReceivableUmkCode = "";

    /**
     * @return beginCode
     */
    public String getBeginCode() {
        // Lower bound of the code range. It is "" until setBeginCode runs, and this class enforces
        // no ordering against endCode.
        return beginCode;
    }

    /**
     * @param beginCode beginCode
     */
    public void setBeginCode(String beginCode) {
        // Stores whatever Util.avoidNull returns for the argument, not the raw argument, matching
        // the other code setters.
        this.beginCode = Util.avoidNull(beginCode);
    }

    /**
     * @return code
     */
    public String getCode() {
        // Single code value, held apart from the beginCode/endCode range; "" until setCode runs.
        return code;
    }

    /**
     * @param code code
     */
    public void setCode(String code) {
        // Passed through Util.avoidNull before storing, like both range bounds.
        this.code = Util.avoidNull(code);
    }

    /**
     * @return endCode
     */
    public String getEndCode() {
        // Upper bound paired with getBeginCode; "" until setEndCode is called.
        return endCode;
    }

    /**
     * @param endCode endCode
     */
    public void setEndCode(String endCode) {
        // Also routed through Util.avoidNull, so both range bounds get identical input handling.
        this.endCode = Util.avoidNull(endCode);
    }

    /**
     * @return ahcName
     */
    public String getAhcName() {
        // Name fields such as ahcName start as "" and change only through their own setter.
        return ahcName;
    }

    /**
     * @param ahcName ahcName
     */
    public void setAhcName(String ahcName) {
        // Unlike the code setters, this stores the argument as is, so setAhcName(null) makes
        // getAhcName return null instead of the "" default.
        this.ahcName = ahcName;
    }

    /**
     * @return akcName
     */
    public String getAkcName() {
        // Returns "" until setAkcName runs, then exactly the last value given, null included.
        return akcName;
    }

    /**
     * @param akcName akcName
     */
    public void setAkcName(String akcName) {
        // Plain assignment with no Util.avoidNull call; any string, empty or null, is kept
        // unchanged.
        this.akcName = akcName;
    }

    /**
     * @return aucName
     */
    public String getAucName() {
        // Same read-through pattern as the other name getters: no default is substituted on read.
        return aucName;
    }

    /**
     * @param aucName aucName
     */
    public void setAucName(String aucName) {
        // Stored unchanged, while the 未払費用 内訳 code field, useAccruedUmkCode, goes through
        // Util.avoidNull.
        this.aucName = aucName;
    }

    /**
     * @return dhcName
     */
    public String getDhcName() {
        // Read back exactly as last set; "" if never set.
        return dhcName;
    }

    /**
     * @param dhcName dhcName
     */
    public void setDhcName(String dhcName) {
        // No null handling here: a null argument replaces the "" initial value with null.
        this.dhcName = dhcName;
    }

    /**
     * @return dkcName
     */
    public String getDkcName() {
        // Returns the raw stored name, so callers that concatenate or compare it must allow for
        // null after a null set.
        return dkcName;
    }

    /**
     * @param dkcName dkcName
     */
    public void setDkcName(String dkcName) {
        // Direct assignment, unlike setUseDeferredKmkCode, which filters through Util.avoidNull.
        this.dkcName = dkcName;
    }

    /**
     * @return ducName
     */
    public String getDucName() {
        // Holds "" until setDucName is called.
        return ducName;
    }

    /**
     * @param ducName ducName
     */
    public void setDucName(String ducName) {
        // Stores the argument reference without change.
        this.ducName = ducName;
    }

    /**
     * @return idhcName
     */
    public String getIdhcName() {
        // The "" initial value comes from the field declaration, not from this getter.
        return idhcName;
    }

    /**
     * @param idhcName idhcName
     */
    public void setIdhcName(String idhcName) {
        // Stored as given; each call fully overwrites the previous name.
        this.idhcName = idhcName;
    }

    /**
     * @return idkcName
     */
    public String getIdkcName() {
        // Returns the stored name with no trimming or defaulting.
        return idkcName;
    }

    /**
     * @param idkcName idkcName
     */
    public void setIdkcName(String idkcName) {
        // Plain assignment; null is accepted and kept.
        this.idkcName = idkcName;
    }

    /**
     * @return iducName
     */
    public String getIducName() {
        // Returns "" before any set, otherwise the last argument.
        return iducName;
    }

    /**
     * @param iducName iducName
     */
    public void setIducName(String iducName) {
        // Kept unchanged, while its code counterpart useInterestDueUmkCode goes through
        // Util.avoidNull.
        this.iducName = iducName;
    }

    /**
     * @return iehcName
     */
    public String getIehcName() {
        // Reads the raw field; no default is applied when it holds null.
        return iehcName;
    }

    /**
     * @param iehcName iehcName
     */
    public void setIehcName(String iehcName) {
        // Stored as given, null included.
        this.iehcName = iehcName;
    }

    /**
     * @return iekcName
     */
    public String getIekcName() {
        // Returns "" until a value is set.
        return iekcName;
    }

    /**
     * @param iekcName iekcName
     */
    public void setIekcName(String iekcName) {
        // No Util.avoidNull here, so the input is kept exactly.
        this.iekcName = iekcName;
    }

    /**
     * @return ieucName
     */
    public String getIeucName() {
        // Same read-through behavior as the other name getters.
        return ieucName;
    }

    /**
     * @param ieucName ieucName
     */
    public void setIeucName(String ieucName) {
        // Overwrites the field directly with the argument.
        this.ieucName = ieucName;
    }

    /**
     * @return lhcName
     */
    public String getLhcName() {
        // Returns the stored name, "" by default.
        return lhcName;
    }

    /**
     * @param lhcName lhcName
     */
    public void setLhcName(String lhcName) {
        // Direct assignment; a null set makes getLhcName return null.
        this.lhcName = lhcName;
    }

    /**
     * @return lkcName
     */
    public String getLkcName() {
        // Raw field read with the "" initial default.
        return lkcName;
    }

    /**
     * @param lkcName lkcName
     */
    public void setLkcName(String lkcName) {
        // Stored unchanged, unlike setUseLongKmkCode, which uses Util.avoidNull.
        this.lkcName = lkcName;
    }

    /**
     * @return lshcName
     */
    public String getLshcName() {
        // Returns "" until setLshcName is called.
        return lshcName;
    }

    /**
     * @param lshcName lshcName
     */
    public void setLshcName(String lshcName) {
        // Plain assignment; null stays null.
        this.lshcName = lshcName;
    }

    /**
     * @return lskcName
     */
    public String getLskcName() {
        // Reads the field as last written.
        return lskcName;
    }

    /**
     * @param lskcName lskcName
     */
    public void setLskcName(String lskcName) {
        // Stores the argument without any filtering.
        this.lskcName = lskcName;
    }

    /**
     * @return lsucName
     */
    public String getLsucName() {
        // Returns the raw value, or "" if never set.
        return lsucName;
    }

    /**
     * @param lsucName lsucName
     */
    public void setLsucName(String lsucName) {
        // Direct overwrite of the previous name.
        this.lsucName = lsucName;
    }

    /**
     * @return lucName
     */
    public String getLucName() {
        // Returns "" by default, otherwise the last value set.
        return lucName;
    }

    /**
     * @param lucName lucName
     */
    public void setLucName(String lucName) {
        // Stored as given; the paired code field useLongUmkCode is the one filtered through
        // Util.avoidNull.
        this.lucName = lucName;
    }

    /**
     * @return phcName
     */
    public String getPhcName() {
        // Raw read, no defaulting.
        return phcName;
    }

    /**
     * @param phcName phcName
     */
    public void setPhcName(String phcName) {
        // No null handling in this setter.
        this.phcName = phcName;
    }

    /**
     * @return pkcName
     */
    public String getPkcName() {
        // Returns "" until setPkcName runs.
        return pkcName;
    }

    /**
     * @param pkcName pkcName
     */
    public void setPkcName(String pkcName) {
        // Stores the value unchanged, null included.
        this.pkcName = pkcName;
    }

    /**
     * @return pucName
     */
    public String getPucName() {
        // Reads the field as last stored.
        return pucName;
    }

    /**
     * @param pucName pucName
     */
    public void setPucName(String pucName) {
        // Direct assignment without Util.avoidNull.
        this.pucName = pucName;
    }

    /**
     * @return rhcName
     */
    public String getRhcName() {
        // Returns "" before any set.
        return rhcName;
    }

    /**
     * @param rhcName rhcName
     */
    public void setRhcName(String rhcName) {
        // The argument is stored exactly, so null replaces the "" default.
        this.rhcName = rhcName;
    }

    /**
     * @return rkcName
     */
    public String getRkcName() {
        // Raw read of the stored name.
        return rkcName;
    }

    /**
     * @param rkcName rkcName
     */
    public void setRkcName(String rkcName) {
        // Plain assignment, unlike the 未収入金 code setters.
        this.rkcName = rkcName;
    }

    /**
     * @return rucName
     */
    public String getRucName() {
        // Returns "" by default.
        return rucName;
    }

    /**
     * @param rucName rucName
     */
    public void setRucName(String rucName) {
        // Stored as given.
        this.rucName = rucName;
    }

    /**
     * @return shcName
     */
    public String getShcName() {
        // Returns the raw stored name, or "" until set.
        return shcName;
    }

    /**
     * @param shcName shcName
     */
    public void setShcName(String shcName) {
        // Direct assignment; null is kept.
        this.shcName = shcName;
    }

    /**
     * @return skcName
     */
    public String getSkcName() {
        // Reads the field without defaulting.
        return skcName;
    }

    /**
     * @param skcName skcName
     */
    public void setSkcName(String skcName) {
        // No Util.avoidNull call, so setSkcName(null) leaves getSkcName returning null.
        this.skcName = skcName;
    }

    /**
     * @return sucName
     */
    public String getSucName() {
        // Returns "" until setSucName runs.
        return sucName;
    }

    /**
     * @param sucName sucName
     */
    public void setSucName(String sucName) {
        // Stored unchanged, like the other 26 name setters.
        this.sucName = sucName;
    }

    /**
     * @return inpDate
     */
    public Date getInpDate() {
        // Returns null until setInpDate is called, unlike the String fields, which start as "".
        return inpDate;
    }

    /**
     * @param inpDate inpDate
     */
    public void setInpDate(Date inpDate) {
        // Keeps the caller's Date reference rather than a copy, so later changes to that Date
        // object show through getInpDate.
        this.inpDate = inpDate;
    }

    /**
     * @return kaiCode
     */
    public String getKaiCode() {
        // Company code; "" until set.
        return kaiCode;
    }

    /**
     * @param kaiCode kaiCode
     */
    public void setKaiCode(String kaiCode) {
        // Filtered through Util.avoidNull, like the other key codes.
        this.kaiCode = Util.avoidNull(kaiCode);
    }

    /**
     * @return prgID
     */
    public String getPrgID() {
        // Returns "" until setPrgID runs; it can be null afterwards because the setter does not
        // filter.
        return prgID;
    }

    /**
     * @param prgID prgID
     */
    public void setPrgID(String prgID) {
        // Plain assignment, unlike setUseID, which goes through Util.avoidNull.
        this.prgID = prgID;
    }

    /**
     * @return updDate
     */
    public Date getUpdDate() {
        // Returns null until setUpdDate is called.
        return updDate;
    }

    /**
     * @param updDate updDate
     */
    public void setUpdDate(Date updDate) {
        // Stores the caller's Date reference directly, the same as setInpDate.
        this.updDate = updDate;
    }

    /**
     * @return useAccruedHmkCode
     */
    public String getUseAccruedHmkCode() {
        // Code fields such as this one start as "" and change only through their setter.
        return useAccruedHmkCode;
    }

    /**
     * @param useAccruedHmkCode useAccruedHmkCode
     */
    public void setUseAccruedHmkCode(String useAccruedHmkCode) {
        // Stores the Util.avoidNull result rather than the raw argument.
        this.useAccruedHmkCode = Util.avoidNull(useAccruedHmkCode);
    }

    /**
     * @return useAccruedKmkCode
     */
    public String getUseAccruedKmkCode() {
        // Returns "" until set, otherwise the filtered value.
        return useAccruedKmkCode;
    }

    /**
     * @param useAccruedKmkCode useAccruedKmkCode
     */
    public void setUseAccruedKmkCode(String useAccruedKmkCode) {
        // Filtered through Util.avoidNull, unlike the matching name setter setAkcName.
        this.useAccruedKmkCode = Util.avoidNull(useAccruedKmkCode);
    }

    /**
     * @return useAccruedUmkCode
     */
    public String getUseAccruedUmkCode() {
        // Returns the stored, already filtered code.
        return useAccruedUmkCode;
    }

    /**
     * @param useAccruedUmkCode useAccruedUmkCode
     */
    public void setUseAccruedUmkCode(String useAccruedUmkCode) {
        // Util.avoidNull applied before storing.
        this.useAccruedUmkCode = Util.avoidNull(useAccruedUmkCode);
    }

    /**
     * @return useCode
     */
    public String getUseCode() {
        // Use code; "" until setUseCode runs.
        return useCode;
    }

    /**
     * @param useCode useCode
     */
    public void setUseCode(String useCode) {
        // Routed through Util.avoidNull, like the other key fields.
        this.useCode = Util.avoidNull(useCode);
    }

    /**
     * @return useDeferredHmkCode
     */
    public String getUseDeferredHmkCode() {
        // Returns "" until set.
        return useDeferredHmkCode;
    }

    /**
     * @param useDeferredHmkCode useDeferredHmkCode
     */
    public void setUseDeferredHmkCode(String useDeferredHmkCode) {
        // Filtered through Util.avoidNull, while setDhcName is not.
        this.useDeferredHmkCode = Util.avoidNull(useDeferredHmkCode);
    }

    /**
     * @return useDeferredKmkCode
     */
    public String getUseDeferredKmkCode() {
        // Returns the filtered code, "" by default.
        return useDeferredKmkCode;
    }

    /**
     * @param useDeferredKmkCode useDeferredKmkCode
     */
    public void setUseDeferredKmkCode(String useDeferredKmkCode) {
        // Util.avoidNull result is what gets stored.
        this.useDeferredKmkCode = Util.avoidNull(useDeferredKmkCode);
    }

    /**
     * @return useDeferredUmkCode
     */
    public String getUseDeferredUmkCode() {
        // Returns "" until set.
        return useDeferredUmkCode;
    }

    /**
     * @param useDeferredUmkCode useDeferredUmkCode
     */
    public void setUseDeferredUmkCode(String useDeferredUmkCode) {
        // Filtered the same way as the other two 繰延費用 codes.
        this.useDeferredUmkCode = Util.avoidNull(useDeferredUmkCode);
    }

    /**
     * @return useGroupKbn
     */
    public int getUseGroupKbn() {
        // Starts at 0; as an int it can never be null.
        return useGroupKbn;
    }

    /**
     * @param useGroupKbn useGroupKbn
     */
    public void setUseGroupKbn(int useGroupKbn) {
        // Any int is stored; this setter does no range check on the division value.
        this.useGroupKbn = useGroupKbn;
    }

    /**
     * @return useID
     */
    public String getUseID() {
        // Returns "" until setUseID runs.
        return useID;
    }

    /**
     * @param useID useID
     */
    public void setUseID(String useID) {
        // Filtered through Util.avoidNull, unlike setPrgID.
        this.useID = Util.avoidNull(useID);
    }

    /**
     * @return useInterestDueHmkCode
     */
    public String getUseInterestDueHmkCode() {
        // Returns "" until set.
        return useInterestDueHmkCode;
    }

    /**
     * @param useInterestDueHmkCode useInterestDueHmkCode
     */
    public void setUseInterestDueHmkCode(String useInterestDueHmkCode) {
        // Util.avoidNull result is stored.
        this.useInterestDueHmkCode = Util.avoidNull(useInterestDueHmkCode);
    }

    /**
     * @return useInterestDueKmkCode
     */
    public String getUseInterestDueKmkCode() {
        // Returns the filtered code.
        return useInterestDueKmkCode;
    }

    /**
     * @param useInterestDueKmkCode useInterestDueKmkCode
     */
    public void setUseInterestDueKmkCode(String useInterestDueKmkCode) {
        // Filtered like the other 未払利息 codes.
        this.useInterestDueKmkCode = Util.avoidNull(useInterestDueKmkCode);
    }

    /**
     * @return useInterestDueUmkCode
     */
    public String getUseInterestDueUmkCode() {
        // Returns "" by default.
        return useInterestDueUmkCode;
    }

    /**
     * @param useInterestDueUmkCode useInterestDueUmkCode
     */
    public void setUseInterestDueUmkCode(String useInterestDueUmkCode) {
        // Util.avoidNull applied before storing.
        this.useInterestDueUmkCode = Util.avoidNull(useInterestDueUmkCode);
    }

    /**
     * @return useInterestEarnHmkCode
     */
    public String getUseInterestEarnHmkCode() {
        // Returns "" until set.
        return useInterestEarnHmkCode;
    }

    /**
     * @param useInterestEarnHmkCode useInterestEarnHmkCode
     */
    public void setUseInterestEarnHmkCode(String useInterestEarnHmkCode) {
        // Stored through Util.avoidNull, unlike setIehcName.
        this.useInterestEarnHmkCode = Util.avoidNull(useInterestEarnHmkCode);
    }

    /**
     * @return useInterestEarnKmkCode
     */
    public String getUseInterestEarnKmkCode() {
        // Returns the filtered code.
        return useInterestEarnKmkCode;
    }

    /**
     * @param useInterestEarnKmkCode useInterestEarnKmkCode
     */
    public void setUseInterestEarnKmkCode(String useInterestEarnKmkCode) {
        // Util.avoidNull result stored.
        this.useInterestEarnKmkCode = Util.avoidNull(useInterestEarnKmkCode);
    }

    /**
     * @return useInterestEarnUmkCode
     */
    public String getUseInterestEarnUmkCode() {
        // Returns "" until set.
        return useInterestEarnUmkCode;
    }

    /**
     * @param useInterestEarnUmkCode useInterestEarnUmkCode
     */
    public void setUseInterestEarnUmkCode(String useInterestEarnUmkCode) {
        // Filtered like the other 未収利息 codes.
        this.useInterestEarnUmkCode = Util.avoidNull(useInterestEarnUmkCode);
    }

    /**
     * @return useLongHmkCode
     */
    public String getUseLongHmkCode() {
        // Returns "" by default.
        return useLongHmkCode;
    }

    /**
     * @param useLongHmkCode useLongHmkCode
     */
    public void setUseLongHmkCode(String useLongHmkCode) {
        // Util.avoidNull applied before storing.
        this.useLongHmkCode = Util.avoidNull(useLongHmkCode);
    }

    /**
     * @return useLongKmkCode
     */
    public String getUseLongKmkCode() {
        // Returns the filtered code.
        return useLongKmkCode;
    }

    /**
     * @param useLongKmkCode useLongKmkCode
     */
    public void setUseLongKmkCode(String useLongKmkCode) {
        // Filtered, while the paired name setter setLkcName stores raw input.
        this.useLongKmkCode = Util.avoidNull(useLongKmkCode);
    }

    /**
     * @return useLongShortHmkCode
     */
    public String getUseLongShortHmkCode() {
        // Returns "" until set.
        return useLongShortHmkCode;
    }

    /**
     * @param useLongShortHmkCode useLongShortHmkCode
     */
    public void setUseLongShortHmkCode(String useLongShortHmkCode) {
        // Util.avoidNull result stored.
        this.useLongShortHmkCode = Util.avoidNull(useLongShortHmkCode);
    }

    /**
     * @return useLongShortKmkCode
     */
    public String getUseLongShortKmkCode() {
        // Returns the filtered code.
        return useLongShortKmkCode;
    }

    /**
     * @param useLongShortKmkCode useLongShortKmkCode
     */
    public void setUseLongShortKmkCode(String useLongShortKmkCode) {
        // Filtered like the other 長期借入金(短期分) codes.
        this.useLongShortKmkCode = Util.avoidNull(useLongShortKmkCode);
    }

    /**
     * @return useLongShortUmkCode
     */
    public String getUseLongShortUmkCode() {
        // Returns "" by default.
        return useLongShortUmkCode;
    }

    /**
     * @param useLongShortUmkCode useLongShortUmkCode
     */
    public void setUseLongShortUmkCode(String useLongShortUmkCode) {
        // Util.avoidNull applied before storing.
        this.useLongShortUmkCode = Util.avoidNull(useLongShortUmkCode);
    }

    /**
     * @return useLongUmkCode
     */
    public String getUseLongUmkCode() {
        // Returns "" until set.
        return useLongUmkCode;
    }

    /**
     * @param useLongUmkCode useLongUmkCode
     */
    public void setUseLongUmkCode(String useLongUmkCode) {
        // Filtered through Util.avoidNull.
        this.useLongUmkCode = Util.avoidNull(useLongUmkCode);
    }

    /**
     * @return useName
     */
    public String getUseName() {
        // Use name; "" until set.
        return useName;
    }

    /**
     * @param useName useName
     */
    public void setUseName(String useName) {
        // Unlike the account name fields, the use names go through Util.avoidNull.
        this.useName = Util.avoidNull(useName);
    }

    /**
     * @return useNameK
     */
    public String getUseNameK() {
        // Returns "" until setUseNameK runs.
        return useNameK;
    }

    /**
     * @param useNameK useNameK
     */
    public void setUseNameK(String useNameK) {
        // Filtered the same way as useName.
        this.useNameK = Util.avoidNull(useNameK);
    }

    /**
     * @return useNameS
     */
    public String getUseNameS() {
        // Returns "" until setUseNameS runs.
        return useNameS;
    }

    /**
     * @param useNameS useNameS
     */
    public void setUseNameS(String useNameS) {
        // Filtered the same way as useName.
        this.useNameS = Util.avoidNull(useNameS);
    }

    /**
     * @return usePrePaidHmkCode
     */
    public String getUsePrePaidHmkCode() {
        // Returns "" by default.
        return usePrePaidHmkCode;
    }

    /**
     * @param usePrePaidHmkCode usePrePaidHmkCode
     */
    public void setUsePrePaidHmkCode(String usePrePaidHmkCode) {
        // Util.avoidNull result stored.
        this.usePrePaidHmkCode = Util.avoidNull(usePrePaidHmkCode);
    }

    /**
     * @return usePrePaidKmkCode
     */
    public String getUsePrePaidKmkCode() {
        // Returns the filtered code.
        return usePrePaidKmkCode;
    }

    /**
     * @param usePrePaidKmkCode usePrePaidKmkCode
     */
    public void setUsePrePaidKmkCode(String usePrePaidKmkCode) {
        // Filtered, while setPkcName stores raw input.
        this.usePrePaidKmkCode = Util.avoidNull(usePrePaidKmkCode);
    }

    /**
     * @return usePrePaidUmkCode
     */
    public String getUsePrePaidUmkCode() {
        // Returns "" until set.
        return usePrePaidUmkCode;
    }

    /**
     * @param usePrePaidUmkCode usePrePaidUmkCode
     */
    public void setUsePrePaidUmkCode(String usePrePaidUmkCode) {
        // Util.avoidNull applied before storing.
        this.usePrePaidUmkCode = Util.avoidNull(usePrePaidUmkCode);
    }

    /**
     * @return useReceivableHmkCode
     */
    public String getUseReceivableHmkCode() {
        // Returns "" by default.
        return useReceivableHmkCode;
    }

    /**
     * @param useReceivableHmkCode useReceivableHmkCode
     */
    public void setUseReceivableHmkCode(String useReceivableHmkCode) {
        // Util.avoidNull result stored.
        this.useReceivableHmkCode = Util.avoidNull(useReceivableHmkCode);
    }

    /**
     * @return useReceivableKmkCode
     */
    public String getUseReceivableKmkCode() {
        // Returns the filtered code.
        return useReceivableKmkCode;
    }

    /**
     * @param useReceivableKmkCode useReceivableKmkCode
     */
    public void setUseReceivableKmkCode(String useReceivableKmkCode) {
        // Filtered, while setRkcName stores raw input.
        this.useReceivableKmkCode = Util.avoidNull(useReceivableKmkCode);
    }

    /**
     * @return useReceivableUmkCode
     */
    public String getUseReceivableUmkCode() {
        // Returns "" until set.
        return useReceivableUmkCode;
    }

    /**
     * @param useReceivableUmkCode useReceivableUmkCode
     */
    public void setUseReceivableUmkCode(String useReceivableUmkCode) {
        // Util.avoidNull applied before storing.
        this.useReceivableUmkCode = Util.avoidNull(useReceivableUmkCode);
    }

    /**
     * @return useShortHmkCode
     */
    public String getUseShortHmkCode() {
        // Returns "" by default.
        return useShortHmkCode;
    }

    /**
     * @param useShortHmkCode useShortHmkCode
     */
    public void setUseShortHmkCode(String useShortHmkCode) {
        // Util.avoidNull result stored.
        this.useShortHmkCode = Util.avoidNull(useShortHmkCode);
    }

    /**
     * @return useShortKmkCode
     */
    public String getUseShortKmkCode() {
        // Returns the filtered code.
        return useShortKmkCode;
    }

    /**
     * @param useShortKmkCode useShortKmkCode
     */
    public void setUseShortKmkCode(String useShortKmkCode) {
        // Filtered, while setSkcName stores raw input.
        this.useShortKmkCode = Util.avoidNull(useShortKmkCode);
    }

    /**
     * @return useShortUmkCode
     */
    public String getUseShortUmkCode() {
        // Returns "" until set.
        return useShortUmkCode;
    }

    /**
     * @param useShortUmkCode useShortUmkCode
     */
    public void setUseShortUmkCode(String useShortUmkCode) {
        // Util.avoidNull applied before storing.
        this.useShortUmkCode = Util.avoidNull(useShortUmkCode);
    }

    /** 科目名称（カナ） */
    private String nameK = "";

    /**
     * @return nameK
     */
    public String getNameK() {
        // Returns "" until setNameK runs.
        return nameK;
    }

    /**
     * @param nameK 設定する nameK
     */
    public void setNameK(String nameK) {
        // Plain assignment without Util.avoidNull, so null is kept.
        this.nameK = nameK;
    }

    /** 科目名称（略称） */
    private String nameS = "";

    /**
     * @return nameS
     */
    public String getNameS() {
        // Returns "" until setNameS runs.
        return nameS;
    }

    /**
     * @param nameS 設定する nameS
     */
    public void setNameS(String nameS) {
        // Stored unchanged, the same as setNameK.
        this.nameS = nameS;
    }
}
