/*
 * Builds a one-sheet Excel workbook of department-by-department amounts for each aggregated budget
 * row, with one column per department and an optional total column. The constructor first runs
 * setSheetWidth, which sets column widths and counts the columns into intColNum. getHeaderSet then
 * sizes the header array from that count and writes header row 0. createReport must be called
 * afterwards; it adds one detail row per entry of the sum list below the header. For each
 * department column it looks up the matching entry in the data list. Amounts are scaled and
 * rounded by getFormatData.
 */
package jp.co.zaltefen.trans.account.bg.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BudgetListParam;
import jp.co.zaltefen.trans.account.bg.entity.T_BG0120;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 
 * <br>
 * [機 能] 部門別予算実績比較表の Excel出力を行う<br>
 * 
 */
public class SectionBudgetCmpExcel extends ExcelList {

	/** ワークシート */
	private HSSFSheet sheet;

	/** ヘッダ項目に表示するか */
	private boolean[] isDepHeader = null;

	/** データリスト */
	private List<T_BG0120> depDataList;

	/** 合計データリスト */
	private List<T_BG0120> depSumList;

	/** 部門ヘッダリスト */
	private List<T_BG0120> depHeaderList;

	/** パラメータ */
	private BudgetListParam param;

	/** 列数 */
	private int intColNum = 0;

	/**
	 * コンストラクタ<br>
	 * 
	 * @param depData
	 * @param depSum
	 * @param depHeader
	 * @param param
	 */
	public SectionBudgetCmpExcel(List<T_BG0120> depData, List<T_BG0120> depSum, List<T_BG0120> depHeader,
		BudgetListParam param) {
		super(param.getLangCode());

		depDataList = depData;
		depHeaderList = depHeader;
		depSumList = depSum;
		this.param = param;

		// シートの生成
		String sheetName = getWord("C03327");
		// The flags must be loaded before setSheetWidth and getHeaderSet run, since both branch on
		// them.
		isDepHeader = param.getIsDepHeader();

		String headerTitle = getWord("C03327");
		sheet = this.addSheet(sheetName, headerTitle);

		// ヘッダ行作成
		HSSFRow newrow = sheet.createRow(0);

		// This must precede getHeaderSet, because the header array is sized from the column count
		// this call computes; reversing the two would size the array from the previous value of
		// intColNum.
		setSheetWidth(sheet);

		// Header entries are word codes or literal texts, and each is passed through getWord again
		// before being written to row 0.
		String[] headers = getHeaderSet();
		// 項目セット作成
		for (short index = 0; index < headers.length; index++) {
			String headerText = getWord(headers[index]);
			addHeaderCell(newrow, index, headerText);
		}

	}

