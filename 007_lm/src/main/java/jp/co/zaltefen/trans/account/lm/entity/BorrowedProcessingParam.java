/*
 * Holds one set of values as a mutable bean: every field is private, written only through its
 * setter and read back unchanged through its getter. The class does no validation, conversion,
 * rounding or derivation, so amounts, totals, balances and day counts reflect only what a caller
 * last set, and the calls can be made in any order. Fields are string codes and names, int fields
 * such as capitalKbn, inKbn, outKbn, interestKbn and rollOver, six numbered knrCode/knrName pairs,
 * Date fields and BigDecimal amounts and rates. An unset object field reads back as null and an
 * unset int field as 0.
 */
package jp.co.zaltefen.trans.account.lm.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 *借入入出金明細一覧表出力時のパラメーターのエンティティクラス
 */
public class BorrowedProcessingParam extends TransferBase {

    /**
     * Stored exactly as passed to setKaiCode, with no trimming or null check, so null or an empty
     * string is kept and returned as is.
     */
    private String kaiCode;

    private String kariNo;

    /**
     * Primitive int, so a new object reads 0 here and an unset value cannot be told apart from an
     * explicit 0; the same holds for every int field in the class.
     */
    private int seqNo;

    /**
     * Any int is accepted, including negatives; no value has a meaning or a range check inside
     * this class.
     */
    private int capitalKbn;

    private int inKbn;

    private int outKbn;

    private int interestKbn;

    /**
     * An int rather than a boolean, so values other than 0 and 1 are stored and returned
     * unchanged.
     */
    private int rollOver;

    private String tek;

    private String triCode;

    private String triName;

    private String usrCode;

    private String usrName;

    /**
     * First of six code/name pairs numbered 1 to 6; each code and its name are separate fields
     * with separate setters, so setting a code never fills or clears the matching name.
     */
    private String knrCode1;

    private String knrName1;

    private String knrCode2;

    private String knrName2;

    private String knrCode3;

    private String knrName3;

    private String knrCode4;

    private String knrName4;

    private String knrCode5;

    private String knrName5;

    private String knrCode6;

    private String knrName6;

    /**
     * java.util.Date is mutable and setKariDate keeps the caller's reference rather than a copy,
     * so later changes to that Date object show through getKariDate; the same holds for every Date
     * field here.
     */
    private Date kariDate;

    private String curCode;

    /**
     * BigDecimal values keep whatever scale the caller passes; with no rounding here, 1.50 and 1.5
     * stay distinct under BigDecimal.equals, though compareTo treats them as equal.
     */
    private BigDecimal rate;

    private BigDecimal kin;

    private BigDecimal inKin;

    private String motoNo;

    private Date lmhStrDate;

    private Date lmhEndDate;

    private String kozaCode;

    private String bmnCode;

    private Date sihaDate;

    private Date bnkDate;

    /**
     * kariKin, henKin and zanKin are independent fields: setting two of them never updates the
     * third, so a caller that needs them to agree must set each one.
     */
    private BigDecimal kariKin;

    private BigDecimal henKin;

    private BigDecimal zanKin;

    /**
     * Separate from rate; neither value is copied into the other anywhere in this class.
     */
    private BigDecimal lmhRate;

    private Date lmdStrDate;

    private Date lmdEndDate;

    /**
     * Stored as given, not computed from lmdStrDate and lmdEndDate; after setting only those two
     * dates, getDays still returns 0 until setDays is called.
     */
    private int days;

    private BigDecimal interestKin;

    /**
     * Not derived from interestKin or any other amount; for example, after setInterestKin with 100
     * and nothing else, getTotalKin still returns null.
     */
    private BigDecimal totalKin;

    private String denNo;

    /**
     * Plain int with no range check; the class never applies it to any BigDecimal field, so it
     * does not change the scale of stored amounts.
     */
    private int digit;

    /**
     * Default Constructor
     */
    public BorrowedProcessingParam() {
        // Calls the TransferBase no-argument constructor; no field has an initializer, so all keep
        // their Java defaults of null or 0 until set.
        super();
    }

