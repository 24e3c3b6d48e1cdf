/*
 * Fills a combo box that chooses what the range field below it manages, and switches that field's
 * management type and enablement when the choice changes. At construction the item names come from
 * one of two sources. If the screen's company code matches the login company, they come from the
 * login user's company info; otherwise they come from the company control master on the server. In
 * both cases a management entry is listed only if the borrowing control master also enables it.
 * The first three entries are fixed, and knrItems records the constant for each later entry in the
 * order its name was added, so initCtrl can pair names with values.
 */
package jp.co.zaltefen.trans.account.lm.bizui.ctrl;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.bizui.TCustomRangeField;
import jp.co.zaltefen.trans.account.lm.bizui.TLoanManagementField;
import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.gui.TComboBox;
import jp.co.zaltefen.trans.common.info.TCompanyInfo;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

/**
 * 借入先に応じた摘要の展開管理区分
 */
public class TLoanManagementFieldCtrl extends TAppletClientBase {

    /** TLoanManagementField */
    private TLoanManagementField field;

    /** 管理項目の値（リストに追加した順） */
    private List<Integer> knrItems = new LinkedList<Integer>();

    /** サーブレット名 */
    private static final String TARGET_SERVLET = "MG0030CompanyControlMasterServlet";

    /**
     * Answers the borrowing control request in getLoanControl; the other servlet supplies the
     * company master in getItemList.
     */
    private static final String TARGET_SERVLET_LOAN = "ML0010BorrowedMoneyBasicsSetMstServlet";

    /** 該当なし */
    public static final int NOTHING = 1;

    /** 借入先のFieldに設定 */
    public static final int LOAN = 2;

    /** 目的のFieldに設定 */
    public static final int PURPOSE = 3;

    /** 管理1のFieldに設定 */
    public static final int KNR_1 = 4;

    /** 管理2のFieldに設定 */
    public static final int KNR_2 = 5;

    /** 管理3のFieldに設定 */
    public static final int KNR_3 = 6;

    /** 管理4のFieldに設定 */
    public static final int KNR_4 = 7;

    /** 管理5のFieldに設定 */
    public static final int KNR_5 = 8;

    /** 管理6のFieldに設定 */
    public static final int KNR_6 = 9;

    /**
     * コンストラクタ.
     * @param itemField
     */
    public TLoanManagementFieldCtrl(TLoanManagementField itemField) {

        // The field must be set before initCtrl, which reads its combo box and company code.
        this.field = itemField;
        try {
            // A failed request is reported through errorHandler(field); any other failure shows
            // message E00009. The combo stays empty in that case, because items are added only
            // after the whole name list is built.
            initCtrl();
        }catch (TRequestException e) {
            errorHandler(this.field);

        }catch (Exception e) {
            // エラーメッセージを表示
            errorHandler(field.getParentFrame(), e, "E00009");

        }
     }

