/*
 * Builds a paged payment-slip PDF from a list of rows, where each row is a List read by fixed
 * index positions. getBaseDocument walks the rows in order and opens a new slip block when any
 * remembered key value changes or the page's detail count reaches maxCount. Each block prints a
 * title table, an address header, two summary tables and a detail table, and writeRow then fills
 * the detail table one row at a time. Every make* builder replaces the shared jcPageTable field,
 * so each table has to be printed into the flow before the next builder runs. The subtotal, the
 * row counter and the remembered keys are instance fields that carry over from one loop iteration
 * to the next.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 支払伝票
 */
public class PaymentDetailSheetReport extends PDFReportBase {

	/** タイトル */
	private String title = "";

	/** ｢支払伝票｣ */
	private String mainTitle = getWord("C02548");

	/** ｢(仮)｣ */
	private String temporary = getWord("C02536");

	/** 仮伝票追加*/
	private String tempTitle = mainTitle + temporary;

	/** ｢〒｣ */
	private String post = "〒";

	/** 支払先ｺｰﾄﾞ */
	private String payeeCode = getWord("C10309");

	/** 振込先 */
	private String transfer = getWord("C02484");

	/** 通貨ｺｰﾄﾞ */
	private String currencyCode = getWord("C00665");

	/** 前月繰越 */
	private String lastMBroughtOver = getWord("C02477");

	/** 当月請求 */
	private String thisMonthBill = getWord("C02478");

	/** 当月相殺 */
	private String thisMOffset = getWord("C02479");

	/** 振込手数料 */
	private String transferExpense = getWord("C02480");

	/** 現金振込 */
	private String cashTransfer = getWord("C02481");

	/** その他 */
	private String strEtc = getWord("C00338");

	/** 翌月繰越 */
	private String nextMBroughtOver = getWord("C02482");

	/** 承認日 */
	private String approDate = getWord("C00598");

	/** 伝票番号 */
	private String slipNo = getWord("C00605");

	/** 概要 */
	private String outLine = getWord("C00384");

	/** 請求書No */
	private String invoiceNo = getWord("C01708");

	/** 金額 */
	private String amount = getWord("C00123");

	/** 受付No */
	private String acceptanceNo = getWord("C10373");

	/** (預け金) */
	private String deposit = getWord("C02547");

	/** 日支払 */
	private String paymentStyle = getWord("C02483");

	/** 頁No. */
	private String number = getWord("C00410");

	/** 【小計】 */
	private String total = getWord("C01899");

	/** 御中 */
	private String messrs = getWord("C02541");

	// ------------------掲載内容-------------------

	private JCPageTable jcPageTable = null;

	/**
	 * Spacer table that the constructor builds once. The same instance is printed after the
	 * address header and after the second summary table to leave a thin blank gap.
	 */
	private JCPageTable jcSpaceTable = null;

	/** 行 */
	private int row = 0;

	/** 預け金 */
	private String strDeposit = "";

	/** 小数点ケタ数 */
	private int decKetaHead = 0;

	/** 住所1 */
	private String address1 = "";

	/** 住所2 */
	private String address2 = "";

	/** 郵便番号 */
	private String postCode = "";

	/** 支払先名 */
	private String payeeName = "";

	/** 支払先事業所名 */
	private String officeName = "";

	/** 支払者名 */
	private String payerName = "";

	/** その他　*/
	private double etcValue = 0;

	/** 支払先コード情報 */
	private String payeeCodeValue = "";

	/** 銀行名 */
	private String bankName = "";

	/** 支店名 */
	private String branceName = "";

	/** 預金種別 */
	private String depositType = "";

	/** A/C NO */
	private String ActNO = "";

	/** 通貨コード */
	private String currCodeValue = "";

	/** 前月繰越 */
	private double lastMBroughtValue = 0;

	/** 当月請求 */
	private double monthBillValue = 0;

	/** 当月相殺 */
	private double monthOffsetValue = 0;

	/** 振込手数料 */
	private double transferExpValue = 0;

	/** 現金振込 */
	private double cashTransferValue = 0;

	/** 翌月繰越 */
	private double nextMBroughtValue = 0;

	/** 受付No */
	private String acceptanceNoValue = "";

	/** 支払日 */
	private String paymentDate = "";

	// ------------明細項目行-------------------

	/** 明細項目 */
	private double amountTotal = 0;

