/*
 * Lays out the revenue input PDF with title word C01775. setDocument cuts the detail rows into
 * groups of six, one page each, and printFlow prints the common header followed by that group's
 * detail table. No extra header rows are added on top of the superclass header.
 */
package jp.co.zaltefen.trans.agency.hb.logic.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

public class AgencyRevenueInputReport extends TranscationLayout {

    /**
     * @param lang 言語ID
     * @param isDirect プレビュー画面表示true,かダウンロード処理false
     * @throws TException
     */
    public AgencyRevenueInputReport(String lang, boolean isDirect) throws TException {
        super(lang, isDirect);
    }

    /* (非 Javadoc)
     * @see jp.co.zaltefen.trans.agency.hb.logic.report.TranscationLayout#setDocument(java.util.List)
     */
    @Override
    public void setDocument(List dataList) throws TException {
        // A failure anywhere during layout, such as an element that is not a Map, is rethrown as
        // TException W00112 with the cause attached.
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
                // For 7 rows the loop runs at i = 0 and i = 6. The second group starts a new page,
                // and its end of 11 is clamped to 6.
                if (i != 0) {
                    flow.newPage();
                }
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
     * 帳票オブジェクトに設定
     * 
     * @param flow
     * @param datas
     * @param start
     * @param end
     */
    protected void printFlow(JCFlow flow, Map[] datas, int start, int end) {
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
        strTitle = getWord("C01775");

        // The title is set before this call. true is passed as the third argument, as in the
        // expense transfer report.
        super.createHeader(parHeadertable, parCellstyle, true);

    }
}
