/*
 * Handles POST requests for the fixed-asset city master screen, choosing by EVENT among search,
 * delete, Excel export and register. Every action casts the object from getObjectParameter to its
 * expected type and works through FaCityInfoManager, taken from the Seasar2 singleton container.
 * Replies go through TServletBase dispatch methods. Search and export both call getCityMasterData,
 * so the export holds exactly the rows a search with that condition returns. No state is held
 * between calls, and exceptions from any action are handed to handledException.
 */
package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.FaCityMst;
import jp.co.zaltefen.trans.account.fa.excel.MF0060CityVillageMasterExcelLogic;
import jp.co.zaltefen.trans.account.fa.logic.info.FaCityInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaCitySearchConditon;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 固定資産市区町村マスターのサーブレットクラス
 */
public class MF0060CityVillageMasterServlet extends TServletBase {

	/**
	 * Serialized identity constant for the servlet, as required of a Serializable GenericServlet
	 * subclass.
	 */
	private static final long serialVersionUID = 8813859509456753448L;

	/** プログラムＩＤ */
	private static final String PROGRAM_ID = "MF0060";

	/**
	 * Exactly four EVENT values lead to an action; any other value makes this method return
	 * without writing a response.
	 */
	@Override
	protected void doMethodPost(HttpServletRequest request, HttpServletResponse response) throws ServletException {
		try {
			// Comparing from the literal side means a null or unrecognized EVENT just matches
			// nothing.
			String mode = Util.avoidNull(request.getParameter("EVENT"));
			if ("getFaCityMasterData".equals(mode)) {
				getFaCityMasterData(request, response);
			} else if ("deleteFaCityMasterData".equals(mode)) {
				deleteFaCityMasterData(request, response);
			} else if ("outputFaCityMasterData".equals(mode)) {
				outputFaCityMasterData(request, response);
			} else if ("entryFaCityMaster".equals(mode)) {
				entryFaCityMaster(request, response);
			}
		} catch (Exception e) {
			// All failures arrive here, including a ClassCastException when the posted object has
			// the wrong type and the W00100 TException from an empty export.
			handledException(e, request, response);
		}
	}

	/**
	 * 市区町村マスターデータ検索
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void getFaCityMasterData(HttpServletRequest req, HttpServletResponse res) throws Exception {

		// FaCitySearchConditonを取得
		FaCitySearchConditon condition = (FaCitySearchConditon) super.getObjectParameter(req);

		// 市区町村マスタデータ取得
		List<FaCityMst> faCityMstList = getCityMasterData(condition);

		// An empty list is returned to the client as a valid search result.
		super.dispatchResultObject(req, res, faCityMstList);
	}

	/**
	 * 市区町村マスターデータ削除
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void deleteFaCityMasterData(HttpServletRequest req, HttpServletResponse res) throws Exception {

		// 固定資産市区町村マスターを取得
		FaCityMst faCityMst = (FaCityMst) super.getObjectParameter(req);

		// データ削除
		deleteFaCityMasterData(faCityMst);

		// Success is dispatched only after deleteFaCityInfo returns without an exception.
		super.dispatchResultSuccess(req, res);
	}

	/**
	 * EXCEL出力
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void outputFaCityMasterData(HttpServletRequest req, HttpServletResponse res) throws Exception {

		// FaCitySearchConditonを取得
		FaCitySearchConditon condition = (FaCitySearchConditon) super.getObjectParameter(req);

		// 市区町村マスタデータ取得
		List<FaCityMst> faCityMstList = getCityMasterData(condition);

		// A null or empty result aborts the export with TException code W00100, so no workbook is
		// ever built for zero rows.
		if (faCityMstList == null || faCityMstList.size() == 0) {
			throw new TException("W00100");
		}

		// レポート使用言語
		String lang = refTServerUserInfo(req).getUserLanguage();

		// The Excel logic is built with the user's language from the request's server-side user
		// info, which decides the report language.
		MF0060CityVillageMasterExcelLogic excelLogic = new MF0060CityVillageMasterExcelLogic(lang);

		// 出力データ作成
		byte[] data = excelLogic.getReport(faCityMstList);

		// PROGRAM_ID accompanies the workbook bytes when the base class sends them as the Excel
		// response.
		super.dispatchExcel(req, res, PROGRAM_ID, data);

	}

	/**
	 * 市区町村マスタデータ登録
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void entryFaCityMaster(HttpServletRequest req, HttpServletResponse res) throws Exception {

		FaCityMst faCityMst = (FaCityMst) super.getObjectParameter(req);
		// Stamps this screen's program ID on the city record before it is saved; delete sends the
		// record without it.
		faCityMst.setPRG_ID(PROGRAM_ID);

		// The container is asked for the manager on every call, and the servlet keeps no reference
		// in a field.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaCityInfoManager faCityInfoManager = (FaCityInfoManager) container.getComponent(FaCityInfoManager.class);

		// 市区町村データ登録・更新
		faCityInfoManager.entryFaCityInfo(faCityMst);

		super.dispatchResultSuccess(req, res);
	}

	/**
	 * 市区町村マスターデータ取得
	 * 
	 * @param condition 検索条件
	 * @return 市区町村マスターデータ
	 * @throws Exception
	 */
	protected List<FaCityMst> getCityMasterData(FaCitySearchConditon condition) throws Exception {

		// Protected and used by both search and export, so overriding it changes the rows for both
		// at once.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaCityInfoManager faCityInfoManager = (FaCityInfoManager) container.getComponent(FaCityInfoManager.class);

		// 市区町村マスタデータ取得
		return faCityInfoManager.getFaCityInfo(condition);
	}

	/**
	 * 市区町村マスタデータ削除
	 * 
	 * @param faCityMst 市区町村マスター
	 * @throws Exception
	 */
	protected void deleteFaCityMasterData(FaCityMst faCityMst) throws Exception {

		// The posted record is passed on to deleteFaCityInfo unchanged.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaCityInfoManager faCityInfoManager = (FaCityInfoManager) container.getComponent(FaCityInfoManager.class);

		// 市区町村マスタデータ削除
		faCityInfoManager.deleteFaCityInfo(faCityMst);
	}
}
