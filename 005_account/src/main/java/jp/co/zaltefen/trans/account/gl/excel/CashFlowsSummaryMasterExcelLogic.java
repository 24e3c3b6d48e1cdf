package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.List;

/**
 * キャッシュフロー集計マスター Excelを作成するロジック
 */
public class CashFlowsSummaryMasterExcelLogic {
  
  /**
   * コンストラクタ
   *
   * @param lang 言語
   */
  public CashFlowsSummaryMasterExcelLogic(String lang) {
    // CashFlowsSummaryMasterExcelを取得
    layout = new CashFlowsSummaryMasterExcel(lang);
  }
  
  /**
   * データからExcelレポートの出力を設定する。
   *
   * @param dataList データ
   * @return byte a whole report data
   * @throws IOException Excelファイルなど作成できない場合発生
   */
  public byte[] getReport(List dataList) throws IOException {
    
    // Detail情報を作成する
    layout.createReport(dataList);
    // The layout is kept between calls. Calling getReport again adds rows below the earlier ones.
    return layout.getBinary();
  }
  
  /** 出力用のレイアウト */
  private CashFlowsSummaryMasterExcel layout;
}
