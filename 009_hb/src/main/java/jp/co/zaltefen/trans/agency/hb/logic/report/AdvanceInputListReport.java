/*
 * Builds the advance input list PDF. setDocument splits the detail rows into groups of six, one
 * page each. For each page, printFlow draws the shared header table, adds three extra header rows
 * for the ship company, payment account and currency totals, and then prints the detail table for
 * that group. The values in those extra rows are instance fields that getList fills from the
 * transaction header and two name searches, so getList has to run before setDocument for them to
 * appear; until then the ids and names are empty strings. The three row labels are looked up once,
 * in the constructor.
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
 * 前受入力リストＰＤＦ
 */
public class AdvanceInputListReport extends TranscationLayout {

    /** 支払先選択 */
    private String strShipCompany;

    /** 代理店選択 */
    private String strPaymentAccount;

    /** 入金口座選択 */
    private String strPayMent;


    /** 支払先コード */
    private String strShipCompanyId;

    /** 支払先名 */
    private String strShipCompanyName;

    /** 代理店コード */
    private String strPaymentAccountId;

    /** 代理店名 */
    private String strPaymentAccountName;

    /** 空文字 */
    private static final String EMPTY = "";

    /**
     * @param lang 言語ID
     * @param isDirect プレビュー画面表示true,かダウンロード処理false
     * @throws TException
     */
    public AdvanceInputListReport(String lang, boolean isDirect) throws TException {
        super(lang, isDirect);
        // The three row labels are resolved here through getWord. The ids and names start as empty
        // strings and stay that way unless getList finds a header record and a matching name.
        strShipCompany = getWord("C00323");
        strPaymentAccount = getWord("C00418");
        strPayMent = getWord("C00666");
        strShipCompanyId = EMPTY;
        strShipCompanyName = EMPTY;
        strPaymentAccountId = EMPTY;
        strPaymentAccountName = EMPTY;
    }

