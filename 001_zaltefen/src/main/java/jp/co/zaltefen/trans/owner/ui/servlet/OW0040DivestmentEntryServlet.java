/*
 * Handles the divestment screen's POST requests, routing on the flag parameter to list, insert,
 * update, delete, report and single-record handlers; exceptions go to handledException. Every
 * handler except report takes FixedAssetEntryLogic from the singleton Seasar container and calls
 * init. For listing, a SearchDto goes in the first of the seven init slots; for writes, an
 * OW_DIVESTMENT_DTL goes in the second. The divestment logic is then obtained from that same
 * initialised instance through getDivestment. createDto maps request parameters onto a
 * container-supplied OW_DIVESTMENT_DTL. The report handler bypasses the container and builds its
 * file with MasterReportLogic.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.entity.OW_DIVESTMENT_DTL;
import jp.co.zaltefen.trans.owner.logic.fixedasset.DivestmentEntryLogic;
import jp.co.zaltefen.trans.owner.logic.fixedasset.FixedAssetEntryLogic;
import jp.co.zaltefen.trans.owner.logic.fixedasset.SearchDto;
import jp.co.zaltefen.trans.owner.logic.report.excelout.MasterReportLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 財産分与情報サーブレットクラス
 * @S2Server
 *   社内システム オーナー管理
 */
public class OW0040DivestmentEntryServlet extends TServletBase {

	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = 2112305901187041314L;

