/*
 * Turns already-searched depreciation rows into a printable depreciation statement and returns it
 * as bytes. getReport builds one LedgerBook through getBook and hands it to one of two report
 * layouts chosen by the condition's output type. getBook loads company, environment, currency and
 * fixed-asset control data once. It then walks the rows in list order, adding a header whenever a
 * detail row's three management codes change and a formatted detail for every row. So the caller's
 * row order decides where headers fall. getDetail fills columns by row type, and getknrKbnChar
 * supplies the management-item captions used by both headers and subtotal labels.
 */
package jp.co.zaltefen.trans.account.fa.report;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerBook;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaDepreciationStatement;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationStatementSearchCondition;
import jp.co.zaltefen.trans.account.fa.report.FA0110DepreciationStatementReportDetail.RowType;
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
 * 固定資産台帳 償却計算書出力ロジック.
 */
public class FA0110DepreciationStatementReportLogic {

	/**
	 * Language code handed unchanged to whichever report class getReport creates.
	 */
	private String lang;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public FA0110DepreciationStatementReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * 帳票取得
	 * 
	 * @param list
	 * @param cond
	 * @return 帳票
	 * @throws Exception
	 */
	public byte[] getReport(List<FaDepreciationStatement> list, FaDepreciationStatementSearchCondition cond)
		throws Exception {

		// The book is built the same way for both layouts; only the report class that renders it
		// differs.
		LedgerBook book = getBook(list, cond);

		// Only LEDGER_DETAIL gets the per-asset layout; every other output type falls through to
		// the asset-kind summary layout.
		if (cond.getOutputType() == FaDepreciationStatementSearchCondition.LEDGER_DETAIL) {
			FA0110DepreciationStatementReport report = new FA0110DepreciationStatementReport(lang, false);
			report.createDocument(book);
			return report.getBinary();
		}

		// 資産種類別集計
		FA0110DepreciationStatementGroupByAssetKindReport report = new FA0110DepreciationStatementGroupByAssetKindReport(
			lang, false);
		report.createDocument(book);

		return report.getBinary();
	}

	/**
	 * 帳票データ取得
	 * 
	 * @param list
	 * @param cond
	 * @return 帳簿
	 * @throws Exception
	 */
	private LedgerBook getBook(List<FaDepreciationStatement> list, FaDepreciationStatementSearchCondition cond)
		throws Exception {

		// All DAOs and the control-info manager come from the singleton S2 container, so it must
		// already be initialised when this runs.
		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 共通マスタより該当情報取得
		ENV_MSTDao envDao = (ENV_MSTDao) container.getComponent(ENV_MSTDao.class);
		ENV_MST envBean = envDao.getENV_MSTByKaicode(cond.getKaiCode());
		CMP_MSTDao cmpMstDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
		CMP_MST cmpMstBean = cmpMstDao.getCMP_MST_ByKaicode(cond.getKaiCode());

		// 通貨に関する情報取得
		CUR_MSTDao curDao = (CUR_MSTDao) container.getComponent(CUR_MSTDao.class);
		// The currency is looked up by the company master's currency code. Its DEC_KETA sets the
		// decimal places of every amount in getDetail, and its code becomes each header's key
		// currency.
		CUR_MST curBean = curDao.getCUR_MST(cond.getKaiCode(), cmpMstBean.getCUR_CODE());

		FaControllInfoManager faControllInfoManager = (FaControllInfoManager) container
			.getComponent(FaControllInfoManager.class);
		FaControll faControllInfo = faControllInfoManager.getFaControllInfo(cond.getKaiCode());

		LedgerBook book = new LedgerBook();
		book.setMaxRowCount(22);

		// The previous-group keys start as null. Because a non-null string never equals null, the
		// first detail row always opens a header.
		String befK1 = null, befK2 = null, befK3 = null;
		// 明細データ格納
		for (FaDepreciationStatement dto : list) {

			// ヘッダーデータ格納
			if (dto.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_DETAIL) {
				// Example: rows with codes A/B/C then A/B/D differ in the third code, so a new
				// header is added before the second row's detail. Charge and subtotal rows never
				// open a header.
				if (!Util.avoidNull(dto.getKNR_CODE_1()).equals(befK1)
					|| !Util.avoidNull(dto.getKNR_CODE_2()).equals(befK2)
					|| !Util.avoidNull(dto.getKNR_CODE_3()).equals(befK3)) {

					FA0110DepreciationStatementReportHeader header = getHeader(	dto, envBean, curBean, cond,
																				cmpMstBean, faControllInfo);
					book.addHeader(header);
				}
			}
			// Every row becomes a detail, including charge-department and subtotal rows. It is
			// added after any new header, so a group's first detail follows its own header.
			FA0110DepreciationStatementReportDetail detail = getDetail(	dto, cond, curBean, cmpMstBean,
																		faControllInfo);
			book.addDetail(detail);

			// The keys are refreshed only from detail rows and only after the detail is added.
			// Subtotal rows between groups therefore never reset the comparison.
			if (dto.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_DETAIL) {
				befK1 = Util.avoidNull(dto.getKNR_CODE_1());
				befK2 = Util.avoidNull(dto.getKNR_CODE_2());
				befK3 = Util.avoidNull(dto.getKNR_CODE_3());
			}
		}
		return book;
	}

