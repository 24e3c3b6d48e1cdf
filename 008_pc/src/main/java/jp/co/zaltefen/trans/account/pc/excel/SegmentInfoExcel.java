/*
 * Writes a segment balance list to a single HSSF sheet whose column set depends on intDispLvl and
 * the three segment codes given to the constructor. createReport calls createSheet, which builds
 * row 0 from those settings and the condition map, then writes one row per data list from row 1.
 * The header in createSheet, the widths in setSheetWidth and the element order built by the caller
 * must switch columns on and off by the same rules, or labels and values drift apart. setHKMName
 * and setUKMName must be called before createReport for their names to prefix the sub-account
 * headers.
 */
package jp.co.zaltefen.trans.account.pc.excel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * セグメント別情報表エクセルクラス
 */
public class SegmentInfoExcel extends ExcelList {

	/**
	 * Prefix for the two 補助科目 header labels; stays empty unless setHKMName is called.
	 */
	private String strHkmName = "";

	/**
	 * Prefix for the two 内訳科目 header labels, set through setUKMName.
	 */
	private String strUkmName = "";

	/** 科目区分 */
	private int intDispLvl = 0;

	/** セグメント区分名称(1) */
	private int code1 = 0;

	/** セグメント区分名称(2) */
	private int code2 = 0;

	/** セグメント区分名称(3) */
	private int code3 = 0;

	/**
	 * コンストラクター
	 * 
	 * @param lang 言語
	 * @param intDispLvl 科目区分
	 * @param code1 セグメント名称(1)
	 * @param code2 セグメント名称(2)
	 * @param code3 セグメント名称(3)
	 */
	public SegmentInfoExcel(String lang, int intDispLvl, int code1, int code2,
		int code3) {

		super(lang);
		this.intDispLvl = intDispLvl;
		this.code1 = code1;
		this.code2 = code2;
		this.code3 = code3;
	}

	/**
	 * Excelデータ作成
	 * 
	 * @param dataList データリスト
	 * @param condition 検索条件
	 */
	public void createReport(List<List> dataList, Map condition) {
		HSSFSheet sheet = createSheet(condition);

		Iterator ite = dataList.iterator();
		int i = 1;
		while (ite.hasNext()) {
			List list = (List) ite.next();
			HSSFRow newrow = createRow(sheet, i++);

			int num = list.size();
			// The last two elements are control values, not columns: the last is the decimal-place
			// count and the one before it the sum kind.
			int digit = 0;

			// 小数部桁数
			if (!"".equals(list.get(num - 1))) {
				// An empty last element leaves digit at 0; otherwise it must parse as an int.
				digit = Integer.parseInt(Util.avoidNull(list.get(num - 1)));
			}

			// 集計区分
			String sumKbn = "";
			if (!"".equals(list.get(num - 2))) {
				sumKbn = Util.avoidNull(list.get(num - 2));
			}

			// Only the first num - 2 elements become cells, and the final five of those, positions
			// num - 7 to num - 3, are the amount columns. E.g. with no sub-account or segment
			// columns num is 11: positions 0-3 are text, 4-8 numeric, 9 the sum kind and 10 the
			// digit count.
			for (int j = 0; j < num - 2; j++) {
				if (j < num - 7) {

					addCell(newrow, (short) j, Util.avoidNull(list.get(j)));
				} else {
					// When the sum kind is "2" all five amount cells are blank; otherwise each
					// non-empty value must parse as a double and is written with digit decimal
					// places, and an empty one gives a blank cell.
					if (!"2".equals(sumKbn)) {
						// 金額列は数値として編集、値が無い場合は空白
						double dec = 0;
						if (!"".equals(Util.avoidNull(list.get(j)))) {
							dec = Double.parseDouble(Util.avoidNull(list.get(j)));
							addCell(newrow, (short) j, dec, digit);
						} else {
							addCell(newrow, (short) j, "");
						}
					} else {
						// 空白を設定
						addCell(newrow, (short) j, "");
					}
				}
			}
		}
	}

