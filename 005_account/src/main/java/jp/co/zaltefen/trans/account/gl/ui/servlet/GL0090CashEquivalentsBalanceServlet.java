/*
 * Serves the cash equivalents balance screen's POST requests, routing each one by its Flag
 * parameter to initial screen data, report header data, a print list, a PDF preview or an Excel
 * download. Every handler builds a condition map from the session's company code and user data,
 * plus request parameters, and hands it to the CashEquivalentsBalanceLogic component fetched from
 * the Seasar singleton container. The print, preview and Excel paths share getDetailData, which
 * validates the conditions before reading TGL0090 rows. When validation fails it has already sent
 * a message response and returns null, so callers must stop without writing anything else.
 * Exceptions raised on any of these paths are passed to handledException.
 */
package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.entity.TGL0090;
import jp.co.zaltefen.trans.account.gl.excel.CashEquivalentsBalanceExcelLogic;
import jp.co.zaltefen.trans.account.gl.logic.report.CashEquivalentsBalanceLogic;
import jp.co.zaltefen.trans.account.gl.report.CashEquivalentsReportLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.BooleanUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 现金等价物内筹票据Servlet
 */
public class GL0090CashEquivalentsBalanceServlet extends TServletBase {

	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 215899908187066912L;

	/**
	 * POST方法调用，从前台获取不同的Flag，做不同的逻辑处理
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		// The try wraps every branch, so a ParseException from a malformed date, or the TException
		// thrown when no rows match, ends in handledException rather than escaping the servlet.
		try {
			// 前台过来判断标识
			String strFlag = Util.avoidNull(req.getParameter("Flag"));
			// 画面初始化时
			if ("initialize".equals(strFlag)) {
				// Loads the screen's starting data for the logged-in company and user.
				initialization(req, resp);
				// 表头Pdf获取
			} else if ("head".equals(strFlag)) {
				// Returns header data keyed only by the session's company code; none of the
				// request's search fields are read on this path.
				this.headPdf(req, resp);
				// 打印按钮
			} else if ("PRINT".equals(strFlag)) {
				printPdf(req, resp);
				// PDF按钮
			} else if ("PRIVIEW".equals(strFlag)) {
				// Preview needs both the parsed header conditions and the detail rows to render
				// the PDF.
				priviewPdf(req, resp);
				// Excel按钮
			} else if ("EXCEL".equals(strFlag)) {
				// Flag values are compared case-sensitively, and a value matching none of these
				// branches leaves the method without writing any response.
				doExcel(req, resp);
			}
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * 画面初始处理
	 * 
	 * @param req
	 * @param resp
	 */
	private void initialization(HttpServletRequest req, HttpServletResponse resp) {
		// 返回值
		Map<String, Object> mapData = new HashMap<String, Object>();
		// 初始化条件
		Map<String, String> conditionMap = new HashMap<String, String>();
		// ----需要条件----
		// 会社编号
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		// 用户ID
		conditionMap.put("UserID", refTServerUserInfo(req).getUserCode());
		// 取得容器
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		// 现金等价物内筹票据logic
		CashEquivalentsBalanceLogic cashEquivalentsBalanceLogic = (CashEquivalentsBalanceLogic) s2Container
				.getComponent(CashEquivalentsBalanceLogic.class);
		// 调用logic
		mapData = cashEquivalentsBalanceLogic.initData(conditionMap);
		// 数据返回到前台
		dispatchResultMap(req, resp, mapData);
    }

	/**
	 * 调用Pdf打印出力
	 * 
	 * @param req
	 * @param resp
	 */
	private void headPdf(HttpServletRequest req, HttpServletResponse resp) {
		// 初始化条件
		Map<String, String> conditionMap = new HashMap<String, String>();
		// ----需要条件----
		// 会社编号
		conditionMap.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		// 取得容器
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		// 现金等价物内筹票据logic
		CashEquivalentsBalanceLogic cashEquivalentsBalanceLogic = (CashEquivalentsBalanceLogic) s2Container
				.getComponent(CashEquivalentsBalanceLogic.class);
		// 调用logic
		Map<String, Object> map = cashEquivalentsBalanceLogic.getHeadData(conditionMap);
		super.dispatchResultMap(req, resp, map);
	}

