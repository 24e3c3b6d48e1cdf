/*
 * Drives the section budget comparison. insertData, loopData and deleteData run DAO statements
 * that stage rows. doExcel and doPreview read those rows back and render either an Excel workbook
 * or a report document as bytes. Both render paths fetch the detail rows, a grouped total list
 * built by getDepSumData, and the header rows, then copy the base currency code and its digit
 * count onto the parameter. getDepHeaderData stores those two values in fields, so it must run
 * before they are copied; the fields keep the last values between calls.
 */
package jp.co.zaltefen.trans.account.bg.report;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.dao.T_BG0120Dao;
import jp.co.zaltefen.trans.account.bg.entity.BudgetListParam;
import jp.co.zaltefen.trans.account.bg.entity.T_BG0120;
import jp.co.zaltefen.trans.account.bg.excel.SectionBudgetCmpExcel;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.KMK_TK_MSTDao;
import jp.co.zaltefen.trans.master.entity.KMK_TK_MST;

/**
 * 部門別予算実績比較表のビジネスロジック<br>
 * 
 */
public class SectionBudgetCmpReportLogic {

	/** 部門別予算実績比較表抽出情報Dao */
	protected T_BG0120Dao					dao;

	/** 勘定科目マスターDao */
	protected KMK_TK_MSTDao					kmkTkMstDao;

	protected BudgetListParam				Param;

	/** 通貨コード */
	private String							curCode						= "";

	/** 金額少数桁 */
	private int								digit						= 0;

	/**
	 * Read and written only through getBG0120BudgetListParam and setBG0120BudgetListParam; it is
	 * separate from the Param field that setEntity assigns.
	 */
	private BudgetListParam					budgetListParam;

	/**
	 * コンストラクタ<br>
	 * 
	 * @param dao
	 */
	public SectionBudgetCmpReportLogic(T_BG0120Dao dao) {
		this.dao = dao;
	}

	/**
	 * EXCELの条件値取得
	 * 
	 * @param Param
	 */
	public void setEntity(BudgetListParam Param) {

		this.Param = Param;
	}

	/**
	 * 勘定科目コードの名前を取得抜く
	 * 
	 * @param cmpCode
	 * @param kmtCode
	 * @return コードの名前
	 */
	public String getKmkName(String cmpCode, String kmtCode) {

		// kmkTkMstDao is assigned only by setKmkTkMstDao, so that must be called first; an unknown
		// code yields an empty string rather than null.
		KMK_TK_MST kmkTkMst = kmkTkMstDao.getKMK_TK_MST(cmpCode, kmtCode);
		if (kmkTkMst == null) {
			return "";
		} else {
			return kmkTkMst.getKMT_NAME();
		}

	}

	/**
	 * 条件検索
	 * 
	 * @param param
	 *            〜param
	 * @return int
	 */
	public int getData(BudgetListParam param) {

		return dao.insertData(param);
	}

