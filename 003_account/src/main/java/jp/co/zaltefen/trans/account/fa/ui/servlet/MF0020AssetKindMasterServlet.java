package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.dao.FaBookMstDao;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindBookMst;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.account.fa.entity.FaBookMst;
import jp.co.zaltefen.trans.account.fa.excel.MF0020AssetKindMasterExcelLogic;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAssetKindInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAssetKindSearchCondition;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産種別マスターサーブレットクラス
 */
public class MF0020AssetKindMasterServlet extends TServletBase {

  /** SR-ID */
  private static final long serialVersionUID = 8813859509456753448L;

  /**
   * Passed to dispatchExcel. It is also written into PRG_ID on the asset kind bean and on each of
   * its book rows before saving.
   */
  private static final String PROGRAM_ID = "MF0020";

  @Override
  protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
    try {
      // Five event names are recognised. Anything else, including a missing EVENT, leaves the
      // request with nothing dispatched.
      String event = Util.avoidNull(req.getParameter("EVENT"));

      if ("getFaAssetKindMasterData".equals(event)) {
        // 資産種別マスター一覧データ取得
        getFaAssetKindMasterData(req, resp);
      } else if ("deleteFaAssetKindMasterData".equals(event)) {
        // 資産種別マスター削除
        deleteFaAssetKindMasterData(req, resp);
      } else if ("outputFaAssetKindMasterData".equals(event)) {
        // 資産種別マスター一覧データを出力
        outputFaAssetKindMasterData(req, resp);
      } else if ("entryFaAssetKindMaster".equals(event)) {
        // 資産種別マスター登録
        entryFaAssetKindMaster(req, resp);
      } else if ("getAssetKindBook".equals(event)) {
        // 資産種別帳簿情報データ取得
        getAssetKindBook(req, resp);
      }
    } catch (Exception e) {
      // Catches exceptions from every handler, including W00100 from the Excel output.
      handledException(e, req, resp);
    }
  }

  /**
   * 資産種別マスター一覧データ取得
   * 
   * @param req リクエスト
   * @param resp レスポンス
   * @throws Exception
   */
  private void getFaAssetKindMasterData(HttpServletRequest req, HttpServletResponse resp) throws Exception {

    // 検索条件の取得
    FaAssetKindSearchCondition condition = (FaAssetKindSearchCondition) this.getObjectParameter(req);

    // 資産種別マスター一覧データ取得
    List<FaAssetKindMst> list = getFaAssetKindMasterData(condition);

    // Dispatched even when null or empty. Only the Excel output treats no rows as an error.
    this.dispatchResultObject(req, resp, list);
  }

  /**
   * 資産種別帳簿情報データ取得
   * 
   * @param req リクエスト
   * @param resp レスポンス
   * @throws Exception
   */
  private void getAssetKindBook(HttpServletRequest req, HttpServletResponse resp) throws Exception {
    // Selects which company's books become the rows returned to the screen.
    String kaiCode = this.refTServerUserInfo(req).getCompanyCode();

    // 帳簿マスター取得
    List<FaBookMst> bookList = this.getFaBookMstDataByKaiCode(kaiCode);

    // There is one entry per book, in the order the DAO returns them. An empty book list
    // dispatches an empty list rather than raising W00100. The loop needs
    // getFaBookMstDataByKaiCode to return a non-null list.
    List<FaAssetKindBookMst> list = new ArrayList<FaAssetKindBookMst>();

    // 資産種別マスター帳簿トランの画面表示用のオブジェクトにセットする
    for (FaBookMst book : bookList) {
      FaAssetKindBookMst assetKindBook = new FaAssetKindBookMst();

      // Only the book number and name are copied from the book master. Every other field keeps the
      // FaAssetKindBookMst default apart from DEPR_METHOD.
      assetKindBook.setBOOK_NO(book.getBOOK_NO());
      assetKindBook.setBOOK_NAME(book.getBOOK_NAME());
      // 償却方法コードのデフォルト値は"0"
      assetKindBook.setDEPR_METHOD(FaConst.DEPR_METHOD_NONE);

      list.add(assetKindBook);
    }

    super.dispatchResultObject(req, resp, list);
  }

  /**
   * 資産種別マスター削除
   * 
   * @param req リクエスト
   * @param resp レスポンス
   * @throws Exception
   */
  private void deleteFaAssetKindMasterData(HttpServletRequest req, HttpServletResponse resp) throws Exception {

    // The whole bean from the request is handed to delete. Which of its fields select the rows is
    // decided by the info manager.
    FaAssetKindMst bean = (FaAssetKindMst) this.getObjectParameter(req);
    this.delete(bean);

    this.dispatchResultSuccess(req, resp);
  }

  /**
   * 資産種別マスター一覧データを出力
   * 
   * @param req リクエスト
   * @param resp レスポンス
   * @throws Exception
   */
  private void outputFaAssetKindMasterData(HttpServletRequest req, HttpServletResponse resp) throws Exception {
    // 検索条件の取得
    FaAssetKindSearchCondition condition = (FaAssetKindSearchCondition) this.getObjectParameter(req);

    // 資産種別マスター一覧データ取得
    List<FaAssetKindMst> list = this.getFaAssetKindMasterData(condition);

    if (list == null || list.size() == 0) {
      // Rejecting null and empty here means the Excel logic never receives an empty list.
      throw new TException("W00100");
    }

    String lang = this.refTServerUserInfo(req).getUserLanguage();

    MF0020AssetKindMasterExcelLogic logic = new MF0020AssetKindMasterExcelLogic(lang);
    byte[] bytes = logic.getReport(list);

    this.dispatchExcel(req, resp, PROGRAM_ID, bytes);
  }

  /**
   * 資産種別マスター登録・更新
   * 
   * @param req リクエスト
   * @param resp レスポンス
   * @throws Exception
   */
  private void entryFaAssetKindMaster(HttpServletRequest req, HttpServletResponse resp) throws Exception {

    FaAssetKindMst bean = (FaAssetKindMst) this.getObjectParameter(req);
    // Overwrites any client-sent PRG_ID so the stored row records MF0020.
    bean.setPRG_ID(PROGRAM_ID);

    // Each child book row is stamped as well, so every saved row records the same program.
    // getAssetKindBookList must not return null here.
    for (FaAssetKindBookMst bookBean : bean.getAssetKindBookList()) {
      bookBean.setPRG_ID(PROGRAM_ID);
    }

    S2Container container = SingletonS2ContainerFactory.getContainer();
    FaAssetKindInfoManager FaAssetKindInfoManager = (FaAssetKindInfoManager) container
        .getComponent(FaAssetKindInfoManager.class);

    // Receives the parent and its book rows together in one call.
    FaAssetKindInfoManager.entryFaAssetKindInfo(bean);

    this.dispatchResultSuccess(req, resp);
  }

  /**
   * 資産種別マスター一覧データ取得
   * 
   * @param condition 検索条件
   * @return list List<FaAssetKindMst>
   * @throws Exception
   */
  protected List<FaAssetKindMst> getFaAssetKindMasterData(FaAssetKindSearchCondition condition) throws Exception {

    S2Container container = SingletonS2ContainerFactory.getContainer();
    FaAssetKindInfoManager FaAssetKindInfoManager = (FaAssetKindInfoManager) container
        .getComponent(FaAssetKindInfoManager.class);

    return FaAssetKindInfoManager.getFaAssetKindInfo(condition);
  }

  /**
   * 帳簿マスターをDBから取得する。
   * 
   * @param kaiCode String
   * @return FaBookMstのリスト
   */
  protected List<FaBookMst> getFaBookMstDataByKaiCode(String kaiCode) {

    S2Container container = SingletonS2ContainerFactory.getContainer();
    // Unlike the other lookups in this class, this one reads the DAO directly rather than an info
    // manager.
    FaBookMstDao dao = (FaBookMstDao) container.getComponent(FaBookMstDao.class);

    return dao.getDataByKaiCode(kaiCode);
  }

  /**
   * 条件に該当するデータを削除する
   * 
   * @param bean FaAssetKindMst
   * @throws Exception
   */
  protected void delete(FaAssetKindMst bean) throws Exception {

    S2Container container = SingletonS2ContainerFactory.getContainer();
    FaAssetKindInfoManager FaAssetKindInfoManager = (FaAssetKindInfoManager) container
        .getComponent(FaAssetKindInfoManager.class);

    FaAssetKindInfoManager.deleteFaAssetKindInfo(bean);
  }
}
