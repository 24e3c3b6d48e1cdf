/*
 * Turns a list of T_AR0030Dto records into spreadsheet rows and returns the bytes produced by
 * AccountsReceivableListExcel. The constructor fixes the company's base currency, its
 * decimal-place count and the name read from that company's master record. getReport reorders each
 * record's values by the index list from getList, inserts the currency code and hands the rows to
 * the layout. setSortByKey must be called before getReport, because the layout and getList both
 * read strSortByKey at that point.
 */
package jp.co.zaltefen.trans.account.ar.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.T_AR0030Dto;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * EXCELを出力するLogicクラス
 *
 */
public class AccountsReceivableListExcelLogic {

    private String lang;

    /**
     * Stays empty unless setSortByKey is called, and any value other than "0" selects the
     * alternate column order in getList.
     */
    private String strSortByKey = "";

    private String strKmkName = "";

    private String keyCurrency = "";

    private int digit = 0;

    /**
     * コンストラクタ
     *
     * @param lang
     * @param kaiCode
     */
    public AccountsReceivableListExcelLogic(String lang, String kaiCode) {
        this.lang = lang;
        keyCurrency = BizUtil.getBaseCurrency(kaiCode);
        digit = BizUtil.getCurrencyDigit(keyCurrency, kaiCode);
        S2Container container = SingletonS2ContainerFactory.getContainer();
        CMP_MSTDao cmpMstDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
        // The lookup may return null, and the next step then leaves strKmkName empty instead of
        // failing.
        CMP_MST cmpMstBean = cmpMstDao.getCMP_MST_ByKaicode(kaiCode);
        // 勘定科目名取得
        strKmkName = cmpMstBean != null ? Util.avoidNull(cmpMstBean.getCMP_KMK_NAME()) : "";
    }

    /**
     * EXCELを出力する
     *
     * @param recordIte
     * @return EXCELバイナリ情報
     * @throws Exception
     */
    public byte[] getReport(List recordIte) throws Exception {
        AccountsReceivableListExcel layout = new AccountsReceivableListExcel(this.lang);

        layout.setSortByKey(strSortByKey);
        layout.setKmkName(strKmkName);
        layout.setDigit(digit);

        List<List> cells = new ArrayList<List>();
        List listCol = getList();
        for (int row = 0; row < recordIte.size(); row++) {
            // 一覧情報
            T_AR0030Dto tAR0030 = (T_AR0030Dto) recordIte.get(row);
            List dataIte = tAR0030.toObjectArray();
            // 列内容
            List<String> colum = new ArrayList<String>();
            for (int col = 0; col < listCol.size(); col++) {
                int index = ((Integer) listCol.get(col)).intValue();
                colum.add(Util.avoidNull(dataIte.get(index)));
                // col 6 is the seventh output column, so the currency code always lands at output
                // position 7 whichever order produced it. Each row therefore holds 18 values: the
                // 17 indexes from getList plus the currency.
                if (col == 6) {
                    // 通貨コード追加
                    colum.add(keyCurrency);
                }
            }
            // row always equals cells.size() at this point, so this appends the row.
            cells.add(row, colum);
        }
        layout.createReport(cells);

        return layout.getBinary();
    }

    /**
     * 該当するColumnのListを取得する
     *
     * @return List
     */
    private List getList() {
        // Source indexes 0 and 1 always lead. For "0" the next five are 2 to 6; otherwise they are
        // 5, 6, 2, 3, 4, so values v0..v17 start v0, v1, v5, v6, v2, v3, v4. The tail takes the
        // even indexes 10 to 16 and then the odd indexes 7 to 17.
        List<Integer> listColum = new ArrayList<Integer>();

        listColum.add(0);
        listColum.add(1);

        // 並び順区分により列の順番を切り替える
        if ("0".equals(strSortByKey)) {
            listColum.add(2);
            listColum.add(3);
            listColum.add(4);
            listColum.add(5);
            listColum.add(6);
        } else {
            listColum.add(5);
            listColum.add(6);
            listColum.add(2);
            listColum.add(3);
            listColum.add(4);
        }
        listColum.add(10);
        listColum.add(12);
        listColum.add(14);
        listColum.add(16);
        listColum.add(7);
        listColum.add(9);
        listColum.add(11);
        listColum.add(13);
        listColum.add(15);
        listColum.add(17);
        return listColum;
    }

    /**
     * 並び順区分をセットする
     *
     * @param strSortByKey String
     */
    public void setSortByKey(String strSortByKey) {
        this.strSortByKey = strSortByKey;
    }
}
