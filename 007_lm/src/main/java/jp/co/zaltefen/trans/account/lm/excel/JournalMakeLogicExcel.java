/*
 * Builds an HSSF Excel sheet of borrowing data with one row per loan detail, each row repeating
 * its loan header's fields and ending with account codes and names. The constructor creates the
 * sheet, names and titles it by slip kind, sets every column width and writes a translated header
 * row at row 0. createExcel then appends data rows below whatever the sheet already holds, so the
 * constructor must run first. The header array, the width sequence and the cells written per row
 * all walk the same 131 positions, so adding or moving a column in one of the three means changing
 * the other two the same way. The slip kind and the control master decide which columns get a
 * nonzero width. Hidden columns are still written.
 */
package jp.co.zaltefen.trans.account.lm.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;
import jp.co.zaltefen.trans.account.lm.entity.LoanInfo;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 借入仕訳作成出力処理クラス
 */
public class JournalMakeLogicExcel extends ExcelList {

	/**
	 * The one sheet this object writes to. It is assigned only by the constructor and appended to
	 * by each createExcel call, which relies on the header row already being in place.
	 */
	private HSSFSheet sheet;

	// 利息区分
	/*
	 * 当初利息
	 */
	public final static int LMD_INT_KBN_ADD = 1;

	/*
	 * 中間利払
	 */
	public final static int LMD_INT_KBN_BALOON = 2;

	// 元本区分
	/*
	 * 返済
	 */
	public final static int LMD_OUT_KBN_HANSAI = 1;

	/*
	 * 中間払
	 */
	public final static int LMD_OUT_KBN_BALOON = 2;

	// 利息区分
	/*
	 * 期中利息
	 */
	public final static int LMD_INTEREST_KBN = 1;

	/*
	 * 中間利息
	 */
	public final static int LMD_INTEREST_KBN_BALOON = 2;

	// 計算区分
	/*
	 * 有効
	 */
	public final static int LMD_CALC_FLG_ARI = 0;

	/*
	 * 無効
	 */
	public final static int LMD_CALC_FLG_NASI = 1;

	/**
	 * 金利の小数桁数
	 */
	public final static int RATE_DEC = 4;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 現在の言語
	 * @param slipKbn 伝票区分
	 * @param cmpNameArray
	 * @param ctlMst
	 */
	public JournalMakeLogicExcel(String lang, int slipKbn, String[] cmpNameArray, LM_CTL_MST ctlMst) {
		// Passes the language up to ExcelList before anything else runs, since every getWord call
		// below goes through the superclass.
		super(lang);

		// Both stay null when slipKbn is outside 1 to 4, and are then handed to addSheet as null.
		String sheetName = null;
		String headerTitle = null;

		// Each slip kind from 1 to 4 picks one word code that serves as both the sheet name and
		// the header title. The same slipKbn later decides which account columns setSheetWidth
		// shows.
		if (slipKbn == 1) {
			sheetName = getWord("C02814");
			headerTitle = getWord("C02814");
		} else if (slipKbn == 2) {
			sheetName = getWord("C02825");
			headerTitle = getWord("C02825");
		} else if (slipKbn == 3) {
			sheetName = getWord("C02809");
			headerTitle = getWord("C02809");
		} else if (slipKbn == 4) {
			sheetName = getWord("C03350");
			headerTitle = getWord("C03350");
		}

		// The returned sheet is kept in the field so that createExcel can add rows to it after
		// construction.
		sheet = this.addSheet(sheetName, headerTitle);
		// Row 0 holds the headers. createExcel starts at getLastRowNum() + 1, so on the first call
		// data begins at row 1, directly beneath.
		HSSFRow newrow = sheet.createRow((short) 0);

		// Widths for all 131 columns are set before any data exists, in the same order as the
		// headers and the cells createExcel writes.
		setSheetWidth(sheet, slipKbn, ctlMst);

		// cmpNameArray needs at least six elements, because getHeader reads indexes 0 to 5
		// directly and throws ArrayIndexOutOfBoundsException otherwise.
		String[] headers = getHeader(cmpNameArray);

		// A short index covers the 131 header positions with ample room and writes them left to
		// right into row 0.
		for (short index = 0; index < headers.length; index++) {
			// Every entry passes through getWord here, including the twelve management-item labels
			// that getHeader has already built by joining cmpNameArray text with a getWord result.
			String headerText = this.getWord(headers[index]);
			this.addHeaderCell(newrow, index, headerText);
		}
	}