    /**
     * @return kaiCode
     */
    public String getKaiCode() {
        return this.kaiCode;
    }

    /**
     * @param kaiCode
     */
    public void setKaiCode(String kaiCode) {
        this.kaiCode = kaiCode;
    }

    /**
     * @return bmnCode
     */
    public String getBmnCode() {
        return this.bmnCode;
    }

    /**
     * @param bmnCode
     */
    public void setBmnCode(String bmnCode) {
        this.bmnCode = bmnCode;
    }

    /**
     * @return bnkDate
     */
    public Date getBnkDate() {
        return this.bnkDate;
    }

    /**
     * @param bnkDate
     */
    public void setBnkDate(Date bnkDate) {
        // Keeps the caller's Date reference; passing null clears the value so getBnkDate returns
        // null.
        this.bnkDate = bnkDate;
    }

    /**
     * @return capitalKbn
     */
    public int getCapitalKbn() {
        return this.capitalKbn;
    }

    /**
     * @param capitalKbn
     */
    public void setCapitalKbn(int capitalKbn) {
        this.capitalKbn = capitalKbn;
    }

    /**
     * @return curCode
     */
    public String getCurCode() {
        return this.curCode;
    }

    /**
     * @param curCode
     */
    public void setCurCode(String curCode) {
        this.curCode = curCode;
    }

    /**
     * @return days
     */
    public int getDays() {
        return this.days;
    }

    /**
     * @param days
     */
    public void setDays(int days) {
        this.days = days;
    }

    /**
     * @return denNo
     */
    public String getDenNo() {
        return this.denNo;
    }

    /**
     * @param denNo
     */
    public void setDenNo(String denNo) {
        this.denNo = denNo;
    }

    /**
     * @return henKin
     */
    public BigDecimal getHenKin() {
        return this.henKin;
    }

    /**
     * @param henKin
     */
    public void setHenKin(BigDecimal henKin) {
        this.henKin = henKin;
    }

    /**
     * @return inKbn
     */
    public int getInKbn() {
        return this.inKbn;
    }

    /**
     * @param inKbn
     */
    public void setInKbn(int inKbn) {
        this.inKbn = inKbn;
    }

    /**
     * @return inKin
     */
    public BigDecimal getInKin() {
        return this.inKin;
    }

    /**
     * @param inKin
     */
    public void setInKin(BigDecimal inKin) {
        // Overwrites only inKin; kin and the other amount fields keep their earlier values.
        this.inKin = inKin;
    }

    /**
     * @return interestKbn
     */
    public int getInterestKbn() {
        return this.interestKbn;
    }

    /**
     * @param interestKbn
     */
    public void setInterestKbn(int interestKbn) {
        this.interestKbn = interestKbn;
    }

    /**
     * @return interestKin
     */
    public BigDecimal getInterestKin() {
        return this.interestKin;
    }

    /**
     * @param interestKin
     */
    public void setInterestKin(BigDecimal interestKin) {
        this.interestKin = interestKin;
    }

    /**
     * @return kariDate
     */
    public Date getKariDate() {
        return this.kariDate;
    }

    /**
     * @param kariDate
     */
    public void setKariDate(Date kariDate) {
        this.kariDate = kariDate;
    }

    /**
     * @return kariKin
     */
    public BigDecimal getKariKin() {
        return this.kariKin;
    }

    /**
     * @param kariKin
     */
    public void setKariKin(BigDecimal kariKin) {
        // Replaces kariKin only; zanKin is not recalculated, so a balance set earlier stays as it
        // was.
        this.kariKin = kariKin;
    }

    /**
     * @return kariNo
     */
    public String getKariNo() {
        return this.kariNo;
    }

    /**
     * @param kariNo
     */
    public void setKariNo(String kariNo) {
        this.kariNo = kariNo;
    }

    /**
     * @return kin
     */
    public BigDecimal getKin() {
        return this.kin;
    }

    /**
     * @param kin
     */
    public void setKin(BigDecimal kin) {
        this.kin = kin;
    }

