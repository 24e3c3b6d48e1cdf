/*
 * Turns a list of schedule-ledger rows into a report binary. getReport has getBook build a
 * LedgerBook, then hands it to the FA0150ScheduleLedgerReport layout along with the language given
 * to the constructor. getBook fetches the company environment, the company master, the key
 * currency and the FA control record through the S2 container, all keyed by the condition's
 * company code. It then walks the rows in list order, adding a header whenever the asset number
 * differs from the previous row's and a detail for every row. The list should keep each asset's
 * rows adjacent; otherwise the same asset gets a new header each time it reappears.
 */
package jp.co.zaltefen.trans.account.fa.report;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerBook;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaScheduleLedger;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaScheduleLedgerSearchCondition;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 実償却シミュレーション処理ロジック
 */
public class FA0150ScheduleLedgerReportLogic {

	/** 言語区分 */
	private String lang;

	/**
	 * コンストラクタ
	 *
	 * @param lang
	 */
	public FA0150ScheduleLedgerReportLogic(String lang) {
		// The language is kept only so getReport can pass it to the report layout.
		this.lang = lang;
	}

	/**
	 * 帳票の取得
	 *
	 * @param list
	 * @param condition
	 * @return 帳票バイナリ
	 * @throws Exception
	 */
	public byte[] getReport(List<FaScheduleLedger> list, FaScheduleLedgerSearchCondition condition)
		throws Exception {

		// The whole book is filled before any layout exists, so the layout works from a complete
		// set of headers and details.
		LedgerBook book = getBook(list, condition);
		FA0150ScheduleLedgerReport layout = new FA0150ScheduleLedgerReport(this.lang, false);
		// getBinary is read only after createDocument has laid out the book.
		layout.createDocument(book);
		return layout.getBinary();
	}

	/**
	 * 固定資産帳票出力処理。
	 *
	 * @param list
	 * @param condition 検索条件
	 * @return 帳票データ
	 * @throws Exception
	 */
	private LedgerBook getBook(List<FaScheduleLedger> list, FaScheduleLedgerSearchCondition condition) throws Exception {
		// Every lookup goes through the singleton S2 container, so it must be set up before this
		// runs.
		S2Container s2Container = SingletonS2ContainerFactory.getContainer();
		ENV_MSTDao envMstDao = (ENV_MSTDao) s2Container.getComponent(ENV_MSTDao.class);
		ENV_MST envMstBean = envMstDao.getENV_MSTByKaicode(condition.getKaiCode());
		CMP_MSTDao cmpMstDao = (CMP_MSTDao) s2Container.getComponent(CMP_MSTDao.class);
		// The company master must exist for the code, because its currency code and fiscal start
		// month are read from it later.
		CMP_MST cmpMstBean = cmpMstDao.getCMP_MST_ByKaicode(condition.getKaiCode());

		CUR_MSTDao curMstDao = (CUR_MSTDao) s2Container.getComponent(CUR_MSTDao.class);
		// The key currency's DEC_KETA sets the number of decimal places for every amount formatted
		// in getHeader and getDetail.
		CUR_MST keyCurrency = curMstDao.getCUR_MST(condition.getKaiCode(), cmpMstBean.getCUR_CODE());

		FaControllInfoManager fm = (FaControllInfoManager) s2Container.getComponent(FaControllInfoManager.class);
		FaControll faControll = fm.getFaControllInfo(condition.getKaiCode());

		LedgerBook book = new LedgerBook();
		book.setMaxRowCount(37);
		// assetNo starts as null and String.equals(null) is false, so the first row always opens a
		// header.
		String assetNo = null;
		for (FaScheduleLedger bean : list) {
			// A header is added only when the number changes from the previous row. For example,
			// asset numbers A, A, B, A give three headers: A, B and A again.
			if (!Util.avoidNull(bean.getASSET_NO()).equals(assetNo)) {
				// 資産番号がブレイクした時は見出しを出力
				book.addHeader(getHeader(bean, envMstBean, keyCurrency, condition, cmpMstBean, faControll));
			}

			// 明細を出力
			book.addDetail(getDetail(bean, condition, keyCurrency, cmpMstBean, faControll));

			// The previous number is stored after the detail is added, so the next row compares
			// against this one.
			assetNo = Util.avoidNull(bean.getASSET_NO());
		}
		return book;
	}