	/**
	 * Returns the header word codes in column order, 131 of them. Most entries are fixed codes.
	 * Entries 12 to 23 are built from cmpNameArray[0] to [5], each name followed by the word for
	 * code and then the word for name. A null element becomes the text "null" through Java string
	 * concatenation.
	 */
	private String[] getHeader(String[] cmpNameArray) {
		int index = 0;
		// The length must equal the number of assignments below, 131. One assignment more throws
		// ArrayIndexOutOfBoundsException, and one fewer leaves a trailing null slot that the
		// constructor would pass to getWord.
		String[] headers = new String[131];
		headers[index++] = "C00596"; // 法人コード
		headers[index++] = "C01895"; // スワップ伝票No.
		headers[index++] = "C03055"; // 借入伝票No.
		headers[index++] = "C03332"; // 借入種別
		headers[index++] = "C02857"; // スワップ区分
		headers[index++] = "C02858"; // 原借入伝票No.
		headers[index++] = "C03333"; // 借換区分
		headers[index++] = "C00384"; // 摘要
		headers[index++] = "C02689"; // 取引先コード
		headers[index++] = "C03233"; // 取引先名
		headers[index++] = "C00650"; // 用途コード
		headers[index++] = "C02806"; // 用途名
		// Entries 12 to 23 hold composed text rather than a bare code. For example, if
		// cmpNameArray[0] is "X", entry 12 is "X" followed by getWord("C00174"), and entry 13 is
		// "X" followed by getWord("C00518").
		headers[index++] = cmpNameArray[0] + this.getWord("C00174"); // 管理項目1コード
		headers[index++] = cmpNameArray[0] + this.getWord("C00518"); // 管理項目1名称
		headers[index++] = cmpNameArray[1] + this.getWord("C00174"); // 管理項目2コード
		headers[index++] = cmpNameArray[1] + this.getWord("C00518"); // 管理項目2名称
		headers[index++] = cmpNameArray[2] + this.getWord("C00174"); // 管理項目3コード
		headers[index++] = cmpNameArray[2] + this.getWord("C00518"); // 管理項目3名称
		headers[index++] = cmpNameArray[3] + this.getWord("C00174"); // 管理項目4コード
		headers[index++] = cmpNameArray[3] + this.getWord("C00518"); // 管理項目4名称
		headers[index++] = cmpNameArray[4] + this.getWord("C00174"); // 管理項目5コード
		headers[index++] = cmpNameArray[4] + this.getWord("C00518"); // 管理項目5名称
		headers[index++] = cmpNameArray[5] + this.getWord("C00174"); // 管理項目6コード
		headers[index++] = cmpNameArray[5] + this.getWord("C00518"); // 管理項目6名称
		headers[index++] = "C02887"; // 管理者名
		headers[index++] = "C02696"; // 資源
		headers[index++] = "C00665"; // 元金
		headers[index++] = "C00556"; // 利息
		headers[index++] = "C03226"; // 通貨
		headers[index++] = "C02815"; // 当初レート
		headers[index++] = "C03223"; // 実行レート
		headers[index++] = "C03334"; // 当初借入日
		// Entry 32. The same code reappears at entry 67, and 173 and 174 repeat as well: headers
		// are matched to data by position, never by code, so duplicates are harmless.
		headers[index++] = "C00126"; // 区分
		headers[index++] = "C03342"; // 借入方法
		headers[index++] = "C01041"; // 金利計算単位
		headers[index++] = "C03242"; // レート
		headers[index++] = "C01039"; // 金利改定区分
		headers[index++] = "C03243"; // ベース日
		headers[index++] = "C01042"; // 計算月
		headers[index++] = "C01879"; // 繰上げ
		headers[index++] = "C00571"; // 支店コード
		headers[index++] = "C01312"; // 返済方法
		headers[index++] = "C02903"; // 返済間隔
		headers[index++] = "C02692"; // 返済回数
		headers[index++] = "C03071"; // 返済元金
		headers[index++] = "C03072"; // 返済利息
		headers[index++] = "C02866"; // 各金利期間均等
		headers[index++] = "C03336"; // 最終金利間隔
		headers[index++] = "C02868"; // 期限一括返済
		headers[index++] = "C02902"; // 配分間隔
		headers[index++] = "C02872"; // 期間到来日
		headers[index++] = "C03337"; // 最終期間到来日
		headers[index++] = "C03338"; // 日付変更
		headers[index++] = "C03339"; // 当月カット
		headers[index++] = "C03340"; // 利息調整日
		headers[index++] = "C03095"; // 金利期間開始
		headers[index++] = "C10384"; // 金利期間終了
		headers[index++] = "C03229"; // 期間
		headers[index++] = "C03054"; // 会社コード
		headers[index++] = "C03056"; // ステータス
		headers[index++] = "C03057"; // 返済月指定
		headers[index++] = "C03058"; // 支払回数(第1回)
		headers[index++] = "C03073"; // 貸出元金(第1回)
		headers[index++] = "C03074"; // 貸出利息(第1回)
		headers[index++] = "C01932"; // 借入起点
		headers[index++] = "C01933"; // 到来日
		headers[index++] = "C03094"; // 最初期間到来日
		headers[index++] = "C00126"; // 区分
		headers[index++] = "C03076"; // 借入金利(当初)
		headers[index++] = "C03077"; // 借入金利(後約)
		headers[index++] = "C00416"; // 反映
		headers[index++] = "C02702"; // 期末利息反映
		headers[index++] = "C02761"; // 期限トランザクション
		headers[index++] = "C03095"; // 金利期間開始
		headers[index++] = "C10384"; // 金利期間終了
		headers[index++] = "C03229"; // 期間
		headers[index++] = "C03230"; // 金利(適用)
		// Entries 77 to 130 are 27 code pairs, matching the 27 code and name pairs of the account
		// block that createExcel writes from column 77 onward.
		headers[index++] = "C02938"; // 第1回供与期間
		headers[index++] = "C03360"; // 第1回金利条件
		headers[index++] = "C02939"; // 第2回供与期間
		headers[index++] = "C03361"; // 第2回金利条件
		headers[index++] = "C02940"; // 第3回供与期間
		headers[index++] = "C03362"; // 第3回金利条件
		headers[index++] = "C02941"; // 第4回供与期間
		headers[index++] = "C03363"; // 第4回金利条件
		headers[index++] = "C02942"; // 第5回供与期間
		headers[index++] = "C03364"; // 第5回金利条件
		headers[index++] = "C02943"; // 第6回供与期間
		headers[index++] = "C03365"; // 第6回金利条件
		headers[index++] = "C02944"; // 第7回供与期間
		headers[index++] = "C03366"; // 第7回金利条件
		headers[index++] = "C02945"; // 第8回供与期間
		headers[index++] = "C03367"; // 第8回金利条件
		headers[index++] = "C02946"; // 第9回供与期間
		headers[index++] = "C03368"; // 第9回金利条件
		headers[index++] = "C02947"; // 第10回供与期間
		headers[index++] = "C03369"; // 第10回金利条件
		headers[index++] = "C02948"; // 第11回供与期間
		headers[index++] = "C03370"; // 第11回金利条件
		headers[index++] = "C02949"; // 第12回供与期間
		headers[index++] = "C03371"; // 第12回金利条件
		headers[index++] = "C02950"; // 第13回供与期間
		headers[index++] = "C03372"; // 第13回金利条件
		headers[index++] = "C02951"; // 第14回供与期間
		headers[index++] = "C03373"; // 第14回金利条件
		headers[index++] = "C02952"; // 第15回供与期間
		headers[index++] = "C03374"; // 第15回金利条件
		headers[index++] = "C02953"; // 第16回供与期間
		headers[index++] = "C03375"; // 第16回金利条件
		headers[index++] = "C02954"; // 第17回供与期間
		headers[index++] = "C03376"; // 第17回金利条件
		headers[index++] = "C02955"; // 第18回供与期間
		headers[index++] = "C03377"; // 第18回金利条件
		headers[index++] = "C02956"; // 第19回供与期間
		headers[index++] = "C03378"; // 第19回金利条件
		headers[index++] = "C02957"; // 第20回供与期間
		headers[index++] = "C03379"; // 第20回金利条件
		headers[index++] = "C02958"; // 第21回供与期間
		headers[index++] = "C03380"; // 第21回金利条件
		headers[index++] = "C02959"; // 第22回供与期間
		headers[index++] = "C03381"; // 第22回金利条件
		headers[index++] = "C02960"; // 第23回供与期間
		headers[index++] = "C03382"; // 第23回金利条件
		headers[index++] = "C02961"; // 第24回供与期間
		headers[index++] = "C03383"; // 第24回金利条件
		headers[index++] = "C02962"; // 第25回供与期間
		headers[index++] = "C03384"; // 第25回金利条件
		headers[index++] = "C02963"; // 第26回供与期間
		headers[index++] = "C03385"; // 第26回金利条件
		headers[index++] = "C02964"; // 第27回供与期間
		headers[index++] = "C03386"; // 第27回金利条件

		// A new array is built on every call, and the constructor only reads it.
		return headers;
	}

