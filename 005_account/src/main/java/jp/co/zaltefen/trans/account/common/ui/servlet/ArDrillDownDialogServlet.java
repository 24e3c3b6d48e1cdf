/*
 * Serves an accounts-receivable drill-down dialog, driven by the "FLAG" request parameter. "AR"
 * searches data for one slip, by slip date and slip number, through ArDrillDownDialogLogic from
 * the S2 container. "BASECODE" returns the company's base currency code and its decimal digit
 * count. It has the same structure as the payable drill-down servlet, and any other FLAG value
 * writes nothing.
 */
package jp.co.zaltefen.trans.account.common.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.common.logic.ArDrillDownDialogLogic;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * @see jp.co.zaltefen.trans.account.common.logic.ArDrillDownDialogLogic
 */
public class ArDrillDownDialogServlet extends TServletBase {

    private static final long serialVersionUID = 1L;

    /*
     * (非 Javadoc)
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // フラグの取得
        String strFlag = req.getParameter("FLAG");
        // フラグがARの場合
        if ("AR".equals(strFlag)) {
            // Only the date conversion in the search throws the checked ParseException, and it is
            // rethrown wrapped in a ServletException.
            try {
                // 売掛一覧画面データを検索
                searchArDrillDownDialogData(req, resp);
                // 例外処理
            } catch (ParseException e) {
                // 例外処理
                throw new ServletException(e);
            }
        } else if ("BASECODE".equals(strFlag)) {
            // The base code lookup declares no checked exception, so it needs no try block.
            getBaseCode(req, resp);
        }
    }

    /**
     * 会社基軸通貨コードを取得
     * 
     * @param req
     * @param resp
     */
    private void getBaseCode(HttpServletRequest req, HttpServletResponse resp) {

        String strKaiCode = refTServerUserInfo(req).getCompanyCode();

        // 会社の基本通貨コードを取得
        String strBaseCode = BizUtil.getBaseCurrency(strKaiCode);

        // 小数桁数を取得
        int digit = BizUtil.getCurrencyDigit(strBaseCode, strKaiCode);

        // 返却値
        Map lstMap = null;
        // A raw HashMap holds the result, so the int digit count is autoboxed to an Integer.
        lstMap = new HashMap();

        lstMap.put("BASE_CODE", strBaseCode);
        // The digit count is looked up with getCurrencyDigit, given the base currency code and the
        // company code. It is returned under "DEC_KETA", and the code under "BASE_CODE".
        lstMap.put("DEC_KETA", digit);

        dispatchResultMap(req, resp, lstMap);
    }

    /**
     * 売掛一覧画面データを検索
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws ParseException 例外
     */
    private void searchArDrillDownDialogData(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        // コンテナの取得
        S2Container container = null;
        // The company comes from the session, and the slip date from the parameter "SWk_DEN_DATE",
        // with its mixed case as written. The date goes through DateUtil.toYMDDate before
        // searchArData runs, so an unparsable date ends the call with ParseException. The List
        // returned is dispatched unchanged.
        container = SingletonS2ContainerFactory.getContainer();

        // 画面の入力項目の取得
        // 会社コード
        String strKaiCode = refTServerUserInfo(req).getCompanyCode();
        // 伝票日付
        String swkDenDate = req.getParameter("SWk_DEN_DATE");
        // 伝票No
        String strSwkDenNo = req.getParameter("SWK_DEN_NO");

        // 売掛一覧の取得
        ArDrillDownDialogLogic logic = null;
        // 売掛一覧の取得
        logic = (ArDrillDownDialogLogic) container.getComponent(ArDrillDownDialogLogic.class);
        // 売掛一覧画面データの取得
        List list = null;
        // 売掛一覧画面データを取得
        list = logic.searchArData(strKaiCode, DateUtil.toYMDDate(swkDenDate), strSwkDenNo);

        // 戻り値
        dispatchResultListObject(req, resp, list);
    }
}
