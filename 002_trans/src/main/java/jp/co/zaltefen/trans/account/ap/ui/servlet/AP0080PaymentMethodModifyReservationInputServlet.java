/*
 * Serves the screen that reserves changes to payment conditions, choosing a handler by the "flag"
 * request parameter. Each handler combines the user's company code with request parameters,
 * usually in a string map. It passes them to PaymentReservationLogic from the Seasar singleton
 * container, or to AbroadRemittanceAdjustmentInput for currency conversion, and sends back a map,
 * a list or a plain success. Among the handlers, only confirm calls an update method
 * (updatePayable); the others call search, check or currency methods and return what they get.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.entity.ApZanSum;
import jp.co.zaltefen.trans.account.ap.logic.journal.slip.AbroadRemittanceAdjustmentInput;
import jp.co.zaltefen.trans.account.ap.logic.payment.PaymentReservationLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * AP0080支払条件変更予約入力
 */
public class AP0080PaymentMethodModifyReservationInputServlet extends TServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		try {
			// The flag is normalised with avoidNull inside the try, so a missing flag matches no
			// branch and nothing is dispatched.
			String flag = Util.avoidNull(req.getParameter("flag"));

			// データを検索する
			if ("searchData".equals(flag)) {
				searchData(req, resp);

			} else if ("confirm".equals(flag)) { // 確認

				// 実行
				confirm(req, resp);

			} else if ("checkDate".equals(flag)) { // 支払日チェック

				// 実行
				checkSihaDate(req, resp);

			} else if ("slipNum".equals(flag)) { // 伝票消込件数

				// 検索処理
				searchSlipNum(req, resp);

			} else if ("cur".equals(flag)) { // 邦貨通貨取得

				// 検索処理
				getForeignCurrency(req, resp);

			} else if ("getsum".equals(flag)) { // 再取得時合計金額取得

				// 検索処理
				getAPSum(req, resp);

			} else if ("slipNumByCondition".equals(flag)) { // 支払単位消込件数

				// 検索処理
				searchSlipNumByCondition(req, resp);

			}
		} catch (Exception e) {
			this.handledException(e, req, resp);
		}
	}

	/**
	 * APの合計の検索処理
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	private void getAPSum(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		PaymentReservationLogic getSumLogic = (PaymentReservationLogic) container
			.getComponent(PaymentReservationLogic.class);
		// Every input goes through avoidNull; only searchPaymentDate is converted, parsed by
		// toYMDDate before the sum search.
		String kaiCode = Util.avoidNull(refTServerUserInfo(req).getCompanyCode());
		String sihaCode = Util.avoidNull(req.getParameter("sihaCode"));
		String denNo = Util.avoidNull(req.getParameter("denNo"));
		String paymentDate = Util.avoidNull(req.getParameter("searchPaymentDate"));

		ApZanSum bean = getSumLogic.searchAPSum(kaiCode, sihaCode, denNo, DateUtil.toYMDDate(paymentDate));

		// The ApZanSum result is sent as the map produced by its toObjectMap.
		dispatchResultMap(req, resp, bean.toObjectMap());
	}

	/**
	 * 邦貨通貨取得処理
	 * 
	 * @param req
	 * @param resp
	 */
	private void getForeignCurrency(HttpServletRequest req, HttpServletResponse resp) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		AbroadRemittanceAdjustmentInput getCurrencyLogic = (AbroadRemittanceAdjustmentInput) container
			.getComponent(AbroadRemittanceAdjustmentInput.class);

		// The four inputs go in as strings under kaiCode, inputAmount, rate and amountCur;
		// getCurrency does the parsing and arithmetic, and its result map is sent unchanged.
		Map<String, String> map = new HashMap<String, String>();
		map.put("kaiCode", Util.avoidNull(refTServerUserInfo(req).getCompanyCode()));
		map.put("inputAmount", Util.avoidNull(req.getParameter("inputAmount")));
		map.put("rate", Util.avoidNull(req.getParameter("rate")));
		map.put("amountCur", Util.avoidNull(req.getParameter("amountCur")));

		Map<String, Object> japaneseCurrency = getCurrencyLogic.getCurrency(map);

		dispatchResultMap(req, resp, japaneseCurrency);
	}

	/**
	 * 伝票数取得処理
	 * 
	 * @param req
	 * @param resp
	 */
	private void searchSlipNum(HttpServletRequest req, HttpServletResponse resp) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		PaymentReservationLogic slipnumLogic = (PaymentReservationLogic) container
			.getComponent(PaymentReservationLogic.class);

		Map<String, String> map = new HashMap<String, String>();
		map.put("kaiCode", Util.avoidNull(refTServerUserInfo(req).getCompanyCode()));
		map.put("triCode", Util.avoidNull(req
			.getParameter("triCode")));
		map.put("depCode", Util.avoidNull(req
			.getParameter("depCode")));
		// Unlike searchSlipNumByCondition, denNo, zanTek and zanCurCode are turned into LIKE
		// patterns by DBUtil.getLikeStatement with the modes 4, 2 and 4, while triCode and depCode
		// stay plain values.
		map.put("denNo", DBUtil.getLikeStatement(req
			.getParameter("denNo"), 4));
		map.put("zanTek", DBUtil.getLikeStatement(req
			.getParameter("zanTek"), 2));
		map.put("zanCurCode", DBUtil.getLikeStatement(req
			.getParameter("zanCurCode"), 4));

		List<Object> list = slipnumLogic.searchSlipNum(map);

		dispatchResultListObject(req, resp, list);
	}

	/**
	 * 条件指定による伝票数取得処理
	 * 
	 * @param req
	 * @param resp
	 */
	private void searchSlipNumByCondition(HttpServletRequest req, HttpServletResponse resp) {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		PaymentReservationLogic slipnumLogic = (PaymentReservationLogic) container
			.getComponent(PaymentReservationLogic.class);

		Map<String, String> map = new HashMap<String, String>();
		map.put("kaiCode", Util.avoidNull(refTServerUserInfo(req).getCompanyCode()));
		map.put("triCode", Util.avoidNull(req
			.getParameter("triCode")));
		map.put("depCode", Util.avoidNull(req
			.getParameter("depCode")));
		// Here every filter is a plain value, so the two slip-count handlers differ only in how
		// these three fields are prepared and in which logic method runs.
		map.put("denNo", Util.avoidNull(req
			.getParameter("denNo")));
		map.put("zanTek", Util.avoidNull(req
			.getParameter("zanTek")));
		map.put("zanCurCode", Util.avoidNull(req
			.getParameter("zanCurCode")));

		List<Object> list = slipnumLogic.searchSlipNumByCondition(map);

		dispatchResultListObject(req, resp, list);
	}

	/**
	 * 支払日チェック処理
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	protected void checkSihaDate(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		PaymentReservationLogic checkLogic = (PaymentReservationLogic) container
			.getComponent(PaymentReservationLogic.class);

		Map<String, String> map = new HashMap<String, String>();
		map.put("kaiCode", Util.avoidNull(refTServerUserInfo(req).getCompanyCode()));
		map.put("sihaKbn", Util.avoidNull(req
			.getParameter("sihaKbn")));
		map.put("sihaDate", Util.avoidNull(req
			.getParameter("sihaDate")));

		// The check returns a message string, which is wrapped in a one-entry map under "message";
		// a null message still produces the key.
		String message = checkLogic.checkSihaData(map);

		Map<String, Object> resultMap = new HashMap<String, Object>();
		resultMap.put("message", message);

		dispatchResultMap(req, resp, resultMap);
	}

	/**
	 * データを検索する
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	private void searchData(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		PaymentReservationLogic searchLogic = (PaymentReservationLogic) container
			.getComponent(PaymentReservationLogic.class);

		Map<String, String> map = new HashMap<String, String>();
		map.put("kaiCode", Util.avoidNull(refTServerUserInfo(req).getCompanyCode()));
		// This handler reads the parameter shihaCode and uses it as its key, a spelling different
		// from the sihaCode read by getAPSum.
		map.put("shihaCode", Util.avoidNull(req
			.getParameter("shihaCode")));
		map.put("depCode", Util.avoidNull(req
			.getParameter("depCode")));
		map.put("denNo", Util.avoidNull(req
			.getParameter("denNo")));
		map.put("seiNo", Util.avoidNull(req
			.getParameter("seiNo")));
		map.put("sihaDate", Util.avoidNull(req
			.getParameter("sihaDate")));

		// The list from searchData goes to the client directly, with no further filtering here.
		dispatchResultListObject(req, resp, searchLogic.searchData(map));
	}

	/**
	 * 確認処理
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 * @throws TException
	 */
	private void confirm(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {

		String compCode = refTServerUserInfo(req).getCompanyCode();
		String searchPaymentDate = req.getParameter("searchPaymentDate");
		// The payment date is parsed before any record is read, so a malformed date fails before
		// any update is attempted.
		Date paymentDate = DateUtil.toYMDDate(searchPaymentDate);

		// At least one "record" parameter is required, because getParameterValues returns null
		// when none is sent and records.length would then throw.
		String[] records = req.getParameterValues("record");
		List<String[]> recordList = new ArrayList<String[]>(records.length);
		for (String record : records) {
			// Each record is an HTML-escaped string, split into a String[] in the order the record
			// parameters arrived.
			recordList.add(StringUtil.toArrayFromHTMLEscapeString(record));
		}

		S2Container container = SingletonS2ContainerFactory.getContainer();
		PaymentReservationLogic updateLogic = (PaymentReservationLogic) container
			.getComponent(PaymentReservationLogic.class);

		// All records are handed to updatePayable in one call with the company and parsed date;
		// success is dispatched only after it returns.
		updateLogic.updatePayable(compCode, paymentDate, recordList);

		dispatchResultSuccess(req, resp);
	}

}
