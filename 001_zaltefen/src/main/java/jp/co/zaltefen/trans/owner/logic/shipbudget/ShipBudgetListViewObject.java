/*
 * Models one row of the ship budget list: vessel details such as code, names, type, capacity and
 * build date, one cost subject with its rate, an auto-up flag, and twenty Amount cells, manager0
 * to manager9 and owner0 to owner9, each holding a BigDecimal and an InputStatus. Index-based
 * methods map 0 to 9 onto those fields through switch statements, and getAmount and getStatus
 * choose the manager or owner side by COST_KBN. getTotal adds the two sides at one index. Indexes
 * outside 0 to 9 never throw: reads return zero or a fresh default Amount, and writes are silently
 * ignored.
 */
package jp.co.zaltefen.trans.owner.logic.shipbudget;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.owner.model.shipBudget.COST_KBN;
import jp.co.zaltefen.trans.owner.model.shipBudget.InputStatus;
import jp.co.zaltefen.trans.owner.model.shipBudget.ShipType;

public class ShipBudgetListViewObject extends TransferBase {

    private String vESSEL_CODE = "";

    private String vESSEL_NAMES = "";

    /**
     * A primitive int, so it reads 0 until set.
     */
    private int oDR;

    private ShipType sHIP_TYPE;

    /**
     * No initializer, so this is null until set, unlike the string fields, which start as "".
     */
    private BigDecimal cAPACITY;

    private String kAI_CODE = "";

    private String kAI_NAME_S = "";

    private String sHIP_FLAG = "";

    /**
     * Null until set; getAge reads it through getbUILT_DATE.
     */
    private Date bUILT_DATE;

    private String mANAGER_COMPANY = "";

    private String tRI_NAME_S = "";

    private String cREW_INFO = "";

    private String p_I_CUST = "";

    /**
     * Also null by default, unlike uP_RATE, which starts at zero.
     */
    private BigDecimal p_I_AMOUNT;

    private String rEMARKS = "";

    private String sUBJECT_CODE = "";

    private String cFP_SUBJECT_NAME = "";

    /**
     * Starts at BigDecimal.ZERO, so a row whose rate was never set reads a zero rate rather than
     * null.
     */
    private BigDecimal uP_RATE = BigDecimal.ZERO;

    /**
     * Only the value 1 makes isAutoUp return true; the default 0 and every other value mean false.
     */
    private int auto_UP;

    /**
     * Each of the twenty cells is created up front, so index lookups in range return a usable
     * object unless a null has been stored through setManagerAmaount or setOwnerAmaount.
     */
    private Amount manager0 = new Amount();

    private Amount manager1 = new Amount();

    private Amount manager2 = new Amount();

    private Amount manager3 = new Amount();

    private Amount manager4 = new Amount();

    private Amount manager5 = new Amount();

    private Amount manager6 = new Amount();

    private Amount manager7 = new Amount();

    private Amount manager8 = new Amount();

    private Amount manager9 = new Amount();

    private Amount owner0 = new Amount();

    private Amount owner1 = new Amount();

    private Amount owner2 = new Amount();

    private Amount owner3 = new Amount();

    private Amount owner4 = new Amount();

    private Amount owner5 = new Amount();

    private Amount owner6 = new Amount();

    private Amount owner7 = new Amount();

    private Amount owner8 = new Amount();

    private Amount owner9 = new Amount();

    /**
     * A non-static inner class, so each instance belongs to an enclosing row; outside code needs
     * an existing row to create one. A new cell holds a zero amount and the DEFAULT status.
     */
    class Amount extends TransferBase {

        private BigDecimal amount = BigDecimal.ZERO;

        private InputStatus status = InputStatus.DEFAULT;

        /**
         * @return the amount
         */
        public BigDecimal getAmount() {
            return amount;
        }

        /**
         * @param amount セットする amount
         */
        public void setAmount(BigDecimal amount) {
            // Accepts null; a null stored here would make getTotal throw a NullPointerException
            // when it calls add for that index.
            this.amount = amount;
        }