    /* (非 Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.report.TranscationLayout#setDocument(java.util.List)
     */
    @Override
    public void setDocument(List dataList) throws TException {
        // Any exception raised while building the flow is caught and rethrown as TException
        // W00112, with the cause as its only argument. This includes an element that cannot be
        // stored into the Map array below.
        try {
            if (dataList != null) {
                // 行数数えます
                pageCount = dataList.size();
            }
            JCFlow flow = new JCFlow(document);
            // このセルの文字スタイルを設定します。
            flow.setCurrentTextStyle(currentStyle);
            Map[] datas = (Map[]) dataList.toArray(new Map[dataList.size()]);
            // Detail情報により、次のページは自動的に増やします。
            for (int i = 0; i < datas.length; i = i + 6) {
                // Each pass covers rows i to i + 5, and a new page is started before every group
                // except the first. An empty list prints nothing, and 14 rows give three pages:
                // 0-5, 6-11 and 12-13.
                if (i != 0) {
                    flow.newPage();
                }
                int end = i + 5;
                // createDetail gets an inclusive range, so end is clamped to the last valid index.
                // For 14 rows the third group's end of 17 becomes 13.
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
     * 帳票オブジェクトに設定
     * 
     * @param flow
     * @param datas
     * @param start
     * @param end
     */
    protected void printFlow(JCFlow flow, Map[] datas, int start, int end) {
        // The superclass printFlow() runs first. The header is then built into the inherited
        // headertable and printed ahead of the detail table for rows start through end, so every
        // page repeats the full header.
        super.printFlow();
        createHeader(headertable, cellstyle);
        flow.print(headertable);

        JCPageTable detailtable = createDetail(datas, start, end);
        flow.print(detailtable);
    }

    /**
     * ヘッダ部分
     * 
     * @param parHeadertable
     * @param parCellstyle
     */
    public void createHeader(JCPageTable parHeadertable, JCDrawStyle parCellstyle) {
        // The title is assigned before the superclass draws the header. This report passes false
        // as the third argument, whereas the revenue and expense input reports pass true; the
        // advance-specific rows are added afterwards.
        strTitle = getWord("C01776");// 前受入力リスト

        super.createHeader(parHeadertable, parCellstyle, false);

        createAdvanceIputHeader(parHeadertable, parCellstyle);
    }

    /**
     * ヘッダ部分
     * 
     * @param parHeadertable
     * @param parCellstyle
     */
    private void createAdvanceIputHeader(JCPageTable parHeadertable, JCDrawStyle parCellstyle) {

        // Rows 10 and 11 each hold a centered label in column 1, a code in column 5 and a name in
        // column 10. Row 12 holds the payment label in column 1, followed by the four header
        // amounts.
        parHeadertable.printToCell(10, 1, centerStyle, strShipCompany);
        parHeadertable.printToCell(10, 5, leftStyle, strShipCompanyId);
        parHeadertable.printToCell(10, 10, leftStyle, strShipCompanyName);

        parHeadertable.printToCell(11, 1, centerStyle, strPaymentAccount);
        parHeadertable.printToCell(11, 5, leftStyle, strPaymentAccountId);
        parHeadertable.printToCell(11, 10, leftStyle, strPaymentAccountName);

        parHeadertable.printToCell(12, 1, centerStyle, strPayMent);

        // ヘッダの枠線を出します。
        printCellLines(parHeadertable, parCellstyle, 10, 1, 4);
        // The start columns and counts given to printCellLines tile each row without gaps: column
        // 1 plus 4 reaches column 5, and column 5 plus 5 reaches column 10.
        printCellLines(parHeadertable, parCellstyle, 10, 5, 5);
        printCellLines(parHeadertable, parCellstyle, 10, 10, 13);

        printCellLines(parHeadertable, parCellstyle, 11, 1, 4);
        printCellLines(parHeadertable, parCellstyle, 11, 5, 5);
        printCellLines(parHeadertable, parCellstyle, 11, 10, 13);

        printCellLines(parHeadertable, parCellstyle, 12, 1, 4);
        // In row 12, each amount cell is merged before it is written and bordered. The currency
        // code covers columns 5-6, the rate 7-10, the payment total 11-16 and the change 17-22, so
        // the areas follow each other end to end.
        parHeadertable.spanCells(12, 5, 1, 2);
        parHeadertable.printToCell(12, 5, leftStyle, strCurrencyCode); // 通貨コード

        printCellLines(parHeadertable, parCellstyle, 12, 5, 2);
        parHeadertable.spanCells(12, 7, 1, 4);

        parHeadertable.printToCell(12, 7, rightStyle, strCurrShiTo); // レート
        printCellLines(parHeadertable, parCellstyle, 12, 7, 4);

        parHeadertable.spanCells(12, 11, 1, 6);
        parHeadertable.printToCell(12, 11, rightStyle, strPayMents);
        printCellLines(parHeadertable, parCellstyle, 12, 11, 6);

        parHeadertable.spanCells(12, 17, 1, 6);
        parHeadertable.printToCell(12, 17, rightStyle, strChange); // お釣り
        printCellLines(parHeadertable, parCellstyle, 12, 17, 6);
    }

    /* (非 Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.report.TranscationLayout#getList(java.util.Map)
     */
    @Override
    public List<Map> getList(Map<String, Object> code) {
        // Both logic objects come from the Seasar singleton container: the transaction logic by
        // component name and the search logic by type. The header lookup passes kaiCode and no
        // from the request map as Info1 and Info2.
        S2Container container = SingletonS2ContainerFactory.getContainer();
        Transaction logic = (Transaction) container.getComponent("TransactionLogic");
        InfoSearchLogic infoSearchLogic = (InfoSearchLogic) container.getComponent(InfoSearchLogic.class);
        List<Object> listHeader = null;
        List<Object> listShipCompanyName = null;
        List<Object> listPaymentAccount = null;
        String KaiCode = (String) code.get("kaiCode");
        String DenNo = (String) code.get("no");
        String[] header;
        Map<Object, String> hdrmap = new TreeMap<Object, String>();
        hdrmap.put("FindType", "TransactionHeaderInfo");
        hdrmap.put("Info1", KaiCode);
        hdrmap.put("Info2", DenNo);
        listHeader = logic.find(hdrmap);
        // If no header record is found, every field update is skipped. The currency totals, codes
        // and names keep the values they already had, and only the superclass detail rows are
        // returned.
        if (listHeader == null || listHeader.size() == 0) {
        } else {
            // 通貨コード、レート、入金合計、お釣り
            header = Util.avoidNull(listHeader.get(0)).split("'");
            // The header record is one string split on single quotes, and it must have at least 15
            // fields. Fields 11 to 14 become the currency code, rate, payment total and change.
            // The rate is formatted to 4 decimals; the other two amounts use the inherited digit
            // settings decKetaHead and decKeta0.
            strCurrencyCode = header[11];
            strCurrShiTo = NumberFormatUtil.formatNumber(header[12], 4);
            strPayMents = NumberFormatUtil.formatNumber(header[13], decKetaHead);
            strChange = NumberFormatUtil.formatNumber(header[14], decKeta0);
            String type1 = (String) code.get("type1");
            String type2 = (String) code.get("type2");
            String strShipCompanyIdForGetList = (String) code.get("shipCompanyId");
            String strPaymentAccountIdForGetList = (String) code.get("paymentAccountId");
            String opritateDate = (String) code.get("date");
            // The seven search conditions are positional: company code, ship company id, two empty
            // slots, the literal 1, another empty slot, and the operation date.
            String[] conditions = { KaiCode, strShipCompanyIdForGetList, "", "", "1", "", opritateDate };
            // SQL実行
            String daoName = "CommonSearchDao_getNameByShipMother"; // 名前構成リスト
            listShipCompanyName = infoSearchLogic.executeSearchByCondition(daoName, conditions);
            // When the search returns rows, only the first is used. It is split on slashes and its
            // second segment becomes the ship company name, so A01/Name yields Name; the result
            // must contain a slash.
            if (listShipCompanyName == null || listShipCompanyName.size() == 0) {
            } else {
                // 代理店コード + 半角のスラッシュ + 支払先
                // マスタには、半角のスラッシュが含まれているコードが存在しません
                String[] shipCompany = Util.avoidNull(listShipCompanyName.get(0)).split("/");
                //  支払先コード支払先名を設定します
                setStrShipCompanyName(Util.avoidNull(shipCompany[1]));
            }
            // The payment account search follows the same pattern, except that the date goes in
            // the fifth slot and type1 and type2 fill the last two.
            String[] conditions2 = { KaiCode, strPaymentAccountIdForGetList, "", "", opritateDate, type1, type2 };
            // SQL実行
            String daoName2 = "CommonSearchDao_getNameByReceivingAccount";
            listPaymentAccount = infoSearchLogic.executeSearchByCondition(daoName2, conditions2);
            if (listPaymentAccount == null || listPaymentAccount.size() == 0) {
            } else {
                // 代理店コード + 半角のスラッシュ + 支払先
                // マスタには、半角のスラッシュが含まれているコードが存在しません
                String[] payMentAccount = Util.avoidNull(listPaymentAccount.get(0)).split("/");
                // As with the ship company, the account name is the second slash-separated segment
                // of the first result.
                setStrPaymentAccountName(Util.avoidNull(payMentAccount[1]));
            }
            // The ids are copied from the request map, not from the search results, so they are
            // set even when a name search returns nothing.
            setStrPaymentAccountId(Util.avoidNull(strPaymentAccountIdForGetList));
            setStrShipCompanyId(Util.avoidNull(strShipCompanyIdForGetList));
        }
        // The detail rows come from the superclass getList with the same request map, called after
        // this method has filled the header fields.
        return super.getList(code);
    }

    /**
     * 支払先コードを設定します
     * 
     * @param strShipCompanyId shipCompanyId
     */
    public void setStrShipCompanyId(String strShipCompanyId) {
        this.strShipCompanyId = strShipCompanyId;
    }

    /**
     * 支払先名を設定します
     * 
     * @param strShipCompanyName strShipCompanyName
     */
    public void setStrShipCompanyName(String strShipCompanyName) {
        this.strShipCompanyName = strShipCompanyName;
    }

    /**
     * 代理店コードを設定します
     * 
     * @param strPaymentAccountId strPaymentAccountId
     */
    public void setStrPaymentAccountId(String strPaymentAccountId) {
        this.strPaymentAccountId = strPaymentAccountId;
    }

    /**
     * 代理店名を設定します
     * 
     * @param strPaymentAccountName strPaymentAccountName
     */
    public void setStrPaymentAccountName(String strPaymentAccountName) {
        this.strPaymentAccountName = strPaymentAccountName;
    }

    /**
     * 入金合計
     * 
     * @param strPayMent 入金合計
     */
    @Override
    public void setStrPayMents(String strPayMent) {
        // Writes the inherited payment total field; getList assigns the same field directly with
        // the formatted header amount.
        this.strPayMents = strPayMent;
    }

}
