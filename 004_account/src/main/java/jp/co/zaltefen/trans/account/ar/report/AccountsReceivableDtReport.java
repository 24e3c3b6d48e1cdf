/*
 * Builds a paged report with the JClass page library, in which each input row becomes a two-line
 * detail entry and per-currency subtotals are printed whenever the Kmk code, the Tri code or the
 * department code changes, with a grand total at the end. createDocument drives the work: for each
 * row it compares the codes with the previous row, writes any subtotals that are due through
 * writeCountRow, and on a department change opens a page with makePageTitle and makeDetailTable.
 * It then writes the row through writeRow and adds its amounts to four accumulator lists. The
 * constructor's type picks the layout: 12 columns for TYPE_TABLE_DT and 13 for any other value.
 * strOrderKbn decides whether Tri or Kmk is the outer group. The fields jcPageTable and row hold
 * the detail table being filled and the lines used on it, and the setters must supply header
 * values, key currency, decimals and order before createDocument runs.
 */
package jp.co.zaltefen.trans.account.ar.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.CountCurNumList;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Re01 ???????????e???????Nlayout
 */
public class AccountsReceivableDtReport extends ReportLayout {

	/** ?????????e?а??? */
	public static final int TYPE_TABLE_DT = 1;

	/** ???????????????Nlayout?е??? */
	public static final int TYPE_TABLE_LIST = 2;

	/** 1ページあたりの最大行数 */
	private int maxCount = 32;

	/** Document?n?? */
	private JCDocument jcDocument = null;

	/** ????ページ???? */
	private JCPageTable jcPageTable = null;

	/** ???????????? */
	private JCFlow flow = null;

	/** 基??????l?? */
	private JCTextStyle currentStyle = createCurrentStyle();

	/**
	 * The size-7 text styles (centerStyle, leftStyle, rightStyle) are used for the cells of detail
	 * rows and subtotal rows written by writeRow and writeCountRow.
	 */
	private JCTextStyle centerStyle = createCenterStyle(7);

	/**
	 * The size-8 variants ending in H are used only in the page title table that makePageTitle
	 * builds on every page.
	 */
	private JCTextStyle centerStyleH = createCenterStyle(8);

	/**
	 * Left-aligned size-7 style for codes, names, voucher numbers and the blank placeholder cells
	 * of the detail table.
	 */
	private JCTextStyle leftStyle = createLeftStyle(7);

	private JCTextStyle leftStyleH = createLeftStyle(8);

	/**
	 * Right-aligned size-7 style for every amount cell and for the subtotal label in
	 * writeCountRow.
	 */
	private JCTextStyle rightStyle = createRightStyle(7);

	private JCTextStyle rightStyleH = createRightStyle(8);

	/**
	 * Caption style for row 0 of the header table created in makeDetailTable.
	 */
	private JCTextStyle columnStyle = createColumnStyle(8);

	/**
	 * Border style applied to every border of the page title table, so the title block is drawn
	 * without a grid.
	 */
	private JCDrawStyle nonLineStyle = createNonLineStyle();

	/**
	 * Border style for the outer edges of the detail table and the line under its header row.
	 */
	private JCDrawStyle boldLineStyle = createBoldLineStyle();

	/** タ?????? */
	private String title = "";

	/** Word **/
	private String strOrgCode = getWord("C00335");

	/**
	 * Caption for the department line of the title table, followed by the current depCode and
	 * depName.
	 */
	private String strDept = getWord("C01507");

	private String strSuboDept = getWord("C00904");

	/**
	 * Shown on the title when isIncDownDept is true.
	 */
	private String includeLabel = getWord("C00461"); // 含む

	/**
	 * Shown on the title when isIncDownDept is false.
	 */
	private String notIncludeLabel = getWord("C00460"); // 含まない

	/**
	 * Printed only in the TYPE_TABLE_DT title line, ahead of the entry and approval labels.
	 */
	private String strUpdateKbn = getWord("C01069");

	private String strPage = getWord("C01585");

	private String strProDay = getWord("C00902");

	private String strTime = getWord("C00903");

	private String strKeyCurr = getWord("C00907");

	/**
	 * Starts empty and is read only once, to give strKmkName its starting value.
	 */
	private String strKmk = "";

	private String strTriCode = getWord("C00408");

	/**
	 * Empty until setKMKName is called; it is used both as a column caption in makeDetailTable and
	 * inside the Kmk subtotal label, so it must be set before createDocument for either to show
	 * text.
	 */
	private String strKmkName = strKmk;

	/**
	 * Header captions from here to strYan are printed in makeDetailTable in the same column order
	 * that writeRow fills.
	 */
	private String strDenDate = getWord("C00598");

	private String strDenNo = getWord("C10384");

	private String strSeiNo = getWord("C01708");

	/**
	 * Used only by the layout for types other than TYPE_TABLE_DT, whose table has the extra text
	 * column for row column 30.
	 */
	private String strTek = getWord("C00384");

	/**
	 * Used only by the layout for types other than TYPE_TABLE_DT, for the text taken from row
	 * column 29.
	 */
	private String strEmpName = getWord("C00363");

	private String strArDate = getWord("C01273");

	private String strKDenNo = getWord("C10391");

	private String strCurName = getWord("C00371");

	private String strSKin = getWord("C01689");

	private String strKKin = getWord("C10126");

	/**
	 * Used only in the TYPE_TABLE_DT header; the other layout has no column for the amounts in row
	 * columns 23 and 24.
	 */
	private String strKin = getWord("C10381");

	/**
	 * Caption of the last amount column in both layouts, filled from row columns 25 and 26.
	 */
	private String strYan = getWord("C10397");

	/** ?o?^者 : */
	private String registLabel = getWord("C01258");

	/** 承認者 : */
	private String approveLabel = getWord("C01168");

	/** 会社名 */
	private String cmpName = "";

	/** 基?????? */
	private String fromDay = "";

	/** ????R?[?h */
	private String orgCode = "";

	/** ????R?[?h */
	private String depCode = "";

	/** ???? */
	private String depName = "";

	/** ??ȈOR?[?h */
	private String kmkCode = "";

	/** ?J????R?[?h */
	private String triCode = "";

	/** ?????? */
	private boolean isIncDownDept;

	/** ?o?^?????^ */
	private boolean isIncludeEntry = false;

	/** ?????????^ */
	private boolean isIncludeApprove = false;

	/** ???????t */
	private String processDate = "";
	
	/** ???????i?????? */
	private String time = "";

	/** ???????l?? */
	private String keyCurr = "";

	/** ???????? */
	private int digit = 0;

	/** ?sindex */
	private int row = 0;

	/** タ???????????? */
	private int type;

	/** ?????u????????? */
	private String strOrderKbn = null;

	/**
	 * Character limit cutString applies to Tri and Kmk names in the TYPE_TABLE_DT layout, so a
	 * name of 12 characters prints as its first 9.
	 */
	public static final int DT_NAME_CUT = 9;

	/**
	 * Character limit for Tri and Kmk names in the other layout, which has narrower code columns
	 * (2.25 cm instead of 2.5 cm).
	 */
	public static final int LIST_NAME_CUT = 8;

	/**
	 * Character limit for the row column 29 and 30 texts in the non-DT layout; the same value, and
	 * twice it, are also passed to the StringUtil calls that print those cells.
	 */
	public static final int LIST_CONTENT_CUT = 10;
	
	
	/**
	 * 
	 * コンストラクタ.
	 * 
	 * @param lang
	 * @param isDirect
	 * @param type
	 * @throws TException
	 */
	public AccountsReceivableDtReport(String lang, boolean isDirect, int type) throws TException {

		// The superclass constructor prepares the inherited document, which is taken over as
		// jcDocument below.
		super(lang, isDirect);

		// Stored for the layout choices; every check compares against TYPE_TABLE_DT only, so any
		// value other than 1 uses the 13-column layout.
		this.type = type;

		// Only the title text depends on the type here; the column layout is chosen later in
		// makeDetailTable, writeRow and writeCountRow.
		switch (type) {

			case TYPE_TABLE_DT:
				title = getWord("C02659");
				break;

			case TYPE_TABLE_LIST:
				title = getWord("C02660");
				break;

			// An unknown type prints an empty title but still gets the 13-column layout.
			default:
				title = "";
				break;
		}

		// Document?n????
		jcDocument = document;
	}

