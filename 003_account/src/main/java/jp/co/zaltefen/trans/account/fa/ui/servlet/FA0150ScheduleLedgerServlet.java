package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.FaScheduleLedger;
import jp.co.zaltefen.trans.account.fa.excel.FA0150ScheduleLedgerExcelLogic;
import jp.co.zaltefen.trans.account.fa.logic.info.FaScheduleLedgerInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaScheduleLedgerSearchCondition;
import jp.co.zaltefen.trans.account.fa.report.FA0150ScheduleLedgerReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 償却予定表サーブレットクラス
 */
public class FA0150ScheduleLedgerServlet extends TServletBase {

  /** SR-ID */
  private static final long serialVersionUID = 9214079792635678027L;

  /**
   * Passed to dispatchPDF and dispatchExcel so both output types are identified as this screen.
   */
  private static final String PROGRAM_ID = "FA0150";

  // プレビュー、excel区別Enum
  private enum OutputType {
    /**
     * These constants only choose the branch in outputLedger. doMethodPost matches EVENT against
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
        outputLedger(req, resp, OutputType.preview);
      } else if ("excel".equals(event)) {
        outputLedger(req, resp, OutputType.excel);
      }

    } catch (Exception e) {
      // Also receives the W00100 exception thrown when the search returns no rows.
      handledException(e, req, resp);
    }
  }

  /**
   * 償却予定表出力
   * 
   * @param req リクエスト
   * @param resp レスポンス
   * @param type ps:出力タイプ(preview,excel)
   * @throws Exception
   */
  private void outputLedger(HttpServletRequest req, HttpServletResponse resp, OutputType type) throws Exception {

    FaScheduleLedgerSearchCondition param = (FaScheduleLedgerSearchCondition) this.getObjectParameter(req);

    S2Container container = SingletonS2ContainerFactory.getContainer();
    FaScheduleLedgerInfoManager manager = (FaScheduleLedgerInfoManager) container
        .getComponent(FaScheduleLedgerInfoManager.class);

    List<FaScheduleLedger> list = manager.getData(param);

    // Null and empty results are treated alike: no document is built and W00100 is thrown.
    if (list != null && !list.isEmpty()) {
      // Read only once data exists, then passed to whichever logic class builds the bytes.
      String lang = this.refTServerUserInfo(req).getUserLanguage();

      if (type == OutputType.preview) {
        // プレビュー
        FA0150ScheduleLedgerReportLogic report = new FA0150ScheduleLedgerReportLogic(lang);
        byte[] bytes = report.getReport(list, param);
        this.dispatchPDF(req, resp, PROGRAM_ID, bytes);

      } else if (type == OutputType.excel) {
        // Excel
        FA0150ScheduleLedgerExcelLogic logic = new FA0150ScheduleLedgerExcelLogic(lang);
        byte[] bytes = logic.getReport(list, param);
        this.dispatchExcel(req, resp, PROGRAM_ID, bytes);
      }

    } else {
      throw new TException("W00100");
    }
  }
}
