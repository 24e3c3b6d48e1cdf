/*
 * Serves the OW0100 screen's POST requests, dispatching on "flag" to a closing-date lookup, a
 * search, or an insert of rows built from the posted form. Every handler gets
 * CharteringIncomeEntryLogic from the Seasar singleton container and calls its init with a row
 * list, a search DTO, the company code and the user code before using it. Each handler fills only
 * the init arguments it needs and passes null or empty strings for the rest. Results go back as a
 * map, an object list or a success message.
 */
package jp.co.zaltefen.trans.owner.ui.servlet;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.owner.logic.chtincome.AutoOperationFormDto;
import jp.co.zaltefen.trans.owner.logic.chtincome.CharteringIncomeEntryLogic;
import jp.co.zaltefen.trans.owner.logic.chtincome.CharteringIncomeSearchDto;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * OW0100 傭船収入自動実行ソート作成 サーブレット
 */
public class OW0100CharteringIncomeAutomaticOperationSortMakingServlet extends TServletBase {

	private static final long serialVersionUID = 1717305901187041314L;


	/**
	 *  doMethodPost(HttpServletRequest req, HttpServletResponse resp)
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws ServletException ServletException
	 */
	public void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		// Exceptions thrown by any handler are reported through handledException. An unknown or
		// missing flag does nothing.
		try {

			String flag = req.getParameter("flag");

			// 帳簿作成日付取得
			if ("getCloseDate".equals(flag)) {
				// The flag value getCloseDate is served by getDtDate.
				getDtDate(req, resp);
			}
			// 検索
			else if ("find".equals(flag)) {
				find(req, resp);
			}
			// 順列作成
			else if ("insert".equals(flag)) {
				insert(req, resp);
			}
		} catch (Exception e) {
			// 想定外のErrorを画面に通知
			handledException(e, req, resp);
		}
	}

	/**
	 * 検索
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws Exception Exception
	 */
	private void find(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		CharteringIncomeSearchDto dto = new CharteringIncomeSearchDto();
		CharteringIncomeEntryLogic logic = (CharteringIncomeEntryLogic) container.getComponent(CharteringIncomeEntryLogic.class);

		// 対象年度
		dto.setDtObjectYears(req.getParameter("dtObjectYears"));
		// オーナー会社コード 開始
		dto.setBeginOwnerCompanyCode(req.getParameter("beginOwnerCompanyCode"));
		// オーナー船コード 開始
		dto.setBeginVesselCode(req.getParameter("beginVesselCode"));
		// オーナー会社コード 終了
		dto.setEndOwnerCompanyCode(req.getParameter("endOwnerCompanyCode"));
		// オーナー船コード 終了
		dto.setEndVesselCode(req.getParameter("endVesselCode"));
		// init runs before getAllForCountingDataList and receives only the search range; the row
		// list is null and the company and user codes are empty.
		logic.init(null, dto,"","");

		List list = logic.getAllForCountingDataList();
		dispatchResultListObject(req, resp, list);

	}

	/**
	 * 順列作成
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 * @throws Exception Exception
	 */
	private void insert(HttpServletRequest req, HttpServletResponse resp) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();
		CharteringIncomeEntryLogic logic = (CharteringIncomeEntryLogic) container.getComponent(CharteringIncomeEntryLogic.class);

		// 会社コード
		String loginKaiCode = refTServerUserInfo(req).getCompanyCode();
		// ユーザーID
		String loginUserID = refTServerUserInfo(req).getUserCode();

		// The rows are parsed from the request first, because init takes the finished list.
		List list = createInsertDto(req);

		// Insert needs no search DTO, so null is passed in its place.
		logic.init(list, null,loginKaiCode,loginUserID);

		// After insert returns, only a generic success result is sent. Any failure goes to the
		// catch in doMethodPost instead.
		logic.insert();
		// 成功メッセージ表示
		dispatchResultSuccess(req, resp);
	}

	/**
	 * 帳簿作成日付
	 * @param req HttpServletRequest
	 * @param resp HttpServletResponse
	 */
	private void getDtDate(HttpServletRequest req, HttpServletResponse resp) {
		// String
		String str_dtDate = new String();
		S2Container container = SingletonS2ContainerFactory.getContainer();
		CharteringIncomeEntryLogic logic = (CharteringIncomeEntryLogic) container.getComponent(CharteringIncomeEntryLogic.class);
		// 会社コード
		String loginKaiCode = refTServerUserInfo(req).getCompanyCode();
		// Only the company code is passed to init. The date comes from getShowDtDate and is
		// returned under the key dtDate.
		logic.init(null, null,loginKaiCode,"");
		str_dtDate = logic.getShowDtDate();

		// 画面に返す
		Map<String, Object> map = new TreeMap<String, Object>();
		map.put("dtDate", str_dtDate);// 請求計上日付け
		super.dispatchResultMap(req,resp,map);

	}

	/**
	 * dtoの作成 順列作成画面から渡された値をBeans化する。
	 * @param req リクエスト
	 * @return dtoList dtoList
	 */
	private List createInsertDto(HttpServletRequest req)
		{

			//会社コード
			String[] str_KaiCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter("str_KaiCode"));
			//オーナー船コード
			String[] str_VesselCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter("str_VesselCode"));
			//取引先コード
			String[] str_TriCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter("str_TriCode"));
			//入金期日
			String[] str_DueDate = StringUtil.toArrayFromHTMLEscapeString(req.getParameter("str_DueDate"));
			//プログラムID
			String[] str_PrgID = StringUtil.toArrayFromHTMLEscapeString(req.getParameter("str_PrgID"));
			//ユーザ別請求計上会社
			String[] str_UserIDCompany = StringUtil.toArrayFromHTMLEscapeString(req.getParameter("str_UserIDCompany"));
			//備考
			String[] str_Remarks = StringUtil.toArrayFromHTMLEscapeString(req.getParameter("str_Remarks"));
			//用船者コード
			String[] str_ChartererCode = StringUtil.toArrayFromHTMLEscapeString(req.getParameter("str_ChartererCode"));
			//入金区分
			String[] str_Payin = StringUtil.toArrayFromHTMLEscapeString(req.getParameter("str_Payin"));
			//入金金額
			String[] str_Amount = StringUtil.toArrayFromHTMLEscapeString(req.getParameter("str_Amount"));

			// Each posted field is an escaped string split into an array, and the arrays are read
			// in parallel by index. str_KaiCode sets the row count, so every other array needs at
			// least as many entries, or an ArrayIndexOutOfBoundsException is thrown. For example,
			// with two company codes posted, two AutoOperationFormDto rows are built.
			List list = new ArrayList();
			for (int i = 0;i < str_KaiCode.length;i++){

				AutoOperationFormDto dto = new AutoOperationFormDto();
				dto.setStrKaiCode(str_KaiCode[i]);
				dto.setStrVesselCode(str_VesselCode[i]);
				dto.setStrTriCode(str_TriCode[i]);
				dto.setStrDueDate(str_DueDate[i]);
				dto.setStrPrgID(str_PrgID[i]);
				// Every row takes its user code from the session, not from the form.
				dto.setStrUseID(refTServerUserInfo(req).getUserCode());
				dto.setStrUserIDCompany(str_UserIDCompany[i]);
				dto.setStrRemarks(str_Remarks[i]);
				dto.setStrChartererCode(str_ChartererCode[i]);
				dto.setStrPayin(str_Payin[i]);
				dto.setStrAmount(str_Amount[i]);

				list.add(dto);
			}
			return list;
		}

}