	/**
	 * ???????
	 * 
	 * @param lstResult
	 * @throws TException
	 */
	public void createDocument(List lstResult) throws TException {

		// Every page output below can throw EndOfFrameException, which the catch at the end turns
		// into a TException.
		try {

			// ??`???????????
			flow = new JCFlow(jcDocument);

			/****************************************
			 * ??????????????????????
			 ****************************************/
			List<CountCurNumList> countCurNumListKmk = new ArrayList<CountCurNumList>();
			// Each accumulator list keeps the key-currency totals of its group in element 0 and
			// one element per other currency after it, in order of first appearance, so
			// writeCountRow prints one line per element.
			List<CountCurNumList> countCurNumListTri = new ArrayList<CountCurNumList>();
			// The Bmn list covers all rows since the last department change, because it is cleared
			// only when a department subtotal is written.
			List<CountCurNumList> countCurNumListBmn = new ArrayList<CountCurNumList>();
			// The Tol list is never cleared inside the loop, so it ends up holding every row of
			// lstResult and is printed once after the loop.
			List<CountCurNumList> countCurNumListTol = new ArrayList<CountCurNumList>();

			// Each element is itself a List addressed by position: 4 and 5 department code and
			// name, 6 and 7 Tri code and name, 13 and 14 Kmk code and name, 18 currency, 19 to 26
			// amounts and 31 decimals. Breaks compare each row only with the one before, so rows
			// of one group must be adjacent.
			for (int i = 0; i < lstResult.size(); i++) {

				// result????????????????????
				List lstRow = (List) lstResult.get(i);

				// depCode starts empty, so the first row with a non-empty department code counts
				// as a change and opens the first page.
				boolean isEnter = !Util.avoidNull(lstRow.get(4)).equals(depCode);

				// ????????????e???????Ζ??????????
				if (isEnter) {
					// The department fields are updated before the page title is built, so the
					// title shows the new department, not the one just closed.
					depCode = Util.avoidNull(lstRow.get(4));// ????R?[?h
					depName = Util.avoidNull(lstRow.get(5));// ????????
				}

				// ???????Ȉ?????????
				boolean isKmkChanged = !Util.avoidNull(lstRow.get(13)).equals(kmkCode);

				// ?????????J????????????
				boolean isTriChanged = !Util.avoidNull(lstRow.get(6)).equals(triCode);

				// ???????????????????????????
				boolean setKmkFlg = true;
				// Both flags start true for every row; clearing one records that the group's
				// subtotal has already been written for this row, so the later branches do not
				// write it again.
				boolean setTriFlg = true;

				if (isKmkChanged) {
					// Updating the code before the subtotals are written is harmless, because the
					// subtotal figures come from the lists, which still hold only earlier rows.
					kmkCode = Util.avoidNull(lstRow.get(13));
				}

				if (isTriChanged) {
					// The Tri code is tracked the same way; its change is also passed to writeRow
					// to decide whether codes are reprinted.
					triCode = Util.avoidNull(lstRow.get(6));
				}

				// ???????????
				if (isTriChanged && i > 0 && setTriFlg) {

					// ?????u?????????J?????????????????ȈO?????????
					if (strOrderKbn.equals("Tri") && setKmkFlg) {
						// In Tri order the Kmk group is nested inside the Tri group, so the inner
						// Kmk subtotal closes first. With rows (Tri A, Kmk Y) and then (Tri B, Kmk
						// Y), the Kmk subtotal for Y is written before the Tri subtotal for A,
						// even though the Kmk code did not change.
						writeCountRow(row, "Kmk", countCurNumListKmk);// ?????`????
						countCurNumListKmk.clear();
						// Prevents the Kmk-change block and the department block below from
						// writing the just-cleared Kmk list a second time for this row.
						setKmkFlg = false;// ?????????????????????
					}

					// The Tri list still holds only the previous rows, because the current row is
					// added after all subtotals and the detail line are written.
					writeCountRow(row, "Tri", countCurNumListTri);// ?????`????
					countCurNumListTri.clear();
					// Blocks the Tri subtotal in the Kmk-change block and in the department block
					// for this row.
					setTriFlg = false;// ???????????????????
				}

				// ???????????
				if (isKmkChanged && i > 0 && setKmkFlg) {

					// ???????????????????? && ???????Ζ???????????
					if (strOrderKbn.equals("Kmk") && setTriFlg) {
						// With strOrderKbn equal to "Kmk", the Tri group is nested inside Kmk, so
						// a Kmk change first closes the Tri subtotal. This happens only when the
						// Tri block above has not already written it.
						writeCountRow(row, "Tri", countCurNumListTri);// ?????`????
						countCurNumListTri.clear();
						setTriFlg = false;// ???????????????????
					}

					// Reached only when no earlier branch for this row has written the Kmk
					// subtotal.
					writeCountRow(row, "Kmk", countCurNumListKmk);// ?????`????
					countCurNumListKmk.clear();
					setKmkFlg = false;// ???????????????????
				}

				// ???????
				if (isEnter && i > 0) {

					// ???????????? / ?????u????????????????
					if (strOrderKbn.equals("Tri")) {

						// A department change closes every open group, inner first. In Tri order
						// that is Kmk, then Tri, each skipped when its flag shows it was already
						// written for this row.
						if (setKmkFlg) {
							writeCountRow(row, "Kmk", countCurNumListKmk);// ?????`????
							countCurNumListKmk.clear();
						}

						if (setTriFlg) {
							writeCountRow(row, "Tri", countCurNumListTri);// ?????`????
							countCurNumListTri.clear();
						}

					} else {
						// ????????
						if (setTriFlg) {
							// In any order other than "Tri", the Tri group is inner, so its
							// subtotal is written before the Kmk one.
							writeCountRow(row, "Tri", countCurNumListTri);// ?????`????
							countCurNumListTri.clear();
						}

						if (setKmkFlg) {
							writeCountRow(row, "Kmk", countCurNumListKmk);// ?????`????
							countCurNumListKmk.clear();
						}
					}

					// The department subtotal comes last, after both nested groups have closed,
					// and its list is then emptied for the new department.
					writeCountRow(row, "Bmn", countCurNumListBmn);
					countCurNumListBmn.clear();

				}

				// ?????????????????????e???????Ζ???????????????????????????e????????????????????
				if (isEnter) {

					// ???????
					if (jcPageTable != null) {
						// The filled detail table of the previous department is printed before the
						// page break, since only one detail table is kept in jcPageTable at a
						// time.
						flow.print(jcPageTable);
						// Every department starts on its own page, even when the previous page has
						// room left.
						flow.newPage();
						row = 0;
					}

					// ?y?[?W??????
					makePageTitle(flow);

					/********************************
					 * ????????????????
					 ********************************/
					makeDetailTable();
				}

				// ?\??i??e?????s
				writeRow(row, lstRow, isTriChanged, isKmkChanged, isEnter);

				// ??????J?쌠???\
				if (!countCurNumListTri.isEmpty()) {
					// Accumulation runs after writeRow, so the subtotals written above never
					// include the current row. The same pattern repeats for the Kmk, Bmn and Tol
					// lists.
					boolean isFound = false;

					// The search includes element 0, whose currency is keyCurr, so a key-currency
					// row adds its in-currency amounts to element 0 as well; writeCountRow never
					// prints those fields of element 0.
					for (int j = 0; j < countCurNumListTri.size(); j++) {
						CountCurNumList countCurNumList = countCurNumListTri.get(j);

						// ??ʉ?????g???e??????
						// ??ʉ?????????e???????Ζ?????ђǉ??
						if (!countCurNumList.getStrCur().equals(Util.avoidNull(lstRow.get(18)))) {
							continue;
						}

						isFound = true;
						// Amounts in the row's own currency (columns 19, 21, 23, 25) go to the
						// element for that currency.
						countCurNumList.setDSInKin(countCurNumList.getDSInKin() + toDouble(lstRow.get(19)));
						countCurNumList.setDKInKin(countCurNumList.getDKInKin() + toDouble(lstRow.get(21)));
						countCurNumList.setDInKin(countCurNumList.getDInKin() + toDouble(lstRow.get(23)));
						countCurNumList.setDInYan(countCurNumList.getDInYan() + toDouble(lstRow.get(25)));

						// ???ł̏??????
						CountCurNumList lCountCurNumList = countCurNumListTri.get(0);
						// Key-currency amounts (columns 20, 22, 24, 26) always go to element 0,
						// whatever the row's currency. Element 0 therefore carries the group total
						// in the key currency, for example 100 + 250 = 350 after a key-currency
						// row of 100 and a foreign row converted to 250.
						lCountCurNumList.setDSKin(lCountCurNumList.getDSKin() + toDouble(lstRow.get(20)));
						lCountCurNumList.setDKKin(lCountCurNumList.getDKKin() + toDouble(lstRow.get(22)));
						lCountCurNumList.setDKin(lCountCurNumList.getDKin() + toDouble(lstRow.get(24)));
						lCountCurNumList.setDYan(lCountCurNumList.getDYan() + toDouble(lstRow.get(26)));

						// Stops after the first match, so each row is counted once per list.
						break;
					}

					// A currency not yet in the list is appended. For example, the list [key] plus
					// a row in "USD" becomes [key, USD], and the subtotal then needs two lines.
					if (!isFound) {

						CountCurNumList countCurNumList = new CountCurNumList();

						countCurNumList.setStrCur(Util.avoidNull(lstRow.get(18)));
						// The decimal places from row column 31 are kept per currency and later
						// used by writeCountRow to format that currency's line.
						countCurNumList.setFDigit(Util.avoidNullAsInt(lstRow.get(31)));

						countCurNumList.setDSInKin(countCurNumList.getDSInKin() + toDouble(lstRow.get(19)));
						countCurNumList.setDKInKin(countCurNumList.getDKInKin() + toDouble(lstRow.get(21)));
						countCurNumList.setDInKin(countCurNumList.getDInKin() + toDouble(lstRow.get(23)));
						countCurNumList.setDInYan(countCurNumList.getDInYan() + toDouble(lstRow.get(25)));
						// The new currency element is appended after element 0, so its line prints
						// above the key-currency line.
						countCurNumListTri.add(countCurNumList);

						// ???ł̏??????
						CountCurNumList lCountCurNumList = countCurNumListTri.get(0);
						// Element 0 exists by now, because the list was non-empty when this branch
						// was entered.
						lCountCurNumList.setDSKin(lCountCurNumList.getDSKin() + toDouble(lstRow.get(20)));
						lCountCurNumList.setDKKin(lCountCurNumList.getDKKin() + toDouble(lstRow.get(22)));
						lCountCurNumList.setDKin(lCountCurNumList.getDKin() + toDouble(lstRow.get(24)));
						lCountCurNumList.setDYan(lCountCurNumList.getDYan() + toDouble(lstRow.get(26)));

					}

				} else {

					// ???łȊO?????e???????????????????ђǉ??
					CountCurNumList lCountCurNumList = new CountCurNumList();
					// The first row of a group creates element 0, labelled with keyCurr, holding
					// only key-currency amounts. A key-currency row with 100 in column 20 gives
					// [key: 100], and writeCountRow then uses a single line.
					lCountCurNumList.setStrCur(keyCurr);
					lCountCurNumList.setDSKin(lCountCurNumList.getDSKin() + toDouble(lstRow.get(20)));
					lCountCurNumList.setDKKin(lCountCurNumList.getDKKin() + toDouble(lstRow.get(22)));
					lCountCurNumList.setDKin(lCountCurNumList.getDKin() + toDouble(lstRow.get(24)));
					lCountCurNumList.setDYan(lCountCurNumList.getDYan() + toDouble(lstRow.get(26)));
					countCurNumListTri.add(lCountCurNumList);

					// A first row in another currency also gets its own element, so the list
					// starts as two elements; a key-currency first row leaves only element 0.
					if (!keyCurr.equals(Util.avoidNull(lstRow.get(18)))) {

						CountCurNumList countCurNumList = new CountCurNumList();

						countCurNumList.setStrCur(Util.avoidNull(lstRow.get(18)));
						countCurNumList.setFDigit(Util.avoidNullAsInt(lstRow.get(31)));

						countCurNumList.setDSInKin(countCurNumList.getDSInKin() + toDouble(lstRow.get(19)));
						countCurNumList.setDKInKin(countCurNumList.getDKInKin() + toDouble(lstRow.get(21)));
						countCurNumList.setDInKin(countCurNumList.getDInKin() + toDouble(lstRow.get(23)));
						countCurNumList.setDInYan(countCurNumList.getDInYan() + toDouble(lstRow.get(25)));

						// Element 0 is always added before any currency element, which keeps
						// element 0 reserved for key-currency totals.
						countCurNumListTri.add(countCurNumList);
					}
				}

				// ?????????????????
				if (!countCurNumListKmk.isEmpty()) {

					// The Kmk list accumulates the same way but is cleared only when a Kmk
					// subtotal is written, so it spans every row since the last Kmk break.
					boolean isFound = false;

					for (int j = 0; j < countCurNumListKmk.size(); j++) {
						CountCurNumList countCurNumList = countCurNumListKmk.get(j);

						// ?????????????g???e??????
						// ??ʉ?????????e???????Ζ?????ђǉ??
						if (!countCurNumList.getStrCur().equals(Util.avoidNull(lstRow.get(18)))) {
							continue;
						}

						// Same rule as for the Tri list: the matching currency element receives
						// columns 19, 21, 23 and 25.
						isFound = true;

						countCurNumList.setDSInKin(countCurNumList.getDSInKin() + toDouble(lstRow.get(19)));
						countCurNumList.setDKInKin(countCurNumList.getDKInKin() + toDouble(lstRow.get(21)));
						countCurNumList.setDInKin(countCurNumList.getDInKin() + toDouble(lstRow.get(23)));
						countCurNumList.setDInYan(countCurNumList.getDInYan() + toDouble(lstRow.get(25)));

						// ???ł̏??????
						CountCurNumList lCountCurNumList = countCurNumListKmk.get(0);

						// Key-currency amounts go to element 0 of the Kmk list regardless of the
						// row's currency.
						lCountCurNumList.setDSKin(lCountCurNumList.getDSKin() + toDouble(lstRow.get(20)));
						lCountCurNumList.setDKKin(lCountCurNumList.getDKKin() + toDouble(lstRow.get(22)));
						lCountCurNumList.setDKin(lCountCurNumList.getDKin() + toDouble(lstRow.get(24)));
						lCountCurNumList.setDYan(lCountCurNumList.getDYan() + toDouble(lstRow.get(26)));

						break;
					}

					// An unseen currency becomes a new element at the end of the Kmk list.
					if (!isFound) {
						CountCurNumList countCurNumList = new CountCurNumList();

						countCurNumList.setStrCur(Util.avoidNull(lstRow.get(18)));
						countCurNumList.setFDigit(Util.avoidNullAsInt(lstRow.get(31)));

						countCurNumList.setDSInKin(countCurNumList.getDSInKin() + toDouble(lstRow.get(19)));
						countCurNumList.setDKInKin(countCurNumList.getDKInKin() + toDouble(lstRow.get(21)));
						countCurNumList.setDInKin(countCurNumList.getDInKin() + toDouble(lstRow.get(23)));
						countCurNumList.setDInYan(countCurNumList.getDInYan() + toDouble(lstRow.get(25)));
						countCurNumListKmk.add(countCurNumList);

						// ???ł̏??????
						CountCurNumList lCountCurNumList = countCurNumListKmk.get(0);
						lCountCurNumList.setDSKin(lCountCurNumList.getDSKin() + toDouble(lstRow.get(20)));
						lCountCurNumList.setDKKin(lCountCurNumList.getDKKin() + toDouble(lstRow.get(22)));
						lCountCurNumList.setDKin(lCountCurNumList.getDKin() + toDouble(lstRow.get(24)));
						lCountCurNumList.setDYan(lCountCurNumList.getDYan() + toDouble(lstRow.get(26)));

					}

				} else {

					// ???łȊO?????e???????????????????ђǉ??
					CountCurNumList lCountCurNumList = new CountCurNumList();
					// The first row after a Kmk subtotal restarts the list with element 0 labelled
					// keyCurr.
					lCountCurNumList.setStrCur(keyCurr);
					lCountCurNumList.setDSKin(lCountCurNumList.getDSKin() + toDouble(lstRow.get(20)));
					lCountCurNumList.setDKKin(lCountCurNumList.getDKKin() + toDouble(lstRow.get(22)));
					lCountCurNumList.setDKin(lCountCurNumList.getDKin() + toDouble(lstRow.get(24)));
					lCountCurNumList.setDYan(lCountCurNumList.getDYan() + toDouble(lstRow.get(26)));
					countCurNumListKmk.add(lCountCurNumList);

					// A first row in another currency also gets its own element immediately.
					if (!keyCurr.equals(Util.avoidNull(lstRow.get(18)))) {

						CountCurNumList countCurNumList = new CountCurNumList();

						countCurNumList.setStrCur(Util.avoidNull(lstRow.get(18)));
						countCurNumList.setFDigit(Util.avoidNullAsInt(lstRow.get(31)));

						countCurNumList.setDSInKin(countCurNumList.getDSInKin() + toDouble(lstRow.get(19)));
						countCurNumList.setDKInKin(countCurNumList.getDKInKin() + toDouble(lstRow.get(21)));
						countCurNumList.setDInKin(countCurNumList.getDInKin() + toDouble(lstRow.get(23)));
						countCurNumList.setDInYan(countCurNumList.getDInYan() + toDouble(lstRow.get(25)));

						countCurNumListKmk.add(countCurNumList);
					}
				}

				// ???????????
				if (!countCurNumListBmn.isEmpty()) {
					// The Bmn list follows the same element rules and covers all rows of the
					// current department.
					boolean isFound = false;

					for (int j = 0; j < countCurNumListBmn.size(); j++) {
						CountCurNumList countCurNumList = countCurNumListBmn.get(j);

						// ?????????????g???e??????
						// ??ʉ?????????e???????Ζ?????ђǉ??
						if (!countCurNumList.getStrCur().equals(Util.avoidNull(lstRow.get(18)))) {
							continue;
						}

						isFound = true;

						countCurNumList.setDSInKin(countCurNumList.getDSInKin() + toDouble(lstRow.get(19)));
						countCurNumList.setDKInKin(countCurNumList.getDKInKin() + toDouble(lstRow.get(21)));
						countCurNumList.setDInKin(countCurNumList.getDInKin() + toDouble(lstRow.get(23)));
						countCurNumList.setDInYan(countCurNumList.getDInYan() + toDouble(lstRow.get(25)));

						// ???ł̏??????
						CountCurNumList lCountCurNumList = countCurNumListBmn.get(0);

						// Element 0 of the Bmn list keeps the department total in the key
						// currency.
						lCountCurNumList.setDSKin(lCountCurNumList.getDSKin() + toDouble(lstRow.get(20)));
						lCountCurNumList.setDKKin(lCountCurNumList.getDKKin() + toDouble(lstRow.get(22)));
						lCountCurNumList.setDKin(lCountCurNumList.getDKin() + toDouble(lstRow.get(24)));
						lCountCurNumList.setDYan(lCountCurNumList.getDYan() + toDouble(lstRow.get(26)));

						break;
					}

					// A currency seen for the first time in this department is appended.
					if (!isFound) {

						CountCurNumList countCurNumList = new CountCurNumList();

						countCurNumList.setStrCur(Util.avoidNull(lstRow.get(18)));
						countCurNumList.setFDigit(Util.avoidNullAsInt(lstRow.get(31)));

						countCurNumList.setDSInKin(countCurNumList.getDSInKin() + toDouble(lstRow.get(19)));
						countCurNumList.setDKInKin(countCurNumList.getDKInKin() + toDouble(lstRow.get(21)));
						countCurNumList.setDInKin(countCurNumList.getDInKin() + toDouble(lstRow.get(23)));
						countCurNumList.setDInYan(countCurNumList.getDInYan() + toDouble(lstRow.get(25)));
						countCurNumListBmn.add(countCurNumList);

						// ???ł̏??????
						CountCurNumList lCountCurNumList = countCurNumListBmn.get(0);

						lCountCurNumList.setDSKin(lCountCurNumList.getDSKin() + toDouble(lstRow.get(20)));
						lCountCurNumList.setDKKin(lCountCurNumList.getDKKin() + toDouble(lstRow.get(22)));
						lCountCurNumList.setDKin(lCountCurNumList.getDKin() + toDouble(lstRow.get(24)));
						lCountCurNumList.setDYan(lCountCurNumList.getDYan() + toDouble(lstRow.get(26)));

					}

				} else {

					// ???łȊO?????e???????????????????ђǉ??
					CountCurNumList lCountCurNumList = new CountCurNumList();
					// The first row of each department restarts the Bmn list with a keyCurr
					// element.
					lCountCurNumList.setStrCur(keyCurr);
					lCountCurNumList.setDSKin(lCountCurNumList.getDSKin() + toDouble(lstRow.get(20)));
					lCountCurNumList.setDKKin(lCountCurNumList.getDKKin() + toDouble(lstRow.get(22)));
					lCountCurNumList.setDKin(lCountCurNumList.getDKin() + toDouble(lstRow.get(24)));
					lCountCurNumList.setDYan(lCountCurNumList.getDYan() + toDouble(lstRow.get(26)));
					countCurNumListBmn.add(lCountCurNumList);

					// A first row in another currency also gets its own Bmn element.
					if (!keyCurr.equals(Util.avoidNull(lstRow.get(18)))) {

						CountCurNumList countCurNumList = new CountCurNumList();

						countCurNumList.setStrCur(Util.avoidNull(lstRow.get(18)));
						countCurNumList.setFDigit(Util.avoidNullAsInt(lstRow.get(31)));

						countCurNumList.setDSInKin(countCurNumList.getDSInKin() + toDouble(lstRow.get(19)));
						countCurNumList.setDKInKin(countCurNumList.getDKInKin() + toDouble(lstRow.get(21)));
						countCurNumList.setDInKin(countCurNumList.getDInKin() + toDouble(lstRow.get(23)));
						countCurNumList.setDInYan(countCurNumList.getDInYan() + toDouble(lstRow.get(25)));
						countCurNumListBmn.add(countCurNumList);
					}
				}

				// 合計
				if (!countCurNumListTol.isEmpty()) {

					// The Tol list follows the same element rules over the whole input.
					boolean isFound = false;

					for (int j = 0; j < countCurNumListTol.size(); j++) {
						CountCurNumList countCurNumList = countCurNumListTol.get(j);

						// ?????????????g???e??????
						// ??ʉ?????????e???????Ζ?????ђǉ??
						if (!countCurNumList.getStrCur().equals(Util.avoidNull(lstRow.get(18)))) {
							continue;
						}

						isFound = true;

						countCurNumList.setDSInKin(countCurNumList.getDSInKin() + toDouble(lstRow.get(19)));
						countCurNumList.setDKInKin(countCurNumList.getDKInKin() + toDouble(lstRow.get(21)));
						countCurNumList.setDInKin(countCurNumList.getDInKin() + toDouble(lstRow.get(23)));
						countCurNumList.setDInYan(countCurNumList.getDInYan() + toDouble(lstRow.get(25)));

						// ???ł̏??????
						CountCurNumList lCountCurNumList = countCurNumListTol.get(0);

						// Element 0 of the Tol list ends with the key-currency grand total of
						// every row.
						lCountCurNumList.setDSKin(lCountCurNumList.getDSKin() + toDouble(lstRow.get(20)));
						lCountCurNumList.setDKKin(lCountCurNumList.getDKKin() + toDouble(lstRow.get(22)));
						lCountCurNumList.setDKin(lCountCurNumList.getDKin() + toDouble(lstRow.get(24)));
						lCountCurNumList.setDYan(lCountCurNumList.getDYan() + toDouble(lstRow.get(26)));

						break;
					}

					// A currency seen for the first time anywhere in the input is appended to the
					// grand total.
					if (!isFound) {

						CountCurNumList countCurNumList = new CountCurNumList();

						countCurNumList.setStrCur(Util.avoidNull(lstRow.get(18)));
						countCurNumList.setFDigit(Util.avoidNullAsInt(lstRow.get(31)));

						countCurNumList.setDSInKin(countCurNumList.getDSInKin() + toDouble(lstRow.get(19)));
						countCurNumList.setDKInKin(countCurNumList.getDKInKin() + toDouble(lstRow.get(21)));
						countCurNumList.setDInKin(countCurNumList.getDInKin() + toDouble(lstRow.get(23)));
						countCurNumList.setDInYan(countCurNumList.getDInYan() + toDouble(lstRow.get(25)));
						countCurNumListTol.add(countCurNumList);

						// ???ł̏??????
						CountCurNumList lCountCurNumList = countCurNumListTol.get(0);

						lCountCurNumList.setDSKin(lCountCurNumList.getDSKin() + toDouble(lstRow.get(20)));
						lCountCurNumList.setDKKin(lCountCurNumList.getDKKin() + toDouble(lstRow.get(22)));
						lCountCurNumList.setDKin(lCountCurNumList.getDKin() + toDouble(lstRow.get(24)));
						lCountCurNumList.setDYan(lCountCurNumList.getDYan() + toDouble(lstRow.get(26)));

					}

				} else {

					// ???łȊO?????e???????????????????ђǉ??
					CountCurNumList lCountCurNumList = new CountCurNumList();
					// Reached only for the very first row, since the Tol list is never emptied.
					lCountCurNumList.setStrCur(keyCurr);
					lCountCurNumList.setDSKin(lCountCurNumList.getDSKin() + toDouble(lstRow.get(20)));
					lCountCurNumList.setDKKin(lCountCurNumList.getDKKin() + toDouble(lstRow.get(22)));
					lCountCurNumList.setDKin(lCountCurNumList.getDKin() + toDouble(lstRow.get(24)));
					lCountCurNumList.setDYan(lCountCurNumList.getDYan() + toDouble(lstRow.get(26)));
					countCurNumListTol.add(lCountCurNumList);

					// If the first row is not in the key currency, its currency becomes the first
					// extra element.
					if (!keyCurr.equals(Util.avoidNull(lstRow.get(18)))) {

						CountCurNumList countCurNumList = new CountCurNumList();

						countCurNumList.setStrCur(Util.avoidNull(lstRow.get(18)));
						countCurNumList.setFDigit(Util.avoidNullAsInt(lstRow.get(31)));

						countCurNumList.setDSInKin(countCurNumList.getDSInKin() + toDouble(lstRow.get(19)));
						countCurNumList.setDKInKin(countCurNumList.getDKInKin() + toDouble(lstRow.get(21)));
						countCurNumList.setDInKin(countCurNumList.getDInKin() + toDouble(lstRow.get(23)));
						countCurNumList.setDInYan(countCurNumList.getDInYan() + toDouble(lstRow.get(25)));
						countCurNumListTol.add(countCurNumList);
					}
				}
			}

			// ??????????
			// ?u????????????????????
			if (strOrderKbn.equals("Tri")) {
				// After the last row the open groups are closed with the same inner-first order as
				// inside the loop: in Tri order, Kmk and then Tri.
				writeCountRow(row, "Kmk", countCurNumListKmk);// ??????????ёΏ?
				countCurNumListKmk.clear();

				writeCountRow(row, "Tri", countCurNumListTri);// ???ȉ????????ё?
				countCurNumListTri.clear();
			}
			// ??????????
			else {
				// In any other order, the Tri subtotal is written before the Kmk subtotal.
				writeCountRow(row, "Tri", countCurNumListTri);// ???ȉ????????ё?
				countCurNumListTri.clear();

				writeCountRow(row, "Kmk", countCurNumListKmk);// ??????????ёΏ?
				countCurNumListKmk.clear();
			}

			// The final department subtotal follows the group subtotals.
			writeCountRow(row, "Bmn", countCurNumListBmn);
			countCurNumListBmn.clear();

			// The grand total is written last, once, after everything else.
			writeCountRow(row, "Tol", countCurNumListTol);
			countCurNumListBmn.clear();

			// ?]?L????
			flow.print(jcPageTable);

		} catch (EndOfFrameException e) {
			// Any frame overflow from the page library is reported as TException code W00112, with
			// the original exception as its argument.
			throw new TException("W00112", new Object[] { e });
		}
	}

