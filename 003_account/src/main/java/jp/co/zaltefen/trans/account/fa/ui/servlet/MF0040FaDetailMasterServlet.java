/*
 * Handles POST requests for the fixed-asset detail master screen. The EVENT request parameter
 * selects one of four actions: search, delete, Excel export or register. Each action decodes a
 * request object with getObjectParameter and passes it to a FaDetailInfoManager taken from the
 * Seasar2 singleton container. It then answers through a dispatch method of TServletBase. Search
 * and export share getFaDetailMasterData, so both read the same rows for the same condition. No
 * instance state is kept between requests, and any exception from an action goes to
 * handledException.
 */
package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.FaDetailMst;
import jp.co.zaltefen.trans.account.fa.excel.MF0040FaDetailMasterExcelLogic;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDetailInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDetailMasterSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 固定資産用途マスターのサーブレットクラス
 */
public class MF0040FaDetailMasterServlet extends TServletBase {

	/**
	 * Fixes the serialized identity of the servlet, which is Serializable through GenericServlet.
	 */
	private static final long serialVersionUID = 8813859509456753448L;

	/** プログラムＩＤ */
	private static final String PROGRAM_ID = "MF0040";

	/**
	 * Only the four EVENT literals below start an action; any other value runs no handler, and
	 * this method writes no response of its own.
	 */
	@Override
	protected void doMethodPost(HttpServletRequest request, HttpServletResponse response) throws ServletException {
		try {
			// The literals sit on the left of equals, so a missing or unknown EVENT matches no
			// branch instead of throwing.
			String mode = Util.avoidNull(request.getParameter("EVENT"));
			if ("getFaDetailMasterData".equals(mode)) {
				getFaDetailMasterData(request, response);
			} else if ("deleteFaDetailMasterData".equals(mode)) {
				deleteFaDetailMasterData(request, response);
			} else if ("outputFaDetailMasterData".equals(mode)) {
				outputFaDetailMasterData(request, response);
			} else if ("entryFaDetailMaster".equals(mode)) {
				entryFaDetailMaster(request, response);
			}
		} catch (Exception e) {
			// Every exception ends up here. That includes a ClassCastException when the posted
			// object is not the type a handler casts to, and the TException from an empty export.
			handledException(e, request, response);
		}
	}

	/**
	 * 用途マスターデータ検索
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void getFaDetailMasterData(HttpServletRequest req, HttpServletResponse res) throws Exception {

		// FaDetailMasterSearchConditionを取得
		FaDetailMasterSearchCondition condition = (FaDetailMasterSearchCondition) super.getObjectParameter(req);

		// 用途マスタデータ取得
		List<FaDetailMst> faDetailList = getFaDetailMasterData(condition);

		// The list is sent back as it is, so an empty search reaches the client as an empty result
		// rather than the error the export path raises.
		super.dispatchResultObject(req, res, faDetailList);
	}

	/**
	 * 用途マスターデータ削除
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void deleteFaDetailMasterData(HttpServletRequest req, HttpServletResponse res) throws Exception {

		// FaDetailMstを取得
		FaDetailMst faDetailMst = (FaDetailMst) super.getObjectParameter(req);

		// データ削除
		deleteFaDetailMasterData(faDetailMst);

		// Success is reported only when the delete call returned without throwing; a failure skips
		// this line and goes to handledException.
		super.dispatchResultSuccess(req, res);
	}

	/**
	 * EXCEL出力
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void outputFaDetailMasterData(HttpServletRequest req, HttpServletResponse res) throws Exception {

		// FaDetailMasterSearchConditionを取得
		FaDetailMasterSearchCondition condition = (FaDetailMasterSearchCondition) super.getObjectParameter(req);

		// 用途マスタデータ取得
		List<FaDetailMst> faDetailList = getFaDetailMasterData(condition);

		// Null and empty are treated alike: an export with no rows stops here with code W00100
		// before any workbook is built.
		if (faDetailList == null || faDetailList.size() == 0) {
			throw new TException("W00100");
		}

		// レポート使用言語
		String lang = refTServerUserInfo(req).getUserLanguage();

		// The workbook is built in the language stored in this request's server-side user info.
		MF0040FaDetailMasterExcelLogic excelLogic = new MF0040FaDetailMasterExcelLogic(lang);
		// 出力データ作成
		byte[] data = excelLogic.getReport(faDetailList);

		// The generated bytes go to the base class together with PROGRAM_ID for sending as the
		// Excel response.
		super.dispatchExcel(req, res, PROGRAM_ID, data);

	}

	/**
	 * 用途マスタデータ登録
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void entryFaDetailMaster(HttpServletRequest req, HttpServletResponse res) throws Exception {

		FaDetailMst faDetailMst = (FaDetailMst) super.getObjectParameter(req);
		// The program ID is stamped on the entity before the manager stores it; the delete path
		// sets no such value.
		faDetailMst.setPRG_ID(PROGRAM_ID);

		// The manager is fetched from the container on each call rather than held in a field.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaDetailInfoManager faDetailInfoManager = (FaDetailInfoManager) container
			.getComponent(FaDetailInfoManager.class);

		// 用途データ登録・更新
		faDetailInfoManager.entryFaDetailInfo(faDetailMst);

		super.dispatchResultSuccess(req, res);
	}

	/**
	 * 用途マスターデータ取得
	 * 
	 * @param condition 検索条件
	 * @return 用途マスターデータ
	 * @throws Exception
	 */
	protected List<FaDetailMst> getFaDetailMasterData(FaDetailMasterSearchCondition condition) throws Exception {

		// Both search and export call this, and it is protected so a subclass can override how
		// rows are fetched.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaDetailInfoManager faDetailInfoManager = (FaDetailInfoManager) container
			.getComponent(FaDetailInfoManager.class);

		// 用途マスタデータ取得
		return faDetailInfoManager.getFaDetailInfo(condition);
	}

	/**
	 * 用途マスタデータ削除
	 * 
	 * @param bean 用途マスターデータ
	 * @throws Exception
	 */
	protected void deleteFaDetailMasterData(FaDetailMst bean) throws Exception {

		// The posted entity is handed to the manager unchanged.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaDetailInfoManager faDetailInfoManager = (FaDetailInfoManager) container
			.getComponent(FaDetailInfoManager.class);

		// 用途マスタデータ削除
		faDetailInfoManager.deleteFaDetailInfo(bean);
	}
}
