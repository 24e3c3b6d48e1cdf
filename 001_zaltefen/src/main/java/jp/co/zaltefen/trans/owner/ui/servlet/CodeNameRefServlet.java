/*
 * Answers lookups from a code-name reference screen. doMethodPost reads the "flag" parameter and
 * routes the request: findName resolves one code to its name plus ten extra columns, and
 * findNameList turns search text into LIKE patterns and returns the matching rows. Both methods
 * take CodeNameRefLogic from the singleton Seasar container on every call. Apart from the
 * search-text conversion, both pass request parameters through unchanged. Results go back through
 * the base-class dispatch methods, and any exception is handed to handledException.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.entity.OW_FINDNAME_VIEW;
import jp.co.zaltefen.trans.owner.logic.common.CodeNameRefLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 名称参照コードサーブレット
 */
public class CodeNameRefServlet extends TServletBase {

    /** シリアルバージョンUID */
    private static final long serialVersionUID = 2112309861187041314L;

    /** POST処理 */
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        try {

            String flag = req.getParameter("flag");

            // Any other flag value, including a missing one, matches neither branch, so this
            // method dispatches nothing for it.
            if ("findNameList".equals(flag)) {
                findNameList(req, resp);
            } else if ("findName".equals(flag)) {
                findName(req, resp);
            }

        } catch (Exception e) {
            super.handledException(e, req, resp);
        }
    }

    /**
     * 名称の取得を行います。
     * 
     * @param req
     * @param resp
     */
    private void findName(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        CodeNameRefLogic logic = (CodeNameRefLogic) container.getComponent(CodeNameRefLogic.class);

        String findType = req.getParameter("findType");
        String code = req.getParameter("code");
        String kaiCode = req.getParameter("kaiCode");
        String optParam1 = req.getParameter("optParam1");
        String optParam2 = req.getParameter("optParam2");
        String optParam3 = req.getParameter("optParam3");

        // The six parameters are passed as read, so absent ones arrive as null; findType chooses
        // what the logic looks up.
        OW_FINDNAME_VIEW dto = logic.findName(findType, code, kaiCode, optParam1, optParam2, optParam3);

        // A null result is reported as message W00081, with the requested code as its argument,
        // rather than as an empty map.
        if (dto != null) {
            /* 取得できた場合 */
            Map<String, Object> map = new TreeMap<String, Object>();

            // The name goes under "key". The TreeMap orders all eleven entries by key string, so
            // "other10" sorts before "other2".
            map.put("key", dto.getNames());
            map.put("other1", dto.getOther1());
            map.put("other2", dto.getOther2());
            map.put("other3", dto.getOther3());
            map.put("other4", dto.getOther4());
            map.put("other5", dto.getOther5());
            map.put("other6", dto.getOther6());
            map.put("other7", dto.getOther7());
            map.put("other8", dto.getOther8());
            map.put("other9", dto.getOther9());
            map.put("other10", dto.getOther10());

            super.dispatchResultMap(req, resp, map);
        } else {
            /* 取得できない場合 */
            super.dispatchError(req, resp, "W00081", new Object[] { code });
        }
    }

    /**
     * マスタのリストを取得する。
     * 
     * @param req
     * @param resp
     */
    private void findNameList(HttpServletRequest req, HttpServletResponse resp) {

        S2Container container = SingletonS2ContainerFactory.getContainer();

        CodeNameRefLogic logic = (CodeNameRefLogic) container.getComponent(CodeNameRefLogic.class);

        String findType = req.getParameter("findType");
        String code = req.getParameter("code");
        String names = req.getParameter("names");
        String namek = req.getParameter("namek");
        String kaiCode = req.getParameter("kaiCode");
        // The range bounds are only guarded against null; unlike the three search fields they are
        // not converted into LIKE patterns.
        String startCode = Util.avoidNull(req.getParameter("startCode"));
        String endCode = Util.avoidNull(req.getParameter("endCode"));
        String optParam1 = req.getParameter("optParam1");
        String optParam2 = req.getParameter("optParam2");
        String optParam3 = req.getParameter("optParam3");

        // 名称参照画面からの検索文字列
        code = StringUtil.convertPrm(Util.avoidNull(code));
        names = StringUtil.convertPrm(Util.avoidNull(names));
        namek = StringUtil.convertPrm(Util.avoidNull(namek));

        // Code is converted with mode 1 and both name fields with mode 2, so the code and the
        // names are matched by differently built LIKE patterns.
        code = DBUtil.getLikeStatement(code, 1);
        names = DBUtil.getLikeStatement(names, 2);
        namek = DBUtil.getLikeStatement(namek, 2);

        // The list is dispatched exactly as the logic returns it, with the null-guarded startCode
        // and endCode passed last.
        List list = logic.findNameList(findType,
                                       code,
                                       names,
                                       namek,
                                       kaiCode,
                                       optParam1,
                                       optParam2,
                                       optParam3,
                                       startCode,
                                       endCode);

        super.dispatchResultListObject(req, resp, list);
    }
}