	/**
	 * 获取表头部分输入数据
	 * 
	 * @param req
	 * @return
	 * @throws ParseException
	 */
	private Map<String, Object> getHeadData(HttpServletRequest req) throws ParseException {
		// 返回值
		Map<String, Object> mapData = new HashMap<String, Object>();
		// 前台过来判断标识
		mapData.put("Flag", req.getParameter("Flag"));
		// 会社编号
		mapData.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		mapData.put("PrgID", req.getParameter("PrgID"));

		// 用户ID
		mapData.put("UserID", refTServerUserInfo(req).getUserCode());
		// 开始日期
		mapData.put("StrDate", DateUtil.toYMDDate(req.getParameter("StrDate")));
		// 结束日期
		mapData.put("EndDate", DateUtil.toYMDDate(req.getParameter("EndDate")));
		// 部门科目
		mapData.put("DpkSsk", req.getParameter("DpkSsk"));
		// 部门阶层
		mapData.put("DpkLvl", req.getParameter("DpkLvl"));
		// 下属包含
		mapData.put("isIncludeDownDep", BooleanUtil.toBoolean(req.getParameter("isIncludeDownDep")));
		// 部门上级
		mapData.put("UpDepCode", req.getParameter("UpDepCode"));
		// 部门编号
		mapData.put("DepCode", req.getParameter("DepCode"));
		// 转记区分
		mapData.put("KsnKbn", req.getParameter("KsnKbn"));
		// 未输入
		mapData.put("HasEntry", BooleanUtil.toBoolean(req.getParameter("HasEntry")));
		// 未决定
		mapData.put("HasApprove", BooleanUtil.toBoolean(req.getParameter("HasApprove")));
		// 语言
		mapData.put("Lang", req.getParameter("Lang"));
		// 取得容器
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		// Unlike getDetailData, this map converts StrDate and EndDate with DateUtil.toYMDDate, so
		// the header gets date values and a malformed date throws ParseException; the detail query
		// receives the same fields as raw strings.
		CashEquivalentsBalanceLogic cashEquivalentsBalanceLogic = (CashEquivalentsBalanceLogic) s2Container
				.getComponent(CashEquivalentsBalanceLogic.class);
		// 调用logic方法
		return cashEquivalentsBalanceLogic.getHeadData(mapData);
	}

	/**
	 * 生成Excel数据
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 * @throws IOException
	 * @throws ParseException
	 */
	private void doExcel(HttpServletRequest req, HttpServletResponse resp) throws TException, IOException,
			ParseException {
		// 用户语言
		String lang = refTServerUserInfo(req).getUserLanguage();
		// 用户会社
		String compCode = refTServerUserInfo(req).getCompanyCode();

		// Language and company come from the session's user info here, not from the Lang request
		// parameter that priviewPdf uses.
		CashEquivalentsBalanceExcelLogic excelLogic = new CashEquivalentsBalanceExcelLogic(lang, compCode);
		// 明细数据
		List<TGL0090> lisData = getDetailData(req, resp);
		// Null means getDetailData has already dispatched a validation message, so returning keeps
		// that message as the only response.
		if (lisData == null) {
			return;
		}

		byte[] byteArrayExcelData = excelLogic.getExcelReport(lisData);
		// Excel形式的数据返回到画面
		super.dispatchExcel(req, resp, "GL0090", byteArrayExcelData);
	}

	/**
	 * 生成Pdf(POST)
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 * @throws TException
	 */
	private void priviewPdf(HttpServletRequest req, HttpServletResponse resp) throws ParseException, TException {
		// 用户语言
		String lang = req.getParameter("Lang");
		// 获取表头输入条件
		Map<String, Object> mapHeadData = getHeadData(req);
		// 明细数据
		List<TGL0090> resultList = getDetailData(req, resp);
		// Reached only after getHeadData, so an unparsable StrDate or EndDate fails with
		// ParseException before any validation or database read happens.
		if (resultList == null) {
			return;
		}

		// The report language is taken from the Lang request parameter, whereas doExcel takes it
		// from the user's session settings.
		CashEquivalentsReportLogic reportLogic = new CashEquivalentsReportLogic(lang);

		// The header conditions and detail rows are combined into one PDF byte array, sent back
		// under the name GL0090.
		byte[] byteArrayExcelData = reportLogic.getBinPdfData(mapHeadData, resultList);

		// PDF形式的数据返回到画面
		super.dispatchPDF(req, resp, "GL0090", byteArrayExcelData);

	}

