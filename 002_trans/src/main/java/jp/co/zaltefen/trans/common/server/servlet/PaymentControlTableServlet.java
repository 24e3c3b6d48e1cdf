/*
 * Answers the client table's requests. For a post whose flag is getApCtlList, it deserialises the
 * ApCtlParameter, passes it to AP_CTLDao.getApCtlList and sends the resulting list back as a DTO
 * list.
 */
package jp.co.zaltefen.trans.common.server.servlet;

import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.ap.dao.AP_CTLDao;
import jp.co.zaltefen.trans.account.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans.common.server.TServletBase;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class PaymentControlTableServlet extends TServletBase {

    @Override
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
        try {
            String status = req.getParameter("flag");

            // Any other flag value is ignored here.
            if ("getApCtlList".equals(status)) {
                getApCtlList(req, resp);

            }
        } catch (Exception ex) {
            // Exceptions from the lookup or the dispatch go to handledException rather than
            // escaping as ServletException.
            handledException(ex, req, resp);
        }
    }

    @SuppressWarnings("unchecked")
    private void getApCtlList(HttpServletRequest req, HttpServletResponse resp) {
        S2Container container = SingletonS2ContainerFactory.getContainer();
        ApCtlParameter param = (ApCtlParameter) getObjectParameter(req);
        // The DAO is taken from the Seasar singleton S2Container, looked up by its type.
        AP_CTLDao ctlDao = (AP_CTLDao) container.getComponent(AP_CTLDao.class);
        List list = ctlDao.getApCtlList(param);

        dispatchResultDtoList(req, resp, list);
    }
}
