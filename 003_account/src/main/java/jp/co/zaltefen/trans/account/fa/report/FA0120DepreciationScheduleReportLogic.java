/*
 * Builds the depreciation schedule report as a byte array from schedule rows that have already
 * been fetched. getReport asks getBook for a LedgerBook, then hands it to one of two report
 * layouts chosen by the condition's output type. getBook loads the company's environment, company,
 * currency and fixed-asset control records through the S2 container, all keyed by the condition's
 * company code. It then walks the rows in list order, adding a header when a normal row's three
 * aggregation codes change and a detail for every row. getHeader and getDetail turn each row into
 * display strings, and getknrKbnChar supplies the category captions that both of them use.
 */
package jp.co.zaltefen.trans.account.fa.report;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerBook;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaDepreciationSchedule;
import jp.co.zaltefen.trans.account.fa.logic.info.FaControllInfoManager;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationScheduleSearchCondition;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.dao.CUR_MSTDao;
import jp.co.zaltefen.trans.master.dao.ENV_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.ENV_MST;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 償却予定表のレイアウト作成ロジック
 */
public class FA0120DepreciationScheduleReportLogic {

	/** 言語 */
	private String lang;

	/**
	 * コンストラクタ
	  @param lang
	 */
	public FA0120DepreciationScheduleReportLogic(String lang) {
		// The language is kept for the whole instance and passed to whichever report class
		// getReport creates.
		this.lang = lang;
	}

	/**
	 * 償却予定表のバイナリを取得します。
	 * @param lst 償却予定データ
	  @param condition
	 * @return バイナリ
	 * @throws Exception
	 */
	public byte[] getReport(List<FaDepreciationSchedule> lst, FaDepreciationScheduleSearchCondition condition)
		throws Exception {

		// The book is built the same way for both layouts; only the rendering class differs.
		LedgerBook book = this.getBook(lst, condition);
		// Output type 0 selects the per-asset layout and any other value selects the layout
		// grouped by asset kind. getDetail branches on the same value, so the fields it fills
		// always match the layout chosen here.
		if (0 == condition.getOutputType()) {
			FA0120DepreciationScheduleReport rpt = new FA0120DepreciationScheduleReport(lang, false);
			rpt.createDocument(book);
			return rpt.getBinary();
		} else {
			// The false flag is passed exactly as in the per-asset branch.
			FA0120DepreciationScheduleGroupByAssetKindReport rpt = new FA0120DepreciationScheduleGroupByAssetKindReport(lang,
				false);
			rpt.createDocument(book);
			return rpt.getBinary();
		}
	}

	/**
	 * 帳票オブジェクトを生成
	  @param lst
	  @param condition
	 * @return 帳票オブジェクト
	 * @throws Exception
	 */
	private LedgerBook getBook(List<FaDepreciationSchedule> lst, FaDepreciationScheduleSearchCondition condition)
		throws Exception {

		// The four lookups below each take the condition's company code, so the header and detail
		// values all describe one company.
		S2Container container = SingletonS2ContainerFactory.getContainer();

		ENV_MSTDao envDao = (ENV_MSTDao) container.getComponent(ENV_MSTDao.class);
		ENV_MST iEnvMstBean = envDao.getENV_MSTByKaicode(condition.getKaiCode());

		CMP_MSTDao cmpDao = (CMP_MSTDao) container.getComponent(CMP_MSTDao.class);
		CMP_MST iCmpMstBean = cmpDao.getCMP_MST_ByKaicode(condition.getKaiCode());

		CUR_MSTDao bean = (CUR_MSTDao) container.getComponent(CUR_MSTDao.class);
		// The functional currency is found through the company master's currency code, so the
		// company record must exist before this line runs.
		CUR_MST keyCurrency = bean.getCUR_MST(condition.getKaiCode(), iCmpMstBean.getCUR_CODE());

		FaControllInfoManager fm = (FaControllInfoManager) container.getComponent(FaControllInfoManager.class);
		FaControll iFaControllBean = fm.getFaControllInfo(condition.getKaiCode());

		LedgerBook book = new LedgerBook();
		book.setMaxRowCount(22);
		// The previous codes start as null. A non-null string never equals null, so the first
		// normal row always starts a header.
		String befK1 = null;
		String befK2 = null;
		String befK3 = null;
		// Groups are found only by comparing consecutive rows, so the order of the list decides
		// where each header begins.
		for (FaDepreciationSchedule iBean : lst) {

			// 明細行種別が「通常行」で、集計項目（管理１から管理３）のコードが変わった場合、
			if ((iBean.getROW_TYPE() == 0)
				&& (!Util.avoidNull(iBean.getKNR_CODE_1()).equals(befK1)
					|| !Util.avoidNull(iBean.getKNR_CODE_2()).equals(befK2) || !Util.avoidNull(iBean.getKNR_CODE_3())
						.equals(befK3))) {
				// 新たな識別子が設定された場合にヘッダレコードを新規に作成する。
				book.addHeader(this.getHeader(iBean, iEnvMstBean, keyCurrency, condition, iCmpMstBean, iFaControllBean));
			}
			// それ以外の場合、以前のヘッダレコードを使用する。
			book.addDetail(this.getDetail(iBean, condition, keyCurrency, iCmpMstBean, iFaControllBean));
			// Only normal rows (ROW_TYPE 0) update the remembered codes, so sum rows never cause a
			// break. For example, rows A, A, sum, B give one header at the first A and one at B.
			if (iBean.getROW_TYPE() == 0) {
				befK1 = Util.avoidNull(iBean.getKNR_CODE_1());
				befK2 = Util.avoidNull(iBean.getKNR_CODE_2());
				befK3 = Util.avoidNull(iBean.getKNR_CODE_3());
			}
		}

		return book;
	}