        /**
         * @return the status
         */
        public InputStatus getStatus() {
            return status;
        }

        /**
         * @param status セットする status
         */
        public void setStatus(InputStatus status) {
            this.status = status;
        }
    }

    /**
     * @return vESSEL_NAMES 取得
     */
    public String getvESSEL_NAMES() {
        return vESSEL_NAMES;
    }

    /**
     * @param vESSEL_NAMES セットする vESSEL_NAMES
     */
    public void setvESSEL_NAMES(String vESSEL_NAMES) {
        this.vESSEL_NAMES = vESSEL_NAMES;
    }

    /**
     * @return oDR 取得
     */
    public int getoDR() {
        return oDR;
    }

    /**
     * @param oDR セットする oDR
     */
    public void setoDR(int oDR) {
        this.oDR = oDR;
    }

    /**
     * @return sHIP_TYPE 取得
     */
    public ShipType getsHIP_TYPE() {
        return sHIP_TYPE;
    }

    /**
     * @param sHIP_TYPE セットする sHIP_TYPE
     */
    public void setsHIP_TYPE(ShipType sHIP_TYPE) {
        this.sHIP_TYPE = sHIP_TYPE;
    }

    /**
     * @return cAPACITY 取得
     */
    public BigDecimal getcAPACITY() {
        return cAPACITY;
    }

    /**
     * @param cAPACITY セットする cAPACITY
     */
    public void setcAPACITY(BigDecimal cAPACITY) {
        this.cAPACITY = cAPACITY;
    }

    /**
     * @return kAI_CODE 取得
     */
    public String getkAI_CODE() {
        return kAI_CODE;
    }

    /**
     * @param kAI_CODE セットする kAI_CODE
     */
    public void setkAI_CODE(String kAI_CODE) {
        this.kAI_CODE = kAI_CODE;
    }

    /**
     * @return kAI_NAME_S 取得
     */
    public String getkAI_NAME_S() {
        return kAI_NAME_S;
    }

    /**
     * @param kAI_NAME_S セットする kAI_NAME_S
     */
    public void setkAI_NAME_S(String kAI_NAME_S) {
        this.kAI_NAME_S = kAI_NAME_S;
    }

    /**
     * @return sHIP_FLAG 取得
     */
    public String getsHIP_FLAG() {
        return sHIP_FLAG;
    }

    /**
     * @param sHIP_FLAG セットする sHIP_FLAG
     */
    public void setsHIP_FLAG(String sHIP_FLAG) {
        this.sHIP_FLAG = sHIP_FLAG;
    }

    /**
     * @return bUILT_DATE 取得
     */
    public Date getbUILT_DATE() {
        return bUILT_DATE;
    }

    /**
     * @param bUILT_DATE セットする bUILT_DATE
     */
    public void setbUILT_DATE(Date bUILT_DATE) {
        this.bUILT_DATE = bUILT_DATE;
    }

    /**
     * @return tRI_NAME_S 取得
     */
    public String gettRI_NAME_S() {
        return tRI_NAME_S;
    }

    /**
     * @param tRI_NAME_S セットする tRI_NAME_S
     */
    public void settRI_NAME_S(String tRI_NAME_S) {
        this.tRI_NAME_S = tRI_NAME_S;
    }

    /**
     * @return 科目コード
     */
    public String getsUBJECT_CODE() {
        return sUBJECT_CODE;
    }

    /**
     * @param sUBJECT_CODE セットする 科目コード
     */
    public void setsUBJECT_CODE(String sUBJECT_CODE) {
        this.sUBJECT_CODE = sUBJECT_CODE;
    }

    /**
     * @return 科目名
     */
    public String getcFP_SUBJECT_NAME() {
        return cFP_SUBJECT_NAME;
    }

    /**
     * @param cFP_SUBJECT_NAME セットする 科目名
     */
    public void setcFP_SUBJECT_NAME(String cFP_SUBJECT_NAME) {
        this.cFP_SUBJECT_NAME = cFP_SUBJECT_NAME;
    }

    /**
     * @return 上昇率
     */
    public BigDecimal getuP_RATE() {
        return uP_RATE;
    }

