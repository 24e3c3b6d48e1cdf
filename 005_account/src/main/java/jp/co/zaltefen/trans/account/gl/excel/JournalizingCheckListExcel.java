/*
 * Builds a journal check-list worksheet with Apache POI HSSF. The constructor does several things:
 * it works out which optional column pairs to hide from the company settings, names the sheet from
 * the output type, sets column widths and writes the header row at row 0. createReport then
 * appends one detail row per JournalizingCheckList entity. The header, the widths and the detail
 * rows all walk the same 52 logical column indexes and skip those in hiddenIndexs, so their
 * physical columns stay aligned. setBaseCur and setHmFlag1 to setHmFlag3 only affect createReport,
 * so they must be called before it.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.gl.entity.JournalizingCheckList;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 仕訳チェックリスト
 */
public class JournalizingCheckListExcel extends ExcelList {

	/**
	 * Key in mapHeadData whose value becomes keyCurrencyDecKeta, the decimal places used for
	 * base-currency and tax amounts.
	 */
	private static final String KEY_CURRENCY_DEC_KETA = "KeyCurrencyDecKeta";

	/** 基軸桁数 */
	private int keyCurrencyDecKeta = 0;

	/**
	 * Chosen in the constructor from the output type. It stays empty when that type is not "1",
	 * "2" or "3", and the sheet is then added under the empty name.
	 */
	private String strSheetName = "";

	/** 基軸通貨 */
	private String baseCur = "";

	/** ﾍｯﾀﾞｰ摘要の配置区分1 */
	private String hmFlag1 = "";

	/** ﾍｯﾀﾞｰ摘要の配置区分2 */
	private String hmFlag2 = "";

	/** ﾍｯﾀﾞｰ摘要の配置区分3 */
	private String hmFlag3 = "";

	/**
	 * Logical header indexes (0 to 51) whose columns are left out of the sheet; only the
	 * constructor fills it. The int arguments are autoboxed to Integer, so contains matches by
	 * Integer equality.
	 */
	private List hiddenIndexs = new LinkedList();

	/** ﾍｯﾀﾞｰ */
	private static final String[] HEADER_IDS = { "C01812", "C00994",
			"C01712", "C01278", "C00599", "C00605", "C00569", "C01178",
			"C00837", "C00917", "C01069", "C01618", "C01643", "C00119",
			"C00698", "C00467", "", "", "", "",// 科目名
			"", "", "C00371", "C00556", "C01814", "C00080", "C01815",
			"C00068", "C01640", "C01641", "C01813", "C00312", "C00786",
			"C00408", "C00697", "C00246", "", "", "", "",// 管理名
			"", "", "", "", "", "", "", "", "C00431", "", "", "" };

	/**
	 * Java runs this initialiser after super(lang) returns, so the word lookup happens once the
	 * superclass has the language. The blank ids at 16 to 21, 36 to 47 and 49 to 51 only hold
	 * positions. For those indexes the constructor's switch writes company-specific labels instead
	 * of these entries.
	 */
	private String[] headers = getWordList(HEADER_IDS);

	/** シート */
	private HSSFSheet sheet;

	/** 更新区分 */
	private static final String[] UPDATE_KBN_CODES = { "C01258", "C00157",
			"C01616", "C00169",
			"C01617", "C01615" };