	/** 明細明細 */
	private double detailAmount = 0;

	/** 変更頁数 */
	private int pageSize = 0;

	// ---------- 改頁用変数 ---------------

	/** 受領番号 */
	private String strAcceptNo = "";

	/** 支払区分 */
	private String strPayDivision = "";

	/** 支払先コード */
	private String strPayeeCode = "";

	/** 支払日付 */
	private String strPaymentDate = "";

	/** 通貨コード */
	private String strCurrCode = "";

	/** 銀行コード */
	private String bankCode = "";

	/** 銀行支店コード */
	private String bankStnCode = "";

	/** 預金種別(全行・振子)判別区分 */
	private String yknNo = "";

	/** 口座情報 */
	private String cbkCode = "";

	/**
	 * 
	 * @param lang
	 * @param isDirect
	 * @throws TException
	 */
	public PaymentDetailSheetReport(String lang, boolean isDirect) throws TException {
		super(lang, isDirect, 2);
		// Builds the spacer here, after the base constructor has run, because makeSpaceTable reads
		// jCdocument.
		makeSpaceTable();
	}

	/**
	 * 基本
	 * @param datas
	 * @return document
	 * @throws TException
	 */
	@Override
	public JCDocument getBaseDocument(List datas) throws TException {

		// フロー
		JCFlow jcFlow = null;

		// Layout calls that overflow a frame throw EndOfFrameException, which is wrapped into a
		// TException at the end of this block.
		try {

			jcFlow = new JCFlow(jCdocument);

			// くっきりと線を引く
			currentStyle.setUnderlining(2);
			// Underlining is set on the shared currentStyle before any table uses it, and it is
			// set again after each newPage so that every page starts with the same style.
			jcFlow.setCurrentTextStyle(currentStyle);

			// 明細頁範囲の設定
			setMaxCount(47);

			// Each element is one detail line that also repeats its slip-level data. Indexes 5,
			// 25, 6, 10, 26, 32, 34, 35 and 7 are the keys that group lines into slips.
			for (int i = 0; i < datas.size(); i++) {

				// 明細ごとのデータ
				List lstRow = (List) datas.get(i);

				// ----------------(1)---改頁判定------------------
				if (!strAcceptNo.equals(lstRow.get(5))
					|| !strPayDivision.equals(lstRow.get(25))
					|| !strPayeeCode.equals(lstRow.get(6))
					|| !strPaymentDate.equals(lstRow.get(10))
					|| !strCurrCode.equals(lstRow.get(26))
					|| !bankCode.equals(lstRow.get(32))
					|| !bankStnCode.equals(lstRow.get(34))
					|| !yknNo.equals(lstRow.get(35))
					|| !cbkCode.equals(lstRow.get(7))
					|| row == maxCount) {
					// ---------------(2)--------------------
					if (!Util.isNullOrEmpty(jcPageTable)) {

						// 明細の最終行見出し
						writeRow(row, lstRow, true);

						// 合計額セット
						// ----- (3) --------
						jcFlow.print(jcPageTable);
						// The subtotal restarts for the new slip only after the old one has been
						// printed, because writeRow just wrote amountTotal into the closing row.
						amountTotal = 0;
						// 変更頁数
						pageSize = maxCount - jcPageTable.getRowCount();
						// 頁の底の枠線を作成
						JCPageTable footTable = makeFootTable(pageSize);
						// ---------- (4) ------------------
						jcFlow.print(footTable);
						// --------(5) --------
						jcFlow.newPage();
						// ---------(6)-------------------
						currentStyle.setUnderlining(2);
						// The style has to be set on the flow again here because newPage begins a
						// fresh page.
						jcFlow.setCurrentTextStyle(currentStyle);

						// 行ゼロクリア
						row = 0;

						// Sets the acceptance number to the new slip's row. The foot table printed
						// just above still used the previous slip's value, which the last
						// iteration had stored.
						acceptanceNoValue = Util.avoidNull(lstRow.get(5));
					}

					// 金額小数点ケタ数
					if (!Util.isNullOrEmpty(lstRow.get(33))) {
						// The header decimal count comes from index 33 and is used by
						// makeInfoTable2 to format the summary amounts. A non-numeric value makes
						// Integer.parseInt throw NumberFormatException.
						decKetaHead = Integer.parseInt(Util.avoidNull(lstRow.get(33)));
					} else {
						// If index 33 is empty, the summary amounts are formatted with no decimal
						// places.
						decKetaHead = 0;
					}
					// 変更判断用データの更新
					strAcceptNo = Util.avoidNull(lstRow.get(5));
					// Stores the new keys so that the following rows of the same slip do not
					// trigger the block above again. avoidNull keeps the stored values non-null,
					// so the equals checks at the top of the loop can be called on them.
					strPayDivision = Util.avoidNull(lstRow.get(25));
					strPayeeCode = Util.avoidNull(lstRow.get(6));
					strPaymentDate = Util.avoidNull(lstRow.get(10));
					strCurrCode = Util.avoidNull(lstRow.get(26));
					bankCode = Util.avoidNull(lstRow.get(32));
					bankStnCode = Util.avoidNull(lstRow.get(34));
					yknNo = Util.avoidNull(lstRow.get(35));
					cbkCode = Util.avoidNull(lstRow.get(7));
					// The payer name is read here instead of in a set*Value method because
					// makeTittleTable prints it next to the title.
					payerName = Util.avoidNull(lstRow.get(27));

					// ------------(7)仮伝票の判別 ----------
					if (Util.isNullOrEmpty(lstRow.get(0))) {
						// ---仮伝票追加title="支払伝票(仮)"
						title = tempTitle;
					} else {
						// title="支払伝票"
						title = mainTitle;
					}

					// 項目タイティルの掲載
					// ----------(8)-----------------
					// ------- (9) -------------
					makeTittleTable();
					// Prints the title table at once, because makeHeaderTable below replaces
					// jcPageTable.
					jcFlow.print(jcPageTable);

					// ヘッダーデータ
					setHeaderValue(lstRow);
					// 項目ヘッダー
					// ----------(10)-----------------
					makeHeaderTable();
					// The header values must be set before makeHeaderTable, since the builder
					// reads the fields and not the row.
					jcFlow.print(jcPageTable);
					// The same spacer instance is printed again at 346.
					jcFlow.print(jcSpaceTable);
					// 1.支払先コード及び引落し日データ
					setInfoTable1Value(lstRow);
					// -------- (11)---------
					makeInfoTable1();
					// The page number in this table comes from jCdocument.getPageCount() while the
					// table is built, so building it after newPage makes it show the new page.
					jcFlow.print(jcPageTable);

					// 2.支払先コード及び引落し日データ -------
					setInofTable2Value(lstRow);
					// ---------(12)---------
					makeInfoTable2();
					// Summary amounts that equal zero are printed as blank cells by
					// makeInfoTable2.
					jcFlow.print(jcPageTable);
					// makeDetailTable then leaves jcPageTable as the detail table, which writeRow
					// fills until the next break or the end of the data.
					jcFlow.print(jcSpaceTable);

					// 明細ヘッダーの作成
					// -------------(13)----------------
					makeDetailTable();
				}

				// 金額小数点ケタ数
				if (!Util.isNullOrEmpty(lstRow.get(33))) {
					// The detail decimal count is set on every row, not only at a break. So when a
					// later break writes the subtotal, that subtotal still uses the previous row's
					// decimal count, because this step for the new row has not run yet.
					int decKeta = Integer.parseInt(Util.avoidNull(lstRow.get(33)));
					// 明細金額小数点ケタ数区
					setDecKetaMesai(decKeta);
				} else {
					// If index 33 is empty, detail amounts get zero decimal places.
					setDecKetaMesai(0);
				}

				// 明細を１枚づつ挿入する
				// ---------註解 --(14)---------------
				writeRow(row, lstRow, false);
				// row is the next free detail-row index. When it reaches maxCount, the next
				// iteration forces a page break even if all the keys are unchanged.
				row++;

				// Keeps the acceptance number of the last written row, so the foot table printed
				// at the next break or at the end shows it.
				acceptanceNoValue = Util.avoidNull(lstRow.get(5));
			}

			// 明細の最終行見出し（〈小計〉）
			writeRow(row, null, true);

			// 明細プリント一枚イアウト
			jcFlow.print(jcPageTable);

			// 明細ループが終わったあと、未入込められていない行に対して、空欄表示をする。
			pageSize = maxCount - jcPageTable.getRowCount();
			// 頁の底の枠線を作成
			JCPageTable footTable = makeFootTable(pageSize);

			jcFlow.print(footTable);

		} catch (EndOfFrameException e) {
			// Turns the layout overflow into the application exception with message code W00112.
			throw new TException(e, "W00112");
		}

		// 作成されたDocumentを返す
		return jCdocument;
	}

