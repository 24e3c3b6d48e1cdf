/*
 * Handles the chartering contract screen's POST requests. doMethodPost reads the "flag" parameter
 * and routes to one of eight handlers: list, detail, ship lookup, insert, update, delete, report
 * or single record; any exception they raise goes to handledException. Most handlers fetch
 * CharteringContractLogic from the singleton Seasar container and call init with a search DTO, a
 * header entity and a detail list in that positional order, leaving unused slots null. They then
 * call one operation on that same instance, so init must come first. createHdrEntry and
 * createDtlEntryList turn request parameters into OW_CHARTERED_HDR and OW_CHARTERED_DTL rows, and
 * results return through the base class dispatch methods.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.entity.OW_CHARTERED_DTL;
import jp.co.zaltefen.trans.owner.entity.OW_CHARTERED_HDR;
import jp.co.zaltefen.trans.owner.entity.OW_SHIPBUILD_HDR;
import jp.co.zaltefen.trans.owner.logic.chtcontract.CharteringContractDetailLogic;
import jp.co.zaltefen.trans.owner.logic.chtcontract.CharteringContractHdrSearchDto;
import jp.co.zaltefen.trans.owner.logic.chtcontract.CharteringContractLogic;
import jp.co.zaltefen.trans.owner.logic.chtcontract.CharteringContractSearchDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.ReportOutEntryLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * OW0020
 * @S2Server 社内システム オーナー管理
 */
public class OW0020CharteringContractInformationRegistrationServlet extends TServletBase{

	/**
	 * serial version UID
	 */
	private static final long serialVersionUID = 2192504901187041314L;
	
	/**
	 * (non-Javadoc)
	 * 
	 * @see
	 * jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http
	 * .HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp)
			throws ServletException {

		try {

			// A missing flag is null; every comparison calls equals on the literal, so null
			// matches nothing and no handler runs.
			String flag = req.getParameter("flag");

			// find and finddtl are tested in their own if statements ahead of the else-if chain;
			// because all flag values differ, at most one handler still runs per request.
			if ("find".equals(flag)) {
				find(req, resp);
			}

			if ("finddtl".equals(flag)) {
				finddtl(req, resp);
			}

			if ("findShip".equals(flag)) {
				findShip(req, resp);
			} else if ("insert".equals(flag)) {
				insert(req, resp);
			} else if ("update".equals(flag)) {
				update(req, resp);
			} else if ("delete".equals(flag)) {
				delete(req, resp);
			} else if ("report".equals(flag)) {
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
		CharteringContractLogic logic = (CharteringContractLogic) container
				.getComponent(CharteringContractLogic.class);

		// 初期化
		logic.init(createSearchDto(req), null, null);

		// getHeaderList reads the range set by init on this same instance, so the two calls must
		// stay in this order.
		dispatchResultListObject(req, resp, logic.getHeaderList());
	}

	/**
	 * 詳細取得
	 * 
	 * @param req
	 * @param resp
	 */
	private void finddtl(HttpServletRequest req, HttpServletResponse resp) {

		// コンテナ取得
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// ロジック
		CharteringContractLogic logic = (CharteringContractLogic) container
				.getComponent(CharteringContractLogic.class);

		// 会社コード&&船舶コード取得
		String kaiCode = req.getParameter("kaiCode");
		// A missing kaiCode or vessCode parameter leaves that key null in the detail DTO.
		String vessCode = req.getParameter("vessCode");

		List list = null;
		// 詳細ロジック
		CharteringContractDetailLogic detailogic = logic.getDetail();

		// The detail logic is taken from the header logic rather than the container, and is
		// initialised with only this key DTO and a null second argument.
		CharteringContractHdrSearchDto dto = new CharteringContractHdrSearchDto();

		dto.setKaiCode(kaiCode);
		dto.setVessCode(vessCode);

		// 初期化

		detailogic.init(dto, null);

		// getList depends on the preceding init call on the detail logic.
		list = detailogic.getList();

		dispatchResultListObject(req, resp, list);

	}

