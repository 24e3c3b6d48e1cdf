/*
 * Serves detail-line requests for a slip screen, routing on the flag parameter to one of four
 * handlers: slip type master lookup, consumption tax calculation, a code lock check, and
 * conversion of a foreign amount to the base currency. Each handler takes its logic or DAO
 * component from the singleton Seasar container, reads request parameters and the server-side
 * login user info, and replies through dispatchResultMap, dispatchResultDto or
 * dispatchResultSuccess. Any exception, including a parse failure on a numeric parameter, is
 * caught in doMethodPost and passed to handledException.
 */
package jp.co.zaltefen.trans.account.common.server.servlet;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.account.gl.logic.item.ItemInfoLogic;
import jp.co.zaltefen.trans.common.server.TServletBase;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.DEN_SYU_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.DEN_SYU_MST;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;
import jp.co.zaltefen.trans.master.logic.ConsumptionTaxLogic;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

public class TSlipDetailUnitServlet extends TServletBase {

	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException {

		try {
			String flag = req.getParameter("flag");

			// An unknown or missing flag matches no branch, so no reply is dispatched here.
			if ("init".equals(flag)) {
				// 初期情報取得
				getInitInfo(req, resp);
			} else if ("findZeiInfo".equals(flag)) {
				// 消費税情報取得
				findZeiInfo(req, resp);
			} else if ("lockOff".equals(flag)) {
				// 科目・補助・部門 任意入力ロックチェック
				codeLockOffOption(req, resp);
			} else if ("taxAmount".equals(flag)) {
				// 換算金額情報取得
				convertForeign(req, resp);
			}

		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}
	
	/**
	 * 換算金額取得
	 * 
	 * @param req
	 * @param resp
	 */
	private void convertForeign(HttpServletRequest req, HttpServletResponse resp) {
		
		// The amount is parsed as BigDecimal and the rate as double; the company master and both
		// currency masters are read for the login company, and BizUtil converts the foreign amount
		// to the base currency.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ItemInfoLogic itemInfoLogic = (ItemInfoLogic) container.getComponent(ItemInfoLogic.class);

		// ログインユーザーの会社コード
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// 基軸通貨コード
		String curCode = refTServerUserInfo(req).getCompanyInfo().getBaseCurrencyCode();
		// 外貨通貨コード
		String curCodeForeign = req.getParameter("curCode");
		// 入力金額
		String inputAmount = req.getParameter("inputAmount");
		// レート
		String rate = req.getParameter("rate");

		// 外貨金額
		BigDecimal foreignMoney = new BigDecimal(inputAmount);
		// レート
		double numRate = Double.parseDouble(rate);

		// 会社情報取得
		CMP_MST companyInfo = itemInfoLogic.findCmpMstInfo(kaiCode);
		// 基軸通貨情報取得
		CUR_MST curInfo = itemInfoLogic.findCurMstInfo(kaiCode, curCode, null);
		// 通貨情報取得
		CUR_MST foreignCurInfo = itemInfoLogic.findCurMstInfo(kaiCode, curCodeForeign, null);

		// 換算金額取得
		BigDecimal money = BizUtil.convertToBaseCurrency(foreignMoney, numRate, curInfo, foreignCurInfo, companyInfo);

		// データ返却
		Map<String, Object> mapResult = new HashMap<String, Object>();
		// The converted amount is returned as text under baseMoney.
		mapResult.put("baseMoney", String.valueOf(money));
		dispatchResultMap(req, resp, mapResult);
	}

	/**
	 * 科目・補助・部門ロックオプション
	 * 
	 * @param req
	 * @param resp
	 */
	private void codeLockOffOption(HttpServletRequest req, HttpServletResponse resp) {

		// ログインユーザーの会社
		String kaiCode = refTServerUserInfo(req).getCompanyCode();
		// 伝票番号
		String denNo = req.getParameter("denNo");
		// A/P・A/R区分
		String aparKbn = req.getParameter("aparKbn");
		// 行番号
		String gyoNo = req.getParameter("gyoNo");
		// ユーザーコード
		String userCode = refTServerUserInfo(req).getUserCode();

		// チェック
		BizUtil.isCodeLockOffOption(kaiCode, denNo, aparKbn, gyoNo, userCode);

		// Success is sent whenever the lock check returns without throwing; only an exception from
		// it reaches handledException.
		dispatchResultSuccess(req, resp);
	}

	/**
	 * 初期情報取得
	 * 
	 * @param req
	 * @param resp
	 */
	private void getInitInfo(HttpServletRequest req, HttpServletResponse resp) {

		// ログインユーザーの所属会社
		String kaiCode = refTServerUserInfo(req).getCompanyCode();

		// 伝票種別
		String denNo = Util.avoidNull(req.getParameter("denNo"));

		// The slip type master is looked up by the login company and by the denNo parameter, used
		// as the slip type code, and the entity is returned as the reply.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		DEN_SYU_MSTDao dao = (DEN_SYU_MSTDao) container.getComponent(DEN_SYU_MSTDao.class);

		// 伝票種別マスタ取得
		DEN_SYU_MST denSyuMst = dao.getDEN_SYU_MSTByKaicodeDensyucode(kaiCode, denNo);

		dispatchResultDto(req, resp, denSyuMst);
	}

	/**
	 * 消費税情報取得
	 * 
	 * @param req
	 * @param resp
	 * @throws ParseException
	 */
	private void findZeiInfo(HttpServletRequest req, HttpServletResponse resp) throws ParseException {

		// The digit parameter is parsed with Integer.parseInt before any lookup, so a missing or
		// non-integer value throws first.
		S2Container container = SingletonS2ContainerFactory.getContainer();
		ConsumptionTaxLogic logic = (ConsumptionTaxLogic) container.getComponent(ConsumptionTaxLogic.class);

		// 会社コード
		String kaiCode = req.getParameter("kaiCode");
		// 伝票金額
		String money = req.getParameter("money");
		// 内税外税
		String zeiFlag = req.getParameter("zeiFlag");
		// 税区分
		String zeiCode = req.getParameter("zeiCode");
		// 外貨桁
		int decKeta = Integer.parseInt(req.getParameter("digit"));

		// 検索条件をセッティング
		Map<String, Object> mapData = new HashMap<String, Object>();
		// The tax master is searched by the kaiCode request parameter, not the login company,
		// together with the tax code.
		mapData.put("kaiCode", kaiCode);
		mapData.put("zeiCode", zeiCode);

		// 検索済みの消費税額データ
		Map<String, Object> mapResult = new HashMap<String, Object>();

		// 消費税情報取得
		SZEI_MST dto = (SZEI_MST) logic.findOne(mapData);

		// If no tax master row matches the key, szeiMoney is returned empty.
		if (Util.isNullOrEmpty(dto)) {
			mapResult.put("szeiMoney", "");
			dispatchResultMap(req, resp, mapResult);
			return;
		}

		// 消費税区分
		int division = dto.getUS_KBN();
		// A usage division of 0, or a rate whose string form is "0.0", also returns an empty
		// szeiMoney without calculating.
		if (division == 0 || "0.0".equals(String.valueOf(dto.getZEI_RATE()))) {
			mapResult.put("szeiMoney", "");
			dispatchResultMap(req, resp, mapResult);
			return;
		}

		// 伝票金額
		BigDecimal numMoney = DecimalUtil.toBigDecimal(money);

		// 消費税金額算出
		BigDecimal szeiMoney = null;
		// If the rate's float value is still zero here, szeiMoney stays null and String.valueOf
		// sends the text "null".
		if (dto.getZEI_RATE().floatValue() != 0) {
			// The rate is taken directly as a double.
			double taxRate = dto.getZEI_RATE().doubleValue();

			// A zeiFlag of "0" means the tax is included in the amount; any other value, null
			// included, calculates tax added on top, and both calls get the division, decKeta and
			// company code.
			if ("0".equals(zeiFlag)) {
				// 内税金額算出
				szeiMoney = BizUtil.calculateTaxInside(numMoney, taxRate, division, decKeta, kaiCode);
			} else {
				// 外税金額算出
				szeiMoney = BizUtil.calculateTaxOutside(numMoney, taxRate, division, decKeta, kaiCode);
			}
		}

		// データ返却
		mapResult.put("szeiMoney", String.valueOf(szeiMoney));
		dispatchResultMap(req, resp, mapResult);
	}

}