	/**
	 * ヘッダーデータをセットする
	 *
	 * @param lstRow
	 */
	private void setHeaderValue(List lstRow) {
		// 〒xxx-yyyy
		postCode = Util.avoidNull(lstRow.get(1));
		// 住所１
		address1 = Util.avoidNull(lstRow.get(2));
		//	住所２
		address2 = Util.avoidNull(lstRow.get(3));
		// 支払先名
		payeeName = Util.avoidNull(lstRow.get(4));
		// 支払先事業所
		officeName = Util.avoidNull(lstRow.get(28));
	}

	/**
	 * 2.支払先コード及び引落し日テータを設定する
	 *
	 * @param lstRow
	 */
	private void setInofTable2Value(List lstRow) {
		// 前月繰越
		if (!Util.isNullOrEmpty(lstRow.get(11))) {
			// Each summary amount is parsed with Double.valueOf, so a non-numeric string throws
			// NumberFormatException. Empty values become 0, which makeInfoTable2 then prints as
			// blank.
			lastMBroughtValue = Double.valueOf(Util.avoidNull(lstRow.get(11)));
		} else {
			lastMBroughtValue = 0;
		}
		// 当月請求
		if (!Util.isNullOrEmpty(lstRow.get(12))) {
			monthBillValue = Double.valueOf(Util.avoidNull(lstRow.get(12)));
		} else {
			monthBillValue = 0;
		}
		// 当月相殺(-)
		if (!Util.isNullOrEmpty(lstRow.get(13))) {
			monthOffsetValue = Double.valueOf(Util.avoidNull(lstRow.get(13)));
		} else {
			monthOffsetValue = 0;
		}
		// 振込手数料
		if (!Util.isNullOrEmpty(lstRow.get(15))) {
			transferExpValue = Double.valueOf(Util.avoidNull(lstRow.get(15)));
		} else {
			transferExpValue = 0;
		}
		// 現金
		if (!Util.isNullOrEmpty(lstRow.get(16))) {
			cashTransferValue = Double.valueOf(Util.avoidNull(lstRow.get(16)));
		} else {
			cashTransferValue = 0;
		}
		// 翌月繰越
		if (!Util.isNullOrEmpty(lstRow.get(18))) {
			nextMBroughtValue = Double.valueOf(Util.avoidNull(lstRow.get(18)));
		} else {
			nextMBroughtValue = 0;
		}
		// その他
		if (!Util.isNullOrEmpty(lstRow.get(17))) {
			// Index 17 is read after index 18 here, but the order has no effect because each value
			// goes into its own field.
			etcValue = Double.valueOf(Util.avoidNull(lstRow.get(17)));
		} else {
			etcValue = 0;
		}

	}