	/**
	 * ヘッダ項目を作成する（列数は setSheetWidth で算出済みの値を使う）
	 * 
	 * @return headers
	 */
	private String[] getHeaderSet() {

		// Example: with only flag 1 set and three departments, the count is 4 + 2 + 3 + 1 = 10.
		// With a single department it is 4 + 2 + 1 = 7, because there is no total column.
		String[] headersTmp = new String[intColNum];
		intColNum = 0;

		String strCode = getWord("C00174");
		String strName = getWord("C00518");

		// ヘッダのセット

		// 集計区分
		headersTmp[intColNum++] = getWord("C03238");
		// 集計単位
		headersTmp[intColNum++] = getWord("C03343");

		// 科目単位
		headersTmp[intColNum++] = param.getStrKmkHeaderName() + strCode;
		headersTmp[intColNum++] = param.getStrKmkHeaderName() + strName;

		// 補助単位
		if (isDepHeader[1]) {
			headersTmp[intColNum++] = param.getStrHmkHeaderName() + strCode;
			headersTmp[intColNum++] = param.getStrHmkHeaderName() + strName;
		}

		// 内訳単位
		if (isDepHeader[2]) {
			headersTmp[intColNum++] = param.getStrUmkHeaderName() + strCode;
			headersTmp[intColNum++] = param.getStrUmkHeaderName() + strName;
		}

		// ソート項目
		if (isDepHeader[3]) {
			headersTmp[intColNum++] = param.getStrSortHeaderName1() + strCode;
			headersTmp[intColNum++] = param.getStrSortHeaderName1() + strName;
		}

		if (isDepHeader[4]) {
			headersTmp[intColNum++] = param.getStrSortHeaderName2() + strCode;
			headersTmp[intColNum++] = param.getStrSortHeaderName2() + strName;
		}

		if (isDepHeader[5]) {
			headersTmp[intColNum++] = param.getStrSortHeaderName3() + strCode;
			headersTmp[intColNum++] = param.getStrSortHeaderName3() + strName;
		}

		for (int i = 0; i < depHeaderList.size(); i++) {
			T_BG0120 depHeader = depHeaderList.get(i);
			// Department headers join the code and the name with a space; a null name is replaced
			// through Util.avoidNull.
			headersTmp[intColNum++] = depHeader.getDEP_CODE() + " " + Util.avoidNull(depHeader.getDEP_NAME());
		}

		// 部門が1件でない場合
		if (depHeaderList.size() != 1) {
			// 合計
			headersTmp[intColNum++] = getWord("C02506");
		}

		// The slots filled here follow the same conditions as setSheetWidth, so the array is
		// exactly full only while the two methods stay in step.
		return headersTmp;
	}

