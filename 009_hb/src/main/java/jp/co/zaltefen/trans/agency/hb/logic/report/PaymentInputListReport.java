/*
 * Lays out a payment input slip as a paged PDF document on top of TranscationLayout. getList looks
 * up the slip header through the TransactionLogic component and stores the currency, amount and
 * change figures in inherited fields. It also stores the payee and payment-term IDs and names in
 * fields, then returns the base class's list. setDocument prints a list of maps six records per
 * page, and every page repeats the header, including payee, term and amount rows drawn from those
 * fields. These header values stay empty unless getList found a header before printing.
 */
package jp.co.zaltefen.trans.agency.hb.logic.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.agency.hb.logic.info.InfoSearchLogic;
import jp.co.zaltefen.trans.agency.hb.logic.transaction.Transaction;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 支払入力帳票
 */
public class PaymentInputListReport extends TranscationLayout {

    /** 支払先 */
    private String strPayee = getWord("C01690");

    /** 支払条件 */
    private String strPaymentTerms = getWord("C00238");

    /** 支払金額 */
    private String strPaymentMoney = getWord("C00229");

    /** 条件コード */
    private String strPaymentTermsId = "";

    /** 条件名 */
    private String strPaymentTermsName = "";

    /** 支払先ID */
    private String strPayeeId = "";

    /** 支払先名 */
    private String strPayeeName = "";

    private static final String EMPTY = "";

    /**
     * @param lang
     * @param isDirect
     * @throws TException
     */
    public PaymentInputListReport(String lang, boolean isDirect) throws TException {
        super(lang, isDirect);
    }

    @Override
    public void setDocument(List dataList) throws TException {

        // Any exception while building the flow, such as the one toArray raises on a null list, is
        // rethrown as a TException with message ID W00112.
        try {
            if (dataList != null) {
                // リストの全部のオブージェクト数
                pageCount = dataList.size();
            }

            JCFlow flow = new JCFlow(document);

            flow.setCurrentTextStyle(currentStyle);
            Map[] datas = (Map[]) dataList.toArray(new Map[dataList.size()]);

            // 1ページに6件ずつ出力
            for (int i = 0; i < datas.length; i = i + 6) {

                // Every group after the first starts on a new page, so the first page needs no
                // break and an empty list prints nothing.
                if (i != 0) {
                    flow.newPage();
                }

                // end is inclusive. For example, 14 records give the ranges 0–5, 6–11 and 12–13,
                // with the last one clamped to datas.length - 1.
                int end = i + 5;

                if (datas.length <= end) {
                    end = datas.length - 1;
                }

                printFlow(flow, datas, i, end);
            }

        } catch (Exception e) {
            throw new TException("W00112", new Object[] { e });
        }
    }

    /**
     * @param flow
     * @param datas
     * @param start
     * @param end
     */
    protected void printFlow(JCFlow flow, Map[] datas, int start, int end) {

        // Each page runs the base printFlow first, then rebuilds and prints the header table, and
        // only then prints the detail table for records start to end.
        super.printFlow();
        // Headerのセット
        createHeader(headertable, cellstyle);
        flow.print(headertable);

        JCPageTable detailtable = createDetail(datas, start, end);

        // 明細を印刷
        flow.print(detailtable);
    }

    /**
     * 書類作成
     */
    public void createHeader(JCPageTable parHeadertable, JCDrawStyle parCellstyle) {
        // タイトル設定
        strTitle = getWord("C00236");
        // strTitle is assigned before the base createHeader call, and the payment rows are added
        // after it.
        super.createHeader(parHeadertable, parCellstyle, false);
        // 支払先・支払条件・支払金額
        createPaymentInputHeader(parHeadertable, parCellstyle);
    }

    /**
     * PDF印刷時のＨｅａｄｅｒ出力
     * @param parHeadertable
     * @param parCellstyle
     */
    private void createPaymentInputHeader(JCPageTable parHeadertable, JCDrawStyle parCellstyle) {

        // 支払先
        parHeadertable.printToCell(10, 1, centerStyle, strPayee);
        // Rows 10, 11 and 12 each have a label at column 1, and the payee and term rows put the ID
        // at column 5 and the name at column 10.
        parHeadertable.printToCell(10, 5, leftStyle, strPayeeId);
        parHeadertable.printToCell(10, 10, leftStyle, strPayeeName);

        // 支払条件
        parHeadertable.printToCell(11, 1, centerStyle, strPaymentTerms);
        parHeadertable.printToCell(11, 5, leftStyle, strPaymentTermsId);
        parHeadertable.printToCell(11, 10, leftStyle, strPaymentTermsName);

        // 支払金額
        parHeadertable.printToCell(12, 1, centerStyle, strPaymentMoney);

        // Section(支払先)
        printCellLines(parHeadertable, parCellstyle, 10, 1, 4);
        // Line blocks start at columns 1, 5 and 10 with widths 4, 5 and 13, so they meet end to
        // end: 1+4=5 and 5+5=10.
        printCellLines(parHeadertable, parCellstyle, 10, 5, 5);
        printCellLines(parHeadertable, parCellstyle, 10, 10, 13);

        // Section(支払条件)
        printCellLines(parHeadertable, parCellstyle, 11, 1, 4);
        printCellLines(parHeadertable, parCellstyle, 11, 5, 5);
        printCellLines(parHeadertable, parCellstyle, 11, 10, 13);

        // Section(支払金額)
        printCellLines(parHeadertable, parCellstyle, 12, 1, 4);
        // The amount row is cut into contiguous blocks at columns 5, 7, 11 and 17 with widths 2,
        // 4, 6 and 6, and each block is spanned, filled and then lined. The currency code is
        // left-aligned and the three figures are right-aligned.
        parHeadertable.spanCells(12, 5, 1, 2);
        // 支払の通貨コード
        parHeadertable.printToCell(12, 5, leftStyle, strCurrencyCode);
        printCellLines(parHeadertable, parCellstyle, 12, 5, 2);

        parHeadertable.spanCells(12, 7, 1, 4);
        // 支払う通貨(Currency Shipped To)
        parHeadertable.printToCell(12, 7, rightStyle, strCurrShiTo);
        printCellLines(parHeadertable, parCellstyle, 12, 7, 4);

        parHeadertable.spanCells(12, 11, 1, 6);
        // 支払金額(Payments)
        parHeadertable.printToCell(12, 11, rightStyle, strPayMents);
        printCellLines(parHeadertable, parCellstyle, 12, 11, 6);

        parHeadertable.spanCells(12, 17, 1, 6);
        // Change
        parHeadertable.printToCell(12, 17, rightStyle, strChange);
        printCellLines(parHeadertable, parCellstyle, 12, 17, 6);
    }