	/**
	 * ヘッダ部の内容を帳票出力エンティティにセットする
	 *
	 * @param bean
	 * @param envMstBean
	 * @param keyCurrency
	 * @param condition
	 * @param cmpMstBean
	 * @param faControll
	 * @return ヘッダ部の内容
	 */
	private FA0150ScheduleLedgerReportHeader getHeader(FaScheduleLedger bean,
			ENV_MST envMstBean,
			CUR_MST keyCurrency,
			FaScheduleLedgerSearchCondition condition,
			CMP_MST cmpMstBean,
			FaControll faControll) {
		// Every field keeps its initial empty string unless a step below sets it.
		FA0150ScheduleLedgerReportHeader header = new FA0150ScheduleLedgerReportHeader();

		// タイトル
		header.setTitle("固 定 資 産 元 帳");
		// 会社名称
		header.setKaiName(Util.avoidNull(envMstBean.getKAI_NAME()));

		// 期間(from)
		if (!Util.isNullOrEmpty(condition.getDenDateFrom())) {
			// When the condition has no from date, dateFrom stays empty.
			header.setDateFrom(DateUtil.toYMString(condition.getDenDateFrom()));
		}
		// 期間(to)
		if (!Util.isNullOrEmpty(condition.getDenDateTo())) {
			// When the condition has no to date, dateTo stays empty.
			header.setDateTo(DateUtil.toYMString(condition.getDenDateTo()));
		}

		// 資産区分コード
		 header.setAssetKindCode(Util.avoidNull(bean.getTRUE_ASSETKIND_CODE()));

		// 資産区分名称
		header.setAssetKindName(Util.avoidNull(bean.getTRUE_ASSETKIND_NAME()));

		// 計上部門コード
		header.setKnrDepCode(Util.avoidNull(bean.getTRUE_KNR_DEP_CODE()));

		// 計上部門名称
		 header.setKnrDepName(Util.avoidNull(bean.getTRUE_KNR_DEP_NAME()));

		 // 帳簿種別
		 header.setBookName(Util.avoidNull(bean.getBOOK_NAME()));

		// 直近の資産番号
		String trueAssetNo = Util.avoidNull(bean.getTRUE_ASSET_NO());
		// A non-empty sub-number is joined with a hyphen. For example, "100" and "2" give "100-2",
		// while a null or empty sub-number leaves "100" alone.
		if (!Util.isNullOrEmpty(bean.getTRUE_ASSET_SUB_NO())) {
			trueAssetNo += "-" + bean.getTRUE_ASSET_SUB_NO();
		}
		header.setTrueAssetNo(trueAssetNo);

		// 直近の資産名称
		header.setTrueAssetName(Util.avoidNull(bean.getTRUE_ASSET_NAME()));

		// 直近の本支店コード
		header.setTrueConsCode(Util.avoidNull(bean.getTRUE_CONS_CODE()));

		// 直近の本支店名称
		header.setTrueConsName(Util.avoidNull(bean.getTRUE_CONS_NAME()));

		// 直近の部署コード
		header.setTrueDetCode(Util.avoidNull(bean.getTRUE_DET_CODE()));

		// 直近の部署名称
		header.setTrueDetName(Util.avoidNull(bean.getTRUE_DET_NAME()));

		// 直近の資産グループコード
		header.setTrueAssetGroupCode(Util.avoidNull(bean.getTRUE_ASSET_GRP_CODE()));

		// 直近の資産グループ名称
		header.setTrueAssetGroupName(Util.avoidNull(bean.getTRUE_ASSET_GRP_NAME()));

		// 直近の償却方法
		header.setTrueDeprMethod(FaConst.getDeprMethodName(bean.getTRUE_DEPR_METHOD()));

		// 直近の耐用年数
		if (bean.getTRUE_ESTIMATED_LIFE() != null) {
			// When the source value is null, the life field stays empty.
			header.setTrueEstimatedLife(bean.getTRUE_ESTIMATED_LIFE().toString());
		}

		// 直近の償却率
		if (bean.getTRUE_DEPR_RATE() != null) {
			// When the source value is null, the rate field stays empty.
			header.setTrueDeprRate(bean.getTRUE_DEPR_RATE().toString());
		}

		// 直近の取得年月日
		if (bean.getTRUE_SYUTOKU_DATE() != null) {
			// The acquisition date is formatted to year, month and day only when it is present.
			header.setTrueSyutokuDate(DateUtil.toYMDString(bean.getTRUE_SYUTOKU_DATE()));
		}

		// 直近の償却可能限度額
		if (bean.getTRUE_DEPR_LIMIT_AMOUNT() != null) {
			// The limit amount uses the same key-currency decimal places as the detail amounts.
			header.setTrueDeprLimitAmount(
					NumberFormatUtil.formatNumber(bean.getTRUE_DEPR_LIMIT_AMOUNT(), keyCurrency.getDEC_KETA()));
		}

		// 直近の償却終了年度
		if (condition.isCalculateTrueAssetTerminateNendo()) { // 実計算の場合
			// The terminate year is filled only when the condition asks for the actual
			// calculation; otherwise it stays empty.
			header.setTrueAssetDeprTerminateNendo(Integer.toString(bean.getTRUE_ASSET_TERMINATE_NENDO()));
		}

		// 基準通貨コード
		header.setKeyCurrency(keyCurrency.getCUR_CODE());

		// The header describes only the row that started the asset break, so later rows of the
		// same asset do not change it.
		return header;
	}