	/**
	 * 明細行を作成する
	 */
	public void createReport() {

		// Detail rows start directly after the header row, and row i of the sum list goes to sheet
		// row header + 1 + i.
		int nextRowIndex = sheet.getLastRowNum() + 1;

		for (int i = 0; i < depSumList.size(); i++) {
			HSSFRow newrow = this.createRow(sheet, nextRowIndex + i);

			int index = 0;

			// 集計区分
			this.addCell(newrow, (short) index++, param.getStrSyuCode());
			// 集計単位
			this.addCell(newrow, (short) index++, param.getStrSyuName());

			// Column order here must match the header and width order: the four fixed columns
			// first, then the flagged pairs in flag order 1 to 5.
			this.addCell(newrow, (short) index++, depSumList.get(i).getKMK_CODE());
			this.addCell(newrow, (short) index++, Util.avoidNull(depSumList.get(i).getKOK_NAME()));

			if (isDepHeader[1]) {

				this.addCell(newrow, (short) index++, depSumList.get(i).getHKM_CODE());
				this.addCell(newrow, (short) index++, Util.avoidNull(depSumList.get(i).getHKM_NAME()));
			}

			if (isDepHeader[2]) {
				this.addCell(newrow, (short) index++, depSumList.get(i).getUKM_CODE());
				this.addCell(newrow, (short) index++, Util.avoidNull(depSumList.get(i).getUKM_NAME()));

			}

			if (isDepHeader[3]) {
				this.addCell(newrow, (short) index++, depSumList.get(i).getKNR_CODE_1());
				this.addCell(newrow, (short) index++, Util.avoidNull(depSumList.get(i).getKNR_NAME_1()));
			}

			if (isDepHeader[4]) {
				this.addCell(newrow, (short) index++, depSumList.get(i).getKNR_CODE_2());
				this.addCell(newrow, (short) index++, Util.avoidNull(depSumList.get(i).getKNR_NAME_2()));
			}

			if (isDepHeader[5]) {
				this.addCell(newrow, (short) index++, depSumList.get(i).getKNR_CODE_3());
				this.addCell(newrow, (short) index++, Util.avoidNull(depSumList.get(i).getKNR_NAME_3()));
			}

			// Each department gets exactly one column position. The inner scan writes into that
			// same position repeatedly, so only its last write remains visible.
			for (int j = 0; j < depHeaderList.size(); j++) {

				// The scan matches a data entry to this sum row on the department code, all item
				// codes, the name and the three summary kinds. Null values count as empty strings
				// or as avoidNullAsInt values.
				int k = 0;
				for (; k < depDataList.size(); k++) {
					// 以下の情報が全て同一のデータが見つかった時点でその金額を表示
					if (!depDataList.get(k).getDEP_CODE().equals(depHeaderList.get(j).getDEP_CODE())
						|| !Util.avoidNull(depDataList.get(k).getKMK_CODE()).equals(
							Util.avoidNull(depSumList.get(i).getKMK_CODE()))
						|| !Util.avoidNull(depDataList.get(k).getKOK_NAME()).equals(
							Util.avoidNull(depSumList.get(i).getKOK_NAME()))
						|| !Util.avoidNull(depDataList.get(k).getHKM_CODE()).equals(
							Util.avoidNull(depSumList.get(i).getHKM_CODE()))
						|| !Util.avoidNull(depDataList.get(k).getUKM_CODE()).equals(
							Util.avoidNull(depSumList.get(i).getUKM_CODE()))
						|| !Util.avoidNull(depDataList.get(k).getKNR_CODE_1()).equals(
							Util.avoidNull(depSumList.get(i).getKNR_CODE_1()))
						|| !Util.avoidNull(depDataList.get(k).getKNR_CODE_2()).equals(
							Util.avoidNull(depSumList.get(i).getKNR_CODE_2()))
						|| !Util.avoidNull(depDataList.get(k).getKNR_CODE_3()).equals(
							Util.avoidNull(depSumList.get(i).getKNR_CODE_3()))
						|| Util.avoidNullAsInt(depDataList.get(k).getKMK_SUM_KBN()) != Util
							.avoidNullAsInt(depSumList.get(i).getKMK_SUM_KBN())
						|| Util.avoidNullAsInt(depDataList.get(k).getUKM_SUM_KBN()) != Util
							.avoidNullAsInt(depSumList.get(i).getUKM_SUM_KBN())
						|| Util.avoidNullAsInt(depDataList.get(k).getHKM_SUM_KBN()) != Util
							.avoidNullAsInt(depSumList.get(i).getHKM_SUM_KBN())) {
						// A non-matching entry writes a placeholder that a later iteration may
						// overwrite. If nothing matches, the placeholder from the last entry
						// stays. If the data list is empty, no cell is written for this column.
						if (depSumList.get(i).getKMK_SUM_KBN() == 2) {
							this.addCell(newrow, (short) index, "");
						} else {
							this.addCell(newrow, (short) index, 0.0, param.getIntDigit());
						}
						continue;

					} else {
						if (depDataList.get(k).getKIN_SUM() == null) {
							if (depSumList.get(i).getKMK_SUM_KBN() == 2) {
								this.addCell(newrow, (short) index, "");
							} else {
								this.addCell(newrow, (short) index, 0.0, param.getIntDigit());
							}
						} else {
							// Rows whose KMK_SUM_KBN is 2 always show a blank in the department
							// cells, even when an amount exists.
							if (depSumList.get(i).getKMK_SUM_KBN() == 2) {
								this.addCell(newrow, (short) index, "");
							} else {
								this.addCell(newrow, (short) index, getFormatData(depDataList.get(k).getKIN_SUM())
									.doubleValue(), param.getIntDigit());
							}
						}
						// The first full match wins, so later duplicate matches in the data list
						// are ignored.
						break;
					}
				}

				// The position advances once per department whether or not a match was found,
				// which keeps the following columns aligned with their headers.
				index++;
			}
			// The total column exists only when the department count is not 1, mirroring the
			// header and width logic. A null total is shown as 0, or as a blank when KMK_SUM_KBN
			// is 2.
			if (depHeaderList.size() != 1) {
				if (depSumList.get(i).getKIN_SUM() == null) {
					if (depSumList.get(i).getKMK_SUM_KBN() == 2) {
						this.addCell(newrow, (short) index++, "");
					} else {
						this.addCell(newrow, (short) index++, 0.0, param.getIntDigit());
					}
				} else {
					if (depSumList.get(i).getKMK_SUM_KBN() == 2) {
						this.addCell(newrow, (short) index++, "");
					} else {
						this.addCell(newrow, (short) index++, getFormatData(depSumList.get(i).getKIN_SUM())
							.doubleValue(), param.getIntDigit());
					}
				}
			}
		}
	}

