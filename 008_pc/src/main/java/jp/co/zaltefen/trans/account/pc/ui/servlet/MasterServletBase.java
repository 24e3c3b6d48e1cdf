/*
 * Handles POST requests for master screens by reading the flag parameter and calling matching
 * methods on a logic component. The logic is looked up in the Seasar container under a name each
 * subclass supplies, and subclasses also provide keys, search conditions, the entity and the
 * report definition. keys fills in the login company's code when kaiCode is present but empty.
 * Exceptions from any branch go to handledException.
 */
package jp.co.zaltefen.trans.account.pc.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.master.common.OutputUtil;
import jp.co.zaltefen.trans.master.common.ReportExcelDefine;
import jp.co.zaltefen.trans.account.pc.logic.info.impl.CommonLogicBaseImpl;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.StringTransferObject;

import org.apache.commons.lang.StringEscapeUtils;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 連結マスタ画面のサーブレット基底クラス.
 * flag により検索(find)、1件検索(findone, checkcode)、登録(insert)、更新(update)、削除(delete)、
 * リスト出力(report)、参照(findref)、名称(findname) を行い、ほかは other に渡す.
 */
public abstract class MasterServletBase extends TServletBase {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			// A request with no flag matches no branch and goes to other.
			String flag = Util.avoidNull(req.getParameter("flag"));
			// Only "findone" and "findref" are compared ignoring case; for example "FindOne"
			// reaches findOne, but "Find" falls through to other.
			if ("find".equals(flag)) {
				// 登録・変更した行を読み直す一覧は、その行のキー(主キー)を送る: 検索条件にないキーを加える
				Map conditions = getPrimaryKeys(req);
				// Find conditions are added after the primary keys, so when both have the same key
				// the find condition's value wins.
				conditions.putAll(getFindConditions(req));
				dispatchResultListObject(req, resp, getLogic().find(conditions));
			} else if ("findone".equalsIgnoreCase(flag) || "checkcode".equals(flag)) {
				// The result is a list of zero or one element; when findOne returns null the
				// client gets an empty list. checkcode takes the same path.
				List<Object> list = new ArrayList<Object>(1);
				Object one = getLogic().findOne(keys(req, getPrimaryKeys(req)));
				if (one != null) {
					list.add(one);
				}
				dispatchResultListObject(req, resp, list);
			} else if ("insert".equals(flag)) {
				getLogic().insert(getEntity(req));
				// Success is sent only if insert returns without throwing; otherwise the exception
				// goes to handledException.
				dispatchResultSuccess(req, resp);
			} else if ("update".equals(flag)) {
				getLogic().update(getEntity(req));
				dispatchResultSuccess(req, resp);
			} else if ("delete".equals(flag)) {
				// Delete uses the primary keys, with the company code filled in by keys when it
				// was sent empty.
				getLogic().delete(keys(req, getPrimaryKeys(req)));
				dispatchResultSuccess(req, resp);
			} else if ("report".equals(flag)) {
				report(req, resp);
			} else if ("findref".equalsIgnoreCase(flag)) {
				findREF(req, resp);
			} else if ("findname".equals(flag)) {
				findName(req, resp);
			} else {
				other(req, resp);
			}
		} catch (Exception e) {
			// Every failure, including the TException thrown by report, is passed to the inherited
			// handler.
			handledException(e, req, resp);
		}
	}

	/**
	 * @return 画面のロジック (コンテナのコンポーネント名 getLogicClassName)
	 */
	private CommonLogicBaseImpl getLogic() {
		// Looked up on every call. If the component is not a CommonLogicBaseImpl, the cast throws,
		// and doMethodPost's catch handles the exception.
		return (CommonLogicBaseImpl) SingletonS2ContainerFactory.getContainer().getComponent(getLogicClassName());
	}

	/**
	 * 会社コードが送られていないとき、ログイン会社のコードを補う
	 */
	private Map keys(HttpServletRequest req, Map map) {
		// Only changes a kaiCode key that is present and empty: {kaiCode:""} gets the login
		// company's code, and a map without kaiCode is left as it is. The map is changed in place
		// and returned.
		if (map.containsKey("kaiCode") && Util.isNullOrEmpty((String) map.get("kaiCode"))) {
			map.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
		}
		return map;
	}

	/**
	 * 参照のキー (getREFKeyFields の項目と、参照リスナーが加えた項目)
	 */
	private Map<String, Object> getREFKeys(HttpServletRequest req) {
		Map<String, Object> keys = new HashMap<String, Object>();
		// Every request parameter is copied, including flag and code.
		for (Enumeration e = req.getParameterNames(); e.hasMoreElements();) {
			String name = (String) e.nextElement();
			keys.put(name, req.getParameter(name));
		}
		for (String field : getREFKeyFields().split(",")) {
			// Listed fields that were not sent are added with a null value.
			if (!Util.isNullOrEmpty(field) && !keys.containsKey(field)) {
				keys.put(field, null);
			}
		}
		return keys(req, keys);
	}

	/**
	 * 参照ダイアログの一覧
	 */
	private void findREF(HttpServletRequest req, HttpServletResponse resp) {
		Map<String, Object> conditions = getREFKeys(req);
		String code = Util.avoidNull(req.getParameter("code"));
		String name_S = Util.avoidNull(req.getParameter("name_S"));
		String name_K = Util.avoidNull(req.getParameter("name_K"));
		// Code and names are turned into LIKE patterns with different modes (1 for the code, 2 for
		// the names); empty values are passed unchanged.
		conditions.put("code", Util.isNullOrEmpty(code) ? code : DBUtil.getLikeStatement(code, 1));
		conditions.put("name_S", Util.isNullOrEmpty(name_S) ? name_S : DBUtil.getLikeStatement(name_S, 2));
		conditions.put("name_K", Util.isNullOrEmpty(name_K) ? name_K : DBUtil.getLikeStatement(name_K, 2));
		dispatchResultListObject(req, resp, getLogic().findREF(conditions));
	}

	/**
	 * コードの名称 (ない場合は空の一覧)
	 */
	private void findName(HttpServletRequest req, HttpServletResponse resp) {
		Map<String, Object> keys = getREFKeys(req);
		keys.put("code", Util.avoidNull(req.getParameter("code")));
		String name = getLogic().findName(keys);
		List<Object> result = new ArrayList<Object>(1);
		// A null name gives an empty list; otherwise the list holds a single StringTransferObject.
		if (name != null) {
			StringTransferObject sto = new StringTransferObject();
			sto.setValue(name);
			result.add(sto);
		}
		dispatchResultListObject(req, resp, result);
	}

	/**
	 * リスト出力 (Excel)
	 */
	private void report(HttpServletRequest req, HttpServletResponse resp) throws TException, IOException {
		// Uses only the find conditions, without the primary keys that the find branch adds.
		List list = getLogic().find(getFindConditions(req));
		if (list == null || list.isEmpty()) {
			throw new TException("W00100");
		}
		// Lists of 65535 rows or more are refused, so at most 65534 rows are written.
		if (list.size() >= 65535) {
			throw new TException("W00213");
		}
		String langCode = req.getParameter("langCode");
		ReportExcelDefine red = getReportExcelDefine();
		red.setLangCode(langCode);
		String prefixID = req.getParameter("prefixID");
		if (prefixID != null) {
			red.setPrefixID(StringEscapeUtils.unescapeJava(prefixID));
		}
		OutputUtil util = new OutputUtil(red, langCode);
		// The workbook is built from the list before its bytes are sent, under the file name from
		// the report definition.
		util.createExcel(list);
		dispatchExcel(req, resp, red.getFileName(), util.getBinary());
	}

	/**
	 * ほかの flag の処理 (既定は成功を返す)
	 */
	protected void other(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException,
		TException {
		// Subclasses override this to handle extra flags; by default every other flag just gets a
		// success response.
		dispatchResultSuccess(req, resp);
	}

	/** @return ロジックのコンポーネント名 */
	protected abstract String getLogicClassName();

	/** @return 参照のキー項目 (カンマ区切り) */
	protected abstract String getREFKeyFields();

	/** @return 主キー */
	protected abstract Map getPrimaryKeys(HttpServletRequest req);

	/** @return 検索条件 */
	protected abstract Map getFindConditions(HttpServletRequest req);

	/** @return 要求から作ったエンティティ */
	protected abstract Object getEntity(HttpServletRequest req) throws ParseException;

	/** @return リスト出力の定義 */
	protected abstract ReportExcelDefine getReportExcelDefine();
}
