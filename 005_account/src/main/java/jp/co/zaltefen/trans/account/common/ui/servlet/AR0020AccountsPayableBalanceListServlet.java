/*
 * Serves the accounts-payable balance list screen by running one action per POST, chosen by the
 * "flag" request parameter. The actions are a balance search, trade partner and department name
 * lookups, base currency lookup, program lock and unlock, and a lock on one slip and line. The
 * company code always comes from the server-side user info, never from a request parameter.
 * Lookups go through the singleton S2 container or through BizUtil statics. Each result goes back
 * through a dispatchResult* method of TServletBase.
 */
package jp.co.zaltefen.trans.account.common.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.common.logic.BalanceLogic;
import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.common.except.ServerErrorHandler;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 買掛残高一覧画面のサーブレットの定義
 */
public class AR0020AccountsPayableBalanceListServlet extends TServletBase {

    /**
     * @see jp.co.zaltefen.trans.common.server.TServletBase#doMethodPost(javax.servlet.http.HttpServletRequest,
     *      javax.servlet.http.HttpServletResponse)
     */
    @Override
    public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) {
        // The flag picks exactly one handler. A missing or unknown flag matches no branch, so
        // nothing is dispatched and the method returns without writing a result.
        String flag = req.getParameter("flag");
        try {
            if ("search".equals(flag)) {
                // 検索
                search(req, resp);
            } else if ("findTriName".equals(flag)) {
                // 取引先名取得
                findTriName(req, resp);
            } else if ("findDepName".equals(flag)) {
                // 部門名取得
                findDepName(req, resp);
            } else if ("getBaseCurrencyDecKeta".equals(flag)) {
                // 基軸通貨小数桁数取得
                getBaseCurrencyDecKeta(req, resp);
            } else if ("lock".equals(flag)) {
                // プログラムロック処理
                lock(req, resp);
            } else if ("unlock".equals(flag)) {
                // プログラムUnロック処理
                unlock(req, resp);
            } else if ("lockLine".equals(flag)) {
                // 伝票NOロック
                lockLine(req, resp);
            }
        } catch (Exception e) {
            // Any exception from a handler, including the ParseException that search declares,
            // goes to ServerErrorHandler and is not rethrown. doMethodPost therefore returns
            // normally, and the catch block writes nothing to the response itself.
            ServerErrorHandler.handledException(e);
        }
    }

    /**
     * 検索処理
     * 
     * @param req リクエスト
     * @param resp レスポンス
     * @throws ParseException 例外処理
     */
    private void search(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

        // コンテナの取得
        S2Container container = null;
        // The container is fetched on every call and used only to look up the BalanceLogic
        // component further down.
        container = SingletonS2ContainerFactory.getContainer();

        // 検索条件マップ
        Map<String, String> mapCondition = new HashMap<String, String>();
        // リクエストパラメータの取得
        mapCondition.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        // The range and filter values are copied exactly as received. getParameter returns null
        // for a parameter that was not sent, and unlike the name lookups these values are not
        // passed through Util.avoidNull, so entries in this map may be null.
        mapCondition.put("triCodeBegin", req.getParameter("triCodeBegin"));
        mapCondition.put("triCodeEnd", req.getParameter("triCodeEnd"));
        mapCondition.put("depCodeBegin", req.getParameter("depCodeBegin"));
        mapCondition.put("depCodeEnd", req.getParameter("depCodeEnd"));
        mapCondition.put("triNameS", req.getParameter("triNameS"));
        mapCondition.put("seiDate", req.getParameter("seiDate"));
        mapCondition.put("seiDenNo", req.getParameter("seiDenNo"));
        mapCondition.put("seiNo", req.getParameter("seiNo"));
        mapCondition.put("arDate", req.getParameter("arDate"));
        mapCondition.put("denNo", req.getParameter("denNo"));

        // 検索処理呼び出し
        BalanceLogic logic = (BalanceLogic) container.getComponent(BalanceLogic.class);
        // The whole condition map goes to searchApBalanceData. The raw List it returns is passed
        // unchanged to dispatchResultListObject.
        List list = logic.searchApBalanceData(mapCondition);
        dispatchResultListObject(req, resp, list);
    }

    /**
     * 
     * 取引先名の取得
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void findTriName(HttpServletRequest req, HttpServletResponse resp) {

        // コンテナの取得
        S2Container s2Container = null;
        s2Container = SingletonS2ContainerFactory.getContainer();

        Map<String, String> mapCondition = new HashMap<String, String>();

        mapCondition.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        // Only this code is null-guarded. The name is looked up by company and trade partner code
        // alone, so the date and the three account-level codes below are sent as empty strings.
        mapCondition.put("triCode", Util.avoidNull(req.getParameter("triCode")));
        // 会社コードと取引先コードで参照するので日付は空にする
        mapCondition.put("slipDate", "");
        // 勘定科目は空にする
        mapCondition.put("kmkCode", "");
        // 補助科目は空にする
        mapCondition.put("hkmCode", "");
        // 内訳科目は空にする
        mapCondition.put("ukmCode", "");

        ItemInfoLogic logic = (ItemInfoLogic) s2Container.getComponent(ItemInfoLogic.class);
        String name = logic.getTriName(mapCondition);
        Map<String, Object> map = new HashMap<String, Object>();
        // The "name" key is added only when a non-empty name comes back. If nothing is found, the
        // client gets an empty map, not a null or empty name.
        if (!Util.isNullOrEmpty(name)) {
            map.put("name", name);
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * 部門名の取得
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void findDepName(HttpServletRequest req, HttpServletResponse resp) {

        // コンテナの取得
        S2Container s2Container = null;
        s2Container = SingletonS2ContainerFactory.getContainer();

        Map<String, String> mapCondition = new HashMap<String, String>();

        mapCondition.put("kaiCode", refTServerUserInfo(req).getCompanyCode());
        // A missing depCode becomes a value from Util.avoidNull before the lookup, so the
        // condition map never holds null here.
        mapCondition.put("depCode", Util.avoidNull(req.getParameter("depCode")));

        ItemInfoLogic logic = (ItemInfoLogic) s2Container.getComponent(ItemInfoLogic.class);
        String name = logic.getDepInfo(mapCondition);
        Map<String, Object> map = new HashMap<String, Object>();
        // Same rule as the trade partner lookup: an empty or null result leaves the map without a
        // "name" key.
        if (!Util.isNullOrEmpty(name)) {
            map.put("name", name);
        }

        dispatchResultMap(req, resp, map);
    }

    /**
     * 基軸通貨,基軸通貨小数桁数を取得
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void getBaseCurrencyDecKeta(HttpServletRequest req, HttpServletResponse resp) {

        // サーバ側ユーザ情報取得
        TUserInfo userInfo = super.refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();

        // Both values depend only on the session's company code. They are returned under the keys
        // "digit" and "baseCurrency", which differ from the keys used by the drill-down servlets.
        String curCode = BizUtil.getBaseCurrency(kaiCode);
        int digit = BizUtil.getBaseCurrencyDigit(kaiCode);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("digit", digit);
        map.put("baseCurrency", curCode);

        dispatchResultMap(req, resp, map);
    }

    /**
     * プログラムロック
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void lock(HttpServletRequest req, HttpServletResponse resp) {

        // サーバ側ユーザ情報取得
        TUserInfo userInfo = super.refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();
        String usrId = userInfo.getUserCode();
        // 前に選択したプログラムをロックする
        String prgId = req.getParameter("programId");
        // User and company come from the session, while programId is taken from the request
        // without a null guard. The literal "APKES" is fixed for this screen, and the boolean
        // result is converted by BooleanUtil.toInt and returned under "isSuccess".
        boolean bol = BizUtil.isProgramLockOn(kaiCode, "APKES", prgId, usrId);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("isSuccess", BooleanUtil.toInt(bol));

        dispatchResultMap(req, resp, map);
    }

    /**
     * プログラムUnlock
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void unlock(HttpServletRequest req, HttpServletResponse resp) {

        // サーバ側ユーザ情報取得
        TUserInfo userInfo = super.refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();
        String userID = userInfo.getUserCode();
        // 選択したプログラムIDを取得
        String prgId = req.getParameter("programId");
        // Mirrors lock with the same literal and argument order. Keep the two in step when
        // changing either one.
        boolean bol = BizUtil.isProgramLockOff(kaiCode, "APKES", prgId, userID);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("isSuccess", BooleanUtil.toInt(bol));

        dispatchResultMap(req, resp, map);
    }

    /**
     * 伝票No単位でロックを行う
     * 
     * @param req リクエスト
     * @param resp レスポンス
     */
    private void lockLine(HttpServletRequest req, HttpServletResponse resp) {

        // サーバ側ユーザ情報取得
        TUserInfo userInfo = super.refTServerUserInfo(req);
        String kaiCode = userInfo.getCompanyCode();
        String usrId = userInfo.getUserCode();
        // 前に選択したプログラムをロックする
        String prgId = req.getParameter("programId");
        // 選択先伝票No
        String seiDenNo = Util.avoidNull(req.getParameter("seiDenNo"));
        // 選択先行No
        String gyoNo = Util.avoidNull(req.getParameter("gyoNo"));
        // The slip number and line number are null-guarded, but programId is not. This screen
        // passes the literal "3", while the receivable servlet passes "2" to the same call.
        boolean bol = BizUtil.isCodeLockOn(kaiCode, "3", seiDenNo, gyoNo, usrId, prgId);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("isSuccess", BooleanUtil.toInt(bol));

        dispatchResultMap(req, resp, map);
    }
}