	/**
	 * ヘッダの作成
	  @param iSchedule
	  @param iEnvMstBean
	  @param keyCurrency
	  @param condition
	  @param iCmpMstBean
	  @param iFaControllBean
	 * @return ヘッダ
	 */
	private FA0120DepreciationScheduleReportHeader getHeader(FaDepreciationSchedule iSchedule, ENV_MST iEnvMstBean,
		CUR_MST keyCurrency, FaDepreciationScheduleSearchCondition condition, CMP_MST iCmpMstBean,
		FaControll iFaControllBean) {

		// Every header gets the same fixed title. The remaining values come from the condition,
		// the company records and the row that opened the group.
		FA0120DepreciationScheduleReportHeader header = new FA0120DepreciationScheduleReportHeader();
		// タイトル
		header.setTitle("減 価 償 却 予 定 表");
		// 会社名
		header.setKaiName(Util.avoidNull(iEnvMstBean.getKAI_NAME()));
		// 当期日
		header.setDenDate(DateUtil.toYMString(condition.getDenDate()));
		// 会計年度
		int nendo = BizUtil.getFiscalYear(condition.getDenDate(), condition.getKaiCode());
		// The fiscal year is worked out from the condition's date together with the company code.
		header.setNendo(nendo);
		// 出力単位名
		header.setOuputUnit(condition.getOutputTypeChar());
		// 帳簿番号
		header.setBookNo(Integer.toString(iSchedule.getBOOK_NO()) + " " + Util.avoidNull(iSchedule.getBOOK_NAME()));
		// 管理第一区分名
		if (condition.getKnrKbn1() != 0) {
			// An axis whose category kind is 0 gets no caption, code or name, so those header
			// fields remain null.
			header.setKnr1Caption(this.getknrKbnChar(condition.getKnrKbn1(), iCmpMstBean, iFaControllBean));
			header.setKnr1Code(Util.avoidNull(iSchedule.getKNR_CODE_1())); // 集計軸 1コード
			header.setKnr1Name(Util.avoidNull(iSchedule.getKNR_NAME_1())); // 集計軸 1名称
		}
		// 管理第二区分名
		if (condition.getKnrKbn2() != 0) {
			header.setKnr2Caption(this.getknrKbnChar(condition.getKnrKbn2(), iCmpMstBean, iFaControllBean));
			header.setKnr2Code(Util.avoidNull(iSchedule.getKNR_CODE_2())); // 集計軸 2コード
			header.setKnr2Name(Util.avoidNull(iSchedule.getKNR_NAME_2())); // 集計軸 2名称
		}
		// 管理第三区分名
		if (condition.getKnrKbn3() != 0) {
			header.setKnr3Caption(this.getknrKbnChar(condition.getKnrKbn3(), iCmpMstBean, iFaControllBean));
			header.setKnr3Code(Util.avoidNull(iSchedule.getKNR_CODE_3())); // 集計軸 3コード
			header.setKnr3Name(Util.avoidNull(iSchedule.getKNR_NAME_3())); // 集計軸 3名称
		}
		// 機能通貨略称
		header.setKeyCurrency(keyCurrency.getCUR_CODE());

		// The header takes its codes and names from the first row of its group only.
		return header;
	}