    /**
     * 本クラスの初期化を行う
     * @throws TException
     */
    private void initCtrl()throws TException {

        field.comboManagemetList
        .addItemListener(new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                // The value read here is the NOTHING, LOAN, PURPOSE or KNR_n constant stored with
                // the item, not its position in the combo.
                int item = (Integer) ((TComboBox) e.getSource()).getSelectedItemValue();
                setRangeControl(item);
            }
        });

        List<String> list = new LinkedList<String>();
        // When the login company matches the screen's company, names and use flags come from the
        // login info and no company master request is made; otherwise getItemList fetches them.
        TCompanyInfo compInfo = TClientLoginInfo.getInstance().getCompanyInfo();

        // 会社コード画面の会社コードとログインユーザの会社コードが一致する場合
        if (compInfo.getCompanyCode().equals(
                field.getCompanyCode())) {
            // 会社コードに対応する目的名・得意先名・管理名１・管理名２・管理名３・管理名４・管理名５・管理名６をDBから取得

            list = getLoginItemList(compInfo);
        } else {
            list = getItemList();
        }

        // The three fixed entries take 1 to 3 (NOTHING, LOAN, PURPOSE), and each management entry
        // takes the KNR value recorded when it was added.
        for (int i = 0; i < list.size(); i++) {

            // For example, if only KNR_1 and KNR_3 are enabled, the list holds five names and
            // their values become 1, 2, 3, 4 and 6. This works only while knrItems is filled in
            // the same order as the names that follow the three fixed ones.
            int value = (i < 3) ? (i + 1) : knrItems.get(i - 3);
            field.comboManagemetList.addTextValueItem(value, list
                    .get(i));

        }
        // Passes the screen's company code on to the range field.
        field.getCommonField().setFieldCompanyCodes(field.getCompanyCode());
        // The range field starts in the NOTHING state, disabled, whatever the combo's initial
        // selection is.
        setRangeControl(NOTHING);
    }

    /**
     * 該当会社コードにおける借入制御マスタの対象データが取得
     * @return LM_CTL_MST
     * @throws TException
     */
    private LM_CTL_MST getLoanControl()throws TException {

        // This placeholder is replaced by the result of getResultDto, which callers still check
        // for null.
        LM_CTL_MST ctlMst = new LM_CTL_MST();
        try {

            addSendValues("flag", "find");
            addSendValues("kaiCode", field.getCompanyCode());

            if (!request(TARGET_SERVLET_LOAN))
                throw new TRequestException();

            ctlMst = getResultDto(LM_CTL_MST.class);

            return ctlMst;

        } catch (IOException e) {
            throw new TException(e);

        }

    }

    /**
     * 選択されたアイテムの値に応じてFieldの管理項目タイプのセットと使用可否のセットを行う
     * @param selectedItem
     */
    public void setRangeControl(int selectedItem) {

        TCustomRangeField commonField = field.getCommonField();

        // NOTHING and LOAN both use type 7 and differ only in enablement and the loan-customer
        // flag. PURPOSE uses type 9, and KNR_1 to KNR_6 map to types 1 to 6. Any other value
        // leaves the field unchanged.
        switch (selectedItem) {
            case NOTHING:
                commonField
                .setManagementType(7);
                commonField.setFieldEnable(false);
                commonField.setLoanCustomer(false);
                break;

            case LOAN:
                commonField
                .setManagementType(7);
                commonField.setFieldEnable(true);
                commonField.setLoanCustomer(true);
                break;

            case PURPOSE:
                // アサインされた対象を選択させる。
                commonField
                .setManagementType(9);
                commonField.setLoanCustomer(false);
                commonField.setFieldEnable(true);

                break;

            case KNR_1:
                // アサインされた対象を選択させる。
                commonField
                .setManagementType(1);
                commonField.setLoanCustomer(false);
                commonField.setFieldEnable(true);
                break;

            case KNR_2:
                // アサインされた対象を選択させる。
                commonField
                .setManagementType(2);
                commonField.setLoanCustomer(false);
                commonField.setFieldEnable(true);
                break;

            case KNR_3:
                // アサインされた対象を選択させる。
                commonField
                .setManagementType(3);
                commonField.setLoanCustomer(false);
                commonField.setFieldEnable(true);
                break;

            case KNR_4:
                // アサインされた対象を選択させる。
                commonField
                .setManagementType(4);
                commonField.setLoanCustomer(false);
                commonField.setFieldEnable(true);
                break;

            case KNR_5:
                // アサインされた対象を選択させる。
                commonField
                .setManagementType(5);
                commonField.setLoanCustomer(false);
                commonField.setFieldEnable(true);
                break;

            case KNR_6:
                // アサインされた対象を選択させる。
                commonField
                .setManagementType(6);
                commonField.setLoanCustomer(false);
                commonField.setFieldEnable(true);
                break;

            default:
                break;
        }
    }

    /**
     * コンボボックスに表示するアイテムリストを取得
     * @return
     * @throws TException
     */
    private List<String> getItemList()throws TException {
        List<String> itemList = new LinkedList<String>();
        try {
            // Asks the company control master for this company; the reply is read as CMP_MST.
            addSendValues("flag", "searchByKaiCode");
            addSendValues("kaiCode", field.getCompanyCode());

            if (!request(TARGET_SERVLET))
                throw new TRequestException();

            // コンボボックスに先ず該当なしを表示する。
            itemList.add(getWord("C01748"));
            // The three fixed names must stay first and in this order, since initCtrl gives them
            // the values 1, 2 and 3.
            itemList.add(getWord("C02690"));
            itemList.add(getWord("C00533"));

            // The company master is read from this reply before getLoanControl sends its own
            // request.
            CMP_MST cmpDto = getResultDto(CMP_MST.class);

            LM_CTL_MST ctlMst = getLoanControl();

            // A missing control record is replaced by a default instance so the flag checks below
            // can run.
            if (ctlMst == null)
                ctlMst = new LM_CTL_MST();

            // A management entry is listed only when the company master gives it a non-zero kind
            // and the control master enables it. A null company master yields just the three fixed
            // entries.
            if (cmpDto != null) {
                // CMPMSTにて指定されたフィールドのみコンボボックスに表示する。
                if (cmpDto.getKNR_KBN_1() != 0
                        && ctlMst.isLM_KNR_KBN_1())
                    addKnrItem(itemList, cmpDto.getKNR_NAME_1(), KNR_1);
                if (cmpDto.getKNR_KBN_2() != 0
                        && ctlMst.isLM_KNR_KBN_2())
                    addKnrItem(itemList, cmpDto.getKNR_NAME_2(), KNR_2);
                if (cmpDto.getKNR_KBN_3() != 0
                        && ctlMst.isLM_KNR_KBN_3())
                    addKnrItem(itemList, cmpDto.getKNR_NAME_3(), KNR_3);
                if (cmpDto.getKNR_KBN_4() != 0
                        && ctlMst.isLM_KNR_KBN_4())
                    addKnrItem(itemList, cmpDto.getKNR_NAME_4(), KNR_4);
                if (cmpDto.getKNR_KBN_5() != 0
                        && ctlMst.isLM_KNR_KBN_5())
                    addKnrItem(itemList, cmpDto.getKNR_NAME_5(), KNR_5);
                if (cmpDto.getKNR_KBN_6() != 0
                        && ctlMst.isLM_KNR_KBN_6())
                    addKnrItem(itemList, cmpDto.getKNR_NAME_6(), KNR_6);
            }

            return itemList;

        } catch (IOException e) {
            throw new TException(e);

        }

    }

    /**
     * 会社コードが一致した場合のコンボボックスに表示するアイテムリストを取得
     * @param compInfo
     * @return
     * @throws TException
     */
    private List getLoginItemList(TCompanyInfo compInfo) throws TException {

        List<String> itemList = new LinkedList<String>();

        // Both arrays are indexed 0 to 5 for management items 1 to 6, so each must hold at least
        // six entries.
        boolean[] mngViews = compInfo.isUseManageDivs();
        String[] mngNames = compInfo.getManageDivNames();
        // コンボボックスに先ず該当なしを表示する。
        itemList.add(getWord("C01748"));
        itemList.add(getWord("C02690"));
        itemList.add(getWord("C00533"));

        LM_CTL_MST ctlMst = getLoanControl();

        if (ctlMst == null)
            ctlMst = new LM_CTL_MST();

        // Same rule as getItemList, with the login info's use flags in place of the company
        // master's kinds.
        if (mngViews[0] && ctlMst.isLM_KNR_KBN_1())
            addKnrItem(itemList, mngNames[0], KNR_1);
        if (mngViews[1] && ctlMst.isLM_KNR_KBN_2())
            addKnrItem(itemList, mngNames[1], KNR_2);
        if (mngViews[2] && ctlMst.isLM_KNR_KBN_3())
            addKnrItem(itemList, mngNames[2], KNR_3);
        if (mngViews[3] && ctlMst.isLM_KNR_KBN_4())
            addKnrItem(itemList, mngNames[3], KNR_4);
        if (mngViews[4] && ctlMst.isLM_KNR_KBN_5())
            addKnrItem(itemList, mngNames[4], KNR_5);
        if (mngViews[5] && ctlMst.isLM_KNR_KBN_6())
            addKnrItem(itemList, mngNames[5], KNR_6);

        return itemList;
    }

    /**
     * 管理項目の名称と値を追加
     * @param itemList
     * @param name
     * @param value
     */
    private void addKnrItem(List<String> itemList, String name, int value) {
        // Name and value are appended together; knrItems is only ever appended to, so it is built
        // once, by the constructor's call to initCtrl.
        itemList.add(name);
        knrItems.add(value);
    }

}
