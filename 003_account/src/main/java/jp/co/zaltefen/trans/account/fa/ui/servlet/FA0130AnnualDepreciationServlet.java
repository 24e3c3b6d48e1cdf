package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.FaAnnualDepreciation;
import jp.co.zaltefen.trans.account.fa.excel.FA0130AnnualDepreciationExcelLogic;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAnnualDepreciationInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAnnualDepreciationSearchCondition;
import jp.co.zaltefen.trans.account.fa.report.FA0130AnnualDepreciationReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 年間償却集計表サーブレットクラス
 */
public class FA0130AnnualDepreciationServlet extends TServletBase {

  /** SR-ID */
  private static final long serialVersionUID = 4415385110841825311L;

  /**
   * Passed to dispatchPDF and dispatchExcel so both output types are identified as this screen.
   */
  private static final String PROGRAM_ID = "FA0130";

  // プレビュー、excel区別Enum
  private enum OutputType {
    /**
     * These constants only choose the branch in outputYearDepr. doMethodPost matches EVENT against
     * string literals, so renaming them does not change which events are accepted.
     */
    preview, excel
  };

  @Override
  protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
    try {
      // The literal-first equals cannot throw on a null EVENT. Any value other than preview or
      // excel produces no output.
      String event = Util.avoidNull(req.getParameter("EVENT"));

      if ("preview".equals(event)) {
        outputYearDepr(req, resp, OutputType.preview);
      } else if ("excel".equals(event)) {
        outputYearDepr(req, resp, OutputType.excel);
      }

    } catch (Exception e) {
      // Also receives the W00100 exception thrown when the search returns no rows.
      handledException(e, req, resp);
    }
  }

  /**
   * 年間償却集計表出力
   * 
   * @param req リクエスト
   * @param resp レスポンス
   * @param type ps:出力タイプ(preview,excel)
   * @throws Exception
   */
  private void outputYearDepr(HttpServletRequest req, HttpServletResponse resp, OutputType type) throws Exception {

    FaAnnualDepreciationSearchCondition param = (FaAnnualDepreciationSearchCondition) this.getObjectParameter(req);

    S2Container container = SingletonS2ContainerFactory.getContainer();
    FaAnnualDepreciationInfoManager manager = (FaAnnualDepreciationInfoManager) container
        .getComponent(FaAnnualDepreciationInfoManager.class);

    List<FaAnnualDepreciation> list = manager.getData(param);

    // Null and empty results are treated alike: no document is built and W00100 is thrown.
    if (list != null && !list.isEmpty()) {
      // Read only once data exists, then passed to whichever logic class builds the bytes.
      String lang = this.refTServerUserInfo(req).getUserLanguage();

      if (type == OutputType.preview) {
        // プレビュー
        FA0130AnnualDepreciationReportLogic report = new FA0130AnnualDepreciationReportLogic(lang);
        byte[] bytes = report.getReport(list, param);
        this.dispatchPDF(req, resp, PROGRAM_ID, bytes);

      } else if (type == OutputType.excel) {
        // Excel
        FA0130AnnualDepreciationExcelLogic logic = new FA0130AnnualDepreciationExcelLogic(lang);
        byte[] bytes = logic.getReport(list, param);
        this.dispatchExcel(req, resp, PROGRAM_ID, bytes);
      }
    } else {
      throw new TException("W00100");
    }
  }
}