	/**
	 * Excel作成
	 * 
	 * @param list <br>
	 *            UseMst.useCode : 借入科目マスタ.使用区分コード<br>
	 *            UseMst.type : 処理種別<br>
	 *            UseMst.shortKmk : 短期科目<br>
	 *            UseMst.shortHmk : 短期補助<br>
	 *            UseMst.shortUmk : 短期内訳<br>
	 *            UseMst.longKmk : 長期科目<br>
	 *            UseMst.longHmk : 長期補助<br>
	 *            UseMst.longUmk : 長期内訳<br>
	 *            UseMst.longShortKmk : 長短振替科目<br>
	 *            UseMst.longShortHmk : 長短振替補助<br>
	 *            UseMst.longShortUmk : 長短振替内訳<br>
	 *            UseMst.dueKmk : 未払利息科目<br>
	 *            UseMst.dueHmk : 未払利息補助<br>
	 *            UseMst.dueUmk : 未払利息内訳<br>
	 *            UseMst.earnKmk : 前受利息科目<br>
	 *            UseMst.earnHmk : 前受利息補助<br>
	 *            UseMst.earnUmk : 前受利息内訳<br>
	 *            UseMst.preKmk : 前渡金科目<br>
	 *            UseMst.preHmk : 前渡金補助<br>
	 *            UseMst.preUmk : 前渡金内訳<br>
	 *            UseMst.accKmk : 未収金科目<br>
	 *            UseMst.accHmk : 未収金補助<br>
	 *            UseMst.accUmk : 未収金内訳<br>
	 *            UseMst.defKmk : 未払金科目<br>
	 *            UseMst.defHmk : 未払金補助<br>
	 *            UseMst.defUmk : 未払金内訳<br>
	 *            UseMst.recKmk : 前受金科目<br>
	 *            UseMst.recHmk : 前受金補助<br>
	 *            UseMst.recUmk : 前受金内訳<br>
	 * @param loanInfo 伝票作成用情報一覧<br>
	 *            LM_LOAN_HDR : 借入ヘッダ<br>
	 *            LM_LOAN_DTL : 借入明細<br>
	 */
	public void createExcel(List<JournalMakeParam> list, List<LoanInfo> loanInfo) {

		// Counts rows written so far across all loans in this call. It is added to nextRowIndex so
		// that rows from consecutive loans sit back to back with no gaps.
		int intCount = 0;
		// Appends below the last existing row. After the constructor alone getLastRowNum() is 0,
		// so writing starts at row 1, and a second call continues after the rows the first call
		// wrote.
		int nextRowIndex = sheet.getLastRowNum() + 1;
		// Index into list for the current loan. list is read at the same position as the loan's
		// place in loanInfo, so the two lists are paired by order, not by any key.
		int useCount = 0;

		/**
		 * ヘッダデータ
		 */
		for (LoanInfo info : loanInfo) {
			// The loan's header fields are repeated on every one of its detail rows, so the header
			// and its use master are fetched once per loan here.
			LM_LOAN_HDR lmLoanHdr = info.getBaseLoan();
			LM_USE_MST lmUseMst = lmLoanHdr.getLMH_USE_OBJ();
			// When Util.isNullOrEmpty reports no use master, a fresh LM_USE_MST is used instead,
			// so getUSE_NAME and the account-code getters below have an object to call rather than
			// throwing NullPointerException.
			if (Util.isNullOrEmpty(lmUseMst)) {
				lmUseMst = new LM_USE_MST();
			}

			// Decimal places for this loan's currency, looked up once per loan from its currency
			// code and company code. It is applied to every amount cell on the loan's rows, header
			// amounts and detail amounts alike, while rates use RATE_DEC.
			int digit = BizUtil.getCurrencyDigit(lmLoanHdr.getLMH_CUR_CODE(), lmLoanHdr.getKAI_CODE());

			/**
			 * 明細データ
			 */
			for (LM_LOAN_DTL dtl : info.getPaticulars()) {
				// The column index restarts at 0 for each row. Every field below advances it
				// exactly once, fallback branches included, so each value lands under its header
				// and width no matter which branch runs.
				int index = 0;

				// The row number grows across the whole call. With only the header present, a
				// first loan with 3 details fills rows 1 to 3, and a second loan with 2 details
				// fills rows 4 and 5.
				HSSFRow newrow = this.createRow(sheet, nextRowIndex + intCount);

				// 法人コード
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getKAI_CODE()));
				// 借入番号
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_KARI_NO()));

				// 借入種別
				if (lmLoanHdr.getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL) {
					// Coded classifications are written as translated, centered words. Each chain
					// ends in an empty cell for unmatched values, so an unknown code leaves column
					// 2 blank instead of shifting later columns.
					addCenterCell(newrow, (short) index++, getWord("C00093"));
				} else if (lmLoanHdr.getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_DEBT) {
					// The debt and credit capital kinds each map to their own word code. Only
					// these three constants produce text in this column.
					addCenterCell(newrow, (short) index++, getWord("C02891")); // 資本化
				} else if (lmLoanHdr.getLMH_CAPITAL_KBN() == LM_LOAN_HDR.CAPITAL_KBN_CREDIT) {
					addCenterCell(newrow, (short) index++, getWord("C02892")); // レポ金利
				} else {
					// Any capital kind outside the three constants lands here, still consuming
					// column 2.
					addEmptyCell(newrow, (short) index++);
				}

				// スワップ区分
				if (lmLoanHdr.getLMH_SWAP_KBN() == LM_LOAN_HDR.SWAP_KBN_NORMAL) {
					// Column 3 holds the swap kind. Only the normal and swap constants produce
					// text, and anything else gives a blank.
					addCenterCell(newrow, (short) index++, getWord("C03351")); // 通常
				} else if (lmLoanHdr.getLMH_SWAP_KBN() == LM_LOAN_HDR.SWAP_KBN_SWAP) {
					addCenterCell(newrow, (short) index++, getWord("C03352")); // スワップ
				} else {
					// Keeps column 3 occupied for swap kinds other than the two constants.
					addEmptyCell(newrow, (short) index++);
				}

				// 管理番号
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_KNR_NO()));
				// 借換元 No
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_MOTO_NO()));

				// 借換区分
				if (lmLoanHdr.getLMH_ROLL_KBN() == LM_LOAN_HDR.ROLL_KBN_CAPITAL) {
					// Column 6 is the roll kind. Its capital case reuses C00093, the same word
					// written for the principal capital kind in column 2.
					addCenterCell(newrow, (short) index++, getWord("C00093"));
				} else if (lmLoanHdr.getLMH_ROLL_KBN() == LM_LOAN_HDR.ROLL_KBN_INTEREST) {
					addCenterCell(newrow, (short) index++, getWord("C00095")); // 借換
				} else {
					// Roll kinds other than the capital and interest constants leave column 6
					// blank.
					addEmptyCell(newrow, (short) index++);
				}

				// 摘要
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_TEK()));
				// 取引先コード
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_TRI_CODE()));
				// 取引先名
				addCell(newrow, (short) index++, lmLoanHdr.getLMH_TRI_OBJ() == null ? null : info.getBaseLoan()
					.getLMH_TRI_OBJ()
					.getTRI_NAME());
				// 用途コード
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_USE_CODE()));
				// 用途名
				addCell(newrow, (short) index++, lmUseMst.getUSE_NAME());
				// 管理コード1
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_KNR_CODE_1()));
				// 管理名1
				addCell(newrow, (short) index++, lmLoanHdr.getLMH_KNR_OBJ_1() == null ? null : info.getBaseLoan()
					.getLMH_KNR_OBJ_1()
					.getKNR_NAME_1());
				// 管理項目2コード
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_KNR_CODE_2()));
				// 管理項目2名称
				addCell(newrow, (short) index++, lmLoanHdr.getLMH_KNR_OBJ_2() == null ? null : info.getBaseLoan()
					.getLMH_KNR_OBJ_2()
					.getKNR_NAME_2());
				// 管理項目3コード
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_KNR_CODE_3()));
				// 管理項目3名称
				addCell(newrow, (short) index++, lmLoanHdr.getLMH_KNR_OBJ_3() == null ? null : info.getBaseLoan()
					.getLMH_KNR_OBJ_3()
					.getKNR_NAME_3());
				// 管理項目4コード
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_KNR_CODE_4()));
				// 管理項目4名称
				addCell(newrow, (short) index++, lmLoanHdr.getLMH_KNR_OBJ_4() == null ? null : info.getBaseLoan()
					.getLMH_KNR_OBJ_4()
					.getKNR_NAME_4());
				// 管理項目5コード
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_KNR_CODE_5()));
				// 管理項目5名称
				addCell(newrow, (short) index++, lmLoanHdr.getLMH_KNR_OBJ_5() == null ? null : info.getBaseLoan()
					.getLMH_KNR_OBJ_5()
					.getKNR_NAME_5());
				// 管理項目6コード
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_KNR_CODE_6()));
				// 管理項目6名称
				addCell(newrow, (short) index++, lmLoanHdr.getLMH_KNR_OBJ_6() == null ? null : info.getBaseLoan()
					.getLMH_KNR_OBJ_6()
					.getKNR_NAME_6());
				// 借入金額
				if (lmLoanHdr.getLMH_KIN() == null) {
					// Column 24. A null amount yields an empty cell rather than zero, so blank and
					// zero stay distinguishable in the sheet.
					addEmptyCell(newrow, (short) index++);
				} else {
					// The amount is converted with doubleValue and passed together with the
					// currency's digit count as its decimal places.
					addCell(newrow, (short) index++, lmLoanHdr.getLMH_KIN().doubleValue(), digit);
				}
				// 入金額
				if (lmLoanHdr.getLMH_IN_KIN() == null) {
					// Column 25 follows the same null-or-amount rule with the same currency digit.
					addEmptyCell(newrow, (short) index++);
				} else {
					addCell(newrow, (short) index++, lmLoanHdr.getLMH_IN_KIN().doubleValue(), digit);
				}
				// 通貨コード
				addCenterCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_CUR_CODE()));

				// 通貨レート
				if (lmLoanHdr.getLMH_CUR_RATE() == null) {
					// Columns 27 and 28 hold two currency rates. A null rate gives an empty cell.
					addEmptyCell(newrow, (short) index++);
				} else {
					// Rates are passed with the fixed RATE_DEC of 4 decimal places, not the
					// currency digit, so a rate shows the same precision whatever the currency.
					addCell(newrow, (short) index++, lmLoanHdr.getLMH_CUR_RATE().doubleValue(), RATE_DEC);
				}

				// 通貨レートS
				if (lmLoanHdr.getLMH_CUR_RATE_S() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					addCell(newrow, (short) index++, lmLoanHdr.getLMH_CUR_RATE_S().doubleValue(), RATE_DEC);
				}

				// 借入日
				if (lmLoanHdr.getLMH_KARI_DATE() == null) {
					// Column 29. Dates follow one rule throughout: null gives an empty cell, and
					// anything else goes through addDateCell.
					addEmptyCell(newrow, (short) index++);
				} else {
					addDateCell(newrow, (short) index++, lmLoanHdr.getLMH_KARI_DATE());
				}

				// バルーン区分
				if (lmLoanHdr.getLMH_BLN_KBN() == LM_LOAN_HDR.BLN_KBN_NOT_BALOON) {
					// Column 30 shows the balloon kind through two word codes, with a blank for
					// other values.
					addCenterCell(newrow, (short) index++, getWord("C03222")); // 当初
				} else if (lmLoanHdr.getLMH_BLN_KBN() == LM_LOAN_HDR.BLN_KBN_BALOON) {
					addCenterCell(newrow, (short) index++, getWord("C03221")); // 実行
				} else {
					addEmptyCell(newrow, (short) index++);
				}

				// 銀行区分
				if (lmLoanHdr.getLMH_BNK_KBN() == LM_LOAN_HDR.BNK_KBN_EVE) {
					// Column 31 maps the two bank-kind constants to their words.
					addCenterCell(newrow, (short) index++, getWord("C00322")); // 仮払
				} else if (lmLoanHdr.getLMH_BNK_KBN() == LM_LOAN_HDR.BNK_KBN_MORROW) {
					addCenterCell(newrow, (short) index++, getWord("C01327")); // 借入金
				} else {
					addEmptyCell(newrow, (short) index++);
				}

				// 金利
				if (lmLoanHdr.getLMH_RATE() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					// Column 32, the header's interest rate, again uses RATE_DEC.
					addCell(newrow, (short) index++, lmLoanHdr.getLMH_RATE().doubleValue(), RATE_DEC);
				}

				// 金利区分
				if (lmLoanHdr.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_EARLY) {
					// Column 33 maps the early and latter rate-kind constants to their two words.
					addCenterCell(newrow, (short) index++, getWord("C00498")); // 単利
				} else if (lmLoanHdr.getLMH_INTEREST_RATE_KBN() == LM_LOAN_HDR.INTEREST_RATE_KBN_LATTER) {
					addCenterCell(newrow, (short) index++, getWord("C00005")); // 複利
				} else {
					addEmptyCell(newrow, (short) index++);
				}

				// 基準日数
				if (lmLoanHdr.getLMH_BASE_DAY() == LM_LOAN_HDR.BASE_DAY_365) {
					// Column 34 is the day-count basis. Only the 365 and 360 constants produce
					// text.
					addCenterCell(newrow, (short) index++, getWord("C02897"));
				} else if (lmLoanHdr.getLMH_BASE_DAY() == LM_LOAN_HDR.BASE_DAY_360) {
					addCenterCell(newrow, (short) index++, getWord("C02898"));
				} else {
					addEmptyCell(newrow, (short) index++);
				}

				// 端数処理
				if (lmLoanHdr.getLMH_FRACTION() == LM_LOAN_HDR.FRACTION_OMIT) {
					// Column 35 has three rounding cases, each with its own word, and a blank for
					// anything else.
					addCenterCell(newrow, (short) index++, getWord("C01207")); // 切捨て
				} else if (lmLoanHdr.getLMH_FRACTION() == LM_LOAN_HDR.FRACTION_ROUND) {
					addCenterCell(newrow, (short) index++, getWord("C01208")); // 四捨五入
				} else if (lmLoanHdr.getLMH_FRACTION() == LM_LOAN_HDR.FRACTION_ROUND_OFF) {
					addCenterCell(newrow, (short) index++, getWord("C00215")); // 切上げ
				} else {
					addEmptyCell(newrow, (short) index++);
				}

				// 利息条件
				if (lmLoanHdr.getLMH_INT_CON() == LM_LOAN_HDR.INT_CON_FIX) {
					// Column 36 maps the fix, float and select interest conditions to three words.
					addCenterCell(newrow, (short) index++, getWord("C02875")); // 満期日
				} else if (lmLoanHdr.getLMH_INT_CON() == LM_LOAN_HDR.INT_CON_FLOAT) {
					addCenterCell(newrow, (short) index++, getWord("C02874")); // 利払日
				} else if (lmLoanHdr.getLMH_INT_CON() == LM_LOAN_HDR.INT_CON_SELECT) {
					addCenterCell(newrow, (short) index++, getWord("C02873")); // 元金払日
				} else {
					addEmptyCell(newrow, (short) index++);
				}

				// 口座コード
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_KOZA_CODE()));
				// 部門コード
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_BMN_CODE()));

				// 返済方法
				if (lmLoanHdr.getLMH_HEN_HOH() == LM_LOAN_HDR.HEN_HOH_CAPITAL_UNIFORMITY) {
					// Column 39 maps four repayment-method constants. Any other value leaves it
					// blank.
					addCenterCell(newrow, (short) index++, getWord("C01061")); // 毎回固定
				} else if (lmLoanHdr.getLMH_HEN_HOH() == LM_LOAN_HDR.HEN_HOH_EXPIRY) {
					addCenterCell(newrow, (short) index++, getWord("C02861")); // 変動
				} else if (lmLoanHdr.getLMH_HEN_HOH() == LM_LOAN_HDR.HEN_HOH_INTEREST_UNIFORMITY) {
					addCenterCell(newrow, (short) index++, getWord("C01062")); // 毎回均等
				} else if (lmLoanHdr.getLMH_HEN_HOH() == LM_LOAN_HDR.HEN_HOH_OTHERS) {
					addCenterCell(newrow, (short) index++, getWord("C00338")); // 一括
				} else {
					addEmptyCell(newrow, (short) index++);
				}

				// 返済単位区分
				if (lmLoanHdr.getLMH_HEN_KBN() == LM_LOAN_HDR.HEN_KBN_DAYS) {
					// Column 40 is the repayment unit. The day, month and year words used here are
					// reused for the interest unit in column 47.
					addCenterCell(newrow, (short) index++, getWord("C03419")); // 日
				} else if (lmLoanHdr.getLMH_HEN_KBN() == LM_LOAN_HDR.HEN_KBN_MONTH) {
					addCenterCell(newrow, (short) index++, getWord("C03420")); // 月
				} else if (lmLoanHdr.getLMH_HEN_KBN() == LM_LOAN_HDR.HEN_KBN_YEARS) {
					addCenterCell(newrow, (short) index++, getWord("C03421")); // 年
				} else {
					addEmptyCell(newrow, (short) index++);
				}

				// 返済サイクル
				addRightCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_CYCLE()));
				// 開始日
				if (lmLoanHdr.getLMH_STR_DATE() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					// Columns 42 and 43 are the header's start and end dates, each empty when
					// null.
					addDateCell(newrow, (short) index++, lmLoanHdr.getLMH_STR_DATE());
				}
				// 終了日
				if (lmLoanHdr.getLMH_END_DATE() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					addDateCell(newrow, (short) index++, lmLoanHdr.getLMH_END_DATE());
				}
				// 返済金額1
				if (lmLoanHdr.getLMH_HEN_KIN_1() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					// Columns 44 to 46 hold repayment amounts 1, 2 and 9 in that order, each with
					// the currency digit.
					addCell(newrow, (short) index++, lmLoanHdr.getLMH_HEN_KIN_1().doubleValue(), digit);
				}
				// 返済金額2
				if (lmLoanHdr.getLMH_HEN_KIN_2() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					addCell(newrow, (short) index++, lmLoanHdr.getLMH_HEN_KIN_2().doubleValue(), digit);
				}
				// 返済金額9
				if (lmLoanHdr.getLMH_HEN_KIN_9() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					addCell(newrow, (short) index++, lmLoanHdr.getLMH_HEN_KIN_9().doubleValue(), digit);
				}
				// 利息単位区分
				if (lmLoanHdr.getLMH_INTEREST_UNIT_KBN() == LM_LOAN_HDR.INTEREST_UNIT_KBN_DAYS) {
					// Column 47 uses the same three unit words as column 40.
					addCenterCell(newrow, (short) index++, getWord("C03419")); // 日
				} else if (lmLoanHdr.getLMH_INTEREST_UNIT_KBN() == LM_LOAN_HDR.INTEREST_UNIT_KBN_MONTH) {
					addCenterCell(newrow, (short) index++, getWord("C03420")); // 月
				} else if (lmLoanHdr.getLMH_INTEREST_UNIT_KBN() == LM_LOAN_HDR.INTEREST_UNIT_KBN_YEARS) {
					addCenterCell(newrow, (short) index++, getWord("C03421")); // 年
				} else {
					// Unlike the other chains, an unmatched interest unit writes an empty string
					// through addCenterCell instead of addEmptyCell. Either way, the index
					// advances by one.
					addCenterCell(newrow, (short) index++, "");
				}
				// 利息サイクル
				addRightCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_INTEREST_CYCLE()));
				// 利息開始日
				addCenterCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_INTEREST_STR_DATE()));
				// 利息終了日
				addCenterCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_INTEREST_END_DATE()));
				// 排他ユーザーID
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_EXCLUSIVE_USR_ID()));
				// 排他プログラムID
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_EXCLUSIVE_PRG_ID()));
				// 伝票日付
				if (lmLoanHdr.getLMH_DEN_DATE() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					// Column 53 is the header's slip date, and column 54 after it is the slip
					// number passed through Util.avoidNull.
					addDateCell(newrow, (short) index++, lmLoanHdr.getLMH_DEN_DATE());
				}
				// 伝票番号
				addCell(newrow, (short) index++, Util.avoidNull(lmLoanHdr.getLMH_DEN_NO()));
				// 削除フラグ
				if (lmLoanHdr.getLMH_DEL_FLG() == LM_LOAN_HDR.DEL_FLG_ACTIVE) {
					// Column 55 maps the header's active and delete constants to C00372 and
					// C01544. The detail's flag in column 73 uses the same two words.
					addCenterCell(newrow, (short) index++, getWord("C00372")); // 有効
				} else if (lmLoanHdr.getLMH_DEL_FLG() == LM_LOAN_HDR.DEL_FLG_DELETE) {
					addCenterCell(newrow, (short) index++, getWord("C01544")); // 削除
				} else {
					addEmptyCell(newrow, (short) index++);
				}
				// 明細連番
				addCell(newrow, (short) index++, dtl.getLMD_SEQ_NO());

				// 利息区分
				if (dtl.getLMD_INT_KBN() == 1) {
					// Column 57. Detail kinds are compared with the literals 1 and 2, which are
					// the same values as LMD_INT_KBN_ADD and LMD_INT_KBN_BALOON.
					addCenterCell(newrow, (short) index++, getWord("C03231")); // 当初利息
				} else if (dtl.getLMD_INT_KBN() == 2) {
					addCenterCell(newrow, (short) index++, getWord("C03353")); // 中間利払
				} else {
					addEmptyCell(newrow, (short) index++);
				}

				// 元本区分
				if (dtl.getLMD_OUT_KBN() == 1) {
					addCenterCell(newrow, (short) index++, getWord("C03232")); // 返済
				} else if (dtl.getLMD_OUT_KBN() == 2) {
					// Column 58. C03353 is written for out kind 2, and also for interest kind 2 in
					// column 57.
					addCenterCell(newrow, (short) index++, getWord("C03353")); // 中間払
				} else {
					addEmptyCell(newrow, (short) index++);
				}

				// 利息区分
				if (dtl.getLMD_INTEREST_KBN() == 1) {
					// Column 59 compares with 1 and 2, matching LMD_INTEREST_KBN and
					// LMD_INTEREST_KBN_BALOON.
					addCenterCell(newrow, (short) index++, getWord("C02702")); // 期末利息
				} else if (dtl.getLMD_INTEREST_KBN() == 2) {
					addCenterCell(newrow, (short) index++, getWord("C03354")); // 中間利息
				} else {
					addEmptyCell(newrow, (short) index++);
				}

				// 支払日
				if (dtl.getLMD_SIHA_DATE() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					// Columns 60 and 61 hold the detail's payment and bank dates.
					addDateCell(newrow, (short) index++, dtl.getLMD_SIHA_DATE());
				}

				// 銀行日付
				if (dtl.getLMD_BNK_DATE() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					addDateCell(newrow, (short) index++, dtl.getLMD_BNK_DATE());
				}
				// 借入金額
				if (dtl.getLMD_KARI_KIN() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					// Columns 62 to 64 hold the detail's borrowed, repaid and remaining amounts,
					// formatted with the digit looked up from the loan header's currency.
					addCell(newrow, (short) index++, dtl.getLMD_KARI_KIN().doubleValue(), digit);
				}
				// 返済金額
				if (dtl.getLMD_HEN_KIN() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					addCell(newrow, (short) index++, dtl.getLMD_HEN_KIN().doubleValue(), digit);
				}
				// 残高
				if (dtl.getLMD_ZAN_KIN() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					addCell(newrow, (short) index++, dtl.getLMD_ZAN_KIN().doubleValue(), digit);
				}

				// 金利
				if (dtl.getLMD_RATE() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					// Column 65, the detail's rate, uses RATE_DEC like the header rates.
					addCell(newrow, (short) index++, dtl.getLMD_RATE().doubleValue(), RATE_DEC);
				}

				// 開始日
				if (dtl.getLMD_STR_DATE() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					// Columns 66 and 67 hold the detail period's start and end dates, and column
					// 68 after them the day count, right-aligned.
					addDateCell(newrow, (short) index++, dtl.getLMD_STR_DATE());
				}

				// 終了日
				if (dtl.getLMD_END_DATE() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					addDateCell(newrow, (short) index++, dtl.getLMD_END_DATE());
				}

				// 日数
				addRightCell(newrow, (short) index++, Util.avoidNull(dtl.getLMD_DAYS()));

				// 利息金額
				if (dtl.getLMD_INTEREST_KIN() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					// Columns 69 and 70 hold the interest and total amounts, with the currency
					// digit.
					addCell(newrow, (short) index++, dtl.getLMD_INTEREST_KIN().doubleValue(), digit);
				}

				// 合計金額
				if (dtl.getLMD_TOTAL_KIN() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					addCell(newrow, (short) index++, dtl.getLMD_TOTAL_KIN().doubleValue(), digit);
				}

				// 伝票日付
				if (dtl.getLMD_DEN_DATE() == null) {
					addEmptyCell(newrow, (short) index++);
				} else {
					// Columns 71 and 72 hold the detail's slip date and slip number, the only two
					// columns setSheetWidth sizes at 5500.
					addDateCell(newrow, (short) index++, dtl.getLMD_DEN_DATE());
				}

				// 伝票番号
				addCell(newrow, (short) index++, Util.avoidNull(dtl.getLMD_DEN_NO()));

				// 有効・削除区分
				if (dtl.getLMD_DEL_FLG() == 0) {
					// Column 73. The detail's delete flag is tested against the literals 0 and 1,
					// while the header's flag in column 55 uses named constants.
					addCenterCell(newrow, (short) index++, getWord("C00372")); // 有効
				} else if (dtl.getLMD_DEL_FLG() == 1) {
					addCenterCell(newrow, (short) index++, getWord("C01544")); // 削除
				} else {
					addEmptyCell(newrow, (short) index++);
				}

				// 計算フラグ
				if (dtl.getLMD_CALC_FLG() == 0) {
					// Column 74. Values 0 and 1 match LMD_CALC_FLG_ARI and LMD_CALC_FLG_NASI.
					addCenterCell(newrow, (short) index++, getWord("C03355")); // 有効
				} else if (dtl.getLMD_CALC_FLG() == 1) {
					addCenterCell(newrow, (short) index++, getWord("C03356")); // 無効
				} else {
					addEmptyCell(newrow, (short) index++);
				}

				// Two hidden columns precede the account block.
				addEmptyCell(newrow, (short) index++);
				// Columns 75 and 76 stay empty, and setSheetWidth gives both width 0. They keep
				// the account block starting at column 77, in line with header entry 77.
				addEmptyCell(newrow, (short) index++);

				// The account block runs from column 77 to 130 as 27 pairs. Each code comes from
				// the loan's use master, and the name beside it comes from list.get(useCount).
				// Columns 77 to 82 are the short-term pairs, shown only for slip kinds other than
				// 3 and 4.
				addCell(newrow, (short) index++, lmUseMst.getUSE_SHORT_KMK_CODE()); // 短期科目
				// Every detail row of one loan reads the same list entry, because useCount
				// advances only per loan. list needs an entry at the position of each loan that
				// has details, or List.get throws IndexOutOfBoundsException.
				addCell(newrow, (short) index++, list.get(useCount).getShortKmk()); // 短期科目(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_SHORT_HKM_CODE()); // 短期補助
				addCell(newrow, (short) index++, list.get(useCount).getShortHmk()); // 短期補助(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_SHORT_UKM_CODE()); // 短期内訳
				addCell(newrow, (short) index++, list.get(useCount).getShortUmk()); // 短期内訳(和名)
				// The long-term pairs fill columns 83 to 88, which are hidden for slip kinds 2 and
				// 4.
				addCell(newrow, (short) index++, lmUseMst.getUSE_LONG_KMK_CODE()); // 長期科目
				addCell(newrow, (short) index++, list.get(useCount).getLongKmk()); // 長期科目(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_LONG_HKM_CODE()); // 長期補助
				addCell(newrow, (short) index++, list.get(useCount).getLongHmk()); // 長期補助(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_LONG_UKM_CODE()); // 長期内訳
				addCell(newrow, (short) index++, list.get(useCount).getLongUmk()); // 長期内訳(和名)
				// The long-short transfer pairs fill columns 89 to 94, which are hidden only for
				// slip kind 4.
				addCell(newrow, (short) index++, lmUseMst.getUSE_LONG_SHORT_KMK_CODE()); // 長短振替科目
				addCell(newrow, (short) index++, list.get(useCount).getLongShortKmk()); // 長短振替科目(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_LONG_SHORT_HKM_CODE()); // 長短振替補助
				addCell(newrow, (short) index++, list.get(useCount).getLongShortHmk()); // 長短振替補助(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_LONG_SHORT_UKM_CODE()); // 長短振替内訳
				addCell(newrow, (short) index++, list.get(useCount).getLongShortUmk()); // 長短振替内訳(和名)
				// From here to column 130, the six remaining groups of three pairs form a single
				// 36-column block that setSheetWidth shows only when slipKbn is neither 1 nor 3.
				addCell(newrow, (short) index++, lmUseMst.getUSE_INTEREST_DUE_KMK_CODE()); // 未払利息科目
				addCell(newrow, (short) index++, list.get(useCount).getDueKmk()); // 未払利息科目(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_INTEREST_DUE_HKM_CODE()); // 未払利息補助
				addCell(newrow, (short) index++, list.get(useCount).getDueHmk()); // 未払利息補助(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_INTEREST_DUE_UKM_CODE()); // 未払利息内訳
				addCell(newrow, (short) index++, list.get(useCount).getDueUmk()); // 未払利息内訳(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_INTEREST_EARN_KMK_CODE()); // 前受利息科目
				addCell(newrow, (short) index++, list.get(useCount).getEarnKmk()); // 前受利息科目(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_INTEREST_EARN_HKM_CODE()); // 前受利息補助
				addCell(newrow, (short) index++, list.get(useCount).getEarnHmk()); // 前受利息補助(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_INTEREST_EARN_UKM_CODE()); // 前受利息内訳
				addCell(newrow, (short) index++, list.get(useCount).getEarnUmk()); // 前受利息内訳(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_PREPAID_KMK_CODE()); // 前渡金科目
				addCell(newrow, (short) index++, list.get(useCount).getPreKmk()); // 前渡金科目(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_PREPAID_HKM_CODE()); // 前渡金補助
				addCell(newrow, (short) index++, list.get(useCount).getPreHmk()); // 前渡金補助(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_PREPAID_UKM_CODE()); // 前渡金内訳
				addCell(newrow, (short) index++, list.get(useCount).getPreUmk()); // 前渡金内訳(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_ACCRUED_KMK_CODE()); // 未収金科目
				addCell(newrow, (short) index++, list.get(useCount).getAccKmk()); // 未収金科目(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_ACCRUED_HKM_CODE()); // 未収金補助
				addCell(newrow, (short) index++, list.get(useCount).getAccHmk()); // 未収金補助(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_ACCRUED_UKM_CODE()); // 未収金内訳
				addCell(newrow, (short) index++, list.get(useCount).getAccUmk()); // 未収金内訳(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_DEFERRED_KMK_CODE()); // 未払金科目
				addCell(newrow, (short) index++, list.get(useCount).getDefKmk()); // 未払金科目(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_DEFERRED_HKM_CODE()); // 未払金補助
				addCell(newrow, (short) index++, list.get(useCount).getDefHmk()); // 未払金補助(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_DEFERRED_UKM_CODE()); // 未払金内訳
				addCell(newrow, (short) index++, list.get(useCount).getDefUmk()); // 未払金内訳(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_RECEIVABLE_KMK_CODE()); // 前受金科目
				addCell(newrow, (short) index++, list.get(useCount).getRecKmk()); // 前受金科目(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_RECEIVABLE_HKM_CODE()); // 前受金補助
				addCell(newrow, (short) index++, list.get(useCount).getRecHmk()); // 前受金補助(和名)
				addCell(newrow, (short) index++, lmUseMst.getUSE_RECEIVABLE_UKM_CODE()); // 前受金内訳
				addCell(newrow, (short) index++, list.get(useCount).getRecUmk()); // 前受金内訳(和名)

				// Counts rows rather than loans, so the next detail row, from this loan or the
				// next, goes directly below this one.
				intCount++;
			}
			// Advanced once per loan even when the loan has no details, which keeps list paired
			// with loanInfo by position.
			useCount++;
		}
	}

	/**
	 * シートの幅を設定する
	 * 
	 * @param sheet
	 * @param slipKbn
	 * @param ctlMst
	 */
	private void setSheetWidth(HSSFSheet sheet, int slipKbn, LM_CTL_MST ctlMst) {

		// Walks the same 131 positions as getHeader and createExcel. POI widths are in units of
		// 1/256 of a character, so 80 * 50 = 4000 is about 15.6 characters and 140 * 50 = 7000
		// about 27.3. Width 0 hides a column, but its cells keep their data.
		int index = 0;

		// Column 0, the company code, is hidden. Hidden columns like this still receive values
		// from createExcel.
		sheet.setColumnWidth((short) index++, (short) (0)); // 法人コード
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 借入番号
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 借入種別
		// 80 * 0 evaluates to 0, so column 3 is hidden just like the plain 0 entries.
		sheet.setColumnWidth((short) index++, (short) (80 * 0)); // スワップ区分
		sheet.setColumnWidth((short) index++, (short) (140 * 50)); // 管理番号
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 借換元 No
		sheet.setColumnWidth((short) index++, (short) (0)); // 借換区分
		// Column 7 gets 160 * 50 = 8000, about 31 characters, the widest setting in the sheet.
		sheet.setColumnWidth((short) index++, (short) (160 * 50)); // 摘要
		sheet.setColumnWidth((short) index++, (short) (0)); // 取引先ｺｰﾄﾞ
		sheet.setColumnWidth((short) index++, (short) (140 * 50)); // 取引先
		sheet.setColumnWidth((short) index++, (short) (0)); // 用途ｺｰﾄﾞ
		sheet.setColumnWidth((short) index++, (short) (140 * 50)); // 用途
		sheet.setColumnWidth((short) index++, (short) (0)); // 管理項目１ｺｰﾄﾞ
		// Each management-item name column is visible only when the control master flags that
		// item, and the code column before it is always hidden. With only item 1 flagged, column
		// 13 gets 7000, and columns 15, 17, 19, 21 and 23 get 0.
		if (ctlMst.isLM_KNR_KBN_1()) {
			sheet.setColumnWidth((short) index++, (short) (140 * 50)); // 管理項目１
		} else {
			sheet.setColumnWidth((short) index++, (short) (0)); // 管理項目１
		}
		sheet.setColumnWidth((short) index++, (short) (0)); // 管理項目２ｺｰﾄﾞ
		if (ctlMst.isLM_KNR_KBN_2()) {
			sheet.setColumnWidth((short) index++, (short) (140 * 50)); // 管理項目２
		} else {
			sheet.setColumnWidth((short) index++, (short) (0)); // 管理項目２
		}
		sheet.setColumnWidth((short) index++, (short) (0)); // 管理項目３ｺｰﾄﾞ
		if (ctlMst.isLM_KNR_KBN_3()) {
			sheet.setColumnWidth((short) index++, (short) (140 * 50)); // 管理項目３
		} else {
			sheet.setColumnWidth((short) index++, (short) (0)); // 管理項目３
		}
		sheet.setColumnWidth((short) index++, (short) (0)); // 管理項目４ｺｰﾄﾞ
		if (ctlMst.isLM_KNR_KBN_4()) {
			sheet.setColumnWidth((short) index++, (short) (140 * 50)); // 管理項目４
		} else {
			sheet.setColumnWidth((short) index++, (short) (0)); // 管理項目４
		}
		sheet.setColumnWidth((short) index++, (short) (0)); // 管理項目５ｺｰﾄﾞ
		if (ctlMst.isLM_KNR_KBN_5()) {
			sheet.setColumnWidth((short) index++, (short) (140 * 50)); // 管理項目５
		} else {
			sheet.setColumnWidth((short) index++, (short) (0)); // 管理項目５
		}
		sheet.setColumnWidth((short) index++, (short) (0)); // 管理項目６ｺｰﾄﾞ
		if (ctlMst.isLM_KNR_KBN_6()) {
			sheet.setColumnWidth((short) index++, (short) (140 * 50)); // 管理項目６
		} else {
			sheet.setColumnWidth((short) index++, (short) (0)); // 管理項目６
		}
		// Column 24. 90 * 0 is 0, so it is hidden.
		sheet.setColumnWidth((short) index++, (short) (90 * 0)); // 借入金額
		sheet.setColumnWidth((short) index++, (short) (0)); // 入金額
		// Between columns 24 and 54, only columns 26, 29, 31, 34 to 37, 42, 43 and 49 to 52 get a
		// width. The rest are hidden.
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 通貨コード
		sheet.setColumnWidth((short) index++, (short) (0)); // 通貨レート
		sheet.setColumnWidth((short) index++, (short) (0)); // 通貨レートS
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 借入日
		sheet.setColumnWidth((short) index++, (short) (0)); // バルーン区分
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 銀行区分
		sheet.setColumnWidth((short) index++, (short) (0)); // 金利
		sheet.setColumnWidth((short) index++, (short) (0)); // 金利区分
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 基準日数
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 端数処理
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 利息条件
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 口座コード
		sheet.setColumnWidth((short) index++, (short) (0)); // 部門コード
		sheet.setColumnWidth((short) index++, (short) (0)); // 返済方法
		sheet.setColumnWidth((short) index++, (short) (0)); // 返済単位区分
		sheet.setColumnWidth((short) index++, (short) (0)); // 返済サイクル
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 開始日
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 終了日
		sheet.setColumnWidth((short) index++, (short) (0)); // 返済金額1
		sheet.setColumnWidth((short) index++, (short) (0)); // 返済金額2
		sheet.setColumnWidth((short) index++, (short) (0)); // 返済金額9
		sheet.setColumnWidth((short) index++, (short) (0)); // 利息単位区分
		sheet.setColumnWidth((short) index++, (short) (0)); // 利息サイクル
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 利息開始日
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 利息終了日
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 排他ユーザーID
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 排他プログラムID
		sheet.setColumnWidth((short) index++, (short) (0)); // 伝票日付
		sheet.setColumnWidth((short) index++, (short) (0)); // 伝票番号

		// Columns 55 and 56 are shown at 4000 only for slip kind 1. For every other kind, 100 * 0
		// gives 0.
		if (slipKbn != 1) {
			sheet.setColumnWidth((short) index++, (short) (100 * 0)); // 削除フラグ
			sheet.setColumnWidth((short) index++, (short) (100 * 0)); // 明細連番
		} else {
			sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 削除フラグ
			sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 明細連番
		}

		// Columns 57 to 61 are always hidden.
		sheet.setColumnWidth((short) index++, (short) (0)); // 利息区分
		sheet.setColumnWidth((short) index++, (short) (0)); // 元本区分
		sheet.setColumnWidth((short) index++, (short) (0)); // 利息区分
		sheet.setColumnWidth((short) index++, (short) (0)); // 支払日
		sheet.setColumnWidth((short) index++, (short) (0)); // 銀行日付

		// Columns 62 to 70 get 4000, and columns 71 and 72 below get 110 * 50 = 5500, about 21.5
		// characters.
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 借入金額
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 返済金額
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 残高
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 金利
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 開始日
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 終了日
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 日数
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 利息金額
		sheet.setColumnWidth((short) index++, (short) (80 * 50)); // 合計金額
		sheet.setColumnWidth((short) index++, (short) (110 * 50)); // 伝票日付
		sheet.setColumnWidth((short) index++, (short) (110 * 50)); // 伝票番号
		// Columns 73 and 74 are hidden, and so are 75 and 76 just after, the two empty cells
		// createExcel writes before the account block.
		sheet.setColumnWidth((short) index++, (short) (0)); // 有効・削除区分
		sheet.setColumnWidth((short) index++, (short) (0)); // 計算フラグ
		sheet.setColumnWidth((short) index++, (short) (0));
		sheet.setColumnWidth((short) index++, (short) (0));

		// 伝票区分により表示する列を切り替える
		if (slipKbn != 3 && slipKbn != 4) {
			// Columns 77 to 82 get 7000 for every slip kind except 3 and 4, including values
			// outside 1 to 4.
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
		} else {
			// Hidden for slip kinds 3 and 4. Setting six widths here too keeps the index moving by
			// six, so later blocks stay aligned.
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
		}

		// Columns 83 to 88 are shown unless slipKbn is 2 or 4.
		if (slipKbn != 2 && slipKbn != 4) {
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
		} else {
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
		}

		// Columns 89 to 94 are hidden only for slip kind 4.
		if (slipKbn == 4) {
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
		} else {
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
		}

		// Columns 95 to 130 are shown unless slipKbn is 1 or 3. Taken together, kind 1 shows
		// short, long and long-short; kind 2 shows short, long-short and these 36; kind 3 shows
		// long and long-short; kind 4 shows only these 36.
		if (slipKbn != 1 && slipKbn != 3) {
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
			sheet.setColumnWidth((short) index++, (short) (140 * 50));
		} else {
			// Each branch sets exactly 36 widths, so the total stays at 131 whichever way the test
			// goes.
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
			sheet.setColumnWidth((short) index++, (short) (0));
		}
	}

}
