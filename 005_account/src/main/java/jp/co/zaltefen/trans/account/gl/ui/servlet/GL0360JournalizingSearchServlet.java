package jp.co.zaltefen.trans.account.gl.ui.servlet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.entity.JournalizingSearch;
import jp.co.zaltefen.trans.account.gl.logic.journal.journal.JournalizingSearchLogic;
import jp.co.zaltefen.trans.common.info.TUserInfo;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.StringUtil;

import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 伝票抽出(GL0360)のサーブレット: 伝票項目分類と項目、マスタとオプションの値、抽出条件(SEJ_MST)と
 * 選択項目(SEJ_COL_TBL)の登録、抽出の実行(T_GL0360).
 */
public class GL0360JournalizingSearchServlet extends TServletBase {

	/** Serial Version UID */
	private static final long serialVersionUID = 360L;

	@Override
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {
		try {
			JournalizingSearchLogic logic = (JournalizingSearchLogic) SingletonS2ContainerFactory.getContainer()
				.getComponent(JournalizingSearchLogic.class);
			TUserInfo user = refTServerUserInfo(req);
			String flag = req.getParameter("flag");
			if ("init".equals(flag)) {
				// 伝票項目分類
				dispatchResultList(req, resp, logic.getGrpData());
			} else if ("getSsitemData".equals(flag)) {
				// 分類の伝票項目
				dispatchResultDtoList(req, resp, logic.getSerData(req.getParameter("groupCode")));
			} else if ("masterData".equals(flag)) {
				// 項目のマスタのコードと名称
				dispatchResultList(req, resp, logic.getMasterData(user.getCompanyCode(), req.getParameter("TableName"),
					req.getParameter("CodeColumn"), req.getParameter("NameColumn")));
			} else if ("optionData".equals(flag)) {
				// 項目の選択肢
				dispatchResultList(req, resp, logic.getOptionData(req.getParameter("GroupCode"), req.getParameter("SerCode")));
			} else if ("searchResultData".equals(flag)) {
				// 抽出して結果を返す
				String[] args = { flag, req.getParameter("kaiCode"), req.getParameter("userID"), req.getParameter("strDate"),
					req.getParameter("endDate"), req.getParameter("strWhere"), req.getParameter("strTable"),
					req.getParameter("strDATWhere"), req.getParameter("strGLWhere"), req.getParameter("strAPWhere"),
					req.getParameter("strARWhere") };
				logic.makeData(args);
				dispatchResultList(req, resp, logic.getDataList(args[1], args[2]));
			} else if ("searchTermsSejMst".equals(flag)) {
				// 登録した抽出条件の一覧
				dispatchResultList(req, resp, logic.getSejMst(null, null));
			} else if ("searchTermsSejMstList".equals(flag)) {
				// 抽出条件の行
				dispatchResultList(req, resp, logic.getSejMstList(req.getParameter("argSejCode")));
			} else if ("searchTermsEntry".equals(flag) || "searchTermsModify".equals(flag)) {
				String code = req.getParameter("code");
				List<JournalizingSearch> rows = new ArrayList<JournalizingSearch>();
				String[] dataList = req.getParameterValues("dataList");
				for (int i = 0; dataList != null && i < dataList.length; i++) {
					String[] v = StringUtil.toArrayFromHTMLEscapeString(dataList[i]);
					JournalizingSearch row = new JournalizingSearch();
					row.setSEJ_CODE(v[0]);
					row.setSEJ_SEQ(Integer.parseInt(v[1]));
					row.setSEJ_NAME(v[2]);
					row.setSEJ_LEFT_SIGN(Integer.parseInt(v[3]));
					row.setSEJ_GRP_CODE(v[4]);
					row.setSEJ_SER_CODE(v[5]);
					row.setSEJ_SIGN_KBN(Integer.parseInt(v[6]));
					row.setSEJ_DATA(v[7]);
					row.setSEJ_RIGHT_SIGN(Integer.parseInt(v[8]));
					row.setSEJ_END(Integer.parseInt(v[9]));
					row.setUSR_ID(v[10]);
					row.setINP_DATE(new java.util.Date());
					rows.add(row);
				}
				if ("searchTermsEntry".equals(flag)) {
					logic.insertSEJ(code, rows);
				} else {
					logic.updateSEJ(code, rows);
				}
				dispatchResultSuccess(req, resp);
			} else if ("searchTermsDelete".equals(flag)) {
				logic.deleteSEJ(req.getParameter("code"));
				dispatchResultSuccess(req, resp);
			} else if ("GET_SEJ_COL".equals(flag)) {
				// 前回の選択項目
				dispatchResultList(req, resp, logic.getSejColTblData(req.getParameter("SEJ_CODE"), req.getParameter("SUM_KBN")));
			} else if ("INSERT_SEJ_COL".equals(flag)) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("SUM_KBN", req.getParameter("SUM_KBN"));
				map.put("SEJ_CODE", req.getParameter("SEJ_CODE"));
				map.put("USR_ID", user.getUserCode());
				String[] cols = req.getParameterValues("ARRAY_SEJ_COL");
				logic.insertSejColTblData(cols == null ? new String[0] : cols, map);
				dispatchResultSuccess(req, resp);
			}
		} catch (Exception e) {
			super.handledException(e, req, resp);
		}
	}
}