	/**
	 * 1.支払先コード及び引落し日テータを設定する
	 *
	 * @param lstRow
	 */
	private void setInfoTable1Value(List lstRow) {

		// 支払先コード
		payeeCodeValue = Util.avoidNull(lstRow.get(6));
		// 銀行名
		bankName = Util.avoidNull(lstRow.get(29));
		// 支店名
		branceName = Util.avoidNull(lstRow.get(30));
		// 預金種目
		depositType = Util.avoidNull(lstRow.get(32));
		// 口座情報(口座番号)
		ActNO = Util.avoidNull(lstRow.get(31));
		// 通貨コード
		currCodeValue = Util.avoidNull(lstRow.get(26));
		// 支払日
		paymentDate = Util.avoidNull(lstRow.get(10)).substring(5, 10);

	}

	/**
	 * 
	 * @param address1 設定する address1
	 */
	public void setAddress1(String address1) {
		// getBaseDocument overwrites this field from index 2 whenever a slip block starts, so a
		// value set here only lasts until the first block.
		this.address1 = address1;
	}

	/**
	 * 
	 * @param address2 設定する address2
	 */
	public void setAddress2(String address2) {
		// Overwritten from index 3 when each slip block starts.
		this.address2 = address2;
	}

	/**
	 * 
	 * @param postCode 設定する postCode
	 */
	public void setPostCode(String postCode) {
		// Overwritten from index 1 when each slip block starts.
		this.postCode = postCode;
	}