	/**
	 * 用来点击打印按钮后，实现打印功能
	 * 
	 * @param req
	 * @param resp
	 * @throws TException
	 * @throws ParseException
	 */
	private void printPdf(HttpServletRequest req, HttpServletResponse resp) throws TException, ParseException {
		// 明细数据
		List resultList = getDetailData(req, resp);
		// Same null contract as the other callers; on success the raw rows are sent back for the
		// print screen to lay out.
		if (resultList == null) {
			return;
		}
		// 返回明细数据到打印画面
		dispatchResultListObject(req, resp, resultList);
	}

	/**
	 * 明细数据
	 * 
	 * @param req
	 * @param resp
	 * @return List 明细数据
	 * @throws TException
	 * @throws ParseException
	 */
	private List<TGL0090> getDetailData(HttpServletRequest req, HttpServletResponse resp) throws TException,
			ParseException {
		// 条件保存
		Map<String, Object> mapData = new HashMap<String, Object>();
		// 画面标识
		mapData.put("Flag", req.getParameter("Flag"));
		// 会社编号
		mapData.put("KaiCode", refTServerUserInfo(req).getCompanyCode());
		// 画面ID
		mapData.put("PrgID", req.getParameter("PrgID"));
		// 用户ID
		mapData.put("UserID", refTServerUserInfo(req).getUserCode());
		// 开始日期
		mapData.put("StrDate", req.getParameter("StrDate"));
		// 结束日期
		mapData.put("EndDate", req.getParameter("EndDate"));
		// 部门科目
		mapData.put("DpkSsk", req.getParameter("DpkSsk"));
		// 部门阶层
		mapData.put("DpkLvl", req.getParameter("DpkLvl"));
		// 下属包含
		mapData.put("isIncludeDownDep", BooleanUtil.toBoolean(req.getParameter("isIncludeDownDep")));
		// 部门上级
		mapData.put("UpDepCode", req.getParameter("UpDepCode"));
		// 部门编号
		mapData.put("DepCode", req.getParameter("DepCode"));
		// 未输入
		mapData.put("HasEntry", BooleanUtil.toBoolean(req.getParameter("HasEntry")));
		// 未决定
		mapData.put("HasApprove", BooleanUtil.toBoolean(req.getParameter("HasApprove")));
		// 转记区分
		mapData.put("KsnKbn", req.getParameter("KsnKbn"));
		// 语言
		mapData.put("Lang", req.getParameter("Lang"));
		// 取得容器
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		// 取得画面的逻辑层
		CashEquivalentsBalanceLogic cashEquivalentsBalanceLogic = (CashEquivalentsBalanceLogic) s2Container
				.getComponent(CashEquivalentsBalanceLogic.class);
		// 前台数据检查
		String strOutMsg = cashEquivalentsBalanceLogic.editTGL0090(mapData);
		// editTGL0090 reports problems as message text, and an empty string means the conditions
		// passed. Otherwise the message is dispatched under key MESSAGE and null is returned,
		// which each caller treats as a signal to stop.
		if (!"".equals(strOutMsg)) {
			// 调用共通的报错信息机能
			dispatchResult(req, resp, "MESSAGE", strOutMsg);
			return null;
		}
		// 数据库获取数据
		List<TGL0090> listData = cashEquivalentsBalanceLogic.readTGL0090(mapData);
		// 数据返回
		if (listData != null && listData.size() >= 1) {
			return listData;
		} else {
			// A null or empty result is not returned as an empty list but raised as TException
			// with code W00100, which doMethodPost hands to handledException. Callers therefore
			// only ever receive a non-empty list or null.
			throw new TException("W00100");
		}
	}

}
