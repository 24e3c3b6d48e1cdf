package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.excel.MF0010FaControllMasterExcelLogic;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 固定資産会社マスターサーブレットクラス
 */
public class MF0010FaControllMasterServlet extends TServletBase {

  /** SR-ID */
  private static final long serialVersionUID = -1172439168347711360L;

  /**
   * Passed to dispatchExcel. It is also written into PRG_ID on every bean saved by
   * entryFaControllMasterData.
   */
  private static final String PROGRAM_ID = "MF0010";

  @Override
  protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
    try {
      // Five event names are recognised. Anything else, including a missing EVENT, leaves the
      // request with nothing dispatched.
      String event = Util.avoidNull(req.getParameter("EVENT"));

      if ("getFaControllMasterData".equals(event)) {
        // 固定資産一覧データ取得
        getFaControllMasterData(req, resp);
      } else if ("getFaControllMasterDataByKaiCode".equals(event)) {
        // 会社コードで固定資産情報取得
        getFaControllMasterDataByKaiCode(req, resp);
      } else if ("deleteFaControllMasterDataByKaiCode".equals(event)) {
        // 会社コードで固定資産情報削除
        deleteFaControllMasterDataByKaiCode(req, resp);
      } else if ("outputFaControllMasterData".equals(event)) {
        // 固定資産一覧データを出力
        outputFaControllMasterData(req, resp);
      } else if ("entryFaControllMasterData".equals(event)) {
        // 情報を登録する。
        entryFaControllMasterData(req, resp);
      }

    } catch (Exception e) {
      // Catches exceptions from every handler, including W00100 from the Excel output.
      handledException(e, req, resp);
    }
  }

  /**
   * 固定資産一覧データ取得
   * 
   * @param req リクエスト
   * @param resp レスポンス
   */
  private void getFaControllMasterData(HttpServletRequest req, HttpServletResponse resp) {

    // The list is returned as-is, even when null or empty. Only the Excel output rejects an empty
    // result.
    List<FaControll> list = getFaControllMasterData();

    this.dispatchResultObject(req, resp, list);
  }

  /**
   * 会社コードで固定資産情報取得
   * 
   * @param req リクエスト
   * @param resp レスポンス
   */
  private void getFaControllMasterDataByKaiCode(HttpServletRequest req, HttpServletResponse resp) {

    // The same company code parameter keys both read and delete. It is passed on here without
    // further checks.
    String kaiCode = Util.avoidNull(req.getParameter("KAI_CODE"));
    FaControll bean = this.getFaControllMasterData(kaiCode);

    this.dispatchResultObject(req, resp, bean);
  }

  /**
   * 会社コードで固定資産情報削除
   * 
   * @param req リクエスト
   * @param resp レスポンス
   */
  private void deleteFaControllMasterDataByKaiCode(HttpServletRequest req, HttpServletResponse resp) {

    String kaiCode = Util.avoidNull(req.getParameter("KAI_CODE"));
    // The delete runs before the success response. If it throws, dispatchResultSuccess is skipped
    // and handledException runs instead.
    this.deleteFaControllMasterDataByKaiCode(kaiCode);

    this.dispatchResultSuccess(req, resp);
  }

  /**
   * 固定資産一覧データ取得
   * 
   * @return List<FaControll>
   */
  protected List<FaControll> getFaControllMasterData() {

    // Looked up per call into a local. One servlet instance serves concurrent requests, so a field
    // would be shared between them.
    S2Container container = SingletonS2ContainerFactory.getContainer();
    FaControllInfoManager FaControllInfoManager = (FaControllInfoManager) container
        .getComponent(FaControllInfoManager.class);

    return FaControllInfoManager.getFaControllInfo();
  }

  /**
   * 会社コードで固定資産情報取得
   * 
   * @param kaiCode
   * @return FaControll
   */
  protected FaControll getFaControllMasterData(String kaiCode) {

    S2Container container = SingletonS2ContainerFactory.getContainer();
    FaControllInfoManager FaControllInfoManager = (FaControllInfoManager) container
        .getComponent(FaControllInfoManager.class);

    return FaControllInfoManager.getFaControllInfo(kaiCode);
  }

  /**
   * 情報を登録する。
   * 
   * @param req
   * @param resp
   * @throws Exception
   */
  private void entryFaControllMasterData(HttpServletRequest req, HttpServletResponse resp) throws Exception {

    FaControll bean = (FaControll) this.getObjectParameter(req);
    // Overwrites any PRG_ID sent by the client, so the stored row always records MF0010.
    bean.setPRG_ID(PROGRAM_ID);

    S2Container container = SingletonS2ContainerFactory.getContainer();
    FaControllInfoManager FaControllInfoManager = (FaControllInfoManager) container
        .getComponent(FaControllInfoManager.class);

    FaControllInfoManager.entryFaControllInfo(bean);

    this.dispatchResultSuccess(req, resp);
  }

  /**
   * 会社コードで固定資産情報削除
   * 
   * @param kaiCode
   */
  protected void deleteFaControllMasterDataByKaiCode(String kaiCode) {

    S2Container container = SingletonS2ContainerFactory.getContainer();
    FaControllInfoManager FaControllManager = (FaControllInfoManager) container
        .getComponent(FaControllInfoManager.class);

    FaControllManager.deleteFaControllInfo(kaiCode);
  }

  /**
   * 固定資産一覧データを出力
   * 
   * @param req リクエスト
   * @param resp レスポンス
   * @throws Exception
   */
  private void outputFaControllMasterData(HttpServletRequest req, HttpServletResponse resp) throws Exception {

    List<FaControll> list = getFaControllMasterData();

    // Rejecting null and empty here means the Excel logic never receives an empty list.
    if (list == null || list.size() == 0) {
      throw new TException("W00100");
    }

    String lang = this.refTServerUserInfo(req).getUserLanguage();

    MF0010FaControllMasterExcelLogic logic = new MF0010FaControllMasterExcelLogic(lang);
    // The export takes no search condition. It covers every row returned by
    // getFaControllMasterData.
    byte[] bytes = logic.getReport(list);

    this.dispatchExcel(req, resp, PROGRAM_ID, bytes);
  }
}
