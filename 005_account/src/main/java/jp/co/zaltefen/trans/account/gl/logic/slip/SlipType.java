/*
 * Maps seven slip categories to fixed lists of slip-type codes, filled once when the enum class is
 * initialized. getDefaultCode gives a category's first code, which SlipManager writes into a new
 * slip's header. The static isXxxSlip methods work the other way, checking whether a slip header's
 * DEN_SYU is in a category's list. Each list now holds one code, so each test is a single exact
 * string comparison.
 */
package jp.co.zaltefen.trans.account.gl.logic.slip;

import java.util.LinkedList;
import java.util.List;

/**
 * 伝票の類型.<br>
 * <font size="7" color="red"><strong>GL/AP/ARに対して使用するのかは未定</strong></font>.<br>
 */
public enum SlipType {

    /** 入金 */
    INPUT_CASH_FLOW,
    /** 出金 */
    OUTPUT_CASH_FLOW,
    /** 振替 */
    TRANSFER,
    /** 増票 */
    DEBITS,
    /** 減票 */
    CREDITS,
    /** 手形仮払 */
    TEMPORARYPAYMENT,
    /** 手形本払 */
    REGULARPAYMENT,
    ;

    /**
     * These lists are private and filled only by the static block below. The first element of each
     * list is its default code, so adding a second code to a list keeps the first as the default
     * while widening the matching isXxxSlip test.
     */
    private static final List<String> INPUT_CASH_FLOW_DENSYU = new LinkedList<String>();
    private static final List<String> OUTPUT_CASH_FLOW_DENSYU = new LinkedList<String>();
    private static final List<String> TRANSFER_DENSYU = new LinkedList<String>();
    private static final List<String> DEBITS_DENSYU = new LinkedList<String>();
    private static final List<String> CREDITS_DENSYU = new LinkedList<String>();
    private static final List<String> TEMPORARYPAYMENT_DENSYU = new LinkedList<String>();
    private static final List<String> REGULARPAYMENT_DENSYU = new LinkedList<String>();
    static {
        // TODO DBから読み込んだ方がいい

        INPUT_CASH_FLOW_DENSYU.add("011"); // 普通入金
        OUTPUT_CASH_FLOW_DENSYU.add("012"); // 普通出金
        TRANSFER_DENSYU.add("013"); // 振替
        DEBITS_DENSYU.add("023"); // 増票（新規）
        CREDITS_DENSYU.add("031"); // 減票（新規）
        TEMPORARYPAYMENT_DENSYU.add("025"); // 普通仮払
        REGULARPAYMENT_DENSYU.add("026"); // 普通本払

    }

    /**
     * 伝票種別のデフォルトのコードを返す
     *
     * @return 伝票種別コード
     */
    public String getDefaultCode() {
        // Every constant has a case, so the empty-string default is reached only if a constant is
        // added without one. For example, TRANSFER returns TRANSFER_DENSYU.get(0), which is "013".
        // get(0) would throw IndexOutOfBoundsException if a list were left empty.
        switch (this) {
            case INPUT_CASH_FLOW:
                return INPUT_CASH_FLOW_DENSYU.get(0);
            case OUTPUT_CASH_FLOW:
                return OUTPUT_CASH_FLOW_DENSYU.get(0);
            case TRANSFER:
                return TRANSFER_DENSYU.get(0);
            case DEBITS:
                return DEBITS_DENSYU.get(0);
            case CREDITS:
                return CREDITS_DENSYU.get(0);
            case TEMPORARYPAYMENT:
                return TEMPORARYPAYMENT_DENSYU.get(0);
            case REGULARPAYMENT:
                return REGULARPAYMENT_DENSYU.get(0);
            default:
                return "";
        }
    }

    /**
     * 伝票が入金伝票なのか判断する
     *
     * @param slip
     * @return 伝票が入金伝票
     */
    public static boolean isInputCashFlowSlip(Slip slip) {
        String densyu = slip.getHeader().getDEN_SYU();
        // Matching uses exact String equality, so "11" does not match "011". A null DEN_SYU gives
        // false, since no list holds null. A code outside all seven lists makes every isXxxSlip
        // method return false.
        return INPUT_CASH_FLOW_DENSYU.contains(densyu);
    }

    /**
     * 伝票が出金伝票なのか判断する
     *
     * @param slip
     * @return 伝票が出金伝票
     */
    public static boolean isOutputCashFlowSlip(Slip slip) {
        String densyu = slip.getHeader().getDEN_SYU();
        return OUTPUT_CASH_FLOW_DENSYU.contains(densyu);
    }

    /**
     * 伝票が振替伝票なのか判断する
     *
     * @param slip
     * @return 伝票が振替伝票
     */
    public static boolean isTransferSlip(Slip slip) {
        String densyu = slip.getHeader().getDEN_SYU();
        return TRANSFER_DENSYU.contains(densyu);
    }

    /**
     * 伝票が増伝票なのか判断する
     *
     * @param slip
     * @return 伝票が増伝票
     */
    public static boolean isDebitsSlip(Slip slip) {
        String densyu = slip.getHeader().getDEN_SYU();
        return DEBITS_DENSYU.contains(densyu);
    }

    /**
     * 伝票が減伝票なのか判断する
     *
     * @param slip
     * @return 伝票が減伝票
     */
    public static boolean isCreditsSlip(Slip slip) {
        String densyu = slip.getHeader().getDEN_SYU();
        return CREDITS_DENSYU.contains(densyu);
    }

    /**
     * 伝票が手形仮払伝票なのか判断する
     *
     * @param slip
     * @return 伝票が手形仮払伝票
     */
    public static boolean isTemporaryPaymentSlip(Slip slip) {
        String densyu = slip.getHeader().getDEN_SYU();
        return TEMPORARYPAYMENT_DENSYU.contains(densyu);
    }

    /**
     * 伝票が手形本払伝票なのか判断する
     *
     * @param slip
     * @return 伝票が手形本払伝票
     */
    public static boolean isRegularPaymentSlip(Slip slip) {
        String densyu = slip.getHeader().getDEN_SYU();
        // The seven codes are distinct, so a slip with "026" matches here and in no other
        // category.
        return REGULARPAYMENT_DENSYU.contains(densyu);
    }

}
