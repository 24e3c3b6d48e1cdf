/*
 * Drives the foreign-currency evaluation slip creation screen, routing on the lower-case flag
 * parameter to initialization, find or execute. initialization takes a program lock for the
 * company, prgId and user, and answers with an error if the lock logic returns a message. find
 * returns the company's detail data as a map. execute passes company, user, prgId, slip date and
 * generation kind to the logic and sends back its result text, or I00013 when that result is
 * empty. Every handler fetches ForeignEvaluationSlipMakingInstructionLogic from the singleton S2
 * container.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.logic.journal.auto.ForeignEvaluationSlipMakingInstructionLogic;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 外貨評価仕訳作成指示画面サーブレット
 */
public class GL0410ForeignEvaluationSlipMakingInstructionServlet extends TServletBase {

    /** SerialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
     * doMethodPost
     */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

        // This screen reads a lower-case flag parameter, and an unmatched value runs no handler.
        String flag = req.getParameter("flag");

        try {

			// 画面初期処理フラグ
            if ("initialize".equals(flag)) {
			

            	// 画面初期処理
                initialization(req, resp);
    
            // 検索の実行フラグ
            } else if ("find".equals(flag)) {

                // 検索の実行
            	find(req, resp);

            // 仕訳作成指示の実行フラグ
            } else if ("execute".equals(flag)) {
            	
            	// 仕訳作成指示の実行
            	execute(req, resp);
            	            	
            }

        } catch (Exception e) {
            // エラーメッセージ
            super.handledException(e, req, resp);
        }
    }

    
    /**
     * 画面初期処理
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     */
    private void initialization(HttpServletRequest req, HttpServletResponse resp) {
    	String msg 		= "";
        // prgId identifies which program is locked, and execute sends the same parameter, so both
        // requests must carry it.
        String prgId 	= Util.avoidNull(req.getParameter("prgId"));
        
        TUserInfo userInfo = super.refTServerUserInfo(req);

        S2Container s2Container = SingletonS2ContainerFactory.getContainer();
        ForeignEvaluationSlipMakingInstructionLogic makingInstructionLogic = (ForeignEvaluationSlipMakingInstructionLogic) s2Container.getComponent(ForeignEvaluationSlipMakingInstructionLogic.class);
        
		// プログラムロック
		msg = makingInstructionLogic.programLockOn(userInfo.getCompanyCode(), prgId, userInfo.getUserCode());
        
		// An empty message from programLockOn means the lock was taken; any other text is
		// dispatched as an error and the return skips the success response.
		if (!"".equals(msg)) {
			dispatchError(req, resp, msg, new Object[0]);
            return;
		}
		
        super.dispatchResultSuccess(req, resp);
    }

    
    /**
     * 検索の実行
     * 
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws ParseException 
     */
    private void find(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

    	S2Container s2Container = null;
    	
        TUserInfo userInfo = refTServerUserInfo(req);
        String strKaiCode = userInfo.getCompanyCode();

        Map<String, String> mapCondition = new HashMap<String, String>();
        // The detail query depends only on the company code; no request parameter is used.
        mapCondition.put("kaiCode", strKaiCode);

        s2Container = SingletonS2ContainerFactory.getContainer();
        ForeignEvaluationSlipMakingInstructionLogic makingInstructionLogic = (ForeignEvaluationSlipMakingInstructionLogic) s2Container.getComponent(ForeignEvaluationSlipMakingInstructionLogic.class);
        // The logic's result map is dispatched as is.
        Map<String, Object> mapData = makingInstructionLogic.getDetailData(mapCondition);

        // 検索結果をDispatch
        super.dispatchResultMap(req, resp, mapData);
    }    
    
    /**
     * 仕訳作成指示の実行
     *
     * @param req HttpServletRequest
     * @param resp HttpServletResponse
     * @throws Exception Exception
     */
    private void execute(HttpServletRequest req, HttpServletResponse resp) throws Exception {
    	
        S2Container s2Container = null;
         	
	    TUserInfo userInfo = refTServerUserInfo(req);
	    
	    // 会社コード
	    String strKaiCode 	= userInfo.getCompanyCode();
	    
	    // ユーザーコード
	    String strUserId = userInfo.getUserCode();
	    
	    // ﾌﾟﾛｸﾞﾗﾑID
	    String prgId 	= Util.avoidNull(req.getParameter("prgId"));
	    
	    // 伝票日付
	    String strDenDate = Util.avoidNull(req.getParameter("denDate"));

	    // 伝票生成区分
	    String strUpdKbn = Util.avoidNull(req.getParameter("updKbn"));
	    
	    // strMessages is still null here, so the condition map gets the messages key with a null
	    // value.
	    String strMessages = null;
	
	    s2Container = SingletonS2ContainerFactory.getContainer();
	    s2Container.init();
	    
	    // サービス検索
	    ForeignEvaluationSlipMakingInstructionLogic makingInstructionLogic = (ForeignEvaluationSlipMakingInstructionLogic) s2Container
	        .getComponent(ForeignEvaluationSlipMakingInstructionLogic.class);
	
	    Map<String, String> conditionMap = new HashMap<String, String>();
	    // Company and user come from the session, while prgId, denDate and updKbn come from the
	    // request after avoidNull.
	    conditionMap.put("kaiCode", strKaiCode);
	    conditionMap.put("userId", strUserId);	
	    conditionMap.put("prgId", prgId);	
	    conditionMap.put("denDate", strDenDate);	
	    conditionMap.put("updKbn", strUpdKbn);	    
	    conditionMap.put("messages", strMessages);	    	    


	    // 外貨評価仕訳自動作成の実行
	    String mapProcedure = makingInstructionLogic.execute(conditionMap);

	    // 処理結果が空の場合
	    if ("".equals(Util.avoidNull(mapProcedure))) {
	    	// An empty result from the logic is reported as message code I00013; otherwise the
	    	// returned text itself becomes the message.
	    	strMessages = "I00013";
	    } else {
	        // 処理結果をメッセージとする
	    	strMessages = Util.avoidNull(mapProcedure);
	    }
	
	    // Both outcomes reach the screen under the single key message.
	    super.dispatchResult(req, resp, "message", strMessages);

    }

}