	/**
	 * 船情報取得
	 */
	private void findShip(HttpServletRequest req, HttpServletResponse resp) {

		// コンテナ取得
		S2Container container = SingletonS2ContainerFactory.getContainer();
		// 会社コードと船舶コード
		String kaiCode = req.getParameter("kaiCode");
		String vessCode = req.getParameter("vessCode");

		// ロジック
		CharteringContractLogic logic = (CharteringContractLogic) container
				.getComponent(CharteringContractLogic.class);

		// A null result means no ship build header exists for this company and vessel pair.
		OW_SHIPBUILD_HDR enity = logic.getHeaderByKey(kaiCode, vessCode);

		// 結果出力
		Map<String, Object> map = new TreeMap<String, Object>();
		// With no header the map stays empty and an empty result is still dispatched, so an
		// unknown ship produces no error response.
		if (enity != null) {
			map.put("shipType", enity.getSHIP_TYPE());
			map.put("capacity", enity.getCAPACITY());
			map.put("built", enity.getBUILT_DATE());
			map.put("usd", enity.getCONTRACT_PRICE_USD());
			map.put("jpy", enity.getCONTRACT_PRICE_JPY());
		}
		// TreeMap sorts the keys, so they are sent in the order built, capacity, jpy, shipType,
		// usd.
		dispatchResultMap(req, resp, map);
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
		CharteringContractLogic logic = (CharteringContractLogic) container
				.getComponent(CharteringContractLogic.class);

		// 初期化
		logic.init(null, createHdrEntry(req), createDtlEntryList(req));

		// 処理実行
		logic.insert();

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
		CharteringContractLogic logic = (CharteringContractLogic) container
				.getComponent(CharteringContractLogic.class);

		// 初期化
		logic.init(null, createHdrEntry(req), createDtlEntryList(req));

		// 処理実行
		logic.update();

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
		// 会社コードと船舶コード
		String kaiCode = req.getParameter("kaiCode");
		String vessCode = req.getParameter("vessCode");

		// ロジック
		CharteringContractLogic logic = (CharteringContractLogic) container
				.getComponent(CharteringContractLogic.class);

		// Only the two key columns are filled, as delete takes nothing else from the request.
		OW_CHARTERED_HDR enity = new OW_CHARTERED_HDR();

		enity.setKAI_CODE(kaiCode);
		enity.setVESSEL_CODE(vessCode);

		// The header slot carries the keys; the search and detail slots stay null.
		logic.init(null, enity, null);
		logic.delete();

		// 結果出力
		dispatchResultSuccess(req, resp);

	}