	/**
	 * 条件検索
	 * 
	 * @param param
	 *            〜param
	 * 
	 */
	public void insertData(BudgetListParam param) {

		// The KnrCodeNothing extract runs only when all three sort values are 1;
		// insertDataKnrCodeOther below runs in every case.
		if (param.getSort1() == 1 && param.getSort2() == 1
				&& param.getSort3() == 1) {

			// 部門、入力2、入力3なし
			dao.insertDataKnrCodeNothing(param);
		}

		// 部門以降の条件でデータを抽出

		dao.insertDataKnrCodeOther(param);

		// Account-level rows are added when intItem is 1 or 2 or any sort value differs from 1;
		// intItem 0 with sorts 1, 1, 1 runs only the two inserts above.
		if (param.getIntItem() == 1 || param.getIntItem() == 2
				|| param.getSort1() != 1 || param.getSort2() != 1
				|| param.getSort3() != 1) {

			// 勘定科目レベルまで検索
			dao.insertDataShowLevelKmk(param);

		}

		// The intItem branches below exclude each other, and within each at most one condition
		// holds, so insertDataShowLevelHkm runs at most once per call; intItem 2 with sort1 = 2
		// runs KnrCodeOther, ShowLevelKmk and ShowLevelHkm.
		if (param.getIntItem() == 2) {

			// 補助科目レベルまで検索
			dao.insertDataShowLevelHkm(param);
		}

		// 総合指定の場合

		if (param.getIntItem() == 1) {

			// With intRdoSelected 0 the Hkm level depends on sort1; with 1 it depends on sort2 or
			// sort3, according to whether intManagementChangePage is 1 or 2.
			if (param.getIntRdoSelected() == 0
					&& param.getSort1() != 1) {

				// 親部門＋発展部門+科目選択の場合
				dao.insertDataShowLevelHkm(param);

			} else if (param.getIntRdoSelected() == 1) {

				if (param.getIntManagementChangePage() == 1
						&& param.getSort2() != 1) {

					// 親部門＋発展部門+発展部門２
					dao.insertDataShowLevelHkm(param);

				}

				if (param.getIntManagementChangePage() == 2
						&& param.getSort3() != 1) {

					// 親部門＋発展部門+発展部門３
					dao.insertDataShowLevelHkm(param);
				}

			}

		}
		
		//部門別の場合
		if (param.getIntItem() == 0) {

			// Here each check moves one level down: sort2 for intRdoSelected 0, and sort3 for
			// intRdoSelected 1 with intManagementChangePage 1; a page value of 2 adds nothing in
			// this branch.
			if (param.getIntRdoSelected() == 0
					&& param.getSort2() != 1) {

				// 親部門＋発展部門2の場合
				dao.insertDataShowLevelHkm(param);

			} else if (param.getIntRdoSelected() == 1) {

				if (param.getIntManagementChangePage() == 1
						&& param.getSort3() != 1) {

					// 親部門＋発展部門2+発展部門３
					dao.insertDataShowLevelHkm(param);
				}

			}

		}
		
	}

	/**
	 * 条件検索
	 * 
	 * @param param
	 *            〜param
	 * 
	 */
	public void deleteData(BudgetListParam param) {

		dao.deleteData(param);

	}

	/**
	 * 条件検索
	 * 
	 * @param param
	 *            〜param
	 * 
	 */
	public void loopData(BudgetListParam param) {

		// Calls insertDataLoop with loopSearchUse one below loopCount and raises loopCount after
		// every call that inserts rows; the loop ends only when a call returns 0. Starting at
		// loopCount 1 with results 4, 2, 0, it runs with loopSearchUse 0, 1, 2 and leaves
		// loopCount at 3.
		while (true) {

			// 検索順条件追加

			param.setLoopSearchUse(param.getLoopCount() - 1);

			// 画面のを各科目を対応データがないの場合、抽出を拡張

			int loopCount = dao.insertDataLoop(param);

			if (loopCount == 0) {

				break;

			}

			param.setLoopCount(param.getLoopCount() + 1);

		}

	}

	/**
	 * 対象データ取得
	 * 
	 * @param param
	 *            〜param
	 * 
	 * @return list 対象データリスト
	 */
	public List<T_BG0120> getDepData(BudgetListParam param) {

		List<T_BG0120> resultList = new ArrayList<T_BG0120>();

		// The DAO result replaces the empty list created above.
		resultList = dao.getDepData(param);

		return resultList;
	}

	/**
	 * 対象データ取得
	 * 
	 * @param param
	 *            〜param
	 * 
	 * @return depDataSum 対象データリスト
	 */