	/**
	 * 明細部の内容を帳票出力エンティティにセットする
	 *
	 * @param bean
	 * @param condition
	 * @param keyCurrency
	 * @param cmpMstBean
	 * @param faControll
	 * @return 明細行の内容
	 * @throws Exception
	 */
	private FA0150ScheduleLedgerReportDetail getDetail(FaScheduleLedger bean,
			FaScheduleLedgerSearchCondition condition,
			CUR_MST keyCurrency,
			CMP_MST cmpMstBean,
			FaControll faControll) throws Exception {
		// rowType defaults to detail, so a ROW_TYPE other than 0 or 1 still prints as a detail
		// row, carrying only the three amounts set after the branch.
		FA0150ScheduleLedgerReportDetail detail = new FA0150ScheduleLedgerReportDetail();

		// ROW_TYPE 0 is an ordinary movement row and ROW_TYPE 1 is a fiscal-year total.
		if (bean.getROW_TYPE() == 0) {
			// 明細行の場合

			// レコード区分
			detail.setRowType(FA0150ScheduleLedgerReportDetail.RowType.detail);

			// 資産番号
			detail.setAssetNo(Util.avoidNull(bean.getASSET_NO()));

			// 枝番
			detail.setAssetSubNo(Util.avoidNull(bean.getASSET_SUB_NO()));

			// 資産名称
			detail.setAssetName(Util.avoidNull(bean.getASSET_NAME()));

			// 異動区分
			detail.setTransactKbn(FaConst.getTradeName(bean.getTRANSACT_KBN()));

			// 異動年月日
			if (bean.getTRANSACT_DATE() != null) {
				// When there is no movement date, the date column stays blank.
				detail.setTransactDate(DateUtil.toYMDString(bean.getTRANSACT_DATE()));
			}

			// 償却方法
			detail.setDeprMethod(FaConst.getDeprMethodName(bean.getDEPR_METHOD()));

			// 耐用年数
			if (bean.getESTIMATED_LIFE() != null) {
				// When there is no useful life, the column stays blank.
				detail.setEstimatedLife(bean.getESTIMATED_LIFE().toString());
			}

			// 取得価額（累計）→異動区分がＯＲ
			if (bean.getSYUTOKU_COST() != null && bean.getTRANSACT_KBN() == FaConst.TRADE_BROUGHT_FORWARD) {
				// The cumulative acquisition cost prints only on brought-forward rows, even when
				// other row kinds carry a value.
				detail.setSyutokuCost(
						NumberFormatUtil.formatNumber(bean.getSYUTOKU_COST(), keyCurrency.getDEC_KETA()));
			}

			// 取得価額（+-）
			if (bean.getINC_DEC_SYUTOKU_COST() != null
					&& (FaConst.TRADE_ACQUISITION == bean.getTRANSACT_KBN()
							|| FaConst.TRADE_SELL == bean.getTRANSACT_KBN()
							|| FaConst.TRADE_REMOVE == bean.getTRANSACT_KBN()
							|| FaConst.TRADE_MOVE_FROM == bean.getTRANSACT_KBN()
							|| FaConst.TRADE_MOVE_TO == bean.getTRANSACT_KBN())) {
				// The acquisition-cost change prints only for acquisition, sale, removal and the
				// two move kinds.
				detail.setIncDecSyutokuCost(
						NumberFormatUtil.formatNumber(bean.getINC_DEC_SYUTOKU_COST(), keyCurrency.getDEC_KETA()));
			}

			// 期首価額 // 異動区分がＯＲ
			if (bean.getBEGIN_COST() != null && bean.getTRANSACT_KBN() == FaConst.TRADE_BROUGHT_FORWARD) {
				// Like the cumulative cost, the opening value prints only on brought-forward rows.
				detail.setBeginCost(NumberFormatUtil.formatNumber(bean.getBEGIN_COST(), keyCurrency.getDEC_KETA()));
			}

			// 償却月
			detail.setDeprMonth(Integer.toString(bean.getDEPR_MONTH()));

			// 償却基礎価額
			if (bean.getBASE_COST() != null && (FaConst.TRADE_ACQUISITION == bean.getTRANSACT_KBN() || bean.getTRANSACT_KBN() == FaConst.TRADE_BROUGHT_FORWARD)) {
				// The base cost, annual amount and year-to-date amount print only on acquisition
				// or brought-forward rows.
				detail.setBaseCost(NumberFormatUtil.formatNumber(bean.getBASE_COST(), keyCurrency.getDEC_KETA()));
			}

			// 当期償却金額
			if (bean.getANN_DEPR_AMOUNT() != null && (FaConst.TRADE_ACQUISITION == bean.getTRANSACT_KBN() || bean.getTRANSACT_KBN() == FaConst.TRADE_BROUGHT_FORWARD)) {
				// The annual amount follows the same acquisition or brought-forward rule as the
				// base cost.
				detail.setAnnDeprAmount(NumberFormatUtil.formatNumber(bean.getANN_DEPR_AMOUNT(), keyCurrency.getDEC_KETA()));
			}

			// 期中償却金額
			if (bean.getYTD_DEPR_AMOUNT() != null && (FaConst.TRADE_ACQUISITION == bean.getTRANSACT_KBN() || bean.getTRANSACT_KBN() == FaConst.TRADE_BROUGHT_FORWARD)) {
				// The year-to-date amount follows the same acquisition or brought-forward rule as
				// the base cost.
				detail.setYtdDeprAmount(NumberFormatUtil.formatNumber(bean.getYTD_DEPR_AMOUNT(), keyCurrency.getDEC_KETA()));
			}

		} else if (1 == bean.getROW_TYPE()) {
			// 期計行の場合

			// レコード区分
			detail.setRowType(FA0150ScheduleLedgerReportDetail.RowType.sum);

			// 取得価額（累計）
			if (bean.getAFTER_SYUTOKU_COST() != null) {
				// A total row fills afterSyutokuCost from AFTER_SYUTOKU_COST, not syutokuCost, so
				// it lands in a different column from detail rows.
				detail.setAfterSyutokuCost(
						NumberFormatUtil.formatNumber(bean.getAFTER_SYUTOKU_COST(), keyCurrency.getDEC_KETA()));
			}

			// 期首価額
			if (bean.getBEGIN_COST() != null) {
				// On total rows the opening value prints whenever it is present, with no
				// transaction-kind check.
				detail.setBeginCost(NumberFormatUtil.formatNumber(bean.getBEGIN_COST(), keyCurrency.getDEC_KETA()));
			}

			// 表示欄
			detail.setAssetName(getYm(bean.getNENDO(), cmpMstBean.getCMP_KISYU().intValue(), 12) + "期計");

			// 当期償却金額
			if (bean.getANN_DEPR_AMOUNT() != null) {
				// Total rows show the annual amount with no transaction-kind check.
				detail.setAnnDeprAmount(NumberFormatUtil.formatNumber(bean.getANN_DEPR_AMOUNT(), keyCurrency.getDEC_KETA()));
			}

			// 期中償却金額
			if (bean.getYTD_DEPR_AMOUNT() != null) {
				// Total rows show the year-to-date amount with no transaction-kind check.
				detail.setYtdDeprAmount(NumberFormatUtil.formatNumber(bean.getYTD_DEPR_AMOUNT(), keyCurrency.getDEC_KETA()));
			}

		}

		// 簿価（+-）
		if (bean.getINC_DEC_BOKA_AMOUNT() != null) {
			// The book value change, current amount and cumulative depreciation below apply to
			// every row type.
			detail.setIncDecBokaCost(NumberFormatUtil.formatNumber(bean.getINC_DEC_BOKA_AMOUNT(), keyCurrency.getDEC_KETA()));
		}

		// 現在金額
		if (bean.getNOW_AMOUNT() != null) {
			// When the source amount is null, the current amount stays empty.
			detail.setNowAmount(NumberFormatUtil.formatNumber(bean.getNOW_AMOUNT(), keyCurrency.getDEC_KETA()));
		}

		// 累計償却金額
		if (bean.getLTD_DEPR_AMOUNT() != null) {
			// When the source amount is null, the cumulative depreciation amount stays empty.
			detail.setLtdDeprAmount(NumberFormatUtil.formatNumber(bean.getLTD_DEPR_AMOUNT(), keyCurrency.getDEC_KETA()));
		}

		// A row may leave most columns empty, since each one is set only under its own condition.
		return detail;
	}

	/**
	 * 会計期間の年度、期首月、月度から年月を取得します。
	 *
	 * @param nendo 年度
	 * @param kisyuMonth 期首月
	 * @param tukido 月度
	 * @return 年月
	 */
	private String getYm(int nendo, int kisyuMonth, int tukido) {
		// Counting starts on the first day of the fiscal start month in year nendo.
		Date date = DateUtil.getDate(nendo, kisyuMonth, 1);
		// The first month of the period is month 1, so tukido 1 adds nothing. The total-row label
		// passes 12, which adds 11 months: with start month 4, the result is month 3 of year nendo
		// + 1, the last month of that fiscal year.
		date = DateUtil.addMonth(date, tukido - 1);
		// Only the year and month are returned, and the total-row label appends "期計" to them.
		return DateUtil.toYMString(date);
	}
}
