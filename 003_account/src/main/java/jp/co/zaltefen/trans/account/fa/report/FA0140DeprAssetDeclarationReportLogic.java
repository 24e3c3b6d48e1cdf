/*
 * Turns fixed-asset declaration data into a report binary. getReport asks getBook to build a
 * ledger book holding, for each declaration, a cover sheet plus acquisition and disposal sheets,
 * with a maximum row count of 20 set on the book. getBook then gives the acquisition and disposal
 * sheets footers with page numbers and per-page sums, and keeps only the sheet kinds flagged in
 * the search condition. getReport hands the book to the report layout for rendering, and the
 * language given to the constructor is passed on to that layout.
 */
package jp.co.zaltefen.trans.account.fa.report;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerBook;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans.account.fa.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprAssetDeclaration;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprAssetDeclarationDec;
import jp.co.zaltefen.trans.account.fa.entity.FaDeprAssetDeclarationInc;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDeprAssetDeclarationSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DecimalUtil;

/**
 * 固定資産届出帳票用ロジック
 */
public class FA0140DeprAssetDeclarationReportLogic {

	/** 言語 */
	private String lang;

	/**
	 * コンストラクタ.<br>
	 * 
	 * @param lang 帳票出力に使用する言語
	 */
	public FA0140DeprAssetDeclarationReportLogic(String lang) {
		// The language is kept only to be passed to the layout built in getReport.
		this.lang = lang;
	}

	/**
	 * 帳票データを取得します。<br>
	 * データが存在しない場合は、データエラーをスローします。<br>
	 * 
	 * @param list 固定資産届出データ
	 * @param condition 検索条件
	 * @return 元帳のバイナリ
	 * @throws Exception 元帳の生成に失敗した場合
	 */
	public byte[] getReport(List<FaDeprAssetDeclaration> list, FaDeprAssetDeclarationSearchCondition condition)
		throws Exception {
		// 元帳帳票の取得
		LedgerBook book = getBook(list, condition);

		// データが存在しない場合
		if (book == null || book.getSheetCount() == 0) {
			// Reached when no sheet survives the filtering in getBook, for example when the list
			// is empty or all three condition flags are false.
			throw new TException("I00022");
		}

		// 固定資産届出帳票の出力、取得 
		FA0140DeprAssetDeclarationReport layout = new FA0140DeprAssetDeclarationReport(lang, false);
		layout.createDocument(book);

		// The binary is read only after createDocument has filled the layout from the book.
		return layout.getBinary();
	}