	public List<T_BG0120> getDepSumData(BudgetListParam param) {

		List<T_BG0120> depData = new ArrayList<T_BG0120>();
		List<T_BG0120> depDataSum = new ArrayList<T_BG0120>();

		BigDecimal bigSumKin = BigDecimal.ZERO;

		// This runs the same query as getDepData, so doExcel and doPreview query it twice.
		depData = dao.getDepData(param);

		int intKbn = 0;

		// 現在のデータが重複データかのチェック

		for (int i = 0; i < depData.size(); i++) {

			T_BG0120 dataSum = new T_BG0120();

			// Row i is skipped when depDataSum already holds its key. The key is KNR_CODE_1 to 3,
			// KMK_CODE, HKM_CODE and UKM_CODE, compared after Util.avoidNull, plus the three
			// SUM_KBN values compared with ==.
			for (int j = 0; j < depDataSum.size(); j++) {

				// 収集マスタの項目値が重複データの場合、集計用リスト作成しない

				if (Util.avoidNull(depData.get(i).getKNR_CODE_1()).equals(
						Util.avoidNull(depDataSum.get(j).getKNR_CODE_1()))
						&& Util
								.avoidNull(depData.get(i).getKNR_CODE_2())
								.equals(
										Util.avoidNull(depDataSum.get(j)
												.getKNR_CODE_2()))
						&& Util
								.avoidNull(depData.get(i).getKNR_CODE_3())
								.equals(
										Util.avoidNull(depDataSum.get(j)
												.getKNR_CODE_3()))
						&& Util
								.avoidNull(depData.get(i).getKMK_CODE())
								.equals(
										Util.avoidNull(depDataSum.get(j)
												.getKMK_CODE()))
						&& Util
								.avoidNull(depData.get(i).getHKM_CODE())
								.equals(
										Util.avoidNull(depDataSum.get(j)
												.getHKM_CODE()))
						&& Util
								.avoidNull(depData.get(i).getUKM_CODE())
								.equals(
										Util.avoidNull(depDataSum.get(j)
												.getUKM_CODE()))

						&& depData.get(i).getKMK_SUM_KBN() == depDataSum.get(j)
								.getKMK_SUM_KBN()
						&& depData.get(i).getHKM_SUM_KBN() == depDataSum.get(j)
								.getHKM_SUM_KBN()
						&& depData.get(i).getUKM_SUM_KBN() == depDataSum.get(j)
								.getUKM_SUM_KBN()) {

					intKbn = 1;
					break;

				}

			}

			// For a new key, every row sharing it, including row i, adds its KIN_SUM and
			// overwrites the codes and names in dataSum, so names come from the last matching row;
			// rows A 100, B 50, A 30 give A 130 then B 50, in first-seen order.
			if (intKbn != 1) {

				// 集計用リスト作成

				for (int k = 0; k < depData.size(); k++) {

					// 収集マスタの項目値がでに存在するかのチェック

					if (Util.avoidNull(depData.get(i).getKNR_CODE_1()).equals(
							Util.avoidNull(depData.get(k).getKNR_CODE_1()))
							&& Util.avoidNull(depData.get(i).getKNR_CODE_2())
									.equals(
											Util.avoidNull(depData.get(k)
													.getKNR_CODE_2()))
							&& Util.avoidNull(depData.get(i).getKNR_CODE_3())
									.equals(
											Util.avoidNull(depData.get(k)
													.getKNR_CODE_3()))
							&& Util.avoidNull(depData.get(i).getKMK_CODE())
									.equals(
											Util.avoidNull(depData.get(k)
													.getKMK_CODE()))
							&& Util.avoidNull(depData.get(i).getHKM_CODE())
									.equals(
											Util.avoidNull(depData.get(k)
													.getHKM_CODE()))
							&& Util.avoidNull(depData.get(i).getUKM_CODE())
									.equals(
											Util.avoidNull(depData.get(k)
													.getUKM_CODE()))

							&& depData.get(i).getKMK_SUM_KBN() == depData
									.get(k).getKMK_SUM_KBN()
							&& depData.get(i).getHKM_SUM_KBN() == depData
									.get(k).getHKM_SUM_KBN()
							&& depData.get(i).getUKM_SUM_KBN() == depData
									.get(k).getUKM_SUM_KBN()) {

						dataSum.setKMK_CODE(depData.get(k).getKMK_CODE());
						dataSum.setHKM_CODE(depData.get(k).getHKM_CODE());
						dataSum.setUKM_CODE(depData.get(k).getUKM_CODE());

						dataSum.setKNR_CODE_1(depData.get(k).getKNR_CODE_1());
						dataSum.setKNR_CODE_2(depData.get(k).getKNR_CODE_2());
						dataSum.setKNR_CODE_3(depData.get(k).getKNR_CODE_3());

						dataSum.setKMK_SUM_KBN(depData.get(k)
								.getKMK_SUM_KBN());
						dataSum.setHKM_SUM_KBN(depData.get(k)
								.getHKM_SUM_KBN());
						dataSum.setUKM_SUM_KBN(depData.get(k)
								.getUKM_SUM_KBN());

						dataSum.setKOK_NAME(depData.get(k).getKOK_NAME());
						dataSum.setUKM_NAME(depData.get(k).getUKM_NAME());
						dataSum.setHKM_NAME(depData.get(k).getHKM_NAME());
						dataSum.setUKM_NAME(depData.get(k).getUKM_NAME());

						dataSum.setKNR_NAME_1(depData.get(k).getKNR_NAME_1());
						dataSum.setKNR_NAME_2(depData.get(k).getKNR_NAME_2());
						dataSum.setKNR_NAME_3(depData.get(k).getKNR_NAME_3());

						// 出力にお金の部分を追加
						bigSumKin = bigSumKin.add(depData.get(k).getKIN_SUM());

						dataSum.setKIN_SUM(bigSumKin);

					}
				}

				depDataSum.add(dataSum);

				// Reset so the next group's total starts at zero.
				bigSumKin = BigDecimal.ZERO;

			} else {

				// Cleared so the next row is checked afresh.
				intKbn = 0;

			}

		}

		return depDataSum;
	}

