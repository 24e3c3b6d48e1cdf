package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.FaConstructionMst;
import jp.co.zaltefen.trans.account.fa.excel.MF0030FaConstructionMasterExcelLogic;
import jp.co.zaltefen.trans.account.fa.logic.info.FaConstructionInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaConstructionMasterSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 工種マスターサーブレットクラス
 */
public class MF0030FaConstructionMasterServlet extends TServletBase {

  /** SR-ID */
  private static final long serialVersionUID = 6601554595916631959L;

  /**
   * Passed to dispatchExcel. It is also written into PRG_ID on every bean saved by
   * entryFaConstructionMaster.
   */
  private static final String PROGRAM_ID = "MF0030";

  @Override
  protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
    try {
      // Four event names are recognised. Anything else, including a missing EVENT, leaves the
      // request with nothing dispatched.
      String event = Util.avoidNull(req.getParameter("EVENT"));

      if ("getFaConstructionMasterData".equals(event)) {
        // 工種マスター一覧データ取得
        getFaConstructionMasterData(req, resp);
      } else if ("deleteFaConstructionMasterData".equals(event)) {
        // 工種マスター削除
        deleteFaConstructionMasterData(req, resp);
      } else if ("outputFaConstructionMasterData".equals(event)) {
        // 工種マスター一覧データを出力
        outputFaConstructionMasterData(req, resp);
      } else if ("entryFaConstructionMaster".equals(event)) {
        // 工種マスターを登録する。
        entryFaConstructionMaster(req, resp);
      }
    } catch (Exception e) {
      // Catches exceptions from every handler, including W00100 from the Excel output.
      handledException(e, req, resp);
    }
  }

  /**
   * 工種マスター一覧データ取得
   * 
   * @param req リクエスト
   * @param resp レスポンス
   * @throws Exception
   */
  private void getFaConstructionMasterData(HttpServletRequest req, HttpServletResponse resp) throws Exception {

    // 検索条件の取得
    FaConstructionMasterSearchCondition condition = (FaConstructionMasterSearchCondition) this.getObjectParameter(req);

    // 工種マスター一覧データ取得
    List<FaConstructionMst> list = getFaConstructionMasterData(condition);

    // Dispatched even when null or empty. Only the Excel output treats no rows as an error.
    this.dispatchResultObject(req, resp, list);
  }

  /**
   * 工種マスター削除
   * 
   * @param req リクエスト
   * @param resp レスポンス
   * @throws Exception
   */
  private void deleteFaConstructionMasterData(HttpServletRequest req, HttpServletResponse resp) throws Exception {

    // The whole bean from the request is handed on for deletion. Which of its fields select the
    // rows is decided by the info manager.
    FaConstructionMst bean = (FaConstructionMst) this.getObjectParameter(req);
    // The delete runs before the success response. If it throws, dispatchResultSuccess is skipped
    // and handledException runs instead.
    this.deleteFaConstructionMasterData(bean);

    this.dispatchResultSuccess(req, resp);
  }

  /**
   * 工種マスター一覧データを出力
   * 
   * @param req リクエスト
   * @param resp レスポンス
   * @throws Exception
   */
  private void outputFaConstructionMasterData(HttpServletRequest req, HttpServletResponse resp) throws Exception {

    // 検索条件の取得
    FaConstructionMasterSearchCondition condition = (FaConstructionMasterSearchCondition) this.getObjectParameter(req);

    // 工種マスター一覧データ取得
    List<FaConstructionMst> list = this.getFaConstructionMasterData(condition);

    // Rejecting null and empty here means the Excel logic never receives an empty list.
    if (list == null || list.size() == 0) {
      throw new TException("W00100");
    }

    String lang = this.refTServerUserInfo(req).getUserLanguage();

    MF0030FaConstructionMasterExcelLogic logic = new MF0030FaConstructionMasterExcelLogic(lang);
    // The export covers exactly the rows matched by the client's search condition, not the whole
    // master.
    byte[] bytes = logic.getReport(list);

    this.dispatchExcel(req, resp, PROGRAM_ID, bytes);
  }

  /**
   * 工種マスターを登録する。
   * 
   * @param req
   * @param resp
   * @throws Exception
   */
  private void entryFaConstructionMaster(HttpServletRequest req, HttpServletResponse resp) throws Exception {

    FaConstructionMst bean = (FaConstructionMst) this.getObjectParameter(req);
    // Overwrites any PRG_ID sent by the client, so the stored row always records MF0030.
    bean.setPRG_ID(PROGRAM_ID);

    S2Container container = SingletonS2ContainerFactory.getContainer();
    FaConstructionInfoManager FaConstructionInfoManager = (FaConstructionInfoManager) container
        .getComponent(FaConstructionInfoManager.class);

    FaConstructionInfoManager.entryFaConstructionInfo(bean);

    this.dispatchResultSuccess(req, resp);
  }

  /**
   * 工種マスター一覧データ取得する
   * 
   * @param condition 検索条件
   * @return list 工種マスターのリスト
   * @throws Exception
   */
  protected List<FaConstructionMst> getFaConstructionMasterData(FaConstructionMasterSearchCondition condition)
      throws Exception {

    // Looked up per call into a local. One servlet instance serves concurrent requests, so a field
    // would be shared between them.
    S2Container container = SingletonS2ContainerFactory.getContainer();
    FaConstructionInfoManager faConstructionInfoManager = (FaConstructionInfoManager) container
        .getComponent(FaConstructionInfoManager.class);

    return faConstructionInfoManager.getFaConstructionInfo(condition);
  }

  /**
   * 工種マスター削除
   * 
   * @param bean
   * @throws Exception
   */
  protected void deleteFaConstructionMasterData(FaConstructionMst bean) throws Exception {

    S2Container container = SingletonS2ContainerFactory.getContainer();
    FaConstructionInfoManager FaConstructionManager = (FaConstructionInfoManager) container
        .getComponent(FaConstructionInfoManager.class);

    FaConstructionManager.deleteFaConstructionInfo(bean);
  }
}