	/**
	 * 元帳データを取得します。<br>
	 * 固定資産届出リストを元帳帳票化します。<br>
	 * 
	 * @param list 固定資産届出リスト
	 * @param condition 検索条件
	 * @return 元帳帳票
	 * @throws Exception 元帳の生成に失敗した場合
	 */
	protected LedgerBook getBook(List<FaDeprAssetDeclaration> list, FaDeprAssetDeclarationSearchCondition condition)
		throws Exception {

		LedgerBook book = new LedgerBook();

		// This must match the 20 used for getTotalPageNo at the acquisition and disposal headers,
		// so the total page count shown on a header agrees with the page numbers in its footers.
		book.setMaxRowCount(20);

		// SHEETを出力
		for (FaDeprAssetDeclaration assetDeclaration : list) {
			// 表紙の出力
			FA0140DeprAssetDeclarationReportCover cover = new FA0140DeprAssetDeclarationReportCover();
			cover.setCover(assetDeclaration.getCover());
			cover.setDeclareMst(assetDeclaration.getDeclareMst());
			// The loop below casts each detail to the type that matches its sheet's header, so
			// each header has to be added before the details that belong to it.
			book.addHeader(cover);

			// 取得データリストの取得
			List<FaDeprAssetDeclarationInc> incList = assetDeclaration.getInc();

			// A declaration with no acquisitions gets no acquisition header at all, so
			// getTotalPageNo is never called with an empty list.
			if (incList != null && !incList.isEmpty()) {

				// 取得ヘッダの出力
				FA0140DeprAssetDeclarationReportIncHeader incHeader = new FA0140DeprAssetDeclarationReportIncHeader();
				incHeader.setNendo(cover.getCover().getNendo());
				incHeader.setDeclareMst(assetDeclaration.getDeclareMst());
				// For example, 45 acquisition rows give a total of 3 pages.
				incHeader.setTotalPageNo(getTotalPageNo(incList, 20));
				book.addHeader(incHeader);

				// 【固定資産（取得）届出書】一覧（明細）の出力
				for (FaDeprAssetDeclarationInc inc : incList) {
					// 取得の出力
					FA0140DeprAssetDeclarationReportIncDetail detail = new FA0140DeprAssetDeclarationReportIncDetail();
					detail.setInc(inc);
					book.addDetail(detail);
				}

			}

			// 【固定資産(廃棄)届出書】
			// 廃棄リストの取得
			List<FaDeprAssetDeclarationDec> decList = assetDeclaration.getDec();

			if (decList != null && !decList.isEmpty()) {

				// 廃棄ヘッダの出力
				FA0140DeprAssetDeclarationReportDecHeader decHeader = new FA0140DeprAssetDeclarationReportDecHeader();
				decHeader.setNendo(cover.getCover().getNendo());
				decHeader.setDeclareMst(assetDeclaration.getDeclareMst());
				decHeader.setTotalPageNo(getTotalPageNo(decList, 20));
				book.addHeader(decHeader);

				// 【固定資産(廃棄)届出書】一覧（明細）の出力
				for (FaDeprAssetDeclarationDec dec : decList) {
					FA0140DeprAssetDeclarationReportDecDetail detail = new FA0140DeprAssetDeclarationReportDecDetail();
					detail.setDec(dec);
					book.addDetail(detail);
				}
			}

		}

		// フッターの合計
		int pageCount = 0;
		// pageType records the kind of the previous sheet (0 none, 1 acquisition, 2 disposal).
		// Numbering continues across consecutive sheets of the same kind and restarts when the
		// kind changes. For cover, acq, acq, dis, the footers read 1, 2, then 1.
		int pageType = 0;

		// 各SHEETにページ番号と合計を持つフッターを設定
		for (LedgerSheet sheet : book.getSheet()) {
			// 取得SHEET
			if (sheet.getHeader() instanceof FA0140DeprAssetDeclarationReportIncHeader) {
				// 種類ごとに切り替わる時、ページ数を初期化
				if (pageType != 1) {
					pageCount = 0;
				}

				pageType = 1;
				pageCount = pageCount + 1;

				// 各明細から取得金額
				FA0140DeprAssetDeclarationReportIncFooter footer = new FA0140DeprAssetDeclarationReportIncFooter();
				footer.setCurrentPageNo(pageCount);

				// 明細書毎に取得のフッター
				for (LedgerSheetDetail sheetDetail : sheet.getDetail()) {
					// The cast relies on acquisition sheets holding only acquisition details, as
					// getBook adds them.
					FA0140DeprAssetDeclarationReportIncDetail detail = (FA0140DeprAssetDeclarationReportIncDetail) sheetDetail;
					// 取得価額を加算
					if (detail.getInc().getCost() != null) {
						// Null amounts are skipped so that one missing value does not break the
						// page total.
						footer.setCostSum(footer.getCostSum().add(detail.getInc().getCost()));
					}
					if (detail.getInc().getValueAmount() != null) {
						footer.setValueAmountSum(footer.getValueAmountSum().add(detail.getInc().getValueAmount()));
					}
					if (detail.getInc().getTaxAmount() != null) {
						footer.setTaxAmountSum(footer.getTaxAmountSum().add(detail.getInc().getTaxAmount()));
					}

				}

				// SHEETにフッターを設定
				sheet.setFooter(footer);
			} else if (sheet.getHeader() instanceof FA0140DeprAssetDeclarationReportDecHeader) {
				// 種類ごとに切り替わる時、ページ数を初期化
				if (pageType != 2) {
					pageCount = 0;
				}

				pageType = 2;
				pageCount = pageCount + 1;

				// 各明細から廃棄金額を加算
				FA0140DeprAssetDeclarationReportDecFooter footer = new FA0140DeprAssetDeclarationReportDecFooter();
				footer.setCurrentPageNo(pageCount);

				// 明細書毎に廃棄のフッター
				for (LedgerSheetDetail sheetDetail : sheet.getDetail()) {
					// Only the cost is totalled for disposal pages.
					FA0140DeprAssetDeclarationReportDecDetail detail = (FA0140DeprAssetDeclarationReportDecDetail) sheetDetail;
					// 取得価額を加算
					if (detail.getDec().getCost() != null) {
						footer.setCostSum(footer.getCostSum().add(detail.getDec().getCost()));
					}

				}

				// SHEETにフッターを設定
				sheet.setFooter(footer);
			} else {
				// A cover sheet resets both counters, so each declaration's pages start again from
				// 1.
				pageType = 0;
				pageCount = 0;
			}
		}

		// チェックボックスに従い出力する
		LedgerBook bookRt = new LedgerBook();

		// 出力条件に従う
		for (LedgerSheet sheet : book.getSheet()) {

			// 表紙
			if (condition.isDeclaration() && sheet.getHeader() instanceof FA0140DeprAssetDeclarationReportCover) {
				// Footers are set before this filter runs, so page numbers count every sheet of a
				// kind whichever kinds are chosen. Sheets keep their original order.
				bookRt.addSheet(sheet);
			}

			// 固定資産（取得）届出書
			if (condition.isDeclarationInc() && sheet.getHeader() instanceof FA0140DeprAssetDeclarationReportIncHeader) {
				bookRt.addSheet(sheet);
			}

			// 固定資産(廃棄)届出書
			if (condition.isDeclarationDec() && sheet.getHeader() instanceof FA0140DeprAssetDeclarationReportDecHeader) {
				bookRt.addSheet(sheet);
			}

		}

		// This may be an empty book, and getReport turns that case into an error.
		return bookRt;
	}

	/**
	 * 総ページ数を取得する
	 * 
	 * @param list データ
	 * @param rowCountPerPage 最大行数
	 * @return 総ページ数
	 */
	protected int getTotalPageNo(List list, int rowCountPerPage) {

		// 渡されたデータが1件のみの場合、総ページ数は1となる
		if (1 == list.size()) {
			// A single item always fits on one page.
			return 1;
		}

		// 件数を20行で割り、切り上げて総ページ数とする
		BigDecimal bg = new BigDecimal(list.size());
		// Example: 30 items gives 30 / 20 = 1.5000, which the ceiling turns into 2 pages. Callers
		// only pass non-empty lists, checked before each header is built.
		bg = bg.divide(new BigDecimal(20), 4, BigDecimal.ROUND_UP);
		// Rounding to scale 0 yields a whole page count; 40 items give 2.0000 and so exactly 2. An
		// empty list would give 0.
		return DecimalUtil.ceilingNum(bg, 0).intValue();
	}

}
