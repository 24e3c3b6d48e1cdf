/*
 * Builds an Excel sheet of cash-flow master records, one row per CflMst. The constructor creates
 * the sheet, sets eleven column widths and writes the header row at row 0. createReport then adds
 * one row per record below any rows already there, and the inherited getBinary returns the
 * workbook. Coded fields such as the debit/credit and usage flags are written as localized words,
 * chosen by comparing the field's text with KBN_FLAG.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.CflMst;
import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * キャッシュフローマスター Excelを作成する
 */
public class CashFlowsMasterExcel extends ExcelList {
  
  /**
   * コンストラクタ<br>
   * 本クラスを利用する場合、<br>
   * ヘッダーを作成する為にコンストラクタを実装。<br>
   *
   * @param lang 言語
   * @param companyInfo 会社情報
   */
  public CashFlowsMasterExcel(String lang, Map companyInfo) {
    // The inherited helpers getWord, getWordList and addSheet are called below, so the superclass
    // is given the language first.
    super(lang);
    // ヘッダーを変数として宣言する。
    // String.valueOf turns a missing "kmkName" entry into the text "null" instead of throwing.
    String kmkname = String.valueOf(companyInfo.get("kmkName"));
    // There are eleven entries, one for each of columns 0 to 10 written in createReport. The fifth
    // entry is the account name taken from companyInfo, not a word ID, yet it goes through the
    // same getWordList and getWord calls as the IDs.
    String[] HEADER_IDS =
        { "C00627", "C00628", "C00629", "C00630", kmkname, "C01300", "C01140", "C00825", "C01148", "C01206", "C01064" };
    // シート名
    String sheetName = getWord("C00872") + getWord("C00500");
    // キャッシュフローマスター
    String headerTitle = getWord("C00872") + getWord("C00500");
    // addSheet receives the same text as sheet name and header title; the returned sheet is kept
    // in the field for createReport.
    this.sheet = addSheet(sheetName, headerTitle);
    // 1行目のカラムを作成する
    HSSFRow newrow = sheet.createRow(0);
    // セルの幅の調整
    setSheetWidth(sheet);
    String[] headers = getWordList(HEADER_IDS);
    // index is a short because addHeaderCell takes the column as a short; headers[0] lands in
    // column 0 and so on, lining up with the data columns.
    for (short index = 0; index < headers.length; index++) {
      String headerText = getWord(headers[index]);
      addHeaderCell(newrow, index, headerText);
    }
  }
  /**
   * 区分フラグ
   */
  private String KBN_FLAG = "0";
  /**
   * excelに出力する内容を作成する。<br>
   * 1. 画面で検索して得た情報はパラメータのdataListで受け取る。<br>
   *    dataListの中には検索して得たデータ(CFL_MST)が含まれている<br>
   * 2. dataListの中に含まれているデータを汎用のListに入れるため、<br>
   *    Iterator型に変換する。<br>
   * 3. Iteratorの分、繰返して行を作成する。
   *
   * @param dataList 検索して得た情報が含まれているデータ一覧
   */
  public void createReport(List dataList) {
    // With only the header row present, getLastRowNum returns 0, so the first record goes to row
    // 1; a second call adds its rows after those of the first.
    int nextRowIndex = sheet.getLastRowNum() + 1;
    
    // Every element must be a CflMst, or the cast below throws ClassCastException; an empty list
    // adds no rows.
    Iterator ite = dataList.iterator();
    int i = 0;
    while (ite.hasNext()) {
      // Rows are nextRowIndex + i, so three records after the header fill rows 1, 2 and 3.
      HSSFRow newrow = sheet.createRow(nextRowIndex + i);
      CflMst data = (CflMst) ite.next();
      // キャッシュフローコード
      addCell(newrow, (short) 0, data.getCFL_CODE());
      
      // キャッシュフロー名称
      addCell(newrow, (short) 1, data.getCFL_NAME());
      
      // キャッシュフロー名称（カナ）
      addCell(newrow, (short) 2, data.getCFL_NAME_K());
      
      // キャッシュフロー名称（略称）
      addCell(newrow, (short) 3, data.getCFL_NAME_S());
      
      // 勘定科目コード
      addCell(newrow, (short) 4, data.getKMK_CODE());
      
      // 借方区分
      if (KBN_FLAG.equals(String.valueOf(data.getGAKU_HYG_KBN()))) {
        // C01573 0:貸方
        addCenterCell(newrow, (short) 5, getWord("C01573"));
      } else {
        // C01574 1:借方
        addCenterCell(newrow, (short) 5, getWord("C01574"));
      }
      // 資金繰り使用区分
      if (KBN_FLAG.equals(String.valueOf(data.getCFL_KBN()))) {
        // C01005 使用する
        addCenterCell(newrow, (short) 6, getWord("C01005"));
      } else {
        // C01063 使用しない
        addCenterCell(newrow, (short) 6, getWord("C01063"));
      }
      // 相殺科目コード
      addCell(newrow, (short) 7, data.getZGN_CODE());
      
      // 集計区分
      if (KBN_FLAG.equals(String.valueOf(data.getSUM_KBN()))) {
        // C01275 計算
        addCenterCell(newrow, (short) 8, getWord("C01275"));
      } else {
        // C00255 集計
        addCenterCell(newrow, (short) 8, getWord("C00255"));
      }
      // 消費税区分
      if (KBN_FLAG.equals(String.valueOf(data.getZEI_CNT_KBN()))) {
        // C00372 すべて含む
        addCenterCell(newrow, (short) 9, getWord("C00372"));
      } else {
        // C01205 消費税のみ含む
        addCenterCell(newrow, (short) 9, getWord("C01205"));
      }
      // 資金繰り区分
      if (KBN_FLAG.equals(String.valueOf(data.getCASH_CNT_KBN()))) {
        // C00372 すべて含む
        addCenterCell(newrow, (short) 10, getWord("C00372"));
      } else {
        // Any CASH_CNT_KBN whose text is not "0" gets word C01065, including a null field, which
        // String.valueOf turns into "null".
        addCenterCell(newrow, (short) 10, getWord("C01065"));
      }
      
      // i is the offset from nextRowIndex, so each record gets the row after the previous one.
      i++;
    }
    
  }
  
  /**
   * 各カラムの幅を設定
   *
   * @param sheet シート
   */
  private void setSheetWidth(HSSFSheet sheet) {
    // Widths are in 1/256 of a character width, so 7000 is about 27 characters; the eleven widths
    // cover the eleven header columns.
    sheet.setColumnWidth((short) 0, (short) 7000);
    sheet.setColumnWidth((short) 1, (short) 12000);
    sheet.setColumnWidth((short) 2, (short) 6000);
    sheet.setColumnWidth((short) 3, (short) 7000);
    sheet.setColumnWidth((short) 4, (short) 4000);
    sheet.setColumnWidth((short) 5, (short) 6000);
    sheet.setColumnWidth((short) 6, (short) 3000);
    sheet.setColumnWidth((short) 7, (short) 3700);
    sheet.setColumnWidth((short) 8, (short) 3200);
    sheet.setColumnWidth((short) 9, (short) 7000);
    sheet.setColumnWidth((short) 10, (short) 8500);
  }
  
  /** 出力用のシート */
  private HSSFSheet sheet;
}