	/**
	 * Headerデータ取得
	 * 
	 * @param bean 償却計算書情報
	 * @param envBean システム設定情報
	 * @param curBean 通貨情報
	 * @param cond 条件Bean
	 * @param cmpMstBean 会社情報
	 * @param faControllInfo 固定資産共通情報
	 * @return ヘッダデータ
	 */
	private FA0110DepreciationStatementReportHeader getHeader(FaDepreciationStatement bean, ENV_MST envBean,
		CUR_MST curBean, FaDepreciationStatementSearchCondition cond, CMP_MST cmpMstBean, FaControll faControllInfo) {

		FA0110DepreciationStatementReportHeader header = new FA0110DepreciationStatementReportHeader();
		header.setTitle("減 価 償 却 明 細 書");
		header.setKaiName(Util.avoidNull(envBean.getKAI_NAME()));
		// The target month is wrapped in its label and brackets here, so the report prints the
		// string as given.
		header.setDenDate("( 対象年月：" + DateUtil.toYMString(cond.getDenDate()) + " )");

		header.setOuputUnit(cond.getOutputTypeChar());
		// Book number and name are joined with one space, e.g. number 1 and name "X" give "1 X".
		header.setBookNo(Integer.toString(bean.getBOOK_NO()) + " " + Util.avoidNull(bean.getBOOK_NAME()));

		// 管理項目名称(見出)設定
		if (cond.getKnrKbn1() != 0) {
			// A management kind of 0 leaves that level's caption, code and name null in the
			// header. The code and name come from the row that opened the header.
			header.setKnr1Caption(getknrKbnChar(cond.getKnrKbn1(), cmpMstBean, faControllInfo));
			header.setKnr1Code(Util.avoidNull(bean.getKNR_CODE_1()));
			header.setKnr1Name(Util.avoidNull(bean.getKNR_NAME_1()));
		}

		if (cond.getKnrKbn2() != 0) {
			header.setKnr2Caption(getknrKbnChar(cond.getKnrKbn2(), cmpMstBean, faControllInfo));
			header.setKnr2Code(Util.avoidNull(bean.getKNR_CODE_2()));
			header.setKnr2Name(Util.avoidNull(bean.getKNR_NAME_2()));
		}

		if (cond.getKnrKbn3() != 0) {
			header.setKnr3Caption(getknrKbnChar(cond.getKnrKbn3(), cmpMstBean, faControllInfo));
			header.setKnr3Code(Util.avoidNull(bean.getKNR_CODE_3()));
			header.setKnr3Name(Util.avoidNull(bean.getKNR_NAME_3()));
		}

		header.setKeyCurrency(curBean.getCUR_CODE());

		return header;
	}

