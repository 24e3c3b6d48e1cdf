/*
 * Produces the billing-division master list workbook. getReport fetches rows through a container
 * component named RequestDivisionMstLogic, using a condition map. It rejects empty or oversized
 * results with a TException and passes the rows to the layout made in the constructor, returning
 * its bytes.
 */
package jp.co.zaltefen.trans.account.ar.excel;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.logic.info.MasterInfoLogic;
import jp.co.zaltefen.trans.common.except.TException;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 請求区分マスター一覧表 Logic
 * 
 */
public class RequestDivisionMstExcelLogic {

    /** 請求区分マスター一覧表 */
    private RequestDivisionMstExcel layout;

    /**
     * コンストラクタ
     * 
     * @param lang 表示用言語
     */
    public RequestDivisionMstExcelLogic(String lang) {
        // The layout lives as long as this object, so a second getReport call adds its rows to the
        // same sheet.
        layout = new RequestDivisionMstExcel(lang);
    }

    /**
     * 請求区分マスター一覧表のExcelファイルデータ作成
     * 
     * @param kaiCode 会社コード
     * @param beginReasonCode 開始コード
     * @param endReasonCode 終了コード
     * @return 実行結果
     * @throws IOException IO例外
     * @throws TException 運用例外
     */
    public byte[] getReport(String kaiCode, String beginReasonCode, String endReasonCode) throws IOException,
            TException {
        S2Container cont = SingletonS2ContainerFactory.getContainer();
        // The component is looked up by name rather than by type and then cast to MasterInfoLogic.
        MasterInfoLogic logic = (MasterInfoLogic)cont.getComponent("RequestDivisionMstLogic");

        Map<String, String> condMap = new HashMap<String, String>();
        condMap.put("kaiCode", kaiCode); // 会社コード
        condMap.put("beginReasonCode", beginReasonCode); // 開始コード
        condMap.put("endReasonCode", endReasonCode); // 終了コード

        List list = logic.find(condMap);

        // A null result and an empty result both raise W00100.
        if (list == null || list.size() == 0) {
            throw new TException("W00100"); // 出力データなし
        }

        // Capping data rows below 65535 keeps them, plus the header row, under the 65,536-row
        // limit of the .xls format.
        if (list.size() >= 65535) {
            throw new TException("W00213"); // 出力件数が65535件以上
        }

        layout.createReport(list);

        return layout.getBinary();
    }
}