	/**
	 * リクエストからEntityを作成
	 * 
	 * @param req
	 * @return Entity
	 */
	private OW_CHARTERED_HDR createHdrEntry(HttpServletRequest req) {

		OW_CHARTERED_HDR CharteringContractHDRMST = null;

		try {
			// Builds the header row from request parameters; everything runs inside one try so any
			// failure leaves through a single IllegalArgumentException.
			CharteringContractHDRMST = new OW_CHARTERED_HDR();

			CharteringContractHDRMST.setKAI_CODE(req.getParameter("kaiCode"));
			CharteringContractHDRMST
					.setVESSEL_CODE(req.getParameter("vessCode"));
			CharteringContractHDRMST.setCONTRACT_STATUS(req
					.getParameter("statusCode"));
			CharteringContractHDRMST.setBROKRAGE(req.getParameter("brokrage"));

			String strPercentage = req.getParameter("percentage");

			// An absent or empty percentage leaves PERCENTAGE unset rather than zero; a
			// non-numeric value throws NumberFormatException, which the catch below wraps.
			if (strPercentage != null && !strPercentage.equals("")) {
				CharteringContractHDRMST.setPERCENTAGE(Double
						.parseDouble(strPercentage));
			}

			// The cur parameter must be present: equals is called on it, so a missing value throws
			// NullPointerException, which the catch below wraps.
			String temp = req.getParameter("cur");
			// The submitted currency text is compared with the word looked up for one key and, on
			// a match, CUR_CODE is set to the word for another key; a value matching neither check
			// leaves CUR_CODE unset.
			if (temp.equals(getWord(req, "C01334"))) {
				CharteringContractHDRMST.setCUR_CODE(getWord(req, "C00529"));
			}

			// Here the lookup key is the single yen-sign character itself rather than a coded key.
			if (temp.equals(getWord(req, Character.toString('\u00A5')))) { // [Y]
				CharteringContractHDRMST.setCUR_CODE(getWord(req, "C01408"));
			}

			String strRate = req.getParameter("rate");

			// The rate parameter fills AMOUNT, with the same rule as percentage: empty or absent
			// leaves it unset.
			if (strRate != null && !strRate.equals("")) {
				CharteringContractHDRMST.setAMOUNT(Double.parseDouble(strRate));
			}

			CharteringContractHDRMST.setREMARKS(req.getParameter("remarks"));
			CharteringContractHDRMST.setPRG_ID(req.getParameter("prgID"));
			// The user id comes from the logged-in user's info, not from the request parameters.
			CharteringContractHDRMST.setUSR_ID(refTServerUserInfo(req).getUserCode());

		} catch (Exception e) {
			// Any failure while building the entity, including the parse errors above, reaches
			// doMethodPost as IllegalArgumentException.
			throw new IllegalArgumentException(e);
		}

		return CharteringContractHDRMST;
	}

	/**
	 * リクエストからEntityを作成
	 * 
	 * @param req
	 * @return EntityList
	 */
	private List<OW_CHARTERED_DTL> createDtlEntryList(HttpServletRequest req) {

		List<OW_CHARTERED_DTL> detailList = null;

		try {
			detailList = new ArrayList<OW_CHARTERED_DTL>();

			// Each chartereddetail value is one detail row packed into a single delimited string;
			// when none are submitted the returned list is empty, not null.
			String[] details = req.getParameterValues("chartereddetail");

			String kaiCode = req.getParameter("kaiCode");
			String vessCode = req.getParameter("vessCode");

			if (details != null) {
				for (int i = 0; i < details.length; i++) {
					String strDetail = details[i];

					// デリミタで分解
					String[] arrDetail = StringUtil
							.toArrayFromHTMLEscapeString(strDetail);

					OW_CHARTERED_DTL enity = new OW_CHARTERED_DTL();

					// Fields are read by fixed position 0 to 11, so each row needs at least 12
					// elements; a shorter row throws ArrayIndexOutOfBoundsException, which is
					// wrapped below. A row that splits into no elements skips this body and is
					// still added with no fields set.
					for (int k = 0; k < arrDetail.length; k++) {

						enity.setKAI_CODE(kaiCode);
						enity.setVESSEL_CODE(vessCode);
						// Term start and end are trimmed before DateUtil.toYMDDate parses them.
						enity.setTERM_START(DateUtil.toYMDDate(arrDetail[0]
								.trim()));
						enity.setTERM_END(DateUtil.toYMDDate(arrDetail[1]
								.trim()));
						enity.setCUR_CODE(arrDetail[2].trim());
						// The rate is parsed as a double after trimming, e.g. " 12500.5 " becomes
						// 12500.5.
						enity.setRATE(Double.parseDouble(arrDetail[3].trim()));
						enity.setCHARGE_KBN(arrDetail[4].trim());
						enity.setCHARTERER_CODE(arrDetail[5].trim());

						String strCpdate = arrDetail[6];
						// A CP date that is empty after avoidNull is stored as null; any other
						// value is trimmed and parsed as a date.
						if (!Util.avoidNull(strCpdate).equals("")) {
							enity.setCP_DATE(DateUtil.toYMDDate(strCpdate
									.trim()));
						} else {
							enity.setCP_DATE(null);
						}

						enity.setFIX_STATUS(arrDetail[7].trim());
						enity.setOPTION_KBN(arrDetail[8].trim());
						enity.setPAYMENT_TERM(arrDetail[9].trim());
						// DUE_DATE must be a whole number; a value such as "30.5" throws
						// NumberFormatException.
						enity.setDUE_DATE(Integer.parseInt(arrDetail[10]
								.trim()));

						String strAssignment = arrDetail[11];

						// The code "00" stores a null assignment category; any other value, e.g. "
						// 01 ", is stored trimmed as "01".
						if ("00".equals(strAssignment.trim())) {
							enity.setASSIGNMENT_KBN(null);
						} else {
							enity
									.setASSIGNMENT_KBN(strAssignment
											.trim());
						}

						enity.setPRG_ID(req.getParameter("prgID"));
						enity.setUSR_ID(refTServerUserInfo(req).getUserCode());
					}

					// Inserting at index i appends, because i equals the list size at that point,
					// so rows keep their submitted order.
					detailList.add(i, enity);
				}
			}
		} catch (Exception e) {
			// A malformed row fails the whole request; no partial list is returned.
			throw new IllegalArgumentException(e);
		}

		return detailList;
	}