	/**
	 * detailデータ取得
	 * 
	 * @param bean 償却計算書情報
	 * @param cond 条件Bean
	 * @param curBean 通貨情報
	 * @param cmpMstBean 会社情報
	 * @param faControllInfo 固定資産共通情報
	 * @return detailデータ取得
	 * @throws Exception
	 */
	private FA0110DepreciationStatementReportDetail getDetail(FaDepreciationStatement bean,
		FaDepreciationStatementSearchCondition cond, CUR_MST curBean, CMP_MST cmpMstBean, FaControll faControllInfo)
		throws Exception {

		// A fresh detail is made per row; any column not set below for its row type stays null.
		FA0110DepreciationStatementReportDetail detail = new FA0110DepreciationStatementReportDetail();

		if (bean.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_DETAIL) {

			detail.setRowType(RowType.detail);

			if (cond.getOutputType() == FaDepreciationStatementSearchCondition.LEDGER_DETAIL) {
				// 資産明細設定
				detail.setAssetNo(Util.avoidNull(bean.getASSET_NO()));
				// A non-empty sub-number is appended with a hyphen, e.g. asset "100" with
				// sub-number "2" shows as "100-2"; otherwise the plain asset number set just above
				// stays.
				if (!Util.isNullOrEmpty(bean.getASSET_SUB_NO())) {
					detail.setAssetNo(Util.avoidNull(bean.getASSET_NO()) + "-"
						+ Util.avoidNull(bean.getASSET_SUB_NO()));
				}
				
				detail.setAssetName(Util.avoidNull(bean.getASSET_NAME()));
				detail.setAcqDate(DateUtil.toYMDString(bean.getSYUTOKU_DATE()));

				// A null life leaves the column null. The lease method gets a month suffix and
				// other methods a year suffix, e.g. 60 becomes "60月" and 5 becomes "5年".
				if (bean.getESTIMATED_LIFE() != null) {
					detail.setEstimatedLife(bean.getESTIMATED_LIFE().toString());
					// 償却方法5は月数表示
					if (bean.getDEPR_METHOD() == FaConst.DEPR_METHOD_LEASE) {
						detail.setEstimatedLife(detail.getEstimatedLife() + "月");
					} else {
						detail.setEstimatedLife(detail.getEstimatedLife() + "年");
					}
				}
				detail.setDeprMethod(FaConst.getDeprMethodName(bean.getDEPR_METHOD()));

				// A null rate leaves the column null rather than printing zero.
				if (bean.getDEPR_RATE() != null) {
					detail.setDeprRate(bean.getDEPR_RATE().toString());
				}
				detail.setTransactDate(DateUtil.toYMDString(bean.getTRANSACT_DATE()));
				detail.setTransactKbn(FaConst.getTradeName(bean.getTRANSACT_KBN()));
			} else {
				// 集計（資産種類区分）の場合
				detail.setAssetKindCode(Util.avoidNull(bean.getASSETKIND_CODE()));
				// The asset-kind summary fills only kind code and name, leaving the per-asset
				// columns such as number, dates and method null.
				detail.setAssetKindName(Util.avoidNull(bean.getASSETKIND_NAME()));
			}
		} else if (bean.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_CHARGE_DEP_DETAIL) {

			detail.setRowType(RowType.detailCharge);

			// Charge-department lines are indented with two full-width spaces and reuse the asset
			// number and name columns for the department. The rate column holds the charge rate
			// with one decimal digit and a percent sign.
			detail.setAssetNo("　　" + Util.avoidNull(bean.getCHARGE_DEP_CODE()));
			detail.setAssetName("　　" + Util.avoidNull(bean.getCHARGE_DEP_NAME()));
			detail.setDeprRate(NumberFormatUtil.formatNumber(avoidNull(bean.getCHARGE_RATE()), 1) + "%");
		} else {
			// 小計データの場合
			detail.setRowType(RowType.sum);

			// Subtotal labels take the caption of the level being summed; row types other than the
			// three level sums get an empty name. For example, level 1 grouped by asset kind gives
			// " * 資産種類計 * ".
			String knrName = "";
			if (bean.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_KNR1_SUM) {
				knrName = getknrKbnChar(cond.getKnrKbn1(), cmpMstBean, faControllInfo);
			} else if (bean.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_KNR2_SUM) {
				knrName = getknrKbnChar(cond.getKnrKbn2(), cmpMstBean, faControllInfo);
			} else if (bean.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_KNR3_SUM) {
				knrName = getknrKbnChar(cond.getKnrKbn3(), cmpMstBean, faControllInfo);
			}
			detail.setAssetName(" * " + knrName + "計 * ");
		}

		// Charge-department rows skip every balance, increase, decrease and impairment column,
		// leaving them null. They carry only the two depreciation amounts below.
		if (bean.getROW_TYPE() != FaDepreciationStatement.ROW_TYPE_CHARGE_DEP_DETAIL) {
			detail.setBeginSyutokuCost(NumberFormatUtil.formatNumber(avoidNull(bean.getBEGIN_SYUTOKU_COST()),
										curBean.getDEC_KETA()));
			detail.setBeginBokaCost(NumberFormatUtil
				.formatNumber(avoidNull(bean.getBEGIN_BOKA_COST()), curBean.getDEC_KETA()));
			detail.setBeginLtdDeprAmount(NumberFormatUtil
				.formatNumber(avoidNull(bean.getBEGIN_LTD_DEPR_AMOUNT()), curBean.getDEC_KETA()));
			detail.setBeginLtdGensonAmount(NumberFormatUtil.formatNumber(	avoidNull(bean
												.getBEGIN_LTD_GENSON_AMOUNT()), curBean.getDEC_KETA()));

			// 当期発生
			detail.setIncSyutokuCost(NumberFormatUtil
				.formatNumber(avoidNull(bean.getINC_SYUTOKU_COST()), curBean.getDEC_KETA()));
			detail.setIncBokaCost(NumberFormatUtil.formatNumber(avoidNull(bean.getINC_BOKA_COST()),
										curBean.getDEC_KETA()));

			// 当期消滅
			detail.setDecSyutokuCost(NumberFormatUtil
				.formatNumber(avoidNull(bean.getDEC_SYUTOKU_COST()), curBean.getDEC_KETA()));
			detail.setDecBokaCost(NumberFormatUtil.formatNumber(avoidNull(bean.getDEC_BOKA_COST()),
										curBean.getDEC_KETA()));

			// 期末残高
			detail.setEndSyutokuCost(NumberFormatUtil
				.formatNumber(avoidNull(bean.getEND_SYUTOKU_COST()), curBean.getDEC_KETA()));
			detail.setEndBokaCost(NumberFormatUtil
				.formatNumber(avoidNull(bean.getEND_BOKA_COST()), curBean.getDEC_KETA()));
			detail.setEndLtdDeprAmount(NumberFormatUtil.formatNumber(	avoidNull(bean
										.getEND_LTD_DEPR_AMOUNT()), curBean.getDEC_KETA()));
			detail.setEndLtdGensonAmount(NumberFormatUtil.formatNumber(	avoidNull(bean
										.getEND_LTD_GENSON_AMOUNT()), curBean.getDEC_KETA()));

			// 当期減損損失
			detail.setYtdGensonAmount(NumberFormatUtil.formatNumber(avoidNull(bean.getYTD_GENSON_AMOUNT()),
										curBean.getDEC_KETA()));
		}

		// 当期償却
		detail.setPerDeprAmount(NumberFormatUtil.formatNumber(avoidNull(bean.getPER_DEPR_AMOUNT()),
									curBean.getDEC_KETA()));
		// These two amounts are set for every row type, charge-department rows included, using the
		// currency's decimal places.
		detail.setYtdDeprAmount(NumberFormatUtil.formatNumber(avoidNull(bean.getYTD_DEPR_AMOUNT()),
									curBean.getDEC_KETA()));

		return detail;
	}

