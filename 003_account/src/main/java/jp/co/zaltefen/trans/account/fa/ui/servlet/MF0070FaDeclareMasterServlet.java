/*
 * Processes POST requests for the fixed-asset declaration master screen, using EVENT to pick
 * search, delete, Excel export or register. Each action casts the decoded request object to its
 * expected type and calls FaDeclareInfoManager, obtained from the Seasar2 singleton container. It
 * answers through TServletBase dispatch methods. Search and export both read rows via
 * getFaDeclareMasterData with the same condition type, so they agree on content. Only constants
 * are stored, and exceptions from every action are routed to handledException.
 */
package jp.co.zaltefen.trans.account.fa.ui.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.fa.entity.FaDeclareMst;
import jp.co.zaltefen.trans.account.fa.excel.MF0070FaDeclareMasterExcelLogic;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDeclareInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDeclareSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 申告情報マスターのサーブレットクラス
 */
public class MF0070FaDeclareMasterServlet extends TServletBase {

	/**
	 * Fixed serialized identity for this servlet, which is Serializable through GenericServlet.
	 */
	private static final long serialVersionUID = -5902039504489940554L;

	/** プログラムＩＤ */
	private static final String PROGRAM_ID = "MF0070";

	/**
	 * Routes on four exact EVENT strings; any other value reaches no handler and gets no response
	 * from this method.
	 */
	@Override
	protected void doMethodPost(HttpServletRequest request, HttpServletResponse response) throws ServletException {
		try {
			// Calling equals on each literal keeps a null or unknown EVENT from throwing; it
			// matches no branch.
			String mode = Util.avoidNull(request.getParameter("EVENT"));

			if ("getFaDeclareMasterData".equals(mode)) {
				getFaDeclareMasterData(request, response);
			} else if ("deleteFaDeclareMstData".equals(mode)) {
				deleteFaDeclareMasterData(request, response);
			} else if ("outputFaDeclareMasterData".equals(mode)) {
				outputFaDeclareMasterData(request, response);
			} else if ("entryFaDeclareMaster".equals(mode)) {
				entryFaDeclareMaster(request, response);
			}
		} catch (Exception e) {
			// Failures from any action come here, among them a ClassCastException for a wrongly
			// typed posted object and the W00100 TException from an empty export.
			handledException(e, request, response);
		}
	}

	/**
	 * 申告マスターデータ検索
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void getFaDeclareMasterData(HttpServletRequest req, HttpServletResponse res) throws Exception {

		// FaDeclareSearchConditionを取得
		FaDeclareSearchCondition condition = (FaDeclareSearchCondition) super.getObjectParameter(req);

		// 申告マスタデータ取得
		List<FaDeclareMst> faCityMstList = getFaDeclareMasterData(condition);

		// Search hands back the list as found; zero rows is a normal result here.
		super.dispatchResultObject(req, res, faCityMstList);
	}

	/**
	 * 申告マスターデータ削除
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void deleteFaDeclareMasterData(HttpServletRequest req, HttpServletResponse res) throws Exception {

		// 固定資産申告マスタを取得
		FaDeclareMst faDeclareMst = (FaDeclareMst) super.getObjectParameter(req);

		// データ削除
		deleteFaDeclareMasterData(faDeclareMst);

		// Only reached when the delete finished without throwing.
		super.dispatchResultSuccess(req, res);
	}

	/**
	 * EXCEL出力
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void outputFaDeclareMasterData(HttpServletRequest req, HttpServletResponse res) throws Exception {

		// 条件
		FaDeclareSearchCondition condition = (FaDeclareSearchCondition) super.getObjectParameter(req);

		// データ取得
		List<FaDeclareMst> faCityMstList = getFaDeclareMasterData(condition);

		// Export needs at least one row: null or empty raises TException code W00100 before any
		// Excel logic is created.
		if (faCityMstList == null || faCityMstList.size() == 0) {
			throw new TException("W00100");
		}

		// レポート使用言語
		String lang = refTServerUserInfo(req).getUserLanguage();

		// 出力データ作成
		MF0070FaDeclareMasterExcelLogic excelLogic = new MF0070FaDeclareMasterExcelLogic(lang);
		// The Excel logic was created with the requesting user's language, so the report follows
		// that language.
		byte[] data = excelLogic.getReport(faCityMstList);

		// The base class receives the bytes with PROGRAM_ID and sends them as the Excel response.
		super.dispatchExcel(req, res, PROGRAM_ID, data);

	}

	/**
	 * 申告マスタデータ登録
	 * 
	 * @param req
	 * @param res
	 * @throws Exception
	 */
	private void entryFaDeclareMaster(HttpServletRequest req, HttpServletResponse res) throws Exception {

		FaDeclareMst faDeclareMst = (FaDeclareMst) super.getObjectParameter(req);
		// The program ID is set on the record before it is saved; the delete path leaves it unset.
		faDeclareMst.setPRG_ID(PROGRAM_ID);

		// ロジック
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The manager is resolved from the container on every call rather than stored on the
		// servlet.
		FaDeclareInfoManager faDeclareInfoManager = (FaDeclareInfoManager) container
			.getComponent(FaDeclareInfoManager.class);

		// 申告データ登録・更新
		faDeclareInfoManager.entryFaDeclareInfo(faDeclareMst);

		super.dispatchResultSuccess(req, res);
	}

	/**
	 * 申告マスターデータ取得
	 * 
	 * @param condition 検索条件
	 * @return 申告マスターデータ
	 * @throws Exception
	 */
	protected List<FaDeclareMst> getFaDeclareMasterData(FaDeclareSearchCondition condition) throws Exception {

		// Protected and shared by search and export, so a subclass override affects both actions.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		FaDeclareInfoManager faDeclareInfoManager = (FaDeclareInfoManager) container
			.getComponent(FaDeclareInfoManager.class);

		// 申告マスタデータ取得
		return faDeclareInfoManager.getFaDeclareInfo(condition);
	}

	/**
	 * 申告マスタデータ削除
	 * 
	 * @param faDeclareMst 申告マスター
	 * @throws Exception
	 */
	protected void deleteFaDeclareMasterData(FaDeclareMst faDeclareMst) throws Exception {

		// ロジック
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The posted record is deleted as received, with no program ID added.
		FaDeclareInfoManager faDeclareInfoManager = (FaDeclareInfoManager) container
			.getComponent(FaDeclareInfoManager.class);

		// 申告資産マスタデータ削除
		faDeclareInfoManager.deleteFaDeclareInfo(faDeclareMst);
	}
}
