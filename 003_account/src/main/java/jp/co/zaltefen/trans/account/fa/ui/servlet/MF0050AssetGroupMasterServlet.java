/*
 * Serves POST requests for the fixed-asset group master maintenance screen, routing on the EVENT
 * parameter to search, delete, Excel export or register. Each route casts the object decoded by
 * getObjectParameter to the type it expects. It calls FaAssetGroupInfoManager, looked up from the
 * Seasar2 singleton container, and replies through TServletBase. Search and export both go through
 * getFaAssetGroupMasterData, so the exported rows are those a search with the same condition
 * returns. Fields are constants only, and failures from any route are passed to handledException.
 */
package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.FaAssetGroupMst;
import jp.co.zaltefen.trans.account.fa.excel.MF0050AssetGrpMasterExcelLogic;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAssetGroupInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAssetGroupSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 固定資産グループマスターメンテナンスのサーブレットクラス
 */
public class MF0050AssetGroupMasterServlet extends TServletBase {
	/**
	 * Serialized form identity for the servlet, which inherits Serializable from GenericServlet.
	 */
	private static final long serialVersionUID = 1L;

	/** プログラムＩＤ */
	private static final String PROGRAM_ID = "MF0050";

	/**
	 * A request whose EVENT equals none of the four names is left without an action and without a
	 * response written here.
	 */
	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse res) throws ServletException {
		try {
			// Each comparison calls equals on the literal, so a null or unknown EVENT falls
			// through every branch without an exception.
			String mode = Util.avoidNull(req.getParameter("EVENT"));
			if ("getFaAssetGroupMasterData".equals(mode)) {
				getFaAssetGroupMasterData(req, res);
			} else if ("deleteFaAssetGroupMasterData".equals(mode)) {
				deleteFaAssetGroupMasterData(req, res);
			} else if ("outputFaAssetGroupMasterData".equals(mode)) {
				outputFaAssetGroupMasterData(req, res);
			} else if ("entryFaAssetGroupMaster".equals(mode)) {
				entryFaAssetGroupMaster(req, res);

			}
		} catch (Exception e) {
			// Receives whatever a route throws, such as a ClassCastException from a posted object
			// of the wrong type or the TException from an export with no rows.
			handledException(e, req, res);
		}
	}

	/**
	 * 固定資産グループマスターデータ検索
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void getFaAssetGroupMasterData(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// 検索条件
		FaAssetGroupSearchCondition condition = (FaAssetGroupSearchCondition) super.getObjectParameter(req);

		// データ取得
		List<FaAssetGroupMst> dataList = getFaAssetGroupMasterData(condition);

		// The result list is returned directly; an empty list is a normal answer for search,
		// unlike for export.
		super.dispatchResultObject(req, res, dataList);
	}

	/**
	 * 固定資産グループマスターデータ削除
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void deleteFaAssetGroupMasterData(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// データ取得
		FaAssetGroupMst faAssetGroupMst = (FaAssetGroupMst) super.getObjectParameter(req);

		// データ削除
		deleteFaAssetGroupMasterData(faAssetGroupMst);

		// This is reached only when the delete returned normally, since any exception jumps to
		// doMethodPost's catch.
		super.dispatchResultSuccess(req, res);
	}

	/**
	 * EXCEL出力
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void outputFaAssetGroupMasterData(HttpServletRequest req, HttpServletResponse res) throws Exception {
		// 検索条件
		FaAssetGroupSearchCondition condition = (FaAssetGroupSearchCondition) super.getObjectParameter(req);

		// データ取得
		List<FaAssetGroupMst> dataList = getFaAssetGroupMasterData(condition);

		// No workbook is produced for zero rows: a null or empty list raises TException code
		// W00100 and the response is left to handledException.
		if (dataList == null || dataList.size() == 0) {
			throw new TException("W00100");
		}
		// Report language comes from the server-side user info for this request and is fixed in
		// the Excel logic's constructor.
		String lang = refTServerUserInfo(req).getUserLanguage();
		// 出力データ作成
		MF0050AssetGrpMasterExcelLogic excelLogic = new MF0050AssetGrpMasterExcelLogic(lang);
		byte[] data = excelLogic.getReport(dataList);

		// The workbook bytes and PROGRAM_ID are handed to the base class, which sends the Excel
		// response.
		super.dispatchExcel(req, res, PROGRAM_ID, data);

	}

	/**
	 * 固定資産グループマスターデータ登録
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void entryFaAssetGroupMaster(HttpServletRequest req, HttpServletResponse res) throws Exception {
		FaAssetGroupMst faAssetGroupMst = (FaAssetGroupMst) super.getObjectParameter(req);
		// Marks the record with this screen's program ID before saving; deletion sends the posted
		// record without it.
		faAssetGroupMst.setPRG_ID(PROGRAM_ID);

		// Logic
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The manager is looked up per request rather than cached, the same way as in the search
		// and delete helpers below.
		FaAssetGroupInfoManager faAssetGroupInfoManager = (FaAssetGroupInfoManager) container
			.getComponent(FaAssetGroupInfoManager.class);

		// 固定資産グループデータ登録・更新
		faAssetGroupInfoManager.entryFaAssetGroupInfo(faAssetGroupMst);

		super.dispatchResultSuccess(req, res);
	}

	/**
	 * 固定資産グループマスターデータ取得
	 * 
	 * @param condition 検索条件
	 * @return 固定資産グループマスターデータ
	 * @throws Exception
	 */
	protected List<FaAssetGroupMst> getFaAssetGroupMasterData(FaAssetGroupSearchCondition condition) throws Exception {

		// Logic
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// Shared by search and export, and protected so a subclass can change where the rows come
		// from.
		FaAssetGroupInfoManager assetGroupMasterManager = (FaAssetGroupInfoManager) container
			.getComponent(FaAssetGroupInfoManager.class);

		// 固定資産グループマスター検索
		return assetGroupMasterManager.getFaAssetGroupInfo(condition);
	}

	/**
	 * 固定資産グループマスターデータ削除
	 * 
	 * @param faAssetGroupMst 固定資産グループマスター
	 * @throws Exception
	 */
	protected void deleteFaAssetGroupMasterData(FaAssetGroupMst faAssetGroupMst) throws Exception {

		// Logic
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The posted record goes to the manager's delete as received.
		FaAssetGroupInfoManager assetGroupMasterManager = (FaAssetGroupInfoManager) container
			.getComponent(FaAssetGroupInfoManager.class);

		// 固定資産グループマスターデータ削除
		assetGroupMasterManager.deleteFaAssetGroupInfo(faAssetGroupMst);
	}
}