	/**
	 * コンストラクタ
	 *
	 * @param lang 言語
	 * @param mapHeadData ﾍｯﾀﾞ部
	 * @param strTyouSyu 出力形式
	 * @param companyInfo 会社情報
	 */
	public JournalizingCheckListExcel(String lang,
			Map<String, Object> mapHeadData, String strTyouSyu,
			Map companyInfo) {
		// Must stay the first statement, because getWord and getWordList, used below, are
		// inherited.
		super(lang);

		// 非表示列の設定
		// 内訳科目の設定
		if ("0".equals(String.valueOf(companyInfo.get("ukmKbn")))) {
			// A flag of "0" hides the code/name pair. String.valueOf turns a missing key into
			// "null", which is not "0", so an absent setting keeps the columns. Indexes 20 and 21
			// are the breakdown (内訳) code and name.
			hiddenIndexs.add(20);// 内訳科目は使用しない場合
			hiddenIndexs.add(21);
		}
		// Management items 1 to 6 map to the pairs 36/37, 38/39 and so on up to 46/47, in the same
		// order as the detail cells in createReport.
		if ("0".equals(String.valueOf(companyInfo.get("knrKbn1")))) {// 管理1は使用しない場合
			hiddenIndexs.add(36);
			hiddenIndexs.add(37);
		}
		if ("0".equals(String.valueOf(companyInfo.get("knrKbn2")))) {// 管理2は使用しない場合
			hiddenIndexs.add(38);
			hiddenIndexs.add(39);
		}
		if ("0".equals(String.valueOf(companyInfo.get("knrKbn3")))) {// 管理3は使用しない場合
			hiddenIndexs.add(40);
			hiddenIndexs.add(41);
		}
		if ("0".equals(String.valueOf(companyInfo.get("knrKbn4")))) {// 管理4は使用しない場合
			hiddenIndexs.add(42);
			hiddenIndexs.add(43);
		}
		if ("0".equals(String.valueOf(companyInfo.get("knrKbn5")))) {// 管理5は使用しない場合
			hiddenIndexs.add(44);
			hiddenIndexs.add(45);
		}
		if ("0".equals(String.valueOf(companyInfo.get("knrKbn6")))) {// 管理6は使用しない場合
			hiddenIndexs.add(46);
			hiddenIndexs.add(47);
		}

		//	ヘッダー摘要の名称の設定
		if ("0".equals(String.valueOf(companyInfo.get("hmKbn1")))) {// ヘッダー摘要1は使用しない場合
			// Each header remark hides a single column (49, 50 or 51). Index 48, the occurrence
			// date, is never hidden.
			hiddenIndexs.add(49);
		}

		if ("0".equals(String.valueOf(companyInfo.get("hmKbn2")))) {// ヘッダー摘要2は使用しない場合
			hiddenIndexs.add(50);
		}

		if ("0".equals(String.valueOf(companyInfo.get("hmKbn3")))) {// ヘッダー摘要3は使用しない場合
			hiddenIndexs.add(51);
		}

		// The output type picks the word used as the sheet name; any other value leaves
		// strSheetName empty.
		if ("1".equals(strTyouSyu)) {
			strSheetName = getWord("C01091");
		} else if ("2".equals(strTyouSyu)) {
			strSheetName = getWord("C00986");
		} else if ("3".equals(strTyouSyu)) {
			strSheetName = getWord("C01141");
		}

		// 基軸通貨小数点桁数
		keyCurrencyDecKeta = Util.avoidNullAsInt(mapHeadData.get(KEY_CURRENCY_DEC_KETA));

		// The sheet must exist before the header row and widths are written. Row 0 holds the
		// header, so createReport starts below it.
		sheet = addSheet(strSheetName, strSheetName);

		// ↓***************************************ヘッダ********************************************
		HSSFRow newrow = sheet.createRow(0);

		// 各カラムの幅設定
		setSheetWidth(sheet, companyInfo);

		// col is the physical column and index the logical one; they differ by the number of
		// hidden indexes passed so far.
		int col = 0;

		// ヘッダ
		for (int index = 0; index < headers.length; index++) {
			// A hidden index produces no header cell and does not advance col, so later headers
			// shift left.
			if (hiddenIndexs.contains(index)) {
				continue;
			}
			// For company-defined items, the even index of each pair gets the item name followed
			// by the word for C00174, and the odd index gets the bare name. Header remarks 49 to
			// 51 get their own names.
			switch (index) {
				case 16:
					// Index 16 heads the account code column written by createReport, and index 17
					// heads the account short-name column.
					addHeaderCell(
							newrow,
							col,
							new StringBuilder(Util.avoidNull(companyInfo.get("kmkName"))).append(getWord("C00174"))
									.toString());
					break;

				case 17:
					addHeaderCell(newrow, col,
							Util.avoidNull(companyInfo.get("kmkName")));
					break;

				case 18:
					addHeaderCell(
							newrow,
							col,
							new StringBuilder(Util.avoidNull(companyInfo.get("hkmName"))).append(getWord("C00174"))
									.toString());
					break;

				case 19:
					addHeaderCell(newrow, col,
							Util.avoidNull(companyInfo.get("hkmName")));
					break;

				case 20:
					addHeaderCell(
							newrow,
							col,
							new StringBuilder(Util.avoidNull(companyInfo.get("ukmName"))).append(getWord("C00174"))
									.toString());
					break;

				case 21:
					addHeaderCell(newrow, col,
							Util.avoidNull(companyInfo.get("ukmName")));
					break;

				case 36:
					addHeaderCell(
							newrow,
							col,
							new StringBuilder(Util.avoidNull(companyInfo
									.get("knrName1"))).append(
									getWord("C00174")).toString());
					break;

				case 37:
					addHeaderCell(newrow, col,
							Util.avoidNull(companyInfo.get("knrName1")));
					break;

				case 38:
					addHeaderCell(
							newrow,
							col,
							new StringBuilder(Util.avoidNull(companyInfo
									.get("knrName2"))).append(
									getWord("C00174")).toString());
					break;

				case 39:
					addHeaderCell(newrow, col,
							Util.avoidNull(companyInfo.get("knrName2")));
					break;

				case 40:
					addHeaderCell(
							newrow,
							col,
							new StringBuilder(Util.avoidNull(companyInfo
									.get("knrName3"))).append(
									getWord("C00174")).toString());
					break;

				case 41:
					addHeaderCell(newrow, col,
							Util.avoidNull(companyInfo.get("knrName3")));
					break;

				case 42:
					addHeaderCell(
							newrow,
							col,
							new StringBuilder(Util.avoidNull(companyInfo
									.get("knrName4"))).append(
									getWord("C00174")).toString());
					break;

				case 43:
					addHeaderCell(newrow, col,
							Util.avoidNull(companyInfo.get("knrName4")));
					break;

				case 44:
					addHeaderCell(
							newrow,
							col,
							new StringBuilder(Util.avoidNull(companyInfo
									.get("knrName5"))).append(
									getWord("C00174")).toString());

					break;
				case 45:
					addHeaderCell(newrow, col,
							Util.avoidNull(companyInfo.get("knrName5")));
					break;

				case 46:
					addHeaderCell(
							newrow,
							col,
							new StringBuilder(Util.avoidNull(companyInfo
									.get("knrName6"))).append(
									getWord("C00174")).toString());
					break;

				case 47:
					addHeaderCell(newrow, col,
							Util.avoidNull(companyInfo.get("knrName6")));
					break;

				case 49:
					addHeaderCell(newrow, col,
							Util.avoidNull(companyInfo.get("hmName1")));
					break;
				case 50:
					addHeaderCell(newrow, col,
							Util.avoidNull(companyInfo.get("hmName2")));
					break;

				case 51:
					addHeaderCell(newrow, col,
							Util.avoidNull(companyInfo.get("hmName3")));
					break;

				default:
					// Indexes without a case, including 48, take their resolved word from headers.
					addHeaderCell(newrow, col, headers[index]);
			}
			// Example: with only ukmKbn set to "0", indexes 20 and 21 are skipped. Index 22
			// (currency code) then lands in column 20, and index 51 in column 49.
			col++;
		}

	}