	/**
	 * (非 Javadoc)
	 *
	 * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(
	 * javax.servlet.http.HttpServletRequest,
	 * javax.servlet.http.HttpServletResponse)
	 */
	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp)
		throws ServletException {

		try {

			// A missing or unknown flag matches none of the branches, so no handler runs.
			String flag = req.getParameter("flag");

			if ("find".equals(flag)) {
				find(req, resp);
			} else if ("insert".equals(flag)) {
				insert(req, resp);
			} else if ("update".equals(flag)) {
				update(req, resp);
			} else if ("delete".equals(flag)) {
				delete(req, resp);
			} else if("report".equals(flag)){
				report(req, resp);
			} else if ("findrecord".equals(flag)) {
				findrecord(req, resp);
			}

		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * 一覧取得
	 *
	 * @param req
	 * @param resp
	 */
	private void find(HttpServletRequest req, HttpServletResponse resp) {

		// コンテナ取得
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// ロジック
		FixedAssetEntryLogic logic = (FixedAssetEntryLogic)container
				.getComponent(FixedAssetEntryLogic.class);

		SearchDto dto = new SearchDto();

		dto.setBeginKaiCode(req.getParameter("beginKaiCode"));
		dto.setEndKaiCode(req.getParameter("endKaiCode"));
		dto.setBeginVessCode(req.getParameter("beginVessCode"));
		dto.setEndVessCode(req.getParameter("endVessCode"));

		// Only the search DTO is set; the other slots are null and the final int is zero.
		logic.init(dto, null, null, null, null, null, 0);

		//財産分与ロジック
		DivestmentEntryLogic divLogic = logic.getDivestment();

		// getDivestment is called after init, so find runs on the logic of the initialised
		// instance.
		List list = divLogic.find();

		dispatchResultListObject(req, resp, list);
	}

	/**
	 * 登録処理
	 *
	 * @param req
	 * @param resp
	 * @throws TException
	 */
	private void insert(HttpServletRequest req, HttpServletResponse resp)
			throws TException {

		// コンテナ取得
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// ロジック
		FixedAssetEntryLogic logic = (FixedAssetEntryLogic)container
				.getComponent(FixedAssetEntryLogic.class);

		// 初期化
		logic.init(null, createDto(req), null, null, null, null, 0);

		// The divestment logic comes from the instance just initialised with the request's entity
		// in the second slot.
		DivestmentEntryLogic divLogic = logic.getDivestment();

		//処理実行
		divLogic.insert();

		// 結果出力
		dispatchResultSuccess(req, resp);
	}

	/**
	 * 更新処理
	 *
	 * @param req
	 * @param resp
	 * @throws TException
	 */
	private void update(HttpServletRequest req, HttpServletResponse resp)
			throws TException {

		// コンテナ取得
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// ロジック
		FixedAssetEntryLogic logic = (FixedAssetEntryLogic)container
				.getComponent(FixedAssetEntryLogic.class);

		// 初期化
		logic.init(null, createDto(req), null, null, null, null, 0);

		DivestmentEntryLogic divLogic = logic.getDivestment();

		// 処理実行
		divLogic.update();

		// 結果出力
		dispatchResultSuccess(req, resp);
	}

	/**
	 * 削除処理
	 *
	 * @param req
	 * @param resp
	 */
	private void delete(HttpServletRequest req, HttpServletResponse resp) {
		// コンテナ取得
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// ロジック
		FixedAssetEntryLogic logic = (FixedAssetEntryLogic)container
				.getComponent(FixedAssetEntryLogic.class);

		// 初期化
		logic.init(null, createDto(req), null, null, null, null, 0);

		// Delete builds the full entity through createDto, not only the keys.
		DivestmentEntryLogic divLogic = logic.getDivestment();

		//処理実行
		divLogic.delete();

		// 結果出力
		dispatchResultSuccess(req, resp);
	}

	/**
	 * レポート出力
	 *
	 * @param req
	 * @param resp
	 * @throws IOException
	 * @throws TException
	 */
	private void report(HttpServletRequest req, HttpServletResponse resp)
			throws IOException, TException {

		// 検索DTO
		SearchDto dto = new SearchDto();

		dto.setBeginKaiCode(req.getParameter("beginKaiCode"));
		dto.setEndKaiCode(req.getParameter("endKaiCode"));
		dto.setBeginVessCode(req.getParameter("beginVessCode"));
		dto.setEndVessCode(req.getParameter("endVessCode"));

		MasterReportLogic reportLogic = new MasterReportLogic();

		// ログインユーザーの言語取得
		String lang = refTServerUserInfo(req).getUserLanguage();

		// The report text follows the logged-in user's language, and the bytes are sent under the
		// identifier OW0040.
		byte[] bytes = reportLogic.getDivestmentEntryReport(lang,dto);

		super.dispatchExcel(req, resp, "OW0040", bytes);
	}

	/**
	 * リクエストからDtoを作成
	 * @param req
	 * @return Dto
	 */
	private OW_DIVESTMENT_DTL createDto(HttpServletRequest req) {
		// コンテナ取得
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// The entity is taken from the container rather than constructed with new, unlike
		// findrecord, which builds one directly.
		OW_DIVESTMENT_DTL dto = (OW_DIVESTMENT_DTL) container
			.getComponent(OW_DIVESTMENT_DTL.class);

		dto.setKAI_CODE(req.getParameter("kaiCode"));
		dto.setVESSEL_CODE(req.getParameter("vessCode"));
		dto.setCONTRACT_STATUS(req.getParameter("statusCode"));

		String divYear = req.getParameter("divYear");
		// An absent or empty year leaves DIVESTMENT_YEAR unset; a non-numeric value throws
		// NumberFormatException, which is not wrapped here and reaches handledException through
		// doMethodPost.
		if(!Util.isNullOrEmpty(divYear)){
			dto.setDIVESTMENT_YEAR(Integer.parseInt(divYear));
		}

		String divAmount = req.getParameter("divAmount");
		// The amount is parsed as a long, so a decimal such as "1000.5" is rejected with
		// NumberFormatException.
		if(!Util.isNullOrEmpty(divAmount)){
			dto.setDIVEST_AMOUNT(Long.parseLong(divAmount));
		}

		dto.setDIVESTMENT(req.getParameter("divKbn"));
		dto.setDIVEST_CUR(req.getParameter("curCode"));
		dto.setPRG_ID(req.getParameter("prgID"));
		// The user id comes from the logged-in user's info, not from the request parameters.
		dto.setUSR_ID(refTServerUserInfo(req).getUserCode());

		return dto;
	}

	/**
	 * 検索1件処理
	 * @param req
	 * @param resp
	 * @throws TException
	 */
	private void findrecord(HttpServletRequest req, HttpServletResponse resp)
			throws TException {

		// コンテナ取得
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// ロジック
		FixedAssetEntryLogic logic = (FixedAssetEntryLogic) container
				.getComponent(FixedAssetEntryLogic.class);

		OW_DIVESTMENT_DTL enity = new OW_DIVESTMENT_DTL();

		// 会社コード&&船舶コード取得
		enity.setKAI_CODE(req.getParameter("kaiCode"));
		enity.setVESSEL_CODE(req.getParameter("vessCode"));

		// 初期化

		logic.init(enity);

		// This path uses the one-argument init with only the keys; the response carries only a
		// success result.
		logic.findrecord();

		// 結果出力
		dispatchResultSuccess(req, resp);
	}
}
