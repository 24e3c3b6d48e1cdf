/*
 * Serves a shared master search: the daoName parameter picks what to search, condition strings are
 * gathered from the request into twelve slots, and the lostFocus flag chooses between two
 * InfoSearchLogic methods. Results go back as a list, except for convert_ToBaseCurrency, which
 * returns a single value.
 */
package jp.co.zaltefen.trans.agency.hb.ui.servlet;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.agency.hb.logic.info.InfoSearchLogic;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * マスタ用Servlet:共通照会
 */
public class REF0000CommonSearchServlet extends TServletBase {

    private static final long serialVersionUID = 2192504901187041314L;

    /**
     * 
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    protected void doMethodPost(HttpServletRequest request, HttpServletResponse response)
        throws ServletException {

        try {
            doSearch(request, response);
        } catch (Exception ex) {
            // Failures are wrapped in ServletException here rather than passed to a handler.
            throw new ServletException(ex);
        }
    }

    /**
     * 検索処理
     * 
     * @param request
     * @param response
     * @throws Exception
     */
    private void doSearch(HttpServletRequest request, HttpServletResponse response)
        throws Exception {

        S2Container container = null;
        container = SingletonS2ContainerFactory.getContainer();
        InfoSearchLogic searchLogic = (InfoSearchLogic) container
            .getComponent(InfoSearchLogic.class);

        String daoName = request.getParameter("daoName");

        List<String> listConditions = getListParameter(request);
        // With fewer than 12 conditions, the slots past the list stay null; for example, 3
        // conditions leave slots 3 to 11 null. The loop below runs each of the 12 slots through
        // Util.avoidNullNT before the search.
        String conditions[] = listConditions.toArray(new String[12]);
        for (int i = 0; i < 12; i++) {
            conditions[i] = Util.avoidNullNT(conditions[i]);
        }
        String lostFocus = Util.avoidNull(request.getParameter("lostFocus"));

        List<Object> list = new ArrayList<Object>();
        // A lostFocus value of 1 selects executeSearchByCondition, and any other value selects
        // executeSearch.
        if (lostFocus.equals("1")) {
            list = searchLogic.executeSearchByCondition(daoName, conditions);
        } else {
            list = searchLogic.executeSearch(daoName, conditions);
        }

        // For this daoName, only the first result is sent under value, and "0" is sent when the
        // list is null or empty.
        if ("convert_ToBaseCurrency".equals(daoName)) {
            // 本位通貨に変換時のみ
            if (list != null && list.size() > 0) {
                dispatchResult(request, response, "value", list.get(0));
            } else {
                dispatchResult(request, response, "value", "0");
            }
        } else {
            dispatchResultListObject(request, response, list);
        }
    }
}
