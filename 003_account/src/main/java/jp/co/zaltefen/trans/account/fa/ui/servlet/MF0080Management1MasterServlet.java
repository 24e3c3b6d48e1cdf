/*
 * Handles POST requests for the fixed-asset management category 1 master screen. EVENT selects
 * search, delete, Excel export or register. Each action casts the object from getObjectParameter
 * and works through FaKnr1InfoManager, fetched from the Seasar2 singleton container, then replies
 * via TServletBase. Export also reads fixed-asset control information through
 * FaControllInfoManager, keyed by the search condition's kaiCode, and passes it to the report
 * builder along with the rows. No per-request state is kept in fields, and every exception is
 * handed to handledException.
 */
package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr1Mst;
import jp.co.zaltefen.trans.account.fa.excel.MF0080Management1MasterExcelLogic;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaKnr1InfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaKnr1MasterSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 固定資産管理区分1情報マスターのサーブレットクラス
 */
public class MF0080Management1MasterServlet extends TServletBase {

	/**
	 * Serialized identity constant for this GenericServlet subclass, which is Serializable.
	 */
	private static final long serialVersionUID = 8813859509456753448L;

	/** プログラムＩＤ */
	private static final String PROGRAM_ID = "MF0080";

	/**
	 * Four EVENT strings map to actions; any other value leaves the request without a handler or a
	 * response from this method.
	 */
	@Override
	protected void doMethodPost(HttpServletRequest request, HttpServletResponse response) throws ServletException {
		try {
			// The literals call equals, so a null or unknown EVENT matches no branch instead of
			// raising an exception.
			String mode = Util.avoidNull(request.getParameter("EVENT"));
			if ("getFaKnr1MasterData".equals(mode)) {
				getFaKnr1MasterData(request, response);
			} else if ("deleteFaKnr1MasterData".equals(mode)) {
				deleteFaKnr1MasterData(request, response);
			} else if ("outputFaKnr1MasterData".equals(mode)) {
				outputFaKnr1MasterData(request, response);
			} else if ("entryFaKnr1Master".equals(mode)) {
				entryFaKnr1Master(request, response);
			}
		} catch (Exception e) {
			// Collects failures from every action, such as a ClassCastException for a wrongly
			// typed posted object or the W00100 TException from an export with no rows.
			handledException(e, request, response);
		}
	}

	/**
	 * 管理区分１情報マスターデータ検索
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void getFaKnr1MasterData(HttpServletRequest req, HttpServletResponse res) throws Exception {

		// FaKnr1MasterSearchConditonを取得
		FaKnr1MasterSearchCondition condition = (FaKnr1MasterSearchCondition) super.getObjectParameter(req);

		// 管理区分１情報マスタデータ取得
		List<FaKnr1Mst> mst1List = getFaKnr1MasterData(condition);

		// The found rows are returned directly; an empty list is an ordinary search answer.
		super.dispatchResultObject(req, res, mst1List);
	}

	/**
	 * 管理区分１情報マスターデータ削除
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void deleteFaKnr1MasterData(HttpServletRequest req, HttpServletResponse res) throws Exception {

		// 固定資産管理区分１情報マスターを取得
		FaKnr1Mst faKnr1Mst = (FaKnr1Mst) super.getObjectParameter(req);

		// データ削除
		deleteFaKnr1MasterData(faKnr1Mst);

		// Success is sent only when the delete returned normally.
		super.dispatchResultSuccess(req, res);
	}

	/**
	 * EXCEL出力
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void outputFaKnr1MasterData(HttpServletRequest req, HttpServletResponse res) throws Exception {

		// FaKnr1MasterSearchConditonを取得
		FaKnr1MasterSearchCondition condition = (FaKnr1MasterSearchCondition) super.getObjectParameter(req);

		// 管理区分１情報マスタデータ取得
		List<FaKnr1Mst> mst1List = getFaKnr1MasterData(condition);

		// A null or empty result ends the export with TException code W00100, so neither the
		// control lookup nor the workbook build runs.
		if (mst1List == null || mst1List.size() == 0) {
			throw new TException("W00100");
		}

		// レポート使用言語
		String lang = refTServerUserInfo(req).getUserLanguage();

		// 出力データ作成
		FaControll faControll = getFaControll(condition.getKaiCode());

		// The control information is fetched only after the emptiness check. It comes from the
		// same condition's kaiCode and goes with the rows to getReport, which builds the workbook
		// in the user's language.
		MF0080Management1MasterExcelLogic excelLogic = new MF0080Management1MasterExcelLogic(lang);
		byte[] data = excelLogic.getReport(mst1List, faControll);

		// The workbook bytes are sent through the base class together with PROGRAM_ID.
		super.dispatchExcel(req, res, PROGRAM_ID, data);

	}

	/**
	 * 管理区分１情報マスタデータ登録
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void entryFaKnr1Master(HttpServletRequest req, HttpServletResponse res) throws Exception {

		FaKnr1Mst faKnr1Mst = (FaKnr1Mst) super.getObjectParameter(req);
		// Stamps this screen's program ID on the record before saving; the delete path does not.
		faKnr1Mst.setPRG_ID(PROGRAM_ID);

		// The manager is looked up from the container per call, the same as in every other helper
		// here.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaKnr1InfoManager faKnr1InfoManager = (FaKnr1InfoManager) container.getComponent(FaKnr1InfoManager.class);

		// 管理区分１情報データ登録・更新
		faKnr1InfoManager.entryFaKnr1Info(faKnr1Mst);

		super.dispatchResultSuccess(req, res);
	}

	/**
	 * 管理区分１情報マスターデータ取得
	 * 
	 * @param condition 検索条件
	 * @return 管理区分１情報マスターデータ
	 * @throws Exception
	 */
	protected List<FaKnr1Mst> getFaKnr1MasterData(FaKnr1MasterSearchCondition condition) throws Exception {

		// Protected and called by both search and export, so an override changes the rows for both
		// actions.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaKnr1InfoManager faKnr1InfoManager = (FaKnr1InfoManager) container.getComponent(FaKnr1InfoManager.class);

		// 管理区分１情報マスタデータ取得
		return faKnr1InfoManager.getFaKnr1Info(condition);
	}

	/**
	 * 管理区分１情報マスタデータ削除
	 * 
	 * @param faKnr1Mst 管理区分１情報マスター
	 * @throws Exception
	 */
	protected void deleteFaKnr1MasterData(FaKnr1Mst faKnr1Mst) throws Exception {

		// The posted record reaches deleteFaKnr1Info exactly as decoded.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaKnr1InfoManager faKnr1InfoManager = (FaKnr1InfoManager) container.getComponent(FaKnr1InfoManager.class);

		// 管理区分１情報マスタデータ削除
		faKnr1InfoManager.deleteFaKnr1Info(faKnr1Mst);
	}

	/**
	 * 固定資産コントロール情報の取得
	 * 
	 * @param kaiCode
	 * @return 固定資産コントロール情報
	 */
	private FaControll getFaControll(String kaiCode) {
		// Private and used only by export; it looks up FaControllInfoManager per call and returns
		// whatever getFaControllInfo gives for the kaiCode.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaControllInfoManager faControllInfoManager = (FaControllInfoManager) container
			.getComponent(FaControllInfoManager.class);
		return faControllInfoManager.getFaControllInfo(kaiCode);

	}

}