	/**
	 * エクセル出力の内容を設定する
	 *
	 * @param dataList EXCELデータ
	 */
	public void createReport(List dataList) {

		// 開始行
		int nextRowIndex = sheet.getLastRowNum() + 1;

		// ↓***************************************明細********************************************
		int rowNo = 0;
		// rowNo advances in the loop update, so each entity gets the row below the previous one.
		for (Iterator iterator = dataList.iterator(); iterator.hasNext(); rowNo++) {

			// col counts the physical columns written. headNumber tracks the logical header index
			// so hiddenIndexs can be checked, and it must advance by one per logical column
			// whether or not a cell is written.
			short col = 0;
			int headNumber = 0;

			// nextRowIndex is getLastRowNum() + 1. The first call therefore writes from row 1
			// under the header, and a later call appends after the existing rows.
			HSSFRow newrow = sheet.createRow(nextRowIndex + rowNo);
			// Every element must be a JournalizingCheckList; any other type fails the cast.
			JournalizingCheckList entity = (JournalizingCheckList) iterator.next();

			// 依頼部門コード
			addCell(newrow, col++, Util.avoidNull(entity.getSWK_IRAI_DEP_CODE()));
			headNumber++;

			// 依頼部門略称
			addCell(newrow, col++, Util.avoidNull(entity.getDEP_NAME()));
			headNumber++;

			// 依頼社員コード
			addCell(newrow, col++, Util.avoidNull(entity.getSWK_IRAI_EMP_CODE()));
			headNumber++;

			// 依頼社員名称
			addCell(newrow, col++, Util.avoidNull(entity.getEMP_NAME()));
			headNumber++;

			// 伝票日付
			addDateCell(newrow, col++, entity.getSWK_DEN_DATE());
			headNumber++;

			// 伝票番号
			addCell(newrow, col++, Util.avoidNull(entity.getSWK_DEN_NO()));
			headNumber++;

			// 伝票摘要
			addCell(newrow, col++, Util.avoidNull(entity.getSWK_TEK()));
			headNumber++;

			// 請求書番号
			addCell(newrow, col++, Util.avoidNull(entity.getSWK_SEI_NO()));
			headNumber++;

			// 伝票種別
			addCell(newrow, col++, Util.avoidNull(entity.getSWK_DEN_SYU()));
			headNumber++;

			// 伝票種別略称
			addCell(newrow, col++, Util.avoidNull(entity.getDEN_SYU_NAME_S()));
			headNumber++;

			// 更新区分
			addCenterCell(newrow, col++, getUpDateKbn(entity.getSWK_UPD_KBN()));
			headNumber++;

			// 更新回数
			addCell(newrow, col++, entity.getSWK_UPD_CNT().intValue());
			headNumber++;

			// 承認者コード
			addCell(newrow, col++, Util.avoidNull(entity.getSWK_SYO_EMP_CODE()));
			headNumber++;

			// 行摘要
			addCell(newrow, col++, Util.avoidNull(entity.getSWK_GYO_TEK()));
			headNumber++;

			// 部門コード
			addCell(newrow, col++, Util.avoidNull(entity.getSWK_DEP_CODE()));
			headNumber++;

			// 部門名称
			addCell(newrow, col++, Util.avoidNull(entity.getDEP_NAME_S()));
			headNumber++;

			// 科目コード
			addCell(newrow, col++, Util.avoidNull(entity.getSWK_KMK_CODE()));
			headNumber++;

			// 科目名称
			addCell(newrow, col++, Util.avoidNull(entity.getKMK_NAME_S()));
			headNumber++;

			// 補助コード
			if (!hiddenIndexs.contains(headNumber)) {
				// The constructor never adds 18 or 19, so the sub-account pair is always written,
				// in line with setSheetWidth always sizing it.
				addCell(newrow, col++, Util.avoidNull(entity.getSWK_HKM_CODE()));
			}
			headNumber++;

			// 補助名称
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, Util.avoidNull(entity.getHKM_NAME_S()));
			}
			headNumber++;