	/**
	 * 明細の作成
	  @param iSchedule 償却予定
	  @param condition 検索条件
	  @param keyCurrency 機能通貨
	  @param iCmpMstBean 会社マスタ
	  @param iFaControllBean 固定資産管理
	 * @return 明細
	 * @throws Exception 例外
	 */
	private FA0120DepreciationScheduleReportDetail getDetail(	FaDepreciationSchedule iSchedule,
																															FaDepreciationScheduleSearchCondition condition,
																															CUR_MST keyCurrency,
																															CMP_MST iCmpMstBean,
																															FaControll iFaControllBean) throws Exception {

		// Sum rows and normal rows share this detail type, and the row type set below tells the
		// layout which kind of row it holds.
		FA0120DepreciationScheduleReportDetail detail = new FA0120DepreciationScheduleReportDetail();
		// 明細行種別
		if (iSchedule.getROW_TYPE() == 0) {
			// ROW_TYPE 0 marks a detail row; every other value, including types outside 1 to 3, is
			// treated as a sum row.
			detail.setRowType(jp.co.zaltefen.trans.account.fa.report.FA0120DepreciationScheduleReportDetail.RowType.detail);
		} else {
			detail.setRowType(jp.co.zaltefen.trans.account.fa.report.FA0120DepreciationScheduleReportDetail.RowType.sum);
		}

		// The asset columns are filled only for normal rows in layout 0. Normal rows in the other
		// layout get only the asset kind code and name.
		if (iSchedule.getROW_TYPE() == 0) {
			// 通常行の場合
			if (0 == condition.getOutputType()) {
				// 管理番号
				detail.setAssetNo(Util.avoidNull(iSchedule.getASSET_NO()));
				// 管理枝番
				detail.setAssetSubNo(Util.avoidNull(iSchedule.getASSET_SUB_NO()));
				// 資産名称
				detail.setAssetName(Util.avoidNull(iSchedule.getASSET_NAME()));
				// 取得日
				detail.setAcqDate(DateUtil.toYMDString(iSchedule.getSYUTOKU_DATE()));
				// 取引日
				detail.setTransactDate(DateUtil.toYMDString(iSchedule.getTRANSACT_DATE()));
				// 取引区分
				detail.setTransactKbn(FaConst.getTradeName(iSchedule.getTRANSACT_KBN()));
				// 償却方法
				detail.setDeprMethod(FaConst.getDeprMethodName(iSchedule.getDEPR_METHOD()));

				// A missing useful life leaves the field unset rather than printing a unit alone.
				if (iSchedule.getESTIMATED_LIFE() != null) {
					// 耐用年数
					detail.setEstimatedLife(iSchedule.getESTIMATED_LIFE().toString());
					// The unit depends on the method. For example, a life of 60 under the lease
					// method gives "60月", while a life of 5 under any other method gives "5年".
					if (iSchedule.getDEPR_METHOD() == FaConst.DEPR_METHOD_LEASE) {
						// 償却方法が5の場合は月、それ以外は年を付ける。
						detail.setEstimatedLife(detail.getEstimatedLife() + "月");
					} else {
						detail.setEstimatedLife(detail.getEstimatedLife() + "年");
					}
				}
				// A missing rate leaves the field unset, unlike the amounts below, which fall back
				// to zero.
				if (iSchedule.getDEPR_RATE() != null) {
					// 償却率
					detail.setDeprRate(iSchedule.getDEPR_RATE().toString());
				}
			} else {
				// 資産種類コード
				detail.setAssetKindCode(Util.avoidNull(iSchedule.getASSETKIND_CODE()));
				// 資産種類名称
				detail.setAssetKindName(Util.avoidNull(iSchedule.getASSETKIND_NAME()));
			}
		} else {
			// 合計行の場合
			String knrKbnCha = "";
			// The sum row's type picks the level whose caption appears in the label. For example,
			// type 2 with level 2 set to the department kind gives " * 管理部門計 * ". A type other
			// than 1 to 3 keeps the empty caption and gives " * 計 * ".
			if (iSchedule.getROW_TYPE() == 1) {
				knrKbnCha = this.getknrKbnChar(condition.getKnrKbn1(), iCmpMstBean, iFaControllBean);
			} else if (iSchedule.getROW_TYPE() == 2) {
				knrKbnCha = this.getknrKbnChar(condition.getKnrKbn2(), iCmpMstBean, iFaControllBean);
			} else if (iSchedule.getROW_TYPE() == 3) {
				knrKbnCha = this.getknrKbnChar(condition.getKnrKbn3(), iCmpMstBean, iFaControllBean);
			}

			// 資産名称
			detail.setAssetName(" * " + knrKbnCha + "計 * ");
		}

		// 各年度の償却額と帳簿価額
		detail.setDEPR_0_COST(NumberFormatUtil.formatNumber(avoidNull(iSchedule.getDEPR_0_COST()), keyCurrency
			.getDEC_KETA()));
		// Each of the six year pairs is formatted with the functional currency's decimal digits. A
		// null amount passes through avoidNull first and so prints as a formatted zero.
		detail.setBOKA_0_COST(NumberFormatUtil.formatNumber(avoidNull(iSchedule.getBOKA_0_COST()), keyCurrency
			.getDEC_KETA()));

		detail.setDEPR_1_COST(NumberFormatUtil.formatNumber(avoidNull(iSchedule.getDEPR_1_COST()), keyCurrency
			.getDEC_KETA()));
		// Year 1 is handled the same way as year 0, and so are the years that follow.
		detail.setBOKA_1_COST(NumberFormatUtil.formatNumber(avoidNull(iSchedule.getBOKA_1_COST()), keyCurrency
			.getDEC_KETA()));

		detail.setDEPR_2_COST(NumberFormatUtil.formatNumber(avoidNull(iSchedule.getDEPR_2_COST()), keyCurrency
			.getDEC_KETA()));
		detail.setBOKA_2_COST(NumberFormatUtil.formatNumber(avoidNull(iSchedule.getBOKA_2_COST()), keyCurrency
			.getDEC_KETA()));

		detail.setDEPR_3_COST(NumberFormatUtil.formatNumber(avoidNull(iSchedule.getDEPR_3_COST()), keyCurrency
			.getDEC_KETA()));
		detail.setBOKA_3_COST(NumberFormatUtil.formatNumber(avoidNull(iSchedule.getBOKA_3_COST()), keyCurrency
			.getDEC_KETA()));

		detail.setDEPR_4_COST(NumberFormatUtil.formatNumber(avoidNull(iSchedule.getDEPR_4_COST()), keyCurrency
			.getDEC_KETA()));
		detail.setBOKA_4_COST(NumberFormatUtil.formatNumber(avoidNull(iSchedule.getBOKA_4_COST()), keyCurrency
			.getDEC_KETA()));

		detail.setDEPR_5_COST(NumberFormatUtil.formatNumber(avoidNull(iSchedule.getDEPR_5_COST()), keyCurrency
			.getDEC_KETA()));
		// The last of the six year pairs.
		detail.setBOKA_5_COST(NumberFormatUtil.formatNumber(avoidNull(iSchedule.getBOKA_5_COST()), keyCurrency
			.getDEC_KETA()));

		// The detail is returned with its amounts always filled, whatever its row type.
		return detail;
	}

