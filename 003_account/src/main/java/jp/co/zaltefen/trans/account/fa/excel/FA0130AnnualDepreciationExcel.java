/*
 * Builds a one-sheet Excel workbook of annual depreciation schedule lines, one row per detail
 * record. createReport first calls createSheet, which writes the header in row 0 and then calls
 * setSheetWidth. It then fills data rows from row 1 down. All three methods walk the same column
 * order and test the same FaControll flags for the optional code/name pairs, so a column added or
 * moved in one must be added or moved in the other two, or headers, data and widths drift apart.
 * Null amounts are written as zero through avoidNull.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaAnnualDepreciation;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * Layout for the detailed schedule; the sheet and cell helpers it calls come from ExcelList, and
 * the caller reads the finished bytes through getBinary after createReport.
 */
public class FA0130AnnualDepreciationExcel extends ExcelList {

    /**
     * コンストラクタ
     * 
     * @param lang
     */
    public FA0130AnnualDepreciationExcel(String lang) {
        // The language code goes unchanged to ExcelList.
        super(lang);
    }

    /**
     * Excelを構築
     * 
     * @param list
     * @param cmpMstBean
     * @param faControll
     * @param keyCurrency
     */
    public void createReport(List<FaAnnualDepreciation> list, CMP_MST cmpMstBean, FaControll faControll,
            CUR_MST keyCurrency) {
        // The sheet and its header row must exist before any data row is added, since data starts
        // directly under the header.
        HSSFSheet sheet = createSheet(cmpMstBean, faControll);

        // Row 0 holds the header, so the first written record lands in row 1.
        int row = 1;
        for (FaAnnualDepreciation bean : list) {

            // Only detail rows are written; any other row type is passed over without using up a
            // row index, so the written rows stay contiguous.
            if (bean.getROW_TYPE() != FaAnnualDepreciation.ROW_TYPE_DETAIL) {
                // ROW_TYPE 0 以外の行は出力しない
                continue;
            }

            HSSFRow r = createRow(sheet, row);

            // col advances after every cell, blank ones included, so each value stays under its
            // header even when a field is empty.
            short col = 0;

            addCell(r, col, Util.avoidNull(bean.getDEP_CODE()));
            col++;
            addCell(r, col, Util.avoidNull(bean.getDEP_NAME()));
            col++;
            addCell(r, col, Util.avoidNull(bean.getKOS_KMK_CODE()));
            col++;
            addCell(r, col, Util.avoidNull(bean.getKOS_KMK_NAME()));
            col++;
            addCell(r, col, Util.avoidNull(bean.getASSETKIND_CODE()));
            col++;
            addCell(r, col, Util.avoidNull(bean.getASSETKIND_NAME()));
            col++;

            // Each optional code/name pair is written only when its flag is on, in the order
            // isConsUse, isDetUse, isAssetGroupUse, then isKnrKbn1Use to isKnrKbn3Use; createSheet
            // and setSheetWidth test the same flags in the same order.
            if (faControll.isConsUse()) {
                addCell(r, col, Util.avoidNull(bean.getCONS_CODE()));
                col++;
                addCell(r, col, Util.avoidNull(bean.getCONS_NAME()));
                col++;
            }

            if (faControll.isDetUse()) {
                addCell(r, col, Util.avoidNull(bean.getDET_CODE()));
                col++;
                addCell(r, col, Util.avoidNull(bean.getDET_NAME()));
                col++;
            }

            if (faControll.isAssetGroupUse()) {
                addCell(r, col, Util.avoidNull(bean.getASSET_GRP_CODE()));
                col++;
                addCell(r, col, Util.avoidNull(bean.getASSET_GRP_NAME()));
                col++;
            }

            if (faControll.isKnrKbn1Use()) {
                addCell(r, col, Util.avoidNull(bean.getKNR_CODE_D_1()));
                col++;
                addCell(r, col, Util.avoidNull(bean.getKNR_NAME_D_1()));
                col++;
            }

            if (faControll.isKnrKbn2Use()) {
                addCell(r, col, Util.avoidNull(bean.getKNR_CODE_D_2()));
                col++;
                addCell(r, col, Util.avoidNull(bean.getKNR_NAME_D_2()));
                col++;
            }

            if (faControll.isKnrKbn3Use()) {
                addCell(r, col, Util.avoidNull(bean.getKNR_CODE_D_3()));
                col++;
                addCell(r, col, Util.avoidNull(bean.getKNR_NAME_D_3()));
                col++;
            }

            // 資産番号-枝番
            if (Util.isNullOrEmpty(bean.getASSET_NO())) {
                // An empty asset number gives an empty cell rather than a lone hyphen.
                addCell(r, col, "");
                col++;
            } else {
                // Number and branch are joined with a hyphen, e.g. asset 1005 with branch 3 is
                // shown as 1005-3.
                addCell(r, col, Util.avoidNull(bean.getASSET_NO()) + "-" + Util.avoidNull(bean.getASSET_SUB_NO()));
                col++;
            }
            addCell(r, col, Util.avoidNull(bean.getASSET_NAME()));
            col++;
            addDateCell(r, col, DateUtil.toYMDDate(bean.getSYUTOKU_DATE()));
            col++;
            // The life value is written as text via toString, or as a blank cell when
            // Util.isNullOrEmpty reports it null or empty.
            if (Util.isNullOrEmpty(bean.getESTIMATED_LIFE())) {
                addCell(r, col, "");
                col++;
            } else {
                addCell(r, col, bean.getESTIMATED_LIFE().toString());
                col++;
            }
            // The method code is shown by its name from FaConst, centered.
            addCenterCell(r, col, Util.avoidNull(FaConst.getDeprMethodName(bean.getDEPR_METHOD())));// 償却方法
            col++;
            // Same blank-or-toString handling as the life column.
            if (Util.isNullOrEmpty(bean.getDEPR_RATE())) {
                addCell(r, col, "");
                col++;
            } else {
                addCell(r, col, bean.getDEPR_RATE().toString());
                col++;
            }
            addDateCell(r, col, DateUtil.toYMDDate(bean.getTRANSACT_DATE()));
            col++;
            // The KBN code is likewise shown by its FaConst name, centered.
            addCenterCell(r, col, FaConst.getTradeName(bean.getTRANSACT_KBN()));
            col++;

            // 月別償却額
            addCell(r, col, avoidNull(bean.getDEPR_COST_1()).doubleValue(), keyCurrency.getDEC_KETA());
            col++;
            // Each of the twelve monthly amounts, and the yearly and closing book values after
            // them, turns null into zero through avoidNull and is passed with keyCurrency's
            // DEC_KETA; DEPR_COST_1 lands under the header for the company's CMP_KISYU month and
            // the rest follow in order.
            addCell(r, col, avoidNull(bean.getDEPR_COST_2()).doubleValue(), keyCurrency.getDEC_KETA());
            col++;
            addCell(r, col, avoidNull(bean.getDEPR_COST_3()).doubleValue(), keyCurrency.getDEC_KETA());
            col++;
            addCell(r, col, avoidNull(bean.getDEPR_COST_4()).doubleValue(), keyCurrency.getDEC_KETA());
            col++;
            addCell(r, col, avoidNull(bean.getDEPR_COST_5()).doubleValue(), keyCurrency.getDEC_KETA());
            col++;
            addCell(r, col, avoidNull(bean.getDEPR_COST_6()).doubleValue(), keyCurrency.getDEC_KETA());
            col++;
            addCell(r, col, avoidNull(bean.getDEPR_COST_7()).doubleValue(), keyCurrency.getDEC_KETA());
            col++;
            addCell(r, col, avoidNull(bean.getDEPR_COST_8()).doubleValue(), keyCurrency.getDEC_KETA());
            col++;
            addCell(r, col, avoidNull(bean.getDEPR_COST_9()).doubleValue(), keyCurrency.getDEC_KETA());
            col++;
            addCell(r, col, avoidNull(bean.getDEPR_COST_10()).doubleValue(), keyCurrency.getDEC_KETA());
            col++;
            addCell(r, col, avoidNull(bean.getDEPR_COST_11()).doubleValue(), keyCurrency.getDEC_KETA());
            col++;
            addCell(r, col, avoidNull(bean.getDEPR_COST_12()).doubleValue(), keyCurrency.getDEC_KETA());
            col++;

            // 年間償却額
            addCell(r, col, avoidNull(bean.getYEAR_DEPR_COST()).doubleValue(), keyCurrency.getDEC_KETA());
            col++;

            // 期末帳簿価額
            addCell(r, col, avoidNull(bean.getEND_BOKA_COST()).doubleValue(), keyCurrency.getDEC_KETA());
            col++;

            // Advanced only after a written row.
            row++;
        }
    }