	/**
	 * ?y?[?W?????´??
	 * 
	 * @param jcFlow
	 */
	private void makePageTitle(JCFlow jcFlow) {

		// ?^?C?g????a??u???
		currentStyle.setUnderlining(2);// ?????߯??
		// The title text is printed straight into the flow above the title table, using the
		// underlined base style.
		jcFlow.setCurrentTextStyle(currentStyle);
		// The title comes from the constructor and depends on the type.
		jcFlow.print(title);

		// ??????????????????
		jcPageTable = new JCPageTable(jcDocument, 5, new JCUnit.Measure(JCUnit.CM, 5.52));

		// ?P?i?P?j?+??+?????y??????
		jcPageTable.spanCells(0, 0, 1, 5);

		// ?P?i?Q?j?+??+?????y??????
		jcPageTable.spanCells(1, 0, 1, 2);

		// The five widths add up to 27.6 cm, the same as the default 5.52 cm × 5 columns and the
		// same as the TYPE_TABLE_DT detail table. The spanCells calls above merge row 0 across all
		// five columns, where nothing is printed, and merge columns 0 and 1 of row 1 for the
		// company name.
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 2.2));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 7.1));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 8.9));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 7.4));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.0));

		// from???????
		jcPageTable.printToCell(1, 0, leftStyleH, cmpName);

		// ????
		jcPageTable.printToCell(1, 2, centerStyleH, "\uff08" + fromDay + "\uff09");

		// Rows 3 to 5 pair a label in column 0 with its value in column 1, prefixed by ": ".
		jcPageTable.printToCell(3, 0, leftStyleH, StringUtil.leftBX(strOrgCode, 14));
		jcPageTable.printToCell(3, 1, leftStyleH, ": " + orgCode);

		jcPageTable.printToCell(4, 0, leftStyleH, StringUtil.leftBX(strDept, 14));
		// depCode and depName were set by createDocument before this call, so a page started by a
		// break inside writeRow or writeCountRow repeats the current department.
		jcPageTable.printToCell(4, 1, leftStyleH, ": " + depCode + " " + depName);

		// ????e???????Ζ???????????
		String include = (isIncDownDept) ? includeLabel : notIncludeLabel;
		// Entry and approval labels each carry a trailing space, and each becomes an empty string
		// when its flag is false.
		String entry = (isIncludeEntry) ? registLabel + " " : "";
		// Filled from isIncludeApprove, set through setisIncludeApprove.
		String approve = (isIncludeApprove) ? approveLabel + " " : "";

		jcPageTable.printToCell(5, 0, leftStyleH, StringUtil.leftBX(strSuboDept, 14));

		// Only the TYPE_TABLE_DT title adds the update-option text after the
		// subordinate-department choice.
		if (type == TYPE_TABLE_DT) {
			jcPageTable.printToCell(5, 1, leftStyleH, ": " + include + "     " + strUpdateKbn + ":" + entry + approve
					+ getWord("C00169"));
		} else {
			// The other layout shows only the subordinate-department choice.
			jcPageTable.printToCell(5, 1, leftStyleH, ": " + include);
		}

		jcPageTable.printToCell(2, 3, rightStyleH, strPage + ":");
		// The page number is read from the document's page count when the title is built, which is
		// after flow.newPage() on every page after the first.
		jcPageTable.printToCell(2, 4, rightStyleH, String.valueOf(NumberFormatUtil.formatNumber(jcDocument.getPageCount())));

		jcPageTable.printToCell(3, 3, rightStyleH, strProDay + ":");
		// processDate and time are printed exactly as given to their setters, with no formatting
		// here.
		jcPageTable.printToCell(3, 4, rightStyleH, processDate);

		jcPageTable.printToCell(4, 3, rightStyleH, strTime + ":");
		jcPageTable.printToCell(4, 4, rightStyleH, time);

		jcPageTable.printToCell(5, 3, rightStyleH, strKeyCurr + ":");
		// The key currency shown here is the same keyCurr that writeRow and writeCountRow compare
		// against.
		jcPageTable.printToCell(5, 4, rightStyleH, keyCurr);

		// Clears every border of the title table, using the no-line style.
		jcPageTable.setAllBorders(this.nonLineStyle);

		// The title table is printed at once, because makeDetailTable replaces jcPageTable right
		// after, so this method must run before makeDetailTable.
		jcFlow.print(jcPageTable);
	}

	/**
	 * ????????????????
	 * 
	 * @throws EndOfFrameException
	 */
	private void makeDetailTable() throws EndOfFrameException {

		// index first walks the column widths and is then reset to walk the header captions.
		int index = 0;

		// Only TYPE_TABLE_DT gets the 12-column table; any other type gets the 13-column one
		// below.
		if (type == TYPE_TABLE_DT) {

			// ????????????????
			jcPageTable = new JCPageTable(jcDocument, 12, new JCUnit.Measure(JCUnit.CM, 2.3));

			// The widths add up to 27.6 cm, equal to the default 2.3 cm × 12 columns and to the
			// title table width.
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.5));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.5));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.4));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.66));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.66));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.6));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.88));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 0.8));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.65));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.65));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.65));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.65));

			// ?O???C??
			jcPageTable.setEdgeBorders(this.boldLineStyle);
			// Together with the edge borders, this frames the detail table and separates the
			// captions from the data.
			jcPageTable.setHeaderBorder(this.boldLineStyle);
			// Captions go into row 0 of this separate header table, so data rows of jcPageTable
			// start at index 0.
			JCPageTable header = jcPageTable.createHeaders();

			JCFrame frame = null;
			// Restarting at 0 makes the captions line up with the widths set above.
			index = 0;

			// ?u?????????J??
			if (strOrderKbn.equals("Tri")) {

				// In Tri order the Tri column comes first and the Kmk column second; writeRow uses
				// the same test, so both places must change together.
				frame = header.getCellFrame(0, index++);
				frame.print(this.columnStyle, strTriCode);
				frame = header.getCellFrame(0, index++);
				frame.print(this.columnStyle, strKmkName);

			} else {

				// In any other order the Kmk column comes first.
				frame = header.getCellFrame(0, index++);
				frame.print(this.columnStyle, strKmkName);
				frame = header.getCellFrame(0, index++);
				frame.print(this.columnStyle, strTriCode);

			}

			// The columns from here on are fixed and do not depend on strOrderKbn.
			frame = header.getCellFrame(0, index++);
			frame.print(this.columnStyle, strDenDate);

			// ?`?[??`????g?p
			frame = header.getCellFrame(0, index++);
			// Number columns 3, 4 and 6 are the cells writeRow fills with two-line text.
			frame.print(this.columnStyle, strDenNo);
			frame = header.getCellFrame(0, index++);
			frame.print(this.columnStyle, strSeiNo);
			frame = header.getCellFrame(0, index++);
			frame.print(this.columnStyle, strArDate);
			frame = header.getCellFrame(0, index++);
			frame.print(this.columnStyle, strKDenNo);
			frame = header.getCellFrame(0, index++);
			// Narrow 0.8 cm currency column; each row's foreign currency and the key currency are
			// stacked in it.
			frame.print(this.columnStyle, strCurName);
			frame = header.getCellFrame(0, index++);
			// Four amount columns follow, each 2.65 cm wide.
			frame.print(this.columnStyle, strSKin);
			frame = header.getCellFrame(0, index++);
			frame.print(this.columnStyle, strKKin);
			frame = header.getCellFrame(0, index++);
			frame.print(this.columnStyle, strKin);
			frame = header.getCellFrame(0, index++);
			frame.print(this.columnStyle, strYan);

		} else {

			// ???????????????????
			jcPageTable = new JCPageTable(jcDocument, 13, new JCUnit.Measure(JCUnit.CM, 2.12));

			// The 13 widths add up to 27.5 cm, while the default given to the constructor is 2.12
			// cm × 13 = 27.56 cm.
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.25));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.25));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.4));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.66));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.66));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.55));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.5));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.6));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.88));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 0.8));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.65));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.65));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.65));

			// ?O???C??
			jcPageTable.setEdgeBorders(this.boldLineStyle);
			// The border setup and the caption header are the same as in the TYPE_TABLE_DT layout.
			jcPageTable.setHeaderBorder(this.boldLineStyle);
			JCPageTable header = jcPageTable.createHeaders();

			JCFrame frame = null;
			index = 0;

			// ?u?????????J??
			if (strOrderKbn.equals("Tri")) {

				// The Tri/Kmk column order follows the same strOrderKbn rule as the other layout
				// and as writeRow.
				frame = header.getCellFrame(0, index++);
				frame.print(this.columnStyle, strTriCode);
				frame = header.getCellFrame(0, index++);
				frame.print(this.columnStyle, strKmkName);

			} else {

				frame = header.getCellFrame(0, index++);
				frame.print(this.columnStyle, strKmkName);
				frame = header.getCellFrame(0, index++);
				frame.print(this.columnStyle, strTriCode);

			}

			frame = header.getCellFrame(0, index++);
			frame.print(this.columnStyle, strDenDate);

			// ?`?[??`????g?p
			frame = header.getCellFrame(0, index++);
			frame.print(this.columnStyle, strDenNo);
			frame = header.getCellFrame(0, index++);
			frame.print(this.columnStyle, strSeiNo);
			frame = header.getCellFrame(0, index++);
			// These two text columns exist only in this layout and are filled from row columns 30
			// and 29.
			frame.print(this.columnStyle, strTek);
			frame = header.getCellFrame(0, index++);
			frame.print(this.columnStyle, strEmpName);
			frame = header.getCellFrame(0, index++);
			frame.print(this.columnStyle, strArDate);
			frame = header.getCellFrame(0, index++);
			frame.print(this.columnStyle, strKDenNo);
			frame = header.getCellFrame(0, index++);
			frame.print(this.columnStyle, strCurName);
			frame = header.getCellFrame(0, index++);
			frame.print(this.columnStyle, strSKin);
			frame = header.getCellFrame(0, index++);
			frame.print(this.columnStyle, strKKin);
			frame = header.getCellFrame(0, index++);
			// Only three amount columns here: the caption strKin has no column in this layout.
			frame.print(this.columnStyle, strYan);

		}
	}

	/**
	 * ?e????ϐ???????s???????B
	 * 
	 * @param nRowNum
	 * @param rowData
	 * @param isTriChanged
	 * @param isKmkChanged
	 * @param isEnter
	 * @throws EndOfFrameException
	 */
	private void writeRow(int nRowNum, List rowData, boolean isTriChanged, boolean isKmkChanged, boolean isEnter)
			throws EndOfFrameException {

		// ?i??2?j???s???m?F????
		if (row + 2 > maxCount) {

			// ???????
			if (jcPageTable != null) {
				flow.print(jcPageTable);
				flow.newPage();
				row = 0;

				// The caller's index is stale after the break, so it is reset to match row.
				nRowNum = 0;
			}

			// ?y?[?W????????????
			makePageTitle(flow);

			/********************************
			 * ????????????????
			 ********************************/
			makeDetailTable();
		}

		// ??????????
		int fDigit = Util.avoidNullAsInt(rowData.get(31));

		// Each record takes two table lines: spans merge the middle columns over both lines, while
		// code, name, currency and amount columns use separate top and bottom cells.
		if (type == TYPE_TABLE_DT) {

			// ?s?̌?????????
			jcPageTable.spanCells(nRowNum, 2, 2, 1); // ?`?[????
			// For TYPE_TABLE_DT, columns 2 to 6 are merged over the record's two lines.
			jcPageTable.spanCells(nRowNum, 3, 2, 1); // ?`?[?ԍ?
			jcPageTable.spanCells(nRowNum, 4, 2, 1); // ?????ԍ?
			jcPageTable.spanCells(nRowNum, 5, 2, 1); // ?????
			jcPageTable.spanCells(nRowNum, 6, 2, 1); // ?̎???ԍ?

			String strTriCode1 = Util.avoidNull(rowData.get(6));
			// The name is cut to its first DT_NAME_CUT characters before printing.
			String strTriName = this.cutString(Util.avoidNull(rowData.get(7)), DT_NAME_CUT);

			String strKmkCode = Util.avoidNull(rowData.get(13));
			String strKmkName1 = this.cutString(Util.avoidNull(rowData.get(14)), DT_NAME_CUT);

			String strDenDate1 = null;
			String strDenNo1 = null;
			String strSeiNo1 = null;
			String strArDate1 = null;

			// When row column 17 is "32", the date, the two numbers and the receivable date are
			// printed blank, while codes, currency and amounts are still printed.
			if (Util.avoidNull(rowData.get(17)).equals("32")) {
				strDenDate1 = "";
				strDenNo1 = "";
				strSeiNo1 = "";
				strArDate1 = "";
			} else {
				strDenDate1 = formatDate(Util.avoidNull(rowData.get(8)));
				strDenNo1 = Util.avoidNull(rowData.get(9));
				strSeiNo1 = Util.avoidNull(rowData.get(11));
				strArDate1 = formatDate(Util.avoidNull(rowData.get(12)));
			}

			String strKDenNo1 = Util.avoidNull(rowData.get(16));
			// The bottom line of the currency column always shows keyCurr.
			String strLCurName = keyCurr;
			String strCurName1 = Util.avoidNull(rowData.get(18));
			// Despite their names these hold numbers: the odd columns 19 to 25 are in the row's
			// currency and the even columns 20 to 26 are in the key currency.
			double strSInKin = toDouble(rowData.get(19));
			double strSKin1 = toDouble(rowData.get(20));
			double strKInKin = toDouble(rowData.get(21));
			double strKKin1 = toDouble(rowData.get(22));
			double strInKin = toDouble(rowData.get(23));
			double strKin1 = toDouble(rowData.get(24));
			double strInYan = toDouble(rowData.get(25));
			double strYan1 = toDouble(rowData.get(26));

			int index = 0;
			// ?u?????????J??
			if (strOrderKbn.equals("Tri")) {

				// The outer Tri code and name are printed only on a Tri or department change;
				// otherwise blank cells keep the grid. A page break taken inside this method does
				// not set these flags, so it does not reprint the codes by itself.
				if (isTriChanged || isEnter) {
					jcPageTable.printToCell(nRowNum, index, this.leftStyle, strTriCode1);
					// Blanking the bottom border of the top cell makes the code and name look like
					// one two-line cell.
					jcPageTable.getCell(nRowNum, index).setBottomBorderStyle(JCDrawStyle.BLANK);
					jcPageTable.printToCell(nRowNum + 1, index++, this.leftStyle, strTriName);
				} else {

					jcPageTable.printToCell(nRowNum, index, this.leftStyle, "");
					jcPageTable.getCell(nRowNum, index).setBottomBorderStyle(JCDrawStyle.BLANK);
					jcPageTable.printToCell(nRowNum + 1, index++, this.leftStyle, "");
				}

				// The inner Kmk code is also reprinted when the outer Tri changes, so each new Tri
				// block shows its first Kmk.
				if (isKmkChanged || isTriChanged || isEnter) {
					jcPageTable.printToCell(nRowNum, index, this.leftStyle, strKmkCode);
					jcPageTable.getCell(nRowNum, index).setBottomBorderStyle(JCDrawStyle.BLANK);
					jcPageTable.printToCell(nRowNum + 1, index++, this.leftStyle, strKmkName1);
				} else {
					jcPageTable.printToCell(nRowNum, index, this.leftStyle, "");
					jcPageTable.getCell(nRowNum, index).setBottomBorderStyle(JCDrawStyle.BLANK);
					jcPageTable.printToCell(nRowNum + 1, index++, this.leftStyle, "");
				}

			} else {

				// In any order other than "Tri", Kmk is the outer column and follows only Kmk and
				// department changes.
				if (isKmkChanged || isEnter) {
					jcPageTable.printToCell(nRowNum, index, this.leftStyle, strKmkCode);
					jcPageTable.getCell(nRowNum, index).setBottomBorderStyle(JCDrawStyle.BLANK);
					jcPageTable.printToCell(nRowNum + 1, index++, this.leftStyle, strKmkName1);
				} else {
					jcPageTable.printToCell(nRowNum, index, this.leftStyle, "");
					jcPageTable.getCell(nRowNum, index).setBottomBorderStyle(JCDrawStyle.BLANK);
					jcPageTable.printToCell(nRowNum + 1, index++, this.leftStyle, "");
				}

				// The inner Tri column is reprinted whenever the outer Kmk changes.
				if (isTriChanged || isKmkChanged || isEnter) {
					jcPageTable.printToCell(nRowNum, index, this.leftStyle, strTriCode1);
					jcPageTable.getCell(nRowNum, index).setBottomBorderStyle(JCDrawStyle.BLANK);
					jcPageTable.printToCell(nRowNum + 1, index++, this.leftStyle, strTriName);
				} else {

					jcPageTable.printToCell(nRowNum, index, this.leftStyle, "");
					jcPageTable.getCell(nRowNum, index).setBottomBorderStyle(JCDrawStyle.BLANK);
					jcPageTable.printToCell(nRowNum + 1, index++, this.leftStyle, "");
				}

			}

			// The date cell is merged over both lines and centred.
			jcPageTable.printToCell(nRowNum, index++, this.centerStyle, strDenDate1);

			// Voucher numbers are passed through StringUtil.leftBX and appendLineSeparator before
			// going into the merged two-line cell.
			jcPageTable.printToCell(nRowNum, index++, this.leftStyle,
					StringUtil.appendLineSeparator(20, StringUtil.leftBX(strDenNo1, 40)));

			jcPageTable.printToCell(nRowNum, index++, this.leftStyle,
					StringUtil.appendLineSeparator(20, StringUtil.leftBX(strSeiNo1, 40)));

			jcPageTable.printToCell(nRowNum, index++, this.centerStyle, strArDate1);

			jcPageTable.printToCell(nRowNum, index++, this.leftStyle,
					StringUtil.appendLineSeparator(20, StringUtil.leftBX(strKDenNo1, 40)));

			// ?e???????????????????e??????????????
			if (strCurName1.equals(strLCurName)) {

				// A key-currency record leaves the top line empty and prints keyCurr and the
				// key-currency amounts on the bottom line, formatted with digit.
				jcPageTable.printToCell(nRowNum, index, this.centerStyle, "");
				jcPageTable.printToCell(nRowNum + 1, index++, this.centerStyle, strLCurName);

				jcPageTable.printToCell(nRowNum, index, this.rightStyle, "");
				jcPageTable.printToCell(nRowNum + 1, index++, this.rightStyle, NumberFormatUtil.formatNumber(strSKin1,
						digit));

				jcPageTable.printToCell(nRowNum, index, this.rightStyle, "");
				jcPageTable.printToCell(nRowNum + 1, index++, this.rightStyle, NumberFormatUtil.formatNumber(strKKin1,
						digit));

				jcPageTable.printToCell(nRowNum, index, this.rightStyle, "");
				jcPageTable.printToCell(nRowNum + 1, index++, this.rightStyle, NumberFormatUtil.formatNumber(strKin1,
						digit));

				jcPageTable.printToCell(nRowNum, index, this.rightStyle, "");
				jcPageTable.printToCell(nRowNum + 1, index++, this.rightStyle, NumberFormatUtil.formatNumber(strYan1,
						digit));

			} else {

				// A record in another currency shows that currency and its own amounts on the top
				// line, formatted with the row's fDigit, and the key-currency equivalents on the
				// bottom line.
				jcPageTable.printToCell(nRowNum, index, this.centerStyle, strCurName1);
				jcPageTable.printToCell(nRowNum + 1, index++, this.centerStyle, strLCurName);

				jcPageTable.printToCell(nRowNum, index, this.rightStyle, NumberFormatUtil.formatNumber(strSInKin,
						fDigit));
				jcPageTable.printToCell(nRowNum + 1, index++, this.rightStyle, NumberFormatUtil.formatNumber(strSKin1,
						digit));

				jcPageTable.printToCell(nRowNum, index, this.rightStyle, NumberFormatUtil.formatNumber(strKInKin,
						fDigit));
				jcPageTable.printToCell(nRowNum + 1, index++, this.rightStyle, NumberFormatUtil.formatNumber(strKKin1,
						digit));

				jcPageTable.printToCell(nRowNum, index, this.rightStyle, NumberFormatUtil.formatNumber(strInKin, fDigit));
				jcPageTable.printToCell(nRowNum + 1, index++, this.rightStyle, NumberFormatUtil.formatNumber(strKin1,
						digit));

				jcPageTable.printToCell(nRowNum, index, this.rightStyle, NumberFormatUtil.formatNumber(strInYan, fDigit));
				jcPageTable.printToCell(nRowNum + 1, index++, this.rightStyle, NumberFormatUtil.formatNumber(strYan1,
						digit));
			}
		} else {

			// ?s?̌?????????
			jcPageTable.spanCells(nRowNum, 2, 2, 1); // ?`?[????
			// This layout merges columns 2 to 8 over the two lines, two more than TYPE_TABLE_DT
			// because of the extra text columns.
			jcPageTable.spanCells(nRowNum, 3, 2, 1); // ?`?[?ԍ?
			jcPageTable.spanCells(nRowNum, 4, 2, 1); // ?????ԍ?
			jcPageTable.spanCells(nRowNum, 5, 2, 1); // ?????
			jcPageTable.spanCells(nRowNum, 6, 2, 1); // ?e???
			jcPageTable.spanCells(nRowNum, 7, 2, 1); // ?o??S????
			jcPageTable.spanCells(nRowNum, 8, 2, 1); // ?̎???ԍ?

			String strTriCode1 = Util.avoidNull(rowData.get(6));
			// Names are cut to LIST_NAME_CUT characters in this layout.
			String strTriName = this.cutString(Util.avoidNull(rowData.get(7)), LIST_NAME_CUT);

			String strKmkCode = Util.avoidNull(rowData.get(13));
			String strKmkName1 = this.cutString(Util.avoidNull(rowData.get(14)), LIST_NAME_CUT);

			String strDenDate1 = null;
			String strDenNo1 = null;
			String strSeiNo1 = null;
			String strTek1 = null;
			String strEmpName1 = null;
			String strArDate1 = null;

			// The same "32" test also blanks the two extra text columns.
			if (Util.avoidNull(rowData.get(17)).equals("32")) {
				strDenDate1 = "";
				strDenNo1 = "";
				strSeiNo1 = "";
				strTek1 = "";
				strEmpName1 = "";
				strArDate1 = "";
			} else {
				strDenDate1 = formatDate(Util.avoidNull(rowData.get(8)));
				strDenNo1 = Util.avoidNull(rowData.get(9));
				strSeiNo1 = Util.avoidNull(rowData.get(11));
				// Column 30 text fills the fourth merged column and column 29 text the fifth, each
				// cut to LIST_CONTENT_CUT characters.
				strTek1 = this.cutString(Util.avoidNull(rowData.get(30)), LIST_CONTENT_CUT);
				strEmpName1 = this.cutString(Util.avoidNull(rowData.get(29)), LIST_CONTENT_CUT);
				strArDate1 = formatDate(Util.avoidNull(rowData.get(12)));
			}

			String strKDenNo1 = Util.avoidNull(rowData.get(16));
			String strLCurName = keyCurr;
			String strCurName1 = Util.avoidNull(rowData.get(18));
			double strSInKin = toDouble(rowData.get(19));
			double strSKin1 = toDouble(rowData.get(20));
			double strKInKin = toDouble(rowData.get(21));
			double strKKin1 = toDouble(rowData.get(22));
			// Row columns 23 and 24 are not read in this layout, matching its three amount
			// columns.
			double strInYan = toDouble(rowData.get(25));
			double strYan1 = toDouble(rowData.get(26));

			int index = 0;

			// ?u?????????J??
			if (strOrderKbn.equals("Tri")) {

				// Code suppression works as in the TYPE_TABLE_DT branch: the outer Tri column
				// follows Tri and department changes.
				if (isTriChanged || isEnter) {
					jcPageTable.printToCell(nRowNum, index, this.leftStyle, strTriCode1);
					jcPageTable.getCell(nRowNum, index).setBottomBorderStyle(JCDrawStyle.BLANK);
					jcPageTable.printToCell(nRowNum + 1, index++, this.leftStyle, strTriName);
				} else {

					jcPageTable.printToCell(nRowNum, index, this.leftStyle, "");
					jcPageTable.getCell(nRowNum, index).setBottomBorderStyle(JCDrawStyle.BLANK);
					jcPageTable.printToCell(nRowNum + 1, index++, this.leftStyle, "");
				}

				// The inner Kmk column also follows Tri changes.
				if (isKmkChanged || isTriChanged || isEnter) {
					jcPageTable.printToCell(nRowNum, index, this.leftStyle, strKmkCode);
					jcPageTable.getCell(nRowNum, index).setBottomBorderStyle(JCDrawStyle.BLANK);
					jcPageTable.printToCell(nRowNum + 1, index++, this.leftStyle, strKmkName1);
				} else {
					jcPageTable.printToCell(nRowNum, index, this.leftStyle, "");
					jcPageTable.getCell(nRowNum, index).setBottomBorderStyle(JCDrawStyle.BLANK);
					jcPageTable.printToCell(nRowNum + 1, index++, this.leftStyle, "");
				}

			} else {

				// In any order other than "Tri", the outer Kmk column follows Kmk and department
				// changes.
				if (isKmkChanged || isEnter) {
					jcPageTable.printToCell(nRowNum, index, this.leftStyle, strKmkCode);
					jcPageTable.getCell(nRowNum, index).setBottomBorderStyle(JCDrawStyle.BLANK);
					jcPageTable.printToCell(nRowNum + 1, index++, this.leftStyle, strKmkName1);
				} else {
					jcPageTable.printToCell(nRowNum, index, this.leftStyle, "");
					jcPageTable.getCell(nRowNum, index).setBottomBorderStyle(JCDrawStyle.BLANK);
					jcPageTable.printToCell(nRowNum + 1, index++, this.leftStyle, "");
				}

				// The inner Tri column also follows Kmk changes.
				if (isTriChanged || isKmkChanged || isEnter) {
					jcPageTable.printToCell(nRowNum, index, this.leftStyle, strTriCode1);
					jcPageTable.getCell(nRowNum, index).setBottomBorderStyle(JCDrawStyle.BLANK);
					jcPageTable.printToCell(nRowNum + 1, index++, this.leftStyle, strTriName);
				} else {

					jcPageTable.printToCell(nRowNum, index, this.leftStyle, "");
					jcPageTable.getCell(nRowNum, index).setBottomBorderStyle(JCDrawStyle.BLANK);
					jcPageTable.printToCell(nRowNum + 1, index++, this.leftStyle, "");
				}
			}

			// Merged date cell, followed by the number columns and the two text columns.
			jcPageTable.printToCell(nRowNum, index++, this.centerStyle, strDenDate1);

			jcPageTable.printToCell(nRowNum, index++, this.leftStyle,
					StringUtil.appendLineSeparator(20, StringUtil.leftBX(strDenNo1, 40)));

			jcPageTable.printToCell(nRowNum, index++, this.leftStyle,
					StringUtil.appendLineSeparator(20, StringUtil.leftBX(strSeiNo1, 40)));

			// The StringUtil line-length arguments differ by one between the two text columns (10
			// and 9), while both caps are LIST_CONTENT_CUT × 2 = 20.
			jcPageTable.printToCell(nRowNum, index++, this.leftStyle, StringUtil.appendLineSeparator(LIST_CONTENT_CUT, StringUtil
					.leftBX(strTek1, LIST_CONTENT_CUT * 2)));
			jcPageTable.printToCell(nRowNum, index++, this.leftStyle, StringUtil.appendLineSeparator(LIST_CONTENT_CUT - 1,
					StringUtil.leftBX(strEmpName1, LIST_CONTENT_CUT * 2)));

			jcPageTable.printToCell(nRowNum, index++, this.centerStyle, strArDate1);
			jcPageTable.printToCell(nRowNum, index++, this.leftStyle,
					StringUtil.appendLineSeparator(20, StringUtil.leftBX(strKDenNo1, 40)));

			// ?e???????????????????e??????????????
			if (strCurName1.equals(strLCurName)) {

				// A key-currency record shows keyCurr on the bottom line with the three
				// key-currency amounts and a blank top line.
				jcPageTable.printToCell(nRowNum, index, this.centerStyle, "");
				jcPageTable.printToCell(nRowNum + 1, index++, this.centerStyle, strLCurName);

				jcPageTable.printToCell(nRowNum, index, this.rightStyle, "");
				jcPageTable.printToCell(nRowNum + 1, index++, this.rightStyle, NumberFormatUtil.formatNumber(strSKin1,
						digit));

				jcPageTable.printToCell(nRowNum, index, this.rightStyle, "");
				jcPageTable.printToCell(nRowNum + 1, index++, this.rightStyle, NumberFormatUtil.formatNumber(strKKin1,
						digit));

				jcPageTable.printToCell(nRowNum, index, this.rightStyle, "");
				jcPageTable.printToCell(nRowNum + 1, index++, this.rightStyle, NumberFormatUtil.formatNumber(strYan1,
						digit));

			} else {

				// A record in another currency stacks its own amounts, using fDigit, over the
				// key-currency amounts, using digit.
				jcPageTable.printToCell(nRowNum, index, this.centerStyle, strCurName1);
				jcPageTable.printToCell(nRowNum + 1, index++, this.centerStyle, strLCurName);

				jcPageTable.printToCell(nRowNum, index, this.rightStyle, NumberFormatUtil.formatNumber(strSInKin,
						fDigit));
				jcPageTable.printToCell(nRowNum + 1, index++, this.rightStyle, NumberFormatUtil.formatNumber(strSKin1,
						digit));

				jcPageTable.printToCell(nRowNum, index, this.rightStyle, NumberFormatUtil.formatNumber(strKInKin,
						fDigit));
				jcPageTable.printToCell(nRowNum + 1, index++, this.rightStyle, NumberFormatUtil.formatNumber(strKKin1,
						digit));

				jcPageTable.printToCell(nRowNum, index, this.rightStyle, NumberFormatUtil.formatNumber(strInYan, fDigit));
				jcPageTable.printToCell(nRowNum + 1, index++, this.rightStyle, NumberFormatUtil.formatNumber(strYan1,
						digit));
			}
		}

		// ???ԍs????????
		row = row + 2;
	}

	/**
	 * ??????e???????o?S???ʍ??E?`?[???????ȈO?????????????s
	 * 
	 * @param nRowNum
	 * @param jFlg
	 * @param list
	 * @throws EndOfFrameException
	 */
	private void writeCountRow(int nRowNum, String jFlg, List<CountCurNumList> list) throws EndOfFrameException {

		// ?i??2?j???s???m?F????
		if (row + list.size() > maxCount) {

			// ???????
			if (jcPageTable != null) {
				flow.print(jcPageTable);
				flow.newPage();
				row = 0;

				// The index passed in is reset so the block starts at the top of the new detail
				// table.
				nRowNum = 0;
			}

			// ?y?[?W????????????
			makePageTitle(flow);

			/********************************
			 * ????????????????
			 ********************************/
			makeDetailTable();
		}

		// ?\??i??e?????s
		if (type == TYPE_TABLE_DT) {

			// Columns 0 to 5 are merged down all subtotal lines, leaving one empty block to the
			// left of the label.
			jcPageTable.spanCells(nRowNum, 0, list.size(), 1); // ??????`?[??????
			jcPageTable.spanCells(nRowNum, 1, list.size(), 1); // ? ??????`?[????
			jcPageTable.spanCells(nRowNum, 2, list.size(), 1); // ???`?[????
			jcPageTable.spanCells(nRowNum, 3, list.size(), 1); // ?`?[?ԍ?
			jcPageTable.spanCells(nRowNum, 4, list.size(), 1); // ?????ԍ?
			// Column 5 is merged over the block too, so the label in column 6 sits next to one
			// tall empty cell.
			jcPageTable.spanCells(nRowNum, 5, list.size(), 1);

			String strJFlg = null;

			// The label is built from fixed words around a group word; only the Kmk label uses a
			// value set from outside.
			if (jFlg.equals("Tri")) {
				strJFlg = getWord("C01533") + getWord("C02504") + getWord("C01534");
			} else if (jFlg.equals("Kmk")) {
				// The Kmk label uses strKmkName, so it shows the same text as the Kmk column
				// caption.
				strJFlg = getWord("C01533") + strKmkName + getWord("C01899") + getWord("C01534");
			} else if (jFlg.equals("Bmn")) {
				strJFlg = getWord("C01533") + getWord("C02506") + getWord("C01534");
			} else {
				// "Tol" and any other flag value get the fourth label.
				strJFlg = getWord("C01533") + getWord("C01787") + getWord("C01534");
			}

			// Every label cell except the last is blanked with no bottom border, so the column
			// looks like one cell with the label at its foot.
			for (int i = 0; i < list.size() - 1; i++) {
				jcPageTable.printToCell(nRowNum + i, 6, this.leftStyle, "");
				jcPageTable.getCell(nRowNum + i, 6).setBottomBorderStyle(JCDrawStyle.BLANK);
			}

			// The label goes on the last line, which is the key-currency total line.
			jcPageTable.printToCell(nRowNum + list.size() - 1, 6, this.rightStyle, strJFlg);

			// Foreign-currency lines start at element 1 and print from the block's first line. For
			// [key, USD, EUR], USD goes on line nRowNum, EUR on nRowNum+1 and the key total on
			// nRowNum+2.
			for (int i = 1; i < list.size(); i++) {

				CountCurNumList countCurNumList = list.get(i);
				// Each currency line uses the decimals recorded from row column 31 when that
				// currency was first added.
				int fDigit = countCurNumList.getFDigit();
				jcPageTable.printToCell(nRowNum + i - 1, 7, centerStyle, Util.avoidNull(countCurNumList.getStrCur()));

				jcPageTable.printToCell(nRowNum + i - 1, 8, rightStyle, NumberFormatUtil.formatNumber(countCurNumList
						.getDSInKin(), fDigit));

				jcPageTable.printToCell(nRowNum + i - 1, 9, rightStyle, NumberFormatUtil.formatNumber(countCurNumList
						.getDKInKin(), fDigit));

				jcPageTable.printToCell(nRowNum + i - 1, 10, rightStyle, NumberFormatUtil.formatNumber(countCurNumList
						.getDInKin(), fDigit));

				jcPageTable.printToCell(nRowNum + i - 1, 11, rightStyle, NumberFormatUtil.formatNumber(countCurNumList
						.getDInYan(), fDigit));
			}

			// Element 0 is printed last, on the final line of the block, whatever its position in
			// the list.
			int i = list.size() - 1;
			CountCurNumList countCurNumList = list.get(0);

			// The key line prints keyCurr and element 0's key-currency totals formatted with
			// digit; element 0's own-currency fields are not shown.
			jcPageTable.printToCell(nRowNum + i, 7, centerStyle, keyCurr);

			jcPageTable.printToCell(nRowNum + i, 8, rightStyle, NumberFormatUtil.formatNumber(countCurNumList.getDSKin(),
					digit));

			jcPageTable.printToCell(nRowNum + i, 9, rightStyle, NumberFormatUtil.formatNumber(countCurNumList.getDKKin(),
					digit));

			jcPageTable.printToCell(nRowNum + i, 10, rightStyle, NumberFormatUtil.formatNumber(countCurNumList.getDKin(),
					digit));

			jcPageTable.printToCell(nRowNum + i, 11, rightStyle, NumberFormatUtil.formatNumber(countCurNumList.getDYan(),
					digit));

		} else {

			// The 13-column layout merges columns 0 to 7, so the label moves to column 8.
			jcPageTable.spanCells(nRowNum, 0, list.size(), 1); // ??????`?[??????
			jcPageTable.spanCells(nRowNum, 1, list.size(), 1); // ? ??????`?[????
			jcPageTable.spanCells(nRowNum, 2, list.size(), 1); // ???`?[????
			jcPageTable.spanCells(nRowNum, 3, list.size(), 1); // ?`?[?ԍ?
			jcPageTable.spanCells(nRowNum, 4, list.size(), 1); // ?????ԍ?
			jcPageTable.spanCells(nRowNum, 5, list.size(), 1);
			jcPageTable.spanCells(nRowNum, 6, list.size(), 1);
			jcPageTable.spanCells(nRowNum, 7, list.size(), 1);

			String strJFlg = null;

			if (jFlg.equals("Tri")) {
				strJFlg = getWord("C01533") + getWord("C02504") + getWord("C01534");
			} else if (jFlg.equals("Kmk")) {
				strJFlg = getWord("C01533") + strKmkName + getWord("C01899") + getWord("C01534");
			} else if (jFlg.equals("Bmn")) {
				strJFlg = getWord("C01533") + getWord("C02506") + getWord("C01534");
			} else {
				strJFlg = getWord("C01533") + getWord("C01787") + getWord("C01534");
			}

			// The label column is blanked above the last line, as in the other layout.
			for (int i = 0; i < list.size() - 1; i++) {
				jcPageTable.printToCell(nRowNum + i, 8, this.leftStyle, "");
				jcPageTable.getCell(nRowNum + i, 8).setBottomBorderStyle(JCDrawStyle.BLANK);
			}

			jcPageTable.printToCell(nRowNum + list.size() - 1, 8, rightStyle, strJFlg);

			// Currency lines fill columns 9 to 12, with no column for the in-currency DInKin
			// total.
			for (int i = 1; i < list.size(); i++) {

				CountCurNumList countCurNumList = list.get(i);
				int fDigit = countCurNumList.getFDigit();
				jcPageTable.printToCell(nRowNum + i - 1, 9, centerStyle, Util.avoidNull(countCurNumList.getStrCur()));

				jcPageTable.printToCell(nRowNum + i - 1, 10, rightStyle, NumberFormatUtil.formatNumber(countCurNumList
						.getDSInKin(), fDigit));

				jcPageTable.printToCell(nRowNum + i - 1, 11, rightStyle, NumberFormatUtil.formatNumber(countCurNumList
						.getDKInKin(), fDigit));

				jcPageTable.printToCell(nRowNum + i - 1, 12, rightStyle, NumberFormatUtil.formatNumber(countCurNumList
						.getDInYan(), fDigit));
			}

			// The key-currency line is again the last line of the block.
			int i = list.size() - 1;
			CountCurNumList countCurNumList = list.get(0);

			jcPageTable.printToCell(nRowNum + i, 9, centerStyle, keyCurr);

			jcPageTable.printToCell(nRowNum + i, 10, rightStyle, NumberFormatUtil.formatNumber(countCurNumList.getDSKin(),
					digit));

			jcPageTable.printToCell(nRowNum + i, 11, rightStyle, NumberFormatUtil.formatNumber(countCurNumList.getDKKin(),
					digit));

			// DKin of element 0 is accumulated but not printed in this layout.
			jcPageTable.printToCell(nRowNum + i, 12, rightStyle, NumberFormatUtil.formatNumber(countCurNumList.getDYan(),
					digit));

		}

		// row advances by one line per list element, matching the lines just written.
		row = row + list.size();
	}

	/**
	 * ???t?̔N???\?L????
	 * 
	 * @param dateYMDHMS
	 */
	private String formatDate(String dateYMDHMS) {

		String dateYMD = "";

		try {
			// The value is parsed by DateUtil and formatted back to a year-month-day string.
			dateYMD = DateUtil.toYMDString(DateUtil.toYMDDate(dateYMDHMS));
		} catch (ParseException e) {
			// Text that cannot be parsed prints as an empty cell instead of stopping the report.
			dateYMD = "";
		}

		return dateYMD;
	}

	/**
	 * ??????
	 * 
	 * @param cmpName
	 */
	public void setCmpName(String cmpName) {
		// Printed in the title table's merged company cell on every page.
		this.cmpName = cmpName;
	}

	public void setKMKName(String kmkName) {
		// Sets the text used for both the Kmk column caption and the Kmk subtotal label; call it
		// before createDocument.
		this.strKmkName = kmkName;
	}

	/**
	 * ???????
	 * 
	 * @param fromDay
	 */
	public void setFromDay(String fromDay) {
		// Printed in the title table between full-width parentheses.
		this.fromDay = fromDay;
	}

	/**
	 * ???\???????Ζ????????
	 * 
	 * @param orgCode
	 */
	public void setOrgCode(String orgCode) {
		// Printed after the organisation label on every page title.
		this.orgCode = orgCode;
	}

	/**
	 * ????????????????
	 * 
	 * @param isIncDownDept
	 */
	public void setIsIncludeDownDept(boolean isIncDownDept) {
		// Chooses between the include and not-include labels on the title line.
		this.isIncDownDept = isIncDownDept;
	}

	/**
	 * ?o?^?????^?\??
	 * 
	 * @param isIncludeEntry
	 */
	public void setisIncludeEntry(boolean isIncludeEntry) {
		// Adds the entry label to the title line, but only in the TYPE_TABLE_DT layout.
		this.isIncludeEntry = isIncludeEntry;
	}

	/**
	 * ?????????^?\??
	 * 
	 * @param isIncludeApprove
	 */
	public void setisIncludeApprove(boolean isIncludeApprove) {
		// Adds the approval label to the title line, but only in the TYPE_TABLE_DT layout.
		this.isIncludeApprove = isIncludeApprove;
	}

	/**
	 * ????????????????????
	 * 
	 * @param processDate
	 */
	public void setProcessDate(String processDate) {
		// Printed unchanged in the title table under the processing-date label.
		this.processDate = processDate;
	}

	/**
	 * ???????Ζ???????????????????
	 * 
	 * @param time
	 */
	public void setTime(String time) {
		// Printed unchanged in the title table under the time label.
		this.time = time;
	}

	/**
	 * ??????
	 * 
	 * @param strOrderKbn
	 */
	public void setOrderKbn(String strOrderKbn) {
		// "Tri" puts the Tri group outside the Kmk group, and "Kmk" the reverse. createDocument
		// calls equals on this value, so it must be set to a non-null value before createDocument.
		this.strOrderKbn = strOrderKbn;
	}

	/**
	 * ?????l????
	 * 
	 * @param keyCurr
	 */
	public void setKeyCurr(String keyCurr) {
		// Compared by exact string equality with row column 18 to decide whether a row is in the
		// key currency, and used as the label of every element 0.
		this.keyCurr = keyCurr;
	}

	/**
	 * ?????????????
	 * 
	 * @param digit
	 */
	public void setDigit(int digit) {
		// Decimal places for every key-currency amount, both in detail rows and in subtotal lines.
		this.digit = digit;
	}

	/**
	 * 文字列の先頭からN文字を取得
	 * 
	 * @param importString
	 * @param maxLength
	 * @return 指定サイズ以内の文字列
	 */
	private String cutString(String importString, int maxLength) {

		String returnString = "";

		// A limit of 0 returns an empty string.
		if (maxLength == 0) {
			return returnString;
		}

		// A null input also returns an empty string.
		if (importString == null) {
			return returnString;
		}

		int importLength = importString.length();

		// Strings no longer than the limit are returned unchanged.
		if (importLength <= maxLength) {
			return importString;
		}

		// Keeps the first maxLength characters; for example, "ABCDEFGHIJK" with 9 gives
		// "ABCDEFGHI".
		returnString = importString.substring(0, maxLength);

		return returnString;

	}

	/**
	 * ???l??????????b?c?a?k??????
	 * 
	 * @param strNumber
	 */
	private double toDouble(Object strNumber) {
		// A null or empty string counts as zero, so missing amounts add nothing to the totals.
		if (strNumber == null || strNumber.equals("")) {
			return 0.0;
		} else {
			try {
				String temp = strNumber.toString().trim();
				// Thousands separators are removed before parsing, so "1,234.50" becomes 1234.5.
				temp = temp.replace(",", "");
				return Double.parseDouble(temp);
			} catch (Exception e) {
				// Any value that still fails to parse, including text of spaces only, is treated
				// as 0.0 instead of stopping the report.
				return 0.0;
			}
		}
	}
	
}
