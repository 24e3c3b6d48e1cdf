package jp.co.zaltefen.trans.account.ar.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.CashInDetailList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 入金データ明細表画面.エクセルに出力
 *
 */
public class CashInDetailListExcelLogic {

    private String lang;

    // 小数点以下の桁数
    private int digit = 0;

    /**
     * コンストラクタ
     *
     * @param lang
     * @param kaiCode
     */
    public CashInDetailListExcelLogic(String lang, String kaiCode) {
        this.lang = lang;
        // The digit count follows the company's base currency, not any per-row currency.
        digit = BizUtil.getCurrencyDigit(BizUtil.getBaseCurrency(kaiCode), kaiCode);
    }

    /**
     * EXCELを出力する
     *
     * @param recordIte
     * @param nuKesiFlag
     * @param hasKesiFlag
     * @param jogaiFlag
     * @return byte[]
     * @throws Exception
     */
    public byte[] getReport(List recordIte, String nuKesiFlag, String hasKesiFlag, String jogaiFlag) throws Exception {
        CashInDetailListExcel layout = new CashInDetailListExcel(this.lang);

        layout.setDigit(digit);

        // 消込明細
        setKesiKbn(layout, nuKesiFlag, hasKesiFlag, jogaiFlag);

        List<List> cells = new ArrayList<List>();
        // getList returns the indexes 0 to 15 in order, so toObjectArray must supply at least 16
        // values.
        List listCol = getList();

        for (int row = 0; row < recordIte.size(); row++) {
            // 入金データ明細情報
            CashInDetailList cashInDetailList = (CashInDetailList) recordIte.get(row);
            List dataIte = cashInDetailList.toObjectArray();
            // 列内容
            List<String> colum = new ArrayList<String>();
            // 入金CBK口座コード
            String cbkBnkName = "";
            // 入金CBK口座コード+入金CBK口座名称
            String cbkBnkName_s = "";
            // Only positions 4 and 7 to 15 add cells. Each row therefore holds the joined account
            // code and name followed by indexes 7 to 15, ten values in all.
            for (int col = 0; col < listCol.size(); col++) {
                int index = ((Integer) listCol.get(col)).intValue();
                // Position 2 is visited before position 4, so the code is already captured when it
                // is joined with the name.
                if (col == 2) {
                    // 入金CBK口座コード
                    cbkBnkName = Util.avoidNull(dataIte.get(index));
                }
                if (col == 4) {
                    // 入金CBK口座コード+入金CBK口座名称
                    cbkBnkName_s = Util.avoidNull(cbkBnkName) + " " + Util.avoidNull(dataIte.get(index));
                }
                // 消込フラグ
                if (col == 7 || col == 8 || col == 9 || col == 10 || col == 11 || col == 12 || col == 13 || col == 14
                    || col == 15) {
                    colum.add(Util.avoidNullNT(dataIte.get(index)));
                }
                // 入金CBK口座コード+入金CBK口座名称
                else if (col == 4) {
                    // Code and name are joined by one space, e.g. "001" and "Main" give "001
                    // Main". An empty name still leaves the trailing space.
                    colum.add(cbkBnkName_s);
                    cbkBnkName = "";
                }
            }
            // row always equals cells.size() here, so this appends.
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
        List<Integer> listColum = new ArrayList<Integer>();

        // 入金CBK口座コード
        listColum.add(0);
        // 入金依頼書票No
        listColum.add(1);
        // 入金CBK口座コード
        listColum.add(2);
        // 勘定日付
        listColum.add(3);
        // 入金CBK口座名
        listColum.add(4);
        // 入金額
        listColum.add(5);
        // 依頼者名
        listColum.add(6);
        // 入金区分
        listColum.add(7);
        // 摘要銀行
        listColum.add(8);
        // 摘要支店
        listColum.add(9);
        // 登録未消込明細
        listColum.add(10);
        // 登録消込済明細
        listColum.add(11);
        // 登録:消込
        listColum.add(12);
        // 登録:除外
        listColum.add(13);
        // 資金予定連動
        listColum.add(14);
        // 取込日付
        listColum.add(15);

        return listColum;
    }

    /**
     * 消込区分「未消込、消込済－消込有、消込済－消込除外」に対応する名称を組み立てます
     *
     * @param layout
     * @param nuKesiFlag
     * @param hasKesiFlag
     * @param jogaiFlag
     */
    public void setKesiKbn(CashInDetailListExcel layout, String nuKesiFlag, String hasKesiFlag, String jogaiFlag) {
        // Selected flags add their names in the order uncleared, cleared, excluded, each after a
        // space. With only hasKesiFlag set to "1", the text starts with a space, which is trimmed
        // when the text is set on the layout. With no flag set, it stays empty.
        String tempKesiKbn = "";
        // 未消込
        if ("1".equals(nuKesiFlag)) {
            tempKesiKbn = layout.getUnKesiKbn();
        }
        // 消込済－消込有
        if ("1".equals(hasKesiFlag)) {
            tempKesiKbn = tempKesiKbn + " " + layout.getHasKesiKbn();
        }
        // 消込済－消込除外
        if ("1".equals(jogaiFlag)) {
            tempKesiKbn = tempKesiKbn + " " + layout.getJogaiKbn();
        }
        layout.setKesiKbn(tempKesiKbn.trim());
    }
}
