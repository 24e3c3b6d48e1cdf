package jp.co.zaltefen.trans.account.lm.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.List;
import jp.co.zaltefen.trans.account.lm.entity.OutPutDto;
import jp.co.zaltefen.trans.account.lm.entity.RepayInterestPayChgeListDto;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Prints the repayment and interest change list one OutPutDto record at a time. Each record takes
 * three table rows: rowNumber holds the balance line, rowNumber + 1 the repayment line and
 * rowNumber + 2 the interest line. Every amount is kept as three parts (Principal, SwapDebt,
 * SwapCredit), and the printed figure is always derived from those parts with computeKin.
 */
public class RepayInterestPayChgeListReport extends ReportLayout {

	/** JCPageTable */
	private JCPageTable jcPageTable = null;

	/** 文字スタイル(左寄せ) */
	private JCTextStyle leftStyle = createLeftStyle(8);

	/** 文字スタイル(右寄せ) */
	private JCTextStyle rightStyle = createRightStyle(8);

	/** 条件ヘッダ親項目 */
	private String[] strSort = new String[3];

	/** 出力種別 */
	private String type;

	/** 行番 */
	private int rowNumber = 0;

	/** 一時退避変数 */
	private String[] tmpSort = new String[3];

	/** 変換後金額 */
	private BigDecimal firstZanKin = BigDecimal.ZERO;
	/**
	 * These are the two sub-levels and the grand total of the carry-over. Each is derived from the
	 * matching part totals with computeKin, never summed directly.
	 */
	private BigDecimal firstZanKin1 = BigDecimal.ZERO;
	private BigDecimal firstZanKin2 = BigDecimal.ZERO;
	private BigDecimal firstZanKinSum = BigDecimal.ZERO;

	/**
	 * Seven slots, one per month. For type "1" and "2", month k prints in column 5 + k, and column
	 * 4 holds the carry-over. For type "3", month k prints in column 4 + k, and column 11 holds
	 * the annual figures.
	 */
	private BigDecimal[] zanKin = new BigDecimal[7];
	/**
	 * SubSum1, SubSum2 and Sum are two sub-levels and a grand total. writeRow never resets them.
	 * It calls add() on every element, so each element must already hold a BigDecimal before the
	 * first record, not the null that new BigDecimal[7] starts with.
	 */
	private BigDecimal[] zanKinSubSum1 = new BigDecimal[7];
	private BigDecimal[] zanKinSubSum2 = new BigDecimal[7];
	private BigDecimal[] zanKinSum = new BigDecimal[7];

	/**
	 * The monthly repayment amount, printed on rowNumber + 1, and its totals.
	 */
	private BigDecimal[] zanHenKin = new BigDecimal[7];
	private BigDecimal[] henKinSubSum1 = new BigDecimal[7];
	private BigDecimal[] henKinSubSum2 = new BigDecimal[7];
	private BigDecimal[] henKinSum = new BigDecimal[7];

	/**
	 * The monthly interest amount, printed on rowNumber + 2, and its totals.
	 */
	private BigDecimal[] interestKin = new BigDecimal[7];
	private BigDecimal[] interestKinSubSum1 = new BigDecimal[7];
	private BigDecimal[] interestKinSubSum2 = new BigDecimal[7];
	private BigDecimal[] interestKinSum = new BigDecimal[7];

	/**
	 * The annual repayment figures, printed only for type "3", in column 11.
	 */
	private BigDecimal henKinYear = BigDecimal.ZERO;
	private BigDecimal henKinYearSubSum1 = BigDecimal.ZERO;
	private BigDecimal henKinYearSubSum2 = BigDecimal.ZERO;
	private BigDecimal henKinYearSum = BigDecimal.ZERO;

	/**
	 * The annual interest figures; the 1 and 2 suffixes mark the two sub-levels.
	 */
	private BigDecimal interestKinYear = BigDecimal.ZERO;
	private BigDecimal interestKinYear1 = BigDecimal.ZERO;
	private BigDecimal interestKinYear2 = BigDecimal.ZERO;
	private BigDecimal interestKinYearSum = BigDecimal.ZERO;

	/** 外貨R金額 */
	private BigDecimal firstZanKinPrincipal = BigDecimal.ZERO;
	/**
	 * The running Principal totals of the carry-over. These parts, not the derived amounts, are
	 * what accumulate across records.
	 */
	private BigDecimal firstZanKin1Principal = BigDecimal.ZERO;
	private BigDecimal firstZanKin2Principal = BigDecimal.ZERO;
	private BigDecimal firstZanKinSumPrincipal = BigDecimal.ZERO;

	/**
	 * The Principal part of each month's balance; null means the month has no value.
	 */
	private BigDecimal[] zanKinPrincipal = new BigDecimal[7];
	private BigDecimal[] zanKinSubSum1Principal = new BigDecimal[7];
	private BigDecimal[] zanKinSubSum2Principal = new BigDecimal[7];
	private BigDecimal[] zanKinSumPrincipal = new BigDecimal[7];

	private BigDecimal[] zanHenKinPrincipal = new BigDecimal[7];
	private BigDecimal[] henKinSubSum1Principal = new BigDecimal[7];
	private BigDecimal[] henKinSubSum2Principal = new BigDecimal[7];
	private BigDecimal[] henKinSumPrincipal = new BigDecimal[7];

	private BigDecimal[] interestKinPrincipal = new BigDecimal[7];
	private BigDecimal[] interestKinSubSum1Principal = new BigDecimal[7];
	private BigDecimal[] interestKinSubSum2Principal = new BigDecimal[7];
	private BigDecimal[] interestKinSumPrincipal = new BigDecimal[7];

	private BigDecimal henKinYearPrincipal = BigDecimal.ZERO;
	private BigDecimal henKinYearSubSum1Principal = BigDecimal.ZERO;
	private BigDecimal henKinYearSubSum2Principal = BigDecimal.ZERO;
	private BigDecimal henKinYearSumPrincipal = BigDecimal.ZERO;

	private BigDecimal interestKinYearPrincipal = BigDecimal.ZERO;
	private BigDecimal interestKinYear1Principal = BigDecimal.ZERO;
	private BigDecimal interestKinYear2Principal = BigDecimal.ZERO;
	private BigDecimal interestKinYearSumPrincipal = BigDecimal.ZERO;

	/** スワップ金額(借方) */
	private BigDecimal firstZanKinSwapDebt = BigDecimal.ZERO;
	/**
	 * The running SwapDebt totals of the carry-over.
	 */
	private BigDecimal firstZanKin1SwapDebt = BigDecimal.ZERO;
	private BigDecimal firstZanKin2SwapDebt = BigDecimal.ZERO;
	private BigDecimal firstZanKinSumSwapDebt = BigDecimal.ZERO;

	/**
	 * The SwapDebt part of each month's balance; null means absent, as for Principal.
	 */
	private BigDecimal[] zanKinSwapDebt = new BigDecimal[7];
	private BigDecimal[] zanKinSubSum1SwapDebt = new BigDecimal[7];
	private BigDecimal[] zanKinSubSum2SwapDebt = new BigDecimal[7];
	private BigDecimal[] zanKinSumSwapDebt = new BigDecimal[7];

	/**
	 * The SwapDebt part of each month's repayment.
	 */
	private BigDecimal[] zanHenKinSwapDebt = new BigDecimal[7];
	private BigDecimal[] henKinSubSum1SwapDebt = new BigDecimal[7];

	/** 通貨の小数点以下桁数 */
	private int currencyDigit;