			// 内訳コード
			if (!hiddenIndexs.contains(headNumber)) {
				// Skipped, together with its width, when ukmKbn is "0".
				addCell(newrow, col++, Util.avoidNull(entity.getSWK_UKM_CODE()));
			}
			headNumber++;

			// 内訳名称
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, Util.avoidNull(entity.getUKM_NAME_S()));
			}
			headNumber++;

			// 通貨小数点桁数
			int nDecKeta = 0;
			// A null currency decimal count falls back to 0 places for this row's foreign amounts.
			if (entity.getDEC_KETA() != null) {
				nDecKeta = entity.getDEC_KETA();
			}

			// 貸借区分
			Integer nSwkDcKbn = entity.getSWK_DC_KBN();

			// 列の並びは 外貨借方金額、基軸借方金額、外貨貸方金額、基軸貸方金額 の順
			if (baseCur.equals(entity.getSWK_CUR_CODE())) {
				// 通貨コード
				addEmptyCell(newrow, col++);
				// This branch handles rows in the base currency, compared with baseCur, which is
				// empty until setBaseCur is called. They leave the currency code, rate and both
				// foreign amounts blank. The base amounts are written after the branch in both
				// cases.
				headNumber++;

				// 通貨レート
				addEmptyCell(newrow, col++);
				headNumber++;

				// 外貨借方金額
				addEmptyCell(newrow, col++);
				headNumber++;

				// 外貨貸方金額（基軸借方金額の次の列）
				addEmptyCell(newrow, ++col);
				headNumber++;
			} else {
				// 通貨コード
				addCenterCell(newrow, col++, Util.avoidNull(entity.getSWK_CUR_CODE()));
				headNumber++;

				// 通貨レート
				if (Util.isNullOrEmpty(entity.getSWK_CUR_RATE())) {
					addEmptyCell(newrow, col++);
					headNumber++;
				} else {
					// The rate is written with 4 decimal places; a null or empty rate gives a
					// blank cell.
					addCell(newrow, col++, entity.getSWK_CUR_RATE().doubleValue(), 4);
					headNumber++;
				}

				// 外貨借方金額
				if (Integer.valueOf(0).equals(nSwkDcKbn)) {
					// Debit/credit code 0 is debit and 1 is credit, as the tax block below labels
					// them. The foreign amount goes to the matching foreign column using the row's
					// own decimal places.
					addCell(newrow, col++, entity.getSWK_IN_KIN().doubleValue(), nDecKeta);
					headNumber++;
				} else if (Integer.valueOf(1).equals(nSwkDcKbn)) {
					addEmptyCell(newrow, col++);
					headNumber++;
				}

				// 外貨貸方金額（基軸借方金額の次の列）
				if (Integer.valueOf(0).equals(nSwkDcKbn)) {
					// ++col skips one column. That leaves the base-debit slot between the two
					// foreign columns, which is filled below at col - 1.
					addEmptyCell(newrow, ++col);
					headNumber++;
				} else if (Integer.valueOf(1).equals(nSwkDcKbn)) {
					addCell(newrow, ++col, entity.getSWK_IN_KIN().doubleValue(), nDecKeta);
					headNumber++;
				}
			}

			// 基軸借方金額（外貨借方金額の次の列）
			if (Integer.valueOf(0).equals(nSwkDcKbn)) {
				// Trace with the currency code at column c: code at c, rate at c+1, foreign debit
				// at c+2, then foreign credit at ++col = c+4. This base debit goes to col - 1 =
				// c+3, and col++ makes col c+5 for the base credit. The resulting order is code,
				// rate, foreign debit, base debit, foreign credit, base credit, which matches the
				// header and width order.
				addCell(newrow, (short) (col - 1), entity.getSWK_KIN().doubleValue(), keyCurrencyDecKeta);
				col++;
				headNumber++;
			} else if (Integer.valueOf(1).equals(nSwkDcKbn)) {
				addEmptyCell(newrow, (short) (col - 1));
				col++;
				headNumber++;
			}

			// 基軸貸方金額
			if (Integer.valueOf(0).equals(nSwkDcKbn)) {
				// Base credit sits at c+5. Base amounts use keyCurrencyDecKeta rather than the
				// row's own currency decimals.
				addEmptyCell(newrow, col++);
				headNumber++;
			} else if (Integer.valueOf(1).equals(nSwkDcKbn)) {
				addCell(newrow, col++, entity.getSWK_KIN().doubleValue(), keyCurrencyDecKeta);
				headNumber++;
			}

			// 消費税額
			if (Util.isNullOrEmpty(entity.getSWK_ZEI_CODE())) {
				// Without a tax code both tax columns are blank, but headNumber still moves by two
				// to stay in step with the header.
				addEmptyCell(newrow, col++);
				headNumber = headNumber + 1;
				addEmptyCell(newrow, col++);
				headNumber = headNumber + 1;
			} else {

				// 借方の場合
				if (Integer.valueOf(0).equals(nSwkDcKbn)) {
					// Tax goes to the debit or credit tax column by the same 0/1 code, with
					// base-currency decimal places.
					addCell(newrow, col++, entity.getSWK_ZEI_KIN().doubleValue(), keyCurrencyDecKeta);
					headNumber++;
				} else if (Integer.valueOf(1).equals(nSwkDcKbn)) {
					addEmptyCell(newrow, col++);
					headNumber++;
				}

				// 貸方の場合
				if (Integer.valueOf(0).equals(nSwkDcKbn)) {
					addEmptyCell(newrow, col++);
					headNumber++;
				} else if (Integer.valueOf(1).equals(nSwkDcKbn)) {
					addCell(newrow, col++, entity.getSWK_ZEI_KIN().doubleValue(), keyCurrencyDecKeta);
					headNumber++;
				}
			}

			// 税コード
			addCell(newrow, col++, Util.avoidNull(entity.getSWK_ZEI_CODE()));
			headNumber++;

			// 税略称
			addCell(newrow, col++, Util.avoidNull(entity.getZEI_NAME_S()));
			headNumber++;

			// 取引先コード
			addCell(newrow, col++, Util.avoidNull(entity.getSWK_TRI_CODE()));
			headNumber++;

			// 取引先名称
			addCell(newrow, col++, Util.avoidNull(entity.getTRI_NAME()));
			headNumber++;

			// 社員コード
			addCell(newrow, col++, Util.avoidNull(entity.getSWK_EMP_CODE()));
			headNumber++;

			// 社員略称
			addCell(newrow, col++, Util.avoidNull(entity.getEEMP_NAME()));
			headNumber++;

			// 管理1コード
			if (!hiddenIndexs.contains(headNumber)) {
				// The management pairs are checked against the same indexes 36 to 47 that the
				// constructor hides. A hidden pair therefore neither writes cells nor advances
				// col.
				addCell(newrow, col++, Util.avoidNull(entity.getSWK_KNR_CODE_1()));
			}
			headNumber++;

			// 管理1名称
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, Util.avoidNull(entity.getKNR_NAME_1()));
			}
			headNumber++;

			// 管理2コード
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, Util.avoidNull(entity.getSWK_KNR_CODE_2()));
			}
			headNumber++;

			// 管理2略称
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, Util.avoidNull(entity.getKNR_NAME_2()));
			}
			headNumber++;

			// 管理3コード
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, Util.avoidNull(entity.getSWK_KNR_CODE_3()));
			}
			headNumber++;

			// 管理3略称
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, Util.avoidNull(entity.getKNR_NAME_3()));
			}
			headNumber++;

			// 管理4コード
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, Util.avoidNull(entity.getSWK_KNR_CODE_4()));
			}
			headNumber++;

			// 管理4略称
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, Util.avoidNull(entity.getKNR_NAME_4()));
			}
			headNumber++;

			// 管理5コード
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, Util.avoidNull(entity.getSWK_KNR_CODE_5()));
			}
			headNumber++;

			// 管理5略称
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, Util.avoidNull(entity.getKNR_NAME_5()));
			}
			headNumber++;

			// 管理6コード
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, Util.avoidNull(entity.getSWK_KNR_CODE_6()));
			}
			headNumber++;

			// 管理6略称
			if (!hiddenIndexs.contains(headNumber)) {
				addCell(newrow, col++, Util.avoidNull(entity.getKNR_NAME_6()));
			}
			headNumber++;

			// 発生日
			if (Util.isNullOrEmpty(entity.getHAS_DATE())) {
				// A null or empty occurrence date gives a blank cell so the columns after it still
				// line up.
				addEmptyCell(newrow, col++);
				headNumber++;
			} else {
				addDateCell(newrow, col++, entity.getHAS_DATE());
				headNumber++;
			}

			// ヘッダ摘要1
			if (!hiddenIndexs.contains(headNumber)) {
				// hmFlag1 picks the cell style: "1" right-aligned, "2" plain addCell, "3" centred.
				// Any other value, including the default empty string, writes no cell and leaves
				// col unchanged.
				if ("1".equals(hmFlag1)) {
					addRightCell(newrow, col++, Util.avoidNull(entity.getSWK_HM_1()));
				} else if ("2".equals(hmFlag1)) {
					addCell(newrow, col++, Util.avoidNull(entity.getSWK_HM_1()));
				} else if ("3".equals(hmFlag1)) {
					addCenterCell(newrow, col++, Util.avoidNull(entity.getSWK_HM_1()));
				}
			}
			// headNumber advances whether or not a cell was written, since it tracks the logical
			// index rather than the physical column.
			headNumber++;

			// ヘッダ摘要2
			if (!hiddenIndexs.contains(headNumber)) {
				if ("1".equals(hmFlag2)) {
					addRightCell(newrow, col++, Util.avoidNull(entity.getSWK_HM_2()));
				} else if ("2".equals(hmFlag2)) {
					addCell(newrow, col++, Util.avoidNull(entity.getSWK_HM_2()));
				} else if ("3".equals(hmFlag2)) {
					addCenterCell(newrow, col++, Util.avoidNull(entity.getSWK_HM_2()));
				}
			}
			headNumber++;

			// ヘッダ摘要3
			if (!hiddenIndexs.contains(headNumber)) {
				if ("1".equals(hmFlag3)) {
					addRightCell(newrow, col++, Util.avoidNull(entity.getSWK_HM_3()));
				} else if ("2".equals(hmFlag3)) {
					addCell(newrow, col++, Util.avoidNull(entity.getSWK_HM_3()));
				} else if ("3".equals(hmFlag3)) {
					addCenterCell(newrow, col++, Util.avoidNull(entity.getSWK_HM_3()));
				}
			}
			headNumber++;

		}
		// ↑***************************************明細********************************************

	}

	/**
	 * 更新区分のテキストを取得する
	 *
	 * @param nUpdKbn 更新区分のコード
	 * @return 更新区分のテキスト
	 */
	private String getUpDateKbn(Integer nUpdKbn) {
		// The six words are looked up again on every call, so once per detail row.
		String[] strUpdateKbns = getWordList(UPDATE_KBN_CODES);

		// 伝票
		if (Integer.valueOf(1).equals(nUpdKbn)) {
			// Codes 1, 2, 3, 4, 11 and 12 map to positions 0 to 5 of UPDATE_KBN_CODES; for
			// example, 11 returns strUpdateKbns[4].
			return strUpdateKbns[0];
		}

		// 受取手形
		else if (Integer.valueOf(2).equals(nUpdKbn)) {
			return strUpdateKbns[1];
		}

		// 支払手形
		else if (Integer.valueOf(3).equals(nUpdKbn)) {
			return strUpdateKbns[2];
		}

		// 日銀・外為
		else if (Integer.valueOf(4).equals(nUpdKbn)) {
			return strUpdateKbns[3];
		}

		// 社員立替精算
		else if (Integer.valueOf(11).equals(nUpdKbn)) {
			return strUpdateKbns[4];
		}

		// 警告
		else if (Integer.valueOf(12).equals(nUpdKbn)) {
			return strUpdateKbns[5];
		}

		// Any other code, including null, gives null.
		return null;
	}

	/**
	 * 各カラムの幅設定
	 *
	 * @param sheet Excel
	 * @param companyInfo 会社情報設定
	 */
	private void setSheetWidth(HSSFSheet sheet, Map companyInfo) {

		// count is the physical column. Widths are set in the same order as the header and skip
		// the same optional pairs, so each width lands on its header. POI widths are in 1/256 of a
		// character, so 3700 is about 14 characters.
		int count = 0;
		// 依頼部門コード
		sheet.setColumnWidth((short) count++, (short) 3700);
		// 依頼部門名称
		sheet.setColumnWidth((short) count++, (short) 11000);
		// 依頼社員コード
		sheet.setColumnWidth((short) count++, (short) 3400);
		// 依頼社員名称
		sheet.setColumnWidth((short) count++, (short) 11000);
		// 伝票日付
		sheet.setColumnWidth((short) count++, (short) 3200);
		// 伝票番号
		sheet.setColumnWidth((short) count++, (short) 6000);
		// 伝票摘要
		sheet.setColumnWidth((short) count++, (short) 22000);
		// 請求書番号
		sheet.setColumnWidth((short) count++, (short) 6000);
		// 伝票種別
		sheet.setColumnWidth((short) count++, (short) 3700);
		// 伝票種別名称
		sheet.setColumnWidth((short) count++, (short) 6000);
		// 更新区分
		sheet.setColumnWidth((short) count++, (short) 2600);
		// 更新回数
		sheet.setColumnWidth((short) count++, (short) 2600);
		// 承認者コード
		sheet.setColumnWidth((short) count++, (short) 3200);
		// 行摘要
		sheet.setColumnWidth((short) count++, (short) 22000);
		// 部門コード
		sheet.setColumnWidth((short) count++, (short) 3200);
		// 部門名称
		sheet.setColumnWidth((short) count++, (short) 6000);
		// 科目コード
		sheet.setColumnWidth((short) count++, (short) 3200);
		// 科目名称
		sheet.setColumnWidth((short) count++, (short) 6000);
		// 補助コード
		sheet.setColumnWidth((short) count++, (short) 3700);
		// 補助名称
		sheet.setColumnWidth((short) count++, (short) 6000);

		// 内訳コード
		if (!"0".equals(String.valueOf(companyInfo.get("ukmKbn")))) {
			// This is the constructor's "0" test inverted, so these two widths exist exactly when
			// indexes 20 and 21 are shown.
			sheet.setColumnWidth((short) count++, (short) 3700);
			// 内訳名称
			sheet.setColumnWidth((short) count++, (short) 6000);
		}

		// 通貨コード
		sheet.setColumnWidth((short) count++, (short) 1500);
		// 通貨レート
		sheet.setColumnWidth((short) count++, (short) 6300);
		// 外貨借方金額
		sheet.setColumnWidth((short) count++, (short) 6300);
		// 基軸借方金額
		sheet.setColumnWidth((short) count++, (short) 6300);
		// 外貨貸方金額
		sheet.setColumnWidth((short) count++, (short) 6300);
		// 基軸貸方金額
		sheet.setColumnWidth((short) count++, (short) 6300);
		// 借方消費税額
		sheet.setColumnWidth((short) count++, (short) 6300);
		// 貸方消費税額
		sheet.setColumnWidth((short) count++, (short) 6300);
		// 税コード
		sheet.setColumnWidth((short) count++, (short) 2200);
		// 税略称
		sheet.setColumnWidth((short) count++, (short) 6200);
		// 取引先コード
		sheet.setColumnWidth((short) count++, (short) 3400);
		// 取引先名称
		sheet.setColumnWidth((short) count++, (short) 11000);
		// 社員コード
		sheet.setColumnWidth((short) count++, (short) 3200);
		// 社員略称
		sheet.setColumnWidth((short) count++, (short) 11000);

		// 管理1コード
		if (!"0".equals(String.valueOf(companyInfo.get("knrKbn1")))) {
			// Each management pair gets 4400 for the code and 11000 for the name, only when shown,
			// in the order 1 to 6.
			sheet.setColumnWidth((short) count++, (short) 4400);
			// 管理1名称
			sheet.setColumnWidth((short) count++, (short) 11000);
		}

		// 管理2コード
		if (!"0".equals(String.valueOf(companyInfo.get("knrKbn2")))) {
			sheet.setColumnWidth((short) count++, (short) 4400);
			// 管理2名称
			sheet.setColumnWidth((short) count++, (short) 11000);
		}

		// 管理3コード
		if (!"0".equals(String.valueOf(companyInfo.get("knrKbn3")))) {
			sheet.setColumnWidth((short) count++, (short) 4400);
			// 管理3名称
			sheet.setColumnWidth((short) count++, (short) 11000);
		}

		// 管理4コード
		if (!"0".equals(String.valueOf(companyInfo.get("knrKbn4")))) {
			sheet.setColumnWidth((short) count++, (short) 4400);
			// 管理4名称
			sheet.setColumnWidth((short) count++, (short) 11000);
		}

		// 管理5コード
		if (!"0".equals(String.valueOf(companyInfo.get("knrKbn5")))) {
			sheet.setColumnWidth((short) count++, (short) 4400);
			// 管理5名称
			sheet.setColumnWidth((short) count++, (short) 11000);
		}

		// 管理6コード
		if (!"0".equals(String.valueOf(companyInfo.get("knrKbn6")))) {
			sheet.setColumnWidth((short) count++, (short) 4400);
			// 管理6名称
			sheet.setColumnWidth((short) count++, (short) 11000);
		}

		// 発生日
		sheet.setColumnWidth((short) count++, (short) 3200);
		
		// ヘッダ摘要1
		if (!"0".equals(String.valueOf(companyInfo.get("hmKbn1")))) {
			// Each header remark is sized as one column under the same hmKbn tests the constructor
			// uses.
			sheet.setColumnWidth((short) count++, (short) 3400);
		}
		
		// ヘッダ摘要2
		if (!"0".equals(String.valueOf(companyInfo.get("hmKbn2")))) {
			sheet.setColumnWidth((short) count++, (short) 3400);
		}
		
		// ヘッダ摘要3
		if (!"0".equals(String.valueOf(companyInfo.get("hmKbn3")))) {
			sheet.setColumnWidth((short) count++, (short) 3400);
		}
	}

	/**
	 * 基軸通貨を設定する
	 *
	 * @param baseCur the baseCur to set
	 */
	public void setBaseCur(String baseCur) {
		// Compared with each row's currency code in createReport, so it must be set before that
		// call.
		this.baseCur = baseCur;
	}

	/**
	 * ヘッダー摘要1の配置区分を設定する
	 *
	 * @param hmFlag1 the hmFlag1 to set
	 */
	public void setHmFlag1(String hmFlag1) {
		// Read for every row in createReport: "1", "2" and "3" select right-aligned, plain and
		// centred cells for header remark 1.
		this.hmFlag1 = hmFlag1;
	}

	/**
	 * ヘッダー摘要2の配置区分を設定する
	 *
	 * @param hmFlag2 the hmFlag2 to set
	 */
	public void setHmFlag2(String hmFlag2) {
		// Takes the same values as hmFlag1, for header remark 2.
		this.hmFlag2 = hmFlag2;
	}

	/**
	 * ヘッダー摘要3の配置区分を設定する
	 *
	 * @param hmFlag3 the hmFlag3 to set
	 */
	public void setHmFlag3(String hmFlag3) {
		// Takes the same values as hmFlag1, for header remark 3.
		this.hmFlag3 = hmFlag3;
	}

}