    /**
     * @return knrCode1
     */
    public String getKnrCode1() {
        return this.knrCode1;
    }

    /**
     * @param knrCode1
     */
    public void setKnrCode1(String knrCode1) {
        this.knrCode1 = knrCode1;
    }

    /**
     * @return knrCode2
     */
    public String getKnrCode2() {
        return this.knrCode2;
    }

    /**
     * @param knrCode2
     */
    public void setKnrCode2(String knrCode2) {
        this.knrCode2 = knrCode2;
    }

    /**
     * @return knrCode3
     */
    public String getKnrCode3() {
        return this.knrCode3;
    }

    /**
     * @param knrCode3
     */
    public void setKnrCode3(String knrCode3) {
        this.knrCode3 = knrCode3;
    }

    /**
     * @return knrCode4
     */
    public String getKnrCode4() {
        return this.knrCode4;
    }

    /**
     * @param knrCode4
     */
    public void setKnrCode4(String knrCode4) {
        this.knrCode4 = knrCode4;
    }

    /**
     * @return knrCode5
     */
    public String getKnrCode5() {
        return this.knrCode5;
    }

    /**
     * @param knrCode5
     */
    public void setKnrCode5(String knrCode5) {
        this.knrCode5 = knrCode5;
    }

    /**
     * @return knrCode6
     */
    public String getKnrCode6() {
        return this.knrCode6;
    }

    /**
     * @param knrCode6
     */
    public void setKnrCode6(String knrCode6) {
        this.knrCode6 = knrCode6;
    }

    /**
     * @return knrName1
     */
    public String getKnrName1() {
        return this.knrName1;
    }

    /**
     * @param knrName1
     */
    public void setKnrName1(String knrName1) {
        this.knrName1 = knrName1;
    }

    /**
     * @return knrName2
     */
    public String getKnrName2() {
        return this.knrName2;
    }

    /**
     * @param knrName2
     */
    public void setKnrName2(String knrName2) {
        this.knrName2 = knrName2;
    }

    /**
     * @return knrName3
     */
    public String getKnrName3() {
        return this.knrName3;
    }

    /**
     * @param knrName3
     */
    public void setKnrName3(String knrName3) {
        this.knrName3 = knrName3;
    }

    /**
     * @return knrName4
     */
    public String getKnrName4() {
        return this.knrName4;
    }

    /**
     * @param knrName4
     */
    public void setKnrName4(String knrName4) {
        this.knrName4 = knrName4;
    }

    /**
     * @return knrName5
     */
    public String getKnrName5() {
        return this.knrName5;
    }

    /**
     * @param knrName5
     */
    public void setKnrName5(String knrName5) {
        this.knrName5 = knrName5;
    }

    /**
     * @return knrName6
     */
    public String getKnrName6() {
        return this.knrName6;
    }

    /**
     * @param knrName6
     */
    public void setKnrName6(String knrName6) {
        this.knrName6 = knrName6;
    }

    /**
     * @return kozaCode
     */
    public String getKozaCode() {
        return this.kozaCode;
    }

    /**
     * @param kozaCode
     */
    public void setKozaCode(String kozaCode) {
        this.kozaCode = kozaCode;
    }

    /**
     * @return lmdEndDate
     */
    public Date getLmdEndDate() {
        return this.lmdEndDate;
    }

    /**
     * @param lmdEndDate
     */
    public void setLmdEndDate(Date lmdEndDate) {
        this.lmdEndDate = lmdEndDate;
    }

    /**
     * @return lmdStrDate
     */
    public Date getLmdStrDate() {
        return this.lmdStrDate;
    }

    /**
     * @param lmdStrDate
     */
    public void setLmdStrDate(Date lmdStrDate) {
        this.lmdStrDate = lmdStrDate;
    }

    /**
     * @return lmhEndDate
     */
    public Date getLmhEndDate() {
        return this.lmhEndDate;
    }

    /**
     * @param lmhEndDate
     */
    public void setLmhEndDate(Date lmhEndDate) {
        this.lmhEndDate = lmhEndDate;
    }

