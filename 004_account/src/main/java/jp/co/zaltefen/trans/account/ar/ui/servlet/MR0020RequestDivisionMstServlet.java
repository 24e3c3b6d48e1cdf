/*
 * Handles maintenance of the AR_SEI_MST master: doMethodPost reads the flag parameter and routes
 * to search, detail fetch, insert, update, delete or Excel export. Search, writes and deletes go
 * through the MasterInfoLogic component registered as "RequestDivisionMstLogic", and insert and
 * update take a DTO that createDao builds from request parameters. getData instead queries
 * AR_SEI_MSTDao directly with a parameter object. Apart from getData, the company code comes from
 * the logged-in user's info rather than the request. Any exception raised by a handler is caught
 * in doMethodPost and passed to handledException.
 */
package jp.co.zaltefen.trans.account.ar.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ar.dao.AR_SEI_MSTDao;
import jp.co.zaltefen.trans.account.ar.entity.AR_SEI_MSTDto;
import jp.co.zaltefen.trans.account.ar.entity.ArSeiMstParameter;
import jp.co.zaltefen.trans.account.ar.excel.RequestDivisionMstExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.info.MasterInfoLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 請求区分マスタ保守 Servlet
 */
public class MR0020RequestDivisionMstServlet extends TServletBase {

	private static final long serialVersionUID = 2192540901687041218L;

	/**
	 * find is tested in its own if. None of the else-if branches that follow match "find", so a
	 * find request still runs only find, and an unknown flag runs nothing.
	 */
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException {

		try {
			String flag = req.getParameter("flag");
			if ("find".equals(flag)) {
				find(req, resp);
			}
			if ("getData".equals(flag)) {
				getData(req, resp);
			} else if ("insert".equals(flag)) {
				insert(req, resp);
			} else if ("update".equals(flag)) {
				update(req, resp);
			} else if ("delete".equals(flag)) {
				delete(req, resp);
			} else if ("excel".equals(flag)) {
				report(req, resp);
			}

		} catch (Exception e) {
			// エラー処理
			handledException(e, req, resp);
		}
	}

	/**
	 * 検索したデータの取得
	 * 
	 * @param req
	 * @param resp
	 */
	private void find(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The logic is fetched by component name and cast to MasterInfoLogic, so the string must
		// name a registered component of that type.
		MasterInfoLogic logic = (MasterInfoLogic) container
				.getComponent("RequestDivisionMstLogic");
		String kaiCode = Util.avoidNull(refTServerUserInfo(req).getCompanyCode()); // 会社コード

		// Both range bounds are wrapped in avoidNull here, whereas report reads the same two
		// parameters without it.
		String beginReasonCode = Util.avoidNull(req
				.getParameter("beginReasonCode")); // 請求区分コード(From)

		String endReasonCode = Util.avoidNull(req
				.getParameter("endReasonCode")); // 請求区分コード(To)

		Map<String, String> map = new HashMap<String, String>();
		map.put("kaiCode", kaiCode);
		map.put("beginReasonCode", beginReasonCode);
		map.put("endReasonCode", endReasonCode);
		// Filters reach logic.find as a string map keyed kaiCode, beginReasonCode and
		// endReasonCode, and the list it returns is dispatched unchanged.
		List<Object> list = logic.find(map);

		dispatchResultListObject(req, resp, list);
	}

	/**
	 * 対象データを取得
	 * 
	 * @param req
	 * @param resp
	 */
	private void getData(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		AR_SEI_MSTDao dao = (AR_SEI_MSTDao) container
				.getComponent(AR_SEI_MSTDao.class);

		// The whole request is read as a single ArSeiMstParameter object rather than as separate
		// parameters. A payload of another type fails the cast, and the failure lands in
		// doMethodPost's catch.
		ArSeiMstParameter param = (ArSeiMstParameter) getObjectParameter(req);

		// Each like filter is converted only when non-empty: first StringUtil.convertPrm, then
		// getLikeStatement, with mode 1 for the code and mode 2 for the names. The like conversion
		// therefore works on the convertPrm output, and empty filters are left as sent.
		if (!Util.isNullOrEmpty(param.getLikeSeiKbnCode())) {

			param.setLikeSeiKbnCode(StringUtil.convertPrm(param
					.getLikeSeiKbnCode()));

			param.setLikeSeiKbnCode(DBUtil.getLikeStatement(param
					.getLikeSeiKbnCode(), 1));
		}

		if (!Util.isNullOrEmpty(param.getLikeSeiName())) {

			param.setLikeSeiName(StringUtil.convertPrm(param.getLikeSeiName()));

			param.setLikeSeiName(DBUtil.getLikeStatement(param.getLikeSeiName(),
					2));
		}

		if (!Util.isNullOrEmpty(param.getLikeSeiNameK())) {

			param.setLikeSeiNameK(StringUtil
					.convertPrm(param.getLikeSeiNameK()));

			param.setLikeSeiNameK(DBUtil.getLikeStatement(param
					.getLikeSeiNameK(), 2));
		}

		// The DAO is queried directly, bypassing MasterInfoLogic. The list goes out through
		// dispatchResultObject, not the list dispatcher that find uses.
		List<AR_SEI_MSTDto> list = dao.getArSeiMstList(param);
		dispatchResultObject(req, resp, list);
	}