    /**
     * @param uP_RATE セットする 上昇率
     */
    public void setuP_RATE(BigDecimal uP_RATE) {
        this.uP_RATE = uP_RATE;
    }

    /**
     * @param i
     * @return getAmount()
     */
    private BigDecimal getManagerAmount(int i) {
        // Starts from zero so an index outside 0 to 9 falls through the default case and returns
        // zero instead of throwing.
        BigDecimal result = BigDecimal.ZERO;
        switch (i) {
        case 0:
            result = manager0.getAmount();
            break;
        case 1:
            result = manager1.getAmount();
            break;
        case 2:
            result = manager2.getAmount();
            break;
        case 3:
            result = manager3.getAmount();
            break;
        case 4:
            result = manager4.getAmount();
            break;
        case 5:
            result = manager5.getAmount();
            break;
        case 6:
            result = manager6.getAmount();
            break;
        case 7:
            result = manager7.getAmount();
            break;
        case 8:
            result = manager8.getAmount();
            break;
        case 9:
            result = manager9.getAmount();
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * @param i
     * @return manager
     */
    public Amount getManagerAmountObject(int i) {
        // For 0 to 9 this returns the live field object, so calling setAmount or setStatus on it
        // changes this row directly. Any other index returns a fresh default Amount that is not
        // attached to the row, so changes made to it are lost.
        Amount result = new Amount();
        switch (i) {
        case 0:
            result = manager0;
            break;
        case 1:
            result = manager1;
            break;
        case 2:
            result = manager2;
            break;
        case 3:
            result = manager3;
            break;
        case 4:
            result = manager4;
            break;
        case 5:
            result = manager5;
            break;
        case 6:
            result = manager6;
            break;
        case 7:
            result = manager7;
            break;
        case 8:
            result = manager8;
            break;
        case 9:
            result = manager9;
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * @param i
     * @return getAmount()
     */
    private BigDecimal getOwnerAmount(int i) {
        // Mirrors getManagerAmount for the owner cells: an index outside 0 to 9 yields zero.
        BigDecimal result = BigDecimal.ZERO;
        switch (i) {
        case 0:
            result = owner0.getAmount();
            break;
        case 1:
            result = owner1.getAmount();
            break;
        case 2:
            result = owner2.getAmount();
            break;
        case 3:
            result = owner3.getAmount();
            break;
        case 4:
            result = owner4.getAmount();
            break;
        case 5:
            result = owner5.getAmount();
            break;
        case 6:
            result = owner6.getAmount();
            break;
        case 7:
            result = owner7.getAmount();
            break;
        case 8:
            result = owner8.getAmount();
            break;
        case 9:
            result = owner9.getAmount();
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * @param i
     * @return owner
     */
    public Amount getOwnerAmountObject(int i) {
        // Same contract as getManagerAmountObject: the live owner cell for 0 to 9, and a detached
        // default Amount for any other index.
        Amount result = new Amount();
        switch (i) {
        case 0:
            result = owner0;
            break;
        case 1:
            result = owner1;
            break;
        case 2:
            result = owner2;
            break;
        case 3:
            result = owner3;
            break;
        case 4:
            result = owner4;
            break;
        case 5:
            result = owner5;
            break;
        case 6:
            result = owner6;
            break;
        case 7:
            result = owner7;
            break;
        case 8:
            result = owner8;
            break;
        case 9:
            result = owner9;
            break;
        default:
            break;
        }
        return result;
    }

    /**
     * @return vESSEL_CODE 取得
     */
    public String getvESSEL_CODE() {
        return vESSEL_CODE;
    }

    /**
     * @param vESSEL_CODE セットする vESSEL_CODE
     */
    public void setvESSEL_CODE(String vESSEL_CODE) {
        this.vESSEL_CODE = vESSEL_CODE;
    }

    /**
     * Subtracts year numbers only, so the result counts calendar-year changes, not full elapsed
     * years: a build date late in one year and a current date early in the next give 1.
     */
    public int getAge(Date currentDate) {
        return DateUtil.getYear(currentDate) - DateUtil.getYear(getbUILT_DATE());
    }

    /**
     * @return the mANAGER_COMPANY
     */
    public String getmANAGER_COMPANY() {
        return mANAGER_COMPANY;
    }

    /**
     * @param mANAGER_COMPANY セットする mANAGER_COMPANY
     */
    public void setmANAGER_COMPANY(String mANAGER_COMPANY) {
        this.mANAGER_COMPANY = mANAGER_COMPANY;
    }

    /**
     * @return the cREW_INFO
     */
    public String getcREW_INFO() {
        return cREW_INFO;
    }

    /**
     * @param cREW_INFO セットする cREW_INFO
     */
    public void setcREW_INFO(String cREW_INFO) {
        this.cREW_INFO = cREW_INFO;
    }

    /**
     * @return the p_I_CUST
     */
    public String getP_I_CUST() {
        return p_I_CUST;
    }

    /**
     * @param p_I_CUST セットする p_I_CUST
     */
    public void setP_I_CUST(String p_I_CUST) {
        this.p_I_CUST = p_I_CUST;
    }

    /**
     * @return the p_I_AMOUNT
     */
    public BigDecimal getP_I_AMOUNT() {
        return p_I_AMOUNT;
    }

    /**
     * @param p_I_AMOUNT セットする p_I_AMOUNT
     */
    public void setP_I_AMOUNT(BigDecimal p_I_AMOUNT) {
        this.p_I_AMOUNT = p_I_AMOUNT;
    }

    /**
     * @return the rEMARKS
     */
    public String getrEMARKS() {
        return rEMARKS;
    }

    /**
     * @param rEMARKS セットする rEMARKS
     */
    public void setrEMARKS(String rEMARKS) {
        this.rEMARKS = rEMARKS;
    }

    /**
     * @return Total
     */
    public BigDecimal getTotal(int i) {
        // Adds the manager and owner amounts at the same index: manager 100 and owner 250 give
        // 350. An index outside 0 to 9 gives 0 plus 0, so 0.
        return getManagerAmount(i).add(getOwnerAmount(i));
    }

    /**
     * @param manager0 the manager0 to set
     */
    private void setManager0(Amount manager0) {
        // The twenty private cell setters are called only from setManagerAmaount and
        // setOwnerAmaount, which choose one of them by index.
        this.manager0 = manager0;
    }

    /**
     * @param manager1 the manager1 to set
     */
    private void setManager1(Amount manager1) {
        this.manager1 = manager1;
    }

    /**
     * @param manager2 the manager2 to set
     */
    private void setManager2(Amount manager2) {
        this.manager2 = manager2;
    }

    /**
     * @param manager3 the manager3 to set
     */
    private void setManager3(Amount manager3) {
        this.manager3 = manager3;
    }

    /**
     * @param manager4 the manager4 to set
     */
    private void setManager4(Amount manager4) {
        this.manager4 = manager4;
    }

    /**
     * @param manager5 the manager5 to set
     */
    private void setManager5(Amount manager5) {
        this.manager5 = manager5;
    }

    /**
     * @param manager6 the manager6 to set
     */
    private void setManager6(Amount manager6) {
        this.manager6 = manager6;
    }

    /**
     * @param manager7 the manager7 to set
     */
    private void setManager7(Amount manager7) {
        this.manager7 = manager7;
    }

    /**
     * @param manager8 the manager8 to set
     */
    private void setManager8(Amount manager8) {
        this.manager8 = manager8;
    }

    /**
     * @param manager9 the manager9 to set
     */
    private void setManager9(Amount manager9) {
        this.manager9 = manager9;
    }

    /**
     * @param owner0 the owner0 to set
     */
    private void setOwner0(Amount owner0) {
        this.owner0 = owner0;
    }

    /**
     * @param owner1 the owner1 to set
     */
    private void setOwner1(Amount owner1) {
        this.owner1 = owner1;
    }

    /**
     * @param owner2 the owner2 to set
     */
    private void setOwner2(Amount owner2) {
        this.owner2 = owner2;
    }

    /**
     * @param owner3 the owner3 to set
     */
    private void setOwner3(Amount owner3) {
        this.owner3 = owner3;
    }

    /**
     * @param owner4 the owner4 to set
     */
    private void setOwner4(Amount owner4) {
        this.owner4 = owner4;
    }

    /**
     * @param owner5 the owner5 to set
     */
    private void setOwner5(Amount owner5) {
        this.owner5 = owner5;
    }

    /**
     * @param owner6 the owner6 to set
     */
    private void setOwner6(Amount owner6) {
        this.owner6 = owner6;
    }

    /**
     * @param owner7 the owner7 to set
     */
    private void setOwner7(Amount owner7) {
        this.owner7 = owner7;
    }

    /**
     * @param owner8 the owner8 to set
     */
    private void setOwner8(Amount owner8) {
        this.owner8 = owner8;
    }

    /**
     * @param owner9 the owner9 to set
     */
    private void setOwner9(Amount owner9) {
        this.owner9 = owner9;
    }

    /**
     * @param i
     * @param amountObj
     */
    public void setManagerAmaount(int i, Amount amountObj) {
        // The switch has no default case, so an index outside 0 to 9 changes nothing. The given
        // object is stored as-is, so later changes through that reference show up in this row.
        switch (i) {
        case 0:
            setManager0(amountObj);
            break;
        case 1:
            setManager1(amountObj);
            break;
        case 2:
            setManager2(amountObj);
            break;
        case 3:
            setManager3(amountObj);
            break;
        case 4:
            setManager4(amountObj);
            break;
        case 5:
            setManager5(amountObj);
            break;
        case 6:
            setManager6(amountObj);
            break;
        case 7:
            setManager7(amountObj);
            break;
        case 8:
            setManager8(amountObj);
            break;
        case 9:
            setManager9(amountObj);
            break;
        }
    }

    /**
     * @param i
     * @param amountObj
     */
    public void setOwnerAmaount(int i, Amount amountObj) {
        // Same as setManagerAmaount for the owner cells: an out-of-range index is ignored, and the
        // passed object is stored by reference.
        switch (i) {
        case 0:
            setOwner0(amountObj);
            break;
        case 1:
            setOwner1(amountObj);
            break;
        case 2:
            setOwner2(amountObj);
            break;
        case 3:
            setOwner3(amountObj);
            break;
        case 4:
            setOwner4(amountObj);
            break;
        case 5:
            setOwner5(amountObj);
            break;
        case 6:
            setOwner6(amountObj);
            break;
        case 7:
            setOwner7(amountObj);
            break;
        case 8:
            setOwner8(amountObj);
            break;
        case 9:
            setOwner9(amountObj);
            break;
        }
    }

    /**
     * @param i
     * @param manager
     * @return InputStatus
     */
    public InputStatus getStatus(int i, COST_KBN manager) {
        // Any kind other than MANAGER, including null, reads the owner side. getAmount differs
        // here: it returns null for a kind that is neither MANAGER nor OWNER.
        if (COST_KBN.MANAGER.equals(manager)) {
            return getManagerAmountObject(i).getStatus();
        } else {
            return getOwnerAmountObject(i).getStatus();
        }
    }

    /**
     * @param auto_UP セットする auto_UP
     */
    public void setAuto_UP(int auto_UP) {
        this.auto_UP = auto_UP;
    }

    /**
     * @return true：自動
     */
    public boolean isAutoUp() {
        if (this.auto_UP == 1) {
            return true;
        }
        return false;
    }

    /**
     * @param i
     * @param costKbn
     * @return BigDecimal
     */
    public BigDecimal getAmount(int i, COST_KBN costKbn) {
        // Returns null when costKbn is neither MANAGER nor OWNER, including when it is null. An
        // out-of-range index on a valid side still returns zero.
        if (COST_KBN.MANAGER.equals(costKbn)) {
            return getManagerAmount(i);
        } else if (COST_KBN.OWNER.equals(costKbn)) {
            return getOwnerAmount(i);
        }
        return null;
    }

}