    /**
     * シート作成
     * 
     * @param cmpMstBean
     * @param faControll
     * @return HSSFSheet
     */
    private HSSFSheet createSheet(CMP_MST cmpMstBean, FaControll faControll) {
        // Adds the sheet through ExcelList and writes one header cell for every data column
        // createReport fills.
        HSSFSheet sheet = addSheet("年間償却予定表", "年間償却予定表");

        // Header row at index 0; createReport starts its data at 1.
        HSSFRow h = sheet.createRow(0);
        int col = 0;

        addHeaderCell(h, col++, "管理部門コード");
        addHeaderCell(h, col++, "管理部門名称");
        // The third and fourth headers take their label from the company's CMP_KMK_NAME plus a
        // code or name suffix.
        addHeaderCell(h, col++, cmpMstBean.getCMP_KMK_NAME() + "コード");
        addHeaderCell(h, col++, cmpMstBean.getCMP_KMK_NAME() + "名称");

        addHeaderCell(h, col++, "資産種類コード");
        addHeaderCell(h, col++, "資産種類名称");

        if (faControll.isConsUse()) {
            addHeaderCell(h, col++, "構造用途コード");
            addHeaderCell(h, col++, "構造用途名称");
        }
        if (faControll.isDetUse()) {
            addHeaderCell(h, col++, "細目コード");
            addHeaderCell(h, col++, "細目名称");
        }
        if (faControll.isAssetGroupUse()) {
            addHeaderCell(h, col++, "資産グループコード");
            addHeaderCell(h, col++, "資産グループ名称");
        }

        if (faControll.isKnrKbn1Use()) {
            // The KNR pair headers take their labels from FaControll's KNR_NAME_1 to KNR_NAME_3
            // values.
            addHeaderCell(h, col++, faControll.getKNR_NAME_1() + "コード");
            addHeaderCell(h, col++, faControll.getKNR_NAME_1() + "名称");
        }
        if (faControll.isKnrKbn2Use()) {
            addHeaderCell(h, col++, faControll.getKNR_NAME_2() + "コード");
            addHeaderCell(h, col++, faControll.getKNR_NAME_2() + "名称");
        }
        if (faControll.isKnrKbn3Use()) {
            addHeaderCell(h, col++, faControll.getKNR_NAME_3() + "コード");
            addHeaderCell(h, col++, faControll.getKNR_NAME_3() + "名称");
        }

        addHeaderCell(h, col++, "資産番号");
        addHeaderCell(h, col++, "資産名称");
        addHeaderCell(h, col++, "取得日");
        addHeaderCell(h, col++, "耐用年数");
        addHeaderCell(h, col++, "償却方法");
        addHeaderCell(h, col++, "償却率");
        addHeaderCell(h, col++, "処理日");
        addHeaderCell(h, col++, "処理区分");
        // 期首月から12か月分
        for (int i = 0; i < 12; i++) {
            // Month labels start at the company's CMP_KISYU month and wrap past 12; with CMP_KISYU
            // 4, i 0 gives 4, i 8 gives 12, i 9 gives 13 which becomes 1, and i 11 gives 15 which
            // becomes 3, so the headers run 4月 to 12月 then 1月 to 3月. One subtraction is enough
            // while CMP_KISYU is 1 to 12.
            int month = cmpMstBean.getCMP_KISYU().intValue() + i;

            if (month > 12) {
                month = month - 12;
            }
            addHeaderCell(h, col++, month + "月償却額");
        }
        addHeaderCell(h, col++, "年間償却額");
        addHeaderCell(h, col++, "期末帳簿価額");

        // Widths are set once the header is complete, from the same flags, so the width list lines
        // up with the header columns.
        this.setSheetWidth(sheet, faControll);
        return sheet;
    }