	/**
	 * null回避.
	 * @param val
	 * @return 結果
	 */
	private BigDecimal avoidNull(BigDecimal val) {
		// BigDecimal.ZERO is substituted so that the number formatter never receives null.
		if (val == null) {
			return BigDecimal.ZERO;
		}

		return val;
	}

	/**
	 * 管理区分名称を取得する
	 * @param knrKbn
	  @param iCmpMstBean
	  @param iFaControllBean
	 * @return 管理区分名称
	 */
	private String getknrKbnChar(int knrKbn, CMP_MST iCmpMstBean, FaControll iFaControllBean) {
		// The NONE kind gives an empty caption, so a sum-row label for that level reads " * 計 * ".
		if (knrKbn == FaDepreciationScheduleSearchCondition.KNR_KBN_NONE) {
			return "";
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_BMN == knrKbn) {
			// The department, asset kind, structure/use, detail item and asset group kinds all use
			// fixed Japanese captions.
			return "管理部門";
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KMK == knrKbn) {
			// The account-item caption comes from the company master, so its wording can differ
			// for each company.
			return iCmpMstBean.getCMP_KMK_NAME();
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
			return "資産種類";
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_CONS == knrKbn) {
			return "構造用途";
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_DET == knrKbn) {
			return "細目";
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
			return "資産グループ";
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KNR1 == knrKbn) {
			// The three free management kinds take their names from the fixed-asset control
			// record.
			return iFaControllBean.getKNR_NAME_1();
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KNR2 == knrKbn) {
			return iFaControllBean.getKNR_NAME_2();
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KNR3 == knrKbn) {
			return iFaControllBean.getKNR_NAME_3();
		} else {
			// A kind value that matches none of the constants returns null rather than an empty
			// string.
			return null;
		}
	}
}