	/**
	 * 
	 * @param payeeName 設定する payeeName
	 */
	public void setPayeeName(String payeeName) {
		// Overwritten from index 4 when each slip block starts.
		this.payeeName = payeeName;
	}

	/**
	 * 
	 * @param bankName 設定する bankName
	 */
	public void setBankName(String bankName) {
		// Overwritten from index 29 by setInfoTable1Value.
		this.bankName = bankName;
	}

	/**
	 * 
	 * @param officeName 設定する officeName
	 */
	public void setOfficeName(String officeName) {
		// Overwritten from index 28 when each slip block starts.
		this.officeName = officeName;
	}

	/**
	 * @param payeeCodeValue
	 */
	public void setPayeeCodeValue(String payeeCodeValue) {
		// Overwritten from index 6 by setInfoTable1Value.
		this.payeeCodeValue = payeeCodeValue;
	}

	/**
	 * 
	 * @param payeeCode 設定する payeeCode
	 */
	public void setPayeeCode(String payeeCode) {
		// This replaces the payee-code label text taken from getWord, not a data value.
		// getBaseDocument never overwrites it, so it stays in effect for every page.
		this.payeeCode = payeeCode;
	}

	/**
	 * 
	 * @param payerName 設定する payerName
	 */
	public void setPayerName(String payerName) {
		// Overwritten from index 27 when each slip block starts.
		this.payerName = payerName;
	}

	/**
	 * 
	 * @param actNO 設定する actNO
	 */
	public void setActNO(String actNO) {
		// Overwritten from index 31 by setInfoTable1Value.
		ActNO = actNO;
	}

	/**
	 * 
	 * @param branceName 設定する branceName
	 */
	public void setBranceName(String branceName) {
		// Overwritten from index 30 by setInfoTable1Value.
		this.branceName = branceName;
	}

	/**
	 * 
	 * @param currCodeValue 設定する currCodeValue
	 */
	public void setCurrCodeValue(String currCodeValue) {
		// Overwritten from index 26 by setInfoTable1Value.
		this.currCodeValue = currCodeValue;
	}

	/**
	 * 
	 * @param depositType 設定する depositType
	 */
	public void setDepositType(String depositType) {
		// Overwritten from index 32 by setInfoTable1Value, and mapped to a label by
		// getYKN_KBNShow.
		this.depositType = depositType;
	}

	/**
	 * 
	 * @param acceptanceNoValue 設定する acceptanceNoValue
	 */
	public void setAcceptanceNoValue(String acceptanceNoValue) {
		// Overwritten from index 5 as the rows are processed, so it only matters if there are no
		// rows.
		this.acceptanceNoValue = acceptanceNoValue;
	}

	/**
	 * 
	 * @param paymentDate 設定する paymentDate
	 */
	public void setPaymentDate(String paymentDate) {
		// Overwritten with a substring of index 10 by setInfoTable1Value.
		this.paymentDate = paymentDate;
	}

	/**
	 * 
	 * @param strDeposit 設定する strDeposit
	 */
	public void setStrDeposit(String strDeposit) {
		// This is the only place in this class that sets strDeposit. The value "1" makes
		// makeFootTable add the deposit note, and the default empty string does not add it.
		this.strDeposit = strDeposit;
	}