    /**
     * シートのセル幅設定
     * 
     * @param sheet
     * @param faControll
     */
    private void setSheetWidth(HSSFSheet sheet, FaControll faControll) {
        // Widths are in POI units of 1/256 of a character, so 3800 is about 15 characters and 9500
        // about 37; code columns get the narrow width, name columns the wide one, and the asset
        // group code column is widened to 5000.
        short col = 0;

        sheet.setColumnWidth(col, (short) 3800);
        col++;
        sheet.setColumnWidth(col, (short) 9500);
        col++;
        sheet.setColumnWidth(col, (short) 3800);
        col++;
        sheet.setColumnWidth(col, (short) 9500);
        col++;
        sheet.setColumnWidth(col, (short) 3800);
        col++;
        sheet.setColumnWidth(col, (short) 9500);
        col++;

        if (faControll.isConsUse()) {
            sheet.setColumnWidth(col, (short) 3800);
            col++;
            sheet.setColumnWidth(col, (short) 9500);
            col++;
        }

        if (faControll.isDetUse()) {
            sheet.setColumnWidth(col, (short) 3800);
            col++;
            sheet.setColumnWidth(col, (short) 9500);
            col++;
        }

        if (faControll.isAssetGroupUse()) {
            sheet.setColumnWidth(col, (short) 5000);
            col++;
            sheet.setColumnWidth(col, (short) 9500);
            col++;
        }

        if (faControll.isKnrKbn1Use()) {
            sheet.setColumnWidth(col, (short) 3800);
            col++;
            sheet.setColumnWidth(col, (short) 9500);
            col++;
        }

        if (faControll.isKnrKbn2Use()) {
            sheet.setColumnWidth(col, (short) 3800);
            col++;
            sheet.setColumnWidth(col, (short) 9500);
            col++;
        }

        if (faControll.isKnrKbn3Use()) {
            sheet.setColumnWidth(col, (short) 3800);
            col++;
            sheet.setColumnWidth(col, (short) 9500);
            col++;
        }

        // 資産番号
        sheet.setColumnWidth(col, (short) 5600);
        col++;
        // 資産名称
        sheet.setColumnWidth(col, (short) 9500);
        col++;
        // 取得日
        sheet.setColumnWidth(col, (short) 4100);
        col++;
        // 耐用年数
        sheet.setColumnWidth(col, (short) 2900);
        col++;
        // 償却方法
        sheet.setColumnWidth(col, (short) 2900);
        col++;
        // 償却率
        sheet.setColumnWidth(col, (short) 3000);
        col++;
        // 処理日
        sheet.setColumnWidth(col, (short) 4100);
        col++;
        // 処理区分
        sheet.setColumnWidth(col, (short) 2900);
        col++;

        // 12か月分の償却額
        sheet.setColumnWidth(col, (short) 5100);
        // The twelve monthly columns and the two total columns after them all use 5100, about 20
        // characters.
        col++;
        sheet.setColumnWidth(col, (short) 5100);
        col++;
        sheet.setColumnWidth(col, (short) 5100);
        col++;
        sheet.setColumnWidth(col, (short) 5100);
        col++;
        sheet.setColumnWidth(col, (short) 5100);
        col++;
        sheet.setColumnWidth(col, (short) 5100);
        col++;
        sheet.setColumnWidth(col, (short) 5100);
        col++;
        sheet.setColumnWidth(col, (short) 5100);
        col++;
        sheet.setColumnWidth(col, (short) 5100);
        col++;
        sheet.setColumnWidth(col, (short) 5100);
        col++;
        sheet.setColumnWidth(col, (short) 5100);
        col++;
        sheet.setColumnWidth(col, (short) 5100);
        col++;

        // 年間償却額
        sheet.setColumnWidth(col, (short) 5100);
        col++;
        // 期末帳簿価額
        sheet.setColumnWidth(col, (short) 5100);
        col++;
    }

    /**
     * nullの場合0を返す
     * 
     * @param num
     * @return numまたは0
     */
    public BigDecimal avoidNull(BigDecimal num) {
        // Used for every amount cell so a missing value prints as 0 instead of throwing
        // NullPointerException on doubleValue.
        if (num == null) {
            return BigDecimal.ZERO;
        }
        return num;
    }

}
