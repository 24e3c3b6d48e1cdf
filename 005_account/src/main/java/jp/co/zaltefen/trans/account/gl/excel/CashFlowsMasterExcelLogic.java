package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * キャッシュフローマスター Excelを作成するロジック
 */
public class CashFlowsMasterExcelLogic {
  
  /**
   * コンストラクタ
   *
   * @param lang 言語
   * @param companyInfo 会社情報
   */
  public CashFlowsMasterExcelLogic(String lang, Map companyInfo) {
    // CashFlowsMasterExcelを取得
    layout = new CashFlowsMasterExcel(lang, companyInfo);
  }
  
  /**
   * データからExcelレポートの出力を設定
   *
   * @param dataList データ
   * @return byte a whole report data
   * @throws IOException Excelファイルなど作成できない場合発生
   */
  public byte[] getReport(List dataList) throws IOException {
    
    // Detail情報を作成する
    layout.createReport(dataList);
    // The layout is kept between calls. Calling getReport again adds the new rows below the
    // earlier ones on the same sheet.
    return layout.getBinary();
  }
  
  /** 出力用のレイアウト */
  private CashFlowsMasterExcel layout;
}