    @Override
    public List<Map> getList(Map<String, Object> code) {

        // Both logic objects come from the Seasar singleton container, TransactionLogic by name
        // and InfoSearchLogic by type.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        Transaction logic = (Transaction) container.getComponent("TransactionLogic");
        InfoSearchLogic logic1 = (InfoSearchLogic) container.getComponent(InfoSearchLogic.class);

        // code must carry kaiCode, no and date. payeeTraderId and paymentTermsId are read only
        // when a header is found.
        String KaiCode = (String) code.get("kaiCode");
        String DenNo = (String) code.get("no");
        String opritateDate = (String) code.get("date");

        // 会社コードと伝票番号から伝票ヘッダ情報を取得
        Map<Object, String> hdrmap = new TreeMap<Object, String>();
        hdrmap.put("FindType", "TransactionHeaderInfo");
        hdrmap.put("Info1", KaiCode);
        hdrmap.put("Info2", DenNo);

        List<Object> listHeader = logic.find(hdrmap);
        if (listHeader != null && listHeader.size() != 0) {
            // 項目は「'」区切り
            String[] header = Util.avoidNull(listHeader.get(0)).split("'");

            // 支払の通貨コード
            this.strCurrencyCode = header[11];
            // 支払う通貨
            this.strCurrShiTo = NumberFormatUtil.formatNumber(header[12], 4);
            // 支払金額
            this.strPayMents = NumberFormatUtil.formatNumber(header[13], decKetaHead);
            this.strChange = NumberFormatUtil.formatNumber(header[14], decKeta0);

            String strPayeeTraderId = (String) code.get("payeeTraderId");
            String strPaymentTermsIdForList = (String) code.get("paymentTermsId");

            // 支払先コードから取引先名稱を取得
            String[] conditions = { KaiCode, strPayeeTraderId, "", "", opritateDate };
            String daoName = "CommonSearchDao_getNameByInterestEmployee";
            List<Object> listPayeeTraderName = logic1.executeSearchByCondition(daoName, conditions);

            if (listPayeeTraderName != null && listPayeeTraderName.size() != 0) {
                // The first result is split on '/' and its second part is taken as the name, so a
                // result without '/' makes index 1 throw.
                String[] PayeeTrader = Util.avoidNull(listPayeeTraderName.get(0)).split("/");
                setStrPayeeName(Util.avoidNull(PayeeTrader[1]));
            }

            // 支払条件コードから支払条件名称を取得
            String[] conditions1 = { KaiCode, strPaymentTermsIdForList, "", "", strPayeeTraderId, opritateDate };
            String daoName1 = "CommonSearchDao_getNameByInterestCondition";
            List<Object> listPaymentTermsName = logic1.executeSearchByCondition(daoName1, conditions1);
            if (listPaymentTermsName != null && listPaymentTermsName.size() != 0) {
                String[] termsName = Util.avoidNull(listPaymentTermsName.get(0)).split("/");
                setStrPaymentTermsName(Util.avoidNull(termsName[1]));
            }

            // The IDs are stored even when no name was found, which leaves that name at its
            // previous value.
            setStrPayeeId(strPayeeTraderId);
            setStrPaymentTermsId(strPaymentTermsIdForList);
        }
        // The base list is returned whether or not a header was found.
        return super.getList(code);

    }

    /**
     * @param strPayMent
     */
    @Override
    public void setStrPayMents(String strPayMent) {
        // Stores the value as given, unlike the figure getList formats with decKetaHead.
        strPayMents = strPayMent;
    }

    public void setStrPaymentTermsId(String strPaymentTermsId) {
        this.strPaymentTermsId = strPaymentTermsId;
    }

    public void setStrPaymentTermsName(String strPaymentTermsName) {
        this.strPaymentTermsName = strPaymentTermsName;
    }

    public void setStrPayeeId(String strPayeeId) {
        this.strPayeeId = strPayeeId;
    }

    public void setStrPayeeName(String strPayeeName) {
        this.strPayeeName = strPayeeName;
    }
}