	/**
	 * 項目タイティルの掲載
	 */
	private void makeTittleTable() {

		// Six-column table. The title goes in column 3, which is the 7 cm column.
		jcPageTable = new JCPageTable(jCdocument, 6);

		// ページテーブルの全体並べ
		jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
		jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 0.4));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.55));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.0));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 7.0));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.41));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.6));
		jcPageTable.setAlignment(4);
		jcPageTable.setAllBorders(nonlineStyle);

		// Widens the payer-name cell at row 1, column 4 over the next column, so long names get
		// 2.41 + 2.6 cm.
		jcPageTable.spanCells(1, 4, 1, 2);

		// A small bottom margin under the title separates it from the payer line.
		jcPageTable.getCell(0, 3).setBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.1));
		jcPageTable.printToCell(0, 3, currentStyle, title);
		jcPageTable.printToCell(1, 4, leftStyle, payerName);

	}

	/**
	 * 項目ヘッダーの作成
	 */
	private void makeHeaderTable() {
		// ヘッダーテイブル
		jcPageTable = new JCPageTable(jCdocument, 5);
		jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
		jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
		// Column 0 has zero width, so the empty prints at rows 0 and 6 only add blank rows above
		// and below the address lines.
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 0.0));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 0.8));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 6.55));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3.25));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 6.30));
		jcPageTable.setAlignment(4);
		jcPageTable.setAllBorders(nonlineStyle);

		jcPageTable.printToCell(0, 0, rightStyle, "");
		jcPageTable.printToCell(1, 1, rightStyle, post);
		jcPageTable.printToCell(1, 2, leftStyle, postCode);
		jcPageTable.printToCell(2, 2, leftStyle, address1);
		jcPageTable.printToCell(3, 2, leftStyle, address2);
		jcPageTable.printToCell(4, 2, leftStyle, payeeName);
		jcPageTable.printToCell(4, 3, leftStyle, messrs);
		jcPageTable.printToCell(5, 2, leftStyle, officeName);
		// Row 6 is an empty padding row, matching row 0.
		jcPageTable.printToCell(6, 0, leftStyle, "");

		// -- 枠線を引く
		printCellLines(jcPageTable, lineStyle, 1, 1, 5, 3);
	}

	/**
	 * 項目1の作成
	 *
	 */
	private void makeInfoTable1() {

		// Five-column table. The first column is 9.55 cm so the payee code and bank text fit.
		jcPageTable = new JCPageTable(jCdocument, 5, new JCUnit.Measure(JCUnit.CM, 1.3));
		jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
		jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 9.55));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 3.0));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 0.8));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 1.5));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.1));
		jcPageTable.setAlignment(4);

		// Lets the bank line at row 1 span two columns, 9.55 + 3.0 cm.
		jcPageTable.spanCells(1, 0, 1, 2);

		// 支払先コード:000001
		jcPageTable.printToCell(0, 0, leftStyle, payeeCode + "：" + payeeCodeValue);

		// 振込先：銀行名 支店名 預金種目 口座番号
		jcPageTable.printToCell(1, 0, leftStyle, transfer
				+ "："
				+ bankName
				+ " "
				+ branceName
				+ " "
				+ getYKN_KBNShow(depositType)
				+ " "
				+ ActNO);

		// 通貨コード：WON
		// (25日支払) //頁数
		jcPageTable.printToCell(2, 0, leftStyle, currencyCode + "：" + currCodeValue);
		// Example: if paymentDate holds a five-character day part, the cell shows it inside
		// full-width brackets with the paymentStyle word appended.
		jcPageTable.printToCell(2, 1, leftStyle, "（" + paymentDate + paymentStyle + "）");
		jcPageTable.printToCell(2, 3, rightStyle, number); // 頁数
		// Shows the document's page count at build time as the page number. This is correct
		// because the table is built after any newPage for this block.
		jcPageTable.printToCell(2, 4, rightStyle, NumberFormatUtil.formatNumber(jCdocument.getPageCount()));

		jcPageTable.setAllBorders(nonlineStyle);
	}

	/**
	 * 項目2の作成
	 *
	 */
	private void makeInfoTable2() {

		// Seven equal 2.42 cm columns: labels in row 0 and the matching amounts in row 1.
		jcPageTable = new JCPageTable(jCdocument, 7, new JCUnit.Measure(JCUnit.CM, 1.3));
		jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
		jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 2.42));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.42));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.42));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.42));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.42));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.42));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.42));
		jcPageTable.setAlignment(4);

		// 前月繰越
		jcPageTable.printToCell(0, 0, centerStyle, lastMBroughtOver);
		jcPageTable.printToCell(
			1,
			0,
			rightStyle,
			lastMBroughtValue != 0 ? NumberFormatUtil.formatNumber(lastMBroughtValue, decKetaHead) : "");
		// 当月請求
		jcPageTable.printToCell(0, 1, centerStyle, thisMonthBill);
		jcPageTable.printToCell(
			1,
			1,
			rightStyle,
			monthBillValue != 0 ? NumberFormatUtil.formatNumber(monthBillValue, decKetaHead) : "");
		// 当月相殺
		jcPageTable.printToCell(0, 2, centerStyle, thisMOffset);
		jcPageTable.printToCell(
			1,
			2,
			rightStyle,
			monthOffsetValue != 0 ? NumberFormatUtil.formatNumber(monthOffsetValue, decKetaHead) : "");
		// 振込手数料
		jcPageTable.printToCell(0, 3, centerStyle, transferExpense);
		jcPageTable.printToCell(
			1,
			3,
			rightStyle,
			transferExpValue != 0 ? NumberFormatUtil.formatNumber(transferExpValue, decKetaHead) : "");
		// 現金振込
		jcPageTable.printToCell(0, 4, centerStyle, cashTransfer);
		jcPageTable.printToCell(
			1,
			4,
			rightStyle,
			cashTransferValue != 0 ? NumberFormatUtil.formatNumber(cashTransferValue, decKetaHead) : "");
		// その他
		jcPageTable.printToCell(0, 5, centerStyle, strEtc);
		jcPageTable.printToCell(1, 5, rightStyle, etcValue != 0 ? NumberFormatUtil.formatNumber(etcValue, decKetaHead) : "");
		// 翌月繰越
		jcPageTable.printToCell(0, 6, centerStyle, nextMBroughtOver);
		jcPageTable.printToCell(
			1,
			6,
			rightStyle,
			nextMBroughtValue != 0 ? NumberFormatUtil.formatNumber(nextMBroughtValue, decKetaHead) : "");

	}

	/**
	 * 明細ヘッダーの作成
	 *
	 * @throws EndOfFrameException
	 */
	private void makeDetailTable() throws EndOfFrameException {

		// Five-column detail table. createHeaders adds a header row that is repeated with the
		// column labels.
		jcPageTable = new JCPageTable(jCdocument, 5, new JCUnit.Measure(JCUnit.CM, 8.0));
		jcPageTable.setDefaultCellAlignment(3);
		jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
		jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
		jcPageTable.setAlignment(4);
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.7));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.75));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 6.37));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3.2));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.9));
		// Bold edge borders are applied again after the header is set up, together with the header
		// border.
		jcPageTable.setEdgeBorders(boldlineStyle);

		JCPageTable header = jcPageTable.createHeaders();

		// Header row height, 0.39 cm, matches the detail rows that writeRow sets.
		header.getRow(0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));

		header.getCellFrame(0, 0).print(centerStyle, approDate);
		header.getCellFrame(0, 1).print(centerStyle, slipNo);
		header.getCellFrame(0, 2).print(centerStyle, outLine);
		header.getCellFrame(0, 3).print(centerStyle, invoiceNo);
		header.getCellFrame(0, 4).print(centerStyle, amount);

		jcPageTable.setHeaderBorder(boldlineStyle);
		jcPageTable.setEdgeBorders(boldlineStyle);

	}

	/**
	 * 明細１枚づつ印刷する
	 *
	 * @param nRowNum
	 * @param listRow
	 * @param isCountFlg
	 */
	private void writeRow(int nRowNum, List listRow, boolean isCountFlg) {

		// With the flag set, this writes the subtotal row at nRowNum and returns before listRow is
		// read, so callers may pass null here.
		if (isCountFlg) {

			jcPageTable.getRow(nRowNum).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
			// 小計ライン
			for (int i = 0; i < 5; i++) {
				// Puts a bold line under the previous row to separate the details from the
				// subtotal. This needs nRowNum of at least 1.
				jcPageTable.getCell(nRowNum - 1, i).setBottomBorderStyle(boldlineStyle);
			}

			// 〈小計〉
			jcPageTable.printToCell(nRowNum, 3, rightStyle, "＜" + total + "＞");
			// Example: detail amounts 100.5 and 200 give amountTotal 300.5, which is formatted
			// here with decKetaMesai.
			jcPageTable.printToCell(nRowNum, 4, rightStyle, NumberFormatUtil.formatNumber(amountTotal, decKetaMesai));
			return;
		}
		// Detail rows are 0.39 cm high. The page limit of maxCount rows depends on that height.
		jcPageTable.getRow(nRowNum).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
		// 承認日
		jcPageTable.printToCell(nRowNum, 0, centerStyle, Util.avoidNull(listRow.get(20)));
		// 伝票番号
		jcPageTable.printToCell(nRowNum, 1, leftStyle, Util.avoidNull(listRow.get(21)));
		// 概要
		jcPageTable.printToCell(nRowNum, 2, leftStyle, Util.avoidNull(listRow.get(22)));
		// 請求書番号
		jcPageTable.printToCell(nRowNum, 3, leftStyle, Util.avoidNull(listRow.get(23)));
		// 金額
		if (!Util.isNullOrEmpty(listRow.get(24))) {
			// An empty amount is printed as a formatted 0, unlike the summary table, where zero
			// shows as blank.
			detailAmount = Double.valueOf(Util.avoidNull(listRow.get(24)));
		} else {
			detailAmount = 0;
		}

		jcPageTable.printToCell(
			nRowNum,
			4,
			rightStyle,
			NumberFormatUtil.formatNumber(detailAmount, decKetaMesai));

		// 小計合計
		if (!Util.isNullOrEmpty(listRow.get(24))) {
			// Only non-empty amounts are added to the subtotal, which getBaseDocument resets after
			// each slip is printed.
			amountTotal += Double.valueOf((String) listRow.get(24));

		}

	}

	/**
	 * 
	 * @param size 頁変更
	 * @return 枠線
	 */
	private JCPageTable makeFootTable(int size) {
		// 頁の底の枠線
		// 掲載内容ごとに保有情報を取り出す
		// 受付No
		// 預け金
		JCPageTable footTable = new JCPageTable(jCdocument, 4, new JCUnit.Measure(JCUnit.CM, 1.3));

		// Four columns. The acceptance number label sits in column 2 and its value in column 3 on
		// row 0.
		footTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
		footTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
		footTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 2.0));
		footTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 5.4));
		footTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 6.58));
		footTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3.0));
		footTable.setAlignment(4);

		footTable.getRow(0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));

		footTable.printToCell(0, 2, rightStyle, acceptanceNo + "：");
		footTable.printToCell(0, 3, leftStyle, acceptanceNoValue);

		// size is maxCount minus the detail table's row count. Example: 47 minus 11 gives 36, so
		// rows 1 to 35 are blank 0.39 cm filler and any deposit note goes on row 36.
		if (size > 0) {
			// Printing an empty string creates each filler row, so the page's frame reaches down
			// to the same level however many details there are.
			for (int i = 1; i < size; i++) {
				footTable.getRow(i).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
				footTable.printToCell(i, 1, centerStyle, "");
			}

			// The deposit note spans columns 1 and 2 of the last padding row.
			if (strDeposit.equals("1")) {
				footTable.getRow(size).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
				footTable.spanCells(size, 1, 1, 2);
				footTable.printToCell(size, 1, centerStyle, "（" + deposit + "）");

			}
		} else {
			// When the details fill the page (size 0 or less), there is no filler, and the note's
			// row index is taken from the detail table's row count instead.
			if (strDeposit.equals("1")) {
				footTable.getRow(jcPageTable.getRowCount()).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
				footTable.spanCells(jcPageTable.getRowCount(), 1, 1, 2);
				footTable.printToCell(jcPageTable.getRowCount(), 1, centerStyle, "（" + deposit + "）");

			}
		}

		// The foot table has no borders. Its rows only take up space and show text.
		footTable.setAllBorders(nonlineStyle);
		return footTable;

	}

	/**
	 * @param code
	 * @return retStr
	 */
	private String getYKN_KBNShow(String code) {
		String retStr = "";

		// Codes 1 to 4 map to deposit-type words. Any other code is returned as it is, and null
		// becomes the avoidNull result.
		if ("1".equals(code)) {

			retStr = getWord("C00463");

		} else if ("2".equals(code)) {

			retStr = getWord("C00397");

		} else if ("3".equals(code)) {

			retStr = getWord("C00045");

		} else if ("4".equals(code)) {

			retStr = getWord("C00368");

		} else {

			retStr = Util.avoidNull(code);
		}
		return retStr;

	}

	/**
	 * 空白行テーブルの作成
	 */
	private void makeSpaceTable() {

		// The spacer table's four column widths add up to 11.6 cm.
		jcSpaceTable = new JCPageTable(jCdocument, 4);

		// ページテーブルの全体並べ
		jcSpaceTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0));
		jcSpaceTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0));
		jcSpaceTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 0.8));
		jcSpaceTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 6.55));
		jcSpaceTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 3.25));
		jcSpaceTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 1.0));
		jcSpaceTable.setAlignment(4);
		// A single 0.25 cm row. printToCell with an empty string creates it, so printing the table
		// adds that much vertical gap.
		jcSpaceTable.getRow(0).setHeight(new JCUnit.Measure(JCUnit.CM, 0.25));
		jcSpaceTable.printToCell(0, 0, rightStyle, "");
		jcSpaceTable.setAllBorders(nonlineStyle);

	}

}