	/**
	 * 表示対象に該当するように単位を変換して返します。<br>
	 * 
	 * @param bigKinSum
	 * @return bigKinSum
	 */
	private BigDecimal getFormatData(BigDecimal bigKinSum) {
		int intKinKetaKbn = param.getIntAmountKbn();
		int intFraKbn = param.getIntFraKbn();

		// 金額単位区分
		// デフォルトは 1単位の場合
		int intDivide = 1;

		// Any amount-unit value other than the thousand and million constants leaves the divisor
		// at 1, so the amount stays unscaled.
		if (intKinKetaKbn == BudgetListParam.AMOUNT_THOUSAND) {
			// 千単位の場合
			intDivide = 1000;
		} else if (intKinKetaKbn == BudgetListParam.AMOUNT_MILLION) {
			// 百万単位の場合
			intDivide = 1000000;
		}
		// The divisor is a power of ten, so this exact divide always terminates; for example,
		// 1234567 in thousands becomes 1234.567 before rounding.
		bigKinSum = bigKinSum.divide(new BigDecimal(Integer.toString(intDivide)));

		// The fraction mode picks the DecimalUtil call at param.getIntDigit() places:
		// FRAHALF_ADJUST uses roundNum, FRAROUND_DOWN uses truncateNum, and any other value falls
		// through to ceilingNum.
		if (intFraKbn == BudgetListParam.FRAHALF_ADJUST) {
			bigKinSum = DecimalUtil.roundNum(bigKinSum, param.getIntDigit());
		} else if (intFraKbn == BudgetListParam.FRAROUND_DOWN) {
			bigKinSum = DecimalUtil.truncateNum(bigKinSum, param.getIntDigit());
		} else {
			bigKinSum = DecimalUtil.ceilingNum(bigKinSum, param.getIntDigit());
		}
		return bigKinSum;
	}

	/**
	 * 列ごとの列幅を設定
	 * 
	 * @param sheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {
		// The widths are 5000 for code columns, 12000 for name columns, 15000 per department and
		// 7000 for the total. The final value of intColNum is the column count that getHeaderSet
		// depends on.
		intColNum = 0;
		sheet.setColumnWidth((short) intColNum++, (short) 5000);
		sheet.setColumnWidth((short) intColNum++, (short) 12000);
		sheet.setColumnWidth((short) intColNum++, (short) 5000);
		sheet.setColumnWidth((short) intColNum++, (short) 12000);

		if (isDepHeader[1]) {
			sheet.setColumnWidth((short) intColNum++, (short) 5000);
			sheet.setColumnWidth((short) intColNum++, (short) 12000);
		}
		if (isDepHeader[2]) {
			sheet.setColumnWidth((short) intColNum++, (short) 5000);
			sheet.setColumnWidth((short) intColNum++, (short) 12000);
		}
		if (isDepHeader[3]) {
			sheet.setColumnWidth((short) intColNum++, (short) 5000);
			sheet.setColumnWidth((short) intColNum++, (short) 12000);
		}
		if (isDepHeader[4]) {
			sheet.setColumnWidth((short) intColNum++, (short) 5000);
			sheet.setColumnWidth((short) intColNum++, (short) 12000);
		}
		if (isDepHeader[5]) {
			sheet.setColumnWidth((short) intColNum++, (short) 5000);
			sheet.setColumnWidth((short) intColNum++, (short) 12000);
		}
		for (int i = 0; i < depHeaderList.size(); i++) {
			sheet.setColumnWidth((short) intColNum++, (short) 15000);
		}

		// 部門が1つでない場合
		if (depHeaderList.size() != 1) {
			// This condition must stay identical to the ones in getHeaderSet and createReport, or
			// the total column would lose its header or width.
			sheet.setColumnWidth((short) intColNum++, (short) 7000);
		}

	}
}