	/**
	 * 検索Dto作成
	 * 
	 * @param req
	 * @return 検索Dto
	 */
	CharteringContractSearchDto createSearchDto(HttpServletRequest req) {
		// DTO
		CharteringContractSearchDto dto = null;

		// The company range is read from beginCompanyCode and endCompanyCode, whereas report reads
		// beginKaiCode and endKaiCode; the vessel range parameters are the same in both.
		dto = new CharteringContractSearchDto();

		dto.setBeginKaiCode(req.getParameter("beginCompanyCode"));
		dto.setEndKaiCode(req.getParameter("endCompanyCode"));
		dto.setBeginVessCode(req.getParameter("beginVessCode"));
		dto.setEndVessCode(req.getParameter("endVessCode"));

		return dto;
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
		CharteringContractSearchDto dto = new CharteringContractSearchDto();

		// The report builds its own search DTO instead of calling createSearchDto, so it reads the
		// beginKaiCode and endKaiCode parameter names.
		dto.setBeginKaiCode(req.getParameter("beginKaiCode"));
		dto.setEndKaiCode(req.getParameter("endKaiCode"));
		dto.setBeginVessCode(req.getParameter("beginVessCode"));
		dto.setEndVessCode(req.getParameter("endVessCode"));

		// The report logic is created directly with new rather than taken from the container.
		ReportOutEntryLogic reportLogic = new ReportOutEntryLogic();

		// ログインユーザーの言語取得
		String lang = refTServerUserInfo(req).getUserLanguage();

		// The report text follows the logged-in user's language, and the returned bytes are sent
		// by dispatchExcel under the identifier OW0020.
		byte[] bytes = reportLogic.getCharteredingContractReport(lang, dto);

		dispatchExcel(req, resp, "OW0020", bytes);
	}

	/**
	 * 検索1件処理
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 */
	private void findrecord(HttpServletRequest req, HttpServletResponse resp)
			throws TException {

		// コンテナ取得
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// ロジック
		CharteringContractLogic logic = (CharteringContractLogic) container
				.getComponent(CharteringContractLogic.class);

		// Only the key columns are set for the single-record lookup.
		OW_CHARTERED_HDR enity = new OW_CHARTERED_HDR();

		// 会社コード&&船舶コード取得
		enity.setKAI_CODE(req.getParameter("kaiCode"));
		enity.setVESSEL_CODE(req.getParameter("vessCode"));

		// 初期化

		logic.init(null, enity, null);

		// The lookup runs on the keys passed to init; the response carries only a success result,
		// and nothing from the lookup is added to it here.
		logic.findrecord();

		// 結果出力
		dispatchResultSuccess(req, resp);
	}
}
