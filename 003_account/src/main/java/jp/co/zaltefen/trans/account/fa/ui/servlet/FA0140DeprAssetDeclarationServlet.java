package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.FaDeprAssetDeclaration;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDeprAssetDeclarationInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDeprAssetDeclarationSearchCondition;
import jp.co.zaltefen.trans.account.fa.report.FA0140DeprAssetDeclarationReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 減価償却資産の取得価格等の明細書サーブレットクラス
 */
public class FA0140DeprAssetDeclarationServlet extends TServletBase {

  /** SR-ID */
  private static final long serialVersionUID = 1310752205781887643L;

  /**
   * Passed to dispatchPDF to identify this screen.
   */
  private static final String PROGRAM_ID = "FA0140";

  @Override
  protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
    try {
      // Only preview is handled. Any other or missing EVENT produces no output, and the
      // literal-first equals cannot throw on null.
      String event = Util.avoidNull(req.getParameter("EVENT"));

      if ("preview".equals(event)) {
        // プレビュー
        preview(req, resp);
      }

    } catch (Exception e) {
      // Also receives the I00022 exception thrown when the search returns no rows.
      handledException(e, req, resp);
    }
  }

  /**
   * 減価償却資産の取得価格等の明細書出力
   * 
   * @param req リクエスト
   * @param resp レスポンス
   * @throws Exception
   */
  private void preview(HttpServletRequest req, HttpServletResponse resp) throws Exception {

    FaDeprAssetDeclarationSearchCondition param = (FaDeprAssetDeclarationSearchCondition) this.getObjectParameter(req);

    S2Container container = SingletonS2ContainerFactory.getContainer();
    FaDeprAssetDeclarationInfoManager manager = (FaDeprAssetDeclarationInfoManager) container
        .getComponent(FaDeprAssetDeclarationInfoManager.class);

    List<FaDeprAssetDeclaration> list = manager.getData(param);

    // A null or empty list raises I00022. This is a different code from the W00100 used by the
    // annual and schedule outputs.
    if (list != null && !list.isEmpty()) {
      // Read only after data exists and passed to the report logic.
      String lang = this.refTServerUserInfo(req).getUserLanguage();
      FA0140DeprAssetDeclarationReportLogic report = new FA0140DeprAssetDeclarationReportLogic(lang);
      byte[] bytes = report.getReport(list, param);
      this.dispatchPDF(req, resp, PROGRAM_ID, bytes);
    } else {
      throw new TException("I00022");
    }
  }
}