	/**
	 * 対象ヘッダーデータ取得
	 * 
	 * @param param
	 *            〜param
	 * 
	 * @return list 対象データリスト
	 */

	public List<T_BG0120> getDepHeaderData(BudgetListParam param) {

		List<T_BG0120> resultList = new ArrayList<T_BG0120>();

		// Besides returning header rows, this stores the company's base currency code, passed
		// through Util.avoidNull, in curCode and that currency's digit count in digit.
		resultList = dao.getDepHeaderData(param);

		// 基軸通貨
		curCode = Util.avoidNull(BizUtil.getBaseCurrency(param.getCmpCode()));

		// 金額少数桁
		digit = BizUtil.getCurrencyDigit(curCode, param.getCmpCode());

		return resultList;

	}

	/**
	 * 対象Excel取得
	 * 
	 * @param param
	 *            〜param
	 * @return Excelデータ
	 * @throws IOException
	 */

	public byte[] doExcel(BudgetListParam param) throws IOException {

		List<T_BG0120> depData = getDepData(param);
		List<T_BG0120> depSum = getDepSumData(param);
		// This call must come before the two setters below, because it fills curCode and digit,
		// which they read.
		List<T_BG0120> depHeader = getDepHeaderData(param);

		param.setCurCode(curCode);
		param.setIntDigit(digit);

		SectionBudgetCmpExcel excel = new SectionBudgetCmpExcel(depData,
				depSum, depHeader, param);

		excel.createReport();

		return excel.getBinary();
	}

	/**
	 * 帳票作成を行う。
	 * 
	 * @param param
	 *            〜param
	 * @return 帳票データ
	 * @throws TException
	 */
	public byte[] doPreview(BudgetListParam param) throws TException {

		List<T_BG0120> depData = getDepData(param);
		List<T_BG0120> depSum = getDepSumData(param);
		// Same order as in doExcel: the header call fills curCode and digit before they are copied
		// onto param.
		List<T_BG0120> depHeader = getDepHeaderData(param);

		param.setCurCode(curCode);
		param.setIntDigit(digit);

		// The report is built from param, which now carries the currency code and digit count.
		SectionBudgetCmpReport report = new SectionBudgetCmpReport(param);

		report.createDocument(depData, depSum, depHeader);

		return report.getBinary();
	}

	/**
	 * 科目マスターDaoをセットする。
	 * 
	 * @param kmkTkMstDao
	 */
	public void setKmkTkMstDao(KMK_TK_MSTDao kmkTkMstDao) {
		this.kmkTkMstDao = kmkTkMstDao;
	}

	/**
	 * BudgetListParamを取得する。
	 * 
	 * @return budgetListParam BudgetListParam
	 */
	public BudgetListParam getBG0120BudgetListParam() {
		return budgetListParam;
	}

	/**
	 * BudgetListParamをセットする。
	 * 
	 * @param listParam budgetListParam
	 */
	public void setBG0120BudgetListParam(BudgetListParam listParam) {
		this.budgetListParam = listParam;
	}

}