	/**
	 * NULLを0へ変換する
	 * 
	 * @param value
	 * @return value の値を返す。nullの場合は0を返す。
	 */
	private BigDecimal avoidNull(BigDecimal value) {
		// Null amounts become zero, so formatNumber always receives a number and a missing amount
		// prints as zero.
		if (value == null) {
			return BigDecimal.ZERO;
		}

		return value;
	}

	/**
	 * 管理項目名称取得
	 * 
	 * @param knrKbn
	 * @param cmpMstBean
	 * @param faControllInfo
	 * @return 管理項目名称
	 */
	private String getknrKbnChar(int knrKbn, CMP_MST cmpMstBean, FaControll faControllInfo) {
		// The mapping draws on three sources. Fixed Japanese captions cover department, asset
		// kind, structure, detail item and asset group. The company master's item name covers KMK,
		// and the fixed-asset control settings supply the three free management item names.
		if (FaDepreciationStatementSearchCondition.KNR_KBN_NONE == knrKbn) {
			return "";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_BMN == knrKbn) {
			return "管理部門";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KMK == knrKbn) {
			return cmpMstBean.getCMP_KMK_NAME();
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
			return "資産種類";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_CONS == knrKbn) {
			return "構造用途";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_DET == knrKbn) {
			return "細目";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
			return "資産グループ";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KNR1 == knrKbn) {
			// 管理項目名称を共通設定から取得
			return faControllInfo.getKNR_NAME_1();
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KNR2 == knrKbn) {
			// 管理項目名称を共通設定から取得
			return faControllInfo.getKNR_NAME_2();
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KNR3 == knrKbn) {
			// 管理項目名称を共通設定から取得
			return faControllInfo.getKNR_NAME_3();
		} else {
			// An unmatched kind yields null, which getHeader stores as the caption and getDetail
			// joins into the subtotal label.
			return null;
		}
	}
}
