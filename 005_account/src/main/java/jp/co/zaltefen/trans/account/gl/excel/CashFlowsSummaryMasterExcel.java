/*
 * Builds an Excel sheet of cash-flow summary master records, one row per CflSumMst, across six
 * columns. The constructor writes header row 0 and the column widths, and createReport adds record
 * rows after the last existing row. Unlike the cash-flow master sheet, KBN_FLAG here is "1", and a
 * matching display flag is shown as word C00432.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.CflSumMst;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * キャッシュフロー集計マスター Excelを作成する
 */
public class CashFlowsSummaryMasterExcel extends ExcelList {
  
  /**
   * コンストラクタ<br>
   * 本クラスを利用する場合、<br>
   * ヘッダーを作成する為にコンストラクタを実装。<br>
   *
   * @param lang 言語
   */
  public CashFlowsSummaryMasterExcel(String lang) {
    super(lang);
    // ヘッダーを変数として宣言する。
    String sumCode = getWord("C00874") + getWord("C00174");
    // sumCode and sumName are already-joined words. They sit among the word IDs and pass through
    // getWordList and getWord like the others.
    String sumName = getWord("C00874") + getWord("C00548");
    String[] HEADER_IDS = { "C00627", "C00629", sumCode, sumName, "C00776", "C01300" };
    // シート名
    String sheetName = getWord("C00872") + getWord("C00255") + getWord("C00500");
    // The sheet name and header title are built from the same three words.
    String headerTitle = getWord("C00872") + getWord("C00255") + getWord("C00500");
    this.sheet = addSheet(sheetName, headerTitle);
    // 1行目のカラムを作成する
    HSSFRow newrow = sheet.createRow(0);
    // セルの幅の調整
    setSheetWidth(sheet);
    String[] headers = getWordList(HEADER_IDS);
    for (short index = 0; index < headers.length; index++) {
      String headerText = getWord(headers[index]);
      addHeaderCell(newrow, index, headerText);
    }
  }
  
  /**
   * 区分フラグ
   */
  private String KBN_FLAG = "1";
  
  /**
   * excelに出力する内容を作成する。<br>
   * 1. 画面で検索して得た情報はパラメータのdataListで受け取る。<br>
   *    dataListの中には検索して得たデータ(CFL_SUM_MST)が含まれている<br>
   * 2. dataListの中に含まれているデータを汎用のListに入れるため、<br>
   *    Iterator型に変換する。<br>
   * 3. Iteratorの分、繰返して行を作成する。
   *
   * @param dataList 検索して得た情報が含まれているデータ一覧
   */
  public void createReport(List dataList) {
    // Row 0 holds the headers, so getLastRowNum gives 0 and records start at row 1.
    int nextRowIndex = sheet.getLastRowNum() + 1;
    
    Iterator ite = dataList.iterator();
    int i = 0;
    while (ite.hasNext()) {
      HSSFRow newrow = sheet.createRow(nextRowIndex + i);
      // Each element must be a CflSumMst, or the cast throws ClassCastException. getCFL_ODR must
      // not return null, since longValue is called on it for column 4.
      CflSumMst data = (CflSumMst) ite.next();
      // キャッシュフローコード
      addCell(newrow, (short) 0, data.getCFL_CODE());
      
      // キャッシュフロー名称
      addCell(newrow, (short) 1, data.getCFLNAME());
      
      // キャッシュフロー集計コード
      addCell(newrow, (short) 2, data.getCFL_SUM_CODE());
      
      // キャッシュフロー集計名称
      addCell(newrow, (short) 3, data.getSUMNAME());
      
      // キャッシュフロー集計順番
      addRightCell(newrow, (short) 4, NumberFormatUtil.formatNumber(data.getCFL_ODR().longValue()));
      
      // 画面表示区分
      // KBN_FLAGにセットされてる「1>表示」 →　「C00432>表示」、
      // 以外 →　「C01297>非表示」をセット。
      if (KBN_FLAG.equals(String.valueOf(data.getCFL_HYJ_KBN()))) {
        // C00432 表示
        addCenterCell(newrow, (short) 5, getWord("C00432"));
      } else {
        // C01297 非表示
        addCenterCell(newrow, (short) 5, getWord("C01297"));
      }
      
      // i is the offset from nextRowIndex, so records fill consecutive rows.
      i++;
    }
    
  }
  
  /**
   * 各カラムの幅を設定する。
   *
   * @param sheet シート
   */
  private void setSheetWidth(HSSFSheet sheet) {
    // Six widths for the six header columns, in 1/256 of a character width.
    sheet.setColumnWidth((short) 0, (short) 6000);
    sheet.setColumnWidth((short) 1, (short) 9500);
    sheet.setColumnWidth((short) 2, (short) 9500);
    sheet.setColumnWidth((short) 3, (short) 9500);
    sheet.setColumnWidth((short) 4, (short) 4500);
    sheet.setColumnWidth((short) 5, (short) 3200);
  }
  
  /** 出力用のシート */
  private HSSFSheet sheet;
}
