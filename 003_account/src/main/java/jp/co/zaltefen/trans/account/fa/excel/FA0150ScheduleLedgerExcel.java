/*
 * Builds a single-sheet Excel (HSSF) ledger of scheduled depreciation: one header row, then one
 * row for each ledger entry whose row type is 0. createReport first calls createSheet, which
 * writes the header labels into row 0 and then calls setSheetWidth for the column widths. It then
 * fills the data rows from index 1. All three steps lay out columns in the same order and skip the
 * same code/name pairs when a usage flag on faControll is off (cons, det, asset group and knr-kbn
 * 1 to 3). Headers, widths and data cells therefore stay aligned only while the three sequences
 * match. Amount cells read null as zero through avoidNull and take the key currency's decimal
 * digit count.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaScheduleLedger;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 減価償却予定元帳Excel作成
 */
public class FA0150ScheduleLedgerExcel extends ExcelList {

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     */
    public FA0150ScheduleLedgerExcel(String lang) {
        // The language code is handed unchanged to the ExcelList base class; this class does not
        // read it itself.
        super(lang);
    }

    /**
     * 帳票作成
     * 
     * @param list データ
     * @param cmpMstBean 会社マスタ
     * @param faControll 固定資産コントロール
     * @param keyCurrency キーとなる通貨マスタ
     */
    public void createReport(List<FaScheduleLedger> list, CMP_MST cmpMstBean, FaControll faControll,
        CUR_MST keyCurrency) {

        // The header row and widths are laid out before any data row, using the same faControll,
        // so the optional pairs labelled there are the ones filled below.
        HSSFSheet sheet = createSheet(cmpMstBean, faControll);

        // Row 0 holds the headers, so data starts at row 1. row advances only when an entry is
        // written, so skipped entries leave no blank lines: entries of type 0, 1, 0 land on rows 1
        // and 2.
        int row = 1;
        // An empty list yields a sheet with only the header row. A null list throws
        // NullPointerException from the enhanced for loop.
        for (FaScheduleLedger bean : list) {
            // Only entries with row type 0 are written; any other value is skipped without output.
            if (bean.getROW_TYPE() == 0) {
                HSSFRow newrow = createRow(sheet, row);
                // column counts cells across the row. With every usage flag off a row gets 40
                // cells (indexes 0–39): 13 for the main asset and 27 for the entry. Each of the
                // cons, det and asset-group flags adds 4 cells, a pair in both halves, and each
                // knr-kbn flag adds 2, so a row has at most 58 cells.
                short column = 0;
                // 台帳名称
                addCell(newrow, column++, Util.avoidNull(bean.getBOOK_NAME()));
                // 本体
                addCell(newrow, column++, Util.avoidNull(bean.getTRUE_ASSETKIND_CODE()));
                addCell(newrow, column++, Util.avoidNull(bean.getTRUE_ASSETKIND_NAME()));
                addCell(newrow, column++, Util.avoidNull(bean.getTRUE_KNR_DEP_CODE()));
                addCell(newrow, column++, Util.avoidNull(bean.getTRUE_KNR_DEP_NAME()));
                // The main asset number is joined to its sub number with a hyphen, so base "A100"
                // with sub "2" becomes "A100-2". With no sub number only the base number is shown.
                String trueAssetNo = Util.avoidNull(bean.getTRUE_ASSET_NO());
                if (!Util.isNullOrEmpty(bean.getTRUE_ASSET_SUB_NO())) {
                    trueAssetNo += "-" + bean.getTRUE_ASSET_SUB_NO();
                }
                addCell(newrow, column++, trueAssetNo);
                addCell(newrow, column++, Util.avoidNull(bean.getTRUE_ASSET_NAME()));
                // 使用設定に応じた列
                if (faControll.isConsUse()) {
                    addCell(newrow, column++, Util.avoidNull(bean.getTRUE_CONS_CODE()));
                    addCell(newrow, column++, Util.avoidNull(bean.getTRUE_CONS_NAME()));
                }
                if (faControll.isDetUse()) {
                    addCell(newrow, column++, Util.avoidNull(bean.getTRUE_DET_CODE()));
                    addCell(newrow, column++, Util.avoidNull(bean.getTRUE_DET_NAME()));
                }
                if (faControll.isAssetGroupUse()) {
                    addCell(newrow, column++, Util.avoidNull(bean.getTRUE_ASSET_GRP_CODE()));
                    addCell(newrow, column++, Util.avoidNull(bean.getTRUE_ASSET_GRP_NAME()));
                }
                addCell(newrow, column++, Util.avoidNull(FaConst.getDeprMethodName(bean.getTRUE_DEPR_METHOD())));
                // 耐用年数
                if (Util.isNullOrEmpty(bean.getTRUE_ESTIMATED_LIFE())) {
                    addCell(newrow, column++, "");
                } else {
                    addCell(newrow, column++, bean.getTRUE_ESTIMATED_LIFE().toString()); 
                }
                // 償却率
                if (Util.isNullOrEmpty(bean.getTRUE_DEPR_RATE())) {
                    addCell(newrow, column++, "");
                } else {
                    addCell(newrow, column++, bean.getTRUE_DEPR_RATE().toString()); 
                }
                // Dates go through addDateCell, separate from the text and numeric addCell calls.
                addDateCell(newrow, column++, bean.getTRUE_SYUTOKU_DATE()); // 本体取得日
                // The limit amount becomes 0 when null, through avoidNull below, and is then
                // converted to double and written with the key currency's decimal digit count.
                addCell(newrow, column++,
                        avoidNull(bean.getTRUE_DEPR_LIMIT_AMOUNT()).doubleValue(),
                        keyCurrency.getDEC_KETA());
                // The termination year is passed as it is, with no null substitute.
                addCell(newrow, column++, bean.getTRUE_ASSET_TERMINATE_NENDO());
                // 資産番号
                String assetNo = Util.avoidNull(bean.getASSET_NO());
                if (!Util.isNullOrEmpty(bean.getASSET_SUB_NO())) {
                    assetNo += "-" + bean.getASSET_SUB_NO();
                }
                addCell(newrow, column++, assetNo);
                addCell(newrow, column++, Util.avoidNull(bean.getASSET_NAME()));
                
                addCell(newrow, column++, Util.avoidNull(FaConst.getAssetKbnChar(bean.getASSET_KBN()))); // 資産区分
                addCell(newrow, column++, Util.avoidNull(bean.getASSETKIND_CODE())); // 資産種類コード
                addCell(newrow, column++, Util.avoidNull(bean.getASSETKIND_NAME())); // 資産種類名称
                // 使用設定に応じた列
                if (faControll.isConsUse()) {
                    addCell(newrow, column++, Util.avoidNull(bean.getCONS_CODE())); // 構造用途コード
                    addCell(newrow, column++, Util.avoidNull(bean.getCONS_NAME())); // 構造用途名称
                }
                if (faControll.isDetUse()) {
                    addCell(newrow, column++, Util.avoidNull(bean.getDET_CODE())); // 細目コード
                    addCell(newrow, column++, Util.avoidNull(bean.getDET_NAME())); // 細目名称
                }
                if (faControll.isAssetGroupUse()) {
                    addCell(newrow, column++, Util.avoidNull(bean.getASSET_GRP_CODE())); // 資産グループコード
                    addCell(newrow, column++, Util.avoidNull(bean.getASSET_GRP_NAME())); // 資産グループ名称
                }
                // knrkbn
                if (faControll.isKnrKbn1Use()) {
                    addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_1())); // 管理区分1コード
                    addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_1())); // 管理区分1名称
                }
                if (faControll.isKnrKbn2Use()) {
                    addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_2())); // 管理区分2コード
                    addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_2())); // 管理区分2名称
                }
                if (faControll.isKnrKbn3Use()) {
                    addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_3())); // 管理区分3コード
                    addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_3())); // 管理区分3名称
                }
                addCell(newrow, column++, Util.avoidNull(bean.getITEM_1())); // 項目1
                addCell(newrow, column++, Util.avoidNull(bean.getITEM_2())); // 項目2
                addCell(newrow, column++, Util.avoidNull(bean.getITEM_3())); // 項目3
                addCell(newrow, column++, Util.avoidNull(bean.getITEM_4())); // 項目4
                // 新旧区分
                addCell(newrow, column++, FaConst.getUseKbnName(bean.getUSE_KBN()));
                addDateCell(newrow, column++, bean.getSYUTOKU_DATE()); // 取得日付
                addCell(newrow, column++, bean.getNENDO()); // 適用年度
                addDateCell(newrow, column++, bean.getTRANSACT_DATE()); // 適用日付
                addCell(newrow, column++, FaConst.getTradeName(bean.getTRANSACT_KBN())); // 適用
                addCell(newrow, column++, Util.avoidNull(FaConst.getDeprMethodName(bean.getDEPR_METHOD())));// 償却方法
                if (Util.isNullOrEmpty(bean.getESTIMATED_LIFE())) {
                    addCell(newrow, column++, "");// 耐用年数
                } else {
                    addCell(newrow, column++, bean.getESTIMATED_LIFE().toString());// 耐用年数
                }
                if (Util.isNullOrEmpty(bean.getDEPR_RATE())) {
                    addCell(newrow, column++, "");// 償却率
                } else {
                    addCell(newrow, column++, bean.getDEPR_RATE().toString());// 償却率
                }
                // Every amount from here on follows the same rule: null becomes 0, the value is
                // converted to double, and it is written with the key currency's decimals. Only
                // the depreciation month count is written without that conversion. keyCurrency is
                // dereferenced only for rows actually written.
                addCell(newrow, column++, avoidNull(bean.getSYUTOKU_COST()).doubleValue(), keyCurrency.getDEC_KETA()); // 取得価額
                addCell(newrow,
                        column++,
                        avoidNull(bean.getINC_DEC_SYUTOKU_COST()).doubleValue(),
                        keyCurrency.getDEC_KETA()); // 取得価額の増減
                addCell(newrow, column++, avoidNull(bean.getBEGIN_COST()).doubleValue(), keyCurrency.getDEC_KETA()); // 期首帳簿価額
                addCell(newrow, column++, bean.getDEPR_MONTH());// 償却月数
                addCell(newrow, column++, avoidNull(bean.getBASE_COST()).doubleValue(), keyCurrency.getDEC_KETA());// 算定基礎額
                addCell(newrow, column++, avoidNull(bean.getANN_DEPR_AMOUNT()).doubleValue(), keyCurrency.getDEC_KETA());// 当年度償却限度額
                addCell(newrow, column++, avoidNull(bean.getYTD_DEPR_AMOUNT()).doubleValue(), keyCurrency.getDEC_KETA());// 当年度償却実施額
                addCell(newrow, column++,
                        avoidNull(bean.getINC_DEC_BOKA_AMOUNT()).doubleValue(), keyCurrency.getDEC_KETA());// 増加減少帳簿価額
                addCell(newrow, column++, avoidNull(bean.getNOW_AMOUNT()).doubleValue(), keyCurrency.getDEC_KETA());// 現在帳簿価額
                addCell(newrow, column++, avoidNull(bean.getLTD_DEPR_AMOUNT()).doubleValue(), keyCurrency.getDEC_KETA());// 減価償却累計額
                // row is advanced only inside the type-0 branch, so the next written entry goes on
                // the next physical row.
                row++;
            }
        }
    }

    /**
     * シートの作成
     * 
     * @param cmpMstBean 会社マスタ
     * @param faControll 固定資産コントロール
     * @return シート
     */
    private HSSFSheet createSheet(CMP_MST cmpMstBean, FaControll faControll) {
        // The same label is used for both arguments of the sheet.
        HSSFSheet sheet = addSheet("固定資産元帳", "固定資産元帳");
        // Row 0 is reserved for headers; createReport starts its data at row 1.
        HSSFRow headRow = sheet.createRow(0);
        int column = 0;
        // 本体
        addHeaderCell(headRow, column++, "台帳名称");
        addHeaderCell(headRow, column++, "本体資産種類コード");
        addHeaderCell(headRow, column++, "本体資産種類名称");
        addHeaderCell(headRow, column++, "本体管理部門コード");
        addHeaderCell(headRow, column++, "本体管理部門名称");
        addHeaderCell(headRow, column++, "本体資産番号");
        addHeaderCell(headRow, column++, "本体資産名称");
        // These are the same optional pairs, in the same order, as the data cells in createReport
        // and the widths in setSheetWidth.
        if (faControll.isConsUse()) {
            addHeaderCell(headRow, column++, "本体構造用途コード");
            addHeaderCell(headRow, column++, "本体構造用途名称");
        }
        if (faControll.isDetUse()) {
            addHeaderCell(headRow, column++, "本体細目コード");
            addHeaderCell(headRow, column++, "本体細目名称");
        }
        if (faControll.isAssetGroupUse()) {
            addHeaderCell(headRow, column++, "本体資産グループコード");
            addHeaderCell(headRow, column++, "本体資産グループ名称");
        }
        addHeaderCell(headRow, column++, "本体償却方法");
        addHeaderCell(headRow, column++, "本体耐用年数");
        addHeaderCell(headRow, column++, "本体償却率");
        addHeaderCell(headRow, column++, "本体取得日付");
        addHeaderCell(headRow, column++, "本体償却可能残存限度額");
        addHeaderCell(headRow, column++, "本体償却終了予定年度");

        addHeaderCell(headRow, column++, "資産番号");
        addHeaderCell(headRow, column++, "資産名称");
        addHeaderCell(headRow, column++, "資産区分");
        addHeaderCell(headRow, column++, "資産種類コード"); // 資産種類コード
        addHeaderCell(headRow, column++, "資産種類名称"); // 資産種類名称
        if (faControll.isConsUse()) {
            addHeaderCell(headRow, column++, "構造用途コード"); // 構造用途コード
            addHeaderCell(headRow, column++, "構造用途名称"); // 構造用途名称
        }
        if (faControll.isDetUse()) {
            addHeaderCell(headRow, column++, "細目コード"); // 細目コード
            addHeaderCell(headRow, column++, "細目名称"); // 細目名称
        }
        if (faControll.isAssetGroupUse()) {
            addHeaderCell(headRow, column++, "資産グループコード"); // 資産グループコード
            addHeaderCell(headRow, column++, "資産グループ名称"); // 資産グループ名称
        }
        // The knr-kbn headers take their text from the control's KNR_NAME values plus a code or
        // name suffix, so these column titles follow the configured category names.
        if (faControll.isKnrKbn1Use()) {
            addHeaderCell(headRow, column++, faControll.getKNR_NAME_1() + "コード"); // 管理区分コード用
            addHeaderCell(headRow, column++, faControll.getKNR_NAME_1() + "名称"); // 管理区分名称用
        }
        if (faControll.isKnrKbn2Use()) {
            addHeaderCell(headRow, column++, faControll.getKNR_NAME_2() + "コード"); // 管理区分コード用
            addHeaderCell(headRow, column++, faControll.getKNR_NAME_2() + "名称"); // 管理区分名称用
        }
        if (faControll.isKnrKbn3Use()) {
            addHeaderCell(headRow, column++, faControll.getKNR_NAME_3() + "コード"); // 管理区分コード用
            addHeaderCell(headRow, column++, faControll.getKNR_NAME_3() + "名称"); // 管理区分名称用
        }
        addHeaderCell(headRow, column++, "項目1"); // 項目1
        addHeaderCell(headRow, column++, "項目2"); // 項目2
        addHeaderCell(headRow, column++, "項目3"); // 項目3
        addHeaderCell(headRow, column++, "項目4"); // 項目4
        addHeaderCell(headRow, column++, "新旧区分");
        addHeaderCell(headRow, column++, "取得日付");
        addHeaderCell(headRow, column++, "適用年度");
        addHeaderCell(headRow, column++, "適用日付");
        addHeaderCell(headRow, column++, "適用");
        addHeaderCell(headRow, column++, "償却方法");
        addHeaderCell(headRow, column++, "耐用年数");
        addHeaderCell(headRow, column++, "償却率");
        addHeaderCell(headRow, column++, "取得価額");
        addHeaderCell(headRow, column++, "取得価額の増減");
        addHeaderCell(headRow, column++, "期首帳簿価額");
        addHeaderCell(headRow, column++, "償却月数");
        addHeaderCell(headRow, column++, "算定基礎額");
        addHeaderCell(headRow, column++, "当年度償却限度額");
        addHeaderCell(headRow, column++, "当年度償却実施額");
        addHeaderCell(headRow, column++, "増加減少帳簿価額");
        addHeaderCell(headRow, column++, "現在帳簿価額");
        addHeaderCell(headRow, column++, "減価償却累計額");

        // Widths are set once all headers exist and use the same flags, so each width lines up
        // with the header at the same index.
        setSheetWidth(sheet, faControll);
        return sheet;
    }

    /**
     * 列幅の設定
     * 
     * @param sheet シート
     * @param faControll 固定資産コントロール
     */
    private void setSheetWidth(HSSFSheet sheet, FaControll faControll) {
        // POI measures widths in 1/256 of a character width, so 2000, 3800, 5100 and 9500 come to
        // about 7.8, 14.8, 19.9 and 37.1 characters.
        short column = 0;
        // The first width is for the book name column. The sequence below mirrors createSheet
        // column by column, with names wider than codes.
        sheet.setColumnWidth(column++, (short) 2000);
        sheet.setColumnWidth(column++, (short) 3800);
        sheet.setColumnWidth(column++, (short) 9500);
        sheet.setColumnWidth(column++, (short) 3800);
        sheet.setColumnWidth(column++, (short) 9500);
        sheet.setColumnWidth(column++, (short) 3800);
        sheet.setColumnWidth(column++, (short) 9500);
        if (faControll.isConsUse()) {
            sheet.setColumnWidth(column++, (short) 3800);
            sheet.setColumnWidth(column++, (short) 9500);
        }
        if (faControll.isDetUse()) {
            sheet.setColumnWidth(column++, (short) 3800);
            sheet.setColumnWidth(column++, (short) 9500);
        }
        if (faControll.isAssetGroupUse()) {
            sheet.setColumnWidth(column++, (short) 3800);
            sheet.setColumnWidth(column++, (short) 9500);
        }
        // These six widths cover the main asset's depreciation method through its termination
        // year, with the wider 5100 for the limit amount.
        sheet.setColumnWidth(column++, (short) 9500);
        sheet.setColumnWidth(column++, (short) 3800);
        sheet.setColumnWidth(column++, (short) 3800);
        sheet.setColumnWidth(column++, (short) 3800);
        sheet.setColumnWidth(column++, (short) 5100);
        sheet.setColumnWidth(column++, (short) 3800);
        sheet.setColumnWidth(column++, (short) 3800);
        sheet.setColumnWidth(column++, (short) 9500);
        // A narrow width for the asset kbn column, between the asset name and the asset kind code.
        sheet.setColumnWidth(column++, (short) 2000);
        sheet.setColumnWidth(column++, (short) 3800);
        sheet.setColumnWidth(column++, (short) 9500);
        if (faControll.isConsUse()) {
            sheet.setColumnWidth(column++, (short) 3800);
            sheet.setColumnWidth(column++, (short) 9500);
        }
        if (faControll.isDetUse()) {
            sheet.setColumnWidth(column++, (short) 3800);
            sheet.setColumnWidth(column++, (short) 9500);
        }
        if (faControll.isAssetGroupUse()) {
            sheet.setColumnWidth(column++, (short) 3800);
            sheet.setColumnWidth(column++, (short) 9500);
        }
        // The knr-kbn widths exist only in the entry half, matching the headers and cells for the
        // three knr-kbn flags.
        if (faControll.isKnrKbn1Use()) {
            sheet.setColumnWidth(column++, (short) 3800);
            sheet.setColumnWidth(column++, (short) 9500);
        }
        if (faControll.isKnrKbn2Use()) {
            sheet.setColumnWidth(column++, (short) 3800);
            sheet.setColumnWidth(column++, (short) 9500);
        }
        if (faControll.isKnrKbn3Use()) {
            sheet.setColumnWidth(column++, (short) 3800);
            sheet.setColumnWidth(column++, (short) 9500);
        }
        sheet.setColumnWidth(column++, (short) 3800);
        sheet.setColumnWidth(column++, (short) 3800);
        sheet.setColumnWidth(column++, (short) 3800);
        sheet.setColumnWidth(column++, (short) 3800);
        // From here the widths are for use kbn, acquisition date, year, applied date, transaction,
        // depreciation method, life and rate, then three amounts, the narrow month count and six
        // more amounts.
        sheet.setColumnWidth(column++, (short) 2000);
        sheet.setColumnWidth(column++, (short) 3800);
        sheet.setColumnWidth(column++, (short) 3800);
        sheet.setColumnWidth(column++, (short) 3800);
        sheet.setColumnWidth(column++, (short) 5100);
        sheet.setColumnWidth(column++, (short) 9500);
        sheet.setColumnWidth(column++, (short) 3800);
        sheet.setColumnWidth(column++, (short) 3800);
        sheet.setColumnWidth(column++, (short) 5100);
        sheet.setColumnWidth(column++, (short) 5100);
        sheet.setColumnWidth(column++, (short) 5100);
        sheet.setColumnWidth(column++, (short) 2000);
        sheet.setColumnWidth(column++, (short) 5100);
        sheet.setColumnWidth(column++, (short) 5100);
        sheet.setColumnWidth(column++, (short) 5100);
        sheet.setColumnWidth(column++, (short) 5100);
        sheet.setColumnWidth(column++, (short) 5100);
        sheet.setColumnWidth(column++, (short) 5100);
    }

    /**
     * nullを0に変更する
     * 
     * @param value 入力値
     * @return nullなら0.それ以外は入力値
     */
    public BigDecimal avoidNull(BigDecimal value) {
        // Returns BigDecimal.ZERO for null so that callers can call doubleValue() without a null
        // check and amount cells show 0. A non-null value is returned as the same instance.
        if (value == null) {
            // 0を返す
            return BigDecimal.ZERO;
        } else {
            return value;
        }
    }
}