	/**
	 * 挿入処理
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 * @throws TException
	 */
	private void insert(HttpServletRequest req, HttpServletResponse resp)
			throws ParseException, TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		MasterInfoLogic logic = (MasterInfoLogic) container
				.getComponent("RequestDivisionMstLogic");
		// createDao can throw ParseException on a bad date. In that case logic.insert is never
		// called, and the exception reaches doMethodPost's catch.
		logic.insert(createDao(req));
		dispatchResultSuccess(req, resp);
	}

	/**
	 * 更新処理
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 * @throws TException
	 */
	private void update(HttpServletRequest req, HttpServletResponse resp)
			throws ParseException, TException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		MasterInfoLogic logic = (MasterInfoLogic) container
				.getComponent("RequestDivisionMstLogic");
		// Builds the DTO exactly as insert does, so a bad date also stops the update before the
		// logic is called.
		logic.update(createDao(req));
		dispatchResultSuccess(req, resp);
	}

	/**
	 * 削除処理
	 * 
	 * @param req
	 * @param resp
	 */
	private void delete(HttpServletRequest req, HttpServletResponse resp) {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		String kaiCode = Util.avoidNull(refTServerUserInfo(req).getCompanyCode());
		String seiKbn = Util.avoidNull(req.getParameter("seiKbn"));

		// Only the company code and seiKbn are passed to logic.delete; no other field is read from
		// the request.
		Map<String, String> map = new HashMap<String, String>();
		map.put("kaiCode", kaiCode);
		map.put("seiKbn", seiKbn);
		MasterInfoLogic logic = (MasterInfoLogic) container
				.getComponent("RequestDivisionMstLogic");
		logic.delete(map);

		dispatchResultSuccess(req, resp);
	}

	/**
	 * Excel出力
	 * 
	 * @param req
	 * @param resp
	 * @throws IOException
	 * @throws TException
	 */
	private void report(HttpServletRequest req, HttpServletResponse resp)
			throws IOException, TException {
		// Unlike find, the company code and both range bounds are passed without avoidNull, so a
		// missing bound reaches getReport as null.
		String kaiCode = refTServerUserInfo(req).getCompanyCode(); // 会社コード
		String beginReasonCode = req.getParameter("beginReasonCode");// 請求区分コード(From)
		String endReasonCode = req.getParameter("endReasonCode"); // 請求区分コード(To)

		// ログインユーザーの言語
		String lang = refTServerUserInfo(req).getUserLanguage();

		// データ取得
		RequestDivisionMstExcelLogic reportLogic = new RequestDivisionMstExcelLogic(
				lang);
		// The report logic is built with the user's language, and getReport returns the whole
		// workbook as a byte array. dispatchExcel then sends it under the MR0020 identifier.
		byte[] bytes = reportLogic
				.getReport(kaiCode, beginReasonCode, endReasonCode);

		// Excel出力
		super.dispatchExcel(req, resp, "MR0020", bytes);
	}

	/**
	 * データ生成
	 * 
	 * @param req
	 * @return AR_SEI_MSTDto
	 * @throws ParseException
	 */
	private AR_SEI_MSTDto createDao(HttpServletRequest req)
			throws ParseException {
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// The DTO instance is taken from the container rather than created with new, and each
		// setter below fills it from the request or the user info.
		AR_SEI_MSTDto asMST = (AR_SEI_MSTDto) container
				.getComponent(AR_SEI_MSTDto.class);

		// KAI_CODE here and USR_ID below come from the logged-in user's info, not from request
		// parameters.
		asMST.setKAI_CODE(Util.avoidNull(refTServerUserInfo(req)
				.getCompanyCode()));// KAI_CODE
		asMST.setSEI_KBN(Util.avoidNull(req.getParameter("seiKbn")));
		asMST.setSEI_NAME(Util.avoidNull(req.getParameter("seiName")));
		asMST.setSEI_NAME_K(Util.avoidNull(req.getParameter("seiNameK")));
		// toYMDDate parses the raw strDate and endDate parameters, which skip avoidNull. A
		// ParseException here aborts the whole insert or update.
		asMST
				.setSTR_DATE(DateUtil.toYMDDate(req.getParameter("strDate"))); // STR_DATE
		asMST
				.setEND_DATE(DateUtil.toYMDDate(req.getParameter("endDate"))); // END_DATE
		asMST.setSEI_FORM_DIR(Util.avoidNull(req.getParameter("seiFormDir")));
		asMST.setPRG_ID(Util.avoidNull(req.getParameter("prgID")));
		asMST.setUSR_ID(Util.avoidNull(refTServerUserInfo(req).getUserCode()));
		return asMST;
	}
}
