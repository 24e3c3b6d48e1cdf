/*
 * Handles the GL0320 screen for data received from another system. Plain POSTs branch on the
 * lowercase flag parameter, and multipart POSTs accept a CSV upload. The init branch checks the
 * program lock for the login company and user, and findIfSwkDat lists the received detail data.
 * The makeCsv, delete and execute branches each read the slash-separated SelectedData parameter to
 * identify one received batch. The execute branch first runs a master check, then either inserts
 * the batch or returns the error rows for that receipt date. All data work goes through
 * AnotherSystemDataReceiptLogic, which is taken from the singleton S2 container on each call.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.entity.ErrDat;
import jp.co.zaltefen.trans.account.gl.excel.AnotherSystemDataReceiptExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.another.AnotherSystemDataReceiptLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.log.ServerLogger;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class GL0320AnotherSystemDataReceiptServlet extends TServletBase{
	
	private static final long serialVersionUID = 6975993877695662983L;

	/**
	 * The parameter name is the lowercase flag, and unknown values send no response. Any exception
	 * goes to handledException, including a NullPointerException or ArrayIndexOutOfBoundsException
	 * caused by a missing or short SelectedData.
	 */
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			String flag = req.getParameter("flag");
			if ("init".equals(flag)) {
				
				initialization(req, resp);
			} else if("findIfSwkDat".equals(flag)){
				
				find(req, resp);
			} else if("makeCsv".equals(flag)){
				
				makeCsv(req, resp);
			} else if("delete".equals(flag)){
				
				delete(req, resp);
			} else if("execute".equals(flag)){
				
				execute(req, resp);
			}else if ("makeExcel".equals(flag)) {
		    	
		    	makeExcel(req, resp);
		    }
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}
	
	/**
	 * Multipart requests have their own entry point because the flag must be read with
	 * getUploadParameter from the upload body. Only the value upload is acted on.
	 */
	protected void doMethodPostMultipart(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			String flag = getUploadParameter(req, "flag");
			if("upload".equals(flag)){
				
				readCsv(req, resp);
			}
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}
	
	/**
	 * <br>[機  能] 画面初期化処理
	 * <br>[解  説]
	 * <br>[備  考]
	 *
	 * @param req httpﾘｸｴｽﾄ
	 * @param resp httpﾚｽﾎﾟﾝｽ
	 */
	private void initialization(HttpServletRequest req, HttpServletResponse resp) {
		
		//ログインユーザ情報
		TUserInfo info = refTServerUserInfo(req);
		
		// When isProgramLockOn returns false the screen gets error E00011. The return stops a
		// success response from also being dispatched.
		if (!BizUtil.isProgramLockOn(info.getCompanyCode(), "GL0320", info.getUserCode())) {
			dispatchError(req, resp, "E00011", new Object[0]);
			return;
		}
		
		dispatchResultSuccess(req, resp);
	}
	
	/**
	 * <br>[機  能] 他ｼｽﾃﾑﾃﾞｰﾀ受入情報を検索する。
	 * <br>[解  説]
	 * <br>[備  考]
	 *
	 * @param req httpﾘｸｴｽﾄ
	 * @param resp httpﾚｽﾎﾟﾝｽ
	 */
	private void find(HttpServletRequest req, HttpServletResponse resp) {
		// ﾛｸﾞｲﾝﾕｰｻﾞｰ情報を取得する
		String strKaiCode = refTServerUserInfo(req).getCompanyCode();
		
		//ロジックの取得
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		
		// 明細データを取得する
		List lstData = getIfDttlData(strKaiCode, s2Container);
		
		this.dispatchResultListObject(req,resp,lstData);
	}
	
	/**
	 * 明細データ取得
	 * @param strKaiCode
	 * @param s2Container
	 * @return 明細データ
	 */
	protected List getIfDttlData(String strKaiCode,S2Container s2Container) {
		//ロジックの取得
		AnotherSystemDataReceiptLogic anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic)s2Container.getComponent(AnotherSystemDataReceiptLogic.class);
		
		return anotherSystemDataReceiptLogic.getDetailList(strKaiCode);
	}
	
	/**
	 * <br>[機  能] CSVデータをアップロードし、他ｼｽﾃﾑﾃﾞｰﾀ受け入れ情報に登録する
	 * <br>[解  説]
	 * <br>[備  考]
	 *
	 * @param req httpﾘｸｴｽﾄ
	 * @param resp httpﾚｽﾎﾟﾝｽ
	 * @throws IOException 
	 * @throws TException 
	 * @throws ParseException 
	 */
	private void readCsv(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException, TException {
		
		//アップロードファイルを取得
		File file = getUploadFile(req);
		
		//ロジックの取得
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		AnotherSystemDataReceiptLogic anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic)s2Container.getComponent(AnotherSystemDataReceiptLogic.class);
		
		//CSVデータを登録
		anotherSystemDataReceiptLogic.insertIfSwkDatFromCsv(file);
		this.dispatchResultSuccess(req, resp);

	}
	
	/**
	 * <br>[機  能] 受入情報ボタン押下処理
	 * <br>[解  説]
	 * <br>[備  考]
	 *
	 * @param req httpﾘｸｴｽﾄ
	 * @param resp httpﾚｽﾎﾟﾝｽ
	 * @throws IOException 
	 */
	private void makeCsv(HttpServletRequest req, HttpServletResponse resp) throws IOException {
		
	    String strKaiCode = refTServerUserInfo(req).getCompanyCode();
	    String strArgs = req.getParameter("SelectedData");
	    Map<String, String> mapCondition = new HashMap<String, String>();
	    // SelectedData holds the slash-separated fields of one selected row: index 0 is the
	    // receipt date, 2 the system kind and 3 the slip type. At least four fields are needed, or
	    // the array access throws. For example, A/B/C/D gives receipt date A, system kind C and
	    // slip type D.
	    String[] args = strArgs.split("/");
	    mapCondition.put("kaiCode", strKaiCode);
	    mapCondition.put("swkSysKbn", args[2]);
	    mapCondition.put("swkDenSyu", args[3]);
	    mapCondition.put("swkUkeDate", args[0]);

	    //ロジックの取得
	    S2Container s2Container = SingletonS2ContainerFactory.getContainer();
	    AnotherSystemDataReceiptLogic anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic)s2Container.getComponent(AnotherSystemDataReceiptLogic.class);
	    
	    //取込データを取得する
	    byte[] bytes = anotherSystemDataReceiptLogic.getCsvReport(mapCondition);

	    this.dispatchCSV(req, resp, "GL0320", bytes);
	}
	
	/**
	 * <br>[機  能] クリアボタン押下
	 * <br>[解  説]
	 * <br>[備  考]
	 *
	 * @param req httpﾘｸｴｽﾄ
	 * @param resp httpﾚｽﾎﾟﾝｽ
	 */
	private void delete(HttpServletRequest req, HttpServletResponse resp) {
	    
	   //ログインユーザ情報を取得
	    TUserInfo userInfo = refTServerUserInfo(req);
	    String strKaiCode = userInfo.getCompanyCode();
	    String strArgs = req.getParameter("SelectedData");
	    Map<String, String> mapCondition = new HashMap<String, String>();
	    // This uses the same SelectedData layout and the same three keys as makeCsv, so the CSV
	    // export and the clear address the same batch.
	    String[] delArgs = strArgs.split("/");
	    mapCondition.put("kaiCode", strKaiCode);
	    mapCondition.put("swkSysKbn", delArgs[2]);
	    mapCondition.put("swkDenSyu", delArgs[3]);
	    mapCondition.put("swkUkeDate", delArgs[0]);
	    
	    // ロジックを取得する
	    S2Container s2Container = SingletonS2ContainerFactory.getContainer();
	    AnotherSystemDataReceiptLogic anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic)s2Container.getComponent(AnotherSystemDataReceiptLogic.class);
	    
	    //消去する
	    anotherSystemDataReceiptLogic.deleteDataFromIfSwkDat(mapCondition);
	    dispatchResultSuccess(req, resp);
	}

	private void execute(HttpServletRequest req, HttpServletResponse resp) throws ParseException {
		
		//SELECTライン抽出する
		String strSelectedData = req.getParameter("SelectedData");
		// execute reads seven fields: 0 is the receipt date, 1 ken, 2 the system kind, 3 the slip
		// type, 4 the numbering flag, 5 tani and 6 the data kind. String.split drops trailing
		// empty strings, so an empty last field leaves fewer than seven entries and date[6]
		// throws.
		String[] date = strSelectedData.split("/");
		//ログインユーザ情報
		TUserInfo userInfo = refTServerUserInfo(req);
		String kaiCode = userInfo.getCompanyCode();
		//usr＿code
		String usrCode = userInfo.getUserCode();
		//dep＿code
		String depCode = userInfo.getDepartmentCode();
		// 伝票種別
		String denSyu = date[3];
		// 受入日付
	    String ukeDateV = date[0];
	    // ｼｽﾃﾑ区分
	    String sysKbn = date[2];
	    // 採番ﾌﾗｸﾞ
	    String saibanFlg = date[4];
	    // 単位
	    String tani = date[5];
	    //建
	    String ken = date[1];
	    // ﾃﾞｰﾀ区分
	    String dataKbn = date[6];
		//ロジックの取得
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		AnotherSystemDataReceiptLogic anotherSystemDataReceiptLogic = (AnotherSystemDataReceiptLogic)s2Container.getComponent(AnotherSystemDataReceiptLogic.class);
		
		Map<String, Object> conditionMap = new HashMap<String, Object>();
		conditionMap.put("kaiCode", kaiCode);
		conditionMap.put("usrCode", usrCode);
		conditionMap.put("depCode", depCode);
		conditionMap.put("denSyu", denSyu);
		conditionMap.put("ukeDateV", ukeDateV);
		conditionMap.put("sysKbn", sysKbn);
		conditionMap.put("saibanFlg", saibanFlg);
		conditionMap.put("tani", tani);
		conditionMap.put("ken", ken);
		conditionMap.put("dataKbn", dataKbn);
		
		Map mapProcedureCheck = anotherSystemDataReceiptLogic.checkMstData(conditionMap);
		// A missing, empty or "0" OUTSTATUS from checkMstData counts as passing and leads to the
		// insert. Any other status skips the insert and returns the error list instead.
		if(Util.isNullOrEmpty(mapProcedureCheck.get("OUTSTATUS")) || "0".equals(mapProcedureCheck.get("OUTSTATUS"))){
			
			Map mapProcedure = anotherSystemDataReceiptLogic.insert(conditionMap);
			// ｽﾄｱﾄﾞﾌﾟﾛｼｰｼﾞｬﾘﾀｰﾝｽﾃｰﾀｽが 0 以外の場合警告ﾛｸﾞ出力
			if (mapProcedure != null && !"0".equals(mapProcedure.get("OUTSTATUS"))) {
				ServerLogger.warning("GL0320" + " OUTSTATUS:" + Util.avoidNullAsInt(mapProcedure.get("OUTSTATUS"))
						+ " OUTMSG:" + Util.avoidNull(mapProcedure.get("OUTMSG")));
			}
			
			dispatchResultMap(req, resp, mapProcedure);
			return;
		}
		
		//まちがいデータリスト
		Map<String,Object>mapCondition = new HashMap<String, Object>();
		mapCondition.put("kaiCode", kaiCode);
		mapCondition.put("swkUkeDate", ukeDateV);
		
		Map<String,Object>mapErr = new HashMap<String, Object>();
		// The error response carries the check's status and message, not those of an insert,
		// because no insert ran on this path.
		mapErr.put("OUTSTATUS",mapProcedureCheck.get("OUTSTATUS"));
		mapErr.put("OUTMSG",mapProcedureCheck.get("OUTMSG"));
		
		// Error rows are selected by company and receipt date only, not by system kind or slip
		// type.
		List<ErrDat> errList = anotherSystemDataReceiptLogic.getDataFromErrDat(mapCondition);
		
		List resList = new LinkedList();
		for(ErrDat bean : errList){
			// Each error row becomes six strings in a fixed order: system kind, data kind, slip
			// number, row number, error text and receipt timestamp. The array is HTML-escaped
			// before it is added to the list.
			String[] list = new String[6];
			list[0] = bean.getSYS_KBN();
			list[1] = bean.getDATA_KBN();
			list[2] = bean.getDEN_NO();
			list[3] = String.valueOf(bean.getGYO_NO());
			list[4] = bean.getERR_TXT();
			list[5] = DateUtil.toYMDHMSString(bean.getUKE_DATE());
			resList.add(StringUtil.toHTMLEscapeString(list));
		}
		
		mapErr.put("errlist", resList);
		dispatchResultMap(req, resp, mapErr);

	}
	
	/**
	 * <br>[機  能] 一覧EXCEL作成
	 * <br>[解  説]
	 * <br>[備  考]
	 *
	 * @param req httpﾘｸｴｽﾄ
	 * @param resp httpﾚｽﾎﾟﾝｽ
	 * @throws IOException 
	 * @throws ParseException 
	 * @throws TException 
	 */
	private void makeExcel(HttpServletRequest req, HttpServletResponse resp) throws IOException, ParseException, TException {
		// ﾊﾟﾗﾒｰﾀ値を取得する
		TUserInfo userInfo = super.refTServerUserInfo(req);
		String strKaiCode = userInfo.getCompanyCode();
		// makeExcel takes the receipt date from the UkeDate parameter, not from SelectedData. The
		// Excel builder then queries by company code and that date on its own.
		String strUkeDate = req.getParameter("UkeDate");
		String lang = userInfo.getUserLanguage();
	    //Excel作成のインスタンスを生成
	    AnotherSystemDataReceiptExcelLogic anotherSystemDataReceiptExcelLogic = new AnotherSystemDataReceiptExcelLogic(lang);
	    //Excelデータを取得する
	    byte[] bytes = anotherSystemDataReceiptExcelLogic.getExcelReport(strKaiCode,strUkeDate);
	    //Excelをクライアントに返す
	    this.dispatchExcel(req, resp, "GL0320",bytes);
	}
	
}