	/**
	 * 明細行を出力する
	 * 
	 * @param outDto 出力データ
	 * @param chgeList 変更リスト
	 * @param i 行インデックス
	 * @throws EndOfFrameException
	 * @throws ParseException
	 */
	private void writeRow(OutPutDto outDto, List<RepayInterestPayChgeListDto> chgeList, int i)
			throws EndOfFrameException, ParseException {
		// Writes the labels, provisional number and amounts for one record and adds its parts into
		// every running total. sortFlg becomes true only when a subtotal row is written for this
		// record. It then suppresses the bold border at the end, because the subtotal already
		// separates the groups.
		boolean sortFlg = false;
		// Each label is the code plus its name, passed through leftBX with 13. avoidNull keeps a
		// missing name from printing as "null"; the code itself is not wrapped.
		String outDtoSort1 = StringUtil
				.leftBX(outDto.getStrSort1() + " " + Util.avoidNull(outDto.getStrSortNm1()), 13);
		String outDtoSort2 = StringUtil
				.leftBX(outDto.getStrSort2() + " " + Util.avoidNull(outDto.getStrSortNm2()), 13);
		String outDtoSort3 = StringUtil
				.leftBX(outDto.getStrSort3() + " " + Util.avoidNull(outDto.getStrSortNm3()), 13);

		// A record needs rowNumber to rowNumber + 2, so a new page is started once rowNumber
		// passes 25. The first record (i == 0) always starts a page, so no cell is printed before
		// newPage has run.
		if (25 < rowNumber || i == 0) {
			newPage();
		}
		// sort情報が初回か否かを判断
		if (i == 0) {
			// sort1が空の場合は何も出しません
			if (!Util.isNullOrEmpty(strSort[0])) {
				jcPageTable.getCellFrame(rowNumber, 0).print(leftStyle, outDtoSort1);
			} else {
				jcPageTable.getCellFrame(rowNumber, 0).print(leftStyle, "");
			}
			// sort2が空の場合は何も出しません
			if (!Util.isNullOrEmpty(strSort[1])) {
				jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, outDtoSort2);
			} else {
				jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, "");
			}
			// sort3が空の場合は何も出しません
			if (!Util.isNullOrEmpty(strSort[2])) {
				jcPageTable.getCellFrame(rowNumber, 2).print(leftStyle, outDtoSort3);
			} else {
				jcPageTable.getCellFrame(rowNumber, 3).print(leftStyle, "");
			}
			// 比較用のsort情報を更新
			tmpSort[0] = outDto.getStrSort1();
			tmpSort[1] = outDto.getStrSort2();
			tmpSort[2] = outDto.getStrSort3();
		} else {
			// sort1使用時
			if (!Util.isNullOrEmpty(strSort[0])) {
				// sort1に変更が入った場合
				if (!outDto.getStrSort1().equals(tmpSort[0])) {
					if (!Util.isNullOrEmpty(strSort[0])) {
						//  前のデータの小計出力
						writeSortRow(1);
						sortFlg = true;
					}
					// The subtotal rows just written can push rowNumber over 25, so the page check
					// is repeated after the subtotal and before the new group's labels. The labels
					// then land on the same page as the record they head.
					if (25 < rowNumber) {
						newPage();
					}
					// sort1が空の場合は何も出しません
					if (!Util.isNullOrEmpty(strSort[0])) {
						jcPageTable.getCellFrame(rowNumber, 0).print(leftStyle, outDtoSort1);
					} else {
						jcPageTable.getCellFrame(rowNumber, 0).print(leftStyle, "");
					}
					// sort2が空の場合は何も出しません
					if (!Util.isNullOrEmpty(strSort[1])) {
						jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, outDtoSort2);
					} else {
						jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, "");
					}
					// sort3が空の場合は何も出しません
					if (!Util.isNullOrEmpty(strSort[2])) {
						jcPageTable.getCellFrame(rowNumber, 2).print(leftStyle, outDtoSort3);
					} else {
						jcPageTable.getCellFrame(rowNumber, 3).print(leftStyle, "");
					}
					// 比較用のsort情報を更新
					tmpSort[0] = outDto.getStrSort1();
					tmpSort[1] = outDto.getStrSort2();
					tmpSort[2] = outDto.getStrSort3();
				} else {
					// The first key is unchanged, so its column is blanked. A group label thus
					// appears only on the first row of its group.
					jcPageTable.getCellFrame(rowNumber, 0).print(leftStyle, "");
					// sort2に変更が入った場合
					if (!outDto.getStrSort2().equals(tmpSort[1])) {
						if (!Util.isNullOrEmpty(strSort[1])) {
							// 前のデータの小計出力
							writeSortRow(2);
							sortFlg = true;
						}
						if (25 < rowNumber) {
							newPage();
						}
						if (!Util.isNullOrEmpty(strSort[1])) {
							jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, outDtoSort2);
						} else {
							jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, "");
						}
						// 比較用のsort情報を更新
						tmpSort[1] = outDto.getStrSort2();
					} else {
						jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, "");
					}
					// A third-key change only prints the new label; no subtotal is written at this
					// level. getStrSort3() must be non-null.
					if (!outDto.getStrSort3().equals(tmpSort[2])) {
						if (!Util.isNullOrEmpty(strSort[2])) {
							jcPageTable.getCellFrame(rowNumber, 2).print(leftStyle, outDtoSort3);
						} else {
							jcPageTable.getCellFrame(rowNumber, 3).print(leftStyle, "");
						}
						tmpSort[2] = outDto.getStrSort3();
					} else {
						jcPageTable.getCellFrame(rowNumber, 3).print(leftStyle, "");
					}
				}
				// sort1未使用時
			} else {
				// sort2に変更が入った場合
				if (!outDto.getStrSort2().equals(tmpSort[1])) {
					// This branch is taken when no first sort key is configured, so the second key
					// alone drives grouping and still triggers writeSortRow(2).
					if (!Util.isNullOrEmpty(strSort[1])) {
						// 前のデータの小計出力
						writeSortRow(2);
						sortFlg = true;
					}
					if (25 < rowNumber) {
						newPage();
					}
					if (!Util.isNullOrEmpty(strSort[1])) {
						jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, outDtoSort2);
					} else {
						jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, "");
					}
					// 比較用のsort情報を更新
					tmpSort[1] = outDto.getStrSort2();
				} else {
					jcPageTable.getCellFrame(rowNumber, 1).print(leftStyle, "");
				}
				if (!outDto.getStrSort3().equals(tmpSort[2])) {
					if (!Util.isNullOrEmpty(strSort[2])) {
						jcPageTable.getCellFrame(rowNumber, 2).print(leftStyle, outDtoSort3);
					} else {
						jcPageTable.getCellFrame(rowNumber, 3).print(leftStyle, "");
					}
					tmpSort[2] = outDto.getStrSort3();
				} else {
					jcPageTable.getCellFrame(rowNumber, 3).print(leftStyle, "");
				}
			}
		}

		// 仮番号出力
		jcPageTable.getCellFrame(rowNumber, 3).print(leftStyle,
				StringUtil.leftBX(outDto.getStrKariNo(), 13));

		//必要な金額初期化
		variableNull();
		// With a null chgeList, only the labels and the provisional number are printed. No
		// amounts, totals or bottom border are produced for the record.
		if (chgeList != null) {
			for (int j = 0; j < chgeList.size(); j++) {
				// These are reset for each change record, so a column name not found in strSort
				// yields "" instead of the previous record's value.
				String chgeSort1 = "";
				String chgeSort2 = "";
				String chgeSort3 = "";
				String chgeKariNo = "";
				//条件ヘッダ用
				// sortの1番目
				if (strSort[0].equals("LMH_TRI_CODE")) {
					chgeSort1 = Util.avoidNull(chgeList.get(j).getTriCode());
				} else if (strSort[0].equals("LMH_USE_CODE")) {
					chgeSort1 = Util.avoidNull(chgeList.get(j).getUseCode());
				} else if (strSort[0].equals("LMH_KNR_CODE_1")) {
					chgeSort1 = Util.avoidNull(chgeList.get(j).getLmhKnrCode1());
				} else if (strSort[0].equals("LMH_KNR_CODE_2")) {
					chgeSort1 = Util.avoidNull(chgeList.get(j).getLmhKnrCode2());
				} else if (strSort[0].equals("LMH_KNR_CODE_3")) {
					chgeSort1 = Util.avoidNull(chgeList.get(j).getLmhKnrCode3());
				} else if (strSort[0].equals("LMH_KNR_CODE_4")) {
					chgeSort1 = Util.avoidNull(chgeList.get(j).getLmhKnrCode4());
				} else if (strSort[0].equals("LMH_KNR_CODE_5")) {
					chgeSort1 = Util.avoidNull(chgeList.get(j).getLmhKnrCode5());
				} else if (strSort[0].equals("LMH_KNR_CODE_6")) {
					chgeSort1 = Util.avoidNull(chgeList.get(j).getLmhKnrCode6());
				}

				// sortの2番目
				if (strSort[1].equals("LMH_TRI_CODE")) {
					chgeSort2 = Util.avoidNull(chgeList.get(j).getTriCode());
				} else if (strSort[1].equals("LMH_USE_CODE")) {
					chgeSort2 = Util.avoidNull(chgeList.get(j).getUseCode());
				} else if (strSort[1].equals("LMH_KNR_CODE_1")) {
					chgeSort2 = Util.avoidNull(chgeList.get(j).getLmhKnrCode1());
				} else if (strSort[1].equals("LMH_KNR_CODE_2")) {
					chgeSort2 = Util.avoidNull(chgeList.get(j).getLmhKnrCode2());
				} else if (strSort[1].equals("LMH_KNR_CODE_3")) {
					chgeSort2 = Util.avoidNull(chgeList.get(j).getLmhKnrCode3());
				} else if (strSort[1].equals("LMH_KNR_CODE_4")) {
					chgeSort2 = Util.avoidNull(chgeList.get(j).getLmhKnrCode4());
				} else if (strSort[1].equals("LMH_KNR_CODE_5")) {
					chgeSort2 = Util.avoidNull(chgeList.get(j).getLmhKnrCode5());
				} else if (strSort[1].equals("LMH_KNR_CODE_6")) {
					chgeSort2 = Util.avoidNull(chgeList.get(j).getLmhKnrCode6());
				}

				// sortの3番目
				if (strSort[2].equals("LMH_TRI_CODE")) {
					chgeSort3 = Util.avoidNull(chgeList.get(j).getTriCode());
				} else if (strSort[2].equals("LMH_USE_CODE")) {
					chgeSort3 = Util.avoidNull(chgeList.get(j).getUseCode());
				} else if (strSort[2].equals("LMH_KNR_CODE_1")) {
					chgeSort3 = Util.avoidNull(chgeList.get(j).getLmhKnrCode1());
				} else if (strSort[2].equals("LMH_KNR_CODE_2")) {
					chgeSort3 = Util.avoidNull(chgeList.get(j).getLmhKnrCode2());
				} else if (strSort[2].equals("LMH_KNR_CODE_3")) {
					chgeSort3 = Util.avoidNull(chgeList.get(j).getLmhKnrCode3());
				} else if (strSort[2].equals("LMH_KNR_CODE_4")) {
					chgeSort3 = Util.avoidNull(chgeList.get(j).getLmhKnrCode4());
				} else if (strSort[2].equals("LMH_KNR_CODE_5")) {
					chgeSort3 = Util.avoidNull(chgeList.get(j).getLmhKnrCode5());
				} else if (strSort[2].equals("LMH_KNR_CODE_6")) {
					chgeSort3 = Util.avoidNull(chgeList.get(j).getLmhKnrCode6());
				}

				// 仮番号
				chgeKariNo = Util.avoidNull(chgeList.get(j).getLmhKariNo());

				// 各Sort情報と一致したら
				if (chgeSort1.equals(outDto.getStrSort1()) && chgeSort2.equals(outDto.getStrSort2()) && chgeSort3.equals(
						outDto.getStrSort3()) && chgeKariNo.equals(outDto.getStrKariNo())) {
					// type must be non-null. Any value other than "1", "2" or "3" skips the fill
					// calls here and both printing branches below, leaving only the labels and the
					// provisional number. Every matching change record goes through the call, in
					// list order.
					if (type.equals("1")) {
						// データ入れ
						writeRowYear(chgeList.get(j));
					} else if (type.equals("2")) {
						// データ入れ
						writeRowMonthFirst(chgeList.get(j));
					} else if (type.equals("3")) {
						// データ入れ
						writeRowMonthSecond(chgeList.get(j));
					}
				}
			}
			// 普通出力
			int row1 = 0;
			int row2 = 0;
			// row1 carries the repayment amounts and row2 the interest amounts, both under the
			// balance line at rowNumber.
			row1 = rowNumber + 1;
			row2 = rowNumber + 2;
			// Types "1" and "2" share this layout: column 4 holds the carry-over balance and
			// months 1 to 7 fill columns 5 to 11. Only type "1" fills the month-7 balance.
			if (type.equals("1") || type.equals("2")) {
				// 繰越返済金額
				firstZanKin = computeKin(firstZanKinPrincipal, firstZanKinSwapDebt,
						firstZanKinSwapCredit);
				// 一行目
				// 0と等しくない場合
				if (!firstZanKin.equals(BigDecimal.ZERO)) {
					jcPageTable.getCellFrame(rowNumber, 4).print(rightStyle, NumberFormatUtil
							.formatNumber(firstZanKin.toString(), currencyDigit));
					// 0と等しい場合
				} else {
					jcPageTable.getCellFrame(rowNumber, 4).print(rightStyle, "");
				}
				// 小計
				if (firstZanKinPrincipal != null) {
					firstZanKin1Principal = firstZanKin1Principal.add(firstZanKinPrincipal);
					firstZanKin2Principal = firstZanKin2Principal.add(firstZanKinPrincipal);
					firstZanKinSumPrincipal = firstZanKinSumPrincipal.add(firstZanKinPrincipal);
				}
				// 繰越返済金額スワップ合計
				if (firstZanKinSwapDebt != null) {
					firstZanKin1SwapDebt = firstZanKin1SwapDebt.add(firstZanKinSwapDebt);
					firstZanKin2SwapDebt = firstZanKin2SwapDebt.add(firstZanKinSwapDebt);
					firstZanKinSumSwapDebt = firstZanKinSumSwapDebt.add(firstZanKinSwapDebt);
				}
				if (firstZanKinSwapCredit != null) {
					firstZanKin1SwapCredit = firstZanKin1SwapCredit.add(firstZanKinSwapCredit);
					firstZanKin2SwapCredit = firstZanKin2SwapCredit.add(firstZanKinSwapCredit);
					firstZanKinSumSwapCredit = firstZanKinSumSwapCredit.add(firstZanKinSwapCredit);
				}
				// 小計R金額
				firstZanKin1 = computeKin(firstZanKin1Principal, firstZanKin1SwapDebt,
						firstZanKin1SwapCredit);
				firstZanKin2 = computeKin(firstZanKin2Principal, firstZanKin2SwapDebt,
						firstZanKin2SwapCredit);
				firstZanKinSum = computeKin(firstZanKinSumPrincipal, firstZanKinSumSwapDebt,
						firstZanKinSumSwapCredit);
				// null
				jcPageTable.getCellFrame(row1, 4).print(rightStyle, "");
				jcPageTable.getCellFrame(row2, 4).print(rightStyle, "");

				/** 1ヶ月目 */
				// 当期
				// 当期R金額
				if (zanKinPrincipal[0] == null && zanKinSwapDebt[0] == null
						&& zanKinSwapCredit[0] == null) {
					zanKin[0] = null;
				} else {
					zanKin[0] = computeKin(zanKinPrincipal[0], zanKinSwapDebt[0],
							zanKinSwapCredit[0]);
				}
				// A computed balance is printed even when it is zero. Only the carry-over fallback
				// below is skipped for zero.
				if (zanKin[0] != null) {
					jcPageTable.getCellFrame(rowNumber, 5).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[0].toString(), currencyDigit));
					// 前回R
				} else if (!firstZanKin.equals(BigDecimal.ZERO)) {
					zanKin[0] = firstZanKin;
					jcPageTable.getCellFrame(rowNumber, 5).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[0].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 5).print(rightStyle, "");
				}

				// 当期Rの小計
				if (zanKinPrincipal[0] != null) {
					zanKinSubSum1Principal[0] = zanKinSubSum1Principal[0].add(zanKinPrincipal[0]);
					zanKinSubSum2Principal[0] = zanKinSubSum2Principal[0].add(zanKinPrincipal[0]);
					zanKinSumPrincipal[0] = zanKinSumPrincipal[0].add(zanKinPrincipal[0]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[0] != null) {
					zanKinSubSum1SwapDebt[0] = zanKinSubSum1SwapDebt[0].add(zanKinSwapDebt[0]);
					zanKinSubSum2SwapDebt[0] = zanKinSubSum2SwapDebt[0].add(zanKinSwapDebt[0]);
					zanKinSumSwapDebt[0] = zanKinSumSwapDebt[0].add(zanKinSwapDebt[0]);
				}
				if (zanKinSwapCredit[0] != null) {
					zanKinSubSum1SwapCredit[0] = zanKinSubSum1SwapCredit[0].add(zanKinSwapCredit[0]);
					zanKinSubSum2SwapCredit[0] = zanKinSubSum2SwapCredit[0].add(zanKinSwapCredit[0]);
					zanKinSumSwapCredit[0] = zanKinSumSwapCredit[0].add(zanKinSwapCredit[0]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[0] = computeKin(zanKinSubSum1Principal[0], zanKinSubSum1SwapDebt[0],
						zanKinSubSum1SwapCredit[0]);
				zanKinSubSum2[0] = computeKin(zanKinSubSum2Principal[0], zanKinSubSum2SwapDebt[0],
						zanKinSubSum2SwapCredit[0]);
				zanKinSum[0] = computeKin(zanKinSumPrincipal[0], zanKinSumSwapDebt[0],
						zanKinSumSwapCredit[0]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[0] == null && zanHenKinSwapDebt[0] == null
						&& zanHenKinSwapCredit[0] == null) {
					// Repayment follows the same null rule as the balance: null only when every
					// part is null. There is no fallback to an earlier month.
					zanHenKin[0] = null;
				} else {
					zanHenKin[0] = computeKin(zanHenKinPrincipal[0], zanHenKinSwapDebt[0],
							zanHenKinSwapCredit[0]);
				}
				// The month-1 repayment goes on row1 in column 5, under its balance.
				writeColmn(row1, 5, zanHenKin[0], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[0] != null) {
					henKinSubSum1Principal[0] = henKinSubSum1Principal[0].add(zanHenKinPrincipal[0]);
					henKinSubSum2Principal[0] = henKinSubSum2Principal[0].add(zanHenKinPrincipal[0]);
					henKinSumPrincipal[0] = henKinSumPrincipal[0].add(zanHenKinPrincipal[0]);
				}
				if (zanHenKinSwapDebt[0] != null) {
					henKinSubSum1SwapDebt[0] = henKinSubSum1SwapDebt[0].add(zanHenKinSwapDebt[0]);
					henKinSubSum2SwapDebt[0] = henKinSubSum2SwapDebt[0].add(zanHenKinSwapDebt[0]);
					henKinSumSwapDebt[0] = henKinSumSwapDebt[0].add(zanHenKinSwapDebt[0]);
				}
				if (zanHenKinSwapCredit[0] != null) {
					henKinSubSum1SwapCredit[0] = henKinSubSum1SwapCredit[0]
							.add(zanHenKinSwapCredit[0]);
					henKinSubSum2SwapCredit[0] = henKinSubSum2SwapCredit[0]
							.add(zanHenKinSwapCredit[0]);
					henKinSumSwapCredit[0] = henKinSumSwapCredit[0].add(zanHenKinSwapCredit[0]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[0] = computeKin(henKinSubSum1Principal[0], henKinSubSum1SwapDebt[0],
						henKinSubSum1SwapCredit[0]);
				henKinSubSum2[0] = computeKin(henKinSubSum2Principal[0], henKinSubSum2SwapDebt[0],
						henKinSubSum2SwapCredit[0]);
				henKinSum[0] = computeKin(henKinSumPrincipal[0], henKinSumSwapDebt[0],
						henKinSumSwapCredit[0]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[0] == null && interestKinSwapDebt[0] == null
						&& interestKinSwapCredit[0] == null) {
					interestKin[0] = null;
				} else {
					interestKin[0] = computeKin(interestKinPrincipal[0], interestKinSwapDebt[0],
							interestKinSwapCredit[0]);
				}
				// The month-1 interest goes on row2 in column 5.
				writeColmn(row2, 5, interestKin[0], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[0] != null) {
					interestKinSubSum1Principal[0] = interestKinSubSum1Principal[0]
							.add(interestKinPrincipal[0]);
					interestKinSubSum2Principal[0] = interestKinSubSum2Principal[0]
							.add(interestKinPrincipal[0]);
					interestKinSumPrincipal[0] = interestKinSumPrincipal[0]
							.add(interestKinPrincipal[0]);
				}
				if (interestKinSwapDebt[0] != null) {
					interestKinSubSum1SwapDebt[0] = interestKinSubSum1SwapDebt[0]
							.add(interestKinSwapDebt[0]);
					interestKinSubSum2SwapDebt[0] = interestKinSubSum2SwapDebt[0]
							.add(interestKinSwapDebt[0]);
					interestKinSumSwapDebt[0] = interestKinSumSwapDebt[0]
							.add(interestKinSwapDebt[0]);
				}
				if (interestKinSwapCredit[0] != null) {
					interestKinSubSum1SwapCredit[0] = interestKinSubSum1SwapCredit[0]
							.add(interestKinSwapCredit[0]);
					interestKinSubSum2SwapCredit[0] = interestKinSubSum2SwapCredit[0]
							.add(interestKinSwapCredit[0]);
					interestKinSumSwapCredit[0] = interestKinSumSwapCredit[0]
							.add(interestKinSwapCredit[0]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[0] = computeKin(interestKinSubSum1Principal[0],
						interestKinSubSum1SwapDebt[0], interestKinSubSum1SwapCredit[0]);
				interestKinSubSum2[0] = computeKin(interestKinSubSum2Principal[0],
						interestKinSubSum2SwapDebt[0], interestKinSubSum2SwapCredit[0]);
				interestKinSum[0] = computeKin(interestKinSumPrincipal[0], interestKinSumSwapDebt[0],
						interestKinSumSwapCredit[0]);

				/** 2ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[1] == null && zanKinSwapDebt[1] == null
						&& zanKinSwapCredit[1] == null) {
					zanKin[1] = null;
				} else {
					zanKin[1] = computeKin(zanKinPrincipal[1], zanKinSwapDebt[1],
							zanKinSwapCredit[1]);
				}
				if (zanKin[1] != null) {
					jcPageTable.getCellFrame(rowNumber, 6).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[1].toString(), currencyDigit));
					// 前回
				} else if (zanKin[0] != null) {
					zanKin[1] = zanKin[0];
					jcPageTable.getCellFrame(rowNumber, 6).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[1].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 6).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[1] != null) {
					zanKinSubSum1Principal[1] = zanKinSubSum1Principal[1].add(zanKinPrincipal[1]);
					zanKinSubSum2Principal[1] = zanKinSubSum2Principal[1].add(zanKinPrincipal[1]);
					zanKinSumPrincipal[1] = zanKinSumPrincipal[1].add(zanKinPrincipal[1]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[1] != null) {
					zanKinSubSum1SwapDebt[1] = zanKinSubSum1SwapDebt[1].add(zanKinSwapDebt[1]);
					zanKinSubSum2SwapDebt[1] = zanKinSubSum2SwapDebt[1].add(zanKinSwapDebt[1]);
					zanKinSumSwapDebt[1] = zanKinSumSwapDebt[1].add(zanKinSwapDebt[1]);
				}
				if (zanKinSwapCredit[1] != null) {
					zanKinSubSum1SwapCredit[1] = zanKinSubSum1SwapCredit[1].add(zanKinSwapCredit[1]);
					zanKinSubSum2SwapCredit[1] = zanKinSubSum2SwapCredit[1].add(zanKinSwapCredit[1]);
					zanKinSumSwapCredit[1] = zanKinSumSwapCredit[1].add(zanKinSwapCredit[1]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[1] = computeKin(zanKinSubSum1Principal[1], zanKinSubSum1SwapDebt[1],
						zanKinSubSum1SwapCredit[1]);
				zanKinSubSum2[1] = computeKin(zanKinSubSum2Principal[1], zanKinSubSum2SwapDebt[1],
						zanKinSubSum2SwapCredit[1]);
				zanKinSum[1] = computeKin(zanKinSumPrincipal[1], zanKinSumSwapDebt[1],
						zanKinSumSwapCredit[1]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[1] == null && zanHenKinSwapDebt[1] == null
						&& zanHenKinSwapCredit[1] == null) {
					zanHenKin[1] = null;
				} else {
					zanHenKin[1] = computeKin(zanHenKinPrincipal[1], zanHenKinSwapDebt[1],
							zanHenKinSwapCredit[1]);
				}
				// The month-2 repayment is printed in column 6 on row1. Its totals only grow when
				// a part is present.
				writeColmn(row1, 6, zanHenKin[1], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[1] != null) {
					henKinSubSum1Principal[1] = henKinSubSum1Principal[1].add(zanHenKinPrincipal[1]);
					henKinSubSum2Principal[1] = henKinSubSum2Principal[1].add(zanHenKinPrincipal[1]);
					henKinSumPrincipal[1] = henKinSumPrincipal[1].add(zanHenKinPrincipal[1]);
				}
				if (zanHenKinSwapDebt[1] != null) {
					henKinSubSum1SwapDebt[1] = henKinSubSum1SwapDebt[1].add(zanHenKinSwapDebt[1]);
					henKinSubSum2SwapDebt[1] = henKinSubSum2SwapDebt[1].add(zanHenKinSwapDebt[1]);
					henKinSumSwapDebt[1] = henKinSumSwapDebt[1].add(zanHenKinSwapDebt[1]);
				}
				if (zanHenKinSwapCredit[1] != null) {
					henKinSubSum1SwapCredit[1] = henKinSubSum1SwapCredit[1]
							.add(zanHenKinSwapCredit[1]);
					henKinSubSum2SwapCredit[1] = henKinSubSum2SwapCredit[1]
							.add(zanHenKinSwapCredit[1]);
					henKinSumSwapCredit[1] = henKinSumSwapCredit[1].add(zanHenKinSwapCredit[1]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[1] = computeKin(henKinSubSum1Principal[1], henKinSubSum1SwapDebt[1],
						henKinSubSum1SwapCredit[1]);
				henKinSubSum2[1] = computeKin(henKinSubSum2Principal[1], henKinSubSum2SwapDebt[1],
						henKinSubSum2SwapCredit[1]);
				henKinSum[1] = computeKin(henKinSumPrincipal[1], henKinSumSwapDebt[1],
						henKinSumSwapCredit[1]);

				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[1] == null && interestKinSwapDebt[1] == null
						&& interestKinSwapCredit[1] == null) {
					interestKin[1] = null;
				} else {
					interestKin[1] = computeKin(interestKinPrincipal[1], interestKinSwapDebt[1],
							interestKinSwapCredit[1]);
				}
				// The month-2 interest is printed in column 6 on row2.
				writeColmn(row2, 6, interestKin[1], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[1] != null) {
					interestKinSubSum1Principal[1] = interestKinSubSum1Principal[1]
							.add(interestKinPrincipal[1]);
					interestKinSubSum2Principal[1] = interestKinSubSum2Principal[1]
							.add(interestKinPrincipal[1]);
					interestKinSumPrincipal[1] = interestKinSumPrincipal[1]
							.add(interestKinPrincipal[1]);
				}
				if (interestKinSwapDebt[1] != null) {
					interestKinSubSum1SwapDebt[1] = interestKinSubSum1SwapDebt[1]
							.add(interestKinSwapDebt[1]);
					interestKinSubSum2SwapDebt[1] = interestKinSubSum2SwapDebt[1]
							.add(interestKinSwapDebt[1]);
					interestKinSumSwapDebt[1] = interestKinSumSwapDebt[1]
							.add(interestKinSwapDebt[1]);
				}
				if (interestKinSwapCredit[1] != null) {
					interestKinSubSum1SwapCredit[1] = interestKinSubSum1SwapCredit[1]
							.add(interestKinSwapCredit[1]);
					interestKinSubSum2SwapCredit[1] = interestKinSubSum2SwapCredit[1]
							.add(interestKinSwapCredit[1]);
					interestKinSumSwapCredit[1] = interestKinSumSwapCredit[1]
							.add(interestKinSwapCredit[1]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[1] = computeKin(interestKinSubSum1Principal[1],
						interestKinSubSum1SwapDebt[1], interestKinSubSum1SwapCredit[1]);
				interestKinSubSum2[1] = computeKin(interestKinSubSum2Principal[1],
						interestKinSubSum2SwapDebt[1], interestKinSubSum2SwapCredit[1]);
				interestKinSum[1] = computeKin(interestKinSumPrincipal[1], interestKinSumSwapDebt[1],
						interestKinSumSwapCredit[1]);

				/** 3ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[2] == null && zanKinSwapDebt[2] == null
						&& zanKinSwapCredit[2] == null) {
					zanKin[2] = null;
				} else {
					zanKin[2] = computeKin(zanKinPrincipal[2], zanKinSwapDebt[2],
							zanKinSwapCredit[2]);
				}
				if (zanKin[2] != null) {
					jcPageTable.getCellFrame(rowNumber, 7).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[2].toString(), currencyDigit));
					// 前回
				} else if (zanKin[1] != null) {
					zanKin[2] = zanKin[1];
					jcPageTable.getCellFrame(rowNumber, 7).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[2].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 7).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[2] != null) {
					zanKinSubSum1Principal[2] = zanKinSubSum1Principal[2].add(zanKinPrincipal[2]);
					zanKinSubSum2Principal[2] = zanKinSubSum2Principal[2].add(zanKinPrincipal[2]);
					zanKinSumPrincipal[2] = zanKinSumPrincipal[2].add(zanKinPrincipal[2]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[2] != null) {
					zanKinSubSum1SwapDebt[2] = zanKinSubSum1SwapDebt[2].add(zanKinSwapDebt[2]);
					zanKinSubSum2SwapDebt[2] = zanKinSubSum2SwapDebt[2].add(zanKinSwapDebt[2]);
					zanKinSumSwapDebt[2] = zanKinSumSwapDebt[2].add(zanKinSwapDebt[2]);
				}
				if (zanKinSwapCredit[2] != null) {
					zanKinSubSum1SwapCredit[2] = zanKinSubSum1SwapCredit[2].add(zanKinSwapCredit[2]);
					zanKinSubSum2SwapCredit[2] = zanKinSubSum2SwapCredit[2].add(zanKinSwapCredit[2]);
					zanKinSumSwapCredit[2] = zanKinSumSwapCredit[2].add(zanKinSwapCredit[2]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[2] = computeKin(zanKinSubSum1Principal[2], zanKinSubSum1SwapDebt[2],
						zanKinSubSum1SwapCredit[2]);
				zanKinSubSum2[2] = computeKin(zanKinSubSum2Principal[2], zanKinSubSum2SwapDebt[2],
						zanKinSubSum2SwapCredit[2]);
				zanKinSum[2] = computeKin(zanKinSumPrincipal[2], zanKinSumSwapDebt[2],
						zanKinSumSwapCredit[2]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[2] == null && zanHenKinSwapDebt[2] == null
						&& zanHenKinSwapCredit[2] == null) {
					zanHenKin[2] = null;
				} else {
					zanHenKin[2] = computeKin(zanHenKinPrincipal[2], zanHenKinSwapDebt[2],
							zanHenKinSwapCredit[2]);
				}
				// The month-3 repayment goes to column 7 of row1.
				writeColmn(row1, 7, zanHenKin[2], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[2] != null) {
					henKinSubSum1Principal[2] = henKinSubSum1Principal[2].add(zanHenKinPrincipal[2]);
					henKinSubSum2Principal[2] = henKinSubSum2Principal[2].add(zanHenKinPrincipal[2]);
					henKinSumPrincipal[2] = henKinSumPrincipal[2].add(zanHenKinPrincipal[2]);
				}
				if (zanHenKinSwapDebt[2] != null) {
					henKinSubSum1SwapDebt[2] = henKinSubSum1SwapDebt[2].add(zanHenKinSwapDebt[2]);
					henKinSubSum2SwapDebt[2] = henKinSubSum2SwapDebt[2].add(zanHenKinSwapDebt[2]);
					henKinSumSwapDebt[2] = henKinSumSwapDebt[2].add(zanHenKinSwapDebt[2]);
				}
				if (zanHenKinSwapCredit[2] != null) {
					henKinSubSum1SwapCredit[2] = henKinSubSum1SwapCredit[2]
							.add(zanHenKinSwapCredit[2]);
					henKinSubSum2SwapCredit[2] = henKinSubSum2SwapCredit[2]
							.add(zanHenKinSwapCredit[2]);
					henKinSumSwapCredit[2] = henKinSumSwapCredit[2].add(zanHenKinSwapCredit[2]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[2] = computeKin(henKinSubSum1Principal[2], henKinSubSum1SwapDebt[2],
						henKinSubSum1SwapCredit[2]);
				henKinSubSum2[2] = computeKin(henKinSubSum2Principal[2], henKinSubSum2SwapDebt[2],
						henKinSubSum2SwapCredit[2]);
				henKinSum[2] = computeKin(henKinSumPrincipal[2], henKinSumSwapDebt[2],
						henKinSumSwapCredit[2]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[2] == null && interestKinSwapDebt[2] == null
						&& interestKinSwapCredit[2] == null) {
					interestKin[2] = null;
				} else {
					interestKin[2] = computeKin(interestKinPrincipal[2], interestKinSwapDebt[2],
							interestKinSwapCredit[2]);
				}
				// The month-3 interest goes to column 7 of row2.
				writeColmn(row2, 7, interestKin[2], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[2] != null) {
					interestKinSubSum1Principal[2] = interestKinSubSum1Principal[2]
							.add(interestKinPrincipal[2]);
					interestKinSubSum2Principal[2] = interestKinSubSum2Principal[2]
							.add(interestKinPrincipal[2]);
					interestKinSumPrincipal[2] = interestKinSumPrincipal[2]
							.add(interestKinPrincipal[2]);
				}
				if (interestKinSwapDebt[2] != null) {
					interestKinSubSum1SwapDebt[2] = interestKinSubSum1SwapDebt[2]
							.add(interestKinSwapDebt[2]);
					interestKinSubSum2SwapDebt[2] = interestKinSubSum2SwapDebt[2]
							.add(interestKinSwapDebt[2]);
					interestKinSumSwapDebt[2] = interestKinSumSwapDebt[2]
							.add(interestKinSwapDebt[2]);
				}
				if (interestKinSwapCredit[2] != null) {
					interestKinSubSum1SwapCredit[2] = interestKinSubSum1SwapCredit[2]
							.add(interestKinSwapCredit[2]);
					interestKinSubSum2SwapCredit[2] = interestKinSubSum2SwapCredit[2]
							.add(interestKinSwapCredit[2]);
					interestKinSumSwapCredit[2] = interestKinSumSwapCredit[2]
							.add(interestKinSwapCredit[2]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[2] = computeKin(interestKinSubSum1Principal[2],
						interestKinSubSum1SwapDebt[2], interestKinSubSum1SwapCredit[2]);
				interestKinSubSum2[2] = computeKin(interestKinSubSum2Principal[2],
						interestKinSubSum2SwapDebt[2], interestKinSubSum2SwapCredit[2]);
				interestKinSum[2] = computeKin(interestKinSumPrincipal[2], interestKinSumSwapDebt[2],
						interestKinSumSwapCredit[2]);

				/** 4ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[3] == null && zanKinSwapDebt[3] == null
						&& zanKinSwapCredit[3] == null) {
					zanKin[3] = null;
				} else {
					zanKin[3] = computeKin(zanKinPrincipal[3], zanKinSwapDebt[3],
							zanKinSwapCredit[3]);
				}

				if (zanKin[3] != null) {
					jcPageTable.getCellFrame(rowNumber, 8).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[3].toString(), currencyDigit));
				} else if (zanKin[2] != null) {
					zanKin[3] = zanKin[2];
					jcPageTable.getCellFrame(rowNumber, 8).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[3].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 8).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[3] != null) {
					zanKinSubSum1Principal[3] = zanKinSubSum1Principal[3].add(zanKinPrincipal[3]);
					zanKinSubSum2Principal[3] = zanKinSubSum2Principal[3].add(zanKinPrincipal[3]);
					zanKinSumPrincipal[3] = zanKinSumPrincipal[3].add(zanKinPrincipal[3]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[3] != null) {
					zanKinSubSum1SwapDebt[3] = zanKinSubSum1SwapDebt[3].add(zanKinSwapDebt[3]);
					zanKinSubSum2SwapDebt[3] = zanKinSubSum2SwapDebt[3].add(zanKinSwapDebt[3]);
					zanKinSumSwapDebt[3] = zanKinSumSwapDebt[3].add(zanKinSwapDebt[3]);
				}
				if (zanKinSwapCredit[3] != null) {
					zanKinSubSum1SwapCredit[3] = zanKinSubSum1SwapCredit[3].add(zanKinSwapCredit[3]);
					zanKinSubSum2SwapCredit[3] = zanKinSubSum2SwapCredit[3].add(zanKinSwapCredit[3]);
					zanKinSumSwapCredit[3] = zanKinSumSwapCredit[3].add(zanKinSwapCredit[3]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[3] = computeKin(zanKinSubSum1Principal[3], zanKinSubSum1SwapDebt[3],
						zanKinSubSum1SwapCredit[3]);
				zanKinSubSum2[3] = computeKin(zanKinSubSum2Principal[3], zanKinSubSum2SwapDebt[3],
						zanKinSubSum2SwapCredit[3]);
				zanKinSum[3] = computeKin(zanKinSumPrincipal[3], zanKinSumSwapDebt[3],
						zanKinSumSwapCredit[3]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[3] == null && zanHenKinSwapDebt[3] == null
						&& zanHenKinSwapCredit[3] == null) {
					zanHenKin[3] = null;
				} else {
					zanHenKin[3] = computeKin(zanHenKinPrincipal[3], zanHenKinSwapDebt[3],
							zanHenKinSwapCredit[3]);
				}
				// The month-4 repayment goes to column 8 of row1.
				writeColmn(row1, 8, zanHenKin[3], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[3] != null) {
					henKinSubSum1Principal[3] = henKinSubSum1Principal[3].add(zanHenKinPrincipal[3]);
					henKinSubSum2Principal[3] = henKinSubSum2Principal[3].add(zanHenKinPrincipal[3]);
					henKinSumPrincipal[3] = henKinSumPrincipal[3].add(zanHenKinPrincipal[3]);
				}
				if (zanHenKinSwapDebt[3] != null) {
					henKinSubSum1SwapDebt[3] = henKinSubSum1SwapDebt[3].add(zanHenKinSwapDebt[3]);
					henKinSubSum2SwapDebt[3] = henKinSubSum2SwapDebt[3].add(zanHenKinSwapDebt[3]);
					henKinSumSwapDebt[3] = henKinSumSwapDebt[3].add(zanHenKinSwapDebt[3]);
				}
				if (zanHenKinSwapCredit[3] != null) {
					henKinSubSum1SwapCredit[3] = henKinSubSum1SwapCredit[3]
							.add(zanHenKinSwapCredit[3]);
					henKinSubSum2SwapCredit[3] = henKinSubSum2SwapCredit[3]
							.add(zanHenKinSwapCredit[3]);
					henKinSumSwapCredit[3] = henKinSumSwapCredit[3].add(zanHenKinSwapCredit[3]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[3] = computeKin(henKinSubSum1Principal[3], henKinSubSum1SwapDebt[3],
						henKinSubSum1SwapCredit[3]);
				henKinSubSum2[3] = computeKin(henKinSubSum2Principal[3], henKinSubSum2SwapDebt[3],
						henKinSubSum2SwapCredit[3]);
				henKinSum[3] = computeKin(henKinSumPrincipal[3], henKinSumSwapDebt[3],
						henKinSumSwapCredit[3]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[3] == null && interestKinSwapDebt[3] == null
						&& interestKinSwapCredit[3] == null) {
					interestKin[3] = null;
				} else {
					interestKin[3] = computeKin(interestKinPrincipal[3], interestKinSwapDebt[3],
							interestKinSwapCredit[3]);
				}
				// The month-4 interest goes to column 8 of row2.
				writeColmn(row2, 8, interestKin[3], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[3] != null) {
					interestKinSubSum1Principal[3] = interestKinSubSum1Principal[3]
							.add(interestKinPrincipal[3]);
					interestKinSubSum2Principal[3] = interestKinSubSum2Principal[3]
							.add(interestKinPrincipal[3]);
					interestKinSumPrincipal[3] = interestKinSumPrincipal[3]
							.add(interestKinPrincipal[3]);
				}
				if (interestKinSwapDebt[3] != null) {
					interestKinSubSum1SwapDebt[3] = interestKinSubSum1SwapDebt[3]
							.add(interestKinSwapDebt[3]);
					interestKinSubSum2SwapDebt[3] = interestKinSubSum2SwapDebt[3]
							.add(interestKinSwapDebt[3]);
					interestKinSumSwapDebt[3] = interestKinSumSwapDebt[3]
							.add(interestKinSwapDebt[3]);
				}
				if (interestKinSwapCredit[3] != null) {
					interestKinSubSum1SwapCredit[3] = interestKinSubSum1SwapCredit[3]
							.add(interestKinSwapCredit[3]);
					interestKinSubSum2SwapCredit[3] = interestKinSubSum2SwapCredit[3]
							.add(interestKinSwapCredit[3]);
					interestKinSumSwapCredit[3] = interestKinSumSwapCredit[3]
							.add(interestKinSwapCredit[3]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[3] = computeKin(interestKinSubSum1Principal[3],
						interestKinSubSum1SwapDebt[3], interestKinSubSum1SwapCredit[3]);
				interestKinSubSum2[3] = computeKin(interestKinSubSum2Principal[3],
						interestKinSubSum2SwapDebt[3], interestKinSubSum2SwapCredit[3]);
				interestKinSum[3] = computeKin(interestKinSumPrincipal[3], interestKinSumSwapDebt[3],
						interestKinSumSwapCredit[3]);

				/** 5ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[4] == null && zanKinSwapDebt[4] == null
						&& zanKinSwapCredit[4] == null) {
					zanKin[4] = null;
				} else {
					zanKin[4] = computeKin(zanKinPrincipal[4], zanKinSwapDebt[4],
							zanKinSwapCredit[4]);
				}
				if (zanKin[4] != null) {
					jcPageTable.getCellFrame(rowNumber, 9).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[4].toString(), currencyDigit));
				} else if (zanKin[3] != null) {
					zanKin[4] = zanKin[3];
					jcPageTable.getCellFrame(rowNumber, 9).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[4].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 9).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[4] != null) {
					zanKinSubSum1Principal[4] = zanKinSubSum1Principal[4].add(zanKinPrincipal[4]);
					zanKinSubSum2Principal[4] = zanKinSubSum2Principal[4].add(zanKinPrincipal[4]);
					zanKinSumPrincipal[4] = zanKinSumPrincipal[4].add(zanKinPrincipal[4]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[4] != null) {
					zanKinSubSum1SwapDebt[4] = zanKinSubSum1SwapDebt[4].add(zanKinSwapDebt[4]);
					zanKinSubSum2SwapDebt[4] = zanKinSubSum2SwapDebt[4].add(zanKinSwapDebt[4]);
					zanKinSumSwapDebt[4] = zanKinSumSwapDebt[4].add(zanKinSwapDebt[4]);
				}
				if (zanKinSwapCredit[4] != null) {
					zanKinSubSum1SwapCredit[4] = zanKinSubSum1SwapCredit[4].add(zanKinSwapCredit[4]);
					zanKinSubSum2SwapCredit[4] = zanKinSubSum2SwapCredit[4].add(zanKinSwapCredit[4]);
					zanKinSumSwapCredit[4] = zanKinSumSwapCredit[4].add(zanKinSwapCredit[4]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[4] = computeKin(zanKinSubSum1Principal[4], zanKinSubSum1SwapDebt[4],
						zanKinSubSum1SwapCredit[4]);
				zanKinSubSum2[4] = computeKin(zanKinSubSum2Principal[4], zanKinSubSum2SwapDebt[4],
						zanKinSubSum2SwapCredit[4]);
				zanKinSum[4] = computeKin(zanKinSumPrincipal[4], zanKinSumSwapDebt[4],
						zanKinSumSwapCredit[4]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[4] == null && zanHenKinSwapDebt[4] == null
						&& zanHenKinSwapCredit[4] == null) {
					zanHenKin[4] = null;
				} else {
					zanHenKin[4] = computeKin(zanHenKinPrincipal[4], zanHenKinSwapDebt[4],
							zanHenKinSwapCredit[4]);
				}
				// The month-5 repayment goes to column 9 of row1.
				writeColmn(row1, 9, zanHenKin[4], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[4] != null) {
					henKinSubSum1Principal[4] = henKinSubSum1Principal[4].add(zanHenKinPrincipal[4]);
					henKinSubSum2Principal[4] = henKinSubSum2Principal[4].add(zanHenKinPrincipal[4]);
					henKinSumPrincipal[4] = henKinSumPrincipal[4].add(zanHenKinPrincipal[4]);
				}
				if (zanHenKinSwapDebt[4] != null) {
					henKinSubSum1SwapDebt[4] = henKinSubSum1SwapDebt[4].add(zanHenKinSwapDebt[4]);
					henKinSubSum2SwapDebt[4] = henKinSubSum2SwapDebt[4].add(zanHenKinSwapDebt[4]);
					henKinSumSwapDebt[4] = henKinSumSwapDebt[4].add(zanHenKinSwapDebt[4]);
				}
				if (zanHenKinSwapCredit[4] != null) {
					henKinSubSum1SwapCredit[4] = henKinSubSum1SwapCredit[4]
							.add(zanHenKinSwapCredit[4]);
					henKinSubSum2SwapCredit[4] = henKinSubSum2SwapCredit[4]
							.add(zanHenKinSwapCredit[4]);
					henKinSumSwapCredit[4] = henKinSumSwapCredit[4].add(zanHenKinSwapCredit[4]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[4] = computeKin(henKinSubSum1Principal[4], henKinSubSum1SwapDebt[4],
						henKinSubSum1SwapCredit[4]);
				henKinSubSum2[4] = computeKin(henKinSubSum2Principal[4], henKinSubSum2SwapDebt[4],
						henKinSubSum2SwapCredit[4]);
				henKinSum[4] = computeKin(henKinSumPrincipal[4], henKinSumSwapDebt[4],
						henKinSumSwapCredit[4]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[4] == null && interestKinSwapDebt[4] == null
						&& interestKinSwapCredit[4] == null) {
					interestKin[4] = null;
				} else {
					interestKin[4] = computeKin(interestKinPrincipal[4], interestKinSwapDebt[4],
							interestKinSwapCredit[4]);
				}
				// The month-5 interest goes to column 9 of row2.
				writeColmn(row2, 9, interestKin[4], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[4] != null) {
					interestKinSubSum1Principal[4] = interestKinSubSum1Principal[4]
							.add(interestKinPrincipal[4]);
					interestKinSubSum2Principal[4] = interestKinSubSum2Principal[4]
							.add(interestKinPrincipal[4]);
					interestKinSumPrincipal[4] = interestKinSumPrincipal[4]
							.add(interestKinPrincipal[4]);
				}
				if (interestKinSwapDebt[4] != null) {
					interestKinSubSum1SwapDebt[4] = interestKinSubSum1SwapDebt[4]
							.add(interestKinSwapDebt[4]);
					interestKinSubSum2SwapDebt[4] = interestKinSubSum2SwapDebt[4]
							.add(interestKinSwapDebt[4]);
					interestKinSumSwapDebt[4] = interestKinSumSwapDebt[4]
							.add(interestKinSwapDebt[4]);
				}
				if (interestKinSwapCredit[4] != null) {
					interestKinSubSum1SwapCredit[4] = interestKinSubSum1SwapCredit[4]
							.add(interestKinSwapCredit[4]);
					interestKinSubSum2SwapCredit[4] = interestKinSubSum2SwapCredit[4]
							.add(interestKinSwapCredit[4]);
					interestKinSumSwapCredit[4] = interestKinSumSwapCredit[4]
							.add(interestKinSwapCredit[4]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[4] = computeKin(interestKinSubSum1Principal[4],
						interestKinSubSum1SwapDebt[4], interestKinSubSum1SwapCredit[4]);
				interestKinSubSum2[4] = computeKin(interestKinSubSum2Principal[4],
						interestKinSubSum2SwapDebt[4], interestKinSubSum2SwapCredit[4]);
				interestKinSum[4] = computeKin(interestKinSumPrincipal[4], interestKinSumSwapDebt[4],
						interestKinSumSwapCredit[4]);

				/** 6ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[5] == null && zanKinSwapDebt[5] == null
						&& zanKinSwapCredit[5] == null) {
					zanKin[5] = null;
				} else {
					zanKin[5] = computeKin(zanKinPrincipal[5], zanKinSwapDebt[5],
							zanKinSwapCredit[5]);
				}
				if (zanKin[5] != null) {
					jcPageTable.getCellFrame(rowNumber, 10).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[5].toString(), currencyDigit));
				} else if (zanKin[4] != null) {
					zanKin[5] = zanKin[4];
					jcPageTable.getCellFrame(rowNumber, 10).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[5].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 10).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[5] != null) {
					zanKinSubSum1Principal[5] = zanKinSubSum1Principal[5].add(zanKinPrincipal[5]);
					zanKinSubSum2Principal[5] = zanKinSubSum2Principal[5].add(zanKinPrincipal[5]);
					zanKinSumPrincipal[5] = zanKinSumPrincipal[5].add(zanKinPrincipal[5]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[5] != null) {
					zanKinSubSum1SwapDebt[5] = zanKinSubSum1SwapDebt[5].add(zanKinSwapDebt[5]);
					zanKinSubSum2SwapDebt[5] = zanKinSubSum2SwapDebt[5].add(zanKinSwapDebt[5]);
					zanKinSumSwapDebt[5] = zanKinSumSwapDebt[5].add(zanKinSwapDebt[5]);
				}
				if (zanKinSwapCredit[5] != null) {
					zanKinSubSum1SwapCredit[5] = zanKinSubSum1SwapCredit[5].add(zanKinSwapCredit[5]);
					zanKinSubSum2SwapCredit[5] = zanKinSubSum2SwapCredit[5].add(zanKinSwapCredit[5]);
					zanKinSumSwapCredit[5] = zanKinSumSwapCredit[5].add(zanKinSwapCredit[5]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[5] = computeKin(zanKinSubSum1Principal[5], zanKinSubSum1SwapDebt[5],
						zanKinSubSum1SwapCredit[5]);
				zanKinSubSum2[5] = computeKin(zanKinSubSum2Principal[5], zanKinSubSum2SwapDebt[5],
						zanKinSubSum2SwapCredit[5]);
				zanKinSum[5] = computeKin(zanKinSumPrincipal[5], zanKinSumSwapDebt[5],
						zanKinSumSwapCredit[5]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[5] == null && zanHenKinSwapDebt[5] == null
						&& zanHenKinSwapCredit[5] == null) {
					zanHenKin[5] = null;
				} else {
					zanHenKin[5] = computeKin(zanHenKinPrincipal[5], zanHenKinSwapDebt[5],
							zanHenKinSwapCredit[5]);
				}
				// The month-6 repayment goes to column 10 of row1.
				writeColmn(row1, 10, zanHenKin[5], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[5] != null) {
					henKinSubSum1Principal[5] = henKinSubSum1Principal[5].add(zanHenKinPrincipal[5]);
					henKinSubSum2Principal[5] = henKinSubSum2Principal[5].add(zanHenKinPrincipal[5]);
					henKinSumPrincipal[5] = henKinSumPrincipal[5].add(zanHenKinPrincipal[5]);
				}
				if (zanHenKinSwapDebt[5] != null) {
					henKinSubSum1SwapDebt[5] = henKinSubSum1SwapDebt[5].add(zanHenKinSwapDebt[5]);
					henKinSubSum2SwapDebt[5] = henKinSubSum2SwapDebt[5].add(zanHenKinSwapDebt[5]);
					henKinSumSwapDebt[5] = henKinSumSwapDebt[5].add(zanHenKinSwapDebt[5]);
				}
				if (zanHenKinSwapCredit[5] != null) {
					henKinSubSum1SwapCredit[5] = henKinSubSum1SwapCredit[5]
							.add(zanHenKinSwapCredit[5]);
					henKinSubSum2SwapCredit[5] = henKinSubSum2SwapCredit[5]
							.add(zanHenKinSwapCredit[5]);
					henKinSumSwapCredit[5] = henKinSumSwapCredit[5].add(zanHenKinSwapCredit[5]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[5] = computeKin(henKinSubSum1Principal[5], henKinSubSum1SwapDebt[5],
						henKinSubSum1SwapCredit[5]);
				henKinSubSum2[5] = computeKin(henKinSubSum2Principal[5], henKinSubSum2SwapDebt[5],
						henKinSubSum2SwapCredit[5]);
				henKinSum[5] = computeKin(henKinSumPrincipal[5], henKinSumSwapDebt[5],
						henKinSumSwapCredit[5]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[5] == null && interestKinSwapDebt[5] == null
						&& interestKinSwapCredit[5] == null) {
					interestKin[5] = null;
				} else {
					interestKin[5] = computeKin(interestKinPrincipal[5], interestKinSwapDebt[5],
							interestKinSwapCredit[5]);
				}
				// The month-6 interest goes to column 10 of row2.
				writeColmn(row2, 10, interestKin[5], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[5] != null) {
					interestKinSubSum1Principal[5] = interestKinSubSum1Principal[5]
							.add(interestKinPrincipal[5]);
					interestKinSubSum2Principal[5] = interestKinSubSum2Principal[5]
							.add(interestKinPrincipal[5]);
					interestKinSumPrincipal[5] = interestKinSumPrincipal[5]
							.add(interestKinPrincipal[5]);
				}
				if (interestKinSwapDebt[5] != null) {
					interestKinSubSum1SwapDebt[5] = interestKinSubSum1SwapDebt[5]
							.add(interestKinSwapDebt[5]);
					interestKinSubSum2SwapDebt[5] = interestKinSubSum2SwapDebt[5]
							.add(interestKinSwapDebt[5]);
					interestKinSumSwapDebt[5] = interestKinSumSwapDebt[5]
							.add(interestKinSwapDebt[5]);
				}
				if (interestKinSwapCredit[5] != null) {
					interestKinSubSum1SwapCredit[5] = interestKinSubSum1SwapCredit[5]
							.add(interestKinSwapCredit[5]);
					interestKinSubSum2SwapCredit[5] = interestKinSubSum2SwapCredit[5]
							.add(interestKinSwapCredit[5]);
					interestKinSumSwapCredit[5] = interestKinSumSwapCredit[5]
							.add(interestKinSwapCredit[5]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[5] = computeKin(interestKinSubSum1Principal[5],
						interestKinSubSum1SwapDebt[5], interestKinSubSum1SwapCredit[5]);
				interestKinSubSum2[5] = computeKin(interestKinSubSum2Principal[5],
						interestKinSubSum2SwapDebt[5], interestKinSubSum2SwapCredit[5]);
				interestKinSum[5] = computeKin(interestKinSumPrincipal[5], interestKinSumSwapDebt[5],
						interestKinSumSwapCredit[5]);

				/** 7ヶ月目 */
				// 当期R金額は種別"1"のときのみ出力
				if (type.equals("1")) {
					if (zanKinPrincipal[6] == null && zanKinSwapDebt[6] == null
							&& zanKinSwapCredit[6] == null) {
						zanKin[6] = null;
					} else {
						zanKin[6] = computeKin(zanKinPrincipal[6], zanKinSwapDebt[6],
								zanKinSwapCredit[6]);
					}
					if (zanKin[6] != null) {
						jcPageTable.getCellFrame(rowNumber, 11).print(rightStyle,
								NumberFormatUtil.formatNumber(zanKin[6].toString(), currencyDigit));
						// 前回
					} else if (zanKin[5] != null) {
						zanKin[6] = zanKin[5];
						jcPageTable.getCellFrame(rowNumber, 11).print(rightStyle,
								NumberFormatUtil.formatNumber(zanKin[6].toString(), currencyDigit));
						// null
					} else {
						jcPageTable.getCellFrame(rowNumber, 11).print(rightStyle, "");
					}
					// 当期Rの小計
					if (zanKinPrincipal[6] != null) {
						zanKinSubSum1Principal[6] = zanKinSubSum1Principal[6].add(zanKinPrincipal[6]);
						zanKinSubSum2Principal[6] = zanKinSubSum2Principal[6].add(zanKinPrincipal[6]);
						zanKinSumPrincipal[6] = zanKinSumPrincipal[6].add(zanKinPrincipal[6]);
					}
					// 当期Rのスワップ合計
					if (zanKinSwapDebt[6] != null) {
						zanKinSubSum1SwapDebt[6] = zanKinSubSum1SwapDebt[6].add(zanKinSwapDebt[6]);
						zanKinSubSum2SwapDebt[6] = zanKinSubSum2SwapDebt[6].add(zanKinSwapDebt[6]);
						zanKinSumSwapDebt[6] = zanKinSumSwapDebt[6].add(zanKinSwapDebt[6]);
					}
					if (zanKinSwapCredit[6] != null) {
						zanKinSubSum1SwapCredit[6] = zanKinSubSum1SwapCredit[6].add(zanKinSwapCredit[6]);
						zanKinSubSum2SwapCredit[6] = zanKinSubSum2SwapCredit[6].add(zanKinSwapCredit[6]);
						zanKinSumSwapCredit[6] = zanKinSumSwapCredit[6].add(zanKinSwapCredit[6]);
					}
					// 当期Rの小計本金
					zanKinSubSum1[6] = computeKin(zanKinSubSum1Principal[6], zanKinSubSum1SwapDebt[6],
							zanKinSubSum1SwapCredit[6]);
					zanKinSubSum2[6] = computeKin(zanKinSubSum2Principal[6], zanKinSubSum2SwapDebt[6],
							zanKinSubSum2SwapCredit[6]);
					zanKinSum[6] = computeKin(zanKinSumPrincipal[6], zanKinSumSwapDebt[6],
							zanKinSumSwapCredit[6]);
				} else {
					// Type "2" shows no month-7 balance. Its month-7 repayment and interest below
					// are still printed and totalled.
					jcPageTable.getCellFrame(rowNumber, 11).print(rightStyle, "");
				}
				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[6] == null && zanHenKinSwapDebt[6] == null
						&& zanHenKinSwapCredit[6] == null) {
					zanHenKin[6] = null;
				} else {
					zanHenKin[6] = computeKin(zanHenKinPrincipal[6], zanHenKinSwapDebt[6],
							zanHenKinSwapCredit[6]);
				}
				writeColmn(row1, 11, zanHenKin[6], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[6] != null) {
					henKinSubSum1Principal[6] = henKinSubSum1Principal[6].add(zanHenKinPrincipal[6]);
					henKinSubSum2Principal[6] = henKinSubSum2Principal[6].add(zanHenKinPrincipal[6]);
					henKinSumPrincipal[6] = henKinSumPrincipal[6].add(zanHenKinPrincipal[6]);
				}
				if (zanHenKinSwapDebt[6] != null) {
					henKinSubSum1SwapDebt[6] = henKinSubSum1SwapDebt[6].add(zanHenKinSwapDebt[6]);
					henKinSubSum2SwapDebt[6] = henKinSubSum2SwapDebt[6].add(zanHenKinSwapDebt[6]);
					henKinSumSwapDebt[6] = henKinSumSwapDebt[6].add(zanHenKinSwapDebt[6]);
				}
				if (zanHenKinSwapCredit[6] != null) {
					henKinSubSum1SwapCredit[6] = henKinSubSum1SwapCredit[6]
							.add(zanHenKinSwapCredit[6]);
					henKinSubSum2SwapCredit[6] = henKinSubSum2SwapCredit[6]
							.add(zanHenKinSwapCredit[6]);
					henKinSumSwapCredit[6] = henKinSumSwapCredit[6].add(zanHenKinSwapCredit[6]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[6] = computeKin(henKinSubSum1Principal[6], henKinSubSum1SwapDebt[6],
						henKinSubSum1SwapCredit[6]);
				henKinSubSum2[6] = computeKin(henKinSubSum2Principal[6], henKinSubSum2SwapDebt[6],
						henKinSubSum2SwapCredit[6]);
				henKinSum[6] = computeKin(henKinSumPrincipal[6], henKinSumSwapDebt[6],
						henKinSumSwapCredit[6]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[6] == null && interestKinSwapDebt[6] == null
						&& interestKinSwapCredit[6] == null) {
					interestKin[6] = null;
				} else {
					interestKin[6] = computeKin(interestKinPrincipal[6], interestKinSwapDebt[6],
							interestKinSwapCredit[6]);
				}
				// The month-7 interest goes to column 11 of row2.
				writeColmn(row2, 11, interestKin[6], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[6] != null) {
					interestKinSubSum1Principal[6] = interestKinSubSum1Principal[6]
							.add(interestKinPrincipal[6]);
					interestKinSubSum2Principal[6] = interestKinSubSum2Principal[6]
							.add(interestKinPrincipal[6]);
					interestKinSumPrincipal[6] = interestKinSumPrincipal[6]
							.add(interestKinPrincipal[6]);
				}
				if (interestKinSwapDebt[6] != null) {
					interestKinSubSum1SwapDebt[6] = interestKinSubSum1SwapDebt[6]
							.add(interestKinSwapDebt[6]);
					interestKinSubSum2SwapDebt[6] = interestKinSubSum2SwapDebt[6]
							.add(interestKinSwapDebt[6]);
					interestKinSumSwapDebt[6] = interestKinSumSwapDebt[6]
							.add(interestKinSwapDebt[6]);
				}
				if (interestKinSwapCredit[6] != null) {
					interestKinSubSum1SwapCredit[6] = interestKinSubSum1SwapCredit[6]
							.add(interestKinSwapCredit[6]);
					interestKinSubSum2SwapCredit[6] = interestKinSubSum2SwapCredit[6]
							.add(interestKinSwapCredit[6]);
					interestKinSumSwapCredit[6] = interestKinSumSwapCredit[6]
							.add(interestKinSwapCredit[6]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[6] = computeKin(interestKinSubSum1Principal[6],
						interestKinSubSum1SwapDebt[6], interestKinSubSum1SwapCredit[6]);
				interestKinSubSum2[6] = computeKin(interestKinSubSum2Principal[6],
						interestKinSubSum2SwapDebt[6], interestKinSubSum2SwapCredit[6]);
				interestKinSum[6] = computeKin(interestKinSumPrincipal[6], interestKinSumSwapDebt[6],
						interestKinSumSwapCredit[6]);

			} else if (type.equals("3")) {
				/** 1ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[0] == null && zanKinSwapDebt[0] == null
						&& zanKinSwapCredit[0] == null) {
					zanKin[0] = null;
				} else {
					zanKin[0] = computeKin(zanKinPrincipal[0], zanKinSwapDebt[0],
							zanKinSwapCredit[0]);
				}
				// Month 1 has no fallback in this layout. With no parts, zanKin[0] stays null and
				// is passed to writeColmn as null.
				writeColmn(rowNumber, 4, zanKin[0], jcPageTable);
				// 当期Rの小計
				if (zanKinPrincipal[0] != null) {
					zanKinSubSum1Principal[0] = zanKinSubSum1Principal[0].add(zanKinPrincipal[0]);
					zanKinSubSum2Principal[0] = zanKinSubSum2Principal[0].add(zanKinPrincipal[0]);
					zanKinSumPrincipal[0] = zanKinSumPrincipal[0].add(zanKinPrincipal[0]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[0] != null) {
					zanKinSubSum1SwapDebt[0] = zanKinSubSum1SwapDebt[0].add(zanKinSwapDebt[0]);
					zanKinSubSum2SwapDebt[0] = zanKinSubSum2SwapDebt[0].add(zanKinSwapDebt[0]);
					zanKinSumSwapDebt[0] = zanKinSumSwapDebt[0].add(zanKinSwapDebt[0]);
				}
				if (zanKinSwapCredit[0] != null) {
					zanKinSubSum1SwapCredit[0] = zanKinSubSum1SwapCredit[0].add(zanKinSwapCredit[0]);
					zanKinSubSum2SwapCredit[0] = zanKinSubSum2SwapCredit[0].add(zanKinSwapCredit[0]);
					zanKinSumSwapCredit[0] = zanKinSumSwapCredit[0].add(zanKinSwapCredit[0]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[0] = computeKin(zanKinSubSum1Principal[0], zanKinSubSum1SwapDebt[0],
						zanKinSubSum1SwapCredit[0]);
				zanKinSubSum2[0] = computeKin(zanKinSubSum2Principal[0], zanKinSubSum2SwapDebt[0],
						zanKinSubSum2SwapCredit[0]);
				zanKinSum[0] = computeKin(zanKinSumPrincipal[0], zanKinSumSwapDebt[0],
						zanKinSumSwapCredit[0]);
				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[0] == null && zanHenKinSwapDebt[0] == null
						&& zanHenKinSwapCredit[0] == null) {
					zanHenKin[0] = null;
				} else {
					zanHenKin[0] = computeKin(zanHenKinPrincipal[0], zanHenKinSwapDebt[0],
							zanHenKinSwapCredit[0]);
				}
				// The month-1 repayment goes to column 4 of row1 in this layout.
				writeColmn(row1, 4, zanHenKin[0], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[0] != null) {
					henKinSubSum1Principal[0] = henKinSubSum1Principal[0].add(zanHenKinPrincipal[0]);
					henKinSubSum2Principal[0] = henKinSubSum2Principal[0].add(zanHenKinPrincipal[0]);
					henKinSumPrincipal[0] = henKinSumPrincipal[0].add(zanHenKinPrincipal[0]);
				}
				if (zanHenKinSwapDebt[0] != null) {
					henKinSubSum1SwapDebt[0] = henKinSubSum1SwapDebt[0].add(zanHenKinSwapDebt[0]);
					henKinSubSum2SwapDebt[0] = henKinSubSum2SwapDebt[0].add(zanHenKinSwapDebt[0]);
					henKinSumSwapDebt[0] = henKinSumSwapDebt[0].add(zanHenKinSwapDebt[0]);
				}
				if (zanHenKinSwapCredit[0] != null) {
					henKinSubSum1SwapCredit[0] = henKinSubSum1SwapCredit[0]
							.add(zanHenKinSwapCredit[0]);
					henKinSubSum2SwapCredit[0] = henKinSubSum2SwapCredit[0]
							.add(zanHenKinSwapCredit[0]);
					henKinSumSwapCredit[0] = henKinSumSwapCredit[0].add(zanHenKinSwapCredit[0]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[0] = computeKin(henKinSubSum1Principal[0], henKinSubSum1SwapDebt[0],
						henKinSubSum1SwapCredit[0]);
				henKinSubSum2[0] = computeKin(henKinSubSum2Principal[0], henKinSubSum2SwapDebt[0],
						henKinSubSum2SwapCredit[0]);
				henKinSum[0] = computeKin(henKinSumPrincipal[0], henKinSumSwapDebt[0],
						henKinSumSwapCredit[0]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[0] == null && interestKinSwapDebt[0] == null
						&& interestKinSwapCredit[0] == null) {
					interestKin[0] = null;
				} else {
					interestKin[0] = computeKin(interestKinPrincipal[0], interestKinSwapDebt[0],
							interestKinSwapCredit[0]);
				}
				// The month-1 interest goes to column 4 of row2.
				writeColmn(row2, 4, interestKin[0], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[0] != null) {
					interestKinSubSum1Principal[0] = interestKinSubSum1Principal[0]
							.add(interestKinPrincipal[0]);
					interestKinSubSum2Principal[0] = interestKinSubSum2Principal[0]
							.add(interestKinPrincipal[0]);
					interestKinSumPrincipal[0] = interestKinSumPrincipal[0]
							.add(interestKinPrincipal[0]);
				}
				if (interestKinSwapDebt[0] != null) {
					interestKinSubSum1SwapDebt[0] = interestKinSubSum1SwapDebt[0]
							.add(interestKinSwapDebt[0]);
					interestKinSubSum2SwapDebt[0] = interestKinSubSum2SwapDebt[0]
							.add(interestKinSwapDebt[0]);
					interestKinSumSwapDebt[0] = interestKinSumSwapDebt[0]
							.add(interestKinSwapDebt[0]);
				}
				if (interestKinSwapCredit[0] != null) {
					interestKinSubSum1SwapCredit[0] = interestKinSubSum1SwapCredit[0]
							.add(interestKinSwapCredit[0]);
					interestKinSubSum2SwapCredit[0] = interestKinSubSum2SwapCredit[0]
							.add(interestKinSwapCredit[0]);
					interestKinSumSwapCredit[0] = interestKinSumSwapCredit[0]
							.add(interestKinSwapCredit[0]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[0] = computeKin(interestKinSubSum1Principal[0],
						interestKinSubSum1SwapDebt[0], interestKinSubSum1SwapCredit[0]);
				interestKinSubSum2[0] = computeKin(interestKinSubSum2Principal[0],
						interestKinSubSum2SwapDebt[0], interestKinSubSum2SwapCredit[0]);
				interestKinSum[0] = computeKin(interestKinSumPrincipal[0], interestKinSumSwapDebt[0],
						interestKinSumSwapCredit[0]);

				/** 2ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[1] == null && zanKinSwapDebt[1] == null
						&& zanKinSwapCredit[1] == null) {
					zanKin[1] = null;
				} else {
					zanKin[1] = computeKin(zanKinPrincipal[1], zanKinSwapDebt[1],
							zanKinSwapCredit[1]);
				}
				// The month-2 balance prints in column 5. Only month 2 onward can inherit, because
				// month 1 has no carry-over to fall back on here.
				if (zanKin[1] != null) {
					jcPageTable.getCellFrame(rowNumber, 5).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[1].toString(), currencyDigit));
					// 前回
				} else if (zanKin[0] != null) {
					// The inherited value is stored back, so month 3 can pick it up if it also has
					// no parts.
					zanKin[1] = zanKin[0];
					jcPageTable.getCellFrame(rowNumber, 5).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[1].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 5).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[1] != null) {
					zanKinSubSum1Principal[1] = zanKinSubSum1Principal[1].add(zanKinPrincipal[1]);
					zanKinSubSum2Principal[1] = zanKinSubSum2Principal[1].add(zanKinPrincipal[1]);
					zanKinSumPrincipal[1] = zanKinSumPrincipal[1].add(zanKinPrincipal[1]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[1] != null) {
					zanKinSubSum1SwapDebt[1] = zanKinSubSum1SwapDebt[1].add(zanKinSwapDebt[1]);
					zanKinSubSum2SwapDebt[1] = zanKinSubSum2SwapDebt[1].add(zanKinSwapDebt[1]);
					zanKinSumSwapDebt[1] = zanKinSumSwapDebt[1].add(zanKinSwapDebt[1]);
				}
				if (zanKinSwapCredit[1] != null) {
					zanKinSubSum1SwapCredit[1] = zanKinSubSum1SwapCredit[1].add(zanKinSwapCredit[1]);
					zanKinSubSum2SwapCredit[1] = zanKinSubSum2SwapCredit[1].add(zanKinSwapCredit[1]);
					zanKinSumSwapCredit[1] = zanKinSumSwapCredit[1].add(zanKinSwapCredit[1]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[1] = computeKin(zanKinSubSum1Principal[1], zanKinSubSum1SwapDebt[1],
						zanKinSubSum1SwapCredit[1]);
				zanKinSubSum2[1] = computeKin(zanKinSubSum2Principal[1], zanKinSubSum2SwapDebt[1],
						zanKinSubSum2SwapCredit[1]);
				zanKinSum[1] = computeKin(zanKinSumPrincipal[1], zanKinSumSwapDebt[1],
						zanKinSumSwapCredit[1]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[1] == null && zanHenKinSwapDebt[1] == null
						&& zanHenKinSwapCredit[1] == null) {
					zanHenKin[1] = null;
				} else {
					zanHenKin[1] = computeKin(zanHenKinPrincipal[1], zanHenKinSwapDebt[1],
							zanHenKinSwapCredit[1]);
				}
				// The month-2 repayment goes to column 5 of row1.
				writeColmn(row1, 5, zanHenKin[1], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[1] != null) {
					henKinSubSum1Principal[1] = henKinSubSum1Principal[1].add(zanHenKinPrincipal[1]);
					henKinSubSum2Principal[1] = henKinSubSum2Principal[1].add(zanHenKinPrincipal[1]);
					henKinSumPrincipal[1] = henKinSumPrincipal[1].add(zanHenKinPrincipal[1]);
				}
				if (zanHenKinSwapDebt[1] != null) {
					henKinSubSum1SwapDebt[1] = henKinSubSum1SwapDebt[1].add(zanHenKinSwapDebt[1]);
					henKinSubSum2SwapDebt[1] = henKinSubSum2SwapDebt[1].add(zanHenKinSwapDebt[1]);
					henKinSumSwapDebt[1] = henKinSumSwapDebt[1].add(zanHenKinSwapDebt[1]);
				}
				if (zanHenKinSwapCredit[1] != null) {
					henKinSubSum1SwapCredit[1] = henKinSubSum1SwapCredit[1]
							.add(zanHenKinSwapCredit[1]);
					henKinSubSum2SwapCredit[1] = henKinSubSum2SwapCredit[1]
							.add(zanHenKinSwapCredit[1]);
					henKinSumSwapCredit[1] = henKinSumSwapCredit[1].add(zanHenKinSwapCredit[1]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[1] = computeKin(henKinSubSum1Principal[1], henKinSubSum1SwapDebt[1],
						henKinSubSum1SwapCredit[1]);
				henKinSubSum2[1] = computeKin(henKinSubSum2Principal[1], henKinSubSum2SwapDebt[1],
						henKinSubSum2SwapCredit[1]);
				henKinSum[1] = computeKin(henKinSumPrincipal[1], henKinSumSwapDebt[1],
						henKinSumSwapCredit[1]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[1] == null && interestKinSwapDebt[1] == null
						&& interestKinSwapCredit[1] == null) {
					interestKin[1] = null;
				} else {
					interestKin[1] = computeKin(interestKinPrincipal[1], interestKinSwapDebt[1],
							interestKinSwapCredit[1]);
				}
				writeColmn(row2, 5, interestKin[1], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[1] != null) {
					interestKinSubSum1Principal[1] = interestKinSubSum1Principal[1]
							.add(interestKinPrincipal[1]);
					interestKinSubSum2Principal[1] = interestKinSubSum2Principal[1]
							.add(interestKinPrincipal[1]);
					interestKinSumPrincipal[1] = interestKinSumPrincipal[1]
							.add(interestKinPrincipal[1]);
				}
				if (interestKinSwapDebt[1] != null) {
					interestKinSubSum1SwapDebt[1] = interestKinSubSum1SwapDebt[1]
							.add(interestKinSwapDebt[1]);
					interestKinSubSum2SwapDebt[1] = interestKinSubSum2SwapDebt[1]
							.add(interestKinSwapDebt[1]);
					interestKinSumSwapDebt[1] = interestKinSumSwapDebt[1]
							.add(interestKinSwapDebt[1]);
				}
				if (interestKinSwapCredit[1] != null) {
					interestKinSubSum1SwapCredit[1] = interestKinSubSum1SwapCredit[1]
							.add(interestKinSwapCredit[1]);
					interestKinSubSum2SwapCredit[1] = interestKinSubSum2SwapCredit[1]
							.add(interestKinSwapCredit[1]);
					interestKinSumSwapCredit[1] = interestKinSumSwapCredit[1]
							.add(interestKinSwapCredit[1]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[1] = computeKin(interestKinSubSum1Principal[1],
						interestKinSubSum1SwapDebt[1], interestKinSubSum1SwapCredit[1]);
				interestKinSubSum2[1] = computeKin(interestKinSubSum2Principal[1],
						interestKinSubSum2SwapDebt[1], interestKinSubSum2SwapCredit[1]);
				interestKinSum[1] = computeKin(interestKinSumPrincipal[1], interestKinSumSwapDebt[1],
						interestKinSumSwapCredit[1]);

				/** 3ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[2] == null && zanKinSwapDebt[2] == null
						&& zanKinSwapCredit[2] == null) {
					zanKin[2] = null;
				} else {
					zanKin[2] = computeKin(zanKinPrincipal[2], zanKinSwapDebt[2],
							zanKinSwapCredit[2]);
				}
				if (zanKin[2] != null) {
					jcPageTable.getCellFrame(rowNumber, 6).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[2].toString(), currencyDigit));
					// 前回
				} else if (zanKin[1] != null) {
					// Month 3 inherits for column 6.
					zanKin[2] = zanKin[1];
					jcPageTable.getCellFrame(rowNumber, 6).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[2].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 6).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[2] != null) {
					zanKinSubSum1Principal[2] = zanKinSubSum1Principal[2].add(zanKinPrincipal[2]);
					zanKinSubSum2Principal[2] = zanKinSubSum2Principal[2].add(zanKinPrincipal[2]);
					zanKinSumPrincipal[2] = zanKinSumPrincipal[2].add(zanKinPrincipal[2]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[2] != null) {
					zanKinSubSum1SwapDebt[2] = zanKinSubSum1SwapDebt[2].add(zanKinSwapDebt[2]);
					zanKinSubSum2SwapDebt[2] = zanKinSubSum2SwapDebt[2].add(zanKinSwapDebt[2]);
					zanKinSumSwapDebt[2] = zanKinSumSwapDebt[2].add(zanKinSwapDebt[2]);
				}
				if (zanKinSwapCredit[2] != null) {
					zanKinSubSum1SwapCredit[2] = zanKinSubSum1SwapCredit[2].add(zanKinSwapCredit[2]);
					zanKinSubSum2SwapCredit[2] = zanKinSubSum2SwapCredit[2].add(zanKinSwapCredit[2]);
					zanKinSumSwapCredit[2] = zanKinSumSwapCredit[2].add(zanKinSwapCredit[2]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[2] = computeKin(zanKinSubSum1Principal[2], zanKinSubSum1SwapDebt[2],
						zanKinSubSum1SwapCredit[2]);
				zanKinSubSum2[2] = computeKin(zanKinSubSum2Principal[2], zanKinSubSum2SwapDebt[2],
						zanKinSubSum2SwapCredit[2]);
				zanKinSum[2] = computeKin(zanKinSumPrincipal[2], zanKinSumSwapDebt[2],
						zanKinSumSwapCredit[2]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[2] == null && zanHenKinSwapDebt[2] == null
						&& zanHenKinSwapCredit[2] == null) {
					zanHenKin[2] = null;
				} else {
					zanHenKin[2] = computeKin(zanHenKinPrincipal[2], zanHenKinSwapDebt[2],
							zanHenKinSwapCredit[2]);
				}
				writeColmn(row1, 6, zanHenKin[2], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[2] != null) {
					henKinSubSum1Principal[2] = henKinSubSum1Principal[2].add(zanHenKinPrincipal[2]);
					henKinSubSum2Principal[2] = henKinSubSum2Principal[2].add(zanHenKinPrincipal[2]);
					henKinSumPrincipal[2] = henKinSumPrincipal[2].add(zanHenKinPrincipal[2]);
				}
				if (zanHenKinSwapDebt[2] != null) {
					henKinSubSum1SwapDebt[2] = henKinSubSum1SwapDebt[2].add(zanHenKinSwapDebt[2]);
					henKinSubSum2SwapDebt[2] = henKinSubSum2SwapDebt[2].add(zanHenKinSwapDebt[2]);
					henKinSumSwapDebt[2] = henKinSumSwapDebt[2].add(zanHenKinSwapDebt[2]);
				}
				if (zanHenKinSwapCredit[2] != null) {
					henKinSubSum1SwapCredit[2] = henKinSubSum1SwapCredit[2]
							.add(zanHenKinSwapCredit[2]);
					henKinSubSum2SwapCredit[2] = henKinSubSum2SwapCredit[2]
							.add(zanHenKinSwapCredit[2]);
					henKinSumSwapCredit[2] = henKinSumSwapCredit[2].add(zanHenKinSwapCredit[2]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[2] = computeKin(henKinSubSum1Principal[2], henKinSubSum1SwapDebt[2],
						henKinSubSum1SwapCredit[2]);
				henKinSubSum2[2] = computeKin(henKinSubSum2Principal[2], henKinSubSum2SwapDebt[2],
						henKinSubSum2SwapCredit[2]);
				henKinSum[2] = computeKin(henKinSumPrincipal[2], henKinSumSwapDebt[2],
						henKinSumSwapCredit[2]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[2] == null && interestKinSwapDebt[2] == null
						&& interestKinSwapCredit[2] == null) {
					interestKin[2] = null;
				} else {
					interestKin[2] = computeKin(interestKinPrincipal[2], interestKinSwapDebt[2],
							interestKinSwapCredit[2]);
				}
				writeColmn(row2, 6, interestKin[2], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[2] != null) {
					interestKinSubSum1Principal[2] = interestKinSubSum1Principal[2]
							.add(interestKinPrincipal[2]);
					interestKinSubSum2Principal[2] = interestKinSubSum2Principal[2]
							.add(interestKinPrincipal[2]);
					interestKinSumPrincipal[2] = interestKinSumPrincipal[2]
							.add(interestKinPrincipal[2]);
				}
				if (interestKinSwapDebt[2] != null) {
					interestKinSubSum1SwapDebt[2] = interestKinSubSum1SwapDebt[2]
							.add(interestKinSwapDebt[2]);
					interestKinSubSum2SwapDebt[2] = interestKinSubSum2SwapDebt[2]
							.add(interestKinSwapDebt[2]);
					interestKinSumSwapDebt[2] = interestKinSumSwapDebt[2]
							.add(interestKinSwapDebt[2]);
				}
				if (interestKinSwapCredit[2] != null) {
					interestKinSubSum1SwapCredit[2] = interestKinSubSum1SwapCredit[2]
							.add(interestKinSwapCredit[2]);
					interestKinSubSum2SwapCredit[2] = interestKinSubSum2SwapCredit[2]
							.add(interestKinSwapCredit[2]);
					interestKinSumSwapCredit[2] = interestKinSumSwapCredit[2]
							.add(interestKinSwapCredit[2]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[2] = computeKin(interestKinSubSum1Principal[2],
						interestKinSubSum1SwapDebt[2], interestKinSubSum1SwapCredit[2]);
				interestKinSubSum2[2] = computeKin(interestKinSubSum2Principal[2],
						interestKinSubSum2SwapDebt[2], interestKinSubSum2SwapCredit[2]);
				interestKinSum[2] = computeKin(interestKinSumPrincipal[2], interestKinSumSwapDebt[2],
						interestKinSumSwapCredit[2]);
				/** 4ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[3] == null && zanKinSwapDebt[3] == null
						&& zanKinSwapCredit[3] == null) {
					zanKin[3] = null;
				} else {
					zanKin[3] = computeKin(zanKinPrincipal[3], zanKinSwapDebt[3],
							zanKinSwapCredit[3]);
				}
				if (zanKin[3] != null) {
					jcPageTable.getCellFrame(rowNumber, 7).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[3].toString(), currencyDigit));
					// 前回
				} else if (zanKin[2] != null) {
					// Month 4 inherits for column 7.
					zanKin[3] = zanKin[2];
					jcPageTable.getCellFrame(rowNumber, 7).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[3].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 7).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[3] != null) {
					zanKinSubSum1Principal[3] = zanKinSubSum1Principal[3].add(zanKinPrincipal[3]);
					zanKinSubSum2Principal[3] = zanKinSubSum2Principal[3].add(zanKinPrincipal[3]);
					zanKinSumPrincipal[3] = zanKinSumPrincipal[3].add(zanKinPrincipal[3]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[3] != null) {
					zanKinSubSum1SwapDebt[3] = zanKinSubSum1SwapDebt[3].add(zanKinSwapDebt[3]);
					zanKinSubSum2SwapDebt[3] = zanKinSubSum2SwapDebt[3].add(zanKinSwapDebt[3]);
					zanKinSumSwapDebt[3] = zanKinSumSwapDebt[3].add(zanKinSwapDebt[3]);
				}
				if (zanKinSwapCredit[3] != null) {
					zanKinSubSum1SwapCredit[3] = zanKinSubSum1SwapCredit[3].add(zanKinSwapCredit[3]);
					zanKinSubSum2SwapCredit[3] = zanKinSubSum2SwapCredit[3].add(zanKinSwapCredit[3]);
					zanKinSumSwapCredit[3] = zanKinSumSwapCredit[3].add(zanKinSwapCredit[3]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[3] = computeKin(zanKinSubSum1Principal[3], zanKinSubSum1SwapDebt[3],
						zanKinSubSum1SwapCredit[3]);
				zanKinSubSum2[3] = computeKin(zanKinSubSum2Principal[3], zanKinSubSum2SwapDebt[3],
						zanKinSubSum2SwapCredit[3]);
				zanKinSum[3] = computeKin(zanKinSumPrincipal[3], zanKinSumSwapDebt[3],
						zanKinSumSwapCredit[3]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[3] == null && zanHenKinSwapDebt[3] == null
						&& zanHenKinSwapCredit[3] == null) {
					zanHenKin[3] = null;
				} else {
					zanHenKin[3] = computeKin(zanHenKinPrincipal[3], zanHenKinSwapDebt[3],
							zanHenKinSwapCredit[3]);
				}
				writeColmn(row1, 7, zanHenKin[3], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[3] != null) {
					henKinSubSum1Principal[3] = henKinSubSum1Principal[3].add(zanHenKinPrincipal[3]);
					henKinSubSum2Principal[3] = henKinSubSum2Principal[3].add(zanHenKinPrincipal[3]);
					henKinSumPrincipal[3] = henKinSumPrincipal[3].add(zanHenKinPrincipal[3]);
				}
				if (zanHenKinSwapDebt[3] != null) {
					henKinSubSum1SwapDebt[3] = henKinSubSum1SwapDebt[3].add(zanHenKinSwapDebt[3]);
					henKinSubSum2SwapDebt[3] = henKinSubSum2SwapDebt[3].add(zanHenKinSwapDebt[3]);
					henKinSumSwapDebt[3] = henKinSumSwapDebt[3].add(zanHenKinSwapDebt[3]);
				}
				if (zanHenKinSwapCredit[3] != null) {
					henKinSubSum1SwapCredit[3] = henKinSubSum1SwapCredit[3]
							.add(zanHenKinSwapCredit[3]);
					henKinSubSum2SwapCredit[3] = henKinSubSum2SwapCredit[3]
							.add(zanHenKinSwapCredit[3]);
					henKinSumSwapCredit[3] = henKinSumSwapCredit[3].add(zanHenKinSwapCredit[3]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[3] = computeKin(henKinSubSum1Principal[3], henKinSubSum1SwapDebt[3],
						henKinSubSum1SwapCredit[3]);
				henKinSubSum2[3] = computeKin(henKinSubSum2Principal[3], henKinSubSum2SwapDebt[3],
						henKinSubSum2SwapCredit[3]);
				henKinSum[3] = computeKin(henKinSumPrincipal[3], henKinSumSwapDebt[3],
						henKinSumSwapCredit[3]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[3] == null && interestKinSwapDebt[3] == null
						&& interestKinSwapCredit[3] == null) {
					interestKin[3] = null;
				} else {
					interestKin[3] = computeKin(interestKinPrincipal[3], interestKinSwapDebt[3],
							interestKinSwapCredit[3]);
				}
				writeColmn(row2, 7, interestKin[3], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[3] != null) {
					interestKinSubSum1Principal[3] = interestKinSubSum1Principal[3]
							.add(interestKinPrincipal[3]);
					interestKinSubSum2Principal[3] = interestKinSubSum2Principal[3]
							.add(interestKinPrincipal[3]);
					interestKinSumPrincipal[3] = interestKinSumPrincipal[3]
							.add(interestKinPrincipal[3]);
				}
				if (interestKinSwapDebt[3] != null) {
					interestKinSubSum1SwapDebt[3] = interestKinSubSum1SwapDebt[3]
							.add(interestKinSwapDebt[3]);
					interestKinSubSum2SwapDebt[3] = interestKinSubSum2SwapDebt[3]
							.add(interestKinSwapDebt[3]);
					interestKinSumSwapDebt[3] = interestKinSumSwapDebt[3]
							.add(interestKinSwapDebt[3]);
				}
				if (interestKinSwapCredit[3] != null) {
					interestKinSubSum1SwapCredit[3] = interestKinSubSum1SwapCredit[3]
							.add(interestKinSwapCredit[3]);
					interestKinSubSum2SwapCredit[3] = interestKinSubSum2SwapCredit[3]
							.add(interestKinSwapCredit[3]);
					interestKinSumSwapCredit[3] = interestKinSumSwapCredit[3]
							.add(interestKinSwapCredit[3]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[3] = computeKin(interestKinSubSum1Principal[3],
						interestKinSubSum1SwapDebt[3], interestKinSubSum1SwapCredit[3]);
				interestKinSubSum2[3] = computeKin(interestKinSubSum2Principal[3],
						interestKinSubSum2SwapDebt[3], interestKinSubSum2SwapCredit[3]);
				interestKinSum[3] = computeKin(interestKinSumPrincipal[3], interestKinSumSwapDebt[3],
						interestKinSumSwapCredit[3]);

				/** 5ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[4] == null && zanKinSwapDebt[4] == null
						&& zanKinSwapCredit[4] == null) {
					zanKin[4] = null;
				} else {
					zanKin[4] = computeKin(zanKinPrincipal[4], zanKinSwapDebt[4],
							zanKinSwapCredit[4]);
				}
				if (zanKin[4] != null) {
					jcPageTable.getCellFrame(rowNumber, 8).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[4].toString(), currencyDigit));
					// 前回
				} else if (zanKin[3] != null) {
					// Month 5 inherits for column 8.
					zanKin[4] = zanKin[3];
					jcPageTable.getCellFrame(rowNumber, 8).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[4].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 8).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[4] != null) {
					zanKinSubSum1Principal[4] = zanKinSubSum1Principal[4].add(zanKinPrincipal[4]);
					zanKinSubSum2Principal[4] = zanKinSubSum2Principal[4].add(zanKinPrincipal[4]);
					zanKinSumPrincipal[4] = zanKinSumPrincipal[4].add(zanKinPrincipal[4]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[4] != null) {
					zanKinSubSum1SwapDebt[4] = zanKinSubSum1SwapDebt[4].add(zanKinSwapDebt[4]);
					zanKinSubSum2SwapDebt[4] = zanKinSubSum2SwapDebt[4].add(zanKinSwapDebt[4]);
					zanKinSumSwapDebt[4] = zanKinSumSwapDebt[4].add(zanKinSwapDebt[4]);
				}
				if (zanKinSwapCredit[4] != null) {
					zanKinSubSum1SwapCredit[4] = zanKinSubSum1SwapCredit[4].add(zanKinSwapCredit[4]);
					zanKinSubSum2SwapCredit[4] = zanKinSubSum2SwapCredit[4].add(zanKinSwapCredit[4]);
					zanKinSumSwapCredit[4] = zanKinSumSwapCredit[4].add(zanKinSwapCredit[4]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[4] = computeKin(zanKinSubSum1Principal[4], zanKinSubSum1SwapDebt[4],
						zanKinSubSum1SwapCredit[4]);
				zanKinSubSum2[4] = computeKin(zanKinSubSum2Principal[4], zanKinSubSum2SwapDebt[4],
						zanKinSubSum2SwapCredit[4]);
				zanKinSum[4] = computeKin(zanKinSumPrincipal[4], zanKinSumSwapDebt[4],
						zanKinSumSwapCredit[4]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[4] == null && zanHenKinSwapDebt[4] == null
						&& zanHenKinSwapCredit[4] == null) {
					zanHenKin[4] = null;
				} else {
					zanHenKin[4] = computeKin(zanHenKinPrincipal[4], zanHenKinSwapDebt[4],
							zanHenKinSwapCredit[4]);
				}
				writeColmn(row1, 8, zanHenKin[4], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[4] != null) {
					henKinSubSum1Principal[4] = henKinSubSum1Principal[4].add(zanHenKinPrincipal[4]);
					henKinSubSum2Principal[4] = henKinSubSum2Principal[4].add(zanHenKinPrincipal[4]);
					henKinSumPrincipal[4] = henKinSumPrincipal[4].add(zanHenKinPrincipal[4]);
				}
				if (zanHenKinSwapDebt[4] != null) {
					henKinSubSum1SwapDebt[4] = henKinSubSum1SwapDebt[4].add(zanHenKinSwapDebt[4]);
					henKinSubSum2SwapDebt[4] = henKinSubSum2SwapDebt[4].add(zanHenKinSwapDebt[4]);
					henKinSumSwapDebt[4] = henKinSumSwapDebt[4].add(zanHenKinSwapDebt[4]);
				}
				if (zanHenKinSwapCredit[4] != null) {
					henKinSubSum1SwapCredit[4] = henKinSubSum1SwapCredit[4]
							.add(zanHenKinSwapCredit[4]);
					henKinSubSum2SwapCredit[4] = henKinSubSum2SwapCredit[4]
							.add(zanHenKinSwapCredit[4]);
					henKinSumSwapCredit[4] = henKinSumSwapCredit[4].add(zanHenKinSwapCredit[4]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[4] = computeKin(henKinSubSum1Principal[4], henKinSubSum1SwapDebt[4],
						henKinSubSum1SwapCredit[4]);
				henKinSubSum2[4] = computeKin(henKinSubSum2Principal[4], henKinSubSum2SwapDebt[4],
						henKinSubSum2SwapCredit[4]);
				henKinSum[4] = computeKin(henKinSumPrincipal[4], henKinSumSwapDebt[4],
						henKinSumSwapCredit[4]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[4] == null && interestKinSwapDebt[4] == null
						&& interestKinSwapCredit[4] == null) {
					interestKin[4] = null;
				} else {
					interestKin[4] = computeKin(interestKinPrincipal[4], interestKinSwapDebt[4],
							interestKinSwapCredit[4]);
				}
				writeColmn(row2, 8, interestKin[4], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[4] != null) {
					interestKinSubSum1Principal[4] = interestKinSubSum1Principal[4]
							.add(interestKinPrincipal[4]);
					interestKinSubSum2Principal[4] = interestKinSubSum2Principal[4]
							.add(interestKinPrincipal[4]);
					interestKinSumPrincipal[4] = interestKinSumPrincipal[4]
							.add(interestKinPrincipal[4]);
				}
				if (interestKinSwapDebt[4] != null) {
					interestKinSubSum1SwapDebt[4] = interestKinSubSum1SwapDebt[4]
							.add(interestKinSwapDebt[4]);
					interestKinSubSum2SwapDebt[4] = interestKinSubSum2SwapDebt[4]
							.add(interestKinSwapDebt[4]);
					interestKinSumSwapDebt[4] = interestKinSumSwapDebt[4]
							.add(interestKinSwapDebt[4]);
				}
				if (interestKinSwapCredit[4] != null) {
					interestKinSubSum1SwapCredit[4] = interestKinSubSum1SwapCredit[4]
							.add(interestKinSwapCredit[4]);
					interestKinSubSum2SwapCredit[4] = interestKinSubSum2SwapCredit[4]
							.add(interestKinSwapCredit[4]);
					interestKinSumSwapCredit[4] = interestKinSumSwapCredit[4]
							.add(interestKinSwapCredit[4]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[4] = computeKin(interestKinSubSum1Principal[4],
						interestKinSubSum1SwapDebt[4], interestKinSubSum1SwapCredit[4]);
				interestKinSubSum2[4] = computeKin(interestKinSubSum2Principal[4],
						interestKinSubSum2SwapDebt[4], interestKinSubSum2SwapCredit[4]);
				interestKinSum[4] = computeKin(interestKinSumPrincipal[4], interestKinSumSwapDebt[4],
						interestKinSumSwapCredit[4]);

				/** 6ヶ月目 */
				// 当期R金額
				if (zanKinPrincipal[5] == null && zanKinSwapDebt[5] == null
						&& zanKinSwapCredit[5] == null) {
					zanKin[5] = null;
				} else {
					zanKin[5] = computeKin(zanKinPrincipal[5], zanKinSwapDebt[5],
							zanKinSwapCredit[5]);
				}
				if (zanKin[5] != null) {
					jcPageTable.getCellFrame(rowNumber, 9).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[5].toString(), currencyDigit));
					// 前回
				} else if (zanKin[4] != null) {
					// Month 6 inherits for column 9. The month-7 balance column 10 is always blank
					// in this layout.
					zanKin[5] = zanKin[4];
					jcPageTable.getCellFrame(rowNumber, 9).print(rightStyle,
							NumberFormatUtil.formatNumber(zanKin[5].toString(), currencyDigit));
					// null
				} else {
					jcPageTable.getCellFrame(rowNumber, 9).print(rightStyle, "");
				}
				// 当期Rの小計
				if (zanKinPrincipal[5] != null) {
					zanKinSubSum1Principal[5] = zanKinSubSum1Principal[5].add(zanKinPrincipal[5]);
					zanKinSubSum2Principal[5] = zanKinSubSum2Principal[5].add(zanKinPrincipal[5]);
					zanKinSumPrincipal[5] = zanKinSumPrincipal[5].add(zanKinPrincipal[5]);
				}
				// 当期Rのスワップ合計
				if (zanKinSwapDebt[5] != null) {
					zanKinSubSum1SwapDebt[5] = zanKinSubSum1SwapDebt[5].add(zanKinSwapDebt[5]);
					zanKinSubSum2SwapDebt[5] = zanKinSubSum2SwapDebt[5].add(zanKinSwapDebt[5]);
					zanKinSumSwapDebt[5] = zanKinSumSwapDebt[5].add(zanKinSwapDebt[5]);
				}
				if (zanKinSwapCredit[5] != null) {
					zanKinSubSum1SwapCredit[5] = zanKinSubSum1SwapCredit[5].add(zanKinSwapCredit[5]);
					zanKinSubSum2SwapCredit[5] = zanKinSubSum2SwapCredit[5].add(zanKinSwapCredit[5]);
					zanKinSumSwapCredit[5] = zanKinSumSwapCredit[5].add(zanKinSwapCredit[5]);
				}
				// 当期Rの小計本金
				zanKinSubSum1[5] = computeKin(zanKinSubSum1Principal[5], zanKinSubSum1SwapDebt[5],
						zanKinSubSum1SwapCredit[5]);
				zanKinSubSum2[5] = computeKin(zanKinSubSum2Principal[5], zanKinSubSum2SwapDebt[5],
						zanKinSubSum2SwapCredit[5]);
				zanKinSum[5] = computeKin(zanKinSumPrincipal[5], zanKinSumSwapDebt[5],
						zanKinSumSwapCredit[5]);

				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[5] == null && zanHenKinSwapDebt[5] == null
						&& zanHenKinSwapCredit[5] == null) {
					zanHenKin[5] = null;
				} else {
					zanHenKin[5] = computeKin(zanHenKinPrincipal[5], zanHenKinSwapDebt[5],
							zanHenKinSwapCredit[5]);
				}
				writeColmn(row1, 9, zanHenKin[5], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[5] != null) {
					henKinSubSum1Principal[5] = henKinSubSum1Principal[5].add(zanHenKinPrincipal[5]);
					henKinSubSum2Principal[5] = henKinSubSum2Principal[5].add(zanHenKinPrincipal[5]);
					henKinSumPrincipal[5] = henKinSumPrincipal[5].add(zanHenKinPrincipal[5]);
				}
				if (zanHenKinSwapDebt[5] != null) {
					henKinSubSum1SwapDebt[5] = henKinSubSum1SwapDebt[5].add(zanHenKinSwapDebt[5]);
					henKinSubSum2SwapDebt[5] = henKinSubSum2SwapDebt[5].add(zanHenKinSwapDebt[5]);
					henKinSumSwapDebt[5] = henKinSumSwapDebt[5].add(zanHenKinSwapDebt[5]);
				}
				if (zanHenKinSwapCredit[5] != null) {
					henKinSubSum1SwapCredit[5] = henKinSubSum1SwapCredit[5]
							.add(zanHenKinSwapCredit[5]);
					henKinSubSum2SwapCredit[5] = henKinSubSum2SwapCredit[5]
							.add(zanHenKinSwapCredit[5]);
					henKinSumSwapCredit[5] = henKinSumSwapCredit[5].add(zanHenKinSwapCredit[5]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[5] = computeKin(henKinSubSum1Principal[5], henKinSubSum1SwapDebt[5],
						henKinSubSum1SwapCredit[5]);
				henKinSubSum2[5] = computeKin(henKinSubSum2Principal[5], henKinSubSum2SwapDebt[5],
						henKinSubSum2SwapCredit[5]);
				henKinSum[5] = computeKin(henKinSumPrincipal[5], henKinSumSwapDebt[5],
						henKinSumSwapCredit[5]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[5] == null && interestKinSwapDebt[5] == null
						&& interestKinSwapCredit[5] == null) {
					interestKin[5] = null;
				} else {
					interestKin[5] = computeKin(interestKinPrincipal[5], interestKinSwapDebt[5],
							interestKinSwapCredit[5]);
				}
				writeColmn(row2, 9, interestKin[5], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[5] != null) {
					interestKinSubSum1Principal[5] = interestKinSubSum1Principal[5]
							.add(interestKinPrincipal[5]);
					interestKinSubSum2Principal[5] = interestKinSubSum2Principal[5]
							.add(interestKinPrincipal[5]);
					interestKinSumPrincipal[5] = interestKinSumPrincipal[5]
							.add(interestKinPrincipal[5]);
				}
				if (interestKinSwapDebt[5] != null) {
					interestKinSubSum1SwapDebt[5] = interestKinSubSum1SwapDebt[5]
							.add(interestKinSwapDebt[5]);
					interestKinSubSum2SwapDebt[5] = interestKinSubSum2SwapDebt[5]
							.add(interestKinSwapDebt[5]);
					interestKinSumSwapDebt[5] = interestKinSumSwapDebt[5]
							.add(interestKinSwapDebt[5]);
				}
				if (interestKinSwapCredit[5] != null) {
					interestKinSubSum1SwapCredit[5] = interestKinSubSum1SwapCredit[5]
							.add(interestKinSwapCredit[5]);
					interestKinSubSum2SwapCredit[5] = interestKinSubSum2SwapCredit[5]
							.add(interestKinSwapCredit[5]);
					interestKinSumSwapCredit[5] = interestKinSumSwapCredit[5]
							.add(interestKinSwapCredit[5]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[5] = computeKin(interestKinSubSum1Principal[5],
						interestKinSubSum1SwapDebt[5], interestKinSubSum1SwapCredit[5]);
				interestKinSubSum2[5] = computeKin(interestKinSubSum2Principal[5],
						interestKinSubSum2SwapDebt[5], interestKinSubSum2SwapCredit[5]);
				interestKinSum[5] = computeKin(interestKinSumPrincipal[5], interestKinSumSwapDebt[5],
						interestKinSumSwapCredit[5]);

				/** 7ヶ月目 */
				// 当期R金額は出力しない
				jcPageTable.getCellFrame(rowNumber, 10).print(rightStyle, "");
				/** 当期返済 */
				// 当期返済金額
				if (zanHenKinPrincipal[6] == null && zanHenKinSwapDebt[6] == null
						&& zanHenKinSwapCredit[6] == null) {
					// The month-7 balance is not printed for type "3", but month-7 repayment and
					// interest are, in column 10.
					zanHenKin[6] = null;
				} else {
					zanHenKin[6] = computeKin(zanHenKinPrincipal[6], zanHenKinSwapDebt[6],
							zanHenKinSwapCredit[6]);
				}
				writeColmn(row1, 10, zanHenKin[6], jcPageTable);
				// 当期返済金額小計
				if (zanHenKinPrincipal[6] != null) {
					henKinSubSum1Principal[6] = henKinSubSum1Principal[6].add(zanHenKinPrincipal[6]);
					henKinSubSum2Principal[6] = henKinSubSum2Principal[6].add(zanHenKinPrincipal[6]);
					henKinSumPrincipal[6] = henKinSumPrincipal[6].add(zanHenKinPrincipal[6]);
				}
				if (zanHenKinSwapDebt[6] != null) {
					henKinSubSum1SwapDebt[6] = henKinSubSum1SwapDebt[6].add(zanHenKinSwapDebt[6]);
					henKinSubSum2SwapDebt[6] = henKinSubSum2SwapDebt[6].add(zanHenKinSwapDebt[6]);
					henKinSumSwapDebt[6] = henKinSumSwapDebt[6].add(zanHenKinSwapDebt[6]);
				}
				if (zanHenKinSwapCredit[6] != null) {
					henKinSubSum1SwapCredit[6] = henKinSubSum1SwapCredit[6]
							.add(zanHenKinSwapCredit[6]);
					henKinSubSum2SwapCredit[6] = henKinSubSum2SwapCredit[6]
							.add(zanHenKinSwapCredit[6]);
					henKinSumSwapCredit[6] = henKinSumSwapCredit[6].add(zanHenKinSwapCredit[6]);
				}
				// 当期返済金額小計本金
				henKinSubSum1[6] = computeKin(henKinSubSum1Principal[6], henKinSubSum1SwapDebt[6],
						henKinSubSum1SwapCredit[6]);
				henKinSubSum2[6] = computeKin(henKinSubSum2Principal[6], henKinSubSum2SwapDebt[6],
						henKinSubSum2SwapCredit[6]);
				henKinSum[6] = computeKin(henKinSumPrincipal[6], henKinSumSwapDebt[6],
						henKinSumSwapCredit[6]);
				/** 利息返済 */
				// 利息返済金額
				if (interestKinPrincipal[6] == null && interestKinSwapDebt[6] == null
						&& interestKinSwapCredit[6] == null) {
					interestKin[6] = null;
				} else {
					interestKin[6] = computeKin(interestKinPrincipal[6], interestKinSwapDebt[6],
							interestKinSwapCredit[6]);
				}
				// The month-7 interest goes to column 10 of row2.
				writeColmn(row2, 10, interestKin[6], jcPageTable);
				// 利息返済金額小計
				if (interestKinPrincipal[6] != null) {
					interestKinSubSum1Principal[6] = interestKinSubSum1Principal[6]
							.add(interestKinPrincipal[6]);
					interestKinSubSum2Principal[6] = interestKinSubSum2Principal[6]
							.add(interestKinPrincipal[6]);
					interestKinSumPrincipal[6] = interestKinSumPrincipal[6]
							.add(interestKinPrincipal[6]);
				}
				if (interestKinSwapDebt[6] != null) {
					interestKinSubSum1SwapDebt[6] = interestKinSubSum1SwapDebt[6]
							.add(interestKinSwapDebt[6]);
					interestKinSubSum2SwapDebt[6] = interestKinSubSum2SwapDebt[6]
							.add(interestKinSwapDebt[6]);
					interestKinSumSwapDebt[6] = interestKinSumSwapDebt[6]
							.add(interestKinSwapDebt[6]);
				}
				if (interestKinSwapCredit[6] != null) {
					interestKinSubSum1SwapCredit[6] = interestKinSubSum1SwapCredit[6]
							.add(interestKinSwapCredit[6]);
					interestKinSubSum2SwapCredit[6] = interestKinSubSum2SwapCredit[6]
							.add(interestKinSwapCredit[6]);
					interestKinSumSwapCredit[6] = interestKinSumSwapCredit[6]
							.add(interestKinSwapCredit[6]);
				}
				// 利息返済金額小計本金
				interestKinSubSum1[6] = computeKin(interestKinSubSum1Principal[6],
						interestKinSubSum1SwapDebt[6], interestKinSubSum1SwapCredit[6]);
				interestKinSubSum2[6] = computeKin(interestKinSubSum2Principal[6],
						interestKinSubSum2SwapDebt[6], interestKinSubSum2SwapCredit[6]);
				interestKinSum[6] = computeKin(interestKinSumPrincipal[6], interestKinSumSwapDebt[6],
						interestKinSumSwapCredit[6]);

				// 年間
				jcPageTable.getCellFrame(rowNumber, 11).print(rightStyle, "");
				/** 当期返済 */
				// 当期返済金額年間
				if (henKinYearPrincipal == null && henKinYearSwapDebt == null
						&& henKinYearSwapCredit == null) {
					henKinYear = null;
				} else {
					henKinYear = computeKin(henKinYearPrincipal, henKinYearSwapDebt,
							henKinYearSwapCredit);
				}
				// henKinYear is null when no annual part exists. The annual balance cell on the
				// main row is always blank, and only repayment and interest carry annual figures.
				writeColmn(row1, 11, henKinYear, jcPageTable);
				// 当期返済金額年間小計
				if (henKinYearPrincipal != null) {
					henKinYearSubSum1Principal = henKinYearSubSum1Principal.add(henKinYearPrincipal);
					henKinYearSubSum2Principal = henKinYearSubSum2Principal.add(henKinYearPrincipal);
					henKinYearSumPrincipal = henKinYearSumPrincipal.add(henKinYearPrincipal);
				}
				if (henKinYearSwapDebt != null) {
					henKinYearSubSum1SwapDebt = henKinYearSubSum1SwapDebt.add(henKinYearSwapDebt);
					henKinYearSubSum2SwapDebt = henKinYearSubSum2SwapDebt.add(henKinYearSwapDebt);
					henKinYearSumSwapDebt = henKinYearSumSwapDebt.add(henKinYearSwapDebt);
				}
				if (henKinYearSwapCredit != null) {
					henKinYearSubSum1SwapCredit = henKinYearSubSum1SwapCredit
							.add(henKinYearSwapCredit);
					henKinYearSubSum2SwapCredit = henKinYearSubSum2SwapCredit
							.add(henKinYearSwapCredit);
					henKinYearSumSwapCredit = henKinYearSumSwapCredit.add(henKinYearSwapCredit);
				}
				// 当期返済金額年間小計本金
				henKinYearSubSum1 = computeKin(henKinYearSubSum1Principal, henKinYearSubSum1SwapDebt,
						henKinYearSubSum1SwapCredit);
				henKinYearSubSum2 = computeKin(henKinYearSubSum2Principal, henKinYearSubSum2SwapDebt,
						henKinYearSubSum2SwapCredit);
				henKinYearSum = computeKin(henKinYearSumPrincipal, henKinYearSumSwapDebt,
						henKinYearSumSwapCredit);
				/** 利息返済 */
				// 利息返済金額年間
				if (interestKinYearPrincipal == null && interestKinYearSwapDebt == null
						&& interestKinYearSwapCredit == null) {
					interestKinYear = null;
				} else {
					interestKinYear = computeKin(interestKinYearPrincipal, interestKinYearSwapDebt,
							interestKinYearSwapCredit);
				}
				// The annual interest goes to column 11 of row2, null when all its parts are null.
				writeColmn(row2, 11, interestKinYear, jcPageTable);
				// 利息返済金額年間小計
				if (interestKinYearPrincipal != null) {
					// The 1 and 2 suffixes are the two sub-levels of the annual interest, matching
					// SubSum1 and SubSum2 elsewhere.
					interestKinYear1Principal = interestKinYear1Principal.add(interestKinYearPrincipal);
					interestKinYear2Principal = interestKinYear2Principal.add(interestKinYearPrincipal);
					interestKinYearSumPrincipal = interestKinYearSumPrincipal.add(interestKinYearPrincipal);
				}
				if (interestKinYearSwapDebt != null) {
					interestKinYear1SwapDebt = interestKinYear1SwapDebt.add(interestKinYearSwapDebt);
					interestKinYear2SwapDebt = interestKinYear2SwapDebt.add(interestKinYearSwapDebt);
					interestKinYearSumSwapDebt = interestKinYearSumSwapDebt
							.add(interestKinYearSwapDebt);
				}
				if (interestKinYearSwapCredit != null) {
					interestKinYear1SwapCredit = interestKinYear1SwapCredit
							.add(interestKinYearSwapCredit);
					interestKinYear2SwapCredit = interestKinYear2SwapCredit
							.add(interestKinYearSwapCredit);
					interestKinYearSumSwapCredit = interestKinYearSumSwapCredit
							.add(interestKinYearSwapCredit);
				}
				// 利息返済金額年間小計本金
				interestKinYear1 = computeKin(interestKinYear1Principal, interestKinYear1SwapDebt,
						interestKinYear1SwapCredit);
				interestKinYear2 = computeKin(interestKinYear2Principal, interestKinYear2SwapDebt,
						interestKinYear2SwapCredit);
				interestKinYearSum = computeKin(interestKinYearSumPrincipal,
						interestKinYearSumSwapDebt, interestKinYearSumSwapCredit);
			}
			// Draws a bold border on the row just above this record's balance line. It is skipped
			// when a subtotal was written for this record, and on row 0, where rowNumber - 1 would
			// be -1. This is reached only when chgeList is non-null.
			if (!(sortFlg) && !(rowNumber == 0)) {
				int row = 0;
				row = rowNumber - 1;
				setBoldRowBorder(row);
			}
		}
	}
}