	/**
	 * 印刷情報を以下にセット Sheetに
	 * 
	 * @param condition 検索条件
	 * 
	 * @return Sheetクラス
	 */
	private HSSFSheet createSheet(Map condition) {
		String excelTitle = getWord("C02557") + getWord("C00291");
		HSSFSheet sheet = addSheet(excelTitle, excelTitle);

		// The condition map must hold these names as Strings; they are used only for segment codes
		// other than 0 and 1.
		String strSegmentName1 = (String) condition.get("SegmentKbnName1");
		String strSegmentName2 = (String) condition.get("SegmentKbnName2");
		String strSegmentName3 = (String) condition.get("SegmentKbnName3");
		HSSFRow headRow = createRow(sheet, 0);
		int index = 0;
		addHeaderCell(headRow, index++, getWord("C10058"));// 会社
		addHeaderCell(headRow, index++, getWord("C10063"));// 科目
		addHeaderCell(headRow, index++, getWord("C00572"));// 通貨
		addHeaderCell(headRow, index++, getWord("C00700"));// 部門

		// intDispLvl 0 adds no sub-account columns, 1 adds one pair, any other value adds two
		// pairs, matching setSheetWidth.
		if (intDispLvl != 0) {
			addHeaderCell(headRow, index++, strHkmName
					+ getWord("C00174"));
			addHeaderCell(headRow, index++, strHkmName
					+ getWord("C00518"));

			if (1 != intDispLvl) {
				addHeaderCell(headRow, index++, strUkmName + getWord("C00174"));
				addHeaderCell(headRow, index++, strUkmName + getWord("C00518"));
			}
		}

		// For each segment code, 0 adds no columns, 1 adds a pair labelled from C00408, and any
		// other value a pair labelled with the name taken from the condition map.
		switch (code1) {
			case 0:
				break;
			case 1:
				// 社員
				addHeaderCell(headRow, index++, getWord("C00408") + getWord("C00174"));
				addHeaderCell(headRow, index++, getWord("C00408") + getWord("C00515"));
				break;
			default:
				addHeaderCell(headRow, index++, strSegmentName1 + getWord("C00174"));
				addHeaderCell(headRow, index++, strSegmentName1 + getWord("C00515"));
				break;
		}

		switch (code2) {
			case 0:
				break;
			case 1:
				// 社員
				addHeaderCell(headRow, index++, getWord("C00408") + getWord("C00174"));
				addHeaderCell(headRow, index++, getWord("C00408") + getWord("C00515"));
				break;
			default:
				addHeaderCell(headRow, index++, strSegmentName2 + getWord("C00174"));
				addHeaderCell(headRow, index++, strSegmentName2 + getWord("C00515"));
				break;
		}

		switch (code3) {
			case 0:
				break;
			case 1:
				// 社員
				addHeaderCell(headRow, index++, getWord("C00408") + getWord("C00174"));
				addHeaderCell(headRow, index++, getWord("C00408") + getWord("C00515"));
				break;
			default:
				addHeaderCell(headRow, index++, strSegmentName3 + getWord("C00174"));
				addHeaderCell(headRow, index++, strSegmentName3 + getWord("C00515"));
				break;
		}

		addHeaderCell(headRow, index++, getWord("C01817"));// 摘要
		addHeaderCell(headRow, index++, getWord("C00080"));// 借方金額
		addHeaderCell(headRow, index++, getWord("C00068"));// 貸方金額
		addHeaderCell(headRow, index++, getWord("C01819"));// 数量
		addHeaderCell(headRow, index++, getWord("C01818"));// 比率

		setSheetWidth(sheet);

		return sheet;
	}

	/**
	 * セグメント別情報表セルに幅を設定
	 * 
	 * @param sheet セグメント別情報表シート
	 */
	private void setSheetWidth(HSSFSheet sheet) {
		int index = 0;
		// 会社コード
		sheet.setColumnWidth((short) index++, (short) 3800);
		// 会社コード名称
		sheet.setColumnWidth((short) index++, (short) 12800);
		// 科目
		sheet.setColumnWidth((short) index++, (short) 3200);
		// 科目名称
		sheet.setColumnWidth((short) index++, (short) 12800);
		// These checks must mirror createSheet so each width lands on its header; any nonzero
		// segment code adds two columns here, as both the 1 and default cases do there.
		if (intDispLvl != 0) {
			// 補助科目
			sheet.setColumnWidth((short) index++, (short) 3800);
			// 補助科目名称
			sheet.setColumnWidth((short) index++, (short) 12800);
			if (1 != intDispLvl) {
				// 内訳科目
				sheet.setColumnWidth((short) index++, (short) 3800);
				// 内訳科目名称
				sheet.setColumnWidth((short) index++, (short) 12800);
			}
		}

		if (code1 != 0) {
			// SegName1
			sheet.setColumnWidth((short) index++, (short) 6400);
			// SegName1
			sheet.setColumnWidth((short) index++, (short) 12800);
		}

		if (code2 != 0) {
			// SegName2
			sheet.setColumnWidth((short) index++, (short) 6400);
			// SegName2
			sheet.setColumnWidth((short) index++, (short) 12800);
		}

		if (code3 != 0) {
			// SegName3
			sheet.setColumnWidth((short) index++, (short) 6400);
			// SegName3
			sheet.setColumnWidth((short) index++, (short) 12800);
		}
		// 摘要
		sheet.setColumnWidth((short) index++, (short) 5500);
		// 借方金額
		sheet.setColumnWidth((short) index++, (short) 5500);
		// 貸方金額
		sheet.setColumnWidth((short) index++, (short) 5500);
		// 数量
		sheet.setColumnWidth((short) index++, (short) 5500);
		// 比率
		sheet.setColumnWidth((short) index++, (short) 5500);
	}

	/**
	 * @param hkmName 補助科目名
	 */
	public void setHKMName(String hkmName) {
		this.strHkmName = hkmName;
	}

	/**
	 * @param ukmName 内訳科目名
	 */
	public void setUKMName(String ukmName) {
		this.strUkmName = ukmName;
	}

}
