/*
 * Test servlet for TServletBaseTest that branches on the flag parameter. "error" throws a
 * TException with the code parameter as its argument. "echo" returns the posted object. Any other
 * flag pairs the code with each value of the posted list. TExceptions go through handledException,
 * so the client receives an error code and message.
 */
package jp.co.zaltefen.trans.common.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * TServletBaseTest のサーブレット: 送られた一覧を行にして返すか、オブジェクトをそのまま返すか、業務エラーを投げる.
 */
public class TServletBaseTestServlet extends TServletBase {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) {
		try {
			if ("error".equals(req.getParameter("flag"))) {
				throw new TException("W00100", new Object[] { req.getParameter("code") });
			}
			if ("echo".equals(req.getParameter("flag"))) {
				dispatchResultObject(req, resp, getObjectParameter(req));
				return;
			}
			List<Object> rows = new ArrayList<Object>();
			for (Object value : getListParameter(req)) {
				// Each row is a two-element list: the code, then the value.
				rows.add(Arrays.asList(req.getParameter("code"), value));
			}
			dispatchResultListObject(req, resp, rows);
		} catch (TException e) {
			handledException(e, req, resp);
		}
	}

	/** Serializable でない DTO */
	public static class Dto {

		String code;

		List<Object> values;
	}

	/** 送られる値(Date と BigDecimal) */
	static List<Object> values() {
		// GregorianCalendar counts months from zero, so 3 means April. The BigDecimal is in
		// exponent form so the test can check how it is written back.
		return Arrays.asList(new GregorianCalendar(2024, 3, 1).getTime(), new BigDecimal("1E+3"));
	}
}