    /**
     * @return lmhRate
     */
    public BigDecimal getLmhRate() {
        return this.lmhRate;
    }

    /**
     * @param lmhRate
     */
    public void setLmhRate(BigDecimal lmhRate) {
        this.lmhRate = lmhRate;
    }

    /**
     * @return lmhStrDate
     */
    public Date getLmhStrDate() {
        return this.lmhStrDate;
    }

    /**
     * @param lmhStrDate
     */
    public void setLmhStrDate(Date lmhStrDate) {
        this.lmhStrDate = lmhStrDate;
    }

    /**
     * @return motoNo
     */
    public String getMotoNo() {
        return this.motoNo;
    }

    /**
     * @param motoNo
     */
    public void setMotoNo(String motoNo) {
        this.motoNo = motoNo;
    }

    /**
     * @return outKbn
     */
    public int getOutKbn() {
        return this.outKbn;
    }

    /**
     * @param outKbn
     */
    public void setOutKbn(int outKbn) {
        this.outKbn = outKbn;
    }

    /**
     * @return rate
     */
    public BigDecimal getRate() {
        return this.rate;
    }

    /**
     * @param rate
     */
    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    /**
     * @return rollOver
     */
    public int getRollOver() {
        return this.rollOver;
    }

    /**
     * @param rollOver
     */
    public void setRollOver(int rollOver) {
        this.rollOver = rollOver;
    }

    /**
     * @return seqNo
     */
    public int getSeqNo() {
        return this.seqNo;
    }

    /**
     * @param seqNo
     */
    public void setSeqNo(int seqNo) {
        // Accepts any int with no uniqueness or ordering check against other objects.
        this.seqNo = seqNo;
    }

    /**
     * @return sihaDate
     */
    public Date getSihaDate() {
        return this.sihaDate;
    }

    /**
     * @param sihaDate
     */
    public void setSihaDate(Date sihaDate) {
        this.sihaDate = sihaDate;
    }

    /**
     * @return tek
     */
    public String getTek() {
        return this.tek;
    }

    /**
     * @param tek
     */
    public void setTek(String tek) {
        this.tek = tek;
    }

    /**
     * @return totalKin
     */
    public BigDecimal getTotalKin() {
        return this.totalKin;
    }

    /**
     * @param totalKin
     */
    public void setTotalKin(BigDecimal totalKin) {
        // Stores the reference as given; passing null clears the total, and nothing here refills
        // it from the other amounts.
        this.totalKin = totalKin;
    }

    /**
     * @return triCode
     */
    public String getTriCode() {
        return this.triCode;
    }

    /**
     * @param triCode
     */
    public void setTriCode(String triCode) {
        this.triCode = triCode;
    }

    /**
     * @return triName
     */
    public String getTriName() {
        return this.triName;
    }

    /**
     * @param triName
     */
    public void setTriName(String triName) {
        this.triName = triName;
    }

    /**
     * @return usrCode
     */
    public String getUsrCode() {
        return this.usrCode;
    }

    /**
     * @param usrCode
     */
    public void setUsrCode(String usrCode) {
        this.usrCode = usrCode;
    }

    /**
     * @return usrName
     */
    public String getUsrName() {
        return this.usrName;
    }

    /**
     * @param usrName
     */
    public void setUsrName(String usrName) {
        this.usrName = usrName;
    }

    /**
     * @return zanKin
     */
    public BigDecimal getZanKin() {
        return this.zanKin;
    }

    /**
     * @param zanKin
     */
    public void setZanKin(BigDecimal zanKin) {
        // Overwrites only zanKin; kariKin and henKin keep their earlier values, so the three may
        // disagree unless the caller sets all of them.
        this.zanKin = zanKin;
    }

    /**
     * @return digit
     */
    public int getDigit() {
        return digit;
    }

    /**
     * @param digit
     */
    public void setDigit(int digit) {
        // Any int is accepted, including negatives; the value is only returned by getDigit and
        // used nowhere else in the class.
        this.digit = digit;
    }

}
