/*
 * Runs the shared request flow of master maintenance screens, with doMethodPost choosing an action
 * from the "flag" parameter. Each action is built from hooks a subclass supplies. getFacade gives
 * the data access object, getFindConditions feeds search and report, and getPrimaryKeys feeds
 * findOne and delete. createDto builds the record for insert and update, and getReportData turns
 * searched rows into report bytes. init and other reply with a plain success unless overridden,
 * and exceptions not caught inside an action go to handledException.
 */
package jp.co.zaltefen.trans.account.ap.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.logic.info.InformationFacade;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Base servlet for master maintenance screens
 */
public abstract class MasterServletBase extends TServletBase {

	/** serialVersionUID . */
	private static final long serialVersionUID = 2192504901187041314L;

	/**
	 * @param req
	 * @param resp
	 * @throws ServletException
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			String flag = Util.avoidNull(req.getParameter("flag"));
			if ("init".equals(flag)) {
				init(req, resp);
			} else if ("find".equals(flag)) {
				find(req, resp);
			} else if ("insert".equals(flag)) {
				insert(req, resp);
			} else if ("update".equals(flag)) {
				update(req, resp);
			} else if ("delete".equals(flag)) {
				delete(req, resp);
			} else if ("report".equals(flag)) {
				report(req, resp);
			} else if ("findOne".equals(flag)) {
				findOne(req, resp);
			} else {
				// A missing or unknown flag lands here, which by default still answers with
				// success.
				other(req, resp);
			}
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	private void find(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
		Map conditions = getFindConditions(req);
		InformationFacade facade = getFacade();
		List<Object> list = facade.find(conditions);
		dispatchResultListObject(req, resp, list);
	}

	/**
	 * Find by primary key
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	private void findOne(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
		Map conditions = getPrimaryKeys(req);
		InformationFacade facade = getFacade();
		// findOne also returns a list, built from the primary key values.
		List<Object> list = facade.findOne(conditions);
		dispatchResultListObject(req, resp, list);
	}
	
	/**
	 * @param req
	 * @param resp
	 * @throws ParseException
	 * @throws TException 
	 */
	private void insert(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {
		InformationFacade facade = getFacade();
		Map<String, Object> map = new HashMap();
		// The facade receives the record under the key "dto"; update sends the same map shape.
		map.put("dto", createDto(req, resp));
		facade.insert(map);
		dispatchResultSuccess(req, resp);
	}

	/**
	 * @param req
	 * @param resp
	 * @throws Exception
	 */
	private void report(HttpServletRequest req, HttpServletResponse resp) throws Exception {
		Map conditions = getFindConditions(req);
		InformationFacade facade = getFacade();
		List<Object> list = facade.find(conditions);
		// A null or empty search result stops the report with message W00100 before any bytes are
		// built.
		if (list == null || list.size() == 0) {
			throw new TException("W00100");
		}
		String lang = refTServerUserInfo(req).getUserLanguage();
		byte[] bytes = getReportData(req, lang, list);
		String prgID = Util.avoidNull(req.getParameter("prgId"));
		// The report goes out as Excel under the program ID read from the "prgId" parameter.
		super.dispatchExcel(req, resp, prgID, bytes);
	}

	/**
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	private void update(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
		// A TException from createDto or the facade is answered here through dispatchError with
		// its message and arguments, so it never reaches handledException; other exceptions still
		// propagate to doMethodPost.
		try {
			InformationFacade facade = getFacade();
			Map<String, Object> map = new HashMap();
			map.put("dto", createDto(req, resp));
			String err = facade.update(map);
			// A non-null string from facade.update is sent back under "key" instead of a success
			// result.
			if (err != null) {
				dispatchResult(req, resp, "key", err);
			} else {
				dispatchResultSuccess(req, resp);
			}
		} catch (TException ex) {
			dispatchError(req, resp, ex.getMessage(), ex.getMessageArgs());
		}
	}
	

	/**
	 * @param req
	 * @param resp
	 */
	private void delete(HttpServletRequest req, HttpServletResponse resp) {
		InformationFacade facade = getFacade();
		// Deletion uses the same primary keys as findOne.
		Map keys = getPrimaryKeys(req);
		facade.delete(keys);
		dispatchResultSuccess(req, resp);
	}

	/**
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	abstract protected Object createDto(HttpServletRequest req, HttpServletResponse resp) throws ParseException;

	/**
	 * @param req
	 * @return Map
	 * @throws ParseException
	 */
	abstract protected Map getFindConditions(HttpServletRequest req) throws ParseException;

	/**
	 * @return InformationFacade
	 */
	abstract protected InformationFacade getFacade();

	/**
	 * @param req
	 * @return Map
	 */
	abstract protected Map getPrimaryKeys(HttpServletRequest req);

	/**
	 * @param req
	 * @param resp
	 */
	protected void init(HttpServletRequest req, HttpServletResponse resp) {
		// MP0010 overrides this to return the currency digit count instead.
		super.dispatchResultSuccess(req, resp);
	}

	/**
	 * @param req
	 * @param resp
	 */
	protected void other(HttpServletRequest req, HttpServletResponse resp) {
		super.dispatchResultSuccess(req, resp);
	}

	/**
	 * @param req
	 * @param lang
	 * @param list
	 * @return byte[]
	 * @throws Exception
	 */
	abstract protected byte[] getReportData(HttpServletRequest req, String lang, List<Object> list) throws Exception;

}
